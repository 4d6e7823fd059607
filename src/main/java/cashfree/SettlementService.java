/*
 * Turns a Cashfree settlement webhook payload into a stored settlement and posts the matching
 * bank-to-bank transfer at most once per successful flag claim. processSettlement lets through
 * only SETTLEMENT_SUCCESS events and passes the raw text to handleSettlementSuccess. That method
 * builds a Settlement with getSettlement, inserts it when its settlement_id is new, then guards
 * the posting with the bank_transfer_entry_done flag. createBankToBankTransferEntry reads the
 * active bank setting and records the credit through CashfreeSettingRepository, and each public
 * method catches, prints and returns false on its own failures.
 */
package cashfree;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.time.OffsetDateTime;
import java.util.Date;

import org.primefaces.json.JSONObject;

public class SettlementService {

    public static boolean processSettlement(String response) {
        try {
            // Malformed JSON throws here and yields false; the same string is parsed again inside
            // handleSettlementSuccess.
            JSONObject webHookAPIResponse = new JSONObject(response);
            // A missing type becomes the empty string, so such a payload is rejected like any
            // other event type.
            String eventType = webHookAPIResponse.optString("type", "");

            if (!"SETTLEMENT_SUCCESS".equals(eventType)) {
                return false;
            }

            return handleSettlementSuccess(response);
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        return false;
    }

    public static boolean handleSettlementSuccess(String response) {
        try {
            Settlement settlement = getSettlement(response);
            if (settlement == null) return false;

            // Looking up first lets a repeat delivery of a stored settlement skip the insert; a
            // null id finds nothing and then fails inside insertSettlement, and a lookup failure
            // throws IllegalStateException, which the catch turns into false.
            Settlement existingSettlement = SettlementRepository.findBySettlementId(settlement.getSettlementId());

            if (existingSettlement == null) {
                boolean isInserted = SettlementRepository.insertSettlement(settlement);
                if (!isInserted) return false;
                // From here on the parsed object is used in place of a re-read row, so its flag is
                // whatever the new Settlement held rather than a stored value.
                existingSettlement = settlement;
            }

            if (!existingSettlement.isBankTransferEntryDone()) {
                // The flag is saved before the entry is posted, so a later delivery of the same
                // settlement cannot post it again. A failed post clears the flag again.
                if (!SettlementRepository.updateBankTransferEntryDone(existingSettlement.getSettlementId(), true)) return false;
                boolean result = createBankToBankTransferEntry(existingSettlement);
                // A failed post still ends in true below; the only trace is the flag reset to
                // false, which lets a later delivery of the same settlement try again.
                if (!result) {
                    SettlementRepository.updateBankTransferEntryDone(existingSettlement.getSettlementId(), false);
                }
            }

            return true;
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        return false;
    }

    public static boolean createBankToBankTransferEntry(Settlement settlement) {
        try {
            CashfreeSetting cashfreeSetting = CashfreeSettingRepository.findActiveCashfreeBankSetting();
            // With no active setting, or with either bank id unset, nothing is posted and the
            // caller clears the flag again.
            if (cashfreeSetting == null) return false;

            Long cashfreeBankId   = cashfreeSetting.getCashfreeBankId();       
            Long cashfreeLinkedAccountBankId = cashfreeSetting.getCashfreeLinkedAccountBankId();
            if (cashfreeBankId == null || cashfreeLinkedAccountBankId == null) return false;

            // A null amount_settled makes doubleValue throw, which the catch below turns into
            // false.
            return CashfreeSettingRepository.addCreditBackend(
                2,String.valueOf(cashfreeBankId),settlement.getAmountSettled().doubleValue(),new Date(),settlement.getRemarks(), "Bank Transfer",
                settlement.getUtr(),new Date(),String.valueOf(cashfreeLinkedAccountBankId));
        } catch (Exception Ex) {
            Ex.printStackTrace();
        }
        return false;
    }

    /**
     * Returns null when data or data.settlement is absent. The settlement fields come from
     * data.settlement, while type and event_time come from the top level of the payload. A
     * non-numeric amount throws NumberFormatException out of this method, and
     * handleSettlementSuccess catches it.
     */
    private static Settlement getSettlement(String response) {
        JSONObject webHookAPIResponse = new JSONObject(response);
        JSONObject data = webHookAPIResponse.optJSONObject("data");
        if (data == null) return null;

        JSONObject settlementJson = data.optJSONObject("settlement");
        if (settlementJson == null) return null;

        Settlement settlement = new Settlement();
        settlement.setAdjustment(getBigDecimal(settlementJson, "adjustment"));
        settlement.setAmountSettled(getBigDecimal(settlementJson, "amount_settled"));
        settlement.setPaymentAmount(getBigDecimal(settlementJson, "payment_amount"));
        settlement.setPaymentFrom(getTimestamp(settlementJson, "payment_from"));
        settlement.setPaymentTill(getTimestamp(settlementJson, "payment_till"));
        settlement.setReason(settlementJson.optString("reason", null));
        settlement.setServiceCharge(getBigDecimal(settlementJson, "service_charge"));
        settlement.setServiceTax(getBigDecimal(settlementJson, "service_tax"));
        settlement.setSettledOn(getTimestamp(settlementJson, "settled_on"));
        settlement.setSettlementType(settlementJson.optString("settlement_type", null));
        settlement.setSettlementAmount(getBigDecimal(settlementJson, "settlement_amount"));
        // The has check keeps a missing id as null; a value that is present but cannot be read as
        // a number gives optLong's default of 0.
        settlement.setSettlementId(settlementJson.has("settlement_id") ? settlementJson.optLong("settlement_id") : null);
        settlement.setSettlementInitiatedOn(getTimestamp(settlementJson, "settlement_initiated_on"));
        settlement.setStatus(settlementJson.optString("status", null));
        settlement.setUtr(settlementJson.has("utr") ? settlementJson.optString("utr", null) : null);
        settlement.setSettlementCharge(getBigDecimal(settlementJson, "settlement_charge"));
        settlement.setSettlementTax(getBigDecimal(settlementJson, "settlement_tax"));
        settlement.setRemarks(settlementJson.optString("remarks", null));
        settlement.setForexConversionHandlingCharge(getBigDecimal(settlementJson, "forex_conversion_handling_charge"));
        settlement.setForexConversionHandlingTax(getBigDecimal(settlementJson, "forex_conversion_handling_tax"));
        settlement.setForexConversionRate(getBigDecimal(settlementJson, "forex_conversion_rate"));
        settlement.setChargesCurrency(settlementJson.optString("charges_currency", null));
        settlement.setEventType(webHookAPIResponse.optString("type", null));
        settlement.setEventTime(getTimestamp(webHookAPIResponse, "event_time"));
        // The whole payload is kept, not just the settlement object.
        settlement.setRawResponse(response);

        return settlement;
    }

    /**
     * A missing key and a JSON null both give null; any other value is parsed from its text, so
     * 1250.5 becomes BigDecimal 1250.5, the string "12.00" keeps its scale of 2, and "n/a" throws
     * NumberFormatException.
     */
    private static BigDecimal getBigDecimal(JSONObject json, String key) {
        if (json.isNull(key)) return null;
        Object value = json.opt(key);
        return value == null ? null : new BigDecimal(value.toString());
    }

    private static Timestamp getTimestamp(JSONObject json, String key) {
        if (json.isNull(key)) return null;

        String value = json.optString(key, null);
        if (value == null || value.trim().isEmpty()) return null;

        try {

            // Two shapes are accepted. Text of exactly 19 characters with a space at index 10, as
            // in yyyy-MM-dd HH:mm:ss, is read by Timestamp.valueOf in the JVM's default time zone.
            // Anything else must be an ISO date-time with an offset, so a T-separated value
            // without one fails to parse.
            if (value.length() == 19 && value.charAt(10) == ' ') {
                return Timestamp.valueOf(value);
            }

            // Handles offset datetime like 2026-05-16T08:54:01+05:30
            return Timestamp.from(OffsetDateTime.parse(value).toInstant());

        } catch (Exception Ex) {
            // Unparseable text becomes null instead of an error, so a bad date is stored as NULL
            // without failing the settlement.
            return null;
        }
    }
}
