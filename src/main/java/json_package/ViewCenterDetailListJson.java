/*
 * Lists the centers of a branch that a user may see as JSON, with each center's active loans and
 * branch-wide totals. The constructor looks up the user's type: admin and masterAdmin see every
 * center, while other users see only centers under their own DSA code. It then sums the loans and
 * writes one object per center. The connection is closed in a finally block, so it is released
 * even if a lookup fails.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.CenterInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ViewScoped
@ManagedBean(name = "viewCenterDetailListJson")
public class ViewCenterDetailListJson implements Serializable {

    String json;
    Date startDate;
    Date endDate;
    /**
     * Used for every lookup; center_info holds the list the constructor loaded for the JSON rows.
     */
    DataBaseMethods db = new DataBaseMethods();
    ArrayList<CenterInfo> center_info;

    public ViewCenterDetailListJson() throws ParseException {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();

        String userId = params.get("userId");
        String branchId = params.get("branchId");

        // userId must be present; one holding a single quote is blanked. branchId is not checked
        // here and must parse as an int below.
        if (userId.contains("'")) {
            userId = "";
        }
        Connection conn = DataBaseConnection.JAVAConnection();
        try {
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        String userType = db.userTypeByUserId(userId, conn);
        // The comparison is case-sensitive, so a type stored as "Admin" falls into the filtered
        // branch.
        if (userType.equals("admin") || userType.equals("masterAdmin")) {
            // The literal "all" takes the place of a DSA code to select every center of the
            // branch.
            center_info = db.allCenterInfo(Integer.parseInt(branchId), "all", conn);
        } else {
            String dsaCode = db.dsaCodeByEmpUserId(userId, conn);
            center_info = db.allCenterInfo(Integer.parseInt(branchId), dsaCode, conn);
        }

        if (center_info.size() > 0) {
            // There are two passes: the first sums getTotalLoan over all centers so each row can
            // carry the finished total. Centers with 3 and 5 loans give totalLoan 8 and
            // totalCenter 2 on both rows.
            int totalLoan = 0, totalCenter = 0;
            for (CenterInfo cc : center_info) {
                totalLoan = totalLoan + cc.getTotalLoan();
            }
            totalCenter = center_info.size();
            for (CenterInfo cc : center_info) {
                JSONObject obj = new JSONObject();
                obj.put("centerCode", cc.getCenterCode());
                obj.put("centerName", cc.getCenterName());
                obj.put("description", cc.getDescription());
                obj.put("groupNo", cc.getGroupNo());
                // Code and name are joined as "<code> / <name>".
                obj.put("dsaCode", cc.getDsacode()+" / "+cc.getDsaName());
                obj.put("activeLoan", cc.getTotalLoan());
                obj.put("totalLoan", totalLoan);
                obj.put("totalCenter", totalCenter);
                arr.add(obj);
            }
        }
        mainobj.put("track", arr);
        json = mainobj.toJSONString();
        } finally {
        try {

            // This runs whether or not the body succeeded; a close failure is printed, and any
            // exception from the body still propagates.
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        }

    }

    /**
     * Sends the center-list JSON as UTF-8 application/json; responseComplete prevents JSF from
     * rendering the view after it.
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
