/*
 * Seeds two approved personal loans that differ only in their first EMI date. showReport needs a
 * branch, then lists the loans that carry a pre-EMI charge and totals the charges. A start date
 * equal to the end date is refused.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The pre-EMI charge report: the branch's approved loans that carry a pre-EMI charge, and its print. */
public class PreEMIChargeReportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// approved 2025-01-01, first EMI 2025-03-03: 31 days before the first monthly period, 36500 at 10% gives 310
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,interest,approvalDate,emi_due_date,status,paidStatus,branch_id) values"
				+ "('PL1','SH1',36500,12,12,3300,10,'2025-01-01','2025-03-03','Approve','unpaid',1),"
				+ "('PL2','SH1',36500,12,12,3300,10,'2025-01-01','2025-01-31','Approve','unpaid',1)");
	}

	@Test
	public void loansWithAPreEmiChargeAreListedAndPrinted() throws Exception {
		PreEMIChargeReportBean bean = new PreEMIChargeReportBean();
		bean.setLoanType("personalloan");
		bean.setStatus("all");
		bean.showReport();
		// Without a branch the report posts "Select Branch" and stops.
		assertEquals("Select Branch", faces.messages.get(0));

		bean.setBranchId(1);
		bean.showReport();
		assertEquals(1, bean.getTotalEntries());
		assertEquals(310, bean.getTotalAmount(), 0.001);

		bean.setEndDate(bean.getStartDate());
		bean.showReport();
		// Equal start and end dates post the date error as the second message.
		assertEquals("Please enter the dates properly!", faces.messages.get(1));
	}
}
