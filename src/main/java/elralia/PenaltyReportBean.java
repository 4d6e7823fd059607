/*
 * Builds a loan penalty report for the JSF page, either for one loan or for every approved loan of
 * a type in the session's branch. checkLoan fills the loan-number dropdown for the chosen loanType
 * and branch. search resets the totals, then branches on searchType. For a single loan it works
 * out the penalty charged, the amount paid and the summed discounts, and derives the due amount
 * from them. For "all" it sums the per-loan figures that come back with each row. Both methods
 * read the Integer "branchId" from an existing session, and loanType should be set before either
 * one runs.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

@ManagedBean(name = "penaltyReport")
@ViewScoped
public class PenaltyReportBean implements Serializable {
    boolean show, showLoan;
    double totalPenalty, totalPaid, totalDue, totalDiscount;
    String loanType, searchType;
    ArrayList<LoanInfo> list;
    ArrayList<SelectItem> loanList;
    DataBaseReportMethods obj1 = new DataBaseReportMethods();
    /**
     * Used as format-then-parse to round to at most two decimals. For example, 10.456 formats as
     * "10.46" and parses back to 10.46.
     */
    DecimalFormat df = new DecimalFormat("##.##");
    double penaltyAmount;
    double penaltyPaid;
    double penaltyDue;
    double penaltyDiscount;
    /**
     * Sum of getDiscount() over the single loan's paid-penalty rows. It is only filled on the
     * single-loan path.
     */
    int discount;

    public PenaltyReportBean() {
    }

    /**
     * Reloads the dropdown whenever loanType changes. The session must already exist and hold
     * "branchId", because unboxing a missing attribute throws NullPointerException.
     */
    public void checkLoan() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        loanList = new DataBaseMethods().loanNoList(loanType, branchId);
    }

    public void search() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        // Zeroed on every call so that a second search does not add onto the totals of the first.
        totalDue = 0;
        totalDiscount = 0;
        totalPaid = 0;
        totalPenalty = 0;
        // "all" selects the branch-wide report, and any other value is used directly as the loan
        // number. searchType must not be null.
        if (!searchType.equals("all")) {
            String loanNo = searchType;
            show = false;
            showLoan = true;
            // Both queries share the connection opened above, which is closed once both branches
            // finish.
            penaltyAmount = new DataBaseMethods().calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty", loanType, conn);
            penaltyPaid = new DataBaseMethods().totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
            discount = 0;
            list = obj1.paidPenaltyListByLoanNo(loanNo);
            for (LoanInfo ll : list) {
                discount += ll.getDiscount();
            }
            // Due is what was charged less what was paid and discounted, computed before rounding.
            // For example, 500 charged, 200 paid and 50 discount gives 250 due. The discount
            // itself is not rounded.
            penaltyDue = penaltyAmount - (penaltyPaid + discount);
            penaltyAmount = Double.parseDouble(df.format(penaltyAmount));
            penaltyPaid = Double.parseDouble(df.format(penaltyPaid));
            penaltyDue = Double.parseDouble(df.format(penaltyDue));
        } else {
            showLoan = false;
            // Each returned row already carries its own penalty, paid, due and discount figures,
            // so this branch only adds them up.
            list = new DataBaseMethods().penaltyOfallApproveLoanNo(branchId, loanType);
            // With no rows, the table stays hidden, the totals stay 0 and the user sees "No Record
            // Found".
            if (list.size() > 0) {
                show = true;
                for (LoanInfo ll : list) {
                    totalPenalty += ll.getPenalty();
                    totalPaid += ll.getPenaltyPaid();
                    totalDue += ll.getPenaltyDue();
                    totalDiscount += ll.getPenaltyDiscount();
                }
                totalPenalty = Double.parseDouble(df.format(totalPenalty));
                totalDue = Double.parseDouble(df.format(totalDue));
                totalPaid = Double.parseDouble(df.format(totalPaid));
                totalDiscount = Double.parseDouble(df.format(totalDiscount));
            } else {
                show = false;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found"));
            }
        }
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public ArrayList<LoanInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LoanInfo> list) {
        this.list = list;
    }

    public double getTotalPenalty() {
        return totalPenalty;
    }

    public void setTotalPenalty(double totalPenalty) {
        this.totalPenalty = totalPenalty;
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

    public boolean isShowLoan() {
        return showLoan;
    }

    public void setShowLoan(boolean showLoan) {
        this.showLoan = showLoan;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public ArrayList<SelectItem> getLoanList() {
        return loanList;
    }

    public void setLoanList(ArrayList<SelectItem> loanList) {
        this.loanList = loanList;
    }

    public double getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public double getPenaltyPaid() {
        return penaltyPaid;
    }

    public void setPenaltyPaid(double penaltyPaid) {
        this.penaltyPaid = penaltyPaid;
    }

    public double getPenaltyDue() {
        return penaltyDue;
    }

    public void setPenaltyDue(double penaltyDue) {
        this.penaltyDue = penaltyDue;
    }

    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public double getPenaltyDiscount() {
        return penaltyDiscount;
    }

    public void setPenaltyDiscount(double penaltyDiscount) {
        this.penaltyDiscount = penaltyDiscount;
    }
}
