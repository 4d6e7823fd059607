/*
 * Holds one flat, mutable record as plain fields. The record covers a member, the member's
 * relations and nominee, identity numbers, bank and address details, a loan with its repayment and
 * write-off state, and a user id, login and logout times and query text. Callers fill an instance
 * through setters or direct package-level field writes, and read it back through getters. Each
 * accessor touches only the field it is named for, so no call order matters and no field is ever
 * derived from another. Implementing Serializable lets Java object serialization write an
 * instance, and since no field is transient, every value set here goes with it.
 */
package elralia;

import java.io.Serializable;

/**
 * No constructor is declared, so Java supplies the public no-argument one. A new instance starts
 * with every String null, every double 0.0 and every int 0. With no equals, hashCode or toString
 * override, two records holding identical values still compare unequal and print as class name
 * plus hash.
 */
public class CibilInfo implements Serializable{

	/**
	 * Fields have package access, so classes in elralia can read and write them without
	 * going through the accessors, and the setters add no checks either way. Unset Strings stay
	 * null. Dates and ages are kept as text in whatever format the caller supplied, and nothing
	 * here parses them.
	 */
	String segmentIdentifier,memberIdentifier,brancgIdentifier,centerIdentifier,groupIdentifier
	,memberNameOne,memberNameTwo,memberNameThree,altMemberName, memberBirthDateStr
	, memberAge, memberAgeOnDate, memberGenderType, maritalStatusType, keyPersonName
	,keyPersonRelation, memberRelationNameOne, memberRelationTypeOne 
	,memberRelationNameTwo,memberRelationTypeTwo, memberRelationNameThree,memberRelationTypeThree, memberRelationNameFour, memberRelationTypeFour
	,nomineeName, nomineeAge,nomineeRelation,voterId ,UID, PAN, rationCard,
	bankName, branchName,bankAccountNo,currentAddress, permanentAddress,mobileNo,
	loanCategory, loanPurpose,accountStatus, applicationDateStr,loanSanctionDateStr,loanCloseDateStr,userId,strLoginTime,strLogoutTime;
	
	
	/**
	 * These are doubles, so noOfInstallment can hold a fraction such as 12.5, and an amount never
	 * set reads as 0.0, the same as a real zero. LoanDisburseAmount starts upper case, but its
	 * accessors are still getLoanDisburseAmount and setLoanDisburseAmount.
	 */
	double  loanAmountSanction, LoanDisburseAmount,noOfInstallment,installmentAmount,monthlyIncome, monthlyExpense,writeOffAmount;
	
	/**
	 * These ints default to 0, so a record whose daysPastDue or meetingHeld was never set looks
	 * the same as one set to 0. The setters accept any int, negatives included.
	 */
	int sno,noOfDependency,daysPastDue,meetingHeld;
	
	/**
	 * gender is a separate field from memberGenderType, and strLoanCloseDate is separate from
	 * loanCloseDateStr. Writing one leaves the other untouched, so a reader must use the same
	 * field the writer filled. Keeping pinCode as text preserves leading zeros: "012345" reads
	 * back as "012345", where an int would give 12345.
	 */
	String gender, telephoneIndicator, religion,stateCode,pinCode, loanNo,groupNo,strLastPayDate,strLoanCloseDate;
	/**
	 * loanCycle, meetingDayOfWeek and the indicators are free text rather than numbers or enums.
	 * Any string, empty included, is stored unchecked.
	 */
	String repaymentFrequency,insuranceIndicator,meetingDayOfWeek,loanCycle,groupIndicator,centerIndicator,loanOfficer;
	
	String dlNo;
	
	/**
	 * firstName, middleName and lastName sit beside memberNameOne to memberNameThree with no link
	 * between them. No method here joins either set into a full name or copies one set into the
	 * other.
	 */
	String frequencyLabel, firstName , middleName ,lastName, assetsClassification;
	
	/**
	 * AccountType is capitalised like UID and PAN. stateCodeValue is independent of stateCode, and
	 * query and queryTime hold whatever text the caller gives, with no length limit.
	 */
	String strDateReported,crifMembershipNo,AccountType,nidhiName,queryTime,query,occupation,stateCodeValue, ownershipIndicator, writeOffReason, writeOffStrDate;
	
	/**
	 * No rule ties these together. amountOverDue is never checked against currentBalance, and
	 * rateOfInterest has no enforced range or unit, so 12.5 and 0.125 are both stored as given.
	 */
	double currentBalance, amountOverDue,rateOfInterest;
	
	
			
	
	
	

	/**
	 * centerId is distinct from centerIdentifier, and branchCode is distinct from brancgIdentifier
	 * and branchName. demandStr and collectionStr are Strings, so any caller treating them as
	 * numbers must parse them itself. That parse fails on null or non-numeric text.
	 */
	String nomineeAddress,title,cityName, email, nomTitle, nomGender,demandStr,collectionStr,centerId,dsaCode,branchCode,disburseDate;

	/**
	 * Each getter returns the field exactly as stored, null included. Each setter stores its
	 * argument without trimming, so a value set as " A1 " reads back with its spaces.
	 */
	public String getSegmentIdentifier() {
		return segmentIdentifier;
	}

	public void setSegmentIdentifier(String segmentIdentifier) {
		this.segmentIdentifier = segmentIdentifier;
	}

	public String getMemberIdentifier() {
		return memberIdentifier;
	}

	public void setMemberIdentifier(String memberIdentifier) {
		this.memberIdentifier = memberIdentifier;
	}

	/**
	 * These accessor names follow the field's spelling. Renaming brancgIdentifier means changing
	 * the field, getter, setter and any package-level access together, or bean tools will see a
	 * different property.
	 */
	public String getBrancgIdentifier() {
		return brancgIdentifier;
	}

	public void setBrancgIdentifier(String brancgIdentifier) {
		this.brancgIdentifier = brancgIdentifier;
	}

	public String getCenterIdentifier() {
		return centerIdentifier;
	}

	public void setCenterIdentifier(String centerIdentifier) {
		this.centerIdentifier = centerIdentifier;
	}

	public String getGroupIdentifier() {
		return groupIdentifier;
	}

	public void setGroupIdentifier(String groupIdentifier) {
		this.groupIdentifier = groupIdentifier;
	}

	public String getMemberNameOne() {
		return memberNameOne;
	}

	public void setMemberNameOne(String memberNameOne) {
		this.memberNameOne = memberNameOne;
	}

	public String getMemberNameTwo() {
		return memberNameTwo;
	}

	public void setMemberNameTwo(String memberNameTwo) {
		this.memberNameTwo = memberNameTwo;
	}

	public String getMemberNameThree() {
		return memberNameThree;
	}

	public void setMemberNameThree(String memberNameThree) {
		this.memberNameThree = memberNameThree;
	}

	public String getAltMemberName() {
		return altMemberName;
	}

	public void setAltMemberName(String altMemberName) {
		this.altMemberName = altMemberName;
	}

	/**
	 * Setting the birth date does not update memberAge or memberAgeOnDate. All three are stored as
	 * given, so they can disagree if a caller fills only some of them.
	 */
	public String getMemberBirthDateStr() {
		return memberBirthDateStr;
	}

	public void setMemberBirthDateStr(String memberBirthDateStr) {
		this.memberBirthDateStr = memberBirthDateStr;
	}

	/**
	 * memberAge is text, so values like "35" and "35 years" are both accepted. Nothing converts or
	 * validates it.
	 */
	public String getMemberAge() {
		return memberAge;
	}

	public void setMemberAge(String memberAge) {
		this.memberAge = memberAge;
	}

	public String getMemberAgeOnDate() {
		return memberAgeOnDate;
	}

	public void setMemberAgeOnDate(String memberAgeOnDate) {
		this.memberAgeOnDate = memberAgeOnDate;
	}

	public String getMemberGenderType() {
		return memberGenderType;
	}

	public void setMemberGenderType(String memberGenderType) {
		this.memberGenderType = memberGenderType;
	}

	public String getMaritalStatusType() {
		return maritalStatusType;
	}

	public void setMaritalStatusType(String maritalStatusType) {
		this.maritalStatusType = maritalStatusType;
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

	/**
	 * Each of the four relation slots keeps its name and type in separate fields. Setting a name
	 * alone leaves its matching type null.
	 */
	public String getMemberRelationNameOne() {
		return memberRelationNameOne;
	}

	public void setMemberRelationNameOne(String memberRelationNameOne) {
		this.memberRelationNameOne = memberRelationNameOne;
	}

	public String getMemberRelationTypeOne() {
		return memberRelationTypeOne;
	}

	public void setMemberRelationTypeOne(String memberRelationTypeOne) {
		this.memberRelationTypeOne = memberRelationTypeOne;
	}

	public String getMemberRelationNameTwo() {
		return memberRelationNameTwo;
	}

	public void setMemberRelationNameTwo(String memberRelationNameTwo) {
		this.memberRelationNameTwo = memberRelationNameTwo;
	}

	public String getMemberRelationTypeTwo() {
		return memberRelationTypeTwo;
	}

	public void setMemberRelationTypeTwo(String memberRelationTypeTwo) {
		this.memberRelationTypeTwo = memberRelationTypeTwo;
	}

	public String getMemberRelationNameThree() {
		return memberRelationNameThree;
	}

	public void setMemberRelationNameThree(String memberRelationNameThree) {
		this.memberRelationNameThree = memberRelationNameThree;
	}

	public String getMemberRelationTypeThree() {
		return memberRelationTypeThree;
	}

	public void setMemberRelationTypeThree(String memberRelationTypeThree) {
		this.memberRelationTypeThree = memberRelationTypeThree;
	}

	public String getMemberRelationNameFour() {
		return memberRelationNameFour;
	}

	public void setMemberRelationNameFour(String memberRelationNameFour) {
		this.memberRelationNameFour = memberRelationNameFour;
	}

	public String getMemberRelationTypeFour() {
		return memberRelationTypeFour;
	}

	public void setMemberRelationTypeFour(String memberRelationTypeFour) {
		this.memberRelationTypeFour = memberRelationTypeFour;
	}

	public String getNomineeName() {
		return nomineeName;
	}

	public void setNomineeName(String nomineeName) {
		this.nomineeName = nomineeName;
	}

	public String getNomineeAge() {
		return nomineeAge;
	}

	public void setNomineeAge(String nomineeAge) {
		this.nomineeAge = nomineeAge;
	}

	public String getNomineeRelation() {
		return nomineeRelation;
	}

	public void setNomineeRelation(String nomineeRelation) {
		this.nomineeRelation = nomineeRelation;
	}

	public String getVoterId() {
		return voterId;
	}

	public void setVoterId(String voterId) {
		this.voterId = voterId;
	}

	public String getUID() {
		return UID;
	}

	/**
	 * The parameter uID differs from the field UID only in case, so the plain assignment reaches
	 * the field without this. Renaming the parameter to UID would shadow the field and turn the
	 * assignment into a self-assignment.
	 */
	public void setUID(String uID) {
		UID = uID;
	}

	/**
	 * java.beans.Introspector keeps names whose first two letters are upper case, so getPAN and
	 * getUID expose properties named PAN and UID rather than pAN and uID.
	 */
	public String getPAN() {
		return PAN;
	}

	public void setPAN(String pAN) {
		PAN = pAN;
	}

	public String getRationCard() {
		return rationCard;
	}

	public void setRationCard(String rationCard) {
		this.rationCard = rationCard;
	}

	public String getLoanCategory() {
		return loanCategory;
	}

	public void setLoanCategory(String loanCategory) {
		this.loanCategory = loanCategory;
	}

	public String getLoanPurpose() {
		return loanPurpose;
	}

	public void setLoanPurpose(String loanPurpose) {
		this.loanPurpose = loanPurpose;
	}

	public String getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}

	public String getApplicationDateStr() {
		return applicationDateStr;
	}

	public void setApplicationDateStr(String applicationDateStr) {
		this.applicationDateStr = applicationDateStr;
	}

	public String getLoanSanctionDateStr() {
		return loanSanctionDateStr;
	}

	public void setLoanSanctionDateStr(String loanSanctionDateStr) {
		this.loanSanctionDateStr = loanSanctionDateStr;
	}

	public String getLoanCloseDateStr() {
		return loanCloseDateStr;
	}

	/**
	 * loanCloseDateStr and strLoanCloseDate are read and written by different accessor pairs. A
	 * value set through one pair never shows up through the other.
	 */
	public void setLoanCloseDateStr(String loanCloseDateStr) {
		this.loanCloseDateStr = loanCloseDateStr;
	}

	public double getLoanAmountSanction() {
		return loanAmountSanction;
	}

	public void setLoanAmountSanction(double loanAmountSanction) {
		this.loanAmountSanction = loanAmountSanction;
	}

	public double getLoanDisburseAmount() {
		return LoanDisburseAmount;
	}

	/**
	 * Like setUID, the lower-case parameter name lets the assignment reach the capitalised field
	 * LoanDisburseAmount without this.
	 */
	public void setLoanDisburseAmount(double loanDisburseAmount) {
		LoanDisburseAmount = loanDisburseAmount;
	}

	public double getNoOfInstallment() {
		return noOfInstallment;
	}

	/**
	 * The parameter is a double, so an int such as 12 is widened to 12.0 on the way in, and
	 * getNoOfInstallment returns 12.0.
	 */
	public void setNoOfInstallment(double noOfInstallment) {
		this.noOfInstallment = noOfInstallment;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getBankAccountNo() {
		return bankAccountNo;
	}

	public void setBankAccountNo(String bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}

	public String getCurrentAddress() {
		return currentAddress;
	}

	public void setCurrentAddress(String currentAddress) {
		this.currentAddress = currentAddress;
	}

	public String getPermanentAddress() {
		return permanentAddress;
	}

	public void setPermanentAddress(String permanentAddress) {
		this.permanentAddress = permanentAddress;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	/**
	 * mobileNo is text, so a leading plus sign or zero is kept exactly as entered.
	 */
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	/**
	 * installmentAmount is never computed from the sanction amount and installment count. Setting
	 * 12000 and 12 leaves it at 0.0 until setInstallmentAmount is called with a value such as
	 * 1000.
	 */
	public double getInstallmentAmount() {
		return installmentAmount;
	}

	public void setInstallmentAmount(double installmentAmount) {
		this.installmentAmount = installmentAmount;
	}

	public String getGender() {
		return gender;
	}

	/**
	 * This writes gender only. getMemberGenderType keeps returning its own value, null if never
	 * set.
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

	public int getNoOfDependency() {
		return noOfDependency;
	}

	public void setNoOfDependency(int noOfDependency) {
		this.noOfDependency = noOfDependency;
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

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public String getGroupNo() {
		return groupNo;
	}

	public void setGroupNo(String groupNo) {
		this.groupNo = groupNo;
	}

	public String getStrLastPayDate() {
		return strLastPayDate;
	}

	public void setStrLastPayDate(String strLastPayDate) {
		this.strLastPayDate = strLastPayDate;
	}

	public String getStrLoanCloseDate() {
		return strLoanCloseDate;
	}

	public void setStrLoanCloseDate(String strLoanCloseDate) {
		this.strLoanCloseDate = strLoanCloseDate;
	}

	public String getRepaymentFrequency() {
		return repaymentFrequency;
	}

	public void setRepaymentFrequency(String repaymentFrequency) {
		this.repaymentFrequency = repaymentFrequency;
	}

	public String getInsuranceIndicator() {
		return insuranceIndicator;
	}

	public void setInsuranceIndicator(String insuranceIndicator) {
		this.insuranceIndicator = insuranceIndicator;
	}

	public String getMeetingDayOfWeek() {
		return meetingDayOfWeek;
	}

	public void setMeetingDayOfWeek(String meetingDayOfWeek) {
		this.meetingDayOfWeek = meetingDayOfWeek;
	}

	public int getDaysPastDue() {
		return daysPastDue;
	}

	/**
	 * daysPastDue is not derived from any date field or from amountOverDue. Each must be set
	 * separately, and 0 is also the value when it was never set.
	 */
	public void setDaysPastDue(int daysPastDue) {
		this.daysPastDue = daysPastDue;
	}

	public double getCurrentBalance() {
		return currentBalance;
	}

	public void setCurrentBalance(double currentBalance) {
		this.currentBalance = currentBalance;
	}

	public double getAmountOverDue() {
		return amountOverDue;
	}

	public void setAmountOverDue(double amountOverDue) {
		this.amountOverDue = amountOverDue;
	}

	public String getLoanCycle() {
		return loanCycle;
	}

	public void setLoanCycle(String loanCycle) {
		this.loanCycle = loanCycle;
	}

	public String getGroupIndicator() {
		return groupIndicator;
	}

	public void setGroupIndicator(String groupIndicator) {
		this.groupIndicator = groupIndicator;
	}

	public String getCenterIndicator() {
		return centerIndicator;
	}

	public void setCenterIndicator(String centerIndicator) {
		this.centerIndicator = centerIndicator;
	}

	public int getMeetingHeld() {
		return meetingHeld;
	}

	public void setMeetingHeld(int meetingHeld) {
		this.meetingHeld = meetingHeld;
	}

	public String getLoanOfficer() {
		return loanOfficer;
	}

	public void setLoanOfficer(String loanOfficer) {
		this.loanOfficer = loanOfficer;
	}

	public String getDlNo() {
		return dlNo;
	}

	public void setDlNo(String dlNo) {
		this.dlNo = dlNo;
	}

	public String getFrequencyLabel() {
		return frequencyLabel;
	}

	public void setFrequencyLabel(String frequencyLabel) {
		this.frequencyLabel = frequencyLabel;
	}

	public double getRateOfInterest() {
		return rateOfInterest;
	}

	/**
	 * The value is stored exactly as given. Any rounding or percentage handling belongs to the
	 * callers.
	 */
	public void setRateOfInterest(double rateOfInterest) {
		this.rateOfInterest = rateOfInterest;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getAssetsClassification() {
		return assetsClassification;
	}

	public void setAssetsClassification(String assetsClassification) {
		this.assetsClassification = assetsClassification;
	}

	public String getStrDateReported() {
		return strDateReported;
	}

	public void setStrDateReported(String strDateReported) {
		this.strDateReported = strDateReported;
	}

	public String getCrifMembershipNo() {
		return crifMembershipNo;
	}

	public void setCrifMembershipNo(String crifMembershipNo) {
		this.crifMembershipNo = crifMembershipNo;
	}

	public String getAccountType() {
		return AccountType;
	}

	/**
	 * Introspector decapitalises names whose second letter is lower case, so this pair exposes a
	 * property named accountType, even though the field is AccountType.
	 */
	public void setAccountType(String accountType) {
		AccountType = accountType;
	}

	public String getNidhiName() {
		return nidhiName;
	}

	public void setNidhiName(String nidhiName) {
		this.nidhiName = nidhiName;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getStrLoginTime() {
		return strLoginTime;
	}

	public void setStrLoginTime(String strLoginTime) {
		this.strLoginTime = strLoginTime;
	}

	public String getStrLogoutTime() {
		return strLogoutTime;
	}

	public void setStrLogoutTime(String strLogoutTime) {
		this.strLogoutTime = strLogoutTime;
	}

	public String getQueryTime() {
		return queryTime;
	}

	/**
	 * queryTime is text in the caller's format. No clock is read here, so it holds only what was
	 * last set.
	 */
	public void setQueryTime(String queryTime) {
		this.queryTime = queryTime;
	}

	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public double getMonthlyIncome() {
		return monthlyIncome;
	}

	public void setMonthlyIncome(double monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}

	public String getOccupation() {
		return occupation;
	}

	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}

	public double getMonthlyExpense() {
		return monthlyExpense;
	}

	/**
	 * No net figure is kept. Income minus expense must be computed by the caller, and with both
	 * unset it comes out as 0.0.
	 */
	public void setMonthlyExpense(double monthlyExpense) {
		this.monthlyExpense = monthlyExpense;
	}

	public String getStateCodeValue() {
		return stateCodeValue;
	}

	public void setStateCodeValue(String stateCodeValue) {
		this.stateCodeValue = stateCodeValue;
	}

	public String getOwnershipIndicator() {
		return ownershipIndicator;
	}

	public void setOwnershipIndicator(String ownershipIndicator) {
		this.ownershipIndicator = ownershipIndicator;
	}

	public double getWriteOffAmount() {
		return writeOffAmount;
	}

	/**
	 * Setting writeOffAmount to 0.0 does not clear writeOffReason or writeOffStrDate. Each
	 * write-off field changes only through its own setter.
	 */
	public void setWriteOffAmount(double writeOffAmount) {
		this.writeOffAmount = writeOffAmount;
	}

	public String getWriteOffReason() {
		return writeOffReason;
	}

	public void setWriteOffReason(String writeOffReason) {
		this.writeOffReason = writeOffReason;
	}

	public String getWriteOffStrDate() {
		return writeOffStrDate;
	}

	public void setWriteOffStrDate(String writeOffStrDate) {
		this.writeOffStrDate = writeOffStrDate;
	}

	public String getNomineeAddress() {
		return nomineeAddress;
	}

	public void setNomineeAddress(String nomineeAddress) {
		this.nomineeAddress = nomineeAddress;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public String getDemandStr() {
		return demandStr;
	}

	public void setDemandStr(String demandStr) {
		this.demandStr = demandStr;
	}

	public String getCollectionStr() {
		return collectionStr;
	}

	public void setCollectionStr(String collectionStr) {
		this.collectionStr = collectionStr;
	}

	/**
	 * getCenterId reads centerId, not centerIdentifier. The two can hold different values for the
	 * same record.
	 */
	public String getCenterId() {
		return centerId;
	}

	public void setCenterId(String centerId) {
		this.centerId = centerId;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public String getBranchCode() {
		return branchCode;
	}

	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}

	public String getDisburseDate() {
		return disburseDate;
	}

	/**
	 * disburseDate is text and is not linked to LoanDisburseAmount. Setting one never fills the
	 * other, and an unset disburseDate stays null.
	 */
	public void setDisburseDate(String disburseDate) {
		this.disburseDate = disburseDate;
	}
	
}
