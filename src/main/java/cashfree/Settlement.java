/*
 * Holds one settlement record as a serializable bean with package-private fields and plain
 * accessors. Money values are BigDecimal and times are java.sql.Timestamp, while id and the two
 * entry flags are primitives that start at 0 and false. The bean does no arithmetic, so it never
 * checks that the amounts, charges and taxes add up.
 */
package cashfree;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Timestamp;

public class Settlement implements Serializable {

	/**
	 * Fixed at 1 so serialized settlements stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The fields are package-private, so classes in the same package can set them directly without
	 * the setters.
	 */
	BigDecimal adjustment;
	BigDecimal amountSettled;
	String chargesCurrency;
	Timestamp eventTime;
	String eventType;
	BigDecimal forexConversionHandlingCharge;
	BigDecimal forexConversionHandlingTax;
	BigDecimal forexConversionRate;
	BigDecimal paymentAmount;
	Timestamp paymentFrom;
	Timestamp paymentTill;
	/**
	 * rawResponse keeps the received text beside the parsed fields; nothing here re-parses it or
	 * checks that the two agree.
	 */
	String rawResponse;
	String reason;
	String remarks;
	BigDecimal serviceCharge;
	BigDecimal serviceTax;
	Timestamp settledOn;
	/**
	 * BigDecimal equals also compares scale, so 5.0 and 5.00 are not equal, while compareTo gives
	 * 0 for them.
	 */
	BigDecimal settlementAmount;
	BigDecimal settlementCharge;
	/**
	 * Boxed, so it can be null when no settlement id is known, unlike the primitive id below,
	 * which reads 0 when unset.
	 */
	Long settlementId;
	Timestamp settlementInitiatedOn;
	BigDecimal settlementTax;
	String settlementType;
	String status;
	/**
	 * utr is kept as text and is not checked for length or form.
	 */
	String utr;
	/**
	 * Both flags start false, so a new bean reads as having neither entry done until a setter says
	 * otherwise.
	 */
	boolean bankTransferEntryDone;
	boolean expenseEntryDone;
	Timestamp createdAt;
	long id;
	Timestamp updatedAt;

	public BigDecimal getAdjustment() {
		return adjustment;
	}

	public void setAdjustment(BigDecimal adjustment) {
		this.adjustment = adjustment;
	}

	public BigDecimal getAmountSettled() {
		return amountSettled;
	}

	public void setAmountSettled(BigDecimal amountSettled) {
		this.amountSettled = amountSettled;
	}

	public String getChargesCurrency() {
		return chargesCurrency;
	}

	public void setChargesCurrency(String chargesCurrency) {
		this.chargesCurrency = chargesCurrency;
	}

	/**
	 * Returns the stored Timestamp itself; Timestamp is mutable, so a caller's setTime also
	 * changes this bean.
	 */
	public Timestamp getEventTime() {
		return eventTime;
	}

	/**
	 * Keeps the caller's object, not a copy, so later changes to that object show here too.
	 */
	public void setEventTime(Timestamp eventTime) {
		this.eventTime = eventTime;
	}

	public String getEventType() {
		return eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public BigDecimal getForexConversionHandlingCharge() {
		return forexConversionHandlingCharge;
	}

	public void setForexConversionHandlingCharge(BigDecimal forexConversionHandlingCharge) {
		this.forexConversionHandlingCharge = forexConversionHandlingCharge;
	}

	public BigDecimal getForexConversionHandlingTax() {
		return forexConversionHandlingTax;
	}

	public void setForexConversionHandlingTax(BigDecimal forexConversionHandlingTax) {
		this.forexConversionHandlingTax = forexConversionHandlingTax;
	}

	public BigDecimal getForexConversionRate() {
		return forexConversionRate;
	}

	public void setForexConversionRate(BigDecimal forexConversionRate) {
		this.forexConversionRate = forexConversionRate;
	}

	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public Timestamp getPaymentFrom() {
		return paymentFrom;
	}

	public void setPaymentFrom(Timestamp paymentFrom) {
		this.paymentFrom = paymentFrom;
	}

	public Timestamp getPaymentTill() {
		return paymentTill;
	}

	public void setPaymentTill(Timestamp paymentTill) {
		this.paymentTill = paymentTill;
	}

	public String getRawResponse() {
		return rawResponse;
	}

	public void setRawResponse(String rawResponse) {
		this.rawResponse = rawResponse;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public BigDecimal getServiceCharge() {
		return serviceCharge;
	}

	public void setServiceCharge(BigDecimal serviceCharge) {
		this.serviceCharge = serviceCharge;
	}

	public BigDecimal getServiceTax() {
		return serviceTax;
	}

	public void setServiceTax(BigDecimal serviceTax) {
		this.serviceTax = serviceTax;
	}

	public Timestamp getSettledOn() {
		return settledOn;
	}

	public void setSettledOn(Timestamp settledOn) {
		this.settledOn = settledOn;
	}

	public BigDecimal getSettlementAmount() {
		return settlementAmount;
	}

	public void setSettlementAmount(BigDecimal settlementAmount) {
		this.settlementAmount = settlementAmount;
	}

	public BigDecimal getSettlementCharge() {
		return settlementCharge;
	}

	public void setSettlementCharge(BigDecimal settlementCharge) {
		this.settlementCharge = settlementCharge;
	}

	public Long getSettlementId() {
		return settlementId;
	}

	/**
	 * Accepts null, which getSettlementId then returns, so unboxing that result into a long throws
	 * NullPointerException.
	 */
	public void setSettlementId(Long settlementId) {
		this.settlementId = settlementId;
	}

	public Timestamp getSettlementInitiatedOn() {
		return settlementInitiatedOn;
	}

	public void setSettlementInitiatedOn(Timestamp settlementInitiatedOn) {
		this.settlementInitiatedOn = settlementInitiatedOn;
	}

	public BigDecimal getSettlementTax() {
		return settlementTax;
	}

	public void setSettlementTax(BigDecimal settlementTax) {
		this.settlementTax = settlementTax;
	}

	public String getSettlementType() {
		return settlementType;
	}

	public void setSettlementType(String settlementType) {
		this.settlementType = settlementType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUtr() {
		return utr;
	}

	public void setUtr(String utr) {
		this.utr = utr;
	}

	public boolean isBankTransferEntryDone() {
		return bankTransferEntryDone;
	}

	/**
	 * Only stores the flag; this call neither makes nor checks any entry.
	 */
	public void setBankTransferEntryDone(boolean bankTransferEntryDone) {
		this.bankTransferEntryDone = bankTransferEntryDone;
	}

	public boolean isExpenseEntryDone() {
		return expenseEntryDone;
	}

	public void setExpenseEntryDone(boolean expenseEntryDone) {
		this.expenseEntryDone = expenseEntryDone;
	}

	public Timestamp getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(Timestamp createdAt) {
		this.createdAt = createdAt;
	}

	/**
	 * Returns 0 for a bean whose id was never set.
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public Timestamp getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(Timestamp updatedAt) {
		this.updatedAt = updatedAt;
	}
}
