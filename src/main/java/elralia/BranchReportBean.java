/*
 * Backs a view-scoped branch report that lists daily loan or daily deposit accounts with one
 * column per day in a chosen range. The constructor reads the session's branch and company, sets
 * the range from the first of the current month to now, and loads the DSA and branch lists.
 * searchReport fetches rows for the selected type, builds the day list, has the database code work
 * out each row's amounts for those days, and mirrors the days into columns for the table.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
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
import main_package.UserInfo;

@ManagedBean(name="branchReport")
@ViewScoped
public class BranchReportBean implements Serializable
{
	Date startDate,endDate;
	String searchType,dsaCode;
	ArrayList<SelectItem> dsaList;
	boolean showData;
	ArrayList<UserInfo> list;
	ArrayList<DynamicColumnInfo> columns;
	ArrayList<SelectItem> dateList;
	int branchId;
	String branchUserId;
	List<SelectItem> branchList=new ArrayList<SelectItem>();
	/**
	 * sf formats the label shown in a column header, and sdfForDb formats the value passed on for
	 * each day.
	 */
	SimpleDateFormat sf=new SimpleDateFormat("dd/MM/yyyy");
	SimpleDateFormat sdfForDb=new SimpleDateFormat("yyyy-MM-dd");
	DataBaseMethods db=new DataBaseMethods();
	DataBaseMethodsHemant dbmh=new DataBaseMethodsHemant();
	String userType;
	boolean disAll;
	public BranchReportBean()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchUserId=(String) ss.getAttribute("branchUserId");
		// Unboxing the session attribute throws if branchId is missing.
		branchId=(int) ss.getAttribute("branchId");
		branchList=new DataBaseMethods().branchList(branchUserId,conn);
		startDate=new Date();
		endDate=new Date();
		// report starts on the first day of the current month
		startDate.setDate(1);
		String cc=(String) ss.getAttribute("companyName");
		userType=(String) ss.getAttribute("type");
		disAll=dbmh.disAllByCompanyNameUserType(userType, cc);
		// The DSA list is limited to "Loan" and uses the session's branch, not a later branch
		// selection.
		dsaList=db.allDsaList(branchId, "Loan", conn);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
public void searchReport()
{
	Connection conn=DataBaseConnection.JAVAConnection();
	showData=true;
	// Only "Daily Loan" and "Daily Deposit" load rows; any other type leaves list as it was
	// before.
	if(searchType.equalsIgnoreCase("Daily Loan"))
	{
		list=db.dailyLoanListForBranchReport(searchType, dsaCode, branchId, conn);
	}
	else if(searchType.equalsIgnoreCase("Daily Deposit"))
	{
		list=db.dailyDepositListForBranchReport(searchType, dsaCode, branchId, conn);
	}
	dateList=new ArrayList<SelectItem>();
	// one column per day from startDate up to (not including) endDate
	Date day=new Date(startDate.getTime());
	// With start on the 1st and end on the 4th at the same time of day, labels are made for the
	// 1st, 2nd and 3rd; the end day is added only if its time is later than day's.
	while(day.before(endDate))
	{
		SelectItem ss=new SelectItem();
		ss.setLabel(sf.format(day));
		ss.setValue(sdfForDb.format(day));
		dateList.add(ss);
		// Date rolls over month ends, so the 31st plus one moves to the 1st of the next month.
		day.setDate(day.getDate()+1);
		System.out.println("date: "+day);
	}
	columns=new ArrayList<DynamicColumnInfo>();
	// Runs after both dateList and list are built, since it receives them together.
	db.calculateDailyLoanAndDDReceiveAmount(dateList, list, conn);
	// Columns copy dateList in the same order, so the header order matches the days used in the
	// calculation.
	for(SelectItem tt:dateList)
	{
		DynamicColumnInfo cc=new DynamicColumnInfo();
		cc.setLabel(tt.getLabel());
		cc.setValue(String.valueOf(tt.getValue()));
		columns.add(cc);
	}
	try {
		conn.close();
	} catch (SQLException e) {
		e.printStackTrace();
	}
}
/**
 * Static, so each column object is serializable on its own without a link to the enclosing bean.
 */
public static class DynamicColumnInfo implements Serializable
{
	String label;
	String value;
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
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
public String getSearchType() {
	return searchType;
}
public void setSearchType(String searchType) {
	this.searchType = searchType;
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
public boolean isShowData() {
	return showData;
}
public void setShowData(boolean showData) {
	this.showData = showData;
}
public ArrayList<UserInfo> getList() {
	return list;
}
public void setList(ArrayList<UserInfo> list) {
	this.list = list;
}
public ArrayList<DynamicColumnInfo> getColumns() {
	return columns;
}
public void setColumns(ArrayList<DynamicColumnInfo> columns) {
	this.columns = columns;
}
public ArrayList<SelectItem> getDateList() {
	return dateList;
}
public void setDateList(ArrayList<SelectItem> dateList) {
	this.dateList = dateList;
}
public SimpleDateFormat getSf() {
	return sf;
}
public void setSf(SimpleDateFormat sf) {
	this.sf = sf;
}
public SimpleDateFormat getSdfForDb() {
	return sdfForDb;
}
public void setSdfForDb(SimpleDateFormat sdfForDb) {
	this.sdfForDb = sdfForDb;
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
public boolean isDisAll() {
	return disAll;
}
public void setDisAll(boolean disAll) {
	this.disAll = disAll;
}
public String getUserType() {
	return userType;
}
public void setUserType(String userType) {
	this.userType = userType;
}
}
