package cashfree;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import basic_package.UnifiedCallbackServletTest;
import main_package.Faces;
import main_package.NachMandateRegFormBeanTest;
import main_package.StandInsServer;
import velnelio.PaymentEventHandler;
import velnelio.SubscriptionEventHandler;

/**
 * The gateway's daily job raises a charge on each active on-demand subscription for the EMI due
 * tomorrow; the gateway's payment webhook then books the EMI, and its subscription webhook keeps
 * the mandate's state.
 */
public class CashfreeSchedulerListenerTest {

	/** Starts the stand-ins and points the gateway, e-NACH and HDFC settings and the gateway's keys at them. */
	public static String standIns() throws Exception {
		String base = StandInsServer.start();
		Faces.sql("update message_api set cashfree_url='" + base + "/cashfree', cashfree_sandbox_url='" + base + "/cashfree', enach_bank_url='" + base
				+ "/enach/banks', enach_bank_uat_url='" + base + "/enach/banks', hdfc_verify_url='" + base + "/hdfc/verify'");
		// Both provider codes get the same key pair, so whichever code a caller looks up finds
		// credentials.
		Faces.sql("insert into api_keys(provider_code,keyid,keySecret) values('cashfree-enatch','CF-KEY','CF-SECRET'),('cashfree','CF-KEY','CF-SECRET')");
		return base;
	}

	/** The headers with which the gateway signs the body, keyed with the seed's client secret. */
	public static String[] signed(String body) throws Exception {
		// The timestamp is in whole seconds and is concatenated in front of the body before
		// hashing. A body changed after signing therefore no longer matches the Base64 HMAC-SHA256
		// digest returned as x-webhook-signature.
		String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
		javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
		mac.init(new javax.crypto.spec.SecretKeySpec("STANDIN-KEY-SECRET".getBytes("UTF-8"), "HmacSHA256"));
		return new String[] { "x-webhook-timestamp", timestamp, "x-webhook-signature",
				java.util.Base64.getEncoder().encodeToString(mac.doFinal((timestamp + body).getBytes("UTF-8"))) };
	}

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		standIns();
		// The due date is tomorrow in Asia/Kolkata rather than in the machine's zone, so the
		// scheduler's next-day selection finds this loan whatever zone the tests run in. The 1100
		// EMI plus the RD's 400 gives the 1500 charge checked below.
		Faces.sql("insert into personalloan(branch_id,loanNo,shareholderNo,loanAmount,emi,terms,frequency,interest,emiType,emi_due_date,approvalDate,status,paidStatus) "
				+ "values(2,'PL-7','SH-7','12000',1100,12,12,'12','flat','"
				+ java.time.LocalDate.now(java.time.ZoneId.of("Asia/Kolkata")).plusDays(1) + "',curdate(),'Approve','unpaid')");
		Faces.sql("insert into customer_info(user_no,scheme_type,installment_amount,account_status) values('RD-7','RD','400','active')");
		String sub = "SUB-" + System.nanoTime();
		StandInsServer.post("/cashfree/pg/subscriptions", "{\"subscription_id\":\"" + sub + "\",\"customer_details\":{\"customer_phone\":\"9111111111\"}}");
		Faces.sql("insert into subscriptions_overview(subscription_id,cf_subscription_id,payment_group,loan_no,rd_connected,rd_number,subscription_status,plan_type) "
				+ "values('" + sub + "','CF-1','enach','PL-7',1,'RD-7','ACTIVE','ON_DEMAND')");
	}

	@Test
	public void theEmiDueTomorrowIsChargedOnceAndItsPaymentIsBooked() throws Exception {
		// The scheduler runs twice. The assertion below still finds a single charged row, so a
		// second run does not raise the same EMI again.
		new CashfreeSchedulerListener().execute(null);
		new CashfreeSchedulerListener().execute(null);
		String sub = NachMandateRegFormBeanTest.value("select subscription_id from subscriptions_overview");
		// Installment 1 of PL-7: 1100 EMI plus 400 RD makes the total of 1500, still PENDING until
		// the webhook arrives.
		assertEquals("PL-7:1:1100:400:1500:PENDING", NachMandateRegFormBeanTest.value("select group_concat(concat(loan_no,':',installment_no,':',round(emi_amount),':',round(rd_amount),':',"
				+ "round(total_amount),':',payment_status)) from cashfree_emi_tracking where cf_payment_id<>''"));
		String paymentId = NachMandateRegFormBeanTest.value("select payment_id from cashfree_emi_tracking");
		// the gateway answers the charge unpaid until it is marked paid
		assertEquals(true, StandInsServer.get("/cashfree/pg/subscriptions/" + sub + "/payments/" + paymentId).contains("\"payment_status\":\"PENDING\""));
		StandInsServer.post("/cashfree/mark", "{\"payment_id\":\"" + paymentId + "\",\"payment_status\":\"SUCCESS\"}");
		String paid = StandInsServer.get("/cashfree/pg/subscriptions/" + sub + "/payments/" + paymentId);
		assertEquals(true, paid.contains("\"payment_status\":\"SUCCESS\""));

		String webhook = "{\"type\":\"SUBSCRIPTION_PAYMENT_SUCCESS\",\"data\":{\"payment_id\":\"" + paymentId + "\",\"cf_payment_id\":\"CFP-1\",\"subscription_id\":\"" + sub
				+ "\",\"payment_amount\":1500,\"payment_status\":\"SUCCESS\",\"authorization_details\":{\"authorization_reference\":\"UMRN-7\"}}}";
		// A signed success webhook books one payment row for the loan and one for the RD. Both
		// take branch 2 from the loan and carry the UMRN from authorization_reference.
		assertEquals("200 Payment event processed successfully", UnifiedCallbackServletTest.post(new PaymentEventHandler(), webhook, signed(webhook)));
		assertEquals("personalloan:PL-7:1100:2,RD:RD-7:400:2", NachMandateRegFormBeanTest.value(
				"select group_concat(concat(loan_type,':',loan_no,':',round(amount),':',branch_id) order by id) from loan_payment_from_app where umrn_no='UMRN-7'"));
		// The same webhook moves the tracking row from PENDING to SUCCESS.
		assertEquals("SUCCESS", NachMandateRegFormBeanTest.value("select payment_status from cashfree_emi_tracking"));
		String unknown = "{\"type\":\"X\",\"data\":{\"payment_id\":\"P\"}}";
		// An event type the handler does not act on is still acknowledged with 200, as received
		// rather than processed.
		assertEquals("200 Payment event received", UnifiedCallbackServletTest.post(new PaymentEventHandler(), unknown, signed(unknown)));
		// A blank body is refused with 400 even though no signature headers are sent, so the
		// emptiness check comes before the signature check.
		assertEquals("400 Empty request body", UnifiedCallbackServletTest.post(new PaymentEventHandler(), " "));

		String cancelled = "{\"type\":\"SUBSCRIPTION_STATUS_CHANGED\",\"data\":{\"subscription_details\":{\"subscription_id\":\"" + sub
				+ "\",\"subscription_status\":\"CANCELLED\"},\"authorization_details\":{\"authorization_reference\":\"UMRN-7\",\"authorization_status\":\"ACTIVE\"}}}";
		// The subscription webhook's status overwrites the stored subscription_status from ACTIVE
		// to CANCELLED.
		UnifiedCallbackServletTest.post(new SubscriptionEventHandler(), cancelled, signed(cancelled));
		assertEquals("CANCELLED", NachMandateRegFormBeanTest.value("select subscription_status from subscriptions_overview"));
	}

	@Test
	public void aPaymentEventIsStoredWithItsSignatureOnlyWhenTheGatewaySignedIt() throws Exception {
		String sub = NachMandateRegFormBeanTest.value("select subscription_id from subscriptions_overview");
		String webhook = "{\"type\":\"SUBSCRIPTION_PAYMENT_SUCCESS\",\"data\":{\"payment_id\":\"P-9\",\"subscription_id\":\"" + sub
				+ "\",\"payment_amount\":1500,\"payment_status\":\"SUCCESS\"}}";
		// The headers are computed on the original body, so posting them with the 15000 variant
		// below fails verification.
		String[] headers = signed(webhook);
		assertEquals("401 Invalid webhook signature", UnifiedCallbackServletTest.post(new PaymentEventHandler(), webhook));
		assertEquals("401 Invalid webhook signature", UnifiedCallbackServletTest.post(new PaymentEventHandler(), webhook.replace("1500", "15000"), headers));
		// Neither refused post left a stored webhook.
		assertEquals("0", NachMandateRegFormBeanTest.value("select count(*) from cashfree_payment_webhooks"));
		UnifiedCallbackServletTest.post(new PaymentEventHandler(), webhook, headers);
		// Only the correctly signed post is stored, together with the signature header value
		// (headers[3]) it arrived with.
		assertEquals("P-9:" + headers[3], NachMandateRegFormBeanTest.value("select concat(payment_id,':',signature) from cashfree_payment_webhooks"));
	}

	@Test
	public void aSubscriptionEventThatTheGatewayDidNotSignChangesNothing() throws Exception {
		String sub = NachMandateRegFormBeanTest.value("select subscription_id from subscriptions_overview");
		String cancelled = "{\"type\":\"SUBSCRIPTION_STATUS_CHANGED\",\"data\":{\"subscription_details\":{\"subscription_id\":\"" + sub
				+ "\",\"subscription_status\":\"CANCELLED\"}}}";
		assertEquals("401 Invalid webhook signature", UnifiedCallbackServletTest.post(new SubscriptionEventHandler(), cancelled));
		// The unsigned cancellation leaves the subscription ACTIVE.
		assertEquals("ACTIVE", NachMandateRegFormBeanTest.value("select subscription_status from subscriptions_overview"));
	}
}
