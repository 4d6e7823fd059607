/*
 * Produces a JSON list of active loans of one loan type, filtered by branch, dsacode and frequency
 * taken from request parameters. The constructor fills in defaults, queries
 * DataBaseMethodTaheer.activeLoanListByLoanType on a new connection, maps each LoanInfo to an
 * object and stores the serialized text in json. renderJson writes that text as the raw response.
 * The status field is "success" or "error".
 */
package jsonPackage;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.LoanInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "myNidhiActiveLoanList")
@ViewScoped
public class MyNidhiActiveLoanListByLoanTypeJson {
	private String json;
	/**
	 * Created with each bean instance and used only by the constructor.
	 */
	DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

	public MyNidhiActiveLoanListByLoanTypeJson() {
		JSONObject mainobj = new JSONObject();
		JSONArray mainArray = new JSONArray();

		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

		String branchId = params.get("branchId");
		String dsacode = params.get("dsacode");
		String loanType = params.get("loanType");
		String frequency = params.get("frequency");

		// Blank or missing filters fall back to branchId "-1" and to "all" for dsacode and
		// frequency. The query method decides what these values select.
		if (branchId == null || branchId.trim().isEmpty()) {
			branchId = "-1";
		}
		if (dsacode == null || dsacode.trim().isEmpty()) {
			dsacode = "all";
		}
		if (frequency == null || frequency.trim().isEmpty()) {
			frequency = "all";
		}

		Connection conn = null;
		try {
			// loanType has no default. When it is missing, the catch returns status error with
			// message "Invalid loanType"; a blank loanType is still passed on.
			if (loanType == null) {
				throw new IllegalArgumentException("Invalid loanType");
			}
			conn = DataBaseConnection.JAVAConnection();
			if(conn == null) {
				throw new Exception("Database connection failed");
			} else{
				
			// Integer.parseInt throws for a non-numeric branchId such as "abc", and the catch then
			// reports that exception's message.
			ArrayList<LoanInfo> list = dbmt.activeLoanListByLoanType(Integer.parseInt(branchId), loanType, conn,
					frequency, dsacode);
			// Dereferences list, so a null result raises an exception with no message and ends in
			// the catch, whose fallback is "Unable to fetch active loans".
			System.out.println(list.size());
			for (LoanInfo info : list) {
				JSONObject obj = new JSONObject();
				obj.put("loanNo", info.getLoanNo());
				obj.put("shareHolderNo", info.getShareHolderNo());
				obj.put("applicantName", info.getApplicantName());
				obj.put("fatherHusbandName", info.getFatherHusbandName());
				obj.put("contactNo", info.getContactNo());
				obj.put("id", info.getId());
				obj.put("loanAmount", info.getLoanAmount());
				obj.put("interestAmount", info.getInterestAmount());
				// Sent as toString text or as JSON null; strApprovalDate is passed through beside
				// it unchanged.
				obj.put("approvalDate", info.getApprovalDate() == null ? null : info.getApprovalDate().toString());
				obj.put("strApprovalDate", info.getStrApprovalDate());
				mainArray.add(obj);
			}
			mainobj.put("status", "success");
			mainobj.put("loanList", mainArray);
			// Always equals the number of loanList entries.
			mainobj.put("count", mainArray.size());
		}
		} catch (Exception e) {
			e.printStackTrace();
			mainobj.put("status", "error");
			mainobj.put("message", e.getMessage() == null ? "Unable to fetch active loans" : e.getMessage());
		} finally {
			// Closes the connection on every path that opened one; a failure to close is only
			// printed.
			if (conn != null) {
				try {
					conn.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Runs after the finally block, so json is set on both the success and the error paths.
		this.json = mainobj.toJSONString();
	}

	/**
	 * Writes json unchanged and marks the response complete, so JSF skips rendering the view.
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
