/*
 * Produces a pre-EMI charge report of active loans for one branch and prints it. The constructor
 * sets the date range to the last month and loads the branch choices for the session user. It also
 * sets disAll from the user's type and company name. showReport checks that a branch is chosen and
 * that the dates are in order, then fetches active loans by loanType, branch and status. It
 * numbers the rows and totals their amounts. The dates only gate the fetch and are not passed to
 * it. printReport hands the result to a separate print window through the session.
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
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.LoanInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "preEMIReportBean")
@ViewScoped
public class PreEMIChargeReportBean implements Serializable {
    /**
     * A branchId of 0 means no branch has been chosen, and showReport refuses to run in that case.
     */
    int branchId, totalEntries;
    double totalAmount;
    Date startDate = new Date(), endDate = new Date();
    String userType, reportType, loanType, branchUserId, status;
    boolean disAll;
    boolean show = false;
    List<SelectItem> branchList = new ArrayList<>();
    ArrayList<LoanInfo> preEMIChargeList, reportList;
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

    public PreEMIChargeReportBean() {
        // The deprecated Date.setMonth normalizes out-of-range months. In January, month -1
        // becomes December of the previous year.
        startDate.setMonth(startDate.getMonth() - 1);
        Connection con = DataBaseConnection.JAVAConnection();
        // getSession(false) does not create a session, so one must already exist or the
        // getAttribute calls fail.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchUserId = (String) ss.getAttribute("branchUserId");
        branchList = new DataBaseMethods().branchList(branchUserId, con);
        String cc = (String) ss.getAttribute("companyName");
        userType = (String) ss.getAttribute("type");
        disAll = new DataBaseMethodsHemant().disAllByCompanyNameUserType(userType, cc);

        try {
            con.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showReport() {
        if (branchId != 0) {
            Connection conn = DataBaseConnection.JAVAConnection();
            // endDate must be strictly after startDate, so equal dates are rejected. The defaults,
            // one month apart, pass this check.
            if (startDate != null && endDate != null && endDate.after(startDate)) {
                show = true;
                // A fresh list each run keeps rows from an earlier report out of the new one.
                reportList = new ArrayList<>();
                totalAmount = 0;
                preEMIChargeList = dbmt.fetchActiveLoanListByLoanType(loanType, branchId, status, conn);
                reportList.addAll(preEMIChargeList);
                totalEntries = reportList.size();
                // Serial numbers run 1..n in fetch order. addAll copies references, so setSno also
                // changes the objects held in preEMIChargeList.
                int i = 1;
                for (LoanInfo ll : reportList) {
                    ll.setSno(i++);
                    totalAmount += ll.getAmount();
                }
            } else {
                show = false;
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Please enter the dates properly!"));
            }
            try {
                conn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
        }

    }

    public void printReport() {
        // totalEntries keeps its value from the last successful showReport and is 0 before any
        // report has run. An empty result therefore blocks printing.
        if (totalEntries > 0) {
            HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
            // The print page opens as a new window and cannot reach this view-scoped bean, so the
            // data travels under these session keys.
            ss.setAttribute("finalList", reportList);
            ss.setAttribute("totalAmount", totalAmount);
            ss.setAttribute("totalEntry", totalEntries);
            ss.setAttribute("reportType", reportType);
            RequestContext.getCurrentInstance().execute("window.open('printFileChargeReport.xhtml')");
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Nothing To Print.Please Check!"));
        }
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

    public ArrayList<LoanInfo> getPreEMIChargeList() {
        return preEMIChargeList;
    }

    public void setPreEMIChargeList(ArrayList<LoanInfo> preEMIChargeList) {
        this.preEMIChargeList = preEMIChargeList;
    }

    public ArrayList<LoanInfo> getReportList() {
        return reportList;
    }

    public void setReportList(ArrayList<LoanInfo> reportList) {
        this.reportList = reportList;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
