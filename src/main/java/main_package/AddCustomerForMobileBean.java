/*
 * Backs a page that onboards a customer in three stages. First it checks a PAN through
 * PanApiClient. Next it checks an Aadhaar number by sending an OTP with AadhaarApiClient and
 * confirming it with AadhaarOtpApiClient. Finally addCustomer inserts a shareholder_info row built
 * from the Aadhaar result and the form fields. The constructor fixes branchId from the HTTP
 * session and the shareholder number from DataBaseMethods, and addCustomer reuses both. sendOtp
 * must run before verifyOtp, because it stores the requestId that verifyOtp sends. addCustomer
 * relies on name and dob, which verifyOtp fills. The show* flags decide which page sections
 * render.
 */
package main_package;

import apiClients.AadhaarApiClient;
import apiClients.AadhaarOtpApiClient;
import apiClients.PanApiClient;

import apiPackage.UrlInfoBean;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;
import javax.servlet.http.HttpSession;

/**
 * The pages reach this bean under the name overDraft. View scope keeps the flow's state across
 * requests to the same view, which is why the bean is Serializable.
 */
@ManagedBean(name = "overDraft")
@ViewScoped
public class AddCustomerForMobileBean implements Serializable {

	// ---------------- PAN FIELD ----------------
    private String panNumber;
    /**
     * showPan and showResultP switch the PAN section between its input form and the verified
     * result. verifyPan flips them on success and resetFlowP flips them back.
     */
    private boolean showPan = true;
    private boolean showResultP = false;
    private boolean showResult = false;
    
    /**
     * verifyPan fills these from the PAN response. message also holds the text of a failed check.
     */
    String panHolderName;
    String panCategory;
    String message;
    

    // ---------------- AADHAAR FIELDS ----------------
    private boolean showAadhaar = true;
    /**
     * showAadhaar, showOtp and showResult mark the Aadhaar section's three steps: number entry,
     * OTP entry and verified details.
     */
    private boolean showOtp = false;
    private boolean showResulta = false;
    
    private String aadhaarNumber;
    private String otp;

    /**
     * sendOtp stores this on a successful send, and verifyOtp sends it back with the OTP.
     */
    private String requestId;
    /**
     * verifyOtp fills these from the Aadhaar result, and addCustomer later writes them into the
     * insert.
     */
    private String name;
    private String gender;
    private String 	address;
    private String imageUrl;

    /**
     * These are entered on the page and passed unchanged into the insert.
     */
    private String email;
    private String mobile;
    private String pinCode;
    
    private String employmentType;
    private String orgName;
    
    private String bankName;
    private String bankIfsc;
    private String accountNo;
    
    private String panNo;
    private String panOtp;
    private String panApiResponse;
    private String fatherName;
    
    /**
     * Read from the session in the constructor. It selects the shareholder number and is stored in
     * branch_id.
     */
    private int branchId;
    private double monthlyIncome;
    private Date applicationDate = new Date();
    
    
    /**
     * Date of birth as text, which addCustomer parses as yyyy-MM-dd. shareNo is computed once per
     * view in the constructor, so every insert from this view uses the same number.
     */
    String dob;
    String shareNo;
    
    
    /**
     * showAadharOtp and showAadharVerify become true after any send attempt, and showAadharSend
     * becomes false after any verify attempt, whatever the outcome.
     */
    private boolean showAadharVerify = false; // Submit & Verify hidden
    private boolean showAadharSend = true;   // Send visible
    private boolean showAadharOtp = false;   // OTP field hidden
    private boolean showAadharField = true;  // Aadhaar field enable
    private boolean showPanField = true;     // PAN field enable
    
    private boolean aadharVerified = false;
    private boolean panVerified = false;
    
    OverDraftBean dd = new OverDraftBean();

	 DataBaseMethods obj = new DataBaseMethods();
	/**
	 * Needs an existing session, since getSession(false) does not create one, and that session
	 * must hold an Integer branchId. A missing attribute fails the unboxing with a
	 * NullPointerException.
	 */
	public AddCustomerForMobileBean(){
		 
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			branchId=(Integer)ss.getAttribute("branchId");
			System.out.println("BranchId"+branchId);
			shareNo=obj.shareHolderNo(branchId);
	 }
    
    
    

    /**
     * Sends panNumber with the client name from UrlInfoBean and the fixed code 101, then reads the
     * first entry of the response's track array. On a true status it copies holder name, number,
     * category and message into the bean and shows the result panel; otherwise only message
     * changes. Nothing happens at all when the client name is null or empty.
     */
    public void verifyPan() {
        PanApiClient panClient = new PanApiClient();
        JsonObject response = null;
      
        System.out.println("STEP 1: Method started");

        System.out.println("STEP 2: Creating UrlInfoBean()");
        UrlInfoBean urlInfoBean = new UrlInfoBean();

        System.out.println("STEP 3: Getting clientName");
        String client = urlInfoBean.getClientName();

        System.out.println("client = " + client);
        if (client != null && !client.isEmpty()) {
            try {
                System.out.println("Pan Number :" + panNumber);
                // If the call throws, a generic error is shown and the method returns before any
                // parsing.
                response = panClient.callPanApi(panNumber, client, "101");
            } catch (Exception e) {
                e.printStackTrace();
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "PAN verification failed. Please try again.", null));
                return;
            }
            JsonObject trackObj = response.getAsJsonArray("track").get(0).getAsJsonObject();
            boolean status = trackObj.get("status").getAsBoolean();
            System.out.println("Status: " + status);

            if (status) {
                String panHolderName = panClient.getSafeString(trackObj, "panHolderName");
                String panNumber = panClient.getSafeString(trackObj, "panNumber");
                String panCategory = panClient.getSafeString(trackObj, "panCategory");
                String message = panClient.getSafeString(trackObj, "message");
            
                this.panHolderName = panHolderName;
                // The typed PAN number is replaced with the value the service echoes back.
                this.panNumber = panNumber;
                this.panCategory = panCategory;
                this.message = message;
                showPan = false;         // hide PAN form
               showResultP = true;

              
            } else {
                String message = panClient.getSafeString(trackObj, "message");
                this.message = message;
            }
            // Here message is the field, because the locals above are scoped to their branches. It
            // therefore shows whichever text that branch stored.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(message));

        }

    }
    /**
     * Clears only the input and the two flags. panHolderName, panCategory and message keep the
     * last result.
     */
    public void resetFlowP() {
        this.panNumber = null;
        this.showPan = true;
        this.showResultP = false;
    }
    
    
    // PAN Card Validator Method
    public void validatePan(FacesContext context, UIComponent component, Object value)
            throws ValidatorException {
              // Called as a JSF validator, so a thrown ValidatorException stops the model update
              // and shows its message for the field.
              String panValue = (String) value;

        // Empty Check
        if (panValue == null || panValue.trim().isEmpty()) {
            throw new ValidatorException(new FacesMessage(
                FacesMessage.SEVERITY_ERROR,
                "PAN number cannot be empty!", null));
        }

        // PAN format Check (ABCDE1234F)
        String panRegex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";

        // Uppercasing first lets lowercase input such as abcde1234f pass, while the submitted
        // value stays as typed. The match is not trimmed, so ABCDE1234F with a trailing space
        // fails.
        if (!panValue.toUpperCase().matches(panRegex)) {
            throw new ValidatorException(new FacesMessage(
                FacesMessage.SEVERITY_ERROR,
                "Invalid PAN format! Example: ABCDE1234F", null));
        }
    
    }
    // ----------- SEND OTP --------------
    public void sendOtp() throws Exception {
    	
    	  // Sends aadhaarNumber with the client name and code 101. Exceptions from the call or
    	  // from parsing propagate to the caller. The response flag is read as Status with a
    	  // capital S, unlike the PAN response's status.
    	  System.out.println("STEP 1: Method started");

          System.out.println("STEP 2: Creating UrlInfoBean()");
          UrlInfoBean urlInfoBean = new UrlInfoBean();

          System.out.println("STEP 3: Getting clientName");
          String client = urlInfoBean.getClientName();

          System.out.println("client = " + client);
          if (client != null && !client.isEmpty()) {

              System.out.println("STEP 5: Calling AadhaarApiClient");
              AadhaarApiClient aadhaarClient = new AadhaarApiClient();
              JsonObject response = aadhaarClient.callAadhaarApi(this.aadhaarNumber, client, "101");
              System.out.println("response = " + response);

              System.out.println("STEP 6: Parsing response");
              JsonObject trackObj = response.getAsJsonArray("track").get(0).getAsJsonObject();
              String message = aadhaarClient.getSafeString(trackObj, "message");

              boolean status = trackObj.get("Status").getAsBoolean();
              // These two flags are set whether or not the send succeeded. Only a true status
              // hides the number field and stores requestId for verifyOtp.
              this.showAadharOtp = true;      // OTP input visible
              this.showAadharVerify = true;   // "Submit & Verify" visible
              if (status) {
                  this.showAadhaar = false;       // Aadhaar input hidden
                  this.showOtp = true;
                  System.out.println("Status true \u2192 getting requestId");
                  this.requestId = aadhaarClient.getSafeString(trackObj, "requestId");
                  System.out.println("RequestId: " + this.requestId);
              }

              // message is the local read from the response's track entry, shown for both
              // outcomes.
              FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(message));
    }
    }
    /**
     * Returns the Aadhaar section to number entry. requestId, fatherName and the showAadhar* flags
     * keep their values.
     */
    public void resetFlow() {
        this.name = null;
        this.dob=null;
        this.gender = null;
        this.address = null;
        this.imageUrl = null;
        this.aadhaarNumber = null;
        this.otp = null;
        this.showAadhaar = true;
        this.showOtp = false;
        this.showResult = false;
    }
    // ----------- VERIFY OTP --------------
    public void verifyOtp() {

    	// The send button is hidden before the call, so it stays hidden even if verification
    	// fails.
    	this.showAadharSend = false;
    	AadhaarOtpApiClient otpClient = new AadhaarOtpApiClient();
        String requestId = this.requestId;
        String otp = this.otp;
        String s = null;
        AadhaarOtpApiClient.AadhaarOtpResult result= null;		
        try {
			 // The OTP is checked against the requestId that sendOtp stored. If the call throws, a
			 // generic error is shown and the method returns without touching any field.
			 result =otpClient.verifyOtp(requestId, otp,this.aadhaarNumber);
			
		} catch (Exception e) {
			e.printStackTrace();
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "OTP verification failed. Please try again.", null));
			return;
		}
        
        System.out.println("Status: " + result.status);
        s=result.message;
        
        // On success, the result's careOf becomes fatherName, which addCustomer stores as
        // father_husband_name. The OTP panel then closes and the details panel opens.
        if (result.status) {
        	this.name = result.name;
        	this.dob=result.dob;
        	this.gender = result.gender;
        	this.address = result.fullAddress;
        	this.imageUrl = result.imageUrl;
        	this.fatherName=result.careOf;
        		this.showOtp = false;
            this.showResult = true;

            System.out.println("Name: " + result.name);
            System.out.println("Aadhaar: " + result.aadhaarNumber);
            System.out.println("DOB: " + result.dob);
            System.out.println("Gender: " + result.gender);
            System.out.println("Address: " + result.fullAddress);
            System.out.println("Image: " + (result.imageUrl == null ? null : result.imageUrl));
            System.out.println("FatherName: " + result.careOf);

          
        } else {
        	 System.out.println("Error Message: " + result.message);
        }

        // Shows the service's message for both success and failure.
        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(s));

    }
    
    /**
     * Rejects, in order, empty input, any non-digit and lengths outside 4 to 6. For example, 12a4
     * fails on digits, 123 fails on length, and 123456 passes.
     */
    public void validateOtp(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        String otpValue = (String) value;

        // Check empty
        if (otpValue == null || otpValue.isEmpty()) {
            throw new ValidatorException(
                new FacesMessage(FacesMessage.SEVERITY_ERROR, "OTP cannot be empty!", null)
            );
        }

        // Check only digits
        if (!otpValue.matches("\\d+")) {
            throw new ValidatorException(
                new FacesMessage(FacesMessage.SEVERITY_ERROR, "OTP must contain only digits!", null)
            );
        }

        // Length check (4–6 digits)
        if (otpValue.length() < 4 || otpValue.length() > 6) {
            throw new ValidatorException(
                new FacesMessage(FacesMessage.SEVERITY_ERROR, "OTP must be between 4 and 6 digits!", null)
            );
        }
    }
    
    
    /**
     * Accepts exactly twelve digits. For example, 1234 5678 9012 fails the digit check because of
     * its spaces, and an 11-digit string fails the length check.
     */
    public void validateAadhaar(FacesContext context, UIComponent component, Object value) throws ValidatorException {
        String aadhaarValue = (String) value;

        // Empty check
        if (aadhaarValue == null || aadhaarValue.isEmpty()) {
            throw new ValidatorException(
                new FacesMessage(FacesMessage.SEVERITY_ERROR, "Aadhaar number cannot be empty!", null)
            );
        }

        // Digits only check
        if (!aadhaarValue.matches("\\d+")) {
            throw new ValidatorException(
                new FacesMessage(FacesMessage.SEVERITY_ERROR, "Aadhaar number must contain only digits!", null)
            );
        }

        // Length check (12 digits exactly)
        if (aadhaarValue.length() != 12) {
            throw new ValidatorException(
                new FacesMessage(FacesMessage.SEVERITY_ERROR, "Aadhaar number must be exactly 12 digits!", null)
            );
        }
    }

   

    /**
     * Inserts the verified customer and always navigates to addCustomerForMobile.xhtml. An unreadable
     * date of birth, or an insert that fails, is reported as an error, and the success message
     * appears only when a row was inserted.
     */
    public String addCustomer() {
    	
    	
		
		 // A null or unparseable dob lands in the catch below, shows the format error and returns
		 // before any database work. For example, 1990-05-21 parses and 21/05/1990 does not. The
		 // formatter is lenient by default, so 1990-13-01 rolls into the next year instead of
		 // failing.
		 Date dobs = null;
		  try {
	         
	            String dateString = dob;

	            // Parse string to Date
	            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
	            dobs = formatter.parse(dateString);

	            System.out.println("Converted Date: " + dob);

	        } catch (Exception e) {
	            e.printStackTrace();
	            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Invalid date of birth. Expected format: yyyy-MM-dd", null));
	            return "addCustomerForMobile.xhtml";
	        }
		
		 // Today's date fills office_date.
		 Date todayDate = new Date();
		 try {
				
				String query = "insert into shareholder_info"
						+ "(office_application_no, "
						+ "office_date,"
						+ "shareholderno,"
						+ "first_applicantName,"
						+ "dob,"
						+ "bank_accountNo, "
						+ "bank_name,"
						+ "address, "
						+ "mobile,"
						+ "gender,"
						+ "pin_code,"
						+ "branch_id,"
						+ "email, "
						+ "bank_ifsc, "
						+ "monthly_income,"
						+ "father_husband_name) values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				System.out.println(query);
				// Try-with-resources closes the statement and the connection whether the insert
				// succeeds or throws.
				try (Connection conn = DataBaseConnection.JAVAConnection();
						PreparedStatement statement = conn.prepareStatement(query);) {
					// shareNo fills both office_application_no and shareholderno. name is
					// uppercased, so a null name throws and ends in the error message below.
					statement.setString(1, shareNo);
					statement.setDate(2, new java.sql.Date(todayDate.getTime()));
					statement.setString(3, shareNo);
					statement.setString(4, name.toUpperCase());
					statement.setDate(5, new java.sql.Date(dobs.getTime()));
					statement.setString(6, accountNo);
					statement.setString(7, bankName);
					statement.setString(8, address);
					statement.setString(9, mobile);
					statement.setString(10, gender);
					statement.setString(11, pinCode);
					statement.setInt(12, branchId);
					statement.setString(13, email);
					statement.setString(14, bankIfsc);
					// monthlyIncome stays 0.0 unless the page set it.
					statement.setDouble(15, monthlyIncome);
					statement.setString(16, fatherName);
					// The success message appears only when the update reports at least one row.
					int i = statement.executeUpdate();
					if (i > 0) {
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Customer Add Sucesssully"));
				}
				}catch(	Exception e){
				e.printStackTrace();
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Customer could not be added. Please try again.", null));
			}
		}catch(
	Exception e){
			// Catches anything thrown outside the inner try and only prints it.
			e.printStackTrace();
		}
	
		// Every path returns the same page name.
		return "addCustomerForMobile.xhtml";
	}

    // ---------------- GETTERS & SETTERS ----------------
   

    public String getAadhaarNumber() { return aadhaarNumber; }
    /**
     * sendOtp and verifyOtp both send this value.
     */
    public void setAadhaarNumber(String aadhaarNumber) { this.aadhaarNumber = aadhaarNumber; }

    public String getOtp() { return otp; }
    public void setOtp(String otp) { this.otp = otp; }

    public String getRequestId() { return requestId; }
    public void setRequestId(String requestId) { this.requestId = requestId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }

    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    public boolean isShowAadhaar() { return showAadhaar; }
    public void setShowAadhaar(boolean showAadhaar) { this.showAadhaar = showAadhaar; }

    public boolean isShowOtp() { return showOtp; }
    public void setShowOtp(boolean showOtp) { this.showOtp = showOtp; }

    public String getPanNumber() { return panNumber; }
    public void setPanNumber(String panNumber) { this.panNumber = panNumber; }

    public boolean isShowPan() { return showPan; }
    public void setShowPan(boolean showPan) { this.showPan = showPan; }

    public boolean isShowResult() { return showResult; }
    public void setShowResult(boolean showResult) { this.showResult = showResult; }

    public String getPanHolderName() { return panHolderName; }
    public void setPanHolderName(String panHolderName) { this.panHolderName = panHolderName; }

    public String getPanCategory() { return panCategory; }
    public void setPanCategory(String panCategory) { this.panCategory = panCategory; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public boolean isShowResultP() { return showResultP; }
    public void setShowResultP(boolean showResultP) { this.showResultP = showResultP; }

	public boolean isShowResulta() {
		return showResulta;
	}

	public void setShowResulta(boolean showResulta) {
		this.showResulta = showResulta;
	}
	
	

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	

	public String getEmploymentType() {
		return employmentType;
	}

	public void setEmploymentType(String employmentType) {
		this.employmentType = employmentType;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getBankIfsc() {
		return bankIfsc;
	}

	public void setBankIfsc(String bankIfsc) {
		this.bankIfsc = bankIfsc;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getPanNo() {
		return panNo;
	}

	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}

	public String getPanOtp() {
		return panOtp;
	}

	public void setPanOtp(String panOtp) {
		this.panOtp = panOtp;
	}

	public String getPanApiResponse() {
		return panApiResponse;
	}

	public void setPanApiResponse(String panApiResponse) {
		this.panApiResponse = panApiResponse;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public double getMonthlyIncome() {
		return monthlyIncome;
	}

	public void setMonthlyIncome(double monthlyIncome) {
		this.monthlyIncome = monthlyIncome;
	}

	public Date getApplicationDate() {
		return applicationDate;
	}

	public void setApplicationDate(Date applicationDate) {
		this.applicationDate = applicationDate;
	}

	public boolean isShowAadharVerify() {
		return showAadharVerify;
	}

	public void setShowAadharVerify(boolean showAadharVerify) {
		this.showAadharVerify = showAadharVerify;
	}

	public boolean isShowAadharSend() {
		return showAadharSend;
	}

	public void setShowAadharSend(boolean showAadharSend) {
		this.showAadharSend = showAadharSend;
	}

	public boolean isShowAadharOtp() {
		return showAadharOtp;
	}

	public void setShowAadharOtp(boolean showAadharOtp) {
		this.showAadharOtp = showAadharOtp;
	}

	public boolean isShowAadharField() {
		return showAadharField;
	}

	public void setShowAadharField(boolean showAadharField) {
		this.showAadharField = showAadharField;
	}

	public boolean isShowPanField() {
		return showPanField;
	}

	public void setShowPanField(boolean showPanField) {
		this.showPanField = showPanField;
	}

	public boolean isAadharVerified() {
		return aadharVerified;
	}

	public void setAadharVerified(boolean aadharVerified) {
		this.aadharVerified = aadharVerified;
	}

	public boolean isPanVerified() {
		return panVerified;
	}

	public void setPanVerified(boolean panVerified) {
		this.panVerified = panVerified;
	}

	public OverDraftBean getDd() {
		return dd;
	}

	public void setDd(OverDraftBean dd) {
		this.dd = dd;
	}




	/**
	 * verifyOtp also sets this field. addCustomer expects it in yyyy-MM-dd form.
	 */
	public void setDob(String dob) {
		this.dob=dob;
		
	}
	
	public String getDob() {
		
		return dob;
	}
	/**
	 * Exposes the number fixed in the constructor.
	 */
	public String getShareNo() {
		return shareNo;
	}

	public void setShareNo(String shareNo) {
		this.shareNo = shareNo;
	}
	



	public String getFatherName() {
		return fatherName;
	}

	/**
	 * verifyOtp fills this from the Aadhaar careOf value, and it can be overwritten here before
	 * addCustomer runs.
	 */
	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}




}
