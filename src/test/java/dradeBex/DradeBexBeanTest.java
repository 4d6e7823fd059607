/*
 * Checks DradeBexBean.loadList, which lists and counts the members with a missing PAN, gender or
 * pin code. The list can be limited to office dates between fromDate and toDate.
 */
package dradeBex;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The list of members whose PAN, gender or pin code is missing, within the office dates asked for. */
public class DradeBexBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		// SH1 is complete; SH2 has an empty PAN, SH3 a null gender and SH4 a pin code of spaces,
		// so blank values count as missing.
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,office_date,pan,gender,pin_code) values"
				+ "(1,'SH1','2026-04-05','ABCDE1234F','M','302001'),(1,'SH2','2026-04-06','',' F','302001'),"
				+ "(1,'SH3','2026-05-06','ABCDE1234G',null,'302001'),(1,'SH4','2026-06-01','ABCDE1234H','F','  ')");
	}

	@Test
	public void listsIncompleteMembersBetweenTheDates() throws Exception {
		DradeBexBean bean = new DradeBexBean();
		bean.loadList();
		// With no dates set, all three incomplete members are listed.
		assertEquals(3, bean.getTotalMembers());
		assertEquals("Head Office", bean.getShareholderList().get(0).getBranchName());
		SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
		bean.setFromDate(ymd.parse("2026-05-01"));
		bean.setToDate(ymd.parse("2026-05-31"));
		bean.loadList();
		// Only SH3's office date, 2026-05-06, falls within May.
		assertEquals(1, bean.getTotalMembers());
		assertEquals("SH3", bean.getShareholderList().get(0).getShareholderno());
	}
}
