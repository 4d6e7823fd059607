/*
 * Returns every loan type as {"track":[{"loanLabel":…,"loanValue":…}]} for app clients. The
 * constructor loads the list on a fresh connection, closes it, and stores the JSON string that
 * renderJson later writes to the response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "loanTypeListJson")
@ViewScoped
public class LoanTypeListJsonBean implements Serializable {

	String json;

	public LoanTypeListJsonBean() {

		// The parameter map is fetched but not read. This bean takes no inputs.
		FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap();

		ArrayList<SelectItem> list = new ArrayList<SelectItem>();
		Connection conn = DataBaseConnection.JAVAConnection();

		// Each SelectItem carries a display label and a value, which become loanLabel and
		// loanValue.
		list = new DataBaseMethods().loanTypeList(conn);

		// The list is already loaded, so the connection is closed before building JSON. Close
		// failures are ignored.
		try {
			conn.close();
		}catch (Exception e) {
		}
		

		///////////Set JSON/////////////////////
		JSONObject mainobj=new JSONObject();
		JSONArray arr = new JSONArray();
		 
		// An empty list still produces {"track":[]}, never a missing key.
		if(list.size()>0)
		{
			for(SelectItem uu:list)
			{
				 JSONObject obj = new JSONObject();
				 obj.put("loanLabel", uu.getLabel());
				 obj.put("loanValue", uu.getValue());
				 arr.add(obj);
			}
		}
		
		mainobj.put("track", arr);
		
		json = mainobj.toJSONString();
		
		
	}
	
	/**
	 * Writes the stored JSON as UTF-8 application/json and ends the response without rendering a
	 * page.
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
