/*
 * Loads the grand totals and row list of a loan summary report from the HTTP session for a print
 * page, and turns the stored penalty choice into a flag the page can test. Values are read only in
 * the constructor, and the setters change just this bean, not the session. With no scope
 * annotation the bean is request scoped, so the session is read again on each request.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.LoanInfo;

@ManagedBean(name="printLoanSummary")
public class PrintLoanSummaryBean implements Serializable{
	
	double totalInterest,totalPrincipal,totalAmount;
	double grandTotalOfDueAmount,grandTotalOfAmount,grandTotalOfmonthAmount,grandTotalOfPenalty;
	int totalEntries;
	String selectPenalty;
	boolean showPenalty;
 	ArrayList<LoanInfo>list;

	public PrintLoanSummaryBean(){
		
		// Needs an existing session that holds four grand totals as Double, selectPenalty as a
		// String, and list. A missing Double throws NullPointerException when it is unboxed.
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		
		grandTotalOfAmount=(double)ss.getAttribute("grandTotalOfAmount");
		grandTotalOfDueAmount=(double)ss.getAttribute("grandTotalOfDueAmount");
		grandTotalOfmonthAmount=(double)ss.getAttribute("grandTotalOfmonthAmount");
		grandTotalOfPenalty=(double)ss.getAttribute("grandTotalOfPenalty");
		selectPenalty=(String)ss.getAttribute("selectPenalty");
		list=(ArrayList<LoanInfo>)ss.getAttribute("list");
		
		// The match is exact and case-sensitive: "withPenalty" sets showPenalty to true, while
		// "WithPenalty" or any other string sets it to false. A null selectPenalty throws
		// NullPointerException here.
		if(selectPenalty.equals("withPenalty")){
			showPenalty=true;
		}else{
			showPenalty=false;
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

	/**
	 * The page reads this to decide whether to show penalty figures. It is set once in the
	 * constructor, and a later setSelectPenalty call does not change it.
	 */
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
	
	
	
	
}
