/*
 * Records a loan request for a finance-card member from the memberId, requestAmount, frequency and
 * terms request parameters. It answers with a one-element JSON "track" array carrying a result
 * message. The insert runs as soon as the view bean is created, so building the bean is what
 * submits the request. renderJson then writes the stored JSON.
 */
package json_package;

import java.io.IOException;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DbYashwant;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="financeCardRequestLoan")
@ViewScoped
public class FinanceCardLoanRequest {
	
	String json;
	
	public FinanceCardLoanRequest() {
		
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
		String memberId = params.get("memberId");
		String amount=params.get("requestAmount");
		String frequency=params.get("frequency");
		String terms=params.get("terms");
		
		
		DbYashwant dby=new DbYashwant();
		
		String message="";
		// All four values are passed as the raw request strings. A positive return count gives the
		// success message; zero or less gives the failure message.
		int i=dby.insertLoanRequestByFinanceCard(memberId,amount,frequency,terms);
		if(i>0){
			message="Loan Request Sucessfully Added ";
		}
		else{
			message="Something went wrong.";
		}
		
		JSONObject mainobj = new JSONObject();
		JSONArray arr = new JSONArray();
		
		JSONObject obj = new JSONObject();
		if(message!=null){
				obj.put("message", message);
		}else{
			obj.put("status", "No record found");
		}
		// The response always holds exactly one object under "track".
		arr.add(obj);
		
		mainobj.put("track", arr);
		json = mainobj.toJSONString();
	}
	/**
	 * Writes the message JSON built in the constructor as the whole response and stops further JSF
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

}
