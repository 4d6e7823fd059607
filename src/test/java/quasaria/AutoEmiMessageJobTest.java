/*
 * Checks the job that texts members about loan EMIs falling due a set number of days ahead. A
 * weekly loan has its EMI due in two days, and the Loan setting for frequency 52 is active with
 * day_before 2. The job therefore sends a reminder to the member's mobile, which StandInsServer
 * records. With DLT on, the registered upcoming emi template is filled in place of the plain text.
 * A setting for another frequency, or the message API turned off, sends nothing.
 */
package quasaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;
import main_package.StandInsServer;

/** The morning reminder of the EMIs that fall due the set number of days ahead, for the enabled settings. */
public class AutoEmiMessageJobTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		StandInsServer.start();
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,mobile) values(1,'M-1','GITA RAO','9866600001')");
		// An EMI of 520 over 20 weekly terms, due two days from today.
		Faces.sql("insert into personalloan(branch_id,loanNo,shareholderNo,loanAmount,emi,terms,frequency,interest,emi_due_date,approvalDate,status,paidStatus) "
				+ "values(1,'PL-7','M-1','10000',520,20,52,'12',date_add(curdate(),interval 2 day),curdate(),'approve','unpaid')");
		Faces.sql("insert into debit_loan(loanNo,amount,date,status,branch_id) values('PL-7',10000,curdate(),'cleared',1)");
		Faces.sql("update auto_message_setting set status='active',day_before=2 where module_type='Loan' and frequency=52");
	}

	@Test
	public void remindsOfTheEmiDueTheSetDaysAhead() throws Exception {
		// The job runs directly with a null context, outside any scheduler.
		new AutoEmiMessageJob().execute(null);
		String sent = StandInsServer.get("/sms/sent?mobile=9866600001");
		assertTrue(sent, sent.contains("Dear GITA RAO, Your Loan EMI Rs. 520.0 is Upcoming On "));
		Faces.sql("update message_api set dlt_status='active'");
		Faces.sql("insert into dlt_template(purpose,template_id,template_text) values('upcoming emi','1107000000000000002','{name}: {loanType} EMI {amount} on {date}')");
		new AutoEmiMessageJob().execute(null);
		// The same mobile now holds both sends; this check looks for the template filled with
		// name, loan type, amount and date.
		assertTrue(StandInsServer.get("/sms/sent?mobile=9866600001").contains("GITA RAO: Loan EMI 520.0 on "));
	}

	@Test
	public void aSettingThatIsOffOrADifferentFrequencySendsNothing() throws Exception {
		// This mobile is used by no other test, so earlier sends recorded by StandInsServer cannot
		// show up below.
		Faces.sql("update shareholder_info set mobile='9866600002'");
		// Now no active setting matches the loan's weekly frequency.
		Faces.sql("update auto_message_setting set frequency=12 where frequency=52");
		new AutoEmiMessageJob().execute(null);
		Faces.sql("update auto_message_setting set frequency=52 where day_before=2");
		// The setting matches again, but the message API is off.
		Faces.sql("update message_api set status='inactive'");
		new AutoEmiMessageJob().execute(null);
		// "[]" is the empty list of sends for this mobile after both runs.
		assertEquals("[]", StandInsServer.get("/sms/sent?mobile=9866600002"));
	}
}
