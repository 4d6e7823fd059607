/*
 * Tests the center card of loan PL1 with RD1. The first EMI line must count the loan's extra
 * amount in the installment and still add the RD installment to the total.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The center card of a personal loan with its RD: each EMI with the RD installment of its date. */
public class CenterCardBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1)");
		// PL1's 500 EMI plus its 50 extra amount gives the 550 installment asserted below.
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,extra_amount,emi_due_date,status,paidStatus,branch_id) values"
				+ "('PL1','SH1',1500,3,12,500,50,'2025-01-10','Approve','unpaid',1)");
		Faces.sql("insert into customer_info(user_no,shareHolderNo,scheme_type,installment_amount,terms,frequency,office_date,account_status,paid_status,branch_id) values"
				+ "('RD1','SH1','RD',100,12,12,'2025-01-10','active','unpaid',1)");
	}

	@Test
	public void theExtraAmountKeepsTheRdInstallmentInTheTotal() throws Exception {
		CenterCardBean bean = new CenterCardBean();
		bean.setCardType("centerpl");
		// The card type is checked before the loan and RD numbers are set, the order the test
		// follows.
		bean.checkCardType();
		bean.setLoanNo("PL1");
		bean.setUser_no("RD1");
		bean.centerCardDetail();
		assertEquals(550, bean.getLoanEMIList().get(0).getInstallAmount(), 0.001);
		// The 550 installment plus RD1's 100 installment makes the 650 total.
		assertEquals(650, bean.getLoanEMIList().get(0).getTotalAmount(), 0.001);
	}
}
