/*
 * Lists NACH mandate requests from the nach_mandate_request table for a JSF view and cancels them.
 * fetchReqsFromStatus maps searchType to a fixed query, and fetchNatchData turns each row into a
 * NachMandateData in natchDataList. cancelMandate must load the API credentials through
 * fetchApiDetailsDB before cancelMandateMain POSTs to the remote API. Only when the API reports
 * success does it mark the row cancelled through updateMandateAsCancelled. markMandateCancel
 * updates the local row directly without any HTTP call. Results reach the user as FacesMessages
 * rather than return values.
 */
package main_package;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.primefaces.json.JSONArray;
import org.primefaces.json.JSONException;
import org.primefaces.json.JSONObject;

@ManagedBean(name = "manageMandateBean")
@ViewScoped
public class manageMandate implements Serializable {
	

	private static final long serialVersionUID = 1L;

	/**
	 * Row chosen by viewDetails or the view, kept for the view's detail display.
	 */
	private NachMandateData selectedData;
	private String searchType = "all";
	/**
	 * True only after the approved filter is applied and false for every other filter; exposed to
	 * the view through isCancelmandate.
	 */
	private boolean cancelmandate;
	private String selectedRefId;
	private String markSelectedRefId;

	
	
	/**
	 * Replaced with a new list on every fetchNatchData call, so the view should not keep a
	 * reference to an older list.
	 */
	ArrayList<NachMandateData> natchDataList = new ArrayList<>();
	
	/**
	 * These six fields stay null until fetchApiDetailsDB fills them from the api_keys row, and
	 * cancelMandateMain reads them directly.
	 */
	private String Authorization;
	private String key_id;
	private String key_secret;
	private String url;
	private String callbackUrl;
	private String redirectUrl;
	
	
	
	/**
	 * Field initializers run before this body, so the first load always uses searchType "all" and
	 * the view opens with every request.
	 */
	public manageMandate() {
        fetchReqsFromStatus();
    }
	
	    /**
	     * Unknown, null or blank searchType values all fall back to the unfiltered query; for
	     * example "pending " with a trailing space is not trimmed before matching, so it lists
	     * everything.
	     */
	    public void fetchReqsFromStatus() {
	        String criteria ;
	        if (searchType == null || searchType.trim().isEmpty()) {
				criteria = "all";
			} else {
	        criteria = searchType;
			}
	        if ("pending".equals(criteria)) {
	            String query = "select * from nach_mandate_request where status='pending'";
	            fetchNatchData(query);
	            cancelmandate =false;
	        } else if ("approved".equals(criteria)) {
	            String query = "select * from nach_mandate_request where status='approved'";
	            fetchNatchData(query);
	            cancelmandate =true;
	        } else if ("cancelled".equals(criteria)) {
	            String query = "select * from nach_mandate_request where status='cancelled'";
	            fetchNatchData(query);
	            cancelmandate =false;

			} else if ("all".equals(criteria)) {
				String query = "select * from nach_mandate_request";
	            fetchNatchData(query);
	            cancelmandate =false;
		}else {
				String query = "select * from nach_mandate_request";
		            fetchNatchData(query);
		            cancelmandate =false;
			}
        // The null check lets this run where no JSF request is active; the count comes from the
        // list just rebuilt by fetchNatchData.
        FacesContext fc = FacesContext.getCurrentInstance();
        if (fc != null) {
            fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO,
                    "Search completed" + "Found " + (natchDataList == null ? 0 : natchDataList.size()) + " record(s).",
                    null));
        }
	    }
	        
	    
	   
	    
	 	/**
	 	 * Any failure is only printed, and an empty result leaves the fields as they were, so
	 	 * cancelMandate's validateFields check is what detects missing credentials.
	 	 */
	 	public void fetchApiDetailsDB() {

			try {
				try (Connection conn = DataBaseConnection.JAVAConnection()) {
					
					String updateQry = "SELECT * FROM api_keys WHERE id = ? LIMIT 1";
					try (PreparedStatement psmt = conn.prepareStatement(updateQry)) {
						
						// Always reads the row whose id is 2.
						psmt.setInt(1, 2); 
						ResultSet rs = psmt.executeQuery();

						// With LIMIT 1 this loop runs at most once.
						while (rs.next()) {

							url = rs.getString("url");
							callbackUrl = rs.getString("callbackUrl");
							redirectUrl = rs.getString("redirectUrl");
							Authorization = rs.getString("authorization");
							key_id = rs.getString("keyid");
							key_secret = rs.getString("keySecret");

							
							
						}

					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			} 

		}
	 	
	 	 /**
	 	  * Only changes the local status to cancelled and never calls the remote API; it uses
	 	  * markSelectedRefId, not selectedRefId.
	 	  */
	 	 public void markMandateCancel() {
	 		 if (markSelectedRefId == null || markSelectedRefId.trim().isEmpty()) {
	 		        FacesContext.getCurrentInstance().addMessage(
	 		            null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Invalid request.", "No Mandate Reference ID provided."));
	 		        return;
	 		    }

	 		    // A result of 0 covers both an unknown reference id and a database error, and both
	 		    // show the same warning.
	 		    int updateRes = updateMandateAsCancelled(markSelectedRefId);
	 		    if (updateRes > 0) {
	 		        FacesContext.getCurrentInstance().addMessage(null,
	 		            new FacesMessage(FacesMessage.SEVERITY_INFO, "Mandate cancellation initiated successfully.",
	 		                             "Reference ID: " + markSelectedRefId));
	 		        
	 		        // Reloads the list with the current searchType so the changed status appears
	 		        // on the page.
	 		        fetchReqsFromStatus();

	 		    } else {
	 		        FacesContext.getCurrentInstance().addMessage(null,
	 		            new FacesMessage(FacesMessage.SEVERITY_WARN, "Cancellation initiated, but local DB not updated.",
	 		                             "Reference ID: " + markSelectedRefId));
	 		       
	 		    }

		    }
		    
		    /**
		     * Credentials are re-read from the database on every call, so edits to the api_keys
		     * row take effect without a restart.
		     */
		    public void cancelMandate(){
		    	fetchApiDetailsDB();
				boolean isValid = validateFields(this.url,  this.callbackUrl, this.redirectUrl,
						this.Authorization, this.key_id,this.key_secret);
				if (isValid == false) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
							"Some problem while fetching API credentials from DB."+"If you use this service, please contact support.", null));
					return;
				}
				else {
				cancelMandateMain(this.selectedRefId);
				}
		    }
	 	 
	 		//Validate Fields
	 		private static boolean isNullOrEmpty(String str) {
	 		    return str == null || str.trim().isEmpty();
	 		}
	 		/**
	 		 * Succeeds only if all six values have non-whitespace content; one blank value is
	 		 * enough to block the cancel.
	 		 */
	 		public static boolean validateFields(String url, String callbackUrl, String redirectUrl,
	 		                                     String authorization, String key_id,String key_secret) {

	 		    if (isNullOrEmpty(url)) return false;
	 		    if (isNullOrEmpty(callbackUrl)) return false;
	 		    if (isNullOrEmpty(redirectUrl)) return false;
	 		    if (isNullOrEmpty(authorization)) return false;
	 		    if (isNullOrEmpty(key_id)) return false;
	 		    if (isNullOrEmpty(key_secret)) return false;
	 		    return true;
	 		}
	 		
	 	    /**
	 	     * The reference id must be 16 to 30 ASCII letters or digits; anything else is rejected
	 	     * before any network or database work.
	 	     */
	 	    public void cancelMandateMain(String merchantTrxnRefId) {
	 		    if (merchantTrxnRefId == null || !merchantTrxnRefId.matches("^[A-Za-z0-9]{16,30}$")) {
	 		        FacesContext.getCurrentInstance().addMessage(null,
	 		            new FacesMessage(FacesMessage.SEVERITY_ERROR, "Invalid merchantTrxnRefId (must be 16–30 alphanumeric).", null));
	 		        return ;
	 		    }

	 		    HttpURLConnection connection = null;
	 		   
	 		   try {
		 		    // The id is appended directly to the configured url field, so that value must
		 		    // end where the id belongs. Because the regex allows only letters and digits,
		 		    // URL encoding leaves the id unchanged.
		 		    String urlStr = url + URLEncoder.encode(merchantTrxnRefId, StandardCharsets.UTF_8);
		 		    // This local variable hides the url field for the rest of the try block.
		 		    URL url = new URL(urlStr);

		 		    connection = (HttpURLConnection) url.openConnection();
		 		    connection.setRequestMethod("POST");
		 		    // Times are in milliseconds: 15 s to connect and 10 s to read.
		 		    connection.setReadTimeout(10000);
		 		    connection.setConnectTimeout(15000);

		 		    // Headers
		 		    connection.setRequestProperty("Content-Type", "application/json");
		 		    connection.setRequestProperty("Accept", "application/json");
		 		    connection.setRequestProperty("Authorization", Authorization.trim());
		 		    connection.setRequestProperty("key-id", key_id.trim());
		 		    connection.setRequestProperty("key-secret", key_secret.trim());

		 		    connection.setDoOutput(false);

		 		    // Sends the POST with no body and blocks until the status line arrives.
		 		    int responseCode = connection.getResponseCode();
					 
		 		    // Any status of 300 or above, for example 400, reads the error stream, so API
		 		    // error JSON still gets parsed below. A null stream means there is no body to
		 		    // read.
		 		    InputStream responseStream = (responseCode > 299 ? connection.getErrorStream() : connection.getInputStream());
		 		    if (responseStream == null) {
		 		        FacesContext.getCurrentInstance().addMessage
		 		        (null, new FacesMessage
		 		        (FacesMessage.SEVERITY_ERROR, "Cancel mandate failed (HTTP " + responseCode + ").", null));
		 		        return;
		 		    }
					 
		 		    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
		 		            responseStream,
		 		            StandardCharsets.UTF_8))) {

		 		      // Lines are joined without separators, which is harmless for JSON.
		 		      StringBuilder content = new StringBuilder();
		 		            String line;
		 		           while ((line = reader.readLine()) != null) content.append(line);

   		 	            if (content.length() == 0) {
		 		            FacesContext.getCurrentInstance().addMessage
		 		            (null, new FacesMessage
		 		            (FacesMessage.SEVERITY_ERROR, "Empty response from cancelMandate API.", null));
		 		            return;
		 		        }

		 		            // A body that is not a JSON object throws JSONException and ends in
		 		            // the catch below.
		 		            JSONObject jsonResponse = new JSONObject(content.toString());

		 		            String status = jsonResponse.optString("status");
		 		            String code = jsonResponse.optString("code");
		 		            String description = jsonResponse.optString("description");
		 		            
		 		            FacesContext facesContext = FacesContext.getCurrentInstance();
		 		            
		 		            // Either condition is enough; the local row is changed only after this
		 		            // remote confirmation.
		 		            if ("Success".equalsIgnoreCase(status) || "0x0200".equals(code)) {
		 		            		int updateRes = updateMandateAsCancelled(merchantTrxnRefId);
		 		            		if (updateRes > 0) {
		 		        	            
		 		        	            FacesContext.getCurrentInstance().addMessage(null, 
		 		        	                new FacesMessage(FacesMessage.SEVERITY_INFO, "Mandate cancellation initiated successfully.", description));
		 		        	        } else {
		 		        	            facesContext.addMessage(null, 
		 		        	                new FacesMessage(FacesMessage.SEVERITY_WARN, "Cancellation initiated, but local DB not updated.", null));
		 		        	        }
		 		            		

		 		            } else {
		 		                // A BAD_REQUEST whose description is an array produces one error
		 		                // message per element. Any other failure shape produces a single
		 		                // message.
		 		                if ("BAD_REQUEST".equalsIgnoreCase(status)
		 		                		&& jsonResponse.has("description") && jsonResponse.get("description") instanceof JSONArray) {
		 		                		JSONArray errors = jsonResponse.getJSONArray("description");
		 		                		for (int i = 0; i < errors.length(); i++) {
		 		                		String errorMessage = errors.getString(i);
		 		                		facesContext.addMessage(null, new FacesMessage
		 		                		(FacesMessage.SEVERITY_ERROR, "Cancel Validation Error: " + errorMessage, null));
		 		                		}

		 		                } else {
		 		                	// optString yields "" for missing keys, so check for empty as well
		 		                	facesContext.addMessage(null, new FacesMessage
		 		                	(FacesMessage.SEVERITY_ERROR, "Cancel mandate failed: " +
		 		                	(!isNullOrEmpty(description) ? description : "Unknown Error")
		 		                    + (!isNullOrEmpty(code) ? " (Code: " + code + ")" : ""), null));
		 		                }
		 		            }
		 		          
		 		        }


	 		    } catch (IOException e) {
	 		        // Each failure is printed, passed to DataBaseMethods.fileCreation and shown to
	 		        // the user. No database update happens on these paths.
	 		        e.printStackTrace();
	 		        new DataBaseMethods().fileCreation(e.getMessage());
	 		        FacesContext.getCurrentInstance().addMessage
	 		        (null, new FacesMessage
	 		        (FacesMessage.SEVERITY_ERROR, "I/O Error calling cancelMandate: " + e.getMessage(), null));
	 		    } catch (JSONException e) {
	 		        e.printStackTrace();
	 		        new DataBaseMethods().fileCreation(e.getMessage());
	 		        FacesContext.getCurrentInstance().addMessage
	 		        (null, new FacesMessage
	 		        (FacesMessage.SEVERITY_ERROR, "Invalid response from cancelMandate API.", null));
	 		    } finally {
	 		   
	 		        // Runs on every exit, including the early returns inside the try block.
	 		        if (connection != null) connection.disconnect();
	 		    }
				return ;
	 		}
	    
	    /**
	     * Updates every row with a matching merchant_trxn_ref_id and returns the count, or 0 on
	     * any exception. Callers treat any value above 0 as success.
	     */
	    public int updateMandateAsCancelled(String merchantTrxnRefId) {
	        String query = "UPDATE nach_mandate_request SET "
	                     + " status = ? "
	                     + " WHERE merchant_trxn_ref_id = ?";

	        try (Connection conn = DataBaseConnection.JAVAConnection();
	             PreparedStatement ps = conn.prepareStatement(query)) {

	            ps.setString(1, "cancelled");           // status
	            ps.setString(2, merchantTrxnRefId);     // WHERE clause

	            int rows = ps.executeUpdate();
	            System.out.println("Mandate status updated. Rows affected: " + rows);

	            return rows;
	            
	        } catch (Exception e) {
	            System.err.println("Error updating mandate status:");
	            e.printStackTrace();
	            return 0;
	        }
	    }
	    
	    
//Fetching data from Database and Store it
	public void fetchNatchData(String query) {

		// A fresh list is created before querying, so a failed query leaves an empty list, or a
		// partial one if it fails midway.
		natchDataList = new ArrayList<>();

		// Serial numbers start at 1 and follow the result-set order.
		int i = 1;

		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			try (PreparedStatement psmt = conn.prepareStatement(query)) {
				ResultSet rs = psmt.executeQuery();

				while (rs.next()) {
					NachMandateData req = new NachMandateData();

					req.setSno(i++);
					req.setId(rs.getInt("id"));
					req.setCustomerName(rs.getString("customer_name"));
					req.setMobile(rs.getString("mobile"));
					req.setEmail(rs.getString("email"));
					req.setAccountNumber(rs.getString("account_number"));
					req.setIfsc(rs.getString("ifsc"));
					req.setBankCode(rs.getString("bank_code"));
					req.setAuthType(rs.getString("auth_type"));
					req.setMandateAmount(rs.getDouble("mandate_amount"));
					req.setCollectionAmount(rs.getDouble("collection_amount"));
					req.setStartDate(rs.getDate("start_date"));
					req.setEndDate(rs.getDate("end_date"));
					// Derived from the two dates just set, so it must come after them.
					String duration = getYearMonthDifference(req.getStartDate(), req.getEndDate());
					req.setTenure(duration);
					req.setFrequency(rs.getString("frequency"));
					req.setRedirectUrl(rs.getString("redirect_url"));
					req.setCallbackUrl(rs.getString("callback_url"));
					req.setMerchantTrxnRefId(rs.getString("merchant_trxn_ref_id"));
					req.setUmrn(rs.getString("umrn"));
					req.setStatus(rs.getString("status"));
					req.setEntryDate(rs.getTimestamp("entry_date"));
					req.setUpdatedAt(rs.getTimestamp("updated_at"));
					req.setUserId(rs.getString("user_id"));
					req.setLoanNo(rs.getString("loan_no"));
					

					natchDataList.add(req); // Add to list
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
	//Date Calculation
	public static String getYearMonthDifference(Date sqlStartDate, Date sqlEndDate) {
		// Either date missing yields the text "Invalid dates" instead of a duration.
		if (sqlStartDate == null || sqlEndDate == null) {
			return "Invalid dates";
		}

		// Assumes both arguments are java.sql.Date instances, as rs.getDate returns.
		LocalDate startDate = ((java.sql.Date) sqlStartDate).toLocalDate();
		LocalDate endDate = ((java.sql.Date) sqlEndDate).toLocalDate();
		Period period = Period.between(startDate, endDate);

		int years = period.getYears();
		int months = period.getMonths();

		// When the end date is not before the start date, the partial month counts as a whole one.
		// For example, 11 months and 10 days becomes 12 months, which rolls over into "1 year".
		// One year, one month and 24 days becomes "1 year 2 months".
		if (!startDate.isAfter(endDate)) {
			// The running month is counted as a whole one
			months++;

			// months can be at most 12 here, so this rolls over into at most one extra year.
			if (months >= 12) {
				years += months / 12;
				months %= 12;
			}
		}

		StringBuilder result = new StringBuilder();
		if (years > 0) {
			result.append(years).append(" year");
			if (years > 1)
				result.append("s");
			result.append(" ");
		}
		if (months > 0) {
			result.append(months).append(" month");
			if (months > 1)
				result.append("s");
		}
		// A reversed range gives negative parts that append nothing, so it falls through to "0
		// months".
		if (result.length() == 0) {
			result.append("0 months");
		}

		// trim removes the trailing space left after the years part when there are no months.
		return result.toString().trim();
	}

	
	
	// ----------------------------
	// Getters and Setters
	// ----------------------------
	public ArrayList<NachMandateData> getNatchDataList() {
		return natchDataList;
	}

	public void setNatchDataList(ArrayList<NachMandateData> natchDataList) {
		this.natchDataList = natchDataList;
	}
	
	/**
	 * Stores the row passed from the view so the details shown use getSelectedData.
	 */
	public void viewDetails(NachMandateData data) {
		this.selectedData = data;
	}

	public NachMandateData getSelectedData() {
		return selectedData;
	}

	public void setSelectedData(NachMandateData selectedData) {
		this.selectedData = selectedData;
	}

	/**
	 * @return the searchType
	 */
	public String getSearchType() {
		return searchType;
	}

	/**
	 * @param searchType the searchType to set
	 */
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	/**
	 * @return the cancelmandate
	 */
	public boolean isCancelmandate() {
		return cancelmandate;
	}

	/**
	 * @param cancelmandate the cancelmandate to set
	 */
	public void setCancelmandate(boolean cancelmandate) {
		this.cancelmandate = cancelmandate;
	}

	public void setSelectedRefId(String selectedRefId) {
		this.selectedRefId = selectedRefId;
	}

	public String getMarkSelectedRefId() {
		return markSelectedRefId;
	}

	public void setMarkSelectedRefId(String markSelectedRefId) {
		this.markSelectedRefId = markSelectedRefId;
	}

	
	

	

}
