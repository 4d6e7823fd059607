/*
 * Backs a view-scoped JSF form that collects a name, mobile number and PAN and sends them to
 * ExperianApiClient together with the application's base URL and the session username. When the
 * call succeeds, the form shows the returned credit score and link. A page action calls
 * fetchReport, which runs HitApi. HitApi reads the first element of the response's track array,
 * and its status flag either flips showForm/showResult to the result view or keeps the form up
 * with a warning. validatePan is a JSF validator for the PAN field, and resetFlow clears
 * everything for a new lookup.
 */
package apiPackage;

import apiClients.ExperianApiClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.Serializable;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "experianCibilApiBean")
@ViewScoped
public class experianCibilApiBean implements Serializable {
	private String firstName;
	private String lastName;
	private String mobileNo;
	private String panNumber;
	private String cibilScore;
	private String cibilReport;
	/**
	 * HitApi and resetFlow always set these two flags to opposite values; initially the form is
	 * shown and the result hidden.
	 */
	private boolean showForm = true;
	private boolean showResult = false;

	// Getters and Setters
	public String getFirstName() { return firstName; }
	public void setFirstName(String firstName) { this.firstName = firstName; }

	public String getLastName() { return lastName; }
	public void setLastName(String lastName) { this.lastName = lastName; }

	public String getMobileNo() { return mobileNo; }
	public void setMobileNo(String mobileNo) { this.mobileNo = mobileNo; }

	public String getPanNumber() { return panNumber; }
	public void setPanNumber(String panNumber) { this.panNumber = panNumber; }

	public String getCibilScore() { return cibilScore; }
	public void setCibilScore(String cibilScore) { this.cibilScore = cibilScore; }

	public String getCibilReport() { return cibilReport; }
	public void setCibilReport(String cibilReport) { this.cibilReport = cibilReport; }

	public boolean isShowForm() { return showForm; }
	public void setShowForm(boolean showForm) { this.showForm = showForm; }

	public boolean isShowResult() { return showResult; }
	public void setShowResult(boolean showResult) { this.showResult = showResult; }

	/**
	 * The catch here only sees exceptions raised before HitApi's own try block, such as from the
	 * session lookup or UrlInfoBean construction, and turns them into an API Error message.
	 */
	public void fetchReport() {
		try {
			HitApi();

		} catch (Exception e) {
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "API Error", e.getMessage()));
			e.printStackTrace();
		}
	}

	public void HitApi() {	    
	    // getSession(false) does not create a session, so the username is read only from an
	    // existing one.
	    HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	    String username = (String) ss.getAttribute("username");
	    
	    // UrlInfoBean computes the base address from the current request in its constructor; a
	    // null or blank result stops the call with a Configuration Error message.
	    UrlInfoBean urlInfoBean = new UrlInfoBean();
	    String client = urlInfoBean.getClientName();
	    System.out.println("client = "+client);
	    if (client == null || client.trim().length() == 0) {
	        FacesContext.getCurrentInstance().addMessage(null,
	            new FacesMessage(FacesMessage.SEVERITY_ERROR, "Configuration Error", "Client URL missing"));
	        return;
	    }
	    try {
	        ExperianApiClient ex = new ExperianApiClient();
	        
	        // The API takes a single name, so first and last are joined with one space: "First"
	        // and "Last" become "First Last".
	        String fullName = firstName + " " + lastName;
	        
	        JsonObject response = ex.callExperianApi(this.panNumber, fullName, this.mobileNo, client, username);
	        
	        System.out.println("API Response: " + response);
	        // Only the first element of track is used; an absent or empty array or a missing
	        // status field throws, and the catch below reports it as an API Error.
	        JsonArray trackArray = response.getAsJsonArray("track");
	        JsonObject firstItem = trackArray.get(0).getAsJsonObject();
	        // Read up front because the failure branch uses it as the warning detail.
	        String message = getSafeString(firstItem, "message");
	        System.out.println("Message: " + message);
	        
	        boolean status = firstItem.get("status").getAsBoolean();
	        System.out.println("Status: " + status);
	        if (status) {
	            showResult = true;
	            showForm = false;
	            // getSafeString leaves these null when the key is missing or JSON null.
	            this.cibilScore = getSafeString(firstItem, "creditScore");
	            this.cibilReport = getSafeString(firstItem, "link");
	        } else {
	            // On failure the form stays visible and the queued warning carries the API's
	            // message.
	            showResult = false;
	            showForm = true;
	            FacesContext.getCurrentInstance().addMessage(null,
	                new FacesMessage(FacesMessage.SEVERITY_WARN, "Verification Failed", message));
	        }
	        
	    } catch (Exception e) {
	        FacesContext.getCurrentInstance().addMessage(null,
	            new FacesMessage(FacesMessage.SEVERITY_ERROR, "API Error", e.getMessage()));
	        e.printStackTrace();
	    }
	}
		

	/**
	 * Clears all inputs and results and restores the form-visible state, ready for another lookup.
	 */
	public void resetFlow() {
		firstName = null;
		lastName = null;
		mobileNo = null;
		panNumber = null;
		cibilScore = null;
		cibilReport = null;
		showForm = true;
		showResult = false;
	}
	
	/**
	 * Gives null for an absent key or JSON null, otherwise the element's string form via
	 * getAsString, which throws for a nested object.
	 */
	public String getSafeString(JsonObject obj, String key) {
	    return obj.has(key) && !obj.get(key).isJsonNull() ? obj.get(key).getAsString() : null;
	}
	
	public void validatePan(FacesContext context, UIComponent component, Object value)
			throws ValidatorException {

		String panValue = (String) value;

		if (panValue == null || panValue.trim().isEmpty()) {
			throw new ValidatorException(
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "PAN number cannot be empty!", null));
		}

		// One PAN is five letters, four digits, then one letter, as in ABCDE1234F.
		String panRegex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";

		// The check runs on an uppercased copy, so lowercase input passes while the stored value
		// keeps its case; leading or trailing spaces fail because the value is not trimmed before
		// matching.
		if (!panValue.toUpperCase().matches(panRegex)) {
			throw new ValidatorException(
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "Invalid PAN format! Example: ABCDE1234F", null));
		}
	}
}
