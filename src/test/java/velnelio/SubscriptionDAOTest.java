/*
 * Saves one subscription from a gateway-style JSON string under loan PL1 and user admin. It then
 * reads it back through the DAO and checks its id, loan, customer name and a 20-character
 * created_at.
 */
package velnelio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import main_package.Faces;

/** A subscription saved from the gateway's answer is listed on the mandate page with its creation time. */
public class SubscriptionDAOTest {

	@Test
	public void aSavedSubscriptionIsListed() throws Exception {
		Faces.freshDatabase();
		SubscriptionSaver.insertSubscription("{\"subscription_id\":\"SUB-1\",\"subscription_status\":\"INITIALIZED\",\"customer_details\":{\"customer_name\":\"ASHA\"},"
				+ "\"plan_details\":{\"plan_type\":\"ON_DEMAND\",\"plan_recurring_amount\":2240}}", "admin", "PL1", false, "");
		SubscriptionOverview s = new SubscriptionDAO().fetchAllSubscriptions().get(0);
		assertEquals("SUB-1 PL1 ASHA", s.getSubscription_id() + " " + s.getLoanNo() + " " + s.getCustomer_name());
		assertEquals(20, s.getCreated_at().length());
	}
}
