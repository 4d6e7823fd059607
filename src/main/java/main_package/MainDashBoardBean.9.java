package main_package;
import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/*
 * Holds the flags that control which dashboard sections, reports and edit
 * options are rendered or enabled for the user, with their getters and setters.
 */
@ManagedBean(name = "mainDashBoard")
@ViewScoped
public class MainDashBoardBean implements Serializable {

    // Fields for user type and database method object
    String userType;
    /**
     * A new DataBaseMethods object is created with each bean instance, so every view gets its own.
     * setDbObj replaces it, and a null passed there is stored as is. The field is not transient,
     * so it goes along whenever the bean itself is serialized.
     */
    DataBaseMethods dbObj = new DataBaseMethods();

    // Fields for rendering various dashboard components
    boolean renAdvViewSalary,renBusinessReport,renBusinessPerformanceReport,renBranchReport,renViewPersonalLoan,renViewPropertyLoan, renViewSalary, renViewSavingAccount, renViewShareHolder, renViewUserInfo, renViewVehicleLoan, renDashboard1, renDashboard2, renAllAppUser, renEmiRequestApp, renEmpCollectionApp, renLoanRequestApp, renMemberListApp,mandateRender = false,renAddProduct,renAddCategory,renAddDealer ,renBranchToBranchMemberTransfer,renBranchPerformanceData,renEmployeePerformanceData,renEmiCollectionReportBySystemApp,renCheckCollectionDueAmountReport,renPtpEmiReport,renPtpHistory,renSecureLoan,renManageSecureLoan;
    /**
     * These prefixed flags have getters spelled iseX and isdX, so the bean property keeps its
     * lowercase first letter. For example, iseEditBank maps to the property eEditBank. Renamed to
     * isEEditBank, the property would become EEditBank, and expressions written as eEditBank would
     * no longer resolve.
     */
    boolean eEditBank, eEditCenter, eEditEmployee, eEditLoanEmiPaymentReceipt, eEditPaymentReceipt, eEditPlan, eEditSavingAccount, eEditShareHolder;
    boolean dEditBankCompanyTransaction, dEditDep, dEditFixedDepositExpense, dEditFixedDepositIncome, dEditInstantBorrow, dEditInstantLoan, dEditOfOdLoan, dEditPromotorsCapital;
    boolean eEditActiveGroupLoan, eEditActivePersonalLoan, eEditGroupLoan, eEditPendingGroupLoan, eEditPersonalLoan;
    boolean eEditExpense, eEditIncome, eEditPromotors, dEditExpense, dEditIncome, dEditPromotors, dEditBank, dEditCenter, dEditEmployee, dEditLoanEmiPaymentReceipt, dEditPaymentReceipt, dEditPlan, dEditSavingAccount, dEditShareHolder;
    /**
     * nomineeRender and cashfreeMandateRender start true, so those parts show until a setter turns
     * them off. Every other boolean in this bean starts false, and the explicit false on
     * mandateRender is the same as the default.
     */
    boolean eLoanRequest, eLoanDisburse,editProducts,editDealers,profit2,finazonePer,
            nomineeRender = true,cashfreeMandateRender = true,renBranchAnalysisReport,renCombineCdsReport,
            renCenterMeetingReport,renCenterWiseCollectionReport,renCenterWiseCollectionAnalysis,renQueryReport,renMoneyLendingQuatarlyReport,renDLTMessageReport,renPreEMIChargeReport,renHRM;
    /**
     * Starts at 0 until setBranchId is called. Only its getter reads it in this class.
     */
    int branchId;
    /**
     * Starts false like the other flags.
     */
    boolean disAll;
    boolean renRep2Permission;
    /**
     * This is a true/false flag only; no password text is held in this bean.
     */
    boolean passWord;
    /**
     * Created eagerly with the bean, like dbObj. setDbr replaces it, and a null is stored as
     * given.
     */
    DataBaseMethodRaviJ dbr = new DataBaseMethodRaviJ();

    // Setter for renViewPersonalLoan
    public void setRenViewPersonalLoan(boolean renViewPersonalLoan) {
        // Only setters are present for the renView* flags listed here, so these values can be
        // written through the bean but not read back through it.
        this.renViewPersonalLoan = renViewPersonalLoan;
    }

    // Setter for renViewPropertyLoan
    public void setRenViewPropertyLoan(boolean renViewPropertyLoan) {
        this.renViewPropertyLoan = renViewPropertyLoan;
    }

    // Setter for renViewSalary
    public void setRenViewSalary(boolean renViewSalary) {
        this.renViewSalary = renViewSalary;
    }

    // Setter for renViewSavingAccount
    public void setRenViewSavingAccount(boolean renViewSavingAccount) {
        this.renViewSavingAccount = renViewSavingAccount;
    }

    // Setter for renViewShareHolder
    public void setRenViewShareHolder(boolean renViewShareHolder) {
        this.renViewShareHolder = renViewShareHolder;
    }

    // Setter for renViewUserInfo
    public void setRenViewUserInfo(boolean renViewUserInfo) {
        this.renViewUserInfo = renViewUserInfo;
    }

    // Setter for renViewVehicleLoan
    public void setRenViewVehicleLoan(boolean renViewVehicleLoan) {
        this.renViewVehicleLoan = renViewVehicleLoan;
    }

    // Getter for userType
    public String getUserType() {
        // Null until setUserType is called. Nothing in this class checks or derives any flag from
        // it.
        return userType;
    }

    // Setter for userType
    public void setUserType(String userType) {
        this.userType = userType;
    }

    // Getter for dbObj
    public DataBaseMethods getDbObj() {
        // Returns the held instance itself, so callers share it with this bean.
        return dbObj;
    }

    // Setter for dbObj
    public void setDbObj(DataBaseMethods dbObj) {
        this.dbObj = dbObj;
    }

    // Getter and setter for eEditBank
    public boolean iseEditBank() {
        // Property name is eEditBank, taken from the text after "is". Keep this spelling when
        // renaming.
        return eEditBank;
    }

    public void seteEditBank(boolean eEditBank) {
        // A plain store with no validation; the last value written wins, and no other flag changes
        // with it.
        this.eEditBank = eEditBank;
    }

    // Getter and setter for eEditCenter
    public boolean iseEditCenter() {
        return eEditCenter;
    }

    public void seteEditCenter(boolean eEditCenter) {
        this.eEditCenter = eEditCenter;
    }

    // Getter and setter for eEditEmployee
    public boolean iseEditEmployee() {
        return eEditEmployee;
    }

    public void seteEditEmployee(boolean eEditEmployee) {
        this.eEditEmployee = eEditEmployee;
    }

    // Getter and setter for eEditLoanEmiPaymentReceipt
    public boolean iseEditLoanEmiPaymentReceipt() {
        return eEditLoanEmiPaymentReceipt;
    }

    public void seteEditLoanEmiPaymentReceipt(boolean eEditLoanEmiPaymentReceipt) {
        this.eEditLoanEmiPaymentReceipt = eEditLoanEmiPaymentReceipt;
    }

    // Getter and setter for eEditPaymentReceipt
    public boolean iseEditPaymentReceipt() {
        return eEditPaymentReceipt;
    }

    public void seteEditPaymentReceipt(boolean eEditPaymentReceipt) {
        this.eEditPaymentReceipt = eEditPaymentReceipt;
    }

    // Getter and setter for eEditPlan
    public boolean iseEditPlan() {
        return eEditPlan;
    }

    public void seteEditPlan(boolean eEditPlan) {
        this.eEditPlan = eEditPlan;
    }

    // Getter and setter for eEditSavingAccount
    public boolean iseEditSavingAccount() {
        return eEditSavingAccount;
    }

    public void seteEditSavingAccount(boolean eEditSavingAccount) {
        this.eEditSavingAccount = eEditSavingAccount;
    }

    // Getter and setter for eEditShareHolder
    public boolean iseEditShareHolder() {
        return eEditShareHolder;
    }

    public void seteEditShareHolder(boolean eEditShareHolder) {
        this.eEditShareHolder = eEditShareHolder;
    }

    // Getter and setter for dEditBankCompanyTransaction
    public boolean isdEditBankCompanyTransaction() {
        // Property name is dEditBankCompanyTransaction. The lowercase d survives because the
        // getter is isdEdit..., not isDEdit....
        return dEditBankCompanyTransaction;
    }

    public void setdEditBankCompanyTransaction(boolean dEditBankCompanyTransaction) {
        this.dEditBankCompanyTransaction = dEditBankCompanyTransaction;
    }

    // Getter and setter for dEditDep
    public boolean isdEditDep() {
        return dEditDep;
    }

    public void setdEditDep(boolean dEditDep) {
        this.dEditDep = dEditDep;
    }

    // Getter and setter for dEditFixedDepositExpense
    public boolean isdEditFixedDepositExpense() {
        return dEditFixedDepositExpense;
    }

    public void setdEditFixedDepositExpense(boolean dEditFixedDepositExpense) {
        this.dEditFixedDepositExpense = dEditFixedDepositExpense;
    }

    // Getter and setter for dEditFixedDepositIncome
    public boolean isdEditFixedDepositIncome() {
        return dEditFixedDepositIncome;
    }

    public void setdEditFixedDepositIncome(boolean dEditFixedDepositIncome) {
        this.dEditFixedDepositIncome = dEditFixedDepositIncome;
    }

    // Getter and setter for dEditInstantBorrow
    public boolean isdEditInstantBorrow() {
        return dEditInstantBorrow;
    }

    public void setdEditInstantBorrow(boolean dEditInstantBorrow) {
        this.dEditInstantBorrow = dEditInstantBorrow;
    }

    // Getter and setter for dEditInstantLoan
    public boolean isdEditInstantLoan() {
        return dEditInstantLoan;
    }

    public void setdEditInstantLoan(boolean dEditInstantLoan) {
        this.dEditInstantLoan = dEditInstantLoan;
    }

    // Getter and setter for dEditOfOdLoan
    public boolean isdEditOfOdLoan() {
        return dEditOfOdLoan;
    }

    public void setdEditOfOdLoan(boolean dEditOfOdLoan) {
        this.dEditOfOdLoan = dEditOfOdLoan;
    }

    // Getter and setter for dEditPromotorsCapital
    public boolean isdEditPromotorsCapital() {
        return dEditPromotorsCapital;
    }

    public void setdEditPromotorsCapital(boolean dEditPromotorsCapital) {
        this.dEditPromotorsCapital = dEditPromotorsCapital;
    }

    // Getter and setter for eEditActiveGroupLoan
    public boolean iseEditActiveGroupLoan() {
        // Same rule: iseEditActiveGroupLoan yields the property eEditActiveGroupLoan.
        return eEditActiveGroupLoan;
    }

    public void seteEditActiveGroupLoan(boolean eEditActiveGroupLoan) {
        this.eEditActiveGroupLoan = eEditActiveGroupLoan;
    }

    // Getter and setter for eEditActivePersonalLoan
    public boolean iseEditActivePersonalLoan() {
        return eEditActivePersonalLoan;
    }

    public void seteEditActivePersonalLoan(boolean eEditActivePersonalLoan) {
        this.eEditActivePersonalLoan = eEditActivePersonalLoan;
    }

    // Getter and setter for eEditGroupLoan
    public boolean iseEditGroupLoan() {
        return eEditGroupLoan;
    }

    public void seteEditGroupLoan(boolean eEditGroupLoan) {
        this.eEditGroupLoan = eEditGroupLoan;
    }

    // Getter and setter for eEditPendingGroupLoan
    public boolean iseEditPendingGroupLoan() {
        return eEditPendingGroupLoan;
    }

    public void seteEditPendingGroupLoan(boolean eEditPendingGroupLoan) {
        this.eEditPendingGroupLoan = eEditPendingGroupLoan;
    }

    // Getter and setter for eEditPersonalLoan
    public boolean iseEditPersonalLoan() {
        return eEditPersonalLoan;
    }

    public void seteEditPersonalLoan(boolean eEditPersonalLoan) {
        this.eEditPersonalLoan = eEditPersonalLoan;
    }

    // Getter and setter for eEditExpense
    public boolean iseEditExpense() {
        // The e and d flags for expense, income and promotors are independent fields. Setting one
        // leaves its counterpart untouched.
        return eEditExpense;
    }

    public void seteEditExpense(boolean eEditExpense) {
        this.eEditExpense = eEditExpense;
    }

    // Getter and setter for eEditIncome
    public boolean iseEditIncome() {
        return eEditIncome;
    }

    public void seteEditIncome(boolean eEditIncome) {
        this.eEditIncome = eEditIncome;
    }

    // Getter and setter for eEditPromotors
    public boolean iseEditPromotors() {
        return eEditPromotors;
    }

    public void seteEditPromotors(boolean eEditPromotors) {
        this.eEditPromotors = eEditPromotors;
    }

    // Getter and setter for dEditExpense
    public boolean isdEditExpense() {
        return dEditExpense;
    }

    public void setdEditExpense(boolean dEditExpense) {
        this.dEditExpense = dEditExpense;
    }

    // Getter and setter for dEditIncome
    public boolean isdEditIncome() {
        return dEditIncome;
    }

    public void setdEditIncome(boolean dEditIncome) {
        this.dEditIncome = dEditIncome;
    }

    // Getter and setter for dEditPromotors
    public boolean isdEditPromotors() {
        return dEditPromotors;
    }

    public void setdEditPromotors(boolean dEditPromotors) {
        this.dEditPromotors = dEditPromotors;
    }

    // Getter and setter for dEditBank
    public boolean isdEditBank() {
        return dEditBank;
    }

    public void setdEditBank(boolean dEditBank) {
        this.dEditBank = dEditBank;
    }

    // Getter and setter for dEditCenter
    public boolean isdEditCenter() {
        return dEditCenter;
    }

    public void setdEditCenter(boolean dEditCenter) {
        this.dEditCenter = dEditCenter;
    }

    // Getter and setter for dEditEmployee
    public boolean isdEditEmployee() {
        return dEditEmployee;
    }

    public void setdEditEmployee(boolean dEditEmployee) {
        this.dEditEmployee = dEditEmployee;
    }

    // Getter and setter for dEditLoanEmiPaymentReceipt
    public boolean isdEditLoanEmiPaymentReceipt() {
        return dEditLoanEmiPaymentReceipt;
    }

    public void setdEditLoanEmiPaymentReceipt(boolean dEditLoanEmiPaymentReceipt) {
        this.dEditLoanEmiPaymentReceipt = dEditLoanEmiPaymentReceipt;
    }

    // Getter and setter for dEditPaymentReceipt
    public boolean isdEditPaymentReceipt() {
        return dEditPaymentReceipt;
    }

    public void setdEditPaymentReceipt(boolean dEditPaymentReceipt) {
        this.dEditPaymentReceipt = dEditPaymentReceipt;
    }

    // Getter and setter for dEditPlan
    public boolean isdEditPlan() {
        return dEditPlan;
    }

    public void setdEditPlan(boolean dEditPlan) {
        this.dEditPlan = dEditPlan;
    }

    // Getter and setter for dEditSavingAccount
    public boolean isdEditSavingAccount() {
        return dEditSavingAccount;
    }

    public void setdEditSavingAccount(boolean dEditSavingAccount) {
        this.dEditSavingAccount = dEditSavingAccount;
    }

    // Getter and setter for dEditShareHolder
    public boolean isdEditShareHolder() {
        return dEditShareHolder;
    }

    public void setdEditShareHolder(boolean dEditShareHolder) {
        this.dEditShareHolder = dEditShareHolder;
    }

    // Getter and setter for renDashboard1
    public boolean isRenDashboard1() {
        // Both dashboard flags are separate and both start false. Nothing here stops them from
        // being true at the same time.
        return renDashboard1;
    }

    public void setRenDashboard1(boolean renDashboard1) {
        this.renDashboard1 = renDashboard1;
    }

    // Getter and setter for renDashboard2
    public boolean isRenDashboard2() {
        return renDashboard2;
    }

    public void setRenDashboard2(boolean renDashboard2) {
        this.renDashboard2 = renDashboard2;
    }

    // Getter and setter for renAllAppUser
    public boolean isRenAllAppUser() {
        return renAllAppUser;
    }

    public void setRenAllAppUser(boolean renAllAppUser) {
        this.renAllAppUser = renAllAppUser;
    }

    // Getter and setter for renEmiRequestApp
    public boolean isRenEmiRequestApp() {
        return renEmiRequestApp;
    }

    public void setRenEmiRequestApp(boolean renEmiRequestApp) {
        this.renEmiRequestApp = renEmiRequestApp;
    }

    // Getter and setter for renEmpCollectionApp
    public boolean isRenEmpCollectionApp() {
        return renEmpCollectionApp;
    }

    public void setRenEmpCollectionApp(boolean renEmpCollectionApp) {
        this.renEmpCollectionApp = renEmpCollectionApp;
    }

    // Getter and setter for renLoanRequestApp
    public boolean isRenLoanRequestApp() {
        return renLoanRequestApp;
    }

    public void setRenLoanRequestApp(boolean renLoanRequestApp) {
        this.renLoanRequestApp = renLoanRequestApp;
    }

    // Getter and setter for renMemberListApp
    public boolean isRenMemberListApp() {
        return renMemberListApp;
    }

    public void setRenMemberListApp(boolean renMemberListApp) {
        this.renMemberListApp = renMemberListApp;
    }

    // Getter and setter for eLoanRequest
    public boolean iseLoanRequest() {
        // Property name is eLoanRequest, from the text after "is". A getter spelled isELoanRequest
        // would expose ELoanRequest instead.
        return eLoanRequest;
    }

    public void seteLoanRequest(boolean eLoanRequest) {
        this.eLoanRequest = eLoanRequest;
    }

    // Getter and setter for eLoanDisburse
    public boolean iseLoanDisburse() {
        // Property name is eLoanDisburse, following the same naming rule as the other e-prefixed
        // flags.
        return eLoanDisburse;
    }

    public void seteLoanDisburse(boolean eLoanDisburse) {
        this.eLoanDisburse = eLoanDisburse;
    }

    // Getter and setter for mandateRender
    public boolean isMandateRender() {
        // Starts false explicitly in the field list, which matches the boolean default.
        return mandateRender;
    }

    public void setMandateRender(boolean mandateRender) {
        this.mandateRender = mandateRender;
    }

    // Getter and setter for profit2
    public boolean isProfit2() {
        return profit2;
    }

    public void setProfit2(boolean profit2) {
        this.profit2 = profit2;
    }

    // Getter and setter for renAddProduct
    public boolean isRenAddProduct() {
        // The setter for renAddProduct comes further down, after the renAddCategory pair.
        return renAddProduct;
    }

    public boolean isRenAddCategory() {
        return renAddCategory;
    }

    public void setRenAddCategory(boolean renAddCategory) {
        this.renAddCategory = renAddCategory;
    }

    public void setRenAddProduct(boolean renAddProduct) {
        this.renAddProduct = renAddProduct;
    }

    public boolean isRenAddDealer() {
        return renAddDealer;
    }

    public void setRenAddDealer(boolean renAddDealer) {
        this.renAddDealer = renAddDealer;
    }

    public boolean isEditProducts() {
        return editProducts;
    }

    public void setEditProducts(boolean editProducts) {
        this.editProducts = editProducts;
    }

    public boolean isEditDealers() {
        return editDealers;
    }

    public void setEditDealers(boolean editDealers) {
        this.editDealers = editDealers;
    }

    public boolean isFinazonePer() {
        return finazonePer;
    }

    public void setFinazonePer(boolean finazonePer) {
        this.finazonePer = finazonePer;
    }

    public boolean isNomineeRender() {
        // Returns true until setNomineeRender(false) is called, because the field starts true.
        return nomineeRender;
    }

    public void setNomineeRender(boolean nomineeRender) {
        this.nomineeRender = nomineeRender;
    }

    public boolean isDisAll() {
        // Starts false. Like every flag here, it is only a stored value, and this class applies no
        // logic to it.
        return disAll;
    }

    public void setDisAll(boolean disAll) {
        this.disAll = disAll;
    }

    public boolean isRenBranchToBranchMemberTransfer() {
        return renBranchToBranchMemberTransfer;
    }

    public void setRenBranchToBranchMemberTransfer(boolean renBranchToBranchMemberTransfer) {
        this.renBranchToBranchMemberTransfer = renBranchToBranchMemberTransfer;
    }

    public boolean isRenBranchPerformanceData() {
        return renBranchPerformanceData;
    }

    public void setRenBranchPerformanceData(boolean renBranchPerformanceData) {
        this.renBranchPerformanceData = renBranchPerformanceData;
    }

    public boolean isCashfreeMandateRender() {
        // Starts true, unlike mandateRender, which starts false. The two are independent flags.
        return cashfreeMandateRender;
    }

    public void setCashfreeMandateRender(boolean cashfreeMandateRender) {
        this.cashfreeMandateRender = cashfreeMandateRender;
    }

    public int getBranchId() {
        // Returns 0 when no branch has been set.
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public boolean isRenEmployeePerformanceData() {
        return renEmployeePerformanceData;
    }

    public void setRenEmployeePerformanceData(boolean renEmployeePerformanceData) {
        this.renEmployeePerformanceData = renEmployeePerformanceData;
    }

    public boolean isRenDLTMessageReport() {
        return renDLTMessageReport;
    }

    public void setRenDLTMessageReport(boolean renDLTMessageReport) {
        this.renDLTMessageReport = renDLTMessageReport;
    }

    public boolean isRenBusinessReport() {
        return renBusinessReport;
    }

    public void setRenBusinessReport(boolean renBusinessReport) {
        this.renBusinessReport = renBusinessReport;
    }

    public boolean isRenBusinessPerformanceReport() {
        return renBusinessPerformanceReport;
    }

    public void setRenBusinessPerformanceReport(boolean renBusinessPerformanceReport) {
        this.renBusinessPerformanceReport = renBusinessPerformanceReport;
    }

    public boolean isRenBranchAnalysisReport() {
        return renBranchAnalysisReport;
    }

    public void setRenBranchAnalysisReport(boolean renBranchAnalysisReport) {
        this.renBranchAnalysisReport = renBranchAnalysisReport;
    }

    public boolean isRenBranchReport() {
        return renBranchReport;
    }

    public void setRenBranchReport(boolean renBranchReport) {
        this.renBranchReport = renBranchReport;
    }

    public boolean isRenCombineCdsReport() {
        return renCombineCdsReport;
    }

    public void setRenCombineCdsReport(boolean renCombineCdsReport) {
        this.renCombineCdsReport = renCombineCdsReport;
    }

    public boolean isRenCenterMeetingReport() {
        return renCenterMeetingReport;
    }

    public void setRenCenterMeetingReport(boolean renCenterMeetingReport) {
        this.renCenterMeetingReport = renCenterMeetingReport;
    }

    public boolean isRenCenterWiseCollectionReport() {
        return renCenterWiseCollectionReport;
    }

    public void setRenCenterWiseCollectionReport(boolean renCenterWiseCollectionReport) {
        this.renCenterWiseCollectionReport = renCenterWiseCollectionReport;
    }

    public boolean isRenCenterWiseCollectionAnalysis() {
        return renCenterWiseCollectionAnalysis;
    }

    public void setRenCenterWiseCollectionAnalysis(boolean renCenterWiseCollectionAnalysis) {
        this.renCenterWiseCollectionAnalysis = renCenterWiseCollectionAnalysis;
    }

    public boolean isRenQueryReport() {
        return renQueryReport;
    }

    public void setRenQueryReport(boolean renQueryReport) {
        this.renQueryReport = renQueryReport;
    }

    public boolean isRenMoneyLendingQuatarlyReport() {
        return renMoneyLendingQuatarlyReport;
    }

    public void setRenMoneyLendingQuatarlyReport(boolean renMoneyLendingQuatarlyReport) {
        this.renMoneyLendingQuatarlyReport = renMoneyLendingQuatarlyReport;
    }

    public boolean isRenRep2Permission() {
        // Starts false until setRenRep2Permission is called.
        return renRep2Permission;
    }

    public void setRenRep2Permission(boolean renRep2Permission) {
        this.renRep2Permission = renRep2Permission;
    }

    public boolean isPassWord() {
        // Returns only the stored flag.
        return passWord;
    }

    public void setPassWord(boolean passWord) {
        this.passWord = passWord;
    }

    public DataBaseMethodRaviJ getDbr() {
        // Returns the held instance, so callers share it with this bean.
        return dbr;
    }

    public void setDbr(DataBaseMethodRaviJ dbr) {
        this.dbr = dbr;
    }

    public boolean isRenEmiCollectionReportBySystemApp() {
        return renEmiCollectionReportBySystemApp;
    }

    public void setRenEmiCollectionReportBySystemApp(boolean renEmiCollectionReportBySystemApp) {
        this.renEmiCollectionReportBySystemApp = renEmiCollectionReportBySystemApp;
    }

    public boolean isRenCheckCollectionDueAmountReport() {
        return renCheckCollectionDueAmountReport;
    }

    public void setRenCheckCollectionDueAmountReport(boolean renCheckCollectionDueAmountReport) {
        this.renCheckCollectionDueAmountReport = renCheckCollectionDueAmountReport;
    }

    public boolean isRenHRM() {
        return renHRM;
    }

    public void setRenHRM(boolean renHRM) {
        this.renHRM = renHRM;
    }

    public boolean isRenPtpEmiReport() {
        return renPtpEmiReport;
    }

    public void setRenPtpEmiReport(boolean renPtpEmiReport) {
        this.renPtpEmiReport = renPtpEmiReport;
    }

    public boolean isRenPtpHistory() {
        return renPtpHistory;
    }

    public void setRenPtpHistory(boolean renPtpHistory) {
        this.renPtpHistory = renPtpHistory;
    }

    public boolean isRenSecureLoan() {
        return renSecureLoan;
    }

    public void setRenSecureLoan(boolean renSecureLoan) {
        this.renSecureLoan = renSecureLoan;
    }

    public boolean isRenManageSecureLoan() {
        return renManageSecureLoan;
    }

    public void setRenManageSecureLoan(boolean renManageSecureLoan) {
        this.renManageSecureLoan = renManageSecureLoan;
    }

    public boolean isRenAdvViewSalary() {
        return renAdvViewSalary;
    }

    public void setRenAdvViewSalary(boolean renAdvViewSalary) {
        this.renAdvViewSalary = renAdvViewSalary;
    }

    public boolean isRenPreEMIChargeReport() {
        return renPreEMIChargeReport;
    }

    public void setRenPreEMIChargeReport(boolean renPreEMIChargeReport) {
        this.renPreEMIChargeReport = renPreEMIChargeReport;
    }

}
