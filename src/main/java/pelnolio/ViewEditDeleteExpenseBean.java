/*
 * Lists a branch's expenses and assets for a category and item over a date range, and deletes a
 * chosen row. The constructor sets the range to the first of the current month through now and
 * loads the list at once, so a session with branchId must exist when the view is built. After a
 * successful delete the amount is posted back, and then the list is reloaded so the table drops
 * the row.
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
 * View-scoped bean of viewEditDeleteExpense.xhtml: lists the branch's expenses of one category
 * (and item, or "all") between startDate and endDate, and deletes one entry while giving its
 * amount back to cash or its bank.
 */
@ManagedBean(name="viewEditDeleteExpense")
@ViewScoped
public class ViewEditDeleteExpenseBean implements Serializable
{
	ArrayList<IncomeList> dList;
	IncomeList selectedExpense;
	/**
	 * Defaults passed straight to the query: category "Other_Dr" and item "all".
	 */
	String category="Other_Dr";
	String itemName="all";
	Date startDate=new Date();
	Date endDate=new Date();
	public ViewEditDeleteExpenseBean()
	{
		// Date.setDate changes only the day of month, so the time of day stays that of creation.
		startDate.setDate(1);
		searchExpense();
	}
	public void searchExpense()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId"); 
		Connection conn=DataBaseConnection.JAVAConnection();
		// Replaces the whole list on every search; the connection is closed right after.
		dList=new DataBaseIncomeExpense().allExpenseAndAssetsList(branchId,startDate,endDate,category,itemName,conn); 
		try{conn.close();}catch(Exception e){}
	}
	public void deleteSelectedExpense()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId"); 
		FacesContext fc=FacesContext.getCurrentInstance();
		// A count of one or more means the row was deleted; only then are balances changed.
		if(new DataBaseIncomeExpense().deleteExpense(selectedExpense)>=1)
		{
			// Matches "Cash" in any letter case; every other mode is treated as a bank payment
			// keyed by bankId.
			if(selectedExpense.getPaymentMode().equalsIgnoreCase("Cash"))
			{
				// The cash path calls decreaseSharedCompanyAmount with the row's amount and needs
				// no connection from here.
				new DataBaseMethods().decreaseSharedCompanyAmount(branchId,selectedExpense.getAmount());
			}
			else
			{
				// A connection is opened only for the bank path and is closed straight after.
				Connection conn=DataBaseConnection.JAVAConnection();
				new DataBaseMethods().increaseBankBalance(selectedExpense.getBankId(),selectedExpense.getAmount(),conn);
				try{conn.close();}catch(Exception e){}
			}
			// The reload comes after the balance update, so the table reflects the deletion.
			searchExpense();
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
	public IncomeList getSelectedExpense() {
		return selectedExpense;
	}
	public void setSelectedExpense(IncomeList selectedExpense) {
		this.selectedExpense = selectedExpense;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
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
