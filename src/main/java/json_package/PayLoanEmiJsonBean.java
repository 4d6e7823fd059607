/*
 * Handles one app request to pay a loan instalment, all inside the constructor. It reads the
 * request parameters, stores an optional base64 proof image, and files a payment request for the
 * EMI. It then files separate requests for the saving, penalty, cheque-bounce and RD amounts, but
 * only for those that are above zero. Only the EMI request's result decides the reply, which is
 * stored in json as {"track":[{"st":...}]}. A successful EMI request also sends the customer SMS
 * and, for a gateway "success" response, a branch notice. renderJson must run on the same
 * view-scoped instance, because it only writes out what construction produced.
 */
package json_package;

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

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "payLoanEmiJson")
@ViewScoped
public class PayLoanEmiJsonBean implements Serializable
{
private static final long serialVersionUID = 1L;
/**
 * startDate stays null when the startDate parameter is missing or empty; addPenalty reads the same
 * field, so it depends on the constructor having run first.
 */
String json; Date startDate;
DataBaseMethods obj=new DataBaseMethods();
DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
public PayLoanEmiJsonBean() throws ParseException
{
	Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
	String employee=params.get("userid");
	String loanType=params.get("loanType");
	String loanNo=params.get("loanNo");
	String sDate=params.get("startDate");
	String amount = params.get("amount");
	String savingAmount = params.get("savingAmount") ;
	String penaltyAmount = params.get("penaltyAmount");
	String rdAmount = params.get("rdAmount");
	String payMode = params.get("payMode");
	String transactionId = params.get("transactionId"); 
	String response = params.get("response");
	String paymentProof = params.get("paymentProof");
	String branchStr = params.get("branchId"); 
	String rdNumber = params.get("rdNumber");
	String chequeBounceAmount= params.get("chequeBounceCharge");
	
	System.out.println("userid = " + employee);
	System.out.println("loanType = " + loanType);
	System.out.println("loanNo = " + loanNo);
	System.out.println("startDate = " + sDate);
	System.out.println("amount = " + amount);
	System.out.println("savingAmount = " + savingAmount);
	System.out.println("penaltyAmount = " + penaltyAmount);
	System.out.println("rdAmount = " + rdAmount);
	System.out.println("payMode = " + payMode);
	System.out.println("transactionId = " + transactionId);
	System.out.println("response = " + response);
	System.out.println("paymentProof = " + paymentProof);
	System.out.println("branchId = " + branchStr);
	System.out.println("rdNumber = " + rdNumber);
	System.out.println("chequeBounceCharge = " + chequeBounceAmount);

	// branchId must be present and numeric, otherwise Integer.valueOf throws and no payment
	// request is filed at all.
	int branchId = Integer.valueOf(branchStr);
	if(paymentProof==null) paymentProof="";
	// Blank amounts become "0" so the Double.parseDouble checks below read 0 and skip that request
	// instead of throwing.
	if(savingAmount==null || savingAmount.equals("")){ savingAmount="0";}
	if(penaltyAmount==null || penaltyAmount.equals("")) { penaltyAmount="0";}
	if(chequeBounceAmount==null || chequeBounceAmount.equals("")) { chequeBounceAmount="0";}
	if(rdAmount==null || rdAmount.equals("")) { rdAmount="0";}
	if(amount==null || amount.equals("")) { amount="0";}
		
	 // ===== Save payment proof (optional) =====
    String paymentProofPath = "";
    // Null was already mapped to an empty string above, so only a blank or whitespace-only proof
    // skips the upload.
    if (paymentProof != null && !paymentProof.trim().equals(""))
    {
        try
        {
            // detect mime type from base64 prefix (data:image/png;base64,xxxx)
            String ext = ".jpg";
            // The extension is taken from the data-URI prefix before it is stripped, so
            // "data:image/webp;base64,AAAA" gives ".webp"; a missing or unknown prefix keeps
            // ".jpg".
            if (paymentProof.startsWith("data:image/png")) ext = ".png";
            else if (paymentProof.startsWith("data:image/jpeg")) ext = ".jpg";
            else if (paymentProof.startsWith("data:image/jpg")) ext = ".jpg";
            else if (paymentProof.startsWith("data:image/webp")) ext = ".webp";
            
            // remove data:image/...;base64, part if present
            if (paymentProof.contains(",")) {
                // Everything up to and including the first comma is dropped, so
                // "data:image/png;base64,iVBO" leaves "iVBO".
                paymentProof = paymentProof.substring(paymentProof.indexOf(",") + 1);
            }
            // Form decoding turns '+' into a space, so spaces are turned back into '+'. Line
            // breaks and tabs are removed because the basic Base64 decoder rejects them.
            paymentProof = paymentProof.replace(' ', '+');
            paymentProof = paymentProof.replace("\r", "").replace("\n", "").replace("\t", "");

            // decode base64
            byte[] fileBytes = Base64.getDecoder().decode(paymentProof);

            // Only the bare file name, made unique by the current millisecond time, is kept as the
            // path that is saved with the request.
            String fileName = "payment_proof_" + System.currentTimeMillis() + ext;
            paymentProofPath = fileName;

            // save file
            InputStream in = new ByteArrayInputStream(fileBytes);
            obj.makeProfile(in, paymentProofPath);
            in.close();
        } 
        catch (Exception e) {
            // A bad base64 string or a failed save only clears the path; the payment is still
            // filed, just without proof.
            e.printStackTrace();
            paymentProofPath = ""; // save nothing in DB
        }
    }
	
	// A startDate that does not match dd/MM/yyyy throws ParseException out of the constructor
	// before any request is filed.
	DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
	if(sDate!=null && !sDate.equals("")) startDate = formatter.parse(sDate);
	
	// Only the part before the first slash is kept as the loan number, e.g. "1234/A" becomes
	// "1234".
	if(loanNo!=null && loanNo.contains("/")) loanNo=loanNo.substring(0,loanNo.indexOf("/"));
	
	// i carries the EMI result: -99 when the login is not active, otherwise paymentRequest's
	// return value, where 1 or more counts as success.
	int i=0;
	// Every request below needs this status to equal "active", ignoring case; any other value
	// blocks all of them.
	String loginStatus=obj.checkLoginIdStatus(employee);
	if(loginStatus.equalsIgnoreCase("active"))
	{
    i=new DatabaseMethods1().paymentRequest(branchId, employee, startDate, loanType, loanNo, amount, payMode, "NA", transactionId, response, "", paymentProofPath);
	}
	else {i=-99;}
	
	// The saving deposit goes to the savings account found through the shareholder who owns the
	// loan. Unlike the EMI call, it passes no proof path.
	if(savingAmount!=null && !savingAmount.equalsIgnoreCase("") && Double.parseDouble(savingAmount)>0  && loginStatus.equalsIgnoreCase("active"))
	{
		String shno=obj.shareHolderNoByLoanNo(loanNo);
		String svno=obj.savingAccountByShareHolderNo(shno);
		new DatabaseMethods1().paymentRequest(branchId, employee, startDate, "saving", svno, savingAmount, payMode, "deposit", transactionId, response, "");
	}
	// The penalty, bounce-charge and RD requests have unchecked results, so their failure never
	// changes the reply.
	if(Double.parseDouble(penaltyAmount)>0 && loginStatus.equalsIgnoreCase("active"))
	{
		new DatabaseMethods1().paymentRequest(branchId, employee, startDate, "penalty", loanNo, penaltyAmount, payMode, "NA", transactionId, response, "");
	}
	if(Double.parseDouble(chequeBounceAmount)>0 && loginStatus.equalsIgnoreCase("active"))
	{
		new DatabaseMethods1().paymentRequest(branchId, employee, startDate, "bounceCharge", loanNo, chequeBounceAmount, payMode, "NA", transactionId, response, "");
	}
	if(Double.parseDouble(rdAmount)>0 && loginStatus.equalsIgnoreCase("active")) 
	{
		// The RD request targets rdNumber instead of the loan number.
		new DatabaseMethods1().paymentRequest(branchId, employee, startDate, "RD", rdNumber, rdAmount, payMode, "NA", transactionId, response, "");
	}
    
	JSONObject mainobj=new JSONObject();
	JSONArray  arr=new JSONArray();
	JSONObject resultObj=new JSONObject();
	
	String status="";
	if(i>=1)
	{
		status="Payment Request Sent Successfully";
		// The customer message totals EMI, saving and penalty only; the cheque-bounce and RD
		// amounts are left out.
		sendMessage(branchId,employee,loanNo,amount,payMode,savingAmount,penaltyAmount);
		
		if(response!=null && response.equalsIgnoreCase("success"))
		{
		String typeMessage = "Dear Sir, A Request of Payment Amount " + amount 
				+ "/- Receive From Payment Gateway. " +"Please Capture This Payment from Payment "
				+ "Gateway. Thanks...";
		
		// The branch notice uses its own connection, which is closed right after the message is
		// queued.
		Connection conn = main_package.DataBaseConnection.JAVAConnection();
		String contactNo = new DataBaseMethods().contactNoForSchedularMsg(branchId, conn);
		new DataBaseMethods().runMessageUrl(branchId, contactNo, typeMessage, "System", "pending",conn);
		try {conn.close();} catch (SQLException e) {e.printStackTrace();}
		}
	}
	else if(i==-99)
	{
		status="Your User ID Has been Blocked By Admin. ";
	}
	else {status="Something went wrong.";}
	
	// The reply always holds exactly one object in "track", whose "st" carries the status text.
	resultObj.put("st", status);
	arr.add(resultObj);
	mainobj.put("track", arr);
	json=mainobj.toJSONString();
}

/**
 * Records a penalty as an "Other_Cr" cash income entry with a fresh voucher number. When the
 * insert reports success it lowers the shared company amount by the penalty.
 */
private void addPenalty(int branchId, String employee, String lno, String penaltyAmount, String loanType)
{
	Connection conn = main_package.DataBaseConnection.JAVAConnection();
	String loanLabel = obj.loanLabelByLoanValue(loanType);
    String paymentMode = "Cash";
    String voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
    int i = new DataBaseIncomeExpense().addIncome(branchId, startDate, "Other_Cr", paymentMode, penaltyAmount, "", "", "", null, "Receive Loan Penalty", "Receive Penalty", 0.0, "N/A", "0", 0.0, lno, loanLabel, voucherNo, "", 0, "active", "");
	if(i>0){
	if(paymentMode.equalsIgnoreCase("Cash")) obj.decreaseSharedCompanyAmount(branchId, Double.parseDouble(penaltyAmount));}
}

private void sendMessage(int branchId,String employee,String lno,String amount,String payMode,String savingAmount,String penaltyAmount)
{
	// The total is the sum of three parsed strings, e.g. saving "1000", EMI "200" and penalty "50"
	// give 1250.0, printed with its decimal in the text.
	double totalAmount = Double.parseDouble(savingAmount)+Double.parseDouble(amount)+Double.parseDouble(penaltyAmount);

	Connection conn = main_package.DataBaseConnection.JAVAConnection();
	// The setting for "Pay Loan Emi By App" must equal "active" exactly (case-sensitive);
	// otherwise only a FacesMessage is added and no SMS is sent.
	String check=obj.checkStatusInMessageSettingTable("Pay Loan Emi By App");
	if(check.equals("active"))
	{
		String shno=obj.shareHolderNoByLoanNo(lno);
		String name = obj.firstApplicantNameBySHNo(shno,conn);
		String contactNo= obj.applicantContactNoByShareHolderNo(shno,conn);
	
		// DLT mode passes the name and total as template variables; the other mode builds the full
		// message text here.
		boolean isDLT = dbmt.isDLTMessageApi(conn);
		if(isDLT)
		{
		    Map<String, String> variables = new HashMap<>();
		    variables.put("name", name);
		    variables.put("amount", String.valueOf(totalAmount));

		    dbmt.sendDLTMessage(contactNo, null, variables, conn,"loan EMI payment");
		}
		else
		{
		String typeMessage="Dear "+name+", Rs. "+ totalAmount +" Submit Sucessfully By "+ payMode;
		obj.runMessageUrl(branchId,contactNo,typeMessage,employee,"1207161822711123650",conn);
		}
	}
	else 
	{
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(	"Message For This Module is not Active. Please Go to In Master Setting Module "	+ "and Active Message For This Module."));
	}
	// The connection opened at the top is closed on both the sending and the not-active paths.
	try {conn.close();} catch (SQLException e) {e.printStackTrace();}
}

/**
 * Writes the json built in the constructor as UTF-8 JSON and marks the response complete, so JSF
 * renders no page after it.
 */
public void renderJson() throws IOException
{
	FacesContext facesContext = FacesContext.getCurrentInstance();
	ExternalContext externalContext =facesContext.getExternalContext();
	externalContext.setResponseContentType("application/json");
	externalContext.setResponseCharacterEncoding("UTF-8");
	externalContext.getResponseOutputWriter().write(json);
	facesContext.responseComplete();
}
public String getJson() {return json;}
public void setJson(String json) {this.json = json;}
}
