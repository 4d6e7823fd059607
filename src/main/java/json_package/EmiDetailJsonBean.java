/*
 * Builds a JSON summary of every loan held by the member named in the request's userid parameter,
 * and does it once, when the bean is constructed. For each loan the constructor fetches the
 * penalty still owed and the installments already overdue. It puts all loans in a single "track"
 * array and stores the serialized result in json. renderJson must run later in the same request;
 * it writes that stored string as the whole response. The shared connection field is opened when
 * the bean is instantiated and closed in the constructor's finally block, so it is not usable
 * afterwards.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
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

import other_package.DataBaseMethodsOther;

@ManagedBean(name = "emiDetailJson")
@ViewScoped
public class EmiDetailJsonBean implements Serializable {
	
	String json;
	/**
	 * Opened as the bean is created and shared by every query in the constructor; the finally
	 * block closes it, so any later use would meet a closed connection.
	 */
	Connection conn = DataBaseConnection.JAVAConnection();
	
	public EmiDetailJsonBean() {
		try {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String shareId = params.get("userid");
		// A value containing a single quote is blanked, so the loan lookup runs with an empty id
		// instead.
		if (shareId.contains("'")) {
			shareId = "";
		}
		DataBaseMethods dbm = new DataBaseMethods();
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		list = new DataBaseMethodsOther().allLoanList(shareId);
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		if(list.size()>0){
		for (LoanInfo uu : list) {
			JSONObject obj = new JSONObject();
			double penaltyAmount = 0, penaltyPaid = 0;
			ArrayList<LoanInfo> loanEMIList;
			// Group loans are recognised by either spelling of the type label and are keyed by
			// sub-loan number. Every other type is keyed by loan number and queried as a personal
			// loan. The chosen number is also what the client receives as loanNo.
			if (uu.getLoanType().equalsIgnoreCase("Group Loan") || uu.getLoanType().equalsIgnoreCase("grouploan")) {
				obj.put("loanNo", uu.getSubLoanNo());
				penaltyAmount = dbm.calculatePenaltyAndChequeBounceCharges(uu.getSubLoanNo(), "Penalty", "grouploan",
						conn);
				penaltyPaid = dbm.totalPaidPenaltyAndChequeBounceCharges(uu.getSubLoanNo(), "Penalty", conn);
				loanEMIList = dbm.loanInstallment("grouploan", uu.getSubLoanNo(), conn);
			} else {
				obj.put("loanNo", uu.getLoanNo());
				penaltyAmount = dbm.calculatePenaltyAndChequeBounceCharges(uu.getLoanNo(), "Penalty", "personalloan",
						conn);
				penaltyPaid = dbm.totalPaidPenaltyAndChequeBounceCharges(uu.getLoanNo(), "Penalty", conn);
				loanEMIList = dbm.loanInstallment("personalloan", uu.getLoanNo(), conn);
			}
			// Outstanding penalty is total charged minus total paid, rounded by DecimalFormat to
			// at most two decimals; e.g. 150.456 charged and 50 paid give 100.456, sent as 100.46.
			double penaltyDue = penaltyAmount - penaltyPaid;
			penaltyDue = Double.parseDouble(new DecimalFormat("##.##").format(penaltyDue));
			int currentDueEmi = 0;
			double currentDueAmount = 0;
			// Each installment is classed by status and date: Paid ones are "paid", unpaid ones
			// dated before now are "due", and later ones are "upcoming". Only due ones add to the
			// counters; e.g. two overdue installments with due amounts 500 and 300 give
			// currentDueEmi 2 and currentDueAmount 800.
			for (int l = 0; l < loanEMIList.size(); l++) {
				Date dt = new Date();
				if (loanEMIList.get(l).getStatus().equals("Paid")) {
					loanEMIList.get(l).setColorStatus("paid");
				} else if (loanEMIList.get(l).getInstallDate().before(dt)) {
					loanEMIList.get(l).setColorStatus("due");
					if (loanEMIList.get(l).getColorStatus().equalsIgnoreCase("due")) {
						currentDueEmi++;
						currentDueAmount += loanEMIList.get(l).getDueAmount();
					}
				} else {
					loanEMIList.get(l).setColorStatus("upcoming");
				}
			}
			obj.put("sno", uu.getSno());
			obj.put("requestDate", uu.getStrRequestDate());
			// loanType is sent as the value mapped from the stored label, not the raw label.
			obj.put("loanType", dbm.loanValueByLoanLabel(uu.getLoanType()));
			obj.put("loanAmount", uu.getLoanAmount());
			obj.put("loanInterest", uu.getLoanInterest());
			obj.put("loanTerms", uu.getLoanTerm());
			obj.put("loanEmi", uu.getInstallAmount());
			obj.put("tableName", uu.getTableName());
			obj.put("duePenalty", penaltyDue);
			obj.put("currentDueEmi", currentDueEmi);
			obj.put("currentDueAmount", currentDueAmount);
			arr.add(obj);
		}
		}
		// An empty loan list still yields {"track":[]}.
		mainobj.put("track", arr);
		json = mainobj.toJSONString();
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	
	}
	/**
	 * Sends the JSON built by the constructor as the complete response body, then calls
	 * responseComplete so JSF renders no page after it.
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
