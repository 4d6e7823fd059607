/*
 * Builds the app's profile reply in the constructor. It first requires userid and type, then loads
 * a UserInfo: from the director details for admin or masterAdmin, or from the employee details for
 * employee. It serialises that into json, which renderJson writes out unchanged. Every outcome,
 * including bad input and exceptions, yields {"status":...,"track":[...]}, with a "message" on
 * failure, so clients can always read "track".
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
import main_package.DataBaseMethodsRavi;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "profile")
@ViewScoped
public class ProfileJsonBean implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String json;
    
    DataBaseMethodsRavi dbr = new DataBaseMethodsRavi();

    public ProfileJsonBean()
    {
        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();

        try
        {
            Map<String, String> params =
                    FacesContext.getCurrentInstance()
                            .getExternalContext()
                            .getRequestParameterMap();

            String userId = params.get("userid");   // employee id  OR  admin/master no
            String type   = params.get("type");     // admin | masterAdmin | employee
            // Each early return stores an error reply with an empty track, so the rest of the
            // lookup never runs.
            if (userId == null || userId.trim().isEmpty())
            {
                mainobj.put("status", "error");
                mainobj.put("message", "userid is required");
                mainobj.put("track", arr);
                json = mainobj.toJSONString();
                return;
            }

            if (type == null || type.trim().isEmpty())
            {
                mainobj.put("status", "error");
                mainobj.put("message", "type is required");
                mainobj.put("track", arr);
                json = mainobj.toJSONString();
                return;
            }

            // Values are trimmed only after the blank checks, so " employee " still matches the
            // type comparisons below.
            userId = userId.trim();
            type = type.trim();

            UserInfo info = null;
            
            if ("admin".equalsIgnoreCase(type) || "masterAdmin".equalsIgnoreCase(type))
            {
                // The admin path looks up the director without using userId, so the same profile
                // comes back for any admin or masterAdmin id.
                info = dbr.directorDetail();
            }
            else if ("employee".equalsIgnoreCase(type))
            {
                // The connection is opened only for employee lookups and is closed by
                // try-with-resources, even if employeeDetail throws.
                try (Connection conn = DataBaseConnection.JAVAConnection())
                {
                    info = dbr.employeeDetail(userId, conn);
                }
            }
            else
            {
                mainobj.put("status", "error");
                mainobj.put("message", "Invalid type");
                mainobj.put("track", arr);
                json = mainobj.toJSONString();
                return;
            }

            if (info != null)
            {
                JSONObject obj = new JSONObject();

                // safe turns null fields into "", so every key is present with a string value.
                obj.put("photo", safe(info.getApplicant_photo()));
                obj.put("contactNo", safe(info.getMobile()));
                obj.put("address", safe(info.getAddress()));
                
                // Employees get their shareholder number back as userId, while admins get the id
                // they sent, trimmed.
                if("employee".equalsIgnoreCase(type))
                	obj.put("userId", safe(info.getShareHolderNo()));
                else
                	obj.put("userId", userId);

                obj.put("name", safe(info.getName()));

                // Email is filled only for employees; admin replies always carry an empty emailId.
                if("employee".equalsIgnoreCase(type))
                	obj.put("emailId", safe(info.getEmail()));
                else
                	obj.put("emailId", "");
                	
                arr.add(obj);
                mainobj.put("status", "success");
            }
            else
            {
                mainobj.put("status", "error");
                mainobj.put("message", "Profile not found");
            }

            mainobj.put("track", arr);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            mainobj.put("status", "error");
            mainobj.put("message", "Unable to fetch profile");
            mainobj.put("track", arr);
        }

        json = mainobj.toJSONString();
    }

    private String safe(String value)
    {
        return value == null ? "" : value;
    }

    /**
     * Sends the stored json as UTF-8 application/json and ends the JSF lifecycle so no page is
     * rendered.
     */
    public void renderJson() throws IOException
    {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        ExternalContext externalContext = facesContext.getExternalContext();

        externalContext.setResponseContentType("application/json");
        externalContext.setResponseCharacterEncoding("UTF-8");
        externalContext.getResponseOutputWriter().write(json);

        facesContext.responseComplete();
    }

    public String getJson() { return json; }
    public void setJson(String json) { this.json = json; }
}
