/*
 * Returns an employee's attendance rows for a date range and branch as JSON. Request parameters
 * are read and parsed in the constructor, the rows are fetched through
 * `DataBaseMethods.viewAttendanceByEmpUserId`, and each `EmpInfo` is copied into a JSON object
 * under the `track` array. The resulting string is kept in `json` for `renderJson` to write out as
 * the full response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseMethods;
import main_package.EmpInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ViewScoped
@ManagedBean(name="myNidhiViewEmpAttendance")
public class MyNidhiViewEmpAttendanceJsonBean implements Serializable{
	
	/**
	 * Serialized result set by the constructor; an empty result still gives {"track":[]}.
	 */
	String json;
	/**
	 * Both dates are parsed from request text in the constructor and passed to the attendance
	 * query as the range.
	 */
	Date startDate;
	Date endDate;
	
	DataBaseMethods obj=new DataBaseMethods();
	
	ArrayList<EmpInfo> list=null;
	
	public MyNidhiViewEmpAttendanceJsonBean() throws ParseException{
		
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		
		String userId = params.get("userid");
		String startDt = params.get("startDate");
		String endDt = params.get("endDate");
		String branchStr=params.get("branchId");
		// `Integer.valueOf` throws `NumberFormatException` if `branchId` is absent or not numeric,
		// which aborts bean creation.
		int branchId=Integer.valueOf(branchStr);
		
		//One Extra Check.
		if(userId.contains("'") || startDt.contains("'") || endDt.contains("'")){
			// Blanks all three values together, even if only one of them held a quote. The empty
			// date strings then make `parse` below throw `ParseException`, so such a request
			// produces no JSON.
			userId="";
			startDt="";
			endDt="";
		}
		
		//------------------------------------------------------------------------------------------------
		
		SimpleDateFormat f=new SimpleDateFormat("dd-MM-yyyy");
		// The pattern expects day-month-year separated by hyphens, which differs from the slash
		// pattern used by the deposit bean.
		startDate=f.parse(startDt);
		endDate=f.parse(endDt);
		
		list=obj.viewAttendanceByEmpUserId(userId, startDate, endDate, branchId);
		
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		
		// Rows are emitted in the order the list returns them; each object carries the six fields
		// listed below.
		if(list.size() > 0){
			//s.no, strAttendanceDate, loginTime, logoutTime, workingHours, status
			for(EmpInfo uu:list){
				JSONObject obj = new JSONObject();
				obj.put("sno", uu.getSno());
				obj.put("strAttendanceDate", uu.getStrAttendanceDate());
				obj.put("loginTime", uu.getLoginTime());
				obj.put("logoutTime", uu.getLogoutTime());
				obj.put("workingHours", uu.getWorkingHours());
				obj.put("status", uu.getStatus());
				arr.add(obj);
			}
		}
		mainobj.put("track", arr);
		json=mainobj.toJSONString();	
	}
	
	/**
	 * Writes the constructor's `json` as the whole response and ends the JSF lifecycle so no page
	 * markup follows.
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
