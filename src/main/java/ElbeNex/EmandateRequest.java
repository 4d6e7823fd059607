/*
 * Holds one mandate request as a serializable bean: private fields with plain getters and setters
 * and no logic of its own. Customer details appear twice, once as plain fields and once as
 * enc-prefixed ones. The two amounts are BigDecimal, while dates, timestamps and terms are
 * strings. Nothing here keeps related fields in step, so whoever fills the bean must set checkSum,
 * the enc values and the status fields to agree with the rest.
 */
package ElbeNex;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One HDFC e-mandate request (a row of hdfc_emandates): the customer's plain and encrypted details,
 * the mandate's dates, amounts, frequency and sequence, the operation asked for and its checksum.
 */
public class EmandateRequest implements Serializable {

	/**
	 * Fixed at 1 so a serialized request stays readable after compatible changes to the fields.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A boxed Long, so it can be null, unlike a primitive, which would read 0 when unset.
	 */
	private Long id;
	private String branchId;
	private String userId;
	private String loanNo;
	private String msgId;
	private String umrn;
	private String refId;
	private String customerName;
	private String customerMobile;
	private String customerEmail;
	/**
	 * The plain account number; its enc counterpart below is set separately and is never derived
	 * from it here.
	 */
	private String customerAccountNo;
	/**
	 * The enc fields are opaque text to this class; no setter encrypts or decrypts anything.
	 */
	private String encCustomerName;
	private String encCustomerMobile;
	private String encCustomerEmail;
	private String encCustomerAccountNo;
	private String encShortCode;
	private String encUtilCode;
	private String utilCode;
	private String customerInstructedMemberId;
	private String bankCode;
	/**
	 * Dates are kept as text, so no format is checked and an invalid date is stored as given.
	 */
	private String customerStartDate;
	private String customerExpiryDate;
	/**
	 * BigDecimal keeps the exact decimal, but 100 and 100.00 print differently, so if an amount is
	 * written into checksum text its scale changes the digest.
	 */
	private BigDecimal customerDebitAmount;
	private BigDecimal customerMaxAmount;
	private String customerDebitFrequency;
	private String customerSequenceType;
	private String channel;
	private String mandateReqType;
	/**
	 * Stored as set; changing an amount, a date or the account afterwards does not refresh it, so
	 * it must be set again after those fields.
	 */
	private String checkSum;
	/**
	 * The filler fields are carried as opaque strings; this class never reads or sets them itself.
	 */
	private String filler5;
	private String filler6;
	private String filler9;
	private String filler10;
	/**
	 * Status and error fields are free text; no fixed set of values is enforced here.
	 */
	private String status;
	private String errorCode;
	private String errorMessage;
	/**
	 * Timestamps are text as well, and nothing in this class fills createdAt or updatedAt.
	 */
	private String createdAt;
	private String updatedAt;
	/**
	 * Terms is a string, not a number, so any count must be parsed by the caller.
	 */
	private String terms;
	private String repaymentSchedule;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getBranchId() {
		return branchId;
	}

	public void setBranchId(String branchId) {
		this.branchId = branchId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getUmrn() {
		return umrn;
	}

	public void setUmrn(String umrn) {
		this.umrn = umrn;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getCustomerMobile() {
		return customerMobile;
	}

	public void setCustomerMobile(String customerMobile) {
		this.customerMobile = customerMobile;
	}

	public String getCustomerEmail() {
		return customerEmail;
	}

	public void setCustomerEmail(String customerEmail) {
		this.customerEmail = customerEmail;
	}

	public String getCustomerAccountNo() {
		return customerAccountNo;
	}

	public void setCustomerAccountNo(String customerAccountNo) {
		this.customerAccountNo = customerAccountNo;
	}

	public String getEncCustomerName() {
		return encCustomerName;
	}

	public void setEncCustomerName(String encCustomerName) {
		this.encCustomerName = encCustomerName;
	}

	public String getEncCustomerMobile() {
		return encCustomerMobile;
	}

	public void setEncCustomerMobile(String encCustomerMobile) {
		this.encCustomerMobile = encCustomerMobile;
	}

	public String getEncCustomerEmail() {
		return encCustomerEmail;
	}

	public void setEncCustomerEmail(String encCustomerEmail) {
		this.encCustomerEmail = encCustomerEmail;
	}

	public String getEncCustomerAccountNo() {
		return encCustomerAccountNo;
	}

	public void setEncCustomerAccountNo(String encCustomerAccountNo) {
		this.encCustomerAccountNo = encCustomerAccountNo;
	}

	public String getEncShortCode() {
		return encShortCode;
	}

	public void setEncShortCode(String encShortCode) {
		this.encShortCode = encShortCode;
	}

	public String getEncUtilCode() {
		return encUtilCode;
	}

	public void setEncUtilCode(String encUtilCode) {
		this.encUtilCode = encUtilCode;
	}

	public String getUtilCode() {
		return utilCode;
	}

	public void setUtilCode(String utilCode) {
		this.utilCode = utilCode;
	}

	public String getCustomerInstructedMemberId() {
		return customerInstructedMemberId;
	}

	public void setCustomerInstructedMemberId(String customerInstructedMemberId) {
		this.customerInstructedMemberId = customerInstructedMemberId;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getCustomerStartDate() {
		return customerStartDate;
	}

	public void setCustomerStartDate(String customerStartDate) {
		this.customerStartDate = customerStartDate;
	}

	public String getCustomerExpiryDate() {
		return customerExpiryDate;
	}

	public void setCustomerExpiryDate(String customerExpiryDate) {
		this.customerExpiryDate = customerExpiryDate;
	}

	/**
	 * Returns the stored BigDecimal itself; sharing it is harmless because BigDecimal is
	 * immutable.
	 */
	public BigDecimal getCustomerDebitAmount() {
		return customerDebitAmount;
	}

	/**
	 * Takes any BigDecimal, including null, zero or a negative value; no range is checked.
	 */
	public void setCustomerDebitAmount(BigDecimal customerDebitAmount) {
		this.customerDebitAmount = customerDebitAmount;
	}

	public BigDecimal getCustomerMaxAmount() {
		return customerMaxAmount;
	}

	public void setCustomerMaxAmount(BigDecimal customerMaxAmount) {
		this.customerMaxAmount = customerMaxAmount;
	}

	public String getCustomerDebitFrequency() {
		return customerDebitFrequency;
	}

	public void setCustomerDebitFrequency(String customerDebitFrequency) {
		this.customerDebitFrequency = customerDebitFrequency;
	}

	public String getCustomerSequenceType() {
		return customerSequenceType;
	}

	public void setCustomerSequenceType(String customerSequenceType) {
		this.customerSequenceType = customerSequenceType;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getMandateReqType() {
		return mandateReqType;
	}

	public void setMandateReqType(String mandateReqType) {
		this.mandateReqType = mandateReqType;
	}

	public String getCheckSum() {
		return checkSum;
	}

	/**
	 * Takes any text; neither its length nor its hex form is checked against ChecksumUtil's
	 * 64-character output.
	 */
	public void setCheckSum(String checkSum) {
		this.checkSum = checkSum;
	}

	public String getFiller5() {
		return filler5;
	}

	public void setFiller5(String filler5) {
		this.filler5 = filler5;
	}

	public String getFiller6() {
		return filler6;
	}

	public void setFiller6(String filler6) {
		this.filler6 = filler6;
	}

	public String getFiller9() {
		return filler9;
	}

	public void setFiller9(String filler9) {
		this.filler9 = filler9;
	}

	public String getFiller10() {
		return filler10;
	}

	public void setFiller10(String filler10) {
		this.filler10 = filler10;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public String getRepaymentSchedule() {
		return repaymentSchedule;
	}

	public void setRepaymentSchedule(String repaymentSchedule) {
		this.repaymentSchedule = repaymentSchedule;
	}
}
