/*
 * Picks the UPI EMIs that are due today and have waited out a 24-hour cool-off after their
 * pre-debit notification, asks CashfreeSubscriptionPaymentService to start a controlled execution
 * for each one, and writes the result back to the same cashfree_emi_tracking row.
 * executeNotifiedUpiEmis drives the loop, and the three private helpers share its single open
 * connection to record a success, a failure with a response body, or a plain failure. Each row is
 * wrapped in its own try, so one bad EMI is logged and marked while the rest continue. A failure
 * outside row handling, such as opening the connection or running the query, ends the run and is
 * only printed.
 */
package cashfree;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;

import main_package.DataBaseConnection;

import org.primefaces.json.JSONObject;

/**
 * Holds no fields, so each call works only on the connection it opens and closes itself.
 */
public class EmiExecutionScheduler {

    /**
     * Run this after the notification step has moved rows into NOTIFIED_PENDING_COOLOFF. Every row
     * it handles leaves that status, either as EXECUTION_INITIATED or EXECUTION_FAILED, so a later
     * run on the same day does not select it again.
     */
    public void executeNotifiedUpiEmis() {

        // Uses the JVM's default time zone to decide which day counts as today.
        LocalDate today = LocalDate.now();

        // UPI EMIs due today whose pre-debit notification is at least 24 hours old
        String sql =
                "SELECT " +
                "    id, " +
                "    loan_no, " +
                "    installment_no, " +
                "    subscription_id, " +
                "    payment_id, " +
                "    cf_payment_id, " +
                "    notification_id, " +
                "    cf_notification_id, " +
                "    amount, " +
                "    due_date, " +
                "    notification_status " +
                "FROM cashfree_emi_tracking " +
                "WHERE status = 'NOTIFIED_PENDING_COOLOFF' " +
                "AND LOWER(payment_group) = 'upi' " +
                "AND due_date = ? " +
                "AND notification_at <= DATE_SUB(NOW(), INTERVAL 24 HOUR)";

        // The connection stays open for the whole loop, and the update helpers run on it while the
        // ResultSet is still being read.
        try (Connection conn = DataBaseConnection.JAVAConnection();
             PreparedStatement ps = conn.prepareStatement(sql)) {

            // LocalDate.toString gives yyyy-MM-dd, which is the text compared against due_date.
            ps.setString(1, today.toString());

            try (ResultSet rs = ps.executeQuery()) {

                while (rs.next()) {

                    long trackingId = rs.getLong("id");

                    String loanNo = rs.getString("loan_no");
                    long installmentNo = rs.getLong("installment_no");
                    String subscriptionId = rs.getString("subscription_id");
                    String paymentId = rs.getString("payment_id");
                    String notificationStatus = rs.getString("notification_status");

                    try {

                        // The pre-API checks below each mark the row EXECUTION_FAILED and raise
                        // retry_count, then skip to the next row without calling Cashfree.
                        if (paymentId == null || paymentId.trim().isEmpty()) {
                            updateExecutionFailure(
                                    conn,
                                    trackingId,
                                    "EXECUTION_FAILED",
                                    "Missing payment_id"
                            );
                            continue;
                        }

                        if (subscriptionId == null || subscriptionId.trim().isEmpty()) {
                            updateExecutionFailure(
                                    conn,
                                    trackingId,
                                    "EXECUTION_FAILED",
                                    "Missing subscription_id"
                            );
                            continue;
                        }

                        // Only the presence of notification_status is checked here; its value is
                        // never compared.
                        if (notificationStatus == null || notificationStatus.trim().isEmpty()) {
                            updateExecutionFailure(
                                    conn,
                                    trackingId,
                                    "EXECUTION_FAILED",
                                    "Notification status is missing"
                            );
                            continue;
                        }

                        // The id is built from the stored payment id, for example payment_id P1
                        // gives EXEC_P1, so repeated attempts for one payment send the same
                        // execution id.
                        String executionId = "EXEC_" + paymentId;

                        String executionResponse;

                        // When the API call throws, its message becomes last_error, and that
                        // message may be null.
                        try {
                            executionResponse = CashfreeSubscriptionPaymentService
                                    .createControlledExecution(executionId, paymentId);
                        } catch (Exception apiEx) {
                            updateExecutionFailure(
                                    conn,
                                    trackingId,
                                    "EXECUTION_FAILED",
                                    apiEx.getMessage()
                            );
                            continue;
                        }

                        JSONObject executionJson;

                        // A body that is not valid JSON is still saved raw through
                        // updateExecutionResponse. Unlike the other failure paths, this does not
                        // raise retry_count.
                        try {
                            executionJson = new JSONObject(executionResponse);
                        } catch (Exception jsonEx) {
                            updateExecutionResponse(
                                    conn,
                                    trackingId,
                                    executionId,
                                    null,
                                    "EXECUTION_FAILED",
                                    executionResponse
                            );
                            continue;
                        }

                        // A missing execution_id key falls back to the locally built id. The other
                        // three fields stay null when they are absent.
                        String returnedExecutionId = executionJson.optString("execution_id", executionId);
                        String cfExecutionId = executionJson.optString("cf_execution_id", null);
                        String executionStatus = executionJson.optString("execution_status", null);
                        String paymentStatus = executionJson.optString("payment_status", null);

                        // This branch is reached only when the response carries an execution_id
                        // that is empty or blank.
                        if (returnedExecutionId == null || returnedExecutionId.trim().isEmpty()) {
                            updateExecutionResponse(
                                    conn,
                                    trackingId,
                                    executionId,
                                    cfExecutionId,
                                    "EXECUTION_FAILED",
                                    executionResponse
                            );
                            continue;
                        }

                        // Any parsed response with an id is marked EXECUTION_INITIATED, whatever
                        // execution_status or payment_status say. Both values are stored exactly
                        // as returned.
                        updateExecutionSuccess(
                                conn,
                                trackingId,
                                returnedExecutionId,
                                cfExecutionId,
                                executionStatus,
                                paymentStatus,
                                executionResponse
                        );

                        System.out.println(
                                "UPI execution initiated successfully. "
                                + "Loan No: " + loanNo
                                + ", EMI: " + installmentNo
                                + ", Payment ID: " + paymentId
                        );

                    } catch (Exception emiEx) {
                        // Catches anything thrown while handling one row, including SQLExceptions
                        // from the update helpers themselves.
                        System.err.println(
                                "Error executing UPI EMI. "
                                + "Loan No: " + loanNo
                                + ", EMI: " + installmentNo
                                + ", Error: " + emiEx.getMessage()
                        );

                        emiEx.printStackTrace();

                        try {
                            // If this update also fails, for example because the database is the
                            // problem, only the stack trace is printed and the loop moves on to
                            // the next row.
                            updateExecutionFailure(
                                    conn,
                                    trackingId,
                                    "EXECUTION_FAILED",
                                    emiEx.getMessage()
                            );
                        } catch (Exception updateEx) {
                            updateEx.printStackTrace();
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Reached when the connection, the query or iterating the ResultSet fails. Rows
            // already updated keep their new status.
            System.err.println("Fatal error in EmiExecutionScheduler: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Records an accepted execution and stamps execution_at. It leaves retry_count and last_error
     * untouched, so an error from an earlier attempt stays on the row.
     */
    private void updateExecutionSuccess(
            Connection conn,
            long trackingId,
            String executionId,
            String cfExecutionId,
            String executionStatus,
            String paymentStatus,
            String executionResponse
    ) throws SQLException {

        String sql =
                "UPDATE cashfree_emi_tracking " +
                "SET execution_id = ?, " +
                "    cf_execution_id = ?, " +
                "    execution_status = ?, " +
                "    payment_status = ?, " +
                "    execution_response = ?, " +
                "    status = 'EXECUTION_INITIATED', " +
                "    last_action = 'EXECUTE', " +
                "    execution_at = NOW() " +
                "WHERE id = ?";

        // No commit is issued here or in the other helpers, so persistence depends on the
        // connection's own commit mode.
        try (PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, executionId);
            ps.setString(2, cfExecutionId);
            ps.setString(3, executionStatus);
            ps.setString(4, paymentStatus);
            ps.setString(5, executionResponse);
            ps.setLong(6, trackingId);

            ps.executeUpdate();
        }
    }

    /**
     * Used when Cashfree answered but the answer could not be used. The raw body goes to
     * execution_response, the status comes from the caller, and last_error is set to fixed text.
     */
    private void updateExecutionResponse(
            Connection conn,
            long trackingId,
            String executionId,
            String cfExecutionId,
            String status,
            String executionResponse
    ) throws SQLException {

        String sql =
                "UPDATE cashfree_emi_tracking " +
                "SET execution_id = ?, " +
                "    cf_execution_id = ?, " +
                "    execution_response = ?, " +
                "    status = ?, " +
                "    last_action = 'EXECUTE', " +
                "    last_error = 'Cashfree execution failed' " +
                "WHERE id = ?";

        // Parameter order follows the SET clause first and the id last. Changing the SQL means
        // renumbering these calls.
        try (PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, executionId);
            ps.setString(2, cfExecutionId);
            ps.setString(3, executionResponse);
            ps.setString(4, status);
            ps.setLong(5, trackingId);

            ps.executeUpdate();
        }
    }

    /**
     * Covers failures where no usable response exists. It changes only status, last_error and
     * retry_count, and leaves any execution fields from an earlier attempt as they were.
     */
    private void updateExecutionFailure(
            Connection conn,
            long trackingId,
            String status,
            String error
    ) throws SQLException {

        String sql =
                "UPDATE cashfree_emi_tracking " +
                "SET status = ?, " +
                "    last_action = 'EXECUTE', " +
                "    last_error = ?, " +
                "    retry_count = retry_count + 1 " +
                "WHERE id = ?";

        try (PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, status);
            ps.setString(2, error);
            ps.setLong(3, trackingId);

            ps.executeUpdate();
        }
    }
}
