/*
 * Builds a JSON list of centers that have EMIs due on one search date in a branch, read from the
 * request parameters when the bean is created. The constructor parses the dd/MM/yyyy date, asks
 * DataBaseMethods for the center select items, and stores each item's label and value under
 * "track". renderJson then writes the stored string as the response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.EmpInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "centerListJson")
@ViewScoped
public class CenterListJsonBean implements Serializable {

    String json;

    DataBaseMethods obj = new DataBaseMethods();
    ArrayList<EmpInfo> list;
    Date searchDate;

    public CenterListJsonBean() throws ParseException {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String sDate = params.get("searchDate");
        String userId = params.get("userId");

        String branchStr = params.get("branchId");
        // A missing or non-numeric branchId makes Integer.valueOf throw, so the bean is not built.
        int branchId = Integer.valueOf(branchStr);

        // A single quote in the user id or the date blanks both, which leaves searchDate null for
        // the lookup.
        if (userId.contains("'") || (sDate != null && sDate.contains("'"))) {
            userId = "";
            sDate = "";
        }

        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        if (sDate != null && !sDate.equals("")) {
            this.searchDate = formatter.parse(sDate);
        }
        Connection conn = DataBaseConnection.JAVAConnection();

        // The same date is passed as both bounds, so the list covers a single day.
        ArrayList<SelectItem> employeeList = obj.centerListForUpcomingEMIForApp(branchId, this.searchDate, this.searchDate);

        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        // An empty result still gives a valid body, {"track":[]}.
        if (employeeList.size() > 0) {
            for (SelectItem uu : employeeList) {
                JSONObject obj = new JSONObject();
                obj.put("centerLabel", uu.getLabel());
                obj.put("centerValue", uu.getValue());
                arr.add(obj);
            }
        }
        mainobj.put("track", arr);

        this.json = mainobj.toJSONString();
    }

    /**
     * Writes the stored JSON as UTF-8 application/json and completes the response so the JSF view
     * is skipped.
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
