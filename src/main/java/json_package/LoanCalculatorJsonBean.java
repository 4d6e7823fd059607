/*
 * Takes the loan amount, interest rate, duration, frequency and status from the request
 * parameters, computes an installment (EMI), total interest and discount, and stores them as a
 * JSON string in the json field. All the work runs in the constructor, so the JSON is ready before
 * renderJson writes it to the response. A status of "flat" uses the flat calculation with simple
 * interest as the reference. Any other status uses the reducing calculation with an interest total
 * from DataBaseMethods.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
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

@ManagedBean(name = "MyNidhiLoanCalculatorJson")
@ViewScoped
public class LoanCalculatorJsonBean implements Serializable {

	/**
	 * Shared helper for the EMI calls. It is later shadowed inside the constructor by the local
	 * JSONObject named obj.
	 */
	DataBaseMethods obj = new DataBaseMethods();
	String json;
	double totalIntrest;
	double discount;
	double emiPayment;
	String loanType;
	String calStatus;

	public LoanCalculatorJsonBean() {

		Connection conn = DataBaseConnection.JAVAConnection();
		Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext()
				.getRequestParameterMap();

		// Each numeric parameter must be present and parseable, otherwise valueOf throws and the
		// bean is never built.
		Double loanAmount = Double.valueOf(params.get("loanAmount"));
		Double interstRate = Double.valueOf(params.get("interstRate"));
		Double terms = Double.valueOf(params.get("duration"));
		Integer frequency = Integer.valueOf(params.get("frequency"));
		String status = params.get("status");
		
		// A status containing a quote is blanked, so it can't match "flat" and falls through to
		// the reducing calculation.
		if(status.contains("'"))
		{
			status = "";
		}

		if ((loanAmount != null && !loanAmount.equals(""))
				|| (interstRate != null && !interstRate.equals("")) || (terms != null && !terms.equals(""))||
						(frequency != null && !frequency.equals(""))) {

			if (status.equalsIgnoreCase("flat")) {

				discount = 0;
				totalIntrest = 0;
				
				// Flat EMI is delegated to DataBaseMethods with the mode argument "both".
				emiPayment = obj.calculateLoanEmiForCalculator(loanAmount, terms, interstRate, frequency, "both");
				
				// A zero principal forces the EMI to 0, so the discount block is skipped and
				// discount stays 0.
				if(Double.valueOf(loanAmount)==0)
				{
					emiPayment = 0;
				}

				if (emiPayment > 0) {

					double totalPayment = emiPayment * terms;
					double falseInterest = totalPayment - loanAmount;
					// Simple interest used as the reference. For 10000 at 12 over 12 terms with
					// frequency 12, this gives 10000*12*12/(100*12) = 1200. If emiPayment*terms is
					// 11300, falseInterest is 1300 and discount is 100.
					double trueInterest = (loanAmount * interstRate * terms) / (100 * frequency);
					trueInterest = Math.round(trueInterest);
					discount = (int) (falseInterest - trueInterest);
					discount = Math.round(discount);
					
				}

				// Total interest is what is repaid over all terms minus principal, formatted to at
				// most two decimals and parsed back.
				totalIntrest = Double.parseDouble(
						(new DecimalFormat("##.##")).format(emiPayment * terms - loanAmount));

			} else {

				totalIntrest = 0;
				loanType = "reducing";

				emiPayment = obj.calculateLoanEmi(loanAmount, terms, interstRate, frequency);
				
				if(loanAmount==0)
				{
					emiPayment = 0;
				}

				if (emiPayment > 0) {

					double totalPayment = emiPayment * terms;
					double falseInterest = totalPayment - loanAmount;
					// The reference interest for the reducing method comes from DataBaseMethods,
					// given the EMI just computed. The discount is the gap between the flat-style
					// total and this figure.
					double trueInterest = (new DataBaseMethods()).totalInterestForDiscount(loanAmount,
							terms, interstRate, frequency, emiPayment);
					trueInterest = Math.round(trueInterest);
					discount = (int) (falseInterest - trueInterest);
					discount = Math.round(discount);
				
				}

				// In the reducing branch, the total interest reported is that same reference
				// figure, rounded to a whole number, rather than emiPayment*terms minus principal.
				totalIntrest = (new DataBaseMethods()).totalInterestForDiscount(loanAmount, terms,
						interstRate, frequency, emiPayment);
				totalIntrest = Math.round(totalIntrest);
			}
		}
		
		
		///////////Set JSON/////////////////////
		JSONObject mainobj=new JSONObject();
		JSONArray arr = new JSONArray();
		
		JSONObject obj = new JSONObject();
		 
		// The response is {"track":[{"emiPayment":…,"interest":…,"discount":…}]}, with one element
		// holding this request's results.
		obj.put("emiPayment", emiPayment);
		obj.put("interest", totalIntrest);
		obj.put("discount", discount);
		 
		
		arr.add(obj);
		
		// Close failures are swallowed. The connection is not passed to any calculation here.
		try {
			conn.close();
		}catch (Exception e) {
		}
		
		mainobj.put("track", arr);
		
		json = mainobj.toJSONString();
		
	}
	
	/**
	 * Writes the JSON built in the constructor as UTF-8 application/json. responseComplete then
	 * stops JSF from rendering the page itself.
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
