/*
 * Adds a branch center from request parameters and answers with one status message as JSON. The
 * constructor does all the work when the view-scoped bean is built: it reads the parameters, runs
 * a duplicate check, then runs an insert, and stores the serialized result in json. renderJson
 * later writes that string as the response. One connection is opened per construction and is
 * closed in the finally block whatever the outcome.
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

@ManagedBean(name = "addCenterJson")
@ViewScoped
public class AddCenterJson implements Serializable {

	String json;

	public AddCenterJson() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext extContext = facesContext.getExternalContext();
		Map<String, String> params = extContext.getRequestParameterMap();
	
		String branchId = params.get("branchId");
		String centerName = params.get("centerName");
		String centerCode = params.get("centerCode");
		String descriptoin = params.get("descriptoin");
		String dsaCode = params.get("dsaCode");
		String centerTime = params.get("centerTime");
		String centerLeaderName = params.get("centerLeaderName");
		
		
		// If any one of the six text fields holds an apostrophe, all six are blanked together. For
		// example, centerName "O'Neil" ends in the empty-name message below, unless the duplicate
		// check reports a match for the blank name and code.
		if (centerName.contains("'") || centerCode.contains("'") || descriptoin.contains("'") || dsaCode.contains("'") || centerTime.contains("'")
				|| centerLeaderName.contains("'")) {
			centerName = "";
			centerCode = "";
			descriptoin = "";
			dsaCode = "";
			centerTime = "";
			centerLeaderName = "";
		}

		Connection conn = DataBaseConnection.JAVAConnection();
		try {
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		JSONObject obj = new JSONObject();
		String status = "";
		// The duplicate check runs before the empty-name test, so blanked values still reach
		// centerDuplicacy.
		boolean duplicate = new DataBaseMethodsDuplicate().centerDuplicacy(centerName, centerCode, conn);
		if (duplicate) {
			status = "Duplicate Center Found... Please Change Either Name Or Code";
		} else if (centerName.equalsIgnoreCase("")) {
			status = "Please Enter Valid Center Name... ";
		} else {

			// branchId is parsed only here, so a non-numeric value throws NumberFormatException
			// out of the constructor after the finally block closes the connection. Only a return
			// of exactly 1 counts as success.
			int i = new DataBaseMethods().addCenter(Integer.parseInt(branchId), centerName, centerCode, descriptoin, dsaCode, centerLeaderName,
					centerTime, conn);
			if (i == 1) {
				status = "Center Add Successfully";
			} else {
				status = "Something went wrong.";
			}

		}

		// The output shape is {"track":[{"st":status}]}, with always exactly one element.
		obj.put("st", status);
		arr.add(obj);
		mainobj.put("track", arr);

		json = mainobj.toJSONString();
		} finally {
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public void renderJson() throws IOException {

		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		externalContext.setResponseContentType("application/json");
		externalContext.setResponseCharacterEncoding("UTF-8");
		externalContext.getResponseOutputWriter().write(this.json);
		// responseComplete stops JSF from rendering the page after the raw JSON has been written.
		facesContext.responseComplete();

	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

}
