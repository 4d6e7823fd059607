/*
 * Builds a JSON list of one shareholder's loans, chosen by the request parameter shareholderNo,
 * while JSF creates this view-scoped bean. The constructor does all the work: it checks the
 * parameter, opens a connection, asks DataBaseMethods for the loans and stores the serialized
 * result in json. renderJson later writes that stored text as the whole response. Each path
 * through the constructor stores an object whose boolean success field tells the client whether
 * loans were returned.
 */
package jsonPackage;

import java.io.IOException;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import lombok.SneakyThrows;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

import org.primefaces.json.JSONArray;
import org.primefaces.json.JSONObject;

@ManagedBean(name = "loansByShareholderNo")
@ViewScoped
public class LoansByShareholderNoJsonBean {
    /**
     * Serialized response built once by the constructor and written by renderJson; setJson
     * replaces it.
     */
    private String json;

    /**
     * Lets checked exceptions leave the constructor without a throws clause; this only matters for
     * code outside the try below.
     */
    @SneakyThrows
    public LoansByShareholderNoJsonBean() {
        JSONObject mainobj = new JSONObject();
        try {
            // Needs a live FacesContext, so the bean must be created during a JSF request.
            Map<String, String> param = FacesContext.getCurrentInstance()
                    .getExternalContext().getRequestParameterMap();

            String shareholderNo = param.get("shareholderNo");
            // Blank input returns early with success false and no database access: "  " is
            // rejected, while " 12 " passes and is trimmed to "12".
            if (shareholderNo == null || shareholderNo.trim().isEmpty()) {
                mainobj.put("success", false);
                mainobj.put("message", "shareholderNo is required");
                this.json = mainobj.toString();
                return;
            }

            shareholderNo = shareholderNo.trim();

            DataBaseMethods db = new DataBaseMethods();

            // try-with-resources closes the connection whether the fetch succeeds or throws. A
            // null connection is turned into an exception, so the catch block reports the generic
            // failure.
            try (Connection conn = DataBaseConnection.JAVAConnection()) {
                if (conn == null) {
                    throw new Exception("Database connection failed");
                }

                ArrayList<LoanInfo> loanList = db.fetchallLoanNobyshareholderNo(conn, shareholderNo);

                // A null result counts as no loans, giving success true, totalLoans 0 and an empty
                // loans array.
                if (loanList == null) {
                    loanList = new ArrayList<>();
                }

                System.out.println("LoanList = " + loanList);

                JSONArray loansArray = new JSONArray();

                for (LoanInfo loan : loanList) {
                    JSONObject loanObj = new JSONObject();
                    // Null fields become empty strings, so every entry carries all three keys.
                    loanObj.put("loanNo", loan.getLoanNo() == null ? "" : loan.getLoanNo());
                    loanObj.put("status", loan.getStatus() == null ? "" : loan.getStatus());
                    loanObj.put("paidStatus", loan.getPaidStatus() == null ? "" : loan.getPaidStatus());
                    loansArray.put(loanObj);
                }

                mainobj.put("success", true);
                mainobj.put("shareholderNo", shareholderNo);
                // Taken from the built array, so it always equals the number of entries in loans.
                mainobj.put("totalLoans", loansArray.length());
                mainobj.put("loans", loansArray);

                this.json = mainobj.toString();
            }

        } catch (Exception e) {
            // Any failure, including a missing connection, yields success false with a fixed
            // message; the exception detail goes only to the printed stack trace.
            e.printStackTrace();
            mainobj.put("success", false);
            mainobj.put("message", "Unable to fetch shareholder loans");
            this.json = mainobj.toString();
        }
    }

    /**
     * Sends the stored text unchanged, or "{}" if json is null. responseComplete stops JSF from
     * rendering the view afterwards.
     */
    public void renderJson() throws IOException {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ExternalContext externalContext = facesContext.getExternalContext();

        externalContext.setResponseContentType("application/json");
        externalContext.setResponseCharacterEncoding("UTF-8");
        externalContext.getResponseOutputWriter().write(json == null ? "{}" : json);
        externalContext.getResponseOutputWriter().flush();
        facesContext.responseComplete();
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
