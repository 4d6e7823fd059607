/*
 * Checks the job that pays a monthly-interest deposit's interest into the member's saving account
 * on its monthly date, and only once. The deposit of 100000 matures at 112000 over 12 months,
 * which is 1000 a month. With 11000 already paid out, the job adds one receipt of 1000 and one
 * deposit row, lifting the account from 1000 to 2000.
 */
package quasaria;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The monthly interest of an MIS deposit credited to the member's saving account on its day, once. */
public class MisInterestJobTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		// Opened twelve months ago, so today is the deposit's monthly date.
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,account_status,terms,frequency,installment_amount,maturity_value,office_date) "
				+ "values(1,'MIS-1','M-1','MIS','active','12','12','100000','112000',date_sub(curdate(),interval 12 month))");
		Faces.sql("insert into savingaccount(branch_id,accountNo,shareHolderNo,amount,accountStatus) values(1,'SA-1','M-1',1000,'open')");
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName) values(1,'M-1','RAJ PAL')");
		// the eleven payouts before today's
		Faces.sql("insert into payment_receipt(branch_id,user_no,amount,mis_interest,date,receipt_status) values(1,'MIS-1',0,11000,curdate(),'approved')");
	}

	@Test
	public void creditsTodaysInterestOnce() throws Exception {
		new MisInterestJob().execute(null);
		// This second run must add nothing.
		new MisInterestJob().execute(null);
		// The earlier payout row, then the one new payout of 1000.
		assertEquals("11000,1000", SchedulerJobTest.value("select group_concat(round(mis_interest) order by id) from payment_receipt where user_no='MIS-1'"));
		assertEquals("1000", SchedulerJobTest.value("select group_concat(round(amount)) from customer_deposit where account_no='SA-1' and remark='Mis Interest Credit'"));
		assertEquals("2000", SchedulerJobTest.value("select round(amount) from savingaccount where accountNo='SA-1'"));
	}
}
