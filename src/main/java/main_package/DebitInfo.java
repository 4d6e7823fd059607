/*
 * Holds one debit entry as four string fields with plain getters and setters; nothing is parsed or
 * checked, so the amount and pay date keep whatever text the caller set, and unset fields stay
 * null.
 */
package main_package;

import java.io.Serializable;

public class DebitInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	String amount;
	String bankName;
	String chequeNo;
	String strPayDate;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getStrPayDate() {
		return strPayDate;
	}

	public void setStrPayDate(String strPayDate) {
		this.strPayDate = strPayDate;
	}
}
