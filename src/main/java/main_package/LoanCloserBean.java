/*
 * Works out what a borrower must pay to close a loan early and then records that closure, as a
 * view-scoped JSF backing bean. The constructor reads the session for a loan chosen on the EMI
 * payment page, turns its loan type into an internal key and, if the loan is still open, loads it
 * through userInfo. userInfo fetches the schedule, penalties, cheque-bounce charges and interest,
 * and for most companies calls checkDetailRR to swap remaining interest for interest accrued day
 * by day. UI actions such as checkPaid, onAmountEntered, onPercentEntered,
 * changePaidAmountByPaidDate and calculateClosureByCheck then combine those totals with discounts,
 * foreclosure charges and after-tenure interest into amount. submit posts the closure, the EMI
 * payments, income entries and savings movements, then redirects back to the page. All totals are
 * shared instance fields, so most recalculation methods expect userInfo to have run for the
 * current loan first.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

/**
 * View scope keeps every field alive across the AJAX requests of one page, which is what lets
 * checkPaid, onAmountEntered and submit reuse totals computed earlier; the bean is Serializable
 * because JSF may store view-scoped beans with the view state.
 */
@ViewScoped
@ManagedBean(name = "loanCloser")
public class LoanCloserBean implements Serializable {

    /**
     * The loan number being closed. For group loans it becomes the sub-loan number, and userInfo
     * cuts off everything from the first slash, so a value like LN100/2 is looked up as LN100.
     */
    String loanNo;
    /**
     * Holds the internal loan type key, such as personalloan or grouploan, not the display label;
     * completeLoanNo refuses to search until it is set, and every database lookup in userInfo
     * passes it through.
     */
    String loanType;
    String printDt;
    String companyName;
    String loanAmount;

    /**
     * The EMI schedule as returned by penaltyCalculationMethod, with colour status and allocated
     * penalty paid set by userInfo; checkDetailRR and prepareLongOverdueCalculation scan it in
     * list order.
     */
    ArrayList<LoanInfo> loanEMIList;
    LoanInfo loan_info;
    LoanInfo selectedLoan;
    ArrayList<SelectItem> bankList;
    ArrayList<SelectItem> loanTypeList;
    UserInfo user_info;
    List<String> nameList;
    /**
     * Running totals shared by every calculation method. userInfo resets and rebuilds most of
     * them, so remain values reduced by a discount are restored whenever checkPaid or
     * changeInterestAmount calls userInfo again.
     */
    double totalPenaltyDue, totalPenaltyPaid, totalIntrest,
            afterTodayTotalInterest, totalEmi, totalInterestRemainLocal, totalChqChrgRemainLocal, totalPrincipalRemainLocal, totalPrincipal, totalDue, totalPaid, totalRemaining,
            totalIntrestRemain, totalPrincipalRemain, amount, grossTotal,
            totalPenaltyRemain, totalChqChargeRemain, discount, foreClosureInterest,
            foreClosureTotalRemaining, totalChqCharge, paidChqcharge, totalPenaltyRemainLocal,
            savingAmount, tilldateInterest, totalForCloser, advanceInterest;

    /**
     * show is set when userInfo loads a loan and cleared after a successful submit;
     * renderTableField is raised for loans whose EMI mode is both.
     */
    boolean show, showDsaField,
            renderTableField;

    /**
     * When true, submit skips the savings balance check and every penalty, bounce and foreclosure
     * income entry, and books the whole amount as a Loan Settlement expense instead.
     */
    boolean chkLoanSettlement = false;
    boolean renderPayMode = true;

    /**
     * value1 and value2 switch between the cash-style inputs and the instrument inputs as set by
     * forPaymentMode; ecsDdNo and the transfer flags are reset there too.
     */
    boolean value, value1, value2, showTransfer,
            showTransferSelect = true, ecsDdNo;

    /**
     * Payment mode starts as Cash with transfer No, the pair that submit routes into company
     * capital; forPaymentMode and checkLoanSettlementMethod overwrite both.
     */
    String chequeNo, bankName,
            paymentMode = "Cash", transfer = "No", submittedBankName, payType, label, receipt_no,
            voucherNo, dsaName;
    /**
     * paidDate defaults to the moment the bean is built. It dates every record written in submit,
     * sets the day count in prepareLongOverdueCalculation, and for one company replaces today as
     * the cut-off in checkDetailRR.
     */
    Date chequeDate, paidDate = new Date();

    /**
     * Snapshot of totalRemaining taken in checkDetailRR before any RD deduction, so deductRD can
     * switch the deduction on and off without subtracting rdvalue twice.
     */
    double storeRDAmount;
    boolean deductRDAmount = false;
    boolean showRdDetailsOnLoanCloser = false;

    /**
     * Foreclosure charge as a percentage of remaining principal; onPercentEntered turns it into
     * foreclosureCharges, so 5.0 on a principal of 40000 gives 2000.
     */
    private Double foreCloseChargeinper = 0.0;

    /**
     * Absolute foreclosure charge, boxed so the page can leave it empty; onAmountEntered, submit,
     * changePaidAmountByPaidDate and calculateClosureByCheck treat null as zero.
     */
    private Double foreclosureCharges;

    double totalInterestAmountRemaining;
    /**
     * Either date, where interest is accrued up to the cut-off day, or end, where all remaining
     * scheduled due interest is charged; userInfo folds the unaccrued interest into the totals
     * only for end.
     */
    String interestType="date";
    boolean showInterestType=false;
    double totalChqCharge1,totalChqCharge2;
    /**
     * Boxed flag bound to the page. When true, checkDetailRR accrues interest up to the month of
     * the last EMI instead of today, and the closure amount adds the after-tenure interest from
     * prepareLongOverdueCalculation.
     */
    Boolean longOverdueClosure = false;
    /**
     * Interest charged on the outstanding total for the days after the last scheduled EMI. It
     * stays 0.0 unless a long-overdue recalculation fills it, and checkDetailRR adds it into
     * totalRemaining.
     */
    double calculatedIntAmtAfterTenureTillDate = 0.0;
    /**
     * Discount granted on the after-tenure interest; calculateTotalDiscount counts it only in
     * long-overdue mode and zeroes it otherwise.
     */
    double disIntAmtAfterTenureTillDate;
    double calculatedIntAmtAfterTenureTillDateLocal;

    DataBaseMethodsHemant dbmt = new DataBaseMethodsHemant();
    DataBaseMethodTaheer dbt = new DataBaseMethodTaheer();
    DataBaseMethodsRaviK dbrk = new DataBaseMethodsRaviK();

    /**
     * Split payment state. When bothMode is set the closure is paid partly by UPI and partly in
     * cash; the ren flags show the two amount inputs, the dis flags lock them, and disPayMode
     * locks the mode selector.
     */
    boolean bothMode, renCashAmount, renUPIAmount, disCashAmount, disUPIAmount, disPayMode;

    /**
     * chargeAmount is the part that must be taken in cash: penalty, bounce charges, foreclosure
     * charge and gstAmount. cashAmount and upiAmount are kept so that together they make up
     * amount.
     */
    double gst, gstAmount, cashAmount, upiAmount, chargeAmount;

    double afterTenureInterest;

    /**
     * Records whether the foreclosure charge was last typed as an amount or as a percent; here it
     * is only stored and read through its accessors.
     */
    private enum EditSource {
        AMOUNT,
        PERCENT
    }

    private EditSource lastEdited;
    boolean disableForeclosureCharges;

    /**
     * rdvalue is the whole-number RD value that checkDetailRR and deductRD subtract when
     * deductRDAmount is set; period receives the months since the RD started from rdvalueTillDate;
     * MyId holds the id of the last EMI posting made in submit.
     */
    int MyId, branchId, rdvalue, period;
    /**
     * Day-accrued interest in the overdue case of checkDetailRR, kept apart from the overdue EMI
     * interest and exposed through getsA.
     */
    double sA = 0;
    double finalAmount;

    /**
     * Discounts typed in per component. checkPaid caps each one at its remaining balance, and
     * calculateTotalDiscount sums them into discount.
     */
    double discountPenalty, discountChequeBounce, discountIntrest;

    /**
     * Agent commission due on closure. calculateCommission works it out once in userInfo, and
     * submit credits it only if it is positive and no entry for this loan exists yet.
     */
    double commission;
    double loanSettlementAmount;

    /**
     * Commission rule for the loan's plan, loaded by calculateCommission; it stays null when the
     * loan has no plan number.
     */
    DsaListInfo commissionInfo;

    ArrayList<ReportInfo> dailyPayList;

    /**
     * Main data access object. Most reads and writes in userInfo and submit go through it, some
     * with a connection opened by the caller and some without one.
     */
    DataBaseMethods obj = new DataBaseMethods();
    DataBaseMethodRahul dbr = new DataBaseMethodRahul();
    /**
     * Two-decimal formatter used to round by formatting and parsing back, so 1234.5678 becomes
     * 1234.57; DecimalFormat rounds HALF_EVEN by default.
     */
    DecimalFormat dc = new DecimalFormat("##.##");
    String rating, remark;
    SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");

    HeaderBean hb = new HeaderBean();

    /**
     * Builds the page state from the session. It loads the bank list, reserves a receipt number,
     * decides whether the foreclosure charge field is editable, and loads the chosen loan when the
     * user arrives from the EMI payment page. The selectedLoan and pageName keys are removed after
     * they are read, so a later visit does not load the same loan again.
     */
    public LoanCloserBean() throws ParseException {
        HeaderBean hb = new HeaderBean();
        Connection con = DataBaseConnection.JAVAConnection();
        bankList = new DataBaseIncomeExpense().allBankList(con);

        // addLoanCloser in submit is written with this receipt number, while each payLoanEMI call
        // there fetches a fresh number first.
        receipt_no = String.valueOf(obj.loanPayReceiptNo());
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);

        companyName = (String) ss.getAttribute("companyName");
        String type = (String) ss.getAttribute("type");
        if ("SUDERSHANA FINANCE".equalsIgnoreCase(companyName)) {
            if ("masterAdmin".equalsIgnoreCase("admin")) {
                disableForeclosureCharges = false;
            } else {
                disableForeclosureCharges = true;
            }
        } else {
            disableForeclosureCharges = false;
        }

        String pageName = (String) ss.getAttribute("pageName");
        if (pageName != null) {
            // A loan is loaded automatically only when the user comes from payLoanEMI.xhtml;
            // opening the page directly leaves loanNo empty until the user picks one through
            // completeLoanNo.
            if (pageName.equals("payLoanEMI.xhtml")) {
                loanNo = ((LoanInfo) ss.getAttribute("selectedLoan")).getLoanNo();
                System.out.println("loan closure loan no is:" + loanNo);
                loanType = ((LoanInfo) ss.getAttribute("selectedLoan")).getLoanType();
                loanAmount = ((LoanInfo) ss.getAttribute("selectedLoan")).getLoanType();
                System.out.println("loan amount in loan closure is:" + loanAmount);
                // Maps display labels to the internal keys the lookups expect, so Vehicle Loan
                // becomes vechicleloan; a label not listed here is kept unchanged.
                if (loanType.equals("Personal Loan") == true) {
                    loanType = "personalloan";
                } else if (loanType.equals("Vehicle Loan") == true) {
                    loanType = "vechicleloan";
                } else if (loanType.equals("Property Loan") == true) {
                    loanType = "propertyloan";
                } else if (loanType.equals("Group Loan") == true) {
                    loanType = "grouploan";
                } else if (loanType.equals("Secure Loan") == true) {
                    loanType = "secure_loan";
                } else if (loanType.equals("Business Loan") == true) {
                    loanType = "business_loan";
                }

                // Group loans are tracked per member, so the sub-loan number replaces the group
                // number for every later lookup and for the closure record.
                if (loanType.equalsIgnoreCase("grouploan")) {
                    loanNo = ((LoanInfo) ss.getAttribute("selectedLoan")).getSubLoanNo();
                }
                // An already-closed loan is not loaded. Clearing loanNo leaves the form empty
                // rather than offering a second closure.
                boolean loanClosed = dbt.checkLoanClosed(loanNo, loanType);
                System.out.println("loan closed : " + loanClosed);
                if (loanClosed == false) {
                    userInfo();
                } else {
                    loanNo = "";
                }
                ss.removeAttribute("selectedLoan");
                ss.removeAttribute("pageName");
            }
        }
        // The bank-list connection is closed before the rest of the setup; userInfo opens its own
        // connection.
        try {
            con.close();
        } catch (Exception e) {

        }

        // The 5 percent default applies only when the header bean reports the company named here;
        // otherwise the percentage stays 0.0. onPercentEntered then derives foreclosureCharges and
        // amount from whatever totals exist, which are all zero when no loan was loaded.
        if (hb != null && hb.getCompanyName() != null && hb.getCompanyName().equalsIgnoreCase("SUDERSHANA FINANCE")) {
            foreCloseChargeinper = 5.0;
        }
        onPercentEntered();
    }

    /**
     * Autocomplete source for the loan number field. It searches active loans of the chosen type
     * in the session branch that match the typed text. Without a loan type it only posts a message
     * and returns the previous nameList, which is null before the first search succeeds.
     */
    public List<String> completeLoanNo(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // The session must hold branchId, because casting a missing attribute to int throws a
        // NullPointerException while unboxing.
        int branchId = (int) ss.getAttribute("branchId");

        if (loanType != null && !loanType.equals("")) {
            nameList = new DataBaseAutoCompAndDuplicate().showLoanNoByLoanTypeActiveLoan(branchId, name, loanType);
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Loan Type First"));
        }
        return nameList;
    }

    /**
     * Filled by rdvalueTillDate for display: RD number, monthly installment and paid installment
     * count.
     */
    String rdNumber;
    double rdInstallmentAmount;
    double paidInstallments;

    /**
     * Estimates the present value of the member's recurring deposit: installments actually paid,
     * capped by the months elapsed, plus simple interest on each installment. Missing RD data or
     * any exception gives 0.0. It also stores rdNumber, rdInstallmentAmount, paidInstallments and
     * period on the bean, which is all checkPaid uses it for, since that caller ignores the
     * returned value.
     */
    public double rdvalueTillDate() {
        try {
            DataBaseMethodsNaman dbn = new DataBaseMethodsNaman();

            // try-with-resources closes this connection on every return path, including the early
            // 0.0 returns.
            try (Connection conn = DataBaseConnection.JAVAConnection()) {
                String shareHolderNo = user_info.getShareHolderNo();

                // The local rdNumber shadows the field, and the field is updated only once a
                // number is found, so a member without an RD keeps whatever rdNumber was shown
                // before.
                String rdNumber = dbn.rdFdNoByShareHolderNo(shareHolderNo, conn);
                if (rdNumber == null || rdNumber.isEmpty()) {
                    return 0.0;
                }
                this.rdNumber = rdNumber;
                double rdInterestRate = dbn.getInterestRateOfRD(shareHolderNo);

                double rdInstallmentAmount = dbn.getRdInstallmentAmount(rdNumber, conn);
                int paidInstallments = (int) dbn.getPaidRDInstallmentCount(rdNumber, conn);

                this.rdInstallmentAmount = rdInstallmentAmount;
                this.paidInstallments = paidInstallments;

                LocalDate rdStartDate = dbn.getRDStartDate(rdNumber, conn);
                if (rdStartDate == null) {
                    return 0.0;
                }

                Period p = Period.between(rdStartDate, LocalDate.now());
                // Counts whole months between the RD start and today, so 1 year, 3 months and 20
                // days counts as 15; a start date in the future gives a negative span that is
                // clamped to 0.
                int monthsCompleted = p.getYears() * 12 + p.getMonths();
                monthsCompleted = Math.max(0, monthsCompleted);
                this.period = monthsCompleted;
                // Only months that have both passed and been paid earn value: 15 months elapsed
                // with 12 installments paid uses 12.
                int monthsUsed = Math.min(monthsCompleted, paidInstallments);

                if (monthsUsed <= 0) {
                    return 0.0;
                }

                // Treats the installments as held for 1, 2, ... n months, which adds up to
                // n(n+1)/2 months at a monthly rate of the annual rate divided by 1200. With 1000
                // a month, n = 12 and 6 percent this gives 78 × 1000 × 0.005 = 390, for a value of
                // 12390.
                double interest
                        = rdInstallmentAmount
                        * (monthsUsed * (monthsUsed + 1) / 2.0)
                        * (rdInterestRate / 1200);
                System.out.println("RD Value Till Date " + ((rdInstallmentAmount * monthsUsed) + interest));
                return (rdInstallmentAmount * monthsUsed) + interest;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0.0;
    }

    /**
     * Loads the selected loan and rebuilds every total from scratch: borrower and loan records,
     * agent commission, the EMI schedule with colour status, penalty allocation, remaining
     * interest and principal, cheque-bounce charges, and the base totalRemaining. It then accrues
     * interest by day through checkDetailRR or, for the companies excluded below, keeps the full
     * remaining interest. Any discount already taken off the remain fields is overwritten, which
     * is why checkPaid calls this before applying discounts.
     */
    public void userInfo() throws ParseException {

        // A single connection serves most lookups in this method and is closed near the end; the
        // principal and interest paid totals are fetched without it.
        Connection conn = DataBaseConnection.JAVAConnection();

        show = true;
        // Cuts the number at its first slash so lookups use the base loan number.
        if (loanNo.contains("/")) {
            loanNo = loanNo.substring(0, loanNo.indexOf("/"));
        }
        user_info = obj.userInfoByLoanNoLoanType(loanNo, loanType, conn);
        loan_info = obj.loanInfoByLoanNoLoanType(loanNo, loanType, conn);
        System.out.println("ShareHolderFor RD maturity :" + user_info.getShareHolderNo());
        // No agent code means no commission and a hidden agent field; otherwise the agent name is
        // fetched and the closure commission is worked out from the loan's plan.
        if (loan_info.getDsacode() == null || loan_info.getDsacode().equals("")) {
            commission = 0;
            showDsaField = false;
        } else {
            dsaName = obj.dsaNameById(loan_info.getDsacode(), conn);
            showDsaField = true;
            calculateCommission(conn);
        }
        // This method only ever raises renderTableField and never lowers it, so it stays true for
        // a later loan opened in the same view.
        if (loan_info.getEmiMode().equals("both")) {
            renderTableField = true;
        }
        loanEMIList = obj.loanInstallment(loanType, loanNo, conn);
        // Fore-close calculation: interest of EMIs already past their date
        foreClosureTotalRemaining = 0;
        foreClosureInterest = 0;

        // Colour status per EMI: Paid EMIs stay paid, unpaid ones dated before now are due, the
        // rest upcoming. Each due EMI's interest is rounded to two decimals before it is added.
        for (int l = 0; l < loanEMIList.size(); l++) {
            Date dt = new Date();
            if (loanEMIList.get(l).getStatus().equals("Paid")) {
                loanEMIList.get(l).setColorStatus("paid");
            } else {
                if (loanEMIList.get(l).getInstallDate().before(dt)) {
                    loanEMIList.get(l).setColorStatus("due");
                    foreClosureInterest += Double.parseDouble(dc.format(Double.parseDouble(loanEMIList.get(l).getInterestAmount())));
                } else {
                    loanEMIList.get(l).setColorStatus("upcoming");
                }
            }
        }

        // The list returned here replaces loanEMIList, and every later total in this method reads
        // it.
        loanEMIList = obj.penaltyCalculationMethod(loanType, loanNo, loanEMIList, conn);
        // Spreads the total penalty already collected over the EMIs in order, each taking up to
        // its own penalty due. With 150 collected and dues of 100 and 80, the first shows 100 paid
        // and the second 50, and the loop stops; anything beyond all dues appears on no EMI.
        double totPaid = obj.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
        if (totPaid > 0) {
            for (int i = 0; i < loanEMIList.size(); i++) {
                if (totPaid > loanEMIList.get(i).getPenaltyDue()) {
                    loanEMIList.get(i).setPenaltyPaid(loanEMIList.get(i).getPenaltyDue());
                    totPaid = totPaid - loanEMIList.get(i).getPenaltyDue();
                } else {
                    loanEMIList.get(i).setPenaltyPaid(totPaid);
                    break;
                }
            }
        }

        // Reset before summing because the bean is reused for every recalculation; without it each
        // call would add onto the previous totals.
        totalChqCharge = 0;
        totalPrincipalRemain = 0.0;
        totalIntrestRemain = 0.0;
        totalPaid = 0;
        totalDue = 0;
        totalPrincipal = 0;
        totalEmi = 0;
        totalIntrest = 0;
        totalPenaltyPaid = 0;
        totalPenaltyDue = 0;

        // Interest and principal are stored as text on each EMI and parsed here; a blank or
        // non-numeric value throws NumberFormatException and stops the load.
        for (LoanInfo ll : loanEMIList) {
            totalEmi += ll.getInstallAmount();
            totalIntrest += Double.parseDouble(ll.getInterestAmount());
            totalPrincipal += Double.parseDouble(ll.getPrincipalAmount());
            totalPaid += ll.getPaidAmount();
            totalDue += ll.getDueAmount();
            totalPenaltyDue += ll.getPenaltyDue();
            totalPenaltyPaid += ll.getPenaltyPaid();
        }

        double totPrPaid = obj.totalPrincipalPaidByLoanNo(loanNo);
        double totIrPaid = obj.totalIntrestPaidByLoanNo(loanNo);
        System.out.println("total interest for loan : " + totalIntrest);
        System.out.println("totalInterestPaid in loanclosure is:" + totIrPaid);
        // In interest EMI mode the full loan amount is treated as outstanding whatever principal
        // payments are recorded; other modes subtract the principal already paid.
        if (loan_info.getEmiMode().equals("interest")) {
            totalPrincipalRemain = Double.parseDouble(loan_info.getLoanAmount());
        } else {
            totalPrincipalRemain = Double.parseDouble(loan_info.getLoanAmount()) - totPrPaid;
        }

        // Remaining interest is scheduled interest minus interest paid minus the discount already
        // granted on the loan, for example 12000 − 7000 − 500 = 4500; it is floored at 0 further
        // down.
        totalIntrestRemain = (totalIntrest - totIrPaid);
        System.out.println("total int befre:" + totalIntrestRemain);
        System.out.println("totaol interst reamn is:" + totalIntrestRemain);
        System.out.println("loan info discount is:" + loan_info.getDiscount());
        totalIntrestRemain = totalIntrestRemain - loan_info.getDiscount();
        System.out.println("total int after dis:" + totalIntrestRemain);
        // Bounce charges come from two sources, those tied to due EMIs and the general charge
        // calculation. Their sum less what has been paid is the remaining charge, rounded to two
        // decimals and floored at 0.
        totalChqCharge1 = dbrk.chequeBouncechargesforDueEmi(loanNo, loanType, conn, loanEMIList);
        totalChqCharge2 = obj.calculatePenaltyAndChequeBounceCharges(loanNo, "Cheque Bounce", loanType, conn);
        totalChqCharge = (totalChqCharge1 + totalChqCharge2);
        paidChqcharge = obj.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Cheque Bounce", conn);
        totalChqChargeRemain = Double.parseDouble(dc.format(totalChqCharge - paidChqcharge));
        if (totalChqChargeRemain < 0) {
            totalChqChargeRemain = 0;
        }
        totalEmi = Double.parseDouble(dc.format(totalEmi));
        // Total interest and principal are rounded to whole units for display, while the remaining
        // figures keep two decimals.
        totalIntrest = Math.round(totalIntrest);
        System.out.println("totalINterest in loan closre" + totalIntrest);
        totalPrincipal = Math.round(totalPrincipal);
        totalPaid = Double.parseDouble(dc.format(totalPaid));
        totalDue = Double.parseDouble(dc.format(totalDue));
        totalPenaltyDue = Double.parseDouble(dc.format(totalPenaltyDue));
        totalPenaltyPaid = Double.parseDouble(dc.format(totalPenaltyPaid));
        totalPenaltyRemain = Double.parseDouble(dc.format(totalPenaltyDue - totalPenaltyPaid));
        totalIntrestRemain = Double.parseDouble(dc.format(totalIntrestRemain));
        System.out.println("totalIntrest reamin is " + totalIntrestRemain);
        if (totalIntrestRemain < 0) {
            totalIntrestRemain = 0;
        }
        totalPrincipalRemain = Double.parseDouble(dc.format(totalPrincipalRemain));
        if (totalPrincipalRemain < 0) {
            totalPrincipalRemain = 0;
        }
        // Once principal is fully repaid, remaining penalty and bounce charges are cleared, so a
        // paid-off loan closes for interest only.
        if (totalPrincipalRemain == 0) {
            totalChqChargeRemain = 0;
            totalPenaltyRemain = 0;
        }

        // once the last EMI is paid, no penalty or charges are shown
        String lastPaidEmiNo = new DataBaseMethodsHemant().checkLastPaidEmiNoByLoanNo(loanNo);
        double lastEmiNo = 0;

        if (lastPaidEmiNo != null) {
            lastEmiNo = Double.parseDouble(lastPaidEmiNo);
        }
        String loanTerms = loan_info.getLoanTerm();
        double loanTermsDouble = Double.parseDouble(loanTerms);
        System.out.println("last emi no : " + lastEmiNo + " last term : " + loanTermsDouble);

        // Compares the last paid EMI number with the loan term as numbers. With no paid EMI,
        // lastEmiNo stays 0, which never matches a positive term.
        if (loanTermsDouble == lastEmiNo) {
            System.out.println("lastPaid emi no " + lastEmiNo);
            System.out.println(" loan term of loan" + loanTermsDouble);
            totalChqChargeRemain = 0;
            totalPenaltyRemain = 0;
            tilldateInterest = 0;
        }
        // Base closure total: remaining interest, principal, bounce charges, penalty and any
        // saving amount entered. amount is this total rounded up to the next whole unit, so
        // 45210.25 becomes 45211.
        totalRemaining = Double.parseDouble(dc.format(totalIntrestRemain + totalPrincipalRemain + totalChqChargeRemain + totalPenaltyRemain + savingAmount));
        amount = totalRemaining;
        amount = Math.ceil(amount);
        System.out.println("amount isL:" + amount);

        foreClosureInterest = Double.parseDouble(dc.format(foreClosureInterest));
        // This total takes only the interest of EMIs already past due instead of all remaining
        // interest, for example 40000 principal + 200 penalty + 300 charges + 1500 past-due
        // interest = 42000.
        foreClosureTotalRemaining = totalPrincipalRemain + totalPenaltyRemain + totalChqChargeRemain + foreClosureInterest;
        foreClosureTotalRemaining = Double.parseDouble(dc.format(foreClosureTotalRemaining));

        printDt = new SimpleDateFormat("dd/MM/yyyy").format(paidDate);

        try {
            conn.close();
        } catch (Exception e) {
        }

        System.out.println("ffffff :" + totalIntrestRemain);
        // Till-date interest starts as all remaining interest; checkDetailRR replaces it with a
        // figure accrued by day.
        tilldateInterest = totalIntrestRemain;
        System.out.println("till date interest is :" + tilldateInterest);
        // Most companies get day-by-day accrual through checkDetailRR; for the companies listed,
        // the full remaining interest is kept and totalForCloser is built from it directly.
        if (!"FINAZONE MICRO SERVICES FOUNDATION".equalsIgnoreCase(companyName) && !"JANTAMANNA DREAM CARE FOUNDATION".equalsIgnoreCase(companyName) && !"MAHAVIR KRIPA MICRO FINANCE".equalsIgnoreCase(companyName) && !"ROYAL MICROFINANCE".equalsIgnoreCase(companyName) && !"GKFC MICROSERVICES FOUNDATION".equalsIgnoreCase(companyName)) {
            checkDetailRR();
        } else {
            System.out.println("ffffff :" + totalIntrestRemain);
            tilldateInterest = totalIntrestRemain;
            totalForCloser = Math.round(Double.parseDouble(dc.format((tilldateInterest + totalPrincipalRemain + totalChqChargeRemain + totalPenaltyRemain + savingAmount))));
            totalRemaining = Double.parseDouble(dc.format(totalIntrestRemain + totalPrincipalRemain + totalChqChargeRemain + totalPenaltyRemain + savingAmount));

        }
        // For the company named here, totalRemaining is rebuilt from the full remaining interest
        // and rounded up, replacing the figure from checkDetailRR. totalForCloser is computed
        // before tilldateInterest is reset, so it keeps the accrued value.
        if ("SHREEHANUMAT MICROCARE FOUNDATION".equalsIgnoreCase(companyName)) {
            System.out.println("negative : " + tilldateInterest);
            totalForCloser = Math.round(Double.parseDouble(dc.format((tilldateInterest + totalPrincipalRemain + totalChqChargeRemain + totalPenaltyRemain + savingAmount))));
            tilldateInterest = totalIntrestRemain;
            totalRemaining = Double.parseDouble(dc.format(totalIntrestRemain + totalPrincipalRemain + totalChqChargeRemain + totalPenaltyRemain + savingAmount));
            totalRemaining = Math.ceil(totalRemaining);
        }

        // Sums the scheduled interest of EMIs whose status is due in any letter case, which is the
        // interest the schedule still expects.
        double tia = 0;
        for (LoanInfo li : loanEMIList) {
            if (li.getStatus().equalsIgnoreCase("due")) {
                tia += Double.parseDouble(li.getInterestAmount());
            }
        }
        System.out.println("total inrest remain is tia :+" + tia);
        String tiar = dc.format(tia);
        totalInterestAmountRemaining = Double.parseDouble(tiar);
        System.out.println("tilldateInterest is: " + tilldateInterest);
        // Positive till-date interest is taken out of that sum, leaving scheduled interest not yet
        // accrued. A negative figure means more interest was paid than accrued; it moves to
        // advanceInterest, so −350 gives advanceInterest 350 and tilldateInterest 0.
        if (tilldateInterest > 0) {
            totalInterestAmountRemaining -= tilldateInterest;
            System.out.println("total amount interest remainning" + totalInterestAmountRemaining);
        } else {
            advanceInterest = -tilldateInterest;
            tilldateInterest = 0;
        }
        // In end mode all scheduled due interest is charged. The unaccrued part is added to both
        // tilldateInterest and totalRemaining and then zeroed so it is not counted twice.
        if (interestType.equalsIgnoreCase("end")) {
            System.out.println("working");
            tilldateInterest = totalInterestAmountRemaining + tilldateInterest;
            totalRemaining = totalRemaining + totalInterestAmountRemaining;
            totalInterestAmountRemaining = 0.0;
        }
    }

    /**
     * Replaces remaining interest with interest accrued up to a cut-off date. It scans the
     * schedule for the last paid EMI, the overdue EMIs and the first future EMI, takes a daily
     * rate from the interest of nextEmi divided by the days in one period, and multiplies it by
     * the days since the reference EMI date. Overdue EMIs add their full interest on top. It sets
     * tilldateInterest, totalForCloser, totalRemaining, storeRDAmount and grossTotal.
     */
    public void checkDetailRR() throws ParseException {
        LoanInfo lastPaidEmi = null;
        LoanInfo nextEmi = null;
        LoanInfo lastDueEmi = null;
        Double lateInterest = 0d;
        boolean Duecase = false;
        // Walks the schedule in list order. nextEmi starts as the last entry and is replaced by
        // the first due EMI dated in the future; the loop stops there, so later EMIs are never
        // examined.
        for (int i = 0; i < loanEMIList.size(); i++) {
            LoanInfo current = loanEMIList.get(i);

            // Each installment date must be text in dd/MM/yyyy form; a ParseException goes up to
            // the caller.
            String dateString = current.getStrInstlmntDate();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date Ldate = sdf.parse(dateString);
            Date todayDate = new Date();
            boolean lastPaidGet = false;

            if (current.getStatus().equalsIgnoreCase("Due")) {
                lastPaidGet = true;
            }
            if (loanEMIList.size() - 1 == i) {
                nextEmi = current;
            }
            if (current.getStatus().equalsIgnoreCase("Paid")) {
                lastPaidEmi = current;
            } else if (Ldate.before(todayDate) && lastPaidGet == true) {
                lateInterest += current.getInterest();
                lastDueEmi = current;
                Duecase = true;
            } else if (Ldate.after(todayDate) && lastPaidGet == true) {
                nextEmi = current;
                lastPaidGet = false;
                Connection conn = DataBaseConnection.JAVAConnection();
                String emiPaidDate = dbt.EMIDateByLoanNo(conn, loanNo);
                if (emiPaidDate.equalsIgnoreCase("")) {
                    lateInterest += current.getInterest();
                    lastDueEmi = current;
                    Duecase = true;
                }
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }

        DataBaseMethods dr = new DataBaseMethods();
        Date date = null;
        double tinterest = 0;
        int tDay = 0;
        double interestBtwEmi = 0;
        // Without overdue EMIs, accrual counts from the last paid EMI. If none is paid there is no
        // start date, and the method returns with the totals userInfo already set.
        if (Duecase == false) {
            if (lastPaidEmi == null) {
                System.out.println("lastPaidEmi is NULL");
                return;
            }
            String dateString = lastPaidEmi.getStrInstlmntDate();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            date = sdf.parse(dateString);
            String[] parts = dateString.split("/");
            int day = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int year = Integer.parseInt(parts[2]);
            // Period length defaults to the number of days in the reference EMI's month from
            // daysInMonth, and becomes 14, 28 or 7 for the 2 week, 4 week and 1 Week frequencies,
            // compared without regard to case.
            tDay = dr.daysInMonth(month, year);
            if (loan_info.getFrequency().equalsIgnoreCase("2 week")) {
                System.out.println("frequency came :" + loan_info.frequency);
                tDay = 14;
            } else if (loan_info.getFrequency().equalsIgnoreCase("4 week")) {
                System.out.println("frequency came :" + loan_info.frequency);
                tDay = 28;
            } else if (loan_info.getFrequency().equalsIgnoreCase("1 Week")) {
                System.out.println("frequency came :" + loan_info.frequency);
                tDay = 7;
            }

        } else {
            // With overdue EMIs, the latest overdue EMI gives the reference date instead, and the
            // same period-length rule follows.
            if (lastDueEmi == null) {
                System.out.println("lastDueEmi is NULL");
                return;
            }
            String dateString = lastDueEmi.getStrInstlmntDate();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            date = sdf.parse(dateString);
            String[] parts = dateString.split("/");
            int day = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int year = Integer.parseInt(parts[2]);
            tDay = dr.daysInMonth(month, year);
            if (loan_info.getFrequency().equalsIgnoreCase("2 week")) {
                System.out.println("frequency came :" + loan_info.frequency);
                tDay = 14;
            } else if (loan_info.getFrequency().equalsIgnoreCase("4 week")) {
                System.out.println("frequency came :" + loan_info.frequency);
                tDay = 28;
            } else if (loan_info.getFrequency().equalsIgnoreCase("1 Week")) {
                System.out.println("frequency came :" + loan_info.frequency);
                tDay = 7;
            }
        }

        // Cut-off date: now by default, or the chosen paid date for the company named below. In
        // long-overdue mode it is the loan's EMI date moved forward terms − 1 months, the month of
        // the last EMI, so a 12-term loan starting in month 1 ends in month 12.
        Date today = new Date();
        if (longOverdueClosure == false) {
            if ("SHREEHANUMAT MICROCARE FOUNDATION".equalsIgnoreCase(companyName)) {
                today = paidDate;
            }
        } else {
            // long overdue closures count interest up to the end of the tenure
            Calendar cal = Calendar.getInstance();
            today = loan_info.getEmiDate();
            cal.setTime(today);
            int terms = loan_info.getTerms();
            cal.add(Calendar.MONTH, terms - 1);
            today = cal.getTime();
        }
        System.out.println("today date is :" + today);
        // Whole days between the reference EMI and the cut-off. TimeUnit drops any fraction, so
        // 10.9 days counts as 10, and a reference after the cut-off gives a negative count.
        long diffInMillies = (today).getTime() - (date).getTime();
        int numberOfDays = (int) TimeUnit.DAYS.convert(diffInMillies, TimeUnit.MILLISECONDS);
        System.out.println("Number of days: " + numberOfDays);

        if (Duecase == false) {
            interestBtwEmi = nextEmi.getInterest();

        } else {
            interestBtwEmi = nextEmi.getInterest();
        }
        System.out.println("Total interset between :" + interestBtwEmi);
        // Daily interest is the period's EMI interest divided by the period days, rounded to a
        // whole unit: 900 over 30 days is 30 a day, and 12 days then accrue 360.
        tinterest = Math.round(interestBtwEmi / tDay);
        System.out.println("One Day Interest :" + tinterest);
        System.out.println("n o d :" + numberOfDays);
        if (Duecase == false) {
            tilldateInterest = Math.round(numberOfDays * tinterest);
            System.out.println("duecase tilldateInteset:" + tilldateInterest);
        } else {
            // In the overdue case the day accrual is added to the full interest of all overdue
            // EMIs, so 360 accrued plus 1800 late gives 2160.
            sA = Math.round(numberOfDays * tinterest);
            tilldateInterest = Math.round(sA + lateInterest);
            System.out.println("tilldateInteset:" + tilldateInterest);
            System.out.println("sA :" + numberOfDays);
        }
        // With no principal left there is nothing to accrue interest on.
        if (totalPrincipalRemain == 0.0) {
            tilldateInterest = 0;
        }
        // once the last EMI is paid, no penalty or charges are shown
        String lastPaidEmiNo = dbmt.checkLastPaidEmiNoByLoanNo(loanNo);
        double lastEmiNo = 0;

        if (lastPaidEmiNo != null) {
            lastEmiNo = Double.parseDouble(lastPaidEmiNo);
        }
        String loanTerms = loan_info.getLoanTerm();
        double loanTermsDouble = Double.parseDouble(loanTerms);

        if (loanTermsDouble == lastEmiNo) {
            System.out.println("lastPaid emi no " + lastEmiNo);
            System.out.println(" loan term of loan" + loanTermsDouble);
            totalChqChargeRemain = 0;
            totalPenaltyRemain = 0;
            tilldateInterest = 0;
        }
        // Accruals that come out negative, from a reference date after the cut-off, are clamped to
        // 0.
        if (tilldateInterest < 0) {
            tilldateInterest = 0;
        }
        if (tilldateInterest < 0) {
            tilldateInterest = 0;
        }
        System.out.println("Till Date intereset neg :" + tilldateInterest);
        // totalForCloser is the rounded closure figure without after-tenure interest, while
        // totalRemaining also carries calculatedIntAmtAfterTenureTillDate and keeps two decimals.
        totalForCloser = Math.round(Double.parseDouble(dc.format((tilldateInterest + totalPrincipalRemain + totalChqChargeRemain + totalPenaltyRemain + savingAmount))));
        totalRemaining = Double.parseDouble(dc.format((tilldateInterest + totalPrincipalRemain + totalChqChargeRemain + totalPenaltyRemain + savingAmount + calculatedIntAmtAfterTenureTillDate)));
        "DELIGHTS MICRO CREDIT INDIA FOUNDATION".equalsIgnoreCase(companyName);
        // storeRDAmount keeps the total before any deduction. With deductRDAmount set, rdvalue is
        // subtracted and grossTotal adds it back, so grossTotal matches the total before the
        // deduction.
        storeRDAmount = totalRemaining;
        if (deductRDAmount == true) {
            totalRemaining = totalRemaining - rdvalue;
            grossTotal = totalRemaining + rdvalue;
        } else {
            grossTotal = totalRemaining;
        }
        System.out.println("Final Result = " + (tilldateInterest + totalPrincipalRemain + totalChqChargeRemain + totalPenaltyRemain + savingAmount));
    }

    /**
     * Resets amount to the base total, reapplies the default percentage for the company named in
     * the header bean, then runs checkPaid for a full reload with discounts.
     */
    public void upAmount() throws ParseException {
        amount = totalRemaining;
        if (hb != null && hb.getCompanyName() != null && hb.getCompanyName().equalsIgnoreCase("SUDERSHANA FINANCE")) {
            foreCloseChargeinper = 5.0;
        }
        checkPaid();
    }

    /**
     * Puts the loan's daily payment report and the schedule totals into the session under fixed
     * keys, with disOnLoanClose set to 0.0, then opens printPerticularDatePayment.xhtml in a new
     * window. Group loans report by sub-loan number.
     */
    public void printDailyPay() {

        dailyPayList = new ArrayList<>();
        if (loanType.equalsIgnoreCase("grouploan")) {
            dailyPayList = new DataBaseMethodsOther().dailyloanReport(loan_info.getSubLoanNo());
        } else {
            dailyPayList = new DataBaseMethodsOther().dailyloanReport(loan_info.getLoanNo());
        }

        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("penaltyAmount", totalPenaltyDue);
        ss.setAttribute("penaltyPaid", totalPenaltyPaid);
        ss.setAttribute("penaltyDue", totalPenaltyRemain);
        ss.setAttribute("totalChqCharge", totalChqCharge);
        ss.setAttribute("paidChqCharge", paidChqcharge);

        ss.setAttribute("dailyPayList", dailyPayList);
        ss.setAttribute("selectedVal", loan_info);
        ss.setAttribute("operationVal", "loan");
        ss.setAttribute("reportClosingBalance", totalDue);

        ss.setAttribute("disOnLoanClose", 0.0);
        ss.setAttribute("printOverallEmi", loanEMIList);
        ss.setAttribute("totalEmi", totalEmi);
        ss.setAttribute("totalIntrest", totalIntrest);
        ss.setAttribute("totalPrincipal", totalPrincipal);
        ss.setAttribute("totalPaid", totalPaid);

        RequestContext.getCurrentInstance().execute("window.open('printPerticularDatePayment.xhtml')");
    }

    /**
     * Ticking settlement clears remaining penalty and bounce charges and forces Transfer mode with
     * the selector hidden. Unticking shows the selector again with an empty mode, but the cleared
     * charges stay 0 until userInfo runs again.
     */
    public void checkLoanSettlementMethod() {
        totalChqChargeRemain = 0.0;
        totalPenaltyRemain = 0.0;
        paymentMode = "Transfer";
        renderPayMode = false;
        if (chkLoanSettlement == true) {
            RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "Loan Settlement Message", "if You Select Loan Settlement, this means total amount booked as a Expense With the Ledger of Loan settlement Amount and Loan Settlement Entry can't Reverse, if you have any query Please contact to Admininstrator. Thank You!!!"));
        } else {
            renderPayMode = true;
            paymentMode = "";
        }
        // Re-renders the panel with client id form3:pnl111 so the changed selector state shows.
        RequestContext.getCurrentInstance().update("form3:pnl111");
    }

    /**
     * Takes the closure commission from the loan's plan. No plan, no rule or a rule status of 0
     * gives 0; a percent rule takes that percent of the loan amount, a flat rule its value, and
     * any base other than closure gives 0. For example 1.5 percent of 50000 is 750.
     */
    public void calculateCommission(Connection conn) {
        if (loan_info.getPlanNo() == null) {
            System.out.println("1");
            commission = 0;
        } else if (loan_info.equals("")) {
            System.out.println("1");
            commission = 0;
        } else {

            commissionInfo = obj.checkPlanCommissionDetail(loan_info.getPlanNo(), conn);
            if (commissionInfo == null || commissionInfo.getStatusNullCheck().equals("0")) {
                System.out.println("5");
                commission = 0;
            } else {
                double val = 0;
                val = Double.parseDouble(loan_info.getLoanAmount());
                if (commissionInfo.getCommissionBase().equalsIgnoreCase("closure")) {
                    if (commissionInfo.getCommission_type().equalsIgnoreCase("percent")) {
                        commission = (val / 100) * commissionInfo.getCommission_value();
                    } else {
                        commission = commissionInfo.getCommission_value();
                    }
                } else {
                    commission = 0;
                }
                // Rounded to two decimals through dc before it is shown and credited.
                commission = Double.parseDouble(dc.format(commission));
            }
        }
    }

    /**
     * Rebuilds amount after a foreclosure charge is typed in directly: base total minus discounts
     * plus the charge, with null counted as 0, plus after-tenure interest in long-overdue mode,
     * rounded to whole units. For example 45000 − 500 + 1000 = 45500.
     */
    public void onAmountEntered() throws ParseException {
        calculateTotalDiscount();
        double fc = foreclosureCharges == null ? 0 : foreclosureCharges;
        if (longOverdueClosure == true) {
            amount = totalRemaining + calculatedIntAmtAfterTenureTillDate - discount + fc;
        } else {
            amount = totalRemaining - discount + fc;
        }
        amount = Math.round(amount);
    }

    /**
     * Derives the charge from the percentage of remaining principal and rebuilds amount: 2 percent
     * of 40000 gives 800, so amount is 45000 − 500 + 800 = 45300. This version does not add
     * after-tenure interest.
     */
    public void onPercentEntered() throws ParseException {
        System.out.println("percent");
        calculateTotalDiscount();
        foreclosureCharges = totalPrincipalRemain * foreCloseChargeinper / 100;
        amount = totalRemaining - discount + foreclosureCharges;
        amount = Math.round(amount);
        System.out.println("fc: " + foreclosureCharges);
        System.out.println("amt: " + finalAmount);
    }

    /**
     * Full recalculation with discounts. It reloads the totals through userInfo, copies the
     * undiscounted remain values into the Local fields that submit records, checks the entered
     * discounts against what may be discounted, applies each one within its cap, and then rebuilds
     * amount through onAmountEntered. rdvalueTillDate runs only to refresh the RD fields.
     */
    public void checkPaid() throws ParseException {
        userInfo();
        discount = 0;
        // The Local copies keep interest, penalty and bounce charges before any discount; submit
        // stores them as the amounts owed while the remain fields are reduced below.
        totalChqChrgRemainLocal = totalChqChargeRemain;
        totalInterestRemainLocal = totalIntrestRemain;
        totalPenaltyRemainLocal = totalPenaltyRemain;
        calculatedIntAmtAfterTenureTillDateLocal = calculatedIntAmtAfterTenureTillDate;
        System.out.println(totalIntrestRemain + "total cheq charge remain" + totalChqChargeRemain + "total penalty remain is:" + totalPenaltyRemain);
        // The ceiling on the total discount is everything except principal: interest 4500 +
        // charges 300 + penalty 200 gives 5000, so a 6000 discount is refused and every discount
        // field is reset to 0.
        double maxDis = totalIntrestRemain + totalChqChargeRemain + totalPenaltyRemain + calculatedIntAmtAfterTenureTillDate;
        
        System.out.println("discount interest is:"+discountIntrest);
        discount = discountChequeBounce + discountIntrest + discountPenalty;

        System.out.println("total discount is:" + discount);
        
        
        
        System.out.println("max discount is: "+maxDis);
        if (discount <= maxDis) {

            // A component discount within its balance reduces that balance; a larger one is cut
            // down to the balance with a message, and the balance itself is left as it was.
            if (totalChqChargeRemain >= discountChequeBounce) {
                totalChqChargeRemain -= discountChequeBounce;
            } else {
                discountChequeBounce = totalChqChargeRemain;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Cheque Bounce Discount Can't be greater than Rs. " + discountChequeBounce));
            }

            // The interest discount is checked against the accrued tilldateInterest; when it is
            // larger it is cut to that figure with a message and totalIntrestRemain is left
            // unchanged.
            if (tilldateInterest >= discountIntrest) {
                totalIntrestRemain -= discountIntrest;
            } else {
                System.out.println("RRRR c :"+totalIntrestRemain+"disc C: "+discountIntrest);
                discountIntrest = tilldateInterest;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Intrest Discount Can't be greater than Rs. " + tilldateInterest));
            }

            if (totalPenaltyRemain >= discountPenalty) {
                totalPenaltyRemain -= discountPenalty;
            } else {
                discountPenalty = totalPenaltyRemain;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Penalty Discount Can't be greater than Rs. " + discountPenalty));
            }
            
            if (!(calculatedIntAmtAfterTenureTillDate >= disIntAmtAfterTenureTillDate)) {
                disIntAmtAfterTenureTillDate = calculatedIntAmtAfterTenureTillDate;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Calculated Interest Discount Can't be greater than Rs. " + calculatedIntAmtAfterTenureTillDate));
            }

            // amount is rebuilt from totalRemaining, which still holds the undiscounted base,
            // minus the total discount plus the foreclosure charge.
            calculateTotalDiscount();
            amount = totalRemaining - discount;
            System.out.println("amount is after discount" +amount);
            amount = amount + foreclosureCharges;
            System.out.println("amount after adding foreclosure chargeer" +amount);
            amount = Math.round(amount);
        } else {
            disIntAmtAfterTenureTillDate = 0.0;
            discountPenalty = 0.0;
            discountIntrest = 0.0;
            discountChequeBounce = 0.0;
            discount = 0.0;
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Discount Can't be greater than Rs. " + maxDis));
        }
        // Rounds through dc and then to a whole unit; onAmountEntered below rebuilds amount again
        // from the same fields.
        amount = Double.parseDouble(dc.format(amount));
        amount = Math.round(amount);
        rdvalueTillDate();
        onAmountEntered();
    }

    /**
     * The bank selector shows only when the transfer choice is exactly Yes, compared with case.
     */
    public void checkTransferMode() {
        if (transfer.equals("Yes")) {
            showTransfer = true;
        } else {
            showTransfer = false;
        }
    }

    /**
     * Adjusts the visible inputs for the chosen mode. 0 hides both groups; Cash or Transfer hides
     * the instrument fields and clears cheque number, bank, transfer choice and date; any other
     * mode shows the instrument fields labelled with the mode name and clears them for new entry.
     */
    public void forPaymentMode() {
        renderPayMode = true;
        if (paymentMode.equals("0")) {
            value2 = false;
            value1 = false;
        } else if (paymentMode.equalsIgnoreCase("Cash") || paymentMode.equalsIgnoreCase("transfer")) {
            value1 = true;
            value2 = false;
            ecsDdNo = false;
            showTransfer = false;
            showTransferSelect = true;
            chequeNo = "";
            bankName = "";
            transfer = "";
            chequeDate = null;
        } else {
            label = paymentMode;
            value2 = true;
            ecsDdNo = false;
            value1 = false;
            showTransferSelect = false;
            showTransfer = true;
            chequeNo = "";
            bankName = "";
            chequeDate = null;
        }
    }

    /**
     * Switches the RD deduction using the stored total from before the deduction, so repeated
     * switching never stacks; only the off branch also resets amount.
     */
    public void deductRD() {
        if (deductRDAmount == true) {
            totalRemaining = storeRDAmount - rdvalue;

        } else {
            totalRemaining = storeRDAmount;
            amount = storeRDAmount;
        }

    }

    /**
     * Records the closure. For a savings transfer that is not a settlement it first checks that
     * the member's balance covers amount and that the account was entered on or before the paid
     * date. It then writes the closure record, posts one or two EMI payments, credits any saving
     * amount and agent commission, posts the receipt interest by mode, marks the loan closed,
     * books penalty, bounce and foreclosure charges as income, books settlements as an expense,
     * and redirects to a fresh page.
     */
    public void submit() throws IOException {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        FacesContext fc = FacesContext.getCurrentInstance();
        // flag 1 means go ahead, 96 an insufficient savings balance and 95 an account entered
        // after the paid date; 95 ends in the generic error message.
        int flag = 1;
        String savingAccountNo = "";
        if (paymentMode.equalsIgnoreCase("Transfer") && chkLoanSettlement == false) {
            // A member with no savings account passes both checks, and savingAccountNo stays
            // empty.
            UserInfo savingDetail = obj.savingAccountDetailByShareHolderNo(user_info.getShareHolderNo());
            if (savingDetail != null) {
                savingAccountNo = savingDetail.getAccountNo();
                if (savingDetail.getAmount() < amount) {
                    flag = 96;
                }
            }
            // The paid date is cut to midnight, so an account entered earlier on the same day
            // still passes the entry-date check.
            Timestamp curr = new Timestamp(paidDate.getTime());
            curr.setHours(0);
            curr.setMinutes(0);
            curr.setSeconds(0);
            curr.setNanos(0);

            if (savingDetail != null) {
                if (savingDetail.getEntryDate().after(curr)) {
                    flag = 95;
                }
            }
        }

        if (flag == 1) {
            // The closure record stores the Local figures from before the discounts, next to the
            // discounts and the final amount.
            obj.addLoanCloser(receipt_no, totalPenaltyRemainLocal, totalInterestRemainLocal, totalChqChrgRemainLocal, totalRemaining, discount,
                    amount, paidDate, paymentMode, transfer, loanNo, discountIntrest, discountPenalty, discountChequeBounce, chequeNo, chequeDate, totalPrincipalRemain, dsaName, branchId, foreclosureCharges, rating, remark, calculatedIntAmtAfterTenureTillDate, disIntAmtAfterTenureTillDate);

            Connection conn = DataBaseConnection.JAVAConnection();

            if (paymentMode.equalsIgnoreCase("cash") || paymentMode.equalsIgnoreCase("Transfer")) {
                submittedBankName = "N/A";
            }
            int n;
            // principalIntrest is the part of amount paid as EMI: amount less bounce charges,
            // penalty, saving amount and foreclosure charge, which are booked separately below.
            // For example 46000 − 300 − 200 − 0 − 1000 = 44500.
            double principalIntrest = amount - (totalChqChargeRemain + totalPenaltyRemain + savingAmount + (foreclosureCharges == null ? 0 : foreclosureCharges));
            // Split mode posts the UPI part as the EMI payment and then, if cash is more than the
            // charges, the surplus cash as a second Cash payment; each posting takes a new receipt
            // number. With amount 46000, charges 1500 and cash 2000, UPI 44000 and a cash EMI of
            // 500 are posted.
            if (bothMode == true) {
                receipt_no = String.valueOf(obj.loanPayReceiptNo());
                n = obj.payLoanEMI(branchId, loanNo, loanType, upiAmount, paidDate, paymentMode, chequeNo, chequeDate, bankName, 0, receipt_no, submittedBankName, "No", discountIntrest, -1, loan_info.getDsacode(), "", "");
                double cash = cashAmount - chargeAmount;
                if (cash > 0) {
                    receipt_no = String.valueOf(obj.loanPayReceiptNo());
                    n = obj.payLoanEMI(branchId, loanNo, loanType, Math.round(cash), paidDate, "Cash", "", null, "", 0, receipt_no, "N/A", "No", discountIntrest, -1, loan_info.getDsacode(), "", "");
                }
            } else {
                receipt_no = String.valueOf(obj.loanPayReceiptNo());
                n = obj.payLoanEMI(branchId, loanNo, loanType, principalIntrest, paidDate, paymentMode, chequeNo, chequeDate, bankName, 0, receipt_no, submittedBankName, "No", discountIntrest, -1, loan_info.getDsacode(), "", "");
            }

            // MyId keeps the id from the last EMI posting for the receipt print. A result below 1
            // skips everything that follows, while the closure record written above remains.
            MyId = n;
            if (n >= 1) {

                addSavingAmount(conn);
                // Commission is credited once per loan: an existing entry with the EMI marker all
                // prevents a second credit.
                if (commission > 0) {
                    System.out.println("commmison: " + commission);
                    String emiNo = "all";
                    boolean checkEntry = obj.checkDuplicacyInDsaCommissionTable(loan_info.getLoanNo(), emiNo);
                    if (checkEntry == false) {
                        String dsaName = obj.dsaNameById(loan_info.getDsacode(), conn);
                        int j = obj.insertDataInDsaCommissionTable(branchId, loan_info.getLoanType(), loan_info.getLoanNo(), loan_info.getDsacode(), commission, paidDate, emiNo);
                        if (j > 0) {
                            fc = FacesContext.getCurrentInstance();
                            fc.addMessage(null, new FacesMessage("Commission Auto Credited to " + loan_info.getDsacode() + " - " + dsaName + " Rs.:- " + commission));
                        }
                    }
                }

                // The mode decides how the receipt interest is posted. Cash without transfer uses
                // the capital-raising update and also lowers the shared company amount by the
                // principal; cash with transfer credits the bank; a savings transfer withdraws
                // from the member's account; anything else waits for approval. For the company
                // named here the figure is accrued interest minus its discount, otherwise
                // totalIntrestRemain.
                if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No")) {
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
                    if ("SHREEHANUMAT MICROCARE FOUNDATION".equalsIgnoreCase(companyName)) {
                        obj.updateInterestAmountInLoanPayReceipt(branchId, n, tilldateInterest - discountIntrest);
                    } else {
                        obj.updateInterestAmountInLoanPayReceipt(branchId, n, totalIntrestRemain);
                    }

                    obj.decreaseSharedCompanyAmount(branchId, totalPrincipalRemain);
                    RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
                } else if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("Yes")) {
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
                    if ("SHREEHANUMAT MICROCARE FOUNDATION".equalsIgnoreCase(companyName)) {
                        obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(n, tilldateInterest - discountIntrest);
                    } else {
                        obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(n, totalIntrestRemain);
                    }

                    obj.increaseBankBalance(submittedBankName, principalIntrest, conn);
                    RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
                } else if (paymentMode.equalsIgnoreCase("Transfer") && chkLoanSettlement == false) {
                    String svRemark = "Loan Closer " + loanNo + " EMI Deposit";
                    // The withdrawal is recorded first, then the balance is rewritten as the
                    // freshly read balance minus principalIntrest, so 50000 − 44500 leaves 5500.
                    int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(principalIntrest), paidDate, paymentMode, chequeNo, chequeDate, bankName, "", "approved", svRemark,"");
                    if (m >= 1) {
                        double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                        Double newAmount = preAmount - principalIntrest;
                        obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                        if ("SHREEHANUMAT MICROCARE FOUNDATION".equalsIgnoreCase(companyName)) {
                            obj.updateInterestAmountInLoanPayReceipt(branchId, n, tilldateInterest - discountIntrest);
                        } else {
                            obj.updateInterestAmountInLoanPayReceipt(branchId, n, totalIntrestRemain);
                        }

                    }
                } else {
                    if ("SHREEHANUMAT MICROCARE FOUNDATION".equalsIgnoreCase(companyName)) {
                        obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(n, tilldateInterest - discountIntrest);
                    } else {
                        obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(n, totalIntrestRemain);
                    }
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully... Please Approve Your Payment"));

                }

                detailsForLoanPrint();
                // The loan is marked closed once the receipts are posted, whatever the mode.
                obj.updateStatusOfLoan(loanType, loanNo);
                discount = 0;
                // Penalty, bounce and foreclosure charges each become a separate income voucher
                // when positive and not a settlement, and the money goes the same way as the
                // interest: company capital, bank balance, or a withdrawal from savings. The
                // penalty voucher uses the penalty after discount and records discountPenalty
                // beside it.
                if (totalPenaltyRemain > 0 && chkLoanSettlement == false) {
                    totalPenaltyRemain = Double.parseDouble(dc.format(totalPenaltyRemain));
                    voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                    int i = new DataBaseIncomeExpense().addIncome(branchId, paidDate, "Other_Cr", paymentMode, String.valueOf(totalPenaltyRemain), chequeNo, "", bankName, chequeDate, "Penalty Income", "Receive Penalty", 0, submittedBankName, "0", discountPenalty, loanNo, loanType, voucherNo, "", 0, "active", "");
                    if (i >= 1) {
                        if (paymentMode.equalsIgnoreCase("Cash") && transfer.equals("No")) {
                            obj.increaseCompanyCapitalAmount(branchId, totalPenaltyRemain, conn);
                        } else if (paymentMode.equalsIgnoreCase("Cash") && transfer.equals("Yes")) {
                            obj.increaseBankBalance(submittedBankName, totalPenaltyRemain, conn);
                        } else if (paymentMode.equalsIgnoreCase("Transfer") && chkLoanSettlement == false) {
                            String svRemark = loanNo + " Penalty Deposit";
                            int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(totalPenaltyRemain), paidDate, paymentMode, chequeNo, chequeDate, bankName, "", "approved", svRemark,"");
                            if (m >= 1) {
                                double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                                Double newAmount = preAmount - totalPenaltyRemain;
                                obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);

                            }
                        }
                    }
                }
                // The bounce voucher uses the remaining charge after discount and records
                // discountChequeBounce beside it.
                if (totalChqChargeRemain > 0 && chkLoanSettlement == false) {
                    voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                    int j = new DataBaseIncomeExpense().addIncome(branchId, paidDate, "Other_Cr", paymentMode, String.valueOf(totalChqChargeRemain), chequeNo, "", bankName, chequeDate, "Cheque Bounce Income", "Receive Cheque Bounce Charges", 0, submittedBankName, "0", discountChequeBounce, loanNo, loanType, voucherNo, "", 0, "active", "");
                    if (j >= 1) {
                        if (paymentMode.equalsIgnoreCase("Cash") && transfer.equals("No")) {
                            obj.increaseCompanyCapitalAmount(branchId, totalChqChargeRemain, conn);
                        } else if (paymentMode.equalsIgnoreCase("Cash") && transfer.equals("Yes")) {
                            obj.increaseBankBalance(submittedBankName, totalChqChargeRemain, conn);
                        } else if (paymentMode.equalsIgnoreCase("Transfer") && chkLoanSettlement == false) {
                            String svRemark = loanNo + " Bounce Charge Deposit";
                            int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(totalChqChargeRemain), paidDate, paymentMode, chequeNo, chequeDate, bankName, "", "approved", svRemark,"");
                            if (m >= 1) {
                                double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                                Double newAmount = preAmount - totalChqChargeRemain;
                                obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                            }
                        }
                    }
                }
                // Foreclosure income uses the absolute foreclosureCharges, whether it was typed in
                // or derived from the percentage.
                if (foreclosureCharges != null && foreclosureCharges > 0 && chkLoanSettlement == false) {
                    voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                    int j = new DataBaseIncomeExpense().addIncome(branchId, paidDate, "Other_Cr", paymentMode, String.valueOf(foreclosureCharges), chequeNo, "", bankName, chequeDate, "Receive Loan Foreclosure Charges", "Loan Foreclosure Charges", 0, submittedBankName, "0", discountChequeBounce, loanNo, loanType, voucherNo, "", 0, "active", "");
                    if (j >= 1) {
                        if (paymentMode.equalsIgnoreCase("Cash") && transfer.equals("No")) {
                            obj.increaseCompanyCapitalAmount(branchId, foreclosureCharges, conn);
                        } else if (paymentMode.equalsIgnoreCase("Cash") && transfer.equals("Yes")) {
                            obj.increaseBankBalance(submittedBankName, foreclosureCharges, conn);
                        } else if (paymentMode.equalsIgnoreCase("Transfer") && chkLoanSettlement == false) {
                            String svRemark = loanNo + " Foreclosure Charges";
                            int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(foreclosureCharges), paidDate, paymentMode, chequeNo, chequeDate, bankName, "", "approved", svRemark,"");
                            if (m >= 1) {
                                double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                                Double newAmount = preAmount - foreclosureCharges;
                                obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                            }
                        }
                    }
                }
                // In settlement mode the whole amount is booked as a Loan Settlement expense; the
                // income entries above were all skipped.
                loanSettlementAmount = amount;
                if (chkLoanSettlement) {
                    voucherNo = obj.generateVoucherNo(branchId, "expense_table", conn);
                    new DataBaseIncomeExpense().addExpense(branchId, paidDate, "Other_Dr", paymentMode, String.valueOf(loanSettlementAmount), chequeNo, "", submittedBankName, chequeDate, "Loan Settlement", "Loan Settlement", "0", voucherNo, 0, "0", loanNo, loanType);
                }

                // Form fields are cleared before the redirect, which builds a new view and with it
                // a new bean.
                value2 = false;
                bankName = "";
                chequeNo = "";
                paymentMode = "";
                amount = 0;
                bankName = "";
                chequeNo = "";
                chequeDate = null;
                show = false;

                try {
                    conn.close();
                } catch (Exception e) {
                }
                FacesContext.getCurrentInstance().getExternalContext().redirect("loanCloser.xhtml");

            } else {
                fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
            }
        } else if (flag == 96) {
            fc.addMessage(null, new FacesMessage("Saving Account No. " + savingAccountNo + " doesn't have sufficient Balance. "));
        } else {
            fc.addMessage(null, new FacesMessage("Some Error Occured!!!"));
        }
    }

    /**
     * Deposits the saving amount collected with the closure into the member's savings account as
     * cash, rewrites the balance as the read balance plus the deposit, and raises company capital
     * by the same sum. Nothing happens when savingAmount is 0 or less.
     */
    public void addSavingAmount(Connection conn) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        if (savingAmount > 0) {
            String accno = obj.savingAccountByShareHolderNo(user_info.getShareHolderNo());
            String app_status = "approved";
            String detail = loanNo + " EMI Deposit";
            int n = obj.userDeposit(branchId, accno, String.valueOf(savingAmount), paidDate, "cash", "", null, "", app_status, "N/A", detail,"");
            if (n >= 1) {
                double preAmount = obj.acconuntHolderAmountByAccountNo(accno);
                Double newAmount = preAmount + savingAmount;
                obj.updateSavingAmountByAccountNo(accno, newAmount);

                obj.increaseCompanyCapitalAmount(branchId, savingAmount, conn);
            }
        }
    }

    /**
     * Puts the receipt details into the session under fixed keys, with instlmnt_no set to Loan
     * Closure. submit calls it after MyId is set and before amount is cleared, so
     * installment_amount holds the paid amount.
     */
    public void detailsForLoanPrint() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("shareHolderNo", user_info.getShareHolderNo());
        ss.setAttribute("loanNo", loanNo);
        ss.setAttribute("receipt_no", receipt_no);
        ss.setAttribute("installment_amount", amount);
        ss.setAttribute("loanType", loanType);
        ss.setAttribute("id", MyId);
        ss.setAttribute("receipt_date", new SimpleDateFormat("dd/MM/yyyy").format(paidDate));
        ss.setAttribute("instlmnt_no", "Loan Closure");
    }

    // method for paid amount by selected date
    public void changePaidAmountByPaidDate() throws ParseException {
        // After the paid date changes, this re-accrues till-date interest (the paid date is the
        // cut-off only for one company) and, in long-overdue mode, recomputes after-tenure
        // interest from the new totalRemaining. amount is then base minus discount plus
        // after-tenure interest plus any foreclosure charge, rounded.
        checkDetailRR();

        // Leaving long-overdue mode clears both after-tenure figures so they do not remain in the
        // totals.
        if(longOverdueClosure==true){
             prepareLongOverdueCalculation();
        } else {
            calculatedIntAmtAfterTenureTillDate = 0.0;
            disIntAmtAfterTenureTillDate = 0.0;
        }
        
        calculateTotalDiscount();
        amount = totalRemaining - discount;
        if (longOverdueClosure == true) {
            amount = amount + calculatedIntAmtAfterTenureTillDate;
        }

        amount = (foreclosureCharges == null ? 0 : foreclosureCharges) + amount;
        amount = Math.round(amount);
    }
    /**
     * Switching the interest basis reloads the loan: date mode runs the full checkPaid
     * recalculation with discounts, end mode runs only userInfo, so amount is not rebuilt from
     * discounts there; any other value does nothing.
     */
    public void changeInterestAmount() throws Exception{
        System.out.println("noob");
        System.out.println(companyName);
        System.out.println(interestType);
        if(interestType.equalsIgnoreCase("date")){
           checkPaid();
       }else if(interestType.equalsIgnoreCase("end")){
           userInfo();
       }
    }

    /**
     * Rebuilds amount for the long-overdue option: refresh or clear the after-tenure interest,
     * then totalRemaining plus that interest in long-overdue mode, minus discount, plus any
     * foreclosure charge, rounded. For example 45000 + 370 − 500 + 1000 = 45870.
     */
    public void calculateClosureByCheck() throws ParseException {
        if(longOverdueClosure==true){
            prepareLongOverdueCalculation();
        } else {
            calculatedIntAmtAfterTenureTillDate = 0.0;
            disIntAmtAfterTenureTillDate = 0.0;
        }
        calculateTotalDiscount();
        
       amount = totalRemaining;

        if (longOverdueClosure == true) {
            amount = amount + calculatedIntAmtAfterTenureTillDate;

        }

        amount = amount - discount;

        if (foreclosureCharges != null) {
            amount = amount + foreclosureCharges;
        }
        amount = Math.round(amount);
        System.out.println("================================");
        System.out.println("BASE TOTAL              : " + totalRemaining);
        System.out.println("AFTER TENURE INTEREST   : " + calculatedIntAmtAfterTenureTillDate);
        System.out.println("TOTAL DISCOUNT          : " + discount);
        System.out.println("FORECLOSURE CHARGES     : " + foreclosureCharges);
        System.out.println("FINAL AMOUNT            : " + amount);
        System.out.println("================================");
    }

 
    /**
     * The one place that sums the component discounts; the after-tenure discount counts only in
     * long-overdue mode and is zeroed otherwise, so turning the mode off drops it.
     */
    private void calculateTotalDiscount() {
         discount = discountChequeBounce + discountIntrest + discountPenalty;
        if (longOverdueClosure == true) {
            discount = discount + disIntAmtAfterTenureTillDate;
        } else {
            disIntAmtAfterTenureTillDate = 0;
        }
    }

    // interest on the remaining total for the days between the last term EMI and the paid date
    public void prepareLongOverdueCalculation() throws ParseException {

        // Without a schedule there is no last EMI date, and after-tenure interest keeps its
        // previous value.
        if (loanEMIList == null || loanEMIList.isEmpty()) {
            System.out.println("EMI list is empty");
            return;
        }

        // The last-term EMI is the one whose serial number equals the loan term, so EMI 24 of a
        // 24-term loan; serial 0 is skipped, and if none matches the method returns without
        // changes.
        int loanTerm = (int) Double.parseDouble(loan_info.getLoanTerm());
        LoanInfo lastTermEmi = null;

        for (LoanInfo emi : loanEMIList) {
            if (emi.getSno() != 0 && emi.getSno() == loanTerm) {
                System.out.println("Last Term EMI not found. EMI No = " + emi.getSno());
                lastTermEmi = emi;
                break;
            }
        }
        
        if (lastTermEmi == null) {
            System.out.println("Last Term EMI not found. EMI No = " + loanTerm);
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

        Date lastEmiDate = sdf.parse(lastTermEmi.getStrInstlmntDate());
        if (paidDate == null) {
            System.out.println("Selected Date is null");
            return;
        }

        // drop the time of day from the paid date
        String currDate = sdf.format(paidDate);
        Date newDate = sdf.parse(currDate);

        long difference = newDate.getTime() - lastEmiDate.getTime();
        long numberOfDays = TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);

        // A paid date on or before the last EMI gives 0 days, and so no after-tenure interest.
        if (numberOfDays < 0) {
            numberOfDays = 0;
        }

        double totalAmountRemaining = totalRemaining;
        double roi = Double.parseDouble(loan_info.getLoanInterest());
        double rateOfInterest = roi / 100;
        // Simple annual interest by day on the whole remaining total, with the loan rate parsed
        // from text as a percentage: 45000 at 12 percent for 25 days is 45000 × 0.12 × 25 / 365 ≈
        // 369.86.
        calculatedIntAmtAfterTenureTillDate = (totalAmountRemaining * rateOfInterest * numberOfDays / 365d);
    }

    /**
     * Sets up a split payment. The charges (penalty, bounce, foreclosure and gstAmount) must be
     * paid in cash and the rest of amount goes to UPI, so amount 46000 with charges 1500 gives
     * cash 1500 and UPI 44500. The cash field is locked and UPI stays editable, and forPaymentMode
     * then adjusts the instrument fields for UPI.
     */
    public void paymentByCashAndUPI() {

        paymentMode = "UPI";
        if (bothMode == true) {
            if (paymentMode.equalsIgnoreCase("UPI")) {

                chargeAmount = totalPenaltyRemain + totalChqChargeRemain + foreclosureCharges + gstAmount;
                renCashAmount = true;
                renUPIAmount = true;

                disCashAmount = true;
                disUPIAmount = false;

                disPayMode = true;

                cashAmount = chargeAmount;
                cashAmount = Math.round(cashAmount);

                upiAmount = amount - cashAmount;
                upiAmount = Math.round(upiAmount);
            } else {

                renCashAmount = false;
                renUPIAmount = false;

                disCashAmount = true;
                disUPIAmount = true;

                disPayMode = false;
            }

        }
        forPaymentMode();
    }

    /**
     * Derives cash as amount minus the UPI entered, but never below the charges: UPI 45000 of
     * 46000 with charges 1500 gives cash 1000, which is raised to 1500 while UPI is reset to 44500
     * with a message.
     */
    public void changeCashUPIAmount() {
        cashAmount = (amount - upiAmount);

        if (cashAmount < chargeAmount) {
            cashAmount = chargeAmount;
            cashAmount = Math.round(cashAmount);

            upiAmount = amount - cashAmount;
            upiAmount = Math.round(upiAmount);
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Cash amount cannot be less than " + chargeAmount));
        }
    }

    /**
     * Builds the printed closure figure from principal, accrued interest, penalty, bounce charges
     * and, in long-overdue mode, the rounded after-tenure interest: 40000 + 2160 + 200 + 300 + 370
     * = 43030.
     */
    public void printForclosureAmount() {
        if (longOverdueClosure == true) {
            afterTenureInterest = calculatedIntAmtAfterTenureTillDate;

        } else {
            afterTenureInterest = 0.0;
        }

        afterTenureInterest = Math.round(afterTenureInterest);
        totalForCloser = totalPrincipalRemain + tilldateInterest + totalPenaltyRemain + totalChqChargeRemain + afterTenureInterest;
        totalForCloser = Math.round(totalForCloser);
    }

    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public ArrayList<LoanInfo> getLoanEMIList() {
        return loanEMIList;
    }

    public void setLoanEMIList(ArrayList<LoanInfo> loanEMIList) {
        this.loanEMIList = loanEMIList;
    }

    public LoanInfo getLoan_info() {
        return loan_info;
    }

    public void setLoan_info(LoanInfo loan_info) {
        this.loan_info = loan_info;
    }

    public LoanInfo getSelectedLoan() {
        return selectedLoan;
    }

    public void setSelectedLoan(LoanInfo selectedLoan) {
        this.selectedLoan = selectedLoan;
    }

    public ArrayList<SelectItem> getLoanTypeList() {
        return loanTypeList;
    }

    public void setLoanTypeList(ArrayList<SelectItem> loanTypeList) {
        this.loanTypeList = loanTypeList;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public double getTotalPenaltyDue() {
        return totalPenaltyDue;
    }

    public void setTotalPenaltyDue(double totalPenaltyDue) {
        this.totalPenaltyDue = totalPenaltyDue;
    }

    public String getDsaName() {
        return dsaName;
    }

    public void setDsaName(String dsaName) {
        this.dsaName = dsaName;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getTotalPenaltyPaid() {
        return totalPenaltyPaid;
    }

    public void setTotalPenaltyPaid(double totalPenaltyPaid) {
        this.totalPenaltyPaid = totalPenaltyPaid;
    }

    public double getTotalIntrest() {
        return totalIntrest;
    }

    public void setTotalIntrest(double totalIntrest) {
        this.totalIntrest = totalIntrest;
    }

    public double getTotalEmi() {
        return totalEmi;
    }

    public void setTotalEmi(double totalEmi) {
        this.totalEmi = totalEmi;
    }

    public double getTotalPrincipal() {
        return totalPrincipal;
    }

    public void setTotalPrincipal(double totalPrincipal) {
        this.totalPrincipal = totalPrincipal;
    }

    public double getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(double totalDue) {
        this.totalDue = totalDue;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public double getTotalChqCharge() {
        return totalChqCharge;
    }

    public void setTotalChqCharge(double totalChqCharge) {
        this.totalChqCharge = totalChqCharge;
    }

    public double getPaidChqcharge() {
        return paidChqcharge;
    }

    public void setPaidChqcharge(double paidChqcharge) {
        this.paidChqcharge = paidChqcharge;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public double getTotalRemaining() {
        return totalRemaining;
    }

    public void setTotalRemaining(double totalRemaining) {
        this.totalRemaining = totalRemaining;
    }

    public double getTotalIntrestRemain() {
        return totalIntrestRemain;
    }

    public void setTotalIntrestRemain(double totalIntrestRemain) {
        this.totalIntrestRemain = totalIntrestRemain;
    }

    public double getTotalPrincipalRemain() {
        return totalPrincipalRemain;
    }

    public void setTotalPrincipalRemain(double totalPrincipalRemain) {
        this.totalPrincipalRemain = totalPrincipalRemain;
    }

    public double getTotalPenaltyRemain() {
        return totalPenaltyRemain;
    }

    public void setTotalPenaltyRemain(double totalPenaltyRemain) {
        this.totalPenaltyRemain = totalPenaltyRemain;
    }

    public double getTotalChqChargeRemain() {
        return totalChqChargeRemain;
    }

    public void setTotalChqChargeRemain(double totalChqChargeRemain) {
        this.totalChqChargeRemain = totalChqChargeRemain;
    }

    public ArrayList<SelectItem> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<SelectItem> bankList) {
        this.bankList = bankList;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean isValue1() {
        return value1;
    }

    public void setValue1(boolean value1) {
        this.value1 = value1;
    }

    public boolean isValue2() {
        return value2;
    }

    public void setValue2(boolean value2) {
        this.value2 = value2;
    }

    public boolean isShowTransfer() {
        return showTransfer;
    }

    public void setShowTransfer(boolean showTransfer) {
        this.showTransfer = showTransfer;
    }

    public boolean isShowTransferSelect() {
        return showTransferSelect;
    }

    public void setShowTransferSelect(boolean showTransferSelect) {
        this.showTransferSelect = showTransferSelect;
    }

    public boolean isEcsDdNo() {
        return ecsDdNo;
    }

    public void setEcsDdNo(boolean ecsDdNo) {
        this.ecsDdNo = ecsDdNo;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getSubmittedBankName() {
        return submittedBankName;
    }

    public void setSubmittedBankName(String submittedBankName) {
        this.submittedBankName = submittedBankName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Date getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(Date chequeDate) {
        this.chequeDate = chequeDate;
    }

    public Date getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(Date paidDate) {
        this.paidDate = paidDate;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public int getMyId() {
        return MyId;
    }

    public void setMyId(int myId) {
        MyId = myId;
    }

    public double getDiscountPenalty() {
        return discountPenalty;
    }

    public void setDiscountPenalty(double discountPenalty) {
        this.discountPenalty = discountPenalty;
    }

    public double getDiscountChequeBounce() {
        return discountChequeBounce;
    }

    public void setDiscountChequeBounce(double discountChequeBounce) {
        this.discountChequeBounce = discountChequeBounce;
    }

    public double getDiscountIntrest() {
        return discountIntrest;
    }

    public void setDiscountIntrest(double discountIntrest) {
        this.discountIntrest = discountIntrest;
    }

    public boolean isShowDsaField() {
        return showDsaField;
    }

    public void setShowDsaField(boolean showDsaField) {
        this.showDsaField = showDsaField;
    }

    /**
     * A second accessor pair over the same commission field as getCommission, so the page can bind
     * it under either name.
     */
    public double getDsaCommission() {
        return commission;
    }

    public void setDsaCommission(double commission) {
        this.commission = commission;
    }

    public DsaListInfo getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(DsaListInfo commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public boolean isRenderTableField() {
        return renderTableField;
    }

    public void setRenderTableField(boolean renderTableField) {
        this.renderTableField = renderTableField;
    }

    public double getSavingAmount() {
        return savingAmount;
    }

    public void setSavingAmount(double savingAmount) {
        this.savingAmount = savingAmount;
    }

    public boolean isChkLoanSettlement() {
        return chkLoanSettlement;
    }

    public void setChkLoanSettlement(boolean chkLoanSettlement) {
        this.chkLoanSettlement = chkLoanSettlement;
    }

    public boolean isRenderPayMode() {
        return renderPayMode;
    }

    public void setRenderPayMode(boolean renderPayMode) {
        this.renderPayMode = renderPayMode;
    }

    public double getLoanSettlementAmount() {
        return loanSettlementAmount;
    }

    public void setLoanSettlementAmount(double loanSettlementAmount) {
        this.loanSettlementAmount = loanSettlementAmount;
    }

    public String getPrintDt() {
        return printDt;
    }

    public void setPrintDt(String printDt) {
        this.printDt = printDt;
    }

    public ArrayList<ReportInfo> getDailyPayList() {
        return dailyPayList;
    }

    public void setDailyPayList(ArrayList<ReportInfo> dailyPayList) {
        this.dailyPayList = dailyPayList;
    }

    public double getForeClosureInterest() {
        return foreClosureInterest;
    }

    public void setForeClosureInterest(double foreClosureInterest) {
        this.foreClosureInterest = foreClosureInterest;
    }

    public double getForeClosureTotalRemaining() {
        return foreClosureTotalRemaining;
    }

    public void setForeClosureTotalRemaining(double foreClosureTotalRemaining) {
        this.foreClosureTotalRemaining = foreClosureTotalRemaining;
    }

    public double getTilldateInterest() {
        return tilldateInterest;
    }

    public void setTilldateInterest(double tilldateInterest) {
        this.tilldateInterest = tilldateInterest;
    }

    public double getTotalForCloser() {
        return totalForCloser;
    }

    public void setTotalForCloser(double totalForCloser) {
        this.totalForCloser = totalForCloser;
    }

    /**
     * Named getsA and setsA so that EL finds the property sA.
     */
    public double getsA() {
        return sA;
    }

    public void setsA(double sA) {
        this.sA = sA;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public double getGrossTotal() {
        return grossTotal;
    }

    public void setGrossTotal(double grossTotal) {
        this.grossTotal = grossTotal;
    }

    public double getStoreRDAmount() {
        return storeRDAmount;
    }

    public void setStoreRDAmount(double storeRDAmount) {
        this.storeRDAmount = storeRDAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public double getAfterTodayTotalInterest() {
        return afterTodayTotalInterest;
    }

    public void setAfterTodayTotalInterest(double afterTodayTotalInterest) {
        this.afterTodayTotalInterest = afterTodayTotalInterest;
    }

    public double getTotalInterestAmountRemaining() {
        return totalInterestAmountRemaining;
    }

    public void setTotalInterestAmountRemaining(double totalInterestAmountRemaining) {
        this.totalInterestAmountRemaining = totalInterestAmountRemaining;
    }

    public boolean isDisableForeclosureCharges() {
        return disableForeclosureCharges;
    }

    public void setDisableForeclosureCharges(boolean disableForeclosureCharges) {
        this.disableForeclosureCharges = disableForeclosureCharges;
    }

    public boolean isDeductRDAmount() {
        return deductRDAmount;
    }

    public void setDeductRDAmount(boolean deductRDAmount) {
        this.deductRDAmount = deductRDAmount;
    }

    public boolean isShowRdDetailsOnLoanCloser() {
        return showRdDetailsOnLoanCloser;
    }

    public void setShowRdDetailsOnLoanCloser(boolean showRdDetailsOnLoanCloser) {
        this.showRdDetailsOnLoanCloser = showRdDetailsOnLoanCloser;
    }

    public String getRdNumber() {
        return rdNumber;
    }

    public void setRdNumber(String rdNumber) {
        this.rdNumber = rdNumber;
    }

    public double getRdInstallmentAmount() {
        return rdInstallmentAmount;
    }

    public void setRdInstallmentAmount(double rdInstallmentAmount) {
        this.rdInstallmentAmount = rdInstallmentAmount;
    }

    public double getPaidInstallments() {
        return paidInstallments;
    }

    public void setPaidInstallments(double paidInstallments) {
        this.paidInstallments = paidInstallments;
    }

    public int getRdvalue() {
        return rdvalue;
    }

    public void setRdvalue(int rdvalue) {
        this.rdvalue = rdvalue;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public Double getForeCloseChargeinper() {
        return foreCloseChargeinper;
    }

    public void setForeCloseChargeinper(Double foreCloseChargeinper) {
        this.foreCloseChargeinper = foreCloseChargeinper;
    }

    public void setForeclosureCharges(Double foreclosureCharges) {
        this.foreclosureCharges = foreclosureCharges;
    }

    public Double getForeclosureCharges() {
        return foreclosureCharges;
    }

    public double getFinalAmount() {
        return finalAmount;
    }

    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public double getAdvanceInterest() {
        return advanceInterest;
    }

    public void setAdvanceInterest(double advanceInterest) {
        this.advanceInterest = advanceInterest;
    }

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public boolean isShowInterestType() {
        return showInterestType;
    }

    public void setShowInterestType(boolean showInterestType) {
        this.showInterestType = showInterestType;
    }

    public double getTotalChqCharge1() {
        return totalChqCharge1;
    }

    public void setTotalChqCharge1(double totalChqCharge1) {
        this.totalChqCharge1 = totalChqCharge1;
    }

    public double getTotalChqCharge2() {
        return totalChqCharge2;
    }

    public void setTotalChqCharge2(double totalChqCharge2) {
        this.totalChqCharge2 = totalChqCharge2;
    }

    /**
     * The getter of the boxed Boolean uses get rather than is, the form EL expects for a wrapper
     * type.
     */
    public Boolean getLongOverdueClosure() {
        return longOverdueClosure;
    }

    public void setLongOverdueClosure(Boolean longOverdueClosure) {
        this.longOverdueClosure = longOverdueClosure;
    }

    public double getCalculatedIntAmtAfterTenureTillDate() {
        return calculatedIntAmtAfterTenureTillDate;
    }

    public void setCalculatedIntAmtAfterTenureTillDate(double CalculatedIntAmtAfterTenureTillDate) {
        this.calculatedIntAmtAfterTenureTillDate = CalculatedIntAmtAfterTenureTillDate;
    }

    /**
     * Overloads the double setter; passing a null Double throws while unboxing into the primitive
     * field.
     */
    public void setCalculatedIntAmtAfterTenureTillDate(Double CalculatedIntAmtAfterTenureTillDate) {
        this.calculatedIntAmtAfterTenureTillDate = CalculatedIntAmtAfterTenureTillDate;
    }

    public double getDisIntAmtAfterTenureTillDate() {
        return disIntAmtAfterTenureTillDate;
    }

    public void setDisIntAmtAfterTenureTillDate(double disIntAmtAfterTenureTillDate) {
        this.disIntAmtAfterTenureTillDate = disIntAmtAfterTenureTillDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getTotalInterestRemainLocal() {
        return totalInterestRemainLocal;
    }

    public void setTotalInterestRemainLocal(double totalInterestRemainLocal) {
        this.totalInterestRemainLocal = totalInterestRemainLocal;
    }

    public double getTotalChqChrgRemainLocal() {
        return totalChqChrgRemainLocal;
    }

    public void setTotalChqChrgRemainLocal(double totalChqChrgRemainLocal) {
        this.totalChqChrgRemainLocal = totalChqChrgRemainLocal;
    }

    public double getTotalPrincipalRemainLocal() {
        return totalPrincipalRemainLocal;
    }

    public void setTotalPrincipalRemainLocal(double totalPrincipalRemainLocal) {
        this.totalPrincipalRemainLocal = totalPrincipalRemainLocal;
    }

    public double getTotalPenaltyRemainLocal() {
        return totalPenaltyRemainLocal;
    }

    public void setTotalPenaltyRemainLocal(double totalPenaltyRemainLocal) {
        this.totalPenaltyRemainLocal = totalPenaltyRemainLocal;
    }

    public double getCalculatedIntAmtAfterTenureTillDateLocal() {
        return calculatedIntAmtAfterTenureTillDateLocal;
    }

    public void setCalculatedIntAmtAfterTenureTillDateLocal(double calculatedIntAmtAfterTenureTillDateLocal) {
        this.calculatedIntAmtAfterTenureTillDateLocal = calculatedIntAmtAfterTenureTillDateLocal;
    }

    public DataBaseMethodsHemant getDbmt() {
        return dbmt;
    }

    public void setDbmt(DataBaseMethodsHemant dbmt) {
        this.dbmt = dbmt;
    }

    public DataBaseMethodTaheer getDbt() {
        return dbt;
    }

    public void setDbt(DataBaseMethodTaheer dbt) {
        this.dbt = dbt;
    }

    public DataBaseMethodsRaviK getDbrk() {
        return dbrk;
    }

    public void setDbrk(DataBaseMethodsRaviK dbrk) {
        this.dbrk = dbrk;
    }

    public boolean isBothMode() {
        return bothMode;
    }

    public void setBothMode(boolean bothMode) {
        this.bothMode = bothMode;
    }

    public boolean isRenCashAmount() {
        return renCashAmount;
    }

    public void setRenCashAmount(boolean renCashAmount) {
        this.renCashAmount = renCashAmount;
    }

    public boolean isRenUPIAmount() {
        return renUPIAmount;
    }

    public void setRenUPIAmount(boolean renUPIAmount) {
        this.renUPIAmount = renUPIAmount;
    }

    public boolean isDisCashAmount() {
        return disCashAmount;
    }

    public void setDisCashAmount(boolean disCashAmount) {
        this.disCashAmount = disCashAmount;
    }

    public boolean isDisUPIAmount() {
        return disUPIAmount;
    }

    public void setDisUPIAmount(boolean disUPIAmount) {
        this.disUPIAmount = disUPIAmount;
    }

    public boolean isDisPayMode() {
        return disPayMode;
    }

    public void setDisPayMode(boolean disPayMode) {
        this.disPayMode = disPayMode;
    }

    public EditSource getLastEdited() {
        return lastEdited;
    }

    public void setLastEdited(EditSource lastEdited) {
        this.lastEdited = lastEdited;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public DataBaseMethods getObj() {
        return obj;
    }

    public void setObj(DataBaseMethods obj) {
        this.obj = obj;
    }

    public DataBaseMethodRahul getDbr() {
        return dbr;
    }

    public void setDbr(DataBaseMethodRahul dbr) {
        this.dbr = dbr;
    }

    /**
     * Shared formatter used for all two-decimal rounding; replacing it through this setter changes
     * how every total is rounded.
     */
    public DecimalFormat getDc() {
        return dc;
    }

    public void setDc(DecimalFormat dc) {
        this.dc = dc;
    }

    public SimpleDateFormat getSf() {
        return sf;
    }

    public void setSf(SimpleDateFormat sf) {
        this.sf = sf;
    }

    public HeaderBean getHb() {
        return hb;
    }

    public void setHb(HeaderBean hb) {
        this.hb = hb;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public double getGst() {
        return gst;
    }

    public void setGst(double gst) {
        this.gst = gst;
    }

    public double getGstAmount() {
        return gstAmount;
    }

    public void setGstAmount(double gstAmount) {
        this.gstAmount = gstAmount;
    }

    public double getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(double cashAmount) {
        this.cashAmount = cashAmount;
    }

    public double getUpiAmount() {
        return upiAmount;
    }

    public void setUpiAmount(double upiAmount) {
        this.upiAmount = upiAmount;
    }

    public double getChargeAmount() {
        return chargeAmount;
    }

    public void setChargeAmount(double chargeAmount) {
        this.chargeAmount = chargeAmount;
    }

    /**
     * Set only by printForclosureAmount from the after-tenure interest, rounded to a whole unit,
     * and 0 outside long-overdue mode.
     */
    public double getAfterTenureInterest() {
        return afterTenureInterest;
    }

    public void setAfterTenureInterest(double afterTenureInterest) {
        this.afterTenureInterest = afterTenureInterest;
    }
}
