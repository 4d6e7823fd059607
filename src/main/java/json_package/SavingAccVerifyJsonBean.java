/*
 * Looks up an account holder's name for an app request and returns it as {"track":[{"name":...}]}.
 * The search goes either by saving account number or, for any other search type, by Aadhaar number
 * within the given branch. One connection is opened for the lookups and closed before the JSON
 * string is finished. renderJson writes that string to the response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

@ViewScoped  
@ManagedBean(name="savingAccVerifyJson")
public class SavingAccVerifyJsonBean implements Serializable
{
    String json;
    Date startDate;
    
    public SavingAccVerifyJsonBean() throws ParseException 
    {
        FacesContext fc = FacesContext.getCurrentInstance();
        Map<String, String> params = fc.getExternalContext().getRequestParameterMap();
     
        String searchType = params.get("searchType");
        String searchNo = params.get("searchNo");
        String branchStr = params.get("branchId");
        // A missing or non-numeric branchId throws NumberFormatException before any lookup.
        int branchId = Integer.valueOf(branchStr);
        
        // A single quote in either value blanks both, so the search runs with empty values.
        if(searchType.contains("'") || searchNo.contains("'"))
        {
            searchType = "";
            searchNo = "";
        }
        
        JSONObject mainobj=new JSONObject();
        JSONArray arr=new JSONArray();
        JSONObject obj=new JSONObject();  
        int i=0;
        DataBaseMethods dbm = new DataBaseMethods();
        // Shared by both lookup paths and closed once the name is known.
        Connection conn = DataBaseConnection.JAVAConnection();
        String name="";
        // Only "Saving Account No" (any case) takes this path. The account number is mapped to a
        // share holder number and then to the applicant name. Every other searchType, including an
        // empty one, is treated as an Aadhaar search in the branch that reads the
        // first_applicantName column.
        if(searchType.equalsIgnoreCase("Saving Account No") )
        {
            String shno = dbm.shareHolderNoBySavingAccountNO(searchNo);
            name = dbm.applicantNameByShareHolderNo(shno, conn);
        }
        else
        {
            name = dbm.shareHolderDetailByAadharCardNo(branchId, "first_applicantName", searchNo, conn);
        }    
        
        // A null or empty name is replaced by a sentence such as "This Saving Account No 123
        // Doesn't Exists...", so the name key carries either a real name or this text.
        if(name== null || name.equalsIgnoreCase("")  )
        {
            name = "This "+searchType+" "+searchNo+" Doesn't Exists. Please Contact Your Company Branch Office.";
        }
        obj.put("name", name);   
        arr.add(obj);

        try {
            conn.close();
        } catch (SQLException e)
        {
            e.printStackTrace();
        }
        
        mainobj.put("track", arr);
        
        json=mainobj.toJSONString();         //Convert to string
    }
    
    /**
     * Writes json as UTF-8 application/json and calls responseComplete so no page follows.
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
    
    public String getJson()
    {
        return json;
    }

    public void setJson(String s) {
        json=s;
    }
}
