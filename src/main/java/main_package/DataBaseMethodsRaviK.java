/*
 * Queries and updates loan, deposit, payment, member, employee, PTP, category and product tables
 * over JDBC, and turns the rows into sums, strings, model objects or SelectItem options for JSF
 * pages. Methods that take a Connection borrow it and leave it open for the caller. The others
 * open their own connection through DataBaseConnection.JAVAConnection() and close it before
 * returning. Branch scoping is added by appending a clause to finished query text with
 * selectQueWithBranch, and several methods splice yyyy-MM-dd text from sdfForDb into their SQL.
 * Failures are printed and become a neutral result such as 0, an empty string, an empty or partial
 * list, false or null, so a caller cannot tell an empty result from a failed query.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import other_package.DealerInfo;

import elralia.DataBaseReportMethods;

/**
 * Because the class is Serializable, every non-transient field below, including the formatters and
 * the two helper objects, must also be serializable when an instance is written out.
 */
public class DataBaseMethodsRaviK implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Held as yyyy-MM-dd text. In this class it is read and replaced only through the getter and
	 * setter at the end.
	 */
	String startSessionDateStr = "2017-04-01";
	/**
	 * The pattern keeps at most two fraction digits and drops trailing zeros, so 7.0 formats as 7
	 * and 7.5 as 7.5.
	 */
	DecimalFormat dc = new DecimalFormat("##.##");
	/**
	 * Display pattern of day/month/year with slashes. paidChequeBounceCharges builds its own
	 * instance with the same pattern instead of using this one.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Shared DataBaseMethods instance. ddList sends its branch filter and all of its per-row
	 * lookups through it, and entryBackDaysByUserId also calls it.
	 */
	DataBaseMethods db = new DataBaseMethods();
	DataBaseReportMethods dbrm = new DataBaseReportMethods();
	/**
	 * Formats a Date as yyyy-MM-dd. The date-range sums splice this text between quotes in their
	 * SQL, and showPtpReport binds it as a string, so both bounds compare as whole calendar days.
	 */
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

	/** Finds an unpaid approved loan of the member, other than the one being disbursed, for preclosure */
	public String selectLoanPreLoanNo(Connection conn, String disbloanNo, String loanType, String memeberNo) {

		// Holds the row being examined. It is returned only when it differs from disbloanNo; when
		// no match is found the method returns an empty string, not this variable.
		String loanNo = "";

		// The tables are searched in this order: personal, secure, then group loans. Group loans
		// are keyed by teamLeader and return sub_loan_no, so a group loan is found only when the
		// member number is that of the group leader.
		String[] queries = { "SELECT loanNo FROM personalloan "
				+ "WHERE shareholderno=? AND paidStatus='unpaid' AND status='Approve'",

				"SELECT loanNo FROM secure_loan "
						+ "WHERE shareholderno=? AND paidStatus='unpaid' AND status='Approve'",

				"SELECT sub_loan_no FROM grouploan "
						+ "WHERE teamLeader=? AND paidStatus='unpaid' AND status='Approve'" };

		String query;
		
		// i runs from 1 to 3 only to index queries[i - 1]. The array order decides which table
		// wins when the member has unpaid loans in several tables.
		for (int i = 1; i <= 3; i++) {
			query = queries[i - 1];
			// The restructure condition is appended after each base WHERE so that it joins with
			// AND, which keeps loans that were already restructured out of preclosure.
			try (PreparedStatement st = conn.prepareStatement(query + " AND restructure_status = 'no' ")) {	
				st.setString(1, memeberNo);
					
				try (ResultSet rs = st.executeQuery()) {

					while (rs.next()) {

						loanNo = rs.getString(1);

						System.out.println("Checking PreClose Loan = " + loanNo + " | Current Disburse Loan = "
								+ disbloanNo);

						// The loan now being disbursed is skipped, and the first other loan ends
						// the whole search. Example: a member has unpaid personal loans A and B
						// and A is being disbursed; the rows come as A then B, so B is returned
						// and the later tables are never queried.
						if (!loanNo.equals(disbloanNo)) {

							System.out.println("OLD LOAN SELECTED FOR PRECLOSURE = " + loanNo);

							return loanNo;
						}
					}
				}

			} catch (Exception e) {
				// A failure on one table is printed and the loop moves on to the next table
				// instead of stopping.
				e.printStackTrace();
			}
		}

		System.out.println("NO OLD LOAN FOUND FOR PRECLOSURE");

		// An empty string means none of the three tables holds another unpaid, approved,
		// unrestructured loan for this member.
		return "";
	}
	/********************************************************************************************************/
	public String getEmployeeDetailByEmpName(Connection conn, String selectedName) {
		String department = "";
		String city = "";
		String doj = "";

		// The result is department, city and doj joined with '#', in that order. String
		// concatenation turns a null column into the text null, so a missing city gives
		// Sales#null#... .
		String detail = "";

		try {
			// limit 1 means only the first matching employee is used when uname is not unique;
			// there is no ORDER BY to decide which one that is.
			String query = "select department, city, doj from employee where uname=? limit 1";
			try (PreparedStatement ps = conn.prepareStatement(query);) {
				ps.setString(1, selectedName);

				try (ResultSet rs = ps.executeQuery();) {
					if (rs.next()) {
						department = rs.getString("department");
						city = rs.getString("city");
						doj = rs.getString("doj");

						detail = department + "#" + city + "#" + doj;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (Exception emp) {
				emp.printStackTrace();
			}
		} catch (Exception e4) {
			e4.printStackTrace();
		}
		// Empty string both when no employee matches and when a query fails.
		return detail;
	}

	/********************************************************************************************************/

	public double monthlyDepositMaturityBetweenDate(int branchId, Date startDate, Date endDate,
			String payMode) {

		// Both bounds are formatted as yyyy-MM-dd and compared with >= and <=, so rows on the
		// start day and on the end day are both counted.
		String dt = sdfForDb.format(startDate);
		String et = sdfForDb.format(endDate);

		String qq = "";

		// Opens its own connection, which try-with-resources closes together with the statement
		// and result set.
		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			try (Statement st = conn.createStatement()) {
				// payMode selects the filter. cash, in any case, keeps cash rows; bank keeps every
				// mode other than cash and Transfer; any other value sums all cleared rows. A null
				// payMode throws inside the try, so the method returns 0.
				if (payMode.equalsIgnoreCase("cash")) {
					qq = "select sum(maturity_value) from returned_amount_info " + "where date>='" + dt
							+ "' and date<='" + et + "' and " + "chequeStatus='cleared' and paymentMode='cash'  ";
				} else if (payMode.equalsIgnoreCase("bank")) {
					qq = "select sum(maturity_value) from returned_amount_info " + "where date>='" + dt
							+ "' and date<='" + et + "' and "
							+ "chequeStatus='cleared' and paymentMode not in ('cash','Transfer')  ";

				} else {
					qq = "select sum(maturity_value) from returned_amount_info " + "where date>='" + dt
							+ "' and date<='" + et + "' and chequeStatus='cleared'   ";

				}

				// The built query already contains where, so selectQueWithBranch appends ' and
				// ...' with the branch condition at the end.
				try (ResultSet rr = st.executeQuery(selectQueWithBranch(qq, branchId))) {

					if (rr.next()) {
						// The column is read by its generated label sum(maturity_value). SUM over
						// no rows gives SQL NULL, and getDouble returns 0 for NULL, so an empty
						// range also yields 0.
						return rr.getDouble("sum(maturity_value)");
					}

				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;

	}

	/**
	 * Package-private. It has the same shape as the maturity sum but works over cleared debit_loan
	 * rows. cash is matched with equals here, unlike bank, so Cash or CASH falls into the last
	 * branch and sums every mode.
	 */
	double monthlyDisburseLoanBetweenDate(int branchId, Date startDate, Date endDate, String payMode) {

		String dt = sdfForDb.format(startDate);
		String et = sdfForDb.format(endDate);
		String qq = "";
		ArrayList<Double> bonusList = new ArrayList<Double>();

		// Uses its own connection, which try-with-resources releases.
		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			try (Statement st = conn.createStatement()) {

				if (payMode.equals("cash")) {
					qq = "select sum(amount) from debit_loan " + "where date>='" + dt + "' and date<='" + et
							+ "' and status='cleared' and paymentMode='cash' ";

				} else if (payMode.equalsIgnoreCase("bank")) {
					qq = "select sum(amount) from debit_loan " + "where date>='" + dt + "' and date<='" + et
							+ "' and " + "status='cleared' and paymentMode not in ('cash','Transfer') ";

				} else {
					qq = "select sum(amount) from debit_loan " + "where date>='" + dt + "' and date<='" + et
							+ "' and status='cleared' ";

				}

				// The branch condition is appended after the status test. The label read back,
				// sum(amount), must match the select list exactly.
				try (ResultSet rr = st.executeQuery(selectQueWithBranch(qq, branchId))) {
					if (rr.next()) {
						return rr.getDouble("sum(amount)");
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;

	}

	/**
	 * Sums approved receipts with cleared cheques in the inclusive day range, with no pay-mode
	 * split. It runs on the caller's connection, which stays open.
	 */
	public double monthlyDepositCollectionBetweenDate(int branchId, Date startDate, Date endDate,Connection conn) {

		String dt = sdfForDb.format(startDate);
		String et = sdfForDb.format(endDate);
		String qq = "";

		try  {

			Statement st = conn.createStatement();

			qq = "select sum(amount) from payment_receipt " + "where date>='" + dt + "' and date<='" + et
					+ "' and receipt_status='approved' and chequeStatus='cleared' ";

			// The branch filter is appended by selectQueWithBranch. A NULL sum reads as 0.
			ResultSet rr = st.executeQuery(selectQueWithBranch(qq, branchId));
			if (rr.next()) {
				return rr.getDouble("sum(amount)");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;

	}

	/**
	 * Sums approved, cleared loan payments in the inclusive pay_date range on the caller's
	 * connection. An unknown payMode here means bank, that is every mode except cash and Transfer,
	 * and both drops the mode filter.
	 */
	public double monthlyEmiCollectionBetweenDate(int branchId, Date startDate, Date endDate, String payMode,
			String amtType,Connection conn) {
		System.out.println("monthStrt date" + startDate);
		double amt = 0;
		String dt = sdfForDb.format(startDate);
		String et = sdfForDb.format(endDate);
		String qq = "";
		ArrayList<Double> bonusList = new ArrayList<Double>();
		try  {
			Statement st = conn.createStatement();
			if (payMode.equals("cash")) {

				// Cash collections also require transfer_to_bank='N/A', so cash rows marked as
				// moved to a bank are left out.
				qq = "select sum(amount), sum(interestAmount) from loanpayment " + "where pay_date>='" + dt
						+ "' and pay_date<='" + et
						+ "' and receipt_status='approved' and chequeStatus='cleared' and pay_mode='cash' and transfer_to_bank='N/A' ";
			} else if (payMode.equals("both")) {
				qq = "select sum(amount), sum(interestAmount) from loanpayment " + "where pay_date>='" + dt
						+ "' and pay_date<='" + et
						+ "' and receipt_status='approved' and chequeStatus='cleared' ";
			} else {
				qq = "select sum(amount), sum(interestAmount) from loanpayment " + "where pay_date>='" + dt
						+ "' and pay_date<='" + et
						+ "' and receipt_status='approved' and chequeStatus='cleared' and pay_mode not in ('cash','Transfer') ";

			}
			System.out.println("noob:" + selectQueWithBranch(qq, branchId));
			ResultSet rr = st.executeQuery(selectQueWithBranch(qq, branchId));
			// amtType splits the single row. Principal gives sum(amount) minus
			// sum(interestAmount), Interest gives sum(interestAmount), and anything else gives
			// sum(amount). Example: sums of 10000 and 1500 give 8500, 1500 and 10000 respectively.
			if (rr.next()) {
				if (amtType.equalsIgnoreCase("Principal"))
					amt = rr.getDouble("sum(amount)") - rr.getDouble("sum(interestAmount)");
				else if (amtType.equalsIgnoreCase("Interest"))
					amt = rr.getDouble("sum(interestAmount)");
				else {
					amt = rr.getDouble("sum(amount)");
					 System.out.println(amt);
					 
				}
			}

		} catch (Exception e) {

			e.printStackTrace();
		}

		// 0 when there is no row, when both sums are NULL, or when any step throws.
		return amt;
	}

	/**
	 * Appends a branch condition to the end of a finished query, so the text must end inside its
	 * WHERE conditions, with no ORDER BY or GROUP BY after them. Example: select x from t where
	 * a=1 with branchId 7 becomes select x from t where a=1 and branch_id='7'.
	 */
	public String selectQueWithBranch(String query, int branchId) {

		// A branchId of -1 takes the condition text from DataBaseMethods.branchBuilder() instead
		// of using a single id.
		if (branchId == -1) {
			// The test is a case-sensitive substring search for lowercase where. A query therefore
			// takes the ' and' form only when it already contains that lowercase word.
			if (query.contains("where")) {
				query += " and " + new DataBaseMethods().branchBuilder();
			} else {
				query += " where" + new DataBaseMethods().branchBuilder();

			}

		} else {
			if (query.contains("where")) {
				// The id is wrapped in quotes, so branch_id is compared against text.
				query += " and branch_id='" + branchId + "'";
			} else {
				query += " where branch_id='" + branchId + "'";

			}
		}

		return query;
	}

	/**
	 * Same rule, but the branch column is qualified by tableName for joined queries. Example:
	 * tableName p and branchId 3 append and p.branch_id='3'.
	 */
	public String selectQueWithBranch(String query, int branchId, String tableName) {

		if (branchId == -1) {
			if (query.contains("where")) {
				query += " and " + new DataBaseMethods().branchBuilder(tableName);
			} else {
				query += " where" + new DataBaseMethods().branchBuilder(tableName);

			}

		} else {
			if (query.contains("where")) {
				query += " and " + tableName + ".branch_id='" + branchId + "'";
			} else {
				query += " where " + tableName + ".branch_id='" + branchId + "'";

			}
		}
		return query;
	}

	/** List of Map Tag **/
	public List<String> userList(String name, int branchId) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Matches active employees of one branch whose uname or name contains the search text.
			// An empty name becomes %% and matches everyone, and a null name is concatenated as
			// the text null.
			String query = "SELECT uname, name FROM employee WHERE status='active' " + "AND branch_id=? "
					+ "AND (uname LIKE ? " + "OR name LIKE ?) " + "ORDER BY uname";
			try (PreparedStatement st = conn.prepareStatement(query)) {
				// branchId is bound as a string, and the database compares it with branch_id.
				st.setString(1, String.valueOf(branchId));
				st.setString(2, "%" + name + "%");
				st.setString(3, "%" + name + "%");

				ResultSet rs = st.executeQuery();
				while (rs.next()) {
					// Each entry reads 'uname / name', so a caller that needs only the uname has
					// to take the text before ' / '.
					list.add(rs.getString("uname") + " / " + rs.getString("name"));
				}
				rs.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/********************************************************************************************************/
	public List<String> dsaList(String dName, int branchId) {
		ArrayList<String> list = new ArrayList<String>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Same search as userList, run against active DSA rows, matching code or name and
			// ordered by code.
			String query = "SELECT code, name FROM dsa WHERE status='active' " + "AND branch_id=? "
					+ "AND (code LIKE ? " + "OR name LIKE ?) " + "ORDER BY code";
			try (PreparedStatement st = conn.prepareStatement(query)) {
				st.setString(1, String.valueOf(branchId));
				st.setString(2, "%" + dName + "%");
				st.setString(3, "%" + dName + "%");

				ResultSet rs = st.executeQuery();
				while (rs.next()) {
					// Entries read 'code / name'.
					list.add(rs.getString("code") + " / " + rs.getString("name"));
				}
				rs.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/********************************************************************************************************/
	public String getDsaNameByCode(String dsaCode, int branchId) {
	    String dsaName = "";
	    Connection conn = null;
	    PreparedStatement ps = null;
	    ResultSet rs = null;

	    try {
	        conn = DataBaseConnection.JAVAConnection();
	        // Only active DSA rows of the given branch count, so an inactive or unknown code
	        // returns an empty string.
	        String query = "SELECT name FROM dsa WHERE code = ? AND branch_id = ? AND status='active'";
	        ps = conn.prepareStatement(query);
	        ps.setString(1, dsaCode);
	        ps.setInt(2, branchId);
	        rs = ps.executeQuery();

	        if (rs.next()) {
	            dsaName = rs.getString("name");
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        // Closed in reverse order of opening. Each is null-checked because a failure can
	        // happen before it was assigned.
	        try {
	            if (rs != null) rs.close();
	            if (ps != null) ps.close();
	            if (conn != null) conn.close();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    return dsaName;
	}
	
	/********************************************************************************************************/
	public String userIdByuserType(String userType,Connection conn) {

		// type is not unique, so only the first userid returned is used; with no ORDER BY, the
		// database decides which row comes first.
		String sql = "SELECT userid FROM login WHERE type=?";

		try  {
			try (PreparedStatement ps = conn.prepareStatement(sql)) {

				ps.setString(1, userType);

				try (ResultSet rs = ps.executeQuery()) {
					if (rs.next()) {
						return rs.getString("userid");
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Empty string when no login has this type or the query fails.
		return "";
	}

	/********************************************************************************************************/
	public ArrayList<SelectItem> userAppList(int branchId) {
		ArrayList<SelectItem> list = new ArrayList<SelectItem>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			try (Statement st = conn.createStatement()) {
				// The branch id is concatenated in quotes rather than bound. The results are
				// active employees sorted by uname.
				String query = "SELECT uname, name FROM employee WHERE status='active' " + "AND branch_id='" + branchId
						+ "' " + "ORDER BY uname";

				ResultSet rs = st.executeQuery(query);
				while (rs.next()) {
					// The value is the bare uname, so a selection yields it directly, while the
					// label adds ' / name'.
					list.add(new SelectItem(rs.getString("uname"),
							rs.getString("uname") + " / " + rs.getString("name")));
				}
				rs.close();
				st.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/********************************************************************************************************/
	public ArrayList<dsaWiseInfo> webWiseCollection(Date startDate, Date endDate, String reportType, String webType,
			String uid, int branchId) {

		// Builds one dsaWiseInfo for each approved, cleared loan payment in the branch and the
		// inclusive date range, leaving out payments mirrored in loan_payment_from_app.
		ArrayList<dsaWiseInfo> dsaCollection = new ArrayList<dsaWiseInfo>();
		System.out.println("Method is running for WEB data");
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = DataBaseConnection.JAVAConnection();

			// Placeholders come in this order: start date, end date, branch id, then the optional
			// loan type and the optional user id. The conditions below add them in the same order
			// the binding code expects.
			String query = "SELECT lp.* " + "FROM loanpayment lp "
					+ "WHERE lp.receipt_status='approved' AND lp.chequeStatus='cleared' AND lp.pay_date BETWEEN ? AND ? "
					+ "AND lp.branch_id=? ";

			// all skips the loan-type filter. The same test guards the binding further down, and
			// the two must change together or later placeholders shift.
			if (!"all".equalsIgnoreCase(reportType)) {
				query += "AND lp.loanType=? ";
			}

			// webType employee with uid all limits rows to users whose login type is employee and
			// adds no placeholder. Any specific uid adds a user_id placeholder instead, whatever
			// webType is, so the binding only needs to test uid.
			if ("employee".equalsIgnoreCase(webType) && "all".equalsIgnoreCase(uid)) {
				query += "AND EXISTS ( " + "SELECT 1 FROM login l " + "WHERE l.userid = lp.user_id "
						+ "AND l.type = 'employee'  )";
			} else if (!"all".equalsIgnoreCase(uid)) {
				query += "AND lp.user_id=? ";
			}

			// skip payments that were already received through the app
			query += "AND NOT EXISTS (" + "    SELECT 1" + "    FROM loan_payment_from_app app"
					+ "    WHERE app.loan_no = lp.loanNo ";

			// A payment is excluded only when loan number, collecting user, pay date, loan type
			// and branch all match an app row; a difference in any one keeps the payment in the
			// report.
			query += "   AND app.employee = lp.user_id ";

			query += "   AND app.pay_date = lp.pay_date" + "    AND app.loan_type = lp.loanType"
					+ "    AND app.branch_id = lp.branch_id ) ";

			query += "ORDER BY lp.pay_date ASC";
			System.out.println("Query before inputs : " + query);

			ps = conn.prepareStatement(query);

			// index advances after every bind. Example: with a specific reportType and uid u1, the
			// dates go to 1 and 2, the branch to 3, the loan type to 4 and the user to 5; with
			// both set to all, only 1 to 3 are bound.
			int index = 1;
			ps.setDate(index++, new java.sql.Date(startDate.getTime()));
			ps.setDate(index++, new java.sql.Date(endDate.getTime()));
			ps.setInt(index++, branchId);

			if (!"all".equalsIgnoreCase(reportType)) {
				ps.setString(index++, reportType);
			}

			if (!"all".equalsIgnoreCase(uid)) {
				ps.setString(index++, uid);
			}

			System.out.println("UID = " + uid);

			rs = ps.executeQuery();
			int sno = 1;
			int count = 1;

			while (rs.next()) {
				count++;
				dsaWiseInfo info = new dsaWiseInfo();
				info.setSno(sno++);
				info.setLoanNo(rs.getString("loanNo"));
				// The name lookup runs a second query on the same open connection for each row. It
				// falls back to the raw user_id when no active employee matches.
				info.setDsaName(getEmployeeNameByUname(rs.getString("user_id"), conn));
				info.setLoanType(rs.getString("loanType"));
				info.setAmount(rs.getDouble("amount"));
				info.setPaydate(rs.getDate("pay_date"));

				dsaCollection.add(info);
			}

			System.out.println("query after all the inputs:: " + query);

		} catch (Exception e) {
			// Rows gathered before a failure stay in the list, so a partial report can be
			// returned.
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
				if (conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return dsaCollection;
	}

	public ArrayList<dsaWiseInfo> appWiseCollection(Date startDate, Date endDate, String reportType, String userName, int branchId) {

	    ArrayList<dsaWiseInfo> dsaCollection = new ArrayList<>();
	    System.out.println("method is reuning for app data::"); 
	    Connection conn = null;
	    PreparedStatement ps = null;
	    ResultSet rs = null;

	    try {
	        conn = DataBaseConnection.JAVAConnection();

	        // Reads active app payments directly. Unlike webWiseCollection, it applies no receipt
	        // or cheque status filter.
	        String query = "SELECT * " +
	                       "FROM loan_payment_from_app " +
	                       "WHERE status='active' " +
	                       "AND pay_date BETWEEN ? AND ? " +
	                       "AND branch_id=? ";

	        // The optional filters add placeholders after the two dates and the branch, in the
	        // same order as the binds below.
	        if (!"all".equalsIgnoreCase(reportType)) {
	            query += " AND loan_type=? ";
	        }

	        if (!"all".equalsIgnoreCase(userName)) {
	            query += " AND employee=? ";
	        }

	        // Rows are grouped by employee rather than ordered by date.
	        query += " ORDER BY employee ";

	        ps = conn.prepareStatement(query);

	        int index = 1;
	        ps.setDate(index++, new java.sql.Date(startDate.getTime()));
	        ps.setDate(index++, new java.sql.Date(endDate.getTime()));
	        ps.setInt(index++, branchId);

	        if (!"all".equalsIgnoreCase(reportType)) {
	            ps.setString(index++, reportType);
	        }

	        if (!"all".equalsIgnoreCase(userName)) {
	            ps.setString(index++, userName);
	        }

	        rs = ps.executeQuery();

	        int sno = 1;
	        while (rs.next()) {
	            dsaWiseInfo info = new dsaWiseInfo();
	            info.setSno(sno++);
	            info.setLoanNo(rs.getString("loan_no"));
	            // dsaName carries the raw employee value stored on the app row, not a name looked
	            // up from employee.
	            info.setDsaName(rs.getString("employee"));
	            info.setAmount(rs.getDouble("amount"));
	            info.setPaydate(rs.getDate("pay_date"));
	            info.setLoanType(rs.getString("loan_type"));
	            dsaCollection.add(info);
	        }

	        System.out.println("query after all the inputs:: " + query);

	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            if (rs != null) rs.close();
	            if (ps != null) ps.close();
	            if (conn != null) conn.close();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    return dsaCollection;
	}

	 /**
	  * Reads on the caller's connection and closes only its own statement and result set.
	  */
	 public String getEmployeeNameByUname(String uname, Connection conn) {
		    String employeeName = "";
		    PreparedStatement ps = null;
		    ResultSet rs = null;

		    try {
		        // Only active employees match, so an inactive user also falls back to the uname.
		        String query = "SELECT name FROM employee WHERE uname=? AND status='active'";
		        ps = conn.prepareStatement(query);
		        ps.setString(1, uname);
		        rs = ps.executeQuery();

		        if (rs.next()) {
		            employeeName = rs.getString("name");
		        } else {
		            employeeName = uname; // fallback to uname if not found
		        }

		    } catch (Exception e) {
		        e.printStackTrace();
		    } finally {
		        try {
		            if (rs != null) rs.close();
		            if (ps != null) ps.close();
		        } catch (Exception e) {
		            e.printStackTrace();
		        }
		    }

		    // Empty string only if the query throws; otherwise the result is a name or the uname
		    // itself.
		    return employeeName;
		}
	 
	 /**
	  * Returns the employee's entry_back_days, or 0 when no employee row matches or the query
	  * fails.
	  */
	 public int entryBackDaysByUserId(String userId, Connection conn) {
		   db.userId();
		    int days = 0;
		    
		    try {
		        PreparedStatement ps = conn.prepareStatement("SELECT entry_back_days FROM employee WHERE uname=?");
		        ps.setString(1, userId);
		        
		        ResultSet rs = ps.executeQuery();
		        if (rs.next()) {
		            days = rs.getInt("entry_back_days");
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		    
		    return days;
		}

	 /********************************************************************************************************/
	public ArrayList<dsaWiseInfo> dsaWiseCollection(Date startDate, Date endDate, String reportType, String dsaCode,
			int branchId) {

		ArrayList<dsaWiseInfo> dsaCollection = new ArrayList<dsaWiseInfo>();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = DataBaseConnection.JAVAConnection();

			// loan_type is always filtered here, so reportType has no all option; only dsaCode
			// accepts all.
			String query = "SELECT * " + "FROM loan_payment_from_app " + "WHERE status='active' "
					+ "AND pay_date BETWEEN ? AND ? " + "AND branch_id=? AND loan_type=? ";

			if (!"all".equalsIgnoreCase(dsaCode)) {
				query += "AND employee=? ";
			}

			query += "ORDER BY employee";
			System.out.println(query);
			ps = conn.prepareStatement(query);

			// Fixed indexes: dates at 1 and 2, branch at 3, loan type at 4, and employee at 5 only
			// when dsaCode is not all.
			ps.setDate(1, new java.sql.Date(startDate.getTime()));
			ps.setDate(2, new java.sql.Date(endDate.getTime()));
			ps.setInt(3, branchId);
			ps.setString(4, reportType);

			if (!"all".equalsIgnoreCase(dsaCode)) {
				ps.setString(5, dsaCode);
			}

			rs = ps.executeQuery();

			int sno = 1;
			while (rs.next()) {
				dsaWiseInfo info = new dsaWiseInfo();

				info.setSno(sno++);
				info.setLoanNo(rs.getString("loan_no"));
				// dsaName holds the raw employee value, and the loan type is not copied onto the
				// row.
				info.setDsaName(rs.getString("employee"));
				info.setAmount(rs.getDouble("amount"));
				info.setPaydate(rs.getDate("pay_date"));
			
				System.out.println("DSA Code : " + dsaCode);
				System.out.println("Report Type : " + reportType);
				System.out.println("Branch : " + branchId);
				System.out.println("Date : " + new java.sql.Date(startDate.getTime()));
				dsaCollection.add(info);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
				if (conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return dsaCollection;
	}

	 /********************************************************************************************************/
	public String getDsaUNameById(String dsaCode, int branchId) {

        String dsaName = "";
        Connection conn = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            conn = DataBaseConnection.JAVAConnection();

            // Finds the employee linked to a DSA code in the branch. The tab after dsacode is
            // ordinary whitespace to SQL.
            String query = "SELECT dsacode, uname FROM employee WHERE dsacode\t = ? AND branch_id = ?";

            ps = conn.prepareStatement(query);
            ps.setString(1, dsaCode);
            ps.setInt(2, branchId);

            rs = ps.executeQuery();

            if (rs.next()) {
                // Returns the employee's uname, not a display name, or an empty string when no
                // employee carries this code.
                dsaName = rs.getString("uname");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (rs != null) rs.close();
                if (ps != null) ps.close();
                if (conn != null) conn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dsaName;
    
	}

	/********************************************************************************************************/
	public ArrayList<CollectionInfo> report(String loanType, Date startDate,int searchBase) {

	    System.out.println("fetch MIS Report is calling:::+++");
	    // Builds one CollectionInfo for each approved, unpaid loan in the given table that was
	    // disbursed on or before the selected date.
	    ArrayList<CollectionInfo> mislist = new ArrayList<>();

	    Connection conn = null;
	    PreparedStatement ps = null;
	    ResultSet rs = null;

	   

	    try {
	        conn = DataBaseConnection.JAVAConnection();
	        // Every figure is computed in SQL on DECIMAL(15,2) casts. Example: loanAmount 10000,
	        // emi 1000 and terms 12 give total_payable 12000, total_interest 2000 and
	        // interest_per_emi about 166.67. Zero-interest loans report every interest figure as 0
	        // and treat all payments as principal.
	        String query =
	        	    "SELECT " +

	        	    // LOAN DETAILS
	        	    "    p.loanNo, " +
	        	    "    p.shareholderno, " +
	        	    "    p.frequency, " +
	        	    "    p.emi_due_date, " +
	        	    "    CAST(p.loanAmount AS DECIMAL(15,2)) AS loan_amount, " +
	        	    "    CAST(p.emi AS DECIMAL(15,2)) AS emi, " +
	        	    "    CAST(p.terms AS DECIMAL(15,2)) AS terms, " +
	        	    "    CAST(p.interest AS DECIMAL(15,2)) AS interest_rate, " +

	        	    // TOTAL PAYABLE
	        	    "    ( " +
	        	    "        CAST(p.emi AS DECIMAL(15,2)) * CAST(p.terms AS DECIMAL(15,2)) " +
	        	    "    ) AS total_payable, " +

	        	    // TOTAL INTEREST
	        	    "    CASE " +
	        	    "        WHEN CAST(p.interest AS DECIMAL(15,2)) = 0 THEN 0 " +
	        	    "        ELSE ( " +
	        	    "            (CAST(p.emi AS DECIMAL(15,2)) * CAST(p.terms AS DECIMAL(15,2))) " +
	        	    "            - CAST(p.loanAmount AS DECIMAL(15,2)) " +
	        	    "        ) " +
	        	    "    END AS total_interest, " +

	        	    // INTEREST PER EMI
	        	    "    CASE " +
	        	    "        WHEN CAST(p.interest AS DECIMAL(15,2)) = 0 THEN 0 " +
	        	    "        ELSE ( " +
	        	    "            ( " +
	        	    "                (CAST(p.emi AS DECIMAL(15,2)) * CAST(p.terms AS DECIMAL(15,2))) " +
	        	    "                - CAST(p.loanAmount AS DECIMAL(15,2)) " +
	        	    "            ) / NULLIF(CAST(p.terms AS DECIMAL(15,2)), 0) " +
	        	    "        ) " +
	        	    "    END AS interest_per_emi, " +

	        	    // TOTAL PRINCIPAL
	        	    "    CAST(p.loanAmount AS DECIMAL(15,2)) AS total_principal, " +

	        	    // TOTAL PAID (CAPPED)
	        	    "    LEAST( " +
	        	    "        COALESCE(lp.total_paid, 0), " +
	        	    "        (CAST(p.emi AS DECIMAL(15,2)) * CAST(p.terms AS DECIMAL(15,2))) " +
	        	    "    ) AS total_paid, " +

	        	    // INTEREST PAID
	        	    "    CASE " +
	        	    "        WHEN CAST(p.interest AS DECIMAL(15,2)) = 0 THEN 0 " +
	        	    "        ELSE COALESCE(lp.interest_paid, 0) " +
	        	    "    END AS interest_paid, " +

	        	    // PRINCIPAL PAID
	        	    "    CASE " +
	        	    "        WHEN CAST(p.interest AS DECIMAL(15,2)) = 0 THEN " +
	        	    "            LEAST( " +
	        	    "                COALESCE(lp.total_paid, 0), " +
	        	    "                CAST(p.loanAmount AS DECIMAL(15,2)) " +
	        	    "            ) " +
	        	    "        ELSE " +
	        	    "            LEAST( " +
	        	    "                (COALESCE(lp.total_paid, 0) - COALESCE(lp.interest_paid, 0)), " +
	        	    "                CAST(p.loanAmount AS DECIMAL(15,2)) " +
	        	    "            ) " +
	        	    "    END AS principal_paid, " +

	        	    // INTEREST REMAINING
	        	    "    CASE " +
	        	    "        WHEN CAST(p.interest AS DECIMAL(15,2)) = 0 THEN 0 " +
	        	    "        ELSE ( " +
	        	    "            ( " +
	        	    "                (CAST(p.emi AS DECIMAL(15,2)) * CAST(p.terms AS DECIMAL(15,2))) " +
	        	    "                - CAST(p.loanAmount AS DECIMAL(15,2)) " +
	        	    "            ) - COALESCE(lp.interest_paid, 0) " +
	        	    "        ) " +
	        	    "    END AS interest_remaining, " +

	        	    // PRINCIPAL REMAINING
	        	    "    CASE " +
	        	    "        WHEN CAST(p.interest AS DECIMAL(15,2)) = 0 THEN " +
	        	    "            GREATEST( " +
	        	    "                CAST(p.loanAmount AS DECIMAL(15,2)) " +
	        	    "                - LEAST( " +
	        	    "                    COALESCE(lp.total_paid, 0), " +
	        	    "                    CAST(p.loanAmount AS DECIMAL(15,2)) " +
	        	    "                ), " +
	        	    "                0 " +
	        	    "            ) " +
	        	    "        ELSE " +
	        	    "            GREATEST( " +
	        	    "                CAST(p.loanAmount AS DECIMAL(15,2)) " +
	        	    "                - LEAST( " +
	        	    "                    GREATEST( " +
	        	    "                        COALESCE(lp.total_paid, 0) " +
	        	    "                        - COALESCE(lp.interest_paid, 0), " +
	        	    "                        0 " +
	        	    "                    ), " +
	        	    "                    CAST(p.loanAmount AS DECIMAL(15,2)) " +
	        	    "                ), " +
	        	    "                0 " +
	        	    "            ) " +
	        	    "    END AS principal_remaining, " +

	        	    // TOTAL REMAINING
	        	    "    GREATEST( " +
	        	    "        ( " +
	        	    "            (CAST(p.emi AS DECIMAL(15,2)) * CAST(p.terms AS DECIMAL(15,2))) " +
	        	    "            - COALESCE(lp.total_paid, 0) " +
	        	    "        ), " +
	        	    "        0 " +
	        	    "    ) AS total_remaining " +

	        	    "FROM " + loanType + " p " +

	        	    // DISBURSED LOANS ON OR BEFORE SELECTED DATE
	        	    "INNER JOIN ( " +
	        	    "    SELECT " +
	        	    "        loanNo, " +
	        	    "        MAX(date) AS disbursement_date " +
	        	    "    FROM debit_loan " +
	        	    "    WHERE date <= ? " +
	        	    "    GROUP BY loanNo " +
	        	    ") dl ON dl.loanNo = p.loanNo " +

	        	    // PAYMENTS ON OR BEFORE SELECTED DATE
	        	    "LEFT JOIN ( " +
	        	    "    SELECT " +
	        	    "        loanNo, " +
	        	    "        SUM(CAST(amount AS DECIMAL(15,2))) AS total_paid, " +
	        	    "        SUM(CAST(interestAmount AS DECIMAL(15,2))) AS interest_paid " +
	        	    "    FROM loanpayment " +
	        	    "    WHERE receipt_status = 'approved' " +
	        	    "      AND pay_date <= ? " +
	        	    "    GROUP BY loanNo " +
	        	    ") lp ON lp.loanNo = p.loanNo " +

	        	    "WHERE p.status = 'approve' " +
	        	    "  AND p.paidStatus = 'unpaid' " +

	        	    "ORDER BY p.loanNo";
	        

	        // Payments are capped: total_paid cannot exceed emi*terms, and principal_paid cannot
	        // exceed loanAmount. Continuing the example, approved payments of 5000 with 900
	        // interest give principal_paid 4100, principal_remaining 5900, interest_remaining 1100
	        // and total_remaining 7000. Loans with no payments take 0 through COALESCE.
	        System.out.println("query" + query);
	        // loanType is spliced in as the table name, so it must name a table with loanNo,
	        // shareholderno, frequency, emi_due_date, loanAmount, emi, terms, interest, status and
	        // paidStatus. The inner join to debit_loan keeps only loans with a disbursement dated
	        // on or before the selected date.
	        ps = conn.prepareStatement(query);

	        // both subqueries are cut off at the selected date
	        ps.setDate(1, new java.sql.Date(startDate.getTime())); // <= date
	        // The second bind cuts payments off at the same day, so the figures describe each loan
	        // as of that date rather than today.
	        ps.setDate(2, new java.sql.Date(startDate.getTime())); // <= pay_date

	        rs = ps.executeQuery();

	        
	        while (rs.next()) {

	            CollectionInfo mis = new CollectionInfo();
	            mis.setLoanNo(rs.getString("loanNo"));
	            mis.setShareholderNo(rs.getString("shareholderno"));
	            mis.setEmi(rs.getDouble("emi"));
	            mis.setTerms(rs.getDouble("terms"));
	            mis.setLoanAmount(rs.getDouble("loan_amount"));
	            // searchBase 1 keeps only loans with an installment due exactly on the selected
	            // date; any other value keeps every loan the query returned.
	            if (searchBase == 1) {

	                boolean dueOnSelectedDate = false;

	                // Both values are read as int, so a DECIMAL terms of 12.00 becomes 12 and any
	                // fraction is truncated.
	                int terms = rs.getInt("terms");
	                int frequency = rs.getInt("frequency");

	                java.sql.Date firstDate = rs.getDate("emi_due_date");

	                // Without a first due date the loan cannot be scheduled, so it is left out of
	                // the due-date view.
	                if (firstDate == null) {
	                    continue;
	                }

	                LocalDate firstEmiDate = firstDate.toLocalDate();
	                LocalDate selectedDate = new java.sql.Date(startDate.getTime()).toLocalDate();

	                // Due dates are rebuilt from the first due date. Frequency 52 steps one week,
	                // 36 ten days, 26 two weeks, 24 fifteen days and 13 four weeks, while 12 and
	                // any other value step one calendar month. Example: with frequency 36, a
	                // selected date 30 days after the first due date matches at emiNo 3, which is
	                // installment 4.
	                for (int emiNo = 0; emiNo < terms; emiNo++) {

	                	LocalDate currentDueDate;

	                	if (frequency == 52) {
	                	   
	                	    currentDueDate = firstEmiDate.plusWeeks(emiNo);
	                	} else if (frequency == 36) {
	                	   
	                	    currentDueDate = firstEmiDate.plusDays(emiNo * 10L);
	                	} else if (frequency == 26) {
	                	    
	                	    currentDueDate = firstEmiDate.plusWeeks(emiNo * 2L);
	                	} else if (frequency == 24) {
	                	   
	                	    currentDueDate = firstEmiDate.plusDays(emiNo * 15L);
	                	} else if (frequency == 13) {
	                	   
	                	    currentDueDate = firstEmiDate.plusWeeks(emiNo * 4L);
	                	} else if (frequency == 12) {

	                	    // plusMonths clamps to the last valid day, so a first due date on the
	                	    // 31st falls on the 30th, or at the end of February, in shorter
	                	    // months.
	                	    currentDueDate = firstEmiDate.plusMonths(emiNo);
	                	} else {
	                	    // any other frequency is treated as monthly
	                	    currentDueDate = firstEmiDate.plusMonths(emiNo);
	                	}
	                	
	                	System.out.println("Generated EMI Date = " + currentDueDate);
	                	System.out.println(
	                		    "Loan=" + rs.getString("loanNo") +
	                		    " FirstDate=" + firstEmiDate +
	                		    " EMI Date=" + currentDueDate +
	                		    " Selected=" + selectedDate
	                		);
	                	// Only an exact calendar-day match counts. A selected date between two due
	                	// dates leaves dueOnSelectedDate false.
	                	if (currentDueDate.equals(selectedDate)) {

	                	    dueOnSelectedDate = true;
	                	    // Installments are numbered from 1 in loanpayment, so the zero-based
	                	    // loop index is shifted by one and bound as text.
	                	    int generatedEmiNo = emiNo + 1;
	                	    // Sums the approved payments posted against this installment and takes
	                	    // their latest pay date. With none, COALESCE makes the sum 0 and the
	                	    // date is null.
	                	    PreparedStatement psEmi = conn.prepareStatement(
	                	        "SELECT COALESCE(SUM(CAST(amount AS DECIMAL(15,2))),0) AS emiPaid, " +
	                	        "MAX(pay_date) AS payDate FROM loanpayment " +
	                	        "WHERE loanNo=? AND emi_no=? AND receipt_status='approved'"
	                	    );

	                	    psEmi.setString(1, rs.getString("loanNo"));
	                	    psEmi.setString(2, String.valueOf(generatedEmiNo));

	                	    ResultSet rsEmi = psEmi.executeQuery();

	                	    if (rsEmi.next()) {
	                	       
	                	        mis.setEmiAmountPaid(rsEmi.getDouble("emiPaid"));
	                	       
	                	        mis.setEmiPayDate(rsEmi.getDate("payDate"));
	                	    }

	                	    rsEmi.close();
	                	    psEmi.close();

	                	    // The first matching due date ends the scan, so later installments are
	                	    // not checked.
	                	    break;
	                	}
	                }

	                if (!dueOnSelectedDate) {
	                    continue;
	                }
	            }

	            // These values come from the SQL row whatever searchBase is; the per-installment
	            // lookup only adds emiAmountPaid and emiPayDate.
	            mis.setTotalPayableAmount(rs.getDouble("total_payable"));
	         
	            mis.setPrincipalPaid(rs.getDouble("principal_paid"));
	            mis.setInterestPaid(rs.getDouble("interest_paid"));
	            mis.setTotalInterest(rs.getDouble("total_interest"));

	            double remainingI = rs.getDouble("interest_remaining");
	            double remainingP = rs.getDouble("principal_remaining");

	            // Remainders within 0.05 of zero, positive or negative, are shown as 0. Example:
	            // 0.04 or -0.03 left over from decimal division both become 0.
	            if (Math.abs(remainingI) <= 0.05) remainingI = 0.0;
	            if (Math.abs(remainingP) <= 0.05) remainingP = 0.0;

	            mis.setInterestRemaining(remainingI);
	            mis.setPrincipalRemaining(remainingP);
	            // Total outstanding is the sum of the two cleaned remainders, not the
	            // total_remaining column; in the example it is 1100 + 5900 = 7000.
	            mis.setTotalOutstanding(remainingI + remainingP);

	            mislist.add(mis);
	            		}

	    } catch (Exception e) {
	        // Loans collected before a failure remain in the returned list.
	        e.printStackTrace();
	        
	    } finally {
	        try {
	            if (rs != null) rs.close();
	            if (ps != null) ps.close();
	            if (conn != null) conn.close();
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    return mislist;
	}

	/********************************************************************************************************/
	public ArrayList<UserInfo> ddList(int branchId, String dsaType, String date, Connection conn,
			String searchType,String frequencyType) {
		// st and rr serve the deposit branch, while st1 and rr1 serve whichever loan branch runs.
		// The search types are distinct, so at most one branch executes, and the finally block
		// closes what it opened.
		PreparedStatement st = null, st1 = null;
		ResultSet rr = null, rr1 = null;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		int sno = 1;
		String query = "";
		List<String> params = new ArrayList<String>();
		try {
			// A null or blank frequency is treated as all, so the frequency tests below never see
			// null.
			if (frequencyType == null || frequencyType.trim().equals(""))
				frequencyType = "all";
			// DD and RD list active customer_info accounts of that scheme_type, with an optional
			// DSA filter. A specific frequency matches both the plain and the .0 form; for
			// example, 7 matches '7' and '7.0'.
			if (searchType.equalsIgnoreCase("DD") || searchType.equalsIgnoreCase("RD")) {
				params.clear();
				if (dsaType.equals("all"))
					query = "select * from customer_info where account_status='active'";
				else {
					query = "select * from customer_info where dsa_code=? and account_status='active'";
					params.add(dsaType);
				}
				query += " and scheme_type=? ";
				params.add(searchType);
				if (!frequencyType.equalsIgnoreCase("all")) {
					query += " and frequency in (?,?) ";
					params.add(frequencyType);
					params.add(frequencyType + ".0");
				}
				// Branch scoping comes from db.selectQueWithBranch and is appended after all other
				// conditions. params are then bound in the order they were added.
				st = conn.prepareStatement(db.selectQueWithBranch(query, branchId));
				bindStringParams(st, params);
				rr = st.executeQuery();
				while (rr.next()) {
					UserInfo cat = new UserInfo();
					cat.setSno(sno++);
					// Plan, DSA name, applicant, father or husband name, mobile and paid amount
					// each need a further lookup on the same connection for every row.
					cat.setScheme_type(db.planNameByPlanId(rr.getString("plan_no"), conn));
					cat.setDsaName(db.dsaNameById(rr.getString("dsa_code"), conn));

					cat.setAccountNo(rr.getString("user_no"));

					cat.setFirst_applicantName(db.applicantNameByShareHolderNo(rr.getString("shareHolderNo"), conn));
					cat.setFather_husband_name(
							db.shareHolderDetailByColumnName(rr.getString("shareHolderNo"), "father_husband_name", conn));
					cat.setMobile(db.shareHolderDetailByColumnName(rr.getString("shareHolderNo"), "mobile", conn));
					// getInt truncates any fraction of the installment amount.
					cat.setOpeningAmt(rr.getInt("installment_amount"));
					cat.setDepositAmt(db.paidAmountByUser(rr.getString("user_no"), conn));
					list.add(cat);
				}

			}

			// DL lists unpaid, approved personal loans. Frequency 365 is written into the query
			// text as both 365 and 365.0; any other specific frequency is bound once and matches
			// only that exact text.
			if (searchType.equalsIgnoreCase("DL")) {
				params.clear();
				if (dsaType.equals("all"))
					query = "select * from personalloan where paidStatus='unpaid' and status='Approve'";
				else {
					query = "select * from personalloan where  paidStatus='unpaid' and status='Approve' and dsacode=?";
					params.add(dsaType);
				}
				if (!frequencyType.equalsIgnoreCase("all")) {
					if (frequencyType.equals("365"))
						query += " and (frequency='365' or frequency='365.0') ";
					else {
						query += " and frequency=? ";
						params.add(frequencyType);
					}
				}
				st1 = conn.prepareStatement(db.selectQueWithBranch(query, branchId));
				bindStringParams(st1, params);
				rr1 = st1.executeQuery();
				while (rr1.next()) {
					UserInfo cat = new UserInfo();
					cat.setSno(sno++);
					cat.setScheme_type(db.planNameByPlanId(rr1.getString("plan_no"), conn));
					cat.setDsaName(db.dsaNameById(rr1.getString("dsacode"), conn));

					cat.setAccountNo(rr1.getString("loanNo"));

					cat.setFirst_applicantName(
							db.applicantNameByShareHolderNo(rr1.getString("shareholderno"), conn));

					// The opening amount is emi plus extra_amount, each truncated to int; for
					// example, 512.5 and 20 give 532.
					cat.setOpeningAmt(rr1.getInt("emi") + rr1.getInt("extra_amount"));
				
					cat.setDepositAmt(db.loanPaidAmountByUser("personalloan", rr1.getString("loanNo"), conn));

					// Due is terms times emi minus the amount paid so far, rendered by
					// String.valueOf; for example, 100 * 50 - 1200 gives 3800.0. A null terms or
					// emi throws and ends the listing with the rows gathered so far.
					cat.setDueAmt(String
							.valueOf((Double.valueOf(rr1.getString("terms")) * Double.valueOf(rr1.getString("emi")))
									- Double.valueOf(cat.getDepositAmt())));

					cat.setFather_husband_name(db.shareHolderDetailByColumnName(rr1.getString("shareholderno"),
							"father_husband_name", conn));
					cat.setMobile(
							db.shareHolderDetailByColumnName(rr1.getString("shareholderno"), "mobile", conn));
					list.add(cat);
				}
			}

			// PL reads the same personalloan rows as DL. It differs only in matching a specific
			// frequency in both the plain and the .0 form.
			if (searchType.equalsIgnoreCase("PL")) {
				params.clear();
				if (dsaType.equals("all"))
					query = "select * from personalloan where  paidStatus='unpaid' and status='Approve'";
				else {
					query = "select * from personalloan where  paidStatus='unpaid' and status='Approve' and dsacode=?";
					params.add(dsaType);
				}

				if (!frequencyType.equalsIgnoreCase("all")) {
					query += " and frequency in (?,?) ";
					params.add(frequencyType);
					params.add(frequencyType + ".0");

				}
				st1 = conn.prepareStatement(db.selectQueWithBranch(query, branchId));
				bindStringParams(st1, params);
				rr1 = st1.executeQuery();
				while (rr1.next()) {
					UserInfo cat = new UserInfo();
					cat.setSno(sno++);
					cat.setScheme_type(db.planNameByPlanId(rr1.getString("plan_no"), conn));
					cat.setDsaName(db.dsaNameById(rr1.getString("dsacode"), conn));

					cat.setAccountNo(rr1.getString("loanNo"));

					cat.setFirst_applicantName(
							db.applicantNameByShareHolderNo(rr1.getString("shareholderno"), conn));

					cat.setOpeningAmt(rr1.getInt("emi") + rr1.getInt("extra_amount"));
					
					cat.setDepositAmt(db.loanPaidAmountByUser("personalloan", rr1.getString("loanNo"), conn));

					cat.setDueAmt(String
							.valueOf((Double.valueOf(rr1.getString("terms")) * Double.valueOf(rr1.getString("emi")))
									- Double.valueOf(cat.getDepositAmt())));

					cat.setFather_husband_name(db.shareHolderDetailByColumnName(rr1.getString("shareholderno"),
							"father_husband_name", conn));
					cat.setMobile(
							db.shareHolderDetailByColumnName(rr1.getString("shareholderno"), "mobile", conn));
					list.add(cat);
				}
			}

			// GL lists unpaid, approved group loans, identified by sub_loan_no and described
			// through the teamLeader member.
			if (searchType.equalsIgnoreCase("GL")) {
				params.clear();
				if (dsaType.equals("all"))
					query = "select * from grouploan where  paidStatus='unpaid' and status='Approve'";
				else {
					query = "select * from grouploan where  paidStatus='unpaid' and status='Approve' and dsacode=?";
					params.add(dsaType);
				}

				if (!frequencyType.equalsIgnoreCase("all")) {
					query += " and frequency in (?,?) ";
					params.add(frequencyType);
					params.add(frequencyType + ".0");

				}
				st1 = conn.prepareStatement(db.selectQueWithBranch(query, branchId));
				bindStringParams(st1, params);
				rr1 = st1.executeQuery();
				while (rr1.next()) {
					UserInfo cat = new UserInfo();
					cat.setSno(sno++);
					cat.setScheme_type(db.planNameByPlanId(rr1.getString("plan_no"), conn));
					cat.setDsaName(db.dsaNameById(rr1.getString("dsacode"), conn));

					cat.setAccountNo(rr1.getString("sub_loan_no"));
					cat.setFirst_applicantName(
							db.applicantNameByShareHolderNo(rr1.getString("teamLeader"), conn));

					cat.setOpeningAmt(rr1.getInt("emi")+rr1.getInt("extra_amount"));
				
					// The paid amount for a group loan is looked up by sub_loan_no in grouploan.
					cat.setDepositAmt(db.loanPaidAmountByUser("grouploan", rr1.getString("sub_loan_no"), conn));
					cat.setDueAmt(String
							.valueOf((Double.valueOf(rr1.getString("terms")) * Double.valueOf(rr1.getString("emi")))
									- Double.valueOf(cat.getDepositAmt())));
					cat.setFather_husband_name(
							db.shareHolderDetailByColumnName(rr1.getString("teamLeader"), "father_husband_name", conn));
					cat.setMobile(db.shareHolderDetailByColumnName(rr1.getString("teamLeader"), "mobile", conn));
					list.add(cat);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			// The message is also passed to db.fileCreation. Rows added before the failure are
			// still returned.
			db.fileCreation(e.getMessage());
		} finally {
			try {
				if (st != null) {
					st.close();
				}
				if (rr != null) {
					rr.close();
				}
				if (st1 != null) {
					st1.close();
				}
				if (rr1 != null) {
					rr1.close();
				}
			} catch (Exception e) {
				e.printStackTrace();

			}
		}
		return list;
	}

	/********************************************************************************************************/
	private void bindStringParams(PreparedStatement ps, List<String> params) throws SQLException {
		// Binds each value as a string at positions 1 to n, so params must be added in the same
		// order as the ? marks appear. Example: [dsa, RD, 7, 7.0] fills the DSA, scheme and two
		// frequency slots.
		for (int k = 0; k < params.size(); k++) {
			ps.setString(k + 1, params.get(k));
		}
	}

	/** Disbursal Date Enter */
	public int updateDisbursalDateByLoanNo(String loanNo, Date date, String umrnNo, Connection conn) {

		System.out.println("update disburse date by loan no. is running");

		int i = 0;

		PreparedStatement ps = null;
		PreparedStatement ps2 = null;

		try {
			// The new date is converted once and used for both the approval check and the update.
			java.sql.Date requestDate = new java.sql.Date(date.getTime());
			java.sql.Date approvalDate = null;

			// Looks up the approval date in secure, personal and group loans by loanNo. Only the
			// first row returned is used; if there is no row, approvalDate stays null and the
			// check is skipped.
			String approvalQuery = "SELECT s.approvalDate FROM secure_loan s WHERE s.loanNo=? "
					+ "UNION ALL " + "SELECT p.approvalDate FROM personalloan p WHERE p.loanNo=? " + "UNION ALL "
					+ "SELECT g.approvalDate FROM grouploan g WHERE g.loanNo=?";

			ps2 = conn.prepareStatement(approvalQuery);

			ps2.setString(1, loanNo);
			ps2.setString(2, loanNo);
			ps2.setString(3, loanNo);
			

			ResultSet rs = ps2.executeQuery();
			

			if (rs.next()) {
				approvalDate = rs.getDate("approvalDate");
			}

			System.out.println("Approval Date : " + approvalDate);
			

			// A disbursal date strictly before approval is refused, while the same day is allowed.
			if (approvalDate != null && requestDate.before(approvalDate)) {

				System.out.println("Disbursal date cannot be before approval date");
				

				// The error is shown through FacesContext, which exists only during a JSF request.
				// Outside one, getCurrentInstance returns null, and the resulting exception is
				// caught, so the method still returns 0.
				FacesContext.getCurrentInstance().addMessage(null,
						new FacesMessage(FacesMessage.SEVERITY_ERROR,
								"Disbursal date cannot be before approval date", ""));

				return 0;
			}

			// Every debit_loan row with this loan number receives the same date and UMRN.
			String updateQuery = "UPDATE debit_loan "
					+ "SET date=?, umrn_no=? "
					+ "WHERE loanNo=?";

			ps = conn.prepareStatement(updateQuery);

			ps.setDate(1, requestDate);
			ps.setString(2, umrnNo);
			ps.setString(3, loanNo);
			

			// The count of rows updated: 0 when the date is refused, when nothing matches or when
			// a step fails.
			i = ps.executeUpdate();

			System.out.println("Loan No : " + loanNo);
			System.out.println("Updated Rows : " + i);

		} catch (Exception e) {

			e.printStackTrace();

		} finally {

			try {

				// Only the statements are closed; the connection belongs to the caller.
				if (ps != null) ps.close();
				if (ps2 != null) ps2.close();

			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		return i;
	}
	/********************************************************************************************************/
	public ArrayList<LoanInfo> fetchLoanUmrnData(int branchId, String loanType, String shareHolderNo) {

		ArrayList<LoanInfo> umrnlist = new ArrayList<LoanInfo>();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = DataBaseConnection.JAVAConnection();

			// Lists cleared disbursements for one member, branch and loan type. A loan with
			// several disbursement rows appears once per row.
			String query = "" + "SELECT loanNo, shareholderno, umrn_no, loanType, branch_id, status, date "
					+ "FROM debit_loan " + "WHERE status = ? AND branch_id = ? AND loanType = ? AND shareholderno=?";

			ps = conn.prepareStatement(query);
			ps.setString(1, "cleared");
			ps.setInt(2, branchId);
			ps.setString(3, loanType);
			ps.setString(4, shareHolderNo);

			rs = ps.executeQuery();

			int i = 1;

			while (rs.next()) {
				LoanInfo ll = new LoanInfo();
				// Serial numbers start at 1 and follow result order.
				ll.setSno(i++);
				ll.setLoanNo(rs.getString("loanNo"));
				ll.setUmrnNo(rs.getString("umrn_no"));
				ll.setShareHolderNo(rs.getString("shareholderno"));

				umrnlist.add(ll);
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
				if (conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return umrnlist;
	}

	/********************************************************************************************************/
	public ArrayList<LoanInfo> fetchLoanUmrnbyShare(int branchId, String shareHolderNo) {

		ArrayList<LoanInfo> umrnlist = new ArrayList<LoanInfo>();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = DataBaseConnection.JAVAConnection();

			// Sorting by loanNo places rows of the same loan next to each other, which the
			// duplicate check below relies on.
			String query = "" + "SELECT loanNo, shareholderno, umrn_no, branch_id, status, date "
					+ "FROM debit_loan "
					+ "WHERE status = ? AND branch_id = ? AND shareholderno=?"
					+ "ORDER BY loanNo";

			ps = conn.prepareStatement(query);
			ps.setString(1, "cleared");
			ps.setInt(2, branchId);
			ps.setString(3, shareHolderNo);

			rs = ps.executeQuery();

			int i = 1;
			String ln = "";

			while (rs.next()) {
				LoanInfo ll = new LoanInfo();
				ll.setSno(i++);
				ll.setLoanNo(rs.getString("loanNo"));
				ll.setUmrnNo(rs.getString("umrn_no"));
				ll.setShareHolderNo(rs.getString("shareholderno"));
				// A row is kept only when its loan number differs, ignoring case, from the
				// previous row's, so each loan appears once with the UMRN of its first row. sno
				// still advances for skipped rows, so the numbering can skip.
				if (!ln.equalsIgnoreCase(ll.getLoanNo()))
					umrnlist.add(ll);
				ln = ll.getLoanNo();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
				if (conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return umrnlist;
	}

	/********************************************************************************************************/
	public ArrayList<LoanInfo> fetchLoanUmrnlist(int branchId) {

		ArrayList<LoanInfo> umrnlist = new ArrayList<LoanInfo>();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = DataBaseConnection.JAVAConnection();

			// Lists a branch's cleared disbursements with the member's mobile. The left join keeps
			// rows whose member record is missing, with a null mobile.
			String query = "SELECT d.loanNo, d.shareholderno, d.umrn_no, d.branch_id, d.status, d.amount, s.mobile "
					+ "FROM debit_loan d "
					+ "LEFT JOIN shareholder_info s ON d.shareholderno = s.shareholderno "
					+ "WHERE d.status = ? AND d.branch_id = ? " 
					+ "ORDER BY d.loanNo";

			ps = conn.prepareStatement(query);
			ps.setString(1, "cleared");
			ps.setInt(2, branchId);

			rs = ps.executeQuery();

			int i = 1;
			LoanInfo lastLoan = null;

			while (rs.next()) {

				String currentLoanNo = rs.getString("loanNo");
				double currentAmount = rs.getDouble("amount");

				// Consecutive rows of the same loan, compared ignoring case, fold into one entry
				// by adding their amounts. Example: rows L1 5000, L1 2000 and L2 3000 give L1 7000
				// and L2 3000 with sno 1 and 2. UMRN and mobile come from each loan's first row.
				if (lastLoan != null && lastLoan.getLoanNo().equalsIgnoreCase(currentLoanNo)) {
					// Same loan number → add amount to previous record
					double previousAmount = lastLoan.getAmount();
					lastLoan.setAmount(previousAmount + currentAmount);
				} else {
					// New loan → create new object
					LoanInfo ll = new LoanInfo();
					ll.setSno(i++);
					ll.setLoanNo(currentLoanNo);
					ll.setUmrnNo(rs.getString("umrn_no"));
					ll.setShareHolderNo(rs.getString("shareholderno"));
					ll.setMobile(rs.getString("mobile"));
					ll.setAmount(currentAmount);

					umrnlist.add(ll);
					lastLoan = ll;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
				if (conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return umrnlist;
	}

	/********************************************************************************************************/
	public ArrayList<LoanInfo> viewLoanUmrnlist(int branchId) {

		ArrayList<LoanInfo> umrnlist = new ArrayList<LoanInfo>();

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		try {
			conn = DataBaseConnection.JAVAConnection();

			// Same query and merge as fetchLoanUmrnlist, followed by a UMRN filter.
			String query = "SELECT d.loanNo, d.shareholderno, d.umrn_no, d.branch_id, d.status, d.amount, s.mobile "
					+ "FROM debit_loan d "
					+ "LEFT JOIN shareholder_info s ON d.shareholderno = s.shareholderno "
					+ "WHERE d.status = ? AND d.branch_id = ? "
					+ "ORDER BY d.loanNo";

			ps = conn.prepareStatement(query);
			ps.setString(1, "cleared");
			ps.setInt(2, branchId);

			rs = ps.executeQuery();

			int i = 1;
			LoanInfo lastLoan = null;

			while (rs.next()) {

				String currentLoanNo = rs.getString("loanNo");
				double currentAmount = rs.getDouble("amount");

				if (lastLoan != null && lastLoan.getLoanNo().equalsIgnoreCase(currentLoanNo)) {

					// Same loan number → combine amount & keep UMRN
					lastLoan.setAmount(lastLoan.getAmount() + currentAmount);

				} else {

					// New loan → create new object
					LoanInfo ll = new LoanInfo();
					// sno is taken before the UMRN filter, so a dropped loan leaves a gap in the
					// numbering, such as 1 followed by 3.
					ll.setSno(i++);
					ll.setLoanNo(currentLoanNo);
					ll.setUmrnNo(rs.getString("umrn_no"));
					ll.setShareHolderNo(rs.getString("shareholderno"));
					ll.setMobile(rs.getString("mobile"));
					ll.setAmount(currentAmount);

					// Final filter: ignore null / empty UMRN
					if (ll.getUmrnNo() != null && !ll.getUmrnNo().trim().isEmpty()) {
						// Only the first row's UMRN decides. A loan whose first row has none is
						// dropped even if a later row has one.
						umrnlist.add(ll);
					}

					// The loan is remembered even when it is dropped, so its later rows merge into
					// the discarded object instead of starting a new entry.
					lastLoan = ll;
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (ps != null)
					ps.close();
				if (conn != null)
					conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return umrnlist;
	}
	
	/********************************************************************************************************/
	public boolean isShareHolderEligibleForLoan(String shareHolderNo, int branchId) {

	    // The member must belong to the given branch. No row, a null dob or a future dob all
	    // return false.
	    String query = "SELECT dob FROM shareholder_info WHERE shareholderno = ? AND branch_id = ?";

	    // The connection and the statement are both try-with-resources, closed in reverse order.
	    try (Connection conn = DataBaseConnection.JAVAConnection();
	         PreparedStatement ps = conn.prepareStatement(query)) {

	        ps.setString(1, shareHolderNo);
	        ps.setInt(2, branchId);

	        try (ResultSet rs = ps.executeQuery()) {

	            if (!rs.next()) {
	                System.err.println("Shareholder not found: " + shareHolderNo);
	                return false;
	            }

	            java.sql.Date dobFromDb = rs.getDate("dob");

	            if (dobFromDb == null) {
	                System.err.println("Shareholder DOB is missing");
	                return false;
	            }

	            LocalDate dob = dobFromDb.toLocalDate();
	            LocalDate today = LocalDate.now();

	            // Safety check
	            if (dob.isAfter(today)) {
	                System.err.println("Invalid DOB: future date");
	                return false;
	            }

	            // Age counts whole years, so someone a month short of 60 is 59. Eligible means
	            // strictly below the limit; for example, a limit of 60 lets 59 through and rejects
	            // 60.
	            int age = Period.between(dob, today).getYears();
	            // The limit is read from firm_detail using the branch id as its id. A missing row
	            // gives 0, which makes every member ineligible.
	            int ageLimit = memberAgelimitByBranchid(branchId, conn);

	            return age < ageLimit;
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return false;
	}
	
	/********************************************************************************************************/

	public ArrayList<SelectItem> memberList(int branchId, Connection conn) {
		System.out.println("member list is hitting+++++++");
		ArrayList<SelectItem> list = new ArrayList<>();

		PreparedStatement ps = null;
		ResultSet rr = null;

		try {
			// The query has no where clause, so selectQueWithBranch adds ' where branch_id=...'
			// or, for -1, the builder text.
			String query = "SELECT shareholderno, first_applicantName, father_husband_name, mobile "
					+ "FROM shareholder_info ";

			ps = conn.prepareStatement(selectQueWithBranch(query, branchId));
			rr = ps.executeQuery();

			while (rr.next()) {
				SelectItem item = new SelectItem();

				// The label joins number, name, father or husband name and mobile with ' - ', and
				// a null column prints as null. The value is the member number alone.
				item.setLabel(rr.getString("shareholderno") + " - " + rr.getString("first_applicantName") + " - "
						+ rr.getString("father_husband_name") + " - " + rr.getString("mobile"));
				item.setValue(rr.getString("shareholderno"));

				list.add(item);
			}

			System.out.println("Member List Size : " + list.size());

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (rr != null)
					rr.close();
				if (ps != null)
					ps.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return list;
	}

	/********************************************************************************************************/
	public DealerInfo getDeviceDetailsByloanNo(String loanNo, Connection conn) {

	    DealerInfo info = null;

	    // Because of the inner join on products, a secure loan with no matching product row
	    // returns nothing.
	    String sql = "SELECT "
	            + "sl.mob_imei_no_1, "
	            + "sl.mob_imei_no_2, "
	            + "sl.mob_product , "
	            + "p.brand, "
	            + "p.model "
	            + " FROM secure_loan sl "
	            + " JOIN products p ON p.id = sl.mob_product "
	            + " where sl.loanNo=? ";

	    try (PreparedStatement ps = conn.prepareStatement(sql)) {

	        ps.setString(1, loanNo);

	        try (ResultSet rs = ps.executeQuery()) {

	            if (rs.next()) {
	            	
	                info = new DealerInfo();
	                
	                // The model label is brand and model joined by ' - '. mob_product is selected
	                // but used only in the join.
	                String modal = rs.getString("brand") + " - " +  rs.getString("model");
	    
	                info.setImeiNo1(rs.getString("mob_imei_no_1"));
	                info.setImeiNo2(rs.getString("mob_imei_no_2"));
	                info.setModalName(modal);
	            }

	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    // Returns null rather than an empty object when no row matches or the query fails, so
	    // callers must check before use.
	    return info;
	}

	/********************************************************************************************************/

	public double getbounce(Connection conn) {

	    double total = 0;

	    // Reads the first bounce_charge row, with no ordering or filter, so one row is expected to
	    // hold the charge. An empty table gives 0.
	    String sql = "SELECT bounce_charge FROM cheque_bounce ";

	    try (PreparedStatement ps = conn.prepareStatement(sql)) {


	        try (ResultSet rs = ps.executeQuery()) {

	            if (rs.next()) {

	                total = rs.getDouble("bounce_charge");
	            }

	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return total;
	}

	/********************************************************************************************************/
	public ArrayList<LoanInfo> paidChequeBounceCharges(String loanNo, String itemName,Connection conn) {

	    ArrayList<LoanInfo> list = new ArrayList<>();

	    PreparedStatement ps = null;
	    ResultSet rs = null;

	  

	    // itemName is wrapped in % on both sides, so every active income row for the loan whose
	    // item contains it is listed.
	    String sql = "SELECT loan_no,income_date,amount,voucher_no,status,item FROM income_table " +
	                 "WHERE loan_no = ? " +
	                 " AND  item LIKE ? " +
	                 "AND status = 'active'";

	    try {

	       

	        ps = conn.prepareStatement(sql);

	        ps.setString(1, loanNo);
	        ps.setString(2, "%" + itemName + "%");

	        rs = ps.executeQuery();

	        while (rs.next()) {

	            System.out.println("Record Found : " + rs.getString("loan_no"));
	            System.out.println("Status : " + rs.getString("status"));

	            LoanInfo info = new LoanInfo();

	            info.setLoanNo(rs.getString("loan_no"));

	            // The income date is formatted as dd/MM/yyyy text. A null date leaves incomeDate
	            // unset.
	            Date incDate = rs.getDate("income_date");
	            if (incDate != null) {
	                String formattedDate = new SimpleDateFormat("dd/MM/yyyy").format(incDate);
	                info.setIncomeDate(formattedDate);
	            }

	            info.setAmount(rs.getDouble("amount"));
	            info.setVoucherNo(rs.getString("voucher_no"));

	            list.add(info);
	        }

	        System.out.println("Total Records : " + list.size());

	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            if (rs != null) rs.close();
	            if (ps != null) ps.close();
	          
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    return list;
	}

	/********************************************************************************************************/
	public String getRemark(String loanNo, int emino, Connection conn) {

	    String remark = "";

	    // Reads the first payment row for the loan and installment. A null remark column is
	    // returned as null, and no row gives an empty string.
	    String sql = "SELECT loanNo, remark FROM loanpayment WHERE loanNo = ?  AND emi_no=? ";

	    try (PreparedStatement ps = conn.prepareStatement(sql)) {

	        ps.setString(1, loanNo);
	        ps.setInt(2, emino);

	        ResultSet rs = ps.executeQuery();

	        if (rs.next()) {
	            remark = rs.getString("remark");
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	  

	    return remark;
	}
	/********************************************************************************************************/
	public double getPaidBounce(String loanNo, Date recieptDate,Connection conn) {

	    double amount = 0;

	  
	    // Matches cleared bounce-charge income dated exactly on the receipt day.
	    String sql = "SELECT income_date,amount,chq_dd_date, loan_no"
	            + " FROM income_table "
	            + " WHERE chequeStatus='cleared' AND item='Receive Cheque Bounce Charge' "
	            + " AND loan_no=?  AND income_date=? ";

	    try {

	  
	        try (PreparedStatement ps = conn.prepareStatement(sql)) {

	            ps.setString(1, loanNo);
	            ps.setDate(2, new java.sql.Date(recieptDate.getTime()));

	            try (ResultSet rs = ps.executeQuery()) {

	                // Only the first matching row is read, so the result is that row's amount, or
	                // 0 when none matches.
	                if (rs.next()) {
	                    amount += rs.getDouble("amount");
	                }

	            }

	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return amount;
	}
	/********************************************************************************************************/
	public double  chequeBouncechargesforDueEmi(String loanNo, String loanType, Connection conn, ArrayList<LoanInfo> loanEMIList){
		System.out.println("method is running");
		double total =0.0;

		try {

			// The conn argument is replaced by a new connection, which is closed at the end. The
			// caller's connection is neither used nor closed here.
			conn = DataBaseConnection.JAVAConnection();

			int j = 0;
			// One charge unit from getbounce, later multiplied by the number of counted
			// installments.
			double chargeB = getbounce(conn);

			for (LoanInfo ll : loanEMIList) {

				// A paid installment counts when its pay date is after its installment date,
				// unless the payment remark contains the automatic debit text, compared ignoring
				// case. The installment's sno is passed as emi_no, so sno values in the list must
				// be installment numbers.
				if (ll.getStatus().equalsIgnoreCase("Paid") && ll.getEmiPaidDate() != null
						&& ll.getEmiPaidDate().after(ll.getInstallDate())) {
					// REMARK CHECK
					String remark = getRemark(loanNo, ll.getSno(), conn);

					if (remark != null && remark.toLowerCase().contains("payment successfully debited from the customer".toLowerCase())) {
						continue;
					}

					j++;
				}

				else if (ll.getStatus().equalsIgnoreCase("Due") && ll.getInstallDate() != null &&  ll.getInstallDate().before(new Date())) {
					// A due installment counts once its installment date is before the current
					// moment.
					j++;
				}
				// total is recomputed on every pass and ends as charge times count. Example: a
				// charge of 500 with two late payments and one overdue installment gives 1500; an
				// empty list gives 0.
				total = chargeB * j;

			}

			conn.close();

		} catch (Exception e) {
			// A failure, such as a null status, returns the total reached before it.
			e.printStackTrace();
		}
		return total;
	}

	/********************************************************************************************************/
	public ArrayList<SelectItem> categoryTypeListt(Connection conn) {
	    ArrayList<SelectItem> list = new ArrayList<SelectItem>();
	    Statement st = null;
	    ResultSet rr = null;
	    try  {
	        st = conn.createStatement();
	        // Lists every category, active or inactive, with the id as value and the category as
	        // label.
	        String qq = " select * from category_table ";
	        rr = st.executeQuery(qq);
	        while (rr.next()) {
	            SelectItem item = new SelectItem();
	            item.setLabel(rr.getString("category"));
	            item.setValue(rr.getString("id"));
	            list.add(item);
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            if (st != null) st.close();
	            if (rr != null) rr.close();
	        } catch (Exception e) {}
	    }
	    return list;
	}

	/********************************************************************************************************/
	public int addCategory(Connection conn,String categoryName, String securityType) {
		int i = 0;
		// New categories start as active. Returns 1 when the row is inserted and 0 when the insert
		// fails.
		String qq = "insert into category_table (category,security_type,status) values (?, ?, ?)";
		try (PreparedStatement st = conn.prepareStatement(qq)) {
			st.setString(1, categoryName);
			st.setString(2, securityType);
			st.setString(3, "active");
			i = st.executeUpdate();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return i ;
	}

	/********************************************************************************************************/
	public ArrayList<categoryInfo> selectCategory(Connection conn) {
	    ArrayList<categoryInfo> list = new ArrayList<>();
	    // Returns only active categories. Each row's security type id is resolved to a name with a
	    // further query on the same connection.
	    String qq = "select * from category_table where status='active'";
	    try (PreparedStatement st = conn.prepareStatement(qq)) {
	        ResultSet rr = st.executeQuery();
	        while (rr.next()) {
	            categoryInfo category = new categoryInfo();
	            category.setCategoryName(rr.getString("category"));
	            String securityId = rr.getString("security_type");
	            category.setSecurityType(securityId);
	            String sName = securityTypeById(securityId, conn);
	            category.setSecurityTypeName(sName);
	            category.setId(rr.getString("id"));
	            list.add(category);
	            
	        }
	    } catch (Exception e) {
	    
	    }
	    // An exception ends the loop without any output, and the rows read so far are returned.
	    return list;
	}

	/********************************************************************************************************/
	public int editCategory(Connection conn, categoryInfo selectRow) {
		int i = 0;
		// Changes the name and security type of the category whose id matches. Returns the rows
		// updated, which is 0 on failure or for an unknown id.
		String qq = "UPDATE category_table SET category = ?, security_type = ? WHERE id = ?";
		try (PreparedStatement st = conn.prepareStatement(qq)) {
			st.setString(1, selectRow.getCategoryName());
			st.setString(2, selectRow.getSecurityType());
			st.setString(3, selectRow.getId());
			i = st.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	/********************************************************************************************************/
	public int deleteCategory(Connection conn, categoryInfo selectRow) {
		int i = 0;
		// Deletion is a status change to inactive, so selectCategory stops showing the row while
		// categoryTypeListt still lists it.
		String qq = "UPDATE category_table SET status = ? WHERE id = ?";
		System.out.println(qq + selectRow.getId());
		try (PreparedStatement st = conn.prepareStatement(qq)) {
			st.setString(1, "inactive");
			st.setString(2, selectRow.getId());
			i = st.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}

	/********************************************************************************************************/
	public String categoryNameById(String categoryid, Connection conn) {
		String name = "";
		// Empty string when the id is unknown or the query fails.
		String qq = "SELECT category FROM category_table WHERE id = ?";
		try (PreparedStatement st = conn.prepareStatement(qq)) {
			st.setString(1, categoryid);
			try (ResultSet rr = st.executeQuery()) {
				if (rr.next()) {
					name = rr.getString("category");
					return name;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return name;
	}
	/********************************************************************************************************/
	public String securityTypeById(String securityType, Connection conn) {
	    String name = "";
	    // Resolves a secure_type_table id to its security_type text, or an empty string when it is
	    // not found.
	    String qq = "SELECT security_type FROM secure_type_table WHERE id = ?";
	    try (PreparedStatement st = conn.prepareStatement(qq)) {
	        st.setString(1, securityType);
	        try (ResultSet rr = st.executeQuery()) {
	            if (rr.next()) {
	                name = rr.getString("security_type");
	            }
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return name;
	}
	
	/********************************************************************************************************/
	public ArrayList<SelectItem> productListBySecurityType(Connection conn, String securityType) {

	    ArrayList<SelectItem> list = new ArrayList<>();

	    // Goes from security type to categories to active products. Only product status is
	    // checked, so products of an inactive category are still offered.
	    String qq = "SELECT p.id, p.brand, p.name, p.model " +
	                "FROM category_table c " +
	                "INNER JOIN products p ON c.id = p.category_id " +
	                "WHERE p.status = 'active' AND c.security_type = ?";

	    try (PreparedStatement st = conn.prepareStatement(qq)) {

	        st.setString(1, securityType);

	        try (ResultSet rs = st.executeQuery()) {
	            while (rs.next()) {
	                SelectItem item = new SelectItem();
	                item.setValue(rs.getString("id"));
	                // The label joins brand, name and model with ' / ', and the value is the
	                // product id.
	                item.setLabel(
	                        rs.getString("brand") + " / " +
	                        rs.getString("name") + " / " +
	                        rs.getString("model")
	                );
	                list.add(item);
	            }
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return list;
	}
	/********************************************************************************************************/

	public ArrayList<SelectItem> secureLoanTypeListr(int branchId, Connection conn) {
	    ArrayList<SelectItem> list = new ArrayList<>();
	    Statement st = null;
	    ResultSet rr = null;
	    try  {
	        st = conn.createStatement();
	 
	        // The list is limited to the two ids written into the query.
	        String qq = "SELECT * FROM secure_type_table WHERE id IN (14, 15)";  
	        rr = st.executeQuery(qq);
	        while (rr.next()) {
	            SelectItem item = new SelectItem();
	            item.setLabel(rr.getString("security_type"));
	            item.setValue(rr.getString("id"));
	            list.add(item);
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            if (st != null) st.close();
	            if (rr != null) rr.close();
	        } catch (Exception e) {
	        
	        }
	    }
	    return list;
	}
	/********************************************************************************************************/
	public ArrayList<SelectItem> categoryListByCategoryType(Connection conn, String securityType) {

	    ArrayList<SelectItem> list = new ArrayList<>();

	    // Active categories of one security type, with the id as value and the category as label.
	    String sql = "SELECT id, category, security_type " +
	                 "FROM category_table " +
	                 "WHERE security_type = ? " +
	                 "AND status='active'";

	    try (PreparedStatement st = conn.prepareStatement(sql)) {

	        st.setString(1, securityType);

	        try (ResultSet rs = st.executeQuery()) {

	            while (rs.next()) {
	                SelectItem item = new SelectItem();
	                item.setValue(rs.getString("id"));
	                item.setLabel(rs.getString("category"));
	                list.add(item);
	            }
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return list;
	}
	
	/********************************************************************************************************/
	public ArrayList<SelectItem> categoryListBySecurityType(Connection conn, String securityType) {

	    ArrayList<SelectItem> list = new ArrayList<>();

	    // Runs the same query and builds the same list as categoryListByCategoryType.
	    String sql = "SELECT id, category, security_type " +
	                 "FROM category_table " +
	                 "WHERE security_type = ? " +
	                 "AND status='active'";

	    try (PreparedStatement st = conn.prepareStatement(sql)) {

	        st.setString(1, securityType);

	        try (ResultSet rs = st.executeQuery()) {

	            while (rs.next()) {
	                SelectItem item = new SelectItem();
	                item.setValue(rs.getString("id"));
	                item.setLabel(rs.getString("category"));
	                list.add(item);
	            }
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return list;
	}
	/********************************************************************************************************/
	public ArrayList<SelectItem> productListByCategory(Connection conn, String categoryId) {

	    ArrayList<SelectItem> list = new ArrayList<>();

	    // Active products of one category, labelled brand / name / model, with the product id as
	    // value.
	    String sql = "SELECT id, brand, name, model, category_id " +
	                 "FROM products " +
	                 "WHERE status = 'active' " +
	                 "AND category_id = ?";

	    try (PreparedStatement st = conn.prepareStatement(sql)) {

	        st.setString(1, categoryId);

	        try (ResultSet rs = st.executeQuery()) {

	            while (rs.next()) {
	                SelectItem item = new SelectItem();
	                item.setValue(rs.getString("id"));
	                item.setLabel(
	                        rs.getString("brand") + " / " +
	                        rs.getString("name") + " / " +
	                        rs.getString("model")
	                );
	                list.add(item);
	            }
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return list;
	}
	/*****************************************************************************************************/
	public int  memberAgelimitByBranchid(int branchId, Connection conn) {
	    int ageLimit = 0;
	    // firm_detail is keyed by the branch id here. 0 is returned when no row matches, and
	    // isShareHolderEligibleForLoan turns that into a refusal.
	    String qq = "SELECT member_age_limit FROM firm_detail WHERE id = ?";
	    try (PreparedStatement st = conn.prepareStatement(qq)) {
	        st.setInt(1, branchId);
	        try (ResultSet rr = st.executeQuery()) {
	            if (rr.next()) {
	                ageLimit = rr.getInt("member_age_limit");
	            }
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return ageLimit;
	}
	
/***************************************************************************************************/
	public double interestAmtByLoannoId(int branchId, String loanNo, String loanType, Connection conn) {
		double interestAmt = 0;
	    // Reads interestAmount from the first matching payment row only, not a sum over all of the
	    // loan's payments.
	    String qq = "SELECT interestAmount FROM loanpayment WHERE branch_id=? AND loanNo=? AND loanType=? ";
	    try (PreparedStatement st = conn.prepareStatement(qq)) {
	    	 st.setInt(1, branchId);
	    	 st.setString(2, loanNo);
	         st.setString(3, loanType);
		    
	        try (ResultSet rr = st.executeQuery()) {
	            if (rr.next()) {
	            	interestAmt = rr.getDouble("interestAmount");
	            }
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		return interestAmt;
	}
	/*****************************************************************************************************/
	public String dsaCodeByLoanNo(String loanNo, String loanType, int branchId, Connection conn) {
	    String dsaNameCode = "";
	    // loanType is spliced in as the table name. The left join keeps loans with no matching
	    // employee, giving 'null / code'; when several employees share the DSA code, the first row
	    // is used.
	    String qq = "SELECT l.dsacode, e.name " +
	                "FROM " + loanType + " l " +
	                "LEFT JOIN employee e ON l.dsacode = e.dsacode " +
	                "WHERE l.branch_id = ? AND l.loanNo = ?";
	    
	    try (PreparedStatement st = conn.prepareStatement(qq)) {
	        st.setInt(1, branchId);
	        st.setString(2, loanNo);
	        
	        try (ResultSet rr = st.executeQuery()) {
	            if (rr.next()) {
	                String dsaCode = rr.getString("dsacode");
	                String dsaName = rr.getString("name");
	                dsaNameCode = dsaName + " / " + dsaCode; 
	            }
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return dsaNameCode;

	}
	/********************************************************************************************************/
	public double advanceAmountByEmp(String empId, String selectedMonth, Date startDate, Date endDate, int branchId, Connection conn) {
	    double advanceAmt = 0;
	    // Adds up every Debit salary row of the employee within the inclusive pay-date range,
	    // branch and month label; both the range and the month must match.
	    String qq = "SELECT amount FROM salary_ledger WHERE empId = ? AND type = 'Debit' AND payDate BETWEEN ? AND ? AND branch_id =?  AND month=?";
	    try (PreparedStatement st = conn.prepareStatement(qq)) {
	        st.setString(1, empId);
	        st.setDate(2, new java.sql.Date(startDate.getTime()));
	        st.setDate(3, new java.sql.Date(endDate.getTime()));
	        st.setInt(4, branchId);
	        st.setString(5, selectedMonth);
	        try (ResultSet rr = st.executeQuery()) {
	            while (rr.next()) {
	                advanceAmt += rr.getDouble("amount"); 
	            }
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return advanceAmt;  
	}
	
/*****************************************************************************************************/
	public double fetchEMIPaidAmountByLoanNo(Connection conn,String loanNo, int emiNo, int branchId) {

	    double paidAmount = 0.0;

	    try {
	
	        // Sums every payment row of the installment without a receipt or cheque status filter.
	        // SUM over no rows is NULL, which reads as 0.
	        String query = "SELECT SUM(amount) AS emiAmount " +
	                "FROM loanpayment " +
	                "WHERE loanNo=? AND emi_no=? AND branch_id=?";

	        PreparedStatement ps = conn.prepareStatement(query);

	        ps.setString(1, loanNo);
	        ps.setInt(2, emiNo);
	        ps.setInt(3, branchId);

	        ResultSet rs = ps.executeQuery();

	        if (rs.next()) {
	            paidAmount = rs.getDouble("emiAmount");
	        }

	        rs.close();
	        ps.close();
	       

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	    return paidAmount;
	}

	/*****************************************************************************************************/
	/** Fetch the latest payment date of the given EMI */
	public String fetchLastEMIPaymentByLoanNo(Connection conn, String loanNo, int emiNo, int branchId) {

	    String paidDate = "";
	    
	    // Sorts newest non-null pay date first and takes one row. The date is returned as
	    // dd-MM-yyyy text, or an empty string when the installment has no payment.
	    String query = "SELECT pay_date "
	            + "FROM loanpayment "
	            + "WHERE loanNo = ? "
	            + "AND emi_no = ? "
	            + "AND branch_id = ? "
	            + "AND pay_date IS NOT NULL "
	            + "ORDER BY pay_date DESC "
	            + "LIMIT 1";

	    try (PreparedStatement ps = conn.prepareStatement(query)) {

	        ps.setString(1, loanNo);
	        ps.setInt(2, emiNo);
	        ps.setInt(3, branchId);

	        System.out.println("================================");
	        System.out.println("LOAN NO  : " + loanNo);
	        System.out.println("EMI NO   : " + emiNo);
	        System.out.println("BRANCH   : " + branchId);

	        try (ResultSet rs = ps.executeQuery()) {

	            if (rs.next()) {

	                Date date = rs.getDate("pay_date");

	                

	                if (date != null) {
	                    paidDate = new java.text.SimpleDateFormat("dd-MM-yyyy").format(date);
	                
	                }
	            }
	            else
	            {
	            	System.out.println("NO PAYMENT FOUND");
	            }

	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    }

	   

	    return paidDate;
	}


	/************************************************************************************************************/
	public double paidRdAmount(String loanNo, int branchId,Connection conn) {

	  
	    double amount = 0;
	    // Opens its own connection instead of using conn. The sum covers approved, cleared
	    // receipts whose user_no equals loanNo.
	    try (Connection con = DataBaseConnection.JAVAConnection()) {
	    
	        String query = "select sum(amount) from payment_receipt where user_no=? and branch_id=?"
	                + " and receipt_status='approved' and chequeStatus='cleared'";
	        PreparedStatement st = con.prepareStatement(query);
	        st.setString(1, loanNo);
	        st.setString(2, String.valueOf(branchId));

	       
	        ResultSet rs = st.executeQuery();
	        if (rs.next()) {
	            amount = rs.getDouble("sum(amount)");
	           
	        }
	      
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	   
	    return amount;
	}

	/*****************************************************************************************************************/
	public int LoanTermByLoanNo(String loanNo, int branchId, Connection conn) {

	    int terms = 0;

	    String loanType = "";
	    String query = "";

	    PreparedStatement ps = null;
	    ResultSet rs = null;

	    try {

	        // The table is chosen from the loan number text: GL anywhere means grouploan,
	        // otherwise SL means secure_loan, otherwise personalloan. GL is tested first, so a
	        // number containing both goes to grouploan.
	        if (loanNo.contains("GL")) {
	            loanType = "grouploan";
	        } else if (loanNo.contains("SL")) {
	            loanType = "secure_loan";
	        } else {
	            loanType = "personalloan";
	        }

	      
	        query = "SELECT terms FROM " + loanType + " WHERE loanNo = ? AND branch_id= ?";

	        ps = conn.prepareStatement(query);

	        ps.setString(1, loanNo);
	        ps.setInt(2, branchId);

	        rs = ps.executeQuery();

	        if (rs.next()) {
	            // 0 when no row matches in the chosen table or the query fails.
	            terms = rs.getInt("terms");
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            if (rs != null) rs.close();
	            if (ps != null) ps.close();
	           
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }

	    return terms;
	}

	/*******************************************************************************************************************/
	 public int addPtp(String shareholderNo, String loanNo, double emiAmt, double ptpAmount,Date ptpDate, String emiNo, String remarks,
					 String createdBy,boolean ptpCreate,int branchId,Connection conn) 
	 {
		int i = 0 ;
         // New PTP rows start as pending, a null remark is stored as an empty string, and
         // ptp_created stores the given flag.
         String qq = "INSERT INTO ptp_table (shareholder_no, loan_no, emi_amt, ptp_amount, ptp_date, emi_no, status, remarks, created_by, ptp_created, branch_id) "+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

         try (PreparedStatement ps = conn.prepareStatement(qq)) {

             ps.setString(1, shareholderNo);
             ps.setString(2, loanNo);
             ps.setDouble(3, emiAmt);
             ps.setDouble(4, ptpAmount);
             ps.setDate(5, new java.sql.Date(ptpDate.getTime()));
             ps.setString(6, emiNo);
             ps.setString(7, "pending");
             ps.setString(8, remarks == null ? "" : remarks);
             ps.setString(9, createdBy);
             ps.setBoolean(10, ptpCreate);
             ps.setInt(11, branchId);

              // 1 when the row is inserted, 0 on failure.
              i = ps.executeUpdate();
         

         } catch (Exception e) {
             e.printStackTrace();
         }
	return i;
		
	 }
	/*******************************************************************************************************************/
	 public boolean checkPtpCreated(String shareholderNo, String loanNo, String emiNo, int branchId,Connection conn) {

		    boolean exists = false;
		
		    // True when any PTP row exists for this member, loan, installment and branch with
		    // ptp_created set. LIMIT 1 stops at the first such row.
		    String sql = "SELECT id FROM ptp_table " +
		                 "WHERE shareholder_no=? AND loan_no=? AND emi_no=? AND branch_id=? AND ptp_created=1 LIMIT 1";

		    try (PreparedStatement ps = conn.prepareStatement(sql)) {

		        ps.setString(1, shareholderNo);
		        ps.setString(2, loanNo);
		        ps.setString(3, emiNo);
		        ps.setInt(4, branchId);

		        ResultSet rs = ps.executeQuery();

		        if (rs.next()) {
		            exists = true;
		        }

		    } catch (Exception e) {
		        e.printStackTrace();
		    }



		    return exists;
		}
	 /*******************************************************************************************************************/
	 
	 public int addBulkPtp(List<UserInfo> rows,Date ptpDate,String remarks,String createdBy,int branchId,Connection conn) {
		 System.out.println("bulk ptp method is calling ");
	        int successCount = 0;

	        String sql = "INSERT INTO ptp_table "
	                + "(shareholder_no, loan_no, emi_amt, ptp_amount, ptp_date, emi_no, status, remarks, created_by, ptp_created, branch_id) "
	                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

	        try (PreparedStatement ps = conn.prepareStatement(sql)) {

	            for (UserInfo u : rows) {

	                // Null rows, and rows missing the member, loan or installment number, are
	                // skipped and not counted.
	                if (u == null) continue;

	                String memberNo = u.getShareHolderNo();
	                String loanNo   = u.getLoanNo();
	                String emiNo    = u.getPtpemiNo();

	                if (memberNo == null || memberNo.trim().equals("")
	                        || loanNo == null || loanNo.trim().equals("")
	                        || emiNo == null || emiNo.trim().equals("")) {
	                    System.out.println("is it failed");
	                    continue; 
	                }

	                double emiAmount = u.getAmount();

	                // The promised amount is set to the installment amount, and each row is stored
	                // as pending with ptp_created true.
	                double ptpAmount = emiAmount;

	                ps.setString(1, memberNo);
	                ps.setString(2, loanNo);
	                ps.setDouble(3, emiAmount);
	                ps.setDouble(4, ptpAmount);
	                ps.setDate(5, new java.sql.Date(ptpDate.getTime()));
	                ps.setString(6, emiNo);
	                ps.setString(7, "pending");
	                ps.setString(8, remarks == null ? "" : remarks);
	                ps.setString(9, createdBy);
	                ps.setBoolean(10, true);      
	                ps.setInt(11, branchId);

	                ps.addBatch();
	            }

	            // All rows go in one batch. A driver may report SUCCESS_NO_INFO instead of a
	            // count, and that is counted as success. An empty batch gives 0, and if the batch
	            // throws, 0 is returned.
	            int[] result = ps.executeBatch();

	            for (int r : result) {
	                if (r > 0 || r == Statement.SUCCESS_NO_INFO) {
	                    successCount++;
	                }
	            }

	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	        return successCount;
	    }
	    /*******************************************************************************************************************/
	 public ArrayList<PTPInfo> showPtpReport(Date startDate, Date endDate, String status, int branchId,Connection conn) {
		 DataBaseMethodTaheer dbh = new DataBaseMethodTaheer();
		 // The bounds are bound as yyyy-MM-dd strings, and BETWEEN includes both ends.
		 String sDate = sdfForDb.format(startDate);
		    String eDate = sdfForDb.format(endDate);
		ArrayList<PTPInfo> list = new ArrayList<>();

		    String qq = "SELECT * FROM ptp_table WHERE ptp_date BETWEEN ? AND ? AND status = ? AND branch_id = ?";

		    try (PreparedStatement ps = conn.prepareStatement(qq)) {

		        ps.setString(1,sDate);
		        ps.setString(2, eDate); 
		        ps.setString(3, status);   
		        ps.setInt(4, branchId);

		        ResultSet rr = ps.executeQuery();
		        System.out.println("query"+qq);
		        while (rr.next()) {
		            PTPInfo pi = new PTPInfo();
		            pi.setId(rr.getInt("id"));
		            String shareholderno = rr.getString("shareholder_no");
		            pi.setShareholderNo(shareholderno);
		            // The customer name comes from a per-row lookup on dbh using the same
		            // connection.
		            String name = dbh.shareholderNameByShareHolderNo(conn, shareholderno);
		            pi.setCustomerName(name);
		            pi.setLoanNo(rr.getString("loan_no"));
		            pi.setAmount(rr.getDouble("emi_amt"));
		            pi.setPtpAmount(rr.getDouble("ptp_amount"));
		            pi.setPtpEmiNo(rr.getString("emi_no"));
		            pi.setPtpStatus(rr.getString("status"));
		            pi.setPtpRemarks(rr.getString("remarks"));
		            pi.setPtpDate(rr.getDate("ptp_date"));
		            pi.setActualPtpPayDate(rr.getDate("actual_payment_date"));
		            
		            pi.setId(rr.getInt("id"));
		          
		          // Marks whether a follow-up PTP for this row was already recorded in
		          // ptp_records.
		          boolean  alreadyCreated = isNewPtpAlreadyCreated(pi.getId(), branchId, conn);
		            pi.setNewPtpCreated(alreadyCreated);
		            System.out.println("boolean is creatd"+alreadyCreated);
		            list.add(pi);
		        }


		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    return list;
		}


/**************************************************************************************************************************/
public int updatePtpAfterEmiPay(String loanNo, int emiNo,double actualPaidAmount,Date actualPaymentDate,int branchId,Connection conn) {

	    // Only pending rows for the loan, installment and branch become kept, with the actual
	    // amount and date. Rows already kept or broken are left untouched, and the return value is
	    // the count changed.
	    String query = "UPDATE ptp_table " +
	                   "SET actual_paid_amount = ?, " +
	                   "actual_payment_date = ?, " +
	                   "status = 'kept' " +
	                   "WHERE loan_no = ? " +
	                   "AND emi_no = ? " +
	                   "AND branch_id = ? " +
	                   "AND status = 'pending'";

	    try (PreparedStatement ps = conn.prepareStatement(query)) {

	        ps.setDouble(1, actualPaidAmount);
	        ps.setDate(2, new java.sql.Date(actualPaymentDate.getTime()));
	        ps.setString(3, loanNo);
	        ps.setInt(4, emiNo);
	        ps.setString(5,String.valueOf(branchId));

	        int row= ps.executeUpdate();
	        return row;
	        

	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		return 0;

	}


/**************************************************************************************************************************/

public int updateBrokenPtp(int branchId, Connection conn) {

    // Pending rows whose promise date is before the database's current day and that have no
    // payment date become broken. A promise dated today stays pending.
    String query = "UPDATE ptp_table "
            + "SET status = 'broken' "
            + "WHERE status = 'pending' "
            + "AND ptp_date < CURDATE() "
            + "AND actual_payment_date IS NULL "
            + "AND branch_id = ?";

    try (PreparedStatement ps = conn.prepareStatement(query)) {

        ps.setInt(1, branchId);

        int row = ps.executeUpdate();

        System.out.println("Branch ID = " + branchId + " | Broken PTP = " + row);

        return row;

    } catch (Exception e) {
        e.printStackTrace();
    }

    return 0;
}

/*****************************************************************************************************************************/
public int addPtpRecordForBroken(int ptpOldId, String shareholderNo, String loanNo, double emiAmt, double ptpAmount, 
                                 Date oldPtpDate, String emiNo, Date newPtpDate, String status, String remarks,
                                 String createdBy, Boolean newPtpCreated, int branchId,Connection conn) 
{
	int i = 0;
    // Records a follow-up linked to the earlier PTP id. Null dates become SQL NULL, and a null
    // remark becomes an empty string.
    String qq = "INSERT INTO ptp_records (previous_ptp_id,ptp_shareholder_no, ptp_loan_no, emi_amt, ptp_amount, old_ptp_date, emi_no, new_ptp_date, status, ptp_remarks, created_by, new_ptp_created, branch_id) "+"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

    try (PreparedStatement ps = conn.prepareStatement(qq)) {

        ps.setInt(1, ptpOldId);
    	ps.setString(2, shareholderNo);
        ps.setString(3, loanNo);
        ps.setDouble(4, emiAmt);
        ps.setDouble(5, ptpAmount);

        if (oldPtpDate != null) {
            ps.setDate(6, new java.sql.Date(oldPtpDate.getTime()));
        } else {
            ps.setNull(6, Types.DATE);
        }
        ps.setString(7, emiNo);
        if (newPtpDate != null) {
            ps.setDate(8, new java.sql.Date(newPtpDate.getTime()));
        } else {
            ps.setNull(8, Types.DATE);
        }

        ps.setString(9, status);
        ps.setString(10, remarks == null ? "" : remarks);
        ps.setString(11, createdBy);
        // newPtpCreated is a Boolean that setBoolean unboxes, so null throws, the exception is
        // caught, and 0 is returned.
        ps.setBoolean(12, newPtpCreated);
        ps.setString(13, String.valueOf(branchId)); 
        i = ps.executeUpdate();

    } catch (Exception e) {
        e.printStackTrace();
    }
    return i;
}

/*****************************************************************************************************************************/
public boolean isNewPtpAlreadyCreated(int previousPtpId, int branchId,Connection conn) {

    boolean created = false;

    // Counts the follow-up records of the earlier PTP that have new_ptp_created set; any count
    // above 0 means true.
    String query = "SELECT COUNT(*) FROM ptp_records " +
                   "WHERE previous_ptp_id = ? " +
                   "AND branch_id = ? " +
                   "AND new_ptp_created = 1";

    try (PreparedStatement ps = conn.prepareStatement(query)) {

        ps.setInt(1, previousPtpId);
        ps.setString(2, String.valueOf(branchId));

        try (ResultSet rs = ps.executeQuery()) {

            if (rs.next()) {
                created = rs.getInt(1) > 0;
            }
        }

        System.out.println("Previous PTP ID = " + previousPtpId);
        System.out.println("New PTP Already Created = " + created);

    } catch (Exception e) {
        e.printStackTrace();
    }

    return created;
}
/*****************************************************************************************************************************/
public String subscriptionStatusCheckByLoanno(String loanNo, Connection conn) {

    // Starts as null, so a loan without a subscription row returns null rather than an empty
    // string.
    String status = null;

	    System.out.println("this method is running" + loanNo);

    String query = "SELECT subscription_status FROM subscriptions_overview WHERE loan_no = ?";

    try (PreparedStatement ps = conn.prepareStatement(query)) {

        ps.setString(1, loanNo);
      

        try (ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                status = rs.getString("subscription_status");
            }
        }

    } catch (Exception e) {
        e.printStackTrace();
    }
  
    return status;
}
/********************************************************************************************************/
public Map<String, Integer> activeLoanMemberList(int branchId,Connection conn, String dsacode) {

	 // LinkedHashMap keeps the key order personalloan, secure_loan, grouploan.
	 Map<String, Integer> loanCounts = new LinkedHashMap<>();

	    String[] tables = {"personalloan", "secure_loan", "grouploan"};

	    for (String table : tables) {

	        // Group loans are counted by teamLeader and the others by shareholderno. DISTINCT
	        // counts each member once per table, even a member with several loans.
	        String column = table.equals("grouploan") ? "teamLeader" : "shareholderno";

	        String qq = "SELECT COUNT(DISTINCT " + column + ") FROM " + table +
	                    " WHERE paidStatus = ? AND status = 'Approve' AND branch_id = ? AND dsacode=?";

	        try (PreparedStatement ps = conn.prepareStatement(qq)) {

	            ps.setString(1, "unpaid");
	            ps.setInt(2, branchId);
	            ps.setString(3, dsacode);

	            try (ResultSet rs = ps.executeQuery()) {
	                if (rs.next()) {
	                    loanCounts.put(table, rs.getInt(1));
	                }
	            }

	        } catch (SQLException e) {
	            e.printStackTrace();
	            // A failing table is recorded as 0 so the map still holds all three keys.
	            loanCounts.put(table, 0);
	        } 
	    }

	    return loanCounts;
}
/********************************************************************************************************/
	public ArrayList<LoanInfo> showManualCharges(String loanNo, Connection conn) {
	    ArrayList<LoanInfo> list = new ArrayList<>();
	    // Lists the newest charge date first. The charge date goes into paidDate, and entry_date
	    // is selected but not copied.
	    String query = "SELECT id, loan_no, loan_type, date, amount, remark, entry_date "
	            + "FROM manual_charges WHERE loan_no = ? ORDER BY `date` DESC";

	    try (PreparedStatement ps = conn.prepareStatement(query)) {
	        ps.setString(1, loanNo);
	        try (ResultSet rs = ps.executeQuery()) {
	            while (rs.next()) {
	                LoanInfo info = new LoanInfo();
	                int cId = rs.getInt("id");
	                info.setId(String.valueOf(cId));
	                info.setLoanNo(rs.getString("loan_no"));
	                info.setLoanType(rs.getString("loan_type"));
	                info.setPaidDate(rs.getDate("date"));
	                info.setAmount(rs.getDouble("amount"));
	                info.setRemark(rs.getString("remark"));
	                list.add(info);
	            }
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	    return list;
	}
	/********************************************************************************************************/
	public double TotalManualCharges(String loanNo, Connection conn) {
	    double totalAmount = 0.0;
	    // COALESCE turns an empty sum into 0; 0 is also returned on failure.
	    String query = "SELECT COALESCE(SUM(amount), 0) AS total_amount FROM manual_charges WHERE loan_no = ?";

	    try (PreparedStatement ps = conn.prepareStatement(query)) {
	        ps.setString(1, loanNo);
	        try (ResultSet rs = ps.executeQuery()) {
	            if (rs.next()) {
	                totalAmount = rs.getDouble("total_amount");
	            }
	        }
	    } catch (SQLException e) {
	        e.printStackTrace();
	    } 
	    return totalAmount;
	}

	/********************************************************************************************************/
	public int addManualCharges(String loanNo, String loanType, Date date, String amount, String remark, Date entryDate, Connection conn) {
		int i = 0;
		// The remark argument is not stored: every row gets the fixed text System Generated Bounce
		// Charge. amount is bound as text, and a null date becomes SQL NULL.
		String qq = "INSERT INTO manual_charges(loan_no, loan_type, date, amount, remark, entry_date) VALUES (?, ?, ?, ?, ?, ?)";
		try (PreparedStatement ps = conn.prepareStatement(qq)) {
			ps.setString(1, loanNo);
			ps.setString(2, loanType);
			if (date != null) {
				ps.setDate(3, new java.sql.Date(date.getTime()));
			} else {
				ps.setNull(3, Types.DATE); 
			}
			ps.setString(4, amount);
			ps.setString(5, "System Generated Bounce Charge");
			// entryDate is stored as a Timestamp with its time of day. A null entryDate throws,
			// the exception is caught, and 0 is returned.
			ps.setTimestamp(6, new Timestamp(entryDate.getTime()));
			i = ps.executeUpdate();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	
	/**
	 * Plain accessors for the fields above. Replacing a formatter changes the output of every
	 * later call on this instance.
	 */
	public String getStartSessionDateStr() {
		return startSessionDateStr;
	}
	
	public void setStartSessionDateStr(String startSessionDateStr) {
		this.startSessionDateStr = startSessionDateStr;
	}
	
	public DecimalFormat getDc() {
		return dc;
	}
	
	public void setDc(DecimalFormat dc) {
		this.dc = dc;
	}
	
	public SimpleDateFormat getDateObj() {
		return dateObj;
	}
	
	public void setDateObj(SimpleDateFormat dateObj) {
		this.dateObj = dateObj;
	}
	
	public DataBaseMethods getDb() {
		return db;
	}
	
	/**
	 * Replacing db changes the object that ddList and entryBackDaysByUserId call into.
	 */
	public void setDb(DataBaseMethods db) {
		this.db = db;
	}
	
	public DataBaseReportMethods getDbrm() {
		return dbrm;
	}
	
	public void setDbrm(DataBaseReportMethods dbrm) {
		this.dbrm = dbrm;
	}
	
	public SimpleDateFormat getSdfForDb() {
		return sdfForDb;
	}
	
	public void setSdfForDb(SimpleDateFormat sdfForDb) {
		this.sdfForDb = sdfForDb;
	}
	}
