/*
 * View-scoped JSF bean behind a form that edits one existing share holder record. The constructor
 * reads the selected member and branch from the HTTP session, reloads the full record from the
 * database, copies it into the fields and fills the dropdown lists. The page reads and writes
 * those fields through the accessors. ageCal and ageCal2 check the two birth dates against a fixed
 * minimum and a stored maximum age, fillAddressValue mirrors the address and registarInfo previews
 * the total. registr validates the share numbers, writes every field back in one positional update
 * call, then copies the mobile number into the login table and navigates away.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;
import org.primefaces.model.UploadedFile;

/**
 * Registered under the name "editShareHolder" and kept for the life of one view, so values typed
 * between requests on the same page stay in these fields until the user leaves the view.
 */
@ManagedBean(name = "editShareHolder")
@ViewScoped

public class EditShareHolderBean implements Serializable {
	/**
	 * Helper used for every database call in this bean; replacing it through setObj changes what
	 * all later lookups, checks and the update reach.
	 */
	DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	/**
	 * Loaded from the stored record by the constructor and sent back by registr. signPath and
	 * formPath are not loaded there and stay null until their setters are called.
	 */
	String office_application_no, shareNo, first_applicantName, father_husband_name, guardian_name, guardian_relation, status, bank_name, PAN, bank_accountNo,
			branch, address, mobile, nominee_name, nominee_relation, nominee_address, account_status,category,applicant_photoPath, id,perAddress,signPath,formPath;
	UploadedFile applicant_photo, signPhoto, formPhoto,doc1photo,doc2photo,doc3photo,doc4photo,doc5photo,doc6photo,doc7photo,doc8photo;
	/**
	 * noOfShare and shareAmount are entered by the user; totalAmount is their product, computed by
	 * registarInfo for display and again by registr just before saving.
	 */
	double noOfShare, shareAmount, totalAmount;
	/**
	 * dob and nominee_dob are set back to null by ageCal and ageCal2 when an age check fails, so
	 * the page shows them empty again.
	 */
	Date office_date, application_date, dob, nominee_dob;
	/**
	 * checkBox is the input read by fillAddressValue; disableAdd is its output and is true while
	 * the permanent address copies the current address.
	 */
	boolean checkBox, disableAdd;
	/**
	 * Choices for the dropdowns, each filled once in the constructor and not reloaded while the
	 * view lives.
	 */
	ArrayList<SelectItem> categoryList,maritalStatusList,relationList,telephoneIndicatorList,religionList,stateCodeList,centerList;
	/**
	 * votrId and voterId both receive the stored voter ID in the constructor, but only votrId is
	 * passed to updateShareHolder.
	 */
	String votrId,uniqueId,dlNo,rationNo,resCert,electBill,appCheque,gCheque,tBill,doc1Path,doc2Path,doc3Path,doc4Path,doc5Path,
	doc6Path,doc7Path,doc8Path,relation;
	UserInfo info;
	/**
	 * The "RJ" default is replaced in the constructor by the stored state code, even when that
	 * stored value is null.
	 */
	String gender,maritalStatus,keyPersonName,keyPersonRelation,telephoneIndicator,religion,stateCode="RJ",pinCode,nomTitle,nomGender;
	
	int noOfDependent;
	String email,qualification,occupation,bankIfsc,referenceBy,remark,title,monthlyIncome,
	center,altMobileNo,nomPan,nomMobileNo,nomAadhar,area,business,businessPlace,caste,brideFhname,brideMname,brideAddress,brideBusiness,
	 brideBusinessPlace,brideMobileNo,brideRemark,voterId,nomFatherName;
	/**
	 * Needs an existing HTTP session, because getSession(false) does not create one, holding
	 * "selecteduser" as a UserInfo and "branchId" as an integer. A missing session or attribute
	 * throws here and the bean is not built.
	 */
	public EditShareHolderBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Only the share holder number is taken from this session copy. The record is read again
		// below, so the form shows the database values and not whatever the session object still
		// holds.
		UserInfo info = (UserInfo) ss.getAttribute("selecteduser");
		// The cast unboxes an Integer: a missing attribute throws NullPointerException and a value
		// of another type throws ClassCastException.
		int branchId=(int) ss.getAttribute("branchId");
		info = new DataBaseMethods().allShareHoldersForView(info.getShareHolderNo(), info);
		// categoryList is loaded without the shared connection. The five lists below all use the
		// connection opened next, which stays open until the end of the constructor.
		this.categoryList=obj.allCategoryList();
		Connection conn=DataBaseConnection.JAVAConnection();
		// Centres are limited to the session's branch, with the literal "all" passed as the second
		// argument.
		this.centerList=obj.allcenter(branchId,"all",conn);
		this.maritalStatusList= obj.highMarkTableList("Marital Status",conn);
		this.relationList= obj.highMarkTableList("Relationship",conn);
		this.telephoneIndicatorList=obj.highMarkTableList("Telephone Indicator",conn);
		this.religionList=obj.highMarkTableList("Religion",conn);
		this.stateCodeList=obj.highMarkTableList("State Code",conn);
		
		// From here on each field is copied from the reloaded record. registr sends these same
		// fields back, so a field added to the save call must also be copied here, or it is saved
		// with whatever value the form happens to hold.
		this.id=info.getId(); 
		this.office_application_no = info.getOffice_application_no();
		this.shareNo = info.getShareHolderNo();
		this.relation=info.getRelation();
		this.first_applicantName = info.getFirst_applicantName();
		this.father_husband_name = info.getFather_husband_name();
		this.guardian_name = info.getGuardian_name();
		this.guardian_relation = info.getGuardian_relation();
		 
		// center holds the stored centre id. It must equal one of the item values in centerList
		// for the dropdown to show it as selected.
		this.center=info.getCenterId();
		this.status = info.getStatus();
		this.PAN = info.getPAN();
		this.bank_accountNo = info.getBank_accountNo();
		this.bank_name = info.getBank_name();
		this.branch = info.getBranch();
		this.address = info.getAddress();
		// The stored contact number becomes mobile. After a successful save, registr also writes
		// it to the login table.
		this.mobile = info.getContactNo();
		this.nominee_name = info.getNominee_name();
		this.nominee_relation = info.getNomRelation();
		this.nominee_address = info.getNominee_address();
		this.account_status = info.getAccount_status();
		this.applicant_photoPath=info.getApplicant_photo();
		this.perAddress=info.getPerAddress();
		this.category=info.getCategory();
		this.dob=info.getDob();
		this.nominee_dob=info.getNominee_dob();
		this.office_date=info.getOffice_date();
		this.noOfShare=info.getNoOfShare();
		this.shareAmount=info.getShareAmount();
		this.totalAmount=info.getTotalAmount();
		this.votrId=info.getVoterId();
		this.uniqueId=info.getUniqueId();
		this.rationNo=info.getRationNo();
		this.dlNo=info.getDlNo();
		this.electBill=info.getElectBill();
		this.resCert=info.getResCert();
		this.appCheque=info.getAppCheque();
		this.gCheque=info.getgCheque();
		this.tBill=info.gettBill();
		this.voterId=info.getVoterId();
		this.gender=info.getGender();
		this.maritalStatus=info.getMaritalStatus();
		this.keyPersonName=info.getKeyPersonName();
		this.keyPersonRelation=info.getKeyPersonRelation();
		this.noOfDependent=info.getNoOfDependent();
		this.telephoneIndicator=info.getTelephoneIndicator();
		this.stateCode=info.getStateCode();
		this.pinCode=info.getPinCode();
		this.religion=info.getReligion();
		this.email=info.getEmail();
		this.qualification=info.getQualification();
		this.occupation=info.getOccupation();
		this.bankIfsc=info.getBankIfsc();
		this.referenceBy=info.getReferenceBy();
		this.remark=info.getRemark();
		this.title=info.getTitle();
		this.monthlyIncome=info.getMonthlyIncome();
		this.nomAadhar=info.getNomAadhar();
		this.nomPan=info.getNomPan();
		this.nomMobileNo=info.getNomMobileNo();
		this.brideFhname=info.getBrideFhname();
		this.brideMname=info.getBrideMname();
		this.brideAddress=info.getBrideAddress();
		this.brideBusiness=info.getBrideBusiness();
		this.brideBusinessPlace=info.getBrideBusinessPlace();
		this.brideMobileNo=info.getBrideMobileNo();
		this.brideRemark=info.getBrideRemark();
		this.nomTitle=info.getNomTitle();
		this.nomGender=info.getNomGender();
		this.altMobileNo=info.getAltMobileNo();
		this.nomFatherName=info.getNominee_fatherName();
		
		System.out.println("noob: "+nominee_relation);
		try {
			// Closes the connection shared by the list lookups above, so every lookup that uses
			// conn must stay before this line.
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Validates the member's dob after it is entered. The age text from ageCalcullationMethod is
	 * reduced to whole years and checked against a fixed minimum of 18 and a maximum read from the
	 * database. On failure it shows a dialog and clears dob.
	 */
	public void ageCal()
	{
		
		
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		Connection conn = null;
		// This unboxing happens before the try, so a missing branchId throws to the caller instead
		// of reaching the catch below.
		int branchId = (int) ss.getAttribute("branchId");
		try {
			conn = DataBaseConnection.JAVAConnection();
			// The age text is parsed below as a number followed by the word "year". With a result
			// such as "25 years 3 months", the code continues with 25.
			String ageCalculated = obj.ageCalcullationMethod(dob);
			 

			// A null or blank result skips every check, so dob is kept as entered.
			if (ageCalculated != null && !ageCalculated.trim().isEmpty()) {

				// Extract the years part from ageCalculated
				String[] ageParts = ageCalculated.split("year");
				// A result made only of the separator, such as "year", splits into an empty array.
				// This guard skips the checks in that case instead of failing on index 0.
				if (ageParts.length > 0) {
					try {
						// Continuing the example, "25 years 3 months" splits into "25 " and "s 3
						// months", and the trimmed first part parses to 25. Text without a leading
						// number throws NumberFormatException, which is caught below and leaves
						// dob unchanged.
						int age = Integer.parseInt(ageParts[0].trim());
						// The upper limit is read from the database on every call, using the
						// connection opened above, and only after parsing succeeds.
						int ageLimit = obj.checkMemberAgeLimit(conn);

						// Show warning if age is below 18
						if (age < 18) {
							RequestContext.getCurrentInstance()
									.showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_WARN,
											"Underage Warning",
											"Dear User, You are not eligible. Minimum required age is 18 years."));
							// Clearing dob makes the user pick the date again. registr does not
							// call this check itself, so the rejection only lasts as long as dob
							// stays null.
							dob = null;
						}
						// Compare using ageLimit from checkMemberAgeLimit
						else if (age > ageLimit) {
							// Strictly greater than the limit fails and an equal age passes. With
							// a limit of 60, an age of 60 is accepted, while 61 shows "...Maximum
							// Age Limit of the Member is 60 Years..." and clears dob.
							RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(
									FacesMessage.SEVERITY_INFO, "Age Limit Exceeded",
									"Dear User, Member Age Limit Exceeding. Please Try Again... Maximum Age Limit of the Member is "
											+ ageLimit + " Years. Thank you."));
							dob = null;
						}
					} catch (NumberFormatException e) {
						// Handle invalid number format in age part
						e.printStackTrace();
					}
				}
			}

		} catch (Exception e) {
			// Other failures, such as opening the connection or reading the limit, are only
			// printed, and dob keeps its value.
			e.printStackTrace();
		} finally {
			if (conn != null) {
				try {
					// Runs in finally so the connection is closed on every path once it has been
					// opened, including after an exception.
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

	}

	/**
	 * Same check as ageCal, applied to nominee_dob. The nominee gets the same minimum of 18, the
	 * same member age limit and the same dialog texts.
	 */
	public void ageCal2()
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		Connection conn = null;
		// As in ageCal, this unboxing sits outside the try, so a missing branchId is not caught by
		// the handler below.
		int branchId = (int) ss.getAttribute("branchId");
		try {
			conn = DataBaseConnection.JAVAConnection();
			// Parsed in the same way as in ageCal: the number before the first "year" is the age
			// in whole years.
			String ageCalculated = obj.ageCalcullationMethod(nominee_dob);

			if (ageCalculated != null && !ageCalculated.trim().isEmpty()) {

				// Extract the years part from ageCalculated
				String[] ageParts = ageCalculated.split("year");
				// An age text that splits into nothing skips both checks and keeps nominee_dob.
				if (ageParts.length > 0) {
					try {
						int age = Integer.parseInt(ageParts[0].trim());
						int ageLimit = obj.checkMemberAgeLimit(conn);

						if (age < 18) {
							RequestContext.getCurrentInstance()
									.showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_WARN,
											"Underage Warning",
											"Dear User, You are not eligible. Minimum required age is 18 years."));
							// Only the nominee's date is cleared; the member's dob is left as it
							// is.
							nominee_dob = null;
						} else if (age > ageLimit) {
							RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(
									FacesMessage.SEVERITY_INFO, "Age Limit Exceeded",
									"Dear User, Member Age Limit Exceeding. Please Try Again... Maximum Age Limit of the Member is "
											+ ageLimit + " Years. Thank you."));
							// Same strict comparison as ageCal: a nominee exactly at the limit is
							// accepted.
							nominee_dob = null;
						}

					} catch (NumberFormatException e) {
						// Handle invalid number format in age part
						e.printStackTrace();
					}
				}
			}

		} catch (Exception e) {
			// Connection or lookup failures are printed only, and nominee_dob stays as entered.
			e.printStackTrace();
		} finally {
			if (conn != null) {
				try {
					// Closing in finally releases the connection on every path after it was
					// opened.
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Reads checkBox, which the page must set first. When checked, the permanent address takes the
	 * current address and its input is disabled.
	 */
	public void fillAddressValue() {
		if (checkBox == true) {
			// Copies the value as it is at this moment. Later edits to address are not carried
			// over unless this method runs again.
			this.perAddress = this.address;
			this.disableAdd = true;
		} else {
			// Unchecking empties the permanent address instead of restoring the value it had
			// before it was mirrored.
			this.perAddress = "";
			this.disableAdd = false;
		}

	}
	
	/**
	 * Previews the total without saving. With 10 shares at 100.0 each, totalAmount becomes 1000.0.
	 * A zero or negative input only adds a page message and leaves the previous total shown.
	 */
	public void registarInfo() {
		// The share count is checked first, so when both inputs are invalid only the count message
		// appears.
		if (noOfShare > 0) {
			if (shareAmount > 0) {
				this.totalAmount = noOfShare * shareAmount;
			} else {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("ShareAmount Should Be Greater Than Zero"));
			}
		} else {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("No Of Share Should Be Greater Than Zero"));
		}
	}
	
	/**
	 * Saves the edited record. The positive-value checks apply only when
	 * checkShareAllotmentFromMember returns true; otherwise zero or negative values go straight to
	 * the update. Returns "manageMember" after a successful save, or an empty outcome with a page
	 * message otherwise.
	 */
	public String registr() {

		boolean shareCheck = obj.checkShareAllotmentFromMember();
		// At most one message is added per call: the count is tested before the amount, and the
		// save runs only when neither check fires.
		if (!(noOfShare > 0) && shareCheck) {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("No Of Share Should Be Greater Than Zero"));
		}
		else if (!(shareAmount > 0) && shareCheck) {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("ShareAmount Should Be Greater Than Zero"));
		} else {
			// Recomputed here so the stored total always equals count times amount, whether or not
			// registarInfo ran. When the checks are skipped, 0 shares at 100.0 gives a total of
			// 0.0.
			this.totalAmount = noOfShare * shareAmount;
			// The arguments are matched by position against updateShareHolder's parameter list, so
			// adding or reordering a field here must follow that order exactly. n is the result
			// tested below; 1 or more counts as success.
			int n = obj.updateShareHolder(this.id, this.office_application_no, this.office_date, this.shareNo,
					this.first_applicantName, this.dob, this.father_husband_name, this.guardian_name,
					this.guardian_relation, this.status, this.PAN, this.bank_accountNo, this.bank_name, this.branch,
					this.address, this.mobile, this.nominee_name, this.nominee_relation, this.nominee_dob,
					this.nominee_address, this.noOfShare, this.shareAmount, this.totalAmount, this.category,
					this.perAddress,this.votrId,this.uniqueId,this.rationNo,this.dlNo,this.electBill,this.resCert,
					this.appCheque,this.gCheque,this.tBill,this.gender,this.maritalStatus,this.keyPersonName,
					this.keyPersonRelation,this.telephoneIndicator,this.noOfDependent,this.religion,this.stateCode,
					this.pinCode,this.email,this.qualification,this.occupation,this.bankIfsc,this.referenceBy,this.remark,
					this.title,this.monthlyIncome,this.nomAadhar,this.nomPan,this.brideFhname,this.brideMname,this.brideAddress,
					this.brideBusiness,this.brideBusinessPlace,this.brideMobileNo,this.brideRemark,this.nomTitle,this.nomGender,
					this.center,this.altMobileNo,this.nomMobileNo,this.nomFatherName);
			if (n >= 1) {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Share Holder Updated Successfully"));
				// The login table is updated only after the holder update reports success, through
				// its own connection that is closed right after.
				Connection conn=DataBaseConnection.JAVAConnection();
				obj.updateContactInLoginTable(this.shareNo,this.mobile,conn);
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
				
				// Navigation outcome that sends the user on to the member management view.
				return "manageMember";
			} else {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
			}
		}

		// Reached after a failed check or a failed update. The message added above tells the user
		// which case it was.
		return "";
	}

	
	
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

	public String getPAN() {
		return PAN;
	}

	/**
	 * The parameter is named pAN but assigns the field PAN. JavaBeans derives the property name
	 * "PAN" from getPAN, so the page must refer to it as PAN.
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

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public UploadedFile getApplicant_photo() {
		return applicant_photo;
	}

	public void setApplicant_photo(UploadedFile applicant_photo) {
		this.applicant_photo = applicant_photo;
	}

	public double getNoOfShare() {
		return noOfShare;
	}

	/**
	 * Read by registarInfo and registr. Values of zero or less are rejected there only as
	 * described in each method.
	 */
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

	/**
	 * Anything set here is overwritten by registr with noOfShare times shareAmount before saving.
	 */
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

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

	/**
	 * May return null after ageCal rejected the entered date.
	 */
	public Date getDob() {
		return dob;
	}

	public boolean isDisableAdd() {
		return disableAdd;
	}

	public void setDisableAdd(boolean disableAdd) {
		this.disableAdd = disableAdd;
	}

	public ArrayList<SelectItem> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(ArrayList<SelectItem> categoryList) {
		this.categoryList = categoryList;
	}

	/**
	 * Stores the date without checking it; the age limits are applied only when ageCal runs.
	 */
	public void setDob(Date dob) {
		this.dob = dob;
	}

	public Date getNominee_dob() {
		return nominee_dob;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getPerAddress() {
		return perAddress;
	}

	public void setPerAddress(String perAddress) {
		this.perAddress = perAddress;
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

	public boolean isCheckBox() {
		return checkBox;
	}

	/**
	 * fillAddressValue reads this flag, so it must be updated before that method is called.
	 */
	public void setCheckBox(boolean checkBox) {
		this.checkBox = checkBox;
	}

	/**
	 * Stores the nominee date without checks; ageCal2 applies the age limits.
	 */
	public void setNominee_dob(Date nominee_dob) {
		this.nominee_dob = nominee_dob;
	}

	public String getVotrId() {
		return votrId;
	}

	/**
	 * This is the voter ID value that registr saves.
	 */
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

	public String getAppCheque() {
		return appCheque;
	}

	public void setAppCheque(String appCheque) {
		this.appCheque = appCheque;
	}

	/**
	 * The lower-case letter after "get" gives the JavaBeans property name "gCheque"; the same
	 * applies to tBill below.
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

	public UserInfo getInfo() {
		return info;
	}

	public void setInfo(UserInfo info) {
		this.info = info;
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

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public ArrayList<SelectItem> getMaritalStatusList() {
		return maritalStatusList;
	}

	public void setMaritalStatusList(ArrayList<SelectItem> maritalStatusList) {
		this.maritalStatusList = maritalStatusList;
	}

	public ArrayList<SelectItem> getRelationList() {
		return relationList;
	}

	public void setRelationList(ArrayList<SelectItem> relationList) {
		this.relationList = relationList;
	}

	public ArrayList<SelectItem> getTelephoneIndicatorList() {
		return telephoneIndicatorList;
	}

	public void setTelephoneIndicatorList(ArrayList<SelectItem> telephoneIndicatorList) {
		this.telephoneIndicatorList = telephoneIndicatorList;
	}

	public ArrayList<SelectItem> getReligionList() {
		return religionList;
	}

	public void setReligionList(ArrayList<SelectItem> religionList) {
		this.religionList = religionList;
	}

	public ArrayList<SelectItem> getStateCodeList() {
		return stateCodeList;
	}

	public void setStateCodeList(ArrayList<SelectItem> stateCodeList) {
		this.stateCodeList = stateCodeList;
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

	/**
	 * Replaces the stored state code, whose default of "RJ" is already overwritten by the
	 * constructor.
	 */
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public int getNoOfDependent() {
		return noOfDependent;
	}

	public void setNoOfDependent(int noOfDependent) {
		this.noOfDependent = noOfDependent;
	}

	/**
	 * Returns the helper used for every database call in this bean.
	 */
	public DataBaseMethods getObj() {
		return obj;
	}

	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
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

	public String getNomPan() {
		return nomPan;
	}

	public void setNomPan(String nomPan) {
		this.nomPan = nomPan;
	}

	public String getNomAadhar() {
		return nomAadhar;
	}

	public void setNomAadhar(String nomAadhar) {
		this.nomAadhar = nomAadhar;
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

	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}

	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}

	public String getCenter() {
		return center;
	}

	/**
	 * The value should be a centre id from centerList; registr saves it as the member's centre.
	 */
	public void setCenter(String center) {
		this.center = center;
	}

	public String getAltMobileNo() {
		return altMobileNo;
	}

	public void setAltMobileNo(String altMobileNo) {
		this.altMobileNo = altMobileNo;
	}

	public String getNomMobileNo() {
		return nomMobileNo;
	}

	public void setNomMobileNo(String nomMobileNo) {
		this.nomMobileNo = nomMobileNo;
	}

	public String getVoterId() {
		return voterId;
	}

	/**
	 * Not passed to updateShareHolder; the saved voter ID comes from votrId.
	 */
	public void setVoterId(String voterId) {
		this.voterId = voterId;
	}


	public String getNomFatherName() {
		return nomFatherName;
	}


	/**
	 * Saved as the last argument of updateShareHolder in registr.
	 */
	public void setNomFatherName(String nomFatherName) {
		this.nomFatherName = nomFatherName;
	}

	
	
	

}
