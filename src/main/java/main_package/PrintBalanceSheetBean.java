/*
 * Exposes balance sheet values that earlier code placed in the HTTP session to a print view. These
 * are the opening credit and debit totals, the formatted credit and debit totals, an end date and
 * the list of rows. The constructor copies them once when the view-scoped bean is created, so
 * later session changes are not seen by this view.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "printBalanceSheet")
@ViewScoped
public class PrintBalanceSheetBean implements Serializable{
	ArrayList<UserInfo> bsList;
	String strTotalCr;
	String strTotalDr;
	String strEndDate;
	double openingCrTotal;
	double openingDrTotal;;
	
	public PrintBalanceSheetBean(){
		
		// getSession(false) returns null instead of creating a session, so building this bean
		// without an existing session throws NullPointerException on the next line.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		
		// The Double casts are unboxed into double fields, so a missing attribute throws
		// NullPointerException and a value of another type throws ClassCastException; the String
		// attributes may be absent and then stay null.
		openingCrTotal  =(Double) ss.getAttribute("openingCrTotal");
		openingDrTotal = (Double) ss.getAttribute("openingDrTotal");
		strTotalCr = (String) ss.getAttribute("strTotalCr");
		strTotalDr = (String) ss.getAttribute("strTotalDr");
		strEndDate = (String) ss.getAttribute("strEndDate");
		// Raw cast: element types are not checked here, so an element that is not a UserInfo fails
		// only when it is used as one.
		bsList = (ArrayList) ss.getAttribute("bsList");
	}

	public ArrayList<UserInfo> getBsList() {
		return bsList;
	}
	public void setBsList(ArrayList<UserInfo> bsList) {
		this.bsList = bsList;
	}
	public String getStrTotalCr() {
		return strTotalCr;
	}
	public void setStrTotalCr(String strTotalCr) {
		this.strTotalCr = strTotalCr;
	}
	public String getStrTotalDr() {
		return strTotalDr;
	}
	public void setStrTotalDr(String strTotalDr) {
		this.strTotalDr = strTotalDr;
	}
	public String getStrEndDate() {
		return strEndDate;
	}
	public void setStrEndDate(String strEndDate) {
		this.strEndDate = strEndDate;
	}
	
	public double getOpeningCrTotal() {
		return openingCrTotal;
	}

	public void setOpeningCrTotal(double openingCrTotal) {
		this.openingCrTotal = openingCrTotal;
	}

	public double getOpeningDrTotal() {
		return openingDrTotal;
	}

	public void setOpeningDrTotal(double openingDrTotal) {
		this.openingDrTotal = openingDrTotal;
	}
	
	
}
