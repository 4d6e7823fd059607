/*
 * Lists a branch's group loans as active, closed and pending, and passes the chosen loan to the
 * view or edit page through the session. View scope keeps the lists and the selection across
 * postbacks on the same page, so the three queries run once per view.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="editViewActiveGroupLoan")
@ViewScoped
public class EditViewActiveGroupLoanBean implements Serializable 
{
	
	DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	ArrayList<LoanInfo> grpActList; 
	ArrayList<LoanInfo> grpCloseList; 
	ArrayList<LoanInfo> grpPendingList; 
	/**
	 * Set by the page before viewGroupLoan or editGroupLoan; stored in the session as is, so null
	 * if nothing was chosen.
	 */
	LoanInfo selectedLoan;
	
	/**
	 * The three queries share one connection, closed after the last; "branchId" must be in an
	 * existing session.
	 */
	public EditViewActiveGroupLoanBean() 
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId"); 	
		Connection con = DataBaseConnection.JAVAConnection();
		grpActList = obj.groupActList(branchId,con);
		grpCloseList = obj.groupCloseList(branchId,con);
		grpPendingList = obj.groupPendingList(branchId,con);
		try 
		{
			con.close();
		}
		catch (SQLException e) 
		{
			e.printStackTrace();
		}
	}
	
	public String viewGroupLoan()
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		// Only the view action records a "pageName"; editGroupLoan leaves that attribute
		// unchanged.
		ss.setAttribute("pageName", "editViewGroupLoan.xhtml");
		return "viewGroupLoan";
	}
	
	public String editGroupLoan()
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		return "editGroupLoan";
	}

	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}

	public ArrayList<LoanInfo> getGrpActList() {
		return grpActList;
	}

	public void setGrpActList(ArrayList<LoanInfo> grpActList) {
		this.grpActList = grpActList;
	}

	public ArrayList<LoanInfo> getGrpCloseList() {
		return grpCloseList;
	}

	public void setGrpCloseList(ArrayList<LoanInfo> grpCloseList) {
		this.grpCloseList = grpCloseList;
	}

	public ArrayList<LoanInfo> getGrpPendingList() {
		return grpPendingList;
	}

	public void setGrpPendingList(ArrayList<LoanInfo> grpPendingList) {
		this.grpPendingList = grpPendingList;
	}
}
