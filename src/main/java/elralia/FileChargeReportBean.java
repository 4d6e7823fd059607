/*
 * Builds a file-charge income report for one branch over a date range. The constructor moves the
 * start date back one month, loads the branch choices for the session's branchUserId and computes
 * disAll. showReport checks that a branch is chosen and that the dates are in order. It then runs
 * four category queries on one shared connection, joins the results into incomeList, numbers the
 * rows and totals their amounts. printReport copies these results into the session and has the
 * browser open the print page in a new window.
 */
package elralia;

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
import main_package.DataBaseMethodsHemant;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "fileCharge")
@ViewScoped
public class FileChargeReportBean implements Serializable {

    /**
     * The four category lists are kept separately, and incomeList is their concatenation. The page
     * and the print step read only incomeList.
     */
    ArrayList<UserInfo> fileChargeGrpList, fileChargeVhclList, fileChargePrprtyList, fileChargePrsnlList, incomeList;
    double totalAmount;
    int totalEntries;
    /**
     * Both dates default to construction time; the constructor then moves startDate back one
     * month.
     */
    Date startDate = new Date(), endDate = new Date();
    String reportType;
    boolean show = false;
    DataBaseReportMethods obj1 = new DataBaseReportMethods();
    int branchId;
    String branchUserId;
    List<SelectItem> branchList = new ArrayList<>();
    DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
    boolean disAll;
    String userType;

    public FileChargeReportBean() {
        // Date.setMonth rolls across the year, so January's -1 becomes December of the previous
        // year. Overflowing days normalise forward: on March 31 the target is February 31, which
        // lands in early March.
        startDate.setMonth(startDate.getMonth() - 1);
        Connection con = DataBaseConnection.JAVAConnection();
        FacesContext fc = FacesContext.getCurrentInstance();
        HttpSession ss = (HttpSession) fc.getExternalContext().getSession(false);
        branchUserId = (String) ss.getAttribute("branchUserId");
        // The connection is used only to load the branch list. It is closed at the end of the
        // constructor, and any close error is ignored.
        branchList = new DataBaseMethods().branchList(branchUserId, con);
        String cc = (String) ss.getAttribute("companyName");
        userType = (String) ss.getAttribute("type");
        disAll = dbmh.disAllByCompanyNameUserType(userType, cc);
        try {
            con.close();
        } catch (Exception ee) {
        }
    }

    public void showReport() {
        // branchId keeps its int default of 0 until the page sets it, so 0 means no branch has
        // been chosen.
        if (branchId != 0) {
            Connection conn = DataBaseConnection.JAVAConnection();
            // endDate must be strictly after startDate. Two Date values at the same instant fail
            // the check and produce the date message.
            if (startDate != null && endDate != null && endDate.after(startDate)) {
                show = true;
                // incomeList and totalAmount are reset on each valid run; totalEntries is
                // reassigned after the lists are joined.
                incomeList = new ArrayList<>();
                totalAmount = 0.0;
                fileChargePrsnlList = obj1.fileChargePrsnlLoanListForIncomeReport(branchId, startDate, endDate, reportType, conn);
                fileChargePrprtyList = obj1.fileChargePrprtyLoanListForIncomeReport(branchId, startDate, endDate, reportType, conn);
                fileChargeVhclList = obj1.fileChargeVhclLoanListForIncomeReport(branchId, startDate, endDate, reportType, conn);
                fileChargeGrpList = obj1.fileChargeGrpLoanListForIncomeReport(branchId, startDate, endDate, reportType, conn);
                // The order of these four addAll calls fixes the row order of the combined report.
                incomeList.addAll(fileChargePrsnlList);
                incomeList.addAll(fileChargePrprtyList);
                incomeList.addAll(fileChargeVhclList);
                incomeList.addAll(fileChargeGrpList);
                totalEntries = incomeList.size();
                int i = 1;
                for (UserInfo ll : incomeList) {
                    // Numbering runs across the combined list, so with 2 Prsnl rows and 3 Prprty
                    // rows, the Prprty rows get numbers 3 to 5.
                    ll.setSno(i++);
                    totalAmount = totalAmount + ll.getAmount();
                }
            } else {
                show = false;
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Please enter the dates properly!"));
            }
            try {
                // Reached on both the valid and the invalid date path, so the connection opened
                // above is closed either way.
                conn.close();
            } catch (Exception ee) {
            }
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
        }
    }

    public void printReport() {
        // totalEntries becomes positive only after showReport has found rows.
        if (totalEntries > 0) {
            FacesContext fc = FacesContext.getCurrentInstance();
            HttpSession ss = (HttpSession) fc.getExternalContext().getSession(false);
            // The results travel to the print page through the session under these four keys.
            ss.setAttribute("finalList", incomeList);
            ss.setAttribute("totalAmount", totalAmount);
            ss.setAttribute("totalEntry", totalEntries);
            ss.setAttribute("reportType", reportType);
            // PrimeFaces runs this script in the browser once the response arrives, opening the
            // print page in a new window.
            RequestContext.getCurrentInstance().execute("window.open('printFileChargeReport.xhtml')");
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Nothing To Print.Please Check!"));
        }
    }

    public ArrayList<UserInfo> getIncomeList() {
        return incomeList;
    }

    public void setIncomeList(ArrayList<UserInfo> incomeList) {
        this.incomeList = incomeList;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getTotalEntries() {
        return totalEntries;
    }

    public void setTotalEntries(int totalEntries) {
        this.totalEntries = totalEntries;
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

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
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
