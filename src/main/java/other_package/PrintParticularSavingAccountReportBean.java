/*
 * Builds a saving-account statement for the user stored in the session: it loads the report rows
 * and the opening balance for the session's date range, sorts the rows, then derives serial
 * numbers, a running balance per row and the debit, credit and closing totals. The constructor and
 * searchReport fetch the same way, so a view that rebinds startDate and endDate through the
 * setters can rerun the query. calculate must follow every fetch because the totals live only in
 * fields.
 */
package other_package;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.UserInfo;

@ManagedBean(name = "printParticularSavingAccountReport")
@ViewScoped
public class PrintParticularSavingAccountReportBean implements Serializable {

    UserInfo selectedUser;
    Date startDate = new Date();
    Date endDate = new Date();
    double totalDebit;
    double totalCredit;
    double closingBalance;
    double opBalance;
    ArrayList<ReportInfo> list;
    /**
     * Locale.ROOT keeps '.' as the decimal separator with no grouping, so the formatted text can
     * be read back by Double.parseDouble; the pattern keeps at most two decimals.
     */
    DecimalFormat df = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.ROOT));
    DataBaseMethodsOther dbmp = new DataBaseMethodsOther();

    /**
     * Reads selectedUser, svStartDate and svEndDate from the existing session, which an earlier
     * page must have set; the dates from the field initialisers are replaced here.
     */
    public PrintParticularSavingAccountReportBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        selectedUser = (UserInfo) ss.getAttribute("selectedUser");
        startDate = (Date) ss.getAttribute("svStartDate");
        endDate = (Date) ss.getAttribute("svEndDate");
        list = dbmp.savingAccountReport(selectedUser.getAccountNo(), startDate, endDate);
        opBalance = dbmp.openingBalance(selectedUser.getAccountNo(), startDate);

        Collections.sort(list);
        calculate();
    }

    public void searchReport() {

        list = dbmp.savingAccountReport(selectedUser.getAccountNo(), startDate, endDate);
        opBalance = dbmp.openingBalance(selectedUser.getAccountNo(), startDate);

        Collections.sort(list);
        calculate();
    }

    /**
     * Each row's balance is the previous balance plus its debit minus its credit, starting from
     * opBalance; e.g. opBalance 100 with rows (debit 50, credit 20) then (debit 0, credit 30)
     * gives balances 130 and 100, totalDebit 150, totalCredit 50 and closingBalance 100.
     */
    public void calculate() {
        closingBalance = 0;
        totalDebit = 0;
        totalCredit = 0;
        double balance = 0;
        if (list.size() > 0) {
            balance = opBalance;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setsNo(i + 1);
                totalCredit = totalCredit + list.get(i).getCreditAmount();
                totalDebit = totalDebit + list.get(i).getDebitAmount();
                balance = balance + list.get(i).getDebitAmount() - list.get(i).getCreditAmount();
                list.get(i).setBalance(balance);
            }
        }
        // The opening balance is folded into totalDebit, so with no rows the closing balance
        // equals opBalance; closingBalance is taken before rounding, and only the stored totals
        // are trimmed to two places.
        totalDebit = totalDebit + opBalance;
        closingBalance = totalDebit - totalCredit;
        totalCredit = Double.parseDouble(df.format(totalCredit));
        totalDebit = Double.parseDouble(df.format(totalDebit));
        closingBalance = Double.parseDouble(df.format(closingBalance));
    }

    /**
     * Returns the session's pageName as the navigation outcome, so the user goes back to the page
     * named there.
     */
    public String backButton() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        String pageName = (String) ss.getAttribute("pageName");
        return pageName;
    }

    public UserInfo getSelectedUser() {
        return selectedUser;
    }

    public void setSelectedUser(UserInfo selectedUser) {
        this.selectedUser = selectedUser;
    }

    public ArrayList<ReportInfo> getList() {
        return list;
    }

    public void setList(ArrayList<ReportInfo> list) {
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

    public double getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(double totalDebit) {
        this.totalDebit = totalDebit;
    }

    public double getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(double totalCredit) {
        this.totalCredit = totalCredit;
    }

    public double getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(double closingBalance) {
        this.closingBalance = closingBalance;
    }

    public double getOpBalance() {
        return opBalance;
    }

    public void setOpBalance(double opBalance) {
        this.opBalance = opBalance;
    }
}
