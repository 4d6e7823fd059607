/*
 * Checks the monthly interest the borrow-interest bean works out for each borrower over a
 * financial year, on a balance that drops when part of a loan is returned. Setup fixes the
 * session's financial year and gives one borrower a loan and a partial return. The test picks the
 * first month, calculates, then tries a rate of zero.
 */
package other_package;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;
import main_package.SavingAccountInfo;

/** The month's interest on what is borrowed, day by day on the balance left after returns. */
public class CalculateBorrowInterestBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		faces.session.put("startFinYear", "2024");
		faces.session.put("session", "2024-2025");
		Faces.sql("insert into borrower_lender(id,name,type,branch_id) values(1,'RAMESH','borrower',1),(2,'GOPAL','borrower',1)");
		// The credit row is the amount borrowed, and the debit row ten days later is the part
		// returned.
		Faces.sql("insert into borrower_record(borrower_id,amount,borrow_date,status,payment_mode,chequeStatus,bank_name,branch_id) values"
				+ "('1','10000','2024-04-01','credit','Cash','cleared','N/A',1),('1','5000','2024-04-11','debit','Cash','cleared','N/A',1)");
	}

	@Test
	public void interestRunsOnTheBalanceLeftAfterAReturn() throws Exception {
		CalculateBorrowInterestBean bean = new CalculateBorrowInterestBean();
		// Twelve months of the financial year named by startFinYear, with the first month first.
		assertEquals(12, bean.getDtList().size());
		SavingAccountInfo april = bean.getDtList().get(0);
		assertEquals("April, 2024", april.getBtnName());
		bean.setSelectedRow(april);
		// No rate is set before this call, so the expected amounts rest on the bean's starting
		// rate; each half comes to 32.88 on a 365-day year, since 10000 × 0.12 × 10 / 365 and 5000
		// × 0.12 × 20 / 365 are both about 32.877.
		bean.calculateInterest();
		// 10000 for 10 days, then 5000 for the 20 days to the end of the 30th, at 12% a year
		assertEquals(32.88 + 32.88, bean.getIntrList().get(0).getAmount(), 0.011);
		assertEquals("GOPAL", bean.getIntrList().get(1).getFirst_applicant_name());
		// The second borrower has no records but still gets a row, with zero interest.
		assertEquals(0, bean.getIntrList().get(1).getAmount(), 0.001);
		bean.setInterestRate(0);
		bean.calculateInterest();
		// The rejection is the first message, so the successful calculation above added none.
		assertEquals("PLEASE ENTER VALID INTEREST RATE FOR CALCULATION...", faces.messages.get(0));
	}
}
