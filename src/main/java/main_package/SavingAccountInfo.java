/*
 * Holds one saving-account row as a plain serializable bean. Every field is package-private, and
 * its public getter and setter only store or return it, so nothing is validated or derived.
 * Natural ordering compares entryDate alone, so a list of these can be sorted into time order with
 * Collections.sort.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;

public class SavingAccountInfo implements Serializable, Comparable<Object> {

	/**
	 * This stays 1L, so adding or removing fields keeps serialized forms declared compatible. On
	 * reading, Java fills any field absent from the stream with its default value.
	 */
	private static final long serialVersionUID = 1L;

	String accountNo;
	double amount;
	String btnName;
	String dsacode;
	/**
	 * endDate, entryDate and startDate are java.util.Date, while updateDate is java.sql.Date.
	 * strEndDate, strEntryDate and strStartDate are separate text fields that no setter here keeps
	 * in step with the Date fields.
	 */
	Date endDate;
	Date entryDate;
	double finalAmount;
	String first_applicant_name;
	double interest;
	double paidAmount;
	/**
	 * sno is set by the caller and is ignored by compareTo, so rows with equal entryDates keep
	 * whatever order a stable sort leaves them in.
	 */
	int sno;
	Date startDate;
	String status;
	String strEntryDate;
	java.sql.Date updateDate;
	String contactNo;
	boolean disable;
	String shareHolderNo;
	String strEndDate;
	String strStartDate;

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getBtnName() {
		return btnName;
	}

	public void setBtnName(String btnName) {
		this.btnName = btnName;
	}

	/**
	 * monthName is declared among the accessors but is an ordinary field, set and read only
	 * through the pair below.
	 */
	String monthName;

	public String getMonthName() {
		return monthName;
	}

	public void setMonthName(String monthName) {
		this.monthName = monthName;
	}

	public String getDsacode() {
		return dsacode;
	}

	public void setDsacode(String dsacode) {
		this.dsacode = dsacode;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public Date getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}

	public double getFinalAmount() {
		return finalAmount;
	}

	public void setFinalAmount(double finalAmount) {
		this.finalAmount = finalAmount;
	}

	public String getFirst_applicant_name() {
		return first_applicant_name;
	}

	public void setFirst_applicant_name(String first_applicant_name) {
		this.first_applicant_name = first_applicant_name;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public double getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStrEntryDate() {
		return strEntryDate;
	}

	public void setStrEntryDate(String strEntryDate) {
		this.strEntryDate = strEntryDate;
	}

	public java.sql.Date getUpdateDate() {
		return updateDate;
	}

	public void setUpdateDate(java.sql.Date updateDate) {
		this.updateDate = updateDate;
	}

	public String getContactNo() {
		return contactNo;
	}

	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public String getStrEndDate() {
		return strEndDate;
	}

	public void setStrEndDate(String strEndDate) {
		this.strEndDate = strEndDate;
	}

	public String getStrStartDate() {
		return strStartDate;
	}

	public void setStrStartDate(String strStartDate) {
		this.strStartDate = strStartDate;
	}

	/** Natural order: by entryDate, earliest first (callers sort ledgers into date order). */
	@Override
	public int compareTo(Object o) {
		// The cast of o is unchecked, so any argument that is not a SavingAccountInfo throws
		// ClassCastException. A null entryDate on either side throws NullPointerException. The
		// result is negative when this entry is earlier, zero on the same instant (time of day
		// included) and positive when later.
		return entryDate.compareTo(((SavingAccountInfo) o).entryDate);
	}
}
