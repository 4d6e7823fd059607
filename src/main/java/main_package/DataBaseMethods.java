package main_package;

import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

/**
 * The program's main database helper: firm details, logins, branches, sessions, the trial check,
 * page permissions, the dashboard counts, the pending cheque lists and the lookups that the other
 * beans share. Methods given a connection leave it open; the others open and close their own.
 */
public class DataBaseMethods implements Serializable {

	private static final long serialVersionUID = 1L;
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

	/** Binds params in order and runs the query; the caller closes the statement through the result set. */
	ResultSet query(Connection conn, String sql, Object... params) throws Exception {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		ps.closeOnCompletion();
		return ps.executeQuery();
	}

	/** First column of the first row as text, or "" when there is no row, the value is null or the query fails. */
	String firstValue(Connection conn, String sql, Object... params) {
		try (ResultSet rs = query(conn, sql, params)) {
			if (rs.next() && rs.getString(1) != null) {
				return rs.getString(1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/** First column of the first row as a number, 0 when there is none. */
	double firstNumber(Connection conn, String sql, Object... params) {
		String v = firstValue(conn, sql, params);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** One select item a row, value from the first column and label from the second. */
	ArrayList<SelectItem> selectItems(Connection conn, String sql, Object... params) {
		ArrayList<SelectItem> list = new ArrayList<>();
		try (ResultSet rs = query(conn, sql, params)) {
			while (rs.next()) {
				list.add(new SelectItem(rs.getString(1), rs.getString(2)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/////////////////////////////// firm details //////////////////////////////

	UserInfo firmDetail(String where, Object... params) {
		UserInfo uu = new UserInfo();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from firm_detail " + where + " limit 1", params)) {
			if (rs.next()) {
				uu.setId(rs.getString("id"));
				uu.setName(rs.getString("name"));
				uu.setFirm_name(rs.getString("name"));
				uu.setLogo(rs.getString("logo"));
				uu.setAddress1(rs.getString("address1"));
				uu.setAddress2(rs.getString("address2"));
				uu.setAddress3(rs.getString("address3"));
				uu.setAddress4(rs.getString("address4"));
				uu.setMobile(rs.getString("mobile_no"));
				uu.setSentBy(rs.getString("sent_by"));
				uu.setBranch(rs.getString("branch_name"));
				uu.setBranchCode(rs.getString("branch_code"));
				uu.setCompanytype(rs.getString("company_type"));
				uu.setType(rs.getString("company_type"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uu;
	}

	/** The firm row of a branch (firm_detail holds one row a branch, keyed by the branch id). */
	public UserInfo firmDetails(int branchId) {
		return firmDetail("where id=?", branchId);
	}

	/** The first firm row, for the login page's logo and name. */
	public UserInfo firmDetailsLogo() {
		return firmDetail("order by id");
	}

	/** The software's validity date that the vendor stores with the firm, or null when none is stored. */
	public Date checkSoftwareValidity() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String v = firstValue(conn, "select software_validity from firm_detail order by id limit 1");
			return v.equals("") ? null : sdfForDb.parse(v);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * The trial check: true only while the stored validity date has not passed. Refuses when no
	 * date is stored.
	 */
	public static boolean dateTrialPeriod(Connection conn) {
		String v = new DataBaseMethods().firstValue(conn, "select software_validity from firm_detail order by id limit 1");
		if (v.equals("")) {
			return false;
		}
		try {
			Date end = new SimpleDateFormat("yyyy-MM-dd").parse(v);
			return !end.before(new SimpleDateFormat("yyyy-MM-dd").parse(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/////////////////////////////// login and session //////////////////////////////

	/** The type ("admin", "employee", "masterAdmin", ...) of an active login with this user id and password, or "". */
	public String userAuth(String userId, String password, Connection conn) {
		return firstValue(conn, "select type from login where userid=? and password=? and status='active'", userId, password);
	}

	/** The login id that the branch allocations name for this user. */
	public String branchUserId(String userId, String password, Connection conn) {
		return firstValue(conn, "select id from login where userid=? and password=? and status='active'", userId, password);
	}

	/** The active branches allotted to a login id: value branch id, label branch name. */
	public ArrayList<SelectItem> branchList(String branchUserId, Connection conn) {
		return selectItems(conn, "select branch_id,branch_name from branch_allocate_table where user_id=? and status='active' order by branch_id", branchUserId);
	}

	/** The user type of the logged-in session. */
	public String userType() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		return (String) ss.getAttribute("type");
	}

	public String contactNoByUserId(String userId, Connection conn) {
		return firstValue(conn, "select mobile_no from login where userid=?", userId);
	}

	/** How many days back an employee may enter data. */
	public int backEntryDaysForEmployee(String userId, Connection conn) {
		return (int) firstNumber(conn, "select entry_back_days from employee where uname=?", userId);
	}

	public void insertLogDetails(String userId, int branchId, Connection conn) {
		try (PreparedStatement ps = conn.prepareStatement("insert into log_table(user_name,branch_id,login_time) values(?,?,?)")) {
			ps.setString(1, userId);
			ps.setInt(2, branchId);
			ps.setString(3, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			ps.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Stamps the logout time on the user's latest open log row. */
	public void logout(String userId) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement("update log_table set logout_time=? where user_name=? and logout_time is null order by id desc limit 1")) {
			ps.setString(1, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			ps.setString(2, userId);
			ps.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The branch's financial years, "2024-2025" style, newest first. */
	public ArrayList<SelectItem> financialYearList(int branchId, Connection conn) {
		return selectItems(conn, "select financial_year,financial_year from fy_setting where branch_id=? order by fy_start_date desc", branchId);
	}

	/** True when the financial year's data is frozen, so entry dates may not be changed. */
	public boolean checkDataFreezing(int branchId, String session, Connection conn) {
		return firstValue(conn, "select data_freeze_status from fy_setting where branch_id=? and financial_year=?", branchId, session).equalsIgnoreCase("active");
	}

	/** True when today's attendance of the employee is marked. */
	public boolean checkEmpAttendanceOfCurrentDate(String userId) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return !firstValue(conn, "select id from attendance_table where userid=? and attendance_date=?", userId, sdfForDb.format(new Date())).equals("");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/////////////////////////////// settings //////////////////////////////

	/** A column of the software's settings row (message_api), or the given default when it is empty. */
	public String checkSMessageApiDetailFromTable(String column, String defaultValue, Connection conn) {
		String v = firstValue(conn, "select " + column + " from message_api limit 1");
		return v.equals("") ? defaultValue : v;
	}

	public boolean checkDepositModuleStatus(Connection conn) {
		String v = firstValue(conn, "select show_deposit from message_api limit 1");
		return v.equals("1") || v.equalsIgnoreCase("true");
	}

	/** "active" or "inactive" for a message module, "" when it is not set up. */
	public String checkStatusInMessageSettingTable(String moduleName) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return firstValue(conn, "select status from message_setting where module_name=?", moduleName);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** Switches every message module on or off. */
	public void updateMessageStatus(String status) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement("update message_setting set status=?")) {
			ps.setString(1, status);
			ps.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The branch's TDS basis, "" when TDS is not set up. */
	public String checkTdsBasis(int branchId, Connection conn) {
		return firstValue(conn, "select tds_basis from tds_setting where branch_id=?", branchId);
	}

	/** The page permission of a user: true when the page is granted. */
	public boolean pagelistEmp(Connection conn, String userId, String pageName) {
		return firstValue(conn, "select permission from page_permission where user_id=? and page_name=?", userId, pageName).equalsIgnoreCase("true");
	}

	/** The extra edit permission of a user on a page. */
	public boolean pagelistEmpE(Connection conn, String userId, String pageName) {
		return firstValue(conn, "select edit_value from extra_permission where user_id=? and page_name=?", userId, pageName).equalsIgnoreCase("true");
	}

	/** The extra delete permission of a user on a page. */
	public boolean pagelistEmpD(Connection conn, String userId, String pageName) {
		return firstValue(conn, "select delete_value from extra_permission where user_id=? and page_name=?", userId, pageName).equalsIgnoreCase("true");
	}

	/////////////////////////////// select lists //////////////////////////////

	public ArrayList<SelectItem> loanTypeList(Connection conn) {
		return selectItems(conn, "select loan_type,loan_name from loan_type where status='active'");
	}

	public ArrayList<SelectItem> bankNameSelectItemList(Connection conn) {
		return selectItems(conn, "select bank_name,bank_name from bank_name order by bank_name");
	}

	public ArrayList<SelectItem> cityNameList(int branchId, Connection conn) {
		return selectItems(conn, "select cityname,cityname from cityname where branch_id=? order by cityname", branchId);
	}

	public ArrayList<SelectItem> paymentModeOptionList(Connection conn) {
		return selectItems(conn, "select mode_name,mode_name from payment_mode where status='active'");
	}

	/////////////////////////////// dashboard counts //////////////////////////////

	public String totalshareholder(int branchId, Connection conn) {
		return firstValue(conn, "select count(*) from shareholder_info where branch_id=?", branchId);
	}

	public String totalSavingAccount(int branchId, Connection conn) {
		return firstValue(conn, "select count(*) from savingaccount where branch_id=?", branchId);
	}

	/** Active, matured and closed deposits of a scheme type, as "active/mature/close". */
	public String totalDD(int branchId, String schemeType, Connection conn) {
		String sql = "select count(*) from customer_info where branch_id=? and scheme_type=? and account_status=?";
		return firstValue(conn, sql, branchId, schemeType, "active") + "/" + firstValue(conn, sql, branchId, schemeType, "mature") + "/"
				+ firstValue(conn, sql, branchId, schemeType, "close");
	}

	/** All deposits by scheme type, as "FD/DD/RD". */
	public String totalScheme(int branchId, Connection conn) {
		String sql = "select count(*) from customer_info where branch_id=? and scheme_type=?";
		return firstValue(conn, sql, branchId, "FD") + "/" + firstValue(conn, sql, branchId, "DD") + "/" + firstValue(conn, sql, branchId, "RD");
	}

	public String totalPlan(int branchId, Connection conn) {
		return firstValue(conn, "select count(*) from plan where branch_id=?", branchId);
	}

	public String totalbank(Connection conn) {
		return firstValue(conn, "select count(*) from bank");
	}

	public int totalLoan(String loanType, int branchId, Connection conn) {
		return (int) firstNumber(conn, "select count(*) from " + loanType + " where branch_id=?", branchId);
	}

	/** Active loans; a plan no other than "all" narrows them to that plan. */
	public int totalActiveLoan(String loanType, String planNo, int branchId, Connection conn) {
		if (planNo.equals("all")) {
			return (int) firstNumber(conn, "select count(*) from " + loanType + " where branch_id=? and status='active'", branchId);
		}
		return (int) firstNumber(conn, "select count(*) from " + loanType + " where branch_id=? and status='active' and plan_no=?", branchId, planNo);
	}

	public int totalCloseLoan(String loanType, int branchId, Connection conn) {
		return (int) firstNumber(conn, "select count(*) from " + loanType + " where branch_id=? and status='close'", branchId);
	}

	public int totalPendingLoan(int branchId, String loanType, Connection conn) {
		return (int) firstNumber(conn, "select count(*) from " + loanType + " where branch_id=? and status='pending'", branchId);
	}

	/////////////////////////////// pending cheques //////////////////////////////

	/**
	 * Rows of a table whose cheque is still pending, as due debits. The select names the columns
	 * as id, item, shareholder, amount, bank, cheque_no, cheque_date, promotor.
	 */
	ArrayList<DueDebitInfo> pendingDebits(int branchId, String type, String sql) {
		ArrayList<DueDebitInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, sql, branchId)) {
			while (rs.next()) {
				DueDebitInfo dd = new DueDebitInfo();
				dd.setSno(list.size() + 1);
				dd.setId(rs.getString("id"));
				dd.setType(type != null ? type : rs.getString("type"));
				dd.setItem_loan_fdr(rs.getString("item"));
				dd.setShareHolderNo(rs.getString("shareholder"));
				dd.setAmount(rs.getString("amount"));
				dd.setBankId(rs.getString("bank"));
				dd.setBankName(rs.getString("bank"));
				dd.setChequeNo(rs.getString("cheque_no"));
				dd.setChequeDate(rs.getDate("cheque_date"));
				dd.setStrChequeDate(rs.getDate("cheque_date") == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("cheque_date")));
				dd.setPromotorId(rs.getString("promotor"));
				list.add(dd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<DueDebitInfo> pendingDebitLoanList(int branchId) {
		return pendingDebits(branchId, null, "select id,loanType as type,loanNo as item,shareholderno as shareholder,amount,bankName as bank,chequeNo as cheque_no,chequeDate as cheque_date,'' as promotor from debit_loan where branch_id=? and status='pending'");
	}

	public ArrayList<DueDebitInfo> pendingExpenseList(int branchId) {
		return pendingDebits(branchId, "Expense", "select id,item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,'' as promotor from expense_table where branch_id=? and chequeStatus='pending' and status='active'");
	}

	public ArrayList<DueDebitInfo> pendingWithdrawList(int branchId) {
		return pendingDebits(branchId, "Savings Account Withdrawl", "select id,account_no as item,'' as shareholder,amount,from_bank_name as bank,cheque_dd_no as cheque_no,cheque_dd_date as cheque_date,'' as promotor from customer_withdrwal where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<DueDebitInfo> pendingFdrExpenseList(int branchId) {
		return pendingDebits(branchId, "Company FDR", "select id,fdr_no as item,'' as shareholder,amount,bankName as bank,chequeNo as cheque_no,chequeDate as cheque_date,'' as promotor from fixed_deposit_expense where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<DueDebitInfo> pendingReturnAmountRdFdList(int branchId) {
		return pendingDebits(branchId, "Maturity Amount(RD/FD)", "select id,user_no as item,'' as shareholder,maturity_value as amount,bankName as bank,chequeNo as cheque_no,chequeDate as cheque_date,'' as promotor from returned_amount_info where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<DueDebitInfo> pendingInstantLoanList(int branchId) {
		return pendingDebits(branchId, "Instant Loan", "select id,lender_id as item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,'' as promotor from lender_record where branch_id=? and chequeStatus='pending' and status='active'");
	}

	public ArrayList<DueDebitInfo> pendingReturnInstantBorrowList(int branchId) {
		return pendingDebits(branchId, "Return Instant Borrow", "select id,borrower_id as item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,'' as promotor from borrower_record where branch_id=? and chequeStatus='pending' and status='return'");
	}

	public ArrayList<DueDebitInfo> pendingReturnDSAList(int branchId) {
		return pendingDebits(branchId, "Return DSA Commission", "select id,code as item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,'' as promotor from return_dsa where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<DueDebitInfo> pendingSalPayoutList(int branchId) {
		return pendingDebits(branchId, "Salary Payout", "select id,empId as item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,'' as promotor from salary_ledger where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<DueDebitInfo> pendingTdsSubList(int branchId) {
		return pendingDebits(branchId, "TDS Submission", "select id,category as item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,'' as promotor from tds_submission where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<DueDebitInfo> pendingReturnPromotorsCapitalList(int branchId) {
		return pendingDebits(branchId, "Return Promotor Capital", "select id,promotor_id as item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,promotor_id as promotor from return_promotors_capital where branch_id=? and chequeStatus='pending'");
	}

	/**
	 * Rows of a table whose cheque is still pending, as credits shown in the side menu. The select
	 * names the columns as id, item, amount, bank, cheque_no.
	 */
	ArrayList<UserInfo> pendingCredits(int branchId, String sql) {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, sql, branchId)) {
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setId(rs.getString("id"));
				uu.setName(rs.getString("item"));
				uu.setAmount(rs.getDouble("amount"));
				uu.setBankName(rs.getString("bank"));
				uu.setCheckNo(rs.getString("cheque_no"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<UserInfo> depositPaymentList(int branchId) {
		return pendingCredits(branchId, "select id,account_no as item,amount,from_bank_name as bank,cheque_dd_no as cheque_no from customer_deposit where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<UserInfo> pendingIncomeList(int branchId) {
		return pendingCredits(branchId, "select id,item,amount,bank_name as bank,chq_dd_no as cheque_no from income_table where branch_id=? and chequeStatus='pending' and status='active'");
	}

	public ArrayList<UserInfo> pendingFdrIncomeList(int branchId) {
		return pendingCredits(branchId, "select id,fdr_no as item,amount,bankName as bank,chequeNo as cheque_no from fixed_deposit_income where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<UserInfo> allPayReceipt(int branchId) {
		return pendingCredits(branchId, "select id,user_no as item,amount,bank_name as bank,cheque_no from payment_receipt where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<UserInfo> allLoanPayReceipt(int branchId) {
		return pendingCredits(branchId, "select id,loanNo as item,amount,bank_name as bank,chq_no as cheque_no from loanpayment where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<UserInfo> pendingReturnInstantLoanList(int branchId) {
		return pendingCredits(branchId, "select id,lender_id as item,amount,bank_name as bank,chq_dd_no as cheque_no from lender_record where branch_id=? and chequeStatus='pending' and status='return'");
	}

	public ArrayList<UserInfo> pendingInstantBorrowList(int branchId) {
		return pendingCredits(branchId, "select id,borrower_id as item,amount,bank_name as bank,chq_dd_no as cheque_no from borrower_record where branch_id=? and chequeStatus='pending' and status='active'");
	}

	public ArrayList<UserInfo> pendingPromotorsCapitalList(int branchId) {
		return pendingCredits(branchId, "select id,promotor_id as item,amount,bank_name as bank,chq_dd_no as cheque_no from promotors_capital where branch_id=? and chequeStatus='pending' and status='active'");
	}

	public ArrayList<UserInfo> pendingCheque(int branchId) {
		return pendingCredits(branchId, "select id,shareholderno as item,amount,bank_name_cheque as bank,cheque_no from share_info where branch_id=? and cheque_status='pending'");
	}

	/////////////////////////////// look-ups //////////////////////////////

	/** The member number of a loan, looked up through every loan table. */
	public String shareHolderNoByLoanNo(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (String table : new String[] { "personalloan", "grouploan", "propertyloan", "vechicleloan", "business_loan", "secure_loan" }) {
				String v = firstValue(conn, "select shareholderno from " + table + " where loanNo=?", loanNo);
				if (!v.equals("")) {
					return v;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String centerNameById(String centerId, Connection conn) {
		return firstValue(conn, "select centerName from center where id=?", centerId);
	}

	public String centerNameCodeById(String centerId, Connection conn) {
		return firstValue(conn, "select concat(centerName,'-',centerCode) from center where id=?", centerId);
	}

	/////////////////////////////// messages //////////////////////////////

	/**
	 * Sends one SMS through the gateway whose address is the settings' sms_url, adding the
	 * number, the text and the DLT template id as query parameters, and keeps it in
	 * message_report. Gives the gateway's answer, or "" when it could not be sent.
	 */
	public String sendSms(Connection conn, String contactNo, String message, String templateId) {
		String answer = "";
		try {
			String url = checkSMessageApiDetailFromTable("sms_url", "", conn);
			HttpURLConnection http = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?") + "mobile="
					+ URLEncoder.encode(contactNo, "UTF-8") + "&message=" + URLEncoder.encode(message, "UTF-8") + "&template_id="
					+ URLEncoder.encode(String.valueOf(templateId), "UTF-8")).openConnection();
			try (InputStream in = http.getInputStream(); java.util.Scanner sc = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A")) {
				answer = sc.hasNext() ? sc.next() : "";
			}
			try (PreparedStatement ps = conn.prepareStatement("insert into message_report(mobile_no,message,template_id,response,sent_at) values(?,?,?,?,now())")) {
				ps.setString(1, contactNo);
				ps.setString(2, message);
				ps.setString(3, templateId);
				ps.setString(4, answer);
				ps.executeUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return answer;
	}

	/** Sends a plain SMS for a branch. */
	public void runMessageUrl(int branchId, String contactNo, String message, String userId, String templateId, Connection conn) {
		sendSms(conn, contactNo, message, templateId);
	}
}
