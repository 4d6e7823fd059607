/*
 * Lists stored subscription summaries from the database and reads or changes one subscription
 * through a remote HTTP JSON API. Both remote calls first load the API key pair into the key_id
 * and key_secret fields via fetchApiDetailsDB, check it with validateFields, and then send it as
 * request headers, so those fields are shared state refreshed on every call. Results come back as
 * a SubscriptionPojo whose dataFetch flag and message tell the caller whether to use it.
 * fetchsubscriptionByID turns that result into either a session attribute and a redirect or a
 * faces message. Remote ISO timestamps are reformatted for display by formatDateOnly and
 * formatDateTime.
 */
package velnelio;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;

import org.primefaces.json.JSONObject;

public class SubscriptionDAO {
    /**
     * Filled by fetchApiDetailsDB and read by the request methods right after it; they live on the
     * instance, so a load that finds nothing keeps whatever an earlier call stored.
     */
    String key_id,key_secret;

/**
 * Returns rows newest first, by descending id. A SQLException is only printed and the rows read so
 * far are returned, so an empty list can mean either no rows or a failed query.
 */
public ArrayList<SubscriptionOverview> fetchAllSubscriptions()
{
    ArrayList<SubscriptionOverview>al=new ArrayList<SubscriptionOverview>();
	String query="SELECT created_at, updated_at, subscription_id, subscription_session_id, cf_subscription_id, plan_max_amount, plan_recurring_amount, customer_name, customer_phone, payment_mode, subscription_status, user_id, loan_no FROM subscriptions_overview ORDER BY id DESC";
    try (Connection con = DataBaseConnection.JAVAConnection();
            PreparedStatement ps = con.prepareStatement(query);
            ResultSet rs = ps.executeQuery()) {

           while (rs.next()) {
        	  SubscriptionOverview s = new SubscriptionOverview();
               // created_at and updated_at must be non-null and in the shape formatDate parses;
               // anything else throws from formatDate, which is not a SQLException and so is not
               // caught here.
               s.setCreated_at(formatDate(rs.getString("created_at")));
               s.setUpdated_at(formatDate(rs.getString("updated_at")));
               s.setSubscription_id(rs.getString("subscription_id"));
               s.setSubscription_session_id(rs.getString("subscription_session_id"));
               s.setCf_subscription_id(rs.getString("cf_subscription_id"));
               
               // getDouble yields 0 for a SQL NULL amount.
               s.setPlan_max_amount(rs.getDouble("plan_max_amount"));
               s.setPlan_recurring_amount(rs.getDouble("plan_recurring_amount"));

               s.setCustomer_name(rs.getString("customer_name"));
               s.setCustomer_phone(rs.getString("customer_phone"));
               s.setPayment_mode(rs.getString("payment_mode"));
               s.setSubscription_status(rs.getString("subscription_status"));
               // The user_id column is exposed as addedBy.
               s.setAddedBy(rs.getString("user_id"));
               s.setLoanNo(rs.getString("loan_no"));

               al.add(s);
           }

       } catch (SQLException e) {
           e.printStackTrace();
       }
    return al;
}


/**
 * The S pattern letter fixes exactly one fraction digit after the seconds, so a time part
 * 14:07:09.0 parses and prints as 14:07:09, with the month as a short name in the default locale.
 * Null or any other shape throws.
 */
public String formatDate(String inputDate) {
    // Parse input date string into LocalDateTime
    DateTimeFormatter inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S");
    LocalDateTime dateTime = LocalDateTime.parse(inputDate, inputFormatter);

    // Format to desired output format
    DateTimeFormatter outputFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm:ss");
    return dateTime.format(outputFormatter);
}


/**
 * On success the whole pojo goes into the session under SubScriptionData before the redirect, so
 * the view page reads it from there. On failure the pojo's message is added as a global faces
 * message and the current page stays.
 */
public void fetchsubscriptionByID(String uniquesubscriptionID) {
	SubscriptionPojo pojo=new SubscriptionPojo();
	pojo=fetchsubscription(uniquesubscriptionID);
	if(pojo.isDataFetch()) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		ss.setAttribute("SubScriptionData", pojo);
		goToViewPage();
	}else {
		FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(pojo.getMessage()));
	}
	
}

/**
 * The redirect target is relative to the current request path; an IOException is only printed.
 */
public void goToViewPage() {
    try {
        FacesContext.getCurrentInstance().getExternalContext().redirect("viewSubscription.xhtml");
    } catch (IOException e) {
        e.printStackTrace();
    }
}

/**
 * Never throws: every failure returns a pojo with dataFetch false and a user-facing message.
 */
public SubscriptionPojo fetchsubscription(String subscription_id) {
	 SubscriptionPojo sb=new  SubscriptionPojo();
	 // Credentials are reloaded on every call and checked before any network work.
	 fetchApiDetailsDB();
boolean isValid=validateFields(key_id, key_secret);
if(!isValid) {
	sb.setDataFetch(false);
	sb.setMessage("Unable to retrieve API credentials from the database. Please contact support for assistance.");
	return sb;
}
HttpURLConnection connection = null;  
try {
       
// The subscription id becomes the last path segment of the production subscription URL.
String apiUrl = cashfree.CashfreeApiUtil.getProductionSubscriptionUrl() + "/" + subscription_id;
        URL url = new URL(apiUrl);
        connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("x-api-version","2025-01-01"); // / x-api-version: <YYYY-MM-DD>
        connection.setRequestProperty("x-client-id",key_id);
        connection.setRequestProperty("x-client-secret",key_secret);


        // getResponseCode sends the request; only status 200 counts as success, and every other
        // code goes to the error branch.
        int responseCode = connection.getResponseCode();

        if (responseCode==200) {
            String response = readStream(connection.getInputStream());
            System.out.println("Response received for subscription: " + subscription_id); 
            JSONObject json = new JSONObject(response);
            sb.setCf_subscription_id(json.optString("cf_subscription_id"));
            sb.setSubscription_id(json.optString("subscription_id"));
            sb.setSubscription_status(json.optString("subscription_status"));
            // A missing key gives an empty string from optString, which formatDateOnly renders as
            // --.
            sb.setSubscription_expiry_time( formatDateOnly(json.optString("subscription_expiry_time")));
            sb.setSubscription_first_charge_time(formatDateOnly(json.optString("subscription_first_charge_time")));
            sb.setSubscription_session_id(json.optString("subscription_session_id"));
            sb.setSubscription_created_at(formatDateOnly(json.optString("created_at")));
            sb.setSubscription_activated_at(formatDateOnly(json.optString("activated_at")));
            sb.setSubscription_updated_at(formatDateOnly(json.optString("updated_at")));
            String nextSchedule = formatDateOnly(json.optString("next_schedule_date"));
            sb.setNext_schedule_date(nextSchedule);
            // scheduled_on mirrors next_schedule_date; both hold the same formatted value.
            sb.setScheduled_on(nextSchedule); // In next schedule date
            
            // nested subscription_meta >> authUrl
            JSONObject meta = json.optJSONObject("subscription_meta");
            if (meta != null) {
                String returnUrl = meta.optString("return_url");  // this is the auth link
                sb.setAuthorization_link(returnUrl);
            }
            // nested authorizatio_details object
JSONObject auth = json.optJSONObject("authorization_details");
if (auth != null) {
    sb.setAuthorization_reference(auth.optString("authorization_reference"));
    // The same authorization_reference fills both the reference field and the UMRN field.
    sb.setUmrn(auth.optString("authorization_reference"));  // For BankAccount
    sb.setAuthorization_status(auth.optString("authorization_status"));
    String authTime = auth.optString("authorization_time");
    // One authorization_time feeds three fields: the full date-time here, the date only as
    // created_at, and the fallback for updated_at.
    sb.setAuthorization_time(formatDateTime(authTime));
    sb.setAuthorization_created_at(formatDateOnly(authTime));
    sb.setAuthorization_updated_at(formatDateOnly(auth.optString("updated_at", authTime)));
    String paymentId = auth.optString("payment_id");
    // payment_id is used only when authorization_reference_id is absent.
    sb.setAuth_reference_id(auth.optString("authorization_reference_id", paymentId)); // fallback
    sb.setPayment_group(auth.optString("payment_group"));

    // nested payment method
    JSONObject paymentMethod = auth.optJSONObject("payment_method");
    if (paymentMethod != null) {
        // When both enach and upi are present only enach is read; with neither, the payment method
        // fields stay unset.
        if (paymentMethod.has("enach")) {
            JSONObject enach = paymentMethod.getJSONObject("enach");
            sb.setChannel(enach.optString("channel"));
            sb.setAuth_mode(enach.optString("auth_mode"));
            sb.setAccount_type(enach.optString("account_type"));
            sb.setAccount_number(enach.optString("account_number"));
            sb.setAccount_ifsc(enach.optString("account_ifsc"));
            sb.setAccount_holder_name(enach.optString("account_holder_name"));
            sb.setAccount_bank_code(enach.optString("account_bank_code"));
            // bank_name defaults to -- when absent, while the other account fields default to
            // empty.
            sb.setBank_name(enach.optString("bank_name","--"));
        } else if (paymentMethod.has("upi")) {
            JSONObject upi = paymentMethod.getJSONObject("upi");
            sb.setChannel(upi.optString("channel"));
            sb.setVpa(upi.optString("upi_id")); // VPA for UPI QR mandate
            // A fixed label for the UPI case; the enach branch sets auth_mode instead.
            sb.setAuth_flow("Upi Qr Mandate");
        }
    }
}
JSONObject customer = json.optJSONObject("customer_details");
if (customer != null) {
    
    sb.setCustomer_name(customer.optString("customer_name"));
    sb.setCustomer_email(customer.optString("customer_email"));
    sb.setCustomer_phone(customer.optString("customer_phone"));

}

JSONObject plan = json.optJSONObject("plan_details");
if (plan != null) {
    sb.setPlan_id(plan.optString("plan_id"));
    sb.setPlan_name(plan.optString("plan_name"));
    sb.setPlan_type(plan.optString("plan_type"));
    sb.setPlan_max_cycles(plan.optInt("plan_max_cycles"));
    sb.setPlan_recurring_amount(plan.optDouble("plan_recurring_amount"));
    sb.setPlan_max_amount(plan.optDouble("plan_max_amount"));
    sb.setPlan_interval_type(plan.optString("plan_interval_type"));
    sb.setPlan_intervals(plan.optInt("plan_intervals"));
    sb.setPlan_currency(plan.optString("plan_currency", "INR")); // default to INR
}




// Success is flagged only after every section parsed; a JSON error above jumps to the catch with
// dataFetch false.
sb.setDataFetch(true);
        } else {
        	 // The error body must be JSON; if it cannot be read or parsed, the catch below
        	 // reports the exception text instead.
        	 String errorResponse = readStream(connection.getErrorStream());
        	 JSONObject errorJson = new JSONObject(errorResponse);
        	 String message=errorJson.optString("message");
        	 sb.setDataFetch(false);
             sb.setMessage("Unable to fetch subscription information. Please contact support. Reason: " + message);
        }

    } catch (Exception e) {
        e.printStackTrace();
        sb.setDataFetch(false);
        sb.setMessage("Error processing request: " + e.getMessage());
        // The finally block still disconnects before this return.
        return sb;
    } 
finally {
    if (connection != null) {
    	connection.disconnect();
    }
}
return sb;
}



/**
 * CHANGE_PLAN needs plan_id and ACTIVATE needs next_scheduled_time, each sent inside
 * action_details; any other action is sent with only subscription_id and action. Never throws and
 * reports the outcome through dataFetch and message.
 */
public SubscriptionPojo MANAGEPLAN(String action, String subscription_id, String plan_id,String next_scheduled_time) {
	fetchApiDetailsDB();
	boolean isValid=validateFields(key_id, key_secret);
	SubscriptionPojo sb=new SubscriptionPojo();
	if(!isValid) {
		sb.setDataFetch(false);
		sb.setMessage("Unable to retrieve API credentials from the database. Please contact support for assistance.");
		return sb;
	}
	 HttpURLConnection connection = null;
	 try {
	        String apiUrl = cashfree.CashfreeApiUtil.getProductionSubscriptionUrl() + "/" + subscription_id + "/manage";
	        URL url = new URL(apiUrl);
	        connection = (HttpURLConnection) url.openConnection();

	        connection.setRequestMethod("POST");
	        connection.setRequestProperty("Content-Type", "application/json");
	        connection.setRequestProperty("x-api-version", "2026-01-01");
	        connection.setRequestProperty("x-client-id", key_id);
	        connection.setRequestProperty("x-client-secret", key_secret);
	        // Needed so that getOutputStream below can write the POST body.
	        connection.setDoOutput(true);

	        JSONObject jsonBody = new JSONObject();
	        jsonBody.put("subscription_id", subscription_id);
	        jsonBody.put("action", action);

	        // A null action throws here and is reported through the catch. A missing required
	        // field returns before any body is written, and finally still disconnects.
	        if (action.equals("CHANGE_PLAN")) {
	            if (plan_id == null || plan_id.isEmpty()) {
	                sb.setDataFetch(false);
	                sb.setMessage("plan_id is required for CHANGE_PLAN action.");
	                return sb;
	            }
	            JSONObject actionDetails = new JSONObject();
	            actionDetails.put("plan_id", plan_id);
	            jsonBody.put("action_details", actionDetails);
	        } else if (action.equals("ACTIVATE")) {
	            if (next_scheduled_time == null || next_scheduled_time.isEmpty()) {
	                sb.setDataFetch(false);
	                sb.setMessage("next_scheduled_time is required for ACTIVATE action.");
	                return sb;
	            }
	            JSONObject actionDetails = new JSONObject();
	            actionDetails.put("next_scheduled_time", next_scheduled_time);
	            jsonBody.put("action_details", actionDetails);
	        }

	        // Send the request
	        try (OutputStream os = connection.getOutputStream()) {
	            // The body is written as UTF-8 bytes, and closing the stream completes it before
	            // the response code is read.
	            byte[] input = jsonBody.toString().getBytes("utf-8");
	            os.write(input, 0, input.length);
	        }

	        int responseCode = connection.getResponseCode();
	        // Error responses are read from the error stream so their JSON message can be shown.
	        InputStream is = (responseCode == 200) ? connection.getInputStream() : connection.getErrorStream();
	        BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
	        StringBuilder response = new StringBuilder();
	        String line;
	        while ((line = br.readLine()) != null) {
	            // Lines are trimmed and joined with no separator before parsing.
	            response.append(line.trim());
	        }

	        // The body is parsed for both outcomes, so a success body that is not JSON still ends
	        // in the catch with dataFetch false.
	        JSONObject jsonResponse = new JSONObject(response.toString());
	        if (responseCode == 200) {
	            sb.setDataFetch(true);
	            sb.setMessage("Subscription " + action + " successful.");
	        } else {
	            sb.setDataFetch(false);
	            // Shows the remote message as sent, or a generic text when it has none.
	            sb.setMessage(jsonResponse.optString("message", "Something went wrong."));
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	        sb.setDataFetch(false);
	        sb.setMessage("Exception occurred: " + e.getMessage());
	    } finally {
	        if (connection != null) {
	            connection.disconnect();
	        }
	    }

	    return sb;
}

/**
 * Takes an ISO-8601 date-time with an offset or zone, such as one ending in T14:07:09+05:30, and
 * prints day, short English month and year in that same offset, with no conversion to local time.
 * Null, blank or the text null give --, and anything unparseable is returned unchanged.
 */
private String formatDateOnly(String isoDate) {
    if (isoDate == null || isoDate.trim().isEmpty() || "null".equalsIgnoreCase(isoDate)) 
    {
        return "--";
    }
    try {
        ZonedDateTime zdt = ZonedDateTime.parse(isoDate);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
        return zdt.format(formatter);
    } catch (Exception e) {
        return isoDate; // fallback
    }
}

/**
 * Same rules as formatDateOnly, but adds a 12-hour time with AM/PM, so 14:07 prints as 02:07 PM.
 */
private String formatDateTime(String isoDate) {
    if (isoDate == null || isoDate.trim().isEmpty() || "null".equalsIgnoreCase(isoDate)) 
    {
        return "--";
    }
    try {
        ZonedDateTime zdt = ZonedDateTime.parse(isoDate);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
        return zdt.format(formatter);
    } catch (Exception e) {
        return isoDate; // fallback
    }
}

/**
 * Loads the key pair for a fixed provider code into the instance fields. With no matching row the
 * fields are left untouched, and any exception is only printed, so callers must check the fields
 * afterwards, as the request methods do with validateFields.
 */
public void fetchApiDetailsDB() {
	
	try {
		try(Connection conn = DataBaseConnection.JAVAConnection()){
			String query = "SELECT * FROM api_keys WHERE provider_code = ? LIMIT 1";
				try(PreparedStatement psmt = conn.prepareStatement(query)){
					psmt.setString(1, "cashfree-enatch");
					ResultSet rs = psmt.executeQuery();
					// With LIMIT 1 this body runs at most once.
					while(rs.next()) {
						key_id=rs.getString("keyid");
						key_secret=rs.getString("keySecret");
						}
					
				}catch(Exception e) {
					e.printStackTrace();
				}
				
			
			
			}
		}catch(Exception ex) {
			ex.printStackTrace();
	}
	
}



/**
 * Blank means empty after trimming, so whitespace-only keys also fail.
 */
public boolean validateFields(String key_id, String key_secret) {
    if (isNullOrEmpty(key_id)) return false;
    if (isNullOrEmpty(key_secret)) return false;
    return true;
}

private boolean isNullOrEmpty(String str) {
    return str == null || str.trim().isEmpty();
}


/**
 * Reads the whole stream as UTF-8, joins lines without separators and closes it; callers parse the
 * result as JSON.
 */
private String readStream(InputStream inputStream) throws IOException {
    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
    StringBuilder response = new StringBuilder();
    String line;
    while ((line = reader.readLine()) != null) {
        response.append(line);
    }
    reader.close();
    return response.toString();
}

}
