/*
 * Lists a branch's income over a date range, defaulting to the first of this month through now,
 * and deletes a chosen entry. After a successful delete the entry's amount is taken back out of
 * the bank named in transferBank. When there is no bank, the amount goes through the branch-level
 * method instead, and then the list is reloaded.
 */
package pelnolio;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

/**
 * View-scoped bean of viewEditDeleteIncome.xhtml: lists the branch's income between startDate and
 * endDate, and deletes one entry while taking its amount back out of cash or its bank.
 */
@ManagedBean(name="viewEditDeleteIncome")
@ViewScoped
public class ViewEditDeleteIncomeBean implements Serializable
{
	ArrayList<IncomeList> dList;
	IncomeList selectedIncome;
	Date startDate=new Date();
	Date endDate=new Date();
	public ViewEditDeleteIncomeBean()
	{
		// Moves only the day of month to 1; the time of day stays that of creation.
		startDate.setDate(1);
		searchIncome();
	}
	public void searchIncome()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId"); 
		Connection conn=DataBaseConnection.JAVAConnection();
		// Each search replaces dList with a fresh list for branchId and the current range.
		dList=new DataBaseIncomeExpense().allIncomeList(branchId,startDate,endDate,conn); 
		try{conn.close();}catch(Exception e){}
	}
	public void deleteSelectedIncome()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId"); 
		FacesContext fc=FacesContext.getCurrentInstance();
		// A count of one or more means the row was deleted; on failure nothing else changes.
		if(new DataBaseIncomeExpense().deleteIncome(selectedIncome)>=1)
		{
			Connection conn=DataBaseConnection.JAVAConnection();
			// Unlike the expense page, the bank is taken from transferBank rather than from bankId
			// or paymentMode.
			String bankId=selectedIncome.getTransferBank();
			// Both null and "N/A" count as cash, calling increaseSharedCompanyAmount with the
			// entry's amount.
			if(bankId==null||bankId.equals("N/A"))
			{
				new DataBaseMethods().increaseSharedCompanyAmount(branchId,selectedIncome.getAmount(),conn);
			}
			else
			{
				new DataBaseMethods().decreaseBankBalance(bankId,selectedIncome.getAmount(),conn);
			}
			// The adjustment connection is closed before searchIncome opens its own.
			try{conn.close();}catch(Exception e){}
			searchIncome();
			fc.addMessage(null,new FacesMessage("Record Deleted successfully"));
		}
		else
		{
			fc.addMessage(null,new FacesMessage("An error found, try again"));
		}
	}
	//*****Getters and setters******************//
	public ArrayList<IncomeList> getdList() {
		return dList;
	}
	public void setdList(ArrayList<IncomeList> dList) {
		this.dList = dList;
	}
	public IncomeList getSelectedIncome() {
		return selectedIncome;
	}
	public void setSelectedIncome(IncomeList selectedIncome) {
		this.selectedIncome = selectedIncome;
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
}
