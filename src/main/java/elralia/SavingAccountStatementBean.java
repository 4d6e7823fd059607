/*
 * Shows a savings account statement for the session's branch, narrowed by account number and
 * center, with summed opening, credit, debit and balance figures. searchReport fills list and the
 * totals. The refresh actions recompute stored balances through DataBaseMethodsOther, one for the
 * selected row and one for every loaded row. miniStatement hands the selected holder and the date
 * range to a separate page through the session, so it and the refresh actions need list or
 * selectedAccount set from the table first.
 */
package elralia;

import java.io.IOException;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

@ManagedBean(name="savingAccountStatement")
@ViewScoped
public class SavingAccountStatementBean implements Serializable {


    Date startDate= new Date(), endDate=new Date();
   
    boolean show;
    ArrayList<ReportInfo> list;
    ReportInfo selectedAccount;
    UserInfo selectedUser;
    DataBaseMethodsOther dbmp=new DataBaseMethodsOther();
    
    int total;
    /**
     * Shared formatter for the totals: half-even rounding to at most two decimals, e.g. 250.125
     * becomes 250.12.
     */
    DecimalFormat df=new DecimalFormat("##.##");
    double openingAmount, creditAmount, debitAmount, balance;
    ArrayList<SelectItem> savingAccList;
	String accountNo;
	String center;
    
    
    public SavingAccountStatementBean(){
        // startDate moves to the first day of this month, keeping the time of day; endDate stays
        // at now.
        startDate.setDate(1);
        // The account choices are loaded once, at construction, with no branch argument.
        savingAccList= new DataBaseReportMethods().savingActiveAccountNoList();
        
    }
    
    
    public void searchReport(){
    	HttpSession session=(HttpSession) FacesContext.getCurrentInstance().getExternalContext() .getSession(false);
		// Requires a session holding an Integer branchId; otherwise the cast or the unboxing
		// throws.
		int branchId = (Integer)session.getAttribute("branchId");

    	
    	show=true;           
        
        // Totals are reset so a repeated search does not add onto the previous result.
        balance=0;
        debitAmount=0;
        creditAmount=0;
        openingAmount=0;

    	list = dbmp.savingAccStatementForAll(branchId, startDate, endDate, accountNo, center);
    	total = list.size();
            for(ReportInfo i:list){
            	
            	// Each row's amount is summed as the opening figure; all four totals are plain
            	// column sums of the returned rows.
            	openingAmount+=i.getAmount();
            	creditAmount+=i.getCreditAmount();
            	debitAmount+=i.getDebitAmount();
            	balance+=i.getBalance();
            	
        }
        
        openingAmount= Double.parseDouble(df.format(openingAmount));
        creditAmount= Double.parseDouble(df.format(creditAmount));
        debitAmount= Double.parseDouble(df.format(debitAmount));
        balance= Double.parseDouble(df.format(balance));
    }
    
    
    public void refreshSavingBalance(){
    	int i= dbmp.refreshSavingAccountBalance(selectedAccount);
    	
    	// A positive count means balances changed, so the search is rerun to reload the rows and
    	// totals.
    	if(i>0){
    		FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Balance Update Successfully !!!"));
    		searchReport();
    	}
    	else
    		FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("No Amount Update !!!"));
    }
    
    public void refreshSavingBalanceMultiple(){

    	int i=0;
    	// Works on the rows of the last search, so searchReport must have filled list first. The
    	// per-account counts are added and reported, and the table is not reloaded.
    	for(ReportInfo info:list){
    		i+= dbmp.refreshSavingAccountBalance(info);
    	}
    	if(i>0){
    		FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(i+" Saving Account Balance Update Successfully !!!"));
    		}
    	else
    		FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("No Amount Update !!!"));
    }
    
    public void printReport(){
    	
    	System.out.println("printtt");
    }
    
    public void miniStatement() throws IOException {
    	// selectedAccount must be set from the table. The holder is reloaded by share holder
    	// number, and the mini statement page reads it, the page name and this bean's dates from
    	// the session.
    	selectedUser=new DataBaseMethods().savingAccountDetailByShareHolderNo(selectedAccount.getShareHolderNo());
    	HttpSession session=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
    	session.setAttribute("selectedUser", selectedUser);
    	session.setAttribute("pageName", "savingAccountStatement");
    	session.setAttribute("svStartDate",startDate);
    	session.setAttribute("svEndDate",endDate);
    	RequestContext.getCurrentInstance().execute("window.open('miniStatement.xhtml')");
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


	public boolean isShow() {
		return show;
	}


	public void setShow(boolean show) {
		this.show = show;
	}


	public ArrayList<ReportInfo> getList() {
		return list;
	}


	public void setList(ArrayList<ReportInfo> list) {
		this.list = list;
	}


	public DataBaseMethodsOther getDbmp() {
		return dbmp;
	}


	public void setDbmp(DataBaseMethodsOther dbmp) {
		this.dbmp = dbmp;
	}


	public ReportInfo getSelectedAccount() {
		return selectedAccount;
	}


	public void setSelectedAccount(ReportInfo selectedAccount) {
		this.selectedAccount = selectedAccount;
	}


	public int getTotal() {
		return total;
	}


	public void setTotal(int total) {
		this.total = total;
	}


	public double getOpeningAmount() {
		return openingAmount;
	}


	public void setOpeningAmount(double openingAmount) {
		this.openingAmount = openingAmount;
	}


	public double getCreditAmount() {
		return creditAmount;
	}


	public void setCreditAmount(double creditAmount) {
		this.creditAmount = creditAmount;
	}


	public double getDebitAmount() {
		return debitAmount;
	}


	public void setDebitAmount(double debitAmount) {
		this.debitAmount = debitAmount;
	}


	public double getBalance() {
		return balance;
	}


	public void setBalance(double balance) {
		this.balance = balance;
	}


	public UserInfo getSelectedUser() {
		return selectedUser;
	}


	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}


	public ArrayList<SelectItem> getSavingAccList() {
		return savingAccList;
	}


	public void setSavingAccList(ArrayList<SelectItem> savingAccList) {
		this.savingAccList = savingAccList;
	}


	public String getAccountNo() {
		return accountNo;
	}


	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}


	public String getCenter() {
		return center;
	}


	public void setCenter(String center) {
		this.center = center;
	}


	
}
