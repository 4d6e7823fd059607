/*
 * Records a customer's loan EMI payment request from one HTTP request and answers with a small
 * JSON message. The constructor does all the work from the request parameters. It fills in
 * defaults, looks up the loan's type, employee and branch, and may store an uploaded payment proof
 * image. It then files a payment request for the loan and extra requests for any saving, penalty,
 * cheque bounce or RD amounts. renderJson must be called afterwards to write the stored json field
 * as the response body.
 */
package jsonPackage;

import pelnolio.DataBaseIncomeExpense;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsRavi;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * JSF creates this view-scoped bean on first reference, so the constructor reads the parameters of
 * the request that creates it.
 */
@ManagedBean(name = "payLoanEmiByCustomerJson")
@ViewScoped
public class PayLoanEmiByCustomerJsonBean implements Serializable {

    private static final long serialVersionUID = 1L;
    DataBaseMethods obj = new DataBaseMethods();
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
    DataBaseMethodsRavi dbr = new DataBaseMethodsRavi();

    /**
     * Set by the constructor from the startDate parameter; addPenalty also reads it, so it depends
     * on the constructor having set it first.
     */
    Date startDate;

    /**
     * Always holds an object of the form {"track":[{"st":message}]}; every exit from the
     * constructor sets it before returning.
     */
    String json;

    /**
     * Throws ParseException when startDate is present but not in dd/MM/yyyy form, because that
     * parse is not caught.
     */
    public PayLoanEmiByCustomerJsonBean() throws ParseException {
        FacesContext context = FacesContext.getCurrentInstance();
        ExternalContext ex = context.getExternalContext();
        Map<String, String> params = ex.getRequestParameterMap();

        String loanType = params.get("loanType");
        String loanNo = params.get("loanNo");
        String sDate = params.get("startDate");
        String amount = params.get("amount");
        String savingAmount = params.get("savingAmount");
        String penaltyAmount = params.get("penaltyAmount");
        String rdAmount = params.get("rdAmount");
        String payMode = params.get("payMode");
        String transactionId = params.get("transactionId");
        String response = params.get("response");
        String paymentProof = params.get("paymentProof");
        String rdNumber = params.get("rdNumber");
        String chequeBounceAmount = params.get("chequeBounceCharge");

        // The empty employee and zero branchId stay in place if the lookups fail, so the validity
        // check below rejects the request.
        String employee = "";
        int branchId = 0;

        if (paymentProof == null) {
            paymentProof = "";
        }

        // Missing or blank amounts become "0", so the later Double.parseDouble calls succeed and
        // the matching "> 0" tests skip those payments.
        if (savingAmount == null || savingAmount.trim().isEmpty()) {
            savingAmount = "0";
        }
        if (penaltyAmount == null || penaltyAmount.trim().isEmpty()) {
            penaltyAmount = "0";
        }
        if (rdAmount == null || rdAmount.trim().isEmpty()) {
            rdAmount = "0";
        }
        if (amount == null || amount.trim().isEmpty()) {
            amount = "0";
        }

        if (chequeBounceAmount == null || chequeBounceAmount.equals("")) {
            chequeBounceAmount = "0";
        }

        // Only the part before the first slash is kept, for example "L123/2" becomes "L123", so
        // the lookups use the bare loan number.
        if (loanNo != null && loanNo.contains("/")) {
            loanNo = loanNo.substring(0, loanNo.indexOf("/"));
        }

        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        JSONObject resultObj = new JSONObject();

        // A missing loan number ends the request at once with a message and no database access.
        if (loanNo == null || loanNo.trim().isEmpty()) {
            resultObj.put("st", "Loan number is required.");
            arr.add(resultObj);
            mainobj.put("track", arr);
            json = mainobj.toJSONString();
            return;
        }

        // Any lookup exception is only printed, so a failure reaches the check below as missing
        // details rather than as an error. The connection is closed automatically;
        // loanTypeByLoanNo is called without it.
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            if (loanType == null || loanType.trim().isEmpty()) {
                loanType = dbr.loanTypeByLoanNo(loanNo);
            }
            employee = dbr.userIdByLoanNo(loanNo, conn);
            branchId = dbr.branchIdByLoanNo(loanNo, conn);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All three lookups must succeed, and a branchId of zero or less counts as not found.
        if (loanType == null || loanType.trim().isEmpty() || employee == null || employee.trim().isEmpty()
                || branchId <= 0) {
            resultObj.put("st", "Invalid loan number or loan details not found.");
            arr.add(resultObj);
            mainobj.put("track", arr);
            json = mainobj.toJSONString();
            return;
        }

        String paymentProofPath = "";
        if (!paymentProof.trim().isEmpty()) {
            try {
                // Determine file extension from data URI if present
                String extension = ".jpg";
                // The extension comes only from a PNG or WEBP data URI prefix; anything else,
                // including bare Base64, is saved as .jpg.
                if (paymentProof.startsWith("data:image/png")) {
                    extension = ".png";
                } else if (paymentProof.startsWith("data:image/webp")) {
                    extension = ".webp";
                }
                // Remove the data URI type prefix if present
                if (paymentProof.contains(",")) {
                    // Drops everything up to and including the first comma, so
                    // "data:image/png;base64,AAAA" keeps "AAAA".
                    paymentProof = paymentProof.substring(paymentProof.indexOf(",") + 1);
                }
                // Normalize Base64 string: spaces -> +, remove whitespace/newlines
                paymentProof = paymentProof.replace(' ', '+');
                // Form decoding turns '+' into a space, hence the swap above. The basic Base64
                // decoder rejects characters outside its alphabet, so line breaks and tabs must go
                // before decoding.
                paymentProof = paymentProof.replace("\r", "").replace("\n", "").replace("\t", "");

                // Using Java 8 Base64 Decoder
                byte[] fileBytes = Base64.getDecoder().decode(paymentProof);

                String fileName = "payment_proof_" + System.currentTimeMillis() + extension;
                // Only the generated file name is kept; it is passed both to makeProfile and to
                // the main and bounce-charge payment requests.
                paymentProofPath = fileName;

                try (InputStream in = new ByteArrayInputStream(fileBytes)) {
                    obj.makeProfile(in, paymentProofPath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A decode or save failure does not stop the payment; it is filed with an empty
                // proof path.
                paymentProofPath = "";
            }
        }

        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        if (sDate != null && !sDate.trim().isEmpty()) {
            startDate = formatter.parse(sDate);
        }

        // Reached when the startDate parameter was missing or blank.
        if (startDate == null) {
            resultObj.put("st", "Start date is required.");
            arr.add(resultObj);
            mainobj.put("track", arr);
            json = mainobj.toJSONString();
            return;
        }

        // The employee's login status gates every payment request below, not only the main one.
        String loginStatus = obj.checkLoginIdStatus(employee);

        int i = 0;
        if (loginStatus != null && loginStatus.equalsIgnoreCase("active")) {
            i = dbr.paymentRequest2(branchId, employee, startDate, loanType, loanNo, amount, payMode, "NA",
                    transactionId, response, "", paymentProofPath);
        } else {
            // -99 marks an inactive login; the status mapping below turns it into the blocked
            // message.
            i = -99;
        }

        // Saving goes to the saving account found through the loan's share holder, with "deposit"
        // in place of "NA". The results of these extra requests are ignored, so the reply depends
        // only on the main loan request.
        if (Double.parseDouble(savingAmount) > 0 && loginStatus != null && loginStatus.equalsIgnoreCase("active")) {
            String shno = obj.shareHolderNoByLoanNo(loanNo);
            String svno = obj.savingAccountByShareHolderNo(shno);

            dbr.paymentRequest2(branchId, employee, startDate, "saving", svno, savingAmount, payMode, "deposit",
                    transactionId, response, "", "");
        }

        if (Double.parseDouble(penaltyAmount) > 0 && loginStatus != null && loginStatus.equalsIgnoreCase("active")) {
            dbr.paymentRequest2(branchId, employee, startDate, "penalty", loanNo, penaltyAmount, payMode, "NA",
                    transactionId, response, "", "");
        }

        if (Double.parseDouble(chequeBounceAmount) > 0 && loginStatus != null
                && loginStatus.equalsIgnoreCase("active")) {
            // Like the main request, the bounce charge carries the payment proof path; the other
            // extra requests pass an empty one.
            dbr.paymentRequest2(branchId, employee, startDate, "bounceCharge", loanNo, chequeBounceAmount, payMode, "NA",
                    transactionId, response, "", paymentProofPath);
        }

        // Handle RD payment if amount > 0
        if (Double.parseDouble(rdAmount) > 0 && loginStatus != null && loginStatus.equalsIgnoreCase("active")) {
            // Using "RD" as loan type and rdNumber as the account number for RD payment
            dbr.paymentRequest2(branchId, employee, startDate, "RD", rdNumber, rdAmount, payMode, "NA", transactionId,
                    response, "", "");
        }

        String status = "";
        // sendMessage is called only when the main request returned 1 or more.
        if (i >= 1) {
            status = "Payment Request Sent Successfully";
            sendMessage(branchId, employee, loanNo, amount, payMode, savingAmount, penaltyAmount);
            // The branch contact is also told to capture the payment only when response equals
            // "success", ignoring case.
            if (response != null && response.equalsIgnoreCase("success")) {
                String typeMessage = "Dear Sir, A Request of Payment Amount " + amount
                        + "/- Receive From Payment Gateway. " + "Please Capture This Payment from Payment "
                        + "Gateway. Thanks...";
                try (Connection conn = DataBaseConnection.JAVAConnection()) {
                    String contactNo = obj.contactNoForSchedularMsg(branchId, conn);
                    obj.runMessageUrl(branchId, contactNo, typeMessage, "System", "pending", conn);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (i == -99) {
                status = "Your User ID Has been Blocked By Admin.";
            } else {
                status = "Something went wrong.";
            }
        }

        resultObj.put("st", status);
        arr.add(resultObj);
        mainobj.put("track", arr);
        json = mainobj.toJSONString();
    }

    /**
     * Books the penalty as "Other_Cr" cash income under a new voucher number from income_table.
     * When the insert returns a positive result, it lowers the shared company amount by the
     * penalty. paymentMode is fixed to "Cash", so the Cash test always holds.
     */
    private void addPenalty(int branchId, String employee, String lno, String penaltyAmount, String loanType) {

        Connection conn = DataBaseConnection.JAVAConnection();
        String loanLabel = obj.loanLabelByLoanValue(loanType);
        String paymentMode = "Cash";
        String voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
        int i = new DataBaseIncomeExpense().addIncome(branchId, startDate, "Other_Cr", paymentMode, penaltyAmount,
                "", "", "", null, "Receive Loan Penalty", "Receive Penalty", 0.0, "N/A", "0", 0.0, lno, loanLabel,
                voucherNo, "", 0, "active", "");

        if (i > 0 && paymentMode.equalsIgnoreCase("Cash")) {
            obj.decreaseSharedCompanyAmount(branchId, Double.parseDouble(penaltyAmount));
        }

    }

    private void sendMessage(int branchId, String employee, String lno, String amount, String payMode,
                             String savingAmount, String penaltyAmount) {
        // The total covers saving, loan and penalty only; for example 1000 + 200 + 50 gives
        // 1250.0. Cheque bounce and RD amounts are left out.
        double totalAmount = Double.parseDouble(savingAmount) + Double.parseDouble(amount)
                + Double.parseDouble(penaltyAmount);
        Connection conn = DataBaseConnection.JAVAConnection();

        // The customer is messaged only when the "Pay Loan Emi By App" setting is "active".
        String check = obj.checkStatusInMessageSettingTable("Pay Loan Emi By App");
        if (check.equals("active")) {
            String shno = obj.shareHolderNoByLoanNo(lno);
            String name = obj.firstApplicantNameBySHNo(shno, conn);
            String contactNo = obj.applicantContactNoByShareHolderNo(shno, conn);

            // A DLT setup sends a template message with name and amount variables; otherwise a
            // plain text message goes through runMessageUrl.
            boolean isDLT = dbmt.isDLTMessageApi(conn);
            if (isDLT) {
                Map<String, String> variables = new HashMap<>();
                variables.put("name", name);
                variables.put("amount", String.valueOf(totalAmount));
                dbmt.sendDLTMessage(contactNo, null, variables, conn, "loan EMI payment");
            } else {
                String typeMessage = "Dear " + name + ", Rs. " + totalAmount + " Submit Sucessfully By " + payMode;
                obj.runMessageUrl(branchId, contactNo, typeMessage, employee, "1207161822711123650", conn);
            }
        } else {
            // When messages are off, a FacesMessage is queued instead of sending anything.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(
                    "Message For This Module is not Active. Please Go to In Master Setting Module and Active Message For This Module."));
        }
        try {
            // Closed here on both branches, since this connection is not opened in
            // try-with-resources.
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the stored json as UTF-8 application/json and marks the response complete, so JSF
     * renders no view after it.
     */
    public void renderJson() throws IOException {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ExternalContext externalContext = facesContext.getExternalContext();
        externalContext.setResponseContentType("application/json");
        externalContext.setResponseCharacterEncoding("UTF-8");
        externalContext.getResponseOutputWriter().write(json);
        facesContext.responseComplete();
    }

    public String getJson() {
        return json;
    }    
    public void setJson(String json)
    {
        this.json = json;
    }
}
