/*
 * Backs the business loan listing for the branch held in the session. The constructor loads the
 * frequency choices and every business loan of the branch. Each action places selectedLoan in the
 * session and opens a target page in a new browser window, and that page reads the loan back from
 * the session.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ViewScoped
@ManagedBean(name = "manageBusinessLoan")
public class ManageBusinessLoanBean implements Serializable {
	DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	ArrayList<LoanInfo> pList, activeLoanList, closeLoanList;
	LoanInfo selectedLoan;
	String searchType;
	ArrayList<SelectItem> freqList;

	/**
	 * Needs a branchId session attribute, as goToNext stores during login; the (int) cast unboxes
	 * it and fails when the attribute is absent.
	 */
	public ManageBusinessLoanBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		freqList = obj.frequencySelectItemListFormLoanTable(branchId, "business_loan",conn);
		// The All filter loads every business loan of the branch; this call does not receive the
		// shared connection.
		pList = obj.businessLoanList(branchId, "All");
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void searchData() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
	}

	public void viewPersonalLoan() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// pageName tells the view page which listing to return to. The session is shared by all
		// windows, so opening another loan replaces selectedLoan for windows that have not read it
		// yet.
		ss.setAttribute("selectedLoan", selectedLoan);
		ss.setAttribute("pageName", "manageBusinessLoan.xhtml");

		RequestContext.getCurrentInstance().execute("window.open('viewBusinessLoan.xhtml')");
	}

	/**
	 * Uses the same session hand-off as viewPersonalLoan, but does not set pageName.
	 */
	public void printSanctionLoan() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		RequestContext.getCurrentInstance().execute("window.open('printFormatOfSanctionNote.xhtml')");
	}

	/**
	 * Despite its name, this method opens the business loan edit page for selectedLoan.
	 */
	public void editPersonalLoan() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		RequestContext.getCurrentInstance().execute("window.open('editBusinessLoan.xhtml')");
	}

	public void printAgreementForm() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		RequestContext.getCurrentInstance().execute("window.open('printAgreementForm.xhtml')");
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

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public ArrayList<SelectItem> getFreqList() {
		return freqList;
	}

	public void setFreqList(ArrayList<SelectItem> freqList) {
		this.freqList = freqList;
	}

}
