/*
 * Checks CenterMeetingReportBean.searchData. "Custom Date" lists each day of the range, with a
 * numbered line for each center that has an unpaid group-loan EMI that day. "Single Date" gives
 * one row per center with its EMI total.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The center meeting report: the centers whose group loans have an EMI on each day. */
public class CenterMeetingReportBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into center(id,centerName,centerCode,center_time,dsacode,branch_id) values(5,'Rampur','C5','10:00','D1',1),(6,'Sitapur','C6','11:00','D2',1)");
		// Weekly loans: G1 in Rampur is due from Monday 6 January and G2 in Sitapur from Tuesday 7
		// January; G3 is paid and must not appear.
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,loanAmount,terms,frequency,emi,emi_due_date,status,paidStatus,center,dsacode,branch_id) values"
				+ "('G1','G1S1','SH1',1000,4,52,260,'2025-01-06','Approve','unpaid','5','D1',1),('G1','G1S2','SH2',1000,4,52,270,'2025-01-06','Approve','unpaid','5','D1',1),"
				+ "('G2','G2S1','SH3',1000,4,52,300,'2025-01-07','Approve','unpaid','6','D2',1),('G3','G3S1','SH3',1000,4,52,300,'2025-01-06','Approve','paid','6','D2',1)");
	}

	@Test
	public void eachDayListsTheCentersThatMeet() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		CenterMeetingReportBean bean = new CenterMeetingReportBean();
		bean.setSearchType("Custom Date");
		bean.setDsaCode("all");
		bean.setStartDate(f.parse("2025-01-12"));
		bean.setEndDate(f.parse("2025-01-14"));
		bean.searchData();
		// 12 to 14 January gives three entries, so here the end date is included.
		assertEquals(3, bean.getList().size());
		assertEquals("1. Rampur-C5" + System.lineSeparator(), bean.getList().get(1).getDetail());
		// 14 January is G2's second week; the 13 January entry names only Rampur because G3 is
		// paid.
		assertEquals("1. Sitapur-C6" + System.lineSeparator(), bean.getList().get(2).getDetail());
		// 12 January falls on no loan's weekday, so its detail is empty.
		assertEquals("", bean.getList().get(0).getDetail());

		bean.setSearchType("Single Date");
		bean.setStartDate(f.parse("2025-01-13"));
		bean.searchData();
		assertEquals(1, bean.getList().size());
		assertEquals("Rampur-C5", bean.getList().get(0).getCenterName());
		// Both G1 members' EMIs are due on 13 January: 260 + 270 = 530.
		assertEquals(530, bean.getList().get(0).getAmount(), 0.001);
	}
}
