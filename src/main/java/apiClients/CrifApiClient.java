/*
 * Sends the PAN, first and last names, mobile, client and user to the crif path and returns the
 * parsed answer; the caller reads the track array and its status.
 */
package apiClients;

import com.google.gson.JsonObject;

/** Fetches a CRIF credit report: the answer's "track" array holds status, message, creditScore and link. */
public class CrifApiClient extends ApiClient {

	public JsonObject callCrifApi(String panNumber, String firstName, String lastName, String mobile, String client, String userName)
			throws Exception {
		JsonObject body = new JsonObject();
		body.addProperty("pan", panNumber);
		body.addProperty("firstName", firstName);
		body.addProperty("lastName", lastName);
		body.addProperty("mobile", mobile);
		body.addProperty("client", client);
		body.addProperty("user", userName);
		return post("/crif", body);
	}
}
