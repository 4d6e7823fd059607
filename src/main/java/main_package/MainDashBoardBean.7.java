package main_package;
import java.io.Serializable;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/*
 * Boolean render flags for dashboard and report views, each with a setter
 * that stores its value.
 */
@ManagedBean(name = "mainDashBoard")
@ViewScoped
public class MainDashBoardBean implements Serializable {
	
	
	/**
	 * Each flag is a primitive boolean, so it starts false when the container builds the bean and
	 * can never be null. Under view scope a new view gets a new instance with every flag false
	 * again. Values set during one view last only through postbacks to that same view.
	 */
	boolean renHeader;
	boolean renMainDashBoard;
	boolean renMainDashBoard10;
	boolean renLoanModuleDashboard;
	boolean renMasterSetting;
	boolean renPermissionManage;
	boolean renFirmDetailJson;
	boolean renPaymentDashboard;
	boolean renIncomeExpenseDashboard;
	boolean renLoanDashboardUserBlock;
	boolean renLoanReport;
	boolean renPendingTransaction;

	boolean renPrintFormNo4ShareHolder;
	boolean renPrintFormatOfSanctionNote;
	boolean renPrintCurrentLoanReport;
	boolean renPrintCenterWiseLoanReport;
	boolean renPrintCollectionAnalysis;
	boolean renIdAddressProffReport;
	boolean renPrintExtraExpense;
	boolean renPrintExtraIncome;
	boolean renPrintCashBookReport;
	boolean renPrintBalanceSheet;
	boolean renPrintCashBook;
	boolean renPrintCashBook2;
	boolean renPrintCashBookDouble;
	boolean renPrintCashFlowReport;
	boolean renPrintDDReport;
	boolean renPrintDeleteReport;
	boolean renPrintFileChargeReport;
	boolean renPrintBankBook;
	boolean renNidhiTrialBalance;
	boolean renLoanSummaryReport;
	boolean renLoginPage;
	boolean renLoginJson;
	boolean renEditViewDeleteUser;
	boolean renEditViewDeleteEmployee;
	boolean renEditViewDeleteSavingAccount;
	boolean renEditViewDeleteCenter;
	boolean renEditViewDeleteShareHolder;
	boolean renEditViewVechileLoan;
	boolean renEditViewPropertyLoan;
	boolean renEditViewActiveGroupLoan;
	boolean renEditViewPendingGroupLoan;
	boolean renEditViewActivePersonalLoan;
	boolean renEditViewPersonalLoan;
	boolean renEditViewGroupLoan;
	boolean renEditViewDeletePlan;
	boolean renEditViewDeleteBank;
	boolean renExcelImport;
	boolean renEditViewDeletePaymentReceipt;
	boolean renEditViewDeleteLoanEmiPaymentReceipt;
	boolean renFixedAssetsReport;
	boolean renFileChargeReport;
	boolean renFixedAssetSale;
	boolean renParticularLoan;
	boolean renParticularSaveAccount;
	boolean renParticularRD_FD;
	boolean renIncomeExpenseReport;
	boolean renMatureDdReport;
	boolean renMaturedRD;
	boolean renGroupLoan;
	boolean renGroupLoanDashboard;
	boolean renPersonalLoan;
	boolean renPersonalLoanDashboard;
	boolean renPersonalDetailDashboard;
	boolean renLoanReportRequestByApp;
	boolean renPayLoanEMI;
	boolean renLoanPayReceipt;
	boolean renLoanReportParticular;
	boolean renLoanPaymentReport;
	boolean renOdLoan;
	boolean renOdLoanReturn;
	boolean renOdLoanReport;
	boolean renFixedAssetsSaleReport;
	boolean renIncomeExpenseLedger;
	boolean renLoanIncomeExpenseReport;
	boolean renMembersOutstandingReport;
	boolean renLoanPaymentReleaseReport;
	boolean renLoanRestructure;
	boolean renHelp;
	boolean renPrematurityStatement;
	boolean renPendingPersonalLoan;
	boolean renMiniStatement;
	boolean renLogDetail;
	boolean renPaymentReceipt;
	boolean renPenaltyReport;
	boolean renMaturedRD_FD_Report;
	boolean renLoanCloser;
	boolean renPendingLoanDisburseList;
	boolean renEmployeeDashboard;
	boolean renEmployeeSalaryPayout;
	boolean renEmployeePayDeductSubmission;
	boolean renEmployeeMonthlyDeductionReport;
	boolean renEmployeeSalaryLedger;
	boolean renNewPrintFormat;
	boolean renEmiDetailJson;
	boolean renLoanNoDetailJson;
	boolean renLoanNoListJson;
	boolean renPayLoanEmiJson;
	boolean renPayDepositEmiJson;
	boolean renInstantLoanReport;
	boolean renFdDdReportAll;
	boolean renPayMultipleLoanEmi;
	boolean renPayMultipleDDEmi;
	boolean renMessageSetting;
	boolean renLoanRequestFromAppJson;
	boolean renMemberIdcardPrint;
	boolean renInstantBorrow;
	boolean renInstantLoan;
	boolean renInstantBorrowReport;
	boolean renLoanStatementForSurya;
	boolean renMasterSettingDashboard;
	boolean renLoanCalculator;
	boolean renLoanTypeListJson;
	boolean renEmpEmiLedgerListJson;

	//Start-------------------------------------------------------
	public void setRenHeader(boolean renHeader) {
		// Each setter only assigns its own field. None checks or clears another flag, so any
		// number of flags can be true at once. A caller that wants one view shown alone must reset
		// the others itself. Setting the same value again changes nothing.
		this.renHeader = renHeader;
	}

	/**
	 * renMainDashBoard and renMainDashBoard10 are separate properties with separate fields.
	 * Setting one leaves the other as it was.
	 */
	public void setRenMainDashBoard(boolean renMainDashBoard) {
		this.renMainDashBoard = renMainDashBoard;
	}

	public void setRenMainDashBoard10(boolean renMainDashBoard10) {
		this.renMainDashBoard10 = renMainDashBoard10;
	}

	public void setRenLoanModuleDashboard(boolean renLoanModuleDashboard) {
		this.renLoanModuleDashboard = renLoanModuleDashboard;
	}

	public void setRenMasterSetting(boolean renMasterSetting) {
		this.renMasterSetting = renMasterSetting;
	}

	public void setRenPermissionManage(boolean renPermissionManage) {
		this.renPermissionManage = renPermissionManage;
	}

	public void setRenFirmDetailJson(boolean renFirmDetailJson) {
		this.renFirmDetailJson = renFirmDetailJson;
	}

	public void setRenPaymentDashboard(boolean renPaymentDashboard) {
		this.renPaymentDashboard = renPaymentDashboard;
	}

	public void setRenIncomeExpenseDashboard(boolean renIncomeExpenseDashboard) {
		this.renIncomeExpenseDashboard = renIncomeExpenseDashboard;
	}

	public void setRenLoanDashboardUserBlock(boolean renLoanDashboardUserBlock) {
		this.renLoanDashboardUserBlock = renLoanDashboardUserBlock;
	}

	public void setRenLoanReport(boolean renLoanReport) {
		this.renLoanReport = renLoanReport;
	}

	public void setRenPendingTransaction(boolean renPendingTransaction) {
		this.renPendingTransaction = renPendingTransaction;
	}

	public void setRenPrintFormNo4ShareHolder(boolean renPrintFormNo4ShareHolder) {
		this.renPrintFormNo4ShareHolder = renPrintFormNo4ShareHolder;
	}

	public void setRenPrintFormatOfSanctionNote(boolean renPrintFormatOfSanctionNote) {
		this.renPrintFormatOfSanctionNote = renPrintFormatOfSanctionNote;
	}

	public void setRenPrintCurrentLoanReport(boolean renPrintCurrentLoanReport) {
		this.renPrintCurrentLoanReport = renPrintCurrentLoanReport;
	}

	public void setRenPrintCenterWiseLoanReport(boolean renPrintCenterWiseLoanReport) {
		this.renPrintCenterWiseLoanReport = renPrintCenterWiseLoanReport;
	}

	public void setRenPrintCollectionAnalysis(boolean renPrintCollectionAnalysis) {
		this.renPrintCollectionAnalysis = renPrintCollectionAnalysis;
	}

	public void setRenIdAddressProffReport(boolean renIdAddressProffReport) {
		this.renIdAddressProffReport = renIdAddressProffReport;
	}

	public void setRenPrintExtraExpense(boolean renPrintExtraExpense) {
		this.renPrintExtraExpense = renPrintExtraExpense;
	}

	public void setRenPrintExtraIncome(boolean renPrintExtraIncome) {
		this.renPrintExtraIncome = renPrintExtraIncome;
	}

	public void setRenPrintCashBookReport(boolean renPrintCashBookReport) {
		this.renPrintCashBookReport = renPrintCashBookReport;
	}

	public void setRenPrintBalanceSheet(boolean renPrintBalanceSheet) {
		this.renPrintBalanceSheet = renPrintBalanceSheet;
	}

	public void setRenPrintCashBook(boolean renPrintCashBook) {
		this.renPrintCashBook = renPrintCashBook;
	}

	public void setRenPrintCashBook2(boolean renPrintCashBook2) {
		this.renPrintCashBook2 = renPrintCashBook2;
	}

	public void setRenPrintCashBookDouble(boolean renPrintCashBookDouble) {
		this.renPrintCashBookDouble = renPrintCashBookDouble;
	}

	public void setRenPrintCashFlowReport(boolean renPrintCashFlowReport) {
		this.renPrintCashFlowReport = renPrintCashFlowReport;
	}

	public void setRenPrintDDReport(boolean renPrintDDReport) {
		this.renPrintDDReport = renPrintDDReport;
	}

	public void setRenPrintDeleteReport(boolean renPrintDeleteReport) {
		this.renPrintDeleteReport = renPrintDeleteReport;
	}

	public void setRenPrintFileChargeReport(boolean renPrintFileChargeReport) {
		this.renPrintFileChargeReport = renPrintFileChargeReport;
	}

	public void setRenPrintBankBook(boolean renPrintBankBook) {
		this.renPrintBankBook = renPrintBankBook;
	}

	public void setRenNidhiTrialBalance(boolean renNidhiTrialBalance) {
		this.renNidhiTrialBalance = renNidhiTrialBalance;
	}

	public void setRenLoanSummaryReport(boolean renLoanSummaryReport) {
		this.renLoanSummaryReport = renLoanSummaryReport;
	}

	public void setRenLoginPage(boolean renLoginPage) {
		this.renLoginPage = renLoginPage;
	}

	public void setRenLoginJson(boolean renLoginJson) {
		this.renLoginJson = renLoginJson;
	}

	public void setRenEditViewDeleteUser(boolean renEditViewDeleteUser) {
		this.renEditViewDeleteUser = renEditViewDeleteUser;
	}

	public void setRenEditViewDeleteEmployee(boolean renEditViewDeleteEmployee) {
		this.renEditViewDeleteEmployee = renEditViewDeleteEmployee;
	}

	public void setRenEditViewDeleteSavingAccount(boolean renEditViewDeleteSavingAccount) {
		this.renEditViewDeleteSavingAccount = renEditViewDeleteSavingAccount;
	}

	public void setRenEditViewDeleteCenter(boolean renEditViewDeleteCenter) {
		this.renEditViewDeleteCenter = renEditViewDeleteCenter;
	}

	public void setRenEditViewDeleteShareHolder(boolean renEditViewDeleteShareHolder) {
		this.renEditViewDeleteShareHolder = renEditViewDeleteShareHolder;
	}

	public void setRenEditViewVechileLoan(boolean renEditViewVechileLoan) {
		this.renEditViewVechileLoan = renEditViewVechileLoan;
	}

	public void setRenEditViewPropertyLoan(boolean renEditViewPropertyLoan) {
		this.renEditViewPropertyLoan = renEditViewPropertyLoan;
	}

	public void setRenEditViewActiveGroupLoan(boolean renEditViewActiveGroupLoan) {
		this.renEditViewActiveGroupLoan = renEditViewActiveGroupLoan;
	}

	public void setRenEditViewPendingGroupLoan(boolean renEditViewPendingGroupLoan) {
		this.renEditViewPendingGroupLoan = renEditViewPendingGroupLoan;
	}

	public void setRenEditViewActivePersonalLoan(boolean renEditViewActivePersonalLoan) {
		this.renEditViewActivePersonalLoan = renEditViewActivePersonalLoan;
	}

	public void setRenEditViewPersonalLoan(boolean renEditViewPersonalLoan) {
		this.renEditViewPersonalLoan = renEditViewPersonalLoan;
	}

	public void setRenEditViewGroupLoan(boolean renEditViewGroupLoan) {
		this.renEditViewGroupLoan = renEditViewGroupLoan;
	}

	public void setRenEditViewDeletePlan(boolean renEditViewDeletePlan) {
		this.renEditViewDeletePlan = renEditViewDeletePlan;
	}

	public void setRenEditViewDeleteBank(boolean renEditViewDeleteBank) {
		this.renEditViewDeleteBank = renEditViewDeleteBank;
	}

	public void setRenExcelImport(boolean renExcelImport) {
		this.renExcelImport = renExcelImport;
	}

	public void setRenEditViewDeletePaymentReceipt(boolean renEditViewDeletePaymentReceipt) {
		this.renEditViewDeletePaymentReceipt = renEditViewDeletePaymentReceipt;
	}

	public void setRenEditViewDeleteLoanEmiPaymentReceipt(boolean renEditViewDeleteLoanEmiPaymentReceipt) {
		this.renEditViewDeleteLoanEmiPaymentReceipt = renEditViewDeleteLoanEmiPaymentReceipt;
	}

	public void setRenFixedAssetsReport(boolean renFixedAssetsReport) {
		this.renFixedAssetsReport = renFixedAssetsReport;
	}

	public void setRenFileChargeReport(boolean renFileChargeReport) {
		this.renFileChargeReport = renFileChargeReport;
	}

	public void setRenFixedAssetSale(boolean renFixedAssetSale) {
		this.renFixedAssetSale = renFixedAssetSale;
	}

	public void setRenParticularLoan(boolean renParticularLoan) {
		this.renParticularLoan = renParticularLoan;
	}

	public void setRenParticularSaveAccount(boolean renParticularSaveAccount) {
		this.renParticularSaveAccount = renParticularSaveAccount;
	}

	/**
	 * The underscores in renParticularRD_FD are part of the property name as JavaBeans derives it
	 * from this setter, so EL must use renParticularRD_FD exactly.
	 */
	public void setRenParticularRD_FD(boolean renParticularRD_FD) {
		this.renParticularRD_FD = renParticularRD_FD;
	}

	public void setRenIncomeExpenseReport(boolean renIncomeExpenseReport) {
		this.renIncomeExpenseReport = renIncomeExpenseReport;
	}

	public void setRenMatureDdReport(boolean renMatureDdReport) {
		this.renMatureDdReport = renMatureDdReport;
	}

	public void setRenMaturedRD(boolean renMaturedRD) {
		this.renMaturedRD = renMaturedRD;
	}

	public void setRenGroupLoan(boolean renGroupLoan) {
		this.renGroupLoan = renGroupLoan;
	}

	public void setRenGroupLoanDashboard(boolean renGroupLoanDashboard) {
		this.renGroupLoanDashboard = renGroupLoanDashboard;
	}

	public void setRenPersonalLoan(boolean renPersonalLoan) {
		this.renPersonalLoan = renPersonalLoan;
	}

	public void setRenPersonalLoanDashboard(boolean renPersonalLoanDashboard) {
		this.renPersonalLoanDashboard = renPersonalLoanDashboard;
	}

	public void setRenPersonalDetailDashboard(boolean renPersonalDetailDashboard) {
		this.renPersonalDetailDashboard = renPersonalDetailDashboard;
	}

	public void setRenLoanReportRequestByApp(boolean renLoanReportRequestByApp) {
		this.renLoanReportRequestByApp = renLoanReportRequestByApp;
	}

	public void setRenPayLoanEMI(boolean renPayLoanEMI) {
		this.renPayLoanEMI = renPayLoanEMI;
	}

	public void setRenLoanPayReceipt(boolean renLoanPayReceipt) {
		this.renLoanPayReceipt = renLoanPayReceipt;
	}

	public void setRenLoanReportParticular(boolean renLoanReportParticular) {
		this.renLoanReportParticular = renLoanReportParticular;
	}

	public void setRenLoanPaymentReport(boolean renLoanPaymentReport) {
		this.renLoanPaymentReport = renLoanPaymentReport;
	}

	public void setRenOdLoan(boolean renOdLoan) {
		this.renOdLoan = renOdLoan;
	}

	public void setRenOdLoanReturn(boolean renOdLoanReturn) {
		this.renOdLoanReturn = renOdLoanReturn;
	}

	public void setRenOdLoanReport(boolean renOdLoanReport) {
		this.renOdLoanReport = renOdLoanReport;
	}

	public void setRenFixedAssetsSaleReport(boolean renFixedAssetsSaleReport) {
		this.renFixedAssetsSaleReport = renFixedAssetsSaleReport;
	}

	public void setRenIncomeExpenseLedger(boolean renIncomeExpenseLedger) {
		this.renIncomeExpenseLedger = renIncomeExpenseLedger;
	}

	public void setRenLoanIncomeExpenseReport(boolean renLoanIncomeExpenseReport) {
		this.renLoanIncomeExpenseReport = renLoanIncomeExpenseReport;
	}

	public void setRenMembersOutstandingReport(boolean renMembersOutstandingReport) {
		this.renMembersOutstandingReport = renMembersOutstandingReport;
	}

	public void setRenLoanPaymentReleaseReport(boolean renLoanPaymentReleaseReport) {
		this.renLoanPaymentReleaseReport = renLoanPaymentReleaseReport;
	}

	public void setRenLoanRestructure(boolean renLoanRestructure) {
		this.renLoanRestructure = renLoanRestructure;
	}

	public void setRenHelp(boolean renHelp) {
		this.renHelp = renHelp;
	}

	public void setRenPrematurityStatement(boolean renPrematurityStatement) {
		this.renPrematurityStatement = renPrematurityStatement;
	}

	public void setRenPendingPersonalLoan(boolean renPendingPersonalLoan) {
		this.renPendingPersonalLoan = renPendingPersonalLoan;
	}

	public void setRenMiniStatement(boolean renMiniStatement) {
		this.renMiniStatement = renMiniStatement;
	}

	public void setRenLogDetail(boolean renLogDetail) {
		this.renLogDetail = renLogDetail;
	}

	public void setRenPaymentReceipt(boolean renPaymentReceipt) {
		this.renPaymentReceipt = renPaymentReceipt;
	}

	public void setRenPenaltyReport(boolean renPenaltyReport) {
		this.renPenaltyReport = renPenaltyReport;
	}

	/**
	 * As with renParticularRD_FD, the underscores stay in the property name
	 * renMaturedRD_FD_Report.
	 */
	public void setRenMaturedRD_FD_Report(boolean renMaturedRD_FD_Report) {
		this.renMaturedRD_FD_Report = renMaturedRD_FD_Report;
	}

	public void setRenLoanCloser(boolean renLoanCloser) {
		this.renLoanCloser = renLoanCloser;
	}

	public void setRenPendingLoanDisburseList(boolean renPendingLoanDisburseList) {
		this.renPendingLoanDisburseList = renPendingLoanDisburseList;
	}

	public void setRenEmployeeDashboard(boolean renEmployeeDashboard) {
		this.renEmployeeDashboard = renEmployeeDashboard;
	}

	public void setRenEmployeeSalaryPayout(boolean renEmployeeSalaryPayout) {
		this.renEmployeeSalaryPayout = renEmployeeSalaryPayout;
	}

	public void setRenEmployeePayDeductSubmission(boolean renEmployeePayDeductSubmission) {
		this.renEmployeePayDeductSubmission = renEmployeePayDeductSubmission;
	}

	public void setRenEmployeeMonthlyDeductionReport(boolean renEmployeeMonthlyDeductionReport) {
		this.renEmployeeMonthlyDeductionReport = renEmployeeMonthlyDeductionReport;
	}

	public void setRenEmployeeSalaryLedger(boolean renEmployeeSalaryLedger) {
		this.renEmployeeSalaryLedger = renEmployeeSalaryLedger;
	}

	public void setRenNewPrintFormat(boolean renNewPrintFormat) {
		this.renNewPrintFormat = renNewPrintFormat;
	}

	public void setRenEmiDetailJson(boolean renEmiDetailJson) {
		this.renEmiDetailJson = renEmiDetailJson;
	}

	public void setRenLoanNoDetailJson(boolean renLoanNoDetailJson) {
		this.renLoanNoDetailJson = renLoanNoDetailJson;
	}

	public void setRenLoanNoListJson(boolean renLoanNoListJson) {
		this.renLoanNoListJson = renLoanNoListJson;
	}

	public void setRenPayLoanEmiJson(boolean renPayLoanEmiJson) {
		this.renPayLoanEmiJson = renPayLoanEmiJson;
	}

	public void setRenPayDepositEmiJson(boolean renPayDepositEmiJson) {
		this.renPayDepositEmiJson = renPayDepositEmiJson;
	}

	public void setRenInstantLoanReport(boolean renInstantLoanReport) {
		this.renInstantLoanReport = renInstantLoanReport;
	}

	public void setRenFdDdReportAll(boolean renFdDdReportAll) {
		this.renFdDdReportAll = renFdDdReportAll;
	}

	public void setRenPayMultipleLoanEmi(boolean renPayMultipleLoanEmi) {
		this.renPayMultipleLoanEmi = renPayMultipleLoanEmi;
	}

	public void setRenPayMultipleDDEmi(boolean renPayMultipleDDEmi) {
		this.renPayMultipleDDEmi = renPayMultipleDDEmi;
	}

	public void setRenMessageSetting(boolean renMessageSetting) {
		this.renMessageSetting = renMessageSetting;
	}

	public void setRenLoanRequestFromAppJson(boolean renLoanRequestFromAppJson) {
		this.renLoanRequestFromAppJson = renLoanRequestFromAppJson;
	}

	public void setRenMemberIdcardPrint(boolean renMemberIdcardPrint) {
		this.renMemberIdcardPrint = renMemberIdcardPrint;
	}

	public void setRenInstantBorrow(boolean renInstantBorrow) {
		this.renInstantBorrow = renInstantBorrow;
	}

	public void setRenInstantLoan(boolean renInstantLoan) {
		this.renInstantLoan = renInstantLoan;
	}

	public void setRenInstantBorrowReport(boolean renInstantBorrowReport) {
		this.renInstantBorrowReport = renInstantBorrowReport;
	}

	public void setRenLoanStatementForSurya(boolean renLoanStatementForSurya) {
		this.renLoanStatementForSurya = renLoanStatementForSurya;
	}

	public void setRenMasterSettingDashboard(boolean renMasterSettingDashboard) {
		this.renMasterSettingDashboard = renMasterSettingDashboard;
	}

	public void setRenLoanCalculator(boolean renLoanCalculator) {
		this.renLoanCalculator = renLoanCalculator;
	}

	public void setRenLoanTypeListJson(boolean renLoanTypeListJson) {
		this.renLoanTypeListJson = renLoanTypeListJson;
	}

	public void setRenEmpEmiLedgerListJson(boolean renEmpEmiLedgerListJson) {
		this.renEmpEmiLedgerListJson = renEmpEmiLedgerListJson;
	}
	
	
	

	//End-------------------------------------------------------
}
