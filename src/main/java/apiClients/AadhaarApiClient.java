/*
 * Builds a JSON body from the Aadhaar number, client and user, posts it to the otp path and
 * returns the parsed answer unchanged.
 */
package apiClients;

import com.google.gson.JsonObject;

/** Sends an Aadhaar OTP: the answer's "track" array holds Status, message and the requestId to verify with. */
public class AadhaarApiClient extends ApiClient {

	public JsonObject callAadhaarApi(String aadhaarNumber, String client, String userName) throws Exception {
		JsonObject body = new JsonObject();
		body.addProperty("aadhaar", aadhaarNumber);
		body.addProperty("client", client);
		body.addProperty("user", userName);
		return post("/aadhaar/otp", body);
	}
}
