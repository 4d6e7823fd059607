/*
 * Checks the evening job: it texts the day's collection and cash report to the branch's mobile
 * numbers, closes open attendance and deletes old rows from query_table. The firm has three
 * numbers, and the five-digit third one gets nothing. StandInsServer records each send by mobile.
 * With DLT on, the registered cash report template is filled and its id is sent; with the message
 * API off, nothing goes out.
 */
package quasaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;

import org.junit.Before;
import org.junit.Test;

import main_package.DataBaseConnection;
import main_package.Faces;
import main_package.StandInsServer;

/** The evening job: the collection and cash report to the branch's numbers, the attendance closed, old logged statements dropped. */
public class SchedulerJobTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		StandInsServer.start();
		Faces.sql("update firm_detail set mobile_no='9855500001',mobile_no_two='9855500002',mobile_no_three='12345'");
		// One approved, cleared loan payment of 1500 today is the only collection, so the total is
		// 1500.
		Faces.sql("insert into loanpayment(branch_id,loanNo,amount,interestAmount,pay_date,receipt_status,chequeStatus) values(1,'PL-1',1500,200,curdate(),'approved','cleared')");
		// A start time with no logout, which the job closes.
		Faces.sql("insert into attendance_table(branch_id,userid,attendance_date,start_time) values(1,'emp1',curdate(),'09:00:00')");
		// The row from years back is removed, and the one logged now stays.
		Faces.sql("insert into query_table(query,query_time,user_id) values('old','2020-01-01 10:00:00','admin'),('new',now(),'admin')");
	}

	static String value(String sql) throws Exception {
		try (Connection c = DataBaseConnection.JAVAConnection(); ResultSet rs = c.createStatement().executeQuery(sql)) {
			// Gives null, not an empty string, when no row comes back; the other job tests read
			// through this helper too.
			return rs.next() ? rs.getString(1) : null;
		}
	}

	@Test
	public void sendsTheReportsToTheBranchNumbersAndClosesTheDay() throws Exception {
		new SchedulerJob().execute(null);
		String first = StandInsServer.get("/sms/sent?mobile=9855500001");
		assertTrue(first, first.contains("Loan Rs. 1500.0, DD Rs. 0.0, RD Rs. 0.0, FD Rs. 0.0 And Total Collection Rs. 1500.0"));
		// Without DLT the payload still carries a template_id, the DLT_TEMPLATE_ID_CASH name.
		assertTrue(first.contains("\"template_id\":\"DLT_TEMPLATE_ID_CASH\""));
		assertTrue(StandInsServer.get("/sms/sent?mobile=9855500002").contains("System Generated Cash Report"));
		assertEquals("[]", StandInsServer.get("/sms/sent?mobile=12345"));
		// The job records System as the logout device.
		assertEquals("System", value("select logout_device_name from attendance_table where userid='emp1'"));
		assertEquals("new", value("select group_concat(query) from query_table"));
	}

	@Test
	public void dltSendsTheRegisteredTemplateThreeTimesAndNothingGoesOutWhenOff() throws Exception {
		Faces.sql("update message_api set dlt_status='active'");
		Faces.sql("insert into dlt_template(purpose,template_id,template_text) values('cash report','1107000000000000001','Collection {total} and cash {cash} on {date}')");
		// A new mobile keeps sends from earlier runs out of the count.
		Faces.sql("update firm_detail set mobile_no='9855500011'");
		new SchedulerJob().execute(null);
		String sent = StandInsServer.get("/sms/sent?mobile=9855500011");
		// Splitting on the filled template text gives one more piece than it has matches, so 3
		// means three occurrences.
		assertEquals(3, sent.split("Collection 1500.0 and cash ").length - 1);
		assertTrue(sent.contains("1107000000000000001"));
		Faces.sql("update message_api set status='inactive'");
		// Another new mobile, so the check below sees only the run with the API off.
		Faces.sql("update firm_detail set mobile_no='9855500012'");
		new SchedulerJob().execute(null);
		assertEquals("[]", StandInsServer.get("/sms/sent?mobile=9855500012"));
	}
}
