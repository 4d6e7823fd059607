/*
 * Processes two kinds of callback, mandate creation and payment presentation, and records their
 * results in database tables through DataBaseConnection.JAVAConnection(). A mandate callback maps
 * its status and updates nach_mandate_request by merchant reference, and stores the UMRN once the
 * mandate is approved. A presentation callback normalizes its status and hands it to
 * updatePaymentStatus. That method upserts a nach_payments row and, only when the status is new,
 * adds pending loan_payment_from_app rows for a success or a manual_charges row for a failure.
 * Each helper opens and closes its own connection, and the class keeps no fields, so no state is
 * shared between calls.
 */
package basic_package;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import javax.servlet.http.HttpServletResponse;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.primefaces.json.JSONObject;

public class CallbackHandlerService {

    /**
     * 1. Handle Mandate Creation Callback
     */
    public boolean handleMandateCallback(JSONObject callbackData, HttpServletResponse resp) {
        // optString with an empty default keeps missing fields from being null; the values are
        // passed on without further checks.
        String status = callbackData.optString("status", "");
        String umrn = callbackData.optString("umrn", "");
        String trxnRefId = callbackData.optString("merchantTrxnRefId", "");

        // Map the status
        if ("SUCCESS".equalsIgnoreCase(status)) {
            status = "approved";
        }

        int rowsUpdated = updateMandateStatus(trxnRefId, status, umrn);

        // True means at least one row matched the reference id; a database error also yields 0 and
        // so false, and callers cannot tell the two apart.
        if (rowsUpdated > 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Updates the mandate status in the `nach_mandate_request` table based on the `merchant_trxn_ref_id`.
     * The UMRN is stored only when the status is "approved".
     * 
     * @param trxnRefId The merchant transaction reference ID.
     * @param stutus The status to store.
     * @param umrn The UMRN of the mandate.
     * @return the number of rows updated, or 0 on error.
     */
       
        public int updateMandateStatus(String trxnRefId, String stutus,String umrn) {
    		
    		boolean is_approve=false;
    		
    		// The match ignores case, so approved or APPROVED both choose the three-parameter
    		// query, and the status is stored with the case it arrived in.
    		if ("approved".equalsIgnoreCase(stutus))
    		{
    			is_approve=true;
    			
    		}
    		
    		String queryString = "";
    		
    		if(is_approve)
    		{
    			queryString = "UPDATE nach_mandate_request SET umrn = ?, status = ? WHERE merchant_trxn_ref_id = ?";

    		}else{
    			
    			 queryString = "UPDATE nach_mandate_request SET status = ? WHERE merchant_trxn_ref_id = ?";

    		}

            // Connection and statement are closed by try-with-resources on every path, including
            // the early return of the row count.
            try (Connection connection = DataBaseConnection.JAVAConnection();
                 PreparedStatement statement = connection.prepareStatement(queryString)) {
                
                
                // Parameter positions must follow the chosen query: umrn, status, reference id for
                // the approved form, and status, reference id otherwise.
                if(is_approve)
    			{
                	statement.setString(1, umrn);
                	statement.setString(2, stutus);
                	statement.setString(3,trxnRefId);
                	
    			}else {

                // Set the parameters for the query
                statement.setString(1, stutus);
                statement.setString(2,trxnRefId);
    			}

                // Execute the update
                int rowsAffected = statement.executeUpdate();

                // Log the result
                System.out.println("Mandate status updated. Rows affected: " + rowsAffected);
                return rowsAffected;

            } catch (Exception e) {
                // Log any errors
                System.err.println("Error updating mandate status:");
                e.printStackTrace();
            }
			// Reached only after an exception, which is printed and not rethrown.
			return 0;
    	    }

    /**
     * 2. Handle Presentation Callback
     * Status mapping: SUCCESS -> success, FAILED -> failed, PENDING -> pending, anything else -> unknown
     */
    public boolean handlePresentationCallback(JSONObject callbackData, HttpServletResponse resp) {
        // Here optString has no explicit default, which gives an empty string for a missing key,
        // so lowercasing rawStatus does not meet null.
        String merchantTrxnRefId = callbackData.optString("merchantTrxnRefId");
        String rawStatus = callbackData.optString("status").toLowerCase();
        String code = callbackData.optString("code");
        String description = callbackData.optString("description");
        String umrn = callbackData.optString("umrn");
        
     // Mapping the status values
        String status;
        // Matching runs on the lowercased value, so SUCCESS, Success and success all map to
        // success; e.g. REJECTED becomes unknown, which updatePaymentStatus stores but takes no
        // further action on.
        switch (rawStatus) {
            case "success": status = "success"; break;
            case "failed": status = "failed"; break;
            case "pending": status = "pending"; break;
            default: 
            	status = "unknown";
            	break;
        }
        System.out.println("[PresentationCallback] Final mapped status: " + status);

        // The amount 0 passed here is replaced inside updatePaymentStatus by the mandate amount
        // for this UMRN; only a RuntimeException, which updatePaymentStatus throws on any database
        // failure, turns the result into false.
        try {
            updatePaymentStatus(merchantTrxnRefId, status, code, description, 0, umrn);
        } catch (RuntimeException e) {
            return false;
        }
        return true;
        }
    
    
    /**
     * Inserts one loan_payment_from_app row tagged with a fixed payment_source value, falling back
     * to an insert without that column when the table lacks it; returns true when a row was
     * written and false on any other error.
     */
    public boolean insertLoanPaymentFromCashfreeEnach(String employee, String loanType, String loanNo, Date payDate,
            double amount, String payMode, String status, String savingAccountNo, String transactionId, 
            String txMsg, String txtime, String branchId,String umrn) {

        // Query with payment_source (ideal)
        String queryWithSource = "INSERT INTO loan_payment_from_app "
                + "(employee, loan_type, loan_no, pay_date, amount, pay_mode, status, saving_type, transaction_id, "
                + "response, attendance, branch_id,umrn_no,payment_source) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        // Fallback query without payment_source (if column doesn't exist)
        String queryWithoutSource = "INSERT INTO loan_payment_from_app "
                + "(employee, loan_type, loan_no, pay_date, amount, pay_mode, status, saving_type, transaction_id, "
                + "response, attendance, branch_id,umrn_no) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        // The txtime and savingAccountNo arguments are always replaced, so the attendance column
        // gets A and saving_type gets NA whatever the caller passes.
        txtime = "A";
        savingAccountNo="NA";

        try (Connection connection = DataBaseConnection.JAVAConnection()) {

            // The first attempt includes payment_source; if the database rejects it as an unknown
            // column, the same values are inserted through the 13-column query on the same
            // connection.
            try (PreparedStatement pstmt = connection.prepareStatement(queryWithSource)) {
                setStatementParameters(pstmt, employee, loanType, loanNo, payDate, amount, payMode, status, savingAccountNo, transactionId, txMsg, txtime, branchId,umrn);
                pstmt.setString(14, "CASHFREE_ENACH"); // Add payment_source
                int rowsInserted = pstmt.executeUpdate();
                return rowsInserted > 0;

            } catch (SQLException e) {
                // Check if error is due to missing column
                if (e.getMessage() != null && e.getMessage().contains("Unknown column 'payment_source'")) {
                    System.err.println("Warning: 'payment_source' column not found. Falling back to insert without it.");

                    try (PreparedStatement pstmtFallback = connection.prepareStatement(queryWithoutSource)) {
                        setStatementParameters(pstmtFallback, employee, loanType, loanNo, payDate, amount, payMode, status, savingAccountNo, transactionId, txMsg, txtime, branchId,umrn);
                        int rowsInserted = pstmtFallback.executeUpdate();
                        return rowsInserted > 0;
                    }
                } else {
                    // The rethrown exception lands in the outer catch, which prints it and returns
                    // false.
                    throw e; // Some other SQL error, rethrow
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Helper method to set common parameters
    private void setStatementParameters(PreparedStatement pstmt, String employee, String loanType, String loanNo, Date payDate,
            double amount, String payMode, String status, String savingAccountNo, String transactionId,
            String txMsg, String txtime, String branchId ,String umrn) throws SQLException {
        // Fills positions 1 to 13, which are the same in both insert queries; position 14 is left
        // to the caller. payDate must be non-null because its time is read to build the SQL DATE.
        pstmt.setString(1, employee);
        pstmt.setString(2, loanType);
        pstmt.setString(3, loanNo);
        pstmt.setDate(4, new java.sql.Date(payDate.getTime()));
        pstmt.setDouble(5, amount);
        pstmt.setString(6, payMode);
        pstmt.setString(7, status);
        pstmt.setString(8, savingAccountNo);
        pstmt.setString(9, transactionId);
        pstmt.setString(10, txMsg);
        pstmt.setString(11, txtime);
        pstmt.setString(12, branchId); 
        pstmt.setString(13, umrn);
    }


    /**
     * updaats the nach_payments table for call back
     * 
     */
    
    public void updatePaymentStatus(String refId, String status, String code, String description, double amount ,String umrn)
    {
    	    // On a duplicate key the upsert refreshes status, code, description, amount and
    	    // loan_no, but keeps callback_type and umrn from the first insert.
    	    String sql = "INSERT INTO nach_payments (merchant_trxn_ref_id, status, code, description, callback_type, amount, umrn, loan_no) " +
    	                 "VALUES (?, ?, ?, ?, ?, ?, ?, ?) " +
    	                 "ON DUPLICATE KEY UPDATE " +
    	                 "status = VALUES(status), " +
    	                 "code = VALUES(code), " +
    	                 "description = VALUES(description), " +
    	                 "amount = VALUES(amount), " +
    	                 "loan_no = VALUES(loan_no)";

    	    	DataBaseMethods obj  = new  DataBaseMethods();
    	    	
    	    	// The loan number and any RD link are looked up by UMRN before any write; with an
    	    	// RD link, the RD account number and its installment amount are fetched too.
    	    	String loanNo  = obj.fetchDataBymerchantId(umrn);
    	    	boolean isPayWithRd = obj.checkIfKjSubscriptionConnectedWithRd(umrn); 
    	    	String rdAccountNo = null;
    	    	double rdInstallmentAmount = 0;
    	    	if(isPayWithRd)
    	    	{
    	    		rdAccountNo = obj.findRdNumberByKjSubscriptionId(umrn);
    	    		rdInstallmentAmount = obj.findRdinstallmentAmountByRdNumber(rdAccountNo);
    	    	}
    	    	try {
    	    	// The amount argument is always overwritten by the mandate_amount for this UMRN;
    	    	// when no mandate row matches or the lookup fails, the helper returns 0 and the
    	    	// payment is stored with amount 0.
    	    	amount  = fetchEmiAmountFromMandateTableBy(umrn);
    	    	}catch(Exception e)
    	    	{
    	    		e.printStackTrace();
    	    		
    	    	}

    	    try (Connection conn = DataBaseConnection.JAVAConnection()) {

    	        try (PreparedStatement ps = conn.prepareStatement(sql)) {

    	            ps.setString(1, refId);
    	            ps.setString(2, status);
    	            ps.setString(3, code);
    	            ps.setString(4, description);
    	            ps.setString(5,"DEBIT");
    	            ps.setDouble(6, amount);
    	            ps.setString(7, umrn);
    	            // With an RD link, loan_no holds both numbers joined by " + ", e.g. PL101 +
    	            // RD55.
    	            if(isPayWithRd)
    	            {
    	            	ps.setString(8, loanNo+" + "+rdAccountNo);
    	            }else {
    	           ps.setString(8, loanNo);
    	            }
    	            // The earlier status is read before the upsert, so a repeated callback with
    	            // the same status can be told apart from a real change.
    	            String previousStatus = null;
    	            try (PreparedStatement chk = conn.prepareStatement("SELECT status FROM nach_payments WHERE merchant_trxn_ref_id = ?")) {
    	                chk.setString(1, refId);
    	                try (ResultSet rs = chk.executeQuery()) {
    	                    if (rs.next()) {
    	                        previousStatus = rs.getString("status");
    	                    }
    	                }
    	            }
    	            int rowsAffected = ps.executeUpdate();

    	            // Side effects run only for a first-seen or changed status; e.g. a second
    	            // success for the same reference finds previousStatus success and is only
    	            // logged. A row count of 0 is treated the same way.
    	            if (rowsAffected == 0 || (previousStatus != null && previousStatus.equalsIgnoreCase(status))) {
    	                System.out.println("Duplicate callback ignored: " + refId);
    	            }else
    	            {
    	            	
    	            	if ("success".equalsIgnoreCase(status)) {
    	                    //  Insert Loan payment record (kept pending)
    	            	
    	            		Date payDate= new Date();
    	            		String PayMode="online";
    	            		String type ="unknown";
    	            		// The type comes from the loan number prefix: PL gives personalloan,
    	            		// SL gives secure_loan, and any other prefix or a null loan number
    	            		// keeps unknown.
    	            		if (loanNo != null) {
    	            		    if (loanNo.startsWith("PL")) {
    	            		        type = "personalloan";
    	            		    } else if (loanNo.startsWith("SL")) {
    	            		        type = "secure_loan";
    	            		    } 
    	            		}

    	            		
    	            		
    	            		 // Fetch branch ID of loan
    	                    String branchCode = obj.fetchBranchIdByLoanNo(loanNo);
    	            		
    	                    if(isPayWithRd)
    	                    {
    	                    	
    	                    	// The debit is split between EMI and RD; e.g. a mandate amount of
    	                    	// 5000 with an RD installment of 1000 gives an EMI row of 4000 and
    	                    	// an RD row of 1000, both pending and sharing refId.
    	                    	double emiAmount = amount-rdInstallmentAmount;
    	                    	
    	                    	// inserting emi amt 
    	                    	insertLoanPaymentFromApp("admin", type, loanNo , payDate , emiAmount, PayMode,"pending", null,refId,description,null,branchCode,umrn);
    	                    	 
    	                    
    	                    	//inserting rd amount
    	                    	insertLoanPaymentFromApp("admin", "RD", rdAccountNo , payDate , rdInstallmentAmount, PayMode,"pending", null,refId,description,null,branchCode,umrn);
    	                    	
    	                    }else {
    	            		
    	            		// insert 
    	                    insertLoanPaymentFromApp("admin", type, loanNo , payDate , amount, PayMode,"pending", null,refId,description,null,branchCode,umrn);
    	            		
    	                    }
    	            		
    	            		
    	            		

    	            	}else
    	            	{
    	            		if ("pending".equalsIgnoreCase(status)) {
    	                        System.out.println("Pending"); 
    	            		}else if ("failed".equalsIgnoreCase(status)) {
    	                        
    	                        // A failed debit adds a fixed charge; the UMRN is passed with
    	                        // isumrn true, so insertManualChargeRecord looks up the loan
    	                        // number itself.
    	                        insertManualChargeRecord(umrn,true);
    	                        	
    	                    } else {
    	                        System.out.println("unknown status");
    	                        
    	                    }
    	            		
    	            	}

    	            }

    	        } catch (Exception e) {
    	            System.err.println("Error during PreparedStatement execution.");
    	            e.printStackTrace();
    	            // Any failure here, including one from the status check, is rethrown
    	            // unchecked; the outer catch then wraps it again, so callers get a
    	            // RuntimeException whose cause is another RuntimeException.
    	            throw new RuntimeException(e);
    	        }
    	    } catch (Exception e) {
    	        System.err.println("Error while establishing DB connection.");
    	        e.printStackTrace();
    	        throw new RuntimeException(e);
    	    }
    	}

	
	/**
	 * Returns mandate_amount from the first nach_mandate_request row with this UMRN, or 0 when no
	 * row matches or the query fails.
	 */
	private double fetchEmiAmountFromMandateTableBy(String umrn) {
		
		double repaymentAmt = 0; 
		
		try (Connection con = main_package.DataBaseConnection.JAVAConnection()) {
			
			String qq = "select  mandate_amount  from nach_mandate_request   where  umrn=? ";
			try (PreparedStatement pstm = con.prepareStatement(qq)) {
				pstm.setString(1,umrn);
				
				try (ResultSet res= pstm.executeQuery()) {
					
					if (res.next()) {
						
						repaymentAmt = res.getDouble("mandate_amount");
						
					}
				}
			}
		}
		
		catch (Exception e) {
			e.printStackTrace();
		}
		return repaymentAmt;
	}

	
	/**
	 * Inserts one loan_payment_from_app row without payment_source; acknumber is written to the
	 * status column, e.g. pending from updatePaymentStatus. Returns false on any exception.
	 */
	public boolean insertLoanPaymentFromApp(String employee, String loan_type, String loan_no, Date pay_date, 
			 double amount, String pay_mode, String acknumber, String saving_account_no, String txnid, 
			 String txnmsg, String txntime, String branchId,String umrn_no) {
			
			String query = "INSERT INTO loan_payment_from_app "
		            + "(employee, loan_type, loan_no, pay_date, amount, pay_mode, status, saving_type, "
		            + "transaction_id, response, attendance, branch_id,umrn_no) "
		            + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			
			// As in the other insert, attendance is always A and saving_type always NA, whatever
			// is passed.
			txntime = "A";
			saving_account_no="NA";
			
			try (Connection connection = main_package.DataBaseConnection.JAVAConnection();
			     PreparedStatement pstmt = connection.prepareStatement(query)) {
				
				pstmt.setString(1, employee);       // '<employee_name>'
		        pstmt.setString(2, loan_type);      // 'loan'
		        pstmt.setString(3, loan_no);        // '<loan_id>'
		        pstmt.setDate(4, new java.sql.Date(pay_date.getTime())); // '<payment_date>'
		        pstmt.setDouble(5, amount);            // <amount>
		        pstmt.setString(6, pay_mode);       // 'Cash'
		        pstmt.setString(7, acknumber);      // status
		        pstmt.setString(8, saving_account_no);         
		        pstmt.setString(9, txnid);        // '<transaction_id>'
		        pstmt.setString(10, txnmsg);                   
		        pstmt.setString(11, txntime); 
		          pstmt.setString(12, branchId);       // '<branch_id>'
		          pstmt.setString(13, umrn_no);
		        int rowsInserted = pstmt.executeUpdate();
	
			return rowsInserted > 0; // Returns true if insertion is successful
			
			} catch (Exception e) {
				
				 e.printStackTrace();
				return false;
			}
}
	
	
	
	
	/**
	 * Adds a fixed charge of 500 to manual_charges with today's date. When isumrn is true, loanNo
	 * holds a UMRN and is replaced by the loan number found for it before the prefix check picks
	 * the loan type.
	 */
	public boolean insertManualChargeRecord(String loanNo,boolean isumrn) {
		        if (isumrn) {
		        	loanNo = new DataBaseMethods().fetchDataBymerchantId(loanNo);
		        } 
		        String type = loanNo.startsWith("PL") ? "personalloan" :
		                          loanNo.startsWith("SL") ? "secure_loan" :
		                          "unknown";
		        Date date = new Date();
		        String remark="NATCH auto-debit failed";
		        double amount=500;
		        
		        
		        String query = "INSERT INTO manual_charges (loan_no, loan_type, date, amount, remark) VALUES (?, ?, ?, ?, ?)";

				try (Connection connection = main_package.DataBaseConnection.JAVAConnection();
				     PreparedStatement pstmt = connection.prepareStatement(query)) {
					
					pstmt.setString(1, loanNo); // Set loan number
	                pstmt.setString(2, type);   // Set loan type
	                pstmt.setDate(3, new java.sql.Date(date.getTime())); // Set current date
	                pstmt.setDouble(4, amount); // Set charge amount
	                pstmt.setString(5, remark); // Set remark
	                    
					
			        int rowsInserted = pstmt.executeUpdate();
		
				return rowsInserted > 0; // Returns true if insertion is successful
				
				} catch (Exception e) {
					
					 e.printStackTrace();
					return false;
				}
	}
	    
}
