/*
 * Serves a JSF attendance report page for the branch stored in the current HTTP session. The
 * constructor loads the branch's employee select list, moves the start date to the first of the
 * month and builds the month's day labels. employeeDataList fills the employee table, looking up
 * each designation name with its own query. searchData reads the chosen employee and date range
 * and fills the attendance list.
 */
package lorviria;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.EmpInfo;

@ManagedBean(name="attendanceReport")
@ViewScoped

public class AttendanceReportBean implements Serializable
{

	private static final long serialVersionUID = 1L;
	ArrayList<SelectItem> empList;
	DataBaseMethods dbm = new DataBaseMethods();
	String empUserId;
	int branchId;
	/**
	 * Both dates start as the moment of construction, and the constructor then moves startDate to
	 * day 1 of that month with the time kept. Built on the 17th, the default range runs from the
	 * 1st to the 17th.
	 */
	Date startDate=new Date();
	Date endDate=new Date();
	boolean show;
	ArrayList<EmpInfo> empAttendanceList;
	private ArrayList<EmpInfo> employees;

	
	/**
	 * Holds one label per day of the current month, from "1".."28" up to "1".."31", rebuilt by
	 * Attendance.
	 */
	private ArrayList<String> daysOfMonth;

	public AttendanceReportBean()
	{
		
		
	    // getSession(false) never creates a session, so construction needs an existing session
	    // whose branchId attribute holds an Integer. Unboxing a missing attribute throws.
	    HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int)ss.getAttribute("branchId"); 
		// This connection serves only the employee select list and is closed right after.
		Connection conn=DataBaseConnection.JAVAConnection();
		empList=dbm.employeeTypeList(branchId,conn);
		startDate.setDate(1);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		Attendance();
	}
	
	
	// builds the day labels "1".."n" for the current month
	public void Attendance()
	{
		System.out.println("method hit 2");
		
		// YearMonth.now() reads the system clock and default zone, so the labels follow the
		// server's current month and ignore startDate and endDate. February 2024 gives 29 labels.
		YearMonth yearMonth = YearMonth.now();
		
		 System.out.println("value of the yearMonth :"+yearMonth);
		
		 int daysInMonth = yearMonth.lengthOfMonth();
		
		 daysOfMonth = new ArrayList<>();
		for (int i = 1; i <= daysInMonth; i++) {
			daysOfMonth.add(String.valueOf(i));
		}
	}
	
	/**
	 * Builds a new employees list for the bean's branchId on each call. If the connection can't be
	 * opened, the exception is printed and the previous list stays in place.
	 */
	public void employeeDataList()
	{
		try {
			
		try(Connection conn =  DataBaseConnection.JAVAConnection())
		
		 {
			String query="select * from employee where branch_id = ? ";
			employees = new ArrayList<>();
			
			try(PreparedStatement ps = conn.prepareStatement(query))	 	
			   {
				  ps.setInt(1, branchId);	 	
				  ResultSet rs = ps.executeQuery();
				  
				  
				  while(rs.next()) 
					{
						
					    EmpInfo ei =new EmpInfo();	
						
						ei.setName(rs.getString("name"));
						ei.setDob(rs.getDate("dob"));
						ei.setDsaCode(rs.getString("dsacode"));
						// Each row calls designationNameByDesignationId, which opens its own
						// connection, so n employees cost n+1 queries. The designation name is
						// stored in the department field.
						ei.setDepartment(designationNameByDesignationId(rs.getString("designation")));
						employees.add(ei);
					}
				  
			   }
			
			catch(Exception e) {
				e.printStackTrace();
			}
		 }
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public void attendanceMarking() {
		
		
	}
	
	public String  designationNameByDesignationId(String designationId)
	{
		// A single space is returned when no row matches or any exception is caught.
		String name = " ";
		try {
		try(Connection conn =  DataBaseConnection.JAVAConnection())
		
		 {
			String query=" select * from hrm_basic where id = ?";
			
			try(PreparedStatement ps = conn.prepareStatement(query))	 	
			   {
				  ps.setString(1, designationId);	 	
				  ResultSet rs = ps.executeQuery();
				  
				  
				  if(rs.next()) 
					{
						
						name = rs.getString("name");
					}
				  
			   }
			
			catch(Exception e) {
				e.printStackTrace();
			}
		 }
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		
	return name; 
		
	}
		
	//** method start here for search data *****//
	public void searchData()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The branch for the search is read again from the session into a local, so the branchId
		// field set in the constructor is not used here.
		int branchId=(int)ss.getAttribute("branchId");
	
		// show is set before the query runs, so the results area is enabled whatever the lookup
		// returns.
		show = true;
		empAttendanceList=dbm.viewAttendanceByEmpUserId(empUserId,startDate,endDate,branchId);
	}
	
	
	//**** getters and setters *******//


	public ArrayList<SelectItem> getEmpList() {
		return empList;
	}


	public void setEmpList(ArrayList<SelectItem> empList) {
		this.empList = empList;
	}


	public String getEmpUserId() {
		return empUserId;
	}


	public void setEmpUserId(String empUserId) {
		this.empUserId = empUserId;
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


	

	public boolean isShow() {
		return show;
	}


	public void setShow(boolean show) {
		this.show = show;
	}


	public ArrayList<EmpInfo> getEmpAttendanceList() {
		return empAttendanceList;
	}


	public void setEmpAttendanceList(ArrayList<EmpInfo> empAttendanceList) {
		this.empAttendanceList = empAttendanceList;
	}


	public ArrayList<EmpInfo> getEmployees() {
		return employees;
	}


	public void setEmployees(ArrayList<EmpInfo> employees) {
		this.employees = employees;
	}


	public ArrayList<String> getDaysOfMonth() {
		return daysOfMonth;
	}


	public void setDaysOfMonth(ArrayList<String> daysOfMonth) {
		this.daysOfMonth = daysOfMonth;
	}

}
