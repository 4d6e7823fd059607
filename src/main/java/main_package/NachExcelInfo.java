/*
 * Holds one record as plain String values, split into separate groups of columns: biller and
 * transaction fields, mandate debit fields with a value date, fields whose names start with "de",
 * and loan applicant fields. Nothing is computed or checked. Every setter stores its argument
 * unchanged and every getter returns the stored value, so amounts and dates keep whatever text the
 * caller wrote, and an unset field reads as null. The first groups are public, so they can be read
 * or written directly as well as through the accessors. The applicant group is package-private and
 * can be reached from other packages only through its accessors. Since all state is String,
 * default Java serialization can store a whole instance.
 */
package main_package;

import java.io.Serializable;

public class NachExcelInfo implements Serializable {

	/** Variable Declaration **/

	public String npciBillerId;
	public String billerName;
	public String billerCategory;
	public String npciAgentId;
	public String paymentMode;
	public String paymentChannel;
	public String transactionType;
	public String connectionId;
	public String customerMobileNo;
	public String loanNo;
	public String customerName;
	public String billNo;
	public String refId;
	public String messageId;
	public String transactionRefId;
	/**
	 * The date is text, so comparing or sorting dates needs parsing in the format the source used.
	 * Plain string order matches date order only for layouts such as year-month-day.
	 */
	public String transactionDate;
	public String transactionAmount;
	public String billAmount;
	public String bsfAmount;
	public String bsfTaxAmount;
	public String npciBillerFee;
	public String npcibillerFeeTax;
	public String npciConvenienceFee;
	public String ccAccountNumber;
	public String interchangeReferenceNumber;
	public String npciErrorDescription;
	public String npciErrorCode;
	public String billPeriod;
	public String npciConvenienceFeeTax;
	public String npciTransactionStatus;
	public String npciTransactionDesc;
	public String reconciliationStatus;
	public String reconcillationDate;
	public String payoutStatus;
	public String payoutDate;

	/**
	 * Mandate debit group. Amount here is a separate field from transactionAmount and billAmount
	 * above, so filling one group leaves the others null.
	 */
	public String umrn;
	public String beneficiaryAccountHolderName;
	public String beneficiaryBankAccountNumber;
	public String destinationBankIfscMicrIin;
	public String Amount;
	public String transactionReference;
	public String reservedAchItemSeqNo;
	public String status;
	public String remark;

	/**
	 * These two fields are set on their own; nothing in this class ties their values to the
	 * mandate group or the "de" group.
	 */
	public String valueDate;
	public String control3;

	/**
	 * Group with the "de" prefix. It keeps its own transaction amount, reference and customer
	 * name, apart from the first group. Writing deTransactionAmount does not change
	 * transactionAmount, so a reader must use the group the record was filled from.
	 */
	public String SNo;
	public String detransactionDate;
	public String demerchantTransactionRefId;
	public String mandateID;
	public String deTransactionAmount;
	public String deTrxnRefId;
	public String deCustomerName;
	public String deENachUMRN;
	public String deCharges;
	public String deDebitDate;
	public String deStatus;

	/** For Get and set Methods **/

	public String getUmrn() {
		return umrn;
	}

	public void setUmrn(String umrn) {
		this.umrn = umrn;
	}

	public String getBeneficiaryAccountHolderName() {
		return beneficiaryAccountHolderName;
	}

	public void setBeneficiaryAccountHolderName(String beneficiaryAccountHolderName) {
		this.beneficiaryAccountHolderName = beneficiaryAccountHolderName;
	}

	public String getBeneficiaryBankAccountNumber() {
		return beneficiaryBankAccountNumber;
	}

	public void setBeneficiaryBankAccountNumber(String beneficiaryBankAccountNumber) {
		this.beneficiaryBankAccountNumber = beneficiaryBankAccountNumber;
	}

	public String getDestinationBankIfscMicrIin() {
		return destinationBankIfscMicrIin;
	}

	public void setDestinationBankIfscMicrIin(String destinationBankIfscMicrIin) {
		this.destinationBankIfscMicrIin = destinationBankIfscMicrIin;
	}

	/**
	 * Returns the capitalised field Amount. The bean property is still named amount, because it
	 * comes from getAmount. A reference by property therefore uses amount, while direct field
	 * access needs Amount.
	 */
	public String getAmount() {
		return Amount;
	}

	/**
	 * No this. prefix is needed here. The parameter amount and the field Amount differ in case, so
	 * Java treats them as different names and the assignment reaches the field.
	 */
	public void setAmount(String amount) {
		Amount = amount;
	}

	public String getTransactionReference() {
		return transactionReference;
	}

	public void setTransactionReference(String transactionReference) {
		this.transactionReference = transactionReference;
	}

	public String getReservedAchItemSeqNo() {
		return reservedAchItemSeqNo;
	}

	public void setReservedAchItemSeqNo(String reservedAchItemSeqNo) {
		this.reservedAchItemSeqNo = reservedAchItemSeqNo;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getValueDate() {
		return valueDate;
	}

	public void setValueDate(String valueDate) {
		this.valueDate = valueDate;
	}

	public String getControl3() {
		return control3;
	}

	public void setControl3(String control3) {
		this.control3 = control3;
	}

	public String getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(String billAmount) {
		this.billAmount = billAmount;
	}

	public String getNpciBillerId() {
		return npciBillerId;
	}

	public void setNpciBillerId(String npciBillerId) {
		this.npciBillerId = npciBillerId;
	}

	public String getBillerName() {
		return billerName;
	}

	public void setBillerName(String billerName) {
		this.billerName = billerName;
	}

	public String getBillerCategory() {
		return billerCategory;
	}

	public void setBillerCategory(String billerCategory) {
		this.billerCategory = billerCategory;
	}

	public String getNpciAgentId() {
		return npciAgentId;
	}

	public void setNpciAgentId(String npciAgentId) {
		this.npciAgentId = npciAgentId;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getPaymentChannel() {
		return paymentChannel;
	}

	public void setPaymentChannel(String paymentChannel) {
		this.paymentChannel = paymentChannel;
	}

	public String getTransactionType() {
		return transactionType;
	}

	public void setTransactionType(String transactionType) {
		this.transactionType = transactionType;
	}

	public String getConnectionId() {
		return connectionId;
	}

	public void setConnectionId(String connectionId) {
		this.connectionId = connectionId;
	}

	public String getCustomerMobileNo() {
		return customerMobileNo;
	}

	public void setCustomerMobileNo(String customerMobileNo) {
		this.customerMobileNo = customerMobileNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public String getTransactionRefId() {
		return transactionRefId;
	}

	public void setTransactionRefId(String transactionRefId) {
		this.transactionRefId = transactionRefId;
	}

	public String getTransactionDate() {
		return transactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		this.transactionDate = transactionDate;
	}

	public String getTransactionAmount() {
		return transactionAmount;
	}

	public void setTransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
	}

	public String getBsfAmount() {
		return bsfAmount;
	}

	public void setBsfAmount(String bsfAmount) {
		this.bsfAmount = bsfAmount;
	}

	public String getBsfTaxAmount() {
		return bsfTaxAmount;
	}

	public void setBsfTaxAmount(String bsfTaxAmount) {
		this.bsfTaxAmount = bsfTaxAmount;
	}

	public String getNpciBillerFee() {
		return npciBillerFee;
	}

	public void setNpciBillerFee(String npciBillerFee) {
		this.npciBillerFee = npciBillerFee;
	}

	/**
	 * The field is spelled with a lowercase b after npci, so the property is npcibillerFeeTax,
	 * unlike npciBillerFee. A binding written with the other spelling would not find this value.
	 */
	public String getNpcibillerFeeTax() {
		return npcibillerFeeTax;
	}

	public void setNpcibillerFeeTax(String npcibillerFeeTax) {
		this.npcibillerFeeTax = npcibillerFeeTax;
	}

	public String getNpciConvenienceFee() {
		return npciConvenienceFee;
	}

	public void setNpciConvenienceFee(String npciConvenienceFee) {
		this.npciConvenienceFee = npciConvenienceFee;
	}

	public String getNpciConvenienceFeeTax() {
		return npciConvenienceFeeTax;
	}

	public void setNpciConvenienceFeeTax(String npciConvenienceFeeTax) {
		this.npciConvenienceFeeTax = npciConvenienceFeeTax;
	}

	public String getNpciTransactionStatus() {
		return npciTransactionStatus;
	}

	public void setNpciTransactionStatus(String npciTransactionStatus) {
		this.npciTransactionStatus = npciTransactionStatus;
	}

	public String getNpciTransactionDesc() {
		return npciTransactionDesc;
	}

	public void setNpciTransactionDesc(String npciTransactionDesc) {
		this.npciTransactionDesc = npciTransactionDesc;
	}

	public String getReconciliationStatus() {
		return reconciliationStatus;
	}

	public void setReconciliationStatus(String reconciliationStatus) {
		this.reconciliationStatus = reconciliationStatus;
	}

	/**
	 * The property is reconcillationDate, spelled differently from reconciliationStatus.
	 * References must use each spelling exactly as written.
	 */
	public String getReconcillationDate() {
		return reconcillationDate;
	}

	public void setReconcillationDate(String reconcillationDate) {
		this.reconcillationDate = reconcillationDate;
	}

	public String getPayoutStatus() {
		return payoutStatus;
	}

	public void setPayoutStatus(String payoutStatus) {
		this.payoutStatus = payoutStatus;
	}

	public String getPayoutDate() {
		return payoutDate;
	}

	public void setPayoutDate(String payoutDate) {
		this.payoutDate = payoutDate;
	}

	public String getBillPeriod() {
		return billPeriod;
	}

	public void setBillPeriod(String billPeriod) {
		this.billPeriod = billPeriod;
	}

	public String getInterchangeReferenceNumber() {
		return interchangeReferenceNumber;
	}

	public void setInterchangeReferenceNumber(String interchangeReferenceNumber) {
		this.interchangeReferenceNumber = interchangeReferenceNumber;
	}

	public String getNpciErrorDescription() {
		return npciErrorDescription;
	}

	public void setNpciErrorDescription(String npciErrorDescription) {
		this.npciErrorDescription = npciErrorDescription;
	}

	public String getNpciErrorCode() {
		return npciErrorCode;
	}

	public void setNpciErrorCode(String npciErrorCode) {
		this.npciErrorCode = npciErrorCode;
	}

	public String getCcAccountNumber() {
		return ccAccountNumber;
	}

	public void setCcAccountNumber(String ccAccountNumber) {
		this.ccAccountNumber = ccAccountNumber;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	/**
	 * The name after get starts with two capitals, so the JavaBeans property stays SNo rather than
	 * being lowercased to sNo.
	 */
	public String getSNo() {
		return SNo;
	}

	/**
	 * As with setAmount, the parameter sNo differs from the field SNo only by case, so the plain
	 * assignment writes the field.
	 */
	public void setSNo(String sNo) {
		SNo = sNo;
	}

	public String getDetransactionDate() {
		return detransactionDate;
	}

	public void setDetransactionDate(String detransactionDate) {
		this.detransactionDate = detransactionDate;
	}

	public String getDemerchantTransactionRefId() {
		return demerchantTransactionRefId;
	}

	public void setDemerchantTransactionRefId(String demerchantTransactionRefId) {
		this.demerchantTransactionRefId = demerchantTransactionRefId;
	}

	public String getMandateID() {
		return mandateID;
	}

	public void setMandateID(String mandateID) {
		this.mandateID = mandateID;
	}

	public String getDeTransactionAmount() {
		return deTransactionAmount;
	}

	public void setDeTransactionAmount(String deTransactionAmount) {
		this.deTransactionAmount = deTransactionAmount;
	}

	public String getDeTrxnRefId() {
		return deTrxnRefId;
	}

	public void setDeTrxnRefId(String deTrxnRefId) {
		this.deTrxnRefId = deTrxnRefId;
	}

	public String getDeCustomerName() {
		return deCustomerName;
	}

	public void setDeCustomerName(String deCustomerName) {
		this.deCustomerName = deCustomerName;
	}

	/**
	 * deENachUMRN is a separate value from umrn in the mandate group. This class never copies one
	 * into the other.
	 */
	public String getDeENachUMRN() {
		return deENachUMRN;
	}

	public void setDeENachUMRN(String deENachUMRN) {
		this.deENachUMRN = deENachUMRN;
	}

	public String getDeCharges() {
		return deCharges;
	}

	public void setDeCharges(String deCharges) {
		this.deCharges = deCharges;
	}

	public String getDeDebitDate() {
		return deDebitDate;
	}

	public void setDeDebitDate(String deDebitDate) {
		this.deDebitDate = deDebitDate;
	}

	public String getDeStatus() {
		return deStatus;
	}

	public void setDeStatus(String deStatus) {
		this.deStatus = deStatus;
	}

	/**
	 * Applicant and loan group, declared without an access modifier, so code outside this package
	 * reaches these values only through the accessors below. Like the other fields they start as
	 * null. loanAmount, intrestRate, emiAmount and fileCharge hold text, not numbers.
	 */
	String cusToId, ApplicantName, AAdress, dob1, nomineeNAme, applicantDate, fatherName1, nomrela, mobileNo, voterId,
			aadhaar, pan, gender, loanAmount, intrestRate, terms, frequency, emiAmount, approvalDate1, firstEmiDate,
			fileCharge;

	public String getCusToId() {
		return cusToId;
	}

	public void setCusToId(String cusToId) {
		this.cusToId = cusToId;
	}

	public String getApplicantName() {
		return ApplicantName;
	}

	/**
	 * Writes the capitalised field ApplicantName. The bean property is applicantName, taken from
	 * the method name with its first letter lowercased.
	 */
	public void setApplicantName(String applicantName) {
		ApplicantName = applicantName;
	}

	/**
	 * The name after get starts with two capitals, so the property stays AAdress.
	 */
	public String getAAdress() {
		return AAdress;
	}

	/**
	 * The parameter aAdress and the field AAdress differ only by case, which is why the assignment
	 * needs no this. prefix.
	 */
	public void setAAdress(String aAdress) {
		AAdress = aAdress;
	}

	public String getDob1() {
		return dob1;
	}

	public void setDob1(String dob1) {
		this.dob1 = dob1;
	}

	public String getNomineeNAme() {
		return nomineeNAme;
	}

	public void setNomineeNAme(String nomineeNAme) {
		this.nomineeNAme = nomineeNAme;
	}

	public String getApplicantDate() {
		return applicantDate;
	}

	public void setApplicantDate(String applicantDate) {
		this.applicantDate = applicantDate;
	}

	public String getFatherName1() {
		return fatherName1;
	}

	public void setFatherName1(String fatherName1) {
		this.fatherName1 = fatherName1;
	}

	public String getNomrela() {
		return nomrela;
	}

	public void setNomrela(String nomrela) {
		this.nomrela = nomrela;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getVoterId() {
		return voterId;
	}

	public void setVoterId(String voterId) {
		this.voterId = voterId;
	}

	public String getAadhaar() {
		return aadhaar;
	}

	public void setAadhaar(String aadhaar) {
		this.aadhaar = aadhaar;
	}

	public String getPan() {
		return pan;
	}

	public void setPan(String pan) {
		this.pan = pan;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}

	public String getIntrestRate() {
		return intrestRate;
	}

	public void setIntrestRate(String intrestRate) {
		this.intrestRate = intrestRate;
	}

	public String getTerms() {
		return terms;
	}

	public void setTerms(String terms) {
		this.terms = terms;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public String getEmiAmount() {
		return emiAmount;
	}

	public void setEmiAmount(String emiAmount) {
		this.emiAmount = emiAmount;
	}

	public String getApprovalDate1() {
		return approvalDate1;
	}

	public void setApprovalDate1(String approvalDate1) {
		this.approvalDate1 = approvalDate1;
	}

	public String getFirstEmiDate() {
		return firstEmiDate;
	}

	public void setFirstEmiDate(String firstEmiDate) {
		this.firstEmiDate = firstEmiDate;
	}

	public String getFileCharge() {
		return fileCharge;
	}

	/**
	 * Last accessor pair. A new column is added the same way: a String field plus a matching get
	 * and set pair.
	 */
	public void setFileCharge(String fileCharge) {
		this.fileCharge = fileCharge;
	}

}
