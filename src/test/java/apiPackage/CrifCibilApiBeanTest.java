/*
 * Checks CrifCibilApiBean against the KYC service run by StandInsServer. Each test starts from a
 * fresh database, logs in, and mocks the page request through PanVerificationBeanTest.pageRequest.
 * It then registers one PAN before calling fetchReport. A registered PAN yields the CRIF score and
 * a report link. An unknown PAN and an unreachable KYC address each add one message and leave the
 * form showing.
 */
package apiPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;
import main_package.StandInsServer;

/** A CRIF credit report through the bureau's stand-in; an unknown PAN and a service that does not answer. */
public class CrifCibilApiBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		PanVerificationBeanTest.pageRequest("crifCibilApi.xhtml");
		StandInsServer.start();
		// The registration carries both a general score and a crifScore, so the assertions can
		// tell which one the bean reads.
		StandInsServer.post("/kyc/register", "{\"pan\":\"AAKPV4321Q\",\"name\":\"VIKRAM SINGH\",\"score\":\"731\",\"crifScore\":\"702\"}");
	}

	@Test
	public void fetchesTheScoreAndReportOfARegisteredPan() throws Exception {
		CrifCibilApiBean bean = new CrifCibilApiBean();
		bean.setFirstName("Vikram");
		bean.setLastName("Singh");
		bean.setMobileNo("9844400001");
		bean.setPanNumber("AAKPV4321Q");
		bean.fetchReport();
		// 702 is the crifScore, not the general score 731, so the CRIF bean reads the
		// bureau-specific field.
		assertEquals("702", bean.getCibilScore());
		// The report is a URL; cutting it from "/kyc" on gives a path StandInsServer can answer,
		// and that page must name the same score.
		assertTrue(StandInsServer.get(bean.getCibilReport().substring(bean.getCibilReport().indexOf("/kyc"))).contains("score 702"));
		assertTrue(bean.isShowResult());
		assertFalse(bean.isShowForm());
	}

	@Test
	public void anUnknownPanWarnsAndAServiceThatDoesNotAnswerIsAnApiError() throws Exception {
		CrifCibilApiBean bean = new CrifCibilApiBean();
		bean.setPanNumber("BBBPB1111B");
		bean.fetchReport();
		assertEquals("Verification Failed", faces.messages.get(0));
		assertTrue(bean.isShowForm());
		// Pointing kyc_url at a local port where nothing listens makes the second call fail to
		// connect, which the bean reports as "API Error" at index 1, after the earlier warning.
		Faces.sql("update message_api set kyc_url='http://127.0.0.1:9/kyc'");
		bean.fetchReport();
		assertEquals("API Error", faces.messages.get(1));
	}
}
