/*
 * Exercises GenerateMandateBean and manageMandate against local HTTP servers. A mandate request
 * goes to the URL in api_keys row 1, cancellations go to the URL in row 2, and the gateway's
 * callback reaches UnifiedCallbackServlet through a small server that wraps it. The first test
 * follows a mandate from submission, through approval by callback, to cancellation. The second
 * checks the messages for a failed cancel with no body and for an answer that is not JSON. Each
 * test rewrites the api_keys rows after freshDatabase() to point the beans at its own ports.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import basic_package.UnifiedCallbackServlet;
import basic_package.UnifiedCallbackServletTest;

/**
 * The e-NACH mandate of an approved loan goes to the gateway of the seeded api_keys row 1 and is kept pending; the customer's
 * authorisation approves it through the program's webhook, and the mandate page cancels it at the gateway of row 2.
 */
public class GenerateMandateBeanTest {

	@Test
	public void aLoansMandateIsGeneratedApprovedAndCancelled() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		// the program's webhook, as web.xml serves it, where the gateway calls back
		HttpServer webhook = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		webhook.createContext("/UnifiedCallbackServlet", ex -> {
			String answer;
			try {
				// The servlet's answer begins with a three-digit status, which becomes the reply's
				// status; any failure is answered as 500.
				answer = UnifiedCallbackServletTest.post(new UnifiedCallbackServlet(), new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			} catch (Exception e) {
				answer = "500 " + e;
			}
			// A length of -1 sends no body.
			ex.sendResponseHeaders(Integer.parseInt(answer.substring(0, 3)), -1);
			ex.close();
		});
		webhook.start();
		// the seed names the stand-in's default port and the program's; this test's stand-in (bank list and gateway) and webhook listen on others
		String standIns = cashfree.CashfreeSchedulerListenerTest.standIns();
		// Row 1 holds both the mandate URL and the callback URL that the gateway will call.
		Faces.sql("update api_keys set url='" + standIns + "/enach/mandate', callbackUrl='http://127.0.0.1:" + webhook.getAddress().getPort()
				+ "/UnifiedCallbackServlet' where id=1");
		// The cancel URL ends with '/', and the mandate reference is added after it.
		Faces.sql("update api_keys set url='" + standIns + "/enach/mandate/cancel/' where id=2");
		Faces.sql("update firm_detail set file_upload_path='target/'"); // the bean's log file (ErrorLogDetail.txt) goes to the build folder
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,mobile,branch_id) values('SH1','LATA','9811100004',1)");
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,emi,terms,app_bank_name,app_acc_no,status,branch_id) "
				+ "values('PL-1','SH1',12000,1067,12,'STATE BANK','30000000001','Approve',1)");
		GenerateMandateBean bean = new GenerateMandateBean();
		// The member field takes a number and a name separated by '/', in the form the page sends.
		bean.setShareHolderNo("SH1/LATA");
		bean.setLoanNoF("PL-1");
		bean.fetchLoanData();
		bean.setBankCode("SBIN");
		bean.setIfsc("SBIN0000001");
		bean.submit();
		assertEquals("Mandate Initiated Successfully!", faces.messages.get(0));
		// The mandate amount is the EMI, 1067; the collection amount is 1067 times 12 terms, or
		// 12804.
		assertEquals("PL-1 1067 12804 pending", NachMandateRegFormBeanTest.value(
				"select concat_ws(' ',loan_no,mandate_amount+0,collection_amount+0,status) from nach_mandate_request where merchant_trxn_ref_id like 'MNDREF%'"));

		// the customer opens the gateway's link and is sent back to the page of mandate requests
		HttpURLConnection link = (HttpURLConnection) new URL(bean.getMandateUrl()).openConnection();
		// Redirects are not followed, so the 302 and its Location can be checked. The approval
		// must be recorded by the time the link answers, because the webhook stops next and the
		// approved list is read right after.
		link.setInstanceFollowRedirects(false);
		assertEquals(302, link.getResponseCode());
		assertEquals("http://localhost:8080/manageMandate.xhtml", link.getHeaderField("Location"));
		webhook.stop(0);
		manageMandate manage = new manageMandate();
		manage.setSearchType("approved");
		manage.fetchReqsFromStatus();
		NachMandateData approved = manage.getNatchDataList().get(0);
		assertEquals(bean.getMerchantTrxnRefId(), approved.getMerchantTrxnRefId());
		// The approved request carries the UMRN that the gateway issued.
		assertEquals("UMRN", approved.getUmrn().substring(0, 4));

		// Earlier messages are cleared, so the two cancel results make up the whole list.
		faces.messages.clear();
		manage.setSelectedRefId("MNDREF0000000000"); // a reference the gateway does not know
		manage.cancelMandate();
		manage.setSelectedRefId(approved.getMerchantTrxnRefId());
		manage.cancelMandate();
		// The unknown reference yields the gateway's error text and code; the known one is
		// cancelled.
		assertEquals("[Cancel mandate failed: No such mandate (Code: 0x0404), Mandate cancellation initiated successfully.]", faces.messages.toString());
		// Only one request exists, so group_concat returns just its status.
		assertEquals("cancelled", NachMandateRegFormBeanTest.value("select group_concat(status) from nach_mandate_request"));
	}

	@Test
	public void aCancelGatewayAnswerWithNoBodyOrNoJsonIsShown() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		// a cancel gateway that fails with an empty body, then answers with an HTML page
		HttpServer gateway = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		gateway.createContext("/cancel/", ex -> {
			// References ending in 1 get a 502 with no body; all others get a 200 with an HTML
			// page.
			boolean empty = ex.getRequestURI().getPath().endsWith("1");
			byte[] page = "<html>Service unavailable</html>".getBytes(StandardCharsets.UTF_8);
			ex.sendResponseHeaders(empty ? 502 : 200, empty ? -1 : page.length);
			ex.getResponseBody().write(empty ? new byte[0] : page);
			ex.close();
		});
		gateway.start();
		Faces.sql("update api_keys set url='http://127.0.0.1:" + gateway.getAddress().getPort() + "/cancel/' where id=2");
		Faces.sql("update firm_detail set file_upload_path='target/'");
		manageMandate manage = new manageMandate();
		faces.messages.clear();
		manage.setSelectedRefId("MNDREF0000000001");
		manage.cancelMandate();
		manage.setSelectedRefId("MNDREF0000000002");
		manage.cancelMandate();
		gateway.stop(0);
		// A failed empty answer is reported with its status code, and a page that is not JSON is
		// reported as an invalid response.
		assertEquals("[Cancel mandate failed (HTTP 502)., Invalid response from cancelMandate API.]", faces.messages.toString());
	}
}
