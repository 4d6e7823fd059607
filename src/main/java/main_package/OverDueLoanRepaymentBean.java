/*
 * View-scoped JSF bean that shows an overdue loan's monthly installment schedule and its payment
 * history, and records new installment payments. The constructor runs fetchDetails. It reads the
 * branch and customer from the HTTP session, then calls loanDetails, createLoanEMIList and
 * loanPayment in that order. That order matters because the later steps read the loan number,
 * amount, interest, term and date that loanDetails writes onto the shared selected object. pay
 * inserts a payment row built from selected's installment fields, then runs fetchDetails again so
 * the schedule, totals and history match the database.
 */
package main_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "odlPaymentBean")
@ViewScoped
public class OverDueLoanRepaymentBean implements Serializable {

    /**
     * Customer id copied from selected in fetchDetails; loanPayment and pay filter and write by
     * it.
     */
    private String cid;
    /**
     * Bound from the page and written unchanged into the from_bank and submit_bank columns by pay.
     */
    private String fromBank;
    private String submitBank;
    /**
     * Taken from the session; every loan and payment query filters on it except the receipt-number
     * lookup.
     */
    private int branchId;

    /**
     * Schedule figures that createLoanEMIList zeroes and recomputes on every run; the setters are
     * overwritten by the next rebuild.
     */
    private double loanBalance;
    /**
     * Sum of the EMI amounts of installments with no paid row whose date is already past;
     * currentDueEmi counts those installments, stored as a double.
     */
    private double currentEmiAmountDue;
    private double currentDueEmi;
    private double totalEmi;
    /**
     * Not computed anywhere in this bean; it changes only through its setter.
     */
    private double totalAmount;
    private double totalInterest;
    private double totalPrincipal;
    private double totalPaid;
    private double totalDue;
    /**
     * Stored as the penalty_amount of each row pay inserts; defaults to 0.
     */
    private double penaltyAmount = 0;

    /**
     * Payment date for pay; stored without its time of day and reset to now after a successful
     * payment.
     */
    private Date txnDate = new Date();
    private ArrayList<OverDraftInfo> loanEMIList;
    private ArrayList<OverDraftInfo> paymentList;
    /**
     * Session object under odCustomerData, which loanDetails fills in place; pay reads the
     * installment to record from it.
     */
    private OverDraftInfo selected;

    /**
     * createLoanEMIList parses the string loanDetails formats with this same pattern, so both
     * sides must keep one pattern.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

    public OverDueLoanRepaymentBean() {
        // Needs a current FacesContext and an existing session, so the bean only builds inside a
        // JSF request.
        fetchDetails();
    }

    public void fetchDetails() {
        // getSession(false) returns null when no session exists, and the int cast then unboxes the
        // branchId attribute; either missing value throws here.
        HttpSession session = (HttpSession) FacesContext.getCurrentInstance()
                .getExternalContext().getSession(false);
        branchId = (int) session.getAttribute("branchId");
        selected = (OverDraftInfo) session.getAttribute("odCustomerData");
        cid = selected.getCustomerId();
        // Each step opens its own connection and prints its own exceptions, so a failure in one
        // leaves the next working from whatever fields were already set.
        loanDetails();
        createLoanEMIList();
        loanPayment();
    }

    public void loanDetails() {
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String qq = "SELECT * FROM overdue_loan WHERE customer_id = ? AND branch_id = ? AND status = 'active'";
            try (PreparedStatement ps = conn.prepareStatement(qq)) {
                ps.setString(1, selected.getCustomerId());
                ps.setInt(2, branchId);
                ResultSet rs = ps.executeQuery();

                // Only the first active row is used; with none, selected keeps its earlier loan
                // fields and the schedule is built from those.
                if (rs.next()) {
                    selected.setLoanNo(rs.getString("loan_no"));
                    selected.setSanctionLimit(rs.getDouble("sanction_limit"));
                    selected.setInterestRate(rs.getInt("interest_rate"));
                    selected.setFees(rs.getDouble("fees"));
                    selected.setPayMode(rs.getString("pay_mode"));
                    selected.setTxnNo(rs.getString("txn_no"));
                    // A null txn_date throws inside format, which skips the remaining setters and
                    // lands in the catch below.
                    selected.setTxnDateStr(sdf.format(rs.getDate("txn_date")));
                    selected.setUtilizedAmount(rs.getDouble("utilized_amount"));
                    selected.setTerm(rs.getInt("term"));
                    selected.setFrequency(rs.getInt("frequency"));
                    selected.setDaysOutstanding(rs.getInt("days"));
                    selected.setInterestDue(rs.getDouble("interest_due"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /** Builds the monthly EMI schedule, starting one month after the loan's transaction date. */
    public void createLoanEMIList() {
        loanEMIList = new ArrayList<>();
        // Totals reset before the try so a failed rebuild shows zeros, not figures added to the
        // previous run.
        totalDue = totalPaid = totalPrincipal = totalInterest = totalEmi = 0;
        currentDueEmi = currentEmiAmountDue = 0;
        loanBalance = 0;

        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            double loanAmount = selected.getUtilizedAmount();
            double totalInterestAmt = selected.getInterestDue();
            int totalInstallments = selected.getTerm();

            // Interest and principal are split evenly, e.g. amount 12000, interest 1200, term 12
            // gives 1000 + 100 = 1100 per month; a term of 0 divides to infinity or NaN without
            // throwing, and the loop below then adds no rows.
            double monthlyInterest = totalInterestAmt / totalInstallments;
            double monthlyPrincipal = loanAmount / totalInstallments;
            double monthlyEmi = monthlyPrincipal + monthlyInterest;

            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(selected.getTxnDateStr()));
            // First due date is one month after the loan's transaction date; Calendar clamps day
            // 31 to the end of a shorter month and keeps the clamped day for later months.
            cal.add(Calendar.MONTH, 1);
            double balance = loanAmount;

            String query = "SELECT installment_no, status, paid_amount, txn_date FROM odloan_payment WHERE customer_id=? AND loan_no=?  AND branch_id = ? AND status = 'paid' ";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, selected.getCustomerId());
            ps.setString(2, selected.getLoanNo());
            ps.setInt(3, branchId);
            ResultSet rs = ps.executeQuery();

            // Keyed by installment number; two paid rows for one installment leave only the one
            // returned last.
            Map<Integer, OverDraftInfo> paymentMap = new HashMap<>();

            while (rs.next()) {
                OverDraftInfo info = new OverDraftInfo();
                info.setInstallmentNo(rs.getInt("installment_no"));
                info.setStatus(rs.getString("status"));
                info.setPaidAmount(rs.getDouble("paid_amount"));
                if (rs.getDate("txn_date") != null) {
                    info.setTxnDateStr(sdf.format(rs.getDate("txn_date")));
                }
                paymentMap.put(info.getInstallmentNo(), info);
            }

            for (int i = 1; i <= totalInstallments; i++) {
                OverDraftInfo emiRow = new OverDraftInfo();
                emiRow.setLoanNo(selected.getLoanNo());
                emiRow.setInstallmentNo(i);
                emiRow.setEmiDateStr(sdf.format(cal.getTime()));

                double principalAmt = monthlyPrincipal;
                double interestAmt = monthlyInterest;
                double emiAmount = monthlyEmi;

                // Balance drops by the unrounded principal and is clamped at zero, so the 12000
                // example reads 11000, 10000, … down to 0.
                balance -= principalAmt;
                if (balance < 0) {
                    balance = 0;
                }

                emiRow.setEmiAmount(round(emiAmount));
                emiRow.setInterestAmount(round(interestAmt));
                emiRow.setPrincipalAmount(round(principalAmt));
                emiRow.setPrincipalBalanceStr(String.format("%.2f", balance));

                OverDraftInfo payInfo = paymentMap.get(i);
                String status = "upcoming";
                double paid = 0, due = emiAmount;

                if (payInfo != null) {
                    status = payInfo.getStatus();
                    paid = payInfo.getPaidAmount();

                    // Partial payment leaves the remainder due, e.g. EMI 1100 with 1000 paid gives
                    // 100; overpayment is clamped to 0.
                    due = emiAmount - paid;
                    if (due < 0) {
                        due = 0;
                    }
                } else {
                    // unpaid installment whose date has passed
                    Date today = new Date();
                    // cal still holds this installment's date here; an unpaid installment dated
                    // later than now stays "upcoming" and is not counted as due.
                    if (cal.getTime().before(today)) {
                        status = "due";
                        currentDueEmi++;
                        currentEmiAmountDue += emiAmount;
                    }
                }

                emiRow.setPaidAmount(round(paid));
                emiRow.setDueAmount(round(due));
                emiRow.setStatus(status);
                emiRow.setColorStatus(status);

                // Only installments with a paid row get renPay set.
                if (payInfo != null && "paid".equalsIgnoreCase(payInfo.getStatus())) {
                    emiRow.setRenPay(true);
                } else {
                    emiRow.setRenPay(false);
                }

                // Totals add unrounded amounts, so they can differ by a few cents from the sum of
                // the rounded row values.
                totalEmi += emiAmount;
                totalInterest += interestAmt;
                totalPrincipal += principalAmt;
                totalPaid += paid;
                totalDue += due;

                loanEMIList.add(emiRow);
                cal.add(Calendar.MONTH, 1);
            }
            // Balance after the last scheduled installment, so it ends at or near zero whatever
            // has been paid.
            loanBalance = balance;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs even when building the schedule failed, applying to whatever rows were added.
        checkForLoser();
    }

    /** Marks every installment as paid when the loan has a closure payment. */
    public void checkForLoser() {
        // A 'closer' row for the loan marks every row paid, but the paid, due and total amounts
        // computed above stay unchanged.
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = "SELECT status FROM odloan_payment WHERE customer_id=? AND loan_no = ? AND branch_id = ? AND status = 'closer' ";
            try (PreparedStatement ps = conn.prepareStatement(query)) {
                ps.setString(1, selected.getCustomerId());
                ps.setString(2, selected.getLoanNo());
                ps.setInt(3, branchId);
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    if (rs.getString("status").equalsIgnoreCase("closer")) {
                        for (OverDraftInfo od : loanEMIList) {
                            od.setStatus("paid");
                            od.setRenPay(true);
                            od.setColorStatus("paid");
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void loanPayment() {
        paymentList = new ArrayList<>();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            // Includes both 'paid' and 'closer' rows; only 'inactive' ones are left out.
            String qq = "SELECT * FROM odloan_payment where customer_id = ? AND loan_no = ? AND branch_id = ? AND status != 'inactive' ";
            try {
                try (PreparedStatement ps = conn.prepareStatement(qq)) {
                    ps.setString(1, cid);
                    ps.setString(2, selected.getLoanNo());
                    ps.setInt(3, branchId);
                    ResultSet rs = ps.executeQuery();
                    while (rs.next()) {
                        OverDraftInfo od = new OverDraftInfo();
                        od.setId(rs.getString("id"));
                        od.setCustomerId(rs.getString("customer_id"));
                        od.setLoanNo(rs.getString("loan_no"));
                        od.setInstallmentNo(rs.getInt("installment_no"));
                        // Read back as stored text; pay stores the schedule's dd-MM-yyyy string
                        // here.
                        od.setDueDateStr(rs.getString("due_date"));

                        od.setPrincipalAmount(rs.getDouble("principal"));
                        od.setInterestAmount(rs.getDouble("interest"));
                        od.setEmiAmount(rs.getDouble("emi_amount"));

                        od.setPrincipalBalanceStr(rs.getString("balance"));
                        od.setPenaltyAmount(rs.getDouble("penalty_amount"));
                        od.setPayMode(rs.getString("pay_mode"));
                        od.setTxnNo(rs.getString("txn_no"));
                        // A null txn_date throws, ending the loop but keeping the rows already
                        // added.
                        String td = sdf.format(rs.getDate("txn_date"));
                        od.setTxnDateStr(td);
                        paymentList.add(od);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void pay() {
        // The receipt number is fetched before the null check, so it is looked up even when
        // nothing is saved.
        String receipt = String.valueOf(loanPayReceiptNo());
        if (selected == null) {
            return;
        }
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String sql = "INSERT INTO odloan_payment (customer_id, loan_no, receipt_no, installment_no, due_date, principal, interest, emi_amount, paid_amount, balance, penalty_amount, pay_mode, txn_no, txn_date, from_bank, submit_bank, status, remarks, branch_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            PreparedStatement ps = conn.prepareStatement(sql);

            ps.setString(1, cid);
            ps.setString(2, selected.getLoanNo());
            ps.setString(3, receipt);
            // Every installment column comes from selected, so it must hold the schedule row being
            // paid when pay runs.
            ps.setInt(4, selected.getInstallmentNo());
            ps.setString(5, selected.getEmiDateStr());
            ps.setDouble(6, selected.getPrincipalAmount());
            ps.setDouble(7, selected.getInterestAmount());
            ps.setDouble(8, selected.getEmiAmount());
            // paid_amount is always the full EMI amount; the penalty is stored apart in
            // penalty_amount.
            ps.setDouble(9, selected.getEmiAmount());
            ps.setString(10, selected.getPrincipalBalanceStr());
            ps.setDouble(11, penaltyAmount);
            ps.setString(12, selected.getPayMode());
            ps.setString(13, selected.getTxnNo());
            ps.setDate(14, new java.sql.Date(txnDate.getTime()));
            ps.setString(15, fromBank);
            ps.setString(16, submitBank);
            ps.setString(17, "paid");
            ps.setString(18, selected.getRemarks());
            ps.setInt(19, branchId);

            ps.executeUpdate();

            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Successful"));
            // The refresh rereads selected from the session, replacing any installment row the
            // page put there.
            fetchDetails();
            txnDate = new Date();

        } catch (Exception ex) {
            ex.printStackTrace();
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "Payment failed."));
        }
    }

    /** Next receipt number: the latest payment's receipt number plus one, or 1 if none. */
    public int loanPayReceiptNo() {
        int receiptNo = 1;
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            Statement st = con.createStatement();
            // Looks across all customers and branches and takes the row with the highest id, e.g.
            // receipt 41 gives 42; a failed query falls back to 1.
            String qq = "select receipt_no from odloan_payment where receipt_no is not null order by id desc";

            ResultSet rs = st.executeQuery(qq);
            if (rs.next()) {
                receiptNo = rs.getInt("receipt_no") + 1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return receiptNo;
    }

    public void loanCloser() {
        try {
            // Page path is relative to the current view's location.
            FacesContext.getCurrentInstance().getExternalContext().redirect("odLoanCloser.xhtml");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private double round(double val) {
        // Rounds to two decimals with Math.round, e.g. 1234.567 becomes 1234.57.
        return Math.round(val * 100.0) / 100.0;
    }

    public OverDraftInfo getSelected() {
        return selected;
    }

    public void setSelected(OverDraftInfo selected) {
        this.selected = selected;
    }

    public ArrayList<OverDraftInfo> getLoanEMIList() {
        return loanEMIList;
    }

    public double getLoanBalance() {
        return loanBalance;
    }

    public double getCurrentEmiAmountDue() {
        return currentEmiAmountDue;
    }

    public double getCurrentDueEmi() {
        return currentDueEmi;
    }

    public double getTotalEmi() {
        return totalEmi;
    }

    public double getTotalInterest() {
        return totalInterest;
    }

    public double getTotalPrincipal() {
        return totalPrincipal;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public double getTotalDue() {
        return totalDue;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setLoanBalance(double loanBalance) {
        this.loanBalance = loanBalance;
    }

    public void setCurrentEmiAmountDue(double currentEmiAmountDue) {
        this.currentEmiAmountDue = currentEmiAmountDue;
    }

    public void setCurrentDueEmi(double currentDueEmi) {
        this.currentDueEmi = currentDueEmi;
    }

    public void setTotalEmi(double totalEmi) {
        this.totalEmi = totalEmi;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    public void setTotalPrincipal(double totalPrincipal) {
        this.totalPrincipal = totalPrincipal;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public void setTotalDue(double totalDue) {
        this.totalDue = totalDue;
    }

    public void setLoanEMIList(ArrayList<OverDraftInfo> loanEMIList) {
        this.loanEMIList = loanEMIList;
    }

    public Date getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(Date txnDate) {
        this.txnDate = txnDate;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public double getPenaltyAmount() {
        return penaltyAmount;
    }

    public void setPenaltyAmount(double penaltyAmount) {
        this.penaltyAmount = penaltyAmount;
    }

    public ArrayList<OverDraftInfo> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(ArrayList<OverDraftInfo> paymentList) {
        this.paymentList = paymentList;
    }

    public String getFromBank() {
        return fromBank;
    }

    public void setFromBank(String fromBank) {
        this.fromBank = fromBank;
    }

    public String getSubmitBank() {
        return submitBank;
    }

    public void setSubmitBank(String submitBank) {
        this.submitBank = submitBank;
    }
}
