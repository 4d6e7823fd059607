/*
 * View-scoped JSF bean that records the return of an OD loan taken against a member's deposit. The
 * constructor reads the selected loan from the HTTP session and loads the deposit details, member
 * record and bank list over one connection, then closes it. calculateReturnAmount turns the chosen
 * return date into a day count, simple interest and a total, and reveals the return section.
 * checkPaymentMode switches which payment fields show. addOdLoanReturn then saves the return,
 * books any interest as income, marks the loan as returned and credits cash capital or a bank
 * balance. It relies on odReturnAmount and odReturnInterest, which only calculateReturnAmount
 * sets, so the calculation must run first or both stay zero.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * Pages reach this bean as "odLoanReturn". View scope keeps the loaded loan and computed figures
 * across ajax requests on the same view, which is why the class is Serializable.
 */
@ManagedBean(name = "odLoanReturn")
@ViewScoped
public class OdLoanReturnBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Loan taken from the session attribute "selectedLoan". It supplies the loan date, amount,
	 * yearly rate and identifiers used by every later step.
	 */
	LoanInfo viewPrsnlLoan;
	UserInfo user_info;
	UserInfo guarantorUser1;
	UserInfo guarantorUser2;
	/**
	 * Starts as the moment the bean is built, so calculating before a date is picked uses the
	 * current time.
	 */
	Date OdReturnDate = new Date();
	Date chequeDate;
	String guarantor1, guarantor2, user_no, plan_no, scheme_type, strMatDate,
			planSchemeTypeForOd, strOffcDate, frequencyLabel, label, transfer;

	/**
	 * Filled from the form. For non-cash returns, submittedBankName names the bank whose balance
	 * is credited, while bankName and chequeNo go into the stored return and income records.
	 */
	String paymentMode, bankName, bankBranch, chequeNo, submittedBankName;
	ArrayList<UserInfo> userList;
	UserInfo selectedInfo;
	/**
	 * Rendering flags for the page. Only checkPaymentMode and calculateReturnAmount change them
	 * here.
	 */
	boolean showReturnLoan, showCheque, showFields, checkSavingAccount,
			showMode, showFixedDeposit, renderReturn, renderItem, showTransfer,
			showTransferSelect, showButtonFdr, showButtonCommon;
	/**
	 * odReturnInterest and odReturnAmount are written by calculateReturnAmount and read by
	 * addOdLoanReturn.
	 */
	double installment_amount, odAmount, applicantFees, frequency, odReturnInterest,
			interest, maturity_value, totalDepositamount, odReturnAmount,
			odInterest;
	int terms, days;
	/**
	 * Shared helper that both the constructor and addOdLoanReturn use for database work.
	 */
	DataBaseMethods obj = new DataBaseMethods();
	ArrayList<SelectItem> bankList;
	/**
	 * Needs an existing session with "selectedLoan" set, because getSession(false) does not create
	 * one and the loan is dereferenced at once.
	 */
	public OdLoanReturnBean() {

		// One connection serves every lookup below and is closed at the end of the constructor.
		Connection conn = DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);

		viewPrsnlLoan = (LoanInfo) ss.getAttribute("selectedLoan");

		planSchemeTypeForOd = obj.planSchemeType(viewPrsnlLoan.odScheme);
		bankList = new DataBaseIncomeExpense().allBankList(conn);
		// The deposit record is looked up by the loan's shareholder number and deposit type. Most
		// display fields below are copied from it.
		selectedInfo = obj
				.selectedInfoForDepositList(
						viewPrsnlLoan.getShareHolderNo(),
						viewPrsnlLoan.getOdLoanDepositType(), conn);

		user_no = selectedInfo.getUser_no();
		plan_no = selectedInfo.getPlanName();
		scheme_type = selectedInfo.getScheme_type();
		terms = selectedInfo.getTerms();
		frequencyLabel = selectedInfo.getFrequencyLabel();
		applicantFees = selectedInfo.getApplicant_fees();
		installment_amount = selectedInfo.getInstallment_amount();
		interest = selectedInfo.getInterest();
		// Dates are shown as day/month/year text, for example 05/03/2024.
		strMatDate = new SimpleDateFormat("dd/MM/yyyy")
				.format(selectedInfo.getMaturity_date());
		maturity_value = selectedInfo.getMaturity_value();
		scheme_type = selectedInfo.getScheme_type();
		// OD amount is 80% of the deposit amount
		odAmount = selectedInfo.getOdAmount() * 0.80;
		// Keeps the full deposit value next to the reduced odAmount above.
		totalDepositamount = selectedInfo.getOdAmount();
		strOffcDate = new SimpleDateFormat("dd/MM/yyyy")
				.format(selectedInfo.getOffice_date());

		user_info = new DataBaseMethods().userInfoByShareHolderNo(
				viewPrsnlLoan.getShareHolderNo(), conn);
		guarantorUser1 = new DataBaseMethods().userInfoByShareHolderNo(
				guarantor1, conn);
		guarantorUser2 = new DataBaseMethods().userInfoByShareHolderNo(
				guarantor2, conn);

		// Errors while closing are ignored so that construction still succeeds.
		try {
			conn.close();
		} catch (Exception ae) {
		}
	}

	/**
	 * Accepts a return date equal to or after the loan date. Example: a loan of 10000 at 12% held
	 * for 30 days gives 10000*30*12/36500 = 98.630…, formatted to 98.63, so the total is 10098.63.
	 * An earlier date leaves the figures unchanged and only shows an error.
	 */
	public void calculateReturnAmount() {
                if (this.OdReturnDate.after(this.viewPrsnlLoan.getOdLoanDate())
                        || this.OdReturnDate.equals(this.viewPrsnlLoan.getOdLoanDate()))
                {
                        // Integer division by the milliseconds in a day drops any partial day. A
                        // return 30 days and 12 hours after the loan time counts as 30 days.
                        this.days=(int) ((OdReturnDate.getTime()-this.viewPrsnlLoan.getOdLoanDate().getTime()) / (1000*60*60*24));
                        // simple interest: amount * days * yearly rate (%) / 365
                        this.odReturnInterest = Double.valueOf(
                                new DecimalFormat("##.##").format((this.viewPrsnlLoan.getOdAmount() * this.days * this.viewPrsnlLoan.getOdInterest()) / 36500.00d));
                        // The "##.##" pattern rounds to at most two decimals using DecimalFormat's
                        // default half-even mode, and the text is parsed back into a double.
                        this.odReturnAmount = Double.valueOf(new DecimalFormat("##.##").format(this.viewPrsnlLoan.getOdAmount() + (this.odReturnInterest)));
                        // Once set, nothing in this class resets it to false.
                        this.showReturnLoan = true;
                } else
                {                      
                        // Shows the error both as a dialog and as a global page message.
                        RequestContext.getCurrentInstance().showMessageInDialog(
                                new FacesMessage(FacesMessage.SEVERITY_INFO, "ERROR !!", "Date Slection is Wrong !! "));
                        FacesContext.getCurrentInstance().addMessage(null,
                                new FacesMessage(" Date Slection is Wrong !! "));
                }
	}

	/**
	 * Reads the branch id as an Integer from the session. A missing attribute fails on unboxing
	 * before any connection is opened.
	 */
	public String addOdLoanReturn() throws IOException {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);

		int branchId = (Integer) (ss.getAttribute("branchId"));
		// The connection is closed in the finally block whatever the outcome.
		Connection conn = DataBaseConnection.JAVAConnection();
		try {
		String odReturn;
		// The helper reports success with the string "i". The deposit type is passed in two
		// argument positions.
		odReturn = obj.addOdLoanReturn(branchId, OdReturnDate,odReturnAmount, viewPrsnlLoan.getShareHolderNo(),
						viewPrsnlLoan.getOdLoanDepositType(),odReturnInterest, paymentMode, bankName,
						chequeNo, chequeDate, viewPrsnlLoan.getOdLoanNo(),viewPrsnlLoan.getOdLoanDepositType(), viewPrsnlLoan.getOdScheme(),
						viewPrsnlLoan.getSavingAccountNo(),viewPrsnlLoan.getBankId(), conn);

		// Income, status and balance updates run only after a successful insert. Any other result
		// leaves the rest untouched and returns an empty outcome.
		if (odReturn.equals("i")) {
			// A zero-day return gives zero interest, so no income row or voucher is created.
			if(odReturnInterest > 0)
			{
			// A fresh voucher number for income_table is drawn on the same connection before the
			// income row that uses it.
			String voucherNo = new DataBaseMethods().generateVoucherNo(branchId,"income_table", conn);	
			new DataBaseIncomeExpense().addIncome(branchId,OdReturnDate,
									"Other_Cr",paymentMode,String.valueOf(odReturnInterest),chequeNo,bankBranch,bankName,chequeDate,
									"Interest Receive From OD Loan Return","OD Loan Interest",0d,"N/A","",
									0d,viewPrsnlLoan.getOdLoanNo(),"Od Loan",voucherNo, "",0,"active","");
			}
			
			// UPDATE OD RETURN STATUS FOR THIS PERSON
			obj.updateStatusInOdLoan(viewPrsnlLoan.getOdLoanNo(),viewPrsnlLoan.getOdLoanDepositType(), conn);
			
			// now update company money
			if(paymentMode.equalsIgnoreCase("cash"))
			{
				// update company in company capital  table
				 obj.increaseCompanyCapitalAmount(branchId,odReturnAmount, conn);
			}else {
				// Any mode other than cash, matched without regard to case, credits the chosen
				// bank with the full principal plus interest.
				obj.increaseBankBalance(submittedBankName, odReturnAmount, conn);
			}
			// On success, the page navigates to the dashboard with this message.
			FacesContext.getCurrentInstance().addMessage(	
					null,new FacesMessage("OD Return Amount Rs. " + odReturnAmount +" Return Successfully For The Member Of "+viewPrsnlLoan.getShareHolderNo()));
			
			return "mainDashBoard.xhtml";
		} else {
			FacesContext.getCurrentInstance()
					.addMessage(null,new FacesMessage("Error In  OD Amount Return."));
			return "";
		}
		} finally {
			try {
				conn.close();
			} catch (Exception ae) {
			}
		}
	}
	
	/**
	 * Matches the exact, case-sensitive values "Cash", "Cheque", "Demand Draft" and "rtgs". Any
	 * other value leaves every flag and field as it was.
	 */
	public void checkPaymentMode() {
		if (this.paymentMode.equals("Cash")) {
			this.checkSavingAccount = false;
			this.showCheque = false;
			this.showTransfer = false;
			// Cash hides the cheque fields and shows the transfer selector.
			this.showTransferSelect = true;
			// Each branch clears the cheque details so values typed under an earlier mode are not
			// submitted.
			this.chequeNo = "";
			this.bankName = "";
			this.bankBranch = "";
			this.transfer = "";
			this.chequeDate = null;
		} else if (this.paymentMode.equals("Cheque") || this.paymentMode.equals("Demand Draft") || this.paymentMode.equals("rtgs")) {
			// The caption for the instrument fields follows the mode, with "rtgs" covering
			// RTGS/NEFT/IMPS.
			if(this.paymentMode.equals("Cheque")){
				label = "Cheque";
			}else if(this.paymentMode.equals("rtgs")){
				label = "RTGS/NEFT/IMPS";
			}else{
				label = "Demand Draft";
			}
			
			this.checkSavingAccount = false;
			this.showCheque = true;
			this.showTransferSelect = false;
			this.showTransfer = true;
			this.chequeNo = "";
			this.bankName = "";
			this.bankBranch = "";
			this.transfer = "";
			this.chequeDate = null;
		}
	}
	
	/**
	 * Returns the session's "pageName" as the navigation outcome. A null value keeps the current
	 * view.
	 */
	public String backButton(){
		HttpSession ss = (HttpSession)
				FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		String pageName = (String) ss.getAttribute("pageName");
		return pageName;
	}

	public String getGuarantor1() {
		return guarantor1;
	}

	public void setGuarantor1(String guarantor1) {
		this.guarantor1 = guarantor1;
	}

	public String getGuarantor2() {
		return guarantor2;
	}

	public void setGuarantor2(String guarantor2) {
		this.guarantor2 = guarantor2;
	}

	public UserInfo getGuarantorUser1() {
		return guarantorUser1;
	}

	public void setGuarantorUser1(UserInfo guarantorUser1) {
		this.guarantorUser1 = guarantorUser1;
	}

	public UserInfo getGuarantorUser2() {
		return guarantorUser2;
	}

	public void setGuarantorUser2(UserInfo guarantorUser2) {
		this.guarantorUser2 = guarantorUser2;
	}

	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}

	public LoanInfo getViewPrsnlLoan() {
		return viewPrsnlLoan;
	}

	public void setViewPrsnlLoan(LoanInfo viewPrsnlLoan) {
		this.viewPrsnlLoan = viewPrsnlLoan;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public String getPlan_no() {
		return plan_no;
	}

	public void setPlan_no(String plan_no) {
		this.plan_no = plan_no;
	}

	public String getScheme_type() {
		return scheme_type;
	}

	public void setScheme_type(String scheme_type) {
		this.scheme_type = scheme_type;
	}

	public String getStrMatDate() {
		return strMatDate;
	}

	public void setStrMatDate(String strMatDate) {
		this.strMatDate = strMatDate;
	}

	public ArrayList<UserInfo> getUserList() {
		return userList;
	}

	public void setUserList(ArrayList<UserInfo> userList) {
		this.userList = userList;
	}

	public double getInstallment_amount() {
		return installment_amount;
	}

	public void setInstallment_amount(double installment_amount) {
		this.installment_amount = installment_amount;
	}

	/**
	 * Returns 80% of the deposit value rather than the loan's own OD amount, which the interest
	 * calculation uses.
	 */
	public double getOdAmount() {
		return odAmount;
	}

	public void setOdAmount(double odAmount) {
		this.odAmount = odAmount;
	}

	public double getApplicantFees() {
		return applicantFees;
	}

	public void setApplicantFees(double applicantFees) {
		this.applicantFees = applicantFees;
	}

	public double getFrequency() {
		return frequency;
	}

	public void setFrequency(double frequency) {
		this.frequency = frequency;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public double getMaturity_value() {
		return maturity_value;
	}

	public void setMaturity_value(double maturity_value) {
		this.maturity_value = maturity_value;
	}

	public int getTerms() {
		return terms;
	}

	public void setTerms(int terms) {
		this.terms = terms;
	}

	public DataBaseMethods getObj() {
		return obj;
	}

	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}

	public String getPlanSchemeTypeForOd() {
		return planSchemeTypeForOd;
	}

	public void setPlanSchemeTypeForOd(String planSchemeTypeForOd) {
		this.planSchemeTypeForOd = planSchemeTypeForOd;
	}

	public String getFrequencyLabel() {
		return frequencyLabel;
	}

	public void setFrequencyLabel(String frequencyLabel) {
		this.frequencyLabel = frequencyLabel;
	}

	public double getTotalDepositamount() {
		return totalDepositamount;
	}

	public void setTotalDepositamount(double totalDepositamount) {
		this.totalDepositamount = totalDepositamount;
	}

	public String getStrOffcDate() {
		return strOffcDate;
	}

	public void setStrOffcDate(String strOffcDate) {
		this.strOffcDate = strOffcDate;
	}

	public UserInfo getSelectedInfo() {
		return selectedInfo;
	}

	public void setSelectedInfo(UserInfo selectedInfo) {
		this.selectedInfo = selectedInfo;
	}

	/**
	 * Stays zero until calculateReturnAmount succeeds.
	 */
	public double getOdReturnAmount() {
		return odReturnAmount;
	}

	public void setOdReturnAmount(double odReturnAmount) {
		this.odReturnAmount = odReturnAmount;
	}

	public double getOdInterest() {
		return odInterest;
	}

	public void setOdInterest(double odInterest) {
		this.odInterest = odInterest;
	}

	public Date getOdReturnDate() {
		return OdReturnDate;
	}

	/**
	 * Changing the date does not recompute anything, so calculateReturnAmount has to be triggered
	 * again.
	 */
	public void setOdReturnDate(Date odReturnDate) {
		OdReturnDate = odReturnDate;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public boolean isShowCheque() {
		return showCheque;
	}

	public void setShowCheque(boolean showCheque) {
		this.showCheque = showCheque;
	}

	public boolean isShowFields() {
		return showFields;
	}

	public void setShowFields(boolean showFields) {
		this.showFields = showFields;
	}

	public boolean isCheckSavingAccount() {
		return checkSavingAccount;
	}

	public void setCheckSavingAccount(boolean checkSavingAccount) {
		this.checkSavingAccount = checkSavingAccount;
	}

	public boolean isShowMode() {
		return showMode;
	}

	public void setShowMode(boolean showMode) {
		this.showMode = showMode;
	}

	public boolean isShowFixedDeposit() {
		return showFixedDeposit;
	}

	public void setShowFixedDeposit(boolean showFixedDeposit) {
		this.showFixedDeposit = showFixedDeposit;
	}

	public boolean isRenderReturn() {
		return renderReturn;
	}

	public void setRenderReturn(boolean renderReturn) {
		this.renderReturn = renderReturn;
	}

	public boolean isRenderItem() {
		return renderItem;
	}

	public void setRenderItem(boolean renderItem) {
		this.renderItem = renderItem;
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

	public boolean isShowButtonFdr() {
		return showButtonFdr;
	}

	public void setShowButtonFdr(boolean showButtonFdr) {
		this.showButtonFdr = showButtonFdr;
	}

	public boolean isShowButtonCommon() {
		return showButtonCommon;
	}

	public void setShowButtonCommon(boolean showButtonCommon) {
		this.showButtonCommon = showButtonCommon;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getTransfer() {
		return transfer;
	}

	public void setTransfer(String transfer) {
		this.transfer = transfer;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getSubmittedBankName() {
		return submittedBankName;
	}

	public void setSubmittedBankName(String submittedBankName) {
		this.submittedBankName = submittedBankName;
	}

	/**
	 * Filled once in the constructor and not refreshed for the life of the view.
	 */
	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	/**
	 * Interest rounded to two decimals. It is booked as income only when above zero.
	 */
	public double getOdReturnInterest() {
		return odReturnInterest;
	}

	public void setOdReturnInterest(double odReturnInterest) {
		this.odReturnInterest = odReturnInterest;
	}

	/**
	 * Read by the page to reveal the return section after a valid calculation.
	 */
	public boolean isShowReturnLoan() {
		return showReturnLoan;
	}

	public void setShowReturnLoan(boolean showReturnLoan) {
		this.showReturnLoan = showReturnLoan;
	}

	

}
