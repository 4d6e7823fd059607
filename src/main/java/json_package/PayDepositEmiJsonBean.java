/*
 * Records a deposit or EMI payment request from the app and reports the result as JSON. The
 * constructor reads payment fields from the request and checks that the user's login is active. It
 * then inserts the request through `DatabaseMethods1.paymentRequest`. On success it sends the
 * applicant an SMS through `sendMessage`, and when the gateway response is "success" it also
 * messages the branch contact. The status text is stored in `json` for `renderJson`.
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

@ManagedBean(name="payDepositEmiJson")
@ViewScoped
public class PayDepositEmiJsonBean implements Serializable{
	
	/**
	 * Holds {"track":[{"st":status}]} after construction.
	 */
	String json;
	/**
	 * Stays null when the `startDate` parameter is absent or empty, and that null is passed on to
	 * the payment request.
	 */
	Date startDate;
	//Create Obj for Class DataBaseMethod For Accessing Method in That Class...
	DataBaseMethods obj=new DataBaseMethods();
	
	public PayDepositEmiJsonBean() throws ParseException{
        
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		
		// The `userid` parameter identifies the employee whose login status gates the insert.
		String employee = params.get("userid");
		String loanType = params.get("loanType");
		String loanNo = params.get("loanNo");
		String sDate = params.get("startDate");
		String amount = params.get("amount");
		String payMode = params.get("payMode");
		String savingType = params.get("savingType");
		//Payment Gateway Values..
		String transactionId=params.get("transactionId");
		String response=params.get("response");
		String branchStr=params.get("branchId");
		// Throws `NumberFormatException` on a missing or non-numeric `branchId` before any
		// database work.
		int branchId=Integer.valueOf(branchStr);
		
		DateFormat formatter;	
		// Payment dates use slash-separated day/month/year, for example "dd/MM/yyyy".
		formatter = new SimpleDateFormat("dd/MM/yyyy");
		
		if(sDate != null && !sDate.equals("")){
			startDate = formatter.parse(sDate);
		}
		
		//Cheking In Loan no
		if(loanNo.contains("/")){
			// Keeps only the part before the first slash, so "123/RD" becomes "123"; this trimmed
			// number is used for the insert and for the messages.
			loanNo=loanNo.substring(0, loanNo.indexOf("/"));
		}
		
		// `obj` here is still the `DataBaseMethods` field; the local `JSONObject` of the same name
		// declared below shadows it only from that point on.
		String loginStatus=obj.checkLoginIdStatus(employee);
		
		int i=0;
		
		// The comparison ignores case, so "Active" also passes; any other status skips the insert.
		if(loginStatus.equalsIgnoreCase("active")){
			//Insert Payment Request...
			i=new DatabaseMethods1().paymentRequest(branchId, employee, startDate, loanType, loanNo, amount, payMode, savingType, transactionId, response, "");
		}else{
			//Blocked User Case...
			i=-99;
		}
		
		//-----------------
		//Parent Json Object
		JSONObject mainobj = new JSONObject();
		//Json Array
		JSONArray arr = new JSONArray();
		//Json Object for making Array...
		JSONObject obj = new JSONObject();
		
		// The status is chosen from `i`: 1 or more means the insert succeeded, -99 is the
		// blocked-user marker set above, and anything else is a failure.
		String status="";
		
		if(i >= 1){
			status="Payment Request Sent Successfully";
			// The applicant SMS is attempted before the gateway notice, and only after a
			// successful insert.
			sendMessage(branchId, employee, loanNo, amount, payMode, loanType);
			
			// `response` may be absent, so the null test comes first; only the text "success" in
			// any case triggers the notice to the branch's scheduler contact.
			if(response!=null && response.equalsIgnoreCase("success")){
				
				String typeMessage="Dear Sir, A Request of Payment Amount "+amount+"/- Receive From Payment Gateway. Please Capture This Payment from Payment Gateway. Thanks...";
				//Getting Connection
				Connection conn=DataBaseConnection.JAVAConnection();
				String contactNo=new DataBaseMethods().contactNoForSchedularMsg(branchId, conn);
				new DataBaseMethods().runMessageUrl(branchId, contactNo, typeMessage, "System", "pending", conn);
				
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			
		}else if(i == -99){
			status="Your User ID Has been Blocked By Admin. ";
		}else{
			status="Something went wrong.";
		}
		
		// This `obj` is the local `JSONObject`, not the `DataBaseMethods` field.
		obj.put("st",status);
		
		arr.add(obj);
		mainobj.put("track", arr);
		json=mainobj.toJSONString();
	}

	/**
	 * Opens its own connection, independent of the constructor. It sends the applicant a
	 * confirmation only if the message setting for "Pay Deposit Emi By App" is exactly "active",
	 * compared case-sensitively.
	 */
	private void sendMessage(int branchId, String employee, String lno, String amount, String payMode, String loanType) {
		//Getting Connection
		Connection conn=DataBaseConnection.JAVAConnection();
		//Check Status in Message Module List Table...
		String check=obj.checkStatusInMessageSettingTable("Pay Deposit Emi By App");
		
		if(check.equals("active")){

			String shno="";
			// The new balance is the amount already paid plus this payment; for example 1500 paid
			// before and 500 now gives 2000. `parseDouble` throws if `amount` is not numeric.
			double paidAmount=obj.paidAmountByUser(lno, conn);
			paidAmount=paidAmount+Double.parseDouble(amount);
			
			String typeMessage="";
			
			// Saving accounts are resolved by savings account number and their message omits the
			// balance; any other type is treated as RD or FD, resolved by that number, and its
			// message includes the total.
			if(loanType.equalsIgnoreCase("saving")){
				//For Saving LOAN NO
				shno=obj.shareHolderNoBySavingAccountNO(lno);
				typeMessage="Dear "+obj.firstApplicantNameBySHNo(shno,conn)+", Rs. "+amount+" Submit Sucessfully By "+payMode+"";
			}else{
				//For RD LOAN NO and FDNO..
				shno=obj.shareHolderNoByRdFdNo(lno);
				typeMessage="Dear "+obj.firstApplicantNameBySHNo(shno,conn)+", Rs. "+amount+" Submit Sucessfully By "+payMode+". Total Deposit Amount Balance is Rs. "+paidAmount;
			}
			
			//Send Message to Applicant..
			obj.runMessageUrl(branchId, obj.applicantContactNoByShareHolderNo(shno, conn), typeMessage, "admin", "YOUR_TEMPLATE_ID", conn);
		}else{
			// Adds a JSF message for the current context instead of sending an SMS; it does not
			// change the JSON status, which still reports success.
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In Master Setting Module and Active Message For This Module."));
		}
		
		//Closing Connection
		try {
			// Closes the connection this method opened; close failures are only printed.
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the stored status JSON as the whole response and ends the JSF lifecycle so no page is
	 * rendered afterwards.
	 */
	public void renderJson() throws IOException {
		FacesContext fc = FacesContext.getCurrentInstance();
		ExternalContext ec = fc.getExternalContext();
		
		ec.setResponseContentType("application/json");
		ec.setResponseCharacterEncoding("UTF-8");
		ec.getResponseOutputWriter().write(json);
		fc.responseComplete();
	}

	public String getJson() {
		return json;
	}
	
	public void setJson(String json) {
		this.json = json;
	}
	
}
