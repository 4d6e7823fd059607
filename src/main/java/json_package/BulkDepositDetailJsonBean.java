/*
 * Lists deposit accounts for a bulk collection screen as JSON for a given branch and pay date. The
 * constructor reads the request parameters, parses sDate, calls allDDList and copies selected
 * LoanInfo fields into rows under "track". renderJson writes the stored string. Whenever no query
 * runs, or the date fails to parse, the response is an empty track array rather than an error.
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
import main_package.LoanInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "bulkDepositDetailJson")
@ViewScoped
public class BulkDepositDetailJsonBean implements Serializable {

	String json;
	Date payDate;
	/**
	 * This is parsed from branchId before anything else, so a missing or non-numeric value makes
	 * the constructor throw.
	 */
	int branchId;

	public BulkDepositDetailJsonBean() {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext extContext = facesContext.getExternalContext();
		Map<String, String> params = extContext.getRequestParameterMap();
		String branchStr = params.get("branchId");
		branchId = Integer.valueOf(branchStr);
		String sDate = params.get("sDate");
		String searchBase = params.get("searchBase");
		String searchType = params.get("searchType");
		String dsaCode = params.get("dsaCode");
		// sDate and dsaCode may be absent, hence their null guards. searchBase and searchType must
		// be present, since they are read without guards.
		if (searchBase.contains("'") || (sDate != null && sDate.contains("'")) || searchType.contains("'")
				|| (dsaCode != null && dsaCode.contains("'"))) {
			// Only searchBase and sDate are cleared. The empty sDate then skips the query below,
			// so the result is {"track":[]}.
			searchBase = "";
			sDate = "";
		}

		ArrayList<LoanInfo> allDDList = null;
		DataBaseMethods dbm = new DataBaseMethods();

		// The pay date uses slashes in dd/MM/yyyy order.
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		if (sDate != null && !sDate.equals("")) {
			try {
				payDate = formatter.parse(sDate);
				// The fourth argument is always the fixed "-1" here. payDate keeps the parsed date
				// in the bean.
				allDDList = dbm.allDDList(dsaCode, searchType, payDate, "-1", searchBase, branchId);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		Connection conn = DataBaseConnection.JAVAConnection();
		if (allDDList != null && allDDList.size() > 0) {
			for (LoanInfo uu : allDDList) {
				JSONObject obj = new JSONObject();
				obj.put("sno", uu.getSno());
				obj.put("shareHolderNo", uu.getShareHolderNo());
				// depositNo is filled from the user id, and name from the applicant name.
				obj.put("depositNo", uu.getUserId());
				obj.put("name", uu.getApplicantName());
				obj.put("totalAmount", uu.getTotalAmountToBePaid());
				obj.put("totalPaid", uu.getAmountPaid());
				obj.put("totalLeft", uu.getAmountLeftPaid());
				obj.put("tillLeft", uu.getTillLeft());
				obj.put("installAmount", uu.getInstallAmount());
				obj.put("address",  uu.getAddress());
				obj.put("fatherHusbandName", uu.getFatherHusbandName());
				obj.put("contactNo", uu.getContactNo());
				arr.add(obj);
			}

		}
		mainobj.put("track", arr);

		this.json = mainobj.toJSONString();
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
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
