/*
 * Returns the saving accounts for a share holder id as JSON. The constructor reads the userid
 * parameter, loads the accounts through DataBaseMethodsOther.allSavingAccountBean and builds
 * {"track":[...]} with one object per account. renderJson then writes that string as the response
 * body.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import main_package.UserInfo;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import other_package.DataBaseMethodsOther;

@ManagedBean(name="savingDetailJson")
@ViewScoped
public class SavingAccDetailJsonBean implements Serializable
{
    /**
     * Holds the finished JSON string, e.g. {"track":[{"sno":1,"accNo":...}]}.
     */
    String json;

    public SavingAccDetailJsonBean() 
    {
        FacesContext fc = FacesContext.getCurrentInstance();
        Map<String, String> params = fc.getExternalContext().getRequestParameterMap();
     
        String shareId = params.get("userid");
        
        // An id containing a single quote is replaced by an empty id before the lookup.
        if(shareId.contains("'"))
            shareId = "";
        
        ArrayList<UserInfo> list=new ArrayList<>();
        list=new DataBaseMethodsOther().allSavingAccountBean(shareId);

        JSONObject mainobj=new JSONObject();
        JSONArray arr=new JSONArray();   
       
        // With no accounts the loop is skipped and the response is {"track":[]}.
        if(list.size()>0)
        {
            for (UserInfo uu : list)
            {
                JSONObject obj=new JSONObject();  
                obj.put("sno", uu.getSno());        //Put name and values into object
                obj.put("accNo", uu.getAccountNo());
                obj.put("amount", uu.getAmount());
                obj.put("openDate", uu.getEntryDateStr());
                obj.put("interest", uu.getInterest());
                
                arr.add(obj);
            }
        }
        
        mainobj.put("track", arr);
        json=mainobj.toJSONString(); //Convert to string
    }
    
    /**
     * Sends json as UTF-8 application/json and ends the JSF lifecycle so no page is rendered.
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
