/*
 * Backs a branch performance report view. The constructor reads the branch from the HTTP session
 * and loads the branch and DSA choice lists. searchData turns the chosen date range into a current
 * range, a previous-month range and an April-to-March financial-year range, then fetches rows
 * through DataBaseMethodTaheer. The static helpers do the date arithmetic, and the two flags tell
 * the page which table layout to show.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "branchPerformance")
@ViewScoped
public class BranchPerformanceDataBean implements Serializable {

	/**
	 * Set once from the session attribute and passed to every query; the setter lets the page
	 * overwrite it.
	 */
	int branchId;
	String dsaCode;
	/**
	 * startDate and endDate are the user's range; the last-month and year dates are derived from
	 * them again on each search.
	 */
	Date todayDate, startDate, endDate, lastMonthStartDate, lastMonthEndDate,
			yearStartDate, yearEndDate;
	/**
	 * After searchData exactly one of these is true: the manager view for all DSAs, or the
	 * employee view for one DSA.
	 */
	boolean showManager, showEmployee;
	ArrayList<PerformanceDataInfo> list = new ArrayList<PerformanceDataInfo>();
	List<SelectItem> branchList = new ArrayList<SelectItem>();
	ArrayList<SelectItem> dsaList = new ArrayList<SelectItem>();
	DataBaseMethodTaheer dbt=new DataBaseMethodTaheer();
	DataBaseMethods db=new DataBaseMethods();

	public BranchPerformanceDataBean() {

		// One connection serves both list loads and is closed in the finally block even if a load
		// throws.
		Connection conn = DataBaseConnection
				.JAVAConnection();
		try {
		HttpSession ss = (HttpSession) FacesContext
				.getCurrentInstance().getExternalContext()
				.getSession(false);
		// Unboxing the session attribute throws NullPointerException if there is no session or no
		// branchId in it, so the page needs a logged-in branch session.
		branchId = (Integer) ss.getAttribute("branchId");

		String companyName = (String) ss
				.getAttribute("companyName");
		String branchUserId = (String) ss
				.getAttribute("branchUserId");
		System.out.println("cn:" + companyName);
		todayDate = new Date();
		startDate = new Date();
		endDate = new Date();
		// Moves startDate to day 1 of the current month, so the default range runs from the first
		// of the month to today.
		startDate.setDate(1);
		branchList = new DataBaseMethods().branchList(branchUserId, conn);
		dsaList=db.allDsaList(branchId,"",conn);
		} finally {
			try {
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	public void searchData() {

		// dsaCode must be set before the search runs; "all", in any letter case, selects the
		// manager-level view.
		if (dsaCode.equalsIgnoreCase("all")) {
			showManager = true;
			showEmployee = false;
		} else {
			showEmployee = true;
			showManager = false;
		}

		// Each end of the range moves back one month on its own, so a range from a January date to
		// a March date gives the first of December to the end of February.
		lastMonthStartDate = getLastMonthStart(startDate);
		lastMonthEndDate = getLastMonthEnd(endDate);
		yearStartDate = getFinancialYearStart(startDate);
		yearEndDate = getFinancialYearEnd(endDate);

		long startTime = System.currentTimeMillis();
		// Each bound is wrapped as a java.sql.Date for the query; endDate is also passed again as
		// a plain Date.
		list=dbt.branchPerformanceDataByType(
                   branchId,
                   new java.sql.Date(startDate.getTime()),
                   new java.sql.Date(endDate.getTime()),
				   new java.sql.Date(yearStartDate.getTime()),
                   new java.sql.Date(yearEndDate.getTime()),
				   new java.sql.Date(lastMonthStartDate.getTime()),
			       new java.sql.Date(lastMonthEndDate.getTime()),
			       dsaCode,endDate);
		long endTime = System.currentTimeMillis(); 
		System.out.println("Branch Performance DB method time: " + (endTime-startTime) + " ms");
	}

	public static Date getLastMonthStart(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, -1);
		// Day 1 is set after the month shift, and the input's time of day is kept.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		return cal.getTime();
	}

	public static Date getLastMonthEnd(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.add(Calendar.MONTH, -1);
		// The month shift clamps first, so the 31st of March becomes the last day of February, and
		// getActualMaximum then moves to that month's final day, whether it is 28, 29, 30 or 31.
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		return cal.getTime();
	}

	public static Date getFinancialYearStart(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		// Months before April belong to the financial year that began in the previous calendar
		// year: a February date in year Y gives 1 April of Y-1, and an April date gives 1 April of
		// Y.
		if (month < Calendar.APRIL) {
			year--;
		}
		// clear() resets the time fields as well, so the result falls at midnight.
		cal.clear();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, Calendar.APRIL);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		return cal.getTime();
	}

	public static Date getFinancialYearEnd(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		// Mirror of the start rule: a May date in year Y ends on 31 March of Y+1, and a February
		// date ends on 31 March of Y.
		if (month >= Calendar.APRIL) {
			year++;
		}
		cal.clear();
		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, Calendar.MARCH);
		cal.set(Calendar.DAY_OF_MONTH, 31);
		return cal.getTime();
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public Date getTodayDate() {
		return todayDate;
	}

	public void setTodayDate(Date todayDate) {
		this.todayDate = todayDate;
	}

	public ArrayList<PerformanceDataInfo> getList() {
		return list;
	}

	public void setList(ArrayList<PerformanceDataInfo> list) {
		this.list = list;
	}

	public List<SelectItem> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}
	

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	public boolean isShowManager() {
		return showManager;
	}

	public void setShowManager(boolean showManager) {
		this.showManager = showManager;
	}

	public boolean isShowEmployee() {
		return showEmployee;
	}

	public void setShowEmployee(boolean showEmployee) {
		this.showEmployee = showEmployee;
	}

	
}
