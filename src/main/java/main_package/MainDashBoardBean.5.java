package main_package;
import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/*
 * Boolean render flags and their getter and setter methods, which control the
 * visibility of dashboard and report sections.
 */
@ManagedBean(name = "mainDashBoard")
@ViewScoped
public class MainDashBoardBean implements Serializable {

    /**
     * Every flag is a primitive boolean, so each starts as false when the bean is created and its
     * section stays hidden until a setter turns it on. The bean is view scoped, so a new view gets
     * a new instance and all flags return to false. Primitive fields also keep the class
     * serializable, which view state storage relies on.
     */
    boolean renTdsDeduction;
    boolean renTdsSetting;

    /**
     * Each flag is independent. No setter in this class clears or sets any other flag, so showing
     * one section never hides another unless the caller does it.
     */
    boolean renShareHolderReport;
    boolean renShareTransferReport;
    boolean renShareReturnReport;
    boolean renReturnDSAComm;
    boolean renTdsSubmission;
    boolean renSalaryDashboard;
    boolean renSalaryFormation;
    boolean renTdsReport;
    boolean renUpcomingEmiOfAll;
    
    /**
     * These flags follow the same rule as the rest: each is false until its setter is called with
     * true.
     */
    boolean renRegRequestFromAppJson;
    boolean renUserEmiLedgerJson;
    boolean renUserRdFdLedgerJson;
    boolean renRdFdDetailJson;
    boolean renSavingAccLedgerJson;
    boolean renSavingAccDetailJson;
    boolean renUpcomingEmiJson;
    boolean renProfileJson;

    boolean renSendMessage;
    boolean renUserRegistration;
    boolean renUserDeposit;
    boolean renRd_fd_ReportParticular;
    boolean renSavingAccount;
    boolean renSendMessageReport;
    boolean renRdFdReport;
    boolean renRd_fdReceipt;
    boolean renSavingAccountReport;
    boolean renUpdateEmiPenalty;
    boolean renUpdateCheckBounceCharge;
    boolean renTrialPeriod;
    boolean renPropertyLoan;
    boolean renShareHolderRegistration;
    boolean renSideMenu10;
    boolean renUserWithdrawl;
    boolean renUserBlockDashboard;
    boolean renRdFdDashboard;
    boolean renShareHolderDashboard;
    boolean renReportDashboard;
    boolean renPropertyLoanDashboard;
    boolean renSavingAccountDashboard;
    boolean renPromotorsDashboard;
    boolean renRdFdSavingUrgentReport;
    boolean renSelectedAcccount;
    boolean renUserLoanRequestFromApp;
    boolean renShareHolderInfoPrint;
    boolean renRdFdIncomeExpenseReport;
    boolean renReturnMaturedAmount;
    boolean renReturnInstantLoan;
    boolean renReturnInstantBorrow;
    boolean renTrialBalance;
    boolean renSavingAccountIncomeExpenseReport;
    boolean renReturnDdReport;
    boolean renSelectSession;
    boolean renPrintParticularSavingAccountReport;
    boolean renPrintParticularRd_FdReport;
    boolean renPrintPendingDepositAndLoanReport;
    boolean renPrintPerticularDatePayment;
    boolean renPrintPerticularDateSchemePayment;
    /**
     * This flag is separate from renTrialBalance. Setting one never changes the other, so a page
     * that needs both must set both.
     */
    boolean renPrintTrialBalance;
    boolean renPrintRD_FDForm;
    boolean renPrintShareHolderReport;
    boolean renPrintShareTransferReport;
    boolean renPrintVoucher;
    boolean renPrintProfitlossAccount;
    boolean renProfitAndLossAccount;
    boolean renPrintRdFdReport;
    boolean renPrintReleasedLoanReport;
    boolean renPrintSavingsIncomeExpenseReport;
    boolean renPrintSelectedAccounts;
    boolean renPrintSavingAccountReport;
    boolean renPrintUpcomeEMIReport;
    boolean renPrintPurchaseFixedAsset;
    boolean renPrintSaleFixedAsset;
    boolean renPrintSalarySlip;

    boolean renSideMenu;
    boolean renReportForROC;

    /**
     * The field is a primitive boolean but the accessors use boxed Boolean. Reading autoboxes the
     * field, so this getter never returns null. The get prefix matters here: JavaBeans accepts an
     * is prefix only for a primitive boolean return type, so renaming this to isRenTrialBalance
     * while still returning Boolean would stop EL from finding the property.
     */
    public Boolean getRenTrialBalance() {
        return renTrialBalance;
    }

    /**
     * Assigning the Boolean argument unboxes it. Passing null throws NullPointerException before
     * the assignment happens, so the flag keeps its previous value. The same holds for every
     * setter in this class.
     */
    public void setRenTrialBalance(Boolean renTrialBalance) {
        this.renTrialBalance = renTrialBalance;
    }

    public void setRenReturnMaturedAmount(Boolean renReturnMaturedAmount) {
        this.renReturnMaturedAmount = renReturnMaturedAmount;
    }

    public Boolean getRenReturnMaturedAmount() {
        return renReturnMaturedAmount;
    }

    public void setRenReturnInstantLoan(Boolean renReturnInstantLoan) {
        this.renReturnInstantLoan = renReturnInstantLoan;
    }

    public Boolean getRenSelectSession() {
        return renSelectSession;
    }

    public void setRenSelectSession(Boolean renSelectSession) {
        this.renSelectSession = renSelectSession;
    }

    public Boolean getRenReturnInstantLoan() {
        return renReturnInstantLoan;
    }

    public void setRenReturnInstantBorrow(Boolean renReturnInstantBorrow) {
        this.renReturnInstantBorrow = renReturnInstantBorrow;
    }

    public Boolean getRenReturnInstantBorrow() {
        return renReturnInstantBorrow;
    }

    public void setRenTdsDeduction(Boolean renTdsDeduction) {
        this.renTdsDeduction = renTdsDeduction;
    }

    public Boolean getRenTdsDeduction() {
        return renTdsDeduction;
    }

    public void setRenTdsSetting(Boolean renTdsSetting) {
        this.renTdsSetting = renTdsSetting;
    }

    public Boolean getRenTdsSetting() {
        return renTdsSetting;
    }

    public void setRenPropertyLoanDashboard(Boolean renPropertyLoanDashboard) {
        this.renPropertyLoanDashboard = renPropertyLoanDashboard;
    }

    public Boolean getRenPropertyLoanDashboard() {
        return renPropertyLoanDashboard;
    }

    public void setRenTdsReport(Boolean renTdsReport) {
        this.renTdsReport = renTdsReport;
    }

    public Boolean getRenTdsReport() {
        return renTdsReport;
    }

    public void setRenPromotorsDashboard(Boolean renPromotorsDashboard) {
        this.renPromotorsDashboard = renPromotorsDashboard;
    }

    public Boolean getRenPromotorsDashboard() {
        return renPromotorsDashboard;
    }

    public void setRenSavingAccountDashboard(Boolean renSavingAccountDashboard) {
        this.renSavingAccountDashboard = renSavingAccountDashboard;
    }

    public Boolean getRenSavingAccountDashboard() {
        return renSavingAccountDashboard;
    }

    public void setRenShareHolderRegistration(Boolean renShareHolderRegistration) {
        this.renShareHolderRegistration = renShareHolderRegistration;
    }

    public Boolean getRenShareHolderRegistration() {
        return renShareHolderRegistration;
    }

    /**
     * EL reaches this flag as renSideMenu10, and it is distinct from renSideMenu. Both names must
     * be used exactly as written.
     */
    public void setRenSideMenu10(Boolean renSideMenu10) {
        this.renSideMenu10 = renSideMenu10;
    }

    public Boolean getRenSideMenu10() {
        return renSideMenu10;
    }

    public void setRenPropertyLoan(Boolean renPropertyLoan) {
        this.renPropertyLoan = renPropertyLoan;
    }

    public Boolean getRenPropertyLoan() {
        return renPropertyLoan;
    }

    public void setRenTrialPeriod(Boolean renTrialPeriod) {
        this.renTrialPeriod = renTrialPeriod;
    }

    public Boolean getRenTrialPeriod() {
        return renTrialPeriod;
    }

    public void setRenUpdateCheckBounceCharge(Boolean renUpdateCheckBounceCharge) {
        this.renUpdateCheckBounceCharge = renUpdateCheckBounceCharge;
    }

    public Boolean getRenUpdateCheckBounceCharge() {
        return renUpdateCheckBounceCharge;
    }

    /**
     * This flag has nothing to do with renSideMenu10. Setting one leaves the other unchanged.
     */
    public void setRenSideMenu(Boolean renSideMenu) {
        this.renSideMenu = renSideMenu;
    }

    public Boolean getRenSideMenu() {
        return renSideMenu;
    }

    public void setRenUpdateEmiPenalty(Boolean renUpdateEmiPenalty) {
        this.renUpdateEmiPenalty = renUpdateEmiPenalty;
    }

    public Boolean getRenUpdateEmiPenalty() {
        return renUpdateEmiPenalty;
    }

    public void setRenSavingAccountReport(Boolean renSavingAccountReport) {
        this.renSavingAccountReport = renSavingAccountReport;
    }

    public Boolean getRenSavingAccountReport() {
        return renSavingAccountReport;
    }

    /**
     * The property name comes from the accessor name with get or set removed and the first letter
     * lowercased. RenRd_fdReceipt becomes renRd_fdReceipt, underscores and mixed case included, so
     * any EL reference must match that spelling exactly.
     */
    public void setRenRd_fdReceipt(Boolean renRd_fdReceipt) {
        this.renRd_fdReceipt = renRd_fdReceipt;
    }

    public Boolean getRenRd_fdReceipt() {
        return renRd_fdReceipt;
    }

    public void setRenRdFdReport(Boolean renRdFdReport) {
        this.renRdFdReport = renRdFdReport;
    }

    public Boolean getRenRdFdReport() {
        return renRdFdReport;
    }

    public void setRenSendMessageReport(Boolean renSendMessageReport) {
        this.renSendMessageReport = renSendMessageReport;
    }

    public Boolean getRenSendMessageReport() {
        return renSendMessageReport;
    }

    public void setRenSavingAccount(Boolean renSavingAccount) {
        this.renSavingAccount = renSavingAccount;
    }

    public Boolean getRenSavingAccount() {
        return renSavingAccount;
    }

    /**
     * This resolves to the property renRd_fd_ReportParticular. It differs from renRdFdReport and
     * from renPrintParticularRd_FdReport, and each of these is a separate flag.
     */
    public void setRenRd_fd_ReportParticular(Boolean renRd_fd_ReportParticular) {
        this.renRd_fd_ReportParticular = renRd_fd_ReportParticular;
    }

    public Boolean getRenRd_fd_ReportParticular() {
        return renRd_fd_ReportParticular;
    }

    public void setRenUserDeposit(Boolean renUserDeposit) {
        this.renUserDeposit = renUserDeposit;
    }

    public Boolean getRenUserDeposit() {
        return renUserDeposit;
    }

    public void setRenUserRegistration(Boolean renUserRegistration) {
        this.renUserRegistration = renUserRegistration;
    }

    public Boolean getRenUserRegistration() {
        return renUserRegistration;
    }

    /**
     * The setter takes Boolean, so a null from a bound component fails on unboxing here rather
     * than being stored as false.
     */
    public void setRenSavingAccountIncomeExpenseReport(Boolean renSavingAccountIncomeExpenseReport) {
        this.renSavingAccountIncomeExpenseReport = renSavingAccountIncomeExpenseReport;
    }
    
    public Boolean getRenSavingAccountIncomeExpenseReport() {
        return renSavingAccountIncomeExpenseReport;
    }

    public void setRenRdFdIncomeExpenseReport(Boolean renRdFdIncomeExpenseReport) {
        this.renRdFdIncomeExpenseReport = renRdFdIncomeExpenseReport;
    }

    public Boolean getRenRdFdIncomeExpenseReport() {
        return renRdFdIncomeExpenseReport;
    }

    public void setRenShareHolderInfoPrint(Boolean renShareHolderInfoPrint) {
        this.renShareHolderInfoPrint = renShareHolderInfoPrint;
    }

    public Boolean getRenShareHolderInfoPrint() {
        return renShareHolderInfoPrint;
    }

    /**
     * The property name keeps the triple c in renSelectedAcccount. It is a different flag from
     * renPrintSelectedAccounts.
     */
    public void setRenSelectedAcccount(Boolean renSelectedAcccount) {
        this.renSelectedAcccount = renSelectedAcccount;
    }

    public Boolean getRenSelectedAcccount() {
        return renSelectedAcccount;
    }

    public void setRenUserLoanRequestFromApp(Boolean renUserLoanRequestFromApp) {
        this.renUserLoanRequestFromApp = renUserLoanRequestFromApp;
    }

    public Boolean getRenUserLoanRequestFromApp() {
        return renUserLoanRequestFromApp;
    }

    public void setRenRdFdSavingUrgentReport(Boolean renRdFdSavingUrgentReport) {
        this.renRdFdSavingUrgentReport = renRdFdSavingUrgentReport;
    }

    public Boolean getRenRdFdSavingUrgentReport() {
        return renRdFdSavingUrgentReport;
    }

    public void setRenSendMessage(Boolean renSendMessage) {
        this.renSendMessage = renSendMessage;
    }

    public Boolean getRenSendMessage() {
        return renSendMessage;
    }

    public void setRenShareHolderDashboard(Boolean renShareHolderDashboard) {
        this.renShareHolderDashboard = renShareHolderDashboard;
    }

    public Boolean getRenShareHolderDashboard() {
        return renShareHolderDashboard;
    }

    public void setRenReportDashboard(Boolean renReportDashboard) {
        this.renReportDashboard = renReportDashboard;
    }

    public Boolean getRenReportDashboard() {
        return renReportDashboard;
    }

    /**
     * For this flag the getter is declared before the setter. Declaration order has no effect on
     * how the property is resolved.
     */
    public Boolean getRenRdFdDashboard() {
        return renRdFdDashboard;
    }

    public void setRenRdFdDashboard(Boolean renRdFdDashboard) {
        this.renRdFdDashboard = renRdFdDashboard;
    }

    public Boolean getRenUserBlockDashboard() {
        return renUserBlockDashboard;
    }

    public void setRenUserBlockDashboard(Boolean renUserBlockDashboard) {
        this.renUserBlockDashboard = renUserBlockDashboard;
    }

    public Boolean getRenUserWithdrawl() {
        return renUserWithdrawl;
    }

    public void setRenUserWithdrawl(Boolean renUserWithdrawl) {
        this.renUserWithdrawl = renUserWithdrawl;
    }

    public void setRenReturnDdReport(Boolean renReturnDdReport) {
        this.renReturnDdReport = renReturnDdReport;
    }

    public Boolean getRenReturnDdReport() {
        return renReturnDdReport;
    }

    public void setRenShareHolderReport(Boolean renShareHolderReport) {
        this.renShareHolderReport = renShareHolderReport;
    }

    public Boolean getRenShareHolderReport() {
        return renShareHolderReport;
    }

    public void setRenShareTransferReport(Boolean renShareTransferReport) {
        this.renShareTransferReport = renShareTransferReport;
    }

    public Boolean getRenShareTransferReport() {
        return renShareTransferReport;
    }

    public void setRenShareReturnReport(Boolean renShareReturnReport) {
        this.renShareReturnReport = renShareReturnReport;
    }

    public Boolean getRenShareReturnReport() {
        return renShareReturnReport;
    }

    public void setRenReturnDSAComm(Boolean renReturnDSAComm) {
        this.renReturnDSAComm = renReturnDSAComm;
    }

    public Boolean getRenReturnDSAComm() {
        return renReturnDSAComm;
    }

    public void setRenTdsSubmission(Boolean renTdsSubmission) {
        this.renTdsSubmission = renTdsSubmission;
    }

    public Boolean getRenTdsSubmission() {
        return renTdsSubmission;
    }

    public void setRenSalaryDashboard(Boolean renSalaryDashboard) {
        this.renSalaryDashboard = renSalaryDashboard;
    }

    public Boolean getRenSalaryDashboard() {
        return renSalaryDashboard;
    }

    public void setRenSalaryFormation(Boolean renSalaryFormation) {
        this.renSalaryFormation = renSalaryFormation;
    }

    public Boolean getRenSalaryFormation() {
        return renSalaryFormation;
    }

    public Boolean getRenUpcomingEmiOfAll() {
        return renUpcomingEmiOfAll;
    }

    public void setRenUpcomingEmiOfAll(Boolean renUpcomingEmiOfAll) {
        this.renUpcomingEmiOfAll = renUpcomingEmiOfAll;
    }

    public Boolean getRenRegRequestFromAppJson() {
        return renRegRequestFromAppJson;
    }

    public void setRenRegRequestFromAppJson(Boolean renRegRequestFromAppJson) {
        this.renRegRequestFromAppJson = renRegRequestFromAppJson;
    }

    public Boolean getRenUserEmiLedgerJson() {
        return renUserEmiLedgerJson;
    }

    public void setRenUserEmiLedgerJson(Boolean renUserEmiLedgerJson) {
        this.renUserEmiLedgerJson = renUserEmiLedgerJson;
    }

    public Boolean getRenUserRdFdLedgerJson() {
        return renUserRdFdLedgerJson;
    }

    public void setRenUserRdFdLedgerJson(Boolean renUserRdFdLedgerJson) {
        this.renUserRdFdLedgerJson = renUserRdFdLedgerJson;
    }

    public Boolean getRenRdFdDetailJson() {
        return renRdFdDetailJson;
    }

    public void setRenRdFdDetailJson(Boolean renRdFdDetailJson) {
        this.renRdFdDetailJson = renRdFdDetailJson;
    }

    public Boolean getRenSavingAccLedgerJson() {
        return renSavingAccLedgerJson;
    }

    public void setRenSavingAccLedgerJson(Boolean renSavingAccLedgerJson) {
        this.renSavingAccLedgerJson = renSavingAccLedgerJson;
    }

    public Boolean getRenSavingAccDetailJson() {
        return renSavingAccDetailJson;
    }

    public void setRenSavingAccDetailJson(Boolean renSavingAccDetailJson) {
        this.renSavingAccDetailJson = renSavingAccDetailJson;
    }

    public Boolean getRenUpcomingEmiJson() {
        return renUpcomingEmiJson;
    }

    public void setRenUpcomingEmiJson(Boolean renUpcomingEmiJson) {
        this.renUpcomingEmiJson = renUpcomingEmiJson;
    }

    public Boolean getRenProfileJson() {
        return renProfileJson;
    }

    public void setRenProfileJson(Boolean renProfileJson) {
        this.renProfileJson = renProfileJson;
    }

    /**
     * Decapitalizing RenReportForROC yields renReportForROC. The trailing upper case letters stay
     * unchanged in the EL name.
     */
    public void setRenReportForROC(Boolean renReportForROC) {
        this.renReportForROC = renReportForROC;
    }

    public Boolean getRenReportForROC() {
        return renReportForROC;
    }

    /**
     * The property name here is renPrintParticularRd_FdReport. Its spelling differs from
     * renRd_fd_ReportParticular, so the two cannot be used in place of each other.
     */
    public void setRenPrintParticularRd_FdReport(Boolean renPrintParticularRd_FdReport) {
        this.renPrintParticularRd_FdReport = renPrintParticularRd_FdReport;
    }

    public Boolean getRenPrintParticularSavingAccountReport() {
        return renPrintParticularSavingAccountReport;
    }

    public void setRenPrintParticularSavingAccountReport(Boolean renPrintParticularSavingAccountReport) {
        this.renPrintParticularSavingAccountReport = renPrintParticularSavingAccountReport;
    }

    public Boolean getRenPrintPendingDepositAndLoanReport() {
        return renPrintPendingDepositAndLoanReport;
    }

    public void setRenPrintPendingDepositAndLoanReport(Boolean renPrintPendingDepositAndLoanReport) {
        this.renPrintPendingDepositAndLoanReport = renPrintPendingDepositAndLoanReport;
    }

    /**
     * Perticular is part of the property name. EL must use renPrintPerticularDatePayment exactly
     * as written, or the property will not resolve.
     */
    public Boolean getRenPrintPerticularDatePayment() {
        return renPrintPerticularDatePayment;
    }

    public void setRenPrintPerticularDatePayment(Boolean renPrintPerticularDatePayment) {
        this.renPrintPerticularDatePayment = renPrintPerticularDatePayment;
    }

    /**
     * This is a separate flag from renPrintPerticularDatePayment, and it has the same Perticular
     * spelling in its name.
     */
    public Boolean getRenPrintPerticularDateSchemePayment() {
        return renPrintPerticularDateSchemePayment;
    }

    public void setRenPrintPerticularDateSchemePayment(Boolean renPrintPerticularDateSchemePayment) {
        this.renPrintPerticularDateSchemePayment = renPrintPerticularDateSchemePayment;
    }

    public Boolean getRenPrintTrialBalance() {
        return renPrintTrialBalance;
    }

    public void setRenPrintTrialBalance(Boolean renPrintTrialBalance) {
        this.renPrintTrialBalance = renPrintTrialBalance;
    }

    /**
     * Decapitalizing lowers only the first letter: RenPrintRD_FDForm becomes renPrintRD_FDForm.
     * The upper case RD_FD part stays as written in the property name.
     */
    public Boolean getRenPrintRD_FDForm() {
        return renPrintRD_FDForm;
    }

    public void setRenPrintRD_FDForm(Boolean renPrintRD_FDForm) {
        this.renPrintRD_FDForm = renPrintRD_FDForm;
    }

    public Boolean getRenPrintShareHolderReport() {
        return renPrintShareHolderReport;
    }

    public void setRenPrintShareHolderReport(Boolean renPrintShareHolderReport) {
        this.renPrintShareHolderReport = renPrintShareHolderReport;
    }

    public Boolean getRenPrintShareTransferReport() {
        return renPrintShareTransferReport;
    }

    public void setRenPrintShareTransferReport(Boolean renPrintShareTransferReport) {
        this.renPrintShareTransferReport = renPrintShareTransferReport;
    }

    public Boolean getRenPrintVoucher() {
        return renPrintVoucher;
    }

    public void setRenPrintVoucher(Boolean renPrintVoucher) {
        this.renPrintVoucher = renPrintVoucher;
    }

    /**
     * The name uses Profitloss with a lower case l. It is separate from renProfitAndLossAccount,
     * which has its own getter and setter below, and setting one does not affect the other.
     */
    public Boolean getRenPrintProfitlossAccount() {
        return renPrintProfitlossAccount;
    }

    public void setRenPrintProfitlossAccount(Boolean renPrintProfitlossAccount) {
        this.renPrintProfitlossAccount = renPrintProfitlossAccount;
    }

    /**
     * This flag is independent of renPrintProfitlossAccount. Each is false until its own setter is
     * called with true.
     */
    public Boolean getRenProfitAndLossAccount() {
        return renProfitAndLossAccount;
    }

    public void setRenProfitAndLossAccount(Boolean renProfitAndLossAccount) {
        this.renProfitAndLossAccount = renProfitAndLossAccount;
    }

    public Boolean getRenPrintRdFdReport() {
        return renPrintRdFdReport;
    }

    public void setRenPrintRdFdReport(Boolean renPrintRdFdReport) {
        this.renPrintRdFdReport = renPrintRdFdReport;
    }

    public Boolean getRenPrintReleasedLoanReport() {
        return renPrintReleasedLoanReport;
    }

    public void setRenPrintReleasedLoanReport(Boolean renPrintReleasedLoanReport) {
        this.renPrintReleasedLoanReport = renPrintReleasedLoanReport;
    }

    /**
     * The name uses Savings with an s. The flag is distinct from
     * renSavingAccountIncomeExpenseReport and renPrintSavingAccountReport.
     */
    public Boolean getRenPrintSavingsIncomeExpenseReport() {
        return renPrintSavingsIncomeExpenseReport;
    }

    public void setRenPrintSavingsIncomeExpenseReport(Boolean renPrintSavingsIncomeExpenseReport) {
        this.renPrintSavingsIncomeExpenseReport = renPrintSavingsIncomeExpenseReport;
    }

    public Boolean getRenPrintSelectedAccounts() {
        return renPrintSelectedAccounts;
    }

    public void setRenPrintSelectedAccounts(Boolean renPrintSelectedAccounts) {
        this.renPrintSelectedAccounts = renPrintSelectedAccounts;
    }

    public Boolean getRenPrintSavingAccountReport() {
        return renPrintSavingAccountReport;
    }

    public void setRenPrintSavingAccountReport(Boolean renPrintSavingAccountReport) {
        this.renPrintSavingAccountReport = renPrintSavingAccountReport;
    }

    /**
     * The name uses UpcomeEMI in upper case. It is a different flag from renUpcomingEmiOfAll and
     * renUpcomingEmiJson.
     */
    public Boolean getRenPrintUpcomeEMIReport() {
        return renPrintUpcomeEMIReport;
    }

    public void setRenPrintUpcomeEMIReport(Boolean renPrintUpcomeEMIReport) {
        this.renPrintUpcomeEMIReport = renPrintUpcomeEMIReport;
    }

    /**
     * This flag and renPrintSaleFixedAsset are set separately. Turning one on does not turn the
     * other off.
     */
    public Boolean getRenPrintPurchaseFixedAsset() {
        return renPrintPurchaseFixedAsset;
    }

    public void setRenPrintPurchaseFixedAsset(Boolean renPrintPurchaseFixedAsset) {
        this.renPrintPurchaseFixedAsset = renPrintPurchaseFixedAsset;
    }

    public Boolean getRenPrintSaleFixedAsset() {
        return renPrintSaleFixedAsset;
    }

    public void setRenPrintSaleFixedAsset(Boolean renPrintSaleFixedAsset) {
        this.renPrintSaleFixedAsset = renPrintSaleFixedAsset;
    }

    /**
     * As with every getter here, the returned value is a boxed copy of the primitive field, so it
     * is never null. It is false until the setter has been called with true.
     */
    public Boolean getRenPrintSalarySlip() {
        return renPrintSalarySlip;
    }

    public void setRenPrintSalarySlip(Boolean renPrintSalarySlip) {
        this.renPrintSalarySlip = renPrintSalarySlip;
    }

}
