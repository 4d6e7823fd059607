/*
 * Seeds one borrower and personal loan with three cheque bounce charges and one penalty in
 * income_table. It then runs searchReport with search type bounce over April 2025. The expected
 * results count only cleared bounce charges, split into cash and cheque totals. A start date after
 * the end date is rejected with a faces message.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The daily collection report of cheque bounce charges, by pay mode. */
public class DailyCollectionReportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1)");
		Faces.sql("insert into personalloan(loanNo,shareholderno,status,branch_id) values('PL1','SH1','Approve',1)");
		// The 900 cash charge is still pending and the 40 row is a penalty, so the list holds 2
		// rows: cash 300 and cheque 200.
		Faces.sql("insert into income_table(loan_no,item,amount,payment_mode,status,chequeStatus,income_date,branch_id) values"
				+ "('PL1','Receive Cheque Bounce Charge',300,'cash','active','cleared','2025-04-02',1),"
				+ "('PL1','Receive Cheque Bounce Charge',200,'cheque','active','cleared','2025-04-03',1),"
				+ "('PL1','Receive Cheque Bounce Charge',900,'cash','active','pending','2025-04-03',1),"
				+ "('PL1','Receive Penalty',40,'cash','active','cleared','2025-04-03',1)");
	}

	@Test
	public void bounceChargesOfThePeriodByPayMode() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		DailyCollectionReportBean bean = new DailyCollectionReportBean();
		bean.setStartDate(f.parse("2025-04-01"));
		bean.setEndDate(f.parse("2025-04-30"));
		bean.setSearchType("bounce");
		bean.setPayMode("all");
		bean.searchReport();
		assertEquals(2, bean.getList().size());
		assertEquals("Asha", bean.getList().get(0).getFirst_applicantName());
		assertEquals(300, bean.getTotalCash(), 0.001);
		assertEquals(200, bean.getTotalCheque(), 0.001);

		// Pay mode bank keeps only the row paid by cheque, so one row remains and the total is
		// 200.
		bean.setPayMode("bank");
		bean.searchReport();
		assertEquals(1, bean.getList().size());
		assertEquals(200, bean.getTotalAmount(), 0.001);

		// The start date now falls after the unchanged end date of 2025-04-30. The error is
		// messages[0], which shows the earlier searches added no message.
		bean.setStartDate(f.parse("2025-05-01"));
		bean.searchReport();
		assertEquals("Please Enter Date Properly !!!", faces.messages.get(0));
	}
}
