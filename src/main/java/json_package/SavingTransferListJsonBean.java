/*
 * Lists the saving transfers recorded for the requesting user's saving account as JSON. The
 * constructor turns userid into an account number and loads that account's transfer rows over one
 * connection. It then turns each row into a JSON object and stores the result, which renderJson
 * later writes to the response.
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

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.SavingAccountInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ViewScoped
@ManagedBean(name="savingTransferList")
public class SavingTransferListJsonBean implements Serializable{
    
    String json;
    Date startDate;
    
    
    public SavingTransferListJsonBean() throws ParseException{
        Map<String,String> params = FacesContext.getCurrentInstance().getExternalContext().getRequestParameterMap();
        
        String userid = params.get("userid");
        // userid must be present, since contains is called on it; a value holding a single quote
        // is replaced by an empty string before any lookup.
        if(userid.contains("'")){
            userid="";
        }
        JSONObject mainobj = new JSONObject();
        JSONArray arr =  new JSONArray();
        
        DataBaseMethods dbm = new DataBaseMethods();
        Connection conn = DataBaseConnection.JAVAConnection();
        // userid is used as a shareholder number to find the account whose transfers are listed.
        String acc =  dbm.savingAccountByShareHolderNo(userid);
        ArrayList<SavingAccountInfo> list = dbm.savingAppUserTransferList(acc,conn);
        // An empty list leaves the array empty, giving {"track":[]}.
        if(list.size()>0){
        for(SavingAccountInfo ff:list){
            JSONObject obj = new JSONObject();
            // Each entry carries sno, account number, amount, the entry date as an already
            // formatted string, and the first applicant's name.
            obj.put("sno",ff.getSno());
            obj.put("accNo",ff.getAccountNo());
            obj.put("amount",ff.getAmount());
            obj.put("date",ff.getStrEntryDate());
            obj.put("name",ff.getFirst_applicant_name());
            arr.add(obj);
        }
        }
        try {
            // A close failure is printed and ignored, and the JSON is still built.
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        
        mainobj.put("track", arr);
        json = mainobj.toJSONString();

       
        
    }
    
    /**
     * Writes the stored JSON with an application/json type and UTF-8 encoding, then ends the JSF
     * response so no view markup follows it.
     */
    public void renderJson()throws IOException{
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
