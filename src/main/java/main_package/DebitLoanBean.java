/*
 * Backs a view-scoped JSF page that releases the money of a loan taken from the session and can,
 * in the same action, close one or several earlier loans of the same shareholder out of that
 * money. The constructor reads the session, loads the new loan and its borrower, and looks up an
 * earlier loan number. It then runs proceed and detectMultiPreLoan to set the amount that can be
 * released. Page actions then refine shared fields in order: checkPaymentMode and
 * calculationMethod shape amount and finalAmount, userInfo or userInfoForMultiLoanCloser compute
 * what the earlier loans still owe, and checkPaid or checkPaidForMultiLoanCloser apply discounts
 * and set amount2. releasePayment records the debit, calls submit or submitForMultiLoanCloser for
 * the closures, posts disbursal charges and returns the next page, so the fields it reads must
 * already have been set by those earlier calls.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * Because the bean is view scoped, one instance lives as long as the page's view. Fields set by
 * one ajax action, such as amount2 from checkPaid, are still there for the next action, such as
 * releasePayment. Serializable lets JSF keep the bean together with the view state.
 */
@ManagedBean(name = "debitLoan")
@ViewScoped
public class DebitLoanBean implements Serializable {

    private static final long serialVersionUID = 1L;

    //Basic Information
    String loanCategory;
    /**
     * Copied from paymentMode by checkPaymentMode only when the mode is neither Cash nor Transfer.
     */
    String label;
    String shareHolderNo;
    /**
     * For the grouploan category the constructor fills this with the sub-loan number of the
     * selected loan; for other categories it uses the loan number. Every lookup, debit and fee
     * activation for the new loan uses this value, and releasePayment blanks it after a successful
     * release.
     */
    String loanNo;
    String paymentMode;
    String chequeNo;
    String bankName;
    String bankBranch;
    String userId;
    /**
     * Filled by checkPaymentMode in Transfer mode from the shareholder's saving account, and
     * releasePayment's Transfer branch deposits the released amount into it. submit and
     * submitForMultiLoanCloser use a local variable of the same name instead.
     */
    String savingAccountNo;
    /**
     * Passed unchanged to every addDebitLoan call made by releasePayment.
     */
    String umrnNo;
    String companyType;

    //List initilization
    ArrayList<SelectItem> loanList;
    
    //Primitive Variable Declearation
    public static List<String> list;
    /**
     * Amount to release for the new loan. proceed sets it to the loan amount minus what was
     * already debited, and calculationMethod subtracts disbursal charges and the closure total.
     * checkPaid or checkPaidForMultiLoanCloser recompute it from amount3.
     */
    double amount;
    /**
     * Parsed from loan_info's loan amount string in proceed. It is also the ceiling that the
     * closure total amount2 is compared against.
     */
    double loanAmount;
    /**
     * Sum of the amounts in transactionHistory, rebuilt from zero each time proceed runs.
     */
    double paidAmount;

    //Date Variable
    Date chequeDate;
    /**
     * Set to the construction time and used as the posting date of debits, EMI payments and most
     * income entries.
     */
    Date date;
   
    //Boolean Variable
    boolean showCheque;
    /**
     * True only while proceed finds a positive amount left to release.
     */
    boolean renderProceed;
    boolean showTransfer;
    boolean showDeduction;
    /**
     * Bound to the deduction checkbox. calculationMethod subtracts charges from the release only
     * when it is set, and sendMessage adds two of those charges back into the message amount under
     * the same condition.
     */
    boolean loanDeduction;
    
    //ArrayLits Declaration
    ArrayList<SelectItem> bankList;
    /**
     * Filled once in the constructor from obj.loanTypeList, before that connection is closed.
     */
    ArrayList<SelectItem> loanTypeList;

    //Object Declaration
    BankInfo bank_info;
    /**
     * The LoanInfo stored under the session attribute selected; its fee getters supply most of the
     * charge amounts that releasePayment posts.
     */
    LoanInfo selectedLoan;
    /**
     * Reloaded from the database by loan number and category in the constructor, so its amounts,
     * advance term and charges are the stored values rather than the session copy.
     */
    LoanInfo loan_info;
    /**
     * Holds the earlier loan being closed. userInfo and userInfoForMultiLoanCloser overwrite it,
     * so in multi-loan mode it holds the last loan processed, and calculateCommission reads it.
     */
    LoanInfo loan_info2;
    UserInfo savingDetail;
    UserInfo user_info;
    UserInfo user_info2;
    ArrayList<DebitInfo> transactionHistory;
    
    /**
     * Set to 1 by calculationMethod when it subtracted the disbursal charges and to 0 when it did
     * not. releasePayment reads it to decide whether to activate the charge entries and debit them
     * separately. submit and submitForMultiLoanCloser each declare a local flag that hides this
     * field.
     */
    int flag = 0;
    DsaListInfo commissionInfo;

    //Loan All Information...
    ArrayList<LoanInfo> loanEMIList;
    List<String> nameList;

    //Primitive Variable Declaration & Initilization
    double totalPenaltyDue, totalPenaltyPaid, totalIntrest, totalEmi, totalInterestRemainLocal, totalChqChrgRemainLocal, totalPrincipalRemainLocal, totalPrincipal, totalDue, totalPaid, totalRemaining, totalIntrestRemain, totalPrincipalRemain, totalPenaltyRemain, totalChqChargeRemain;
    /**
     * discount is the accepted sum of the three discounts in checkPaid, and foreclosureCharges is
     * typed by the user and added on top of the closure amount. foreClosureInterest and
     * foreClosureTotalRemaining are computed by userInfo from overdue installments only.
     */
    double discount, foreclosureCharges, foreClosureInterest, foreClosureTotalRemaining;
    /**
     * savingAmount is an extra sum the user can add. userInfo includes it in totalRemaining and so
     * in amount2, submit removes it again from the principal-and-interest part, and
     * addSavingAmount deposits it into the borrower's saving account.
     */
    double totalChqCharge, paidChqcharge, totalPenaltyRemainLocal, savingAmount, tilldateInterest, totalForCloser;

    // Boolean Variable Declaration
    boolean show, showDsaField, renderTableField;
    /**
     * When true the closure is booked as a settlement. The closure methods then skip the
     * saving-account checks and all penalty, cheque-bounce and foreclosure income postings, and
     * record the closure amount as a Loan Settlement expense instead.
     */
    boolean chkLoanSettlement = false;
    boolean renderPayMode = true;
    boolean value, value1, value2;
    boolean showTransferSelect = true;
    boolean ecsDdNo;
    /**
     * For cash closures, transfer chooses where the money goes: No raises company capital and Yes
     * raises the balance of submittedBankName. The closure methods force submittedBankName to N/A
     * for the cash and transfer modes.
     */
    String transfer = "No", submittedBankName, payType, receipt_no, voucherNo, dsaName;
    /**
     * Used as the payment date in saving-account checks, deposits, withdrawals and receipt
     * printing; it starts as the construction time.
     */
    Date paidDate = new Date();
    /**
     * Id returned by the last payLoanEMI call of a closure; detailsForLoanPrint stores it in the
     * session under the name id.
     */
    int MyId;
    /**
     * Discounts typed for a single closure, which checkPaid clamps to zero or to the matching
     * balance. loanSettlementAmount is the closure amount posted as an expense in settlement mode.
     */
    double discountPenalty, discountChequeBounce, discountIntrest, commission, loanSettlementAmount;

    //Loan Close Information
    double amount2, amount3;
    /**
     * loanNo2 is the earlier loan number the constructor looks up for the shareholder.
     * paymentMode2 is the mode of the closure payment, kept separate from paymentMode used for the
     * release, and both closure methods blank it when they finish.
     */
    String loanNo2, paymentMode2 = "Cash";
    /**
     * Filled in the constructor only when the selected loan's security type is the string 14 or
     * 15.
     */
    String product, dealer, imeiNoI, imeiNoII, securityype, loanName;
    /**
     * preLoan is the single-loan closure checkbox, and preLoan2 is true when the constructor found
     * an earlier loan number different from the new one. preLoanAmountExceed marks that the
     * closure total is too large for the release.
     */
    boolean preLoan, preLoan2, showMobile, preLoanAmountExceed;
    /**
     * finalAmount is the net release figure after advance EMIs and charges. calculationMethod,
     * checkPaid and checkPaidForMultiLoanCloser each derive it with their own formula.
     */
    double billAmount, downPayment, finalAmount;

    /**
     * companyName is looked up from the session branch and switches two company-specific
     * behaviours. loanCate is the category that userInfo infers from loanNo2.
     */
    String companyName, loanCate;

    // Database Connection Object 
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
    DataBaseMethods obj = new DataBaseMethods();
    DbYashwant dby = new DbYashwant();
    DataBaseMethodsRaviK dbrk = new DataBaseMethodsRaviK();

    //Number Format
    DecimalFormat dc = new DecimalFormat("##.##");

    // Multiple Pre-Loan Closure
    boolean multiPreLoan = false;
    /**
     * True only when more than one earlier loan exists and companyName matches one configured
     * name; it enables the per-loan closure table.
     */
    boolean showMultiCloser;
    /**
     * Every earlier loan returned for the shareholder. Each row carries its own balances,
     * discounts, foreclosure charge and selected flag between requests.
     */
    ArrayList<PreviousLoanInfo> allPreviousLoanList;
    /**
     * The selected rows, as last returned by getSelectedLoansForClosure inside
     * submitForMultiLoanCloser.
     */
    ArrayList<PreviousLoanInfo> selectedPreviousLoanList;
    
    /**
     * Builds the page state in a fixed order: session values first, then the new loan and
     * borrower, the earlier loan number and a receipt number. proceed and detectMultiPreLoan run
     * last because they rely on loan_info and loanNo set here. The session must exist and hold
     * selected, companyType, branchId and loanType. getSession(false) returns null when there is
     * no session, and a missing branchId fails when the Integer is unboxed.
     */
    public DebitLoanBean() throws ParseException {
        // This connection serves the lookups below and is closed before proceed, which opens its
        // own.
        Connection conn = DataBaseConnection.JAVAConnection();
        userId = obj.userId();
        date = new Date();
        paymentMode = "Cash";
        //Get Data From Session
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        selectedLoan = (LoanInfo) ss.getAttribute("selected");
        companyType = (String) ss.getAttribute("companyType");
        int branchId = (Integer) ss.getAttribute("branchId");
        companyName = dbmt.companyNameByBranchId(branchId);
        shareHolderNo = selectedLoan.getShareHolderNo();
        loanTypeList = obj.loanTypeList(conn);
        // loanCategory must be set before setLoanCategory runs, since that method builds loanList
        // from it and from shareHolderNo.
        loanCategory = (String) ss.getAttribute("loanType");
        setLoanCategory();
        // Group loans are tracked by sub-loan number, so the rest of the bean works with that
        // number for them; the check ignores case.
        if (loanCategory.equalsIgnoreCase("grouploan")) {
            loanNo = selectedLoan.getSubLoanNo();
        } else {
            loanNo = selectedLoan.getLoanNo();
        }

        System.out.println("hello1" + selectedLoan.getSecurityype());

        // Security types 14 and 15 both load the device details, dealer name, bill amount and down
        // payment. The comparisons put the constant first, so a null security type simply fails
        // them.
        if ("14".equals(selectedLoan.getSecurityype()) || "15".equals(selectedLoan.getSecurityype())) {
            showMobile = true;
            downPayment = selectedLoan.getDownPayment();
            billAmount = selectedLoan.getBillAmount();
            imeiNoI = selectedLoan.getImeiNoI();
            imeiNoII = selectedLoan.getImeiNoII();
            dealer = dby.selectDealer(conn, selectedLoan.getDealer());
            product = selectedLoan.getProduct();
        }

        // Only type 14 also replaces the stored product value with the name returned by
        // selectProduct and labels the loan Mobile.
        if ("14".equals(selectedLoan.getSecurityype())) {
            product = dby.selectProduct(conn, selectedLoan.getProduct());
            loanName = "Mobile";
        } else {
            loanName = "";

        }

        // Both lookups use the loan number chosen above and the session category.
        user_info = obj.userInfoByLoanNoLoanType(loanNo, loanCategory, conn);
        loan_info = obj.loanInfoByLoanNoLoanType(loanNo, loanCategory, conn);

        System.out.println("FINDING LOANNO FOR DISBURSE : " + loanNo);
        // Looks up an earlier loan for the same shareholder and category; the result drives the
        // single-loan closure option.
        loanNo2 = dbrk.selectLoanPreLoanNo(conn, loanNo, loanCategory, user_info.getShareHolderNo());
        System.out.println("FINDING OLD LOANNO TO PRECLOSER : " + loanNo2);
        // preLoan2 becomes true only for a non-empty number that differs from the new loan, for
        // example loanNo PL102 with loanNo2 PL087. A null, empty or equal result leaves preLoan2
        // false, and the else branch only keeps preLoan false.
        if (loanNo2 != null && !loanNo2.isEmpty() && !loanNo.equals(loanNo2)) {
            preLoan2 = true;
        } else {
            preLoan = false;
        }

        // A receipt number is reserved up front; submit and the advance EMI loops draw fresh
        // numbers before each payment.
        receipt_no = String.valueOf(obj.loanPayReceiptNo());

        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // proceed must run first because it sets loanAmount, amount and amount3 from the debit
        // history. detectMultiPreLoan, and the calculationMethod call it makes, read those fields.
        proceed();
        detectMultiPreLoan();
    }

    /**
     * Autocomplete source for shareholder numbers in the session's branch.
     */
    public List<String> completeText(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        // Needs a session holding branchId; the typed text is passed to the search unchanged.
        List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
        return suggestions;
    }

    /**
     * Blanks the category and loan number. loanList is not rebuilt here, so it keeps its previous
     * entries until setLoanCategory runs again.
     */
    public void clearLoanCateg() {
        loanCategory = "";
        loanNo = "";
    }

    /**
     * Reacts to the single-loan closure checkbox. With no earlier loan number it resets the
     * closure amount. With preLoan set it turns off multi-loan mode, calls userInfo to load the
     * earlier loan's balance into amount2, rounds it, and warns if it exceeds the loan being
     * released. For example, 52340.4 rounds to 52340, which exceeds a loanAmount of 50000. With
     * preLoan cleared, amount2 keeps its last value.
     */
    public void detectPreLoanAmount() throws ParseException {
        preLoanAmountExceed = false;
        // trim makes a number made only of spaces count as blank.
        if (loanNo2 == null || loanNo2.trim().equals("")) {

            preLoan = false;
            amount2 = 0;
            preLoanAmountExceed = false;
        } else {
            if (preLoan) {
                // Single and multi-loan closure are kept exclusive: choosing the single closure
                // hides and disables the multi-loan table.
                showMultiCloser = false;
                multiPreLoan = false;
                userInfo();
                System.out.println("========== PRE LOAN CHECK ==========");
                System.out.println("New Loan Amount : " + loanAmount);
                System.out.println("Pre Loan Amount : " + amount2);
                // Math.round returns a long that is widened back to double, and halves round up,
                // so 20000.5 becomes 20001.
                amount2 = Math.round(amount2);

                if (amount2 > loanAmount) {
                    preLoanAmountExceed = true;
                    FacesContext.getCurrentInstance().addMessage(null,
                            new FacesMessage(FacesMessage.SEVERITY_WARN,
                                    "Pre-Loan Close amount (" + amount2 + ") is greater than Loan Amount ("
                                    + loanAmount + "). Please uncheck Pre-Loan Close to release amount.",
                                    "Pre-Loan Close"));
                }
            }
        }

    }

    /**
     * No-argument form used as an action. The JSF setter with a String parameter only stores the
     * value, so this call is what refreshes loanList after the category changes.
     */
    public void setLoanCategory() {
        loanList = new DataBaseAutoCompAndDuplicate().allLoanList(loanCategory, shareHolderNo);
    }

    /**
     * Recomputes the amount to release from scratch, discarding any charge or closure deductions
     * made earlier. It sums every debit already recorded for this loan, subtracts the sum from the
     * loan amount and rounds; for example 100000 - 40000.6 = 59999.4, stored as 59999. amount3
     * keeps a copy as the base for closure calculations, and renderProceed turns false once
     * nothing is left. Double.valueOf throws NumberFormatException on a non-numeric amount string.
     */
    public void proceed() {
        Connection conn = DataBaseConnection.JAVAConnection();
        paidAmount = 0;
        transactionHistory = obj.viewDebitLoanHistory(loanCategory, loanNo, shareHolderNo, conn);
        loanAmount = Double.valueOf(loan_info.getLoanAmount());
        try {
            // The history is already in memory, so the connection is closed before the summing
            // loop.
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (DebitInfo dd : transactionHistory) {
            paidAmount += Double.valueOf(dd.getAmount());
        }

        amount = Math.round(loanAmount - paidAmount);
        amount3 = amount;

        if (amount > 0) {
            renderProceed = true;
        } else {
            renderProceed = false;
        }
    }

    /**
     * Sends the disbursal message only when the Loan Disburse message setting reads active;
     * otherwise it leaves a page message asking to activate it. The caller passes its open
     * connection, which this method does not close.
     */
    private void sendMessage(Connection conn) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        String check = obj.checkStatusInMessageSettingTable("Loan Disburse");
        if (check.equals("active")) {

            // msgAmt starts from the released amount. For a non-cash release of the full loan
            // amount with the deduction box ticked, it adds back the file charge and insurance
            // fee, for example 50000 + 1000 + 500 = 51500.
            Double msgAmt = amount;
            if (!paymentMode.equalsIgnoreCase("cash") && amount == Double.valueOf(loan_info.getLoanAmount()) && loanDeduction) {
                msgAmt = msgAmt + Double.valueOf(loan_info.getFileCharge()) + Double.valueOf(loan_info.getInsuranceFee());
            }
            // When isDLTMessageApi is true, the message is built from named variables and a
            // template chosen by loan category. Only personalloan and secure_loan have a template
            // here, so other categories send nothing on this path.
            boolean isDLT = dbmt.isDLTMessageApi(conn);
            if (isDLT) {
                Map<String, String> variables = new HashMap<String, String>();
                variables.put("name", user_info.getFirst_applicantName());
                variables.put("loanNo", loanNo);
                variables.put("amount", String.valueOf(msgAmt));
                if (loanCategory.equalsIgnoreCase("personalloan")) {
                    dbmt.sendDLTMessage(user_info.getContactNo(), null, variables, conn, "loan disbursed");
                } else if (loanCategory.equalsIgnoreCase("secure_loan")) {
                    dbmt.sendDLTMessage(user_info.getContactNo(), null, variables, conn, "secure loan disbursed");
                }
            } else {
                // On the other path the full text is composed here from loan_info fields and sent
                // through runMessageUrl for the session branch.
                String typeMessage = "Dear " + loan_info.getApplicantName() + ", Your " + loan_info.getLoanType() + " No. " + loan_info.getLoanNo() + ", Rs. " + msgAmt + ",  is Disburse Sucessfully By " + paymentMode;
                obj.runMessageUrl(branchId, user_info.getContactNo(), typeMessage, "system", "DLT_TEMPLATE_ID_PLACEHOLDER", conn);
                typeMessage = "";
            }
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
        }
    }

    /**
     * Adjusts the form to the chosen release mode, then calls proceed, which resets amount to the
     * undeducted remainder. Cash hides all extra fields. Transfer needs a saving account: without
     * one, paymentMode is blanked and a message shown; with one, the transfer fields appear. Any
     * other mode loads the bank list and shows the cheque fields.
     */
    public void checkPaymentMode() {

        Connection conn = DataBaseConnection.JAVAConnection();
        String fcStatus = obj.checkSettingFromMasterSettingNewTable("File Charge", conn);
        String insFeeStatus = obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
        if (paymentMode.equalsIgnoreCase("Cash")) {
            showDeduction = false;
            showCheque = false;
            showTransfer = false;
        } else if (paymentMode.equalsIgnoreCase("Transfer")) {
            showDeduction = false;
            // The deduction option appears only when both the File Charge and Insurance Fee
            // settings read loan_disburse and amount still equals a fresh parse of the loan
            // amount. It therefore never appears once part of the loan has already been debited.
            if (fcStatus.equalsIgnoreCase("loan_disburse") && insFeeStatus.equalsIgnoreCase("loan_disburse") && amount == Double.valueOf(loan_info.getLoanAmount())) {
                showDeduction = true;
            }
            savingDetail = obj.savingAccountDetailByShareHolderNo(selectedLoan.getShareHolderNo());
            savingAccountNo = savingDetail.getAccountNo();

            if (savingAccountNo == null || savingAccountNo.equals("")) {
                // Blanking paymentMode makes the user pick another mode. The saving detail is read
                // using the selected loan's shareholder number.
                paymentMode = "";
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(selectedLoan.getShareHolderNo() + " Doesn't any Saving Account. Please open a Saving Account Than Transfer Amount. "));
            } else {
                showCheque = false;
                showTransfer = true;
            }
        } else {
            // Unlike the Transfer branch, showDeduction is not cleared first here, so it keeps its
            // earlier value when the condition fails.
            if (fcStatus.equalsIgnoreCase("loan_disburse") && insFeeStatus.equalsIgnoreCase("loan_disburse") && amount == Double.valueOf(loan_info.getLoanAmount())) {
                showDeduction = true;
            }
            // The bank list is rebuilt on every switch to a cheque-style mode.
            bankList = new DataBaseIncomeExpense().allBankList(conn);
            label = paymentMode;

            showCheque = true;
            showTransfer = false;

        }
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        proceed();
    }

    /**
     * Fills bankBranch from the bank whose id is held in bankName; a failure while closing the
     * connection is ignored.
     */
    public void checkBank() {
        Connection conn = DataBaseConnection.JAVAConnection();
        bank_info = obj.obtainBankInfoById(bankName, conn);
        bankBranch = bank_info.bank_branch;
        try {
            conn.close();
        } catch (Exception e) {
        }
    }

    /**
     * Derives amount and finalAmount for display. For a non-cash release of the full loan amount
     * with the deduction box ticked, each charge whose setting reads loan_disburse is subtracted
     * from both amount and amount3, and flag becomes 1. For example, 100000 minus file 1000,
     * insurance 500, processing 2000 and stamp 100 gives 96400. Otherwise flag becomes 0. A ticked
     * single-loan closure then removes the rounded amount2, and finalAmount is derived by payment
     * mode.
     */
    public void calculationMethod() {

        // amount must equal the undeducted loan amount here. A second call without proceed in
        // between therefore finds amount already reduced, subtracts nothing and sets flag to 0.
        if (!paymentMode.equalsIgnoreCase("cash") && amount == Double.valueOf(loan_info.getLoanAmount()) && loanDeduction) {
            Connection conn = DataBaseConnection.JAVAConnection();

            //File Charge Deduction 
            String fcStatus = obj.checkSettingFromMasterSettingNewTable("File Charge", conn);
            if (fcStatus.equalsIgnoreCase("loan_disburse")) {
                amount = amount - Double.valueOf(loan_info.getFileCharge());
                // amount3 is reduced in step, so checkPaid and checkPaidForMultiLoanCloser, which
                // start from amount3, see the same net base.
                amount3 = amount3 - Double.valueOf(loan_info.getFileCharge());
            }

            //Insurance Fee Deduction
            String insFeeStatus = obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
            if (insFeeStatus.equalsIgnoreCase("loan_disburse")) {
                amount = amount - Double.valueOf(loan_info.getInsuranceFee());
                amount3 = amount3 - Double.valueOf(loan_info.getInsuranceFee());
            }

            //Processing Charge 
            String pcStatus = obj.checkSettingFromMasterSettingNewTable("Processing Charge", conn);

            if (pcStatus.equalsIgnoreCase("loan_disburse")) {
                amount = amount - Double.valueOf(loan_info.getProcessingCharge());
                amount3 = amount3 - Double.valueOf(loan_info.getProcessingCharge());
            }

            //Stamp Fee Charge 
            String stampFeeStatus = obj.checkSettingFromMasterSettingNewTable("Stamp Fee", conn);
            if (stampFeeStatus.equalsIgnoreCase("loan_disburse")) {
                amount = amount - Double.valueOf(loan_info.getStamp());
                amount3 = amount3 - Double.valueOf(loan_info.getStamp());
            }

            flag = 1;

            try {
                conn.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        } else {
            flag = 0;
        }
        // Removes the earlier loan's closure amount rounded to whole units, for example 96400 -
        // round(20000.4) = 76400.
        if (preLoan) {
            amount = amount - Math.round(amount2);
        }
        if (paymentMode.equalsIgnoreCase("cash")) {
            // For cash releases, one specific company name also takes the advance EMIs and three
            // charges out of finalAmount; every other company shows amount itself.
            if(this.companyName.equalsIgnoreCase("EXAMPLE LENDING TRUST")){
              finalAmount = amount - loan_info.getTotalAdvanceEMIAmount() - Double.valueOf(loan_info.getFileCharge())-
                 Double.valueOf(loan_info.getProcessingCharge())- Double.valueOf(loan_info.getInsuranceFee());
              System.out.println(finalAmount);
            }else{
            finalAmount = amount;
            }

        } else {
            // Non-cash releases subtract only the advance EMI total, for example 76400 - 5000 =
            // 71400.
            finalAmount = amount - loan_info.getTotalAdvanceEMIAmount();
        }
        // The exceed flag is cleared here and only raised again by the closure checks.
        preLoanAmountExceed = false;
        checkPreviousLoan();
    }

    /**
     * Only adds a warning message; it does not block the release.
     */
    public void checkPreviousLoan() {
        if (!(selectedLoan.getPreviousLoan() == null || selectedLoan.getPreviousLoan().isEmpty())) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Customer " + selectedLoan.getShareHolderNo() + " already have exiting Loan : " + selectedLoan.getPreviousLoan()));

        }
    }

    /**
     * Sets commission for the earlier loan held in loan_info2. No plan, no commission record, or a
     * record whose status reads 0 all give zero. Only a closure-based plan pays: the percent type
     * takes that share of the loan amount, and any other type pays the fixed value. For example,
     * 1.5 percent of 50000 is 750.
     */
    public void calculateCommission(Connection conn) {
        if (loan_info2.getPlanNo() == null || loan_info2.equals("")) {
            System.out.println("1");
            this.commission = 0;

        } else {
            commissionInfo = obj.checkPlanCommissionDetail(loan_info2.getPlanNo(), conn);
            if (commissionInfo == null || commissionInfo.getStatusNullCheck().equals("0")) {
                System.out.println("5");
                this.commission = 0.0;
            } else {
                double val = 0.0;
                val = Double.parseDouble(loan_info2.getLoanAmount());
                if (commissionInfo.getCommissionBase().equalsIgnoreCase("closure")) {
                    if (commissionInfo.getCommission_type().equalsIgnoreCase("percent")) {
                        this.commission = (val / 100) * commissionInfo.getCommission_value();
                    } else {
                        this.commission = commissionInfo.getCommission_value();
                    }
                } else {
                    this.commission = 0.0;
                }
                // Formatting with ##.## and parsing back rounds to at most two decimals, for
                // example 333.337 becomes 333.34.
                this.commission = Double.parseDouble(dc.format(commission));

            }

        }

    }

    /**
     * Loads the earlier loan loanNo2 and computes what it still owes, leaving the results in the
     * total fields and in amount2. It colours the schedule and sums overdue interest, then
     * recalculates penalties and spreads the penalty already paid across installments. Principal,
     * interest, cheque-bounce and penalty balances are rounded, floored at zero and added with
     * savingAmount into totalRemaining. Callers such as checkPaid rely on these fields being
     * refreshed on every call.
     */
    public void userInfo() throws ParseException {
        Connection conn = DataBaseConnection.JAVAConnection();
        show = true;

        // The category comes from letters inside the loan number, tested in the order GL, PL, SL,
        // so a number containing more than one takes the first match. A number containing none
        // leaves loanCate as it was.
        if (loanNo2.contains("GL")) {
            loanCate = "grouploan";
        } else if (loanNo2.contains("PL")) {
            loanCate = "personalloan";
        } else if (loanNo2.contains("SL")) {
            loanCate = "secure_loan";
        }
        System.out.println("loan No 2 : " + loanNo2 + "   " + loanCate);
        user_info2 = obj.userInfoByLoanNoLoanType(loanNo2, loanCate, conn);
        loan_info2 = obj.loanInfoByLoanNoLoanType(loanNo2, loanCate, conn);

        // Without a DSA code the commission is zero; with one, the DSA name is loaded and
        // calculateCommission prices the commission.
        if (loan_info2.getDsacode() == null || loan_info2.getDsacode().equals("")) {
            this.commission = 0.0;
            showDsaField = false;
        } else {
            dsaName = obj.dsaNameById(loan_info2.getDsacode(), conn);
            showDsaField = true;
            calculateCommission(conn);

        }

        // renderTableField is only ever switched on here, so once any loan used the both mode it
        // stays on for later loans.
        if (loan_info2.getEmiMode().equals("both")) {
            renderTableField = true;
        }
        loanEMIList = obj.loanInstallment(loanCate, loanNo2, conn);
        foreClosureTotalRemaining = 0.0;
        foreClosureInterest = 0.0;
        // Each installment is marked paid; due, when unpaid and dated before now; or upcoming.
        // Only due installments add their interest, each first rounded to two decimals, into
        // foreClosureInterest.
        for (int l = 0; l < loanEMIList.size(); ++l) {
            
            Date dt = new Date();
            if (loanEMIList.get(l).getStatus().equals("Paid")) {
                loanEMIList.get(l).setColorStatus("paid");
            } else if (loanEMIList.get(l).getInstallDate().before(dt)) {
                loanEMIList.get(l).setColorStatus("due");
                foreClosureInterest = foreClosureInterest + Double.parseDouble(dc.format(Double.parseDouble(loanEMIList.get(l).getInterestAmount())));

            } else {
                loanEMIList.get(l).setColorStatus("upcoming");
            }

        }
        // penaltyCalculationMethod returns the list with penalty dues filled in, which the
        // spreading loop below needs.
        loanEMIList = obj.penaltyCalculationMethod(loanCate, loanNo2, loanEMIList, conn);

        double totPaid = obj.totalPaidPenaltyAndChequeBounceCharges(loanNo2, "Penalty", conn);
   
        // The total penalty already paid is spread oldest first: each installment takes up to its
        // due and the rest moves on. For example, dues of 100, 200 and 300 with 250 paid give 100,
        // 150 and nothing; the loop stops once the paid total is used up.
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

        // The totals are reset before summing because the same fields are reused by every call,
        // including userInfoForMultiLoanCloser.
        totalChqCharge = 0.0;
        totalPrincipalRemain = 0.0;
        totalIntrestRemain = 0.0;
        totalPaid = 0.0;
        totalDue = 0.0;
        totalPrincipal = 0.0;
        totalEmi = 0.0;
        totalIntrest = 0.0;
        totalPenaltyPaid = 0.0;
        totalPenaltyDue = 0.0;
        for (LoanInfo ll : loanEMIList) {

            System.out.println("value of the one day interest :" + totalInterestRemainLocal);
            System.out.println("l");
            totalEmi += ll.getInstallAmount();
            totalIntrest += Double.parseDouble(ll.getInterestAmount());
            System.out.println("value of the month Interest :::::::" + ll.getInterestAmount());
            totalPrincipal += Double.parseDouble(ll.getPrincipalAmount());
            totalPaid += ll.getPaidAmount();
            totalDue += ll.getDueAmount();
            totalPenaltyDue += ll.getPenaltyDue();
            totalPenaltyPaid += ll.getPenaltyPaid();
        }
        // Principal and interest paid come from receipt records rather than from the schedule
        // rows.
        double totPrPaid = obj.totalPrincipalPaidByLoanNo(loanNo2);
        double totIrPaid = obj.totalIntrestPaidByLoanNo(loanNo2);

        // For an interest-only loan the whole loan amount is still principal; otherwise the
        // principal already paid is subtracted.
        if (loan_info2.getEmiMode().equals("interest")) {
            totalPrincipalRemain = Double.parseDouble(loan_info2.getLoanAmount());
        } else {
            totalPrincipalRemain = Double.parseDouble(loan_info2.getLoanAmount()) - totPrPaid;
        }
        // Interest still owed is scheduled interest minus interest paid, minus any discount stored
        // on the loan.
        totalIntrestRemain = totalIntrest - totIrPaid;
        totalIntrestRemain = totalIntrestRemain - loan_info2.getDiscount();

        totalChqCharge = obj.calculatePenaltyAndChequeBounceCharges(loanNo2, "Cheque Bounce", loanCate, conn);
        paidChqcharge = obj.totalPaidPenaltyAndChequeBounceCharges(loanNo2, "Cheque Bounce", conn);
        // The cheque-bounce balance is the amount charged minus the amount paid, rounded to two
        // decimals.
        totalChqChargeRemain = Double.parseDouble(dc.format(totalChqCharge - paidChqcharge));
        totalEmi = Double.parseDouble(dc.format(totalEmi));
        totalIntrest = Math.round(totalIntrest);
        totalPrincipal = Math.round(totalPrincipal);
        totalPaid = Double.parseDouble(dc.format(totalPaid));
        totalDue = Double.parseDouble(dc.format(totalDue));

        totalPenaltyDue = Double.parseDouble(dc.format(totalPenaltyDue));
        totalPenaltyPaid = Double.parseDouble(dc.format(totalPenaltyPaid));

        totalPenaltyRemain = Double.parseDouble(dc.format(totalPenaltyDue - totalPenaltyPaid));
        totalIntrestRemain = Double.parseDouble(dc.format(totalIntrestRemain));
        // Negative remainders, for example after an overpayment or a large stored discount, are
        // floored at zero so they cannot lower the total.
        if (totalIntrestRemain < 0) {
            totalIntrestRemain = 0.0;
        }
        totalPrincipalRemain = Double.parseDouble(dc.format(totalPrincipalRemain));
        if (totalPrincipalRemain < 0) {
            totalPrincipalRemain = 0.0;
        }

        // For example, interest 2400 + principal 30000 + cheque bounce 500 + penalty 120 +
        // savingAmount 0 gives 33020. amount2 starts from this figure before any discount.
        totalRemaining = Double.parseDouble(dc.format(totalIntrestRemain + totalPrincipalRemain + totalChqChargeRemain + totalPenaltyRemain + savingAmount));
        amount2 = totalRemaining;
        foreClosureInterest = Double.parseDouble(dc.format(foreClosureInterest));
        // The foreclosure figure swaps total remaining interest for overdue interest only, for
        // example 30000 + 120 + 500 + 800 = 31420.
        foreClosureTotalRemaining = totalPrincipalRemain + totalPenaltyRemain + totalChqChargeRemain + foreClosureInterest;
        foreClosureTotalRemaining = Double.parseDouble(dc.format(foreClosureTotalRemaining));
        try {
            conn.close();
        } catch (Exception e) {
        }
        // checkDetailRR is called last, once loanEMIList holds the updated schedule.
        checkDetailRR();

    }

    /**
     * Walks the schedule in order, parsing each installment's dd/MM/yyyy date string. A string in
     * another format makes parse throw ParseException, which reaches the caller of userInfo. Paid
     * rows update lastPaidEmi, due rows dated before today add their interest into lateInterest,
     * and the first due row dated after today ends the loop.
     */
    public void checkDetailRR() throws ParseException {

        LoanInfo lastPaidEmi = null;
        LoanInfo nextEmi = null;
        LoanInfo lastDueEmi = null;
        Double lateInterest = 0.00;
        boolean Duecase = false;
        for (int i = 0; i < loanEMIList.size(); i++) {
            LoanInfo current = loanEMIList.get(i);
            String dateString = current.getStrInstlmntDate();
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date Ldate = sdf.parse(dateString);
            Date todayDate = new Date();
            boolean lastPaidGet = false;

            // lastPaidGet is recomputed for every row and is true only for rows whose status reads
            // Due, ignoring case.
            if (current.getStatus().equalsIgnoreCase("Due")) {
                lastPaidGet = true;
            }

            if (current.getStatus().equalsIgnoreCase("Paid")) {
                lastPaidEmi = current;
            } else if (Ldate.before(todayDate) && lastPaidGet) {
                lateInterest = lateInterest + current.getInterest();
                lastDueEmi = current;
                Duecase = true;
            } else if (Ldate.after(todayDate) && lastPaidGet) {
                nextEmi = current;
                lastPaidGet = false;
                break;
            }

        }

    }

    /**
     * Applies the typed discounts to the earlier loan. It first reloads balances through userInfo
     * so the discounts work on fresh figures, and copies the undiscounted balances into the Local
     * fields. Negative discounts are reset to zero. All three discounts are applied when their sum
     * fits within interest plus cheque bounce plus penalty, otherwise all are dropped. Finally it
     * derives amount2, amount and finalAmount from amount3.
     */
    public void checkPaid() throws ParseException {
        userInfo();
        discount = 0;
        // These copies are what submit passes to addLoanCloser as the balances before discount.
        totalChqChrgRemainLocal = totalChqChargeRemain;
        totalInterestRemainLocal = totalIntrestRemain;
        totalPenaltyRemainLocal = totalPenaltyRemain;
        // Principal is left out of the limit, so discounts can only come from interest, cheque
        // bounce and penalty.
        double maxDis = totalIntrestRemain + totalChqChargeRemain + totalPenaltyRemain;
        boolean negativeDiscount = false;
        if (discountChequeBounce < 0) {
            discountChequeBounce = 0;
            negativeDiscount = true;
        }
        if (discountIntrest < 0) {
            discountIntrest = 0;
            negativeDiscount = true;
        }
        if (discountPenalty < 0) {
            discountPenalty = 0;
            negativeDiscount = true;
        }
        if (negativeDiscount) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Discount cannot be negative. Invalid discounts were reset to zero."));
        }
        discount = discountChequeBounce + discountIntrest + discountPenalty;

        // Each discount is then checked against its own balance. Within that balance, the balance
        // is reduced. Above it, the discount is lowered to the balance, the balance is left
        // unchanged and a message is shown.
        if (discount <= maxDis) {
            if (totalChqChargeRemain >= discountChequeBounce) {
                totalChqChargeRemain = totalChqChargeRemain - discountChequeBounce;
            } else {
                discountChequeBounce = totalChqChargeRemain;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Cheque Bounce Discount Can't be greater than Rs. " + discountChequeBounce));
            }

            if (totalIntrestRemain >= discountIntrest) {
                totalIntrestRemain = totalIntrestRemain - discountIntrest;
            } else {
                discountIntrest = totalIntrestRemain;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Intrest Discount Can't be greater than Rs. " + discountIntrest));
            }

            if (totalPenaltyRemain >= discountPenalty) {
                totalPenaltyRemain = totalPenaltyRemain - discountPenalty;
            } else {
                discountPenalty = totalPenaltyRemain;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Penalty Discount Can't be greater than Rs. " + discountPenalty));
            }

            discount = discountChequeBounce + discountIntrest + discountPenalty;

            // The closure amount is the remaining total less the accepted discounts plus any
            // foreclosure charge, for example 33020 - 520 + 300 = 32800.
            amount2 = totalRemaining - discount;
            amount2 = amount2 + foreclosureCharges;
        } else {
            // When the discounts together exceed the limit, all are dropped. amount2 then keeps
            // the undiscounted total set by userInfo, without the foreclosure charge.
            discountPenalty = 0;
            discountIntrest = 0;
            discountChequeBounce = 0;
            discount = 0;
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Discount Can't be greater than Rs. " + maxDis));
        }

        // Rounded first to two decimals and then to whole units.
        amount2 = Double.parseDouble(dc.format(amount2));
        amount2 = Math.round(amount2);
        // Starting again from amount3 means repeated calls do not subtract the closure twice.
        amount = this.amount3;
        amount = amount - amount2;

        // finalAmount removes the advance EMI total and four charges. For example, 100000 - 32800
        // = 67200, and then subtracting 5000, 100, 1000, 500 and 2000 gives 58600.
        finalAmount = Math.round(amount - loan_info.getTotalAdvanceEMIAmount() - loan_info.getStamp() - Double.valueOf(loan_info.getFileCharge()) - Double.valueOf(loan_info.getInsuranceFee()) - Double.valueOf(loan_info.getProcessingCharge()));

        // The exceed flag needs all three conditions: the single closure is ticked, amount2 is
        // above the loan amount, and nothing is left to release.
        if (preLoan && amount2 > loanAmount && finalAmount <=0) {
            this.preLoanAmountExceed = true;
        } else {
            this.preLoanAmountExceed = false;
        }

    }

    /**
     * Books the closure of the single earlier loan loanNo2, using the figures checkPaid left in
     * the fields. For a Transfer closure outside settlement mode it first checks the borrower's
     * saving account. It then writes the closure record, pays principal and interest as one EMI,
     * deposits savingAmount, credits DSA commission and routes the money by mode. Finally it
     * stores print details, marks the loan closed, posts penalty, cheque-bounce and foreclosure
     * income or a settlement expense, and clears the closure inputs.
     */
    public void submit() {

        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        FacesContext fc = FacesContext.getCurrentInstance();
        // This local flag hides the field of the same name. 1 lets the booking run, and 96 means
        // the saving balance is below amount2. 95 is set when the saving entry date is after the
        // start of the paid day, and it ends in the generic error message.
        int flag = 1;

        String savingAccountNo = "";
        if (paymentMode2.equalsIgnoreCase("Transfer") && !chkLoanSettlement) {
            UserInfo savingDetail = obj.savingAccountDetailByShareHolderNo(user_info.getShareHolderNo());
            savingAccountNo = savingDetail.getAccountNo();
            if (savingDetail != null) {
                if (savingDetail.getAmount() < amount2) {
                    flag = 96;
                }
            }
            // The deprecated Timestamp setters cut the time to midnight of paidDate, so an entry
            // dated later that day, or any later day, counts as after it.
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
            // The closure record receives the balances before discount from the Local fields, with
            // the discounts passed separately.
            obj.addLoanCloser(receipt_no, totalPenaltyRemainLocal, totalInterestRemainLocal, totalChqChrgRemainLocal, totalRemaining,
                    discount, this.amount2, date, this.paymentMode2, this.transfer, loanNo2, discountIntrest, discountPenalty, discountChequeBounce,
                    this.chequeNo, this.chequeDate, totalPrincipalRemain, this.dsaName, branchId, foreclosureCharges, "", "",0.0,0.0);
            Connection conn = DataBaseConnection.JAVAConnection();
            if (this.paymentMode2.equalsIgnoreCase("cash") || paymentMode2.equalsIgnoreCase("Transfer")) {
                this.submittedBankName = "N/A";
            }
            // Only principal and interest go through payLoanEMI; cheque bounce, penalty,
            // savingAmount and foreclosure charges are posted separately. For example, 32800 -
            // (500 + 0 + 0 + 300) = 32000.
            double principalIntrest = this.amount2 - (totalChqChargeRemain + totalPenaltyRemain + savingAmount + foreclosureCharges);

            // A fresh receipt number is drawn for the EMI payment, replacing the one reserved in
            // the constructor.
            receipt_no = String.valueOf(obj.loanPayReceiptNo());

            int n = obj.payLoanEMI(branchId, loanNo2, loanCate, principalIntrest, date, paymentMode2, chequeNo, chequeDate, bankName,
                    0.0, receipt_no, submittedBankName, "No", discountIntrest, -1, loan_info.getDsacode(), "", "");
            MyId = n;
            // Everything after the EMI payment depends on it returning a positive id.
            if (n >= 1) {
                addSavingAmount(conn);
                // Commission is booked against the new loan in loan_info with EMI number all, and
                // only when no such entry exists yet.
                if (this.commission > 0) {
                    System.out.println("commmison: " + this.commission);
                    String emiNo = "all";
                    boolean checkEntry = obj.checkDuplicacyInDsaCommissionTable(loan_info.getLoanNo(), emiNo);
                    if (!checkEntry) {
                        String dsaName = obj.dsaNameById(loan_info.getDsacode(), conn);
                        int j = obj.insertDataInDsaCommissionTable(branchId, loan_info.getLoanType(), loan_info.getLoanNo(), loan_info.getDsacode(), this.commission, paidDate, emiNo);
                        if (j > 0) {
                            fc = FacesContext.getCurrentInstance();
                            fc.addMessage(null, new FacesMessage("Commission Auto Credited to " + loan_info.getDsacode() + " - " + dsaName + " Rs.:- " + this.commission));
                        }
                    }
                }
                // The money is routed by mode. Cash without transfer raises interest income and
                // lowers the shared company amount by the principal. Cash with transfer raises the
                // bank balance. Transfer withdraws principal and interest from the saving account
                // and updates its balance by a read followed by a write. Other modes post interest
                // without touching capital and ask for approval.
                if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equalsIgnoreCase("No")))) {
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
                    obj.updateInterestAmountInLoanPayReceipt(branchId, n, totalIntrestRemain);
                    obj.decreaseSharedCompanyAmount(branchId, totalPrincipalRemain);
                    // The receipt page opens in the browser after this request ends, by which time
                    // detailsForLoanPrint has stored its session values.
                    RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
                } else if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equalsIgnoreCase("Yes")))) {
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
                    obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(n, totalIntrestRemain);
                    obj.increaseBankBalance(this.submittedBankName, amount2, conn);
                    RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
                } else if (paymentMode2.equalsIgnoreCase("Transfer") && !chkLoanSettlement) {
                    String svRemark = "Loan Closer " + loanNo2 + " EMI Deposit";

                    int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(principalIntrest), paidDate,
                            paymentMode2, chequeNo, chequeDate, bankName, "", "approved", svRemark, "");
                    if (m >= 1) {
                        double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                        Double newAmount = preAmount - principalIntrest;
                        obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                        obj.updateInterestAmountInLoanPayReceipt(branchId, n, totalIntrestRemain);
                    }
                } else {
                    obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(n, totalIntrestRemain);
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully... Please Approve Your Payment"));
                }
                detailsForLoanPrint();

                obj.updateStatusOfLoan(loanCate, loanNo2);

                //Adding Penalty Income
                discount = 0;
                // totalPenaltyRemain is already net of the penalty discount applied in checkPaid,
                // and the discount is passed separately to addIncome. Each income posting draws
                // its own voucher number.
                if (totalPenaltyRemain > 0 && !this.chkLoanSettlement) {
                    totalPenaltyRemain = Double.parseDouble(dc.format(this.totalPenaltyRemain));
                    int i;
                    voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                    i = new DataBaseIncomeExpense().addIncome(branchId, date, "Other_Cr", paymentMode2, String.valueOf(totalPenaltyRemain), chequeNo, "",
                            bankName, chequeDate, "Penalty Income", "Receive Penalty", 0.0, submittedBankName, "0", discountPenalty,
                            loanNo2, loanCategory, voucherNo, "", 0, "active", "");
                    if (i >= 1) {
                        if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("No")))) {
                            obj.increaseCompanyCapitalAmount(branchId, totalPenaltyRemain, conn);
                        } else if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("Yes")))) {
                            obj.increaseBankBalance(this.submittedBankName, totalPenaltyRemain, conn);
                        } else if (paymentMode2.equalsIgnoreCase("Transfer") && !chkLoanSettlement) {
                            String svRemark = loanNo2 + " Penalty Deposit";
                            int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(totalPenaltyRemain), date,
                                    paymentMode2, chequeNo, chequeDate, bankName, "", "approved", svRemark, "");
                            if (m >= 1) {
                                double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                                Double newAmount = preAmount - totalPenaltyRemain;
                                obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                            }
                        }
                    }
                }
                // Cheque-bounce income follows the same routing as penalty income; chqCharge is
                // boxed once and reused.
                if (totalChqChargeRemain > 0 && !chkLoanSettlement) {
                    int j;
                    Double chqCharge = totalChqChargeRemain;
                    voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                    j = new DataBaseIncomeExpense().addIncome(branchId, paidDate, "Other_Cr", paymentMode2, String.valueOf(chqCharge), chequeNo, "",
                            bankName, chequeDate, "Cheque Bounce Income", "Receive Cheque Bounce Charges", 0.0, submittedBankName, "0", discountChequeBounce,
                            loanNo2, loanCategory, voucherNo, "", 0, "active", "");
                    if (j >= 1) {
                        if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("No")))) {
                            obj.increaseCompanyCapitalAmount(branchId, chqCharge, conn);
                        } else if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("Yes")))) {
                            obj.increaseBankBalance(this.submittedBankName, chqCharge, conn);
                        } else if (paymentMode2.equalsIgnoreCase("Transfer") && !chkLoanSettlement) {
                            String svRemark = loanNo2 + " Bounce Charge Deposit";
                            int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(chqCharge), paidDate,
                                    paymentMode2, chequeNo, chequeDate, bankName, "", "approved", svRemark, "");
                            if (m >= 1) {
                                double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                                Double newAmount = preAmount - chqCharge;
                                obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                            }
                        }
                    }
                }

                // Foreclosure charges follow the same routing, and the discount passed with them
                // is the cheque-bounce discount.
                if (foreclosureCharges > 0 && !chkLoanSettlement) {
                    int j;
                    voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                    j = new DataBaseIncomeExpense().addIncome(branchId, paidDate, "Other_Cr", paymentMode2, String.valueOf(foreclosureCharges), chequeNo, "",
                            bankName, chequeDate, "Receive Loan Foreclosure Charges", "Loan Foreclosure Charges", 0.0, submittedBankName, "0", discountChequeBounce,
                            loanNo2, loanCategory, voucherNo, "", 0, "active", "");
                    if (j >= 1) {
                        if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("No")))) {
                            obj.increaseCompanyCapitalAmount(branchId, foreclosureCharges, conn);
                        } else if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("Yes")))) {
                            obj.increaseBankBalance(this.submittedBankName, foreclosureCharges, conn);
                        } else if (paymentMode2.equalsIgnoreCase("Transfer") && !chkLoanSettlement) {
                            String svRemark = loanNo2 + " Foreclosure Charges";
                            int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(foreclosureCharges), paidDate,
                                    paymentMode2, chequeNo, chequeDate, bankName, "", "approved", svRemark, "");
                            if (m >= 1) {
                                double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                                Double newAmount = preAmount - (foreclosureCharges);
                                obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                            }
                        }
                    }
                }
                 // In settlement mode the whole closure amount becomes one Loan Settlement expense
                 // instead of the three income postings.
                 loanSettlementAmount = amount2;
                if (chkLoanSettlement) {
                    voucherNo = obj.generateVoucherNo(branchId, "expense_table", conn);
                    int i = new DataBaseIncomeExpense().addExpense(branchId, paidDate, "Other_Dr", paymentMode2, String.valueOf(loanSettlementAmount), chequeNo, "",
                            submittedBankName, chequeDate, "Loan Settlement", "Loan Settlement", "0", voucherNo, 0, "0", loanNo2, loanCategory);
                }
                // Closure inputs are cleared after booking. releasePayment's cheque branch saves
                // and restores bankName, chequeNo and chequeDate around this call because it still
                // needs them.
                value2 = false;
                this.bankName = "";
                this.chequeNo = "";
                this.paymentMode2 = "";
                this.amount2 = 0;
                this.bankName = "";
                this.chequeNo = "";
                this.chequeDate = null;
                show = false;
                try {
                    conn.close();
                } catch (Exception e) {

                }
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

    //LoanClose Method
    public void addSavingAmount(Connection conn) {
        // Deposits savingAmount, when it is positive, into the shareholder's saving account as an
        // approved cash deposit whose remark carries the new loan number. It then updates the
        // balance by reading it and writing the sum, and raises company capital. The caller owns
        // the connection.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        if (savingAmount > 0) {
            String accno = obj.savingAccountByShareHolderNo(user_info.getShareHolderNo());
            String app_status = "approved";
            String detail = loanNo + " EMI Deposit";
            int n = obj.userDeposit(branchId, accno, String.valueOf(savingAmount), paidDate, "cash", "", null, "", app_status, "N/A", detail, "");
            if (n >= 1) {
                double preAmount = obj.acconuntHolderAmountByAccountNo(accno);
                Double newAmount = preAmount + savingAmount;
                obj.updateSavingAmountByAccountNo(accno, newAmount);
                obj.increaseCompanyCapitalAmount(branchId, savingAmount, conn);
            }
        }
    }

    /**
     * Stores the receipt details in the session for loanPayReceipt.xhtml. submitForMultiLoanCloser
     * overwrites loanNo, installment_amount and loanType straight afterwards, so each pass
     * reflects the loan just closed.
     */
    public void detailsForLoanPrint() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);

        ss.setAttribute("shareHolderNo", user_info.getShareHolderNo());
        ss.setAttribute("loanNo", this.loanNo2);
        ss.setAttribute("receipt_no", receipt_no);
        ss.setAttribute("installment_amount", this.amount2);
        ss.setAttribute("loanType", loanCategory);
        ss.setAttribute("id", MyId);
        ss.setAttribute("receipt_date", new SimpleDateFormat("dd/MM/yyyy").format(this.paidDate));
        ss.setAttribute("instlmnt_no", "Loan Closure");

    }

    /**
     * Releases the new loan in one of three ways. Cash is limited by the remaining company capital
     * and the unpaid remainder; Transfer and other modes are limited by the remainder alone. After
     * the release debit it records the closure amount as a second debit and runs the single or
     * multi-loan closure. It then pays advance EMIs, sends the message and activates pending
     * charge income. On success it clears the inputs and returns pendingLoanDisburseList.xhtml;
     * any failed check returns an empty string, which keeps the same page.
     */
    public String releasePayment() {
        // Pre-loan amount validation: selected previous dues must stay within the release limit.
        if (preLoan && amount2 > loanAmount) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_WARN, "Please uncheck Pre-Loan Close to release amount.", "pls uncheck pre cl"));
            return "";
        }
        // getSelectedLoansForClosure reruns the multi-loan totals and returns null, with a
        // message, when nothing is selected or the total is too large.
        if (multiPreLoan && getSelectedLoansForClosure() == null) {
            return "";
        }

        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        // paybleAmount uses paidAmount from the last proceed; for example 100000 - 40000 leaves
        // 60000 payable.
        double paybleAmount = loanAmount - paidAmount;
        double remainingCompanyCapitalAmount = obj.remainingCompanyCapitalAmount(branchId, conn);
        if (paymentMode.equalsIgnoreCase("Cash")) {
            if (amount <= remainingCompanyCapitalAmount) {
                if (amount <= paybleAmount) {
                    // Cash releases store the rounded amount.
                    int i = obj.addDebitLoan(branchId, shareHolderNo, loanCategory, loanNo, Math.round(amount), paymentMode, bankName,
                            bankBranch, chequeNo, chequeDate, date, umrnNo);
                    // The closure amount is recorded as a further debit of the new loan and then
                    // the closure is booked; both happen before i is checked.
                    if (preLoan||multiPreLoan) {
                        obj.addDebitLoan(branchId, shareHolderNo, loanCategory, loanNo, Math.round(amount2), paymentMode, bankName,
                                bankBranch, chequeNo, chequeDate, date, umrnNo);
                        if (multiPreLoan) {
                            submitForMultiLoanCloser();
                        } else {
                            submit();
                        }

                    }
                    if (i >= 1) {
                        if (loan_info.getTotalAdvanceEMIAmount() > 0) {
                            // One EMI is paid from the new loan for each advance term, with
                            // installments numbered from 1 upwards and a fresh receipt for each; i
                            // is reused as the loop counter.
                            for (i = 1; i <= loan_info.getAdvanceTerm(); i++) {
                                receipt_no = String.valueOf(obj.loanPayReceiptNo());
                                obj.payLoanEMI(branchId, loanNo, loanCategory, loan_info.getInstallAmount(), date, paymentMode, chequeNo, date, bankName,
                                        0.0, receipt_no, "N/A", "No", 0.0, i, loan_info.getDsacode(), "", "");
                            }
                        }
                        sendMessage(conn);
                        // The released cash raises the shared company amount by amount.
                        obj.increaseSharedCompanyAmount(branchId, amount, conn);
                        //RemainLoanDisburse
                        FacesContext fc = FacesContext.getCurrentInstance();
                        // Each charge whose setting reads loan_disburse has its pending income
                        // entry activated. When that updates a row and the charge on the selected
                        // loan is positive, company capital rises by the charge and a message
                        // confirms it.
                        String fcStatus = obj.checkSettingFromMasterSettingNewTable("File Charge", conn);
                        if (fcStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = obj.updateIncomeTableSelectedPendingEntryStatus("File Charge", "active", loanNo, conn, date);
                            if (z > 0) {
                                if (Double.valueOf(selectedLoan.getFileCharge()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getFileCharge()), conn);
                                    fc.addMessage(null, new FacesMessage("File Charge " + selectedLoan.getFileCharge() + " Rs. Add Sucessfully."));
                                }
                            }
                        }

                        String insFeeStatus = obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
                        if (insFeeStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = obj.updateIncomeTableSelectedPendingEntryStatus("Insurance Fee", "active", loanNo, conn, date);
                            if (z > 0) {
                                if (Double.valueOf(selectedLoan.getInsuranceFee()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getInsuranceFee()), conn);
                                    fc.addMessage(null, new FacesMessage("Insurance Fee " + selectedLoan.getInsuranceFee() + " Rs. Add Sucessfully."));
                                }
                            }

                        }

                        String pcStatus = obj.checkSettingFromMasterSettingNewTable("Processing Charge", conn);
                        if (pcStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = obj.updateIncomeTableSelectedPendingEntryStatus("Processing Charge", "active", loanNo, conn, date);
                            if (z > 0) {
                                if (Double.valueOf(selectedLoan.getProcessingCharge()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getProcessingCharge()), conn);
                                    fc.addMessage(null, new FacesMessage("Processing Charge " + selectedLoan.getProcessingCharge() + " Rs. Add Sucessfully."));
                                }
                            }
                        }

                        String sfStatus = obj.checkSettingFromMasterSettingNewTable("Stamp Fee", conn);
                        if (sfStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = obj.updateIncomeTableSelectedPendingEntryStatus("Stamp Fee", "active", loanNo, conn, date);
                            if (z > 0) {
                                if (Double.valueOf(selectedLoan.getStamp()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getStamp()), conn);
                                    fc.addMessage(null, new FacesMessage("Stamp Fee " + selectedLoan.getStamp() + " Rs. Add Sucessfully."));
                                }
                            }
                        }

                        // The loan number is kept for the dialog before the fields are blanked.
                        // The history reload with blank keys then empties the table.
                        String releasedLoanNo = loanNo;
                        paymentMode = "";
                        chequeNo = "";
                        bankName = "";
                        bankBranch = "";
                        loanNo = "";
                        loanCategory = "";
                        shareHolderNo = "";
                        chequeDate = null;
                        transactionHistory = obj.viewDebitLoanHistory(loanCategory, loanNo, shareHolderNo, conn);

                        // Refreshes the component with id form5 and shows a confirmation dialog
                        // before navigating away.
                        RequestContext.getCurrentInstance().update(":form5");
                        RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "Loan Disburse Message", releasedLoanNo + " Loan Amount Released Succesfully."));
                        try {
                            conn.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning a page name navigates to it, so this view and its bean are
                        // left behind.
                        return "pendingLoanDisburseList.xhtml";
                    } else {
                        FacesContext fc = FacesContext.getCurrentInstance();
                        fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
                    }
                } else {
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Only Rs." + paybleAmount + " is to be paid. Please Check!"));
                }
            } else {
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Sorry! Loan Amount Can't Be released. Company's Remaining Capital Amount is '" + remainingCompanyCapitalAmount + "'"));
            }

        } else if (paymentMode.equalsIgnoreCase("transfer")) {
            if (amount <= paybleAmount) {
                // Transfer releases store amount without rounding.
                int i = obj.addDebitLoan(branchId, shareHolderNo, loanCategory, loanNo, amount, paymentMode, bankName, bankBranch, chequeNo, chequeDate, date, umrnNo);
                if (preLoan||multiPreLoan) {
                    // The closure debit here uses paymentMode2 and blank bank and cheque details.
                    obj.addDebitLoan(branchId, shareHolderNo, loanCategory, loanNo, Math.round(amount2), paymentMode2, "", "", "", null, date, umrnNo);
                    if (multiPreLoan) {
                        submitForMultiLoanCloser();
                    } else {
                        submit();
                    }

                }
                if (i >= 1) {
                    // The released amount leaves the chosen bank and is deposited into the
                    // savingAccountNo set by checkPaymentMode. The saving balance is then updated
                    // by a read followed by a write.
                    obj.decreaseBankBalance(bankName, amount, conn);
                    String remark = "Transfer From Loan A/C " + loanNo;
                    int n = obj.userDeposit(branchId, savingAccountNo, String.valueOf(amount), date, paymentMode, chequeNo, chequeDate, bankName,
                            "approved", "N/A", remark, "");
                    if (n >= 1) {
                        String message = "Payment Transfer SuccessFully.";
                        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(message));
                        double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                        Double newAmount = preAmount + amount;
                        obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                    }
                    //Remain Saving Amount Disburse
                    if (flag == 1) {
                        // Runs only when calculationMethod deducted the charges. The charges
                        // activated here are added up and debited to the loan as a separate Cash
                        // entry, for example 1000 + 500 + 2000 = 3500. The stamp fee is not
                        // handled in this branch.
                        double remainDisburse = 0;
                        FacesContext fc = FacesContext.getCurrentInstance();
                        // A new connection is opened for the charge steps and closed with the
                        // reset below.
                        conn = DataBaseConnection.JAVAConnection();
                        //File Charge Deduction 
                        String fcStatus = obj.checkSettingFromMasterSettingNewTable("File Charge", conn);
                        if (fcStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = obj.updateIncomeTableSelectedPendingEntryStatus("File Charge", "active", loanNo, conn, date);
                            if (z > 0) {
                                if (Double.valueOf(selectedLoan.getFileCharge()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getFileCharge()), conn);
                                    remainDisburse = remainDisburse + Double.valueOf(selectedLoan.getFileCharge());
                                    fc.addMessage(null, new FacesMessage("File Charge " + selectedLoan.getFileCharge() + " Rs. Add Sucessfully."));
                                }
                            }
                        }

                        //Insurance Fee Deduction
                        String insFeeStatus = obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
                        if (insFeeStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = obj.updateIncomeTableSelectedPendingEntryStatus("Insurance Fee", "active", loanNo, conn, date);
                            if (z > 0) {
                                if (Double.valueOf(selectedLoan.getInsuranceFee()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getInsuranceFee()), conn);
                                    remainDisburse = remainDisburse + Double.valueOf(selectedLoan.getInsuranceFee());
                                    fc.addMessage(null, new FacesMessage("Insurance Fee " + selectedLoan.getInsuranceFee() + " Rs. Add Sucessfully."));
                                }
                            }
                        }

                        //Processing Charge 
                        String pcStatus = obj.checkSettingFromMasterSettingNewTable("Processing Charge", conn);
                        if (pcStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = obj.updateIncomeTableSelectedPendingEntryStatus("Processing Charge", "active", loanNo, conn, date);
                            if (z > 0) {
                                if (Double.valueOf(selectedLoan.getProcessingCharge()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getProcessingCharge()), conn);
                                    remainDisburse = remainDisburse + Double.valueOf(selectedLoan.getProcessingCharge());
                                    fc.addMessage(null, new FacesMessage("Processing Charge " + selectedLoan.getProcessingCharge() + " Rs. Add Sucessfully."));
                                }
                            }
                        }
                        System.out.println(remainDisburse);
                        if (remainDisburse > 0) {
                            i = obj.addDebitLoan(branchId, shareHolderNo, loanCategory, loanNo, remainDisburse, "Cash", "N/A", bankBranch, chequeNo, chequeDate, date, umrnNo);
                            if (i >= 1) {
                                obj.increaseSharedCompanyAmount(branchId, remainDisburse, conn);
                            }
                        }
                    }

                    String releasedMode = paymentMode;
                    paymentMode = "";
                    chequeNo = "";
                    bankName = "";
                    bankBranch = "";
                    loanNo = "";
                    loanCategory = "";
                    shareHolderNo = "";
                    chequeDate = null;
                    try {
                        conn.close();
                    } catch (Exception e) {

                    }
                    RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "Loan Disburse Message", releasedMode + " Released Succesfully. Please check due cheque/NEFT notification"));
                    return "pendingLoanDisburseList.xhtml";
                } else {
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
                }
            } else {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Only Rs." + paybleAmount + " is to be paid. Please Check!"));
            }

        } else {
            if (amount <= paybleAmount) {
                int i = obj.addDebitLoan(branchId, shareHolderNo, loanCategory, loanNo, Math.round(amount), paymentMode, bankName,
                        bankBranch, chequeNo, chequeDate, date, umrnNo);
                if (preLoan||multiPreLoan) {
                    obj.addDebitLoan(branchId, shareHolderNo, loanCategory, loanNo, Math.round(amount2), paymentMode2, "", "", "", null, date, umrnNo);
                    // bankName, chequeNo and chequeDate are saved here because both closure
                    // methods blank them, while the bank balance and charge steps below still need
                    // them.
                    String releaseBankName = bankName;
                    String releaseChequeNo = chequeNo;
                    Date releaseChequeDate = chequeDate;
                    if(multiPreLoan){
                        submitForMultiLoanCloser();
                    }else{
                    submit();
                    }
                    bankName = releaseBankName;
                    chequeNo = releaseChequeNo;
                    chequeDate = releaseChequeDate;
                }
                if (i >= 1) {
                    if (loan_info.getTotalAdvanceEMIAmount() > 0) {
                        for (i = 1; i <= loan_info.getAdvanceTerm(); i++) {
                            receipt_no = String.valueOf(obj.loanPayReceiptNo());
                            obj.payLoanEMI(branchId, loanNo, loanCategory, loan_info.getInstallAmount(), date, paymentMode, chequeNo, date, bankName,
                                    0.0, receipt_no, "N/A", "No", 0.0, i, loan_info.getDsacode(), "", "");
                        }
                    }
                    // Cheque-style releases take the amount out of the chosen bank's balance.
                    obj.decreaseBankBalance(bankName, amount, conn);
                    sendMessage(conn);
                    //Disburse Remain Company Disburse Amount
                    if (flag == 1 || !loanDeduction) {
                        // Charges are activated when calculationMethod deducted them, or when the
                        // deduction box is unticked.
                        double remainDisburse = 0;
                        FacesContext fc = FacesContext.getCurrentInstance();

                        //File Charge Deduction 
                        String fcStatus = obj.checkSettingFromMasterSettingNewTable("File Charge", conn);
                        if (fcStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = obj.updateIncomeTableSelectedPendingEntryStatus("File Charge", "active", loanNo, conn, date);
                            System.out.println("z is :" + z);
                            if (z > 0) {
                                if (Double.valueOf(selectedLoan.getFileCharge()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getFileCharge()), conn);
                                    remainDisburse = remainDisburse + Double.valueOf(selectedLoan.getFileCharge());
                                    fc.addMessage(null, new FacesMessage("File Charge " + selectedLoan.getFileCharge() + " Rs. Add Sucessfully."));
                                }
                            }
                        }
                        System.out.println("file charge is:" + selectedLoan.getFileCharge());
                        System.out.println("file charge is:" + remainDisburse);

                        //Insurance Fee Deduction
                        String insFeeStatus = obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
                        if (insFeeStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = obj.updateIncomeTableSelectedPendingEntryStatus("Insurance Fee", "active", loanNo, conn, date);
                            if (z > 0) {
                                if (Double.valueOf(selectedLoan.getInsuranceFee()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getInsuranceFee()), conn);
                                    remainDisburse = remainDisburse + Double.valueOf(selectedLoan.getInsuranceFee());
                                    fc.addMessage(null, new FacesMessage("Insurance Fee " + selectedLoan.getInsuranceFee() + " Rs. Add Sucessfully."));
                                }
                            }
                        }

                        //Processing Charge 
                        String pcStatus = obj.checkSettingFromMasterSettingNewTable("Processing Charge", conn);
                        System.out.println(pcStatus);
                        if (pcStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = 0;
                            // For company type NBFC the processing and stamp entries are activated
                            // with the release's payment details; other types use the plain
                            // activation.
                            if ("NBFC".equalsIgnoreCase(this.companyType)) {
                                z = dby.updateIncomeTableSelectedPendingEntryStatusForOnline("Processing Charge", "active", loanNo, conn, date, paymentMode, chequeNo, chequeDate, bankName);
                            } else {
                                z = obj.updateIncomeTableSelectedPendingEntryStatus("Processing Charge", "active", loanNo, conn, date);
                            }
                            if (z > 0) {
                                if (Double.valueOf(selectedLoan.getProcessingCharge()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getProcessingCharge()), conn);
                                    remainDisburse = remainDisburse + Double.valueOf(selectedLoan.getProcessingCharge());
                                    fc.addMessage(null, new FacesMessage("Processing Charge " + selectedLoan.getProcessingCharge() + " Rs. Add Sucessfully."));
                                }
                            }
                        }

                        //Stamp Fee Charge 
                        String sfStatus = obj.checkSettingFromMasterSettingNewTable("Stamp Fee", conn);
                        if (sfStatus.equalsIgnoreCase("loan_disburse")) {
                            int z = 0;
                            if ("NBFC".equalsIgnoreCase(this.companyType)) {
                                z = dby.updateIncomeTableSelectedPendingEntryStatusForOnline("Stamp Fee", "active", loanNo, conn, date, paymentMode, chequeNo, chequeDate, bankName);
                            } else {
                                z = obj.updateIncomeTableSelectedPendingEntryStatus("Stamp Fee", "active", loanNo, conn, date);

                            }
                            if (z > 0) {
                                // The stamp amount here is read from loan_info, while the other
                                // charges come from selectedLoan.
                                if (Double.valueOf(loan_info.getStamp()) > 0) {
                                    obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(loan_info.getStamp()), conn);
                                    remainDisburse = remainDisburse + Double.valueOf(loan_info.getStamp());
                                    fc.addMessage(null, new FacesMessage("Stamp Fee " + loan_info.getStamp() + " Rs. Add Sucessfully."));
                                }
                            }
                        }

                        // The separate charge debit is made only when the deduction box is ticked.
                        // NBFC records it under the release mode, and other types record it as
                        // Cash.
                        if (remainDisburse > 0 && loanDeduction) {
                            if ("NBFC".equalsIgnoreCase(this.companyType)) {
                                i = obj.addDebitLoan(branchId, shareHolderNo, loanCategory, loanNo, remainDisburse, paymentMode, "N/A", bankBranch, chequeNo, chequeDate, date, umrnNo);
                            } else {
                                i = obj.addDebitLoan(branchId, shareHolderNo, loanCategory, loanNo, remainDisburse, "Cash", "N/A", bankBranch, chequeNo, chequeDate, date, umrnNo);
                            }
                            if (i >= 1) {
                                obj.increaseSharedCompanyAmount(branchId, remainDisburse, conn);
                            }
                        }
                    }

                    String releasedMode = paymentMode;
                    paymentMode = "";
                    chequeNo = "";
                    bankName = "";
                    bankBranch = "";
                    loanNo = "";
                    loanCategory = "";
                    shareHolderNo = "";
                    chequeDate = null;
                    try {
                        conn.close();
                    } catch (Exception e) {

                    }
                    RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "Loan Disburse Message", releasedMode + " Released Succesfully. Please check due cheque/NEFT notification"));
                    return "pendingLoanDisburseList.xhtml";
                } else {
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
                }
            } else {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Only Rs." + paybleAmount + " is to be paid. Please Check!"));
            }
        }
        return "";
    }

   //Loan Closer For Multiple Loans
   
    public void detectMultiPreLoan() throws ParseException {
        // Prepares the multi-loan closure. amount3 is reset to the full loan amount and
        // calculationMethod derives amount again; then amount2 is zeroed and the earlier loans are
        // reloaded. The table is shown only when there is more than one earlier loan and
        // companyName matches one configured name. In that case each row's balances are computed,
        // and any row already selected switches multi-loan mode on. With no list, the closure
        // state is reset.
        amount3 = Double.valueOf(loan_info.getLoanAmount());
        calculationMethod();
        amount2=0.00;
        // try-with-resources closes the connection. On an exception the list keeps its previous
        // value, which is null when the constructor calls this method.
        try (Connection conn = DataBaseConnection.JAVAConnection()){
            allPreviousLoanList=dbmt.selectLoanPreLoanNo(conn, loanNo, loanCategory, user_info.getShareHolderNo());
            }catch (Exception e){
                e.printStackTrace();
            }
       
        if (allPreviousLoanList != null) {
            if (allPreviousLoanList.size() > 1) {
                // The name match ignores case; other companies never see the multi-loan table,
                // even with several earlier loans.
                if ("Sample Credit Society".equalsIgnoreCase(companyName)) {
                    this.showMultiCloser = true;
                }
            } else {
                this.showMultiCloser = false;
            }
            
            if (showMultiCloser) {
                for (PreviousLoanInfo pl : allPreviousLoanList) {
                    // userInfoForMultiLoanCloser writes each loan's balances into its row rather
                    // than into amount2.
                    userInfoForMultiLoanCloser(pl);
                    if (pl.isSelected()) {
                        multiPreLoan = true;
                    }
                }
                amount2 = Math.round(amount2);
                if (amount2 > loanAmount) {
                    preLoanAmountExceed = true;
                    FacesContext.getCurrentInstance().addMessage(null,
                            new FacesMessage("Pre-Loan Close amount (" + amount2 + ") is greater than Loan Amount ("
                                    + loanAmount + "). Please uncheck Pre-Loan Close to release amount.",
                                    "Pre-Loan Close"));
                }
            }
        }else{
            // With no list nothing can be closed, so the multi-loan flag, amount2 and the exceed
            // flag are reset.
            multiPreLoan=false;
            amount2=0.00;
            preLoanAmountExceed=false;
            
        }

    }
    
    
    /**
     * Computes one earlier loan's balances the same way userInfo does, but for the row pl and
     * without savingAmount. It writes principal, interest, penalty, cheque bounce, totals,
     * discount and closure amount back into the row. It shares the bean's total fields, loan_info2
     * and commission, so after a loop they hold the last row's figures.
     */
    public void userInfoForMultiLoanCloser(PreviousLoanInfo pl) throws ParseException {
        Connection conn = DataBaseConnection.JAVAConnection();
        show = true;

        System.out.println("Pre Close Loan No : " + pl.getLoanNo() + "   " + pl.getLoanCategory());
        user_info2 = obj.userInfoByLoanNoLoanType(pl.getLoanNo(), pl.getLoanCategory(), conn);
        loan_info2 = obj.loanInfoByLoanNoLoanType(pl.getLoanNo(), pl.getLoanCategory(), conn);

        if (loan_info2.getDsacode() == null || loan_info2.getDsacode().equals("")) {
            this.commission = 0.0;
            showDsaField = false;
        } else {
            dsaName = obj.dsaNameById(loan_info2.getDsacode(), conn);
            showDsaField = true;
            calculateCommission(conn);

        }

        if (loan_info2.getEmiMode().equals("both")) {
            renderTableField = true;
        }
        loanEMIList = obj.loanInstallment(pl.getLoanCategory(), pl.getLoanNo(), conn);
        foreClosureTotalRemaining = 0.0;
        foreClosureInterest = 0.0;
        for (int l = 0; l < loanEMIList.size(); ++l) {

            Date dt = new Date();
            if (loanEMIList.get(l).getStatus().equals("Paid")) {
                loanEMIList.get(l).setColorStatus("paid");
            } else if (loanEMIList.get(l).getInstallDate().before(dt)) {
                loanEMIList.get(l).setColorStatus("due");
                foreClosureInterest = foreClosureInterest + Double.parseDouble(dc.format(Double.parseDouble(loanEMIList.get(l).getInterestAmount())));

            } else {
                loanEMIList.get(l).setColorStatus("upcoming");
            }

        }
        loanEMIList = obj.penaltyCalculationMethod(pl.getLoanCategory(), pl.getLoanNo(), loanEMIList, conn);

        double totPaid = obj.totalPaidPenaltyAndChequeBounceCharges(pl.getLoanNo(), "Penalty", conn);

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

        totalChqCharge = 0.0;
        totalPrincipalRemain = 0.0;
        totalIntrestRemain = 0.0;
        totalPaid = 0.0;
        totalDue = 0.0;
        totalPrincipal = 0.0;
        totalEmi = 0.0;
        totalIntrest = 0.0;
        totalPenaltyPaid = 0.0;
        totalPenaltyDue = 0.0;
        for (LoanInfo ll : loanEMIList) {

            System.out.println("value of the one day interest : " + totalInterestRemainLocal);
            System.out.println("l");
            totalEmi += ll.getInstallAmount();
            totalIntrest += Double.parseDouble(ll.getInterestAmount());
            System.out.println("value of the month Interest :::::::" + ll.getInterestAmount());
            totalPrincipal += Double.parseDouble(ll.getPrincipalAmount());
            totalPaid += ll.getPaidAmount();
            totalDue += ll.getDueAmount();
            totalPenaltyDue += ll.getPenaltyDue();
            totalPenaltyPaid += ll.getPenaltyPaid();
        }
        double totPrPaid = obj.totalPrincipalPaidByLoanNo(pl.getLoanNo());
        double totIrPaid = obj.totalIntrestPaidByLoanNo(pl.getLoanNo());

        if (loan_info2.getEmiMode().equals("interest")) {
            totalPrincipalRemain = Double.parseDouble(loan_info2.getLoanAmount());
        } else {
            totalPrincipalRemain = Double.parseDouble(loan_info2.getLoanAmount()) - totPrPaid;
        }
        totalIntrestRemain = totalIntrest - totIrPaid;
        totalIntrestRemain = totalIntrestRemain - loan_info2.getDiscount();

        totalChqCharge = obj.calculatePenaltyAndChequeBounceCharges(pl.getLoanNo(), "Cheque Bounce", pl.getLoanCategory(), conn);
        paidChqcharge = obj.totalPaidPenaltyAndChequeBounceCharges(pl.getLoanNo(), "Cheque Bounce", conn);
        totalChqChargeRemain = Double.parseDouble(dc.format(totalChqCharge - paidChqcharge));
        totalEmi = Double.parseDouble(dc.format(totalEmi));
        totalIntrest = Math.round(totalIntrest);
        totalPrincipal = Math.round(totalPrincipal);
        totalPaid = Double.parseDouble(dc.format(totalPaid));
        totalDue = Double.parseDouble(dc.format(totalDue));

        totalPenaltyDue = Double.parseDouble(dc.format(totalPenaltyDue));
        totalPenaltyPaid = Double.parseDouble(dc.format(totalPenaltyPaid));

        totalPenaltyRemain = Double.parseDouble(dc.format(totalPenaltyDue - totalPenaltyPaid));
        totalIntrestRemain = Double.parseDouble(dc.format(totalIntrestRemain));
        if (totalIntrestRemain < 0) {
            totalIntrestRemain = 0.0;
        }
        totalPrincipalRemain = Double.parseDouble(dc.format(totalPrincipalRemain));
        if (totalPrincipalRemain < 0) {
            totalPrincipalRemain = 0.0;
        }

        totalRemaining = Double.parseDouble(dc.format(totalIntrestRemain + totalPrincipalRemain + totalChqChargeRemain + totalPenaltyRemain));

        foreClosureInterest = Double.parseDouble(dc.format(foreClosureInterest));
        foreClosureTotalRemaining = totalPrincipalRemain + totalPenaltyRemain + totalChqChargeRemain + foreClosureInterest;
        foreClosureTotalRemaining = Double.parseDouble(dc.format(foreClosureTotalRemaining));

        pl.setPrincipalRemaining(totalPrincipalRemain);
        pl.setInterestRemaining(totalIntrestRemain);
        pl.setPenaltyRemaining(totalPenaltyRemain);
        pl.setChequeBounceRemaining(totalChqChargeRemain);
        pl.setTotalRemaining(roundMultiMoney(totalRemaining));

        // Discounts already on the row are kept, so reloading balances does not clear what the
        // user typed; they are not validated here.
        double rowDiscount = pl.getDiscountInterest() + pl.getDiscountPenalty() + pl.getDiscountChequeBounce();
        pl.setTotalDiscount(roundMultiMoney(rowDiscount));
        // For example, a remaining total of 12500 with discounts of 400 and 100 and no foreclosure
        // charge gives a closure amount of 12000.
        pl.setClosureAmount(roundMultiMoney((totalRemaining - rowDiscount) + pl.getForeclosureCharges()));

        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
    /**
     * Recalculates every row from its stored balances, without any database call, after the user
     * edits discounts or selections. A discount that is negative or larger than its own balance is
     * reset to zero, and a negative closure amount becomes zero. Only selected rows add into
     * amount2. amount and finalAmount then follow from amount3, and preLoanAmountExceed is raised
     * when the total reaches the loan amount or leaves nothing to release.
     */
    public void checkPaidForMultiLoanCloser() {
        double selectedClosureTotal = 0.0;
        boolean invalidDiscount = false;

        if (allPreviousLoanList != null) {
            for (PreviousLoanInfo pl : allPreviousLoanList) {
                // Any selected row turns multi-loan mode on; nothing in this method turns it off
                // again.
                if (pl.isSelected()) {
                    multiPreLoan = true;
                }

                double principal = pl.getPrincipalRemaining();
                double interest = pl.getInterestRemaining();
                double penalty = pl.getPenaltyRemaining();
                double chequeBounce = pl.getChequeBounceRemaining();

                double discountInterest = pl.getDiscountInterest();
                double discountPenalty = pl.getDiscountPenalty();
                double discountChequeBounce = pl.getDiscountChequeBounce();

                if (discountInterest < 0 || discountInterest > interest) {
                    discountInterest = 0.0;
                    pl.setDiscountInterest(0.0);
                    invalidDiscount = true;
                }

                if (discountPenalty < 0 || discountPenalty > penalty) {
                    discountPenalty = 0.0;
                    pl.setDiscountPenalty(0.0);
                    invalidDiscount = true;
                }

                if (discountChequeBounce < 0 || discountChequeBounce > chequeBounce) {
                    discountChequeBounce = 0.0;
                    pl.setDiscountChequeBounce(0.0);
                    invalidDiscount = true;
                }

                double totalRemaining = principal + interest + penalty + chequeBounce;
                double totalDiscount = discountInterest + discountPenalty + discountChequeBounce;
                // For example, principal 10000 + interest 2000 + penalty 300 + cheque bounce 200 =
                // 12500; minus discounts of 500 and plus a foreclosure charge of 0, this gives
                // 12000.
                double closureAmount = totalRemaining - totalDiscount + pl.getForeclosureCharges();

                if (closureAmount < 0) {
                    closureAmount = 0.0;
                    invalidDiscount = true;
                }

                pl.setTotalRemaining(roundMultiMoney(totalRemaining));
                pl.setTotalDiscount(roundMultiMoney(totalDiscount));
                pl.setClosureAmount(roundMultiMoney(closureAmount));

                if (pl.isSelected()) {
                    selectedClosureTotal += pl.getClosureAmount();
                }
            }
        }

        // For example, two selected rows of 12000.5 and 8000 give 20000.5. With amount3 at 96400,
        // amount becomes 76399.5 and finalAmount rounds it to 76400.
        amount2 = roundMultiMoney(selectedClosureTotal);
        amount = amount3 - amount2;
        finalAmount = Math.round(amount);
        // Uses greater-or-equal, so a closure total equal to the loan amount already counts as too
        // large here, unlike the single-loan check.
        preLoanAmountExceed = multiPreLoan && (amount2 >= loanAmount || finalAmount <= 0);

        System.out.println("New loan base amount : " + amount3);
        System.out.println("Selected closure total : " + amount2);
        System.out.println("Amount after closures : " + amount);
        System.out.println("Final release amount : " + finalAmount);
        System.out.println("Closure exceeds limit : " + preLoanAmountExceed);

        if (invalidDiscount) {
            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage("Discount cannot exceed the outstanding balance or be negative. Invalid discounts were reset to zero."));
        }
    }
    
    
     /**
      * Books the closure of every selected earlier loan, one loop pass per row, with the same
      * saving-account pre-check as submit. Each pass draws a receipt, writes the closure record
      * and pays principal and interest as one EMI. When that succeeds it deposits savingAmount
      * once, credits commission, routes the money by mode and stores print details. It also marks
      * the loan closed and posts that row's penalty, cheque-bounce and foreclosure income or a
      * settlement expense. A failed EMI shows an error for that row and the loop continues.
      */
     public void submitForMultiLoanCloser() {

        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        FacesContext fc = FacesContext.getCurrentInstance();
        // A local flag, as in submit: 1 proceeds, 96 reports a low saving balance and 95 ends in
        // the generic error message.
        int flag = 1;
        

        String savingAccountNo = "";
        if (paymentMode2.equalsIgnoreCase("Transfer") && !chkLoanSettlement) {
            UserInfo savingDetail = obj.savingAccountDetailByShareHolderNo(user_info.getShareHolderNo());
            savingAccountNo = savingDetail.getAccountNo();
            if (savingDetail != null) {
                if (savingDetail.getAmount() < amount2) {
                    flag = 96;
                }
            }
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
            
            // Selection and totals are validated again just before booking; a null result leaves
            // everything unbooked.
            selectedPreviousLoanList=getSelectedLoansForClosure();
            if (selectedPreviousLoanList == null) {
                return;
            }
            
            // One connection serves all rows and is closed after the loop.
            Connection conn = DataBaseConnection.JAVAConnection();
            
            boolean savingAdded = false;
            for ( PreviousLoanInfo pl:  selectedPreviousLoanList ){
                receipt_no = String.valueOf(obj.loanPayReceiptNo());
                // The EMI part is the row's closure amount less cheque bounce, penalty and
                // foreclosure charges, for example 12000 - (200 + 300 + 0) = 11500. It is rounded
                // when passed to payLoanEMI.
                double principalIntrest = pl.getClosureAmount() - (pl.getChequeBounceRemaining() + pl.getPenaltyRemaining() + pl.getForeclosureCharges());
                
                if (paymentMode2.equalsIgnoreCase("cash") || paymentMode2.equalsIgnoreCase("Transfer")) {
            submittedBankName = "N/A";
        }
                
                // The closure amount is rounded to whole units in the closure record.
                dbmt.addLoanCloser(receipt_no, pl.getPenaltyRemaining(), pl.getInterestRemaining(), pl.getChequeBounceRemaining(), pl.getTotalRemaining(),
                    pl.getTotalDiscount(), Math.round(pl.getClosureAmount()), date, this.paymentMode2, this.transfer, pl.getLoanNo(), pl.getDiscountInterest(), pl.getDiscountPenalty(),
                    pl.getDiscountChequeBounce(), this.chequeNo, this.chequeDate, pl.getPrincipalRemaining(), this.dsaName, branchId, pl.getForeclosureCharges(), "", "",0.0,0.0);
    
                int   n = obj.payLoanEMI(branchId, pl.getLoanNo(), pl.getLoanCategory(), Math.round(principalIntrest), date, paymentMode2, chequeNo, chequeDate, bankName,
                    0.0, receipt_no, submittedBankName, "No", pl.getDiscountInterest(), -1, loan_info.getDsacode(), "", "");
    
            MyId = n;
            if (n >= 1) {
                // Runs only for the first successful loan, so a non-zero savingAmount is deposited
                // once.
                if (!savingAdded) {
                    addSavingAmount(conn);
                    savingAdded = true;
                }
           
                // Commission is checked and booked against the new loan in loan_info, as in
                // submit, using the commission left by the last row's calculation.
                if (commission > 0) {
                   
                    String emiNo = "all";
                    boolean checkEntry = obj.checkDuplicacyInDsaCommissionTable(loan_info.getLoanNo(), emiNo);
                    if (!checkEntry) {
                        String dsaName = obj.dsaNameById(loan_info.getDsacode(), conn);
                        int j = obj.insertDataInDsaCommissionTable(branchId, loan_info.getLoanType(), loan_info.getLoanNo(), loan_info.getDsacode(), commission, paidDate, emiNo);
                        if (j > 0) {
                            fc = FacesContext.getCurrentInstance();
                            fc.addMessage(null, new FacesMessage("Commission Auto Credited to " + loan_info.getDsacode() + " - " + dsaName + " Rs.:- " + commission));
                        }
                    }
                }
                
                // Interest income is posted net of the interest discount, for example 2000 - 400 =
                // 1600. Cash without transfer also lowers the shared company amount by the row's
                // principal.
                if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equalsIgnoreCase("No")))) {
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
                    obj.updateInterestAmountInLoanPayReceipt(branchId, n, pl.getInterestRemaining()-pl.getDiscountInterest());
                    obj.decreaseSharedCompanyAmount(branchId, pl.getPrincipalRemaining());
                    RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
                } else if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equalsIgnoreCase("Yes")))) {
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
                    obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(n, pl.getInterestRemaining()-pl.getDiscountInterest());
                    obj.increaseBankBalance(this.submittedBankName,  pl.getClosureAmount(), conn);
                    RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
                } else if (paymentMode2.equalsIgnoreCase("Transfer") && !chkLoanSettlement) {
                    String svRemark = "Loan Closer " + pl.getLoanNo() + " EMI Deposit";

                    int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(principalIntrest), paidDate,
                            paymentMode2, chequeNo, chequeDate, bankName, "", "approved", svRemark, "");
                    if (m >= 1) {
                        double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                        Double newAmount = preAmount - principalIntrest;
                        obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                        obj.updateInterestAmountInLoanPayReceipt(branchId, n, pl.getInterestRemaining() - pl.getDiscountInterest());
                    }
                } else {
                    obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(n, pl.getInterestRemaining() - pl.getDiscountInterest());
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully... Please Approve Your Payment"));
                }
                detailsForLoanPrint();
                // Overwrites three of the values just stored, so the receipt shows this row's
                // loan, rounded closure amount and category.
                ss.setAttribute("loanNo", pl.getLoanNo());
                ss.setAttribute("installment_amount", (double) Math.round(pl.getClosureAmount()));
                ss.setAttribute("loanType", pl.getLoanCategory());

                obj.updateStatusOfLoan(pl.getLoanCategory(), pl.getLoanNo());

                //Adding Penalty Income
                discount = 0;
                // The income record carries the full penalty, with its discount as a separate
                // argument. Capital, bank or saving movements use the net figure, for example 300
                // - 100 = 200.
                if (pl.getPenaltyRemaining() > 0 && !this.chkLoanSettlement) {
                    pl.setPenaltyRemaining(Double.parseDouble(dc.format(pl.getPenaltyRemaining())));
                    int i;
                    voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                    i = new DataBaseIncomeExpense().addIncome(branchId, date, "Other_Cr", paymentMode2, String.valueOf(pl.getPenaltyRemaining()), chequeNo, "",
                            bankName, chequeDate, "Penalty Income", "Receive Penalty", 0.0, submittedBankName, "0", pl.getDiscountPenalty(),
                            pl.getLoanNo(), pl.getLoanCategory(), voucherNo, "", 0, "active", "");
                    if (i >= 1) {
                        if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("No")))) {
                            obj.increaseCompanyCapitalAmount(branchId, pl.getPenaltyRemaining()-pl.getDiscountPenalty(), conn);
                        } else if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("Yes")))) {
                            obj.increaseBankBalance(this.submittedBankName, pl.getPenaltyRemaining()-pl.getDiscountPenalty(), conn);
                        } else if (paymentMode2.equalsIgnoreCase("Transfer") && !chkLoanSettlement) {
                            String svRemark = pl.getLoanNo() + " Penalty Deposit";
                            double tpr=pl.getPenaltyRemaining()-pl.getDiscountPenalty();
                            int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(tpr), date,
                                    paymentMode2, chequeNo, chequeDate, bankName, "", "approved", svRemark, "");
                            if (m >= 1) {
                                double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                                Double newAmount = preAmount - tpr;
                                obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                            }
                        }
                    }
                }
                if (pl.getChequeBounceRemaining() > 0 && !chkLoanSettlement) {
                    
                    // Cheque-bounce income is posted net of its discount, for example 200 - 50 =
                    // 150.
                    double cbr= pl.getChequeBounceRemaining()-pl.getDiscountChequeBounce();
                    int j;
                    voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                    j = new DataBaseIncomeExpense().addIncome(branchId, paidDate, "Other_Cr", paymentMode2, String.valueOf(cbr), chequeNo, "",
                            bankName, chequeDate, "Cheque Bounce Income", "Receive Cheque Bounce Charges", 0.0, submittedBankName, "0", pl.getDiscountChequeBounce(),
                            pl.getLoanNo(), pl.getLoanCategory(), voucherNo, "", 0, "active", "");
                    if (j >= 1) {
                        if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("No")))) {
                            obj.increaseCompanyCapitalAmount(branchId, cbr, conn);
                        } else if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("Yes")))) {
                            obj.increaseBankBalance(this.submittedBankName, cbr, conn);
                        } else if (paymentMode2.equalsIgnoreCase("Transfer") && !chkLoanSettlement) {
                            String svRemark = pl.getLoanNo() + " Bounce Charge Deposit";
                            int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(cbr), paidDate,
                                    paymentMode2, chequeNo, chequeDate, bankName, "", "approved", svRemark, "");
                            if (m >= 1) {
                                double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                                Double newAmount = preAmount - cbr;
                                obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                            }
                        }
                    }
                }

                if (pl.getForeclosureCharges()> 0 && !chkLoanSettlement) {
                    int j;
                    voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                    j = new DataBaseIncomeExpense().addIncome(branchId, paidDate, "Other_Cr", paymentMode2, String.valueOf(pl.getForeclosureCharges()), chequeNo, "",
                            bankName, chequeDate, "Receive Loan Foreclosure Charges", "Loan Foreclosure Charges", 0.0, submittedBankName, "0", pl.getDiscountChequeBounce(),
                            pl.getLoanNo(), pl.getLoanCategory(), voucherNo, "", 0, "active", "");
                    if (j >= 1) {
                        if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("No")))) {
                            obj.increaseCompanyCapitalAmount(branchId, pl.getForeclosureCharges(), conn);
                        } else if (((paymentMode2.equalsIgnoreCase("Cash")) && (transfer.equals("Yes")))) {
                            obj.increaseBankBalance(this.submittedBankName, pl.getForeclosureCharges(), conn);
                        } else if (paymentMode2.equalsIgnoreCase("Transfer") && !chkLoanSettlement) {
                            String svRemark = pl.getLoanNo() + " Foreclosure Charges";
                            int m = obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(pl.getForeclosureCharges()), paidDate,
                                    paymentMode2, chequeNo, chequeDate, bankName, "", "approved", svRemark, "");
                            if (m >= 1) {
                                double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
                                Double newAmount = preAmount - (pl.getForeclosureCharges());
                                obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
                            }
                        }
                    }
                }
                 // In settlement mode each row becomes its own Loan Settlement expense for its
                 // closure amount.
                 loanSettlementAmount = pl.getClosureAmount();
                if (chkLoanSettlement) {
                    
                    voucherNo = obj.generateVoucherNo(branchId, "expense_table", conn);
                    int i = new DataBaseIncomeExpense().addExpense(branchId, paidDate, "Other_Dr", paymentMode2, String.valueOf(loanSettlementAmount), chequeNo, "",
                            submittedBankName, chequeDate, "Loan Settlement", "Loan Settlement", "0", voucherNo, 0, "0", pl.getLoanNo(), pl.getLoanCategory());
                }
                
                // The connection stays open for the remaining loans and is closed after the loop.
                
            } else {
                fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
            }
           }
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        value2 = false;
        this.bankName = "";
        this.chequeNo = "";
        this.paymentMode2 = "";
        this.amount2 = 0;
        this.bankName = "";
        this.chequeNo = "";
        this.chequeDate = null;
        show = false;
                
        }else if (flag == 96) {
            fc.addMessage(null, new FacesMessage("Saving Account No. " + savingAccountNo + " doesn't have sufficient Balance. "));
        } else {
            fc.addMessage(null, new FacesMessage("Some Error Occured!!!"));
        }
        
    }
     
     /**
      * Collects the selected rows, skipping null entries. With none selected it adds a message and
      * returns null. Otherwise it reruns checkPaidForMultiLoanCloser, which also updates amount2,
      * amount and finalAmount, and returns null when the total is too large.
      */
     private ArrayList<PreviousLoanInfo> getSelectedLoansForClosure() {
        ArrayList<PreviousLoanInfo> selectedLoans = new ArrayList<PreviousLoanInfo>();

        if (allPreviousLoanList != null) {
            for (PreviousLoanInfo pl : allPreviousLoanList) {
                if (pl != null && pl.isSelected()) {
                    selectedLoans.add(pl);
                }
            }
        }

        if (selectedLoans.isEmpty()) {
            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage("Please select at least one previous loan to close."));
            return null;
        }

        checkPaidForMultiLoanCloser();
        if (preLoanAmountExceed) {
            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage("The selected loan closure amount exceeds the allowed amount."));
            return null;
        }

        return selectedLoans;
    }

    /**
     * Rounds to at most two decimals by formatting with dc and parsing back, for example 12000.456
     * becomes 12000.46.
     */
    private double roundMultiMoney(double value) {
        return Double.parseDouble(dc.format(value));
    }
    
// <editor-fold defaultstate="collapsed" desc="Loan Category">
    public String getLoanCategory() {
        return loanCategory;
    }

    public void setLoanCategory(String loanCategory) {
        // This JSF setter only stores the category; the no-argument setLoanCategory must run to
        // rebuild loanList.
        this.loanCategory = loanCategory;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Shareholder number">
    public String getShareHolderNo() {
        return shareHolderNo;
    }

    public void setShareHolderNo(String shareHolderNo) {
        this.shareHolderNo = shareHolderNo;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Loan no">
    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Loan List">
    public ArrayList<SelectItem> getLoanList() {
        return loanList;
    }

    public void setLoanList(ArrayList<SelectItem> loanList) {
        this.loanList = loanList;
    }

// </editor-fold>
    public static List<String> getList() {
        // list is static, so every instance of this bean in the application shares it.
        return list;
    }

    public static void setList(List<String> list) {
        DebitLoanBean.list = list;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

// <editor-fold defaultstate="collapsed" desc="Payment Mode">
    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Cheque No">
    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Cheque Date">
    public Date getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(Date chequeDate) {
        this.chequeDate = chequeDate;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Bank Name">
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Bank Branch">
    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Amount">
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        // A value set from the page is what releasePayment compares with the company capital and
        // the unpaid remainder; proceed overwrites it.
        this.amount = amount;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Show CHeque">
    public boolean isShowCheque() {
        return showCheque;
    }

    public void setShowCheque(boolean showCheque) {
        this.showCheque = showCheque;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Bank List">
    public ArrayList<SelectItem> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<SelectItem> bankList) {
        this.bankList = bankList;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Bank Info">
    public BankInfo getBank_info() {
        return bank_info;
    }

    public void setBank_info(BankInfo bank_info) {
        this.bank_info = bank_info;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Prceed Condition">
    public boolean isRenderProceed() {
        return renderProceed;
    }

    public void setRenderProceed(boolean renderProceed) {
        this.renderProceed = renderProceed;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Transaction History">
    public ArrayList<DebitInfo> getTransactionHistory() {
        return transactionHistory;
    }

    public void setTransactionHistory(ArrayList<DebitInfo> transactionHistory) {
        this.transactionHistory = transactionHistory;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Date">
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Loan Amount">
    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Paid Amount">
    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Loan Type List">
    public ArrayList<SelectItem> getLoanTypeList() {
        return loanTypeList;
    }

    public void setLoanTypeList(ArrayList<SelectItem> loanTypeList) {
        this.loanTypeList = loanTypeList;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Saving Account No">
    public String getSavingAccountNo() {
        return savingAccountNo;
    }

    public void setSavingAccountNo(String savingAccountNo) {
        this.savingAccountNo = savingAccountNo;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Show TRansfer">
    public boolean isShowTransfer() {
        return showTransfer;
    }

    public void setShowTransfer(boolean showTransfer) {
        this.showTransfer = showTransfer;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Selection Loan">
    public LoanInfo getSelectedLoan() {
        return selectedLoan;
    }

    public void setSelectedLoan(LoanInfo selectedLoan) {
        this.selectedLoan = selectedLoan;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Saving Account Detail">
    public UserInfo getSavingDetail() {
        return savingDetail;
    }

    public void setSavingDetail(UserInfo savingDetail) {
        this.savingDetail = savingDetail;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="User Info">
    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Loan Info">
    public LoanInfo getLoan_info() {
        return loan_info;
    }

    public void setLoan_info(LoanInfo loan_info) {
        this.loan_info = loan_info;
    }

// </editor-fold>
    public boolean isShowDeduction() {
        return showDeduction;
    }

    public void setShowDeduction(boolean showDeduction) {
        this.showDeduction = showDeduction;
    }

// <editor-fold defaultstate="collapsed" desc="Loan Deduction">
    public boolean isLoanDeduction() {
        return loanDeduction;
    }

    public void setLoanDeduction(boolean loanDeduction) {
        // Read by calculationMethod, sendMessage and releasePayment's cheque branch.
        this.loanDeduction = loanDeduction;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="UMRN No">
    public String getUmrnNo() {
        return umrnNo;
    }

    public void setUmrnNo(String umrnNo) {
        this.umrnNo = umrnNo;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Company Type">
    public String getCompanyType() {
        return companyType;
    }

    public void setCompanyType(String companyType) {
        this.companyType = companyType;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="UserId">
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Flag">
    public int getFlag() {
        // Returns the field set by calculationMethod, not the local flag declared in the closure
        // methods.
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Commission Info">
    public DsaListInfo getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(DsaListInfo commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Loan EMI List">
    public ArrayList<LoanInfo> getLoanEMIList() {
        return loanEMIList;
    }

    public void setLoanEMIList(ArrayList<LoanInfo> loanEMIList) {
        this.loanEMIList = loanEMIList;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Name List">
    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Penalty Due">
    public double getTotalPenaltyDue() {
        return totalPenaltyDue;
    }

    public void setTotalPenaltyDue(double totalPenaltyDue) {
        this.totalPenaltyDue = totalPenaltyDue;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="total Penalty Paid">
    public double getTotalPenaltyPaid() {
        return totalPenaltyPaid;
    }

    public void setTotalPenaltyPaid(double totalPenaltyPaid) {
        this.totalPenaltyPaid = totalPenaltyPaid;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Intrest">
    public double getTotalIntrest() {
        return totalIntrest;
    }

    public void setTotalIntrest(double totalIntrest) {
        this.totalIntrest = totalIntrest;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total EMI">
    public double getTotalEmi() {
        return totalEmi;
    }

    public void setTotalEmi(double totalEmi) {
        this.totalEmi = totalEmi;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Intrest Pernding Local">
    public double getTotalInterestRemainLocal() {
        return totalInterestRemainLocal;
    }

    public void setTotalInterestRemainLocal(double totalInterestRemainLocal) {
        this.totalInterestRemainLocal = totalInterestRemainLocal;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Cheque Charges Local">
    public double getTotalChqChrgRemainLocal() {
        return totalChqChrgRemainLocal;
    }

    public void setTotalChqChrgRemainLocal(double totalChqChrgRemainLocal) {
        this.totalChqChrgRemainLocal = totalChqChrgRemainLocal;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Principal Remaining Local">
    public double getTotalPrincipalRemainLocal() {
        return totalPrincipalRemainLocal;
    }

    public void setTotalPrincipalRemainLocal(double totalPrincipalRemainLocal) {
        this.totalPrincipalRemainLocal = totalPrincipalRemainLocal;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Total Principal">
    public double getTotalPrincipal() {
        return totalPrincipal;
    }

    public void setTotalPrincipal(double totalPrincipal) {
        this.totalPrincipal = totalPrincipal;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Due">
    public double getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(double totalDue) {
        this.totalDue = totalDue;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Total Paid">
    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Total Remaining">
    public double getTotalRemaining() {
        return totalRemaining;
    }

    public void setTotalRemaining(double totalRemaining) {
        this.totalRemaining = totalRemaining;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Intrest Remaining">
    public double getTotalIntrestRemain() {
        return totalIntrestRemain;
    }

    public void setTotalIntrestRemain(double totalIntrestRemain) {
        this.totalIntrestRemain = totalIntrestRemain;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Principal Remaining">
    public double getTotalPrincipalRemain() {
        return totalPrincipalRemain;
    }

    public void setTotalPrincipalRemain(double totalPrincipalRemain) {
        this.totalPrincipalRemain = totalPrincipalRemain;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Penalty Remain">
    public double getTotalPenaltyRemain() {
        return totalPenaltyRemain;
    }

    public void setTotalPenaltyRemain(double totalPenaltyRemain) {
        this.totalPenaltyRemain = totalPenaltyRemain;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Cheque Charge Remain">
    public double getTotalChqChargeRemain() {
        return totalChqChargeRemain;
    }

    public void setTotalChqChargeRemain(double totalChqChargeRemain) {
        this.totalChqChargeRemain = totalChqChargeRemain;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Discount">
    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Foreclosure charges">
    public double getForeclosureCharges() {
        return foreclosureCharges;
    }

    public void setForeclosureCharges(double foreclosureCharges) {
        // A new value affects the closure amount only after checkPaid runs again.
        this.foreclosureCharges = foreclosureCharges;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Foreclosure Interest">
    public double getForeClosureInterest() {
        return foreClosureInterest;
    }

    public void setForeClosureInterest(double foreClosureInterest) {
        this.foreClosureInterest = foreClosureInterest;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Foreclosure Total Remaing">
    public double getForeClosureTotalRemaining() {
        return foreClosureTotalRemaining;
    }

    public void setForeClosureTotalRemaining(double foreClosureTotalRemaining) {
        this.foreClosureTotalRemaining = foreClosureTotalRemaining;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Cheque Charges">
    public double getTotalChqCharge() {
        return totalChqCharge;
    }

    public void setTotalChqCharge(double totalChqCharge) {
        this.totalChqCharge = totalChqCharge;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Paid Cheque Charges">
    public double getPaidChqcharge() {
        return paidChqcharge;
    }

    public void setPaidChqcharge(double paidChqcharge) {
        this.paidChqcharge = paidChqcharge;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total Penalty Remaining Local">
    public double getTotalPenaltyRemainLocal() {
        return totalPenaltyRemainLocal;
    }

    public void setTotalPenaltyRemainLocal(double totalPenaltyRemainLocal) {
        this.totalPenaltyRemainLocal = totalPenaltyRemainLocal;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Saving Amount">
    public double getSavingAmount() {
        return savingAmount;
    }

    public void setSavingAmount(double savingAmount) {
        // A new value is added to the closure total only when userInfo runs again.
        this.savingAmount = savingAmount;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Tilldate Interest">
    public double getTilldateInterest() {
        return tilldateInterest;
    }

    public void setTilldateInterest(double tilldateInterest) {
        this.tilldateInterest = tilldateInterest;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Total For Closer">
    public double getTotalForCloser() {
        return totalForCloser;
    }

    public void setTotalForCloser(double totalForCloser) {
        this.totalForCloser = totalForCloser;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Show">
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Show Dsa Field">
    public boolean isShowDsaField() {
        return showDsaField;
    }

    public void setShowDsaField(boolean showDsaField) {
        this.showDsaField = showDsaField;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Render Table Field">
    public boolean isRenderTableField() {
        return renderTableField;
    }

    public void setRenderTableField(boolean renderTableField) {
        this.renderTableField = renderTableField;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Loan Settlement Check">
    public boolean isChkLoanSettlement() {
        return chkLoanSettlement;
    }

    public void setChkLoanSettlement(boolean chkLoanSettlement) {
        // Also decides whether the closure methods run the Transfer saving-account check.
        this.chkLoanSettlement = chkLoanSettlement;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Render Paymode">
    public boolean isRenderPayMode() {
        return renderPayMode;
    }

    public void setRenderPayMode(boolean renderPayMode) {
        this.renderPayMode = renderPayMode;
    }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Checkbox">
    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    // </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Checkbox1">
    public boolean isValue1() {
        return value1;
    }

    public void setValue1(boolean value1) {
        this.value1 = value1;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Checkbox2">

    public boolean isValue2() {
        return value2;
    }

    public void setValue2(boolean value2) {
        this.value2 = value2;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Show Transfer">

    public boolean isShowTransferSelect() {
        return showTransferSelect;
    }

    public void setShowTransferSelect(boolean showTransferSelect) {
        this.showTransferSelect = showTransferSelect;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="ECS/DD">

    public boolean isEcsDdNo() {
        return ecsDdNo;
    }

    public void setEcsDdNo(boolean ecsDdNo) {
        this.ecsDdNo = ecsDdNo;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Transfer">

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        // Only Yes and No are tested; any other value matches none of the cash routes.
        this.transfer = transfer;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Submit bank name">
    public String getSubmittedBankName() {
        return submittedBankName;
    }

    public void setSubmittedBankName(String submittedBankName) {
        this.submittedBankName = submittedBankName;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Pay Type">

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Receipt No">
    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Voucher No">

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Dsa Name">
    public String getDsaName() {
        return dsaName;
    }

    public void setDsaName(String dsaName) {
        this.dsaName = dsaName;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Paid Date">
    public Date getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(Date paidDate) {
        this.paidDate = paidDate;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="MyId">
    public int getMyId() {
        return MyId;
    }

    public void setMyId(int MyId) {
        this.MyId = MyId;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Discount Penalty">

    public double getDiscountPenalty() {
        return discountPenalty;
    }

    public void setDiscountPenalty(double discountPenalty) {
        this.discountPenalty = discountPenalty;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Discount Cheque Bounce">

    public double getDiscountChequeBounce() {
        return discountChequeBounce;
    }

    public void setDiscountChequeBounce(double discountChequeBounce) {
        this.discountChequeBounce = discountChequeBounce;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Discount Intrest">
    public double getDiscountIntrest() {
        return discountIntrest;
    }

    public void setDiscountIntrest(double discountIntrest) {
        this.discountIntrest = discountIntrest;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Commission">
    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="Loan Settlement Amount">
    public double getLoanSettlementAmount() {
        return loanSettlementAmount;
    }

    public void setLoanSettlementAmount(double loanSettlementAmount) {
        this.loanSettlementAmount = loanSettlementAmount;
    }
// </editor-fold>

//Object
// <editor-fold defaultstate="collapsed" desc="DBM">
    public DataBaseMethods getObj() {
        return obj;
    }

    public void setObj(DataBaseMethods obj) {
        this.obj = obj;
    }
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="DBY">
    public DbYashwant getDby() {
        return dby;
    }

    public void setDby(DbYashwant dby) {
        this.dby = dby;
    }
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Decimal Format">
    public DecimalFormat getDc() {
        return dc;
    }

    public void setDc(DecimalFormat dc) {
        // Replacing the format changes every rounding done through dc and roundMultiMoney.
        this.dc = dc;
    }
// </editor-fold>

    public LoanInfo getLoan_info2() {
        return loan_info2;
    }

    public void setLoan_info2(LoanInfo loan_info2) {
        this.loan_info2 = loan_info2;
    }

    public UserInfo getUser_info2() {
        return user_info2;
    }

    public void setUser_info2(UserInfo user_info2) {
        this.user_info2 = user_info2;
    }

    public String getLoanNo2() {
        // Used by userInfo, which needs a non-null value, and by submit as the loan to close.
        return loanNo2;
    }

    public void setLoanNo2(String loanNo2) {
        this.loanNo2 = loanNo2;
    }

    public boolean isPreLoan() {
        // Setting this alone does not refresh amount2; detectPreLoanAmount or checkPaid does that.
        return preLoan;
    }

    public void setPreLoan(boolean preLoan) {
        this.preLoan = preLoan;
    }

    public double getAmount2() {
        // The closure total, set by userInfo, checkPaid or checkPaidForMultiLoanCloser. Both
        // closure methods reset it to 0 after booking.
        return amount2;
    }

    public void setAmount2(double amount2) {
        this.amount2 = amount2;
    }

    public boolean isPreLoan2() {
        return preLoan2;
    }

    public void setPreLoan2(boolean preLoan2) {
        this.preLoan2 = preLoan2;
    }

    public String getPaymentMode2() {
        return paymentMode2;
    }

    public void setPaymentMode2(String paymentMode2) {
        this.paymentMode2 = paymentMode2;
    }

    public double getAmount3() {
        // Base release amount before any closure; checkPaid and checkPaidForMultiLoanCloser
        // restart from it.
        return amount3;
    }

    public void setAmount3(double amount3) {
        this.amount3 = amount3;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    public String getImeiNoI() {
        return imeiNoI;
    }

    public void setImeiNoI(String imeiNoI) {
        this.imeiNoI = imeiNoI;
    }

    public String getImeiNoII() {
        return imeiNoII;
    }

    public void setImeiNoII(String imeiNoII) {
        this.imeiNoII = imeiNoII;
    }

    public String getSecurityype() {
        return securityype;
    }

    public void setSecurityype(String securityype) {
        this.securityype = securityype;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }

    public boolean isShowMobile() {
        return showMobile;
    }

    public void setShowMobile(boolean showMobile) {
        this.showMobile = showMobile;
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public double getFinalAmount() {
        // A display figure only; releasePayment posts amount, not finalAmount.
        return finalAmount;
    }

    public void setFinalAmount(double finalAmount) {
        this.finalAmount = finalAmount;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isPreLoanAmountExceed() {
        // Set by the closure checks. releasePayment itself tests amount2 and the multi-loan
        // selection directly.
        return preLoanAmountExceed;
    }

    public void setPreLoanAmountExceed(boolean preLoanAmountExceed) {
        this.preLoanAmountExceed = preLoanAmountExceed;
    }

    public String getLoanCate() {
        return loanCate;
    }

    public void setLoanCate(String loanCate) {
        this.loanCate = loanCate;
    }

    public boolean isMultiPreLoan() {
        // Decides in releasePayment whether the multi-loan closure runs instead of submit.
        return multiPreLoan;
    }

    public void setMultiPreLoan(boolean multiPreLoan) {
        this.multiPreLoan = multiPreLoan;
    }

    public ArrayList<PreviousLoanInfo> getAllPreviousLoanList() {
        return allPreviousLoanList;
    }

    public void setAllPreviousLoanList(ArrayList<PreviousLoanInfo> allPreviousLoanList) {
        this.allPreviousLoanList = allPreviousLoanList;
    }

    public ArrayList<PreviousLoanInfo> getSelectedPreviousLoanList() {
        return selectedPreviousLoanList;
    }

    public void setSelectedPreviousLoanList(ArrayList<PreviousLoanInfo> selectedPreviousLoanList) {
        this.selectedPreviousLoanList = selectedPreviousLoanList;
    }

    public boolean isShowMultiCloser() {
        return showMultiCloser;
    }

    public void setShowMultiCloser(boolean showMultiCloser) {
        this.showMultiCloser = showMultiCloser;
    }
}
