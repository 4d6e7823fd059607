/*
 * Adds a center under a branch and reports the outcome as JSON, despite the bean's name. The
 * constructor reads the center fields from the request, checks for a duplicate through
 * `DataBaseMethodsDuplicate.centerDuplicacy`, and inserts through `DataBaseMethods.addCenter`.
 * Both calls use one connection, which is closed after the JSON is built. The single status
 * message is stored in `json`, and `renderJson` writes it out.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsDuplicate;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="otpVerifyJson")
@ViewScoped
public class OtpVerifyJson implements Serializable{

	String json;
	
	public OtpVerifyJson(){
        
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		
		// Unlike the other fields this one is not defaulted; it is only parsed when an insert is
		// attempted, and `parseInt` then throws if it is missing or not numeric.
		String branchId_=params.get("branchId");
		String centerName=params.get("centerName")==null?"":params.get("centerName");
		String centerCode=params.get("centerCode")==null?"":params.get("centerCode");
		String descriptoin=params.get("descriptoin")==null?"":params.get("descriptoin");
		String dsaCode=params.get("dsaCode")==null?"":params.get("dsaCode");
		
		// If any field contains a single quote, all four are emptied. An empty name then leads to
		// the validation message rather than an insert, unless the duplicate check reports a match
		// first.
		if(centerName.contains("'") || centerCode.contains("'") || descriptoin.contains("'") || dsaCode.contains("'")){
			centerName="";
			centerCode="";
			descriptoin="";
			dsaCode="";
		}
		
		Connection conn=DataBaseConnection.JAVAConnection();
		
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		JSONObject obj = new JSONObject();
		
		String status="";
		
		//Checking Duplicate Center..
		boolean duplicate=new DataBaseMethodsDuplicate().centerDuplicacy(centerName, centerCode, conn);
		
		// The duplicate check runs before the empty-name check, so an empty name whose code
		// matches an existing center gets the duplicate message.
		if(duplicate == true){
			
			status="Duplicate Center Found... Please Change Either Name Or Code";
			
		}else{
			
			if(centerName.equalsIgnoreCase("")){
				//Server Side Validation...
				status="Please Enter Valid Center Name... ";
			}else{
				//If Not Duplicate then Add Center..
				int i=new DataBaseMethods().addCenter(Integer.parseInt(branchId_), centerName, centerCode, descriptoin, dsaCode, "", "", conn);
				
				// Only a return value of exactly 1 counts as success; 0, negative or larger counts
				// all give the generic failure text.
				if(i == 1){
					status="Center Add Successfully";
				}else{
					status="Something went wrong.";
				}
			}
		}//End Else.
		// The response always has one object with key `st` holding a human-readable status string;
		// clients must compare text, since there is no separate status code.
		obj.put("st",status);
		
		arr.add(obj);
		mainobj.put("track", arr);
		
		json=mainobj.toJSONString();
		
		try {
			// Closed only after both database calls have finished, since they share this
			// connection.
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
		
	/**
	 * Sends the stored status JSON as the entire response and marks the response complete so JSF
	 * renders nothing more.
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
