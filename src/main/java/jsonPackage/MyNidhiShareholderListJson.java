/*
 * Lists shareholders for a branch, a dsacode and a center as JSON, using request parameters. The
 * constructor fills in defaults, queries DataBaseMethodsHemant.allShareHolders on a new
 * connection, maps each UserInfo to a small object with five keys and stores the serialized text
 * in json. renderJson writes that text as the raw response.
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

import main_package.DataBaseConnection;
import main_package.DataBaseMethodsHemant;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "myNidhiShareholderList")
@ViewScoped
public class MyNidhiShareholderListJson {
    private String json;

    public MyNidhiShareholderListJson() {
        JSONObject mainobj = new JSONObject();
        JSONArray mainArray = new JSONArray();
        DataBaseMethodsHemant dbn = new DataBaseMethodsHemant();

        Map<String, String> params = FacesContext.getCurrentInstance()
                .getExternalContext().getRequestParameterMap();


        String branchId = params.get("branchId");
        String dsacode = params.get("dsacode");
        String center = params.get("center");

        // Only missing parameters get defaults; an empty string is passed on. An empty branchId
        // makes parseInt throw, which ends in an error response.
        if (dsacode == null) {
            dsacode = "all";
        }
        if (branchId == null) {
            branchId = "-1";
        }
        if (center == null) {
            center = "all";
        }
        // Opened before the try, so any exception thrown while connecting leaves the constructor
        // instead of becoming an error response.
        Connection conn = DataBaseConnection.JAVAConnection();
        try {
            ArrayList<UserInfo> list = dbn.allShareHolders(Integer.parseInt(branchId), dsacode, conn, center);
            // A null list raises an exception with no message, which gives status error and
            // "message": null.
            for (UserInfo uu : list) {
                JSONObject obj = new JSONObject();

                // Output keys are renamed from the UserInfo fields; for example memberId carries
                // the shareholder number and mobile carries contactNo.
                obj.put("name", uu.getFirst_applicantName());
                obj.put("fatherName", uu.getFather_husband_name());
                obj.put("mobile", uu.getContactNo());
                obj.put("memberId", uu.getShareHolderNo());
                obj.put("address", uu.getAddress());

                mainArray.add(obj);
            }
            mainobj.put("status", "success");
            mainobj.put("shareholderList", mainArray);
        } catch (Exception e) {
            e.printStackTrace();
            mainobj.put("status", "error");
            mainobj.put("message", e.getMessage());
        } finally {
            // Closes the connection on both the success and the error path; a failure to close is
            // only printed.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        this.json = mainobj.toJSONString();
    }

    /**
     * Writes json unchanged and marks the response complete, so JSF skips rendering the view.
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
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
