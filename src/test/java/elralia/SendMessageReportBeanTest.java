/*
 * Checks that the message report bean lists a branch's plain messages along with branch-less ones,
 * and leaves out other kinds. Setup gives a fresh database with admin logged into branch 1 and
 * starts StandInsServer. It also adds the DLT template row that the OTP send needs. The test sends
 * messages through the real send paths, then edits rows directly so that each inclusion rule is
 * exercised.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.Faces;
import main_package.StandInsServer;

/** The message report: the plain messages sent from the branch, and those of the scheduled jobs (no branch); not another branch's, nor DLT ones. */
public class SendMessageReportBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		StandInsServer.start();
		Faces.sql("insert into dlt_template(purpose,template_id,template_text) values('otp','1207000000000000002','OTP {otp}')");
	}

	@Test
	public void listsThePlainMessagesOfTheBranch() throws Exception {
		DataBaseMethods db = new DataBaseMethods();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			db.runMessageUrl(1, "9811100001", "Meeting on Friday", "cashier", "pending", conn);
			// Sent from branch 2, so this row would be excluded until its branch is cleared below.
			db.runMessageUrl(2, "9811100002", "Other branch", "admin", "pending", conn);
			HashMap<String, String> v = new HashMap<>();
			v.put("otp", "1234");
			// A DLT send with purpose otp; the expected total of 2 shows the report leaves it out.
			new DataBaseMethodTaheer().sendDLTMessage("9811100003", null, v, conn, "otp");
		}
		// Clearing the branch makes this row look like a scheduled job's message, which the report
		// is expected to include.
		Faces.sql("update message_report set branch_id=null where mobile_no='9811100002'");
		// A branch-1 row written straight into the table with an old date; the report is expected
		// to leave it out too.
		Faces.sql("insert into message_report(mobile_no,message,response,sent_at,branch_id) values('9811100004','Old one','x','2020-01-01',1)");

		SendMessageReportBean bean = new SendMessageReportBean();
		assertEquals(2, bean.getTotal());
		// The order is fixed: the second message sent is listed before the first.
		assertEquals("Other branch", bean.getList().get(0).getMessage());
		assertEquals("Meeting on Friday", bean.getList().get(1).getMessage());
		assertEquals("cashier", bean.getList().get(1).getUserId());
	}
}
