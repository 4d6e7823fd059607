/*
 * Works out and records the closing of an overdraft loan for one customer in a JSF page. On
 * creation, `fetchDetails` takes the branch and the customer record from the HTTP session. It
 * fills in the active loan's terms from `overdue_loan` and builds a schedule of equal monthly
 * installments, matched against paid rows in `odloan_payment`. The schedule fills the running
 * totals that `checkAmount`, `submit` and `printClientStatement` read later, so it must be built
 * before any of them runs. `pay` inserts one paid installment row, `submit` inserts a single
 * 'closer' row, and each then rebuilds the schedule from the database.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.ParseException;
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
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "odLoanCloserBean")
@ViewScoped
public class odLoanCloserBean implements Serializable {

    /**
     * `cid` is copied from the session record in `fetchDetails` and written as `customer_id` by
     * both `pay` and `submit`. `receiptNo` is worked out once, in the constructor, and is only
     * shown; `submit` works out its own receipt number again at insert time.
     */
    private String cid, receiptNo;
    /**
     * Holds the session's customer object, and `loanDetails` writes the loan terms straight into
     * it, so the session attribute itself is changed.
     */
    private OverDraftInfo selected;
    /**
     * One row per installment from 1 to term, rebuilt from scratch on each `createLoanEMIList`
     * call.
     */
    private ArrayList<OverDraftInfo> loanEMIList;
    /**
     * Running totals, all reset to zero and summed again by `createLoanEMIList`, then read by
     * `checkAmount`, `submit` and the statement printout; `totalAmount` is only set through its
     * setter.
     */
    private double loanBalance, currentDueEmi, totalEmi, totalInterest, totalPrincipal, totalPaid, totalDue, totalAmount;
    /**
     * Sum of the full EMI for every unpaid installment whose date is already past.
     */
    private double currentEmiAmountDue;
    private int branchId;
    private Date txnDate = new Date();
    /**
     * Used both to format dates for display and to parse `txnDateStr` back into a Calendar, so the
     * two must keep the same dd-MM-yyyy pattern.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Closure inputs: `discountInterest` and `closureCharges` come from the page, while
     * `remainingInterest` and `paidAmount` are worked out by `checkAmount`.
     */
    private double discountInterest, remainingInterest, closureCharges, paidAmount;
    private String payMode;
    private Date payDate = new Date();
    private ArrayList<SelectItem> bankList;
    private String txnNo, bankName, submittedBankName;
    /**
     * True when the pay mode needs a transaction number and date, as set by `checkPayMode`.
     */
    private boolean showNoDate;
    /**
     * Set by `checkForLoser` once a 'closer' payment exists for this loan; no code here clears it
     * back to false.
     */
    private boolean renLoanClosed = false;

    /**
     * Each step opens its own connection. A failure while loading the bank list is only logged,
     * which leaves `bankList` null.
     */
    public odLoanCloserBean() {
        fetchDetails();
        receiptNo = String.valueOf(loanPayReceiptNo());
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            this.bankList = new DataBaseIncomeExpense().allBankList(con);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs an existing session that holds an integer `branchId` and an `odCustomerData` record. A
     * missing session or attribute ends in a NullPointerException, through the call on the session
     * or the unboxing cast. `loanDetails` must run before `createLoanEMIList`, because the
     * schedule is built from the terms it loads.
     */
    public void fetchDetails() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchId = (int) ss.getAttribute("branchId");
        
        selected = (OverDraftInfo) ss.getAttribute("odCustomerData");
        cid = selected.getCustomerId();
             
        loanDetails();    
        createLoanEMIList();   
    }
    
    /**
     * Copies every column of the customer's active loan into `selected`. If there are several
     * active rows, the last one read wins; if there are none, `selected` keeps whatever the
     * session gave it.
     */
    public void loanDetails(){
      try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String qq = "SELECT * FROM overdue_loan WHERE customer_id = ? AND status = 'active'";

            try (PreparedStatement ps = conn.prepareStatement(qq)) {
                ps.setString(1, selected.getCustomerId());

                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    selected.setLoanNo(rs.getString("loan_no"));
                    selected.setSanctionLimit(rs.getDouble("sanction_limit"));
                    selected.setInterestRate(rs.getInt("interest_rate"));
                    selected.setFees(rs.getDouble("fees"));
                    selected.setPayMode(rs.getString("pay_mode"));
                    selected.setTxnNo(rs.getString("txn_no"));
                    // A null `txn_date` makes `format` throw, and the catch below ends the loop
                    // there with the error logged.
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

    /**
     * Splits the utilized amount and the interest due evenly over the term. For example, 12000
     * principal, 1200 interest and a 12-month term give 1000 principal plus 100 interest, an EMI
     * of 1100 each month.
     */
    public void createLoanEMIList() {
        loanEMIList = new ArrayList<>();
        totalDue = 0;
        totalPaid = 0;
        totalPrincipal = 0;
        totalInterest = 0;
        totalEmi = 0;
        currentDueEmi = 0;
        currentEmiAmountDue = 0;
        loanBalance = 0;

        try (Connection conn = DataBaseConnection.JAVAConnection()) {

            double principal = selected.getUtilizedAmount();
            // This local hides the field of the same name, which is why the totals below write
            // `this.totalInterest`.
            double totalInterest = selected.getInterestDue();
            int term = selected.getTerm();

            // With a term of 0 these divisions give Infinity or NaN, but the loop below then never
            // runs, so all totals stay 0 and `loanBalance` is set to the full principal.
            double interestPerEmi = totalInterest / term;
            double principalPerEmi = principal / term;
            double emi = principalPerEmi + interestPerEmi;

            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(selected.getTxnDateStr()));
            // The first installment falls one month after the loan's transaction date, and each
            // later one is one month further on.
            cal.add(Calendar.MONTH, 1);

            double remainingPrincipal = principal;

            String query = "SELECT installment_no, status, paid_amount, txn_date FROM odloan_payment "
                    + "WHERE customer_id=? AND loan_no=?  AND branch_id = ? AND status = 'paid' ";
            PreparedStatement ps = conn.prepareStatement(query);
            ps.setString(1, selected.getCustomerId());
            ps.setString(2, selected.getLoanNo());
            ps.setInt(3, branchId);

            ResultSet rs = ps.executeQuery();

            // Keyed by installment number, so a second paid row for the same number replaces the
            // first. Since the query keeps only 'paid' rows, every entry here has status paid.
            Map<Integer, OverDraftInfo> paymentMap = new HashMap<>();
            while(rs.next()) {
                 OverDraftInfo info = new OverDraftInfo();
                 info.setInstallmentNo(rs.getInt("installment_no"));
                 info.setStatus(rs.getString("status"));
                 info.setPaidAmount(rs.getDouble("paid_amount"));
                 if(rs.getDate("txn_date") != null){
                     info.setTxnDateStr(sdf.format(rs.getDate("txn_date")));
                 }
                
                 paymentMap.put(info.getInstallmentNo(), info);
             }

             for (int i = 1; i <= term; i++) {

                 OverDraftInfo emiRow = new OverDraftInfo();
                 emiRow.setLoanNo(selected.getLoanNo());
                 emiRow.setInstallmentNo(i);
                 emiRow.setEmiDateStr(sdf.format(cal.getTime()));

                 double principalComponent = principalPerEmi;
                 double interestComponent = interestPerEmi;

                 remainingPrincipal -= principalComponent;

                 // Floating-point subtraction can leave a tiny negative on the last installment,
                 // and this clamps it to zero.
                 if (remainingPrincipal < 0) {
                     remainingPrincipal = 0;
                 }

                 emiRow.setEmiAmount(round(emi));
                 emiRow.setInterestAmount(round(interestComponent));
                 emiRow.setPrincipalAmount(round(principalComponent));
                 // Kept as a string with two decimals and written as-is into the `balance` column
                 // by `pay`.
                 emiRow.setPrincipalBalanceStr(String.format("%.2f", remainingPrincipal));

                OverDraftInfo payInfo = paymentMap.get(i);

                String status = "upcoming";
                double paidAmount = 0;
                double dueAmount = emi;

            if (payInfo != null) {
                status = payInfo.getStatus();
                paidAmount = payInfo.getPaidAmount();
                // An overpayment would make this negative, so it is held at zero; an installment
                // paid in part keeps its remaining share as due.
                dueAmount = emi - paidAmount;
                if (dueAmount < 0) {
                    dueAmount = 0;
                }
            } else {
                Date today = new Date();
                // Installments with no payment are 'due' once their date is before now, and
                // 'upcoming' otherwise; only the due ones count toward `currentDueEmi` and
                // `currentEmiAmountDue`.
                if (cal.getTime().before(today)) {
                    status = "due";
                    currentDueEmi++;
                    currentEmiAmountDue += emi;
                }
            }
            emiRow.setPaidAmount(round(paidAmount));
            emiRow.setDueAmount(round(dueAmount));
            emiRow.setStatus(status);
            
            emiRow.setColorStatus(status);
            // Because `paymentMap` holds only paid rows, this is true exactly when a payment row
            // exists for the installment.
            if (payInfo != null && "paid".equalsIgnoreCase(payInfo.getStatus())) {
                emiRow.setRenPay(true);
            } else {
                emiRow.setRenPay(false);
            }

            // ==============================
            // TOTALS
            // ==============================
            totalEmi += emi;
            // The totals add the unrounded amounts, so they can differ by cents from the sum of
            // the rounded values shown in each row.
            this.totalInterest += interestComponent;
            totalPrincipal += principalComponent;
            totalPaid += paidAmount;
            totalDue += dueAmount;

            loanEMIList.add(emiRow);

            cal.add(Calendar.MONTH, 1);
        }
        // After all installments are taken away this is normally 0; it is only the full principal
        // when the loop did not run.
        loanBalance = remainingPrincipal;

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs even when building the schedule failed, so a closed loan is still flagged against
        // whatever rows were built.
        checkForLoser();
    }

    /**
     * Finding any 'closer' row for this customer, loan and branch overrides every installment's
     * status to paid. This is how a loan closed through `submit` shows as fully settled after the
     * schedule is rebuilt.
     */
    public void checkForLoser () {
        try(Connection conn = DataBaseConnection.JAVAConnection()){
            String query = "SELECT status FROM odloan_payment WHERE customer_id=? "
                    + "AND loan_no = ? AND branch_id = ? AND status = 'closer' ";
            try(PreparedStatement ps = conn.prepareStatement(query)){
                ps.setString(1, selected.getCustomerId() );
                ps.setString(2, selected.getLoanNo());
                ps.setInt(3, branchId);
                ResultSet rs = ps.executeQuery();
                if(rs.next()){
                    if(rs.getString("status").equalsIgnoreCase("closer")){
                        for(OverDraftInfo od : loanEMIList){
                            od.setStatus("paid");
                            od.setRenPay(true);
                            od.setColorStatus("paid");
                        }
                        renLoanClosed = true;
                    }  
                }
                
            }catch(Exception ex) {
                ex.printStackTrace();
            }
        }catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Records one installment using the installment, amount and pay details stored on `selected`,
     * stamped with `txnDate`. Both total_amount and paid_amount get the full EMI, so a row saved
     * here always counts as paid in full.
     */
    public void pay() {
        if (selected == null) {
            return;
        }

        try (Connection conn = DataBaseConnection.JAVAConnection()) {

            String sql = "INSERT INTO odloan_payment "
                    + "(customer_id, loan_no, installment_no, due_date, principal, interest, "
                    + "total_amount, paid_amount, balance, pay_mode, txn_no, txn_date, status, remarks, branch_id) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            PreparedStatement ps = conn.prepareStatement(sql);

            ps.setString(1, cid);
            ps.setString(2, selected.getLoanNo());
            ps.setInt(3, selected.getInstallmentNo());
            ps.setString(4, selected.getEmiDateStr());
            ps.setDouble(5, selected.getPrincipalAmount());
            ps.setDouble(6, selected.getInterestAmount());
            ps.setDouble(7, selected.getEmiAmount());
            ps.setDouble(8, selected.getEmiAmount());
            ps.setString(9, selected.getPrincipalBalanceStr());
            ps.setString(10, selected.getPayMode());
            ps.setString(11, selected.getTxnNo());
            ps.setDate(12, new java.sql.Date(txnDate.getTime()));
            ps.setString(13, "paid");
            ps.setString(14, selected.getRemarks());
            ps.setInt(15, branchId);

            ps.executeUpdate();

            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Successful"));
            // Reloads from the session and database, so `selected` is replaced by the session
            // object and the new payment shows in the schedule.
            fetchDetails();
            txnDate = new Date();

        } catch (Exception ex) {
            ex.printStackTrace();
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "Payment failed."));
        }
    }

    /**
     * Expects `payMode` to be set. "0", cash and transfer hide the transaction number and date
     * fields, and any other mode shows them.
     */
    public void checkPayMode() {
        if (payMode.equals("0")) {
            showNoDate = false;
        } else {
            if (payMode.equalsIgnoreCase("Cash") || payMode.equalsIgnoreCase("transfer")) {
                showNoDate = false;
            } else {
                showNoDate = true;
            }
        }
    }

    /**
     * Must run after `createLoanEMIList`, since it reads `totalInterest` and `totalDue` from the
     * schedule.
     */
    public void checkAmount() {
        // Example: totalInterest 1200 with 300 already paid leaves 900. A discount of 1000 is
        // capped to 900. With totalDue 5500 (which already holds that 900) and charges 200, the
        // payable amount is 5500 - 900 + 200 = 4800.
        remainingInterest = totalInterest - totalInterestPaid();

        if (discountInterest > remainingInterest) {
            discountInterest = remainingInterest;
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Discount cannot be greater than remaining interest"));
        }
        // `paidAmount` is what `submit` records as paid_amount on the closing row.
        paidAmount = totalDue - discountInterest + closureCharges;
    }

    /**
     * Closes the loan with one 'closer' row holding the schedule's totals, the discount, the
     * charges and the bank and pay details from the page. The receipt number and installment
     * number are looked up fresh just before the insert.
     */
    public void submit() {
        String receipt = String.valueOf(loanPayReceiptNo());
        int emiNo = nextEmiPaidNo();
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(sdf.parse(selected.getTxnDateStr()));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        // The due date is the last installment's month: a transaction on 15-01-2024 with a 6-month
        // term gives 15-07-2024. If parsing fails, the month count is added to the current date.
        cal.add(Calendar.MONTH, selected.getTerm());
        String dueDate = sdf.format(cal.getTime());
        if (selected == null) {
            return;
        }

        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String sql = "INSERT INTO odloan_payment "
                    + "(customer_id, loan_no, receipt_no, installment_no, due_date, principal, interest, "
                    + "emi_amount, paid_amount, balance, penalty_amount, pay_mode, txn_no, txn_date, from_bank, submit_bank, "
                    + "status, remarks, discount, charges, branch_id) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            PreparedStatement ps = conn.prepareStatement(sql);

            ps.setString(1, cid);
            ps.setString(2, selected.getLoanNo());
            ps.setString(3, receipt);
            ps.setInt(4, emiNo);
            ps.setString(5, dueDate);
            ps.setDouble(6, totalPrincipal);
            ps.setDouble(7, totalInterest);
            // Both `emi_amount` and `balance` get the full outstanding `totalDue`, while the
            // amount actually taken, after discount and charges, goes in `paid_amount`.
            ps.setDouble(8, totalDue);
            ps.setDouble(9, paidAmount);
            ps.setDouble(10, totalDue);
            ps.setDouble(11, (0));
            ps.setString(12, payMode);
            ps.setString(13, txnNo);
            ps.setDate(14, new java.sql.Date(txnDate.getTime()));
            ps.setString(15, bankName);
            ps.setString(16, submittedBankName);
            ps.setString(17, "closer");
            ps.setString(18, "");
            ps.setDouble(19, discountInterest);
            ps.setDouble(20, closureCharges);
            ps.setInt(21, branchId);

            int i = ps.executeUpdate();

            if (i > 0) {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Successful"));
                // Rebuilding here makes `checkForLoser` find the new row, which marks every
                // installment paid and sets `renLoanClosed`.
                fetchDetails();
                txnDate = new Date();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Error", "Payment failed."));
        }
    }
    
    /**
     * Passes the current schedule and its totals to the statement page through session attributes,
     * then redirects there. Because the values come from the last `createLoanEMIList` run, the
     * printout matches what is on screen.
     */
    public void printClientStatement () {
      try {
            HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);

            ss.setAttribute("odClientStatement", loanEMIList);
            ss.setAttribute("odlTotalEmi", totalEmi);
            ss.setAttribute("odlTotalInterest", totalInterest);
            ss.setAttribute("odlTotalPrincipal", totalPrincipal);
            ss.setAttribute("odlTotalPaid", totalPaid);
            ss.setAttribute("odlTotalDue", totalDue);

            FacesContext.getCurrentInstance().getExternalContext().redirect("printOverDueClientStatement.xhtml");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adds up the interest column of the loan's paid rows, across all branches. When there are no
     * rows, SUM gives SQL NULL, which `getDouble` reads as 0; an error also returns 0.
     */
    public double totalInterestPaid() {
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            String qq = "select sum(interest) as total from odloan_payment where customer_id = ? and "
                    + "loan_no = ? and status = 'paid' ";
            PreparedStatement ps = con.prepareStatement(qq);
            ps.setString(1, selected.getCustomerId());
            ps.setString(2, selected.getLoanNo());
            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                return (rs.getDouble("total"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Reads only the newest row in the whole table, by highest id, and adds 1; it returns 0 when
     * the table is empty or the query fails.
     */
    public int nextEmiPaidNo() {

        try (Connection con = DataBaseConnection.JAVAConnection()) {
            Statement st = con.createStatement();
            String qq = "select installment_no from odloan_payment order by id desc";
            ResultSet rs = st.executeQuery(qq);

            if (rs.next()) {
                return (rs.getInt("installment_no") + 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public int loanPayReceiptNo() {
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            Statement st = con.createStatement();
            // Like nextEmiPaidNo, this takes the newest row's non-null receipt_no across all
            // customers and adds 1, and falls back to 0.
            String qq = "select receipt_no from odloan_payment where receipt_no is not null order by id desc";
            ResultSet rs = st.executeQuery(qq);

            if (rs.next()) {
                return (rs.getInt("receipt_no") + 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Rounds to two decimals, with halves going up, e.g. 1100.455 becomes 110045.5 cents, then
     * 110046, then 1100.46. Values that are not exact in binary can land on the other side of a
     * half.
     */
    private double round(double val) {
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

    /**
     * A count of overdue installments, even though it is held and returned as a double.
     */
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

    /**
     * Sum of what is still owed across all rows, counting unpaid rows, whether due or upcoming, at
     * their full EMI.
     */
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

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public double getDiscountInterest() {
        return discountInterest;
    }

    public void setDiscountInterest(double discountInterest) {
        this.discountInterest = discountInterest;
    }

    public double getRemainingInterest() {
        return remainingInterest;
    }

    public void setRemainingInterest(double remainingInterest) {
        this.remainingInterest = remainingInterest;
    }

    public double getClosureCharges() {
        return closureCharges;
    }

    public void setClosureCharges(double closureCharges) {
        this.closureCharges = closureCharges;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public ArrayList<SelectItem> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<SelectItem> bankList) {
        this.bankList = bankList;
    }

    public boolean isShowNoDate() {
        return showNoDate;
    }

    public void setShowNoDate(boolean showNoDate) {
        this.showNoDate = showNoDate;
    }

    public String getTxnNo() {
        return txnNo;
    }

    public void setTxnNo(String txnNo) {
        this.txnNo = txnNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubmittedBankName() {
        return submittedBankName;
    }

    public void setSubmittedBankName(String submittedBankName) {
        this.submittedBankName = submittedBankName;
    }

    /**
     * Lets the page tell that a 'closer' row exists for this loan.
     */
    public boolean isRenLoanClosed() {
        return renLoanClosed;
    }

    public void setRenLoanClosed(boolean renLoanClosed) {
        this.renLoanClosed = renLoanClosed;
    }
    
    
    
}
