/*
 * Carries a loan or deposit schedule that was computed elsewhere onto a print view. The
 * constructor reads the instalment list, amount, duration, rate, frequency, EMI, total interest,
 * discount and the three totals from the existing HTTP session; nothing is calculated here. Every
 * other field keeps its Java default or its initializer. These include the second amount and rate,
 * monthly interest, instalment amount, interest, maturity value, terms and the label, type and
 * flag fields. The accessors exist only for page binding.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "printLoanCalculator")
@ViewScoped
public class PrintLoanCalculatorBean implements Serializable{
	ArrayList<LoanInfo> emiList;
	double loanAmount, interstRate, loanAmount2, interstRate2, duration,
	emiPayment, totalIntrest, monthlyIntrest, installment_amount, interest, maturity_value, totalDtAmount, totalDtPrincipal, totalDtInterest, discount;
	/**
	 * The initializer value 12 is always overwritten by the session value in the constructor, so
	 * it has no effect on the printed page.
	 */
	int frequency=12, terms;
	/**
	 * label, calType and showRd keep these initial values, because the constructor never reads
	 * them from the session.
	 */
	String label="Terms", calType="RD", loanType;
	boolean showFd, showRd=true, tblRndr;
	public PrintLoanCalculatorBean() {
		// getSession(false) returns null when no session exists, so this view requires an earlier
		// request to have created the session and stored each attribute read below.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The cast is unchecked, so the list elements are not verified as LoanInfo until the page
		// iterates them.
		emiList=(ArrayList<LoanInfo>) ss.getAttribute("list");
		// Each numeric cast needs the attribute to be present and stored as the matching wrapper
		// type. A missing value throws NullPointerException on unboxing, and an Integer stored
		// where a Double is expected throws ClassCastException.
		loanAmount=(Double) ss.getAttribute("loanAmount");
		duration=(double) ss.getAttribute("duration");
		interstRate=(double) ss.getAttribute("interstRate");
		frequency=(int) ss.getAttribute("frequency");
		// The session keys do not match the field names here: "emi" fills emiPayment and
		// "totalInterest" fills totalIntrest.
		emiPayment=(double) ss.getAttribute("emi");
		totalIntrest=(double) ss.getAttribute("totalInterest");
		discount=(double) ss.getAttribute("discount");
		totalDtAmount=(double) ss.getAttribute("totalDtAmount");
		totalDtInterest=(double) ss.getAttribute("totalDtInterest");
		totalDtPrincipal=(double) ss.getAttribute("totalDtPrincipal");
	}
	public ArrayList<LoanInfo> getEmiList() {
		return emiList;
	}
	public void setEmiList(ArrayList<LoanInfo> emiList) {
		this.emiList = emiList;
	}
	public double getLoanAmount() {
		return loanAmount;
	}
	public void setLoanAmount(double loanAmount) {
		this.loanAmount = loanAmount;
	}
	public double getInterstRate() {
		return interstRate;
	}
	public void setInterstRate(double interstRate) {
		this.interstRate = interstRate;
	}
	public double getLoanAmount2() {
		return loanAmount2;
	}
	public void setLoanAmount2(double loanAmount2) {
		this.loanAmount2 = loanAmount2;
	}
	public double getInterstRate2() {
		return interstRate2;
	}
	public void setInterstRate2(double interstRate2) {
		this.interstRate2 = interstRate2;
	}
	public double getDuration() {
		return duration;
	}
	public void setDuration(double duration) {
		this.duration = duration;
	}
	public double getEmiPayment() {
		return emiPayment;
	}
	public void setEmiPayment(double emiPayment) {
		this.emiPayment = emiPayment;
	}
	public double getTotalIntrest() {
		return totalIntrest;
	}
	public void setTotalIntrest(double totalIntrest) {
		this.totalIntrest = totalIntrest;
	}
	public double getMonthlyIntrest() {
		return monthlyIntrest;
	}
	public void setMonthlyIntrest(double monthlyIntrest) {
		this.monthlyIntrest = monthlyIntrest;
	}
	/**
	 * Returns the frequency taken from the session, not the initial 12.
	 */
	public int getFrequency() {
		return frequency;
	}
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
	public double getInstallment_amount() {
		return installment_amount;
	}
	public void setInstallment_amount(double installment_amount) {
		this.installment_amount = installment_amount;
	}
	public double getInterest() {
		return interest;
	}
	public void setInterest(double interest) {
		this.interest = interest;
	}
	public double getMaturity_value() {
		return maturity_value;
	}
	public void setMaturity_value(double maturity_value) {
		this.maturity_value = maturity_value;
	}
	public double getTotalDtAmount() {
		return totalDtAmount;
	}
	public void setTotalDtAmount(double totalDtAmount) {
		this.totalDtAmount = totalDtAmount;
	}
	public double getTotalDtPrincipal() {
		return totalDtPrincipal;
	}
	public void setTotalDtPrincipal(double totalDtPrincipal) {
		this.totalDtPrincipal = totalDtPrincipal;
	}
	public double getTotalDtInterest() {
		return totalDtInterest;
	}
	public void setTotalDtInterest(double totalDtInterest) {
		this.totalDtInterest = totalDtInterest;
	}
	public double getDiscount() {
		return discount;
	}
	public void setDiscount(double discount) {
		this.discount = discount;
	}
	public int getTerms() {
		return terms;
	}
	public void setTerms(int terms) {
		this.terms = terms;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getCalType() {
		return calType;
	}
	public void setCalType(String calType) {
		this.calType = calType;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public boolean isShowFd() {
		return showFd;
	}
	public void setShowFd(boolean showFd) {
		this.showFd = showFd;
	}
	public boolean isShowRd() {
		return showRd;
	}
	public void setShowRd(boolean showRd) {
		this.showRd = showRd;
	}
	public boolean isTblRndr() {
		return tblRndr;
	}
	public void setTblRndr(boolean tblRndr) {
		this.tblRndr = tblRndr;
	}
	

}
