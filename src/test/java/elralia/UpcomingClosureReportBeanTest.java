/*
 * Checks the upcoming closure report, which lists running personal loans whose last EMI falls
 * inside a date range and FD accounts maturing inside it. The same bean is reused for both
 * searches, and setSearchType picks which source searchReport reads.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The upcoming closure report: running loans whose last EMI, and deposits whose maturity, falls in the period. */
public class UpcomingClosureReportBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1)");
		// Both loans run monthly (frequency 12) from the same first due date. PL1's three EMIs end
		// two months later, inside the period; PL2's six end after it.
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,emi_due_date,status,paidStatus,branch_id) values"
				+ "('PL1','SH1',3000,3,12,1000,'2025-01-05','Approve','unpaid',1),('PL2','SH1',3000,6,12,500,'2025-01-05','Approve','unpaid',1)");
		// One EMI paid on PL1, which reduces its outstanding amount.
		Faces.sql("insert into loanpayment(loanNo,loanType,amount,pay_date,receipt_status,chequeStatus,branch_id) values('PL1','personalloan',1000,'2025-02-01','approved','cleared',1)");
		// FD1 matures inside the period and FD2 after it.
		Faces.sql("insert into customer_info(user_no,shareHolderNo,scheme_type,installment_amount,maturity_value,maturity_date,account_status,branch_id) values"
				+ "('FD1','SH1','FD',1000,1100,'2025-03-10','active',1),('FD2','SH1','FD',1000,1100,'2025-05-10','active',1)");
	}

	@Test
	public void loansEndingAndDepositsMaturingInThePeriod() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		UpcomingClosureReportBean bean = new UpcomingClosureReportBean();
		bean.setStartDate(f.parse("2025-03-01"));
		bean.setEndDate(f.parse("2025-03-31"));
		bean.setSearchType("personalloan");
		bean.searchReport();
		assertEquals(1, bean.getTotalEntry());
		assertEquals("PL1", bean.getList().get(0).getLoanNo());
		// The date of PL1's third and last EMI, formatted dd/MM/yyyy.
		assertEquals("05/03/2025", bean.getList().get(0).getEntryDateStr());
		// Loan 3000 − 1000 paid = 2000 still to close.
		assertEquals(2000, bean.getList().get(0).getAmount(), 0.001);

		bean.setSearchType("FD");
		// A total of 1 again shows searchReport replaces the earlier results instead of adding to
		// them.
		bean.searchReport();
		assertEquals(1, bean.getTotalEntry());
		assertEquals("FD1", bean.getList().get(0).getUser_no());
	}
}
