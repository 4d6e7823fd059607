/*
 * Produces a deposit account statement for the session's branch, filtered by DSA code, loanType
 * and a search date. The constructor loads every DSA, with an empty type argument, and for an
 * employee user locks dsaCode to that employee's own code through disDsa. searchReport fetches
 * LoanInfo rows from depositStatementReport, then sums amount paid, till-left amount and balance
 * and counts the rows. showTable is set on every search, so an empty result still shows the table.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

@ManagedBean(name = "depositAccountStatement")
@ViewScoped
public class DepositAccountStatementBean implements Serializable {
    String loanType;
    String userId;
    String dsaCode;
    boolean disDsa;
    boolean showTable;
    Date searchDate = new Date();
    ArrayList<LoanInfo> list;
    DataBaseReportMethods dbmr = new DataBaseReportMethods();
    DataBaseMethods dbm = new DataBaseMethods();
    ArrayList<SelectItem> dsaList;
    int total;
    double totalAmountPaid;
    double totalTillLeft;
    double totalBalance;

    public DepositAccountStatementBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // branchId is used here only for the DSA list; searchReport reads it from the session
        // again on each call.
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();

        userId = dbm.userId();
        // The empty type argument differs from the "Loan" type used by the demand report's DSA
        // list.
        dsaList = dbm.allDsaList(branchId, "", conn);
        // Unlike the demand report, no setting is checked here; every employee user gets their own
        // DSA code fixed.
        if (dbm.userType().equals("employee")) {
            dsaCode = dbm.dsaCodeByEmpUserId(userId, conn);
            disDsa = true;
        }
        try {
            conn.close();
        } catch (Exception ignored) {
        }
    }

    public void searchReport() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        showTable = true;
        // The totals are cleared before each fetch so a repeated search does not add to the
        // previous figures.
        totalBalance = totalTillLeft = totalAmountPaid = 0;
        // loanType stays null until the page binds it and is passed on unchanged.
        list = dbmr.depositStatementReport(branchId, dsaCode, loanType, searchDate);

        // Each total is a plain sum over the rows, e.g. two rows paying 1000 and 500 give
        // totalAmountPaid 1500.
        for (LoanInfo ll : list) {
            totalAmountPaid += ll.getAmountPaid();
            totalTillLeft += ll.getTillLeft();
            totalBalance += ll.getBalance();
        }
        // total is the row count, zero for an empty result.
        total = list.size();
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDsaCode() {
        return dsaCode;
    }

    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    public boolean isDisDsa() {
        return disDsa;
    }

    public void setDisDsa(boolean disDsa) {
        this.disDsa = disDsa;
    }

    public boolean isShowTable() {
        return showTable;
    }

    public void setShowTable(boolean showTable) {
        this.showTable = showTable;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    public ArrayList<LoanInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LoanInfo> list) {
        this.list = list;
    }

    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }

    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public double getTotalAmountPaid() {
        return totalAmountPaid;
    }

    public void setTotalAmountPaid(double totalAmountPaid) {
        this.totalAmountPaid = totalAmountPaid;
    }

    public double getTotalTillLeft() {
        return totalTillLeft;
    }

    public void setTotalTillLeft(double totalTillLeft) {
        this.totalTillLeft = totalTillLeft;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }
}
