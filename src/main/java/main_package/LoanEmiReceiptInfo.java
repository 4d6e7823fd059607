/*
 * Holds one installment receipt for a loan: installment number, amount, interest and penalty,
 * payment mode with cheque or transfer-bank details, receipt number, status and a deletion flag.
 * Accessors store and return each value unchanged and never check or derive anything. Several
 * values appear twice, once as a typed value and once as a string, and the class never converts
 * between the two.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;

public class LoanEmiReceiptInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * amount, interestAmount and penalty are stored separately. No method sums them, so any total
	 * must be computed by the caller.
	 */
	double amount;
	String bank_name;
	Date chq_date;
	String chq_no;
	/**
	 * emiNo and emiNoStr are independent; emiNo reads 0 when unset while emiNoStr stays null.
	 */
	int emiNo;
	String emiNoStr;
	String id;
	double interestAmount;
	String loanNo;
	String loanType;
	/**
	 * pay_date and strPayDate are not kept in step; setting one leaves the other unchanged.
	 */
	Date pay_date;
	String pay_mode;
	double penalty;
	String receipt_no;
	String status;
	String strPayDate;
	String transferBank;
	/**
	 * Starts false and changes only through setDisableDelete; the class itself never sets it.
	 */
	boolean disableDelete;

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

	/**
	 * Returns the stored Date object itself, so mutating it changes this receipt; getPay_date
	 * behaves the same way.
	 */
	public Date getChq_date() {
		return chq_date;
	}

	public void setChq_date(Date chq_date) {
		this.chq_date = chq_date;
	}

	public String getChq_no() {
		return chq_no;
	}

	public void setChq_no(String chq_no) {
		this.chq_no = chq_no;
	}

	public int getEmiNo() {
		return emiNo;
	}

	public void setEmiNo(int emiNo) {
		this.emiNo = emiNo;
	}

	public String getEmiNoStr() {
		return emiNoStr;
	}

	public void setEmiNoStr(String emiNoStr) {
		this.emiNoStr = emiNoStr;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public double getInterestAmount() {
		return interestAmount;
	}

	public void setInterestAmount(double interestAmount) {
		this.interestAmount = interestAmount;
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

	public Date getPay_date() {
		return pay_date;
	}

	public void setPay_date(Date pay_date) {
		this.pay_date = pay_date;
	}

	public String getPay_mode() {
		return pay_mode;
	}

	public void setPay_mode(String pay_mode) {
		this.pay_mode = pay_mode;
	}

	public double getPenalty() {
		return penalty;
	}

	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}

	public String getReceipt_no() {
		return receipt_no;
	}

	public void setReceipt_no(String receipt_no) {
		this.receipt_no = receipt_no;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStrPayDate() {
		return strPayDate;
	}

	public void setStrPayDate(String strPayDate) {
		this.strPayDate = strPayDate;
	}

	public String getTransferBank() {
		return transferBank;
	}

	public void setTransferBank(String transferBank) {
		this.transferBank = transferBank;
	}

	public boolean isDisableDelete() {
		return disableDelete;
	}

	public void setDisableDelete(boolean disableDelete) {
		this.disableDelete = disableDelete;
	}
}
