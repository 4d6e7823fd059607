/*
 * Lists a shareholder's RD/FD accounts for the app. The constructor fetches every account for
 * userid, and for DD and RD schemes it walks the instalment schedule to count overdue unpaid
 * instalments and add up their amounts. It then writes one JSON object per account under "track"
 * into json, which renderJson sends. One connection serves all instalment lookups and is closed in
 * finally.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.InstallmentInfo;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import other_package.DataBaseMethodsOther;

@ManagedBean(name = "rdDetailJson")
@ViewScoped
public class RdFdDetailJsonBean implements Serializable
{
	String json;
	public RdFdDetailJsonBean()
	{
		Map<String,String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
	    String shareId = params.get("userid");
	    // A userid containing an apostrophe is blanked to "" before the account lookup.
	    if (shareId.contains("'"))  {shareId = "";}
	    
	    Connection conn = main_package.DataBaseConnection.JAVAConnection();
	    try
	    {

	    ArrayList<UserInfo> list = new ArrayList<UserInfo>();
	    list = new DataBaseMethodsOther().allRd_FDList(shareId);
	    
	    JSONObject mainobj = new JSONObject();
	    JSONArray  arr     = new JSONArray();
	    JSONObject obj     = null;
	    
	    if (list.size() > 0)
	    {
	    	for (UserInfo uu : list)
	    	{
	    		  // Counters reset for each account, so FD and other schemes report zero due
	    		  // instalments and a zero due amount.
	    		  double currentDueEmi = 0;
	              int currentDueAmount = 0;
	              ArrayList<InstallmentInfo> dlist = new ArrayList<InstallmentInfo>();

	    		if(uu.getScheme_type().equalsIgnoreCase("DD")|| uu.getScheme_type().equalsIgnoreCase("RD"))
	    		{
	    			dlist = new DataBaseMethods().showInstallment(uu.getUser_no(), conn);

	    			for (int l = 0; l < dlist.size(); l++) {
   					 // Each instalment date is compared with the current moment: "Paid" wins
   					 // first, an earlier unpaid date is due, and anything else is upcoming.
   					 Date dt = new Date();
   					 if (dlist.get(l).getStatus().equals("Paid")) {dlist.get(l).setColorStatus("paid");} 
   					 else if (dlist.get(l).getInstlmntDate().before(dt)) 
   					 {
   						 dlist.get(l).setColorStatus("due");							
                        if (dlist.get(l).getColorStatus().equalsIgnoreCase("due")) 
                        {
                            currentDueEmi = currentDueEmi + 1;
                            // Each addition is cast to int, so the due amount loses fractions,
                            // e.g. 500 then 250.75 gives 750.
                            currentDueAmount = (int) (currentDueAmount + dlist.get(l).getInstallment_amount());
                        }
   					 }
   					 else {dlist.get(l).setColorStatus("upcoming");}}
	    		}
	    		obj = new JSONObject();
	               obj.put("sno", uu.getSno());
	               obj.put("applicationNo", uu.getOffice_application_no());
	               obj.put("rdNo", uu.getUser_no());
	               obj.put("schemeType", uu.getScheme_type());
	               obj.put("amount", uu.getInstallment_amount());
	               obj.put("matureDate", uu.getStrMatDate());
	               obj.put("matureValue", uu.getMaturity_value());
	               // currentDueEmi is a double, so three overdue instalments appear in the JSON as
	               // 3.0.
	               obj.put("currentDueEmi", currentDueEmi);
	               obj.put("currentDueAmount", currentDueAmount);
	              
	               arr.add(obj);
	    	}
	    }
	   
	   mainobj.put("track", arr);
	   json = mainobj.toJSONString();
	    }
	    finally
	    {
	    	// The connection is closed even when a lookup throws; json is then left unset.
	    	try { if (conn != null) conn.close(); } catch (SQLException e) { e.printStackTrace(); }
	    }
	}
	/**
	 * Writes the stored json as UTF-8 JSON and completes the response so no JSF page follows.
	 */
	public void renderJson() throws IOException
	{
	    FacesContext facesContext = FacesContext.getCurrentInstance();
	    ExternalContext externalContext = facesContext.getExternalContext();
	    externalContext.setResponseContentType("application/json");
	    externalContext.setResponseCharacterEncoding("UTF-8");
	    Writer writer = externalContext.getResponseOutputWriter();
	    writer.write(json);
	    facesContext.responseComplete();
	}
	public String getJson() {return json;}
	public void setJson(String json) {this.json=json;}
}
