/*
 * Holds one loan record as a flat set of String properties, each read and written through its own
 * getter and setter with no validation, conversion or cross-field checks. Amounts, rates, dates
 * and statuses are all kept as text, so the code that fills or reads the object does any parsing
 * or formatting itself. Every property starts as null and stays null until its setter runs. The
 * class is Serializable and every field is a String, so standard Java serialization can write out
 * a whole instance and read it back.
 */
package main_package;

import java.io.Serializable;

public class nomineeGuarantorBankInfo implements Serializable{
	/**
	 * The version number is fixed at 1, so a stream written before fields were added still reads
	 * back. A field absent from that stream simply stays null.
	 */
	private static final long serialVersionUID = 1L; 
	/**
	 * The app_, g1_, g2_ and nom_ prefixes each mark the same five bank fields: chq_no, acc_no,
	 * bank_name, bank_branch and bank_ifsc. Code that handles one group can mirror the others
	 * field for field. doc1 to doc10 are ten parallel slots with identical accessors.
	 */
	private String shareholderno, loanNo, idproof, filecharge, loanAmount, interest, terms, frequency, emi, firstguarantor, secondguarantor, requestDate, status, approvalDate, reason, RD_FD_no, paidStatus, discount, emiType, emi_due_date, app_chq_no, app_acc_no, app_bank_name, app_bank_branch, g1_chq_no, g1_acc_no, g1_bank_name, g1_bank_branch, g2_chq_no, g2_acc_no, g2_bank_name, g2_bank_branch, dsacode, commission, increase_amount, insurance_fee, user_id, restructure_status, plan_no, center, emi_mode, extra_amount, entry_date, remark, doc1, doc2, doc3, doc4, doc5, nom_chq_no, nom_acc_no, nom_bank_name, nom_bank_branch, nom_bank_ifsc, app_bank_ifsc, g1_bank_ifsc, g2_bank_ifsc, branch_id, doc6, doc7, doc8, doc9, doc10;
	/**
	 * Getters return the stored reference as is, so an unset property comes back as null, not as
	 * an empty string.
	 */
	public String getShareholderno() {
		return shareholderno;
	}
	public void setShareholderno(String shareholderno) {
		this.shareholderno = shareholderno;
	}
	public String getLoanNo() {
		return loanNo;
	}
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
	public String getIdproof() {
		return idproof;
	}
	public void setIdproof(String idproof) {
		this.idproof = idproof;
	}
	public String getFilecharge() {
		return filecharge;
	}
	public void setFilecharge(String filecharge) {
		this.filecharge = filecharge;
	}
	/**
	 * The amount is held as text. A caller computing with it must parse it and handle null or a
	 * non-numeric value itself, because the setter accepts any string.
	 */
	public String getLoanAmount() {
		return loanAmount;
	}
	public void setLoanAmount(String loanAmount) {
		this.loanAmount = loanAmount;
	}
	/**
	 * The interest, terms, frequency and emi values are also plain text. Nothing here checks that
	 * they agree with loanAmount or with each other.
	 */
	public String getInterest() {
		return interest;
	}
	public void setInterest(String interest) {
		this.interest = interest;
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
	public String getEmi() {
		return emi;
	}
	public void setEmi(String emi) {
		this.emi = emi;
	}
	public String getFirstguarantor() {
		return firstguarantor;
	}
	public void setFirstguarantor(String firstguarantor) {
		this.firstguarantor = firstguarantor;
	}
	public String getSecondguarantor() {
		return secondguarantor;
	}
	public void setSecondguarantor(String secondguarantor) {
		this.secondguarantor = secondguarantor;
	}
	/**
	 * Dates here are plain strings with no enforced format. Comparing or sorting them as text only
	 * works if every writer uses the same pattern.
	 */
	public String getRequestDate() {
		return requestDate;
	}
	public void setRequestDate(String requestDate) {
		this.requestDate = requestDate;
	}
	/**
	 * Any string is accepted. The class keeps no list of allowed status values and does not tie
	 * status to approvalDate or reason.
	 */
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getApprovalDate() {
		return approvalDate;
	}
	public void setApprovalDate(String approvalDate) {
		this.approvalDate = approvalDate;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	public String getRD_FD_no() {
		return RD_FD_no;
	}
	/**
	 * The parameter name differs from the field only in the case of its first letter, so the
	 * unqualified assignment already targets the field. If either were renamed to match exactly,
	 * this. would be needed.
	 */
	public void setRD_FD_no(String rD_FD_no) {
		RD_FD_no = rD_FD_no;
	}
	public String getPaidStatus() {
		return paidStatus;
	}
	public void setPaidStatus(String paidStatus) {
		this.paidStatus = paidStatus;
	}
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getEmiType() {
		return emiType;
	}
	public void setEmiType(String emiType) {
		this.emiType = emiType;
	}
	public String getEmi_due_date() {
		return emi_due_date;
	}
	public void setEmi_due_date(String emi_due_date) {
		this.emi_due_date = emi_due_date;
	}
	/**
	 * The app_ accessors start the first of the four bank groups. Their ifsc pair is declared much
	 * later, next to the nom_ group.
	 */
	public String getApp_chq_no() {
		return app_chq_no;
	}
	public void setApp_chq_no(String app_chq_no) {
		this.app_chq_no = app_chq_no;
	}
	public String getApp_acc_no() {
		return app_acc_no;
	}
	public void setApp_acc_no(String app_acc_no) {
		this.app_acc_no = app_acc_no;
	}
	public String getApp_bank_name() {
		return app_bank_name;
	}
	public void setApp_bank_name(String app_bank_name) {
		this.app_bank_name = app_bank_name;
	}
	public String getApp_bank_branch() {
		return app_bank_branch;
	}
	public void setApp_bank_branch(String app_bank_branch) {
		this.app_bank_branch = app_bank_branch;
	}
	/**
	 * The g1_ and g2_ accessors repeat the app_ layout field for field, with no link between the
	 * groups.
	 */
	public String getG1_chq_no() {
		return g1_chq_no;
	}
	public void setG1_chq_no(String g1_chq_no) {
		this.g1_chq_no = g1_chq_no;
	}
	public String getG1_acc_no() {
		return g1_acc_no;
	}
	public void setG1_acc_no(String g1_acc_no) {
		this.g1_acc_no = g1_acc_no;
	}
	public String getG1_bank_name() {
		return g1_bank_name;
	}
	public void setG1_bank_name(String g1_bank_name) {
		this.g1_bank_name = g1_bank_name;
	}
	public String getG1_bank_branch() {
		return g1_bank_branch;
	}
	public void setG1_bank_branch(String g1_bank_branch) {
		this.g1_bank_branch = g1_bank_branch;
	}
	public String getG2_chq_no() {
		return g2_chq_no;
	}
	public void setG2_chq_no(String g2_chq_no) {
		this.g2_chq_no = g2_chq_no;
	}
	public String getG2_acc_no() {
		return g2_acc_no;
	}
	public void setG2_acc_no(String g2_acc_no) {
		this.g2_acc_no = g2_acc_no;
	}
	public String getG2_bank_name() {
		return g2_bank_name;
	}
	public void setG2_bank_name(String g2_bank_name) {
		this.g2_bank_name = g2_bank_name;
	}
	public String getG2_bank_branch() {
		return g2_bank_branch;
	}
	public void setG2_bank_branch(String g2_bank_branch) {
		this.g2_bank_branch = g2_bank_branch;
	}
	public String getDsacode() {
		return dsacode;
	}
	public void setDsacode(String dsacode) {
		this.dsacode = dsacode;
	}
	public String getCommission() {
		return commission;
	}
	public void setCommission(String commission) {
		this.commission = commission;
	}
	/**
	 * Monetary adjustments such as increase_amount, insurance_fee and extra_amount are stored as
	 * given, with no arithmetic against loanAmount.
	 */
	public String getIncrease_amount() {
		return increase_amount;
	}
	public void setIncrease_amount(String increase_amount) {
		this.increase_amount = increase_amount;
	}
	public String getInsurance_fee() {
		return insurance_fee;
	}
	public void setInsurance_fee(String insurance_fee) {
		this.insurance_fee = insurance_fee;
	}
	/**
	 * user_id and branch_id are free text here, so nothing in this class checks them against any
	 * other record.
	 */
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getRestructure_status() {
		return restructure_status;
	}
	public void setRestructure_status(String restructure_status) {
		this.restructure_status = restructure_status;
	}
	public String getPlan_no() {
		return plan_no;
	}
	public void setPlan_no(String plan_no) {
		this.plan_no = plan_no;
	}
	public String getCenter() {
		return center;
	}
	public void setCenter(String center) {
		this.center = center;
	}
	public String getEmi_mode() {
		return emi_mode;
	}
	public void setEmi_mode(String emi_mode) {
		this.emi_mode = emi_mode;
	}
	public String getExtra_amount() {
		return extra_amount;
	}
	public void setExtra_amount(String extra_amount) {
		this.extra_amount = extra_amount;
	}
	public String getEntry_date() {
		return entry_date;
	}
	public void setEntry_date(String entry_date) {
		this.entry_date = entry_date;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * doc1 to doc5 sit here and doc6 to doc10 near the end of the class. All ten are independent,
	 * and nothing requires them to be filled in order.
	 */
	public String getDoc1() {
		return doc1;
	}
	public void setDoc1(String doc1) {
		this.doc1 = doc1;
	}
	public String getDoc2() {
		return doc2;
	}
	public void setDoc2(String doc2) {
		this.doc2 = doc2;
	}
	public String getDoc3() {
		return doc3;
	}
	public void setDoc3(String doc3) {
		this.doc3 = doc3;
	}
	public String getDoc4() {
		return doc4;
	}
	public void setDoc4(String doc4) {
		this.doc4 = doc4;
	}
	public String getDoc5() {
		return doc5;
	}
	public void setDoc5(String doc5) {
		this.doc5 = doc5;
	}
	/**
	 * The nom_ group is the only one declared with its bank_ifsc field beside the other four. The
	 * ifsc accessors for app_, g1_ and g2_ follow right after it.
	 */
	public String getNom_chq_no() {
		return nom_chq_no;
	}
	public void setNom_chq_no(String nom_chq_no) {
		this.nom_chq_no = nom_chq_no;
	}
	public String getNom_acc_no() {
		return nom_acc_no;
	}
	public void setNom_acc_no(String nom_acc_no) {
		this.nom_acc_no = nom_acc_no;
	}
	public String getNom_bank_name() {
		return nom_bank_name;
	}
	public void setNom_bank_name(String nom_bank_name) {
		this.nom_bank_name = nom_bank_name;
	}
	public String getNom_bank_branch() {
		return nom_bank_branch;
	}
	public void setNom_bank_branch(String nom_bank_branch) {
		this.nom_bank_branch = nom_bank_branch;
	}
	public String getNom_bank_ifsc() {
		return nom_bank_ifsc;
	}
	public void setNom_bank_ifsc(String nom_bank_ifsc) {
		this.nom_bank_ifsc = nom_bank_ifsc;
	}
	public String getApp_bank_ifsc() {
		return app_bank_ifsc;
	}
	public void setApp_bank_ifsc(String app_bank_ifsc) {
		this.app_bank_ifsc = app_bank_ifsc;
	}
	public String getG1_bank_ifsc() {
		return g1_bank_ifsc;
	}
	public void setG1_bank_ifsc(String g1_bank_ifsc) {
		this.g1_bank_ifsc = g1_bank_ifsc;
	}
	public String getG2_bank_ifsc() {
		return g2_bank_ifsc;
	}
	public void setG2_bank_ifsc(String g2_bank_ifsc) {
		this.g2_bank_ifsc = g2_bank_ifsc;
	}
	/**
	 * branch_id is held as a String here, while overDraftLoanFormBean keeps branchId as an int. A
	 * value passed between the two must be converted.
	 */
	public String getBranch_id() {
		return branch_id;
	}
	public void setBranch_id(String branch_id) {
		this.branch_id = branch_id;
	}
	public String getDoc6() {
		return doc6;
	}
	public void setDoc6(String doc6) {
		this.doc6 = doc6;
	}
	public String getDoc7() {
		return doc7;
	}
	public void setDoc7(String doc7) {
		this.doc7 = doc7;
	}
	public String getDoc8() {
		return doc8;
	}
	public void setDoc8(String doc8) {
		this.doc8 = doc8;
	}
	public String getDoc9() {
		return doc9;
	}
	public void setDoc9(String doc9) {
		this.doc9 = doc9;
	}
	/**
	 * This is the last accessor pair. A new property needs a field on the shared declaration plus
	 * its own getter and setter, because nothing here reflects over the fields.
	 */
	public String getDoc10() {
		return doc10;
	}
	public void setDoc10(String doc10) {
		this.doc10 = doc10;
	}
}
