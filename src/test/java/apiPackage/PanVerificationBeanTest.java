/*
 * Checks panVerificationBean. verifyPan asks the KYC service run by StandInsServer about the
 * bean's PAN and fills in the holder's name and category. validatePan rejects a PAN of the wrong
 * shape with a ValidatorException. pageRequest is shared with the bureau tests, which need the
 * same client request in place before their beans run.
 */
package apiPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import javax.faces.context.FacesContext;
import javax.faces.validator.ValidatorException;
import javax.servlet.http.HttpServletRequest;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;
import main_package.StandInsServer;

/** PAN verification through the KYC service's stand-in, from the page's request. */
public class PanVerificationBeanTest {

	Faces faces;

	/** The page's request, from which UrlInfoBean takes the client address. */
	static void pageRequest(String page) {
		HttpServletRequest req = mock(HttpServletRequest.class);
		when(req.getRequestURL()).thenReturn(new StringBuffer("http://127.0.0.1:19501/" + page));
		when(req.getRequestURI()).thenReturn("/" + page);
		// FacesContext.getCurrentInstance() must already return a mock for this stubbing to work,
		// so every setUp calls pageRequest after Faces.loggedIn.
		when(FacesContext.getCurrentInstance().getExternalContext().getRequest()).thenReturn(req);
	}

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		pageRequest("panVerification.xhtml");
		StandInsServer.start();
		StandInsServer.post("/kyc/register", "{\"pan\":\"AAKPV4321Q\",\"name\":\"VIKRAM SINGH\",\"score\":\"731\",\"crifScore\":\"702\",\"experianScore\":\"688\"}");
	}

	@Test
	public void aRegisteredPanShowsItsHolderAnUnknownOneOnlyTheMessage() throws Exception {
		panVerificationBean bean = new panVerificationBean();
		bean.setPanNumber("ZZZPZ0000Z");
		bean.verifyPan();
		// An unknown PAN adds "PAN not found" and keeps the PAN form showing; the same bean is
		// reused, so the later success message lands at index 1.
		assertEquals("PAN not found", faces.messages.get(0));
		assertTrue(bean.isShowPan());
		bean.setPanNumber("AAKPV4321Q");
		bean.verifyPan();
		assertEquals("VIKRAM SINGH", bean.getPanHolderName());
		// The registration holds no category, so "Individual" comes from the bean or the service
		// for this PAN, not from the registered data.
		assertEquals("Individual", bean.getPanCategory());
		assertEquals("PAN verified", faces.messages.get(1));
		assertFalse(bean.isShowPan());
		assertTrue(bean.isShowResult());
	}

	@Test
	public void validatorRefusesAnEmptyOrMisshapenPan() {
		panVerificationBean bean = new panVerificationBean();
		// Lower-case input passes without an exception, so the check does not require upper-case
		// letters.
		bean.validatePan(null, null, "aakpv4321q");
		// Empty, nine characters and a leading space must each fail; the leading space shows the
		// value is not trimmed before the check.
		for (String pan : new String[] { "", "AAKPV4321", " AAKPV4321Q" }) {
			try {
				bean.validatePan(null, null, pan);
				fail(pan);
			} catch (ValidatorException e) {
				assertTrue(e.getFacesMessage().getSummary().contains("PAN"));
			}
		}
	}
}
