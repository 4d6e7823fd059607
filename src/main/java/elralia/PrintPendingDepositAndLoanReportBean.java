/*
 * Reads a pending loan or deposit installment report from the HTTP session for a print page,
 * together with its grand totals, due installment count and branch name. It also turns the
 * account-type value into a column label. The bean is view scoped, so the session is read once per
 * view.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.InstallmentInfo;

@ManagedBean(name="printPendingLoanAnddepositReport")
@ViewScoped
public class PrintPendingDepositAndLoanReportBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	ArrayList<InstallmentInfo>list;
	double grandTotalOfEmiAmount,grandTotalOfDueAmount;
	String labelForDepositNo,branchName;
	int totDueEmi;
	
	public PrintPendingDepositAndLoanReportBean(){
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		list=(ArrayList<InstallmentInfo>)ss.getAttribute("list");
		// Needs an existing session. A missing total throws NullPointerException when it is
		// unboxed to double.
		grandTotalOfDueAmount=(double)ss.getAttribute("grandTotalOfDueAmount");
		grandTotalOfEmiAmount=(double)ss.getAttribute("grandTotalOfEmiAmount");
		// The count is stored under the session key grandTotDueEmi, not totDueEmi.
		totDueEmi=(int)ss.getAttribute("grandTotDueEmi");
		labelForDepositNo=(String)ss.getAttribute("labelForDepositNo");
		branchName=(String)ss.getAttribute("branchName");
		
		// The check ignores case: "loan" or "LOAN" becomes "Loan", and any other string becomes
		// "Deposit". A null value throws NullPointerException.
		if(labelForDepositNo.equalsIgnoreCase("loan")){
			labelForDepositNo="Loan";
		}else{
			labelForDepositNo="Deposit";
		}
	}

	public ArrayList<InstallmentInfo> getList() {
		return list;
	}

	public void setList(ArrayList<InstallmentInfo> list) {
		this.list = list;
	}

	public double getGrandTotalOfEmiAmount() {
		return grandTotalOfEmiAmount;
	}

	public void setGrandTotalOfEmiAmount(double grandTotalOfEmiAmount) {
		this.grandTotalOfEmiAmount = grandTotalOfEmiAmount;
	}

	public double getGrandTotalOfDueAmount() {
		return grandTotalOfDueAmount;
	}

	public void setGrandTotalOfDueAmount(double grandTotalOfDueAmount) {
		this.grandTotalOfDueAmount = grandTotalOfDueAmount;
	}

	public String getLabelForDepositNo() {
		return labelForDepositNo;
	}

	public void setLabelForDepositNo(String labelForDepositNo) {
		this.labelForDepositNo = labelForDepositNo;
	}

	public int getTotDueEmi() {
		return totDueEmi;
	}

	public void setTotDueEmi(int totDueEmi) {
		this.totDueEmi = totDueEmi;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	
	
	
}
