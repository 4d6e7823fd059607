/*
 * Holds one finance-card row for a memberId and name: cardLimit, currentCardLimit and
 * currentCardLoanAmount, plus start and end dates kept as strings. The accessors only store and
 * return values, so nothing here checks that the loan amount stays within either limit.
 */
package main_package;

import java.io.Serializable;

public class financeCardInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	double cardLimit;
	double currentCardLimit;
	double currentCardLoanAmount;
	/**
	 * endDate and startDate are plain strings, not dates, so any parsing or ordering is left to
	 * the caller.
	 */
	String endDate;
	String memberId;
	String name;
	String startDate;

	public double getCardLimit() {
		return cardLimit;
	}

	public void setCardLimit(double cardLimit) {
		this.cardLimit = cardLimit;
	}

	public double getCurrentCardLimit() {
		return currentCardLimit;
	}

	public void setCurrentCardLimit(double currentCardLimit) {
		this.currentCardLimit = currentCardLimit;
	}

	public double getCurrentCardLoanAmount() {
		return currentCardLoanAmount;
	}

	public void setCurrentCardLoanAmount(double currentCardLoanAmount) {
		this.currentCardLoanAmount = currentCardLoanAmount;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getMemberId() {
		return memberId;
	}

	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
}
