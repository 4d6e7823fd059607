/*
 * Reports the dues of every loan that selectTotalLoanAmount returns for the userid request
 * parameter, as JSON. For each loan the "track" array carries its number, due amount, penalty
 * charged and paid, loan amount and bounce charge. The constructor also accumulates dueMonth and
 * totalLoanAmount across the list, but neither sum is placed in the JSON. renderJson writes the
 * stored string as the response.
 */
package json_package;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DbYashwant;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="fetchLoanDueAmount")
@ViewScoped
public class FetchLoanDueAmount {
	
	
	private String json;
	ArrayList<FinanaceCardInfo> list;
	DbYashwant dby=new DbYashwant();
	/**
	 * Both loops in the constructor add every loan's values to these sums. After construction they
	 * therefore hold twice the list totals; e.g. two loans with due amounts 100 and 50 leave
	 * dueMonth at 300.
	 */
	double dueMonth;
	double totalLoanAmount;
	
	
	public FetchLoanDueAmount() {
		
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String employee = params.get("userid");
		System.out.println(employee+"ff");
		list=	dby.selectTotalLoanAmount(employee);
		for (FinanaceCardInfo ff : list) {

			dueMonth+=ff.getDueAmount();
			System.out.println(ff.getDueAmount()+"gg");
			totalLoanAmount+=ff.getLoanAmount();
			}
		
		
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		// Each loan becomes one JSON object; an empty list yields {"track":[]}.
		for (FinanaceCardInfo ff : list) {
			JSONObject obj = new JSONObject();
			dueMonth+=ff.getDueAmount();
			System.out.println(ff.getDueAmount()+"gg");
			totalLoanAmount+=ff.getLoanAmount();
			
			obj.put("loanNo", ff.getLoanNo());
			obj.put("dueAmount", ff.getDueAmount());
			
			obj.put("penaltyAmount", ff.getPenaltyAmount());
			obj.put("penaltyPaid", ff.getPenaltyPaid());
			// TotalLoanAmount holds this one loan's amount, not the accumulated total.
			obj.put("TotalLoanAmount", ff.getLoanAmount());
			obj.put("bounceCharge", ff.getBounceCharge());
			
			arr.add(obj);
		}
		
		mainobj.put("track", arr);
		json = mainobj.toJSONString();
	
	}
	/**
	 * Sends the due-amount JSON built at construction as the complete response body and ends JSF
	 * processing.
	 */
	public void renderJson() throws IOException {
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
