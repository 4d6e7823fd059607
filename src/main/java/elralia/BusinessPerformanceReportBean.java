/*
 * Backs a view-scoped JSF page that lists business performance report rows for a date range,
 * frequency and DSA code. The constructor reads the branch, branch user, company name and user
 * type from the current HTTP session. It then fills the branch and DSA choice lists over one JDBC
 * connection and closes that connection before returning. After the page has bound its inputs,
 * searchData passes the current field values to dbmr and keeps the returned rows in list. Until
 * the first search, list stays null.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.HeaderBean;

import other_package.ReportInfo;

@ManagedBean(name="businessPerformanceReport")
@ViewScoped
public class BusinessPerformanceReportBean implements Serializable{

	
	/**
	 * Bound to the page's date inputs; searchData reads whatever values they hold when it is
	 * called.
	 */
	Date startDate,endDate;
	ArrayList<ReportInfo> list;
	String dsaCode,branchUserId;
	ArrayList<SelectItem> dsaList;
	/**
	 * frequency stays 0 and branchId keeps its session value unless the page sets them through the
	 * setters.
	 */
	int frequency,branchId;
	List<SelectItem> branchList = new ArrayList<>();
	DataBaseReportMethods dbmr = new DataBaseReportMethods();
	DataBaseMethods dbm = new DataBaseMethods();
	String userType;
	boolean disAll;
	DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
	
	public BusinessPerformanceReportBean() {
		
		// One connection serves both branchList and allDsaList below and is closed at the end of
		// the constructor, so any new lookup that takes conn must run before that close.
		Connection conn = DataBaseConnection.JAVAConnection();

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The session must already exist and hold branchId as an Integer: getSession(false)
		// returns null rather than creating a session, and unboxing a missing attribute throws.
		branchId = (int) ss.getAttribute("branchId");
		String cc = (String) ss.getAttribute("companyName");
		HeaderBean db = new HeaderBean();
		String companyNameIs = db.getCompanyName();
		System.out.println("hhhhhhhhhhhh" + companyNameIs);

		branchUserId = (String) ss.getAttribute("branchUserId");
		branchList = new DataBaseMethods().branchList(branchUserId, conn);
		
		// default range: first day of the current month to today
		startDate = new Date();
		endDate = new Date();
		startDate.setDate(1);
		
		userType = (String) ss.getAttribute("type");
		// The flag comes from the session's user type and company name and is only stored here for
		// the page to read through isDisAll.
		disAll = dbmh.disAllByCompanyNameUserType(userType, cc);
		
		dsaList = dbm.allDsaList(branchId, "", conn);
		
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	public void searchData() {
		// Replaces list on every call rather than appending; dsaCode is still null if the page
		// never set it.
		list = dbmr.businessPerformanceReportBetweenDate(startDate, endDate, frequency, dsaCode, branchId);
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


	public ArrayList<ReportInfo> getList() {
		return list;
	}


	public void setList(ArrayList<ReportInfo> list) {
		this.list = list;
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


	public int getFrequency() {
		return frequency;
	}


	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}


	public int getBranchId() {
		return branchId;
	}


	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}


	public List<SelectItem> getBranchList() {
		return branchList;
	}


	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}


	public String getUserType() {
		return userType;
	}


	public void setUserType(String userType) {
		this.userType = userType;
	}


	public boolean isDisAll() {
		return disAll;
	}


	public void setDisAll(boolean disAll) {
		this.disAll = disAll;
	}
	
}
