/*
 * Receives subscription webhook events over HTTP POST and refuses GET with 405. doPost reads the
 * whole body, then verifies the signature against the untrimmed text. Only then does it parse the
 * JSON and route on its "type" field. Both handled event types pass the trimmed body to
 * SubscriptionSaver.updateSubscription.
 */
package velnelio;

import java.io.BufferedReader;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.primefaces.json.JSONObject;

public class SubscriptionEventHandler extends HttpServlet {
	private static final long serialVersionUID = 1L;
	
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		response.setContentType("text/plain");
        response.setStatus(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
        response.getWriter().write("GET method is not supported on this endpoint.");
        System.out.println("[UnifiedCallbackServlet] GET method called - Not supported.");
	}
	
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
	    StringBuilder sb = new StringBuilder();
	    try (BufferedReader reader = request.getReader()) {
	        char[] buf = new char[4096]; // the body as it came, since the gateway's signature covers its exact bytes
	        int n;
	        while ((n = reader.read(buf)) != -1) {
	            sb.append(buf, 0, n);
	        }
	    } catch (Exception e) {
	        // A body that cannot be read ends the request with 400, before any signature check or
	        // parsing.
	        response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
	        response.getWriter().write("Failed to read request body");
	        return;
	    }

	    // The trimmed copy is used only for parsing and saving; the signature check below gets the
	    // untrimmed text.
	    String requestBody = sb.toString().trim();
	    // The check runs before parsing, so an unsigned body gets 401 and never reaches JSON
	    // handling or SubscriptionSaver.
	    if (!cashfree.CashfreeSubscriptionPaymentService.isWebhookSigned(request, sb.toString())) {
	        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
	        response.getWriter().write("Invalid webhook signature");
	        return;
	    }
	    try {
	        JSONObject json = new JSONObject(requestBody);
	        // A body with no "type" field yields "UNKNOWN", which reaches the default branch and
	        // still gets 200.
	        String eventType = json.optString("type", "UNKNOWN");
	        System.out.println("Event Type: " + eventType);
	        switch (eventType) {
	            case "SUBSCRIPTION_AUTH_STATUS":
	                System.out.println("CASE: SUBSCRIPTION_AUTH_STATUS");
	                SubscriptionSaver.updateSubscription(requestBody);
	                break;

	            case "SUBSCRIPTION_STATUS_CHANGED":
	                System.out.println("CASE: SUBSCRIPTION_STATUS_CHANGED");
	                SubscriptionSaver.updateSubscription(requestBody);
	                break;
	                
	           default:
	            	 System.out.println("Unhandled Event Type: " + eventType);
	        }

	        // Reached for every parsed event, including unhandled types.
	        response.setStatus(HttpServletResponse.SC_OK);
	        response.getWriter().write("Subscribtion Event Received successfully");

	    } catch (Exception e) {
	        e.printStackTrace();
	        // Any exception, whether from JSON parsing or from updateSubscription, is reported as
	        // 400 "Invalid JSON".
	        response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
	        response.getWriter().write("Invalid JSON");
	    }}


}
