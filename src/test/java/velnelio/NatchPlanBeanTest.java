/*
 * Runs savePlan three times in order. First, with api_keys emptied, it fails for want of
 * credentials. After the gateway settings are seeded, a save creates the plan at the gateway and
 * keeps one nach_plans row. A second save with the same plan_id gets the gateway's duplicate
 * message, then the bean's own failure message, and adds no row.
 */
package velnelio;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import cashfree.CashfreeSchedulerListenerTest;
import main_package.Faces;
import main_package.NachMandateRegFormBeanTest;

/** A payment-gateway plan is created at the gateway and kept; the gateway's refusal is shown. */
public class NatchPlanBeanTest {

	/**
	 * Collects the messages of the logged-in session; the test reads them by index in the order
	 * the saves produced them.
	 */
	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	@Test
	public void aPlanIsCreatedAtTheGatewayKeptAndFetchedBack() throws Exception {
		Faces.sql("delete from api_keys");
		NatchPlanBean noKeys = new NatchPlanBean();
		noKeys.savePlan();
		assertEquals("Unable to retrieve API credentials from the database. Please contact support for assistance.", faces.messages.get(0));
		// Called only after the no-keys check, so that check still sees the emptied api_keys
		// table.
		CashfreeSchedulerListenerTest.standIns();

		// A nanoTime suffix keeps the plan_id new between runs, so a gateway that still holds an
		// earlier run's plans does not refuse it as a duplicate.
		String id = "PLAN-" + System.nanoTime();
		NatchPlanBean bean = new NatchPlanBean();
		bean.getPlanDetail().setPlanId(id);
		bean.getPlanDetail().setPlanName("Monthly EMI");
		bean.getPlanDetail().setPlanType("ON_DEMAND");
		bean.getPlanDetail().setPlanMaxAmount(50000.0);
		bean.getPlanDetail().setPlanRecurringAmount(1100.0);
		bean.getPlanDetail().setPlanMaxCycles(12);
		bean.getPlanDetail().setPlanIntervals(1);
		bean.getPlanDetail().setPlanIntervalType("MONTH");
		bean.getPlanDetail().setPlanNote("loan EMI");
		bean.savePlan();
		assertEquals("Plan Created Successfully.", faces.messages.get(1));
		// The test sets no currency, so INR comes from the bean. The maximum is rounded to 50000,
		// and ACTIVE is the status the gateway answered with.
		assertEquals(id + ":ON_DEMAND:INR:50000:ACTIVE", NachMandateRegFormBeanTest.value(
				"select concat(plan_id,':',plan_type,':',plan_currency,':',round(plan_max_amount),':',plan_status) from nach_plans"));
		assertEquals(1, bean.getPlansList().size());
		bean.fetchPlanByID(id);
		assertEquals("Monthly EMI", bean.getSelectedPlan().getPlanName());

		bean.getPlanDetail().setPlanId(id);
		bean.getPlanDetail().setPlanName("Again");
		bean.getPlanDetail().setPlanType("ON_DEMAND");
		bean.savePlan();
		assertEquals("Plan Creation Failed. plan with plan_id " + id + " already exists", faces.messages.get(2));
		assertEquals("Plan creation could not be completed. The plan may not have been created, or we encountered an issue saving it to the database. Please contact support if this persists.", faces.messages.get(3));
		assertEquals("1", NachMandateRegFormBeanTest.value("select count(*) from nach_plans"));
	}
}
