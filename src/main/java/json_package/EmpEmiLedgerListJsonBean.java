/*
 * Produces the installment ledger of one loan as JSON, using the loanType and loanNo request
 * parameters. The constructor fetches the installment rows over a short-lived connection and
 * closes it. It then maps each row into a "track" array held in json, and renderJson later writes
 * that string as the whole response. Paid amounts are reported as zero when the configured company
 * name matches one specific name.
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

@ManagedBean(name="empEmiLedgerListJson")
@ViewScoped
public class EmpEmiLedgerListJsonBean implements Serializable{
	
	private static final long serialVersionUID=1L;
	String json;
	
	
	DataBaseMethods db=new DataBaseMethods();
	
	
	public EmpEmiLedgerListJsonBean() {
		
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String loanType = params.get("loanType");
		String loanNo = params.get("loanNo");
		// If either parameter contains a single quote, both are blanked; the empty loan number
		// then skips the lookup below and the result is an empty track.
		if (loanType.contains("'")||(loanNo != null && loanNo.contains("'"))) {
			loanType = "";
			loanNo = "";
		}
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		Connection conn = DataBaseConnection.JAVAConnection();
		// With no loan number the list stays empty and no installment query is made.
		if (loanNo != null && !loanNo.equals("")) {
			list = new DataBaseMethods().loanInstallment(loanType, loanNo, conn);
			
	}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// chkPaid decides whether each row carries its stored paid amount or a literal 0; it is
		// false only for the one company name tested below.
		boolean chkPaid=true;
		if(db.companyName().equalsIgnoreCase("ROYAL MICROFINANCE")){
			chkPaid=false;
		}
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		if(list.size()>0){
		for (LoanInfo uu : list) {
			JSONObject obj=new JSONObject();
			obj.put("sno", uu.getSno());
			obj.put("emiAmount", uu.getInstallAmount());
			obj.put("interest", uu.getInterestAmount());
			obj.put("principal", uu.getPrincipalAmount());
			if(chkPaid){
				obj.put("paidAmount", uu.getPaidAmount());	
			}else{
				obj.put("paidAmount", 0);	
			}
			obj.put("dueAmount", uu.getDueAmount());
			obj.put("status", uu.getStatus());
			obj.put("emiDate", uu.getStrInstlmntDate());
			arr.add(obj);
		}
		}
		mainobj.put("track", arr);
		json = mainobj.toJSONString();
	
	}
	/**
	 * Writes the ledger JSON prepared in the constructor as the full response body and ends JSF
	 * processing.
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
