/*
 * Posts the request id, OTP and Aadhaar number to the verify path and copies the answer's
 * top-level fields into a flat result object.
 */
package apiClients;

import com.google.gson.JsonObject;

/** Verifies the OTP of an Aadhaar request and gives the holder's details. */
public class AadhaarOtpApiClient extends ApiClient {

	/** What a verification gives: status and message, and on success the holder's details (dob as dd-MM-yyyy). */
	public static class AadhaarOtpResult {
		public boolean status;
		public String message, name, gender, dob, careOf, fullAddress, imageUrl, aadhaarNumber;
	}

	public AadhaarOtpResult verifyOtp(String requestId, String otp, String aadhaarNumber) throws Exception {
		JsonObject body = new JsonObject();
		body.addProperty("requestId", requestId);
		body.addProperty("otp", otp);
		body.addProperty("aadhaar", aadhaarNumber);
		JsonObject answer = post("/aadhaar/verify", body);
		AadhaarOtpResult r = new AadhaarOtpResult();
		// A missing or null status counts as false, so callers can test status without checking
		// the answer first.
		r.status = answer.has("status") && !answer.get("status").isJsonNull() && answer.get("status").getAsBoolean();
		// Every text field comes from getSafeString, so none is ever null; an absent field reads
		// as empty text.
		r.message = getSafeString(answer, "message");
		r.name = getSafeString(answer, "name");
		r.gender = getSafeString(answer, "gender");
		r.dob = getSafeString(answer, "dob");
		r.careOf = getSafeString(answer, "careOf");
		r.fullAddress = getSafeString(answer, "fullAddress");
		r.imageUrl = getSafeString(answer, "imageUrl");
		r.aadhaarNumber = getSafeString(answer, "aadhaarNumber");
		return r;
	}
}
