/*
 * Tests how the gateway's settlement webhook is stored, either by calling SettlementService
 * directly or through the signed SettlementEventHandler servlet. Each test starts from a fresh
 * database.
 */
package cashfree;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import basic_package.UnifiedCallbackServletTest;
import main_package.Faces;
import main_package.NachMandateRegFormBeanTest;

/** The gateway's settlement webhook: each settlement is stored once, with the webhook it came in. */
public class SettlementServiceTest {

	/**
	 * A fixed webhook body is used, so the stored raw_response can be compared with it character
	 * for character.
	 */
	static final String SETTLEMENT = "{\"type\":\"SETTLEMENT_SUCCESS\",\"event_time\":\"2026-12-17T10:00:00+05:30\",\"data\":{\"settlement\":"
			+ "{\"settlement_id\":4401,\"amount_settled\":990.5,\"payment_amount\":1000,\"utr\":\"UTR-1\",\"status\":\"SUCCESS\"}}}";

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
	}

	@Test
	public void aSettlementIsStoredWithItsWebhook() throws Exception {
		// Calling processSettlement directly involves no signature. It stores the settlement id,
		// the UTR and the whole webhook text unchanged.
		assertEquals(true, SettlementService.processSettlement(SETTLEMENT));
		assertEquals("4401:UTR-1:" + SETTLEMENT, NachMandateRegFormBeanTest.value("select concat(settlement_id,':',utr,':',raw_response) from cashfree_settlement"));
	}

	@Test
	public void aSettlementThatTheGatewayDidNotSignIsRefused() throws Exception {
		// Without signature headers the handler answers 401 and stores nothing. With headers from
		// CashfreeSchedulerListenerTest.signed the same body is stored once.
		assertEquals("401 Invalid webhook signature", UnifiedCallbackServletTest.post(new SettlementEventHandler(), SETTLEMENT));
		assertEquals("0", NachMandateRegFormBeanTest.value("select count(*) from cashfree_settlement"));
		assertEquals("200 Settlement event processed successfully",
				UnifiedCallbackServletTest.post(new SettlementEventHandler(), SETTLEMENT, CashfreeSchedulerListenerTest.signed(SETTLEMENT)));
		assertEquals("1", NachMandateRegFormBeanTest.value("select count(*) from cashfree_settlement"));
	}
}
