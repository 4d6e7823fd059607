/*
 * Holds one row of a deletion report: loan number, amount, pay mode, cheque number and date, bank,
 * particular, remark and a serial number. Dates appear both as java.sql.Date and as ready-made
 * text in strDate and strChqDate, while strEntryTime is text only. The bean never converts between
 * the two forms, so each pair must be set together.
 */
package elralia;

import java.io.Serializable;
import java.sql.Date;

public class DeleteReportInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A double, so amounts hold binary fractions; 0.1 + 0.2 gives 0.30000000000000004 before any
	 * rounding for display.
	 */
	double amount;
	String bankName;
	/**
	 * java.sql.Date is mutable and the getter returns the stored object, so callers share it with
	 * this bean.
	 */
	Date chequeDate;
	String chequeNo;
	Date date;
	String loanNo;
	String particular;
	String payMode;
	String remark;
	/**
	 * Starts at 0; the caller assigns the row number.
	 */
	int sno;
	String strChqDate;
	String strDate;
	String strEntryTime;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public String getParticular() {
		return particular;
	}

	public void setParticular(String particular) {
		this.particular = particular;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public String getStrChqDate() {
		return strChqDate;
	}

	public void setStrChqDate(String strChqDate) {
		this.strChqDate = strChqDate;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public String getStrEntryTime() {
		return strEntryTime;
	}

	public void setStrEntryTime(String strEntryTime) {
		this.strEntryTime = strEntryTime;
	}
}
