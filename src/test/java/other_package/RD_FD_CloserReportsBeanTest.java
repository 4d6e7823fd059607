/*
 * Checks the closing statement of a quarterly RD. The member's dashboard picks the account and
 * printCloserReport passes it on. The report bean, built afterwards, lays out one row per
 * installment with its due date and the total due.
 */
package other_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

import main_package.Faces;

/** The closing statement of an RD account opened from the member's dashboard: one row an installment. */
public class RD_FD_CloserReportsBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('M-1','SITA RAM',1)");
		// Four terms at a frequency of four a year put installments three months apart; 4 × 500
		// gives the 2000 due, as nothing is paid.
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,terms,frequency,installment_amount,interest,maturity_value,office_date,maturity_date,paid_status,account_status)"
				+ " values(1,'RD-1','M-1','RD',4,4,500,8,2040,'2026-01-15','2027-01-15','unpaid','active')");
	}

	@Test
	public void aQuarterlyRdFallsDueEveryThreeMonths() throws Exception {
		// The dashboard lists the accounts of the member named by shareId.
		faces.session.put("shareId", "M-1");
		PersonalDetailDashboardBean dashboard = new PersonalDetailDashboardBean();
		dashboard.setSelectedUser(dashboard.getList().get(0));
		dashboard.printCloserReport();
		RD_FD_CloserReportsBean bean = new RD_FD_CloserReportsBean();
		assertEquals(4, bean.getList().size());
		// Dates come out as day/month/year; the first installment falls on the opening date and
		// each later one three months on.
		assertEquals("15/01/2026", bean.getList().get(0).getIns_date());
		assertEquals("15/04/2026", bean.getList().get(1).getIns_date());
		assertEquals("15/10/2026", bean.getList().get(3).getIns_date());
		assertEquals(2000, bean.getTotalDue(), 0.001);
	}
}
