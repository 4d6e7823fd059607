/*
 * A view-scoped JSF bean that loads loan records from dltMessageReport for the session's branch
 * over a date range and counts them. The constructor runs the query at once for a default range of
 * seven days back to the present moment. checkMessage reruns the same query with whatever start
 * and end dates the page has bound. The start goes to the query as a yyyy-MM-dd string and the end
 * as a Timestamp.
 */
package elralia;

import java.io.Serializable;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethodTaheer;
import main_package.LoanInfo;

@ManagedBean(name = "dltMessageReport")
@ViewScoped
public class DLTMessageReportBean implements Serializable {
    int total = 0;
    Date startDate = new Date();
    Date endDate = new Date();
    String sDate;
    Timestamp eDate;
    ArrayList<LoanInfo> list;
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

    public DLTMessageReportBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // getSession(false) does not create a session, and the cast unboxes an Integer, so
        // building the bean needs an existing session holding branchId; otherwise a
        // NullPointerException is thrown.
        int branchId = (Integer) ss.getAttribute("branchId");

        // Date is lenient, so subtracting seven from the day of month rolls back across the month
        // boundary, e.g. 3 March becomes 24 February in a non-leap year.
        startDate.setDate(startDate.getDate() - 7);

        // Formatting keeps only the calendar day of the start, while the end Timestamp keeps the
        // full time of day down to the millisecond.
        sDate = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
        eDate = new Timestamp(endDate.getTime());

        list = dbmt.dltMessageReport(branchId, sDate, eDate);
        total = list.size();
    }

    public void checkMessage() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        total = 0;

        sDate = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
        eDate = new Timestamp(endDate.getTime());

        // Each call replaces the list rather than adding to it, so total is always the size of the
        // latest result.
        list = dbmt.dltMessageReport(branchId, sDate, eDate);
        total = list.size();
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public Timestamp geteDate() {
        return eDate;
    }

    public void seteDate(Timestamp eDate) {
        this.eDate = eDate;
    }

    public ArrayList<LoanInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LoanInfo> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
