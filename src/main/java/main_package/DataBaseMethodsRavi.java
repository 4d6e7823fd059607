/*
 * Runs JDBC queries for a lending and payroll application: loan payment status from the app and
 * web payment tables, advance salary payments, employee and firm lookups, and the details of a
 * secure loan. Many methods use a Connection passed in by the caller and do not close it. Others
 * open their own through DataBaseConnection.JAVAConnection() inside try-with-resources. Most
 * failures are caught and printed, and the method then returns its starting default, such as
 * "unpaid", 0, an empty string, an empty list or a blank object. loanTypeByLoanNo turns a loan
 * number into a table name, which userIdByLoanNo, branchIdByLoanNo and checkLoanPaymentSource use
 * to build their queries.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Holds no per-request state apart from the db helper, so one instance can serve many calls as
 * long as each call is given its own connection or opens one.
 */
public class DataBaseMethodsRavi implements Serializable {

	/**
	 * Shared helper used by employeeDetail and directorDetail for photo path prefixes, and by
	 * checkLoanPaymentSource for the installment schedule.
	 */
	DataBaseMethods db = new DataBaseMethods();
	private static final long serialVersionUID = 1L;

	/**
	 * Reads only the newest app payment row for the loan, the one with the highest id. Its status
	 * maps as pending to "raised", active to "paid" and delete to "unpaid", ignoring case. Any
	 * other status, a null status, no row or an exception leaves the default "unpaid". For
	 * example, if the latest row is "Pending", the result is "raised", even when an older row is
	 * "active".
	 */
	public String checkAppLoanPaymentStatus(String loanNo, Connection conn) {
		
		String apiStatus = "unpaid";

		String sql = "select status FROM loan_payment_from_app "
				+ "WHERE loan_no = ? " + "ORDER BY id DESC LIMIT 1";

		try (PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, loanNo);

			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					String status = rs.getString("status");

					if (status != null) {

						if (status.equalsIgnoreCase("pending")) {
							apiStatus = "raised";
						} else if (status.equalsIgnoreCase("active")) {
							apiStatus = "paid";
						} else if (status.equalsIgnoreCase("delete")) {
							apiStatus = "unpaid";
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return apiStatus;
	}

	/**
	 * Reads the newest loanpayment row by id and reports "paid" only when receipt_status is
	 * "approved" and chequeStatus is "cleared", both ignoring case. For example, approved with a
	 * cheque still pending gives "unpaid".
	 */
	public String checkWebLoanPaymentStatus(String loanNo, Connection conn) {
		
		String apiStatus = "unpaid";

		String sql = "SELECT receipt_status, chequeStatus FROM loanpayment "
				+ "WHERE loanNo = ? " + "ORDER BY id DESC LIMIT 1";

		try (PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, loanNo);

			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					String receiptStatus = rs.getString("receipt_status");
					String chequeStatus = rs.getString("chequeStatus");

					// The constant is on the left of each comparison, so a null column compares as
					// false and the result is "unpaid" with no exception.
					if ("approved".equalsIgnoreCase(receiptStatus) && "cleared".equalsIgnoreCase(chequeStatus)) {
						apiStatus = "paid";
					} else {
						apiStatus = "unpaid";
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return apiStatus;
	}

	/**
	 * Marks an advance as inactive instead of deleting the row. Returns -1 when an active salary
	 * already exists for that employee code, month and year. Otherwise it returns the number of
	 * rows updated, which is 0 when the id does not match the given month, year and branch or is
	 * already inactive. It also returns 0 on any exception.
	 */
	public int deleteAdvanceSalaryPay(int id, String employeeCode, String month, String year, int branchId) {

		String checkQuery = "SELECT 1 FROM emp_salary "
				+ "WHERE employee_code=? AND salary_month=? AND salary_year=? AND salary_status='active' LIMIT 1";

		String updateQuery = "UPDATE emp_adv_salary_pay "
				+ "SET adv_salary_status='inactive' WHERE id=? AND month=? AND year=? AND branch_id=? AND adv_salary_status='active'";

		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			// The salary check runs first, so an advance can no longer be withdrawn once it may
			// have been counted against a processed salary.
			try (PreparedStatement checkPs = conn.prepareStatement(checkQuery)) {
				checkPs.setString(1, employeeCode);
				checkPs.setString(2, month);
				checkPs.setString(3, year);

				try (ResultSet rs = checkPs.executeQuery()) {
					if (rs.next()) {
						return -1; // Salary already processed
					}
				}
			}

			try (PreparedStatement ps = conn.prepareStatement(updateQuery)) {
				ps.setInt(1, id);
				ps.setString(2, month);
				ps.setString(3, year);
				ps.setInt(4, branchId);

				return ps.executeUpdate();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Adds up all active advances for the employee in that month, year and branch. COALESCE turns
	 * the empty-set NULL into 0, so no advances gives 0.0 rather than a null read. For example,
	 * active advances of 1500 and 500 give 2000.0. An exception also gives 0.0.
	 */
	public double getAdvanceSalaryAmount(String empId, String month, String year, int branchId) {
		double amount = 0.0;

		String query = "SELECT COALESCE(SUM(amount), 0) AS totalAmount FROM emp_adv_salary_pay "
				+ "WHERE empId=? AND month=? AND year=? AND branch_id=? AND adv_salary_status='active'";

		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement(query)) {

			ps.setString(1, empId);
			ps.setString(2, month);
			ps.setString(3, year);
			ps.setInt(4, branchId);

			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					amount = rs.getDouble("totalAmount");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return amount;
	}

	/**
	 * Lists active advances, newest pay date first and by id descending when dates tie. Each entry
	 * is flagged with whether an active salary exists for the month. That is the same condition
	 * that makes deleteAdvanceSalaryPay return -1, so entries flagged as paid cannot be withdrawn.
	 */
	public ArrayList<AdvanceSalaryPayInfo> getAdvanceSalaryPayList(String empId, String month, String year,
			int branchId) {
		ArrayList<AdvanceSalaryPayInfo> list = new ArrayList<>();

		String query = "SELECT * FROM emp_adv_salary_pay "
				+ "WHERE empId=? AND month=? AND year=? AND branch_id=? AND adv_salary_status='active' "
				+ "ORDER BY payDate DESC, id DESC";

		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement(query)) {

			ps.setString(1, empId);
			ps.setString(2, month);
			ps.setString(3, year);
			ps.setInt(4, branchId);

			// fetchEmployeeDetail opens a separate connection to turn the employee id (the uname)
			// into the dsacode that emp_salary is keyed on.
			String employeeCode = fetchEmployeeDetail(empId, "employeeCode");
			String salaryQuery = "SELECT 1 FROM emp_salary WHERE employee_code=? AND salary_month=? AND salary_year=? AND salary_status='active' LIMIT 1";

			try (PreparedStatement salaryPs = conn.prepareStatement(salaryQuery)) {
				salaryPs.setString(1, employeeCode);
				salaryPs.setString(2, month);
				salaryPs.setString(3, year);

				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						AdvanceSalaryPayInfo obj = new AdvanceSalaryPayInfo();
						obj.setId(rs.getInt("id"));
						obj.setEmpId(rs.getString("empId"));
						obj.setMonth(rs.getString("month"));
						obj.setYear(rs.getString("year"));
						obj.setAmount(rs.getString("amount"));
						obj.setPayMode(rs.getString("payMode"));
						obj.setBankName(rs.getString("bank_name"));
						obj.setBankBranch(rs.getString("bank_branch"));
						obj.setDescription(rs.getString("description"));
						obj.setChequeNo(rs.getString("chq_no"));
						obj.setPayDate(rs.getDate("payDate"));
						obj.setChequeDate(rs.getDate("chq_date"));

						boolean salaryPaid = false;
						// The salary query has fixed parameters, so it gives the same answer for
						// every advance row, but it is run again for each row.
						try (ResultSet salaryRs = salaryPs.executeQuery()) {
							if (salaryRs.next())
								salaryPaid = true;
						}

						obj.setSalaryPaid(salaryPaid);
						list.add(obj);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Inserts a new advance that is always active and returns the insert count, normally 1, or 0
	 * on any exception. A null payDate fails while being formatted and also gives 0. bankName,
	 * chequeNo and the other text fields are stored exactly as given.
	 */
	public int addAdvanceSalaryPay(String empId, String month, String year, String amount, int branchId, Date payDate,
			String payMode, String bankName, String bankBranch, String description, String chequeNo, Date chequeDate) {

		String query = "INSERT INTO emp_adv_salary_pay (empId, month, year, amount, branch_id, payDate, payMode, bank_name, bank_branch, description, chq_no, chq_date, adv_salary_status) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement(query)) {

			ps.setString(1, empId);
			ps.setString(2, month);
			ps.setString(3, year);
			ps.setString(4, amount);
			ps.setInt(5, branchId);
			// Formats payDate as a calendar day in the Asia/Kolkata zone before converting it, so
			// the stored date is the day in that zone and not in the JVM default zone. For
			// example, an instant just after midnight there that is still the previous day in UTC
			// is stored as the later day. chequeDate skips this step and is built straight from
			// its milliseconds.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Kolkata")); 
	        String dateString = sdf.format(payDate);
	        java.sql.Date sqlPayDate = java.sql.Date.valueOf(dateString);
	        ps.setDate(6, sqlPayDate);
			ps.setString(7, payMode);
			ps.setString(8, bankName);
			ps.setString(9, bankBranch);
			ps.setString(10, description);
			ps.setString(11, chequeNo);
			// A missing cheque date is stored as SQL NULL because the constructor would fail on a
			// null value.
			if (chequeDate != null) {
				ps.setDate(12, new java.sql.Date(chequeDate.getTime()));
			} else {
				ps.setNull(12, java.sql.Types.DATE);
			}

			ps.setString(13, "active");

			return ps.executeUpdate();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns the user's attendance rows for the database server's current date (CURDATE). Each
	 * row becomes a JSON object keyed by column name, with every value read as a string. No rows
	 * or an exception gives an empty array.
	 */
	public JSONArray todayAttendanceByUserId(String userId, Connection conn) {
		JSONArray list = new JSONArray();

		try {
			String query = "SELECT * FROM attendance_table WHERE userid = ? AND attendance_date = CURDATE()";

			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, userId);

			ResultSet rs = st.executeQuery();

			while (rs.next()) {
				JSONObject obj = new JSONObject();
				ResultSetMetaData rsmd = rs.getMetaData();

				for (int i = 1; i <= rsmd.getColumnCount(); i++) {
					String key = rsmd.getColumnName(i);
					String value = rs.getString(i);
					obj.put(key, value);

				}
				list.add(obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Looks up an active employee by uname and returns null when there is no match or when any
	 * step throws. The uname is stored in the shareholder number field of UserInfo.
	 */
	public UserInfo employeeDetail(String userId, Connection conn) {
		
		try {
			UserInfo uu = new UserInfo();

			String query = "SELECT uname, name, email_id, mobile, address, other_photo "
					+ "FROM employee WHERE uname = ? AND status = 'active' LIMIT 1";

			try (PreparedStatement ps = conn.prepareStatement(query)) {

				ps.setString(1, userId);

				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next()) {

						uu.setShareHolderNo(rs.getString("uname"));
						uu.setName(rs.getString("name"));
						uu.setMobile(rs.getString("mobile"));
						uu.setAddress(rs.getString("address"));
						// The photo is the view path prefix from db, read on the same connection,
						// followed by other_photo. A null other_photo is concatenated as the text
						// "null".
						uu.setApplicant_photo(db.fileViewPathDetail(conn) + rs.getString("other_photo"));
						uu.setEmail(rs.getString("email_id"));

					} else {
						return null;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}

			return uu;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Records a customer payment made from the app and returns 1 when the insert affects at least
	 * one row, otherwise 0. A null startDate throws before the try block, so that exception
	 * reaches the caller instead of producing 0. payment_source is always "Customer".
	 */
	public int paymentRequest2(int branchId, String employee, Date startDate, String loanType, String loanNo,
			String amount, String payMode, String savingType, String transactionId, String response, String attendance,
			String paymentProof) {
		PreparedStatement st;
		int j = 0;
		// An empty or null savingType is stored as "N/A", so the column never receives an empty
		// value from this method.
		if (savingType == null || savingType.equals("")) {
			savingType = "N/A";
		}
		// Truncates the payment time to midnight in the JVM default time zone. For example,
		// 15:42:10.5 becomes 00:00:00.0 on the same day, so pay_date holds only the day.
		Timestamp mDate = new Timestamp(startDate.getTime());
		mDate.setHours(0);
		mDate.setMinutes(0);
		mDate.setSeconds(0);
		mDate.setNanos(0);
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "insert into loan_payment_from_app(employee,loan_type,loan_no,pay_date,amount,pay_mode,saving_type,transaction_id,response,attendance,branch_id,payment_proof,payment_source) values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
			st = conn.prepareStatement(query);
			st.setString(1, employee);
			st.setString(2, loanType);
			st.setString(3, loanNo);
			st.setTimestamp(4, mDate);
			st.setString(5, amount);
			st.setString(6, payMode);
			st.setString(7, savingType);
			st.setString(8, transactionId);
			st.setString(9, response);
			st.setString(10, attendance);
			st.setInt(11, branchId);
			st.setString(12, paymentProof);
			st.setString(13, "Customer");
			int i = st.executeUpdate();
			if (i >= 1) {
				j++;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return j;
	}

	/**
	 * Chooses the loan table by substring, tested in the order GL, SL, BL. Anything else maps to
	 * "personalloan". A number containing both GL and SL, such as "GLSL7", is therefore treated as
	 * "grouploan". A null loanNo throws.
	 */
	public String loanTypeByLoanNo(String loanNo) {

		if (loanNo.contains("GL")) {
			return "grouploan";
		} else if (loanNo.contains("SL")) {
			return "secure_loan";
		} else if (loanNo.contains("BL")) {
			return "business_loan";
		} else {
			return "personalloan";
		}

	}

	/**
	 * Opens its own connection and returns one field of the employee found by uname, chosen by a
	 * case-insensitive type key. "funtion" and "esicNo" return an empty string and "state" returns
	 * a fixed literal. An unknown key, no employee or any exception returns "", and exceptions
	 * here are not printed.
	 */
	public String fetchEmployeeDetail(String employee, String type) {

		String value = "";
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String sql = " select * from employee where uname = ?";
			try (PreparedStatement ps = conn.prepareStatement(sql)) {
				ps.setString(1, employee);
				try (ResultSet rs = ps.executeQuery()) {

					if (rs.next()) {
						if (type.equalsIgnoreCase("salaryAmount")) {
							return value = rs.getString("salary");
						} else if (type.equalsIgnoreCase("employeeName")) {
							return value = rs.getString("name");
						} else if (type.equalsIgnoreCase("employeeCode")) {
							return value = rs.getString("dsacode");
						} else if (type.equalsIgnoreCase("funtion")) {
							return value = "";
						} else if (type.equalsIgnoreCase("panNo")) {
							return value = rs.getString("pan_card");
						} else if (type.equalsIgnoreCase("pfNo")) {
							return value = rs.getString("pf_acc");
						} else if (type.equalsIgnoreCase("branch")) {
							return value = rs.getString("bank_branch");
						} else if (type.equalsIgnoreCase("uanNo")) {
							return value = rs.getString("uan");
						} else if (type.equalsIgnoreCase("state")) {
							return value = "rajasthan";
						} else if (type.equalsIgnoreCase("esicNo")) {
							return value = "";
						} else if (type.equalsIgnoreCase("designation")) {
							// The designation column holds an id, which is resolved to a name
							// through hrm_basic under the "Designation" group on the same
							// connection.
							int id = rs.getInt("designation");
							System.out
									.println("spj" + rs.getInt("designation") + fetchhrmNsmeById("Designation", conn, id));
							return value = fetchhrmNsmeById("Designation", conn, id);
						} else if (type.equalsIgnoreCase("bankName1")) {
							String bankName = rs.getString("bank_name");
							return value = bankName;
						} else if (type.equalsIgnoreCase("bankAccNo")) {
							return value = rs.getString("bank_account_no");
						} else if (type.equalsIgnoreCase("dateOfJoin")) {
							return value = rs.getString("doj");
						}
					}
				}
			}
		} catch (Exception e) {
		}

		return value;
	}

	/**
	 * Returns the name for an id within an hrm_basic group, or an empty string when there is none.
	 * Unlike most methods here, SQLException is passed to the caller.
	 */
	public String fetchhrmNsmeById(String groupname, Connection conn, int id) throws SQLException {
		String name = "";
		String sql = "select * from hrm_basic where group_name=? AND id=? ";
		PreparedStatement st = conn.prepareStatement(sql);
		st.setString(1, groupname);
		st.setInt(2, id);
		ResultSet rs = st.executeQuery();
		if (rs.next()) {
			name = rs.getString("name");
		}
		return name;
	}

	/**
	 * Finds the user_id on the loan's own table. Group loans are looked up by sub_loan_no and the
	 * other tables by loanNo. Returns an empty string when there is no row or an error occurs.
	 */
	public String userIdByLoanNo(String loanNo, Connection conn) {
		String userId = "";
		String loanType = loanTypeByLoanNo(loanNo);
		
		if (loanType.isEmpty()) {
			return userId;
		}
		
		String loanColumn = loanType.equals("grouploan") ? "sub_loan_no" : "loanNo";
		// The table name is concatenated because a placeholder cannot bind an identifier. It is
		// always one of the four literals that loanTypeByLoanNo returns.
		String query = "SELECT user_id FROM " + loanType + " WHERE " + loanColumn + " = ? LIMIT 1";

		try (PreparedStatement ps = conn.prepareStatement(query)) {

			ps.setString(1, loanNo);

			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					userId = rs.getString("user_id");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return userId;
	}
	
	/**
	 * Same lookup as userIdByLoanNo, but returns branch_id. It gives 0 when the loan is not found
	 * or the query fails.
	 */
	public int branchIdByLoanNo(String loanNo, Connection conn) {
	    int branchId = 0;
	    String loanType = loanTypeByLoanNo(loanNo);

	    if (loanType.isEmpty()) {
	        return branchId;
	    }

	    String loanColumn = loanType.equals("grouploan") ? "sub_loan_no" : "loanNo";
	    String query = "SELECT branch_id FROM " + loanType + " WHERE " + loanColumn + " = ? LIMIT 1";

	    try (PreparedStatement ps = conn.prepareStatement(query)) {
	        ps.setString(1, loanNo);

	        try (ResultSet rs = ps.executeQuery()) {
	            if (rs.next()) {
	                branchId = rs.getInt("branch_id");
	            }
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return branchId;
	}


	/**
	 * Reads the first firm_detail row into a UserInfo, using the director's name, father's name,
	 * the firm mobile and the four address parts. When there is no row or an error occurs, the
	 * object is returned with none of these fields set.
	 */
	public UserInfo directorDetail() {

		UserInfo uu = new UserInfo();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			Statement st = conn.createStatement();
			String sql = "select mobile_no, address1, address2, address3, address4,director_name, director_f_name, director_photo_path from firm_detail limit 1";
			ResultSet ss = st.executeQuery(sql);
			if (ss.next()) {

				uu.setMobile(ss.getString("mobile_no"));
				// The address parts are joined with ", ", so a null part appears as "null" in the
				// text.
				String address = "";
				address = ss.getString("address1") + ", " + ss.getString("address2") + ", " + ss.getString("address3")
						+ ", " + ss.getString("address4");
				uu.setAddress(address);
				uu.setName(ss.getString("director_name"));
				uu.setFather_husband_name(ss.getString("director_f_name"));
				// filePathDetail is called on db just before its onlineFileViewPath field is used
				// as the photo prefix.
				db.filePathDetail(conn);
				System.out.println("" + ss.getString("director_photo_path"));
				uu.setApplicant_photo(db.onlineFileViewPath + ss.getString("director_photo_path"));

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return uu;
	}

	/**
	 * True only when a debit_loan row for the loan has status 'cleared'. No row or an error gives
	 * false.
	 */
	public boolean isLoanDisbursed(String loanNo, Connection conn) {

		boolean status = false;
		String query = "select loanNo from debit_loan where loanNo=? and status='cleared' limit 1";
		try (PreparedStatement ps = conn.prepareStatement(query)) {
			ps.setString(1, loanNo);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					status = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return status;
	}

	/**
	 * Returns app_link from the first firm_detail row, or an empty string if there is none or the
	 * query fails.
	 */
	public String appLink() {
		
		String appLink = "";

		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			String query = "select app_link from firm_detail limit 1";

			try (PreparedStatement ps = conn.prepareStatement(query); ResultSet rs = ps.executeQuery()) {

				if (rs.next()) {
					appLink = rs.getString("app_link");
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return appLink;
	}

	/**
	 * Works out who collected the installment due on searchDate. It finds the installment in the
	 * schedule from db.loanInstallment and checks its status. For a Paid installment, it checks
	 * for an active app payment on that day and the web loanpayment row for the same installment
	 * number. Every path returns a JSON object with loanNo and status, and "error" is used when an
	 * exception occurs.
	 */
	public JSONObject checkLoanPaymentSource(String loanNo, Date searchDate, Connection conn) {
		
		DataBaseMethodTaheer dbt = new DataBaseMethodTaheer();
		ArrayList<LoanInfo> loanEmiList = new ArrayList<LoanInfo>();
		String loanType = loanTypeByLoanNo(loanNo);
		loanEmiList = db.loanInstallment(loanType, loanNo, conn);
		JSONObject obj = new JSONObject();
		String emiNo = "";
		String emiStatus = "";

		// Both dates are compared as dd/MM/yyyy text, so the time of day is ignored. For example,
		// an installment at 00:00 matches a search at 14:30 on the same day. Only the first
		// matching installment is used.
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		String searchDateStr = sdf.format(searchDate);

		for (LoanInfo emi : loanEmiList) {
			if (emi.getInstallDate() != null) {
				if (searchDateStr.equals(sdf.format(emi.getInstallDate()))) {
					emiNo = String.valueOf(emi.getSno());
					emiStatus = emi.getStatus();
					break;
				}
			}
		}
		
		System.out.println("Emi No = "+emiNo);
		System.out.println("Emi Status = "+emiStatus);
		
		// No installment on that day means there is no emiNo to report, so the object carries only
		// the loan number and "not found".
		if (emiNo.isEmpty()) {
			obj.put("loanNo", loanNo);
			obj.put("status", "Payment Entry Not Found");
			obj.put("source", "not found");
			return obj;
		}
		
		if ("Due".equalsIgnoreCase(emiStatus)) {
			obj.put("loanNo", loanNo);
			obj.put("emiNo", emiNo);
			obj.put("status", "Due");
			obj.put("source", "");
			return obj;
		}
		
		// Only a Paid installment goes on to the payment tables. Any status other than Due or Paid
		// is reported as not found.
		if (!"Paid".equalsIgnoreCase(emiStatus)) {
			obj.put("loanNo", loanNo);
			obj.put("emiNo", emiNo);
			obj.put("status", "Payment Entry Not Found");
			obj.put("source", "not found");
			return obj;
		}		
		
		try {
			boolean appEntryFound = false;
			String appAmount = "";
			String appUserId = "";
			
			// Takes the latest active app payment whose pay_date falls on the search day. It only
			// marks the app as a candidate source.
			String query = "select loan_no, amount, employee from loan_payment_from_app "
			             + "where loan_no=? and DATE(pay_date)=? and status='active' order by pay_date desc limit 1";

			try (PreparedStatement ps = conn.prepareStatement(query)) {
				ps.setString(1, loanNo);
				ps.setDate(2, new java.sql.Date(searchDate.getTime()));

				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next()) {
						appEntryFound = true;
						appAmount = rs.getString("amount");
						appUserId = rs.getString("employee");
					}
				}
			}

			// Credit is given to the app only when a web loanpayment row also exists for this
			// installment. Without that row, even a found app entry ends as "Payment Entry Not
			// Found".
			query = "select loanNo, amount, user_id, emi_no from loanpayment where loanNo=? and emi_no=? ";
			
			try (PreparedStatement ps = conn.prepareStatement(query)) {
				ps.setString(1, loanNo);
				ps.setString(2, emiNo);

				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next()) {
						String paidEmiNo = rs.getString("emi_no");
						System.out.println("paidEmiNo = "+paidEmiNo);

						// Installment numbers are compared as exact text. emiNo comes from
						// String.valueOf of an int, so a stored "03" would not match "3".
						if (emiNo.equals(paidEmiNo)) {
							
							// When both exist, the app entry wins, and its amount and employee are
							// reported instead of the web row's.
							if (appEntryFound) {
								obj.put("loanNo", loanNo);
								obj.put("emiNo", emiNo);
								obj.put("amount", appAmount);
								obj.put("userId", appUserId);
								obj.put("empName", getEmployeeName(appUserId, conn));
								obj.put("status", "Paid by App");
								obj.put("source", "Paid by App");

							} else {
								String empUserId = rs.getString("user_id");
								obj.put("loanNo", rs.getString("loanNo"));
								obj.put("emiNo", paidEmiNo);
								obj.put("amount", rs.getString("amount"));
								obj.put("userId", empUserId);
								obj.put("empName", getEmployeeName(empUserId, conn));
								obj.put("status", "Paid by Web");
								obj.put("source", "Paid by Web");
							}

							return obj;
						}
					}
				}
			}

			obj.put("loanNo", loanNo);
			obj.put("emiNo", emiNo);
			obj.put("amount", "");
			obj.put("userId", "");
			obj.put("status", "Payment Entry Not Found");
			obj.put("source", "not found");
			return obj;

		} catch (Exception e) {
			e.printStackTrace();

			obj.put("loanNo", loanNo);
			obj.put("emiNo", emiNo);
			obj.put("amount", "");
			obj.put("userId", "");
			obj.put("status", "error");
			obj.put("source", "error");
			return obj;
		}

	}

	/**
	 * Returns the employee's name by uname, or an empty string when there is no match or an error
	 * occurs.
	 */
	public String getEmployeeName(String userId, Connection conn) {
		String name = "";
		try {
			String query = "select name from employee where uname=?";
			try (PreparedStatement ps = conn.prepareStatement(query)) {
				ps.setString(1, userId);
				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next()) {
						name = rs.getString("name");
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}

	/**
	 * Returns loanNo from the secure_loan row with the highest id, or an empty string when the
	 * table is empty.
	 */
	public String latestPersonalLoanNo(Connection conn) {
		String loanNo = "";
		try {
			PreparedStatement ps = conn.prepareStatement("select loanNo from secure_loan order by id desc limit 1");
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				loanNo = rs.getString("loanNo");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return loanNo;

	}

	/**
	 * Formats approvalDate as dd/MM/yyyy. A null date makes format throw, which is caught, so the
	 * result stays "".
	 */
	public String approvalDateByLoanNo(String loanNo, Connection conn) {
		String date = "";
		try {
			PreparedStatement ps = conn.prepareStatement("select approvalDate from secure_loan where loanNo=?");
			ps.setString(1, loanNo);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				date = new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("approvalDate"));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * Joins secure_loan to branch_allocate_table on branch_id. A loan without a matching branch
	 * gives "".
	 */
	public String branchNameByLoanNo(String loanNo, Connection conn) {
		String branchName = "";
		try {
			PreparedStatement ps = conn.prepareStatement(
					"SELECT b.branch_name FROM secure_loan v, branch_allocate_table b WHERE v.branch_id = b.branch_id AND v.loanNo=?");
			ps.setString(1, loanNo);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				branchName = rs.getString("branch_name");
				System.out.println("branchName = "+branchName);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return branchName;
	}
	
	/**
	 * Because of the LEFT JOIN, a loan with no shareholder_info row still matches, and every field
	 * is then null. An unknown loan number returns an empty UserInfo.
	 */
	public UserInfo applicantDetailsByLoanNo(String loanNo, Connection conn) {
		
		UserInfo info = new UserInfo();
		try {
			PreparedStatement ps = conn.prepareStatement(
					"SELECT s.* FROM secure_loan l "
							+ "LEFT JOIN shareholder_info s ON l.shareholderno = s.shareholderno WHERE l.loanNo = ?");
			ps.setString(1, loanNo);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				info.setName(rs.getString("first_applicantName"));
				info.setBank_accountNo(rs.getString("bank_accountNo"));
				info.setAddress(rs.getString("address"));
				info.setDob(rs.getDate("dob"));
				info.setSignPhoto(rs.getString("signPhoto"));
				info.setFather_husband_name(rs.getString("father_husband_name"));
				info.setMobile(rs.getString("mobile"));
				info.setUniqueId(rs.getString("unique_id"));
				info.setMonthlyIncome(rs.getString("monthly_income"));
				System.out.println("Sign Photo = "+info.getSignPhoto());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}
	
	/**
	 * Slots hold company, model, market value, registration number, engine number and chassis
	 * number, in that order. The engine and chassis numbers are in the reverse of the SELECT
	 * order. All slots stay null when there is no row.
	 */
	public String[] vehicleDetailsByLoanNo(String loanNo, Connection conn) {
		
		String[] data = new String[6];

		try {
			PreparedStatement ps = conn.prepareStatement(
					"SELECT v_company, v_model, v_marketvalue,v_regno,v_chesisno,v_engineno FROM secure_loan_other WHERE loan_no=?");
			ps.setString(1, loanNo);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				data[0] = rs.getString("v_company");
				data[1] = rs.getString("v_model");
				data[2] = rs.getString("v_marketvalue");
				data[3] = rs.getString("v_regno");
				data[4] = rs.getString("v_engineno");
				data[5] = rs.getString("v_chesisno");
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return data;

	}
	
	/**
	 * Slots 0 to 3 are the loan amount, interest, terms and EMI. Slot 4 is the EMI in words and
	 * slot 5 is the due date as dd/MM/yyyy. A null or non-numeric EMI throws at the parse, which
	 * is caught, so slots 4 and 5 stay null.
	 */
	public String[] secureLoanMainDataByLoanNo(String loanNo, Connection conn) {

		String[] data = new String[6];
		try {

			PreparedStatement ps = conn.prepareStatement(
					"SELECT loanAmount, interest, terms, emi,emi_due_date  FROM secure_loan WHERE loanNo=?");

			ps.setString(1, loanNo);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				data[0] = rs.getString("loanAmount");
				data[1] = rs.getString("interest");
				data[2] = rs.getString("terms");
				data[3] = rs.getString("emi");
				// The EMI is truncated to an int before it is spelled out. For example, "1234.75"
				// becomes 1234 and then "One Thousand Two Hundred Thirty Four".
				data[4] = numberToWords((int)Double.parseDouble(data[3]));
				if (rs.getDate("emi_due_date") != null) {
					data[5] = new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("emi_due_date"));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	/**
	 * Spells out whole numbers from 0 to 99999 by recursing on hundreds and thousands. 100000 and
	 * above come back as plain digits. Some results keep extra spaces: 40 gives "Forty " and 1000
	 * gives "One Thousand ", and 0 gives "". A negative number indexes outside the array and
	 * throws.
	 */
	public String numberToWords(int num) {
       String[] ones = { "", "One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten", "Eleven",
               "Twelve", "Thirteen", "Fourteen", "Fifteen", "Sixteen", "Seventeen", "Eighteen", "Nineteen" };
       String[] tens = { "", "", "Twenty", "Thirty", "Forty", "Fifty", "Sixty", "Seventy", "Eighty", "Ninety" };

       if (num < 20)
           return ones[num];
       if (num < 100)
           return tens[num / 10] + " " + ones[num % 10];
       if (num < 1000)
           return ones[num / 100] + " Hundred " + numberToWords(num % 100);
       if (num < 100000)
           return (numberToWords(num / 1000) + " Thousand " + numberToWords(num % 1000));
       return String.valueOf(num);
   }
	
	/**
	 * Returns the firm name from the first firm_detail row, or "" when there is none.
	 */
	public String companyName(Connection conn) {
		String companyName = "";
		try {
			PreparedStatement ps = conn.prepareStatement("SELECT name FROM firm_detail LIMIT 1");
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				companyName = rs.getString("name");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return companyName;
	}
	
	/**
	 * Joins the four firm address parts with ", ". A null part appears as "null" in the text, and
	 * no row gives "".
	 */
	public String companyAddress(Connection conn) {
		String address = "";
		try {
			PreparedStatement ps = conn.prepareStatement("SELECT address1,address2,address3,address4 FROM firm_detail LIMIT 1");
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				address = rs.getString("address1")+", "+rs.getString("address2")+", "
						+rs.getString("address3")+", "+rs.getString("address4");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return address;
	}
	
	/**
	 * Returns only the first address line of the firm, or "" when there is none.
	 */
	public String companyAddress1(Connection conn) {
		String companyName = "";
		try {
			PreparedStatement ps = conn.prepareStatement("SELECT address1 FROM firm_detail LIMIT 1");
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				companyName = rs.getString("address1");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return companyName;
	}
	
	/**
	 * Delegates to DataBaseMethods.preEmiChargeCalculationMethod with the secure_loan table and
	 * returns 0.0 if that call throws.
	 */
	public double preEmiByLoanNo(String loanNo, Connection conn) {
		double preEmi = 0.0;
		try {
			DataBaseMethods dbm = new DataBaseMethods();
			preEmi = dbm.preEmiChargeCalculationMethod(loanNo, "secure_loan", conn);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return preEmi;
	}
	
	/**
	 * Returns the mobile down payment. The default, when there is no row or an error occurs, is a
	 * single space and not an empty string.
	 */
	public String downPaymentByLoanNo(String loanNo, Connection conn) {
		String downPayment = " ";
		try {
			PreparedStatement ps = conn.prepareStatement("SELECT mob_down_payment FROM secure_loan WHERE loanNo=?");
			ps.setString(1, loanNo);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				downPayment = rs.getString("mob_down_payment");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return downPayment;
	}
	
	/**
	 * Takes the amount of the newest debit_loan row whatever its status. It returns "0" when there
	 * is none.
	 */
	public String disbursementAmountByLoanNo(String loanNo, Connection conn) {
		String amount = "0";
		try {
			PreparedStatement ps = conn.prepareStatement("SELECT amount FROM debit_loan WHERE loanNo=? ORDER BY id DESC LIMIT 1");
			ps.setString(1, loanNo);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				amount = rs.getString("amount");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return amount;
	}

	/**
	 * The inner join on mob_dealer means a loan with no dealer, or an unknown dealer id, gives "".
	 */
	public String dealerNameByLoanNo(String loanNo, Connection conn) {
		String dealerName = "";
		try {
			PreparedStatement ps = conn.prepareStatement(
					"SELECT d.name FROM secure_loan s INNER JOIN dealers d ON s.mob_dealer = d.id WHERE s.loanNo=?");
			ps.setString(1, loanNo);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				dealerName = rs.getString("name");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dealerName;
	}
	
	/**
	 * Same join as dealerNameByLoanNo, returning the dealer's account number, or "" when there is
	 * no dealer.
	 */
	public String dealerAccountNoByLoanNo(String loanNo, Connection conn) {
		String accountNo = "";
		try {
			PreparedStatement ps = conn.prepareStatement(
					"SELECT d.account_number FROM secure_loan s INNER JOIN dealers d ON s.mob_dealer = d.id WHERE s.loanNo=?");
			ps.setString(1, loanNo);
			ResultSet rs = ps.executeQuery();
			if (rs.next()) {
				accountNo = rs.getString("account_number");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return accountNo;
	}
	
	/**
	 * Returns the date of the earliest cleared debit_loan row by ascending id, or null when the
	 * loan has none. SQLException goes to the caller instead of being printed.
	 */
	public Date loanDisburseDateByLoanNo(String loanNo, Connection conn) throws SQLException {
		Date date = null;
		String query = "select date from debit_loan where loanNo=? and status='cleared' order by id limit 1";
		try (PreparedStatement ps = conn.prepareStatement(query)) {
			ps.setString(1, loanNo);
			try (ResultSet rs = ps.executeQuery()) {
				if (rs.next()) {
					date = rs.getDate("date");
				}
			}
		}		
		return date;
	}

}
