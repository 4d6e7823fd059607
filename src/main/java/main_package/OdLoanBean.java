/*
 * Backs a view-scoped JSF form that records an OD amount against one of a member's deposits and
 * pays it out. The constructor fills the DSA, plan and bank dropdowns. shareHolderDetails then
 * resolves the member, DepositDetailsForRdFD copies the chosen deposit's figures and offers 80% of
 * its OD base, and interestForloanUsingPlan sets the rate. The guarantor methods look up other
 * members and show them. checkPaymentMode switches which payment fields apply, and addOdLoan
 * checks the amount again, inserts the record and moves money according to the pay mode. Most
 * steps read branchId from the HTTP session and open their own database connection, and state
 * between requests lives in this bean's fields.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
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

import org.primefaces.context.RequestContext;

/**
 * ViewScoped keeps one instance while the user stays on the same view, so values set by one AJAX
 * action, such as shareHolderNo or odAmount, are still there for the next. Pages reach the bean as
 * odLoanBean. It implements Serializable because view-scoped beans may be stored with the view
 * state.
 */
@ManagedBean(name = "odLoanBean")
@ViewScoped
public class OdLoanBean implements Serializable {
    /**
     * Fixed version id for serialized instances; changing it makes previously stored instances
     * fail to deserialize into this class.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Static, so one value is shared by every instance of this bean.
     */
    public static List<String> list;
    /**
     * Choice lists bound to dropdowns. dsaList, planList and bankList are filled in the
     * constructor, planList is replaced once a member is found, and selectedDepositList is
     * reloaded per member by shareHolderDetails.
     */
    ArrayList<SelectItem> centerList;
    ArrayList<SelectItem> dsaList;
    ArrayList<SelectItem> bankList;
    ArrayList<SelectItem> selectedDepositList;
    ArrayList<SelectItem> planList;
    ArrayList<UserInfo> userList;
    DsaListInfo dsa_info;
    /**
     * selectedInfo holds the deposit chosen in DepositDetailsForRdFD and selectedUser the member
     * found by shareHolderDetails; each stays null until its lookup succeeds.
     */
    UserInfo selectedInfo;
    UserInfo selectedUser;
    /**
     * Every guarantor lookup method overwrites this field, for the first or the second guarantor
     * alike, and a failed lookup leaves it null.
     */
    UserInfo guarantorUser1;
    UserInfo guarantoruser2;
    /**
     * Rendering flags for the payment area: checkPaymentMode sets showCheque, showTransfer,
     * showTransferSelect and checkSavingAccount per pay mode, while checkTransferMode sets
     * showTransfer alone from the transfer answer.
     */
    boolean showCheque;
    boolean showFields, checkSavingAccount, showMode, showFixedDeposit;
    boolean renderReturn;
    boolean renderItem;
    boolean showTransfer, showTransferSelect;
    boolean showButtonFdr, showButtonCommon;
    /**
     * showReportType gates the deposit detail panel: shareHolderDetails clears it and
     * DepositDetailsForRdFD sets it once a deposit's figures are copied in.
     */
    boolean showReportType, disable, disableDelete, disableClose, disableAddLoan, disableForUnpaid;
    /**
     * show is set when a member is found and also at the very start of DepositDetailsForRdFD,
     * before its duplicate check.
     */
    boolean show;
    /**
     * showField is true whenever selectedScheme is non-empty; see checkScheme.
     */
    boolean showField;
    boolean disBtn1, disBtn2;
    double noOfShare;
    double shareAmount;
    double totalAmount;
    /**
     * These deposit figures are copied from selectedInfo by DepositDetailsForRdFD. Changing them
     * here does not change what addOdLoan checks, because it reloads the deposit.
     */
    double application_rupees, applicant_fees, installment_amount, savingAccountBalance, interest, maturity_value, paidAmount, returnAmount, balance, creditAmt, debitAmt, openingAmt, closingAmt, tdsAmt;
    /**
     * Inputs and output of calculateEMI: loanAmount is the principal, interst the rate in percent
     * set by checkPlan, duration the number of instalments and emiPayment the result. interst is a
     * separate field from interest, which holds the deposit's rate.
     */
    double loanAmount, interst, duration,emiPayment;
    
    double commission=0.00;
    /**
     * odAmount starts at 80% of the deposit's OD base and can then be edited on the form;
     * addOdLoan accepts only values from 0 up to that 80% limit. odInterest is the rate looked up
     * from searchScheme.
     */
    double odAmount,odInterest;
    /**
     * The deposit's full OD base before the 80% cut, kept next to the reduced odAmount.
     */
    double totalDepositAmount;
    double rate, amount, penalty, minBal, accCloseCharge, crAmount, drAmount, intrAmount, amountOut,cashInAmount,cashOutAmount,bankOutAmount,bankInAmount;
    double memberno;
    double dsaCommission;
    double ddAmount,rdAmount,fdAmount,plAmount,glAmount,depositAmt;
    /**
     * frequency is the divisor applied to the rate in the flat EMI formula; discount holds
     * calculateEMI's whole-number gap between charged and computed interest.
     */
    int frequency, discount, terms, sno, totalTransferred,centerNo,oldClint,newClint;
    int minDaysForClose, lastEmi;
    Date requestDate;
    /**
     * odLoanDate defaults to the moment the bean is built, which is when the view is first
     * created. Unless the form changes it, this date goes to the insert and to the saving-account
     * deposit entry.
     */
    Date entryDate, chq_ddDate,odLoanDate=new Date();
    Date grt, emi, chequeDate;
    /**
     * emiType starts as "flat". calculateEMI takes the reducing path only for the exact string
     * "reducing", so any other value, including this default, uses the flat formula. fileCharge
     * and insuranceFee start as the string "0".
     */
    String shareHolderNo, guarantor1, guarantor2, loanNo, plan_no, fileCharge = "0", insuranceFee = "0", reason, selectedScheme, rd_fdNo, emiType = "flat",center;
    String[] idProof;
    /**
     * searchType carries the chosen deposit number: it is the key for the duplicate check and the
     * deposit lookup, and it is passed to the insert. searchScheme names the plan whose rate fills
     * odInterest. savingAccountNo is looked up for the "Transfer" pay mode.
     */
    String appChqNo, appAccNo, appBankName, selectedOdLoanForSavingAccount,odloanNo,savingAccountNo,appBankBranch, bankBranch, g1ChqNo, g1AccNo, searchType,
            g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName, g2BankBranch, dsaCode, id, bankId, searchScheme;
    String office_application_no, user_no, first_applicantName, father_husband_name, guardian_name, perAddress, strNomDate, dsaName,
            transfer, guardian_relation, status, PAN, bank_accountNo, bank_name, branch, address, contactNo, category, signPhoto, formPhoto,
            nominee_name, nominee_relation, nominee_address, scheme_type, account_status, applicant_photo, strdob, strOffcDate, strMatDate, reportType,
            transferFrom, bankNameCheque, chequeNo, crNo, submittedToBank, transferredToBankName, submittedBankName, closingBalance, totalInStr, totalOutStr,
            firm_name, address1, address2, address3, address4, logo;
    Date office_date, dob, nominee_dob, maturity_date, payoutDate;
    String voterId, uniqueId, dlNo, rationNo, resCert, electBill, appCheque, gCheque, tBill;
    String promotorId, onlineFileUploadPath, onlineFileViewPath, doc1Path, doc2Path, doc3Path, doc4Path, doc5Path, type,accountNo,
            entryDateStr, payMode, chq_ddDateStr, chq_ddNo, receiptNo, strPayOutDate, name, transferBank, transferToBankName, centerName, centerId, upcomingDetail;
    String loanOfficerName,villagee,bankName,score,emiDay,loan,loanInWords,checkNo,loanFee,mobile,grtd,emid,word,signature,label,colorStatus, frequencyLabel,centerCode,status1,strDate;
    
   

    // Object Creation-------------------------------------------------------------------------------------------------------------------------------
    
    DataBaseMethods obj=new DataBaseMethods();
    // Constructor-------------------------------------------------------------------------------------------------------------------------------
   public OdLoanBean() {
       // getSession(false) never creates a session, so building the bean needs an existing session
       // holding an Integer "branchId"; without one the cast or the unboxing throws and the bean
       // is not created.
       HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
        // One connection serves all three list loads and is closed right after them; an exception
        // from close is ignored.
        Connection conn = DataBaseConnection.JAVAConnection();
     
      // Only DSAs of type "Loan" for this branch are offered.
      dsaList=obj.allDsaList(branchId, "Loan", conn);
      // The plan dropdown starts with the OD plans; shareHolderDetails later swaps it for the
      // general "Loan" plans of the branch.
      planList=obj.allPlansForOdLoan(branchId, conn);
      // The bank list comes from the income/expense helper in another package, called with the
      // shared connection but without the branch id.
      bankList = (new DataBaseIncomeExpense()).allBankList(conn);
        try {
            conn.close();
        } catch (Exception localException) {
        }
   }
    
    /**
     * Autocomplete source for the member number field, scoped to the session's branch. Methods
     * that consume the chosen value cut off anything from the first "/" onward.
     */
    public List<String> completeText(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
        List<String> suggestions = (new DataBaseAutoCompAndDuplicate()).shareHolderAllNo(branchId, name);
        return suggestions;
    }
    /**
     * Suggestions depend on selectedScheme and shareHolderNo as they stand when the user types, so
     * both should be set before this field is used.
     */
    public List<String> complete_RD_FD_No(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
        List<String> suggestions = (new DataBaseAutoCompAndDuplicate()).rd_FD_NoOfUser(branchId, name, selectedScheme, shareHolderNo);
        return suggestions;
    }
    /**
     * Resolves the typed member number to a member and that member's deposits, then prepares the
     * rest of the form or reports an invalid number. shareHolderNo must be set and the session
     * must hold branchId.
     */
    public void shareHolderDetails() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
        Connection conn = DataBaseConnection.JAVAConnection();
       
       // An autocomplete value is cut to the part before the first "/": "1001/abc" becomes "1001".
       // A number without "/" is kept as typed, and the trimmed value is written back to the
       // field.
       if(shareHolderNo.contains("/"))
       {
        shareHolderNo = shareHolderNo.substring(0, shareHolderNo.indexOf("/"));
       }
        selectedUser = obj.userInfoByShareHolderNo(shareHolderNo, conn);
        // The deposit list is loaded before the member check, so it is refreshed even when the
        // number turns out invalid.
        selectedDepositList = obj.selectedListInDeposit(shareHolderNo, conn);
        if (selectedUser != null) {
            // Member found: the form is shown, but the deposit panel stays hidden until
            // DepositDetailsForRdFD runs.
            show = true;
            showReportType = false;
            // loanNo and the plan list are fetched without passing the open connection. planList
            // now holds this branch's "Loan" plans in place of the OD plans from the constructor,
            // and requestDate is stamped with the current time.
            loanNo = obj.personalLoanNo(branchId);
            requestDate = new Date();
            planList = obj.allPlans(branchId, "Loan");
        }
        else {
             // Unknown number: both panels are hidden and a global message, tied to no component,
             // reports it.
             showReportType = false;
            show = false;
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Invalid Share Holder No"));
        }
        // The connection is closed on both branches, and close errors are swallowed.
        try {
            conn.close();
        } catch (Exception localException) {
        }
    }

    /**
     * Fills the form from the deposit chosen in searchType, unless the lookup below reports that
     * deposit as already used for an OD entry. Needs shareHolderNo and searchType set, because the
     * deposit lookup uses both.
     */
    public void DepositDetailsForRdFD() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
        // show is set before the duplicate check, so the form stays visible even when the dialog
        // below blocks the deposit.
        show=true;
        Connection conn = DataBaseConnection.JAVAConnection();
        // The lookup runs without the open connection. Its result is compared with searchType, and
        // an equal result shows the "Already Exist" dialog and changes no other field.
        String depositNo=obj.depoasitNoBYUserNo(searchType);
        if(depositNo.equals(searchType))
        {
            // A PrimeFaces dialog, not a plain message, tells the user to delete the existing OD
            // entry for this deposit first.
            RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "Already Exist", searchType+" is Already Generated For OD loan SO, Please Delete Od Loan Entry For This "+searchType+ " First..!! "));
        }
        else
        {
        // The deposit is fetched by member number and deposit number, and its figures are then
        // copied field by field into the form.
        selectedInfo = obj.selectedInfoForDepositList(shareHolderNo, searchType, conn);
        user_no=selectedInfo.getUser_no();
        plan_no = selectedInfo.getPlanName();
        scheme_type=selectedInfo.getScheme_type();
        terms=selectedInfo.getTerms();
        frequencyLabel=selectedInfo.getFrequencyLabel();
        applicant_fees=selectedInfo.getApplicant_fees();
        installment_amount=selectedInfo.getInstallment_amount();
        interest=selectedInfo.getInterest();
        // Dates are shown as two-digit day, two-digit month and four-digit year separated by "/".
        // The maturity and office dates of the deposit must be non-null for format to succeed.
        strMatDate= new SimpleDateFormat("dd/MM/yyyy").format(selectedInfo.getMaturity_date());
        maturity_value=selectedInfo.getMaturity_value();
        scheme_type=selectedInfo.getScheme_type();
        // The offered OD amount is 80% of the deposit's OD base, so a base of 50000 gives 40000.
        // addOdLoan applies the same 80% limit when saving.
        odAmount=(selectedInfo.getOdAmount())*.80;
        // The unreduced base is kept separately: 50000 in that example.
        totalDepositAmount=selectedInfo.getOdAmount();
        strOffcDate=new SimpleDateFormat("dd/MM/yyyy").format(selectedInfo.getOffice_date());
        // With the figures in place the deposit panel can be shown.
        showReportType = true;
        // The OD number is fetched again each time a deposit is picked, and this value is what
        // addOdLoan saves.
        odloanNo=obj.odLoanNo(branchId);
       
        }
        // The connection is closed after either branch of the duplicate check; close errors are
        // ignored.
        try {
            conn.close();
        } catch (Exception localException) {
        }
    }

    /**
     * Sets odInterest from the plan named in searchScheme. Call it after the plan is chosen and
     * before addOdLoan, which stores odInterest as it stands.
     */
    public void interestForloanUsingPlan() {
        Connection conn = DataBaseConnection.JAVAConnection();

        odInterest = obj.interestForLoan(searchScheme, conn);
        try {
            conn.close();
        } catch (Exception localException) {
        }
    }
     /**
      * Sets the EMI rate interst from plan_no without passing a connection. DepositDetailsForRdFD
      * fills plan_no with the deposit's plan name, so calling this afterwards uses that plan
      * unless the form has changed it.
      */
     public void checkPlan() {
        interst = obj.interestByPlanNo(plan_no);
    }
       /**
        * Toggles showField on whether a scheme has been chosen; selectedScheme must be non-null.
        */
       public void checkScheme() {
        if (!selectedScheme.equals("")) {
            showField = true;
        }
        else {
            showField = false;
        }
    }

    /**
     * Computes the instalment for loanAmount and a whole-number discount, which is the charged
     * interest minus a separately computed interest, on the reducing or flat basis chosen by
     * emiType. Both results are reset to zero first, so a zero loan or a non-positive instalment
     * leaves them at zero.
     */
    public void calculateEMI() {
        discount = 0;

        emiPayment = 0.0;
        if (emiType.equals("reducing")) {
            // Reducing basis: the instalment and the true interest both come from helper methods
            // given the same principal, count, rate and frequency.
            emiPayment = obj.calculateLoanEmi(loanAmount, duration, interst,frequency);
            // A zero principal forces the instalment to zero whatever the helper returned, which
            // also skips the discount step below.
            if (loanAmount == 0.0) {
                emiPayment = 0.0;
                discount = 0;
            }
            if (emiPayment > 0.0) {
                // Charged interest is the instalment times the instalment count minus the
                // principal. Only the true interest is rounded, so the int cast below truncates
                // any remaining fraction toward zero.
                double totalPayment = emiPayment * duration;
                double falseInterest = totalPayment - loanAmount;
                double trueInterest = obj.totalInterestForDiscount(loanAmount, duration, interst, frequency, emiPayment);


                trueInterest = Math.round(trueInterest);

                // Example: charged 1500.4 and true 1440 give 60.4, which the cast turns into 60.
                discount = (int) (falseInterest - trueInterest);
           
                discount = Math.round((float) discount);
            }
        } else {
            // Flat basis: the instalment comes from the calculator helper called with mode "both".
            emiPayment = obj.calculateLoanEmiForCalculator(loanAmount, duration, interst, frequency, "both");
            if (loanAmount == 0.0) {
                emiPayment = 0.0;
                discount = 0;
            }
            if (emiPayment > 0.0) {
                double totalPayment = emiPayment * duration;
                double falseInterest = totalPayment - loanAmount;
                // Flat interest is principal × rate × count / (100 × frequency). With 12000, 12%,
                // 12 instalments and frequency 12, that is 12000·12·12/1200 = 1440. An instalment
                // of 1125 charges 13500 − 12000 = 1500, giving a discount of 60; an instalment of
                // 1120 charges exactly 1440, giving 0.
                double trueInterest = loanAmount * interst * duration / (100 * frequency);

          
                trueInterest = Math.round(trueInterest);
             
                discount = (int) (falseInterest - trueInterest);
      
                discount = Math.round((float) discount);
            }
        }
    }
     /**
      * Autocomplete for the first guarantor; the current member number goes to the helper along
      * with the typed text and the branch.
      */
     public List<String> completeFirstGuarantorText(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
        List<String> suggestions = (new DataBaseAutoCompAndDuplicate()).shareHolderForFirstGuarantor(branchId, name,shareHolderNo);
    
        return suggestions;
    }
     /**
      * Checks the first guarantor's member number and opens the detail dialog when it is valid. A
      * miss clears guarantor1, so the field must be filled again.
      */
     public void firstGuantorDetails() {
        Connection conn = DataBaseConnection.JAVAConnection();
        // Like the member number, only the part of guarantor1 before the first "/" of an
        // autocomplete value is kept. A number typed without "/" is used unchanged.
        String g1=guarantor1.contains("/")?guarantor1.substring(0, guarantor1.indexOf("/")):guarantor1;
        guarantorUser1=obj.userInfoByShareHolderNo(g1, conn);
        if(guarantorUser1!=null)
        {
           // Client script shows the PrimeFaces dialog whose widget variable is detailDialog; the
           // second-guarantor methods open the same dialog.
           RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
        }
        else
        {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid"));
            guarantor1="";
        }
          // Here a failed close is printed as a stack trace, while the earlier methods ignore it
          // silently.
          try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
     /**
      * Opens the full detail page for the first guarantor in a new browser window.
      */
     public void viewDetailsFirst() {
        Connection conn = DataBaseConnection.JAVAConnection();
        // Same "/" handling as firstGuantorDetails. The guarantor is looked up again here, not
        // reused from the earlier call.
        String g1=guarantor1.contains("/")?guarantor1.substring(0, guarantor1.indexOf("/")):guarantor1;
        guarantorUser1=obj.userInfoByShareHolderNo(g1, conn);
        if(guarantorUser1!=null)
        {
             // The guarantor is put in the session under "viewselecteduser" before the window
             // opens, because the new window makes its own request and does not share this view's
             // bean.
             HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
     ss.setAttribute("viewselecteduser", guarantorUser1);
        RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
       
        }
        else
        {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid"));
            guarantor1="";
        }
          try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    /**
     * Autocomplete for the second guarantor; the member number and the first guarantor both go to
     * the helper with the typed text.
     */
    public List<String> completeSecondGuarantorText(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
        List<String> suggestions = (new DataBaseAutoCompAndDuplicate()).shareHolderForSecondGuarantor(branchId, name,shareHolderNo,guarantor1);
        return suggestions;
    }
    
    /**
     * Second-guarantor counterpart of firstGuantorDetails: it validates guarantor2 and shows the
     * same dialog.
     */
    public void secondGuantorDetails() {
        Connection conn = DataBaseConnection.JAVAConnection();
        // guarantor2 is cut at "/" like guarantor1. The result is stored in guarantorUser1,
        // the same field the first-guarantor methods and the shared detail dialog use.
        String g2=guarantor2.contains("/")?guarantor2.substring(0, guarantor2.indexOf("/")):guarantor2;
        guarantorUser1=obj.userInfoByShareHolderNo(g2, conn);
        if(guarantorUser1!=null)
        {
           RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
        }
        else
        {
            // A miss clears guarantor2 and leaves guarantor1 untouched.
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
            guarantor2="";
        }
          try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
      /**
       * Performs the same steps as secondGuantorDetails: it reads guarantor2, writes
       * guarantorUser1, and then either shows detailDialog or clears guarantor2.
       */
      public void depositDetail() {
        Connection conn = DataBaseConnection.JAVAConnection();
        String g2=guarantor2.contains("/")?guarantor2.substring(0, guarantor2.indexOf("/")):guarantor2;
        guarantorUser1=obj.userInfoByShareHolderNo(g2, conn);
        if(guarantorUser1!=null)
        {
           RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
        }
        else
        {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
            guarantor2="";
        }
          try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
       /**
        * Second-guarantor counterpart of viewDetailsFirst, using the same page and the same
        * session key.
        */
       public void viewDetailsSecond() {
        Connection conn = DataBaseConnection.JAVAConnection();
        // Same "/" handling. The second guarantor is published under the same session key as
        // the first, so whichever view ran last decides what the new window shows.
        String g2=guarantor2.contains("/")?guarantor2.substring(0, guarantor2.indexOf("/")):guarantor2;
        guarantorUser1=obj.userInfoByShareHolderNo(g2, conn);
        if(guarantorUser1!=null)
        {
             HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
     ss.setAttribute("viewselecteduser", guarantorUser1);
        RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
       
        }
        else
        {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
            guarantor2="";
        }
          try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }
    /**
     * showTransfer follows the exact, case-sensitive answer "Yes", and any other answer hides it;
     * transfer must be non-null.
     */
    public void checkTransferMode() {
        if (transfer.equals("Yes")) {
            showTransfer = true;
        } else {
            showTransfer = false;
        }
    }
   
    
     /**
      * Saves the OD entry and pays it out, in this order: reload the deposit and check the amount,
      * resolve the saving account for transfers, insert, adjust balances by pay mode, redirect.
      * shareHolderNo, searchType and payMode must be set. The return value is always "", and
      * leaving the page happens only through the redirect.
      */
     public String addOdLoan() throws IOException, SQLException {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = ((Integer) ss.getAttribute("branchId")).intValue();
          Connection conn = DataBaseConnection.JAVAConnection();

          // The deposit is reloaded instead of reusing selectedInfo, so the limit is checked
          // against current data and against whatever odAmount the user has since typed.
          UserInfo depositInfo = obj.selectedInfoForDepositList(shareHolderNo, searchType, conn);
          // The accepted range is 0 up to and including 80% of the OD base: with a base of 50000,
          // 40000 passes while 40000.01 or −1 fail. A missing deposit also fails.
          if (depositInfo == null || odAmount < 0 || odAmount > (depositInfo.getOdAmount())*.80) {
              FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Invalid OD Amount"));
              try {
                  conn.close();
              } catch (Exception localException) {
              }
              // The connection is closed before this early return, and nothing has been inserted.
              return "";
          }
          
          // "Transfer" pays into the member's saving account, which the OD record names.
          if (payMode.equals("Transfer")) {
                // The saving account is looked up again here, so the account used does not depend
                // on checkPaymentMode having run.
                savingAccountNo = obj.savingAccountByShareHolderNo(shareHolderNo);
          }
        // The insert receives the date, amount, member, deposit number (searchType, in two
        // argument positions), rate, payment details, the OD number from DepositDetailsForRdFD and
        // the saving account. Its string result decides everything below.
        String result = obj.addOdLoan(branchId, odLoanDate, odAmount, shareHolderNo, searchType, odInterest, payMode, bankName, chequeNo, chequeDate, odloanNo,searchType,searchScheme,savingAccountNo,submittedBankName,conn);
    
        // "i" is the success code from the insert. Only on success do the balances change and does
        // the page redirect to the dashboard. Any other value just adds an error message and stays
        // on the form.
        if (result.equals("i")) {
          // "Transfer" credits the member's saving account and books a deposit entry for it. It
          // touches neither company capital nor a bank balance, because it is matched by neither
          // branch that follows.
          if (payMode.equals("Transfer")) {
                // The saving account is credited first, and then a deposit row is recorded with
                // status "approved" and narration "OD Loan Amount Transfer". The amount is passed
                // through String.valueOf, for example "40000.0".
                obj.increaseSavingAccountAmountForOdLoan(odAmount,savingAccountNo);
                obj.userDeposit(branchId, savingAccountNo, String.valueOf(odAmount), odLoanDate, payMode, chequeNo, chequeDate, bankName, "approved", "N/A", "OD Loan Amount Transfer", "");
        }
             // "cash" is matched ignoring case and lowers company capital. Cheque, demand draft
             // and RTGS lower the balance of submittedBankName by the same amount.
             if (payMode.equalsIgnoreCase("cash")) {
            obj.decreaseCapitalCompanyAmount(branchId, odAmount);
        } else if ((payMode.equalsIgnoreCase("cheque"))
                || (payMode.equalsIgnoreCase("Demand Draft"))
                || (payMode.equalsIgnoreCase("rtgs"))) {
            obj.decreaseBankBalance(submittedBankName, odAmount, conn);
        }
            // The amount is printed as a double, for example "Rs. 40000.0 /-".
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("OD Loan Add Successfully Member No. " + shareHolderNo+" And OD Amount Rs. "+odAmount+" /-"));
            // redirect only sends a redirect response; the method keeps running, so the close
            // below still executes.
            FacesContext.getCurrentInstance().getExternalContext().redirect("mainDashBoard.xhtml");
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured !!"));
        }
        // Reached on both success and failure; close errors are ignored.
        try {
            conn.close();
        } catch (Exception localException) {
        }
        return "";
    }
     
     /**
      * Sets which payment fields apply for the exact, case-sensitive payMode values "Cash",
      * "Transfer", "Cheque", "Demand Draft" and "rtgs"; any other value changes nothing.
      */
     public void checkPaymentMode() {
        // Cash: cheque and transfer inputs are hidden, the transfer select is shown, and the
        // cheque details are blanked so earlier values are not saved with a cash entry.
        if (payMode.equals("Cash")) {
            checkSavingAccount = false;
            showCheque = false;
            showTransfer = false;
            showTransferSelect = true;
            chequeNo = "";
            bankName = "";
            bankBranch = "";
            transfer = "";
            chequeDate = null;
        } else if (payMode.equals("Transfer")) {
           // Transfer: the member's saving account and its balance are loaded for the form, and
           // the other flags keep whatever a previous mode set.
           checkSavingAccount=true;
            savingAccountNo = obj.savingAccountByShareHolderNo(shareHolderNo);
            savingAccountBalance = obj.totalSavingAmount(savingAccountNo);
        } else if ((payMode.equals("Cheque")) || payMode.equals("Demand Draft") || payMode.equals("rtgs")) {
            // label names the reference field for the chosen instrument: "Cheque",
            // "RTGS/NEFT/IMPS" or "Demand Draft".
            if (payMode.equals("Cheque")) {
                label = "Cheque";
            } else if (payMode.equals("rtgs")) {
                label = "RTGS/NEFT/IMPS";
            } else {
                label = "Demand Draft";
            }
            checkSavingAccount = false;
            showCheque = true;
            showTransferSelect = false;
            showTransfer = true;
            // Cheque details are cleared on every switch into these modes, so each new mode starts
            // with empty inputs.
            chequeNo = "";
            bankName = "";
            bankBranch = "";
            transfer = "";
            chequeDate = null;
        }
    }
    // Setter Getter Method-------------------------------------------------------------------------------------------------------------------------------

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    /**
     * Static accessors: reading or writing list affects every instance of this bean at once.
     */
    public static List<String> getList() {
        return list;
    }

    public static void setList(List<String> list) {
        OdLoanBean.list = list;
    }

    /**
     * True once a member is found or a deposit is being loaded.
     */
    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getShareHolderNo() {
        return shareHolderNo;
    }

    /**
     * May receive an autocomplete value with a "/" suffix, which shareHolderDetails trims in
     * place.
     */
    public void setShareHolderNo(String shareHolderNo) {
        this.shareHolderNo = shareHolderNo;
    }

    public String getGuarantor1() {
        return guarantor1;
    }

    /**
     * Receives the raw autocomplete text. The lookups cut it at "/" in a local copy, so the field
     * itself keeps the suffix unless a miss clears it.
     */
    public void setGuarantor1(String guarantor1) {
        this.guarantor1 = guarantor1;
    }

    public String getGuarantor2() {
        return guarantor2;
    }

    /**
     * Handled like guarantor1, and cleared to "" when a second-guarantor lookup misses.
     */
    public void setGuarantor2(String guarantor2) {
        this.guarantor2 = guarantor2;
    }

    /**
     * Filled from personalLoanNo when a member is found; this is a different number from odloanNo,
     * which the insert uses.
     */
    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getFileCharge() {
        return fileCharge;
    }

    public void setFileCharge(String fileCharge) {
        this.fileCharge = fileCharge;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    /**
     * Rate used by calculateEMI and set by checkPlan; a different field from getInterest.
     */
    public double getInterst() {
        return interst;
    }

    public void setInterst(double interst) {
        this.interst = interst;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public int getFrequency() {
        return frequency;
    }

    /**
     * Used as the divisor in the flat EMI formula, and also passed to the reducing helpers.
     */
    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public double getEmiPayment() {
        return emiPayment;
    }

    /**
     * Output of calculateEMI; any value set here is overwritten by the next calculation.
     */
    public void setEmiPayment(double emiPayment) {
        this.emiPayment = emiPayment;
    }

    public String[] getIdProof() {
        return idProof;
    }

    public void setIdProof(String[] idProof) {
        this.idProof = idProof;
    }

    public ArrayList<SelectItem> getPlanList() {
        return planList;
    }

    public void setPlanList(ArrayList<SelectItem> planList) {
        this.planList = planList;
    }

    public String getEmiType() {
        return emiType;
    }

    /**
     * Only the exact value "reducing" selects the reducing basis.
     */
    public void setEmiType(String emiType) {
        this.emiType = emiType;
    }



    public String getPlan_no() {
        return plan_no;
    }

    /**
     * Set to the deposit's plan name by DepositDetailsForRdFD and read by checkPlan.
     */
    public void setPlan_no(String plan_no) {
        this.plan_no = plan_no;
    }

    public UserInfo getSelectedUser() {
        return selectedUser;
    }

    public void setSelectedUser(UserInfo selectedUser) {
        this.selectedUser = selectedUser;
    }

    /**
     * Holds whichever guarantor was looked up last, first or second.
     */
    public UserInfo getGuarantorUser1() {
        return guarantorUser1;
    }

    public void setGuarantorUser1(UserInfo guarantorUser1) {
        this.guarantorUser1 = guarantorUser1;
    }

    public UserInfo getGuarantoruser2() {
        return guarantoruser2;
    }

    public void setGuarantoruser2(UserInfo guarantoruser2) {
        this.guarantoruser2 = guarantoruser2;
    }

    public String getSelectedScheme() {
        return selectedScheme;
    }

    /**
     * Read by checkScheme and passed to the deposit-number autocomplete.
     */
    public void setSelectedScheme(String selectedScheme) {
        this.selectedScheme = selectedScheme;
    }

    public String getRd_fdNo() {
        return rd_fdNo;
    }

    public void setRd_fdNo(String rd_fdNo) {
        this.rd_fdNo = rd_fdNo;
    }

    public boolean isShowField() {
        return showField;
    }

    public void setShowField(boolean showField) {
        this.showField = showField;
    }

    /**
     * Whole-number result of calculateEMI; zero for a zero loan.
     */
    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getAppChqNo() {
        return appChqNo;
    }

    public void setAppChqNo(String appChqNo) {
        this.appChqNo = appChqNo;
    }

    public String getAppAccNo() {
        return appAccNo;
    }

    public void setAppAccNo(String appAccNo) {
        this.appAccNo = appAccNo;
    }

    public String getAppBankName() {
        return appBankName;
    }

    public void setAppBankName(String appBankName) {
        this.appBankName = appBankName;
    }

    public String getAppBankBranch() {
        return appBankBranch;
    }

    public void setAppBankBranch(String appBankBranch) {
        this.appBankBranch = appBankBranch;
    }

    public String getG1ChqNo() {
        return g1ChqNo;
    }

    public void setG1ChqNo(String g1ChqNo) {
        this.g1ChqNo = g1ChqNo;
    }

    public String getG1AccNo() {
        return g1AccNo;
    }

    public void setG1AccNo(String g1AccNo) {
        this.g1AccNo = g1AccNo;
    }

    public String getG1BankName() {
        return g1BankName;
    }

    public void setG1BankName(String g1BankName) {
        this.g1BankName = g1BankName;
    }

    public String getG1BankBranch() {
        return g1BankBranch;
    }

    public void setG1BankBranch(String g1BankBranch) {
        this.g1BankBranch = g1BankBranch;
    }

    public String getG2ChqNo() {
        return g2ChqNo;
    }

    public void setG2ChqNo(String g2ChqNo) {
        this.g2ChqNo = g2ChqNo;
    }

    public String getG2AccNo() {
        return g2AccNo;
    }

    public void setG2AccNo(String g2AccNo) {
        this.g2AccNo = g2AccNo;
    }

    public String getG2BankName() {
        return g2BankName;
    }

    public void setG2BankName(String g2BankName) {
        this.g2BankName = g2BankName;
    }

    public String getG2BankBranch() {
        return g2BankBranch;
    }

    public void setG2BankBranch(String g2BankBranch) {
        this.g2BankBranch = g2BankBranch;
    }

    /**
     * DSA choices loaded once in the constructor and filtered to the "Loan" type.
     */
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

   

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(String insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

   

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public ArrayList<SelectItem> getCenterList() {
        return centerList;
    }

    public void setCenterList(ArrayList<SelectItem> centerList) {
        this.centerList = centerList;
    }

    public DsaListInfo getDsa_info() {
        return dsa_info;
    }

    public void setDsa_info(DsaListInfo dsa_info) {
        this.dsa_info = dsa_info;
    }

    public String getSearchType() {
        return searchType;
    }

    /**
     * The chosen deposit number. If it changes after DepositDetailsForRdFD without that method
     * being called again, addOdLoan saves against a different deposit from the one the form shows.
     */
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

 
    public ArrayList<SelectItem> getSelectedDepositList() {
        return selectedDepositList;
    }

    /**
     * Deposits of the current member, reloaded by shareHolderDetails.
     */
    public void setSelectedDepositList(ArrayList<SelectItem> selectedDepositList) {
        this.selectedDepositList = selectedDepositList;
    }

    public UserInfo getSelectedInfo() {
        return selectedInfo;
    }

    /**
     * Set by DepositDetailsForRdFD; addOdLoan does its own lookup instead of reading this.
     */
    public void setSelectedInfo(UserInfo selectedInfo) {
        this.selectedInfo = selectedInfo;
    }

   

  
    public ArrayList<UserInfo> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getOffice_application_no() {
        return office_application_no;
    }

    public void setOffice_application_no(String office_application_no) {
        this.office_application_no = office_application_no;
    }

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public String getFirst_applicantName() {
        return first_applicantName;
    }

    public void setFirst_applicantName(String first_applicantName) {
        this.first_applicantName = first_applicantName;
    }

    public String getFather_husband_name() {
        return father_husband_name;
    }

    public void setFather_husband_name(String father_husband_name) {
        this.father_husband_name = father_husband_name;
    }

    public String getGuardian_name() {
        return guardian_name;
    }

    public void setGuardian_name(String guardian_name) {
        this.guardian_name = guardian_name;
    }

    public String getPerAddress() {
        return perAddress;
    }

    public void setPerAddress(String perAddress) {
        this.perAddress = perAddress;
    }

    public String getStrNomDate() {
        return strNomDate;
    }

    public void setStrNomDate(String strNomDate) {
        this.strNomDate = strNomDate;
    }

    public String getDsaName() {
        return dsaName;
    }

    public void setDsaName(String dsaName) {
        this.dsaName = dsaName;
    }

    public String getGuardian_relation() {
        return guardian_relation;
    }

    public void setGuardian_relation(String guardian_relation) {
        this.guardian_relation = guardian_relation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPAN() {
        return PAN;
    }

    public void setPAN(String PAN) {
        this.PAN = PAN;
    }

    public String getBank_accountNo() {
        return bank_accountNo;
    }

    public void setBank_accountNo(String bank_accountNo) {
        this.bank_accountNo = bank_accountNo;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSignPhoto() {
        return signPhoto;
    }

    public void setSignPhoto(String signPhoto) {
        this.signPhoto = signPhoto;
    }

    public String getFormPhoto() {
        return formPhoto;
    }

    public void setFormPhoto(String formPhoto) {
        this.formPhoto = formPhoto;
    }

    public String getNominee_name() {
        return nominee_name;
    }

    public void setNominee_name(String nominee_name) {
        this.nominee_name = nominee_name;
    }

    public String getNominee_relation() {
        return nominee_relation;
    }

    public void setNominee_relation(String nominee_relation) {
        this.nominee_relation = nominee_relation;
    }

    public String getNominee_address() {
        return nominee_address;
    }

    public void setNominee_address(String nominee_address) {
        this.nominee_address = nominee_address;
    }

    public String getScheme_type() {
        return scheme_type;
    }

    public void setScheme_type(String scheme_type) {
        this.scheme_type = scheme_type;
    }

    public String getAccount_status() {
        return account_status;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public String getApplicant_photo() {
        return applicant_photo;
    }

    public void setApplicant_photo(String applicant_photo) {
        this.applicant_photo = applicant_photo;
    }

    public String getStrdob() {
        return strdob;
    }

    public void setStrdob(String strdob) {
        this.strdob = strdob;
    }

    public String getStrOffcDate() {
        return strOffcDate;
    }

    /**
     * Office date of the deposit as a day/month/year string.
     */
    public void setStrOffcDate(String strOffcDate) {
        this.strOffcDate = strOffcDate;
    }

    public String getStrMatDate() {
        return strMatDate;
    }

    /**
     * Maturity date of the deposit as a day/month/year string.
     */
    public void setStrMatDate(String strMatDate) {
        this.strMatDate = strMatDate;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getTransferFrom() {
        return transferFrom;
    }

    public void setTransferFrom(String transferFrom) {
        this.transferFrom = transferFrom;
    }

    public String getBankNameCheque() {
        return bankNameCheque;
    }

    public void setBankNameCheque(String bankNameCheque) {
        this.bankNameCheque = bankNameCheque;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    /**
     * Blanked by checkPaymentMode whenever the mode switches to cash, cheque, demand draft or
     * RTGS.
     */
    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getCrNo() {
        return crNo;
    }

    public void setCrNo(String crNo) {
        this.crNo = crNo;
    }

    public String getSubmittedToBank() {
        return submittedToBank;
    }

    public void setSubmittedToBank(String submittedToBank) {
        this.submittedToBank = submittedToBank;
    }

    public String getTransferredToBankName() {
        return transferredToBankName;
    }

    public void setTransferredToBankName(String transferredToBankName) {
        this.transferredToBankName = transferredToBankName;
    }

    public double getNoOfShare() {
        return noOfShare;
    }

    public void setNoOfShare(double noOfShare) {
        this.noOfShare = noOfShare;
    }

    public double getShareAmount() {
        return shareAmount;
    }

    public void setShareAmount(double shareAmount) {
        this.shareAmount = shareAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getApplication_rupees() {
        return application_rupees;
    }

    public void setApplication_rupees(double application_rupees) {
        this.application_rupees = application_rupees;
    }

    public double getApplicant_fees() {
        return applicant_fees;
    }

    public void setApplicant_fees(double applicant_fees) {
        this.applicant_fees = applicant_fees;
    }

    public double getInstallment_amount() {
        return installment_amount;
    }

    public void setInstallment_amount(double installment_amount) {
        this.installment_amount = installment_amount;
    }

    public double getInterest() {
        return interest;
    }

    /**
     * The deposit's own rate copied in by DepositDetailsForRdFD, not the EMI rate.
     */
    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getMaturity_value() {
        return maturity_value;
    }

    public void setMaturity_value(double maturity_value) {
        this.maturity_value = maturity_value;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(double returnAmount) {
        this.returnAmount = returnAmount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public String getClosingBalance() {
        return closingBalance;
    }

    public void setClosingBalance(String closingBalance) {
        this.closingBalance = closingBalance;
    }

    public String getTotalInStr() {
        return totalInStr;
    }

    public void setTotalInStr(String totalInStr) {
        this.totalInStr = totalInStr;
    }

    public String getTotalOutStr() {
        return totalOutStr;
    }

    public void setTotalOutStr(String totalOutStr) {
        this.totalOutStr = totalOutStr;
    }

    public String getFirm_name() {
        return firm_name;
    }

    public void setFirm_name(String firm_name) {
        this.firm_name = firm_name;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress4() {
        return address4;
    }

    public void setAddress4(String address4) {
        this.address4 = address4;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getTerms() {
        return terms;
    }

    public void setTerms(int terms) {
        this.terms = terms;
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public int getTotalTransferred() {
        return totalTransferred;
    }

    public void setTotalTransferred(int totalTransferred) {
        this.totalTransferred = totalTransferred;
    }

    public Date getOffice_date() {
        return office_date;
    }

    public void setOffice_date(Date office_date) {
        this.office_date = office_date;
    }

    public Date getDob() {
        return dob;
    }

    public void setDob(Date dob) {
        this.dob = dob;
    }

    public Date getNominee_dob() {
        return nominee_dob;
    }

    public void setNominee_dob(Date nominee_dob) {
        this.nominee_dob = nominee_dob;
    }

    public Date getMaturity_date() {
        return maturity_date;
    }

    public void setMaturity_date(Date maturity_date) {
        this.maturity_date = maturity_date;
    }

    public Date getPayoutDate() {
        return payoutDate;
    }

    public void setPayoutDate(Date payoutDate) {
        this.payoutDate = payoutDate;
    }

    /**
     * Controls the deposit detail panel; see shareHolderDetails and DepositDetailsForRdFD.
     */
    public boolean isShowReportType() {
        return showReportType;
    }

    public void setShowReportType(boolean showReportType) {
        this.showReportType = showReportType;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public boolean isDisableDelete() {
        return disableDelete;
    }

    public void setDisableDelete(boolean disableDelete) {
        this.disableDelete = disableDelete;
    }

    public boolean isDisableClose() {
        return disableClose;
    }

    public void setDisableClose(boolean disableClose) {
        this.disableClose = disableClose;
    }

    public boolean isDisableAddLoan() {
        return disableAddLoan;
    }

    public void setDisableAddLoan(boolean disableAddLoan) {
        this.disableAddLoan = disableAddLoan;
    }

    public boolean isDisableForUnpaid() {
        return disableForUnpaid;
    }

    public void setDisableForUnpaid(boolean disableForUnpaid) {
        this.disableForUnpaid = disableForUnpaid;
    }

    public String getVoterId() {
        return voterId;
    }

    public void setVoterId(String voterId) {
        this.voterId = voterId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getDlNo() {
        return dlNo;
    }

    public void setDlNo(String dlNo) {
        this.dlNo = dlNo;
    }

    public String getRationNo() {
        return rationNo;
    }

    public void setRationNo(String rationNo) {
        this.rationNo = rationNo;
    }

    public String getResCert() {
        return resCert;
    }

    public void setResCert(String resCert) {
        this.resCert = resCert;
    }

    public String getElectBill() {
        return electBill;
    }

    public void setElectBill(String electBill) {
        this.electBill = electBill;
    }

    public String getAppCheque() {
        return appCheque;
    }

    public void setAppCheque(String appCheque) {
        this.appCheque = appCheque;
    }

    /**
     * By JavaBeans naming, getgCheque exposes the property gCheque to page expressions, and
     * gettBill does the same for tBill.
     */
    public String getgCheque() {
        return gCheque;
    }

    public void setgCheque(String gCheque) {
        this.gCheque = gCheque;
    }

    public String gettBill() {
        return tBill;
    }

    public void settBill(String tBill) {
        this.tBill = tBill;
    }

    public String getPromotorId() {
        return promotorId;
    }

    public void setPromotorId(String promotorId) {
        this.promotorId = promotorId;
    }

    public String getOnlineFileUploadPath() {
        return onlineFileUploadPath;
    }

    public void setOnlineFileUploadPath(String onlineFileUploadPath) {
        this.onlineFileUploadPath = onlineFileUploadPath;
    }

    public String getOnlineFileViewPath() {
        return onlineFileViewPath;
    }

    public void setOnlineFileViewPath(String onlineFileViewPath) {
        this.onlineFileViewPath = onlineFileViewPath;
    }

    public double getCreditAmt() {
        return creditAmt;
    }

    public void setCreditAmt(double creditAmt) {
        this.creditAmt = creditAmt;
    }

    public double getDebitAmt() {
        return debitAmt;
    }

    public void setDebitAmt(double debitAmt) {
        this.debitAmt = debitAmt;
    }

    public double getOpeningAmt() {
        return openingAmt;
    }

    public void setOpeningAmt(double openingAmt) {
        this.openingAmt = openingAmt;
    }

    public double getClosingAmt() {
        return closingAmt;
    }

    public void setClosingAmt(double closingAmt) {
        this.closingAmt = closingAmt;
    }

    public double getTdsAmt() {
        return tdsAmt;
    }

    public void setTdsAmt(double tdsAmt) {
        this.tdsAmt = tdsAmt;
    }

    public String getDoc1Path() {
        return doc1Path;
    }

    public void setDoc1Path(String doc1Path) {
        this.doc1Path = doc1Path;
    }

    public String getDoc2Path() {
        return doc2Path;
    }

    public void setDoc2Path(String doc2Path) {
        this.doc2Path = doc2Path;
    }

    public String getDoc3Path() {
        return doc3Path;
    }

    public void setDoc3Path(String doc3Path) {
        this.doc3Path = doc3Path;
    }

    public String getDoc4Path() {
        return doc4Path;
    }

    public void setDoc4Path(String doc4Path) {
        this.doc4Path = doc4Path;
    }

    public String getDoc5Path() {
        return doc5Path;
    }

    public void setDoc5Path(String doc5Path) {
        this.doc5Path = doc5Path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getEntryDateStr() {
        return entryDateStr;
    }

    public void setEntryDateStr(String entryDateStr) {
        this.entryDateStr = entryDateStr;
    }

    public String getPayMode() {
        return payMode;
    }

    /**
     * Must be set before addOdLoan, which compares it exactly for "Transfer" but ignoring case for
     * the other modes.
     */
    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getChq_ddDateStr() {
        return chq_ddDateStr;
    }

    public void setChq_ddDateStr(String chq_ddDateStr) {
        this.chq_ddDateStr = chq_ddDateStr;
    }

    public String getChq_ddNo() {
        return chq_ddNo;
    }

    public void setChq_ddNo(String chq_ddNo) {
        this.chq_ddNo = chq_ddNo;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getStrPayOutDate() {
        return strPayOutDate;
    }

    public void setStrPayOutDate(String strPayOutDate) {
        this.strPayOutDate = strPayOutDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTransferBank() {
        return transferBank;
    }

    public void setTransferBank(String transferBank) {
        this.transferBank = transferBank;
    }

    public String getTransferToBankName() {
        return transferToBankName;
    }

    public void setTransferToBankName(String transferToBankName) {
        this.transferToBankName = transferToBankName;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public String getUpcomingDetail() {
        return upcomingDetail;
    }

    public void setUpcomingDetail(String upcomingDetail) {
        this.upcomingDetail = upcomingDetail;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPenalty() {
        return penalty;
    }

    public void setPenalty(double penalty) {
        this.penalty = penalty;
    }

    public double getMinBal() {
        return minBal;
    }

    public void setMinBal(double minBal) {
        this.minBal = minBal;
    }

    public double getAccCloseCharge() {
        return accCloseCharge;
    }

    public void setAccCloseCharge(double accCloseCharge) {
        this.accCloseCharge = accCloseCharge;
    }

    public double getCrAmount() {
        return crAmount;
    }

    public void setCrAmount(double crAmount) {
        this.crAmount = crAmount;
    }

    public double getDrAmount() {
        return drAmount;
    }

    public void setDrAmount(double drAmount) {
        this.drAmount = drAmount;
    }

    public double getIntrAmount() {
        return intrAmount;
    }

    public void setIntrAmount(double intrAmount) {
        this.intrAmount = intrAmount;
    }

    public double getAmountOut() {
        return amountOut;
    }

    public void setAmountOut(double amountOut) {
        this.amountOut = amountOut;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public Date getChq_ddDate() {
        return chq_ddDate;
    }

    public void setChq_ddDate(Date chq_ddDate) {
        this.chq_ddDate = chq_ddDate;
    }

    public int getMinDaysForClose() {
        return minDaysForClose;
    }

    public void setMinDaysForClose(int minDaysForClose) {
        this.minDaysForClose = minDaysForClose;
    }

    public int getLastEmi() {
        return lastEmi;
    }

    public void setLastEmi(int lastEmi) {
        this.lastEmi = lastEmi;
    }

    public Date getGrt() {
        return grt;
    }

    public void setGrt(Date grt) {
        this.grt = grt;
    }

    public Date getEmi() {
        return emi;
    }

    public void setEmi(Date emi) {
        this.emi = emi;
    }

    public String getLoanOfficerName() {
        return loanOfficerName;
    }

    public void setLoanOfficerName(String loanOfficerName) {
        this.loanOfficerName = loanOfficerName;
    }

    public String getVillagee() {
        return villagee;
    }

    public void setVillagee(String villagee) {
        this.villagee = villagee;
    }

    /**
     * Sent to the insert and to the transfer deposit entry; checkPaymentMode blanks it on each
     * mode switch.
     */
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getEmiDay() {
        return emiDay;
    }

    public void setEmiDay(String emiDay) {
        this.emiDay = emiDay;
    }

    public String getLoan() {
        return loan;
    }

    public void setLoan(String loan) {
        this.loan = loan;
    }

    public String getLoanInWords() {
        return loanInWords;
    }

    public void setLoanInWords(String loanInWords) {
        this.loanInWords = loanInWords;
    }

    public String getCheckNo() {
        return checkNo;
    }

    public void setCheckNo(String checkNo) {
        this.checkNo = checkNo;
    }

    public String getLoanFee() {
        return loanFee;
    }

    public void setLoanFee(String loanFee) {
        this.loanFee = loanFee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getCenterNo() {
        return centerNo;
    }

    public void setCenterNo(int centerNo) {
        this.centerNo = centerNo;
    }

    public int getOldClint() {
        return oldClint;
    }

    public void setOldClint(int oldClint) {
        this.oldClint = oldClint;
    }

    public int getNewClint() {
        return newClint;
    }

    public void setNewClint(int newClint) {
        this.newClint = newClint;
    }

    public double getCashInAmount() {
        return cashInAmount;
    }

    public void setCashInAmount(double cashInAmount) {
        this.cashInAmount = cashInAmount;
    }

    public double getCashOutAmount() {
        return cashOutAmount;
    }

    public void setCashOutAmount(double cashOutAmount) {
        this.cashOutAmount = cashOutAmount;
    }

    public double getBankOutAmount() {
        return bankOutAmount;
    }

    public void setBankOutAmount(double bankOutAmount) {
        this.bankOutAmount = bankOutAmount;
    }

    public double getBankInAmount() {
        return bankInAmount;
    }

    public void setBankInAmount(double bankInAmount) {
        this.bankInAmount = bankInAmount;
    }



    public double getMemberno() {
        return memberno;
    }

    public void setMemberno(double memberno) {
        this.memberno = memberno;
    }

    public double getDsaCommission() {
        return dsaCommission;
    }

    public void setDsaCommission(double dsaCommission) {
        this.dsaCommission = dsaCommission;
    }

    public double getDdAmount() {
        return ddAmount;
    }

    public void setDdAmount(double ddAmount) {
        this.ddAmount = ddAmount;
    }

    public double getRdAmount() {
        return rdAmount;
    }

    public void setRdAmount(double rdAmount) {
        this.rdAmount = rdAmount;
    }

    public double getFdAmount() {
        return fdAmount;
    }

    public void setFdAmount(double fdAmount) {
        this.fdAmount = fdAmount;
    }

    public double getPlAmount() {
        return plAmount;
    }

    public void setPlAmount(double plAmount) {
        this.plAmount = plAmount;
    }

    public double getGlAmount() {
        return glAmount;
    }

    public void setGlAmount(double glAmount) {
        this.glAmount = glAmount;
    }

    public double getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(double depositAmt) {
        this.depositAmt = depositAmt;
    }

    public String getGrtd() {
        return grtd;
    }

    public void setGrtd(String grtd) {
        this.grtd = grtd;
    }

    public String getEmid() {
        return emid;
    }

    public void setEmid(String emid) {
        this.emid = emid;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getColorStatus() {
        return colorStatus;
    }

    public void setColorStatus(String colorStatus) {
        this.colorStatus = colorStatus;
    }

    public String getFrequencyLabel() {
        return frequencyLabel;
    }

    public void setFrequencyLabel(String frequencyLabel) {
        this.frequencyLabel = frequencyLabel;
    }

    public String getCenterCode() {
        return centerCode;
    }

    public void setCenterCode(String centerCode) {
        this.centerCode = centerCode;
    }

    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public boolean isDisBtn1() {
        return disBtn1;
    }

    public void setDisBtn1(boolean disBtn1) {
        this.disBtn1 = disBtn1;
    }

    public boolean isDisBtn2() {
        return disBtn2;
    }

    public void setDisBtn2(boolean disBtn2) {
        this.disBtn2 = disBtn2;
    }

    public DataBaseMethods getObj() {
        return obj;
    }

    /**
     * Replaces the helper through which most database calls in this bean go.
     */
    public void setObj(DataBaseMethods obj) {
        this.obj = obj;
    }

    public double getOdAmount() {
        return odAmount;
    }

    /**
     * No range check happens here; addOdLoan enforces 0 to 80% of the deposit's OD base.
     */
    public void setOdAmount(double odAmount) {
        this.odAmount = odAmount;
    }

    public String getSearchScheme() {
        return searchScheme;
    }

    /**
     * Plan whose rate interestForloanUsingPlan loads; it is also passed to the insert.
     */
    public void setSearchScheme(String searchScheme) {
        this.searchScheme = searchScheme;
    }

    public Date getOdLoanDate() {
        return odLoanDate;
    }

    /**
     * Date stored with the OD entry; it defaults to the bean's creation time.
     */
    public void setOdLoanDate(Date odLoanDate) {
        this.odLoanDate = odLoanDate;
    }

    /**
     * Shown for cheque, demand draft and RTGS modes and hidden for cash.
     */
    public boolean isShowCheque() {
        return showCheque;
    }

    public void setShowCheque(boolean showCheque) {
        this.showCheque = showCheque;
    }

    public boolean isShowFields() {
        return showFields;
    }

    public void setShowFields(boolean showFields) {
        this.showFields = showFields;
    }

    public boolean isShowMode() {
        return showMode;
    }

    public void setShowMode(boolean showMode) {
        this.showMode = showMode;
    }

    public boolean isShowFixedDeposit() {
        return showFixedDeposit;
    }

    public void setShowFixedDeposit(boolean showFixedDeposit) {
        this.showFixedDeposit = showFixedDeposit;
    }

    public boolean isRenderReturn() {
        return renderReturn;
    }

    public void setRenderReturn(boolean renderReturn) {
        this.renderReturn = renderReturn;
    }

    public boolean isRenderItem() {
        return renderItem;
    }

    public void setRenderItem(boolean renderItem) {
        this.renderItem = renderItem;
    }

    /**
     * Set by both checkPaymentMode and checkTransferMode, so the later call wins.
     */
    public boolean isShowTransfer() {
        return showTransfer;
    }

    public void setShowTransfer(boolean showTransfer) {
        this.showTransfer = showTransfer;
    }

    /**
     * Shown only for cash mode.
     */
    public boolean isShowTransferSelect() {
        return showTransferSelect;
    }

    public void setShowTransferSelect(boolean showTransferSelect) {
        this.showTransferSelect = showTransferSelect;
    }

    public boolean isShowButtonFdr() {
        return showButtonFdr;
    }

    public void setShowButtonFdr(boolean showButtonFdr) {
        this.showButtonFdr = showButtonFdr;
    }

    public boolean isShowButtonCommon() {
        return showButtonCommon;
    }

    public void setShowButtonCommon(boolean showButtonCommon) {
        this.showButtonCommon = showButtonCommon;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Caption for the reference-number field, set by checkPaymentMode.
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public Date getChequeDate() {
        return chequeDate;
    }

    /**
     * Set to null by checkPaymentMode when the mode switches.
     */
    public void setChequeDate(Date chequeDate) {
        this.chequeDate = chequeDate;
    }

    /**
     * Bank choices loaded once in the constructor.
     */
    public ArrayList<SelectItem> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<SelectItem> bankList) {
        this.bankList = bankList;
    }

    public String getSubmittedBankName() {
        return submittedBankName;
    }

    /**
     * Bank whose balance falls by odAmount for cheque, demand draft and RTGS payouts.
     */
    public void setSubmittedBankName(String submittedBankName) {
        this.submittedBankName = submittedBankName;
    }

    public double getOdInterest() {
        return odInterest;
    }

    /**
     * Stored with the entry exactly as it stands when addOdLoan runs.
     */
    public void setOdInterest(double odInterest) {
        this.odInterest = odInterest;
    }

    public String getOdloanNo() {
        return odloanNo;
    }

    /**
     * Generated by DepositDetailsForRdFD and passed to the insert.
     */
    public void setOdloanNo(String odloanNo) {
        this.odloanNo = odloanNo;
    }

    public String getSelectedOdLoanForSavingAccount() {
        return selectedOdLoanForSavingAccount;
    }

    public void setSelectedOdLoanForSavingAccount(String selectedOdLoanForSavingAccount) {
        this.selectedOdLoanForSavingAccount = selectedOdLoanForSavingAccount;
    }

    public double getTotalDepositAmount() {
        return totalDepositAmount;
    }

    /**
     * The deposit's full OD base, before the 80% reduction.
     */
    public void setTotalDepositAmount(double totalDepositAmount) {
        this.totalDepositAmount = totalDepositAmount;
    }

  
    public String getSavingAccountNo() {
        return savingAccountNo;
    }

    /**
     * Overwritten by addOdLoan for transfer payouts, so a value typed on the form is not kept for
     * that mode.
     */
    public void setSavingAccountNo(String savingAccountNo) {
        this.savingAccountNo = savingAccountNo;
    }

    /**
     * True only after checkPaymentMode has seen "Transfer".
     */
    public boolean isCheckSavingAccount() {
        return checkSavingAccount;
    }

    public void setCheckSavingAccount(boolean checkSavingAccount) {
        this.checkSavingAccount = checkSavingAccount;
    }

    public double getSavingAccountBalance() {
        return savingAccountBalance;
    }

    /**
     * Loaded for the transfer mode for the form to show; addOdLoan does not compare the payout
     * against it.
     */
    public void setSavingAccountBalance(double savingAccountBalance) {
        this.savingAccountBalance = savingAccountBalance;
    }

  

   
   
}
