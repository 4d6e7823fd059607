/*
 * Tests the branch's daily demand report for a single date. Two monthly RD accounts, of 100 and
 * 200, both fall due on the 10th. The test checks that a date with nothing due clears the totals
 * of the previous search.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The daily demand of the branch: what falls due on one date, by member, with the totals of the search. */
public class DailyDemandReportBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1),('SH2','Bina',1)");
		Faces.sql("insert into customer_info(user_no,shareHolderNo,scheme_type,installment_amount,terms,frequency,office_date,account_status,paid_status,branch_id) values"
				+ "('RD1','SH1','RD',100,12,12,'2025-01-10','active','unpaid',1),('RD2','SH2','RD',200,12,12,'2025-01-10','active','unpaid',1)");
	}

	@Test
	public void aSearchWithNothingDueShowsNoTotals() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		DailyDemandReportBean bean = new DailyDemandReportBean();
		bean.setDsaCode("all");
		bean.setSearchDate(f.parse("2025-03-10"));
		bean.searchReport();
		assertEquals(2, bean.getList().size());
		// On 10 March both accounts are due: 100 + 200 = 300, and with nothing else due the grand
		// total is the same 300.
		assertEquals(300, bean.getTotalRd());
		assertEquals(300, bean.getGrandTotal());

		bean.setSearchDate(f.parse("2025-03-11"));
		bean.searchReport();
		// On 11 March nothing is due, and both totals drop back to 0 instead of keeping 300 from
		// the previous search.
		assertEquals(0, bean.getList().size());
		assertEquals(0, bean.getTotalRd());
		assertEquals(0, bean.getGrandTotal());
	}
}
