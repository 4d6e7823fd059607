/*
 * Builds a JSON list of today's demand entries for the session's branch that have a recorded
 * payment source, and serves it as the response. The constructor reads branchId from the existing
 * session and fetches the daily demand through DataBaseReportMethods. It then feeds each detail
 * string of every DailyInfo to processDetail, which looks up each account and appends matching
 * rows to one shared array. Any exception in the constructor replaces the result with a status
 * "error" object that carries the message.
 */
package json_package;

import java.io.IOException;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodRaviJ;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import elralia.DailyInfo;
import elralia.DataBaseReportMethods;

@ManagedBean(name = "dailyDemandPaymentJson")
@ViewScoped
public class DailyDemandPaymentJson {

	private String json;

	public DailyDemandPaymentJson() {
		JSONObject mainobj = new JSONObject();
		JSONArray mainArray = new JSONArray();
		try {
			FacesContext facesContext = FacesContext.getCurrentInstance();
			// getSession(false) never creates a session; with no session or no branchId attribute
			// the next line throws, and the catch produces the error JSON.
			HttpSession ss = (HttpSession) facesContext.getExternalContext().getSession(false);

			int branchId = (Integer) ss.getAttribute("branchId");
			// Default filter, replaced by the employee's own code only when both conditions below
			// hold.
			String dsaCode = "all";
			DataBaseReportMethods dbReport = new DataBaseReportMethods();
			DataBaseMethods dbm = new DataBaseMethods();

			String userId = dbm.userId();
			String empDataStatus = dbm.checkSMessageApiDetailFromTable("employee_wise_data", "",
					DataBaseConnection.JAVAConnection());

			// employees only see their own demand when employee-wise data is active
			if (dbm.userType().equals("employee") && empDataStatus.equalsIgnoreCase("active")) {
				dsaCode = dbm.dsaCodeByEmpUserId(userId, DataBaseConnection.JAVAConnection());
			}

			boolean checkDl = false;
			// The demand is always fetched for the current date.
			java.util.Date searchDate = new java.util.Date();
			ArrayList<DailyInfo> list = dbReport.dailyDemandMethod(branchId, searchDate, dsaCode, checkDl);

			// Rows are appended in the order the five getters are called for each entry, so the
			// array keeps that grouping.
			for (DailyInfo dd : list) {
				processDetail(dd.getPlDetail(), mainArray);
				processDetail(dd.getGlDetail(), mainArray);
				processDetail(dd.getSlDetail(), mainArray);
				processDetail(dd.getDdDetail(), mainArray);
				processDetail(dd.getRdDetail(), mainArray);
			}

			mainobj.put("status", "success");
			mainobj.put("paymentList", mainArray);
		} catch (Exception e) {
			e.printStackTrace();
			mainobj.put("status", "error");
			mainobj.put("message", e.getMessage());
		}
		this.json = mainobj.toJSONString();
	}

	// detail is a comma separated list of "loanNo=..." entries
	private void processDetail(String detail, JSONArray mainArray) {
		// Each entry is split at "=" and only the text before it is used as the account number,
		// e.g. "PL12=500, RD7=200" yields lookups for PL12 and RD7.
		try {
			if (detail == null || detail.trim().equals(""))
				return;
			String[] details = detail.split(",");
			for (String item : details) {
				item = item.trim();
				if (item.equals(""))
					continue;

				String[] data = item.split("=");
				if (data.length >= 1) {
					String loanNo = data[0].trim();
					// A new DataBaseMethodRaviJ is created for each entry; entries whose lookup
					// reports source "not found", in any case, are left out.
					JSONObject paymentData = new DataBaseMethodRaviJ().checkLoanPaymentSource(loanNo);

					// String.valueOf turns a missing source into "null", which does not match "not
					// found", so such a row is kept.
					String source = String.valueOf(paymentData.get("source"));
					if (!source.equalsIgnoreCase("not found")) {
						JSONObject obj = new JSONObject();
						obj.put("loanNo", paymentData.get("loanNo"));
						obj.put("amount", paymentData.get("amount"));
						obj.put("userId", paymentData.get("userId"));
						obj.put("source", source);

						mainArray.add(obj);
					}
				}
			}
		} catch (Exception e) {
			// A failure is printed and stops only the remaining entries of this detail string;
			// rows already added stay, and the constructor still reports success.
			e.printStackTrace();
		}
	}

	/**
	 * Sends whatever json holds, the success or the error object, and ends the JSF response.
	 */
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
