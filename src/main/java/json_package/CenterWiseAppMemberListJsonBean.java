/*
 * Lists the members registered through the app for one center of a branch, as JSON built when the
 * bean is created. The constructor reads the user id, center id and branch id from the request,
 * fetches UserInfo rows from DataBaseMethods, and copies each row's fields into a JSON object
 * under "track". renderJson then writes the stored string to the response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ViewScoped
@ManagedBean(name = "centerWiseAppMemberListJson")
public class CenterWiseAppMemberListJsonBean implements Serializable {

    String json;
    Date startDate, endDate;

    public CenterWiseAppMemberListJsonBean() throws ParseException {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String userId = params.get("userId");
        String centerId = params.get("centerId");
        String branchStr = params.get("branchId");
        // A missing or non-numeric branchId makes Integer.valueOf throw before any lookup.
        int branchId = Integer.valueOf(branchStr);

        // A single quote in either value blanks the center id; the user id is passed on as
        // received.
        if (userId.contains("'") || centerId.contains("'")) {
            centerId = "";
        }
        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        // Replaces the empty list created on the line above with the lookup result.
        list = (new DataBaseMethods()).memberRegListByAppCenterWise(userId, centerId, branchId);
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        if (list.size() > 0) {
            for (UserInfo uu : list) {
                JSONObject obj = new JSONObject();
                obj.put("sno", uu.getSno());
                obj.put("id", uu.getId());
                // The JSON keys do not all match the getter names: "strRegDate" is filled from the
                // office date string, and "relationName" from the father or husband name.
                obj.put("strRegDate", uu.getStrOffcDate());
                obj.put("name", uu.getName());
                obj.put("relationName", uu.getFather_husband_name());
                obj.put("relation", uu.getRelation());
                obj.put("strDob", uu.getStrdob());
                obj.put("mobile", uu.getMobile());
                obj.put("address", uu.getAddress());
                obj.put("voterId", uu.getVoterId());                
                obj.put("uniqueId", uu.getUniqueId());
                obj.put("userId", uu.getUserId());
                arr.add(obj);
            }
        }
        // With no members, the body is {"track":[]}.
        mainobj.put("track", arr);

        this.json = mainobj.toJSONString();
    }

    /**
     * Writes the stored JSON as UTF-8 application/json and marks the response complete so no page
     * follows it.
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
