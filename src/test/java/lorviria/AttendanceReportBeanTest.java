/*
 * Covers the HR beans: attendance listing, holiday definition, employee targets and sales
 * performance, and the offer and transfer letters. setUp logs in to branch 1 on a fresh database,
 * installs a mock PrimeFaces RequestContext, and adds two active employees with salaries and DSA
 * codes. Each test adds the rows it needs. The letter test fills an offer through
 * OfferLetterInAdvanceBean first, and only afterwards creates the letter beans, which read what
 * was entered.
 */
package lorviria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

import static org.mockito.Mockito.mock;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.EmpInfo;
import main_package.EmployeeTransferLetterBean;
import main_package.Faces;

/** Employees' attendance, holidays, targets and sales performance, and the offer and transfer letters. */
public class AttendanceReportBeanTest {

	Faces faces;
	SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Gives RequestContext a Mockito mock for the current FacesContext, so beans that reach
		// for it run without a real PrimeFaces request.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into employee(uname,name,branch_id,status,salary,dsacode,doj) values('emp1','Asha',1,'active','20000','AG-P0007','2024-01-10'),('emp2','Vijay',1,'active','15000','AG-P0008','2024-02-01')");
	}

	@Test
	public void anEmployeesAttendanceIsListedWithTheHoursWorked() throws Exception {
		// emp1 has two March days, one still without an end time, and one April day that falls
		// outside the searched range.
		Faces.sql("insert into attendance_table(userid,branch_id,attendance_date,start_time,end_time,status) values('emp1',1,'2026-03-02','09:30:00','18:15:00','P'),('emp1',1,'2026-03-03','09:45:00',null,'P'),('emp1',1,'2026-04-01','09:00:00','17:00:00','P')");
		AttendanceReportBean bean = new AttendanceReportBean();
		assertEquals(3, bean.getEmpList().size());
		bean.setEmpUserId("emp1");
		bean.setStartDate(ymd.parse("2026-03-01"));
		bean.setEndDate(ymd.parse("2026-03-31"));
		bean.searchData();
		// Only the two March rows fall inside 2026-03-01 to 2026-03-31.
		assertEquals(2, bean.getEmpAttendanceList().size());
		// 09:30:00 to 18:15:00 is 8 hours 45 minutes, shown as "8:45".
		assertEquals("8:45", bean.getEmpAttendanceList().get(0).getWorkingHours());
		// A day with a null end_time shows "Work Pending" instead of hours.
		assertEquals("Work Pending", bean.getEmpAttendanceList().get(1).getWorkingHours());
	}

	@Test
	public void holidaysAreDefinedFromASundayOnly() throws Exception {
		DefineHolidayBean bean = new DefineHolidayBean();
		// 2026-03-03 is a Tuesday, so it is refused with the Sunday message.
		bean.setDate(ymd.parse("2026-03-03"));
		bean.setTillDate(ymd.parse("2026-03-31"));
		bean.defineHoliday();
		assertEquals(" Please Select Date Only when Sunday ..!!!! ", faces.messages.get(0));
		// 2026-03-01 is a Sunday. Up to 2026-03-31 this covers the Sundays 1, 8, 15, 22 and 29,
		// hence the total of 5.
		bean.setDate(ymd.parse("2026-03-01"));
		bean.setDescription("Sunday");
		bean.defineHoliday();
		assertEquals("Holiday Defined SucessFully", faces.messages.get(1));
		assertEquals(5, bean.getTotalHoliday());
		// 2026-03-08 was already defined by the previous call, so it is reported as an existing
		// holiday.
		bean.setDate(ymd.parse("2026-03-08"));
		bean.defineHoliday();
		assertEquals(" Date Maintioned Already Holiday!!! ", faces.messages.get(2));
	}

	@Test
	public void targetsAreSetAndMeasuredAgainstDisbursements() throws Exception {
		EmpTargetBean target = new EmpTargetBean();
		// The second row of the target list gets a 60000 disbursement target, 4 files and a 500
		// incentive. No other row is set, so the total below is 60000.
		target.getList().get(1).setDbAmount(60000);
		target.getList().get(1).setDbFiles(4);
		target.getList().get(1).setIncentive(500);
		// An employee of branch 2 with its own active target. Updating branch 1's targets must
		// leave this target at 1000.
		Faces.sql("insert into employee(uname,name,branch_id,status) values('emp9','Ravi',2,'active')");
		Faces.sql("insert into employee_target(uname,db_amount,status) values('emp9',1000,'active')");
		target.updateTarget();
		assertEquals("Target Detail Update Sucessfully.", faces.messages.get(0));
		assertEquals(1000, new DbEmployeeMethod().viewEmpTarget(2).get(0).getDbAmount(), 0); // another branch's target stays
		assertEquals(60000, target.getTotalDbAmount());
		// A group sub-loan under DSA code AG-P0007, the code of emp1, is paid out 45000 today.
		Faces.sql("insert into grouploan(sub_loan_no,loanNo,dsacode,status,branch_id) values('GL1-1','GL1','AG-P0007','Approve',1)");
		Faces.sql("insert into debit_loan(loanNo,amount,date,branch_id) values('GL1-1',45000,curdate(),1)");
		EmpSalesPerformanceBean sales = new EmpSalesPerformanceBean();
		sales.viewData();
		// 45000 disbursed against the 60000 target gives 75.0 percent. The total incentive equals
		// the 500 set above.
		assertEquals(75.0, sales.getList().get(1).getPerformance(), 0);
		assertEquals(500, sales.getList().get(1).getTotalIncentive(), 0);
	}

	@Test
	public void anAchievementAboveTheTargetShowsItsPercentage() throws Exception {
		Faces.sql("insert into employee_target(uname,db_amount,status) values('emp1',60000,'active')");
		Faces.sql("insert into grouploan(sub_loan_no,loanNo,dsacode,status,branch_id) values('GL1-1','GL1','AG-P0007','Approve',1)");
		// 75000 disbursed against a 60000 target.
		Faces.sql("insert into debit_loan(loanNo,amount,date,branch_id) values('GL1-1',75000,curdate(),1)");
		EmpSalesPerformanceBean sales = new EmpSalesPerformanceBean();
		sales.viewData();
		// 75000 / 60000 = 125.0 percent; the value is not capped at 100. The overall performance
		// is also 125.0 with this single target.
		assertEquals(125.0, sales.getList().get(1).getPerformance(), 0);
		assertEquals(125.0, sales.getTotalPerformance(), 0);
	}

	@Test
	public void theOfferAndTransferLettersReadTheDetailsEntered() throws Exception {
		// The designationId "1" set below is expected to name this row, since the letter shows
		// "Field Officer".
		Faces.sql("insert into hrm_basic(group_name,name) values('Designation','Field Officer')");
		faces.session.put("companyName", "DEMO NIDHI LIMITED");
		faces.session.put("session", "2026-2027");
		OfferLetterInAdvanceBean bean = new OfferLetterInAdvanceBean();
		EmpInfo row = bean.getSelectedRow();
		row.setName("Kiran");
		row.setDesignationId("1");
		row.setBranchId(1);
		row.setSalary(20000);
		row.setDoj(ymd.parse("2026-04-01"));
		row.setTransferDate("2026-05-01");
		// printDetail records the entered details; noticeDaysHrm is checked at 30 in the session.
		// The letter beans below are built afterwards and receive nothing directly.
		bean.printDetail();
		assertEquals(30, faces.session.get("noticeDaysHrm"));
		OfferLetterBean letter = new OfferLetterBean();
		assertEquals("Field Officer", letter.getDesignation());
		// The monthly salary of 20000 appears yearly as 20000×12 = 240000. The new salary, 264000,
		// is 10 percent above that.
		assertEquals(240000, letter.getCurrentSalary());
		assertEquals(264000, letter.getNewSalary());
		assertTrue(letter.getSalaryInWord().length() > 0);
		EmployeeTransferLetterBean transfer = new EmployeeTransferLetterBean();
		// The transfer date entered as "2026-05-01" is shown as dd-MM-yyyy.
		assertEquals("01-05-2026", transfer.getTransferDateStr());
		assertEquals(new DataBaseMethods().branchNameByBranchId(1, DataBaseConnection.JAVAConnection()), transfer.getBranchName());
	}
}
