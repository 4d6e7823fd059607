/*
 * Builds a subscription-creation request as JSON from a CreateSubscriptionRequest, POSTs it to the
 * sandbox subscription endpoint and maps the JSON reply into a SubscriptionResponse. The private
 * sender fills the body in fixed groups: customer, plan, authorization, meta, then optional
 * top-level fields. It writes the body, picks the success or error stream by status code, reads it
 * through readStream and copies known keys into the response. Any exception along the way makes
 * the sender return null instead of throwing, and an opened connection is disconnected in every
 * case. generateUniqueSubscriptionId produces an ID a caller can place in the request before
 * sending.
 */
package cashfree;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.primefaces.json.JSONArray;
import org.primefaces.json.JSONObject;

/**
 * Has no fields, so every call opens its own connection and builds its own JSON, and nothing
 * carries over between requests.
 */
public class CashfreeSubscriptionService
{
	// Private method to make HTTP request
	private SubscriptionResponse sendSubscriptionRequest(CreateSubscriptionRequest subscriptionRequest)
	{
		// Declared outside the try so the finally block can disconnect it; it stays null if
		// something fails before openConnection, which the null check covers. Any exception in the
		// try, whether from JSON building, the network or stream reading, makes the method return
		// null, so callers must test for null rather than catch.
		HttpURLConnection conn = null;

		try
		{
			// API endpoint URL
			String apiUrl = CashfreeApiUtil.getSandboxSubscriptionUrl();

			// Create JSON request body using PrimeFaces JSON classes
			JSONObject jsonBody = new JSONObject();
			// Sent as given and never filled in here, so a caller sets it first, for example from
			// generateUniqueSubscriptionId.
			jsonBody.put("subscription_id", subscriptionRequest.getSubscription_id());

			// Customer details
			JSONObject customerDetails = new JSONObject();
			customerDetails.put("customer_name", subscriptionRequest.getCustomer_name());
			customerDetails.put("customer_email", subscriptionRequest.getCustomer_email());
			customerDetails.put("customer_phone", subscriptionRequest.getCustomer_phone());
			customerDetails.put("customer_bank_account_holder_name",
					subscriptionRequest.getCustomer_bank_account_holder_name());
			customerDetails.put("customer_bank_account_number", subscriptionRequest.getCustomer_bank_account_number());
			customerDetails.put("customer_bank_ifsc", subscriptionRequest.getCustomer_bank_ifsc());
			customerDetails.put("customer_bank_code", subscriptionRequest.getCustomer_bank_code());
			customerDetails.put("customer_bank_account_type", subscriptionRequest.getCustomer_bank_account_type());
			jsonBody.put("customer_details", customerDetails);

			// Plan details
			JSONObject planDetails = new JSONObject();
			// A non-blank plan_id refers to an existing plan, and only that key is sent. Otherwise
			// the full inline plan is described: a plan_id of "  " is blank after trim, so the
			// else branch runs. Amounts, cycles and intervals are primitives, so unset ones go out
			// as 0.
			if (subscriptionRequest.getPlan_id() != null && !subscriptionRequest.getPlan_id().trim().isEmpty())
			{
				planDetails.put("plan_id", subscriptionRequest.getPlan_id());
			}
			else
			{
				planDetails.put("plan_name", subscriptionRequest.getPlan_name());
				planDetails.put("plan_type", subscriptionRequest.getPlan_type());
				planDetails.put("plan_amount", subscriptionRequest.getPlan_amount());
				planDetails.put("plan_max_amount", subscriptionRequest.getPlan_max_amount());
				planDetails.put("plan_max_cycles", subscriptionRequest.getPlan_max_cycles());
				planDetails.put("plan_intervals", subscriptionRequest.getPlan_intervals());
				planDetails.put("plan_currency", subscriptionRequest.getPlan_currency());
				planDetails.put("plan_interval_type", subscriptionRequest.getPlan_interval_type());
				// The note is optional and is left out when null or only whitespace.
				if (subscriptionRequest.getPlan_note() != null && !subscriptionRequest.getPlan_note().trim().isEmpty())
				{
					planDetails.put("plan_note", subscriptionRequest.getPlan_note());
				}
			}
			jsonBody.put("plan_details", planDetails);

			// Authorization details
			JSONObject authorizationDetails = new JSONObject();
			// Both values are primitives, so they are always sent; with the request's defaults
			// they go out as 0.0 and true.
			authorizationDetails.put("authorization_amount", subscriptionRequest.getAuthorization_amount());
			authorizationDetails.put("authorization_amount_refund", subscriptionRequest.isAuthorization_amount_refund());
			JSONArray paymentMethods = new JSONArray();
			// A null list still yields an empty payment_methods array, so that key is always
			// present.
			if (subscriptionRequest.getPayment_methods() != null)
			{
				for (String method : subscriptionRequest.getPayment_methods())
				{
					paymentMethods.put(method);
				}
			}
			authorizationDetails.put("payment_methods", paymentMethods);
			jsonBody.put("authorization_details", authorizationDetails);

			// Subscription meta
			JSONObject subscriptionMeta = new JSONObject();
			// Each meta entry is added only when non-null, so subscription_meta can be an empty
			// object. Unlike payment_methods, a null channel list leaves the key out entirely.
			if (subscriptionRequest.getReturn_url() != null)
			{
				subscriptionMeta.put("return_url", subscriptionRequest.getReturn_url());
			}
			if (subscriptionRequest.getNotification_channel() != null)
			{
				JSONArray channels = new JSONArray();
				for (String channel : subscriptionRequest.getNotification_channel())
				{
					channels.put(channel);
				}
				subscriptionMeta.put("notification_channel", channels);
			}
			if (subscriptionRequest.getSession_id_expiry() != null)
			{
				subscriptionMeta.put("session_id_expiry", subscriptionRequest.getSession_id_expiry());
			}
			jsonBody.put("subscription_meta", subscriptionMeta);

			// Other optional fields
			if (subscriptionRequest.getSubscription_expiry_time() != null)
			{
				jsonBody.put("subscription_expiry_time", subscriptionRequest.getSubscription_expiry_time());
			}
			if (subscriptionRequest.getSubscription_first_charge_time() != null)
			{
				jsonBody.put("subscription_first_charge_time", subscriptionRequest.getSubscription_first_charge_time());
			}
			if (subscriptionRequest.getSubscription_note() != null
					&& !subscriptionRequest.getSubscription_note().trim().isEmpty())
			{
				jsonBody.put("subscription_note", subscriptionRequest.getSubscription_note());
			}
			if (subscriptionRequest.getSubscription_tags() != null)
			{
				// Turns the tag map into a nested JSON object, one string entry per tag.
				JSONObject subscriptionTags = new JSONObject(subscriptionRequest.getSubscription_tags());
				jsonBody.put("subscription_tags", subscriptionTags);
			}

			// Create HttpURLConnection
			URL url = new URL(CashfreeApiUtil.getSandboxSubscriptionUrl());
			conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("POST");
			// Headers must be set before getOutputStream below, because opening the output stream
			// connects, and request properties can no longer be changed after that.
			conn.setDoOutput(true);

			// Set headers
			CashfreeApiUtil.setHeaders(conn);

			// Send request body
			OutputStream os = conn.getOutputStream();
			os.write(jsonBody.toString().getBytes("UTF-8"));
			os.flush();
			os.close();

			// Read response
			int responseCode = conn.getResponseCode();
			String responseBody;
			// getInputStream throws for error statuses, so only 2xx replies are read from it and
			// everything else from the error stream. That lets the error body be parsed too,
			// filling message, code and type. If there is no error body, the error stream is null,
			// readStream fails and the method returns null.
			if (responseCode >= 200 && responseCode < 300)
			{
				responseBody = readStream(conn.getInputStream());
			}
			else
			{
				responseBody = readStream(conn.getErrorStream());
			}

			// Parse JSON response using PrimeFaces JSON
			JSONObject responseJson = new JSONObject(responseBody);

			// Create response object
			SubscriptionResponse response = new SubscriptionResponse();

			// Parse subscription response fields
			response.setCf_subscription_id(responseJson.optString("cf_subscription_id", null));
			// A missing top-level key becomes null. Success fields and the error fields message,
			// help, code and type share one response object, so a caller tells an error reply by
			// which fields are set.
			response.setSubscription_id(responseJson.optString("subscription_id", null));
			response.setSubscription_status(responseJson.optString("subscription_status", null));
			response.setSubscription_expiry_time(responseJson.optString("subscription_expiry_time", null));
			response.setSubscription_first_charge_time(responseJson.optString("subscription_first_charge_time", null));
			response.setSubscription_session_id(responseJson.optString("subscription_session_id", null));
			response.setSubscription_note(responseJson.optString("subscription_note", null));
			response.setMessage(responseJson.optString("message", null));
			response.setHelp(responseJson.optString("help", null));
			response.setCode(responseJson.optString("code", null));
			response.setType(responseJson.optString("type", null));

			// Parse customer details if present
			JSONObject customer = responseJson.optJSONObject("customer_details");
			// Each nested block is optional; when it is absent, its setters are never called and
			// those fields keep whatever the response object starts with.
			if (customer != null)
			{
				response.setCustomer_name(customer.optString("customer_name", null));
				response.setCustomer_email(customer.optString("customer_email", null));
				response.setCustomer_phone(customer.optString("customer_phone", null));
				response.setCustomer_bank_account_holder_name(
						customer.optString("customer_bank_account_holder_name", null));
				response.setCustomer_bank_account_number(customer.optString("customer_bank_account_number", null));
				response.setCustomer_bank_ifsc(customer.optString("customer_bank_ifsc", null));
				response.setCustomer_bank_code(customer.optString("customer_bank_code", null));
				response.setCustomer_bank_account_type(customer.optString("customer_bank_account_type", null));
			}

			// Parse plan details if present
			JSONObject plan = responseJson.optJSONObject("plan_details");
			if (plan != null)
			{
				response.setPlan_id(plan.optString("plan_id", null));
				response.setPlan_name(plan.optString("plan_name", null));
				response.setPlan_type(plan.optString("plan_type", null));
				// A missing numeric key falls back to 0 or 0.0, so a zero here can mean either
				// absent or a real zero.
				response.setPlan_max_cycles(plan.optInt("plan_max_cycles", 0));
				response.setPlan_recurring_amount(plan.optDouble("plan_recurring_amount", 0.0));
				response.setPlan_max_amount(plan.optDouble("plan_max_amount", 0.0));
				response.setPlan_interval_type(plan.optString("plan_interval_type", null));
				response.setPlan_intervals(plan.optInt("plan_intervals", 0));
				response.setPlan_currency(plan.optString("plan_currency", null));
				response.setPlan_note(plan.optString("plan_note", null));
				response.setPlan_status(plan.optString("plan_status", null));
			}

			// Parse authorisation details if present
			JSONObject authorisation = responseJson.optJSONObject("authorisation_details");
			if (authorisation != null)
			{
				response.setAuthorization_amount(authorisation.optDouble("authorization_amount", 0.0));
				// A missing refund flag reads as false here, the reverse of the request's default
				// of true.
				response.setAuthorization_amount_refund(authorisation.optBoolean("authorization_amount_refund", false));
				response.setAuthorization_reference(authorisation.optString("authorization_reference", null));
				response.setAuthorization_time(authorisation.optString("authorization_time", null));
				response.setAuthorization_status(authorisation.optString("authorization_status", null));
				response.setPayment_id(authorisation.optString("payment_id", null));
				response.setPayment_group(authorisation.optString("payment_group", null));
			}

			// Parse other fields
			response.setNext_schedule_date(responseJson.optString("next_schedule_date", null));

			// Parse subscription meta if present
			JSONObject meta = responseJson.optJSONObject("subscription_meta");
			if (meta != null)
			{
				response.setReturn_url(meta.optString("return_url", null));
			}

			// Parse subscription tags if present
			JSONObject tags = responseJson.optJSONObject("subscription_tags");
			if (tags != null)
			{
				Map<String, String> tagMap = new HashMap<>();
				// Tags are copied into a fresh HashMap, so the response does not hold onto the
				// parsed JSON.
				for (String key : tags.keySet())
				{
					tagMap.put(key, tags.optString(key, null));
				}
				response.setSubscription_tags(tagMap);
			}

			return response;

		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			if (conn != null)
			{
				// Runs on success, on error replies and after a caught exception alike, releasing
				// the connection.
				conn.disconnect();
			}
		}
	}

	/**
	 * Generate unique subscription ID with timestamp and UUID
	 */
	public String generateUniqueSubscriptionId()
	{
		// The pattern yields 15 characters, for example 140509 at 14:05:09 after the eight date
		// digits and an underscore. With "SUB_" (4), one underscore and 8 random characters, every
		// ID is 28 characters long. The clock is the JVM's local time with no zone in the text.
		String timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"));
		// The first 8 hex digits of a random UUID carry 32 random bits and separate IDs created
		// within the same second.
		String randomPart = UUID.randomUUID().toString().replaceAll("-", "").substring(0, 8); // 8 characters

		// Format: SUB_yyyyMMdd_HHmmss_xxxxxxxx
		String subscriptionId = "SUB_" + timestamp + "_" + randomPart;

		// Ensure it's within 40 characters (should be 28 chars, but adding safety
		// check)
		if (subscriptionId.length() > 40)
		{
			subscriptionId = subscriptionId.substring(0, 40);
		}

		return subscriptionId;
	}

	// Helper method to read input stream
	private String readStream(InputStream inputStream) throws IOException
	{
		// Decodes as UTF-8, matching the encoding of the request body. readLine drops line breaks,
		// so a multi-line body is joined into one line, which JSON parsing tolerates. A null
		// stream makes this throw, and the caller's catch turns that into a null result.
		BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
		StringBuilder response = new StringBuilder();
		String line;
		while ((line = br.readLine()) != null)
		{
			response.append(line);
		}
		br.close();
		return response.toString();
	}
}
