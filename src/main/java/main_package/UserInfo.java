/*
 * Holds one bag of values for a record: strings, doubles, ints, booleans, Dates and one
 * string-to-string map. Callers fill it through setters and read it back through getters. No
 * setter checks, converts or derives anything, so each value reads back exactly as it was last
 * stored. Many fields sit next to a similarly named field of another type or spelling, such as
 * entryDate and entryDateStr, or accountStatus and account_status, and nothing here keeps them in
 * step. The only logic beyond storage is compareTo, which orders instances by entryDate and needs
 * that Date set on both sides. Fields are package-private, so other code in main_package can read
 * or write them without going through the accessors.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * Natural order comes from entryDate alone, and equals and hashCode are not overridden. Two
 * distinct instances with the same entry date therefore compare as 0 while still being unequal. A
 * sorted set or map keyed on this order keeps only one of them. Implementing Comparable with
 * Object as the type argument is why compareTo takes Object and casts it.
 */
public class UserInfo implements Serializable,Comparable<Object> {

	/**
	 * Fixed at 1, so adding or removing fields does not make older serialized streams fail the
	 * class check. A field missing from an old stream comes back at its Java default: null, 0, 0.0
	 * or false.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * branchStatus is a primitive boolean, so an instance that never had it set reads false, the
	 * same as one explicitly set to false.
	 */
	public boolean isBranchStatus() {
		return branchStatus;
	}
	public void setBranchStatus(boolean branchStatus) {
		this.branchStatus = branchStatus;
	}
	/**
	 * brCode, branchCode and branch are three separate String fields. Writing one leaves the other
	 * two unchanged, so code that reads a different one than was written gets null.
	 */
	public String getBrCode() {
		return brCode;
	}
	public void setBrCode(String brCode) {
		this.brCode = brCode;
	}
	/**
	 * paidStatus is free text. No set of allowed values is enforced here, so any comparison
	 * against expected codes happens in the calling code and must match its exact case and
	 * spelling.
	 */
	public String getPaidStatus() {
		return paidStatus;
	}
	public void setPaidStatus(String paidStatus) {
		this.paidStatus = paidStatus;
	}
	/**
	 * accountStatus and account_status are independent fields with their own accessors. Setting
	 * accountStatus to some value leaves getAccount_status returning whatever it held before, null
	 * on a new instance.
	 */
	public String getAccountStatus() {
		return accountStatus;
	}
	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}
	/**
	 * editValue and deleteValue are plain Strings with no default. Code that calls methods on
	 * their results must expect null until the setters run.
	 */
	public String getEditValue() {
		return editValue;
	}
	public void setEditValue(String editValue) {
		this.editValue = editValue;
	}
	public String getDeleteValue() {
		return deleteValue;
	}
	public void setDeleteValue(String deleteValue) {
		this.deleteValue = deleteValue;
	}
	/**
	 * pageName, pageVal and viewVal are stored verbatim. Nothing here checks that they name an
	 * existing page or view.
	 */
	public String getPageName() {
		return pageName;
	}
	public void setPageName(String pageName) {
		this.pageName = pageName;
	}
	public String getPageVal() {
		return pageVal;
	}
	public void setPageVal(String pageVal) {
		this.pageVal = pageVal;
	}
	public String getViewVal() {
		return viewVal;
	}
	public void setViewVal(String viewVal) {
		this.viewVal = viewVal;
	}
	/**
	 * docName and docPath are separate from the numbered doc1Path to doc11Path slots. Filling one
	 * of them does not fill any of the others.
	 */
	public String getDocName() {
		return docName;
	}
	public void setDocName(String docName) {
		this.docName = docName;
	}
	public String getDocPath() {
		return docPath;
	}
	public void setDocPath(String docPath) {
		this.docPath = docPath;
	}
	/**
	 * dueAmt is held as a String, unlike most amounts in this class. Any arithmetic on it needs a
	 * parse by the caller, which can fail on blank or non-numeric text.
	 */
	public String getDueAmt() {
		return dueAmt;
	}
	public void setDueAmt(String dueAmt) {
		this.dueAmt = dueAmt;
	}
	/**
	 * memberno is a double, so a stored 12 reads back as 12.0. Any display without a trailing
	 * fraction depends on how the caller formats it.
	 */
	public double getMemberno() {
		return memberno;
	}
	public void setMemberno(double memberno) {
		this.memberno = memberno;
	}
	public String getSignature() {
		return signature;
	}
	/**
	 * dsaCommission is a double that defaults to 0.0. An unset commission cannot be told apart
	 * from one that was really zero.
	 */
	public double getDsaCommission() {
		return dsaCommission;
	}
	public void setDsaCommission(double dsaCommission) {
		this.dsaCommission = dsaCommission;
	}
	public String getDsaCode() {
		return dsaCode;
	}
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}
	public void setSignature(String signature) {
		this.signature = signature;
	}
	public String getWord() {
		return word;
	}
	public void setWord(String word) {
		this.word = word;
	}
	/**
	 * grtd is a String and grt a Date. The two are stored independently, and setting one never
	 * fills the other.
	 */
	public String getGrtd() {
		return grtd;
	}
	public void setGrtd(String grtd) {
		this.grtd = grtd;
	}
	/**
	 * emid is a String and emi a Date, each with its own accessors. Neither is ever derived from
	 * the other.
	 */
	public String getEmid() {
		return emid;
	}
	public void setEmid(String emid) {
		this.emid = emid;
	}
	/**
	 * disableAddLoan, disableDelete, disableClose, disable, disBtn1, disBtn2 and disableForUnpaid
	 * are separate booleans. Each starts false on a new instance.
	 */
	public boolean isDisableAddLoan() {
		return disableAddLoan;
	}
	public void setDisableAddLoan(boolean disableAddLoan) {
		this.disableAddLoan = disableAddLoan;
	}
	/**
	 * transferBank, transferToBankName and transferredToBankName are three distinct fields. A
	 * value written to one is invisible through the getters of the other two.
	 */
	public String getTransferBank() {
		return transferBank;
	}
	public void setTransferBank(String transferBank) {
		this.transferBank = transferBank;
	}
	public String getTransferToBankName() {
		return transferToBankName;
	}
	public void setTransferToBankName(String transferToBankName) {
		this.transferToBankName = transferToBankName;
	}
	/**
	 * Returns the stored Date object itself, not a copy. A caller that calls setTime on it changes
	 * this record's grt in place.
	 */
	public Date getGrt() {
		return grt;
	}
	public void setGrt(Date grt) {
		this.grt = grt;
	}
	public Date getEmi() {
		return emi;
	}
	public void setEmi(Date emi) {
		this.emi = emi;
	}
	public String getLoanOfficerName() {
		return loanOfficerName;
	}
	public void setLoanOfficerName(String loanOfficerName) {
		this.loanOfficerName = loanOfficerName;
	}
	/**
	 * The accessor names follow the field name as written. Under JavaBeans rules the property name
	 * comes from the getter name, so renaming either the field or its accessors changes what
	 * property-based code looks up.
	 */
	public String getVillagee() {
		return villagee;
	}
	public void setVillagee(String villagee) {
		this.villagee = villagee;
	}
	/**
	 * bankName, bank_name and bankNameCheque are independent Strings. Code reading a bank name
	 * must pick the same field that the writer used.
	 */
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getScore() {
		return score;
	}
	public void setScore(String score) {
		this.score = score;
	}
	public String getEmiDay() {
		return emiDay;
	}
	public void setEmiDay(String emiDay) {
		this.emiDay = emiDay;
	}
	/**
	 * loan and loanInWords are both Strings, and neither is computed from the other. Setting loan
	 * to some amount leaves loanInWords null until it is set separately.
	 */
	public String getLoan() {
		return loan;
	}
	public void setLoan(String loan) {
		this.loan = loan;
	}
	public String getLoanInWords() {
		return loanInWords;
	}
	public void setLoanInWords(String loanInWords) {
		this.loanInWords = loanInWords;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	/**
	 * checkNo, chequeNo and chq_ddNo are separate fields. Updating one does not propagate to the
	 * others.
	 */
	public String getCheckNo() {
		return checkNo;
	}
	public void setCheckNo(String checkNo) {
		this.checkNo = checkNo;
	}
	public String getLoanFee() {
		return loanFee;
	}
	public void setLoanFee(String loanFee) {
		this.loanFee = loanFee;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	/**
	 * centerNo is an int defaulting to 0, while centerId, centerCode and centerIdWithBranchCode
	 * are Strings defaulting to null. No link between them is maintained here.
	 */
	public int getCenterNo() {
		return centerNo;
	}
	public void setCenterNo(int centerNo) {
		this.centerNo = centerNo;
	}
	/**
	 * oldClint and newClint are plain ints. Nothing here adds, caps or compares them.
	 */
	public int getOldClint() {
		return oldClint;
	}
	public void setOldClint(int oldClint) {
		this.oldClint = oldClint;
	}
	public int getNewClint() {
		return newClint;
	}
	public void setNewClint(int newClint) {
		this.newClint = newClint;
	}
	public String getLogo() {
		return logo;
	}
	public void setLogo(String logo) {
		this.logo = logo;
	}
	/**
	 * The firm_name, address1 to address4 and logo values are held only as given. No address is
	 * assembled from the four lines inside this class.
	 */
	public String getFirm_name() {
		return firm_name;
	}
	public void setFirm_name(String firm_name) {
		this.firm_name = firm_name;
	}
	public String getAddress1() {
		return address1;
	}
	public void setAddress1(String address1) {
		this.address1 = address1;
	}
	public String getAddress2() {
		return address2;
	}
	public void setAddress2(String address2) {
		this.address2 = address2;
	}
	public String getAddress3() {
		return address3;
	}
	public void setAddress3(String address3) {
		this.address3 = address3;
	}
	public String getAddress4() {
		return address4;
	}
	public void setAddress4(String address4) {
		this.address4 = address4;
	}
	/**
	 * totalTransferred is a stored int and is not counted from any other field. It reads 0 until
	 * set.
	 */
	public int getTotalTransferred() {
		return totalTransferred;
	}
	public void setTotalTransferred(int totalTransferred) {
		this.totalTransferred = totalTransferred;
	}
	public boolean isDisableDelete() {
		return disableDelete;
	}
	public void setDisableDelete(boolean disableDelete) {
		this.disableDelete = disableDelete;
	}
	public boolean isDisableClose() {
		return disableClose;
	}
	public void setDisableClose(boolean disableClose) {
		this.disableClose = disableClose;
	}
	/**
	 * paidAmount is not linked to totalPaid, amount or any due field. Each keeps its own last-set
	 * value.
	 */
	public double getPaidAmount() {
		return paidAmount;
	}
	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}
	/**
	 * The double amounts bankInAmount, cashInAmount, cashOutAmount and bankOutAmount are
	 * independent of their String twins, such as strCashInAmount. Setting cashInAmount to 250.0
	 * leaves getStrCashInAmount at null.
	 */
	public double getBankInAmount() {
		return bankInAmount;
	}
	public void setBankInAmount(double bankInAmount) {
		this.bankInAmount = bankInAmount;
	}
	public double getCashInAmount() {
		return cashInAmount;
	}
	public void setCashInAmount(double cashInAmount) {
		this.cashInAmount = cashInAmount;
	}
	public double getCashOutAmount() {
		return cashOutAmount;
	}
	public void setCashOutAmount(double cashOutAmount) {
		this.cashOutAmount = cashOutAmount;
	}
	public double getBankOutAmount() {
		return bankOutAmount;
	}
	public void setBankOutAmount(double bankOutAmount) {
		this.bankOutAmount = bankOutAmount;
	}
	/**
	 * name and first_applicantName are different fields. Setting one leaves the other unchanged.
	 */
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Returns the stored Date reference. strPayOutDate is a separate String and is not formatted
	 * from this value.
	 */
	public Date getPayoutDate() {
		return payoutDate;
	}
	public void setPayoutDate(Date payoutDate) {
		this.payoutDate = payoutDate;
	}
	public String getStrPayOutDate() {
		return strPayOutDate;
	}
	public void setStrPayOutDate(String strPayOutDate) {
		this.strPayOutDate = strPayOutDate;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * amountOut is its own double, apart from cashOutAmount and bankOutAmount. Its value is not
	 * their sum: with 100 cash out and 50 bank out, amountOut still reads 0.0 until set.
	 */
	public double getAmountOut() {
		return amountOut;
	}
	public void setAmountOut(double amountOut) {
		this.amountOut = amountOut;
	}
	/**
	 * crAmount and drAmount are unrelated to creditAmt and debitAmt. Two pairs of debit and credit
	 * values can therefore disagree within one instance.
	 */
	public double getCrAmount() {
		return crAmount;
	}
	public void setCrAmount(double crAmount) {
		this.crAmount = crAmount;
	}
	public double getDrAmount() {
		return drAmount;
	}
	public void setDrAmount(double drAmount) {
		this.drAmount = drAmount;
	}
	public double getIntrAmount() {
		return intrAmount;
	}
	public void setIntrAmount(double intrAmount) {
		this.intrAmount = intrAmount;
	}
	public String getTransferredToBankName() {
		return transferredToBankName;
	}
	public void setTransferredToBankName(String transferredToBankName) {
		this.transferredToBankName = transferredToBankName;
	}
	/**
	 * bankId is a String, whereas branchId is an int that defaults to 0. They are stored and read
	 * independently.
	 */
	public String getBankId() {
		return bankId;
	}
	public void setBankId(String bankId) {
		this.bankId = bankId;
	}
	public boolean isDisable() {
		return disable;
	}
	public void setDisable(boolean disable) {
		this.disable = disable;
	}
	public String getSubmittedToBank() {
		return submittedToBank;
	}
	public void setSubmittedToBank(String submittedToBank) {
		this.submittedToBank = submittedToBank;
	}
	public String getCrNo() {
		return crNo;
	}
	public void setCrNo(String crNo) {
		this.crNo = crNo;
	}
	public String getTransferFrom() {
		return transferFrom;
	}
	public void setTransferFrom(String transferFrom) {
		this.transferFrom = transferFrom;
	}
	public String getBankNameCheque() {
		return bankNameCheque;
	}
	public void setBankNameCheque(String bankNameCheque) {
		this.bankNameCheque = bankNameCheque;
	}
	public String getChequeNo() {
		return chequeNo;
	}
	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}
	/**
	 * The matching setter for id appears further down in the class. The pair reads and writes the
	 * same single field.
	 */
	public String getId() {
		return id;
	}
	public String getLoanNo() {
		return loanNo;
	}
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
	/**
	 * Unlike the other String fields, payMode starts as an empty string, so a new instance returns
	 * "" here rather than null.
	 */
	public String getPayMode() {
		return payMode;
	}
	public boolean isShowReportType() {
		return showReportType;
	}
	public void setShowReportType(boolean showReportType) {
		this.showReportType = showReportType;
	}
	public String getReportType() {
		return reportType;
	}
	public void setReportType(String reportType) {
		this.reportType = reportType;
	}
	/**
	 * Stores the argument as is, including null. After setPayMode(null) the getter returns null
	 * and the empty-string starting value is gone.
	 */
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	/**
	 * chq_ddDateStr is not produced from chq_ddDate. Both must be set if code reads either form.
	 */
	public String getChq_ddDateStr() {
		return chq_ddDateStr;
	}
	public void setChq_ddDateStr(String chq_ddDateStr) {
		this.chq_ddDateStr = chq_ddDateStr;
	}
	public String getChq_ddNo() {
		return chq_ddNo;
	}
	public void setChq_ddNo(String chq_ddNo) {
		this.chq_ddNo = chq_ddNo;
	}
	public Date getChq_ddDate() {
		return chq_ddDate;
	}
	public void setChq_ddDate(Date chq_ddDate) {
		this.chq_ddDate = chq_ddDate;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * frequency is an int, while loanFrequency and frequencyLabel are Strings. None of them is
	 * translated into another here.
	 */
	public int getFrequency() {
		return frequency;
	}
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
	/**
	 * perAddress is separate from address and from nominee_address. Each needs its own setter
	 * call.
	 */
	public String getPerAddress() {
		return perAddress;
	}
	public void setPerAddress(String perAddress) {
		this.perAddress = perAddress;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	/**
	 * signPhoto and signPhotoForEdit are distinct. Setting the edit variant does not replace the
	 * value returned here.
	 */
	public String getSignPhoto() {
		return signPhoto;
	}
	public void setSignPhoto(String signPhoto) {
		this.signPhoto = signPhoto;
	}
	public String getFormPhoto() {
		return formPhoto;
	}
	public void setFormPhoto(String formPhoto) {
		this.formPhoto = formPhoto;
	}
	public String getOffice_application_no() {
		return office_application_no;
	}
	public void setOffice_application_no(String office_application_no) {
		this.office_application_no = office_application_no;
	}
	public String getUser_no() {
		return user_no;
	}
	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}
	public String getFirst_applicantName() {
		return first_applicantName;
	}
	public void setFirst_applicantName(String first_applicantName) {
		this.first_applicantName = first_applicantName;
	}
	public String getFather_husband_name() {
		return father_husband_name;
	}
	public void setFather_husband_name(String father_husband_name) {
		this.father_husband_name = father_husband_name;
	}
	public String getGuardian_name() {
		return guardian_name;
	}
	public void setGuardian_name(String guardian_name) {
		this.guardian_name = guardian_name;
	}
	public String getGuardian_relation() {
		return guardian_relation;
	}
	public void setGuardian_relation(String guardian_relation) {
		this.guardian_relation = guardian_relation;
	}
	/**
	 * status, status1 and booleanStatus are three separate fields of two types. Reading one says
	 * nothing about the others.
	 */
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Under JavaBeans decapitalisation, a name whose first two letters are capitals stays as is.
	 * This getter therefore exposes a property called PAN, not pAN.
	 */
	public String getPAN() {
		return PAN;
	}
	/**
	 * The parameter differs from the field only in case, so the bare assignment reaches the field
	 * without needing this.
	 */
	public void setPAN(String pAN) {
		PAN = pAN;
	}
	/**
	 * bank_accountNo is separate from accountNo. The two can hold different values at once.
	 */
	public String getBank_accountNo() {
		return bank_accountNo;
	}
	public void setBank_accountNo(String bank_accountNo) {
		this.bank_accountNo = bank_accountNo;
	}
	public String getBank_name() {
		return bank_name;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public String getBranch() {
		return branch;
	}
	public void setBranch(String branch) {
		this.branch = branch;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getContactNo() {
		return contactNo;
	}
	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}
	/**
	 * The nominee_ fields and the shorter nom fields, such as nominee_relation and nomRelation,
	 * are not linked. Filling one set leaves the other null.
	 */
	public String getNominee_name() {
		return nominee_name;
	}
	public void setNominee_name(String nominee_name) {
		this.nominee_name = nominee_name;
	}
	public String getNominee_relation() {
		return nominee_relation;
	}
	public void setNominee_relation(String nominee_relation) {
		this.nominee_relation = nominee_relation;
	}
	public String getNominee_address() {
		return nominee_address;
	}
	public void setNominee_address(String nominee_address) {
		this.nominee_address = nominee_address;
	}
	/**
	 * scheme_type and plan_no are Strings kept apart from planId and planName. None is looked up
	 * or derived here.
	 */
	public String getScheme_type() {
		return scheme_type;
	}
	public void setScheme_type(String scheme_type) {
		this.scheme_type = scheme_type;
	}
	public String getPlan_no() {
		return plan_no;
	}
	public void setPlan_no(String plan_no) {
		this.plan_no = plan_no;
	}
	public String getAccount_status() {
		return account_status;
	}
	public void setAccount_status(String account_status) {
		this.account_status = account_status;
	}
	public String getApplicant_photo() {
		return applicant_photo;
	}
	public void setApplicant_photo(String applicant_photo) {
		this.applicant_photo = applicant_photo;
	}
	/**
	 * strdob is not formatted from dob, and dob is not parsed from strdob.
	 */
	public String getStrdob() {
		return strdob;
	}
	public void setStrdob(String strdob) {
		this.strdob = strdob;
	}
	public String getStrOffcDate() {
		return strOffcDate;
	}
	public void setStrOffcDate(String strOffcDate) {
		this.strOffcDate = strOffcDate;
	}
	public String getStrNomDate() {
		return strNomDate;
	}
	public void setStrNomDate(String strNomDate) {
		this.strNomDate = strNomDate;
	}
	public String getStrMatDate() {
		return strMatDate;
	}
	public void setStrMatDate(String strMatDate) {
		this.strMatDate = strMatDate;
	}
	public String getShareHolderNo() {
		return shareHolderNo;
	}
	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}
	/**
	 * totalAmount is never computed from noOfShare and shareAmount. With 10 shares at 100.0 each,
	 * getTotalAmount still returns 0.0 until setTotalAmount is called.
	 */
	public double getNoOfShare() {
		return noOfShare;
	}
	public void setNoOfShare(double noOfShare) {
		this.noOfShare = noOfShare;
	}
	public double getShareAmount() {
		return shareAmount;
	}
	public void setShareAmount(double shareAmount) {
		this.shareAmount = shareAmount;
	}
	public double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	/**
	 * application_rupees and applicant_fees are independent doubles defaulting to 0.0. No fee
	 * total is formed from them.
	 */
	public double getApplication_rupees() {
		return application_rupees;
	}
	public void setApplication_rupees(double application_rupees) {
		this.application_rupees = application_rupees;
	}
	public double getApplicant_fees() {
		return applicant_fees;
	}
	public void setApplicant_fees(double applicant_fees) {
		this.applicant_fees = applicant_fees;
	}
	/**
	 * installment_amount and emiAmount are different fields. A caller that sets one and reads the
	 * other gets 0.0.
	 */
	public double getInstallment_amount() {
		return installment_amount;
	}
	public void setInstallment_amount(double installment_amount) {
		this.installment_amount = installment_amount;
	}
	public double getInterest() {
		return interest;
	}
	public void setInterest(double interest) {
		this.interest = interest;
	}
	/**
	 * maturity_value is independent of netMaturity. Charges such as preMaturityCharge are not
	 * subtracted anywhere in this class.
	 */
	public double getMaturity_value() {
		return maturity_value;
	}
	public void setMaturity_value(double maturity_value) {
		this.maturity_value = maturity_value;
	}
	/**
	 * terms is an int that defaults to 0. No range is enforced, so negative values are stored as
	 * given.
	 */
	public int getTerms() {
		return terms;
	}
	public void setTerms(int terms) {
		this.terms = terms;
	}
	public int getSno() {
		return sno;
	}
	public void setSno(int sno) {
		this.sno = sno;
	}
	/**
	 * The Date getters from here down hand out the stored object, so mutating a returned Date
	 * changes this instance without any setter call.
	 */
	public Date getOffice_date() {
		return office_date;
	}
	public void setOffice_date(Date office_date) {
		this.office_date = office_date;
	}
	public Date getDob() {
		return dob;
	}
	public void setDob(Date dob) {
		this.dob = dob;
	}
	public Date getNominee_dob() {
		return nominee_dob;
	}
	public void setNominee_dob(Date nominee_dob) {
		this.nominee_dob = nominee_dob;
	}
	public Date getMaturity_date() {
		return maturity_date;
	}
	public void setMaturity_date(Date maturity_date) {
		this.maturity_date = maturity_date;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	/**
	 * entryDateStr plays no part in ordering. compareTo reads only the Date in entryDate, so a
	 * record with a string date but no Date cannot be sorted.
	 */
	public String getEntryDateStr() {
		return entryDateStr;
	}
	public void setEntryDateStr(String entryDateStr) {
		this.entryDateStr = entryDateStr;
	}
	public double getRate() {
		return rate;
	}
	public void setRate(double rate) {
		this.rate = rate;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	/**
	 * This is the value compareTo sorts on. Changing the returned Date after the record is in a
	 * sorted collection moves its true position without the collection reordering.
	 */
	public Date getEntryDate() {
		return entryDate;
	}
	/**
	 * Accepts null, but a null entryDate makes compareTo throw a NullPointerException on either
	 * side of a comparison. It must be set before sorting.
	 */
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}
	public String getReceiptNo() {
		return receiptNo;
	}
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}
	/**
	 * penalty and penaltyAmount are two separate doubles, each with its own accessors.
	 */
	public double getPenalty() {
		return penalty;
	}
	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}
	/**
	 * minBal, accCloseCharge and minDaysForClose are only stored. No balance or day count is
	 * checked against them inside this class.
	 */
	public double getMinBal() {
		return minBal;
	}
	public void setMinBal(double minBal) {
		this.minBal = minBal;
	}
	public double getAccCloseCharge() {
		return accCloseCharge;
	}
	public void setAccCloseCharge(double accCloseCharge) {
		this.accCloseCharge = accCloseCharge;
	}
	public int getMinDaysForClose() {
		return minDaysForClose;
	}
	public void setMinDaysForClose(int minDaysForClose) {
		this.minDaysForClose = minDaysForClose;
	}
	/**
	 * closingBalance is a String, independent of the double closingAmt.
	 */
	public String getClosingBalance() {
		return closingBalance;
	}
	public void setClosingBalance(String closingBalance) {
		this.closingBalance = closingBalance;
	}
	/**
	 * From here the fields carry no access modifier, so code in main_package can assign them
	 * directly. Such writes skip the setters, which means later logic added to a setter would not
	 * run for those writes.
	 */
	String id;
	String bankId;
	String userId;
	String office_application_no;
	String user_no;
	String first_applicantName;
	String father_husband_name;
	String guardian_name;
	String perAddress;
	String strNomDate;
	/**
	 * dsaName is separate from dsaCode and from dsaCommission.
	 */
	String dsaName;
	String relation;
	String guardian_relation;
	String status;
	String PAN;
	String bank_accountNo;
	String bank_name;
	String branch;
	String branchCode;
	String address;
	String contactNo;
	
	String category;
	String signPhoto;
	String formPhoto;
	String city;
	String cityName;
	
	String dayOfWeek;
	
	String nominee_motherName;
	String nominee_name;
	String nominee_fatherName;
	String nominee_relation;
	String nominee_address;
	String scheme_type;
	String plan_no;
	String account_status;
	String applicant_photo;
	String strdob;
	String strOffcDate;
	String strMatDate;
	String shareHolderNo;
	String loanNo;
	
	/**
	 * reportType holds text, and showReportType is a separate boolean. Nothing ties the flag to
	 * whether reportType is filled.
	 */
	String reportType;
	String umrnNo;
	String uNo;
	String transactionNoR;
	
	String g1C;
	String g2C;
	
	String transferFrom;
	String bankNameCheque;
	String chequeNo;
	String crNo;
	String submittedToBank;
	String transferredToBankName;
	
	/**
	 * Primitive doubles default to 0.0, so readers cannot tell an unset amount from a real zero.
	 */
	double noOfShare;
	double shareAmount;
	double totalAmount;
	double application_rupees;
	double applicant_fees;
	double installment_amount;
	double interest;
	double maturity_value;
	double paidAmount;
	double returnAmount;
	double balance;
	double discount;
	
	/**
	 * These Strings are not produced from the numeric amounts. For example, totalInStr stays null
	 * however the doubles are set.
	 */
	String closingBalance;
	String totalInStr;
	String totalOutStr;
	String firm_name;
	String address1;
	String address2;
	String address3;
	String address4;
	String logo;
	String logoForApp;
	String detail;
	/**
	 * Primitive ints default to 0, including age, branchId and totalTransferred.
	 */
	int terms;
	int sno;
	int frequency;
	int totalTransferred;
	int age;
	int branchId;
	/**
	 * Date fields default to null. Only entryDate is read by logic in this class.
	 */
	Date office_date;
	Date dob;
	Date nominee_dob;
	Date maturity_date;
	Date payoutDate;
	/**
	 * Primitive booleans default to false on construction.
	 */
	boolean showReportType;
	boolean disable;
	boolean disableDelete;
	boolean disableClose;
	boolean disableAddLoan;
	boolean disableForUnpaid;
	boolean booleanStatus;
	
	String voterId;
	String uniqueId;
	String dlNo;
	String rationNo;
	String resCert;
	String electBill;
	String appCheque;
	String gCheque;
	String tBill;
	String promotorId;
	/**
	 * onlineFileUploadPath and onlineFileViewPath are independent. Setting the upload path does
	 * not produce a view path.
	 */
	String onlineFileUploadPath;
	String onlineFileViewPath;
	double creditAmt;
	double debitAmt;
	double openingAmt;
	double closingAmt;
	double tdsAmt;
	double preEmiCharge;
	
	/**
	 * The eleven document slots are individual fields rather than an array. Adding a twelfth means
	 * a new field plus its own getter and setter.
	 */
	String doc1Path;
	String doc2Path;
	String doc3Path;
	String doc4Path;
	String doc5Path;
	String doc6Path;
	String doc7Path;
	String doc8Path;
	String doc9Path;
	String doc10Path;
	String doc11Path;
	
	String type;
	String accountNo;
	String entryDateStr;
	/**
	 * This is the only field with an initializer. It also means payMode is serialized as an empty
	 * string rather than null unless overwritten.
	 */
	String payMode = "";
	String chq_ddDateStr;
	String chq_ddNo;
	
	String receiptNo;
	String strPayOutDate;
	String name;
	String transferBank;
	String transferToBankName;
	String centerName;
	String centerId;
	String upcomingDetail;
	double rate;
	double amount;
	double penalty;
	double penaltyAmount;
	double savingDepositAmount;
	double minBal;
	double accCloseCharge;
	double crAmount;
	double drAmount;
	double intrAmount;
	double amountOut;
	/**
	 * totalLoanRdEmiAmtDue is not summed from the two fields above it. With 500 and 200 set on
	 * those, it still reads 0.0 until given its own value.
	 */
	double loanEmiAmtDue;
	double rdEmiAmtDue;
	double totalLoanRdEmiAmtDue;
	Date entryDate;
	Date chq_ddDate;
	int minDaysForClose;
	int lastEmi;
	int dayBefore;
	Date grt;
	Date emi;
	String loanOfficerName;
	String villagee;
	String bankName;
	String score;
	String emiDay;
	String loan;
	String loanInWords;
	String reason;
	String checkNo;
	String loanFee;
	String mobile;
	int centerNo;
	int oldClint;
	int newClint;
	/**
	 * accLength and memberAgeLimit are plain ints. Neither is enforced against accountNo or age
	 * here.
	 */
	int accLength;
	int memberAgeLimit;
	double cashInAmount;
	double cashOutAmount;
	double bankOutAmount;
	double bankInAmount;
	double memberno;
	double dsaCommission;
	/**
	 * The per-product amounts are independent doubles. No total across them is kept.
	 */
	double ddAmount;
	double rdAmount;
	double fdAmount;
	double plAmount;
	double slAmount;
	double glAmount;
	double depositAmt;
	String grtd;
	String emid;
	String word;
	String signature;
	String dsaCode;
	
	
	String colorStatus;
	String frequencyLabel;

	String centerCode;
	String status1;
	String strDate;
	String planName;
	boolean disBtn1;
	boolean disBtn2;
	boolean checkForReturnShare;
	boolean branchStatus;
	
	/**
	 * These String amounts are stored as given. They are not formatted from cashInAmount and its
	 * related doubles.
	 */
	String strCashInAmount;
	String strCashOutAmount;
	String strBankInAmount;
	String strbankOutAmount;
	String strTotalInAmount;
	String strTotalOutAmount;
	
	String moduleType;
	double odAmount;
	double loanAmount;
	double financeAmt;
	double recievedAmount;
	double openingDr;
	double openingCr;
	double tillDue;
	
	/**
	 * loanTillDue and rdTillDue do not add up into tillDue inside this class.
	 */
	double loanTillDue;
	double rdTillDue;
	
	double preMaturityCharge;
	double stationaryCharge;
	double otherCharge;
	Date loanDisburseDate;
	String strLoanDisburseDate;
	String cashRecievedStatus;
	String oldLoanNo;
	
	String shareTransferFrom;
	String shareTransferTo;
	
	String shareHolderNoTransferFrom;
	String shareHolderNoTransferTo;
	String assetsHead;
	String liabilitiesHead;
	String accInitial;
	String accType;
	
	
	String dueAmt;
	String docName;
	String docPath;
	/**
	 * The ForEdit variants are separate from the base fields of the same stem. Setting one leaves
	 * the other at its previous value.
	 */
	String signPhotoForEdit;
	String formPhotoForEdit;
	String applicant_photoForEdit;
	
	String doc1PathForEdit;
	String doc2PathForEdit;
	String doc3PathForEdit;
	String doc4PathForEdit;
	String doc5PathForEdit;
	String doc6PathForEdit;
	String doc7PathForEdit;
	String doc8PathForEdit;
	String doc9PathForEdit;
	String doc10PathForEdit;
	String doc11PathForEdit;
	
	String pageName;
	String pageVal;
	String viewVal;
	String brCode;
	String column1;
	String column2;
	String column3;
	String editValue;
	String deleteValue;
	String moduleLabel;
	String moduleName;
	String paidStatus;
	String accountStatus;
	String gender;
	String maritalStatus;
	String keyPersonName;
	String keyPersonRelation;
	String telephoneIndicator;
	String religion;
	String stateCode;
	String pinCode;
	/**
	 * Each Label field is independent of the code-like field it sits beside. For example, setting
	 * maritalStatus does not fill maritalStatusLabel.
	 */
	String maritalStatusLabel;
	String keyPersonRelationLabel;
	String telephoneIndicatorLabel;
	String religionLabel;
	String stateCodeLabel;
	String planId;
	
	/**
	 * Coordinates are kept as Strings with no parsing or range check, so any text is accepted.
	 */
	String latitude;
	String longitude;
	String latitudeEdit;
	String longitudeEdit;
	String loanFrequency;
	
	String loanType;
	
	double netMaturity;
	
	double totalPaid;
	double bounceCharge;
	
	int noOfDependent;
	
	/**
	 * A plain Map reference. Java serialization of this object succeeds only if the map instance
	 * held here is itself serializable; otherwise writing the object throws
	 * NotSerializableException.
	 */
	Map<String,String> emiMap;
	String email;
	String qualification;
	String occupation;
	String bankIfsc;
	String referenceBy;
	String remark;
	String title;
	String monthlyIncome;
	String sentBy;
	
	String nomAadhar;
	String nomPan;
	
	String area;
	String business;
	String businessPlace;
	String caste;
	String brideFhname;
	String brideMname;
	String brideAddress;
	String brideBusiness;
	String brideBusinessPlace;
	String brideMobileNo;
	String brideRemark;
	
	String strLoanDate;
	String strFirstEmiDate;
	String loanRemark;
	String nomTitle;
	String nomGender;
	String actualEntryDateStr;
	
	String centerIdWithBranchCode;
	/**
	 * This is the only instance field declared private. Unlike its neighbours, it is reachable
	 * only through getDealerName and setDealerName.
	 */
	private String dealerName;
	
	/**
	 * aadharBackDoc01 and aadharBackPathDoc01 are distinct fields, as are voterIdBackDoc03 and
	 * voterBackPathDoc03.
	 */
	String aadharBackDoc01;
	String voterIdBackDoc03;
	
	String companytype;
	String qrPhotoPath;
	
	String altMobileNo;
	String emiDate;
	
	double creditLimit;
	
	String nomineeBankName;
	String nomBankBranch;
	String nomBankAccNo;
	String nomBankIfscCode;
	String nomMobileNo;
	String memberReligion;
	String memberStateCode;
	String memberPinCode;
	String religionName;
	String nomRelation;
	String emiNo;
	Date payDate;
	String ptpemiNo;
	String preEMIStatus;
	boolean ptpCreated;
	
	/**
	 * detailGrandTotal is not computed from the loan, rd and penalty totals. It keeps whatever was
	 * last set.
	 */
	double detailLoanTotal;
	double detailRdTotal;
	double detailPenaltyTotal;
	double detailGrandTotal;
	
	/**
	 * The principal and interest split is not checked against bankInAmount. The three can
	 * disagree.
	 */
	double bankInAmountPrincipal;
	double bankInAmountInterest;
	
	double emiAmount;
	
	String aadharBackPathDoc01;
	String voterBackPathDoc03;
	
	/**
	 * loanAmount is independent of financeAmt and of the String loan.
	 */
	public double getLoanAmount() {
		return loanAmount;
	}
	public void setLoanAmount(double loanAmount) {
		this.loanAmount = loanAmount;
	}
	/**
	 * Returns the stored Date. strLoanDisburseDate is kept separately and is not derived from it.
	 */
	public Date getLoanDisburseDate() {
		return loanDisburseDate;
	}
	public void setLoanDisburseDate(Date loanDisburseDate) {
		this.loanDisburseDate = loanDisburseDate;
	}
	public String getStrLoanDisburseDate() {
		return strLoanDisburseDate;
	}
	public void setStrLoanDisburseDate(String strLoanDisburseDate) {
		this.strLoanDisburseDate = strLoanDisburseDate;
	}
	/**
	 * logoForApp and logo are separate Strings. Each is returned only if it was itself set.
	 */
	public String getLogoForApp() {
		return logoForApp;
	}
	public void setLogoForApp(String logoForApp) {
		this.logoForApp = logoForApp;
	}
	public double getFinanceAmt() {
		return financeAmt;
	}
	public void setFinanceAmt(double financeAmt) {
		this.financeAmt = financeAmt;
	}
	/**
	 * The accessor names keep the field spelling, so property-based callers must use this spelling
	 * too.
	 */
	public String getCashRecievedStatus() {
		return cashRecievedStatus;
	}
	public void setCashRecievedStatus(String cashRecievedStatus) {
		this.cashRecievedStatus = cashRecievedStatus;
	}
	public double getRecievedAmount() {
		return recievedAmount;
	}
	public void setRecievedAmount(double recievedAmount) {
		this.recievedAmount = recievedAmount;
	}
	public boolean isCheckForReturnShare() {
		return checkForReturnShare;
	}
	public void setCheckForReturnShare(boolean checkForReturnShare) {
		this.checkForReturnShare = checkForReturnShare;
	}
	/**
	 * oldLoanNo is independent of loanNo. Setting one never copies into the other.
	 */
	public String getOldLoanNo() {
		return oldLoanNo;
	}
	public void setOldLoanNo(String oldLoanNo) {
		this.oldLoanNo = oldLoanNo;
	}
	/**
	 * shareTransferFrom and shareTransferTo are separate from the shareHolderNoTransfer pair. Four
	 * values in total are stored independently.
	 */
	public String getShareTransferFrom() {
		return shareTransferFrom;
	}
	public void setShareTransferFrom(String shareTransferFrom) {
		this.shareTransferFrom = shareTransferFrom;
	}
	public String getShareTransferTo() {
		return shareTransferTo;
	}
	public void setShareTransferTo(String shareTransferTo) {
		this.shareTransferTo = shareTransferTo;
	}
	public String getShareHolderNoTransferFrom() {
		return shareHolderNoTransferFrom;
	}
	public void setShareHolderNoTransferFrom(String shareHolderNoTransferFrom) {
		this.shareHolderNoTransferFrom = shareHolderNoTransferFrom;
	}
	public String getShareHolderNoTransferTo() {
		return shareHolderNoTransferTo;
	}
	public void setShareHolderNoTransferTo(String shareHolderNoTransferTo) {
		this.shareHolderNoTransferTo = shareHolderNoTransferTo;
	}
	public String getAssetsHead() {
		return assetsHead;
	}
	public void setAssetsHead(String assetsHead) {
		this.assetsHead = assetsHead;
	}
	public String getLiabilitiesHead() {
		return liabilitiesHead;
	}
	public void setLiabilitiesHead(String liabilitiesHead) {
		this.liabilitiesHead = liabilitiesHead;
	}
	/**
	 * openingDr and openingCr are not combined into openingAmt here.
	 */
	public double getOpeningDr() {
		return openingDr;
	}
	public void setOpeningDr(double openingDr) {
		this.openingDr = openingDr;
	}
	public double getOpeningCr() {
		return openingCr;
	}
	public void setOpeningCr(double openingCr) {
		this.openingCr = openingCr;
	}
	public double getTillDue() {
		return tillDue;
	}
	public void setTillDue(double tillDue) {
		this.tillDue = tillDue;
	}
	/**
	 * accLength is stored as an int. No account number is generated or padded inside this class.
	 */
	public int getAccLength() {
		return accLength;
	}
	public void setAccLength(int accLength) {
		this.accLength = accLength;
	}
	public String getAccInitial() {
		return accInitial;
	}
	public void setAccInitial(String accInitial) {
		this.accInitial = accInitial;
	}
	public String getAccType() {
		return accType;
	}
	public void setAccType(String accType) {
		this.accType = accType;
	}
	public String getSignPhotoForEdit() {
		return signPhotoForEdit;
	}
	public void setSignPhotoForEdit(String signPhotoForEdit) {
		this.signPhotoForEdit = signPhotoForEdit;
	}
	public String getFormPhotoForEdit() {
		return formPhotoForEdit;
	}
	public void setFormPhotoForEdit(String formPhotoForEdit) {
		this.formPhotoForEdit = formPhotoForEdit;
	}
	public String getApplicant_photoForEdit() {
		return applicant_photoForEdit;
	}
	public void setApplicant_photoForEdit(String applicant_photoForEdit) {
		this.applicant_photoForEdit = applicant_photoForEdit;
	}
	public String getDoc1PathForEdit() {
		return doc1PathForEdit;
	}
	public void setDoc1PathForEdit(String doc1PathForEdit) {
		this.doc1PathForEdit = doc1PathForEdit;
	}
	public String getDoc2PathForEdit() {
		return doc2PathForEdit;
	}
	public void setDoc2PathForEdit(String doc2PathForEdit) {
		this.doc2PathForEdit = doc2PathForEdit;
	}
	public String getDoc3PathForEdit() {
		return doc3PathForEdit;
	}
	public void setDoc3PathForEdit(String doc3PathForEdit) {
		this.doc3PathForEdit = doc3PathForEdit;
	}
	public String getDoc4PathForEdit() {
		return doc4PathForEdit;
	}
	public void setDoc4PathForEdit(String doc4PathForEdit) {
		this.doc4PathForEdit = doc4PathForEdit;
	}
	public String getDoc5PathForEdit() {
		return doc5PathForEdit;
	}
	public void setDoc5PathForEdit(String doc5PathForEdit) {
		this.doc5PathForEdit = doc5PathForEdit;
	}
	public String getDoc6PathForEdit() {
		return doc6PathForEdit;
	}
	public void setDoc6PathForEdit(String doc6PathForEdit) {
		this.doc6PathForEdit = doc6PathForEdit;
	}
	public String getDoc7PathForEdit() {
		return doc7PathForEdit;
	}
	public void setDoc7PathForEdit(String doc7PathForEdit) {
		this.doc7PathForEdit = doc7PathForEdit;
	}
	public String getDoc8PathForEdit() {
		return doc8PathForEdit;
	}
	public void setDoc8PathForEdit(String doc8PathForEdit) {
		this.doc8PathForEdit = doc8PathForEdit;
	}
	/**
	 * The doc6 to doc8 accessors sit here, and the doc1 to doc5 accessors further down. Their
	 * order in the file has no effect on behaviour.
	 */
	public String getDoc6Path() {
		return doc6Path;
	}
	public void setDoc6Path(String doc6Path) {
		this.doc6Path = doc6Path;
	}
	public String getDoc7Path() {
		return doc7Path;
	}
	public void setDoc7Path(String doc7Path) {
		this.doc7Path = doc7Path;
	}
	public String getDoc8Path() {
		return doc8Path;
	}
	public void setDoc8Path(String doc8Path) {
		this.doc8Path = doc8Path;
	}
	public String getModuleLabel() {
		return moduleLabel;
	}
	public void setModuleLabel(String moduleLabel) {
		this.moduleLabel = moduleLabel;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getRelation() {
		return relation;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}
	public String getModuleName() {
		return moduleName;
	}
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	/**
	 * These charges are only stored. Nothing here subtracts them from maturity_value or
	 * netMaturity.
	 */
	public double getPreMaturityCharge() {
		return preMaturityCharge;
	}
	public void setPreMaturityCharge(double preMaturityCharge) {
		this.preMaturityCharge = preMaturityCharge;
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
	public double getNetMaturity() {
		return netMaturity;
	}
	public void setNetMaturity(double netMaturity) {
		this.netMaturity = netMaturity;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getMaritalStatus() {
		return maritalStatus;
	}
	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}
	public String getKeyPersonName() {
		return keyPersonName;
	}
	public void setKeyPersonName(String keyPersonName) {
		this.keyPersonName = keyPersonName;
	}
	public String getKeyPersonRelation() {
		return keyPersonRelation;
	}
	public void setKeyPersonRelation(String keyPersonRelation) {
		this.keyPersonRelation = keyPersonRelation;
	}
	public String getTelephoneIndicator() {
		return telephoneIndicator;
	}
	public void setTelephoneIndicator(String telephoneIndicator) {
		this.telephoneIndicator = telephoneIndicator;
	}
	public String getReligion() {
		return religion;
	}
	public void setReligion(String religion) {
		this.religion = religion;
	}
	public String getStateCode() {
		return stateCode;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	public String getPinCode() {
		return pinCode;
	}
	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}
	/**
	 * noOfDependent is an int with no bounds check, so negatives are stored as given.
	 */
	public int getNoOfDependent() {
		return noOfDependent;
	}
	public void setNoOfDependent(int noOfDependent) {
		this.noOfDependent = noOfDependent;
	}
	public String getMaritalStatusLabel() {
		return maritalStatusLabel;
	}
	public void setMaritalStatusLabel(String maritalStatusLabel) {
		this.maritalStatusLabel = maritalStatusLabel;
	}
	public String getKeyPersonRelationLabel() {
		return keyPersonRelationLabel;
	}
	public void setKeyPersonRelationLabel(String keyPersonRelationLabel) {
		this.keyPersonRelationLabel = keyPersonRelationLabel;
	}
	public String getTelephoneIndicatorLabel() {
		return telephoneIndicatorLabel;
	}
	public void setTelephoneIndicatorLabel(String telephoneIndicatorLabel) {
		this.telephoneIndicatorLabel = telephoneIndicatorLabel;
	}
	public String getReligionLabel() {
		return religionLabel;
	}
	public void setReligionLabel(String religionLabel) {
		this.religionLabel = religionLabel;
	}
	public String getStateCodeLabel() {
		return stateCodeLabel;
	}
	public void setStateCodeLabel(String stateCodeLabel) {
		this.stateCodeLabel = stateCodeLabel;
	}
	/**
	 * userId, user_no and uNo are three independent String fields.
	 */
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public double getLoanEmiAmtDue() {
		return loanEmiAmtDue;
	}
	public void setLoanEmiAmtDue(double loanEmiAmtDue) {
		this.loanEmiAmtDue = loanEmiAmtDue;
	}
	public double getRdEmiAmtDue() {
		return rdEmiAmtDue;
	}
	public void setRdEmiAmtDue(double rdEmiAmtDue) {
		this.rdEmiAmtDue = rdEmiAmtDue;
	}
	public double getTotalLoanRdEmiAmtDue() {
		return totalLoanRdEmiAmtDue;
	}
	public void setTotalLoanRdEmiAmtDue(double totalLoanRdEmiAmtDue) {
		this.totalLoanRdEmiAmtDue = totalLoanRdEmiAmtDue;
	}
	public double getLoanTillDue() {
		return loanTillDue;
	}
	public void setLoanTillDue(double loanTillDue) {
		this.loanTillDue = loanTillDue;
	}
	public double getRdTillDue() {
		return rdTillDue;
	}
	public void setRdTillDue(double rdTillDue) {
		this.rdTillDue = rdTillDue;
	}
	public String getDayOfWeek() {
		return dayOfWeek;
	}
	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}
	public double getPenaltyAmount() {
		return penaltyAmount;
	}
	public void setPenaltyAmount(double penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}
	public double getSavingDepositAmount() {
		return savingDepositAmount;
	}
	public void setSavingDepositAmount(double savingDepositAmount) {
		this.savingDepositAmount = savingDepositAmount;
	}
	public double getTotalPaid() {
		return totalPaid;
	}
	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}
	/**
	 * Returns the live map, not a copy. A caller adding or removing entries changes what this
	 * record holds.
	 */
	public Map<String, String> getEmiMap() {
		return emiMap;
	}
	/**
	 * Stores the caller's map reference directly. Later changes made through that reference show
	 * up here, and null is accepted.
	 */
	public void setEmiMap(Map<String, String> emiMap) {
		this.emiMap = emiMap;
	}
	public String getPlanId() {
		return planId;
	}
	public void setPlanId(String planId) {
		this.planId = planId;
	}
	public String getColumn1() {
		return column1;
	}
	public void setColumn1(String column1) {
		this.column1 = column1;
	}
	public String getColumn2() {
		return column2;
	}
	public void setColumn2(String column2) {
		this.column2 = column2;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getQualification() {
		return qualification;
	}
	public void setQualification(String qualification) {
		this.qualification = qualification;
	}
	public String getOccupation() {
		return occupation;
	}
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	public String getBankIfsc() {
		return bankIfsc;
	}
	public void setBankIfsc(String bankIfsc) {
		this.bankIfsc = bankIfsc;
	}
	public String getReferenceBy() {
		return referenceBy;
	}
	public void setReferenceBy(String referenceBy) {
		this.referenceBy = referenceBy;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getMonthlyIncome() {
		return monthlyIncome;
	}
	public void setMonthlyIncome(String monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}
	public String getSentBy() {
		return sentBy;
	}
	public void setSentBy(String sentBy) {
		this.sentBy = sentBy;
	}
	public String getArea() {
		return area;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public String getBusiness() {
		return business;
	}
	public void setBusiness(String business) {
		this.business = business;
	}
	public String getBusinessPlace() {
		return businessPlace;
	}
	public void setBusinessPlace(String businessPlace) {
		this.businessPlace = businessPlace;
	}
	public String getCaste() {
		return caste;
	}
	public void setCaste(String caste) {
		this.caste = caste;
	}
	public String getBrideFhname() {
		return brideFhname;
	}
	public void setBrideFhname(String brideFhname) {
		this.brideFhname = brideFhname;
	}
	public String getBrideMname() {
		return brideMname;
	}
	public void setBrideMname(String brideMname) {
		this.brideMname = brideMname;
	}
	public String getBrideAddress() {
		return brideAddress;
	}
	public void setBrideAddress(String brideAddress) {
		this.brideAddress = brideAddress;
	}
	public String getBrideBusiness() {
		return brideBusiness;
	}
	public void setBrideBusiness(String brideBusiness) {
		this.brideBusiness = brideBusiness;
	}
	public String getBrideBusinessPlace() {
		return brideBusinessPlace;
	}
	public void setBrideBusinessPlace(String brideBusinessPlace) {
		this.brideBusinessPlace = brideBusinessPlace;
	}
	public String getBrideMobileNo() {
		return brideMobileNo;
	}
	public void setBrideMobileNo(String brideMobileNo) {
		this.brideMobileNo = brideMobileNo;
	}
	public String getBrideRemark() {
		return brideRemark;
	}
	public void setBrideRemark(String brideRemark) {
		this.brideRemark = brideRemark;
	}
	public String getStrLoanDate() {
		return strLoanDate;
	}
	public void setStrLoanDate(String strLoanDate) {
		this.strLoanDate = strLoanDate;
	}
	public String getStrFirstEmiDate() {
		return strFirstEmiDate;
	}
	public void setStrFirstEmiDate(String strFirstEmiDate) {
		this.strFirstEmiDate = strFirstEmiDate;
	}
	public String getLoanRemark() {
		return loanRemark;
	}
	public void setLoanRemark(String loanRemark) {
		this.loanRemark = loanRemark;
	}
	/**
	 * age is stored, not calculated from dob. It stays 0 until set.
	 */
	public int getAge() {
		return age;
	}
	public void setAge(int age) {
		this.age = age;
	}
	public double getPreEmiCharge() {
		return preEmiCharge;
	}
	public void setPreEmiCharge(double preEmiCharge) {
		this.preEmiCharge = preEmiCharge;
	}
	public String getColumn3() {
		return column3;
	}
	public void setColumn3(String column3) {
		this.column3 = column3;
	}
	public String getNomAadhar() {
		return nomAadhar;
	}
	public void setNomAadhar(String nomAadhar) {
		this.nomAadhar = nomAadhar;
	}
	public String getNomPan() {
		return nomPan;
	}
	public void setNomPan(String nomPan) {
		this.nomPan = nomPan;
	}
	public String getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	/**
	 * The limit is only stored. No check here compares it with age.
	 */
	public int getMemberAgeLimit() {
		return memberAgeLimit;
	}
	public void setMemberAgeLimit(int memberAgeLimit) {
		this.memberAgeLimit = memberAgeLimit;
	}
	public String getNomTitle() {
		return nomTitle;
	}
	public void setNomTitle(String nomTitle) {
		this.nomTitle = nomTitle;
	}
	public String getNomGender() {
		return nomGender;
	}
	public void setNomGender(String nomGender) {
		this.nomGender = nomGender;
	}
	public String getActualEntryDateStr() {
		return actualEntryDateStr;
	}
	public void setActualEntryDateStr(String actualEntryDateStr) {
		this.actualEntryDateStr = actualEntryDateStr;
	}
	/**
	 * latitude and latitudeEdit are separate, and so are longitude and longitudeEdit.
	 */
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitudeEdit() {
		return latitudeEdit;
	}
	public void setLatitudeEdit(String latitudeEdit) {
		this.latitudeEdit = latitudeEdit;
	}
	public String getLongitudeEdit() {
		return longitudeEdit;
	}
	public void setLongitudeEdit(String longitudeEdit) {
		this.longitudeEdit = longitudeEdit;
	}
	public double getSlAmount() {
		return slAmount;
	}
	public void setSlAmount(double slAmount) {
		this.slAmount = slAmount;
	}
	public String getUmrnNo() {
		return umrnNo;
	}
	public void setUmrnNo(String umrnNo) {
		this.umrnNo = umrnNo;
	}
	public String getuNo() {
		return uNo;
	}
	public void setuNo(String uNo) {
		this.uNo = uNo;
	}
	public String getTransactionNoR() {
		return transactionNoR;
	}
	public void setTransactionNoR(String transactionNoR) {
		this.transactionNoR = transactionNoR;
	}
	public String getEmiDate() {
		return emiDate;
	}
	public void setEmiDate(String emiDate) {
		this.emiDate = emiDate;
	}
	public String getDoc9Path() {
		return doc9Path;
	}
	public void setDoc9Path(String doc9Path) {
		this.doc9Path = doc9Path;
	}
	public String getDoc10Path() {
		return doc10Path;
	}
	public void setDoc10Path(String doc10Path) {
		this.doc10Path = doc10Path;
	}
	public String getDoc11Path() {
		return doc11Path;
	}
	public void setDoc11Path(String doc11Path) {
		this.doc11Path = doc11Path;
	}
	public String getDoc9PathForEdit() {
		return doc9PathForEdit;
	}
	public void setDoc9PathForEdit(String doc9PathForEdit) {
		this.doc9PathForEdit = doc9PathForEdit;
	}
	public String getDoc10PathForEdit() {
		return doc10PathForEdit;
	}
	public void setDoc10PathForEdit(String doc10PathForEdit) {
		this.doc10PathForEdit = doc10PathForEdit;
	}
	public String getDoc11PathForEdit() {
		return doc11PathForEdit;
	}
	public void setDoc11PathForEdit(String doc11PathForEdit) {
		this.doc11PathForEdit = doc11PathForEdit;
	}
	public String getCompanytype() {
		return companytype;
	}
	public void setCompanytype(String companytype) {
		this.companytype = companytype;
	}
	public double getBounceCharge() {
		return bounceCharge;
	}
	public void setBounceCharge(double bounceCharge) {
		this.bounceCharge = bounceCharge;
	}
	public String getG1C() {
		return g1C;
	}
	/**
	 * The parameter g1c differs from the field g1C only by case, so the unqualified assignment
	 * writes the field. The setter below does the same with g2c and g2C.
	 */
	public void setG1C(String g1c) {
		g1C = g1c;
	}
	public String getG2C() {
		return g2C;
	}
	public void setG2C(String g2c) {
		g2C = g2c;
	}
	public String getQrPhotoPath() {
		return qrPhotoPath;
	}
	public void setQrPhotoPath(String qrPhotoPath) {
		this.qrPhotoPath = qrPhotoPath;
	}
	public double getCreditLimit() {
		return creditLimit;
	}
	public void setCreditLimit(double creditLimit) {
		this.creditLimit = creditLimit;
	}
	public String getNominee_fatherName() {
		return nominee_fatherName;
	}
	public void setNominee_fatherName(String nominee_fatherName) {
		this.nominee_fatherName = nominee_fatherName;
	}
	public String getNominee_motherName() {
		return nominee_motherName;
	}
	public void setNominee_motherName(String nominee_motherName) {
		this.nominee_motherName = nominee_motherName;
	}
	public String getCenterIdWithBranchCode() {
		return centerIdWithBranchCode;
	}
	public void setCenterIdWithBranchCode(String centerIdWithBranchCode) {
		this.centerIdWithBranchCode = centerIdWithBranchCode;
	}
	
	public String getNomBankBranch() {
		return nomBankBranch;
	}
	public void setNomBankBranch(String nomBankBranch) {
		this.nomBankBranch = nomBankBranch;
	}
	public String getNomBankAccNo() {
		return nomBankAccNo;
	}
	public void setNomBankAccNo(String nomBankAccNo) {
		this.nomBankAccNo = nomBankAccNo;
	}
	public String getNomBankIfscCode() {
		return nomBankIfscCode;
	}
	public void setNomBankIfscCode(String nomBankIfscCode) {
		this.nomBankIfscCode = nomBankIfscCode;
	}
	public String getNomineeBankName() {
		return nomineeBankName;
	}
	public void setNomineeBankName(String nomineeBankName) {
		this.nomineeBankName = nomineeBankName;
	}
	public String getMemberReligion() {
		return memberReligion;
	}
	public void setMemberReligion(String memberReligion) {
		this.memberReligion = memberReligion;
	}
	public String getMemberStateCode() {
		return memberStateCode;
	}
	public void setMemberStateCode(String memberStateCode) {
		this.memberStateCode = memberStateCode;
	}
	public String getMemberPinCode() {
		return memberPinCode;
	}
	public void setMemberPinCode(String memberPinCode) {
		this.memberPinCode = memberPinCode;
	}
	public String getAltMobileNo() {
		return altMobileNo;
	}
	public void setAltMobileNo(String altMobileNo) {
		this.altMobileNo = altMobileNo;
	}
	public String getReligionName() {
		return religionName;
	}
	public void setReligionName(String religionName) {
		this.religionName = religionName;
	}
	public String getDealerName() {
		return dealerName;
	}
	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}
	public int getBranchId() {
		return branchId;
	}
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}
	public String getNomMobileNo() {
		return nomMobileNo;
	}
	public void setNomMobileNo(String nomMobileNo) {
		this.nomMobileNo = nomMobileNo;
	}
	public String getNomRelation() {
		return nomRelation;
	}
	public void setNomRelation(String nomRelation) {
		this.nomRelation = nomRelation;
	}
	public String getEmiNo() {
		return emiNo;
	}
	public void setEmiNo(String emiNo) {
		this.emiNo = emiNo;
	}
	public Date getPayDate() {
		return payDate;
	}
	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}
	
	public double getDetailLoanTotal() {
		return detailLoanTotal;
	}
	public void setDetailLoanTotal(double detailLoanTotal) {
		this.detailLoanTotal = detailLoanTotal;
	}
	public double getDetailRdTotal() {
		return detailRdTotal;
	}
	public void setDetailRdTotal(double detailRdTotal) {
		this.detailRdTotal = detailRdTotal;
	}
	public double getDetailPenaltyTotal() {
		return detailPenaltyTotal;
	}
	public void setDetailPenaltyTotal(double detailPenaltyTotal) {
		this.detailPenaltyTotal = detailPenaltyTotal;
	}
	public double getDetailGrandTotal() {
		return detailGrandTotal;
	}
	public void setDetailGrandTotal(double detailGrandTotal) {
		this.detailGrandTotal = detailGrandTotal;
	}
	
	public double getBankInAmountPrincipal() {
		return bankInAmountPrincipal;
	}
	public void setBankInAmountPrincipal(double bankInAmountPrincipal) {
		this.bankInAmountPrincipal = bankInAmountPrincipal;
	}
	public double getBankInAmountInterest() {
		return bankInAmountInterest;
	}
	public void setBankInAmountInterest(double bankInAmountInterest) {
		this.bankInAmountInterest = bankInAmountInterest;
	}
	public String getLoanFrequency() {
		return loanFrequency;
	}
	public void setLoanFrequency(String loanFrequency) {
		this.loanFrequency = loanFrequency;
	}
	/**
	 * A static accessor that returns the serialization constant, which is always 1. No instance is
	 * needed to call it.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public String getPtpemiNo() {
		return ptpemiNo;
	}
	public void setPtpemiNo(String ptpemiNo) {
		this.ptpemiNo = ptpemiNo;
	}
	public boolean isPtpCreated() {
		return ptpCreated;
	}
	public void setPtpCreated(boolean ptpCreated) {
		this.ptpCreated = ptpCreated;
	}
	public String getAadharBackDoc01() {
		return aadharBackDoc01;
	}
	public void setAadharBackDoc01(String aadharBackDoc01) {
		this.aadharBackDoc01 = aadharBackDoc01;
	}
	public String getVoterIdBackDoc03() {
		return voterIdBackDoc03;
	}
	public void setVoterIdBackDoc03(String voterIdBackDoc03) {
		this.voterIdBackDoc03 = voterIdBackDoc03;
	}
	public String getAadharBackPathDoc01() {
		return aadharBackPathDoc01;
	}
	public void setAadharBackPathDoc01(String aadharBackPathDoc01) {
		this.aadharBackPathDoc01 = aadharBackPathDoc01;
	}
	public String getVoterBackPathDoc03() {
		return voterBackPathDoc03;
	}
	public void setVoterBackPathDoc03(String voterBackPathDoc03) {
		this.voterBackPathDoc03 = voterBackPathDoc03;
	}
	public String getPreEMIStatus() {
		return preEMIStatus;
	}
	public void setPreEMIStatus(String preEMIStatus) {
		this.preEMIStatus = preEMIStatus;
	}
	public double getEmiAmount() {
		return emiAmount;
	}
	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}
	/**
	 * Orders instances by entryDate, earliest first. If this record's entry date is 2000 ms after
	 * the epoch and the other's is 1000 ms, the result is positive and this one sorts after it.
	 * Equal instants return 0.
	 */
	@Override
	public int compareTo(Object o) {
		// The cast throws ClassCastException when o is not a UserInfo. A null o throws
		// NullPointerException before any date is read.
		Date dt = ((UserInfo)o).getEntryDate();
		// Date.compareTo throws NullPointerException if this.entryDate is null or if dt is null.
		// Both records in a sort therefore need entryDate set.
		return this.entryDate.compareTo(dt);
	}
	/**
	 * totalInStr and totalOutStr are stored text and are not formatted from any numeric total.
	 */
	public String getTotalInStr() {
		return totalInStr;
	}
	public void setTotalInStr(String totalInStr) {
		this.totalInStr = totalInStr;
	}
	public String getTotalOutStr() {
		return totalOutStr;
	}
	public void setTotalOutStr(String totalOutStr) {
		this.totalOutStr = totalOutStr;
	}
	/**
	 * These identity-document Strings are kept verbatim. No format check is made.
	 */
	public String getVoterId() {
		return voterId;
	}
	public void setVoterId(String voterId) {
		this.voterId = voterId;
	}
	public String getUniqueId() {
		return uniqueId;
	}
	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}
	public String getDlNo() {
		return dlNo;
	}
	public void setDlNo(String dlNo) {
		this.dlNo = dlNo;
	}
	public String getRationNo() {
		return rationNo;
	}
	public void setRationNo(String rationNo) {
		this.rationNo = rationNo;
	}
	public String getResCert() {
		return resCert;
	}
	public void setResCert(String resCert) {
		this.resCert = resCert;
	}
	public String getElectBill() {
		return electBill;
	}
	public void setElectBill(String electBill) {
		this.electBill = electBill;
	}
	public String getAppCheque() {
		return appCheque;
	}
	public void setAppCheque(String appCheque) {
		this.appCheque = appCheque;
	}
	/**
	 * The accessor names put a lowercase letter right after get because they follow the field
	 * names gCheque and tBill as written.
	 */
	public String getgCheque() {
		return gCheque;
	}
	public void setgCheque(String gCheque) {
		this.gCheque = gCheque;
	}
	public String gettBill() {
		return tBill;
	}
	public void settBill(String tBill) {
		this.tBill = tBill;
	}
	public String getPromotorId() {
		return promotorId;
	}
	public void setPromotorId(String promotorId) {
		this.promotorId = promotorId;
	}
	
	/**
	 * balance is not derived from returnAmount, discount or any payment field. It reads 0.0 until
	 * set.
	 */
	public double getReturnAmount() {
		return returnAmount;
	}
	public void setReturnAmount(double returnAmount) {
		this.returnAmount = returnAmount;
	}
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	public double getDiscount() {
		return discount;
	}
	public void setDiscount(double discount) {
		this.discount = discount;
	}
	/**
	 * closingAmt is not worked out from opening, credit and debit. With openingAmt 100, creditAmt
	 * 50 and debitAmt 30, getClosingAmt still returns 0.0, not 120, until set directly.
	 */
	public double getCreditAmt() {
		return creditAmt;
	}
	public void setCreditAmt(double creditAmt) {
		this.creditAmt = creditAmt;
	}
	public double getDebitAmt() {
		return debitAmt;
	}
	public void setDebitAmt(double debitAmt) {
		this.debitAmt = debitAmt;
	}
	public double getOpeningAmt() {
		return openingAmt;
	}
	public void setOpeningAmt(double openingAmt) {
		this.openingAmt = openingAmt;
	}
	public double getClosingAmt() {
		return closingAmt;
	}
	public void setClosingAmt(double closingAmt) {
		this.closingAmt = closingAmt;
	}
	/**
	 * tdsAmt is stored independently and is not deducted from any other amount here.
	 */
	public double getTdsAmt() {
		return tdsAmt;
	}
	public void setTdsAmt(double tdsAmt) {
		this.tdsAmt = tdsAmt;
	}
	public String getOnlineFileUploadPath() {
		return onlineFileUploadPath;
	}
	public void setOnlineFileUploadPath(String onlineFileUploadPath) {
		this.onlineFileUploadPath = onlineFileUploadPath;
	}
	public String getOnlineFileViewPath() {
		return onlineFileViewPath;
	}
	public void setOnlineFileViewPath(String onlineFileViewPath) {
		this.onlineFileViewPath = onlineFileViewPath;
	}
	/**
	 * The doc1 to doc5 paths are stored as given. No file is read or checked for existence.
	 */
	public String getDoc1Path() {
		return doc1Path;
	}
	public void setDoc1Path(String doc1Path) {
		this.doc1Path = doc1Path;
	}
	public String getDoc2Path() {
		return doc2Path;
	}
	public void setDoc2Path(String doc2Path) {
		this.doc2Path = doc2Path;
	}
	public String getDoc3Path() {
		return doc3Path;
	}
	public void setDoc3Path(String doc3Path) {
		this.doc3Path = doc3Path;
	}
	public String getDoc4Path() {
		return doc4Path;
	}
	public void setDoc4Path(String doc4Path) {
		this.doc4Path = doc4Path;
	}
	public String getDoc5Path() {
		return doc5Path;
	}
	public void setDoc5Path(String doc5Path) {
		this.doc5Path = doc5Path;
	}
	/**
	 * lastEmi is an int defaulting to 0, and it is not derived from terms or emiNo.
	 */
	public int getLastEmi() {
		return lastEmi;
	}
	public void setLastEmi(int lastEmi) {
		this.lastEmi = lastEmi;
	}
	public String getCenterName() {
		return centerName;
	}
	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}
	/**
	 * centerId is a String, while centerNo is an int. They are not kept in step.
	 */
	public String getCenterId() {
		return centerId;
	}
	public void setCenterId(String centerId) {
		this.centerId = centerId;
	}
	public String getUpcomingDetail() {
		return upcomingDetail;
	}
	public void setUpcomingDetail(String upcomingDetail) {
		this.upcomingDetail = upcomingDetail;
	}
	public String getColorStatus() {
		return colorStatus;
	}
	public void setColorStatus(String colorStatus) {
		this.colorStatus = colorStatus;
	}
	public boolean isDisBtn1() {
		return disBtn1;
	}
	public void setDisBtn1(boolean disBtn1) {
		this.disBtn1 = disBtn1;
	}
	public boolean isDisBtn2() {
		return disBtn2;
	}
	public void setDisBtn2(boolean disBtn2) {
		this.disBtn2 = disBtn2;
	}
	public String getFrequencyLabel() {
		return frequencyLabel;
	}
	public void setFrequencyLabel(String frequencyLabel) {
		this.frequencyLabel = frequencyLabel;
	}
	public String getDsaName() {
		return dsaName;
	}
	public void setDsaName(String dsaName) {
		this.dsaName = dsaName;
	}
	public double getDdAmount() {
		return ddAmount;
	}
	public void setDdAmount(double ddAmount) {
		this.ddAmount = ddAmount;
	}
	public double getRdAmount() {
		return rdAmount;
	}
	public void setRdAmount(double rdAmount) {
		this.rdAmount = rdAmount;
	}
	public double getFdAmount() {
		return fdAmount;
	}
	public void setFdAmount(double fdAmount) {
		this.fdAmount = fdAmount;
	}
	public double getPlAmount() {
		return plAmount;
	}
	public void setPlAmount(double plAmount) {
		this.plAmount = plAmount;
	}
	public double getGlAmount() {
		return glAmount;
	}
	public void setGlAmount(double glAmount) {
		this.glAmount = glAmount;
	}
	public String getCenterCode() {
		return centerCode;
	}
	public void setCenterCode(String centerCode) {
		this.centerCode = centerCode;
	}
	/**
	 * depositAmt is separate from savingDepositAmount and from the per-product amounts above.
	 */
	public double getDepositAmt() {
		return depositAmt;
	}
	public void setDepositAmt(double depositAmt) {
		this.depositAmt = depositAmt;
	}
	public String getStatus1() {
		return status1;
	}
	public void setStatus1(String status1) {
		this.status1 = status1;
	}
	public String getStrDate() {
		return strDate;
	}
	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}
	public boolean isDisableForUnpaid() {
		return disableForUnpaid;
	}
	public void setDisableForUnpaid(boolean disableForUnpaid) {
		this.disableForUnpaid = disableForUnpaid;
	}
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	public double getOdAmount() {
		return odAmount;
	}
	public void setOdAmount(double odAmount) {
		this.odAmount = odAmount;
	}
	/**
	 * These String amounts are independent of the doubles with the same stem. For example,
	 * strbankOutAmount is not formatted from bankOutAmount.
	 */
	public String getStrCashInAmount() {
		return strCashInAmount;
	}
	public void setStrCashInAmount(String strCashInAmount) {
		this.strCashInAmount = strCashInAmount;
	}
	public String getStrCashOutAmount() {
		return strCashOutAmount;
	}
	public void setStrCashOutAmount(String strCashOutAmount) {
		this.strCashOutAmount = strCashOutAmount;
	}
	public String getStrBankInAmount() {
		return strBankInAmount;
	}
	public void setStrBankInAmount(String strBankInAmount) {
		this.strBankInAmount = strBankInAmount;
	}
	public String getStrbankOutAmount() {
		return strbankOutAmount;
	}
	public void setStrbankOutAmount(String strbankOutAmount) {
		this.strbankOutAmount = strbankOutAmount;
	}
	public String getStrTotalInAmount() {
		return strTotalInAmount;
	}
	public void setStrTotalInAmount(String strTotalInAmount) {
		this.strTotalInAmount = strTotalInAmount;
	}
	public String getStrTotalOutAmount() {
		return strTotalOutAmount;
	}
	public void setStrTotalOutAmount(String strTotalOutAmount) {
		this.strTotalOutAmount = strTotalOutAmount;
	}
	public String getModuleType() {
		return moduleType;
	}
	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}
	/**
	 * dayBefore is a plain int with no range check, so negative values are stored as given.
	 */
	public int getDayBefore() {
		return dayBefore;
	}
	public void setDayBefore(int dayBefore) {
		this.dayBefore = dayBefore;
	}
	/**
	 * booleanStatus is unrelated to the String fields status and status1. It defaults to false.
	 */
	public boolean isBooleanStatus() {
		return booleanStatus;
	}
	public void setBooleanStatus(boolean booleanStatus) {
		this.booleanStatus = booleanStatus;
	}
	
}
