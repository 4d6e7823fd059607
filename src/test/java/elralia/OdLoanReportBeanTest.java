/*
 * Seeds four OD loans and two returns. searchReport needs a branch, then lists the branch's OD
 * loans drawn in the period, filtered by status. It sums the amounts drawn, the amounts returned
 * and the return interest into grand totals.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The OD loan report: loans drawn in a period, by status, with what came back on them. */
public class OdLoanReportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// For branch 1 in January only OD1 (10000) and OD2 (5000) count, giving 15000. OD3 was
		// drawn in March and OD4 belongs to branch 2.
		Faces.sql("insert into od_loan(od_loan_no,share_holder_no,od_loan_date,od_amount,od_interest,status,branch_id) values"
				+ "('OD1','SH1','2025-01-10',10000,12,'active',1),('OD2','SH1','2025-01-20',5000,12,'close',1),('OD3','SH1','2025-03-01',7000,12,'active',1),"
				+ "('OD4','SH1','2025-01-15',9000,12,'active',2)");
		Faces.sql("insert into od_loan_return(od_loan_no,od_return_date,od_return_amount,od_return_interest,status,branch_id) values"
				+ "('OD2','2025-02-01',5000,60,'active',1),('OD1','2025-02-01',1000,20,'active',1)");
	}

	@Test
	public void loansOfThePeriodAreListedWithTheirReturns() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		OdLoanReportBean bean = new OdLoanReportBean();
		bean.setStartDate(f.parse("2025-01-01"));
		bean.setEndDate(f.parse("2025-01-31"));
		bean.setStatusType("all");
		bean.searchReport();
		assertEquals("Select Branch", faces.messages.get(0));

		bean.setBranchId(1);
		bean.searchReport();
		assertEquals(2, bean.getOdlist().size());
		assertEquals(15000, bean.getgTotalOfOdLoanAmount(), 0.001);
		// The returns are 5000 + 1000 = 6000, with interest of 60 + 20 = 80, even though they fall
		// in February, outside the period.
		assertEquals(6000, bean.getgTotalOfOdLoanReturnAmount(), 0.001);
		assertEquals(80, bean.getgTotalOfOdLOAnReturnInterest(), 0.001);

		bean.setStatusType("active");
		bean.searchReport();
		// OD2 is closed, so only OD1 remains.
		assertEquals(1, bean.getOdlist().size());
		assertEquals("OD1", bean.getOdlist().get(0).getOdLoanNo());
	}
}
