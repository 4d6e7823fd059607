/*
 * Changes a user's password from request parameters when the bean is created, and reports the
 * result as a one-entry JSON status. The constructor checks that the new and confirm passwords
 * match, calls updatePassword with the old and new passwords, and also updates the employee table
 * for employee users once that call returns exactly 1. renderJson then writes the stored status
 * JSON to the response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "changePasswordJson")
@ViewScoped
public class ChangePasswordJsonBean implements Serializable {

    String json;
    Date startDate;

    public ChangePasswordJsonBean() throws ParseException {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String oldPass = params.get("oldPass");
        String newPass = params.get("newPass");
        String confirmPass = params.get("confirmPass");
        String userId = params.get("userId");
        String type = params.get("type");

        // A single quote in any of the five parameters blanks all of them.
        if (userId.contains("'") || oldPass.contains("'")
                || newPass.contains("'") || confirmPass.contains("'") || type.contains("'")) {
            userId = "";
            oldPass = "";
            newPass = "";
            confirmPass = "";
            type = "";
        }
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        JSONObject obj = new JSONObject();

        int i = 0;
        // When the new and confirm passwords differ, no update is tried and i stays 0.
        if (newPass.equals(confirmPass)) {
            i = new DataBaseMethods().updatePassword(userId, oldPass, newPass);
            // The employee table is updated only when the password update returned exactly 1 and
            // the type is "employee"; its own result is not checked.
            if (i == 1) {
                if (type.equals("employee")) {
                    new DataBaseMethods().updatePasswordInEmployeeTable(userId, newPass);
                }
            }
        }
        String status = "";

        // Any result below 1, whether from a mismatch or a failed update, gives the same "Password
        // Not Confirmed Correctly" text.
        if (i >= 1) {
            status = "Password Updated SuccessFully";
        } else {
            status = "Password Not Confirmed Correctly";
        }
        obj.put("st", status);
        arr.add(obj);
        mainobj.put("track", arr);

        this.json = mainobj.toJSONString();
    }

    /**
     * Writes the stored status JSON as UTF-8 application/json and completes the response so the
     * view is skipped.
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
