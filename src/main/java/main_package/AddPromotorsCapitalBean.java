/*
 * Backs a form that records a promoter's capital deposit for the session's branch. The constructor
 * loads the promoter choices and the bank list. checkPaymentMode and checkTransferMode respond to
 * the form's choices by toggling which fields are shown and clearing cheque details. addCapital
 * writes the deposit through DataBaseIncomeExpense, then raises company capital or a bank balance
 * depending on payment mode and transfer choice. The constructor and addCapital both read the
 * branch id from the session, so a session with an Integer "branchId" attribute must already
 * exist.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name="addPromotorsCapital")
@ViewScoped
public class AddPromotorsCapitalBean implements Serializable{
	ArrayList<SelectItem> plist;
	ArrayList<SelectItem> bankList;
	String selectedPromotor;
	String paymentMode;
	String chequeNo;
	String bankBranch;
	String bankName;
	/**
	 * Bank picked for a cash transfer; addCapital overwrites it with "N/A" for cash that is not
	 * transferred.
	 */
	String submittedBankName;
	String transfer;
	String label;
	String description;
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
	 * Defaults to the moment the bean was built and is reset to the current time after each
	 * successful save.
	 */
	Date incomeDate=new Date();
	Date chequeDate;
	double amount;
	DataBaseMethods obj=new DataBaseMethods();
	public AddPromotorsCapitalBean() {
		super();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
  	    int branchId = (int) ss.getAttribute("branchId");
    	Connection conn=DataBaseConnection.JAVAConnection();
    	// allPromotorsNameList takes only the branch id, while the bank list is read over the
    	// connection opened just above.
    	plist=obj.allPromotorsNameList(branchId);
    	bankList=new DataBaseIncomeExpense().allBankList(conn);
        try {
        	conn.close();
        }catch(Exception ww) { }
	}
	public void checkPaymentMode(){
		System.out.println("checkPaymentMode Method");
		// Runs when the payment mode changes. Any value other than the four modes named here
		// leaves all flags and fields untouched, and a null mode throws NullPointerException.
		if(paymentMode.equals("Cash")){
			showCheque = false;
			showTransfer = false;
			showTransferSelect = true;
			// Clears earlier cheque details so values typed for another mode are not submitted
			// with cash.
			chequeNo = "";
			bankName = "";
			bankBranch = "";
			transfer = "";
			chequeDate=null;
		}else if(paymentMode.equals("Cheque")||paymentMode.equals("Demand Draft")||paymentMode.equals("rtgs")){
			// Picks the caption for the instrument fields; for example "rtgs" shows
			// "RTGS/NEFT/IMPS".
			if(paymentMode.equals("Cheque")) {
				label="Cheque";
			}else if(paymentMode.equals("rtgs")) {
				label="RTGS/NEFT/IMPS";
			}else {
				label="Demand Draft";
			}
			showCheque = true;
			showTransferSelect = false;
			showTransfer = true;
			chequeNo = "";
			bankName = "";
			bankBranch = "";
			transfer = "";
			chequeDate=null;
		}
	}
	
	public void checkTransferMode(){
		// Only the exact string "Yes" shows the transfer fields; any other value hides them.
		if(transfer.equals("Yes")){
			showTransfer = true;
		}else{
			showTransfer = false;
		}
	}
	
	public String addCapital(){
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
  	    int branchId = (int) ss.getAttribute("branchId");
		// Cash that is not transferred has no bank, so "N/A" is stored as the bank name.
		if(paymentMode.equals("Cash") && transfer.equals("No")){
			submittedBankName = "N/A";
		}
		int i,j;
		Connection conn=DataBaseConnection.JAVAConnection();
		// The category "Promotor Capital" and the type "deposit" are fixed here; i is the result
		// of the insert, and anything below 1 counts as failure.
		i=new DataBaseIncomeExpense().addPromotorCapital(branchId, incomeDate, "Promotor Capital", paymentMode, amount, chequeNo, bankBranch, bankName, chequeDate, description, submittedBankName, selectedPromotor, "deposit",conn);
		if(i>=1){
			j=1;
			if(j>=1){
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Promotor Capital Added Successfully"));
				// Only cash moves a balance here. Cash with transfer "No" raises branch capital;
				// for example, 5000 in cash adds 5000. Cash with "Yes" raises the chosen bank's
				// balance by the same amount. Cheque, draft and rtgs deposits change neither.
				if(paymentMode.equals("Cash") && transfer.equals("No")){
					obj.increaseCompanyCapitalAmount(branchId, amount, conn);
				}else if(paymentMode.equals("Cash") && transfer.equals("Yes")){
					obj.increaseBankBalance(submittedBankName, amount, conn);
				}
				 // Clears the form for the next entry; transfer, chequeDate and submittedBankName
				 // are not reset.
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
				 // Closed here because the return below skips the shared close at the end of the
				 // method.
				 try {
						conn.close();
					  }catch(Exception ww) { }
				return "promotorsDashboard.xhtml";
			}else {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured...Please Try Again!"));
			}
		}else{
			// On failure it returns "" so the user stays on the form with the entered values kept.
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
		}
		try {
        	conn.close();
        }catch(Exception ww) { }
		return "";
	}
	
	public String getSelectedPromotor() {
		return selectedPromotor;
	}
	public void setSelectedPromotor(String selectedPromotor) {
		this.selectedPromotor = selectedPromotor;
	}
	public ArrayList<SelectItem> getPlist() {
		return plist;
	}
	public void setPlist(ArrayList<SelectItem> plist) {
		this.plist = plist;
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
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}
	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}
}
