package main_package;
import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/**
 * Managed bean that pages reach under the name "mainDashBoard". Because it is view scoped, JSF
 * keeps one instance per view and drops it when the user moves to a different view. The flags
 * below therefore keep their values across postbacks to the same view but start over at false on
 * the next view. A view-scoped instance can be stored with the session or the view state, which is
 * why the class is Serializable. Every field is a primitive boolean, so none needs special
 * handling when serialized.
 */
@ManagedBean(name = "mainDashBoard")
@ViewScoped
public class MainDashBoardBean implements Serializable {

 /**
  * Each flag is an independent primitive boolean that Java initialises to false, so nothing is on
  * until a setter or other code assigns it. The fields are package-private, which lets classes in
  * main_package change them directly without going through the setters.
  */
 boolean renSelectSession;

 boolean renTrialPeriod;
 boolean renRegRequestFromAppJson;
 boolean renReportDashboard;
 boolean renReportForROC;
 boolean renSalaryDashboard;
 boolean renSalaryFormation;
 boolean renUserRegistration;
 boolean renUserWithdrawl;
 boolean renUserDeposit;
 boolean renUserLoanRequestFromApp;
 boolean renVehicleLoan;
 boolean renVehicleLoanDashboard;
 boolean renPropertyLoan;
 boolean renPropertyLoanDashboard;
 boolean renViewDeleteBankCompanyTransaction;
 boolean renViewDeleteDep;
 boolean renViewDeleteInstantLoan;
 boolean renViewDeleteOfOdLoan;
 boolean renViewDeleteInstantBorrow;
 boolean renViewDeleteFixedDepositExpense;
 boolean renViewDeleteFixedDepositIncome;
 boolean renViewDeletePromotorsCapital;
 boolean renViewEditDeletePromotors;
 boolean renViewEditDeleteExpense;
 boolean renViewEditDeleteIncome;
 boolean renSendMessage;
 boolean renViewLoanEmi;
 boolean renReturnDSAComm;
 boolean renReturnMaturedAmount;
 boolean renUpdateEmiPenalty;
 boolean renUpdateCheckBounceCharge;
 boolean renViewGroupLoan;
 boolean renViewCloseGroupLoan;
 boolean renViewPersonalCloseLoan;
 boolean renViewDsa;
 boolean renViewOdLoan;

 boolean renTdsSubmission;
 boolean renViewCompleteDetails;
 boolean renSavingAccount;
 boolean renViewAccountHead;
 boolean renPrintLoanPaymentReport;
 
 boolean renPrintSalarySlip;

 boolean renRdFdReport;
 /**
  * The derived property name keeps the underscore, so pages must write renRd_fdReceipt exactly as
  * declared here.
  */
 boolean renRd_fdReceipt;
 boolean renPrintRD_FDForm;

 boolean renRd_fd_ReportParticular;
 boolean renPrintParticularRd_FdReport;
 boolean renPrintRdFdReport;
 boolean renProfitAndLossAccount;
 boolean renTrialBalance;
 boolean renPrintTrialBalance;
 boolean renPrintIncomeExpenseReport;
 boolean renPrintProfitlossAccount;
 
 boolean renPrintIncomeExpenseLedger;
 boolean renReturnDdReport;

 boolean renPrintSelectedAccounts;
 boolean renPrintVoucher;
 boolean renPromotorsDashboard;
 boolean renPrintPurchaseFixedAsset;
 boolean renPrintSaleFixedAsset;
 boolean renShareHolderDashboard;
 boolean renShareHolderInfoPrint;
 boolean renUpcomingEmiJson;
 boolean renUpcomingEmiOfAll;
 boolean renPrintUpcomeEMIReport;
 boolean renProfileJson;
 
 boolean renSavingAccountDashboard;
 boolean renSavingAccDetailJson;
 boolean renSavingAccLedgerJson;
 boolean renUserRdFdLedgerJson;
 boolean renUserEmiLedgerJson;
 boolean renRdFdSavingUrgentReport;

 boolean renSavingAccountReport;
 boolean renSavingAccountIncomeExpenseReport;
 boolean renPrintSavingAccountReport;
 boolean renPrintSavingsIncomeExpenseReport;
 boolean renPrintParticularSavingAccountReport;
 boolean renRdFdDetailJson;
 boolean renPrintMiniStatementDeposit;
 boolean renPrintMiniStatementWDL;
 boolean renSendMessageReport;
 boolean renReturnInstantLoan;
 boolean renReturnInstantBorrow;

 boolean renRdFdDashboard;
 boolean renRdFdIncomeExpenseReport;
 boolean renPrintPaidLoanEmiReport;
 boolean renSelectedAcccount;

 boolean renPrintLoanCalculator;
 boolean renTdsDeduction;

 boolean renTdsReport;
 boolean renTdsSetting;
 boolean renPrintLoanReport;
 boolean renShareHolderReport;
 boolean renPrintShareHolderReport;
 boolean renShareHolderRegistration;
 boolean renPrintLoanSummaryReport;
 boolean renPrintLiabilitiesReport;
 boolean renPrintPendingDepositAndLoanReport;
 boolean renPrintReleasedLoanReport;
 boolean renPrintOdLoanReport;
 boolean renPrintParticularLoanReport;
 boolean renPrintParticularLoanNonZeroEmiReport;
 boolean renShareTransferReport;
 boolean renPrintShareTransferReport;
 boolean renShareReturnReport;
 boolean renUserBlockDashboard;
 
 /**
  * renSideMenu10 and renSideMenu are separate flags, and assigning one leaves the other as it was.
  */
 boolean renSideMenu10;
 boolean renSideMenu;
 
 boolean renPrintPerticularDateSchemePayment;
 boolean renPrintPerticularDatePayment;
 
  /**
   * Each setter only assigns its own field and never reads or clears another flag, so any number
   * of flags can be true at once. Calling a setter again with the same value changes nothing. JSF
   * maps a page property to these methods by the JavaBeans rule: drop "set" and lowercase the
   * first letter. For example, setRenPrintIncomeExpenseLedger backs the property
   * renPrintIncomeExpenseLedger. Renaming a setter breaks every page expression that writes that
   * property, and the Java compiler does not report it.
   */
  public void setRenPrintIncomeExpenseLedger(boolean renPrintIncomeExpenseLedger) {
        this.renPrintIncomeExpenseLedger = renPrintIncomeExpenseLedger;
    }
 
 public void setRenSelectSession(boolean renSelectSession) {
  this.renSelectSession = renSelectSession;
 }

 public void setRenRegRequestFromAppJson(boolean renRegRequestFromAppJson) {
        this.renRegRequestFromAppJson = renRegRequestFromAppJson;
    }

 public void setRenTrialPeriod(boolean renTrialPeriod) {
  this.renTrialPeriod = renTrialPeriod;
 }
 public void setRenReportDashboard(boolean renReportDashboard) {
        this.renReportDashboard = renReportDashboard;
    }

 public void setRenReportForROC(boolean renReportForROC) {
        this.renReportForROC = renReportForROC;
    }

 public void setRenSalaryDashboard(boolean renSalaryDashboard) {
  this.renSalaryDashboard = renSalaryDashboard;
 }
 public void setRenSalaryFormation(boolean renSalaryFormation) {
  this.renSalaryFormation = renSalaryFormation;
 }
 public void setRenUserRegistration(boolean renUserRegistration) {
  this.renUserRegistration = renUserRegistration;
 }
    /**
     * Page expressions must use the property name exactly as spelled in this setter,
     * renUserWithdrawl, or the property will not resolve.
     */
    public void setRenUserWithdrawl(boolean renUserWithdrawl) {
        this.renUserWithdrawl = renUserWithdrawl;
    }

    public void setRenUserDeposit(boolean renUserDeposit) {
        this.renUserDeposit = renUserDeposit;
    }

 public void setRenUserLoanRequestFromApp(boolean renUserLoanRequestFromApp) {
        this.renUserLoanRequestFromApp = renUserLoanRequestFromApp;
    }

 public void setRenVehicleLoan(boolean renVehicleLoan) {
  this.renVehicleLoan = renVehicleLoan;
 }
 public void setRenVehicleLoanDashboard(boolean renVehicleLoanDashboard) {
  this.renVehicleLoanDashboard = renVehicleLoanDashboard;
 }
 public void setRenPropertyLoan(boolean renPropertyLoan) {
  this.renPropertyLoan = renPropertyLoan;
 }
 public void setRenPropertyLoanDashboard(boolean renPropertyLoanDashboard) {
  this.renPropertyLoanDashboard = renPropertyLoanDashboard;
 }

 public void setRenViewDeleteBankCompanyTransaction(boolean renViewDeleteBankCompanyTransaction) {
        this.renViewDeleteBankCompanyTransaction = renViewDeleteBankCompanyTransaction;
    }

 public void setRenViewDeleteDep(boolean renViewDeleteDep) {
        this.renViewDeleteDep = renViewDeleteDep;
    }

 public void setRenViewDeleteInstantLoan(boolean renViewDeleteInstantLoan) {
        this.renViewDeleteInstantLoan = renViewDeleteInstantLoan;
    }

 public void setRenViewDeleteOfOdLoan(boolean renViewDeleteOfOdLoan) {
        this.renViewDeleteOfOdLoan = renViewDeleteOfOdLoan;
    }

 public void setRenViewDeleteInstantBorrow(boolean renViewDeleteInstantBorrow) {
        this.renViewDeleteInstantBorrow = renViewDeleteInstantBorrow;
    }

 public void setRenViewDeleteFixedDepositExpense(boolean renViewDeleteFixedDepositExpense) {
        this.renViewDeleteFixedDepositExpense = renViewDeleteFixedDepositExpense;
    }

 public void setRenViewDeleteFixedDepositIncome(boolean renViewDeleteFixedDepositIncome) {
        this.renViewDeleteFixedDepositIncome = renViewDeleteFixedDepositIncome;
    }

 public void setRenViewDeletePromotorsCapital(boolean renViewDeletePromotorsCapital) {
        this.renViewDeletePromotorsCapital = renViewDeletePromotorsCapital;
    }

 public void setRenViewEditDeletePromotors(boolean renViewEditDeletePromotors) {
        this.renViewEditDeletePromotors = renViewEditDeletePromotors;
    }

 public void setRenViewEditDeleteExpense(boolean renViewEditDeleteExpense) {
        this.renViewEditDeleteExpense = renViewEditDeleteExpense;
    }

 public void setRenViewEditDeleteIncome(boolean renViewEditDeleteIncome) {
        this.renViewEditDeleteIncome = renViewEditDeleteIncome;
    }

 public void setRenSendMessage(boolean renSendMessage) {
        this.renSendMessage = renSendMessage;
    }

 public void setRenViewLoanEmi(boolean renViewLoanEmi) {
        this.renViewLoanEmi = renViewLoanEmi;
    }

 public void setRenReturnDSAComm(boolean renReturnDSAComm) {
        this.renReturnDSAComm = renReturnDSAComm;
    }

 public void setRenReturnMaturedAmount(boolean renReturnMaturedAmount) {
        this.renReturnMaturedAmount = renReturnMaturedAmount;
    }

 public void setRenUpdateEmiPenalty(boolean renUpdateEmiPenalty) {
        this.renUpdateEmiPenalty = renUpdateEmiPenalty;
    }

    public void setRenUpdateCheckBounceCharge(boolean renUpdateCheckBounceCharge) {
        this.renUpdateCheckBounceCharge = renUpdateCheckBounceCharge;
    }

 public void setRenViewGroupLoan(boolean renViewGroupLoan) {
        this.renViewGroupLoan = renViewGroupLoan;
    }

 public void setRenViewCloseGroupLoan(boolean renViewCloseGroupLoan) {
        this.renViewCloseGroupLoan = renViewCloseGroupLoan;
    }

 public void setRenViewPersonalCloseLoan(boolean renViewPersonalCloseLoan) {
        this.renViewPersonalCloseLoan = renViewPersonalCloseLoan;
    }

 public void setRenViewDsa(boolean renViewDsa) {
        this.renViewDsa = renViewDsa;
    }

 public void setRenViewOdLoan(boolean renViewOdLoan) {
        this.renViewOdLoan = renViewOdLoan;
    }

    public void setRenViewCompleteDetails(boolean renViewCompleteDetails) {
        this.renViewCompleteDetails = renViewCompleteDetails;
    }

 public void setRenTdsSubmission(boolean renTdsSubmission) {
        this.renTdsSubmission = renTdsSubmission;
    }

 public void setRenSavingAccount(boolean renSavingAccount) {
        this.renSavingAccount = renSavingAccount;
    }

 public void setRenViewAccountHead(boolean renViewAccountHead) {
        this.renViewAccountHead = renViewAccountHead;
    }

 public void setRenPrintLoanPaymentReport(boolean renPrintLoanPaymentReport) {
        this.renPrintLoanPaymentReport = renPrintLoanPaymentReport;
    }

 public void setRenPrintSalarySlip(boolean renPrintSalarySlip) {
        this.renPrintSalarySlip = renPrintSalarySlip;
    }

 public void setRenRdFdReport(boolean renRdFdReport) {
        this.renRdFdReport = renRdFdReport;
    }

 /**
  * Underscores pass through unchanged when the property name is derived: setRenRd_fdReceipt backs
  * renRd_fdReceipt.
  */
 public void setRenRd_fdReceipt(boolean renRd_fdReceipt) {
        this.renRd_fdReceipt = renRd_fdReceipt;
    }

 /**
  * Only the first letter of the name is lowercased when the property name is derived. So
  * setRenPrintRD_FDForm backs renPrintRD_FDForm, with "RD_FD" left in capitals.
  */
 public void setRenPrintRD_FDForm(boolean renPrintRD_FDForm) {
        this.renPrintRD_FDForm = renPrintRD_FDForm;
    }

 /**
  * Here the property is renRd_fd_ReportParticular, with two underscores. It is a different
  * property from renPrintParticularRd_FdReport below, even though both names refer to the same
  * pair of terms.
  */
 public void setRenRd_fd_ReportParticular(boolean renRd_fd_ReportParticular) {
        this.renRd_fd_ReportParticular = renRd_fd_ReportParticular;
    }

 public void setRenPrintParticularRd_FdReport(boolean renPrintParticularRd_FdReport) {
        this.renPrintParticularRd_FdReport = renPrintParticularRd_FdReport;
    }

 public void setRenPrintRdFdReport(boolean renPrintRdFdReport) {
        this.renPrintRdFdReport = renPrintRdFdReport;
    }

 public void setRenProfitAndLossAccount(boolean renProfitAndLossAccount) {
        this.renProfitAndLossAccount = renProfitAndLossAccount;
    }

 public void setRenTrialBalance(boolean renTrialBalance) {
        this.renTrialBalance = renTrialBalance;
    }

 public void setRenPrintTrialBalance(boolean renPrintTrialBalance) {
        this.renPrintTrialBalance = renPrintTrialBalance;
    }

 public void setRenPrintIncomeExpenseReport(boolean renPrintIncomeExpenseReport) {
        this.renPrintIncomeExpenseReport = renPrintIncomeExpenseReport;
    }

 public void setRenPrintProfitlossAccount(boolean renPrintProfitlossAccount) {
        this.renPrintProfitlossAccount = renPrintProfitlossAccount;
    }

 public void setRenReturnDdReport(boolean renReturnDdReport) {
        this.renReturnDdReport = renReturnDdReport;
    }

 public void setRenPrintVoucher(boolean renPrintVoucher) {
        this.renPrintVoucher = renPrintVoucher;
    }

 public void setRenPromotorsDashboard(boolean renPromotorsDashboard) {
        this.renPromotorsDashboard = renPromotorsDashboard;
    }

 public void setRenPrintPurchaseFixedAsset(boolean renPrintPurchaseFixedAsset) {
        this.renPrintPurchaseFixedAsset = renPrintPurchaseFixedAsset;
    }

 public void setRenPrintSaleFixedAsset(boolean renPrintSaleFixedAsset) {
        this.renPrintSaleFixedAsset = renPrintSaleFixedAsset;
    }

 public void setRenShareHolderDashboard(boolean renShareHolderDashboard) {
        this.renShareHolderDashboard = renShareHolderDashboard;
    }

 public void setRenShareHolderInfoPrint(boolean renShareHolderInfoPrint) {
        this.renShareHolderInfoPrint = renShareHolderInfoPrint;
    }

 public void setRenUpcomingEmiJson(boolean renUpcomingEmiJson) {
        this.renUpcomingEmiJson = renUpcomingEmiJson;
    }

 public void setRenUpcomingEmiOfAll(boolean renUpcomingEmiOfAll) {
        this.renUpcomingEmiOfAll = renUpcomingEmiOfAll;
    }

 public void setRenPrintUpcomeEMIReport(boolean renPrintUpcomeEMIReport) {
        this.renPrintUpcomeEMIReport = renPrintUpcomeEMIReport;
    }

 public void setRenProfileJson(boolean renProfileJson) {
        this.renProfileJson = renProfileJson;
    }

 public void setRenSavingAccountDashboard(boolean renSavingAccountDashboard) {
        this.renSavingAccountDashboard = renSavingAccountDashboard;
    }

 public void setRenSavingAccDetailJson(boolean renSavingAccDetailJson) {
        this.renSavingAccDetailJson = renSavingAccDetailJson;
    }

 public void setRenSavingAccLedgerJson(boolean renSavingAccLedgerJson) {
        this.renSavingAccLedgerJson = renSavingAccLedgerJson;
    }

 public void setRenUserRdFdLedgerJson(boolean renUserRdFdLedgerJson) {
        this.renUserRdFdLedgerJson = renUserRdFdLedgerJson;
    }

 public void setRenUserEmiLedgerJson(boolean renUserEmiLedgerJson) {
        this.renUserEmiLedgerJson = renUserEmiLedgerJson;
    }

 public void setRenRdFdSavingUrgentReport(boolean renRdFdSavingUrgentReport) {
        this.renRdFdSavingUrgentReport = renRdFdSavingUrgentReport;
    }

 public void setRenSavingAccountReport(boolean renSavingAccountReport) {
        this.renSavingAccountReport = renSavingAccountReport;
    }

 public void setRenSavingAccountIncomeExpenseReport(boolean renSavingAccountIncomeExpenseReport) {
        this.renSavingAccountIncomeExpenseReport = renSavingAccountIncomeExpenseReport;
    }

 public void setRenPrintSavingAccountReport(boolean renPrintSavingAccountReport) {
        this.renPrintSavingAccountReport = renPrintSavingAccountReport;
    }

 public void setRenPrintSavingsIncomeExpenseReport(boolean renPrintSavingsIncomeExpenseReport) {
        this.renPrintSavingsIncomeExpenseReport = renPrintSavingsIncomeExpenseReport;
    }

 public void setRenPrintParticularSavingAccountReport(boolean renPrintParticularSavingAccountReport) {
        this.renPrintParticularSavingAccountReport = renPrintParticularSavingAccountReport;
    }

 public void setRenRdFdDetailJson(boolean renRdFdDetailJson) {
        this.renRdFdDetailJson = renRdFdDetailJson;
    }

 public void setRenPrintMiniStatementDeposit(boolean renPrintMiniStatementDeposit) {
        this.renPrintMiniStatementDeposit = renPrintMiniStatementDeposit;
    }

 public void setRenPrintMiniStatementWDL(boolean renPrintMiniStatementWDL) {
        this.renPrintMiniStatementWDL = renPrintMiniStatementWDL;
    }

 public void setRenSendMessageReport(boolean renSendMessageReport) {
        this.renSendMessageReport = renSendMessageReport;
    }

 public void setRenReturnInstantLoan(boolean renReturnInstantLoan) {
        this.renReturnInstantLoan = renReturnInstantLoan;
    }

 public void setRenReturnInstantBorrow(boolean renReturnInstantBorrow) {
        this.renReturnInstantBorrow = renReturnInstantBorrow;
    }

 public void setRenRdFdDashboard(boolean renRdFdDashboard) {
        this.renRdFdDashboard = renRdFdDashboard;
    }

 public void setRenRdFdIncomeExpenseReport(boolean renRdFdIncomeExpenseReport) {
        this.renRdFdIncomeExpenseReport = renRdFdIncomeExpenseReport;
    }

 public void setRenPrintPaidLoanEmiReport(boolean renPrintPaidLoanEmiReport) {
        this.renPrintPaidLoanEmiReport = renPrintPaidLoanEmiReport;
    }

 /**
  * setRenSelectedAcccount and setRenPrintSelectedAccounts back two separate properties whose
  * spellings differ (three c's and singular, two c's and plural). A page binding has to match the
  * one it means exactly.
  */
 public void setRenSelectedAcccount(boolean renSelectedAcccount) {
        this.renSelectedAcccount = renSelectedAcccount;
    }

 public void setRenPrintSelectedAccounts(boolean renPrintSelectedAccounts) {
        this.renPrintSelectedAccounts = renPrintSelectedAccounts;
    }

  /**
   * Assigning renSideMenu has no effect on renSideMenu10 or on any other flag.
   */
  public void setRenSideMenu(boolean renSideMenu) {
        this.renSideMenu = renSideMenu;
    }

  public void setRenSideMenu10(boolean renSideMenu10) {
        this.renSideMenu10 = renSideMenu10;
    }

  public void setRenPrintLoanCalculator(boolean renPrintLoanCalculator) {
        this.renPrintLoanCalculator = renPrintLoanCalculator;
    }

  public void setRenTdsDeduction(boolean renTdsDeduction) {
        this.renTdsDeduction = renTdsDeduction;
    }

  public void setRenTdsReport(boolean renTdsReport) {
        this.renTdsReport = renTdsReport;
    }

  public void setRenTdsSetting(boolean renTdsSetting) {
        this.renTdsSetting = renTdsSetting;
    }

  public void setRenPrintLoanReport(boolean renPrintLoanReport) {
        this.renPrintLoanReport = renPrintLoanReport;
    }

  public void setRenShareHolderReport(boolean renShareHolderReport) {
        this.renShareHolderReport = renShareHolderReport;
    }

  public void setRenPrintShareHolderReport(boolean renPrintShareHolderReport) {
        this.renPrintShareHolderReport = renPrintShareHolderReport;
    }

  public void setRenShareHolderRegistration(boolean renShareHolderRegistration) {
        this.renShareHolderRegistration = renShareHolderRegistration;
    }

  public void setRenPrintLoanSummaryReport(boolean renPrintLoanSummaryReport) {
        this.renPrintLoanSummaryReport = renPrintLoanSummaryReport;
    }

  public void setRenPrintLiabilitiesReport(boolean renPrintLiabilitiesReport) {
        this.renPrintLiabilitiesReport = renPrintLiabilitiesReport;
    }

  public void setRenPrintPendingDepositAndLoanReport(boolean renPrintPendingDepositAndLoanReport) {
        this.renPrintPendingDepositAndLoanReport = renPrintPendingDepositAndLoanReport;
    }

  public void setRenPrintReleasedLoanReport(boolean renPrintReleasedLoanReport) {
        this.renPrintReleasedLoanReport = renPrintReleasedLoanReport;
    }

  public void setRenPrintOdLoanReport(boolean renPrintOdLoanReport) {
        this.renPrintOdLoanReport = renPrintOdLoanReport;
    }

  public void setRenPrintParticularLoanReport(boolean renPrintParticularLoanReport) {
        this.renPrintParticularLoanReport = renPrintParticularLoanReport;
    }

  /**
   * renPrintParticularLoanNonZeroEmiReport is its own flag. Setting it does not set
   * renPrintParticularLoanReport, so a page that needs both must write both.
   */
  public void setRenPrintParticularLoanNonZeroEmiReport(boolean renPrintParticularLoanNonZeroEmiReport) {
        this.renPrintParticularLoanNonZeroEmiReport = renPrintParticularLoanNonZeroEmiReport;
    }

  public void setRenShareTransferReport(boolean renShareTransferReport) {
        this.renShareTransferReport = renShareTransferReport;
    }

  public void setRenPrintShareTransferReport(boolean renPrintShareTransferReport) {
        this.renPrintShareTransferReport = renPrintShareTransferReport;
    }

  public void setRenShareReturnReport(boolean renShareReturnReport) {
        this.renShareReturnReport = renShareReturnReport;
    }

  public void setRenUserBlockDashboard(boolean renUserBlockDashboard) {
        this.renUserBlockDashboard = renUserBlockDashboard;
    }

  /**
   * These two setters use the spelling "Perticular", which differs from the "Particular" used by
   * setRenPrintParticularLoanReport and similar setters. Page expressions for these two properties
   * must use "Perticular" as written.
   */
  public void setRenPrintPerticularDateSchemePayment(boolean renPrintPerticularDateSchemePayment) {
        this.renPrintPerticularDateSchemePayment = renPrintPerticularDateSchemePayment;
    }

  public void setRenPrintPerticularDatePayment(boolean renPrintPerticularDatePayment) {
        this.renPrintPerticularDatePayment = renPrintPerticularDatePayment;
    }

}
