/*
 * A view-scoped bean that loads the cash balance of the branch held in the session when the view
 * is built and writes an edited balance back for that same branch. Both the constructor and
 * updateDetail read an Integer "branchId" from the existing session, so that session and attribute
 * must be present before the view is created.
 */
package other_package;

import java.io.Serializable;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethods;

@ManagedBean(name="manageDashboardBalance")
@ViewScoped
public class ManageDashboardBalanceBean implements Serializable
{
	double cashBalance;
	DataBaseMethods obj=new DataBaseMethods();
	public ManageDashboardBalanceBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		 cashBalance=obj.findCashBalance(branchId);
		
	}

	public String updateDetail()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		
		// A row count above zero counts as success and navigates to the dashboard; zero or less
		// adds an error message and returns an empty outcome.
		int i=obj.updateCashBalance(cashBalance,branchId);
		if(i>0)
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Update Sucessfully"));
			return "mainDashBoard.xhtml";
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error In updation!!!"));
			
		}
		return "";
	}


	public double getCashBalance() {
		return cashBalance;
	}
	public void setCashBalance(double cashBalance) {
		this.cashBalance = cashBalance;
	}
	
}
