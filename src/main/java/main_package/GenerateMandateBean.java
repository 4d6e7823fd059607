/*
 * Drives a JSF page that sets up an e-NACH debit mandate for an approved loan. The user picks a
 * member through completeText, checkTotalLoan lists that member's approved personal and secured
 * loan numbers, and fetchLoanData fills the form from the chosen loan and the member's
 * shareholder_info row. submit loads API credentials from api_keys and validates them. It then
 * calls createMandate, which posts the form as JSON and, on success, stores the returned reference
 * and mandate link and inserts a pending row through insertMandateRecord. Every step reads and
 * writes the bean's shared fields, which persist for as long as the view does.
 */
package main_package;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.json.JSONArray;
import org.primefaces.json.JSONException;
import org.primefaces.json.JSONObject;

/**
 * View scope keeps these fields alive across the ajax requests of one page, which is what lets
 * loan selection, form filling and submission build on each other; the bean must stay Serializable
 * for that scope.
 */
@ManagedBean(name = "mandateBean")
@ViewScoped
public class GenerateMandateBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String loanNo, userId;
	private String address, customerName, customerMobile, email, accountNo, debitFrequency, ifsc, authType,
			accountType;
	private String debitAmount, collectionAmount;
	private String bankCode, merchantTrxnRefId, shareHolderNo, uniqueId, bankName;

	/**
	 * loanNoF is the loan number picked from loanNumList, while loanNo is the value copied from
	 * the matched loan row and later written to the request table.
	 */
	String mandateUrl, loanNoF;
	/**
	 * regForm turns true once a loan row has filled the form; ismandateUrl turns true once a
	 * mandate link was returned and the record stored, and regForm is then set back to false.
	 */
	boolean regForm, ismandateUrl;
	int sno;

	ArrayList<SelectItem> bankCodeList = new ArrayList<SelectItem>();
	ArrayList<SelectItem> loanNumList;

	/**
	 * API endpoint and credentials, filled only by fetchApiDetailsDB and checked by validateFields
	 * before createMandate uses them.
	 */
	private String Authorization, key_id, key_secret, url;
	private String callbackUrl;
	private String redirectUrl;

	/**
	 * Written to the rd_connected column; customerRdNumber goes to rd_number.
	 */
	private boolean rd = false;

	private String customerRdNumber;

	ArrayList<SelectItem> rdList = new ArrayList<SelectItem>();

	/**
	 * Needs an existing HTTP session, since getSession(false) returns null rather than creating
	 * one. The session username becomes the default userId, which gatherData may later overwrite.
	 */
	public GenerateMandateBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		userId = (String) ss.getAttribute("username");
		new DataBaseMethods().fileCreation("Constructor Called Error written successfully");
	}

	/**
	 * Clears the per-mandate form state, including userId, so an insert made after a reset stores
	 * a null user unless gatherData runs again. The loan list is cleared in place when it exists,
	 * so components bound to it keep the same instance. The dates, RD choice, rdList and
	 * bankCodeList are not touched and carry over.
	 */
	public void resetFlow() {
		loanNo = null;
		userId = null;
		address = null;
		customerName = null;
		customerMobile = null;
		email = null;
		accountNo = null;
		debitFrequency = null;
		ifsc = null;
		authType = null;
		accountType = null;
		debitAmount = null;
		collectionAmount = null;
		bankCode = null;
		merchantTrxnRefId = null;
		shareHolderNo = null;
		uniqueId = null;
		bankName = null;
		mandateUrl = null;
		loanNoF = null;
		regForm = false;
		ismandateUrl = false;
		sno = 0;

		if (loanNumList != null) {
			loanNumList.clear();
		} else {
			loanNumList = new ArrayList<SelectItem>();
		}
	}

	private Date startDate = new Date();
	private Date expiryDate = new Date();

	ArrayList<String> list;

	DataBaseMethods dd = new DataBaseMethods();

	/**
	 * Autocomplete source for the member field, scoped to the branch stored in the session. The
	 * branchId attribute must hold an Integer, because the cast unboxes it.
	 */
	public List<String> completeText(String name) {
		list = new ArrayList<String>();

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		list = (ArrayList<String>) new DataBaseAutoCompAndDuplicate().loanListFromMemberList(branchId, name);

		System.out.println(list.size());

		return list;
	}

	// Keeps only the part before the first '/' of an autocomplete selection
	private String extractShareholderNo(String selectedValue) {
		if (selectedValue != null && selectedValue.contains("/")) {
			return selectedValue.substring(0, selectedValue.indexOf('/')).trim();
		}
		return selectedValue != null ? selectedValue.trim() : null;
	}

	/**
	 * Rebuilds the loan dropdown from scratch, listing approved personal loans first and then
	 * approved secured loans, with each loan number used as both label and value.
	 */
	public void checkTotalLoan() {

		loanNumList = new ArrayList<SelectItem>();
		// The field may still hold the full autocomplete text, so it is cut down to the number
		// before querying.
		shareHolderNo = extractShareholderNo(shareHolderNo);

		System.out.println("ShareholderNo :" + shareHolderNo);

		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			String queryPersonal = "SELECT * FROM personalloan WHERE shareholderno = ? AND status = ?";
			try (PreparedStatement ps = conn.prepareStatement(queryPersonal)) {
				ps.setString(1, shareHolderNo);
				ps.setString(2, "Approve");

				ResultSet rs = ps.executeQuery();
				while (rs.next()) {
					SelectItem si = new SelectItem();
					si.setLabel(rs.getString("loanNo"));
					si.setValue(rs.getString("loanNo"));
					loanNumList.add(si);
				}
			}

			String querySecur = "SELECT * FROM secure_loan WHERE shareholderno = ? AND status = ?";
			try (PreparedStatement ps2 = conn.prepareStatement(querySecur)) {
				ps2.setString(1, shareHolderNo);
				ps2.setString(2, "Approve");

				ResultSet rs2 = ps2.executeQuery();
				while (rs2.next()) {
					SelectItem si = new SelectItem();
					si.setLabel(rs2.getString("loanNo"));
					si.setValue(rs2.getString("loanNo"));
					loanNumList.add(si);
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The loan number prefix selects the table: "PL-" goes to personalloan, "SL-" goes to
	 * secure_loan, and any other value leaves the form unchanged.
	 */
	public void fetchLoanData() {
		System.out.println("Loan No: " + loanNoF);
		if (loanNoF != null) {
			if (loanNoF.startsWith("PL-")) {
				String code = "personalloan";
				dataFromPLSL(code);

			} else if (loanNoF.startsWith("SL-")) {
				String code = "secure_loan";
				dataFromPLSL(code);

			} else {
				System.out.println("Unknown Loan Type: " + loanNoF);
			}
		} else {
			System.out.println("Loan No is null!");
		}
	}

	/**
	 * The table name is concatenated into the SQL rather than bound, so callers must pass one of
	 * the two known table names, as fetchLoanData does.
	 */
	public void dataFromPLSL(String code) {

		// The bank dropdown is reloaded on every loan selection, before the loan lookup, so it is
		// filled even when no loan row matches.
		bankCodeList = new DataBaseMethods().fetchBankCodeByNpci();

		shareHolderNo = extractShareholderNo(shareHolderNo);

		System.out.println("ShareholderNo :" + shareHolderNo);

		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			// The match requires the shareholder, the loan number and an approved status, and only
			// the first matching row is used.
			String query = "select * from " + code
					+ " where shareholderno = ? and loanNo=? and status=? ";

			try {
				try (PreparedStatement ps = conn.prepareStatement(query)) {
					ps.setString(1, shareHolderNo);
					ps.setString(2, loanNoF);
					ps.setString(3, "Approve");

					ResultSet rs = ps.executeQuery();

					if (rs.next()) {
						bankName = rs.getString("app_bank_name");
						shareHolderNo = rs.getString("shareholderno");
						accountNo = rs.getString("app_acc_no");
						// Authentication type and monthly frequency are fixed here rather than
						// read from the row, though the setters let the form change them
						// afterwards.
						authType = "Aadhaar";
						debitFrequency = "MNTH";
						terms = rs.getInt("terms");
						int dt = rs.getInt("emi");
						// terms is a double, so the product is too. Example: emi 1500 and terms 12
						// give "18000.0", while debitAmount becomes "1500". Both strings are later
						// parsed as BigDecimal.
						collectionAmount = Double.toString(dt * terms);
						debitAmount = Integer.toString(rs.getInt("emi"));
						loanNo = rs.getString("loanNo");
						// Customer contact fields are filled only after a loan matched, and before
						// regForm shows the form.
						gatherData(shareHolderNo);
						regForm = true;
					} else {
						regForm = false;
						terms = rs.getDouble("terms");
					}

				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The parameter shadows the field, so the trimmed number is used for the query and the field
	 * itself is left as it was.
	 */
	public void gatherData(String shareHolderNo) {

		shareHolderNo = extractShareholderNo(shareHolderNo);

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			
			String query = " select * from shareholder_info where shareholderno= ?";
			
			try {
				try (PreparedStatement ps = conn.prepareStatement(query)) {

					ps.setString(1, shareHolderNo);

					ResultSet rs = ps.executeQuery();
					if (rs.next()) {
						customerName = rs.getString("first_applicantName");
						address = rs.getString("address");
						customerMobile = rs.getString("mobile");
						uniqueId = rs.getString("unique_id");
						// Replaces the session username set in the constructor with the userid
						// stored on the shareholder row, and that value is the one
						// insertMandateRecord saves.
						userId = rs.getString("userid");
					}
				}

			} catch (Exception e) {
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Credentials must be loaded and validated before createMandate, because createMandate calls
	 * trim() on the authorization and key values and would fail on null.
	 */
	public void submit() {
		fetchApiDetailsDB();
		boolean isValid = GenerateMandateBean.validateFields(url, callbackUrl, redirectUrl, Authorization, key_id,
				key_secret);

		if (!isValid) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
					"Some problem while fetching API credentials from DB."
							+ "If you use this service, please contact support.",
					null));
		} else {
			createMandate();
		}
	}

	/**
	 * Always reads the row with id 1. If no row exists, the fields keep their earlier values, null
	 * on first use, and validateFields then rejects them.
	 */
	public void fetchApiDetailsDB() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			String query = "SELECT * FROM api_keys WHERE id = ? LIMIT 1";

			try (PreparedStatement psmt = conn.prepareStatement(query)) {

				psmt.setInt(1, 1);

				ResultSet rs = psmt.executeQuery();

				while (rs.next()) {
					url = rs.getString("url");
					callbackUrl = rs.getString("callbackUrl");
					redirectUrl = rs.getString("redirectUrl");

					Authorization = rs.getString("authorization");
					key_id = rs.getString("keyid");
					key_secret = rs.getString("keySecret");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The request is built only from bean fields, so fetchLoanData, the form inputs and
	 * fetchApiDetailsDB must all have run first. The log entry masks the authorization and secret,
	 * but writes key_id and the URLs unmasked.
	 */
	public void createMandate() {

		new DataBaseMethods()
				.fileCreation("\n" + "====== createMandate() START ======\n" + "URL            : " + url + "\n"
						+ "Authorization  : " + (Authorization == null ? null : "****") + "\n"
						+ "key_id         : " + key_id + "\n"
						+ "key_secret     : " + (key_secret == null ? null : "****") + "\n" + "callbackUrl    : "
						+ callbackUrl + "\n" + "redirectUrl    : " + redirectUrl + "\n");

		try {
			// This local URL object shadows the url field, which is why the field is read through
			// this.url.
			URL url = new URL(this.url);
			try {
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();

				new DataBaseMethods().fileCreation("HTTP connection opened successfully");

				connection.setRequestMethod("POST");
				connection.setReadTimeout(30000);
				connection.setConnectTimeout(25000);

				connection.setRequestProperty("Content-Type", "application/json");
				connection.setRequestProperty("Accept", "application/json");
				connection.setRequestProperty("Authorization", Authorization.trim());
				connection.setRequestProperty("key-id", key_id.trim());
				connection.setRequestProperty("key-secret", key_secret.trim());

				connection.setDoOutput(true);

				JSONObject jsonBody = new JSONObject();
				jsonBody.put("authType", authType);
				jsonBody.put("bankAccountType", accountType);
				jsonBody.put("bankCode", bankCode);
				jsonBody.put("callbackUrl", callbackUrl);
				jsonBody.put("customerAccountNo", accountNo);
				jsonBody.put("customerbankIFSC", ifsc);
				jsonBody.put("customerEmailId", email);
				jsonBody.put("customerMobile", customerMobile);
				jsonBody.put("customerName", customerName);
				jsonBody.put("mandateCollectionAmount", collectionAmount);
				jsonBody.put("mandateDebitAmount", debitAmount);
				jsonBody.put("mandateDebitFrequency", debitFrequency);
				jsonBody.put("mandateExpiryDate", formatDate(expiryDate));
				jsonBody.put("mandateStartDate", formatDate(startDate));
				jsonBody.put("redirectUrl", redirectUrl);

				try (OutputStream os = connection.getOutputStream()) {
					byte[] input = jsonBody.toString().getBytes("utf-8");
					os.write(input, 0, input.length);
				}

				// Statuses above 299 are read from the error stream so that the API's JSON error
				// body can still be parsed. A null stream becomes an IOException, which is logged
				// to file without a page message.
				int responseCode = connection.getResponseCode();

				InputStream responseStream = responseCode > 299 ? connection.getErrorStream()
						: connection.getInputStream();
				if (responseStream == null) {
					throw new IOException("Empty response body, HTTP status " + responseCode);
				}
				BufferedReader reader = new BufferedReader(new InputStreamReader(responseStream));

				StringBuilder content = new StringBuilder();
				String line;
				while ((line = reader.readLine()) != null) {
					content.append(line);
				}
				reader.close();

				System.out.println("Response :" + content);

				JSONObject jsonResponse = new JSONObject(content.toString());

				String status = jsonResponse.optString("status");
				String code = jsonResponse.optString("code");
				String description = jsonResponse.optString("description");

				FacesContext facesContext = FacesContext.getCurrentInstance();

				// The call counts as successful when status equals "Success" in any case, or when
				// code equals the literal "0x0200", so either field alone is enough.
				if ("Success".equalsIgnoreCase(status) || "0x0200".equals(code)) {

					String uniqueId = jsonResponse.optString("uniqueId");
					// The returned uniqueId is stored as merchantTrxnRefId and saved with the
					// record, and the local variable hides the uniqueId field, which keeps the
					// shareholder's value.
					merchantTrxnRefId = uniqueId;
					mandateUrl = jsonResponse.optString("url");

					// The link is shown only when the insert reports at least one row; otherwise
					// the user sees a database error even though the API already accepted the
					// mandate.
					int res = insertMandateRecord();
					if (res > 0) {
						ismandateUrl = true;
						regForm = false;
						facesContext.addMessage(null, new FacesMessage("Mandate Initiated Successfully!"));
					} else {
						facesContext.addMessage(null, new FacesMessage("Error inserting data into the database."));
					}

				} else {
					// A BAD_REQUEST whose description is a JSON array produces one validation
					// message per entry. Any other failure produces a single error, in which a
					// missing description becomes an empty string.
					if ("BAD_REQUEST".equalsIgnoreCase(status) && jsonResponse.has("description")
							&& jsonResponse.get("description") instanceof JSONArray) {
						JSONArray errors = jsonResponse.getJSONArray("description");
						for (int i = 0; i < errors.length(); i++) {
							String errorMessage = errors.getString(i);
							System.out.println("- " + errorMessage);
							facesContext.addMessage(null,
									new FacesMessage("Validation Error: " + errorMessage, null));
						}
					} else {
						System.out.println("Mandate Request Failed:");
						facesContext.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
								"Mandate Request Failed: " + description, null));
					}
				}

			} catch (IOException e) {
				e.printStackTrace();
				new DataBaseMethods()
						.fileCreation("IOException in createMandate(): " + e.toString());
			} catch (JSONException e) {
				e.printStackTrace();
				new DataBaseMethods().fileCreation("JSONException in createMandate(): " + e.toString());
				FacesContext.getCurrentInstance().addMessage(null,
						new FacesMessage(FacesMessage.SEVERITY_ERROR, "Invalid response from mandate API.", null));
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
			new DataBaseMethods().fileCreation(e.getMessage());
		}
	}

	/**
	 * Whitespace-only values count as empty, because the string is trimmed before the check.
	 */
	private static boolean isNullOrEmpty(String str) {
	    return str == null || str.trim().isEmpty();
	}

	/**
	 * Checks the values in a fixed order and stops at the first blank one. Each call writes
	 * exactly one debug entry, which names either the failing field or reports that all fields are
	 * valid.
	 */
	public static boolean validateFields(String url, String callbackUrl, String redirectUrl, 
	                                      String authorization, String key_id, String key_secret) {

	    StringBuilder debug = new StringBuilder();
	    debug.append("\n====== VALIDATION DEBUG ======\n");

	    if (isNullOrEmpty(url)) {
	        debug.append("url is NULL or EMPTY\n");
	        new DataBaseMethods().fileCreation(debug.toString());
	        return false;
	    }
	    if (isNullOrEmpty(callbackUrl)) {
	        debug.append("callbackUrl is NULL or EMPTY\n");
	        new DataBaseMethods().fileCreation(debug.toString());
	        return false;
	    }
	    if (isNullOrEmpty(redirectUrl)) {
	        debug.append("redirectUrl is NULL or EMPTY\n");
	        new DataBaseMethods().fileCreation(debug.toString());
	        return false;
	    }
	    if (isNullOrEmpty(authorization)) {
	        debug.append("authorization is NULL or EMPTY\n");
	        new DataBaseMethods().fileCreation(debug.toString());
	        return false;
	    }
	    if (isNullOrEmpty(key_id)) {
	        debug.append("key_id is NULL or EMPTY\n");
	        new DataBaseMethods().fileCreation(debug.toString());
	        return false;
	    }
	    if (isNullOrEmpty(key_secret)) {
	        debug.append("key_secret is NULL or EMPTY\n");
	        new DataBaseMethods().fileCreation(debug.toString());
	        return false;
	    }

	    debug.append("ALL FIELDS VALID\n");
	    new DataBaseMethods().fileCreation(debug.toString());
	    return true;
	}

	
	/**
	 * Loads credentials and prints the form, then inserts a request record without calling the
	 * API. Because the validation result is not checked, the insert runs either way, and no
	 * reference ID is set by this path.
	 */
	public void process() {

		fetchApiDetailsDB();
		GenerateMandateBean.validateFields(url, callbackUrl, redirectUrl, Authorization, key_id, key_secret);
        System.out.println("Mandate submitted by: " + customerName);
        

        System.out.println("====== e-NACH Mandate Submission ======");
        System.out.println("Customer Name       : " + customerName);
        System.out.println("Customer Mobile     : " + customerMobile);
        System.out.println("Email               : " + email);
        System.out.println("Account No          : " + accountNo);
        System.out.println("Start Date          : " + formatDate(startDate));
        System.out.println("Expiry Date         : " + formatDate(expiryDate));
        System.out.println("Debit Amount        : " + debitAmount);
        System.out.println("Collection Amount   : " + collectionAmount);
        System.out.println("Debit Frequency     : " + debitFrequency);
        System.out.println("Bank IFSC           : " + ifsc);
        System.out.println("Auth Type           : " + authType);
        System.out.println("Account Type        : " + accountType);
        System.out.println("Callback URL        : " + callbackUrl);
        System.out.println("Redirector URL      : " + redirectUrl);
        System.out.println("Bank Code           : " + bankCode);
        System.out.println("=======================================");
        
        int res =insertMandateRecord();
        if (res>0) {
			System.out.println("data insertred");
		}else {
			System.out.println("Not data insertred");
		}
    }
	
	/**
	 * Returns the number of rows inserted, or 0 when any step throws. Null or non-numeric amounts
	 * make the BigDecimal constructor throw, and that exception is caught by the generic handler.
	 */
	public int insertMandateRecord() {
	        int i=0;
	        String query = "INSERT INTO nach_mandate_request " +
	                "(customer_name, mobile, email, account_number, ifsc, bank_code, auth_type, " +
	                "mandate_amount, collection_amount, start_date, end_date, frequency, " +
	                "redirect_url, callback_url, merchant_trxn_ref_id, umrn, status, entry_date, updated_at,user_id,loan_no,"
	                + "rd_connected,rd_number) " +
	                "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?,?,?,?)";

	        try (Connection con = DataBaseConnection.JAVAConnection();
	             PreparedStatement ps = con.prepareStatement(query)) {

	            ps.setString(1, customerName);
	            ps.setString(2, customerMobile);
	            ps.setString(3, email);
	            ps.setString(4, accountNo);
	            ps.setString(5, ifsc);
	            ps.setString(6, bankCode);
	            ps.setString(7, authType);
	            // The amount strings are parsed exactly, so "18000.0" is stored as 18000.0 with no
	            // loss of precision.
	            ps.setBigDecimal(8, new BigDecimal(debitAmount));
	            ps.setBigDecimal(9, new BigDecimal(collectionAmount));
	            ps.setDate(10, new java.sql.Date(startDate.getTime()));
	            ps.setDate(11, new java.sql.Date(expiryDate.getTime()));
	            ps.setString(12, debitFrequency);
	            ps.setString(13, redirectUrl);
	            ps.setString(14, callbackUrl);
	            ps.setString(15, merchantTrxnRefId);
	            // umrn is always inserted as null and status as "pending", so later processing
	            // fills the confirmed mandate details.
	            ps.setNull(16, java.sql.Types.VARCHAR); 
	            ps.setString(17, "pending"); 
	            // entry_date and updated_at receive the mandate start date and expiry date, not
	            // the current time.
	            ps.setDate(18, new java.sql.Date(startDate.getTime()));
	            ps.setDate(19, new java.sql.Date(expiryDate.getTime()));
	            ps.setString(20, userId);
	            ps.setString(21, loanNo);
	            ps.setBoolean(22, rd);
	            ps.setString(23, customerRdNumber);

	            i = ps.executeUpdate();
	            System.out.println(i + " row(s) inserted into nach_mandate_request.");
	            
	        } catch (SQLException e) {
	            System.err.println("SQL Error: " + e.getMessage());
	            e.printStackTrace();
	        } catch (Exception e) {
	            System.err.println("Unexpected Error: " + e.getMessage());
	            e.printStackTrace();
	        }
			return i;
	    }

	/**
	 * Without a member, rdList is left unchanged. When the member has RD accounts, the first one
	 * is preselected. Otherwise every RD is offered and customerRdNumber keeps its previous value.
	 */
	public void fetchRdList() {

		if (shareHolderNo == null)
			return;

		rdList = new DataBaseMethods().fetchRdForNachByMemberId(shareHolderNo);

		if (rdList == null || rdList.isEmpty()) {
			rdList = new DataBaseMethods().fetchAllRdForNach();
		} else {
			SelectItem ss = rdList.get(0);
			String rdNumber = (String) ss.getValue();
			customerRdNumber = rdNumber;
		}

	}

	/**
	 * A new formatter is created on each call, and the year-month-day pattern is the format used
	 * both in the JSON body and in the console output.
	 */
	private String formatDate(Date date) {
        if (date == null) return null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
	
	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getDebitFrequency() {
		return debitFrequency;
	}

	public void setDebitFrequency(String debitFrequency) {
		this.debitFrequency = debitFrequency;
	}

	public String getIfsc() {
		return ifsc;
	}

	public void setIfsc(String ifsc) {
		this.ifsc = ifsc;
	}

	public String getAuthType() {
		return authType;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public String getAccountType() {
		return accountType;
	}

	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getMerchantTrxnRefId() {
		return merchantTrxnRefId;
	}

	public void setMerchantTrxnRefId(String merchantTrxnRefId) {
		this.merchantTrxnRefId = merchantTrxnRefId;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public double getTerms() {
		return terms;
	}

	public void setTerms(double terms) {
		this.terms = terms;
	}

	public ArrayList<String> getList() {
		return list;
	}

	public void setList(ArrayList<String> list) {
		this.list = list;
	}

	public ArrayList<SelectItem> getBankCodeList() {
		return bankCodeList;
	}

	public void setBankCodeList(ArrayList<SelectItem> bankCodeList) {
		this.bankCodeList = bankCodeList;
	}

	public DataBaseMethods getDd() {
		return dd;
	}

	public void setDd(DataBaseMethods dd) {
		this.dd = dd;
	}

	public String getDebitAmount() {
		return debitAmount;
	}

	public void setDebitAmount(String debitAmount) {
		this.debitAmount = debitAmount;
	}

	public String getCollectionAmount() {
		return collectionAmount;
	}

	public void setCollectionAmount(String collectionAmount) {
		this.collectionAmount = collectionAmount;
	}

	/**
	 * Loan tenure read from the terms column and multiplied by the EMI to give collectionAmount.
	 */
	private double terms;

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public String getMandateUrl() {
		return mandateUrl;
	}

	public void setMandateUrl(String mandateUrl) {
		this.mandateUrl = mandateUrl;
	}

	public boolean isRegForm() {
		return regForm;
	}

	public void setRegForm(boolean regForm) {
		this.regForm = regForm;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	/**
	 * Lets the page show the mandate link only after a successful API call and insert.
	 */
	public boolean isIsmandateUrl() {
		return ismandateUrl;
	}

	public void setIsmandateUrl(boolean ismandateUrl) {
		this.ismandateUrl = ismandateUrl;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public ArrayList<SelectItem> getLoanNumList() {
		return loanNumList;
	}

	public void setLoanNumList(ArrayList<SelectItem> loanNumList) {
		this.loanNumList = loanNumList;
	}

	public String getLoanNoF() {
		return loanNoF;
	}

	public void setLoanNoF(String loanNoF) {
		this.loanNoF = loanNoF;
	}

	public boolean isRd() {
		return rd;
	}

	public void setRd(boolean rd) {
		this.rd = rd;
	}

	public String getCustomerRdNumber() {
		return customerRdNumber;
	}

	public void setCustomerRdNumber(String customerRdNumber) {
		this.customerRdNumber = customerRdNumber;
	}

	public ArrayList<SelectItem> getRdList() {
		return rdList;
	}

	public void setRdList(ArrayList<SelectItem> rdList) {
		this.rdList = rdList;
	}

}
