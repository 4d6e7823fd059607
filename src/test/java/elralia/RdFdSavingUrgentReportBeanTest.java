/*
 * Seeds three FDs of one member, with payouts and TDS rows for the active one. search for type FD
 * and year 2024 is expected to list only FD-1. Each listed FD carries its interest for the period
 * as the credit, its cleared maturity payout as the debit, the summed TDS, and the closing amount
 * those leave.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;
import main_package.UserInfo;

/** The FD report of a financial year: each FD running in it with its interest, the maturity paid out and the TDS deducted. */
public class RdFdSavingUrgentReportBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('M-1','ASHA',1)");
		// FD-2 is pending and FD-3 closed in 2022, so neither is listed.
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,account_status,office_date,installment_amount,interest,maturity_date) values"
				+ "(1,'FD-1','M-1','FD','active','2023-06-01','10000','9.125','2023-09-30'),"
				+ "(1,'FD-2','M-1','FD','pending','2023-06-01','5000','9','2024-06-01'),"
				+ "(1,'FD-3','M-1','FD','close','2021-01-01','5000','9','2022-01-01')");
		Faces.sql("insert into returned_amount_info(branch_id,user_no,maturity_value,date,chequeStatus) values(1,'FD-1',10200,'2023-09-30','cleared'),(1,'FD-1',7,'2023-09-30','pending')");
		Faces.sql("insert into tds_deduction(user_no,tds_amount) values('FD-1',20),('FD-1',5)");
	}

	@Test
	public void eachFdOfTheYearWithInterestPayoutAndTds() throws Exception {
		RdFdSavingUrgentReportBean bean = new RdFdSavingUrgentReportBean();
		bean.setType("FD");
		// Year 2024 is expected to take in FD-1, which runs from June to September 2023.
		bean.setYear("2024");
		bean.search();
		assertEquals(1, bean.getTdsList().size());
		UserInfo u = bean.getTdsList().get(0);
		assertEquals("FD-1", u.getUser_no());
		assertEquals("ASHA", u.getFirst_applicantName());
		// 1 June to 30 September 2023 is 122 days: 10000 x 9.125% x 122/365
		assertEquals(305.0, u.getCreditAmt(), 0.01);
		// Only the cleared payout of 10200 counts; the pending 7 is left out.
		assertEquals(10200, u.getDebitAmt(), 0.001);
		// Both TDS rows are summed: 20 + 5 = 25.
		assertEquals(25, u.getTdsAmt(), 0.001);
		// 10000 + 305 − 10200 − 25 leaves a closing amount of 80.
		assertEquals(10000 + 305.0 - 10200 - 25, u.getClosingAmt(), 0.01);
	}
}
