/*
 * Raises next-day EMI charges against active on-demand eNACH or UPI subscriptions.
 * processUpcomingEmis reads every qualifying subscription, maps its loan number to a loan type,
 * loads the installment schedule, and keeps only installments due tomorrow with status Due. For
 * each one it finds or inserts a tracking row keyed by loan number and installment number, makes
 * sure that row has a payment id, and skips rows already charged. It then asks the payment service
 * to raise the total for 08:00 tomorrow and records success or failure on the same tracking row.
 * All queries share the one connection opened at the start.
 */
package cashfree;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsNaman;
import main_package.LoanInfo;

import org.primefaces.json.JSONObject;

public class EmiPreparationScheduler {

    /**
     * This zone decides which day counts as today and also stamps the scheduled charge time, so
     * the due-date match follows Indian local dates rather than the server's default zone.
     */
    private static final ZoneId INDIA_ZONE = ZoneId.of("Asia/Kolkata");
    /**
     * The ISO offset format puts the zone offset into the scheduled time that is sent out.
     */
    private static final DateTimeFormatter CASHFREE_DATE_TIME = DateTimeFormatter.ISO_OFFSET_DATE_TIME;

    /**
     * Runs one full pass and never throws to its caller, because every failure is caught and
     * logged to standard error. A failure for one subscription is caught inside the loop, and the
     * loop then moves on to the next row.
     */
    public void processUpcomingEmis() {

        // Only installments dated exactly tomorrow are charged, which gives one day of lead time
        // before the due date.
        LocalDate today = LocalDate.now(INDIA_ZONE);
        LocalDate tomorrow = today.plusDays(1);
        
        tomorrow.toString();

        // Status and plan type are compared upper-cased and payment group lower-cased, so the
        // stored case does not matter. Null or blank loan numbers are excluded because they cannot
        // be mapped to a loan type.
        String selectSql =
                "SELECT s.id, s.subscription_id, s.cf_subscription_id, " +
                "s.payment_group, s.loan_no, " +
                "s.rd_connected, s.rd_number " +
                "FROM subscriptions_overview s " +
                "WHERE UPPER(s.subscription_status) = 'ACTIVE' " +
                "AND UPPER(s.plan_type) = 'ON_DEMAND' " +
                "AND s.loan_no IS NOT NULL AND s.loan_no <> '' " +
                "AND LOWER(s.payment_group) IN ('enach','upi')";

        // The connection, statement and result set all close when the loop ends. Every helper
        // below reuses this connection while the result set is still open.
        try (Connection conn = DataBaseConnection.JAVAConnection();
             PreparedStatement ps = conn.prepareStatement(selectSql);
             ResultSet rs = ps.executeQuery()) {

            DataBaseMethods dbMethods = new DataBaseMethods();
            DataBaseMethodsNaman dbn = new DataBaseMethodsNaman();

            // Tallies for the pass: subscriptions read, loans with a known type, schedule rows
            // seen, installments that passed the date, status and RD checks, and charges raised or
            // failed.
            int subscriptionCount = 0;
            int loanCount = 0;
            int scheduleCount = 0;
            int matchingCount = 0;
            int chargeRaisedCount = 0;
            int chargeFailedCount = 0;

            while (rs.next()) {

                subscriptionCount++;

                long subId = rs.getLong("id");
                String subscriptionId = rs.getString("subscription_id");
                String cfSubscriptionId = rs.getString("cf_subscription_id");
                String paymentGroup = rs.getString("payment_group");
                String loanNo = rs.getString("loan_no");

                boolean rdConnected = rs.getBoolean("rd_connected");
                String rdNumber = rs.getString("rd_number");

                // This inner try isolates one subscription. An exception from the schedule lookup,
                // a tracking query or a failure update ends work on this loan only, including its
                // remaining installments.
                try {

                    // Null means the prefix is not PL, SL or GL. Such subscriptions are logged and
                    // skipped before any counters beyond the subscription count change.
                    String loanType = resolveLoanType(loanNo);
                    if (loanType == null) {
                        System.err.println("Unknown loan type: " + loanNo);
                        continue;
                    }

                    loanCount++;

                    // 🔥 DataBaseMethods call (same conn passed)
                    ArrayList<LoanInfo> scheduleList =
                            dbMethods.loanInstallment(loanType, loanNo, conn);

                    // A loan with no schedule rows is passed over without logging.
                    if (scheduleList == null || scheduleList.isEmpty()) {
                        continue;
                    }

                    for (LoanInfo info : scheduleList) {

                        scheduleCount++;

                        String installmentDate = info.getStrInstlmntDate();
                        String status = info.getStatus();
                        double emiAmount = info.getDueAmount();
                        long installmentNo = info.getSno();

                        // Both filters must hold: the date must equal tomorrow and the status must
                        // be Due ignoring case, so rows with any other status are never charged.
                        if (!isMatchingDueDate(installmentDate, tomorrow)) continue;
                        if (!"Due".equalsIgnoreCase(status)) continue;

                        // 🔥 RD ONLY IF CONNECTED
                        double rdInstallmentAmount = 0;

                        // The recurring deposit share is added only when the subscription is
                        // flagged as RD-connected and has a non-blank RD number; otherwise it
                        // stays zero.
                        if (rdConnected && rdNumber != null && !rdNumber.trim().isEmpty()) {

                            rdInstallmentAmount = dbn.getRdInstallmentAmount(rdNumber, conn);

                            // A non-positive RD amount skips the installment before any tracking
                            // row exists. Nothing is recorded for it, so the next run looks at it
                            // again if it is still due.
                            if (rdInstallmentAmount <= 0) {
                                System.err.println("Invalid RD installment amount for RD number: " + rdNumber);
                                continue; // 🔥 skip EMI if RD data wrong
                            }
                        }

                        matchingCount++;

                        // This check comes after the match counter, so an installment with a zero
                        // or negative EMI still counts as matching but gets no tracking row or
                        // charge.
                        if (emiAmount <= 0) {
                            System.err.println("Invalid EMI amount: " + emiAmount);
                            continue;
                        }

                        // Penalty is always zero in this pass, yet it is still stored in the
                        // tracking row and added into the total.
                        double penaltyAmount = 0;

                        // Example: an EMI of 2500 plus an RD installment of 500 gives a total of
                        // 3000 to charge.
                        double totalAmount = emiAmount + penaltyAmount + rdInstallmentAmount;

                        // The tracking row keeps reruns from charging twice: there is one row per
                        // loan number and installment number, and it is looked up before anything
                        // is created.
                        TrackingRecord tracking =
                                findTrackingRecord(conn, loanNo, installmentNo);

                        String paymentId;

                        if (tracking == null) {

                            // A fresh id is built only when no row exists. It is stored with the
                            // new row, so later runs reuse it.
                            paymentId = createPaymentId(loanNo, installmentNo);

                            createTrackingRecord(
                                    conn,
                                    loanNo,
                                    loanType,
                                    installmentNo,
                                    subscriptionId,
                                    cfSubscriptionId,
                                    paymentGroup,
                                    paymentId,
                                    emiAmount,
                                    rdInstallmentAmount,
                                    penaltyAmount,
                                    totalAmount,
                                    tomorrow
                            );

                            // The row is read back rather than using the returned key, so that
                            // tracking holds the id and initial status needed by the charge-state
                            // check and the updates below.
                            tracking = findTrackingRecord(conn, loanNo, installmentNo);

                        } else {

                            paymentId = tracking.paymentId;

                            // An existing row with a blank payment id gets a new one. The new id
                            // is saved to the database and copied onto the in-memory record, so
                            // the raise call and the row agree.
                            if (paymentId == null || paymentId.trim().isEmpty()) {
                                paymentId = createPaymentId(loanNo, installmentNo);
                                updatePaymentId(conn, tracking.id, paymentId);
                                tracking.paymentId = paymentId;
                            }
                        }

                        // Rows that already carry a gateway payment id, or a raised, pending or
                        // paid status, are skipped, which stops a second charge on a rerun. Rows
                        // marked as failed fall through and are raised again.
                        if (isChargeRaised(tracking)) continue;

                        // Example: tomorrow at 08:00 in the India zone, formatted as an ISO
                        // date-time with its offset.
                        String scheduleDateTime =
                                tomorrow.atTime(8, 0)
                                        .atZone(INDIA_ZONE)
                                        .format(CASHFREE_DATE_TIME);

                        String raiseResponse;

                        // If the raise call throws, the failure is recorded against the row with
                        // action RAISE_EXCEPTION and the exception message, and processing moves
                        // to the next installment.
                        try {
                            raiseResponse = CashfreeSubscriptionPaymentService.raisePayment(
                                    subscriptionId,
                                    paymentId,
                                    totalAmount,
                                    scheduleDateTime
                            );
                        } catch (Exception e) {
                            chargeFailedCount++;
                            updateChargeFailure(
                                    conn,
                                    tracking.id,
                                    "CHARGE_RAISE_FAILED",
                                    "RAISE_EXCEPTION",
                                    e.getMessage(),
                                    null
                            );
                            System.err.println("Cashfree raise exception: " + e.getMessage());
                            continue;
                        }

                        JSONObject raiseJson;

                        try {

                            // A null or blank reply is recorded as a failure before parsing, so
                            // the JSON parser never sees it.
                            if (raiseResponse == null || raiseResponse.trim().isEmpty()) {
                                chargeFailedCount++;
                                updateChargeFailure(
                                        conn,
                                        tracking.id,
                                        "CHARGE_RAISE_FAILED",
                                        "RAISE",
                                        "Empty Cashfree response",
                                        raiseResponse
                                );
                                continue;
                            }

                            raiseJson = new JSONObject(raiseResponse);

                        } catch (Exception e) {
                            chargeFailedCount++;
                            updateChargeFailure(
                                    conn,
                                    tracking.id,
                                    "CHARGE_RAISE_FAILED",
                                    "RAISE",
                                    "Invalid Cashfree response",
                                    raiseResponse
                            );
                            continue;
                        }

                        // With a null default, a missing cf_payment_id yields null. The presence
                        // of a non-blank cf_payment_id is the only test for success.
                        String cfPaymentId = raiseJson.optString("cf_payment_id", null);
                        // If the reply omits payment_id, the id that was sent is stored instead.
                        String returnedPaymentId = raiseJson.optString("payment_id", paymentId);
                        String paymentStatus = raiseJson.optString("payment_status", null);

                        if (cfPaymentId != null && !cfPaymentId.trim().isEmpty()) {

                            updateChargeRaised(
                                    conn,
                                    tracking.id,
                                    returnedPaymentId,
                                    cfPaymentId,
                                    paymentStatus,
                                    raiseResponse
                            );

                            chargeRaisedCount++;

                        } else {

                            chargeFailedCount++;

                            // The gateway's message, when present, becomes both last_error and
                            // failure_reason.
                            String error = raiseJson.optString("message", "Cashfree charge raise failed");

                            updateChargeFailure(
                                    conn,
                                    tracking.id,
                                    "CHARGE_RAISE_FAILED",
                                    "RAISE",
                                    error,
                                    raiseResponse
                            );

                            System.err.println("Cashfree charge failed: " + error);
                        }
                    }

                } catch (Exception loanException) {
                    // Reached when any step for this loan throws, including a failure-recording
                    // update itself. The remaining installments of this loan are abandoned.
                    System.err.println("Error processing Loan No: " + loanNo);
                    loanException.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Reached only if opening the connection, running the subscription query or stepping
            // through its results fails. The pass then stops at that point.
            System.err.println("Fatal error in EmiPreparationScheduler: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Maps the loan-number prefix, ignoring surrounding spaces and case, to the loan type used for
     * the schedule lookup and stored on the tracking row. For example, ' gl001' becomes 'GL001'
     * and so 'grouploan'.
     */
    private String resolveLoanType(String loanNo) {
        if (loanNo == null) return null;
        String value = loanNo.trim().toUpperCase();
        if (value.startsWith("PL")) return "personalloan";
        if (value.startsWith("SL")) return "secure_loan";
        if (value.startsWith("GL")) return "grouploan";
        return null;
    }
    
    /**
     * Day comes first, so a value with slashes is read as dd/MM/yyyy.
     */
    private static final DateTimeFormatter SLASH_DATE_FORMAT = DateTimeFormatter.ofPattern("dd/MM/yyyy"); 

    /**
     * Accepts either a slashed day-first form or the ISO year-month-day form. Blank or unparseable
     * values return false, so such installments are never charged.
     */
    private boolean isMatchingDueDate(String installmentDateStr, LocalDate targetDate) {

        if (installmentDateStr == null || installmentDateStr.trim().isEmpty()) {
            return false;
        }

        String value = installmentDateStr.trim();

        try {

            // A slash alone picks the parser, so a slashed value in any other order fails to parse
            // and is logged.
            LocalDate parsed = value.contains("/")
                    ? LocalDate.parse(value, SLASH_DATE_FORMAT)
                    : LocalDate.parse(value);

            return targetDate.equals(parsed);

        } catch (DateTimeParseException e) {
            System.err.println("Invalid installment date: " + value);
            return false;
        }
    }

    /**
     * Example: loan PL123, installment 5 yields EMI_PL123_5_ followed by the current epoch
     * milliseconds. The time suffix makes a regenerated id differ from earlier ones.
     */
    private String createPaymentId(String loanNo, long installmentNo) {
        return "EMI_" + loanNo + "_" + installmentNo + "_" + System.currentTimeMillis();
    }

    /**
     * Returns the first row for this loan and installment, or null when none exists. Because of
     * LIMIT 1, any duplicate rows are not seen.
     */
    private TrackingRecord findTrackingRecord(Connection conn, String loanNo, long installmentNo) throws SQLException {

        String sql =
                "SELECT id, payment_id, status, cf_payment_id, payment_status, failure_reason, last_error, retry_count " +
                "FROM cashfree_emi_tracking " +
                "WHERE loan_no = ? AND installment_no = ? LIMIT 1";

        try (PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, loanNo);
            ps.setLong(2, installmentNo);

            try (ResultSet rs = ps.executeQuery()) {

                if (!rs.next()) return null;

                TrackingRecord record = new TrackingRecord();
                record.id = rs.getLong("id");
                record.paymentId = rs.getString("payment_id");
                record.status = rs.getString("status");
                record.cfPaymentId = rs.getString("cf_payment_id");
                record.paymentStatus = rs.getString("payment_status");
                record.failureReason = rs.getString("failure_reason");
                record.lastError = rs.getString("last_error");
                record.retryCount = rs.getInt("retry_count");

                return record;
            }
        }
    }

    /**
     * A non-blank gateway payment id counts as raised on its own, whatever the status. Otherwise
     * the upper-cased status must be one of the listed states; a null status compares as empty and
     * so counts as not raised.
     */
    private boolean isChargeRaised(TrackingRecord tracking) {

        if (tracking == null) return false;

        if (tracking.cfPaymentId != null && !tracking.cfPaymentId.trim().isEmpty()) {
            return true;
        }

        return Arrays.asList("CHARGE_RAISED", "PAYMENT_PENDING", "PAYMENT_SUCCESS", "PAID")
                .contains(tracking.status != null ? tracking.status.toUpperCase() : "");
    }

    /**
     * Inserts the row with status CREATED and last action CREATE, storing the due date as ISO
     * text. Returns the generated key, or throws if the driver supplies none.
     */
    private long createTrackingRecord(
            Connection conn,
            String loanNo,
            String loanType,
            long installmentNo,
            String subscriptionId,
            String cfSubscriptionId,
            String paymentGroup,
            String paymentId,
            double emiAmount,
            double rdAmount,
            double penaltyAmount,
            double totalAmount,
            LocalDate dueDate
    ) throws SQLException {

        String sql =
                "INSERT INTO cashfree_emi_tracking (" +
                "loan_no, loan_type, installment_no, subscription_id, cf_subscription_id, " +
                "payment_group, payment_id, emi_amount, rd_amount, penalty_amount, total_amount, due_date, status, last_action" +
                ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 'CREATED', 'CREATE')";

        try (PreparedStatement ps = conn.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)) {

            ps.setString(1, loanNo);
            ps.setString(2, loanType);
            ps.setLong(3, installmentNo);
            ps.setString(4, subscriptionId);
            ps.setString(5, cfSubscriptionId);
            ps.setString(6, paymentGroup);
            ps.setString(7, paymentId);
            ps.setDouble(8, emiAmount);
            ps.setDouble(9, rdAmount);
            ps.setDouble(10, penaltyAmount);
            ps.setDouble(11, totalAmount);
            ps.setString(12, dueDate.toString());

            ps.executeUpdate();

            try (ResultSet rs = ps.getGeneratedKeys()) {
                if (rs.next()) return rs.getLong(1);
            }
        }

        // Reached only when the insert ran but produced no generated key.
        throw new SQLException("Unable to create tracking record.");
    }

    /**
     * Changes only payment_id; status and counters are left as they were.
     */
    private void updatePaymentId(Connection conn, long trackingId, String paymentId) throws SQLException {

        String sql = "UPDATE cashfree_emi_tracking SET payment_id = ? WHERE id = ?";

        try (PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, paymentId);
            ps.setLong(2, trackingId);
            ps.executeUpdate();
        }
    }

    /**
     * Marks the row as raised, clears any error and failure reason left by earlier attempts, and
     * stamps the raise time with the database clock.
     */
    private void updateChargeRaised(
            Connection conn,
            long trackingId,
            String paymentId,
            String cfPaymentId,
            String paymentStatus,
            String response
    ) throws SQLException {

        String sql =
                "UPDATE cashfree_emi_tracking SET " +
                "payment_id = ?, cf_payment_id = ?, payment_status = ?, raise_response = ?, " +
                "status = 'CHARGE_RAISED', last_action = 'RAISE', " +
                "last_error = NULL, failure_reason = NULL, charge_raised_at = NOW() " +
                "WHERE id = ?";

        try (PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, paymentId);
            ps.setString(2, cfPaymentId);
            ps.setString(3, paymentStatus);
            ps.setString(4, response);
            ps.setLong(5, trackingId);

            ps.executeUpdate();
        }
    }

    /**
     * Each call adds one to retry_count and sets last_retry_at, so the count tracks how many raise
     * attempts have failed for this row. The same message fills both last_error and
     * failure_reason.
     */
    private void updateChargeFailure(
            Connection conn,
            long trackingId,
            String status,
            String action,
            String error,
            String response
    ) throws SQLException {

        String sql =
                "UPDATE cashfree_emi_tracking SET " +
                "status = ?, last_action = ?, last_error = ?, failure_reason = ?, raise_response = ?, " +
                "retry_count = retry_count + 1, last_retry_at = NOW() " +
                "WHERE id = ?";

        try (PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, status);
            ps.setString(2, action);
            ps.setString(3, error);
            ps.setString(4, error);
            ps.setString(5, response);
            ps.setLong(6, trackingId);

            ps.executeUpdate();
        }
    }

    /**
     * In-memory copy of one tracking row as read by findTrackingRecord. paymentId is kept in step
     * with the database whenever a new id is stored.
     */
    private static class TrackingRecord {
        long id;
        String paymentId;
        String status;
        String cfPaymentId;
        String paymentStatus;
        String failureReason;
        String lastError;
        int retryCount;
    }
}
