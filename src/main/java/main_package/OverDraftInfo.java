/*
 * Holds one combined record of a borrower's profile and a credit line's state. The profile covers
 * identity, contact, employment and income details with bank data and verification flags. The
 * credit line covers the sanction limit and the utilized, due, penalty and interest figures, plus
 * one installment or transaction with its number, dates, amounts, mode and remarks. Each field has
 * a getter and setter that store or return it unchanged. Dates are held only as preformatted
 * strings, so ordering or arithmetic on them requires parsing first.
 */
package main_package;

import java.io.Serializable;

public class OverDraftInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * customerId, id, loanNo and txnNo are separate identifiers; none is derived from another.
	 */
	String customerId;
	/**
	 * emiAmount, interestAmount, principalAmount and paidAmount are independent. The class never
	 * checks that principal plus interest equals the installment.
	 */
	double emiAmount;
	String emiDateStr;
	/**
	 * installmentNo and term are ints defaulting to 0, and no check keeps installmentNo within
	 * term.
	 */
	int installmentNo;
	double interestAmount;
	double interestDue;
	String loanNo;
	double paidAmount;
	String payMode;
	double principalAmount;
	/**
	 * Kept as text while principalAmount is a double, so the two can disagree, and the string
	 * cannot be summed without parsing.
	 */
	String principalBalanceStr;
	String remarks;
	String status;
	int term;
	/**
	 * Like emiDateStr, dueDateStr, dobStr and applicationDateStr, this is a date held only as a
	 * string whose format is chosen by the code that sets it.
	 */
	String txnDateStr;
	String txnNo;
	/**
	 * No check keeps utilizedAmount at or below sanctionLimit. A caller wanting the remaining
	 * limit must compute sanctionLimit minus utilizedAmount; for example, 50000 minus 32000 gives
	 * 18000.
	 */
	double utilizedAmount;
	String aadhaarNumber;
	/**
	 * The flag is spelled aadhar while the number field is aadhaarNumber; the accessors follow
	 * each spelling, isAadharVerified and getAadhaarNumber.
	 */
	boolean aadharVerified;
	String accountNo;
	String address;
	String applicationDateStr;
	String bankIfsc;
	String bankName;
	/**
	 * A second String beside status. The class does not derive either one from the other or from
	 * daysOutstanding.
	 */
	String colorStatus;
	/**
	 * An int count set by the caller; the class does not compute it from dueDateStr.
	 */
	int daysOutstanding;
	String dobStr;
	double dueAmount;
	String dueDateStr;
	String email;
	String employmentType;
	/**
	 * fees and penaltyAmount are separate doubles and are not added into dueAmount here.
	 */
	double fees;
	/**
	 * An int here, while NachMandateData keeps frequency as a String, so values cannot pass
	 * between the two without conversion.
	 */
	int frequency;
	String gender;
	String id;
	/**
	 * Whole numbers only: a rate such as 12.5 cannot be stored and must be rounded or cast by the
	 * caller first.
	 */
	int interestRate;
	String mobile;
	/**
	 * monthlyIncome is not compared with sanctionLimit or any other amount inside this class.
	 */
	double monthlyIncome;
	String name;
	String orgName;
	String panNo;
	/**
	 * panVerified and aadharVerified default to false and change only through their setters;
	 * nothing here checks panNo or aadhaarNumber.
	 */
	boolean panVerified;
	double penaltyAmount;
	/**
	 * A String, not image data; the class holds whatever text the caller supplies.
	 */
	String photo;
	String pinCode;
	/**
	 * renPay and renLoan are independent booleans that start false and change only through their
	 * setters.
	 */
	boolean renPay;
	double sanctionLimit;
	boolean renLoan;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public String getEmiDateStr() {
		return emiDateStr;
	}

	public void setEmiDateStr(String emiDateStr) {
		this.emiDateStr = emiDateStr;
	}

	public int getInstallmentNo() {
		return installmentNo;
	}

	public void setInstallmentNo(int installmentNo) {
		this.installmentNo = installmentNo;
	}

	public double getInterestAmount() {
		return interestAmount;
	}

	public void setInterestAmount(double interestAmount) {
		this.interestAmount = interestAmount;
	}

	public double getInterestDue() {
		return interestDue;
	}

	public void setInterestDue(double interestDue) {
		this.interestDue = interestDue;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public double getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public double getPrincipalAmount() {
		return principalAmount;
	}

	public void setPrincipalAmount(double principalAmount) {
		this.principalAmount = principalAmount;
	}

	public String getPrincipalBalanceStr() {
		return principalBalanceStr;
	}

	public void setPrincipalBalanceStr(String principalBalanceStr) {
		this.principalBalanceStr = principalBalanceStr;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public int getTerm() {
		return term;
	}

	public void setTerm(int term) {
		this.term = term;
	}

	public String getTxnDateStr() {
		return txnDateStr;
	}

	public void setTxnDateStr(String txnDateStr) {
		this.txnDateStr = txnDateStr;
	}

	public String getTxnNo() {
		return txnNo;
	}

	public void setTxnNo(String txnNo) {
		this.txnNo = txnNo;
	}

	public double getUtilizedAmount() {
		return utilizedAmount;
	}

	public void setUtilizedAmount(double utilizedAmount) {
		this.utilizedAmount = utilizedAmount;
	}

	public String getAadhaarNumber() {
		return aadhaarNumber;
	}

	public void setAadhaarNumber(String aadhaarNumber) {
		this.aadhaarNumber = aadhaarNumber;
	}

	public boolean isAadharVerified() {
		return aadharVerified;
	}

	public void setAadharVerified(boolean aadharVerified) {
		this.aadharVerified = aadharVerified;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getApplicationDateStr() {
		return applicationDateStr;
	}

	public void setApplicationDateStr(String applicationDateStr) {
		this.applicationDateStr = applicationDateStr;
	}

	public String getBankIfsc() {
		return bankIfsc;
	}

	public void setBankIfsc(String bankIfsc) {
		this.bankIfsc = bankIfsc;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getColorStatus() {
		return colorStatus;
	}

	public void setColorStatus(String colorStatus) {
		this.colorStatus = colorStatus;
	}

	public int getDaysOutstanding() {
		return daysOutstanding;
	}

	public void setDaysOutstanding(int daysOutstanding) {
		this.daysOutstanding = daysOutstanding;
	}

	public String getDobStr() {
		return dobStr;
	}

	public void setDobStr(String dobStr) {
		this.dobStr = dobStr;
	}

	public double getDueAmount() {
		return dueAmount;
	}

	public void setDueAmount(double dueAmount) {
		this.dueAmount = dueAmount;
	}

	public String getDueDateStr() {
		return dueDateStr;
	}

	public void setDueDateStr(String dueDateStr) {
		this.dueDateStr = dueDateStr;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmploymentType() {
		return employmentType;
	}

	public void setEmploymentType(String employmentType) {
		this.employmentType = employmentType;
	}

	public double getFees() {
		return fees;
	}

	public void setFees(double fees) {
		this.fees = fees;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(int interestRate) {
		this.interestRate = interestRate;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public double getMonthlyIncome() {
		return monthlyIncome;
	}

	public void setMonthlyIncome(double monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public boolean isPanVerified() {
		return panVerified;
	}

	public void setPanVerified(boolean panVerified) {
		this.panVerified = panVerified;
	}

	public double getPenaltyAmount() {
		return penaltyAmount;
	}

	public void setPenaltyAmount(double penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public boolean isRenPay() {
		return renPay;
	}

	public void setRenPay(boolean renPay) {
		this.renPay = renPay;
	}

	public double getSanctionLimit() {
		return sanctionLimit;
	}

	public void setSanctionLimit(double sanctionLimit) {
		this.sanctionLimit = sanctionLimit;
	}

	public boolean isRenLoan() {
		return renLoan;
	}

	public void setRenLoan(boolean renLoan) {
		this.renLoan = renLoan;
	}
}
