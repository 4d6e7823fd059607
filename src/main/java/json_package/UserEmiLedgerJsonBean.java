/*
 * Returns the EMI payment ledger of one loan as JSON. The constructor reads userid, loanNo and
 * loanType and loads the paid-EMI rows for the loan. It may then replace that list with an empty
 * one, depending on the company name and the caller's user type, and converts what remains. The
 * connection is opened during field initialisation and closed right after that check.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "useremiLedgerJson")
@ViewScoped
public class UserEmiLedgerJsonBean implements Serializable {

    String json;
    /**
     * Field initialisers run before the constructor body, so dbm and conn are ready when the
     * constructor first uses them.
     */
    DataBaseMethods dbm = new DataBaseMethods();
    Connection conn = DataBaseConnection.JAVAConnection();

    public UserEmiLedgerJsonBean() {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String shareId = params.get("userid");
        String loanNo = params.get("loanNo");
        String type = params.get("loanType");
        // The three values must be present; if any one holds a single quote, all three are blanked
        // together.
        if (shareId.contains("'") || loanNo.contains("'")|| type.contains("'")) {
            shareId = "";
            loanNo = "";
            type = "";
        }

        ArrayList<LoanInfo> list = new ArrayList<>();
        // Only loanNo selects the rows, and the list is loaded before the access check below.
        list = new DataBaseMethods().checkEmiPaidDetailByloanNo(loanNo);
       
        try {
            // For one specific company name (compared ignoring case), a caller whose user type is
            // not admin gets an empty ledger; for any other company the list is returned
            // unchanged.
            if(dbm.companyName().equalsIgnoreCase("ROYAL MICROFINANCE") && !dbm.userTypeByUserId(shareId, conn).equalsIgnoreCase("admin")){
                list=new ArrayList<>();
            }
        } finally {
            // The close is in finally so the connection is released even if the check throws;
            // close errors are ignored.
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (SQLException e) {
            }
        }
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        if (list.size() > 0) {
            for (LoanInfo uu : list) {
                JSONObject obj = new JSONObject();
                obj.put("sno", uu.getSno());
                obj.put("paidDate", uu.getEmiPaidDateStr());
                obj.put("paidAmount", uu.getPaidAmount());
                // balanceAmount comes from each row's getBalance.
                obj.put("balanceAmount", uu.getBalance());
                obj.put("receiptNo", uu.getReceiptNo());

                arr.add(obj);
            }
        }
        mainobj.put("track", arr);
        json = mainobj.toJSONString();
    }

    /**
     * Sends the ledger JSON with an application/json type and UTF-8 encoding, then calls
     * responseComplete to stop JSF rendering.
     */
    public void renderJson() throws IOException {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ExternalContext externalContext = facesContext.getExternalContext();
        externalContext.setResponseContentType("application/json");
        externalContext.setResponseCharacterEncoding("UTF-8");
        externalContext.getResponseOutputWriter().write(json);
        facesContext.responseComplete();
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

}
