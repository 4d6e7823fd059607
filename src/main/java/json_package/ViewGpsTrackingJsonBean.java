/*
 * Serves one employee's GPS track as JSON for a JSF request. The constructor reads the empUserId
 * and optional searchDate request parameters, loads tracking rows through DataBaseMethods, and
 * stores them as a string shaped {"track":[...]}. renderJson later writes that stored string as
 * the response body, so it depends on the constructor having run first.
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
import main_package.EmpInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="viewGpsTrackingJson")
@ViewScoped
public class ViewGpsTrackingJsonBean implements Serializable{

	String json;
	/**
	 * Stays null when searchDate is absent or blank, and that null is what the database lookup
	 * then receives.
	 */
	Date searchDate;
	public ViewGpsTrackingJsonBean() throws ParseException {
		
		Map<String,String> params =  FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String empUserId = params.get("empUserId");
		String searchDt = params.get("searchDate");
		// A single quote in either value blanks both, so the lookup runs with an empty user id and
		// no date filter.
		if(empUserId.contains("'") || (searchDt != null && searchDt.contains("'"))) {
			empUserId="";
			searchDt="";
		}
		ArrayList<EmpInfo> list= new ArrayList<>();
		DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
		 if(searchDt!=null && !searchDt.equals("")) {
			// Text that does not fit dd/MM/yyyy throws ParseException, which the constructor
			// declares, so bean creation fails instead of producing JSON.
			searchDate = formatter.parse(searchDt); 
		}
		 list  =  new DataBaseMethods().gpsTrackingListByEmpUserId(empUserId,searchDate);
		 JSONObject mainobj= new JSONObject();
			JSONArray arr= new JSONArray();
			// An empty result still yields {"track":[]} because the array is added to mainobj
			// below in every case.
			if(list.size() >0 ) {
				for(EmpInfo uu : list) {
					JSONObject obj = new JSONObject();
					obj.put("sno", uu.getSno());
					obj.put("strTrackingDate",uu.getStrTrackingDate());
					obj.put("latitude",uu.getLatitude());
					obj.put("longitude",uu.getLongitude());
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
	        // Marking the response complete stops JSF from rendering a page after the JSON is
	        // written.
	        facesContext.responseComplete();
	    }

	    
	    public String getJson() {
	        return json;
	    }

	    public void setJson(String json) {
	        this.json = json;
	    }

}
