/*
 * Prepares a closure view of one deposit account taken from the session: it loads the account's
 * installments, splits them into paid and due totals, picks up the holder's details and maturity
 * payment mode, and renders the maturity value in words. All of this happens in the constructor,
 * so the figures reflect the data when the view is created. checkPaidDetail loads the paid-detail
 * list on demand, and printReport hands the same user on through the session to the print page.
 */
package other_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.InstallmentInfo;
import main_package.UserInfo;

import elralia.DataBaseReportMethods;

@ManagedBean(name = "par_RD_FD_Report_closer")
@ViewScoped
public class RD_FD_CloserReportsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * selectedUser is the account read from the session; info is the holder's record fetched
     * separately by share holder number.
     */
    UserInfo selectedUser, info;
    double totalPaid, totalDue, totalAmount, rdReturnAmt, fdReturnAmt;
    ArrayList<InstallmentInfo> list, rdPayList, payList;
    String amountInwords, matPayMode;

    public RD_FD_CloserReportsBean() {
        // The connection is used only for the share holder lookup and is closed at the end, with
        // any close failure ignored.
        Connection conn = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        selectedUser = (UserInfo) ss.getAttribute("selectedUser");
        list = new DataBaseMethodsOther().rd_fdReport(selectedUser.getUser_no());

        info = new DataBaseMethods().userInfoByShareHolderNo(selectedUser.getShareHolderNo(), conn);

        totalPaid = 0;
        totalDue = 0;
        payList = new ArrayList<>();
        for (InstallmentInfo ff : list) {
            // Status is compared case-insensitively; any status other than paid, a blank one
            // included, counts toward totalDue, and only paid rows go into payList.
            if (ff.getStatus().equalsIgnoreCase("paid")) {
                totalPaid = totalPaid + ff.getInstallment_amount();
                payList.add(ff);
            } else {
                totalDue = totalDue + ff.getInstallment_amount();
            }
        }
        // Rounds each total to at most two decimals by formatting and parsing back, e.g. 1250.456
        // becomes 1250.46.
        totalDue = Double.parseDouble(new DecimalFormat("##.##").format(totalDue));
        totalPaid = Double.parseDouble(new DecimalFormat("##.##").format(totalPaid));
        // Account numbers containing NMDS fill rdReturnAmt with the maturity value; all others
        // fill fdReturnAmt, and the unused field stays 0.
        if (selectedUser.getUser_no().contains("NMDS")) {
            rdReturnAmt = selectedUser.getMaturity_value();
        } else {
            fdReturnAmt = selectedUser.getMaturity_value();
        }
        matPayMode = new DataBaseMethods().maturityPaymentMode(selectedUser.getUser_no());
        totalAmount = selectedUser.getMaturity_value();
        // The maturity value is rounded to a whole number with DecimalFormat's default half-even
        // rule before conversion, e.g. 1500.5 becomes 1500 and 1501.5 becomes 1502, then the words
        // are upper-cased.
        amountInwords = new DataBaseReportMethods().numberToWords(Integer.parseInt(new DecimalFormat("##").format(totalAmount))).toUpperCase();
        try {
            conn.close();
        } catch (Exception e) {
        }
    }

    public void checkPaidDetail() {
        Connection conn = DataBaseConnection.JAVAConnection();
        rdPayList = new DataBaseMethods().checkRdFdPaidDetailByUserNo(selectedUser.getUser_no());
        try {
            conn.close();
        } catch (Exception e) {
        }
    }

    public String backButton() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        String pageName = (String) ss.getAttribute("pageName");
        return pageName;
    }

    /**
     * Puts selectedUser back into the session so the print page finds the same account, then
     * navigates there.
     */
    public String printReport() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("selectedUser", selectedUser);
        return "printParticularRd_FdReport.xhtml";
    }

    public UserInfo getSelectedUser() {
        return selectedUser;
    }

    public void setSelectedUser(UserInfo selectedUser) {
        this.selectedUser = selectedUser;
    }

    public ArrayList<InstallmentInfo> getList() {
        return list;
    }

    public void setList(ArrayList<InstallmentInfo> list) {
        this.list = list;
    }

    public ArrayList<InstallmentInfo> getRdPayList() {
        return rdPayList;
    }

    public void setRdPayList(ArrayList<InstallmentInfo> rdPayList) {
        this.rdPayList = rdPayList;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public double getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(double totalDue) {
        this.totalDue = totalDue;
    }

    public ArrayList<InstallmentInfo> getPayList() {
        return payList;
    }

    public void setPayList(ArrayList<InstallmentInfo> payList) {
        this.payList = payList;
    }

    public UserInfo getInfo() {
        return info;
    }

    public void setInfo(UserInfo info) {
        this.info = info;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAmountInwords() {
        return amountInwords;
    }

    public void setAmountInwords(String amountInwords) {
        this.amountInwords = amountInwords;
    }

    public double getRdReturnAmt() {
        return rdReturnAmt;
    }

    public void setRdReturnAmt(double rdReturnAmt) {
        this.rdReturnAmt = rdReturnAmt;
    }

    public double getFdReturnAmt() {
        return fdReturnAmt;
    }

    public void setFdReturnAmt(double fdReturnAmt) {
        this.fdReturnAmt = fdReturnAmt;
    }

    public String getMatPayMode() {
        return matPayMode;
    }

    public void setMatPayMode(String matPayMode) {
        this.matPayMode = matPayMode;
    }

}
