/*
 * Backs a view-scoped JSF report of one branch's deposit schemes (FD, RD, DD, savings), one loan
 * column and member counts over a chosen date range. The constructor reads session data and loads
 * the branch choices and the RD user list. The view then sets branchId, startDate and endDate
 * through setters before calling showReport. showReport builds an opening balance for each scheme
 * from a window ending one millisecond before startDate, adds the in-period movements to get
 * closing figures, and exposes them all through getters. checkLoanBalance and checkRDBalance
 * compute date-range totals on their own, each opening and closing its own connection.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

/**
 * Registered as depositReport. View scope keeps the entered dates and computed figures across
 * postbacks of the same page, and Serializable lets the container store the bean with the view
 * state.
 */
@ManagedBean(name = "depositReport")
@ViewScoped
public class DepositsReportBean implements Serializable {
    /**
     * Shared data-access helper used for every query here; some calls get a connection passed in
     * and others do not.
     */
    DataBaseMethods obj = new DataBaseMethods();
    /**
     * Opening balances per deposit scheme, each set in showReport to pre-window receipts minus
     * pre-window repayments.
     */
    double fdBalance;
    double rdBalance;
    double ddBalance;
    double savingsBalance;
    double otherBalance;
    double totalBalance;
    /**
     * Amounts received and repaid from preStart up to one millisecond before startDate; they feed
     * only the opening balances.
     */
    double preReceivedFD;
    double preReceivedRD;
    double preReceivedDD;
    double preReceivedSavings;
    double preReceivedOther;
    double preRepaidFD;
    double preRepaidRD;
    double preRepaidDD;
    double preRepaidSavings;
    double preRepaidOther;
    /**
     * Inflows within startDate..endDate per scheme, with their column total.
     */
    double receivedFD;
    double receivedRD;
    double receivedDD;
    double receivedSavings;
    double receivedOther;
    double totalReceived;
    /**
     * Outflows within the report range, with their column total.
     */
    double repaidFD;
    double repaidRD;
    double repaidDD;
    double repaidSavings;
    double repaidOther;
    double totalRepaid;
    /**
     * Closing balances, each equal to opening + received − repaid.
     */
    double endFD;
    double endRD;
    double endDD;
    double endSavings;
    double endOther;
    double totalEnd;
    /**
     * Loan-side columns with the same opening, movement and closing layout; disbursements take the
     * place of receipts and repaid principal the place of repayments.
     */
    double proBalance;
    double jewelBalance;
    double depositBalance;
    double otherLoanBalance;
    double employeeBalance;
    double totalLoanBalance;
    double receivedPro;
    double receivedJewel;
    double receivedDeposit;
    double receivedOtherLoan;
    double preReceivedOtherLoan;
    double receivedEmployee;
    double totalReceivedLoan;
    double disbursedPro;
    double disbursedJewel;
    double disbursedDeposit;
    double disbursedOther;
    double preDisbursedOther;
    double disbursedEmployee;
    double totalDisbursed;
    double endPro;
    double endJewel;
    double endDeposit;
    double endEmployee;
    double endOtherLoan;
    double totalLoanEnd;
    /**
     * startDate and endDate come from the view; preStart and preEnd bound the opening-balance
     * window.
     */
    Date startDate;
    Date endDate;
    Date preStart;
    Date preEnd;
    boolean show;
    /**
     * Work lists: rdList is loaded at construction, the loan lists are refilled by
     * checkLoanBalance, and finalList and templList are refilled by checkRDBalance.
     */
    ArrayList<UserInfo> rdList;
    ArrayList<LoanInfo> pList;
    ArrayList<LoanInfo> prList;
    ArrayList<LoanInfo> vList;
    ArrayList<LoanInfo> gList;
    ArrayList<LoanInfo> loanList;
    ArrayList<LoanInfo> installmentList;
    ArrayList<LoanInfo> finalLoanList;
    ArrayList<InstallmentInfo> finalList;
    ArrayList<InstallmentInfo> templList;
    /**
     * Report dates as dd/MM/yyyy text for display.
     */
    String stdt;
    String enddt;
    /**
     * Shared formatter keeping at most two decimals; results are parsed back to double, so
     * rounding happens through a string round-trip.
     */
    DecimalFormat df = new DecimalFormat("##.##");
    /**
     * Branch chosen in the view; 0 means none is selected yet.
     */
    int branchId;
    String branchUserId;
    List<SelectItem> branchList = new ArrayList<SelectItem>();
    /**
     * Member counts for the report period.
     */
    int openingMember;
    int addMember;
    int lessMember;
    int closingMember;

    /**
     * Runs once per view. It reads branchId into a local variable, so the field of the same name
     * stays 0 until the view calls setBranchId. It reads branchUserId from the existing session
     * and loads the branch choices with a short-lived connection. It loads rdList for the
     * session's branch, which checkRDBalance later iterates. preStart and preEnd start at the
     * current time and are overwritten in showReport.
     */
    public DepositsReportBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection con = DataBaseConnection.JAVAConnection();
        branchUserId = (String) ss.getAttribute("branchUserId");
        branchList = new DataBaseMethods().branchList(branchUserId, con);
        preStart = new Date();
        preEnd = new Date();
        rdList = obj.showRDUser(branchId);
        try {
            // Close failures are ignored; the branch list has already been read by this point.
            con.close();
        } catch (Exception e) {
        }
    }

    public void showReport() {
        System.out.println("method i=hit");
        // A branchId of 0 only queues the Select Branch message. Nothing is recomputed, so the
        // earlier figures and the show flag stay as they were.
        if (branchId != 0) {
            Connection conn = DataBaseConnection.JAVAConnection();
            // Equal start and end dates pass; only an end strictly before the start is rejected.
            // That path hides the report and closes the unused connection before queuing a global
            // message.
            if (endDate.before(startDate)) {
                show = false;
                try {
                    conn.close();
                } catch (Exception e) {
                }
                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage("Enter Dates Carefully! End Date can't be after statr date."));
            } else {
                stdt = new SimpleDateFormat("dd/MM/yyyy").format(startDate);
                enddt = new SimpleDateFormat("dd/MM/yyyy").format(endDate);
                // preStart is the fixed beginning of the opening-balance window, set with the
                // deprecated Date setters, where the month is zero-based and the year counts from
                // 1900. Its time of day stays as it was when the bean was built, and the same Date
                // object is changed on every call.
                preStart.setDate(1);
                preStart.setMonth(10);
                preStart.setYear(115);
                // preEnd sits one millisecond before startDate, so the opening window and the
                // report window never share an instant and no movement is counted in both.
                preEnd = new Date(startDate.getTime() - 1);
                // Each scheme follows one pattern: opening = received − repaid in the pre window,
                // and closing = opening + received − repaid in the report window. Example: pre
                // received 10000 and pre repaid 2500 give fdBalance 7500; with 3000 received and
                // 1000 repaid in range, endFD is 9500.
                preReceivedFD = obj.totalFDAmountTaken(branchId, preStart, preEnd);
                preRepaidFD = obj.totalDDRDFDAmountReturnSchemeTypeWise(branchId, preStart, preEnd, "FD", conn);
                receivedFD = obj.totalFDAmountTaken(branchId, startDate, endDate);
                repaidFD = obj.totalDDRDFDAmountReturnSchemeTypeWise(branchId, startDate, endDate, "FD", conn);
                fdBalance = preReceivedFD - preRepaidFD;
                endFD = fdBalance + receivedFD - repaidFD;
                
                // RD and DD use one deposit query keyed by the scheme code string, while returns
                // for FD, RD and DD all go through the scheme-wise return query.
                preReceivedRD = obj.totalDDRDAmountTaken(branchId, preStart, preEnd, "RD");
                preRepaidRD = obj.totalDDRDFDAmountReturnSchemeTypeWise(branchId, preStart, preEnd, "RD", conn);
                receivedRD = obj.totalDDRDAmountTaken(branchId, startDate, endDate, "RD");
                repaidRD = obj.totalDDRDFDAmountReturnSchemeTypeWise(branchId, startDate, endDate, "RD", conn);
                rdBalance = preReceivedRD - preRepaidRD;
                endRD = rdBalance + receivedRD - repaidRD;
                
                preReceivedDD = obj.totalDDRDAmountTaken(branchId, preStart, preEnd, "DD");
                preRepaidDD = obj.totalDDRDFDAmountReturnSchemeTypeWise(branchId, preStart, preEnd, "DD", conn);
                receivedDD = obj.totalDDRDAmountTaken(branchId, startDate, endDate, "DD");
                repaidDD = obj.totalDDRDFDAmountReturnSchemeTypeWise(branchId, startDate, endDate, "DD", conn);
                ddBalance = preReceivedDD - preRepaidDD;
                endDD = ddBalance + receivedDD - repaidDD;
                
                // Savings uses deposit and withdrawal totals instead of the scheme-wise queries,
                // with the same opening and closing arithmetic.
                preReceivedSavings = obj.totalDepositedAmount(branchId, preStart, preEnd, conn);
                preRepaidSavings = obj.totalWithdrawlAmount(branchId, preStart, preEnd, conn);
                receivedSavings = obj.totalDepositedAmount(branchId, startDate, endDate, conn);
                repaidSavings = obj.totalWithdrawlAmount(branchId, startDate, endDate, conn);
                savingsBalance = preReceivedSavings - preRepaidSavings;
                endSavings = savingsBalance + receivedSavings - repaidSavings;
                // Only the savings closing figure is rounded here; DecimalFormat defaults to
                // half-even, so 1234.567 becomes 1234.57. The FD, RD and DD closings stay
                // unrounded.
                endSavings = Double.parseDouble(df.format(endSavings));
                // The totals add every column, including the Other fields this method does not
                // assign; those contribute whatever they currently hold, zero unless a setter
                // changed them. totalEnd uses the rounded endSavings.
                totalReceived = receivedFD + receivedRD + receivedDD + receivedSavings + receivedOther;
                totalRepaid = repaidFD + repaidRD + repaidDD + repaidSavings + repaidOther;
                totalEnd = endFD + endRD + endDD + endSavings + endOther;
                totalBalance = fdBalance + rdBalance + ddBalance + savingsBalance + otherBalance;

                // The opening loan sums stay unrounded, but the in-period disbursed and received
                // figures, the opening balance and the closing balance are each passed through df.
                preDisbursedOther=obj.totalLoanAmount(branchId, preStart, preEnd);
                preReceivedOtherLoan=obj.totalLoanPrinciple(branchId, preStart, preEnd);
                disbursedOther = Double.parseDouble(df.format(obj.totalLoanAmount(branchId, startDate, endDate)));
                receivedOtherLoan = Double.parseDouble(df.format(obj.totalLoanPrinciple(branchId, startDate, endDate)));
                otherLoanBalance=preDisbursedOther-preReceivedOtherLoan;
                otherLoanBalance = Double.parseDouble(df.format(otherLoanBalance));
                // Example: an opening balance of 5000.00, 2000.00 disbursed and 1500.00 principal
                // received give an endOtherLoan of 5500.00.
                endOtherLoan = Double.parseDouble(df.format((otherLoanBalance + disbursedOther - receivedOtherLoan)));

                // As on the deposit side, only the other-loan column is computed here; the pro,
                // jewel, deposit and employee columns enter the totals as currently held.
                totalLoanBalance = proBalance + jewelBalance + depositBalance + otherLoanBalance + employeeBalance;
                totalDisbursed = disbursedPro + disbursedJewel + disbursedDeposit + disbursedOther
                        + disbursedEmployee;
                totalReceivedLoan = receivedPro + receivedJewel + receivedDeposit + receivedOtherLoan
                        + receivedEmployee;
                totalLoanEnd = endPro + endJewel + endDeposit + endOtherLoan + endEmployee;
                // Closing is opening plus additions; for example, 120 opening and 8 added give
                // 128.
                openingMember = obj.openingTotalMemberForNdh(startDate, branchId, conn);
                addMember = obj.addMemberBetweenForNdh(startDate, endDate, branchId, conn);
                closingMember = openingMember + addMember;
                // show becomes true only after every query above has returned, so an exception
                // earlier leaves it unchanged.
                try {
                    conn.close();
                } catch (Exception e) {
                }
                show = true;
            }
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
        }
    }

    // date wise loan balance
    public double checkLoanBalance(Date startDate2, Date endDate2) {
        // Sums the principal of installments still marked Due whose date falls between the two
        // arguments, inclusive, across the personal, property, vehicle and group loans of the
        // branch. It reads the branch from the session, not from the branchId field, and rounds
        // the result through df.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        Connection conn = DataBaseConnection.JAVAConnection();
        // finalLoanList and loanList are fields rebuilt on every call, so afterwards they hold
        // only this call's data.
        finalLoanList = new ArrayList<LoanInfo>();
        String loanType = "";
        String loanNo = "";
        loanList = new ArrayList<LoanInfo>();
        double dueAmount = 0;
        // Both bounds are cut to midnight, so the time of day of the arguments is ignored, and an
        // installment dated exactly on either bound is counted.
        Timestamp sttdt = new Timestamp(startDate2.getTime());// start date
        sttdt.setHours(0);
        sttdt.setMinutes(0);
        sttdt.setSeconds(0);
        sttdt.setNanos(0);

        Timestamp enndt = new Timestamp(endDate2.getTime());// end date
        enndt.setHours(0);
        enndt.setMinutes(0);
        enndt.setSeconds(0);
        enndt.setNanos(0);

        // The string arguments are filters passed straight to the data layer, asking each list for
        // loans of every kind.
        pList = obj.personalLoanList(branchId, "All", "All", "-1", "");
        prList = obj.propertyLoanList(branchId, "All");
        vList = obj.vehicleLoanList(branchId, "All");
        gList = obj.groupLoanList(branchId, "All");
        loanList.addAll(pList);
        loanList.addAll(prList);
        loanList.addAll(vList);
        loanList.addAll(gList);

        // Maps each loan's display label to the key that loanInstallment takes, then appends that
        // loan's installments; one shared connection serves all these lookups.
        for (LoanInfo ll : loanList) {
            if (ll.getLoanType().equals("Personal Loan")) {
                loanType = "personalloan";
                loanNo = ll.getLoanNo();
            } else if (ll.getLoanType().equals("Vehicle Loan")) {
                loanType = "vechicleloan";
                loanNo = ll.getLoanNo();
            } else if (ll.getLoanType().equals("Property Loan")) {
                loanType = "propertyloan";
                loanNo = ll.getLoanNo();
            } else if (ll.getLoanType().equals("Group Loan")) {
                loanType = "grouploan";
                loanNo = ll.getLoanNo();
            } else if (ll.getLoanType().equals("Secure Loan")) {
                loanType = "secure_loan";
                loanNo = ll.getLoanNo();
            } else if (ll.getLoanType().equals("Business Loan")) {
                loanType = "business_loan";
                loanNo = ll.getLoanNo();
            }
            installmentList = obj.loanInstallment(loanType, loanNo, conn);
            finalLoanList.addAll(installmentList);
        }
        // Example: installments of 500 (Due) and 700 (Paid) inside the range, plus 300 (Due) after
        // it, give a total of 500.
        for (LoanInfo info : finalLoanList) {
            if ((info.getInstallDate().after(sttdt) || info.getInstallDate().equals(sttdt))
                    && (info.getInstallDate().before(enndt) || info.getInstallDate().equals(enndt))) {
                if (info.getStatus().equals("Due"))
                    dueAmount = dueAmount + Double.valueOf(info.getPrincipalAmount());
            }
        }
        // Unlike the other methods, a failed close here is printed rather than silently ignored.
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return Double.parseDouble(df.format(dueAmount));
    }

    // date wise rd balance
    public double checkRDBalance(Date start, Date end) {
        // Totals the unpaid part of every RD installment dated within the range, inclusive at
        // midnight on both ends, for the users the constructor loaded into rdList. Each
        // installment adds installment_amount minus paidAmount, so 1000 due with 600 paid adds
        // 400. The sum is returned without rounding.
        Connection conn = DataBaseConnection.JAVAConnection();
        finalList = new ArrayList<InstallmentInfo>();
        Timestamp strdt = new Timestamp(start.getTime());// start date
        strdt.setHours(0);
        strdt.setMinutes(0);
        strdt.setSeconds(0);
        strdt.setNanos(0);

        Timestamp endt = new Timestamp(end.getTime());
        endt.setHours(0);
        endt.setMinutes(0);
        endt.setSeconds(0);
        endt.setNanos(0);
        double amount = 0;
        // One installment query per RD user on a shared connection. finalList is a field replaced
        // on each call, and templList ends up holding the last user's installments.
        for (UserInfo uu : rdList) {
            templList = obj.showInstallment(uu.getUser_no(), conn);
            finalList.addAll(templList);
        }
        for (InstallmentInfo ii : finalList) {
            if ((ii.getInstlmntDate().after(strdt) || ii.getInstlmntDate().equals(strdt))
                    && (ii.getInstlmntDate().before(endt) || ii.getInstlmntDate().equals(endt))) {
                amount += ii.getInstallment_amount() - ii.getPaidAmount();
            }
        }
        try {
            conn.close();
        } catch (Exception e) {
        }
        return amount;
    }

    /**
     * Set true by a completed showReport and false when the dates are rejected.
     */
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public double getFdBalance() {
        return fdBalance;
    }

    public void setFdBalance(double fdBalance) {
        this.fdBalance = fdBalance;
    }

    public double getRdBalance() {
        return rdBalance;
    }

    public void setRdBalance(double rdBalance) {
        this.rdBalance = rdBalance;
    }

    public double getSavingsBalance() {
        return savingsBalance;
    }

    public void setSavingsBalance(double savingsBalance) {
        this.savingsBalance = savingsBalance;
    }

    public double getOtherBalance() {
        return otherBalance;
    }

    public void setOtherBalance(double otherBalance) {
        this.otherBalance = otherBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public double getReceivedFD() {
        return receivedFD;
    }

    public void setReceivedFD(double receivedFD) {
        this.receivedFD = receivedFD;
    }

    public double getReceivedRD() {
        return receivedRD;
    }

    public void setReceivedRD(double receivedRD) {
        this.receivedRD = receivedRD;
    }

    public double getReceivedSavings() {
        return receivedSavings;
    }

    public void setReceivedSavings(double receivedSavings) {
        this.receivedSavings = receivedSavings;
    }

    public double getReceivedOther() {
        return receivedOther;
    }

    public void setReceivedOther(double receivedOther) {
        this.receivedOther = receivedOther;
    }

    public double getTotalReceived() {
        return totalReceived;
    }

    public void setTotalReceived(double totalReceived) {
        this.totalReceived = totalReceived;
    }

    public double getRepaidFD() {
        return repaidFD;
    }

    public void setRepaidFD(double repaidFD) {
        this.repaidFD = repaidFD;
    }

    public double getRepaidRD() {
        return repaidRD;
    }

    public void setRepaidRD(double repaidRD) {
        this.repaidRD = repaidRD;
    }

    public double getRepaidSavings() {
        return repaidSavings;
    }

    public void setRepaidSavings(double repaidSavings) {
        this.repaidSavings = repaidSavings;
    }

    public double getRepaidOther() {
        return repaidOther;
    }

    public void setRepaidOther(double repaidOther) {
        this.repaidOther = repaidOther;
    }

    public double getTotalRepaid() {
        return totalRepaid;
    }

    public void setTotalRepaid(double totalRepaid) {
        this.totalRepaid = totalRepaid;
    }

    public double getEndFD() {
        return endFD;
    }

    public void setEndFD(double endFD) {
        this.endFD = endFD;
    }

    public double getEndRD() {
        return endRD;
    }

    public void setEndRD(double endRD) {
        this.endRD = endRD;
    }

    /**
     * Already rounded to two decimals by showReport.
     */
    public double getEndSavings() {
        return endSavings;
    }

    public void setEndSavings(double endSavings) {
        this.endSavings = endSavings;
    }

    public double getEndOther() {
        return endOther;
    }

    public void setEndOther(double endOther) {
        this.endOther = endOther;
    }

    public double getTotalEnd() {
        return totalEnd;
    }

    public void setTotalEnd(double totalEnd) {
        this.totalEnd = totalEnd;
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

    /**
     * Formatted as dd/MM/yyyy by showReport; null until the first successful run.
     */
    public String getStdt() {
        return stdt;
    }

    public void setStdt(String stdt) {
        this.stdt = stdt;
    }

    public String getEnddt() {
        return enddt;
    }

    public void setEnddt(String enddt) {
        this.enddt = enddt;
    }

    public double getProBalance() {
        return proBalance;
    }

    public void setProBalance(double proBalance) {
        this.proBalance = proBalance;
    }

    public double getJewelBalance() {
        return jewelBalance;
    }

    public void setJewelBalance(double jewelBalance) {
        this.jewelBalance = jewelBalance;
    }

    public double getDepositBalance() {
        return depositBalance;
    }

    public void setDepositBalance(double depositBalance) {
        this.depositBalance = depositBalance;
    }

    /**
     * Opening loan balance from the pre window, rounded to two decimals.
     */
    public double getOtherLoanBalance() {
        return otherLoanBalance;
    }

    public void setOtherLoanBalance(double otherLoanBalance) {
        this.otherLoanBalance = otherLoanBalance;
    }

    public double getEmployeeBalance() {
        return employeeBalance;
    }

    public void setEmployeeBalance(double employeeBalance) {
        this.employeeBalance = employeeBalance;
    }

    public double getTotalLoanBalance() {
        return totalLoanBalance;
    }

    public void setTotalLoanBalance(double totalLoanBalance) {
        this.totalLoanBalance = totalLoanBalance;
    }

    public double getReceivedPro() {
        return receivedPro;
    }

    public void setReceivedPro(double receivedPro) {
        this.receivedPro = receivedPro;
    }

    public double getReceivedJewel() {
        return receivedJewel;
    }

    public void setReceivedJewel(double receivedJewel) {
        this.receivedJewel = receivedJewel;
    }

    public double getReceivedDeposit() {
        return receivedDeposit;
    }

    public void setReceivedDeposit(double receivedDeposit) {
        this.receivedDeposit = receivedDeposit;
    }

    public double getReceivedOtherLoan() {
        return receivedOtherLoan;
    }

    public void setReceivedOtherLoan(double receivedOtherLoan) {
        this.receivedOtherLoan = receivedOtherLoan;
    }

    public double getReceivedEmployee() {
        return receivedEmployee;
    }

    public void setReceivedEmployee(double receivedEmployee) {
        this.receivedEmployee = receivedEmployee;
    }

    public double getTotalReceivedLoan() {
        return totalReceivedLoan;
    }

    public void setTotalReceivedLoan(double totalReceivedLoan) {
        this.totalReceivedLoan = totalReceivedLoan;
    }

    public double getDisbursedPro() {
        return disbursedPro;
    }

    public void setDisbursedPro(double disbursedPro) {
        this.disbursedPro = disbursedPro;
    }

    public double getDisbursedJewel() {
        return disbursedJewel;
    }

    public void setDisbursedJewel(double disbursedJewel) {
        this.disbursedJewel = disbursedJewel;
    }

    public double getDisbursedDeposit() {
        return disbursedDeposit;
    }

    public void setDisbursedDeposit(double disbursedDeposit) {
        this.disbursedDeposit = disbursedDeposit;
    }

    public double getDisbursedOther() {
        return disbursedOther;
    }

    public void setDisbursedOther(double disbursedOther) {
        this.disbursedOther = disbursedOther;
    }

    public double getDisbursedEmployee() {
        return disbursedEmployee;
    }

    public void setDisbursedEmployee(double disbursedEmployee) {
        this.disbursedEmployee = disbursedEmployee;
    }

    public double getTotalDisbursed() {
        return totalDisbursed;
    }

    public void setTotalDisbursed(double totalDisbursed) {
        this.totalDisbursed = totalDisbursed;
    }

    public double getEndPro() {
        return endPro;
    }

    public void setEndPro(double endPro) {
        this.endPro = endPro;
    }

    public double getEndJewel() {
        return endJewel;
    }

    public void setEndJewel(double endJewel) {
        this.endJewel = endJewel;
    }

    public double getEndDeposit() {
        return endDeposit;
    }

    public void setEndDeposit(double endDeposit) {
        this.endDeposit = endDeposit;
    }

    public double getEndEmployee() {
        return endEmployee;
    }

    public void setEndEmployee(double endEmployee) {
        this.endEmployee = endEmployee;
    }

    public double getEndOtherLoan() {
        return endOtherLoan;
    }

    public void setEndOtherLoan(double endOtherLoan) {
        this.endOtherLoan = endOtherLoan;
    }

    public double getTotalLoanEnd() {
        return totalLoanEnd;
    }

    public void setTotalLoanEnd(double totalLoanEnd) {
        this.totalLoanEnd = totalLoanEnd;
    }

    /**
     * Loaded once in the constructor for the session's branch.
     */
    public ArrayList<UserInfo> getRdList() {
        return rdList;
    }

    public void setRdList(ArrayList<UserInfo> rdList) {
        this.rdList = rdList;
    }

    /**
     * Holds the installments gathered by the last checkRDBalance call.
     */
    public ArrayList<InstallmentInfo> getFinalList() {
        return finalList;
    }

    public void setFinalList(ArrayList<InstallmentInfo> finalList) {
        this.finalList = finalList;
    }

    public ArrayList<InstallmentInfo> getTemplList() {
        return templList;
    }

    public void setTemplList(ArrayList<InstallmentInfo> templList) {
        this.templList = templList;
    }

    public double getPreReceivedDD() {
        return preReceivedDD;
    }

    public void setPreReceivedDD(double preReceivedDD) {
        this.preReceivedDD = preReceivedDD;
    }

    public double getPreRepaidDD() {
        return preRepaidDD;
    }

    public void setPreRepaidDD(double preRepaidDD) {
        this.preRepaidDD = preRepaidDD;
    }

    public double getReceivedDD() {
        return receivedDD;
    }

    public void setReceivedDD(double receivedDD) {
        this.receivedDD = receivedDD;
    }

    public double getRepaidDD() {
        return repaidDD;
    }

    public void setRepaidDD(double repaidDD) {
        this.repaidDD = repaidDD;
    }

    public double getEndDD() {
        return endDD;
    }

    public void setEndDD(double endDD) {
        this.endDD = endDD;
    }

    public double getDdBalance() {
        return ddBalance;
    }

    public void setDdBalance(double ddBalance) {
        this.ddBalance = ddBalance;
    }

    /**
     * Zero until the view sets a branch; while it is zero, showReport only posts a message.
     */
    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * Options built in the constructor from the session's branchUserId.
     */
    public List<SelectItem> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<SelectItem> branchList) {
        this.branchList = branchList;
    }

    public int getOpeningMember() {
        return openingMember;
    }

    public void setOpeningMember(int openingMember) {
        this.openingMember = openingMember;
    }

    public int getAddMember() {
        return addMember;
    }

    public void setAddMember(int addMember) {
        this.addMember = addMember;
    }

    public int getLessMember() {
        return lessMember;
    }

    public void setLessMember(int lessMember) {
        this.lessMember = lessMember;
    }

    /**
     * Opening plus added members, as computed by showReport.
     */
    public int getClosingMember() {
        return closingMember;
    }

    public void setClosingMember(int closingMember) {
        this.closingMember = closingMember;
    }
}
