/*
 * Maps a free-form payment group to a mandate type by substring match, ignoring case and
 * surrounding spaces; null, blank and unmatched input give UNKNOWN.
 */
package cashfree;

public class MandateTypeResolver {

    public enum MandateType {
        ENACH,
        UPI_AUTOPAY,
        UNKNOWN
    }

    public static MandateType resolve(String paymentGroup) {
        if (paymentGroup == null || paymentGroup.trim().isEmpty())
            return MandateType.UNKNOWN;

        String group = paymentGroup.trim().toLowerCase();

        // UPI is tested first, so a group mentioning both upi and nach resolves to UPI_AUTOPAY.
        if (group.contains("upi"))
            return MandateType.UPI_AUTOPAY;

        if (group.contains("enach") || group.contains("nach") || group.contains("bank"))
            return MandateType.ENACH;

        return MandateType.UNKNOWN;
    }
}
