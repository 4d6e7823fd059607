/*
 * Lists a branch's personal loans in three tables and passes the row the user picks to the detail,
 * edit and print pages through the session. The constructor reads the branch id from the session
 * and fills pList, sList and cList from three loan-list queries that share one connection. Each
 * action stores selectedLoan under "selectedLoan" before leaving, which is where
 * ViewPersonalLoanBean and the other view beans read it.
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

import org.primefaces.context.RequestContext;

@ManagedBean(name="viewPersonaCloseLoan")
@ViewScoped
public class ViewPersonalCloseLoanBean implements Serializable{
	
	DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	ArrayList<LoanInfo> pList;
	ArrayList<LoanInfo> sList;
	ArrayList<LoanInfo> cList;
	
	LoanInfo selectedLoan;
	
	public ViewPersonalCloseLoanBean(){
		HttpSession ss = null;
		ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The cast unboxes an Integer, so a session without "branchId" throws here rather than
		// loading empty lists.
		int branchId = (Integer) ss.getAttribute("branchId");
		Connection con = DataBaseConnection.JAVAConnection();
		pList = obj.personalCloseLoanList(branchId,con);
		sList = obj.personalActiveLoanList(branchId,con);		
	    cList = obj.personalPendingLoanList(branchId,con);
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public String viewPersonalLoan(){
 	   HttpSession ss = null;
 	   ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
 	   ss.setAttribute("selectedLoan", selectedLoan);
 	   // Records this listing's page so that the detail view's backButton can navigate back to it.
 	   ss.setAttribute("pageName", "editViewPersonalLoan.xhtml");
 	   return "viewPersonalLoan";
    }
	
	public void printSanctionLoan(){
		 HttpSession ss = null;
	 	   ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	 	   ss.setAttribute("selectedLoan", selectedLoan);
	 	   // No navigation happens here: PrimeFaces runs the script in the browser after the
	 	   // response, and the print page then reads the loan from the session.
	 	   RequestContext requestContext = RequestContext.getCurrentInstance();
	 	   // open the sanction note print page in a new window
	 	   String page = "window.open('printFormatOfSanctionNote.xhtml')";
	 	   requestContext.execute(page);
 	}
	public String editPersonalLoan(){
		HttpSession ss = null;
 	   ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
 	   ss.setAttribute("selectedLoan", selectedLoan);
 	   // This leaves "pageName" as it was; only viewPersonalLoan sets it.
 	   return  "editPersonalLoan";

	}
	
	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}

	public ArrayList<LoanInfo> getpList() {
		return pList;
	}

	public void setpList(ArrayList<LoanInfo> pList) {
		this.pList = pList;
	}

	public ArrayList<LoanInfo> getsList() {
		return sList;
	}

	public void setsList(ArrayList<LoanInfo> sList) {
		this.sList = sList;
	}

	public ArrayList<LoanInfo> getcList() {
		return cList;
	}

	public void setcList(ArrayList<LoanInfo> cList) {
		this.cList = cList;
	}
}
