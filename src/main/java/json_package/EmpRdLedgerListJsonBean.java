/*
 * Returns the installment history of one RD account as JSON, selected by the rdNo request
 * parameter. The constructor fetches installments with showInstallment and closes the connection
 * in a finally block. It then maps each installment to its serial number, date and paid amount in
 * the "track" array stored in json. renderJson writes that string as the response.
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
import main_package.InstallmentInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="empRdLedgerListJson")
@ViewScoped
public class EmpRdLedgerListJsonBean implements Serializable{

	String json;
	
	public EmpRdLedgerListJsonBean() {
		
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String rdNo = params.get("rdNo");
		// A number containing a single quote is replaced by an empty string before the lookup.
		if (rdNo.contains("'")) {
			rdNo = "";
		}
		Connection conn = DataBaseConnection.JAVAConnection();
		ArrayList<InstallmentInfo> list = new ArrayList<InstallmentInfo>();
		// The query sits in try/finally, so the connection is closed whether or not
		// showInstallment throws. The JSON is built only afterwards, from the in-memory list.
		try {
			list = new DataBaseMethods().showInstallment(rdNo, conn);
		} finally {
			if (conn != null) {
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		if(list.size()>0){
		for (InstallmentInfo uu : list) {
			JSONObject obj=new JSONObject();
			obj.put("sno", uu.getSno());
			// paidDate is taken from the installment's ins_date value.
			obj.put("paidDate", uu.getIns_date());
			obj.put("paidAmount", uu.getPaidAmount());
			arr.add(obj);
		}
		}
		mainobj.put("track", arr);
		json = mainobj.toJSONString();
	
	}
	/**
	 * Writes the installment JSON stored by the constructor as the whole response and calls
	 * responseComplete so no page follows it.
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
