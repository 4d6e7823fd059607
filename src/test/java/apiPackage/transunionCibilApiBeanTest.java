/*
 * Checks transunionCibilApiBean against a PAN registered with StandInsServer that has only a
 * general score, and that the report link names the bureau.
 */
package apiPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main_package.Faces;
import main_package.StandInsServer;

/** A TransUnion credit report through the bureau's stand-in; without a bureau score of its own the person's score answers. */
public class transunionCibilApiBeanTest {

	@Test
	public void fetchesTheScoreOfARegisteredPan() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		PanVerificationBeanTest.pageRequest("transunionCibilApi.xhtml");
		StandInsServer.start();
		StandInsServer.post("/kyc/register", "{\"pan\":\"DDDPD3333D\",\"name\":\"ARUN DAS\",\"score\":\"710\"}");
		transunionCibilApiBean bean = new transunionCibilApiBean();
		bean.setFirstName("Arun");
		bean.setLastName("Das");
		bean.setGender("M");
		bean.setPanNumber("DDDPD3333D");
		bean.fetchReport();
		// No TransUnion-specific score was registered, so 710 is the general score, taken as the
		// fallback.
		assertEquals("710", bean.getCibilScore());
		assertTrue(bean.getCibilReport().contains("bureau=transunion"));
	}
}
