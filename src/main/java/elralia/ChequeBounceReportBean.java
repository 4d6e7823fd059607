/*
 * Loads the bounced-cheque entries of the session's branch once, when the view is created, and
 * prepares a count and a total amount for display. The total is rounded to at most three decimals
 * by formatting it and parsing it back. When nothing is found, the table flag stays false and a
 * global "No Record Found" message is queued.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;

@ManagedBean(name = "chequeBounceReport")
@ViewScoped
public class ChequeBounceReportBean implements Serializable {

    boolean show;
    ArrayList<BorrowerLenderInfo> clist;
    String loanNo;
    ArrayList<SelectItem> loanList;
    double totalEntry, totalAmount;
    DataBaseReportMethods reportMethods = new DataBaseReportMethods();

    public ChequeBounceReportBean() {

        HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // The session must exist and hold an Integer "branchId", or unboxing throws
        // NullPointerException.
        int branchId = (Integer) session.getAttribute("branchId");

        Connection conn = DataBaseConnection.JAVAConnection();
        // loanNo is still null here, because JSF can only call setters after the constructor
        // returns.
        clist = reportMethods.checkBounceReport(branchId, loanNo, conn);
        if (clist.size() > 0) {
            totalAmount = 0;
            // show decides whether the page renders the table.
            show = true;
            // The row count is kept as a double.
            totalEntry = clist.size();
            for (BorrowerLenderInfo bli : clist) {
                totalAmount = totalAmount + bli.getAmount();
            }
            // rounding only; grouping separators would break parseDouble
            DecimalFormat format = new DecimalFormat("#,##0.###", DecimalFormatSymbols.getInstance(Locale.ROOT));
            format.setGroupingUsed(false);
            // Locale.ROOT keeps '.' as the decimal separator so parseDouble accepts the text; for
            // example 1234.56789 formats as "1234.568" and parses back to 1234.568.
            totalAmount = Double.parseDouble(format.format(totalAmount));
        } else {
            show = false;
            FacesMessage message = new FacesMessage("No Record Found");
            // A null client id makes this a global message, not one tied to a component.
            FacesContext.getCurrentInstance().addMessage(null, message);
        }
        try {
            conn.close();
        } catch (Exception e) {
        }
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public ArrayList<BorrowerLenderInfo> getClist() {
        return clist;
    }

    public void setClist(ArrayList<BorrowerLenderInfo> clist) {
        this.clist = clist;
    }

    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public ArrayList<SelectItem> getLoanList() {
        return loanList;
    }

    public void setLoanList(ArrayList<SelectItem> loanList) {
        this.loanList = loanList;
    }

    public double getTotalEntry() {
        return totalEntry;
    }

    public void setTotalEntry(double totalEntry) {
        this.totalEntry = totalEntry;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
