/*
 * Accepts a loan request from an app as a JSON POST body, checks it, and passes it to loanRequest.
 * It stores a one-element status message as JSON in the json field. Every early exit calls
 * prepareErrorJson, so json is always set once the constructor returns normally. renderJson then
 * writes it out.
 */
package json_package;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

@ManagedBean(name = "loanRequestApp")
@ViewScoped
public class LoanRequestFromAppJsonBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private String json;
	private Date startDate;

	public LoanRequestFromAppJsonBean() throws IOException, ParseException {
		ExternalContext ext = FacesContext.getCurrentInstance().getExternalContext();
		HttpServletRequest request = (HttpServletRequest) ext.getRequest();

		// Non-POST requests get an error message in the same track format instead of an HTTP error
		// status.
		if (!"POST".equalsIgnoreCase(request.getMethod())) {
			prepareErrorJson("Only POST method is allowed");
			return;
		}

		StringBuilder sb = new StringBuilder();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(request.getInputStream(), "UTF-8"))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are joined with no separator. This is harmless for JSON, because newlines
				// between tokens are only whitespace.
				sb.append(line);
			}
		}

		String body = sb.toString();
		if (body == null || body.trim().isEmpty()) {
			prepareErrorJson("Empty POST body");
			return;
		}

		JSONParser parser = new JSONParser();
		JSONObject inputObj;

		try {
			// The body must be a JSON object. A top-level array parses but fails this cast with
			// ClassCastException.
			inputObj = (JSONObject) parser.parse(body);
		} catch (org.json.simple.parser.ParseException e) {
			prepareErrorJson("Invalid JSON format");
			return;
		}

		// These fields must be JSON strings. A number such as "amount": 500 would fail the String
		// cast.
		String shareHolderNo = (String) inputObj.get("userid");
		String sDate = (String) inputObj.get("startDate");
		String loanType = (String) inputObj.get("loanType");
		String amount = (String) inputObj.get("amount");
		String frequency = (String) inputObj.get("frequency");
		String terms = (String) inputObj.get("noOfEmi");

		// Handle numeric -> int
		Long branchIdLong = (Long) inputObj.get("branchId");
		// json-simple parses whole numbers as Long, hence the cast. A missing branchId becomes 0.
		int branchId = branchIdLong != null ? branchIdLong.intValue() : 0;

		// Input validation
		if (containsInvalid(shareHolderNo, sDate, loanType, amount, frequency, terms)) {
			prepareErrorJson("Invalid input detected");
			return;
		}

		// Parse date
		if (sDate != null && !sDate.trim().isEmpty()) {
			DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
			// The date must be dd/MM/yyyy, for example "05/03/2024". An unparseable value throws
			// ParseException out of the constructor. If the date is absent, startDate stays null.
			startDate = formatter.parse(sDate);
		}

		// Process
		int result = new DatabaseMethods1().loanRequest(branchId, shareHolderNo, startDate, loanType, amount,
				frequency, terms);

		// Response
		JSONObject responseObj = new JSONObject();
		JSONArray arr = new JSONArray();
		JSONObject obj = new JSONObject();

		// Any count of 1 or more is treated as success. 0 or a negative value reports failure.
		String status = result >= 1 ? "Request Sent Successfully" : "Something went wrong.";
		obj.put("st", status);

		arr.add(obj);
		responseObj.put("track", arr);
		json = responseObj.toJSONString();
	}

	/**
	 * Returns true as soon as one non-null value contains a single quote.
	 */
	private boolean containsInvalid(String... inputs) {
		for (String value : inputs) {
			if (value != null && value.contains("'")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds {"track":[{"st":message}]}, the same shape as the success reply, so clients parse one
	 * format.
	 */
	private void prepareErrorJson(String message) {
		JSONObject obj = new JSONObject();
		JSONArray arr = new JSONArray();
		obj.put("st", message);
		arr.add(obj);
		JSONObject main = new JSONObject();
		main.put("track", arr);
		json = main.toJSONString();
	}

	/**
	 * Writes the stored JSON as UTF-8 application/json and marks the response complete.
	 */
	public void renderJson() throws IOException {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		externalContext.setResponseContentType("application/json");
		externalContext.setResponseCharacterEncoding("UTF-8");
		externalContext.getResponseOutputWriter().write(json);
		facesContext.responseComplete();
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}
}
