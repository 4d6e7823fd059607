/*
 * Carries a loan's paid, pending and total EMI counts and its total due amount as primitives, so
 * unset values read 0; nothing checks that paid plus pending equals totalEmi.
 */
package cashfree;

import java.io.Serializable;

public class LoanEmiSummary implements Serializable {

	private static final long serialVersionUID = 1L;

	int paidEmi;
	int pendingEmi;
	/**
	 * A double, so sums of amounts can carry binary rounding error.
	 */
	double totalDueAmount;
	int totalEmi;

	public int getPaidEmi() {
		return paidEmi;
	}

	public void setPaidEmi(int paidEmi) {
		this.paidEmi = paidEmi;
	}

	public int getPendingEmi() {
		return pendingEmi;
	}

	public void setPendingEmi(int pendingEmi) {
		this.pendingEmi = pendingEmi;
	}

	public double getTotalDueAmount() {
		return totalDueAmount;
	}

	public void setTotalDueAmount(double totalDueAmount) {
		this.totalDueAmount = totalDueAmount;
	}

	public int getTotalEmi() {
		return totalEmi;
	}

	public void setTotalEmi(int totalEmi) {
		this.totalEmi = totalEmi;
	}
}
