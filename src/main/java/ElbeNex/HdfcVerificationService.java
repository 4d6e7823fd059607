/*
 * Sends one verification POST for a mandate's message id to a URL taken from a service setting. It
 * pulls a few fields out of the JSON reply by plain string search and writes the outcome to the
 * hdfc_emandates rows with that msg_id. Any failure is printed and swallowed; if the request or
 * the read fails, the database is not touched.
 */
package ElbeNex;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Connection;
import java.sql.PreparedStatement;

import main_package.DataBaseConnection;

public class HdfcVerificationService {

    public static void verifyMandate(EmandateRequest mandate) {
        try {
            String apiUrl = main_package.DataBaseMethods.serviceSetting("hdfc_verify_url", "");

            URL url = new URL(apiUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);

            // 1. Prepare JSON Payload using data saved in the EmandateRequest object
            String jsonRequest = "{ \"mandatemsgIDList\": [ { "
                    + "\"Utilitycode\": \"" + mandate.getUtilCode() + "\","
                    + "\"Shortcode\": \"UAT\","
                    + "\"Msgid\": \"" + mandate.getMsgId() + "\","
                    + "\"TransDate\": \"" + mandate.getCustomerStartDate() + "\","
                    + "\"TransTime\": \"11:25\""
                    + "} ] }";

            // 2. Send Request
            OutputStream os = conn.getOutputStream();
            os.write(jsonRequest.getBytes("UTF-8"));
            os.flush();
            os.close();

            // 3. Read Response
            BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
            StringBuilder response = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                response.append(line);
            }
            br.close();

            String responseStr = response.toString();
            System.out.println("Verification Response: " + responseStr);

            // 4. Parse Response and Update Database
            String accepted = extractValue(responseStr, "Accptd");       // true or false
            String umrn = extractValue(responseStr, "UMRN");
            String reasonCode = extractValue(responseStr, "ReasonCode");
            String reasonDesc = extractValue(responseStr, "ReasonDesc");

            // Save the final status
            updateMandateStatus(
                    mandate.getMsgId(),
                    "true".equalsIgnoreCase(accepted) ? "SUCCESS" : "FAILED",
                    umrn,
                    reasonCode,
                    reasonDesc,
                    responseStr
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Helper method to extract values from JSON response
    private static String extractValue(String json, String key) {
        try {
            String search = "\"" + key + "\":";
            int start = json.indexOf(search);
            if (start == -1) {
                return null;
            }

            start += search.length();
            while (start < json.length()
                    && (json.charAt(start) == ' ' || json.charAt(start) == '\"')) {
                start++;
            }

            int end = start;
            while (end < json.length()
                    && json.charAt(end) != '\"'
                    && json.charAt(end) != ','
                    && json.charAt(end) != '}') {
                end++;
            }

            return json.substring(start, end).replace("\"", "").trim();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Updates every row whose msg_id matches; when none match, nothing changes and no error is
     * raised.
     */
    public static void updateMandateStatus(
            String msgId,
            String status,
            String umrn,
            String errorCode,
            String errorMsg,
            String rawResponse) {

        String sql
                = "UPDATE hdfc_emandates "
                + "SET status=?, umrn=?, error_code=?, error_message=?, raw_response=? "
                + "WHERE msg_id=?";

        try (Connection conn = DataBaseConnection.JAVAConnection(); PreparedStatement ps = conn.prepareStatement(sql)) {
            ps.setString(1, status);
            ps.setString(2, umrn);
            ps.setString(3, errorCode);
            ps.setString(4, errorMsg);
            ps.setString(5, rawResponse);
            ps.setString(6, msgId);
            ps.executeUpdate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
