/*
 * Backs a JSF view of demand against collection per center for the session's branch over a date
 * range. The range defaults to the first day of the current month through now. searchData loads
 * one row per center into list. viewDetail loads rows for the center of selectedRow into
 * detailList, using the same range.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethods;

@ManagedBean(name="centerWiseCollectionAnalysis")
@ViewScoped
public class CenterWiseCollectionAnalysisBean implements Serializable{

	int branchId;
	Date searchDate=new Date(),endDate=new Date();
	ArrayList<CibilInfo> list,detailList;
	double loanTotal;
	DataBaseReportMethods dbmr = new DataBaseReportMethods();
	DataBaseMethods dbm = new DataBaseMethods();
	CibilInfo selectedRow;

	/**
	 * getSession(true) creates a session if none exists. A new session has no branchId, so the
	 * unboxing cast then throws NullPointerException; a session with branchId must already exist.
	 */
	public CenterWiseCollectionAnalysisBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId = (int) ss.getAttribute("branchId");
		// Moves searchDate to day 1 of the current month and keeps the current time. endDate stays
		// at the moment of construction.
		searchDate.setDate(1);
	}

	public void searchData(){
		loanTotal=0;
		list=dbmr.centerWiseDemandCollectionList(searchDate,endDate,branchId);

	}
	/**
	 * selectedRow must be set before this runs; if it is null, getCenterId throws
	 * NullPointerException.
	 */
	public void viewDetail(){
		detailList = dbmr.selectCenterDemandCollectionMethod(selectedRow.getCenterId(), searchDate, endDate);
	}

	public Date getSearchDate() {
		return searchDate;
	}

	public void setSearchDate(Date searchDate) {
		this.searchDate = searchDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public double getLoanTotal() {
		return loanTotal;
	}

	public void setLoanTotal(double loanTotal) {
		this.loanTotal = loanTotal;
	}

	public ArrayList<CibilInfo> getList() {
		return list;
	}

	public void setList(ArrayList<CibilInfo> list) {
		this.list = list;
	}

	public CibilInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(CibilInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

	public ArrayList<CibilInfo> getDetailList() {
		return detailList;
	}

	public void setDetailList(ArrayList<CibilInfo> detailList) {
		this.detailList = detailList;
	}

}
