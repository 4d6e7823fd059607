/*
 * Record of the amount due on one loan for one EMI number; its values are set only by the
 * constructor and are read-only afterwards.
 */
package main_package;

public class LoanDemandInfo {
	
	private String loanNo;
	private double dueAmount;
	private int emiNo;
	public LoanDemandInfo(String loanNo, double dueAmount, int emiNo) {
		super();
		this.loanNo = loanNo;
		this.dueAmount = dueAmount;
		this.emiNo = emiNo;
	}
	public String getLoanNo() {
		return loanNo;
	}
	public double getDueAmount() {
		return dueAmount;
	}
	public int getEmiNo() {
		return emiNo;
	}

}
