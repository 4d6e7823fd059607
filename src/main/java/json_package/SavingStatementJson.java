/*
 * Builds a saving account statement for a date range as JSON. The constructor reads accNo and the
 * dd/MM/yyyy dates sDate and eDate, then loads the transactions and the opening balance as of the
 * start date. It sorts the rows and runs calculate to number them, fill in running balances and
 * compute the totals. Each row object repeats the summary figures inside {"track":[...]}, and
 * renderJson writes the result to the response.
 */
package json_package;

import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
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

@ViewScoped
@ManagedBean(name="savingStatementJson")
public class SavingStatementJson implements Serializable
{
    String json;
    Date startDate=new Date(); 
    Date endDate=new Date();     
        
    ArrayList<ReportInfo> list;
    /**
     * Filled by calculate; totalDebit also includes opBalance, and all three are rounded to two
     * decimals.
     */
    double totalDebit,totalCredit,closingBalance,opBalance;
    
    /**
     * The ##.## pattern keeps at most two decimals and rounds half-even by default, e.g. 10.125
     * becomes 10.12.
     */
    DecimalFormat df=new DecimalFormat("##.##");
    
    DataBaseMethodsOther dbmp=new DataBaseMethodsOther();
    
    public SavingStatementJson() throws ParseException 
    {
        FacesContext fc = FacesContext.getCurrentInstance();
        Map<String, String> params = fc.getExternalContext().getRequestParameterMap();
     
        String accNo = params.get("accNo");
        String sDate = params.get("sDate");
        String eDate = params.get("eDate");
        
        // All three parameters are required. A single quote in any of them blanks all three.
        if(accNo.contains("'") || sDate.contains("'") || eDate.contains("'"))
        {
            accNo = "";
            sDate = "";
            eDate = "";
        }
        
        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        // Both dates must match dd/MM/yyyy, otherwise ParseException leaves the constructor.
        startDate=formatter.parse(sDate);
        endDate=formatter.parse(eDate);        
        
        list=dbmp.savingAccountReport(accNo,startDate,endDate);
        opBalance=dbmp.openingBalance(accNo, startDate);
        // Sorting must come before calculate, because serial numbers and running balances follow
        // list order.
        Collections.sort(list);
        calculate();
        
        JSONObject mainobj=new JSONObject();
        JSONArray arr=new JSONArray();   
        
        if(list.size()>0)
        {
            for (ReportInfo uu : list)    
            {
                JSONObject obj=new JSONObject();  
                obj.put("sno", uu.getsNo());        //Put name and values into object
                obj.put("dateStr", uu.getDateStr());
                obj.put("particular", uu.getStatus());
                obj.put("debit", uu.getCreditAmount());
                obj.put("credit", uu.getDebitAmount());
                obj.put("balance", uu.getBalance());
                // Every row carries the same opening balance, totals and closing balance.
                obj.put("openingBalance",opBalance);
                obj.put("totalDebit", totalCredit);
                obj.put("totalCredit",totalDebit );
                obj.put("closingBalance",closingBalance);
                
                arr.add(obj);
            }
        }
        
        mainobj.put("track", arr);
        json=mainobj.toJSONString();         //Convert to string
    }
    
    /**
     * Numbers the rows from 1 and carries a running balance that starts at opBalance. Each row
     * adds its debit amount and subtracts its credit amount. Example: opBalance 100 and one row
     * with debit 50 and credit 20 give a row balance of 130, totalDebit 150, totalCredit 20 and
     * closingBalance 130.
     */
    public void calculate()
    {
        closingBalance=0;
        totalDebit=0;
        totalCredit=0;
        
        double balance=0;
        // With no rows, the totals stay 0, totalDebit becomes opBalance and the closing balance
        // equals the opening balance.
        if(!list.isEmpty())
        {
            balance=opBalance;
            for (int i = 0; i < list.size(); i++) 
            {                                    
                list.get(i).setsNo(i+1);
                 totalCredit+= list.get(i).getCreditAmount();
                 totalDebit+= list.get(i).getDebitAmount();
                 
                  balance= balance + list.get(i).getDebitAmount() - list.get(i).getCreditAmount();
                  list.get(i).setBalance(balance);
            }            
        }
        // The opening balance is added only after the loop, so it counts once in totalDebit and
        // closingBalance.
        totalDebit+=opBalance;
        closingBalance=totalDebit-totalCredit;
        
        // Rounding happens after closingBalance is computed, so the closing balance comes from
        // unrounded totals.
        totalCredit=Double.parseDouble(df.format(totalCredit));
        totalDebit=Double.parseDouble(df.format(totalDebit));  
        closingBalance=Double.parseDouble(df.format(closingBalance));  
    }
      
    /**
     * Writes json as UTF-8 application/json and calls responseComplete so JSF skips rendering.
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
