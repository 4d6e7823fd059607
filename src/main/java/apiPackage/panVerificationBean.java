/*
 * Backs a view-scoped JSF page that checks a PAN through PanApiClient, sending the application's
 * base URL and the session username. verifyPan reads the first element of the response's track
 * array. On a true status it copies holder name, PAN, category and message into the bean and flips
 * showPan/showResult to the result view. On a false status it stores only the message. In both
 * cases the message is queued as a faces message. validatePan guards the input field, and
 * resetFlow returns to the entry state.
 */
package apiPackage;

import apiClients.PanApiClient;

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

@ManagedBean(name = "panVerificationBean")
@ViewScoped
public class panVerificationBean implements Serializable {

  private String panNumber;
  /**
   * showPan and showResult start as entry view visible, result hidden; verifyPan and resetFlow
   * switch between the two.
   */
  private boolean showPan = true;
  private boolean showResult = false;
  
  String panHolderName;
  String panCategory;
  String message;

  public void verifyPan() {
	  // getSession(false) does not create a session; the username is read from the existing one
	  // and passed to the API client.
	  HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	  String username = (String) ss.getAttribute("username");
    PanApiClient pc=new PanApiClient();
    JsonObject response = null;
    
	UrlInfoBean urlInfoBean = new UrlInfoBean();
	String client = urlInfoBean.getClientName();
	
	// When UrlInfoBean yields no base address, the method does nothing and queues no message.
	if (client != null && !client.isEmpty()) {
		try {
			// An exception here is only printed, leaving response null so the check below returns
			// without any message.
			response = pc.callPanApi(this.panNumber, client, username);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// no response to read when the API call failed
		if (response == null) {
			return;
		}
		JsonArray trackArray = response.getAsJsonArray("track");
		JsonObject firstItem = trackArray.get(0).getAsJsonObject();
		// A missing or empty track array or a missing status field throws at this point, since
		// this method has no catch around the parsing.
		boolean status = firstItem.get("status").getAsBoolean();
		if (status) {
			// These locals shadow the fields of the same names and are copied into them below.
			String panHolderName = pc.getSafeString(firstItem, "panHolderName");
			String panNumber = pc.getSafeString(firstItem, "panNumber");
			String panCategory = pc.getSafeString(firstItem, "panCategory");
			String message = pc.getSafeString(firstItem, "message");
			
			this.panHolderName = panHolderName;
			// panNumber is replaced with the value the API returns, which is null when that key is
			// absent.
			this.panNumber = panNumber;
			this.panCategory = panCategory;
			this.message = message;
			this.showPan = false;
			this.showResult = true;
	    } else {
	    	// On a false status only the message changes; showPan and showResult keep their
	    	// current values.
	    	String message = pc.getSafeString(firstItem, "message");
			this.message = message;
	    }
		// The single-argument FacesMessage uses the text as summary with INFO severity; this runs
		// for both outcomes.
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(this.message));
	}
  }

  /**
   * Only the PAN and the two view flags are reset; holder name, category and message keep their
   * last values.
   */
  public void resetFlow() {
    panNumber = null;
    showPan = true;
    showResult = false;
  }

	public void validatePan(FacesContext context, UIComponent component, Object value)
			throws ValidatorException {

		String panValue = (String) value;

		if (panValue == null || panValue.trim().isEmpty()) {
			throw new ValidatorException(
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "PAN number cannot be empty!", null));
		}

		// Five letters, four digits, one letter: ABCDE1234F matches.
		String panRegex = "[A-Z]{5}[0-9]{4}[A-Z]{1}";

		// Matching uses an uppercased copy, so lowercase input passes and the model receives the
		// text as typed; surrounding spaces fail because the value is not trimmed first.
		if (!panValue.toUpperCase().matches(panRegex)) {
			throw new ValidatorException(
					new FacesMessage(FacesMessage.SEVERITY_ERROR, "Invalid PAN format! Example: ABCDE1234F", null));
		}
	}
	
  // getters setters...

  public String getPanNumber() {
	return panNumber;
  }

  public void setPanNumber(String panNumber) {
	this.panNumber = panNumber;
  }

  public boolean isShowPan() {
	return showPan;
  }

  public void setShowPan(boolean showPan) {
	this.showPan = showPan;
  }

  public boolean isShowResult() {
	return showResult;
  }

  public void setShowResult(boolean showResult) {
	this.showResult = showResult;
  }

  public String getPanHolderName() {
	return panHolderName;
  }

  public void setPanHolderName(String panHolderName) {
	this.panHolderName = panHolderName;
  }

  public String getPanCategory() {
	return panCategory;
  }

  public void setPanCategory(String panCategory) {
	this.panCategory = panCategory;
  }

  public String getMessage() {
	return message;
  }

  public void setMessage(String message) {
	this.message = message;
  }
  
}
