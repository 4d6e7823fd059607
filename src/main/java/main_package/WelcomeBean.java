/*
 * Backs the welcome page. It copies menu visibility flags and the user name from the session, then
 * checks how long remains until the expiry date returned by checkSoftwareValidity. Near that date
 * a dialog warns the user; once it has passed, a dialog is requested and the browser is redirected
 * to the login page. Only four of the show flags are filled from the session. The rest, and
 * sessionFlag, keep their default false unless a setter changes them.
 */
package main_package;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name="welcome")
@ViewScoped
public class WelcomeBean implements Serializable {
	
	boolean showAdmin;
	boolean showDeposit;
	boolean showEmployee;
	boolean showTdsModule;
	boolean showMsgModule;
	boolean showUserApp;
	boolean showAdminApp;
	boolean showPersonalLoan;
	boolean showPropertyLoan;
	boolean showVehicleLoan;
	boolean showGroupLoan;
	boolean showOdLoan;
	boolean showMemberOdReport;
	boolean sessionFlag;
	boolean showHighMarkReport;
	
	String type;
	String userId;
	
	
	DataBaseMethods db = new DataBaseMethods();
	
	public WelcomeBean() throws ParseException, IOException{
		
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);

		
		
		// Each cast unboxes a Boolean attribute, so all four keys must be present in the session.
		// A missing key throws a NullPointerException here.
		showAdmin=(boolean) ss.getAttribute("showWelcomeAdmin");
		
		showEmployee=(boolean) ss.getAttribute("showWelcomeEmployee");
		showHighMarkReport = (boolean) ss.getAttribute("showWelcomeHighMarkReport");
		showDeposit = (boolean) ss.getAttribute("showWelcomeDeposit");
		
		
		// The session key is "username", but the value is kept as userId.
		userId = (String) ss.getAttribute("username");
		
		// The current time is the start point for the day count.
		Date dt = new Date();
		Date expDt = db.checkSoftwareValidity();
		
	
		// Gives the whole days left, with the remainder dropped: 20.9 days becomes 20 and 0.5 days
		// becomes 0. A past expiry gives 0 or a negative count.
		int days = (int) ((expDt.getTime() - dt.getTime())/(1000 * 60 * 60 * 24));
		
		// With 1 to 20 whole days left, only a warning dialog is shown, carrying the day count in
		// both message parts, and the page loads normally. More than 20 days shows nothing.
		if(days <= 20 && days > 0)
		{
			RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO,"Server Renewal Required : Dear User, "+days+" Days Remaining to Renewal Your Server. You have to do it at least 7 to 10 days before expiration of the Server.", " आपके सर्वर की वैधता समाप्त होने में "+days+" दिन शेष है, सेवाओं को जारी रखने के लिए कृपया तुरंत रिचार्ज कराये, उदाहरण सॉफ्टवेयर की बैंक डिटेल के लिए हेल्प मेनू में बैंक डिटेल पर क्लिक करे | धन्यवाद् !!! "));
		
		}
		
		else if(days <= 0)
		{
			// Zero or fewer days counts as expired, so even half a day of remaining time ends
			// here. The dialog is requested first, then the browser is sent to loginPage.xhtml.
			RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO,"Server Renewal Required", "Dear User, Your Software is Out Of Date. Please Update Your Software otherwise it will not work Properly."));
			FacesContext.getCurrentInstance().getExternalContext().redirect("loginPage.xhtml");
		}
		
		
	}

	public boolean isShowAdmin() {
		return showAdmin;
	}

	public void setShowAdmin(boolean showAdmin) {
		this.showAdmin = showAdmin;
	}

	public boolean isShowEmployee() {
		return showEmployee;
	}

	public void setShowEmployee(boolean showEmployee) {
		this.showEmployee = showEmployee;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean isShowTdsModule() {
		return showTdsModule;
	}

	public void setShowTdsModule(boolean showTdsModule) {
		this.showTdsModule = showTdsModule;
	}

	public boolean isShowPersonalLoan() {
		return showPersonalLoan;
	}

	public void setShowPersonalLoan(boolean showPersonalLoan) {
		this.showPersonalLoan = showPersonalLoan;
	}

	public boolean isShowPropertyLoan() {
		return showPropertyLoan;
	}

	public void setShowPropertyLoan(boolean showPropertyLoan) {
		this.showPropertyLoan = showPropertyLoan;
	}

	public boolean isShowVehicleLoan() {
		return showVehicleLoan;
	}

	public void setShowVehicleLoan(boolean showVehicleLoan) {
		this.showVehicleLoan = showVehicleLoan;
	}

	public boolean isShowGroupLoan() {
		return showGroupLoan;
	}

	public void setShowGroupLoan(boolean showGroupLoan) {
		this.showGroupLoan = showGroupLoan;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isShowMsgModule() {
		return showMsgModule;
	}

	public void setShowMsgModule(boolean showMsgModule) {
		this.showMsgModule = showMsgModule;
	}

	public boolean isShowOdLoan() {
		return showOdLoan;
	}

	public void setShowOdLoan(boolean showOdLoan) {
		this.showOdLoan = showOdLoan;
	}

	public boolean isShowUserApp() {
		return showUserApp;
	}

	public void setShowUserApp(boolean showUserApp) {
		this.showUserApp = showUserApp;
	}

	public boolean isShowAdminApp() {
		return showAdminApp;
	}

	public void setShowAdminApp(boolean showAdminApp) {
		this.showAdminApp = showAdminApp;
	}

	public boolean isShowMemberOdReport() {
		return showMemberOdReport;
	}

	public void setShowMemberOdReport(boolean showMemberOdReport) {
		this.showMemberOdReport = showMemberOdReport;
	}

	public boolean isSessionFlag() {
		return sessionFlag;
	}

	public void setSessionFlag(boolean sessionFlag) {
		this.sessionFlag = sessionFlag;
	}

	public boolean isShowHighMarkReport() {
		return showHighMarkReport;
	}

	public void setShowHighMarkReport(boolean showHighMarkReport) {
		this.showHighMarkReport = showHighMarkReport;
	}
	public boolean isShowDeposit() {
		return showDeposit;
	}

	public void setShowDeposit(boolean showDeposit) {
		this.showDeposit = showDeposit;
	}


}
