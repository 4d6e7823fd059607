/*
 * Navigation helpers. logout ends the user's session, and the other actions record a dashboard
 * name as pageName in the session before returning the outcome of the page to open.
 */
package main_package;

import java.io.IOException;

import javax.faces.bean.ManagedBean;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "navigate")
public class NavigationBean {

	DataBaseMethods obj = new DataBaseMethods();

	/**
	 * The username is read before invalidate, because an invalidated session no longer allows
	 * attribute reads. The redirect is issued after that, so it is the redirect, not the returned
	 * outcome, that moves the browser.
	 */
	public String logout() throws IOException {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		String userId = (String) ss.getAttribute("username");
		obj.logout(userId);
		ss.invalidate();
		FacesContext.getCurrentInstance().getExternalContext().redirect("loginPage.xhtml");
		return "loginPage";
	}

	public String paymentReceipt() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("pageName", "paymentDashboard");
		return "paymentReceipt";
	}

	public String payLoanEMI() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("pageName", "loanModuleDashboard");
		return "payLoanEMI";
	}

	public String userDeposit() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("pageName", "savingAccountDashboard");
		return "userDeposit";
	}

	/**
	 * Uses the same pageName as userDeposit.
	 */
	public String userWithdrawal() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("pageName", "savingAccountDashboard");
		return "userWithdrawl";
	}
}
