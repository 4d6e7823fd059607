/*
 * Lists the employees of one branch as JSON, each with its label, value and DSA code. The
 * constructor takes the salary module's employee list for the branchId request parameter. It looks
 * up a DSA code for each employee's value over one connection and stores the resulting "track"
 * array in json. renderJson writes that string as the response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsSalary;
import main_package.EmpInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ViewScoped
@ManagedBean(name = "empListJson")
public class EmpListJsonBean implements Serializable{
	String json;
	Date startDate;
	Date endDate;
	ArrayList<EmpInfo> list;
	DataBaseMethods obj = new DataBaseMethods();
	DataBaseMethods dbm=new DataBaseMethods();

	
	public  EmpListJsonBean() throws ParseException {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String branchStr = params.get("branchId");
		// branchId must be an integer string, or Integer.valueOf throws NumberFormatException
		// before anything is built.
		int branchId = Integer.valueOf(branchStr);
		String empName = "";
		ArrayList<SelectItem> employeeList = new DataBaseMethodsSalary().employeeListForSalary(branchId, empName);
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		if(employeeList.size()>0){
			// The connection is opened only when there are employees to look up. Every
			// dsaCodeByEmpUserId call shares it, and it is closed after the loop.
			Connection conn = DataBaseConnection.JAVAConnection();
			for (SelectItem uu : employeeList) {
				JSONObject obj=new JSONObject();
				// Each SelectItem's value is cast to String and used as the employee user id; a
				// non-String value would throw ClassCastException.
				String dsaCode = dbm.dsaCodeByEmpUserId((String) uu.getValue(), conn);
				obj.put("empLabel", uu.getLabel());
				obj.put("empValue", uu.getValue());
				obj.put("dsaCode", dsaCode);
				arr.add(obj);
			}
			try {
				conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// With no employees the output is {"track":[]} and no connection is opened.
		mainobj.put("track", arr);
		json = mainobj.toJSONString();
	}

	/**
	 * Writes the employee JSON prepared at construction as the full response body and ends the JSF
	 * lifecycle.
	 */
	public void renderJson() throws IOException
	{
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
