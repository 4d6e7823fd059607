/*
 * Checks the mandate list bean and the verification service against a freshly built database
 * holding one mandate row. The first test covers how the row is shown, the cancel request the bean
 * builds, and the result for an unparsable date. The second shows verification staying failed
 * until a UMRN is posted for the message id.
 */
package ElbeNex;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import cashfree.CashfreeSchedulerListenerTest;
import main_package.Faces;
import main_package.NachMandateRegFormBeanTest;
import main_package.StandInsServer;

/** The HDFC e-mandates: their list, an operation on one (with its checksum), and the bank's verification. */
public class ElbeNexDataBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		// Each test starts from a fresh database with an admin session.
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// The row is stored with status 'Success' and umrn 'UMRN-1'; the tests read both back
		// changed.
		Faces.sql("insert into hdfc_emandates(msg_id,loan_no,customer_name,customer_account_no,start_date,expiry_date,debit_amount,max_amount,frequency,sequence_type,status,umrn) "
				+ "values('MSG-1','PL-1','Ravi','30001','2026-01-05','2026-12-20',5000,9000,'MNTH','RCUR','Success','UMRN-1')");
	}

	@Test
	public void aMandateIsListedAndCancelledWithTheChecksumOfItsClearedFields() throws Exception {
		ElbeNexDataBean bean = new ElbeNexDataBean();
		EmandateRequest m = bean.getMandateList().get(0);
		// The stored 'Success' is shown as ACTIVE, and 11 monthly terms of 5000 follow from the
		// row's start and expiry.
		assertEquals("ACTIVE|11|₹5,000 every month for 11 months", m.getStatus() + "|" + m.getTerms() + "|" + m.getRepaymentSchedule());
		assertEquals("hdfcManageRedirect?faces-redirect=true", bean.cancelMandate(m));
		EmandateRequest sent = bean.getMandateRequest();
		assertEquals("Cancel", sent.getMandateReqType());
		// The request gets a new 25-character message id rather than the stored 'MSG-1'.
		assertEquals(25, sent.getMsgId().length());
		// SHA-256 of "30001||||": the account with the cleared dates and amounts
		assertEquals(ChecksumUtil.generateChecksum("30001||||"), sent.getCheckSum());
		assertEquals(64, sent.getCheckSum().length());
		// An end date that cannot be parsed yields "-".
		assertEquals("-", bean.calculateTerms("2026-01-05", "bad", "MNTH", "RCUR"));
	}

	@Test
	public void theBankVerificationStaysFailedUntilTheBankAcceptsTheMandate() throws Exception {
		CashfreeSchedulerListenerTest.standIns();
		EmandateRequest m = new ElbeNexDataBean().getMandateList().get(0);
		HdfcVerificationService.verifyMandate(m);
		// Before a UMRN is known for the message id, the row becomes FAILED with PEND and an empty
		// umrn, replacing 'UMRN-1'.
		assertEquals("FAILED:PEND:", NachMandateRegFormBeanTest.value("select concat(status,':',error_code,':',umrn) from hdfc_emandates"));
		// Posting the message id with a UMRN lets the next verification succeed and store that
		// UMRN.
		StandInsServer.post("/hdfc/mark", "{\"Msgid\":\"MSG-1\",\"UMRN\":\"HDFC0000123\"}");
		HdfcVerificationService.verifyMandate(m);
		assertEquals("SUCCESS:000:HDFC0000123", NachMandateRegFormBeanTest.value("select concat(status,':',error_code,':',umrn) from hdfc_emandates"));
	}
}
