/*
 * Checks that experianCibilApiBean reads the experianScore of a PAN registered with StandInsServer
 * and builds a report link naming the bureau and the PAN.
 */
package apiPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import main_package.Faces;
import main_package.StandInsServer;

/** An Experian credit report through the bureau's stand-in. */
public class experianCibilApiBeanTest {

	@Test
	public void fetchesTheScoreOfARegisteredPan() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		PanVerificationBeanTest.pageRequest("experianCibilApi.xhtml");
		StandInsServer.start();
		StandInsServer.post("/kyc/register", "{\"pan\":\"CCCPC2222C\",\"name\":\"MEENA RANI\",\"score\":\"655\",\"experianScore\":\"690\"}");
		experianCibilApiBean bean = new experianCibilApiBean();
		bean.setFirstName("Meena");
		bean.setLastName("Rani");
		bean.setPanNumber("CCCPC2222C");
		bean.fetchReport();
		// 690 is the experianScore; the general score 655 is not used while the bureau field is
		// present.
		assertEquals("690", bean.getCibilScore());
		assertTrue(bean.getCibilReport().contains("bureau=experian&pan=CCCPC2222C"));
	}
}
