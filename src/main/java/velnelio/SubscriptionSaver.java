/*
 * Records payment webhooks and subscription snapshots in the database, and turns successful debits
 * into loan and RD repayments. A payment webhook enters through paymentWebhookSaver. It parses the
 * body, stores the raw body in cashfree_payment_webhooks and, for ON_DEMAND plans, updates the
 * cashfree_emi_tracking row. It then passes the status to handleCfPresentationCallback, which
 * dispatches to a handler per status; the handlers write nach_payments and call
 * CallbackHandlerService. For non-periodic plans a success is guarded by a claim on the tracking
 * row (emi_approved): it is released on any failure and made permanent by markEmiCompleted, so a
 * repeated success posts only once. insertSubscription and updateSubscription keep
 * subscriptions_overview in step with subscription JSON through extractSubscriptionData and the
 * null-tolerant JSON helpers.
 */
package velnelio;

import basic_package.CallbackHandlerService;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Date;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.primefaces.json.JSONObject;

/**
 * All members are static and each database step opens and closes its own connection, so no step
 * shares a connection with another. State passes between steps only through return values and the
 * flag columns of the tables.
 */
public class SubscriptionSaver {

	/**
	 * Entry for callers without a signature; the empty string is what lands in the signature
	 * column of the raw webhook row.
	 */
	public static boolean paymentWebhookSaver(String jsonStr) {
		return paymentWebhookSaver(jsonStr, "");
	}

	/**
	 * Returns true only when the status handler reports success; every rejection and every
	 * exception yields false. The signature only goes into the raw webhook row.
	 */
	public static boolean paymentWebhookSaver(String jsonStr, String signature) {

		try {

			// Blank or null bodies stop here, before JSONObject parses anything.
			if (jsonStr == null || jsonStr.trim().isEmpty()) {
				System.err.println("Cashfree webhook body is empty.");
				return false;
			}

			JSONObject json = new JSONObject(jsonStr);

			// All payment fields live under data; only the event type and the fallback plan_type
			// are read from the top level.
			JSONObject data = json.optJSONObject("data");

			if (data == null) {
				System.err.println("Cashfree webhook data object not found.");
				return false;
			}

			// authorization_reference is optional; it stays null when the object is absent and is
			// later passed as the umrn argument of the callback.
			JSONObject authDetails = data.optJSONObject("authorization_details");

			String authorizationReference = null;

			if (authDetails != null) {
				authorizationReference = authDetails.optString("authorization_reference", null);
			}

			String paymentId = data.optString("payment_id", null);

			String cfPaymentId = data.optString("cf_payment_id", null);

			String orderId = data.optString("cf_order_id", null);

			String subscriptionId = data.optString("subscription_id", null);

			// getDecimal turns a missing, blank or unparseable amount into zero, so such a payload
			// passes the negative check below and is processed as amount 0.
			BigDecimal paymentAmount = getDecimal(data, "payment_amount");

			String paymentStatus = data.optString("payment_status", null);

			JSONObject failureDetails = data.optJSONObject("failure_details");

			String failureReason = null;

			if (failureDetails != null) {
				failureReason = failureDetails.optString("failure_reason", null);
			}

			String eventType = json.optString("type", "UNKNOWN");

			// plan_type is resolved in three steps: plan_details.plan_type, else a top-level
			// plan_type, else the subscriptions_overview row. A plan_details object without
			// plan_type yields an empty string, so it also reaches the database lookup.
			JSONObject planDetails = data.optJSONObject("plan_details");

			String planType = "";

			if (planDetails != null) {

				planType = planDetails.optString("plan_type", "");

			} else {

				planType = json.optString("plan_type", "");
			}

			if ((planType == null || planType.trim().isEmpty())
					&& subscriptionId != null && !subscriptionId.trim().isEmpty()) {

				// fetchPlanTypeFromDb returns an empty string when no row is found or on error,
				// and may return null when the stored column is null; either way the plan then
				// counts as neither ON_DEMAND nor PERIODIC.
				planType = fetchPlanTypeFromDb(subscriptionId);
			}

			System.out.println(
					"\n========================================\n" + "Cashfree Payment Webhook\n" + "Event Type      : "
							+ eventType + "\n" + "Payment ID      : " + paymentId + "\n" + "CF Payment ID   : "
							+ cfPaymentId + "\n" + "Subscription ID : " + subscriptionId + "\n" + "Payment Status  : "
							+ paymentStatus + "\n" + "Payment Amount  : " + paymentAmount + "\n" + "Plan Type       : "
							+ planType + "\n" + "========================================\n");

			// These three values key every later write. They are checked after the log block, so
			// even rejected payloads are printed.
			if (paymentId == null || paymentId.trim().isEmpty() || subscriptionId == null
					|| subscriptionId.trim().isEmpty() || paymentStatus == null || paymentStatus.trim().isEmpty()) {

				System.err.println("Cashfree payment_id, subscription_id, or payment_status is missing.");

				return false;
			}

			// Only negative amounts are rejected; zero passes.
			if (paymentAmount.compareTo(BigDecimal.ZERO) < 0) {

				System.err.println("Invalid Cashfree payment amount: " + paymentAmount);

				return false;
			}

			// The raw row is written before any business step, with processed false;
			// markWebhookProcessed sets it later.
			boolean rawWebhookSaved = saveCashfreeWebhook(paymentId, cfPaymentId, orderId, subscriptionId,
					paymentAmount, failureReason, eventType, jsonStr, signature);

			// A failed raw save only warns, so business processing still runs;
			// markWebhookProcessed will then find no row to flag.
			if (!rawWebhookSaved) {

				System.err.println("Warning: raw Cashfree webhook could not be saved.");
			}

			// Only ON_DEMAND plans update a tracking row here. This must run before the callback,
			// because claimSuccessfulPayment only claims rows whose status is already
			// PAYMENT_SUCCESS.
			if ("ON_DEMAND".equalsIgnoreCase(planType)) {

				boolean trackingUpdated = updateCashfreeEmiTracking(paymentId, cfPaymentId, subscriptionId,
						paymentStatus, failureReason, jsonStr);

				// A non-success status with no tracking row still goes on to the callback. A
				// success must stop here: without the PAYMENT_SUCCESS status the claim would fail,
				// and handleSuccessPayment would then return true without posting anything.
				if (!trackingUpdated && "SUCCESS".equalsIgnoreCase(paymentStatus)) {

					System.err.println("Cashfree EMI tracking was not updated for payment_id: " + paymentId);

					return false;
				}
			}

			// The amount becomes a double here; the handlers split it and post it as a double.
			boolean processed = handleCfPresentationCallback(subscriptionId, paymentId, paymentStatus,
					authorizationReference, failureReason, paymentAmount.doubleValue(), planType);

			System.out.println("Cashfree payment processing result: " + processed);

			return processed;

		} catch (Exception e) {

			System.err.println("Error saving Cashfree webhook: " + e.getMessage());
			e.printStackTrace();

			return false;
		}
	}

	/**
	 * Looks up the stored plan type from the first matching row. It returns an empty string when
	 * no row matches or when any error occurs.
	 */
	private static String fetchPlanTypeFromDb(String subscriptionId) {

		String sql = "SELECT plan_type "
				   + "FROM subscriptions_overview "
				   + "WHERE subscription_id = ? LIMIT 1";

		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, subscriptionId);

			try (ResultSet rs = ps.executeQuery()) {

				if (rs.next()) {
					return rs.getString("plan_type");
				}
			}

		} catch (Exception e) {

			System.err.println("Error fetching plan_type from DB for sub_id: " + subscriptionId);
			e.printStackTrace();
		}

		return "";
	}

	/**
	 * Reads the value as text, so both JSON numbers and numeric strings parse, for example
	 * "1500.50" gives 1500.50. A JSON null turns into the text null and fails in the constructor,
	 * so, like "abc", it falls into the catch and returns zero.
	 */
	private static BigDecimal getDecimal(JSONObject json, String key) {

		try {

			Object value = json.opt(key);

			if (value == null || String.valueOf(value).trim().isEmpty())
				return BigDecimal.ZERO;

			return new BigDecimal(String.valueOf(value));

		} catch (Exception e) {

			return BigDecimal.ZERO;
		}
	}

	/**
	 * Every call inserts a new row, so each delivery of the same payment gets its own row. If the
	 * insert is rejected, the SQLException branch logs it and returns false, which the caller
	 * treats only as a warning.
	 */
	private static boolean saveCashfreeWebhook(String paymentId, String cfPaymentId, String orderId,
			String subscriptionId, BigDecimal paymentAmount, String failureReason, String eventType, String payload,
			String signature) {

		String sql = "INSERT INTO cashfree_payment_webhooks("
				   + "payment_id, cf_payment_id, order_id, subscription_id, "
				   + "payment_amount, failure_reason, event_type, payload, signature, processed"
				   + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

		try (Connection con = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = con.prepareStatement(sql)) {

			ps.setString(1, paymentId);
			ps.setString(2, cfPaymentId);
			ps.setString(3, orderId);
			ps.setString(4, subscriptionId);
			ps.setBigDecimal(5, paymentAmount);
			ps.setString(6, failureReason);
			ps.setString(7, eventType);
			ps.setString(8, payload);
			ps.setString(9, signature);
			// processed starts false; only a handler that completes its writes sets it.
			ps.setBoolean(10, false);

			ps.executeUpdate();

			System.out.println("Raw Cashfree webhook saved.");

			return true;

		} catch (SQLException e) {

			System.err.println("Could not save raw Cashfree webhook: " + e.getMessage());

			return false;

		} catch (Exception e) {

			System.err.println("Error saving raw Cashfree webhook.");
			e.printStackTrace();

			return false;
		}
	}

	/**
	 * Maps the gateway status to the row's internal status and records the raw body. Returns false
	 * when the reference is blank, when no row has this payment_id, or on error; the caller treats
	 * false as fatal only for SUCCESS.
	 */
	private static boolean updateCashfreeEmiTracking(String paymentId, String cfPaymentId, String subscriptionId,
			String paymentStatus, String failureReason, String webhookResponse) {

		if (paymentId == null || paymentId.trim().isEmpty()) {

			System.err.println("Payment ID is empty. Cannot update tracking.");

			return false;
		}

		String finalStatus;

		// For example SUCCESS becomes PAYMENT_SUCCESS and FAILED becomes PAYMENT_FAILED; any value
		// outside the four known ones becomes PAYMENT_UNKNOWN.
		if ("SUCCESS".equalsIgnoreCase(paymentStatus)) {

			finalStatus = "PAYMENT_SUCCESS";

		} else if ("PENDING".equalsIgnoreCase(paymentStatus)) {

			finalStatus = "PAYMENT_PENDING";

		} else if ("FAILED".equalsIgnoreCase(paymentStatus)) {

			finalStatus = "PAYMENT_FAILED";

		} else if ("CANCELLED".equalsIgnoreCase(paymentStatus)) {

			finalStatus = "PAYMENT_CANCELLED";

		} else {

			finalStatus = "PAYMENT_UNKNOWN";
		}

		// payment_status keeps the raw gateway value while status holds the mapped one. This
		// statement only ever raises payment_received to 1. payment_received_at is set on the
		// first success only, so a repeated success webhook leaves the timestamp where it was.
		String sql = "UPDATE cashfree_emi_tracking "
				   + "SET cf_payment_id = ?, "
				   + "payment_status = ?, "
				   + "webhook_response = ?, "
				   + "failure_reason = ?, "
				   + "last_action = 'WEBHOOK', "
				   + "status = ?, "
				   + "payment_received = CASE WHEN ? = 'PAYMENT_SUCCESS' THEN 1 ELSE payment_received END, "
				   + "payment_received_at = CASE WHEN ? = 'PAYMENT_SUCCESS' AND payment_received_at IS NULL THEN NOW() ELSE payment_received_at END, "
				   + "updated_at = CURRENT_TIMESTAMP "
				   + "WHERE payment_id = ?";

		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, cfPaymentId);
			ps.setString(2, paymentStatus);
			ps.setString(3, webhookResponse);
			ps.setString(4, failureReason);
			// finalStatus is bound three times: once as the new status and once for each of the
			// two CASE comparisons.
			ps.setString(5, finalStatus);
			ps.setString(6, finalStatus);
			ps.setString(7, finalStatus);
			ps.setString(8, paymentId);

			int rows = ps.executeUpdate();

			// Zero rows means no tracking row exists for this payment_id.
			if (rows == 0) {

				System.err.println("No cashfree_emi_tracking record found for payment_id: " + paymentId);

				return false;
			}

			System.out.println(
					"cashfree_emi_tracking updated.\n" + "Payment ID : " + paymentId + "\n" + "Status     : "
							+ finalStatus);

			return true;

		} catch (Exception e) {

			System.err.println("Error updating cashfree_emi_tracking.");
			e.printStackTrace();

			return false;
		}
	}

	/**
	 * Public entry shared with paymentWebhookSaver. It resolves the loan behind the subscription,
	 * then dispatches on the status, ignoring case. umrn carries the authorization reference.
	 * Unknown statuses return false.
	 */
	public static boolean handleCfPresentationCallback(String subId, String paymentId, String status, String umrn,
			String reason, double amount, String planType) {

		if (paymentId == null || paymentId.trim().isEmpty() || subId == null || subId.trim().isEmpty()) {

			System.err.println("Transaction reference or Subscription ID is empty.");

			return false;
		}

		DataBaseMethods db = new DataBaseMethods();

		// Every handler needs the loan number; without it nothing is written at all.
		String loanNo = db.fetchDataBySubscriptionId(subId);

		if (loanNo == null || loanNo.trim().isEmpty()) {

			System.err.println("Loan number not found for subscription: " + subId);

			return false;
		}

		System.out.println("Cashfree payment status = " + status);

		if ("SUCCESS".equalsIgnoreCase(status)) {

			// Only the SUCCESS path receives the subscription and the DataBaseMethods instance,
			// since only it reads RD links and branch data.
			return handleSuccessPayment(paymentId, subId, loanNo, umrn, amount, planType, db);

		} else if ("FAILED".equalsIgnoreCase(status)) {

			return handleFailedPayment(paymentId, loanNo, reason, amount, umrn);

		} else if ("CANCELLED".equalsIgnoreCase(status)) {

			return handleCancelledPayment(paymentId, loanNo, reason, amount, umrn);

		} else if ("PENDING".equalsIgnoreCase(status)) {

			return handlePendingPayment(paymentId);

		} else {

			System.out.println("Unknown payment status: " + status);

			return false;
		}
	}

	/**
	 * Posts a successful debit. For non-periodic plans it first claims the tracking row so that
	 * only one delivery posts. Every failing exit after the claim releases it through
	 * resetSuccessfulPaymentClaim, so a later delivery can try again. PERIODIC plans skip both the
	 * claim and the release.
	 */
	private static boolean handleSuccessPayment(String merchantTrxnRefId, String subId, String loanNo, String umrn,
			double amount, String planType, DataBaseMethods db) {

		boolean isPeriodic = "PERIODIC".equalsIgnoreCase(planType);
		String code = "200";
		String description = "Payment successfully debited from the customer's account.";

		// A lost claim returns true: the payment is already claimed or finished, or the row is not
		// eligible, so the webhook counts as handled.
		if (!isPeriodic) {
			boolean claimed = claimSuccessfulPayment(merchantTrxnRefId);
			if (!claimed) {
				return true;
			}
		}

		try {
			boolean isRdConnected = db.checkIfSubscriptionConnectedWithRd(subId);

			String rdNumber = null;
			double rdAmount = 0;

			// An RD link splits the debit: the RD installment is taken first and the rest goes to
			// the loan.
			if (isRdConnected) {
				rdNumber = db.findRdNumberBySubscriptionId(subId);

				if (rdNumber != null && !rdNumber.trim().isEmpty()) {
					rdAmount = db.findRdinstallmentAmountByRdNumber(rdNumber);
				}
			}

			// Rejects a negative installment or one larger than the debit. For example, amount
			// 1000 with an installment of 1200 fails here, while amount 1500 with an installment
			// of 500 continues.
			if (rdAmount < 0 || (isRdConnected && rdAmount > amount)) {
				if (!isPeriodic)
					resetSuccessfulPaymentClaim(merchantTrxnRefId);
				return false;
			}

			String branchId = db.fetchBranchIdByLoanNo(loanNo);

			// resolveLoanType returns null for an unrecognised prefix, and that null is passed on
			// as the loan type.
			String loanType = resolveLoanType(loanNo);
			String responseDate = "pending";
			Date date = new Date();
			boolean res = false;

			if (isRdConnected) {
				// For example, amount 1500 with rdAmount 500 gives emiAmount 1000 for the loan and
				// 500 for the RD, while nach_payments records the full 1500.
				double emiAmount = amount - rdAmount;

				if (emiAmount < 0) {
					if (!isPeriodic)
						resetSuccessfulPaymentClaim(merchantTrxnRefId);
					return false;
				}

				// The nach_payments row is written before either posting; its loan_no holds both
				// numbers joined by " + ".
				boolean nachInserted = insertNachPayment(merchantTrxnRefId, "success", code, description, amount, umrn,
						loanNo, rdNumber);

				if (!nachInserted) {
					if (!isPeriodic)
						resetSuccessfulPaymentClaim(merchantTrxnRefId);
					return false;
				}

				// Both postings run before their results are combined, so the RD posting still
				// runs when the loan posting fails.
				boolean loanRes = new CallbackHandlerService().insertLoanPaymentFromCashfreeEnach("admin", loanType,
						loanNo, date, emiAmount, "online", responseDate, null, merchantTrxnRefId, description, null,
						branchId, umrn);

				boolean rdRes = new CallbackHandlerService().insertLoanPaymentFromCashfreeEnach("admin", "RD", rdNumber,
						date, rdAmount, "online", responseDate, null, merchantTrxnRefId, description, null, branchId,
						umrn);

				res = loanRes && rdRes;

			} else {

				boolean nachInserted = insertNachPayment(merchantTrxnRefId, "success", code, description, amount, umrn,
						loanNo, null);

				if (!nachInserted) {
					if (!isPeriodic)
						resetSuccessfulPaymentClaim(merchantTrxnRefId);
					return false;
				}

				res = new CallbackHandlerService().insertLoanPaymentFromCashfreeEnach("admin", loanType, loanNo, date,
						amount, "online", responseDate, null, merchantTrxnRefId, description, null, branchId, umrn);
			}

			// On success markEmiCompleted makes the claim permanent before the raw rows are
			// flagged, because resetSuccessfulPaymentClaim skips rows whose emi_completed is set.
			if (res) {
				if (!isPeriodic) {
					markEmiCompleted(merchantTrxnRefId);
				}
				markWebhookProcessed(merchantTrxnRefId);
				return true;
			} else {
				if (!isPeriodic)
					resetSuccessfulPaymentClaim(merchantTrxnRefId);
				return false;
			}

		} catch (Exception e) {
			// Any exception after the claim releases it too, which covers failures inside
			// DataBaseMethods and CallbackHandlerService.
			if (!isPeriodic)
				resetSuccessfulPaymentClaim(merchantTrxnRefId);
			return false;
		}
	}

	/**
	 * Records the failure in nach_payments with code 202, using the gateway's failure reason as
	 * the description. No loan posting is made and no claim is involved.
	 */
	private static boolean handleFailedPayment(String merchantTrxnRefId, String loanNo, String reason, double amount,
			String umrn) {

		if (insertNachPayment(merchantTrxnRefId, "FAILED", "202", reason, amount, umrn, loanNo, null)) {
			markWebhookProcessed(merchantTrxnRefId);
			return true;
		}

		return false;
	}

	/**
	 * Same as the failed path, but with status CANCELLED and code 204.
	 */
	private static boolean handleCancelledPayment(String merchantTrxnRefId, String loanNo, String reason, double amount,
			String umrn) {

		if (insertNachPayment(merchantTrxnRefId, "CANCELLED", "204", reason, amount, umrn, loanNo, null)) {
			markWebhookProcessed(merchantTrxnRefId);
			return true;
		}

		return false;
	}

	/**
	 * Writes nothing and leaves the raw webhook rows unprocessed; returning true reports the
	 * delivery as handled.
	 */
	private static boolean handlePendingPayment(String merchantTrxnRefId) {

		System.out.println("Payment is pending (" + merchantTrxnRefId + "). Waiting for next webhook.");

		return true;
	}

	/**
	 * Second entry point that takes a status, code and description from the caller instead of a
	 * parsed webhook. Its success path mirrors handleSuccessPayment but posts through
	 * insertLoanPaymentFromApp and stores the given status and code in nach_payments. Failed and
	 * cancelled payments go through insertManualChargeRecord instead of nach_payments.
	 */
	public static boolean updatePaymentStatusForCashfree(String merchantTrxnRefId, String status, String code,
			String description, double amount, String umrn, String sub_id, String planType) {

		if (merchantTrxnRefId == null || merchantTrxnRefId.trim().isEmpty() || sub_id == null
				|| sub_id.trim().isEmpty()) {

			System.err.println("Transaction reference or Subscription ID is empty.");
			return false;
		}

		DataBaseMethods db = new DataBaseMethods();
		String loanNo = db.fetchDataBySubscriptionId(sub_id);

		if (loanNo == null || loanNo.trim().isEmpty()) {

			System.err.println("Loan number not found for subscription: " + sub_id);
			return false;
		}

		// The comparison ignores case, so SUCCESS and success both take this path.
		if ("success".equalsIgnoreCase(status)) {

			boolean isPeriodic = "PERIODIC".equalsIgnoreCase(planType);

			if (!isPeriodic) {
				boolean claimed = claimSuccessfulPayment(merchantTrxnRefId);

				// As in handleSuccessPayment, a lost claim is reported as handled and nothing is
				// posted.
				if (!claimed) {
					System.out.println("SUCCESS already being/been processed for payment: " + merchantTrxnRefId);
					return true;
				}
			}

			try {

				boolean isRdConnected = db.checkIfSubscriptionConnectedWithRd(sub_id);

				String rdNumber = null;
				double rdAmount = 0;

				if (isRdConnected) {
					rdNumber = db.findRdNumberBySubscriptionId(sub_id);

					if (rdNumber != null && !rdNumber.trim().isEmpty()) {
						rdAmount = db.findRdinstallmentAmountByRdNumber(rdNumber);
					}
				}

				// Same bounds as the webhook path: a negative installment, or one above the debit,
				// releases the claim and fails.
				if (rdAmount < 0 || (isRdConnected && rdAmount > amount)) {

					System.err.println("Invalid or excessive RD installment amount: " + rdAmount);

					if (!isPeriodic)
						resetSuccessfulPaymentClaim(merchantTrxnRefId);

					return false;
				}

				String branchId = db.fetchBranchIdByLoanNo(loanNo);
				String loanType = resolveLoanType(loanNo);

				String responseDate = "pending";
				Date date = new Date();
				boolean res = false;

				if (isRdConnected) {

					// For example, amount 2000 with rdAmount 750 posts 1250 to the loan and 750 to
					// the RD.
					double emiAmount = amount - rdAmount;

					if (emiAmount < 0) {
						System.err.println("EMI amount became negative.");

						if (!isPeriodic)
							resetSuccessfulPaymentClaim(merchantTrxnRefId);

						return false;
					}

					boolean nachInserted = insertNachPayment(merchantTrxnRefId, status, code, description, amount, umrn,
							loanNo, rdNumber);

					if (!nachInserted) {
						System.err.println("Failed to insert nach_payments.");

						if (!isPeriodic)
							resetSuccessfulPaymentClaim(merchantTrxnRefId);

						return false;
					}

					// insertLoanPaymentFromApp is used here where handleSuccessPayment uses
					// insertLoanPaymentFromCashfreeEnach; the arguments are otherwise the same,
					// and both postings run before their results are combined.
					boolean loanRes = new CallbackHandlerService().insertLoanPaymentFromApp("admin", loanType, loanNo,
							date, emiAmount, "online", responseDate, null, merchantTrxnRefId, description, null,
							branchId, umrn);

					boolean rdRes = new CallbackHandlerService().insertLoanPaymentFromApp("admin", "RD", rdNumber,
							date, rdAmount, "online", responseDate, null, merchantTrxnRefId, description, null,
							branchId, umrn);

					res = loanRes && rdRes;

				} else {

					boolean nachInserted = insertNachPayment(merchantTrxnRefId, status, code, description, amount, umrn,
							loanNo, null);

					if (!nachInserted) {
						System.err.println("Failed to insert nach_payments.");

						if (!isPeriodic)
							resetSuccessfulPaymentClaim(merchantTrxnRefId);

						return false;
					}

					res = new CallbackHandlerService().insertLoanPaymentFromApp("admin", loanType, loanNo, date, amount,
							"online", responseDate, null, merchantTrxnRefId, description, null, branchId, umrn);
				}

				// As in handleSuccessPayment, completion is marked before the raw rows are
				// flagged, so the claim can no longer be released.
				if (res) {
					if (!isPeriodic) {
						markEmiCompleted(merchantTrxnRefId);
					}
					markWebhookProcessed(merchantTrxnRefId);
					return true;

				} else {
					System.err.println(
							"Business payment processing failed. Releasing payment claim for retry: " + merchantTrxnRefId);

					if (!isPeriodic)
						resetSuccessfulPaymentClaim(merchantTrxnRefId);

					return false;
				}

			} catch (Exception e) {
				System.err.println("Exception while processing successful Cashfree payment: " + merchantTrxnRefId);
				e.printStackTrace();

				if (!isPeriodic)
					resetSuccessfulPaymentClaim(merchantTrxnRefId);

				return false;
			}

		} else if ("pending".equalsIgnoreCase(status)) {

			System.out.println("Payment is pending. Waiting for next webhook.");
			return true;

		} else if ("failed".equalsIgnoreCase(status) || "cancelled".equalsIgnoreCase(status)) {

			// The failure is recorded against the loan through insertManualChargeRecord with
			// false. merchantTrxnRefId is used only to flag the raw webhook rows.
			boolean inserted = new CallbackHandlerService().insertManualChargeRecord(loanNo, false);

			if (inserted) {
				markWebhookProcessed(merchantTrxnRefId);
				return true;
			}

			return false;
		}

		System.out.println("Unknown payment status: " + status);
		return false;
	}

	/**
	 * Writes one DEBIT row for any outcome. It returns false without touching the database when
	 * the reference or the loan number is blank. When rdNumber is given, loan_no holds both
	 * numbers, for example PL1 and RD7 give "PL1 + RD7".
	 */
	private static boolean insertNachPayment(String merchantTrxnRefId, String status, String code, String description,
			double amount, String umrn, String loanNo, String rdNumber) {

		if (merchantTrxnRefId == null || merchantTrxnRefId.trim().isEmpty() || loanNo == null
				|| loanNo.trim().isEmpty()) {
			return false;
		}

		String loanReference = loanNo;

		if (rdNumber != null && !rdNumber.trim().isEmpty()) {
			loanReference = loanNo + " + " + rdNumber;
		}

		String sql = "INSERT INTO nach_payments("
				   + "merchant_trxn_ref_id, status, code, description, callback_type, amount, umrn, loan_no"
				   + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?)";

		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, merchantTrxnRefId);
			ps.setString(2, status);
			ps.setString(3, code);
			ps.setString(4, description);
			ps.setString(5, "DEBIT");
			// BigDecimal.valueOf uses the double's shortest decimal text, so 1000.5 is stored as
			// 1000.5 rather than the long binary expansion that new BigDecimal(double) would give.
			ps.setBigDecimal(6, BigDecimal.valueOf(amount));
			ps.setString(7, umrn);
			ps.setString(8, loanReference);

			ps.executeUpdate();

			System.out.println("nach_payments inserted.\nTransaction Ref : " + merchantTrxnRefId);

			return true;

		} catch (Exception e) {

			System.err.println("Error inserting nach_payments.");
			e.printStackTrace();

			return false;
		}
	}

	/**
	 * The claim is one conditional UPDATE: it only matches a row whose status is PAYMENT_SUCCESS
	 * and whose emi_approved is 0 or null. After one call succeeds, a second call for the same
	 * payment matches no row.
	 */
	private static boolean claimSuccessfulPayment(String paymentId) {

		if (paymentId == null || paymentId.trim().isEmpty()) {

			return false;
		}

		String sql = "UPDATE cashfree_emi_tracking "
				   + "SET emi_approved = 1, "
				   + "last_action = 'SUCCESS_PROCESSING', "
				   + "updated_at = CURRENT_TIMESTAMP "
				   + "WHERE payment_id = ? "
				   + "AND status = 'PAYMENT_SUCCESS' "
				   + "AND COALESCE(emi_approved, 0) = 0";

		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, paymentId);

			int rows = ps.executeUpdate();

			// Zero rows covers three cases: already claimed, status not yet PAYMENT_SUCCESS, or no
			// tracking row at all.
			if (rows == 1) {

				System.out.println("Payment successfully claimed: " + paymentId);
				return true;
			}

			System.out.println("Payment already claimed or tracking record not eligible: " + paymentId);

			return false;

		} catch (Exception e) {

			System.err.println("Error claiming successful payment.");
			e.printStackTrace();

			return false;
		}
	}

	/**
	 * Releases a claim so a later delivery can take it; the emi_completed condition keeps a
	 * finished payment from being reopened. Errors are only logged.
	 */
	private static void resetSuccessfulPaymentClaim(String paymentId) {

		if (paymentId == null || paymentId.trim().isEmpty()) {
			return;
		}

		String sql = "UPDATE cashfree_emi_tracking "
				   + "SET emi_approved = 0, "
				   + "last_action = 'SUCCESS_RETRY', "
				   + "updated_at = CURRENT_TIMESTAMP "
				   + "WHERE payment_id = ? "
				   + "AND COALESCE(emi_completed, 0) = 0";

		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, paymentId);

			int rows = ps.executeUpdate();

			System.out.println("Payment claim reset for retry: " + paymentId + " rows=" + rows);

		} catch (Exception e) {

			System.err.println("Error resetting successful payment claim.");
			e.printStackTrace();
		}
	}

	/**
	 * Marks the payment finished, which makes the claim permanent because
	 * resetSuccessfulPaymentClaim ignores rows with emi_completed 1. It also sets status to
	 * PAYMENT_SUCCESS and payment_received to 1. Errors are only logged, so the caller still
	 * returns true.
	 */
	private static void markEmiCompleted(String paymentId) {

		String sql = "UPDATE cashfree_emi_tracking "
				   + "SET emi_completed = 1, "
				   + "payment_received = 1, "
				   + "payment_completed_at = NOW(), "
				   + "last_action = 'PAYMENT_COMPLETED', "
				   + "status = 'PAYMENT_SUCCESS', "
				   + "updated_at = CURRENT_TIMESTAMP "
				   + "WHERE payment_id = ?";

		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, paymentId);

			int rows = ps.executeUpdate();

			System.out.println("EMI marked completed: " + paymentId + " rows=" + rows);

		} catch (Exception e) {

			System.err.println("Error marking EMI completed.");
			e.printStackTrace();
		}
	}

	/**
	 * Flags every raw webhook row with this payment_id, so deliveries that were stored separately
	 * are all marked at once.
	 */
	private static void markWebhookProcessed(String paymentId) {

		if (paymentId == null || paymentId.trim().isEmpty()) {
			return;
		}

		String sql = "UPDATE cashfree_payment_webhooks SET processed = 1 WHERE payment_id = ?";

		try (Connection conn = DataBaseConnection.JAVAConnection();
			 PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, paymentId);

			int rows = ps.executeUpdate();

			System.out.println("Webhook marked processed. Payment ID=" + paymentId + " rows=" + rows);

		} catch (Exception e) {

			System.err.println("Error marking webhook processed.");
			e.printStackTrace();
		}
	}

	/**
	 * Plain holder filled by extractSubscriptionData. Any field may be null, including the nested
	 * objects, which the getJson helpers accept.
	 */
	private static class SubscriptionData {
		String subscriptionId;
		String subscriptionSessionId;
		String cfSubscriptionId;
		String subscriptionStatus;
		String expiryTime;
		String firstChargeTime;
		String nextScheduleDate;

		JSONObject customer;
		JSONObject plan;
		JSONObject auth;
		JSONObject tags;
	}

	/**
	 * Inserts a subscriptions_overview row from subscription JSON, or updates the row when the
	 * subscription_id already exists. The existence check and the insert are separate statements
	 * on one connection. Only plan, customer, schedule and caller-supplied loan fields are written
	 * here; authorization fields are left to updateSubscription.
	 */
	public static void insertSubscription(String jsonResponse, String userid, String loanNo, boolean rd_connected,
			String rd_number) {

		// extractSubscriptionData always returns a holder, so a blank or unparseable body is
		// caught by the subscription_id test.
		SubscriptionData d = extractSubscriptionData(jsonResponse);

		if (d == null || d.subscriptionId == null || d.subscriptionId.trim().isEmpty()) {
			System.err.println("Cannot insert subscription. subscription_id is missing.");
			return;
		}

		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			String checkSql = "SELECT id FROM subscriptions_overview WHERE subscription_id = ? LIMIT 1";

			boolean exists = false;

			try (PreparedStatement checkPs = conn.prepareStatement(checkSql)) {

				checkPs.setString(1, d.subscriptionId);

				try (ResultSet rs = checkPs.executeQuery()) {
					if (rs.next()) {
						exists = true;
					}
				}
			}

			// The update path parses the same JSON again and opens a second connection, while this
			// one stays open until the method returns.
			if (exists) {
				updateSubscription(jsonResponse);
				return;
			}

			// 24 columns and 24 placeholders; since i advances once per bind, the binding order
			// below must match the column list exactly.
			String sql = "INSERT INTO subscriptions_overview (" + "subscription_id, subscription_session_id, "
					+ "cf_subscription_id, plan_id, plan_name, plan_type, plan_currency, "
					+ "plan_recurring_amount, plan_interval_type, plan_intervals, "
					+ "plan_max_cycles, plan_max_amount, customer_name, customer_email, customer_phone, "
					+ "subscription_status, subscription_first_charge_time, next_schedule_date, "
					+ "subscription_expiry_time, psp_note, user_id, loan_no, rd_connected, rd_number"
					+ ") VALUES (" + "?, ?, ?, ?, ?, ?, ?, " + "?, ?, ?, ?, ?, ?, ?, ?, " + "?, ?, ?, ?, ?, ?, ?, ?, ?"
					+ ")";

			try (PreparedStatement ps = conn.prepareStatement(sql)) {

				int i = 1;

				ps.setString(i++, d.subscriptionId);
				ps.setString(i++, d.subscriptionSessionId);
				ps.setString(i++, d.cfSubscriptionId);

				ps.setString(i++, getJsonString(d.plan, "plan_id"));
				ps.setString(i++, getJsonString(d.plan, "plan_name"));
				ps.setString(i++, getJsonString(d.plan, "plan_type"));
				ps.setString(i++, getJsonString(d.plan, "plan_currency"));
				ps.setBigDecimal(i++, getJsonDecimal(d.plan, "plan_recurring_amount"));
				ps.setString(i++, getJsonString(d.plan, "plan_interval_type"));
				// Missing or non-numeric interval counts are stored as 0, just as getJsonDecimal
				// stores missing amounts as 0.
				ps.setInt(i++, getPlanInt(d.plan, "plan_intervals"));
				ps.setInt(i++, getPlanInt(d.plan, "plan_max_cycles"));
				ps.setBigDecimal(i++, getJsonDecimal(d.plan, "plan_max_amount"));

				ps.setString(i++, getJsonString(d.customer, "customer_name"));
				ps.setString(i++, getJsonString(d.customer, "customer_email"));
				ps.setString(i++, getJsonString(d.customer, "customer_phone"));

				ps.setString(i++, d.subscriptionStatus);
				// formatDateTime normalises timestamps to yyyy-MM-dd HH:mm:ss text; a missing
				// timestamp becomes null.
				ps.setString(i++, formatDateTime(d.firstChargeTime));
				ps.setString(i++, formatDateTime(d.nextScheduleDate));
				ps.setString(i++, formatDateTime(d.expiryTime));
				ps.setString(i++, getJsonString(d.tags, "psp_note"));
				ps.setString(i++, userid);
				ps.setString(i++, loanNo);
				ps.setBoolean(i++, rd_connected);
				ps.setString(i++, rd_number);

				ps.executeUpdate();

				System.out.println("Subscription inserted: " + d.subscriptionId);
				System.out.println("Subscription session ID: " + d.subscriptionSessionId);
			}

		} catch (Exception e) {
			System.err.println("Error inserting subscription.");
			e.printStackTrace();
		}
	}

	/**
	 * Updates the authorization, payment and schedule columns of an existing row and never
	 * inserts, so an unknown subscription_id updates zero rows. Plan and customer columns keep
	 * their inserted values.
	 */
	public static void updateSubscription(String jsonResponse) {

		SubscriptionData d = extractSubscriptionData(jsonResponse);

		if (d == null || d.subscriptionId == null || d.subscriptionId.trim().isEmpty()) {
			System.err.println("Cannot update subscription. subscription_id is missing.");
			return;
		}

		String sql = "UPDATE subscriptions_overview SET " + "authorization_reference=?, "
				+ "authorization_status=?, " + "authorization_amount=?, "
				+ "authorization_amount_refund=?, " + "authorization_time=?, " + "payment_id=?, "
				+ "payment_group=?, " + "payment_mode=?, " + "subscription_status=?, "
				+ "next_schedule_date=?, " + "subscription_expiry_time=?, " + "psp_note=?, "
				+ "updated_at=CURRENT_TIMESTAMP " + "WHERE subscription_id=?";

		try (Connection conn = DataBaseConnection.JAVAConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {

			ps.setString(1, getJsonString(d.auth, "authorization_reference"));
			ps.setString(2, getJsonString(d.auth, "authorization_status"));
			ps.setBigDecimal(3, getJsonDecimal(d.auth, "authorization_amount"));

			// Without authorization details the refund flag is written as false, not null.
			Boolean refund = (d.auth != null)
					? d.auth.optBoolean("authorization_amount_refund", false)
					: false;

			ps.setBoolean(4, refund);
			ps.setString(5, formatDateTime(getJsonString(d.auth, "authorization_time")));
			ps.setString(6, getJsonString(d.auth, "payment_id"));
			ps.setString(7, getJsonString(d.auth, "payment_group"));

			// The payment mode comes from the authorization's payment method, not from a direct
			// field.
			ps.setString(8, extractPaymentMode(d.auth));

			ps.setString(9, d.subscriptionStatus);
			ps.setString(10, formatDateTime(d.nextScheduleDate));
			ps.setString(11, formatDateTime(d.expiryTime));

			ps.setString(12, getJsonString(d.tags, "psp_note"));

			ps.setString(13, d.subscriptionId);

			int rows = ps.executeUpdate();

			System.out.println("Subscription updated: " + d.subscriptionId + " rows=" + rows);

		} catch (Exception e) {
			System.err.println("Error updating subscription.");
			e.printStackTrace();
		}
	}

	/**
	 * Accepts either a flat subscription object or one wrapped under data.subscription_details. It
	 * always returns a holder: empty on blank input, partly filled if parsing fails midway. A
	 * top-level subscription_id selects the flat form even when data is also present.
	 */
	private static SubscriptionData extractSubscriptionData(String jsonResponse) {

		SubscriptionData d = new SubscriptionData();

		if (jsonResponse == null || jsonResponse.trim().isEmpty()) {
			System.err.println("Subscription JSON is empty.");
			return d;
		}

		try {

			JSONObject json = new JSONObject(jsonResponse);

			// Case 1:
			// Direct format:
			// {
			// "subscription_id": "...",
			// "subscription_session_id": "....",
			// "subscription_status": "ACTIVE",
			// "customer_details": {},
			// "plan_details": {},
			// "authorization_details": {}
			// }
			if (json.has("subscription_id")) {

				d.subscriptionId = json.optString("subscription_id", null);

				d.subscriptionSessionId = json.optString("subscription_session_id", null);

				d.cfSubscriptionId = json.optString("cf_subscription_id", null);

				d.subscriptionStatus = json.optString("subscription_status", null);
				d.expiryTime = json.optString("subscription_expiry_time", null);
				d.firstChargeTime = json.optString("subscription_first_charge_time", null);

				d.nextScheduleDate = json.optString("next_schedule_date", null);

				d.customer = json.optJSONObject("customer_details");
				d.plan = json.optJSONObject("plan_details");
				d.auth = json.optJSONObject("authorization_details");
				d.tags = json.optJSONObject("subscription_tags");
			}

			// Case 2:
			// Wrapped format:
			// {
			// "data": {
			// "subscription_details": {
			// "subscription_id": "...",
			// "subscription_session_id": "....",
			// "subscription_status": "ACTIVE"
			// },
			// "customer_details": {},
			// "plan_details": {},
			// "authorization_details": {}
			// }
			// }
			else if (json.has("data")) {

				JSONObject inner = json.optJSONObject("data");

				if (inner != null) {

					JSONObject subscriptionDetails = inner.optJSONObject("subscription_details");

					if (subscriptionDetails != null) {

						d.subscriptionId = subscriptionDetails.optString("subscription_id", null);

						d.subscriptionSessionId = subscriptionDetails.optString("subscription_session_id", null);

						d.cfSubscriptionId = subscriptionDetails.optString("cf_subscription_id", null);

						d.subscriptionStatus = subscriptionDetails.optString("subscription_status", null);
						d.expiryTime = subscriptionDetails.optString("subscription_expiry_time", null);
						d.firstChargeTime = subscriptionDetails.optString("subscription_first_charge_time", null);
						d.nextScheduleDate = subscriptionDetails.optString("next_schedule_date", null);

						d.customer = subscriptionDetails.optJSONObject("customer_details");
						d.plan = subscriptionDetails.optJSONObject("plan_details");
						d.auth = subscriptionDetails.optJSONObject("authorization_details");
						d.tags = subscriptionDetails.optJSONObject("subscription_tags");
					}

					// In the wrapped form each nested object is looked for inside
					// subscription_details first, then as a sibling under data; the session id
					// falls back to data in the same way.
					if (d.customer == null) {
						d.customer = inner.optJSONObject("customer_details");
					}

					if (d.plan == null) {
						d.plan = inner.optJSONObject("plan_details");
					}

					if (d.auth == null) {
						d.auth = inner.optJSONObject("authorization_details");
					}

					if (d.tags == null) {
						d.tags = inner.optJSONObject("subscription_tags");
					}

					if (d.subscriptionSessionId == null || d.subscriptionSessionId.trim().isEmpty()) {

						d.subscriptionSessionId = inner.optString("subscription_session_id", null);
					}
				}
			}

			System.out.println("========== EXTRACTED SUBSCRIPTION ==========");
			System.out.println("subscription_id       : " + d.subscriptionId);
			System.out.println("subscription_session_id: " + d.subscriptionSessionId);
			System.out.println("cf_subscription_id    : " + d.cfSubscriptionId);
			System.out.println("subscription_status   : " + d.subscriptionStatus);
			System.out.println("expiry_time           : " + d.expiryTime);
			System.out.println("first_charge_time     : " + d.firstChargeTime);
			System.out.println("next_schedule_date    : " + d.nextScheduleDate);
			System.out.println("=============================================");

			// Missing identifiers only produce warnings here; the callers decide whether to stop.
			if (d.subscriptionId == null || d.subscriptionId.trim().isEmpty()) {

				System.err.println("WARNING: subscription_id was not found.");
			}

			if (d.subscriptionSessionId == null || d.subscriptionSessionId.trim().isEmpty()) {

				System.err.println("WARNING: subscription_session_id was not found.");

			} else {

				System.out.println("Cashfree Session ID successfully extracted.");
			}

		} catch (Exception e) {

			System.err.println("Error parsing subscription JSON: " + e.getMessage());
			e.printStackTrace();
		}

		return d;
	}

	/**
	 * Prefers the enach method over upi. Each returns its channel, or the method name itself when
	 * the channel is blank: an enach object with an empty channel gives ENACH. Returns null when
	 * neither method is present.
	 */
	private static String extractPaymentMode(JSONObject auth) {

		if (auth == null) {
			return null;
		}

		JSONObject paymentMethod = auth.optJSONObject("payment_method");

		if (paymentMethod == null) {
			return null;
		}

		JSONObject enach = paymentMethod.optJSONObject("enach");

		if (enach != null) {

			String channel = enach.optString("channel", null);

			return (channel == null || channel.trim().isEmpty()) ? "ENACH" : channel;
		}

		JSONObject upi = paymentMethod.optJSONObject("upi");

		if (upi != null) {

			String channel = upi.optString("channel", null);

			return (channel == null || channel.trim().isEmpty()) ? "UPI" : channel;
		}

		return null;
	}

	/**
	 * Returns null for a missing object, a missing key, a blank value or the text null in any
	 * case, so absent data reaches the database as SQL NULL rather than as empty or "null"
	 * strings.
	 */
	private static String getJsonString(JSONObject json, String key) {

		if (json == null || !json.has(key)) {
			return null;
		}

		String value = json.optString(key, null);

		if (value == null || value.trim().isEmpty() || "null".equalsIgnoreCase(value.trim())) {

			return null;
		}

		return value;
	}

	/**
	 * Parses like getDecimal but also accepts a null object; anything missing or unparseable gives
	 * zero rather than null.
	 */
	private static BigDecimal getJsonDecimal(JSONObject json, String key) {

		if (json == null || !json.has(key)) {
			return BigDecimal.ZERO;
		}

		try {

			Object value = json.opt(key);

			if (value == null || String.valueOf(value).trim().isEmpty()) {
				return BigDecimal.ZERO;
			}

			return new BigDecimal(String.valueOf(value));

		} catch (Exception e) {

			return BigDecimal.ZERO;
		}
	}

	/**
	 * optInt already gives 0 for values it cannot convert; the catch returns the same 0.
	 */
	private static int getPlanInt(JSONObject plan, String key) {

		if (plan == null || !plan.has(key)) {
			return 0;
		}

		try {

			return plan.optInt(key, 0);

		} catch (Exception e) {

			return 0;
		}
	}

	/**
	 * Normalises an ISO-style timestamp to yyyy-MM-dd HH:mm:ss text. The zone is dropped without
	 * conversion, so the stored time keeps the clock reading of the original offset. The offset
	 * must be stripped before the fractional seconds because both patterns are anchored at the
	 * end: yyyy-MM-ddTHH:mm:ss.123+05:30 first loses +05:30, then .123.
	 */
	public static String formatDateTime(String dateTime) {

		if (dateTime == null || dateTime.trim().isEmpty()) {
			return null;
		}

		String value = dateTime.trim();

		// replace swaps every T in the value, not only the first one.
		value = value.replace("T", " ");

		if (value.endsWith("Z")) {
			value = value.substring(0, value.length() - 1);
		}

		value = value.replaceFirst("[+-][0-9]{2}:[0-9]{2}$", "");

		value = value.replaceFirst("\\.[0-9]+$", "");

		// 19 is the length of yyyy-MM-dd HH:mm:ss, so anything still longer is cut to that form.
		if (value.length() > 19) {
			value = value.substring(0, 19);
		}

		return value;
	}

	/**
	 * Maps the loan-number prefix to the loan type passed to CallbackHandlerService, ignoring case
	 * and surrounding spaces; " pl1001" gives personalloan. Any other prefix gives null.
	 */
	private static String resolveLoanType(String loanNo) {

		if (loanNo == null) {
			return null;
		}

		String value = loanNo.trim().toUpperCase();

		if (value.startsWith("PL")) {
			return "personalloan";

		} else if (value.startsWith("SL")) {
			return "secureloan";

		} else if (value.startsWith("GL")) {
			return "grouploan";
		}

		return null;
	}

}
