/*
 * Two runs of the gateway mandate bean. The first submits a UPI mandate for PL-1 to the local
 * server named in message_api and expects a Success message and an INITIALIZED row in
 * subscriptions_overview. The second switches the payment method with no loan loaded and checks
 * how the plan maximum follows the plan amount.
 */
package velnelio;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;

import java.text.SimpleDateFormat;

import javax.faces.context.FacesContext;

import org.junit.Test;
import org.primefaces.context.RequestContext;

import main_package.Faces;
import main_package.NachMandateRegFormBeanTest;
import main_package.StandInsServer;

/** The gateway's e-mandate wizard: a loan's mandate reaches the gateway with the key pair of the seed and is kept. */
public class GenerateCfMandateBeanTest {

	@Test
	public void aMandateReachesTheGatewayWithTheSeededKeys() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		// Registers a mocked RequestContext for the current FacesContext, so any calls the bean
		// makes on it during submit do nothing.
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		// Rewrites the gateway URL after the database is reset, so the bean's calls reach the
		// server that start() launched.
		Faces.sql("update message_api set cashfree_url='" + StandInsServer.start() + "/cashfree'");
		GenerateCfMandateBean bean = new GenerateCfMandateBean();
		bean.setLoanNo("PL-1");
		bean.setPaymentMethod("upi");
		bean.getCashfreeDetails().setCustomerName("RAM LAL");
		bean.getCashfreeDetails().setCustomerMobile("9811100001");
		bean.setPlanName("PL1 MONTHLY EMI");
		bean.setPlanAmount(889.0);
		bean.setPlanMaxAmount(10000.0);
		bean.setPlanIntervalType("MONTH");
		bean.setPlanMaxCycles(12);
		SimpleDateFormat ymd = new SimpleDateFormat("yyyy-MM-dd");
		bean.getCashfreeDetails().setSubscriptionFirstChargeTime(ymd.parse("2026-12-20"));
		bean.getCashfreeDetails().setSubscriptionExpiryTime(ymd.parse("2027-12-20"));
		bean.submit();
		assertEquals("Success", faces.messages.get(0));
		assertEquals("PL-1 INITIALIZED", NachMandateRegFormBeanTest.value("select concat_ws(' ',loan_no,subscription_status) from subscriptions_overview"));
	}

	@Test
	public void thePaymentMethodChangesBeforeALoanIsLoaded() throws Exception {
		Faces.freshDatabase();
		new Faces().loggedIn("admin", "admin", 1);
		GenerateCfMandateBean bean = new GenerateCfMandateBean();
		bean.setPaymentMethod("enach");
		// With enach and no plan amount, the maximum stays null.
		bean.onPaymentMethodChange();
		assertEquals(null, bean.getPlanMaxAmount());
		bean.setPlanAmount(889.0);
		bean.setPaymentMethod("upi");
		bean.onPaymentMethodChange();
		// After the plan amount is set to 889.0, switching to upi copies that amount into the
		// maximum.
		assertEquals(889.0, bean.getPlanMaxAmount(), 0.001);
	}
}
