/*
 * Backs a read-only view of an overdraft loan drawn against a deposit. The constructor takes the
 * loan that the previous page stored in the session under "selectedLoan". Over one JDBC connection
 * it loads the linked deposit record and the applicant's member details, then copies the values
 * into fields that the page reads through the getters. Because the bean is view scoped, this
 * loading runs once when the view is built, and the fields stay fixed across postbacks of that
 * view. backButton returns the page name an earlier bean stored under "pageName", so the session
 * must hold both attributes before this view opens.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "viewOdLoanDetails")
@ViewScoped
public class ViewOdLoanBean implements Serializable {
   	
	private static final long serialVersionUID = 1L;
	/**
	 * Loan chosen on the listing page; it is read from the session in the constructor and keys
	 * every lookup below.
	 */
	LoanInfo viewPrsnlLoan;
	UserInfo user_info;
	UserInfo guarantorUser1;
	UserInfo guarantorUser2;
	
	String guarantor1;
	String guarantor2;
	String user_no;
	String strOffcDate;
	String plan_no;   
	String frequencyLabel;
	String scheme_type;
	String strMatDate;
	String planSchemeTypeForOd;
	
	ArrayList<UserInfo> userList;
	UserInfo selectedInfo;
	
	double installment_amount;
	/**
	 * Drawable overdraft limit, scaled down from the deposit amount, while totalDepositamount
	 * keeps the unscaled figure.
	 */
	double odAmount;
	double applicantFees;
	double frequency;
	double interest;
	double maturity_value;
	double totalDepositamount;
	int terms;
	/**
	 * Shared helper for the scheme-type and deposit lookups; the member lookups at the end of the
	 * constructor create their own instances.
	 */
	DataBaseMethods obj = new DataBaseMethods();
		
	public ViewOdLoanBean(){
		// One connection serves every lookup below and is closed on the constructor's last line,
		// where any close failure is ignored.
		Connection conn = DataBaseConnection.JAVAConnection();
		HttpSession ss = null;
		// getSession(false) never creates a session, so this view only works after an earlier page
		// has stored "selectedLoan"; otherwise ss or the loan is null and the constructor throws.
		ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		viewPrsnlLoan = (LoanInfo) ss.getAttribute("selectedLoan");
		// The scheme label comes from the loan's odScheme field, read directly rather than through
		// a getter, and this lookup is not given the shared connection.
		planSchemeTypeForOd = obj.planSchemeType(viewPrsnlLoan.odScheme);
		
		// Finds the deposit behind the overdraft from the holder's share-holder number and the
		// loan's deposit type. Every field assigned below is copied from this record, so a null
		// result stops the constructor.
		selectedInfo = obj.selectedInfoForDepositList(viewPrsnlLoan.getShareHolderNo(),viewPrsnlLoan.getOdLoanDepositType(), conn);
		user_no = selectedInfo.getUser_no();
		plan_no = selectedInfo.getPlanName();
		scheme_type= selectedInfo.getScheme_type();
		terms=selectedInfo.getTerms();
		frequencyLabel = selectedInfo.getFrequencyLabel();
		applicantFees = selectedInfo.getApplicant_fees();
		installment_amount = selectedInfo.getInstallment_amount();
		interest = selectedInfo.getInterest();
		// Dates are turned into day/month/four-digit-year text so the page can show them without a
		// converter; a null date in the record makes format throw.
		strMatDate = new SimpleDateFormat("dd/MM/yyyy").format(selectedInfo.getMaturity_date());
		maturity_value = selectedInfo.getMaturity_value();
		scheme_type = selectedInfo.getScheme_type();
		// overdraft amount is 80% of the deposit amount
		odAmount = selectedInfo.getOdAmount()*.80;
		// Keeps the full amount, so a deposit of 10000 shows here as 10000 while odAmount above
		// shows 8000.
		totalDepositamount = selectedInfo.getOdAmount();
		strOffcDate = new SimpleDateFormat("dd/MM/yyyy").format(selectedInfo.getOffice_date());
		
		// Applicant details use the same connection, which is still open until the close below.
		user_info = new DataBaseMethods().userInfoByShareHolderNo(viewPrsnlLoan.getShareHolderNo(),conn);
		guarantorUser1 = new DataBaseMethods().userInfoByShareHolderNo(guarantor1,conn);
		guarantorUser2 = new DataBaseMethods().userInfoByShareHolderNo(guarantor2,conn);
		try {conn.close();} catch (Exception e) {}
	}
	
	/**
	 * Returns the outcome stored under "pageName" by the bean that opened this view, such as
	 * "editViewPersonalLoan.xhtml" set in ViewPersonalCloseLoanBean. A null value keeps JSF on the
	 * current view.
	 */
	public String backButton(){
		HttpSession ss = null;
		ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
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
}
