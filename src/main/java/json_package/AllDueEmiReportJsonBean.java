/*
 * Builds the due-EMI report for a branch, category and employee code and returns it as JSON. The
 * constructor validates the parameters, answering with an error object and returning early on any
 * bad value. It then normalizes them, queries allDueEMI, drops entries dated today, sorts the rest
 * and numbers them. Every path leaves a JSON string in json, which renderJson writes out.
 * Frequency is fixed at "all" and is never read from the request.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import elralia.DataBaseReportMethods;

@ManagedBean(name = "dueEmiReportJson")
@ViewScoped
public class AllDueEmiReportJsonBean implements Serializable {
	String json;
	DataBaseReportMethods db = new DataBaseReportMethods();

	public AllDueEmiReportJsonBean() {
		try {
			FacesContext facesContext = FacesContext.getCurrentInstance();
			ExternalContext externalContext = facesContext.getExternalContext();
			Map<String, String> params = externalContext.getRequestParameterMap();

			String branchStr = params.get("branchId");
			String category = params.get("category");
			String empCode = params.get("empCode");
			String frequency = "all";

			// All three parameters are required. A blank or whitespace-only value returns before
			// any connection is opened, so there is nothing to close.
			if (branchStr == null || branchStr.trim().isEmpty()
					|| category == null || category.trim().isEmpty()
					|| empCode == null || empCode.trim().isEmpty()) {
				json = "{\"status\":\"error\",\"message\":\"branchId, category and empCode are required\"}";
				return;
			}

			// "all" selects every branch
			int branchId;
			if ("all".equalsIgnoreCase(branchStr.trim())) {
				branchId = -1;
			} else {
				try {
					branchId = Integer.parseInt(branchStr.trim());
					// Numeric -1 is accepted and ends up the same as the word all. 0 and anything
					// below -1 are rejected, so "7" passes as 7 while "-3" is refused.
					if (branchId == 0 || branchId < -1) {
						json = "{\"status\":\"error\",\"message\":\"Invalid branchId\"}";
						return;
					}
				} catch (NumberFormatException e) {
					json = "{\"status\":\"error\",\"message\":\"branchId must be numeric or all\"}";
					return;
				}
			}

			// Matching is case-insensitive. "loan" passes through in its original case, while any
			// case of "RD" is replaced by "rd/fd" below.
			if (!(category.equalsIgnoreCase("Loan") || category.equalsIgnoreCase("RD"))) {
				json = "{\"status\":\"error\",\"message\":\"category must be Loan or RD\"}";
				return;
			}

			if ("RD".equalsIgnoreCase(category)) {
				category = "rd/fd";
			}

			// Only the word all, in any case or with padding, is normalized; for example, " ALL "
			// becomes "all". Other codes keep their original whitespace.
			if ("all".equalsIgnoreCase(empCode.trim())) {
				empCode = "all";
			}

			Connection conn = DataBaseConnection.JAVAConnection();
			try {
				System.out.println("branchId = " + branchId);
				System.out.println("category = " + category);
				System.out.println("empCode = " + empCode);

				// today's entries are left out of the due list
				ArrayList<UserInfo> templist = db.allDueEMI(branchId, category, frequency, empCode, conn);
				ArrayList<UserInfo> list = new ArrayList<>();
				for (int i = 0; i < templist.size(); i++) {
					// The comparison is against today's date formatted as dd/MM/yyyy, recomputed
					// on each pass. An entry is excluded only if its entryDateStr uses that same
					// pattern.
					if (!templist.get(i).getEntryDateStr().equalsIgnoreCase(new SimpleDateFormat("dd/MM/yyyy").format(new Date()))) {
						list.add(templist.get(i));
					}
				}
				// The order comes from UserInfo's natural ordering, and the sno values assigned
				// below follow this sorted order starting at 1.
				Collections.sort(list);

				System.out.println("Due EMI list size = " + list.size());

				JSONArray arr = new JSONArray();
				int sno = 1;

				for (UserInfo item : list) {
					JSONObject row = new JSONObject();
					row.put("sno", sno++);
					row.put("shareHolderNo", item.getShareHolderNo());
					row.put("first_applicantName", item.getFirst_applicantName());
					row.put("contactNo", item.getContactNo());
					// The "type" key carries the cheque/DD number value.
					row.put("type", item.getChq_ddNo());
					row.put("loanNo", item.getLoanNo());
					row.put("dsaName", item.getDsaName());
					row.put("centerName", item.getCenterName());
					row.put("entryDateStr", item.getEntryDateStr());
					row.put("amount", item.getAmount());
					arr.add(row);
				}

				JSONObject response = new JSONObject();
				response.put("status", "success");
				response.put("count", arr.size());
				response.put("dueEmiReport", arr);

				json = response.toJSONString();
			} finally {
				// If close throws, the outer catch replaces an already built success response with
				// the error object.
				conn.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			JSONObject response = new JSONObject();
			response.put("status", "error");
			response.put("message", "Unable to fetch due EMI report");
			json = response.toJSONString();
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
