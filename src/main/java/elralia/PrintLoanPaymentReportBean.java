/*
 * Copies a loan payment report's totals and rows out of the HTTP session so a print page can bind
 * to them. The values are whatever the session attributes interest, principal, entries, amount and
 * list held when the bean was built. With no scope annotation, this JSF managed bean is request
 * scoped, so each request reads the session again.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.LoanInfo;

@ManagedBean(name="printLoanPayment")
public class PrintLoanPaymentReportBean implements Serializable{
	
	double totalInterest,totalPrincipal,totalAmount;
	int totalEntries;
 	ArrayList<LoanInfo>list;

	public PrintLoanPaymentReportBean(){
		
		// getSession(false) does not create a session, so one must already exist. Each cast below
		// unboxes, so a missing attribute throws NullPointerException and a value of another type
		// throws ClassCastException.
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		
		totalInterest=(double)ss.getAttribute("interest");
		totalPrincipal=(double)ss.getAttribute("principal");
		totalEntries=(int)ss.getAttribute("entries");
		totalAmount=(double)ss.getAttribute("amount");
		list=(ArrayList<LoanInfo>)ss.getAttribute("list");
		
	}
	
	public double getTotalInterest() {
		return totalInterest;
	}

	public void setTotalInterest(double totalInterest) {
		this.totalInterest = totalInterest;
	}

	public double getTotalPrincipal() {
		return totalPrincipal;
	}

	public void setTotalPrincipal(double totalPrincipal) {
		this.totalPrincipal = totalPrincipal;
	}

	public int getTotalEntries() {
		return totalEntries;
	}
	public void setTotalEntries(int totalEntries) {
		this.totalEntries = totalEntries;
	}
	
	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	
	public ArrayList<LoanInfo> getList() {
		return list;
	}
	public void setList(ArrayList<LoanInfo> list) {
		this.list = list;
	}
	
	
	
}
