/*
 * Builds a JSON summary of one loan for an app client. It looks up the loan by number and type,
 * then counts overdue unpaid installments. On request it adds the unpaid penalty. It also attaches
 * the member's contact details and any connected RD accounts. Everything runs in the constructor
 * on one connection, which is closed after the JSON string is stored. renderJson only writes that
 * stored string out.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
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
import main_package.DataBaseMethodsHemant;
import main_package.LoanInfo;
import main_package.RdDetails;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "loanNoDetailJson")
@ViewScoped
public class LoanNoDetailJsonBean implements Serializable {
 
	String json;
	/**
	 * Counters filled by the installment loop and reported as currentDueEmi and currentDueAmount.
	 */
	int currentDueEmi = 0;
	double currentDueAmount = 0;
	/**
	 * Unpaid penalty. It is reported as 0 unless penaltyStatus is "yes".
	 */
	double penaltyDue;

	public LoanNoDetailJsonBean() {

		Connection conn = DataBaseConnection.JAVAConnection();

		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap();

		String loanType = params.get("loanType");
		String loanNo = params.get("loanNoWithName");
		String penaltyStatus = params.get("penaltyStatus");

		DataBaseMethods dbm = new DataBaseMethods();
		LoanInfo loan_info = new LoanInfo();

		if (loanNo != null && !loanNo.equals("")) {
			
			// The parameter may arrive as number plus suffix. For example, "123/Name" keeps only
			// "123" for every lookup below.
			if(loanNo.contains("/"))
			{
				loanNo = loanNo.substring(0,loanNo.indexOf("/"));
			}
			
			penaltyDue = 0;
			loan_info = new DataBaseMethods().loanInfoByLoanNoLoanType(loanNo, loanType, conn);
			
			if(penaltyStatus!=null && penaltyStatus.equalsIgnoreCase("yes"))
	        {
	        	double penaltyAmount = dbm.calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty", loanType, conn);
	        	double penaltyPaid = dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
	        	
	        	// Due penalty is charged minus paid, rounded to two decimals. For example, 500.456
	        	// - 200 gives 300.46.
	        	penaltyDue = penaltyAmount-penaltyPaid;
	        	penaltyDue = Double.parseDouble((new DecimalFormat("##.##")).format(penaltyDue));
	        }

			ArrayList<LoanInfo> loanEMIList = dbm.loanInstallment(loanType, loanNo, conn);

			currentDueEmi=0;
			currentDueAmount=0;
			
			// Each unpaid installment is classed against the current time. It is "due" if its date
			// is strictly before now, otherwise "upcoming". Paid ones are marked "paid" whatever
			// their date.
			for (int l = 0; l < loanEMIList.size(); l++) {

				Date dt = new Date();

				if (loanEMIList.get(l).getStatus().equals("Paid")) {

					loanEMIList.get(l).setColorStatus("paid");

				} else if (loanEMIList.get(l).getInstallDate().before(dt)) {

					loanEMIList.get(l).setColorStatus("due");

					// Always true right after setColorStatus("due"). Only overdue unpaid
					// installments reach the counters.
					if (loanEMIList.get(l).getColorStatus().equalsIgnoreCase("due")) {
						currentDueEmi++;
						currentDueAmount += loanEMIList.get(l).getDueAmount();
					}

				} else {
					loanEMIList.get(l).setColorStatus("upcoming");
				}
			}
		}
		
		
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		
		JSONObject mainobj=new JSONObject();
		JSONArray arr = new JSONArray();
		 
 

		if(loan_info!=null)
		{
			JSONObject obj = new JSONObject();
			// Contact, address and coordinates come from the member record, not from the loan.
			UserInfo uu = dbm.memberBasicDetail(loan_info.getShareHolderNo(), conn);
			obj.put("shareHolderNo", loan_info.getShareHolderNo());
			obj.put("applicantName", loan_info.getApplicantName());
			obj.put("contactNo", uu.getContactNo());
			obj.put("address", uu.getAddress());
			obj.put("latitude", uu.getLatitude());
			obj.put("longitude", uu.getLongitude());
			
			
			// Group loans report their sub-loan number under "loanNo". Other types report the main
			// loan number.
			if(loan_info.getLoanType().equalsIgnoreCase("Group Loan")||loan_info.getLoanType().equalsIgnoreCase("grouploan"))
			{
				obj.put("loanNo", loan_info.getSubLoanNo());
			}
			else
			{
				obj.put("loanNo", loan_info.getLoanNo());
			}
			
			obj.put("loanAmount", loan_info.getLoanAmount());
			obj.put("loanInterest", loan_info.getLoanInterest());
			// The EMI and saving amount are cast to int, which drops any fraction. For example,
			// 1234.99 is reported as 1234.
			obj.put("loanEMI", (int)loan_info.getInstallAmount());
			obj.put("terms", loan_info.getLoanTerm());
			obj.put("frequency", loan_info.getFrequency());
			obj.put("filecharge", loan_info.getFileCharge());
			obj.put("savingAmount", (int)loan_info.getExtraAmt());
			obj.put("requestDate", loan_info.getStrRequestDate());
			obj.put("approveDate", loan_info.getStrApprovalDate());
			obj.put("currentDueEmi", currentDueEmi);
			obj.put("currentDueAmount", currentDueAmount);
		 
		 
			
			obj.put("duePenalty", penaltyDue);
			
			// RD details
			ArrayList<RdDetails> rdList = fetchAllRdDetailsByShareHolderNo(loan_info.getShareHolderNo());
			// isRdConnected is true exactly when at least one RD record was found for the
			// shareholder.
			obj.put("isRdConnected", !rdList.isEmpty());

			JSONArray rdArray = new JSONArray();
			for (RdDetails rd : rdList) {
				JSONObject rdObj = new JSONObject();
				rdObj.put("rdNumber", rd.getRdNumber());
				rdObj.put("schemeType", rd.getSchemeType());
				rdObj.put("terms", rd.getTerms());
				rdObj.put("installmentAmount", rd.getInstallmentAmount());
				rdObj.put("interestRate", rd.getInterestRate());
				rdObj.put("maturityValue", rd.getMaturityValue());
				rdObj.put("maturityDate", rd.getMaturityDate());
				rdObj.put("frequency", rd.getFrequency());
				rdArray.add(rdObj);
			}
			obj.put("rdDetails", rdArray);
			 
			arr.add(obj);
		
		}
		
		
		mainobj.put("track", arr);
		
		// The result is {"track":[…]}, with one loan object, or an empty array when loan_info is
		// null.
		json = mainobj.toJSONString();
		
		try {
			if (conn != null) {
				conn.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Delegates to another DataBaseMethods class that opens its own access, not the constructor's
	 * connection.
	 */
	public ArrayList<RdDetails> fetchAllRdDetailsByShareHolderNo(String shareholderNo) {
		DataBaseMethodsHemant dbn = new DataBaseMethodsHemant();
		ArrayList<RdDetails> rdDetails = dbn.fetchAllRdDetailsByShareHolderNo(shareholderNo);
		return rdDetails;
	}
	
	/**
	 * Sends the stored JSON as UTF-8 application/json and ends the response, so no JSF page
	 * follows.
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
