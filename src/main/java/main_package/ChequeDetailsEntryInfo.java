/*
 * Holds one cheque entry as a serializable JavaBean of eleven String fields: the loan and
 * shareholder numbers, the holder name, cheque number and two type values, the bank name, IFSC,
 * branch and account number, and an entry date. Every value, the date included, is kept as text
 * exactly as set, with no parsing or checks. Each getter returns what its setter last stored, or
 * null.
 */
package main_package;

import java.io.Serializable;

public class ChequeDetailsEntryInfo implements Serializable{
	
	/**
	 * Fixed so stored serialized entries stay readable after compatible edits to the class.
	 */
	private static final long serialVersionUID = 1L;
	
	private String sub_loan_no;
	private String cheque_holder_name;
	private String cheque_type1;
	private String cheque_type2;
	private String cheque_no;
	private String bank_name;
	private String bank_Ifsc;
	private String bank_branch;
	/**
	 * Kept as a String, so any date format the caller uses passes through unchanged; comparing two
	 * of these compares text, not calendar order.
	 */
	private String entry_date;
	private String shareholder_no;
	/**
	 * Unlike the other fields it is camelCase, so its expression-language property name is
	 * bankAccNo, with no underscores.
	 */
	private String bankAccNo;
	
	public String getSub_loan_no() {
		return sub_loan_no;
	}
	public void setSub_loan_no(String sub_loan_no) {
		this.sub_loan_no = sub_loan_no;
	}
	public String getCheque_holder_name() {
		return cheque_holder_name;
	}
	public void setCheque_holder_name(String cheque_holder_name) {
		this.cheque_holder_name = cheque_holder_name;
	}
	public String getCheque_type1() {
		return cheque_type1;
	}
	public void setCheque_type1(String cheque_type1) {
		this.cheque_type1 = cheque_type1;
	}
	public String getCheque_type2() {
		return cheque_type2;
	}
	public void setCheque_type2(String cheque_type2) {
		this.cheque_type2 = cheque_type2;
	}
	public String getCheque_no() {
		return cheque_no;
	}
	public void setCheque_no(String cheque_no) {
		this.cheque_no = cheque_no;
	}
	public String getBank_name() {
		return bank_name;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public String getBank_Ifsc() {
		return bank_Ifsc;
	}
	public void setBank_Ifsc(String bank_Ifsc) {
		this.bank_Ifsc = bank_Ifsc;
	}
	public String getBank_branch() {
		return bank_branch;
	}
	public void setBank_branch(String bank_branch) {
		this.bank_branch = bank_branch;
	}
	public String getEntry_date() {
		return entry_date;
	}
	public void setEntry_date(String entry_date) {
		this.entry_date = entry_date;
	}
	public String getShareholder_no() {
		return shareholder_no;
	}
	public void setShareholder_no(String shareholder_no) {
		this.shareholder_no = shareholder_no;
	}
	public String getBankAccNo() {
		return bankAccNo;
	}
	public void setBankAccNo(String bankAccNo) {
		this.bankAccNo = bankAccNo;
	}
	
}
