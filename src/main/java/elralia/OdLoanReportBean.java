/*
 * Backs a JSF view listing OD loans for a branch chosen from the branches tied to the session's
 * branchUserId. searchReport fetches loans for branchId between startDate and endDate with
 * statusType and totals four amount columns. viewOdLoan and printWhole hand the selected loan or
 * the whole list to new browser windows by storing them in the HTTP session and opening a page
 * through PrimeFaces JavaScript. searchReport must run before printWhole for the stored list to
 * hold results.
 */
package elralia;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "odLoanReport")
@ViewScoped
public class OdLoanReportBean implements Serializable {

    Date currentDate = new Date();
    ArrayList<LoanInfo> odlist;
    LoanInfo selectedLoan;
    String statusType;
    Date startDate = new Date();
    Date endDate = new Date();
    String type;
    DataBaseMethods obj = new DataBaseMethods();
    /**
     * Grand totals of the OD amount, interest, returned amount and returned interest columns,
     * refilled by each search that has a branch.
     */
    double gTotalOfOdLoanAmount;
    double gTotalOfOdLoanInterest;
    double gTotalOfOdLOAnReturnInterest;
    double gTotalOfOdLoanReturnAmount;
    boolean show;
    /**
     * Stays 0 until a branch is picked, and searchReport treats 0 as no selection.
     */
    int branchId;
    String branchUserId;
    List<SelectItem> branchList = new ArrayList<SelectItem>();

    /**
     * Loads the branch choices once per view for the session's branchUserId, using a connection
     * closed right afterwards; getSession(false) means the session must already exist.
     */
    public OdLoanReportBean() {
        Connection con = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        this.branchUserId = (String) ss.getAttribute("branchUserId");

        this.branchList = new DataBaseMethods().branchList(this.branchUserId, con);

        try {
            con.close();
        } catch (Exception e) {
        }
    }

    public void searchReport() {
        // A branchId of 0 skips the query and only posts the "Select Branch" message, leaving
        // odlist and the totals from any earlier search untouched.
        if (branchId != 0) {
            Connection conn = DataBaseConnection.JAVAConnection();

            odlist = new DataBaseMethods().odLoanReport(branchId, startDate, endDate, statusType, conn);
            // Totals are cleared after the query and before summing, so each search replaces the
            // previous sums instead of adding to them.
            gTotalOfOdLoanAmount = 0;
            gTotalOfOdLoanInterest = 0;
            gTotalOfOdLoanReturnAmount = 0;
            gTotalOfOdLOAnReturnInterest = 0;

            for (LoanInfo ll : odlist) {
                gTotalOfOdLoanAmount += ll.getOdAmount();
                gTotalOfOdLoanInterest += ll.getOdInterest();
                gTotalOfOdLoanReturnAmount += ll.getOdLoanReturnAmount();
                gTotalOfOdLOAnReturnInterest += ll.getOdLoanReturnInterest();
            }
            // show is only ever set true here; an empty result posts a message and leaves show at
            // its earlier value.
            if (odlist.size() > 0) {
                show = true;
            } else {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found !!"));
            }
            try {
                conn.close();
            } catch (Exception ee) {
            }

        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
        }
    }

    /**
     * Puts the clicked row in the session under "selectedLoan" and opens viewOdLoan.xhtml in a new
     * window, so the row is left in the session rather than only in this view-scoped bean. The
     * view must set selectedLoan before this runs.
     */
    public void viewOdLoan() throws IOException {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("selectedLoan", selectedLoan);
        RequestContext.getCurrentInstance().execute("window.open('viewOdLoan.xhtml')");
    }

    /**
     * Stores the current odlist under the session key "list" and opens printOdLoanReport.xhtml;
     * before any search odlist is null, so null is stored.
     */
    public void printWhole() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("list", odlist);
        RequestContext.getCurrentInstance().execute("window.open('printOdLoanReport.xhtml')");
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<LoanInfo> getOdlist() {
        return odlist;
    }

    public void setOdlist(ArrayList<LoanInfo> odlist) {
        this.odlist = odlist;
    }

    public LoanInfo getSelectedLoan() {
        return selectedLoan;
    }

    public void setSelectedLoan(LoanInfo selectedLoan) {
        this.selectedLoan = selectedLoan;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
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

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public double getgTotalOfOdLoanAmount() {
        return gTotalOfOdLoanAmount;
    }

    public void setgTotalOfOdLoanAmount(double gTotalOfOdLoanAmount) {
        this.gTotalOfOdLoanAmount = gTotalOfOdLoanAmount;
    }

    public double getgTotalOfOdLoanInterest() {
        return gTotalOfOdLoanInterest;
    }

    public void setgTotalOfOdLoanInterest(double gTotalOfOdLoanInterest) {
        this.gTotalOfOdLoanInterest = gTotalOfOdLoanInterest;
    }

    public double getgTotalOfOdLOAnReturnInterest() {
        return gTotalOfOdLOAnReturnInterest;
    }

    public void setgTotalOfOdLOAnReturnInterest(double gTotalOfOdLOAnReturnInterest) {
        this.gTotalOfOdLOAnReturnInterest = gTotalOfOdLOAnReturnInterest;
    }

    public double getgTotalOfOdLoanReturnAmount() {
        return gTotalOfOdLoanReturnAmount;
    }

    public void setgTotalOfOdLoanReturnAmount(double gTotalOfOdLoanReturnAmount) {
        this.gTotalOfOdLoanReturnAmount = gTotalOfOdLoanReturnAmount;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public List<SelectItem> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<SelectItem> branchList) {
        this.branchList = branchList;
    }

}
