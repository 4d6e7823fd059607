/*
 * Builds a collection report for the session's branch between a start and an end date, chosen by
 * searchType. For "all", searchReport builds four summary rows (loan, DD, RD, FD), each split into
 * cash and bank amounts. For a single type it fetches detail rows and sums discount, penalty,
 * amount, cash versus other pay modes, paid amount and balance. The show* flags tell the page
 * which table and columns to render. searchUserIdDsa fills a selection list for loan and deposit
 * types from the same searchType and searchBase. Each method opens its own connection from
 * DataBaseConnection and closes it at the end.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.UserInfo;

@ManagedBean(name = "dailyCollectionReport")
@ViewScoped
public class DailyCollectionReportBean implements Serializable {
    double totalAmount;
    double totalCash;
    double totalCheque;
    double totalPenalty;
    double totalDiscount;
    /**
     * Sum of each detail row's paid amount, filled in the per-type path only.
     */
    double dealerTotal;
    /**
     * Sum of each detail row's balance, filled in the per-type path only.
     */
    double diffAmount;
    int totalEntries;
    Date startDate = new Date();
    Date endDate = new Date();
    /**
     * Starts as an empty string so the equalsIgnoreCase checks do not throw before the page binds
     * a value; with "" no fetch branch matches.
     */
    String searchType = "";
    String searchBase;
    String userIdDsa = "";
    String payMode;
    boolean show;
    boolean showLoanField;
    boolean showPenalty;
    boolean showReceipt;
    boolean showDisount;
    boolean showAll;
    boolean showUserIdDsa;
    boolean showDealerColumn;
    ArrayList<UserInfo> list = new ArrayList<>();
    ArrayList<SelectItem> userIdDsaList;
    DataBaseReportMethods obj = new DataBaseReportMethods();
    /**
     * The pattern keeps at most two fraction digits with DecimalFormat's default half-even
     * rounding, e.g. 12.3456 formats as "12.35" and parses back to 12.35.
     */
    DecimalFormat df = new DecimalFormat("##.##");
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

    public void searchReport() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();

        // Date.equals and before compare exact millisecond values, so two dates on the same day
        // pass only if the start's time is not later than the end's.
        if ((startDate.equals(endDate)) || startDate.before(endDate)) {
            if (searchType.equalsIgnoreCase("all")) {
                showAll = true;
                show = false;
                // Only these four totals are cleared in this path; discount, dealer and difference
                // totals keep whatever an earlier search left in them.
                totalPenalty = totalCheque = totalCash = totalAmount = 0;
                list = new ArrayList<>();

                UserInfo uu1 = new UserInfo();
                uu1.setSno(1);
                uu1.setStatus("Loan");
                // The cash and bank figures come from the same query method and differ only in the
                // mode argument and the last argument, which is "" for cash and "All" for bank.
                uu1.setCashInAmount(obj.dailyEmiCollectionBetweenDate(branchId, startDate, endDate, "cash", "both", conn, ""));
                uu1.setBankInAmount(obj.dailyEmiCollectionBetweenDate(branchId, startDate, endDate, "bank", "both", conn, "All"));
                uu1.setTotalAmount(uu1.getCashInAmount() + uu1.getBankInAmount());
                list.add(uu1);

                UserInfo uu2 = new UserInfo();
                uu2.setSno(2);
                uu2.setStatus("DD");
                // The deposit rows use dailyRdFdCollectionBetweenDate with the product code as the
                // type argument, following the same cash/bank pattern as the loan row.
                uu2.setCashInAmount(obj.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate, "cash", "DD", conn, ""));
                uu2.setBankInAmount(obj.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate, "bank", "DD", conn, "All"));
                uu2.setTotalAmount(uu2.getCashInAmount() + uu2.getBankInAmount());
                list.add(uu2);

                UserInfo uu3 = new UserInfo();
                uu3.setSno(3);
                uu3.setStatus("RD");
                uu3.setCashInAmount(obj.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate, "cash", "RD", conn, ""));
                uu3.setBankInAmount(obj.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate, "bank", "RD", conn, "All"));
                uu3.setTotalAmount(uu3.getCashInAmount() + uu3.getBankInAmount());
                list.add(uu3);

                UserInfo uu4 = new UserInfo();
                uu4.setSno(4);
                uu4.setStatus("FD");
                uu4.setCashInAmount(obj.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate, "cash", "FD", conn, ""));
                uu4.setBankInAmount(obj.dailyRdFdCollectionBetweenDate(branchId, startDate, endDate, "bank", "FD", conn, "All"));
                uu4.setTotalAmount(uu4.getCashInAmount() + uu4.getBankInAmount());
                list.add(uu4);

                // The grand figures are summed over the four rows, e.g. cash of 100, 50, 0 and 20
                // gives totalCash 170.
                for (UserInfo uu : list) {
                    totalCash += uu.getCashInAmount();
                    totalCheque += uu.getBankInAmount();
                    totalAmount += uu.getTotalAmount();
                }
                try {
                    conn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                // Returning here skips the flag logic and two-decimal rounding below, so the
                // summary totals stay exactly as summed and show stays false.
                return;
            }

            showLoanField = false;
            showAll = false;
            // These three loan types share one fetch method that also filters by searchBase,
            // userIdDsa and payMode.
            if ((searchType.equalsIgnoreCase("personalloan")) || (searchType.equalsIgnoreCase("grouploan")) || (searchType.equalsIgnoreCase("secure_loan"))) {

                // The dealer column is switched on only when the payout percent is positive; this
                // method never sets it back to false.
                double per = new DataBaseMethods().checkDealerPayoutPercent(conn);
                if (per > 0) {
                    showDealerColumn = true;
                }

                list = obj.dailyEmiCollection(branchId, startDate, endDate, searchType, searchBase, userIdDsa, payMode, conn);
                showLoanField = true;
            } else if (searchType.equalsIgnoreCase("FD") || (searchType.equalsIgnoreCase("RD")) || (searchType.equalsIgnoreCase("DD"))) {
                // The argument order here puts searchType between the two dates, unlike the loan
                // call above.
                list = obj.dailyRdFdCollection(branchId, startDate, searchType, endDate, searchBase, userIdDsa, conn);
            } else if (searchType.equalsIgnoreCase("saving")) {
                list = obj.dailySavingCollection(branchId, startDate, endDate, conn);
            } else if (searchType.equalsIgnoreCase("penalty")) {
                list = obj.dailyPenaltyCollection(branchId, startDate, endDate, payMode, conn);
            } else if (searchType.equalsIgnoreCase("bounce")) {
                list = dbmt.dailyBounceCollection(branchId, startDate, endDate, payMode, conn);
            }

            // When nothing is found, only a message is queued; the flags keep their previous
            // values and the totals below still run, giving zeros.
            if (list.size() > 0) {
                show = true;

                // showPenalty depends on the literal value "loan" in any case, not on the three
                // loan type values matched above.
                if (searchType.equalsIgnoreCase("loan")) {
                    showPenalty = true;
                } else {
                    showPenalty = false;
                }

                //Check for not Show Receipt and Show Receipt Condition
                if (searchType.equals("saving") || searchType.equals("penalty")) {
                    showReceipt = false;
                } else {
                    showReceipt = true;
                }

                //Check for Show Discount Field for not Show Field
                if (searchType.equals("penalty")) {
                    showDisount = true;
                } else {
                    showDisount = false;
                }
            } else {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No " + searchType + " Collection found on Selected Date."));
            }

            // All seven totals are cleared before summing, so repeated searches do not add up
            // across calls.
            diffAmount = dealerTotal = totalDiscount = totalPenalty = totalCheque = totalCash = totalAmount = 0;
            totalEntries = list.size();

            for (UserInfo uu : list) {
                totalDiscount += uu.getDiscount();
                totalPenalty += uu.getPenalty();
                totalAmount += uu.getAmount();
                // Every row whose pay mode is not "cash" in any letter case goes to totalCheque,
                // e.g. rows of cash 500, bank 300 and cash 200 give totalCash 700 and totalCheque
                // 300.
                if (uu.getPayMode().equalsIgnoreCase("cash")) {
                    totalCash += uu.getAmount();
                } else {
                    totalCheque += uu.getAmount();
                }

                dealerTotal += uu.getPaidAmount();
                diffAmount += uu.getBalance();
            }

            // Only these three totals are rounded by formatting and parsing back; penalty,
            // discount, dealer and difference totals keep full precision.
            totalAmount = Double.parseDouble(df.format(totalAmount));
            totalCash = Double.parseDouble(df.format(totalCash));
            totalCheque = Double.parseDouble(df.format(totalCheque));
        } else {
            // With an invalid range nothing is fetched, so the list, totals and flags keep their
            // previous values.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Enter Date Properly !!!"));
        }

        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the user-ID/DSA choice list for loan and deposit types; showUserIdDsa is set first and
     * cleared again only for unsupported types.
     */
    public void searchUserIdDsa() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        showUserIdDsa = true;
        Connection conn = DataBaseConnection.JAVAConnection();

        if ((searchType.equalsIgnoreCase("personalloan")) || (searchType.equalsIgnoreCase("grouploan")) || (searchType.equalsIgnoreCase("secure_loan"))) {
            userIdDsaList = obj.userIdAndDsaList(branchId, searchType, searchBase, conn);
        } else if (searchType.equalsIgnoreCase("FD") || (searchType.equalsIgnoreCase("RD")) || (searchType.equalsIgnoreCase("DD"))) {
            // This deposit branch makes the same call as the loan branch; the split only decides
            // which types are allowed.
            userIdDsaList = obj.userIdAndDsaList(branchId, searchType, searchBase, conn);
        } else {
            showUserIdDsa = false;
            // A connection is still opened for unsupported types and is closed below like the
            // others.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("This option is Available for Loan and Deposit's. Thank You !!!"));
        }

        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public double getTotalPenalty() {
        return totalPenalty;
    }

    public void setTotalPenalty(double totalPenalty) {
        this.totalPenalty = totalPenalty;
    }

    public boolean isShowPenalty() {
        return showPenalty;
    }

    public void setShowPenalty(boolean showPenalty) {
        this.showPenalty = showPenalty;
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

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public double getTotalCash() {
        return totalCash;
    }

    public void setTotalCash(double totalCash) {
        this.totalCash = totalCash;
    }

    public double getTotalCheque() {
        return totalCheque;
    }

    public void setTotalCheque(double totalCheque) {
        this.totalCheque = totalCheque;
    }

    public ArrayList<UserInfo> getList() {
        return list;
    }

    public void setList(ArrayList<UserInfo> list) {
        this.list = list;
    }

    public boolean isShowReceipt() {
        return showReceipt;
    }

    public void setShowReceipt(boolean showReceipt) {
        this.showReceipt = showReceipt;
    }

    public Date getEndDate() {
        return endDate;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public boolean isShowDisount() {
        return showDisount;
    }

    public void setShowDisount(boolean showDisount) {
        this.showDisount = showDisount;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public String getSearchBase() {
        return searchBase;
    }

    public void setSearchBase(String searchBase) {
        this.searchBase = searchBase;
    }

    public String getUserIdDsa() {
        return userIdDsa;
    }

    public void setUserIdDsa(String userIdDsa) {
        this.userIdDsa = userIdDsa;
    }

    public boolean isShowUserIdDsa() {
        return showUserIdDsa;
    }

    public void setShowUserIdDsa(boolean showUserIdDsa) {
        this.showUserIdDsa = showUserIdDsa;
    }

    public ArrayList<SelectItem> getUserIdDsaList() {
        return userIdDsaList;
    }

    public void setUserIdDsaList(ArrayList<SelectItem> userIdDsaList) {
        this.userIdDsaList = userIdDsaList;
    }

    public boolean isShowDealerColumn() {
        return showDealerColumn;
    }

    public void setShowDealerColumn(boolean showDealerColumn) {
        this.showDealerColumn = showDealerColumn;
    }

    public double getDealerTotal() {
        return dealerTotal;
    }

    public void setDealerTotal(double dealerTotal) {
        this.dealerTotal = dealerTotal;
    }

    public double getDiffAmount() {
        return diffAmount;
    }

    public void setDiffAmount(double diffAmount) {
        this.diffAmount = diffAmount;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public boolean isShowLoanField() {
        return showLoanField;
    }

    public void setShowLoanField(boolean showLoanField) {
        this.showLoanField = showLoanField;
    }
}
