/*
 * Walks one recurring-deposit account through the counter flow. PaymentReceiptBean looks up the
 * account and books a cash instalment. ManageDepositEmiBean then prints that receipt. A second
 * PaymentReceiptBean is refused a payment above what remains, and EditPaymentReceiptBean changes
 * the stored receipt. Every step checks the payment_receipt total, so each later step depends on
 * the row the first one writes.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import java.sql.Connection;

import javax.faces.context.FacesContext;

import org.junit.Test;
import org.primefaces.context.RequestContext;

/** An RD instalment paid in cash at the counter, and a payment above what is left of the scheme refused. */
public class PaymentReceiptBeanTest {

	@Test
	public void cashInstalmentIsReceiptedAndOverpaymentRefused() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		// A Mockito mock gives the beans a PrimeFaces RequestContext, so any call they make on it
		// does nothing instead of needing a real request.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,mobile,address,branch_id,status) values('M001','Ravi Kumar','9876543210','Main Road',1,'approve')");
		// Terms 2 with an instalment of 1000 give the two instalment rows userInfo lists, and 2000
		// for the whole scheme.
		Faces.sql("insert into customer_info(user_no,shareHolderNo,office_date,scheme_type,plan_no,terms,frequency,installment_amount,interest,maturity_value,maturity_date,dsa_code,paid_status,account_status,branch_id,status)"
				+ " values('RD001','M001','2026-01-05','RD','P1',2,12,1000,6,2010,'2026-03-05','','unpaid','active',1,'approve')");

		PaymentReceiptBean bean = new PaymentReceiptBean();
		bean.setSearchType("RD");
		bean.setUser_no("RD001");
		bean.userInfo();
		assertTrue(bean.isValue());
		assertEquals(2, bean.getList().size());
		bean.setPaymentMode("cash");
		bean.forPaymentMode();
		// No amount is set, so the 1000 booked comes from the account's instalment amount.
		bean.Transaction();
		assertTrue(faces.messages.contains("Payment Done SuccessFully..."));
		try (Connection c = DataBaseConnection.JAVAConnection()) {
			assertEquals(1000, new DataBaseMethods().firstNumber(c, "select sum(amount) from payment_receipt where user_no='RD001'"), 0.001);
		}
		// the approved receipt prints from Manage Deposit EMI
		ManageDepositEmiBean manage = new ManageDepositEmiBean();
		manage.setUser_no("RD001");
		manage.userInfo();
		manage.setSelectedReceipt(manage.getReceipt_info().get(0));
		// Removing the key first makes the assertion below prove that printDetails itself stores
		// the deposit number.
		faces.session.remove("rd_fdNo");
		manage.printDetails();
		assertEquals("RD001", faces.session.get("rd_fdNo"));

		PaymentReceiptBean next = new PaymentReceiptBean();
		next.setUser_no("RD001");
		next.userInfo();
		next.setPaymentMode("cash");
		next.forPaymentMode();
		// 5000 is more than the scheme's 2000 can take, so the total stays at 1000.
		next.setAmount(5000);
		faces.messages.clear();
		next.Transaction();
		try (Connection c = DataBaseConnection.JAVAConnection()) {
			assertEquals(1000, new DataBaseMethods().firstNumber(c, "select sum(amount) from payment_receipt where user_no='RD001'"), 0.001);
		}

		// Manage Deposit EMI's Edit: more than is left is refused, an update returns to Manage Deposit EMI
		faces.session.put("selected", new DataBaseMethods().receiptInfo(1, "RD001").get(0));
		faces.session.put("user", new DataBaseMethods().userInfoDuringTransaction("RD001"));
		EditPaymentReceiptBean edit = new EditPaymentReceiptBean();
		edit.setAmount(2001);
		// 2001 is just over the 2000 that the two instalments of 1000 add up to. The empty outcome
		// keeps the user on the edit page.
		assertEquals("", edit.updateReceipt());
		edit.setAmount(1500);
		assertEquals("manageDepositEmi", edit.updateReceipt());
		try (Connection c = DataBaseConnection.JAVAConnection()) {
			// 1500 replaces the receipt's 1000 rather than adding a second row.
			assertEquals(1500, new DataBaseMethods().firstNumber(c, "select sum(amount) from payment_receipt where user_no='RD001'"), 0.001);
		}
	}
}
