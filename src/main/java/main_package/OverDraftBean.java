/*
 * Runs an overdraft application form kept alive for one JSF view. The applicant's Aadhaar number
 * is checked through an OTP round trip, the PAN is checked with a single lookup, and the form
 * fields are then written as one row of od_application. sendOtp must run before verifyOtp, because
 * it stores the requestId that verifyOtp sends back with the OTP. verifyOtp then fills name,
 * gender, dob, address and photo. The show* flags tell the page which inputs and buttons to
 * display, and each step moves them forward. saveApplication numbers the row through
 * generateNextCustomerId inside the same transaction, and after a successful insert resetFlow
 * returns the form to its starting state.
 */
package main_package;

import apiClients.AadhaarApiClient;
import apiClients.AadhaarOtpApiClient;
import apiClients.PanApiClient;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.ParseException;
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
 * Registered under the name odb and kept for the life of one view, so the request id and the
 * verified flags survive between the send, verify and submit postbacks on the same page.
 */
@ManagedBean(name = "odb")
@ViewScoped
public class OverDraftBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String aadhaarNumber;
    private String otp;
    /**
     * Returned by the Aadhaar send call and passed back unchanged to the OTP verification, which
     * ties the two calls together.
     */
    private String requestId;
    private String name, gender, address, imageUrl, email, mobile, pinCode, employmentType, orgName;
    private String bankName, bankIfsc, accountNo, panNo, panOtp;
    /**
     * Holds the raw JSON text of the last PAN lookup; it stays on the bean and is not written to
     * the database.
     */
    private String panApiResponse;
    /**
     * Copied from the HTTP session when the bean is built and saved with the application.
     */
    private int branchId;
    private double monthlyIncome;
    /**
     * Both dates default to the moment the bean is created; dob is replaced by the Aadhaar date of
     * birth once the OTP is verified and parses.
     */
    private Date applicationDate = new Date();
    private Date dob = new Date();
    /**
     * At the start only the Aadhaar number input and its send button are visible and the OTP input
     * and verify button are hidden; sendOtp, verifyOtp and resetFlow change these flags.
     */
    private boolean showAadharVerify = false;
    private boolean showAadharSend = true;
    private boolean showAadharOtp = false;
    private boolean showAadharField = true;
    private boolean showPanField = true;
    /**
     * Set true only after a successful API check and stored as aadhar_verified and pan_verified;
     * saveApplication inserts the row whatever their values.
     */
    private boolean aadharVerified = false;
    private boolean panVerified = false;

    /**
     * Reads branchId from the existing session without creating one, so the session must already
     * exist and hold a branchId attribute; otherwise unboxing the Integer or calling getAttribute
     * throws and the bean cannot be built.
     */
    public OverDraftBean() {
        FacesContext context = FacesContext.getCurrentInstance();
        HttpSession session = (HttpSession) context.getExternalContext().getSession(false);
        branchId = (Integer) session.getAttribute("branchId");
    }

    /**
     * Asks the Aadhaar service to send an OTP for aadhaarNumber. The first element of the
     * response's track array supplies requestId, a message and a Status flag. The message is shown
     * to the user whatever the outcome, and only a true Status swaps the send button for the OTP
     * input and the verify button.
     */
    public void sendOtp() throws Exception {

        // A number shorter than 12 characters stops here with a message before any remote call;
        // the stricter rules on digits and exact length are in validateAadhaar.
        if (aadhaarNumber.length() < 12) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Enter Valid Aadhar No."));
            return;
        }

        AadhaarApiClient aadhaarClient = new AadhaarApiClient();
        JsonObject response = aadhaarClient.callAadhaarApi(
                aadhaarNumber, "https://lender.example/SOFT/", "101");

        JsonObject first = response.getAsJsonArray("track").get(0).getAsJsonObject();
        requestId = aadhaarClient.getSafeString(first, "requestId");
        System.out.println("RequestId: " + requestId);

        String errorMessage = aadhaarClient.getSafeString(first, "message");
        System.out.println("Message: " + errorMessage);
        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(errorMessage));

        // This response is read with the key Status, capital S, while the PAN response further
        // down uses status.
        boolean status = first.get("Status").getAsBoolean();
        System.out.println("Status: " + status);

        if (status) {
            showAadharSend = false;
            showAadharOtp = true;
            showAadharVerify = true;
        }

        FacesContext.getCurrentInstance().addMessage(null,
                new FacesMessage(errorMessage));
    }

    /**
     * Sends the stored requestId, the entered OTP and the Aadhaar number to the OTP service. On
     * success the returned identity details are copied onto the bean, aadharVerified is set and
     * the Aadhaar input is hidden. On failure the service message is shown and the OTP input is
     * cleared so it can be entered again.
     */
    public void verifyOtp() {
        FacesContext context = FacesContext.getCurrentInstance();

        String aadharOtp = otp;

        AadhaarOtpApiClient aadhaarOtpClient = new AadhaarOtpApiClient();
        AadhaarOtpApiClient.AadhaarOtpResult otpResult = null;

        // Any exception from the call ends the method with a generic error and leaves every field
        // and flag unchanged, so the user can simply try again.
        try {
            otpResult = aadhaarOtpClient.verifyOtp(requestId, aadharOtp, aadhaarNumber);
        } catch (Exception e) {
            e.printStackTrace();
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "OTP verification failed. Please try again."));
            return;
        }

        System.out.println("Status: " + otpResult.status);
        if (otpResult.status) {
            // SUCCESS
            System.out.println("Name: " + otpResult.name);
            this.name = otpResult.name;
            System.out.println("Aadhaar: " + otpResult.aadhaarNumber);
            System.out.println("DOB: " + otpResult.dob);
            // The date of birth is read as day-month-year, so 05-11-1990 becomes 5 November 1990;
            // if it fails to parse, the assignment is skipped and dob keeps its earlier value.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            try {
                this.dob = sdf.parse(otpResult.dob);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
            System.out.println("Gender: " + otpResult.gender);
            this.gender = otpResult.gender;
            System.out.println("Address: " + otpResult.fullAddress);
            this.address = otpResult.fullAddress;
            // Logs only the length of the image string, not its contents.
            System.out.println("Image bytes len: " + (otpResult.imageUrl == null ? 0 : otpResult.imageUrl.length()));
            this.imageUrl = otpResult.imageUrl;
            aadharVerified = true;

            showAadharVerify = false;
            showAadharSend = true;
            showAadharField = false;
        } else {
            // FAILURE
            context.addMessage(null,
                    new FacesMessage(otpResult.message));
            System.out.println("Error Message: " + otpResult.message);
            otp = "";
        }
    }

    /**
     * Checks panNo with a single PAN lookup; panOtp is not used. A blank number is rejected on the
     * kycForm:pan component, a thrown call shows a retry message, and otherwise the status of the
     * first track entry decides the result. True marks the PAN verified and hides its input; false
     * shows the service's message as a warning on the PAN field.
     */
    public void verifyPanOtp() {
        System.out.println("Pan Verifying");
        FacesContext context = FacesContext.getCurrentInstance();
        if (panNo == null || panNo.isEmpty()) {
            context.addMessage("kycForm:pan", new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "Please enter a valid PAN number."));
            return;
        }
        boolean isPanValid = false;
        String errorMessage = null;

        PanApiClient panClient = new PanApiClient();
        JsonObject response = null;
        try {
            response = panClient.callPanApi(
                    panNo, "https://gwitapi.in/", "KYC");
        } catch (Exception e) {
            e.printStackTrace();
            context.addMessage("kycForm:pan", new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "PAN verification failed. Please try again."));
            return;
        }
        // Saved before the track array is read, so the raw reply is on the bean whatever the
        // parsing below finds.
        panApiResponse = response.toString();

        JsonObject first = response.getAsJsonArray("track").get(0).getAsJsonObject();
        boolean status = first.get("status").getAsBoolean();
        System.out.println("Status: " + status);
        if (status) {
            isPanValid = true;
            panVerified = true;
        } else {
            isPanValid = false;
            errorMessage = panClient.getSafeString(first, "message");
        }

        if (isPanValid) {
            context.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "Success", "PAN verified successfully."));

            showPanField = false;
        } else {
            // The service's failure text is appended after the fixed sentence, giving for example
            // Invalid PAN number. followed by that message.
            context.addMessage("kycForm:pan", new FacesMessage(FacesMessage.SEVERITY_WARN, "Verification Failed", "Invalid PAN number. " + errorMessage));
        }
    }

    /**
     * JSF validator for the OTP input. The checks run in order: empty, digits only, then length.
     * So 12a reports the digit rule rather than the length rule, 4821 passes, and 123 or 1234567
     * fail the 4 to 6 digit length check.
     */
    public void validateOtp(FacesContext context, UIComponent component, Object value)
            throws ValidatorException {
        String otpValue = (String) value;

        if (otpValue == null || otpValue.isEmpty()) {
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, "OTP cannot be empty!", null));
        }

        if (!otpValue.matches("\\d+")) {
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, "OTP must contain only digits!", null));
        }

        if (otpValue.length() < 4 || otpValue.length() > 6) {
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, "OTP must be between 4 and 6 digits!", null));
        }
    }

    /**
     * Uses the same order of checks as validateOtp but needs exactly 12 digits. Eleven digits fail
     * on length, while a 12-character value containing a space fails the digit rule first.
     */
    public void validateAadhaar(FacesContext context, UIComponent component, Object value)
            throws ValidatorException {
        String aadhaarValue = (String) value;

        if (aadhaarValue == null || aadhaarValue.isEmpty()) {
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, "Aadhaar number cannot be empty!", null));
        }

        if (!aadhaarValue.matches("\\d+")) {
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, "Aadhaar number must contain only digits!", null));
        }

        if (aadhaarValue.length() != 12) {
            throw new ValidatorException(
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, "Aadhaar number must be exactly 12 digits!", null));
        }
    }

    /**
     * Action entry point for the form; all the work is in saveApplication.
     */
    public void submit() {
        saveApplication();
    }

    /**
     * Opens one connection, takes the next customer id, inserts every form field as one row and
     * commits. A positive update count clears the form through resetFlow. Any exception, whether
     * from opening the connection or from the insert, is logged and reported as not submitted, and
     * the commit is not reached.
     */
    public void saveApplication() {
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            // The last id is read under a row lock on this connection and the insert commits it,
            // so an application submitted meanwhile waits and takes the next id.
            conn.setAutoCommit(false);
            String newCustomerId = generateNextCustomerId(conn);
            String sql = "INSERT INTO od_application (aadhar_no, aadhar_verified, pan_no, pan_verified, photo, name, gender, dob, email, mobile, address, pin_code, monthly_income, emp_type, org_name, bank_name, bank_ifsc, account_no, application_date, branch_id, customer_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            // The 21 placeholders follow the column order in the INSERT text; adding a column
            // means changing both the list and every index below it.
            try (PreparedStatement ps = conn.prepareStatement(sql)) {
                ps.setString(1, aadhaarNumber);
                ps.setBoolean(2, aadharVerified);

                ps.setString(3, panNo);
                ps.setBoolean(4, panVerified);

                ps.setString(5, imageUrl);
                ps.setString(6, name);
                ps.setString(7, gender);
                // dob must not be null here; the field initializer, verifyOtp and resetFlow all
                // leave it holding a Date.
                ps.setDate(8, new java.sql.Date(dob.getTime()));
                ps.setString(9, email);
                ps.setString(10, mobile);
                ps.setString(11, address);
                ps.setString(12, pinCode);
                ps.setDouble(13, monthlyIncome);
                ps.setString(14, employmentType);
                ps.setString(15, orgName);
                ps.setString(16, bankName);
                ps.setString(17, bankIfsc);
                ps.setString(18, accountNo);
                ps.setDate(19, new java.sql.Date(applicationDate.getTime()));
                ps.setInt(20, branchId);
                ps.setString(21, newCustomerId);

                int rowsInserted = ps.executeUpdate();
                // The commit runs before the row count is checked, so the lock taken by
                // generateNextCustomerId is released in both branches.
                conn.commit();
                if (rowsInserted > 0) {
                    // The form is cleared only after the commit, so a failure anywhere earlier
                    // leaves the entered data in place for another try.
                    resetFlow();
                    FacesContext.getCurrentInstance().addMessage(null,
                            new FacesMessage("Apllicaton Submitted"));
                } else {
                    FacesContext.getCurrentInstance().addMessage(null,
                            new FacesMessage("Apllicaton not Submitted"));
                }

            } catch (Exception e) {
                e.printStackTrace();
                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "Apllicaton not Submitted"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "Apllicaton not Submitted"));
        }
    }

    /**
     * Puts the bean back to its starting state after a saved application. Text fields become empty
     * strings rather than null, income becomes zero, both dates become the current time, both
     * verified flags turn off, and the flags again show the Aadhaar and PAN inputs with the send
     * button. branchId is kept because it comes from the session.
     */
    public void resetFlow() {
        this.panApiResponse = "";
        this.panOtp = "";
        this.panNo = "";
        this.accountNo = "";
        this.bankIfsc = "";
        this.bankName = "";
        this.orgName = "";
        this.employmentType = "";
        this.pinCode = "";
        this.mobile = "";
        this.email = "";
        this.imageUrl = "";
        this.address = "";
        this.gender = "";
        this.name = "";
        this.requestId = "";
        this.otp = "";
        this.aadhaarNumber = "";
        this.monthlyIncome = 0.00;
        // dob and applicationDate end up sharing one Date object; setDob and setApplicationDate
        // replace the reference rather than change that object.
        this.dob = this.applicationDate = new Date();
        this.panVerified = false;
        this.aadharVerified = false;
        this.showAadharOtp = this.showAadharVerify = false;
        this.showPanField = this.showAadharField = true;
        this.showAadharSend = true;
    }

    /**
     * Reads the highest customer_id, takes the digits after its last hyphen, adds one and formats
     * the result back as CUST- followed by ten zero-padded digits. With no rows, or if the query
     * or the number parse throws, the first id CUST-0000000001 is returned.
     */
    public String generateNextCustomerId(Connection con) {
        String newCustomerId = "CUST-0000000001";  // default for first customer
        // Descending text order finds the largest number because ids built by this method share
        // one prefix and width; for example CUST-0000000010 sorts above CUST-0000000009.
        String sql = "SELECT customer_id FROM od_application ORDER BY customer_id DESC LIMIT 1 FOR UPDATE";

        try (PreparedStatement ps = con.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
            if (rs.next()) {
                String lastId = rs.getString("customer_id"); // e.g., CUST-0000000005
                String numericPart = lastId.substring(lastId.lastIndexOf("-") + 1); // 0000000005
                long num = Long.parseLong(numericPart);
                num += 1;
                // For example, a last id of CUST-0000000011 gives 12, which formats as
                // CUST-0000000012.
                newCustomerId = String.format("CUST-%010d", num); // increments to CUST-0000000006
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return newCustomerId;
    }

    // Getters and Setters
    public String getAadhaarNumber() {
        return aadhaarNumber;
    }

    public void setAadhaarNumber(String aadhaarNumber) {
        this.aadhaarNumber = aadhaarNumber;
    }

    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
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

    public boolean isShowAadharOtp() {
        return showAadharOtp;
    }

    public void setShowAadharOtp(boolean showAadharOtp) {
        this.showAadharOtp = showAadharOtp;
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

    public double getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(double monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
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

    public Date getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(Date applicationDate) {
        this.applicationDate = applicationDate;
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

    public Date getDob() {
        return dob;
    }

    /**
     * The page can overwrite the Aadhaar-derived date of birth through this setter;
     * saveApplication writes whatever value is held here.
     */
    public void setDob(Date dob) {
        this.dob = dob;
    }

}
