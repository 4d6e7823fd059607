/*
 * Builds a one-row JSON summary of collections for one branch over a date range taken from request
 * parameters, and serves it as the response body. The constructor does all the work when the view
 * bean is created. It parses the dates, queries each collection category through
 * DataBaseReportMethods and DatabaseMethods1, adds everything into a total and stores the
 * serialized text in json. renderJson must then be called on the same instance to write that text
 * and end the JSF response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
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
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import elralia.DataBaseReportMethods;

@ManagedBean(name="dailyCollectionJson")
@ViewScoped
public class DailyCollectionJsonBean implements Serializable{

	/**
	 * Serialized result produced by the constructor; renderJson writes it unchanged.
	 */
	String json;

	String loanAmount; 
	String rdAmount;
	String fdAmount;
	String savingAmount;
	String totalAmount; 
	String ddAmount; 
	String gdAmount;
	String misAmount; 

	/**
	 * These stay null unless both date parameters are non-empty after the quote check, and in that
	 * case every query below receives null dates.
	 */
	Date startDate; 
	Date endDate;

	double total; 
	double penaltyAmount;
	double fileChargeAmount;
	double insFeeAmount;
	
	DataBaseReportMethods dbm = new DataBaseReportMethods();
	DatabaseMethods1 dbm1=new DatabaseMethods1();

	public DailyCollectionJsonBean() throws ParseException {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		Connection conn= DataBaseConnection.JAVAConnection();

		String sDate=params.get("startDate");
		String eDate=params.get("endDate");
		String branchStr=params.get("branchId");
		// Integer.valueOf throws NumberFormatException when branchId is missing or not numeric, so
		// the bean is not created.
		int branchId=Integer.valueOf(branchStr);

		// dates containing a quote are discarded
		if(sDate.contains("'") || eDate.contains("'")){
			sDate="";
			eDate="";
		}

		ArrayList<UserInfo> daily_collection_list = new ArrayList();
		DateFormat formatter;
		// Dates must be in dd/MM/yyyy layout; text in another layout makes parse throw
		// ParseException out of the constructor.
		formatter = new SimpleDateFormat("dd/MM/yyyy");

		if (sDate != null && eDate != null && !sDate.equals("") && !eDate.equals("")) {
			startDate = formatter.parse(sDate);
			endDate = formatter.parse(eDate);
		}
		
		// The five report calls share conn and differ only in the category argument: both, RD, FD,
		// DD and MIS; String.valueOf turns each result into text for the JSON.
		loanAmount=String.valueOf(dbm.dailyEmiCollectionBetweenDate(branchId, startDate, endDate, "both","both", conn,""));
		if(loanAmount==null){
			loanAmount="0";
		}
		rdAmount=String.valueOf(dbm.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate, "both","RD", conn,""));
		if(rdAmount==null){
			rdAmount="0";
		}
		fdAmount=String.valueOf(dbm.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate, "both","FD", conn,""));
		if(fdAmount==null){
			fdAmount="0";
		}
		ddAmount=String.valueOf(dbm.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate, "both","DD", conn,""));
		if(ddAmount==null){
			ddAmount="0";
		}
		misAmount=String.valueOf(dbm.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate, "both","MIS", conn,""));
		if(misAmount==null){
			misAmount="0";
		}		
		// The saving and the three income lookups go through DatabaseMethods1 and are not given
		// conn.
		savingAmount=dbm1.savingCollection(branchId, startDate, endDate);
		if(savingAmount==null){
			savingAmount="0";
		}
		penaltyAmount=dbm1.dailyIncomeCollection(branchId, startDate, endDate, "Receive Penalty");
		fileChargeAmount=dbm1.dailyIncomeCollection(branchId, startDate, endDate, "File Charge");
		insFeeAmount=dbm1.dailyIncomeCollection(branchId, startDate, endDate, "Insurance Fee");
		
		// The connection is closed only after every query that uses it, and any exception from
		// close is ignored.
		try{
			conn.close();
		}catch(Exception ex){}


		// Each text amount is parsed back with Double.valueOf before adding, e.g. loan "100.0"
		// plus RD "50.0" plus penalty 5.0 gives 155.0 and totalAmount "155.0"; text that is not
		// numeric throws NumberFormatException here.
		total=Double.valueOf(loanAmount) + Double.valueOf(rdAmount) + Double.valueOf(fdAmount) + Double.valueOf(ddAmount) + Double.valueOf(misAmount) + Double.valueOf(savingAmount) + penaltyAmount + fileChargeAmount + insFeeAmount;
		totalAmount=String.valueOf(total);

		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();

		// Category amounts go in as strings and the three income amounts as numbers, so clients
		// receive both types in one object.
		JSONObject obj = new JSONObject();
		obj.put("Loan Amount", loanAmount);
		obj.put("DD Amount", ddAmount);
		obj.put("RD Amount", rdAmount);
		obj.put("FD Amount", fdAmount);
		obj.put("MIS Amount", misAmount);
		obj.put("Saving Amount", savingAmount);
		obj.put("Penaly Amount", penaltyAmount);
		obj.put("File Charge Amount", fileChargeAmount);
		obj.put("Insurance Fees Amount", insFeeAmount);
		obj.put("Total Amount", totalAmount);

		arr.add(obj);
		// The single object is wrapped in an array under "track", giving {"track":[{...}]}.
		mainobj.put("track", arr);
		this.json = mainobj.toJSONString();
	}

	/**
	 * Writes the stored JSON as a UTF-8 application/json body and calls responseComplete so JSF
	 * skips rendering the view.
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
