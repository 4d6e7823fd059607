/*
 * Returns the loan numbers, with names, that match a partial name for a loan type, branch and
 * user, as {"track":[{"loanNoWithName":…}]}. The constructor reads the request parameters and runs
 * the lookup. It stores the JSON, which renderJson then writes out.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseAutoCompAndDuplicate;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "loannoListJson")
@ViewScoped
public class LoanNoListJsonBean implements Serializable {

	String json;

	public LoanNoListJsonBean() {

		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap();

		String loanType = params.get("loanType");
		String name = params.get("name");
		String userid = params.get("userid");
		final String branchStr = params.get("branchId");
		// branchId is required. A missing or non-numeric value makes Integer.valueOf throw, so the
		// bean is not built.
		int branchId = Integer.valueOf(branchStr);
		
		// A quote in any text parameter blanks all three. The empty name then skips the lookup and
		// yields an empty track array. A missing userid or loanType throws here.
		if(userid.contains("'") || loanType.contains("'") || (name != null && name.contains("'")))
		{
			userid = "";
			loanType = "";
			name = "";
		}


		List<String> list = new ArrayList<String>();

		// No name means no lookup, so the list stays empty rather than listing every loan.
		if (name != null && !name.equals("")) {
			list = new DataBaseAutoCompAndDuplicate().showLoanNoByLoanTypeForApp(branchId,name, loanType, userid);

		}

		///////////Set JSON/////////////////////
		JSONObject mainobj=new JSONObject();
		JSONArray arr = new JSONArray();
		 
		if(list.size()>0)
		{
			for(String uu:list)
			{
				 JSONObject obj = new JSONObject();
				 // Each entry is the string exactly as returned by the lookup. The detail bean
				 // later cuts it at "/" to get the loan number.
				 obj.put("loanNoWithName", uu);
				 arr.add(obj);
			}
		}
		
		mainobj.put("track", arr);
		
		json = mainobj.toJSONString();
		
	}
	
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
