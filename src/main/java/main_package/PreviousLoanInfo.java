/*
 * Carries the outstanding dues of one earlier loan, split into principal, interest, penalty and
 * cheque-bounce parts, with a discount beside each of the last three. It also holds foreclosure
 * charges, a closure amount, a category and a selected flag. Every method gets or sets one field,
 * so totals and the closure amount are whatever the caller last set, not sums computed here.
 */
package main_package;

import java.io.Serializable;

public class PreviousLoanInfo implements Serializable {
	/**
	 * The fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	private String loanNo;
	private String loanCategory; 
	/**
	 * Defaults to false, so a newly created entry starts unselected until setSelected(true) is
	 * called.
	 */
	private boolean selected;
	private double principalRemaining;
	private double interestRemaining;
	private double discountInterest;
	private double penaltyRemaining;
	private double discountPenalty;
	private double chequeBounceRemaining;
	private double discountChequeBounce;
	/**
	 * totalRemaining and totalDiscount are not derived from the parts: with interestRemaining 100
	 * and discountInterest 10, totalDiscount still reads 0.0 until it is set.
	 */
	private double totalRemaining;
	private double totalDiscount;
	
	private double foreclosureCharges;
	/**
	 * closureAmount is independent of foreclosureCharges and the remaining figures, and nothing
	 * here adds them together.
	 */
	private double closureAmount;
	
	public String getLoanNo() {
		return loanNo;
	}
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
	public boolean isSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public double getPrincipalRemaining() {
		return principalRemaining;
	}
	public void setPrincipalRemaining(double principalRemaining) {
		this.principalRemaining = principalRemaining;
	}
	public double getInterestRemaining() {
		return interestRemaining;
	}
	public void setInterestRemaining(double interestRemaining) {
		this.interestRemaining = interestRemaining;
	}
	public double getDiscountInterest() {
		return discountInterest;
	}
	public void setDiscountInterest(double discountInterest) {
		this.discountInterest = discountInterest;
	}
	public double getPenaltyRemaining() {
		return penaltyRemaining;
	}
	public void setPenaltyRemaining(double penaltyRemaining) {
		this.penaltyRemaining = penaltyRemaining;
	}
	public double getDiscountPenalty() {
		return discountPenalty;
	}
	public void setDiscountPenalty(double discountPenalty) {
		this.discountPenalty = discountPenalty;
	}
	public double getChequeBounceRemaining() {
		return chequeBounceRemaining;
	}
	public void setChequeBounceRemaining(double chequeBounceRemaining) {
		this.chequeBounceRemaining = chequeBounceRemaining;
	}
	public double getDiscountChequeBounce() {
		return discountChequeBounce;
	}
	public void setDiscountChequeBounce(double discountChequeBounce) {
		this.discountChequeBounce = discountChequeBounce;
	}
	public double getTotalRemaining() {
		return totalRemaining;
	}
	public void setTotalRemaining(double totalRemaining) {
		this.totalRemaining = totalRemaining;
	}
	public double getForeclosureCharges() {
		return foreclosureCharges;
	}
	public void setForeclosureCharges(double foreclosureCharges) {
		this.foreclosureCharges = foreclosureCharges;
	}
	
	public double getClosureAmount() {
		return closureAmount;
	}
	public void setClosureAmount(double closureAmount) {
		this.closureAmount = closureAmount;
	}
	public double getTotalDiscount() {
		return totalDiscount;
	}
	public void setTotalDiscount(double totalDiscount) {
		this.totalDiscount = totalDiscount;
	}
	
	public String getLoanCategory() {
		return loanCategory;
	}
	public void setLoanCategory(String loanCategory) {
		this.loanCategory = loanCategory;
	}
	
	
	
}
