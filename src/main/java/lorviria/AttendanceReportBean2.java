/*
 * Backs a view-scoped JSF page that shows attendance for the branch whose id is stored in the HTTP
 * session. The constructor reads that branch id, fills two select lists and sets the default range
 * to the whole current month. searchAttendanceReport builds one dd-MM-yyyy key per day and then
 * calls employeeDataList, which loads employees and asks attendance_table, one query per employee
 * per day, whether each day is present, a Sunday holiday or absent. searchData instead lists the
 * raw attendance rows of the single employee in empUserId for startDate to endDate. Dates always
 * reach the database as yyyy-MM-dd strings.
 */
package lorviria;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodRahul;
import main_package.DataBaseMethods;
import main_package.EmpInfo;

@ManagedBean(name = "attendanceReport2")
@ViewScoped
public class AttendanceReportBean2 implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Employee user id chosen on the page; searchData reports on this id alone.
	 */
	String empUserId;
	int branchId;
	/**
	 * Branch filter for the all-employee report, passed to employeeDataList, where -1 selects
	 * every branch; kept apart from the session branchId.
	 */
	int branchIds;
	private String selectedSelfie;
	/**
	 * Inclusive bounds shared by both reports; the constructor sets defaults and the page setters
	 * may replace them.
	 */
	Date startDate, endDate;
	boolean show;
	ArrayList<EmpInfo> empAttendanceList, attendnceReportList;
	private ArrayList<EmpInfo> employees;
	private ArrayList<String> daysOfMonth;
	private ArrayList<String> dateList;
	ArrayList<SelectItem> empList;
	DataBaseMethods dbm = new DataBaseMethods();
	DataBaseMethodRahul dbr = new DataBaseMethodRahul();
	String onlineFileViewPath;
	private String imagePath;
	/**
	 * sdf formats the day keys of dateList and attendance maps plus the shown dob and doj, while
	 * sdf1 gives the yyyy-MM-dd form sent in SQL parameters.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
	ArrayList<SelectItem> empSe;
	ArrayList<EmpInfo> list = new ArrayList<EmpInfo>();
	/**
	 * getSession(false) gives no new session, and the int cast unboxes the branchId attribute, so
	 * a session holding branchId must already exist.
	 */
	public AttendanceReportBean2() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int) ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		empList = dbm.employeeTypeList(branchId, conn);

		 // The Calendar keeps the current time of day, so startDate is day 1 of this month at the
		 // present clock time.
		 Calendar cal = Calendar.getInstance();
	        cal.set(Calendar.DAY_OF_MONTH, 1);
	        startDate = cal.getTime();

	        // The day is set to 1 first, so getActualMaximum reads this month's length and endDate
	        // falls on its last day, e.g. day 30 of a 30-day month, at the same time as startDate.
	        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
	        endDate = cal.getTime();
	        empSe = new ArrayList<SelectItem>();
	        dbr.employeeNameAndUserId(empSe,branchId);
	        }

	
	 
	 /**
	  * Rebuilds both report lists on every search, so rows from an earlier run never remain.
	  */
	 public void searchAttendanceReport() {
	        attendnceReportList = new ArrayList<>();
	        dateList = new ArrayList<>();

	        Calendar cal = Calendar.getInstance();
	        cal.setTime(startDate);

	        // Inclusive walk, so day 1 through day 30 of a month gives 30 keys; endDate is
	        // included because both bounds share one time of day.
	        while (!cal.getTime().after(endDate)) {
	            dateList.add(sdf.format(cal.getTime()));
	            cal.add(Calendar.DATE, 1);
	        }

	        // Passes the branchIds field, not the session branchId, so the page's filter decides
	        // which employees appear.
	        employeeDataList(branchIds); 
	    }

	 
	 /**
	  * Depends on dateList from searchAttendanceReport to choose the columns; if either bound is
	  * null it returns at once and the report stays empty.
	  */
	 public void employeeDataList(int branchIds) {
		    if (startDate == null || endDate == null) return;

		    try (Connection conn = DataBaseConnection.JAVAConnection()) {
		        String query;
		        // Only a filter other than -1 adds the branch_id parameter, so the placeholder is
		        // bound in that case alone.
		        if (branchIds != -1) {
		            query = "SELECT * FROM employee WHERE branch_id = ? ";
		        } else {
		            query = "SELECT * FROM employee";
		        }

		        try (PreparedStatement ps = conn.prepareStatement(query)) {
		            if (branchIds != -1) {
		                ps.setInt(1, branchIds);
		            }

		            ResultSet rs = ps.executeQuery();
		            while (rs.next()) {
		                EmpInfo ei = new EmpInfo();
		                ei.setName(rs.getString("name"));
		                ei.setUname(rs.getString("uname"));
		                ei.setFname(rs.getString("fname"));
		                ei.setDob(rs.getDate("dob")); 
		                // A null dob or doj becomes an empty string rather than a formatted date.
		                ei.setStrDob(rs.getDate("dob") == null ? "" : sdf.format(rs.getDate("dob"))); 
		                ei.setStrDoj(rs.getDate("doj") == null ? "" : sdf.format(rs.getDate("doj"))); 

		                ei.setDsaCode(rs.getString("dsacode"));
		                // Designation and department ids both resolve through the same hrm_basic
		                // lookup, and either comes back as "" when no row matches.
		                ei.setDesignation(designationAndDepartmentNameByDesignationId(rs.getString("designation")));
		                ei.setDepartment(designationAndDepartmentNameByDesignationId(rs.getString("department")));

		                // P = present, H = Sunday holiday, A = absent
		                Map<String, String> attMap = new HashMap<>();
		                for (String d : dateList) {
		                    // Each key is parsed back from dd-MM-yyyy and reformatted as
		                    // yyyy-MM-dd to match the attendance_date values queried.
		                    Date currentDate = sdf.parse(d);
		                    String dbDateStr = sdf1.format(currentDate);

		                    // Uses the employee's own branch_id column, so with the -1 filter each
		                    // employee is checked against their own branch.
		                    boolean present = checkEmpAttendanceOfCurrentDate(ei.getUname(), dbDateStr, rs.getInt("branch_id"));

		                    Calendar calDate = Calendar.getInstance();
		                    calDate.setTime(currentDate);
		                    // A record wins over the weekday: attendance on a Sunday gives P, and
		                    // only a Sunday without one gives H.
		                    String status = present ? "P" : (calDate.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY ? "H" : "A");
		                    attMap.put(d, status);
		                }

		                ei.setAttendanceMap(attMap);

		                // Example for a 31-day month with 4 Sundays and 20 records on weekdays:
		                // P=20, H=4, A=7, and totalWorking is 24 because Sundays count as working.
		                int present = (int) attMap.values().stream().filter(s -> s.equals("P")).count();
		                int holidays = (int) attMap.values().stream().filter(s -> s.equals("H")).count();
		                int totalWorking = present + holidays;
		                int totalAbsent = (int) attMap.values().stream().filter(s -> s.equals("A")).count();

		                ei.setTotalPresent(present);
		                ei.setTotalAbsent(totalAbsent);
		                ei.setTotalHoliday(holidays);
		                ei.setTotalWorking(totalWorking);
		                attendnceReportList.add(ei);
		            }
		        }
		    } catch (Exception ex) {
		        ex.printStackTrace();
		    }
		}

	 
	 /**
	  * Returns the name of the hrm_basic row with the given id, or "" when none matches or the
	  * query fails.
	  */
	 public String designationAndDepartmentNameByDesignationId(String designationId) {
			String name = "";
			try (Connection con = DataBaseConnection.JAVAConnection()) {
				 String query = " select * from hrm_basic where id = ?";
				 try (PreparedStatement ps = con.prepareStatement(query)){
					 ps.setString(1, designationId);
					 ResultSet rs = ps.executeQuery();
					 if(rs.next()) {
						 name = rs.getString("name");
					 }
				 }catch (Exception ex) {
					 ex.printStackTrace();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			
			return name;
		}
	 
	 /**
	  * Counts the attendance rows for one user in the inclusive range using the field branchId;
	  * returns 0 on failure.
	  */
	 public int countPresentDays(String userid, Date startDate, Date endDate) {
		    int count = 0;
		    try (Connection conn = DataBaseConnection.JAVAConnection()) {
		        String sql = "SELECT COUNT(*) AS total FROM attendance_table WHERE userid = ? AND attendance_date BETWEEN ? AND ? AND branch_id = ? ";
		        try (PreparedStatement ps = conn.prepareStatement(sql)) {
		            ps.setString(1, userid);
		            ps.setString(2, sdf1.format(startDate));  // "yyyy-MM-dd"
		            ps.setString(3, sdf1.format(endDate));    // "yyyy-MM-dd"
		            ps.setInt(4, branchId);
		            ResultSet rs = ps.executeQuery();
		            if (rs.next()) count = rs.getInt("total");
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		    }
		    return count;
		}

	 
	 /**
	  * Counts Sundays inclusively, so a range from one Sunday through the next gives 2.
	  */
	 public int countSundays(Date startDate, Date endDate) {
		    Calendar cal = Calendar.getInstance();
		    cal.setTime(startDate);
		    int count = 0;
		    while (!cal.getTime().after(endDate)) {
		        if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) count++;
		        cal.add(Calendar.DATE, 1);
		    }
		    return count;
		}
	 
	 /**
	  * Divides the millisecond gap by one day, truncates, and adds 1 to include both ends: equal
	  * dates give 1 and day 1 to day 30 at the same time gives 30.
	  */
	 public int getDaysBetween(Date start, Date end) {
		    long diff = end.getTime() - start.getTime();
		    return (int) (diff / (1000 * 60 * 60 * 24)) + 1;
		}
	 
	 /**
	  * Checks the given user against the session branch held in branchId.
	  */
	 public boolean checkEmpAttendanceOfCurrentDate(String userid, String ad) {
			return checkEmpAttendanceOfCurrentDate(userid, ad, branchId);
		}
	 
	 /**
	  * True as soon as any row matches the date string, user and branch; false when none matches
	  * or an error occurs.
	  */
	 private boolean checkEmpAttendanceOfCurrentDate(String userid, String ad, int branchId) {
			try (Connection con = DataBaseConnection.JAVAConnection()) {
				String qq = "select * from attendance_table where attendance_date = ? and userid = ? and branch_id = ? ";
				try (PreparedStatement ps = con.prepareStatement(qq)){
					ps.setString(1, ad);
					ps.setString(2, userid);
					ps.setInt(3, branchId);
					ResultSet rr = ps.executeQuery();
					if(rr.next()) {
						return true;
					}
				}catch (Exception ex) {
					ex.printStackTrace();
				}
			}catch (Exception ex) {
				ex.printStackTrace();
			}
			return false;
		}
	 
	 public int totalCountByType(String fromDate, String toDate) {
			try (Connection con = DataBaseConnection.JAVAConnection()) {
				String qq = "";
				try (PreparedStatement ps = con.prepareStatement(qq)) {
				} catch (Exception e) {
					e.printStackTrace();
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		
			return 0;
		}
	
	
	/**
	 * Reads branchId from the session again into a local that hides the field, then sets show
	 * before loading, so the table is shown even when no rows come back.
	 */
	public void searchData() {
		System.out.println("METHOD ATTENDANCE HIT");
		
		try {
			
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId = (int) ss.getAttribute("branchId");
			
			System.out.println("empUserId = " + empUserId);
			System.out.println("startDate = " + startDate);
			System.out.println("endDate = " + endDate);
			System.out.println("branchId = " + branchId);
			
			show = true;
			
			 viewAttendanceByEmpUserId(empUserId, startDate, endDate, branchId);
			 
			 System.out.println("FINAL LIST SIZE = " + (empAttendanceList == null ? "NULL" : empAttendanceList.size()));		 
			
			
			}catch (Exception ex) {
			
				ex.printStackTrace();
		}
	
	}
	
	/**
	 * Stores the chosen selfie path so the page can show that image.
	 */
	public void viewSelfie(String selfie) {

	    System.out.println("================================");
	    System.out.println("SELFIE PATH = " + selfie);
	    System.out.println("================================");

	    this.selectedSelfie = selfie;
	}
	
	
	/**
	 * Rows are numbered from 1 in the order the query returns them, and both range ends are
	 * included through >= and <=.
	 */
	public void viewAttendanceByEmpUserId(String userId, Date startDate, Date endDate, int branchId) {
	    empAttendanceList = new ArrayList<>();
	    int count = 1;

	    SimpleDateFormat sdfDisplay = new SimpleDateFormat("dd/MM/yyyy");
	    SimpleDateFormat sdfDB = new SimpleDateFormat("yyyy-MM-dd");

	    try (Connection con = DataBaseConnection.JAVAConnection()) {

	        String qq = "select * from attendance_table where userid=? and attendance_date>=? and attendance_date<=? and branch_id=? ";

	        try (PreparedStatement ps = con.prepareStatement(qq)) {
	            ps.setString(1, userId);
	            SimpleDateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd"); 
	            
	            ps.setString(2, dbDateFormat.format(startDate));
	            ps.setString(3, dbDateFormat.format(endDate));
	            ps.setInt(4, branchId);
	            ResultSet rr = ps.executeQuery();
	            System.out.println(qq);
	            while (rr.next()) {
	            	System.out.println("value inn :");
	                EmpInfo ee = new EmpInfo();
	                ee.setSno(count++);

	               
	                String attendanceDate = rr.getString("attendance_date");
	                System.out.println("ATTENDANCE DATE = " + attendanceDate);
	                ee.setStrAttendanceDate(attendanceDate);

	               
	                ee.setLoginTime(rr.getString("start_time"));
	                ee.setLogoutTime(rr.getString("end_time"));  
	                
	                // Working hours are set only when the logout time is null or empty; otherwise
	                // they keep whatever EmpInfo holds by default.
	                if(rr.getString("end_time") == null || rr.getString("end_time").equalsIgnoreCase("")) {
	                ee.setWorkingHours("Work Pending");
	                }

	                ee.setStatus(rr.getString("status"));

	                ee.setLoginDeviceName(rr.getString("login_device_name"));
	                ee.setLogoutDeviceName(rr.getString("logout_device_name"));

	                ee.setLatitudeLogin(rr.getString("latitude_login"));
	                ee.setLongitudeLogin(rr.getString("longitude_login"));
	                ee.setLatitudeLogout(rr.getString("latitude_logout"));
	                ee.setLongitudeLogout(rr.getString("longitude_logout"));
	                // Both selfie paths are stored as read from the row; onlineFileViewPath
	                // appears only in the printed URL and is not joined into them.
	                String selfiePath = rr.getString("selfie_path");
	                String logoutSelfiePath = rr.getString("logout_selfie_path");
	                System.out.println("=================================");
	                System.out.println("SELFIE PATH FROM DB = " + selfiePath);
	                System.out.println("ONLINE FILE PATH = " + onlineFileViewPath);
	                System.out.println("FINAL IMAGE URL = " + onlineFileViewPath + "" + selfiePath);
	                System.out.println("=================================");
	                ee.setSelfie(selfiePath);
	                ee.setLogoutSelfie(logoutSelfiePath);
	                empAttendanceList.add(ee);
	            }
	        } catch (Exception ex) {
	            ex.printStackTrace();
	        }

	    } catch (Exception ex) {
	        ex.printStackTrace();
	    }

	}

	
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

	public ArrayList<EmpInfo> getAttendnceReportList() {
		return attendnceReportList;
	}

	public void setAttendnceReportList(ArrayList<EmpInfo> attendnceReportList) {
		this.attendnceReportList = attendnceReportList;
	}

	public ArrayList<String> getDateList() {
		return dateList;
	}

	public void setDateList(ArrayList<String> dateList) {
		this.dateList = dateList;
	}

	public ArrayList<SelectItem> getEmpSe() {
		return empSe;
	}

	public void setEmpSe(ArrayList<SelectItem> empSe) {
		this.empSe = empSe;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public int getBranchIds() {
		return branchIds;
	}

	/**
	 * Set from the page to choose the branch filter that searchAttendanceReport passes on.
	 */
	public void setBranchIds(int branchIds) {
		this.branchIds = branchIds;
	}
	
	public String getSelectedSelfie() {
	    return selectedSelfie;
	}

	public void setSelectedSelfie(String selectedSelfie) {
	    this.selectedSelfie = selectedSelfie;
	}
	
	public String getOnlineFileViewPath() {
	    return onlineFileViewPath;
	}

	public void setOnlineFileViewPath(String onlineFileViewPath) {
	    this.onlineFileViewPath = onlineFileViewPath;
	}
	
	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

}
