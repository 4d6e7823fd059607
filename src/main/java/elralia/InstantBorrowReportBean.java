/*
 * Shows a ledger of credit and debit entries for one chosen borrower of the branch over a date
 * range. The constructor defaults the range to the last month and loads the borrower choices. view
 * then fetches credit and debit rows separately, merges and sorts them, numbers them, gives each a
 * running balance, and works out the totals and the sign of the final balance.
 */
package elralia;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethods;

@ManagedBean(name = "instantBorrowReport")
@ViewScoped
public class InstantBorrowReportBean implements Serializable{
	
	/**
	 * Both default to now; the constructor moves startDate back one month.
	 */
	Date startDate=new Date();
	Date endDate=new Date();
	ArrayList<SelectItem> blist;
	ArrayList<BorrowerLenderInfo>list;
	ArrayList<BorrowerLenderInfo>list1;
	ArrayList<BorrowerLenderInfo>list2;
	String selectedName;
	String name;
	String sDate;
	String eDate;
	String balanceType;
	boolean show;
	int totalCredit;
	int totalDebit;
	int balance;
	DataBaseReportMethods obj1=new DataBaseReportMethods();
	public InstantBorrowReportBean() {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		// Date.setMonth normalises out-of-range months, so in January month -1 becomes December of
		// the previous year.
		startDate.setMonth(startDate.getMonth()-1);
		blist=new DataBaseMethods().allBorrowerOrLenderList(branchId,"borrower");
	} 
	public void view(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		list=new ArrayList<BorrowerLenderInfo>();
		// list1 and list2 only briefly alias list; both are reassigned to the query results next,
		// so list is the one merged list.
		list2=list1=list;
		list1=obj1.instantBorrowReport(branchId, startDate, endDate, selectedName, "credit");
		list2=obj1.instantBorrowReport(branchId, startDate, endDate, selectedName, "debit");
		list.addAll(list1);
		list.addAll(list2);
		// Display copies of the range in dd/MM/yyyy form for the page.
		sDate=new SimpleDateFormat("dd/MM/yyyy").format(startDate);
		eDate=new SimpleDateFormat("dd/MM/yyyy").format(endDate);
		name=new DataBaseMethods().borrowerLenderNameById(selectedName);
		if(list.size()>0){
			show=true;
			// Sorting uses BorrowerLenderInfo's own ordering and must come before numbering, so
			// serial numbers and running balances follow the sorted order.
			Collections.sort(list);
			balance=totalDebit=totalCredit=0;
			// running balance per row
			for(int i=0;i<list.size();i++){
				list.get(i).setSno(i+1);
				// Credit and debit are strings parsed here; a non-numeric or null value throws
				// NumberFormatException. Example: credit 500/debit 0 then credit 0/debit 200 give
				// balances 500 and 300.
				balance=balance+Integer.parseInt(list.get(i).getCredit())-Integer.parseInt(list.get(i).getDebit());
				list.get(i).setBalance(balance);
			}
			for(BorrowerLenderInfo ll:list){
				totalDebit=totalDebit+Integer.parseInt(ll.getDebit());
				totalCredit=totalCredit+Integer.parseInt(ll.getCredit());
			}
			// The overall balance equals the last running balance; zero counts as Credit, so
			// totals 500 and 200 give 300 Credit, and 100 and 250 give -150 Debit.
			balance=totalCredit-totalDebit;
			if (balance<0) {
				balanceType="Debit";
			}else {
				balanceType="Credit";
			}
		}else {
			// With no rows the table is hidden and a No Record Found message is queued; totals
			// from an earlier run are kept.
			show=false;
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("No Record Found"));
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
	public String getBalanceType() {
		return balanceType;
	}
	public void setBalanceType(String balanceType) {
		this.balanceType = balanceType;
	}
	
	
}
