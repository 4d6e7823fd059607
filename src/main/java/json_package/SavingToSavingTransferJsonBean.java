/*
 * Builds the JSON reply for a transfer between two saving accounts, doing all the database work in
 * the constructor from request parameters, so it runs when JSF creates this view-scoped bean. The
 * receiving shareholder is found by the search type and number, a transfer entry is recorded, and
 * then a deposit into the receiving account and a withdrawal from the sender's account follow.
 * Each balance change happens only after its entry call returns at least 1. The resulting text in
 * json holds the transfer status and the sender's new balance, and renderJson writes it out as the
 * whole HTTP response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ViewScoped
@ManagedBean(name = "savingToSavingTransferJson")
public class SavingToSavingTransferJsonBean implements Serializable {

    String json;
    Date startDate;


    public SavingToSavingTransferJsonBean() throws ParseException {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

        String userid = params.get("userid");
        String amount = params.get("amount");
        String searchType = params.get("searchType");
        String searchNo = params.get("searchNo");
        String branchStr = params.get("branchId");
        // Integer.valueOf throws NumberFormatException when branchId is absent or not numeric, so
        // the constructor fails before any database call.
        int branchId = Integer.valueOf(branchStr);
        HttpSession ss1 = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
        ss1.setAttribute("username", userid);

        System.out.println("user id: " + userid + " Amount" + amount + " Search No." + searchNo + " Search Type " + searchType);
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        JSONObject obj = new JSONObject();
        DataBaseMethods dbm = new DataBaseMethods();
        Connection conn = DataBaseConnection.JAVAConnection();
        String shno = "";
        // Only the text "Saving Account No", in any letter case, selects the lookup by saving
        // account number; every other value takes the else branch.
        if (searchType.equalsIgnoreCase("Saving Account No")) {
            shno = dbm.shareHolderNoBySavingAccountNO(searchNo);

        } else {
            // This lookup is branch-scoped, asks for the "shareholderno" column and reuses the
            // open connection.
            shno = dbm.shareHolderDetailByAadharCardNo(branchId, "shareholderno", searchNo, conn);

        }
        // userid is passed as a shareholder number, so acc1 is the sender's account and acc2 the
        // receiver's.
        String acc1 = dbm.savingAccountByShareHolderNo(userid);
        String acc2 = dbm.savingAccountByShareHolderNo(shno);
        //for transfer entry
        int i = dbm.savingAppUserTransferEntry(acc1, searchNo, amount, shno, branchId, conn);

        //for deposit entry
        Date currentDate = new Date();

        String remarkDeposit = "Transfer From " + acc1;
        // The deposit into acc2 is recorded before the withdrawal from acc1, and its remark names
        // the source account.
        int m = dbm.userDeposit(branchId, acc2, amount, currentDate, "Transfer", "", null, "", "approved", "N/A", remarkDeposit, "");
        // The balance is raised only when the deposit call reports at least one entry, e.g. m = 1
        // raises it and m = 0 leaves it unchanged.
        if (m >= 1) {
            dbm.increaseSavingAccountAmountForOdLoan(Double.parseDouble(amount), acc2);
        }
        //for withdraw entry
        String remarkWithdraw = "Transfer to " + acc2;
        int n = dbm.userWithdrwal(branchId, acc1, amount, currentDate, "Transfer", "", null, "", "", "approved", remarkWithdraw, "");
        if (n >= 1) {
            dbm.decreaseSavingAccountAmountForOdLoan(Double.parseDouble(amount), acc1);
        }
        // The balance is read after both updates, so it already reflects the withdrawal from acc1.
        double savingBalance = dbm.acconuntHolderAmountByAccountNo(acc1);
        // "st" carries the transfer entry result i, not the deposit or withdrawal results.
        obj.put("st", i);
        obj.put("savingBalance", savingBalance);
        arr.add(obj);

        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The reply has the shape {"track":[{"st":i,"savingBalance":b}]}.
        mainobj.put("track", arr);
        json = mainobj.toJSONString();

    }

    public void renderJson() throws IOException {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ExternalContext externalContext = facesContext.getExternalContext();
        externalContext.setResponseContentType("application/json");
        externalContext.setResponseCharacterEncoding("UTF-8");
        externalContext.getResponseOutputWriter().write(json);
        // responseComplete stops JSF from rendering a page after the JSON has been written.
        facesContext.responseComplete();
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
