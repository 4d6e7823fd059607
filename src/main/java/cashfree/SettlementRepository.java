/*
 * Reads and writes rows of the cashfree_settlement table through JDBC, opening a fresh connection
 * from DataBaseConnection.JAVAConnection() on each call. The lookup maps every column onto a
 * Settlement, the insert writes the fields built from the webhook, and two updates flip the
 * bank-transfer and expense booking flags by settlement_id. Each method opens and closes its own
 * connection and statement with try-with-resources, so no connection or statement is shared
 * between calls. The writers print a failure and report it as false, while the lookup raises it as
 * IllegalStateException.
 */
package cashfree;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import main_package.DataBaseConnection;

/**
 * Holds no state, so calls can come in any order; the static methods need no instance, but
 * updateExpenseEntryDone must be called on an object.
 */
public class SettlementRepository {

    /**
     * Returns null when no row matches or when the id is null. When the query fails it throws
     * IllegalStateException, so callers can tell a failure from a missing row.
     */
    public static Settlement findBySettlementId(Long settlementId) {
        if (settlementId == null) {
            return null;
        }
        String sql = "SELECT * FROM cashfree_settlement WHERE settlement_id = ?";
        // The statement and the connection are closed when the block ends, whether it returns a
        // row, finds nothing or throws.
        try (Connection con = DataBaseConnection.JAVAConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setLong(1, settlementId);
            try (ResultSet rs = ps.executeQuery()) {
                // Only the first matching row is read; if several rows share a settlement_id, the
                // rest are ignored, and the query has no ORDER BY to fix which one comes first.
                if (rs.next()) {
                    Settlement settlement = new Settlement();
                    // getLong yields 0 for a SQL NULL, while getString, getBigDecimal and
                    // getTimestamp yield null.
                    settlement.setId(rs.getLong("id"));
                    settlement.setSettlementId(rs.getLong("settlement_id"));
                    settlement.setSettlementType(rs.getString("settlement_type"));
                    settlement.setStatus(rs.getString("status"));
                    // A NULL amount comes back as null rather than zero, so an absent amount and a
                    // zero amount stay distinct.
                    settlement.setPaymentAmount(rs.getBigDecimal("payment_amount"));
                    settlement.setAmountSettled(rs.getBigDecimal("amount_settled"));
                    settlement.setSettlementAmount(rs.getBigDecimal("settlement_amount"));
                    settlement.setAdjustment(rs.getBigDecimal("adjustment"));
                    settlement.setServiceCharge(rs.getBigDecimal("service_charge"));
                    settlement.setServiceTax(rs.getBigDecimal("service_tax"));
                    settlement.setSettlementCharge(rs.getBigDecimal("settlement_charge"));
                    settlement.setSettlementTax(rs.getBigDecimal("settlement_tax"));
                    settlement.setPaymentFrom(rs.getTimestamp("payment_from"));
                    settlement.setPaymentTill(rs.getTimestamp("payment_till"));
                    settlement.setSettlementInitiatedOn(rs.getTimestamp("settlement_initiated_on"));
                    settlement.setSettledOn(rs.getTimestamp("settled_on"));
                    settlement.setUtr(rs.getString("utr"));
                    settlement.setReason(rs.getString("reason"));
                    settlement.setRemarks(rs.getString("remarks"));
                    settlement.setForexConversionHandlingCharge(rs.getBigDecimal("forex_conversion_handling_charge"));
                    settlement.setForexConversionHandlingTax(rs.getBigDecimal("forex_conversion_handling_tax"));
                    settlement.setForexConversionRate(rs.getBigDecimal("forex_conversion_rate"));
                    settlement.setChargesCurrency(rs.getString("charges_currency"));
                    settlement.setEventType(rs.getString("event_type"));
                    settlement.setEventTime(rs.getTimestamp("event_time"));
                    // getBoolean yields false for a SQL NULL, so a row without a flag value reads
                    // as not yet booked.
                    settlement.setBankTransferEntryDone(rs.getBoolean("bank_transfer_entry_done"));
                    settlement.setExpenseEntryDone(rs.getBoolean("expense_entry_done"));
                    settlement.setRawResponse(rs.getString("raw_response"));
                    settlement.setCreatedAt(rs.getTimestamp("created_at"));
                    settlement.setUpdatedAt(rs.getTimestamp("updated_at"));
                    return settlement;
                }
            }
        } catch (Exception Ex) {
            // Reading a column by a name the table lacks also throws here, so a schema change
            // shows up as a failed lookup rather than as a missing row.
            Ex.printStackTrace();
            throw new IllegalStateException("Settlement lookup failed", Ex);
        }
        // Reached only when the query ran and matched no row.
        return null;
    }

    public static boolean insertSettlement(Settlement settlement) {
        // The 27 columns and the 27 placeholders must stay in the same order as the setter indexes
        // below; id, created_at and updated_at are not written by this statement.
        String sql = "INSERT INTO cashfree_settlement (" +
                     "settlement_id, settlement_type, status, payment_amount, amount_settled, " +
                     "settlement_amount, adjustment, service_charge, service_tax, " +
                     "settlement_charge, settlement_tax, payment_from, payment_till, " +
                     "settlement_initiated_on, settled_on, utr, reason, remarks, " +
                     "forex_conversion_handling_charge, forex_conversion_handling_tax, " +
                     "forex_conversion_rate, charges_currency, event_type, event_time, " +
                     "bank_transfer_entry_done, expense_entry_done, raw_response" +
                     ") VALUES (" +
                     "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?" +
                     ")";
        try (Connection con = DataBaseConnection.JAVAConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
            // getSettlementId is unboxed for setLong, so a settlement without an id throws
            // NullPointerException, and the catch turns it into false before anything is written.
            ps.setLong(1, settlement.getSettlementId());
            ps.setString(2, settlement.getSettlementType());
            ps.setString(3, settlement.getStatus());
            // Under JDBC, passing null to setBigDecimal, setString or setTimestamp writes SQL
            // NULL, so fields missing from the webhook are stored as NULL.
            ps.setBigDecimal(4, settlement.getPaymentAmount());
            ps.setBigDecimal(5, settlement.getAmountSettled());
            ps.setBigDecimal(6, settlement.getSettlementAmount());
            ps.setBigDecimal(7, settlement.getAdjustment());
            ps.setBigDecimal(8, settlement.getServiceCharge());
            ps.setBigDecimal(9, settlement.getServiceTax());
            ps.setBigDecimal(10, settlement.getSettlementCharge());
            ps.setBigDecimal(11, settlement.getSettlementTax());
            ps.setTimestamp(12, settlement.getPaymentFrom());
            ps.setTimestamp(13, settlement.getPaymentTill());
            ps.setTimestamp(14, settlement.getSettlementInitiatedOn());
            ps.setTimestamp(15, settlement.getSettledOn());
            ps.setString(16, settlement.getUtr());
            ps.setString(17, settlement.getReason());
            ps.setString(18, settlement.getRemarks());
            ps.setBigDecimal(19, settlement.getForexConversionHandlingCharge());
            ps.setBigDecimal(20, settlement.getForexConversionHandlingTax());
            ps.setBigDecimal(21, settlement.getForexConversionRate());
            ps.setString(22, settlement.getChargesCurrency());
            ps.setString(23, settlement.getEventType());
            ps.setTimestamp(24, settlement.getEventTime());
            ps.setBoolean(25, settlement.isBankTransferEntryDone());
            ps.setBoolean(26, settlement.isExpenseEntryDone());
            ps.setString(27, settlement.getRawResponse());
            // True when the driver reports at least one inserted row; any exception from the
            // insert is printed and ends in false below, so callers get the same false for every
            // kind of failure.
            return ps.executeUpdate() > 0;
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        return false;
    }

    /**
     * Sets the flag on every row with this settlement_id and returns true if at least one row
     * matched, so false means either no match or a failed update. A null settlementId throws
     * NullPointerException when unboxed at setLong, which also ends in false.
     */
    public static boolean updateBankTransferEntryDone(Long settlementId, boolean done) {
        String sql = "UPDATE cashfree_settlement SET bank_transfer_entry_done = ? WHERE settlement_id = ?";
        try (Connection con = DataBaseConnection.JAVAConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setBoolean(1, done);
            ps.setLong(2, settlementId);
            return ps.executeUpdate() > 0;
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        return false;
    }

    /**
     * Same contract as updateBankTransferEntryDone, applied to expense_entry_done.
     */
    public boolean updateExpenseEntryDone(Long settlementId, boolean done) {
        String sql = "UPDATE cashfree_settlement SET expense_entry_done = ? WHERE settlement_id = ?";
        try (Connection con = DataBaseConnection.JAVAConnection(); PreparedStatement ps = con.prepareStatement(sql)) {
            ps.setBoolean(1, done);
            ps.setLong(2, settlementId);
            return ps.executeUpdate() > 0;
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        return false;
    }
}
