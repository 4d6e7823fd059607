/*
 * Receives settlement webhooks from the payment gateway over POST and answers GET with 405. A POST
 * body is read in full and rejected with 400 if blank. Its signature is then checked, with 401 on
 * failure. Only after that is it parsed to log the event type and handed as text to the settlement
 * service, whose boolean result becomes 200 or 500.
 */
package cashfree;

import java.io.BufferedReader;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.primefaces.json.JSONObject;

public class SettlementEventHandler extends HttpServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected void doGet(HttpServletRequest request,
                         HttpServletResponse response)
            throws ServletException, IOException {

        response.setContentType("text/plain");
        response.setStatus(HttpServletResponse.SC_METHOD_NOT_ALLOWED);

        response.getWriter().write(
                "GET method is not supported on this endpoint."
        );

        System.out.println("[SettlementEventHandler] GET method called - Not supported.");
    }

    @Override
    protected void doPost(HttpServletRequest request,
                          HttpServletResponse response)
            throws ServletException, IOException {

        StringBuilder sb = new StringBuilder();
        // Reads in 4096-char chunks, and only the n chars filled by each read are appended, so a
        // short final read adds no stale characters.
        char[] buf = new char[4096];
        int n;

        // The body as it came, since the gateway's signature covers its exact bytes
        try (BufferedReader reader = request.getReader()) {
            while ((n = reader.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            response.getWriter().write("Failed to read request body");
            return;
        }

        // The trimmed copy is used only for the empty check, parsing and processing; the signature
        // check below takes the untrimmed builder text.
        String requestBody = sb.toString().trim();

        if (requestBody.isEmpty()) {
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            response.getWriter().write("Empty request body");
            return;
        }

        // Runs before any parsing, so a request with a bad signature never reaches the settlement
        // service.
        if (!CashfreeSubscriptionPaymentService.isWebhookSigned(request, sb.toString())) {
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            response.getWriter().write("Invalid webhook signature");
            return;
        }

        try {

            JSONObject json = new JSONObject(requestBody);

            // The event type is only logged; a body without "type" logs UNKNOWN and is still
            // processed.
            String eventType = json.optString("type", "UNKNOWN");
            System.out.println("[SettlementEventHandler] Cashfree Event Type: " + eventType);

            boolean processed = SettlementService.processSettlement(requestBody);

            response.setContentType("text/plain");

            if (processed) {
                response.setStatus(HttpServletResponse.SC_OK);
                response.getWriter().write("Settlement event processed successfully");
            } else {
                response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                response.getWriter().write("Settlement event processing failed");
            }

        } catch (Exception e) {
            // Any exception here, whether from parsing or from processSettlement, answers 400 with
            // "Invalid JSON".
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            response.getWriter().write("Invalid JSON");
        }
    }
}
