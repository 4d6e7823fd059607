/*
 * Checks the loan summary report for a past date with two daily personal loans in one branch.
 * setUp builds a fresh database with two approved, unpaid loans. The test runs the search and
 * compares each loan's due amount with the grand total, so each due has to be added exactly once.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The loan summary of running personal loans on a past date: what each daily loan has fallen behind by, and the totals. */
public class LoanSummaryReportBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1),('SH2','Bina',1)");
		// Both loans are daily (365 terms at frequency 365) with EMIs of 100 and 50. Their first
		// EMI dates differ, so they have fallen behind by different amounts.
		Faces.sql("insert into personalloan(loanNo,shareholderNo,loanAmount,terms,frequency,emi,status,paidStatus,branch_id,requestDate,approvalDate,emi_due_date) values"
				+ "('PL1','SH1',36500,365,365,100,'Approve','unpaid',1,'2025-02-28','2025-02-28','2025-03-01'),"
				+ "('PL2','SH2',18250,365,365,50,'Approve','unpaid',1,'2025-02-28','2025-02-28','2025-03-06')");
	}

	@Test
	public void eachLoanDueCountsOnceInTheTotals() throws Exception {
		LoanSummaryReportBean bean = new LoanSummaryReportBean();
		bean.setBranchId(1);
		bean.setSelectLoan("All");
		bean.setSelectPenalty("withoutPenalty");
		// The report date is 2025-03-11, after both first EMI dates, so both loans have something
		// due.
		bean.setStartDate(new SimpleDateFormat("yyyy-MM-dd").parse("2025-03-11"));
		bean.searchReport();
		assertEquals(2, bean.getList().size());
		// 1000 and 250 match EMI times the days from each first EMI date to the report date:
		// 100×10 from 2025-03-01 and 50×5 from 2025-03-06.
		assertEquals(1000, bean.getList().get(0).getDueAmount(), 0.001);
		assertEquals(250, bean.getList().get(1).getDueAmount(), 0.001);
		// The grand due total must be exactly 1000+250. Anything larger means a loan's due was
		// summed more than once.
		assertEquals(1250, bean.getGrandTotalOfDueAmount(), 0.001);
		assertEquals(0, bean.getGrandTotalOfAmount(), 0.001);
	}
}
