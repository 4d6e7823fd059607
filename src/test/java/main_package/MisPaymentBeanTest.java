/*
 * Drives the monthly-interest payout of an MIS deposit through MisPaymentBean on a fresh database.
 * setUp stores one member and one active MIS account, and open() loads that account the way the
 * page does. The test pays the first month in cash and checks the receipt row and the branch
 * capital. It then records a large earlier payout so that the next request is more than what is
 * left. Each step reopens the bean, so the schedule is read back from the database rather than
 * carried over in an old bean.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.sql.Connection;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Paying out the monthly interest of an MIS deposit in cash, and refusing more than is left of it. */
public class MisPaymentBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Installs a Mockito mock as the current PrimeFaces RequestContext, so any call the bean
		// makes on it does nothing.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,mobile) values(1,'M-1','RAJ PAL','9000000001')");
		// 100000 for 12 months maturing at 112000: 1000 of interest a month
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,account_status,terms,frequency,installment_amount,maturity_value,office_date) "
				+ "values(1,'MIS-1','M-1','MIS','active','12','12','100000','112000','2026-01-10')");
	}

	MisPaymentBean open() throws Exception {
		MisPaymentBean bean = new MisPaymentBean();
		// The account is given as number/name; checkDetail then builds the installment list and
		// the amount due for that account.
		bean.setUser_no("MIS-1/RAJ PAL");
		bean.checkDetail();
		return bean;
	}

	@Test
	public void aCashPayoutCoversTheFirstMonthAndNoMoreThanIsLeftIsPaid() throws Exception {
		MisPaymentBean bean = open();
		assertEquals(12, bean.getList().size());
		assertEquals("10/02/2026", bean.getList().get(0).getIns_date());
		assertEquals(1000, bean.getAmount(), 0);
		double cash;
		// The branch capital is read before paying, so the drop of exactly one month's interest
		// can be checked afterwards.
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			cash = db.remainingCompanyCapitalAmount(1, conn);
		}
		bean.setPaymentMode("cash");
		bean.forPaymentMode();
		assertEquals("misPayment.xhtml", bean.misTransaction());
		assertEquals("Payment Done SuccessFully...", faces.messages.get(faces.messages.size() - 1));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// round() keeps decimals out of the compared text; amount 0 with mis_interest 1000
			// shows that the payout is booked as interest, not as principal.
			assertEquals("0/1000/cash/cleared", db.firstValue(conn, "select concat(round(amount),'/',round(mis_interest),'/',payment_mode,'/',chequeStatus) from payment_receipt where user_no='MIS-1'"));
			assertEquals(cash - 1000, db.remainingCompanyCapitalAmount(1, conn), 0.001);
		}
		// After reopening, the first installment shows Paid and the second pending, so installment
		// status comes from the stored receipts.
		bean = open();
		assertEquals("Paid", bean.getList().get(0).getStatus());
		assertEquals("pending", bean.getList().get(1).getStatus());
		assertEquals(1000, bean.getTotalPaid(), 0);
		// with 11500 paid out, only 500 is left
		Faces.sql("insert into payment_receipt(branch_id,user_no,amount,mis_interest,date,receipt_status,chequeStatus) values(1,'MIS-1',0,10500,'2026-05-10','approved','cleared')");
		bean = open();
		bean.setPaymentMode("cash");
		// An empty outcome keeps the user on the page, and the message names what is still owed:
		// 12 × 1000 = 12000 in all, less the 11500 recorded.
		assertEquals("", bean.misTransaction());
		assertEquals("Only Rs. 500.0 Is Left in Selected RD No.", faces.messages.get(faces.messages.size() - 1));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// There are still only two receipts, the cash payout and the inserted one, so the
			// refused request writes nothing.
			assertEquals("2", db.firstValue(conn, "select count(*) from payment_receipt where user_no='MIS-1'"));
		}
	}
}
