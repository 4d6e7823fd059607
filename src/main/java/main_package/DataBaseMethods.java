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
import java.util.Calendar;
import java.util.Date;

import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import other_package.ReportInfo;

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
				uu.setMemberAgeLimit(rs.getInt("member_age_limit"));
				uu.setQrPhotoPath(rs.getString("qr_photo_path"));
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
		Object type = ss == null ? null : ss.getAttribute("type");
		return type == null ? "" : (String) type;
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

	/** checkSMessageApiDetailFromTable on a connection of its own: the outside services' addresses (cashfree_url, enach_bank_url, ...). */
	public static String serviceSetting(String column, String defaultValue) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return new DataBaseMethods().checkSMessageApiDetailFromTable(column, defaultValue, conn);
		} catch (Exception e) {
			e.printStackTrace();
			return defaultValue;
		}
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

	/** Switches every message module on or off, and keeps the switch's position (message_api.message_status). */
	public void updateMessageStatus(String status) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement("update message_setting set status=?")) {
			ps.setString(1, status);
			ps.executeUpdate();
			executeUpdate(conn, "update message_api set message_status=?", status);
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
		return pendingDebits(branchId, "Expense", "select id,item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,'' as promotor from expense_table where branch_id=? and chequeStatus='uncleared' and status='active'");
	}

	public ArrayList<DueDebitInfo> pendingWithdrawList(int branchId) {
		return pendingDebits(branchId, "Savings Account Withdrawl", "select id,account_no as item,'' as shareholder,amount,from_bank_name as bank,cheque_dd_no as cheque_no,cheque_dd_date as cheque_date,'' as promotor from customer_withdrwal where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<DueDebitInfo> pendingFdrExpenseList(int branchId) {
		return pendingDebits(branchId, "Company FDR", "select id,fdr_no as item,'' as shareholder,amount,bankName as bank,chequeNo as cheque_no,chequeDate as cheque_date,'' as promotor from fixed_deposit_expense where branch_id=? and chequeStatus='uncleared'");
	}

	public ArrayList<DueDebitInfo> pendingReturnAmountRdFdList(int branchId) {
		return pendingDebits(branchId, "Maturity Amount(RD/FD)", "select id,user_no as item,'' as shareholder,maturity_value as amount,bankName as bank,chequeNo as cheque_no,chequeDate as cheque_date,'' as promotor from returned_amount_info where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<DueDebitInfo> pendingInstantLoanList(int branchId) {
		return pendingDebits(branchId, "Instant Loan", "select id,lender_id as item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,'' as promotor from lender_record where branch_id=? and chequeStatus='pending' and status='credit'");
	}

	public ArrayList<DueDebitInfo> pendingReturnInstantBorrowList(int branchId) {
		return pendingDebits(branchId, "Return Instant Borrow", "select id,borrower_id as item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,'' as promotor from borrower_record where branch_id=? and chequeStatus='pending' and status='debit'");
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
		return pendingDebits(branchId, "Return Promotor Capital", "select id,promotor_id as item,'' as shareholder,amount,bank_name as bank,chq_dd_no as cheque_no,chq_dd_date as cheque_date,promotor_id as promotor from return_promotors_capital where branch_id=? and chequeStatus='uncleared'");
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
		return pendingCredits(branchId, "select id,item,amount,bank_name as bank,chq_dd_no as cheque_no from income_table where branch_id=? and chequeStatus='uncleared' and status='active'");
	}

	public ArrayList<UserInfo> pendingFdrIncomeList(int branchId) {
		return pendingCredits(branchId, "select id,fdr_no as item,amount,bankName as bank,chequeNo as cheque_no from fixed_deposit_income where branch_id=? and chequeStatus='uncleared'");
	}

	public ArrayList<UserInfo> allPayReceipt(int branchId) {
		return pendingCredits(branchId, "select id,user_no as item,amount,bank_name as bank,cheque_no from payment_receipt where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<UserInfo> allLoanPayReceipt(int branchId) {
		return pendingCredits(branchId, "select id,loanNo as item,amount,bank_name as bank,chq_no as cheque_no from loanpayment where branch_id=? and chequeStatus='pending'");
	}

	public ArrayList<UserInfo> pendingReturnInstantLoanList(int branchId) {
		return pendingCredits(branchId, "select id,lender_id as item,amount,bank_name as bank,chq_dd_no as cheque_no from lender_record where branch_id=? and chequeStatus='pending' and status='debit'");
	}

	public ArrayList<UserInfo> pendingInstantBorrowList(int branchId) {
		return pendingCredits(branchId, "select id,borrower_id as item,amount,bank_name as bank,chq_dd_no as cheque_no from borrower_record where branch_id=? and chequeStatus='pending' and status='credit'");
	}

	public ArrayList<UserInfo> pendingPromotorsCapitalList(int branchId) {
		return pendingCredits(branchId, "select id,promotor_id as item,amount,bank_name as bank,chq_dd_no as cheque_no from promotors_capital where branch_id=? and chequeStatus='uncleared' and status='active'");
	}

	public ArrayList<UserInfo> pendingCheque(int branchId) {
		return pendingCredits(branchId, "select id,shareholderno as item,amount,bank_name_cheque as bank,cheque_no from share_info where branch_id=? and cheque_status='pending'");
	}

	/////////////////////////////// look-ups //////////////////////////////

	/** The member number of a loan, looked up through every loan table (a group loan's member also by its sub loan number). */
	public String shareHolderNoByLoanNo(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (String table : new String[] { "personalloan", "grouploan", "propertyloan", "vechicleloan", "business_loan", "secure_loan" }) {
				String v = firstValue(conn, "select shareholderno from " + table + " where loanNo=?", loanNo);
				if (!v.equals("")) {
					return v;
				}
			}
			return firstValue(conn, "select shareholderno from grouploan where sub_loan_no=?", loanNo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	public String centerNameById(String centerId, Connection conn) {
		return firstValue(conn, "select concat(centerCode,'/',centerName) from center where id=?", centerId);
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
		return sendSms(conn, contactNo, message, templateId, "sms_url");
	}

	/** sendSms through the gateway whose address is another settings column (whatsapp_url). */
	String sendSms(Connection conn, String contactNo, String message, String templateId, String urlColumn) {
		return sendSms(conn, contactNo, message, templateId, urlColumn, null, null, null);
	}

	/**
	 * sendSms, kept in message_report with the purpose of its DLT template (null for a plain
	 * message), the branch and the user it is sent for; a null branch or user is taken from the
	 * logged-in session when there is one.
	 */
	String sendSms(Connection conn, String contactNo, String message, String templateId, String urlColumn, String purpose, Integer branchId, String userId) {
		HttpSession ss = FacesContext.getCurrentInstance() == null ? null : (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		if (branchId == null && ss != null && ss.getAttribute("branchId") instanceof Integer) {
			branchId = (Integer) ss.getAttribute("branchId");
		}
		if (userId == null && ss != null && ss.getAttribute("username") != null) {
			userId = String.valueOf(ss.getAttribute("username"));
		}
		String answer = "";
		try {
			String url = checkSMessageApiDetailFromTable(urlColumn, "", conn);
			HttpURLConnection http = (HttpURLConnection) new URL(url + (url.contains("?") ? "&" : "?") + "mobile="
					+ URLEncoder.encode(contactNo, "UTF-8") + "&message=" + URLEncoder.encode(message, "UTF-8") + "&template_id="
					+ URLEncoder.encode(String.valueOf(templateId), "UTF-8")).openConnection();
			try (InputStream in = http.getInputStream(); java.util.Scanner sc = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A")) {
				answer = sc.hasNext() ? sc.next() : "";
			}
			try (PreparedStatement ps = conn.prepareStatement("insert into message_report(mobile_no,message,template_id,response,sent_at,purpose,branch_id,user_id) values(?,?,?,?,now(),?,?,?)")) {
				ps.setString(1, contactNo);
				ps.setString(2, message);
				ps.setString(3, templateId);
				ps.setString(4, answer);
				ps.setString(5, purpose);
				ps.setObject(6, branchId);
				ps.setString(7, userId);
				ps.executeUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return answer;
	}

	/** Sends a plain SMS for a branch; 1 when the gateway answered, 0 when it could not be sent. */
	public int runMessageUrl(int branchId, String contactNo, String message, String userId, String templateId, Connection conn) {
		return sendSms(conn, contactNo, message, templateId, "sms_url", null, branchId, userId).equals("") ? 0 : 1;
	}

	/////////////////////////////// members, deposits and loans for the reports //////////////////////////////

	/** firstValue on a connection of its own, for the look-ups that are given none. */
	String ownValue(String sql, Object... params) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return firstValue(conn, sql, params);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The financial year ("2024-2025") chosen for the logged-in session. */
	public static String selectedSessionDetail() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		return (String) ss.getAttribute("session");
	}

	/** The login type ("admin", "employee", "user", ...) of a user id, "" when there is no such login. */
	public String userTypeByUserId(String userId, Connection conn) {
		return firstValue(conn, "select type from login where userid=?", userId);
	}

	public String selectBranchName(int branchId) {
		return ownValue("select branch_name from firm_detail where id=?", branchId);
	}

	public String promotorsNameById(String id) {
		return ownValue("select name from promotors where id=?", id);
	}

	/** A company bank account (bank_table) by its id. */
	public BankInfo obtainBankInfoById(String id, Connection conn) {
		BankInfo bb = new BankInfo();
		try (ResultSet rs = query(conn, "select * from bank_table where id=?", id)) {
			if (rs.next()) {
				bb.setId(rs.getString("id"));
				bb.setBankId(rs.getString("id"));
				bb.setBank_name(rs.getString("bank_name"));
				bb.setBank_branch(rs.getString("bank_branch"));
				bb.setAcc_no(rs.getString("acc_no"));
				bb.setAddress(rs.getString("address"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bb;
	}

	/** A center with its DSA's name. */
	public CenterInfo selectedCenterInfo(String centerId) {
		CenterInfo cc = new CenterInfo();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select c.*,d.name as dsa_name from center c left join dsa d on d.code=c.dsacode where c.id=?", centerId)) {
			if (rs.next()) {
				cc.setId(rs.getString("id"));
				cc.setCenterName(rs.getString("centerName"));
				cc.setCenterCode(rs.getString("centerCode"));
				cc.setDescription(rs.getString("description"));
				cc.setDsacode(rs.getString("dsacode"));
				cc.setDsaName(rs.getString("dsa_name"));
				cc.setCenterLeaderName(rs.getString("center_leader_name"));
				cc.setCenterTime(rs.getString("center_time"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cc;
	}

	/** The member number of an RD/FD/DD account. */
	public String shareHolderNoByRdFdNo(String userNo) {
		return ownValue("select shareHolderNo from customer_info where user_no=?", userNo);
	}

	/** The member number of a loan of the given type (its table); a group loan is keyed by its sub loan no. */
	public String shareHolderNoByLoanNoLoanType(String loanNo, String loanType) {
		return loanType.equals("grouploan") ? ownValue("select teamLeader from grouploan where sub_loan_no=?", loanNo)
				: ownValue("select shareholderno from " + loanType + " where loanNo=?", loanNo);
	}

	public String shareHolderNoBySavingAccountNO(String accountNo) {
		return ownValue("select shareHolderNo from savingaccount where accountNo=?", accountNo);
	}

	public String shareHolderNameByShareHolderNo(String shareHolderNo, Connection conn) {
		return firstValue(conn, "select first_applicantName from shareholder_info where shareholderno=?", shareHolderNo);
	}

	/** One column (named by the calling code) of a member's row, "" when there is none. */
	public String shareHolderDetailByColumnName(String shareHolderNo, String column, Connection conn) {
		return firstValue(conn, "select " + column + " from shareholder_info where shareholderno=?", shareHolderNo);
	}

	/** One column (named by the calling code) of a member's NACH mandate registration. */
	public String nachDetailByColumnNameAndShareHolderNo(String column, String shareHolderNo, Connection conn) {
		return firstValue(conn, "select " + column + " from nach_mandate_reg_detail where shareholder_no=? order by id desc", shareHolderNo);
	}

	/** A member's details, or null when there is no member with that number. */
	public UserInfo userInfoByShareHolderNo(String shareHolderNo, Connection conn) {
		try (ResultSet rs = query(conn, "select * from shareholder_info where shareholderno=?", shareHolderNo)) {
			if (!rs.next()) {
				return null;
			}
			SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
			UserInfo uu = new UserInfo();
			uu.setId(rs.getString("id"));
			uu.setShareHolderNo(rs.getString("shareholderno"));
			uu.setOffice_application_no(rs.getString("office_application_no"));
			uu.setOffice_date(rs.getDate("office_date"));
			uu.setStrOffcDate(rs.getDate("office_date") == null ? "" : dmy.format(rs.getDate("office_date")));
			uu.setTitle(rs.getString("title"));
			uu.setFirst_applicantName(rs.getString("first_applicantName"));
			uu.setName(rs.getString("first_applicantName"));
			uu.setFather_husband_name(rs.getString("father_husband_name"));
			uu.setDob(rs.getDate("dob"));
			uu.setStrdob(rs.getDate("dob") == null ? "" : dmy.format(rs.getDate("dob")));
			uu.setGender(rs.getString("gender"));
			uu.setGuardian_name(rs.getString("guardian_name"));
			uu.setGuardian_relation(rs.getString("guardian_relation"));
			uu.setAddress(rs.getString("address"));
			uu.setPerAddress(rs.getString("perAddress"));
			uu.setCity(rs.getString("city"));
			uu.setPinCode(rs.getString("pin_code"));
			uu.setContactNo(rs.getString("mobile"));
			uu.setMobile(rs.getString("mobile"));
			uu.setAltMobileNo(rs.getString("alt_mobile_no"));
			uu.setEmail(rs.getString("email"));
			uu.setPAN(rs.getString("pan"));
			uu.setVoterId(rs.getString("voter_id"));
			uu.setUniqueId(rs.getString("unique_id"));
			uu.setOccupation(rs.getString("occupation"));
			uu.setBank_accountNo(rs.getString("bank_accountNo"));
			uu.setBank_name(rs.getString("bank_name"));
			uu.setBranch(rs.getString("branch"));
			uu.setBankIfsc(rs.getString("bank_ifsc"));
			uu.setNominee_name(rs.getString("nominee_name"));
			uu.setNominee_relation(rs.getString("nominee_relation"));
			uu.setNominee_address(rs.getString("nominee_address"));
			uu.setNominee_dob(rs.getDate("nominee_dob"));
			uu.setStrNomDate(rs.getDate("nominee_dob") == null ? "" : dmy.format(rs.getDate("nominee_dob")));
			uu.setApplicant_photo(rs.getString("applicant_photo"));
			uu.setSignPhoto(rs.getString("signPhoto"));
			uu.setFormPhoto(rs.getString("formPhoto"));
			uu.setCategory(rs.getString("category"));
			uu.setCrNo(rs.getString("crNo"));
			uu.setNoOfShare(rs.getDouble("noofShare"));
			uu.setShareAmount(rs.getDouble("shareAmount"));
			uu.setTotalAmount(rs.getDouble("totalAmount"));
			uu.setDsaCode(rs.getString("dsacode"));
			uu.setCenterId(rs.getString("center"));
			uu.setBranchId(rs.getInt("branch_id"));
			uu.setStatus(rs.getString("status"));
			uu.setAccount_status(rs.getString("account_status"));
			return uu;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Puts a member's name, relative, mobile, address and the bride's details into a report row. */
	public void memberBasicDetailForCommanInfo(elralia.CommanInfo cc, String shareHolderNo, Connection conn) {
		try (ResultSet rs = query(conn, "select * from shareholder_info where shareholderno=?", shareHolderNo)) {
			cc.setShareHolderNo(shareHolderNo);
			if (rs.next()) {
				cc.setName(rs.getString("first_applicantName"));
				cc.setFatherHusbandName(rs.getString("father_husband_name"));
				cc.setMobileNo(rs.getString("mobile"));
				cc.setAddress(rs.getString("address"));
				cc.setBrideFname(rs.getString("bride_fhname"));
				cc.setBrideMname(rs.getString("bride_mname"));
				cc.setBrideAddress(rs.getString("bride_address"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The plan of an RD/FD/DD account. */
	public String planIdByDepositNo(String userNo, Connection conn) {
		return firstValue(conn, "select plan_no from customer_info where user_no=?", userNo);
	}

	public String planNameByPlanId(String planId, Connection conn) {
		return firstValue(conn, "select plan_name from plan where id=?", planId);
	}

	/** An RD/FD/DD account: scheme, plan, DSA, instalment and the total it is opened for. */
	public UserInfo selectedDepositDetail(String userNo, Connection conn) {
		UserInfo uu = new UserInfo();
		try (ResultSet rs = query(conn, "select * from customer_info where user_no=?", userNo)) {
			if (rs.next()) {
				uu.setId(rs.getString("id"));
				uu.setUser_no(rs.getString("user_no"));
				uu.setShareHolderNo(rs.getString("shareHolderNo"));
				uu.setScheme_type(rs.getString("scheme_type"));
				uu.setPlan_no(rs.getString("plan_no"));
				uu.setDsaCode(rs.getString("dsa_code"));
				uu.setInstallment_amount(rs.getDouble("installment_amount"));
				uu.setTerms(rs.getInt("terms"));
				uu.setFrequency(rs.getInt("frequency"));
				uu.setInterest(rs.getDouble("interest"));
				uu.setOffice_date(rs.getDate("office_date"));
				uu.setMaturity_value(rs.getDouble("maturity_value"));
				uu.setAccount_status(rs.getString("account_status"));
				// An FD is one deposit; RD and DD take the instalment every term.
				uu.setTotalAmount("FD".equalsIgnoreCase(uu.getScheme_type()) ? uu.getInstallment_amount() : uu.getInstallment_amount() * uu.getTerms());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uu;
	}

	/** All that is paid into an RD/FD/DD account (approved receipts with cleared cheques). */
	public double paidAmountByUser(String userNo, Connection conn) {
		return firstNumber(conn, "select sum(amount) from payment_receipt where user_no=? and receipt_status='approved' and chequeStatus='cleared'", userNo);
	}

	/** The date (yyyy-MM-dd) of the last payment into an RD/FD/DD account, "" when none. */
	public String paidAmountDate(String userNo, Connection conn) {
		return firstValue(conn, "select max(date) from payment_receipt where user_no=? and receipt_status='approved' and chequeStatus='cleared'", userNo);
	}

	/** What is paid into an RD/FD/DD account between two yyyy-MM-dd dates, both included. */
	public double paidRdAmountBetweenDate(String userNo, String startDate, String endDate) {
		String v = ownValue("select sum(amount) from payment_receipt where user_no=? and date>=? and date<=? and receipt_status='approved' and chequeStatus='cleared'", userNo, startDate, endDate);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** The saving collected with a loan's EMIs: the deposits whose remark names the loan's EMI. */
	public double savingPaidAmountByUser(int branchId, String loanNo, Connection conn) {
		return firstNumber(conn, "select sum(amount) from customer_deposit where branch_id=? and status='approved' and remark in (?,?,?)", branchId,
				loanNo + " EMI Deposit", "Loan " + loanNo + " EMI Deposit", "Loan Closer " + loanNo + " EMI Deposit");
	}

	/**
	 * The instalments of an RD/FD/DD account. RD and DD have one row a term, dated from the
	 * opening date (by months for 1, 2, 3, 4, 6 and 12 terms a year, else by 365/frequency days);
	 * an FD has one row. What is paid fills the rows in order: a row fully covered is "Paid", any
	 * other "Due" with what is left of it. tot_sum is the running value with interest.
	 */
	public ArrayList<InstallmentInfo> showInstallment(String userNo, Connection conn) {
		ArrayList<InstallmentInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (ResultSet rs = query(conn, "select * from customer_info where user_no=?", userNo)) {
			if (!rs.next()) {
				return list;
			}
			String scheme = rs.getString("scheme_type");
			int terms = rs.getInt("terms");
			int frequency = rs.getInt("frequency") > 0 ? rs.getInt("frequency") : 12;
			double instalment = rs.getDouble("installment_amount");
			double rate = rs.getDouble("interest");
			Date start = rs.getDate("office_date");
			double paid = paidAmountByUser(userNo, conn);
			// the holder's name on each row, as the due reports read it
			String holder = firstValue(conn, "select first_applicantName from shareholder_info where shareholderno=?", rs.getString("shareHolderNo"));
			if (!"RD".equalsIgnoreCase(scheme) && !"DD".equalsIgnoreCase(scheme)) {
				// the FD is paid when it is opened
				InstallmentInfo ii = new InstallmentInfo();
				ii.setSno(1);
				ii.setUser_no(userNo);
				ii.setName(holder);
				ii.setInstlmntDate(start);
				ii.setIns_date(start == null ? "" : dmy.format(start));
				ii.setInstallment_amount(instalment);
				ii.setPaidAmount(instalment);
				ii.setStatus("Paid");
				ii.setInterest(rate);
				ii.setTerms(terms);
				ii.setTot_sum(rs.getDouble("maturity_value"));
				ii.setCalc_interest(rs.getDouble("maturity_value") - instalment);
				list.add(ii);
				return list;
			}
			java.util.Calendar cal = java.util.Calendar.getInstance();
			double running = 0;
			for (int i = 1; i <= terms; i++) {
				cal.setTime(start);
				if (12 % frequency == 0) {
					cal.add(java.util.Calendar.MONTH, (i - 1) * (12 / frequency));
				} else {
					cal.add(java.util.Calendar.DATE, (i - 1) * (365 / frequency));
				}
				InstallmentInfo ii = new InstallmentInfo();
				ii.setSno(i);
				ii.setUser_no(userNo);
				ii.setName(holder);
				ii.setInstlmntDate(cal.getTime());
				ii.setIns_date(dmy.format(cal.getTime()));
				ii.setInstallment_amount(instalment);
				ii.setInterest(rate);
				ii.setTerms(terms);
				double part = Math.max(0, Math.min(paid, instalment));
				paid -= part;
				ii.setPaidAmount(part);
				ii.setDueAmount(instalment - part);
				ii.setStatus(part >= instalment ? "Paid" : "Due");
				running += instalment;
				double interest = Math.round(running * rate / frequency / 100);
				running += interest;
				ii.setCalc_interest(interest);
				ii.setTot_sum(Math.round(running * 100) / 100.0);
				list.add(ii);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The interest part of what is paid on a loan (approved payments with cleared cheques). */
	public double totalIntrestPaidByLoanNo(String loanNo) {
		String v = ownValue("select sum(interestAmount) from loanpayment where loanNo=? and receipt_status='approved' and chequeStatus='cleared'", loanNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** The principal part of what is paid on a loan: all paid less its interest. */
	public double totalPrincipalPaidByLoanNo(String loanNo) {
		String v = ownValue("select sum(amount)-sum(ifnull(interestAmount,0)) from loanpayment where loanNo=? and receipt_status='approved' and chequeStatus='cleared'", loanNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** How many whole EMIs the payments on a loan cover (the loan's table is the payments' loanType). */
	public int totalEMIPaidByLoanNo(String loanNo, Connection conn) {
		String loanType = firstValue(conn, "select loanType from loanpayment where loanNo=? limit 1", loanNo);
		if (loanType.equals("")) {
			return 0;
		}
		double emi = firstNumber(conn, "select emi from " + loanType + " where " + (loanType.equalsIgnoreCase("grouploan") ? "sub_loan_no" : "loanNo") + "=?", loanNo);
		double paid = firstNumber(conn, "select sum(amount) from loanpayment where loanNo=? and receipt_status='approved' and chequeStatus='cleared'", loanNo);
		return emi > 0 ? (int) Math.floor(paid / emi) : 0;
	}

	/** What is paid on a loan's "Penalty" or "Cheque Bounce" charges (the cleared "Receive ..." incomes). */
	public double totalPaidPenaltyAndChequeBounceCharges(String loanNo, String type, Connection conn) {
		return firstNumber(conn, "select sum(amount) from income_table where loan_no=? and item like ? and status='active' and chequeStatus='cleared'", loanNo, "Receive " + type + "%");
	}

	/**
	 * Sets each instalment's penalty due: the loan plan's annual penalty rate on the late amount
	 * (the instalment if paid late, else what is still due) for the days from its date to its
	 * payment or today; a plan whose penalty basis names months counts started months of 30 days.
	 */
	public ArrayList<LoanInfo> penaltyCalculationMethod(String loanType, String loanNo, ArrayList<LoanInfo> loanEMIList, Connection conn) {
		String planNo = firstValue(conn, "select plan_no from " + loanType + " where " + (loanType.equalsIgnoreCase("grouploan") ? "sub_loan_no" : "loanNo") + "=?", loanNo);
		double annual = firstNumber(conn, "select penalty_annual from plan where id=?", planNo);
		boolean monthly = firstValue(conn, "select penalty_basis from plan where id=?", planNo).toLowerCase().contains("month");
		Date today = new Date();
		for (LoanInfo ll : loanEMIList) {
			double penalty = 0;
			boolean paid = "Paid".equalsIgnoreCase(ll.getStatus());
			Date until = paid ? ll.getPaidDate() : today;
			if (annual > 0 && ll.getInstallDate() != null && until != null) {
				long days = (until.getTime() - ll.getInstallDate().getTime()) / 86400000L;
				double late = paid ? ll.getInstallAmount() : ll.getDueAmount();
				if (days > 0) {
					penalty = monthly ? late * annual / 1200 * Math.ceil(days / 30.0) : late * annual / 36500 * days;
				}
			}
			ll.setPenaltyDue(Math.round(penalty * 100) / 100.0);
		}
		return loanEMIList;
	}

	/////////////////////////////// loan EMI //////////////////////////////

	/** The interest of one period: the yearly percent over the installments of a year, e.g. 12 at frequency 12 gives 0.01. */
	double periodRate(double rate, int frequency) {
		return frequency > 0 ? rate / (100.0 * frequency) : 0;
	}

	/** Rounds an installment up to the next whole unit, after cutting float noise at two decimals (933.33 gives 934, 1000.0000001 gives 1000). */
	double emiUp(double emi) {
		return Math.ceil(Math.round(emi * 100) / 100.0);
	}

	/**
	 * The reducing-balance EMI: the equal installment that repays the amount with interest on the
	 * outstanding balance, rate yearly over `frequency` installments a year; e.g. 12000 at 12 over
	 * 12 monthly terms gives 1066.19, rounded up to 1067. What the rounding collects above the
	 * true interest (totalInterestForDiscount) is given back as the discount on the last EMI.
	 */
	public double calculateLoanEmi(double loanAmount, double terms, double rate, int frequency) {
		if (loanAmount <= 0 || terms <= 0) {
			return 0;
		}
		double r = periodRate(rate, frequency);
		if (r == 0) {
			return emiUp(loanAmount / terms);
		}
		double f = Math.pow(1 + r, terms);
		return emiUp(loanAmount * r * f / (f - 1));
	}

	/**
	 * The flat-rate EMI: simple interest on the whole amount for the term (amount × rate × terms /
	 * (100 × frequency)); in mode "both" each installment repays an equal part of the amount with
	 * the interest, in an interest-only mode it carries the interest alone. Rounded up to a whole
	 * unit, e.g. 10000 at 12 over 12 monthly terms: (10000 + 1200) / 12 = 933.33 gives 934.
	 */
	public double calculateLoanEmiForCalculator(double loanAmount, double terms, double rate, int frequency, String emiMode) {
		if (loanAmount <= 0 || terms <= 0) {
			return 0;
		}
		double interest = loanAmount * periodRate(rate, frequency) * terms;
		return emiUp("both".equalsIgnoreCase(emiMode) ? (loanAmount + interest) / terms : interest / terms);
	}

	/** The flat yearly rate that an EMI implies: (EMI × terms − amount) as a percent of the amount a year, two decimals. */
	public double calculateLoanInterestForCalculator(double loanAmount, double terms, double emi, int frequency) {
		if (loanAmount <= 0 || terms <= 0 || emi <= 0) {
			return 0;
		}
		return Math.round((emi * terms - loanAmount) * 100.0 * frequency / (loanAmount * terms) * 100) / 100.0;
	}

	/**
	 * The true reducing-balance interest of a loan repaid by this EMI: each period's interest on the
	 * balance, the rest of the EMI repaying principal, until the terms run out or the balance is
	 * repaid (the last installment then takes only what is left).
	 */
	public double totalInterestForDiscount(double loanAmount, double terms, double rate, int frequency, double emi) {
		double r = periodRate(rate, frequency);
		double balance = loanAmount, total = 0;
		for (int i = 0; i < terms && balance > 0.005; i++) {
			double interest = balance * r;
			total += interest;
			balance -= Math.min(emi - interest, balance);
		}
		return total;
	}

	/**
	 * The installment dates of a loan: from the first EMI date, monthly loans (frequency 12) by
	 * calendar month and others by 365/frequency days (7 for 52, 15 for 24, 1 for 365); without a
	 * first EMI date the first falls one step of days after the approval date.
	 */
	public ArrayList<Date> loanEmiDateList(int frequency, int terms, Date emiDueDate, Date approvalDate) {
		ArrayList<Date> list = new ArrayList<>();
		Date start = emiDueDate != null ? emiDueDate : approvalDate;
		if (start == null || frequency <= 0) {
			return list;
		}
		int days = 365 / frequency;
		for (int i = 0; i < terms; i++) {
			java.util.Calendar cal = java.util.Calendar.getInstance();
			cal.setTime(start);
			if (emiDueDate == null) {
				cal.add(java.util.Calendar.DATE, days * (i + 1));
			} else if (frequency == 12) {
				cal.add(java.util.Calendar.MONTH, i);
			} else {
				cal.add(java.util.Calendar.DATE, days * i);
			}
			list.add(cal.getTime());
		}
		return list;
	}

	/////////////////////////////// report look-ups //////////////////////////////

	/** What an RD/FD/DD account has to be paid in all: its installment times its number of installments. */
	public double amountToPaidList(String userNo) {
		String v = ownValue("select installment_amount*terms from customer_info where user_no=?", userNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	public String applicantNameByShareHolderNo(String shareHolderNo, Connection conn) {
		return shareHolderNameByShareHolderNo(shareHolderNo, conn);
	}

	/** The name of one of the company's banks (bank_table), which the transfer_to_bank columns hold by id. */
	public String bankNameById(String bankId) {
		return ownValue("select bank_name from bank_table where id=?", bankId);
	}

	/** The name of an instant-loan lender or borrower. */
	public String borrowerLenderNameById(String id) {
		return ownValue("select name from borrower_lender where id=?", id);
	}

	/**
	 * The condition " branch_id in (...)" over the branches allotted to the logged-in user, for
	 * reports run on all branches (branch id -1); all branches when no branch user is logged in.
	 */
	public String branchBuilder() {
		return branchBuilder(null);
	}

	/** As branchBuilder(), with branch_id taken from the given table of a joined query. */
	public String branchBuilder(String tableName) {
		HttpSession ss = FacesContext.getCurrentInstance() == null ? null
				: (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		String branchUserId = ss == null ? null : (String) ss.getAttribute("branchUserId");
		StringBuilder ids = new StringBuilder();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			if (branchUserId == null) {
				for (Integer id : branchListAll(conn)) {
					ids.append(ids.length() == 0 ? "" : ",").append(id);
				}
			} else {
				for (SelectItem item : branchList(branchUserId, conn)) {
					ids.append(ids.length() == 0 ? "" : ",").append(Integer.parseInt(String.valueOf(item.getValue())));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return " " + (tableName == null ? "" : tableName + ".") + "branch_id in (" + (ids.length() == 0 ? "-1" : ids) + ")";
	}

	public String branchCodeByBranchId(int branchId, Connection conn) {
		return firstValue(conn, "select branch_code from firm_detail where id=?", branchId);
	}

	/** The ids of every branch (firm_detail holds one row a branch). */
	public ArrayList<Integer> branchListAll(Connection conn) {
		ArrayList<Integer> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select id from firm_detail order by id")) {
			while (rs.next()) {
				list.add(rs.getInt("id"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public String branchNameByBranchId(int branchId, Connection conn) {
		return firstValue(conn, "select branch_name from firm_detail where id=?", branchId);
	}

	/** The depreciation booked so far on a fixed asset (its purchase row in expense_table). */
	public double calculateDepOnFa(int branchId, String faPurchaseId) {
		String v = ownValue("select sum(dep_value) from depreciation where fa_purchase_id=? and branch_id=?", faPurchaseId, branchId);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** The depreciation booked on a fixed asset for the years up to the year ("2021") it was sold in. */
	public double calculateDepOnFaSale(String faPurchaseId, String saleYear, int branchId) {
		String v = ownValue("select sum(dep_value) from depreciation where fa_purchase_id=? and dep_year<=? and branch_id=?", faPurchaseId, saleYear,
				branchId);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/**
	 * What a loan has been charged so far, before payments and discounts. "Penalty": the penalties
	 * that penaltyCalculationMethod puts on its installments. "Cheque Bounce": the bounce charge of
	 * the settings (cheque_bounce) for each installment paid after its date (unless its receipt
	 * tells of a successful debit from the customer) or still due past its date, plus the loan's
	 * manual charges.
	 */
	public double calculatePenaltyAndChequeBounceCharges(String loanNo, String itemName, String loanType, Connection conn) {
		double total = 0;
		ArrayList<LoanInfo> emiList = loanInstallment(loanType, loanNo, conn);
		if (itemName.equalsIgnoreCase("Penalty")) {
			for (LoanInfo ll : penaltyCalculationMethod(loanType, loanNo, emiList, conn)) {
				total += ll.getPenaltyDue();
			}
			return total;
		}
		double charge = firstNumber(conn, "select bounce_charge from cheque_bounce limit 1");
		for (LoanInfo ll : emiList) {
			if (ll.getStatus().equalsIgnoreCase("Paid") && ll.getPaidDate() != null && ll.getInstallDate() != null
					&& ll.getPaidDate().after(ll.getInstallDate())) {
				String remark = firstValue(conn, "select remark from loanpayment where loanNo=? and emi_no=?", loanNo, String.valueOf(ll.getSno()));
				if (!remark.toLowerCase().contains("payment successfully debited from the customer")) {
					total += charge;
				}
			} else if (ll.getStatus().equalsIgnoreCase("Due") && ll.getInstallDate() != null && ll.getInstallDate().before(new Date())) {
				total += charge;
			}
		}
		return total + firstNumber(conn, "select sum(amount) from manual_charges where loan_no=?", loanNo);
	}

	/** The center of a group loan, found by its loan or sub-loan number; any branch when branchId is -1. */
	public String centerIdByGroupLoanNo(String loanNo, int branchId, Connection conn) {
		return firstValue(conn, "select center from grouploan where (sub_loan_no=? or loanNo=?) and (?=-1 or branch_id=?) limit 1", loanNo, loanNo,
				branchId, branchId);
	}

	public String centerIdByGroupLoanNo(int branchId, String loanNo, Connection conn) {
		return centerIdByGroupLoanNo(loanNo, branchId, conn);
	}

	/** The percent of the EMI paid out to dealers, from the firm's settings. */
	public double checkDealerPayoutPercent(Connection conn) {
		return firstNumber(conn, "select dealer_percent from firm_detail order by id limit 1");
	}

	/** The status ("active", "inactive") of the employee who holds a DSA code, "" when none does. */
	public String checkEmployeeStatus(String dsaCode, Connection conn) {
		return firstValue(conn, "select status from employee where dsacode=?", dsaCode);
	}

	/** The status of a user's login, "" when there is none. */
	public String checkEmployeeStatusInLoginTable(String userId, Connection conn) {
		return firstValue(conn, "select status from login where userid=?", userId);
	}

	/** The amount disbursed on a loan (group loans by sub-loan number): its cleared debit_loan rows. */
	public double checkLoanDisburse(String loanNo, Connection conn) {
		return firstNumber(conn, "select sum(amount) from debit_loan where loanNo=? and status='cleared'", loanNo);
	}

	/** The name of a city, stored by its id in the cityname table or by its name. */
	public String cityNameById(String city, Connection conn) {
		return firstValue(conn, "select cityname from cityname where id=? or cityname=? limit 1", city, city);
	}

	/**
	 * The installment date that comes months after date, on the given day of the month (the day
	 * of the first installment) or on the month's last day when the month is shorter.
	 */
	public Date createDate2(Date date, int months, int terms, int day, Date startDate) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.add(Calendar.MONTH, months);
		cal.set(Calendar.DAY_OF_MONTH, Math.min(day, cal.getActualMaximum(Calendar.DAY_OF_MONTH)));
		return cal.getTime();
	}

	/** The installment date that comes days after date. */
	public Date createDate3(Date date, int days) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.DAY_OF_MONTH, days);
		return cal.getTime();
	}

	/** The EMI amount received on a loan from sDate to eDate (yyyy-MM-dd): its approved, cleared payments. */
	public double creditLoanAmountByLoanNo(String loanNo, String sDate, String eDate, Connection conn) {
		return firstNumber(conn, "select sum(amount) from loanpayment where loanNo=? and pay_date>=? and pay_date<=? and receipt_status='approved' and chequeStatus='cleared'",
				loanNo, sDate, eDate);
	}

	/**
	 * The receipts of an RD/FD/DD account, one row a day and receipt, as credits with the running
	 * total in balance.
	 */
	public ArrayList<ReportInfo> dailyRDFDReport(String userNo, String schemeType, Connection conn) {
		ArrayList<ReportInfo> list = new ArrayList<>();
		double total = 0;
		try (ResultSet rs = query(conn, "select sum(amount),date,receipt_no from payment_receipt where user_no=? and receipt_status='approved' and chequeStatus='cleared' group by date,receipt_no order by date",
				userNo)) {
			while (rs.next()) {
				ReportInfo obj = new ReportInfo();
				obj.setAmount(rs.getDouble(1));
				total += obj.getAmount();
				obj.setBalance(total);
				obj.setCreditAmount(obj.getAmount());
				obj.setStatus(schemeType + " No. " + userNo + " Installment Amount Receive: ");
				obj.setDate(rs.getDate("date"));
				obj.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(obj.getDate()));
				obj.setsNo(list.size() + 1);
				obj.setReceiptNo(rs.getString("receipt_no"));
				list.add(obj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The number of days in a month (1-12) of a year. */
	public int daysInMonth(int month, int year) {
		return java.time.YearMonth.of(year, month).lengthOfMonth();
	}

	/////////////////////////////// loan records //////////////////////////////

	/** The loan tables with the labels that the pages and loan records use for them. */
	static final String[][] LOAN_TABLES = { { "personalloan", "Personal Loan" }, { "grouploan", "Group Loan" }, { "propertyloan", "Property Loan" },
			{ "vechicleloan", "Vehicle Loan" }, { "secure_loan", "Secure Loan" }, { "business_loan", "Business Loan" } };

	/** The loan table ("personalloan") of a loan type label ("Personal Loan"); a table name is returned as it is. */
	public String loanValueByLoanLabel(String label) {
		for (String[] t : LOAN_TABLES) {
			if (t[1].equalsIgnoreCase(label) || t[0].equalsIgnoreCase(label)) {
				return t[0];
			}
		}
		return label;
	}

	/** The label of a loan table, or the value itself when it names no loan table. */
	String loanTableLabel(String table) {
		for (String[] t : LOAN_TABLES) {
			if (t[0].equalsIgnoreCase(table)) {
				return t[1];
			}
		}
		return table;
	}

	/** The column that numbers one borrower's loan: a group loan's member has a sub loan number, other loans their loanNo. */
	String loanNoColumn(String table) {
		return table.equalsIgnoreCase("grouploan") ? "sub_loan_no" : "loanNo";
	}

	/** A loan row (with the applicant's name, mobile, father's or husband's name and address joined) as a LoanInfo. */
	LoanInfo loanFromRow(ResultSet rs, String table) throws Exception {
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		java.sql.ResultSetMetaData md = rs.getMetaData();
		java.util.HashSet<String> cols = new java.util.HashSet<>();
		for (int i = 1; i <= md.getColumnCount(); i++) {
			cols.add(md.getColumnLabel(i).toLowerCase());
		}
		LoanInfo ll = new LoanInfo();
		ll.setTableName(table);
		ll.setLoanType(loanTableLabel(table));
		ll.setId(rs.getString("id"));
		ll.setLoanNo(rs.getString("loanNo"));
		ll.setSubLoanNo(cols.contains("sub_loan_no") ? rs.getString("sub_loan_no") : rs.getString("loanNo"));
		ll.setShareHolderNo(rs.getString("shareholderno"));
		ll.setApplicantName(cols.contains("applicantname") ? rs.getString("applicantName") : "");
		ll.setFirstGuarantor(rs.getString("firstguarantor"));
		ll.setfGuarantor(ll.getFirstGuarantor());
		ll.setGuarantorShareHno(ll.getFirstGuarantor());
		ll.setSecondGuarantor(rs.getString("secondguarantor"));
		ll.setIdProof(rs.getString("idproof"));
		ll.setFileCharge(rs.getString("fileCharge") == null ? "0" : rs.getString("fileCharge"));
		ll.setInsuranceFee(rs.getString("insurance_fee") == null ? "0" : rs.getString("insurance_fee"));
		ll.setLoanAmount(rs.getString("loanAmount"));
		ll.setLoanInterest(rs.getString("interest"));
		ll.setInterest(rs.getDouble("interest"));
		ll.setLoanTerm(rs.getString("terms"));
		ll.setTerms(rs.getInt("terms"));
		ll.setFrequency(rs.getString("frequency"));
		ll.setFrequencyVal(rs.getInt("frequency"));
		ll.setInstallAmount(rs.getDouble("emi"));
		ll.setEmiAmount(rs.getDouble("emi"));
		ll.setRequestDate(rs.getDate("requestDate"));
		ll.setStrRequestDate(rs.getDate("requestDate") == null ? "" : dmy.format(rs.getDate("requestDate")));
		ll.setApprovalDate(rs.getDate("approvalDate"));
		ll.setStrApprovalDate(rs.getDate("approvalDate") == null ? "" : dmy.format(rs.getDate("approvalDate")));
		ll.setEmiPaidDate(rs.getDate("emi_due_date"));
		ll.setEmiDate(rs.getDate("emi_due_date"));
		ll.setStrEmiDueDate(rs.getDate("emi_due_date") == null ? "" : dmy.format(rs.getDate("emi_due_date")));
		ll.setStatus(rs.getString("status"));
		ll.setPaidStatus(rs.getString("paidStatus"));
		ll.setReason(rs.getString("reason"));
		ll.setRd_fdNo(rs.getString("RD_FD_no"));
		ll.setDiscount(rs.getInt("discount"));
		ll.setEmiType(rs.getString("emiType"));
		ll.setEmiMode(rs.getString("emi_mode"));
		ll.setExtraAmt(rs.getDouble("extra_amount"));
		ll.setAppChqNo(rs.getString("app_chq_no"));
		ll.setAppAccNo(rs.getString("app_acc_no"));
		ll.setAppBankName(rs.getString("app_bank_name"));
		ll.setAppBankBranch(rs.getString("app_bank_branch"));
		ll.setAppBankIfsc(rs.getString("app_bank_ifsc"));
		ll.setG1ChqNo(rs.getString("g1_chq_no"));
		ll.setG1AccNo(rs.getString("g1_acc_no"));
		ll.setG1BankName(rs.getString("g1_bank_name"));
		ll.setG1BankBranch(rs.getString("g1_bank_branch"));
		ll.setG1BankIfsc(rs.getString("g1_bank_ifsc"));
		ll.setG2ChqNo(rs.getString("g2_chq_no"));
		ll.setG2AccNo(rs.getString("g2_acc_no"));
		ll.setG2BankName(rs.getString("g2_bank_name"));
		ll.setG2BankBranch(rs.getString("g2_bank_branch"));
		ll.setG2BankIfsc(rs.getString("g2_bank_ifsc"));
		ll.setDsacode(rs.getString("dsacode"));
		ll.setDsaCode(rs.getString("dsacode"));
		ll.setCommission(rs.getDouble("commission"));
		ll.setCenter(rs.getString("center"));
		ll.setPlanNo(rs.getString("plan_no"));
		ll.setUserId(rs.getString("user_id"));
		ll.setRemark(rs.getString("remark"));
		ll.setBranchId(rs.getInt("branch_id"));
		if (cols.contains("members")) {
			ll.setMembers(rs.getString("members"));
		}
		if (cols.contains("membermobile")) {
			ll.setContactNo(rs.getString("memberMobile"));
			ll.setFatherHusbandName(rs.getString("memberFatherName"));
			ll.setAddress(rs.getString("memberAddress"));
		}
		for (String c : new String[] { "category", "registryno", "verified", "jamabandi", "patta", "authoritypatta", "vechiclename",
				"vechilemodel", "engineno", "macno", "security_type", "mob_dealer", "mob_product", "mob_imei_no_1", "mob_imei_no_2" }) {
			if (!cols.contains(c)) {
				continue;
			}
			String v = rs.getString(c);
			switch (c) {
			case "category": ll.setCategory(v); break;
			case "registryno": ll.setRegistryNo(v); break;
			case "verified": ll.setVerified(v); break;
			case "jamabandi": ll.setJamabandi(v); break;
			case "patta": ll.setPatta(v); break;
			case "authoritypatta": ll.setAuthorityPatta(v); break;
			case "vechiclename": ll.setVechiclename(v); break;
			case "vechilemodel": ll.setVechileModel(v); break;
			case "engineno": ll.setEngineNo(v); break;
			case "macno": ll.setMacNo(v); break;
			case "security_type": ll.setSecurityype(v); break;
			case "mob_dealer": ll.setDealer(v); break;
			case "mob_product": ll.setProduct(v); break;
			case "mob_imei_no_1": ll.setImeiNoI(v); break;
			default: ll.setImeiNoII(v);
			}
		}
		for (String c : new String[] { "processing_charge", "stamp", "advance_term", "total_advance_emi_amount", "mob_bill_amount", "mob_down_payment" }) {
			if (cols.contains(c)) {
				double v = rs.getDouble(c);
				switch (c) {
				case "processing_charge": ll.setProcessingCharge(v); break;
				case "stamp": ll.setStamp(v); break;
				case "advance_term": ll.setAdvanceTerm((int) v); break;
				case "total_advance_emi_amount": ll.setTotalAdvanceEMIAmount(v); break;
				case "mob_bill_amount": ll.setBillAmount(v); break;
				default: ll.setDownPayment(v);
				}
			}
		}
		ll.setLoanAmtInt((int) rs.getDouble("loanAmount"));
		if (cols.contains("loan_category")) {
			ll.setLoanCategory(rs.getString("loan_category"));
			ll.setLoanCycle(rs.getString("loan_cycle"));
			ll.setLoanPurpose(rs.getString("loan_purpose"));
			ll.setRepaymentFreq(rs.getString("repayment_frequency"));
		}
		if (cols.contains("dpt_charge")) {
			ll.setDptCharge(rs.getDouble("dpt_charge"));
			ll.setCardCharge(rs.getDouble("card_fee"));
		}
		return ll;
	}

	/** The loans of a table that match the condition, newest first, each with its applicant's name (a group loan's with its members, as kept on the request or else those with a loan in it). */
	ArrayList<LoanInfo> loanRows(Connection conn, String table, String where, Object... params) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		String members = table.equalsIgnoreCase("grouploan")
				? "ifnull(l.members,(select group_concat(m.shareholderno) from grouploan m where m.loanNo=l.loanNo and m.branch_id=l.branch_id)) as members, "
				: "";
		try (ResultSet rs = query(conn, "select " + members + "l.*, s.first_applicantName as applicantName, s.mobile as memberMobile, s.father_husband_name as memberFatherName, s.address as memberAddress from " + table
				+ " l left join shareholder_info s on s.shareholderno=l.shareholderno where " + where + " order by l.id desc", params)) {
			while (rs.next()) {
				list.add(loanFromRow(rs, table));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The branch's loans of a table, all of them or those of one center. */
	ArrayList<LoanInfo> loanListOfCenter(String table, int branchId, String center) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			if (center == null || center.equals("") || center.equalsIgnoreCase("All")) {
				return loanRows(conn, table, "l.branch_id=?", branchId);
			}
			return loanRows(conn, table, "l.branch_id=? and l.center=?", branchId, center);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	public ArrayList<LoanInfo> businessLoanList(int branchId, String center) {
		return loanListOfCenter("business_loan", branchId, center);
	}

	public ArrayList<LoanInfo> propertyLoanList(int branchId, String center) {
		return loanListOfCenter("propertyloan", branchId, center);
	}

	public ArrayList<LoanInfo> vehicleLoanList(int branchId, String center) {
		return loanListOfCenter("vechicleloan", branchId, center);
	}

	/** The members' loans of the branch's group loans, all or of one center. */
	public ArrayList<LoanInfo> groupLoanList(int branchId, String center) {
		return loanListOfCenter("grouploan", branchId, center);
	}

	/** The group loans running (approved, unpaid), each member's loan a row. */
	public ArrayList<LoanInfo> groupActList(int branchId, Connection conn) {
		return loanRows(conn, "grouploan", "l.branch_id=? and l.status='Approve' and l.paidStatus='unpaid'", branchId);
	}

	/** The group loans repaid. */
	public ArrayList<LoanInfo> groupCloseList(int branchId, Connection conn) {
		return loanRows(conn, "grouploan", "l.branch_id=? and l.paidStatus='paid'", branchId);
	}

	/** The group loan requests not yet approved. */
	public ArrayList<LoanInfo> groupPendingList(int branchId, Connection conn) {
		return loanRows(conn, "grouploan", "l.branch_id=? and l.status='Pending'", branchId);
	}

	/** The members' loans of one group loan number. */
	public ArrayList<LoanInfo> loanListInGroupLoan(String loanNo, Connection conn) {
		return loanRows(conn, "grouploan", "l.loanNo=?", loanNo);
	}

	/** The members named in a comma-separated list of share holder numbers (the group loan's members). */
	public ArrayList<UserInfo> groupMemberInfo(String members, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<>();
		if (members == null) {
			return list;
		}
		for (String no : members.split(",")) {
			UserInfo uu = no.trim().equals("") ? null : userInfoByShareHolderNo(no.trim(), conn);
			if (uu != null) {
				list.add(uu);
			}
		}
		return list;
	}

	/** The frequencies that the branch's loans of a table use, for a search filter: value the frequency, label its name. */
	public ArrayList<SelectItem> frequencySelectItemListFormLoanTable(int branchId, String table, Connection conn) {
		ArrayList<SelectItem> list = new ArrayList<>();
		for (SelectItem si : selectItems(conn, "select distinct frequency,frequency from " + table + " where branch_id=? and frequency is not null order by frequency", branchId)) {
			list.add(new SelectItem(si.getValue(), frequencyLabel(String.valueOf(si.getValue()))));
		}
		return list;
	}

	/**
	 * The name of a frequency (installments a year) as the pages show it: 12 "Monthly", 4
	 * "Quarterly", 2 "Half Yearly", 1 "Yearly", 365 "Daily", 52 "Weekly", 36 "10 Days", 24 "15 Days";
	 * any other value is shown as it is.
	 */
	public String frequencyLabel(String frequency) {
		String[][] names = { { "12", "Monthly" }, { "4", "Quarterly" }, { "2", "Half Yearly" }, { "1", "Yearly" }, { "365", "Daily" }, { "52", "Weekly" },
				{ "36", "10 Days" }, { "24", "15 Days" } };
		String v = frequency == null ? "" : frequency.trim();
		if (v.endsWith(".0")) {
			v = v.substring(0, v.length() - 2);
		}
		for (String[] n : names) {
			if (n[0].equals(v)) {
				return n[1];
			}
		}
		return v;
	}

	/////////////////////////////// admin: settings, masters, permissions, company, app users //////////////////////////////

	/** Runs one insert, update or delete with its values bound in order; the rows it changed, 0 when it fails. */
	int executeUpdate(Connection conn, String sql, Object... params) {
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			return ps.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** executeUpdate on a connection of its own. */
	int executeUpdate(String sql, Object... params) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return executeUpdate(conn, sql, params);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The user id of the logged-in session. */
	public String userId() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		return (String) ss.getAttribute("username");
	}

	/** The bank names that the bank select lists offer. */
	public ArrayList<BankInfo> bankNameList(Connection conn) {
		ArrayList<BankInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select id,bank_name from bank_name order by bank_name")) {
			while (rs.next()) {
				BankInfo bb = new BankInfo();
				bb.setId(rs.getString("id"));
				bb.setBank_name(rs.getString("bank_name"));
				list.add(bb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int addBankName(String bankName, Connection conn) {
		return executeUpdate(conn, "insert into bank_name(bank_name) values(?)", bankName);
	}

	/** The city names of a branch, each in a BankInfo's id and bank_name. */
	public ArrayList<BankInfo> cityNameViewList(int branchId, Connection conn) {
		ArrayList<BankInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select id,cityname from cityname where branch_id=? order by cityname", branchId)) {
			while (rs.next()) {
				BankInfo bb = new BankInfo();
				bb.setId(rs.getString("id"));
				bb.setBank_name(rs.getString("cityname"));
				list.add(bb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int addCityName(String cityName, int branchId, Connection conn) {
		return executeUpdate(conn, "insert into cityname(cityname,branch_id) values(?,?)", cityName, branchId);
	}

	/** The charge settings of a branch: at which step (loan_request, loan_approve, loan_disburse) each charge is booked. */
	public ArrayList<SettingInfo> showMasterSetting(int branchId, Connection conn) {
		ArrayList<SettingInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select id,module_name,status from master_setting_new where branch_id=? order by id", branchId)) {
			while (rs.next()) {
				SettingInfo ss = new SettingInfo();
				ss.setId(rs.getString("id"));
				ss.setModuleName(rs.getString("module_name"));
				ss.setStatus(rs.getString("status"));
				list.add(ss);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int updateMasterSettings(Connection conn, String status, String moduleName, String id) {
		return executeUpdate(conn, "update master_setting_new set status=? where module_name=? and id=?", status, moduleName, id);
	}

	/** The step at which a charge ("File Charge", "Insurance Fee", ...) is booked, "" when it is not set. */
	public String checkSettingFromMasterSettingNewTable(String moduleName, Connection conn) {
		return firstValue(conn, "select status from master_setting_new where module_name=? order by id limit 1", moduleName);
	}

	/** The message modules: id, module name (in name) and status. */
	public ArrayList<EmpInfo> allMessageModule() {
		ArrayList<EmpInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, "select id,module_name,status from message_setting order by id")) {
			int sno = 1;
			while (rs.next()) {
				EmpInfo ee = new EmpInfo();
				ee.setSno(sno++);
				ee.setId(rs.getString("id"));
				ee.setName(rs.getString("module_name"));
				ee.setStatus(rs.getString("status"));
				list.add(ee);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int updateMessageModuleStatus(String id, String status) {
		return executeUpdate("update message_setting set status=? where id=?", status, id);
	}

	/** The automatic EMI reminders: loan type, frequency, days before the EMI and whether each is on. */
	public ArrayList<UserInfo> dataFromAutoMessageSettingTable() {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select id,module_type,frequency,day_before,status from auto_message_setting order by id")) {
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setId(rs.getString("id"));
				uu.setModuleType(rs.getString("module_type"));
				uu.setFrequency(rs.getInt("frequency"));
				uu.setFrequencyLabel(frequencyLabel(String.valueOf(rs.getInt("frequency"))));
				uu.setDayBefore(rs.getInt("day_before"));
				uu.setBooleanStatus("active".equalsIgnoreCase(rs.getString("status")));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int updateAutoMessageDetail(UserInfo uu) {
		return executeUpdate("update auto_message_setting set day_before=?,status=? where id=?", uu.getDayBefore(),
				uu.isBooleanStatus() ? "active" : "inactive", uu.getId());
	}

	/** How a branch numbers its accounts (master_setting): account type, initial, length and branch code. */
	public ArrayList<UserInfo> basicSettingForAutoGenerateNo(int branchId) {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from master_setting where branch_id=? order by id", branchId)) {
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setId(rs.getString("id"));
				uu.setAccType(rs.getString("account_type"));
				uu.setAccInitial(rs.getString("account_initial"));
				uu.setAccLength(rs.getInt("account_length"));
				uu.setBrCode(rs.getString("br_code") == null ? "0" : rs.getString("br_code"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int updtaeBasicSettingForAutoGenerateNo(int branchId, UserInfo uu) {
		return executeUpdate("update master_setting set account_initial=?,account_length=?,br_code=? where id=? and branch_id=?", uu.getAccInitial(),
				String.valueOf(uu.getAccLength()), uu.getBrCode(), uu.getId(), String.valueOf(branchId));
	}

	/** The last-entry rules of a branch: for each module whether a new entry may not be dated before the last one. */
	public ArrayList<UserInfo> dataFromLastEntrySettingTable(int branchId) {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select id,module_name,status from last_entry_setting where branch_id=? order by id", branchId)) {
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setId(rs.getString("id"));
				uu.setModuleName(rs.getString("module_name"));
				uu.setBooleanStatus("active".equalsIgnoreCase(rs.getString("status")));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int updateLastEntrySettingDetail(int branchId, UserInfo uu) {
		return executeUpdate("update last_entry_setting set status=? where id=? and branch_id=?", uu.isBooleanStatus() ? "active" : "inactive", uu.getId(), branchId);
	}

	/** Whether the last-entry rule of a module ("Deposit", "Share Holder", "Personal Loan") is on for a branch. */
	public boolean checkLastEntrySettingInDb(int branchId, String moduleName, Connection conn) {
		return firstValue(conn, "select status from last_entry_setting where branch_id=? and module_name=?", branchId, moduleName).equalsIgnoreCase("active");
	}

	/** Saves the firm details of a branch; the QR code image is kept when no new one is given. */
	public int updateCompanyDetail(UserInfo uu, int branchId, String qrPhotoPath) {
		return executeUpdate("update firm_detail set name=?,address1=?,address2=?,address3=?,address4=?,mobile_no=?,sent_by=?,member_age_limit=?,"
				+ "qr_photo_path=coalesce(?,qr_photo_path) where id=?", uu.getName(), uu.getAddress1(), uu.getAddress2(), uu.getAddress3(),
				uu.getAddress4(), uu.getMobile(), uu.getSentBy(), uu.getMemberAgeLimit(), qrPhotoPath, branchId);
	}

	/** The folder (firm_detail.file_upload_path) that uploaded files go to, "" when none is set. */
	public String fileUploadPathDetail() {
		return ownValue("select file_upload_path from firm_detail order by id limit 1");
	}

	/** Saves an uploaded file under a name in the upload folder, or in the web application's folder when none is set. */
	public void makeProfile(org.primefaces.model.UploadedFile file, String fileName) {
		try (InputStream in = file.getInputstream()) {
			makeProfile(in, fileName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void makeProfile(InputStream in, String fileName) {
		try {
			String folder = fileUploadPathDetail();
			if (folder.trim().equals("")) {
				folder = ((javax.servlet.ServletContext) FacesContext.getCurrentInstance().getExternalContext().getContext()).getRealPath("/");
			}
			java.nio.file.Path target = java.nio.file.Paths.get(folder, fileName);
			java.nio.file.Files.createDirectories(target.getParent());
			java.nio.file.Files.copy(in, target, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The five images of the mobile app's slider, in doc1Path to doc5Path. */
	public UserInfo appSlideDetails() {
		UserInfo uu = new UserInfo();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			uu.setDoc1Path(firstValue(conn, "select image_path from app_slider where slide_no=1"));
			uu.setDoc2Path(firstValue(conn, "select image_path from app_slider where slide_no=2"));
			uu.setDoc3Path(firstValue(conn, "select image_path from app_slider where slide_no=3"));
			uu.setDoc4Path(firstValue(conn, "select image_path from app_slider where slide_no=4"));
			uu.setDoc5Path(firstValue(conn, "select image_path from app_slider where slide_no=5"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uu;
	}

	/** Stores the five slider images; gives the number of slides stored (5 when all went in). */
	public int updateAppSliderDetail(String doc1Path, String doc2Path, String doc3Path, String doc4Path, String doc5Path) {
		int count = 0;
		String[] paths = { doc1Path, doc2Path, doc3Path, doc4Path, doc5Path };
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (int i = 0; i < paths.length; i++) {
				int n = executeUpdate(conn, "update app_slider set image_path=? where slide_no=?", paths[i], i + 1);
				if (n == 0 && firstValue(conn, "select id from app_slider where slide_no=?", i + 1).equals("")) {
					n = executeUpdate(conn, "insert into app_slider(slide_no,image_path) values(?,?)", i + 1, paths[i]);
				} else if (n == 0) {
					n = 1;
				}
				count += n;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/** The active employee logins: value login id, label employee name and user id. */
	public ArrayList<SelectItem> employeeListAll(Connection conn) {
		return selectItems(conn, "select l.id,concat(coalesce(max(e.name),l.userid),' (',l.userid,')') from login l left join employee e on e.uname=l.userid "
				+ "where l.type='employee' and l.status='active' group by l.id,l.userid order by l.id");
	}

	/** The branches (firm_detail rows) not yet allotted to a login id: value branch id, label branch name. */
	public ArrayList<SelectItem> branchListAllWithName(String userId, Connection conn) {
		return selectItems(conn, "select id,branch_name from firm_detail where id not in (select branch_id from branch_allocate_table "
				+ "where user_id=? and status='active') order by id", userId);
	}

	public int insertBranchEmp(String userId, Integer branchId, Connection conn) {
		return executeUpdate(conn, "insert into branch_allocate_table(branch_id,branch_name,user_id,status) select id,branch_name,?,'active' from firm_detail where id=?",
				userId, branchId);
	}

	/**
	 * The app logins of a branch of one type ("user" for members, "employee"), with the status asked for
	 * ("active", "inactive"; empty or "all" for both): login id, user id, password, name and mobile.
	 */
	public ArrayList<EmpInfo> allActiveLoginUser(int branchId, String searchType, String userType, Connection conn) {
		ArrayList<EmpInfo> list = new ArrayList<>();
		String status = searchType == null || searchType.equals("") ? "all" : searchType;
		String type = userType == null || userType.equals("") ? "user" : userType;
		try (ResultSet rs = query(conn, "select l.id,l.userid,l.password,l.status,l.mobile_no,coalesce(s.first_applicantName,e.name,'') name,"
				+ "coalesce(s.mobile,e.mobile,'') mobile from login l left join shareholder_info s on s.shareholderno=l.userid left join employee e "
				+ "on e.uname=l.userid where l.branch_id=? and l.type=? and (?='all' or l.status=?) group by l.id order by l.id", branchId, type, status, status)) {
			int sno = 1;
			while (rs.next()) {
				EmpInfo ee = new EmpInfo();
				ee.setSno(sno++);
				ee.setId(rs.getString("id"));
				ee.setUname(rs.getString("userid"));
				ee.setPwd(rs.getString("password"));
				ee.setStatus(rs.getString("status"));
				ee.setName(rs.getString("name"));
				String mobile = rs.getString("mobile_no");
				ee.setMobile(mobile == null || mobile.equals("") ? rs.getString("mobile") : mobile);
				list.add(ee);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int updateLoginStatus(String id, String status) {
		return executeUpdate("update login set status=? where id=?", status, id);
	}

	public void updateMemberLoginPassword(String userId, int password) {
		executeUpdate("update login set password=? where userid=?", String.valueOf(password), userId);
	}

	/** The active employees of a branch: value their login user id, label their name. */
	public ArrayList<SelectItem> employeeTypeList(int branchId, Connection conn) {
		return selectItems(conn, "select uname,concat(max(name),' (',uname,')') from employee where branch_id=? and status='active' and uname is not null "
				+ "group by uname order by max(name)", branchId);
	}

	/** The pages of a module (page_list): value page name, label its title. */
	public ArrayList<SelectItem> shareHolList(int branchId, Connection conn, String moduleName) {
		return selectItems(conn, "select page_name,page_label from page_list where module_name=? order by id", moduleName);
	}

	/** The pages of a module that a user is granted. */
	public ArrayList<String> selectPageList(Connection conn, String userId, String moduleName) {
		ArrayList<String> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select p.page_name from page_permission p join page_list l on l.page_name=p.page_name where p.user_id=? "
				+ "and l.module_name=? and p.permission='true' order by l.id", userId, moduleName)) {
			while (rs.next()) {
				list.add(rs.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Replaces a user's page permissions by the pages given ("all" marks a module's select-all box and is no page); the rows stored. */
	public int addPermission(String userId, Boolean permission, ArrayList<String> pages, Connection conn) {
		executeUpdate(conn, "delete from page_permission where user_id=?", userId);
		int count = 0;
		for (String page : new java.util.LinkedHashSet<>(pages)) {
			if (!page.equals("all")) {
				count += executeUpdate(conn, "insert into page_permission(user_id,page_name,permission) values(?,?,?)", userId, page, String.valueOf(permission));
			}
		}
		return count;
	}

	/** The pages a user is granted, each with its extra edit and delete permission ("true"/"false"). */
	public ArrayList<UserInfo> pageList(String userId, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select p.page_name,coalesce(max(l.page_label),p.page_name) label,coalesce(max(l.module_name),'') module,"
				+ "max(x.edit_value) edit_value,max(x.delete_value) delete_value from page_permission p left join page_list l on l.page_name=p.page_name "
				+ "left join extra_permission x on x.user_id=p.user_id and x.page_name=p.page_name where p.user_id=? and p.permission='true' "
				+ "group by p.page_name order by min(p.id)", userId)) {
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setPageName(rs.getString("page_name"));
				uu.setModuleLabel(rs.getString("label"));
				uu.setModuleName(rs.getString("module"));
				uu.setEditValue("true".equalsIgnoreCase(rs.getString("edit_value")) ? "true" : "false");
				uu.setDeleteValue("true".equalsIgnoreCase(rs.getString("delete_value")) ? "true" : "false");
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Replaces a user's extra edit and delete permissions by those of the rows given; the rows stored. */
	public int addExtraPermission(String userId, ArrayList<UserInfo> pages, Connection conn) {
		executeUpdate(conn, "delete from extra_permission where user_id=?", userId);
		int count = 0;
		for (UserInfo uu : pages) {
			count += executeUpdate(conn, "insert into extra_permission(user_id,page_name,edit_value,delete_value) values(?,?,?,?)", userId, uu.getPageName(),
					String.valueOf("true".equalsIgnoreCase(uu.getEditValue())), String.valueOf("true".equalsIgnoreCase(uu.getDeleteValue())));
		}
		return count;
	}

	/////////////////////////////// accounts: cash, banks, vouchers, group heads //////////////////////////////

	/** Logs a statement that changed data (its text as the driver prints it) with the time and the logged-in user. */
	public void dataInsertInQueryTable(String query, Connection conn) {
		String userId = "";
		if (FacesContext.getCurrentInstance() != null) {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			if (ss != null && ss.getAttribute("username") != null) {
				userId = String.valueOf(ss.getAttribute("username"));
			}
		}
		executeUpdate(conn, "insert into query_table(query,query_time,user_id) values(?,?,?)", query,
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), userId);
	}

	/**
	 * The branch's cash in hand: company_shares.company_capital_amount counts the cash taken in and
	 * amount_shared the cash paid out.
	 */
	public double remainingCompanyCapitalAmount(int branchId, Connection conn) {
		return firstNumber(conn, "select ifnull(company_capital_amount,0)-ifnull(amount_shared,0) from company_shares where branch_id=?", branchId);
	}

	public void increaseCompanyCapitalAmount(int branchId, double amount, Connection conn) {
		executeUpdate(conn, "update company_shares set company_capital_amount=ifnull(company_capital_amount,0)+? where branch_id=?", amount, branchId);
	}

	public void decreaseCapitalCompanyAmount(int branchId, double amount) {
		executeUpdate("update company_shares set company_capital_amount=ifnull(company_capital_amount,0)-? where branch_id=?", amount, branchId);
	}

	/** Cash paid out of the branch (expenses, loans given, withdrawals). */
	public void increaseSharedCompanyAmount(int branchId, double amount, Connection conn) {
		executeUpdate(conn, "update company_shares set amount_shared=ifnull(amount_shared,0)+? where branch_id=?", amount, branchId);
	}

	/** Cash that comes back to the branch against what was paid out. */
	public void decreaseSharedCompanyAmount(int branchId, double amount) {
		executeUpdate("update company_shares set amount_shared=ifnull(amount_shared,0)-? where branch_id=?", amount, branchId);
	}

	/** The dashboard's cash balance: the branch's cash in hand. */
	public double findCashBalance(int branchId) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return remainingCompanyCapitalAmount(branchId, conn);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** Sets the branch's cash in hand to cashBalance; the count of rows changed. */
	public int updateCashBalance(double cashBalance, int branchId) {
		return executeUpdate("update company_shares set company_capital_amount=?+ifnull(amount_shared,0) where branch_id=?", cashBalance, branchId);
	}

	/** Raises the running balance of one of the company's banks (bank_table id). */
	public void increaseBankBalance(String bankId, double amount, Connection conn) {
		executeUpdate(conn, "update bank_table set balance=ifnull(balance,0)+? where id=?", amount, bankId);
	}

	public void decreaseBankBalance(String bankId, double amount, Connection conn) {
		executeUpdate(conn, "update bank_table set balance=ifnull(balance,0)-? where id=?", amount, bankId);
	}

	/** The company's banks (bank_table), id as bankId and id. */
	public ArrayList<BankInfo> allBankListOfCompany(Connection conn) {
		ArrayList<BankInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select * from bank_table order by id")) {
			while (rs.next()) {
				BankInfo bb = new BankInfo();
				bb.setId(rs.getString("id"));
				bb.setBankId(rs.getString("id"));
				bb.setBank_name(rs.getString("bank_name"));
				bb.setBank_branch(rs.getString("bank_branch"));
				bb.setAcc_no(rs.getString("acc_no"));
				bb.setAmount(rs.getDouble("balance"));
				list.add(bb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The next voucher number of a branch in an income or expense table: one more than the highest so far. */
	public String generateVoucherNo(int branchId, String tableName, Connection conn) {
		double last = firstNumber(conn, "select max(cast(voucher_no as unsigned)) from " + tableName + " where branch_id=?", branchId);
		return String.valueOf((long) last + 1);
	}

	/** The group heads (ledgers) of one type (Income, Expense, Liability, Assets); the name is both value and label. */
	public ArrayList<SelectItem> groupHeadSelectList(Connection conn, String type) {
		return selectItems(conn, "select group_head_name,group_head_name from group_head where group_head_type=? order by group_head_name", type);
	}

	/** The branches as select items, id as value and name as label. */
	public ArrayList<SelectItem> branchListAllWithName(Connection conn) {
		return selectItems(conn, "select id,branch_name from firm_detail order by id");
	}

	/** Books cash sent from a branch to another: the debit row of the pair. */
	public int decreaseCashAmount(int branchId, String amount, Date transferDate, String remark, Connection conn) {
		return executeUpdate(conn, "insert into cash_transfer_table(branch_id,amount,transfer_dt,remark,status,transfer_status) values(?,?,?,?,'active','Dr')",
				branchId, Double.parseDouble(amount), new java.sql.Date(transferDate.getTime()), remark);
	}

	/** The credit row of the pair, for the receiving branch. */
	public int increaseCashAmount(int branchId, String amount, Date transferDate, String remark, Connection conn) {
		return executeUpdate(conn, "insert into cash_transfer_table(branch_id,amount,transfer_dt,remark,status,transfer_status) values(?,?,?,?,'active','Cr')",
				branchId, Double.parseDouble(amount), new java.sql.Date(transferDate.getTime()), remark);
	}

	/** Cash received from other branches on one day (yyyy-MM-dd). */
	public double calculateCashTransferCr(int branchId, String date, Connection conn) {
		return firstNumber(conn, "select sum(amount) from cash_transfer_table where branch_id=? and transfer_status='Cr' and status='active' and transfer_dt=?", branchId, date);
	}

	/** Cash sent to other branches on one day (yyyy-MM-dd). */
	public double calculateCashTransferDr(int branchId, String date, Connection conn) {
		return firstNumber(conn, "select sum(amount) from cash_transfer_table where branch_id=? and transfer_status='Dr' and status='active' and transfer_dt=?", branchId, date);
	}

	/////////////////////////////// report look-ups: DSA, employees, files, shares //////////////////////////////

	/** The DSA code of an employee's login (the employee row with that user name). */
	public String dsaCodeByEmpUserId(String userId, Connection conn) {
		return firstValue(conn, "select dsacode from employee where uname=?", userId);
	}

	/** The name of a DSA by its code. */
	public String dsaNameById(String dsaCode, Connection conn) {
		return firstValue(conn, "select name from dsa where code=?", dsaCode);
	}

	/** The name of the employee with this user name. */
	public String employeeNameByUsername(String userName) {
		return ownValue("select name from employee where uname=?", userName);
	}

	/** The value of one share, as the company's share settings fix it. */
	public double extractCompanyShareAmount(Connection conn) {
		return firstNumber(conn, "select share_amount from company_shares order by id limit 1");
	}

	/** The pay mode of the file charge and insurance fee that were taken with a loan (their income rows). */
	public String fileChargeAndInsFeePayMode(String loanNo, Connection conn) {
		return firstValue(conn, "select payment_mode from income_table where loan_no=? and item in ('File Charge','Insurance Fee') order by id limit 1", loanNo);
	}

	/** Where uploaded files are kept and the address they are shown from (firm_detail), set by filePathDetail. */
	public String onlineFileUploadPath, onlineFileViewPath;

	/** Reads the firm's file upload folder and file view address into onlineFileUploadPath and onlineFileViewPath. */
	public void filePathDetail(Connection conn) {
		onlineFileUploadPath = firstValue(conn, "select file_upload_path from firm_detail order by id limit 1");
		onlineFileViewPath = fileViewPathDetail(conn);
	}

	/** The address that uploaded files (photos, logos) are shown from, "" when none is set. */
	public String fileViewPathDetail(Connection conn) {
		return firstValue(conn, "select file_view_path from firm_detail order by id limit 1");
	}

	/**
	 * Adds a line, the message and the time, to ErrorLogDetail.txt in the firm's file upload folder
	 * (the working folder when none is set); an empty message adds an empty line.
	 */
	public void fileCreation(String msg) {
		String line = msg == null || msg.trim().equals("") ? "" : msg + new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a").format(new Date());
		String dir = "";
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			dir = firstValue(conn, "select file_upload_path from firm_detail order by id limit 1");
		} catch (Exception e) {
			e.printStackTrace();
		}
		java.io.File file = dir.trim().equals("") ? new java.io.File("ErrorLogDetail.txt") : new java.io.File(dir, "ErrorLogDetail.txt");
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (java.io.BufferedWriter writer = new java.io.BufferedWriter(new java.io.FileWriter(file, true))) {
			writer.newLine();
			writer.write(line);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The label that the high mark (credit bureau) lists give a value of one of their types ("Relationship", "Religion"). */
	public String highMarkLabelByValue(String columnType, String columnValue, Connection conn) {
		return firstValue(conn, "select column_label from high_mark_table where column_type=? and column_value=?", columnType, columnValue);
	}

	/** A member's name, relative, mobile numbers, address, location, DSA and photo (with the file view address), an empty one when there is none. */
	public UserInfo memberBasicDetail(String shareHolderNo, Connection conn) {
		UserInfo uu = new UserInfo();
		try (ResultSet rs = query(conn, "select * from shareholder_info where shareholderno=?", shareHolderNo)) {
			if (rs.next()) {
				uu.setShareHolderNo(rs.getString("shareholderno"));
				uu.setName(rs.getString("first_applicantName"));
				uu.setFirst_applicantName(rs.getString("first_applicantName"));
				uu.setFather_husband_name(rs.getString("father_husband_name"));
				uu.setContactNo(rs.getString("mobile"));
				uu.setMobile(rs.getString("mobile"));
				uu.setAltMobileNo(rs.getString("alt_mobile_no"));
				uu.setAddress(rs.getString("address"));
				uu.setLatitude(rs.getString("latitude"));
				uu.setLongitude(rs.getString("longitude"));
				uu.setDsaCode(rs.getString("dsacode"));
				uu.setBrideFhname(rs.getString("bride_fhname"));
				uu.setBrideMname(rs.getString("bride_mname"));
				uu.setBrideAddress(rs.getString("bride_address"));
				String photo = rs.getString("applicant_photo");
				uu.setApplicant_photo(photo == null || photo.equals("") ? photo : fileViewPathDetail(conn) + photo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uu;
	}

	public String firstApplicantNameBySHNo(String shareHolderNo, Connection conn) {
		return shareHolderNameByShareHolderNo(shareHolderNo, conn);
	}

	/////////////////////////////// report look-ups: deposits //////////////////////////////

	/** What is paid into an RD/FD/DD account up to a date, that day included (approved receipts with cleared cheques). */
	public double depositAmountPaidTillDate(Date payDate, String userNo, Connection conn) {
		return firstNumber(conn, "select sum(amount) from payment_receipt where user_no=? and date(date)<=? and receipt_status='approved' and chequeStatus='cleared'",
				userNo, sdfForDb.format(payDate));
	}

	/**
	 * The maturity value of a deposit of `amount` (the installment of an RD/DD, the sum of an FD/MIS)
	 * at a yearly rate over `terms` periods of which `frequency` make a year. RD and DD: each
	 * period's interest, rounded, joins the running total before the next installment is added
	 * (the way the RD schedules run). MIS pays its interest out every period, so it earns simple
	 * interest. Other deposits (FD) compound the same way as an RD without further installments.
	 */
	public double findInterest(int terms, double amount, double rate, String schemeType, int frequency) {
		double periodPercent = frequency > 0 ? rate / frequency : 0;
		if ("MIS".equalsIgnoreCase(schemeType)) {
			return amount + amount * periodPercent / 100 * terms;
		}
		boolean recurring = "RD".equalsIgnoreCase(schemeType) || "DD".equalsIgnoreCase(schemeType);
		double total = amount;
		for (int i = 1; i <= terms; i++) {
			total = total + Math.round(total * (periodPercent / 100));
			if (recurring && i != terms) {
				total = total + amount;
			}
		}
		return total;
	}

	/////////////////////////////// report look-ups: loans //////////////////////////////

	/** The label ("Personal Loan") of a loan table ("personalloan"). */
	public String loanLabelByLoanValue(String loanType) {
		return loanTableLabel(loanType);
	}

	/** The amount lent on a loan of the given table (a group loan by its member's sub loan number). */
	public double findLoanAmountByLoanNoLoanType(String loanType, String loanNo, String shareHolderNo, Connection conn) {
		return firstNumber(conn, "select loanAmount from " + loanType + " where " + loanNoColumn(loanType) + "=?", loanNo);
	}

	/** The date of a loan's first cleared disbursement, null when it is not disbursed. */
	public Date loanDisburseDateByLoanNo(String loanNo, Connection conn) {
		try (ResultSet rs = query(conn, "select date from debit_loan where loanNo=? and status='cleared' order by id limit 1", loanNo)) {
			if (rs.next()) {
				return rs.getDate("date");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** The penalty waived on a loan: the discounts booked with its penalty incomes. */
	public double discountOnPenaltyByLoanNo(String loanNo) {
		String v = ownValue("select sum(discount) from income_table where loan_no=? and item='Receive Penalty' and status='active'", loanNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** All that is paid on a loan of a type (approved payments with cleared cheques). */
	public double loanPaidAmountByUser(String loanType, String loanNo, Connection conn) {
		return firstNumber(conn, "select sum(amount) from loanpayment where loanNo=? and loanType=? and receipt_status='approved' and chequeStatus='cleared'", loanNo, loanType);
	}

	/** What is paid on a loan on one day (approved payments with cleared cheques, restructuring left out). */
	public double loanPaidAmountByparticularDate(Date payDate, String loanNo) {
		String v = ownValue("select sum(amount) from loanpayment where date(pay_date)=? and loanNo=? and restructure='No' and receipt_status='approved' and chequeStatus='cleared'",
				sdfForDb.format(payDate), loanNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** What is paid on a loan of the branch up to a date, that day included (approved payments with cleared cheques). */
	public double loanPaidAmountTillDate(int branchId, Date payDate, String loanNo, Connection conn) {
		return firstNumber(conn, "select sum(amount) from loanpayment where loanNo=? and branch_id=? and date(pay_date)<=? and receipt_status='approved' and chequeStatus='cleared'",
				loanNo, branchId, sdfForDb.format(payDate));
	}

	/** The closing payment of a loan: the approved, cleared payment that closes it (EMI number -1). */
	public double loanCloseAmount(String loanNo, Connection conn) {
		return firstNumber(conn, "select sum(amount) from loanpayment where loanNo=? and emi_no='-1' and receipt_status='approved' and chequeStatus='cleared'", loanNo);
	}

	/** The interest part of a loan's closing payment. */
	public double loanCloseInterestAmount(String loanNo, Connection conn) {
		return firstNumber(conn, "select sum(interestAmount) from loanpayment where loanNo=? and emi_no='-1' and receipt_status='approved' and chequeStatus='cleared'", loanNo);
	}

	/** The principal part of a loan's closing payment: the payment less its interest. */
	public double loanClosePrincipalAmount(String loanNo, Connection conn) {
		return firstNumber(conn, "select sum(amount)-sum(ifnull(interestAmount,0)) from loanpayment where loanNo=? and emi_no='-1' and receipt_status='approved' and chequeStatus='cleared'", loanNo);
	}

	/** The date of installment `emiNo` of a loan or deposit whose dates were moved (grouploan_emi), null when it has none. */
	public Date groupLoanEmiDateFromTable(int emiNo, String loanNo, Connection conn) {
		try (ResultSet rs = query(conn, "select emi_date from grouploan_emi where sub_loan_no=? and emi_no=? order by id desc limit 1", loanNo, emiNo)) {
			if (rs.next()) {
				return rs.getDate("emi_date");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The installment dates of a loan: those moved for it in grouploan_emi where there are, the
	 * rest as loanEmiDateList counts them.
	 */
	ArrayList<Date> loanEmiDates(int frequency, int terms, Date emiDueDate, Date approvalDate, String loanNo, Connection conn) {
		ArrayList<Date> list = loanEmiDateList(frequency, terms, emiDueDate, approvalDate);
		try (ResultSet rs = query(conn, "select emi_no,emi_date from grouploan_emi where sub_loan_no=? order by id", loanNo)) {
			while (rs.next()) {
				int i = rs.getInt("emi_no") - 1;
				if (i >= 0 && i < list.size() && rs.getDate("emi_date") != null) {
					list.set(i, rs.getDate("emi_date"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** A loan's installment dates as dd/MM/yyyy. */
	public ArrayList<String> loanEmiStrDateList(int frequency, int terms, Date emiDueDate, Date approvalDate, String loanNo, Connection conn) {
		ArrayList<String> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		for (Date d : loanEmiDates(frequency, terms, emiDueDate, approvalDate, loanNo, conn)) {
			list.add(dmy.format(d));
		}
		return list;
	}

	/** A loan of a table by its number (a group loan by its member's sub loan number), with its center's name; null when there is none. */
	public LoanInfo loanInfoByLoanNoLoanType(String loanNo, String loanType, Connection conn) {
		if (loanNo == null || loanType == null) {
			return null;
		}
		ArrayList<LoanInfo> list = loanRows(conn, loanType, "l." + loanNoColumn(loanType) + "=?", loanNo);
		if (list.isEmpty()) {
			return null;
		}
		LoanInfo ll = list.get(0);
		ll.setCenterName(centerNameById(ll.getCenter(), conn));
		ll.setLoanAmtInt((int) Math.round(Double.parseDouble(ll.getLoanAmount() == null ? "0" : ll.getLoanAmount())));
		return ll;
	}

	static double round2(double v) {
		return Math.round(v * 100) / 100.0;
	}

	/**
	 * The EMI schedule of a loan, one row a term on the dates of loanEmiStrDateList. Each row has
	 * the EMI (the last one less the loan's discount) split into interest and principal: on the
	 * outstanding balance for a reducing loan, in equal parts for a flat one (the last row takes
	 * what rounding leaves), all interest for an interest-only EMI mode. The approved, cleared
	 * payments fill the rows in date order: a row fully covered is "Paid" with the date of the
	 * payment that completed it, any other is "Due" with what is left of it.
	 */
	public ArrayList<LoanInfo> loanInstallment(String loanType, String loanNo, Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		LoanInfo loan = loanInfoByLoanNoLoanType(loanNo, loanType, conn);
		if (loan == null || loan.getTerms() <= 0) {
			return list;
		}
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		int terms = loan.getTerms();
		double emi = loan.getInstallAmount();
		double amount = loan.getLoanAmount() == null ? 0 : Double.parseDouble(loan.getLoanAmount());
		double r = periodRate(loan.getInterest(), loan.getFrequencyVal());
		boolean reducing = "reducing".equalsIgnoreCase(loan.getEmiType());
		boolean interestOnly = loan.getEmiMode() != null && !loan.getEmiMode().equals("") && !"both".equalsIgnoreCase(loan.getEmiMode());
		ArrayList<Date> dates = loanEmiDates(loan.getFrequencyVal(), terms, loan.getEmiDate(), loan.getApprovalDate(), loanNo, conn);
		double balance = amount;
		for (int i = 1; i <= terms; i++) {
			LoanInfo ll = new LoanInfo();
			double install = i == terms ? emi - loan.getDiscount() : emi;
			double principal;
			if (interestOnly) {
				principal = 0;
			} else if (i == terms) {
				principal = balance;
			} else if (reducing) {
				principal = round2(install - balance * r);
			} else {
				principal = round2(amount / terms);
			}
			balance = round2(balance - principal);
			ll.setSno(i);
			ll.setEmiNo(String.valueOf(i));
			ll.setLoanNo(loanNo);
			ll.setSubLoanNo(loan.getSubLoanNo());
			ll.setLoanType(loanType);
			ll.setShareHolderNo(loan.getShareHolderNo());
			ll.setFrequencyVal(loan.getFrequencyVal());
			ll.setTerms(terms);
			ll.setInstallAmount(round2(install));
			ll.setEmiAmount(round2(install));
			ll.setPrincipal(round2(principal));
			ll.setPrincipalAmount(String.valueOf(round2(principal)));
			ll.setInterest(round2(install - principal));
			ll.setInterestAmount(String.valueOf(round2(install - principal)));
			ll.setPrincipalBalance(balance);
			if (i <= dates.size()) {
				ll.setInstallDate(dates.get(i - 1));
				ll.setEmiDate(dates.get(i - 1));
				ll.setStrInstlmntDate(dmy.format(dates.get(i - 1)));
			}
			ll.setDueAmount(ll.getInstallAmount());
			ll.setStatus("Due");
			list.add(ll);
		}
		// the payments fill the installments in order
		int next = 0;
		try (ResultSet rs = query(conn, "select amount,pay_date from loanpayment where loanNo=? and loanType=? and receipt_status='approved' and chequeStatus='cleared' order by pay_date,id",
				loanNo, loanType)) {
			while (rs.next() && next < list.size()) {
				double left = rs.getDouble("amount");
				while (left > 0.004 && next < list.size()) {
					LoanInfo ll = list.get(next);
					double part = Math.min(left, ll.getDueAmount());
					left = round2(left - part);
					ll.setPaidAmount(round2(ll.getPaidAmount() + part));
					ll.setDueAmount(round2(ll.getInstallAmount() - ll.getPaidAmount()));
					if (ll.getDueAmount() <= 0.004) {
						ll.setDueAmount(0);
						ll.setStatus("Paid");
						ll.setPaidDate(rs.getDate("pay_date"));
						ll.setPaidDateStr(rs.getDate("pay_date") == null ? "" : dmy.format(rs.getDate("pay_date")));
						next++;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/////////////////////////////// loans: secured loans' vehicle details //////////////////////////////

	/** The vehicle rows (secure_loan_other) pledged for a secured loan, numbered from 1. */
	public ArrayList<LoanInfo> showOhterListValues(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return secureLoanOtherRows(loanNo, conn);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	ArrayList<LoanInfo> secureLoanOtherRows(String loanNo, Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select * from secure_loan_other where loan_no=? order by id", loanNo)) {
			while (rs.next()) {
				LoanInfo ll = new LoanInfo();
				ll.setSno(list.size() + 1);
				ll.setLoanNo(loanNo);
				ll.setvType(rs.getString("v_type"));
				ll.setvCompany(rs.getString("v_company"));
				ll.setvModel(rs.getString("v_model"));
				ll.setvRegNo(rs.getString("v_regno"));
				ll.setvRegOwner(rs.getString("v_regowner"));
				ll.setvEngineNo(rs.getString("v_engineno"));
				ll.setvChesisNo(rs.getString("v_chesisno"));
				ll.setvMarketValue(rs.getString("v_marketvalue"));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Saves the vehicle rows of a secured loan; returns how many were saved. */
	public int insertLoanOtherDetail(ArrayList<LoanInfo> list, String loanNo) {
		int n = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement("insert into secure_loan_other(loan_no,v_type,v_company,v_model,v_regno,v_regowner,v_engineno,v_chesisno,v_marketvalue) values(?,?,?,?,?,?,?,?,?)")) {
			for (LoanInfo ll : list) {
				ps.setString(1, loanNo);
				ps.setString(2, ll.getvType());
				ps.setString(3, ll.getvCompany());
				ps.setString(4, ll.getvModel());
				ps.setString(5, ll.getvRegNo());
				ps.setString(6, ll.getvRegOwner());
				ps.setString(7, ll.getvEngineNo());
				ps.setString(8, ll.getvChesisNo());
				ps.setString(9, ll.getvMarketValue());
				n += ps.executeUpdate();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return n;
	}

	public void deleteOtherDetailByLoanNo(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement("delete from secure_loan_other where loan_no=?")) {
			ps.setString(1, loanNo);
			ps.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The member who holds a loan (loanType a loan table or its label), or null when there is no such loan. */
	public UserInfo userInfoByLoanNoLoanType(String loanNo, String loanType, Connection conn) {
		String table = loanValueByLoanLabel(loanType);
		String shareHolderNo = firstValue(conn, "select shareholderno from " + table + " where " + loanNoColumn(table) + "=?", loanNo);
		return shareHolderNo.equals("") ? null : userInfoByShareHolderNo(shareHolderNo, conn);
	}

	/////////////////////////////// accounts: promoters and their capital //////////////////////////////

	/** The branch's active promoters, id as value and name as label. */
	public ArrayList<SelectItem> allPromotorsNameList(int branchId) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectItems(conn, "select id,name from promotors where branch_id=? and status='active' order by name", branchId);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** A promoter's id, name, mobile and running capital balance (promotors.amount). */
	public DsaListInfo selectedPromotorDetail(String promotorId) {
		DsaListInfo dd = new DsaListInfo();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, "select * from promotors where id=?", promotorId)) {
			if (rs.next()) {
				dd.setId(rs.getString("id"));
				dd.setName(rs.getString("name"));
				dd.setMobile(rs.getString("mobile"));
				dd.setAmount(rs.getDouble("amount"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dd;
	}

	public void updatePromotorAmountByID(String promotorId, Double amount) {
		executeUpdate("update promotors set amount=? where id=?", amount, promotorId);
	}

	/** Rows of promotors_capital or return_promotors_capital, newest first, with the promoter's name. */
	ArrayList<UserInfo> promotorCapitalRows(String table, int branchId) {
		ArrayList<UserInfo> list = new ArrayList<>();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select c.*,p.name as promotor_name from " + table + " c left join promotors p on p.id=c.promotor_id "
						+ "where c.branch_id=? and c.status='active' order by c.income_date desc,c.id desc", branchId)) {
			int sno = 1;
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setSno(sno++);
				uu.setId(rs.getString("id"));
				uu.setPromotorId(rs.getString("promotor_id"));
				uu.setName(rs.getString("promotor_name"));
				uu.setAmount(rs.getDouble("amount"));
				uu.setBalance(rs.getDouble("amount"));
				uu.setPayMode(rs.getString("payment_mode"));
				uu.setSubmittedToBank(rs.getString("transfer_to_bank"));
				uu.setBankName(rs.getString("bank_name"));
				uu.setCheckNo(rs.getString("chq_dd_no"));
				uu.setRemark(rs.getString("description"));
				uu.setStatus(rs.getString("chequeStatus"));
				uu.setEntryDate(rs.getDate("income_date"));
				uu.setEntryDateStr(uu.getEntryDate() == null ? "" : df.format(uu.getEntryDate()));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<UserInfo> allPromotersCapital(int branchId) {
		return promotorCapitalRows("promotors_capital", branchId);
	}

	public ArrayList<UserInfo> allReturnPromotersCapital(int branchId) {
		return promotorCapitalRows("return_promotors_capital", branchId);
	}

	/** One row a promoter with capital left to return: capital brought (amount) and what is left after returns (balance). */
	public ArrayList<UserInfo> allPromotersCapitalForReturn(int branchId) {
		ArrayList<UserInfo> list = new ArrayList<>();
		String sql = "select p.id,p.name,(select ifnull(sum(amount),0) from promotors_capital where promotor_id=p.id and status='active' and chequeStatus='cleared') as capital,"
				+ "(select ifnull(sum(amount),0) from return_promotors_capital where promotor_id=p.id and status='active') as returned "
				+ "from promotors p where p.branch_id=? and p.status='active' order by p.name";
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, sql, branchId)) {
			int sno = 1;
			while (rs.next()) {
				double balance = rs.getDouble("capital") - rs.getDouble("returned");
				if (balance > 0) {
					UserInfo uu = new UserInfo();
					uu.setSno(sno++);
					uu.setId(rs.getString("id"));
					uu.setPromotorId(rs.getString("id"));
					uu.setName(rs.getString("name"));
					uu.setAmount(rs.getDouble("capital"));
					uu.setBalance(balance);
					list.add(uu);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Deletes a capital entry as the given code deletes expenses: its status becomes 'deleted'. */
	public int deletePromotorsCapital(String id, Connection conn) {
		return executeUpdate(conn, "update promotors_capital set status='deleted' where id=?", id);
	}

	public int deleteReturnPromotorsCapital(String id, Connection conn) {
		return executeUpdate(conn, "update return_promotors_capital set status='deleted' where id=?", id);
	}

	/** Whether the promoter's interest up to the given month end is already credited. */
	public boolean checkPromotorInterestCreditDate(int branchId, Date endDate, String promotorId, Connection conn) {
		return !firstValue(conn, "select id from promotors_capital where branch_id=? and promotor_id=? and type='interest' and status='active' and income_date=?",
				branchId, promotorId, new java.sql.Date(endDate.getTime())).equals("");
	}

	/** Cleared capital of one promoter ("-1": all) from sDate to eDate (yyyy-MM-dd, both included); branch -1: all. */
	public double promotorAmount(int branchId, String promotorId, String sDate, String eDate) {
		return promotorSum("promotors_capital", branchId, promotorId, "income_date>=? and income_date<=?", sDate, eDate);
	}

	public double returnAmountPromotorWise(int branchId, String promotorId, String sDate, String eDate) {
		return promotorSum("return_promotors_capital", branchId, promotorId, "income_date>=? and income_date<=?", sDate, eDate);
	}

	/** Cleared capital brought before sDate. */
	public double openingPromotorAmount(int branchId, String promotorId, String sDate) {
		return promotorSum("promotors_capital", branchId, promotorId, "income_date<?", sDate);
	}

	public double openingReturnAmountPromotor(int branchId, String promotorId, String sDate) {
		return promotorSum("return_promotors_capital", branchId, promotorId, "income_date<?", sDate);
	}

	double promotorSum(String table, int branchId, String promotorId, String dates, Object... dateParams) {
		Object[] params = new Object[4 + dateParams.length];
		params[0] = branchId;
		params[1] = branchId;
		params[2] = promotorId;
		params[3] = promotorId;
		System.arraycopy(dateParams, 0, params, 4, dateParams.length);
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return firstNumber(conn, "select sum(amount) from " + table + " where chequeStatus='cleared' and status='active' and (?=-1 or branch_id=?) "
					+ "and (?='-1' or promotor_id=?) and " + dates, params);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Promoter capital for the cash book between two days: mode "cash" is cash kept in hand
	 * (transfer_to_bank 'N/A'), "bank" what went to the given bank (any bank for "All" or "").
	 */
	public double promotorAmountForCashBook(Date startDate, Date endDate, String mode, int branchId, Connection conn, String bank) {
		return cashBookSum("promotors_capital", startDate, endDate, mode, branchId, conn, bank);
	}

	public double returnPromotorAmountForCashBook(Date startDate, Date endDate, String mode, int branchId, Connection conn, String bank) {
		return cashBookSum("return_promotors_capital", startDate, endDate, mode, branchId, conn, bank);
	}

	double cashBookSum(String table, Date startDate, Date endDate, String mode, int branchId, Connection conn, String bank) {
		String where = mode.equalsIgnoreCase("cash") ? "transfer_to_bank='N/A'"
				: (bank == null || bank.equals("") || bank.equalsIgnoreCase("All")) ? "transfer_to_bank!='N/A'" : "transfer_to_bank=?";
		ArrayList<Object> params = new ArrayList<>();
		params.add(branchId);
		params.add(branchId);
		params.add(new java.sql.Date(startDate.getTime()));
		params.add(new java.sql.Date(endDate.getTime()));
		if (where.equals("transfer_to_bank=?")) {
			params.add(bank);
		}
		return firstNumber(conn, "select sum(amount) from " + table + " where chequeStatus='cleared' and status='active' and (?=-1 or branch_id=?) "
				+ "and income_date>=? and income_date<=? and " + where, params.toArray());
	}

	/////////////////////////////// accounts: journal, bank transactions, daily cash //////////////////////////////

	/** The branch's journal entries not yet settled. */
	public ArrayList<pelnolio.JournalInfo> viewJournalEntry(int branchId) {
		ArrayList<pelnolio.JournalInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from journal_entry where branch_id=? and status='pending' order by book_date,id", branchId)) {
			while (rs.next()) {
				pelnolio.JournalInfo jj = new pelnolio.JournalInfo();
				jj.setId(rs.getString("id"));
				jj.setTransType(rs.getString("trans_type"));
				jj.setLedgerName(rs.getString("ledger_name"));
				jj.setAmount(rs.getDouble("amount"));
				jj.setRemark(rs.getString("remark"));
				list.add(jj);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int insertJournalEntry(int branchId, Date bookDate, String transType, String ledgerName, double amount, String remark) {
		return executeUpdate("insert into journal_entry(branch_id,book_date,trans_type,ledger_name,amount,remark,status) values(?,?,?,?,?,?,'pending')", branchId,
				new java.sql.Date(bookDate.getTime()), transType, ledgerName, amount, remark);
	}

	public int deleteJournalEntry(String id) {
		return executeUpdate("delete from journal_entry where id=?", id);
	}

	/** Marks a journal entry paid on paidDate, once its expense is booked. */
	public void updateJournalEntryStatus(String id, Date paidDate, Connection conn) {
		executeUpdate(conn, "update journal_entry set status='paid',paid_date=? where id=?", new java.sql.Date(paidDate.getTime()), id);
	}

	/** The branch's bank entries (debit_current_asset_bank) from startDate to endDate, both days included. */
	public ArrayList<BankInfo> allBankTransactionInfo(int branchId, Date startDate, Date endDate) {
		ArrayList<BankInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from debit_current_asset_bank where branch_id=? and date(date)>=? and date(date)<=? order by date,id", branchId,
						new java.sql.Date(startDate.getTime()), new java.sql.Date(endDate.getTime()))) {
			while (rs.next()) {
				BankInfo bb = new BankInfo();
				bb.setId(rs.getString("id"));
				bb.setBankId(rs.getString("bank_name"));
				bb.setBank_name(firstValue(conn, "select bank_name from bank_table where id=?", rs.getString("bank_name")));
				bb.setBank_branch(rs.getString("bank_branch"));
				bb.setAcc_no(rs.getString("acc_no"));
				bb.setAddress(rs.getString("address"));
				bb.setAmount(rs.getDouble("amount"));
				bb.setDescription(rs.getString("description"));
				bb.setEntry_date(rs.getDate("date"));
				bb.setStatus(rs.getString("type"));
				bb.setTransferBankId(rs.getString("transfer_to_bank"));
				list.add(bb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public int deleteBankTransactionEntry(String id) {
		return executeUpdate("delete from debit_current_asset_bank where id=?", id);
	}

	/** The notes counted for the branch's cash on one day. */
	public ArrayList<DailyCashInfo> viewDailyCashDetailData(Date submitDate, int branchId) {
		ArrayList<DailyCashInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from daily_cash_detail where branch_id=? and submit_date=? order by note_type desc", branchId,
						new java.sql.Date(submitDate.getTime()))) {
			int sno = 1;
			while (rs.next()) {
				DailyCashInfo dd = new DailyCashInfo();
				dd.setSno(sno++);
				dd.setNoteType(rs.getInt("note_type"));
				dd.setNoOfNote(rs.getInt("no_of_note"));
				dd.setAmount(rs.getInt("amount"));
				list.add(dd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Stores the day's note count, a row a note type; the count of rows stored. */
	public int insertDailyCashDetailData(ArrayList<DailyCashInfo> list, int branchId, Date submitDate) {
		int count = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (DailyCashInfo dd : list) {
				count += executeUpdate(conn, "insert into daily_cash_detail(branch_id,submit_date,note_type,no_of_note,amount) values(?,?,?,?,?)", branchId,
						new java.sql.Date(submitDate.getTime()), dd.getNoteType(), dd.getNoOfNote(), dd.getAmount());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/////////////////////////////// accounts: TDS and depreciation //////////////////////////////

	/** The branch's TDS rates, one row for members with a PAN ("yes") and one without ("no"). */
	public ArrayList<FixedAssetsInfo> viewTdsDetail(int branchId) {
		ArrayList<FixedAssetsInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from tds_setting where branch_id=? and pan_card is not null order by id", branchId)) {
			int sno = 1;
			while (rs.next()) {
				FixedAssetsInfo ff = new FixedAssetsInfo();
				ff.setSno(sno++);
				ff.setIdTdsDetail(rs.getString("id"));
				ff.setPanCard(rs.getString("pan_card"));
				ff.setTdsPercent(rs.getDouble("tds_percent"));
				ff.setTdsBasis(rs.getString("tds_basis"));
				list.add(ff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Replaces the branch's TDS rates with the given rows, each with the basis; the count of rows stored. */
	public int addTdsDetail(int branchId, ArrayList<FixedAssetsInfo> list, String tdsBasis) {
		int count = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			executeUpdate(conn, "delete from tds_setting where branch_id=?", branchId);
			for (FixedAssetsInfo ff : list) {
				count += executeUpdate(conn, "insert into tds_setting(branch_id,pan_card,tds_percent,tds_basis) values(?,?,?,?)", branchId, ff.getPanCard(),
						ff.getTdsPercent(), tdsBasis);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/** The TDS rate for members with a PAN ("yes") or without ("no"), the logged-in branch's first. */
	public double tdsPercentFormTable(String panCard) {
		Object branchId = -1;
		if (FacesContext.getCurrentInstance() != null) {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			if (ss != null && ss.getAttribute("branchId") != null) {
				branchId = ss.getAttribute("branchId");
			}
		}
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return firstNumber(conn, "select tds_percent from tds_setting where pan_card=? order by branch_id=? desc,id limit 1", panCard, branchId);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public String findShareholderPanCardNo(String shareHolderNo) {
		return ownValue("select PAN from shareholder_info where shareholderno=?", shareHolderNo);
	}

	public void insertTdsDeductionDetail(String userNo, Date tdsDate, double tdsAmount, String type, int year, double tdsPercent, int branchId) {
		executeUpdate("insert into tds_deduction(user_no,tds_date,tds_amount,type,year,tds_percent,branch_id) values(?,?,?,?,?,?,?)", userNo,
				new java.sql.Date(tdsDate.getTime()), tdsAmount, type, year, tdsPercent, branchId);
	}

	/** The branch's active FDs with their amount, rate, opening and maturity dates. */
	public ArrayList<UserInfo> showFDUser(int branchId) {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from customer_info where branch_id=? and scheme_type='FD' and account_status='active' order by id", branchId)) {
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setUser_no(rs.getString("user_no"));
				uu.setShareHolderNo(rs.getString("shareHolderNo"));
				uu.setOffice_date(rs.getDate("office_date"));
				uu.setMaturity_date(rs.getDate("maturity_date"));
				uu.setInstallment_amount(rs.getDouble("installment_amount"));
				uu.setInterest(rs.getDouble("interest"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The interest credited to each saving account of the branch (customer_deposit type 'interest'), all time. */
	public ArrayList<InstallmentInfo> interestListOfCustomerDeposit(int branchId) {
		return savingInterestList("", branchId);
	}

	/** As above, credited from start to end. */
	public ArrayList<InstallmentInfo> interestListOfCustomerDeposit(int branchId, java.sql.Timestamp start, java.sql.Timestamp end) {
		return savingInterestList(" and d.date>=? and d.date<=?", branchId, start, end);
	}

	ArrayList<InstallmentInfo> savingInterestList(String dates, Object... params) {
		ArrayList<InstallmentInfo> list = new ArrayList<>();
		String sql = "select d.account_no,max(s.first_applicantName) as name,max(s.shareholderno) as shno,sum(d.amount) as interest from customer_deposit d "
				+ "left join savingaccount a on a.accountNo=d.account_no left join shareholder_info s on s.shareholderno=a.shareHolderNo "
				+ "where d.type='interest' and d.status='approved' and d.chequeStatus='cleared' and d.branch_id=?" + dates + " group by d.account_no order by d.account_no";
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, sql, params)) {
			while (rs.next()) {
				InstallmentInfo ii = new InstallmentInfo();
				ii.setUser_no(rs.getString("account_no"));
				ii.setName(rs.getString("name"));
				ii.setShareHolderNo(rs.getString("shno"));
				ii.setInterest(rs.getDouble("interest"));
				list.add(ii);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The branch's fixed assets bought up to dt (expense_table, Fixed_Asset_Dr): value after the
	 * depreciation of earlier years, and the depreciation already booked for the year (depDeduct).
	 */
	public ArrayList<FixedAssetsInfo> fixedAssetsList(int branchId, String dt, String year) {
		ArrayList<FixedAssetsInfo> list = new ArrayList<>();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from expense_table where branch_id=? and category='Fixed_Asset_Dr' and status='active' "
						+ "and chequeStatus='cleared' and expense_date<=? order by expense_date,id", branchId, dt)) {
			int sno = 1;
			while (rs.next()) {
				FixedAssetsInfo ff = new FixedAssetsInfo();
				ff.setSno(sno++);
				ff.setFaPurchaseId(rs.getString("id"));
				ff.setName(rs.getString("item"));
				ff.setPurchaseDate(rs.getDate("expense_date"));
				ff.setPurchaseDateStr(df.format(ff.getPurchaseDate()));
				ff.setPurchaseValue(rs.getDouble("item_rate"));
				ff.setNoOfItem(rs.getInt("no_of_item"));
				ff.setNoOfItemSale((int) firstNumber(conn, "select sum(no_of_item) from income_table where fa_purchase_id=? and category='Fixed_Asset_Cr'", ff.getFaPurchaseId()));
				ff.setStockBalance(ff.getNoOfItem() - ff.getNoOfItemSale());
				double before = firstNumber(conn, "select sum(dep_value) from depreciation where fa_purchase_id=? and dep_year<? and branch_id=?", ff.getFaPurchaseId(), year,
						branchId);
				ff.setPresentValue(ff.getPurchaseValue() - before);
				ff.setDepDeduct(firstNumber(conn, "select sum(dep_value) from depreciation where fa_purchase_id=? and dep_year=? and branch_id=?", ff.getFaPurchaseId(),
						year, branchId));
				ff.setDisDep(ff.getDepDeduct() > 0);
				ff.setShowDep(ff.getDepDeduct() > 0);
				ff.setDepValue(ff.getDepDeduct());
				ff.setAfterDepValue(ff.getPresentValue() - ff.getDepDeduct());
				list.add(ff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Books the year's depreciation of each asset that has some and none booked yet; the count of rows stored. */
	public int addDepreciation(int branchId, ArrayList<FixedAssetsInfo> list, String year, String depType) {
		int count = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (FixedAssetsInfo ff : list) {
				if (ff.getDepValue() > 0 && ff.getDepDeduct() <= 0) {
					count += executeUpdate(conn, "insert into depreciation(fa_purchase_id,dep_year,dep_value,dep_type,branch_id) values(?,?,?,?,?)", ff.getFaPurchaseId(), year,
							Math.round(ff.getDepValue()), depType, branchId);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return count;
	}

	/////////////////////////////// deposits: saving accounts, RD/FD/DD accounts, plans, maturity //////////////////////////////

	/** Runs one insert with its values bound in order; the generated id, 0 when it fails. */
	int executeInsert(Connection conn, String sql, Object... params) {
		try (PreparedStatement ps = conn.prepareStatement(sql, java.sql.Statement.RETURN_GENERATED_KEYS)) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				return rs.next() ? rs.getInt(1) : 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** executeInsert on a connection of its own. */
	int executeInsert(String sql, Object... params) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return executeInsert(conn, sql, params);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** A date as yyyy-MM-dd for the DATE columns, null stays null. */
	String dbDate(Date date) {
		return date == null ? null : sdfForDb.format(date);
	}

	/** Cash and transfers clear at once; a cheque, slip or NACH waits for its clearing. */
	String chequeStatusForMode(String paymentMode) {
		return paymentMode == null || paymentMode.equalsIgnoreCase("cash") || paymentMode.equalsIgnoreCase("transfer") ? "cleared" : "pending";
	}

	//---------------- saving accounts ----------------

	/** The next saving account number: one past the highest number in use, 100001 for the first. */
	public String savingAccountNo(int branchId) {
		String v = ownValue("select max(cast(accountNo as unsigned)) from savingaccount");
		long last = v.equals("") ? 100000 : Long.parseLong(v);
		return String.valueOf(Math.max(last, 100000) + 1);
	}

	/** Opens a saving account; the rows written. The paid amount (the balance interest was last posted on) starts at the opening amount. */
	public int addSavingAcount(int branchId, String shareHolderNo, String accountNo, Date openDate, double amount, double interest, double minBal,
			int minDaysForClose, double accCloseCharge, String dsaCode, String center) {
		return executeUpdate("insert into savingaccount(branch_id,shareHolderNo,accountNo,openDate,amount,paidAmount,interest,minBal,minDayForClose,accCloseCharge,dsacode,center,accountStatus,updateDate) values(?,?,?,?,?,?,?,?,?,?,?,?,'open',?)",
				branchId, shareHolderNo, accountNo, dbDate(openDate), amount, amount, interest, minBal, minDaysForClose, accCloseCharge, dsaCode, center, dbDate(openDate));
	}

	/** A saving account row with its holder's name and mobile, as the saving account lists show it. */
	UserInfo savingAccountRow(ResultSet rr, int sno) throws Exception {
		UserInfo ll = new UserInfo();
		ll.setSno(sno);
		ll.setId(rr.getString("savingaccount.id"));
		ll.setShareHolderNo(rr.getString("savingaccount.shareHolderNo"));
		ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
		ll.setName(rr.getString("shareholder_info.first_applicantName"));
		ll.setContactNo(rr.getString("shareholder_info.mobile"));
		ll.setAccountNo(rr.getString("savingaccount.accountNo"));
		ll.setAmount(rr.getDouble("savingaccount.amount"));
		ll.setPaidAmount(rr.getDouble("savingaccount.paidAmount"));
		ll.setEntryDate(rr.getDate("savingaccount.openDate"));
		ll.setEntryDateStr(ll.getEntryDate() == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(ll.getEntryDate()));
		ll.setPayoutDate(rr.getDate("savingaccount.updateDate"));
		ll.setInterest(rr.getDouble("savingaccount.interest"));
		ll.setAccCloseCharge(rr.getDouble("savingaccount.accCloseCharge"));
		ll.setMinBal(rr.getDouble("savingaccount.minBal"));
		ll.setMinDaysForClose(rr.getInt("savingaccount.minDayForClose"));
		ll.setDsaCode(rr.getString("savingaccount.dsacode"));
		ll.setAccount_status(rr.getString("savingaccount.accountStatus"));
		ll.setDisable("close".equals(ll.getAccount_status()) || "inactive".equals(ll.getAccount_status()));
		return ll;
	}

	/** The saving accounts of a branch. */
	public ArrayList<UserInfo> allSavingAccountBean(int branchId) {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rr = query(conn, "select * from savingaccount inner join shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where savingaccount.branch_id=? order by savingaccount.id", branchId)) {
			while (rr.next()) {
				list.add(savingAccountRow(rr, list.size() + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** A member's saving account (an empty holder when there is none). */
	public UserInfo savingAccountDetailByShareHolderNo(String shareHolderNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rr = query(conn, "select * from savingaccount inner join shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where savingaccount.shareHolderNo=? and savingaccount.accountStatus='open'", shareHolderNo)) {
			if (rr.next()) {
				return savingAccountRow(rr, 1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new UserInfo();
	}

	/** The active saving accounts of a center, to take deposits on them together. */
	public ArrayList<SavingAccountInfo> savingAccountListByCenter(int branchId, String center, Connection conn) {
		ArrayList<SavingAccountInfo> list = new ArrayList<>();
		try (ResultSet rr = query(conn, "select * from savingaccount inner join shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where savingaccount.branch_id=? and savingaccount.center=? and savingaccount.accountStatus='open' order by savingaccount.id", branchId, center)) {
			while (rr.next()) {
				SavingAccountInfo ss = new SavingAccountInfo();
				ss.setSno(list.size() + 1);
				ss.setAccountNo(rr.getString("savingaccount.accountNo"));
				ss.setShareHolderNo(rr.getString("savingaccount.shareHolderNo"));
				ss.setFirst_applicant_name(rr.getString("shareholder_info.first_applicantName"));
				ss.setContactNo(rr.getString("shareholder_info.mobile"));
				ss.setDsacode(rr.getString("savingaccount.dsacode"));
				ss.setPaidAmount(rr.getDouble("savingaccount.amount"));
				ss.setEntryDate(rr.getDate("savingaccount.openDate"));
				list.add(ss);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The balance kept on a saving account. */
	public double acconuntHolderAmountByAccountNo(String accountNo) {
		String v = ownValue("select amount from savingaccount where accountNo=?", accountNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** Stores a saving account's new balance; the rows changed. */
	public int updateSavingAmountByAccountNo(String accountNo, Double amount) {
		return executeUpdate("update savingaccount set amount=? where accountNo=?", amount, accountNo);
	}

	/** Stores a saving account's new balance after an amount is put in; the rows changed. */
	public int increaseSavingAccountAmount(double newBalance, String accountNo) {
		return executeUpdate("update savingaccount set amount=? where accountNo=?", newBalance, accountNo);
	}

	/** The opening date of a saving account (today when there is no such account). */
	public Date checkAccountOpeningDate(String accountNo) {
		try {
			String v = ownValue("select openDate from savingaccount where accountNo=?", accountNo);
			return v.equals("") ? new Date() : sdfForDb.parse(v);
		} catch (Exception e) {
			e.printStackTrace();
			return new Date();
		}
	}

	/** Moves an account of a loan or saving table to another DSA code; the rows changed. */
	public int updateDsaInLoanAccount(String id, String dsaCode, String tableName, Connection conn) {
		return executeUpdate(conn, "update " + tableName + " set dsacode=? where id=?", dsaCode, id);
	}

	/** Sets a saving account's status ("close" to close it); the rows changed. */
	public int deleteSavingsAccount(String id, String status) {
		return executeUpdate("update savingaccount set accountStatus=? where id=?", status, id);
	}

	/** True while a deposit on the account waits for its approval. */
	public boolean depositPayStatus(String accountNo) {
		return !ownValue("select id from customer_deposit where account_no=? and status='pending' limit 1", accountNo).equals("");
	}

	/** True while a withdrawal from the account waits for its approval. */
	public boolean withdrawalPayStatus(String accountNo) {
		return !ownValue("select id from customer_withdrwal where account_no=? and status='pending' limit 1", accountNo).equals("");
	}

	/**
	 * Records a deposit into a saving account; the rows written. A cash or transfer deposit is
	 * cleared at once, any other waits for its cheque.
	 */
	public int userDeposit(int branchId, String accountNo, String amount, Date date, String paymentMode, String chequeNo, Date chequeDate,
			String bankName, String status, String transferToBank, String remark, String dsaCode) {
		return executeUpdate("insert into customer_deposit(branch_id,account_no,amount,date,payment_mode,cheque_dd_no,cheque_dd_date,from_bank_name,status,chequeStatus,transfer_to_bank,remark,dsa_code,type) values(?,?,?,?,?,?,?,?,?,?,?,?,?,'deposit')",
				branchId, accountNo, Double.parseDouble(amount), dbDate(date), paymentMode, chequeNo, dbDate(chequeDate), bankName, status,
				chequeStatusForMode(paymentMode), transferToBank, remark, dsaCode);
	}

	/** Records a withdrawal from a saving account; the rows written. */
	public int userWithdrwal(int branchId, String accountNo, String amount, Date date, String paymentMode, String chequeNo, Date chequeDate,
			String bankName, String bankBranch, String status, String remark, String dsaCode) {
		return executeUpdate("insert into customer_withdrwal(branch_id,account_no,amount,date,payment_mode,cheque_dd_no,cheque_dd_date,from_bank_name,bank_branch,status,chequeStatus,remark,dsa_code) values(?,?,?,?,?,?,?,?,?,?,?,?,?)",
				branchId, accountNo, Double.parseDouble(amount), dbDate(date), paymentMode, chequeNo, dbDate(chequeDate), bankName, bankBranch, status,
				chequeStatusForMode(paymentMode), remark, dsaCode);
	}

	/** The approved deposits ("deposit") or withdrawals ("withdrwal") of a branch between two yyyy-MM-dd dates. */
	public ArrayList<UserInfo> userSavingAccountTransactionList(int branchId, String type, String sDate, String eDate) {
		ArrayList<UserInfo> list = new ArrayList<>();
		String table = type.equalsIgnoreCase("withdrwal") ? "customer_withdrwal" : "customer_deposit";
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rr = query(conn, "select t.*,sh.first_applicantName from " + table + " t inner join savingaccount sa on sa.accountNo=t.account_no inner join shareholder_info sh on sh.shareholderno=sa.shareHolderNo where sa.branch_id=? and t.status='approved' and t.date>=? and t.date<=?"
						+ (table.equals("customer_deposit") ? " and t.type='deposit'" : "") + " order by t.date,t.id", branchId, sDate, eDate)) {
			while (rr.next()) {
				UserInfo uu = new UserInfo();
				uu.setSno(list.size() + 1);
				uu.setId(rr.getString("id"));
				uu.setAccountNo(rr.getString("account_no"));
				uu.setFirst_applicantName(rr.getString("first_applicantName"));
				uu.setAmount(rr.getDouble("amount"));
				uu.setEntryDate(rr.getDate("date"));
				uu.setEntryDateStr(uu.getEntryDate() == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(uu.getEntryDate()));
				uu.setPayMode(rr.getString("payment_mode"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Takes back a saving deposit ("deposit") or withdrawal (any other type): its status becomes "delete"; the rows changed. */
	public int updateUserSavingAccountTransactionStatus(String id, String type) {
		String table = type.equalsIgnoreCase("deposit") ? "customer_deposit" : "customer_withdrwal";
		return executeUpdate("update " + table + " set status='delete' where id=?", id);
	}

	/** One row a day of the approved deposits on a saving account between two times (finalAmount the day's sum). */
	public ArrayList<SavingAccountInfo> depositValueBetweenDate(String accountNo, java.sql.Timestamp date1, java.sql.Timestamp date2, Connection conn) {
		return savingMovements(conn, "select date,sum(amount) as total from customer_deposit where type='deposit' and status='approved' and account_no=? and date between ? and ? group by date", accountNo, date1, date2, "deposit");
	}

	/** One row a day of the approved withdrawals from a saving account between two times. */
	public ArrayList<SavingAccountInfo> withdrwalValueBetweenDate(String accountNo, java.sql.Timestamp date1, java.sql.Timestamp date2, Connection conn) {
		return savingMovements(conn, "select date,sum(amount) as total from customer_withdrwal where status='approved' and account_no=? and date between ? and ? group by date", accountNo, date1, date2, "withdrwal");
	}

	ArrayList<SavingAccountInfo> savingMovements(Connection conn, String sql, String accountNo, Date date1, Date date2, String status) {
		ArrayList<SavingAccountInfo> list = new ArrayList<>();
		try (ResultSet rr = query(conn, sql, accountNo, dbDate(date1), dbDate(date2))) {
			while (rr.next()) {
				SavingAccountInfo info = new SavingAccountInfo();
				info.setAccountNo(accountNo);
				info.setEntryDate(rr.getDate("date"));
				info.setAmount(rr.getDouble("total"));
				info.setFinalAmount(rr.getDouble("total"));
				info.setStatus(status);
				list.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Credits posted interest to a saving account as an approved "interest" deposit. */
	public int updateInterestAmountInCustomerDeposit(int branchId, String accountNo, double amount, java.sql.Timestamp date, Connection conn) {
		return executeUpdate(conn, "insert into customer_deposit(branch_id,account_no,amount,date,payment_mode,status,chequeStatus,transfer_to_bank,remark,type) values(?,?,?,?,'Transfer','approved','cleared','N/A','Interest','interest')",
				branchId, accountNo, amount, dbDate(date));
	}

	/** After interest is posted: the balance interest runs on from now (paidAmount), the account's balance and the posting date. */
	public int updatePaidAmountAndDateInSavingAccount(String accountNo, double paidAmount, double amount, java.sql.Timestamp date, Connection conn) {
		return executeUpdate(conn, "update savingaccount set paidAmount=?,amount=?,updateDate=? where accountNo=?", paidAmount, amount, dbDate(date), accountNo);
	}

	/** How interest is worked out for a kind of deposit ("Daily Compound" or simple), "" when not set. */
	public String depositInterestTypeFromDepositSettingTable(String depositType) {
		return ownValue("select interest_type from deposit_setting where deposit_type=? order by id desc limit 1", depositType);
	}

	//---------------- company cash and banks ----------------

	//---------------- DSAs and centers ----------------

	/** The active DSAs of a branch (value code, label "code - name"); a type other than "" narrows them to that type. */
	public ArrayList<SelectItem> allDsaList(int branchId, String type, Connection conn) {
		return selectItems(conn, "select code,concat(code,' - ',name) from dsa where branch_id=? and status='active' and (?='' or type is null or type=?) order by name", branchId, type == null ? "" : type, type);
	}

	/** The centers of a branch (value id, label "name-code"); a DSA code other than "all" narrows them to that DSA's centers. */
	public ArrayList<SelectItem> allcenter(int branchId, String dsaCode, Connection conn) {
		return selectItems(conn, "select id,concat(centerName,'-',centerCode) from center where branch_id=? and (?='all' or dsacode=?) order by centerName", branchId, dsaCode, dsaCode);
	}

	//---------------- RD/FD/DD accounts ----------------

	/** An RD/FD/DD account row with its holder's name and mobile. */
	UserInfo depositAccountRow(ResultSet rs, int sno) throws Exception {
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		UserInfo uu = new UserInfo();
		uu.setSno(sno);
		uu.setId(rs.getString("customer_info.id"));
		uu.setUser_no(rs.getString("customer_info.user_no"));
		uu.setShareHolderNo(rs.getString("customer_info.shareHolderNo"));
		uu.setFirst_applicantName(rs.getString("shareholder_info.first_applicantName"));
		uu.setName(rs.getString("shareholder_info.first_applicantName"));
		uu.setContactNo(rs.getString("shareholder_info.mobile"));
		uu.setFather_husband_name(rs.getString("shareholder_info.father_husband_name"));
		uu.setAddress(rs.getString("shareholder_info.address"));
		uu.setOffice_application_no(rs.getString("customer_info.office_application_no"));
		uu.setOffice_date(rs.getDate("customer_info.office_date"));
		uu.setStrOffcDate(uu.getOffice_date() == null ? "" : dmy.format(uu.getOffice_date()));
		uu.setScheme_type(rs.getString("customer_info.scheme_type"));
		uu.setPlan_no(rs.getString("customer_info.plan_no"));
		uu.setTerms(rs.getInt("customer_info.terms"));
		uu.setFrequency(rs.getInt("customer_info.frequency"));
		uu.setInstallment_amount(rs.getDouble("customer_info.installment_amount"));
		uu.setInterest(rs.getDouble("customer_info.interest"));
		uu.setMaturity_value(rs.getDouble("customer_info.maturity_value"));
		uu.setMaturity_date(rs.getDate("customer_info.maturity_date"));
		uu.setStrMatDate(uu.getMaturity_date() == null ? "" : dmy.format(uu.getMaturity_date()));
		uu.setApplicant_fees(rs.getDouble("customer_info.applicant_fees"));
		uu.setDsaCode(rs.getString("customer_info.dsa_code"));
		uu.setStatus(rs.getString("customer_info.paid_status"));
		uu.setAccount_status(rs.getString("customer_info.account_status"));
		uu.setBranchId(rs.getInt("customer_info.branch_id"));
		return uu;
	}

	ArrayList<UserInfo> depositAccounts(String where, Object... params) {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno " + where, params)) {
			while (rs.next()) {
				list.add(depositAccountRow(rs, list.size() + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** An RD/FD/DD account with its holder, or null when there is no such account. */
	public UserInfo userInfoDuringTransaction(String userNo) {
		ArrayList<UserInfo> list = depositAccounts("where customer_info.user_no=?", userNo);
		return list.isEmpty() ? null : list.get(0);
	}

	/** The active RD accounts of a branch. */
	public ArrayList<UserInfo> showRDUser(int branchId) {
		return depositAccounts("where customer_info.branch_id=? and customer_info.scheme_type='RD' and customer_info.account_status='active' order by customer_info.id", branchId);
	}

	/** The accounts opened and waiting for approval (account status "pending") of a branch. */
	public ArrayList<UserInfo> pendingUserList(int branchId) {
		return depositAccounts("where customer_info.branch_id=? and customer_info.account_status='pending' order by customer_info.id", branchId);
	}

	/** Approves a pending account; the rows changed. */
	public int updatePolicyStatus(String userNo) {
		return executeUpdate("update customer_info set account_status='active',approvalDate=? where user_no=? and account_status='pending'", dbDate(new Date()), userNo);
	}

	/** Deletes an account; the rows removed. */
	public int deletePolicy(String userNo) {
		return executeUpdate("delete from customer_info where user_no=?", userNo);
	}

	/** The active and matured accounts of a branch that mature on or before a date; a scheme type other than "all" narrows them. */
	public ArrayList<UserInfo> showUserByMaturityDate(int branchId, Date date, String schemeType) {
		return depositAccounts("where customer_info.branch_id=? and customer_info.maturity_date<=? and customer_info.account_status in ('active','mature') and (?='all' or customer_info.scheme_type=?) order by customer_info.maturity_date",
				branchId, dbDate(date), schemeType, schemeType);
	}

	/** 1 when an account is fully paid (or closed early and so matured), 0 while instalments are due. */
	public int showInstallmentStatus(String userNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			UserInfo uu = selectedDepositDetail(userNo, conn);
			if ("mature".equalsIgnoreCase(uu.getAccount_status())) {
				return 1;
			}
			return uu.getUser_no() != null && paidAmountByUser(userNo, conn) >= uu.getTotalAmount() ? 1 : 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** True when a maturity amount was paid on the account by a cheque that is not cleared yet. */
	public boolean existingValueInReturnedAmountTable(String userNo) {
		return !ownValue("select id from returned_amount_info where user_no=? and chequeStatus='pending' limit 1", userNo).equals("");
	}

	/** True when the maturity amount of the account is already returned. */
	public boolean checkReturnMaturedAmountDuplicacy(String userNo, Connection conn) {
		return !firstValue(conn, "select id from returned_amount_info where user_no=? limit 1", userNo).equals("");
	}

	/** How the maturity amount of an account was paid, "" when it is not paid. */
	public String maturityPaymentMode(String userNo) {
		return ownValue("select paymentMode from returned_amount_info where user_no=? order by id desc limit 1", userNo);
	}

	/** The whole rupees paid into an account so far. */
	public int calculateTotalDepositInSelectedRd(String userNo, Connection conn) {
		return (int) paidAmountByUser(userNo, conn);
	}

	/**
	 * What is paid into a growing deposit and the simple interest each payment earned from its date
	 * to today, as "paid-interest".
	 */
	public String calculateTotalDepositInSelectedRd1(String userNo, double interest, int frequency) {
		double paid = 0, extra = 0;
		long today = new Date().getTime();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select amount,date from payment_receipt where user_no=? and receipt_status='approved' and chequeStatus='cleared'", userNo)) {
			while (rs.next()) {
				paid += rs.getDouble("amount");
				Date d = sdfForDb.parse(rs.getString("date"));
				long days = Math.max(0, (today - d.getTime()) / 86400000L);
				extra += rs.getDouble("amount") * interest / 100 * days / 365;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return (int) paid + "-" + Math.round(extra * 100) / 100.0;
	}

	/**
	 * The value of a deposit broken early. An RD or DD of `months` instalments grows as its
	 * instalment table does (each period the instalment is added and the period's interest on the
	 * whole); an FD of one deposit compounds at its frequency (quarterly when none) for `months`
	 * months.
	 */
	public double findInterestForBreak(int terms, double installment, double interest, String schemeType, int months, int frequency) {
		if ("RD".equalsIgnoreCase(schemeType) || "DD".equalsIgnoreCase(schemeType)) {
			int perYear = frequency > 0 ? frequency : 12;
			double running = 0;
			for (int i = 1; i <= months; i++) {
				running += installment;
				running += Math.round(running * interest / perYear / 100);
			}
			return running;
		}
		int perYear = frequency > 0 ? frequency : 4;
		return installment * Math.pow(1 + interest / 100 / perYear, months * perYear / 12.0);
	}

	/**
	 * The date `terms` periods after a date: months for 1, 2, 3, 4, 6 and 12 periods a year, else
	 * 365/frequency days; a frequency of 0 counts days.
	 */
	public Date findMaturityDate(Date date, int terms, int frequency) {
		java.util.Calendar cal = java.util.Calendar.getInstance();
		cal.setTime(date);
		if (frequency <= 0) {
			cal.add(java.util.Calendar.DATE, terms);
		} else if (12 % frequency == 0) {
			cal.add(java.util.Calendar.MONTH, terms * (12 / frequency));
		} else {
			cal.add(java.util.Calendar.DATE, terms * (365 / frequency));
		}
		return cal.getTime();
	}

	/** Closes a scheme early: its new maturity value, interest and date; the account becomes "mature". */
	public int updateMaturity(String userNo, double maturityValue, double interest, Date maturityDate) {
		return executeUpdate("update customer_info set maturity_value=?,interest=?,maturity_date=?,account_status='mature' where user_no=?", maturityValue, interest, dbDate(maturityDate), userNo);
	}

	/** Moves the maturity date of an account. */
	public int updateMaturityDate(Date maturityDate, String userNo) {
		return executeUpdate("update customer_info set maturity_date=? where user_no=?", dbDate(maturityDate), userNo);
	}

	/**
	 * Keeps a rescheduled instalment table of an RD: the dates (dd/MM/yyyy) of the list replace
	 * those kept before; the rows written.
	 */
	public int insertRdGroupLoanEmi(ArrayList<InstallmentInfo> list, String userNo, String remark) {
		int n = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			executeUpdate(conn, "delete from rd_emi_schedule where user_no=?", userNo);
			SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
			for (InstallmentInfo ii : list) {
				n += executeUpdate(conn, "insert into rd_emi_schedule(user_no,emi_no,emi_date,remark) values(?,?,?,?)", userNo, ii.getSno(), dbDate(dmy.parse(ii.getIns_date())), remark);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return n;
	}

	/** The instalments of an account, as the deposit detail shows them. */
	public ArrayList<InstallmentInfo> showInstallmentForDepositDetail(String userNo, Connection conn) {
		return showInstallment(userNo, conn);
	}

	/** The status of the latest overdraft taken against a deposit, "" when none. */
	public String statusOfOdLoanByUserNo(String userNo) {
		return ownValue("select status from od_loan where deposit_no=? order by id desc limit 1", userNo);
	}

	//---------------- receipts ----------------

	/** The next receipt number: one past the highest in use. */
	public int receiptNo() {
		String v = ownValue("select max(cast(receipt_no as unsigned)) from payment_receipt");
		return v.equals("") ? 1 : Integer.parseInt(v) + 1;
	}

	/** True while a payment into the account waits for its cheque to clear. */
	public boolean rd_FdPayStatus(String userNo) {
		return !ownValue("select id from payment_receipt where user_no=? and chequeStatus='pending' and receipt_status='approved' limit 1", userNo).equals("");
	}

	/** All an account is to be paid: the FD deposit, or the instalment times the terms of an RD/DD. */
	public double checkForPaymentReceipt(String userNo, String schemeType) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectedDepositDetail(userNo, conn).getTotalAmount();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Records a payment into an RD/FD/DD/MIS account; the id of the receipt, 0 when it is not
	 * written. Cash and transfers are cleared at once.
	 */
	public int paymentReceipt(int branchId, String userNo, double amount, Date date, String paymentMode, String chequeNo, Date chequeDate,
			String bankName, double penalty, String receiptNo, String transferToBank, String schemeType, String savingAccountNo, String dsaCode,
			double misInterest) {
		return executeInsert("insert into payment_receipt(branch_id,user_no,amount,total_amount,date,payment_mode,cheque_no,cheque_date,bank_name,penalty,receipt_no,transfer_to_bank,scheme_type,saving_account_no,dsa_code,mis_interest,receipt_status,chequeStatus,entry_date,user_id) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'approved',?,?,?)",
				branchId, userNo, amount, amount + penalty, dbDate(date), paymentMode, chequeNo, dbDate(chequeDate), bankName, penalty, receiptNo, transferToBank,
				schemeType, savingAccountNo, dsaCode, misInterest, chequeStatusForMode(paymentMode), dbDate(new Date()), userIdOrEmpty());
	}

	String userIdOrEmpty() {
		try {
			return userId();
		} catch (Exception e) {
			return "";
		}
	}

	/** The receipts of an account in a branch. */
	public ArrayList<PaymentReceiptInfo> receiptInfo(int branchId, String userNo) {
		ArrayList<PaymentReceiptInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from payment_receipt where branch_id=? and user_no=? order by date,id", branchId, userNo)) {
			while (rs.next()) {
				PaymentReceiptInfo pp = new PaymentReceiptInfo();
				pp.setId(rs.getString("id"));
				pp.setUser_no(rs.getString("user_no"));
				pp.setReceiptNo(rs.getString("receipt_no"));
				pp.setAmount(rs.getDouble("amount"));
				pp.setPenalty(rs.getDouble("penalty"));
				pp.setDate(rs.getDate("date"));
				pp.setPayment_mode(rs.getString("payment_mode"));
				pp.setCheque_no(rs.getString("cheque_no"));
				pp.setCheque_date(rs.getDate("cheque_date"));
				pp.setBank_name(rs.getString("bank_name"));
				pp.setTransferBank(rs.getString("transfer_to_bank"));
				pp.setStatus(rs.getString("receipt_status"));
				list.add(pp);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Deletes a receipt; the rows removed. */
	public int removeReceipt(String id) {
		return executeUpdate("delete from payment_receipt where id=?", id);
	}

	/** The approved receipts of an account, one a row with its number, date and amount (an MIS payout its interest paid out) and the running total. */
	public ArrayList<InstallmentInfo> checkRdFdPaidDetailByUserNo(String userNo) {
		ArrayList<InstallmentInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from payment_receipt where user_no=? and receipt_status='approved' order by date,id", userNo)) {
			while (rs.next()) {
				InstallmentInfo ii = new InstallmentInfo();
				ii.setSno(list.size() + 1);
				ii.setUser_no(userNo);
				ii.setReceiptNo(rs.getString("receipt_no"));
				ii.setEmiPaidDate(rs.getDate("date"));
				ii.setEmiPaidDateStr(ii.getEmiPaidDate() == null ? "" : dmy.format(ii.getEmiPaidDate()));
				ii.setIns_date(ii.getEmiPaidDateStr());
				ii.setPaidAmount(rs.getDouble("amount") + rs.getDouble("mis_interest"));
				ii.setTot_sum(round2((list.isEmpty() ? 0 : list.get(list.size() - 1).getTot_sum()) + ii.getPaidAmount()));
				ii.setStatus(rs.getString("chequeStatus"));
				list.add(ii);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The approved receipts of an account for the printed deposit slip. */
	public ArrayList<ReportInfo> checkRdFdPaidDetailByUserNoForPrint(String userNo) {
		ArrayList<ReportInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from payment_receipt where user_no=? and receipt_status='approved' order by date,id", userNo)) {
			while (rs.next()) {
				ReportInfo rr = new ReportInfo();
				rr.setReceiptNo(rs.getString("receipt_no"));
				rr.setDate(rs.getDate("date"));
				rr.setDateStr(rr.getDate() == null ? "" : dmy.format(rr.getDate()));
				rr.setAmount(rs.getDouble("amount"));
				rr.setPayMode(rs.getString("payment_mode"));
				list.add(rr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The accounts of a scheme type in a branch to collect on, as rows to pay; a DSA code and a
	 * center narrow them, and with "Search Date" only the accounts with an instalment due on the
	 * date are kept. Each row has its holder, its instalments' total, what is left of them and
	 * what is left of those due by the date.
	 */
	public ArrayList<LoanInfo> allDDList(String dsaCode, String schemeType, Date date, String center, String searchBase, int branchId) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		boolean anyDsa = dsaCode == null || dsaCode.equals("") || dsaCode.equalsIgnoreCase("all");
		boolean anyCenter = anyFilter(center);
		String day = new SimpleDateFormat("dd/MM/yyyy").format(date);
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.branch_id=? and customer_info.scheme_type=? and customer_info.account_status='active' and (? or customer_info.dsa_code=?) and (? or shareholder_info.center=?) order by customer_info.id",
						branchId, schemeType, anyDsa, dsaCode, anyCenter, center)) {
			while (rs.next()) {
				String userNo = rs.getString("customer_info.user_no");
				boolean due = false;
				double total = 0, left = 0, tillLeft = 0;
				for (InstallmentInfo ii : showInstallment(userNo, conn)) {
					due |= day.equals(ii.getIns_date()) && !"Paid".equalsIgnoreCase(ii.getStatus());
					total += ii.getInstallment_amount();
					left += ii.getDueAmount();
					tillLeft += ii.getInstlmntDate() != null && !ii.getInstlmntDate().after(date) ? ii.getDueAmount() : 0;
				}
				if ("Search Date".equalsIgnoreCase(searchBase) && !due) {
					continue;
				}
				LoanInfo ll = new LoanInfo();
				ll.setApplicantName(rs.getString("shareholder_info.first_applicantName"));
				ll.setFatherHusbandName(rs.getString("shareholder_info.father_husband_name"));
				ll.setAddress(rs.getString("shareholder_info.address"));
				ll.setContactNo(rs.getString("shareholder_info.mobile"));
				ll.setTotalAmountToBePaid(round2(total));
				ll.setAmountLeftPaid(round2(left));
				ll.setTillLeft(round2(tillLeft));
				ll.setSno(list.size() + 1);
				ll.setUserId(userNo);
				ll.setLoanNo(userNo);
				ll.setShareHolderNo(rs.getString("customer_info.shareHolderNo"));
				ll.setName(rs.getString("shareholder_info.first_applicantName"));
				ll.setInstallAmount(rs.getDouble("customer_info.installment_amount"));
				ll.setAmountPaid(paidAmountByUser(userNo, conn));
				ll.setPlanNo(rs.getString("customer_info.plan_no"));
				ll.setDsacode(rs.getString("customer_info.dsa_code"));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	//---------------- return of matured amounts and TDS ----------------

	/**
	 * Pays out the maturity amount of an account (a cheque waits for its clearing) and closes the
	 * account; the rows written.
	 */
	public int returnMaturedAmount(int branchId, String userNo, double maturityValue, Date date, String paymentMode, String bankName, String bankBranch,
			String chequeNo, Date chequeDate, String savingAccountNo, double preMaturityCharge, double stationaryCharge, double otherCharge) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			int n = executeUpdate(conn, "insert into returned_amount_info(branch_id,user_no,maturity_value,date,paymentMode,bankName,bank_branch,chequeNo,chequeDate,saving_account_no,pre_maturity_charge,stationary_charge,other_charge,chequeStatus) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
					branchId, userNo, maturityValue, dbDate(date), paymentMode, bankName, bankBranch, chequeNo, dbDate(chequeDate), savingAccountNo, preMaturityCharge,
					stationaryCharge, otherCharge, chequeStatusForMode(paymentMode));
			if (n > 0) {
				executeUpdate(conn, "update customer_info set account_status='close',paid_status='paid' where user_no=?", userNo);
			}
			return n;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	//---------------- plans and DSA commission ----------------

	/** The plans of a branch; a type other than "all" (or none) narrows them. */
	public ArrayList<CenterInfo> allPlanInfo(int branchId, String type) {
		ArrayList<CenterInfo> list = new ArrayList<>();
		boolean all = type == null || type.equals("") || type.equalsIgnoreCase("all");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from plan where branch_id=? and (? or type=?) order by id", branchId, all, type)) {
			while (rs.next()) {
				CenterInfo cc = new CenterInfo();
				cc.setSno(list.size() + 1);
				cc.setId(rs.getString("id"));
				cc.setType(rs.getString("type"));
				cc.setPlan(rs.getString("plan_name"));
				cc.setInterest(rs.getString("interest"));
				cc.setLoanAmount(rs.getInt("loan_amount"));
				cc.setTerms(rs.getInt("terms"));
				cc.setEmi(rs.getInt("emi"));
				cc.setFrequency(rs.getInt("frequency"));
				cc.setEmiType(rs.getString("emi_type"));
				cc.setFileChargePlan(rs.getDouble("file_charge"));
				cc.setInsuranceFeePlan(rs.getDouble("insurance_fee"));
				cc.setProcessingChargePlan(rs.getDouble("processing_charge"));
				cc.setPenaltyAnnual(rs.getDouble("penalty_annual"));
				cc.setPenaltyBasis(rs.getString("penalty_basis"));
				list.add(cc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Adds a plan to a branch; the new plan's id, 0 when it is not written. */
	public int addPlan(int branchId, String type, String plan, String interest, double penaltyAnnual, String penaltyBasis, double fileCharge, double insuranceFee,
			int loanAmount, int terms, int emi, int frequency, String emiType, double processingCharge) {
		return executeInsert("insert into plan(branch_id,type,plan_name,interest,penalty_annual,penalty_basis,file_charge,insurance_fee,loan_amount,terms,emi,frequency,emi_type,processing_charge) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				branchId, type, plan, interest, penaltyAnnual, penaltyBasis, fileCharge, insuranceFee, loanAmount, terms, emi, frequency, emiType, processingCharge);
	}

	/** Changes a plan; the rows changed. */
	public int updatePlan(String id, String type, String plan, String interest, double fileCharge, double insuranceFee, double penaltyAnnual, String penaltyBasis,
			int loanAmount, int terms, int emi, int frequency, String emiType, double processingCharge) {
		return executeUpdate("update plan set type=?,plan_name=?,interest=?,file_charge=?,insurance_fee=?,penalty_annual=?,penalty_basis=?,loan_amount=?,terms=?,emi=?,frequency=?,emi_type=?,processing_charge=? where id=?",
				type, plan, interest, fileCharge, insuranceFee, penaltyAnnual, penaltyBasis, loanAmount, terms, emi, frequency, emiType, processingCharge, id);
	}

	/** Deletes a plan and its commission; the plan rows removed. */
	public int deletePlan(String id) {
		int n = executeUpdate("delete from plan where id=?", id);
		if (n > 0) {
			executeUpdate("delete from plan_commission where plan_id=?", id);
		}
		return n;
	}

	/**
	 * Keeps the DSA commission of a new plan: for an RD with a commission list one row an
	 * instalment, else one row for the plan.
	 */
	public int insertInCommissionTable(String type, int planId, String commissionType, double commissionValue, String commissionBase, double emiNo,
			ArrayList<DsaListInfo> emiCommissionList, int branchId) {
		String sql = "insert into plan_commission(plan_id,type,commission_type,commission_value,commission_base,emi_no,branch_id) values(?,?,?,?,?,?,?)";
		int n = 0;
		if (type.equalsIgnoreCase("RD") && emiCommissionList != null && !emiCommissionList.isEmpty()) {
			for (DsaListInfo dd : emiCommissionList) {
				n += executeUpdate(sql, planId, type, commissionType, dd.getCommission_value(), commissionBase, dd.getEmiNo(), branchId);
			}
		} else {
			n = executeUpdate(sql, planId, type, commissionType, commissionValue, commissionBase, (int) emiNo, branchId);
		}
		return n;
	}

	/** The commission rows of a plan. */
	public ArrayList<DsaListInfo> selectedPlanCommissionDetail(String planId) {
		ArrayList<DsaListInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, "select * from plan_commission where plan_id=? order by emi_no,id", planId)) {
			while (rs.next()) {
				DsaListInfo dd = new DsaListInfo();
				dd.setSno(list.size() + 1);
				dd.setId(rs.getString("id"));
				dd.setCommission_type(rs.getString("commission_type"));
				dd.setCommission_value(rs.getDouble("commission_value"));
				dd.setCommissionBase(rs.getString("commission_base"));
				dd.setEmiNo(rs.getInt("emi_no"));
				list.add(dd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * A plan's commission (type, value and base of its first row; maxEmi the instalments it is paid
	 * for), or null when the plan pays none.
	 */
	public DsaListInfo checkPlanCommissionDetail(String planNo, Connection conn) {
		try (ResultSet rs = query(conn, "select *,(select count(*) from plan_commission p2 where p2.plan_id=plan_commission.plan_id) as rows_no,(select max(emi_no) from plan_commission p3 where p3.plan_id=plan_commission.plan_id) as max_emi from plan_commission where plan_id=? order by emi_no,id limit 1", planNo)) {
			if (rs.next()) {
				DsaListInfo dd = new DsaListInfo();
				dd.setId(rs.getString("id"));
				dd.setCommission_type(rs.getString("commission_type"));
				dd.setCommission_value(rs.getDouble("commission_value"));
				dd.setCommissionBase(rs.getString("commission_base"));
				dd.setMaxEmi(Math.max(rs.getInt("rows_no"), rs.getInt("max_emi")));
				dd.setStatusNullCheck(String.valueOf(rs.getInt("rows_no")));
				return dd;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** True when commission for this account and instalment is already credited. */
	public boolean checkDuplicacyInDsaCommissionTable(String loanNo, String emiNo) {
		return !ownValue("select id from dsa_commission where loan_no=? and emi_no=? limit 1", loanNo, emiNo).equals("");
	}

	/** Credits a DSA's commission on an account; the rows written. */
	public int insertDataInDsaCommissionTable(int branchId, String loanType, String loanNo, String dsaCode, double amount, Date date, String emiNo) {
		return executeUpdate("insert into dsa_commission(branch_id,loan_type,loan_no,dsa_code,amount,date,emi_no,status) values(?,?,?,?,?,?,?,'active')", branchId, loanType, loanNo, dsaCode, amount,
				dbDate(date), emiNo);
	}

	//---------------- the deposits report ----------------

	/** Paid into FDs of a branch between two dates (approved, cleared receipts). */
	public double totalFDAmountTaken(int branchId, Date startDate, Date endDate) {
		return totalDDRDAmountTaken(branchId, startDate, endDate, "FD");
	}

	/** Paid into the accounts of a scheme type of a branch between two dates. */
	public double totalDDRDAmountTaken(int branchId, Date startDate, Date endDate, String schemeType) {
		String v = ownValue("select sum(p.amount) from payment_receipt p inner join customer_info c on c.user_no=p.user_no where p.branch_id=? and c.scheme_type=? and p.date>=? and p.date<=? and p.receipt_status='approved' and p.chequeStatus='cleared'",
				branchId, schemeType, dbDate(startDate), dbDate(endDate));
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** Maturity amounts of a scheme type paid back by a branch between two dates. */
	public double totalDDRDFDAmountReturnSchemeTypeWise(int branchId, Date startDate, Date endDate, String schemeType, Connection conn) {
		return firstNumber(conn, "select sum(r.maturity_value) from returned_amount_info r inner join customer_info c on c.user_no=r.user_no where r.branch_id=? and c.scheme_type=? and r.date>=? and r.date<=?",
				branchId, schemeType, dbDate(startDate), dbDate(endDate));
	}

	/** Deposited into the saving accounts of a branch between two dates (approved, cleared, interest left out). */
	public double totalDepositedAmount(int branchId, Date startDate, Date endDate, Connection conn) {
		return firstNumber(conn, "select sum(amount) from customer_deposit where branch_id=? and type='deposit' and status='approved' and chequeStatus='cleared' and date>=? and date<=?", branchId,
				dbDate(startDate), dbDate(endDate));
	}

	/** Withdrawn from the saving accounts of a branch between two dates. */
	public double totalWithdrawlAmount(int branchId, Date startDate, Date endDate, Connection conn) {
		return firstNumber(conn, "select sum(amount) from customer_withdrwal where branch_id=? and status='approved' and chequeStatus='cleared' and date>=? and date<=?", branchId,
				dbDate(startDate), dbDate(endDate));
	}

	/** Members of a branch who joined before a date. */
	public int openingTotalMemberForNdh(Date date, int branchId, Connection conn) {
		return (int) firstNumber(conn, "select count(*) from shareholder_info where branch_id=? and office_date<?", branchId, dbDate(date));
	}

	/** Members of a branch who joined between two dates. */
	public int addMemberBetweenForNdh(Date startDate, Date endDate, int branchId, Connection conn) {
		return (int) firstNumber(conn, "select count(*) from shareholder_info where branch_id=? and office_date>=? and office_date<=?", branchId, dbDate(startDate), dbDate(endDate));
	}

	//---------------- depreciation ----------------

	/** The depreciation booked by a branch in a year, with each asset's name. */
	public ArrayList<FixedAssetsInfo> viewDepYearWise(int branchId, String year) {
		ArrayList<FixedAssetsInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select d.*,(select f.item from expense_table f where f.id=d.fa_purchase_id limit 1) as item_name from depreciation d where d.branch_id=? and d.dep_year=? order by d.id", branchId, year)) {
			while (rs.next()) {
				FixedAssetsInfo ff = new FixedAssetsInfo();
				ff.setSno(list.size() + 1);
				ff.setIdDep(rs.getString("id"));
				ff.setFaPurchaseId(rs.getString("fa_purchase_id"));
				ff.setName(rs.getString("item_name"));
				ff.setDepValue(rs.getDouble("dep_value"));
				list.add(ff);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Deletes one depreciation entry; the rows removed. */
	public int deleteDep(String id) {
		return executeUpdate("delete from depreciation where id=?", id);
	}

	/////////////////////////////// loans: plans, DSA, numbers and requests //////////////////////////////

	/** The branch's plans of a type ("Loan"; "all" for every type): value the plan id, label its name. */
	public ArrayList<SelectItem> allPlans(int branchId, String type) {
		boolean all = type == null || type.equals("") || type.equalsIgnoreCase("all");
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectItems(conn, "select id,plan_name from plan where branch_id=? and (? or type=?) order by id", branchId, all, type);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** The yearly interest rate of a plan, 0 when there is no such plan. */
	public double interestByPlanNo(String planNo) {
		String v = ownValue("select interest from plan where id=?", planNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** A plan's terms: rate, amount, EMI, EMI type, frequency, terms and its fee percents. */
	public CenterInfo selectedPlanInfo(String planNo) {
		CenterInfo cc = new CenterInfo();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, "select * from plan where id=?", planNo)) {
			if (rs.next()) {
				cc.setId(rs.getString("id"));
				cc.setType(rs.getString("type"));
				cc.setPlan(rs.getString("plan_name"));
				cc.setInterest(rs.getString("interest"));
				cc.setInterestRate(rs.getDouble("interest"));
				cc.setLoanAmount(rs.getInt("loan_amount"));
				cc.setTerms(rs.getInt("terms"));
				cc.setEmi(rs.getInt("emi"));
				cc.setFrequency(rs.getInt("frequency"));
				cc.setEmiType(rs.getString("emi_type"));
				cc.setFileChargePlan(rs.getDouble("file_charge"));
				cc.setInsuranceFeePlan(rs.getDouble("insurance_fee"));
				cc.setProcessingChargePlan(rs.getDouble("processing_charge"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cc;
	}

	/** A DSA (agent) by code with the commission it earns ("flat" amount or percent of the amount). */
	public DsaListInfo dsaInfoByCode(String code, String type) {
		DsaListInfo dd = new DsaListInfo();
		dd.setCommission_type("");
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, "select * from dsa where code=?", code)) {
			if (rs.next()) {
				dd.setId(rs.getString("id"));
				dd.setCode(rs.getString("code"));
				dd.setName(rs.getString("name"));
				dd.setMobile(rs.getString("mobile"));
				dd.setAddress(rs.getString("address"));
				dd.setCommission_type(rs.getString("commission_type") == null ? "" : rs.getString("commission_type"));
				dd.setCommission_value(rs.getDouble("commission_value"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dd;
	}

	/**
	 * The next loan number of a loan table in the branch in the form of its highest one: the letters before the digits kept,
	 * the digits one up in their width ("PL-000001" gives "PL-000002", "5" gives "6"); "" when the branch has none yet (the
	 * caller then numbers the first).
	 */
	String nextLoanNo(String table, int branchId) {
		String last = ownValue("select loanNo from " + table + " where branch_id=? order by cast(regexp_substr(loanNo,'[0-9]+') as unsigned) desc,id desc limit 1",
				branchId);
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\D*)(\\d+)").matcher(last);
		return m.find() ? m.group(1) + String.format("%0" + m.group(2).length() + "d", Long.parseLong(m.group(2)) + 1) : "";
	}

	public String businessLoanNo(int branchId) {
		return nextLoanNo("business_loan", branchId);
	}

	public String propertyLoanNo(int branchId) {
		return nextLoanNo("propertyloan", branchId);
	}

	public String vechicleLoanNo(int branchId) {
		return nextLoanNo("vechicleloan", branchId);
	}

	/** Writes a loan request row (status pending, unpaid) from column names and values; the rows written. */
	int insertLoanRequest(String table, Object... colsAndValues) {
		StringBuilder cols = new StringBuilder("status,paidStatus,entry_date"), marks = new StringBuilder("'pending','unpaid',?");
		Object[] params = new Object[colsAndValues.length / 2 + 1];
		params[0] = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		for (int i = 0; i < colsAndValues.length; i += 2) {
			cols.append(',').append(colsAndValues[i]);
			marks.append(",?");
			Object v = colsAndValues[i + 1];
			if (v instanceof String[]) {
				v = String.join(",", (String[]) v);
			} else if (v instanceof Date && !(v instanceof java.sql.Date)) {
				v = new java.sql.Date(((Date) v).getTime());
			}
			params[i / 2 + 1] = v;
		}
		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement("insert into " + table + "(" + cols + ") values(" + marks + ")")) {
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			return ps.executeUpdate();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public int addBusinessLoanRequest(int branchId, String shareHolderNo, String guarantor1, String guarantor2, String loanNo, String[] idProof, String fileCharge,
			double loanAmount, double interest, double terms, int frequency, double emi, Date requestDate, String reason, String rdFdNo, int discount, String emiType,
			String appChqNo, String appAccNo, String appBankName, String appBankBranch, String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch,
			String g2ChqNo, String g2AccNo, String g2BankName, String g2BankBranch, String dsaCode, double commission, String insuranceFee, String center,
			String planNo, String emiMode, double extraAmount) {
		return insertLoanRequest("business_loan", "branch_id", branchId, "shareholderno", shareHolderNo, "firstguarantor", guarantor1, "secondguarantor", guarantor2,
				"loanNo", loanNo, "idproof", idProof, "fileCharge", fileCharge, "loanAmount", loanAmount, "interest", interest, "terms", terms, "frequency", frequency,
				"emi", emi, "requestDate", requestDate, "reason", reason, "RD_FD_no", rdFdNo, "discount", discount, "emiType", emiType, "app_chq_no", appChqNo,
				"app_acc_no", appAccNo, "app_bank_name", appBankName, "app_bank_branch", appBankBranch, "g1_chq_no", g1ChqNo, "g1_acc_no", g1AccNo, "g1_bank_name",
				g1BankName, "g1_bank_branch", g1BankBranch, "g2_chq_no", g2ChqNo, "g2_acc_no", g2AccNo, "g2_bank_name", g2BankName, "g2_bank_branch", g2BankBranch,
				"dsacode", dsaCode, "commission", commission, "insurance_fee", insuranceFee, "center", center, "plan_no", planNo, "emi_mode", emiMode, "extra_amount",
				extraAmount);
	}

	public int addPropertyLoanRequest(int branchId, String shareHolderNo, String guarantor1, String guarantor2, String loanNo, String[] idProof, String fileCharge,
			double loanAmount, double interest, double terms, int frequency, double emi, Date requestDate, String category, String registryNo, String verified,
			String jamabandi, String patta, String authorityPatta, String rdFdNo, int discount, String emiType, String appChqNo, String appAccNo, String appBankName,
			String appBankBranch, String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch, String g2ChqNo, String g2AccNo, String g2BankName,
			String g2BankBranch, String dsaCode, double commission, String insuranceFee, String center, String planNo) {
		return insertLoanRequest("propertyloan", "branch_id", branchId, "shareholderno", shareHolderNo, "firstguarantor", guarantor1, "secondguarantor", guarantor2,
				"loanNo", loanNo, "idproof", idProof, "fileCharge", fileCharge, "loanAmount", loanAmount, "interest", interest, "terms", terms, "frequency", frequency,
				"emi", emi, "requestDate", requestDate, "category", category, "registryNo", registryNo, "verified", verified, "jamabandi", jamabandi, "patta", patta,
				"authorityPatta", authorityPatta, "RD_FD_no", rdFdNo, "discount", discount, "emiType", emiType, "emi_mode", "both", "app_chq_no", appChqNo,
				"app_acc_no", appAccNo, "app_bank_name", appBankName, "app_bank_branch", appBankBranch, "g1_chq_no", g1ChqNo, "g1_acc_no", g1AccNo, "g1_bank_name",
				g1BankName, "g1_bank_branch", g1BankBranch, "g2_chq_no", g2ChqNo, "g2_acc_no", g2AccNo, "g2_bank_name", g2BankName, "g2_bank_branch", g2BankBranch,
				"dsacode", dsaCode, "commission", commission, "insurance_fee", insuranceFee, "center", center, "plan_no", planNo);
	}

	public int addVechileLoanRequest(int branchId, String shareHolderNo, String guarantor1, String guarantor2, String loanNo, String[] idProof, String fileCharge,
			double loanAmount, double interest, double terms, int frequency, double emi, Date requestDate, String category, String vechicleName, String model,
			String engineNo, String macNo, String rdFdNo, int discount, String emiType, String appChqNo, String appAccNo, String appBankName, String appBankBranch,
			String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch, String g2ChqNo, String g2AccNo, String g2BankName, String g2BankBranch,
			String dsaCode, double commission, String insuranceFee, String center, String planNo) {
		return insertLoanRequest("vechicleloan", "branch_id", branchId, "shareholderno", shareHolderNo, "firstguarantor", guarantor1, "secondguarantor", guarantor2,
				"loanNo", loanNo, "idproof", idProof, "fileCharge", fileCharge, "loanAmount", loanAmount, "interest", interest, "terms", terms, "frequency", frequency,
				"emi", emi, "requestDate", requestDate, "category", category, "vechiclename", vechicleName, "vechilemodel", model, "engineno", engineNo, "macno", macNo,
				"RD_FD_no", rdFdNo, "discount", discount, "emiType", emiType, "emi_mode", "both", "app_chq_no", appChqNo, "app_acc_no", appAccNo, "app_bank_name",
				appBankName, "app_bank_branch", appBankBranch, "g1_chq_no", g1ChqNo, "g1_acc_no", g1AccNo, "g1_bank_name", g1BankName, "g1_bank_branch",
				g1BankBranch, "g2_chq_no", g2ChqNo, "g2_acc_no", g2AccNo, "g2_bank_name", g2BankName, "g2_bank_branch", g2BankBranch, "dsacode", dsaCode,
				"commission", commission, "insurance_fee", insuranceFee, "center", center, "plan_no", planNo);
	}

	/////////////////////////////// members and shareholders //////////////////////////////

	/** A java.util.Date as the driver's DATE, null kept. */
	static java.sql.Date sqlDate(Date d) {
		return d == null ? null : new java.sql.Date(d.getTime());
	}

	/** Runs "insert into table(cols) values(?...)" for the column/value pairs; gives the new row's id, 0 when it fails. */
	int insertRow(Connection conn, String table, java.util.LinkedHashMap<String, Object> row) {
		String sql = "insert into " + table + "(" + String.join(",", row.keySet()) + ") values("
				+ String.join(",", java.util.Collections.nCopies(row.size(), "?")) + ")";
		try (PreparedStatement ps = conn.prepareStatement(sql, java.sql.Statement.RETURN_GENERATED_KEYS)) {
			int i = 1;
			for (Object v : row.values()) {
				ps.setObject(i++, v instanceof Date && !(v instanceof java.sql.Date) ? sqlDate((Date) v) : v);
			}
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				return rs.next() ? rs.getInt(1) : 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The next number of an account type of the branch's numbering (master_setting): its initial, then the count padded to its length; "" when the branch numbers it by hand. */
	String nextNumber(Connection conn, int branchId, String accountType, String table, String column) {
		try (ResultSet rs = query(conn, "select account_initial,account_length from master_setting where branch_id=? and account_type=? order by id limit 1",
				branchId, accountType)) {
			if (!rs.next() || rs.getString("account_initial") == null) {
				return "";
			}
			String initial = rs.getString("account_initial");
			int length = rs.getInt("account_length");
			long last = 0;
			try (ResultSet nos = query(conn, "select " + column + " from " + table + " where " + column + " like ?", initial + "%")) {
				while (nos.next()) {
					String rest = nos.getString(1).substring(initial.length());
					if (rest.matches("\\d+")) {
						last = Math.max(last, Long.parseLong(rest));
					}
				}
			}
			StringBuilder no = new StringBuilder(String.valueOf(last + 1));
			while (no.length() < length) {
				no.insert(0, '0');
			}
			return initial + no;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The next member number of a branch (master_setting type "Share Holder"), "" when members are numbered by hand. */
	public String shareHolderNo(int branchId) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return nextNumber(conn, branchId, "Share Holder", "shareholder_info", "shareholderno");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** Options of one code list of the credit bureau's format (high_mark_table): code as value, label as label. */
	public ArrayList<SelectItem> highMarkTableList(String columnType, Connection conn) {
		return selectItems(conn, "select column_value,column_label from high_mark_table where column_type=? order by id", columnType);
	}

	public ArrayList<SelectItem> qualificationList() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return highMarkTableList("Qualification", conn);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	public ArrayList<SelectItem> occupationList() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return highMarkTableList("Occupation", conn);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** The active member categories (category_table), the name as value and label. */
	public ArrayList<SelectItem> allCategoryList() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectItems(conn, "select category,category from category_table where status='active' order by id");
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** The login user id (employee.uname) of the employee who holds a DSA code, "" when none. */
	public String empUserIdByDsaCode(String dsaCode, Connection conn) {
		return firstValue(conn, "select uname from employee where dsacode=?", dsaCode);
	}

	/** Age on today of a date of birth as "Y year M month D day", "" when there is none. */
	public String ageCalcullationMethod(Date dob) {
		if (dob == null) {
			return "";
		}
		Calendar from = Calendar.getInstance();
		from.setTime(dob);
		Calendar to = Calendar.getInstance();
		int years = to.get(Calendar.YEAR) - from.get(Calendar.YEAR);
		int months = to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
		int days = to.get(Calendar.DAY_OF_MONTH) - from.get(Calendar.DAY_OF_MONTH);
		if (days < 0) {
			months--;
			Calendar prev = (Calendar) to.clone();
			prev.add(Calendar.MONTH, -1);
			days += prev.getActualMaximum(Calendar.DAY_OF_MONTH);
		}
		if (months < 0) {
			years--;
			months += 12;
		}
		return years + " year " + months + " month " + days + " day";
	}

	/** The highest age a member may be registered at (firm_detail.member_age_limit), 0 when none is set. */
	public int checkMemberAgeLimit(Connection conn) {
		return (int) firstNumber(conn, "select member_age_limit from firm_detail order by id limit 1");
	}

	/** One column (named by the calling code) of a branch's firm row. */
	public String columnValueByColumnNameFromFirmDetailTable(String column, int branchId, Connection conn) {
		return firstValue(conn, "select " + column + " from firm_detail where id=?", branchId);
	}

	/** "Member No. X (name)" of the member who already holds the value in the column (unique_id, voter_id), "" when none does. */
	public String checkExistDataByAadharNo(String value, String column, Connection conn) {
		try (ResultSet rs = query(conn, "select shareholderno,first_applicantName from shareholder_info where " + column + "=? limit 1", value)) {
			if (rs.next()) {
				return "Member No. " + rs.getString("shareholderno") + " (" + rs.getString("first_applicantName") + ") already holds " + value;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	/** Whether members are given shares (company_shares.share_check is yes). */
	public boolean checkShareAllotmentFromMember() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return firstValue(conn, "select share_check from company_shares order by id limit 1").equalsIgnoreCase("yes");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** Whether the price of shares bought from a member goes into that member's saving account (company_shares.share_amt_member is yes). */
	public boolean checkShareAmountFromMember() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return firstValue(conn, "select share_amt_member from company_shares order by id limit 1").equalsIgnoreCase("yes");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** The company's shares not yet issued: no_of_shares less shares_alloted. */
	public double checkRemainingCompanyShares() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return firstNumber(conn, "select ifnull(no_of_shares,0)-ifnull(shares_alloted,0) from company_shares order by id limit 1");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The member whose shares a new member takes when the company has none left (company_shares.transfer_from). */
	public String checkDefaultShareTransferFrom(Connection conn) {
		return firstValue(conn, "select transfer_from from company_shares order by id limit 1");
	}

	public boolean checkShareHolderExistence(String shareHolderNo) {
		return !ownValue("select id from shareholder_info where shareholderno=?", shareHolderNo).equals("");
	}

	public int obtainIdOfShareHolder(String shareHolderNo) {
		String id = ownValue("select id from shareholder_info where shareholderno=?", shareHolderNo);
		return id.equals("") ? 0 : Integer.parseInt(id);
	}

	/** True when the member holds fewer shares than are to be transferred from him. */
	public boolean checkNoOfSharesForTransfer(double noOfShare, String shareHolderNo) {
		String held = ownValue("select noofShare from shareholder_info where shareholderno=?", shareHolderNo);
		return held.equals("") || Double.parseDouble(held) < noOfShare;
	}

	static String padCertificate(long no) {
		StringBuilder s = new StringBuilder(String.valueOf(no));
		while (s.length() < 10) {
			s.insert(0, '0');
		}
		return s.toString();
	}

	/**
	 * The distinctive numbers ("first-last", ten digits each) of the shares issued to the member of
	 * that id: they follow the shares issued to the members entered before him.
	 */
	public String shareHolderCertificationNo(double noOfShare, int id, String table) {
		String before = ownValue("select sum(issue_share) from " + table + " where id<?", id);
		long first = (before.equals("") ? 0 : (long) Double.parseDouble(before)) + 1;
		return padCertificate(first) + "-" + padCertificate(first + (long) noOfShare - 1);
	}

	public void insertCertificationNoOfShareHolder(String crNo, int id) {
		executeUpdate("update shareholder_info set crNo=? where id=?", crNo, id);
	}

	/** The member of that id gives up the last noOfShare of his shares: his count, amount and certificate shrink. */
	public void updateCertificationNoOfTransferShareholder(int id, double noOfShare) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String[] cr = firstValue(conn, "select crNo from shareholder_info where id=?", id).split("-");
			String crNo = cr.length == 2 ? cr[0] + "-" + padCertificate(Long.parseLong(cr[1]) - (long) noOfShare) : "";
			executeUpdate(conn, "update shareholder_info set noofShare=noofShare-?,totalAmount=(noofShare)*shareAmount,crNo=? where id=?", noOfShare, crNo,
					id);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The certificate of the shares a new member takes from the member of that id: the numbers after what that member keeps. */
	public String certificationNoOfNewShareHolderNoFromTransfer(int id, double noOfShare) {
		String[] cr = ownValue("select crNo from shareholder_info where id=?", id).split("-");
		if (cr.length != 2) {
			return "";
		}
		long kept = Long.parseLong(cr[1]);
		return padCertificate(kept + 1) + "-" + padCertificate(kept + (long) noOfShare);
	}

	/** The last number entered in a module ("Share Holder", "Personal Loan", "Deposit"), "" when none. */
	public String lastShareLoanDepositNo(String moduleName) {
		String[] t = lastEntryTable(moduleName);
		return ownValue("select " + t[1] + " from " + t[0] + " order by id desc limit 1");
	}

	/** The date of a number entered in a module, null when there is none. */
	public Date lastShareLoanDepositNoDate(String no, String moduleName) {
		String[] t = lastEntryTable(moduleName);
		String v = ownValue("select " + t[2] + " from " + t[0] + " where " + t[1] + "=?", no);
		try {
			return v.equals("") ? null : sdfForDb.parse(v);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static String[] lastEntryTable(String moduleName) {
		if (moduleName.equalsIgnoreCase("Personal Loan")) {
			return new String[] { "personalloan", "loanNo", "requestDate" };
		}
		if (moduleName.equalsIgnoreCase("Deposit")) {
			return new String[] { "customer_info", "user_no", "office_date" };
		}
		return new String[] { "shareholder_info", "shareholderno", "office_date" };
	}

	/** The member row's columns that registration, the app and the edit page share, in the caller's order. */
	static java.util.LinkedHashMap<String, Object> memberRow(Object... pairs) {
		java.util.LinkedHashMap<String, Object> row = new java.util.LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			row.put((String) pairs[i], pairs[i + 1]);
		}
		return row;
	}

	/**
	 * Registers a member who is issued new shares, with the member's app login (user id the member number);
	 * the company's issued shares grow by issueShare.
	 * Gives the new row's id, 0 when it fails.
	 */
	public int addNewMember(int branchId, String applicationNo, Date officeDate, String shareNo, String name, Date dob, String fatherName,
			String guardianName, String guardianRelation, String status, String pan, String bankAccountNo, String bankName, String bankBranch,
			String address, String mobile, String nomineeName, String nomineeRelation, Date nomineeDob, String nomineeAddress, String photo,
			double noOfShare, double shareAmount, double totalAmount, String perAddress, String signPhoto, String formPhoto, String category,
			String crNo, String voterId, String uniqueId, String rationNo, String dlNo, String electBill, String resCert, String appCheque,
			String gCheque, String transferToBank, String tBill, String payMode, String bankNameCheque, String chequeNo, String doc1, String doc2,
			String doc3, String doc4, String doc5, int issueShare, Connection conn, String doc6, String doc7, String doc8, String city,
			String relation, String gender, String maritalStatus, String keyPersonName, String keyPersonRelation, String telephoneIndicator,
			int noOfDependent, String religion, String stateCode, String pinCode, String dsaCode, String email, String qualification,
			String occupation, String bankIfsc, String referenceBy, String remark, String title, String monthlyIncome, String nomAadhar,
			String nomPan, String brideFhname, String brideMname, String brideAddress, String brideBusiness, String brideBusinessPlace,
			String brideMobileNo, String brideRemark, String center, String nomTitle, String nomGender, String latitude, String longitude,
			String nomFatherName, String nomMotherName, String nomBankName, String nomBankBranch, String nomAccNo, String nomIfsc,
			String nomVoterId, String nomMobileNo, String altMobileNo, String cibilScore, String cibilReportPath, String doc9, String doc10) {
		java.util.LinkedHashMap<String, Object> row = memberRow("branch_id", branchId, "office_application_no", applicationNo, "office_date", officeDate,
				"shareholderno", shareNo, "first_applicantName", name, "dob", dob, "father_husband_name", fatherName, "guardian_name", guardianName,
				"guardian_relation", guardianRelation, "status", status, "pan", pan, "bank_accountNo", bankAccountNo, "bank_name", bankName, "branch",
				bankBranch, "address", address, "mobile", mobile, "nominee_name", nomineeName, "nominee_relation", nomineeRelation, "nominee_dob",
				nomineeDob, "nominee_address", nomineeAddress, "applicant_photo", photo, "noofShare", noOfShare, "shareAmount", shareAmount,
				"totalAmount", totalAmount, "perAddress", perAddress, "signPhoto", signPhoto, "formPhoto", formPhoto, "category", category, "crNo", crNo,
				"voter_id", voterId, "unique_id", uniqueId, "ration_no", rationNo, "dl_no", dlNo, "elect_bill", electBill, "res_cert", resCert,
				"app_cheque", appCheque, "g_cheque", gCheque, "transfer_to_bank", transferToBank, "t_bill", tBill, "pay_mode", payMode,
				"bank_name_cheque", bankNameCheque, "cheque_no", chequeNo, "cheque_status", "cash".equalsIgnoreCase(payMode) ? "cleared" : "pending",
				"doc1", doc1, "doc2", doc2, "doc3", doc3, "doc4", doc4, "doc5", doc5, "issue_share", issueShare, "doc6", doc6, "doc7", doc7, "doc8", doc8,
				"city", city, "relation", relation, "gender", gender, "marital_status", maritalStatus, "key_person_name", keyPersonName,
				"key_person_relation", keyPersonRelation, "telephone_indicator", telephoneIndicator, "no_of_dependent", noOfDependent, "religion",
				religion, "state_code", stateCode, "pin_code", pinCode, "dsacode", dsaCode, "email", email, "qualification", qualification,
				"occupation", occupation, "bank_ifsc", bankIfsc, "reference_by", referenceBy, "remark", remark, "title", title, "monthly_income",
				"".equals(monthlyIncome) ? null : monthlyIncome, "nom_aadhar", nomAadhar, "nom_pan", nomPan, "bride_fhname", brideFhname, "bride_mname", brideMname, "bride_address",
				brideAddress, "bride_business", brideBusiness, "bride_business_place", brideBusinessPlace, "bride_mobile_no", brideMobileNo,
				"bride_remark", brideRemark, "center", center, "nom_title", nomTitle, "nom_gender", nomGender, "latitude", latitude, "longitude",
				longitude, "nom_father_name", nomFatherName, "nom_mother_name", nomMotherName, "nom_bank_name", nomBankName, "nom_bank_branch",
				nomBankBranch, "nom_acc_no", nomAccNo, "nom_ifsc", nomIfsc, "nom_voter_id", nomVoterId, "nom_mobile_no", nomMobileNo, "alt_mobile_no",
				altMobileNo, "cibil_score", cibilScore, "cibil_report_path", cibilReportPath, "doc9", doc9, "doc10", doc10, "transfer_from", "",
				"account_status", "active", "user_id", userIdOrEmpty(), "entry_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		int id = insertRow(conn, "shareholder_info", row);
		if (id > 0) {
			// the member's app login, its password a random number as allAppActiveUser's reset makes one
			executeUpdate(conn, "insert into login(userid,password,type,status,mobile_no,branch_id) values(?,?,'user','active',?,?)", shareNo,
					String.valueOf(new java.security.SecureRandom().nextInt(999999)), mobile, branchId);
		}
		if (id > 0 && issueShare > 0) {
			executeUpdate(conn, "update company_shares set shares_alloted=ifnull(shares_alloted,0)+? order by id limit 1", issueShare);
		}
		return id;
	}

	/** Registers a member who takes his shares from another member (transferFrom); no new shares are issued. */
	public int addNewMemberWithTransfer(int branchId, String applicationNo, Date officeDate, String shareNo, String name, Date dob,
			String fatherName, String guardianName, String guardianRelation, String status, String pan, String bankAccountNo, String bankName,
			String bankBranch, String address, String mobile, String nomineeName, String nomineeRelation, Date nomineeDob, String nomineeAddress,
			String photo, double noOfShare, double shareAmount, double totalAmount, String perAddress, String signPhoto, String formPhoto,
			String category, String transferFrom, String payMode, String bankNameCheque, String chequeNo, String tBill, String transferToBank,
			String doc1, String doc2, String doc3, String doc4, String doc5, int issueShare, String voterId, String uniqueId, String rationNo,
			String dlNo, String electBill, String resCert, String tBillAgain, String appCheque, String gCheque, String doc6, String doc7, String doc8,
			String city, String relation, String gender, String maritalStatus, String keyPersonName, String keyPersonRelation,
			String telephoneIndicator, int noOfDependent, String religion, String stateCode, String pinCode, String dsaCode, String nomAadhar,
			String nomPan, String brideFhname, String brideMname, String brideAddress, String brideBusiness, String brideBusinessPlace,
			String brideMobileNo, String brideRemark, String center, String nomTitle, String nomGender, String latitude, String longitude,
			String nomFatherName, String nomMotherName, String nomBankName, String nomBankBranch, String nomAccNo, String nomIfsc,
			String nomVoterId, String nomMobileNo, String doc9, String doc10) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			int id = addNewMember(branchId, applicationNo, officeDate, shareNo, name, dob, fatherName, guardianName, guardianRelation, status, pan,
					bankAccountNo, bankName, bankBranch, address, mobile, nomineeName, nomineeRelation, nomineeDob, nomineeAddress, photo, noOfShare,
					shareAmount, totalAmount, perAddress, signPhoto, formPhoto, category, "", voterId, uniqueId, rationNo, dlNo, electBill, resCert,
					appCheque, gCheque, transferToBank, tBill, payMode, bankNameCheque, chequeNo, doc1, doc2, doc3, doc4, doc5, issueShare, conn, doc6,
					doc7, doc8, city, relation, gender, maritalStatus, keyPersonName, keyPersonRelation, telephoneIndicator, noOfDependent, religion,
					stateCode, pinCode, dsaCode, "", "", "", "", "", "", "", "", nomAadhar, nomPan, brideFhname, brideMname, brideAddress, brideBusiness,
					brideBusinessPlace, brideMobileNo, brideRemark, center, nomTitle, nomGender, latitude, longitude, nomFatherName, nomMotherName,
					nomBankName, nomBankBranch, nomAccNo, nomIfsc, nomVoterId, nomMobileNo, "", "", "", doc9, doc10);
			if (id > 0) {
				executeUpdate(conn, "update shareholder_info set transfer_from=? where id=?", transferFrom, id);
			}
			return id;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** Saves the edit page's fields of the member row of that id; the count of rows changed. */
	public int updateShareHolder(String id, String applicationNo, Date officeDate, String shareNo, String name, Date dob, String fatherName,
			String guardianName, String guardianRelation, String status, String pan, String bankAccountNo, String bankName, String bankBranch,
			String address, String mobile, String nomineeName, String nomineeRelation, Date nomineeDob, String nomineeAddress, double noOfShare,
			double shareAmount, double totalAmount, String category, String perAddress, String voterId, String uniqueId, String rationNo,
			String dlNo, String electBill, String resCert, String appCheque, String gCheque, String tBill, String gender, String maritalStatus,
			String keyPersonName, String keyPersonRelation, String telephoneIndicator, int noOfDependent, String religion, String stateCode,
			String pinCode, String email, String qualification, String occupation, String bankIfsc, String referenceBy, String remark, String title,
			String monthlyIncome, String nomAadhar, String nomPan, String brideFhname, String brideMname, String brideAddress, String brideBusiness,
			String brideBusinessPlace, String brideMobileNo, String brideRemark, String nomTitle, String nomGender, String center,
			String altMobileNo, String nomMobileNo, String nomFatherName) {
		java.util.LinkedHashMap<String, Object> row = memberRow("office_application_no", applicationNo, "office_date", sqlDate(officeDate),
				"shareholderno", shareNo, "first_applicantName", name, "dob", sqlDate(dob), "father_husband_name", fatherName, "guardian_name",
				guardianName, "guardian_relation", guardianRelation, "status", status, "pan", pan, "bank_accountNo", bankAccountNo, "bank_name", bankName,
				"branch", bankBranch, "address", address, "mobile", mobile, "nominee_name", nomineeName, "nominee_relation", nomineeRelation,
				"nominee_dob", sqlDate(nomineeDob), "nominee_address", nomineeAddress, "noofShare", noOfShare, "shareAmount", shareAmount, "totalAmount",
				totalAmount, "category", category, "perAddress", perAddress, "voter_id", voterId, "unique_id", uniqueId, "ration_no", rationNo, "dl_no",
				dlNo, "elect_bill", electBill, "res_cert", resCert, "app_cheque", appCheque, "g_cheque", gCheque, "t_bill", tBill, "gender", gender,
				"marital_status", maritalStatus, "key_person_name", keyPersonName, "key_person_relation", keyPersonRelation, "telephone_indicator",
				telephoneIndicator, "no_of_dependent", noOfDependent, "religion", religion, "state_code", stateCode, "pin_code", pinCode, "email", email,
				"qualification", qualification, "occupation", occupation, "bank_ifsc", bankIfsc, "reference_by", referenceBy, "remark", remark, "title",
				title, "monthly_income", "".equals(monthlyIncome) ? null : monthlyIncome, "nom_aadhar", nomAadhar, "nom_pan", nomPan, "bride_fhname", brideFhname, "bride_mname",
				brideMname, "bride_address", brideAddress, "bride_business", brideBusiness, "bride_business_place", brideBusinessPlace,
				"bride_mobile_no", brideMobileNo, "bride_remark", brideRemark, "nom_title", nomTitle, "nom_gender", nomGender, "center", center,
				"alt_mobile_no", altMobileNo, "nom_mobile_no", nomMobileNo, "nom_father_name", nomFatherName);
		ArrayList<Object> values = new ArrayList<>(row.values());
		values.add(id);
		return executeUpdate("update shareholder_info set " + String.join("=?,", row.keySet()) + "=? where id=?", values.toArray());
	}

	/** The member's app login (login.userid is the member number) takes the new mobile number. */
	public int updateContactInLoginTable(String shareHolderNo, String mobile, Connection conn) {
		return executeUpdate(conn, "update login set mobile_no=? where userid=?", mobile, shareHolderNo);
	}

	/** Fills info with every detail of a member (the row of shareholder_info) for the view, edit and print pages; gives info. */
	public UserInfo allShareHoldersForView(String shareHolderNo, UserInfo info) {
		if (info == null) {
			info = new UserInfo();
		}
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from shareholder_info where shareholderno=?", shareHolderNo)) {
			if (!rs.next()) {
				return info;
			}
			UserInfo uu = info;
			uu.setId(rs.getString("id"));
			uu.setShareHolderNo(rs.getString("shareholderno"));
			uu.setOffice_application_no(rs.getString("office_application_no"));
			uu.setOffice_date(rs.getDate("office_date"));
			uu.setStrOffcDate(rs.getDate("office_date") == null ? "" : dmy.format(rs.getDate("office_date")));
			uu.setFirst_applicantName(rs.getString("first_applicantName"));
			uu.setName(rs.getString("first_applicantName"));
			uu.setDob(rs.getDate("dob"));
			uu.setStrdob(rs.getDate("dob") == null ? "" : dmy.format(rs.getDate("dob")));
			uu.setFather_husband_name(rs.getString("father_husband_name"));
			uu.setGuardian_name(rs.getString("guardian_name"));
			uu.setGuardian_relation(rs.getString("guardian_relation"));
			uu.setStatus(rs.getString("status"));
			uu.setAccount_status(rs.getString("account_status"));
			uu.setPAN(rs.getString("pan"));
			uu.setBank_accountNo(rs.getString("bank_accountNo"));
			uu.setBank_name(rs.getString("bank_name"));
			uu.setBranch(rs.getString("branch"));
			uu.setBankIfsc(rs.getString("bank_ifsc"));
			uu.setAddress(rs.getString("address"));
			uu.setPerAddress(rs.getString("perAddress"));
			uu.setContactNo(rs.getString("mobile"));
			uu.setMobile(rs.getString("mobile"));
			uu.setAltMobileNo(rs.getString("alt_mobile_no"));
			uu.setNominee_name(rs.getString("nominee_name"));
			uu.setNominee_relation(rs.getString("nominee_relation"));
			uu.setNomRelation(rs.getString("nominee_relation"));
			uu.setNominee_dob(rs.getDate("nominee_dob"));
			uu.setStrNomDate(rs.getDate("nominee_dob") == null ? "" : dmy.format(rs.getDate("nominee_dob")));
			uu.setNominee_address(rs.getString("nominee_address"));
			uu.setNominee_fatherName(rs.getString("nom_father_name"));
			uu.setNominee_motherName(rs.getString("nom_mother_name"));
			uu.setNomineeBankName(rs.getString("nom_bank_name"));
			uu.setNomBankBranch(rs.getString("nom_bank_branch"));
			uu.setNomBankAccNo(rs.getString("nom_acc_no"));
			uu.setNomBankIfscCode(rs.getString("nom_ifsc"));
			uu.setNomMobileNo(rs.getString("nom_mobile_no"));
			uu.setNomAadhar(rs.getString("nom_aadhar"));
			uu.setNomPan(rs.getString("nom_pan"));
			uu.setNomTitle(rs.getString("nom_title"));
			uu.setNomGender(rs.getString("nom_gender"));
			uu.setNoOfShare(rs.getDouble("noofShare"));
			uu.setShareAmount(rs.getDouble("shareAmount"));
			uu.setTotalAmount(rs.getDouble("totalAmount"));
			uu.setCategory(rs.getString("category"));
			uu.setCrNo(rs.getString("crNo"));
			uu.setPayMode(rs.getString("pay_mode"));
			uu.setBankNameCheque(rs.getString("bank_name_cheque"));
			uu.setChequeNo(rs.getString("cheque_no"));
			uu.setTransferFrom(rs.getString("transfer_from"));
			uu.setTransferBank(rs.getString("transfer_to_bank"));
			uu.setTransferToBankName(rs.getString("transfer_to_bank"));
			uu.setRelation(rs.getString("relation"));
			uu.setApplicant_photo(rs.getString("applicant_photo"));
			uu.setSignPhoto(rs.getString("signPhoto"));
			uu.setFormPhoto(rs.getString("formPhoto"));
			uu.setDoc1Path(rs.getString("doc1"));
			uu.setDoc2Path(rs.getString("doc2"));
			uu.setDoc3Path(rs.getString("doc3"));
			uu.setDoc4Path(rs.getString("doc4"));
			uu.setDoc5Path(rs.getString("doc5"));
			uu.setDoc6Path(rs.getString("doc6"));
			uu.setDoc7Path(rs.getString("doc7"));
			uu.setDoc8Path(rs.getString("doc8"));
			uu.setDoc9Path(rs.getString("doc9"));
			uu.setDoc10Path(rs.getString("doc10"));
			uu.setVoterId(rs.getString("voter_id"));
			uu.setUniqueId(rs.getString("unique_id"));
			uu.setRationNo(rs.getString("ration_no"));
			uu.setDlNo(rs.getString("dl_no"));
			uu.setElectBill(rs.getString("elect_bill"));
			uu.setResCert(rs.getString("res_cert"));
			uu.setAppCheque(rs.getString("app_cheque"));
			uu.setgCheque(rs.getString("g_cheque"));
			uu.settBill(rs.getString("t_bill"));
			uu.setGender(rs.getString("gender"));
			uu.setMaritalStatus(rs.getString("marital_status"));
			uu.setKeyPersonName(rs.getString("key_person_name"));
			uu.setKeyPersonRelation(rs.getString("key_person_relation"));
			uu.setTelephoneIndicator(rs.getString("telephone_indicator"));
			uu.setNoOfDependent(rs.getInt("no_of_dependent"));
			uu.setReligion(rs.getString("religion"));
			uu.setStateCode(rs.getString("state_code"));
			uu.setPinCode(rs.getString("pin_code"));
			uu.setMaritalStatusLabel(highMarkLabelByValue("Marital Status", uu.getMaritalStatus(), conn));
			uu.setKeyPersonRelationLabel(highMarkLabelByValue("Relationship", uu.getKeyPersonRelation(), conn));
			uu.setTelephoneIndicatorLabel(highMarkLabelByValue("Telephone Indicator", uu.getTelephoneIndicator(), conn));
			uu.setReligionLabel(highMarkLabelByValue("Religion", uu.getReligion(), conn));
			uu.setStateCodeLabel(highMarkLabelByValue("State Code", uu.getStateCode(), conn));
			uu.setCity(rs.getString("city"));
			uu.setCityName(cityNameById(rs.getString("city"), conn));
			uu.setEmail(rs.getString("email"));
			uu.setQualification(rs.getString("qualification"));
			uu.setOccupation(rs.getString("occupation"));
			uu.setReferenceBy(rs.getString("reference_by"));
			uu.setRemark(rs.getString("remark"));
			uu.setTitle(rs.getString("title"));
			uu.setMonthlyIncome(rs.getString("monthly_income"));
			uu.setBrideFhname(rs.getString("bride_fhname"));
			uu.setBrideMname(rs.getString("bride_mname"));
			uu.setBrideAddress(rs.getString("bride_address"));
			uu.setBrideBusiness(rs.getString("bride_business"));
			uu.setBrideBusinessPlace(rs.getString("bride_business_place"));
			uu.setBrideMobileNo(rs.getString("bride_mobile_no"));
			uu.setBrideRemark(rs.getString("bride_remark"));
			uu.setCenterId(rs.getString("center"));
			uu.setCenterName(firstValue(conn, "select centerName from center where id=?", rs.getString("center")));
			uu.setCenterCode(firstValue(conn, "select centerCode from center where id=?", rs.getString("center")));
			uu.setDsaCode(rs.getString("dsacode"));
			uu.setLatitude(rs.getString("latitude"));
			uu.setLongitude(rs.getString("longitude"));
			uu.setBranchId(rs.getInt("branch_id"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return info;
	}

	/** The RD, FD and DD accounts of a member, newest first. */
	public ArrayList<UserInfo> allRdFdOfUser(String shareHolderNo) {
		ArrayList<UserInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from customer_info where shareHolderNo=? order by id desc", shareHolderNo)) {
			int sno = 1;
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setSno(sno++);
				uu.setId(rs.getString("id"));
				uu.setUser_no(rs.getString("user_no"));
				uu.setShareHolderNo(rs.getString("shareHolderNo"));
				uu.setScheme_type(rs.getString("scheme_type"));
				uu.setPlan_no(rs.getString("plan_no"));
				uu.setInstallment_amount(rs.getDouble("installment_amount"));
				uu.setTerms(rs.getInt("terms"));
				uu.setInterest(rs.getDouble("interest"));
				uu.setMaturity_value(rs.getDouble("maturity_value"));
				uu.setOffice_date(rs.getDate("office_date"));
				uu.setStrOffcDate(rs.getDate("office_date") == null ? "" : dmy.format(rs.getDate("office_date")));
				uu.setAccount_status(rs.getString("account_status"));
				uu.setPaidAmount(paidAmountByUser(uu.getUser_no(), conn));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** A branch's members (all branches for -1), of one DSA unless dsaType is "all"; only share holders when members are given shares. */
	public ArrayList<UserInfo> allShareHolders(int branchId, String dsaType, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<>();
		String sql = "select * from shareholder_info where (?=-1 or branch_id=?) and (?='all' or dsacode=?)"
				+ (checkShareAllotmentFromMember() ? " and noofShare>0" : "") + " order by id desc";
		try (ResultSet rs = query(conn, sql, branchId, branchId, dsaType, dsaType)) {
			int sno = 1;
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setSno(sno++);
				uu.setId(rs.getString("id"));
				uu.setShareHolderNo(rs.getString("shareholderno"));
				uu.setFirst_applicantName(rs.getString("first_applicantName"));
				uu.setFather_husband_name(rs.getString("father_husband_name"));
				uu.setContactNo(rs.getString("mobile"));
				uu.setOffice_date(rs.getDate("office_date"));
				uu.setNoOfShare(rs.getDouble("noofShare"));
				uu.setTotalAmount(rs.getDouble("totalAmount"));
				uu.setAccount_status(rs.getString("account_status"));
				uu.setDsaCode(rs.getString("dsacode"));
				uu.setCenterId(rs.getString("center"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** A member's saving account number, "" when he has none. */
	public String savingAccountByShareHolderNo(String shareHolderNo) {
		return ownValue("select accountNo from savingaccount where shareHolderNo=? and accountStatus='open' order by id limit 1", shareHolderNo);
	}

	/** Keeps a member registration sent from the app (reg_table, status pending) until the office registers or deletes it. */
	public int regRequest(int branchId, Date regDate, String name, String fatherName, String relation, Date dob, String mobileNo, String address,
			String nomineeName, String nomineeRelation, String memberPhoto, String doc1, String doc2, String doc3, String doc4, String doc5,
			String userId, String gender, String uniqueId, String voterId, String maritalStatus, String signPhoto, String formPhoto, String doc6,
			String doc7, String doc8, String memberShipFees, String panNo, String rationNo, String center, String latitude, String longitude,
			String area, String business, String businessPlace, String caste, String bankName, String bankAccountNo, String bankBranch,
			String bankIfsc, String doc9, String doc10) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return insertRow(conn, "reg_table", memberRow("branch_id", branchId, "reg_date", regDate, "name", name, "father_name", fatherName,
					"relation", relation, "dob", dob, "mobile_no", mobileNo, "address", address, "nominee_name", nomineeName, "nominee_relation",
					nomineeRelation, "member_photo", memberPhoto, "doc1", doc1, "doc2", doc2, "doc3", doc3, "doc4", doc4, "doc5", doc5, "user_id", userId,
					"gender", gender, "unique_id", uniqueId, "voter_id", voterId, "marital_status", maritalStatus, "sign_photo", signPhoto, "form_photo",
					formPhoto, "doc6", doc6, "doc7", doc7, "doc8", doc8, "membership_fees", memberShipFees, "pan_no", panNo, "ration_no", rationNo,
					"center", center, "latitude", latitude, "longitude", longitude, "area", area, "business", business, "business_place", businessPlace,
					"caste", caste, "bank_name", bankName, "bank_account_no", bankAccountNo, "bank_branch", bankBranch, "bank_ifsc", bankIfsc, "doc9",
					doc9, "doc10", doc10, "status", "pending")) > 0 ? 1 : 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The registrations sent from the app to a branch between two dates (both included), by one app user unless userId is "all"; those deleted left out. */
	public ArrayList<UserInfo> memberRegListByApp(String userId, Date startDate, Date endDate, int branchId) {
		ArrayList<UserInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from reg_table where branch_id=? and reg_date between ? and ? and (?='all' or user_id=?)"
						+ " and ifnull(status,'')<>'inactive' order by id desc", branchId, sqlDate(startDate), sqlDate(endDate), userId, userId)) {
			int sno = 1;
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setSno(sno++);
				uu.setId(rs.getString("id"));
				uu.setOffice_date(rs.getDate("reg_date"));
				uu.setStrOffcDate(rs.getDate("reg_date") == null ? "" : dmy.format(rs.getDate("reg_date")));
				uu.setName(rs.getString("name"));
				uu.setFirst_applicantName(rs.getString("name"));
				uu.setFather_husband_name(rs.getString("father_name"));
				uu.setRelation(rs.getString("relation"));
				uu.setDob(rs.getDate("dob"));
				uu.setStrdob(rs.getDate("dob") == null ? "" : dmy.format(rs.getDate("dob")));
				uu.setMobile(rs.getString("mobile_no"));
				uu.setContactNo(rs.getString("mobile_no"));
				uu.setAddress(rs.getString("address"));
				uu.setNominee_name(rs.getString("nominee_name"));
				uu.setNominee_relation(rs.getString("nominee_relation"));
				uu.setUserId(rs.getString("user_id"));
				uu.setGender(rs.getString("gender"));
				uu.setUniqueId(rs.getString("unique_id"));
				uu.setVoterId(rs.getString("voter_id"));
				uu.setPAN(rs.getString("pan_no"));
				uu.setRationNo(rs.getString("ration_no"));
				uu.setMaritalStatus(rs.getString("marital_status"));
				uu.setCenterId(rs.getString("center"));
				uu.setLatitude(rs.getString("latitude"));
				uu.setLongitude(rs.getString("longitude"));
				uu.setBank_name(rs.getString("bank_name"));
				uu.setBank_accountNo(rs.getString("bank_account_no"));
				uu.setBranch(rs.getString("bank_branch"));
				uu.setBankIfsc(rs.getString("bank_ifsc"));
				uu.setStatus(rs.getString("status"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Adds the photos and documents of an app registration to its row; gives the row. */
	public UserInfo appMemberDocForView(String id, UserInfo uu) {
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, "select * from reg_table where id=?", id)) {
			if (rs.next()) {
				uu.setApplicant_photo(rs.getString("member_photo"));
				uu.setSignPhoto(rs.getString("sign_photo"));
				uu.setFormPhoto(rs.getString("form_photo"));
				uu.setDoc1Path(rs.getString("doc1"));
				uu.setDoc2Path(rs.getString("doc2"));
				uu.setDoc3Path(rs.getString("doc3"));
				uu.setDoc4Path(rs.getString("doc4"));
				uu.setDoc5Path(rs.getString("doc5"));
				uu.setDoc6Path(rs.getString("doc6"));
				uu.setDoc7Path(rs.getString("doc7"));
				uu.setDoc8Path(rs.getString("doc8"));
				uu.setDoc9Path(rs.getString("doc9"));
				uu.setDoc10Path(rs.getString("doc10"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uu;
	}

	/** Sets the status of an app registration ("active" once taken to registration, "inactive" when deleted). */
	public int updateStatusInRegTable(String status, String id) {
		return executeUpdate("update reg_table set status=? where id=?", status, id);
	}

	/** Lent by a branch between two dates: the amounts of the loans of every loan table approved in the period. */
	public double totalLoanAmount(int branchId, Date startDate, Date endDate) {
		double total = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (String table : new String[] { "personalloan", "grouploan", "propertyloan", "vechicleloan", "business_loan", "secure_loan" }) {
				total += firstNumber(conn, "select sum(loanAmount) from " + table + " where branch_id=? and approvalDate>=? and approvalDate<=?", branchId, dbDate(startDate), dbDate(endDate));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return total;
	}

	/** Principal repaid to a branch between two dates: approved, cleared loan payments less their interest. */
	public double totalLoanPrinciple(int branchId, Date startDate, Date endDate) {
		String v = ownValue("select sum(amount)-sum(ifnull(interestAmount,0)) from loanpayment where branch_id=? and pay_date>=? and pay_date<=? and receipt_status='approved' and chequeStatus='cleared'",
				branchId, dbDate(startDate), dbDate(endDate));
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** Deposited (interest left out) into a saving account between two yyyy-MM-dd dates, both included; approved entries only. */
	public double savingDepositBetweenDate(String accountNo, String startDate, String endDate) {
		String v = ownValue("select sum(amount) from customer_deposit where account_no=? and type='deposit' and status='approved' and date>=? and date<=?", accountNo, startDate, endDate);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/**
	 * Credited to a saving account between two dates (no bound where a date is null), approved and
	 * cleared: type "both" counts deposits and interest, any other type only entries of that type.
	 */
	public double depositValueBetweenDateByAccNo(String accountNo, Date startDate, Date endDate, String type, Connection conn) {
		return firstNumber(conn, "select sum(amount) from customer_deposit where account_no=? and status='approved' and chequeStatus='cleared' and (?='both' or type=?) and (? is null or date>=?) and (? is null or date<=?)",
				accountNo, type, type, dbDate(startDate), dbDate(startDate), dbDate(endDate), dbDate(endDate));
	}

	/** Withdrawn from a saving account between two dates (no bound where a date is null), approved and cleared. */
	public double withdrwalValueBetweenDateByAccNo(String accountNo, Date startDate, Date endDate, Connection conn) {
		return firstNumber(conn, "select sum(amount) from customer_withdrwal where account_no=? and status='approved' and chequeStatus='cleared' and (? is null or date>=?) and (? is null or date<=?)",
				accountNo, dbDate(startDate), dbDate(startDate), dbDate(endDate), dbDate(endDate));
	}

	/** A member's own loan number (sub_loan_no) within a group loan. */
	public String memberLoanNoForGroupLoan(String loanNo, String shareHolderNo) {
		return ownValue("select sub_loan_no from grouploan where loanNo=? and shareholderno=? limit 1", loanNo, shareHolderNo);
	}

	/**
	 * The pre-EMI (broken period) interest of a loan: the loan's yearly interest on its amount for
	 * the days from approval to the start of the first EMI period (the first EMI date less one
	 * period of 365/frequency days), 0 when there are none or the loan is not found.
	 */
	public double preEmiChargeCalculationMethod(String loanNo, String loanType, Connection conn) {
		String sql = "select loanAmount,interest,frequency,approvalDate,emi_due_date from " + loanType + " where "
				+ ("grouploan".equalsIgnoreCase(loanType) ? "sub_loan_no" : "loanNo") + "=?";
		try (ResultSet rs = query(conn, sql, loanNo)) {
			if (rs.next() && rs.getDate("approvalDate") != null && rs.getDate("emi_due_date") != null && rs.getDouble("frequency") > 0) {
				long days = (rs.getDate("emi_due_date").getTime() - rs.getDate("approvalDate").getTime()) / (1000L * 60 * 60 * 24)
						- Math.round(365 / rs.getDouble("frequency"));
				if (days > 0) {
					return Math.round(rs.getDouble("loanAmount") * rs.getDouble("interest") / 100 * days / 365 * 100) / 100.0;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/////////////////////////////// accounts: ledgers and final-account openings //////////////////////////////

	/** An Other_Cr income head's cleared income before stdt (yyyy-MM-dd); branch -1: all. */
	public double openingIncomeBalance(int branchId, String item, String stdt, Connection conn) {
		return firstNumber(conn, "select sum(amount) from income_table where item=? and income_date<? and category='Other_Cr' and status='active' "
				+ "and chequeStatus='cleared' and (?=-1 or branch_id=?)", item, stdt, branchId, branchId);
	}

	/** An Other_Dr expense head's cleared expense before stdt. */
	public double openingExpenseAmount(int branchId, String item, String stdt, Connection conn) {
		return firstNumber(conn, "select sum(amount) from expense_table where item=? and expense_date<? and category='Other_Dr' and status='active' "
				+ "and chequeStatus='cleared' and (?=-1 or branch_id=?)", item, stdt, branchId, branchId);
	}

	/** A fixed asset's purchases (Fixed_Asset_Dr) before stdt. */
	public double openingFixedAssetsPurchaseBalance(int branchId, String item, String stdt, Connection conn) {
		return firstNumber(conn, "select sum(amount) from expense_table where item=? and expense_date<? and category='Fixed_Asset_Dr' and status='active' "
				+ "and chequeStatus='cleared' and (?=-1 or branch_id=?)", item, stdt, branchId, branchId);
	}

	/** Applicant fees of RD/FD/DD accounts opened before startDate. */
	public double totalApplicantFeeForOpening(int branchId, Date startDate, Connection conn) {
		return firstNumber(conn, "select sum(applicant_fees) from customer_info where office_date<? and (?=-1 or branch_id=?)",
				new java.sql.Date(startDate.getTime()), branchId, branchId);
	}

	/** Applicant fees of accounts opened from startDate to endDate, both days included. */
	public double totalApplicantFee(int branchId, Date startDate, Date endDate, Connection conn) {
		return firstNumber(conn, "select sum(applicant_fees) from customer_info where office_date>=? and office_date<=? and (?=-1 or branch_id=?)",
				new java.sql.Date(startDate.getTime()), new java.sql.Date(endDate.getTime()), branchId, branchId);
	}

	/** The English name of a month, 1 for January. */
	public String monthList(int monthNumber) {
		return new java.text.DateFormatSymbols(java.util.Locale.ENGLISH).getMonths()[monthNumber - 1];
	}

	/**
	 * Income ("Income") or expense (any other searchType) entries settled by transfer, not by cash
	 * or bank, from startDate to endDate.
	 */
	public ArrayList<UserInfo> transferEntryData(Date startDate, Date endDate, String searchType) {
		boolean income = "Income".equalsIgnoreCase(searchType);
		String sql = income ? "select id,income_date as dt,item,category,amount,loan_no,description,voucher_no from income_table where payment_mode='Transfer' "
				+ "and status='active' and date(income_date)>=? and date(income_date)<=? order by income_date,id"
				: "select id,expense_date as dt,item,category,amount,loan_no,description,voucher_no from expense_table where payment_mode='Transfer' "
						+ "and status='active' and expense_date>=? and expense_date<=? order by expense_date,id";
		ArrayList<UserInfo> list = new ArrayList<>();
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, sql, new java.sql.Date(startDate.getTime()), new java.sql.Date(endDate.getTime()))) {
			int sno = 1;
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setSno(sno++);
				uu.setId(rs.getString("id"));
				uu.setEntryDate(rs.getDate("dt"));
				uu.setEntryDateStr(df.format(uu.getEntryDate()));
				uu.setName(rs.getString("item"));
				uu.setStatus(rs.getString("category"));
				uu.setAmount(rs.getDouble("amount"));
				uu.setLoanNo(rs.getString("loan_no"));
				uu.setRemark(rs.getString("description"));
				uu.setReceiptNo(rs.getString("voucher_no"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The branch's personal loans; each filter narrows them unless it is "All", "-1" or "": loan
	 * status, paid status ("paid"/"unpaid"), center and DSA code.
	 */
	public ArrayList<LoanInfo> personalLoanList(int branchId, String status, String paidStatus, String center, String dsaCode) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return loanRows(conn, "personalloan", "l.branch_id=? and (? or l.status=?) and (? or l.paidStatus=?) and (? or l.center=?) and (? or l.dsacode=?)", branchId,
					anyFilter(status), status, anyFilter(paidStatus), paidStatus, anyFilter(center), center, anyFilter(dsaCode), dsaCode);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	boolean anyFilter(String v) {
		return v == null || v.equals("") || v.equals("-1") || v.equalsIgnoreCase("All");
	}

	/** The approved payments on a loan (by loan or member's sub-loan number), oldest first, each with what is left of the EMIs' total after it. */
	public ArrayList<LoanInfo> checkEmiPaidDetailByloanNo(String loanNo) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from loanpayment where (loanNo=? or sub_loan_no=?) and receipt_status='approved' order by pay_date,id", loanNo, loanNo)) {
			double balance = -1;
			while (rs.next()) {
				LoanInfo ll = new LoanInfo();
				if (balance < 0) {
					LoanInfo loan = loanInfoByLoanNoLoanType(loanNo, rs.getString("loanType"), conn);
					balance = loan == null ? 0 : loan.getTerms() * loan.getInstallAmount();
				}
				balance = round2(balance - rs.getDouble("amount"));
				ll.setBalance(balance);
				ll.setSno(list.size() + 1);
				ll.setLoanNo(rs.getString("loanNo"));
				ll.setReceiptNo(rs.getString("receipt_no"));
				ll.setEmiNo(rs.getString("emi_no"));
				ll.setPaidAmount(rs.getDouble("amount"));
				ll.setInterestAmount(String.valueOf(rs.getDouble("interestAmount")));
				ll.setPrincipalAmount(String.valueOf(rs.getDouble("amount") - rs.getDouble("interestAmount")));
				ll.setPenalty(rs.getDouble("penalty"));
				ll.setPaymentMode(rs.getString("pay_mode"));
				ll.setPaidDate(rs.getDate("pay_date"));
				ll.setPaidDateStr(rs.getDate("pay_date") == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("pay_date")));
				ll.setEmiPaidDateStr(ll.getPaidDateStr());
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The disbursements paid out on a loan (debit_loan, keyed by the loan table, kept as its
	 * loanType, and the loan number, a group loan's sub loan number) to its member, oldest first.
	 */
	public ArrayList<DebitInfo> viewDebitLoanHistory(String tableName, String loanNo, String shareHolderNo, Connection conn) {
		ArrayList<DebitInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select * from debit_loan where loanType=? and loanNo=? and shareholderNo=? order by date,id", tableName, loanNo, shareHolderNo)) {
			while (rs.next()) {
				DebitInfo dd = new DebitInfo();
				dd.setAmount(rs.getString("amount"));
				dd.setBankName(rs.getString("bankName"));
				dd.setChequeNo(rs.getString("chequeNo"));
				dd.setStrPayDate(rs.getDate("date") == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("date")));
				list.add(dd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/////////////////////////////// messages and scheduled jobs //////////////////////////////

	/** "active" when the settings (message_api.status) let the scheduled jobs send messages; "inactive" when not set. */
	public String checkMessageApiStatus(Connection conn) {
		return checkSMessageApiDetailFromTable("status", "inactive", conn);
	}

	/** The branch's contact number (firm_detail.mobile_no) that the scheduled reports are sent to. */
	public String contactNoForSchedularMsg(int branchId, Connection conn) {
		return firstValue(conn, "select mobile_no from firm_detail where id=?", branchId);
	}

	/** Another director's number of the branch, from the firm_detail column the caller names (mobile_no_two, mobile_no_three). */
	public String contactNoForSchedularMsgForOtherDirectors(int branchId, String column, Connection conn) {
		return firstValue(conn, "select " + column + " from firm_detail where id=?", branchId);
	}

	/** Sends a message through the WhatsApp gateway of the settings (message_api.whatsapp_url); 1 when it answered. */
	public int runWhatsAppDirect(String contactNo, String message, Connection conn) {
		return sendSms(conn, contactNo, message, "", "whatsapp_url").equals("") ? 0 : 1;
	}

	/** Drops the logged statements (query_table) older than 30 days. */
	public void deleteQueryTableOldData(Connection conn) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -30);
		executeUpdate(conn, "delete from query_table where query_time<?", sdfForDb.format(cal.getTime()));
	}

	/**
	 * Logs out a user's attendance of a day (userId "all": every attendance of the branch that day
	 * that is still open) with the time, place, device and selfie of the logout; the rows changed.
	 */
	public int updateInAttendanceTable(int branchId, String userId, String logDt, String logTm, String latitude, String longitude,
			String deviceName, Connection conn, String selfiePath) {
		boolean all = userId.equalsIgnoreCase("all");
		return executeUpdate(conn, "update attendance_table set end_time=?,latitude_logout=?,longitude_logout=?,logout_device_name=?,logout_selfie_path=? "
				+ "where branch_id=? and attendance_date=? and (? or userid=?) and (not ? or end_time is null or end_time='')", logTm, latitude, longitude,
				deviceName, selfiePath, branchId, logDt, all, userId, all);
	}

	/** The members of a branch with their mobile numbers, as the message page lists recipients. */
	public ArrayList<LoanInfo> shareHolderListForMsg(int branchId) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select shareholderno,first_applicantName,mobile from shareholder_info where branch_id=? order by id", branchId)) {
			while (rs.next()) {
				LoanInfo ll = new LoanInfo();
				ll.setSno(list.size() + 1);
				ll.setShareHolderNo(rs.getString("shareholderno"));
				ll.setApplicantName(rs.getString("first_applicantName"));
				ll.setContactNo(rs.getString("mobile"));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** A saving account by its number: id, member, balance (amount), interest rate and status; empty when there is none. */
	public UserInfo savingAccountDetailByAccountNo(String accountNo) {
		UserInfo uu = new UserInfo();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from savingaccount where accountNo=?", accountNo)) {
			if (rs.next()) {
				uu.setId(rs.getString("id"));
				uu.setAccountNo(rs.getString("accountNo"));
				uu.setShareHolderNo(rs.getString("shareHolderNo"));
				uu.setAmount(rs.getDouble("amount"));
				uu.setInterest(rs.getDouble("interest"));
				uu.setAccountStatus(rs.getString("accountStatus"));
				uu.setBranchId(rs.getInt("branch_id"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return uu;
	}

	/**
	 * The monthly interest payouts of the branch's active MIS deposits: per deposit, one row a
	 * term from a month after opening, each of (maturity value - deposit) / terms. What has been
	 * paid out (payment_receipt.mis_interest) covers the rows in order: a covered row is "Paid",
	 * the others "pending". ins_date is dd/MM/yyyy.
	 */
	public ArrayList<InstallmentInfo> misPaymentList(int branchId, Connection conn) {
		return misPayouts(conn, "branch_id=? and scheme_type='MIS' and account_status='active'", branchId);
	}

	/** The monthly interest payouts of one MIS deposit, as misPaymentList counts them. */
	public ArrayList<InstallmentInfo> misDepositList(UserInfo ui, Connection conn) {
		return misPayouts(conn, "user_no=?", ui.getUser_no());
	}

	/** What has been paid out of an MIS deposit's interest (payment_receipt.mis_interest). */
	public double returnMisInterestAmount(String userNo, Connection conn) {
		return firstNumber(conn, "select sum(mis_interest) from payment_receipt where user_no=?", userNo);
	}

	/** The interest payouts of the MIS deposits (customer_info) that the condition picks, as misPaymentList describes them. */
	ArrayList<InstallmentInfo> misPayouts(Connection conn, String where, Object... params) {
		ArrayList<InstallmentInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (ResultSet rs = query(conn, "select * from customer_info where " + where + " order by id", params)) {
			while (rs.next()) {
				String userNo = rs.getString("user_no");
				int terms = rs.getInt("terms");
				int frequency = rs.getInt("frequency") > 0 ? rs.getInt("frequency") : 12;
				Date start = rs.getDate("office_date");
				if (terms <= 0 || start == null) {
					continue;
				}
				double monthly = round2((rs.getDouble("maturity_value") - rs.getDouble("installment_amount")) / terms);
				double paid = firstNumber(conn, "select sum(mis_interest) from payment_receipt where user_no=?", userNo);
				for (int i = 1; i <= terms; i++) {
					Calendar cal = Calendar.getInstance();
					cal.setTime(start);
					cal.add(Calendar.MONTH, i * Math.max(1, 12 / frequency));
					InstallmentInfo ii = new InstallmentInfo();
					ii.setSno(i);
					ii.setUser_no(userNo);
					ii.setInstlmntDate(cal.getTime());
					ii.setIns_date(dmy.format(cal.getTime()));
					ii.setCalc_interest(monthly);
					ii.setTerms(terms);
					boolean covered = paid >= monthly - 0.004;
					ii.setPaidAmount(covered ? monthly : 0);
					ii.setStatus(covered ? "Paid" : "pending");
					paid = covered ? round2(paid - monthly) : 0;
					list.add(ii);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/////////////////////////////// mobile app ////////////////////////////////

	/** The name of the firm (its first row). */
	public String companyName() {
		return ownValue("select name from firm_detail order by id limit 1");
	}

	/** The mobile number of a member. */
	public String applicantContactNoByShareHolderNo(String shareHolderNo, Connection conn) {
		return firstValue(conn, "select mobile from shareholder_info where shareholderno=?", shareHolderNo);
	}

	/** The status ("active", "inactive") of a login, "" when there is none. */
	public String checkLoginIdStatus(String userId) {
		return ownValue("select status from login where userid=?", userId);
	}

	/** The branch of a login. */
	public String branchIdFromByUserIdFromLoginTable(String userId, Connection conn) {
		return firstValue(conn, "select branch_id from login where userid=?", userId);
	}

	/** The calls left on an outside verification API, as its balance row says; 0 when there is none. */
	public int checkApiBalance(String apiName) {
		String v = ownValue("select balance from api_balance where api_name=?", apiName);
		return v.equals("") ? 0 : (int) Double.parseDouble(v);
	}

	/** The key that the mobile app sends to the verification APIs. */
	public String checkApiKey() {
		return ownValue("select api_key from message_api limit 1");
	}

	/** Changes a login's password when the old one is right; 1 when changed. */
	public int updatePassword(String userId, String oldPass, String newPass) {
		return executeUpdate("update login set password=? where userid=? and password=?", newPass, userId, oldPass);
	}

	/** Keeps an employee's record in step with the login's new password. */
	public int updatePasswordInEmployeeTable(String userId, String newPass) {
		return executeUpdate("update employee set password=? where uname=?", newPass, userId);
	}

	/** A member's request, from the app, to take a new photo and location; 1 when stored. */
	public int updateRequest(String shareHolderNo, String latitude, String longitude, String photoPath, String userId) {
		return executeUpdate("insert into reg_update_table(share_holder_no,latitude,longitude,photo,user_id,entry_date,status) values(?,?,?,?,?,?,'pending')",
				shareHolderNo, latitude, longitude, photoPath, userId, sdfForDb.format(new Date()));
	}

	/** Adds a center; 1 when added. */
	public int addCenter(int branchId, String centerName, String centerCode, String description, String dsaCode, String centerLeaderName,
			String centerTime, Connection conn) {
		return executeUpdate(conn, "insert into center(branch_id,centerName,centerCode,description,dsacode,center_leader_name,center_time) values(?,?,?,?,?,?,?)",
				branchId, centerName, centerCode, description, dsaCode, centerLeaderName, centerTime);
	}

	/** The branch's centers, all or those of one DSA, each with its DSA's name and its running group loans. */
	public ArrayList<CenterInfo> allCenterInfo(int branchId, String dsaCode, Connection conn) {
		ArrayList<CenterInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select c.*,d.name as dsa_name,(select count(*) from grouploan g where g.center=c.id and g.status='Approve' and g.paidStatus='unpaid') as total_loan"
				+ " from center c left join dsa d on d.code=c.dsacode where c.branch_id=? and (?='all' or c.dsacode=?) order by c.id", branchId, dsaCode, dsaCode)) {
			int sno = 1;
			while (rs.next()) {
				CenterInfo cc = new CenterInfo();
				cc.setSno(sno++);
				cc.setId(rs.getString("id"));
				cc.setCenterName(rs.getString("centerName"));
				cc.setCenterCode(rs.getString("centerCode"));
				cc.setDescription(rs.getString("description"));
				cc.setDsacode(rs.getString("dsacode"));
				cc.setDsaName(rs.getString("dsa_name"));
				cc.setCenterLeaderName(rs.getString("center_leader_name"));
				cc.setCenterTime(rs.getString("center_time"));
				cc.setTotalLoan(rs.getInt("total_loan"));
				list.add(cc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The centers that have a running group loan with an EMI falling between the two dates. */
	public ArrayList<SelectItem> centerListForUpcomingEMIForApp(int branchId, Date startDate, Date endDate) {
		ArrayList<SelectItem> list = new ArrayList<>();
		java.util.LinkedHashSet<String> centers = new java.util.LinkedHashSet<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (LoanInfo ll : groupActList(branchId, conn)) {
				for (Date d : loanEmiDates(ll.getFrequencyVal(), ll.getTerms(), ll.getEmiDate(), ll.getApprovalDate(), ll.getLoanNo(), conn)) {
					String day = sdfForDb.format(d);
					if (startDate != null && endDate != null && day.compareTo(sdfForDb.format(startDate)) >= 0 && day.compareTo(sdfForDb.format(endDate)) <= 0
							&& ll.getCenter() != null && centers.add(ll.getCenter())) {
						list.add(new SelectItem(ll.getCenter(), centerNameById(ll.getCenter(), conn)));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** A column (first_applicantName, shareholderno) of the branch's member holding this Aadhaar number. */
	public String shareHolderDetailByAadharCardNo(int branchId, String column, String aadharNo, Connection conn) {
		if (!column.matches("[A-Za-z_]+")) {
			return "";
		}
		return firstValue(conn, "select " + column + " from shareholder_info where branch_id=? and unique_id=?", branchId, aadharNo);
	}

	/** A member's photo, signature, form and document images, with the file view path before each; null when there is no such member. */
	public UserInfo shareHolderDocByShareHolderNo(String shareHolderNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from shareholder_info where shareholderno=?", shareHolderNo)) {
			if (rs.next()) {
				String view = fileViewPathDetail(conn);
				UserInfo uu = new UserInfo();
				uu.setApplicant_photo(filePath(view, rs.getString("applicant_photo")));
				uu.setSignPhoto(filePath(view, rs.getString("signPhoto")));
				uu.setFormPhoto(filePath(view, rs.getString("formPhoto")));
				uu.setDoc1Path(filePath(view, rs.getString("doc1")));
				uu.setDoc2Path(filePath(view, rs.getString("doc2")));
				uu.setDoc3Path(filePath(view, rs.getString("doc3")));
				uu.setDoc4Path(filePath(view, rs.getString("doc4")));
				uu.setDoc5Path(filePath(view, rs.getString("doc5")));
				uu.setDoc6Path(filePath(view, rs.getString("doc6")));
				uu.setDoc7Path(filePath(view, rs.getString("doc7")));
				uu.setDoc8Path(filePath(view, rs.getString("doc8")));
				return uu;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** A stored file's name with the view path before it, "" when no file is stored. */
	String filePath(String view, String file) {
		return file == null || file.equals("") ? "" : view + file;
	}

	/** Records a member's transfer, from the app, of an amount from their saving account to another's. */
	public int savingAppUserTransferEntry(String fromAccountNo, String searchNo, String amount, String toShareHolderNo, int branchId, Connection conn) {
		return executeUpdate(conn, "insert into saving_app_transfer(branch_id,from_account_no,search_no,to_share_holder_no,to_account_no,amount,entry_date) values(?,?,?,?,?,?,now())",
				branchId, fromAccountNo, searchNo, toShareHolderNo, firstValue(conn, "select accountNo from savingaccount where shareHolderNo=? order by id limit 1", toShareHolderNo),
				Double.parseDouble(amount));
	}

	/** The transfers made from a saving account through the app, newest first, with the receiving member's name. */
	public ArrayList<SavingAccountInfo> savingAppUserTransferList(String fromAccountNo, Connection conn) {
		ArrayList<SavingAccountInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select t.*,s.first_applicantName from saving_app_transfer t left join shareholder_info s on s.shareholderno=t.to_share_holder_no"
				+ " where t.from_account_no=? order by t.id desc", fromAccountNo)) {
			int sno = 1;
			while (rs.next()) {
				SavingAccountInfo ss = new SavingAccountInfo();
				ss.setSno(sno++);
				ss.setAccountNo(rs.getString("to_account_no"));
				ss.setAmount(rs.getDouble("amount"));
				ss.setEntryDate(rs.getTimestamp("entry_date"));
				ss.setStrEntryDate(new SimpleDateFormat("dd/MM/yyyy").format(rs.getTimestamp("entry_date")));
				ss.setFirst_applicant_name(rs.getString("first_applicantName"));
				list.add(ss);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The app registrations of a center, all users' or one user's. */
	public ArrayList<UserInfo> memberRegListByAppCenterWise(String userId, String centerId, int branchId) {
		ArrayList<UserInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from reg_table where branch_id=? and center=? and (?='all' or user_id=?) and ifnull(status,'')<>'inactive' order by id desc",
						branchId, centerId, userId, userId)) {
			int sno = 1;
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setSno(sno++);
				uu.setId(rs.getString("id"));
				uu.setStrOffcDate(rs.getDate("reg_date") == null ? "" : dmy.format(rs.getDate("reg_date")));
				uu.setName(rs.getString("name"));
				uu.setFather_husband_name(rs.getString("father_name"));
				uu.setRelation(rs.getString("relation"));
				uu.setStrdob(rs.getDate("dob") == null ? "" : dmy.format(rs.getDate("dob")));
				uu.setMobile(rs.getString("mobile_no"));
				uu.setAddress(rs.getString("address"));
				uu.setVoterId(rs.getString("voter_id"));
				uu.setUniqueId(rs.getString("unique_id"));
				uu.setUserId(rs.getString("user_id"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Every loan of a member, of each loan table (a group loan member's loan by its sub loan number). */
	public ArrayList<LoanInfo> fetchallLoanNobyshareholderNo(Connection conn, String shareHolderNo) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		for (String[] t : LOAN_TABLES) {
			for (LoanInfo ll : loanRows(conn, t[0], "l.shareholderno=?", shareHolderNo)) {
				ll.setLoanNo(ll.getSubLoanNo());
				list.add(ll);
			}
		}
		return list;
	}

	/** Marks an employee's coming in: the day, time, place, device and selfie; 1 when stored. */
	public int insertInAttendanceTable(int branchId, String userId, String logDate, String logTime, String latitude, String longitude, String deviceName,
			Connection conn, String selfiePath) {
		return executeUpdate(conn, "insert into attendance_table(branch_id,userid,attendance_date,start_time,latitude_login,longitude_login,login_device_name,selfie_path,status)"
				+ " values(?,?,?,?,?,?,?,?,'Present')", branchId, userId, logDate, logTime, latitude, longitude, deviceName, selfiePath);
	}

	/** An employee's attendance between two days, with the hours worked ("Work Pending" until they go out). */
	public ArrayList<EmpInfo> viewAttendanceByEmpUserId(String userId, Date startDate, Date endDate, int branchId) {
		ArrayList<EmpInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select *,timestampdiff(minute,concat(attendance_date,' ',start_time),concat(attendance_date,' ',end_time)) as worked from attendance_table where userid=? and attendance_date>=? and attendance_date<=? and branch_id=? order by attendance_date,id",
						userId, sdfForDb.format(startDate), sdfForDb.format(endDate), branchId)) {
			int sno = 1;
			while (rs.next()) {
				EmpInfo ee = new EmpInfo();
				ee.setSno(sno++);
				ee.setStrAttendanceDate(new SimpleDateFormat("dd/MM/yyyy").format(sdfForDb.parse(rs.getString("attendance_date"))));
				ee.setLoginTime(rs.getString("start_time"));
				ee.setLogoutTime(rs.getString("end_time"));
				boolean out = rs.getString("end_time") != null && !rs.getString("end_time").equals("");
				ee.setWorkingHours(out ? String.format("%d:%02d", rs.getInt("worked") / 60, rs.getInt("worked") % 60) : "Work Pending");
				ee.setStatus(rs.getString("status"));
				ee.setLoginDeviceName(rs.getString("login_device_name"));
				ee.setLogoutDeviceName(rs.getString("logout_device_name"));
				ee.setLatitudeLogin(rs.getString("latitude_login"));
				ee.setLongitudeLogin(rs.getString("longitude_login"));
				ee.setLatitudeLogout(rs.getString("latitude_logout"));
				ee.setLongitudeLogout(rs.getString("longitude_logout"));
				ee.setSelfie(rs.getString("selfie_path"));
				ee.setLogoutSelfie(rs.getString("logout_selfie_path"));
				list.add(ee);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The places an employee's app sent on a day (every day when none is given), in order. */
	public ArrayList<EmpInfo> gpsTrackingListByEmpUserId(String userId, Date searchDate) {
		ArrayList<EmpInfo> list = new ArrayList<>();
		String day = searchDate == null ? null : sdfForDb.format(searchDate);
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from gps_tracking where user_id=? and (? is null or date(tracking_date)=?) order by tracking_date,id", userId, day, day)) {
			int sno = 1;
			while (rs.next()) {
				EmpInfo ee = new EmpInfo();
				ee.setSno(sno++);
				ee.setStrTrackingDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(rs.getTimestamp("tracking_date")));
				ee.setLatitude(rs.getString("latitude"));
				ee.setLongitude(rs.getString("longitude"));
				list.add(ee);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	//---------------- HR: employees, attendance, salary payouts, DSAs and their commission ----------------

	/** The database server's current date and time (the date that salary screens start from). */
	public Date uniqueDate() {
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, "select now()")) {
			if (rs.next()) {
				return new Date(rs.getTimestamp(1).getTime());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new Date();
	}

	/** Adds an amount paid into a saving account (OD loans, salary, commission, transfers) to its balance; the rows changed. */
	public int increaseSavingAccountAmountForOdLoan(double amount, String accountNo) {
		return executeUpdate("update savingaccount set amount=ifnull(amount,0)+? where accountNo=?", amount, accountNo);
	}

	/**
	 * Records a salary payment to an employee in the salary ledger (a "Debit" row); cash and
	 * transfers clear at once, other modes wait for the cheque. Month and year name the salary
	 * month paid, "" when the payment is not for a given month.
	 */
	public int addSalaryPayout(String empId, double amount, String type, Date payDate, String paymentMode, String chequeNo, Date chequeDate, String bankName,
			String bankBranch, String description, int branchId, String month, String year) {
		return executeUpdate("insert into salary_ledger(empId,amount,type,payDate,payment_mode,chq_dd_no,chq_dd_date,bank_name,bank_branch,description,branch_id,month,year,chequeStatus,expenseId) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,'0')",
				empId, amount, type, dbDate(payDate), paymentMode, chequeNo, dbDate(chequeDate), bankName, bankBranch, description, branchId,
				month == null || month.equals("") ? null : Integer.valueOf(month), year == null || year.equals("") ? null : Integer.valueOf(year), chequeStatusForMode(paymentMode));
	}

	/** The active employees of a branch (value user name, label name). */
	public ArrayList<SelectItem> employeeList(int branchId, Connection conn) {
		return selectItems(conn, "select uname,name from employee where branch_id=? and status='active' order by name", branchId);
	}

	/** The branch an employee (by user name) works in, 0 when there is no such employee. */
	public int empBranchIdByEmpId(String uname, Connection conn) {
		return (int) firstNumber(conn, "select branch_id from employee where uname=? limit 1", uname);
	}

	/** The name of a designation, department or other HR master row (hrm_basic) by its id. */
	public String hrmBasicNameById(String id, Connection conn) {
		return firstValue(conn, "select name from hrm_basic where id=?", id);
	}

	/** One DSA row as the DSA screens show it. */
	DsaListInfo dsaRow(ResultSet rs, int sno) throws Exception {
		DsaListInfo dd = new DsaListInfo();
		dd.setSno(sno);
		dd.setId(rs.getString("id"));
		dd.setCode(rs.getString("code"));
		dd.setName(rs.getString("name"));
		dd.setMobile(rs.getString("mobile"));
		dd.setAddress(rs.getString("address"));
		dd.setCommission_type(rs.getString("commission_type") == null ? "" : rs.getString("commission_type"));
		dd.setCommission_value(rs.getDouble("commission_value"));
		return dd;
	}

	/** The active DSAs of a branch. */
	public ArrayList<DsaListInfo> viewAllDsa(int branchId, Connection conn) {
		ArrayList<DsaListInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select * from dsa where branch_id=? and status='active' order by id", branchId)) {
			while (rs.next()) {
				list.add(dsaRow(rs, list.size() + 1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The code the next DSA gets: one past the highest DSA id in use, "1" for the first. */
	public String dsaAccountNo(int branchId, Connection conn) {
		return String.valueOf((long) firstNumber(conn, "select ifnull(max(id),0)+1 from dsa"));
	}

	/** The rows of a DSA code with the commission each earns. */
	public ArrayList<LoanInfo> detailsList(String code) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, "select * from dsa where code=? and status='active' order by id", code)) {
			while (rs.next()) {
				LoanInfo ll = new LoanInfo();
				ll.setSno(list.size() + 1);
				ll.setId(rs.getString("id"));
				ll.setName(rs.getString("name"));
				ll.setCommissionType(rs.getString("commission_type"));
				ll.setCommission(rs.getDouble("commission_value"));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Changes a DSA row's name, mobile, address and commission; the rows changed. */
	public int updateDsa(String id, String name, String mobile, String address, String commissionType, double commission) {
		return executeUpdate("update dsa set name=?,mobile=?,address=?,commission_type=?,commission_value=? where id=?", name, mobile, address, commissionType, commission, id);
	}

	/** Removes a DSA row; the rows removed. */
	public int deletedsa(String id) {
		return executeUpdate("delete from dsa where id=?", id);
	}

	/** The commission credited to the DSAs of a branch (dsa_commission), newest first; the kind of credit is in commission_type. */
	public ArrayList<DsaListInfo> dsaCommisionList(int branchId, Connection conn) {
		ArrayList<DsaListInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select c.*,d.name as dsa_name from dsa_commission c left join dsa d on d.code=c.dsa_code where c.branch_id=? order by c.date desc,c.id desc", branchId)) {
			while (rs.next()) {
				DsaListInfo dd = new DsaListInfo();
				dd.setSno(list.size() + 1);
				dd.setId(rs.getString("id"));
				dd.setCode(rs.getString("dsa_code"));
				dd.setName(rs.getString("dsa_name"));
				dd.setAmount(rs.getDouble("amount"));
				dd.setDate(rs.getDate("date"));
				dd.setCommission_type(rs.getString("loan_type"));
				dd.setStatusNullCheck(rs.getString("loan_no"));
				dd.setEmiNo(rs.getString("emi_no") != null && rs.getString("emi_no").matches("\\d+") ? Integer.parseInt(rs.getString("emi_no")) : 0);
				list.add(dd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Credits a DSA by hand with commission of a kind on an account ("all" for none in particular); "i" when it is written, "e" otherwise. */
	public String addDsaCommision(int branchId, Connection conn, String type, String userNo, String emiNo, Date creditDate, double amount, String dsaCode) {
		int i = executeUpdate(conn, "insert into dsa_commission(branch_id,loan_type,loan_no,dsa_code,amount,date,emi_no,status) values(?,?,?,?,?,?,?,'active')", branchId, type, userNo, dsaCode, amount,
				dbDate(creditDate), emiNo);
		return i > 0 ? "i" : "e";
	}

	/** Removes one commission credit; the rows removed. */
	public int deleteFromDsaCommissionTableById(String id) {
		return executeUpdate("delete from dsa_commission where id=?", id);
	}

	/** A DSA's commission credits between two dates, as ledger credit rows. */
	public ArrayList<DsaListInfo> dsaCreditListFromDsaCommissionTable(String dsaCode, Date startDate, Date endDate) {
		return dsaLedgerRows("select id,date,amount,concat('Commission ',ifnull(loan_type,''),' ',ifnull(loan_no,'')) as particular from dsa_commission where dsa_code=? and date>=? and date<=? and status='active'",
				true, dsaCode, startDate, endDate);
	}

	/** What was paid back to a DSA (return_dsa) between two dates, as ledger debit rows. */
	public ArrayList<DsaListInfo> dsaDebitList(String dsaCode, Date startDate, Date endDate) {
		return dsaLedgerRows("select id,pay_date as date,amount,concat('Paid ',ifnull(payment_mode,''),' ',ifnull(description,'')) as particular from return_dsa where code=? and pay_date>=? and pay_date<=?",
				false, dsaCode, startDate, endDate);
	}

	ArrayList<DsaListInfo> dsaLedgerRows(String sql, boolean credit, String dsaCode, Date startDate, Date endDate) {
		ArrayList<DsaListInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, sql, dsaCode, dbDate(startDate), dbDate(endDate))) {
			while (rs.next()) {
				DsaListInfo dd = new DsaListInfo();
				dd.setId(rs.getString("id"));
				dd.setCode(dsaCode);
				dd.setDate(rs.getDate("date"));
				dd.setName(rs.getString("particular").trim());
				if (credit) {
					dd.setCreditAmount(rs.getDouble("amount"));
				} else {
					dd.setDebitAmount(rs.getDouble("amount"));
				}
				dd.setAmount(rs.getDouble("amount"));
				list.add(dd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Records commission paid out to a DSA; cash and transfers clear at once, other modes wait for the cheque. */
	public int addDSAReturn(String dsaCode, double amount, String description, Date payDate, String chequeNo, Date chequeDate, String bankName, String bankBranch,
			String paymentMode, int branchId) {
		return executeUpdate("insert into return_dsa(code,amount,description,pay_date,chq_dd_no,chq_dd_date,bank_name,bank_branch,payment_mode,branch_id,chequeStatus) values(?,?,?,?,?,?,?,?,?,?,?)",
				dsaCode, amount, description, dbDate(payDate), chequeNo, dbDate(chequeDate), bankName, bankBranch, paymentMode, branchId, chequeStatusForMode(paymentMode));
	}

	/** The emp_salary column that holds the deduction of a pay category ("PF", "ESIC" or any other for the other deductions). */
	String payDeductColumn(String category) {
		return "PF".equalsIgnoreCase(category) ? "total_pf_deduction" : "ESIC".equalsIgnoreCase(category) ? "total_esic_deduction" : "other_deduction";
	}

	/** What was deducted from an employee's salaries in a pay category. */
	public double employeePayDeductAmount(String category, String empId) {
		String v = ownValue("select sum(" + payDeductColumn(category) + ") from emp_salary where emp_id=? and salary_status='active'", empId);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** What a branch has already paid over in a pay category for an employee. */
	public double employeeSubmitPayDeductAmount(int branchId, String category, String empId) {
		String v = ownValue("select sum(amount) from emp_pay_deduct_submission where branch_id=? and category=? and emp_id=?", branchId, category, empId);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** Records a deducted amount paid over; cash clears at once, other modes wait for the cheque. */
	public int addEmplyeeSubmission(Date payDate, String category, String paymentMode, double amount, String chequeNo, String bankBranch, String bankName, Date chequeDate,
			String description, String empId, int branchId) {
		return executeUpdate("insert into emp_pay_deduct_submission(pay_date,category,payment_mode,amount,chq_dd_no,bank_branch,bank_name,chq_dd_date,description,emp_id,branch_id,chequeStatus) values(?,?,?,?,?,?,?,?,?,?,?,?)",
				dbDate(payDate), category, paymentMode, amount, chequeNo, bankBranch, bankName, dbDate(chequeDate), description, empId, branchId, chequeStatusForMode(paymentMode));
	}

	/** A query with the branch condition added, as the report methods' selectQueWithBranch builds it. */
	public String selectQueWithBranch(String query, int branchId) {
		return new elralia.DataBaseReportMethods().selectQueWithBranch(query, branchId);
	}

	//---------------- NACH mandates and the payment gateway ----------------

	/** Two decimals at most, for amounts that are rounded by formatting and parsing back. */
	public java.text.DecimalFormat df = new java.text.DecimalFormat("##.##");

	/** The branch of a personal (or other loanNo-keyed) loan. */
	public String selectBranchIdPersonalLoan(String loanNo) {
		return ownValue("select branch_id from personalloan where loanNo=? union all select branch_id from secure_loan where loanNo=?", loanNo, loanNo);
	}

	/** The branch of a group loan, found by its sub loan number or its loan number. */
	public String selectBranchIdGroupLoan(String loanNo) {
		return ownValue("select branch_id from grouploan where sub_loan_no=? or loanNo=?", loanNo, loanNo);
	}

	/** The branch of a loan of any of the tables that the mandates debit. */
	public String fetchBranchIdByLoanNo(String loanNo) {
		return ownValue("select branch_id from personalloan where loanNo=? union all select branch_id from secure_loan where loanNo=?"
				+ " union all select branch_id from grouploan where sub_loan_no=? or loanNo=?", loanNo, loanNo, loanNo, loanNo);
	}

	/** Whether a member already has a NACH mandate registration. */
	public boolean checkNachDetailByShareHolderNo(String shareHolderNo, Connection conn) {
		return !firstValue(conn, "select id from nach_mandate_reg_detail where shareholder_no=?", shareHolderNo).equals("");
	}

	/** Stores a member's NACH mandate registration form; it waits for approval as "pending". */
	public int addNachMandateRegDetail(String utilityCode, String mandateType, String umrnNo, Date mandateDate, String accountNo, String accountType,
			String ifscCode, String bankName, String collectionType, int amount, String reference1, String reference2, String frequency,
			Date debitStartDate, Date debitEndDate, String untillCancel, String name, String phoneNo, String mobileNo, String mailId,
			String shareHolderNo, String userId, int branchId) {
		return executeUpdate("insert into nach_mandate_reg_detail(utility_code,mandate_type,umrn_no,mandate_date,account_no,account_type,ifsc_code,bank_name,"
				+ "collection_type,amount,reference1,reference2,frequency,debit_start_date,debit_end_date,untill_cancel,name,phone_no,mobile_no,mail_id,"
				+ "shareholder_no,user_id,branch_id,status) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'pending')",
				utilityCode, mandateType, umrnNo, dbDate(mandateDate), accountNo, accountType, ifscCode, bankName, collectionType, amount, reference1,
				reference2, frequency, dbDate(debitStartDate), dbDate(debitEndDate), untillCancel, name, phoneNo, mobileNo, mailId, shareHolderNo, userId, branchId);
	}

	/** The NACH mandate registrations of a branch with the status searched for ("all" for every one). */
	public ArrayList<NachInfo> viewNachRegData(String searchType, int branchId) {
		ArrayList<NachInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from nach_mandate_reg_detail where branch_id=? and (?='all' or status=?) order by id",
						branchId, searchType == null ? "all" : searchType, searchType)) {
			while (rs.next()) {
				NachInfo nn = new NachInfo();
				nn.setSno(list.size() + 1);
				nn.setId(rs.getString("id"));
				nn.setName(rs.getString("name"));
				nn.setAmount(rs.getInt("amount"));
				nn.setRemark(rs.getString("remark"));
				nn.setUmrnNo(rs.getString("umrn_no"));
				nn.setUtilityCode(rs.getString("utility_code"));
				list.add(nn);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Whether a UMRN is already given to an active mandate registration of the branch. */
	public boolean checkUmrnNoDuplicacy(String umrnNo, int branchId) {
		return !ownValue("select id from nach_mandate_reg_detail where umrn_no=? and branch_id=? and status='active'", umrnNo, branchId).equals("");
	}

	/** Approves ("active") or rejects ("inactive") a mandate registration with its UMRN and remark. */
	public int updateNachMandateForm(String umrnNo, String remark, String status, String id) {
		return executeUpdate("update nach_mandate_reg_detail set umrn_no=?,remark=?,status=? where id=?", umrnNo, remark, status, id);
	}

	/** The banks that take e-NACH mandates, from the e-NACH live bank list. */
	public ArrayList<SelectItem> fetchBankCodeByNpci() {
		try {
			return new ArrayList<>(new DataBaseMethodsNaman().getNpcibankListFetch(true, ElbeNex.RequestType.CREATE));
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** A member's active RD accounts that a mandate can pay into. */
	public ArrayList<SelectItem> fetchRdForNachByMemberId(String shareHolderNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectItems(conn, "select user_no,concat(user_no,' - ',ifnull(installment_amount,'')) from customer_info where shareHolderNo=? and scheme_type='RD' and account_status='active' order by id",
					shareHolderNo);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** Every active RD account, with its member number. */
	public ArrayList<SelectItem> fetchAllRdForNach() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectItems(conn, "select user_no,concat(user_no,' - ',ifnull(shareHolderNo,'')) from customer_info where scheme_type='RD' and account_status='active' order by id");
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** The RD instalment of an RD account, 0 when there is none. */
	public double findRdinstallmentAmountByRdNumber(String rdNumber) {
		String v = ownValue("select installment_amount from customer_info where user_no=?", rdNumber);
		return v.trim().equals("") ? 0 : Double.parseDouble(v);
	}

	/** The loan of an e-NACH mandate, found by its UMRN or its merchant transaction reference. */
	public String fetchDataBymerchantId(String id) {
		return ownValue("select loan_no from nach_mandate_request where umrn=? or merchant_trxn_ref_id=? order by id desc", id, id);
	}

	/** Whether an e-NACH mandate (by its UMRN) also pays an RD instalment. */
	public boolean checkIfKjSubscriptionConnectedWithRd(String umrn) {
		return ownValue("select rd_connected from nach_mandate_request where umrn=? order by id desc", umrn).matches("1|true");
	}

	/** The RD account that an e-NACH mandate (by its UMRN) pays into. */
	public String findRdNumberByKjSubscriptionId(String umrn) {
		return ownValue("select rd_number from nach_mandate_request where umrn=? order by id desc", umrn);
	}

	/** The loan of a gateway subscription. */
	public String fetchDataBySubscriptionId(String subscriptionId) {
		return ownValue("select loan_no from subscriptions_overview where subscription_id=? order by id desc", subscriptionId);
	}

	/** Whether a gateway subscription also pays an RD instalment. */
	public boolean checkIfSubscriptionConnectedWithRd(String subscriptionId) {
		return ownValue("select rd_connected from subscriptions_overview where subscription_id=? order by id desc", subscriptionId).matches("1|true");
	}

	/** The RD account that a gateway subscription pays into. */
	public String findRdNumberBySubscriptionId(String subscriptionId) {
		return ownValue("select rd_number from subscriptions_overview where subscription_id=? order by id desc", subscriptionId);
	}

	/////////////////////////////// collection: paid against loans and deposits //////////////////////////////

	/** What is paid on a loan (group loans by sub loan number) up to a date, its approved cleared receipts. */
	public double amountPaid(String loanNo, Date endDate, Connection conn) {
		return firstNumber(conn, "select sum(amount) from loanpayment where loanNo=? and receipt_status='approved' and chequeStatus='cleared' and pay_date<=?",
				loanNo, sdfForDb.format(endDate));
	}

	/** What is paid on a loan from one date to another, both included. */
	public double amountWithInDateRange(String loanNo, Date startDate, Date endDate, Connection conn) {
		return firstNumber(conn, "select sum(amount) from loanpayment where loanNo=? and receipt_status='approved' and chequeStatus='cleared' and pay_date>=? and pay_date<=?",
				loanNo, sdfForDb.format(startDate), sdfForDb.format(endDate));
	}

	/** The active RD or DD accounts (scheme type) opened by a date, of one DSA unless dsaCode is "all"; branch -1 is every branch. */
	public ArrayList<String> listRdFd(Date endDate, String schemeType, int branchId, String dsaCode) {
		ArrayList<String> list = new ArrayList<>();
		boolean allDsa = dsaCode == null || dsaCode.equals("") || dsaCode.equalsIgnoreCase("all");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select user_no from customer_info where scheme_type=? and account_status='active' and office_date<=? and (?=-1 or branch_id=?)"
						+ (allDsa ? "" : " and dsa_code=?") + " order by id", allDsa ? new Object[] { schemeType, sdfForDb.format(endDate), branchId, branchId }
								: new Object[] { schemeType, sdfForDb.format(endDate), branchId, branchId, dsaCode })) {
			while (rs.next()) {
				list.add(rs.getString("user_no"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** What is paid into an RD/DD account up to a date. */
	public double rdAmountPaid(String userNo, Date endDate) {
		String v = ownValue("select sum(amount) from payment_receipt where user_no=? and date<=? and receipt_status='approved' and chequeStatus='cleared'", userNo,
				sdfForDb.format(endDate));
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** What is paid into an RD/DD account from one date to another, both included. */
	public double rdAmountWithInDateRange(String userNo, Date startDate, Date endDate) {
		return paidRdAmountBetweenDate(userNo, sdfForDb.format(startDate), sdfForDb.format(endDate));
	}

	/////////////////////////////// reports: loans //////////////////////////////

	/** The date (dd/MM/yyyy) of a loan's closing payment (the approved, cleared payment with EMI number -1), "" when it is not closed. */
	public String loanCloseDateStr(String loanNo, Connection conn) {
		String v = firstValue(conn, "select date(pay_date) from loanpayment where loanNo=? and emi_no='-1' and receipt_status='approved' and chequeStatus='cleared' order by id limit 1", loanNo);
		try {
			return v.equals("") ? "" : new SimpleDateFormat("dd/MM/yyyy").format(sdfForDb.parse(v));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The receipt of a loan's closing payment (EMI number -1), empty when it is not closed. */
	public LoanEmiReceiptInfo loanCloserReceiptInfo(String loanNo) {
		LoanEmiReceiptInfo rr = new LoanEmiReceiptInfo();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from loanpayment where loanNo=? and emi_no='-1' and receipt_status='approved' order by id desc limit 1", loanNo)) {
			if (rs.next()) {
				rr.setId(rs.getString("id"));
				rr.setLoanNo(rs.getString("loanNo"));
				rr.setLoanType(rs.getString("loanType"));
				rr.setReceipt_no(rs.getString("receipt_no"));
				rr.setAmount(rs.getDouble("amount"));
				rr.setInterestAmount(rs.getDouble("interestAmount"));
				rr.setPenalty(rs.getDouble("penalty"));
				rr.setPay_mode(rs.getString("pay_mode"));
				rr.setPay_date(rs.getDate("pay_date"));
				rr.setStatus(rs.getString("chequeStatus"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rr;
	}

	/** The instant-loan lenders or borrowers (borrower_lender of that type) of the branch: value id, label name. */
	public ArrayList<SelectItem> allBorrowerOrLenderList(int branchId, String type) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectItems(conn, "select id,name from borrower_lender where type=? and branch_id=? order by name", type, branchId);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** The branch's approved loans of a table: value the loan number (a group member's sub loan number), label "number - name". */
	public ArrayList<SelectItem> loanNoList(String loanType, int branchId) {
		String no = loanNoColumn(loanType);
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectItems(conn, "select l." + no + ",concat(l." + no + ",' - ',ifnull(s.first_applicantName,'')) from " + loanType
					+ " l left join shareholder_info s on s.shareholderno=l.shareholderno where l.branch_id=? and l.status='Approve' order by l.id", branchId);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/**
	 * The penalty of each approved loan of a table: what is charged (calculatePenaltyAndChequeBounceCharges),
	 * what is paid, what is waived (the discounts of its penalty incomes) and what is left.
	 */
	public ArrayList<LoanInfo> penaltyOfallApproveLoanNo(int branchId, String loanType) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			int sno = 1;
			for (LoanInfo ll : loanRows(conn, loanType, "l.branch_id=? and l.status='Approve'", branchId)) {
				String loanNo = ll.getSubLoanNo();
				double penalty = calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty", loanType, conn);
				double paid = totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
				double discount = firstNumber(conn, "select sum(discount) from income_table where loan_no=? and item='Receive Penalty' and status='active'", loanNo);
				ll.setSno(sno++);
				ll.setLoanNo(loanNo);
				ll.setPenalty(round2(penalty));
				ll.setPenaltyPaid(round2(paid));
				ll.setPenaltyDiscount(round2(discount));
				ll.setPenaltyDue(round2(penalty - paid - discount));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The penalty received on a loan on one day (yyyy-MM-dd). */
	public double penaltyAmountReceiveByLoanNoAndDate(String loanNo, String date, Connection conn) {
		return firstNumber(conn, "select sum(amount) from income_table where loan_no=? and item='Receive Penalty' and income_date=? and status='active'", loanNo, date);
	}

	/** The numbers of terms that the approved loans of a table have: value and label the terms. */
	public ArrayList<SelectItem> termsSelectItemListFormLoanTable(String loanType, Connection conn) {
		return selectItems(conn, "select distinct terms,terms from " + loanType + " where status='Approve' and terms is not null order by terms+0");
	}

	/** The branch's approved loans of a table with that many terms. */
	public ArrayList<LoanInfo> loanListTermsWise(int branchId, String loanType, String terms, Connection conn) {
		ArrayList<LoanInfo> list = loanRows(conn, loanType, "l.branch_id=? and l.status='Approve' and l.terms=?", branchId, terms);
		int sno = 1;
		for (LoanInfo ll : list) {
			ll.setSno(sno++);
		}
		return list;
	}

	/** Puts into each loan's emiMap, under each EMI number of the list, what is paid on that EMI ("" when nothing). */
	public void calculateLoanEMiRecord(ArrayList<SelectItem> emiTermsList, ArrayList<LoanInfo> list, Connection conn) {
		for (LoanInfo ll : list) {
			java.util.Map<String, String> map = new java.util.HashMap<>();
			ArrayList<LoanInfo> emis = loanInstallment(ll.getTableName(), ll.getSubLoanNo(), conn);
			for (SelectItem si : emiTermsList) {
				int n = Integer.parseInt(String.valueOf(si.getValue()));
				double paid = n <= emis.size() ? emis.get(n - 1).getPaidAmount() : 0;
				map.put(String.valueOf(si.getValue()), paid > 0 ? String.valueOf(paid) : "");
			}
			ll.setEmiMap(map);
		}
	}

	/** The branch's RD, FD or DD accounts that mature between the two dates, both included. */
	public ArrayList<UserInfo> showUserByMaturityBetweenDate(int branchId, Date startDate, Date endDate, String schemeType) {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select c.*,s.first_applicantName,s.mobile from customer_info c left join shareholder_info s on s.shareholderno=c.shareHolderNo"
						+ " where c.branch_id=? and c.scheme_type=? and c.maturity_date>=? and c.maturity_date<=? order by c.maturity_date", branchId, schemeType,
						sdfForDb.format(startDate), sdfForDb.format(endDate))) {
			SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
			int sno = 1;
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setSno(sno++);
				uu.setUser_no(rs.getString("user_no"));
				uu.setShareHolderNo(rs.getString("shareHolderNo"));
				uu.setFirst_applicantName(rs.getString("first_applicantName"));
				uu.setContactNo(rs.getString("mobile"));
				uu.setScheme_type(rs.getString("scheme_type"));
				uu.setInstallment_amount(rs.getDouble("installment_amount"));
				uu.setMaturity_value(rs.getDouble("maturity_value"));
				uu.setMaturity_date(sdfForDb.parse(rs.getString("maturity_date")));
				uu.setEntryDateStr(dmy.format(uu.getMaturity_date()));
				uu.setAccount_status(rs.getString("account_status"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The branch's running loans of a table whose last EMI falls between the two dates, with what is left to pay. */
	public ArrayList<UserInfo> upcomingLoanClosureReportByDate(int branchId, Date startDate, Date endDate, String loanType) {
		ArrayList<UserInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			int sno = 1;
			for (LoanInfo ll : loanRows(conn, loanType, "l.branch_id=? and l.status='Approve' and l.paidStatus='unpaid'", branchId)) {
				ArrayList<Date> dates = loanEmiDates(ll.getFrequencyVal(), ll.getTerms(), ll.getEmiDate(), ll.getApprovalDate(), ll.getSubLoanNo(), conn);
				if (dates.isEmpty()) {
					continue;
				}
				Date last = sqlDate(dates.get(dates.size() - 1));
				if (last.before(sqlDate(startDate)) || last.after(sqlDate(endDate))) {
					continue;
				}
				UserInfo uu = new UserInfo();
				uu.setSno(sno++);
				uu.setLoanNo(ll.getSubLoanNo());
				uu.setShareHolderNo(ll.getShareHolderNo());
				uu.setFirst_applicantName(ll.getApplicantName());
				uu.setContactNo(ll.getContactNo());
				uu.setLoanAmount(Double.parseDouble(ll.getLoanAmount() == null ? "0" : ll.getLoanAmount()));
				uu.setEmiAmount(ll.getInstallAmount());
				uu.setTerms(ll.getTerms());
				uu.setEntryDate(last);
				uu.setEntryDateStr(dmy.format(last));
				double paid = loanPaidAmountByUser(loanType, ll.getSubLoanNo(), conn);
				uu.setTotalPaid(paid);
				uu.setAmount(round2(ll.getInstallAmount() * ll.getTerms() - ll.getDiscount() - paid));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The centers with a running group loan whose EMI falls between the two dates. */
	public ArrayList<SelectItem> centerListForUpcomingEMI(int branchId, Date startDate, Date endDate) {
		return centerListForUpcomingEMIForApp(branchId, startDate, endDate);
	}

	/** The centers with a running group loan past its tenure: its last EMI date is before the start date. */
	public ArrayList<SelectItem> overTimeCenterListForUpcomingEMI(int branchId, Date startDate, Date endDate) {
		ArrayList<SelectItem> list = new ArrayList<>();
		java.util.LinkedHashSet<String> centers = new java.util.LinkedHashSet<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (LoanInfo ll : groupActList(branchId, conn)) {
				ArrayList<Date> dates = loanEmiDates(ll.getFrequencyVal(), ll.getTerms(), ll.getEmiDate(), ll.getApprovalDate(), ll.getSubLoanNo(), conn);
				if (!dates.isEmpty() && sqlDate(dates.get(dates.size() - 1)).before(sqlDate(startDate)) && ll.getCenter() != null && centers.add(ll.getCenter())) {
					list.add(new SelectItem(ll.getCenter(), centerNameById(ll.getCenter(), conn)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Sends a message through the WhatsApp gateway of the settings; 1 when it answered. */
	public int runWhatsAppUrl(String contactNo, String message, Connection conn) {
		return runWhatsAppDirect(contactNo, message, conn);
	}

	/** The branch's payment QR image (firm_detail.qr_photo_path) with the file view path before it, "" when none. */
	public String qrCodeScanImage(int branchId) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return filePath(fileViewPathDetail(conn), firstValue(conn, "select qr_photo_path from firm_detail where id=?", branchId));
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** A member's photo with the file view path before it, "" when none. */
	public String applicantPhotoByShareHolderNo(String shareHolderNo, Connection conn) {
		return filePath(fileViewPathDetail(conn), firstValue(conn, "select applicant_photo from shareholder_info where shareholderno=?", shareHolderNo));
	}

	/** The RD installments that a member pays with the EMIs: the installments of the member's active RD accounts of the branch. */
	public double RdAmountByshareHolderNo(int branchId, String shareHolderNo) {
		String v = ownValue("select sum(installment_amount) from customer_info where branch_id=? and shareHolderNo=? and scheme_type='RD' and account_status='active'", branchId, shareHolderNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** The running group loans of the branch (of one DSA unless "all"), with the centers they meet in, whose EMI falls on the day. */
	ArrayList<LoanInfo> groupLoansDueOn(int branchId, Date day, String dsaCode, Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		for (LoanInfo ll : groupActList(branchId, conn)) {
			if (dsaCode != null && !dsaCode.equals("") && !dsaCode.equalsIgnoreCase("all") && !dsaCode.equals(ll.getDsacode())) {
				continue;
			}
			for (Date d : loanEmiDates(ll.getFrequencyVal(), ll.getTerms(), ll.getEmiDate(), ll.getApprovalDate(), ll.getSubLoanNo(), conn)) {
				if (sqlDate(d).equals(sqlDate(day))) {
					list.add(ll);
					break;
				}
			}
		}
		return list;
	}

	/** The centers that meet on a day: those with a running group loan (of one DSA unless "all") whose EMI falls on it. */
	public ArrayList<SelectItem> centerListForCenterMeeting(int branchId, Date day, String dsaCode) {
		ArrayList<SelectItem> list = new ArrayList<>();
		java.util.LinkedHashSet<String> centers = new java.util.LinkedHashSet<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (LoanInfo ll : groupLoansDueOn(branchId, day, dsaCode, conn)) {
				if (ll.getCenter() != null && centers.add(ll.getCenter())) {
					list.add(new SelectItem(ll.getCenter(), centerNameCodeById(ll.getCenter(), conn)));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The centers that meet on a day, a row each: its name, time, DSA, the loans due and the EMIs they bring. */
	public ArrayList<UserInfo> centerListForCenterMeeting2(int branchId, Date day) {
		java.util.LinkedHashMap<String, UserInfo> rows = new java.util.LinkedHashMap<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (LoanInfo ll : groupLoansDueOn(branchId, day, "all", conn)) {
				UserInfo uu = rows.get(ll.getCenter());
				if (uu == null) {
					CenterInfo cc = selectedCenterInfo(ll.getCenter());
					uu = new UserInfo();
					uu.setSno(rows.size() + 1);
					uu.setCenterName(centerNameCodeById(ll.getCenter(), conn));
					uu.setDetail(cc.getCenterTime());
					uu.setDsaName(cc.getDsaName());
					uu.setDayOfWeek(new SimpleDateFormat("EE").format(day));
					uu.setStrPayOutDate(new SimpleDateFormat("dd/MM/yyyy").format(day));
					rows.put(ll.getCenter(), uu);
				}
				uu.setTerms(uu.getTerms() + 1);
				uu.setAmount(round2(uu.getAmount() + ll.getInstallAmount()));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new ArrayList<>(rows.values());
	}

	/** The group loan numbers running in a center: value and label the group loan number. */
	public ArrayList<SelectItem> groupNoListCenterCardMultiple(String center) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectItems(conn, "select distinct loanNo,loanNo from grouploan where center=? and status='Approve' and paidStatus='unpaid' order by loanNo", center);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** The EMI dates of a group loan of a center, a row each (numbered, dated in emiPaidDate and ins_date), from its first member's schedule. */
	public ArrayList<InstallmentInfo> emiListForCenterCardMultiple(String center, String groupNo) {
		ArrayList<InstallmentInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			ArrayList<LoanInfo> members = loanRows(conn, "grouploan", "l.center=? and l.loanNo=?", center, groupNo);
			if (members.isEmpty()) {
				return list;
			}
			LoanInfo ll = members.get(members.size() - 1);
			SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
			int sno = 1;
			for (Date d : loanEmiDates(ll.getFrequencyVal(), ll.getTerms(), ll.getEmiDate(), ll.getApprovalDate(), ll.getSubLoanNo(), conn)) {
				InstallmentInfo ii = new InstallmentInfo();
				ii.setSno(sno++);
				ii.setEmiPaidDate(d);
				ii.setInstlmntDate(d);
				ii.setIns_date(dmy.format(d));
				list.add(ii);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The members of a group loan, a row each: sub loan number, amount, name, relative, mobile, EMI, terms and RD account. */
	public ArrayList<LoanInfo> groupMemberDetailForCenterCardMultiple(String groupNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			ArrayList<LoanInfo> list = loanRows(conn, "grouploan", "l.loanNo=? and l.status='Approve'", groupNo);
			java.util.Collections.reverse(list);
			for (LoanInfo ll : list) {
				UserInfo uu = memberBasicDetail(ll.getShareHolderNo(), conn);
				ll.setName(uu.getName());
				ll.setFatherHusbandName(uu.getFather_husband_name());
				ll.setMobile(uu.getMobile());
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/**
	 * The amounts of a center card: each member's RD installment (of the RD account named on the
	 * loan, else of the member's active RD accounts) as rdEmiAmtDue, and on each EMI row the
	 * members' EMIs (installment_amount) and with the RD installments (tot_sum).
	 */
	public void calculateCenterCardAmount(ArrayList<LoanInfo> gList, ArrayList<InstallmentInfo> list, Connection conn) {
		double emis = 0, rds = 0;
		for (LoanInfo ll : gList) {
			double rd = ll.getRd_fdNo() != null && !ll.getRd_fdNo().equals("")
					? firstNumber(conn, "select installment_amount from customer_info where user_no=?", ll.getRd_fdNo())
					: firstNumber(conn, "select sum(installment_amount) from customer_info where shareHolderNo=? and scheme_type='RD' and account_status='active'", ll.getShareHolderNo());
			ll.setRdEmiAmtDue(rd);
			emis += ll.getEmiAmount();
			rds += rd;
		}
		for (InstallmentInfo ii : list) {
			ii.setInstallment_amount(round2(emis));
			ii.setTot_sum(round2(emis + rds));
		}
	}

	/** The branch's running daily loans (365 EMIs a year) of every loan table, of one DSA unless "all", a row each. */
	public ArrayList<UserInfo> dailyLoanListForBranchReport(String searchType, String dsaCode, int branchId, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<>();
		for (String[] t : LOAN_TABLES) {
			for (LoanInfo ll : loanRows(conn, t[0], "l.branch_id=? and l.status='Approve' and l.paidStatus='unpaid' and l.frequency in ('365','365.0') and (?='all' or l.dsacode=?)",
					branchId, dsaCode, dsaCode)) {
				UserInfo uu = new UserInfo();
				uu.setSno(list.size() + 1);
				uu.setAccountNo(ll.getSubLoanNo());
				uu.setLoanNo(ll.getSubLoanNo());
				uu.setShareHolderNo(ll.getShareHolderNo());
				uu.setFirst_applicantName(ll.getApplicantName());
				uu.setType(t[0]);
				uu.setAmount(ll.getInstallAmount());
				list.add(uu);
			}
		}
		return list;
	}

	/** The branch's active DD accounts, of one DSA unless "all", a row each. */
	public ArrayList<UserInfo> dailyDepositListForBranchReport(String searchType, String dsaCode, int branchId, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select c.*,s.first_applicantName from customer_info c left join shareholder_info s on s.shareholderno=c.shareHolderNo"
				+ " where c.branch_id=? and c.scheme_type='DD' and c.account_status='active' and (?='all' or c.dsa_code=?) order by c.id", branchId, dsaCode, dsaCode)) {
			while (rs.next()) {
				UserInfo uu = new UserInfo();
				uu.setSno(list.size() + 1);
				uu.setAccountNo(rs.getString("user_no"));
				uu.setUser_no(rs.getString("user_no"));
				uu.setShareHolderNo(rs.getString("shareHolderNo"));
				uu.setFirst_applicantName(rs.getString("first_applicantName"));
				uu.setType("DD");
				uu.setAmount(rs.getDouble("installment_amount"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Puts into each row's emiMap, under each day's value (yyyy-MM-dd), what was received on it that
	 * day: approved, cleared loan payments for a loan row, approved, cleared receipts for a DD row;
	 * the row's totalAmount is the sum over the days.
	 */
	public void calculateDailyLoanAndDDReceiveAmount(ArrayList<SelectItem> dateList, ArrayList<UserInfo> list, Connection conn) {
		for (UserInfo uu : list) {
			java.util.Map<String, String> map = new java.util.HashMap<>();
			double total = 0;
			for (SelectItem day : dateList) {
				double amt = "DD".equals(uu.getType())
						? firstNumber(conn, "select sum(amount) from payment_receipt where user_no=? and date(date)=? and receipt_status='approved' and chequeStatus='cleared'", uu.getAccountNo(), day.getValue())
						: firstNumber(conn, "select sum(amount) from loanpayment where loanNo=? and date(pay_date)=? and receipt_status='approved' and chequeStatus='cleared'", uu.getAccountNo(), day.getValue());
				map.put(String.valueOf(day.getValue()), amt > 0 ? String.valueOf(round2(amt)) : "");
				total += amt;
			}
			uu.setEmiMap(map);
			uu.setTotalAmount(round2(total));
		}
	}

	/** Puts a denied loan ("notApprove") of the branch back into the approval list ("pending"); 1 when done. */
	public int againReverseForApproval(String loanNo, String loanType, int branchId) {
		return executeUpdate("update " + loanType + " set status='pending' where " + loanNoColumn(loanType) + "=? and branch_id=? and status='notApprove'", loanNo, branchId);
	}

	/** The file charge of a loan, looked up through every loan table; "0" when none. */
	public String fileChargeByLoanNo(String loanNo, Connection conn) {
		for (String[] t : LOAN_TABLES) {
			String v = firstValue(conn, "select " + (t[0].equals("grouploan") ? "filecharge" : "fileCharge") + " from " + t[0] + " where " + loanNoColumn(t[0]) + "=?", loanNo);
			if (!v.equals("")) {
				return v;
			}
		}
		return "0";
	}

	/**
	 * Sets the status of a loan's active income entry of an item ("File Charge", ...), e.g. back to
	 * "pending" when its disbursement is reverted; a given date becomes the entry's date. The count
	 * of entries changed.
	 */
	public int updateIncomeTableSelectedActiveEntryStatus(String item, String status, String loanNo, Connection conn, Date date) {
		return executeUpdate(conn, "update income_table set status=?,income_date=ifnull(?,income_date) where item=? and loan_no=? and status='active'", status,
				date == null ? null : sdfForDb.format(date), item, loanNo);
	}

	/**
	 * The EMIs of a loan covered before and after one of its payments: temp1 of the first row the
	 * whole EMIs that the approved payments before it cover, temp2 of the second those that they
	 * cover with it (amount added when the payment is not yet approved).
	 */
	public ArrayList<LoanInfo> findInstallmentNoForLoan(String loanType, String loanNo, int id, double amount) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			double emi = firstNumber(conn, "select emi from " + loanType + " where " + loanNoColumn(loanType) + "=?", loanNo);
			if (emi <= 0) {
				return list;
			}
			String paid = "select sum(amount) from loanpayment where loanNo=? and receipt_status='approved' and chequeStatus='cleared' and id";
			double before = firstNumber(conn, paid + "<?", loanNo, id);
			double with = firstNumber(conn, paid + "<=?", loanNo, id);
			if (with == before) {
				with += amount;
			}
			LoanInfo b = new LoanInfo();
			b.setTemp1((int) Math.floor(round2(before / emi)));
			LoanInfo a = new LoanInfo();
			a.setTemp2((int) Math.floor(round2(with / emi)));
			list.add(b);
			list.add(a);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	//---------------- instant loans, instant borrowing and OD loans ----------------

	/** An instant record's amount as its readers parse it: whole rupees without ".0". */
	String instantAmount(double amount) {
		return java.math.BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
	}

	/** The number the next borrower or lender name is saved under; both kinds share borrower_lender's ids. */
	public int nextNo(String type, int branchId) {
		String v = ownValue("select ifnull(max(id),0)+1 from borrower_lender");
		return v.equals("") ? 1 : (int) Double.parseDouble(v);
	}

	/** Saves a borrower or lender name under its number; the rows written. */
	public int addBorrowerLenderName(int no, String name, String type, int branchId) {
		return executeUpdate("insert into borrower_lender(id,name,type,branch_id) values(?,?,?,?)", no, name, type, branchId);
	}

	/** What a borrower was lent ("credit") or was paid back ("debit"), cleared and pending cheques both counted. */
	public int checkInstantBorrowAmount(String borrowerId, String status, int branchId) {
		String v = ownValue("select sum(amount) from borrower_record where borrower_id=? and status=? and branch_id=? and chequeStatus in ('cleared','pending')", borrowerId, status, branchId);
		return v.equals("") ? 0 : (int) Double.parseDouble(v);
	}

	/** What was lent to a lender ("credit") or came back from him ("debit"), cleared and pending cheques both counted. */
	public int checkInstantLoanAmount(int branchId, String lenderId, String status) {
		String v = ownValue("select sum(amount) from lender_record where lender_id=? and status=? and branch_id=? and chequeStatus in ('cleared','pending')", lenderId, status, branchId);
		return v.equals("") ? 0 : (int) Double.parseDouble(v);
	}

	/**
	 * Records money borrowed ("credit") or paid back ("debit"); the rows written. Cash clears at
	 * once with the bank "N/A", any other mode waits for its cheque in the bank chosen (bank_table id).
	 */
	public int addInstantBorrow(String borrowerId, double amount, String description, Date borrowDate, String status, String chequeNo, Date chequeDate,
			String bankName, String bankBranch, String paymentMode, int branchId) {
		boolean cash = paymentMode == null || paymentMode.equalsIgnoreCase("cash");
		return executeUpdate("insert into borrower_record(borrower_id,amount,description,borrow_date,status,chq_dd_no,chq_dd_date,bank_name,bank_branch,payment_mode,chequeStatus,branch_id) values(?,?,?,?,?,?,?,?,?,?,?,?)",
				borrowerId, instantAmount(amount), description, dbDate(borrowDate), status, cash ? "" : chequeNo, cash ? null : dbDate(chequeDate),
				cash ? "N/A" : bankName, cash ? "" : bankBranch, paymentMode, chequeStatusForMode(paymentMode), branchId);
	}

	/** Records money lent ("credit") or paid back ("debit") to a lender, as addInstantBorrow does for borrowers. */
	public int addInstantLoan(int branchId, String lenderId, double amount, String description, Date lenderDate, String status, String chequeNo, Date chequeDate,
			String bankName, String bankBranch, String paymentMode) {
		boolean cash = paymentMode == null || paymentMode.equalsIgnoreCase("cash");
		return executeUpdate("insert into lender_record(lender_id,amount,description,lender_date,status,chq_dd_no,chq_dd_date,bank_name,bank_branch,payment_mode,chequeStatus,branch_id) values(?,?,?,?,?,?,?,?,?,?,?,?)",
				lenderId, instantAmount(amount), description, dbDate(lenderDate), status, cash ? "" : chequeNo, cash ? null : dbDate(chequeDate),
				cash ? "N/A" : bankName, cash ? "" : bankBranch, paymentMode, chequeStatusForMode(paymentMode), branchId);
	}

	public int deleteInstantBorrow(elralia.BorrowerLenderInfo row) {
		return executeUpdate("delete from borrower_record where id=?", row.getId());
	}

	public int deleteInstantLoan(elralia.BorrowerLenderInfo row) {
		return executeUpdate("delete from lender_record where id=?", row.getId());
	}

	/** The plans an OD loan is given on: the branch's loan plans. */
	public ArrayList<SelectItem> allPlansForOdLoan(int branchId, Connection conn) {
		return selectItems(conn, "select id,plan_name from plan where branch_id=? and type='Loan' order by id", branchId);
	}

	/** The yearly interest rate of the plan an OD loan is given on. */
	public double interestForLoan(String planId, Connection conn) {
		return firstNumber(conn, "select interest from plan where id=?", planId);
	}

	/** The name of the plan an OD loan is given on. */
	public String planSchemeType(String planId) {
		return ownValue("select plan_name from plan where id=?", planId);
	}

	/** The next personal loan number of the branch, "" for the first. */
	public String personalLoanNo(int branchId) {
		return nextLoanNo("personalloan", branchId);
	}

	/** The next OD loan number, 1 for the first; numbers are unique over all branches. */
	public String odLoanNo(int branchId) {
		String v = ownValue("select max(cast(od_loan_no as unsigned)) from od_loan");
		return String.valueOf(v.equals("") ? 1 : Long.parseLong(v) + 1);
	}

	/** A member's active RD/FD/DD accounts: value the account number, label number and scheme. */
	public ArrayList<SelectItem> selectedListInDeposit(String shareHolderNo, Connection conn) {
		return selectItems(conn, "select user_no,concat(user_no,' - ',ifnull(scheme_type,'')) from customer_info where shareHolderNo=? and account_status='active' order by id", shareHolderNo);
	}

	/** The deposit number itself when an active OD loan is drawn against it, else "". */
	public String depoasitNoBYUserNo(String userNo) {
		return ownValue("select deposit_no from od_loan where deposit_no=? and status='active' limit 1", userNo);
	}

	/**
	 * A member's RD/FD/DD account for an OD loan, null when the member holds no such account. Its
	 * odAmount is what has been paid into it (approved receipts with cleared cheques).
	 */
	public UserInfo selectedInfoForDepositList(String shareHolderNo, String userNo, Connection conn) {
		try (ResultSet rs = query(conn, "select * from customer_info where shareHolderNo=? and user_no=?", shareHolderNo, userNo)) {
			if (!rs.next()) {
				return null;
			}
			UserInfo uu = new UserInfo();
			uu.setId(rs.getString("id"));
			uu.setUser_no(rs.getString("user_no"));
			uu.setShareHolderNo(rs.getString("shareHolderNo"));
			uu.setPlan_no(rs.getString("plan_no"));
			uu.setPlanName(planNameByPlanId(rs.getString("plan_no"), conn));
			uu.setScheme_type(rs.getString("scheme_type"));
			uu.setTerms(rs.getInt("terms"));
			uu.setFrequency(rs.getInt("frequency"));
			uu.setFrequencyLabel(frequencyLabel(String.valueOf(rs.getInt("frequency"))));
			uu.setApplicant_fees(rs.getDouble("applicant_fees"));
			uu.setInstallment_amount(rs.getDouble("installment_amount"));
			uu.setInterest(rs.getDouble("interest"));
			uu.setMaturity_date(rs.getDate("maturity_date"));
			uu.setMaturity_value(rs.getDouble("maturity_value"));
			uu.setOffice_date(rs.getDate("office_date"));
			uu.setOdAmount(paidAmountByUser(userNo, conn));
			return uu;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The balance of a saving account. */
	public double totalSavingAmount(String accountNo) {
		return acconuntHolderAmountByAccountNo(accountNo);
	}

	/**
	 * Records an OD loan drawn against a deposit (status "active"); "i" when it is written, "" when
	 * not. submittedBank is the company bank (bank_table id) it was paid from.
	 */
	public String addOdLoan(int branchId, Date odLoanDate, double odAmount, String shareHolderNo, String depositNo, double odInterest, String payMode,
			String bankName, String chequeNo, Date chequeDate, String odLoanNo, String depositType, String odScheme, String savingAccountNo, String submittedBank,
			Connection conn) {
		int n = executeUpdate(conn, "insert into od_loan(branch_id,od_loan_date,od_amount,share_holder_no,deposit_no,od_interest,paymentmode,bank_name,chq_no,chq_date,od_loan_no,deposit_type,od_scheme,saving_account_no,submitted_bank,status) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'active')",
				branchId, dbDate(odLoanDate), odAmount, shareHolderNo, depositNo, odInterest, payMode, bankName, chequeNo, dbDate(chequeDate), odLoanNo, depositType,
				odScheme, savingAccountNo, submittedBank);
		return n > 0 ? "i" : "";
	}

	/** Records the return of an OD loan, interest included (status "active"); "i" when it is written. */
	public String addOdLoanReturn(int branchId, Date returnDate, double returnAmount, String shareHolderNo, String depositNo, double returnInterest, String payMode,
			String bankName, String chequeNo, Date chequeDate, String odLoanNo, String depositType, String odScheme, String savingAccountNo, String submittedBank,
			Connection conn) {
		int n = executeUpdate(conn, "insert into od_loan_return(branch_id,od_return_date,od_return_amount,share_holder_no,deposit_no,od_return_interest,paymentmode,bank_name,chq_no,chq_date,od_loan_no,deposit_type,od_scheme,saving_account_no,submitted_bank,status) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'active')",
				branchId, dbDate(returnDate), returnAmount, shareHolderNo, depositNo, returnInterest, payMode, bankName, chequeNo, dbDate(chequeDate), odLoanNo, depositType,
				odScheme, savingAccountNo, submittedBank);
		return n > 0 ? "i" : "";
	}

	/** Closes an OD loan once it is returned, which frees its deposit. */
	public int updateStatusInOdLoan(String odLoanNo, String depositNo, Connection conn) {
		return executeUpdate(conn, "update od_loan set status='close' where od_loan_no=? and deposit_no=? and status='active'", odLoanNo, depositNo);
	}

	/** The active OD loans of a branch with their members' names. */
	public ArrayList<LoanInfo> odLoanDetails(int branchId, Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (ResultSet rs = query(conn, "select * from od_loan where branch_id=? and status='active' order by id", branchId)) {
			while (rs.next()) {
				LoanInfo ll = new LoanInfo();
				ll.setSno(list.size() + 1);
				ll.setOdLoanId(rs.getString("id"));
				ll.setOdLoanNo(rs.getString("od_loan_no"));
				ll.setShareHolderNo(rs.getString("share_holder_no"));
				ll.setApplicantName(shareHolderNameByShareHolderNo(rs.getString("share_holder_no"), conn));
				ll.setOdLoanDate(rs.getDate("od_loan_date"));
				ll.setStrOdDate(rs.getDate("od_loan_date") == null ? "" : dmy.format(rs.getDate("od_loan_date")));
				ll.setOdAmount(rs.getDouble("od_amount"));
				ll.setOdInterest(rs.getDouble("od_interest"));
				ll.setPaymentMode(rs.getString("paymentmode"));
				ll.setBankName(rs.getString("bank_name"));
				ll.setBankId(rs.getString("submitted_bank"));
				ll.setChqNo(rs.getString("chq_no"));
				ll.setChqDate(rs.getDate("chq_date"));
				ll.setChqDateStr(rs.getDate("chq_date") == null ? "" : dmy.format(rs.getDate("chq_date")));
				ll.setDepositNo(rs.getString("deposit_no"));
				ll.setOdLoanDepositType(rs.getString("deposit_type"));
				ll.setOdScheme(rs.getString("od_scheme"));
				ll.setSavingAccountNo(rs.getString("saving_account_no"));
				ll.setStatus(rs.getString("status"));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Deletes an OD loan; "i" when it was there. */
	public String deleteOdLoan(String odLoanNo) {
		return executeUpdate("delete from od_loan where od_loan_no=?", odLoanNo) > 0 ? "i" : "";
	}

	/** Takes an amount out of a saving account's balance (a deleted OD loan, a transfer to another account); the rows changed. */
	public int decreaseSavingAccountAmountForOdLoan(double amount, String accountNo) {
		return executeUpdate("update savingaccount set amount=ifnull(amount,0)-? where accountNo=?", amount, accountNo);
	}

	/** Records the withdrawal that takes a deleted OD loan back out of the saving account; the rows written. */
	public int userWithdrawalForOdLoan(String accountNo, String amount, Date date, String paymentMode, String chequeNo, Date chequeDate, String bankName,
			String status, String bankBranch, int branchId) {
		return userWithdrwal(branchId, accountNo, amount, date, paymentMode, chequeNo, chequeDate, bankName, bankBranch, status, "OD Loan Delete", "");
	}

	/**
	 * The branch's OD loans drawn between two dates, of one status ("active", "close") or "all",
	 * each with what has come back on it (od_loan_return: amount and interest) and its last return date.
	 */
	public ArrayList<LoanInfo> odLoanReport(int branchId, Date startDate, Date endDate, String statusType, Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		String all = statusType == null || statusType.equals("") ? "all" : statusType;
		try (ResultSet rs = query(conn, "select o.*,(select sum(r.od_return_amount) from od_loan_return r where r.od_loan_no=o.od_loan_no and r.status='active') as ret_amount,"
				+ "(select sum(r.od_return_interest) from od_loan_return r where r.od_loan_no=o.od_loan_no and r.status='active') as ret_interest,"
				+ "(select max(r.od_return_date) from od_loan_return r where r.od_loan_no=o.od_loan_no and r.status='active') as ret_date"
				+ " from od_loan o where o.branch_id=? and o.od_loan_date>=? and o.od_loan_date<=? and (?='all' or o.status=?) order by o.od_loan_date,o.id",
				branchId, sdfForDb.format(startDate), sdfForDb.format(endDate), all, all)) {
			while (rs.next()) {
				LoanInfo ll = new LoanInfo();
				ll.setSno(list.size() + 1);
				ll.setOdLoanId(rs.getString("id"));
				ll.setOdLoanNo(rs.getString("od_loan_no"));
				ll.setShareHolderNo(rs.getString("share_holder_no"));
				ll.setApplicantName(shareHolderNameByShareHolderNo(rs.getString("share_holder_no"), conn));
				ll.setOdLoanDate(rs.getDate("od_loan_date"));
				ll.setStrOdDate(rs.getDate("od_loan_date") == null ? "" : dmy.format(rs.getDate("od_loan_date")));
				ll.setOdAmount(rs.getDouble("od_amount"));
				ll.setOdInterest(rs.getDouble("od_interest"));
				ll.setOdLoanReturnAmount(rs.getDouble("ret_amount"));
				ll.setOdLoanReturnInterest(rs.getDouble("ret_interest"));
				ll.setOdLoanReturnDate(rs.getDate("ret_date"));
				ll.setDepositNo(rs.getString("deposit_no"));
				ll.setOdLoanDepositType(rs.getString("deposit_type"));
				ll.setOdScheme(rs.getString("od_scheme"));
				ll.setPaymentMode(rs.getString("paymentmode"));
				ll.setStatus(rs.getString("status"));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/////////////////////////////// collection: loan EMI receipts //////////////////////////////

	/** The next loan receipt number: one past the highest in use. */
	public int loanPayReceiptNo() {
		String v = ownValue("select max(cast(receipt_no as unsigned)) from loanpayment");
		return v.equals("") ? 1 : Integer.parseInt(v) + 1;
	}

	/**
	 * Writes one EMI receipt (loanpayment row) of a loan (a group loan's member by sub loan number)
	 * against installment emiNo (-1 a closure, with its interest discount; -2 a restructure
	 * posting), with the member and the logged-in user. Cash and transfer receipts stand at once
	 * (approved, cleared); a cheque or other bank receipt waits in the pending cheques until it
	 * clears. The new row's id, 0 when it fails.
	 */
	public int payLoanEMI(int branchId, String loanNo, String loanType, double amount, Date payDate, String payMode, String chequeNo, Date chequeDate,
			String bankName, double penalty, String receiptNo, String transferToBank, String restructure, double discount, int emiNo, String dsaCode,
			String attendance, String remark) {
		boolean cash = payMode == null || payMode.equalsIgnoreCase("cash") || payMode.equalsIgnoreCase("transfer");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				PreparedStatement ps = conn.prepareStatement("insert into loanpayment(branch_id,loanNo,sub_loan_no,loanType,shareHolderNo,amount,pay_date,pay_mode,chq_no,chq_date,"
						+ "bank_name,penalty,receipt_no,transfer_to_bank,restructure,discount,emi_no,dsa_code,attendance,remark,receipt_status,chequeStatus,"
						+ "interestAmount,user_id,entry_date) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'approved',?,0,?,?)",
						java.sql.Statement.RETURN_GENERATED_KEYS)) {
			String shareHolderNo = firstValue(conn, "select shareholderno from " + loanType + " where " + loanNoColumn(loanType) + "=?", loanNo);
			Object[] v = { branchId, loanNo, loanNo, loanType, shareHolderNo, amount, sdfForDb.format(payDate), payMode, chequeNo,
					chequeDate == null ? null : new java.sql.Date(chequeDate.getTime()), bankName, penalty, receiptNo, transferToBank, restructure, discount,
					String.valueOf(emiNo), dsaCode, attendance, remark, cash ? "cleared" : "pending", userId(),
					new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) };
			for (int i = 0; i < v.length; i++) {
				ps.setObject(i + 1, v[i]);
			}
			ps.executeUpdate();
			try (ResultSet rs = ps.getGeneratedKeys()) {
				return rs.next() ? rs.getInt(1) : 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** Sets a cash receipt's interest part; the interest is income that comes into the branch's cash. */
	public void updateInterestAmountInLoanPayReceipt(int branchId, int id, double interestAmount) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			if (executeUpdate(conn, "update loanpayment set interestAmount=? where id=?", interestAmount, id) > 0) {
				increaseCompanyCapitalAmount(branchId, interestAmount, conn);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Sets a receipt's interest part where the money went to a bank, not the branch's cash. */
	public void updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(int id, double interestAmount) {
		executeUpdate("update loanpayment set interestAmount=? where id=?", interestAmount, id);
	}

	/** Every receipt on a loan (by loan or sub loan number), oldest first, each with its installment as "EMI n". */
	public ArrayList<LoanInfo> checkEmiPaidDetailByloanNoWithoutDateGrouping(String loanNo) {
		ArrayList<LoanInfo> list = checkEmiPaidDetailByloanNo(loanNo);
		for (LoanInfo ll : list) {
			ll.setEmiNo("EMI " + ll.getEmiNo());
		}
		return list;
	}

	/** What is paid on one installment of a loan, and its interest part. */
	public double emiPaidAmountByEmiNo(String loanNo, int emiNo, Connection conn) {
		return firstNumber(conn, "select sum(amount) from loanpayment where loanNo=? and emi_no=? and receipt_status='approved'", loanNo, String.valueOf(emiNo));
	}

	public double emiPaidInterestByEmiNo(String loanNo, int emiNo, Connection conn) {
		return firstNumber(conn, "select sum(interestAmount) from loanpayment where loanNo=? and emi_no=? and receipt_status='approved'", loanNo, String.valueOf(emiNo));
	}

	/** True while a receipt on the loan waits for approval or for its cheque to clear. */
	public boolean loanPayemntStatus(String loanType, String loanNo) {
		return !ownValue("select id from loanpayment where loanNo=? and loanType=? and (receipt_status<>'approved' or chequeStatus='pending') limit 1", loanNo, loanType)
				.equals("");
	}

	/** The amount of a loan paid out so far (its cleared disbursements), whole units. */
	public int checkReleaseLoanAmount(String loanNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return (int) checkLoanDisburse(loanNo, conn);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** "common" for a group loan taken as one (its only member's sub loan number is the loan number), else "individual". */
	public String checkAppTypeForGroupLoan(String loanNo) {
		return ownValue("select count(*) from grouploan where loanNo=? and sub_loan_no=?", loanNo, loanNo).matches("[1-9][0-9]*") ? "common" : "individual";
	}

	/** Marks a loan repaid. */
	public void updateStatusOfLoan(String loanType, String loanNo) {
		executeUpdate("update " + loanType + " set paidStatus='paid' where " + loanNoColumn(loanType) + "=?", loanNo);
	}

	/////////////////////////////// collection: restructuring //////////////////////////////

	/** True when the loan was restructured into a new loan. */
	public boolean checkRestructureOrNot(String loanNo, String loanType) {
		return ownValue("select restructure_status from " + loanType + " where " + loanNoColumn(loanType) + "=?", loanNo).equalsIgnoreCase("yes");
	}

	/** The loans that a loan was restructured into (numbered loanNo R1, R2, ...). */
	public ArrayList<SelectItem> loanResNoList(String loanNo, String loanType) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectItems(conn, "select loanNo,loanNo from " + loanType + " where loanNo like ? and reason='restructure' order by id", loanNo + "R%");
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/** The last restructure number made from a loan in the branch, "NA" when there is none. */
	public String findResLoanNo(int branchId, String loanNo, String loanType) {
		String v = ownValue("select loanNo from " + loanType + " where branch_id=? and loanNo like ? and reason='restructure' order by id desc limit 1", branchId,
				loanNo + "R%");
		return v.equals("") ? "NA" : v;
	}

	/** Marks the old loan as restructured; it stops running. */
	public void updateOldLoanRestructureStatus(String loanNo, String loanType) {
		executeUpdate("update " + loanType + " set restructure_status='yes' where " + loanNoColumn(loanType) + "=?", loanNo);
	}

	/**
	 * The new loan that restructuring makes: a copy of the old loan's row under the new number,
	 * approved on the given date, for the principal left with the new EMI, terms, rate and last-EMI
	 * discount; its first EMI falls one period after that date. 1 when it is saved.
	 */
	int loanRestructure(int branchId, String table, String shareHolderNo, String newLoanNo, LoanInfo old, double fileCharge, double principal, int terms,
			double emi, Date date, int discount, double rate, double increaseAmount) {
		ArrayList<Date> first = loanEmiDateList(old.getFrequencyVal(), 1, null, date);
		java.util.LinkedHashMap<String, Object> set = new java.util.LinkedHashMap<>();
		set.put("loanNo", newLoanNo);
		set.put("shareholderno", shareHolderNo);
		set.put("loanAmount", principal);
		set.put("terms", terms);
		set.put("emi", emi);
		set.put("interest", String.valueOf(rate));
		set.put("discount", discount);
		set.put("fileCharge", String.valueOf(fileCharge));
		set.put("increase_amount", increaseAmount);
		set.put("approvalDate", sdfForDb.format(date));
		set.put("requestDate", sdfForDb.format(date));
		set.put("emi_due_date", first.isEmpty() ? null : sdfForDb.format(first.get(0)));
		set.put("status", "Approve");
		set.put("paidStatus", "unpaid");
		set.put("reason", "restructure");
		set.put("restructure_status", "no");
		set.put("branch_id", branchId);
		set.put("entry_date", sdfForDb.format(new Date()));
		if (table.equalsIgnoreCase("grouploan")) {
			set.put("sub_loan_no", newLoanNo);
		}
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from " + table + " where " + loanNoColumn(table) + "=? limit 1", old.getSubLoanNo() == null ? old.getLoanNo() : old.getSubLoanNo())) {
			if (!rs.next()) {
				return 0;
			}
			StringBuilder cols = new StringBuilder(), marks = new StringBuilder();
			ArrayList<Object> values = new ArrayList<>();
			java.sql.ResultSetMetaData md = rs.getMetaData();
			for (int i = 1; i <= md.getColumnCount(); i++) {
				String c = md.getColumnLabel(i);
				if (c.equalsIgnoreCase("id")) {
					continue;
				}
				Object value = rs.getObject(i);
				for (java.util.Map.Entry<String, Object> e : set.entrySet()) {
					if (e.getKey().equalsIgnoreCase(c)) {
						value = e.getValue();
					}
				}
				cols.append(cols.length() == 0 ? "" : ",").append('`').append(c).append('`');
				marks.append(marks.length() == 0 ? "?" : ",?");
				values.add(value);
			}
			return executeUpdate(conn, "insert into " + table + "(" + cols + ") values(" + marks + ")", values.toArray()) > 0 ? 1 : 0;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	public int personalLoanRestructure(int branchId, String loanType, String shareHolderNo, String newLoanNo, LoanInfo old, int fileCharge, double principal,
			int terms, double emi, Date date, int discount, double rate, double increaseAmount) {
		return loanRestructure(branchId, "personalloan", shareHolderNo, newLoanNo, old, fileCharge, principal, terms, emi, date, discount, rate, increaseAmount);
	}

	public int propertyLoanRestructure(int branchId, String loanType, String shareHolderNo, String newLoanNo, LoanInfo old, int fileCharge, double principal,
			int terms, double emi, Date date, int discount, double rate, double increaseAmount) {
		return loanRestructure(branchId, "propertyloan", shareHolderNo, newLoanNo, old, fileCharge, principal, terms, emi, date, discount, rate, increaseAmount);
	}

	public int vechicleLoanRestructure(int branchId, String loanType, String shareHolderNo, String newLoanNo, LoanInfo old, int fileCharge, double principal,
			int terms, double emi, Date date, int discount, double rate, double increaseAmount) {
		return loanRestructure(branchId, "vechicleloan", shareHolderNo, newLoanNo, old, fileCharge, principal, terms, emi, date, discount, rate, increaseAmount);
	}

	public int groupLoanRestructure(int branchId, String loanType, String shareHolderNo, String newLoanNo, LoanInfo old, int fileCharge, double principal,
			int terms, double emi, Date date, int discount, double rate, double increaseAmount) {
		return loanRestructure(branchId, "grouploan", shareHolderNo, newLoanNo, old, fileCharge, principal, terms, emi, date, discount, rate, increaseAmount);
	}

	/////////////////////////////// collection: loans to collect on a date //////////////////////////////

	/**
	 * The branch's running loans of a table (DSA, center and frequency filters unless "all" or
	 * empty), each with what it asks on the date: its installment, the saving part (extra
	 * amount) paid with each EMI, what is due up to the date (tillLeft, with its saving part) and
	 * what is left on the whole loan. onDateOnly keeps the loans with an installment on the date,
	 * else those with something due by then.
	 */
	ArrayList<LoanInfo> loansToCollect(int branchId, String dsaCode, Date date, String table, String center, String frequency, boolean onDateOnly) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		String day = sdfForDb.format(date);
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			ArrayList<LoanInfo> loans = loanRows(conn, table, "l.branch_id=? and l.status='Approve' and l.paidStatus='unpaid' and ifnull(l.restructure_status,'no')<>'yes' "
					+ "and (? or l.dsacode=?) and (? or l.center=?) and (? or l.frequency=?)", branchId, anyFilter(dsaCode), dsaCode, anyFilter(center), center,
					anyFilter(frequency), frequency);
			for (LoanInfo ll : loans) {
				String no = table.equalsIgnoreCase("grouploan") ? ll.getSubLoanNo() : ll.getLoanNo();
				double tillLeft = 0, left = 0, interest = 0;
				int dueCount = 0, paidCount = 0;
				boolean onDate = false;
				for (LoanInfo ii : loanInstallment(table, no, conn)) {
					left += ii.getDueAmount();
					interest += ii.getInterest();
					if (ii.getStatus().equalsIgnoreCase("Paid")) {
						paidCount++;
					}
					if (ii.getInstallDate() != null && sdfForDb.format(ii.getInstallDate()).compareTo(day) <= 0) {
						tillLeft += ii.getDueAmount();
						dueCount += ii.getDueAmount() > 0 ? 1 : 0;
						onDate |= sdfForDb.format(ii.getInstallDate()).equals(day);
					}
				}
				if (onDateOnly ? !onDate : tillLeft <= 0) {
					continue;
				}
				ll.setSno(list.size() + 1);
				ll.setUserId(no);
				ll.setSubLoanNo(no);
				ll.setInterestAmount(String.valueOf(round2(interest)));
				ll.setTillLeft(round2(tillLeft));
				ll.setAmountLeftPaid(round2(left));
				ll.setTotEmiAmt(ll.getInstallAmount() + ll.getExtraAmt());
				ll.setTotalAmountToBePaidSaving(ll.getExtraAmt() * ll.getTerms());
				ll.setSavingTotal(ll.getExtraAmt() * ll.getTerms());
				ll.setAmountPaidSaving(ll.getExtraAmt() * paidCount);
				ll.setAmountLeftPaidSaving(ll.getExtraAmt() * (ll.getTerms() - paidCount));
				ll.setTillLeftSaving(ll.getExtraAmt() * dueCount);
				ll.setPaymentMode("cash");
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The running loans with an installment on the date. */
	public ArrayList<LoanInfo> allOtherLoanList(int branchId, String dsaCode, Date date, String table, String center) {
		return loansToCollect(branchId, dsaCode, date, table, center, "", true);
	}

	/** The running loans with anything due up to the date. */
	public ArrayList<LoanInfo> allOtherLoanListTillLeftAllLoan(int branchId, String dsaCode, Date date, String table, String center) {
		return loansToCollect(branchId, dsaCode, date, table, center, "", false);
	}

	/** The running daily loans (frequency 365) of a table with anything due up to the date. */
	public ArrayList<LoanInfo> allDailyLoanList(String dsaCode, int branchId, String table, Date date) {
		return loansToCollect(branchId, dsaCode, date, table, "", "365", false);
	}

	/** Sets the status ("active" once posted, "delete") of a payment entered from the app (loan_payment_from_app); 1 when done. */
	public int updateAppPayLoanEmiStatus(String id, String status) {
		return executeUpdate("update loan_payment_from_app set status=? where id=?", status, id);
	}

	/**
	 * True when the app payment of the row (its number, amount and day) is already posted by the
	 * method named: a saving deposit or withdrawal, an RD/FD/DD receipt or a loan payment on that
	 * day for that amount; so the same entry is not posted twice.
	 */
	public boolean checkEntryOfSelectedDateForKalp(LoanInfo row, String method, Connection conn) {
		String day = row.getOfficeDate() == null ? null : sdfForDb.format(row.getOfficeDate());
		String sql;
		switch (method) {
		case "savingDepositMethod":
			sql = "select count(*) from customer_deposit where account_no=? and amount=? and date(date)=? and type='deposit'";
			break;
		case "savingWithdrawMethod":
			sql = "select count(*) from customer_withdrwal where account_no=? and amount=? and date(date)=?";
			break;
		case "depositMethod":
			sql = "select count(*) from payment_receipt where user_no=? and amount=? and date(date)=?";
			break;
		default:
			sql = "select count(*) from loanpayment where loanNo=? and amount=? and date(pay_date)=? and receipt_status='approved'";
		}
		return firstNumber(conn, sql, row.getLoanNo(), row.getAmount(), day) > 0;
	}

	/** The commission that an RD plan pays on one installment (plan_commission of that EMI number), null when it pays none. */
	public DsaListInfo checkPlanCommissionDetailForRd(String planNo, int emiNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from plan_commission where plan_id=? and emi_no=? order by id limit 1", planNo, emiNo)) {
			if (rs.next()) {
				DsaListInfo dd = new DsaListInfo();
				dd.setId(rs.getString("id"));
				dd.setCommission_type(rs.getString("commission_type"));
				dd.setCommission_value(rs.getDouble("commission_value"));
				dd.setCommissionBase(rs.getString("commission_base"));
				dd.setStatusNullCheck("1");
				return dd;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/////////////////////////////// collection: closure and receipt edits //////////////////////////////

	/** Saves the settlement of a loan closed before its term (add_loan_closer); the rows saved. */
	public int addLoanCloser(String receiptNo, double penaltyRemain, double interestRemain, double chqChargeRemain, double totalRemaining, double discount,
			double amount, Date paidDate, String paymentMode, String transfer, String loanNo, double discountInterest, double discountPenalty,
			double discountChequeBounce, String chequeNo, Date chequeDate, double principalRemain, String dsaName, int branchId, Double foreclosureCharges,
			String rating, String remark, double interestAfterTenure, double discountInterestAfterTenure) {
		return executeUpdate("insert into add_loan_closer(receipt_no,total_penalty_remain,total_intrest_remain,total_chq_charge_remain,total_remaining,discount,amount,"
				+ "paid_date,payment_mode,transfer,loan_no,discount_interest,discount_penalty,discount_chequebounce,cheque_no,cheque_date,principal_amount_remaining,"
				+ "dsa_name,branch_id,foreclosure_charges,rating,remark,interest_after_tenure,discount_interest_after_tenure) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
				receiptNo, penaltyRemain, interestRemain, chqChargeRemain, totalRemaining, Math.round(discount), amount, sdfForDb.format(paidDate), paymentMode, transfer,
				loanNo, discountInterest, discountPenalty, discountChequeBounce, chequeNo, chequeDate == null ? null : sdfForDb.format(chequeDate), principalRemain,
				dsaName, branchId, foreclosureCharges == null ? 0 : foreclosureCharges, rating, remark, interestAfterTenure, discountInterestAfterTenure);
	}

	/** The discount given when the loan was closed, 0 when it was not. */
	public double discountOnLoanCloser(String loanNo) {
		String v = ownValue("select sum(discount) from add_loan_closer where loan_no=?", loanNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	public void deleteFromAddLoanCloser(String loanNo, Connection conn) {
		executeUpdate(conn, "delete from add_loan_closer where loan_no=?", loanNo);
	}

	/** Opens a closed loan again (its closing receipt was removed). */
	public void updatePaidStatusLoanTables(String loanNo, String loanType, Connection conn) {
		executeUpdate(conn, "update " + loanType + " set paidStatus='unpaid' where " + loanNoColumn(loanType) + "=?", loanNo);
	}

	/** The receipts of a loan in the branch, oldest first; a closing receipt (EMI -1) reads "Loan Closed". */
	public ArrayList<LoanEmiReceiptInfo> loanReceiptInfoByLoanNoLoanType(int branchId, String loanNo, String loanType) {
		ArrayList<LoanEmiReceiptInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from loanpayment where branch_id=? and loanNo=? and loanType=? order by pay_date,id", branchId, loanNo, loanType)) {
			while (rs.next()) {
				LoanEmiReceiptInfo rr = new LoanEmiReceiptInfo();
				rr.setId(rs.getString("id"));
				rr.setLoanNo(loanNo);
				rr.setLoanType(loanType);
				rr.setAmount(rs.getDouble("amount"));
				rr.setInterestAmount(rs.getDouble("interestAmount"));
				rr.setPenalty(rs.getDouble("penalty"));
				rr.setReceipt_no(rs.getString("receipt_no"));
				rr.setPay_mode(rs.getString("pay_mode"));
				rr.setChq_no(rs.getString("chq_no"));
				rr.setChq_date(rs.getDate("chq_date"));
				rr.setBank_name(rs.getString("bank_name"));
				rr.setTransferBank(rs.getString("transfer_to_bank"));
				rr.setStatus(rs.getString("receipt_status"));
				rr.setPay_date(rs.getDate("pay_date"));
				rr.setStrPayDate(rr.getPay_date() == null ? "" : dmy.format(rr.getPay_date()));
				String emi = rs.getString("emi_no") == null ? "0" : rs.getString("emi_no");
				rr.setEmiNo(emi.matches("-?\\d+") ? Integer.parseInt(emi) : 0);
				rr.setEmiNoStr(rr.getEmiNo() == -1 ? "Loan Closed" : rr.getEmiNo() == -2 ? "Loan Restructured" : emi);
				list.add(rr);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** True when the date lies in the financial year chosen for the session (fy_setting of the logged-in branch). */
	public boolean checkDataFreezeValidation(Date date) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		String day = sdfForDb.format(date);
		return !ownValue("select id from fy_setting where branch_id=? and financial_year=? and fy_start_date<=? and fy_end_date>=?", ss.getAttribute("branchId"),
				ss.getAttribute("session"), day, day).equals("");
	}

	public int removeLoanEmiPayReceipt(String id) {
		return executeUpdate("delete from loanpayment where id=?", id);
	}

	/** Drops the commission credited for one installment of a loan. */
	public void deleteFromDsaCommissionTable(String loanNo, int emiNo) {
		executeUpdate("delete from dsa_commission where loan_no=? and emi_no=?", loanNo, String.valueOf(emiNo));
	}

	/** What a loan asks in all: the sum of its schedule's installments. */
	public double checkForLoanPaymentReceipt(String loanNo, String loanType) {
		double total = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (LoanInfo ll : loanInstallment(loanType, loanNo, conn)) {
				total += ll.getInstallAmount();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return total;
	}

	/** Corrects a loan receipt's amount, date, cheque and penalty; the rows changed. */
	public int updateLoanEmiReceipt(String id, double amount, Date payDate, String chequeNo, Date chequeDate, String bankName, double penalty) {
		return executeUpdate("update loanpayment set amount=?,pay_date=?,chq_no=?,chq_date=?,bank_name=?,penalty=? where id=?", amount, sdfForDb.format(payDate), chequeNo,
				chequeDate == null ? null : sdfForDb.format(chequeDate), bankName, penalty, id);
	}

	/////////////////////////////// collection: centers //////////////////////////////

	/** The code offered for a new center of the branch: one past the highest numeric code in use. */
	public String centerCodeNo(int branchId) {
		String v = ownValue("select max(cast(centerCode as unsigned)) from center where branch_id=?", branchId);
		return String.valueOf(v.equals("") ? 1 : Long.parseLong(v) + 1);
	}

	public int updateCenter(String id, String centerName, String centerCode, String description, String dsaCode, String centerLeaderName, String centerTime,
			Connection conn) {
		return executeUpdate(conn, "update center set centerName=?,centerCode=?,description=?,dsacode=?,center_leader_name=?,center_time=? where id=?", centerName,
				centerCode, description, dsaCode, centerLeaderName, centerTime, id);
	}

	/** Gives the center's group loans to its new DSA. */
	public void updateDsaInGroupLoanCenterWise(String centerId, String dsaCode, Connection conn) {
		executeUpdate(conn, "update grouploan set dsacode=? where center=?", dsaCode, centerId);
	}

	public int deleteCenter(String id) {
		return executeUpdate("delete from center where id=?", id);
	}

	/////////////////////////////// collection: personal loans by state //////////////////////////////

	public ArrayList<LoanInfo> personalCloseLoanList(int branchId, Connection conn) {
		return loanRows(conn, "personalloan", "l.branch_id=? and l.paidStatus='paid'", branchId);
	}

	public ArrayList<LoanInfo> personalActiveLoanList(int branchId, Connection conn) {
		return loanRows(conn, "personalloan", "l.branch_id=? and l.status='Approve' and l.paidStatus='unpaid'", branchId);
	}

	public ArrayList<LoanInfo> personalPendingLoanList(int branchId, Connection conn) {
		return loanRows(conn, "personalloan", "l.branch_id=? and l.status='pending'", branchId);
	}

	/** Corrects an RD/FD/DD payment receipt's amount, date, cheque and penalty; the rows changed. */
	public int updateReceipt(String id, double amount, Date date, String chequeNo, Date chequeDate, String bankName, double penalty) {
		return executeUpdate("update payment_receipt set amount=?,date=?,cheque_no=?,cheque_date=?,bank_name=?,penalty=? where id=?", amount, sdfForDb.format(date), chequeNo,
				chequeDate == null ? null : sdfForDb.format(chequeDate), bankName, penalty, id);
	}

	/** The running (active, unpaid) RD or DD accounts of the branch, of one DSA or all (null, "" or "all"), whose instalments the due reports check. */
	public ArrayList<String> listDueRd(String schemeType, String dsaCode, int branchId, Connection conn) {
		boolean anyDsa = dsaCode == null || dsaCode.equals("") || dsaCode.equalsIgnoreCase("all");
		ArrayList<String> list = new ArrayList<>();
		for (SelectItem si : selectItems(conn, "select user_no,user_no from customer_info where branch_id=? and scheme_type=? and account_status='active' and paid_status='unpaid'"
				+ " and (? or dsa_code=?) order by id", branchId, schemeType, anyDsa, dsaCode)) {
			list.add(String.valueOf(si.getValue()));
		}
		return list;
	}

	/**
	 * The running (approved, unpaid) loans of a loan table in the branch (a group loan's members by
	 * their sub loan numbers), of one frequency, DSA and set of centers or all (null, "" or "all";
	 * no centers), whose EMIs the due reports check. Empty when the table is no loan table.
	 */
	public ArrayList<String> loanEmiDueList(int branchId, String table, String frequency, String dsaCode, String[] centers, Connection conn) {
		ArrayList<String> list = new ArrayList<>();
		if (loanTableLabel(table).equals(table)) {
			return list;
		}
		boolean anyFrequency = frequency == null || frequency.equals("") || frequency.equalsIgnoreCase("all");
		boolean anyDsa = dsaCode == null || dsaCode.equals("") || dsaCode.equalsIgnoreCase("all");
		String anyCenter = centers == null || centers.length == 0 ? "all" : String.join(",", centers);
		for (SelectItem si : selectItems(conn, "select " + loanNoColumn(table) + ",loanNo from " + table + " where branch_id=? and status='Approve' and paidStatus='unpaid'"
				+ " and (? or frequency=?) and (? or dsacode=?) and (?='all' or find_in_set(center,?)) order by id", branchId, anyFrequency, frequency, anyDsa, dsaCode,
				anyCenter, anyCenter)) {
			list.add(String.valueOf(si.getValue()));
		}
		return list;
	}

	/** The RD/FD amounts returned from the branch (returned_amount_info), each with the charges kept back on its return. */
	public ArrayList<DueDebitInfo> ReturnAmountRdFdList(int branchId) {
		ArrayList<DueDebitInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection(); ResultSet rs = query(conn, "select * from returned_amount_info where branch_id=? order by id", branchId)) {
			while (rs.next()) {
				DueDebitInfo dd = new DueDebitInfo();
				dd.setSno(list.size() + 1);
				dd.setId(rs.getString("id"));
				dd.setItem_loan_fdr(rs.getString("user_no"));
				dd.setAmount(rs.getString("maturity_value"));
				dd.setIncomeDate(rs.getDate("date"));
				dd.setPaymentMode(rs.getString("paymentMode"));
				dd.setBankName(rs.getString("bankName"));
				dd.setBankBranch(rs.getString("bank_branch"));
				dd.setChequeNo(rs.getString("chequeNo"));
				dd.setChequeDate(rs.getDate("chequeDate"));
				dd.setPrematurityCharge(rs.getDouble("pre_maturity_charge"));
				dd.setStationaryCharge(rs.getDouble("stationary_charge"));
				dd.setOtherCharge(rs.getDouble("other_charge"));
				list.add(dd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/////////////////////////////// home dashboard //////////////////////////////

	/** The balance kept for one of the company's bank accounts (bank_table). */
	public double currentBankBalance(String bankId, Connection conn) {
		return firstNumber(conn, "select balance from bank_table where id=?", bankId);
	}

	/** The SMS balance that the gateway's balance address (setting balance_url) answers, "" when it cannot be read. */
	public String messageBalanceMethod() {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				java.util.Scanner sc = new java.util.Scanner(new URL(checkSMessageApiDetailFromTable("balance_url", "", conn)).openStream(), "UTF-8").useDelimiter("\\A")) {
			return sc.hasNext() ? sc.next().trim() : "";
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The branch's registered problems that are not solved yet. */
	public int totalRegProblem(int branchId, Connection conn) {
		return (int) firstNumber(conn, "select count(*) from problem_table where branch_id=? and status<>'solved'", branchId);
	}

	/////////////////////////////// admin: RD/FD/DD/MIS accounts opened, edited and listed //////////////////////////////

	/**
	 * The next number of a deposit scheme (RD, FD, DD, MIS) in the branch: its master_setting numbering when the branch has one,
	 * else the scheme's name then one past the highest count in use (RD1, RD2 ...).
	 */
	public String calculateUserNo(int branchId, String schemeType) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String no = nextNumber(conn, branchId, schemeType, "customer_info", "user_no");
			if (!no.equals("")) {
				return no;
			}
			long last = 0;
			try (ResultSet rs = query(conn, "select user_no from customer_info where user_no like ?", schemeType + "%")) {
				while (rs.next()) {
					String rest = rs.getString(1).substring(schemeType.length());
					if (rest.matches("\\d+")) {
						last = Math.max(last, Long.parseLong(rest));
					}
				}
			}
			return schemeType + (last + 1);
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** Opens an RD/FD/DD/MIS account of a member; it waits (status pending, unpaid) for approval. The rows written. */
	public int registerUser(int branchId, String applicationNo, Date officeDate, double applicationRupees, String userNo, String schemeType,
			String planNo, int terms, double applicantFees, double installmentAmount, double interest, double maturityValue, Date maturityDate,
			String shareHolderNo, int frequency, String dsaCode, double dsaCommission) {
		return executeUpdate("insert into customer_info(branch_id,office_application_no,office_date,application_rupees,user_no,scheme_type,plan_no,terms,applicant_fees,"
				+ "installment_amount,interest,maturity_value,maturity_date,shareHolderNo,frequency,dsa_code,dsa_commission,account_status,paid_status) "
				+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,'pending','unpaid')", branchId, applicationNo, dbDate(officeDate), applicationRupees, userNo,
				schemeType, planNo, terms, applicantFees, installmentAmount, interest, maturityValue, dbDate(maturityDate), shareHolderNo, frequency, dsaCode,
				dsaCommission);
	}

	/** Saves the edited terms of a deposit account (customer_info id); the rows changed. */
	public int updateUserInfo(String id, String schemeType, String planNo, int terms, double applicantFees, double installmentAmount, double interest,
			double maturityValue, Date maturityDate, int frequency, String dsaCode, double dsaCommission, String applicationNo, Date officeDate) {
		return executeUpdate("update customer_info set scheme_type=?,plan_no=?,terms=?,applicant_fees=?,installment_amount=?,interest=?,maturity_value=?,"
				+ "maturity_date=?,frequency=?,dsa_code=?,dsa_commission=?,office_application_no=?,office_date=? where id=?", schemeType, planNo, terms,
				applicantFees, installmentAmount, interest, maturityValue, dbDate(maturityDate), frequency, dsaCode, dsaCommission, applicationNo,
				dbDate(officeDate), id);
	}

	/** The cash the branch has taken in (company_shares.company_capital_amount). */
	public double totalCompanyCapitalAmount(int branchId) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return firstNumber(conn, "select ifnull(company_capital_amount,0) from company_shares where branch_id=?", branchId);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** A fee that was taken in as oldAmount is now newAmount (blank is 0): the branch's capital becomes capital less the old plus the new. */
	public void updateCompanyCapital(int branchId, String newAmount, String oldAmount, double capital) {
		double now = newAmount == null || newAmount.trim().equals("") ? 0 : Double.parseDouble(newAmount);
		double before = oldAmount == null || oldAmount.trim().equals("") ? 0 : Double.parseDouble(oldAmount);
		executeUpdate("update company_shares set company_capital_amount=? where branch_id=?", capital - before + now, branchId);
	}

	/** The branch's deposit numbers of a scheme: value and label the number, with the holder. */
	public ArrayList<SelectItem> depositNoListSchemeWise(String schemeType, int branchId) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return selectItems(conn, "select user_no,concat(user_no,' - ',ifnull(shareHolderNo,'')) from customer_info where branch_id=? and scheme_type=? order by id",
					branchId, schemeType);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/**
	 * The branch's deposit accounts of a scheme with what has been paid into each (approved receipts); a DSA code, an account status
	 * or a deposit number narrows them, each left out when blank or "all".
	 */
	public ArrayList<UserInfo> showUserSelectedType(String schemeType, String dsaCode, String accountStatus, String depositNo, int branchId) {
		boolean allDsa = dsaCode == null || dsaCode.equals("") || dsaCode.equalsIgnoreCase("all");
		boolean allStatus = accountStatus == null || accountStatus.equals("") || accountStatus.equalsIgnoreCase("all");
		boolean allNo = depositNo == null || depositNo.equals("") || depositNo.equalsIgnoreCase("all");
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select *,(select ifnull(sum(p.amount),0) from payment_receipt p where p.user_no=customer_info.user_no and p.receipt_status='approved') as paid "
						+ "from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.branch_id=? "
						+ "and customer_info.scheme_type=? and (? or customer_info.dsa_code=?) and (? or customer_info.account_status=?) and (? or customer_info.user_no=?) "
						+ "order by customer_info.id", branchId, schemeType, allDsa, dsaCode, allStatus, accountStatus, allNo, depositNo)) {
			while (rs.next()) {
				UserInfo uu = depositAccountRow(rs, list.size() + 1);
				uu.setPaidAmount(rs.getDouble("paid"));
				uu.setApplication_rupees(rs.getDouble("customer_info.application_rupees"));
				uu.setDsaCommission(rs.getDouble("customer_info.dsa_commission"));
				list.add(uu);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Moves a deposit account (customer_info id) to another DSA; the rows changed. */
	public int updateDsaInDepositAccount(String id, String dsaCode, Connection conn) {
		return executeUpdate(conn, "update customer_info set dsa_code=? where id=?", dsaCode, id);
	}

	/** The first receipt of a deposit account as "receipt no<`>receipt id"; "<`>0" when nothing has been received. */
	public String firstReceiptNoOfRdFd(String userNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select receipt_no,id from payment_receipt where user_no=? order by id limit 1", userNo)) {
			if (rs.next()) {
				return rs.getString("receipt_no") + "<`>" + rs.getInt("id");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "<`>0";
	}

	/////////////////////////////// accounts: trial balance //////////////////////////////
	// Each list gives one row a head: its opening (before the start date) and its movement in the range (both ends
	// included), on the Dr and Cr sides; TrialBalanceBean works out the balances. Branch -1: all branches.

	/** Rows of a query whose columns are particular, opDr, opCr, dr, cr, all of one category. */
	ArrayList<TrialInfo> trialRows(Connection conn, String category, String sql, Object... params) {
		ArrayList<TrialInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, sql, params)) {
			while (rs.next()) {
				list.add(trialRow(rs.getString("particular"), category, rs.getDouble("opDr"), rs.getDouble("opCr"), rs.getDouble("dr"), rs.getDouble("cr")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	TrialInfo trialRow(String particular, String category, double openingDr, double openingCr, double debit, double credit) {
		TrialInfo tt = new TrialInfo();
		tt.setParticular(particular);
		tt.setCategory(category);
		tt.setOpeningDr(openingDr);
		tt.setOpeningCr(openingCr);
		tt.setDebit(debit);
		tt.setCredit(credit);
		return tt;
	}

	/** Share capital: shares issued (shareholder_info and share_info, at the company's share value) are its credit. */
	public ArrayList<TrialInfo> trialBalanceShareCapital(int branchId, Date startDate, Date endDate, Connection conn) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		elralia.DataBaseFinalAccountMethod fam = new elralia.DataBaseFinalAccountMethod();
		double opening = fam.openingShareAmount(branchId, sd, conn) + firstNumber(conn, "select sum(issue_share) from share_info where account_status='active' "
				+ "and office_date<? and (?=-1 or branch_id=?)", sd, branchId, branchId) * extractCompanyShareAmount(conn);
		double credit = fam.shareAmountBetweenDates(branchId, sd, ed, conn) + fam.shareExtraAmountBetweenDates(branchId, sd, ed, conn);
		ArrayList<TrialInfo> list = new ArrayList<>();
		list.add(trialRow("Share Capital", "Share Capital", 0, opening, 0, credit));
		return list;
	}

	/**
	 * One row a DD, RD or FD account ("account no/holder name", the form viewLedger splits): approved receipts are its
	 * credit, cleared maturity payments its debit, as its ledger (ddRdFdLedgerListByDepositNo) shows them.
	 */
	public ArrayList<TrialInfo> trialBalanceFdRd(int branchId, Date startDate, Date endDate, String schemeType, Connection conn) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		return trialRows(conn, schemeType, "select concat(c.user_no,'/',ifnull(s.first_applicantName,'')) particular,"
				+ "(select sum(r.maturity_value) from returned_amount_info r where r.user_no=c.user_no and r.chequeStatus='cleared' and r.date<?) opDr,"
				+ "(select sum(p.amount) from payment_receipt p where p.user_no=c.user_no and p.receipt_status='approved' and p.date<?) opCr,"
				+ "(select sum(r.maturity_value) from returned_amount_info r where r.user_no=c.user_no and r.chequeStatus='cleared' and r.date>=? and r.date<=?) dr,"
				+ "(select sum(p.amount) from payment_receipt p where p.user_no=c.user_no and p.receipt_status='approved' and p.date>=? and p.date<=?) cr "
				+ "from customer_info c left join shareholder_info s on s.shareholderno=c.shareHolderNo where c.scheme_type=? and (?=-1 or c.branch_id=?) order by c.id",
				sd, sd, sd, ed, sd, ed, schemeType, branchId, branchId);
	}

	/** One row a promoter: cleared capital brought is the credit, capital returned the debit. */
	public ArrayList<TrialInfo> trialBalancePromotorCapital(Date startDate, Date endDate, int branchId, Connection conn) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		ArrayList<TrialInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select id,name from promotors where (?=-1 or branch_id=?) order by id", branchId, branchId)) {
			while (rs.next()) {
				String id = rs.getString("id");
				list.add(trialRow(rs.getString("name"), "Promotor Capital", openingReturnAmountPromotor(branchId, id, sd), openingPromotorAmount(branchId, id, sd),
						returnAmountPromotorWise(branchId, id, sd, ed), promotorAmount(branchId, id, sd, ed)));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** One row a fixed asset item: purchases (Fixed_Asset_Dr expenses) are its debit, sales (Fixed_Asset_Cr income) its credit. */
	public ArrayList<TrialInfo> trialBalanceFixedAssetsExpense(int branchId, Date startDate, Date endDate, Connection conn) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		String sale = "select sum(i.amount) from income_table i where i.item=x.item and i.category='Fixed_Asset_Cr' and i.status='active' and i.chequeStatus='cleared' "
				+ "and (?=-1 or i.branch_id=?) and ";
		return trialRows(conn, "Fixed Assets", "select x.item particular,"
				+ "sum(case when x.expense_date<? then x.amount else 0 end) opDr,(" + sale + "i.income_date<?) opCr,"
				+ "sum(case when x.expense_date>=? then x.amount else 0 end) dr,(" + sale + "i.income_date>=? and i.income_date<=?) cr "
				+ "from expense_table x where x.category='Fixed_Asset_Dr' and x.status='active' and x.chequeStatus='cleared' and x.expense_date<=? "
				+ "and (?=-1 or x.branch_id=?) group by x.item order by x.item",
				sd, branchId, branchId, sd, sd, branchId, branchId, sd, ed, ed, branchId, branchId);
	}

	/** The company's fixed deposits (FDR): money placed (fixed_deposit_expense) is the debit, money back (fixed_deposit_income) the credit. */
	public ArrayList<TrialInfo> trialBalanceFixedDeposit(int branchId, Date startDate, Date endDate, Connection conn) {
		elralia.DataBaseReportMethods dbmr = new elralia.DataBaseReportMethods();
		ArrayList<TrialInfo> list = new ArrayList<>();
		list.add(trialRow("FDR Account", "Fixed Deposit", dbmr.openingFdrExpenseForTB(branchId, startDate, conn), dbmr.openingFdrIncomeForTB(branchId, startDate, conn),
				dbmr.allFdrExpenseForTB(branchId, startDate, endDate, conn), dbmr.allFdrIncomeForTB(branchId, startDate, endDate, conn)));
		return list;
	}

	/** One row a company bank account, then Cash In Hand, as the final accounts work them out (cashAndBankList). */
	public ArrayList<TrialInfo> trialBalanceBankAccount(int branchId, Date endDate, Date startDate, Connection conn) {
		try {
			return new elralia.DataBaseFinalAccountMethod().cashAndBankList(branchId, sdfForDb.format(startDate), sdfForDb.format(endDate), new ArrayList<TrialInfo>(),
					conn, endDate);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	/**
	 * Cash taken in before sDate, counted from 2010-04-01 for "tb" (else from 1 April of the session's first year), as
	 * the final accounts count it but for the share capital paid in cash, which the cash book adds on its own.
	 */
	public double closingCashInBalance(int branchId, String sDate, Connection conn, String searchReport) throws java.text.ParseException {
		String ssDate = searchReport.equalsIgnoreCase("TB") ? "2010-04-01" : new HeaderBean().getStartFinYear() + "-04-01";
		elralia.DataBaseReportMethods dbmr = new elralia.DataBaseReportMethods();
		return new elralia.DataBaseFinalAccountMethod().closingCashInBalance(branchId, sDate, conn, ssDate)
				- dbmr.shareAmountOpeningBalance(branchId, sDate, ssDate, "cash", conn) - dbmr.shareAmountOpeningBalanceFromOtherShareInfo(branchId, sDate, ssDate, "cash", conn);
	}

	/** Cash paid out before sDate, counted as closingCashInBalance counts. */
	public double closingCashOutBalance(int branchId, String sDate, Connection conn, String searchReport) throws java.text.ParseException {
		String ssDate = searchReport.equalsIgnoreCase("TB") ? "2010-04-01" : new HeaderBean().getStartFinYear() + "-04-01";
		return new elralia.DataBaseFinalAccountMethod().closingCashOutBalance(branchId, sDate, conn, ssDate);
	}

	/**
	 * One row a loan ("loan no/member name", the form viewLedger splits): cleared disbursements are its debit, the
	 * principal of approved cleared EMIs its credit, as its ledger (loanPrincipalLedgerListByLoanNo) shows them.
	 */
	public ArrayList<TrialInfo> trialBalanceAllLoanPayementAndReceipt(int branchId, Date startDate, Date endDate, Connection conn) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		String paid = "select sum(p.amount-ifnull(p.interestAmount,0)) from loanpayment p where p.loanNo=d.loanNo and p.receipt_status='approved' and p.chequeStatus='cleared' and ";
		return trialRows(conn, "Loan", "select concat(d.loanNo,'/',ifnull(max(s.first_applicantName),'')) particular,"
				+ "sum(case when d.date<? then d.amount else 0 end) opDr,(" + paid + "p.pay_date<?) opCr,"
				+ "sum(case when d.date>=? then d.amount else 0 end) dr,(" + paid + "p.pay_date>=? and p.pay_date<=?) cr "
				+ "from debit_loan d left join shareholder_info s on s.shareholderno=d.shareholderNo where d.status='cleared' and d.date<=? "
				+ "and (?=-1 or d.branch_id=?) group by d.loanNo order by min(d.id)", sd, sd, sd, sd, ed, ed, branchId, branchId);
	}

	/** One row an OD loan drawn against a deposit: the amount drawn is its debit, the principal returned (return less interest) its credit. */
	public ArrayList<TrialInfo> trialBalanceOdLoanPayementAndReceipt(int branchId, Date startDate, Date endDate, Connection conn) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		String back = "select sum(r.od_return_amount-ifnull(r.od_return_interest,0)) from od_loan_return r where r.od_loan_no=o.od_loan_no and ";
		return trialRows(conn, "OD Loan", "select concat(o.od_loan_no,'/',ifnull(max(s.first_applicantName),'')) particular,"
				+ "sum(case when o.od_loan_date<? then o.od_amount else 0 end) opDr,(" + back + "r.od_return_date<?) opCr,"
				+ "sum(case when o.od_loan_date>=? then o.od_amount else 0 end) dr,(" + back + "r.od_return_date>=? and r.od_return_date<=?) cr "
				+ "from od_loan o left join shareholder_info s on s.shareholderno=o.share_holder_no where o.od_loan_date<=? "
				+ "and (?=-1 or o.branch_id=?) group by o.od_loan_no order by min(o.id)", sd, sd, sd, sd, ed, ed, branchId, branchId);
	}

	/** One row a person the company lent to (instant loan): money lent ("credit" rows) is the debit, money paid back the credit. */
	public ArrayList<TrialInfo> trialBalanceInstantLoan(Date startDate, Date endDate, int branchId, Connection conn) {
		return instantTrialRows(conn, "lender_record", "lender_id", "lender_date", "lender", "Instant Loan", "credit", "debit", startDate, endDate, branchId);
	}

	/** One row a person the company borrowed from (instant borrow): money borrowed ("credit" rows) is the credit, money paid back the debit. */
	public ArrayList<TrialInfo> trialBalanceInstantBorrow(Date startDate, Date endDate, int branchId, Connection conn) {
		return instantTrialRows(conn, "borrower_record", "borrower_id", "borrow_date", "borrower", "Instant Borrow", "debit", "credit", startDate, endDate, branchId);
	}

	ArrayList<TrialInfo> instantTrialRows(Connection conn, String table, String idCol, String dateCol, String type, String category, String drStatus,
			String crStatus, Date startDate, Date endDate, int branchId) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		String amt = "sum(case when r.status=? and r." + dateCol;
		return trialRows(conn, category, "select b.name particular," + amt + "<? then r.amount else 0 end) opDr," + amt + "<? then r.amount else 0 end) opCr,"
				+ amt + ">=? then r.amount else 0 end) dr," + amt + ">=? then r.amount else 0 end) cr from " + table + " r join borrower_lender b on b.id=r." + idCol
				+ " where b.type=? and r.chequeStatus='cleared' and r." + dateCol + "<=? and (?=-1 or r.branch_id=?) group by b.id,b.name order by b.name",
				drStatus, sd, crStatus, sd, drStatus, sd, crStatus, sd, type, ed, branchId, branchId);
	}

	/** One row an income head of income_table (fixed asset sales aside, they are in the fixed asset rows). */
	public ArrayList<TrialInfo> trialBalanceAllIncome(Date startDate, Date endDate, int branchId, Connection conn) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		return trialRows(conn, "Income", "select item particular,0 opDr,sum(case when income_date<? then amount else 0 end) opCr,0 dr,"
				+ "sum(case when income_date>=? then amount else 0 end) cr from income_table where category<>'Fixed_Asset_Cr' and status='active' "
				+ "and chequeStatus='cleared' and income_date<=? and (?=-1 or branch_id=?) group by item order by item", sd, sd, ed, branchId, branchId);
	}

	/** One row a saving account ("account no/holder name"): approved cleared deposits are its credit, withdrawals its debit, as its ledger shows them. */
	public ArrayList<TrialInfo> trialBalanceSavingAccountList(Date startDate, Date endDate, int branchId, Connection conn) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		String out = "select sum(w.amount) from customer_withdrwal w where w.account_no=a.accountNo and w.status='approved' and w.chequeStatus='cleared' and ";
		String in = "select sum(d.amount) from customer_deposit d where d.account_no=a.accountNo and d.status='approved' and d.chequeStatus='cleared' and ";
		return trialRows(conn, "Saving Accounts", "select concat(a.accountNo,'/',ifnull(s.first_applicantName,'')) particular,(" + out + "w.date<?) opDr,(" + in
				+ "d.date<?) opCr,(" + out + "w.date>=? and w.date<=?) dr,(" + in + "d.date>=? and d.date<=?) cr "
				+ "from savingaccount a left join shareholder_info s on s.shareholderno=a.shareHolderNo where (?=-1 or a.branch_id=?) order by a.id",
				sd, sd, sd, ed, sd, ed, branchId, branchId);
	}

	/** Balances kept by hand in trial_balance for a head (e.g. "Investment", "Advance") and financial year, as openings. */
	public ArrayList<TrialInfo> dataFromTrialBalanceTable(String category, String financialYear, int branchId, Connection conn) {
		return trialRows(conn, category, "select particular,dr_amount opDr,cr_amount opCr,0 dr,0 cr from trial_balance where category=? and financial_year=? "
				+ "and (?=-1 or branch_id=?) order by id", category, financialYear, branchId, branchId);
	}

	/** One row an Other_Dr expense head. */
	public ArrayList<TrialInfo> trialBalanceOtherExpense(int branchId, Date startDate, Date endDate, Connection conn) {
		return expenseTrialRows(conn, "category='Other_Dr'", startDate, endDate, branchId);
	}

	/**
	 * The expenses of the other categories (all but Other_Dr and the fixed asset purchases), one row a head, then the
	 * salary paid.
	 */
	public ArrayList<TrialInfo> trialBalanceAllRemainingExpense(Date startDate, Date endDate, int branchId, Connection conn) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		ArrayList<TrialInfo> list = expenseTrialRows(conn, "category not in ('Other_Dr','Fixed_Asset_Dr')", startDate, endDate, branchId);
		elralia.DataBaseFinalAccountMethod fam = new elralia.DataBaseFinalAccountMethod();
		list.add(trialRow("Salary Account", "Expense", fam.openingPaidSalary(branchId, sd, conn), 0, fam.paidSalaryBetweenDates(branchId, sd, ed, conn), 0));
		return list;
	}

	ArrayList<TrialInfo> expenseTrialRows(Connection conn, String categories, Date startDate, Date endDate, int branchId) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		return trialRows(conn, "Expense", "select item particular,sum(case when expense_date<? then amount else 0 end) opDr,0 opCr,"
				+ "sum(case when expense_date>=? then amount else 0 end) dr,0 cr from expense_table where " + categories + " and status='active' "
				+ "and chequeStatus='cleared' and expense_date<=? and (?=-1 or branch_id=?) group by item order by item", sd, sd, ed, branchId, branchId);
	}

	/**
	 * The heads that no table of their own holds: loan interest received, RD/FD applicant fees, interest paid on
	 * deposits returned (with the RD and FD interest the caller adds) and MIS interest paid.
	 */
	public ArrayList<TrialInfo> trialBalanceRemainingEntry(int branchId, Date startDate, Date endDate, double rdInterest, double fdInterest) {
		String sd = sdfForDb.format(startDate), ed = sdfForDb.format(endDate);
		ArrayList<TrialInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			elralia.DataBaseFinalAccountMethod fam = new elralia.DataBaseFinalAccountMethod();
			list.add(trialRow("Interest Account", "Income", 0, fam.openingLoanInterest(branchId, sd, conn), 0, fam.interestBetweenDates(branchId, sd, ed, conn)));
			list.add(trialRow("Applicant Fee(RD/FD)", "Income", 0, totalApplicantFeeForOpening(branchId, startDate, conn), 0,
					totalApplicantFee(branchId, startDate, endDate, conn)));
			list.add(trialRow("Interest Paid", "Expense", fam.openingDepositInterestPaid(branchId, sd, conn), 0,
					fam.interestPaidBetweenDates(branchId, sd, ed, conn) + rdInterest + fdInterest, 0));
			list.add(trialRow("MIS Interest Paid", "Expense", 0, 0, fam.paidMISInterestBetweenDates(branchId, sd, ed, conn), 0));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/////////////////////////////// collection: meeting days, cheque clearing of pending debits //////////////////////////////

	/** The remark with which a loan's installment dates were last moved (grouploan_emi), "" when they were not. */
	public String remarkFromGroupLoanEmiForwardTable(String loanNo, Connection conn) {
		return firstValue(conn, "select remark from grouploan_emi where sub_loan_no=? order by id desc limit 1", loanNo);
	}

	/**
	 * The running loans (approved, unpaid) of a loan table of one frequency, or of all for "-1", as
	 * "loanNo/name - member no - father's or husband's name".
	 */
	public ArrayList<SelectItem> loanNoListFreqWise(String frequency, String loanType, Connection conn) {
		String no = "l." + loanNoColumn(loanType);
		return selectItems(conn, "select " + no + ",concat(" + no + ",'/',ifnull(s.first_applicantName,''),' - ',ifnull(s.shareholderno,''),' - ',ifnull(s.father_husband_name,''))"
				+ " from " + loanType + " l left join shareholder_info s on s.shareholderno=l.shareholderno where l.status='Approve' and l.paidStatus='unpaid'"
				+ " and (?='-1' or l.frequency=?) order by l.id", frequency, frequency);
	}

	/**
	 * Keeps the installment dates (strInstlmntDate, dd/MM/yyyy) of a loan or deposit as the rows
	 * give them, in place of those kept before (grouploan_emi), with the remark; the rows written.
	 */
	public int insertGroupLoanEmi(int branchId, ArrayList<LoanInfo> list, String loanNo, String remark) {
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		int n = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			executeUpdate(conn, "delete from grouploan_emi where sub_loan_no=?", loanNo);
			for (LoanInfo ll : list) {
				n += executeUpdate(conn, "insert into grouploan_emi(branch_id,sub_loan_no,emi_no,emi_date,remark) values(?,?,?,?,?)", branchId, loanNo, ll.getSno(),
						dbDate(dmy.parse(ll.getStrInstlmntDate())), remark);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return n;
	}

	/** What is disbursed on a loan of a table so far (its cleared debit_loan rows). */
	public double paidDebitLoanAmount(String loanType, String loanNo, String shareHolderNo, Connection conn) {
		return firstNumber(conn, "select sum(amount) from debit_loan where loanNo=? and loanType=? and status='cleared'", loanNo, loanType);
	}

	/** The maturity value of an RD/FD/DD account. */
	public double obtainMaturityValueByUserNo(String userNo) {
		String v = ownValue("select maturity_value from customer_info where user_no=?", userNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** What is paid out of an account's maturity so far (its cleared returned_amount_info rows). */
	public double obtainPaidMaturityValueByUserNo(String userNo) {
		String v = ownValue("select sum(maturity_value) from returned_amount_info where user_no=? and chequeStatus='cleared'", userNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** The status ("approved", "returned") of a saving account withdrawal; the rows changed. */
	public int updateStatusForWithDrawl(String id, String status) {
		return executeUpdate("update customer_withdrwal set status=? where id=?", status, id);
	}

	/**
	 * Clears ("approve") or returns ("deny") the pending cheque of a debit of the type the pending
	 * lists give it (a loan table for a disbursement, "Expense", "Savings Account Withdrawl", ...).
	 * A cleared one takes the clearing date as its date. The rows changed, 0 for an unknown type.
	 */
	public int updateChequeStatusForDebit(String type, String id, String identity, String item, Date clearDate) {
		String[] t = null;
		for (String[] l : LOAN_TABLES) {
			if (l[0].equals(type)) {
				t = new String[] { "debit_loan", "status", "date" };
			}
		}
		String[][] others = { { "Expense", "expense_table", "chequeStatus", "expense_date" }, { "Savings Account Withdrawl", "customer_withdrwal", "chequeStatus", "date" },
				{ "Company FDR", "fixed_deposit_expense", "chequeStatus", "date" }, { "Maturity Amount(RD/FD)", "returned_amount_info", "chequeStatus", "date" },
				{ "Instant Loan", "lender_record", "chequeStatus", "lender_date" }, { "Return Instant Borrow", "borrower_record", "chequeStatus", "borrow_date" },
				{ "Return DSA Commission", "return_dsa", "chequeStatus", "pay_date" }, { "Salary Payout", "salary_ledger", "chequeStatus", "payDate" },
				{ "TDS Submission", "tds_submission", "chequeStatus", "expense_date" }, { "Return Promotor Capital", "return_promotors_capital", "chequeStatus", "income_date" } };
		for (String[] o : others) {
			if (o[0].equals(type)) {
				t = new String[] { o[1], o[2], o[3] };
			}
		}
		if (t == null) {
			return 0;
		}
		if (identity.equals("approve")) {
			return executeUpdate("update " + t[0] + " set " + t[1] + "='cleared'," + t[2] + "=ifnull(?," + t[2] + ") where id=?", dbDate(clearDate), id);
		}
		return executeUpdate("update " + t[0] + " set " + t[1] + "='returned' where id=?", id);
	}

	/** A loan's first disbursement (viewDebitLoanHistory), for the sanction letter; empty when it is not disbursed. */
	public DebitInfo viewDebitLoanHistoryForSanctionLetter(String tableName, String loanNo, String shareHolderNo, Connection conn) {
		ArrayList<DebitInfo> list = viewDebitLoanHistory(tableName, loanNo, shareHolderNo, conn);
		return list.isEmpty() ? new DebitInfo() : list.get(0);
	}

	/////////////////////////////// member, deposit, share, DSA and message reports //////////////////////////////

	/**
	 * Every member of a branch, a row each, with the numbers of all the accounts the member holds:
	 * saving, DD, RD, FD and MIS accounts, personal, group and secure loans, and the share
	 * certificate; several accounts of a kind are joined with commas.
	 */
	public ArrayList<elralia.MembersOdInfo> allMemberAllAccountNoList(int branchId) {
		ArrayList<elralia.MembersOdInfo> list = new ArrayList<>();
		String deposits = "(select group_concat(c.user_no order by c.id separator ', ') from customer_info c where c.shareHolderNo=s.shareholderno and c.scheme_type=? and c.account_status<>'pending')";
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select s.shareholderno,s.first_applicantName,s.father_husband_name,s.crNo,"
						+ "(select group_concat(a.accountNo order by a.id separator ', ') from savingaccount a where a.shareHolderNo=s.shareholderno) sv,"
						+ deposits + " dd," + deposits + " rd," + deposits + " fd," + deposits + " mis,"
						+ "(select group_concat(p.loanNo order by p.id separator ', ') from personalloan p where p.shareholderno=s.shareholderno) pl,"
						+ "(select group_concat(g.sub_loan_no order by g.id separator ', ') from grouploan g where g.shareholderno=s.shareholderno) gl,"
						+ "(select group_concat(l.loanNo order by l.id separator ', ') from secure_loan l where l.shareholderno=s.shareholderno) sl"
						+ " from shareholder_info s where s.branch_id=? order by s.id", "DD", "RD", "FD", "MIS", branchId)) {
			while (rs.next()) {
				elralia.MembersOdInfo mm = new elralia.MembersOdInfo();
				mm.setSno(list.size() + 1);
				mm.setMemberNo(rs.getString("shareholderno"));
				mm.setShareHolderNo(rs.getString("shareholderno"));
				mm.setName(rs.getString("first_applicantName"));
				mm.setFatherHusbandName(rs.getString("father_husband_name"));
				mm.setShareCertificationNo(rs.getString("crNo"));
				mm.setSvAccountNo(rs.getString("sv"));
				mm.setDdAccountNo(rs.getString("dd"));
				mm.setRdAccountNo(rs.getString("rd"));
				mm.setFdAccountNo(rs.getString("fd"));
				mm.setMisAccountNo(rs.getString("mis"));
				mm.setPlAccountNo(rs.getString("pl"));
				mm.setGlAccountNo(rs.getString("gl"));
				mm.setSlAccountNo(rs.getString("sl"));
				list.add(mm);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The centers (value id, label "name-code") of a branch where a running loan of the type (of
	 * one DSA unless "all") has an EMI falling between the from date and the to date.
	 */
	public ArrayList<SelectItem> centerListOfParticularDate(int branchId, Date toDate, Date fromDate, String loanType, String dsaCode) {
		ArrayList<SelectItem> list = new ArrayList<>();
		java.util.LinkedHashSet<String> centers = new java.util.LinkedHashSet<>();
		if (loanType == null || !loanType.matches("[A-Za-z_]+") || toDate == null || fromDate == null) {
			return list;
		}
		String from = sdfForDb.format(fromDate), to = sdfForDb.format(toDate);
		boolean group = loanType.equalsIgnoreCase("grouploan");
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (LoanInfo ll : loanRows(conn, loanType, "l.branch_id=? and l.status='Approve' and l.paidStatus='unpaid' and (?='all' or l.dsacode=?)", branchId,
					dsaCode == null || dsaCode.equals("") ? "all" : dsaCode, dsaCode)) {
				if (ll.getCenter() == null || ll.getCenter().equals("") || centers.contains(ll.getCenter())) {
					continue;
				}
				for (Date d : loanEmiDates(ll.getFrequencyVal(), ll.getTerms(), ll.getEmiDate(), ll.getApprovalDate(), group ? ll.getSubLoanNo() : ll.getLoanNo(), conn)) {
					String day = sdfForDb.format(d);
					if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0) {
						centers.add(ll.getCenter());
						list.add(new SelectItem(ll.getCenter(), centerNameCodeById(ll.getCenter(), conn)));
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The kinds of account (dsa_commission.loan_type) that a DSA has been credited commission on, "all" first. */
	public ArrayList<SelectItem> dsaCommissionTypeList(String dsaCode, Connection conn) {
		ArrayList<SelectItem> list = new ArrayList<>();
		list.add(new SelectItem("all", "All"));
		list.addAll(selectItems(conn, "select distinct loan_type,loan_type from dsa_commission where dsa_code=? and loan_type is not null order by loan_type", dsaCode));
		return list;
	}

	/**
	 * A DSA's commission credits in a branch between two dates, oldest first; a kind other than
	 * "all" (or empty) keeps the credits on that kind of account. The amount is in commission_value.
	 */
	public ArrayList<DsaListInfo> dsaCommissionListDateWise(int branchId, String dsaCode, Date startDate, Date endDate, String searchType, Connection conn) {
		ArrayList<DsaListInfo> list = new ArrayList<>();
		String type = searchType == null || searchType.equals("") ? "all" : searchType;
		try (ResultSet rs = query(conn, "select c.*,d.name as dsa_name from dsa_commission c left join dsa d on d.code=c.dsa_code where c.branch_id=? and c.dsa_code=? and c.date>=? and c.date<=? and (?='all' or c.loan_type=?) order by c.date,c.id",
				branchId, dsaCode, dbDate(startDate), dbDate(endDate), type, type)) {
			while (rs.next()) {
				DsaListInfo dd = new DsaListInfo();
				dd.setSno(list.size() + 1);
				dd.setId(rs.getString("id"));
				dd.setCode(rs.getString("dsa_code"));
				dd.setName(rs.getString("dsa_name"));
				dd.setDate(rs.getDate("date"));
				dd.setCommission_type(rs.getString("loan_type"));
				dd.setStatusNullCheck(rs.getString("loan_no"));
				dd.setEmiNo(rs.getString("emi_no") != null && rs.getString("emi_no").matches("\\d+") ? Integer.parseInt(rs.getString("emi_no")) : 0);
				dd.setAmount(rs.getDouble("amount"));
				dd.setCommission_value(rs.getDouble("amount"));
				list.add(dd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The name of a branch by its id. */
	public String bNameById(int branchId) {
		return selectBranchName(branchId);
	}

	/**
	 * How many instalments of an RD/DD account a payment covers: the first row's temp1 is the
	 * number covered before the payment, the second row's temp2 the number covered after it. The
	 * payment is the receipt with the id (its approved receipts before it come first); with no
	 * receipt id (0) it is the amount given, on top of all that is paid.
	 */
	public ArrayList<InstallmentInfo> findInstallmentNoForRdFd(String userNo, int receiptId, double amount) {
		ArrayList<InstallmentInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			double instalment = selectedDepositDetail(userNo, conn).getInstallment_amount();
			double before, after;
			if (receiptId > 0) {
				before = firstNumber(conn, "select sum(amount) from payment_receipt where user_no=? and receipt_status='approved' and id<?", userNo, receiptId);
				after = before + firstNumber(conn, "select amount from payment_receipt where id=?", receiptId);
			} else {
				before = firstNumber(conn, "select sum(amount) from payment_receipt where user_no=? and receipt_status='approved'", userNo);
				after = before + amount;
			}
			InstallmentInfo prev = new InstallmentInfo();
			InstallmentInfo next = new InstallmentInfo();
			prev.setUser_no(userNo);
			next.setUser_no(userNo);
			prev.setTemp1(instalment > 0 ? (int) Math.floor(before / instalment + 1e-9) : 0);
			next.setTemp2(instalment > 0 ? (int) Math.floor(after / instalment + 1e-9) : 0);
			list.add(prev);
			list.add(next);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The time from a date to a maturity date (dd/MM/yyyy): "N MONTHS", with " D DAYS" for what is left over. */
	public String calculateTerm(Date date, String maturityDate) {
		try {
			Calendar from = Calendar.getInstance();
			from.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(sdfForDb.format(date)));
			Date to = new SimpleDateFormat("dd/MM/yyyy").parse(maturityDate);
			int months = 0;
			while (true) {
				Calendar c = (Calendar) from.clone();
				c.add(Calendar.MONTH, months + 1);
				if (c.getTime().after(to)) {
					break;
				}
				months++;
			}
			from.add(Calendar.MONTH, months);
			long days = Math.round((to.getTime() - from.getTime().getTime()) / 86400000.0);
			return months + " MONTHS" + (days > 0 ? " " + days + " DAYS" : "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The date (dd/MM/yyyy) of the instalment of an RD/DD account due after a payment (see findInstallmentNoForRdFd); "-------" when none is left. */
	public String nextDueDate(int receiptId, String userNo) {
		ArrayList<InstallmentInfo> covered = findInstallmentNoForRdFd(userNo, receiptId, 0);
		int after = covered.size() > 1 ? covered.get(1).getTemp2() : 0;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			ArrayList<InstallmentInfo> rows = showInstallment(userNo, conn);
			return after < rows.size() ? rows.get(after).getIns_date() : "-------";
		} catch (Exception e) {
			e.printStackTrace();
			return "-------";
		}
	}

	/** The company's shares allotted to members (company_shares.shares_alloted). */
	public double extractTotalShares() {
		String v = ownValue("select ifnull(shares_alloted,0) from company_shares order by id limit 1");
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** The branch's FDs (not pending) running at some time between two dates: opened by the end and maturing on or after the start. */
	public ArrayList<UserInfo> showAllFDUser(int branchId, Date startDate, Date endDate) {
		return depositAccounts("where customer_info.branch_id=? and customer_info.scheme_type='FD' and customer_info.account_status<>'pending'"
				+ " and customer_info.office_date<=? and customer_info.maturity_date>=? order by customer_info.office_date,customer_info.id", branchId, dbDate(endDate), dbDate(startDate));
	}

	/** The maturity amount paid out (cleared) on an account between two dates. */
	public double findMatureFdBetweenDate(String userNo, Date startDate, Date endDate) {
		String v = ownValue("select sum(maturity_value) from returned_amount_info where user_no=? and chequeStatus='cleared' and date>=? and date<=?", userNo, dbDate(startDate), dbDate(endDate));
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** The TDS deducted on an account's interest (tds_deduction). */
	public double findTdsDeductionAmountOnFd(String userNo) {
		String v = ownValue("select sum(tds_amount) from tds_deduction where user_no=?", userNo);
		return v.equals("") ? 0 : Double.parseDouble(v);
	}

	/** The members of a branch who took their shares from a member (transfer_from), each with its details. */
	public ArrayList<UserInfo> allShareHoldersOfParticularTransferor(int branchId, String transferFrom) {
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select shareholderno from shareholder_info where branch_id=? and transfer_from=? order by id", branchId, transferFrom)) {
			while (rs.next()) {
				UserInfo uu = userInfoByShareHolderNo(rs.getString("shareholderno"), conn);
				if (uu != null) {
					uu.setSno(list.size() + 1);
					uu.setTransferFrom(transferFrom);
					list.add(uu);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The messages that went out through the gateway (message_report) from a day (yyyy-MM-dd) up to
	 * a time: those of DLT templates (with a purpose) when dlt, the plain ones otherwise. A branch
	 * sees the messages sent from it and those sent with no branch (by the scheduled jobs).
	 */
	ArrayList<LoanInfo> messageReport(int branchId, String startDate, java.sql.Timestamp endDate, boolean dlt) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from message_report where (branch_id=? or branch_id is null) and sent_at>=? and sent_at<=? and purpose is "
						+ (dlt ? "not null" : "null") + " order by sent_at desc,id desc", branchId, startDate, endDate)) {
			SimpleDateFormat shown = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
			while (rs.next()) {
				LoanInfo ll = new LoanInfo();
				ll.setSno(list.size() + 1);
				ll.setId(rs.getString("id"));
				ll.setContactNo(rs.getString("mobile_no"));
				ll.setMobile(rs.getString("mobile_no"));
				ll.setMessage(rs.getString("message"));
				ll.setSendDt(rs.getTimestamp("sent_at") == null ? "" : shown.format(rs.getTimestamp("sent_at")));
				ll.setUserId(rs.getString("user_id"));
				ll.setType(rs.getString("template_id"));
				ll.setReason(rs.getString("purpose"));
				ll.setStatus(rs.getString("response") == null || rs.getString("response").equals("") ? "Failed" : "Sent");
				ll.setRemark(rs.getString("response"));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** The plain (not DLT template) messages sent between a day (yyyy-MM-dd) and a time; see messageReport. */
	public ArrayList<LoanInfo> sendMessageReport(int branchId, String startDate, java.sql.Timestamp endDate) {
		return messageReport(branchId, startDate, endDate, false);
	}

	/////////////////////////////// loan origination: requests, approval, disbursement //////////////////////////////

	/** True when a personal loan with this number is already stored. */
	public boolean personalLoanNoDuplicacy(String loanNo, Connection conn) {
		return firstNumber(conn, "select count(*) from personalloan where loanNo=?", loanNo) > 0;
	}

	/**
	 * A charge percent of a loan plan: the caller names it as file_charge_plan, insurance_fee_plan
	 * or processing_charge_plan, kept in the plan's file_charge, insurance_fee and processing_charge.
	 */
	public double fileChargeAndInsFeeFromPlanTable(int branchId, String charge, String planNo, Connection conn) {
		String column = charge.replace("_plan", "");
		if (!column.equals("file_charge") && !column.equals("insurance_fee") && !column.equals("processing_charge")) {
			return 0;
		}
		return firstNumber(conn, "select " + column + " from plan where id=? and branch_id=?", planNo, branchId);
	}

	/** The running loans (approved or pending, unpaid) in which a member stands guarantor, one line a loan. */
	public ArrayList<String> memberGuarantorLoanDetailListMethod(String shareHolderNo, Connection conn) {
		ArrayList<String> list = new ArrayList<>();
		for (String[] t : LOAN_TABLES) {
			for (LoanInfo ll : loanRows(conn, t[0], "(l.firstguarantor=? or l.secondguarantor=?) and ifnull(l.paidStatus,'unpaid')='unpaid' and l.status in ('Approve','Pending')",
					shareHolderNo, shareHolderNo)) {
				list.add("Guarantor in " + t[1] + " No. " + ll.getSubLoanNo() + " of " + ll.getShareHolderNo() + " - " + ll.getApplicantName() + " | Loan Amount: "
						+ ll.getLoanAmount() + " | Status: " + ll.getStatus());
			}
		}
		return list;
	}

	/** Writes a personal loan request (status Pending) with its nominee's bank, charges and advance EMIs; the rows written. */
	public int addLoanRequest(int branchId, String shareHolderNo, String guarantor1, String guarantor2, String loanNo, String[] idProof, double fileCharge,
			double loanAmount, double interest, double terms, int frequency, double emi, Date requestDate, String reason, String rdFdNo, int discount, String emiType,
			String appChqNo, String appAccNo, String appBankName, String appBankBranch, String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch,
			String g2ChqNo, String g2AccNo, String g2BankName, String g2BankBranch, String dsaCode, double commission, double insuranceFee, String center,
			String planNo, String emiMode, double extraAmount, String nomChqNo, String nomAccNo, String nomBankName, String nomBankBranch, String nomBankIfsc,
			String appBankIfsc, String g1BankIfsc, String g2BankIfsc, double processingCharge, double stamp, int advanceTerm, double totalAdvanceEmiAmount) {
		return insertLoanRequest("personalloan", "branch_id", branchId, "shareholderno", shareHolderNo, "firstguarantor", guarantor1, "secondguarantor", guarantor2,
				"loanNo", loanNo, "idproof", idProof, "fileCharge", fileCharge, "loanAmount", loanAmount, "interest", interest, "terms", terms, "frequency", frequency,
				"emi", emi, "requestDate", requestDate, "reason", reason, "RD_FD_no", rdFdNo, "discount", discount, "emiType", emiType, "app_chq_no", appChqNo,
				"app_acc_no", appAccNo, "app_bank_name", appBankName, "app_bank_branch", appBankBranch, "app_bank_ifsc", appBankIfsc, "g1_chq_no", g1ChqNo, "g1_acc_no",
				g1AccNo, "g1_bank_name", g1BankName, "g1_bank_branch", g1BankBranch, "g1_bank_ifsc", g1BankIfsc, "g2_chq_no", g2ChqNo, "g2_acc_no", g2AccNo,
				"g2_bank_name", g2BankName, "g2_bank_branch", g2BankBranch, "g2_bank_ifsc", g2BankIfsc, "nom_chq_no", nomChqNo, "nom_acc_no", nomAccNo, "nom_bank_name",
				nomBankName, "nom_bank_branch", nomBankBranch, "nom_bank_ifsc", nomBankIfsc, "dsacode", dsaCode, "commission", commission, "insurance_fee", insuranceFee,
				"center", center, "plan_no", planNo, "emi_mode", emiMode, "extra_amount", extraAmount, "processing_charge", processingCharge, "stamp", stamp,
				"advance_term", advanceTerm, "total_advance_emi_amount", totalAdvanceEmiAmount, "restructure_status", "no");
	}

	public String groupLoanNo(int branchId) {
		return nextLoanNo("grouploan", branchId);
	}

	public String secureLoanNo(int branchId) {
		return nextLoanNo("secure_loan", branchId);
	}

	/** The highest sub loan number (loanNo + "S" + n) given under a group loan, "NA" when none is. */
	public String findSubLoanNo(int branchId, String loanNo) {
		String v = ownValue("select sub_loan_no from grouploan where branch_id=? and loanNo=? and sub_loan_no like concat(loanNo,'S%') "
				+ "order by cast(substring(sub_loan_no,char_length(loanNo)+2) as unsigned) desc limit 1", branchId, loanNo);
		return v.equals("") ? "NA" : v;
	}

	/** The fewest members, team leader included, that a group loan needs (message_api.group_loan_limit); 0 when none is set. */
	public int checkGroupLoanLimit() {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String v = checkSMessageApiDetailFromTable("group_loan_limit", "0", conn);
			return (int) Double.parseDouble(v.trim().equals("") ? "0" : v.trim());
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** How many members of the list have this share holder number. */
	public int checkMemberInList(ArrayList<UserInfo> list, String shareHolderNo) {
		int n = 0;
		for (UserInfo uu : list) {
			if (uu.getShareHolderNo() != null && uu.getShareHolderNo().equals(shareHolderNo)) {
				n++;
			}
		}
		return n;
	}

	/** The DSA code of a center of the branch, "" when it has none. */
	public String dsaCodeFromCenterTable(String center, int branchId) {
		return ownValue("select dsacode from center where id=? and branch_id=?", center, branchId);
	}

	/** The members of a group loan (their share holder numbers, each once, in the order they were added). */
	public ArrayList<String> existingMemberListByGroupLoanNo(String loanNo) {
		ArrayList<String> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select shareholderno from grouploan where loanNo=? group by shareholderno order by min(id)", loanNo)) {
			while (rs.next()) {
				list.add(rs.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Writes one member's loan of a group loan (status Pending): the member is its borrower
	 * (shareholderno and teamLeader, which the reports join on), the group's members are kept as
	 * a comma-separated list; the rows written.
	 */
	public int addGroupLoanRequest(int branchId, String shareHolderNo, String loanNo, String[] idProof, String fileCharge, double loanAmount, double interest,
			double terms, int frequency, double emi, Date requestDate, ArrayList<UserInfo> members, String center, String rdFdNo, int discount, String emiType,
			String appChqNo, String appAccNo, String appBankName, String appBankBranch, String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch,
			String g2ChqNo, String g2AccNo, String g2BankName, String g2BankBranch, String dsaCode, double commission, String appType, String subLoanNo,
			String insuranceFee, String groupType, String planNo, double extraAmount, String loanCategory, String loanCycle, String loanPurpose,
			String repaymentFreq, double processingCharge) {
		StringBuilder group = new StringBuilder();
		for (UserInfo uu : members) {
			group.append(group.length() == 0 ? "" : ",").append(uu.getShareHolderNo());
		}
		return insertLoanRequest("grouploan", "branch_id", branchId, "shareholderno", shareHolderNo, "teamLeader", shareHolderNo, "members", group.toString(),
				"loanNo", loanNo, "sub_loan_no", subLoanNo, "idproof", idProof, "fileCharge", fileCharge, "loanAmount", loanAmount, "interest", interest, "terms", terms,
				"frequency", frequency, "emi", emi, "requestDate", requestDate, "center", center, "RD_FD_no", rdFdNo, "discount", discount, "emiType", emiType,
				"emi_mode", "both", "app_chq_no", appChqNo, "app_acc_no", appAccNo, "app_bank_name", appBankName, "app_bank_branch", appBankBranch, "g1_chq_no",
				g1ChqNo, "g1_acc_no", g1AccNo, "g1_bank_name", g1BankName, "g1_bank_branch", g1BankBranch, "g2_chq_no", g2ChqNo, "g2_acc_no", g2AccNo, "g2_bank_name",
				g2BankName, "g2_bank_branch", g2BankBranch, "dsacode", dsaCode, "commission", commission, "app_type", appType, "insurance_fee", insuranceFee,
				"group_type", groupType, "plan_no", planNo, "extra_amount", extraAmount, "loan_category", loanCategory, "loan_cycle", loanCycle, "loan_purpose",
				loanPurpose, "repayment_frequency", repaymentFreq, "processing_charge", processingCharge, "restructure_status", "no");
	}

	/** The members allotted to a center of the branch (shareholder_info.center), in member order. */
	public ArrayList<UserInfo> centerAllotListMethod(int branchId, String center, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<>();
		ArrayList<String> nos = new ArrayList<>();
		try (ResultSet rs = query(conn, "select shareholderno from shareholder_info where branch_id=? and center=? and ifnull(account_status,'active')<>'inactive' order by id",
				branchId, center)) {
			while (rs.next()) {
				nos.add(rs.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (String no : nos) {
			UserInfo uu = userInfoByShareHolderNo(no, conn);
			if (uu != null) {
				uu.setSno(list.size() + 1);
				list.add(uu);
			}
		}
		return list;
	}

	/** True when the member has a group loan of the center still running or waiting (not denied, not repaid). */
	public boolean checkMemberListInGLTableByCenter(String center, String shareHolderNo) {
		return !ownValue("select id from grouploan where center=? and shareholderno=? and status in ('Pending','Approve') and ifnull(paidStatus,'unpaid')='unpaid' limit 1",
				center, shareHolderNo).equals("");
	}

	/** The kinds of security of the secured loans (secure_type_table): value id, label the kind. */
	public ArrayList<SelectItem> secureLoanTypeList(int branchId, Connection conn) {
		return selectItems(conn, "select id,security_type from secure_type_table order by id");
	}

	/** Writes a secured loan request (status Pending) with its security, the financed item and its dealer; the rows written. */
	public int addSecureLoanRequest(int branchId, String shareHolderNo, String guarantor1, String guarantor2, String loanNo, String[] idProof, String fileCharge,
			double loanAmount, double interest, double terms, int frequency, double emi, Date requestDate, String reason, String rdFdNo, int discount, String emiType,
			String appChqNo, String appAccNo, String appBankName, String appBankBranch, String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch,
			String g2ChqNo, String g2AccNo, String g2BankName, String g2BankBranch, String dsaCode, double commission, String insuranceFee, String center,
			String planNo, String emiMode, double extraAmount, String securityType, double billAmount, double downPayment, String product, String dealer,
			String imeiNoI, String imeiNoII, double dptCharge, double cardFee, String category) {
		return insertLoanRequest("secure_loan", "branch_id", branchId, "shareholderno", shareHolderNo, "firstguarantor", guarantor1, "secondguarantor", guarantor2,
				"loanNo", loanNo, "idproof", idProof, "fileCharge", fileCharge, "loanAmount", loanAmount, "interest", interest, "terms", terms, "frequency", frequency,
				"emi", emi, "requestDate", requestDate, "reason", reason, "RD_FD_no", rdFdNo, "discount", discount, "emiType", emiType, "app_chq_no", appChqNo,
				"app_acc_no", appAccNo, "app_bank_name", appBankName, "app_bank_branch", appBankBranch, "g1_chq_no", g1ChqNo, "g1_acc_no", g1AccNo, "g1_bank_name",
				g1BankName, "g1_bank_branch", g1BankBranch, "g2_chq_no", g2ChqNo, "g2_acc_no", g2AccNo, "g2_bank_name", g2BankName, "g2_bank_branch", g2BankBranch,
				"dsacode", dsaCode, "commission", commission, "insurance_fee", insuranceFee, "center", center, "plan_no", planNo, "emi_mode", emiMode, "extra_amount",
				extraAmount, "security_type", securityType, "mob_bill_amount", billAmount, "mob_down_payment", downPayment, "mob_product", product, "mob_dealer", dealer,
				"mob_imei_no_1", imeiNoI, "mob_imei_no_2", imeiNoII, "dpt_charge", dptCharge, "card_fee", cardFee, "category", category, "restructure_status", "no");
	}

	/** The loan requests of a table waiting for approval in the branch. */
	ArrayList<LoanInfo> pendingLoans(String table, int branchId) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return loanRows(conn, table, "l.branch_id=? and l.status='Pending'", branchId);
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	public ArrayList<LoanInfo> pendingPersonalLoanList(int branchId) {
		return pendingLoans("personalloan", branchId);
	}

	public ArrayList<LoanInfo> pendingVehicleLoanList(int branchId) {
		return pendingLoans("vechicleloan", branchId);
	}

	public ArrayList<LoanInfo> pendingPropertyLoanList(int branchId) {
		return pendingLoans("propertyloan", branchId);
	}

	public ArrayList<LoanInfo> pendingGroupLoanList(int branchId) {
		return pendingLoans("grouploan", branchId);
	}

	public ArrayList<LoanInfo> pendingSecureLoanList(int branchId) {
		return pendingLoans("secure_loan", branchId);
	}

	public ArrayList<LoanInfo> pendingBusinessLoanList(int branchId) {
		return pendingLoans("business_loan", branchId);
	}

	/**
	 * Sets a loan request's status (Approve, notApprove, or pending again) with the date and first
	 * EMI date. Approval needs the branch's cash in hand to cover the loan amount: when it does not,
	 * nothing changes and the cash in hand comes back negated, at most -1 (-1 when there is none),
	 * so that the beans show their capital message. Otherwise the rows changed.
	 */
	int updateLoanStatus(String table, String id, String status, Date date, String loanAmount, Date emiDueDate, Connection conn) {
		if ("Approve".equalsIgnoreCase(status)) {
			int branchId = (int) firstNumber(conn, "select branch_id from " + table + " where id=?", id);
			double capital = remainingCompanyCapitalAmount(branchId, conn);
			double amount = loanAmount == null || loanAmount.trim().equals("") ? 0 : Double.parseDouble(loanAmount);
			if (capital < amount) {
				return (int) Math.min(-capital, -1);
			}
		}
		return executeUpdate(conn, "update " + table + " set status=?,approvalDate=?,emi_due_date=? where id=?", status, dbDate(date), dbDate(emiDueDate), id);
	}

	public int updateStatusForPersonalLoan(String id, String status, Date date, String loanAmount, Date emiDueDate, Connection conn) {
		return updateLoanStatus("personalloan", id, status, date, loanAmount, emiDueDate, conn);
	}

	public int updateStatusForVechileLoan(String id, String status, Date date, String loanAmount, Date emiDueDate, Connection conn) {
		return updateLoanStatus("vechicleloan", id, status, date, loanAmount, emiDueDate, conn);
	}

	public int updateStatusForPropertyLoan(String id, String status, Date date, String loanAmount, Date emiDueDate, Connection conn) {
		return updateLoanStatus("propertyloan", id, status, date, loanAmount, emiDueDate, conn);
	}

	public int updateStatusForSecureLoan(String id, String status, Date date, String loanAmount, Date emiDueDate, Connection conn) {
		return updateLoanStatus("secure_loan", id, status, date, loanAmount, emiDueDate, conn);
	}

	public int updateStatusForBusinessLoan(String id, String status, Date date, String loanAmount, Date emiDueDate, Connection conn) {
		return updateLoanStatus("business_loan", id, status, date, loanAmount, emiDueDate, conn);
	}

	/** As for the other loans; a group member's loan is its row (id), within group loanNo and sub loan subLoanNo. */
	public int updateStatusForGroupLoan(String id, String status, Date date, String loanAmount, Date emiDueDate, String loanNo, String subLoanNo, Connection conn) {
		String rowId = firstValue(conn, "select id from grouploan where id=? and loanNo=? and sub_loan_no=?", id, loanNo, subLoanNo);
		return rowId.equals("") ? 0 : updateLoanStatus("grouploan", rowId, status, date, loanAmount, emiDueDate, conn);
	}

	/** Sets a loan's pending income entry of an item ("File Charge", ...) to the status, dated on date when one is given; the entries changed. */
	public int updateIncomeTableSelectedPendingEntryStatus(String item, String status, String loanNo, Connection conn, Date date) {
		return executeUpdate(conn, "update income_table set status=?,income_date=ifnull(?,income_date) where item=? and loan_no=? and status='pending'", status,
				dbDate(date), item, loanNo);
	}

	/**
	 * The installment dates of a loan on the fifteen-day plan (two a month), kept in grouploan_emi
	 * in place of those counted by days: the odd installments on the first EMI date's day of each
	 * month, the even ones on the second EMI date's day (15 days after the first when none is
	 * given); the rows written.
	 */
	public int insertFifteenDayPlanGroupLoanEmi(int branchId, String loanNo, String planName, Date emiDueDate, int terms, Date secEmiDueDate) {
		if (emiDueDate == null) {
			return 0;
		}
		Date second = secEmiDueDate != null ? secEmiDueDate : createDate3(emiDueDate, 15);
		int n = 0;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			executeUpdate(conn, "delete from grouploan_emi where sub_loan_no=?", loanNo);
			for (int k = 0; k < terms; k++) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(k % 2 == 0 ? emiDueDate : second);
				cal.add(Calendar.MONTH, k / 2);
				n += executeUpdate(conn, "insert into grouploan_emi(sub_loan_no,emi_no,emi_date,branch_id,remark) values(?,?,?,?,?)", loanNo, k + 1, dbDate(cal.getTime()),
						branchId, planName);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return n;
	}

	/** Puts another member in place of the applicant of a loan request still pending; the rows changed. */
	public int editMemberInLoanTable(String loanNo, String loanType, String newMember) {
		return executeUpdate("update " + loanValueByLoanLabel(loanType) + " set shareholderno=? where loanNo=? and status='Pending'", newMember, loanNo);
	}

	/**
	 * Books an amount paid out on a loan (debit_loan, by the loan's number, a group member's sub
	 * loan number): cash and transfers clear at once, a cheque or bank transfer waits for its
	 * clearing among the due cheques. The rows written.
	 */
	public int addDebitLoan(int branchId, String shareHolderNo, String loanType, String loanNo, double amount, String paymentMode, String bankName,
			String bankBranch, String chequeNo, Date chequeDate, Date date, String umrnNo) {
		return executeUpdate("insert into debit_loan(branch_id,shareholderNo,loanType,loanNo,amount,paymentMode,bankName,bankBranch,chequeNo,chequeDate,date,status,umrn_no)"
				+ " values(?,?,?,?,?,?,?,?,?,?,?,?,?)", branchId, shareHolderNo, loanType, loanNo, amount, paymentMode, bankName, bankBranch, chequeNo,
				dbDate(chequeDate), dbDate(date), chequeStatusForMode(paymentMode), umrnNo);
	}

	/**
	 * The approved, unpaid loans of a loan table (all tables for "all") whose cleared payouts do not
	 * yet make up the loan amount, a group loan's of one center or all; loanType is the table. A loan
	 * whose payouts, cheques waiting included, already make it up is marked colorStatus "done";
	 * previousLoan names the member's other running loans.
	 */
	public ArrayList<LoanInfo> pendingAllLoanListForLoanDisburse(int branchId, String loanType, String center) {
		ArrayList<LoanInfo> list = new ArrayList<>();
		boolean allCenters = center == null || center.equals("") || center.equalsIgnoreCase("all");
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			for (String[] t : LOAN_TABLES) {
				if (loanType != null && !loanType.equalsIgnoreCase("all") && !t[0].equalsIgnoreCase(loanType)) {
					continue;
				}
				String no = "l." + loanNoColumn(t[0]);
				for (LoanInfo ll : loanRows(conn, t[0], "l.branch_id=? and l.status='Approve' and ifnull(l.paidStatus,'unpaid')='unpaid' and (? or l.center=?) and "
						+ "(select ifnull(sum(d.amount),0) from debit_loan d where d.loanNo=" + no + " and d.loanType=? and d.status='cleared')<l.loanAmount", branchId, allCenters, center, t[0])) {
					ll.setLoanType(t[0]);
					double paid = firstNumber(conn, "select sum(amount) from debit_loan where loanNo=? and loanType=? and status in ('cleared','pending')", ll.getSubLoanNo(), t[0]);
					ll.setColorStatus(ll.getLoanAmount() != null && paid >= Double.parseDouble(ll.getLoanAmount()) ? "done" : "");
					StringBuilder previous = new StringBuilder();
					for (String[] o : LOAN_TABLES) {
						String nos = firstValue(conn, "select group_concat(" + loanNoColumn(o[0]) + ") from " + o[0] + " where shareholderno=? and status='Approve' and "
								+ "ifnull(paidStatus,'unpaid')='unpaid' and " + loanNoColumn(o[0]) + "<>?", ll.getShareHolderNo(), ll.getSubLoanNo());
						previous.append(nos.equals("") ? "" : (previous.length() == 0 ? "" : ",") + nos);
					}
					ll.setPreviousLoan(previous.toString());
					ll.setSno(list.size() + 1);
					list.add(ll);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/////////////////////////////// loans: edit and manage pages //////////////////////////////

	/** The scheme (RD, FD, ...) of a deposit account, null when there is no such account. */
	public String checkSchemeByUserNo(String userNo) {
		String v = ownValue("select scheme_type from customer_info where user_no=?", userNo);
		return v.equals("") ? null : v;
	}

	/** The status ("active", "pending") of a loan's income entry of an item ("File Charge", "Insurance Fee", ...), "" when it has none. */
	public String findFileChargeAndInsFeeEntryStatus(String loanNo, String item, Connection conn) {
		return firstValue(conn, "select status from income_table where loan_no=? and item=? order by id desc limit 1", loanNo, item);
	}

	/** Sets the amount of a loan's income entries of an item after the charge was edited; the entries changed. */
	public int updateFileChargeAndInsuranceFeeInIncomeTable(String loanNo, String amount, String item, Connection conn) {
		return executeUpdate(conn, "update income_table set amount=? where loan_no=? and item=?", amount, loanNo, item);
	}

	/** Writes the edited columns (name, value pairs) of a loan request row by id; the rows changed. */
	int updateLoanRequest(String table, String id, Object... colsAndValues) {
		StringBuilder set = new StringBuilder();
		Object[] params = new Object[colsAndValues.length / 2 + 1];
		for (int i = 0; i < colsAndValues.length; i += 2) {
			set.append(i == 0 ? "" : ",").append(colsAndValues[i]).append("=?");
			Object v = colsAndValues[i + 1];
			params[i / 2] = v instanceof String[] ? String.join(",", (String[]) v) : v instanceof Date ? sqlDate((Date) v) : v;
		}
		params[params.length - 1] = id;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return executeUpdate(conn, "update " + table + " set " + set + " where id=?", params);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** The bank and cheque columns of the applicant and both guarantors, with their values in order, for updateLoanRequest. */
	Object[] chequeColumns(String... values) {
		String[] cols = { "app_chq_no", "app_acc_no", "app_bank_name", "app_bank_branch", "g1_chq_no", "g1_acc_no", "g1_bank_name", "g1_bank_branch", "g2_chq_no",
				"g2_acc_no", "g2_bank_name", "g2_bank_branch" };
		Object[] pairs = new Object[cols.length * 2];
		for (int i = 0; i < cols.length; i++) {
			pairs[2 * i] = cols[i];
			pairs[2 * i + 1] = values[i];
		}
		return pairs;
	}

	/** Joins column/value pair arrays into one. */
	static Object[] pairs(Object[]... parts) {
		ArrayList<Object> all = new ArrayList<>();
		for (Object[] p : parts) {
			all.addAll(java.util.Arrays.asList(p));
		}
		return all.toArray();
	}

	public int updatePersonalLoanRequest(String id, String[] idProof, String guarantor1, String guarantor2, String fileCharge, double loanAmount, double interest,
			double terms, int frequency, double emi, Date requestDate, String rdFdNo, String reason, int discount, String appChqNo, String appAccNo, String appBankName,
			String appBankBranch, String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch, String g2ChqNo, String g2AccNo, String g2BankName,
			String g2BankBranch, String dsaCode, double commission, String emiType, String insuranceFee, String center, double extraAmount, double processingCharge) {
		return updateLoanRequest("personalloan", id, pairs(new Object[] { "idproof", idProof, "firstguarantor", guarantor1, "secondguarantor", guarantor2,
				"fileCharge", fileCharge, "loanAmount", loanAmount, "interest", interest, "terms", terms, "frequency", frequency, "emi", emi, "requestDate",
				requestDate, "RD_FD_no", rdFdNo, "reason", reason, "discount", discount },
				chequeColumns(appChqNo, appAccNo, appBankName, appBankBranch, g1ChqNo, g1AccNo, g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName, g2BankBranch),
				new Object[] { "dsacode", dsaCode, "commission", commission, "emiType", emiType, "insurance_fee", insuranceFee, "center", center, "extra_amount",
						extraAmount, "processing_charge", processingCharge }));
	}

	public int updateBusinessLoanRequest(String id, String[] idProof, String guarantor1, String guarantor2, String fileCharge, double loanAmount, double interest,
			double terms, int frequency, double emi, Date requestDate, String rdFdNo, String reason, int discount, String appChqNo, String appAccNo, String appBankName,
			String appBankBranch, String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch, String g2ChqNo, String g2AccNo, String g2BankName,
			String g2BankBranch, String dsaCode, double commission, String emiType, String insuranceFee, String center, double extraAmount) {
		return updateLoanRequest("business_loan", id, pairs(new Object[] { "idproof", idProof, "firstguarantor", guarantor1, "secondguarantor", guarantor2,
				"fileCharge", fileCharge, "loanAmount", loanAmount, "interest", interest, "terms", terms, "frequency", frequency, "emi", emi, "requestDate",
				requestDate, "RD_FD_no", rdFdNo, "reason", reason, "discount", discount },
				chequeColumns(appChqNo, appAccNo, appBankName, appBankBranch, g1ChqNo, g1AccNo, g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName, g2BankBranch),
				new Object[] { "dsacode", dsaCode, "commission", commission, "emiType", emiType, "insurance_fee", insuranceFee, "center", center, "extra_amount",
						extraAmount }));
	}

	/** The property's category, registry number and verification are given twice by the page; the later pair is kept. */
	public int updatePropertyLoanRequest(String id, String[] idProof, String guarantor1, String guarantor2, String category0, String registryNo0, String verified0,
			String fileCharge, double loanAmount, double interest, double terms, int frequency, double emi, Date requestDate, String category, String registryNo,
			String verified, String jamabandi, String patta, String authorityPatta, String rdFdNo, int discount, String appChqNo, String appAccNo, String appBankName,
			String appBankBranch, String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch, String g2ChqNo, String g2AccNo, String g2BankName,
			String g2BankBranch, String dsaCode, double commission, String emiType, String insuranceFee, String center) {
		return updateLoanRequest("propertyloan", id, pairs(new Object[] { "idproof", idProof, "firstguarantor", guarantor1, "secondguarantor", guarantor2,
				"fileCharge", fileCharge, "loanAmount", loanAmount, "interest", interest, "terms", terms, "frequency", frequency, "emi", emi, "requestDate",
				requestDate, "category", category, "registryNo", registryNo, "verified", verified, "jamabandi", jamabandi, "patta", patta, "authorityPatta",
				authorityPatta, "RD_FD_no", rdFdNo, "discount", discount },
				chequeColumns(appChqNo, appAccNo, appBankName, appBankBranch, g1ChqNo, g1AccNo, g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName, g2BankBranch),
				new Object[] { "dsacode", dsaCode, "commission", commission, "emiType", emiType, "insurance_fee", insuranceFee, "center", center }));
	}

	public int updateVehicleLoanRequest(String id, String[] idProof, String guarantor1, String guarantor2, String category, String vechicleName, String model,
			String engineNo, String macNo, String fileCharge, double loanAmount, double interest, double terms, int frequency, double emi, Date requestDate,
			String rdFdNo, int discount, String appChqNo, String appAccNo, String appBankName, String appBankBranch, String g1ChqNo, String g1AccNo,
			String g1BankName, String g1BankBranch, String g2ChqNo, String g2AccNo, String g2BankName, String g2BankBranch, String dsaCode, double commission,
			String emiType, String insuranceFee, String center) {
		return updateLoanRequest("vechicleloan", id, pairs(new Object[] { "idproof", idProof, "firstguarantor", guarantor1, "secondguarantor", guarantor2,
				"category", category, "vechiclename", vechicleName, "vechilemodel", model, "engineno", engineNo, "macno", macNo, "fileCharge", fileCharge,
				"loanAmount", loanAmount, "interest", interest, "terms", terms, "frequency", frequency, "emi", emi, "requestDate", requestDate, "RD_FD_no",
				rdFdNo, "discount", discount },
				chequeColumns(appChqNo, appAccNo, appBankName, appBankBranch, g1ChqNo, g1AccNo, g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName, g2BankBranch),
				new Object[] { "dsacode", dsaCode, "commission", commission, "emiType", emiType, "insurance_fee", insuranceFee, "center", center }));
	}

	/** A secured loan's request with its mobile purchase: bill, down payment, IMEIs, product, dealer and the DPT and card charges. */
	public int updateSecureLoanRequest(String id, String[] idProof, String guarantor1, String guarantor2, String fileCharge, double loanAmount, double interest,
			double terms, int frequency, double emi, Date requestDate, String rdFdNo, String reason, int discount, String appChqNo, String appAccNo, String appBankName,
			String appBankBranch, String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch, String g2ChqNo, String g2AccNo, String g2BankName,
			String g2BankBranch, String dsaCode, double commission, String emiType, String insuranceFee, String center, double extraAmount, double billAmount,
			double downPayment, String imeiNoI, String imeiNoII, String product, String dealer, double dptCharge, double cardFee) {
		return updateLoanRequest("secure_loan", id, pairs(new Object[] { "idproof", idProof, "firstguarantor", guarantor1, "secondguarantor", guarantor2,
				"fileCharge", fileCharge, "loanAmount", loanAmount, "interest", interest, "terms", terms, "frequency", frequency, "emi", emi, "requestDate",
				requestDate, "RD_FD_no", rdFdNo, "reason", reason, "discount", discount },
				chequeColumns(appChqNo, appAccNo, appBankName, appBankBranch, g1ChqNo, g1AccNo, g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName, g2BankBranch),
				new Object[] { "dsacode", dsaCode, "commission", commission, "emiType", emiType, "insurance_fee", insuranceFee, "center", center, "extra_amount",
						extraAmount, "mob_bill_amount", billAmount, "mob_down_payment", downPayment, "mob_imei_no_1", imeiNoI, "mob_imei_no_2", imeiNoII,
						"mob_product", product, "mob_dealer", dealer, "dpt_charge", dptCharge, "card_fee", cardFee }));
	}

	/** A group loan application with its members (their share holder numbers, comma-separated in members). */
	public int UpdateGroupLoanRequest(String id, String[] idProof, String fileCharge, double loanAmount, double interest, double terms, int frequency, double emi,
			Date requestDate, ArrayList<UserInfo> members, String center, String rdFdNo, int discount, String appChqNo, String appAccNo, String appBankName,
			String appBankBranch, String g1ChqNo, String g1AccNo, String g1BankName, String g1BankBranch, String g2ChqNo, String g2AccNo, String g2BankName,
			String g2BankBranch, String dsaCode, double commission, String insuranceFee, String emiType, double extraAmount, String loanCategory, String loanCycle,
			String loanPurpose, String repaymentFrequency) {
		ArrayList<String> nos = new ArrayList<>();
		for (UserInfo uu : members) {
			nos.add(uu.getShareHolderNo());
		}
		return updateLoanRequest("grouploan", id, pairs(new Object[] { "idproof", idProof, "fileCharge", fileCharge, "loanAmount", loanAmount, "interest",
				interest, "terms", terms, "frequency", frequency, "emi", emi, "requestDate", requestDate, "members", String.join(",", nos), "center", center,
				"RD_FD_no", rdFdNo, "discount", discount },
				chequeColumns(appChqNo, appAccNo, appBankName, appBankBranch, g1ChqNo, g1AccNo, g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName, g2BankBranch),
				new Object[] { "dsacode", dsaCode, "commission", commission, "insurance_fee", insuranceFee, "emiType", emiType, "extra_amount", extraAmount,
						"loan_category", loanCategory, "loan_cycle", loanCycle, "loan_purpose", loanPurpose, "repayment_frequency", repaymentFrequency }));
	}

	/**
	 * The branch's loans of a table for the manage pages; each filter narrows them unless it is
	 * "All", "-1" or "": DSA code, state (paid/unpaid for paidStatus, else the loan status),
	 * frequency and loan number.
	 */
	ArrayList<LoanInfo> manageLoanList(String table, int branchId, String dsaCode, String state, String frequency, String loanNo, String extraWhere, Object... extraParams) {
		boolean paidState = state != null && (state.equalsIgnoreCase("paid") || state.equalsIgnoreCase("unpaid"));
		ArrayList<Object> params = new ArrayList<>(java.util.Arrays.asList(branchId, anyFilter(dsaCode), dsaCode, anyFilter(state), state, anyFilter(frequency), frequency,
				anyFilter(loanNo), loanNo));
		params.addAll(java.util.Arrays.asList(extraParams));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return loanRows(conn, table, "l.branch_id=? and (? or l.dsacode=?) and (? or l." + (paidState ? "paidStatus" : "status") + "=?) and (? or l.frequency=?) and (? or l."
					+ loanNoColumn(table) + "=?)" + extraWhere, params.toArray());
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<>();
		}
	}

	public ArrayList<LoanInfo> personalLoanListByDate(int branchId, String dsaCode, String state, String frequency, String loanNo) {
		return manageLoanList("personalloan", branchId, dsaCode, state, frequency, loanNo, "");
	}

	/** The branch's secured loans as personalLoanListByDate filters them, and of one security type unless it is "All", "-1" or "". */
	public ArrayList<LoanInfo> secureLoanList(int branchId, String dsaCode, String state, String frequency, String loanNo, String securityType) {
		return manageLoanList("secure_loan", branchId, dsaCode, state, frequency, loanNo, " and (? or l.security_type=?)", anyFilter(securityType), securityType);
	}

	/** The branch's running loans (approved, unpaid) of a table of one frequency (all for "-1", "All" or ""), as loanNoListFreqWise labels them. */
	public ArrayList<SelectItem> loanNoListFreqWise(String frequency, String loanType, int branchId, Connection conn) {
		String no = "l." + loanNoColumn(loanType);
		return selectItems(conn, "select " + no + ",concat(" + no + ",'/',ifnull(s.first_applicantName,''),' - ',ifnull(s.shareholderno,''),' - ',ifnull(s.father_husband_name,''))"
				+ " from " + loanType + " l left join shareholder_info s on s.shareholderno=l.shareholderno where l.branch_id=? and l.status='Approve' and l.paidStatus='unpaid'"
				+ " and (? or l.frequency=?) order by l.id", branchId, anyFilter(frequency), frequency);
	}

	/** Puts the paths of a loan's ten documents (doc1..doc10 of its table) into the loan; the loan is returned. */
	public LoanInfo loanDocumentsForView(String table, String loanNo, LoanInfo ll) {
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select doc1,doc2,doc3,doc4,doc5,doc6,doc7,doc8,doc9,doc10 from " + table + " where " + loanNoColumn(table) + "=?", loanNo)) {
			if (rs.next()) {
				ll.setDoc1PathForEdit(rs.getString(1));
				ll.setDoc2PathForEdit(rs.getString(2));
				ll.setDoc3PathForEdit(rs.getString(3));
				ll.setDoc4PathForEdit(rs.getString(4));
				ll.setDoc5PathForEdit(rs.getString(5));
				ll.setDoc6PathForEdit(rs.getString(6));
				ll.setDoc7PathForEdit(rs.getString(7));
				ll.setDoc8PathForEdit(rs.getString(8));
				ll.setDoc9PathForEdit(rs.getString(9));
				ll.setDoc10PathForEdit(rs.getString(10));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ll;
	}

	/** Stores the file names of a loan's ten documents; the rows changed. */
	public int updateLoanDocumentDetail(String id, String table, String doc1, String doc2, String doc3, String doc4, String doc5, String doc6, String doc7,
			String doc8, String doc9, String doc10) {
		return executeUpdate("update " + table + " set doc1=?,doc2=?,doc3=?,doc4=?,doc5=?,doc6=?,doc7=?,doc8=?,doc9=?,doc10=? where id=?", doc1, doc2, doc3, doc4, doc5,
				doc6, doc7, doc8, doc9, doc10, id);
	}

	/** The charges added by hand to a loan (manual_charges), oldest first. */
	public ArrayList<elralia.BorrowerLenderInfo> manualChargesDataList(String loanNo, String loanType) {
		ArrayList<elralia.BorrowerLenderInfo> list = new ArrayList<>();
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		try (Connection conn = DataBaseConnection.JAVAConnection();
				ResultSet rs = query(conn, "select * from manual_charges where loan_no=? and loan_type=? order by date,id", loanNo, loanType)) {
			while (rs.next()) {
				elralia.BorrowerLenderInfo bb = new elralia.BorrowerLenderInfo();
				bb.setSno(list.size() + 1);
				bb.setId(rs.getString("id"));
				bb.setLoanType(rs.getString("loan_type"));
				bb.setAmount((int) rs.getDouble("amount"));
				bb.setBorrowDate(rs.getDate("date"));
				bb.setBorrowDateStr(rs.getDate("date") == null ? "" : dmy.format(rs.getDate("date")));
				bb.setReason(rs.getString("remark"));
				bb.setEntryDate(rs.getDate("entry_date"));
				bb.setEntryDateStr(rs.getDate("entry_date") == null ? "" : dmy.format(rs.getDate("entry_date")));
				list.add(bb);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/** Adds a charge by hand to a loan, entered today; the rows written. */
	public int addManualCharges(String loanNo, String loanType, Date date, int amount, String remark) {
		return executeUpdate("insert into manual_charges(loan_no,loan_type,date,amount,remark,entry_date) values(?,?,?,?,?,?)", loanNo, loanType, sqlDate(date), amount,
				remark, sqlDate(new Date()));
	}

	public int deleteManualChargeEntry(String id) {
		return executeUpdate("delete from manual_charges where id=?", id);
	}

	/** Moves a loan's first EMI date (the schedule follows from it); the rows changed. */
	public int updateFirstEMIDate(String table, String loanNo, Date emiDate, Connection conn) {
		return executeUpdate(conn, "update " + table + " set emi_due_date=? where " + loanNoColumn(table) + "=?", sqlDate(emiDate), loanNo);
	}

	/////////////////////////////// loans: a loan's guarantors, co-applicants and nominees //////////////////////////////

	/** The columns of loan_coapplicant besides branch_id, loan_no and user_type, each named as the CoapplicantInfo field it keeps. */
	static final String[] COAPPLICANT_FIELDS = { "office_application_no", "office_date", "shareNo", "first_applicantName", "dob", "father_husband_name",
			"guardian_name", "guardian_relation", "status", "PAN", "bank_accountNo", "bank_name", "branch", "address", "mobile", "nominee_name", "nominee_relation",
			"nominee_dob", "nominee_address", "applicant_photoPath", "perAddress", "signPath", "formPath", "category", "crNo", "votrId", "uniqueId", "rationNo",
			"dlNo", "electBill", "resCert", "appCheque", "gCheque", "submittedBankName", "tBill", "paymentMode", "bankNameCheque", "chequeNo", "doc1Path",
			"doc2Path", "doc3Path", "doc4Path", "doc5Path", "doc6Path", "doc7Path", "doc8Path", "cityName", "relation", "gender", "maritalStatus",
			"keyPersonName", "keyPersonRelation", "telephoneIndicator", "religion", "stateCode", "pinCode", "dsaCode", "email", "qualification", "occupation",
			"bankIfsc", "referenceBy", "remark", "title", "monthlyIncome" };

	/** The people kept for a loan (loan_coapplicant): guarantors, co-applicants and nominees, userType telling which ("guarantor1", "nominee2", ...). */
	public ArrayList<CoapplicantInfo> showOhterListValues(String loanNo, Connection conn) {
		ArrayList<CoapplicantInfo> list = new ArrayList<>();
		try (ResultSet rs = query(conn, "select * from loan_coapplicant where loan_no=? order by id", loanNo)) {
			while (rs.next()) {
				CoapplicantInfo cc = new CoapplicantInfo();
				cc.setId(rs.getInt("id"));
				cc.setUserType(rs.getString("user_type"));
				for (String f : COAPPLICANT_FIELDS) {
					java.lang.reflect.Field field = CoapplicantInfo.class.getDeclaredField(f);
					field.set(cc, field.getType() == Date.class ? rs.getDate(f) : rs.getString(f));
				}
				list.add(cc);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Keeps one more person of a loan (userType "guarantor1" ... "nominee2"); true when stored. The
	 * three amounts and two counts of the member form that the page passes as zeros are no part of
	 * a loan's people and are not kept.
	 */
	public boolean addGuarantor(int branchId, String officeApplicationNo, Date officeDate, String shareNo, String name, Date dob, String fatherHusbandName,
			String guardianName, String guardianRelation, String status, String pan, String bankAccountNo, String bankName, String branch, String address,
			String mobile, String nomineeName, String nomineeRelation, Date nomineeDob, String nomineeAddress, String photoPath, double amount1, double amount2,
			double amount3, String perAddress, String signPath, String formPath, String category, String crNo, String votrId, String uniqueId, String rationNo,
			String dlNo, String electBill, String resCert, String appCheque, String gCheque, String submittedBankName, String tBill, String paymentMode,
			String bankNameCheque, String chequeNo, String doc1Path, String doc2Path, String doc3Path, String doc4Path, String doc5Path, int count1, String doc6Path,
			String doc7Path, String doc8Path, String cityName, String relation, String gender, String maritalStatus, String keyPersonName, String keyPersonRelation,
			String telephoneIndicator, int count2, String religion, String stateCode, String pinCode, String dsaCode, String email, String qualification,
			String occupation, String bankIfsc, String referenceBy, String remark, String title, String monthlyIncome, String userType, String loanNo,
			Connection conn) {
		Object[] values = { officeApplicationNo, sqlDate(officeDate), shareNo, name, sqlDate(dob), fatherHusbandName, guardianName, guardianRelation, status, pan,
				bankAccountNo, bankName, branch, address, mobile, nomineeName, nomineeRelation, sqlDate(nomineeDob), nomineeAddress, photoPath, perAddress, signPath,
				formPath, category, crNo, votrId, uniqueId, rationNo, dlNo, electBill, resCert, appCheque, gCheque, submittedBankName, tBill, paymentMode,
				bankNameCheque, chequeNo, doc1Path, doc2Path, doc3Path, doc4Path, doc5Path, doc6Path, doc7Path, doc8Path, cityName, relation, gender, maritalStatus,
				keyPersonName, keyPersonRelation, telephoneIndicator, religion, stateCode, pinCode, dsaCode, email, qualification, occupation, bankIfsc, referenceBy,
				remark, title, monthlyIncome };
		java.util.LinkedHashMap<String, Object> row = new java.util.LinkedHashMap<>();
		row.put("branch_id", branchId);
		row.put("loan_no", loanNo);
		row.put("user_type", userType);
		for (int i = 0; i < COAPPLICANT_FIELDS.length; i++) {
			row.put(COAPPLICANT_FIELDS[i], values[i]);
		}
		return insertRow(conn, "loan_coapplicant", row) > 0;
	}

	/** Rewrites a kept person of a loan by id (its loan, type, DSA, city and cheque payment stay); true when a row changed. */
	public boolean updateGuarantor(int id, String officeApplicationNo, Date officeDate, String shareNo, String name, Date dob, String fatherHusbandName,
			String guardianName, String guardianRelation, String status, String pan, String bankAccountNo, String bankName, String branch, String address,
			String mobile, String nomineeName, String nomineeRelation, Date nomineeDob, String nomineeAddress, String photoPath, double amount1, double amount2,
			double amount3, String category, String perAddress, String signPath, String formPath, String votrId, String uniqueId, String rationNo, String dlNo,
			String electBill, String resCert, String appCheque, String gCheque, String tBill, String doc1Path, String doc2Path, String doc3Path, String doc4Path,
			String doc5Path, String doc6Path, String doc7Path, String doc8Path, String gender, String maritalStatus, String keyPersonName, String keyPersonRelation,
			String telephoneIndicator, int count, String religion, String stateCode, String pinCode, String email, String qualification, String occupation,
			String bankIfsc, String referenceBy, String remark, String title, String monthlyIncome, String relation, Connection conn) {
		return executeUpdate(conn, "update loan_coapplicant set office_application_no=?,office_date=?,shareNo=?,first_applicantName=?,dob=?,father_husband_name=?,"
				+ "guardian_name=?,guardian_relation=?,status=?,PAN=?,bank_accountNo=?,bank_name=?,branch=?,address=?,mobile=?,nominee_name=?,nominee_relation=?,"
				+ "nominee_dob=?,nominee_address=?,applicant_photoPath=?,category=?,perAddress=?,signPath=?,formPath=?,votrId=?,uniqueId=?,rationNo=?,dlNo=?,"
				+ "electBill=?,resCert=?,appCheque=?,gCheque=?,tBill=?,doc1Path=?,doc2Path=?,doc3Path=?,doc4Path=?,doc5Path=?,doc6Path=?,doc7Path=?,doc8Path=?,"
				+ "gender=?,maritalStatus=?,keyPersonName=?,keyPersonRelation=?,telephoneIndicator=?,religion=?,stateCode=?,pinCode=?,email=?,qualification=?,"
				+ "occupation=?,bankIfsc=?,referenceBy=?,remark=?,title=?,monthlyIncome=?,relation=? where id=?", officeApplicationNo, sqlDate(officeDate), shareNo,
				name, sqlDate(dob), fatherHusbandName, guardianName, guardianRelation, status, pan, bankAccountNo, bankName, branch, address, mobile, nomineeName,
				nomineeRelation, sqlDate(nomineeDob), nomineeAddress, photoPath, category, perAddress, signPath, formPath, votrId, uniqueId, rationNo, dlNo,
				electBill, resCert, appCheque, gCheque, tBill, doc1Path, doc2Path, doc3Path, doc4Path, doc5Path, doc6Path, doc7Path, doc8Path, gender,
				maritalStatus, keyPersonName, keyPersonRelation, telephoneIndicator, religion, stateCode, pinCode, email, qualification, occupation, bankIfsc,
				referenceBy, remark, title, monthlyIncome, relation, id) > 0;
	}
}
