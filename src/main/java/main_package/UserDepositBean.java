/*
 * A view-scoped JSF bean that looks up a saving account, shows its statement between two dates
 * with totals, and records deposits against it. The constructor reads pageName from the session,
 * and it loads an account at once when the caller left one in the session. userInfo and
 * searchReport both fill rlist and opBalance, then call calculate to derive the totals.
 * Transaction validates the amount and the opening date, and stops while depositPayStatus reports
 * true. Otherwise it inserts the deposit, and for cash it updates the balance under a class-wide
 * lock, then raises company capital and sends an SMS or credits the chosen bank. Print pages
 * receive their data through session attributes and open in a new window.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

/**
 * Registered as "userDeposit"; the bean lives as long as its view, so looked-up account data
 * survives ajax postbacks on the same page.
 */
@ManagedBean(name = "userDeposit")
@ViewScoped
public class UserDepositBean implements Serializable {
	private static final long serialVersionUID = 1L;
	UserInfo user_info, selectedUser;
	/**
	 * transfer starts as "No" so the string comparisons in Transaction never see null before the
	 * user picks an option.
	 */
	String accno, chequeNo, amount, bankName, submittedBankName, transfer = "No";
	String paymentMode, app_firstName, app_middleName, app_lastName, gender, mob, addrs, label, pageName;
	boolean value, showDetail,showTransfer, showTransferSelect;
	List<String> list;
	ArrayList<SelectItem> bankList;
	/**
	 * currentDate is fixed when the bean is built and serves as both the deposit date and the
	 * reference day for the opening-date check.
	 */
	Date chequeDate, currentDate = new java.util.Date();
	double totalDebit, totalCredit, closingBalance, opBalance;
	ArrayList<ReportInfo> rlist;
	/**
	 * With the constructor's setDate(1), the default statement range runs from the first of the
	 * current month to now.
	 */
	Date startDate = new java.util.Date(), endDate = new java.util.Date();
	DataBaseMethods obj = new DataBaseMethods();
	/**
	 * Rounds to at most two decimals and drops trailing zeros, e.g. 1234.567 formats as "1234.57"
	 * and 10.50 as "10.5".
	 */
	DecimalFormat dc = new DecimalFormat("##.##");
//---------------------CONSTRUCTOR--------------------------------------------------------------------------------------------------
	public UserDepositBean() {
		startDate.setDate(1);
		// getSession(false) does not create a session, so the code expects one to exist already.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		pageName = (String) ss.getAttribute("pageName");
		System.out.println("page name : "+pageName);
		// When arriving from the particular saving account page, the account number comes from the
		// session's selectedUser; the attribute is removed afterwards so a later visit does not
		// reuse it.
		if (pageName != null && pageName.equals("particularSaveAccount")) {
			accno = ((UserInfo) ss.getAttribute("selectedUser")).getAccountNo();
			userInfo();
			ss.removeAttribute("selectedUser");
		}else
		{
			// Any other entry point sends the back button to the cash flow page.
			pageName = "cashInOutFlow";
		}
		// A connection is opened only to load the bank choices and closed straight away; a failure
		// on close is ignored.
		Connection conn = DataBaseConnection.JAVAConnection();
		bankList = new DataBaseIncomeExpense().allBankList(conn);
		try {
			conn.close();
		} catch (Exception e) {}
	}

//---------------- Auto Complete AccountNo --------------------------------------------
	public List<String> completeText(String name) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// branchId is taken fresh from the session, so suggestions are limited to the current
		// branch and the current user.
		branchId = (int) ss.getAttribute("branchId");
		list = new DataBaseAutoCompAndDuplicate().userAccountNoForSavingAccount(branchId,name, obj.userId());
		return list;
	}

//---------------- User Information ----------------------------------------------------------
	public void userInfo() {
		Connection conn = DataBaseConnection.JAVAConnection();
		// Only the text before the first "/" is kept, so a suggestion such as "A/B" is looked up
		// as "A".
		if ((accno.contains("/")))
			accno = accno.substring(0, accno.indexOf("/"));
		String shareHolderNo = obj.shareHolderNoBySavingAccountNO(accno);
		// An empty share holder number means no match; value then stays false and the account
		// details are not shown.
		if (!"".equals(shareHolderNo)) {
			user_info = obj.userInfoByShareHolderNo(shareHolderNo, conn);
			selectedUser = new DataBaseMethodsOther().particularSavingAccountBean(shareHolderNo);
			// The statement covers startDate to endDate, while the opening balance is taken as of
			// startDate; both must be loaded before calculate runs.
			rlist = new DataBaseMethodsOther().savingAccountReport(selectedUser.getAccountNo(), startDate, endDate);
			opBalance = new DataBaseMethodsOther().openingBalance(selectedUser.getAccountNo(),startDate);
			Collections.sort(rlist);
			calculate();
			value = true;
		} else {
			value = false;
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage(
					"Account No. Does Not Exists"));
		}
		// The connection is closed on both the found and not-found paths.
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

//----------------- Print Mini Statement ---------------------------------- 
	public void printMiniStatement() {
		// The print page reads these three attributes; the window.open script runs in the browser
		// once the ajax response arrives.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("svStartDate", startDate);
		ss.setAttribute("svEndDate", endDate);
		RequestContext.getCurrentInstance().execute("window.open('printParticularSavingAccountReport.xhtml')");
	}

//----------------- Transfer Button ---------------------------------- 
	public void checkTransferMode() {
		if(transfer.equals("Yes")){
			showTransfer = true;
		}else {
			showTransfer = false;
		}
	}

//----------------- Payment Mode Details (Cheque / Deposit Slip / NACH) ---------------------------------- 
	public void forPaymentMode() {
		// Switching mode always clears the cheque number, bank and date, so details typed for an
		// earlier mode are not submitted with the new one.
		if (paymentMode.equalsIgnoreCase("cash")) {
			showDetail = false;
			showTransfer = false;
			showTransferSelect = true;
			chequeNo = "";
			bankName = "";
			chequeDate = null;
		} else {
			// label shows the chosen mode's name as the caption of the instrument detail fields.
			label = paymentMode;
			showDetail = true;
			showTransferSelect = false;
			showTransfer = true;
			chequeNo = "";
			bankName = "";
			chequeDate = null;
			// For NACH the fields are prefilled from stored mandate data: chequeNo receives the
			// umrn_no column and bankName the bank_name column. This needs user_info, which exists
			// only after a successful lookup.
			if (paymentMode.equalsIgnoreCase("NACH")) {
				Connection conn = DataBaseConnection.JAVAConnection();
				chequeNo = obj.nachDetailByColumnNameAndShareHolderNo("umrn_no", user_info.getShareHolderNo(), conn);
				bankName = obj.nachDetailByColumnNameAndShareHolderNo("bank_name", user_info.getShareHolderNo(), conn);
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();}
			}
		}
	}

//----------------- BACK BUTTON ------------------------------ 
	public String backButton() {
		// Returns the outcome chosen in the constructor, either the calling page or the cash flow
		// page.
		return pageName;
	}

//----------------- TRANACTION --------------------------------------------------------------------------- 
	int branchId;
	public String Transaction() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int) ss.getAttribute("branchId");
		// The amount is checked first, so no database call is made for blank or invalid input.
		if (!isValidAmount(amount)) {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage("Please Enter A Valid Amount"));
			return "";
		}
		// Cash without transfer records the bank as "N/A"; in every other case submittedBankName
		// keeps the user's selection.
		if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No")) {
			submittedBankName = "N/A";
		}
		// The opening date is compared with today at midnight. An account opening tomorrow at
		// 00:00 is rejected, while one opening today at 00:00 equals curr, is not "after", and
		// passes.
		Timestamp openDate = new Timestamp(obj.checkAccountOpeningDate(accno).getTime());
		Timestamp curr = new Timestamp(currentDate.getTime());
		curr.setHours(0);
		curr.setMinutes(0);
		curr.setSeconds(0);
		curr.setNanos(0);
		if (openDate.after(curr)) {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage("Date can't be before account opening date. Account Opening Date is : "+ String.valueOf(openDate).substring(0,10)));
			return "";
		}
		// A true status blocks any new deposit on this account until the earlier one is approved.
		boolean status = obj.depositPayStatus(accno);
		if (status) {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage("Please Approve Your Previous Transaction To Make Further Transaction"));
		} else {
			// Non-cash deposits are saved as pending and leave balances alone; only cash is
			// approved at once and moves money here.
			String app_status = "pending";
			String message = "Payment Done SuccessFully... Please Approve Your Payment";
			if (paymentMode.equalsIgnoreCase("Cash")) {
				app_status = "approved";
				message = "Payment Done SuccessFully.";
			}
			// Needs selectedUser for the DSA code, so an account must have been looked up; n at 1
			// or more is taken as success.
			int n = obj.userDeposit(branchId, accno, amount, currentDate,paymentMode, chequeNo, chequeDate, bankName, app_status, submittedBankName, remark,selectedUser.getDsaCode());
			if (n >= 1) {
				Connection conn = DataBaseConnection.JAVAConnection();
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(message));
				// The voucher is opened for every successful deposit, cash or not.
				printVoucherDetail();
				if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No")) {
					Double newAmount;
					// Locking on the class object makes the read-add-write of the balance run one
					// at a time across all bean instances, so two deposits cannot add to the same
					// old balance. A balance of 500 plus a deposit of 200 is stored as 700.
					synchronized (UserDepositBean.class) {
						double preAmount = obj.acconuntHolderAmountByAccountNo(accno);
						newAmount = preAmount + Double.parseDouble(amount);
						obj.updateSavingAmountByAccountNo(accno, newAmount);
					}
					// Capital increase and SMS happen outside the lock and reuse the connection
					// opened above.
					obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(amount),conn);
					sendMessage(newAmount, conn);
				}else if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("Yes")) {
					synchronized (UserDepositBean.class) {
						double preAmount = obj.acconuntHolderAmountByAccountNo(accno);
						Double newAmount = preAmount + Double.parseDouble(amount);
						obj.updateSavingAmountByAccountNo(accno, newAmount);
					}
					obj.increaseBankBalance(submittedBankName, Double.valueOf(amount),conn);
				}
				try {conn.close();} catch (Exception e) {}
				// Clearing selectedUser and pageName stops the next visit from reloading this
				// account automatically.
				sessionRemove();
				return "userDeposit";
			} else {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage(
						"An Error Occured... Please Try Again"));
			}
		}
		return "";
	}

	/**
	 * Rejects null, non-numeric, zero, negative and infinite input; "NaN" parses but fails d > 0,
	 * while "1e3" passes as 1000.
	 */
	private boolean isValidAmount(String value) {
		if (value == null) {
			return false;
		}
		try {
			double d = Double.parseDouble(value);
			return d > 0 && !Double.isInfinite(d);
		} catch (NumberFormatException e) {
			return false;
		}
	}

//----------------- Message ---------------------------- 
	private void sendMessage(Double newAmount, Connection conn) {
		// Runs only for cash deposits without transfer, after the deposit is saved, so an inactive
		// setting only adds a notice and never undoes the deposit.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int) ss.getAttribute("branchId");
		String dt = new SimpleDateFormat("dd-MM-yyyy").format(currentDate);
		String userId = obj.userId();
		String check = obj.checkStatusInMessageSettingTable("Saving Deposit");
		if (check.equals("active")) {
			// amount appears as typed, while newAmount uses Double's text form, e.g. 700.0.
			String typeMessage = "Your SB A/c "+accno+" is Credited by Rs. "+amount+" on "+dt+" By Deposit. Avbl Bal Rs. "+newAmount+". Thanks... If any Query Please Contact At Branch. ";
			obj.runMessageUrl(branchId, user_info.getContactNo(),typeMessage, userId, "YOUR_SMS_TEMPLATE_ID", conn);
		} else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
		}
	}


	String remark;
	//----------------- Search ---------------------------
	public void searchReport() {
		// Repeats the statement part of userInfo for newly chosen dates and needs selectedUser
		// from an earlier lookup.
		rlist = new DataBaseMethodsOther().savingAccountReport(selectedUser.getAccountNo(), startDate,endDate);
		opBalance = new DataBaseMethodsOther().openingBalance(selectedUser.getAccountNo(),startDate);
		Collections.sort(rlist);
		calculate();
	}

	/**
	 * The opening balance is added to the debit side, and closing equals debit minus credit. With
	 * opBalance 1000, debits 200 and credits 50, totalDebit is 1200 and closingBalance is 1150.
	 */
	public void calculate() {
		closingBalance = 0.00;
		totalDebit = 0.00;
		totalCredit = 0.00;
		for (ReportInfo ll : rlist) {
			totalCredit = totalCredit + ll.getCreditAmount();
			totalDebit = totalDebit + ll.getDebitAmount();
		}
		totalDebit = totalDebit + opBalance;
		// closingBalance is taken from the unrounded totals, so rounding them afterwards does not
		// shift it.
		closingBalance = totalDebit - totalCredit;
		totalCredit = Double.parseDouble(dc.format(totalCredit));
		totalDebit = Double.parseDouble(dc.format(totalDebit));
		closingBalance = Double.parseDouble(dc.format(closingBalance));
	}

	// -------------- Session Remove --------------------
	private void sessionRemove() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.removeAttribute("selectedUser");
		ss.removeAttribute("pageName");
	}

	// ---------------- Print Voucher Detail -----------------------------------------
	public void printVoucherDetail() {
		// The voucher page reads these attributes; voucherNo is left empty, and payTo needs
		// user_info from a successful lookup.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("voucherNo", "");
		ss.setAttribute("expDate", currentDate);
		ss.setAttribute("amount", amount);
		ss.setAttribute("vchtype", "Credit");
		ss.setAttribute("payTo", accno+" - "+user_info.getFirst_applicantName());
		ss.setAttribute("being", "Saving Deposit");
		ss.setAttribute("payMode", paymentMode);
		RequestContext.getCurrentInstance().execute("window.open('printVoucher.xhtml')");
	}
//---------------------------------------------------------------------------------------------	

	public String getPageName() {
		return pageName;
	}
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public List<String> getList() {
		return list;
	}
	public void setList(List<String> list) {
		this.list = list;
	}
	public UserInfo getSelectedUser() {
		return selectedUser;
	}
	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}
	public double getTotalDebit() {
		return totalDebit;
	}
	public void setTotalDebit(double totalDebit) {
		this.totalDebit = totalDebit;
	}
	public double getTotalCredit() {
		return totalCredit;
	}
	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}
	public double getClosingBalance() {
		return closingBalance;
	}
	public void setClosingBalance(double closingBalance) {
		this.closingBalance = closingBalance;
	}
	public double getOpBalance() {
		return opBalance;
	}
	public void setOpBalance(double opBalance) {
		this.opBalance = opBalance;
	}
	public ArrayList<ReportInfo> getRlist() {
		return rlist;
	}
	public void setRlist(ArrayList<ReportInfo> rlist) {
		this.rlist = rlist;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public UserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	public String getApp_firstName() {
		return app_firstName;
	}
	public void setApp_firstName(String app_firstName) {
		this.app_firstName = app_firstName;
	}
	public String getApp_middleName() {
		return app_middleName;
	}
	public void setApp_middleName(String app_middleName) {
		this.app_middleName = app_middleName;
	}
	public String getApp_lastName() {
		return app_lastName;
	}
	public void setApp_lastName(String app_lastName) {
		this.app_lastName = app_lastName;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getMob() {
		return mob;
	}
	public void setMob(String mob) {
		this.mob = mob;
	}
	public String getAddrs() {
		return addrs;
	}
	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}
	/**
	 * Binding a new date here changes the deposit date and the opening-date check together.
	 */
	public java.util.Date getCurrentDate() {
		return currentDate;
	}
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public Date getChequeDate() {
		return chequeDate;
	}
	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}
	public String getAccno() {
		return accno;
	}
	public void setAccno(String accno) {
		this.accno = accno;
	}
	public String getChequeNo() {
		return chequeNo;
	}
	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}
	/**
	 * Kept as text and parsed only after isValidAmount accepts it.
	 */
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	/**
	 * True only after userInfo found the account; used to show the account section.
	 */
	public boolean isValue() {
		return value;
	}
	public void setValue(boolean value) {
		this.value = value;
	}
	public boolean isShowDetail() {
		return showDetail;
	}
	public void setShowDetail(boolean showDetail) {
		this.showDetail = showDetail;
	}
	public String getSubmittedBankName() {
		return submittedBankName;
	}
	public void setSubmittedBankName(String submittedBankName) {
		this.submittedBankName = submittedBankName;
	}
	public String getTransfer() {
		return transfer;
	}
	public void setTransfer(String transfer) {
		this.transfer = transfer;
	}
	public boolean isShowTransfer() {
		return showTransfer;
	}
	public void setShowTransfer(boolean showTransfer) {
		this.showTransfer = showTransfer;
	}
	public boolean isShowTransferSelect() {
		return showTransferSelect;
	}
	public void setShowTransferSelect(boolean showTransferSelect) {
		this.showTransferSelect = showTransferSelect;
	}
	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}
	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}
	/**
	 * Stored with the deposit row in Transaction.
	 */
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}	
}//end of class
