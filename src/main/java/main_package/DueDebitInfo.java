/*
 * Holds one pending debit cheque row as filled by DataBaseMethods and read by DueChequeDebitBean:
 * what it pays, how much, which bank and cheque it uses, and some flags and charges for the view.
 * Plain properties with no checks or derived values.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;

public class DueDebitInfo implements Serializable {
	/**
	 * type selects the approval branch by exact string match. item_loan_fdr carries a loan number,
	 * RD/FD number or savings account number depending on type. amount is numeric text parsed at
	 * approval. bankId names the bank whose balance is reduced.
	 */
	String id, type, item_loan_fdr, amount, bankName, accNo, chequeNo, strChequeDate, bankId, shareHolderNo, bankBranch, promotorId;
	/**
	 * chequeDate becomes the default clearing date and the bounce expense's cheque date;
	 * strChequeDate is a separate text field that this class never keeps in step with it.
	 */
	Date chequeDate, incomeDate;
	int sno;
	/**
	 * Boolean flags default to false and the charges below to 0 until a setter runs.
	 */
	boolean show, disable;
	String entryDateStr, paymentMode, description;
	double prematurityCharge, stationaryCharge, otherCharge;

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getItem_loan_fdr() {
		return item_loan_fdr;
	}

	public void setItem_loan_fdr(String item_loan_fdr) {
		this.item_loan_fdr = item_loan_fdr;
	}

	/**
	 * Returns the text as stored; parsing and validation happen in the caller.
	 */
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

	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getStrChequeDate() {
		return strChequeDate;
	}

	public void setStrChequeDate(String strChequeDate) {
		this.strChequeDate = strChequeDate;
	}

	/**
	 * Returns the same Date object, so a caller that changes it also changes this row.
	 */
	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public String getEntryDateStr() {
		return entryDateStr;
	}

	public void setEntryDateStr(String entryDateStr) {
		this.entryDateStr = entryDateStr;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public Date getIncomeDate() {
		return incomeDate;
	}

	public void setIncomeDate(Date incomeDate) {
		this.incomeDate = incomeDate;
	}

	public double getPrematurityCharge() {
		return prematurityCharge;
	}

	public void setPrematurityCharge(double prematurityCharge) {
		this.prematurityCharge = prematurityCharge;
	}

	public double getStationaryCharge() {
		return stationaryCharge;
	}

	public void setStationaryCharge(double stationaryCharge) {
		this.stationaryCharge = stationaryCharge;
	}

	public double getOtherCharge() {
		return otherCharge;
	}

	public void setOtherCharge(double otherCharge) {
		this.otherCharge = otherCharge;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getPromotorId() {
		return promotorId;
	}

	public void setPromotorId(String promotorId) {
		this.promotorId = promotorId;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
