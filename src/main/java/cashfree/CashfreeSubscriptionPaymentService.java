/*
 * Wraps the gateway's subscription payment endpoints: raising a charge, sending a controlled
 * notification, executing it, reading payments back, and checking webhook signatures. Credentials
 * are read from the api_keys table into static fields shared by all threads. Every HTTP helper
 * loads them before setCommonHeaders copies them into headers. Charge and notification requests
 * first consult the cashfree_emi_tracking table through findPaymentInTracking: a charge already
 * holding a gateway payment id is not raised again, and a notification needs a raised charge.
 * Requests go out over HttpURLConnection, and readResponse turns each reply into a string.
 */
package cashfree;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Base64;
import java.util.Scanner;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;

import main_package.DataBaseConnection;

import org.json.simple.JSONObject;

/**
 * Every public method but isWebhookSigned returns a JSON string. Failures come back as {"error":"..."} rather than as
 * thrown exceptions.
 */
public class CashfreeSubscriptionPaymentService {

	/**
	 * Filled by fetchApiDetailsDB and read by setCommonHeaders and isWebhookSigned; being static,
	 * one pair serves every caller in the JVM.
	 */
	private static String CLIENT_ID = null;
	private static String CLIENT_SECRET = null;

	/**
	 * Evaluated once when the class loads, so a later change to the setting is not seen by this
	 * class; every endpoint path below is appended to it.
	 */
	private static final String BASE_URL = main_package.DataBaseMethods.serviceSetting("cashfree_url", CashfreeApiUtil.PRODUCTION_URL) + "/pg";
	private static final String API_VERSION = "2026-01-01";
	private static final String PROVIDER_CODE = "cashfree-enatch";

	/**
	 * Set only after a row with both values non-blank is read; while false, each call to
	 * fetchApiDetailsDB queries the database again.
	 */
	private static boolean credentialsLoaded = false;

	/* =========================================================
	   ================= CREDENTIALS ===========================
	   ========================================================= */

	public static synchronized boolean fetchApiDetailsDB() {

		// Fast path: nothing in the class resets the flag, so a key changed in api_keys takes
		// effect only after the class is loaded again.
		if (credentialsLoaded
				&& !isEmpty(CLIENT_ID)
				&& !isEmpty(CLIENT_SECRET)) {
			return true;
		}

		String query =
				"SELECT keyid, keySecret FROM api_keys " +
				"WHERE provider_code = ? LIMIT 1";

		// The method is synchronized, so concurrent first calls run this query one at a time, and
		// once one succeeds the others take the fast path.
		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(query)) {

			ps.setString(1, PROVIDER_CODE);

			try (ResultSet rs = ps.executeQuery()) {

				if (rs.next()) {

					CLIENT_ID = rs.getString("keyid");
					CLIENT_SECRET = rs.getString("keySecret");

					// A row with a blank key leaves the flag false and falls through to return
					// false, though the fields keep the blank values just read.
					if (!isEmpty(CLIENT_ID) && !isEmpty(CLIENT_SECRET)) {
						credentialsLoaded = true;
						return true;
					}
				}
			}

		} catch (Exception e) {
			// Database errors are only printed; callers see false and report that credentials are
			// not configured.
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * The gateway signs each webhook: x-webhook-signature is the Base64 HMAC-SHA256, keyed with the
	 * client secret, of x-webhook-timestamp followed by the raw body, whose bytes are taken again in
	 * the charset the request was read with.
	 */
	public static boolean isWebhookSigned(HttpServletRequest request, String rawBody) {

		String timestamp = request.getHeader("x-webhook-timestamp");
		String signature = request.getHeader("x-webhook-signature");
		// Missing headers or missing credentials return false before any hashing is done.
		if (isEmpty(timestamp) || isEmpty(signature) || !fetchApiDetailsDB()) {
			return false;
		}

		try {
			// ISO-8859-1 is the servlet default when the request names no encoding, so the bytes
			// rebuilt here match those the container decoded the body from.
			String charset = request.getCharacterEncoding() == null ? "ISO-8859-1" : request.getCharacterEncoding();
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(CLIENT_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			mac.update(timestamp.getBytes(StandardCharsets.UTF_8));
			// MessageDigest.isEqual does not stop at the first differing byte; a signature that is
			// not valid Base64 throws and ends as false below.
			return MessageDigest.isEqual(mac.doFinal(rawBody.getBytes(charset)), Base64.getDecoder().decode(signature.trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/* =========================================================
	   ================= RAISE PAYMENT =========================
	   ========================================================= */

	public static String raisePayment(
			String subscriptionId,
			String paymentId,
			double amount,
			String scheduleDate) {

		if (isEmpty(subscriptionId)) {
			return createErrorJson("subscriptionId is required");
		}

		if (isEmpty(paymentId)) {
			return createErrorJson("paymentId is required");
		}

		if (amount <= 0) {
			return createErrorJson("payment amount must be greater than zero");
		}

		if (isEmpty(scheduleDate)) {
			return createErrorJson("scheduleDate is required");
		}

		// Guards against charging twice: a tracking row with a gateway payment id short-circuits
		// with a locally built reply and no request is sent. A row whose cf_payment_id is blank
		// does not count, so the charge is sent again.
		PaymentRecord existing = findPaymentInTracking(paymentId);

		if (existing != null
				&& !isEmpty(existing.cfPaymentId)) {

			return createExistingPaymentJson(
					paymentId,
					existing.cfPaymentId,
					existing.paymentStatus);
		}

		JSONObject request = new JSONObject();

		request.put("subscription_id", subscriptionId);
		request.put("payment_id", paymentId);
		request.put("payment_type", "CHARGE");
		// Stored as a Double, so an amount of 1500 is sent as 1500.0.
		request.put("payment_amount", amount);
		request.put("payment_schedule_date", scheduleDate);

		String url =
				BASE_URL + "/subscriptions/pay";

		// A fresh UUID is the idempotency key on each call, so two calls never share one; repeats
		// for the same paymentId are stopped only by the tracking lookup above.
		return executeHttpPost(
				url,
				request.toString(),
				UUID.randomUUID().toString());
	}

	/* =========================================================
	   ================= CONTROLLED NOTIFICATION ===============
	   ========================================================= */

	public static String createControlledNotification(
			String notificationId,
			String paymentId,
			String subscriptionId,
			double amount) {

		if (isEmpty(notificationId)) {
			return createErrorJson("notificationId is required");
		}

		if (isEmpty(paymentId)) {
			return createErrorJson("paymentId is required");
		}

		if (isEmpty(subscriptionId)) {
			return createErrorJson("subscriptionId is required");
		}

		if (amount <= 0) {
			return createErrorJson("payment amount must be greater than zero");
		}

		PaymentRecord payment =
				findPaymentInTracking(paymentId);

		// A notification needs the charge from raisePayment to be recorded with its gateway id
		// first; when it is not, no gateway call is made.
		if (payment == null || isEmpty(payment.cfPaymentId)) {

			return createErrorJson(
					"Charge has not been raised for payment_id: "
							+ paymentId);
		}

		JSONObject request = new JSONObject();

		request.put(
				"notification_id",
				notificationId);

		request.put(
				"payment_amount",
				amount);

		request.put(
				"payment_id",
				paymentId);

		request.put(
				"subscription_id",
				subscriptionId);

		String url =
				BASE_URL +
				"/subscriptions/pay/controlled/notify-mandate";

		return executeHttpPost(
				url,
				request.toString(),
				UUID.randomUUID().toString());
	}

	/* =========================================================
	   ================= CONTROLLED EXECUTION ==================
	   ========================================================= */

	public static String createControlledExecution(
			String executionId,
			String paymentId) {

		if (isEmpty(executionId)) {
			return createErrorJson("executionId is required");
		}

		if (isEmpty(paymentId)) {
			return createErrorJson("paymentId is required");
		}

		// Unlike the notification, no tracking lookup is done, so the request is sent for any pair
		// of non-blank ids.
		JSONObject request = new JSONObject();

		request.put(
				"execution_id",
				executionId);

		request.put(
				"payment_id",
				paymentId);

		String url =
				BASE_URL +
				"/subscriptions/pay/controlled/execute-mandate";

		return executeHttpPost(
				url,
				request.toString(),
				UUID.randomUUID().toString());
	}

	/* =========================================================
	   ================= FETCH ALL PAYMENTS ====================
	   ========================================================= */

	public static String fetchAllPayments(
			String subscriptionId) {

		if (isEmpty(subscriptionId)) {
			return createErrorJson("subscriptionId is required");
		}

		// The id is concatenated into the path as given, without URL encoding.
		String url =
				BASE_URL +
				"/subscriptions/" +
				subscriptionId +
				"/payments";

		return executeHttpGet(url);
	}

	/* =========================================================
	   ================= PAYMENT DB CHECK ======================
	   ========================================================= */

	private static class PaymentRecord {
		/**
		 * Holds one tracking row; a non-blank cfPaymentId is what raisePayment and
		 * createControlledNotification test to decide whether a charge has been raised.
		 */
		String paymentId;
		String cfPaymentId;
		String paymentStatus;
	}

	private static PaymentRecord findPaymentInTracking(
			String paymentId) {

		// Blank ids return null at once, which callers treat the same as no row.
		if (isEmpty(paymentId)) {
			return null;
		}

		String sql =
				"SELECT payment_id, cf_payment_id, payment_status " +
				"FROM cashfree_emi_tracking " +
				"WHERE payment_id = ? LIMIT 1";

		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, paymentId);

			try (ResultSet rs = ps.executeQuery()) {

				// Only the first row is read; if several rows share the payment_id, the database
				// decides which one comes back.
				if (rs.next()) {

					PaymentRecord payment = new PaymentRecord();

					payment.paymentId =
							rs.getString("payment_id");

					payment.cfPaymentId =
							rs.getString("cf_payment_id");

					payment.paymentStatus =
							rs.getString("payment_status");

					return payment;
				}
			}

		} catch (Exception e) {
			// A query failure also yields null, so raisePayment then goes on to send the charge.
			e.printStackTrace();
		}

		return null;
	}
	public static String fetchPayment(
	        String subscriptionId,
	        String paymentId) {

	    if (isEmpty(subscriptionId)) {
	        return createErrorJson("subscriptionId is required");
	    }

	    if (isEmpty(paymentId)) {
	        return createErrorJson("paymentId is required");
	    }

	    // Same path building as fetchAllPayments, with the payment id added as a further segment,
	    // also unencoded.
	    String url =
	            BASE_URL +
	            "/subscriptions/" +
	            subscriptionId +
	            "/payments/" +
	            paymentId;

	    return executeHttpGet(url);
	}

	/* =========================================================
	   ================= HTTP METHODS ==========================
	   ========================================================= */

	private static String executeHttpPost(
			String urlStr,
			String jsonBody,
			String idempotencyKey) {

		// setCommonHeaders reads the static credential fields, so they must be loaded before the
		// connection is configured.
		if (!fetchApiDetailsDB()) {
			return createErrorJson(
					"Cashfree API credentials not configured");
		}

		HttpURLConnection conn = null;

		try {
			URL url = new URL(urlStr);

			conn =
					(HttpURLConnection) url.openConnection();

			conn.setRequestMethod("POST");
			// Thirty seconds each for connecting and for reading the reply; a timeout throws and
			// is turned into an error JSON below.
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setDoOutput(true);

			setCommonHeaders(conn);

			// x-request-id is new for every HTTP request and is separate from the idempotency key
			// passed in.
			conn.setRequestProperty(
					"x-request-id",
					UUID.randomUUID().toString());

			if (!isEmpty(idempotencyKey)) {
				conn.setRequestProperty(
						"x-idempotency-key",
						idempotencyKey);
			}

			try (OutputStream os =
					 conn.getOutputStream()) {

				os.write(
						jsonBody.getBytes(
								StandardCharsets.UTF_8));
			}

			// The reply is read here, before the finally block disconnects the connection.
			return readResponse(conn);

		} catch (Exception e) {
			e.printStackTrace();
			return createErrorJson(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static String executeHttpGet(
			String urlStr) {

		if (!fetchApiDetailsDB()) {
			return createErrorJson(
					"Cashfree API credentials not configured");
		}

		HttpURLConnection conn = null;

		try {
			URL url = new URL(urlStr);

			conn =
					(HttpURLConnection) url.openConnection();

			// Same credential gate and headers as the POST helper, but with no body, so no output
			// stream is opened.
			conn.setRequestMethod("GET");
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);

			setCommonHeaders(conn);

			conn.setRequestProperty(
					"x-request-id",
					UUID.randomUUID().toString());

			return readResponse(conn);

		} catch (Exception e) {
			e.printStackTrace();
			return createErrorJson(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/* =========================================================
	   ================= HEADERS / RESPONSE ====================
	   ========================================================= */

	private static void setCommonHeaders(
			HttpURLConnection conn) {

		conn.setRequestProperty(
				"x-client-id",
				CLIENT_ID);

		conn.setRequestProperty(
				"x-client-secret",
				CLIENT_SECRET);

		conn.setRequestProperty(
				"x-api-version",
				API_VERSION);

		conn.setRequestProperty(
				"Accept",
				"application/json");

		conn.setRequestProperty(
				"Content-Type",
				"application/json");
	}

	private static String readResponse(
			HttpURLConnection conn) {

		try {
			int status =
					conn.getResponseCode();

			// Non-2xx replies are read from the error stream, so a gateway error body is returned
			// as it is, not wrapped in an error key.
			InputStream stream =
					(status >= 200 && status < 300)
					? conn.getInputStream()
					: conn.getErrorStream();

			// getErrorStream can return null when the server sent no body; a status-only object is
			// returned instead, e.g. {"http_status":404}.
			if (stream == null) {
				return "{\"http_status\":"
						+ status + "}";
			}

			try (Scanner scanner =
					 new Scanner(
							 stream,
							 StandardCharsets.UTF_8.name())) {

				// The \A delimiter matches only at the start of input, so next() returns the whole
				// stream as one token.
				String response =
						scanner
								.useDelimiter("\\A")
								.hasNext()
						? scanner.next()
						: "";

				// An empty or blank body gives the same status-only object, so callers always
				// receive non-empty text.
				if (response == null
						|| response.trim().isEmpty()) {
					return "{\"http_status\":"
							+ status + "}";
				}

				return response;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return createErrorJson(e);
		}
	}

	/* =========================================================
	   ================= RESPONSE BUILDERS =====================
	   ========================================================= */

	private static String createExistingPaymentJson(
			String paymentId,
			String cfPaymentId,
			String paymentStatus) {

		JSONObject obj =
				new JSONObject();

		obj.put("payment_id", paymentId);
		obj.put("cf_payment_id", cfPaymentId);

		// A recorded null status is reported as INITIALIZED; the existing_payment flag lets
		// callers tell this reply from a fresh gateway response.
		obj.put(
				"payment_status",
				paymentStatus != null
						? paymentStatus
						: "INITIALIZED");

		obj.put(
				"payment_type",
				"CHARGE");

		obj.put(
				"existing_payment",
				true);

		return obj.toString();
	}

	private static String createErrorJson(
			Exception e) {

		// Exceptions without a message, such as many NullPointerExceptions, fall back to Unknown
		// error.
		return createErrorJson(
				e.getMessage() != null
						? e.getMessage()
						: "Unknown error");
	}

	private static String createErrorJson(
			String message) {

		if (message == null) {
			message = "Unknown error";
		}

		// Backslashes are escaped first so the ones added for quotes are not doubled: the text say
		// "hi" becomes say \"hi\", and line breaks become spaces so the result stays one JSON
		// string.
		message =
				message
						.replace("\\", "\\\\")
						.replace("\"", "\\\"")
						.replace("\r", " ")
						.replace("\n", " ");

		return "{\"error\":\"" + message + "\"}";
	}

	/* =========================================================
	   ================= UTILITY =============================
	   ========================================================= */

	private static boolean isEmpty(
			String value) {

		// Whitespace-only strings count as empty, so an id of three spaces is rejected just like
		// null.
		return value == null
				|| value.trim().isEmpty();
	}
}
