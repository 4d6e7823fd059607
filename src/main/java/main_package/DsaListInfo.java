/*
 * Carries one row of a ledger-style listing, with amounts as doubles, identifiers and text as
 * strings, counters as ints, and a Date that alone decides ordering. Rows are filled through
 * setters and then sorted through compareTo. No field is validated or derived from another, so any
 * total or balance is whatever the caller stored.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;

public class DsaListInfo implements Serializable, Comparable<Object> {

	/**
	 * Fixed at 1 so serialized rows still read back after recompiling; Java serialization then
	 * gives defaults to fields missing from the stream.
	 */
	private static final long serialVersionUID = 1L;

	String address;
	double amount;
	String code;
	String commissionBase;
	String commission_type;
	double commission_value;
	double creditAmount;
	double debitAmount;
	String id;
	int maxEmi;
	String mobile;
	String name;
	String statusNullCheck;
	int emiNo;
	int sno;
	/**
	 * Sort key for compareTo; it must be set on every instance that takes part in a sort.
	 */
	Date date;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCommissionBase() {
		return commissionBase;
	}

	public void setCommissionBase(String commissionBase) {
		this.commissionBase = commissionBase;
	}

	public String getCommission_type() {
		return commission_type;
	}

	public void setCommission_type(String commission_type) {
		this.commission_type = commission_type;
	}

	public double getCommission_value() {
		return commission_value;
	}

	public void setCommission_value(double commission_value) {
		this.commission_value = commission_value;
	}

	public double getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(double creditAmount) {
		this.creditAmount = creditAmount;
	}

	public double getDebitAmount() {
		return debitAmount;
	}

	public void setDebitAmount(double debitAmount) {
		this.debitAmount = debitAmount;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getMaxEmi() {
		return maxEmi;
	}

	public void setMaxEmi(int maxEmi) {
		this.maxEmi = maxEmi;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatusNullCheck() {
		return statusNullCheck;
	}

	public void setStatusNullCheck(String statusNullCheck) {
		this.statusNullCheck = statusNullCheck;
	}

	public int getEmiNo() {
		return emiNo;
	}

	public void setEmiNo(int emiNo) {
		this.emiNo = emiNo;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	/** Natural order: by date, earliest first (callers sort ledgers into date order). */
	@Override
	public int compareTo(Object o) {
		// Throws ClassCastException for an argument that is not a DsaListInfo, and
		// NullPointerException when either date is null; equal dates give 0, so a stable sort such
		// as Collections.sort keeps those rows in their original order.
		return date.compareTo(((DsaListInfo) o).date);
	}
}
