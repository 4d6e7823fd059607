/*
 * Backs a page where a branch user finds the loans due on a date, types amounts against several of
 * them, confirms them and posts each one against its installments. The constructor loads centre
 * and DSA choices for the session's branch. searchListDD fills allDDList and its totals, and the
 * view puts the chosen rows into totalSelection. checkData splits each typed amount into an EMI
 * part, an extra saving part and a pre-EMI charge, and collects the rows in confirmationList.
 * insertAmount then posts each confirmed row through allLoanPayMethod, payEmiPayment and
 * calculateEmiPayAmount. These three pass data only through shared fields (loan_info, loanEMIList,
 * emiNo, receipt_no, interestAmount), so they must run in that order and for one loan at a time.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

@ManagedBean(name = "payMultipleLoanEmi")
@ViewScoped
public class PayMultipleLoanEmiBean implements Serializable {

    ArrayList<LoanInfo> listWithoutAmount = new ArrayList<LoanInfo>();
    ArrayList<LoanInfo> allDDList;
    ArrayList<LoanInfo> emiPaidDetailList;
    /**
     * Rows the view marks for payment, each carrying the amount typed for it; checkData reads only
     * this list, not allDDList.
     */
    ArrayList<LoanInfo> totalSelection = new ArrayList<LoanInfo>();
    /**
     * Rebuilt from scratch by every checkData call; insertAmount posts exactly these rows and
     * changePaymentModeForAllEmi edits them in place.
     */
    ArrayList<LoanInfo> confirmationList;
    /**
     * Installment schedule of the loan currently being posted, indexed from zero, so installment
     * number n sits at index n - 1; payEmiPayment reloads it after every posting so due amounts
     * and statuses stay current.
     */
    ArrayList<LoanInfo> loanEMIList;
    /**
     * Rows that insertAmount posted successfully, renumbered from 1 and handed to the bulk receipt
     * print page.
     */
    ArrayList<LoanInfo> payLoanEmiList;
    ArrayList<SelectItem> bankList;
    /**
     * Initialised to the moment the bean is built; used both as the search date and as the posting
     * date of every payment, deposit and income entry.
     */
    Date payDate = new Date();
    /**
     * chktbl1 and chktbl2 pick which of two result tables the view shows; searchListDD sets
     * exactly one of them and a successful posting clears both.
     */
    boolean chktbl1 = false;
    boolean chktbl2 = false;
    /**
     * Set true once any row is posted, so the view can switch to the paid list.
     */
    boolean check;
    boolean disDsa;
    boolean showCenter;
    boolean bankPay = false;
    String receiptNo;
    /**
     * Sum of the EMI parts on the confirmation screen; it excludes extra saving amounts and
     * pre-EMI charges.
     */
    double totalDatePayment;
    double totalSavingAmount;
    double amountToPaid;
    double amountPaid;
    double dsaCommission;
    double interestAmount;
    double principleAmount;
    double commission;
    double totalPaidEmi;
    double totalAmount;
    /**
     * Sum of pre-EMI charges of confirmed rows; only filled in the split mode of checkData.
     */
    double  totPreEmiCharge;
    DsaListInfo commissionInfo;
    ArrayList<SelectItem> dsaList;
    ArrayList<SelectItem> centerList;
    String dsaCode;
    String searchType;
    String searchLoan;
    String userId;
    String selectedCenter;
    String selectLoanNo;
    /**
     * Shared database helper; most methods pass it an explicit Connection, but some calls open
     * their own.
     */
    DataBaseMethods obj = new DataBaseMethods();
    /**
     * Fixed value passed only to the pre-EMI charge calculation in searchListDD; the loan table
     * queries use searchType instead.
     */
    String loanType = "personalloan";
    /**
     * Receipt number for the next posting; insertAmount draws one per loan and payEmiPayment draws
     * a new one after each successful posting.
     */
    String receipt_no;
    /**
     * Any value other than "Search Date" (ignoring case) switches searchListDD to the till-left
     * queries for personal, group and secure loans.
     */
    String searchBase = "Search Date";
    String paymentMode="cash";
   
    String bankName;
    /**
     * One-based number of the installment being paid. insertAmount sets it to the first Due
     * installment, allLoanPayMethod advances it while spreading an amount, and it is reset to 0
     * after each successful loan.
     */
    int emiNo;
    /**
     * Id returned by the last payLoanEMI call; a value of 1 or more means the posting was stored.
     */
    int myId;
    LoanInfo loan_info;
    UserInfo user_info;
    /**
     * Column totals for the search result, reset and summed again by each searchListDD call.
     */
    double totPaidAmount, totAmountPaidSaving, totAmountLeftPaidSaving, totTillLeft, totTillLeftSaving,
            totInstallAmount, totExtraAmt, totTotalEmiAmt,
            totLoanAmount, totInterestAmount, totSavingTotal, totTotalAmountToBePaidSaving;
      /**
       * Rounds to at most two decimals and drops trailing zeros, e.g. 1234.5678 becomes "1234.57"
       * and 5.10 becomes "5.1". Results are parsed back with Double.parseDouble or compared as
       * strings.
       */
      DecimalFormat df=new DecimalFormat("##.##");
      ArrayList<ReportInfo> dailyPayList;
          DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
          /**
           * Overwritten for every row in searchListDD, so it ends up holding the share holder
           * number of the last row listed.
           */
          String shareholderNo;
          String paymentModeForAll;
    /**
     * Requires an existing session whose branchId attribute is set; unboxing a missing attribute
     * to int throws a NullPointerException. The lists are loaded once here and reused for the life
     * of the view.
     */
    public PayMultipleLoanEmiBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        userId = obj.userId();
        centerList = obj.allcenter(branchId, "all",conn);
        dsaList = obj.allDsaList(branchId, "",conn);
        String empDataStatus = obj.checkSMessageApiDetailFromTable("employee_wise_data", "",conn);
        HeaderBean hb = new HeaderBean();
        // For employees, when employee-wise data is active, the DSA code is fixed to the
        // employee's own. The DSA selector stays enabled only when the header name matches one
        // particular value, and is disabled otherwise.
        if ((obj.userType().equals("employee") && empDataStatus.equalsIgnoreCase("active")) && "SUDERSHANA FINANCE".equalsIgnoreCase(hb.getName())) {
            dsaCode = obj.dsaCodeByEmpUserId(userId,conn);
            disDsa = false;
        } else if (obj.userType().equals("employee") && empDataStatus.equalsIgnoreCase("active")) {
            dsaCode = obj.dsaCodeByEmpUserId(userId,conn);
            disDsa = true;
        }
        // The connection is only needed for the lookups above. A failure on close is printed and
        // ignored.
        try{conn.close();}catch(Exception e){e.printStackTrace();}
    }

    /**
     * Shows the centre selector only for group loans. searchLoan must already be set, since a null
     * value throws here.
     */
    public void checkLoan() {
        if (searchLoan.equalsIgnoreCase("grouploan")) {
            showCenter = true;
        } else {
            showCenter = false;
        }
    }
    /**
     * Runs for a single row when its mode changes. Any mode other than cash (ignoring case) marks
     * the row for bank payment. The bank list is reloaded in both cases, so it is never left empty
     * by this method.
     */
    public void checkPaymentMode(LoanInfo li) {
         System.out.println("bank method is hit...!!!");
          bankList=new ArrayList<>();
        if (li.getPaymentMode().equalsIgnoreCase("cash")) {
           li.setBankPay(false);
        } else {
           li.setBankPay(true);
        }
        DataBaseMethodRahul dbs=new DataBaseMethodRahul();
        bankList=dbs.bankNameList();
        for(SelectItem pp:bankList){
          System.out.println("bank name is :"+pp.getLabel());
        }
    }

    /**
     * Loads the loans for payDate into allDDList and recomputes every column total from scratch.
     */
    public void searchListDD() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        HeaderBean hh = new HeaderBean();
        // The header's software type decides which table layout is shown, and also which branch
        // checkData takes later.
        if (hh.isShowSoftwareType()) {
            chktbl2 = true;
            chktbl1 = false;
        } else {
            chktbl1 = true;
            chktbl2 = false;
        }
        check = false;
        // The two daily-loan labels map to the personal and secure loan tables; any other label is
        // already a table type and passes through unchanged.
        if (searchLoan.equals("Daily Loan PL")) {
            searchType = "personalloan";
        } else if (searchLoan.equals("Daily Loan SL")) {
            searchType = "secure_loan";
        } else {
            searchType = searchLoan;
        }
        if (searchBase.equalsIgnoreCase("Search Date")) {
            // Personal, group and secure loans use the branch, DSA and centre queries. Any other
            // selection is treated as a daily loan and uses the same daily query whichever search
            // base is chosen.
            if(searchLoan.equalsIgnoreCase("personalloan")||searchLoan.equalsIgnoreCase("grouploan")||searchLoan.equalsIgnoreCase("secure_loan")){
            allDDList = obj.allOtherLoanList(branchId, dsaCode, payDate, searchType,selectedCenter);
            }else{
               allDDList = obj.allDailyLoanList(dsaCode, branchId, searchType, payDate);  
            }
        } else {
           if(searchLoan.equalsIgnoreCase("personalloan")||searchLoan.equalsIgnoreCase("grouploan")||searchLoan.equalsIgnoreCase("secure_loan")){
            allDDList = obj.allOtherLoanListTillLeftAllLoan(branchId, dsaCode, payDate, searchType,selectedCenter);
            }else{
             allDDList = obj.allDailyLoanList(dsaCode, branchId, searchType, payDate);    
            }
        }
        // Totals are zeroed before summing, so running the search again does not add to the
        // previous results.
        totTotalAmountToBePaidSaving = 0;
        totSavingTotal = 0;
        totInterestAmount = 0;
        totLoanAmount = 0;
        totTotalEmiAmt = 0;
        totExtraAmt = 0;
        totInstallAmount = 0;
        totTillLeftSaving = 0;
        totTillLeft = 0;
        totAmountLeftPaidSaving = 0;
        totAmountPaidSaving = 0;
        totPaidAmount = 0;
        for (LoanInfo ll : allDDList) {
            totAmountPaidSaving += ll.getAmountPaidSaving();
            totAmountLeftPaidSaving += ll.getAmountLeftPaidSaving();
            totTillLeft += ll.getTillLeft();
            totTillLeftSaving += ll.getTillLeftSaving();
            totInstallAmount += ll.getInstallAmount();
            totExtraAmt += ll.getExtraAmt();
            totTotalEmiAmt += ll.getTotEmiAmt();
            // Loan and interest amounts arrive as strings; a value that is not numeric throws
            // NumberFormatException and stops the search partway.
            totLoanAmount += Double.parseDouble(ll.getLoanAmount());
            totInterestAmount += Double.parseDouble(ll.getInterestAmount());
            totSavingTotal += ll.getSavingTotal();
            totTotalAmountToBePaidSaving += ll.getTotalAmountToBePaidSaving();
            shareholderNo=ll.getShareHolderNo();
            // A pre-EMI charge is calculated only for rows whose paid saving amount is exactly
            // zero; other rows keep whatever charge they already carry.
            if (ll.getAmountPaidSaving() == 0) {
                ll.setPreEmiCharge(obj.preEmiChargeCalculationMethod(ll.getUserId(), loanType,conn));
            }
        }
        try{conn.close();}catch(Exception e){}
    }
    /**
     * Passes the current search result and date to the print page through session attributes, then
     * opens that page in a new browser window.
     */
    public void printDetail() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("collectionLoanEMiList", allDDList);
        ss.setAttribute("collectionDate", payDate);
        ss.setAttribute("printData", "Loan");
        RequestContext.getCurrentInstance().execute("window.open('printPayMultipleLoanEmi.xhtml')");

    }

    /**
     * Pre-fills each listed row with its full EMI amount (the value from getTotEmiAmt) so the user
     * only edits the exceptions.
     */
    public void copyEmiAmount() {
        for (int i = 0; i < allDDList.size(); i++) {
            allDDList.get(i).setPaidAmount(allDDList.get(i).getTotEmiAmt());
        }
    }

    /**
     * Loads the payment history of the chosen loan number. The negative EMI numbers mark special
     * events and are relabelled for display.
     */
    public void checkPaidDetail() {
        dailyPayList=new DataBaseMethodsOther().dailyloanReport(selectLoanNo);
        emiPaidDetailList = obj.checkEmiPaidDetailByloanNoWithoutDateGrouping(selectLoanNo);
        if (emiPaidDetailList.size() > 0) {
            for (LoanInfo li : emiPaidDetailList) {
                if (li.getEmiNo().equalsIgnoreCase("EMI -2")) {
                    li.setEmiNo("Loan Restructured");
                } else if (li.getEmiNo().equalsIgnoreCase("EMI -1")) {
                    li.setEmiNo("Loan Closed");
                }
            }
        }
    }

    /**
     * Builds the confirmation list from the selected rows and fills the confirmation totals. The
     * rows in totalSelection are changed in place.
     */
    public void checkData() throws ParseException {
    totPreEmiCharge=0;
        totalAmount = 0;
        totalSavingAmount = 0;
        totalDatePayment = 0;
        confirmationList = new ArrayList<LoanInfo>();
        int sno = 1;
        HeaderBean hh = new HeaderBean();
        // Stays 1 unless the current time is past the cutoff parsed below; at 0, nothing is
        // confirmed and only an error message is added.
        int flag = 1;
        Date dd = new Date();
        // no payments are accepted after this date
        String string = "31/12/2026";
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date date = format.parse(string);
         // When rejected, confirmationList stays empty and every total stays zero, so the final
         // sum below is also zero.
         if(dd.after(date)) {
          flag = 0;
         }
        if(flag==1) {
        // In this mode a row is accepted only when 0 < paid < amount left. Paying exactly the
        // amount left, or more, drops the row silently, and no extra saving or pre-EMI split is
        // made.
        if (!hh.isShowSoftwareType()) {
            for (int i = 0; i < totalSelection.size(); i++) {
                if (totalSelection.get(i).getPaidAmount() >0 && totalSelection.get(i).getPaidAmount() < totalSelection.get(i).getAmountLeftPaid()) {
                    totalDatePayment = totalDatePayment + (totalSelection.get(i).getPaidAmount());
                    totalSelection.get(i).setSno(sno++);
                    confirmationList.add(totalSelection.get(i));
                }
            }
        } else {
            // In this mode any positive amount is accepted and split into an EMI part and an extra
            // saving part.
            for (int i = 0; i < totalSelection.size(); i++) {
                if (totalSelection.get(i).getPaidAmount() > 0) {
                    totalSelection.get(i).setSno(sno++);
                    // A row confirmed earlier still holds its split amounts, so the typed amount is
                    // restored before it is captured again.
                    if (totalSelection.get(i).getExtraAmtPay() > 0 && df.format(totalSelection.get(i).getTotalAmount() - totalSelection.get(i).getExtraAmtPay()).equals(df.format(totalSelection.get(i).getPaidAmount()))) {
                        totalSelection.get(i).setPaidAmount(totalSelection.get(i).getTotalAmount());
                    }
                    // totalAmount keeps the full typed amount, so a later call can detect an
                    // earlier split and restore it.
                    totalSelection.get(i).setExtraAmtPay(0);
                    totalSelection.get(i).setTotalAmount(totalSelection.get(i).getPaidAmount());
                    // Worked example with total EMI 1100, installment 1000 and extra 100. Typing
                    // 2200 gives countEmi 2, extra part 200 and EMI part 2000. Typing 1650
                    // truncates countEmi to 1, giving extra 100 and EMI part 1550.
                    if (totalSelection.get(i).getPaidAmount() >= totalSelection.get(i).getTotEmiAmt()) {
                        int countEmi = (int) (totalSelection.get(i).getPaidAmount() / totalSelection.get(i).getTotEmiAmt());
                        totalSelection.get(i).setExtraAmtPay(countEmi * totalSelection.get(i).getExtraAmt());
                        totalSelection.get(i).setPaidAmount(totalSelection.get(i).getPaidAmount() - totalSelection.get(i).getExtraAmtPay());
                    } else if (totalSelection.get(i).getPaidAmount() > totalSelection.get(i).getInstallAmount()) {
                        totalSelection.get(i).setExtraAmtPay(totalSelection.get(i).getPaidAmount() - totalSelection.get(i).getInstallAmount());
                        totalSelection.get(i).setPaidAmount(totalSelection.get(i).getInstallAmount());
                    }
                    
                    totalSelection.get(i).setPreEmiCharge(totalSelection.get(i).getPreEmiCharge());
                    
                    totalDatePayment = totalDatePayment + (totalSelection.get(i).getPaidAmount());
                    totalSavingAmount = totalSavingAmount + totalSelection.get(i).getExtraAmtPay();
                    totPreEmiCharge += totalSelection.get(i).getPreEmiCharge();
                    confirmationList.add(totalSelection.get(i));
                }
            }
        }
        }else {
        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured!!! Try again Later...")); 
        
        }
       
     // Grand total shown for confirmation: EMI parts plus extra saving plus pre-EMI charges, e.g.
     // 2000 + 200 + 50 = 2250.
     totalAmount=totalDatePayment+totalSavingAmount+totPreEmiCharge;
    }

    /**
     * Posts every confirmed row. A row that fails the release or remaining-amount checks only adds
     * a message, and the loop goes on to the next row.
     */
    public String insertAmount() throws Exception {
        
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        totalPaidEmi = 0;
        int count = 0;
        payLoanEmiList = new ArrayList<LoanInfo>();
           Connection conn = DataBaseConnection.JAVAConnection();
        for (LoanInfo ul : confirmationList) {
            System.out.println("payment Mode is RRRR :"+ul.getPaymentMode());
            // Loads the loan, the borrower and the schedule into shared fields; allLoanPayMethod,
            // payEmiPayment and sendMessage read these instead of taking them as parameters.
            user_info = obj.userInfoByLoanNoLoanType(ul.getUserId(), searchType,conn);
            loan_info = obj.loanInfoByLoanNoLoanType(ul.getUserId(), searchType,conn);
            loanEMIList = obj.loanInstallment(searchType, ul.getUserId(),conn);
            receipt_no = String.valueOf(obj.loanPayReceiptNo());
            // Picks the first installment whose status is Due. If none is Due, emiNo keeps its
            // previous value.
            for (LoanInfo ll : loanEMIList) {
                if (ll.getStatus().equalsIgnoreCase("Due")) {
                    emiNo = ll.getSno();
                    break;
                }
            }
            int rAmount = obj.checkReleaseLoanAmount(ul.getUserId());
            // Posting goes ahead when the released amount covers the EMI part or equals the whole
            // loan amount; otherwise the row is reported as not released.
            if (rAmount >= ul.getPaidAmount() || rAmount == Double.parseDouble(loan_info.getLoanAmount())) {
                boolean chk = allLoanPayMethod(ul);
                if (chk) {
                    // The extra saving part is deposited into the borrower's saving account, found
                    // through the share holder number. The balance and company capital are raised
                    // only when the deposit row was inserted.
                    if (ul.getExtraAmtPay() > 0) {
                        String accno = obj.savingAccountByShareHolderNo(user_info.getShareHolderNo());
                        String app_status = "approved";
                        String detail = ul.getUserId() + " EMI Deposit";
                        int n = obj.userDeposit(branchId, accno, String.valueOf(ul.getExtraAmtPay()), payDate, "cash", "", null, "", app_status, "N/A", detail, "");
                        if (n >= 1) {
                            double preAmount = obj.acconuntHolderAmountByAccountNo(accno);
                            Double newAmount = preAmount + ul.getExtraAmtPay();
                            obj.updateSavingAmountByAccountNo(accno, newAmount);
                            obj.increaseCompanyCapitalAmount(branchId, ul.getExtraAmtPay(),conn);
                        }
                    }
                      // The pre-EMI charge is booked as income under a new voucher number. Cash
                      // rows get the bank name N/A first, so the income entry never carries a
                      // stale bank.
                      if (ul.getPreEmiCharge() > 0) {
                          if (ul.paymentMode.equalsIgnoreCase("cash")) {
                                ul.setBankName("N/A");
                            }
                                String voucherNo = obj.generateVoucherNo(branchId, "income_table",conn);
                                int i = new DataBaseIncomeExpense().addIncome(branchId, payDate, "Other_Cr", ul.getPaymentMode(), String.valueOf(ul.getPreEmiCharge()), "", "", "", null, "Receive Pre Emi Charge", "Pre Emi Charge", 0, ul.getBankName(), "0", 0, ul.getUserId(), searchType, voucherNo, "", 0, "active", loan_info.getDsacode());
                                if (i > 0) {
                                     obj.decreaseSharedCompanyAmount(branchId, ul.getPreEmiCharge());
                                }
                            }

                    // The SMS goes out after all postings for this loan, so its amount reflects
                    // the EMI, saving and charge parts together.
                    sendMessage(ul, user_info,conn);
                    chktbl1 = false;
                    chktbl2 = false;
                    check = true;
                    payLoanEmiList.add(ul);
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Rs. " + ul.getPaidAmount() + " "
                            + "Payment Done Successfully of Loan No. " + ul.getUserId()));
                   
                    // Clears the per-loan state so the next confirmed row starts from a fresh
                    // installment search and receipt number.
                    emiNo = 0;
                    interestAmount = commission = principleAmount = 0;
                    receipt_no = "";
                }
            } else {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Loan No. "+ ul.getUserId() + " Loan Amount not Release."));
            }
        }

            // Numbers the posted rows from 1 and totals only their EMI parts; extra saving and
            // pre-EMI charges are not included in totalPaidEmi.
            for (int k = 0; k < payLoanEmiList.size(); k++) {
                payLoanEmiList.get(k).setSno(k + 1);
                totalPaidEmi += payLoanEmiList.get(k).getPaidAmount();
            }
        try{conn.close();}catch(Exception e){}
        // Returns the same page as the navigation outcome, so the view is rendered again with the
        // posted list.
        return "payMultipleLoanEMi.xhtml";
    }

    /**
     * Sends a payment SMS for one loan when the module's message setting is active. The amount is
     * EMI part plus extra plus charge, e.g. 2000 + 200 + 50 gives 2250.
     */
    private void sendMessage(LoanInfo ul, UserInfo uu,Connection conn) {
        String payMode = "Cash";
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
         double msgAmt=0;
        // This local variable hides the bean's boolean field of the same name within this method.
        String check = obj.checkStatusInMessageSettingTable("Multiple Loan Emi");
        if (check.equals("active")) {
             msgAmt=ul.getPaidAmount()+ul.getExtraAmtPay()+ul.getPreEmiCharge();
                // With the DLT API enabled, a template is filled from the name and amount
                // variables; otherwise a plain text is built and sent through the message URL.
                boolean isDLT = dbmt.isDLTMessageApi(conn);
                if (isDLT) {
                    Map<String, String> variables = new HashMap<>();
                    variables.put("name", uu.getFirst_applicantName());
                    variables.put("amount", String.valueOf(msgAmt));
                    dbmt.sendDLTMessage(uu.getContactNo(), null, variables,conn,"loan EMI payment");
                } else {
                    String typeMessage = "Dear " + uu.getFirst_applicantName() + ", Rs. " + msgAmt + " Submit Sucessfully By " + payMode + "";
                    obj.runMessageUrl(branchId, uu.getContactNo(), typeMessage, "admin","YOUR_DLT_TEMPLATE_ID",conn);
                }
        }else{
        FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
        }
    }
    /**
     * Comma-separated installment numbers covered by the last allLoanPayMethod call, e.g. "3,4,5".
     */
    String emis="";
    /**
     * Spreads one confirmed EMI part over the current due installment and the ones after it. It
     * returns false on the first posting that fails or when the amount exceeds what is left on the
     * loan.
     */
    private boolean allLoanPayMethod(LoanInfo ul) {
        Connection conn = DataBaseConnection.JAVAConnection();
        double totalAmount = 0;
        // Sum of all scheduled installment amounts; the amount already paid on the loan is taken
        // from this sum to get what is still owed.
        for (LoanInfo ll : loanEMIList) {
            totalAmount = totalAmount + ll.getInstallAmount();
        }
        double paidAmount = obj.loanPaidAmountByUser(searchType, ul.getUserId(),conn);
        try{conn.close();}catch(Exception e){}
        // Rounded to two decimals so the floating point difference compares sensibly with the
        // typed amount.
        double remainingAmount = Double.parseDouble(df.format(totalAmount - paidAmount));
        if (remainingAmount >= ul.getPaidAmount()) {
            // Due amount left on the current installment; when it covers the whole payment, a
            // single posting is enough.
            double rmemi = loanEMIList.get(emiNo - 1).getDueAmount();
             if (rmemi >= ul.getPaidAmount()) {
                   emis=String.valueOf(emiNo);
                return payEmiPayment(ul.getPaidAmount(),ul);
             } else {
                 // amount covers more than the current EMI: spread the rest over the following EMIs
                 double firsteiamount = rmemi;
                  if (!payEmiPayment(firsteiamount, ul)) {
                      return false;
                  }
                  emis=String.valueOf(emiNo);
                 double secondemiamount = ul.getPaidAmount() - rmemi;
                 while (secondemiamount > 0) {
                     // Index emiNo is the next installment, because the list is zero-based; it is
                     // read from the schedule that the previous posting reloaded.
                     double rmsemi = loanEMIList.get(emiNo).getDueAmount();
                     // emiNo must be advanced before posting, because payEmiPayment and
                     // calculateEmiPayAmount use it to choose the installment.
                     emiNo = emiNo + 1;
                     if (rmsemi >= secondemiamount) {
                        emis+=","+String.valueOf(emiNo);
                         if (!payEmiPayment(secondemiamount, ul)) {
                             return false;
                         }
                         secondemiamount = 0;
                     }else{
                     emis+=","+String.valueOf(emiNo);
                         double ammnt = rmsemi;
                         if (!payEmiPayment(ammnt, ul)) {
                             return false;
                         }
                         secondemiamount = secondemiamount - rmsemi;
                     }
                 }

                 return true;
             }
          } else {
            // Both messages are added to the page, and the caller skips this row without posting
            // anything.
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("You Have To Pay Only " + remainingAmount + " For Selected Loan No. " + ul.getUserId()));
            fc.addMessage(null, new FacesMessage("Dear User, Last EMI You Have To Pay Using Collect EMI Module."));
          return false;
        }

    }

    /**
     * Records one payment of amount against installment emiNo and splits it into interest and
     * principal for the accounts. Returns true when the payment row was stored.
     */
    public boolean payEmiPayment(double amount, LoanInfo ul) {
         HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
         Connection conn = DataBaseConnection.JAVAConnection();
        String restructureStatus = "No";
        // Sets interestAmount for this posting from the installment's unpaid interest; it must run
        // before the principal is derived below.
        calculateEmiPayAmount(amount, ul,conn);
        if(ul.getPaymentMode().equalsIgnoreCase("cash")){
        bankName="N/A";
        }else{
        bankName=ul.getBankName();
        }
        myId = obj.payLoanEMI(branchId,ul.getUserId(), searchType, amount, payDate, ul.getPaymentMode(), "", null, "", 0, receipt_no, bankName, restructureStatus, 0, emiNo, loan_info.getDsacode(),ul.getAttendance(),"");
        
        if (myId >= 1) {
            // On the final installment, the loan's discount is taken off the interest, so
            // principal takes a larger share.
            if (Double.parseDouble(loan_info.getLoanTerm()) == emiNo) {
                interestAmount = interestAmount - loan_info.getDiscount();
            }
            // Example: amount 1000 with interest 150 leaves principal 850.
            principleAmount = amount - interestAmount;
            
        // Online payments add the full amount to the chosen bank balance and record interest
        // without raising company capital. Every other mode records interest through the
        // capital-updating call and reduces the shared company amount by the principal.
        if (ul.getPaymentMode().equalsIgnoreCase("online")) {
				// online payments go to the bank balance
                obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(myId, interestAmount);
                obj.increaseBankBalance(bankName, amount,conn);
			}else{
				
                obj.updateInterestAmountInLoanPayReceipt(branchId, myId, interestAmount);
                obj.decreaseSharedCompanyAmount(branchId, principleAmount);
            }
            // A fresh receipt number and a reloaded schedule prepare for the next installment in
            // the same spread.
            receipt_no = String.valueOf(obj.loanPayReceiptNo());
            loanEMIList = obj.loanInstallment(searchType, ul.getUserId(),conn);
            interestAmount = 0;
            principleAmount = 0;
            bankName="";
            if (loan_info.getPlanNo() != null && !loan_info.equals("")) {
                // Commission is considered only once this posting has left the installment fully
                // paid, and only for loans with a DSA code.
                if (loanEMIList.get(emiNo - 1).getStatus().equalsIgnoreCase("paid")) {
                    if (loan_info.getDsacode() != null && !loan_info.getDsacode().equals("")) {
                        commissionInfo = obj.checkPlanCommissionDetail(loan_info.getPlanNo(),conn);
                        // No plan commission row, or a status of "0", means no commission.
                        if (commissionInfo == null || commissionInfo.getStatusNullCheck().equalsIgnoreCase("0")) {
                            commission = 0;
                        } else {
                            double val = loanEMIList.get(emiNo - 1).getInstallAmount();
                            // Only collection-based plans pay on installments. Percent example:
                            // installment 1000 at value 2 gives 20; otherwise the value is a flat
                            // amount per installment.
                            if (commissionInfo.getCommissionBase().equalsIgnoreCase("collection")) {
                                if (commissionInfo.getCommission_type().equalsIgnoreCase("percent")) {
                                    commission = (val / 100) * commissionInfo.getCommission_value();
                                } else {
                                    commission = commissionInfo.getCommission_value();
                                }
                                if (commission > 0) {
                                    // The duplicate check on loan number and installment number
                                    // keeps the same installment from crediting commission twice.
                                    boolean checkEntry = obj.checkDuplicacyInDsaCommissionTable(loan_info.getLoanNo(), String.valueOf(emiNo));
                                    if (checkEntry == false) {
                                        String dsaName = obj.dsaNameById(loan_info.getDsacode(),conn);
                                       
                                        int j = obj.insertDataInDsaCommissionTable(branchId, loan_info.getLoanType(), loan_info.getLoanNo(), loan_info.getDsacode(), commission, payDate, String.valueOf(emiNo));
                                       try{conn.close();}catch(Exception e){}
                                         if (j > 0) {
                                        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Commission Auto Credited to " + loan_info.getDsacode() + " - " + dsaName + " Rs.:- " + commission));
                                        }
                                    }
                                }
                            } else {
                                commission = 0;
                            }
                            // Rounded to at most two decimals for display through the getter.
                            commission = Double.parseDouble(df.format(commission));
                        }
                    } else {
                        commission = 0;
                    }
                }
            } else {
                commission = 0;
            }
            try{conn.close();}catch(Exception e){}
            return true;
        } else {
            try{conn.close();}catch(Exception e){}
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
            return false;
        }


    }

    /**
     * Sets interestAmount to the interest part of this posting, capped at amount, using the
     * installment emiNo in loanEMIList.
     */
    private void calculateEmiPayAmount(double amount, LoanInfo ul,Connection conn) {
        double lastPayAmt = obj.emiPaidAmountByEmiNo(ul.getUserId(), emiNo,conn);
        // A previous partial payment on this installment means only the interest it did not yet
        // cover is still owed.
        if (lastPayAmt > 0) {
            double paytotalint = obj.emiPaidInterestByEmiNo(ul.getUserId(), emiNo,conn);
            double emiIntr = Double.parseDouble(loanEMIList.get(emiNo - 1).getInterestAmount());
            emiIntr = Double.parseDouble(df.format(emiIntr));
            // Compared after rounding to two decimals. When the interest is already fully paid,
            // the whole amount goes to principal.
            if (paytotalint == emiIntr) {
                interestAmount = 0;
            } else {
                // Example: 150 interest scheduled, 100 already paid, so 50 is owed. An amount of
                // 400 takes 50 as interest, while an amount of 30 is all interest.
                double intres = emiIntr - paytotalint;
                intres = Double.parseDouble(df.format(intres));
                if (amount >= intres) {
                    interestAmount = intres;
                } else {
                    interestAmount = amount;
                }
            }
        } else {
            // First payment on this installment: the interest is the smaller of the amount and the
            // scheduled interest, e.g. 1000 against 150 gives 150.
            double emiIntr = Double.parseDouble(loanEMIList.get(emiNo - 1).getInterestAmount());
            if (amount >= emiIntr) {
                interestAmount = emiIntr;
            } else {
                interestAmount = amount;
            }
        }

    }

    /**
     * Hands the posted rows and the search context to the bulk receipt page through the session,
     * then opens it in a new window.
     */
    public void printBulkReceipt() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("printPayLoanEmiList", payLoanEmiList);
        ss.setAttribute("printDate", payDate);
        ss.setAttribute("printLoanType", searchLoan);
        ss.setAttribute("printCenter", selectedCenter);
        RequestContext.getCurrentInstance().execute("window.open('printBulkLoanReceipt.xhtml')");
    }
     /**
      * Applies one payment mode to every confirmed row. Bank choices are loaded only for non-cash
      * modes; for cash the list is emptied.
      */
     public void changePaymentModeForAllEmi(){
        if(!paymentModeForAll.equalsIgnoreCase("cash")){
        bankList=new DataBaseMethodRahul().bankNameList();
        }else{
         bankList=new ArrayList<>();
        }
        for(LoanInfo li:confirmationList){
           li.setPaymentMode(paymentModeForAll);
        }
       
    }
    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public double getTotalDatePayment() {
        return totalDatePayment;
    }

    public void setTotalDatePayment(double totalDatePayment) {
        this.totalDatePayment = totalDatePayment;
    }

    public ArrayList<LoanInfo> getConfirmationList() {
        return confirmationList;
    }

    public boolean isChktbl1() {
        return chktbl1;
    }

    public void setChktbl1(boolean chktbl1) {
        this.chktbl1 = chktbl1;
    }

    public ArrayList<LoanInfo> getAllDDList() {
        return allDDList;
    }

    public void setAllDDList(ArrayList<LoanInfo> allDDList) {
        this.allDDList = allDDList;
    }

    public void setConfirmationList(ArrayList<LoanInfo> confirmationList) {
        this.confirmationList = confirmationList;
    }

    public ArrayList<LoanInfo> getTotalSelection() {
        return totalSelection;
    }

    public void setTotalSelection(ArrayList<LoanInfo> totalSelection) {
        this.totalSelection = totalSelection;
    }

    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }

    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
    }

    public String getDsaCode() {
        return dsaCode;
    }

    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    public ArrayList<LoanInfo> getPayLoanEmiList() {
        return payLoanEmiList;
    }

    public void setPayLoanEmiList(ArrayList<LoanInfo> payLoanEmiList) {
        this.payLoanEmiList = payLoanEmiList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public double getTotalPaidEmi() {
        return totalPaidEmi;
    }

    public void setTotalPaidEmi(double totalPaidEmi) {
        this.totalPaidEmi = totalPaidEmi;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchLoan() {
        return searchLoan;
    }

    public void setSearchLoan(String searchLoan) {
        this.searchLoan = searchLoan;
    }

    public double getTotalSavingAmount() {
        return totalSavingAmount;
    }

    public void setTotalSavingAmount(double totalSavingAmount) {
        this.totalSavingAmount = totalSavingAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isChktbl2() {
        return chktbl2;
    }

    public void setChktbl2(boolean chktbl2) {
        this.chktbl2 = chktbl2;
    }

    public String getSearchBase() {
        return searchBase;
    }

    public void setSearchBase(String searchBase) {
        this.searchBase = searchBase;
    }

    public ArrayList<LoanInfo> getListWithoutAmount() {
        return listWithoutAmount;
    }

    /**
     * Holds the schedule of the last loan that insertAmount processed, as reloaded after its final
     * posting.
     */
    public ArrayList<LoanInfo> getLoanEMIList() {
        return loanEMIList;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public double getAmountToPaid() {
        return amountToPaid;
    }

    public double getAmountPaid() {
        return amountPaid;
    }

    public double getDsaCommission() {
        return dsaCommission;
    }

    public double getInterestAmount() {
        return interestAmount;
    }

    public double getPrincipleAmount() {
        return principleAmount;
    }

    public double getCommission() {
        return commission;
    }

    public DsaListInfo getCommissionInfo() {
        return commissionInfo;
    }

    public String getUserId() {
        return userId;
    }

    public DataBaseMethods getObj() {
        return obj;
    }

    public String getLoanType() {
        return loanType;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    /**
     * Reads 0 after a loan posts successfully, since insertAmount resets it.
     */
    public int getEmiNo() {
        return emiNo;
    }

    public int getMyId() {
        return myId;
    }

    public LoanInfo getLoan_info() {
        return loan_info;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public double getTotPaidAmount() {
        return totPaidAmount;
    }

    public double getTotAmountPaidSaving() {
        return totAmountPaidSaving;
    }

    public double getTotAmountLeftPaidSaving() {
        return totAmountLeftPaidSaving;
    }

    public double getTotTillLeft() {
        return totTillLeft;
    }

    public double getTotTillLeftSaving() {
        return totTillLeftSaving;
    }

    public double getTotInstallAmount() {
        return totInstallAmount;
    }

    public double getTotExtraAmt() {
        return totExtraAmt;
    }

    public double getTotTotalEmiAmt() {
        return totTotalEmiAmt;
    }

    public double getTotLoanAmount() {
        return totLoanAmount;
    }

    public double getTotInterestAmount() {
        return totInterestAmount;
    }

    public double getTotSavingTotal() {
        return totSavingTotal;
    }

    public double getTotTotalAmountToBePaidSaving() {
        return totTotalAmountToBePaidSaving;
    }

    /**
     * Reflects only the most recent loan handled by allLoanPayMethod, not the whole batch.
     */
    public String getEmis() {
        return emis;
    }

    public void setListWithoutAmount(ArrayList<LoanInfo> listWithoutAmount) {
        this.listWithoutAmount = listWithoutAmount;
    }

    public void setLoanEMIList(ArrayList<LoanInfo> loanEMIList) {
        this.loanEMIList = loanEMIList;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public void setAmountToPaid(double amountToPaid) {
        this.amountToPaid = amountToPaid;
    }

    public void setAmountPaid(double amountPaid) {
        this.amountPaid = amountPaid;
    }

    public void setDsaCommission(double dsaCommission) {
        this.dsaCommission = dsaCommission;
    }

    public void setInterestAmount(double interestAmount) {
        this.interestAmount = interestAmount;
    }

    public void setPrincipleAmount(double principleAmount) {
        this.principleAmount = principleAmount;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public void setCommissionInfo(DsaListInfo commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setObj(DataBaseMethods obj) {
        this.obj = obj;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public void setEmiNo(int emiNo) {
        this.emiNo = emiNo;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public void setLoan_info(LoanInfo loan_info) {
        this.loan_info = loan_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public void setTotPaidAmount(double totPaidAmount) {
        this.totPaidAmount = totPaidAmount;
    }

    public void setTotAmountPaidSaving(double totAmountPaidSaving) {
        this.totAmountPaidSaving = totAmountPaidSaving;
    }

    public void setTotAmountLeftPaidSaving(double totAmountLeftPaidSaving) {
        this.totAmountLeftPaidSaving = totAmountLeftPaidSaving;
    }

    public void setTotTillLeft(double totTillLeft) {
        this.totTillLeft = totTillLeft;
    }

    public void setTotTillLeftSaving(double totTillLeftSaving) {
        this.totTillLeftSaving = totTillLeftSaving;
    }

    public void setTotInstallAmount(double totInstallAmount) {
        this.totInstallAmount = totInstallAmount;
    }

    public void setTotExtraAmt(double totExtraAmt) {
        this.totExtraAmt = totExtraAmt;
    }

    public void setTotTotalEmiAmt(double totTotalEmiAmt) {
        this.totTotalEmiAmt = totTotalEmiAmt;
    }

    public void setTotLoanAmount(double totLoanAmount) {
        this.totLoanAmount = totLoanAmount;
    }

    public void setTotInterestAmount(double totInterestAmount) {
        this.totInterestAmount = totInterestAmount;
    }

    public void setTotSavingTotal(double totSavingTotal) {
        this.totSavingTotal = totSavingTotal;
    }

    public void setTotTotalAmountToBePaidSaving(double totTotalAmountToBePaidSaving) {
        this.totTotalAmountToBePaidSaving = totTotalAmountToBePaidSaving;
    }

    public void setEmis(String emis) {
        this.emis = emis;
    }

    public boolean isDisDsa() {
        return disDsa;
    }

    public void setDisDsa(boolean disDsa) {
        this.disDsa = disDsa;
    }

    public boolean isShowCenter() {
        return showCenter;
    }

    public void setShowCenter(boolean showCenter) {
        this.showCenter = showCenter;
    }

    public ArrayList<SelectItem> getCenterList() {
        return centerList;
    }

    public void setCenterList(ArrayList<SelectItem> centerList) {
        this.centerList = centerList;
    }

    public String getSelectedCenter() {
        return selectedCenter;
    }

    public void setSelectedCenter(String selectedCenter) {
        this.selectedCenter = selectedCenter;
    }

    public double getTotPreEmiCharge() {
        return totPreEmiCharge;
    }

    public void setTotPreEmiCharge(double totPreEmiCharge) {
        this.totPreEmiCharge = totPreEmiCharge;
    }

    public ArrayList<LoanInfo> getEmiPaidDetailList() {
        return emiPaidDetailList;
    }

    public void setEmiPaidDetailList(ArrayList<LoanInfo> emiPaidDetailList) {
        this.emiPaidDetailList = emiPaidDetailList;
    }

    public String getSelectLoanNo() {
        return selectLoanNo;
    }

    public void setSelectLoanNo(String selectLoanNo) {
        this.selectLoanNo = selectLoanNo;
    }

    public ArrayList<ReportInfo> getDailyPayList() {
        return dailyPayList;
    }

    public void setDailyPayList(ArrayList<ReportInfo> dailyPayList) {
        this.dailyPayList = dailyPayList;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * The same formatter drives all two-decimal rounding in this bean, so replacing it changes the
     * comparisons in checkData and calculateEmiPayAmount.
     */
    public DecimalFormat getDf() {
        return df;
    }

    public void setDf(DecimalFormat df) {
        this.df = df;
    }

    public boolean isBankPay() {
        return bankPay;
    }

    public void setBankPay(boolean bankPay) {
        this.bankPay = bankPay;
    }

    public ArrayList<SelectItem> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<SelectItem> bankList) {
        this.bankList = bankList;
    }

    /**
     * Holds the share holder number of the last row listed by searchListDD.
     */
    public String getShareholderNo() {
        return shareholderNo;
    }

    public void setShareholderNo(String shareholderNo) {
        this.shareholderNo = shareholderNo;
    }

    /**
     * Must be set before changePaymentModeForAllEmi runs; a null value throws there.
     */
    public String getPaymentModeForAll() {
        return paymentModeForAll;
    }

    public void setPaymentModeForAll(String paymentModeForAll) {
        this.paymentModeForAll = paymentModeForAll;
    }
    
}
