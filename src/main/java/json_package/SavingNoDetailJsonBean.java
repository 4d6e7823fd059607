/*
 * Returns details of one saving account as JSON. The request's loanNoWithName value is trimmed to
 * the account number, mapped to a share holder number and loaded through
 * DataBaseMethodsOther.particularSavingAccountBean. At most one object is added to
 * {"track":[...]}, which renderJson writes to the response. The bean has no scope annotation, so
 * JSF gives it request scope and builds it again for each request.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import other_package.DataBaseMethodsOther;

@ManagedBean(name="savingNoDetailJson")
public class SavingNoDetailJsonBean  implements Serializable
{
    
    String json;
    DataBaseMethods obj = new DataBaseMethods();
    /**
     * Stays null unless the account lookup succeeds, which leaves the track array empty.
     */
    UserInfo selectedUser;
    public SavingNoDetailJsonBean() 
    {
        // Opened before anything else and closed at the end of the constructor.
        Connection conn = DataBaseConnection.JAVAConnection();
        
        FacesContext fc = FacesContext.getCurrentInstance();
        Map<String, String> params = fc.getExternalContext().getRequestParameterMap();
     
        // Holds an account number, optionally followed by "/" and a name.
        String accno = params.get("loanNoWithName");
       
        if(accno.contains("'"))
            accno = "";
        
        if(accno!=null && !(accno.equals("")))
        {     
            // strip the name part of "accountNo/name"
            if(accno.contains("/"))
            {
                // For example, "12345/name" becomes "12345".
                accno = accno.substring(0, accno.indexOf("/"));
            }
            
            String shareHolderNo = obj.shareHolderNoBySavingAccountNO(accno);
            
            if(shareHolderNo!="")
            {
                selectedUser = new DataBaseMethodsOther().particularSavingAccountBean(shareHolderNo);
            }
            else
            {
                // The account was not found: a FacesMessage is added, selectedUser stays null and
                // the JSON carries an empty array.
                FacesContext fc1 = FacesContext.getCurrentInstance();
                
                fc1.addMessage(null, new FacesMessage("Account No. Does Not Exists"));
            }    
        }    
        
        ArrayList<UserInfo> list=new ArrayList<>();
        
        JSONObject mainobj=new JSONObject();
        JSONArray arr=new JSONArray();   
        
        // depositType is always "saving", and loanNo carries the saving account number.
        if(selectedUser!=null)
        {
            JSONObject obj=new JSONObject();  
            obj.put("shareHolderNo", selectedUser.getShareHolderNo());        //Put name and values into object
            obj.put("applicantName", selectedUser.getFirst_applicantName());
            obj.put("loanNo", selectedUser.getAccountNo());
            obj.put("depositType", "saving");
            obj.put("amount", selectedUser.getAmount());
            obj.put("approveDate", selectedUser.getEntryDateStr());
            obj.put("contactNo", selectedUser.getContactNo());
            
            arr.add(obj);
        }
        
        mainobj.put("track", arr);
        json=mainobj.toJSONString(); //Convert to string
        
        try {
            conn.close();
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Writes json as UTF-8 application/json and ends the response so JSF renders nothing more.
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
    
    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
    
}
