/*
 * Backs a multi-step member registration form as a JSF view-scoped bean, so its fields hold the
 * form's state across the Ajax requests of one page. The constructor reads the branch id from the
 * HTTP session, fills the dropdown lists and firm settings, and prefills fields from a member row
 * the session may carry. Form events then run validators, duplicate checks and the Aadhaar OTP,
 * PAN and credit-report lookups, each writing its results back into the same fields. registr()
 * saves the uploaded documents under names built from shareNo and runs gate checks that lower the
 * shared flag field. Only when flag is still 1 does it insert the member through either the
 * new-share path or the share-transfer path, then record fees, send the welcome message and leave
 * values in the session for the print pages it opens.
 */
package main_package;

import apiClients.AadhaarApiClient;
import apiClients.AadhaarOtpApiClient;
import apiClients.CibilApiClient;
import apiClients.PanApiClient;

import apiPackage.UrlInfoBean;

import com.google.gson.JsonObject;

import pelnolio.DataBaseIncomeExpense;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;
import org.primefaces.event.FlowEvent;
import org.primefaces.model.UploadedFile;

/**
 * The name "memberRegistration" is how pages reach this bean in EL. View scope keeps one instance
 * for as long as the same view is posted back, which is what lets sendOtp store requestId for a
 * later verifyOtp call. Serializable is required because view-scoped beans may be stored with the
 * view state.
 */
@ManagedBean(name="memberRegistration")
@ViewScoped
public class MemberRegistrationBean implements Serializable
{
	/**
	 * Most reads and writes go through this one helper. Some of its methods take a Connection
	 * opened by the caller and some are called without one.
	 */
	DataBaseMethods obj =new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	/**
	 * paymentMode starts as "cash", so until the user picks another mode checkPaymentMode hides
	 * the cheque fields and registr sets submittedBankName to "N/A". Both compare without regard
	 * to case.
	 */
	String office_application_no,shareNo,crNo,first_applicantName,father_husband_name,guardian_name,guardian_relation, 
	status,bank_name,cityName,relation,PAN,bank_accountNo, branch,address,mobile,nominee_name, perAddress,nominee_relation,nominee_address,
	account_status,applicant_photoPath,category,signPath,formPath,submittedBankName,transferShareHolderNo,paymentMode = "cash",label,
	bankNameCheque, chequeNo ;
	/**
	 * registr writes only aadharFrontDoc1, doc2photo to doc8photo, aadharBackPhoto and
	 * voterBackPhoto to storage. The other upload fields here have accessors and nothing more.
	 */
	UploadedFile applicant_photo,signPhoto,formPhoto,doc1photo,aadharFrontDoc1,doc2photo,doc3photo,doc4photo,doc5photo,doc6photo,doc7photo,doc8photo;
	/**
	 * totalAmount is always derived as noOfShare * shareAmount just before it is used.
	 * companyShares is the pool of unissued shares that the new-share path checks against.
	 */
	double noOfShare,companyShares,shareAmount,totalAmount;
	/**
	 * These flags drive what the page renders. showTransferFields and renderPayMode are kept
	 * opposite by showShareTransfer, and disableAdd follows checkBox in fillAddressValue.
	 */
	boolean disableAdd =false,checkBox,transferCheckBox,showTransferFields,showCheque,showAutoBtn,showRegBtn;
	boolean requiredCibilFiled,renderPayMode = true,requiredCenter,skip;
	/**
	 * office_date defaults to the moment the bean is built. dataFromApp may overwrite it, and the
	 * last-entry check in registr compares against it.
	 */
	Date office_date =new Date(),application_date,dob,nominee_dob;
	ArrayList<SelectItem> categoryList,bankList,maritalStatusList,relationList, telephoneIndicatorList, religionList,stateCodeList,centerList,qualificationList,occupationList;
	/**
	 * Static, so one list is shared by every instance in every session rather than held per form.
	 */
	public static List<String> list;
	/**
	 * id receives the new member's row id from the insert. A value of 1 or more is the only
	 * success signal registr tests, and detailsToSet passes it on to the print page.
	 */
	int id,transferId,noOfDependent,membershipFees; 
	String votrId,uniqueId,dlNo, rationNo,resCert,electBill,tBill,appCheque,gCheque,doc1Path,doc2Path,doc3Path,doc4Path,
	doc5Path,doc6Path,doc7Path, doc8Path,userId,confirmDetailMsg="";
	String dobInWord,aadharBackPathDoc01,voterBackPathDoc03;
	/**
	 * shareCheck starts true but is always overwritten in the constructor. renAutoShareNo and
	 * renManualShareNo are always set as a pair, so exactly one share-number input is shown.
	 */
	boolean shareCheck=true,autoSaving,disDsa,requiredFiled,renAutoShareNo,renManualShareNo;
	/**
	 * stateCode starts as "RJ", so that entry is preselected in the state dropdown unless the user
	 * changes it.
	 */
	String gender,maritalStatus,keyPersonName,keyPersonRelation,telephoneIndicator, religion, stateCode="RJ",pinCode,dsaCode;
	/**
	 * Holds the session row that dataFromApp read. It stays null when the session carries no
	 * "selectedMemberRow".
	 */
	UserInfo appMemberRow;
	String email,qualification,occupation,bankIfsc,referenceBy,remark,title,monthlyIncome,center,nomTitle,nomGender,latitude,longitude,nomAadhar,nomPan;
	String area,business,businessPlace,caste,brideFhname,brideMname,brideAddress,brideBusiness,brideBusinessPlace,brideMobileNo,brideRemark;
	/**
	 * At 0, neither insert path records a login-fee income entry. Any other value, including a
	 * negative one, is recorded.
	 */
	double loginFee=0;
	ArrayList<SelectItem> dsaList;
	String loginfeeBank,feeMode,feeTransactionNo;
	Date feeTransactionDate;
	boolean showFee;
	String nomineeFather,nomineeMother,nomVoterId,nomContactNo;
	/**
	 * Starts empty so a duplicate dialog has nothing to list until checkDuplicate fills it.
	 * checkDuplicate replaces the whole list on every call.
	 */
	ArrayList<String> duplicateContactDetails = new ArrayList<String>();
	String duplicateType,nomBankName,nomBankBranch,nomAccNo,nomIfscCode,memberStateCode,memberReligion,memberPinCode;
	ArrayList<SelectItem> stateCodeListForMemberStateCodeReligion;
	String altContactNo;
	
	/**
	 * Gate for registr. registr resets it to 1, and the checks lower it: 0 for the cutoff date or
	 * an existing Aadhaar or voter id, 99 for a date before the last member number, 98 for a
	 * duplicate mobile. Only 1 lets the insert run.
	 */
	int flag=1;
	/**
	 * requestId is set by a successful sendOtp and read by verifyOtp. otp is bound to the OTP
	 * input and goes with it.
	 */
	String requestId;
	String otp;
	private String aadhaarNumber;
	private String panHolderName;
	private String panCategory;
	private String message;
	private String firstName;
	private String lastName;
	/**
	 * These credit fields default to empty strings, so a member registered without any lookup
	 * passes "" for cibilScore and cibilReportPath to addNewMember.
	 */
	private String cibilScore = "";
	private String cibilReportLink = "";
	private String cibilReportPath = "";
	private String cibilClientId = "";
	private String cibilStatus = "";
	private String cibilMessage = "";
	/**
	 * verifyCibil refuses to run when this is "n" in any case. fetchCibilScore never reads it and
	 * always sends "y".
	 */
	private String consent = "y";
	/**
	 * checkCibilReportType routes "score" to fetchCibilScore and every other value to verifyCibil.
	 * The value itself is also sent to the API.
	 */
	private String reportType="score";
	private boolean showPan = false; 
	private boolean showCibil = false;
	private boolean showOtp;
	private boolean aadhaarVerified;
	/**
	 * True until a successful sendOtp hides the send button and shows the OTP input instead.
	 */
	private boolean showOtpButton = true;
	/**
	 * Used by sendMessage for the DLT send path and by downloadAndSavePdf for the folder where
	 * reports are saved.
	 */
	DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
	UploadedFile aadharBackPhoto,voterBackPhoto;
	String aadharFrontPathDoc1;
	
	/**
	 * Runs once per view. Every lookup here depends on the "branchId" session attribute, so the
	 * user must already be in a session that set it.
	 */
	public MemberRegistrationBean()
	{
		// getSession(false) returns null instead of creating a session. Without a session, or
		// without an Integer "branchId" in it, the next line throws a NullPointerException and the
		// bean is not created.
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		// One connection serves the lookups below that accept it and is closed at the end. Calls
		// made without a conn argument are left to obtain their own.
		Connection conn = DataBaseConnection.JAVAConnection();
		DataBaseMethodsHemant dh = new DataBaseMethodsHemant();
		// The prefill runs before the lookups, and none of the later steps assign the fields that
		// dataFromApp sets.
		dataFromApp();
		
		userId = obj.userId();
		centerList = obj.allcenter(branchId,"all",conn);
		categoryList=obj.allCategoryList();
		// When no next number comes back as "", the page shows a manual share-number input.
		// Otherwise it shows the generated number read-only.
		shareNo=obj.shareHolderNo(branchId);
		if(shareNo.equalsIgnoreCase(""))
		{
			renManualShareNo =true;
			renAutoShareNo =false;
		}
		else
		{
			renManualShareNo =false;
			renAutoShareNo =true;

		}
		
		// The application number starts equal to the share number, and registr sets it again just
		// before the duplicate checks.
		office_application_no =shareNo;
		companyShares=obj.checkRemainingCompanyShares();
		// When shares are not allotted, showRegBtn is set straight away, so the user can register
		// without going through registarInfo first.
		shareCheck=obj.checkShareAllotmentFromMember();	
		if(shareCheck)
		{
			// A configured amount of exactly 100 gives 1 share of 100. Any other value, such as 50
			// or 0, is replaced by 10 shares of 10. Either way totalAmount later comes to 100.
			shareAmount=obj.extractCompanyShareAmount(conn);
			if(shareAmount == 100)
			{
				noOfShare=1;
			}
			else
			{
				shareAmount=10;
				noOfShare=10;
			}
			// With no company shares left, transfer mode is preselected: the payment-mode fields
			// are hidden and the donor member number is prefilled from the database default.
			if(companyShares==0)
			{
				transferCheckBox=true;
				showShareTransfer();
				transferShareHolderNo=obj.checkDefaultShareTransferFrom(conn);
			}
		}
		else
		showRegBtn=true;
		// Each list below feeds a dropdown on the form and is loaded once per view through the
		// shared connection.
		bankList=new DataBaseIncomeExpense().allBankList(conn);
		maritalStatusList=obj.highMarkTableList("Marital Status",conn);
		relationList=obj.highMarkTableList("Relationship",conn);
		telephoneIndicatorList=obj.highMarkTableList("Telephone Indicator",conn);
		religionList=obj.highMarkTableList("Religion",conn);
		stateCodeList=obj.highMarkTableList("State Code",conn);
		stateCodeListForMemberStateCodeReligion=dh.highMarkTableListForCustomerStateReligion("State Code",conn);
		// For employee logins the DSA code is looked up from their user id, and disDsa locks the
		// field so it cannot be changed.
		dsaList=obj.allDsaList(branchId,"Loan",conn);
		if(obj.userType().equals("employee"))
		{
			dsaCode=obj.dsaCodeByEmpUserId(userId, conn);
			disDsa=true;
		}
		// The firm name from HeaderBean is compared, ignoring case, against fixed names to switch
		// firm-specific behaviour on. The first firm always gets auto saving accounts, while every
		// other firm follows the same share-allotment setting that shareCheck uses.
		HeaderBean hh =new HeaderBean();
		if(hh.getName().equalsIgnoreCase("ALPHA COOPERATIVE SOCIETY"))
		{
			autoSaving =true;	
		}else
		{
			autoSaving=obj.checkShareAllotmentFromMember();
		}
		// The center field is required for one named firm only.
		if(hh.getName().equalsIgnoreCase("BETA LENDING TRUST"))
		{
			requiredCenter=true;
		}else 
		{
			requiredCenter=false;
		}
		
		// A non-empty crif_no setting makes the credit-report fields required on the form. A null
		// or empty value leaves them optional.
		String crifNo=obj.checkSMessageApiDetailFromTable("crif_no","", conn);
		if(crifNo!=null && !crifNo.equalsIgnoreCase(""))
		{
			requiredCibilFiled=true;
		}else 
		{
			requiredCibilFiled=false;
		}
		// requiredFiled is true for one named firm only. Every other firm leaves the fields it
		// governs optional.
		if(hh.getName().equalsIgnoreCase("GAMMA CREDIT GROUP"))
		{
			this.requiredFiled = true;
		}else
			requiredFiled =false;
		qualificationList=obj.qualificationList();
		occupationList=obj.occupationList();
		
		// Any error on close is ignored, so a failed close never stops the bean from being built.
		try {
			conn.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Copies the member row stored in the session under "selectedMemberRow" into the form fields.
	 * The session attribute is not removed here, so every new view of this bean in the same
	 * session is prefilled from it again.
	 */
	private void dataFromApp() {
	
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			appMemberRow = (UserInfo) ss.getAttribute("selectedMemberRow");
			if(appMemberRow != null)
			{
				this.office_date = appMemberRow.getOffice_date();
				this.dob = appMemberRow.getDob();
				this.first_applicantName = appMemberRow.getName();
				this.father_husband_name = appMemberRow.getFather_husband_name();
				this.mobile = appMemberRow.getMobile();
				this.address = appMemberRow.getAddress();
				// The permanent address is filled with the same value as the current address,
				// because the row carries a single address.
				this.perAddress = appMemberRow.getAddress();
				this.relation = appMemberRow.getRelation();
				this.nominee_name = appMemberRow.getNominee_name();
				this.nominee_relation = appMemberRow.getNominee_relation();
				this.gender = appMemberRow.getGender();
				
				this.uniqueId = appMemberRow.getUniqueId();
				this.votrId = appMemberRow.getVoterId();
				this.PAN = appMemberRow.getPAN();
				this.rationNo = appMemberRow.getRationNo();
				// The row's marital status goes into status, the field passed as status to the
				// insert calls, not into maritalStatus.
				this.status = appMemberRow.getMaritalStatus() ;
				
				// These are stored paths, not uploads. A document slot left empty at submit keeps
				// the path copied here, because registr only overwrites a path when a new file is
				// uploaded.
				this.applicant_photoPath = appMemberRow.getApplicant_photo();
				this.signPath = appMemberRow.getSignPhoto();
				this.formPath = appMemberRow.getFormPhoto();
				this.doc1Path = appMemberRow.getDoc1Path();
				this.doc2Path = appMemberRow.getDoc2Path();
				this.doc3Path = appMemberRow.getDoc3Path();
				this.doc4Path = appMemberRow.getDoc4Path();
				this.doc5Path = appMemberRow.getDoc5Path();
				this.doc6Path = appMemberRow.getDoc6Path();
				this.doc7Path = appMemberRow.getDoc7Path();
				this.doc8Path = appMemberRow.getDoc8Path();
				
				this.bank_name = appMemberRow.getBank_name();
				this.bank_accountNo = appMemberRow.getBank_accountNo();
				this.bankIfsc = appMemberRow.getBankIfsc();
				this.branch = appMemberRow.getBranch();
				this.center = appMemberRow.getCenterId();
				this.latitude =appMemberRow.getLatitude();
				this.longitude =appMemberRow.getLongitude();
				
				System.out.println("bank account :"+this.bank_accountNo );
			}
		
	}

	/**
	 * Validates the member's date of birth. The age text comes from ageCalcullationMethod, and the
	 * whole number before the first "year" is taken as the age in years. An age under 18 or above
	 * the database limit shows a dialog and clears dob. verifyOtp also calls this after it parses
	 * the Aadhaar date of birth.
	 */
	public void ageCal() {
	    HttpSession ss = (HttpSession) FacesContext
	            .getCurrentInstance()
	            .getExternalContext()
	            .getSession(false);

	    int branchId = (Integer) ss.getAttribute("branchId");
	    Connection conn = null;

	    try {
	        // The connection is needed only for the age-limit lookup and is closed in finally on
	        // every path.
	        conn = DataBaseConnection.JAVAConnection();
	        dobInWord = obj.ageCalcullationMethod(dob);

	        if (dobInWord != null && !dobInWord.trim().isEmpty()) {
	            // For text such as "25 year 4 month", parts[0] is "25 ", which trims and parses to
	            // 25. Text that does not start with a number fails to parse, is logged, and leaves
	            // dob unchanged.
	            String[] parts = dobInWord.split("year");

	            if (parts.length > 0) {
	                try {
	                    int year = Integer.parseInt(parts[0].trim());

	                    // fetch allowed max age limit from DB
	                    int ageLimit = obj.checkMemberAgeLimit(conn);

	                    // Ages are whole years, so the accepted range is 18 to the limit, both
	                    // ends included. With a limit of 60, an age of 60 is kept and 61 is
	                    // cleared.
	                    if (year < 18) {

	                        RequestContext.getCurrentInstance().showMessageInDialog(
	                                new FacesMessage(
	                                        FacesMessage.SEVERITY_WARN,
	                                        "Underage Warning",
	                                        "Dear User, You are not eligible. Minimum required age is 18 years."
	                                )
	                        );

	                        dob = null;   // clear incorrect DOB
	                    } else if (year > ageLimit) {

	                        // The limit from the database is built into the message, so the user
	                        // sees the current value.
	                        RequestContext.getCurrentInstance().showMessageInDialog(
	                                new FacesMessage(
	                                        FacesMessage.SEVERITY_INFO,
	                                        "Age Limit Exceeded",
	                                        "Dear User, Member Age Limit Exceeding. Please Try Again... "
	                                        + "Maximum Age Limit of the Member is "
	                                        + ageLimit
	                                        + " Years. Thank you."
	                                )
	                        );

	                        dob = null;   // clear DOB because age exceeds allowed limit
	                    }
	                } catch (NumberFormatException e) {
	                    // if invalid structure like "12 year undefined"
	                    e.printStackTrace();
	                }
	            }
	        }

	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        if (conn != null) {
	            try {
	                conn.close();
	            } catch (SQLException e) {
	                e.printStackTrace();
	            }
	        }
	    }
	}

	
	/**
	 * Same check as ageCal, applied to nominee_dob. The nominee is held to the same minimum of 18
	 * and to the member age limit from checkMemberAgeLimit.
	 */
	public void ageCal2()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		Connection conn = null;
		try {
			conn= DataBaseConnection.JAVAConnection();
		// dobInWord is shared with ageCal, so after this call it holds the nominee's age text, not
		// the member's.
		dobInWord=obj.ageCalcullationMethod(nominee_dob);
		if (dobInWord != null && !dobInWord.trim().isEmpty()) {
            String[] parts = dobInWord.split("year");

            if (parts.length > 0) {
                try {
                    int year = Integer.parseInt(parts[0].trim());

                    // fetch allowed max age limit from DB
                    int ageLimit = obj.checkMemberAgeLimit(conn);

                    // Same inclusive range as ageCal: 18 up to the limit, with anything outside
                    // shown in a dialog and cleared.
                    if (year < 18) {

                        RequestContext.getCurrentInstance().showMessageInDialog(
                                new FacesMessage(
                                        FacesMessage.SEVERITY_WARN,
                                        "Underage Warning",
                                        "Dear User, You are not eligible. Minimum required age is 18 years."
                                )
                        );

                        // Clearing the value empties the nominee date input. This also matters
                        // because the transfer path in registr fills a null nominee_dob with the
                        // member's dob.
                        nominee_dob =null;
                    } 
                    else if (year > ageLimit) {

                        RequestContext.getCurrentInstance().showMessageInDialog(
                                new FacesMessage(
                                        FacesMessage.SEVERITY_INFO,
                                        "Age Limit Exceeded",
                                        "Dear User, Member Age Limit Exceeding. Please Try Again... "
                                        + "Maximum Age Limit of the Member is "
                                        + ageLimit
                                        + " Years. Thank you."
                                )
                        );
                        nominee_dob =null;
                    }
                } catch (NumberFormatException e) {
                    
                    e.printStackTrace();
                }
            }
        }
		} catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			if(conn!=null)
			{
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Navigation handler for the PrimeFaces wizard. When skip is set, the wizard jumps straight to
	 * the "confirm" tab and skip is cleared, so one setting produces one jump. Otherwise the step
	 * the user asked for is allowed.
	 */
	public String onFlowProcess(FlowEvent event) 
	{  
        if (skip) 
        {  
            skip = false; 
            return "confirm";  
        } 
        else 
        {  
            return event.getNewStep();  
        }  
    }
	
	/**
	 * Autocomplete source for the donor member number. It returns the branch's share-holder
	 * numbers that match the typed text, as shareHolderAllNoWithoutTransfer finds them.
	 */
	public List<String> completeText(String name)
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		// Whatever suggestion the user picks goes into transferShareHolderNo. registarInfo,
		// registr and autoEntrySaving all cut that value at its first "/" before using it.
		List<String> suggestions =new DataBaseAutoCompAndDuplicate().shareHolderAllNoWithoutTransfer(branchId, name);
		return suggestions;			
	}
	
	/**
	 * Keeps the two flags opposite: transfer mode shows the donor fields and hides the payment
	 * mode, and the reverse. The constructor also calls this when the company has no shares left.
	 */
	public void showShareTransfer()
	{
		if(transferCheckBox==true)
		{
			showTransferFields=true;
			renderPayMode=false;
		}else
		{
			showTransferFields=false;	
			renderPayMode=true;
		}
	}
	
	
	/**
	 * Checks whether a member with the entered Aadhaar number already exists. On a match it shows
	 * the returned detail and sets flag to 0. It never raises flag again, so registr resets flag
	 * to 1 before calling this. A null or blank uniqueId skips the lookup.
	 */
	public void checkData()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		if(uniqueId != null && ! uniqueId.trim().equalsIgnoreCase(""))
		{
			Connection conn=DataBaseConnection.JAVAConnection();
			// The second argument names the column to search. checkVoterData reuses the same
			// method with "voter_id".
			String detail=obj.checkExistDataByAadharNo(uniqueId, "unique_id", conn);
			
			if(detail!= null && ! detail.equalsIgnoreCase(""))
			{
				
				RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "Member Already Exist!!!", detail));
				// Blocks the insert in registr, which then adds its generic error message as well
				// as this dialog.
				flag=0;
			}
			
			 try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	

	/**
	 * Voter-id version of checkData, with the same effect on flag and the same skip for a blank
	 * value.
	 */
	public void checkVoterData()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		if(votrId != null && ! votrId.trim().equalsIgnoreCase(""))
		{
			Connection conn=DataBaseConnection.JAVAConnection();
			// Looks the voter id up through checkExistDataByAadharNo, passing "voter_id" as the
			// column to search.
			String detail=obj.checkExistDataByAadharNo(votrId, "voter_id", conn);
			
			if(detail!= null && ! detail.equalsIgnoreCase(""))
			{
				RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "Member Already Exist!!!", detail));
				flag=0;
			}
			
			 try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Any mode other than "cash" (case ignored) shows the cheque fields and uses the mode's name
	 * as their label. Switching back to cash hides them but leaves label as it was.
	 */
	public void checkPaymentMode()
	{
		if(paymentMode.equalsIgnoreCase("cash"))
		{
			showCheque=false;
		}
		else
		{
			label=paymentMode;
			showCheque=true;
		}
	}
	

	/**
	 * With the box ticked, the permanent address copies the current address and is locked.
	 * Unticking clears it, so a permanent address typed before ticking is lost.
	 */
	public void fillAddressValue()
	{
		if(checkBox==true)
		{
			perAddress=address;
			disableAdd=true;
		}
		else
		{
			perAddress="";
			disableAdd=false;
		}
	}
	
	public void registarInfo() 
	{
		// Opened before validation and closed at the end on every path, including when a share
		// check fails.
		Connection conn = DataBaseConnection.JAVAConnection();
		// Share count and amount only matter when shares are allotted. With shareCheck false, both
		// checks are skipped even for zero values.
		if(noOfShare<=0 && shareCheck)
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("No Of Share Must Be Greater Than Zero"));
			
		}
		else if(shareAmount<=0 && shareCheck)
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Share Amount Must Be Greater Than Zero"));
			
		}
		else
		{
			// For example, 10 shares at 10 gives 100.0. The register button appears only after
			// this succeeds.
			totalAmount=noOfShare*shareAmount;
			showRegBtn=true;
			if(transferCheckBox)
			{
				// Cuts the value at its first "/", so "123/abc" becomes "123". A value with no "/"
				// is left as it is.
				if(transferShareHolderNo.contains("/"))
				{
					transferShareHolderNo=transferShareHolderNo.substring(0,transferShareHolderNo.indexOf("/"));
				}
				// Reads the donor's saving account so the confirmation can show its number and
				// current balance.
				UserInfo svDetail=obj.savingAccountDetailByShareHolderNo(transferShareHolderNo);
				boolean checkAutoTransfer=obj.checkShareAmountFromMember();
				if(checkAutoTransfer)
				{
					// totalAmount is a double, so 100 is shown as "Rs. 100.0 /-". The holder name
					// is fetched with this method's connection.
					confirmDetailMsg= "Rs. "+totalAmount+" /- Deposit in Saving Account No. "+svDetail.getAccountNo()+""
							+ ", Account Holder Name: "+obj.firstApplicantNameBySHNo(transferShareHolderNo, conn)+" "
									+ "and Current Balance Is Rs. "+svDetail.getAmount()+" /-";
					 // Opens the client-side dialog registered as 'loanAmt' and refreshes "lnamt",
					 // so it shows the new confirmDetailMsg.
					 RequestContext.getCurrentInstance().execute("PF('loanAmt').show();");
					 RequestContext.getCurrentInstance().update("lnamt");
				}
			}
		}
		
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns only the last segment of the client-supplied file name, splitting on either '/' or
	 * '\\'. For example "C:\\docs\\card.jpg" gives "card.jpg", and a name without separators is
	 * returned unchanged. A null name gives null.
	 */
	private static String uploadFileName(UploadedFile file)
	{
		String name = file.getFileName();
		if(name == null)
		{
			return null;
		}
		int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
		return cut >= 0 ? name.substring(cut + 1) : name;
	}

		/**
		 * Final submit. It saves the uploaded documents, runs the gate checks that set flag, then
		 * inserts the member through the new-share or transfer path and carries out the follow-up
		 * steps. It returns "mainDashBoard.xhtml" on success and "" (stay on the page) otherwise,
		 * except for the duplicate-mobile return.
		 */
		public String registr() throws ParseException
		{
			// Uploads are saved when there is no applicant photo path yet or Aadhaar was verified.
			// verifyOtp sets applicant_photoPath to the Aadhaar image, so aadhaarVerified keeps
			// uploads enabled. A row prefilled with a photo path and not verified skips every
			// upload.
			if(applicant_photoPath ==null || aadhaarVerified)
			{
				System.out.println("DOC 1"+aadharFrontDoc1);
				
			    // Each document is stored as shareNo, "_", a slot number and the original
			    // extension. Slots: Aadhaar front 1, doc2 5, doc3 6, doc4 7, doc5 8, doc6 9, doc7
			    // 10, doc8 11, Aadhaar back 12, voter back 13. An upload of size 0 is skipped and
			    // keeps any earlier path.
			    if(aadharFrontDoc1 != null && aadharFrontDoc1.getSize()>0)
				{
					aadharFrontPathDoc1=uploadFileName(aadharFrontDoc1);
					// Only the part after the last dot is kept. For example, shareNo "1001" with
					// "scan.front.PNG" gives "1001_1.PNG", and a name without a dot gives
					// "1001_1".
					String exten[]=aadharFrontPathDoc1.split("\\.");
			         
					// shareNo here is the value from before the auto-number refresh further down,
					// so files are named with the number the form showed at submit.
					aadharFrontPathDoc1=shareNo+"_1"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
			          System.out.println(aadharFrontPathDoc1);
					obj.makeProfile(aadharFrontDoc1,aadharFrontPathDoc1);
				}
				// Same naming scheme as above, using slot 5.
				if(doc2photo != null && doc2photo.getSize()>0)
				{
					 doc2Path=uploadFileName(doc2photo);
					String exten[]=doc2Path.split("\\.");
					
					doc2Path=shareNo+"_5"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
					System.out.println(doc2Path);
					obj.makeProfile(doc2photo,doc2Path);
				}
				if(doc3photo != null && doc3photo.getSize()>0)
				{
					 doc3Path=uploadFileName(doc3photo);
					 String exten[]=doc3Path.split("\\.");
						
						doc3Path=shareNo+"_6"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
						System.out.println(doc3Path);
					obj.makeProfile(doc3photo,doc3Path);
				}
				if(doc4photo != null && doc4photo.getSize()>0)
				{
					 doc4Path=uploadFileName(doc4photo);
					 String exten[]=doc4Path.split("\\.");
						
						doc4Path=shareNo+"_7"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
					obj.makeProfile(doc4photo,doc4Path);
				}
				if(doc5photo != null && doc5photo.getSize()>0)
				{
					 doc5Path=uploadFileName(doc5photo);
					 String exten[]=doc5Path.split("\\.");
						
						doc5Path=shareNo+"_8"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
					obj.makeProfile(doc5photo,doc5Path);
				}
				if(doc6photo != null && doc6photo.getSize()>0)
				{
					 doc6Path=uploadFileName(doc6photo);
					 String exten[]=doc6Path.split("\\.");
						
						doc6Path=shareNo+"_9"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
					obj.makeProfile(doc6photo,doc6Path);
				}if(doc7photo != null && doc7photo.getSize()>0)
				{
					 doc7Path=uploadFileName(doc7photo);
					 String exten[]=doc7Path.split("\\.");
						
						doc7Path=shareNo+"_10"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
					obj.makeProfile(doc7photo,doc7Path);
				}
				if(doc8photo != null && doc8photo.getSize()>0)
				{
					 doc8Path=uploadFileName(doc8photo);
					 String exten[]=doc8Path.split("\\.");
						
						doc8Path=shareNo+"_11"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
					obj.makeProfile(doc8photo,doc8Path);
				}
				// Back-side images use slots 12 and 13, so they never share a name with the
				// front-side or other document files.
				if(aadharBackPhoto != null && aadharBackPhoto.getSize()>0)
				{
					 aadharBackPathDoc01=uploadFileName(aadharBackPhoto);
					 String exten[]=aadharBackPathDoc01.split("\\.");
						
						aadharBackPathDoc01=shareNo+"_12"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
					obj.makeProfile(aadharBackPhoto,aadharBackPathDoc01);
				}	
				if(voterBackPhoto != null && voterBackPhoto.getSize()>0)
				{
					 voterBackPathDoc03=uploadFileName(voterBackPhoto);
					 String exten[]=voterBackPathDoc03.split("\\.");
						
					 voterBackPathDoc03=shareNo+"_13"+(exten.length > 1 ? "."+exten[exten.length-1] : "");
					obj.makeProfile(voterBackPhoto,voterBackPathDoc03);
				}
				
				System.out.println("ll");

			}
			System.out.println("ll87");
			HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId=(Integer) ss.getAttribute("branchId");
			// This connection is closed in finally on every return path below.
			Connection conn=DataBaseConnection.JAVAConnection();
			try {
			// In auto mode the next number is read again at submit, so numbers taken by other
			// registrations since the form loaded are picked up. In manual mode the typed shareNo
			// is kept.
			if(renAutoShareNo)
			{
				shareNo =obj.shareHolderNo(branchId);
			}
			// The application number is kept equal to the share number, and the duplicate check
			// below tests this value.
			office_application_no =shareNo;
			// Resets the gate so a failure from an earlier submit does not block this one. Every
			// check below can only lower it.
			flag=1;
			Date dd=new Date();
			// registration is blocked after this date
			String expiryText = "31/12/2026";
			DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
			Date date = format.parse(expiryText);
			// After the fixed cutoff, flag 0 sends the request to the generic error message at the
			// end.
			if(dd.after(date))
			{
				flag=0;
			}
			// When the "Share Holder" last-entry setting is on, a new member may not be dated
			// before the last member number's date.
			boolean chk =obj.checkLastEntrySettingInDb(branchId, "Share Holder",conn);
			if(chk)
			{
				String lastDepositNo=obj.lastShareLoanDepositNo("Share Holder");
				Date lastDate=obj.lastShareLoanDepositNoDate(lastDepositNo, "Share Holder");
				// No check is made when there is no last number or no date for it.
				if(lastDate!=null && !lastDepositNo.equals(""))
		   	   {
		   		  String lastDateStr=new SimpleDateFormat("dd-MMM-yyyy").format(lastDate);
		   		    // For example, if the last member was registered one day after the chosen
		   		    // office_date, flag becomes 99. The user then sees this message and also the
		   		    // generic error, because any flag other than 1 reaches that branch.
		   		    if(lastDate.after(office_date))
		   		   {
		   			  flag=99;
		   			   FacesContext fc=FacesContext.getCurrentInstance();
		   			   fc.addMessage(null, new FacesMessage("New Customer can't Register Before the Last Customer No. Date. Your Last Customer No. "+lastDepositNo+" Reg. Date is: "+lastDateStr+""));
		   		   }
		   	   }
			}
			// The duplicate-mobile check runs only when the firm setting "check_mobile_duplicacy"
			// is "active" (case ignored). A null or blank setting skips it.
			String  chkStatus= obj.columnValueByColumnNameFromFirmDetailTable("check_mobile_duplicacy", branchId, conn);
			if(chkStatus != null && ! chkStatus.trim().equalsIgnoreCase("") && chkStatus.equalsIgnoreCase("active"))
			{
				boolean chkConct= new DataBaseAutoCompAndDuplicate().checkContactNoDuplicacy(branchId, mobile, conn);
			if(chkConct)
				{
				flag=98;
				System.out.println("flag 98");
				 FacesContext fc=FacesContext.getCurrentInstance();
	   			  fc.addMessage(null, new FacesMessage("Dear User, This Mobile No. "+mobile+" Already Register with Existing Member. Please Register with another mobile no. Thank you!!!"));
	   			// This is the only failure that returns a page outcome instead of "", and it
	   			// returns before the Aadhaar and voter checks run.
	   			return "memberRegistration.xhtml"; 
				}
			}
			// These run after flag was reset to 1 and can only set it to 0. Both show their
			// dialogs even when an earlier check has already blocked the insert.
			checkData();
			checkVoterData();
			if(flag==1)
			{
				int issueShare=0;
				// For cash payments the bank name is always stored as "N/A".
				if(paymentMode.equalsIgnoreCase("Cash"))
				{
					submittedBankName="N/A";
				}
				// Same share checks as registarInfo, repeated because registr can be reached
				// without that step having passed.
				if(noOfShare<=0  && shareCheck)
				{
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("No Of Share Must Be Greater Than Zero"));
					return "";
					
				}
				else if(shareAmount<=0 && shareCheck)
				{
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("ShareAmount Must Be Greater Than Zero"));
					return "";
					
				}
				else
				{
					System.out.println("77");
					// Recomputed here so the insert and capital updates use the current share
					// count and amount.
					totalAmount=noOfShare*shareAmount;
					// One or more existing rows with this application number stops the request
					// before anything is inserted.
					int duplicateCount =new DataBaseMethodsDuplicate().applicationNoDuplicacy(office_application_no);

					if(duplicateCount >=  1)
					{
						FacesContext fc = FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage("Application No.already exists.Please check!"));

						return "";
					}

					// When the share number is already taken, only shareNo is replaced with a
					// fresh number. office_application_no keeps the value checked above, and files
					// already saved keep their earlier names.
					boolean shareNoExists =new DataBaseMethodsDuplicate().shareNoDuplicacy(shareNo);

					if(shareNoExists)
					{
						shareNo=obj.shareHolderNo(branchId);
					}


					// The new-share path issues shares from the company pool. The transfer path in
					// the else branch takes them from a donor member.
					if(!transferCheckBox)
					{
						// Equality is allowed: with 10 shares remaining, a request for 10 passes
						// and a request for 11 is refused with the remaining count.
						if(companyShares>=noOfShare)
						{
							// The cast drops any fraction, so 2.5 shares would be issued as 2,
							// while noOfShare itself is passed on unchanged.
							issueShare=(int) noOfShare;
							System.out.println("hit2");
							System.out.println("sending doc1"+doc1Path);
							// The arguments are positional and must match addNewMember's parameter
							// order exactly. The credit score and saved report path from the
							// lookups are passed near the end.
							id= obj.addNewMember(branchId, office_application_no, office_date,shareNo,first_applicantName,dob,father_husband_name,
										guardian_name,guardian_relation, status,PAN,bank_accountNo,bank_name,branch,address,mobile,nominee_name,
										nominee_relation,nominee_dob,nominee_address, applicant_photoPath,noOfShare,shareAmount, 
										totalAmount,perAddress,signPath,formPath,category,crNo,votrId,uniqueId,rationNo,dlNo,electBill,resCert,
										appCheque,gCheque,submittedBankName,tBill,paymentMode,bankNameCheque,chequeNo,aadharFrontPathDoc1,doc2Path,
										doc3Path,doc4Path,doc5Path,issueShare,conn,doc6Path,doc7Path,doc8Path,cityName,relation,gender,maritalStatus,
										keyPersonName,keyPersonRelation,telephoneIndicator,noOfDependent,religion,stateCode,pinCode,dsaCode,email,
										qualification,occupation,bankIfsc,referenceBy,remark,title,monthlyIncome,
										nomAadhar,nomPan,brideFhname,brideMname,brideAddress,brideBusiness,brideBusinessPlace,brideMobileNo,brideRemark,
										center,nomTitle,nomGender,latitude,longitude,nomineeFather,nomineeMother,nomBankName,nomBankBranch,nomAccNo,nomIfscCode,
										nomVoterId,nomContactNo,altContactNo,cibilScore,cibilReportPath,aadharBackPathDoc01,voterBackPathDoc03);
								// An id of 1 or more is the only success test. Anything lower
								// shows a retry message and skips every follow-up step.
								if(id>=1)
								{
									DataBaseIncomeExpense db= new DataBaseIncomeExpense();
									// A non-zero login fee is recorded as "Other_Cr" income, using
									// office_application_no as its reference.
									if(loginFee!=0)
									{
										db.addIncome(branchId, office_date, "Other_Cr", feeMode, String.valueOf(loginFee), feeTransactionNo, "", submittedBankName, feeTransactionDate, 
												"Login Fee Receive", "Login Fee", 0, loginfeeBank, "0", 0, office_application_no, "Personal Loan", office_application_no, "", 0, "active","");
									}
									FacesContext fc=FacesContext.getCurrentInstance();
									fc.addMessage(null, new FacesMessage("Member Registered Successfully"));
									// All follow-ups share this connection and run in order:
									// welcome message, auto saving account, then membership-fee
									// income.
									sendMessage(conn);
									autoSavingAccountGenerate(conn);
									addMemberIncome(conn);
									// A certificate number exists only when shares were allotted.
									// It is built from the share count and the new id, then stored
									// against the member.
									if(shareCheck)
									{
										crNo=obj.shareHolderCertificationNo(noOfShare, id,"shareholder_info");
										obj.insertCertificationNoOfShareHolder(crNo, id);
									}
									// Must run after crNo is set, because it puts crNo into the
									// session for the print page opened next.
									detailsToSet(conn);
									if(shareCheck)
									{
										RequestContext.getCurrentInstance().execute("window.open('shareHolderInfoPrint.xhtml')");
									}
									// Capital rises by the share total only for cash payments.
									// Other modes leave it unchanged here.
									if(paymentMode.equalsIgnoreCase("Cash"))
									{
										obj.increaseCompanyCapitalAmount(branchId, totalAmount,conn);
									}
									// The next share number and remaining shares are read again
									// after the insert, since this one used the previous values.
									shareNo=obj.shareHolderNo(branchId);
									companyShares=obj.checkRemainingCompanyShares();
									try {
										conn.close();
									} catch (Exception e) {
									}
									return "mainDashBoard.xhtml";
								}else
								{
									 FacesContext fc=FacesContext.getCurrentInstance();
						 	    	  	fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
						 	    	  	return "";
								}
						}else
						{
							FacesContext fc=FacesContext.getCurrentInstance();
							 fc.addMessage(null, new FacesMessage("Sorry! Company Do Not Have Sufficient Shares. Only '"+companyShares+"' Shares Are Remaining."));
							 return "";
						}
					}else
					{
						
						// Same cut at the first "/" as in registarInfo, so the donor lookups use
						// only the part before it.
						if(transferShareHolderNo.contains("/"))
						{
							transferShareHolderNo=transferShareHolderNo.substring(0,transferShareHolderNo.indexOf("/"));
						}
						// A donor number that does not exist stops the request before any insert.
						boolean exist=obj.checkShareHolderExistence(transferShareHolderNo);
						
						if(!exist)
						{
							FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("The Member no.from which you are trying to transfer shares, doesn't exist.Please check and try again!"));
							return "";
						}
						transferId=obj.obtainIdOfShareHolder(transferShareHolderNo);
						// The insert runs only when this returns false. A true result leads to the
						// "You can not transfer" message.
						boolean check = obj.checkNoOfSharesForTransfer(noOfShare,transferShareHolderNo);
						if(!check)
						{
							// Only on this path, a missing nominee date of birth is filled with
							// the member's own date of birth before the insert.
							if(nominee_dob == null) {
							System.out.println("value of the nominee_dob :"+nominee_dob);
						    nominee_dob=dob;
							}
							System.out.println("nominee father is:"+nomineeFather);
							// issueShare is passed as 0 here, where the new-share path passes the
							// share count.
							issueShare=0;
							System.out.println("hit1");
							// Positional arguments again, this time for addNewMemberWithTransfer.
							// This call passes neither the credit score nor the saved report path.
							id= obj.addNewMemberWithTransfer(branchId,office_application_no,office_date,shareNo,first_applicantName,dob,father_husband_name,
										guardian_name,guardian_relation,status,PAN,bank_accountNo,bank_name, branch,address,mobile,nominee_name,
										nominee_relation,nominee_dob,nominee_address,applicant_photoPath,noOfShare,shareAmount,totalAmount,perAddress,
										signPath,formPath,category,transferShareHolderNo,paymentMode,bankNameCheque,chequeNo,tBill,submittedBankName,
										aadharFrontPathDoc1,doc2Path,doc3Path,doc4Path,doc5Path,issueShare,votrId,uniqueId,rationNo,dlNo,electBill,
										resCert,tBill,appCheque,gCheque,doc6Path,doc7Path,doc8Path,cityName,relation,gender,maritalStatus,keyPersonName,
										keyPersonRelation,telephoneIndicator,noOfDependent,religion,stateCode,pinCode,dsaCode,nomAadhar,nomPan,brideFhname,
										brideMname,brideAddress,brideBusiness,brideBusinessPlace,brideMobileNo,brideRemark,center,nomTitle,nomGender,latitude,
										longitude,nomineeFather,nomineeMother,nomBankName,nomBankBranch,nomAccNo,nomIfscCode,nomVoterId,nomContactNo,aadharBackPathDoc01,voterBackPathDoc03);
								if(id>=1)
								{
									DataBaseIncomeExpense db= new DataBaseIncomeExpense();
									if(loginFee!=0)
									{
										db.addIncome(branchId, office_date, "Other_Cr", feeMode, String.valueOf(loginFee), feeTransactionNo, "", submittedBankName, feeTransactionDate, 
												"Login Fee Receive", "Login Fee", 0, loginfeeBank, "0", 0, office_application_no, "Personal Loan", office_application_no, "", 0, "active","");
									}
									FacesContext fc=FacesContext.getCurrentInstance();
									fc.addMessage(null, new FacesMessage("Member Registered Successfully"));
									sendMessage(conn);
									autoSavingAccountGenerate(conn);
									addMemberIncome(conn);
									// When the auto-transfer setting is on, the share total is
									// deposited into the donor's saving account.
									boolean checkAutoTransfer=obj.checkShareAmountFromMember();
									if(checkAutoTransfer)
									{
										autoEntrySaving(conn);
									}
									// The donor's certificate record is updated first, and the new
									// member's certificate number is then derived from the donor
									// and stored against the new id.
									obj.updateCertificationNoOfTransferShareholder(transferId,noOfShare);
									crNo=obj.certificationNoOfNewShareHolderNoFromTransfer(transferId,noOfShare);
									obj.insertCertificationNoOfShareHolder(crNo, id);
									detailsToSet(conn);
									// Both print pages read the session values that detailsToSet
									// has just stored.
									RequestContext.getCurrentInstance().execute("window.open('shareHolderInfoPrint.xhtml')");
									RequestContext.getCurrentInstance().execute("window.open('printFormNo4ShareHolder.xhtml')");
									shareNo=obj.shareHolderNo(branchId);
									companyShares=obj.checkRemainingCompanyShares();
									return "mainDashBoard.xhtml";
								}else
								{
									 FacesContext fc=FacesContext.getCurrentInstance();
						 	    	  	fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
						 	    	  	return "";
								}
						}else
						{
							// No return here: execution falls through to the final return "", so
							// the user stays on the page with this message.
							FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("You can not transfer "+noOfShare+" shares."));
						}
					}
				}
			}else
		  	{
			// Reached for every flag other than 1, so it always comes on top of the message from
			// the check that lowered the flag.
			FacesContext fc=FacesContext.getCurrentInstance();
  	    	  	fc.addMessage(null, new FacesMessage("Some Error Occured!!! Try again Later..."));
		  	}
			}
			finally
			{
				try {
					conn.close();
				} catch (Exception e) {
				}
			}
			
			// Reached after the transfer-refusal message, or after any blocked flag once the
			// generic message has been added.
			return "";
		}
		
	/**
	 * Duplicate lookup for "mobile", "PAN" or "unique_id". The page reads the callback parameter
	 * "duplicateMobile", which is true only when matches were found, and the list of matches is
	 * left in duplicateContactDetails. Badly formed input, an unknown field or an error gives
	 * false without a result.
	 */
	public void checkDuplicate(String field)
	{
		// Cleared first, so results from an earlier lookup never show for a new value.
		duplicateContactDetails = new ArrayList<>();
		String columnName;
		String value;

		if("mobile".equals(field))
		{
			columnName = "mobile";
			value = mobile;
			duplicateType = "Mobile Number";

			// A mobile must be exactly 10 digits. "98765" returns false without touching the
			// database.
			if(value == null || !value.matches("\\d{10}"))
			{
				RequestContext.getCurrentInstance().addCallbackParam("duplicateMobile", false);
				return;
			}
		}
		else if("PAN".equals(field))
		{
			columnName = "PAN";
			value = PAN;
			duplicateType = "PAN Number";

			// PAN is only required to be non-blank here. The format is checked by validatePan.
			if(value == null || value.trim().isEmpty())
			{
				RequestContext.getCurrentInstance().addCallbackParam("duplicateMobile", false);
				return;
			}
		}
		else if("unique_id".equals(field))
		{
			columnName = "unique_id";
			value = uniqueId;
			duplicateType = "Aadhaar Number";

			// An Aadhaar number must be exactly 12 digits before it is looked up.
			if(value == null || !value.matches("\\d{12}"))
			{
				RequestContext.getCurrentInstance().addCallbackParam("duplicateMobile", false);
				return;
			}
		}
		else
		{
			// Any other field name is answered with false, so the caller never hangs waiting for
			// the parameter.
			RequestContext.getCurrentInstance().addCallbackParam("duplicateMobile", false);
			return;
		}

		Connection conn = null;

		try
		{
			HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId=(Integer) ss.getAttribute("branchId");
			conn=DataBaseConnection.JAVAConnection();
			DataBaseAutoCompAndDuplicate db= new DataBaseAutoCompAndDuplicate();

			// The value is trimmed before the lookup, so surrounding spaces do not hide a
			// duplicate.
			duplicateContactDetails = db.getDuplicateDetails(branchId, columnName, value.trim(), conn);
			RequestContext.getCurrentInstance().addCallbackParam("duplicateMobile", !duplicateContactDetails.isEmpty());
		}
		catch(Exception e)
		{
			e.printStackTrace();
			// On any error the parameter is still set, to false, so the page treats it as no
			// duplicate.
			RequestContext.getCurrentInstance().addCallbackParam("duplicateMobile", false);
		}
		finally
		{
			try
			{
				if(conn != null)
					conn.close();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
		
	/**
	 * Opens a saving account for the new member when autoSaving is on, using the "saving_percent"
	 * setting as its rate. Double.parseDouble throws on a null or non-numeric setting, and nothing
	 * in this method or in registr catches it.
	 */
	private void autoSavingAccountGenerate(Connection conn) 
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		if(autoSaving)
		{
			String accountNo=obj.savingAccountNo(branchId);	
			String  savingPercent=obj.checkSMessageApiDetailFromTable("saving_percent","",conn);
			// The account is tied to shareNo as it stands after the insert, along with the
			// member's DSA code and center.
			int i=obj.addSavingAcount(branchId,shareNo,accountNo,office_date,0,Double.parseDouble(savingPercent),0,0,0,dsaCode,center);
			if(i>=1)
			{
				 RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "Saving Account Detail", "Saving Account No. "+accountNo+" Auto-Generate For the Member No. "+shareNo));
			}
		}
		
	}

	/**
	 * Sends the welcome SMS when messages for the "Share Holder" module are "active". The test is
	 * case-sensitive, unlike the firm settings read in registr. When the module is off, an info
	 * message is added even though registration succeeded.
	 */
	private void sendMessage(Connection conn) 
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		HeaderBean hh=new HeaderBean();
		
		String check=obj.checkStatusInMessageSettingTable("Share Holder");
		if(check.equals("active"))
    	{
			// A DLT setup sends named variables under the template "member no". Otherwise the full
			// text is built here.
			boolean isDLT=dbmt.isDLTMessageApi(conn);
			
			if(isDLT)
			{
				Map<String, String> variables=new HashMap<>();
				variables.put("name", first_applicantName);
				variables.put("memberno", shareNo);
				dbmt.sendDLTMessage(mobile, null, variables, conn, "member no");
				
			}else
			{
				
				// The name is upper-cased, so "ram" becomes "Dear RAM, ...". first_applicantName
				// must not be null here.
				String typeMessage="Dear "+first_applicantName.toUpperCase()+", Thanks For Becoming Member Of "+hh.name+". Your Member No. is "+shareNo+". ";
				obj.runMessageUrl(branchId,mobile,typeMessage,userId,"YOUR_DLT_TEMPLATE_ID",conn);
			}
    	}else
    	{
    		FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
    	}
	}

	/**
	 * Transfer-path step that credits the share total to the donor's saving account. The deposit
	 * is recorded as approved, the balance is raised and company capital grows by the same amount.
	 */
	private void autoEntrySaving(Connection conn) 
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		// Cut at the first "/" again so this method can be called with the raw field value.
		if(transferShareHolderNo.contains("/"))
		{
			transferShareHolderNo=transferShareHolderNo.substring(0,transferShareHolderNo.indexOf("/"));
		}
		String accno=obj.savingAccountByShareHolderNo(transferShareHolderNo);
		// The deposit is only recorded. The account balance changes below, and only if this insert
		// returns a count above 0.
		int n=obj.userDeposit(branchId, accno, String.valueOf(totalAmount), office_date, paymentMode, chequeNo,null,"","approved",submittedBankName,"Share Amount From "+shareNo,"");
		if(n>0)
		{
			// For example, a balance of 500 plus a total of 100 is stored as 600.
			double preAmount = obj.acconuntHolderAmountByAccountNo(accno);
			Double newAmount=preAmount+totalAmount;
			obj.updateSavingAmountByAccountNo(accno,newAmount);
			obj.increaseCompanyCapitalAmount(branchId,totalAmount,conn);
		}
	}

	/**
	 * Records a positive membershipFees as income with its own voucher number, raises capital by
	 * the fee and opens a voucher print page. A fee of 0 or less does nothing.
	 */
	private void addMemberIncome(Connection conn) 
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		if(membershipFees>0)
		{
			HeaderBean ff=new HeaderBean();
			// The voucher number is generated from income_table before the entry that uses it is
			// written.
			String voucherNo=obj.generateVoucherNo(branchId, "income_table", conn);
			 int i = new DataBaseIncomeExpense().addIncome(branchId, office_date, "Other_Cr", paymentMode, String.valueOf(membershipFees), chequeNo, "", "", office_date,
					 ff.getName(), "Membership Fees", 0, submittedBankName, "0", 0, shareNo, "",voucherNo,"",0,"active","");
			if(i>=1)
			{
				// Capital and the voucher session values are updated only when the income row was
				// inserted.
				obj.increaseCompanyCapitalAmount(branchId, membershipFees,conn);
				// These attributes must be in the session before printVoucher.xhtml loads, because
				// that page reads them. The window open is queued for the browser after this
				// response.
				ss.setAttribute("voucherNo", voucherNo);
				ss.setAttribute("expDate", office_date);
				ss.setAttribute("amount", String.valueOf(membershipFees));
				ss.setAttribute("vchtype", "Credit");
				ss.setAttribute("payTo",ff.getName());
				ss.setAttribute("being","Membership Fees From "+shareNo+" - "+first_applicantName);
				ss.setAttribute("payMode", paymentMode);
				RequestContext.getCurrentInstance().execute("window.open('printVoucher.xhtml')");
			}
		}
	}

	/**
	 * Stores the registered member's details in the session for the print pages. Both insert paths
	 * call it, including when no transfer number was entered.
	 */
	public void detailsToSet(Connection conn)
	{
		// The donor's name is looked up from transferShareHolderNo even on the new-share path.
		String transferShareHolderName=obj.shareHolderNameByShareHolderNo(transferShareHolderNo, conn);
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("shareHolderNo", shareNo);
		ss.setAttribute("office_date", office_date);
		ss.setAttribute("first_applicantName", first_applicantName);
		ss.setAttribute("dob", dob);
		ss.setAttribute("address", address);
		ss.setAttribute("nominee_address", nominee_address);
		ss.setAttribute("nominee_name", nominee_name);
		ss.setAttribute("nominee_dob", nominee_dob);
		ss.setAttribute("nominee_relation", nominee_relation);
		ss.setAttribute("noOfShare", noOfShare);
		ss.setAttribute("shareAmount", shareAmount);
		ss.setAttribute("id",id);
		ss.setAttribute("crNo",crNo);
		ss.setAttribute("transferNo", transferShareHolderNo);
		ss.setAttribute("transferName", transferShareHolderName);
		ss.setAttribute("fatherName", father_husband_name);
	}
	
	/**
	 * Only "online" (case ignored) shows the transaction fields. Every other fee mode hides them.
	 */
	public void checkPaymentModeforFee()
	{
		if(feeMode.equalsIgnoreCase("online"))
		{
			showFee=true;
		}
		else
		{
			showFee=false;
		}
	}

	/**
	 * First step of Aadhaar verification. It asks the API to send an OTP for aadhaarNumber, and on
	 * success stores the requestId that verifyOtp needs and swaps the send button for the OTP
	 * input. Exceptions are not caught here and reach JSF.
	 */
	public void sendOtp() throws Exception {

	    System.out.println("STEP 1: Method started");

	    System.out.println("STEP 2: Creating UrlInfoBean()");
	    UrlInfoBean urlInfoBean = new UrlInfoBean();

	    System.out.println("STEP 3: Getting clientName");
	    String client = urlInfoBean.getClientName();
	    System.out.println("client = " + client);

	    // Without a client name the method returns silently, with no message shown.
	    if(client == null || client.isEmpty()){
	    	return;
	    }

	    System.out.println("STEP 5: Calling AadhaarApiClient");

	    AadhaarApiClient so = new AadhaarApiClient();
	    // The fixed "101" is passed through to the client as given.
	    JsonObject response = so.callAadhaarApi(aadhaarNumber,client,"101");

	    System.out.println("response = " + response);

	    System.out.println("STEP 6: Parsing response");

	    // Only the first entry of the "track" array is read. An empty array or a missing key
	    // throws.
	    JsonObject firstItem = response.getAsJsonArray("track")
	                                   .get(0)
	                                   .getAsJsonObject();

	    String message = so.getSafeString(firstItem, "message");
	    // This response uses "Status" with a capital S. verifyPan reads "status" in lower case.
	    boolean status = firstItem.get("Status").getAsBoolean();
	    
	    // A successful send shows the OTP field and hides the send button, so a second send needs
	    // showOtpButton reset by the page.
	    if(status){
	    	showOtp=true;
	    	showOtpButton=false;
	    }

	    if (status) {
	        System.out.println("Status true → getting requestId");
	        // Kept in the view-scoped field so the later verifyOtp request can send it back.
	        requestId = so.getSafeString(firstItem, "requestId");
	        System.out.println("RequestId: " + requestId);
	    }

	    // The API's message is shown whether the send succeeded or failed.
	    FacesContext.getCurrentInstance().addMessage(
	        null,
	        new FacesMessage(message)
	    );
	}
	
	/**
	 * Checked in order: not empty, digits only, then 4 to 6 digits. "12345" passes, "12a4" fails
	 * the digit check and "123" fails the length check. Because this throws ValidatorException,
	 * JSF skips the action for that request.
	 */
	public void validateOtp(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        String otpValue = (String) value;
        if (otpValue == null || otpValue.isEmpty()) {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, "OTP cannot be empty!", null));
        }
        if (!otpValue.matches("\\d+")) {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, "OTP must contain only digits!", null));
        }
        if (otpValue.length() < 4 || otpValue.length() > 6) {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, "OTP must be between 4 and 6 digits!", null));
        }
    }
	
	/**
	 * Accepts exactly 12 digits. "12345678901" fails the length check, and a value with a space
	 * fails the digits-only check first.
	 */
	public void validateAadhaar(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        String aadhaarValue = (String) value;
        if (aadhaarValue == null || aadhaarValue.isEmpty()) {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, "Aadhaar number cannot be empty!", null));
        }
        if (!aadhaarValue.matches("\\d+")) {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, "Aadhaar number must contain only digits!", null));
        }
        if (aadhaarValue.length() != 12) {
            throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, "Aadhaar number must be exactly 12 digits!", null));
        }
    }

	/**
	 * Second step of Aadhaar verification. It sends the stored requestId, the entered OTP and the
	 * Aadhaar number. On success it fills the member's name, gender, both addresses, photo, father
	 * or husband name and date of birth, then marks Aadhaar as verified.
	 */
	public void verifyOtp() {

	    AadhaarOtpApiClient op= new AadhaarOtpApiClient();
	    // These locals mirror the fields, so calling sendOtp again while this runs does not change
	    // what is sent.
	    String requestId = this.requestId;
	    String otp = this.otp;
	   
	    String message = null;
	    
	    AadhaarOtpApiClient.AadhaarOtpResult result = null;

	    System.out.println(requestId +"---------"+"****"+"---------"+aadhaarNumber);

	    try {

	        // Errors are logged and leave result null, which is handled as a failed verification
	        // just below.
	        result = op.verifyOtp(requestId, otp, aadhaarNumber);

	    } catch(Exception e) {
	        e.printStackTrace();
	    }

	    if(result == null) {
	        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Unable to verify OTP. Please try again."));
	        return;
	    }
	    System.out.println("Status: "+ result.status);
	    message=result.message;
	    // On success the returned values overwrite anything typed into these fields.
	    if(result.status){
	    	
	    	first_applicantName=result.name;
	    	gender=result.gender;
	    	address=result.fullAddress;
	    	perAddress=result.fullAddress;
	    	// The photo path becomes the returned image reference, so applicant_photoPath is no
	    	// longer null and registr relies on aadhaarVerified to keep saving uploads.
	    	applicant_photoPath=result.imageUrl;
	    	father_husband_name=result.careOf;
	    	showOtp=false ;
	    	// The returned date is parsed as day-month-year with dashes. ageCal then runs and may
	    	// clear dob if the age is outside the allowed range.
	    	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	    	try {
	    	    String dobDate = result.dob;
	    	    if (dobDate != null && !dobDate.trim().isEmpty()) {
	    	        dob = sdf.parse(dobDate);
	    	        ageCal();
	    	    }
	    	} catch (ParseException e) {
	    	    e.printStackTrace();
	    	}
	    	// Set even when the date fails to parse, so a verified member can still have an empty
	    	// dob.
	    	aadhaarVerified=true;
	    	// The verified number becomes the member's unique id, which checkData and the insert
	    	// use.
	    	uniqueId=aadhaarNumber;
	        System.out.println("Name :    " + result.name);
	        System.out.println("Father :  " + result.careOf);
	        System.out.println("Aadhaar : " + result.aadhaarNumber);
	        System.out.println("DOB :     " + result.dob);
	        System.out.println("Gender :  " + result.gender);
	        System.out.println("Address : " + result.fullAddress);
	        System.out.println("Image :   " + (result.imageUrl == null ? null : result.imageUrl));
	    } else {
	        System.out.println("Error Message: " + result.message);
	    }
	    FacesContext.getCurrentInstance().addMessage(
	        null,
	        new FacesMessage(message)
	    );
	}
	
	/**
	 * Verifies the entered PAN through PanApiClient and shows the API's message. On success it
	 * stores the holder name, category and the PAN as returned, then compares the holder name with
	 * the applicant name and hides the PAN details on a mismatch.
	 */
	public void verifyPan() {

	    System.out.println("PAN : " + PAN);
	    PanApiClient pc = new PanApiClient();

	    JsonObject response = null;
	    
	    System.out.println("STEP 1: Method started");

	    System.out.println("STEP 2: Creating UrlInfoBean()");
	    UrlInfoBean urlInfoBean = new UrlInfoBean();

	    System.out.println("STEP 3: Getting clientName");
	    String client = urlInfoBean.getClientName();
	    System.out.println("client = " + client);

	    // Without a client name the method returns silently, as sendOtp does.
	    if(client == null || client.isEmpty()){
	    	return;
	    }

	    try {

	        // Errors are logged and leave response null, which leads to the retry message below.
	        response = pc.callPanApi(PAN,client,"101");

	    } catch(Exception e) {
	        e.printStackTrace();
	    }

	    if(response == null) {
	        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Unable to verify PAN. Please try again."));
	        return;
	    }
	    // Only the first "track" entry is read. An empty or missing array throws here.
	    JsonObject firstItem = response
	            .getAsJsonArray("track")
	            .get(0)
	            .getAsJsonObject();
	   

	    // This status key is in lower case, unlike the Aadhaar response.
	    boolean status = firstItem.get("status").getAsBoolean();

	    System.out.println("Status: " + status);

	    if(status) {

	        String panHolderName = pc.getSafeString(firstItem, "panHolderName");
	        String panNumber = pc.getSafeString(firstItem, "panNumber");
	        String panCategory = pc.getSafeString(firstItem, "panCategory");
	        String message = pc.getSafeString(firstItem, "message");

	        this.panHolderName = panHolderName;
	        // The entered PAN is replaced by the number the API returned.
	        this.PAN = panNumber;
	        this.panCategory = panCategory;
	        this.message = message;
	        showPan=true;

	    } else {
	    	
	    	// On failure only the message changes. panHolderName keeps any earlier value, so the
	    	// name comparison below still runs against it.
	    	String message = pc.getSafeString(firstItem, "message");
	    	this.message = message;
	    }
	    
	    // this.message is either the new message or, if the response had none, the value left over
	    // from before.
	    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(this.message));
	    
	 // ===== NAME MATCH VALIDATION =====

	    if(first_applicantName != null && !first_applicantName.trim().isEmpty()
	            && this.panHolderName != null && !this.panHolderName.trim().isEmpty()) {

	        // The comparison ignores case but is otherwise exact: "RAM KUMAR" and "Ram Kumar"
	        // match, while "RAM K" and "RAM KUMAR" do not.
	        if(!first_applicantName.equalsIgnoreCase(this.panHolderName)) {

	            showPan = false;

	            FacesContext.getCurrentInstance().addMessage(
	                    null,
	                    new FacesMessage(
	                            FacesMessage.SEVERITY_WARN,
	                            "Name Mismatch",
	                            "The name on the Aadhaar and PAN records does not match. Please verify the customer's details."
	                    )
	            );

	        }
	    }
	}
	
	/**
	 * Rejects null or blank input, then checks the upper-cased value against the pattern.
	 * "abcde1234f" passes, while "ABCD1234F" fails. The bound value itself is not upper-cased
	 * here.
	 */
	public void validatePan(FacesContext context, UIComponent component, Object value) throws ValidatorException {
	    String panValue = (String) value;
	    if (panValue == null || panValue.trim().isEmpty()) {
	        throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, "PAN number cannot be empty!", null));
	    }
	    // PAN format: 5 letters (uppercase) + 4 digits + 1 letter (uppercase)
	    String panRegex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";
	    if (!panValue.toUpperCase().matches(panRegex)) {
	        throw new ValidatorException(new FacesMessage(FacesMessage.SEVERITY_ERROR, "Invalid PAN format! Example: ABCDE1234F", null));
	    }
	}
	/**
	 * A null reportType throws here, since equalsIgnoreCase is called on it.
	 */
	public void checkCibilReportType() {
	    if (reportType.equalsIgnoreCase("score")) {
	        fetchCibilScore();
	    } else {
	        verifyCibil();
	    }
	}

	/**
	 * Score-only lookup. It sends first name, last name and mobile, with empty PAN and Aadhaar
	 * values and consent always "y". Every failure sets cibilStatus to "Failed" and clears
	 * showCibil. Success sets "Verified" and the score, and leaves cibilReportLink and
	 * cibilReportPath as they were.
	 */
	public void fetchCibilScore() {

	    try {

	        System.out.println("======================================");
	        System.out.println("CIBIL SCORE FETCHING STARTED");
	        System.out.println("======================================");

	        System.out.println("First Name : " + firstName);
	        System.out.println("Mobile     : " + mobile);
	        System.out.println("Consent    : " + consent);

	        CibilApiClient cc = new CibilApiClient();
	        com.google.gson.JsonObject response = null;
	        try {
	            // A connection failure is handled on its own with a fixed message, before any
	            // parsing is tried.
	            response = cc.callCibilApi(
	                    firstName,
	                    lastName,
	                    mobile,
	                    "",
	                    "",
	                    "y",
	                    reportType
	            );

	        } catch (Exception e) {
	            e.printStackTrace();
	            this.showCibil = false;
	            this.cibilStatus = "Failed";
	            this.cibilMessage = "Unable to connect to CIBIL API.";
	            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "CIBIL API Error", "Unable to connect to CIBIL API."));
	            return;
	        }

	        System.out.println("CIBIL Response:");
	        System.out.println(response);

	        if (response == null) {
	            this.showCibil = false;
	            this.cibilStatus = "Failed";
	            this.cibilMessage = "No response received from CIBIL API.";
	            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "CIBIL Verification Failed", "No response received from CIBIL API."));
	            return;
	        }

	        // A missing or null "success" counts as false, so only an explicit true continues.
	        boolean success = response.has("success")
	                && !response.get("success").isJsonNull()
	                && response.get("success").getAsBoolean();

	        String apiMessage = cc.getSafeString(response, "message");

	        System.out.println("CIBIL Success : " + success);
	        System.out.println("CIBIL Message : " + apiMessage);

	        // The error message may itself be JSON text. For example, '{"message":"Invalid
	        // mobile"}' is reduced to "Invalid mobile". If it cannot be parsed, the raw text is
	        // kept.
	        if (!success) {
	            this.showCibil = false;
	            this.cibilStatus = "Failed";

	            String errorMessage = apiMessage;

	            try {
	                if (apiMessage != null
	                        && !apiMessage.trim().isEmpty()
	                        && apiMessage.trim().startsWith("{")) {

	                    com.google.gson.JsonObject errorObject =
	                            new com.google.gson.JsonParser()
	                                    .parse(apiMessage)
	                                    .getAsJsonObject();

	                    String nestedMessage = cc.getSafeString(errorObject, "message");

	                    if (nestedMessage != null && !nestedMessage.trim().isEmpty()) {
	                        errorMessage = nestedMessage;
	                    }
	                }
	            } catch (Exception ex) {
	                System.out.println("Unable to parse nested CIBIL error message: " + ex.getMessage());
	            }

	            // When no message is left, a fixed fallback text is shown instead.
	            if (errorMessage == null || errorMessage.trim().isEmpty()) {
	                errorMessage = "Unable to fetch CIBIL score.";
	            }

	            this.cibilMessage = errorMessage;

	            System.out.println("CIBIL Final Error Message : " + errorMessage);

	            FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("CIBIL Verification " + errorMessage));

	            return;
	        }

	        com.google.gson.JsonObject data = null;

	        // The data must be a JSON object. A null, missing or non-object value is treated as
	        // data not received.
	        if (response.has("data")
	                && !response.get("data").isJsonNull()
	                && response.get("data").isJsonObject()) {

	            data = response.getAsJsonObject("data");
	        }

	        if (data == null) {
	            this.showCibil = false;
	            this.cibilStatus = "Failed";
	            this.cibilMessage = "CIBIL data was not received.";

	            FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("CIBIL Verification Failed  " + "CIBIL data was not received."));

	            return;
	        }

	        // The score-only response uses the keys "transactionId" and "creditScore". verifyCibil
	        // reads "client_id" and "credit_score".
	        this.cibilClientId = cc.getSafeString(data, "transactionId");
	        this.cibilScore = cc.getSafeString(data, "creditScore");

	        String dataStatus = cc.getSafeString(data, "status");
	        String dataMessage = cc.getSafeString(data, "message");

	        System.out.println("CIBIL Transaction ID : " + cibilClientId);
	        System.out.println("CIBIL Score          : " + cibilScore);
	        System.out.println("CIBIL Status         : " + dataStatus);
	        System.out.println("CIBIL Message        : " + dataMessage);

	        // A successful response without a score is still treated as a failure.
	        if (cibilScore == null || cibilScore.trim().isEmpty()) {
	            this.showCibil = false;
	            this.cibilStatus = "Failed";
	            this.cibilMessage = "CIBIL score was not received.";

	            FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("CIBIL Verification Failed  " + "CIBIL score was not received."));

	            return;
	        }

	        this.cibilStatus = "Verified";

	        // The data-level message is preferred, with the top-level message used when it is
	        // blank.
	        if (dataMessage != null && !dataMessage.trim().isEmpty()) {
	            this.cibilMessage = dataMessage;
	        } else {
	            this.cibilMessage = apiMessage;
	        }

	        this.showCibil = true;

	        FacesContext.getCurrentInstance().addMessage(
	                null,
	                new FacesMessage(
	                        "CIBIL Verification  " +
	                        "CIBIL report fetched successfully. "
	                        + "Score: " + cibilScore
	                )
	        );

	        System.out.println("======================================");
	        System.out.println("CIBIL VERIFICATION SUCCESS");
	        System.out.println("======================================");

	    } catch (Exception e) {

	        e.printStackTrace();

	        this.showCibil = false;
	        this.cibilStatus = "Failed";
	        this.cibilMessage = e.getMessage();

	        FacesContext.getCurrentInstance().addMessage(
	                null,
	                new FacesMessage(
	                        "CIBIL API Error "
	                        + e.getMessage()
	                )
	        );
	    }
	}

	/**
	 * Full report lookup. Mobile plus PAN or Aadhaar and consent are required. It sends the
	 * trimmed values and stores the client id, score and report link, then downloads the report
	 * PDF and keeps its saved path in cibilReportPath for the insert.
	 */
	public void verifyCibil() {

	    System.out.println("======================================");
	    System.out.println("CIBIL VERIFICATION STARTED");
	    System.out.println("======================================");

	    System.out.println("First Name : " + firstName);
	    System.out.println("First Name : " + lastName);
	    System.out.println("Mobile     : " + mobile);
	    System.out.println("PAN        : " + PAN);
	    System.out.println("Aadhaar    : " + aadhaarNumber);
	    System.out.println("Consent    : " + consent);

	    try {

	        // Checks run in order: mobile, then PAN or Aadhaar, then consent. The first one that
	        // fails adds its message and returns.
	        if (mobile == null || mobile.trim().isEmpty()) {
	            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_WARN, "Mobile number is required.", null));
	            return;
	        }

	        // One of PAN or Aadhaar is enough. Both blank stops the lookup.
	        if ((PAN == null || PAN.trim().isEmpty()) &&(aadhaarNumber == null || aadhaarNumber.trim().isEmpty())) {
	            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Enter Aadhar or PAN"));
	            return;
	        }
	        // The field itself is changed to "", so it stays non-null afterwards.
	        if (aadhaarNumber == null) aadhaarNumber = "";

	        // Only "n" (case ignored) blocks the lookup. A null consent throws and is reported
	        // through the outer catch.
	        if (consent.equalsIgnoreCase("n")) {
	            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Provide Consent to Fetch Cibil Report"));
	            return;
	        }

	        System.out.println("First Name Sent : " + firstName);
	        System.out.println("Last Name Sent  : " + lastName);

	        // Blank-safe copies are sent, with PAN null becoming "" and every value trimmed.
	        String panNumber = (PAN == null ? "" : PAN.trim());
	        String aadhaar = aadhaarNumber.trim();
	        String mobileNumber = mobile.trim();

	        CibilApiClient cc = new CibilApiClient();

	        com.google.gson.JsonObject response = cc.callCibilApi(
	                firstName,
	                lastName,
	                mobileNumber,
	                panNumber,
	                aadhaar,
	                "y",
	                reportType
	        );

	        System.out.println("CIBIL Response:");
	        System.out.println(response);

	        // A missing or null "success" is read as false, as in fetchCibilScore. A null response
	        // throws here and reaches the outer catch.
	        boolean success = response.has("success")
	                && !response.get("success").isJsonNull()
	                && response.get("success").getAsBoolean();

	        String apiMessage = cc.getSafeString(response, "message");

	        System.out.println("CIBIL Success : " + success);
	        System.out.println("CIBIL Message : " + apiMessage);

	        if (!success) {
	            this.showCibil = false;
	            this.cibilStatus = "Failed";
	            this.cibilMessage = apiMessage;
	            FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("CIBIL Verification Failed " + apiMessage));
	            return;
	        }

	        // Gson returns null when "data" is absent, which the check below reports as data not
	        // received.
	        com.google.gson.JsonObject data = response.getAsJsonObject("data");

	        if (data == null) {
	            this.showCibil = false;
	            this.cibilStatus = "Failed";
	            this.cibilMessage = "CIBIL data was not received.";
	            FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("CIBIL Verification Failed " + "CIBIL data was not received."));
	            return;
	        }

	        this.cibilClientId = cc.getSafeString(data, "client_id");
	        this.cibilScore = cc.getSafeString(data, "credit_score");
	        this.cibilReportLink = cc.getSafeString(data, "credit_report_link");
	        // Marked "Verified" before the link is checked, then set back to "Failed" when the
	        // link is missing.
	        this.cibilStatus = "Verified";
	        this.cibilMessage = apiMessage;

	        System.out.println("CIBIL Client ID : " + cibilClientId);
	        System.out.println("CIBIL Score     : " + cibilScore);
	        System.out.println("CIBIL PDF       : " + cibilReportLink);

	        // This flow needs a report link. A missing link fails even when a score was received.
	        if (cibilReportLink == null || cibilReportLink.trim().isEmpty()) {
	            this.showCibil = false;
	            this.cibilStatus = "Failed";
	            this.cibilMessage = "CIBIL report link was not received.";
	            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("CIBIL Verification Failed " + "CIBIL report link was not received."));
	            return;
	        }

	        this.showCibil = true;
	        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "CIBIL Verification","CIBIL report fetched successfully. Score: " + cibilScore));

	        System.out.println("======================================");
	        System.out.println("CIBIL VERIFICATION SUCCESS");
	        System.out.println("======================================");
	        
	        // Runs after the success message. A failed download returns null, so cibilReportPath
	        // is null while showCibil stays true.
	        cibilReportPath = downloadAndSavePdf(cibilReportLink);

	    } catch (Exception e) {
	        e.printStackTrace();
	        this.showCibil = false;
	        this.cibilStatus = "Failed";
	        this.cibilMessage = e.getMessage();

	        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "CIBIL API Error", e.getMessage()));
	    }
	}
	
	/**
	 * Downloads the report with a GET request, checks that it is a non-empty PDF and writes it
	 * under a new random file name in the folder dbmt reports. It returns the absolute path, or
	 * null on any failure after logging it through fileCreation.
	 */
	public String downloadAndSavePdf(String pdfUrl) {

        HttpURLConnection conn = null;

        try {

            // A null or blank URL returns null straight away, without the fileCreation logging.
            if (pdfUrl == null || pdfUrl.trim().isEmpty()) {
                System.err.println("PDF URL is null or empty.");
                return null;
            }

            URL url = new URL(pdfUrl);

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            // Gives up after 30 seconds connecting or 60 seconds waiting for data, and the timeout
            // is handled like any other failure.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(60000);

            conn.setRequestProperty(
                    "Accept",
                    "application/pdf, application/octet-stream, */*"
            );

            int responseCode = conn.getResponseCode();

            System.out.println("PDF HTTP Response Code: " + responseCode);

            // Only HTTP 200 is accepted. Any other code, including other 2xx codes, is treated as
            // a failure.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception(
                        "PDF download failed. HTTP Response Code: " + responseCode
                );
            }

            String contentType = conn.getContentType();

            System.out.println("PDF Content-Type: " + contentType);

            byte[] pdfBytes;

            // The whole body is read into memory before any check, 8192 bytes at a time. Both
            // streams are closed by try-with-resources.
            try (
                    InputStream in = conn.getInputStream();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream()
            ) {

                byte[] buffer = new byte[8192];
                int bytesRead;

                while ((bytesRead = in.read(buffer)) != -1) {
                    baos.write(buffer, 0, bytesRead);
                }

                pdfBytes = baos.toByteArray();
            }

            if (pdfBytes.length == 0) {
                throw new Exception("Downloaded PDF is empty.");
            }

            // The check relies on the standard PDF signature in the first five bytes rather than
            // the Content-Type header. A body shorter than five bytes always fails.
            boolean isPdf = false;

            if (pdfBytes.length >= 5) {

                String pdfHeader = new String(
                        pdfBytes,
                        0,
                        5,
                        StandardCharsets.US_ASCII
                );

                System.out.println("PDF Header: " + pdfHeader);

                if ("%PDF-".equals(pdfHeader)) {
                    isPdf = true;
                }
            }

            if (!isPdf) {
                throw new Exception(
                        "Downloaded content is not a valid PDF. "
                        + "Content-Type: " + contentType
                );
            }

            // Files go straight into this folder. A null or blank path fails the download.
            String serverPath = dbmt.filePathDetail();

            System.out.println("CIBIL Save Directory: " + serverPath);

            if (serverPath == null || serverPath.trim().isEmpty()) {
                throw new Exception(
                        "File path returned by filePathDetail() is empty."
                );
            }

            File directory = new File(serverPath);

            // Missing parent folders are created too. A false result from mkdirs is treated as a
            // failure.
            if (!directory.exists()) {
                boolean created = directory.mkdirs();

                if (!created) {
                    throw new Exception(
                            "Unable to create directory: " + serverPath
                    );
                }
            }

            // A random UUID name keeps reports from overwriting each other, whichever member they
            // belong to.
            String fileName
                    = "cibil_"
                    + UUID.randomUUID().toString()
                    + ".pdf";

            File pdfFile = new File(directory, fileName);

            try (
                    OutputStream out
                            = new FileOutputStream(pdfFile)
            ) {

                out.write(pdfBytes);
                out.flush();
            }

            System.out.println("CIBIL PDF saved successfully.");
            System.out.println("File Path: " + pdfFile.getAbsolutePath());

            // The absolute path is what registr later passes to addNewMember as cibilReportPath.
            return pdfFile.getAbsolutePath();

        } catch (Exception e) {

            e.printStackTrace();

            System.err.println(
                    "Failed to download & save PDF: "
                    + e.getMessage()
            );

            // The failure message is handed to fileCreation as well as printed.
            new DataBaseMethods().fileCreation(
                    e.getMessage()
            );

            return null;

        } finally {

            if (conn != null) {
                conn.disconnect();
            }
        }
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

	/**
	 * In manual mode this is the number the user typed. In auto mode registr replaces it at
	 * submit.
	 */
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
	 * The parameter is pAN, so the assignment targets the field PAN. verifyPan may later replace
	 * it with the number the API returned.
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
	 * Stored as a double. The new-share path truncates it to a whole number when it counts the
	 * shares issued.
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

	public String getPerAddress() {
		return perAddress;
	}

	public void setPerAddress(String perAddress) {
		this.perAddress = perAddress;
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

	public ArrayList<SelectItem> getCategoryList() {
		return categoryList;
	}

	public void setCategoryList(ArrayList<SelectItem> categoryList) {
		this.categoryList = categoryList;
	}

	public boolean isDisableAdd() {
		return disableAdd;
	}

	public void setDisableAdd(boolean disableAdd) {
		this.disableAdd = disableAdd;
	}

	public boolean isCheckBox() {
		return checkBox;
	}

	public void setCheckBox(boolean checkBox) {
		this.checkBox = checkBox;
	}

	/**
	 * Set in the constructor and read again after each successful registration. The new-share path
	 * refuses requests above it.
	 */
	public double getCompanyShares() {
		return companyShares;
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

	public void setCompanyShares(double companyShares) {
		this.companyShares = companyShares;
	}

	public String getTransferShareHolderNo() {
		return transferShareHolderNo;
	}

	/**
	 * May carry text after a "/", which every use cuts off before lookups.
	 */
	public void setTransferShareHolderNo(String transferShareHolderNo) {
		this.transferShareHolderNo = transferShareHolderNo;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	/**
	 * Any value other than "cash" (case ignored) makes checkPaymentMode show the cheque fields.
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

	public boolean isTransferCheckBox() {
		return transferCheckBox;
	}

	public void setTransferCheckBox(boolean transferCheckBox) {
		this.transferCheckBox = transferCheckBox;
	}

	public boolean isShowTransferFields() {
		return showTransferFields;
	}

	public void setShowTransferFields(boolean showTransferFields) {
		this.showTransferFields = showTransferFields;
	}

	public boolean isShowCheque() {
		return showCheque;
	}

	public void setShowCheque(boolean showCheque) {
		this.showCheque = showCheque;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCrNo() {
		return crNo;
	}

	public void setCrNo(String crNo) {
		this.crNo = crNo;
	}

	public int getTransferId() {
		return transferId;
	}

	public void setTransferId(int transferId) {
		this.transferId = transferId;
	}

	public String getVotrId() {
		return votrId;
	}

	public void setVotrId(String votrId) {
		this.votrId = votrId;
	}

	public String getSubmittedBankName() {
		return submittedBankName;
	}

	public void setSubmittedBankName(String submittedBankName) {
		this.submittedBankName = submittedBankName;
	}

	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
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

	public boolean isShowAutoBtn() {
		return showAutoBtn;
	}

	public void setShowAutoBtn(boolean showAutoBtn) {
		this.showAutoBtn = showAutoBtn;
	}

	public boolean isShowRegBtn() {
		return showRegBtn;
	}

	public void setShowRegBtn(boolean showRegBtn) {
		this.showRegBtn = showRegBtn;
	}

	public boolean isRenderPayMode() {
		return renderPayMode;
	}

	public void setRenderPayMode(boolean renderPayMode) {
		this.renderPayMode = renderPayMode;
	}

	/**
	 * Filled by registarInfo only in transfer mode when the auto-transfer setting is on. Otherwise
	 * it stays "" or keeps its last value.
	 */
	public String getConfirmDetailMsg() {
		return confirmDetailMsg;
	}

	public void setConfirmDetailMsg(String confirmDetailMsg) {
		this.confirmDetailMsg = confirmDetailMsg;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public boolean isSkip() {
		return skip;
	}

	/**
	 * onFlowProcess reads and clears this, so setting it true causes one jump to the confirm step.
	 */
	public void setSkip(boolean skip) {
		this.skip = skip;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String relation) {
		this.relation = relation;
	}

	public String getDobInWord() {
		return dobInWord;
	}

	public void setDobInWord(String dobInWord) {
		this.dobInWord = dobInWord;
	}

	public boolean isShareCheck() {
		return shareCheck;
	}

	public void setShareCheck(boolean shareCheck) {
		this.shareCheck = shareCheck;
	}

	public boolean isAutoSaving() {
		return autoSaving;
	}

	public void setAutoSaving(boolean autoSaving) {
		this.autoSaving = autoSaving;
	}

	public DataBaseMethods getObj() {
		return obj;
	}

	/**
	 * Replacing the helper changes where nearly every lookup and insert in the bean goes.
	 */
	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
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

	/**
	 * Static: the same list is returned to every instance of the bean.
	 */
	public static List<String> getList() {
		return list;
	}

	/**
	 * Static: this replaces the list for every session, not just the current form.
	 */
	public static void setList(List<String> list) {
		MemberRegistrationBean.list = list;
	}

	public int getNoOfDependent() {
		return noOfDependent;
	}

	public void setNoOfDependent(int noOfDependent) {
		this.noOfDependent = noOfDependent;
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
	 * Returns the constant serialization version, which is a fixed value that does not change.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getMembershipFees() {
		return membershipFees;
	}

	/**
	 * Only a value above 0 makes addMemberIncome record the fee and open the voucher.
	 */
	public void setMembershipFees(int membershipFees) {
		this.membershipFees = membershipFees;
	}

	public boolean isDisDsa() {
		return disDsa;
	}

	public void setDisDsa(boolean disDsa) {
		this.disDsa = disDsa;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	/**
	 * For employee logins the constructor fills this and disDsa locks the field.
	 */
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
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

	public boolean isRequiredCibilFiled() {
		return requiredCibilFiled;
	}

	public void setRequiredCibilFiled(boolean requiredCibilFiled) {
		this.requiredCibilFiled = requiredCibilFiled;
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

	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}

	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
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

	public boolean isRequiredCenter() {
		return requiredCenter;
	}

	public void setRequiredCenter(boolean requiredCenter) {
		this.requiredCenter = requiredCenter;
	}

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

	public boolean isRequiredFiled() {
		return requiredFiled;
	}

	public void setRequiredFiled(boolean requiredFiled) {
		this.requiredFiled = requiredFiled;
	}

	public ArrayList<SelectItem> getQualificationList() {
		return qualificationList;
	}

	public void setQualificationList(ArrayList<SelectItem> qualificationList) {
		this.qualificationList = qualificationList;
	}

	public ArrayList<SelectItem> getOccupationList() {
		return occupationList;
	}

	public void setOccupationList(ArrayList<SelectItem> occupationList) {
		this.occupationList = occupationList;
	}

	public boolean isRenAutoShareNo() {
		return renAutoShareNo;
	}

	public void setRenAutoShareNo(boolean renAutoShareNo) {
		this.renAutoShareNo = renAutoShareNo;
	}

	public boolean isRenManualShareNo() {
		return renManualShareNo;
	}

	public void setRenManualShareNo(boolean renManualShareNo) {
		this.renManualShareNo = renManualShareNo;
	}

	public double getLoginFee() {
		return loginFee;
	}

	/**
	 * 0 means no login-fee entry is recorded in either insert path.
	 */
	public void setLoginFee(double loginFee) {
		this.loginFee = loginFee;
	}

	public String getLoginfeeBank() {
		return loginfeeBank;
	}

	public void setLoginfeeBank(String loginfeeBank) {
		this.loginfeeBank = loginfeeBank;
	}

	public String getFeeMode() {
		return feeMode;
	}

	public void setFeeMode(String feeMode) {
		this.feeMode = feeMode;
	}

	public String getFeeTransactionNo() {
		return feeTransactionNo;
	}

	public void setFeeTransactionNo(String feeTransactionNo) {
		this.feeTransactionNo = feeTransactionNo;
	}

	public Date getFeeTransactionDate() {
		return feeTransactionDate;
	}

	public void setFeeTransactionDate(Date feeTransactionDate) {
		this.feeTransactionDate = feeTransactionDate;
	}

	public boolean isShowFee() {
		return showFee;
	}

	public void setShowFee(boolean showFee) {
		this.showFee = showFee;
	}

	public String getNomineeFather() {
		return nomineeFather;
	}

	public void setNomineeFather(String nomineeFather) {
		this.nomineeFather = nomineeFather;
	}

	public String getNomineeMother() {
		return nomineeMother;
	}

	public void setNomineeMother(String nomineeMother) {
		this.nomineeMother = nomineeMother;
	}

	public String getNomBankName() {
		return nomBankName;
	}

	public void setNomBankName(String nomBankName) {
		this.nomBankName = nomBankName;
	}

	public String getNomBankBranch() {
		return nomBankBranch;
	}

	public void setNomBankBranch(String nomBankBranch) {
		this.nomBankBranch = nomBankBranch;
	}

	public String getNomIfscCode() {
		return nomIfscCode;
	}

	public void setNomIfscCode(String nomIfscCode) {
		this.nomIfscCode = nomIfscCode;
	}

	public String getNomAccNo() {
		return nomAccNo;
	}

	public void setNomAccNo(String nomAccNo) {
		this.nomAccNo = nomAccNo;
	}

	public String getMemberStateCode() {
		return memberStateCode;
	}

	public void setMemberStateCode(String memberStateCode) {
		this.memberStateCode = memberStateCode;
	}

	public String getMemberReligion() {
		return memberReligion;
	}

	public void setMemberReligion(String memberReligion) {
		this.memberReligion = memberReligion;
	}

	public String getMemberPinCode() {
		return memberPinCode;
	}

	public void setMemberPinCode(String memberPinCode) {
		this.memberPinCode = memberPinCode;
	}

	public ArrayList<SelectItem> getStateCodeListForMemberStateCodeReligion() {
		return stateCodeListForMemberStateCodeReligion;
	}

	public void setStateCodeListForMemberStateCodeReligion(ArrayList<SelectItem> stateCodeListForMemberStateCodeReligion) {
		this.stateCodeListForMemberStateCodeReligion = stateCodeListForMemberStateCodeReligion;
	}

	public String getAltContactNo() {
		return altContactNo;
	}

	public void setAltContactNo(String altContactNo) {
		this.altContactNo = altContactNo;
	}

	public String getNomVoterId() {
		return nomVoterId;
	}

	public void setNomVoterId(String nomVoterId) {
		this.nomVoterId = nomVoterId;
	}

	public String getNomContactNo() {
		return nomContactNo;
	}

	public void setNomContactNo(String nomContactNo) {
		this.nomContactNo = nomContactNo;
	}

	public UserInfo getAppMemberRow() {
		return appMemberRow;
	}

	public void setAppMemberRow(UserInfo appMemberRow) {
		this.appMemberRow = appMemberRow;
	}

	public int getFlag() {
		return flag;
	}

	/**
	 * registr resets this to 1 on every submit, so a value set from the page only affects what is
	 * read before that reset.
	 */
	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getRequestId() {
		return requestId;
	}

	/**
	 * verifyOtp sends whatever value is here, so it should come from the last successful sendOtp.
	 */
	public void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	public String getOtp() {
		return otp;
	}

	public void setOtp(String otp) {
		this.otp = otp;
	}

	public String getAadhaarNumber() {
		return aadhaarNumber;
	}

	/**
	 * Used by sendOtp, verifyOtp and verifyCibil. verifyCibil changes a null value to "".
	 */
	public void setAadhaarNumber(String aadhaarNumber) {
		this.aadhaarNumber = aadhaarNumber;
	}

	public String getPanHolderName() {
		return panHolderName;
	}

	public void setPanHolderName(String panHolderName) {
		this.panHolderName = panHolderName;
	}

	public String getPanCategory() {
		return panCategory;
	}

	public void setPanCategory(String panCategory) {
		this.panCategory = panCategory;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isShowPan() {
		return showPan;
	}

	public void setShowPan(boolean showPan) {
		this.showPan = showPan;
	}

	public boolean isShowOtp() {
		return showOtp;
	}

	public void setShowOtp(boolean showOtp) {
		this.showOtp = showOtp;
	}

	public boolean isAadhaarVerified() {
		return aadhaarVerified;
	}

	public void setAadhaarVerified(boolean aadhaarVerified) {
		this.aadhaarVerified = aadhaarVerified;
	}

	public boolean isShowOtpButton() {
		return showOtpButton;
	}

	public void setShowOtpButton(boolean showOtpButton) {
		this.showOtpButton = showOtpButton;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getCibilScore() {
		return cibilScore;
	}

	public void setCibilScore(String cibilScore) {
		this.cibilScore = cibilScore;
	}

	public String getCibilReportLink() {
		return cibilReportLink;
	}

	public void setCibilReportLink(String cibilReportLink) {
		this.cibilReportLink = cibilReportLink;
	}

	/**
	 * Null after a failed download and "" when no full report was fetched. Either value goes to
	 * addNewMember as it is.
	 */
	public String getCibilReportPath() {
		return cibilReportPath;
	}

	public void setCibilReportPath(String cibilReportPath) {
		this.cibilReportPath = cibilReportPath;
	}

	public String getCibilClientId() {
		return cibilClientId;
	}

	public void setCibilClientId(String cibilClientId) {
		this.cibilClientId = cibilClientId;
	}

	public String getCibilStatus() {
		return cibilStatus;
	}

	public void setCibilStatus(String cibilStatus) {
		this.cibilStatus = cibilStatus;
	}

	public String getCibilMessage() {
		return cibilMessage;
	}

	public void setCibilMessage(String cibilMessage) {
		this.cibilMessage = cibilMessage;
	}

	public String getConsent() {
		return consent;
	}

	/**
	 * Only verifyCibil reads this value.
	 */
	public void setConsent(String consent) {
		this.consent = consent;
	}

	public boolean isShowCibil() {
		return showCibil;
	}

	public void setShowCibil(boolean showCibil) {
		this.showCibil = showCibil;
	}

	public DataBaseMethodTaheer getDbmt() {
		return dbmt;
	}

	public void setDbmt(DataBaseMethodTaheer dbmt) {
		this.dbmt = dbmt;
	}

	public String getReportType() {
		return reportType;
	}

	/**
	 * checkCibilReportType chooses fetchCibilScore for "score" and verifyCibil for anything else.
	 */
	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	/**
	 * Holds the matches from the last checkDuplicate call, and is empty when the input was
	 * malformed or the lookup failed.
	 */
	public ArrayList<String> getDuplicateContactDetails() {
		return duplicateContactDetails;
	}

	public void setDuplicateContactDetails(ArrayList<String> duplicateContactDetails) {
		this.duplicateContactDetails = duplicateContactDetails;
	}

	public String getDuplicateType() {
		return duplicateType;
	}

	public void setDuplicateType(String duplicateType) {
		this.duplicateType = duplicateType;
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

	public UploadedFile getAadharBackPhoto() {
		return aadharBackPhoto;
	}

	public void setAadharBackPhoto(UploadedFile aadharBackPhoto) {
		this.aadharBackPhoto = aadharBackPhoto;
	}

	public UploadedFile getVoterBackPhoto() {
		return voterBackPhoto;
	}

	public void setVoterBackPhoto(UploadedFile voterBackPhoto) {
		this.voterBackPhoto = voterBackPhoto;
	}

	public UploadedFile getAadharFrontDoc1() {
		return aadharFrontDoc1;
	}

	public void setAadharFrontDoc1(UploadedFile aadharFrontDoc1) {
		this.aadharFrontDoc1 = aadharFrontDoc1;
	}

	/**
	 * Holds the stored file name built in registr, not the name the client sent.
	 */
	public String getAadharFrontPathDoc1() {
		return aadharFrontPathDoc1;
	}

	public void setAadharFrontPathDoc1(String aadharFrontPathDoc1) {
		this.aadharFrontPathDoc1 = aadharFrontPathDoc1;
	}

}
