/*
 * Checks the closing figure of an OD loan through odLoanCloserBean. setUp stores a loan with 1200
 * used and 120 of interest due, plus two paid installments of 100 principal and 10 interest each.
 * The bean finds the customer through odCustomerData in the session.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/** Closing an OD loan: the customer pays what is still due, less the interest discount, plus the charges. */
public class OdLoanCloserBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into overdue_loan(customer_id,loan_no,sanction_limit,interest_rate,utilized_amount,term,frequency,interest_due,txn_date,branch_id)"
				+ " values('CUST-1','ODL-1',2000,24,1200,12,12,120,'2026-01-10',1)");
		Faces.sql("insert into odloan_payment(customer_id,loan_no,receipt_no,installment_no,principal,interest,paid_amount,status,txn_date,branch_id)"
				+ " values('CUST-1','ODL-1',1,1,100,10,110,'paid','2026-02-10',1),('CUST-1','ODL-1',2,2,100,10,110,'paid','2026-03-10',1)");
	}

	@Test
	public void theClosingAmountCountsTheUnpaidInterestOnce() throws Exception {
		OverDraftInfo customer = new OverDraftInfo();
		customer.setCustomerId("CUST-1");
		faces.session.put("odCustomerData", customer);
		odLoanCloserBean bean = new odLoanCloserBean();
		// Still due: principal 1200 − 200 = 1000 plus interest 120 − 20 = 100, giving 1100.
		assertEquals(1100, bean.getTotalDue(), 0.001);
		bean.setClosureCharges(50);
		bean.checkAmount();
		assertEquals(100, bean.getRemainingInterest(), 0.001);
		// checkAmount has to be called again after each change. 1100 + 50 charges = 1150, because
		// the 100 of interest is already inside the 1100.
		assertEquals(1150, bean.getPaidAmount(), 0.001);
		bean.setDiscountInterest(40);
		bean.checkAmount();
		// The 40 discount comes off: 1150 − 40 = 1110.
		assertEquals(1110, bean.getPaidAmount(), 0.001);
		bean.setPayMode("Cash");
		bean.submit();
		assertEquals("Payment Successful", faces.messages.get(faces.messages.size() - 1));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The closing is stored as receipt 3, after the two paid receipts, with status closer.
			assertEquals("3 1110", new DataBaseMethods().firstValue(conn, "select concat_ws(' ',receipt_no,paid_amount) from odloan_payment where status='closer'"));
		}
	}
}
