/*
 * Answers an account-number search for a branch. Given a name, loan type and user id from the
 * request, it returns the matching "loanNoWithName" strings as JSON objects under "track". The
 * constructor runs the lookup once through DataBaseAutoCompAndDuplicate and stores the text, and
 * renderJson writes it.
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

@ManagedBean(name="depositNoListJson")
@ViewScoped
public class DepositNoListJsonBean implements Serializable{

	String json;

	public DepositNoListJsonBean() {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

		String loanType=params.get("loanType");
		String name=params.get("name");
		String userid=params.get("userid");
		String branchStr=params.get("branchId");
		// A missing or non-numeric branchId throws NumberFormatException, and the bean is not
		// created.
		int branchId=Integer.valueOf(branchStr);

		// If any of the three values contains a quote, all three are blanked, and the empty name
		// then skips the lookup.
		if(userid.contains("'") || loanType.contains("'") || name.contains("'")){
			userid="";
			loanType="";
			name="";
		}

		

		List<String> list= new ArrayList();

		// An empty name returns {"track":[]} without any query.
		if(name==null ||name.equals("")){
		}else{
			list = new DataBaseAutoCompAndDuplicate().userAccoutnNoFrequencyWise(branchId,name,loanType,userid);
		}

		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		if(list.size()>0){
			for (String uu : list) {
				JSONObject obj = new JSONObject();
				// Each result string is sent unchanged; DepositNoDetailJsonBean reads it back as
				// the number, a "/" and then the rest.
				obj.put("loanNoWithName", uu);
				arr.add(obj);
			
			}
		}
		mainobj.put("track", arr);
		this.json = mainobj.toJSONString();
	}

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
