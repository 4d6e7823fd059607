/*
 * Returns one employee's attendance rows within a date range and branch as JSON. The constructor
 * reads the request parameters, parses both dates, queries viewAttendanceByEmpUserId and
 * serializes every EmpInfo row into the json field. renderJson then writes that string as the
 * response and ends JSF processing. The parsed dates and the fetched list stay in fields for the
 * life of the view.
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
@ManagedBean(name = "adminAttendanceJson")
public class AdminAttendanceJsonBean implements Serializable {
	String json;
	Date startDate;
	Date endDate;
	/**
	 * This is the shared query helper. Inside the loop below, the name obj is shadowed by each
	 * row's JSONObject.
	 */
	DataBaseMethods obj = new DataBaseMethods();
	ArrayList<EmpInfo> list;

	public AdminAttendanceJsonBean() throws ParseException {

		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext extContext = facesContext.getExternalContext();
		Map<String, String> params = extContext.getRequestParameterMap();

		String empUserId = params.get("empUserId");
		String startDt = params.get("startDate");
		String endDt = params.get("endDate");
		String branchStr = params.get("branchId");
		// branchId is parsed before any other check, so a missing or non-numeric value fails the
		// constructor first.
		int branchId = Integer.valueOf(branchStr);
		// An apostrophe in any of the three text parameters blanks all three. The empty strings
		// then make the date parse below throw ParseException out of the constructor, so no query
		// runs.
		if (empUserId.contains("'") || startDt.contains("'") || endDt.contains("'")) {
			empUserId = "";
			startDt = "";
			endDt = "";
		}

		// Dates must be day-month-year separated by dashes, with two digits each for day and month
		// and four for year; the bulk deposit bean uses slashes instead.
		SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
		startDate = f.parse(startDt);
		endDate = f.parse(endDt);

		list = obj.viewAttendanceByEmpUserId(empUserId, startDate, endDate, branchId);

		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();

		// An empty result still produces {"track":[]}, with no error field.
		if (list.size() > 0) {
			for (EmpInfo uu : list) {
				JSONObject obj = new JSONObject();
				obj.put("sno", uu.getSno());
				obj.put("strAttendanceDate", uu.getStrAttendanceDate());
				obj.put("loginTime", uu.getLoginTime());
				obj.put("logoutTime", uu.getLogoutTime());
				obj.put("workingHours", uu.getWorkingHours());
				obj.put("status", uu.getStatus());
				obj.put("loginDeviceName", uu.getLoginDeviceName());
				obj.put("logoutDeviceName", uu.getLogoutDeviceName());
				obj.put("latitudeLogin", uu.getLatitudeLogin());
				obj.put("longitudeLogin", uu.getLongitudeLogin());
				obj.put("latitudeLogout", uu.getLatitudeLogout());
				obj.put("longitudeLogout", uu.getLongitudeLogout());

				arr.add(obj);

			}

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
