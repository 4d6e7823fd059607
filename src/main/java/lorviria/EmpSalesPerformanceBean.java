/*
 * Builds a branch sales-performance summary for a JSF page over a date range. The constructor
 * defaults the range to the current month so far. viewData reads the branch id from the session,
 * fetches one EmployeeInfo row per employee through DbEmployeeMethod, and adds each column into
 * the matching total field. It also derives totalPerformance as the achieved amount over the
 * target amount, expressed as a percentage and rounded to two decimals. The page sets the dates
 * through the setters before viewData runs, and reads the list and totals through the getters.
 */
package lorviria;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.EmployeeInfo;

@ManagedBean(name = "empSalesPerformance")
@ViewScoped
public class EmpSalesPerformanceBean implements Serializable {

    ArrayList<EmployeeInfo> list;
    DbEmployeeMethod dem = new DbEmployeeMethod();
    Date startDate;
    Date endDate;
    /**
     * Each total holds the sum of the like-named EmployeeInfo column over list after the last
     * viewData call, and zero before any call.
     */
    double totalDbAmount;
    double totalDbFiles;
    double totalAcheiveDbAmount;
    double totalAcheiveDbFiles;
    double totalBalanceDbAmount;
    double totalBalanceDbFiles;
    double totalIncentive;
    double totalTotalIncentive;
    double totalPerformance;
    /**
     * Rounds the performance percentage to at most two decimal places.
     */
    DecimalFormat df = new DecimalFormat("##.##");

    public EmpSalesPerformanceBean() {
        startDate = new Date();
        endDate = new Date();
        // setDate changes only the day of month, so the default range starts on the first of this
        // month at the current time of day and ends now.
        startDate.setDate(1);
    }

    public void viewData() {
        // Requires an existing session that holds an Integer branchId; the cast unboxes that
        // attribute.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        // The totals are reset first so that repeated calls, such as after the dates change, do
        // not add onto the previous report.
        totalPerformance = 0;
        totalTotalIncentive = 0;
        totalIncentive = 0;
        totalBalanceDbFiles = 0;
        totalBalanceDbAmount = 0;
        totalAcheiveDbFiles = 0;
        totalAcheiveDbAmount = 0;
        totalDbFiles = 0;
        totalDbAmount = 0;

        list = dem.viewEmpSalesPerformanceReport(branchId, startDate, endDate);
        // An empty result leaves every total at zero.
        if (list.size() > 0) {
            for (EmployeeInfo ee : list) {
                totalDbAmount = totalDbAmount + ee.getDbAmount();
                totalDbFiles = totalDbFiles + ee.getDbFiles();
                totalAcheiveDbAmount = totalAcheiveDbAmount + ee.getAchiveDbAmount();
                totalAcheiveDbFiles = totalAcheiveDbFiles + ee.getAchiveDbFiles();
                totalBalanceDbAmount = totalBalanceDbAmount + ee.getBalanceDbAmount();
                totalBalanceDbFiles = totalBalanceDbFiles + ee.getBalanceDbFiles();
                totalIncentive = totalIncentive + ee.getIncentive();
                totalTotalIncentive = totalTotalIncentive + ee.getTotalIncentive();
                // Uses the running sums, so the value kept after the last row is the ratio for the
                // whole list: targets of 200 and 300 with achieved amounts of 150 and 250 give 400
                // / 500 * 100 = 80.
                double perform = (totalAcheiveDbAmount / totalDbAmount) * 100;
                // A zero target amount yields NaN or Infinity, which fails this check. In those
                // passes totalPerformance keeps its last accepted value.
                if (perform >= 0 && !Double.isInfinite(perform)) {
                    // Formatting and then parsing rounds the value, so 66.6666 becomes 66.67.
                    totalPerformance = Double.parseDouble(df.format(perform));
                }
            }
        }

    }

    public ArrayList<EmployeeInfo> getList() {
        return list;
    }

    public void setList(ArrayList<EmployeeInfo> list) {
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

    public double getTotalDbAmount() {
        return totalDbAmount;
    }

    public void setTotalDbAmount(double totalDbAmount) {
        this.totalDbAmount = totalDbAmount;
    }

    public double getTotalDbFiles() {
        return totalDbFiles;
    }

    public void setTotalDbFiles(double totalDbFiles) {
        this.totalDbFiles = totalDbFiles;
    }

    public double getTotalAcheiveDbAmount() {
        return totalAcheiveDbAmount;
    }

    public void setTotalAcheiveDbAmount(double totalAcheiveDbAmount) {
        this.totalAcheiveDbAmount = totalAcheiveDbAmount;
    }

    public double getTotalAcheiveDbFiles() {
        return totalAcheiveDbFiles;
    }

    public void setTotalAcheiveDbFiles(double totalAcheiveDbFiles) {
        this.totalAcheiveDbFiles = totalAcheiveDbFiles;
    }

    public double getTotalBalanceDbAmount() {
        return totalBalanceDbAmount;
    }

    public void setTotalBalanceDbAmount(double totalBalanceDbAmount) {
        this.totalBalanceDbAmount = totalBalanceDbAmount;
    }

    public double getTotalBalanceDbFiles() {
        return totalBalanceDbFiles;
    }

    public void setTotalBalanceDbFiles(double totalBalanceDbFiles) {
        this.totalBalanceDbFiles = totalBalanceDbFiles;
    }

    public double getTotalIncentive() {
        return totalIncentive;
    }

    public void setTotalIncentive(double totalIncentive) {
        this.totalIncentive = totalIncentive;
    }

    public double getTotalTotalIncentive() {
        return totalTotalIncentive;
    }

    public void setTotalTotalIncentive(double totalTotalIncentive) {
        this.totalTotalIncentive = totalTotalIncentive;
    }

    /**
     * Stays zero when no row ever produced an accepted percentage.
     */
    public double getTotalPerformance() {
        return totalPerformance;
    }

    public void setTotalPerformance(double totalPerformance) {
        this.totalPerformance = totalPerformance;
    }

}
