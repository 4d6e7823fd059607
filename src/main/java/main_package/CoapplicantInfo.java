/*
 * Holds one co-applicant's form data as a mutable, serializable bean: text fields, a few dates, an
 * int id and PrimeFaces UploadedFile slots, each reached through a plain getter and setter pair.
 * No method does more than read or write its own field, so there is no validation, no required
 * call order and no link between fields. Any rule about which values belong together lives in the
 * code that fills or reads the bean. Four instance fields start with a value; the rest start as
 * null, or 0 for id. Fields are package-private, so classes in main_package can also read and
 * write them without the accessors.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;

import org.primefaces.model.UploadedFile;

/**
 * Default Java serialization writes every non-transient instance field, and none here is
 * transient, so serializing a bean works only if the objects held in the UploadedFile fields are
 * themselves serializable.
 */
public class CoapplicantInfo implements Serializable {

	/**
	 * Kept at 1 so that adding or removing a field does not make older streams fail to match. On
	 * read, a field missing from the stream keeps the Java default (null or 0), not the initial
	 * value written below, because a Serializable class's field initializers do not run during
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;
	String office_application_no;
	String shareNo;
	String crNo;
	String first_applicantName;
	String father_husband_name;
	String guardian_name;
	String guardian_relation;
	String status;
	String bank_name;
	String cityName;
	String relation;
	String PAN;
	String bank_accountNo;
	String branch;
	String address;
	String mobile;
	String nominee_name;
	String perAddress;
	String nominee_relation;
	String nominee_address;
	String account_status;
	/**
	 * The Path strings and the UploadedFile fields further down are independent. Setting one never
	 * sets the other, so code that saves an upload must record its path here itself.
	 */
	String applicant_photoPath;
	String category;
	String signPath;
	String formPath;
	String submittedBankName;
	String transferShareHolderNo;
	/**
	 * Starts as "cash" for each newly constructed bean, so a form that never sets the mode reads
	 * back "cash" rather than null. A bean deserialized from a stream that lacks this field gets
	 * null instead.
	 */
	String paymentMode="cash";;
	String label;
	String bankNameCheque;
	String chequeNo;
	String votrId;
	String uniqueId;
	String dlNo;
	String rationNo;
	String resCert;
	String electBill;
	String tBill;
	String appCheque;
	String gCheque;
	/**
	 * Document slots run from 1 to 11, each with a path string here and a matching docNphoto field
	 * below; the number pairs them only by name.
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
	String userId;
	/**
	 * Starts as an empty string rather than null, so a caller can append to it or test its length
	 * before any setter call.
	 */
	String confirmDetailMsg="";
	String dobInWord;
	String gender;
	String maritalStatus;
	String keyPersonName;
	String keyPersonRelation;
	String telephoneIndicator;
	String religion;
	/**
	 * Preset for each new bean. A setter call replaces it, and that includes replacing it with
	 * null.
	 */
	String stateCode="RJ";
	/**
	 * Held as text, so leading zeros survive and no numeric range check applies. The same holds
	 * for mobile and monthlyIncome.
	 */
	String pinCode;
	String dsaCode;
	String email;
	String qualification;
	String occupation ;
	String bankIfsc;
	String referenceBy;
	String remark;
	String title;
	String monthlyIncome;
	String userType;
	/**
	 * The bean only keeps references to the upload objects it is given; it never opens or reads
	 * their content.
	 */
	UploadedFile applicant_photo;
	UploadedFile signPhoto;
	UploadedFile formPhoto;
	UploadedFile doc1photo;
	UploadedFile doc2photo;
	UploadedFile doc3photo;
	UploadedFile doc4photo;
	UploadedFile doc5photo;
	UploadedFile doc6photo;
	UploadedFile doc7photo;
	UploadedFile doc8photo;
	UploadedFile doc9photo;
	UploadedFile doc10photo;
	UploadedFile doc11photo;
	/**
	 * Stamped with the time the bean is constructed, not the time it is saved. A bean kept alive
	 * across several steps carries its creation time unless setOffice_date replaces it.
	 */
	Date office_date = new Date();
	Date application_date;
	Date dob;
	Date nominee_dob;
	/**
	 * Primitive, so an unset id reads as 0 and a caller cannot tell it apart from a real id of 0.
	 */
	int id;
	
	/**
	 * JavaBeans property names keep their underscores, so expressions refer to
	 * office_application_no exactly as the field is spelled.
	 */
	public String getOffice_application_no() {
		return office_application_no;
	}
	public void setOffice_application_no(String office_application_no) {
		this.office_application_no = office_application_no;
	}
	public String getShareNo() {
		return shareNo;
	}
	public void setShareNo(String shareNo) {
		this.shareNo = shareNo;
	}
	public String getCrNo() {
		return crNo;
	}
	public void setCrNo(String crNo) {
		this.crNo = crNo;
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
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getBank_name() {
		return bank_name;
	}
	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}
	public String getCityName() {
		return cityName;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public String getRelation() {
		return relation;
	}
	public void setRelation(String relation) {
		this.relation = relation;
	}
	/**
	 * Under JavaBeans naming the property is PAN, not pAN, because a name whose first two letters
	 * are capitals keeps its case.
	 */
	public String getPAN() {
		return PAN;
	}
	/**
	 * The parameter differs from the field only in case, so the bare PAN on the left is the field
	 * and no this. qualifier is needed.
	 */
	public void setPAN(String pAN) {
		PAN = pAN;
	}
	public String getBank_accountNo() {
		return bank_accountNo;
	}
	public void setBank_accountNo(String bank_accountNo) {
		this.bank_accountNo = bank_accountNo;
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
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getNominee_name() {
		return nominee_name;
	}
	public void setNominee_name(String nominee_name) {
		this.nominee_name = nominee_name;
	}
	public String getPerAddress() {
		return perAddress;
	}
	public void setPerAddress(String perAddress) {
		this.perAddress = perAddress;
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
	public String getAccount_status() {
		return account_status;
	}
	public void setAccount_status(String account_status) {
		this.account_status = account_status;
	}
	public String getApplicant_photoPath() {
		return applicant_photoPath;
	}
	public void setApplicant_photoPath(String applicant_photoPath) {
		this.applicant_photoPath = applicant_photoPath;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getSignPath() {
		return signPath;
	}
	public void setSignPath(String signPath) {
		this.signPath = signPath;
	}
	public String getFormPath() {
		return formPath;
	}
	public void setFormPath(String formPath) {
		this.formPath = formPath;
	}
	public String getSubmittedBankName() {
		return submittedBankName;
	}
	public void setSubmittedBankName(String submittedBankName) {
		this.submittedBankName = submittedBankName;
	}
	public String getTransferShareHolderNo() {
		return transferShareHolderNo;
	}
	public void setTransferShareHolderNo(String transferShareHolderNo) {
		this.transferShareHolderNo = transferShareHolderNo;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	/**
	 * Accepts any string. Nothing here ties bankNameCheque or chequeNo to the chosen mode, so
	 * those keep their earlier values if the mode changes back to cash.
	 */
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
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
	public String getVotrId() {
		return votrId;
	}
	public void setVotrId(String votrId) {
		this.votrId = votrId;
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
	/**
	 * The property derived from gettBill is tBill, because the part after get already starts in
	 * lowercase. The same rule gives gCheque for getgCheque.
	 */
	public String gettBill() {
		return tBill;
	}
	public void settBill(String tBill) {
		this.tBill = tBill;
	}
	public String getAppCheque() {
		return appCheque;
	}
	public void setAppCheque(String appCheque) {
		this.appCheque = appCheque;
	}
	public String getgCheque() {
		return gCheque;
	}
	public void setgCheque(String gCheque) {
		this.gCheque = gCheque;
	}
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
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getConfirmDetailMsg() {
		return confirmDetailMsg;
	}
	public void setConfirmDetailMsg(String confirmDetailMsg) {
		this.confirmDetailMsg = confirmDetailMsg;
	}
	public String getDobInWord() {
		return dobInWord;
	}
	public void setDobInWord(String dobInWord) {
		this.dobInWord = dobInWord;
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
	public String getDsaCode() {
		return dsaCode;
	}
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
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
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public UploadedFile getApplicant_photo() {
		return applicant_photo;
	}
	public void setApplicant_photo(UploadedFile applicant_photo) {
		this.applicant_photo = applicant_photo;
	}
	public UploadedFile getSignPhoto() {
		return signPhoto;
	}
	public void setSignPhoto(UploadedFile signPhoto) {
		this.signPhoto = signPhoto;
	}
	public UploadedFile getFormPhoto() {
		return formPhoto;
	}
	public void setFormPhoto(UploadedFile formPhoto) {
		this.formPhoto = formPhoto;
	}
	public UploadedFile getDoc1photo() {
		return doc1photo;
	}
	public void setDoc1photo(UploadedFile doc1photo) {
		this.doc1photo = doc1photo;
	}
	public UploadedFile getDoc2photo() {
		return doc2photo;
	}
	public void setDoc2photo(UploadedFile doc2photo) {
		this.doc2photo = doc2photo;
	}
	public UploadedFile getDoc3photo() {
		return doc3photo;
	}
	public void setDoc3photo(UploadedFile doc3photo) {
		this.doc3photo = doc3photo;
	}
	public UploadedFile getDoc4photo() {
		return doc4photo;
	}
	public void setDoc4photo(UploadedFile doc4photo) {
		this.doc4photo = doc4photo;
	}
	public UploadedFile getDoc5photo() {
		return doc5photo;
	}
	public void setDoc5photo(UploadedFile doc5photo) {
		this.doc5photo = doc5photo;
	}
	public UploadedFile getDoc6photo() {
		return doc6photo;
	}
	public void setDoc6photo(UploadedFile doc6photo) {
		this.doc6photo = doc6photo;
	}
	public UploadedFile getDoc7photo() {
		return doc7photo;
	}
	public void setDoc7photo(UploadedFile doc7photo) {
		this.doc7photo = doc7photo;
	}
	public UploadedFile getDoc8photo() {
		return doc8photo;
	}
	public void setDoc8photo(UploadedFile doc8photo) {
		this.doc8photo = doc8photo;
	}
	/**
	 * Returns the stored Date itself, not a copy. A caller that changes it with setTime changes
	 * this bean's value too, and the same holds for the other Date accessors.
	 */
	public Date getOffice_date() {
		return office_date;
	}
	public void setOffice_date(Date office_date) {
		this.office_date = office_date;
	}
	public Date getApplication_date() {
		return application_date;
	}
	public void setApplication_date(Date application_date) {
		this.application_date = application_date;
	}
	public Date getDob() {
		return dob;
	}
	/**
	 * Stores whatever reference is passed, including null. Nothing keeps dob consistent with
	 * dobInWord, which is set separately.
	 */
	public void setDob(Date dob) {
		this.dob = dob;
	}
	public Date getNominee_dob() {
		return nominee_dob;
	}
	public void setNominee_dob(Date nominee_dob) {
		this.nominee_dob = nominee_dob;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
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
	/**
	 * Returns null until setDoc9photo is given a file, so a caller reading the upload must handle
	 * that case.
	 */
	public UploadedFile getDoc9photo() {
		return doc9photo;
	}
	public void setDoc9photo(UploadedFile doc9photo) {
		this.doc9photo = doc9photo;
	}
	public UploadedFile getDoc10photo() {
		return doc10photo;
	}
	public void setDoc10photo(UploadedFile doc10photo) {
		this.doc10photo = doc10photo;
	}
	public UploadedFile getDoc11photo() {
		return doc11photo;
	}
	/**
	 * Replaces only the upload reference. doc11Path is untouched, so a stored path can still point
	 * to an earlier upload until it is updated as well.
	 */
	public void setDoc11photo(UploadedFile doc11photo) {
		this.doc11photo = doc11photo;
	}
	
	
}
