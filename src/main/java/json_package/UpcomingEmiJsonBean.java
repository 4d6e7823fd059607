/*
 * Reports the upcoming EMI instalments of a branch between two dates as JSON. The constructor
 * reads startDate, endDate, category and branchId, then parses the dates. It asks allUpcomingEMI
 * for matching rows over one connection, passing no center selection and two false flags. Each row
 * becomes a JSON object in the track array, and renderJson writes the stored string.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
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
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import elralia.DataBaseReportMethods;

@ManagedBean(name = "upcomingEmiJson")
@ViewScoped
public class UpcomingEmiJsonBean implements Serializable {

    String json;
    Date startDate;
    Date endDate;

    public UpcomingEmiJsonBean() throws ParseException {

        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String sDate = params.get("startDate");
        String eDate = params.get("endDate");
        String category = params.get("category");
        String branchStr = params.get("branchId");
        // This runs before the quote check, so a missing or non-numeric branchId throws
        // NumberFormatException.
        int branchId = Integer.valueOf(branchStr);

        // If any of the three values holds a single quote, all three are blanked together; the
        // empty dates then fail to parse below and the constructor throws ParseException.
        if (category.contains("'") || sDate.contains("'") || eDate.contains("'")) {
            category = "";
            sDate = "";
            eDate = "";
        }
        String[] selectedCenter = null;
        ArrayList<SelectItem> centerList = null;
        System.out.println(sDate + "================" + category + "----------" + eDate);
        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        // Dates are day, month and four-digit year separated by slashes. SimpleDateFormat is
        // lenient by default, so an out-of-range day such as 32 rolls into the next month instead
        // of failing.
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        startDate = formatter.parse(sDate);
        endDate = formatter.parse(eDate);
        Connection conn = DataBaseConnection.JAVAConnection();
        list = new DataBaseReportMethods().allUpcomingEMI(branchId, startDate, endDate, category, conn, selectedCenter, centerList,false,false);
        System.out.println("list:   " + list.size());
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        if (list.size() > 0) {
            for (UserInfo uu : list) {
                JSONObject obj = new JSONObject();
                obj.put("sno", uu.getSno());
                obj.put("shareHolderNo", uu.getShareHolderNo());
                obj.put("applicantName", uu.getFirst_applicantName());
                obj.put("contactNo", uu.getContactNo());
                // type is filled from getChq_ddNo and loanOrRdNo from getLoanNo, as the report
                // rows carry them.
                obj.put("type", uu.getChq_ddNo());
                obj.put("loanOrRdNo", uu.getLoanNo());
                obj.put("date", uu.getEntryDateStr());
                obj.put("amount", uu.getAmount());
                arr.add(obj);
            }
        }
        // Any failure while closing is swallowed without output.
        try{ conn.close(); }catch(Exception dd){}
        // An empty report gives {"track":[]}.
        mainobj.put("track", arr);
        json = mainobj.toJSONString();

    }

    /**
     * Writes the stored report JSON as UTF-8 application/json and marks the response complete,
     * skipping view rendering.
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
