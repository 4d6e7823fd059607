/*
 * Sends all seven arguments as JSON text fields to the cibil path and returns the parsed answer
 * without checking success; a null argument is sent as a JSON null.
 */
package apiClients;

import com.google.gson.JsonObject;

/**
 * Fetches a CIBIL report: the answer holds success, message and data (creditScore and
 * transactionId for a score; credit_score, client_id and credit_report_link for a full report).
 */
public class CibilApiClient extends ApiClient {

	public JsonObject callCibilApi(String firstName, String lastName, String mobile, String pan, String aadhaar, String consent,
			String reportType) throws Exception {
		JsonObject body = new JsonObject();
		body.addProperty("firstName", firstName);
		body.addProperty("lastName", lastName);
		body.addProperty("mobile", mobile);
		body.addProperty("pan", pan);
		body.addProperty("aadhaar", aadhaar);
		body.addProperty("consent", consent);
		body.addProperty("reportType", reportType);
		return post("/cibil", body);
	}
}
