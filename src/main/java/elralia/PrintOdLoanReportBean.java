/*
 * Builds the print view of an overdraft loan report. It reads the row list from the HTTP session
 * and sums four overdraft figures over those rows, instead of reading stored totals as the other
 * print beans do. Because the bean is request scoped by default, the sums are worked out again
 * from the session on each request.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.LoanInfo;

@ManagedBean(name="printOdLoanReport")
public class PrintOdLoanReportBean implements Serializable{
	
	double totalInterest,totalPrincipal,totalAmount;
	double grandTotalOfDueAmount,grandTotalOfAmount,grandTotalOfmonthAmount,grandTotalOfPenalty;
	int totalEntries;
	String selectPenalty;
	boolean showPenalty;
 	ArrayList<LoanInfo>list;
 	/**
 	 * Running sums over list, each tied to one LoanInfo getter: OD amount, OD interest, return
 	 * interest and return amount.
 	 */
 	double gTotalOfOdLoanAmount,gTotalOfOdLoanInterest,gTotalOfOdLOAnReturnInterest,gTotalOfOdLoanReturnAmount;

	public PrintOdLoanReportBean(){
		
		// Needs an existing session whose list attribute is a non-null list of LoanInfo. If the
		// list is null, the loop below throws NullPointerException.
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		
		list=(ArrayList<LoanInfo>)ss.getAttribute("list");
		
		// Each total starts at zero, so an empty list gives 0.0 for all four.
		gTotalOfOdLoanAmount=0;
		gTotalOfOdLoanInterest=0;
		gTotalOfOdLoanReturnAmount=0;
		gTotalOfOdLOAnReturnInterest=0;
		
		// Adds each row's figures to the matching total. For example, rows with OD amounts 1000.0
		// and 250.5 give gTotalOfOdLoanAmount 1250.5. These are plain double additions, so binary
		// rounding can show, as when 0.1 plus 0.2 gives 0.30000000000000004.
		for(LoanInfo ll:list){
			gTotalOfOdLoanAmount+=ll.getOdAmount();
			gTotalOfOdLoanInterest+=ll.getOdInterest();
			gTotalOfOdLoanReturnAmount+=ll.getOdLoanReturnAmount();
			gTotalOfOdLOAnReturnInterest+=ll.getOdLoanReturnInterest();
			
		}
		
		
		
		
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

	public double getGrandTotalOfDueAmount() {
		return grandTotalOfDueAmount;
	}

	public void setGrandTotalOfDueAmount(double grandTotalOfDueAmount) {
		this.grandTotalOfDueAmount = grandTotalOfDueAmount;
	}

	public double getGrandTotalOfAmount() {
		return grandTotalOfAmount;
	}

	public void setGrandTotalOfAmount(double grandTotalOfAmount) {
		this.grandTotalOfAmount = grandTotalOfAmount;
	}

	public double getGrandTotalOfmonthAmount() {
		return grandTotalOfmonthAmount;
	}

	public void setGrandTotalOfmonthAmount(double grandTotalOfmonthAmount) {
		this.grandTotalOfmonthAmount = grandTotalOfmonthAmount;
	}

	public double getGrandTotalOfPenalty() {
		return grandTotalOfPenalty;
	}

	public void setGrandTotalOfPenalty(double grandTotalOfPenalty) {
		this.grandTotalOfPenalty = grandTotalOfPenalty;
	}

	public boolean isShowPenalty() {
		return showPenalty;
	}

	public void setShowPenalty(boolean showPenalty) {
		this.showPenalty = showPenalty;
	}

	public String getSelectPenalty() {
		return selectPenalty;
	}

	public void setSelectPenalty(String selectPenalty) {
		this.selectPenalty = selectPenalty;
	}

	/**
	 * The lower-case g after "get" follows the field name, so under JavaBeans naming, EL refers to
	 * this property as gTotalOfOdLoanAmount.
	 */
	public double getgTotalOfOdLoanAmount() {
		return gTotalOfOdLoanAmount;
	}

	public void setgTotalOfOdLoanAmount(double gTotalOfOdLoanAmount) {
		this.gTotalOfOdLoanAmount = gTotalOfOdLoanAmount;
	}

	public double getgTotalOfOdLoanInterest() {
		return gTotalOfOdLoanInterest;
	}

	public void setgTotalOfOdLoanInterest(double gTotalOfOdLoanInterest) {
		this.gTotalOfOdLoanInterest = gTotalOfOdLoanInterest;
	}

	public double getgTotalOfOdLOAnReturnInterest() {
		return gTotalOfOdLOAnReturnInterest;
	}

	public void setgTotalOfOdLOAnReturnInterest(double gTotalOfOdLOAnReturnInterest) {
		this.gTotalOfOdLOAnReturnInterest = gTotalOfOdLOAnReturnInterest;
	}

	public double getgTotalOfOdLoanReturnAmount() {
		return gTotalOfOdLoanReturnAmount;
	}

	public void setgTotalOfOdLoanReturnAmount(double gTotalOfOdLoanReturnAmount) {
		this.gTotalOfOdLoanReturnAmount = gTotalOfOdLoanReturnAmount;
	}
	
	
	
	
}
