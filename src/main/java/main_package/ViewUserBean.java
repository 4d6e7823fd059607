/*
 * Shows a user chosen on another page. The constructor reads the user from the session attribute
 * "selectedUser" and turns its numeric frequency into a label, and backButton returns to the page
 * stored in the session.
 */
package main_package;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name="showUser")
@ViewScoped
public class ViewUserBean implements Serializable {
	private static final long serialVersionUID = 1L;
	
	UserInfo viewUser;
	String frequency;
	
	
	 public  ViewUserBean(){
		 HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		 viewUser = (UserInfo) ss.getAttribute("selectedUser");
		 
		 //frequency label
		 
		 int frq = viewUser.getFrequency();
			// The frequency is a count of periods per year: 12 gives "Monthly" and 36 gives "10
			// Days". Any value not listed leaves frequency null.
			if(frq == 12)
			frequency = "Monthly";
	     	 
			else if(frq == 4)
			 frequency = "Quarterly";
	     	 
			else if(frq == 2)
			 frequency = "Half Yearly";
			
			else if(frq == 1)
			 frequency = "Yearly";
			
			else if(frq==365)
			 frequency = "Daily";
			
			else if(frq==36)
				 frequency = "10 Days";
			
			else if(frq==24)
				 frequency = "15 Days";
			
			
			
	 }
	 
	 /**
	  * Returns the outcome stored under "pageName", so JSF navigates back to whichever page set
	  * it. If the attribute is absent the result is null and the current view stays.
	  */
	 public String backButton(){
		 HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		 String pageName =(String) ss.getAttribute("pageName");
		 return pageName;
	 }

	public UserInfo getViewUser() {
		return viewUser;
	}

	public void setViewUser(UserInfo viewUser) {
		this.viewUser = viewUser;
	}
	public String getFrequency() {
		return frequency;
	}
	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}
	
}
