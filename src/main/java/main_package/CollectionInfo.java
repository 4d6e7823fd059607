/*
 * Holds the figures of one loan's collection as a serializable bean. These are the loan and member
 * numbers, the loan amount, terms and EMI, what is paid and what remains of principal and
 * interest, and the totals payable and outstanding. No field is worked out from another and each
 * setter stores only its own value. Whoever fills the bean must therefore keep the paid, remaining
 * and total figures consistent with each other.
 */
package main_package;

import java.io.Serializable;
import java.sql.Date;

public class CollectionInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * All money amounts are doubles, so sums of them can carry binary rounding error; the helpers
	 * in DataBaseMethodTaheer round such sums with DataBaseMethods.round2.
	 */
	double emi;
	double emiAmountPaid;
	/**
	 * emiPayDate is a java.sql.Date, a day without a time of day.
	 */
	Date emiPayDate;
	double interestPaid;
	double interestRemaining;
	double loanAmount;
	String loanNo;
	double principalPaid;
	double principalRemaining;
	String shareholderNo;
	/**
	 * The number of installments is kept as a double too, not as a whole count.
	 */
	double terms;
	double totalInterest;
	double totalOutstanding;
	double totalPayableAmount;

	public double getEmi() {
		return emi;
	}

	public void setEmi(double emi) {
		this.emi = emi;
	}

	public double getEmiAmountPaid() {
		return emiAmountPaid;
	}

	public void setEmiAmountPaid(double emiAmountPaid) {
		this.emiAmountPaid = emiAmountPaid;
	}

	public Date getEmiPayDate() {
		return emiPayDate;
	}

	public void setEmiPayDate(Date emiPayDate) {
		this.emiPayDate = emiPayDate;
	}

	public double getInterestPaid() {
		return interestPaid;
	}

	public void setInterestPaid(double interestPaid) {
		this.interestPaid = interestPaid;
	}

	public double getInterestRemaining() {
		return interestRemaining;
	}

	public void setInterestRemaining(double interestRemaining) {
		this.interestRemaining = interestRemaining;
	}

	public double getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(double loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public double getPrincipalPaid() {
		return principalPaid;
	}

	public void setPrincipalPaid(double principalPaid) {
		this.principalPaid = principalPaid;
	}

	public double getPrincipalRemaining() {
		return principalRemaining;
	}

	public void setPrincipalRemaining(double principalRemaining) {
		this.principalRemaining = principalRemaining;
	}

	public String getShareholderNo() {
		return shareholderNo;
	}

	public void setShareholderNo(String shareholderNo) {
		this.shareholderNo = shareholderNo;
	}

	public double getTerms() {
		return terms;
	}

	public void setTerms(double terms) {
		this.terms = terms;
	}

	public double getTotalInterest() {
		return totalInterest;
	}

	public void setTotalInterest(double totalInterest) {
		this.totalInterest = totalInterest;
	}

	public double getTotalOutstanding() {
		return totalOutstanding;
	}

	public void setTotalOutstanding(double totalOutstanding) {
		this.totalOutstanding = totalOutstanding;
	}

	public double getTotalPayableAmount() {
		return totalPayableAmount;
	}

	public void setTotalPayableAmount(double totalPayableAmount) {
		this.totalPayableAmount = totalPayableAmount;
	}
}
