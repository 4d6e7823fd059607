/*
 * Carries a bank's details (name, branch, address, account number) together with an amount, an
 * entry date, a status and a transfer bank id, as a serializable bean in which each setter stores
 * only its own value.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;

public class BankInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	String acc_no;
	String address;
	double amount;
	/**
	 * DataBaseMethodTaheer.fetchBankInfo fills both bankId and id from the same bank_table id
	 * column, so in the records it builds the two are equal.
	 */
	String bankId;
	String bank_branch;
	String bank_name;
	String description;
	/**
	 * entry_date is a java.util.Date, which keeps the time of day too, unlike the java.sql.Date
	 * fields of the other beans here.
	 */
	Date entry_date;
	String id;
	String status;
	String transferBankId;

	public String getAcc_no() {
		return acc_no;
	}

	public void setAcc_no(String acc_no) {
		this.acc_no = acc_no;
	}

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

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBank_branch() {
		return bank_branch;
	}

	public void setBank_branch(String bank_branch) {
		this.bank_branch = bank_branch;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Date getEntry_date() {
		return entry_date;
	}

	public void setEntry_date(Date entry_date) {
		this.entry_date = entry_date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTransferBankId() {
		return transferBankId;
	}

	public void setTransferBankId(String transferBankId) {
		this.transferBankId = transferBankId;
	}
}
