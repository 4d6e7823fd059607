/*
 * Shows credit and debit entries for one chosen lender of the branch over a date range, with
 * totals and the net balance. The constructor defaults the range to the last month and loads the
 * lender choices. view fetches credit and debit rows in two queries, merges and sorts them,
 * numbers them and sums both columns. Unlike the borrower report, rows get no running balance and
 * no balance type is set.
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

@ManagedBean(name = "instantLoanReport")
@ViewScoped
public class InstantLoanReportBean implements Serializable{
	
	Date startDate=new Date();
	Date endDate=new Date();
	ArrayList<SelectItem> blist;
	ArrayList<BorrowerLenderInfo>list;
	ArrayList<BorrowerLenderInfo>list1;
	ArrayList<BorrowerLenderInfo>list2;
	String selectedName;
	String sDate;
	String eDate;
	String name;
	boolean show;
	int totalCredit;
	int totalDebit;
	int balance;
	DataBaseReportMethods obj1=new DataBaseReportMethods();
	public InstantLoanReportBean() {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		// Month -1 is normalised by Date.setMonth, so a January start moves to December of the
		// previous year.
		startDate.setMonth(startDate.getMonth()-1);
		blist=new DataBaseMethods().allBorrowerOrLenderList(branchId,"lender");
	} 
	public void view(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		list=new ArrayList<BorrowerLenderInfo>();
		// list1 and list2 only briefly alias list; the next two lines reassign them to the query
		// results, leaving list as the merged list.
		list2=list1=list;
		list1=obj1.instantLoanReport(branchId, startDate, endDate, selectedName, "credit");
		list2=obj1.instantLoanReport(branchId, startDate, endDate, selectedName, "debit");
		list.addAll(list1);
		list.addAll(list2);
		sDate=new SimpleDateFormat("dd/MM/yyyy").format(startDate);
		eDate=new SimpleDateFormat("dd/MM/yyyy").format(endDate);
		// Name looked up from the selected id for display.
		name=new DataBaseMethods().borrowerLenderNameById(selectedName);
		if(list.size()>0){
			show=true;
			// Sorted by BorrowerLenderInfo's own ordering before numbering, so sno follows that
			// order.
			Collections.sort(list);
			for(int i=0;i<list.size();i++)
				list.get(i).setSno(i+1);
			balance=totalDebit=totalCredit=0;
			for(BorrowerLenderInfo ll:list){
				// Parsing throws NumberFormatException on a non-numeric or null credit or debit
				// string.
				totalDebit=totalDebit+Integer.parseInt(ll.getDebit());
				totalCredit=totalCredit+Integer.parseInt(ll.getCredit());
			}
			// Net position keeps its sign: credits 300 and debits 450 give -150.
			balance=totalCredit-totalDebit;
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
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
}
