/*
 * Holds one report row as a serializable bean. It has fields for a dated entry (date, dateStr,
 * debitAmount, creditAmount, balance), for receipt details (receiptNo, payMode, reference, remark)
 * and for summary counts and totals. Every accessor only stores or returns a package-private
 * field, and no sum, net or total is computed here. Any field a caller leaves unset keeps Java's
 * default: 0 for numbers, false for booleans, and null for strings and dates. Rows order by date
 * through compareTo.
 */
package other_package;

import java.io.Serializable;
import java.util.Date;

public class ReportInfo implements Serializable, Comparable<Object> {
	/**
	 * applicantName is declared apart from the block below but is an ordinary field, read through
	 * getApplicantName near the end of the class.
	 */
	String applicantName;

	/**
	 * sno and sNo below are two separate int fields. getSno and setSno form the bean property sno,
	 * while getsNo and setsNo form the property sNo. As a result, the EL expressions #{row.sno}
	 * and #{row.sNo} read different values, and the row must have the one its page reads set.
	 */
	int sno;


	private static final long serialVersionUID = 1L;

	String accountNo;
	double amount;
	double balance;
	/**
	 * The bw fields (bwI, bwP, bwNo, bwTot) form one group, matched by the new, old and net
	 * groups. Each is an independent double, and nothing here makes netTot or netP equal to any
	 * combination of the others.
	 */
	double bwI;
	double bwNo;
	double bwP;
	double creditAmount;
	/**
	 * date is java.util.Date and is the only field compareTo uses. dateStr is separate text that
	 * setDate does not update.
	 */
	Date date;
	String dateStr;
	double debitAmount;
	String dsaCode;
	String id;
	double netI;
	double netP;
	double newI;
	/**
	 * newNo, oldNo, bwNo and netNo are doubles, although other counts such as newMember and
	 * totalActiveLoan are ints. A count of 3 set here reads back as 3.0 and prints that way if not
	 * formatted.
	 */
	double newNo;
	double newP;
	double oldI;
	double oldNo;
	double oldP;
	String payMode;
	String shareHolderNo;
	String status;
	/**
	 * submittedToBank is a String rather than a boolean, so any test on it is a text comparison
	 * made by the caller.
	 */
	String submittedToBank;
	/**
	 * totalActiveGL, totalActivePL and totalActiveSL are separate from totalActiveLoan, and
	 * nothing here keeps totalActiveLoan equal to their sum.
	 */
	int totalActiveGL;
	int totalActivePL;
	int totalActiveSL;
	int sNo;
	String name;
	double netTot;
	int newLoanDisburse;
	int newMember;
	String paidStatus;
	String receiptNo;
	String reference;
	String remark;
	double oldTot;
	double bwTot;
	double newTot;
	double netNo;
	int newDeposit;
	int newLoanCompleted;
	/**
	 * receiveLoanAmount and receiveSavingAmount are separate from amount, creditAmount and
	 * debitAmount; each summary figure is set on its own.
	 */
	double receiveLoanAmount;
	double receiveSavingAmount;
	int totalActiveLoan;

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

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public double getBwI() {
		return bwI;
	}

	public void setBwI(double bwI) {
		this.bwI = bwI;
	}

	public double getBwNo() {
		return bwNo;
	}

	public void setBwNo(double bwNo) {
		this.bwNo = bwNo;
	}

	public double getBwP() {
		return bwP;
	}

	public void setBwP(double bwP) {
		this.bwP = bwP;
	}

	public double getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(double creditAmount) {
		this.creditAmount = creditAmount;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public String getDateStr() {
		return dateStr;
	}

	public void setDateStr(String dateStr) {
		this.dateStr = dateStr;
	}

	public double getDebitAmount() {
		return debitAmount;
	}

	public void setDebitAmount(double debitAmount) {
		this.debitAmount = debitAmount;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public double getNetI() {
		return netI;
	}

	public void setNetI(double netI) {
		this.netI = netI;
	}

	public double getNetP() {
		return netP;
	}

	public void setNetP(double netP) {
		this.netP = netP;
	}

	public double getNewI() {
		return newI;
	}

	public void setNewI(double newI) {
		this.newI = newI;
	}

	public double getNewNo() {
		return newNo;
	}

	public void setNewNo(double newNo) {
		this.newNo = newNo;
	}

	public double getNewP() {
		return newP;
	}

	public void setNewP(double newP) {
		this.newP = newP;
	}

	public double getOldI() {
		return oldI;
	}

	public void setOldI(double oldI) {
		this.oldI = oldI;
	}

	public double getOldNo() {
		return oldNo;
	}

	public void setOldNo(double oldNo) {
		this.oldNo = oldNo;
	}

	public double getOldP() {
		return oldP;
	}

	public void setOldP(double oldP) {
		this.oldP = oldP;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSubmittedToBank() {
		return submittedToBank;
	}

	public void setSubmittedToBank(String submittedToBank) {
		this.submittedToBank = submittedToBank;
	}

	public int getTotalActiveGL() {
		return totalActiveGL;
	}

	public void setTotalActiveGL(int totalActiveGL) {
		this.totalActiveGL = totalActiveGL;
	}

	public int getTotalActivePL() {
		return totalActivePL;
	}

	public void setTotalActivePL(int totalActivePL) {
		this.totalActivePL = totalActivePL;
	}

	public int getTotalActiveSL() {
		return totalActiveSL;
	}

	public void setTotalActiveSL(int totalActiveSL) {
		this.totalActiveSL = totalActiveSL;
	}

	/**
	 * This is the bean property sNo, backed by the field sNo, not sno.
	 */
	public int getsNo() {
		return sNo;
	}

	public void setsNo(int sNo) {
		this.sNo = sNo;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getNetTot() {
		return netTot;
	}

	public void setNetTot(double netTot) {
		this.netTot = netTot;
	}

	public int getNewLoanDisburse() {
		return newLoanDisburse;
	}

	public void setNewLoanDisburse(int newLoanDisburse) {
		this.newLoanDisburse = newLoanDisburse;
	}

	public int getNewMember() {
		return newMember;
	}

	public void setNewMember(int newMember) {
		this.newMember = newMember;
	}

	public String getPaidStatus() {
		return paidStatus;
	}

	public void setPaidStatus(String paidStatus) {
		this.paidStatus = paidStatus;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public String getReference() {
		return reference;
	}

	public void setReference(String reference) {
		this.reference = reference;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public double getOldTot() {
		return oldTot;
	}

	public void setOldTot(double oldTot) {
		this.oldTot = oldTot;
	}

	public double getBwTot() {
		return bwTot;
	}

	public void setBwTot(double bwTot) {
		this.bwTot = bwTot;
	}

	public double getNewTot() {
		return newTot;
	}

	public void setNewTot(double newTot) {
		this.newTot = newTot;
	}

	public double getNetNo() {
		return netNo;
	}

	public void setNetNo(double netNo) {
		this.netNo = netNo;
	}

	public int getNewDeposit() {
		return newDeposit;
	}

	public void setNewDeposit(int newDeposit) {
		this.newDeposit = newDeposit;
	}

	public int getNewLoanCompleted() {
		return newLoanCompleted;
	}

	public void setNewLoanCompleted(int newLoanCompleted) {
		this.newLoanCompleted = newLoanCompleted;
	}

	public double getReceiveLoanAmount() {
		return receiveLoanAmount;
	}

	public void setReceiveLoanAmount(double receiveLoanAmount) {
		this.receiveLoanAmount = receiveLoanAmount;
	}

	public double getReceiveSavingAmount() {
		return receiveSavingAmount;
	}

	public void setReceiveSavingAmount(double receiveSavingAmount) {
		this.receiveSavingAmount = receiveSavingAmount;
	}

	public int getTotalActiveLoan() {
		return totalActiveLoan;
	}

	public void setTotalActiveLoan(int totalActiveLoan) {
		this.totalActiveLoan = totalActiveLoan;
	}

	/** Natural order: by date, earliest first (callers sort ledgers into date order). */
	@Override
	public int compareTo(Object o) {
		// The cast of o is unchecked, so a non-ReportInfo argument throws ClassCastException, and
		// a null date on either row throws NullPointerException. An earlier row gives a negative
		// result. Two rows at the same instant give 0, so a stable sort keeps their insertion
		// order.
		return date.compareTo(((ReportInfo) o).date);
	}

	/**
	 * This is the property sno, backed by the lower-case field, which is distinct from sNo.
	 */
	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public String getApplicantName() {
		return applicantName;
	}

	public void setApplicantName(String applicantName) {
		this.applicantName = applicantName;
	}
}
