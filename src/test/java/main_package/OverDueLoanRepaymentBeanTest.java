/*
 * Builds the EMI schedule of one overdraft with OverDueLoanRepaymentBean, which finds the customer
 * through odCustomerData in the session. The test then pays the first EMI in cash. A new bean
 * afterwards reads the schedule and the payment back from the database.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

/** An overdraft's EMI schedule (principal and interest spread evenly over the term) and the payment of one EMI. */
public class OverDueLoanRepaymentBeanTest {

	@Test
	public void scheduleIsSpreadOverTheTermAndAPaidEmiIsWrittenAndMarked() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into overdue_loan(branch_id,customer_id,days,fees,frequency,interest_due,interest_rate,loan_no,pay_mode,sanction_limit,status,term,txn_date,txn_no,utilized_amount)"
				+ " values(1,'C1',30,100,12,600,12,'OD-1','Cash',10000,'active',6,'2026-01-10','',6000)");
		OverDraftInfo customer = new OverDraftInfo();
		customer.setCustomerId("C1");
		faces.session.put("odCustomerData", customer);

		OverDueLoanRepaymentBean bean = new OverDueLoanRepaymentBean();
		ArrayList<OverDraftInfo> emis = bean.getLoanEMIList();
		assertEquals(6, emis.size());
		// Principal and interest are spread evenly: 6000 used over a term of 6 is 1000 per EMI,
		// 600 of interest due adds 100, and each EMI is 1100.
		assertEquals(1100, emis.get(0).getEmiAmount(), 0.001);
		assertEquals(1000, emis.get(0).getPrincipalAmount(), 0.001);
		// Principal left after the first EMI: 6000 − 1000 = 5000, formatted to two places.
		assertEquals("5000.00", emis.get(0).getPrincipalBalanceStr());

		OverDraftInfo first = emis.get(0);
		first.setPayMode("Cash");
		// The pay mode is set on the selected EMI row before pay() is called.
		bean.setSelected(first);
		bean.pay();
		assertEquals("Payment Successful", faces.messages.get(0));
		try (java.sql.Connection c = DataBaseConnection.JAVAConnection()) {
			DataBaseMethods db = new DataBaseMethods();
			assertEquals(1100, db.firstNumber(c, "select paid_amount from odloan_payment where customer_id='C1' and installment_no=1 and status='paid'"), 0.001);
		}
		OverDueLoanRepaymentBean again = new OverDueLoanRepaymentBean();
		assertEquals("paid", again.getLoanEMIList().get(0).getStatus());
		assertEquals(1, again.getPaymentList().size());
	}
}
