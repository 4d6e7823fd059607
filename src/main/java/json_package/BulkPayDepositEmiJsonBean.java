/*
 * Submits payment requests for a batch of deposit accounts when the bean is created and reports
 * the outcome as one status message in JSON. The comma-separated rdNoBulk and rdAmountBulk lists
 * are paired by position. Each pair with a positive amount is checked against the employee's login
 * status and the start date before a request is recorded. Every request that succeeds triggers a
 * text message through sendMessage. Only the value left in i after the loop chooses the status
 * text that renderJson returns.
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

@ManagedBean(name="bulkPayDepositEmiJson")
@ViewScoped
public class BulkPayDepositEmiJsonBean implements Serializable{

	String json;
	Date startDate;
	int branchId;
	DataBaseMethods obj = new DataBaseMethods();

	public BulkPayDepositEmiJsonBean() throws ParseException {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

		String branchStr = params.get("branchId");
		branchId = Integer.valueOf(branchStr);		

		String employee = params.get("userid");
		String searchType = params.get("searchType");

		String sDate = params.get("startDate");
		String rdAmountBulk = params.get("rdAmountBulk");
		String rdNoBulk = params.get("rdNoBulk");

		// Fixed defaults: saving and penalty are always "0" and the pay mode is always Cash for
		// every request and message.
		String savingAmount="0",penaltyAmount="0",payMode="Cash",transactionId="",response="";

		// The login status is looked up once and applies to the whole batch.
		String loginStatus = obj.checkLoginIdStatus(employee);

		String[] rdArrAmount = rdAmountBulk.split(",");
		String[] rdNoArrBulk = rdNoBulk.split(",");
		int i=0;
		// Amounts are read by the same index as numbers. An amount list shorter than the number
		// list throws ArrayIndexOutOfBoundsException, and a non-numeric amount throws
		// NumberFormatException. For example, "A,B" with "100,0" processes only A.
		for(int j=0;j<rdNoArrBulk.length;j++)
		{
			if(Double.parseDouble(rdArrAmount[j])>0){
				DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
				if(sDate!=null && !sDate.equals("")){
					startDate = formatter.parse(sDate);
				}

				String rdAmount="";
				String rdNo="";

				if(rdArrAmount[j]!=null){
					rdAmount=rdArrAmount[j];
				}

				if(rdNoArrBulk[j]!=null){
					rdNo=rdNoArrBulk[j];
				}

				Date dt=new Date();
				if(loginStatus.equalsIgnoreCase("active")){

					// The parsed start date falls at midnight, so today's or an earlier date
					// passes this check, while a future date sets i to -97.
					if(dt.after(startDate)){
						// A blank or "0" amount, or a blank number, is skipped without changing i.
						if(rdAmount!=null && rdAmount.trim().equalsIgnoreCase("") || rdAmount.equalsIgnoreCase("0") || rdNo.equalsIgnoreCase("")){
						}else{
							// A result of 1 or more counts as success and triggers the message.
							i=new DatabaseMethods1().paymentRequest(branchId,employee, startDate, searchType, rdNo, rdAmount, payMode, "NA", transactionId, response,"");

							if(i>=1){
								sendMessage(employee,rdNo, rdAmount, payMode, savingAmount, penaltyAmount);
							}
						}
					}else{
						i=-97;
					}
				}else{
					i=-99;
				}
			}
		}	

		JSONObject mainobj=new JSONObject();
		JSONArray arr=new JSONArray();
		JSONObject obj=new JSONObject();
		String status="";
		// i starts at 0, so a batch in which no pair has a positive amount reports "Something went
		// wrong.".
		if(i>=1){
			status="Payment Request Sent Successfully";
		}else if(i==-99){
			status="Your User ID Has been Blocked By Admin. ";
		}else if(i==-98){ 
			status="Back Date Entry Not Allowed by Mobile App. Please Contact to Your Admin. ";
		}else if(i==-97){
			status="Next Date Entry Not Allowed. Please Contact to Your Admin. ";
		}else{
			status="Something went wrong.";
		}
		obj.put("st",status);

		arr.add(obj);
		mainobj.put("track", arr);
		json =mainobj.toJSONString();
	}

	private void sendMessage(String employee, String lno, String amount,
			String payMode, String savingAmount, String penaltyAmount) {

		// With the fixed zero saving and penalty, the total equals the amount; for example, "500"
		// shows as Rs. 500.0.
		double totalAmount=Double.parseDouble(savingAmount)+Double.parseDouble(amount)+Double.parseDouble(penaltyAmount);
		// Each call opens and closes its own connection, separate from the payment request.
		Connection conn = DataBaseConnection.JAVAConnection();

		// The message is sent only if the "Pay Deposit Emi By App" setting is active; otherwise
		// only a faces message is added.
		String check=obj.checkStatusInMessageSettingTable("Pay Deposit Emi By App");
		if(check.equals("active")){

			String shno=obj.shareHolderNoByRdFdNo(lno);

			String typeMessage="Dear "+lno+" - "+obj.firstApplicantNameBySHNo(shno,conn)+", Rs. "+totalAmount+" Submit Sucessfully By "+payMode;
			obj.runMessageUrl(branchId, obj.applicantContactNoByShareHolderNo(shno,conn), typeMessage, "admin", "DLT_TEMPLATE_ID",conn);

		}else{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In Master Setting Module and Active Message For This Module."));
		}

		try {conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the status JSON built in the constructor and marks the response complete so no view
	 * is rendered.
	 */
	public void renderJson() throws IOException{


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
