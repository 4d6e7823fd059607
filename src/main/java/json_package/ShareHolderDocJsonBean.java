/*
 * Looks up a shareholder's photo and document paths from the shareHolderNo request parameter while
 * the bean is constructed, and keeps them as JSON text in json. renderJson then writes that text
 * as the entire response. The reply is {"track":[...]} with one object of eleven path fields when
 * a record is found, and an empty array otherwise.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ViewScoped
@ManagedBean(name = "shareHolderDocJson")
public class ShareHolderDocJsonBean implements Serializable {

    String json;

    public ShareHolderDocJsonBean() {
        Connection conn = DataBaseConnection.JAVAConnection();
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String shareHolderNo = params.get("shareHolderNo");
        // A number containing a single quote is replaced with the empty string before the lookup.
        if (shareHolderNo.contains("'")) {
            shareHolderNo = "";
        }

        UserInfo uu = new DataBaseMethods().shareHolderDocByShareHolderNo(shareHolderNo);
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        // A null result leaves the array empty, so callers get {"track":[]} instead of an error.
        if (uu != null) {
            JSONObject obj = new JSONObject();
            obj.put("applicant_photo", uu.getApplicant_photo());
            obj.put("signPhoto", uu.getSignPhoto());
            obj.put("formPhoto", uu.getFormPhoto());
            obj.put("doc1Path", uu.getDoc1Path());
            obj.put("doc2Path", uu.getDoc2Path());
            obj.put("doc3Path", uu.getDoc3Path());
            obj.put("doc4Path", uu.getDoc4Path());
            obj.put("doc5Path", uu.getDoc5Path());
            obj.put("doc6Path", uu.getDoc6Path());
            obj.put("doc7Path", uu.getDoc7Path());
            obj.put("doc8Path", uu.getDoc8Path());
            
            arr.add(obj);
        }

        mainobj.put("track", arr);
        json = mainobj.toJSONString();
        // Any exception from closing the connection is ignored, so the JSON built above is kept.
        try { conn.close(); } catch (Exception e) { }
    }

    public void renderJson() throws IOException {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ExternalContext externalContext = facesContext.getExternalContext();
        externalContext.setResponseContentType("application/json");
        externalContext.setResponseCharacterEncoding("UTF-8");
        externalContext.getResponseOutputWriter().write(json);
        // Marking the response complete keeps JSF from appending page markup after the JSON.
        facesContext.responseComplete();
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
