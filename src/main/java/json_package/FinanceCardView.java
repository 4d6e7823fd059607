/*
 * Lists a member's finance-card loan requests as JSON, selected by the memberId request parameter.
 * The constructor loads them through viewFinanceCardLoan. It maps each to its member id,
 * frequency, terms, name, amount and status in the "track" array kept in json, and renderJson
 * writes that string out.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DbYashwant;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="financeCardView")
@ViewScoped
public class FinanceCardView implements Serializable {
	
	String json;
	/**
	 * Replaced in the constructor by the list that viewFinanceCardLoan returns.
	 */
	ArrayList<FinanaceCardInfo> list=new ArrayList<>();
	
	public FinanceCardView() {
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String memberId = params.get("memberId");
		
		DbYashwant dby=new DbYashwant();
		list=	dby.viewFinanceCardLoan(memberId);
		
		
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		for(FinanaceCardInfo ff:list){
			JSONObject obj = new JSONObject();
			// The key is spelled memeberId, matching the getter, and clients must read that exact
			// key.
			obj.put("memeberId", ff.getMemeberId());
			obj.put("frequency", ff.getFrequency());
			obj.put("terms", ff.getTerms());
			obj.put("name", ff.getName());
			obj.put("amount",ff.getAmount());
			obj.put("status", ff.getStatus());
			arr.add(obj);
		}
		
		// A member with no requests gets {"track":[]}.
		mainobj.put("track", arr);
		json = mainobj.toJSONString();
	}
	
	/**
	 * Writes the request-list JSON prepared during construction as the full response and calls
	 * responseComplete so no view is rendered after it.
	 */
	public void renderJson() throws IOException {
		FacesContext facesContext = FacesContext.getCurrentInstance();
		ExternalContext externalContext = facesContext.getExternalContext();
		externalContext.setResponseContentType("application/json");
		externalContext.setResponseCharacterEncoding("UTF-8");
		externalContext.getResponseOutputWriter().write(json);
		facesContext.responseComplete();
	}
	

}
