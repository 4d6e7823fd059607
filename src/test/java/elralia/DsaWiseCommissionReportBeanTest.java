/*
 * Seeds one DSA and four commission credits. checkTypeList fills dsaName and typeList from the DSA
 * code, and search then lists D1's credits of the chosen kind between the two dates and totals
 * them. Deleting the selected credit is followed by a fresh search, and an end date before the
 * start is refused.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** A DSA's commission credits between two dates, of one kind or all, and the removal of one. */
public class DsaWiseCommissionReportBeanTest {

	Faces faces;
	SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into dsa(code,name,branch_id,status) values('D1','DSA ONE',1,'active')");
		// For D1 in June only RD-1 (150.25) and PL-1 (300) count, giving 450.25. RD-2 is dated
		// July and RD-3 belongs to D2.
		Faces.sql("insert into dsa_commission(branch_id,loan_type,loan_no,dsa_code,amount,date,emi_no,status) values"
				+ "(1,'RD','RD-1','D1',150.25,'2024-06-10','all','active'),(1,'personalloan','PL-1','D1',300,'2024-06-12','1','active'),"
				+ "(1,'RD','RD-2','D1',99,'2024-07-01','all','active'),(1,'RD','RD-3','D2',50,'2024-06-11','all','active')");
	}

	@Test
	public void listsTotalsAndDeletesTheCredits() throws Exception {
		DsaWiseCommissionReportBean bean = new DsaWiseCommissionReportBean();
		bean.setDsaCode("D1");
		bean.checkTypeList();
		assertEquals("DSA ONE", bean.getDsaName());
		assertEquals(3, bean.getTypeList().size());
		bean.setStartDate(ymd.parse("2024-06-01"));
		bean.setEndDate(ymd.parse("2024-06-30"));
		bean.setSearchType("all");
		bean.search();
		assertEquals(2, bean.getDlist().size());
		assertEquals(450.25, bean.getTotalAmount(), 0.001);
		bean.setSearchType("RD");
		bean.search();
		assertEquals(1, bean.getDlist().size());
		// getStatusNullCheck is expected to carry the loan number of the listed credit.
		assertEquals("RD-1", bean.getDlist().get(0).getStatusNullCheck());

		bean.setSelectedRow(bean.getDlist().get(0));
		// After the delete, "No Record Found." follows and the total falls to 0. Both show that
		// the list is searched again without the removed credit.
		bean.delete();
		assertEquals("Delete Sucessfully.", faces.messages.get(0));
		assertEquals("No Record Found.", faces.messages.get(1));
		assertEquals(0, bean.getTotalAmount(), 0.001); // the deleted 150.25 leaves the total

		// 2024-05-01 falls before the start date of 2024-06-01, so the third message is the date
		// error.
		bean.setEndDate(ymd.parse("2024-05-01"));
		bean.search();
		assertEquals("Please Select Valid Date Selection.", faces.messages.get(2));
	}
}
