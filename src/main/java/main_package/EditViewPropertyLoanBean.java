/*
 * Backs a view-scoped JSF page that lists property loans. The constructor loads the loans of the
 * session's branch with the "All" filter. The view and edit actions put the chosen row into the
 * session as selectedLoan and return a navigation outcome; viewing also records this page's name
 * as pageName.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="editViewPropertyLoan")
@ViewScoped
public class EditViewPropertyLoanBean implements Serializable
 {
 DataBaseMethods obj=new DataBaseMethods();
 private static final long serialVersionUID = 1L;
 ArrayList<LoanInfo>prpList; 
 LoanInfo  selectedLoan;
 public LoanInfo getSelectedLoan() {
	return selectedLoan;
}

public void setSelectedLoan(LoanInfo selectedLoan) {
	this.selectedLoan = selectedLoan;
}

public ArrayList<LoanInfo> getprpList() {
	return prpList;
}

public void setprpList(ArrayList<LoanInfo> prpList) {
	this.prpList = prpList;
}

public String viewPropertyLoan() 
 {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		ss.setAttribute("pageName", "editViewPropertyLoan.xhtml");
		
		return "viewPropertyLoan";

	}


 public String editPropertyLoan() 
 {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		return "editPropertyLoan";

	}
 
 /**
  * Needs an existing session holding an Integer branchId. Without a session or without that
  * attribute, creating the bean fails.
  */
 public EditViewPropertyLoanBean()
 {
	 HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		  int  branchId=(Integer)ss.getAttribute("branchId");
	 prpList = obj.propertyLoanList(branchId,"All");
 }
 
 
 
}
