/*
 * Checks that DailyActivityBean, for one branch and one day, counts the loan requests, the loans
 * disbursed, and the EMI receipts with their total, all read from the rows seeded here.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

/** The daily activity page: a branch's loans requested and disbursed and EMIs received on a day. */
public class DailyActivityBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		// Only loans 1 and 2 count for branch 1 on 2026-12-10. Loan 3 belongs to branch 2 and loan
		// 4 is dated the next day.
		Faces.sql("insert into personalloan(loanNo,branch_id,requestDate) values('1',1,'2026-12-10'),('2',1,'2026-12-10'),('3',2,'2026-12-10'),('4',1,'2026-12-11')");
		// One of the two disbursements falls on the chosen day.
		Faces.sql("insert into debit_loan(branch_id,date) values(1,'2026-12-10'),(1,'2026-12-09')");
		// Only the cleared 500 and 700 receipts of branch 1 count, giving 2 receipts and 1200. The
		// pending-cheque 900 and the branch 2 row are left out.
		Faces.sql("insert into loanpayment(branch_id,pay_date,amount,receipt_status,chequeStatus) values(1,'2026-12-10',500,'approved','cleared'),"
				+ "(1,'2026-12-10',700,'approved','cleared'),(1,'2026-12-10',900,'approved','pending'),(2,'2026-12-10',300,'approved','cleared')");
	}

	@Test
	public void theDaysLoansAndCollectionOfTheChosenBranch() throws Exception {
		DailyActivityBean bean = new DailyActivityBean();
		bean.setBranchId(1);
		bean.setValueDate(new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-10"));
		bean.executeData();
		assertEquals(2, bean.getTotalLoan());
		assertEquals(1, bean.getTodayLoanDis());
		assertEquals(2, bean.getTotalEmiRec());
		assertEquals(1200, bean.getTotalEmiAmountCollect(), 0);
	}
}
