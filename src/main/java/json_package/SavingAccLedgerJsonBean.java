/*
 * Returns the transaction lines of one saving account as JSON. The constructor reads accNo and an
 * optional dd/MM/yyyy date range and loads the rows through
 * DataBaseMethodsOther.savingAccountReport. It wraps one object per row in {"track":[...]}, which
 * renderJson writes to the response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

@ManagedBean(name="savingAccLedgerJson")
@ViewScoped
public class SavingAccLedgerJsonBean implements Serializable
{
    String json;
    /**
     * Stay null unless both dates are supplied and non-empty; the report call receives them as
     * they are.
     */
    Date startDate;
    Date endDate;

    public SavingAccLedgerJsonBean() throws ParseException 
    {
        FacesContext fc = FacesContext.getCurrentInstance();
        Map<String, String> params = fc.getExternalContext().getRequestParameterMap();
     
        String accNo = params.get("accNo");
        String sDate = params.get("startDate");
        String eDate = params.get("endDate");
        
        // If any of the three values contains a single quote, all three are blanked, so the date
        // range is skipped below and an empty account number is looked up.
        if(accNo.contains("'") || (sDate != null && sDate.contains("'")) || (eDate != null && eDate.contains("'")))
        {
            accNo = "";
            sDate = "";
            eDate = "";
        }
        
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        
        // Dates are parsed only when both are present. For example, a request with only
        // startDate=01/04/2023 sends no range at all. A date in another format throws
        // ParseException from the constructor.
        if(sDate!=null && eDate!=null && !sDate.equals("") && !eDate.equals(""))
        {
            startDate = formatter.parse(sDate);
            endDate = formatter.parse(eDate);
        }    
            
        ArrayList<ReportInfo> list=new ArrayList<>();
        list=new DataBaseMethodsOther().savingAccountReport(accNo, startDate, endDate);

        JSONObject mainobj=new JSONObject();
        JSONArray arr=new JSONArray();   
        
        // No rows leaves the array empty, giving {"track":[]}.
        if(list.size()>0)
        {
            for (ReportInfo uu : list)    
            {
                JSONObject obj=new JSONObject();        //Put name and values into object
                obj.put("status", uu.getStatus());
                obj.put("date", uu.getDateStr());
                obj.put("debitAmount", uu.getCreditAmount());
                obj.put("creditAmount", uu.getDebitAmount());
                
                arr.add(obj);
            }
        }
        
        mainobj.put("track", arr);
        json=mainobj.toJSONString();         //Convert to string
    }
    
    /**
     * Writes the prepared json as UTF-8 application/json and marks the response complete so JSF
     * skips rendering.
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

    public void setJson(String s) {
        json=s;
    }
    
}
