/*
 * Builds a one-object JSON dashboard payload for a user and branch taken from request parameters.
 * It holds the login status, firm details, two API balances, the API key and the showCibilBtn
 * flag. All lookups happen in the constructor, and the result is kept in json for renderJson to
 * write as the response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseMethods;
import main_package.DbYashwant;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="dashBoardJson")
@ViewScoped
public class DashBoardJsonBean implements Serializable{

	String json;

	public DashBoardJsonBean() {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

		String userid=params.get("userid");
		String branch=params.get("branchId");

		// A user id containing a quote is blanked, so every later lookup runs with an empty id.
		if(userid.contains("'")){
			userid="";
		}


		// Branch 1 is used when branchId is absent or empty; a non-numeric value makes parseInt
		// throw.
		int branchId=1;
		if(branch!=null && !branch.equalsIgnoreCase("")) {
			branchId=Integer.parseInt(branch);
		}

		DataBaseMethods dbm= new DataBaseMethods();
		DbYashwant dbY = new DbYashwant();
		UserInfo uu=new UserInfo();
		// The UserInfo created on the previous line is replaced by the firmDetails result.
		uu=dbm.firmDetails(branchId);

		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();

		JSONObject obj = new JSONObject();
		obj.put("st",dbm.checkLoginIdStatus(userid));

		obj.put("name", uu.getFirm_name());
		obj.put("address1", uu.getAddress1());
		obj.put("address2", uu.getAddress2());
		obj.put("address3", uu.getAddress3());
		obj.put("address4", uu.getAddress4());
		obj.put("mobileNo",uu.getMobile());
		obj.put("logo",uu.getLogo());
		// The two balance lookups differ only in the service name passed.
		int apiBal=dbm.checkApiBalance("Aadhaar Verification API (OTP)");
		obj.put("apiBal", apiBal);

		int bankApiBal=dbm.checkApiBalance("Bank Account Verification API");
		obj.put("bankApiBal", bankApiBal);
		
		String apiKey=dbm.checkApiKey();
		obj.put("apiKey", apiKey);

		boolean showCibilBtn=dbY.checkEmployeeCibilStatus(userid);
		obj.put("showCibilBtn",showCibilBtn);
		
		arr.add(obj);
		// The result has the shape {"track":[{...}]} with exactly one element.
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
