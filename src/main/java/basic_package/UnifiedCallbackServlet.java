/*
 * HTTP endpoint for payment callbacks posted as JSON. doGet always answers 405. doPost reads the
 * whole body and parses it as one object, or as an array of objects when it starts with "[",
 * passing each object to processCallback. processCallback routes on the uppercased callbackType:
 * MANDATE goes to mandate handling and DEBIT to presentation handling in CallbackHandlerService.
 * It records any refusal on the shared response, and the caller writes its success text only while
 * the status is still below 400.
 */
package basic_package;

import java.io.BufferedReader;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.primefaces.json.JSONArray;
import org.primefaces.json.JSONObject;

public class UnifiedCallbackServlet extends HttpServlet {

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
        // Lines are joined without separators; JSON does not depend on line breaks, so the joined
        // body still parses.
        try (BufferedReader reader = request.getReader()) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            response.getWriter().write("Failed to read request body");
            return;
        }

        // Trimming ensures that leading whitespace does not hide the "[" of an array body.
        String requestBody = sb.toString().trim();
        try {
            if (requestBody.startsWith("[")) {
                JSONArray callbackArray = new JSONArray(requestBody);
                // Every element is processed even after an earlier one fails, so several error
                // texts can pile up in one body and the final status is the last error set. A
                // non-object element throws here after earlier elements were already handled.
                for (int i = 0; i < callbackArray.length(); i++) {
                    JSONObject callbackData = callbackArray.getJSONObject(i);
                    processCallback(callbackData, response);
                }
                if (response.getStatus() < 400) { // a callback that was refused keeps its error
                response.setStatus(HttpServletResponse.SC_OK);
                response.getWriter().write("Processed array successfully");
                }
            } else {
                JSONObject callbackData = new JSONObject(requestBody);
                processCallback(callbackData, response);
                if (response.getStatus() < 400) { // a callback that was refused keeps its error
                response.setStatus(HttpServletResponse.SC_OK);
                response.getWriter().write("Processed successfully");
                }
            }
        } catch (Exception e) {
            // Parse errors and anything thrown by the handlers land here, and "Malformed JSON" is
            // appended after any text already written.
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            response.getWriter().write("Malformed JSON");
        }
    }
    
    private void processCallback(JSONObject callbackData, HttpServletResponse response) throws IOException {
    // A missing key yields "" and a 400; uppercasing lets "mandate" or "debit" match the cases
    // below.
    String callbackType = callbackData.optString("callbackType", "").toUpperCase();
    if (callbackType.isEmpty()) {
        response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
        response.getWriter().write("callbackType is missing");
        return;
    }

    // A new service is created for each callback, so no state carries between array elements.
    CallbackHandlerService cbhs = new CallbackHandlerService();
    boolean success;
    switch (callbackType) {
        case "MANDATE":
            success = cbhs.handleMandateCallback(callbackData, response);
            break;
        case "DEBIT":
            success = cbhs.handlePresentationCallback(callbackData, response);
            break;
        default:
            response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
            response.getWriter().write("Unsupported callback type: " + callbackType);
            return;
    }

    // A handler that returns false always ends as 500, replacing any status the handler set
    // itself.
    if (!success) {
        response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        response.getWriter().write("Processing failed for " + callbackType);
    }
}
   
}
