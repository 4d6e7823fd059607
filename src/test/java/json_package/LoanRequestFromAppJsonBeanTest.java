/*
 * Posts a loan request as a JSON body through a mocked HttpServletRequest and checks that it
 * appears, pending, in branch 1's list of app requests. The bean takes the request from the
 * current FacesContext's external context. The mock must therefore be wired before the bean is
 * built.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.io.ByteArrayInputStream;

import javax.faces.context.FacesContext;
import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import org.junit.Before;
import org.junit.Test;

import elralia.DataBaseReportMethods;
import main_package.Faces;

/** A loan request that the app posts as JSON waits, pending, in the office's list of app requests. */
public class LoanRequestFromAppJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,account_status) values('M1','ASHA',1,'active')");
	}

	@Test
	public void aPostedRequestIsListedAsPending() throws Exception {
		ByteArrayInputStream body = new ByteArrayInputStream(("{\"userid\":\"M1\",\"startDate\":\"12/12/2026\",\"loanType\":\"personalloan\",\"amount\":\"15000\","
				+ "\"frequency\":\"12\",\"noOfEmi\":\"10\",\"branchId\":1}").getBytes("UTF-8"));
		HttpServletRequest request = mock(HttpServletRequest.class);
		when(request.getMethod()).thenReturn("POST");
		when(request.getInputStream()).thenReturn(new ServletInputStream() {
			// Bytes come straight from the in-memory body, and read returns -1 once it is used up.
			public int read() { return body.read(); }
			// isFinished turns true once every byte of the body has been read.
			public boolean isFinished() { return body.available() == 0; }
			public boolean isReady() { return true; }
			public void setReadListener(ReadListener listener) {}
		});
		// Mockito's when only accepts a call on a mock, so the current FacesContext here must
		// already be a mock; this makes it hand back the POST request.
		when(FacesContext.getCurrentInstance().getExternalContext().getRequest()).thenReturn(request);
		assertTrue(new LoanRequestFromAppJsonBean().getJson().contains("Request Sent Successfully"));
		// Every listed row is concatenated into one string, so the check also fails if more than
		// one request is listed. The amount sent as "15000" comes back as 15000.0.
		assertEquals("M1 ASHA 15000.0", new DataBaseReportMethods().LoanReqApp(1).stream()
				.map(u -> u.getShareHolderNo() + " " + u.getFirst_applicantName() + " " + u.getAmount()).reduce("", String::concat));
	}
}
