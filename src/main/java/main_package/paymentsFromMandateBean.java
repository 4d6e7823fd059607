/*
 * Builds the list of mandate installments that fall due in a chosen date range, each tagged with a
 * payment status, for a JSF view. The constructor reads the user's branch from the HTTP session,
 * loads branch and employee choices, and sets fromDate and toDate from the date preset.
 * fetchPaymentList queries active subscriptions, optionally narrowed to one employee's loans
 * through the three loan tables. For ON_DEMAND plans it expands each loan's installment schedule
 * and keeps the entries inside the range. Each kept entry's status comes from
 * isPaymentReceivedWithUmrn, which looks up payment rows within three days of the due date. The
 * rows are stored in activeSubscriptions, sorted newest first.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import velnelio.EnachTransactionSummaryKJ;

/**
 * View-scoped, so one instance keeps its filters and results across requests on the same view;
 * fetchPaymentList must be called before activeSubscriptions holds anything.
 */
@ManagedBean(name = "paymentsFromMandate")
@ViewScoped
public class paymentsFromMandateBean implements Serializable {
	private static final long serialVersionUID = 5L;
	/**
	 * Used only by isPaymentReceivedWithUmrn to turn an installment Date into a calendar date; the
	 * other date helpers in this class use the JVM default zone.
	 */
	private static final String TIME_ZONE = "Asia/Kolkata";

	private String viewType = "ALL";
	
	/**
	 * Read by applyDatePresetWithoutFetch, which knows TODAY, THIS_WEEK and THIS_MONTH (any case);
	 * any other value leaves fromDate and toDate as they were.
	 */
	private String datePreset = "THIS_WEEK";
	private Date fromDate;
	private Date toDate;
	
	/**
	 * Overwritten in the constructor with userBranchId, which stays 0 when the session has no
	 * branchId and becomes -1 when the stored value is not numeric.
	 */
	private int selectedBranchId = -1;
	/**
	 * The value "all" (any case, after trimming) or null means no employee filter; any other value
	 * is matched against the dsacode column of the loan's table.
	 */
	private String selectedEmpCode ="all";
	
	private int userBranchId;
	private String branchUserId;
	private List<SelectItem> branchList = new ArrayList<>();
	ArrayList<SelectItem> employeeList = new ArrayList<>();
	
	private boolean showDateList = false;
	
	// Store filtered subscriptions and details
	ArrayList<NachMandateData> activeSubscriptions = new ArrayList<>();

	
	private DataBaseMethods dbm = new DataBaseMethods();
	private DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
	private DataBaseMethodsNaman dbn = new DataBaseMethodsNaman();

	/**
	 * The order of steps matters: selectedBranchId is copied from the session branch before
	 * loadEmployeesForBranch reads it, and the branch-list query has its own try so a database
	 * failure there still lets employees and dates load.
	 */
	public paymentsFromMandateBean() {
		try {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			
			if (ss.getAttribute("branchId") != null) {
				Object branchObj = ss.getAttribute("branchId");
				// The session may hold the branch as an Integer or as text; text that fails
				// Integer.parseInt gives -1.
				if (branchObj instanceof Integer) {
					userBranchId = (Integer) branchObj;
				} else {
					try {
						userBranchId = Integer.parseInt(branchObj.toString());
					} catch (Exception e) {
						userBranchId = -1;
					}
				}
			}
			Object branchUserObj = ss.getAttribute("branchUserId");
			// A missing branchUserId becomes an empty string, which is what the branch-list lookup
			// then receives.
			branchUserId = (branchUserObj != null) ? branchUserObj.toString() : "";

			try (Connection conn = DataBaseConnection.JAVAConnection()) {
				branchList = dbm.branchList(branchUserId, conn);
			} catch (Exception e) {
				e.printStackTrace();
			}

			selectedBranchId = userBranchId;
			loadEmployeesForBranch();
			applyDatePresetWithoutFetch();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Resets the employee choice to "all" before reloading, so a code picked under another branch
	 * does not stay selected against a list that may not contain it.
	 */
	private void loadEmployeesForBranch() {
        // Clear previous selection
        selectedEmpCode = "all";
        // Load the employees of the selected branch.
        employeeList = dbn.employeeList(selectedBranchId);
    }
	
	/**
	 * The connection is closed in the finally block even when fetching throws, and the closing is
	 * done here because the fetch methods below do not close the connection they are given.
	 */
	public void fetchPaymentList() {
	    System.out.println("selectedEmpCode:"+selectedEmpCode);
		
		Connection conn = DataBaseConnection.JAVAConnection();
		SimpleDateFormat sdfDB = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdfPDF = new SimpleDateFormat("dd-MM-yyyy HH:mm");
	
		
		try {
			activeSubscriptions = fetchAllActiveCashfreeSubscriptions(conn,fromDate,toDate);
		} finally {
			try { if (conn != null) conn.close(); } catch (SQLException e) { e.printStackTrace(); }
		}
	
		
		//sorting on the basis of time(date), newest first
		DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd/MM/yyyy");

		// Reversing the whole comparator also reverses nullsLast, so entries with a blank time
		// come first, followed by dated entries from newest to oldest.
		activeSubscriptions.sort(
		    Comparator.comparing(
		        (NachMandateData e) -> {
		            String timeStr = e.getTime();
		            if (timeStr == null || timeStr.trim().isEmpty()) {
		                return null;
		            }
		            return LocalDate.parse(timeStr.trim(), formatter);
		        },
		        Comparator.nullsLast(Comparator.naturalOrder())
		    ).reversed()
		);
		
	}
	
	/**
	 * The three LEFT JOINs attach a loan row only when the loan number prefix matches that table,
	 * so for a PL loan only pl columns can be non-null; without an employee filter the joins do
	 * not limit which subscriptions are returned.
	 */
	public ArrayList<NachMandateData> fetchAllActiveCashfreeSubscriptions(Connection conn, Date fromDate, Date toDate) {
		StringBuilder queryBuilder = new StringBuilder(
		    "SELECT s.subscription_id, " +
		    "s.plan_type, s.loan_no, s.rd_connected, s.rd_number, s.customer_name, " +
		    "s.customer_phone, s.customer_email, s.authorization_reference, " +	
			"s.subscription_first_charge_time, s.subscription_expiry_time, " +
			"s.plan_interval_type, s.plan_intervals, " +
			"s.plan_max_cycles, s.plan_recurring_amount " +
		    "FROM subscriptions_overview s " +
		    "LEFT JOIN personalloan pl ON s.loan_no = pl.loanNo AND s.loan_no LIKE 'PL%' " +
		    "LEFT JOIN secure_loan sl ON s.loan_no = sl.loanNo AND s.loan_no LIKE 'SL%' " +
		    "LEFT JOIN grouploan gl ON s.loan_no = gl.loanNo AND s.loan_no LIKE 'GL%' " +
		    "WHERE s.subscription_status = 'Active'"
		);

		// Apply the employee check if a specific employee is selected
		boolean filterByEmp = selectedEmpCode != null && !"all".equalsIgnoreCase(selectedEmpCode.trim());

		// Each branch tests the prefix again so a dsacode from the wrong table can never match;
		// the three placeholders are bound in this order below.
		if (filterByEmp) {
		    // Check employee ID across all three potential joined tables
		    queryBuilder.append(" AND ( " 
		        + "(s.loan_no LIKE 'PL%' AND pl.dsacode = ?) OR " 
		        + "(s.loan_no LIKE 'SL%' AND sl.dsacode = ?) OR " 
		        + "(s.loan_no LIKE 'GL%' AND gl.dsacode = ?) " 
		        + ")");
		}
		// Collects the EMIs of all active subscriptions
		ArrayList<NachMandateData> masterList = new ArrayList<>();

		// SQL errors are logged and whatever rows were collected before the failure are returned,
		// so the caller cannot tell a failure from an empty result.
		try (PreparedStatement psmt = conn.prepareStatement(queryBuilder.toString())) {
		    int paramIndex = 1;   
		    // Bind the employee parameter once for each of the three checks
		    if (filterByEmp) {
		        String empCodeVal = selectedEmpCode.trim();
		        psmt.setString(paramIndex++, empCodeVal);
		        psmt.setString(paramIndex++, empCodeVal);
		        psmt.setString(paramIndex++, empCodeVal);
		    }

		    try (ResultSet rs = psmt.executeQuery()) {
		        while (rs.next()) { 
		        	// Extract basic subscription values from the current row
		        	String subscriptionId = rs.getString("subscription_id");
		            String planType = rs.getString("plan_type");
		            String loanNo = rs.getString("loan_no");
		            // JDBC returns false for a NULL boolean and 0 for NULL numbers, so missing
		            // plan values arrive here as 0 rather than null.
		            boolean rdConnected = rs.getBoolean("rd_connected");
		            String rdNumber = rs.getString("rd_number");
		            String customerName = rs.getString("customer_name");
		            String customerPhone = rs.getString("customer_phone");
		            String umrn = rs.getString("authorization_reference");
		            Timestamp firstChargeTime = rs.getTimestamp("subscription_first_charge_time");
		            Timestamp expiryTime = rs.getTimestamp("subscription_expiry_time");
		            String planIntervalType = rs.getString("plan_interval_type");
		            int planIntervals = rs.getInt("plan_intervals");
		            int planMaxCycles = rs.getInt("plan_max_cycles");
		            double planRecurringAmount = rs.getDouble("plan_recurring_amount");

		            ArrayList<NachMandateData> matchingEmis = new ArrayList<>();
		            // The comparison is exact and case-sensitive; any other plan type, including
		            // null, takes the periodic path.
		            if("ON_DEMAND".equals(planType)) {
		            	matchingEmis = fetchEmisForLoanInRange(conn, fromDate, toDate,
		            			loanNo, planType, subscriptionId, rdConnected, rdNumber, customerName, customerPhone, umrn);
		            }else {
			            matchingEmis = fetchEmisforPerodic(conn, fromDate, toDate, 
			                    loanNo, planType, subscriptionId, rdConnected, rdNumber, customerName, customerPhone, umrn,
			                    firstChargeTime, expiryTime, planIntervalType, planIntervals, planMaxCycles, planRecurringAmount);
		            }
		            
		           
		            // If matching records fall within the target window, append to master pool
		            if (matchingEmis != null && !matchingEmis.isEmpty()) {
		                masterList.addAll(matchingEmis);
		            }
		            
		        }
		    }
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return masterList;

	}
	private ArrayList<NachMandateData> fetchEmisforPerodic(Connection conn, Date fromDate, Date toDate, String loanNo, String planType,
			String subscriptionId, boolean rdConnected, String rdNumber, String customerName, String customerPhone,
			String umrn, Timestamp firstChargeTime, Timestamp expiryTime, String planIntervalType, int planIntervals,
			int planMaxCycles, double planRecurringAmount) {
		
		List<ScheduledEmi> smts = calculatePeriodicEmiDates(firstChargeTime,
				expiryTime, fromDate, toDate, planIntervalType, planIntervals,  planMaxCycles);

		return null;
	}
	
	/**
	 * Lists the charge dates that fall between fromDate and the end of toDate's day by stepping
	 * from firstChargeTime in planIntervals units of the interval type, stopping at planMaxCycles
	 * or expiryTime. Example: first charge on the 5th, type month, intervals 1, a range covering
	 * only the third month, and the loop keeps one date, the 5th of that month, which is two steps
	 * after the first charge.
	 */
	private List<ScheduledEmi> calculatePeriodicEmiDates( Timestamp firstChargeTime, Timestamp expiryTime,
	        Date fromDate, Date toDate, String planIntervalType, int planIntervals, int planMaxCycles) {

	    // 1. Safety checks for null inputs and non-positive plan values
	    if (firstChargeTime == null || expiryTime == null || fromDate == null || toDate == null || 
	        planIntervalType == null || planIntervals <= 0 || planMaxCycles <= 0) {
	        return new ArrayList<>();
	    }
	    
	    // These checks return early when the requested range cannot overlap the subscription's
	    // life or is itself reversed.
	    if(fromDate.after(toDate) || toDate.before(firstChargeTime) || fromDate.after(expiryTime)) {
	    	return new ArrayList<>();
	    }
	    
	    // 2. Map the plan interval to a Calendar field
	    int calendarField;
	    // Interval names are compared after trimming and lower-casing with the root locale, so
	    // "Month" and " MONTH " both map to Calendar.MONTH; unknown names yield an empty list.
	    switch (planIntervalType.trim().toLowerCase(Locale.ROOT)) {
	        case "day": calendarField = java.util.Calendar.DAY_OF_MONTH; break;
	        case "week": calendarField = java.util.Calendar.WEEK_OF_YEAR; break;
	        case "month": calendarField = java.util.Calendar.MONTH; break;
	        case "year": calendarField = java.util.Calendar.YEAR; break;
	        default: return new ArrayList<>();
	    }

	    // 3. Extend toDate to the end of its day (23:59:59.999)
	    java.util.Calendar fetchCalendar = java.util.Calendar.getInstance();
	    fetchCalendar.setTime(toDate);
	    fetchCalendar.set(java.util.Calendar.HOUR_OF_DAY, 23);
	    fetchCalendar.set(java.util.Calendar.MINUTE, 59);
	    fetchCalendar.set(java.util.Calendar.SECOND, 59);
	    fetchCalendar.set(java.util.Calendar.MILLISECOND, 999);

	    // 4. Start iterating from the exact firstChargeTime timestamp
	    java.util.Calendar paymentCal = java.util.Calendar.getInstance();
	    paymentCal.setTimeInMillis(firstChargeTime.getTime());

	    long expiryMillis = expiryTime.getTime();
	    long fromMillis = fromDate.getTime();
	    long toMillis = fetchCalendar.getTimeInMillis();
	    
	    List<ScheduledEmi> results = new ArrayList<>();
	    java.time.ZoneId systemZone = java.time.ZoneId.systemDefault();

	    // 5. Step through the charge cycles
	    for (int i = 0; i < planMaxCycles; i++) {
	        long paymentMillis = paymentCal.getTimeInMillis();

	        // Rule A: Stop generating if payment falls beyond expiry time or the target range
	        if (paymentMillis > expiryMillis || paymentMillis > toMillis) {
	            break;
	        }

	        // Rule B: Skip steps occurring before the target window start
	        if (paymentMillis >= fromMillis) {
	        	LocalDate emiDate = Instant.ofEpochMilli(paymentMillis).atZone(systemZone).toLocalDate();
	            results.add(new ScheduledEmi(emiDate, "PENDING"));
	        }

	        // 6. Shift pointer to the next step
	        paymentCal.add(calendarField, planIntervals);
	    }

	    return results;
	}
	
	/**
	 * Collects the loan's installments within the given date range and
	 * determines their individual payment status.
	 */
	public ArrayList<NachMandateData> fetchEmisForLoanInRange(Connection conn, Date fromDate, Date toDate, String loanNo, String planType,
			String subscriptionId, boolean rdConnected, String rdNumber, String customerName, String customerPhone,
			String umrn) {
		
		// An unknown loan prefix returns an empty list at once; any exception later is logged and
		// the entries built so far are returned.
		ArrayList<NachMandateData> emiList = new ArrayList<NachMandateData>();
		String loanType = resolveLoanType(loanNo);
		if (loanType == null) {
		    System.err.println("Unknown loan type for loan no: " + loanNo);
		    return  emiList;
		}
		ArrayList<LoanInfo> scheduleList;

		try {
		    DataBaseMethods dbm = new DataBaseMethods();
		    scheduleList = dbm.loanInstallment(loanType, loanNo, conn);

		    // A loan with no schedule contributes nothing, which
		    // fetchAllActiveCashfreeSubscriptions treats the same as no entries in range.
		    if (scheduleList == null || scheduleList.isEmpty()) {
		        return emiList;
		    }
		    DataBaseMethodsNaman dbn = new DataBaseMethodsNaman();
		    for(LoanInfo info : scheduleList) {
		    	
		    	double emiAmount;
		    	double rdAmount = 0; 
		    	double penalty = 0;
		    	
		    	// 1. Safely filter dates within fromDate and toDate, and ignore records outside bounds
		        boolean isMatchingbooleanrange = isMatchingbetweenDate(info.getStrInstlmntDate(), fromDate, toDate);
		        
		        // Only installments whose date string parses with one of the supported patterns
		        // and lies inside the range produce an entry.
		        if (isMatchingbooleanrange) {
		        	emiAmount = info.getInstallAmount(); 
		        	// A non-positive amount is only logged; the entry is still built with that
		        	// amount.
		        	if(emiAmount <= 0) System.err.println("Invalid EMI amount: " + emiAmount);
		        	
		        	double dueEmiAmount = info.getDueAmount(); 
		        	//======= If User Choose RD Connect =========
		            if (rdConnected && rdNumber != null && !rdNumber.trim().isEmpty()) {
		            	// The RD amount is queried once for each matching installment, and a
		            	// non-positive result is logged but still added to the total.
		            	rdAmount = dbn.getRdInstallmentAmount(rdNumber, conn);
		            	if(rdAmount <= 0) {
		            		System.err.println("Invalid RD installment amount for RD number: " + rdNumber);
		            	}
		            }
		            
		            // penalty stays 0 here, so the total is EMI plus RD; for example an EMI of
		            // 2500 with an RD installment of 500 gives 3000.
		            double totalAmount = (emiAmount + penalty + rdAmount);
		            
		            NachMandateData data = new NachMandateData();
		            data.setSubscriptionId(subscriptionId);
			    	data.setPlanType(planType);
			    	data.setLoanNo(loanNo);
			    	data.setRdConnected(rdConnected);
			    	data.setRdNumber(rdNumber);
			    	data.setCustomerName(customerName);
			    	data.setMobile(customerPhone);
			    	data.setDueEmiAmount(dueEmiAmount);
			    	data.setEmiAmount(emiAmount);
			    	data.setAmount(totalAmount);
			    	data.setRdAmount(rdAmount);
			    	data.setSno(info.getSno());
			    	// The raw schedule string is stored as the time, and fetchPaymentList later
			    	// parses it with the dd/MM/yyyy pattern when sorting.
			    	data.setTime(info.getStrInstlmntDate());
			    	
			    	EnachTransactionSummaryKJ.PaymentStatusResponse ps =
			    			fetchPaymentStatus(conn, umrn, data.getTime(), planType);
			    	data.setStatus(ps.getStatus());
			    	
			    	// Only received payments carry the transaction reference and receipt time;
			    	// every other status keeps just the description.
			    	if("Received".equalsIgnoreCase(ps.getStatus())) {
			    		data.setMerchantTrxnRefId(ps.getMerchantTrxnRefId());
			    		data.setDescription(ps.getDescription());
			    		data.setPaymentReceivedAt(ps.getReceivedAt());
			    	}else {
			    		data.setDescription(ps.getDescription());
			    	}
			    	emiList.add(data);
		        }
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		}
		return emiList;
	}
	
	/**
	 * Starts from PENDING, which is kept for a blank or unparseable date. A date after the
	 * server's current date returns UPCOMING without a query. Otherwise the date is converted to
	 * midnight in the default zone and the response from isPaymentReceivedWithUmrn is returned
	 * unchanged, so its own spellings (Received, Failed, Pending, Upcoming, ERROR) reach the
	 * caller.
	 */
	public EnachTransactionSummaryKJ.PaymentStatusResponse fetchPaymentStatus(Connection conn, String umrn, String installmentDateStr, String planType) {
		EnachTransactionSummaryKJ.PaymentStatusResponse ps = 
				new EnachTransactionSummaryKJ.PaymentStatusResponse();
		ps.setStatus("PENDING");
		
	 // Exit immediately if installment date field is null or empty
        if (installmentDateStr == null || installmentDateStr.trim().isEmpty()) {
            return ps;
        }
 
        // Parse the installment date; unparseable dates stay PENDING
        LocalDate installmentDate = parseInstallmentDateQuickly(installmentDateStr);
        LocalDate today = LocalDate.now();

        if (installmentDate != null) {
        	if(installmentDate.isAfter(today)) {
        		ps.setStatus("UPCOMING");
        		return ps;
        	}
        	Date d = Date.from(installmentDate.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant());
        	return 	isPaymentReceivedWithUmrn(conn, umrn, d);
        }
		return ps;
	}
	
	/**
     * Looks up the NACH payment record for the UMRN starting at the installment date.
     * Without a record, the payment counts as failed once 2 days after the scheduled date have passed.
     */
    public EnachTransactionSummaryKJ.PaymentStatusResponse isPaymentReceivedWithUmrn(Connection connection, String umrn, Date installmentDate) {
    	EnachTransactionSummaryKJ.PaymentStatusResponse response = new  EnachTransactionSummaryKJ.PaymentStatusResponse();
    	
    	// Null inputs are reported as ERROR instead of throwing, so callers always get a response
    	// object.
    	if (connection == null || umrn == null || installmentDate == null) {
    		response.setStatus("ERROR");
    		response.setMessage("Parameters must not be null.");
    		return response;
    	}
    	
    	try {
    		// 1. Reduce the installment date to a pure date (yyyy-MM-dd)
    		ZoneId zoneId = ZoneId.of(TIME_ZONE);
    		LocalDate calculatedDate = installmentDate.toInstant()
    				.atZone(zoneId)
    				.toLocalDate();
    		
    		// "today" is taken in the fixed zone, so this future check can differ from the one in
    		// fetchPaymentStatus near midnight; this path returns "Upcoming" spelled differently
    		// from "UPCOMING".
    		LocalDate today = LocalDate.now(zoneId);
    		
    		// 2. Prevent unnecessary DB polling for future installments
    		if (calculatedDate.isAfter(today)) {
    			response.setStatus("Upcoming");
    			response.setMessage("Payment date is in the future.");
    			return response;
    		}
    		
            /*
             * Date filter:
             * 1. received_at >= installmentDate : Captures any payment received on or after the target date.
             * 2. received_at < DATE_ADD(installmentDate, INTERVAL 3 DAY) : Sets the cut-off.
             */
    		
    		String query = "SELECT merchant_trxn_ref_id, status, code, description, received_at "
                    + "FROM nach_payments "
                    + "WHERE umrn = ? "
                    + "AND received_at >= ? "
                    + "AND received_at < DATE_ADD(?, INTERVAL 3 DAY) "
                    + "ORDER BY id DESC LIMIT 1";
    		
    		// The window runs from the installment date up to but not including three days later;
    		// for a date on day 10, records received on days 10, 11 and 12 match. ORDER BY id DESC
    		// LIMIT 1 keeps only the most recently inserted record.
    		try (PreparedStatement ps = connection.prepareStatement(query)) {
    			ps.setString(1, umrn.trim());
    			// The same date value binds both the lower limit and the anchor of the upper
    			// limit.
    			ps.setDate(2, new java.sql.Date(installmentDate.getTime())); // Start lower limit
                ps.setDate(3, new java.sql.Date(installmentDate.getTime())); // Anchor point for the cut-off
                
                try (ResultSet rs = ps.executeQuery()) {
                	if (rs.next()) {
                		String rawDbStatus = rs.getString("status");
                		String refId = rs.getString("merchant_trxn_ref_id");
                		String code = rs.getString("code");
                		String desc = rs.getString("description");
                		String received_at = rs.getString("received_at");
                		
                		// 3. Map the stored status to a display status
                		if (rawDbStatus == null || rawDbStatus.trim().isEmpty()) {
                			// A record with a blank status still counts as received.
                			response.setStatus("Received"); 
                		} else {
                			String cleanStatus = rawDbStatus.trim().toUpperCase();
                			
                			switch (cleanStatus) {
                			case "SUCCESS":
                			case "SUCCESSFUL":
                			case "PAID":
                				response.setStatus("Received");
                				break;
                				
                			case "FAILURE":
                			case "FAILED":
                			case "REJECTED":
                			case "CANCEL":
                			case "CANCELLED":
                				response.setStatus("Failed");
                				break;
                				
                			case "PENDING":
                				response.setStatus("Pending");
                				break;
                				
                			default:
                				// Unrecognised statuses are passed through as stored, without
                				// trimming or case changes.
                				response.setStatus( rawDbStatus);
                				break;
                			}
                		}
                		
                		response.setMerchantTrxnRefId(refId);
                		response.setPaymentStatus(rawDbStatus);
                		response.setCode(code);
                		response.setDescription(desc);
                		response.setReceivedAt(received_at);
                	}else {
                		// 4. Status Handlers if no DB rows found inside target match range
                        LocalDate maxAllowedDate = calculatedDate.plusDays(2);
                        
                        if (today.isAfter(maxAllowedDate)) {
                        	// Current date has passed the +2 day window without a record
                            response.setStatus("Failed");
                            response.setMessage("No clearing record received within 2 days of schedule date.");
                        } else {
                        	// Still within the window
                            response.setStatus("Pending");
                            response.setMessage("Awaiting NACH response file.");
                        }
                	}
                }
    		}
    		
    	} catch (Exception e) {
            // Any failure, including a SQL error or an invalid zone, is reported as ERROR with the
            // exception message rather than thrown.
            e.printStackTrace(); 
            response.setStatus("ERROR");
            response.setMessage("Processing error: " + e.getMessage());
        }
    	
    	return response;
    }
   
    /**
     * Parses a date string using several supported patterns.
     */
    private LocalDate parseInstallmentDateQuickly(String dateStr) {
        if (dateStr == null || dateStr.trim().isEmpty()) return null;
        
        DateTimeFormatter[] formatters = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd"),   // Strategy 1
            DateTimeFormatter.ofPattern("dd/MM/yyyy"),   // Strategy 2
            DateTimeFormatter.ofPattern("dd-MM-yyyy"),   // Strategy 3
            DateTimeFormatter.ofPattern("yyyy/MM/dd")    // Strategy 4
        };

        String trimmed = dateStr.trim();
        for (DateTimeFormatter formatter : formatters) {
            try {
                return LocalDate.parse(trimmed, formatter);
            } catch (DateTimeParseException ignored) {
                // Try the next pattern
            }
        }
        return null;
    }
	
	// Helper tool to resolve the corresponding table
    private String resolveLoanType(String loanNo) {
    	if (loanNo == null) return null;
        
        String value = loanNo.trim().toUpperCase(); 
        
        if (value.startsWith("PL")) return "personalloan";
        if (value.startsWith("SL")) return "secure_loan";
        if (value.startsWith("GL")) return "grouploan";
        
        return null; // Unknown prefix pattern
    }
    
    /**
     * Parses a String installment date value and checks it against bounds.
     */
    public boolean isMatchingbetweenDate(String installmentDateStr, Date fromDateStr, Date toDateStr) {
        // 1. Safety Check: Return false if any parameter is null or empty
        if (installmentDateStr == null || installmentDateStr.trim().isEmpty() ||
            fromDateStr == null || toDateStr == null) {
            return false;
        }

        LocalDate installmentDate = null;
        
        // Supported date layouts
        DateTimeFormatter[] formatters = {
            DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            DateTimeFormatter.ofPattern("dd/MM/yyyy"),
            DateTimeFormatter.ofPattern("dd-MM-yyyy"),
            DateTimeFormatter.ofPattern("yyyy/MM/dd")
        };

        // 2. Try parsing the string to a LocalDate using the available patterns
        String trimmedDate = installmentDateStr.trim();
        for (DateTimeFormatter formatter : formatters) {
            try {
                installmentDate = LocalDate.parse(trimmedDate, formatter);
                break; // Successfully parsed! Drop out of the loop.
            } catch (DateTimeParseException ignored) {
                // Silently ignore and test the next format in the loop
            }
        }

        // 3. If none of the formats match, return false
        if (installmentDate == null) {
            return false;
        }

        try {
            // 4. Convert parameters into LocalDate objects.
            LocalDate fromDate = fromDateStr.toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate();

            LocalDate toDate = toDateStr.toInstant()
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate();

            // 5. Inclusive range check
            return !installmentDate.isBefore(fromDate) && !installmentDate.isAfter(toDate);

        } catch (Exception e) {
            // 6. Log any error and treat it as no match
            e.printStackTrace();
            return false;
        }
    }
	
	/**
	 * All three presets use the default zone and locale; fromDate starts at midnight and toDate
	 * ends at 23:59:59.999 of the last day.
	 */
	private void applyDatePresetWithoutFetch() {
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		
		if ("TODAY".equalsIgnoreCase(datePreset)) {
			fromDate = cal.getTime();
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			cal.set(Calendar.MILLISECOND, 999);
			toDate = cal.getTime();
		} else if ("THIS_WEEK".equalsIgnoreCase(datePreset)) {
			// The first day of the week comes from the default locale, so the week may start on
			// Sunday or Monday; adding 6 days then gives the last day of that week.
			cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			fromDate = cal.getTime();
			
			cal.add(Calendar.DAY_OF_WEEK, 6);
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			cal.set(Calendar.MILLISECOND, 999);
			toDate = cal.getTime();
		} else if ("THIS_MONTH".equalsIgnoreCase(datePreset)) {
			cal.set(Calendar.DAY_OF_MONTH, 1);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			fromDate = cal.getTime();
			
			// getActualMaximum gives the real length of the current month, 28 to 31 days, so
			// toDate lands on the month's last day.
			cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			cal.set(Calendar.HOUR_OF_DAY, 23);
			cal.set(Calendar.MINUTE, 59);
			cal.set(Calendar.SECOND, 59);
			cal.set(Calendar.MILLISECOND, 999);
			toDate = cal.getTime();
		}
	}

	public String getViewType() {
		return viewType;
	}

	public void setViewType(String viewType) {
		this.viewType = viewType;
	}

	public String getDatePreset() {
		return datePreset;
	}

	public void setDatePreset(String datePreset) {
		this.datePreset = datePreset;
	}

	public Date getFromDate() {
		return fromDate;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public Date getToDate() {
		return toDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	public int getSelectedBranchId() {
		return selectedBranchId;
	}

	public void setSelectedBranchId(int selectedBranchId) {
		this.selectedBranchId = selectedBranchId;
	}

	public String getSelectedEmpCode() {
		return selectedEmpCode;
	}

	public void setSelectedEmpCode(String selectedEmpCode) {
		this.selectedEmpCode = selectedEmpCode;
	}

	public int getUserBranchId() {
		return userBranchId;
	}

	public void setUserBranchId(int userBranchId) {
		this.userBranchId = userBranchId;
	}

	public String getBranchUserId() {
		return branchUserId;
	}

	public void setBranchUserId(String branchUserId) {
		this.branchUserId = branchUserId;
	}

	public List<SelectItem> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}

	public ArrayList<SelectItem> getEmployeeList() {
		return employeeList;
	}

	public void setEmployeeList(ArrayList<SelectItem> employeeList) {
		this.employeeList = employeeList;
	}

	public boolean isShowDateList() {
		return showDateList;
	}

	public void setShowDateList(boolean showDateList) {
		this.showDateList = showDateList;
	}

	public DataBaseMethods getDbm() {
		return dbm;
	}

	public void setDbm(DataBaseMethods dbm) {
		this.dbm = dbm;
	}

	public DataBaseMethodTaheer getDbmt() {
		return dbmt;
	}

	public void setDbmt(DataBaseMethodTaheer dbmt) {
		this.dbmt = dbmt;
	}

	public DataBaseMethodsNaman getDbn() {
		return dbn;
	}

	public void setDbn(DataBaseMethodsNaman dbn) {
		this.dbn = dbn;
	}

	public ArrayList<NachMandateData> getActiveSubscriptions() {
		return activeSubscriptions;
	}

	public void setActiveSubscriptions(ArrayList<NachMandateData> activeSubscriptions) {
		this.activeSubscriptions = activeSubscriptions;
	}

	
	
	/**
	 * Holds one computed charge date; calculatePeriodicEmiDates creates every instance with the
	 * status PENDING. As a non-static inner class, each instance is tied to an enclosing bean.
	 */
	public class ScheduledEmi {
		private LocalDate emiDate;
	    private String status;

	    public ScheduledEmi(LocalDate emiDate, String status) {
	        this.emiDate = emiDate;
	        this.status = status;
	    }

	    // Getters
	    public LocalDate getEmiDate() { return emiDate; }
	    public String getStatus() { return status; }
	}
	
}
