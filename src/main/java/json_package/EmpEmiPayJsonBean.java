/*
 * Returns, as JSON, the EMI payment entries that empEmiPayListByApp lists for one branch and date,
 * filtered by the user, search type and entry status given in the request. The constructor parses
 * the dd/MM/yyyy date and runs the report query. It then applies a same-day restriction for
 * certain companies, closes the connection, and serializes each entry into the "track" array
 * stored in json. renderJson then writes that string out. Parameter parsing happens outside any
 * try block, so a malformed branchId or date throws out of the constructor.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import elralia.DataBaseReportMethods;

@ManagedBean(name = "empEmiPayJson")
@ViewScoped
public class EmpEmiPayJsonBean implements Serializable {

	String json;
	/**
	 * Holds the parsed request date; the constructor replaces its initial current-time value.
	 */
	Date searchDate = new Date();

	public EmpEmiPayJsonBean() throws ParseException {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Connection conn = DataBaseConnection.JAVAConnection();
		DataBaseMethods db = new DataBaseMethods();
		String dateStr = params.get("date");
		String userid = params.get("userid");
		String searchType = params.get("searchType");
		String entryStatus = params.get("entryStatus");
		String branchStr = params.get("branchId");
		// branchId must be an integer string; Integer.valueOf throws NumberFormatException
		// otherwise.
		int branchId = Integer.valueOf(branchStr);
		// If any of the four text parameters contains a single quote, all four are blanked
		// together; an empty date then makes the parse below throw ParseException.
		if (userid.contains("'") || dateStr.contains("'") || searchType.contains("'") || entryStatus.contains("'")) {
			userid = "";
			dateStr = "";
			searchType = "";
			entryStatus = "";
		}
		// The request date must be day/month/four-digit-year separated by slashes.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		searchDate = formatter.parse(dateStr);
		list = new DataBaseReportMethods().empEmiPayListByApp(branchId, searchDate, userid, conn, searchType, entryStatus);
		// Employees of these companies may only see the current day's entries
		if (db.companyName().equalsIgnoreCase("ROYAL MICROFINANCE")||db.companyName().equalsIgnoreCase("SHRI G FINANCE SERVICES")) {
			// The restriction applies only when the user's type is employee. The request date
			// string is compared as text with today formatted the same way, and any other day
			// empties the list. A date written without leading zeros also fails this match, even
			// if it parses to today.
			if(db.userTypeByUserId(userid, conn).equalsIgnoreCase("employee")){
			String toDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
			if(!toDate.equals(dateStr)){
				list=new ArrayList<UserInfo>();
			}
			}
		}
		
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		if (list.size() > 0) {
			for (UserInfo uu : list) {
				JSONObject obj = new JSONObject();
				obj.put("sno", uu.getSno());
				obj.put("empName", uu.getName());
				obj.put("loanType", uu.getType());
				obj.put("loanNo", uu.getLoanNo());
				obj.put("applicantName", uu.getFirst_applicantName());
				obj.put("address", uu.getAddress());
				obj.put("strOfficeDate", uu.getStrOffcDate());
				obj.put("amount", uu.getAmount());
				obj.put("status", uu.getStatus());
				arr.add(obj);
			}
		}
		// An empty or cleared list still yields {"track":[]}.
		mainobj.put("track", arr);
		json = mainobj.toJSONString();

	}

	/**
	 * Writes the payment-list JSON stored by the constructor as the whole response and stops
	 * further JSF rendering.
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
