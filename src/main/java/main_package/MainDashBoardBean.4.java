package main_package;

import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/**
 * Pages reach this bean through the name mainDashBoard, not through the class name, so changing
 * either the annotation value or the EL expressions alone breaks the other. Property names in
 * those expressions must match the accessors exactly as spelled here, including
 * renEditViewVechileLoan and renIdAddressProffReport.
 */
@ManagedBean(name = "mainDashBoard")
@ViewScoped
public class MainDashBoardBean implements Serializable {

    /**
     * As primitives, these flags all start false, so whatever they guard stays off until something
     * sets it to true. The fields are package-private, so any class in main_package can assign
     * them directly without going through the setters. Each flag is read and written through a
     * Boolean accessor pair below.
     */
    boolean renDepreciationReport;
    boolean renFixedAssetsSaleReport;
    boolean renFixedAssetsReport;
    boolean renFixedAssetSale;
    boolean renLoanNoDetailJson;
    boolean renDsaLedger;
    boolean renEmpEmiLedgerListJson;
    boolean renEmployeeSalaryPayout;
    boolean renEmployeePayDeductSubmission;
    boolean renEmployeeSalaryLedger;
    boolean renEmployeeDashboard;
    boolean renEditViewDeleteEmployee;

    boolean renEditViewDeleteLoanEmiPaymentReceipt;
    boolean renEditViewDeletePaymentReceipt;
    boolean renEditViewDeleteCenter;
    boolean renEditViewDeletePlan;
    boolean renEditViewDeleteSavingAccount;
    boolean renEditViewDeleteBank;
    boolean renEditViewDeleteUser;
    boolean renEditViewDeleteShareHolder;
    boolean renEditViewPendingGroupLoan;
    boolean renEditGroupLoan;
    boolean renEditViewActiveGroupLoan;
    boolean renEditViewGroupLoan;
    boolean renEditViewPersonalLoan;
    boolean renEditPersonalLoan;
    boolean renEditViewVechileLoan;
    boolean renEditVehicleLoan;
    boolean renEditViewPropertyLoan;
    boolean renEditPropertyLoan;
    boolean renEditViewActivePersonalLoan;
    boolean renEditShareHolder;
    boolean renEditUserInfo;
    boolean renEditPaymentReceipt;
    boolean renEditLoanPaymentReceipt;
    boolean renDueRDReport;
    boolean renGroupLoan;
    boolean renHelp;
    boolean renDepositNoDetailJson;
    boolean renDepositNoListJson;
    boolean renDueChequeDebit;
    boolean renLoanPayReceipt;
    boolean renEmiDetailJson;
    boolean renDepositsReport;
    boolean renDirectBankDeposit;
    boolean renDueEmiJson;
    boolean renExcelImport;
    boolean renFdDdReportAll;
    boolean renLoanNoListJson;
    boolean renFileChargeReport;
    boolean renLoanCloser;
    boolean renLoanCalculator;
    boolean renInstantLoan;
    boolean renInstantBorrow;
    boolean renInstantLoanReport;
    boolean renInstantBorrowReport;
    boolean renLoanPaymentReleaseReport;
    boolean renDsaWiseCollectionReport;
    boolean renIncomeExpenseReport;
    boolean renIncomeExpenseLedger;
    boolean renLoanPaymentReport;
    boolean renLoanModuleDashboard;
    boolean renIdAddressProffReport;
    boolean renLoanIncomeExpenseReport;
    boolean renDsaDashboard;
    boolean renDueChequeDashboard;
    boolean renHeader;
    boolean renIncomeExpenseDashboard;
    boolean renDeleteReports;
    boolean renDepreciation;
    boolean renDsaWiseCommissionReport;
    boolean renFirmDetailJson;
    boolean renGroupLoanDashboard;
    boolean renDepreciationDashboard;
    boolean renEmployeeMonthlyDeductionReport;
    boolean renLoanDashboardUserBlock;

    public void setRenDeleteReports(Boolean v) {
        this.renDeleteReports = v;
    }

    /**
     * Autoboxing the primitive field means every getter here returns TRUE or FALSE, never null, so
     * pages can test the value without a null check. Getter and setter both use Boolean. If one
     * side were changed to primitive boolean, JavaBeans introspection would stop pairing them, and
     * EL would see the property as read-only or write-only. A Boolean property must also keep the
     * get prefix, because EL accepts is only for primitive boolean.
     */
    public Boolean getRenDepositNoDetailJson() {
        return renDepositNoDetailJson;
    }

    /**
     * The Boolean parameter is unboxed into a primitive field, so passing null throws a
     * NullPointerException instead of clearing the flag. Every setter in this class behaves this
     * way, so callers and EL bindings must pass only true or false.
     */
    public void setRenDepositNoDetailJson(Boolean v) {
        this.renDepositNoDetailJson = v;
    }

    public Boolean getRenDepositNoListJson() {
        return renDepositNoListJson;
    }

    public void setRenDepositNoListJson(Boolean v) {
        this.renDepositNoListJson = v;
    }

    public Boolean getRenDepositsReport() {
        return renDepositsReport;
    }

    public void setRenDepositsReport(Boolean v) {
        this.renDepositsReport = v;
    }

    public Boolean getRenDepreciation() {
        return renDepreciation;
    }

    public void setRenDepreciation(Boolean v) {
        this.renDepreciation = v;
    }

    public Boolean getRenDepreciationDashboard() {
        return renDepreciationDashboard;
    }

    public void setRenDepreciationDashboard(Boolean v) {
        this.renDepreciationDashboard = v;
    }

    public Boolean getRenDepreciationReport() {
        return renDepreciationReport;
    }

    public void setRenDepreciationReport(Boolean v) {
        this.renDepreciationReport = v;
    }

    public Boolean getRenDirectBankDeposit() {
        return renDirectBankDeposit;
    }

    public void setRenDirectBankDeposit(Boolean v) {
        this.renDirectBankDeposit = v;
    }

    public Boolean getRenDsaDashboard() {
        return renDsaDashboard;
    }

    public void setRenDsaDashboard(Boolean v) {
        this.renDsaDashboard = v;
    }

    public Boolean getRenDsaLedger() {
        return renDsaLedger;
    }

    public void setRenDsaLedger(Boolean v) {
        this.renDsaLedger = v;
    }

    public Boolean getRenDsaWiseCollectionReport() {
        return renDsaWiseCollectionReport;
    }

    public void setRenDsaWiseCollectionReport(Boolean v) {
        this.renDsaWiseCollectionReport = v;
    }

    public Boolean getRenDsaWiseCommissionReport() {
        return renDsaWiseCommissionReport;
    }

    public void setRenDsaWiseCommissionReport(Boolean v) {
        this.renDsaWiseCommissionReport = v;
    }

    public Boolean getRenDueChequeDashboard() {
        return renDueChequeDashboard;
    }

    public void setRenDueChequeDashboard(Boolean v) {
        this.renDueChequeDashboard = v;
    }

    public Boolean getRenDueChequeDebit() {
        return renDueChequeDebit;
    }

    public void setRenDueChequeDebit(Boolean v) {
        this.renDueChequeDebit = v;
    }

    public Boolean getRenDueEmiJson() {
        return renDueEmiJson;
    }

    public void setRenDueEmiJson(Boolean v) {
        this.renDueEmiJson = v;
    }

    public Boolean getRenDueRDReport() {
        return renDueRDReport;
    }

    public void setRenDueRDReport(Boolean v) {
        this.renDueRDReport = v;
    }

    public Boolean getRenEditGroupLoan() {
        return renEditGroupLoan;
    }

    public void setRenEditGroupLoan(Boolean v) {
        this.renEditGroupLoan = v;
    }

    public Boolean getRenEditLoanPaymentReceipt() {
        return renEditLoanPaymentReceipt;
    }

    public void setRenEditLoanPaymentReceipt(Boolean v) {
        this.renEditLoanPaymentReceipt = v;
    }

    public Boolean getRenEditPaymentReceipt() {
        return renEditPaymentReceipt;
    }

    public void setRenEditPaymentReceipt(Boolean v) {
        this.renEditPaymentReceipt = v;
    }

    public Boolean getRenEditPersonalLoan() {
        return renEditPersonalLoan;
    }

    public void setRenEditPersonalLoan(Boolean v) {
        this.renEditPersonalLoan = v;
    }

    public Boolean getRenEditPropertyLoan() {
        return renEditPropertyLoan;
    }

    public void setRenEditPropertyLoan(Boolean v) {
        this.renEditPropertyLoan = v;
    }

    public Boolean getRenEditShareHolder() {
        return renEditShareHolder;
    }

    public void setRenEditShareHolder(Boolean v) {
        this.renEditShareHolder = v;
    }

    public Boolean getRenEditUserInfo() {
        return renEditUserInfo;
    }

    public void setRenEditUserInfo(Boolean v) {
        this.renEditUserInfo = v;
    }

    public Boolean getRenEditVehicleLoan() {
        return renEditVehicleLoan;
    }

    public void setRenEditVehicleLoan(Boolean v) {
        this.renEditVehicleLoan = v;
    }

    public Boolean getRenEditViewActiveGroupLoan() {
        return renEditViewActiveGroupLoan;
    }

    public void setRenEditViewActiveGroupLoan(Boolean v) {
        this.renEditViewActiveGroupLoan = v;
    }

    public Boolean getRenEditViewActivePersonalLoan() {
        return renEditViewActivePersonalLoan;
    }

    public void setRenEditViewActivePersonalLoan(Boolean v) {
        this.renEditViewActivePersonalLoan = v;
    }

    public Boolean getRenEditViewDeleteBank() {
        return renEditViewDeleteBank;
    }

    public void setRenEditViewDeleteBank(Boolean v) {
        this.renEditViewDeleteBank = v;
    }

    public Boolean getRenEditViewDeleteCenter() {
        return renEditViewDeleteCenter;
    }

    public void setRenEditViewDeleteCenter(Boolean v) {
        this.renEditViewDeleteCenter = v;
    }

    public Boolean getRenEditViewDeleteEmployee() {
        return renEditViewDeleteEmployee;
    }

    public void setRenEditViewDeleteEmployee(Boolean v) {
        this.renEditViewDeleteEmployee = v;
    }

    public Boolean getRenEditViewDeleteLoanEmiPaymentReceipt() {
        return renEditViewDeleteLoanEmiPaymentReceipt;
    }

    public void setRenEditViewDeleteLoanEmiPaymentReceipt(Boolean v) {
        this.renEditViewDeleteLoanEmiPaymentReceipt = v;
    }

    public Boolean getRenEditViewDeletePaymentReceipt() {
        return renEditViewDeletePaymentReceipt;
    }

    public void setRenEditViewDeletePaymentReceipt(Boolean v) {
        this.renEditViewDeletePaymentReceipt = v;
    }

    public Boolean getRenEditViewDeletePlan() {
        return renEditViewDeletePlan;
    }

    public void setRenEditViewDeletePlan(Boolean v) {
        this.renEditViewDeletePlan = v;
    }

    public Boolean getRenEditViewDeleteSavingAccount() {
        return renEditViewDeleteSavingAccount;
    }

    public void setRenEditViewDeleteSavingAccount(Boolean v) {
        this.renEditViewDeleteSavingAccount = v;
    }

    public Boolean getRenEditViewDeleteShareHolder() {
        return renEditViewDeleteShareHolder;
    }

    public void setRenEditViewDeleteShareHolder(Boolean v) {
        this.renEditViewDeleteShareHolder = v;
    }

    public Boolean getRenEditViewDeleteUser() {
        return renEditViewDeleteUser;
    }

    public void setRenEditViewDeleteUser(Boolean v) {
        this.renEditViewDeleteUser = v;
    }

    public Boolean getRenEditViewGroupLoan() {
        return renEditViewGroupLoan;
    }

    public void setRenEditViewGroupLoan(Boolean v) {
        this.renEditViewGroupLoan = v;
    }

    public Boolean getRenEditViewPendingGroupLoan() {
        return renEditViewPendingGroupLoan;
    }

    public void setRenEditViewPendingGroupLoan(Boolean v) {
        this.renEditViewPendingGroupLoan = v;
    }

    public Boolean getRenEditViewPersonalLoan() {
        return renEditViewPersonalLoan;
    }

    public void setRenEditViewPersonalLoan(Boolean v) {
        this.renEditViewPersonalLoan = v;
    }

    public Boolean getRenEditViewPropertyLoan() {
        return renEditViewPropertyLoan;
    }

    public void setRenEditViewPropertyLoan(Boolean v) {
        this.renEditViewPropertyLoan = v;
    }

    public Boolean getRenEditViewVechileLoan() {
        return renEditViewVechileLoan;
    }

    public void setRenEditViewVechileLoan(Boolean v) {
        this.renEditViewVechileLoan = v;
    }

    public Boolean getRenEmiDetailJson() {
        return renEmiDetailJson;
    }

    public void setRenEmiDetailJson(Boolean v) {
        this.renEmiDetailJson = v;
    }

    public Boolean getRenEmpEmiLedgerListJson() {
        return renEmpEmiLedgerListJson;
    }

    public void setRenEmpEmiLedgerListJson(Boolean v) {
        this.renEmpEmiLedgerListJson = v;
    }

    public Boolean getRenEmployeeDashboard() {
        return renEmployeeDashboard;
    }

    public void setRenEmployeeDashboard(Boolean v) {
        this.renEmployeeDashboard = v;
    }

    public Boolean getRenEmployeeMonthlyDeductionReport() {
        return renEmployeeMonthlyDeductionReport;
    }

    public void setRenEmployeeMonthlyDeductionReport(Boolean v) {
        this.renEmployeeMonthlyDeductionReport = v;
    }

    public Boolean getRenEmployeePayDeductSubmission() {
        return renEmployeePayDeductSubmission;
    }

    public void setRenEmployeePayDeductSubmission(Boolean v) {
        this.renEmployeePayDeductSubmission = v;
    }

    public Boolean getRenEmployeeSalaryLedger() {
        return renEmployeeSalaryLedger;
    }

    public void setRenEmployeeSalaryLedger(Boolean v) {
        this.renEmployeeSalaryLedger = v;
    }

    public Boolean getRenEmployeeSalaryPayout() {
        return renEmployeeSalaryPayout;
    }

    public void setRenEmployeeSalaryPayout(Boolean v) {
        this.renEmployeeSalaryPayout = v;
    }

    public Boolean getRenExcelImport() {
        return renExcelImport;
    }

    public void setRenExcelImport(Boolean v) {
        this.renExcelImport = v;
    }

    public Boolean getRenFdDdReportAll() {
        return renFdDdReportAll;
    }

    public void setRenFdDdReportAll(Boolean v) {
        this.renFdDdReportAll = v;
    }

    public Boolean getRenFileChargeReport() {
        return renFileChargeReport;
    }

    public void setRenFileChargeReport(Boolean v) {
        this.renFileChargeReport = v;
    }

    public Boolean getRenFirmDetailJson() {
        return renFirmDetailJson;
    }

    public void setRenFirmDetailJson(Boolean v) {
        this.renFirmDetailJson = v;
    }

    public Boolean getRenFixedAssetSale() {
        return renFixedAssetSale;
    }

    public void setRenFixedAssetSale(Boolean v) {
        this.renFixedAssetSale = v;
    }

    public Boolean getRenFixedAssetsReport() {
        return renFixedAssetsReport;
    }

    public void setRenFixedAssetsReport(Boolean v) {
        this.renFixedAssetsReport = v;
    }

    public Boolean getRenFixedAssetsSaleReport() {
        return renFixedAssetsSaleReport;
    }

    public void setRenFixedAssetsSaleReport(Boolean v) {
        this.renFixedAssetsSaleReport = v;
    }

    public Boolean getRenGroupLoan() {
        return renGroupLoan;
    }

    public void setRenGroupLoan(Boolean v) {
        this.renGroupLoan = v;
    }

    public Boolean getRenGroupLoanDashboard() {
        return renGroupLoanDashboard;
    }

    public void setRenGroupLoanDashboard(Boolean v) {
        this.renGroupLoanDashboard = v;
    }

    public Boolean getRenHeader() {
        return renHeader;
    }

    public void setRenHeader(Boolean v) {
        this.renHeader = v;
    }

    public Boolean getRenHelp() {
        return renHelp;
    }

    public void setRenHelp(Boolean v) {
        this.renHelp = v;
    }

    public Boolean getRenIdAddressProffReport() {
        return renIdAddressProffReport;
    }

    public void setRenIdAddressProffReport(Boolean v) {
        this.renIdAddressProffReport = v;
    }

    public Boolean getRenIncomeExpenseDashboard() {
        return renIncomeExpenseDashboard;
    }

    public void setRenIncomeExpenseDashboard(Boolean v) {
        this.renIncomeExpenseDashboard = v;
    }

    public Boolean getRenIncomeExpenseLedger() {
        return renIncomeExpenseLedger;
    }

    public void setRenIncomeExpenseLedger(Boolean v) {
        this.renIncomeExpenseLedger = v;
    }

    public Boolean getRenIncomeExpenseReport() {
        return renIncomeExpenseReport;
    }

    public void setRenIncomeExpenseReport(Boolean v) {
        this.renIncomeExpenseReport = v;
    }

    public Boolean getRenInstantBorrow() {
        return renInstantBorrow;
    }

    public void setRenInstantBorrow(Boolean v) {
        this.renInstantBorrow = v;
    }

    public Boolean getRenInstantBorrowReport() {
        return renInstantBorrowReport;
    }

    public void setRenInstantBorrowReport(Boolean v) {
        this.renInstantBorrowReport = v;
    }

    public Boolean getRenInstantLoan() {
        return renInstantLoan;
    }

    public void setRenInstantLoan(Boolean v) {
        this.renInstantLoan = v;
    }

    public Boolean getRenInstantLoanReport() {
        return renInstantLoanReport;
    }

    public void setRenInstantLoanReport(Boolean v) {
        this.renInstantLoanReport = v;
    }

    public Boolean getRenLoanCalculator() {
        return renLoanCalculator;
    }

    public void setRenLoanCalculator(Boolean v) {
        this.renLoanCalculator = v;
    }

    public Boolean getRenLoanCloser() {
        return renLoanCloser;
    }

    public void setRenLoanCloser(Boolean v) {
        this.renLoanCloser = v;
    }

    public Boolean getRenLoanDashboardUserBlock() {
        return renLoanDashboardUserBlock;
    }

    public void setRenLoanDashboardUserBlock(Boolean v) {
        this.renLoanDashboardUserBlock = v;
    }

    public Boolean getRenLoanIncomeExpenseReport() {
        return renLoanIncomeExpenseReport;
    }

    public void setRenLoanIncomeExpenseReport(Boolean v) {
        this.renLoanIncomeExpenseReport = v;
    }

    public Boolean getRenLoanModuleDashboard() {
        return renLoanModuleDashboard;
    }

    public void setRenLoanModuleDashboard(Boolean v) {
        this.renLoanModuleDashboard = v;
    }

    public Boolean getRenLoanNoDetailJson() {
        return renLoanNoDetailJson;
    }

    public void setRenLoanNoDetailJson(Boolean v) {
        this.renLoanNoDetailJson = v;
    }

    public Boolean getRenLoanNoListJson() {
        return renLoanNoListJson;
    }

    public void setRenLoanNoListJson(Boolean v) {
        this.renLoanNoListJson = v;
    }

    public Boolean getRenLoanPaymentReleaseReport() {
        return renLoanPaymentReleaseReport;
    }

    public void setRenLoanPaymentReleaseReport(Boolean v) {
        this.renLoanPaymentReleaseReport = v;
    }

    public Boolean getRenLoanPaymentReport() {
        return renLoanPaymentReport;
    }

    public void setRenLoanPaymentReport(Boolean v) {
        this.renLoanPaymentReport = v;
    }

    public Boolean getRenLoanPayReceipt() {
        return renLoanPayReceipt;
    }

    public void setRenLoanPayReceipt(Boolean v) {
        this.renLoanPayReceipt = v;
    }
}
