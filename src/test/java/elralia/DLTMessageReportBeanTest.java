/*
 * Turns on DLT in message_api and the Due Emi message setting, adds one DLT template and one RD
 * account, and starts a local HTTP server that records sent SMS. It then sends the due reminder
 * through DueRDReportBean and a plain message through DataBaseMethods.runMessageUrl. A
 * DLTMessageReportBean built afterwards is expected to list only the templated message. Its
 * constructor loads the list by itself. After its dates change, checkMessage must be called to
 * reload it.
 */
package elralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

import main_package.DataBaseMethods;
import main_package.DataBaseConnection;
import main_package.Faces;
import main_package.LoanInfo;
import main_package.StandInsServer;

/** The DLT message report: what the due report sends as a DLT template is listed with its purpose and template; plain messages are not. */
public class DLTMessageReportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// The server starts before any send, so the final query against it can see the SMS that
		// went out.
		StandInsServer.start();
		Faces.sql("update message_api set dlt_status='active'");
		Faces.sql("update message_setting set status='active' where module_name='Due Emi'");
		// The placeholders are filled with the applicant's name, the account's user_no and an
		// amount. The expected 12000.0 equals the 1000 instalment times 12 terms.
		Faces.sql("insert into dlt_template(purpose,template_id,template_text) values('overdue EMI','1207000000000000001','Dear {name}, due on {loanNo} is Rs. {amount}')");
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,mobile,branch_id) values('M-1','ASHA DEVI','9811100001',1)");
		Faces.sql("insert into customer_info(branch_id,user_no,shareHolderNo,scheme_type,account_status,office_date,installment_amount,terms,frequency,interest,paid_status,dsa_code)"
				+ " values(1,'RD-1','M-1','RD','active','2024-01-05','1000','12','12','6','unpaid','D1')");
	}

	@Test
	public void theDueReportsDltMessageIsListedAndAPlainOneIsNot() throws Exception {
		DueRDReportBean due = new DueRDReportBean();
		due.setSchemeType("RD");
		due.setDsaCode("all");
		due.setFrequency("all");
		due.setSearchDate(new Date());
		due.search();
		assertEquals(1, due.getPdueList().size());
		// sendMsg acts on multipleRows; copying the whole due list selects its single row.
		due.setMultipleRows(new ArrayList<>(due.getPdueList()));
		due.sendMsg();
		// This message goes out with status pending and no template. The report's total of 1 shows
		// it is left out.
		new DataBaseMethods().runMessageUrl(1, "9811100009", "Plain hello", "admin", "pending", DataBaseConnection.JAVAConnection());

		DLTMessageReportBean bean = new DLTMessageReportBean();
		// No search call is made; the constructor alone fills total and list.
		assertEquals(1, bean.getTotal());
		LoanInfo ll = bean.getList().get(0);
		assertEquals("9811100001", ll.getContactNo());
		assertEquals("Dear ASHA DEVI, due on RD-1 is Rs. 12000.0", ll.getMessage());
		// getType carries the DLT template id and getReason carries the template's purpose.
		assertEquals("1207000000000000001", ll.getType());
		assertEquals("overdue EMI", ll.getReason());
		assertEquals("admin", ll.getUserId());
		assertEquals("Sent", ll.getStatus());
		assertTrue(StandInsServer.get("/sms/sent?mobile=9811100001").contains("Dear ASHA DEVI"));

		// a range that ends before the message went out finds nothing
		Date yesterday = new Date(System.currentTimeMillis() - 86400000L);
		// 86400000 ms is one day, so the window runs from the day before yesterday to yesterday.
		bean.setStartDate(new Date(yesterday.getTime() - 86400000L));
		bean.setEndDate(yesterday);
		bean.checkMessage();
		assertEquals(0, bean.getTotal());
	}
}
