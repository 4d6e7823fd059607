/*
 * Backs a view-scoped page for finding a deposit account by number and managing its payment
 * receipts. completeUserNo feeds an autocomplete, userInfo loads the account and its receipts, and
 * the view, delete, edit and print actions each act on selectedReceipt. delete removes the
 * receipt, then takes its amount back from company capital or a bank balance depending on payment
 * mode and transfer bank. editDetails and printDetails pass data on to other pages through HTTP
 * session attributes.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name="manageDepositEmi")
@ViewScoped
public class ManageDepositEmiBean implements Serializable
{
	DataBaseMethods obj=new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	UserInfo user_info;
	ArrayList<PaymentReceiptInfo> receipt_info;
	PaymentReceiptInfo selectedReceipt;
	String id,user_no,receipt_no,chequeNo,bankName,paymentMode;
	/**
	 * value marks a cheque receipt, show marks an RD account, and showData reveals the account
	 * section once a lookup has run; value1 and value2 are only used through their accessors.
	 */
	boolean value,value1,value2,show,showData;
	/**
	 * currentDate is fixed when the bean is created and is not refreshed.
	 */
	Date chequeDate,currentDate=new Date();
	double amount,penalty;

	List<String> nameList;
	
	/**
	 * Returns account-number suggestions for the typed text, scoped to the session branch, and
	 * also keeps them in nameList.
	 */
	public List<String> completeUserNo(String name)
	{
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");

		Connection conn=DataBaseConnection.JAVAConnection();
		nameList=new DataBaseAutoCompAndDuplicate().userAccoutnNo(branchId,name, conn);
		try
		{
			conn.close();
		}
		catch(Exception ee)
		{}
		return nameList;
	}
	public void userInfo()
	{
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		showData=true;
		// A suggestion may carry extra text after a slash; only the part before the first slash is
		// kept, so "A12/xyz" becomes "A12".
		if(user_no.contains("/"))
			user_no=user_no.substring(0, user_no.indexOf("/"));
		// The account lookup takes only the number, while the receipts are filtered by branch as
		// well; receipt_info is assigned even when no account is found.
		user_info=obj.userInfoDuringTransaction(user_no);
		receipt_info=obj.receiptInfo(branchId,user_no);
		if(user_info!=null)
		{
			amount=user_info.getInstallment_amount();
			// Only the exact, case-sensitive scheme type "RD" sets show; any other value clears
			// it.
			if(user_info.getScheme_type().equals("RD"))
				show=true;
			else
				show=false;
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			FacesMessage fm=new FacesMessage("Account No. Does Not Exists! ");
			fc.addMessage(null, fm);
		}
	}

	public void viewDetails()
	{
		// The comparison is case-sensitive, so only "cheque" turns on the cheque details.
		if(selectedReceipt.getPayment_mode().equals("cheque"))
			value=true;
		else
			value=false;
	}

	public void delete()
	{
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");

		// Mode, amount and transfer bank are read before removal because the reversal below needs
		// them.
		id=selectedReceipt.getId();
		String pMode=selectedReceipt.getPayment_mode();
		Double amt=selectedReceipt.getAmount();
		String bankId=selectedReceipt.getTransferBank();
		int n=obj.removeReceipt(id);

		Connection conn =DataBaseConnection.JAVAConnection();
		if(n>=1)
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			FacesMessage fm=new FacesMessage("Receipt Removed Successfully");
			fc.addMessage(null, fm);
			// Commission entries are not adjusted here; the dialog asks the user to remove them by
			// hand from the commission report.
			RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "DSA Commsion Detail", "Please Check DSA Commsion For This Receipt and Delete Manually from DSA Wise Commission Report."));
			user_info=obj.userInfoDuringTransaction(user_no);
			receipt_info=obj.receiptInfo(branchId,user_no);
			// Cash with no transfer bank (null or "N/A") is taken back from the branch's company
			// capital; cash into a bank and every non-cash receipt reduce the balance of bankId.
			// For example, a 500 cash receipt with bankId "N/A" lowers capital by 500.
			if(pMode.equalsIgnoreCase("cash") && (bankId==null || bankId.equalsIgnoreCase("N/A")))
				obj.decreaseCapitalCompanyAmount(branchId, amt);
			else if(pMode.equalsIgnoreCase("cash") && ! bankId.equalsIgnoreCase("N/A") && bankId!=null)
			{
				obj.decreaseBankBalance(bankId, amt,conn);
			}
			else
			{
				obj.decreaseBankBalance(bankId, amt,conn);
			}
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			FacesMessage fm=new FacesMessage("An Error Occured... Please Try Again");
			fc.addMessage(null, fm);
		}
		try
		{
			conn.close();
		}
		catch(Exception ee)
		{}

	}
	/**
	 * Stores the selected receipt under "selected" and the account under "user" in the session,
	 * then navigates by returning the outcome "editPaymentReceipt".
	 */
	public String editDetails()
	{
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		ss.setAttribute("selected", selectedReceipt);
		ss.setAttribute("user", user_info);
		return "editPaymentReceipt";
	}
	
	public void printDetails()
	{
		// The receipt id is held as a string and must parse as an integer, or
		// NumberFormatException is thrown before anything else.
		int id=Integer.valueOf(selectedReceipt.getId());
		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		// Only receipts whose status is "approved", ignoring case, can be printed; the session
		// attributes below are set for the receipt page opened next and need user_info to be
		// loaded.
		if(selectedReceipt.getStatus().equalsIgnoreCase("approved"))
		{
			ss.setAttribute("shareHolderNo",user_info.getShareHolderNo());
			ss.setAttribute("frequency", user_info.getFrequency());
			ss.setAttribute("office_application_no", user_info.getOffice_application_no());
			ss.setAttribute("scheme_type",user_info.getScheme_type() );
			ss.setAttribute("rd_fdNo", user_info.getUser_no());
			ss.setAttribute("maturityDate", user_info.getStrMatDate());
			ss.setAttribute("date", selectedReceipt.getDate());
			ss.setAttribute("issue_date", user_info.getOffice_date());
			ss.setAttribute("maturity_value", user_info.getMaturity_value());
			ss.setAttribute("receipt_no",selectedReceipt.getReceiptNo());
			ss.setAttribute("installment_amount",selectedReceipt.getAmount());
			ss.setAttribute("id", id);
			ss.setAttribute("plan_no", user_info.getPlan_no());
			RequestContext.getCurrentInstance().execute("window.open('rd_fdReceipt.xhtml')");

			// For one particular company name a second receipt window with another layout is
			// opened as well as the standard one.
			HeaderBean hh=new HeaderBean();
			if(hh.getName().equalsIgnoreCase("BETA CREDIT TRUST"))
			{
				RequestContext.getCurrentInstance().execute("window.open('rd_fdReceiptGolden.xhtml')");
			}
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Approve This Payment First"));
		}
	}

	public UserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	public ArrayList<PaymentReceiptInfo> getReceipt_info() {
		return receipt_info;
	}
	public void setReceipt_info(ArrayList<PaymentReceiptInfo> receipt_info) {
		this.receipt_info = receipt_info;
	}
	public PaymentReceiptInfo getSelectedReceipt() {
		return selectedReceipt;
	}
	public void setSelectedReceipt(PaymentReceiptInfo selectedReceipt) {
		this.selectedReceipt = selectedReceipt;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUser_no() {
		return user_no;
	}
	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}
	public String getReceipt_no() {
		return receipt_no;
	}
	public void setReceipt_no(String receipt_no) {
		this.receipt_no = receipt_no;
	}
	public String getChequeNo() {
		return chequeNo;
	}
	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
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
	public boolean isValue() {
		return value;
	}
	public void setValue(boolean value) {
		this.value = value;
	}
	public boolean isValue1() {
		return value1;
	}
	public void setValue1(boolean value1) {
		this.value1 = value1;
	}
	public boolean isValue2() {
		return value2;
	}
	public void setValue2(boolean value2) {
		this.value2 = value2;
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
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public double getPenalty() {
		return penalty;
	}
	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public boolean isShowData() {
		return showData;
	}

	public void setShowData(boolean showData) {
		this.showData = showData;
	}
}
