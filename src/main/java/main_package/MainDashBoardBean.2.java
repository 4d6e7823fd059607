package main_package;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * View-scoped JSF bean named "mainDashBoard". It holds the render flags and edit/delete flags that
 * renderAssign fills in. A view-scoped bean can be stored and restored with its view, which is why
 * the class implements Serializable. Any field added here must be serializable or marked
 * transient.
 */
@ManagedBean(name="mainDashBoard")
@ViewScoped
public class MainDashBoardBean implements Serializable{
	/**
	 * userType is compared against "employee", "admin" and "masterAdmin". It must be set before
	 * renderAssign runs, because that method calls methods on it without a null check.
	 */
	String userType;
	/**
	 * dbObj is used for checkDepositModuleStatus in renderAssign. It is not transient, so it is
	 * serialized along with the bean.
	 */
	DataBaseMethods dbObj = new DataBaseMethods();
	/**
	 * Each ren flag starts false by Java default. renderAssign sets it by user type. A flag the
	 * matching branch never assigns stays false on a fresh bean.
	 */
	boolean renAddBank;
	boolean renAdvViewSalary;
	boolean renAddBankName;
	boolean renAddCenter;
	boolean renAddCentreDashboard;
	boolean renAddCityName;
	boolean renAddCreditCurrentAssetBank;
	boolean renAddDebitCurrentAssetBank;
	boolean renAddDsa;
	boolean renAddDsaCommision;
	boolean renAddEmployee;
	boolean renAddExpense;
	boolean renAddIncome;
	boolean renAddNoOfSharesOfCompany;
	boolean renAddPlan;
	boolean renAddPlanDashboard;
	boolean renAddPromotors;
	boolean renAddPromotorsCapital;
	boolean renAllAppActiveUser;
	boolean renAllDueEmiReport;
	boolean renAppRequestDashboard;
	boolean renAutoMessageSetting;
	boolean renBalanceSheet;
	boolean renBusinessReport;
	boolean renBusinessPerformanceReport;
	boolean renBranchReport;
	boolean renBankDashboard;
	boolean renBasicSetting;
	boolean renCalculateParticularDateMaturityValue;
	boolean renCashBookDoubleColumn;
	boolean renCashFlowReport;
	boolean renCashInOutFlow;
	boolean renCenterWiseLoanReport;
	boolean renChangePassword;
	boolean renChangePasswordJson;
	boolean renCheckLiabilities;
	boolean renCheckLoanRequest;
	boolean renChequeBounceReport;
	boolean renCloseSchemePage;
	boolean renCollectionAnalysis;
	boolean renCompleteLoanReport;
	boolean renCurrentDepositReport;
	boolean renCurrentLoanReport;
	boolean renDailyCollectionJson;
	boolean renDailyCollectionReport;
	boolean renDdReport;
	boolean renDebitLoan;
	boolean renDeleteReports;
	boolean renDepositNoDetailJson;
	boolean renDepositNoListJson;
	boolean renDepositsReport;
	boolean renDepreciation;
	boolean renDepreciationDashboard;
	boolean renDepreciationReport;
	boolean renDirectBankDeposit;
	boolean renDsaDashboard;
	boolean renDsaLedger;
	boolean renDsaWiseCollectionReport;
	boolean renDsaWiseCommissionReport;
	boolean renDueChequeDashboard;
	boolean renDueChequeDebit;
	boolean renDueEmiJson;
	boolean renDueRDReport;
	boolean renEditGroupLoan;
	boolean renEditLoanPaymentReceipt;
	boolean renEditPaymentReceipt;
	boolean renEditPersonalLoan;
	boolean renEditPropertyLoan;
	boolean renEditShareHolder;
	boolean renEditUserInfo;
	boolean renEditVehicleLoan;
	boolean renEditViewActiveGroupLoan;
	boolean renEditViewActivePersonalLoan;
	boolean renEditViewDeleteBank;
	boolean renEditViewDeleteCenter;
	boolean renEditViewDeleteEmployee;
	boolean renEditViewDeleteLoanEmiPaymentReceipt;
	boolean renEditViewDeletePaymentReceipt;
	boolean renEditViewDeletePlan;
	boolean renEditViewDeleteSavingAccount;
	boolean renEditViewDeleteShareHolder;
	boolean renEditViewDeleteUser;
	boolean renEditViewGroupLoan;
	boolean renEditViewPendingGroupLoan;
	boolean renEditViewPersonalLoan;
	boolean renEditViewPropertyLoan;
	boolean renEditViewVechileLoan;
	boolean renEmiDetailJson;
	boolean renEmpEmiLedgerListJson;
	boolean renEmployeeDashboard;
	boolean renEmployeeMonthlyDeductionReport;
	boolean renEmployeePayDeductSubmission;
	boolean renEmployeeSalaryLedger;
	boolean renEmployeeSalaryPayout;
	boolean renExcelImport;
	boolean renFdDdReportAll;
	boolean renFileChargeReport;
	boolean renFirmDetailJson;
	boolean renFixedAssetSale;
	boolean renFixedAssetsReport;
	boolean renFixedAssetsSaleReport;
	boolean renGroupLoan;
	boolean renGroupLoanDashboard;
	boolean renHeader;
	boolean renHelp;
	boolean renIdAddressProffReport;
	boolean renIncomeExpenseDashboard;
	boolean renIncomeExpenseLedger;
	boolean renIncomeExpenseReport;
	boolean renInstantBorrow;
	boolean renInstantBorrowReport;
	boolean renInstantLoan;
	boolean renInstantLoanReport;
	boolean renLoanCalculator;
	boolean renLoanCloser;
	boolean renLoanDashboardUserBlock;
	boolean renLoanIncomeExpenseReport;
	boolean renLoanModuleDashboard;
	boolean renLoanNoDetailJson;
	boolean renLoanNoListJson;
	boolean renLoanPaymentReleaseReport;
	boolean renLoanPaymentReport;
	boolean renLoanReport;

		
	
	
	
	
	/**
	 * Sets every render flag and every edit/delete flag for the current view, based on the session
	 * user and userType. An "employee" gets each flag from stored page permissions. "admin" and
	 * "masterAdmin" first get a blanket grant in the shared else branch; then their own block
	 * below resets most flags and reads them from page permissions. Any other type only opens and
	 * closes the connection and leaves every flag as it was. userType must be non-null before this
	 * runs, because the first check calls a method on it.
	 */
	private void renderAssign() {
		// getSession(true) creates a session when none exists, so ss is not null. In a newly
		// created session the "username" attribute is null. userId is passed on without a null
		// check; the only null check is in the fixed-pair test further down.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		String userId = (String) ss.getAttribute("username");
		// One connection serves every lookup in this method and is closed only at the end, so it
		// must stay open until the last changeRender, changeRenderE or changeRenderD call has run.
		Connection con = DataBaseConnection.JAVAConnection();
		// passWord is used only for the renRep2Permission test in the shared branch.
		String passWord = dbr.userpassByUserId(userId, con);
		// This match is case-sensitive. A masterAdmin gets these edit and delete rights before any
		// per-page lookup runs. The masterAdmin block near the end sets the same flags true again
		// after its own lookups.
		if (userType.equals("masterAdmin")) {
			dEditSavingAccount = true;
			dEditPlan = true;
			dEditPaymentReceipt = true;
			dEditLoanEmiPaymentReceipt = true;
			dEditEmployee = true;
			dEditCenter = true;
			dEditBank = true;
			dEditPromotors = true;
			dEditIncome = true;
			dEditExpense = true;
			eEditPromotors = true;
			eEditIncome = true;
			eEditExpense = true;
			eEditPersonalLoan = true;
			eEditPendingGroupLoan = true;
			eEditGroupLoan = true;
			eEditActivePersonalLoan = true;
			eEditActiveGroupLoan = true;
			dEditPromotorsCapital = true;
			dEditOfOdLoan = true;
			dEditInstantLoan = true;
			dEditInstantBorrow = true;
			dEditFixedDepositIncome = true;
			dEditFixedDepositExpense = true;
			dEditDep = true;
			dEditBankCompanyTransaction = true;
			eEditShareHolder = true;
			eEditSavingAccount = true;
			eEditPlan = true;
			eEditPaymentReceipt = true;
			eEditLoanEmiPaymentReceipt = true;
			eEditEmployee = true;
			eEditCenter = true;
			eEditBank = true;
			dEditUser = true;
			eEditUser = true;
		}
		// This check and the two role blocks after it ignore case. The "masterAdmin" check above
		// and the "employee" check below do not. A type like "MASTERADMIN" therefore skips the
		// early grant at the top but still enters the masterAdmin block further down. A type like
		// "Employee" lands in this branch and gets no flags at all.
		if (!userType.equalsIgnoreCase("admin") && !userType.equalsIgnoreCase("masterAdmin")) {
			
			// Only this exact, case-sensitive type gets its flags one by one from stored page
			// permissions; any other non-admin type leaves all flags unchanged. Flags not assigned
			// in this block, such as renHeader, renHelp, renViewLoanEmi,
			// renBranchToBranchMemberTransfer and the Print and Json flags, are never set for an
			// employee and stay as they were, false on a fresh bean.
			if (userType.equals("employee")) {
				// Each flag takes the stored permission for the page key in the last argument.
				// Some keys feed more than one flag. manageMember.xhtml drives both
				// renEditShareHolder and renEditViewDeleteShareHolder. mainDashBoard.xhtml drives
				// both renMainDashBoard and renDashboard1. allAppActiveUser.xhtml drives both
				// renAllAppActiveUser and renAllAppUser. Granting one such page turns on every
				// flag tied to it.
				renAddBankName=changeRender(con, userId, "manageBankName.xhtml");
				renAdvViewSalary=changeRender(con, userId, "advanceSalaryPay.xhtml");
				renAddCityName=changeRender(con, userId, "addCityName.xhtml");
				renAddCreditCurrentAssetBank=changeRender(con, userId, "addCreditCurrentAssetBank.xhtml");
				renAddDebitCurrentAssetBank=changeRender(con, userId, "addDebitCurrentAssetBank.xhtml");
				renAddDsaCommision=changeRender(con, userId, "addDsaCommision.xhtml");
				renAddEmployee=changeRender(con, userId, "addEmployee.xhtml");
				renAddExpense=changeRender(con, userId, "addExpense.xhtml");
				renAddIncome=changeRender(con, userId, "addIncome.xhtml");
				renAddPromotorsCapital=changeRender(con, userId, "addPromotorsCapital.xhtml");
				renAllAppActiveUser=changeRender(con, userId, "allAppActiveUser.xhtml");
				renAllDueEmiReport=changeRender(con, userId, "allDueEmiReport.xhtml");
				renAutoMessageSetting=changeRender(con, userId, "autoMessageSetting.xhtml");
				renBalanceSheet=changeRender(con, userId, "balanceSheet.xhtml");
				// Unlike the other keys, this one is not a page file name. It is passed to
				// changeRender exactly as written.
				renHRM=changeRender(con, userId, "renderedHRM");
				renBusinessReport=changeRender(con, userId, "businessReport.xhtml");
				renBusinessPerformanceReport=changeRender(con, userId, "businessPerformanceReport.xhtml");
				renBranchReport=changeRender(con, userId, "branchReport.xhtml");
				renBranchAnalysisReport=changeRender(con, userId, "branchAnalysisReport.xhtml");
				renCombineCdsReport=changeRender(con, userId, "combineCdsReport.xhtml");
				renCenterMeetingReport=changeRender(con, userId, "centerMeetingReport.xhtml");
				renCenterWiseCollectionReport=changeRender(con, userId, "centerWiseCollectionReport.xhtml");
				renCenterWiseCollectionAnalysis=changeRender(con, userId, "centerWiseCollectionAnalysis.xhtml");
				renCenterWiseLoanReport=changeRender(con, userId, "centerWiseLoanReport.xhtml");
				renMoneyLendingQuatarlyReport=changeRender(con, userId, "moneyLendingQuatarlyReport.xhtml");
				renBasicSetting=changeRender(con, userId, "basicSetting.xhtml");
				renBranchPerformanceData=changeRender(con, userId, "branchPerformanceData.xhtml");
				renEmployeePerformanceData=changeRender(con, userId, "employeePerformanceData.xhtml");
				
				
				renCalculateParticularDateMaturityValue=changeRender(con, userId, "calculateParticularDateMaturityValue.xhtml");
				renCashBookDoubleColumn=changeRender(con, userId, "cashBookDoubleColumn.xhtml");
				renCashFlowReport=changeRender(con, userId, "cashFlowReport.xhtml");
				renCashInOutFlow=changeRender(con, userId, "cashInOutFlow.xhtml");
				renCenterWiseLoanReport=changeRender(con, userId, "centerWiseLoanReport.xhtml");
				renChangePassword=changeRender(con, userId, "changePassword.xhtml");
				renCheckLiabilities=changeRender(con, userId, "checkLiabilities.xhtml");
				renCheckLoanRequest=changeRender(con, userId, "checkLoanRequest.xhtml");
				renChequeBounceReport=changeRender(con, userId, "chequeBounceReport.xhtml");
				renCloseSchemePage=changeRender(con, userId, "closeSchemePage.xhtml");
				renCollectionAnalysis=changeRender(con, userId, "collectionAnalysis.xhtml");
				renCompleteLoanReport=changeRender(con, userId, "completeLoanReport.xhtml");
				renCurrentDepositReport=changeRender(con, userId, "currentDepositReport.xhtml");
				renCurrentLoanReport=changeRender(con, userId, "currentLoanReport.xhtml");
				renDailyCollectionReport=changeRender(con, userId, "dailyCollectionReport.xhtml");
				renDdReport=changeRender(con, userId, "ddReport.xhtml");
				renDebitLoan=changeRender(con, userId, "debitLoan.xhtml");
				renDeleteReports=changeRender(con, userId, "deleteReports.xhtml");
				renDepositsReport=changeRender(con, userId, "depositsReport.xhtml");
				renDepreciation=changeRender(con, userId, "depreciation.xhtml");
				renDepreciationReport=changeRender(con, userId, "depreciationReport.xhtml");
				renDirectBankDeposit=changeRender(con, userId, "directBankDeposit.xhtml");
				renDsaLedger=changeRender(con, userId, "dsaLedger.xhtml");
				renDsaWiseCollectionReport=changeRender(con, userId, "dsaWiseCollectionReport.xhtml");
				renDsaWiseCommissionReport=changeRender(con, userId, "dsaWiseCommissionReport.xhtml");
				renDueChequeDebit=changeRender(con, userId, "dueChequeDebit.xhtml");
				renDueRDReport=changeRender(con, userId, "dueRDReport.xhtml");
				renEditLoanPaymentReceipt=changeRender(con, userId, "editLoanPaymentReceipt.xhtml");
				renEditPaymentReceipt=changeRender(con, userId, "editPaymentReceipt.xhtml");
				renEditPersonalLoan=changeRender(con, userId, "editPersonalLoan.xhtml");
				renEditPropertyLoan=changeRender(con, userId, "editPropertyLoan.xhtml");
				renEditShareHolder=changeRender(con, userId, "manageMember.xhtml");
				renEditUserInfo=changeRender(con, userId, "editUserInfo.xhtml");
				renEditVehicleLoan=changeRender(con, userId, "editVehicleLoan.xhtml");
				renEditViewDeleteBank=changeRender(con, userId, "manageCompanyBank.xhtml");
				renEditViewDeleteCenter=changeRender(con, userId, "manageCenter.xhtml");
				renEditViewDeleteEmployee=changeRender(con, userId, "manageEmployee.xhtml");
				renEditViewDeleteLoanEmiPaymentReceipt=changeRender(con, userId, "manageLoanEmi.xhtml");
				renEditViewDeletePaymentReceipt=changeRender(con, userId, "manageDepositEmi.xhtml");
				renEditViewDeleteSavingAccount=changeRender(con, userId, "editViewDeleteSavingAccount.xhtml");
				renEditViewDeleteShareHolder=changeRender(con, userId, "manageMember.xhtml");
				renEditViewDeleteUser=changeRender(con, userId, "editViewDeleteUser.xhtml");
				renEditViewGroupLoan=changeRender(con, userId, "editViewGroupLoan.xhtml");
				renEditViewPersonalLoan=changeRender(con, userId, "managePersonalLoan.xhtml");
				renEditViewPropertyLoan=changeRender(con, userId, "editViewPropertyLoan.xhtml");
				renEditViewVechileLoan=changeRender(con, userId, "editViewVechileLoan.xhtml");
				renEmployeeMonthlyDeductionReport=changeRender(con, userId, "employeeMonthlyDeductionReport.xhtml");
				renEmployeePayDeductSubmission=changeRender(con, userId, "employeePayDeductSubmission.xhtml");
				renEmployeeSalaryLedger=changeRender(con, userId, "employeeSalaryLedger.xhtml");
				renEmployeeSalaryPayout=changeRender(con, userId, "employeeSalaryPayout.xhtml");
				renExcelImport=changeRender(con, userId, "excelImport.xhtml");
				renFdDdReportAll=changeRender(con, userId, "fdDdReportAll.xhtml");
				renFileChargeReport=changeRender(con, userId, "fileChargeReport.xhtml");
				renFixedAssetSale=changeRender(con, userId, "fixedAssetSale.xhtml");
				renFixedAssetsReport=changeRender(con, userId, "fixedAssetsReport.xhtml");
				renFixedAssetsSaleReport=changeRender(con, userId, "fixedAssetsSaleReport.xhtml");
				renGroupLoan=changeRender(con, userId, "groupLoan.xhtml");
				renIdAddressProffReport=changeRender(con, userId, "idAddressProffReport.xhtml");
				renIncomeExpenseLedger=changeRender(con, userId, "incomeExpenseLedger.xhtml");
				renIncomeExpenseReport=changeRender(con, userId, "incomeExpenseReport.xhtml");
				renInstantBorrow=changeRender(con, userId, "instantBorrow.xhtml");
				renInstantBorrowReport=changeRender(con, userId, "instantBorrowReport.xhtml");
				renInstantLoan=changeRender(con, userId, "instantLoan.xhtml");
				renInstantLoanReport=changeRender(con, userId, "instantLoanReport.xhtml");
				renLoanCalculator=changeRender(con, userId, "loanCalculator.xhtml");
				renLoanCloser=changeRender(con, userId, "loanCloser.xhtml");
				
				renLoanIncomeExpenseReport=changeRender(con, userId, "loanIncomeExpenseReport.xhtml");
				renLoanPaymentReleaseReport=changeRender(con, userId, "loanPaymentReleaseReport.xhtml");
				renLoanPaymentReport=changeRender(con, userId, "loanPaymentReport.xhtml");
				renLoanPayReceipt=changeRender(con, userId, "loanPayReceipt.xhtml");
				renLoanReport=changeRender(con, userId, "loanReport.xhtml");
				renLoanReportParticular=changeRender(con, userId, "loanReportParticular.xhtml");
				renLoanReportRequestByApp=changeRender(con, userId, "loanReportRequestByApp.xhtml");
				renLoanRestructure=changeRender(con, userId, "loanRestructure.xhtml");
				renLoanStatementForSurya=changeRender(con, userId, "loanStatementForSurya.xhtml");
				renLoanSummaryReport=changeRender(con, userId, "loanSummaryReport.xhtml");
				renLogDetail=changeRender(con, userId, "logDetail.xhtml");
				renMainDashBoard=changeRender(con, userId, "mainDashBoard.xhtml");
				renMasterSetting=changeRender(con, userId, "masterSetting.xhtml");
				renMatureDdReport=changeRender(con, userId, "matureDdReport.xhtml");
				renMaturedRD_FD_Report=changeRender(con, userId, "maturedRD_FD_Report.xhtml");
				renMaturedRD=changeRender(con, userId, "maturedRD.xhtml");
				renMemberIdcardPrint=changeRender(con, userId, "memberIdcardPrint.xhtml");
				renMembersOutstandingReport=changeRender(con, userId, "membersOutstandingReport.xhtml");
				renMessageSetting=changeRender(con, userId, "messageSetting.xhtml");
				renMiniStatement=changeRender(con, userId, "miniStatement.xhtml");
				renNewPrintFormat=changeRender(con, userId, "newPrintFormat.xhtml");
				renOdLoan=changeRender(con, userId, "odLoan.xhtml");
				renOdLoanReport=changeRender(con, userId, "odLoanReport.xhtml");
				renOdLoanReturn=changeRender(con, userId, "odLoanReturn.xhtml");
				renParticularLoan=changeRender(con, userId, "particularLoan.xhtml");
				renParticularRD_FD=changeRender(con, userId, "particularRD_FD.xhtml");
				renParticularSaveAccount=changeRender(con, userId, "particularSaveAccount.xhtml");
				renPayLoanEMI=changeRender(con, userId, "payLoanEMI.xhtml");
				renPaymentReceipt=changeRender(con, userId, "paymentReceipt.xhtml");
				renPayMultipleDDEmi=changeRender(con, userId, "payMultipleDDEmi.xhtml");
				renPayMultipleLoanEmi=changeRender(con, userId, "payMultipleLoanEmi.xhtml");
				renPenaltyReport=changeRender(con, userId, "penaltyReport.xhtml");
				renPendingLoanDisburseList=changeRender(con, userId, "pendingLoanDisburseList.xhtml");
				renPendingPersonalLoan=changeRender(con, userId, "pendingPersonalLoan.xhtml");
				renPendingTransaction=changeRender(con, userId, "pendingTransaction.xhtml");
				renPermissionManage=changeRender(con, userId, "permissionManage.xhtml");
				renPersonalLoan=changeRender(con, userId, "personalLoan.xhtml");
				renManageSecureLoan=changeRender(con, userId, "manageSecureLoan.xhtml");
				renSecureLoan=changeRender(con, userId, "secureLoan.xhtml");
				renPrematurityStatement=changeRender(con, userId, "prematurityStatement.xhtml");
				renProfitAndLossAccount=changeRender(con, userId, "profitAndLossAccount.xhtml");
				renPropertyLoan=changeRender(con, userId, "PropertyLoan.xhtml");
				renRd_fd_ReportParticular=changeRender(con, userId, "rd_fd_ReportParticular.xhtml");
				renRd_fdReceipt=changeRender(con, userId, "rd_fdReceipt.xhtml");
				renRdFdIncomeExpenseReport=changeRender(con, userId, "rdFdIncomeExpenseReport.xhtml");
				renRdFdReport=changeRender(con, userId, "rdFdReport.xhtml");
				renRdFdSavingUrgentReport=changeRender(con, userId, "rdFdSavingUrgentReport.xhtml");
				renReportForROC=changeRender(con, userId, "reportForROC.xhtml");
				renReturnDdReport=changeRender(con, userId, "returnDdReport.xhtml");
				renReturnDSAComm=changeRender(con, userId, "returnDSAComm.xhtml");
				renReturnInstantBorrow=changeRender(con, userId, "returnInstantBorrow.xhtml");
				renReturnInstantLoan=changeRender(con, userId, "returnInstantLoan.xhtml");
				renReturnMaturedAmount=changeRender(con, userId, "returnMaturedAmount.xhtml");
				renSalaryFormation=changeRender(con, userId, "salaryFormation.xhtml");
				renSavingAccount=changeRender(con, userId, "savingAccount.xhtml");
				renSavingAccountIncomeExpenseReport=changeRender(con, userId, "savingAccountIncomeExpenseReport.xhtml");
				renSavingAccountReport=changeRender(con, userId, "savingAccountReport.xhtml");
				renSelectedAcccount=changeRender(con, userId, "selectedAcccount.xhtml");
				renSelectSession=changeRender(con, userId, "selectSession.xhtml");
				renSendMessage=changeRender(con, userId, "sendMessage.xhtml");
				renSendMessageReport=changeRender(con, userId, "sendMessageReport.xhtml");
				renShareHolderDashboard=changeRender(con, userId, "shareHolderDashboard.xhtml");
				renShareHolderRegistration=changeRender(con, userId, "memberRegistration.xhtml");
				renShareHolderReport=changeRender(con, userId, "shareHolderReport.xhtml");
				renShareReturnReport=changeRender(con, userId, "shareReturnReport.xhtml");
				renShareTransferReport=changeRender(con, userId, "shareTransferReport.xhtml");
				renTrialBalance=changeRender(con, userId, "trialBalance.xhtml");
				renUpcomingEmiOfAll=changeRender(con, userId, "upcomingEmiOfAll.xhtml");
				renUpdateCheckBounceCharge=changeRender(con, userId, "updateCheckBounceCharge.xhtml");
				renUpdateEmiPenalty=changeRender(con, userId, "updateEmiPenalty.xhtml");
				renUserDeposit=changeRender(con, userId, "userDeposit.xhtml");
				renUserLoanRequestFromApp=changeRender(con, userId, "userLoanRequestFromApp.xhtml");
				renUserRegistration=changeRender(con, userId, "userRegistration.xhtml");
				renUserWithdrawl=changeRender(con, userId, "userWithdrawl.xhtml");

				// HOME PAGE 
				renDashboard1=changeRender(con, userId, "mainDashBoard.xhtml");
				renDashboard2=changeRender(con, userId, "mainDashBoard2.xhtml");
				renAllAppUser=changeRender(con, userId, "allAppActiveUser.xhtml");
				renEmiRequestApp=changeRender(con, userId, "loanReportRequestByApp.xhtml");
				renEmpCollectionApp=changeRender(con, userId, "employeeWiseCollectionReportByApp.xhtml");
				renLoanRequestApp=changeRender(con, userId, "userLoanRequestFromApp.xhtml");
				renMemberListApp=changeRender(con, userId, "memberRegListByApp.xhtml");
				renDLTMessageReport=changeRender(con, userId, "dltMessageReport.xhtml");
				
				
				renPreEMIChargeReport=changeRender(con, userId, "preEMIChargeReport.xhtml");
				renPtpEmiReport=changeRender(con, userId, "ptpEmiReport.xhtml");	
				renPtpHistory=changeRender(con, userId, "ptpHistory.xhtml");	
				
				
				renViewCompleteDetails=changeRender(con, userId, "viewCompleteDetails.xhtml");
				renViewDeleteBankCompanyTransaction=changeRender(con, userId, "viewDeleteBankCompanyTransaction.xhtml");
				renViewDeleteDep=changeRender(con, userId, "viewDeleteDep.xhtml");
				renViewDeleteFixedDepositExpense=changeRender(con, userId, "viewDeleteFixedDepositExpense.xhtml");
				renViewDeleteFixedDepositIncome=changeRender(con, userId, "viewDeleteFixedDepositIncome.xhtml");
				renViewDeleteInstantBorrow=changeRender(con, userId, "viewDeleteInstantBorrow.xhtml");
				renViewDeleteInstantLoan=changeRender(con, userId, "viewDeleteInstantLoan.xhtml");
				renViewDeleteOfOdLoan=changeRender(con, userId, "viewDeleteOfOdLoan.xhtml");
				renViewDeletePromotorsCapital=changeRender(con, userId, "viewDeletePromotorsCapital.xhtml");
				renViewDsa=changeRender(con, userId, "manageDsa.xhtml");
				renViewEditDeleteExpense=changeRender(con, userId, "viewEditDeleteExpense.xhtml");
				renViewEditDeleteIncome=changeRender(con, userId, "viewEditDeleteIncome.xhtml");
				renViewEditDeletePromotors=changeRender(con, userId, "viewEditDeletePromotors.xhtml");
				
//				RENDER SYSTEM
				
				renEmiCollectionReportBySystemApp=changeRender(con, userId, "emiCollectionReportBySystem.xhtml");		
				renCheckCollectionDueAmountReport=changeRender(con, userId, "checkCollectionDueAmountReport.xhtml");	

				// EDIT / DELETE
				
				eEditExpense=changeRenderE(con, userId, "viewEditDeleteExpense.xhtml");
				// changeRenderE feeds the e-prefixed flags and changeRenderD the d-prefixed ones,
				// both from the same page key. One page can therefore carry two separate switches.
				dEditExpense=changeRenderD(con, userId, "viewEditDeleteExpense.xhtml");
				eEditIncome=changeRenderE(con, userId, "viewEditDeleteIncome.xhtml");
				dEditIncome=changeRenderD(con, userId, "viewEditDeleteIncome.xhtml");
				eEditPromotors=changeRenderE(con, userId, "viewEditDeletePromotors.xhtml");
				dEditPromotors=changeRenderD(con, userId, "viewEditDeletePromotors.xhtml");
				dEditBankCompanyTransaction=changeRenderD(con, userId, "viewDeleteBankCompanyTransaction.xhtml");
				dEditDep=changeRenderD(con, userId, "viewDeleteDep.xhtml");
				dEditFixedDepositExpense=changeRenderD(con, userId, "viewDeleteFixedDepositExpense.xhtml");
				dEditFixedDepositIncome=changeRenderD(con, userId, "viewDeleteFixedDepositIncome.xhtml");
				dEditInstantBorrow=changeRenderD(con, userId, "viewDeleteInstantBorrow.xhtml");
				dEditInstantLoan=changeRenderD(con, userId, "viewDeleteInstantLoan.xhtml");
				dEditOfOdLoan=changeRenderD(con, userId, "viewDeleteOfOdLoan.xhtml");
				dEditPromotorsCapital=changeRenderD(con, userId, "viewDeletePromotorsCapital.xhtml");
				eEditActiveGroupLoan=changeRenderE(con, userId, "editViewActiveGroupLoan.xhtml");
				eEditActivePersonalLoan=changeRenderE(con, userId, "editViewActivePersonalLoan.xhtml");
				eEditGroupLoan=changeRenderE(con, userId, "editViewGroupLoan.xhtml");
				eEditPendingGroupLoan=changeRenderE(con, userId, "editViewPendingGroupLoan.xhtml");
				eEditPersonalLoan=changeRenderE(con, userId, "editViewPersonalLoan.xhtml");
				eEditBank=changeRenderE(con, userId, "manageCompanyBank.xhtml");
				dEditBank=changeRenderD(con, userId, "manageCompanyBank.xhtml");
				eEditCenter=changeRenderE(con, userId, "manageCenter.xhtml");
				dEditCenter=changeRenderD(con, userId, "manageCenter.xhtml");
				eEditEmployee=changeRenderE(con, userId, "manageEmployee.xhtml");
				dEditEmployee=changeRenderD(con, userId, "manageEmployee.xhtml");
				eEditLoanEmiPaymentReceipt=changeRenderE(con, userId, "manageLoanEmi.xhtml");
				dEditLoanEmiPaymentReceipt=changeRenderD(con, userId, "manageLoanEmi.xhtml");
				eEditPaymentReceipt=changeRenderE(con, userId, "manageDepositEmi.xhtml");
				dEditPaymentReceipt=changeRenderD(con, userId, "manageDepositEmi.xhtml");
				eEditPlan=changeRenderE(con, userId, "managePlan.xhtml");
				dEditPlan=changeRenderD(con, userId, "managePlan.xhtml");
				eEditSavingAccount=changeRenderE(con, userId, "editViewDeleteSavingAccount.xhtml");
				dEditSavingAccount=changeRenderD(con, userId, "editViewDeleteSavingAccount.xhtml");
				eEditShareHolder=changeRenderE(con, userId, "manageMember.xhtml");
				dEditShareHolder=changeRenderD(con, userId, "manageMember.xhtml");
				eEditUser=changeRenderE(con, userId,"editViewDeleteUser.xhtml");
				dEditUser=changeRenderD(con, userId, "editViewDeleteUser.xhtml");
				eLoanRequest=changeRenderD(con, userId, "checkLoanRequest.xhtml");
				eLoanDisburse=changeRenderD(con, userId, "pendingLoanDisburseList.xhtml");
								
//				STOCK
				renAddProduct=changeRender(con, userId, "products.xhtml");
				renAddCategory=changeRender(con, userId, "addCategory.xhtml");
				renAddDealer=changeRender(con, userId, "dealers.xhtml");
				editDealers=changeRenderE(con, userId, "products.xhtml");
				editProducts=changeRenderE(con, userId, "dealers.xhtml");
				
			}

		} else {
				
                   
                // renRep2Permission is true only when the session user id and the stored password,
                // both trimmed, match one fixed pair. A null id or a null password gives false.
                // The admin block below sets this flag false again, so only a masterAdmin keeps
                // the result.
                if(userId!=null && passWord!=null && userId.trim().equals("100001") && passWord.trim().equals("CHANGE_ME_PASSWORD")) {
                 renRep2Permission =true;
                 }else {
                renRep2Permission=false;
                  }
                

				// Start of the blanket grant shared by admin and masterAdmin. Every flag listed
				// here is set true before the role blocks below narrow it.
				renPreEMIChargeReport=true;
				
				renManageSecureLoan=true;
				renSecureLoan=true;
				
				renPtpHistory=true;			
				renPtpEmiReport=true;	
				
				renHRM=true;
				
				
				// RENDER SYSTEM
				
				renCheckCollectionDueAmountReport=true;	
				renEmiCollectionReportBySystemApp = true;
				
				
				renDLTMessageReport=true;
				
				
				renEmployeePerformanceData=true;
				renBranchPerformanceData=true;
				renBranchToBranchMemberTransfer=true;
				dEditShareHolder=true;
				eLoanRequest=true;
				eLoanDisburse=true;
				renMemberListApp=true;
				renLoanRequestApp=true;
				renEmpCollectionApp=true;
				renEmiRequestApp=true;
				renAllAppUser=true;
				renDashboard2=true;
				renDashboard1=true;				
				renViewVehicleLoan=true;
				renViewUserInfo=true;
				renViewShareHolder=true;
				renViewSavingAccount=true;
				renViewSalary=true;
				renViewPropertyLoan=true;
				renViewPersonalLoan=true;
				renViewPersonalCloseLoan=true;
				renViewOdLoan=true;
				renViewLoanEmi=true;
				renViewGroupLoan=true;
				renViewEditDeletePromotors=true;
				renViewEditDeleteIncome=true;
				renViewEditDeleteExpense=true;
				renViewDsa=true;
				renViewDeletePromotorsCapital=true;
				renViewDeleteOfOdLoan=true;
				renViewDeleteInstantLoan=true;
				renViewDeleteInstantBorrow=true;
				renViewDeleteFixedDepositIncome=true;
				renViewDeleteFixedDepositExpense=true;
				renViewDeleteDep=true;
				renViewDeleteBankCompanyTransaction=true;
				renViewCompleteDetails=true;
				renViewCloseGroupLoan=true;
				renViewAccountHead=true;
				renVehicleLoanDashboard=true;
				renVehicleLoan=true;
				renUserLoanRequestFromApp=true;
				renUserEmiLedgerJson=true;
				renUserDeposit=true;
				renUserBlockDashboard=true;
				renUpdateEmiPenalty=true;
				renUpdateCheckBounceCharge=true;
				renUpcomingEmiOfAll=true;
				renUpcomingEmiJson=true;
				renTrialPeriod=true;
				renTrialBalance=true;
				renTdsSubmission=true;
				renTdsSetting=true;
				renTdsReport=true;
				renTdsDeduction=true;
				renSideMenu10=true;
				renSideMenu=true;
				renShareTransferReport=true;
				renShareReturnReport=true;
				renShareHolderReport=true;
				renShareHolderRegistration=true;
				renShareHolderInfoPrint=true;
				renShareHolderDashboard=true;
				renSendMessageReport=true;
				renSendMessage=true;
				renSelectSession=true;
				renSelectedAcccount=true;
				renSavingAccountReport=true;
				renSavingAccountIncomeExpenseReport=true;
				renSalaryFormation=true;
				renSalaryDashboard=true;
				renReturnMaturedAmount=true;
				renReturnInstantLoan=true;
				renReturnInstantBorrow=true;
				renReturnDSAComm=true;
				renReturnDdReport=true;
				renReportForROC=true;
				renReportDashboard=true;
				renRegRequestFromAppJson=true;
				renRdFdReport=true;
				renRdFdIncomeExpenseReport=true;
				renRdFdDetailJson=true;
				renRdFdDashboard=true;
				renRd_fdReceipt=true;
				renRd_fd_ReportParticular=true;
				renPropertyLoanDashboard=true;
				renPropertyLoan=true;
				renPromotorsDashboard=true;
				renProfitAndLossAccount=true;
				renProfileJson=true;
				renPrintVoucher=true;
				renPrintUpcomeEMIReport=true;
				renPrintTrialBalance=true;
				renPrintShareTransferReport=true;
				renPrintShareHolderReport=true;
				renPrintSelectedAccounts=true;
				renPrintSavingsIncomeExpenseReport=true;
				renPrintSavingAccountReport=true;
				renPrintSaleFixedAsset=true;
				renPrintSalarySlip=true;
				renPrintReleasedLoanReport=true;
				renPrintRdFdReport=true;
				renPrintRD_FDForm=true;
				renPrintPurchaseFixedAsset=true;
				renPrintProfitlossAccount=true;
				renPrintPerticularDateSchemePayment=true;
				renPrintPerticularDatePayment=true;
				renPrintPendingDepositAndLoanReport=true;
				renPrintParticularSavingAccountReport=true;
				renPrintParticularRd_FdReport=true;
				renPrintParticularLoanReport=true;
				renPrintParticularLoanNonZeroEmiReport=true;
				renPrintPaidLoanEmiReport=true;
				renPrintOdLoanReport=true;
				renPrintMiniStatementWDL=true;
				renPrintMiniStatementDeposit=true;
				renPrintLoanSummaryReport=true;
				renPrintLoanReport=true;
				renPrintLoanPaymentReport=true;
				renPrintLoanCalculator=true;
				renPrintLiabilitiesReport=true;
				renPrintIncomeExpenseReport=true;
				renPrintIncomeExpenseLedger=true;
				renPrintFormNo4ShareHolder=true;
				renPrintFormatOfSanctionNote=true;
				renPrintFileChargeReport=true;
				renPrintExtraIncome=true;
				renPrintExtraExpense=true;
				renPrintDeleteReport=true;
				renPrintDDReport=true;
				renPrintCurrentLoanReport=true;
				renPrintCollectionAnalysis=true;
				renPrintCenterWiseLoanReport=true;
				renPrintCashFlowReport=true;
				renPrintCashBookReport=true;
				renPrintCashBookDouble=true;
				renPrintCashBook2=true;
				renPrintCashBook=true;
				renPrintBankBook=true;
				renPrintBalanceSheet=true;
				renPrematurityStatement=true;
				renPersonalLoanDashboard=true;
				renPersonalLoan=true;
				renPersonalDetailDashboard=true;
				renPermissionManage=true;
				renPendingTransaction=true;
				renPendingPersonalLoan=true;
				renPendingLoanDisburseList=true;
				renPenaltyReport=true;
				renPayMultipleLoanEmi=true;
				renPayMultipleDDEmi=true;
				renPaymentReceipt=true;
				renPaymentDashboard=true;
				renPayLoanEmiJson=true;
				renPayLoanEMI=true;
				renPayDepositEmiJson=true;
				renParticularSaveAccount=true;
				renParticularLoan=true;
				renOdLoanReturn=true;
				renOdLoanReport=true;
				renOdLoan=true;
				renNidhiTrialBalance=true;
				renNewPrintFormat=true;
				renMiniStatement=true;
				renMessageSetting=true;
				renMembersOutstandingReport=true;
				renMemberIdcardPrint=true;
				renMasterSettingDashboard=true;
				renMasterSetting=true;
				renMainDashBoard10=true;
				renMainDashBoard=true;
				renLoginPage=true;
				renLoginJson=true;
				renLogDetail=true;
				renLoanTypeListJson=true;
				renLoanSummaryReport=true;
				renLoanStatementForSurya=true;
				renLoanRestructure=true;
				renLoanRequestFromAppJson=true;
				renLoanReportRequestByApp=true;
				renLoanReportParticular=true;
				renLoanReport=true;
				renLoanPayReceipt=true;
				renLoanPaymentReport=true;
				renLoanPaymentReleaseReport=true;
				renLoanNoListJson=true;
				renLoanNoDetailJson=true;
				renLoanModuleDashboard=true;
				renLoanIncomeExpenseReport=true;
				renLoanDashboardUserBlock=true;
				renLoanCloser=true;
				renLoanCalculator=true;
				renInstantLoanReport=true;
				renInstantLoan=true;
				renInstantBorrowReport=true;
				renInstantBorrow=true;
				renIncomeExpenseReport=true;
				renIncomeExpenseLedger=true;
				renIncomeExpenseDashboard=true;
				renIdAddressProffReport=true;
				renHelp=true;
				renHeader=true;
				renGroupLoanDashboard=true;
				renFixedAssetsSaleReport=true;
				renFixedAssetsReport=true;
				renFixedAssetSale=true;
				renFirmDetailJson=true;
				renFileChargeReport=true;
				renFdDdReportAll=true;
				renExcelImport=true;
				renEmployeeSalaryPayout=true;
				renEmployeeSalaryLedger=true;
				renEmployeePayDeductSubmission=true;
				renEmployeeMonthlyDeductionReport=true;
				renEmployeeDashboard=true;
				renEmpEmiLedgerListJson=true;
				renEmiDetailJson=true;
				renEditViewVechileLoan=true;
				renEditViewPropertyLoan=true;
				renEditViewPersonalLoan=true;
				renEditViewPendingGroupLoan=true;
				renEditViewDeleteUser=true;
				renEditViewDeleteShareHolder=true;
				renEditViewDeletePlan=true;
				renEditViewDeletePaymentReceipt=true;
				renEditViewDeleteLoanEmiPaymentReceipt=true;
				renEditViewDeleteEmployee=true;
				renEditViewDeleteCenter=true;
				renEditViewDeleteBank=true;
				renEditViewActivePersonalLoan=true;
				renEditViewActiveGroupLoan=true;
				renEditVehicleLoan=true;
				renEditUserInfo=true;
				renEditShareHolder=true;
				renEditPropertyLoan=true;
				renEditPersonalLoan=true;
				renEditPaymentReceipt=true;
				renEditLoanPaymentReceipt=true;
				renEditGroupLoan=true;
				renDueRDReport=true;
				renDueEmiJson=true;
				renDueChequeDebit=true;
				renDueChequeDashboard=true;
				renDsaWiseCommissionReport=true;
				renDsaWiseCollectionReport=true;
				renDsaLedger=true;
				renDsaDashboard=true;
				renDirectBankDeposit=true;
				renDepreciationReport=true;
				renDepreciationDashboard=true;
				renDepreciation=true;
				renDepositsReport=true;
				renDepositNoListJson=true;
				renDepositNoDetailJson=true;
				renDeleteReports=true;
				renDebitLoan=true;
				renDdReport=true;
				renDailyCollectionReport=true;
				renDailyCollectionJson=true;
				renCurrentLoanReport=true;
				renCurrentDepositReport=true;
				renCompleteLoanReport=true;
				renCollectionAnalysis=true;
				renCloseSchemePage=true;
				renChequeBounceReport=true;
				renCheckLoanRequest=true;
				renCheckLiabilities=true;
				renChangePasswordJson=true;
				renChangePassword=true;
				renCenterWiseLoanReport=true;
				renCashInOutFlow=true;
				renCashFlowReport=true;
				renCashBookDoubleColumn=true;
				renBasicSetting=true;
				renBankDashboard=true;
				renMoneyLendingQuatarlyReport=true;
				renCenterWiseLoanReport=true;
				renCenterWiseCollectionAnalysis=true;
				renCenterWiseCollectionReport=true;
				renCenterMeetingReport=true;
				renCombineCdsReport=true;
				renBranchAnalysisReport=true;
				renBranchReport=true;
				renBusinessPerformanceReport=true;
				renBusinessReport=true;
				renBalanceSheet=true;
				renAutoMessageSetting=true;
				renAppRequestDashboard=true;
				renAllDueEmiReport=true;
				renAllAppActiveUser=true;
				renAddPromotorsCapital=true;
				renAddPromotors=true;
				renAddPlanDashboard=true;
				renAddPlan=true;
				renAddNoOfSharesOfCompany=true;
				renAddIncome=true;
				renAddExpense=true;
				renAddEmployee=true;
				renAddDsaCommision=true;
				renAddDsa=true;
				renAddDebitCurrentAssetBank=true;
				renAddCreditCurrentAssetBank=true;
				renAddCityName=true;
				renAddCentreDashboard=true;
				renAddCenter=true;
				renAddBankName=true;
				renAdvViewSalary=true;
				renAddBank=true;

				// The deposit-side flags are granted only when the deposit module status is on.
				// When it is off, nothing here sets them false, so they keep their earlier values
				// (false on a fresh bean). The admin and masterAdmin blocks below reset most of
				// these and read them from page permissions, whatever the module status. Only
				// renSavingAccountDashboard, renSavingAccLedgerJson, renSavingAccDetailJson and
				// renUserRdFdLedgerJson stay tied to the module status for those types.
				boolean showDeposit=dbObj.checkDepositModuleStatus(con);
				if(showDeposit) {
				renMaturedRD=true;
				renParticularRD_FD=true;
				renUserWithdrawl=true;
				renSavingAccountDashboard=true;
				renSavingAccount=true;
				renSavingAccLedgerJson=true;
				renSavingAccDetailJson=true;
				renRdFdSavingUrgentReport=true;
				renUserRegistration=true;
				renUserRdFdLedgerJson=true;
				renMaturedRD_FD_Report=true;
				renMatureDdReport=true;
				renEditViewDeleteSavingAccount=true;
				renCalculateParticularDateMaturityValue=true;
				}
				}
				// Order matters here. This block runs after the blanket grant in the shared branch
				// above. Every flag it resets to false is then read again from the admin's stored
				// page permissions. Flags it never touches keep the blanket true, among them
				// renPreEMIChargeReport, renDLTMessageReport, renHeader, renHelp and the Print and
				// Json flags. Flags reset here but never looked up below stay false for an admin;
				// renRep2Permission, renPtpEmiReport and renPtpHistory are among them. So an admin
				// always ends with renRep2Permission false.
				if (userType.equalsIgnoreCase("admin")) {
					renAddBankName=false;
					renAdvViewSalary=false;
					renHRM=false;
					renRep2Permission=false;
					renAddCityName=false;
					renAddCreditCurrentAssetBank=false;
					renAddDebitCurrentAssetBank=false;
					renAddDsaCommision=false;
					renAddEmployee=false;
					renAddExpense=false;
					renAddIncome=false;
					renAddPromotorsCapital=false;
					renAllAppActiveUser=false;
					renAllDueEmiReport=false;
					renAutoMessageSetting=false;
					renBalanceSheet=false;
					renBusinessReport=false;
					renBusinessPerformanceReport=false;
					renBranchReport=false;
					renBranchAnalysisReport=false;
					renCombineCdsReport=false;
					renCenterMeetingReport=false;
					renCenterWiseCollectionReport=false;
					renCenterWiseCollectionAnalysis=false;
					renCenterWiseLoanReport=false;
					renMoneyLendingQuatarlyReport=false;
					renBasicSetting=false;
					renBranchPerformanceData=false;
					renEmployeePerformanceData=false;
					
					
					renCalculateParticularDateMaturityValue=false;
					renCashBookDoubleColumn=false;
					renCashFlowReport=false;
					renCashInOutFlow=false;
					renCenterWiseLoanReport=false;
					renChangePassword=false;
					renCheckLiabilities=false;
					renCheckLoanRequest=false;
					renChequeBounceReport=false;
					renCloseSchemePage=false;
					renCollectionAnalysis=false;
					renCompleteLoanReport=false;
					renCurrentDepositReport=false;
					renCurrentLoanReport=false;
					renDailyCollectionReport=false;
					renDdReport=false;
					renDebitLoan=false;
					renDeleteReports=false;
					renDepositsReport=false;
					renDepreciation=false;
					renDepreciationReport=false;
					renDirectBankDeposit=false;
					renDsaLedger=false;
					renDsaWiseCollectionReport=false;
					renDsaWiseCommissionReport=false;
					renDueChequeDebit=false;
					renDueRDReport=false;
					renEditLoanPaymentReceipt=false;
					renEditPaymentReceipt=false;
					renEditPersonalLoan=false;
					renEditPropertyLoan=false;
					renEditShareHolder=false;
					renEditUserInfo=false;
					renEditVehicleLoan=false;
					renEditViewDeleteBank=false;
					renEditViewDeleteCenter=false;
					renEditViewDeleteEmployee=false;
					renEditViewDeleteLoanEmiPaymentReceipt=false;
					renEditViewDeletePaymentReceipt=false;
					renEditViewDeleteSavingAccount=false;
					renEditViewDeleteShareHolder=false;
					renEditViewDeleteUser=false;
					renEditViewGroupLoan=false;
					renEditViewPersonalLoan=false;
					renEditViewPropertyLoan=false;
					renEditViewVechileLoan=false;
					renEmployeeMonthlyDeductionReport=false;
					renEmployeePayDeductSubmission=false;
					renEmployeeSalaryLedger=false;
					renEmployeeSalaryPayout=false;
					renExcelImport=false;
					renFdDdReportAll=false;
					renFileChargeReport=false;
					renFixedAssetSale=false;
					renFixedAssetsReport=false;
					renFixedAssetsSaleReport=false;
					renGroupLoan=false;
					renIdAddressProffReport=false;
					renIncomeExpenseLedger=false;
					renIncomeExpenseReport=false;
					renInstantBorrow=false;
					renInstantBorrowReport=false;
					renInstantLoan=false;
					renInstantLoanReport=false;
					renLoanCalculator=false;
					renLoanCloser=false;
				
					renLoanIncomeExpenseReport=false;
					renLoanPaymentReleaseReport=false;
					renLoanPaymentReport=false;
					renLoanPayReceipt=false;
					renLoanReport=false;
					renLoanReportParticular=false;
					renLoanReportRequestByApp=false;
					renLoanRestructure=false;
					renLoanStatementForSurya=false;
					renLoanSummaryReport=false;
					renLogDetail=false;
					renMainDashBoard=false;
					renMasterSetting=false;
					renMatureDdReport=false;
					renMaturedRD_FD_Report=false;
					renMaturedRD=false;
					renMemberIdcardPrint=false;
					renMembersOutstandingReport=false;
					renMessageSetting=false;
					renBranchToBranchMemberTransfer=false;
					renMiniStatement=false;
					renNewPrintFormat=false;
					renOdLoan=false;
					renOdLoanReport=false;
					renOdLoanReturn=false;
					renParticularLoan=false;
					renParticularRD_FD=false;
					renParticularSaveAccount=false;
					renPayLoanEMI=false;
					renPaymentReceipt=false;
					renPayMultipleDDEmi=false;
					renPayMultipleLoanEmi=false;
					renPenaltyReport=false;
					renPendingLoanDisburseList=false;
					renPendingPersonalLoan=false;
					renPendingTransaction=false;
					renPermissionManage=false;
					renPersonalLoan=false;
					renManageSecureLoan=false;
					renSecureLoan=false;
					renPrematurityStatement=false;
					renProfitAndLossAccount=false;
					renPropertyLoan=false;
					renRd_fd_ReportParticular=false;
					renRd_fdReceipt=false;
					renRdFdIncomeExpenseReport=false;
					renRdFdReport=false;
					renRdFdSavingUrgentReport=false;
					renReportForROC=false;
					renReturnDdReport=false;
					renReturnDSAComm=false;
					renReturnInstantBorrow=false;
					renReturnInstantLoan=false;
					renReturnMaturedAmount=false;
					renSalaryFormation=false;
					renSavingAccount=false;
					renSavingAccountIncomeExpenseReport=false;
					renSavingAccountReport=false;
					renSelectedAcccount=false;
					renSelectSession= false;
					renSendMessage=false;
					renSendMessageReport=false;
					renShareHolderDashboard=false;
					renShareHolderRegistration=false;
					renShareHolderReport=false;
					renShareReturnReport=false;
					renShareTransferReport=false;
					renTrialBalance=false;
					renUpcomingEmiOfAll=false;
					renUpdateCheckBounceCharge=false;
					renUpdateEmiPenalty=false;
					renUserDeposit=false;
					renUserLoanRequestFromApp=false;
					renUserRegistration=false;
					renUserWithdrawl=false;
					renPtpEmiReport=false;
					renPtpHistory=false;
					renDashboard1=false;					
					renDashboard2=false;
					renAllAppUser=false;
					renEmiRequestApp=false;
					renEmpCollectionApp=false;
					renLoanRequestApp=false;
					renMemberListApp=false;
					renAddDealer=false;
					renAddProduct=false;
					renAddCategory=false;
					renViewCompleteDetails=false;
					renViewDeleteBankCompanyTransaction=false;
					renViewDeleteDep=false;
					renViewDeleteFixedDepositExpense=false;
					renViewDeleteFixedDepositIncome=false;
					renViewDeleteInstantBorrow=false;
					renViewDeleteInstantLoan=false;
					renViewDeleteOfOdLoan=false;
					renViewDeletePromotorsCapital=false;
					renViewDsa=false;
					renViewEditDeleteExpense=false;
					renViewEditDeleteIncome=false;
					renViewEditDeletePromotors=false;
					eEditExpense=false;
					dEditExpense=false;
					eEditIncome=false;
					dEditIncome=false;
					eEditPromotors=false;
					dEditPromotors=false;
					dEditBankCompanyTransaction=false;
					dEditDep=false;
					dEditFixedDepositExpense=false;
					dEditFixedDepositIncome=false;
					dEditInstantBorrow=false;
					dEditInstantLoan=false;
					dEditOfOdLoan=false;
					dEditPromotorsCapital=false;
					eEditActiveGroupLoan=false;
					eEditActivePersonalLoan=false;
					eEditGroupLoan=false;
					eEditPendingGroupLoan=false;
					eEditPersonalLoan=false;
					eEditBank=false;
					dEditBank=false;
					eEditCenter=false;
					dEditCenter=false;
					eEditEmployee=false;
					dEditEmployee=false;
					eEditLoanEmiPaymentReceipt=false;
					dEditLoanEmiPaymentReceipt=false;
					eEditPaymentReceipt=false;
					dEditPaymentReceipt=false;
					eEditPlan=false;
					dEditPlan=false;
					eEditSavingAccount=false;
					dEditSavingAccount=false;
					eEditShareHolder=false;
					dEditShareHolder=false;
					eEditUser=false;
					dEditUser=false;
					renViewLoanEmi=false;
					renBranchToBranchMemberTransfer=false;
					
					
					renEmiCollectionReportBySystemApp=false;	
					renCheckCollectionDueAmountReport=false;
					
					eLoanRequest=false;
					eLoanDisburse=false;
					// From here on, each flag reset above is read again from the admin's stored
					// permissions. The page keys are mostly the same as in the employee branch.
					renAddBankName=changeRender(con, userId, "manageBankName.xhtml");
					renAdvViewSalary=changeRender(con, userId, "advanceSalaryPay.xhtml");
					renAddBankName=true;
					renAddCityName=changeRender(con, userId, "addCityName.xhtml");
					renAddCreditCurrentAssetBank=changeRender(con, userId, "addCreditCurrentAssetBank.xhtml");
					renAddDebitCurrentAssetBank=changeRender(con, userId, "addDebitCurrentAssetBank.xhtml");
					renAddDsaCommision=changeRender(con, userId, "addDsaCommision.xhtml");
					renAddEmployee=changeRender(con, userId, "addEmployee.xhtml");
					renAddExpense=changeRender(con, userId, "addExpense.xhtml");
					renAddIncome=changeRender(con, userId, "addIncome.xhtml");
					renAddPromotorsCapital=changeRender(con, userId, "addPromotorsCapital.xhtml");
					renAllAppActiveUser=changeRender(con, userId, "allAppActiveUser.xhtml");
					renAllDueEmiReport=changeRender(con, userId, "allDueEmiReport.xhtml");
					renAutoMessageSetting=changeRender(con, userId, "autoMessageSetting.xhtml");
					renBalanceSheet=changeRender(con, userId, "balanceSheet.xhtml");
					renHRM=changeRender(con, userId, "renderedHRM");
					renBusinessReport=changeRender(con, userId, "businessReport.xhtml");
					renBusinessPerformanceReport=changeRender(con, userId, "businessPerformanceReport.xhtml");
					renBranchReport=changeRender(con, userId, "branchReport.xhtml");
					renBranchAnalysisReport=changeRender(con, userId, "branchAnalysisReport.xhtml");
					renCombineCdsReport=changeRender(con, userId, "combineCdsReport.xhtml");
					renCenterMeetingReport=changeRender(con, userId, "centerMeetingReport.xhtml");
					renCenterWiseCollectionReport=changeRender(con, userId, "centerWiseCollectionReport.xhtml");
					renCenterWiseCollectionAnalysis=changeRender(con, userId, "centerWiseCollectionAnalysis.xhtml");
					renCenterWiseLoanReport=changeRender(con, userId, "centerWiseLoanReport.xhtml");
					renMoneyLendingQuatarlyReport=changeRender(con, userId, "moneyLendingQuatarlyReport.xhtml");
					renBasicSetting=changeRender(con, userId, "basicSetting.xhtml");
					renBranchPerformanceData=changeRender(con, userId,"branchPerformanceData.xhtml");
					renEmployeePerformanceData=changeRender(con, userId, "employeePerformanceData.xhtml");
					renCalculateParticularDateMaturityValue=changeRender(con, userId, "calculateParticularDateMaturityValue.xhtml");
					renCashBookDoubleColumn=changeRender(con, userId, "cashBookDoubleColumn.xhtml");
					renCashFlowReport=changeRender(con, userId, "cashFlowReport.xhtml");
					renCashInOutFlow=changeRender(con, userId, "cashInOutFlow.xhtml");
					renCenterWiseLoanReport=changeRender(con, userId, "centerWiseLoanReport.xhtml");
					renChangePassword=changeRender(con, userId, "changePassword.xhtml");
					renCheckLiabilities=changeRender(con, userId, "checkLiabilities.xhtml");
					renCheckLoanRequest=changeRender(con, userId, "checkLoanRequest.xhtml");
					renChequeBounceReport=changeRender(con, userId, "chequeBounceReport.xhtml");
					renCloseSchemePage=changeRender(con, userId, "closeSchemePage.xhtml");
					renCollectionAnalysis=changeRender(con, userId, "collectionAnalysis.xhtml");
					renCompleteLoanReport=changeRender(con, userId, "completeLoanReport.xhtml");
					renCurrentDepositReport=changeRender(con, userId, "currentDepositReport.xhtml");
					renCurrentLoanReport=changeRender(con, userId, "currentLoanReport.xhtml");
					renEmiCollectionReportBySystemApp=changeRender(con, userId, "emiCollectionReportBySystem.xhtml");			
					renCheckCollectionDueAmountReport=changeRender(con, userId, "checkCollectionDueAmountReport.xhtml");			
					renDailyCollectionReport=changeRender(con, userId, "dailyCollectionReport.xhtml");
					renDdReport=changeRender(con, userId, "ddReport.xhtml");
					renDebitLoan=changeRender(con, userId, "debitLoan.xhtml");
					renDeleteReports=changeRender(con, userId, "deleteReports.xhtml");
					renDepositsReport=changeRender(con, userId, "depositsReport.xhtml");
					renDepreciation=changeRender(con, userId, "depreciation.xhtml");
					renDepreciationReport=changeRender(con, userId, "depreciationReport.xhtml");
					renDirectBankDeposit=changeRender(con, userId, "directBankDeposit.xhtml");
					renDsaLedger=changeRender(con, userId, "dsaLedger.xhtml");
					renDsaWiseCollectionReport=changeRender(con, userId, "dsaWiseCollectionReport.xhtml");
					renDsaWiseCommissionReport=changeRender(con, userId, "dsaWiseCommissionReport.xhtml");
					renDueChequeDebit=changeRender(con, userId, "dueChequeDebit.xhtml");
					renDueRDReport=changeRender(con, userId, "dueRDReport.xhtml");
					renEditLoanPaymentReceipt=changeRender(con, userId, "editLoanPaymentReceipt.xhtml");
					renEditPaymentReceipt=changeRender(con, userId, "editPaymentReceipt.xhtml");
					renEditPersonalLoan=changeRender(con, userId, "editPersonalLoan.xhtml");
					renEditPropertyLoan=changeRender(con, userId, "editPropertyLoan.xhtml");
					renEditShareHolder=changeRender(con, userId, "manageMember.xhtml");
					renEditUserInfo=changeRender(con, userId, "editUserInfo.xhtml");
					renEditVehicleLoan=changeRender(con, userId, "editVehicleLoan.xhtml");
					renEditViewDeleteBank=changeRender(con, userId, "manageCompanyBank.xhtml");
					renEditViewDeleteCenter=changeRender(con, userId, "manageCenter.xhtml");
					renEditViewDeleteEmployee=changeRender(con, userId, "manageEmployee.xhtml");
					renEditViewDeleteLoanEmiPaymentReceipt=changeRender(con, userId, "manageLoanEmi.xhtml");
					renEditViewDeletePaymentReceipt=changeRender(con, userId, "manageDepositEmi.xhtml");
					renEditViewDeleteSavingAccount=changeRender(con, userId, "editViewDeleteSavingAccount.xhtml");
					renEditViewDeleteShareHolder=changeRender(con, userId, "manageMember.xhtml");
					renEditViewDeleteUser=changeRender(con, userId, "editViewDeleteUser.xhtml");
					renEditViewGroupLoan=changeRender(con, userId, "editViewGroupLoan.xhtml");
					renEditViewPersonalLoan=changeRender(con, userId, "managePersonalLoan.xhtml");
					renEditViewPropertyLoan=changeRender(con, userId, "editViewPropertyLoan.xhtml");
					renEditViewVechileLoan=changeRender(con, userId, "editViewVechileLoan.xhtml");
					renEmployeeMonthlyDeductionReport=changeRender(con, userId, "employeeMonthlyDeductionReport.xhtml");
					renEmployeePayDeductSubmission=changeRender(con, userId, "employeePayDeductSubmission.xhtml");
					renEmployeeSalaryLedger=changeRender(con, userId, "employeeSalaryLedger.xhtml");
					renEmployeeSalaryPayout=changeRender(con, userId, "employeeSalaryPayout.xhtml");
					renExcelImport=changeRender(con, userId, "excelImport.xhtml");
					renFdDdReportAll=changeRender(con, userId, "fdDdReportAll.xhtml");
					renFileChargeReport=changeRender(con, userId, "fileChargeReport.xhtml");
					renFixedAssetSale=changeRender(con, userId, "fixedAssetSale.xhtml");
					renFixedAssetsReport=changeRender(con, userId, "fixedAssetsReport.xhtml");
					renFixedAssetsSaleReport=changeRender(con, userId, "fixedAssetsSaleReport.xhtml");
					renGroupLoan=changeRender(con, userId, "groupLoan.xhtml");
					renIdAddressProffReport=changeRender(con, userId, "idAddressProffReport.xhtml");
					renIncomeExpenseLedger=changeRender(con, userId, "incomeExpenseLedger.xhtml");
					renIncomeExpenseReport=changeRender(con, userId, "incomeExpenseReport.xhtml");
					renInstantBorrow=changeRender(con, userId, "instantBorrow.xhtml");
					renInstantBorrowReport=changeRender(con, userId, "instantBorrowReport.xhtml");
					renInstantLoan=changeRender(con, userId, "instantLoan.xhtml");
					renInstantLoanReport=changeRender(con, userId, "instantLoanReport.xhtml");
					renLoanCalculator=changeRender(con, userId, "loanCalculator.xhtml");
					renLoanCloser=changeRender(con, userId, "loanCloser.xhtml");
					renLoanIncomeExpenseReport=changeRender(con, userId, "loanIncomeExpenseReport.xhtml");
					renLoanPaymentReleaseReport=changeRender(con, userId, "loanPaymentReleaseReport.xhtml");
					renLoanPaymentReport=changeRender(con, userId, "loanPaymentReport.xhtml");
					renLoanPayReceipt=changeRender(con, userId, "loanPayReceipt.xhtml");
					renLoanReport=changeRender(con, userId, "loanReport.xhtml");
					renLoanReportParticular=changeRender(con, userId, "loanReportParticular.xhtml");
					renLoanReportRequestByApp=changeRender(con, userId, "loanReportRequestByApp.xhtml");
					renLoanRestructure=changeRender(con, userId, "loanRestructure.xhtml");
					renLoanStatementForSurya=changeRender(con, userId, "loanStatementForSurya.xhtml");
					renLoanSummaryReport=changeRender(con, userId, "loanSummaryReport.xhtml");
					renLogDetail=changeRender(con, userId, "logDetail.xhtml");
					renMainDashBoard=changeRender(con, userId, "mainDashBoard.xhtml");
					renMasterSetting=changeRender(con, userId, "permissionManage.xhtml");
					// renBranchToBranchMemberTransfer is looked up here and in the masterAdmin
					// block, but never in the employee branch.
					renBranchToBranchMemberTransfer=changeRender(con, userId, "branchToBranchMemberTransfer.xhtml");
					renMatureDdReport=changeRender(con, userId, "matureDdReport.xhtml");
					renMaturedRD_FD_Report=changeRender(con, userId, "maturedRD_FD_Report.xhtml");
					renMaturedRD=changeRender(con, userId, "maturedRD.xhtml");
					renMemberIdcardPrint=changeRender(con, userId, "memberIdcardPrint.xhtml");
					renMembersOutstandingReport=changeRender(con, userId, "membersOutstandingReport.xhtml");
					renMessageSetting=changeRender(con, userId, "messageSetting.xhtml");
					renMiniStatement=changeRender(con, userId, "miniStatement.xhtml");
					renNewPrintFormat=changeRender(con, userId, "newPrintFormat.xhtml");
					renOdLoan=changeRender(con, userId, "odLoan.xhtml");
					renOdLoanReport=changeRender(con, userId, "odLoanReport.xhtml");
					renOdLoanReturn=changeRender(con, userId, "odLoanReturn.xhtml");
					renParticularLoan=changeRender(con, userId, "particularLoan.xhtml");
					renParticularRD_FD=changeRender(con, userId, "particularRD_FD.xhtml");
					renParticularSaveAccount=changeRender(con, userId, "particularSaveAccount.xhtml");
					renPayLoanEMI=changeRender(con, userId, "payLoanEMI.xhtml");
					renPaymentReceipt=changeRender(con, userId, "paymentReceipt.xhtml");
					renPayMultipleDDEmi=changeRender(con, userId, "payMultipleDDEmi.xhtml");
					renPayMultipleLoanEmi=changeRender(con, userId, "payMultipleLoanEmi.xhtml");
					renPenaltyReport=changeRender(con, userId, "penaltyReport.xhtml");
					renPendingLoanDisburseList=changeRender(con, userId, "pendingLoanDisburseList.xhtml");
					renPendingPersonalLoan=changeRender(con, userId, "pendingPersonalLoan.xhtml");
					renPendingTransaction=changeRender(con, userId, "pendingTransaction.xhtml");
					renPermissionManage=changeRender(con, userId, "permissionManage.xhtml");
					renPersonalLoan=changeRender(con, userId, "personalLoan.xhtml");
					renManageSecureLoan=changeRender(con, userId, "manageSecureLoan.xhtml");
					renSecureLoan=changeRender(con, userId, "secureLoan.xhtml");
					renPrematurityStatement=changeRender(con, userId, "prematurityStatement.xhtml");
					renProfitAndLossAccount=changeRender(con, userId, "profitAndLossAccount.xhtml");
					renPropertyLoan=changeRender(con, userId, "PropertyLoan.xhtml");
					renRd_fd_ReportParticular=changeRender(con, userId, "rd_fd_ReportParticular.xhtml");
					renRd_fdReceipt=changeRender(con, userId, "rd_fdReceipt.xhtml");
					renRdFdIncomeExpenseReport=changeRender(con, userId, "rdFdIncomeExpenseReport.xhtml");
					renRdFdReport=changeRender(con, userId, "rdFdReport.xhtml");
					renRdFdSavingUrgentReport=changeRender(con, userId, "rdFdSavingUrgentReport.xhtml");
					renReportForROC=changeRender(con, userId, "reportForROC.xhtml");
					renReturnDdReport=changeRender(con, userId, "returnDdReport.xhtml");
					renReturnDSAComm=changeRender(con, userId, "returnDSAComm.xhtml");
					renReturnInstantBorrow=changeRender(con, userId, "returnInstantBorrow.xhtml");
					renReturnInstantLoan=changeRender(con, userId, "returnInstantLoan.xhtml");
					renReturnMaturedAmount=changeRender(con, userId, "returnMaturedAmount.xhtml");
					renSalaryFormation=changeRender(con, userId, "salaryFormation.xhtml");
					renSavingAccount=changeRender(con, userId, "savingAccount.xhtml");
					renSavingAccountIncomeExpenseReport=changeRender(con, userId, "savingAccountIncomeExpenseReport.xhtml");
					renSavingAccountReport=changeRender(con, userId, "savingAccountReport.xhtml");
					renSelectedAcccount=changeRender(con, userId, "selectedAcccount.xhtml");
					// renSelectSession is fixed true for an admin. For an employee it comes from
					// the permission for selectSession.xhtml.
					renSelectSession= true;
					renSendMessage=changeRender(con, userId, "sendMessage.xhtml");
					renSendMessageReport=changeRender(con, userId, "sendMessageReport.xhtml");
					renShareHolderDashboard=changeRender(con, userId, "shareHolderDashboard.xhtml");
					renShareHolderRegistration=changeRender(con, userId, "memberRegistration.xhtml");
					renShareHolderReport=changeRender(con, userId, "shareHolderReport.xhtml");
					renShareReturnReport=changeRender(con, userId, "shareReturnReport.xhtml");
					renShareTransferReport=changeRender(con, userId, "shareTransferReport.xhtml");
					renTrialBalance=changeRender(con, userId, "trialBalance.xhtml");
					renUpcomingEmiOfAll=changeRender(con, userId, "upcomingEmiOfAll.xhtml");
					renUpdateCheckBounceCharge=changeRender(con, userId, "updateCheckBounceCharge.xhtml");
					renUpdateEmiPenalty=changeRender(con, userId, "updateEmiPenalty.xhtml");
					renUserDeposit=changeRender(con, userId, "userDeposit.xhtml");
					renUserLoanRequestFromApp=changeRender(con, userId, "userLoanRequestFromApp.xhtml");
					renUserRegistration=changeRender(con, userId, "userRegistration.xhtml");
					renUserWithdrawl=changeRender(con, userId, "userWithdrawl.xhtml");
					
					// HOME PAGE 
					renDashboard1=changeRender(con, userId, "mainDashBoard.xhtml");
					renDashboard2=changeRender(con, userId, "mainDashBoard2.xhtml");					
					renAllAppUser=changeRender(con, userId, "allAppActiveUser.xhtml");
					renEmiRequestApp=changeRender(con, userId, "loanReportRequestByApp.xhtml");
					renEmpCollectionApp=changeRender(con, userId, "employeeWiseCollectionReportByApp.xhtml");
					renLoanRequestApp=changeRender(con, userId, "userLoanRequestFromApp.xhtml");
					renMemberListApp=changeRender(con, userId, "memberRegListByApp.xhtml");
					
								
								
					renViewCompleteDetails=changeRender(con, userId, "viewCompleteDetails.xhtml");
					renViewDeleteBankCompanyTransaction=changeRender(con, userId, "viewDeleteBankCompanyTransaction.xhtml");
					renViewDeleteDep=changeRender(con, userId, "viewDeleteDep.xhtml");
					renViewDeleteFixedDepositExpense=changeRender(con, userId, "viewDeleteFixedDepositExpense.xhtml");
					renViewDeleteFixedDepositIncome=changeRender(con, userId, "viewDeleteFixedDepositIncome.xhtml");
					renViewDeleteInstantBorrow=changeRender(con, userId, "viewDeleteInstantBorrow.xhtml");
					renViewDeleteInstantLoan=changeRender(con, userId, "viewDeleteInstantLoan.xhtml");
					renViewDeleteOfOdLoan=changeRender(con, userId, "viewDeleteOfOdLoan.xhtml");
					renViewDeletePromotorsCapital=changeRender(con, userId, "viewDeletePromotorsCapital.xhtml");
					renViewDsa=changeRender(con, userId, "manageDsa.xhtml");
					renViewEditDeleteExpense=changeRender(con, userId, "viewEditDeleteExpense.xhtml");
					renViewEditDeleteIncome=changeRender(con, userId, "viewEditDeleteIncome.xhtml");
					renViewEditDeletePromotors=changeRender(con, userId, "viewEditDeletePromotors.xhtml");
					// renViewLoanEmi is looked up only in the admin block. An employee never has
					// it set, and a masterAdmin keeps the blanket true from the shared branch.
					renViewLoanEmi=changeRender(con, userId, "manageLoanEmi.xhtml");

					// EDIT DELETE
					
					eEditExpense=changeRenderE(con, userId, "viewEditDeleteExpense.xhtml");
					dEditExpense=changeRenderD(con, userId, "viewEditDeleteExpense.xhtml");
					eEditIncome=changeRenderE(con, userId, "viewEditDeleteIncome.xhtml");
					dEditIncome=changeRenderD(con, userId, "viewEditDeleteIncome.xhtml");
					eEditPromotors=changeRenderE(con, userId, "viewEditDeletePromotors.xhtml");
					dEditPromotors=changeRenderD(con, userId, "viewEditDeletePromotors.xhtml");
					dEditBankCompanyTransaction=changeRenderD(con, userId, "viewDeleteBankCompanyTransaction.xhtml");
					dEditDep=changeRenderD(con, userId, "viewDeleteDep.xhtml");
					dEditFixedDepositExpense=changeRenderD(con, userId, "viewDeleteFixedDepositExpense.xhtml");
					dEditFixedDepositIncome=changeRenderD(con, userId, "viewDeleteFixedDepositIncome.xhtml");
					dEditInstantBorrow=changeRenderD(con, userId, "viewDeleteInstantBorrow.xhtml");
					dEditInstantLoan=changeRenderD(con, userId, "viewDeleteInstantLoan.xhtml");
					dEditOfOdLoan=changeRenderD(con, userId, "viewDeleteOfOdLoan.xhtml");
					dEditPromotorsCapital=changeRenderD(con, userId, "viewDeletePromotorsCapital.xhtml");
					eEditActiveGroupLoan=changeRenderE(con, userId, "editViewActiveGroupLoan.xhtml");
					eEditActivePersonalLoan=changeRenderE(con, userId, "editViewActivePersonalLoan.xhtml");
					eEditGroupLoan=changeRenderE(con, userId, "editViewGroupLoan.xhtml");
					eEditPendingGroupLoan=changeRenderE(con, userId, "editViewPendingGroupLoan.xhtml");
					eEditPersonalLoan=changeRenderE(con, userId, "managePersonalLoan.xhtml");
					eEditBank=changeRenderE(con, userId, "manageCompanyBank.xhtml");
					dEditBank=changeRenderD(con, userId, "manageCompanyBank.xhtml");
					eEditCenter=changeRenderE(con, userId, "manageCenter.xhtml");
					dEditCenter=changeRenderD(con, userId, "manageCenter.xhtml");
					eEditEmployee=changeRenderE(con, userId, "manageEmployee.xhtml");
					dEditEmployee=changeRenderD(con, userId, "manageEmployee.xhtml");
					eEditLoanEmiPaymentReceipt=changeRenderE(con, userId, "manageLoanEmi.xhtml");
					dEditLoanEmiPaymentReceipt=changeRenderD(con, userId, "manageLoanEmi.xhtml");
					eEditPaymentReceipt=changeRenderE(con, userId, "manageDepositEmi.xhtml");
					dEditPaymentReceipt=changeRenderD(con, userId, "manageDepositEmi.xhtml");
					eEditPlan=changeRenderE(con, userId, "managePlan.xhtml");
					dEditPlan=changeRenderD(con, userId, "managePlan.xhtml");
					eEditSavingAccount=changeRenderE(con, userId, "editViewDeleteSavingAccount.xhtml");
					dEditSavingAccount=changeRenderD(con, userId, "editViewDeleteSavingAccount.xhtml");
					eEditShareHolder=changeRenderE(con, userId, "manageMember.xhtml");
					dEditShareHolder=changeRenderD(con, userId, "manageMember.xhtml");
					eEditUser=changeRenderE(con, userId,"editViewDeleteUser.xhtml");
					dEditUser=changeRenderD(con, userId, "editViewDeleteUser.xhtml");
					eLoanRequest=changeRenderD(con, userId, "checkLoanRequest.xhtml");
					eLoanDisburse=changeRenderD(con, userId, "pendingLoanDisburseList.xhtml");
										
					//STOCK
					renAddProduct=changeRender(con, userId, "products.xhtml");
					renAddCategory=changeRender(con, userId, "addCategory.xhtml");
					renAddDealer=changeRender(con, userId, "dealers.xhtml");
					editDealers=changeRenderE(con, userId, "products.xhtml");
					editProducts=changeRenderE(con, userId, "dealers.xhtml");
						
				}
				// This block runs after the shared grant and, for a masterAdmin, after the early
				// edit/delete grant at the top. It resets a list of flags, reads them again from
				// page permissions, and at the end forces the edit/delete flags back to true. Its
				// reset list is not the admin list. Flags it leaves out, such as
				// renRep2Permission, renPtpEmiReport, renPtpHistory, renViewLoanEmi and
				// renPreEMIChargeReport, keep the blanket grant unless a lookup below assigns them
				// again.
				if (userType.equalsIgnoreCase("masterAdmin")) {

					renAddBankName=false;
					renAdvViewSalary=false;
					renAddCityName=false;
					renAddCreditCurrentAssetBank=false;
					renAddDebitCurrentAssetBank=false;
					renAddDsaCommision=false;
					renHRM=false;
					renAddEmployee=false;
					renAddExpense=false;
					renAddIncome=false;
					renAddPromotorsCapital=false;
					renAllAppActiveUser=false;
					renAllDueEmiReport=false;
					renAutoMessageSetting=false;
					renBalanceSheet=false;
					renBusinessReport=false;
					renBasicSetting=false;
					renBranchPerformanceData=false;
					renEmployeePerformanceData=false;
					renCalculateParticularDateMaturityValue=false;
					renCashBookDoubleColumn=false;
					renCashFlowReport=false;
					renCashInOutFlow=false;
					renCenterWiseLoanReport=false;
					renChangePassword=false;
					renCheckLiabilities=false;
					renCheckLoanRequest=false;
					renChequeBounceReport=false;
					renCloseSchemePage=false;
					renCollectionAnalysis=false;
					renCompleteLoanReport=false;
					renCurrentDepositReport=false;
					renCurrentLoanReport=false;

					
					
					renEmiCollectionReportBySystemApp=false;	
					renCheckCollectionDueAmountReport=false;	
					
					renDailyCollectionReport=false;
					renDdReport=false;
					renDebitLoan=false;
					renDeleteReports=false;
					renDepositsReport=false;
					renDepreciation=false;
					renDepreciationReport=false;
					renDirectBankDeposit=false;
					renDsaLedger=false;
					renDsaWiseCollectionReport=false;
					renDsaWiseCommissionReport=false;
					renDueChequeDebit=false;
					renDueRDReport=false;
					renEditLoanPaymentReceipt=false;
					renEditPaymentReceipt=false;
					renEditPersonalLoan=false;
					renEditPropertyLoan=false;
					renEditShareHolder=false;
					renEditUserInfo=false;
					renEditVehicleLoan=false;
					renEditViewDeleteBank=false;
					renEditViewDeleteCenter=false;
					renEditViewDeleteEmployee=false;
					renEditViewDeleteLoanEmiPaymentReceipt=false;
					renEditViewDeletePaymentReceipt=false;
					renEditViewDeleteSavingAccount=false;
					renEditViewDeleteShareHolder=false;
					renEditViewDeleteUser=false;
					renEditViewGroupLoan=false;
					renEditViewPersonalLoan=false;
					renEditViewPropertyLoan=false;
					renEditViewVechileLoan=false;
					renEmployeeMonthlyDeductionReport=false;
					renEmployeePayDeductSubmission=false;
					renEmployeeSalaryLedger=false;
					renEmployeeSalaryPayout=false;
					renExcelImport=false;
					renFdDdReportAll=false;
					renFileChargeReport=false;
					renFixedAssetSale=false;
					renFixedAssetsReport=false;
					renFixedAssetsSaleReport=false;
					renGroupLoan=false;
					renIdAddressProffReport=false;
					renIncomeExpenseLedger=false;
					renIncomeExpenseReport=false;
					renInstantBorrow=false;
					renInstantBorrowReport=false;
					renInstantLoan=false;
					renInstantLoanReport=false;
					renLoanCalculator=false;
					renLoanCloser=false;
					renLoanIncomeExpenseReport=false;
					renLoanPaymentReleaseReport=false;
					renLoanPaymentReport=false;
					renLoanPayReceipt=false;
					renLoanReport=false;
					renLoanReportParticular=false;
					renLoanReportRequestByApp=false;
					renLoanRestructure=false;
					renLoanStatementForSurya=false;
					renLoanSummaryReport=false;
					renLogDetail=false;
					renMainDashBoard=false;
					renMasterSetting=false;
					renMatureDdReport=false;
					renMaturedRD_FD_Report=false;
					renMaturedRD=false;
					renMemberIdcardPrint=false;
					renMembersOutstandingReport=false;
					renMessageSetting=false;
					renMiniStatement=false;
					renNewPrintFormat=false;
					renOdLoan=false;
					renOdLoanReport=false;
					renOdLoanReturn=false;
					renParticularLoan=false;
					renParticularRD_FD=false;
					renParticularSaveAccount=false;
					renPayLoanEMI=false;
					renPaymentReceipt=false;
					renPayMultipleDDEmi=false;
					renPayMultipleLoanEmi=false;
					renPenaltyReport=false;
					renPendingLoanDisburseList=false;
					renPendingPersonalLoan=false;
					renPendingTransaction=false;
					renPermissionManage=false;
					renPersonalLoan=false;
					renManageSecureLoan=false;
					renSecureLoan=false;
					renPrematurityStatement=false;
					renProfitAndLossAccount=false;
					renPropertyLoan=false;
					renRd_fd_ReportParticular=false;
					renRd_fdReceipt=false;
					renRdFdIncomeExpenseReport=false;
					renRdFdReport=false;
					renRdFdSavingUrgentReport=false;
					renReportForROC=false;
					renReturnDdReport=false;
					renReturnDSAComm=false;
					renReturnInstantBorrow=false;
					renReturnInstantLoan=false;
					renReturnMaturedAmount=false;
					renSalaryFormation=false;
					renSavingAccount=false;
					renSavingAccountIncomeExpenseReport=false;
					renSavingAccountReport=false;
					renSelectedAcccount=false;
					renSelectSession=false;
					renSendMessage=false;
					renSendMessageReport=false;
					renShareHolderDashboard=false;
					renShareHolderRegistration=false;
					renShareHolderReport=false;
					renShareReturnReport=false;
					renShareTransferReport=false;
					renTrialBalance=false;
					renUpcomingEmiOfAll=false;
					renUpdateCheckBounceCharge=false;
					renUpdateEmiPenalty=false;
					renUserDeposit=false;
					renUserLoanRequestFromApp=false;
					renUserRegistration=false;
					renUserWithdrawl=false;
					renDashboard1=false;
					renDashboard2=false;
					renAllAppUser=false;
					renEmiRequestApp=false;
					renEmpCollectionApp=false;
					renLoanRequestApp=false;
					renMemberListApp=false;
					renViewCompleteDetails=false;
					renViewDeleteBankCompanyTransaction=false;
					renViewDeleteDep=false;
					renViewDeleteFixedDepositExpense=false;
					renViewDeleteFixedDepositIncome=false;
					renViewDeleteInstantBorrow=false;
					renViewDeleteInstantLoan=false;
					renViewDeleteOfOdLoan=false;
					renViewDeletePromotorsCapital=false;
					renViewDsa=false;
					renViewEditDeleteExpense=false;
					renViewEditDeleteIncome=false;
					renViewEditDeletePromotors=false;
					eEditExpense=false;
					dEditExpense=false;
					eEditIncome=false;
					dEditIncome=false;
					eEditPromotors=false;
					dEditPromotors=false;
					dEditBankCompanyTransaction=false;
					dEditDep=false;
					dEditFixedDepositExpense=false;
					dEditFixedDepositIncome=false;
					dEditInstantBorrow=false;
					dEditInstantLoan=false;
					dEditOfOdLoan=false;
					dEditPromotorsCapital=false;
					eEditActiveGroupLoan=false;
					eEditActivePersonalLoan=false;
					eEditGroupLoan=false;
					eEditPendingGroupLoan=false;
					eEditPersonalLoan=false;
					eEditBank=false;
					dEditBank=false;
					eEditCenter=false;
					dEditCenter=false;
					eEditEmployee=false;
					dEditEmployee=false;
					eEditLoanEmiPaymentReceipt=false;
					dEditLoanEmiPaymentReceipt=false;
					eEditPaymentReceipt=false;
					dEditPaymentReceipt=false;
					eEditPlan=false;
					dEditPlan=false;
					eEditSavingAccount=false;
					dEditSavingAccount=false;
					eEditShareHolder=false;
					dEditShareHolder=false;
					eEditUser=false;
					dEditUser=false;
					renAddDealer=false;
					renAddProduct=false;
					renAddProduct=false;
					eLoanRequest=false;
					eLoanDisburse=false;
					// From here on, the flags reset above are read again from the masterAdmin's
					// stored permissions. Fixed values like renMasterSetting and renSelectSession
					// are set in between.
					renAddBankName= changeRender(con, userId, "manageBankName.xhtml");
					renAdvViewSalary= changeRender(con, userId, "advanceSalaryPay.xhtml");
					renAddBankName=true;
					renAddProduct=changeRender(con, userId, "products.xhtml");
					renAddCategory=changeRender(con, userId, "addCategory.xhtml");
					renAddDealer=changeRender(con, userId, "dealers.xhtml");
					renAddCityName=changeRender(con, userId, "addCityName.xhtml");
					renAddCreditCurrentAssetBank=changeRender(con, userId, "addCreditCurrentAssetBank.xhtml");
					renAddDebitCurrentAssetBank=changeRender(con, userId, "addDebitCurrentAssetBank.xhtml");
					renAddDsaCommision=changeRender(con, userId, "addDsaCommision.xhtml");
					renAddEmployee=changeRender(con, userId, "addEmployee.xhtml");
					renAddExpense=changeRender(con, userId, "addExpense.xhtml");
					renAddIncome=changeRender(con, userId, "addIncome.xhtml");
					renAddPromotorsCapital=changeRender(con, userId, "addPromotorsCapital.xhtml");
					renAllAppActiveUser=changeRender(con, userId, "allAppActiveUser.xhtml");
					renAllDueEmiReport=changeRender(con, userId, "allDueEmiReport.xhtml");
					renAutoMessageSetting=changeRender(con, userId, "autoMessageSetting.xhtml");
					renBalanceSheet=changeRender(con, userId, "balanceSheet.xhtml");
					renHRM=changeRender(con, userId, "renderedHRM");
					renBusinessReport=changeRender(con, userId, "businessReport.xhtml");
					renBusinessPerformanceReport=changeRender(con, userId, "businessPerformanceReport.xhtml");
					renBranchReport=changeRender(con, userId, "branchReport.xhtml");
					renBranchAnalysisReport=changeRender(con, userId, "branchAnalysisReport.xhtml");
					renCombineCdsReport=changeRender(con, userId, "combineCdsReport.xhtml");
					renCenterMeetingReport=changeRender(con, userId, "centerMeetingReport.xhtml");
					renCenterWiseCollectionReport=changeRender(con, userId, "centerWiseCollectionReport.xhtml");
					renCenterWiseCollectionAnalysis=changeRender(con, userId, "centerWiseCollectionAnalysis.xhtml");
					renCenterWiseLoanReport=changeRender(con, userId, "centerWiseLoanReport.xhtml");
					renMoneyLendingQuatarlyReport=changeRender(con, userId, "moneyLendingQuatarlyReport.xhtml");
					renBasicSetting=changeRender(con, userId, "basicSetting.xhtml");
					renBranchPerformanceData=changeRender(con, userId,"branchPerformanceData.xhtml");
					renEmployeePerformanceData=changeRender(con, userId, "employeePerformanceData.xhtml");
					renCalculateParticularDateMaturityValue=changeRender(con, userId, "calculateParticularDateMaturityValue.xhtml");
					renCashBookDoubleColumn=changeRender(con, userId, "cashBookDoubleColumn.xhtml");
					renCashFlowReport=changeRender(con, userId, "cashFlowReport.xhtml");
					renCashInOutFlow=changeRender(con, userId, "cashInOutFlow.xhtml");
					renCenterWiseLoanReport=changeRender(con, userId, "centerWiseLoanReport.xhtml");
					renChangePassword=changeRender(con, userId, "changePassword.xhtml");
					renCheckLiabilities=changeRender(con, userId, "checkLiabilities.xhtml");
					renCheckLoanRequest=changeRender(con, userId, "checkLoanRequest.xhtml");
					renChequeBounceReport=changeRender(con, userId, "chequeBounceReport.xhtml");
					renCloseSchemePage=changeRender(con, userId, "closeSchemePage.xhtml");
					renCollectionAnalysis=changeRender(con, userId, "collectionAnalysis.xhtml");
					renCompleteLoanReport=changeRender(con, userId, "completeLoanReport.xhtml");
					renCurrentDepositReport=changeRender(con, userId, "currentDepositReport.xhtml");
					renCurrentLoanReport=changeRender(con, userId, "currentLoanReport.xhtml");
					
					
					renEmiCollectionReportBySystemApp=changeRender(con, userId, "emiCollectionReportBySystem.xhtml");			
					renCheckCollectionDueAmountReport=changeRender(con, userId, "checkCollectionDueAmountReport.xhtml");			
					renDailyCollectionReport=changeRender(con, userId, "dailyCollectionReport.xhtml");
					renDdReport=changeRender(con, userId, "ddReport.xhtml");
					renDebitLoan=changeRender(con, userId, "debitLoan.xhtml");
					renDeleteReports=changeRender(con, userId, "deleteReports.xhtml");
					renDepositsReport=changeRender(con, userId, "depositsReport.xhtml");
					renDepreciation=changeRender(con, userId, "depreciation.xhtml");
					renDepreciationReport=changeRender(con, userId, "depreciationReport.xhtml");
					renDirectBankDeposit=changeRender(con, userId, "directBankDeposit.xhtml");
					renDsaLedger=changeRender(con, userId, "dsaLedger.xhtml");
					renDsaWiseCollectionReport=changeRender(con, userId, "dsaWiseCollectionReport.xhtml");
					renDsaWiseCommissionReport=changeRender(con, userId, "dsaWiseCommissionReport.xhtml");
					renDueChequeDebit=changeRender(con, userId, "dueChequeDebit.xhtml");
					renDueRDReport=changeRender(con, userId, "dueRDReport.xhtml");
					renEditLoanPaymentReceipt=changeRender(con, userId, "editLoanPaymentReceipt.xhtml");
					renEditPaymentReceipt=changeRender(con, userId, "editPaymentReceipt.xhtml");
					renEditPersonalLoan=changeRender(con, userId, "editPersonalLoan.xhtml");
					renEditPropertyLoan=changeRender(con, userId, "editPropertyLoan.xhtml");
					renEditShareHolder=changeRender(con, userId, "manageMember.xhtml");
					renEditUserInfo=changeRender(con, userId, "editUserInfo.xhtml");
					renEditVehicleLoan=changeRender(con, userId, "editVehicleLoan.xhtml");
					renEditViewDeleteBank=changeRender(con, userId, "manageCompanyBank.xhtml");
					renEditViewDeleteCenter=changeRender(con, userId, "manageCenter.xhtml");
					renEditViewDeleteEmployee=changeRender(con, userId, "manageEmployee.xhtml");
					renEditViewDeleteLoanEmiPaymentReceipt=changeRender(con, userId, "manageLoanEmi.xhtml");
					renEditViewDeletePaymentReceipt=changeRender(con, userId, "manageDepositEmi.xhtml");
					renEditViewDeleteSavingAccount=changeRender(con, userId, "editViewDeleteSavingAccount.xhtml");
					renEditViewDeleteShareHolder=changeRender(con, userId, "manageMember.xhtml");
					renEditViewDeleteUser=changeRender(con, userId, "editViewDeleteUser.xhtml");
					renEditViewGroupLoan=changeRender(con, userId, "editViewGroupLoan.xhtml");
					renEditViewPersonalLoan=changeRender(con, userId, "managePersonalLoan.xhtml");
					renEditViewPropertyLoan=changeRender(con, userId, "editViewPropertyLoan.xhtml");
					renEditViewVechileLoan=changeRender(con, userId, "editViewVechileLoan.xhtml");
					renEmployeeMonthlyDeductionReport=changeRender(con, userId, "employeeMonthlyDeductionReport.xhtml");
					renEmployeePayDeductSubmission=changeRender(con, userId, "employeePayDeductSubmission.xhtml");
					renEmployeeSalaryLedger=changeRender(con, userId, "employeeSalaryLedger.xhtml");
					renEmployeeSalaryPayout=changeRender(con, userId, "employeeSalaryPayout.xhtml");
					renExcelImport=changeRender(con, userId, "excelImport.xhtml");
					renFdDdReportAll=changeRender(con, userId, "fdDdReportAll.xhtml");
					renFileChargeReport=changeRender(con, userId, "fileChargeReport.xhtml");
					renFixedAssetSale=changeRender(con, userId, "fixedAssetSale.xhtml");
					renFixedAssetsReport=changeRender(con, userId, "fixedAssetsReport.xhtml");
					renFixedAssetsSaleReport=changeRender(con, userId, "fixedAssetsSaleReport.xhtml");
					renGroupLoan=changeRender(con, userId, "groupLoan.xhtml");
					renIdAddressProffReport=changeRender(con, userId, "idAddressProffReport.xhtml");
					renIncomeExpenseLedger=changeRender(con, userId, "incomeExpenseLedger.xhtml");
					renIncomeExpenseReport=changeRender(con, userId, "incomeExpenseReport.xhtml");
					renInstantBorrow=changeRender(con, userId, "instantBorrow.xhtml");
					renInstantBorrowReport=changeRender(con, userId, "instantBorrowReport.xhtml");
					renInstantLoan=changeRender(con, userId, "instantLoan.xhtml");
					renInstantLoanReport=changeRender(con, userId, "instantLoanReport.xhtml");
					renLoanCalculator=changeRender(con, userId, "loanCalculator.xhtml");
					renLoanCloser=changeRender(con, userId, "loanCloser.xhtml");
					renLoanIncomeExpenseReport=changeRender(con, userId, "loanIncomeExpenseReport.xhtml");
					renLoanPaymentReleaseReport=changeRender(con, userId, "loanPaymentReleaseReport.xhtml");
					renLoanPaymentReport=changeRender(con, userId, "loanPaymentReport.xhtml");
					renLoanPayReceipt=changeRender(con, userId, "loanPayReceipt.xhtml");
					renLoanReport=changeRender(con, userId, "loanReport.xhtml");
					renLoanReportParticular=changeRender(con, userId, "loanReportParticular.xhtml");
					renLoanReportRequestByApp=changeRender(con, userId, "loanReportRequestByApp.xhtml");
					renLoanRestructure=changeRender(con, userId, "loanRestructure.xhtml");
					renLoanStatementForSurya=changeRender(con, userId, "loanStatementForSurya.xhtml");
					renLoanSummaryReport=changeRender(con, userId, "loanSummaryReport.xhtml");
					renLogDetail=changeRender(con, userId, "logDetail.xhtml");
					renMainDashBoard=changeRender(con, userId, "mainDashBoard.xhtml");
					// renMasterSetting is fixed true for a masterAdmin instead of coming from a
					// page permission.
					renMasterSetting=true;
					renMatureDdReport=changeRender(con, userId, "matureDdReport.xhtml");
					renMaturedRD_FD_Report=changeRender(con, userId, "maturedRD_FD_Report.xhtml");
					renMaturedRD=changeRender(con, userId, "maturedRD.xhtml");
					renMemberIdcardPrint=changeRender(con, userId, "memberIdcardPrint.xhtml");
					renMembersOutstandingReport=changeRender(con, userId, "membersOutstandingReport.xhtml");
					renMessageSetting=changeRender(con, userId, "messageSetting.xhtml");
					renMiniStatement=changeRender(con, userId, "miniStatement.xhtml");
					renBranchToBranchMemberTransfer=changeRender(con, userId, "branchToBranchMemberTransfer.xhtml");
					renNewPrintFormat=changeRender(con, userId, "newPrintFormat.xhtml");
					renOdLoan=changeRender(con, userId, "odLoan.xhtml");
					renOdLoanReport=changeRender(con, userId, "odLoanReport.xhtml");
					renOdLoanReturn=changeRender(con, userId, "odLoanReturn.xhtml");
					renParticularLoan=changeRender(con, userId, "particularLoan.xhtml");
					renParticularRD_FD=changeRender(con, userId, "particularRD_FD.xhtml");
					renParticularSaveAccount=changeRender(con, userId, "particularSaveAccount.xhtml");
					renPayLoanEMI=changeRender(con, userId, "payLoanEMI.xhtml");
					renPaymentReceipt=changeRender(con, userId, "paymentReceipt.xhtml");
					renPayMultipleDDEmi=changeRender(con, userId, "payMultipleDDEmi.xhtml");
					renPayMultipleLoanEmi=changeRender(con, userId, "payMultipleLoanEmi.xhtml");
					renPenaltyReport=changeRender(con, userId, "penaltyReport.xhtml");
					renPendingLoanDisburseList=changeRender(con, userId, "pendingLoanDisburseList.xhtml");
					renPendingPersonalLoan=changeRender(con, userId, "pendingPersonalLoan.xhtml");
					renPendingTransaction=changeRender(con, userId, "pendingTransaction.xhtml");
					renPermissionManage=changeRender(con, userId, "permissionManage.xhtml");
					renPersonalLoan=changeRender(con, userId, "personalLoan.xhtml");
					renManageSecureLoan=changeRender(con, userId, "manageSecureLoan.xhtml");
					renSecureLoan=changeRender(con, userId, "secureLoan.xhtml");

					renPrematurityStatement=changeRender(con, userId, "prematurityStatement.xhtml");
					renProfitAndLossAccount=changeRender(con, userId, "profitAndLossAccount.xhtml");
					renPropertyLoan=changeRender(con, userId, "PropertyLoan.xhtml");
					renRd_fd_ReportParticular=changeRender(con, userId, "rd_fd_ReportParticular.xhtml");
					renRd_fdReceipt=changeRender(con, userId, "rd_fdReceipt.xhtml");
					renRdFdIncomeExpenseReport=changeRender(con, userId, "rdFdIncomeExpenseReport.xhtml");
					renRdFdReport=changeRender(con, userId, "rdFdReport.xhtml");
					renRdFdSavingUrgentReport=changeRender(con, userId, "rdFdSavingUrgentReport.xhtml");
					renReportForROC=changeRender(con, userId, "reportForROC.xhtml");
					renReturnDdReport=changeRender(con, userId, "returnDdReport.xhtml");
					renReturnDSAComm=changeRender(con, userId, "returnDSAComm.xhtml");
					renReturnInstantBorrow=changeRender(con, userId, "returnInstantBorrow.xhtml");
					renReturnInstantLoan=changeRender(con, userId, "returnInstantLoan.xhtml");
					renReturnMaturedAmount=changeRender(con, userId, "returnMaturedAmount.xhtml");
					renSalaryFormation=changeRender(con, userId, "salaryFormation.xhtml");
					renSavingAccount=changeRender(con, userId, "savingAccount.xhtml");
					renSavingAccountIncomeExpenseReport=changeRender(con, userId, "savingAccountIncomeExpenseReport.xhtml");
					renSavingAccountReport=changeRender(con, userId, "savingAccountReport.xhtml");
					renSelectedAcccount=changeRender(con, userId, "selectedAcccount.xhtml");
					// renSelectSession is fixed true for a masterAdmin, as it is for an admin.
					renSelectSession=true;
					renSendMessage=changeRender(con, userId, "sendMessage.xhtml");
					renSendMessageReport=changeRender(con, userId, "sendMessageReport.xhtml");
					renShareHolderDashboard=changeRender(con, userId, "shareHolderDashboard.xhtml");
					renShareHolderRegistration=changeRender(con, userId, "memberRegistration.xhtml");
					renShareHolderReport=changeRender(con, userId, "shareHolderReport.xhtml");
					renShareReturnReport=changeRender(con, userId, "shareReturnReport.xhtml");
					renShareTransferReport=changeRender(con, userId, "shareTransferReport.xhtml");
					renTrialBalance=changeRender(con, userId, "trialBalance.xhtml");
					renUpcomingEmiOfAll=changeRender(con, userId, "upcomingEmiOfAll.xhtml");
					renUpdateCheckBounceCharge=changeRender(con, userId, "updateCheckBounceCharge.xhtml");
					renUpdateEmiPenalty=changeRender(con, userId, "updateEmiPenalty.xhtml");
					renUserDeposit=changeRender(con, userId, "userDeposit.xhtml");
					renUserLoanRequestFromApp=changeRender(con, userId, "userLoanRequestFromApp.xhtml");
					renUserRegistration=changeRender(con, userId, "userRegistration.xhtml");
					renUserWithdrawl=changeRender(con, userId, "userWithdrawl.xhtml");
					renDashboard1=changeRender(con, userId, "mainDashBoard.xhtml");
					renDashboard2=changeRender(con, userId, "mainDashBoard2.xhtml");
					renAllAppUser=changeRender(con, userId, "allAppActiveUser.xhtml");
					renEmiRequestApp=changeRender(con, userId, "loanReportRequestByApp.xhtml");
					renEmpCollectionApp=changeRender(con, userId, "employeeWiseCollectionReportByApp.xhtml");
					renLoanRequestApp=changeRender(con, userId, "userLoanRequestFromApp.xhtml");
					renMemberListApp=changeRender(con, userId, "memberRegListByApp.xhtml");
								
								
					renViewCompleteDetails=changeRender(con, userId, "viewCompleteDetails.xhtml");
					renViewDeleteBankCompanyTransaction=changeRender(con, userId, "viewDeleteBankCompanyTransaction.xhtml");
					renViewDeleteDep=changeRender(con, userId, "viewDeleteDep.xhtml");
					renViewDeleteFixedDepositExpense=changeRender(con, userId, "viewDeleteFixedDepositExpense.xhtml");
					renViewDeleteFixedDepositIncome=changeRender(con, userId, "viewDeleteFixedDepositIncome.xhtml");
					renViewDeleteInstantBorrow=changeRender(con, userId, "viewDeleteInstantBorrow.xhtml");
					renViewDeleteInstantLoan=changeRender(con, userId, "viewDeleteInstantLoan.xhtml");
					renViewDeleteOfOdLoan=changeRender(con, userId, "viewDeleteOfOdLoan.xhtml");
					renViewDeletePromotorsCapital=changeRender(con, userId, "viewDeletePromotorsCapital.xhtml");
					renViewDsa=changeRender(con, userId, "manageDsa.xhtml");
					renViewEditDeleteExpense=changeRender(con, userId, "viewEditDeleteExpense.xhtml");
					renViewEditDeleteIncome=changeRender(con, userId, "viewEditDeleteIncome.xhtml");
					renViewEditDeletePromotors=changeRender(con, userId, "viewEditDeletePromotors.xhtml");

				//	 STOCK	
					renAddProduct=changeRender(con, userId, "products.xhtml");
					renAddCategory=changeRender(con, userId, "addCategory.xhtml");
					renAddDealer=changeRender(con, userId, "dealers.xhtml");
					
								
					// EDIT / DELETE
				eEditExpense=changeRenderE(con, userId, "viewEditDeleteExpense.xhtml");
				dEditExpense=changeRenderD(con, userId, "viewEditDeleteExpense.xhtml");
				eEditIncome=changeRenderE(con, userId, "viewEditDeleteIncome.xhtml");
				dEditIncome=changeRenderD(con, userId, "viewEditDeleteIncome.xhtml");
				eEditPromotors=changeRenderE(con, userId, "viewEditDeletePromotors.xhtml");
				dEditPromotors=changeRenderD(con, userId, "viewEditDeletePromotors.xhtml");
				dEditBankCompanyTransaction=changeRenderD(con, userId, "viewDeleteBankCompanyTransaction.xhtml");
				dEditDep=changeRenderD(con, userId, "viewDeleteDep.xhtml");
				dEditFixedDepositExpense=changeRenderD(con, userId, "viewDeleteFixedDepositExpense.xhtml");
				dEditFixedDepositIncome=changeRenderD(con, userId, "viewDeleteFixedDepositIncome.xhtml");
				dEditInstantBorrow=changeRenderD(con, userId, "viewDeleteInstantBorrow.xhtml");
				dEditInstantLoan=changeRenderD(con, userId, "viewDeleteInstantLoan.xhtml");
				dEditOfOdLoan=changeRenderD(con, userId, "viewDeleteOfOdLoan.xhtml");
				dEditPromotorsCapital=changeRenderD(con, userId, "viewDeletePromotorsCapital.xhtml");
				eEditActiveGroupLoan=changeRenderE(con, userId, "editViewActiveGroupLoan.xhtml");
				eEditActivePersonalLoan=changeRenderE(con, userId, "editViewActivePersonalLoan.xhtml");
				eEditGroupLoan=changeRenderE(con, userId, "editViewGroupLoan.xhtml");
				eEditPendingGroupLoan=changeRenderE(con, userId, "editViewPendingGroupLoan.xhtml");
				eEditPersonalLoan=changeRenderE(con, userId, "editViewPersonalLoan.xhtml");
				eEditBank=changeRenderE(con, userId, "manageCompanyBank.xhtml");
				dEditBank=changeRenderD(con, userId, "manageCompanyBank.xhtml");
				eEditCenter=changeRenderE(con, userId, "manageCenter.xhtml");
				dEditCenter=changeRenderD(con, userId, "manageCenter.xhtml");
				eEditEmployee=changeRenderE(con, userId, "manageEmployee.xhtml");
				dEditEmployee=changeRenderD(con, userId, "manageEmployee.xhtml");
				eEditLoanEmiPaymentReceipt=changeRenderE(con, userId, "manageLoanEmi.xhtml");
				dEditLoanEmiPaymentReceipt=changeRenderD(con, userId, "manageLoanEmi.xhtml");
				eEditPaymentReceipt=changeRenderE(con, userId, "manageDepositEmi.xhtml");
				dEditPaymentReceipt=changeRenderD(con, userId, "manageDepositEmi.xhtml");
				eEditPlan=changeRenderE(con, userId, "managePlan.xhtml");
				dEditPlan=changeRenderD(con, userId, "managePlan.xhtml");
				eEditSavingAccount=changeRenderE(con, userId, "editViewDeleteSavingAccount.xhtml");
				dEditSavingAccount=changeRenderD(con, userId, "editViewDeleteSavingAccount.xhtml");
				eEditShareHolder=changeRenderE(con, userId, "manageMember.xhtml");
				dEditShareHolder=changeRenderD(con, userId, "manageMember.xhtml");
				eEditUser=changeRenderE(con, userId,"editViewDeleteUser.xhtml");
				dEditUser=changeRenderD(con, userId, "editViewDeleteUser.xhtml");
				eLoanRequest=changeRenderD(con, userId, "checkLoanRequest.xhtml");
				// eLoanDisburse is fixed true for a masterAdmin. eLoanRequest on the line above
				// still follows the stored permission for checkLoanRequest.xhtml.
				eLoanDisburse=true;
					
					// editDealers and editProducts are fixed true for a masterAdmin. For admin and
					// employee they come from changeRenderE lookups.
					editDealers=true;
					editProducts=true;
					
					
					
					// These are set after all the lookups above, so a masterAdmin always ends with
					// these edit and delete rights, whatever changeRenderE and changeRenderD
					// returned for them.
					dEditSavingAccount=true;
					dEditPlan=true;
					dEditPaymentReceipt=true;
					dEditLoanEmiPaymentReceipt=true;
					dEditEmployee=true;
					dEditCenter=true;
					dEditBank=true;
					dEditPromotors=true;
					dEditIncome=true;
					dEditExpense=true;
					eEditPromotors=true;
					eEditIncome=true;
					eEditExpense=true;
					eEditPersonalLoan=true;
					eEditPendingGroupLoan=true;
					eEditGroupLoan=true;
					eEditActivePersonalLoan=true;
					eEditActiveGroupLoan=true;
					dEditPromotorsCapital=true;
					dEditOfOdLoan=true;
					dEditInstantLoan=true;
					dEditInstantBorrow=true;
					dEditFixedDepositIncome=true;
					dEditFixedDepositExpense=true;
					dEditDep=true;
					dEditBankCompanyTransaction=true;
					eEditShareHolder=true;
					eEditSavingAccount=true;
					eEditPlan=true;
					eEditPaymentReceipt=true;
					eEditLoanEmiPaymentReceipt=true;
					eEditEmployee=true;
					eEditCenter=true;
					eEditBank=true;
					dEditUser=true;
					eEditUser=true;
				}
		// A failure to close is printed and not rethrown, so callers never see it. All flags are
		// already assigned by this point.
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	

	
	
	

}
