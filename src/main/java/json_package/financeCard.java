/*
 * Serves a shareholder's finance card summary as JSON for the userid request parameter. The
 * constructor first fetches the firm name, then the card record through
 * DbYashwant.fetchSharhorder, and stores a one-element {"track":[...]} array. renderJson writes
 * that stored string as the response and ends JSF processing.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.DbYashwant;
import main_package.UserInfo;
import main_package.financeCardInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "financeCard")
@ViewScoped
public class financeCard implements Serializable {
	private String json;
	private DbYashwant dby = new DbYashwant();
	DataBaseMethods db=new DataBaseMethods();
	DataBaseMethodsHemant dbmh=new DataBaseMethodsHemant();
	//------------class References-------------
			UserInfo  selected; 

	public financeCard() {
		String getFirmName=dbmh.getFirmName();
        System.out.println("get firm name is" +getFirmName);
		
		Map<String,String> params =
				FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		// The request key is the lowercase userid.
		String employee = params.get("userid");
		
		 financeCardInfo ff=dby.fetchSharhorder(employee);
		 JSONObject mainobj= new JSONObject();
			JSONArray arr= new JSONArray();
			JSONObject obj = new JSONObject();
			// With a record the object carries the card fields plus the firm name fetched above;
			// without one it holds only status "No record found", so callers must test for that
			// key.
			if (ff!=null) { 
			       obj.put("name", ff.getName());
			       obj.put("memberId",ff.getMemberId());
			       obj.put("startDate",ff.getStartDate());
			       obj.put("endDate",ff.getEndDate());
			       obj.put("cardLimit",ff.getCardLimit());
			       obj.put("currentCardLimit",ff.getCurrentCardLimit());
			       obj.put("currentLoanAmount",ff.getCurrentCardLoanAmount());
			       obj.put("companyName",getFirmName);
			}else{
			
					obj.put("status","No record found" );
				
			}
			// The array always holds exactly one object, whichever branch ran.
			arr.add(obj);
			mainobj.put("track", arr);
			json = mainobj.toJSONString();
		}
	
	public void renderJson() throws IOException {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		externalContext.setResponseContentType("application/json");
		externalContext.setResponseCharacterEncoding("UTF-8");
		externalContext.getResponseOutputWriter().write(json);
		// Ends the JSF lifecycle so no view is rendered after the JSON.
		facesContext.responseComplete();
	}

	public String getJson() {
		return json;
	}

	public void setJson(String json) {
		this.json = json;
	}

	public UserInfo getSelected() {
		return selected;
	}

	public void setSelected(UserInfo selected) {
		this.selected = selected;
	}

	
	
}
