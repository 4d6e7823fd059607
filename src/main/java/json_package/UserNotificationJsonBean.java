/*
 * Builds one upcoming-EMI reminder for a loan and one for a recurring deposit belonging to the
 * requesting shareholder, returned as JSON. The constructor runs the upcoming-EMI report twice for
 * the branch over the same connection, first with category "loan" and then with "rd". Each pass
 * picks out the rows whose shareholder number matches userid. Both messages are kept in fields and
 * placed in a single object in the track array.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import elralia.DataBaseReportMethods;

@ManagedBean(name = "userNotificationJson")
@ViewScoped
public class UserNotificationJsonBean implements Serializable {

    String json;
    /**
     * Both bounds are set to the moment the bean is created and are passed unchanged as the report
     * range.
     */
    Date startDate = new Date();
    Date endDate = new Date();
    /**
     * These stay empty strings when no row matches, so the JSON then holds "" for that message.
     */
    String loanMsg = "";
    String depositMsg = "";

    public UserNotificationJsonBean() throws ParseException {
        Connection conn = DataBaseConnection.JAVAConnection();
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String shareNo = params.get("userid");
        String branchStr = params.get("branchId");
        int branchId = Integer.valueOf(branchStr);
        // A userid holding a single quote becomes empty, and an empty number matches only rows
        // whose shareholder number is also empty.
        if (shareNo.contains("'")) {
            shareNo = "";
        }
        ArrayList<UserInfo> emiList = new ArrayList<UserInfo>();
        //loan notification start here
        String[] selectedCenter = null;
        ArrayList<SelectItem> centerList = new ArrayList<SelectItem>();
        emiList = new DataBaseReportMethods().allUpcomingEMI(branchId, startDate, endDate, "loan", conn, selectedCenter, centerList, false,false);

        // Every matching row overwrites loanMsg, so with two matching loans only the last one in
        // report order is reported.
        for (UserInfo ll : emiList) {
            if (ll.getShareHolderNo().equalsIgnoreCase(shareNo)) {
                // The message reads "Dear <loan no> - <name>, Your Loan EMI Rs. <amount> is
                // Upcoming On <date string>".
                loanMsg = "Dear " + ll.getLoanNo() + " - " + ll.getFirst_applicantName() + ", Your Loan EMI Rs. " + ll.getAmount() + " is Upcoming On " + ll.getEntryDateStr();
            }
        }
        //Deposit notification start here
        emiList = new ArrayList<UserInfo>();
        // The rd pass reuses conn, the dates and the empty center list; it differs from the loan
        // pass only in category.
        emiList = new DataBaseReportMethods().allUpcomingEMI(branchId, startDate, endDate, "rd", conn, selectedCenter, centerList, false,false);
        for (UserInfo ll : emiList) {
            if (ll.getShareHolderNo().equalsIgnoreCase(shareNo)) {
                depositMsg = "Dear " + ll.getLoanNo() + " - " + ll.getFirst_applicantName() + ", Your RD EMI Rs. " + ll.getAmount() + " is Upcoming On " + ll.getEntryDateStr();
            }
        }
        System.out.println(loanMsg);
        System.out.println(depositMsg);
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        JSONObject obj = new JSONObject();
        obj.put("loanMsg", loanMsg);
        obj.put("depositMsg", depositMsg);
        arr.add(obj);
        mainobj.put("track", arr);
        json = mainobj.toJSONString();

        try {
            // The connection is closed only after the JSON is built; any close failure is ignored.
            conn.close();
        } catch (Exception dd) {
        }
    }

    /**
     * Outputs the reminder JSON as UTF-8 application/json and completes the response so no page is
     * rendered.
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
