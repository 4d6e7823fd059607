/*
 * Shows the installment schedule of one deposit account from the session along with paid and due
 * totals. For a fixed deposit the constructor synthesises a single installment from the account
 * itself and its paid amount; other schemes load their installments from the database.
 * printDailyPay fetches day-by-day payments and passes them, with the account and totals, to a
 * print window through session attributes.
 */
package other_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.InstallmentInfo;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "par_RD_FD_Report")
@ViewScoped
public class RD_FD_ReportParticularBean implements Serializable {

    private static final long serialVersionUID = 1L;

    UserInfo selectedUser;
    double totalPaid, totalDue;

    ArrayList<InstallmentInfo> list, rdPayList;
    /**
     * One DataBaseMethods instance is shared by the constructor and both loaders.
     */
    DataBaseMethods obj = new DataBaseMethods();
    ArrayList<ReportInfo> dailyPayList;
    public RD_FD_ReportParticularBean() {
        Connection conn = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        selectedUser = (UserInfo) ss.getAttribute("selectedUser");
        // Scheme type FD, in any letter case, takes the single-row path; every other value loads
        // the stored installments.
        if (selectedUser.getScheme_type().equalsIgnoreCase("FD")) {
            list = new ArrayList<>();
            InstallmentInfo ii = new InstallmentInfo();
            double paidAmount = obj.paidAmountByUser(selectedUser.getUser_no(), conn);
            ii.setInstallment_amount(selectedUser.getInstallment_amount());
            ii.setPaidAmount(paidAmount);
            ii.setUser_no(selectedUser.getUser_no());
            ii.setSno(1);
            ii.setIns_date(new SimpleDateFormat("dd/MM/yyyy").format(selectedUser.getOffice_date()));
            ii.setInstlmntDate(selectedUser.getOffice_date());
            // Exact double comparison: the row is Paid only when the paid amount equals the
            // deposit exactly, so a partial or larger payment shows as Due.
            if (paidAmount == selectedUser.getInstallment_amount()) {
                ii.setStatus("Paid");
            } else {
                ii.setStatus("Due");
            }
            ii.setTerms(selectedUser.getTerms());
            // E.g. deposit 10000 with maturity 11500 gives calculated interest 1500 and a total of
            // 11500; the total is rounded to two decimals, the interest is not.
            ii.setCalc_interest(selectedUser.getMaturity_value() - selectedUser.getInstallment_amount());
            ii.setTot_sum(Double.parseDouble(new DecimalFormat("#.##").format(selectedUser.getMaturity_value())));

            list.add(ii);
        } else {
            list = obj.showInstallment(selectedUser.getUser_no(), conn);
        }
        // The connection is closed before the totals are summed because the loop works only on the
        // in-memory list.
        try {
            conn.close();
        } catch (Exception e) {
        }
        totalPaid = 0;
        totalDue = 0;
        // A row counts as paid only if its status equals paid ignoring case; every other status
        // adds to totalDue.
        for (InstallmentInfo ff : list) {
            if (ff.getStatus().equalsIgnoreCase("paid")) {
                totalPaid = totalPaid + ff.getInstallment_amount();
            } else {
                totalDue = totalDue + ff.getInstallment_amount();
            }
        }
        totalDue = Double.parseDouble(new DecimalFormat("##.##").format(totalDue));
        totalPaid = Double.parseDouble(new DecimalFormat("##.##").format(totalPaid));
    }

    public void checkPaidDetail() {
        rdPayList = obj.checkRdFdPaidDetailByUserNo(selectedUser.getUser_no());
    }

    /**
     * Stores the daily list, the account and both totals under RDFDailyPayList, selectedUserInfo,
     * totalSchDue and totalSchPaid before asking the browser to open the print page; the totals
     * are those computed in the constructor.
     */
    public void printDailyPay() {
        Connection con = DataBaseConnection.JAVAConnection();
        dailyPayList = new ArrayList<>();
        dailyPayList = obj.dailyRDFDReport(selectedUser.getUser_no(), selectedUser.getScheme_type(), con);
        try {
            con.close();
        } catch (Exception e) {
        }
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("RDFDailyPayList", dailyPayList);
        ss.setAttribute("selectedUserInfo", selectedUser);
        ss.setAttribute("totalSchDue", totalDue);
        ss.setAttribute("totalSchPaid", totalPaid);
        // The script is sent to the browser with this response, so the new window's request comes
        // after the session attributes above are set.
        RequestContext.getCurrentInstance().execute("window.open('printPerticularDateSchemePayment.xhtml')");
    }

    public String backButton() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        String pageName = (String) ss.getAttribute("pageName");
        return pageName;
    }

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
}
