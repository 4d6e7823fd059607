/*
 * Seeds two approved monthly mandates and two successful clearing records, then asks the bean for
 * March's debits. It checks that each debit lands on its day in March and shows Received with the
 * matching reference. The mandate starting 31 January has its March debit on 31 March, and the one
 * starting 10 January has its debit on 10 March.
 */
package velnelio;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;

import main_package.Faces;
import main_package.NachMandateData;

/** Each monthly debit of an approved mandate in the range shows the clearing record received on its day or the two after. */
public class EnachTransactionSummaryKJTest {

	@Test
	public void debitsOnTheirDueDayAndClearedWithinTwoDaysAreReceived() throws Exception {
		Faces.freshDatabase();
		// Logging in comes before the bean is built, since the bean is constructed in that
		// session.
		new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into nach_mandate_request(customer_name,loan_no,mandate_amount,start_date,frequency,umrn,status) values"
				+ "('ASHA','PL-1',1100,'2026-01-31','MNTH','UMRN-A','approved'),('LATA','PL-2',900,'2026-01-10','MNTH','UMRN-B','approved')");
		// the debit of 31 March cleared that day; the debit of 10 March cleared on the third day, the 12th
		Faces.sql("insert into nach_payments(merchant_trxn_ref_id,status,umrn,received_at) values"
				+ "('REF-A','SUCCESS','UMRN-A','2026-03-31 11:00:00'),('REF-B','SUCCESS','UMRN-B','2026-03-12 09:00:00')");
		EnachTransactionSummaryKJ bean = new EnachTransactionSummaryKJ();
		// Both range ends are Kolkata midnights and the output is formatted in that zone, so the
		// expected dd/MM/yyyy strings do not shift with the machine's default time zone.
		ZoneId india = ZoneId.of("Asia/Kolkata");
		bean.setFromDate(Date.from(LocalDate.of(2026, 3, 1).atStartOfDay(india).toInstant()));
		bean.setToDate(Date.from(LocalDate.of(2026, 3, 31).atStartOfDay(india).toInstant()));
		SimpleDateFormat dmy = new SimpleDateFormat("dd/MM/yyyy");
		dmy.setTimeZone(TimeZone.getTimeZone(india));
		StringBuilder rows = new StringBuilder();
		for (NachMandateData n : bean.fetchDataFromNachMandateRequest()) {
			rows.append(dmy.format(n.getNachDate()) + " " + n.getLoanNo() + " " + n.getStatus() + " " + n.getMerchantTrxnRefId() + "; ");
		}
		// Rows keep the order the bean returns, PL-1 before PL-2, even though PL-2's debit date is
		// earlier.
		assertEquals("31/03/2026 PL-1 Received REF-A; 10/03/2026 PL-2 Received REF-B; ", rows.toString());
	}
}
