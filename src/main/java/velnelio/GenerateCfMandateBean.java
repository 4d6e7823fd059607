/*
 * Collects a loan customer's details and creates a Cashfree e-mandate subscription from one JSF
 * view, keeping the state between ajax requests. checkTotalLoan finds approved unpaid loans for a
 * shareholder, and fetchLoanData fills cashfreeDetails, the plan fields and the schedule dates
 * from a joined loan query. The edit flags and toggle methods switch each section between preview
 * and edit. submit validates every block, loads API keys from the database and calls
 * sendSubscriptionRequest. That method posts JSON over HTTP and, on HTTP 200, saves the response
 * and clears the form through resetFlow.
 */
package velnelio;

import cashfree.LoanEmiSummary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseAutoCompAndDuplicate;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsNaman;

import org.primefaces.context.RequestContext;
import org.primefaces.json.JSONArray;
import org.primefaces.json.JSONObject;

/**
 * View scope keeps one instance, and so every field, alive across the ajax calls of one page.
 * Search, edit and submit calls therefore see the values earlier calls left behind. Serializable
 * lets that view state be stored between requests.
 */
@ManagedBean(name="cfMandateBean")
@ViewScoped
public class GenerateCfMandateBean implements Serializable {

    private static final long serialVersionUID = 1L;
    
    // ===== Data Models =====
    private CashfreeDetails cashfreeDetails = new CashfreeDetails();
    /**
     * Holds the bank dropdown items (value is the code, label is the bank name). The constructor
     * and fetchLoanData fill it, resolveBankCodeByBankName matches bank names against its labels,
     * and resetFlow empties it.
     */
    private ArrayList<SelectItem> bankCodeList = new ArrayList<>();
    private ArrayList<SelectItem> planList = new ArrayList<>();
    /**
     * Grid of existing subscriptions. It is loaded in the constructor and reloaded after a
     * successful submit.
     */
    private ArrayList<SubscriptionOverview> allSubscriptionsList = new ArrayList<>();
    // ===== Flow Control =====
    private int activeStep = 0;
    /**
     * When true, the view shows inline bank inputs. evaluateInitialStates, enableEditBankMode and
     * an incomplete ENACH submit set it; saveBankDetails and cancelEditBankMode clear it.
     */
    private boolean editBankMode = false;
    /**
     * Snapshot of the four bank fields. enableEditBankMode or removeBankDeatils creates it,
     * cancelEditBankMode writes it back, and saveBankDetails discards it.
     */
    private BankDetailsBackup bankBackup;
    
    // ===== Identity Search Fields =====
    private String loanNo;
    /**
     * May arrive as autocomplete text of the form "number/label". checkTotalLoan replaces it with
     * the part before the slash before querying.
     */
    private String shareHolderNo;
    /**
     * Last autocomplete result, replaced on every completeText call.
     */
    private ArrayList<String> list;
    /**
     * Loan numbers gathered by checkTotalLoan from the personal, secure and group loan tables, in
     * that order.
     */
    private ArrayList<SelectItem> loanNumList = new ArrayList<>();
    
    // ===== RD Linking =====
    private ArrayList<SelectItem> rdList = new ArrayList<>();
    /**
     * fetchLoanData and processSubscriptionDatesAndSummary set this false when a lookup or a date
     * parse fails, and resetFlow clears it.
     */
    private boolean subscriptionForm = false; // toggles between identity search and subscription form
    /**
     * Read once, in the constructor, from the session attribute "username", and stored with the
     * subscription on success. It stays null if no session existed then.
     */
    private String userId = null;
    
    /**
     * When true, submit refuses to continue until customerRdNumber is non-blank. The value is
     * passed on to SubscriptionSaver with the RD number.
     */
    private boolean rd = false;
    private String customerRdNumber;
    
    // ===== Plan Fields =====
    private String planName;
    /**
     * Sent unchanged as plan_type. Only the setter changes it, and resetFlow does not touch it.
     */
    private String planType = "ON_DEMAND";
    /**
     * Filled from the loan EMI by processLoanResultSet. Choosing UPI copies it into planMaxAmount.
     */
    private Double planAmount;
    /**
     * processLoanResultSet sets this to the loan amount. submit requires it to be positive, and it
     * is the only plan amount sent to the API.
     */
    private Double planMaxAmount; // NACH max limit
    /**
     * Total due reported by the EMI summary for the loaded loan. It is for display only and is not
     * sent in the request.
     */
    private Double remainingDueAmount;
	/**
	 * Loan term count, forced to at least 1 when loaded. submit rejects null or values below 1.
	 */
	private Integer planMaxCycles;
	/**
	 * Pending EMI count from the EMI summary, shown alongside remainingDueAmount.
	 */
	private Integer remainingCycles;
    /**
     * Set together with planIntervalType by setPlanIntervals from the loan frequency code, for
     * example 3 with MONTH for a quarterly loan.
     */
    private Integer planIntervals;
    private String planIntervalType;
    /**
     * Added to the request only when non-blank.
     */
    private String planNote;
    
    // ===== Cashfree Key ID and Key Secret =====
    private String key_id;
    private String key_secret;
    
    private boolean showOptionalBankDetails = false;
    /**
     * setPaymentMethod stores this in lower case. sendSubscriptionRequest expands "all" into both
     * enach and upi, and any other value is sent as the single method.
     */
    private String paymentMethod = "all"; // Default to 'all'
    

  
    // Tracks whether bank details are included in the mandate
    private boolean includeBankDetails = true;

    public boolean isIncludeBankDetails() {
        return includeBankDetails;
    }

    public void setIncludeBankDetails(boolean includeBankDetails) {
        this.includeBankDetails = includeBankDetails;
    }
    /**
     * Flips includeBankDetails and applies the change. Turning it off backs up and nulls the four
     * bank fields through removeBankDeatils; turning it on restores them from that backup through
     * cancelEditBankMode. Example: true, then false (fields empty, backup kept), then true (fields
     * restored, backup dropped, edit mode off).
     */
    public void toggleBankDetailsFlag() {
        System.out.println("=== DEBUG: toggleBankDetailsFlag() called ===");
        System.out.println("DEBUG: Previous includeBankDetails state = " + this.includeBankDetails);

        this.includeBankDetails = !this.includeBankDetails;

        System.out.println("DEBUG: New includeBankDetails state = " + this.includeBankDetails);

        if (this.includeBankDetails) {
            System.out.println("DEBUG: Executing cancelEditBankMode()");
            cancelEditBankMode();
        } else {
            System.out.println("DEBUG: Executing removeBankDeatils()");
            removeBankDeatils();
        }

        System.out.println("=== DEBUG: toggleBankDetailsFlag() finished ===");
    }

    public String getPaymentMethod() {
        return paymentMethod; 
    }

    /**
     * Lower-casing means a value of "UPI" or "ENACH" from the view is stored as "upi" or "enach",
     * which is why the comparisons elsewhere ignore case.
     */
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = (paymentMethod != null) ? paymentMethod.toLowerCase() : null;
    }
    
    /**
     * Only UPI forces the limit to equal the debit amount. Example: planAmount 2500 with
     * planMaxAmount 100000 becomes 2500 after choosing UPI. Switching back to another method keeps
     * 2500, because savedMaxAmount is just the current value.
     */
    public void onPaymentMethodChange() {
        Double savedMaxAmount = this.planMaxAmount; // Preserve user-input max limit
        
        if ("UPI".equalsIgnoreCase(this.paymentMethod)) {
            // UPI: Auto-fill maximum limit matching initial debit amount
            this.planMaxAmount = this.planAmount;
        } else {
            // Other methods: keep the current limit
            this.planMaxAmount = savedMaxAmount;
        }
    }

    public boolean isShowOptionalBankDetails() {
        return showOptionalBankDetails;
    }

    public void setShowOptionalBankDetails(boolean showOptionalBankDetails) {
        this.showOptionalBankDetails = showOptionalBankDetails;
    }
    // ===== Constructor =====
    public GenerateCfMandateBean() {
        // getSession(false) never creates a session. Without one, userId stays null and the two
        // lists are still loaded.
        HttpSession session = (HttpSession) FacesContext.getCurrentInstance()
	            .getExternalContext().getSession(false);
	    if (session != null) {
	        userId = (String) session.getAttribute("username");
	    }
        bankCodeList = new DataBaseMethods().fetchBankCodeByNpci(); // Populate bank code list here
        // Loads the grid shown beside the wizard so it is ready on first render.
        allSubscriptionsList = new SubscriptionDAO().fetchAllSubscriptions();
    }

    /**
     * The search panel and the subscription form are mutually exclusive, so this is simply the
     * inverse of subscriptionForm.
     */
    public boolean isSearchVisible() {
        return !subscriptionForm;
    }

    // ===== RD Method =====
    public void fetchRdList() {
        // With no shareholder selected, rdList and customerRdNumber are left as they were.
        if (shareHolderNo == null) return;
        rdList = new DataBaseMethods().fetchRdForNachByMemberId(shareHolderNo);
        // A member with no RD of their own gets the full RD list, with customerRdNumber left
        // untouched so the user must pick one.
        if (rdList == null || rdList.isEmpty()) {
            // No RD for this member: offer all RD accounts without preselecting one
            rdList = new DataBaseMethods().fetchAllRdForNach();
            return;
        } else {
            // The member's first RD is preselected only while cashfreeDetails exists; otherwise
            // the list stays loaded with nothing chosen.
            if (cashfreeDetails == null) return;
        }
        if (rdList != null && !rdList.isEmpty()) {
            // The first item of the member's list becomes the default RD number. Its value is cast
            // to String, so list items must carry String values.
            SelectItem firstItem = rdList.get(0);
            String rdNumber = (String) firstItem.getValue();
            customerRdNumber = rdNumber;
        }
    }
    
    /**
     * Reads the whole stream as UTF-8 and concatenates the lines with no separator. That is
     * harmless for JSON bodies, which is all this bean reads.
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

    /**
     * The checks run in a fixed order: customer, mobile, plan, schedule, RD, credentials, then the
     * HTTP call. Each failure sets the matching edit flag so that section reopens, adds a message,
     * calls validationFailed so the dialog stays open, and returns before anything later runs.
     */
    public void submit() {
        FacesContext context = FacesContext.getCurrentInstance();
        
        // 1. Validate Customer Blocks
        boolean hasBankCode = !isNullOrEmpty(cashfreeDetails.getCustomerBankCode());
        // Either a bank code or an IFSC is enough for the bank block. Both are computed before the
        // ENACH check uses them.
        boolean hasBankIfsc = !isNullOrEmpty(cashfreeDetails.getCustomerBankIfsc());

        // The full customer and bank check applies only to ENACH. For "upi" or "all", only the
        // mobile check below covers the customer block, so bank fields may be empty.
        if ("ENACH".equalsIgnoreCase(paymentMethod) && (cashfreeDetails == null ||
                isNullOrEmpty(cashfreeDetails.getCustomerName()) ||
                isNullOrEmpty(cashfreeDetails.getCustomerMobile()) ||
                isNullOrEmpty(cashfreeDetails.getCustomerEmail()) ||
                isNullOrEmpty(cashfreeDetails.getCustomerBankAccountNumber()) ||
                isNullOrEmpty(cashfreeDetails.getCustomerBankAccountType()) ||
                (!hasBankCode && !hasBankIfsc))) {
            // Also opens the bank editor, because the missing value may be a bank field.
            editCustomer = true;
            editBankMode = true; // Switch view mode directly into edit mode to catch user inputs
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
                    "Customer/Bank Details Incomplete",
                    "Please ensure Name, Mobile, Email, Account No, Account Type, and either Bank Name or IFSC Code are provided."));
            context.validationFailed();
            return;
        }
        
        // Phone Validation
        if (cashfreeDetails.getCustomerMobile() == null || !cashfreeDetails.getCustomerMobile().matches("^\\d{10}$")) {
            editCustomer = true;
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Invalid Mobile Number", "Mobile number must be exactly 10 digits."));
            context.validationFailed();
            return;
        }

        // 2. Validate Plan Blocks
        if (isNullOrEmpty(planName) || planAmount == null || planAmount <= 0 ||
                planMaxAmount == null || planMaxAmount <= 0 || 
                isNullOrEmpty(planIntervalType) || planMaxCycles == null || planMaxCycles < 1) {
            // Reopens the plan section so the user sees the failing inputs.
            editPlan = true;
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
                    "Plan Details Incomplete",
                    "Please ensure Plan Name, Amounts, Interval Type, and Max Cycles are correctly specified."));
            context.validationFailed();
            return;
        }

        // 3. Validate Schedule Blocks
        if (cashfreeDetails.getSubscriptionFirstChargeTime() == null || 
            cashfreeDetails.getSubscriptionExpiryTime() == null) {
            editSchedule = true;
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
                    "Schedule Incomplete",
                    "First Charge Date and Mandate Expiry Date are required."));
            context.validationFailed();
            return;
        }

        // 3.1 Expiry must not be before the first charge
        if (cashfreeDetails.getSubscriptionExpiryTime().before(cashfreeDetails.getSubscriptionFirstChargeTime())) {
            // Date.before is strict, so an expiry equal to the first charge time is accepted.
            editSchedule = true;
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                    "Invalid Schedule Dates", "Mandate Expiry Date cannot be earlier than First Charge Date."));
            context.validationFailed();
            return;
        }
            
        // 3.2 RD number is required when RD linking is checked
        if (Boolean.TRUE.equals(rd) && (isNullOrEmpty(customerRdNumber) )) {
            // Boolean.TRUE.equals boxes the primitive, so this behaves exactly like testing rd
            // directly.
            editSchedule = true;
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
                "RD Account Required", "Please select a valid RD Account number or uncheck RD Linking."));
            context.validationFailed();
            return;
        }
        
        // 3.3 Fetch API credentials from DB at runtime
        fetchApiDetailsDB();
        // Keys are loaded just before sending. If no row exists, the fields keep whatever an
        // earlier submit loaded, or stay null and fail here.
        boolean isValid = validateFields(key_id, key_secret);
        if (!isValid) {
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
                    "Configuration Error", "Some problem while fetching API credentials from DB. If you use this service, please contact support."));
            context.validationFailed();
            return;
        }
        
        // 4. All checks passed: send the request
        boolean status = sendSubscriptionRequest();
        // sendSubscriptionRequest returns true only for an HTTP 200 reply, after the response has
        // been saved.
        if (status) {
            FacesMessage msg = new FacesMessage(FacesMessage.SEVERITY_INFO, "Success", "E-Mandate request submitted successfully!");
            context.addMessage(null, msg);
            
            // Refresh grid data in page background
            allSubscriptionsList = new SubscriptionDAO().fetchAllSubscriptions();
    				                       
            resetFlow(); // Clean up all form variables
            RequestContext.getCurrentInstance().addCallbackParam("mandateCreated", true); // Pass success flag to XHTML so it can safely issue hide() commands
            // Closes the dialog through its PrimeFaces widget variable, in addition to the
            // callback flag.
            RequestContext.getCurrentInstance().execute("PF('mandateWizardDlg').hide();");
        } else {
            context.validationFailed(); // Force stay open
            RequestContext.getCurrentInstance().addCallbackParam("mandateCreated", false);
        }
    }

    /**
     * Both values must contain something other than whitespace; the order of the checks does not
     * matter.
     */
    public boolean validateFields(String key_id, String key_secret) {
        if (isNullOrEmpty(key_id)) {
            return false;
        }
        if (isNullOrEmpty(key_secret)) {
            return false;
        }
        return true;
    }
    
    // Helper logic to guard empty string rules
    private boolean isNullOrEmpty(String value) {
        // Whitespace-only counts as empty, unlike isValidString, which also rejects the literal
        // text "null".
        return (value == null || value.trim().isEmpty());
    }
        
    /**
     * LIMIT 1 means the loop runs at most once. Exceptions are only printed, so a failed lookup
     * shows up as the configuration error raised in submit.
     */
    public void fetchApiDetailsDB() {
    	String query = "SELECT * FROM api_keys WHERE provider_code = ? LIMIT 1"; // only one key row is needed

    	try (Connection conn = DataBaseConnection.JAVAConnection();
    			PreparedStatement psmt = conn.prepareStatement(query)) {

    		// Selects the key row by provider code.
    		psmt.setString(1, "cashfree-enatch");

    		ResultSet rs = psmt.executeQuery();
    		while (rs.next()) {
    			key_id = rs.getString("keyid"); 
    			key_secret = rs.getString("keySecret"); 
    		}
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }
    
    /**
     * Returns the wizard to its search state with monthly defaults that match setPlanIntervals'
     * fallback. The payment method, the edit flags, the remaining-due fields, bankBackup and
     * includeBankDetails are kept. It runs twice on success: once inside sendSubscriptionRequest
     * and again in submit.
     */
    public void resetFlow() {
        cashfreeDetails = new CashfreeDetails();
        showOptionalBankDetails = false;
        subscriptionForm = false;
        activeStep = 0;
        loanNo = null;
        shareHolderNo = null;
        customerRdNumber = null;
        rd = false; // Clears CB binding parameters
        if(loanNumList != null) loanNumList.clear();
        if(rdList != null) rdList.clear();
        // The bank dropdown stays empty after this until fetchLoanData reloads it.
        if(bankCodeList != null) bankCodeList.clear(); // Clears Dropdown array indexes
        
        // Clear Dynamic Presets
        planName = null;
        planAmount = null;
        planMaxAmount = null;
        planIntervalType = "MONTH";
        planIntervals = 1;
        planMaxCycles = null;
        planNote = null;
        
        System.out.println("E-Mandate Form and Flow Successfully Reset!");
    }
    
    /**
     * Autocomplete source for the shareholder field. It needs an existing session carrying an
     * Integer "branchId", because the value is unboxed directly.
     */
    public List<String> completeText(String name) {
        list = new ArrayList<>();

        HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) session.getAttribute("branchId");

        // Suggestions are scoped to the user's branch. Items are later split at '/' by
        // extractShareholderNo, so the text before any slash must be the shareholder number.
        list = (ArrayList<String>) (new DataBaseAutoCompAndDuplicate()).loanListFromMemberList(branchId, name);
        System.out.println(list.size());
        return list;
    }
    
    //checking if customer has one loan or multiple loans
    public void checkTotalLoan() {
    	// A fresh list on each call, so loans from an earlier search never mix with the new one.
    	loanNumList = new ArrayList<>();
        String input = shareHolderNo;
        // Turns autocomplete text such as "M123/label" into "M123" and stores it back in
        // shareHolderNo.
        shareHolderNo = extractShareholderNo(input);
	    // One connection serves all three queries, and every statement filters on Approve and
	    // unpaid.
	    try (Connection conn = DataBaseConnection.JAVAConnection()) {

	        //1: Check personalloan table
	        String queryPersonal = "SELECT loanNo FROM personalloan WHERE shareholderno = ? AND status = ? AND paidStatus = ?";
	        try (PreparedStatement ps = conn.prepareStatement(queryPersonal)) {
	            ps.setString(1, shareHolderNo);
	            ps.setString(2, "Approve");
	            ps.setString(3, "unpaid");
	            ResultSet rs = ps.executeQuery();
	            while (rs.next()) {
	                loanNumList.add(new SelectItem(rs.getString("loanNo")));
	            }
	        }

	        // 2: Check secure_loan table
	        String querySecure = "SELECT loanNo FROM secure_loan WHERE shareholderno = ? AND status = ? AND paidStatus = ?";
	        try (PreparedStatement ps = conn.prepareStatement(querySecure)) {
	            ps.setString(1, shareHolderNo);
	            ps.setString(2, "Approve");
	            ps.setString(3, "unpaid");
	            ResultSet rs = ps.executeQuery();
	            while (rs.next()) {
	                loanNumList.add(new SelectItem(rs.getString("loanNo")));
	            }
	        }

	        // 3: Check grouploan table
	        String queryGroup = "SELECT sub_loan_no FROM grouploan WHERE teamLeader = ? AND status = ? AND paidStatus = ?";
	        // Group loans are keyed by teamLeader and listed by sub_loan_no, matching the aliases
	        // used in buildLoanQuery.
	        try (PreparedStatement ps = conn.prepareStatement(queryGroup)) {
	            ps.setString(1, shareHolderNo); 
	            ps.setString(2, "Approve");
	            ps.setString(3, "unpaid");
	            ResultSet rs = ps.executeQuery();
	            while (rs.next()) {
	                loanNumList.add(new SelectItem(rs.getString("sub_loan_no")));
	            }
	        }

	        // 4: Evaluation Logic
	        if (loanNumList.isEmpty()) {
	            // No loans leaves the search visible and shows only this message.
	            FacesContext.getCurrentInstance().addMessage(null,
	                    new FacesMessage(FacesMessage.SEVERITY_ERROR,
	                            "No Active Loan", "Customer does not have any active loan"));
	        } else if (loanNumList.size() == 1) {
	            // Lock value and trigger immediate data extraction pipeline
	            loanNo = (String) loanNumList.get(0).getValue();
	            // A single loan skips the selection step and loads straight away. With two or
	            // more, the view shows loanNumList and the user's choice later calls fetchLoanData
	            // through the loanNo setter.
	            fetchLoanData();
	        }
	        // If size > 1, force user interaction via active GUI
	        
	    } catch (Exception e) {
	        e.printStackTrace(); 
	    }
    }

    /**
     * Loads one loan into the form. It trims loanNo, picks the table by prefix, reloads bank codes
     * and runs the joined query. The first row then feeds processLoanResultSet, which also sets
     * the dates and the plan name. Every failure path sets subscriptionForm false and returns
     * quietly.
     */
    public void fetchLoanData() {
        // 1. Validate loanNo input
        if (loanNo == null || loanNo.trim().isEmpty()) {
            subscriptionForm = false;
            return;
        }
        // Trimming before the prefix check means " PL-7" still maps to personalloan.
        loanNo = loanNo.trim();

        // 2. Identify target table
        String table = determineTableName(loanNo);
        // A number without a known prefix stops here before any database work.
        if (table == null) {
            subscriptionForm = false;
            return;
        }

        // 3. Pre-load fallback bank codes
        bankCodeList = (ArrayList<SelectItem>) fetchBankCodes();

        // 4. Sanitize and prepare shareholder ID
        String originalShareHolderNo = prepareShareholderNo(shareHolderNo);

        // The same connection is passed down so the EMI summary lookup reuses it.
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = buildLoanQuery(table);

            try (PreparedStatement ps = conn.prepareStatement(query)) {
                // The parameters follow the placeholder order in every query buildLoanQuery
                // returns: shareholder, loan number, status.
                ps.setString(1, originalShareHolderNo);
                ps.setString(2, loanNo);
                ps.setString(3, "Approve");

                try (ResultSet rs = ps.executeQuery()) {
                    // Only the first matching row is used; any further rows are ignored.
                    if (rs.next()) {
                        processLoanResultSet(rs, conn, table, originalShareHolderNo);
                    } else {
                        subscriptionForm = false;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, including ones from the EMI summary or parsing, is swallowed and only
            // hides the form.
            subscriptionForm = false;
        }
    }

    /**
     * The check is case-sensitive. "pl-12" returns null, while "PL-12", "SL-12" and "GL-12" map to
     * their tables.
     */
    private String determineTableName(String loanNo) {
        if (loanNo.startsWith("PL-")) return "personalloan";
        if (loanNo.startsWith("SL-")) return "secure_loan";
        if (loanNo.startsWith("GL-")) return "grouploan";
        return null;
    }

    /**
     * Returns null on failure, which resolveBankCodeByBankName treats as "no match".
     */
    private List<SelectItem> fetchBankCodes() {
        try {
            return new DataBaseMethods().fetchBankCodeByNpci();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Removes any "/label" suffix and turns blank or literal "null" input into null.
     */
    private String prepareShareholderNo(String rawShareHolderNo) {
        String extracted = extractShareholderNo(rawShareHolderNo);
        return isValidString(extracted) ? extracted.trim() : null;
    }

    /**
     * All three queries return the same column names, so processLoanResultSet reads them the same
     * way for every table. Any table other than the first two falls through to the group query.
     */
    private String buildLoanQuery(String table) {
        if ("personalloan".equalsIgnoreCase(table)) {
            return "SELECT l.shareholderno, l.loanNo, l.app_acc_no, l.app_bank_ifsc, l.app_bank_name, " +
                   "l.emi_due_date, l.frequency, l.terms, l.emi, l.loanAmount, " +
                   "s.first_applicantName, s.mobile, s.bank_accountNo, s.bank_ifsc, s.bank_name " +
                   "FROM personalloan l LEFT JOIN shareholder_info s " +
                   "ON l.shareholderno = s.shareholderno " +
                   "WHERE l.shareholderno = ? AND l.loanNo = ? AND l.status = ?";
        } else if ("secure_loan".equalsIgnoreCase(table)) {
            // The secure loan query reads the IFSC from shareholder_info but aliases it as
            // app_bank_ifsc, keeping the same column name as the personal loan query.
            return "SELECT l.shareholderno, l.loanNo, l.app_acc_no, s.bank_ifsc AS app_bank_ifsc, l.app_bank_name, " +
                   "l.emi_due_date, l.frequency, l.terms, l.emi, l.loanAmount, " +
                   "s.first_applicantName, s.mobile, s.bank_accountNo, s.bank_ifsc, s.bank_name " +
                   "FROM secure_loan l LEFT JOIN shareholder_info s " +
                   "ON l.shareholderno = s.shareholderno " +
                   "WHERE l.shareholderno = ? AND l.loanNo = ? AND l.status = ?";
        } else {
            // Aliases teamLeader and sub_loan_no to shareholderno and loanNo. This query has no
            // app_bank_ifsc column, and none of the shown readers ask for it.
            return "SELECT l.teamLeader AS shareholderno, l.sub_loan_no AS loanNo, l.app_acc_no, l.app_bank_name, " +
                   "l.emi_due_date, l.frequency, l.terms, l.emi, l.loanAmount, " +
                   "s.first_applicantName, s.mobile, s.bank_accountNo, s.bank_ifsc, s.bank_name " +
                   "FROM grouploan l LEFT JOIN shareholder_info s " +
                   "ON l.teamLeader = s.shareholderno " +
                   "WHERE l.teamLeader = ? AND l.sub_loan_no = ? AND l.status = ?";
        }
    }

    /**
     * Maps one joined row onto the form: customer name and mobile, bank details, EMI as the plan
     * amount, term count as max cycles, loan amount as the max limit, frequency as the interval,
     * and finally the dates and summary.
     */
    private void processLoanResultSet(ResultSet rs, Connection conn, String table, String originalShareHolderNo) throws Exception {
        String dbShareHolderNo = sanitizeString(rs.getString("shareholderno"));
        String fetchedLoanNo = sanitizeString(rs.getString("loanNo"));
        // Keeps the database spelling of the loan number for the EMI lookup and the plan name; a
        // blank value leaves the user's input in place.
        if (fetchedLoanNo != null) {
            this.loanNo = fetchedLoanNo;
        }

        cashfreeDetails.setCustomerName(rs.getString("first_applicantName"));
        cashfreeDetails.setCustomerMobile(rs.getString("mobile"));

        populateCustomerBankDetails(rs, conn, table, dbShareHolderNo, originalShareHolderNo);

        // Extract and configure plan variables
        double emiValue = parseDoubleSafely(rs.getString("emi"), 0.0);
        // Terms may be stored as text such as "12.0", which becomes 12. "0" or a negative value is
        // raised to 1 by Math.max, and unparsable text falls back to 1.
        int termsCount = Math.max(1, (int) parseDoubleSafely(rs.getString("terms"), 1.0));

        // The EMI becomes the plan amount; unparsable or missing EMI yields 0.0, which later fails
        // the plan check in submit.
        this.planAmount = emiValue;
        this.planMaxCycles = termsCount;
        // Example: a 100000 loan with a 9000 EMI gives planAmount 9000 and planMaxAmount 100000.
        this.planMaxAmount = parseDoubleSafely(rs.getString("loanAmount"), 0.0);

        // Configure Interval Frequencies
        String freq = sanitizeFrequency(rs.getString("frequency"));
        // Calls the private String overload, not the public Integer setter.
        setPlanIntervals(freq);

        // Map out scheduled due dates and load the EMI summary
        processSubscriptionDatesAndSummary(rs.getString("emi_due_date"), freq, termsCount, table, conn);
    }

    /**
     * The loan's own account and bank name win over the shareholder's. The shareholder table is
     * queried again only when both account numbers from the join are missing.
     */
    private void populateCustomerBankDetails(ResultSet rs, Connection conn, String table, String dbShareHolderNo, String originalShareHolderNo) throws SQLException {
        String rawLoanAcc = rs.getString("app_acc_no");
        String rawShAcc = rs.getString("bank_accountNo");
        String rawLoanBankName = rs.getString("app_bank_name");
        String rawShBankName = rs.getString("bank_name");
        String accountNo = getValidString(rawLoanAcc, rawShAcc);

        // Prefers the shareholder number stored on the loan row over the one the user typed.
        String lookupShareholder = isValidString(dbShareHolderNo) ? dbShareHolderNo : originalShareHolderNo;
        
        // Fallback checks if primary account info is null
        if (accountNo == null && isValidString(lookupShareholder)) {
            // Second lookup in shareholder_info by shareholder number, run only when both account
            // numbers from the joined row were missing.
            String shareholderQuery = "SELECT bank_accountNo, bank_name FROM shareholder_info WHERE shareholderno = ? LIMIT 1";
            try (PreparedStatement shareholderPs = conn.prepareStatement(shareholderQuery)) {
                shareholderPs.setString(1, lookupShareholder);
                try (ResultSet shareholderRs = shareholderPs.executeQuery()) {
                    if (shareholderRs.next()) {
                        accountNo = getValidString(shareholderRs.getString("bank_accountNo"), null);
                        // The bank name from this lookup is used only if the joined row had none.
                        if (!isValidString(rawShBankName)) {
                            rawShBankName = shareholderRs.getString("bank_name");
                        }
                    }
                }
            }
        }
        // May set null when no account is found anywhere, which reopens the bank editor in
        // evaluateInitialStates.
        cashfreeDetails.setCustomerBankAccountNumber(accountNo);

        // Map Bank Code
        String dbBankName = getValidString(rawLoanBankName, rawShBankName);
        // The bank name is turned into a code from the dropdown labels; the IFSC is not consulted
        // here.
        String matchedCode = resolveBankCodeByBankName(dbBankName);
        
        // Without a match, the bank code already in cashfreeDetails is left unchanged.
        if (matchedCode != null) {
            cashfreeDetails.setCustomerBankCode(matchedCode);
        }
    }

    /**
     * Returns the first item whose label equals the name or contains it, or is contained in it,
     * ignoring case. "State Bank" matches a label "State Bank of India". List order decides ties,
     * so a short label can match many names.
     */
    private String resolveBankCodeByBankName(String dbBankName) {
        if (bankCodeList == null || !isValidString(dbBankName)) return null;
        
        for (SelectItem item : bankCodeList) {
            if (item != null && item.getLabel() != null) {
                String itemLabel = item.getLabel().trim();
                if (itemLabel.equalsIgnoreCase(dbBankName) || 
                    itemLabel.toLowerCase().contains(dbBankName.toLowerCase()) || 
                    dbBankName.toLowerCase().contains(itemLabel.toLowerCase())) {
                    return item.getValue() != null ? item.getValue().toString().trim() : null;
                }
            }
        }
        return null;
    }

    /**
     * Derives the first charge and expiry times, then loads the remaining dues and the auto plan
     * name. A blank date returns early and skips the summary and naming.
     */
    private void processSubscriptionDatesAndSummary(String startDateStr, String freq, int termsCount, String table, Connection conn) throws Exception {
        if (!isValidString(startDateStr)) {
            return;
        }

        // A value in the form "yyyy-MM-dd HH:mm:ss" keeps only its date part, so LocalDate.parse
        // sees ISO text.
        startDateStr = startDateStr.trim().split(" ")[0]; // Strip out time if present

        LocalDate originalDueDate;
        try {
            // Only ISO dates parse; any other format hides the form and skips the rest.
            originalDueDate = LocalDate.parse(startDateStr);
        } catch (Exception e) {
            subscriptionForm = false;
            return;
        }

        // Rule: Skip past dates into future expectations
        LocalDate startDate = originalDueDate.isBefore(LocalDate.now()) ? LocalDate.now().plusDays(2) : originalDueDate;
        // Expiry is the original due date plus the whole loan term plus two years. Example: a
        // monthly loan with 12 terms expires three years after its first due date.
        LocalDate expiryDate = calculateExpiryDate(originalDueDate, freq, termsCount).plusYears(2);

        // Expiry must not fall before the first charge
        if (expiryDate.isBefore(startDate)) {
            // A past due date moves the start to two days ahead; if the computed expiry still
            // falls before that, it becomes start plus two years.
            expiryDate = startDate.plusYears(2);
        }

        // First charge at 10:00 and expiry at 23:59:59, both in the server's default time zone
        // when converted to Date.
        LocalDateTime firstChargeLdt = startDate.atTime(10, 0, 0);
        LocalDateTime expiryLdt = expiryDate.atTime(23, 59, 59);

        this.cashfreeDetails.setSubscriptionFirstChargeTime(Date.from(firstChargeLdt.atZone(ZoneId.systemDefault()).toInstant()));
        this.cashfreeDetails.setSubscriptionExpiryTime(Date.from(expiryLdt.atZone(ZoneId.systemDefault()).toInstant()));

        // Fetch remaining dues and pending EMIs
        LoanEmiSummary summary = new DataBaseMethodsNaman().getLoanEmiSummary(table, loanNo, conn);
        // Uses this.loanNo, which processLoanResultSet has already replaced with the database
        // spelling.
        this.remainingDueAmount = summary.getTotalDueAmount();
        this.remainingCycles = summary.getPendingEmi();

        // Generate naming scheme token
        this.planName = generateAutoPlanName();
    }

    private String resolveBankCode(String bankCode, String dbBankName) {
        if (bankCodeList == null) return null;

        // Strategy 1: Check raw code match
        if (isValidString(bankCode)) {
            for (SelectItem item : bankCodeList) {
                if (item != null && item.getValue() != null && item.getValue().toString().trim().equalsIgnoreCase(bankCode)) {
                    return item.getValue().toString().trim();
                }
            }
        }

        // Strategy 2: Match by bank name
        if (isValidString(dbBankName)) {
            for (SelectItem item : bankCodeList) {
                if (item != null && item.getLabel() != null) {
                    String itemLabel = item.getLabel().trim();
                    if (itemLabel.equalsIgnoreCase(dbBankName) || 
                        itemLabel.toLowerCase().contains(dbBankName.toLowerCase()) || 
                        dbBankName.toLowerCase().contains(itemLabel.toLowerCase())) {
                        return item.getValue() != null ? item.getValue().toString().trim() : null;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Codes read as payments per year. "4" becomes every 3 months, "24" every 15 days, "26" every
     * 2 weeks, and "13" every 4 weeks. Null or any unlisted code falls back to monthly.
     */
    private void setPlanIntervals(String freq) {
        if (freq == null) {
            this.planIntervalType = "MONTH";
            this.planIntervals = 1;
            return;
        }
        switch (freq) {
            case "1":   this.planIntervalType = "YEAR";  this.planIntervals = 1; break;
            case "2":   this.planIntervalType = "MONTH"; this.planIntervals = 6; break;
            case "4":   this.planIntervalType = "MONTH"; this.planIntervals = 3; break;
            case "12":  this.planIntervalType = "MONTH"; this.planIntervals = 1; break;
            case "13":  this.planIntervalType = "WEEK";  this.planIntervals = 4; break;
            case "24":  this.planIntervalType = "DAY";   this.planIntervals = 15; break;
            case "26":  this.planIntervalType = "WEEK";  this.planIntervals = 2; break;
            case "36":  this.planIntervalType = "DAY";   this.planIntervals = 10; break;
            case "52":  this.planIntervalType = "WEEK";  this.planIntervals = 1; break;
            case "365": this.planIntervalType = "DAY";   this.planIntervals = 1; break;
            default:    this.planIntervalType = "MONTH"; this.planIntervals = 1; break;
        }
    }

    /**
     * Uses the same code table as setPlanIntervals, multiplied by the term count. Example: "4"
     * with 8 terms adds 24 months. The long factors keep the products in long arithmetic, and null
     * is treated as monthly.
     */
    private LocalDate calculateExpiryDate(LocalDate baseDate, String freq, int termsCount) {
        switch (freq != null ? freq : "12") {
            case "1":   return baseDate.plusYears(termsCount);
            case "2":   return baseDate.plusMonths(6L * termsCount);
            case "4":   return baseDate.plusMonths(3L * termsCount);
            case "12":  return baseDate.plusMonths(termsCount);
            case "13":  return baseDate.plusWeeks(4L * termsCount);
            case "24":  return baseDate.plusDays(15L * termsCount);
            case "26":  return baseDate.plusWeeks(2L * termsCount);
            case "36":  return baseDate.plusDays(10L * termsCount);
            case "52":  return baseDate.plusWeeks(1L * termsCount);
            case "365": return baseDate.plusDays(1L * termsCount);
            default:    return baseDate.plusMonths(termsCount); // monthly by default
        }
    }

    /**
     * Rejects null, blank and the literal text "null" in any case, since string columns may hold
     * that text.
     */
    private boolean isValidString(String value) {
        return value != null && !value.trim().isEmpty() && !"null".equalsIgnoreCase(value.trim());
    }

    private String sanitizeString(String value) {
        return isValidString(value) ? value.trim() : null;
    }

    private String getValidString(String primary, String secondary) {
        if (isValidString(primary)) return primary.trim();
        if (isValidString(secondary)) return secondary.trim();
        return null;
    }

    /**
     * Numeric columns read as text such as "12.0" become "12", so they hit the switch cases. Other
     * decimals, such as "12.5", are left as is and fall to the monthly default.
     */
    private String sanitizeFrequency(String freq) {
        if (freq == null) return null;
        freq = freq.trim();
        return freq.endsWith(".0") ? freq.substring(0, freq.length() - 2) : freq;
    }

    /**
     * Invalid or unparsable text returns the given default instead of throwing.
     */
    private double parseDoubleSafely(String value, double defaultValue) {
        if (!isValidString(value)) return defaultValue;
        
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException ex) {
            return defaultValue;
        }
    }

    /**
     * True for null, blank or the literal text "null".
     */
    private boolean isInvalidString(String value) {
        return value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim());
    }
    /**
     * Looks up a bank code by matching the bank name against the bank code list labels.
     */
    private String findBankCodeByBankName(String dbBankName) {
        for (SelectItem item : bankCodeList) {
            if (item != null && item.getLabel() != null) {
                String itemLabel = item.getLabel().trim();
                if (itemLabel.equalsIgnoreCase(dbBankName) || 
                    itemLabel.toLowerCase().contains(dbBankName.toLowerCase()) || 
                    dbBankName.toLowerCase().contains(itemLabel.toLowerCase())) {
                    return item.getValue() != null ? item.getValue().toString().trim() : null;
                }
            }
        }
        return null;
    }
    /**
     * Returns the upper-cased 4-character bank prefix of an IFSC code.
     */
    public String getBankCodeFromIFSC(String ifsc) {
        if (ifsc == null || ifsc.length() < 4) {
            return null;
        }
        return ifsc.substring(0, 4).toUpperCase();
    }
 
    public void fetchSubcriptonData(String Sub_id) {
    	new SubscriptionDAO().fetchsubscriptionByID(Sub_id); // fetch subscription details and populate ui
    }
   
    /**
     * Text before the first '/' is kept, trimmed; input without a slash is only trimmed, and null
     * stays null.
     */
    private String extractShareholderNo(String input) {
        if (input != null && input.contains("/")) {
        	
            return input.substring(0, input.indexOf('/')).trim();
        }
        return input != null ? input.trim() : null;
    }
    
    // ===== UNIQUE SUBSCRIPTION ID =====
    public String generateUniqueSubscriptionId() {

        // ===== Timestamp =====
        String timestamp = java.time.LocalDateTime.now()
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"));

        // ===== Random UUID Part =====
        String randomPart = java.util.UUID.randomUUID()
                .toString()
                .replaceAll("-", "")
                .substring(0, 8);

        // ===== Final ID =====
        String subscriptionId = "SUB_" + timestamp + "_" + randomPart;

        // ===== Ensure max 40 characters =====
        if (subscriptionId.length() > 40) {
            // With a four-digit year the ID is 28 characters (prefix 4, timestamp 15, underscore
            // 1, random 8), so this cut does not apply.
            subscriptionId = subscriptionId.substring(0, 40);
        }

        return subscriptionId;
    }
    
    /**
     * A new random ID for each call, sent as the x-request-id header.
     */
    public String generateRequestId() {
        return "REQ-" + java.util.UUID.randomUUID().toString();
    }
    
    /**
     * Each call returns a new UUID, so every sendSubscriptionRequest uses a different idempotency
     * key.
     */
    public String generateIdempotencyKey() {
        return java.util.UUID.randomUUID().toString();
    }
    
    // ===== SEND SUBSCRIPTION REQUEST WITH DYNAMIC DATE TIME =====
    private boolean sendSubscriptionRequest() {
        // Stays false and is returned only when an exception skips both branches below.
        boolean status = false;
        String subscriptionId = generateUniqueSubscriptionId();
        HttpURLConnection connection = null;
        // The XXX pattern writes the zone offset, such as +05:30, using the JVM default zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        String expiryTime = sdf.format(cashfreeDetails.getSubscriptionExpiryTime());
        String fistchargeTime = sdf.format(cashfreeDetails.getSubscriptionFirstChargeTime());
        // An empty account holder name defaults to the customer name before the body is built.
        if (cashfreeDetails.getCustomerBankAccountHolderName() == null ||
                cashfreeDetails.getCustomerBankAccountHolderName().trim().isEmpty()) {
            cashfreeDetails.setCustomerBankAccountHolderName(cashfreeDetails.getCustomerName());
        }
        try {
            // The endpoint comes from CashfreeApiUtil, not from this bean.
            String apiUrl = cashfree.CashfreeApiUtil.getProductionSubscriptionUrl();

            JSONObject jsonBody = new JSONObject();
            jsonBody.put("subscription_id", subscriptionId);

            // ___ Customer Details ___
            JSONObject customerDetails = new JSONObject();
            customerDetails.put("customer_name", cashfreeDetails.getCustomerName());
            customerDetails.put("customer_email", cashfreeDetails.getCustomerEmail());
            customerDetails.put("customer_phone", cashfreeDetails.getCustomerMobile());
            
            // ___ Bank details (may be null when bank details were removed) ___
            customerDetails.put("customer_bank_account_holder_name", cashfreeDetails.getCustomerBankAccountHolderName());
            // These fields may be null after removeBankDeatils or when UPI skipped the bank
            // checks.
            customerDetails.put("customer_bank_account_number", cashfreeDetails.getCustomerBankAccountNumber());
            customerDetails.put("customer_bank_code", cashfreeDetails.getCustomerBankCode());
            customerDetails.put("customer_bank_account_type", cashfreeDetails.getCustomerBankAccountType());

            jsonBody.put("customer_details", customerDetails);

            // ___ Plan Details ___
            JSONObject planDetails = new JSONObject();
            planDetails.put("plan_name", planName);
            planDetails.put("plan_type", planType);
            // Only the maximum amount is sent for the plan; planAmount and the interval fields are
            // not part of this request.
            planDetails.put("plan_max_amount", planMaxAmount);
            planDetails.put("plan_currency", "INR");
            if (planNote != null && !planNote.trim().isEmpty()) {
                planDetails.put("plan_note", planNote);
            }
            
            jsonBody.put("plan_details", planDetails);

            // ___ Authorization Details ___
            JSONObject authorizationDetails = new JSONObject();
            // A 1 rupee authorization charge, marked for refund.
            authorizationDetails.put("authorization_amount", 1);
            authorizationDetails.put("authorization_amount_refund", true);
            JSONArray paymentMethods=new JSONArray();
            // "all" becomes both enach and upi; any other value is sent as the single method.
            if (paymentMethod.equalsIgnoreCase("all")) {
                paymentMethods.put("enach"); 
                paymentMethods.put("upi");
            } else {
                paymentMethods.put(paymentMethod);
            }
            authorizationDetails.put("payment_methods",paymentMethods);

            jsonBody.put("authorization_details", authorizationDetails);

            // ===== Subscription Meta =====
            JSONObject subscriptionMeta = new JSONObject();
            
            JSONArray channels = new JSONArray();
            channels.put("EMAIL");
            channels.put("SMS");
            
            subscriptionMeta.put("notification_channel", channels);
            jsonBody.put("subscription_meta", subscriptionMeta);
            // Expiry sits at the top level of the body, next to the nested detail objects.
            jsonBody.put("subscription_expiry_time", expiryTime);
            // ===== Subscription Tags =====
            JSONObject subscriptionTags = new JSONObject();
            subscriptionTags.put("psp_note", "subscription payment");
            subscriptionTags.put("key2", "value2");
            jsonBody.put("subscription_tags", subscriptionTags);

            // ===== API CONNECTION =====
            URL url = new URL(apiUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("x-api-version", "2025-01-01");
            // Credentials come from the fields loaded by fetchApiDetailsDB during submit.
            connection.setRequestProperty("x-client-id", key_id);
            connection.setRequestProperty("x-client-secret", key_secret);
            connection.setRequestProperty("x-request-id",generateRequestId());
            connection.setRequestProperty("x-idempotency-key",generateIdempotencyKey());
            // setDoOutput lets getOutputStream be used to send the POST body.
            connection.setDoOutput(true);
            
            OutputStream os = connection.getOutputStream();
                    os.write(jsonBody.toString().getBytes(StandardCharsets.UTF_8));
                    os.flush();
                    os.close();
                
             System.out.println("REQUEST for subscription: " + subscriptionId);
             // getResponseCode completes the exchange and blocks until the server replies.
             int responseCode = connection.getResponseCode();
                
                    // Only 200 counts as success; any other status, including other 2xx codes,
                    // takes the error path.
                    if (responseCode == 200) {
                        String response = readStream(connection.getInputStream());
                        System.out.println("Response received for subscription: " + subscriptionId);
                        // Saves the raw response together with the user, the loan number and the
                        // RD link before the form is cleared.
                        SubscriptionSaver.insertSubscription(response, userId, this.loanNo, this.rd, this.customerRdNumber);
                        resetFlow(); // reset flow after successful submission
                        return true;
                    } else {
                       // The error body is parsed as JSON, and its message is prefixed to the
                       // shown error. Non-JSON bodies throw, ending in the catch and a false
                       // return.
                       String errorResponse = readStream(connection.getErrorStream());
                       System.out.println("Response Body: " + errorResponse);
                       JSONObject errorJson = new JSONObject(errorResponse);
                       String message = errorJson.optString("message");
                       String code = errorJson.optString("code");
                       String type = errorJson.optString("type");
                       String help = errorJson.optString("help", null); // help may be absent
                       FacesContext.getCurrentInstance().addMessage(null, 
                    		   new FacesMessage(FacesMessage.SEVERITY_ERROR, "Plan Creation Failed. "+message, null));
                    		   return false;
                    }
        } catch (Exception e) {
            // Network, parse or save errors are printed and end with status false.
            e.printStackTrace();
          }
        return status;
    }
    
   /**
    * Builds plan dropdown items from active plans, newest id first, labelled "name (Note: note)".
    * A blank note shows "No note available". The local planName shadows the field.
    */
   public ArrayList<SelectItem> allActivePlanList() {
	    ArrayList<SelectItem> tempList = new ArrayList<>();
	    String query = "SELECT plan_id, plan_name, plan_note FROM nach_plans WHERE plan_status = 'ACTIVE' ORDER BY id DESC";
	    
	    try (Connection conn = DataBaseConnection.JAVAConnection();
	         PreparedStatement psmt = conn.prepareStatement(query);
	         ResultSet rs = psmt.executeQuery()) {
	
	        while (rs.next()) {
	            String planId = rs.getString("plan_id");
	            String planNote = rs.getString("plan_note");
	            if (planNote == null || planNote.trim().isEmpty()) {
	                planNote = "No note available";
	            }
	            
	            // Format: "Plan Name (Note: Plan Description)"
	            String planName = rs.getString("plan_name") + " (Note: " + planNote + ")";
	            tempList.add(new SelectItem(planId, planName));
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    
	    return tempList;
	}
    

   
    // ===== Getters & Setters =====
    
    public CashfreeDetails getCashfreeDetails() {
        return cashfreeDetails;
    }
 
    public void setCashfreeDetails(CashfreeDetails cashfreeDetails) {
        this.cashfreeDetails = cashfreeDetails;
    }

    public ArrayList<SelectItem> getBankCodeList() {
        return bankCodeList;
    }

    public void setBankCodeList(ArrayList<SelectItem> bankCodeList) {
        this.bankCodeList = bankCodeList;
    }

    public ArrayList<SelectItem> getPlanList() {
        return planList;
    }

    public void setPlanList(ArrayList<SelectItem> planList) {
        this.planList = planList;
    }

    public ArrayList<SubscriptionOverview> getAllSubscriptionsList() {
        return allSubscriptionsList;
    }

    public void setAllSubscriptionsList(
            ArrayList<SubscriptionOverview> allSubscriptionsList) {
        this.allSubscriptionsList = allSubscriptionsList;
    }
    
    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }
    
    public String getShareHolderNo() {
        return shareHolderNo;
    }

    public void setShareHolderNo(String shareHolderNo) {
        this.shareHolderNo = shareHolderNo;
    }
    
    public ArrayList<SelectItem> getLoanNumList() {
        return loanNumList;
    }

    public void setLoanNumList(ArrayList<SelectItem> loanNumList) {
        this.loanNumList = loanNumList;
    }
    
    public boolean isSubscriptionForm() {
        return subscriptionForm;
    }
    
    public void setSubscriptionForm(boolean subscriptionForm) {
    	this.subscriptionForm = subscriptionForm;
    }

    public ArrayList<SelectItem> getRdList() {
        return rdList;
    }

    public void setRdList(ArrayList<SelectItem> rdList) {
        this.rdList = rdList;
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
 
    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanType() {
        return planType;
    }

    public void setPlanType(String planType) {
        this.planType = planType;
    }

    public Double getPlanAmount() {
        return planAmount;
    }

    public void setPlanAmount(Double planAmount) {
        this.planAmount = planAmount;
    }
    
    public Double getPlanMaxAmount() {
    	return planMaxAmount;
    }
    
    public void setPlanMaxAmount(Double planMaxAmount) {
    	this.planMaxAmount = planMaxAmount;
    }
    
    public Integer getPlanMaxCycles(){
    	return planMaxCycles;
    }
    public void setPlanMaxCycles(Integer planMaxCycles) {
    	this.planMaxCycles = planMaxCycles;
    }
   
    public Integer getPlanIntervals() {
        return planIntervals;
    }

    public void setPlanIntervals(Integer planIntervals) {
        this.planIntervals = planIntervals;
    }

    public String getPlanIntervalType() {
        return planIntervalType;
    }

    public void setPlanIntervalType(String planIntervalType) {
        this.planIntervalType = planIntervalType;
    }

    public String getPlanNote() {
        return planNote;
    }

    public void setPlanNote(String planNote) {
        this.planNote = planNote;
    }

    public int getActiveStep() {
        return activeStep;
    }

    public void setActiveStep(int activeStep) {
        this.activeStep = activeStep;
    }

    /**
     * Generates a dynamic plan name using Loan No & Current Month/Year.
     */
    public String generateAutoPlanName() {
        // Strip out all non-alphanumeric characters from loan string
        String cleanLoan = (loanNo != null && !loanNo.trim().isEmpty()) 
                ? loanNo.replaceAll("[^a-zA-Z0-9]", "") 
                : null;
        
        // Get short token for month and year (MMM_yyyy)
        String currentMonthYear = java.time.LocalDateTime.now()
                .format(java.time.format.DateTimeFormatter.ofPattern("MMM_yyyy"))
                .toUpperCase();

        // Non-alphanumerics are removed, so loan "PL-00123" gives "PLAN_PL00123_" followed by the
        // upper-cased month and year from the default locale.
        if (cleanLoan != null) {
            return "PLAN_" + cleanLoan + "_" + currentMonthYear;
        } else {
            // Fallback if manual creation without loan
            String baseName = (cashfreeDetails != null && cashfreeDetails.getCustomerName() != null && !cashfreeDetails.getCustomerName().trim().isEmpty())
                    ? cashfreeDetails.getCustomerName().trim().replaceAll("\\s+", "_").toUpperCase()
                    : null;
            
            if (baseName != null) {
                // Truncate name to prevent excessively long names
                if (baseName.length() > 15) {
                    // Names longer than 15 characters are cut, after spaces became underscores and
                    // letters were upper-cased.
                    baseName = baseName.substring(0, 15);
                }
                return "PLAN_" + baseName + "_" + currentMonthYear;
            }
            
            // Absolute fallback if both are empty
            String randomCode = java.util.UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            // Last resort when neither a loan nor a name exists: eight upper-cased characters of a
            // random UUID.
            return "PLAN_" + randomCode;
        }
    }
    
 // ==== Control Flags =====
    private boolean allowManualEdit = false;

    public boolean isAllowManualEdit() {
        return allowManualEdit;
    }

    public void setAllowManualEdit(boolean allowManualEdit) {
        this.allowManualEdit = allowManualEdit;
    }

    // === Bean Variables ===
    private boolean editCustomer = false;
    /**
     * editPlan and editSchedule mean the same as editCustomer: true shows the inputs, and submit
     * sets them to reopen a failing section.
     */
    private boolean editPlan = false;
    private boolean editSchedule = false;

    // Getters/Setters
    public boolean isEditCustomer() { return editCustomer; }
    public void setEditCustomer(boolean editCustomer) { this.editCustomer = editCustomer; }

    public boolean isEditPlan() { return editPlan; }
    public void setEditPlan(boolean editPlan) { this.editPlan = editPlan; }

    public boolean isEditSchedule() { return editSchedule; }
    public void setEditSchedule(boolean editSchedule) { this.editSchedule = editSchedule; }

    /**
     * Sets the initial edit/preview state of each section.
     * Rule: If fields are filled remain PREVIEW; if empty -> EDIT.
     */
    public void evaluateInitialStates() {
        // Evaluate customer block locks
        editCustomer = isNullOrEmpty(cashfreeDetails.getCustomerName()) ||
                       isNullOrEmpty(cashfreeDetails.getCustomerMobile()) ||
                       isNullOrEmpty(cashfreeDetails.getCustomerEmail()) ||
                       isNullOrEmpty(cashfreeDetails.getCustomerBankAccountNumber()) ||
                       isNullOrEmpty(cashfreeDetails.getCustomerBankCode());

        // Evaluate plan block locks
        editPlan = isNullOrEmpty(planName) || planAmount == null || planAmount <= 0;

        // Evaluate mandate scheduler locks
        editSchedule = (cashfreeDetails.getSubscriptionFirstChargeTime() == null || 
                        cashfreeDetails.getSubscriptionExpiryTime() == null);
        
        // Evaluate bank edit mode
        if (cashfreeDetails.getCustomerBankAccountNumber() != null && 
        	    !cashfreeDetails.getCustomerBankAccountNumber().trim().isEmpty()) {
        	// Bank number exists -> Display preview mode
        	editBankMode = false; 
        	} else {
        	// Bank parameters missing entirely -> Force expand view to capture inputs
        	editBankMode = true; 
        	}
    }

    // --- Toggle Actions (Switch views) ---

    public void toggleEditCustomer() {
        // These plain toggles flip the flag without validation, unlike the toggle*Section methods
        // below.
        editCustomer = !editCustomer;
    }

    public void toggleEditPlan() {
        editPlan = !editPlan;
    }

    public void toggleEditSchedule() {
        editSchedule = !editSchedule;
    }
    
    /**
     * Called when the Edit/Check button is clicked inside the Customer panel.
     */
    public void toggleCustomerSection() {
    	// If user is currently in editing view and clicks Preview
        if (editCustomer) {
            // Leaving edit mode requires the same five fields as evaluateInitialStates, including
            // a bank code. This is stricter than submit, which also accepts an IFSC and checks
            // bank fields only for ENACH.
            if (isNullOrEmpty(cashfreeDetails.getCustomerName()) ||
                    isNullOrEmpty(cashfreeDetails.getCustomerMobile()) ||
                    isNullOrEmpty(cashfreeDetails.getCustomerEmail()) ||
                    isNullOrEmpty(cashfreeDetails.getCustomerBankAccountNumber()) ||
                    isNullOrEmpty(cashfreeDetails.getCustomerBankCode())) {
                
                // 2. Post error alert to UI
                FacesContext context = FacesContext.getCurrentInstance();
                context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                    "Validation Error", "Please complete all required customer fields."));
                
                // 3. Mark validation as failed and keep the section open
                context.validationFailed();
                return; // Stop execution right here!
            }
        }
        // Reached when opening the editor, or when closing it with valid fields.
        editCustomer = !editCustomer;
    }
    
    public void togglePlanSection() {
        // 1. If user tries to switch out of editing into preview mode
        if (editPlan) {
            // Also requires a positive interval count, which submit itself does not check.
            if (isNullOrEmpty(planName) || 
                planAmount == null || planAmount <= 0 || 
                planIntervals == null || planIntervals < 1 || 
                planMaxCycles == null || planMaxCycles < 1) {
                
                // 2. Trigger clean rejection alerting
                FacesContext context = FacesContext.getCurrentInstance();
                context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                    "Validation Error", "Please enter valid Plan Name, Amount, Interval Count, and Terms."));
                
                // 3. Abort the toggle immediately
                context.validationFailed();
                return; 
            }
        }
        editPlan = !editPlan;
    }
    
    public void toggleScheduleSection() {
        // Prevent closing editor if dates are missing
        if (editSchedule) {
            // Only checks that both dates are present; their order is checked in submit.
            if (cashfreeDetails.getSubscriptionFirstChargeTime() == null ||
                cashfreeDetails.getSubscriptionExpiryTime() == null) {
                
                // 2. Respond with alerts
                FacesContext context = FacesContext.getCurrentInstance();
                context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, 
                    "Validation Error", "Please select valid charge and expiry dates."));
                
                // 3. Abort the toggle
                context.validationFailed();
                return;
            }
        }
        editSchedule = !editSchedule;
    }
    private void clearValidationState() {
        FacesContext context = FacesContext.getCurrentInstance();
        
        // Skip the remaining lifecycle phases and go straight to rendering the response
        context.renderResponse();
    }
    
    
    /**
     * Toggles the active edit mode state for the bank fields.
     */
    public void toggleEditBank() {
        // Flips the flag without taking a backup; enableEditBankMode is the variant that snapshots
        // first.
        this.editBankMode = !this.editBankMode;
    }
    // Getters and Setters
    public boolean isEditBankMode() {
        return editBankMode;
    }
    public void setEditBankMode(boolean editBankMode) {
        this.editBankMode = editBankMode;
    }
    // Getters for due info (to show in receipt/modal)
    public Double getRemainingDueAmount() {
        return remainingDueAmount;
    }

    public void setRemainingDueAmount(Double remainingDueAmount) {
        this.remainingDueAmount = remainingDueAmount;
    }

    public Integer getRemainingCycles() {
        return remainingCycles;
    }

    public void setRemainingCycles(Integer remainingCycles) {
        this.remainingCycles = remainingCycles;
    }
    
    /**
     * 1 is the search step and 2 is the form. It moves only through the two methods below.
     */
    private int currentStep = 1; // 1 = search, 2 = form

    public int getCurrentStep() { return currentStep; }
    
    public void goToNextStep() { currentStep = 2; }
    
    public void goToPrevStep() { currentStep = 1; }

    /**
     * Enable editing of bank account details on the receipt
     */
    public void enableEditBankMode() {
        // The backup is taken only while cashfreeDetails exists; the edit flag is set either way.
        if (cashfreeDetails != null) {
            // 1. Capture a snapshot backup of existing values before altering them
        	 this.bankBackup = new BankDetailsBackup(
                     cashfreeDetails.getCustomerBankAccountNumber(),
                     cashfreeDetails.getCustomerBankAccountType(),
                     cashfreeDetails.getCustomerBankCode(),
                     cashfreeDetails.getCustomerBankIfsc()
                 );
        }
        // 2. Set flag to true to render inline editing fields in the UI
        this.editBankMode = true;
    }
    
    /**
     * Remove bank account details, keeping a backup for restoring them
     */
    public void removeBankDeatils() {
    	// Backs up and then nulls the four bank fields; editBankMode is left unchanged. A later
    	// cancelEditBankMode restores them.
    	if (cashfreeDetails != null) {
            this.bankBackup = new BankDetailsBackup(
                    cashfreeDetails.getCustomerBankAccountNumber(),
                    cashfreeDetails.getCustomerBankAccountType(),
                    cashfreeDetails.getCustomerBankCode(),
                    cashfreeDetails.getCustomerBankIfsc()
                );
            cashfreeDetails.setCustomerBankAccountNumber(null);
            cashfreeDetails.setCustomerBankAccountType(null);
            cashfreeDetails.setCustomerBankCode(null);
            cashfreeDetails.setCustomerBankIfsc(null);
    	}
    }
    
    /**
     * Save bank account details and lock back the view
     */
    public void saveBankDetails() {
        // Changes are kept locally: clear the backup and drop the edit flag.
        if (cashfreeDetails.getCustomerBankAccountNumber() == null || 
            cashfreeDetails.getCustomerBankAccountNumber().trim().isEmpty()) {
            // A missing account number keeps the editor open and the backup intact, so cancel can
            // still roll back.
            FacesContext.getCurrentInstance().addMessage(null,
                new FacesMessage(FacesMessage.SEVERITY_ERROR, "Validation Error", "Account number is required."));
            return;
        }

        // Dropping the snapshot makes a later cancelEditBankMode keep the saved values.
        this.bankBackup = null; // Discard snapshot since changes are confirmed
        this.editBankMode = false;
        
        FacesContext.getCurrentInstance().addMessage(null,
            new FacesMessage(FacesMessage.SEVERITY_INFO, "Success", "Bank account details updated locally."));
    }

    /**
     * Cancel editing and rollback bank account details back to original values
     */
    public void cancelEditBankMode() {
        // With no backup, only the edit flag is cleared and the current fields stay as they are.
        if (this.bankBackup != null && cashfreeDetails != null) {
            // Revert current fields back to what was in the backup bucket
            cashfreeDetails.setCustomerBankAccountNumber(this.bankBackup.getAccountNumber());
            cashfreeDetails.setCustomerBankAccountType(this.bankBackup.getAccountType());
            cashfreeDetails.setCustomerBankCode(this.bankBackup.getBankCode());
            cashfreeDetails.setCustomerBankIfsc(this.bankBackup.getIfscCode());
        }
        
        // Discard the backup
        this.bankBackup = null;
        this.editBankMode = false;
    }
    
    /**
     * Model class for safely holding initial bank parameters
     */
    public static class BankDetailsBackup implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * The four fields are final and set once in the constructor, so a snapshot cannot change
         * after capture.
         */
        private final String accountNumber;
        private final String accountType;
        private final String bankCode;
        private final String ifscCode;

        public BankDetailsBackup(String accountNumber, String accountType, String bankCode, String ifscCode) {
            this.accountNumber = accountNumber;
            this.accountType = accountType;
            this.bankCode = bankCode;
            this.ifscCode = ifscCode;
        }

        public String getAccountNumber() { return accountNumber; }
        public String getAccountType() { return accountType; }
        public String getBankCode() { return bankCode; }
        public String getIfscCode() { return ifscCode; }
    }

    
}
