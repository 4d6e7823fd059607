package main_package;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "mainDashBoard")
@ViewScoped
public class MainDashBoardBean implements Serializable {

	/**
	 * Totals are held as strings for display and filled once in the constructor from the current
	 * branch's data.
	 */
	String totalPersnoal, totalActivePersonal, totalClosePersonal, totalGroupLoan, totalActiveGroupLoan,
			totalCloseGroupLoan, totalShareHolder, totalSavingAccount, totalFd, totalDd, totalScheme;
	String totalActiveDD, totalCloseDD, totalMatureDD, totalPlan, totalBank, totalPendingPersonalLoan,
			totalPendingGrpLoan, totalActiveRD, totalCloseRD, totalMatureRD, totalActiveFD, totalCloseFD, totalMatureFD,
			totalRd;
	String userType;
	DataBaseMethods dbObj;
	ArrayList<String> permissionList;
	ArrayList<SelectItem> pageList;
	
	/**
	 * Rendering flags default to false, so a page link stays hidden unless something sets its flag
	 * to true.
	 */
	boolean renAddBank, renAdvViewSalary, renAddBankName, renAddCenter, renAddCentreDashboard, renAddCityName,
			renAddCreditCurrentAssetBank, renAddDebitCurrentAssetBank, renAddDsa, renAddDsaCommision, renAddEmployee,
			renAddExpense, renAddIncome, renAddNoOfSharesOfCompany, renAddPlan, renAddPlanDashboard, renAddPromotors,
			renAddPromotorsCapital, renAllAppActiveUser, renAllDueEmiReport;
	boolean renAppRequestDashboard, renAutoMessageSetting, renBalanceSheet, renBusinessReport,
			renBusinessPerformanceReport;
	boolean renBranchReport, renBankDashboard, renBasicSetting, renCalculateParticularDateMaturityValue,
			renCashBookDoubleColumn;
	boolean renCashFlowReport, renCashInOutFlow, renCenterWiseLoanReport, renChangePassword, renChangePasswordJson,
			renCheckLiabilities, renCheckLoanRequest;
	boolean renChequeBounceReport, renCloseSchemePage, renCollectionAnalysis, renCompleteLoanReport,
			renCurrentDepositReport;
	boolean renCurrentLoanReport, renDailyCollectionJson, renDailyCollectionReport, renDdReport, renDebitLoan,
			renDeleteReports;
	boolean renDepositNoDetailJson, renDepositNoListJson, renDepositsReport, renDepreciation, renDepreciationDashboard;
	boolean renDepreciationReport, renDirectBankDeposit, renDsaDashboard, renDsaLedger, renDsaWiseCollectionReport;
	boolean renDsaWiseCommissionReport, renDueChequeDashboard, renDueChequeDebit, renDueEmiJson, renDueRDReport;
	boolean renEditGroupLoan, renEditLoanPaymentReceipt, renEditPaymentReceipt, renEditPersonalLoan,
			renEditPropertyLoan;
	boolean renEditShareHolder, renEditUserInfo, renEditVehicleLoan, renEditViewActiveGroupLoan,
			renEditViewActivePersonalLoan;
	boolean renEditViewDeleteBank, renEditViewDeleteCenter, renEditViewDeleteEmployee,
			renEditViewDeleteLoanEmiPaymentReceipt, renEditViewDeletePaymentReceipt;
	boolean renEditViewDeletePlan, renEditViewDeleteSavingAccount, renEditViewDeleteShareHolder,
			renEditViewDeleteUser, renEditViewGroupLoan;
	boolean renEditViewPendingGroupLoan, renEditViewPersonalLoan, renEditViewPropertyLoan, renEditViewVechileLoan,
			renEmiDetailJson;
	boolean renEmpEmiLedgerListJson, renEmployeeDashboard, renEmployeeMonthlyDeductionReport,
			renEmployeePayDeductSubmission, renEmployeeSalaryLedger;
	boolean renEmployeeSalaryPayout, renExcelImport, renFdDdReportAll, renFileChargeReport, renFirmDetailJson,
			renFixedAssetSale;
	boolean renFixedAssetsReport, renFixedAssetsSaleReport, renGroupLoan, renGroupLoanDashboard, renHeader, renHelp;
	boolean renIdAddressProffReport, renIncomeExpenseDashboard, renIncomeExpenseLedger, renIncomeExpenseReport,
			renInstantBorrow;
	boolean renInstantBorrowReport, renInstantLoan, renInstantLoanReport, renLoanCalculator, renLoanCloser,
			renLoanDashboardUserBlock;
	boolean renLoanIncomeExpenseReport, renLoanModuleDashboard, renLoanNoDetailJson, renLoanNoListJson,
			renLoanPaymentReleaseReport;
	boolean renLoanPaymentReport, renLoanPayReceipt, renLoanReport, renLoanReportParticular, renLoanReportRequestByApp,
			renLoanRequestFromAppJson;
	boolean renLoanRestructure, renLoanStatementForSurya, renLoanSummaryReport, renLoanTypeListJson, renLogDetail,
			renLoginJson;
	boolean renLoginPage, renMainDashBoard, renMainDashBoard10, renMasterSetting, renMasterSettingDashboard;
	boolean renMatureDdReport, renMaturedRD_FD_Report, renMaturedRD, renMemberIdcardPrint, renMembersOutstandingReport;
	boolean renMessageSetting, renMiniStatement, renNewPrintFormat, renNidhiTrialBalance, renOdLoan;
	boolean renOdLoanReport, renOdLoanReturn, renParticularLoan, renParticularRD_FD, renParticularSaveAccount;
	boolean renPayDepositEmiJson, renPayLoanEMI, renPayLoanEmiJson, renPaymentDashboard, renPaymentReceipt;
	boolean renPayMultipleDDEmi, renPayMultipleLoanEmi, renPenaltyReport, renPendingLoanDisburseList,
			renPendingPersonalLoan;
	boolean renPendingTransaction, renPermissionManage, renPersonalDetailDashboard, renPersonalLoan,
			renPersonalLoanDashboard;
	boolean renPrematurityStatement, renPrintBalanceSheet, renPrintBankBook, renPrintCashBook, renPrintCashBook2;
	boolean renPrintCashBookDouble, renPrintCashBookReport, renPrintCashFlowReport, renPrintCenterWiseLoanReport,
			renPrintCollectionAnalysis;
	boolean renPrintCurrentLoanReport, renPrintDDReport, renPrintDeleteReport, renPrintExtraExpense,
			renPrintExtraIncome;
	boolean renPrintFileChargeReport, renPrintFormatOfSanctionNote, renPrintFormNo4ShareHolder,
			renPrintIncomeExpenseLedger, renPrintIncomeExpenseReport, renPrintLiabilitiesReport, renPrintLoanCalculator,
			renPrintLoanPaymentReport;
	boolean renPrintLoanReport, renPrintLoanSummaryReport, renPrintMiniStatementDeposit, renPrintMiniStatementWDL,
			renPrintOdLoanReport;
	boolean renPrintPaidLoanEmiReport, renPrintParticularLoanNonZeroEmiReport, renPrintParticularLoanReport,
			renPrintParticularRd_FdReport, renPrintParticularSavingAccountReport;
	boolean renPrintPendingDepositAndLoanReport, renPrintPerticularDatePayment, renPrintPerticularDateSchemePayment,
			renPrintProfitlossAccount, renPrintPurchaseFixedAsset;
	boolean renPrintRD_FDForm, renPrintRdFdReport, renPrintReleasedLoanReport, renPrintSalarySlip,
			renPrintSaleFixedAsset;
	boolean renPrintSavingAccountReport, renPrintSavingsIncomeExpenseReport, renPrintSelectedAccounts,
			renPrintShareHolderReport, renPrintShareTransferReport;
	boolean renPrintTrialBalance, renPrintUpcomeEMIReport, renPrintVoucher, renProfileJson, renProfitAndLossAccount,
			renPromotorsDashboard;
	boolean renPropertyLoan, renPropertyLoanDashboard, renRd_fd_ReportParticular, renRd_fdReceipt, renRdFdDashboard,
			renRdFdDetailJson;
	boolean renRdFdIncomeExpenseReport, renRdFdReport, renRdFdSavingUrgentReport, renRegRequestFromAppJson,
			renReportDashboard;
	boolean renReportForROC, renReturnDdReport, renReturnDSAComm, renReturnInstantBorrow, renReturnInstantLoan;
	boolean renReturnMaturedAmount, renSalaryDashboard, renSalaryFormation, renSavingAccDetailJson,
			renSavingAccLedgerJson;
	boolean renSavingAccount, renSavingAccountDashboard, renSavingAccountIncomeExpenseReport, renSavingAccountReport,
			renSelectedAcccount;
	boolean renSelectSession, renSendMessage, renSendMessageReport, renShareHolderDashboard, renShareHolderInfoPrint;
	boolean renShareHolderRegistration, renShareHolderReport, renShareReturnReport, renShareTransferReport,
			renSideMenu;
	boolean renSideMenu10, renTdsDeduction, renTdsReport, renTdsSetting, renTdsSubmission;
	boolean renTrialBalance, renTrialPeriod, renUpcomingEmiJson, renUpcomingEmiOfAll, renUpdateCheckBounceCharge;
	boolean renUpdateEmiPenalty, renUserBlockDashboard, renUserDeposit, renUserEmiLedgerJson,
			renUserLoanRequestFromApp;
	boolean renUserRdFdLedgerJson, renUserRegistration, renUserWithdrawl, renVehicleLoan, renVehicleLoanDashboard;
	boolean renViewAccountHead, renViewCloseGroupLoan, renViewCompleteDetails, renViewDeleteBankCompanyTransaction,
			renViewDeleteDep;
	boolean renViewDeleteFixedDepositExpense, renViewDeleteFixedDepositIncome, renViewDeleteInstantBorrow,
			renViewDeleteInstantLoan, renViewDeleteOfOdLoan;
	boolean renViewDeletePromotorsCapital, renViewDsa, renViewEditDeleteExpense, renViewEditDeleteIncome,
			renViewEditDeletePromotors;
	boolean renViewGroupLoan, renViewLoanEmi, renViewOdLoan, renViewPersonalCloseLoan, renViewPersonalLoan,
			renViewPropertyLoan;
	boolean renViewSalary, renViewSavingAccount, renViewShareHolder, renViewUserInfo, renViewVehicleLoan;
	boolean renDashboard1, renDashboard2, renAllAppUser, renEmiRequestApp, renEmpCollectionApp, renLoanRequestApp,
			renMemberListApp;
	boolean mandateRender = false;
	boolean renAddProduct, renAddCategory, renAddDealer;
	boolean renBranchToBranchMemberTransfer, renBranchPerformanceData, renEmployeePerformanceData,
			renEmiCollectionReportBySystemApp;
	boolean renCheckCollectionDueAmountReport, renPtpEmiReport, renPtpHistory;
	boolean renSecureLoan, renManageSecureLoan;

	boolean eEditUser, dEditUser, eEditBank, eEditCenter, eEditEmployee, eEditLoanEmiPaymentReceipt,
			eEditPaymentReceipt;
	boolean eEditPlan, eEditSavingAccount, eEditShareHolder, dEditBankCompanyTransaction, dEditDep, dEditFixedDepositExpense, dEditFixedDepositIncome,
			dEditInstantBorrow, dEditInstantLoan, dEditOfOdLoan, dEditPromotorsCapital, eEditActiveGroupLoan,
			eEditActivePersonalLoan, eEditGroupLoan, eEditPendingGroupLoan, eEditPersonalLoan, eEditExpense, eEditIncome,
			eEditPromotors;
	boolean dEditExpense, dEditIncome, dEditPromotors, dEditBank, dEditCenter, dEditEmployee,
			dEditLoanEmiPaymentReceipt, dEditPaymentReceipt;
	boolean dEditPlan, dEditSavingAccount, dEditShareHolder, eLoanRequest, eLoanDisburse, editProducts, editDealers,
			profit2, finazonePer;
	/**
	 * Defaults before the firm checks: the nominee and cashfree mandate sections are shown, and
	 * the HDFC mandate section is hidden.
	 */
	boolean nomineeRender = true, cashfreeMandateRender = true, HdfcMandateRender = false;
	
	boolean renBranchAnalysisReport, renCombineCdsReport, renCenterMeetingReport, renCenterWiseCollectionReport,
			renCenterWiseCollectionAnalysis,renQueryReport,renMoneyLendingQuatarlyReport;
	boolean renDLTMessageReport , renPreEMIChargeReport;
	
	boolean renHRM;
	
	/**
	 * Taken from the session in the constructor. It scopes every count query except the bank total
	 * and selects the mandate flags for one firm.
	 */
	int branchId;
	boolean disAll, renRep2Permission;
	
	boolean passWord; 

	DataBaseMethodRaviJ dbr = new DataBaseMethodRaviJ();
	
	/**
	 * Runs once per view because the bean is view-scoped. The counts below are therefore fixed
	 * when the view is created and do not refresh on postbacks within that view.
	 */
	public MainDashBoardBean() {
		dbObj = new DataBaseMethods();
		permissionList = new ArrayList<String>();
		pageList = new ArrayList<SelectItem>();
		// Needs an existing session holding "type", "branchId" and "selectedDataForHeaderBean".
		// Because branchId is unboxed to int and the firm name is read from the stored UserInfo, a
		// missing attribute throws NullPointerException here.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		userType = (String) ss.getAttribute("type");
		branchId = (int) ss.getAttribute("branchId");
		UserInfo selected = (UserInfo) ss.getAttribute("selectedDataForHeaderBean");
		String companyName = selected.getFirm_name();

		// The firm checks run in order, and a later match overrides flags set by an earlier one.
		// With the literal on the left, a null firm name matches nothing and all defaults stand.
		if ("COMPANY ALPHA".equalsIgnoreCase(companyName)) {
			mandateRender = true;
			nomineeRender = false;
			HdfcMandateRender = true;
		}

		if ("COMPANY BRAVO".equalsIgnoreCase(companyName)
				|| "Company Charlie".equalsIgnoreCase(companyName)) {
			nomineeRender = false;
		}
		
		if ("COMPANY DELTA".equalsIgnoreCase(companyName)
				|| "Company Charlie".equalsIgnoreCase(companyName)) {
					nomineeRender = false;
		}
		
		// For this firm the branch alone picks the mandate flags. Branch 2 shows only the cashfree
		// mandate, branch 3 shows only the other mandate, and every other branch shows neither.
		if ("COMPANY ECHO".equalsIgnoreCase(companyName)) {
			System.out.println("bb"+branchId);
			if (branchId == 2) {
				mandateRender = false;
				cashfreeMandateRender = true;
			} else if (branchId == 3) {
				mandateRender = true;
				cashfreeMandateRender = false;
			} else {
				mandateRender = false;
				cashfreeMandateRender = false;
			}
		}
		
		if ("COMPANY FOXTROT".equalsIgnoreCase(companyName)) {
			profit2 = true;
		}
		
		if ("COMPANY GOLF".equalsIgnoreCase(companyName)) {
			finazonePer = true;
		}
		
		// A null userType is not equal to "masterAdmin", so for this firm it also sets disAll to
		// true.
		if("COMPANY HOTEL".equalsIgnoreCase(companyName) && !"masterAdmin".equalsIgnoreCase(userType)) {
			disAll = true;
		} else {
			disAll = false;
		}
		
		
		renderAssign();
		String totalSch = "";
		// One connection is shared by every count query below and is closed only after the last
		// one.
		Connection con = DataBaseConnection.JAVAConnection();
		totalShareHolder = dbObj.totalshareholder(branchId, con);
		totalSavingAccount = dbObj.totalSavingAccount(branchId, con);
		String totalDD = dbObj.totalDD(branchId, "DD", con);
		String totalRD = dbObj.totalDD(branchId, "RD", con);
		String totalFD = dbObj.totalDD(branchId, "FD", con);
		totalSch = dbObj.totalScheme(branchId, con);
		totalPlan = dbObj.totalPlan(branchId, con);
		// Unlike the other counts, the bank total takes no branchId, so it is not limited to the
		// current branch.
		totalBank = dbObj.totalbank(con);
		totalPersnoal = String.valueOf(dbObj.totalLoan("personalloan", branchId, con));
		totalActivePersonal = String.valueOf(dbObj.totalActiveLoan("personalloan", "all", branchId, con));
		totalClosePersonal = String.valueOf(dbObj.totalCloseLoan("personalloan", branchId, con));
		totalPendingPersonalLoan = String.valueOf(dbObj.totalPendingLoan(branchId, "personalloan", con));

		totalGroupLoan = String.valueOf(dbObj.totalLoan("grouploan", branchId, con));
		totalActiveGroupLoan = String.valueOf(dbObj.totalActiveLoan("grouploan", "all", branchId, con));
		totalCloseGroupLoan = String.valueOf(dbObj.totalCloseLoan("grouploan", branchId, con));
		totalPendingGrpLoan = String.valueOf(dbObj.totalPendingLoan(branchId, "grouploan", con));

		// the totals come back as slash-separated counts
		String[] temp3 = totalSch.split("/");
		totalFd = temp3[0];
		totalDd = temp3[1];
		totalRd = temp3[2];

		// Each per-type result is ordered active/mature/close, so close is the third part, not the
		// second. For example, "3/1/2" gives 3 active, 1 mature and 2 closed.
		String[] temp4 = totalDD.split("/");
		totalActiveDD = temp4[0];
		totalMatureDD = temp4[1];
		totalCloseDD = temp4[2];

		String[] temp5 = totalRD.split("/");
		totalActiveRD = temp5[0];
		totalMatureRD = temp5[1];
		totalCloseRD = temp5[2];

		String[] temp6 = totalFD.split("/");
		totalActiveFD = temp6[0];
		totalMatureFD = temp6[1];
		totalCloseFD = temp6[2];

		// Adds the three scheme counts as numbers and keeps the sum as text. For example, "4/2/5"
		// gives "11". Any part that is not an integer throws NumberFormatException.
		totalScheme = String.valueOf(Integer.valueOf(totalFd) + Integer.valueOf(totalDd) + Integer.valueOf(totalRd));
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The field name starts with a capital letter, but the bean property comes from this getter's
	 * name, so pages refer to it as hdfcMandateRender.
	 */
	public boolean isHdfcMandateRender() {
		return HdfcMandateRender;
	}

	public void setHdfcMandateRender(boolean hdfcMandateRender) {
		HdfcMandateRender = hdfcMandateRender;
	}

}
