/*
 * Tests the gateway callback servlet by calling its doPost directly with Mockito request and
 * response mocks. Each test starts from a fresh database holding an approved personal loan PL-5 in
 * branch 3, an active RD account RD-9 with a 300 installment, and a pending 1300 mandate REF-1
 * linked to that RD. Each test posts the mandate approval before any debit, so UMRN-5 is recorded
 * on the mandate that the debits then name. Other test classes reuse the static post helper to
 * drive their own servlets and read back the status and body.
 */
package basic_package;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;
import main_package.NachMandateRegFormBeanTest;

/** The e-NACH gateway's callbacks: a mandate's approval with its UMRN, and each debit's outcome. */
public class UnifiedCallbackServletTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		Faces.sql("insert into personalloan(branch_id,loanNo,status) values(3,'PL-5','Approve')");
		Faces.sql("insert into customer_info(user_no,scheme_type,installment_amount,account_status) values('RD-9','RD','300','active')");
		// The 1300 mandate covers the RD's 300 installment, and the first test expects the loan's
		// own payment row to get the remaining 1000.
		Faces.sql("insert into nach_mandate_request(loan_no,merchant_trxn_ref_id,mandate_amount,status,rd_connected,rd_number) values('PL-5','REF-1',1300,'pending',1,'RD-9')");
	}

	/** Posts the body, with the headers given as name and value, to the servlet; the status it set and what it wrote. */
	public static String post(javax.servlet.http.HttpServlet servlet, String body, String... headers) throws Exception {
		HttpServletRequest request = mock(HttpServletRequest.class);
		HttpServletResponse response = mock(HttpServletResponse.class);
		StringWriter out = new StringWriter();
		// The status sits in a one-element array because the Mockito lambdas below can only
		// capture effectively final locals. It starts at 200, so a servlet that never calls
		// setStatus reads as 200.
		int[] status = { 200 };
		when(request.getReader()).thenReturn(new BufferedReader(new StringReader(body)));
		// Headers are read in name and value pairs. An odd count would throw
		// ArrayIndexOutOfBoundsException on the last name.
		for (int i = 0; i < headers.length; i += 2) {
			when(request.getHeader(headers[i])).thenReturn(headers[i + 1]);
		}
		when(response.getWriter()).thenReturn(new PrintWriter(out, true));
		// getStatus answers from the same array that setStatus writes on the next line, so a
		// servlet that reads back its own status sees what it set.
		when(response.getStatus()).thenAnswer(i -> status[0]);
		org.mockito.Mockito.doAnswer(i -> status[0] = i.getArgument(0)).when(response).setStatus(org.mockito.ArgumentMatchers.anyInt());
		// getDeclaredMethod only finds a doPost declared on the servlet's own class, not one it
		// inherits. setAccessible lets a protected doPost be called from this package, and any
		// exception the servlet throws reaches the test wrapped in InvocationTargetException.
		java.lang.reflect.Method doPost = servlet.getClass().getDeclaredMethod("doPost", HttpServletRequest.class, HttpServletResponse.class);
		doPost.setAccessible(true);
		doPost.invoke(servlet, request, response);
		// The result joins the status and the written body with a space, for example "200
		// Processed successfully".
		return status[0] + " " + out;
	}

	@Test
	public void theMandateIsApprovedAndEachSuccessfulDebitPaysTheEmiAndTheRdOnce() throws Exception {
		UnifiedCallbackServlet servlet = new UnifiedCallbackServlet();
		// The lowercase "mandate" is accepted here and "MANDATE" in the next test, so the callback
		// type is matched regardless of case.
		assertEquals("200 Processed successfully", post(servlet, "{\"callbackType\":\"mandate\",\"status\":\"SUCCESS\",\"umrn\":\"UMRN-5\",\"merchantTrxnRefId\":\"REF-1\"}"));
		assertEquals("approved:UMRN-5", NachMandateRegFormBeanTest.value("select concat(status,':',umrn) from nach_mandate_request"));
		String debit = "{\"callbackType\":\"DEBIT\",\"status\":\"SUCCESS\",\"umrn\":\"UMRN-5\",\"merchantTrxnRefId\":\"TX-1\",\"code\":\"0x0200\",\"description\":\"debited\"}";
		// Posting the same debit wrapped in a JSON array takes the array path, which answers with
		// its own message.
		assertEquals("200 Processed array successfully", post(servlet, "[" + debit + "]"));
		// Each row takes branch 3 from the loan and stays pending: 1000 goes to the loan and 300
		// to the RD, together the 1300 mandate.
		assertEquals("personalloan:PL-5:1000:3:pending,RD:RD-9:300:3:pending", NachMandateRegFormBeanTest.value(
				"select group_concat(concat(loan_type,':',loan_no,':',round(amount),':',branch_id,':',status) order by id) from loan_payment_from_app where umrn_no='UMRN-5'"));
		// a repeated callback keeps one row a transaction
		post(servlet, debit);
		// After the repeated callback there is still one nach_payments row for TX-1, carrying the
		// full 1300 and both account numbers. The next line confirms that no third payment row was
		// added.
		assertEquals("TX-1:success:1300:PL-5 + RD-9", NachMandateRegFormBeanTest.value("select group_concat(concat(merchant_trxn_ref_id,':',status,':',round(amount),':',loan_no)) from nach_payments"));
		assertEquals("2", NachMandateRegFormBeanTest.value("select count(*) from loan_payment_from_app"));
	}

	@Test
	public void aFailedDebitChargesTheLoanAndBadCallbacksAreRefused() throws Exception {
		UnifiedCallbackServlet servlet = new UnifiedCallbackServlet();
		post(servlet, "{\"callbackType\":\"MANDATE\",\"status\":\"SUCCESS\",\"umrn\":\"UMRN-5\",\"merchantTrxnRefId\":\"REF-1\"}");
		// A failed debit books a 500 charge against the loan with the fixed remark, and creates no
		// payment rows.
		post(servlet, "{\"callbackType\":\"DEBIT\",\"status\":\"FAILED\",\"umrn\":\"UMRN-5\",\"merchantTrxnRefId\":\"TX-2\",\"description\":\"insufficient funds\"}");
		assertEquals("PL-5:personalloan:500:NATCH auto-debit failed", NachMandateRegFormBeanTest.value("select concat(loan_no,':',loan_type,':',round(amount),':',remark) from manual_charges"));
		assertEquals("0", NachMandateRegFormBeanTest.value("select count(*) from loan_payment_from_app"));
		// A body that does not parse is refused with 400 before any callback type is looked at.
		assertEquals("400 Malformed JSON", post(servlet, "not json"));
		// The unknown type is upper-cased in the error text, so "refund" comes back as REFUND.
		assertEquals("400 Unsupported callback type: REFUND", post(servlet, "{\"callbackType\":\"refund\"}"));
	}
}
