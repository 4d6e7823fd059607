/*
 * Backs a JSF employee-wise collection report that keeps its state for the life of one view. The
 * constructor sets a default date window, from seven days ago to now, and computes the disAll flag
 * from the session's user type and the firm name. searchReport formats the two dates, fetches rows
 * for the chosen entry status and branch, and sums five per-row amounts into the totals the page
 * reads through the getters. The show flag tells the page whether the last search returned any
 * rows.
 */
package elralia;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseMethodsHemant;
import main_package.UserInfo;

@ManagedBean(name = "employeeWiseCollectionReport")
@ViewScoped
public class EmployeeWiseCollectionReportByAppBean implements Serializable {

    /**
     * Rows from the most recent searchReport call; null until the first search runs.
     */
    ArrayList<UserInfo> list;
    ArrayList<UserInfo> ddlistDetail;
    Date startDate;
    Date endDate;
    boolean show;
    String entryStatus;
    /**
     * The five all*Total fields are rebuilt by every searchReport call, each as the sum of one
     * UserInfo amount over list.
     */
    double allDdTotal, allRdTotal, allFdTotal, allPlTotal, allGlTotal, totalAmount;
    UserInfo selected;
    int branchId;
    DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
    boolean disAll;
    String userType;

    /**
     * Needs an existing HTTP session, because getSession(false) does not create one; with no
     * session, the attribute reads throw a NullPointerException.
     */
    public EmployeeWiseCollectionReportByAppBean() {
        FacesContext fc = FacesContext.getCurrentInstance();
        HttpSession ss = (HttpSession) fc.getExternalContext().getSession(false);
        startDate = new Date();
        endDate = new Date();
        // Date.setDate rolls values below 1 into the previous month: on the 3rd, 3 - 7 = -4, and
        // if the previous month has 31 days, day 0 is the 31st, so -4 becomes the 27th.
        startDate.setDate(startDate.getDate() - 7);
        String cc = (String) ss.getAttribute("companyName");
        // disAll is computed from the firm name returned by dbmh, not from the session's
        // companyName attribute.
        String companyName = dbmh.getFirmName();
        userType = (String) ss.getAttribute("type");
        disAll = dbmh.disAllByCompanyNameUserType(userType, companyName);
    }

    public void searchReport() {
        // Resetting the totals first stops repeated searches from adding onto the previous
        // results.
        allRdTotal = 0.0;
        allPlTotal = 0.0;
        allGlTotal = 0.0;
        allFdTotal = 0.0;
        allDdTotal = 0.0;
        // Only the calendar day reaches the query, because the time of day is dropped by the
        // yyyy-MM-dd pattern.
        String sDate = new SimpleDateFormat("yyyy-MM-dd").format(startDate);
        String eDate = new SimpleDateFormat("yyyy-MM-dd").format(endDate);
        DataBaseReportMethods obj = new DataBaseReportMethods();
        list = obj.empWiseCollectionByApp(entryStatus, sDate, eDate, branchId);
        // list must not be null. An empty result hides the table and queues a global message,
        // since a null client id attaches it to no component.
        if (list.size() > 0) {
            show = true;
            for (UserInfo ff : list) {
                // For example, two rows with DD amounts 100 and 250 leave allDdTotal at 350.
                allDdTotal = allDdTotal + ff.getDdAmount();
                allRdTotal = allRdTotal + ff.getRdAmount();
                allFdTotal = allFdTotal + ff.getFdAmount();
                allGlTotal = allGlTotal + ff.getGlAmount();
                allPlTotal = allPlTotal + ff.getPlAmount();
            }
        } else {
            show = false;
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("No Record Found!!!"));
        }
    }

    public void ddDetail() {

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

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getEntryStatus() {
        return entryStatus;
    }

    public void setEntryStatus(String entryStatus) {
        this.entryStatus = entryStatus;
    }

    public double getAllDdTotal() {
        return allDdTotal;
    }

    public void setAllDdTotal(double allDdTotal) {
        this.allDdTotal = allDdTotal;
    }

    public double getAllRdTotal() {
        return allRdTotal;
    }

    public void setAllRdTotal(double allRdTotal) {
        this.allRdTotal = allRdTotal;
    }

    public double getAllFdTotal() {
        return allFdTotal;
    }

    public void setAllFdTotal(double allFdTotal) {
        this.allFdTotal = allFdTotal;
    }

    public double getAllPlTotal() {
        return allPlTotal;
    }

    public void setAllPlTotal(double allPlTotal) {
        this.allPlTotal = allPlTotal;
    }

    public double getAllGlTotal() {
        return allGlTotal;
    }

    public void setAllGlTotal(double allGlTotal) {
        this.allGlTotal = allGlTotal;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public ArrayList<UserInfo> getDdlistDetail() {
        return ddlistDetail;
    }

    public void setDdlistDetail(ArrayList<UserInfo> ddlistDetail) {
        this.ddlistDetail = ddlistDetail;
    }

    public UserInfo getSelected() {
        return selected;
    }

    public void setSelected(UserInfo selected) {
        this.selected = selected;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public boolean isDisAll() {
        return disAll;
    }

    public void setDisAll(boolean disAll) {
        this.disAll = disAll;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
