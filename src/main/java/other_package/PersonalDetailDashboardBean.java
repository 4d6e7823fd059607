/*
 * Backs a per-shareholder dashboard page. The constructor reads the "shareId" session attribute
 * and loads that holder's loans, RD/FD deposit accounts, saving accounts and profile once for the
 * view. The page sets the chosen row through setSelectedLoan or setSelectedUser, then calls an
 * action method. The action copies that selection, and often a "pageName", into the HTTP session
 * and opens a target page in a new browser window through a RequestContext script. Only
 * printDailyPay does its own arithmetic, working out paid and due totals before handing them on
 * the same way.
 */
package other_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DebitInfo;
import main_package.InstallmentInfo;
import main_package.LoanInfo;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

/**
 * View scoped, so the lists loaded in the constructor are fetched once per view and are not
 * refreshed by the action methods.
 */
@ManagedBean(name = "personalDetailDashboard")
@ViewScoped
public class PersonalDetailDashboardBean implements Serializable {
	/**
	 * Loans of the current shareholder, filled once in the constructor.
	 */
	ArrayList<LoanInfo> allLoanList;
	LoanInfo selectedLoan;
	boolean showPenaltyField;
	String id;
	String name;
	String contact;
	ArrayList<InstallmentInfo> plist;
	ArrayList<InstallmentInfo> rdPayList;
	/**
	 * Filled only by printDailyPay and reset to zero at its start on each call.
	 */
	double totalPaid, totalDue;
	ArrayList<ReportInfo> dailyPayList;
	/**
	 * Shared helper for the queries that take an explicit Connection.
	 */
	DataBaseMethods obj = new DataBaseMethods();
	/**
	 * Key for every constructor query; setting it later does not reload any list.
	 */
	String shareId;
	/**
	 * list holds RD/FD deposit accounts; savingList holds saving accounts.
	 */
	ArrayList<UserInfo> list, savingList;
	UserInfo selectedUser, info;
	ArrayList<DebitInfo> transactionHistory;

	public PersonalDetailDashboardBean() {
		// getSession(false) does not create a session, so this bean needs a session that already
		// carries "shareId".
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		shareId = (String) ss.getAttribute("shareId");
		System.out.println("value of shareID :" + shareId);
		allLoanList = new DataBaseMethodsOther().allLoanList(shareId);
		// This connection serves only userInfoByShareHolderNo; the DataBaseMethodsOther calls are
		// given no connection.
		Connection conn = DataBaseConnection.JAVAConnection();
		info = obj.userInfoByShareHolderNo(shareId, conn);
		list = new DataBaseMethodsOther().allRd_FDList(shareId);
		savingList = new DataBaseMethodsOther().allSavingAccountBean(shareId);
		// A close failure is only printed, so construction still succeeds.
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void viewLoanDisburseDetail() {
		Connection conn = DataBaseConnection.JAVAConnection();
		// Group loans are looked up by sub-loan number, all others by loan number. The table-name
		// match ignores case, so "GroupLoan" also takes this branch.
		if(selectedLoan.getTableName().equalsIgnoreCase("grouploan")) {
			transactionHistory = obj.viewDebitLoanHistory(selectedLoan.getTableName(), selectedLoan.getSubLoanNo(),
					selectedLoan.getShareHolderNo(), conn);
		}else {
			transactionHistory = obj.viewDebitLoanHistory(selectedLoan.getTableName(), selectedLoan.getLoanNo(),
					selectedLoan.getShareHolderNo(), conn);
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void viewLoanDetails() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Session attributes are written before the type check, so they change even when no page
		// opens.
		ss.setAttribute("selectedLoan", selectedLoan);
		ss.setAttribute("pageName", "particularLoan.xhtml");

		// Loan types are matched exactly, with case counting; any other type opens no window.
		if (selectedLoan.getLoanType().equals("Personal Loan")) {
			RequestContext.getCurrentInstance().execute("window.open('viewPersonalLoan.xhtml')");
		} else if (selectedLoan.getLoanType().equals("Vehicle Loan")) {
			RequestContext.getCurrentInstance().execute("window.open('viewVehicleLoan.xhtml')");
		} else if (selectedLoan.getLoanType().equals("Property Loan")) {
			RequestContext.getCurrentInstance().execute("window.open('viewPropertyLoan.xhtml')");
		} else if (selectedLoan.getLoanType().equals("Group Loan")) {
			RequestContext.getCurrentInstance().execute("window.open('viewGroupLoan.xhtml')");
		} else if (selectedLoan.getLoanType().equals("Secure Loan")) {
			RequestContext.getCurrentInstance().execute("window.open('viewSecureLoan.xhtml')");
		} 

	}

	public void searchLoanReport() {
		// Only a status equal to "Approve", ignoring case, goes ahead; any other status adds a
		// global message and writes nothing to the session.
		if (!selectedLoan.getStatus().equalsIgnoreCase("Approve")) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Approve Loan First"));
		} else {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("selectedLoan", selectedLoan);
			// Passes the penalty checkbox state on to the report page under "showPen".
			ss.setAttribute("showPen", showPenaltyField);
			ss.setAttribute("pageName", "particularLoan.xhtml");
			RequestContext.getCurrentInstance().execute("window.open('loanReportParticular.xhtml')");
		}
	}

	public void printDetailsNoc() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Uses the keys "selected" and "loanType" (the loan's table name), not "selectedLoan", and
		// opens two windows one after the other.
		ss.setAttribute("selected", selectedLoan);
		ss.setAttribute("loanType", selectedLoan.getTableName());
		RequestContext.getCurrentInstance().execute("window.open('printNoc.xhtml')");
		RequestContext.getCurrentInstance().execute("window.open('printNocFormat.xhtml')");

	}

	public void paymentLoan() {
		if (!selectedLoan.getStatus().equalsIgnoreCase("Approve")) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Approve Loan First"));
		} else {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("selectedLoan", selectedLoan);
			// pageName here has no ".xhtml" suffix, unlike the view methods.
			ss.setAttribute("pageName", "particularLoan");
			RequestContext.getCurrentInstance().execute("window.open('payLoanEMI.xhtml')");
		}
	}

	public String printCloserReport() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		RequestContext.getCurrentInstance().execute("window.open('printRdFdClosureReport.xhtml')");

		// Returns an empty outcome; the report opens in a new window through the script above.
		return "";
	}

	// rd fd
	public void viewDepositDetails() {

		// Hands the chosen deposit account to the view page under "selectedUser".
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("pageName", "particularRD_FD.xhtml");
		RequestContext.getCurrentInstance().execute("window.open('viewUserInfo.xhtml')");
	}

	public void paymentDeposit() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("pageName", "particularRD_FD");
		RequestContext.getCurrentInstance().execute("window.open('paymentReceipt.xhtml')");
	}

	
	public void searchDepositReport() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("pageName", "particularRD_FD.xhtml");
		RequestContext.getCurrentInstance().execute("window.open('rd_fd_ReportParticular.xhtml')");
	}

	public void printDailyPay() {

		Connection conn = DataBaseConnection.JAVAConnection();
		// An FD account yields a single row built from the account itself. Any other scheme type
		// reads its installment rows from the database.
		if (selectedUser.getScheme_type().equalsIgnoreCase("FD")) {
			plist = new ArrayList<>();
			InstallmentInfo ii = new InstallmentInfo();
			double paidAmount = obj.paidAmountByUser(selectedUser.getUser_no(), conn);

			ii.setInstallment_amount(selectedUser.getInstallment_amount());

			ii.setPaidAmount(paidAmount);
			ii.setUser_no(selectedUser.getUser_no());
			ii.setSno(1);
			ii.setIns_date(new SimpleDateFormat("dd/MM/yyyy").format(selectedUser.getOffice_date()));
			ii.setInstlmntDate(selectedUser.getOffice_date());
			// Exact double comparison: with an installment of 10000, a paid amount of 10000 gives
			// "Paid" and 9999.5 gives "Due".
			if (paidAmount == selectedUser.getInstallment_amount()) {
				ii.setStatus("Paid");
			} else {
				ii.setStatus("Due");
			}
			ii.setTerms(selectedUser.getTerms());
			// Interest is maturity value minus principal, e.g. 11000 − 10000 = 1000.
			ii.setCalc_interest(selectedUser.getMaturity_value() - selectedUser.getInstallment_amount());
			// Rounds the maturity value to at most two decimals by formatting and parsing back,
			// e.g. 11000.456 becomes 11000.46.
			ii.setTot_sum(Double.parseDouble(new DecimalFormat("#.##").format(selectedUser.getMaturity_value())));

			plist.add(ii);
		} else {
			plist = obj.showInstallmentForDepositDetail(selectedUser.getUser_no(), conn);
		}

		// Reset first, because the view-scoped bean keeps the totals from earlier calls.
		totalPaid = 0;
		totalDue = 0;
		System.out.println("dksldkskdlskdlskd" + plist.size());
		// Sums each row's installment_amount, not paidAmount. A status of "paid" in any case
		// counts as paid; every other status counts as due. Three rows of 500 with two paid give
		// totalPaid 1000 and totalDue 500.
		for (InstallmentInfo ff : plist) {
			if (ff.getStatus().equalsIgnoreCase("paid")) {
				totalPaid += ff.getInstallment_amount();
			} else {
				totalDue += ff.getInstallment_amount();
			}
		}
		// Rounds the totals to two decimals the same way as the maturity value above.
		totalDue = Double.parseDouble(new DecimalFormat("##.##").format(totalDue));
		totalPaid = Double.parseDouble(new DecimalFormat("##.##").format(totalPaid));
		dailyPayList = new ArrayList<>();
		dailyPayList = obj.dailyRDFDReport(selectedUser.getUser_no(), selectedUser.getScheme_type(), conn);
		// Close errors are swallowed without any output.
		try {
			conn.close();
		} catch (Exception e) {
		}
		// The print page gets the report rows, both totals and the account under these keys.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("RDFDailyPayList", dailyPayList);
		ss.setAttribute("totalSchDue", totalDue);
		ss.setAttribute("totalSchPaid", totalPaid);
		ss.setAttribute("selectedUserInfo", selectedUser);
		RequestContext.getCurrentInstance().execute("window.open('printPerticularDateSchemePayment.xhtml')");

	}

	// saving Bank
	public void viewSavingDetails() {

		// Hands the chosen saving account to the view page under "selectedUser".
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("pageName", "particularSaveAccount.xhtml");
		RequestContext.getCurrentInstance().execute("window.open('viewSavingAccount.xhtml')");
	}

	public void depositSavingAmount() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("pageName", "particularSaveAccount");
		RequestContext.getCurrentInstance().execute("window.open('userDeposit.xhtml')");

	}

	public void withdrawalSavingAmount() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Withdrawal uses the key "selectedUserWithdraw", while deposit and statement use
		// "selectedUser".
		ss.setAttribute("selectedUserWithdraw", selectedUser);
		ss.setAttribute("pageName", "particularSaveAccount");
		RequestContext.getCurrentInstance().execute("window.open('userWithdrawl.xhtml')");
	}

	public void miniStatement() {
		// The statement runs from the first of the current month to now. Called on the 15th, it
		// covers the 1st to the 15th.
		Date startDate = new Date();
		Date endDate = new Date();
		// setDate keeps the current time of day, so the start is the first of the month at the
		// present clock time, not at midnight.
		startDate.setDate(1);
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("pageName", "particularSaveAccount");
		ss.setAttribute("svStartDate", startDate);
		ss.setAttribute("svEndDate", endDate);
		RequestContext.getCurrentInstance().execute("window.open('miniStatement.xhtml')");

	}

	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	/**
	 * Set by the page before any loan action, and every loan action reads it without a null check.
	 */
	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}

	public ArrayList<LoanInfo> getAllLoanList() {
		return allLoanList;
	}

	public void setAllLoanList(ArrayList<LoanInfo> allLoanList) {
		this.allLoanList = allLoanList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getShareId() {
		return shareId;
	}

	public void setShareId(String shareId) {
		this.shareId = shareId;
	}

	public boolean isShowPenaltyField() {
		return showPenaltyField;
	}

	public void setShowPenaltyField(boolean showPenaltyField) {
		this.showPenaltyField = showPenaltyField;
	}

	public ArrayList<InstallmentInfo> getPlist() {
		return plist;
	}

	public void setPlist(ArrayList<InstallmentInfo> plist) {
		this.plist = plist;
	}

	public ArrayList<InstallmentInfo> getRdPayList() {
		return rdPayList;
	}

	public void setRdPayList(ArrayList<InstallmentInfo> rdPayList) {
		this.rdPayList = rdPayList;
	}

	/**
	 * Meaningful only after printDailyPay has run in this view.
	 */
	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public double getTotalDue() {
		return totalDue;
	}

	public void setTotalDue(double totalDue) {
		this.totalDue = totalDue;
	}

	public ArrayList<UserInfo> getList() {
		return list;
	}

	public void setList(ArrayList<UserInfo> list) {
		this.list = list;
	}

	public ArrayList<UserInfo> getSavingList() {
		return savingList;
	}

	public void setSavingList(ArrayList<UserInfo> savingList) {
		this.savingList = savingList;
	}

	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	/**
	 * Set by the page before any deposit or saving action, and those actions read it without a
	 * null check.
	 */
	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}

	public UserInfo getInfo() {
		return info;
	}

	public void setInfo(UserInfo info) {
		this.info = info;
	}

	public ArrayList<DebitInfo> getTransactionHistory() {
		return transactionHistory;
	}

	public void setTransactionHistory(ArrayList<DebitInfo> transactionHistory) {
		this.transactionHistory = transactionHistory;
	}

}
