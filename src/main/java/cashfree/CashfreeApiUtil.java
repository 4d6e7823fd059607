/*
 * Holds Cashfree API credentials in static fields and applies them as request headers. configure
 * must run before setHeaders, or the credential headers are sent with null values. Each setHeaders
 * call also adds a fresh request id and idempotency key. The subscription URL getters read the
 * base host from a stored service setting, fall back to the constants, and append the
 * subscriptions path.
 */
package cashfree;

import java.net.HttpURLConnection;
import java.util.UUID;

public class CashfreeApiUtil {

    public static final String SANDBOX_URL = "https://sandbox.cashfree.com";
    public static final String PRODUCTION_URL = "https://api.cashfree.com";
    public static final String SUBSCRIPTION_API = "/pg/subscriptions";

    /**
     * These fields are shared by the whole JVM, so a later configure call replaces the values for
     * every caller.
     */
    private static String apiVersion;
    private static String clientId;
    private static String clientSecret;

    /**
     * Initialize Cashfree API credentials
     */
    public static void configure(String apiVersion, String clientId, String clientSecret) {
        CashfreeApiUtil.apiVersion = apiVersion;
        CashfreeApiUtil.clientId = clientId;
        CashfreeApiUtil.clientSecret = clientSecret;
    }

    /**
     * Set Cashfree headers on HttpURLConnection
     *
     * @param connection HttpURLConnection to configure
     */
    public static void setHeaders(HttpURLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("x-api-version", apiVersion);
        connection.setRequestProperty("x-client-id", clientId);
        connection.setRequestProperty("x-client-secret", clientSecret);
        // Both ids are new random UUIDs on every call, so a retry that calls setHeaders again is
        // sent with a different idempotency key.
        connection.setRequestProperty("x-request-id", generateRequestId());
        connection.setRequestProperty("x-idempotency-key", generateIdempotencyKey());
    }

    /**
     * Generates a unique request ID in the format REQ-<UUID>
     *
     * @return Unique request ID string
     */
    public static String generateRequestId() {
        // The result is "REQ-" followed by the 36-character UUID text.
        return "REQ-" + UUID.randomUUID().toString();
    }

    /**
     * Generates a UUID as idempotency key
     *
     * @return UUID string
     */
    public static String generateIdempotencyKey() {
        return UUID.randomUUID().toString();
    }

    /**
     * Gets the full Cashfree API URL for subscriptions in Sandbox
     *
     * @return Sandbox API endpoint URL
     */
    public static String getSandboxSubscriptionUrl() {
        // The path is appended directly, so a stored base URL ending in "/" would produce a double
        // slash.
        return main_package.DataBaseMethods.serviceSetting("cashfree_sandbox_url", SANDBOX_URL) + SUBSCRIPTION_API;
    }

    /**
     * Gets the full Cashfree API URL for subscriptions in Production
     *
     * @return Production API endpoint URL
     */
    public static String getProductionSubscriptionUrl() {
        return main_package.DataBaseMethods.serviceSetting("cashfree_url", PRODUCTION_URL) + SUBSCRIPTION_API;
    }

    public static String getApiVersion() {
        return apiVersion;
    }

    public static String getClientId() {
        return clientId;
    }

    public static String getClientSecret() {
        return clientSecret;
    }

}
