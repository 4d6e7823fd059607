/*
 * Holds one payment receipt: amount and penalty, payment mode, cheque number and dates, bank and
 * transfer bank, receipt number, status and user number. Each value sits behind a getter and
 * setter that store it unchanged. Field names mix underscore and camel case, and the accessor
 * names copy each form exactly.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;

public class PaymentReceiptInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * amount and penalty are separate doubles. No method adds them, so a receipt total is the
	 * caller's sum; for example, 1000 plus 50 gives 1050.
	 */
	double amount;
	String bank_name;
	String cheque_no;
	/**
	 * date and cheque_date are both java.util.Date and unrelated. The getters return the stored
	 * objects themselves, so changing a returned date changes this record.
	 */
	Date date;
	String id;
	String payment_mode;
	double penalty;
	String receiptNo;
	String status;
	String transferBank;
	String user_no;
	Date cheque_date;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getCheque_no() {
		return cheque_no;
	}

	public void setCheque_no(String cheque_no) {
		this.cheque_no = cheque_no;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPayment_mode() {
		return payment_mode;
	}

	public void setPayment_mode(String payment_mode) {
		this.payment_mode = payment_mode;
	}

	public double getPenalty() {
		return penalty;
	}

	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTransferBank() {
		return transferBank;
	}

	public void setTransferBank(String transferBank) {
		this.transferBank = transferBank;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public Date getCheque_date() {
		return cheque_date;
	}

	public void setCheque_date(Date cheque_date) {
		this.cheque_date = cheque_date;
	}
}
