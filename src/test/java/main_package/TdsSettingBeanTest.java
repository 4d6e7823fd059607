/*
 * Checks the TDS setting screen and the yearly TDS deduction on FD interest. The rates helper
 * saves a with-PAN rate and a without-PAN rate through TdsSettingBean, whose list holds those two
 * rows in that order. The tests then read the rates back through DataBaseMethods, or run
 * TdsDeductionBean for one year over three seeded FDs.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Before;
import org.junit.Test;

/** TDS rates for members with and without a PAN, and the yearly deduction on FD interest. */
public class TdsSettingBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	/**
	 * Index 0 is the with-PAN row and index 1 the without-PAN row, as the "yes" read-back in the
	 * first test confirms.
	 */
	void rates(double withPan, double withoutPan) {
		TdsSettingBean setting = new TdsSettingBean();
		setting.getList().get(0).setTdsPercent(withPan);
		setting.getList().get(1).setTdsPercent(withoutPan);
		setting.setTdsBasis("yearly");
		assertEquals("userBlockDashboard.xhtml", setting.addTds());
	}

	@Test
	public void ratesAreStoredOncePerBranchAndReadByPanCard() throws Exception {
		rates(10, 20);
		// Saving a second time changes the with-PAN rate to 5 but still leaves two rows, so saving
		// updates the branch's rows rather than adding more.
		rates(5, 20);
		TdsSettingBean again = new TdsSettingBean();
		assertEquals(2, again.getList().size());
		assertEquals("yes", again.getList().get(0).getPanCard());
		assertEquals(5, db.tdsPercentFormTable("yes"), 0.001);
		assertEquals(20, db.tdsPercentFormTable("no"), 0.001);
		assertEquals("yearly", db.checkTdsBasis(1, DataBaseConnection.JAVAConnection()));
	}

	@Test
	public void fdInterestOfTenThousandOrMoreIsDeductedOnceAYear() throws Exception {
		rates(10, 20);
		// One member has a PAN and the other an empty PAN, so each rate is applied once.
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,PAN) values(1,'SH1','RAM LAL','ABCDE1234F'),(1,'SH2','SITA','')");
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,account_status,office_date,maturity_date,installment_amount,interest) values"
				+ "(1,'FD1','SH1','FD','active','2017-04-01','2019-03-31','200000','10'),(1,'FD2','SH2','FD','active','2017-04-01','2019-03-31','150000','10'),"
				+ "(1,'FD3','SH1','FD','active','2017-04-01','2019-03-31','50000','10')");
		// As the expected 20000 shows, yearly interest is amount times rate: 200000 at 10% gives
		// 20000 and 150000 gives 15000, while 50000 gives only 5000, below 10000, so two rows are
		// listed.
		TdsDeductionBean tds = new TdsDeductionBean();
		tds.setSelectYear(2018);
		tds.setType("FD");
		tds.view();
		assertEquals(2, tds.getTdsList().size());
		assertEquals(20000, tds.getTdsList().get(0).getInterest(), 0.001);
		assertEquals("userBlockDashboard.xhtml", tds.tdsDeduct());
		// 10% of 20000 for the member with a PAN is 2000; 20% of 15000 for the member without one
		// is 3000.
		assertEquals("2000", db.ownValue("select round(tds_amount) from tds_deduction where user_no='FD1' and year=2018"));
		assertEquals("3000", db.ownValue("select round(tds_amount) from tds_deduction where user_no='FD2' and year=2018"));

		TdsDeductionBean again = new TdsDeductionBean();
		again.setSelectYear(2018);
		// A second view for the same year finds the deduction already made, hides the table and
		// says so.
		again.view();
		assertFalse(again.isShowTable());
		assertEquals("TDS Already Deduct for Selected Year !!! Please Check TDS Report.", faces.messages.get(faces.messages.size() - 1));
	}
}
