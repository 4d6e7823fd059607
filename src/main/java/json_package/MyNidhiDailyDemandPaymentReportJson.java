/*
 * Builds a daily demand report for one branch and date, with one JSON entry per loan listed in
 * each member's PL, GL, SL, DD and RD details. Each entry shows how and whether that loan was
 * paid. The constructor first fixes the DSA code from the username, then validates the date and
 * branch, each failure ending with a status "error" reply. It then fetches the demand rows and
 * expands each row through `processDailyInfo` and `processDetail`, sharing one connection for the
 * per-loan lookups. Any exception in the constructor becomes an error reply with its message.
 * `renderJson` writes the result.
 */
package json_package;

import java.io.IOException;
import java.sql.Connection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsRavi;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import elralia.DailyInfo;
import elralia.DataBaseReportMethods;

@ManagedBean(name="MyNidhiDailyDemandPaymentReportJson")
@ViewScoped
public class MyNidhiDailyDemandPaymentReportJson {
    private String json;
     /**
      * The per-loan status checks use this shared instance.
      */
     DataBaseMethodsRavi dbr = new DataBaseMethodsRavi();
     DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
     DataBaseMethods dbm = new DataBaseMethods();
    
    public MyNidhiDailyDemandPaymentReportJson() {
       
        JSONObject mainobj = new JSONObject();
        JSONArray mainArray = new JSONArray();
        
        try {
            FacesContext context = FacesContext.getCurrentInstance();
            Map<String, String> params = context.getExternalContext().getRequestParameterMap();
            String branchIdStr = params.get("branchId");
            String sDate = params.get("searchDate");
            String checkDlStr = params.get("checkDl");
            String uName = params.get("uName");
            System.out.println("uuuuuuuuuuu" + uName);
            // "all" stays in force for an empty username and for admin or masteradmin.
            String dsaCode = "all";

            if (uName != null && !uName.trim().isEmpty()) {
                String username = uName.trim();
                // The role test uses the untrimmed value, while the lookup uses the trimmed one,
                // so " admin" is treated as an employee.
                if (!uName.equalsIgnoreCase("admin") && !uName.equalsIgnoreCase("masteradmin")) {
                    try (java.sql.Connection conn = DataBaseConnection.JAVAConnection()) {
                        String empDsaCode = dbm.dsaCodeByEmpUserId(username, conn);
                        if (empDsaCode == null || empDsaCode.trim().isEmpty()) {
                            mainobj.put("status", "error");
                            mainobj.put("message", "Invalid employee username");
                            json = mainobj.toJSONString();
                            // The early returns skip the final assignment, so json is set just
                            // before each of them.
                            return;
                        }
                        dsaCode = empDsaCode.trim();
                    }
                }
            }
            System.out.println("dsaAudit" + dsaCode);

            // Validate Searchdate
            if (sDate == null || sDate.trim().equals("")) {
                mainobj.put("status", "error");
                mainobj.put("message", "please select search date");
                json = mainobj.toJSONString();
                return;
            }

            // Validate Branch ID
            if (branchIdStr == null || branchIdStr.trim().equals("")) {
                mainobj.put("status", "error");
                mainobj.put("message", "BramchId is required");
                json = mainobj.toJSONString();
                return;
            }

            // A non-numeric branch id throws here and is reported by the outer catch as an error
            // with the exception message.
            int branchId = Integer.parseInt(branchIdStr);

            if (branchId <= 0) {
                mainobj.put("status", "error");
                mainobj.put("message", "Invalid branch ID");
                json = mainobj.toJSONString();
                return;
            }

            // Convert checkDl parameter
            boolean checkDl = false;
            // Only "true" in any case enables checkDl; anything else, including a missing value,
            // means false.
            if (checkDlStr != null && checkDlStr.equalsIgnoreCase("true")) {
                checkDl = true;
            }

            // The date must be day/month/year, and the default lenient parsing rolls "31/02/2024"
            // over to 2 March.
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            Date searchDate = formatter.parse(sDate);

            DataBaseReportMethods dbReport = new DataBaseReportMethods();

            // This connection serves only the per-loan lookups; dailyDemandMethod does not receive
            // it.
            try (Connection conn = DataBaseConnection.JAVAConnection()) {

                ArrayList<DailyInfo> list = dbReport.dailyDemandMethod(branchId, searchDate,dsaCode,checkDl);

                for (DailyInfo dd : list) {
                    processDailyInfo(dd, mainArray, searchDate, conn);
                }

            }

            // Success is reported even when some details failed inside processDetail, since those
            // errors are caught there.
            mainobj.put("status", "success");
            mainobj.put("paymentList", mainArray);

        } catch (Exception e) {
            e.printStackTrace();
            mainobj.put("status", "error");
            mainobj.put("message", e.getMessage());
        }

        json = mainobj.toJSONString();
    }

    /**
     * Categories are always added in the order PL, GL, SL, DD, RD, so one member's entries are
     * grouped by category.
     */
    private void processDailyInfo(DailyInfo dd, JSONArray mainArray, Date searchDate, Connection conn) {

        processDetail(dd, dd.getPlDetail(), "PL", mainArray, searchDate, conn);
        processDetail(dd, dd.getGlDetail(), "GL", mainArray, searchDate, conn);
        processDetail(dd, dd.getSlDetail(), "SL", mainArray, searchDate, conn);
        processDetail(dd, dd.getDdDetail(), "DD", mainArray, searchDate, conn);
        processDetail(dd, dd.getRdDetail(), "RD", mainArray, searchDate, conn);
    }

    /**
     * detail is a comma list whose items start with a loan number before "="; "L101=500, L102=300"
     * gives entries for L101 and L102.
     */
    private void processDetail(DailyInfo dd, String detail, String type, JSONArray mainArray, Date searchDate, Connection conn) {
        try {
            if (detail == null || detail.trim().equals("")) {
                return;
            }

            String[] details = detail.split(",");

            for (String item : details) {
                item = item.trim();
                if (item.equals("")) {
                    continue;
                }

                String[] data = item.split("=");

                // An item that is only "=" splits into an empty array and is skipped; an item
                // without "=" uses the whole item as the loan number.
                if (data.length >= 1) {

                    String loanNo = data[0].trim();

                    // Reads the payment source, amount, user id and employee name recorded for
                    // this loan on the search date.
                    JSONObject paymentData = new DataBaseMethodsRavi().checkLoanPaymentSource(loanNo, searchDate, conn);

                    // A missing source becomes the text "null", which matches neither branch
                    // below, so the status stays "unpaid".
                    String source = String.valueOf(paymentData.get("source"));

                    JSONObject obj = new JSONObject();
                    // Every entry repeats the member's full row, including all five detail
                    // strings, so a member with three loans appears three times.
                    obj.put("memberNo", dd.getShareHolderNo());
                    obj.put("name", dd.getName());
                    obj.put("fatherHusbandName", dd.getFatherHusbandName());
                    obj.put("mobileNo", dd.getMobileNo());
                    obj.put("address", dd.getAddress());
                    obj.put("pl", dd.getPlDetail());
                    obj.put("gl", dd.getGlDetail());
                    obj.put("centerCode", dd.getCenter());
                    obj.put("centerName", dd.getCenterName());
                    obj.put("sl", dd.getSlDetail());
                    obj.put("dd", dd.getDdDetail());
                    obj.put("rd", dd.getRdDetail());
                    obj.put("total", dd.getTotal());
                    obj.put("remark", dd.getRemark());
                    obj.put("loanNo", loanNo);
                    obj.put("amount", paymentData.get("amount"));
                    obj.put("userId", paymentData.get("userId"));
                    obj.put("empName", paymentData.get("empName"));
                    obj.put("source", source);

                    // Status lookup depends on the payment source
                    String apiStatus = "unpaid"; // default

                    if (source.equalsIgnoreCase("Paid by App")) {
                        apiStatus = dbr.checkAppLoanPaymentStatus(loanNo, conn);
                    } else if (source.equalsIgnoreCase("Paid by Web")) {
                        apiStatus = dbr.checkWebLoanPaymentStatus(loanNo, conn);
                    }

                    obj.put("status", apiStatus);

                    mainArray.add(obj);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
