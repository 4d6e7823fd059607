/*
 * Carries one loan's card line: amount, loan amount, due amount, bounce charge and penalty figures
 * as doubles, with loan number, memeberId, name, frequency, status and term count. The fields are
 * package-private with plain accessors, so dueAmount is stored as given and never derived from the
 * others here.
 */
package json_package;

import java.io.Serializable;

public class FinanaceCardInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Doubles start at 0.0, so an unset charge reads as zero rather than missing.
	 */
	double amount;
	double bounceCharge;
	double dueAmount;
	String frequency;
	double loanAmount;
	String loanNo;
	/**
	 * The accessors keep the spelling memeberId, so anything that maps properties by name must use
	 * it.
	 */
	String memeberId;
	String name;
	double penaltyAmount;
	double penaltyPaid;
	String status;
	/**
	 * terms is an int and reads 0 when unset.
	 */
	int terms;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getBounceCharge() {
		return bounceCharge;
	}

	public void setBounceCharge(double bounceCharge) {
		this.bounceCharge = bounceCharge;
	}

	public double getDueAmount() {
		return dueAmount;
	}

	public void setDueAmount(double dueAmount) {
		this.dueAmount = dueAmount;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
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

	public String getMemeberId() {
		return memeberId;
	}

	public void setMemeberId(String memeberId) {
		this.memeberId = memeberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getPenaltyAmount() {
		return penaltyAmount;
	}

	public void setPenaltyAmount(double penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}

	public double getPenaltyPaid() {
		return penaltyPaid;
	}

	public void setPenaltyPaid(double penaltyPaid) {
		this.penaltyPaid = penaltyPaid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getTerms() {
		return terms;
	}

	public void setTerms(int terms) {
		this.terms = terms;
	}
}
