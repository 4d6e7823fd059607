/*
 * Backs a view-scoped JSF page listing the branch's OD loans, with actions on the loan picked in
 * the table. Viewing, returning and voucher printing pass data through the HTTP session and open
 * another page in a new browser window through a PrimeFaces script call, so the opened page reads
 * what these methods store. Deleting removes the loan, reverses its payout by payment mode, and
 * reloads odlist on the same connection before closing it.
 */
package main_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "viewOdLoan")
@ViewScoped
public class ViewDeleteOfOdLoanBean implements Serializable {
	Date currentDate = new Date();
	ArrayList<LoanInfo> odlist;
	LoanInfo selectedLoan;
	String type;
	int branchId;

	DataBaseMethods obj = new DataBaseMethods();

	/**
	 * Loads the initial list once per view with a short-lived connection; branchId must already be
	 * in the existing session.
	 */
	public ViewDeleteOfOdLoanBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int) ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		odlist = obj.odLoanDetails(branchId,conn);
		try{conn.close();}catch(Exception e){}
	}

	/**
	 * The session attribute is set before the window opens, so the new page finds the chosen loan.
	 */
	public void viewOdLoan() throws IOException {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		RequestContext.getCurrentInstance().execute("window.open('viewOdLoan.xhtml')");
	}

	public void returnOdLoan() throws IOException {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		RequestContext.getCurrentInstance().execute("window.open('odLoanReturn.xhtml')");
	}
	
	 /**
	  * Fills the session keys the voucher page reads. The payee becomes "shareHolderNo -
	  * applicantName", and for a Transfer the mode becomes, for example, "Transfer In Saving
	  * Account No. 4521".
	  */
	 public void printVoucherDetail(){
		 
		 String payMode=selectedLoan.getPaymentMode();
		 String desc=selectedLoan.getShareHolderNo()+ " - "+selectedLoan.getApplicantName();
			if(payMode.equalsIgnoreCase("Transfer")){
				payMode=payMode+" In Saving Account No. "+selectedLoan.getSavingAccountNo();
			}
			
	    	HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("voucherNo", "");
			ss.setAttribute("expDate", selectedLoan.getOdLoanDate());
			ss.setAttribute("amount", String.valueOf(selectedLoan.getOdAmount()));
			ss.setAttribute("vchtype", "Transfer");
			ss.setAttribute("payTo", desc);
			ss.setAttribute("being", "OD Loan No. "+selectedLoan.getOdLoanNo()+ " Against Deposit No. "+selectedLoan.getDepositNo());
			ss.setAttribute("payMode", payMode);
			RequestContext.getCurrentInstance().execute("window.open('printVoucher.xhtml')");	
}

	/**
	 * Returns an empty string in every case. The string "i" from deleteOdLoan signals success;
	 * only then are balances changed and the list reloaded.
	 */
	public String deleteOdLoan() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int) ss.getAttribute("branchId");
		String result;
		Connection conn = DataBaseConnection.JAVAConnection();
		
			result = obj.deleteOdLoan(selectedLoan.getOdLoanNo());
					
			if(result.equals("i")){
				// Reverses the payout by mode. A Transfer with a saving account lowers that
				// account and records an approved withdrawal dated now. Cash raises company
				// capital. Cheque, NEFT or RTGS raises the balance of the loan's bank id. The mode
				// checks ignore case.
				if(selectedLoan.getSavingAccountNo()!=null && selectedLoan.getPaymentMode().equalsIgnoreCase("Transfer")){
					obj.decreaseSavingAccountAmountForOdLoan(selectedLoan.getOdAmount(),selectedLoan.getSavingAccountNo());
					obj.userWithdrawalForOdLoan(selectedLoan.getSavingAccountNo(),String.valueOf(selectedLoan.getOdAmount()),currentDate,selectedLoan.getPaymentMode(),
							selectedLoan.getChqNo(),selectedLoan.chqDate,selectedLoan.getBankName(),"approved","N/A",branchId);
				}else if(selectedLoan.getPaymentMode().equalsIgnoreCase("cash")){
					obj.increaseCompanyCapitalAmount(branchId, selectedLoan.getOdAmount(), conn);
				}else if(selectedLoan.getPaymentMode().equalsIgnoreCase("cheque")||selectedLoan.getPaymentMode().equalsIgnoreCase("neft")
						||selectedLoan.getPaymentMode().equalsIgnoreCase("rtgs")){
					obj.increaseBankBalance(selectedLoan.getBankId(), selectedLoan.getOdAmount(),conn);
				}
				
				// Uses conn before it is closed at the end of the method.
				odlist = obj.odLoanDetails(branchId,conn);
		
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Delete Successfully"));
			
		}else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured !!"));
		} 
		try{conn.close();}catch(Exception e){}
		return "";
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public ArrayList<LoanInfo> getOdlist() {
		return odlist;
	}

	public void setOdlist(ArrayList<LoanInfo> odlist) {
		this.odlist = odlist;
	}

	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

}
