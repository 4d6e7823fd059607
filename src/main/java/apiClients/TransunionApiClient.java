/*
 * Sends the PAN, full name, mobile, client, user and gender to the transunion path; unlike the
 * other bureau calls it also carries gender, and the answer is returned unchecked.
 */
package apiClients;

import com.google.gson.JsonObject;

/** Fetches a TransUnion credit report: the answer's "track" array holds status, message, creditScore and link. */
public class TransunionApiClient extends ApiClient {

	public JsonObject callTransunionApi(String panNumber, String fullName, String mobile, String client, String userName, String gender)
			throws Exception {
		JsonObject body = new JsonObject();
		body.addProperty("pan", panNumber);
		body.addProperty("name", fullName);
		body.addProperty("mobile", mobile);
		body.addProperty("client", client);
		body.addProperty("user", userName);
		body.addProperty("gender", gender);
		return post("/transunion", body);
	}
}
