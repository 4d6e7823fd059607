/*
 * Returns the centers of a branch that a user may choose from, as a JSON list of label and value
 * pairs. The constructor reads the user's type over one database connection: an admin gets every
 * center of the branch, and any other user gets only the centers matching their DSA code. The
 * connection serves all three lookups and is closed before the JSON is built. renderJson then
 * writes the stored string to the response.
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
import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.EmpInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ManagedBean(name = "centerSelectItemListJson")
@ViewScoped
public class CenterSelectItemListJson implements Serializable{

    String json;
    DataBaseMethods db = new DataBaseMethods();
    ArrayList<EmpInfo> list;
    Date searchDate;
    ArrayList<SelectItem> centerList;

    public CenterSelectItemListJson() throws ParseException {
        Map<String, String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        String userId = params.get("userId");
        String branchId = params.get("branchId");

        // A single quote in the user id blanks it before any lookup uses it.
        if (userId.contains("'")) {
            userId = "";
        }

        Connection conn = DataBaseConnection.JAVAConnection();
        
        String userType=db.userTypeByUserId(userId, conn);
        
        // The match is case-insensitive, so "Admin" also gets the full list.
        if(userType.equalsIgnoreCase("admin")){
            // The literal "all" takes the place of a DSA code to ask for every center in the
            // branch.
            centerList = db.allcenter(Integer.parseInt(branchId), "all", conn);
        }else{
            String dsaCode=db.dsaCodeByEmpUserId(userId, conn);
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric branchId
            // on either path.
            centerList = db.allcenter(Integer.parseInt(branchId), dsaCode, conn);
        }
        

        // Closed only after the last lookup, since all three lookups share this connection.
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        JSONObject mainobj = new JSONObject();
        JSONArray arr = new JSONArray();
        // Each select item's label and value go under "centerLabel" and "centerValue"; no items
        // gives {"track":[]}.
        if (centerList.size() > 0) {
            for (SelectItem uu : centerList) {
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
     * Sends the stored JSON as UTF-8 application/json and ends the response before the view
     * renders.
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
