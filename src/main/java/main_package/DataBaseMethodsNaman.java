package main_package;

import ElbeNex.EmandateRequest;
import ElbeNex.RequestType;

import cashfree.LoanEmiSummary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import org.primefaces.json.JSONArray;
import org.primefaces.json.JSONObject;

import other_package.DealerInfo;

public class DataBaseMethodsNaman implements Serializable {
	
	/**
	 * Helper used only by getLoanEmiSummary, for loanPaidAmountByUser, the df formatter and
	 * fileCreation. Each instance of this class gets its own.
	 */
	DataBaseMethods db = new DataBaseMethods();
	
	/**
	 * Prints every shareholder to standard output as one pipe-separated line per row, ordered by
	 * name. Nothing is returned, and a failure is only printed.
	 */
	public void shareholderList() {

		Connection connection = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {

			connection = DataBaseConnection.JAVAConnection();

			String query = "SELECT shareholder_id, shareholder_no, shareholder_name, mobile_no, account_status "
						 + "FROM shareholder_info ORDER BY shareholder_name ASC";

			ps = connection.prepareStatement(query);
			rs = ps.executeQuery();

			while (rs.next()) {

				int shareholderId = rs.getInt("shareholder_id");
				String shareholderNo = rs.getString("shareholder_no");
				String shareholderName = rs.getString("shareholder_name");
				String mobileNo = rs.getString("mobile_no");
				String accountStatus = rs.getString("account_status");

				System.out.println(shareholderId + " | " + shareholderNo + " | "
								 + shareholderName + " | " + mobileNo + " | " + accountStatus);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {

			// Closes in the reverse order of opening. If one close throws, the closes after it in
			// this block are skipped.
			try {
				if (rs != null) rs.close();
				if (ps != null) ps.close();
				if (connection != null) connection.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
    /**
     * Prints the id, name, mobile and status of the shareholder with this id. Only the first
     * matching row is read, and nothing is printed when no row matches.
     */
    public void shareholderDetails(int shareholderId) {

        Connection connection = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {

            connection = DataBaseConnection.JAVAConnection();

            String query = "SELECT * FROM shareholder_info WHERE shareholder_id=?";

            ps = connection.prepareStatement(query);
            ps.setInt(1, shareholderId);

            rs = ps.executeQuery();

            if (rs.next()) {

                System.out.println("ID === " + rs.getInt("shareholder_id"));
                System.out.println("NAME === " + rs.getString("shareholder_name"));
                System.out.println("MOBILE === " + rs.getString("mobile_no"));
                System.out.println("STATUS === " + rs.getString("account_status"));

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
                if (connection != null) connection.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }
    
	/**
	 * Writes the member counts into the caller's requestObj instead of returning them, with status
	 * "success". On failure it sets status "error" and puts the exception text under "message". A
	 * branchId of -1 counts every branch.
	 */
	public void shareholderStatusCount(JSONObject requestObj, int branchId) {

		Connection connection = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {

			connection = DataBaseConnection.JAVAConnection();

			// COUNT(*) counts every row, but each SUM(CASE ...) counts only rows whose status is
			// exactly 'active' or 'inactive'. For example, 10 rows with 6 active, 3 inactive and 1
			// 'closed' give total 10, active 6 and inactive 3.
			String query = "SELECT "
						 + "COUNT(*) AS totalMember, "
						 + "SUM(CASE WHEN account_status='active' THEN 1 ELSE 0 END) AS activeMember, "
						 + "SUM(CASE WHEN account_status='inactive' THEN 1 ELSE 0 END) AS inactiveMember "
						 + "FROM shareholder_info";

			// Any branchId other than -1 is added to the WHERE clause as a quoted literal, so only
			// that branch's rows are counted.
			if (branchId != -1) {
				query += " WHERE branch_id = '" + branchId + "'";
			}

			ps = connection.prepareStatement(query);
			rs = ps.executeQuery();

			// An aggregate query without GROUP BY returns exactly one row, so this branch runs
			// even when no shareholder matches. SUM over no rows is SQL NULL, and getInt reads
			// that as 0.
			if (rs.next()) {

				int total = rs.getInt("totalMember");
				int active = rs.getInt("activeMember");
				int inactive = rs.getInt("inactiveMember");

				System.out.println("TOTAL MEMBER === "+total);
				System.out.println("ACTIVE MEMBER === "+active);
				System.out.println("INACTIVE MEMBER === "+inactive);

				requestObj.put("total", total);
				requestObj.put("active", active);
				requestObj.put("inactive", inactive);
				requestObj.put("status", "success");
			}

		} catch (Exception e) {

			e.printStackTrace();
			requestObj.put("status", "error");
			requestObj.put("message", e.getMessage());

		} finally {

			try {

				if (rs != null) rs.close();
				if (ps != null) ps.close();
				if (connection != null) connection.close();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
    
	/**
	 * Totals the approved RD receipts for this number using the caller's connection. COALESCE
	 * turns the NULL sum of zero matching rows into 0, so a number with no receipts gives 0.0. Any
	 * error also gives 0.0.
	 */
	public double recivedamountofrdbyrdnumber(String rdnumber, Connection con) {

	    double amount = 0.0;
	    ResultSet rst = null;
	    PreparedStatement ps = null;

	    try {

	        /*
	         * Payment Receipt table
	         * scheme_type = RD
	         * status = approved
	         */

	        String sql = "SELECT COALESCE(SUM(amount), 0) AS total_amount "
	                    + "FROM payment_receipt "
	                    + "WHERE user_no = ? "
	                    + "AND scheme_type = 'RD' "
	                    + "AND receipt_status = 'approved'";

	        ps = con.prepareStatement(sql);
	        ps.setString(1, rdnumber);

	        rst = ps.executeQuery();

	        if (rst.next()) {
	            amount = rst.getDouble("total_amount");
	        }

	    } catch (Exception e) {

	        e.printStackTrace();

	    } finally {

	        // Only the result set and statement are closed, because the connection belongs to the
	        // caller. Errors while closing are ignored.
	        try {

	            if (rst != null) rst.close();
	            if (ps != null) ps.close();

	        } catch (Exception e) {

	        }
	    }

	    return amount;
	}
    
    /**
     * Returns the mob_dealer value of the loan's secure_loan row. It returns null when no row
     * matches or the query fails. try-with-resources closes the statement and result set but not
     * con.
     */
    public String findDealerIdBySlLoanNo(String loanNo, Connection con) {
    	String dealerId = null;

    	// Adjust table/column names if your schema differs
    	String sql = "SELECT mob_dealer FROM secure_loan WHERE loanNo = ?";

    	try (PreparedStatement ps = con.prepareStatement(sql)) {
    		ps.setString(1, loanNo);
    		try (ResultSet rs = ps.executeQuery()) {
    			if (rs.next()) {
    				dealerId = rs.getString("mob_dealer");
    			}
    		}
    	} catch (SQLException e) {
    		e.printStackTrace();
    	}
    	return dealerId;
	}
    
    /**
     * Returns the bank_code, ifsc_code, account_number, email and name of an active dealer, keyed
     * by those column names. An unknown or inactive dealer, or an SQL error, gives an empty map
     * rather than null, so callers test isEmpty. Individual values can still be null when the
     * column is NULL.
     */
    public Map<String, String> findDealerBankDetailsByDealerId(String dealerId, Connection con) {
        Map<String, String> d = new HashMap<>();
        String sql = "SELECT bank_code, ifsc_code, account_number,email,name FROM dealers WHERE id = ? AND status = 'active'";

        try (PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setString(1, dealerId);
            try (ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    d.put("bank_code", rs.getString("bank_code"));
                    d.put("ifsc_code", rs.getString("ifsc_code"));
                    d.put("account_number", rs.getString("account_number"));
                    d.put("email", rs.getString("email"));
                    d.put("name", rs.getString("name"));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return d;
    }

    
	
	 /**
	  * Counts receipts using the same filter as recivedamountofrdbyrdnumber, so the two methods
	  * give the count and the total of the same set of rows. The count is returned as a double,
	  * and is 0.0 when nothing matches or on error.
	  */
	 public double getPaidRDInstallmentCount(String rdNumber, Connection con) {

	        double totalInstallment = 0.0;
	        ResultSet rst = null;
	        PreparedStatement ps = null;

	        try {

	            String sql = "SELECT COUNT(*) AS installment_count "
	                    + "FROM payment_receipt "
	                    + "WHERE user_no = ? "
	                    + "AND scheme_type = 'RD' "
	                    + "AND receipt_status = 'approved'";

	            ps = con.prepareStatement(sql);
	            ps.setString(1, rdNumber);

	            rst = ps.executeQuery();

	            // COUNT(*) without GROUP BY always returns one row, so this branch runs whenever
	            // the query succeeds.
	            if (rst.next()) {
	                totalInstallment = rst.getDouble("installment_count");
	            }

	        } catch (Exception e) {

	            e.printStackTrace();

	        } finally {

	            try {

	                if (rst != null) rst.close();
	                if (ps != null) ps.close();

	            } catch (Exception e) {

	            }

	        }

	        return totalInstallment;
	    }
	 
	 /**
	  * Opens its own connection, which try-with-resources closes, and returns the interest of the
	  * active customer_info row for the shareholder number. It returns 0.0 when no active row
	  * exists. The column is read with getInt and widened to double.
	  */
	 public double getInterestRateOfRD(String shareHolderNo) {
		    double interest = 0.0;

		    try (Connection con = DataBaseConnection.JAVAConnection()) {

		        String qur = "select interest  from customer_info where shareHolderNo=? "
		        		+ " and account_status='active'";
		        		try (PreparedStatement pst = con.prepareStatement(qur)) {
		        			pst.setString(1, shareHolderNo);

		        			// Closing pst also closes this result set.
		        			ResultSet ress = pst.executeQuery();

		        			if (ress.next()) {
		        				interest =ress.getInt("interest");
		        			}
		        		} catch (Exception e) {
		        			e.printStackTrace();
		        		}
		        	
		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return interest;
		}

	 /**
	  * Returns user_no from the first customer_info row for the shareholder number, without any
	  * status filter. Both "no row" and an error give an empty string, not null.
	  */
	 public String rdFdNoByShareHolderNo(String shareHolderNo, Connection con) {

	        String rdFdNo = "";

	        String sql = "SELECT user_no FROM customer_info WHERE shareHolderNo = ?";

	        try (PreparedStatement ps = con.prepareStatement(sql)) {

	            ps.setString(1, shareHolderNo);

	            try (ResultSet rs = ps.executeQuery()) {

	                if (rs.next()) {
	                    rdFdNo = rs.getString("user_no");
	                }
	            }

	        } catch (Exception e) {
	            System.out.println("Error in rdFdNoByShareHolderNo()");
	            e.printStackTrace();
	        }

	        return rdFdNo;
	    }

	 
	 /**
	  * Returns installment_amount for the RD number. A missing row, a NULL column and an error all
	  * give 0.0, because getDouble reads SQL NULL as 0.
	  */
	 public double getRdInstallmentAmount(String rdNumber, Connection con) {

		    Double installmentAmount = 0.0;

		    String sql = "SELECT installment_amount FROM customer_info WHERE user_no = ?";

		    try (PreparedStatement ps = con.prepareStatement(sql)) {

		        ps.setString(1, rdNumber);

		        try (ResultSet rs = ps.executeQuery()) {
		            if (rs.next()) {
		            	installmentAmount= rs.getDouble("installment_amount");
		            }
		        }
		    } catch (Exception e) {
		        System.out.println("Error in rdFdNoByShareHolderNo()");
		        e.printStackTrace();
		    }
			return installmentAmount;

		}
	 
	 /**
	  * There is no WHERE or ORDER BY, so the flag comes from whichever message_api row the
	  * database returns first. An empty table, a NULL value or an error gives false.
	  */
	 public boolean getShowDepositStatus(Connection con) {

		    boolean showDeposit = false;
		    

		    String sql = "SELECT show_deposit FROM message_api";

		    try (PreparedStatement ps = con.prepareStatement(sql)) {

		        try (ResultSet rs = ps.executeQuery()) {
		            if (rs.next()) {
		            	showDeposit = rs.getBoolean("show_deposit");
		            }
		        }
		    } catch (Exception e) {
		        System.out.println("Error in rdFdNoByShareHolderNo()");
		        e.printStackTrace();
		    }
			return showDeposit;

		}
	 
	 /**
	  * Returns office_date of the RD's customer_info row as a LocalDate. The result is null when
	  * no row matches, the column is NULL, or the query fails.
	  */
	 public LocalDate getRDStartDate(String rdNumber, Connection con) {

		    LocalDate rdStartDate = null;
		    String sql = "SELECT office_date FROM customer_info WHERE user_no = ?";

		    try (PreparedStatement ps = con.prepareStatement(sql)) {

		        ps.setString(1, rdNumber);

		        try (ResultSet rs = ps.executeQuery()) {
		            if (rs.next()) {
		                Date sqlDate = rs.getDate("office_date");
		                // getDate returns null for SQL NULL, and calling toLocalDate on null would
		                // throw.
		                if (sqlDate != null) {
		                	rdStartDate = sqlDate.toLocalDate();
		                }
		            }
		        }
		    } catch (Exception e) {
		        System.out.println("Error in getRDStartDate()");
		        e.printStackTrace();
		    }
			return rdStartDate;

		}

	 /**
	  * Finds the dealer of a secured loan whose security type name contains MOBILE. It returns a
	  * DealerInfo holding the full "name - mobile" label and a masked short label. Both joins are
	  * inner joins, so a loan with no matching type or dealer row gives null, as does any failure.
	  */
	 public DealerInfo getSecureLoanMobileDealerInfo(String loanNo, Connection con) {

		    // Upper-casing the column and using an upper-case pattern makes the match ignore case,
		    // so a type such as 'Mobile Phone' qualifies.
		    String sql = "SELECT d.name, d.mobile, st.security_type "
		               + "FROM secure_loan sl "
		               + "JOIN secure_type_table st ON st.id = sl.security_type "
		               + "JOIN dealers d ON d.id = sl.mob_dealer "
		               + "WHERE sl.loanNo = ? "
		               + "AND UPPER(st.security_type) LIKE '%MOBILE%'";

		    DealerInfo dealerInfo = null;

		    try (PreparedStatement ps = con.prepareStatement(sql)) {
		        ps.setString(1, loanNo);
		        ResultSet rs = ps.executeQuery();
		        if (rs.next()) {
		         	dealerInfo = new DealerInfo();
		        	String dealerFullName = rs.getString("name") + " - " +  rs.getString("mobile");
		        	// An exception thrown while formatting is caught below, and the method then
		        	// returns null.
		        	String shortName = formatDealerShortName(rs.getString("name"), rs.getString("mobile"));
		            dealerInfo.setFullName(dealerFullName);
		            dealerInfo.setShortName(shortName);
		        }

		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		    return dealerInfo;
		}
	 
	 /**
	  * Runs the same query as getSecureLoanMobileDealerInfo but returns only the unmasked "name -
	  * mobile" text, or null.
	  */
	 public String getSecureLoanMobileDealerName(String loanNo, Connection con) {

		    String sql = "SELECT d.name, d.mobile, st.security_type "
		               + "FROM secure_loan sl "
		               + "JOIN secure_type_table st ON st.id = sl.security_type "
		               + "JOIN dealers d ON d.id = sl.mob_dealer "
		               + "WHERE sl.loanNo = ? "
		               + "AND UPPER(st.security_type) LIKE '%MOBILE%'";

		    String dealerNameWithMobile = null;

		    try (PreparedStatement ps = con.prepareStatement(sql)) {
		        ps.setString(1, loanNo);
		        ResultSet rs = ps.executeQuery();
		        if (rs.next()) {
		        	dealerNameWithMobile = null;
		        	dealerNameWithMobile = rs.getString("name") + " - " +  rs.getString("mobile");
		        }

		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return dealerNameWithMobile;
		}

	 /**
	  * Builds a display label from a dealer name and mobile. For example, "m/s  City   Mobiles"
	  * with "9876543210" becomes "City Mobiles - 987XXXX210". The mobile must be non-null and at
	  * least seven characters long, or substring throws. A null name returns null before the
	  * mobile is touched.
	  */
	 private String formatDealerShortName(String name, String mobile) {

		    if (name == null) return null;

		    // 1️⃣ Remove M/S
		    name = name.replaceAll("(?i)M/S", "").trim();

		    // 2️⃣ Remove extra spaces
		    name = name.replaceAll("\\s+", " ");

		    // 3️⃣ Limit length
		    if (name.length() > 30) {
		        // Trimming after the cut removes a trailing space left when the 30-character cut
		        // lands just after a word.
		        name = name.substring(0, 30).trim();
		    }

		    // 4️⃣ Mask mobile number
		    // First 3 digits + XXXX + Last 3 digits
		    String maskedMobile =
		            mobile.substring(0, 3) +
		            "XXXX" +
		            mobile.substring(7);

		    return name + " - " + maskedMobile;
		}

	 /**
	  * Returns the security type name linked to the loan's secure_loan row. It returns null when
	  * no row matches or on an SQL error.
	  */
	 public String findLoanSecurityTypeByLoanNumber(String loanNo, Connection con) {

		    String sql = "SELECT st.security_type " +
		                 "FROM secure_loan sl " +
		                 "JOIN secure_type_table st ON st.id = sl.security_type " +
		                 "WHERE sl.loanNo = ?";

		    try (PreparedStatement ps = con.prepareStatement(sql)) {

		        ps.setString(1, loanNo);

		        try (ResultSet rs = ps.executeQuery()) {

		            if (rs.next()) {
		                return rs.getString("security_type");
		            }
		        }

		    } catch (SQLException e) {
		        e.printStackTrace();
		    }

		    return null;
		}

	 /**
	  * Builds bank details for a personal loan using the same keys as
	  * findDealerBankDetailsByDealerId. It prefers the applicant bank fields on the loan and falls
	  * back, column by column, to the shareholder's own bank fields. Every value is trimmed and
	  * null becomes an empty string. No matching row, or an error, gives an empty map.
	  */
	 public Map<String, String> findCustomerBankDetailsByLoanNo(String loanNo, Connection con) {
		    Map<String, String> d = new HashMap<>();

		    String sql =
		        "SELECT " +
		        "   COALESCE(pl.app_acc_no, si.bank_accountNo) AS account_number, " +
		        "   COALESCE(pl.app_bank_ifsc, si.bank_ifsc) AS ifsc_code, " +
		        "   COALESCE(pl.app_bank_name, si.bank_name) AS bank_code, " +
		        "   si.email AS email, " +
		        "   si.first_applicantName AS name " +
		        "FROM personalloan pl " +
		        "JOIN shareholder_info si ON si.shareholderno = pl.shareholderno " +
		        "WHERE pl.loanNo = ?";

		    try (PreparedStatement ps = con.prepareStatement(sql)) {
		        ps.setString(1, loanNo);

		        try (ResultSet rs = ps.executeQuery()) {
		            if (rs.next()) {
		                // COALESCE works per column and skips only NULL, not empty strings. A loan
		                // with app_acc_no NULL but app_bank_ifsc set takes the account number from
		                // the shareholder and the IFSC from the loan.
		                d.put("account_number", rs.getString("account_number") != null ? rs.getString("account_number").trim() : "");
		                d.put("ifsc_code", rs.getString("ifsc_code") != null ? rs.getString("ifsc_code").trim() : "");
		                d.put("bank_code", rs.getString("bank_code") != null ? rs.getString("bank_code").trim() : "");
		                d.put("email", rs.getString("email") != null ? rs.getString("email").trim() : "");
		                d.put("name", rs.getString("name") != null ? rs.getString("name").trim() : "");
		            }
		        }
		    } catch (SQLException e) {
		        e.printStackTrace();
		    }

		    return d;
		}

	    /**
	     * Maps each mandate request type to the path suffix added to the bank-list base URL.
	     * CREATE uses the base URL unchanged. The static block fills the map once at class load,
	     * and it is only read afterward.
	     */
	    private static final Map<RequestType, String> PATH_MAP = new HashMap<>();

	    static {
	        PATH_MAP.put(RequestType.CREATE, "");
	        PATH_MAP.put(RequestType.AMEND, "/amend");
	        PATH_MAP.put(RequestType.CANCEL, "/cancel");
	        PATH_MAP.put(RequestType.SUSPEND, "/suspend");
	        PATH_MAP.put(RequestType.REVOKE, "/revoke");
	    }

	    /**
	     * Fetches the bank list for the chosen environment and request type with an HTTP GET and
	     * converts it to SelectItem entries. A null type throws before any network call. A network
	     * or parsing failure is printed and gives an empty list.
	     */
	    public List<SelectItem> getNpcibankListFetch(boolean isLive, RequestType requestType) {
	        if (requestType == null) {
	            throw new IllegalArgumentException("RequestType cannot be null");
	        }

	        String urlString = buildUrl(isLive, requestType);
	        String jsonResponse = null;
	        HttpURLConnection conn = null;

	        try {
	            URL url = new URL(urlString);
	            conn = (HttpURLConnection) url.openConnection();
	            conn.setRequestMethod("GET");
	            conn.setConnectTimeout(5000); // 5 sec timeout
	            conn.setReadTimeout(15000);   // 15 sec read timeout
	            conn.setRequestProperty("Accept", "application/json");

	            int responseCode = conn.getResponseCode();
	            // For a non-2xx status the body is read from the error stream. When the server
	            // sent no error body, getErrorStream returns null, the read throws, and the catch
	            // below returns the empty list.
	            InputStream is = (responseCode >= 200 && responseCode < 300)
	                    ? conn.getInputStream()
	                    : conn.getErrorStream();

	            jsonResponse = readResponse(is);

	            // ✅ Always check for HTTP error or invalid/empty JSON
	            if (responseCode < 200 || responseCode >= 300 || isInvalidJson(jsonResponse)) {
	                System.err.println("API failed, loading from DB backup...");
	            }

	            // Parsing runs whatever the status check found. A body that is not a JSON object
	            // makes the JSONObject constructor throw, which also ends in the empty list.
	            return parseBankList(jsonResponse);

	        } catch (Exception e) {
	            System.err.println("Error calling NPCI API: " + e.getMessage());
	        } finally {
	            if (conn != null) {
	                // Runs both after the return inside try and after an exception, so the
	                // connection is released on every path.
	                conn.disconnect();
	            }
	        }

	        // Reached only when the try block threw. An empty list is returned in that case.
	        return new ArrayList<>();
	    }

	    // ✅ Read full response safely
	    private String readResponse(InputStream is) throws IOException {
	        // Line breaks are dropped as lines are appended, which leaves JSON content unchanged.
	        // InputStreamReader is built without a charset, so the platform default charset
	        // decodes the bytes.
	        StringBuilder response = new StringBuilder();
	        try (BufferedReader br = new BufferedReader(new InputStreamReader(is))) {
	            String line;
	            while ((line = br.readLine()) != null) {
	                response.append(line);
	            }
	        }
	        return response.toString();
	    }
	    
	    // ✅ Simple JSON validation
	    private boolean isInvalidJson(String jsonResponse) {
	        // Returns true for null, for blank text, or for text that does not start with "{"
	        // after trimming. A top-level JSON array such as "[...]" therefore counts as invalid.
	        return jsonResponse == null || jsonResponse.trim().isEmpty() || !jsonResponse.trim().startsWith("{");
	    }

	    /**
	     * Accepts the array under either "liveBankList" or "banks", and uses liveBankList when
	     * both exist. optString gives "" for a missing bankId, so the isEmpty check skips those
	     * entries. A bank with id "ABCD" and name "Some Bank" becomes value "ABCD" with label
	     * "Some Bank (ABCD)".
	     */
	    private List<SelectItem> parseBankList(String jsonResponse) {
	        List<SelectItem> codeList = new ArrayList<>();
	        JSONObject jsonObj = new JSONObject(jsonResponse);
	        JSONArray jsonArray;

	        if (jsonObj.has("liveBankList")) {
	            jsonArray = jsonObj.getJSONArray("liveBankList");
	        } else if (jsonObj.has("banks")) {
	            jsonArray = jsonObj.getJSONArray("banks");
	        } else {
	            System.err.println("No valid bank list found in JSON.");
	            return codeList;
	        }

	        for (int i = 0; i < jsonArray.length(); i++) {
	            JSONObject bank = jsonArray.getJSONObject(i);
	            String bankId = bank.optString("bankId");
	            String bankName = bank.optString("bankName");
	            if (bankId != null && !bankId.isEmpty()) {
	                codeList.add(new SelectItem(bankId, bankName + " (" + bankId + ")"));
	            }
	        }
	        return codeList;
	    }

	    /**
	     * Reads the live or test base URL through DataBaseMethods.serviceSetting under
	     * enach_bank_url or enach_bank_uat_url, then adds the request type's suffix. For example,
	     * AMEND on live gives the live base followed by "/amend".
	     */
	    private String buildUrl(boolean isLive, RequestType requestType) {
	        String baseUrl = isLive
	                ? DataBaseMethods.serviceSetting("enach_bank_url", "https://enach.npci.org.in/apiservices/getLiveBankDtls")
	                : DataBaseMethods.serviceSetting("enach_bank_uat_url", "https://enachuat.npci.org.in:8086/apiservices_new/getLiveBankDtls");

	        String suffix = PATH_MAP.get(requestType);
	        // Guards against request types that have no entry in PATH_MAP.
	        if (suffix == null) {
	            throw new IllegalArgumentException("Invalid RequestType: " + requestType);
	        }
	        return baseUrl + suffix;
	    }

	 /**
	  * Inserts one mandate row with status INITIATED, on its own connection. It returns true only
	  * when executeUpdate finishes without an exception.
	  */
	 public boolean insertEmandateTxn(
			 	EmandateRequest ed, String branchId,
		        String userId,
		        String customerId,
		        String loanNo) {

		boolean flag = false;
		Connection con = null;
		PreparedStatement ps = null;

		try {
				con = DataBaseConnection.JAVAConnection();

				String query = "INSERT INTO hdfc_emandates ("
		                + "msg_id, branch_id, user_id, customer_id, loan_no, "
		                + "customer_name, customer_mobile, customer_email, customer_account_no, "
		                + "enc_customer_name, enc_customer_mobile, enc_customer_email, enc_customer_account_no, "
		                + "enc_short_code, enc_util_code, "
		                + "start_date, expiry_date, debit_amount, max_amount, frequency, sequence_type, "
		                + "ifsc_code, bank_code, account_type, channel, mandate_type, checksum, status"
		                + ") VALUES ("
		                + "?,?,?,?,?,"
		                + "?,?,?,?,"
		                + "?,?,?,?,"
		                + "?,?,"
		                + "?,?,?,?,?,?,"
		                + "?,?,?,?,?,?,?"
		                + ")";

				ps = con.prepareStatement(query);

				// m moves forward after each bind, from 1 through 28. The setter order must
				// therefore match the column list exactly, and a new column needs its placeholder
				// and its setter at the same position.
				int m = 1;

				// -------- Plain values --------
				ps.setString(m++, ed.getMsgId());
				ps.setString(m++, branchId);
				ps.setString(m++, userId);
				ps.setString(m++, customerId);
				ps.setString(m++, loanNo);

				ps.setString(m++, ed.getCustomerName());
				ps.setString(m++, ed.getCustomerMobile());
				ps.setString(m++, ed.getCustomerEmail());
				ps.setString(m++, ed.getCustomerAccountNo());

				// -------- Encrypted values --------
				ps.setString(m++, ed.getEncCustomerName());
				ps.setString(m++, ed.getEncCustomerMobile());
				ps.setString(m++, ed.getEncCustomerEmail());
				ps.setString(m++, ed.getEncCustomerAccountNo());

				ps.setString(m++, ed.getEncShortCode());
				ps.setString(m++, ed.getEncUtilCode());

				// -------- Mandate dates --------
				ps.setString(m++, ed.getCustomerStartDate());
				ps.setString(m++, ed.getCustomerExpiryDate());

				ps.setBigDecimal(m++, ed.getCustomerDebitAmount());
				ps.setBigDecimal(m++, ed.getCustomerMaxAmount());

				ps.setString(m++, ed.getCustomerDebitFrequency());
				ps.setString(m++, ed.getCustomerSequenceType());

				// The ifsc_code, bank_code and account_type columns take
				// getCustomerInstructedMemberId, getFiller6 and getFiller5. getTxnByMsgId reads
				// them back into the matching setters, so each pair must change together.
				ps.setString(m++, ed.getCustomerInstructedMemberId());
				ps.setString(m++, ed.getFiller6());
				ps.setString(m++, ed.getFiller5());
				ps.setString(m++, ed.getChannel());
				ps.setString(m++, ed.getMandateReqType());
				ps.setString(m++, ed.getCheckSum());
				ps.setString(m++, "INITIATED");

				ps.executeUpdate();
				flag = true;

		} catch (Exception e) {
				e.printStackTrace();
		} finally {
				try {
						if (ps != null) ps.close();
						if (con != null) con.close();
				} catch (Exception e) {
						e.printStackTrace();
				}
		}
		return flag;
	}


	 /**
	  * Loads the row with this msg_id into a new EmandateRequest, using only the first row if
	  * several match. It returns null when none matches or on error. It also reads umrn and
	  * ref_id, which insertEmandateTxn never writes. It does not copy branch_id, user_id,
	  * customer_id, loan_no or status.
	  */
	 public EmandateRequest getTxnByMsgId(String msgId) {

		EmandateRequest ed  = null;
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

			try {
					con = DataBaseConnection.JAVAConnection();

					String query = "SELECT * FROM hdfc_emandates WHERE msg_id = ?";

					ps = con.prepareStatement(query);

					ps.setString(1, msgId);

					rs = ps.executeQuery();

						if (rs.next()) {

						ed = new EmandateRequest();

						ed.setMsgId(rs.getString("msg_id"));

						ed.setCustomerName(rs.getString("customer_name"));
						ed.setCustomerMobile(rs.getString("customer_mobile"));
						ed.setCustomerEmail(rs.getString("customer_email"));
						ed.setCustomerAccountNo(rs.getString("customer_account_no"));

						ed.setEncCustomerName(rs.getString("enc_customer_name"));
						ed.setEncCustomerMobile(rs.getString("enc_customer_mobile"));
						ed.setEncCustomerEmail(rs.getString("enc_customer_email"));
						ed.setEncCustomerAccountNo(rs.getString("enc_customer_account_no"));

						ed.setEncShortCode(rs.getString("enc_short_code"));
						ed.setEncUtilCode(rs.getString("enc_util_code"));

						ed.setCustomerStartDate(rs.getString("start_date"));
						ed.setCustomerExpiryDate(rs.getString("expiry_date"));

						ed.setCustomerDebitAmount(rs.getBigDecimal("debit_amount"));
						ed.setCustomerMaxAmount(rs.getBigDecimal("max_amount"));

						ed.setCustomerDebitFrequency(rs.getString("frequency"));
						ed.setCustomerSequenceType(rs.getString("sequence_type"));

						ed.setCustomerInstructedMemberId(rs.getString("ifsc_code"));
						ed.setFiller6(rs.getString("bank_code"));
						ed.setFiller5(rs.getString("account_type"));

						ed.setChannel(rs.getString("channel"));
						ed.setMandateReqType(rs.getString("mandate_type"));
						ed.setCheckSum(rs.getString("checksum"));

						ed.setUmrn(rs.getString("umrn"));
						ed.setRefId(rs.getString("ref_id"));
					}

			} catch (Exception e) {
					e.printStackTrace();
			} finally {
					try {
							if (rs != null) rs.close();
							if (ps != null) ps.close();
							if (con != null) con.close();
					} catch (Exception e) {
							e.printStackTrace();
					}
			}

		return ed;
	}	

	 /**
	  * Sets the status of every row with this msg_id. It returns true only when at least one row
	  * changed.
	  */
	 public boolean updateMandateStatus(String msgId, String status) {
		 Connection conn = null;
	     PreparedStatement ps = null;
	     boolean flag = false;
	        
	        String query = "UPDATE hdfc_emandates SET status=? WHERE msg_id=?";

	        try {
	            conn = DataBaseConnection.JAVAConnection();
	            ps = conn.prepareStatement(query);
	            ps.setString(1, status);
	            ps.setString(2, msgId);
	            if (ps.executeUpdate() > 0) {
	            	flag = true;
	            }

	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	            if (ps != null) try { ps.close(); } catch (Exception e) {}
	            if (conn != null) try { conn.close(); } catch (Exception e) {}
	        }

	        return flag;
	    }

	 /**
	  * Updates the row with the request's id, writing getMandateReqType into both operation_type
	  * and mandate_type and setting updated_at to the database's current time. It returns false
	  * when no row has that id or on error.
	  */
	 public boolean updateMandateOperation(EmandateRequest act) {
		 	Connection conn = null;
	        PreparedStatement ps = null;
	        boolean flag = false;
	        
	        String query = "UPDATE hdfc_emandates "
	                     + "SET operation_type=?, status=?, mandate_type=?, updated_at=NOW() "
	                     + "WHERE id=?";

	        try {
	            conn = DataBaseConnection.JAVAConnection();
	            ps = conn.prepareStatement(query);

	            ps.setString(1, act.getMandateReqType());
	            ps.setString(2, act.getStatus());
	            ps.setString(3, act.getMandateReqType());
	            ps.setLong(4, act.getId());

	            if (ps.executeUpdate() > 0) {
	            	flag = true;
	            }

	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	            if (ps != null) try { ps.close(); } catch (Exception e) {}
	            if (conn != null) try { conn.close(); } catch (Exception e) {}
	        }

	        return flag;
	    }

	 /**
	  * Changes the msg_id of the row with this primary key. A null id fails while unboxing for
	  * setLong, and that failure is caught so the method returns false.
	  */
	 public boolean updateMsgId(Long id, String msgId) {
		 	Connection conn = null;
	        PreparedStatement ps = null;
	        boolean flag = false;
			String query = "UPDATE hdfc_emandates SET msg_id=? WHERE id=?";

	        try {
	            conn = DataBaseConnection.JAVAConnection();
	            ps = conn.prepareStatement(query);
	            ps.setString(1, msgId);
	            ps.setLong(2, id);

	            if (ps.executeUpdate() > 0) {
	            	flag = true;
	            }

	        } catch (Exception e) {
	            e.printStackTrace();
	        } finally {
	            if (ps != null) try { ps.close(); } catch (Exception e) {}
	            if (conn != null) try { conn.close(); } catch (Exception e) {}
	        }

	        return flag;
	    }

	 /**
	  * Returns active employees as dropdown items, labelled by name with dsacode as the value. The
	  * list is filtered by branch unless branchId is -1, and is empty on error.
	  */
	 public ArrayList<SelectItem> employeeList(int branchId) {
			ArrayList<SelectItem> list = new ArrayList<SelectItem>();
			try (Connection con = DataBaseConnection.JAVAConnection()) {
				Statement st = con.createStatement();
				String qurrt = "select name,dsacode from employee where status='active'  ";
				// The base query already contains a lowercase "where", so the branch filter is
				// added with "and".
				qurrt = selectQueWithBranch(qurrt, branchId);
				ResultSet rr = st.executeQuery(qurrt);
				while (rr.next()) {
					SelectItem ll = new SelectItem();
					ll.setLabel(rr.getString("name"));
					ll.setValue(rr.getString("dsacode"));
					list.add(ll);
				}
			} catch (Exception e) {
				
				e.printStackTrace();
			}
			return list;

		}

		/**
		 * Adds a branch_id filter to a query string. -1 leaves the query unchanged. The check is a
		 * case-sensitive search for "where" anywhere in the text. For example, "... where
		 * status='active'" with branch 3 becomes "... where status='active' and branch_id='3'".
		 */
		public String selectQueWithBranch(String qurrt, int branch) {

			if (branch == -1 ) {
			} else if (qurrt.contains("where")) {
				qurrt = qurrt + " and branch_id='" + branch + "'";
			} else {
				qurrt = qurrt + " where branch_id='" + branch + "'";
			}

			return qurrt;
		}
    
    
    /**
     * Uses the caller's connection to work out, for an approved loan, how many EMIs the paid
     * amount covers and how much is still due. The table name is loanType itself. grouploan rows
     * are matched on sub_loan_no and every other type on loanNo. With no approved row, the summary
     * is returned without being set.
     */
    public LoanEmiSummary getLoanEmiSummary(
	        String loanType,
	        String loanNo, Connection con) {

	    LoanEmiSummary summary = new LoanEmiSummary();

	    PreparedStatement ps = null;
	    ResultSet rs = null;

	    try {
	        String sql;
	        // The loan type becomes the table name, wrapped in the driver's identifier quotes so
	        // it cannot be read as part of the SQL syntax.
	        String tableName = quoteIdentifier(loanType, con);
	        if ("grouploan".equalsIgnoreCase(loanType)) {
	        	sql = "SELECT terms, emi, discount FROM " + tableName + " WHERE sub_loan_no=? AND status='Approve'";
	        } else {
	        	sql = "SELECT terms, emi, discount FROM " + tableName + " WHERE loanNo=? AND status='Approve'";
	        }

	        ps = con.prepareStatement(sql);
	        ps.setString(1, loanNo);
	        rs = ps.executeQuery();

	        if (rs.next()) {

	            int totalEmi = rs.getInt("terms");
	            double normalEmi = rs.getDouble("emi");
	            double discount = rs.getDouble("discount");

	            double paidAmount = db.loanPaidAmountByUser(loanType, loanNo, con);

	            summary.setTotalEmi(totalEmi);

	            // Applies the paid amount to EMIs in order. Each fully covered EMI counts as paid.
	            // The first uncovered EMI absorbs any leftover part-payment and resets the balance
	            // to 0, so every later EMI is due in full. For example, with 3 terms, EMI 1000,
	            // discount 100 and 1500 paid: EMI 1 is paid, EMI 2 has 500 due, and EMI 3 has 900
	            // due. That adds 1 paid, 2 pending and 1400 due.
	            for (int emiNo = 1; emiNo <= totalEmi; emiNo++) {

	                double payableEmi = normalEmi;

	                // Apply discount only on LAST EMI
	                if (emiNo == totalEmi) {
	                    payableEmi = payableEmi - discount;
	                }
	                
	                // Round-trips the amount through db.df so that comparisons and subtractions
	                // use the same rounding as the stored figures.
	                payableEmi=Double.parseDouble(db.df.format(payableEmi));
	                
	                
	                // An amount exactly equal to the EMI counts as paid.
	                if (paidAmount >= payableEmi) {
	                    summary.setPaidEmi(summary.getPaidEmi() + 1);
	                    paidAmount = paidAmount - payableEmi;
	                    paidAmount=Double.parseDouble(db.df.format(paidAmount));
	                } else {
	                    summary.setPendingEmi(summary.getPendingEmi() + 1);
	                    double dueAmount = payableEmi - paidAmount;
	                    summary.setTotalDueAmount(summary.getTotalDueAmount() + dueAmount);
	                    paidAmount = 0;
	                }
	            }
	            summary.setTotalDueAmount(Double.parseDouble(db.df.format(summary.getTotalDueAmount())));

	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	        // The error message is also passed to db.fileCreation.
	        db.fileCreation(e.getMessage());

	    } finally {
	        // Only the statement and result set are closed, because con belongs to the caller.
	        try { if (rs != null) rs.close(); } catch (Exception ignored) {}
	        try { if (ps != null) ps.close(); } catch (Exception ignored) {}
	    }

	    return summary;
	}

	/**
	 * Wraps a name in the driver's identifier quote and doubles any quote inside it. With a double
	 * quote as the quote string, a"b becomes "a""b". A driver that reports a blank quote string,
	 * as JDBC does when quoting is unsupported, causes an SQLException.
	 */
	private String quoteIdentifier(String name, Connection con) throws SQLException {
	    String quote = con.getMetaData().getIdentifierQuoteString();
	    if (quote == null || quote.trim().isEmpty()) {
	        throw new SQLException("Identifier quoting not supported");
	    }
	    quote = quote.trim();
	    return quote + name.replace(quote, quote + quote) + quote;
	}

}
