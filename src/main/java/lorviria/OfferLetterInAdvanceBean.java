/*
 * Prepares an offer letter issued in advance. printDetail fills in defaults and the designation
 * name for the employee entered on the page. It then stores the employee, today's date as both
 * start and end date, the notice days and a fixed rating and increment under the session keys that
 * OfferLetterBean reads, and opens two offer letter pages in new browser windows.
 */
package lorviria;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.EmpInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "offerLetterInAdvance") @ViewScoped
public class OfferLetterInAdvanceBean implements Serializable{
    
    EmpInfo selectedRow = new EmpInfo();
    int noticeDays;

    public void printDetail() {

        // Zero is the unset int default, so an empty entry, or an explicit 0, becomes 30 days.
        if (noticeDays == 0) {
            noticeDays = 30;
        }
        // The formatted joining date is set only when a joining date exists.
        if (selectedRow.getDoj()!=null) {
            selectedRow.setStrDoj(new SimpleDateFormat("dd/MM/yyyy").format(selectedRow.getDoj()));
        }

        // The designation id is resolved to its name on a connection that is closed right after; a
        // failure to close is only printed.
        if (selectedRow.getDesignationId()!=null){
         Connection conn= DataBaseConnection.JAVAConnection();
         
         selectedRow.setDesignation(new DataBaseMethods().hrmBasicNameById(selectedRow.getDesignationId(), conn));
        
         try {
                    conn.close();
                } catch (SQLException ex) {
                    ex.printStackTrace();
                }
        }

        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("selectedRow", selectedRow);
        
        // values read by the offer letter pages
        ss.setAttribute("startDateHrm", new Date());
        ss.setAttribute("endDateHrm", new Date());
        ss.setAttribute("noticeDaysHrm", noticeDays);
        // A fixed increment of 10 means OfferLetterBean shows the current annual salary raised by
        // 10%.
        ss.setAttribute("ratingHrm", 5);
        ss.setAttribute("incrementHrm", 10);

        // Each script is queued to run in the browser after the response, so both pages open once
        // the session already holds the values set above.
        RequestContext.getCurrentInstance().execute("window.open('offerLetter.xhtml')");
        RequestContext.getCurrentInstance().execute("window.open('offerLetter2.xhtml')");

    }

    public EmpInfo getSelectedRow() {
        return selectedRow;
    }

    public void setSelectedRow(EmpInfo selectedRow) {
        this.selectedRow = selectedRow;
    }

    public int getNoticeDays() {
        return noticeDays;
    }

    public void setNoticeDays(int noticeDays) {
        this.noticeDays = noticeDays;
    }
    
}
