/*
 * Returns the details and current dues of one account chosen from a "number/name" string. The
 * constructor strips the name part and loads the account through DataBaseMethods. It walks the
 * installment schedule, marks each installment paid, due or upcoming, and counts and sums the due
 * ones. It then emits one JSON object with the account fields and those totals, which renderJson
 * writes as the response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.InstallmentInfo;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="depositNoDetailJson")
@ViewScoped
public class DepositNoDetailJsonBean implements Serializable{

	String json;

	public DepositNoDetailJsonBean() {
		// Used only for the showInstallment call below.
		Connection conn=DataBaseConnection.JAVAConnection();
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

		String loanType=params.get("loanType");
		String loanNo=params.get("loanNoWithName");

		DataBaseMethods dbm = new DataBaseMethods();

		UserInfo user_info=new UserInfo();
		// Without a loan number, user_info stays the freshly created UserInfo, and its user number
		// is what showInstallment receives.
		if(loanNo==null || loanNo.equals("")){
		}else{
			// the number is the part before the "/"
			loanNo= loanNo.substring(0, loanNo.indexOf("/"));
			user_info=dbm.userInfoDuringTransaction(loanNo);
		}

		ArrayList<InstallmentInfo> dlist =  new ArrayList<InstallmentInfo>();
		dlist=dbm.showInstallment(user_info.getUser_no(),conn);

		double currentDueEmi=0;
		int currentDueAmount=0;

		for(int l=0 ; l<dlist.size();l++){
			// The current time is taken for each installment; an unpaid installment dated before
			// it counts as due.
			java.util.Date dt =new java.util.Date();
			// Status "Paid" is matched case-sensitively and takes priority over the date.
			if(dlist.get(l).getStatus().equals("Paid")){
				dlist.get(l).setColorStatus("paid");
			}

			else if(dlist.get(l).getInstlmntDate().before(dt)){
				dlist.get(l).setColorStatus("due");
				// Example: two unpaid installments of 500.0 each, dated before now, give
				// currentDueEmi 2.0 and currentDueAmount 1000.
				if(dlist.get(l).getColorStatus().equalsIgnoreCase("due")){
					currentDueEmi=currentDueEmi+1;
					// The running sum is cast to int after each addition, so the fraction is
					// dropped at every step, e.g. 0 + 250.75 becomes 250.
					currentDueAmount = (int) (currentDueAmount + dlist.get(l).getInstallment_amount());
				}
			}else{
				dlist.get(l).setColorStatus("upcoming");
			}
		}
		System.out.println(currentDueAmount+"===="+currentDueEmi);
		ArrayList<UserInfo> daily_collection_list = new ArrayList();

		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		// track is an empty array only when user_info is null.
		if(user_info!=null) {
			JSONObject obj = new JSONObject();
			obj.put("shareHolderNo", user_info.getShareHolderNo());
			obj.put("applicantName", user_info.getFirst_applicantName());
			obj.put("loanNo", user_info.getUser_no());
			obj.put("loanAmount", user_info.getMaturity_value());
			obj.put("terms", user_info.getTerms());
			obj.put("frequency",dbm.frequencyLabel(String.valueOf(user_info.getFrequency())));
			obj.put("loanEMI", (int)user_info.getInstallment_amount());
			obj.put("requestDate", user_info.getStrOffcDate());
			obj.put("approveDate", user_info.getStrMatDate());
			// schemeType echoes the loanType request parameter exactly as given.
			obj.put("schemeType", loanType);
			obj.put("currentDueEmi", currentDueEmi);
			obj.put("currentDueAmount", currentDueAmount);
			obj.put("address", user_info.getAddress());
			obj.put("contactNo", user_info.getContactNo());
			arr.add(obj);
		}
		mainobj.put("track", arr);
		this.json = mainobj.toJSONString();
	}

	public void renderJson() throws IOException {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();

		externalContext.setResponseContentType("application/json");
		externalContext.setResponseCharacterEncoding("UTF-8");
		externalContext.getResponseOutputWriter().write(this.json);
		facesContext.responseComplete();
	}

	public String getJson() {
		return json;
	}


	public void setJson(String json) {
		this.json = json;
	}



}
