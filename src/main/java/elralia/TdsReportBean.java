/*
 * Builds a TDS ledger for the session's branch as soon as the view-scoped bean is created; no
 * action is needed to load it. Deduction rows and submission rows are merged, sorted in
 * BorrowerLenderInfo's natural order, numbered from 1, and totalled into debit, credit and
 * balance. When both queries return nothing, show stays false and a No Record Found message is
 * queued.
 */
package elralia;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="tdsReport")
@ViewScoped
public class TdsReportBean implements Serializable
{
	ArrayList<BorrowerLenderInfo> list,list1,list2;
	boolean show;
	double totalCredit,totalDebit,balance;
	public TdsReportBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		// The three names start on one shared empty list, but list1 and list2 are reassigned next,
		// so only list keeps it and receives both result sets.
		list1=list2=list=new ArrayList<BorrowerLenderInfo>();
		list1=new DataBaseReportMethods().tdsDeduction(branchId);
		list2=new DataBaseReportMethods().tdsSubmission(branchId);
		list.addAll(list1);
		list.addAll(list2);
		if(list.size()>0)
		{
			show=true;
			// The row order comes from BorrowerLenderInfo's compareTo, and the serial numbers are
			// assigned after sorting so that they follow that order.
			Collections.sort(list);
			for(int i=0;i<list.size();i++)
			{
				list.get(i).setSno(i+1);
			}
			balance=0;
			totalCredit=0;
			totalDebit=0;
			for(BorrowerLenderInfo ll:list)
			{
				totalDebit=totalDebit+ll.getDebitAmt();
				totalCredit=totalCredit+ll.getCreditAmt();
				
			}
			// A credit of 150.5 against a debit of 100 gives a balance of 50.5, and more debit
			// than credit gives a negative balance.
			balance=totalCredit-totalDebit;
			// The pattern ##.## keeps at most two decimals with half-even rounding and no
			// grouping, and Locale.ROOT makes the separator a dot so parseDouble reads it back;
			// for example 7.126 becomes 7.13.
			DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
			balance=Double.parseDouble(df.format(balance));
		}
		else
		{
			show=false;
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("No Record Found"));
			return;
		}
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
	public double getTotalCredit() {
		return totalCredit;
	}
	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}
	public double getTotalDebit() {
		return totalDebit;
	}
	public void setTotalDebit(double totalDebit) {
		this.totalDebit = totalDebit;
	}
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	
	
}
