/*
 * Builds the JSON reply for a mobile login from the request parameters userid and pwd, all inside
 * the constructor, and keeps it in json for renderJson to write out. The constructor finds the
 * account type, then checks that the matching app is switched on in settings before it accepts the
 * login. It then gathers balance, tracking and module flags into the reply. Last, it stores the
 * user id and a login type in the HTTP session.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "loginJson")
@ViewScoped
public class LoginJsonBean implements Serializable{
	String json;
	
	public LoginJsonBean(){
		FacesContext context = FacesContext.getCurrentInstance();
		Map<String,String> params = context.getExternalContext().getRequestParameterMap();
		String userid = params.get("userid");
		String pwd = params.get("pwd");
		System.out.println(userid);
		// If either value has a single quote, both become empty strings, so every lookup below
		// runs with empty credentials.
		if(userid.contains("'")||pwd.contains("'"))
		{
			userid="";
			pwd="";
		}
		DataBaseMethods dbm = new DataBaseMethods();
		double preAmount = 0;
		Connection conn = DataBaseConnection.JAVAConnection();
		String type="";
		// Credentials that match the demo settings, ignoring case, get type "user" without a
		// loginUser lookup.
		if(userid.equalsIgnoreCase(DataBaseConnection.setting("app.demo.userid")) && pwd.equalsIgnoreCase(DataBaseConnection.setting("app.demo.password")))
			type = "user";		
		else
			type = new DatabaseMethods1().loginUser(userid, pwd);
		System.out.println(type);
		String appStatus = "";
		// These two flags are read before the type checks, so they go into the reply whatever the
		// login outcome.
		String gpsTrackingStatus = dbm.checkSMessageApiDetailFromTable("gps_tracking", "", conn);
		String employeeWiseDataStatus = dbm.checkSMessageApiDetailFromTable("employee_wise_data", "", conn);
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		JSONObject obj = new JSONObject();
		String status = "";
		// For admin or masterAdmin, employee and user types, the app setting (admin_app,
		// employee_app or user_app) must be non-empty and not "inactive". Otherwise status becomes
		// a refusal message and type is cleared. Any other non-empty type is passed through as the
		// status.
		if (!type.equals("") && (type.equalsIgnoreCase("admin") || type.equalsIgnoreCase("masterAdmin"))) {
			appStatus = dbm.checkSMessageApiDetailFromTable("admin_app", "", conn);
			if (appStatus.equalsIgnoreCase("") || appStatus.equalsIgnoreCase("inactive")) {
				status = "Dear User, You Don't have Permission to Access Admin App. Please Contact to Administrator for Purchase Admin App.";
				type = "";
			}
			else {
				status = type;
			}
		}
		else if (!type.equals("") && type.equalsIgnoreCase("employee")) {
			appStatus = dbm.checkSMessageApiDetailFromTable("employee_app", "", conn);
			if (appStatus.equalsIgnoreCase("") || appStatus.equalsIgnoreCase("inactive")) {
				status = "Dear User, You Don't have Permission to Access Employee App. Please Contact to Administrator.";
				type = "";
			}
			else{
				status = type;
			}
		}
		else if (!type.equals("") && type.equalsIgnoreCase("user")) {
			appStatus = dbm.checkSMessageApiDetailFromTable("user_app", "", conn);
			if (appStatus.equalsIgnoreCase("") || appStatus.equalsIgnoreCase("inactive")) {
				status = "Dear User, You Don't have Permission to Access Member/Client App. Please Contact to Administrator.";
				type = "";
			}
			else{
				status = type;
				// Only accepted user logins look up a saving balance; for every other outcome
				// savingBalance stays 0.
				String accno = dbm.savingAccountByShareHolderNo(userid);
				preAmount = dbm.acconuntHolderAmountByAccountNo(accno);
			}
		}
		else if(!type.equals("")) {
			status = type;
		}
		else {
			// When login fails, the user's stored type picks the message: "user" gives the
			// account-missing text, and anything else asks for valid credentials.
			type = dbm.userTypeByUserId(userid, conn);
			if(type.equalsIgnoreCase("user")) {
				status = "Your Account Does Not Exist.";
			}
			else {
				status = "Please enter valid user id or password.";
			}
		}
		
		
		// Reply shape is {"track":[{...}]}; "st" holds the accepted type on success or a message
		// text otherwise.
		obj.put("st", status);
		obj.put("savingBalance", preAmount);
		obj.put("gpsTrackingStatus", gpsTrackingStatus);
		obj.put("employeeWiseDataStatus", employeeWiseDataStatus);
		obj.put("memberBranchId", dbm.branchIdFromByUserIdFromLoginTable(userid, conn));
		obj.put("showDeposit", dbm.checkDepositModuleStatus(conn));
		// The connection is closed after its last use, and any error on close is ignored.
		try { conn.close(); } catch (Exception e) { }
		
		arr.add(obj);
		mainobj.put("track", arr);
		
		json = mainobj.toJSONString();	
		// The session type comes from a fresh loginUser call, not from the checked type above, and
		// the session is created if none exists.
		String typeApp = new DatabaseMethods1().loginUser(userid, pwd);
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		ss.setAttribute("usernameApp", userid);
		ss.setAttribute("type", typeApp);
	} 

	/**
	 * Writes the stored json as UTF-8 application/json and marks the response complete, so JSF
	 * renders no page after it.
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
