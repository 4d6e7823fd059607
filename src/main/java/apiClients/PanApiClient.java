/*
 * Sends the PAN with client and user to the pan path and returns the answer as parsed, with no
 * check of its status.
 */
package apiClients;

import com.google.gson.JsonObject;

/** PAN verification: the answer's "track" array holds status, panHolderName, panNumber, panCategory and message. */
public class PanApiClient extends ApiClient {

	public JsonObject callPanApi(String panNumber, String client, String userName) throws Exception {
		JsonObject body = new JsonObject();
		body.addProperty("pan", panNumber);
		body.addProperty("client", client);
		body.addProperty("user", userName);
		return post("/pan", body);
	}
}
