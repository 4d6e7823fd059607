/*
 * Checks that the printout of a member's RD payments reports what has been paid and what is still
 * due. The member is chosen through the session, and the bean lists that member's accounts.
 * printDailyPay hands the selected account on to a print bean that is built afterwards and reads
 * the totals.
 */
package other_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import javax.faces.context.FacesContext;

import org.junit.Test;
import org.primefaces.context.RequestContext;

import elralia.PrintPerticularDateSchemePaymentBean;
import main_package.Faces;

/** A member's RD/FD accounts: the daily pay printout carries what is paid and what is still due. */
public class ParticularRd_FDBeanTest {

	@Test
	public void theDailyPayPrintoutShowsPaidAndDue() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		// A mocked PrimeFaces request context, bound to the current FacesContext, gives the beans
		// a RequestContext to call.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('M-1','Asha',1)");
		// Twelve monthly installments of 1000 make 12000 in all, so one payment of 3000 leaves the
		// 9000 asserted as due.
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,account_status,paid_status,office_date,maturity_date,installment_amount,terms,frequency,interest)"
				+ " values(1,'RD-1','M-1','RD','active','unpaid','2024-01-05','2025-01-05','1000','12','12','6')");
		Faces.sql("insert into payment_receipt(user_no,amount,date,receipt_no,receipt_status,chequeStatus) values('RD-1',3000,'2024-03-05','1','approved','cleared')");
		faces.session.put("shareId", "M-1");
		// The bean is built after shareId is set, so it lists that member's accounts.
		ParticularRd_FDBean bean = new ParticularRd_FDBean();
		bean.setSelectedUser(bean.getList().get(0));
		bean.printDailyPay();
		// The print bean is built only after printDailyPay, and it reads what that call left
		// behind.
		PrintPerticularDateSchemePaymentBean print = new PrintPerticularDateSchemePaymentBean();
		assertEquals(3000, print.getTotalPaid(), 0.001);
		assertEquals(9000, print.getTotalDue(), 0.001);
	}
}
