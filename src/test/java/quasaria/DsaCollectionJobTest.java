/*
 * Checks the job that texts each active DSA the day's collection totals. One DSA has an approved,
 * cleared RD receipt of 500 today and the other has none, so only the first is sent a report.
 */
package quasaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main_package.Faces;
import main_package.StandInsServer;

/** Each active DSA with a collection today is sent its totals; one without collection is sent nothing. */
public class DsaCollectionJobTest {

	@Test
	public void sendsEachCollectingDsaTheirTotals() throws Exception {
		Faces.freshDatabase();
		StandInsServer.start();
		Faces.sql("insert into dsa(branch_id,code,name,mobile,status) values(1,'DSA7','KIRAN','9877700007','active'),(1,'DSA8','NONE','9877700008','active')");
		// Both DSAs also have an active employee row under their code.
		Faces.sql("insert into employee(dsacode,status) values('DSA7','active'),('DSA8','active')");
		Faces.sql("insert into payment_receipt(branch_id,dsa_code,scheme_type,amount,date,receipt_status,chequeStatus) values(1,'DSA7','RD',500,curdate(),'approved','cleared')");
		new DsaCollectionJob().execute(null);
		String sent = StandInsServer.get("/sms/sent?mobile=9877700007");
		assertTrue(sent, sent.contains("Dear 7 KIRAN, Your Collection Report of ") && sent.contains("RD Collection Rs. 500.0"));
		// The empty list shows that the DSA with no collection today got no message.
		assertEquals("[]", StandInsServer.get("/sms/sent?mobile=9877700008"));
	}
}
