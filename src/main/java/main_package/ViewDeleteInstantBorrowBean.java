/*
 * View-scoped bean for reviewing and deleting instant-borrow entries of the session's branch over
 * a date range. The constructor sets the range to month-to-date and loads the branch's borrower
 * choices into blist. view loads the entries and sums their debit and credit columns.
 * deleteSelected removes one entry and reverses its money effect on either a bank balance or the
 * company capital.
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

@ManagedBean(name="viewDeleteInstantBorrow")
@ViewScoped
public class ViewDeleteInstantBorrowBean implements Serializable {

	Date startDate =new Date();
	Date endDate =new Date();
	
	ArrayList<SelectItem> blist;

	ArrayList<BorrowerLenderInfo> list;
	
	ArrayList<BorrowerLenderInfo> list1;
	ArrayList<BorrowerLenderInfo> list2;
	
	String selectedName;
	String name;
	String sDate;
	String eDate;
	boolean show;
	/**
	 * Integer sums of the debit and credit strings of the listed entries; only view sets them.
	 */
	int totalCredit;
	int totalDebit;
	int balance;
	
	BorrowerLenderInfo selectedRow;
	
	
	DataBaseMethods obj=new DataBaseMethods();
	int branchId;
	
	public ViewDeleteInstantBorrowBean()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		// Day of month set to 1 while endDate stays at now, so the default range runs from the
		// first of this month to today.
		startDate.setDate(1);

		
		blist=obj.allBorrowerOrLenderList(branchId, "borrower");
	}

	public void view()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		list=new DataBaseReportMethods().instantBorrowReportDateWise(branchId, startDate, endDate);
		// The totals are reset before summing, so a repeated view does not add onto the last
		// result. Each value is parsed as an int, so a string such as "12.5" throws
		// NumberFormatException. For example, debits "100" and "250" give totalDebit 350.
		totalDebit=0;
		totalCredit=0;
		if(list.size()>0)
		{
			show=true;
			for(BorrowerLenderInfo ll:list)
			{
				totalDebit+=Integer.parseInt(ll.getDebit());
				totalCredit+=Integer.parseInt(ll.getCredit());
			}
			
		}
		
		else
		{
			show=false;
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found"));
		}
		
	}
	
	public void deleteSelected()
	
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		double amount=0;
		
		// This connection is used only by the bank and capital adjustments and is closed at the
		// end, with any close error ignored.
		Connection conn = DataBaseConnection.JAVAConnection();
		String bank=selectedRow.getBankName();
		
		// Money is moved back only when the delete reports at least one affected row.
		int i = obj.deleteInstantBorrow(selectedRow);
		
		if(i >= 1)
		{

			// A positive credit is taken back, from company capital when the bank is "N/A" and
			// otherwise from that bank's balance. Otherwise the debit amount is returned to
			// capital or to the bank. For example, credit "0" and debit "300" on bank "N/A" adds
			// 300 to capital.
			if(Integer.parseInt(selectedRow.getCredit()) >0)

			{
				amount=Integer.parseInt(selectedRow.getCredit());
				if(bank.equals("N/A"))
				{
					obj.decreaseCapitalCompanyAmount(branchId, amount);
				}
				else
				{
					obj.decreaseBankBalance(bank, amount, conn);
				}
			}

			else
			{
				amount=Integer.parseInt(selectedRow.getDebit());
				if(bank.equals("N/A"))
				{
					obj.increaseCompanyCapitalAmount(branchId, amount, conn);
				}
				else
				{
					obj.increaseBankBalance(bank, amount, conn);
				}
			}


			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Record Deleted successfully"));
			// Reloads the same date range so the table no longer shows the deleted row.
			list=new DataBaseReportMethods().instantBorrowReportDateWise(branchId, startDate, endDate);
		
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("An error found, try again"));
		}
		
		try
		{
			conn.close();
		}
		catch (Exception e) {}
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
