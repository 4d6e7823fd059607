/*
 * Sends the PAN, a single full name, mobile, client and user to the experian path and returns the
 * parsed answer without looking at it.
 */
package apiClients;

import com.google.gson.JsonObject;

/** Fetches an Experian credit report: the answer's "track" array holds status, message, creditScore and link. */
public class ExperianApiClient extends ApiClient {

	public JsonObject callExperianApi(String panNumber, String fullName, String mobile, String client, String userName) throws Exception {
		JsonObject body = new JsonObject();
		body.addProperty("pan", panNumber);
		body.addProperty("name", fullName);
		body.addProperty("mobile", mobile);
		body.addProperty("client", client);
		body.addProperty("user", userName);
		return post("/experian", body);
	}
}
