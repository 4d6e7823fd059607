/*
 * Holds one advance salary payment to an employee as a plain serializable bean. It records who was
 * paid (empId), for which month and year, how much, and when and by what mode, with cheque and
 * bank details. Each setter stores only its own field, so nothing here checks that the cheque
 * fields go with a cheque mode.
 */
package main_package;

import java.io.Serializable;
import java.sql.Date;

public class AdvanceSalaryPayInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The amount is kept as text, so any arithmetic needs it parsed first; nothing here checks
	 * that it holds a number.
	 */
	String amount;
	String bankBranch;
	String bankName;
	/**
	 * chequeDate and payDate are java.sql.Date values, which stand for a day without a time of
	 * day, in the form of SQL DATE columns.
	 */
	Date chequeDate;
	String chequeNo;
	String description;
	String empId;
	/**
	 * The numeric row id is the only int; month and year below are text, so they compare as
	 * strings, not as numbers.
	 */
	int id;
	String month;
	Date payDate;
	String payMode;
	boolean salaryPaid;
	String year;

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEmpId() {
		return empId;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMonth() {
		return month;
	}

	public void setMonth(String month) {
		this.month = month;
	}

	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public boolean isSalaryPaid() {
		return salaryPaid;
	}

	public void setSalaryPaid(boolean salaryPaid) {
		this.salaryPaid = salaryPaid;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}
}
