/*
 * Lists every due installment for a branch and category taken from the request as JSON rows under
 * "track". The constructor opens a connection and calls allDueEMI with "all" for the other two
 * filters. It maps each returned UserInfo to one object, closes the connection and keeps the
 * string for renderJson.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import elralia.DataBaseReportMethods;

@ManagedBean(name="dueEmiJson")
@ViewScoped
public class DueEmiJsonBean implements Serializable{

	String json;
	
	Date startDate=new Date();
	Date endDate=new Date();

	public DueEmiJsonBean() throws ParseException {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

		String category=params.get("category");

		String[] selectedCenter = null;
		ArrayList<SelectItem> centerList = null;

		String branchStr=params.get("branchId");
		System.out.println("br str"+branchStr);
		// branchId is printed before parsing; a missing or non-numeric value throws here.
		int branchId=Integer.valueOf(branchStr);

		// A category containing a quote is replaced with an empty string before the query.
		if(category.contains("'")){
			category="";
		}

		ArrayList<UserInfo> list= new ArrayList();

		SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");

		// years since 1900, i.e. 2015
		startDate.setYear(115);

		Connection conn=DataBaseConnection.JAVAConnection();

		list = new DataBaseReportMethods().allDueEMI(branchId,category,"all","all",conn);

		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		if(list.size()>0){
			for (UserInfo uu : list) {
				JSONObject obj = new JSONObject();

				obj.put("sno", uu.getSno());
				obj.put("shareHolderNo", uu.getShareHolderNo());
				obj.put("applicantName", uu.getFirst_applicantName());
				obj.put("contactNo", uu.getContactNo());
				// The keys differ from the getter names: type is read from getChq_ddNo and
				// loanOrRdNo from getLoanNo.
				obj.put("type", uu.getChq_ddNo());
				obj.put("loanOrRdNo", uu.getLoanNo());
				obj.put("date", uu.getEntryDateStr());
				obj.put("amount", uu.getAmount());

				arr.add(obj);
			}
		}

		// The connection is closed only after all rows are built, and close failures are ignored.
		try{conn.close();}
		catch(Exception e){}

		mainobj.put("track", arr);
		this.json = mainobj.toJSONString();
	}
	
	/**
	 * Writes json as a UTF-8 application/json body and marks the response complete so no page is
	 * rendered after it.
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
