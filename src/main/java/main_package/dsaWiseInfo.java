/*
 * Holds one payment row: loanNo, loanType, dsaName, amount, the date paydate and a caller-set sno,
 * each stored and returned unchanged by its accessors.
 */
package main_package;

import java.io.Serializable;
import java.sql.Date;

public class dsaWiseInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	double amount;
	String dsaName;
	String loanNo;
	String loanType;
	/**
	 * paydate is java.sql.Date, so a caller holding a java.util.Date must convert it first, e.g.
	 * new java.sql.Date(d.getTime()).
	 */
	Date paydate;
	int sno;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getDsaName() {
		return dsaName;
	}

	public void setDsaName(String dsaName) {
		this.dsaName = dsaName;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public Date getPaydate() {
		return paydate;
	}

	public void setPaydate(Date paydate) {
		this.paydate = paydate;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}
}
