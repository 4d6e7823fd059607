/*
 * Turns one request carrying comma-separated loan numbers, EMI amounts, RD numbers, RD amounts and
 * attendance values into payment requests, one per loan entry whose amount is positive, and
 * answers with a one-line JSON status. The constructor does all the work when the view-scoped bean
 * is created: it checks that the user's login is active, posts each loan payment and, when
 * present, its RD payment through DatabaseMethods1, and calls sendMessage after each loan request
 * that succeeds. The result code kept in i is then mapped to the status text under "st".
 * renderJson later writes that stored string as the response body.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "bulkPayLoanEmiJson")
@ViewScoped
public class BulkPayLoanEmiJsonBean implements Serializable {

    String json;
    Date startDate;
    
    /**
     * Shared by the constructor for the login check and by sendMessage for the message lookups;
     * the constructor's local JSONObject named obj hides this field after its declaration.
     */
    DataBaseMethods obj = new DataBaseMethods();

    public BulkPayLoanEmiJsonBean() throws ParseException {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String employee = params.get("userid");
        String loanType = "grouploan";
        String loanNoBulk = params.get("loanNo");
        String sDate = params.get("startDate");
        String amountBulk = params.get("amount");
        String rdAmountBulk = params.get("rdAmountBulk");
        String rdNoBulk = params.get("rdNoBulk");
        String attendanceBulk = params.get("attendance");

        String savingAmount = "0";
        String penaltyAmount = "0";
        String payMode = "Cash";
        String transactionId = "";
        String response = "";
        String branchStr = params.get("branchId");
        int branchId = Integer.valueOf(branchStr);

        // Read once before the loop, so every entry in the batch gets the same active or blocked
        // outcome.
        String loginStatus = obj.checkLoginIdStatus(employee);

        // The five lists are read by the same index j, so each position must describe the same
        // loan; a shorter amount, RD or attendance list throws ArrayIndexOutOfBoundsException.
        String[] arrLoanNo = loanNoBulk.split(",");
        String[] arrAmount = amountBulk.split(",");
        String[] rdArrAmount = rdAmountBulk.split(",");
        String[] rdNoArrBulk = rdNoBulk.split(",");
        String[] arrAttendance = attendanceBulk.split(",");
        // Holds the result code and is overwritten by each processed entry, so the final status
        // reflects only the last entry with a positive amount; if no amount is positive it stays 0
        // and the status is "Something went wrong.".
        int i = 0;
        for (int j = 0; j < arrLoanNo.length; j++) {
            // Entries with zero or negative amounts are skipped entirely; for amounts "100,0,250"
            // only the first and third loans are posted.
            if (Double.parseDouble(arrAmount[j]) > 0) {
                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                if (sDate != null && !sDate.equals("")) {
                    this.startDate = formatter.parse(sDate);
                }
                String loanNo = arrLoanNo[j];
                String amount = arrAmount[j];
                String rdAmount = "";
                String rdNo = "";
                if (rdArrAmount[j] != null) {
                    rdAmount = rdArrAmount[j];
                }
                if (rdNoArrBulk[j] != null) {
                    rdNo = rdNoArrBulk[j];
                }

                // keep only the loan number part before any "/"
                if (loanNo.contains("/")) {
                    // Only the part before the first slash is sent as the loan number, so "123/A"
                    // becomes "123".
                    loanNo = loanNo.substring(0, loanNo.indexOf("/"));
                }
                Date dt = new Date();
                if (loginStatus.equalsIgnoreCase("active")) {
                    // The request is posted only when the current time is after the given start
                    // date; otherwise the entry is given -97.
                    if (dt.after(this.startDate)) {
                        i = (new DatabaseMethods1()).paymentRequest(branchId, employee, this.startDate, loanType, loanNo, amount, payMode, "NA", transactionId, response, arrAttendance[j]);
                        if (i >= 1) {
                            // The SMS is attempted only when the loan request returned 1 or more.
                            sendMessage(employee, loanNo, amount, payMode, savingAmount, penaltyAmount, branchId);
                        }
                        // The RD payment is posted only when both the RD amount and RD number are
                        // non-blank and non-zero, with both "0" and "0.0" treated as zero for the
                        // amount.
                        if (rdAmount != null && !rdAmount.trim().equalsIgnoreCase("") && !rdAmount.equalsIgnoreCase("0") && !rdNo.equalsIgnoreCase("") && !rdNo.equalsIgnoreCase("0") && !rdAmount.equalsIgnoreCase("0.0")) {
                            int rdResult = (new DatabaseMethods1()).paymentRequest(branchId, employee, this.startDate, "RD", rdNo, rdAmount, payMode, "NA", transactionId, response, "");
                            // The RD result replaces i only when the loan request succeeded, so a
                            // failed loan is never reported as a success, while a successful loan
                            // followed by an RD result of 0 is reported as a failure.
                            if (i >= 1) {
                                i = rdResult;
                            }
                        }
                    } else {
                        i = -97;
                    }
                } else {
                    // An inactive login gives -99, which maps to the blocked-user message.
                    i = -99;
                }
            }
        }
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        JSONObject obj = new JSONObject();

        String status = "";

        // Any code of 1 or more means success; -99 and -97 have their own texts, and every other
        // value gives the generic failure text.
        if (i >= 1) {

            status = "Payment Request Sent Successfully";
        } else if (i == -99) {
            status = "Your User ID Has been Blocked By Admin. ";

        } else if (i == -98) {
            status = "Back Date Entry Not Allowed by Mobile App. Please Contact to Your Admin. ";

        } else if (i == -97) {
            status = "Next Date Entry Not Allowed. Please Contact to Your Admin. ";

        } else {
            status = "Something went wrong.";
        }
        obj.put("st", status);
        arr.add(obj);
        mainobj.put("track", arr);

        this.json = mainobj.toJSONString();
    }

    /**
     * Adds saving, loan and penalty amounts into one total; with the "0" saving and penalty the
     * constructor passes, a loan amount of "500" gives 500.0. The SMS is built and sent only when
     * the message setting for app EMI payments is "active", and the connection opened here is
     * closed on both paths.
     */
    private void sendMessage(String employee, String lno, String amount, String payMode, String savingAmount, String penaltyAmount, int branchId) {

        double totalAmount = Double.parseDouble(savingAmount) + Double.parseDouble(amount) + Double.parseDouble(penaltyAmount);
        Connection conn = DataBaseConnection.JAVAConnection();
        String check = obj.checkStatusInMessageSettingTable("Pay Loan Emi By App");
        if (check.equals("active")) {
            String shno = obj.shareHolderNoByLoanNo(lno);

            String typeMessage = "Dear " + lno + " - "
                    + obj.firstApplicantNameBySHNo(shno, conn)
                    + ", Rs. " + totalAmount + " Submit Sucessfully By " + payMode;

            obj.runMessageUrl(branchId, obj.applicantContactNoByShareHolderNo(shno, conn), typeMessage, "admin", "YOUR_SMS_TEMPLATE_ID", conn);
        } else {
            // With the setting inactive, the payment still stands and only a FacesMessage is
            // queued.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In Master Setting Module and Active Message For This Module."));
        }
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the JSON built by the constructor as a UTF-8 application/json body, and then marks
     * the response complete so the page view is not rendered after it.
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

    public void setJson(String json) {
        this.json = json;
    }
}
