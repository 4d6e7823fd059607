/*
 * Builds the trial balance view for a JSF page and the per-account ledger that drills down from
 * it. The constructor sets a default date range from the financial year that `HeaderBean` reports.
 * `viewTrial` runs many `DataBaseMethods` queries over `startDate`..`endDate` and merges their
 * rows into `list`. For each row it derives a closing balance and a one-sided opening balance,
 * drops rows with nothing to show, then formats values and sums totals into the view-scoped
 * fields. `viewLedger` reads `selectedRow`, which the page sets, to build `ledgerDataList` with a
 * closing-balance entry. `printWhole` copies the results of `viewTrial` into the HTTP session, so
 * it needs `viewTrial` to have run first.
 */
package elralia;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.InstallmentInfo;
import main_package.TrialInfo;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "trialBalance")
@ViewScoped
public class TrialBalanceBean implements Serializable {

    /**
     * Every query in `viewTrial` and `viewLedger` is bounded by these two dates; the constructor
     * replaces both of these initial "now" values except `endDate` in the current session.
     */
    Date startDate = new Date(), endDate = new Date();
    String strEndDate;
    ArrayList<TrialInfo> listShareCapital, list, list1, list2, list3, list4, list5, list6, list7, list8, list9, list10,
            list11, list12, listMix, list13, list14, listSaving, listInvest, listAdvance;
    /**
     * `totalDr`/`totalCr` sum raw movements over every merged row, while `balanceDr`/`balanceCr`
     * and `openingDr`/`openingCr` sum only the rows that pass the non-empty filter.
     */
    double totalDr, totalLedgerDebit, totalLedgerCredit, totalCr, balanceDr, balanceCr, openingDr, openingCr;
    /**
     * Display forms of the totals, built with `BigDecimal.toPlainString` so that large or small
     * doubles are never shown in exponent notation.
     */
    String totalDebit, totalCredit, closingBalance, openingDebit, openingCredit, balanceDebit, balanceCredit;
    double shareCapital = 0.0, rdSum = 0.0, fdSum = 0.0, rdInterest = 0.0, fdInterest = 0.0, savingsAmount = 0.0,
            savingsDeposit = 0.0, savingsWithdrawl = 0.0, savingsInterest = 0.0, bankBalance = 0.0, cashBalance = 0.0,
            goodsAmount = 0.0, fdrAmount = 0.0, loanAmount = 0.0, fdrInterestAmount = 0.0;
    ArrayList<UserInfo> rdFdList, particularList;
    ArrayList<InstallmentInfo> paidInstallmentList, interestList, finalList;
    Date tdyDate, standard, date1, date2, date3, date4, date5, date6, date7, date8;
    Timestamp tdydt, stndrd, dt1, dt2, dt3, dt4, dt5, dt6, dt7, dt8;
    boolean show, disEndDate;
    TrialInfo selectedRow;
    ArrayList<MembersOdInfo> ledgerDataList;

    /**
     * Rounds to at most two fraction digits with no grouping separators, so the text parses
     * straight back with `Double.parseDouble`; for example 10.126 becomes "10.13" and 5.0 becomes
     * "5".
     */
    DecimalFormat dc = new DecimalFormat("##.##");
    DataBaseMethods db = new DataBaseMethods();

    /**
     * The start date is always 1 April of the starting financial year. When the selected session
     * is not the current one, the end date is pinned to 31 March of the ending year and
     * `disEndDate` disables its input; otherwise the end date stays as today.
     */
    public TrialBalanceBean() throws ParseException {

        HeaderBean hh = new HeaderBean();
        String sDate = "01-04-" + hh.getStartFinYear();
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
        startDate = f.parse(sDate);
        if (!hh.getSelectedSession().equals(hh.getCurrentSession())) {
            disEndDate = true;
            String eDate = "31-03-" + hh.getEndFinYear();
            endDate = f.parse(eDate);
        } else {
            disEndDate = false;
        }

    }

    /**
     * Rebuilds the whole report from scratch on each call: it resets the sums, sets `show` so the
     * page renders the table, and reloads every row list over one connection that is closed at the
     * end.
     */
    public void viewTrial() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        Connection conn = DataBaseConnection.JAVAConnection();

        totalDr = 0.0;
        totalCr = 0.0;
        balanceDr = 0.0;
        balanceCr = 0.0;
        openingDr = 0.0;
        openingCr = 0.0;
        show = true;
        list = new ArrayList<>();
        listShareCapital = db.trialBalanceShareCapital(-1, startDate, endDate, conn);//shrCap
        list1 = db.trialBalanceFdRd(-1, startDate, endDate, "DD", conn);//dd
        list2 = db.trialBalanceFdRd(-1, startDate, endDate, "RD", conn);//rd
        list3 = db.trialBalanceFdRd(-1, startDate, endDate, "FD", conn);//fd
        list4 = db.trialBalancePromotorCapital(startDate, endDate, -1, conn);
        list5 = db.trialBalanceFixedAssetsExpense(-1, startDate, endDate, conn);// fA
        list6 = db.trialBalanceFixedDeposit(-1, startDate, endDate, conn);//fD
        list7 = db.trialBalanceBankAccount(-1, endDate, startDate, conn);//BA
        list9 = db.trialBalanceAllLoanPayementAndReceipt(-1, startDate, endDate, conn);//LB
        list14 = db.trialBalanceOdLoanPayementAndReceipt(-1, startDate, endDate, conn);//LB
        list10 = db.trialBalanceInstantLoan(startDate, endDate, -1, conn);
        list11 = db.trialBalanceInstantBorrow(startDate, endDate, -1, conn);
        list12 = db.trialBalanceAllIncome(startDate, endDate, -1, conn);
        listSaving = db.trialBalanceSavingAccountList(startDate, endDate, -1, conn);//sa
        listInvest = db.dataFromTrialBalanceTable("Investment", "2016-2017", -1, conn);//table
        listAdvance = db.dataFromTrialBalanceTable("Advance", "2016-2017", -1, conn);//table

        list8 = db.trialBalanceOtherExpense(-1, startDate, endDate, conn);//oe
        list13 = db.trialBalanceAllRemainingExpense(startDate, endDate, -1, conn);//other expense
        listMix = db.trialBalanceRemainingEntry(-1, startDate, endDate, rdInterest, fdInterest);//mixed

        // The order of these `addAll` calls is the order in which the rows appear on the page and
        // in the printout.
        list.addAll(listShareCapital);
        list.addAll(list1);
        list.addAll(list2);
        list.addAll(list3);
        list.addAll(listSaving);
        list.addAll(listInvest); // from trial balance table
        list.addAll(list4);
        list.addAll(list5);
        list.addAll(list6);
        list.addAll(list7);
        list.addAll(list9);
        list.addAll(list14);
        list.addAll(list10);
        list.addAll(list11);
        list.addAll(list12);
        list.addAll(listMix);
        list.addAll(list8);
        list.addAll(list13);

        // Closing balance equals opening plus period movement, netted to one side. For example,
        // `openingDr` 100, `debit` 50, `openingCr` 30 and `credit` 40 give amt = 150 - 70 = 80, so
        // `balanceDr` is 80. A zero or negative amt goes to `balanceCr` as its absolute value, and
        // zero gives 0.
        for (TrialInfo tt : list) {
            double amt = tt.getOpeningDr() + tt.getDebit() - (tt.getOpeningCr() + tt.getCredit());
            if (amt > 0) {
                tt.setBalanceDr(Math.abs(Double.parseDouble(dc.format(amt))));
            } else {
                tt.setBalanceCr(Math.abs(Double.parseDouble(dc.format(amt))));
            }

            // Nets the opening balance onto a single side. This must run after the closing
            // calculation above, which reads the raw opening figures. For example, `openingDr` 100
            // and `openingCr` 30 become `openingDr` 70 and `openingCr` 0.
            double openingAmt = tt.getOpeningDr() - tt.getOpeningCr();
            if (openingAmt > 0) {
                tt.setOpeningDr(Math.abs(Double.parseDouble(dc.format(openingAmt))));
                tt.setOpeningCr(0.0);
            } else {
                tt.setOpeningCr(Math.abs(Double.parseDouble(dc.format(openingAmt))));
                tt.setOpeningDr(0.0);
            }
            // The ledger button is enabled only for the categories DD, RD, FD, Loan and Saving
            // Accounts, which are the cases `viewLedger` can open. A row with a null category
            // keeps the button disabled.
            tt.setDisLedgerBtn(true);
            if (tt.getCategory() != null) {
                if (tt.getCategory().equalsIgnoreCase("DD") || tt.getCategory().equalsIgnoreCase("RD")
                        || tt.getCategory().equalsIgnoreCase("FD") || tt.getCategory().equalsIgnoreCase("Loan")
                        || tt.getCategory().equalsIgnoreCase("Saving Accounts")) {
                    tt.setDisLedgerBtn(false);
                }
            }
            // These totals take the unrounded debit and credit of every merged row, before
            // filtering and before the two-decimal rounding below.
            totalDr += tt.getDebit();
            totalCr += tt.getCredit();
        }
        ArrayList<TrialInfo> templist = new ArrayList<TrialInfo>();
        String cat = "";

        // A row stays if any figure is positive. Balances are rounded to whole units for this test
        // only, so a row whose only value is a `balanceCr` of 0.4 is dropped, while one of 0.5
        // stays.
        for (int i = 0; i < list.size(); i++) {
            if (Math.round(list.get(i).getBalanceCr()) > 0 || Math.round(list.get(i).getBalanceDr()) > 0
                    || list.get(i).getOpeningCr() > 0 || list.get(i).getOpeningDr() > 0 || list.get(i).getDebit() > 0
                    || list.get(i).getCredit() > 0) {
                templist.add(list.get(i));
            }

        }
        list = new ArrayList<TrialInfo>();
        list = templist;
        templist = new ArrayList<TrialInfo>();
        // The second pass works on the kept rows only. It rounds debit and credit to two decimals,
        // builds each row's display strings, and sums the opening and closing sides.
        for (int i = 0; i < list.size(); i++) {

            list.get(i).setDebit(Double.parseDouble(dc.format(list.get(i).getDebit())));
            list.get(i).setCredit(Double.parseDouble(dc.format(list.get(i).getCredit())));

            list.get(i).setOpeningDrStr(BigDecimal.valueOf(list.get(i).getOpeningDr()).toPlainString());
            list.get(i).setOpeningCrStr(BigDecimal.valueOf(list.get(i).getOpeningCr()).toPlainString());
            list.get(i).setDebitStr(BigDecimal.valueOf(list.get(i).getDebit()).toPlainString());
            list.get(i).setCreditStr(BigDecimal.valueOf(list.get(i).getCredit()).toPlainString());
            list.get(i).setBalanceDrStr(BigDecimal.valueOf(list.get(i).getBalanceDr()).toPlainString());
            list.get(i).setBalanceCrStr(BigDecimal.valueOf(list.get(i).getBalanceCr()).toPlainString());
            openingCr += list.get(i).getOpeningCr();
            openingDr += list.get(i).getOpeningDr();
            balanceCr += list.get(i).getBalanceCr();
            balanceDr += list.get(i).getBalanceDr();
        }

        // Opening totals are rounded to whole units, so 1234.56 becomes 1235.0. The movement and
        // balance totals are kept to four decimals before being turned into plain strings for
        // display.
        openingCr = Math.round(openingCr);
        openingDr = Math.round(openingDr);
        totalCr = Double.parseDouble(new DecimalFormat("##.####").format(totalCr));
        totalDr = Double.parseDouble(new DecimalFormat("##.####").format(totalDr));
        balanceDr = Double.parseDouble(new DecimalFormat("##.####").format(balanceDr));
        balanceCr = Double.parseDouble(new DecimalFormat("##.####").format(balanceCr));
        totalCredit = BigDecimal.valueOf(totalCr).toPlainString();
        totalDebit = BigDecimal.valueOf(totalDr).toPlainString();
        openingCredit = BigDecimal.valueOf(openingCr).toPlainString();
        openingDebit = BigDecimal.valueOf(openingDr).toPlainString();
        balanceCredit = BigDecimal.valueOf(balanceCr).toPlainString();
        balanceDebit = BigDecimal.valueOf(balanceDr).toPlainString();
        // A failure on close is only printed; the computed fields stay valid either way.
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the ledger for `selectedRow`. Its category must be non-null, and its particular must
     * hold a '/' because the text before it is passed as the account or loan number and the text
     * after it as the second argument; without a '/', `arr[1]` throws. For example, "123/abc"
     * gives "123" and "abc". Loan and Saving Accounts have their own queries, and every other
     * category falls through to the deposit ledger.
     */
    public void viewLedger() {
        Connection conn = DataBaseConnection.JAVAConnection();
        totalLedgerDebit = 0.0;
        totalLedgerCredit = 0.0;
        if (selectedRow.getCategory().equalsIgnoreCase("Loan")) {
            String[] arr = selectedRow.getParticular().split("/");
            ledgerDataList = new DataBaseReportMethods().loanPrincipalLedgerListByLoanNo(arr[0], startDate, endDate,
                    selectedRow, arr[1], conn);
        } else if (selectedRow.getCategory().equalsIgnoreCase("Saving Accounts")) {
            String[] arr = selectedRow.getParticular().split("/");
            ledgerDataList = new DataBaseReportMethods().savingLedgerListBySavingAccNo(arr[0], startDate, endDate,
                    selectedRow, arr[1], conn);
        } else {
            String[] arr = selectedRow.getParticular().split("/");
            ledgerDataList = new DataBaseReportMethods().ddRdFdLedgerListByDepositNo(arr[0], startDate, endDate,
                    selectedRow, arr[1], conn);
        }

        // Sums the fetched entries before the synthetic closing row is added, so that row never
        // counts toward its own total.
        for (MembersOdInfo ll : ledgerDataList) {
            totalLedgerCredit += ll.getCredit();
            totalLedgerDebit += ll.getDebit();
        }
        // Appends a closing entry dated `endDate`, with a serial number one past the entry count.
        // Its net goes to debit when positive, otherwise to credit; for example, debits of 500 and
        // credits of 700 give a credit of 200.
        MembersOdInfo cs = new MembersOdInfo();
        cs.setSno(ledgerDataList.size() + 1);
        cs.setCreditDate(endDate);
        cs.setStrPayCreditDate(new SimpleDateFormat("dd-MM-yyyy").format(endDate));
        double amt = totalLedgerDebit - totalLedgerCredit;
        if (amt > 0) {
            cs.setDebit(Math.abs(Double.parseDouble(dc.format(amt))));
        } else {
            cs.setCredit(Math.abs(Double.parseDouble(dc.format(amt))));
        }
        cs.setDescription("Closing Balance");
        cs.setPayMode("");

        ledgerDataList.add(cs);
        // Ordering comes from the natural ordering of `MembersOdInfo`, so where the closing row
        // lands depends on that comparison.
        Collections.sort(ledgerDataList);
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Publishes the last `viewTrial` results under fixed session keys that the print page reads,
     * then has PrimeFaces run script in the browser to open that page in a new window. Before
     * `viewTrial` runs, the list and the total strings are still null.
     */
    public void printWhole() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);

        ss.setAttribute("list", list);
        ss.setAttribute("openingCredit", openingCredit);
        ss.setAttribute("openingDebit", openingDebit);
        ss.setAttribute("totalDebit", totalDebit);
        ss.setAttribute("totalCredit", totalCredit);
        ss.setAttribute("balanceDebit", balanceDebit);
        ss.setAttribute("balanceCredit", balanceCredit);
        ss.setAttribute("startDate", startDate);
        ss.setAttribute("endDate", endDate);

        RequestContext.getCurrentInstance().execute("window.open('printTrialBalance.xhtml')");
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getStrEndDate() {
        return strEndDate;
    }

    public void setStrEndDate(String strEndDate) {
        this.strEndDate = strEndDate;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public ArrayList<TrialInfo> getList() {
        return list;
    }

    public void setList(ArrayList<TrialInfo> list) {
        this.list = list;
    }

    public double getTotalDr() {
        return totalDr;
    }

    public void setTotalDr(double totalDr) {
        this.totalDr = totalDr;
    }

    public double getTotalCr() {
        return totalCr;
    }

    public void setTotalCr(double totalCr) {
        this.totalCr = totalCr;
    }

    public String getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(String totalDebit) {
        this.totalDebit = totalDebit;
    }

    public String getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(String totalCredit) {
        this.totalCredit = totalCredit;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public double getBalanceDr() {
        return balanceDr;
    }

    public void setBalanceDr(double balanceDr) {
        this.balanceDr = balanceDr;
    }

    public double getBalanceCr() {
        return balanceCr;
    }

    public void setBalanceCr(double balanceCr) {
        this.balanceCr = balanceCr;
    }

    public double getOpeningDr() {
        return openingDr;
    }

    public void setOpeningDr(double openingDr) {
        this.openingDr = openingDr;
    }

    public double getOpeningCr() {
        return openingCr;
    }

    public void setOpeningCr(double openingCr) {
        this.openingCr = openingCr;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getOpeningDebit() {
        return openingDebit;
    }

    public void setOpeningDebit(String openingDebit) {
        this.openingDebit = openingDebit;
    }

    public String getOpeningCredit() {
        return openingCredit;
    }

    public void setOpeningCredit(String openingCredit) {
        this.openingCredit = openingCredit;
    }

    public String getBalanceDebit() {
        return balanceDebit;
    }

    public void setBalanceDebit(String balanceDebit) {
        this.balanceDebit = balanceDebit;
    }

    public String getBalanceCredit() {
        return balanceCredit;
    }

    public void setBalanceCredit(String balanceCredit) {
        this.balanceCredit = balanceCredit;
    }

    public boolean isDisEndDate() {
        return disEndDate;
    }

    public void setDisEndDate(boolean disEndDate) {
        this.disEndDate = disEndDate;
    }

    public TrialInfo getSelectedRow() {
        return selectedRow;
    }

    public void setSelectedRow(TrialInfo selectedRow) {
        this.selectedRow = selectedRow;
    }

    public double getTotalLedgerDebit() {
        return totalLedgerDebit;
    }

    public void setTotalLedgerDebit(double totalLedgerDebit) {
        this.totalLedgerDebit = totalLedgerDebit;
    }

    public double getTotalLedgerCredit() {
        return totalLedgerCredit;
    }

    public void setTotalLedgerCredit(double totalLedgerCredit) {
        this.totalLedgerCredit = totalLedgerCredit;
    }

    public ArrayList<MembersOdInfo> getLedgerDataList() {
        return ledgerDataList;
    }

    public void setLedgerDataList(ArrayList<MembersOdInfo> ledgerDataList) {
        this.ledgerDataList = ledgerDataList;
    }
}
