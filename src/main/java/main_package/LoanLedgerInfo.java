/*
 * Represents one ledger row: a date held as text, a particular, a serial number, and debit,
 * credit, interest, principal, booked and balance figures, each stored and returned unchanged.
 */
package main_package;

import java.io.Serializable;

public class LoanLedgerInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * balance is stored as given, not derived from debit, credit or the previous row, so the code
	 * building the rows must keep the running total itself.
	 */
	double balance;
	double booked;
	double credit;
	double debit;
	double interest;
	double principal;
	String particular;
	String strDate;
	int sNo;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getBooked() {
		return booked;
	}

	public void setBooked(double booked) {
		this.booked = booked;
	}

	public double getCredit() {
		return credit;
	}

	public void setCredit(double credit) {
		this.credit = credit;
	}

	public double getDebit() {
		return debit;
	}

	public void setDebit(double debit) {
		this.debit = debit;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public double getPrincipal() {
		return principal;
	}

	public void setPrincipal(double principal) {
		this.principal = principal;
	}

	public String getParticular() {
		return particular;
	}

	public void setParticular(String particular) {
		this.particular = particular;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	/**
	 * Named getsNo and setsNo after the field sNo, so code that calls them by name must use that
	 * exact spelling.
	 */
	public int getsNo() {
		return sNo;
	}

	public void setsNo(int sNo) {
		this.sNo = sNo;
	}
}
