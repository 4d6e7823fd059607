/*
 * Lists deposits that mature, or loans that close, within a date range for the branch stored in
 * the HTTP session. The constructor defaults the range to run from the first of the current month
 * to today. `searchReport` chooses the query from `searchType`, sets the flags that tell the page
 * which table to show, and counts the rows found.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethods;
import main_package.UserInfo;

@ViewScoped
@ManagedBean(name = "upcomingClosureReport")
public class UpcomingClosureReportBean implements Serializable {

    Date startDate, endDate;
    String searchType;
    boolean showLoan, showDeposit;
    int totalEntry;
    ArrayList<UserInfo> list;

    DataBaseMethods obj = new DataBaseMethods();

    /**
     * `setDate(1)` moves `startDate` to day 1 of the same month and keeps the time of day; for
     * example, the 17th becomes the 1st.
     */
    public UpcomingClosureReportBean() {
        startDate = new Date();
        endDate = new Date();
        startDate.setDate(1);
    }

    /**
     * Requires a session with a `branchId` attribute, since unboxing a missing value throws, and a
     * non-null `searchType`. The values DD, RD and FD, in any case, run the maturity query; any
     * other value runs the loan closure query with `searchType` passed through unchanged.
     */
    public void searchReport() {

        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");

        if (searchType.equalsIgnoreCase("DD") || searchType.equalsIgnoreCase("RD")
                || searchType.equalsIgnoreCase("FD")) {
            list = obj.showUserByMaturityBetweenDate(branchId, startDate, endDate, searchType);
            showDeposit = true;
            showLoan = false;
        } else {
            list = obj.upcomingLoanClosureReportByDate(branchId, startDate, endDate, searchType);
            showDeposit = false;
            showLoan = true;
        }
        totalEntry = list.size();
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public boolean isShowLoan() {
        return showLoan;
    }

    public void setShowLoan(boolean showLoan) {
        this.showLoan = showLoan;
    }

    public boolean isShowDeposit() {
        return showDeposit;
    }

    public void setShowDeposit(boolean showDeposit) {
        this.showDeposit = showDeposit;
    }

    public int getTotalEntry() {
        return totalEntry;
    }

    public void setTotalEntry(int totalEntry) {
        this.totalEntry = totalEntry;
    }

    public ArrayList<UserInfo> getList() {
        return list;
    }

    public void setList(ArrayList<UserInfo> list) {
        this.list = list;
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

}
