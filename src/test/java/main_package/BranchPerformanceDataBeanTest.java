/*
 * Checks two reports built from loan business. The first is the branch performance figures, which
 * count files, disbursements and overdue buckets, in total or for a single DSA code. The second is
 * the month's salary sheet, where gross pay is rate times business, incentives are added on top,
 * and the rows are then saved. Each loan row in the first test is one group-loan member with a
 * 1100 EMI paid 52 times a year.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** The branch's performance (files, disbursements, overdue buckets) and the month's salary sheet worked out from business. */
public class BranchPerformanceDataBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	@Test
	public void groupLoansAreCountedIntoOverdueBuckets() throws Exception {
		Faces.sql("insert into dsa(code,name,branch_id,status) values('AG-P0001','Ravi',1,'active')");
		String loan = "insert into grouploan(sub_loan_no,loanNo,branch_id,dsacode,status,paidStatus,loanAmount,interest,terms,frequency,emi,requestDate,approvalDate,emi_due_date) values";
		// GL1 fell due 14 days ago, so it has run up more unpaid EMIs than GL2, which falls due
		// today.
		Faces.sql(loan + "('GL1-1','GL1',1,'AG-P0001','Approve','unpaid',10000,'12',10,52,1100,curdate(),curdate(),date_sub(curdate(),interval 14 day))");
		Faces.sql(loan + "('GL2-1','GL2',1,'OTHER','Approve','unpaid',10000,'12',10,52,1100,curdate(),curdate(),curdate())");
		BranchPerformanceDataBean bean = new BranchPerformanceDataBean();
		bean.setStartDate(new Date());
		bean.setEndDate(new Date());
		bean.setDsaCode("all");
		bean.searchData();
		PerformanceDataInfo all = bean.getList().get(0);
		assertEquals(2, all.getTdLoginMTD(), 0);
		assertEquals(20000, all.getGldbMTD(), 0);
		assertEquals(2, all.getGlTotalMembers());
		assertEquals(1, all.getGlBucket3());
		assertEquals(1, all.getGlBucket1());
		// 3300 is three EMIs of 1100. Filtering by AG-P0001 below leaves only GL1 and no bucket-1
		// loan, which shows that GL1 is the bucket-3 loan and GL2 the bucket-1 loan.
		assertEquals(3300, all.getGlBucketAmount3(), 0);
		assertEquals(1, all.getNewGlBucketAddMTD());
		bean.setDsaCode("AG-P0001");
		bean.searchData();
		assertEquals("Ravi", bean.getList().get(0).getEmpName());
		assertEquals(1, bean.getList().get(0).getGlTotalMembers());
		assertEquals(0, bean.getList().get(0).getGlBucket1());
	}

	@Test
	public void theSalarySheetIsWorkedOutFromBusinessAndSaved() throws Exception {
		Faces.sql("insert into employee(uname,name,branch_id,status) values('emp1','Asha',1,'active')");
		SalaryAutoFormationBean bean = new SalaryAutoFormationBean();
		bean.setSelectedMonth("3");
		bean.setSelectedYear("2026");
		bean.checkSalaryOfMonth();
		EmpInfo row = bean.getShowlist().get(1);
		row.setRate(2);
		row.setBusiness(5000);
		// gross_salaryCalcu must run before the incentive is added. It sets the gross to 2 × 5000
		// = 10000.
		bean.gross_salaryCalcu();
		row.setIncentive(500);
		bean.incentiveCalcu();
		// 10000 gross + 500 incentive = 10500. addsalarybutton then stores this figure in
		// salary_auto.
		assertEquals(10500, row.getFinalSalary(), 0);
		bean.addsalarybutton();
		assertEquals(10500, new DataBaseMethods().firstNumber(DataBaseConnection.JAVAConnection(), "select final_salary from salary_auto where uname='emp1' and branch_id=1"), 0);
	}
}
