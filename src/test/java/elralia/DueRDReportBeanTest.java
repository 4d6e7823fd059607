package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The due report of RD accounts: one row per account with what it is behind by, from its oldest unpaid instalment. */
public class DueRDReportBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1),('SH2','Bina',1)");
		Faces.sql("insert into customer_info(user_no,shareHolderNo,scheme_type,installment_amount,terms,frequency,office_date,account_status,paid_status,branch_id) values"
				+ "('RD1','SH1','RD',100,12,12,'2025-01-10','active','unpaid',1),('RD2','SH2','RD',200,12,12,'2025-02-05','active','unpaid',1)");
	}

	DueRDReportBean searched() throws Exception {
		DueRDReportBean bean = new DueRDReportBean();
		bean.setSchemeType("RD");
		bean.setSearchDate(new SimpleDateFormat("yyyy-MM-dd").parse("2025-04-01"));
		bean.search();
		return bean;
	}

	@Test
	public void eachAccountShowsItsOwnOldestDueDate() throws Exception {
		DueRDReportBean bean = searched();
		assertEquals(2, bean.getPdueList().size());
		assertEquals("RD1", bean.getPdueList().get(0).getUser_no());
		assertEquals("10/01/2025", bean.getPdueList().get(0).getStrPayOutDate());
		assertEquals(3, bean.getPdueList().get(0).getCount());
		assertEquals("RD2", bean.getPdueList().get(1).getUser_no());
		assertEquals("05/02/2025", bean.getPdueList().get(1).getStrPayOutDate());
		assertEquals(400, bean.getPdueList().get(1).getPaidAmount(), 0.001);
	}

	@Test
	public void aSecondSearchShowsItsOwnRowsOnly() throws Exception {
		DueRDReportBean bean = searched();
		bean.search();
		assertEquals(2, bean.getPdueList().size());
		assertEquals(700, bean.getGrandTotalOfDueAmount(), 0.001);
	}
}
