/*
 * A JSF view-scoped bean records a withdrawal from a saving account and shows that account's
 * statement for a date range. The constructor reads the session's pageName; when it equals
 * particularSaveAccount and a selectedUserWithdraw user is present, it loads that account at once,
 * and otherwise the back target becomes cashInOutFlow. userInfo turns the account number into a
 * share holder, fills user_info and selectedUser, and builds the statement, which searchReport and
 * calculate recompute. forPaymentMode must run before Transaction because it sets status1.
 * Transaction checks the request, writes the withdrawal, and for cash also updates the balances,
 * opens a voucher and sends an SMS. Each method opens its own connection from DataBaseConnection.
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

@ManagedBean(name = "userWithdrwal")
@ViewScoped
public class UserWithdrwalBean implements Serializable {
	/**
	 * A single DataBaseMethods instance shared by every method for lookups and writes.
	 */
	DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	UserInfo user_info;
	String accno;
	String status1;
	String chequeNo;
	String amount;
	String bankName;
	String bankBranch;
	String paymentMode;
	String app_firstName;
	String app_middleName;
	String app_lastName;
	String gender;
	String mob;
	String addrs;
	String label;
	String pageName;
	boolean value;
	boolean showDetail;
	List<String> list;
	ArrayList<SelectItem> bankList;
	BankInfo bank_info;
	Date chequeDate;
	/**
	 * Set once when the bean is built, so the same instant serves as the withdrawal date, the
	 * voucher date and the SMS date for the whole view.
	 */
	Date currentDate = new Date();
	/**
	 * Stays zero until Transaction loads the branch's remaining capital, which the cash check then
	 * compares against.
	 */
	double cashBalance = Double
			.parseDouble("0.0");
	UserInfo selectedUser;

	double totalDebit;
	double totalCredit;
	double closingBalance;
	double opBalance;
	ArrayList<ReportInfo> rlist;
	Date startDate = new Date();
	Date endDate = new Date();
	/**
	 * Rounds to at most two decimals, e.g. 1234.567 formats to "1234.57" and is parsed back; the
	 * "##" integer part does not cut off larger numbers.
	 */
	DecimalFormat dc = new DecimalFormat("##.##");
	int branchId;
	
	String remark;

	public UserWithdrwalBean() {
		super();
		// Moves startDate to the first day of the current month and keeps the time of day, so the
		// default statement runs from then until now.
		startDate.setDate(1);
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		pageName=(String)ss.getAttribute("pageName");
		if(pageName!=null && pageName.equals("particularSaveAccount") && ss.getAttribute("selectedUserWithdraw")!=null)
		{
		accno=((UserInfo)ss.getAttribute("selectedUserWithdraw")).getAccountNo();
		userInfo();
		// Removed after use so a later view of this page does not load the same account again.
		ss.removeAttribute("selectedUserWithdraw");
		}
		else
		{
			// With no matching source page, backButton returns to cashInOutFlow.
			pageName="cashInOutFlow";
		}
	}

	/**
	 * Autocomplete source limited to the session's branch; the (int) cast unboxes, so a missing
	 * branchId attribute throws.
	 */
	public List<String> completeText(String name) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		branchId = (int) ss.getAttribute("branchId");
		list = new DataBaseAutoCompAndDuplicate()
				.userAccountNoForSavingAccountForWithdrawl(branchId, name);
		return list;
	}

	public void userInfo() {
		Connection conn = DataBaseConnection.JAVAConnection();
		// Keeps only the text before the first "/", e.g. "SB12/Name" becomes "SB12".
		if (accno.contains("/")) {
			accno = accno.substring(0, accno.indexOf("/"));
		}
		String shareHolderNo = obj.shareHolderNoBySavingAccountNO(accno);
		// On a found share holder, value becomes true; otherwise value is false and the not-found
		// message is queued.
		if(shareHolderNo!="")
		{
		user_info = obj.userInfoByShareHolderNo(shareHolderNo,conn);
		selectedUser = new DataBaseMethodsOther()
				.particularSavingAccountBean(shareHolderNo);
		
		// The statement is built for startDate to endDate, and the opening balance is taken as of
		// startDate.
		rlist = new DataBaseMethodsOther().savingAccountReport(
				selectedUser.getAccountNo(), startDate, endDate);
		opBalance = new DataBaseMethodsOther().openingBalance(selectedUser
				.getAccountNo(), startDate);
		// Ordering comes from ReportInfo's own compareTo; calculate must follow because it reads
		// rlist and opBalance.
		Collections.sort(rlist);
		calculate();
		value = true;
		}
		else
		{
			value=false;
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("Account No. does not exists! "));
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * bankName holds the key passed to obtainBankInfoById; the bank's branch then fills
	 * bankBranch.
	 */
	public void checkBank() {
		Connection conn = DataBaseConnection.JAVAConnection();
		bank_info = obj.obtainBankInfoById(bankName, conn);
		bankBranch = bank_info.getBank_branch();
		try {
			conn.close();
		} catch (Exception e) {
		}
	}

	public void forPaymentMode() {
		Connection conn = DataBaseConnection.JAVAConnection();
		// Cash withdrawals are marked approved straight away and need no bank details; any other
		// mode loads the bank list, shows the mode as the label and is marked pending.
		if (paymentMode.equalsIgnoreCase("Cash")) {
			showDetail = false;
			status1="approved";
		} else {
			bankList = new DataBaseIncomeExpense().allBankList(conn);
			label = paymentMode;
			status1="pending";
			showDetail = true;
		}
		try {
			conn.close();
		} catch (Exception e) {
		}
	}
	
	/**
	 * The navigation outcome is the page the user came from, as the constructor decided.
	 */
	public String backButton()
	{
		return pageName;
	}

	public String Transaction() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		branchId = (int) ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		
	    // The branch's cash is read before any check, so the cash-only limit uses this value.
	    cashBalance = obj.remainingCompanyCapitalAmount(branchId,conn);
		// True means an earlier withdrawal on this account still awaits approval, and no new one
		// is accepted.
		boolean status = obj.withdrawalPayStatus(accno);

		if (status) {
			FacesContext
					.getCurrentInstance()
					.addMessage(
							null,
							new FacesMessage(
									"Please Approve Your Previous Transaction To Make Further Transaction"));
		} else {
			Timestamp openDate = new Timestamp(obj
					.checkAccountOpeningDate(accno).getTime());
			Timestamp curr = new Timestamp(currentDate.getTime());
			// Today's date is cut to midnight, so any opening time after today's midnight, even
			// earlier today, is rejected below.
			curr.setHours(0);
			curr.setMinutes(0);
			curr.setSeconds(0);
			curr.setNanos(0);

			if (openDate.after(curr)) {
				FacesContext
						.getCurrentInstance()
						.addMessage(
								null,
								new FacesMessage(
										"Date can't be before account opening date. Account Opening Date is : "
												+ String.valueOf(openDate)
														.substring(0, 10)));
				try {
					conn.close();
				} catch (Exception e) {
				}
				return "";
			}

			// parseDouble throws on text that is not a number; the negated test also rejects zero,
			// negative amounts and NaN.
			if (!(Double.parseDouble(amount) > 0)) {
				FacesContext.getCurrentInstance().addMessage(null,
						new FacesMessage("Withdrawal amount must be greater than zero."));
				try {
					conn.close();
				} catch (Exception e) {
				}
				return "";
			}

			// Math.round compares whole units: 100.40 and 100.20 both round to 100 and pass, while
			// 100.40 against 100.60 gives 100 and 101, so the balance becomes 0.0 and the
			// insufficient-amount message shows that zero.
			double preAmount = obj.acconuntHolderAmountByAccountNo(accno);
			double runTimeAmt = new DataBaseMethodsOther().calculateSavingAccountBalance(accno);
			// a stored balance that disagrees with the recalculated one is treated as zero
			if(Math.round(preAmount)!= Math.round(runTimeAmt))
			{
			     preAmount=0.00;
			}
			if (preAmount >= Double.parseDouble(amount)) {
				if (paymentMode.equalsIgnoreCase("Cash")) {
					// Only cash draws on the branch's cash, so only cash is limited by it.
					if(cashBalance >= Double.parseDouble(amount))
					{
					int n = obj.userWithdrwal(branchId, accno, amount,
							currentDate, paymentMode, chequeNo, chequeDate,
							bankName, bankBranch, status1, remark,"");
					if (n >= 1) {
						FacesContext fc = FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage(
								"Transaction Successfull...Amount Released!"));
						// The voucher pop-up only reads session values, so opening it before the
						// balance updates changes nothing in the amounts shown.
						printVoucherDetail();
						// The new balance is derived from the checked preAmount, e.g. 1000 minus
						// 250 stores 750; these updates are separate calls made after the
						// withdrawal row is written.
						Double newAmount = preAmount
								- Double.parseDouble(amount);
						obj.updateSavingAmountByAccountNo(accno, newAmount);
						obj.increaseSharedCompanyAmount(branchId,Double.parseDouble(amount),conn);
						
					    // The SMS reuses the open connection, so it must run before the close
					    // below.
					    sendMessage(newAmount,conn);
						sessionRemove();
						try {
							conn.close();
						} catch (Exception e) {
						}
						// Returning the page's own outcome shows the page again, and the session
						// keys for this flow are already cleared.
						return "userWithdrawl.xhtml";
					} else {
						FacesContext fc = FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage(
								"An Error Occured... Please Try Again"));
					}
					}
					else
					{
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("only Rs."+cashBalance+" is the company's cash balance. Please Check!"));
					}
				} else {
					// Non-cash withdrawals skip the cash limit and leave both balances unchanged
					// here; they are saved with the pending status from forPaymentMode.
					int x = obj.userWithdrwal(branchId, accno, amount,
							currentDate, paymentMode, chequeNo, chequeDate,
							bankName, bankBranch, status1, remark,"");
					if (x >= 1) {
						FacesContext fc = FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage(
								"Transaction Successfull... Please Approve Your Payment"));
						sessionRemove();
						try {
							conn.close();
						} catch (Exception e) {
						}
						return "userWithdrawl.xhtml";
					} else {
						FacesContext fc = FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage(
								"An Error Occured... Please Try Again"));
					}
				}
			} else {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(
						null,
						new FacesMessage(
								"Insufficient Amount In Your Account.. Your Balance Is:   "
										+ preAmount));
			}
		}
		try {
			conn.close();
		} catch (Exception e) {
		}
		// Every failure returns an empty outcome, which keeps the user on the same view with the
		// queued messages.
		return "";
	}

	
	/**
	 * Sends an SMS only when the "Saving Withdraw" message setting is active; otherwise it queues
	 * a notice to switch it on. The text carries the amount exactly as typed and the new balance.
	 */
	private void sendMessage(Double newAmount,Connection conn) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
		  .getExternalContext().getSession(false);
        // branchId is read from the session again rather than trusted from the earlier call.
        branchId=(int)ss.getAttribute("branchId");
        String typeMessage="";
        String acNo=accno;
        String dt=new SimpleDateFormat("dd-MM-yyyy").format(currentDate);
        double availBal=newAmount;
        String UserId = obj.userId();
        
        String check=obj.checkStatusInMessageSettingTable("Saving Withdraw");
        if(check.equals("active")){
        typeMessage="Your SB A/c "+acNo+" is debited by Rs. "+amount+" on "+dt+" By Withdrawal. Avbl Bal Rs. "+availBal+". Thanks... If any Query Please Contact At Branch. ";   
        obj.runMessageUrl(branchId, user_info.getContactNo(), typeMessage,UserId,"YOUR_SMS_TEMPLATE_ID",conn);
        }else{
	    	FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
	    }

	}

	/**
	 * Passes the selected account and the date range to the report pop-up through session
	 * attributes, which that page reads.
	 */
	public void printMiniStatement() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("svStartDate", startDate);
		ss.setAttribute("svEndDate", endDate);
		RequestContext.getCurrentInstance().execute(
				"window.open('printParticularSavingAccountReport.xhtml')");
	}
	
	/**
	 * Clears the keys that brought the user here, so a fresh view of this page starts without a
	 * preloaded account.
	 */
	private void sessionRemove()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.removeAttribute("selectedUser");
		ss.removeAttribute("pageName");
	}
	
	/**
	 * Fills the session keys the voucher page reads; the voucher number is left empty and the type
	 * is always Debit.
	 */
	public void printVoucherDetail() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		ss.setAttribute("voucherNo", "");
		ss.setAttribute("expDate", currentDate);
		ss.setAttribute("amount", amount);
		ss.setAttribute("vchtype", "Debit");
		ss.setAttribute("payTo",
				(accno + " - " + user_info.getFirst_applicantName()));
		ss.setAttribute("being", "Saving Withdrawal");
		ss.setAttribute("payMode", paymentMode);
		RequestContext.getCurrentInstance().execute(
				"window.open('printVoucher.xhtml')");
	}

	/**
	 * Needs selectedUser, which only userInfo sets; it rebuilds the statement for the current
	 * startDate and endDate.
	 */
	public void searchReport() {
		rlist = new DataBaseMethodsOther().savingAccountReport(
				selectedUser.getAccountNo(), startDate, endDate);
		opBalance = new DataBaseMethodsOther().openingBalance(selectedUser
				.getAccountNo(), startDate);

		Collections.sort(rlist);
		calculate();
	}

	/**
	 * The opening balance is added on the debit side and the closing balance is debits minus
	 * credits, e.g. opening 500, debits 200, credits 50 give totalDebit 700 and closingBalance
	 * 650. Rounding is applied only after closingBalance is computed from the unrounded totals.
	 */
	public void calculate() {
		closingBalance = 0;
		totalDebit = 0;
		totalCredit = 0;

		for (ReportInfo ll : rlist) {
			totalCredit = totalCredit + ll.getCreditAmount();
			totalDebit = totalDebit + ll.getDebitAmount();
		}
		totalDebit = totalDebit + opBalance;
		closingBalance = totalDebit - totalCredit;
		totalCredit = Double.parseDouble(dc.format(totalCredit));
		totalDebit = Double.parseDouble(dc.format(totalDebit));
		closingBalance = Double.parseDouble(dc.format(closingBalance));

	}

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

	public double getCashBalance() {
		return cashBalance;
	}

	public void setCashBalance(double cashBalance) {
		this.cashBalance = cashBalance;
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

	public boolean isValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public boolean isShowDetail() {
		return showDetail;
	}

	public void setShowDetail(boolean showDetail) {
		this.showDetail = showDetail;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
	

}
