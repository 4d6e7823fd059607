/*
 * Computes an RD or FD maturity value for the calculator when the bean is built. It parses amount,
 * interstRate, duration and frequency, gets the maturity value from findInterest, and derives the
 * interest earned. Both figures are rounded to two decimals and stored as
 * {"track":[{"maturityValue":..,"interest":..}]} in json for renderJson to send.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name="MyNidhiRdFdCalculatorJson")
@ViewScoped
public class RdFdCalculatorJsonBean implements Serializable
{
	String json;
	/**
	 * These fields stay 0.0 unless the calculation branch runs.
	 */
	double totalIntrest,discount,maturityValue;
	String  loanType,calStatus;
	
	DataBaseMethods obj=new DataBaseMethods();
	
	public RdFdCalculatorJsonBean() 
	{
		Connection conn=DataBaseConnection.JAVAConnection();
    	Map<String, String> params=FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
    	// Each numeric parameter must be present and parseable; a missing or non-numeric value
    	// throws from the constructor.
    	Double amount = Double.valueOf(params.get("amount"));
		Double  interstRate = Double.valueOf(params.get("interstRate"));
        Integer terms = Integer.valueOf(params.get("duration"));
        Integer frequency = Integer.valueOf(params.get("frequency"));
        String status = params.get("status");
       // A status containing an apostrophe is replaced by "", which then takes the non-RD interest
       // formula below.
       if(status.contains("'")) {status = "";}
        
			if(amount!=null && !amount.equals("") || interstRate!=null && !interstRate.equals("") || terms!= null && !terms.equals("") || frequency!=null && !frequency.equals(""))
			{
			maturityValue =obj.findInterest(terms, amount ,interstRate,status,frequency);
			// RD deposits the amount every term, so 12 terms of 1000 with a maturity of 12800 give
			// 800 interest. Any other status subtracts the single lump-sum amount instead.
			if(status.equals("RD"))
			 totalIntrest = maturityValue - (terms * amount );
			else totalIntrest = maturityValue- amount;
			  // Formatting with "##.##" rounds half-even to at most two decimals, e.g. 1234.567
			  // becomes 1234.57, and parsing turns it back into a double.
			  maturityValue = Double.parseDouble(new DecimalFormat( ("##.##") ).format(maturityValue));
			  totalIntrest= Double.parseDouble(new DecimalFormat( ("##.##") ).format(totalIntrest));
			}
		
			JSONObject mainobj = new JSONObject();
    		JSONArray  arr     = new JSONArray();
    		JSONObject obj     = null;
    		obj = new JSONObject();
    		obj.put("maturityValue",maturityValue);
    		obj.put("interest", totalIntrest);
    		arr.add(obj);
    		try{conn.close();}catch(Exception ex){}
    		mainobj.put("track", arr);
    		json = mainobj.toJSONString();
	}	
	
	public void renderJson() throws IOException
	{
		 FacesContext facesContext = FacesContext.getCurrentInstance();
		    ExternalContext externalContext = facesContext.getExternalContext();
		    externalContext.setResponseContentType("application/json");
		    externalContext.setResponseCharacterEncoding("UTF-8");
		    Writer writer = externalContext.getResponseOutputWriter();
		    writer.write(json);
		    facesContext.responseComplete();
	}
	public String getJson() {return json;}
	public void setJson(String json) {this.json=json;}
}
