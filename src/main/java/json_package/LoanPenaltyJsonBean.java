/*
 * Lists the penalty payments recorded for a loan number as
 * {"track":[{"sno","paidDate","paidAmount"}]}. The constructor fetches the payments first, then
 * empties the list for non-admin users when the company name matches a fixed value. The connection
 * is used only for that user-type check.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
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

@ManagedBean(name = "loanPenaltyJson")
@ViewScoped
public class LoanPenaltyJsonBean implements Serializable {

	String json;

	public LoanPenaltyJsonBean() {

		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap();

		String userid = params.get("userid");
		String loanNo = params.get("loanNo");
		
		// A quote in either parameter blanks both, so the report lookup runs with an empty loan
		// number. Missing parameters throw here.
		if(userid.contains("'") || loanNo.contains("'"))
		{
			userid = "";
			loanNo = "";
		}

		DataBaseMethods dbm = new DataBaseMethods();
		Connection conn = DataBaseConnection.JAVAConnection();

		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();

		// The penalty report opens its own data access. The connection below serves only the admin
		// check.
		list = new DataBaseReportMethods().paidPenaltyListByLoanNo(loanNo);

		try {
			// For one specific company name, only users of type "admin" may see penalty payments.
			// Anyone else gets an empty track array. The finally block closes the connection even
			// if this check throws.
			if (dbm.companyName().equalsIgnoreCase("EXAMPLE LENDERS")
					&& !dbm.userTypeByUserId(userid,conn).equalsIgnoreCase("admin")) {
				list = new ArrayList<LoanInfo>();
			}
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		

		///////////Set JSON/////////////////////
		JSONObject mainobj=new JSONObject();
		JSONArray arr = new JSONArray();
		 
		if(list.size()>0)
		{
			for(LoanInfo uu:list)
			{
				 JSONObject obj = new JSONObject();
				 obj.put("sno", uu.getSno());
				 // The report puts the payment date in the request-date field and the paid amount
				 // in the loan-amount field of LoanInfo, so those getters are read here.
				 obj.put("paidDate", uu.getStrRequestDate());
				 obj.put("paidAmount", uu.getLoanAmount());
				 arr.add(obj);
			}
		}
		
		mainobj.put("track", arr);
		
		json = mainobj.toJSONString();
		
		
	}
	
	/**
	 * Writes the stored JSON as UTF-8 application/json and completes the response so no page is
	 * rendered.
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
