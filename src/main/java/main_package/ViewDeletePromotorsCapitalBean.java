/*
 * Backs a page that lists promoter capital deposits and returns for the branch held in the HTTP
 * session. It records new returns and deletes deposits or returns, moving company cash or bank
 * balances to match. searchReport picks one of three lists by basis and sets the flags that decide
 * which table the page shows. checkPaymentMode and checkTransferMode toggle the bank fields of the
 * return form, and returnPromotor writes the return before changing any balance. deletePromoter
 * and deleteReturnPromoter reverse a row's effect on the balances. Each database action reads
 * branchId again from the session and works on selectedRow, which the page must set before the
 * call.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

/**
 * View scope keeps this bean, and with it selectedRow, the lists and the form fields, alive across
 * requests on the same page, which the return and delete actions depend on.
 */
@ManagedBean(name="viewDeletePromotorsCapital")
@ViewScoped
public class ViewDeletePromotorsCapitalBean implements Serializable{
	
	/**
	 * Row picked in a table: returnPromotor reads its balance and promotor id, and the delete
	 * methods read its id, pay mode, amount and bank.
	 */
	UserInfo selectedRow;
	/**
	 * Table data for both "view" and "return_view"; each delete reloads it so the removed row
	 * disappears.
	 */
	ArrayList<UserInfo> pList;
	/**
	 * Rows offered for return, filled only when basis is neither "view" nor "return_view".
	 */
	ArrayList<UserInfo> rlist;
	/**
	 * Compared with equals in searchReport, so the page must set it before searching.
	 */
	String basis;
	int branchId;
	
	/**
	 * After searchReport exactly one of showView, showReturn and showViewReturn is true.
	 */
	boolean showView;
	boolean showReturn;
	boolean showViewReturn;
	/**
	 * True only after Cash is chosen, so the extra amount field appears for cash returns alone.
	 */
	boolean showExtraAmt;
	
	////For return----------------
	ArrayList<SelectItem> bankList;
	/**
	 * Remaining company capital of the branch, rounded in deletePromoter before it is compared
	 * with a row's balance.
	 */
	double cashBalance;
	
	String selectedPromotor;
	String paymentMode;
	String chequeNo;
	String bankBranch;
	String bankName;
	/**
	 * Bank the money passes through; forced to "N/A" for a cash return without transfer, and used
	 * as the bank name when a bank balance is lowered.
	 */
	String submittedBankName;
	/**
	 * Holds "Yes" or "No"; it is only compared when paymentMode is Cash, thanks to the
	 * short-circuit &&.
	 */
	String transfer;
	/**
	 * Caption for the instrument number field: "Cheque", "RTGS/NEFT/IMPS" or "Demand Draft".
	 */
	String label;
	String description;
	String voucherNo;
	
	boolean showCheque;
	boolean showFields;
	boolean showMode;
	boolean showFixedDeposit;
	boolean renderReturn;
	boolean renderItem;
	boolean showTransfer;
	boolean showTransferSelect;
	boolean showButtonFdr;
	boolean showButtonCommon;
	
	/**
	 * Defaults to the moment the bean is built and is reset to now after each successful return.
	 */
	Date incomeDate=new Date();
	Date chequeDate;
	
	/**
	 * Return amount; returnPromotor refuses it when it exceeds selectedRow's balance.
	 */
	double amount;
	/**
	 * Booked as a separate "Promoter Interest" expense, but only for a cash return without
	 * transfer and only when above zero.
	 */
	double extraAmount;
	
	DataBaseMethods obj=new DataBaseMethods();
	
	
	/**
	 * Loads the bank choices once per view; the connection is closed straight away and any close
	 * error is ignored.
	 */
	public ViewDeletePromotorsCapitalBean() {
		Connection conn=DataBaseConnection.JAVAConnection();
		bankList=new DataBaseIncomeExpense().allBankList(conn);
		
		try{conn.close();}catch(Exception e){}
	 }
	
	public void searchReport(){
		// getSession(false) yields no new session, so a session holding an Integer "branchId" must
		// already exist for the cast to work.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(Integer)ss.getAttribute("branchId");
		// For example, basis "view" fills pList from allPromotersCapital and shows only the
		// deposit table.
		if(basis.equals("view")){
		  pList=obj.allPromotersCapital(branchId);
		  showView=true;
		  showReturn=false;
		  showViewReturn=false;
		}else if(basis.equals("return_view")){
			pList=obj.allReturnPromotersCapital(branchId);
			  showView=false;
			  showReturn=false;
			  showViewReturn=true;
		}else{
		  rlist=obj.allPromotersCapitalForReturn(branchId);
		  showView=false;
		  showViewReturn=false;
		  showReturn=true;
		}
	}
	/////////////Add Return Code---------//////////////////////////////	
	
		public void checkPaymentMode(){
			
			// Both branches clear earlier cheque, bank and transfer entries, so values typed for
			// one mode are not sent with another. A mode matching none of the four strings leaves
			// every flag unchanged, and a null paymentMode throws.
			if(paymentMode.equals("Cash")){
				showCheque=false;
				showTransfer=false;
				showTransferSelect=true;
				chequeNo="";
				bankName="";
				bankBranch="";
				transfer="";
				chequeDate=null;
				showExtraAmt=true;
			}else if(paymentMode.equals("Cheque") || paymentMode.equals("Demand Draft") || paymentMode.equals("rtgs")){
				if(paymentMode.equals("Cheque")){
					label="Cheque";
				}else if(paymentMode.equals("rtgs")){
					label="RTGS/NEFT/IMPS";
				}else{
					label="Demand Draft";
				}
				showCheque=true;
				showTransferSelect=false;
				showTransfer=true;
				chequeNo="";
				bankName="";
				bankBranch="";
				transfer="";
				chequeDate=null;
				showExtraAmt=false;
			}	
					
		}
		
		/**
		 * "Yes" shows the bank fields and any other value, "No" included, hides them.
		 */
		public void checkTransferMode(){
			if(transfer.equals("Yes")){
				showTransfer=true;
			}else{
				showTransfer=false;
			}
		}
		
		/**
		 * Returns the outcome "promotorsDashboard.xhtml" on success and "" otherwise, which keeps
		 * the user on the page with the message. The return record is written first, and balances
		 * move only if the insert reports at least one row.
		 */
		public String returnPromotor(){
			
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			branchId=(Integer)ss.getAttribute("branchId");
			
			// With a balance of 5000, an amount of 5000 passes and 5000.01 is refused, with the
			// balance quoted in the message.
			if(amount<=selectedRow.getBalance()){
				
				if(paymentMode.equals("Cash") && (transfer.equals("No"))){
					submittedBankName="N/A";
				}
				
				selectedPromotor=selectedRow.getPromotorId();
				// Stored under the fixed heading "Return Promotor Capital" with the promotor id
				// taken from the selected row.
				int result=new DataBaseIncomeExpense().returnPromotorCapital
						   (branchId, incomeDate, "Return Promotor Capital", paymentMode, amount, chequeNo, bankBranch, bankName, chequeDate, description, submittedBankName, selectedPromotor);
				if(result>=1){
					
					 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Promotor Capital Return Successfully"));
					Connection conn=DataBaseConnection.JAVAConnection();
					// Cash without transfer lowers company capital, and cash with transfer lowers
					// the named bank; cheque, draft and rtgs returns make neither call here.
					if(paymentMode.equals("Cash") && (transfer.equals("No"))){
						 obj.decreaseCapitalCompanyAmount(branchId, amount);
					}else if(paymentMode.equals("Cash") && (transfer.equals("Yes"))){
						 obj.decreaseBankBalance(submittedBankName, amount,conn);
					}	
					
					// The interest expense is booked after the return itself, and only for cash
					// paid out without a bank transfer.
					if(extraAmount>0 && paymentMode.equals("Cash") && (transfer.equals("No"))){
						updateExpense();
					}
					
					// Clears the amount, mode, instrument fields and description so the next
					// return starts from an empty form.
					amount=0;
					selectedPromotor="";
					label="";
					bankName="";
					bankBranch="";
					chequeNo="";
					paymentMode="";
					description="";
					showCheque=false;
					showFields=true;
					showFixedDeposit=false;
					incomeDate=new Date();
					renderItem=false;
					
				 try{conn.close();}catch(Exception e){}
					return "promotorsDashboard.xhtml";
				}else{
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
				}
			}else{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Can't Return more than left Promotor Balance "+selectedRow.getBalance()));
			}
			
			
		return "";
		}
		
		/////////////Add Return Code Ends---------//////////////////////////////
		
		////////////////////////////DELETE METHODS WORK START HERE----/////////////////////////
		
		
		public void deletePromoter(){
			// Deletes a capital deposit only when the branch's remaining capital covers the row's
			// balance, then takes the money back out of cash or the bank.
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			branchId=(Integer)ss.getAttribute("branchId");
			Connection conn=DataBaseConnection.JAVAConnection();
			cashBalance=0.0;
			int deleteCount;
			cashBalance=obj.remainingCompanyCapitalAmount(branchId, conn);
		    // For example, 1234.567 formats to "1234.57" and parses back to 1234.57. A row with
		    // balance 1234.57 may then be deleted, but one of 1234.58 gets the insufficient
		    // balance message.
		    cashBalance=Double.parseDouble(new DecimalFormat("##.##").format(cashBalance));
		    
		    if(cashBalance>=selectedRow.getBalance()){
		    	 // The row is deleted first; balances are changed only when at least one row was
		    	 // removed.
		    	 deleteCount=obj.deletePromotorsCapital(selectedRow.getId(), conn);
				if(deleteCount>0){
					// A cash row lowers company capital by its balance, while any other mode
					// lowers the submitted bank by the row's amount.
					if(selectedRow.payMode.equals("Cash")){
						 obj.decreaseCapitalCompanyAmount(branchId, selectedRow.getBalance());
					}else{
						 obj.decreaseBankBalance(selectedRow.getSubmittedToBank(), selectedRow.getAmount(), conn);
					}
					 
					 pList=obj.allPromotersCapital(branchId);
					 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("delete successfully"));
				}else{
					 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured !!"));
				}
		    }else{
		    	FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("insufficent cash balance "));
		    }
		    
			
			try{conn.close();}catch(Exception e){}
		}
		/**
		 * Undoes a return with no balance check, since it puts money back. Once the row is
		 * deleted, a cash return raises company capital and any other mode raises the bank
		 * balance, both by the row's amount.
		 */
		public void deleteReturnPromoter(){
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			branchId=(Integer)ss.getAttribute("branchId");
			Connection conn=DataBaseConnection.JAVAConnection();
			int deleteCount;
			 deleteCount=obj.deleteReturnPromotorsCapital(selectedRow.getId(), conn);
			if(deleteCount>0){
				if(selectedRow.payMode.equals("Cash")){
					 obj.increaseCompanyCapitalAmount(branchId, selectedRow.getAmount(), conn);
				}else{
					 obj.increaseBankBalance(selectedRow.getSubmittedToBank(), selectedRow.getAmount(), conn);
				}
				 
			 pList=obj.allReturnPromotersCapital(branchId);
			 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("delete successfully"));
			}else{
			 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured !!"));
			}
		    
			try{conn.close();}catch(Exception e){}
		}
		/////////////////////UPDATE EXPENSE AGAIN/////////
		private void updateExpense(){
			// Books extraAmount as an expense under "Promoter Interest" with a fresh voucher
			// number. It reuses the return's date, mode, instrument fields and description. It is
			// called only from returnPromotor for cash returns without transfer, so the first
			// branch raises the shared company amount by extraAmount.
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			branchId=(Integer)ss.getAttribute("branchId");
			Connection conn=DataBaseConnection.JAVAConnection();
			// The voucher number is drawn from expense_table before the insert so the new expense
			// row carries it.
			voucherNo=obj.generateVoucherNo(branchId, "expense_table", conn);
		int result=new DataBaseIncomeExpense().addExpense(branchId, incomeDate, "Other_Dr", paymentMode, String.valueOf(extraAmount), chequeNo, bankBranch, submittedBankName, chequeDate, description, "Promoter Interest", "1", voucherNo,0,"0","","");
		
		if(result>=1){
			 if(paymentMode.equals("Cash")){
				 obj.increaseSharedCompanyAmount(branchId, extraAmount,conn);
			  }
			 else if(paymentMode.equals("Cash") && (transfer.equals("Yes"))){
						 obj.decreaseBankBalance(submittedBankName, amount,conn);
					}
			
			try{conn.close();}catch(Exception e){}
		}
		
	}
    	

	/**
	 * The lowercase p keeps the EL property name as pList.
	 */
	public ArrayList<UserInfo> getpList() {
		return pList;
	}

	public void setpList(ArrayList<UserInfo> pList) {
		this.pList = pList;
	}

	public String getBasis() {
		return basis;
	}

	public void setBasis(String basis) {
		this.basis = basis;
	}

	public ArrayList<UserInfo> getRlist() {
		return rlist;
	}

	public void setRlist(ArrayList<UserInfo> rlist) {
		this.rlist = rlist;
	}

	public boolean isShowView() {
		return showView;
	}

	public void setShowView(boolean showView) {
		this.showView = showView;
	}

	public boolean isShowReturn() {
		return showReturn;
	}

	public void setShowReturn(boolean showReturn) {
		this.showReturn = showReturn;
	}

	public UserInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(UserInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	public String getSelectedPromotor() {
		return selectedPromotor;
	}

	public void setSelectedPromotor(String selectedPromotor) {
		this.selectedPromotor = selectedPromotor;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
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

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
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

	public Date getIncomeDate() {
		return incomeDate;
	}

	public void setIncomeDate(Date incomeDate) {
		this.incomeDate = incomeDate;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public boolean isShowViewReturn() {
		return showViewReturn;
	}

	public void setShowViewReturn(boolean showViewReturn) {
		this.showViewReturn = showViewReturn;
	}

	public boolean isShowExtraAmt() {
		return showExtraAmt;
	}

	public void setShowExtraAmt(boolean showExtraAmt) {
		this.showExtraAmt = showExtraAmt;
	}

	/**
	 * Bound to the extra amount input that showExtraAmt reveals for cash returns.
	 */
	public double getExtraAmount() {
		return extraAmount;
	}

	public void setExtraAmount(double extraAmount) {
		this.extraAmount = extraAmount;
	}
	
	
}
