/*
 * Builds a center-wise collection summary for one day in a branch as JSON, when the bean is
 * created. The constructor parses the dd/MM/yyyy date from "sDate", asks DataBaseReportMethods for
 * one row per center, and copies each row's serial number, center name, loan amount, RD amount and
 * total into the "track" array. renderJson then writes the stored string to the response.
 */
package json_package;

import java.io.IOException;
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

import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import elralia.DataBaseReportMethods;

@ManagedBean(name = "centerWiseCollectionReportJson")
@ViewScoped
public class CenterWiseCollectionReportJsonBean {

    String json;
    Date searchDate;

    public CenterWiseCollectionReportJsonBean() throws ParseException {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String sDate = params.get("sDate");

        String branchStr = params.get("branchId");
        int branchId = Integer.valueOf(branchStr);

        // A single quote blanks the date, which leaves searchDate null for the lookup.
        if (sDate.contains("'")) {

            sDate = "";
        }

        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        if (sDate != null && !sDate.equals("")) {
            // A date that is not in dd/MM/yyyy form makes parse throw ParseException out of the
            // constructor.
            this.searchDate = formatter.parse(sDate);
        }

        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        // The same date is passed as both from and to, so the report covers one day.
        list = (new DataBaseReportMethods()).centerWiseCollectionList(branchId, searchDate, searchDate);
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        // No rows gives {"track":[]}.
        if (list.size() > 0) {
            for (UserInfo uu : list) {
                JSONObject obj = new JSONObject();
                obj.put("sno", uu.getSno());
                obj.put("centerName", uu.getCenterName());
                obj.put("loanAmount", uu.getLoanAmount());
                obj.put("rdAmount", uu.getRdAmount());
                obj.put("totalAmount", uu.getTotalAmount());
                arr.add(obj);
            }
        }
        mainobj.put("track", arr);

        this.json = mainobj.toJSONString();
    }

    /**
     * Sends the stored JSON as UTF-8 application/json and completes the response so the view is
     * not rendered.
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
