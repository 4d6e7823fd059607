/*
 * Prepares a print view for one of three final-account reports using the account rows and
 * preformatted totals left in the HTTP session. The session's "searchType" decides which single
 * section flag is raised and which header text is shown. The page can then render only the
 * matching table.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.TrialInfo;

@ManagedBean(name = "printFinalAccountReport")
@ViewScoped
public class PrintFinalAccountReportBean implements Serializable {

	ArrayList<TrialInfo> accountList;
	boolean showTb, showPl, showBs;
	String headerName;
	String tbDateStr, searchType;
	/**
	 * The totals arrive already formatted as strings under the keys ending in "P", so no
	 * arithmetic happens here.
	 */
	String totalCreditStr, totalDebitStr, openingDrTotalStr, openingCrTotalStr;
	/**
	 * The constructor never assigns totalDr, totalCr, tbDateStr, startDate or endDate. They stay 0
	 * or null unless a setter is called.
	 */
	double totalDr, totalCr;
	private String endDate, startDate;

	public PrintFinalAccountReportBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		accountList = (ArrayList<TrialInfo>) ss.getAttribute("finalAccList");
		searchType = (String) ss.getAttribute("searchType");
		totalCreditStr=(String) ss.getAttribute("totalCreditStrP");
		totalDebitStr=(String) ss.getAttribute("totalDebitStrP");
		openingDrTotalStr=(String) ss.getAttribute("openingDrTotalStrP");
		openingCrTotalStr=(String) ss.getAttribute("openingCrTotalStrP");
		// searchType must be non-null. Each matched value sets exactly one of showTb, showPl or
		// showBs and copies the same text into headerName. Any other value leaves all three flags
		// false and headerName null.
		if (searchType.equals("Trial Balance")) {
			showTb = true;
			showPl = false;
			showBs = false;
			headerName = "Trial Balance";
		} else if (searchType.equals("Profit And Loss")) {
			showTb = false;
			showPl = true;
			showBs = false;
			headerName = "Profit And Loss";
		} else if (searchType.equals("Balance Sheet")) {
			showTb = false;
			showPl = false;
			showBs = true;
			headerName = "Balance Sheet";
		}

	}

	public ArrayList<TrialInfo> getAccountList() {
		return accountList;
	}

	public void setAccountList(ArrayList<TrialInfo> accountList) {
		this.accountList = accountList;
	}

	public boolean isShowTb() {
		return showTb;
	}

	public void setShowTb(boolean showTb) {
		this.showTb = showTb;
	}

	public boolean isShowPl() {
		return showPl;
	}

	public void setShowPl(boolean showPl) {
		this.showPl = showPl;
	}

	public boolean isShowBs() {
		return showBs;
	}

	public void setShowBs(boolean showBs) {
		this.showBs = showBs;
	}

	public String getHeaderName() {
		return headerName;
	}

	public void setHeaderName(String headerName) {
		this.headerName = headerName;
	}

	public String getTbDateStr() {
		return tbDateStr;
	}

	public void setTbDateStr(String tbDateStr) {
		this.tbDateStr = tbDateStr;
	}

	public double getTotalDr() {
		return totalDr;
	}

	public void setTotalDr(double totalDr) {
		this.totalDr = totalDr;
	}

	public double getTotalCr() {
		return totalCr;
	}

	public void setTotalCr(double totalCr) {
		this.totalCr = totalCr;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getOpeningDrTotalStr() {
		return openingDrTotalStr;
	}

	public void setOpeningDrTotalStr(String openingDrTotalStr) {
		this.openingDrTotalStr = openingDrTotalStr;
	}

	public String getOpeningCrTotalStr() {
		return openingCrTotalStr;
	}

	public void setOpeningCrTotalStr(String openingCrTotalStr) {
		this.openingCrTotalStr = openingCrTotalStr;
	}

	public String getTotalCreditStr() {
		return totalCreditStr;
	}

	public void setTotalCreditStr(String totalCreditStr) {
		this.totalCreditStr = totalCreditStr;
	}

	public String getTotalDebitStr() {
		return totalDebitStr;
	}

	public void setTotalDebitStr(String totalDebitStr) {
		this.totalDebitStr = totalDebitStr;
	}

}
