/*
 * Lists fixed deposit income records for the session's branch within a date range and deletes a
 * selected record, undoing its effect on company capital or a bank balance. The constructor
 * queries with a default range from the first of the current month to now. searchIncome repeats
 * the query with the dates bound from the view. Each method opens a connection and closes it
 * before returning. deleteSelectedIncome expects the view to have set selectedIncome first.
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

@ManagedBean(name="viewDeleteFixedDepositIncome")
@ViewScoped
public class ViewDeleteFixedDepositIncomeBean implements Serializable
{
	ArrayList<IncomeList> dList;
	IncomeList selectedIncome;
	Date startDate=new Date();
	Date endDate=new Date();
	public ViewDeleteFixedDepositIncomeBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId"); 
		Connection conn=DataBaseConnection.JAVAConnection();
		// setDate(1) keeps the time of day, so the default range runs from the 1st of this month
		// at the current time until now.
		startDate.setDate(1);
		dList=new DataBaseIncomeExpense().allFixedDepositIncomeList(branchId,startDate,endDate,conn); 
		try{conn.close();}catch(Exception e){}
	}
	public void searchIncome()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId"); 
		Connection conn=DataBaseConnection.JAVAConnection();
		dList=new DataBaseIncomeExpense().allFixedDepositIncomeList(branchId,startDate,endDate,conn); 
		try{conn.close();}catch(Exception e){}
	}
	public void deleteSelectedIncome()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId"); 
		Connection conn=DataBaseConnection.JAVAConnection();
		// Payment mode, amount and bank are read before deletion so the balance adjustment can
		// still use them once the row is gone.
		String pMode=selectedIncome.getPaymentMode();
		Double amt=selectedIncome.getAmount();
		String bankId=selectedIncome.getTransferBank();
		int rowsDeleted=new DataBaseIncomeExpense().deleteFixedDepositIncome(selectedIncome,conn);
		// The list is reloaded and a balance adjusted only when at least one row was deleted.
		// Otherwise only an error message is added.
		if(rowsDeleted>=1)
		{
			dList=new DataBaseIncomeExpense().allFixedDepositIncomeList(branchId,startDate,endDate,conn); 
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("Record Deleted successfully"));
			//decrease the company capital or the bank balance by the deleted amount
			if(pMode.equals("Cash")&&(bankId==null||bankId.equals("N/A")))
			{
				// A cash payment with no bank (null or "N/A") lowers the branch's company capital.
				// Deleting a 5000 cash record reduces capital by 5000.
				new DataBaseMethods().decreaseCapitalCompanyAmount(branchId,amt);
			}
			else if(pMode.equals("Cash")&&!bankId.equals("N/A")&&bankId!=null)
			{
				// A cash payment tied to a bank, like a cheque below, lowers that bank's balance
				// instead. Any other payment mode leaves all balances unchanged.
				new DataBaseMethods().decreaseBankBalance(bankId,amt,conn);
			}
			else if(pMode.equals("Cheque"))
			{
				new DataBaseMethods().decreaseBankBalance(bankId,amt,conn);
			}
			try{conn.close();}catch(Exception e){}
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("An error found, try again"));
			try{conn.close();}catch(Exception e){}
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
