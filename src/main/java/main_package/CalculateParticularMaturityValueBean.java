/*
 * A view-scoped JSF bean for closing a customer's scheme early: it suggests account numbers, loads
 * the account and the amount paid so far, computes a new maturity value and date for a chosen
 * close date, and saves them. The calls must run in order. userInfo() fills user_info and
 * totalPay, which calculateNewMaturity() reads. calculateNewMaturity() sets newMaturityDate, which
 * updateMaturity() needs before it will save. After a successful save the bean clears its working
 * state and sends the user to the cash in/out page.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * The page refers to the bean by this name, and being view scoped its fields keep their values
 * across requests only while the same view stays open.
 */
@ManagedBean(name="calculateParticularDateMaturityValue")
@ViewScoped
public class CalculateParticularMaturityValueBean  implements Serializable{
	
	/**
	 * Set only by userInfo(); calculateNewMaturity() dereferences it at once, so calling that
	 * first throws a NullPointerException.
	 */
	UserInfo user_info;
	/**
	 * closeDate starts as the moment the bean is created. updateMaturity() and updateNotMaturity()
	 * set it to null, so the page must supply a new value before calculateNewMaturity() calls
	 * before() on it.
	 */
	Date closeDate=new Date(); Date newMaturityDate;Date chequeDate;Date currentDate=new Date();Date instlmntDate;
	String user_no;
	String receipt_no;
	String chequeNo;
	String bankName;
	String paymentMode;
	String strNewMaturirtyDate;
	String status;
	String pageName;
	String instlmnt_no;
	String transfer;
	
	String submittedBankName;
	String scheme;	//set to DDS when the scheme frequency is 365
	/**
	 * Raw dash-separated result of the GD total query; userInfo() resets it to empty before each
	 * load.
	 */
	String totalValGD;
    ArrayList<InstallmentInfo> list;
    List<String> nameList;

	double interest;
	double maturity_value;
	double amount;
	double penalty;
	
	double newMaturirtyValue;
	double newIntrest;
	double insAmount;

	boolean value;
	boolean value1;
	boolean value2;
	
	boolean showTransfer;
	boolean showTransferSelect;
	boolean disableAmount;
	
	ArrayList<SelectItem> bankList;
	
	/**
	 * Amount paid to date as a whole number; for GD it is parsed from totalValGD, otherwise it
	 * comes directly from the deposit query.
	 */
	int totalPay;
	
	/**
	 * Single database helper used for every lookup, calculation and update in this bean.
	 */
	DataBaseMethods obj1=new DataBaseMethods();
	

	/**
	 * Autocomplete source for the account field. It needs an existing session holding an Integer
	 * branchId; a missing attribute fails on unboxing. The suggestions are also kept in nameList.
	 */
	public List<String> completeUserNo(String name)
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		
		Connection conn=DataBaseConnection.JAVAConnection();
		 nameList=new DataBaseAutoCompAndDuplicate().userAccoutnNo(branchId,name,conn);
		
		// Errors on closing are ignored so the suggestions are still returned.
		try{	conn.close();	}
		catch(Exception e){}
		
		return nameList;	
		
	}

	
	
	
	/**
	 * Loads the account named by user_no and resets any earlier calculation; the connection is
	 * closed in finally even when a lookup throws.
	 */
	public void userInfo() 
	{
		 Connection conn=DataBaseConnection.JAVAConnection();
		 try{
		 
		totalPay=0;
		totalValGD="";
		
		// Keeps only the part before the first slash, so a chosen suggestion such as "1024/ABC"
		// becomes "1024".
		if(user_no.contains("/"))
		{
			user_no=user_no.substring(0,user_no.indexOf("/"));
		}	
		
		user_info=obj1.userInfoDuringTransaction(user_no);
		
         if(user_info.getScheme_type().equals("GD")){
        	  	  
        	 totalValGD=obj1.calculateTotalDepositInSelectedRd1(user_no, user_info.getInterest(),user_info.getFrequency());
		  
        	 // For example, "12000-1500" gives totalPay 12000 and a maturity value of 13500.0; the
        	 // first part must be a whole number or Integer.valueOf throws.
        	 String temp[]=totalValGD.split("-");
        	 
		     totalPay=Integer.valueOf(temp[0]); //first value is the total paid amount
		  user_info.setMaturity_value(Double.valueOf(temp[1])+Double.valueOf(temp[0])); //maturity value is the second value plus the total paid amount
		}
		else
		{
			totalPay=obj1.calculateTotalDepositInSelectedRd(user_no,conn); //calculate deposited amount till date in an rd account
		}

		if(user_info.getFrequency()==365)
			scheme="DDS";

		// Clearing newMaturityDate makes updateMaturity() refuse to save until this account's
		// value has been calculated.
		value=true;
		// The rate starts as the account's own rate and can be edited on the page before
		// calculating.
		newIntrest=user_info.getInterest();
		newMaturirtyValue=0;
		newMaturityDate=null;
		strNewMaturirtyDate="";
		 }finally{
		try{	conn.close();	}
		catch(Exception e){}
		 }
	}
	
	
	/**
	 * Rejects a close date earlier than the account's office date and clears the result; otherwise
	 * computes the value and date. It returns "" so the same view stays.
	 */
	public String calculateNewMaturity()
	{
		if(closeDate.before(user_info.getOffice_date()))
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Close Date Can't Be Earlier Than First Installment Date...Please Check!"));
			newMaturirtyValue=0;
			newMaturityDate=null;
			strNewMaturirtyDate="";
		}
		else
		{
			int month=0;int diff=0;
			 // For example, totalPay 5500 with installment 1000 gives month 5 and diff 500. An
			 // installment below 1 becomes 0 after the int cast, and the division then throws an
			 // ArithmeticException.
			 month=totalPay/(int)user_info.getInstallment_amount(); //find total no of installments paid by the customer
			 diff=totalPay%(int)user_info.getInstallment_amount();

			 // The value uses the page's edited rate and the number of full installments paid, not
			 // the close date itself.
			 newMaturirtyValue=obj1.findInterestForBreak(user_info.getTerms(),user_info.getInstallment_amount(),newIntrest,user_info.getScheme_type(),month,user_info.getFrequency());
			  
			 newMaturityDate=obj1.findMaturityDate(closeDate,1,0);
			  
			 // Display copy of the new date in day/month/year form.
			 strNewMaturirtyDate =new SimpleDateFormat("dd/MM/yyyy").format(newMaturityDate);
		}
		
		return "";
	}
    

	/**
	 * Counts calendar months between the two dates and ignores the day. The last day of one month
	 * to the first of the next gives 1, and the first to the last day of the same month gives 0.
	 * An end date before the start gives a negative result.
	 */
	private static int differenceInMonths(java.util.Date startDate1, java.util.Date endDate1)
	{
	    Calendar startCalendar = new GregorianCalendar();
	    
	    startCalendar.setTime(startDate1);
	    Calendar endCalendar = new GregorianCalendar();
	    endCalendar.setTime(endDate1);

	    int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
	    int diffMonth = diffYear * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
	    return diffMonth;
	}
	
	/**
	 * Saves the computed value, rate and date. A result of at least one updated row counts as
	 * success; anything else shows an error and stays on the view.
	 */
	public String updateMaturity(){
		if(newMaturityDate==null){
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Please Calculate The Maturity Value First"));
			return "";
		}

	 	 int i=obj1.updateMaturity(user_no,newMaturirtyValue,newIntrest,newMaturityDate);
	
		if(i>=1){
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Your Scheme Is Closed Successfully. Please Go To 'Return Amount' To Pay."));
			newIntrest=0;
			// Clearing these fields forces a new account and close date to be entered before the
			// next close.
			closeDate=null;
			value=false;user_no="";
			return "cashInOutFlow";
		}
		else{	FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
			return ""; }
	}

	/**
	 * Closes the client-side PrimeFaces dialog with widget var confirmInfoDialog and clears the
	 * edited rate and close date without saving.
	 */
	public void updateNotMaturity(){
		
		RequestContext.getCurrentInstance().execute("PF('confirmInfoDialog').hide()");
		newIntrest=0;
		closeDate=null;
	}
	public UserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	public Date getCloseDate() {
		return closeDate;
	}
	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}
	
	public Date getNewMaturityDate() {
		return newMaturityDate;
	}
	public void setNewMaturityDate(Date newMaturityDate) {
		this.newMaturityDate = newMaturityDate;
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
	public String getStrNewMaturirtyDate() {
		return strNewMaturirtyDate;
	}
	public void setStrNewMaturirtyDate(String strNewMaturirtyDate) {
		this.strNewMaturirtyDate = strNewMaturirtyDate;
	}
	public ArrayList<InstallmentInfo> getList() {
		return list;
	}
	public void setList(ArrayList<InstallmentInfo> list) {
		this.list = list;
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
	public double getNewMaturirtyValue() {
		return newMaturirtyValue;
	}
	public void setNewMaturirtyValue(double newMaturirtyValue) {
		this.newMaturirtyValue = newMaturirtyValue;
	}
	public double getNewIntrest() {
		return newIntrest;
	}
	public void setNewIntrest(double newIntrest) {
		this.newIntrest = newIntrest;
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
	public Date getInstlmntDate() {
		return instlmntDate;
	}
	public void setInstlmntDate(Date instlmntDate) {
		this.instlmntDate = instlmntDate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public double getInsAmount() {
		return insAmount;
	}
	public void setInsAmount(double insAmount) {
		this.insAmount = insAmount;
	}
	public String getInstlmnt_no() {
		return instlmnt_no;
	}
	public void setInstlmnt_no(String instlmnt_no) {
		this.instlmnt_no = instlmnt_no;
	}
	public String getTransfer() {
		return transfer;
	}
	public void setTransfer(String transfer) {
		this.transfer = transfer;
	}
	public boolean isDisableAmount() {
		return disableAmount;
	}
	public void setDisableAmount(boolean disableAmount) {
		this.disableAmount = disableAmount;
	}
	public String getSubmittedBankName() {
		return submittedBankName;
	}
	public void setSubmittedBankName(String submittedBankName) {
		this.submittedBankName = submittedBankName;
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
	public String getPageName() {
		return pageName;
	}
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	public List<String> getNameList() {
		return nameList;
	}
	public void setNameList(List<String> nameList) {
		this.nameList = nameList;
	}
	public int getTotalPay() {
		return totalPay;
	}
	public void setTotalPay(int totalPay) {
		this.totalPay = totalPay;
	}
	public String getScheme() {
		return scheme;
	}
	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	


}
