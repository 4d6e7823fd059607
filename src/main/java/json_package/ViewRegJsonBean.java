/*
 * Serves member registration rows as JSON for a JSF request. The constructor reads userId, an
 * optional startDate/endDate pair in dd/MM/yyyy and a required numeric branchId, queries
 * DataBaseMethods.memberRegListByApp, and stores the rows as {"track":[...]}. renderJson writes
 * that stored string and ends the response, so it relies on the constructor having already built
 * json.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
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

import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ViewScoped
@ManagedBean(name="viewRegJson")
public class ViewRegJsonBean implements Serializable {

	String json;
	/**
	 * startDate and endDate are either both parsed or both left null; a pair with only one side
	 * filled filters by neither.
	 */
	Date startDate;
	Date endDate;
	public ViewRegJsonBean() throws ParseException {
		
		Map<String,String> params =  FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String userId = params.get("userId");
		String sDate = params.get("startDate");
		String eDate = params.get("endDate");
		String branchStr = params.get("branchId");
		// A missing or non-numeric branchId throws NumberFormatException here, before any other
		// check, and the bean is not created.
		int branchId = Integer.valueOf(branchStr);
		// A single quote in any of the three values blanks all three, which also drops the date
		// range.
		if(userId.contains("'") || (sDate != null && sDate.contains("'")) || (eDate != null && eDate.contains("'"))) {
			userId="";
			sDate="";
			eDate ="";
		}
		ArrayList<UserInfo> list= new ArrayList<>();
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		 if(sDate!=null && eDate!=null  && !sDate.equals("") && !eDate.equals("")) {
			 startDate = formatter.parse(sDate); 
			 endDate = formatter.parse(eDate);
		 }
		 list  =  new DataBaseMethods().memberRegListByApp(userId,startDate,endDate,branchId);
		 JSONObject mainobj= new JSONObject();
			JSONArray arr= new JSONArray();
			if(list.size() >0 ) {
				for(UserInfo uu : list) {
					JSONObject obj = new JSONObject();
					obj.put("sno", uu.getSno());
					// Output keys differ from the getter names: strRegDate comes from
					// getStrOffcDate and relationName from getFather_husband_name.
					obj.put("strRegDate",uu.getStrOffcDate());
					obj.put("name",uu.getName());
					obj.put("relationName",uu.getFather_husband_name());
					obj.put("relation",uu.getRelation());
					obj.put("strDob",uu.getStrdob());
					obj.put("mobile",uu.getMobile());
					obj.put("address",uu.getAddress());
					obj.put("nomineeName",uu.getNominee_name());
					obj.put("nomineeRelation",uu.getNominee_relation());
					obj.put("userId",uu.getUserId());
					
					arr.add(obj);
				}
			}
		 
			mainobj.put("track", arr);
			json = mainobj.toJSONString();
	}
		
	  public void renderJson() throws IOException {
	        FacesContext facesContext = FacesContext.getCurrentInstance();
	        ExternalContext externalContext = facesContext.getExternalContext();

	        externalContext.setResponseContentType("application/json");
	        externalContext.setResponseCharacterEncoding("UTF-8");

	        externalContext.getResponseOutputWriter().write(json);
	        // responseComplete tells JSF to skip rendering a view, so only the JSON reaches the
	        // client.
	        facesContext.responseComplete();
	    }

	   
	    

	    public String getJson() {
	        return json;
	    }

	    public void setJson(String json) {
	        this.json = json;
	    }

}
