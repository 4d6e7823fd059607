/*
 * Backs a ledger report form where the user picks a loan type and then a loan number. The loan
 * type list is read from the session when the bean is built. completeLoanNo serves autocomplete
 * suggestions filtered by branch, typed text and the selected loanType. ledgerDet keeps only the
 * part of the chosen loan number before the first slash.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name="lrsb")
@ViewScoped
public class LedgerReportSunBean implements Serializable {
	
	private static final long serialVersionUID=1L;
	
	List<String> nameList;
	ArrayList<SelectItem> loanTypeList;
	String loanType,loanNo;
		
	public LedgerReportSunBean() {
		// getSession(true) creates a session if none exists, and loanTypeList is null unless the
		// "loanTypeList" attribute was stored there.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		loanTypeList=(ArrayList<SelectItem>)ss.getAttribute("loanTypeList");
	}
	public List<String> completeLoanNo(String name){
		nameList=new ArrayList<String>();
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		DataBaseAutoCompAndDuplicate  loanNobj=new DataBaseAutoCompAndDuplicate();
		// loanType should be chosen before typing, because it is passed as the filter. The session
		// must also hold an Integer "branchId".
		nameList=loanNobj.showLoanNoByLoanType(branchId, name,loanType);
		return nameList;
	}
	public void ledgerDet(){
		// Example: "123/John" becomes "123". Text with no slash is kept whole.
		loanNo=loanNo.split("/")[0];
		System.out.println("value of the loanNumber :"+loanNo);
	}
	public List<String> getNameList() {
		return nameList;
	}
	public void setNameList(List<String> nameList) {
		this.nameList = nameList;
	}
	public ArrayList<SelectItem> getLoanTypeList() {
		return loanTypeList;
	}
	public void setLoanTypeList(ArrayList<SelectItem> loanTypeList) {
		this.loanTypeList = loanTypeList;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public String getLoanNo() {
		return loanNo;
	}
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
}
