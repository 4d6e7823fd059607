/*
 * Derives from the current JSF request the application's base address as scheme, host, port and
 * first path segment, plus that first segment on its own. The base address is computed once in the
 * constructor and kept in clientName, while getApplicationName reads the request again on each
 * call.
 */
package apiPackage;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.RequestScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

@ManagedBean
@RequestScoped
public class UrlInfoBean {
    /**
     * Stays null when the request URI has no first path segment.
     */
    private String clientName;

    public UrlInfoBean() {
        extractClientName();
    }

    // Builds "<scheme>://<host>:<port>/<context>/" from the current request
    private void extractClientName() {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest) facesContext
                .getExternalContext().getRequest();

        StringBuffer requestURL = request.getRequestURL();
        String requestURI = request.getRequestURI();
        // indexOf finds where the URI begins inside the full URL, so the substring keeps only
        // scheme, host and port.
        String baseUrl = requestURL.substring(0, requestURL.indexOf(requestURI));

        // The leading slash makes segments[0] empty, so segments[1] is the first path element:
        // /app/page.xhtml splits into "", "app", "page.xhtml" and clientName ends in /app/, while
        // a bare / splits into an empty array and leaves clientName null.
        String[] segments = requestURI.split("/");
        if (segments.length > 1 && !segments[1].isEmpty()) {
            clientName = baseUrl + "/" + segments[1] + "/";
        }
    }

    // Extract application name from request URI
    private String extractApplicationName() {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest) facesContext
                .getExternalContext().getRequest();

        String requestURI = request.getRequestURI();
        String[] segments = requestURI.split("/");
        if (segments.length > 1 && !segments[1].isEmpty()) {
            return segments[1];
        }
        return null;
    }

    public String getClientName() {
        return clientName;
    }

    public String getApplicationName() {
        return extractApplicationName();
    }
}
