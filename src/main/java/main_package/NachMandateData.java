/*
 * Carries one mandate record: customer name and contacts, bank account and code, loan number,
 * several amounts, start and end dates, frequency and tenure, callback and redirect addresses,
 * reference and subscription identifiers, umrn, status, an rd link, and entry and update
 * timestamps. Every accessor stores or returns the value unchanged, so the object is a passive
 * holder that callers fill. Dates use three types (java.sql.Date, java.util.Date and Timestamp),
 * and some times are kept as text, so callers must convert between them.
 */
package main_package;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class NachMandateData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Written fully qualified because the bare name Date refers to the imported java.util.Date in
	 * this file; startDate uses the same type.
	 */
	java.sql.Date endDate;
	/**
	 * Typed java.util.Date, not java.sql.Date like startDate and endDate. Nothing here checks that
	 * it falls between them.
	 */
	Date nachDate;
	java.sql.Date startDate;
	/**
	 * time and paymentReceivedAt are plain strings whose format is set by whoever fills them.
	 */
	String time;
	String accountNumber;
	/**
	 * amount, collectionAmount, dueEmiAmount, emiAmount, mandateAmount and rdAmount are
	 * independent doubles. None is computed from another here, so a due amount is not reduced when
	 * collectionAmount is set.
	 */
	double amount;
	String authType;
	String bankCode;
	/**
	 * callbackUrl and redirectUrl are stored as given, with no format check.
	 */
	String callbackUrl;
	double collectionAmount;
	String customerName;
	String description;
	double dueEmiAmount;
	String email;
	double emiAmount;
	Timestamp entryDate;
	String frequency;
	/**
	 * A primitive int id, unlike the String ids elsewhere in this package; when unset it reads as
	 * 0.
	 */
	int id;
	String ifsc;
	String loanNo;
	double mandateAmount;
	String merchantTrxnRefId;
	String mobile;
	String paymentReceivedAt;
	String planType;
	double rdAmount;
	/**
	 * Defaults to false and is not tied to rdNumber or rdAmount, so a record can hold an rd number
	 * while still reporting false.
	 */
	boolean rdConnected;
	String rdNumber;
	String redirectUrl;
	/**
	 * Defaults to 0 and is separate from id.
	 */
	int sno;
	/**
	 * Free text. The class defines no allowed values, so comparisons must match the exact strings
	 * the rest of the program writes.
	 */
	String status;
	String subscriptionId;
	String tenure;
	String umrn;
	/**
	 * entryDate and updatedAt are never stamped automatically; callers must set updatedAt on each
	 * change themselves.
	 */
	Timestamp updatedAt;
	String userId;

	/**
	 * Returns the stored date object itself, so mutating it changes this record; the same holds
	 * for every date and timestamp getter here.
	 */
	public java.sql.Date getEndDate() {
		return endDate;
	}

	public void setEndDate(java.sql.Date endDate) {
		this.endDate = endDate;
	}

	public Date getNachDate() {
		return nachDate;
	}

	public void setNachDate(Date nachDate) {
		this.nachDate = nachDate;
	}

	public java.sql.Date getStartDate() {
		return startDate;
	}

	public void setStartDate(java.sql.Date startDate) {
		this.startDate = startDate;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getAuthType() {
		return authType;
	}

	public void setAuthType(String authType) {
		this.authType = authType;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public double getCollectionAmount() {
		return collectionAmount;
	}

	public void setCollectionAmount(double collectionAmount) {
		this.collectionAmount = collectionAmount;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public double getDueEmiAmount() {
		return dueEmiAmount;
	}

	public void setDueEmiAmount(double dueEmiAmount) {
		this.dueEmiAmount = dueEmiAmount;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public Timestamp getEntryDate() {
		return entryDate;
	}

	public void setEntryDate(Timestamp entryDate) {
		this.entryDate = entryDate;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIfsc() {
		return ifsc;
	}

	public void setIfsc(String ifsc) {
		this.ifsc = ifsc;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public double getMandateAmount() {
		return mandateAmount;
	}

	public void setMandateAmount(double mandateAmount) {
		this.mandateAmount = mandateAmount;
	}

	public String getMerchantTrxnRefId() {
		return merchantTrxnRefId;
	}

	public void setMerchantTrxnRefId(String merchantTrxnRefId) {
		this.merchantTrxnRefId = merchantTrxnRefId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPaymentReceivedAt() {
		return paymentReceivedAt;
	}

	public void setPaymentReceivedAt(String paymentReceivedAt) {
		this.paymentReceivedAt = paymentReceivedAt;
	}

	public String getPlanType() {
		return planType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public double getRdAmount() {
		return rdAmount;
	}

	public void setRdAmount(double rdAmount) {
		this.rdAmount = rdAmount;
	}

	public boolean isRdConnected() {
		return rdConnected;
	}

	public void setRdConnected(boolean rdConnected) {
		this.rdConnected = rdConnected;
	}

	public String getRdNumber() {
		return rdNumber;
	}

	public void setRdNumber(String rdNumber) {
		this.rdNumber = rdNumber;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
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

	public String getSubscriptionId() {
		return subscriptionId;
	}

	public void setSubscriptionId(String subscriptionId) {
		this.subscriptionId = subscriptionId;
	}

	public String getTenure() {
		return tenure;
	}

	public void setTenure(String tenure) {
		this.tenure = tenure;
	}

	public String getUmrn() {
		return umrn;
	}

	public void setUmrn(String umrn) {
		this.umrn = umrn;
	}

	public Timestamp getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Timestamp updatedAt) {
		this.updatedAt = updatedAt;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
