/*
 * Backs a view-scoped JSF page that lists instant-loan entries of the session's branch between
 * startDate and endDate, totals their debit and credit, and deletes a chosen entry. The
 * constructor reads branchId and loads the borrower select list. view() fills list and the totals.
 * deleteSelected() removes selectedRow, reverses its amount against company capital or a bank
 * balance, and reloads list for the same range. Debit and credit arrive as strings parsed as ints,
 * so each must hold a whole number.
 */
package main_package;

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

import elralia.BorrowerLenderInfo;
import elralia.DataBaseReportMethods;

@ManagedBean(name="viewDeleteInstantLoan")
@ViewScoped
public class ViewDeleteInstantLoanBean implements Serializable{

	/**
	 * Starts as the current moment; the constructor then moves it to the first day of the current
	 * month, so the default range runs from the 1st to now.
	 */
	Date startDate=new Date();
    Date endDate=new Date();
    ArrayList<SelectItem> blist;
    ArrayList<BorrowerLenderInfo> list;
    ArrayList<BorrowerLenderInfo> list1;
    ArrayList<BorrowerLenderInfo> list2;
    String selectedName;
    String name;
    String sDate;
    String eDate;
    int branchId;
    boolean show;
    int totalCredit;
    int totalDebit;
    int balance;
    BorrowerLenderInfo selectedRow;
    
    /**
     * Needs an existing session holding an Integer branchId: getSession(false) does not create a
     * session, and unboxing a missing attribute throws.
     */
    public ViewDeleteInstantLoanBean() {
	   
    	HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int)ss.getAttribute("branchId");
		startDate.setDate(1);
		// Fills the drop-down options with the borrower entries of this branch.
		blist=new DataBaseMethods().allBorrowerOrLenderList(branchId,"borrower");
	

	}
    
	public void view(){ 
		 HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		 branchId=(int)ss.getAttribute("branchId");
		 
		 list=new DataBaseReportMethods().instantLoanReportDateWise(branchId, startDate, endDate);
		 // Totals are reset before summing, so repeated clicks do not add onto earlier results.
		 // Example: rows with debit "500" and "0" and credit "0" and "200" give totalDebit 500 and
		 // totalCredit 200.
		 totalDebit=0;
    	  totalCredit=0;
		 if(list.size()>0){
			 show=true;
			  for(BorrowerLenderInfo ll : list){
				  
				  totalDebit+=Integer.parseInt(ll.getDebit());
				  totalCredit+=Integer.parseInt(ll.getCredit());
			  }
			 
		 }else{
		      // Hides the result area and posts a global message when the range has no rows.
		      show=false;
			  FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found"));
		 }
     }
	
	/**
	 * Expects the page to set selectedRow before the call. The database row is removed first, and
	 * balances change only when at least one row was deleted.
	 */
	public void deleteSelected(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int)ss.getAttribute("branchId");
		
		double amount=0;
		String bank=selectedRow.getBankName();
		int rowsDeleted=new DataBaseMethods().deleteInstantLoan(selectedRow);
		if(rowsDeleted>=1){
			
			Connection conn=DataBaseConnection.JAVAConnection();
			// A positive credit marks the entry as a credit, whose amount is added back; otherwise
			// the debit amount is subtracted. A bank name of "N/A" sends the change to the
			// branch's company capital instead of a bank. Example: credit "1000" with bank "N/A"
			// raises the company capital of branchId by 1000.
			if(Integer.parseInt(selectedRow.getCredit())>0){
				amount=Integer.parseInt(selectedRow.getCredit());
				
				if(bank.equals("N/A")){
					new DataBaseMethods().increaseCompanyCapitalAmount(branchId, amount, conn);
				}else{
					new DataBaseMethods().increaseBankBalance(bank, amount, conn);	
				}
			}else{
				amount=Integer.parseInt(selectedRow.getDebit());
				
				if(bank.equals("N/A")){
					new DataBaseMethods().decreaseCapitalCompanyAmount(branchId, amount);
				}else{
					new DataBaseMethods().decreaseBankBalance(bank, amount, conn);	
				}
			}
			// Close failures are ignored so the success message and reload still run.
			try{conn.close();}catch(Exception e){}
			
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Record Deleted successfully"));
			// Reloads the table for the same range; the totals keep the values from the last
			// view() call.
			list=new DataBaseReportMethods().instantLoanReportDateWise(branchId, startDate, endDate);
		}else{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("An error found, try again"));
		}
		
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

	public String getSelectedName() {
		return selectedName;
	}

	public void setSelectedName(String selectedName) {
		this.selectedName = selectedName;
	}

	public ArrayList<SelectItem> getBlist() {
		return blist;
	}

	public void setBlist(ArrayList<SelectItem> blist) {
		this.blist = blist;
	}

	public ArrayList<BorrowerLenderInfo> getList() {
		return list;
	}

	public void setList(ArrayList<BorrowerLenderInfo> list) {
		this.list = list;
	}

	public ArrayList<BorrowerLenderInfo> getList1() {
		return list1;
	}

	public void setList1(ArrayList<BorrowerLenderInfo> list1) {
		this.list1 = list1;
	}

	public ArrayList<BorrowerLenderInfo> getList2() {
		return list2;
	}

	public void setList2(ArrayList<BorrowerLenderInfo> list2) {
		this.list2 = list2;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public int getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(int totalCredit) {
		this.totalCredit = totalCredit;
	}

	public int getTotalDebit() {
		return totalDebit;
	}

	public void setTotalDebit(int totalDebit) {
		this.totalDebit = totalDebit;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public String getsDate() {
		return sDate;
	}

	public void setsDate(String sDate) {
		this.sDate = sDate;
	}

	public String geteDate() {
		return eDate;
	}

	public void seteDate(String eDate) {
		this.eDate = eDate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public BorrowerLenderInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(BorrowerLenderInfo selectedRow) {
		this.selectedRow = selectedRow;
	}
    
    
}
