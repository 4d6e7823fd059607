/*
 * Holds one row of a trial-balance style report as a serializable bean whose public accessors only
 * store and return package-private fields. Amounts come as opening, movement, balance and closing
 * values split into Dr and Cr sides, and most have a text twin such as openingDrStr or debitStr.
 * No code here computes one value from another, so whoever fills the row must set each number and
 * its text form.
 */
package main_package;

import java.io.Serializable;
import java.sql.Date;

public class TrialInfo implements Serializable {
	/**
	 * branchName is declared ahead of the other fields but is an ordinary field, reached through
	 * getBranchName and setBranchName at the end of the class.
	 */
	String branchName;


	private static final long serialVersionUID = 1L;

	String assetsHead;
	/**
	 * balance is kept apart from balanceDr and balanceCr, and nothing here keeps it equal to their
	 * difference.
	 */
	double balance;
	double balanceCr;
	double balanceDr;
	String category;
	double closingCr;
	double closingDr;
	double credit;
	double debit;
	int id;
	String liabilitiesHead;
	double openingCr;
	double openingDr;
	String particular;
	/**
	 * trDate is java.sql.Date, so a java.util.Date must be converted before setTrDate accepts it,
	 * e.g. new java.sql.Date(d.getTime()). strDate is its separate text form.
	 */
	Date trDate;
	double amount;
	/**
	 * creditInto and debitFrom are free text stored beside amount; nothing here checks them.
	 */
	String creditInto;
	String debitFrom;
	/**
	 * isDisLedgerBtn is the boolean getter form, which JavaBeans and EL read as the property
	 * disLedgerBtn.
	 */
	boolean disLedgerBtn;
	int sno;
	String status;
	String strDate;
	/**
	 * These strings are held apart from the doubles of the same names. Setting openingDr, for
	 * example, leaves openingDrStr as it was.
	 */
	String openingDrStr;
	String openingCrStr;
	String debitStr;
	String creditStr;
	String balanceDrStr;
	String balanceCrStr;

	public String getAssetsHead() {
		return assetsHead;
	}

	public void setAssetsHead(String assetsHead) {
		this.assetsHead = assetsHead;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getBalanceCr() {
		return balanceCr;
	}

	public void setBalanceCr(double balanceCr) {
		this.balanceCr = balanceCr;
	}

	public double getBalanceDr() {
		return balanceDr;
	}

	public void setBalanceDr(double balanceDr) {
		this.balanceDr = balanceDr;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public double getClosingCr() {
		return closingCr;
	}

	public void setClosingCr(double closingCr) {
		this.closingCr = closingCr;
	}

	public double getClosingDr() {
		return closingDr;
	}

	public void setClosingDr(double closingDr) {
		this.closingDr = closingDr;
	}

	public double getCredit() {
		return credit;
	}

	public void setCredit(double credit) {
		this.credit = credit;
	}

	public double getDebit() {
		return debit;
	}

	public void setDebit(double debit) {
		this.debit = debit;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getLiabilitiesHead() {
		return liabilitiesHead;
	}

	public void setLiabilitiesHead(String liabilitiesHead) {
		this.liabilitiesHead = liabilitiesHead;
	}

	public double getOpeningCr() {
		return openingCr;
	}

	public void setOpeningCr(double openingCr) {
		this.openingCr = openingCr;
	}

	public double getOpeningDr() {
		return openingDr;
	}

	public void setOpeningDr(double openingDr) {
		this.openingDr = openingDr;
	}

	public String getParticular() {
		return particular;
	}

	public void setParticular(String particular) {
		this.particular = particular;
	}

	public Date getTrDate() {
		return trDate;
	}

	public void setTrDate(Date trDate) {
		this.trDate = trDate;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getCreditInto() {
		return creditInto;
	}

	public void setCreditInto(String creditInto) {
		this.creditInto = creditInto;
	}

	public String getDebitFrom() {
		return debitFrom;
	}

	public void setDebitFrom(String debitFrom) {
		this.debitFrom = debitFrom;
	}

	public boolean isDisLedgerBtn() {
		return disLedgerBtn;
	}

	public void setDisLedgerBtn(boolean disLedgerBtn) {
		this.disLedgerBtn = disLedgerBtn;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public String getOpeningDrStr() {
		return openingDrStr;
	}

	public void setOpeningDrStr(String openingDrStr) {
		this.openingDrStr = openingDrStr;
	}

	public String getOpeningCrStr() {
		return openingCrStr;
	}

	public void setOpeningCrStr(String openingCrStr) {
		this.openingCrStr = openingCrStr;
	}

	public String getDebitStr() {
		return debitStr;
	}

	public void setDebitStr(String debitStr) {
		this.debitStr = debitStr;
	}

	public String getCreditStr() {
		return creditStr;
	}

	public void setCreditStr(String creditStr) {
		this.creditStr = creditStr;
	}

	public String getBalanceDrStr() {
		return balanceDrStr;
	}

	public void setBalanceDrStr(String balanceDrStr) {
		this.balanceDrStr = balanceDrStr;
	}

	public String getBalanceCrStr() {
		return balanceCrStr;
	}

	public void setBalanceCrStr(String balanceCrStr) {
		this.balanceCrStr = balanceCrStr;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
}
