/*
 * Builds a branch dashboard for a JSF page. The constructor reads the branch id from the existing
 * HTTP session and opens one database connection. It uses that connection to fill the cash, bank,
 * birthday, message-balance, collection, disbursement and maturity figures that the page reads
 * through the getters. Daily figures use today as both start and end date, while monthly figures
 * run from the first of the month to now. Most amounts are rounded by formatting and reparsing.
 * Each action method opens its own connection to refresh lists, recompute cash or send birthday
 * messages, or opens a page in a new browser window through PrimeFaces script execution.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import elralia.DataBaseFinalAccountMethod;
import elralia.DataBaseReportMethods;

/**
 * Registered under the EL name myDashboard. View scope keeps these fields, such as the selected
 * row, centers and date range, alive between the page's ajax actions on the same view, and
 * Serializable lets the view state that holds the bean be serialized.
 */
@ManagedBean(name = "myDashboard")
@ViewScoped
public class MyDashboardBean implements Serializable {

	/**
	 * Balance totals shown on the dashboard. Cash and bank totals are computed in the constructor;
	 * the other four are only reset to zero there.
	 */
	double cashBalance = 0, bankTotalAmount, ddBalance, rdBalance, fdBalance, misBalance;
	/**
	 * Each figure comes in a pair: a today-only value and a month-to-date value from a separate
	 * helper.
	 */
	double loanReceive, loanReceiveMonthly, depositReceive, depositReceiveMonthly, loanDisburse, loanDisburseMonthly, returnMaturity, returnMaturityMonthly;	double ltd, mtd, ytd;
	ArrayList<SelectItem> bankList;
	DataBaseMethods dbObj = new DataBaseMethods();
	DataBaseReportMethods dbmr = new DataBaseReportMethods();
	ArrayList<UserInfo> loanList, depositList, memberBdayList;
	UserInfo selectedRow;
	/**
	 * Center filter passed with centerList into the upcoming-EMI queries. It stays null until the
	 * page sets it.
	 */
	String selectedCenter[];
	ArrayList<SelectItem> centerList = new ArrayList<SelectItem>();
	/**
	 * Both are set to now in the constructor. The list refresh methods use whatever values the
	 * page has set since then.
	 */
	Date startDate, endDate;
	String msgBalance, searchType, strYtd, strMtd, strLtd;
	int totalProblems, apiBal;
	/**
	 * Rounds to at most two fraction digits with the default half-even mode, e.g. 1234.567 formats
	 * to "1234.57" and parses back to 1234.57, while 10.0 formats to "10".
	 */
	DecimalFormat df = new DecimalFormat("##.##");
	DataBaseMethodsRaviK dbmrj = new DataBaseMethodsRaviK();

	public MyDashboardBean() {
		// The session and its branchId attribute must already exist. getSession(false) returns
		// null instead of creating a session, and construction then fails.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
		// Opened before the try so the finally block below can close it whatever the queries do.
		Connection conn = DataBaseConnection.JAVAConnection();
		try {

		// Equal start and end dates make every daily query below cover just the current day.
		startDate = new Date();
		endDate = new Date();
		Date monthStartDate = new Date();
		Date todayDate = new Date();

		// first day of the current month
		Calendar cal = Calendar.getInstance();
		cal.setTime(monthStartDate);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		monthStartDate = cal.getTime();

		misBalance = fdBalance = rdBalance = ddBalance = bankTotalAmount = cashBalance = 0;

		// Cash starts from the remaining company capital here, whereas refreshCashBalance later
		// derives it from cash-in minus cash-out.
		cashBalance = dbObj.remainingCompanyCapitalAmount(branchId, conn);
		cashBalance = Double.parseDouble(df.format(cashBalance));

		DataBaseIncomeExpense dbie = new DataBaseIncomeExpense();
		bankList = dbie.allBankList(conn);
		// Adds each bank's current balance, keyed by the SelectItem value turned into a string. An
		// empty bank list leaves the total at zero.
		for (SelectItem bb : bankList) {
			bankTotalAmount += dbObj.currentBankBalance(bb.getValue() + "", conn);
		}
		bankTotalAmount = Double.parseDouble(df.format(bankTotalAmount));

		// Loaded once for today's date. sendBirthDayMsgList later iterates this same list without
		// reloading it.
		memberBdayList = dbmr.memberBirthDayListByDate(branchId, startDate, conn);

		msgBalance = dbObj.messageBalanceMethod();
		// A blank balance string is shown as "0" so the page always displays a number.
		if (msgBalance.trim().equals("")) {
			msgBalance = "0";
		}

		totalProblems = dbObj.totalRegProblem(branchId, conn);

		// The daily value uses the startDate..endDate range, and the monthly value uses
		// first-of-month to now through a different helper class.
		loanReceive = dbmr.dailyEmiCollectionBetweenDate(branchId, startDate, endDate, "both", "both", conn, "");
		loanReceiveMonthly = dbmrj.monthlyEmiCollectionBetweenDate(branchId,
				monthStartDate, todayDate, "both",
				"both", conn);

		depositReceive = dbmr.dailyDepositCollectionBetweenDate(branchId, startDate, endDate, conn);
		depositReceiveMonthly = dbmrj.monthlyDepositCollectionBetweenDate(branchId,
				monthStartDate, todayDate, conn);

		loanDisburse = dbmr.disburseLoanBetweenDate(branchId, startDate, endDate, "all", "");
		loanDisburseMonthly = dbmrj.monthlyDisburseLoanBetweenDate(branchId,
				monthStartDate, todayDate,
				"all");
		System.out.println("loan dis amount is:" + loanDisburse);
		returnMaturity = dbmr.depositMaturityBetweenDate(branchId, startDate, endDate, "all", "");
		returnMaturityMonthly = dbmrj.monthlyDepositMaturityBetweenDate(branchId,
				monthStartDate, todayDate, "all");

		// Rounding is applied only after all queries finish, e.g. a collection of 2500.005 becomes
		// whatever "##.##" yields for that double, at most two decimals.
		loanReceive = Double.parseDouble(df.format(loanReceive));
		depositReceive = Double.parseDouble(df.format(depositReceive));
		loanDisburse = Double.parseDouble(df.format(loanDisburse));
		System.out.println("loan dis amount" + loanDisburse);
		returnMaturity = Double.parseDouble(df.format(returnMaturity));
		loanReceiveMonthly = Double.parseDouble(df.format(loanReceiveMonthly));
		depositReceiveMonthly = Double.parseDouble(df.format(depositReceiveMonthly));
		loanDisburseMonthly = Double.parseDouble(df.format(loanDisburseMonthly));
		returnMaturityMonthly = Double.parseDouble(df.format(returnMaturityMonthly));


			// This local format shadows the two-decimal field, so the three loan strings keep up
			// to eleven fraction digits, e.g. 1500.125 stays "1500.125" and 1500.0 becomes "1500".
			// The three calls share one date range and differ only in the mode argument.
			DecimalFormat df = new DecimalFormat("#.###########");
		strMtd = df.format(dbmr.debitLoanAmountForDashboard(branchId, startDate, endDate, "mtd",
				conn));

		strYtd = df.format(dbmr.debitLoanAmountForDashboard(branchId, startDate, endDate, "ytd",
				conn));

		strLtd = df.format(dbmr.debitLoanAmountForDashboard(branchId, startDate, endDate, "ltd",
				conn));
		// Uses a fresh DataBaseMethods instance and is not passed the shared connection.
		apiBal = new DataBaseMethods().checkApiBalance("Aadhaar Verification API (OTP)");


		// One connection serves every query above and is closed once they finish or one fails.
		} finally {
		// A failure to close is only printed, so construction still completes.
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		}
	}

	/**
	 * Reloads upcoming loan EMIs using the current date range and center selection. The empty list
	 * created first is replaced by the query's result. The connection is closed only after the
	 * query returns.
	 */
	public void refreshLoanList() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
		Connection conn = DataBaseConnection.JAVAConnection();
		loanList = new ArrayList<UserInfo>();
		loanList = dbmr.allUpcomingEMI(branchId, startDate, endDate, "loan", conn, selectedCenter, centerList,
				false, false);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same flow as refreshLoanList, but it asks allUpcomingEMI for the "rd" type and stores the
	 * result in depositList.
	 */
	public void refreshDepositList() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
		Connection conn = DataBaseConnection.JAVAConnection();
		depositList = new ArrayList<UserInfo>();
		depositList = dbmr.allUpcomingEMI(branchId, startDate, endDate, "rd", conn, selectedCenter, centerList, false,
				false);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the cash-balance management page in a new window on the client. No server-side
	 * navigation or state change happens.
	 */
	public void editCash() {
		RequestContext.getCurrentInstance().execute("window.open('manageDashboardBalance.xhtml')");
	}

	public void editBank() {
		RequestContext.getCurrentInstance().execute("window.open('manageCompanyBank.xhtml')");
	}

	/**
	 * Reads the balance URL stored under balance_url and has the browser open it. The lookup needs
	 * its own connection because the constructor's connection is already closed.
	 */
	public void messageBalanceMethodByURL() {
		Connection conn = DataBaseConnection.JAVAConnection();
		String url = dbObj.checkSMessageApiDetailFromTable("balance_url", "", conn);
		RequestContext.getCurrentInstance().execute("window.open('" + url + "')");
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Relies on selectedRow having been set by the page before this action runs. The text includes
	 * the row's share-holder number and first applicant name and is sent to its contact number
	 * through runMessageUrl.
	 */
	public void sendBirthDayMsg() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
		Connection conn = DataBaseConnection.JAVAConnection();
		String typeMsg = "Happy birthday to you, Dear " + selectedRow.getShareHolderNo() + " "
				+ selectedRow.getFirst_applicantName() + "! We wish you fulfillment and happiness on this special day! "
				+ "May you be blessed with sound health and enormous wealth in the coming years! Happy birthday!";
		new DataBaseMethods().runMessageUrl(branchId, selectedRow.getContactNo(), typeMsg, "System",
				"YOUR_SMS_TEMPLATE_ID", conn);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Redirects only when the stored app link is non-blank. Any failure is printed and the user
	 * stays on the page.
	 */
	public void downloadApp() {
		try {
			String appLink = new DataBaseMethodsRavi().appLink();
			if (appLink != null && !appLink.trim().equals("")) {
				FacesContext.getCurrentInstance().getExternalContext().redirect(appLink);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recomputes cash as closing cash-in minus closing cash-out, counted from a fixed start date
	 * up to today formatted as yyyy-MM-dd. For example, 5000.456 in and 1200.2 out give about
	 * 3800.256, which rounds to 3800.26.
	 */
	public void refreshCashBalance() throws ParseException {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
		Connection conn = DataBaseConnection.JAVAConnection();
		String sDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		double totalCashIn = new DataBaseFinalAccountMethod().closingCashInBalance(branchId, sDate, conn, "2010-04-01");
		double totalCashOut = new DataBaseFinalAccountMethod().closingCashOutBalance(branchId, sDate, conn, "2010-04-01");
		cashBalance = totalCashIn - totalCashOut;
		cashBalance = Double.parseDouble(df.format(cashBalance));
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends one greeting per member in the list loaded by the constructor, all over one
	 * connection. Unlike sendBirthDayMsg, the text omits the share-holder number. An empty list
	 * sends nothing.
	 */
	public void sendBirthDayMsgList() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
		Connection conn = DataBaseConnection.JAVAConnection();

		for (UserInfo uu : memberBdayList) {
			String typeMsg = "Happy birthday to you, Dear " + uu.getFirst_applicantName()
					+ "! We wish you fulfillment and happiness on this special day! "
					+ "May you be blessed with sound health and enormous wealth in the coming years! Happy birthday!";
			new DataBaseMethods().runMessageUrl(branchId, uu.getContactNo(), typeMsg, "System",
					"YOUR_SMS_TEMPLATE_ID", conn);
			typeMsg = "";
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method and the link actions below only run window.open on the client with a fixed
	 * address. They touch no bean fields and no database.
	 */
	public void traningVideo() {
		RequestContext.getCurrentInstance()
				.execute("window.open('https://www.youtube.com/results?search_query=acme+softworks')");
	}

	public void demoSoft() {
		RequestContext.getCurrentInstance().execute("window.open('http://acme-softworks.example/')");
	}

	public void demoApp() {
		RequestContext.getCurrentInstance().execute(
				"window.open('https://drive.google.com/file/d/YOUR_FILE_ID/view?usp=drive_link')");
	}

	public void companyWebsite() {
		RequestContext.getCurrentInstance().execute("window.open('https://acme-softworks.example/')");
	}

	/**
	 * Opens an application page rather than an external site, in a new window like the others.
	 */
	public void gwitBank() {
		RequestContext.getCurrentInstance().execute("window.open('gwitBankDetail.xhtml')");
	}

	public void companyProgram() {
		RequestContext.getCurrentInstance().execute("window.open('https://acme-softworks.example/gallery.html')");
	}

	/**
	 * These accessors back the EL bindings on the page. A setter only overwrites the stored value
	 * and triggers no recomputation.
	 */
	public double getCashBalance() {
		return cashBalance;
	}

	public void setCashBalance(double cashBalance) {
		this.cashBalance = cashBalance;
	}

	public double getBankTotalAmount() {
		return bankTotalAmount;
	}

	public void setBankTotalAmount(double bankTotalAmount) {
		this.bankTotalAmount = bankTotalAmount;
	}

	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	public ArrayList<UserInfo> getLoanList() {
		return loanList;
	}

	public void setLoanList(ArrayList<UserInfo> loanList) {
		this.loanList = loanList;
	}

	public String[] getSelectedCenter() {
		return selectedCenter;
	}

	public void setSelectedCenter(String[] selectedCenter) {
		this.selectedCenter = selectedCenter;
	}

	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}

	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * Changing the range here affects later list refreshes, not the figures the constructor
	 * already computed.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public ArrayList<UserInfo> getDepositList() {
		return depositList;
	}

	public void setDepositList(ArrayList<UserInfo> depositList) {
		this.depositList = depositList;
	}

	public ArrayList<UserInfo> getMemberBdayList() {
		return memberBdayList;
	}

	public void setMemberBdayList(ArrayList<UserInfo> memberBdayList) {
		this.memberBdayList = memberBdayList;
	}

	public UserInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(UserInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

	public String getMsgBalance() {
		return msgBalance;
	}

	public void setMsgBalance(String msgBalance) {
		this.msgBalance = msgBalance;
	}

	public int getTotalProblems() {
		return totalProblems;
	}

	public void setTotalProblems(int totalProblems) {
		this.totalProblems = totalProblems;
	}

	public double getDdBalance() {
		return ddBalance;
	}

	public void setDdBalance(double ddBalance) {
		this.ddBalance = ddBalance;
	}

	public double getRdBalance() {
		return rdBalance;
	}

	public void setRdBalance(double rdBalance) {
		this.rdBalance = rdBalance;
	}

	public double getFdBalance() {
		return fdBalance;
	}

	public void setFdBalance(double fdBalance) {
		this.fdBalance = fdBalance;
	}

	public double getMisBalance() {
		return misBalance;
	}

	public void setMisBalance(double misBalance) {
		this.misBalance = misBalance;
	}

	public double getLoanReceive() {
		return loanReceive;
	}

	public void setLoanReceive(double loanReceive) {
		this.loanReceive = loanReceive;
	}

	public double getDepositReceive() {
		return depositReceive;
	}

	public void setDepositReceive(double depositReceive) {
		this.depositReceive = depositReceive;
	}

	public double getLoanDisburse() {
		return loanDisburse;
	}

	public void setLoanDisburse(double loanDisburse) {
		this.loanDisburse = loanDisburse;
	}

	public double getReturnMaturity() {
		return returnMaturity;
	}

	public void setReturnMaturity(double returnMaturity) {
		this.returnMaturity = returnMaturity;
	}

	public double getLtd() {
		return ltd;
	}

	public void setLtd(double ltd) {
		this.ltd = ltd;
	}

	public double getMtd() {
		return mtd;
	}

	public void setMtd(double mtd) {
		this.mtd = mtd;
	}

	public double getYtd() {
		return ytd;
	}

	public void setYtd(double ytd) {
		this.ytd = ytd;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	/**
	 * These strings are preformatted by the constructor's eleven-digit format, unlike the numeric
	 * ytd, mtd and ltd fields.
	 */
	public String getStrYtd() {
		return strYtd;
	}

	public void setStrYtd(String strYtd) {
		this.strYtd = strYtd;
	}

	public String getStrMtd() {
		return strMtd;
	}

	public void setStrMtd(String strMtd) {
		this.strMtd = strMtd;
	}

	public String getStrLtd() {
		return strLtd;
	}

	public void setStrLtd(String strLtd) {
		this.strLtd = strLtd;
	}

	public int getApiBal() {
		return apiBal;
	}

	public void setApiBal(int apiBal) {
		this.apiBal = apiBal;
	}

	/**
	 * Month-to-date values, already rounded to two decimals by the constructor.
	 */
	public double getLoanReceiveMonthly() {
		return loanReceiveMonthly;
	}

	public void setLoanReceiveMonthly(double loanReceiveMonthly) {
		this.loanReceiveMonthly = loanReceiveMonthly;
	}

	public double getDepositReceiveMonthly() {
		return depositReceiveMonthly;
	}

	public void setDepositReceiveMonthly(double depositReceiveMonthly) {
		this.depositReceiveMonthly = depositReceiveMonthly;
	}

	public double getLoanDisburseMonthly() {
		return loanDisburseMonthly;
	}

	public void setLoanDisburseMonthly(double loanDisburseMonthly) {
		this.loanDisburseMonthly = loanDisburseMonthly;
	}

	public double getReturnMaturityMonthly() {
		return returnMaturityMonthly;
	}

	public void setReturnMaturityMonthly(double returnMaturityMonthly) {
		this.returnMaturityMonthly = returnMaturityMonthly;
	}

}
