/*
 * Servlet endpoint for Cashfree payment webhooks: a POST body is read raw, rejected if blank or if
 * CashfreeSubscriptionPaymentService.isWebhookSigned fails, then parsed as JSON to log its type
 * and passed with the x-webhook-signature header to SubscriptionSaver. GET gets 405. Read and
 * parse failures give 400, signature failure 401, and a parsed body 200 whether or not saving
 * succeeded.
 */
package velnelio;

import java.io.BufferedReader;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.primefaces.json.JSONObject;

public class PaymentEventHandler extends HttpServlet {
    private static final long serialVersionUID = 1L;

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        // Return 405 Method Not Allowed for GET requests
        response.setContentType("text/plain");
        response.setStatus(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
        response.getWriter().write("GET method is not supported on this endpoint.");
        System.out.println("[PaymentEventHandler] GET method called - Not supported.");
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        StringBuilder sb = new StringBuilder();
        // Each read appends only the n chars just filled, so a short final read never copies stale
        // buffer contents.
        char[] buf = new char[4096];
        int n;

        // Read POST body as it came, since the gateway's signature covers its exact bytes
        try (BufferedReader br = request.getReader()) {
            while ((n = br.read(buf)) != -1) {
                sb.append(buf, 0, n);
            }
        } catch (Exception e) {
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            response.getWriter().write("Failed to read request body");
            return;
        }

        // This trimmed copy is used for the empty check, parsing and saving. The signature check
        // gets the untrimmed text, so surrounding whitespace stays part of what is checked.
        String requestBody = sb.toString().trim();
        if (requestBody.isEmpty()) {
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            response.getWriter().write("Empty request body");
            return;
        }

        // Rejecting here keeps unchecked bodies from being parsed or saved.
        if (!cashfree.CashfreeSubscriptionPaymentService.isWebhookSigned(request, sb.toString())) {
            response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
            response.getWriter().write("Invalid webhook signature");
            return;
        }

        try {
            // Any exception in this block, including one thrown by the saver, ends in the 400
            // "Invalid JSON" reply.
            JSONObject json = new JSONObject(requestBody);

            // Log the event type
            String eventType = json.optString("type", "UNKNOWN");
            System.out.println("[PaymentEventHandler] Cashfree Event Type: " + eventType);

            // Save to DB
            boolean isSaved = SubscriptionSaver.paymentWebhookSaver(requestBody, request.getHeader("x-webhook-signature"));

            // Only this path sets a content type; earlier error replies keep the container
            // default.
            response.setContentType("text/plain");
            // Only the body text differs between the two outcomes.
            if (isSaved) {
                response.setStatus(HttpServletResponse.SC_OK);
                response.getWriter().write("Payment event processed successfully");
            } else {
                // Still acknowledge with 200
                response.setStatus(HttpServletResponse.SC_OK);
                response.getWriter().write("Payment event received");
            }

        } catch (Exception e) {
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            response.getWriter().write("Invalid JSON");
        }
    }
}
