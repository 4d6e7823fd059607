/*
 * Builds a JSON list of group-loan accounts for one branch and center when the bean is created,
 * and stores it in json for renderJson. The request parameters choose a pay date and decide
 * whether loans are listed by that date ("Search Date") or by the other query. Each returned
 * LoanInfo is then given its member's deposit number and due deposit amount from a second lookup
 * over one shared connection. It is then mapped field by field into a JSON object under "track".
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

import elralia.DataBaseReportMethods;

@ManagedBean(name="bulkEmiDetailJson")
@ViewScoped
public class BulkEmiDetailJsonBean implements Serializable{

	String json;
	Date payDate;

	public BulkEmiDetailJsonBean() {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

		String sDate = params.get("sDate");
		String searchBase = params.get("searchBase");
		String selectedCenter = params.get("selectedCenter");
		String branchStr = params.get("branchId");
		int branchId = Integer.valueOf(branchStr);

		// discard parameters containing quotes
		if(searchBase.contains("'") || sDate.contains("'") || selectedCenter.contains("'")
				){
			// All three values are blanked together when any one contains a quote. The empty sDate
			// then leaves payDate null, and the empty searchBase sends the lookup to the else
			// branch.
			searchBase="";
			sDate="";
			selectedCenter="";
		}

		DataBaseMethods dbm = new DataBaseMethods();

		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		if(sDate!=null && !sDate.equals("")){
			// A parse failure is only printed, and payDate stays null for both lookups.
			try {payDate=formatter.parse(sDate);} catch (ParseException e) {e.printStackTrace();}
		}

		ArrayList<LoanInfo> loanList = null;

		if(searchBase.equalsIgnoreCase("Search Date")){
			// "-1" and "grouploan" are passed unchanged to both queries; only the method called
			// differs by searchBase.
			loanList = dbm.allOtherLoanList(branchId, "-1", payDate, "grouploan",selectedCenter);
		}else{
			loanList = dbm.allOtherLoanListTillLeftAllLoan(branchId, "-1", payDate, "grouploan",selectedCenter);
		}

		JSONObject mainobj=new JSONObject();
		JSONArray arr=new JSONArray();

		Connection conn = DataBaseConnection.JAVAConnection();

		if(loanList.size()>0){
			for(LoanInfo uu:loanList)
			{
				// The detail string is split on '#'. Field 0 is taken as the deposit number and
				// field 2 as the due amount; for example "R1#x#250.0" gives R1 and 250.0.
				String detail = new DataBaseReportMethods().rdDueAmountForCdsReport(uu.getShareHolderNo(), payDate, conn);

				if(detail.contains("#")){
					String[] arrRd = detail.split("\\#");

					uu.setRdEmiAmtDue(Double.parseDouble(arrRd[2]));
					uu.setRd_fdNo(arrRd[0]);
				}else{
					// A result without '#' means no deposit data, so the number is cleared and the
					// amount set to 0.
					uu.setRd_fdNo("");
					uu.setRdEmiAmtDue(0);
				}
				JSONObject obj=new JSONObject();
				obj.put("sno",uu.getSno());
				obj.put("name",uu.getApplicantName());
				obj.put("fatherHusbandName",uu.getFatherHusbandName());
				obj.put("address", uu.getAddress());
				obj.put("paidAmount", uu.getPaidAmount());
				obj.put("totalPaid", uu.getAmountPaidSaving());
				obj.put("totalLeft", uu.getAmountLeftPaidSaving());
				obj.put("tillLeft", uu.getTillLeft());
				obj.put("tillLeftSaving", uu.getTillLeftSaving());

				obj.put("emiAmount", uu.getInstallAmount());
				obj.put("savingAmount", uu.getExtraAmt());
				obj.put("totalEmi", uu.getTotEmiAmt());

				obj.put("loanAmount",uu.getLoanAmount());
				obj.put("interestAmount", uu.getInterestAmount());
				obj.put("savingTotal", uu.getSavingTotal());
				obj.put("totalAmount", uu.getTotalAmountToBePaidSaving());

				obj.put("memberNo",uu.getShareHolderNo());
				obj.put("loanNo", uu.getUserId());
				obj.put("strLoanCloseDate", uu.getStrLoanCloseDate());
				obj.put("contactNo", uu.getContactNo());

				// A null or blank deposit number is always sent as an empty string, never as null.
				if(!(uu.getRd_fdNo()==null) && !(uu.getRd_fdNo().equalsIgnoreCase(""))){
					obj.put("rdNo", uu.getRd_fdNo());
				}else{
					obj.put("rdNo","");
				}


				obj.put("rdAmount",uu.getRdEmiAmtDue());

				arr.add(obj);
			}
		}

		mainobj.put("track",arr);

		json=mainobj.toJSONString();

		// The connection is closed only after every loan has been enriched, since each lookup
		// reuses it.
		try {conn.close();} catch (SQLException e) {e.printStackTrace();}
	}


	/**
	 * Writes the prepared json with a UTF-8 JSON content type and ends the JSF response.
	 */
	public void renderJson() throws IOException{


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
