/*
 * Checks the job that books the interest of each loan instalment due today as Interest Receivable,
 * less what is paid toward it, and only once. Each loan's 100 equals its EMI of 1100 less 1000 of
 * principal (12000 over 12). The 30 paid on the second loan leaves 70.
 */
package quasaria;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The interest of an instalment due today booked as receivable, once, less what is paid of it. */
public class InterestBookingSchedulerTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		for (String no : new String[] { "PL-1", "PL-2" }) {
			Faces.sql("insert into personalloan(branch_id,loanNo,shareholderNo,loanAmount,emi,terms,frequency,interest,emiType,emi_due_date,approvalDate,status,paidStatus) "
					+ "values(1,'" + no + "','M-1','12000',1100,12,12,'12','flat',curdate(),date_sub(curdate(),interval 1 month),'Approve','unpaid')");
		}
		Faces.sql("insert into loanpayment(branch_id,loanNo,loanType,amount,pay_date,receipt_status,chequeStatus) values(1,'PL-2','personalloan',30,curdate(),'approved','cleared')");
	}

	@Test
	public void booksTheUnpaidInterestOfTodaysInstalmentOnce() throws Exception {
		new InterestBookingScheduler().execute(null);
		// A second run adds no rows, as the single row per loan below shows.
		new InterestBookingScheduler().execute(null);
		// Vouchers 1 and 2 follow loan order.
		assertEquals("PL-1:100:1:Interest Receivable,PL-2:70:2:Interest Receivable",
				SchedulerJobTest.value("select group_concat(concat(loan_no,':',round(amount),':',voucher_no,':',particular) order by loan_no) from income_booking where emi_no=1 and type='Interest'"));
	}
}
