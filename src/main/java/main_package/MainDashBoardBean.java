/*
 * Sets up the main dashboard for one JSF view. On creation it reads the user type, branch and firm
 * from the HTTP session, sets a few firm-specific display switches, fills the many page-visibility
 * and edit/delete flags through renderAssign, and loads branch counts from the database into text
 * fields. renderAssign works by user type. An employee gets only the answers of per-page
 * permission lookups. Admin and masterAdmin first get a broad block of fixed true values, and then
 * their own block clears most flags and looks them up again, so the last assignment of each flag
 * wins. The two check methods turn a category attribute on the firing component into a redirect;
 * everything else is accessors that the pages read.
 */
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
import java.io.IOException;
import javax.faces.component.UIComponent;

/**
 * Registered under the EL name mainDashBoard with view scope. The constructor, and with it
 * renderAssign and every database read, therefore runs once per view and not on every request. The
 * instance is kept between postbacks of the same view, which is why the class implements
 * Serializable.
 */
@ManagedBean(name = "mainDashBoard")
@ViewScoped
public class MainDashBoardBean implements Serializable {

	/**
	 * Dashboard counts kept as text for display. The loan counts pass through String.valueOf. The
	 * share-holder, saving-account, plan and bank counts are stored exactly as their queries
	 * return them.
	 */
	String totalPersnoal, totalActivePersonal, totalClosePersonal, totalGroupLoan, totalActiveGroupLoan,
			totalCloseGroupLoan, totalShareHolder, totalSavingAccount, totalFd, totalDd, totalScheme;
	/**
	 * Scheme counts split out of slash-separated results in the constructor: an active, mature and
	 * close count for each of DD, RD and FD, plus totalRd from the scheme-wide triple.
	 */
	String totalActiveDD, totalCloseDD, totalMatureDD, totalPlan, totalBank, totalPendingPersonalLoan,
			totalPendingGrpLoan, totalActiveRD, totalCloseRD, totalMatureRD, totalActiveFD, totalCloseFD, totalMatureFD,
			totalRd;
	/**
	 * Copied from the session attribute type. Every branch in renderAssign and in the three
	 * changeRender helpers compares it, some with equals and some with equalsIgnoreCase, so its
	 * exact case changes which flags a user ends up with.
	 */
	String userType;
	/**
	 * Created in the constructor before any query runs. It serves the count queries, every
	 * permission lookup and the deposit-module check.
	 */
	DataBaseMethods dbObj;
	/**
	 * permissionList and pageList start as empty lists in the constructor. No method in this class
	 * adds to them; only their setters replace them.
	 */
	ArrayList<String> permissionList;
	ArrayList<SelectItem> pageList;
	
	/**
	 * Page-visibility flags read by the views. Each one defaults to false, and only renderAssign
	 * or a setter turns it on, so a user type that renderAssign does not handle sees none of these
	 * pages.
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
	/**
	 * Initialised to false explicitly and then changed only by two firm-name checks in the
	 * constructor.
	 */
	boolean mandateRender = false;
	boolean renAddProduct, renAddCategory, renAddDealer;
	boolean renBranchToBranchMemberTransfer, renBranchPerformanceData, renEmployeePerformanceData,
			renEmiCollectionReportBySystemApp;
	boolean renCheckCollectionDueAmountReport, renPtpEmiReport, renPtpHistory;
	boolean renSecureLoan, renManageSecureLoan;

	/**
	 * Edit rights (e prefix) and delete rights (d prefix) per page. renderAssign fills them from
	 * changeRenderE and changeRenderD, and for masterAdmin it forces most of them true at the end.
	 */
	boolean eEditUser, dEditUser, eEditBank, eEditCenter, eEditEmployee, eEditLoanEmiPaymentReceipt,
			eEditPaymentReceipt;
	boolean eEditPlan, eEditSavingAccount, eEditShareHolder, dEditBankCompanyTransaction, dEditDep, dEditFixedDepositExpense, dEditFixedDepositIncome,
			dEditInstantBorrow, dEditInstantLoan, dEditOfOdLoan, dEditPromotorsCapital, eEditActiveGroupLoan,
			eEditActivePersonalLoan, eEditGroupLoan, eEditPendingGroupLoan, eEditPersonalLoan, eEditExpense, eEditIncome,
			eEditPromotors;
	boolean dEditExpense, dEditIncome, dEditPromotors, dEditBank, dEditCenter, dEditEmployee,
			dEditLoanEmiPaymentReceipt, dEditPaymentReceipt;
	/**
	 * eLoanRequest and eLoanDisburse come from the delete-type lookup changeRenderD, while
	 * editProducts and editDealers come from the edit-type lookup. profit2 and the flag after it
	 * are firm switches that only the constructor sets.
	 */
	boolean dEditPlan, dEditSavingAccount, dEditShareHolder, eLoanRequest, eLoanDisburse, editProducts, editDealers,
			profit2, finazonePer;
	/**
	 * Firm switches whose defaults are not all false: nomineeRender and the mandate flag after it
	 * start true, and the last one starts false. The constructor changes them only when the firm
	 * name matches one of its literals.
	 */
	boolean nomineeRender = true, cashfreeMandateRender = true, HdfcMandateRender = false;
	
	/**
	 * Report flags looked up per page for employee, admin and masterAdmin. renQueryReport is never
	 * assigned outside its setter, so it stays false.
	 */
	boolean renBranchAnalysisReport, renCombineCdsReport, renCenterMeetingReport, renCenterWiseCollectionReport,
			renCenterWiseCollectionAnalysis,renQueryReport,renMoneyLendingQuatarlyReport;
	/**
	 * Both flags are looked up for employees and set true in the shared admin block. Neither the
	 * admin block nor the masterAdmin block resets them.
	 */
	boolean renDLTMessageReport , renPreEMIChargeReport;
	
	/**
	 * Set from the lookup key renderedHRM, which, unlike every other key passed to changeRender,
	 * is not a page file name.
	 */
	boolean renHRM;
	
	/**
	 * Read once from the session attribute branchId. It scopes every count query and, for one
	 * firm, decides the two mandate flags.
	 */
	int branchId;
	/**
	 * The constructor decides disAll from the firm name and user type. renderAssign decides
	 * renRep2Permission from a credential comparison, and only a masterAdmin keeps that result.
	 */
	boolean disAll, renRep2Permission;
	
    /**
     * Bean property exposed through isPassWord and setPassWord. renderAssign declares a local
     * String with the same name, so the password text it fetches never reaches this field.
     */
    boolean passWord;

    /**
     * Helper created with the bean. renderAssign uses it to fetch the stored password for the
     * session user.
     */
    DataBaseMethodRaviJ dbr = new DataBaseMethodRaviJ();
	
	/**
	 * Needs a session that already holds type, branchId and selectedDataForHeaderBean. It sets the
	 * firm switches, calls renderAssign, then runs the count queries on a connection of its own
	 * and closes that connection.
	 */
	public MainDashBoardBean() {
		dbObj = new DataBaseMethods();
		permissionList = new ArrayList<String>();
		pageList = new ArrayList<SelectItem>();
		// getSession(true) creates a session if none exists, but a new session has none of the
		// attributes read next, so the branchId cast below would fail.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		// A missing type attribute leaves userType null, and the first comparison in renderAssign
		// then throws NullPointerException.
		userType = (String) ss.getAttribute("type");
		// The cast unboxes an Integer. A missing attribute throws NullPointerException here,
		// before any query runs.
		branchId = (int) ss.getAttribute("branchId");
		// Must be a UserInfo. A null attribute throws NullPointerException at getFirm_name on the
		// next line.
		UserInfo selected = (UserInfo) ss.getAttribute("selectedDataForHeaderBean");
		// If the firm name is null, each literal's equalsIgnoreCase(null) below returns false, so
		// every firm switch keeps its default.
		String companyName = selected.getFirm_name();

		// Names are matched case-insensitively. This firm gets mandateRender and the default-false
		// mandate flag switched on, and nominees hidden.
		if ("COMPANY ALPHA".equalsIgnoreCase(companyName)) {
			mandateRender = true;
			nomineeRender = false;
			HdfcMandateRender = true;
		}

		// Either of these two names hides nominees and leaves the mandate flags untouched.
		if ("COMPANY BRAVO".equalsIgnoreCase(companyName)
				|| "Company Charlie".equalsIgnoreCase(companyName)) {
			nomineeRender = false;
		}
		
		// The second name here repeats one from the previous test. That firm passes both tests,
		// and the only effect is nomineeRender set to false.
		if ("COMPANY DELTA".equalsIgnoreCase(companyName)
				|| "Company Charlie".equalsIgnoreCase(companyName)) {
					nomineeRender = false;
		}
		
		// For this firm the branch decides the mandate flags. Branch 2 gives mandateRender false
		// and the default-true mandate flag true, branch 3 gives the reverse, and any other branch
		// turns both off.
		if ("COMPANY ECHO".equalsIgnoreCase(companyName)) {
			// Prints the branch id to standard output each time a view opens for this firm.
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
		
		// profit2 and the next flag default to false, and each is switched on only for its one
		// firm.
		if ("COMPANY FOXTROT".equalsIgnoreCase(companyName)) {
			profit2 = true;
		}
		
		if ("COMPANY GOLF".equalsIgnoreCase(companyName)) {
			finazonePer = true;
		}
		
		// userType is compared case-insensitively here, so a masterAdmin spelled in any case keeps
		// disAll false for this firm. Every other user type of that firm gets true, and all other
		// firms get false.
		if("COMPANY HOTEL".equalsIgnoreCase(companyName) && !"masterAdmin".equalsIgnoreCase(userType)) {
			disAll = true;
		} else {
			disAll = false;
		}
		
		
		// Called after userType is read, because every decision inside depends on it, and before
		// the counts load. It opens and closes a connection of its own.
		renderAssign();
		String totalSch = "";
		// A second connection used only for the counts, separate from the one renderAssign used.
		// It is closed at the end of the constructor.
		Connection con = DataBaseConnection.JAVAConnection();
		// Each count query is scoped to the session branch. totalbank is the exception: it
		// receives only the connection.
		totalShareHolder = dbObj.totalshareholder(branchId, con);
		totalSavingAccount = dbObj.totalSavingAccount(branchId, con);
		// One method serves all three scheme kinds. The second argument selects DD, RD or FD, and
		// each result is a slash-separated triple that is split below.
		String totalDD = dbObj.totalDD(branchId, "DD", con);
		String totalRD = dbObj.totalDD(branchId, "RD", con);
		String totalFD = dbObj.totalDD(branchId, "FD", con);
		// Returns the scheme-wide triple in FD, DD, RD order, which is split into totalFd, totalDd
		// and totalRd below.
		totalSch = dbObj.totalScheme(branchId, con);
		totalPlan = dbObj.totalPlan(branchId, con);
		totalBank = dbObj.totalbank(con);
		// The loan counts go through String.valueOf, so the fields hold text whatever type the
		// query returns.
		totalPersnoal = String.valueOf(dbObj.totalLoan("personalloan", branchId, con));
		// The extra argument all passes a filter value to the active-loan query. The group-loan
		// call below passes the same value.
		totalActivePersonal = String.valueOf(dbObj.totalActiveLoan("personalloan", "all", branchId, con));
		totalClosePersonal = String.valueOf(dbObj.totalCloseLoan("personalloan", branchId, con));
		// The argument order differs here: the branch comes first and the table name second.
		totalPendingPersonalLoan = String.valueOf(dbObj.totalPendingLoan(branchId, "personalloan", con));

		// The same four counts as above, with grouploan in place of personalloan.
		totalGroupLoan = String.valueOf(dbObj.totalLoan("grouploan", branchId, con));
		totalActiveGroupLoan = String.valueOf(dbObj.totalActiveLoan("grouploan", "all", branchId, con));
		totalCloseGroupLoan = String.valueOf(dbObj.totalCloseLoan("grouploan", branchId, con));
		totalPendingGrpLoan = String.valueOf(dbObj.totalPendingLoan(branchId, "grouploan", con));

		// the totals come back as slash-separated counts
		String[] temp3 = totalSch.split("/");
		// The split must give at least three parts; fewer throws ArrayIndexOutOfBoundsException.
		// For a result of 5/3/8, totalFd becomes 5, totalDd 3 and totalRd 8.
		totalFd = temp3[0];
		totalDd = temp3[1];
		totalRd = temp3[2];

		// The per-kind triples are ordered active, mature, close, which is not the order of the
		// field declarations. For 10/2/4 the DD counts are active 10, mature 2 and close 4.
		String[] temp4 = totalDD.split("/");
		totalActiveDD = temp4[0];
		totalMatureDD = temp4[1];
		totalCloseDD = temp4[2];

		// Same active, mature, close order for RD, and again at least three parts are needed.
		String[] temp5 = totalRD.split("/");
		totalActiveRD = temp5[0];
		totalMatureRD = temp5[1];
		totalCloseRD = temp5[2];

		// Same order for FD. A result with fewer than three parts throws here just as for DD and
		// RD.
		String[] temp6 = totalFD.split("/");
		totalActiveFD = temp6[0];
		totalMatureFD = temp6[1];
		totalCloseFD = temp6[2];

		// Parses the three scheme parts and stores their sum as text; with 5, 3 and 8, totalScheme
		// becomes 16. A part that is not an integer throws NumberFormatException.
		totalScheme = String.valueOf(Integer.valueOf(totalFd) + Integer.valueOf(totalDd) + Integer.valueOf(totalRd));
		try {
			// Reached only if every query above returned. A failure to close is printed and
			// otherwise ignored.
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the default-false mandate flag, which only the first firm check turns on.
	 */
	public boolean isHdfcMandateRender() {
		return HdfcMandateRender;
	}

	public void setHdfcMandateRender(boolean hdfcMandateRender) {
		HdfcMandateRender = hdfcMandateRender;
	}

		
	
	
	
	
	/**
	 * Sets every visibility and edit/delete flag from userType in layers. masterAdmin first gets
	 * edit and delete rights, and an employee gets one lookup per page. Admin and masterAdmin get
	 * a large fixed-true block, then their own block clears most flags and repeats the lookups, so
	 * the last assignment of each flag wins. Other user types keep the false defaults. One
	 * connection is opened here, passed to every lookup and closed at the end.
	 */
	private void renderAssign() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		// The key for every changeRender call and one side of the credential comparison. It is
		// null if the session has no username attribute.
		String userId = (String) ss.getAttribute("username");
		Connection con = DataBaseConnection.JAVAConnection();
		// Fetched for every user type, though only the admin branch reads it. The local String
		// hides the boolean field of the same name.
		String passWord = dbr.userpassByUserId(userId, con);
		// Case-sensitive test. The masterAdmin block later overwrites all of these rights and
		// finally sets the same ones true again, so this block does not change the outcome.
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
		// Any type other than admin or masterAdmin, in any case, comes here. Only an exact
		// employee type then gets lookups; any other type leaves every flag false.
		if (!userType.equalsIgnoreCase("admin") && !userType.equalsIgnoreCase("masterAdmin")) {
			
			// Each line asks the permission table whether this user may see one page file and sets
			// the flag to exactly that answer.
			if (userType.equals("employee")) {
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
				// renderedHRM is a permission key, not a page file, but it goes through the same
				// lookup.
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
				
				
				// The maturity calculator follows its own page permission. The deposit-module
				// check in the admin branch does not apply to employees.
				renCalculateParticularDateMaturityValue=changeRender(con, userId, "calculateParticularDateMaturityValue.xhtml");
				renCashBookDoubleColumn=changeRender(con, userId, "cashBookDoubleColumn.xhtml");
				renCashFlowReport=changeRender(con, userId, "cashFlowReport.xhtml");
				renCashInOutFlow=changeRender(con, userId, "cashInOutFlow.xhtml");
				// renCenterWiseLoanReport was already set above from the same page. This call
				// repeats that lookup, and its result is the one kept.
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
				// renEditShareHolder and renEditViewDeleteShareHolder below both use
				// manageMember.xhtml, so one permission row controls both flags.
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
				// The personal-loan list flag is keyed on managePersonalLoan.xhtml, not on a page
				// named after the field.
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
				// renMainDashBoard and renDashboard1 below look up the same page, so they agree
				// unless the table changes between the two calls.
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
				// This page key starts with a capital P, and the lookup receives it exactly as
				// written.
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
				// Share-holder registration is keyed on memberRegistration.xhtml.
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
				// Home-page tiles. Several reuse pages already looked up above, such as
				// allAppActiveUser.xhtml and userLoanRequestFromApp.xhtml, so those tiles follow
				// the same permission rows as their pages.
				renDashboard2=changeRender(con, userId, "mainDashBoard2.xhtml");
				renAllAppUser=changeRender(con, userId, "allAppActiveUser.xhtml");
				renEmiRequestApp=changeRender(con, userId, "loanReportRequestByApp.xhtml");
				renEmpCollectionApp=changeRender(con, userId, "employeeWiseCollectionReportByApp.xhtml");
				renLoanRequestApp=changeRender(con, userId, "userLoanRequestFromApp.xhtml");
				renMemberListApp=changeRender(con, userId, "memberRegListByApp.xhtml");
				// Only employees get this report from a lookup. The shared admin block sets it
				// true, and neither admin block changes it afterwards.
				renDLTMessageReport=changeRender(con, userId, "dltMessageReport.xhtml");
				
				
				// renPreEMIChargeReport is likewise looked up only on this path; admin and
				// masterAdmin keep the true from the shared block.
				renPreEMIChargeReport=changeRender(con, userId, "preEMIChargeReport.xhtml");
				// The two Ptp flags are looked up only for employees. Admin ends with both false
				// and masterAdmin with both true.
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
				// The DSA list flag is keyed on manageDsa.xhtml.
				renViewDsa=changeRender(con, userId, "manageDsa.xhtml");
				renViewEditDeleteExpense=changeRender(con, userId, "viewEditDeleteExpense.xhtml");
				renViewEditDeleteIncome=changeRender(con, userId, "viewEditDeleteIncome.xhtml");
				renViewEditDeletePromotors=changeRender(con, userId, "viewEditDeletePromotors.xhtml");
				
//				RENDER SYSTEM
				
				renEmiCollectionReportBySystemApp=changeRender(con, userId, "emiCollectionReportBySystem.xhtml");		
				// Both system collection report flags are looked up the same way for employees,
				// admin and masterAdmin.
				renCheckCollectionDueAmountReport=changeRender(con, userId, "checkCollectionDueAmountReport.xhtml");	

				// EDIT / DELETE
				
				eEditExpense=changeRenderE(con, userId, "viewEditDeleteExpense.xhtml");
				// Edit and delete rights use separate lookups on the same page: changeRenderE sets
				// the e flags and changeRenderD sets the d flags.
				dEditExpense=changeRenderD(con, userId, "viewEditDeleteExpense.xhtml");
				eEditIncome=changeRenderE(con, userId, "viewEditDeleteIncome.xhtml");
				dEditIncome=changeRenderD(con, userId, "viewEditDeleteIncome.xhtml");
				eEditPromotors=changeRenderE(con, userId, "viewEditDeletePromotors.xhtml");
				dEditPromotors=changeRenderD(con, userId, "viewEditDeletePromotors.xhtml");
				// These pages only get a delete lookup, so no edit flag is derived for them.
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
				// Employees are checked on editViewPersonalLoan.xhtml here. The admin block uses
				// managePersonalLoan.xhtml for the same flag.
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
				// changeRenderE and changeRenderD receive userId through their parameter named
				// type.
				eEditUser=changeRenderE(con, userId,"editViewDeleteUser.xhtml");
				dEditUser=changeRenderD(con, userId, "editViewDeleteUser.xhtml");
				// Both loan-workflow flags come from the delete-type lookup, even though they are
				// named as edit flags.
				eLoanRequest=changeRenderD(con, userId, "checkLoanRequest.xhtml");
				eLoanDisburse=changeRenderD(con, userId, "pendingLoanDisburseList.xhtml");
								
//				STOCK
				renAddProduct=changeRender(con, userId, "products.xhtml");
				// Stock pages. Visibility comes from changeRender, and the product and dealer edit
				// rights come from changeRenderE on the same pages.
				renAddCategory=changeRender(con, userId, "addCategory.xhtml");
				renAddDealer=changeRender(con, userId, "dealers.xhtml");
				editDealers=changeRenderE(con, userId, "dealers.xhtml");
				editProducts=changeRenderE(con, userId, "products.xhtml");
				
			}

		} else {
				
                   
                // renRep2Permission is true only when the session user id and the stored password,
                // both trimmed, match the pair of settings rep2.userid and rep2.password. A null id or a null password gives false.
                // The admin block below sets this flag false again, so only a masterAdmin keeps
                // the result.
                if(userId!=null && passWord!=null && userId.trim().equals(DataBaseConnection.setting("rep2.userid")) && passWord.trim().equals(DataBaseConnection.setting("rep2.password"))) {
                 renRep2Permission =true;
                 }else {
                renRep2Permission=false;
                  }
                

				// From here on the shared block sets flags true for both admin and masterAdmin. A
				// flag that the later admin or masterAdmin block reassigns ends with that later
				// value; every other flag keeps true.
				renPreEMIChargeReport=true;
				
				// Set true here, but both later blocks clear these two and look them up again.
				renManageSecureLoan=true;
				renSecureLoan=true;
				
				// The Ptp flags stay true for masterAdmin, whose block does not touch them. The
				// admin block sets both false and does no lookup for them.
				renPtpHistory=true;			
				renPtpEmiReport=true;	
				
				// renHRM is cleared and looked up again in both the admin and masterAdmin blocks,
				// so this true is always replaced.
				renHRM=true;
				
				
				// RENDER SYSTEM
				
				renCheckCollectionDueAmountReport=true;	
				// Both later blocks clear these system report flags and look them up again.
				renEmiCollectionReportBySystemApp = true;
				
				
				// Neither later block reassigns this flag, so admin and masterAdmin keep it true.
				renDLTMessageReport=true;
				
				
				// Both later blocks look up these three. The branch-to-branch transfer flag gets
				// its lookup there too, from branchToBranchMemberTransfer.xhtml.
				renEmployeePerformanceData=true;
				renBranchPerformanceData=true;
				renBranchToBranchMemberTransfer=true;
				// Both later blocks clear dEditShareHolder and look it up again. For masterAdmin
				// it is the one delete right not forced true at the end.
				dEditShareHolder=true;
				// eLoanRequest is looked up later for both types. eLoanDisburse is looked up for
				// admin and forced true for masterAdmin.
				eLoanRequest=true;
				eLoanDisburse=true;
				renMemberListApp=true;
				renLoanRequestApp=true;
				renEmpCollectionApp=true;
				renEmiRequestApp=true;
				renAllAppUser=true;
				renDashboard2=true;
				renDashboard1=true;				
				// The personal, group, vehicle, property, OD, saving, share-holder, salary,
				// user-info and account-head list flags are untouched later and stay true. The
				// delete, edit-delete, DSA and complete-details flags are cleared and looked up
				// again. renViewLoanEmi is cleared and looked up only in the admin block.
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
				// The side-menu, header and help flags have no lookup anywhere, so they are true
				// for both admin types and false for every other type.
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
				// Every renPrint flag is set only in this block. Print pages are therefore visible
				// to admin and masterAdmin and to no other user type, unless a setter changes
				// them.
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
				// renNidhiTrialBalance and the dashboard and JSON flags around it are set only
				// here and have no lookup.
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

				// The deposit-module check adds the saving and RD/FD flags, but the admin and
				// masterAdmin blocks look most of them up again. Only renSavingAccountDashboard,
				// renSavingAccLedgerJson, renSavingAccDetailJson and renUserRdFdLedgerJson keep
				// this result.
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
				// Runs after the shared block for admin only, in any case. It clears a long list
				// of flags and rights and then looks most of them up, so an admin ends with the
				// table's answers for those pages and the shared block's true for the rest.
				if (userType.equalsIgnoreCase("admin")) {
					renAddBankName=false;
					renAdvViewSalary=false;
					renHRM=false;
					// Turns off the credential-based permission for admin, so only masterAdmin can
					// keep it.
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
					// Cleared here and again a few lines below, then looked up from
					// branchToBranchMemberTransfer.xhtml.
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
					// The two Ptp flags are cleared here and this block never looks them up, so
					// admins end without them.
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
					// Clears the admin's edit and delete rights before the lookups further down.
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
					// renViewLoanEmi is cleared here and then looked up from manageLoanEmi.xhtml.
					// masterAdmin skips both steps and keeps the shared block's true.
					renViewLoanEmi=false;
					renBranchToBranchMemberTransfer=false;
					
					
					renEmiCollectionReportBySystemApp=false;	
					renCheckCollectionDueAmountReport=false;
					
					// Both loan-workflow rights are cleared and then looked up with changeRenderD
					// at the end of this block.
					eLoanRequest=false;
					eLoanDisburse=false;
					// This lookup result is replaced by true two lines down, so every admin sees
					// the bank-name page.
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
					// Same renderedHRM key as on the employee path.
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
					// For admin, the master-setting flag follows the permissionManage.xhtml row,
					// not masterSetting.xhtml as on the employee path.
					renMasterSetting=changeRender(con, userId, "permissionManage.xhtml");
					// Branch-to-branch transfer is looked up only for admin and masterAdmin;
					// employees never get it.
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
					// Admins get session selection with no lookup.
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
					// Home-page tiles are looked up from the same pages as on the employee path.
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
					// Only the admin block looks up renViewLoanEmi.
					renViewLoanEmi=changeRender(con, userId, "manageLoanEmi.xhtml");

					// EDIT DELETE
					
					eEditExpense=changeRenderE(con, userId, "viewEditDeleteExpense.xhtml");
					// Edit and delete rights for admin, mirroring the employee list.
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
					// Here eEditPersonalLoan follows managePersonalLoan.xhtml. The employee and
					// masterAdmin lookups use editViewPersonalLoan.xhtml.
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
					// Both loan-workflow rights come from the delete-type lookup for admin as
					// well.
					eLoanRequest=changeRenderD(con, userId, "checkLoanRequest.xhtml");
					eLoanDisburse=changeRenderD(con, userId, "pendingLoanDisburseList.xhtml");
										
					//STOCK
					renAddProduct=changeRender(con, userId, "products.xhtml");
					// Stock visibility and edit rights for admin, taken from the same pages as for
					// employees.
					renAddCategory=changeRender(con, userId, "addCategory.xhtml");
					renAddDealer=changeRender(con, userId, "dealers.xhtml");
					editDealers=changeRenderE(con, userId, "dealers.xhtml");
					editProducts=changeRenderE(con, userId, "products.xhtml");
						
				}
				// The masterAdmin block clears another list of flags, looks most pages up again,
				// and then forces editDealers, editProducts, eLoanDisburse and most edit and
				// delete rights true.
				if (userType.equalsIgnoreCase("masterAdmin")) {

					renAddBankName=false;
					renAdvViewSalary=false;
					renAddCityName=false;
					renAddCreditCurrentAssetBank=false;
					renAddDebitCurrentAssetBank=false;
					renAddDsaCommision=false;
					// Unlike the admin block, this block does not clear the business-performance,
					// branch and centre report flags. Each one is still overwritten by its lookup
					// below, so the outcome is the same.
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
					// renAddProduct is cleared twice and renAddCategory not at all. All three
					// stock flags are looked up twice below, and the second lookup decides.
					renAddDealer=false;
					renAddProduct=false;
					renAddProduct=false;
					eLoanRequest=false;
					eLoanDisburse=false;
					// As in the admin block, this lookup result is replaced by true two lines
					// down.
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
					// masterAdmin gets the master-setting page with no lookup.
					renMasterSetting=true;
					renMatureDdReport=changeRender(con, userId, "matureDdReport.xhtml");
					renMaturedRD_FD_Report=changeRender(con, userId, "maturedRD_FD_Report.xhtml");
					renMaturedRD=changeRender(con, userId, "maturedRD.xhtml");
					renMemberIdcardPrint=changeRender(con, userId, "memberIdcardPrint.xhtml");
					renMembersOutstandingReport=changeRender(con, userId, "membersOutstandingReport.xhtml");
					renMessageSetting=changeRender(con, userId, "messageSetting.xhtml");
					renMiniStatement=changeRender(con, userId, "miniStatement.xhtml");
					// Branch-to-branch transfer follows its own page row here, as in the admin
					// block.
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
					// Session selection is fixed true for masterAdmin as well.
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
					// Home-page tiles follow the same pages as for the other user types.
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
					// Repeats the stock lookups made at the start of this block, and these results
					// replace the earlier ones.
					renAddCategory=changeRender(con, userId, "addCategory.xhtml");
					renAddDealer=changeRender(con, userId, "dealers.xhtml");
					
								
					// EDIT / DELETE
				eEditExpense=changeRenderE(con, userId, "viewEditDeleteExpense.xhtml");
				// Edit and delete lookups for masterAdmin. The forced true values below overwrite
				// most of them, so only dEditShareHolder and eLoanRequest keep a lookup result.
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
				// masterAdmin gets loan-disbursal rights with no lookup.
				eLoanDisburse=true;
					
					// Stock edit rights are forced true for masterAdmin.
					editDealers=true;
					editProducts=true;
					
					
					
					// Forces the edit and delete rights true for masterAdmin, replacing the
					// lookups above. dEditShareHolder is not in this list and keeps its lookup
					// result.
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
		// Closes the lookup connection. It is reached only if every lookup returned; a failure to
		// close is printed and ignored.
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// **************DEBIT INCONCRNET METHOD*******************//
	public void checkDebitMethodCall() throws IOException {
		// Redirects to the page for the debit category named by the debitPageName attribute of the
		// component being processed. Three expense categories are also stored in the session under
		// expenseCategory. An unknown category sends no redirect, a missing attribute throws
		// NullPointerException at the first equals, and redirect failures propagate as
		// IOException.
		FacesContext context = FacesContext.getCurrentInstance();
		// UIComponent.getCurrentComponent returns the component whose expression is being
		// evaluated, so the attribute must sit on the component that calls this method.
		String debitCategory = (String) UIComponent.getCurrentComponent(context).getAttributes().get("debitPageName");
		if (debitCategory.equals("curr_Asst_Bank_Dr")) {
			// ExternalContext.redirect sends a redirect to this page name, which resolves relative
			// to the current URL, and marks the response complete.
			FacesContext.getCurrentInstance().getExternalContext().redirect("addDebitCurrentAssetBank.xhtml");
		} else if (debitCategory.equals("Fixed_Deposit_Dr") || debitCategory.equals("Fixed_Asset_Dr")
				|| debitCategory.equals("Other_Dr")) {
			// getSession(false) does not create a session. If none exists, ss is null and the next
			// line throws NullPointerException.
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			// The raw category string is stored under expenseCategory before the redirect. It
			// stays in the session afterwards until something replaces or removes it.
			ss.setAttribute("expenseCategory", debitCategory);
			FacesContext.getCurrentInstance().getExternalContext().redirect("addExpense.xhtml");
		} else if (debitCategory.equals("instant_loan")) {
			// Each remaining category maps to exactly one page with no session change; matching is
			// exact and case-sensitive.
			FacesContext.getCurrentInstance().getExternalContext().redirect("instantLoan.xhtml");
		} else if (debitCategory.equals("return_instant_borrow")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("returnInstantBorrow.xhtml");
		} else if (debitCategory.equals("emp_sal_pay")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("employeeSalaryPayout.xhtml");
		} else if (debitCategory.equals("tds_sub")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("tdsSubmission.xhtml");
		} else if (debitCategory.equals("return_dsa_comm")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("returnDSAComm.xhtml");
		} else if (debitCategory.equals("Pay_Liabilities_Dr_rd_return")) {
			// The rd_return category leads to maturedRD.xhtml, while the next one, rd_close, leads
			// to closeSchemePage.xhtml.
			FacesContext.getCurrentInstance().getExternalContext().redirect("maturedRD.xhtml");
		} else if (debitCategory.equals("Pay_Liabilities_Dr_rd_close")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("closeSchemePage.xhtml");
		} else if (debitCategory.equals("Pay_Liabilities_Dr_sv")) {
			// The last known debit category. Anything not matched above falls through, and the
			// method returns without responding.
			FacesContext.getCurrentInstance().getExternalContext().redirect("userWithdrawl.xhtml");
		}
	}

	// ************CREDIT INCONCRNET METHOD*********************//
	public void checkCreditMethodCall() throws IOException {
		// Credit-side counterpart of the debit handler, driven by the creditPageName attribute.
		// Four income categories store the category under incomeCategory and open addIncome.xhtml;
		// every other known category opens its own page. Unknown categories do nothing, and a
		// missing attribute throws NullPointerException.
		FacesContext context = FacesContext.getCurrentInstance();
		String creditCategory = (String) UIComponent.getCurrentComponent(context).getAttributes().get("creditPageName");
		if (creditCategory.equals("fdr_Interest_Cr") || creditCategory.equals("Fixed_Deposit_Cr")
				|| creditCategory.equals("Other_Cr") || creditCategory.equals("Liability_Cr")) {
			// Same session rule as on the debit side: getSession(false) returns null when no
			// session exists.
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("incomeCategory", creditCategory);
			FacesContext.getCurrentInstance().getExternalContext().redirect("addIncome.xhtml");
		} else if (creditCategory.equals("Fixed_Asset_Cr")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("fixedAssetSale.xhtml");
		} else if (creditCategory.equals("Loan_EMI_Cr")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("payLoanEMI.xhtml");
		} else if (creditCategory.equals("direct_bank_deposit")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("directBankDeposit.xhtml");
		} else if (creditCategory.equals("curr_Asst_Bank_Cr")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("addCreditCurrentAssetBank.xhtml");
		} else if (creditCategory.equals("Get_Liabilities_Cr_Rd") || creditCategory.equals("Get_Liabilities_Cr_Fd")) {
			// The RD and FD liability credits share paymentReceipt.xhtml.
			FacesContext.getCurrentInstance().getExternalContext().redirect("paymentReceipt.xhtml");
		} else if (creditCategory.equals("Get_Liabilities_Cr_Sv")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("userDeposit.xhtml");
		} else if (creditCategory.equals("instant_borrow")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("instantBorrow.xhtml");
		} else if (creditCategory.equals("return_instant_loan")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("returnInstantLoan.xhtml");
		}
	}

	// ********************CHANGE PAGE RENDER***********************//
	public Boolean changeRender(Connection con, String userId, String pageName) {
		// Returns the permission-table answer for one page for the three known user types, and
		// false for any other. The comparisons are case-sensitive, so a user type spelled Admin
		// takes the admin path in renderAssign but gets false from every lookup here. A null
		// userType throws NullPointerException on this line.
		if (userType.equals("employee")) {
			// All three branches make the same call; only the type test differs.
			boolean val = dbObj.pagelistEmp(con, userId, pageName);
			return val;
		} else if (userType.equals("admin")) {
			boolean val = dbObj.pagelistEmp(con, userId, pageName);
			return val;
		} else if (userType.equals("masterAdmin")) {
			boolean val = dbObj.pagelistEmp(con, userId, pageName);
			return val;
		} else {
			// Any other type gets false without touching the database. The primitive is boxed on
			// return, so callers never receive null.
			boolean val = false;
			return val;
		}
	}

	// ********************CHANGE PAGE RENDER***********************//
	public Boolean changeRenderE(Connection con, String type, String pageName) {
		// Edit-right counterpart of changeRender, calling pagelistEmpE. Every caller in
		// renderAssign passes the user id through the parameter named type.
		if (userType.equals("employee")) {
			boolean val = dbObj.pagelistEmpE(con, type, pageName);
			return val;
		} else if (userType.equals("admin")) {
			boolean val = dbObj.pagelistEmpE(con, type, pageName);
			return val;
		} else if (userType.equals("masterAdmin")) {
			boolean val = dbObj.pagelistEmpE(con, type, pageName);
			return val;
		} else {
			boolean val = false;
			return val;
		}
	}

	// ********************CHANGE PAGE RENDER***********************//
	public Boolean changeRenderD(Connection con, String type, String pageName) {
		// Delete-right counterpart, calling pagelistEmpD with the same user-type gate and the user
		// id passed in type. renderAssign also uses it for eLoanRequest and eLoanDisburse.
		if (userType.equals("employee")) {
			boolean val = dbObj.pagelistEmpD(con, type, pageName);
			return val;
		} else if (userType.equals("admin")) {
			boolean val = dbObj.pagelistEmpD(con, type, pageName);
			return val;
		} else if (userType.equals("masterAdmin")) {
			boolean val = dbObj.pagelistEmpD(con, type, pageName);
			return val;
		} else {
			boolean val = false;
			return val;
		}
	}

	/**
	 * Total personal loans for the session branch, as text from the constructor.
	 */
	public String getTotalPersnoal() {
		return totalPersnoal;
	}

	/**
	 * The count setters only replace the stored text; nothing here recomputes totalScheme or
	 * reruns any query.
	 */
	public void setTotalPersnoal(String totalPersnoal) {
		this.totalPersnoal = totalPersnoal;
	}

	/**
	 * Active personal loans, queried with the all filter value.
	 */
	public String getTotalActivePersonal() {
		return totalActivePersonal;
	}

	public void setTotalActivePersonal(String totalActivePersonal) {
		this.totalActivePersonal = totalActivePersonal;
	}

	/**
	 * Closed personal loans for the session branch.
	 */
	public String getTotalClosePersonal() {
		return totalClosePersonal;
	}

	public void setTotalClosePersonal(String totalClosePersonal) {
		this.totalClosePersonal = totalClosePersonal;
	}

	/**
	 * Total group loans, from the same query as personal loans with the grouploan table name.
	 */
	public String getTotalGroupLoan() {
		return totalGroupLoan;
	}

	public void setTotalGroupLoan(String totalGroupLoan) {
		this.totalGroupLoan = totalGroupLoan;
	}

	public String getTotalActiveGroupLoan() {
		return totalActiveGroupLoan;
	}

	public void setTotalActiveGroupLoan(String totalActiveGroupLoan) {
		this.totalActiveGroupLoan = totalActiveGroupLoan;
	}

	public String getTotalCloseGroupLoan() {
		return totalCloseGroupLoan;
	}

	public void setTotalCloseGroupLoan(String totalCloseGroupLoan) {
		this.totalCloseGroupLoan = totalCloseGroupLoan;
	}

	/**
	 * Share-holder count stored exactly as the query returned it.
	 */
	public String getTotalShareHolder() {
		return totalShareHolder;
	}

	public void setTotalShareHolder(String totalShareHolder) {
		this.totalShareHolder = totalShareHolder;
	}

	public String getTotalSavingAccount() {
		return totalSavingAccount;
	}

	public void setTotalSavingAccount(String totalSavingAccount) {
		this.totalSavingAccount = totalSavingAccount;
	}

	/**
	 * First part of the scheme-wide triple.
	 */
	public String getTotalFd() {
		return totalFd;
	}

	public void setTotalFd(String totalFd) {
		this.totalFd = totalFd;
	}

	/**
	 * Second part of the scheme-wide triple.
	 */
	public String getTotalDd() {
		return totalDd;
	}

	public void setTotalDd(String totalDd) {
		this.totalDd = totalDd;
	}

	/**
	 * Sum of the three scheme parts, computed once in the constructor. Changing totalFd, totalDd
	 * or totalRd through their setters does not update it.
	 */
	public String getTotalScheme() {
		return totalScheme;
	}

	public void setTotalScheme(String totalScheme) {
		this.totalScheme = totalScheme;
	}

	/**
	 * First part of the DD triple.
	 */
	public String getTotalActiveDD() {
		return totalActiveDD;
	}

	public void setTotalActiveDD(String totalActiveDD) {
		this.totalActiveDD = totalActiveDD;
	}

	/**
	 * Third part of the DD triple, after the mature count.
	 */
	public String getTotalCloseDD() {
		return totalCloseDD;
	}

	public void setTotalCloseDD(String totalCloseDD) {
		this.totalCloseDD = totalCloseDD;
	}

	/**
	 * Middle part of the DD triple.
	 */
	public String getTotalMatureDD() {
		return totalMatureDD;
	}

	public void setTotalMatureDD(String totalMatureDD) {
		this.totalMatureDD = totalMatureDD;
	}

	public String getTotalPlan() {
		return totalPlan;
	}

	public void setTotalPlan(String totalPlan) {
		this.totalPlan = totalPlan;
	}

	/**
	 * Bank count from a query that receives no branch in its call.
	 */
	public String getTotalBank() {
		return totalBank;
	}

	public void setTotalBank(String totalBank) {
		this.totalBank = totalBank;
	}

	/**
	 * Pending personal loans for the session branch.
	 */
	public String getTotalPendingPersonalLoan() {
		return totalPendingPersonalLoan;
	}

	public void setTotalPendingPersonalLoan(String totalPendingPersonalLoan) {
		this.totalPendingPersonalLoan = totalPendingPersonalLoan;
	}

	public String getTotalPendingGrpLoan() {
		return totalPendingGrpLoan;
	}

	public void setTotalPendingGrpLoan(String totalPendingGrpLoan) {
		this.totalPendingGrpLoan = totalPendingGrpLoan;
	}

	/**
	 * Third part of the scheme-wide triple.
	 */
	public String getTotalRd() {
		return totalRd;
	}

	public void setTotalRd(String totalRd) {
		this.totalRd = totalRd;
	}

	/**
	 * Boxes the primitive flag, so the view never gets null. renAddBank is set only in the shared
	 * admin block: true for admin and masterAdmin, false for other types.
	 */
	public Boolean getRenAddBank() {
		return renAddBank;
	}

	/**
	 * This Boolean overload sits beside a boolean one further down. A null argument throws
	 * NullPointerException on unboxing.
	 */
	public void setRenAddBank(Boolean renAddBank) {
		this.renAddBank = renAddBank;
	}

	/**
	 * Employees get this from manageBankName.xhtml. Admin and masterAdmin end with true because
	 * their lookup result is overwritten.
	 */
	public Boolean getRenAddBankName() {
		return renAddBankName;
	}

	public void setRenAddBankName(Boolean renAddBankName) {
		this.renAddBankName = renAddBankName;
	}

	/**
	 * Set only in the shared admin block, so only admin and masterAdmin see it.
	 */
	public Boolean getRenAddCenter() {
		return renAddCenter;
	}

	public void setRenAddCenter(Boolean renAddCenter) {
		this.renAddCenter = renAddCenter;
	}

	/**
	 * Also set only in the shared admin block.
	 */
	public Boolean getRenAddCentreDashboard() {
		return renAddCentreDashboard;
	}

	public void setRenAddCentreDashboard(Boolean renAddCentreDashboard) {
		this.renAddCentreDashboard = renAddCentreDashboard;
	}

	/**
	 * Looked up from addCityName.xhtml for employee, admin and masterAdmin; other types leave it
	 * false.
	 */
	public Boolean getRenAddCityName() {
		return renAddCityName;
	}

	public void setRenAddCityName(Boolean renAddCityName) {
		this.renAddCityName = renAddCityName;
	}

	/**
	 * Looked up from addCreditCurrentAssetBank.xhtml for the three known user types.
	 */
	public Boolean getRenAddCreditCurrentAssetBank() {
		return renAddCreditCurrentAssetBank;
	}

	public void setRenAddCreditCurrentAssetBank(Boolean renAddCreditCurrentAssetBank) {
		this.renAddCreditCurrentAssetBank = renAddCreditCurrentAssetBank;
	}

	/**
	 * Edit right on editViewDeleteUser.xhtml: a changeRenderE lookup for employee and admin,
	 * forced true for masterAdmin.
	 */
	public boolean iseEditUser() {
		return eEditUser;
	}

	public void seteEditUser(boolean eEditUser) {
		this.eEditUser = eEditUser;
	}

	/**
	 * Delete right on the same page: a changeRenderD lookup for employee and admin, forced true
	 * for masterAdmin.
	 */
	public boolean isdEditUser() {
		return dEditUser;
	}

	public void setdEditUser(boolean dEditUser) {
		this.dEditUser = dEditUser;
	}

	/**
	 * Looked up from addDebitCurrentAssetBank.xhtml for the three known user types.
	 */
	public Boolean getRenAddDebitCurrentAssetBank() {
		return renAddDebitCurrentAssetBank;
	}

	public void setRenAddDebitCurrentAssetBank(Boolean renAddDebitCurrentAssetBank) {
		this.renAddDebitCurrentAssetBank = renAddDebitCurrentAssetBank;
	}

	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenAddDsa() {
		return renAddDsa;
	}

	public void setRenAddDsa(Boolean renAddDsa) {
		this.renAddDsa = renAddDsa;
	}

	/**
	 * Looked up from addDsaCommision.xhtml for the three known user types.
	 */
	public Boolean getRenAddDsaCommision() {
		return renAddDsaCommision;
	}

	public void setRenAddDsaCommision(Boolean renAddDsaCommision) {
		this.renAddDsaCommision = renAddDsaCommision;
	}

	/**
	 * Looked up from addEmployee.xhtml for the three known user types.
	 */
	public Boolean getRenAddEmployee() {
		return renAddEmployee;
	}

	public void setRenAddEmployee(Boolean renAddEmployee) {
		this.renAddEmployee = renAddEmployee;
	}

	/**
	 * Looked up from addExpense.xhtml. That is the page the debit handler opens for its three
	 * expense categories.
	 */
	public Boolean getRenAddExpense() {
		return renAddExpense;
	}

	public void setRenAddExpense(Boolean renAddExpense) {
		this.renAddExpense = renAddExpense;
	}

	/**
	 * Looked up from addIncome.xhtml. That is the page the credit handler opens for its four
	 * income categories.
	 */
	public Boolean getRenAddIncome() {
		return renAddIncome;
	}

	public void setRenAddIncome(Boolean renAddIncome) {
		this.renAddIncome = renAddIncome;
	}

	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenAddNoOfSharesOfCompany() {
		return renAddNoOfSharesOfCompany;
	}

	public void setRenAddNoOfSharesOfCompany(Boolean renAddNoOfSharesOfCompany) {
		this.renAddNoOfSharesOfCompany = renAddNoOfSharesOfCompany;
	}

	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenAddPlan() {
		return renAddPlan;
	}

	public void setRenAddPlan(Boolean renAddPlan) {
		this.renAddPlan = renAddPlan;
	}

	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenAddPlanDashboard() {
		return renAddPlanDashboard;
	}

	public void setRenAddPlanDashboard(Boolean renAddPlanDashboard) {
		this.renAddPlanDashboard = renAddPlanDashboard;
	}

	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenAddPromotors() {
		return renAddPromotors;
	}

	public void setRenAddPromotors(Boolean renAddPromotors) {
		this.renAddPromotors = renAddPromotors;
	}

	/**
	 * Looked up from addPromotorsCapital.xhtml for the three known user types.
	 */
	public Boolean getRenAddPromotorsCapital() {
		return renAddPromotorsCapital;
	}

	public void setRenAddPromotorsCapital(Boolean renAddPromotorsCapital) {
		this.renAddPromotorsCapital = renAddPromotorsCapital;
	}

	/**
	 * Looked up from allAppActiveUser.xhtml. renAllAppUser reads the same page, so both follow one
	 * permission row.
	 */
	public Boolean getRenAllAppActiveUser() {
		return renAllAppActiveUser;
	}

	public void setRenAllAppActiveUser(Boolean renAllAppActiveUser) {
		this.renAllAppActiveUser = renAllAppActiveUser;
	}

	/**
	 * Looked up from allDueEmiReport.xhtml for the three known user types.
	 */
	public Boolean getRenAllDueEmiReport() {
		return renAllDueEmiReport;
	}

	public void setRenAllDueEmiReport(Boolean renAllDueEmiReport) {
		this.renAllDueEmiReport = renAllDueEmiReport;
	}

	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenAppRequestDashboard() {
		return renAppRequestDashboard;
	}

	public void setRenAppRequestDashboard(Boolean renAppRequestDashboard) {
		this.renAppRequestDashboard = renAppRequestDashboard;
	}

	/**
	 * Looked up from autoMessageSetting.xhtml for the three known user types.
	 */
	public Boolean getRenAutoMessageSetting() {
		return renAutoMessageSetting;
	}

	public void setRenAutoMessageSetting(Boolean renAutoMessageSetting) {
		this.renAutoMessageSetting = renAutoMessageSetting;
	}

	/**
	 * Looked up from balanceSheet.xhtml for the three known user types.
	 */
	public Boolean getRenBalanceSheet() {
		return renBalanceSheet;
	}

	public void setRenBalanceSheet(Boolean renBalanceSheet) {
		this.renBalanceSheet = renBalanceSheet;
	}

	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenBankDashboard() {
		return renBankDashboard;
	}

	public void setRenBankDashboard(Boolean renBankDashboard) {
		this.renBankDashboard = renBankDashboard;
	}

	/**
	 * Looked up from basicSetting.xhtml for the three known user types.
	 */
	public Boolean getRenBasicSetting() {
		return renBasicSetting;
	}

	public void setRenBasicSetting(Boolean renBasicSetting) {
		this.renBasicSetting = renBasicSetting;
	}

	/**
	 * Looked up from its page for the three types. The deposit-module check sets it true for admin
	 * types first, but their lookup overwrites that value.
	 */
	public Boolean getRenCalculateParticularDateMaturityValue() {
		return renCalculateParticularDateMaturityValue;
	}

	public void setRenCalculateParticularDateMaturityValue(Boolean renCalculateParticularDateMaturityValue) {
		this.renCalculateParticularDateMaturityValue = renCalculateParticularDateMaturityValue;
	}

	/**
	 * Looked up from cashBookDoubleColumn.xhtml for the three known user types.
	 */
	public Boolean getRenCashBookDoubleColumn() {
		return renCashBookDoubleColumn;
	}

	public void setRenCashBookDoubleColumn(Boolean renCashBookDoubleColumn) {
		this.renCashBookDoubleColumn = renCashBookDoubleColumn;
	}

	/**
	 * Looked up from cashFlowReport.xhtml for the three known user types.
	 */
	public Boolean getRenCashFlowReport() {
		return renCashFlowReport;
	}

	public void setRenCashFlowReport(Boolean renCashFlowReport) {
		this.renCashFlowReport = renCashFlowReport;
	}

	/**
	 * Looked up from cashInOutFlow.xhtml for the three known user types.
	 */
	public Boolean getRenCashInOutFlow() {
		return renCashInOutFlow;
	}

	public void setRenCashInOutFlow(Boolean renCashInOutFlow) {
		this.renCashInOutFlow = renCashInOutFlow;
	}

	/**
	 * Looked up twice from centerWiseLoanReport.xhtml on each path, and the second call decides.
	 */
	public Boolean getRenCenterWiseLoanReport() {
		return renCenterWiseLoanReport;
	}

	public void setRenCenterWiseLoanReport(Boolean renCenterWiseLoanReport) {
		this.renCenterWiseLoanReport = renCenterWiseLoanReport;
	}

	/**
	 * Looked up from changePassword.xhtml for the three known user types.
	 */
	public Boolean getRenChangePassword() {
		return renChangePassword;
	}

	public void setRenChangePassword(Boolean renChangePassword) {
		this.renChangePassword = renChangePassword;
	}

	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenChangePasswordJson() {
		return renChangePasswordJson;
	}

	public void setRenChangePasswordJson(Boolean renChangePasswordJson) {
		this.renChangePasswordJson = renChangePasswordJson;
	}

	/**
	 * Looked up from checkLiabilities.xhtml for the three known user types.
	 */
	public Boolean getRenCheckLiabilities() {
		return renCheckLiabilities;
	}

	public void setRenCheckLiabilities(Boolean renCheckLiabilities) {
		this.renCheckLiabilities = renCheckLiabilities;
	}

	/**
	 * Looked up from checkLoanRequest.xhtml. The same page also feeds eLoanRequest through the
	 * delete-type lookup.
	 */
	public Boolean getRenCheckLoanRequest() {
		return renCheckLoanRequest;
	}

	public void setRenCheckLoanRequest(Boolean renCheckLoanRequest) {
		this.renCheckLoanRequest = renCheckLoanRequest;
	}

	/**
	 * Looked up from chequeBounceReport.xhtml for the three known user types.
	 */
	public Boolean getRenChequeBounceReport() {
		return renChequeBounceReport;
	}

	public void setRenChequeBounceReport(Boolean renChequeBounceReport) {
		this.renChequeBounceReport = renChequeBounceReport;
	}

	/**
	 * Looked up from closeSchemePage.xhtml, which is also the debit handler's target for rd_close.
	 */
	public Boolean getRenCloseSchemePage() {
		return renCloseSchemePage;
	}

	public void setRenCloseSchemePage(Boolean renCloseSchemePage) {
		this.renCloseSchemePage = renCloseSchemePage;
	}

	/**
	 * Looked up from collectionAnalysis.xhtml for the three known user types.
	 */
	public Boolean getRenCollectionAnalysis() {
		return renCollectionAnalysis;
	}

	public void setRenCollectionAnalysis(Boolean renCollectionAnalysis) {
		this.renCollectionAnalysis = renCollectionAnalysis;
	}

	/**
	 * Looked up from completeLoanReport.xhtml for the three known user types.
	 */
	public Boolean getRenCompleteLoanReport() {
		return renCompleteLoanReport;
	}

	public void setRenCompleteLoanReport(Boolean renCompleteLoanReport) {
		this.renCompleteLoanReport = renCompleteLoanReport;
	}

	/**
	 * Looked up from currentDepositReport.xhtml for the three known user types.
	 */
	public Boolean getRenCurrentDepositReport() {
		return renCurrentDepositReport;
	}

	public void setRenCurrentDepositReport(Boolean renCurrentDepositReport) {
		this.renCurrentDepositReport = renCurrentDepositReport;
	}

	/**
	 * Looked up from currentLoanReport.xhtml for the three known user types.
	 */
	public Boolean getRenCurrentLoanReport() {
		return renCurrentLoanReport;
	}

	public void setRenCurrentLoanReport(Boolean renCurrentLoanReport) {
		this.renCurrentLoanReport = renCurrentLoanReport;
	}

	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenDailyCollectionJson() {
		return renDailyCollectionJson;
	}

	public void setRenDailyCollectionJson(Boolean renDailyCollectionJson) {
		this.renDailyCollectionJson = renDailyCollectionJson;
	}

	/**
	 * Looked up from dailyCollectionReport.xhtml for the three known user types.
	 */
	public Boolean getRenDailyCollectionReport() {
		return renDailyCollectionReport;
	}

	public void setRenDailyCollectionReport(Boolean renDailyCollectionReport) {
		this.renDailyCollectionReport = renDailyCollectionReport;
	}

	/**
	 * Looked up from ddReport.xhtml for the three known user types.
	 */
	public Boolean getRenDdReport() {
		return renDdReport;
	}

	public void setRenDdReport(Boolean renDdReport) {
		this.renDdReport = renDdReport;
	}

	/**
	 * Looked up from debitLoan.xhtml for the three known user types.
	 */
	public Boolean getRenDebitLoan() {
		return renDebitLoan;
	}

	public void setRenDebitLoan(Boolean renDebitLoan) {
		this.renDebitLoan = renDebitLoan;
	}

	/**
	 * Looked up from deleteReports.xhtml for the three known user types.
	 */
	public Boolean getRenDeleteReports() {
		return renDeleteReports;
	}

    /**
     * Boolean overload; the boolean overload further down makes the same assignment. A null here
     * fails on unboxing.
     */
    public void setRenDeleteReports(Boolean v) {
        this.renDeleteReports = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenDepositNoDetailJson() {
        return renDepositNoDetailJson;
    }

    public void setRenDepositNoDetailJson(Boolean v) {
        this.renDepositNoDetailJson = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenDepositNoListJson() {
        return renDepositNoListJson;
    }

    public void setRenDepositNoListJson(Boolean v) {
        this.renDepositNoListJson = v;
    }

    /**
     * Looked up from depositsReport.xhtml for the three known user types.
     */
    public Boolean getRenDepositsReport() {
        return renDepositsReport;
    }

    public void setRenDepositsReport(Boolean v) {
        this.renDepositsReport = v;
    }

    /**
     * Looked up from depreciation.xhtml for the three known user types.
     */
    public Boolean getRenDepreciation() {
        return renDepreciation;
    }

    public void setRenDepreciation(Boolean v) {
        this.renDepreciation = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenDepreciationDashboard() {
        return renDepreciationDashboard;
    }

    public void setRenDepreciationDashboard(Boolean v) {
        this.renDepreciationDashboard = v;
    }

    /**
     * Looked up from depreciationReport.xhtml for the three known user types.
     */
    public Boolean getRenDepreciationReport() {
        return renDepreciationReport;
    }

    public void setRenDepreciationReport(Boolean v) {
        this.renDepreciationReport = v;
    }

    /**
     * Looked up from directBankDeposit.xhtml, which is also the credit handler's target for
     * direct_bank_deposit.
     */
    public Boolean getRenDirectBankDeposit() {
        return renDirectBankDeposit;
    }

    public void setRenDirectBankDeposit(Boolean v) {
        this.renDirectBankDeposit = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenDsaDashboard() {
        return renDsaDashboard;
    }

    public void setRenDsaDashboard(Boolean v) {
        this.renDsaDashboard = v;
    }

    /**
     * Looked up from dsaLedger.xhtml for the three known user types.
     */
    public Boolean getRenDsaLedger() {
        return renDsaLedger;
    }

    public void setRenDsaLedger(Boolean v) {
        this.renDsaLedger = v;
    }

    /**
     * Looked up from dsaWiseCollectionReport.xhtml for the three known user types.
     */
    public Boolean getRenDsaWiseCollectionReport() {
        return renDsaWiseCollectionReport;
    }

    public void setRenDsaWiseCollectionReport(Boolean v) {
        this.renDsaWiseCollectionReport = v;
    }

    /**
     * Looked up from dsaWiseCommissionReport.xhtml for the three known user types.
     */
    public Boolean getRenDsaWiseCommissionReport() {
        return renDsaWiseCommissionReport;
    }

    public void setRenDsaWiseCommissionReport(Boolean v) {
        this.renDsaWiseCommissionReport = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenDueChequeDashboard() {
        return renDueChequeDashboard;
    }

    public void setRenDueChequeDashboard(Boolean v) {
        this.renDueChequeDashboard = v;
    }

    /**
     * Looked up from dueChequeDebit.xhtml for the three known user types.
     */
    public Boolean getRenDueChequeDebit() {
        return renDueChequeDebit;
    }

    public void setRenDueChequeDebit(Boolean v) {
        this.renDueChequeDebit = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenDueEmiJson() {
        return renDueEmiJson;
    }

    public void setRenDueEmiJson(Boolean v) {
        this.renDueEmiJson = v;
    }

    /**
     * Looked up from dueRDReport.xhtml for the three known user types.
     */
    public Boolean getRenDueRDReport() {
        return renDueRDReport;
    }

    public void setRenDueRDReport(Boolean v) {
        this.renDueRDReport = v;
    }

    /**
     * Set only in the shared admin block; no lookup ever touches it.
     */
    public Boolean getRenEditGroupLoan() {
        return renEditGroupLoan;
    }

    public void setRenEditGroupLoan(Boolean v) {
        this.renEditGroupLoan = v;
    }

    /**
     * Looked up from editLoanPaymentReceipt.xhtml for the three known user types.
     */
    public Boolean getRenEditLoanPaymentReceipt() {
        return renEditLoanPaymentReceipt;
    }

    public void setRenEditLoanPaymentReceipt(Boolean v) {
        this.renEditLoanPaymentReceipt = v;
    }

    /**
     * Looked up from editPaymentReceipt.xhtml for the three known user types.
     */
    public Boolean getRenEditPaymentReceipt() {
        return renEditPaymentReceipt;
    }

    public void setRenEditPaymentReceipt(Boolean v) {
        this.renEditPaymentReceipt = v;
    }

    /**
     * Looked up from editPersonalLoan.xhtml for the three known user types.
     */
    public Boolean getRenEditPersonalLoan() {
        return renEditPersonalLoan;
    }

    public void setRenEditPersonalLoan(Boolean v) {
        this.renEditPersonalLoan = v;
    }

    /**
     * Looked up from editPropertyLoan.xhtml for the three known user types.
     */
    public Boolean getRenEditPropertyLoan() {
        return renEditPropertyLoan;
    }

    public void setRenEditPropertyLoan(Boolean v) {
        this.renEditPropertyLoan = v;
    }

    /**
     * Looked up from manageMember.xhtml, the same row that controls renEditViewDeleteShareHolder.
     */
    public Boolean getRenEditShareHolder() {
        return renEditShareHolder;
    }

    public void setRenEditShareHolder(Boolean v) {
        this.renEditShareHolder = v;
    }

    /**
     * Looked up from editUserInfo.xhtml for the three known user types.
     */
    public Boolean getRenEditUserInfo() {
        return renEditUserInfo;
    }

    public void setRenEditUserInfo(Boolean v) {
        this.renEditUserInfo = v;
    }

    /**
     * Looked up from editVehicleLoan.xhtml for the three known user types.
     */
    public Boolean getRenEditVehicleLoan() {
        return renEditVehicleLoan;
    }

    public void setRenEditVehicleLoan(Boolean v) {
        this.renEditVehicleLoan = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenEditViewActiveGroupLoan() {
        return renEditViewActiveGroupLoan;
    }

    public void setRenEditViewActiveGroupLoan(Boolean v) {
        this.renEditViewActiveGroupLoan = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenEditViewActivePersonalLoan() {
        return renEditViewActivePersonalLoan;
    }

    public void setRenEditViewActivePersonalLoan(Boolean v) {
        this.renEditViewActivePersonalLoan = v;
    }

    /**
     * Looked up from manageCompanyBank.xhtml for the three known user types.
     */
    public Boolean getRenEditViewDeleteBank() {
        return renEditViewDeleteBank;
    }

    public void setRenEditViewDeleteBank(Boolean v) {
        this.renEditViewDeleteBank = v;
    }

    /**
     * Looked up from manageCenter.xhtml for the three known user types.
     */
    public Boolean getRenEditViewDeleteCenter() {
        return renEditViewDeleteCenter;
    }

    public void setRenEditViewDeleteCenter(Boolean v) {
        this.renEditViewDeleteCenter = v;
    }

    /**
     * Looked up from manageEmployee.xhtml for the three known user types.
     */
    public Boolean getRenEditViewDeleteEmployee() {
        return renEditViewDeleteEmployee;
    }

    public void setRenEditViewDeleteEmployee(Boolean v) {
        this.renEditViewDeleteEmployee = v;
    }

    /**
     * Looked up from manageLoanEmi.xhtml. For admin, renViewLoanEmi follows the same page.
     */
    public Boolean getRenEditViewDeleteLoanEmiPaymentReceipt() {
        return renEditViewDeleteLoanEmiPaymentReceipt;
    }

    public void setRenEditViewDeleteLoanEmiPaymentReceipt(Boolean v) {
        this.renEditViewDeleteLoanEmiPaymentReceipt = v;
    }

    /**
     * Looked up from manageDepositEmi.xhtml for the three known user types.
     */
    public Boolean getRenEditViewDeletePaymentReceipt() {
        return renEditViewDeletePaymentReceipt;
    }

    public void setRenEditViewDeletePaymentReceipt(Boolean v) {
        this.renEditViewDeletePaymentReceipt = v;
    }

    /**
     * Set only in the shared admin block. The plan edit and delete rights use managePlan.xhtml
     * instead.
     */
    public Boolean getRenEditViewDeletePlan() {
        return renEditViewDeletePlan;
    }

    public void setRenEditViewDeletePlan(Boolean v) {
        this.renEditViewDeletePlan = v;
    }

    /**
     * Looked up from editViewDeleteSavingAccount.xhtml. The deposit-module check sets it first for
     * admin types, but the lookup overwrites it.
     */
    public Boolean getRenEditViewDeleteSavingAccount() {
        return renEditViewDeleteSavingAccount;
    }

    public void setRenEditViewDeleteSavingAccount(Boolean v) {
        this.renEditViewDeleteSavingAccount = v;
    }

    /**
     * Looked up from manageMember.xhtml, so it always matches renEditShareHolder for a given
     * lookup.
     */
    public Boolean getRenEditViewDeleteShareHolder() {
        return renEditViewDeleteShareHolder;
    }

    public void setRenEditViewDeleteShareHolder(Boolean v) {
        this.renEditViewDeleteShareHolder = v;
    }

    /**
     * Looked up from editViewDeleteUser.xhtml for the three known user types.
     */
    public Boolean getRenEditViewDeleteUser() {
        return renEditViewDeleteUser;
    }

    public void setRenEditViewDeleteUser(Boolean v) {
        this.renEditViewDeleteUser = v;
    }

    /**
     * Looked up from editViewGroupLoan.xhtml for the three known user types.
     */
    public Boolean getRenEditViewGroupLoan() {
        return renEditViewGroupLoan;
    }

    public void setRenEditViewGroupLoan(Boolean v) {
        this.renEditViewGroupLoan = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenEditViewPendingGroupLoan() {
        return renEditViewPendingGroupLoan;
    }

    public void setRenEditViewPendingGroupLoan(Boolean v) {
        this.renEditViewPendingGroupLoan = v;
    }

    /**
     * Looked up from managePersonalLoan.xhtml for the three known user types.
     */
    public Boolean getRenEditViewPersonalLoan() {
        return renEditViewPersonalLoan;
    }

    public void setRenEditViewPersonalLoan(Boolean v) {
        this.renEditViewPersonalLoan = v;
    }

    /**
     * Looked up from editViewPropertyLoan.xhtml for the three known user types.
     */
    public Boolean getRenEditViewPropertyLoan() {
        return renEditViewPropertyLoan;
    }

    public void setRenEditViewPropertyLoan(Boolean v) {
        this.renEditViewPropertyLoan = v;
    }

    /**
     * Looked up from editViewVechileLoan.xhtml, a key spelled exactly as the field.
     */
    public Boolean getRenEditViewVechileLoan() {
        return renEditViewVechileLoan;
    }

    public void setRenEditViewVechileLoan(Boolean v) {
        this.renEditViewVechileLoan = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenEmiDetailJson() {
        return renEmiDetailJson;
    }

    public void setRenEmiDetailJson(Boolean v) {
        this.renEmiDetailJson = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenEmpEmiLedgerListJson() {
        return renEmpEmiLedgerListJson;
    }

    public void setRenEmpEmiLedgerListJson(Boolean v) {
        this.renEmpEmiLedgerListJson = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenEmployeeDashboard() {
        return renEmployeeDashboard;
    }

    public void setRenEmployeeDashboard(Boolean v) {
        this.renEmployeeDashboard = v;
    }

    /**
     * Looked up from employeeMonthlyDeductionReport.xhtml for the three known user types.
     */
    public Boolean getRenEmployeeMonthlyDeductionReport() {
        return renEmployeeMonthlyDeductionReport;
    }

    public void setRenEmployeeMonthlyDeductionReport(Boolean v) {
        this.renEmployeeMonthlyDeductionReport = v;
    }

    /**
     * Looked up from employeePayDeductSubmission.xhtml for the three known user types.
     */
    public Boolean getRenEmployeePayDeductSubmission() {
        return renEmployeePayDeductSubmission;
    }

    public void setRenEmployeePayDeductSubmission(Boolean v) {
        this.renEmployeePayDeductSubmission = v;
    }

    /**
     * Looked up from employeeSalaryLedger.xhtml for the three known user types.
     */
    public Boolean getRenEmployeeSalaryLedger() {
        return renEmployeeSalaryLedger;
    }

    public void setRenEmployeeSalaryLedger(Boolean v) {
        this.renEmployeeSalaryLedger = v;
    }

    /**
     * Looked up from employeeSalaryPayout.xhtml, which is also the debit handler's target for
     * emp_sal_pay.
     */
    public Boolean getRenEmployeeSalaryPayout() {
        return renEmployeeSalaryPayout;
    }

    public void setRenEmployeeSalaryPayout(Boolean v) {
        this.renEmployeeSalaryPayout = v;
    }

    /**
     * Looked up from excelImport.xhtml for the three known user types.
     */
    public Boolean getRenExcelImport() {
        return renExcelImport;
    }

    public void setRenExcelImport(Boolean v) {
        this.renExcelImport = v;
    }

    /**
     * Looked up from fdDdReportAll.xhtml for the three known user types.
     */
    public Boolean getRenFdDdReportAll() {
        return renFdDdReportAll;
    }

    public void setRenFdDdReportAll(Boolean v) {
        this.renFdDdReportAll = v;
    }

    /**
     * Looked up from fileChargeReport.xhtml for the three known user types.
     */
    public Boolean getRenFileChargeReport() {
        return renFileChargeReport;
    }

    public void setRenFileChargeReport(Boolean v) {
        this.renFileChargeReport = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenFirmDetailJson() {
        return renFirmDetailJson;
    }

    public void setRenFirmDetailJson(Boolean v) {
        this.renFirmDetailJson = v;
    }

    /**
     * Looked up from fixedAssetSale.xhtml, which is also the credit handler's target for
     * Fixed_Asset_Cr.
     */
    public Boolean getRenFixedAssetSale() {
        return renFixedAssetSale;
    }

    public void setRenFixedAssetSale(Boolean v) {
        this.renFixedAssetSale = v;
    }

    /**
     * Looked up from fixedAssetsReport.xhtml for the three known user types.
     */
    public Boolean getRenFixedAssetsReport() {
        return renFixedAssetsReport;
    }

    public void setRenFixedAssetsReport(Boolean v) {
        this.renFixedAssetsReport = v;
    }

    /**
     * Looked up from fixedAssetsSaleReport.xhtml for the three known user types.
     */
    public Boolean getRenFixedAssetsSaleReport() {
        return renFixedAssetsSaleReport;
    }

    public void setRenFixedAssetsSaleReport(Boolean v) {
        this.renFixedAssetsSaleReport = v;
    }

    /**
     * Looked up from groupLoan.xhtml for the three known user types.
     */
    public Boolean getRenGroupLoan() {
        return renGroupLoan;
    }

    public void setRenGroupLoan(Boolean v) {
        this.renGroupLoan = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenGroupLoanDashboard() {
        return renGroupLoanDashboard;
    }

    public void setRenGroupLoanDashboard(Boolean v) {
        this.renGroupLoanDashboard = v;
    }

    /**
     * Set only in the shared admin block; employees and other types leave it false.
     */
    public Boolean getRenHeader() {
        return renHeader;
    }

    public void setRenHeader(Boolean v) {
        this.renHeader = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenHelp() {
        return renHelp;
    }

    public void setRenHelp(Boolean v) {
        this.renHelp = v;
    }

    /**
     * Looked up from idAddressProffReport.xhtml for the three known user types.
     */
    public Boolean getRenIdAddressProffReport() {
        return renIdAddressProffReport;
    }

    public void setRenIdAddressProffReport(Boolean v) {
        this.renIdAddressProffReport = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenIncomeExpenseDashboard() {
        return renIncomeExpenseDashboard;
    }

    public void setRenIncomeExpenseDashboard(Boolean v) {
        this.renIncomeExpenseDashboard = v;
    }

    /**
     * Looked up from incomeExpenseLedger.xhtml for the three known user types.
     */
    public Boolean getRenIncomeExpenseLedger() {
        return renIncomeExpenseLedger;
    }

    public void setRenIncomeExpenseLedger(Boolean v) {
        this.renIncomeExpenseLedger = v;
    }

    /**
     * Looked up from incomeExpenseReport.xhtml for the three known user types.
     */
    public Boolean getRenIncomeExpenseReport() {
        return renIncomeExpenseReport;
    }

    public void setRenIncomeExpenseReport(Boolean v) {
        this.renIncomeExpenseReport = v;
    }

    /**
     * Looked up from instantBorrow.xhtml, which is also the credit handler's target for
     * instant_borrow.
     */
    public Boolean getRenInstantBorrow() {
        return renInstantBorrow;
    }

    public void setRenInstantBorrow(Boolean v) {
        this.renInstantBorrow = v;
    }

    /**
     * Looked up from instantBorrowReport.xhtml for the three known user types.
     */
    public Boolean getRenInstantBorrowReport() {
        return renInstantBorrowReport;
    }

    public void setRenInstantBorrowReport(Boolean v) {
        this.renInstantBorrowReport = v;
    }

    /**
     * Looked up from instantLoan.xhtml, which is also the debit handler's target for instant_loan.
     */
    public Boolean getRenInstantLoan() {
        return renInstantLoan;
    }

    public void setRenInstantLoan(Boolean v) {
        this.renInstantLoan = v;
    }

    /**
     * Looked up from instantLoanReport.xhtml for the three known user types.
     */
    public Boolean getRenInstantLoanReport() {
        return renInstantLoanReport;
    }

    public void setRenInstantLoanReport(Boolean v) {
        this.renInstantLoanReport = v;
    }

    /**
     * Looked up from loanCalculator.xhtml for the three known user types.
     */
    public Boolean getRenLoanCalculator() {
        return renLoanCalculator;
    }

    public void setRenLoanCalculator(Boolean v) {
        this.renLoanCalculator = v;
    }

    /**
     * Looked up from loanCloser.xhtml for the three known user types.
     */
    public Boolean getRenLoanCloser() {
        return renLoanCloser;
    }

    public void setRenLoanCloser(Boolean v) {
        this.renLoanCloser = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenLoanDashboardUserBlock() {
        return renLoanDashboardUserBlock;
    }

    public void setRenLoanDashboardUserBlock(Boolean v) {
        this.renLoanDashboardUserBlock = v;
    }

    /**
     * Looked up from loanIncomeExpenseReport.xhtml for the three known user types.
     */
    public Boolean getRenLoanIncomeExpenseReport() {
        return renLoanIncomeExpenseReport;
    }

    public void setRenLoanIncomeExpenseReport(Boolean v) {
        this.renLoanIncomeExpenseReport = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenLoanModuleDashboard() {
        return renLoanModuleDashboard;
    }

    public void setRenLoanModuleDashboard(Boolean v) {
        this.renLoanModuleDashboard = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenLoanNoDetailJson() {
        return renLoanNoDetailJson;
    }

    public void setRenLoanNoDetailJson(Boolean v) {
        this.renLoanNoDetailJson = v;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenLoanNoListJson() {
        return renLoanNoListJson;
    }

    public void setRenLoanNoListJson(Boolean v) {
        this.renLoanNoListJson = v;
    }

    /**
     * Looked up from loanPaymentReleaseReport.xhtml for the three known user types.
     */
    public Boolean getRenLoanPaymentReleaseReport() {
        return renLoanPaymentReleaseReport;
    }

    public void setRenLoanPaymentReleaseReport(Boolean v) {
        this.renLoanPaymentReleaseReport = v;
    }

    /**
     * Looked up from loanPaymentReport.xhtml for the three known user types.
     */
    public Boolean getRenLoanPaymentReport() {
        return renLoanPaymentReport;
    }

    public void setRenLoanPaymentReport(Boolean v) {
        this.renLoanPaymentReport = v;
    }

    /**
     * Looked up from loanPayReceipt.xhtml for the three known user types.
     */
    public Boolean getRenLoanPayReceipt() {
        return renLoanPayReceipt;
    }

    public void setRenLoanPayReceipt(Boolean v) {
        this.renLoanPayReceipt = v;
    }

    /**
     * Looked up from trialBalance.xhtml for the three known user types.
     */
    public Boolean getRenTrialBalance() {
        return renTrialBalance;
    }

    public void setRenTrialBalance(Boolean renTrialBalance) {
        this.renTrialBalance = renTrialBalance;
    }

    public void setRenReturnMaturedAmount(Boolean renReturnMaturedAmount) {
        this.renReturnMaturedAmount = renReturnMaturedAmount;
    }

    /**
     * Looked up from returnMaturedAmount.xhtml for the three known user types.
     */
    public Boolean getRenReturnMaturedAmount() {
        return renReturnMaturedAmount;
    }

    public void setRenReturnInstantLoan(Boolean renReturnInstantLoan) {
        this.renReturnInstantLoan = renReturnInstantLoan;
    }

    /**
     * Employees get this from a lookup on selectSession.xhtml; admin and masterAdmin get true with
     * no lookup.
     */
    public Boolean getRenSelectSession() {
        return renSelectSession;
    }

    public void setRenSelectSession(Boolean renSelectSession) {
        this.renSelectSession = renSelectSession;
    }

    /**
     * Looked up from returnInstantLoan.xhtml, which is also the credit handler's target for
     * return_instant_loan.
     */
    public Boolean getRenReturnInstantLoan() {
        return renReturnInstantLoan;
    }

    public void setRenReturnInstantBorrow(Boolean renReturnInstantBorrow) {
        this.renReturnInstantBorrow = renReturnInstantBorrow;
    }

    /**
     * Looked up from returnInstantBorrow.xhtml, which is also the debit handler's target for
     * return_instant_borrow.
     */
    public Boolean getRenReturnInstantBorrow() {
        return renReturnInstantBorrow;
    }

    public void setRenTdsDeduction(Boolean renTdsDeduction) {
        this.renTdsDeduction = renTdsDeduction;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenTdsDeduction() {
        return renTdsDeduction;
    }

    public void setRenTdsSetting(Boolean renTdsSetting) {
        this.renTdsSetting = renTdsSetting;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenTdsSetting() {
        return renTdsSetting;
    }

    public void setRenPropertyLoanDashboard(Boolean renPropertyLoanDashboard) {
        this.renPropertyLoanDashboard = renPropertyLoanDashboard;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenPropertyLoanDashboard() {
        return renPropertyLoanDashboard;
    }

    public void setRenTdsReport(Boolean renTdsReport) {
        this.renTdsReport = renTdsReport;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenTdsReport() {
        return renTdsReport;
    }

    public void setRenPromotorsDashboard(Boolean renPromotorsDashboard) {
        this.renPromotorsDashboard = renPromotorsDashboard;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenPromotorsDashboard() {
        return renPromotorsDashboard;
    }

    public void setRenSavingAccountDashboard(Boolean renSavingAccountDashboard) {
        this.renSavingAccountDashboard = renSavingAccountDashboard;
    }

    /**
     * For admin types it is true only when the deposit-module check passes; employees never get
     * it.
     */
    public Boolean getRenSavingAccountDashboard() {
        return renSavingAccountDashboard;
    }

    public void setRenShareHolderRegistration(Boolean renShareHolderRegistration) {
        this.renShareHolderRegistration = renShareHolderRegistration;
    }

    /**
     * Looked up from memberRegistration.xhtml for the three known user types.
     */
    public Boolean getRenShareHolderRegistration() {
        return renShareHolderRegistration;
    }

    public void setRenSideMenu10(Boolean renSideMenu10) {
        this.renSideMenu10 = renSideMenu10;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenSideMenu10() {
        return renSideMenu10;
    }

    public void setRenPropertyLoan(Boolean renPropertyLoan) {
        this.renPropertyLoan = renPropertyLoan;
    }

    /**
     * Looked up from PropertyLoan.xhtml, with the capital P, for the three known user types.
     */
    public Boolean getRenPropertyLoan() {
        return renPropertyLoan;
    }

    public void setRenTrialPeriod(Boolean renTrialPeriod) {
        this.renTrialPeriod = renTrialPeriod;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenTrialPeriod() {
        return renTrialPeriod;
    }

    public void setRenUpdateCheckBounceCharge(Boolean renUpdateCheckBounceCharge) {
        this.renUpdateCheckBounceCharge = renUpdateCheckBounceCharge;
    }

    /**
     * Looked up from updateCheckBounceCharge.xhtml for the three known user types.
     */
    public Boolean getRenUpdateCheckBounceCharge() {
        return renUpdateCheckBounceCharge;
    }

    public void setRenSideMenu(Boolean renSideMenu) {
        this.renSideMenu = renSideMenu;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenSideMenu() {
        return renSideMenu;
    }

    public void setRenUpdateEmiPenalty(Boolean renUpdateEmiPenalty) {
        this.renUpdateEmiPenalty = renUpdateEmiPenalty;
    }

    /**
     * Looked up from updateEmiPenalty.xhtml for the three known user types.
     */
    public Boolean getRenUpdateEmiPenalty() {
        return renUpdateEmiPenalty;
    }

    public void setRenSavingAccountReport(Boolean renSavingAccountReport) {
        this.renSavingAccountReport = renSavingAccountReport;
    }

    /**
     * Looked up from savingAccountReport.xhtml for the three known user types.
     */
    public Boolean getRenSavingAccountReport() {
        return renSavingAccountReport;
    }

    public void setRenRd_fdReceipt(Boolean renRd_fdReceipt) {
        this.renRd_fdReceipt = renRd_fdReceipt;
    }

    /**
     * Looked up from rd_fdReceipt.xhtml for the three known user types.
     */
    public Boolean getRenRd_fdReceipt() {
        return renRd_fdReceipt;
    }

    public void setRenRdFdReport(Boolean renRdFdReport) {
        this.renRdFdReport = renRdFdReport;
    }

    /**
     * Looked up from rdFdReport.xhtml for the three known user types.
     */
    public Boolean getRenRdFdReport() {
        return renRdFdReport;
    }

    public void setRenSendMessageReport(Boolean renSendMessageReport) {
        this.renSendMessageReport = renSendMessageReport;
    }

    /**
     * Looked up from sendMessageReport.xhtml for the three known user types.
     */
    public Boolean getRenSendMessageReport() {
        return renSendMessageReport;
    }

    public void setRenSavingAccount(Boolean renSavingAccount) {
        this.renSavingAccount = renSavingAccount;
    }

    /**
     * Looked up from savingAccount.xhtml. For admin types this replaces both the shared true and
     * the deposit-module value.
     */
    public Boolean getRenSavingAccount() {
        return renSavingAccount;
    }

    public void setRenRd_fd_ReportParticular(Boolean renRd_fd_ReportParticular) {
        this.renRd_fd_ReportParticular = renRd_fd_ReportParticular;
    }

    /**
     * Looked up from rd_fd_ReportParticular.xhtml for the three known user types.
     */
    public Boolean getRenRd_fd_ReportParticular() {
        return renRd_fd_ReportParticular;
    }

    public void setRenUserDeposit(Boolean renUserDeposit) {
        this.renUserDeposit = renUserDeposit;
    }

    /**
     * Looked up from userDeposit.xhtml, which is also the credit handler's target for
     * Get_Liabilities_Cr_Sv.
     */
    public Boolean getRenUserDeposit() {
        return renUserDeposit;
    }

    public void setRenUserRegistration(Boolean renUserRegistration) {
        this.renUserRegistration = renUserRegistration;
    }

    /**
     * Looked up from userRegistration.xhtml. The deposit-module value for admin types is
     * overwritten.
     */
    public Boolean getRenUserRegistration() {
        return renUserRegistration;
    }

    public void setRenSavingAccountIncomeExpenseReport(Boolean renSavingAccountIncomeExpenseReport) {
        this.renSavingAccountIncomeExpenseReport = renSavingAccountIncomeExpenseReport;
    }
    
    /**
     * Looked up from savingAccountIncomeExpenseReport.xhtml for the three known user types.
     */
    public Boolean getRenSavingAccountIncomeExpenseReport() {
        return renSavingAccountIncomeExpenseReport;
    }

    public void setRenRdFdIncomeExpenseReport(Boolean renRdFdIncomeExpenseReport) {
        this.renRdFdIncomeExpenseReport = renRdFdIncomeExpenseReport;
    }

    /**
     * Looked up from rdFdIncomeExpenseReport.xhtml for the three known user types.
     */
    public Boolean getRenRdFdIncomeExpenseReport() {
        return renRdFdIncomeExpenseReport;
    }

    public void setRenShareHolderInfoPrint(Boolean renShareHolderInfoPrint) {
        this.renShareHolderInfoPrint = renShareHolderInfoPrint;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenShareHolderInfoPrint() {
        return renShareHolderInfoPrint;
    }

    public void setRenSelectedAcccount(Boolean renSelectedAcccount) {
        this.renSelectedAcccount = renSelectedAcccount;
    }

    /**
     * Looked up from selectedAcccount.xhtml, a key spelled exactly as the field.
     */
    public Boolean getRenSelectedAcccount() {
        return renSelectedAcccount;
    }

    public void setRenUserLoanRequestFromApp(Boolean renUserLoanRequestFromApp) {
        this.renUserLoanRequestFromApp = renUserLoanRequestFromApp;
    }

    /**
     * Looked up from userLoanRequestFromApp.xhtml. renLoanRequestApp reads the same page.
     */
    public Boolean getRenUserLoanRequestFromApp() {
        return renUserLoanRequestFromApp;
    }

    public void setRenRdFdSavingUrgentReport(Boolean renRdFdSavingUrgentReport) {
        this.renRdFdSavingUrgentReport = renRdFdSavingUrgentReport;
    }

    /**
     * Looked up from rdFdSavingUrgentReport.xhtml for the three known user types.
     */
    public Boolean getRenRdFdSavingUrgentReport() {
        return renRdFdSavingUrgentReport;
    }

    public void setRenSendMessage(Boolean renSendMessage) {
        this.renSendMessage = renSendMessage;
    }

    /**
     * Looked up from sendMessage.xhtml for the three known user types.
     */
    public Boolean getRenSendMessage() {
        return renSendMessage;
    }

    public void setRenShareHolderDashboard(Boolean renShareHolderDashboard) {
        this.renShareHolderDashboard = renShareHolderDashboard;
    }

    /**
     * Looked up from shareHolderDashboard.xhtml for the three known user types.
     */
    public Boolean getRenShareHolderDashboard() {
        return renShareHolderDashboard;
    }

    public void setRenReportDashboard(Boolean renReportDashboard) {
        this.renReportDashboard = renReportDashboard;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenReportDashboard() {
        return renReportDashboard;
    }

    public Boolean getRenRdFdDashboard() {
        return renRdFdDashboard;
    }

    /**
     * Set only in the shared admin block.
     */
    public void setRenRdFdDashboard(Boolean renRdFdDashboard) {
        this.renRdFdDashboard = renRdFdDashboard;
    }

    public Boolean getRenUserBlockDashboard() {
        return renUserBlockDashboard;
    }

    /**
     * Set only in the shared admin block.
     */
    public void setRenUserBlockDashboard(Boolean renUserBlockDashboard) {
        this.renUserBlockDashboard = renUserBlockDashboard;
    }

    /**
     * Looked up from userWithdrawl.xhtml, which is also the debit handler's target for
     * Pay_Liabilities_Dr_sv.
     */
    public Boolean getRenUserWithdrawl() {
        return renUserWithdrawl;
    }

    public void setRenUserWithdrawl(Boolean renUserWithdrawl) {
        this.renUserWithdrawl = renUserWithdrawl;
    }

    public void setRenReturnDdReport(Boolean renReturnDdReport) {
        this.renReturnDdReport = renReturnDdReport;
    }

    /**
     * Looked up from returnDdReport.xhtml for the three known user types.
     */
    public Boolean getRenReturnDdReport() {
        return renReturnDdReport;
    }

    public void setRenShareHolderReport(Boolean renShareHolderReport) {
        this.renShareHolderReport = renShareHolderReport;
    }

    /**
     * Looked up from shareHolderReport.xhtml for the three known user types.
     */
    public Boolean getRenShareHolderReport() {
        return renShareHolderReport;
    }

    public void setRenShareTransferReport(Boolean renShareTransferReport) {
        this.renShareTransferReport = renShareTransferReport;
    }

    /**
     * Looked up from shareTransferReport.xhtml for the three known user types.
     */
    public Boolean getRenShareTransferReport() {
        return renShareTransferReport;
    }

    public void setRenShareReturnReport(Boolean renShareReturnReport) {
        this.renShareReturnReport = renShareReturnReport;
    }

    /**
     * Looked up from shareReturnReport.xhtml for the three known user types.
     */
    public Boolean getRenShareReturnReport() {
        return renShareReturnReport;
    }

    public void setRenReturnDSAComm(Boolean renReturnDSAComm) {
        this.renReturnDSAComm = renReturnDSAComm;
    }

    /**
     * Looked up from returnDSAComm.xhtml, which is also the debit handler's target for
     * return_dsa_comm.
     */
    public Boolean getRenReturnDSAComm() {
        return renReturnDSAComm;
    }

    public void setRenTdsSubmission(Boolean renTdsSubmission) {
        this.renTdsSubmission = renTdsSubmission;
    }

    /**
     * Set only in the shared admin block, although the debit handler can still redirect to
     * tdsSubmission.xhtml.
     */
    public Boolean getRenTdsSubmission() {
        return renTdsSubmission;
    }

    public void setRenSalaryDashboard(Boolean renSalaryDashboard) {
        this.renSalaryDashboard = renSalaryDashboard;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenSalaryDashboard() {
        return renSalaryDashboard;
    }

    public void setRenSalaryFormation(Boolean renSalaryFormation) {
        this.renSalaryFormation = renSalaryFormation;
    }

    /**
     * Looked up from salaryFormation.xhtml for the three known user types.
     */
    public Boolean getRenSalaryFormation() {
        return renSalaryFormation;
    }

    /**
     * Looked up from upcomingEmiOfAll.xhtml for the three known user types.
     */
    public Boolean getRenUpcomingEmiOfAll() {
        return renUpcomingEmiOfAll;
    }

    public void setRenUpcomingEmiOfAll(Boolean renUpcomingEmiOfAll) {
        this.renUpcomingEmiOfAll = renUpcomingEmiOfAll;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenRegRequestFromAppJson() {
        return renRegRequestFromAppJson;
    }

    public void setRenRegRequestFromAppJson(Boolean renRegRequestFromAppJson) {
        this.renRegRequestFromAppJson = renRegRequestFromAppJson;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenUserEmiLedgerJson() {
        return renUserEmiLedgerJson;
    }

    public void setRenUserEmiLedgerJson(Boolean renUserEmiLedgerJson) {
        this.renUserEmiLedgerJson = renUserEmiLedgerJson;
    }

    /**
     * For admin types it is true only when the deposit-module check passes.
     */
    public Boolean getRenUserRdFdLedgerJson() {
        return renUserRdFdLedgerJson;
    }

    public void setRenUserRdFdLedgerJson(Boolean renUserRdFdLedgerJson) {
        this.renUserRdFdLedgerJson = renUserRdFdLedgerJson;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenRdFdDetailJson() {
        return renRdFdDetailJson;
    }

    public void setRenRdFdDetailJson(Boolean renRdFdDetailJson) {
        this.renRdFdDetailJson = renRdFdDetailJson;
    }

    /**
     * For admin types it is true only when the deposit-module check passes.
     */
    public Boolean getRenSavingAccLedgerJson() {
        return renSavingAccLedgerJson;
    }

    public void setRenSavingAccLedgerJson(Boolean renSavingAccLedgerJson) {
        this.renSavingAccLedgerJson = renSavingAccLedgerJson;
    }

    /**
     * For admin types it is true only when the deposit-module check passes.
     */
    public Boolean getRenSavingAccDetailJson() {
        return renSavingAccDetailJson;
    }

    public void setRenSavingAccDetailJson(Boolean renSavingAccDetailJson) {
        this.renSavingAccDetailJson = renSavingAccDetailJson;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenUpcomingEmiJson() {
        return renUpcomingEmiJson;
    }

    public void setRenUpcomingEmiJson(Boolean renUpcomingEmiJson) {
        this.renUpcomingEmiJson = renUpcomingEmiJson;
    }

    /**
     * Set only in the shared admin block.
     */
    public Boolean getRenProfileJson() {
        return renProfileJson;
    }

    public void setRenProfileJson(Boolean renProfileJson) {
        this.renProfileJson = renProfileJson;
    }

    public void setRenReportForROC(Boolean renReportForROC) {
        this.renReportForROC = renReportForROC;
    }

    /**
     * Looked up from reportForROC.xhtml for the three known user types.
     */
    public Boolean getRenReportForROC() {
        return renReportForROC;
    }

    /**
     * Boolean setter for a print flag that the shared admin block sets true. A null argument fails
     * on unboxing.
     */
    public void setRenPrintParticularRd_FdReport(Boolean renPrintParticularRd_FdReport) {
        this.renPrintParticularRd_FdReport = renPrintParticularRd_FdReport;
    }

    /**
     * Print flags like this one are set true only in the shared admin block and are never looked
     * up.
     */
    public Boolean getRenPrintParticularSavingAccountReport() {
        return renPrintParticularSavingAccountReport;
    }

    public void setRenPrintParticularSavingAccountReport(Boolean renPrintParticularSavingAccountReport) {
        this.renPrintParticularSavingAccountReport = renPrintParticularSavingAccountReport;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintPendingDepositAndLoanReport() {
        return renPrintPendingDepositAndLoanReport;
    }

    public void setRenPrintPendingDepositAndLoanReport(Boolean renPrintPendingDepositAndLoanReport) {
        this.renPrintPendingDepositAndLoanReport = renPrintPendingDepositAndLoanReport;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintPerticularDatePayment() {
        return renPrintPerticularDatePayment;
    }

    public void setRenPrintPerticularDatePayment(Boolean renPrintPerticularDatePayment) {
        this.renPrintPerticularDatePayment = renPrintPerticularDatePayment;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintPerticularDateSchemePayment() {
        return renPrintPerticularDateSchemePayment;
    }

    public void setRenPrintPerticularDateSchemePayment(Boolean renPrintPerticularDateSchemePayment) {
        this.renPrintPerticularDateSchemePayment = renPrintPerticularDateSchemePayment;
    }

    /**
     * Print flag set only in the shared admin block. It is independent of renTrialBalance, which
     * is looked up.
     */
    public Boolean getRenPrintTrialBalance() {
        return renPrintTrialBalance;
    }

    public void setRenPrintTrialBalance(Boolean renPrintTrialBalance) {
        this.renPrintTrialBalance = renPrintTrialBalance;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintRD_FDForm() {
        return renPrintRD_FDForm;
    }

    public void setRenPrintRD_FDForm(Boolean renPrintRD_FDForm) {
        this.renPrintRD_FDForm = renPrintRD_FDForm;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintShareHolderReport() {
        return renPrintShareHolderReport;
    }

    public void setRenPrintShareHolderReport(Boolean renPrintShareHolderReport) {
        this.renPrintShareHolderReport = renPrintShareHolderReport;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintShareTransferReport() {
        return renPrintShareTransferReport;
    }

    public void setRenPrintShareTransferReport(Boolean renPrintShareTransferReport) {
        this.renPrintShareTransferReport = renPrintShareTransferReport;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintVoucher() {
        return renPrintVoucher;
    }

    public void setRenPrintVoucher(Boolean renPrintVoucher) {
        this.renPrintVoucher = renPrintVoucher;
    }

    /**
     * Print flag set only in the shared admin block. It is independent of renProfitAndLossAccount,
     * which is looked up.
     */
    public Boolean getRenPrintProfitlossAccount() {
        return renPrintProfitlossAccount;
    }

    public void setRenPrintProfitlossAccount(Boolean renPrintProfitlossAccount) {
        this.renPrintProfitlossAccount = renPrintProfitlossAccount;
    }

    /**
     * Looked up from profitAndLossAccount.xhtml for the three known user types.
     */
    public Boolean getRenProfitAndLossAccount() {
        return renProfitAndLossAccount;
    }

    public void setRenProfitAndLossAccount(Boolean renProfitAndLossAccount) {
        this.renProfitAndLossAccount = renProfitAndLossAccount;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintRdFdReport() {
        return renPrintRdFdReport;
    }

    public void setRenPrintRdFdReport(Boolean renPrintRdFdReport) {
        this.renPrintRdFdReport = renPrintRdFdReport;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintReleasedLoanReport() {
        return renPrintReleasedLoanReport;
    }

    public void setRenPrintReleasedLoanReport(Boolean renPrintReleasedLoanReport) {
        this.renPrintReleasedLoanReport = renPrintReleasedLoanReport;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintSavingsIncomeExpenseReport() {
        return renPrintSavingsIncomeExpenseReport;
    }

    public void setRenPrintSavingsIncomeExpenseReport(Boolean renPrintSavingsIncomeExpenseReport) {
        this.renPrintSavingsIncomeExpenseReport = renPrintSavingsIncomeExpenseReport;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintSelectedAccounts() {
        return renPrintSelectedAccounts;
    }

    public void setRenPrintSelectedAccounts(Boolean renPrintSelectedAccounts) {
        this.renPrintSelectedAccounts = renPrintSelectedAccounts;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintSavingAccountReport() {
        return renPrintSavingAccountReport;
    }

    public void setRenPrintSavingAccountReport(Boolean renPrintSavingAccountReport) {
        this.renPrintSavingAccountReport = renPrintSavingAccountReport;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintUpcomeEMIReport() {
        return renPrintUpcomeEMIReport;
    }

    public void setRenPrintUpcomeEMIReport(Boolean renPrintUpcomeEMIReport) {
        this.renPrintUpcomeEMIReport = renPrintUpcomeEMIReport;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintPurchaseFixedAsset() {
        return renPrintPurchaseFixedAsset;
    }

    public void setRenPrintPurchaseFixedAsset(Boolean renPrintPurchaseFixedAsset) {
        this.renPrintPurchaseFixedAsset = renPrintPurchaseFixedAsset;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintSaleFixedAsset() {
        return renPrintSaleFixedAsset;
    }

    public void setRenPrintSaleFixedAsset(Boolean renPrintSaleFixedAsset) {
        this.renPrintSaleFixedAsset = renPrintSaleFixedAsset;
    }

    /**
     * Print flag set only in the shared admin block.
     */
    public Boolean getRenPrintSalarySlip() {
        return renPrintSalarySlip;
    }

    public void setRenPrintSalarySlip(Boolean renPrintSalarySlip) {
        this.renPrintSalarySlip = renPrintSalarySlip;
    }

	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenVehicleLoan() {
		return renVehicleLoan;
	}
	public void setRenVehicleLoan(Boolean renVehicleLoan) {
		this.renVehicleLoan = renVehicleLoan;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenVehicleLoanDashboard() {
		return renVehicleLoanDashboard;
	}
	public void setRenVehicleLoanDashboard(Boolean renVehicleLoanDashboard) {
		this.renVehicleLoanDashboard = renVehicleLoanDashboard;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewAccountHead() {
		return renViewAccountHead;
	}
	public void setRenViewAccountHead(Boolean renViewAccountHead) {
		this.renViewAccountHead = renViewAccountHead;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewCloseGroupLoan() {
		return renViewCloseGroupLoan;
	}
	public void setRenViewCloseGroupLoan(Boolean renViewCloseGroupLoan) {
		this.renViewCloseGroupLoan = renViewCloseGroupLoan;
	}
	/**
	 * Looked up from viewCompleteDetails.xhtml for the three known user types.
	 */
	public Boolean getRenViewCompleteDetails() {
		return renViewCompleteDetails;
	}
	public void setRenViewCompleteDetails(Boolean renViewCompleteDetails) {
		this.renViewCompleteDetails = renViewCompleteDetails;
	}
	/**
	 * Looked up from viewDeleteBankCompanyTransaction.xhtml. The matching delete right uses the
	 * same page.
	 */
	public Boolean getRenViewDeleteBankCompanyTransaction() {
		return renViewDeleteBankCompanyTransaction;
	}
	public void setRenViewDeleteBankCompanyTransaction(Boolean renViewDeleteBankCompanyTransaction) {
		this.renViewDeleteBankCompanyTransaction = renViewDeleteBankCompanyTransaction;
	}
	/**
	 * Looked up from viewDeleteDep.xhtml for the three known user types.
	 */
	public Boolean getRenViewDeleteDep() {
		return renViewDeleteDep;
	}
	public void setRenViewDeleteDep(Boolean renViewDeleteDep) {
		this.renViewDeleteDep = renViewDeleteDep;
	}
	/**
	 * Looked up from viewDeleteFixedDepositExpense.xhtml for the three known user types.
	 */
	public Boolean getRenViewDeleteFixedDepositExpense() {
		return renViewDeleteFixedDepositExpense;
	}
	public void setRenViewDeleteFixedDepositExpense(Boolean renViewDeleteFixedDepositExpense) {
		this.renViewDeleteFixedDepositExpense = renViewDeleteFixedDepositExpense;
	}
	/**
	 * Looked up from viewDeleteFixedDepositIncome.xhtml for the three known user types.
	 */
	public Boolean getRenViewDeleteFixedDepositIncome() {
		return renViewDeleteFixedDepositIncome;
	}
	public void setRenViewDeleteFixedDepositIncome(Boolean renViewDeleteFixedDepositIncome) {
		this.renViewDeleteFixedDepositIncome = renViewDeleteFixedDepositIncome;
	}
	/**
	 * Looked up from viewDeleteInstantBorrow.xhtml for the three known user types.
	 */
	public Boolean getRenViewDeleteInstantBorrow() {
		return renViewDeleteInstantBorrow;
	}
	public void setRenViewDeleteInstantBorrow(Boolean renViewDeleteInstantBorrow) {
		this.renViewDeleteInstantBorrow = renViewDeleteInstantBorrow;
	}
	/**
	 * Looked up from viewDeleteInstantLoan.xhtml for the three known user types.
	 */
	public Boolean getRenViewDeleteInstantLoan() {
		return renViewDeleteInstantLoan;
	}
	public void setRenViewDeleteInstantLoan(Boolean renViewDeleteInstantLoan) {
		this.renViewDeleteInstantLoan = renViewDeleteInstantLoan;
	}
	/**
	 * Looked up from viewDeleteOfOdLoan.xhtml for the three known user types.
	 */
	public Boolean getRenViewDeleteOfOdLoan() {
		return renViewDeleteOfOdLoan;
	}
	public void setRenViewDeleteOfOdLoan(Boolean renViewDeleteOfOdLoan) {
		this.renViewDeleteOfOdLoan = renViewDeleteOfOdLoan;
	}
	/**
	 * Looked up from viewDeletePromotorsCapital.xhtml for the three known user types.
	 */
	public Boolean getRenViewDeletePromotorsCapital() {
		return renViewDeletePromotorsCapital;
	}
	public void setRenViewDeletePromotorsCapital(Boolean renViewDeletePromotorsCapital) {
		this.renViewDeletePromotorsCapital = renViewDeletePromotorsCapital;
	}
	/**
	 * Looked up from manageDsa.xhtml for the three known user types.
	 */
	public Boolean getRenViewDsa() {
		return renViewDsa;
	}
	public void setRenViewDsa(Boolean renViewDsa) {
		this.renViewDsa = renViewDsa;
	}
	/**
	 * Looked up from viewEditDeleteExpense.xhtml. The edit and delete rights for expenses use the
	 * same page.
	 */
	public Boolean getRenViewEditDeleteExpense() {
		return renViewEditDeleteExpense;
	}
	public void setRenViewEditDeleteExpense(Boolean renViewEditDeleteExpense) {
		this.renViewEditDeleteExpense = renViewEditDeleteExpense;
	}
	/**
	 * Looked up from viewEditDeleteIncome.xhtml for the three known user types.
	 */
	public Boolean getRenViewEditDeleteIncome() {
		return renViewEditDeleteIncome;
	}
	public void setRenViewEditDeleteIncome(Boolean renViewEditDeleteIncome) {
		this.renViewEditDeleteIncome = renViewEditDeleteIncome;
	}
	/**
	 * Looked up from viewEditDeletePromotors.xhtml for the three known user types.
	 */
	public Boolean getRenViewEditDeletePromotors() {
		return renViewEditDeletePromotors;
	}
	public void setRenViewEditDeletePromotors(Boolean renViewEditDeletePromotors) {
		this.renViewEditDeletePromotors = renViewEditDeletePromotors;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewGroupLoan() {
		return renViewGroupLoan;
	}
	public void setRenViewGroupLoan(Boolean renViewGroupLoan) {
		this.renViewGroupLoan = renViewGroupLoan;
	}
	/**
	 * Employees never get this. Admin gets it from manageLoanEmi.xhtml, and masterAdmin keeps the
	 * shared block's true.
	 */
	public Boolean getRenViewLoanEmi() {
		return renViewLoanEmi;
	}
	public void setRenViewLoanEmi(Boolean renViewLoanEmi) {
		this.renViewLoanEmi = renViewLoanEmi;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewOdLoan() {
		return renViewOdLoan;
	}
	public void setRenViewOdLoan(Boolean renViewOdLoan) {
		this.renViewOdLoan = renViewOdLoan;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewPersonalCloseLoan() {
		return renViewPersonalCloseLoan;
	}
	public void setRenViewPersonalCloseLoan(Boolean renViewPersonalCloseLoan) {
		this.renViewPersonalCloseLoan = renViewPersonalCloseLoan;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewPersonalLoan() {
		return renViewPersonalLoan;
	}
	public void setRenViewPersonalLoan(Boolean renViewPersonalLoan) {
		this.renViewPersonalLoan = renViewPersonalLoan;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewPropertyLoan() {
		return renViewPropertyLoan;
	}
	public void setRenViewPropertyLoan(Boolean renViewPropertyLoan) {
		this.renViewPropertyLoan = renViewPropertyLoan;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewSalary() {
		return renViewSalary;
	}
	public void setRenViewSalary(Boolean renViewSalary) {
		this.renViewSalary = renViewSalary;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewSavingAccount() {
		return renViewSavingAccount;
	}
	public void setRenViewSavingAccount(Boolean renViewSavingAccount) {
		this.renViewSavingAccount = renViewSavingAccount;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewShareHolder() {
		return renViewShareHolder;
	}
	public void setRenViewShareHolder(Boolean renViewShareHolder) {
		this.renViewShareHolder = renViewShareHolder;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewUserInfo() {
		return renViewUserInfo;
	}
	public void setRenViewUserInfo(Boolean renViewUserInfo) {
		this.renViewUserInfo = renViewUserInfo;
	}
	/**
	 * Set only in the shared admin block.
	 */
	public Boolean getRenViewVehicleLoan() {
		return renViewVehicleLoan;
	}
	public void setRenViewVehicleLoan(Boolean renViewVehicleLoan) {
		this.renViewVehicleLoan = renViewVehicleLoan;
	}

	/**
	 * First part of the RD triple.
	 */
	public String getTotalActiveRD() {
		return totalActiveRD;
	}
	public void setTotalActiveRD(String totalActiveRD) {
		this.totalActiveRD = totalActiveRD;
	}
	/**
	 * Third part of the RD triple.
	 */
	public String getTotalCloseRD() {
		return totalCloseRD;
	}
	public void setTotalCloseRD(String totalCloseRD) {
		this.totalCloseRD = totalCloseRD;
	}
	/**
	 * Middle part of the RD triple.
	 */
	public String getTotalMatureRD() {
		return totalMatureRD;
	}
	public void setTotalMatureRD(String totalMatureRD) {
		this.totalMatureRD = totalMatureRD;
	}
	/**
	 * First part of the FD triple.
	 */
	public String getTotalActiveFD() {
		return totalActiveFD;
	}
	public void setTotalActiveFD(String totalActiveFD) {
		this.totalActiveFD = totalActiveFD;
	}
	/**
	 * Third part of the FD triple.
	 */
	public String getTotalCloseFD() {
		return totalCloseFD;
	}
	public void setTotalCloseFD(String totalCloseFD) {
		this.totalCloseFD = totalCloseFD;
	}
	/**
	 * Middle part of the FD triple.
	 */
	public String getTotalMatureFD() {
		return totalMatureFD;
	}
	public void setTotalMatureFD(String totalMatureFD) {
		this.totalMatureFD = totalMatureFD;
	}

	/**
	 * Returns the list itself, not a copy, so a caller's changes show up in the bean.
	 */
	public ArrayList<String> getPermissionList() {
		return permissionList;
	}
	public void setPermissionList(ArrayList<String> permissionList) {
		this.permissionList = permissionList;
	}
	public ArrayList<SelectItem> getPageList() {
		return pageList;
	}
	public void setPageList(ArrayList<SelectItem> pageList) {
		this.pageList = pageList;
	}
	/**
	 * Primitive overload of the Boolean setter declared earlier; it assigns directly, with no
	 * unboxing.
	 */
	public void setRenAddBank(boolean renAddBank) {
		this.renAddBank = renAddBank;
	}
	public void setRenAddBankName(boolean renAddBankName) {
		this.renAddBankName = renAddBankName;
	}
	public void setRenAddCenter(boolean renAddCenter) {
		this.renAddCenter = renAddCenter;
	}
	public void setRenAddCentreDashboard(boolean renAddCentreDashboard) {
		this.renAddCentreDashboard = renAddCentreDashboard;
	}
	public void setRenAddCityName(boolean renAddCityName) {
		this.renAddCityName = renAddCityName;
	}
	/**
	 * Primitive overload; the Boolean version above unboxes before assigning.
	 */
	public void setRenAddCreditCurrentAssetBank(
			boolean renAddCreditCurrentAssetBank) {
		this.renAddCreditCurrentAssetBank = renAddCreditCurrentAssetBank;
	}
	public void setRenAddDebitCurrentAssetBank(boolean renAddDebitCurrentAssetBank) {
		this.renAddDebitCurrentAssetBank = renAddDebitCurrentAssetBank;
	}
	public void setRenAddDsa(boolean renAddDsa) {
		this.renAddDsa = renAddDsa;
	}
	public void setRenAddDsaCommision(boolean renAddDsaCommision) {
		this.renAddDsaCommision = renAddDsaCommision;
	}
	public void setRenAddEmployee(boolean renAddEmployee) {
		this.renAddEmployee = renAddEmployee;
	}
	public void setRenAddExpense(boolean renAddExpense) {
		this.renAddExpense = renAddExpense;
	}
	public void setRenAddIncome(boolean renAddIncome) {
		this.renAddIncome = renAddIncome;
	}
	public void setRenAddNoOfSharesOfCompany(boolean renAddNoOfSharesOfCompany) {
		this.renAddNoOfSharesOfCompany = renAddNoOfSharesOfCompany;
	}
	public void setRenAddPlan(boolean renAddPlan) {
		this.renAddPlan = renAddPlan;
	}
	public void setRenAddPlanDashboard(boolean renAddPlanDashboard) {
		this.renAddPlanDashboard = renAddPlanDashboard;
	}
	public void setRenAddPromotors(boolean renAddPromotors) {
		this.renAddPromotors = renAddPromotors;
	}
	public void setRenAddPromotorsCapital(boolean renAddPromotorsCapital) {
		this.renAddPromotorsCapital = renAddPromotorsCapital;
	}
	public void setRenAllAppActiveUser(boolean renAllAppActiveUser) {
		this.renAllAppActiveUser = renAllAppActiveUser;
	}
	public void setRenAllDueEmiReport(boolean renAllDueEmiReport) {
		this.renAllDueEmiReport = renAllDueEmiReport;
	}
	public void setRenAppRequestDashboard(boolean renAppRequestDashboard) {
		this.renAppRequestDashboard = renAppRequestDashboard;
	}
	public void setRenAutoMessageSetting(boolean renAutoMessageSetting) {
		this.renAutoMessageSetting = renAutoMessageSetting;
	}
	public void setRenBalanceSheet(boolean renBalanceSheet) {
		this.renBalanceSheet = renBalanceSheet;
	}
	public void setRenBankDashboard(boolean renBankDashboard) {
		this.renBankDashboard = renBankDashboard;
	}
	public void setRenBasicSetting(boolean renBasicSetting) {
		this.renBasicSetting = renBasicSetting;
	}
	/**
	 * Primitive overload; the Boolean version above unboxes before assigning.
	 */
	public void setRenCalculateParticularDateMaturityValue(
			boolean renCalculateParticularDateMaturityValue) {
		this.renCalculateParticularDateMaturityValue = renCalculateParticularDateMaturityValue;
	}
	public void setRenCashBookDoubleColumn(boolean renCashBookDoubleColumn) {
		this.renCashBookDoubleColumn = renCashBookDoubleColumn;
	}
	public void setRenCashFlowReport(boolean renCashFlowReport) {
		this.renCashFlowReport = renCashFlowReport;
	}
	public void setRenCashInOutFlow(boolean renCashInOutFlow) {
		this.renCashInOutFlow = renCashInOutFlow;
	}
	public void setRenCenterWiseLoanReport(boolean renCenterWiseLoanReport) {
		this.renCenterWiseLoanReport = renCenterWiseLoanReport;
	}
	public void setRenChangePassword(boolean renChangePassword) {
		this.renChangePassword = renChangePassword;
	}
	public void setRenChangePasswordJson(boolean renChangePasswordJson) {
		this.renChangePasswordJson = renChangePasswordJson;
	}
	public void setRenCheckLiabilities(boolean renCheckLiabilities) {
		this.renCheckLiabilities = renCheckLiabilities;
	}
	public void setRenCheckLoanRequest(boolean renCheckLoanRequest) {
		this.renCheckLoanRequest = renCheckLoanRequest;
	}
	public void setRenChequeBounceReport(boolean renChequeBounceReport) {
		this.renChequeBounceReport = renChequeBounceReport;
	}
	public void setRenCloseSchemePage(boolean renCloseSchemePage) {
		this.renCloseSchemePage = renCloseSchemePage;
	}
	public void setRenCollectionAnalysis(boolean renCollectionAnalysis) {
		this.renCollectionAnalysis = renCollectionAnalysis;
	}
	public void setRenCompleteLoanReport(boolean renCompleteLoanReport) {
		this.renCompleteLoanReport = renCompleteLoanReport;
	}
	public void setRenCurrentDepositReport(boolean renCurrentDepositReport) {
		this.renCurrentDepositReport = renCurrentDepositReport;
	}
	public void setRenCurrentLoanReport(boolean renCurrentLoanReport) {
		this.renCurrentLoanReport = renCurrentLoanReport;
	}
	public void setRenDailyCollectionJson(boolean renDailyCollectionJson) {
		this.renDailyCollectionJson = renDailyCollectionJson;
	}
	public void setRenDailyCollectionReport(boolean renDailyCollectionReport) {
		this.renDailyCollectionReport = renDailyCollectionReport;
	}
	
	public void setRenDdReport(boolean renDdReport) {
		this.renDdReport = renDdReport;
	}
	public void setRenDebitLoan(boolean renDebitLoan) {
		this.renDebitLoan = renDebitLoan;
	}
	public void setRenDeleteReports(boolean renDeleteReports) {
		this.renDeleteReports = renDeleteReports;
	}
	public void setRenDepositNoDetailJson(boolean renDepositNoDetailJson) {
		this.renDepositNoDetailJson = renDepositNoDetailJson;
	}
	public void setRenDepositNoListJson(boolean renDepositNoListJson) {
		this.renDepositNoListJson = renDepositNoListJson;
	}
	public void setRenDepositsReport(boolean renDepositsReport) {
		this.renDepositsReport = renDepositsReport;
	}
	public void setRenDepreciation(boolean renDepreciation) {
		this.renDepreciation = renDepreciation;
	}
	public void setRenDepreciationDashboard(boolean renDepreciationDashboard) {
		this.renDepreciationDashboard = renDepreciationDashboard;
	}
	public void setRenDepreciationReport(boolean renDepreciationReport) {
		this.renDepreciationReport = renDepreciationReport;
	}
	public void setRenDirectBankDeposit(boolean renDirectBankDeposit) {
		this.renDirectBankDeposit = renDirectBankDeposit;
	}
	public void setRenDsaDashboard(boolean renDsaDashboard) {
		this.renDsaDashboard = renDsaDashboard;
	}
	public void setRenDsaLedger(boolean renDsaLedger) {
		this.renDsaLedger = renDsaLedger;
	}
	public void setRenDsaWiseCollectionReport(boolean renDsaWiseCollectionReport) {
		this.renDsaWiseCollectionReport = renDsaWiseCollectionReport;
	}
	public void setRenDsaWiseCommissionReport(boolean renDsaWiseCommissionReport) {
		this.renDsaWiseCommissionReport = renDsaWiseCommissionReport;
	}
	public void setRenDueChequeDashboard(boolean renDueChequeDashboard) {
		this.renDueChequeDashboard = renDueChequeDashboard;
	}
	public void setRenDueChequeDebit(boolean renDueChequeDebit) {
		this.renDueChequeDebit = renDueChequeDebit;
	}
	public void setRenDueEmiJson(boolean renDueEmiJson) {
		this.renDueEmiJson = renDueEmiJson;
	}
	public void setRenDueRDReport(boolean renDueRDReport) {
		this.renDueRDReport = renDueRDReport;
	}
	public void setRenEditGroupLoan(boolean renEditGroupLoan) {
		this.renEditGroupLoan = renEditGroupLoan;
	}
	public void setRenEditLoanPaymentReceipt(boolean renEditLoanPaymentReceipt) {
		this.renEditLoanPaymentReceipt = renEditLoanPaymentReceipt;
	}
	public void setRenEditPaymentReceipt(boolean renEditPaymentReceipt) {
		this.renEditPaymentReceipt = renEditPaymentReceipt;
	}
	public void setRenEditPersonalLoan(boolean renEditPersonalLoan) {
		this.renEditPersonalLoan = renEditPersonalLoan;
	}
	public void setRenEditPropertyLoan(boolean renEditPropertyLoan) {
		this.renEditPropertyLoan = renEditPropertyLoan;
	}
	
	
	public void setRenEditShareHolder(boolean renEditShareHolder) {
		this.renEditShareHolder = renEditShareHolder;
	}
	public void setRenEditUserInfo(boolean renEditUserInfo) {
		this.renEditUserInfo = renEditUserInfo;
	}
	public void setRenEditVehicleLoan(boolean renEditVehicleLoan) {
		this.renEditVehicleLoan = renEditVehicleLoan;
	}

	//Start-------------------------------------------------------
	public void setRenHeader(boolean renHeader) {
		// Primitive setter for a flag that only the shared admin block sets true.
		this.renHeader = renHeader;
	}

	public void setRenMainDashBoard(boolean renMainDashBoard) {
		// Overwrites the value that renderAssign looked up from mainDashBoard.xhtml; renDashboard1
		// keeps its own lookup result.
		this.renMainDashBoard = renMainDashBoard;
	}

	public void setRenMainDashBoard10(boolean renMainDashBoard10) {
		this.renMainDashBoard10 = renMainDashBoard10;
	}

	public void setRenLoanModuleDashboard(boolean renLoanModuleDashboard) {
		this.renLoanModuleDashboard = renLoanModuleDashboard;
	}

	public void setRenMasterSetting(boolean renMasterSetting) {
		// Overwrites whichever value renderAssign chose: a lookup for employee and admin, or true
		// for masterAdmin.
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
 
  public void setRenPrintIncomeExpenseLedger(boolean renPrintIncomeExpenseLedger) {
        // Primitive setter for a print flag that only the shared admin block sets true.
        this.renPrintIncomeExpenseLedger = renPrintIncomeExpenseLedger;
    }
 
 /**
  * Primitive overload; the Boolean setter with the same name unboxes before assigning.
  */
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
        // Overwrites the value renderAssign chose: false for employees, a lookup for admin, the
        // shared block's true for masterAdmin.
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

 public void setRenRd_fdReceipt(boolean renRd_fdReceipt) {
        this.renRd_fdReceipt = renRd_fdReceipt;
    }

 public void setRenPrintRD_FDForm(boolean renPrintRD_FDForm) {
        this.renPrintRD_FDForm = renPrintRD_FDForm;
    }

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

 public void setRenSelectedAcccount(boolean renSelectedAcccount) {
        this.renSelectedAcccount = renSelectedAcccount;
    }

 public void setRenPrintSelectedAccounts(boolean renPrintSelectedAccounts) {
        this.renPrintSelectedAccounts = renPrintSelectedAccounts;
    }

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

  public void setRenPrintPerticularDateSchemePayment(boolean renPrintPerticularDateSchemePayment) {
        this.renPrintPerticularDateSchemePayment = renPrintPerticularDateSchemePayment;
    }

  public void setRenPrintPerticularDatePayment(boolean renPrintPerticularDatePayment) {
        this.renPrintPerticularDatePayment = renPrintPerticularDatePayment;
    }

    // Setter for renViewPersonalLoan
    public void setRenViewPersonalLoan(boolean renViewPersonalLoan) {
        // Primitive setter; the matching getter boxes the value back into a Boolean.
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
        // Set from the session in the constructor. Changing it later with setUserType does not
        // rerun renderAssign, so the flags keep the values they got at construction.
        return userType;
    }

    // Setter for userType
    public void setUserType(String userType) {
        // Changes only later calls to changeRender, changeRenderE and changeRenderD; no flag is
        // recomputed.
        this.userType = userType;
    }

    // Getter for dbObj
    public DataBaseMethods getDbObj() {
        // The helper shared by the counts, the lookups and the deposit-module check.
        return dbObj;
    }

    // Setter for dbObj
    public void setDbObj(DataBaseMethods dbObj) {
        this.dbObj = dbObj;
    }

    // Getter and setter for eEditBank
    public boolean iseEditBank() {
        // Edit right on manageCompanyBank.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return eEditBank;
    }

    public void seteEditBank(boolean eEditBank) {
        this.eEditBank = eEditBank;
    }

    // Getter and setter for eEditCenter
    public boolean iseEditCenter() {
        // Edit right on manageCenter.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return eEditCenter;
    }

    public void seteEditCenter(boolean eEditCenter) {
        this.eEditCenter = eEditCenter;
    }

    // Getter and setter for eEditEmployee
    public boolean iseEditEmployee() {
        // Edit right on manageEmployee.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return eEditEmployee;
    }

    public void seteEditEmployee(boolean eEditEmployee) {
        this.eEditEmployee = eEditEmployee;
    }

    // Getter and setter for eEditLoanEmiPaymentReceipt
    public boolean iseEditLoanEmiPaymentReceipt() {
        // Edit right on manageLoanEmi.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return eEditLoanEmiPaymentReceipt;
    }

    public void seteEditLoanEmiPaymentReceipt(boolean eEditLoanEmiPaymentReceipt) {
        this.eEditLoanEmiPaymentReceipt = eEditLoanEmiPaymentReceipt;
    }

    // Getter and setter for eEditPaymentReceipt
    public boolean iseEditPaymentReceipt() {
        // Edit right on manageDepositEmi.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return eEditPaymentReceipt;
    }

    public void seteEditPaymentReceipt(boolean eEditPaymentReceipt) {
        this.eEditPaymentReceipt = eEditPaymentReceipt;
    }

    // Getter and setter for eEditPlan
    public boolean iseEditPlan() {
        // Edit right on managePlan.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return eEditPlan;
    }

    public void seteEditPlan(boolean eEditPlan) {
        this.eEditPlan = eEditPlan;
    }

    // Getter and setter for eEditSavingAccount
    public boolean iseEditSavingAccount() {
        // Edit right on editViewDeleteSavingAccount.xhtml: a lookup for employee and admin, forced
        // true for masterAdmin.
        return eEditSavingAccount;
    }

    public void seteEditSavingAccount(boolean eEditSavingAccount) {
        this.eEditSavingAccount = eEditSavingAccount;
    }

    // Getter and setter for eEditShareHolder
    public boolean iseEditShareHolder() {
        // Edit right on manageMember.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return eEditShareHolder;
    }

    public void seteEditShareHolder(boolean eEditShareHolder) {
        this.eEditShareHolder = eEditShareHolder;
    }

    // Getter and setter for dEditBankCompanyTransaction
    public boolean isdEditBankCompanyTransaction() {
        // Delete right on viewDeleteBankCompanyTransaction.xhtml: a lookup for employee and admin,
        // forced true for masterAdmin.
        return dEditBankCompanyTransaction;
    }

    public void setdEditBankCompanyTransaction(boolean dEditBankCompanyTransaction) {
        this.dEditBankCompanyTransaction = dEditBankCompanyTransaction;
    }

    // Getter and setter for dEditDep
    public boolean isdEditDep() {
        // Delete right on viewDeleteDep.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return dEditDep;
    }

    public void setdEditDep(boolean dEditDep) {
        this.dEditDep = dEditDep;
    }

    // Getter and setter for dEditFixedDepositExpense
    public boolean isdEditFixedDepositExpense() {
        // Delete right on viewDeleteFixedDepositExpense.xhtml: a lookup for employee and admin,
        // forced true for masterAdmin.
        return dEditFixedDepositExpense;
    }

    public void setdEditFixedDepositExpense(boolean dEditFixedDepositExpense) {
        this.dEditFixedDepositExpense = dEditFixedDepositExpense;
    }

    // Getter and setter for dEditFixedDepositIncome
    public boolean isdEditFixedDepositIncome() {
        // Delete right on viewDeleteFixedDepositIncome.xhtml: a lookup for employee and admin,
        // forced true for masterAdmin.
        return dEditFixedDepositIncome;
    }

    public void setdEditFixedDepositIncome(boolean dEditFixedDepositIncome) {
        this.dEditFixedDepositIncome = dEditFixedDepositIncome;
    }

    // Getter and setter for dEditInstantBorrow
    public boolean isdEditInstantBorrow() {
        // Delete right on viewDeleteInstantBorrow.xhtml: a lookup for employee and admin, forced
        // true for masterAdmin.
        return dEditInstantBorrow;
    }

    public void setdEditInstantBorrow(boolean dEditInstantBorrow) {
        this.dEditInstantBorrow = dEditInstantBorrow;
    }

    // Getter and setter for dEditInstantLoan
    public boolean isdEditInstantLoan() {
        // Delete right on viewDeleteInstantLoan.xhtml: a lookup for employee and admin, forced
        // true for masterAdmin.
        return dEditInstantLoan;
    }

    public void setdEditInstantLoan(boolean dEditInstantLoan) {
        this.dEditInstantLoan = dEditInstantLoan;
    }

    // Getter and setter for dEditOfOdLoan
    public boolean isdEditOfOdLoan() {
        // Delete right on viewDeleteOfOdLoan.xhtml: a lookup for employee and admin, forced true
        // for masterAdmin.
        return dEditOfOdLoan;
    }

    public void setdEditOfOdLoan(boolean dEditOfOdLoan) {
        this.dEditOfOdLoan = dEditOfOdLoan;
    }

    // Getter and setter for dEditPromotorsCapital
    public boolean isdEditPromotorsCapital() {
        // Delete right on viewDeletePromotorsCapital.xhtml: a lookup for employee and admin,
        // forced true for masterAdmin.
        return dEditPromotorsCapital;
    }

    public void setdEditPromotorsCapital(boolean dEditPromotorsCapital) {
        this.dEditPromotorsCapital = dEditPromotorsCapital;
    }

    // Getter and setter for eEditActiveGroupLoan
    public boolean iseEditActiveGroupLoan() {
        // Edit right on editViewActiveGroupLoan.xhtml: a lookup for employee and admin, forced
        // true for masterAdmin.
        return eEditActiveGroupLoan;
    }

    public void seteEditActiveGroupLoan(boolean eEditActiveGroupLoan) {
        this.eEditActiveGroupLoan = eEditActiveGroupLoan;
    }

    // Getter and setter for eEditActivePersonalLoan
    public boolean iseEditActivePersonalLoan() {
        // Edit right on editViewActivePersonalLoan.xhtml: a lookup for employee and admin, forced
        // true for masterAdmin.
        return eEditActivePersonalLoan;
    }

    public void seteEditActivePersonalLoan(boolean eEditActivePersonalLoan) {
        this.eEditActivePersonalLoan = eEditActivePersonalLoan;
    }

    // Getter and setter for eEditGroupLoan
    public boolean iseEditGroupLoan() {
        // Edit right on editViewGroupLoan.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return eEditGroupLoan;
    }

    public void seteEditGroupLoan(boolean eEditGroupLoan) {
        this.eEditGroupLoan = eEditGroupLoan;
    }

    // Getter and setter for eEditPendingGroupLoan
    public boolean iseEditPendingGroupLoan() {
        // Edit right on editViewPendingGroupLoan.xhtml: a lookup for employee and admin, forced
        // true for masterAdmin.
        return eEditPendingGroupLoan;
    }

    public void seteEditPendingGroupLoan(boolean eEditPendingGroupLoan) {
        this.eEditPendingGroupLoan = eEditPendingGroupLoan;
    }

    // Getter and setter for eEditPersonalLoan
    public boolean iseEditPersonalLoan() {
        // Employees are checked on editViewPersonalLoan.xhtml and admins on
        // managePersonalLoan.xhtml; masterAdmin is forced true.
        return eEditPersonalLoan;
    }

    public void seteEditPersonalLoan(boolean eEditPersonalLoan) {
        this.eEditPersonalLoan = eEditPersonalLoan;
    }

    // Getter and setter for eEditExpense
    public boolean iseEditExpense() {
        // Edit right on viewEditDeleteExpense.xhtml: a lookup for employee and admin, forced true
        // for masterAdmin.
        return eEditExpense;
    }

    public void seteEditExpense(boolean eEditExpense) {
        this.eEditExpense = eEditExpense;
    }

    // Getter and setter for eEditIncome
    public boolean iseEditIncome() {
        // Edit right on viewEditDeleteIncome.xhtml: a lookup for employee and admin, forced true
        // for masterAdmin.
        return eEditIncome;
    }

    public void seteEditIncome(boolean eEditIncome) {
        this.eEditIncome = eEditIncome;
    }

    // Getter and setter for eEditPromotors
    public boolean iseEditPromotors() {
        // Edit right on viewEditDeletePromotors.xhtml: a lookup for employee and admin, forced
        // true for masterAdmin.
        return eEditPromotors;
    }

    public void seteEditPromotors(boolean eEditPromotors) {
        this.eEditPromotors = eEditPromotors;
    }

    // Getter and setter for dEditExpense
    public boolean isdEditExpense() {
        // Delete right on viewEditDeleteExpense.xhtml: a lookup for employee and admin, forced
        // true for masterAdmin.
        return dEditExpense;
    }

    public void setdEditExpense(boolean dEditExpense) {
        this.dEditExpense = dEditExpense;
    }

    // Getter and setter for dEditIncome
    public boolean isdEditIncome() {
        // Delete right on viewEditDeleteIncome.xhtml: a lookup for employee and admin, forced true
        // for masterAdmin.
        return dEditIncome;
    }

    public void setdEditIncome(boolean dEditIncome) {
        this.dEditIncome = dEditIncome;
    }

    // Getter and setter for dEditPromotors
    public boolean isdEditPromotors() {
        // Delete right on viewEditDeletePromotors.xhtml: a lookup for employee and admin, forced
        // true for masterAdmin.
        return dEditPromotors;
    }

    public void setdEditPromotors(boolean dEditPromotors) {
        this.dEditPromotors = dEditPromotors;
    }

    // Getter and setter for dEditBank
    public boolean isdEditBank() {
        // Delete right on manageCompanyBank.xhtml: a lookup for employee and admin, forced true
        // for masterAdmin.
        return dEditBank;
    }

    public void setdEditBank(boolean dEditBank) {
        this.dEditBank = dEditBank;
    }

    // Getter and setter for dEditCenter
    public boolean isdEditCenter() {
        // Delete right on manageCenter.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return dEditCenter;
    }

    public void setdEditCenter(boolean dEditCenter) {
        this.dEditCenter = dEditCenter;
    }

    // Getter and setter for dEditEmployee
    public boolean isdEditEmployee() {
        // Delete right on manageEmployee.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return dEditEmployee;
    }

    public void setdEditEmployee(boolean dEditEmployee) {
        this.dEditEmployee = dEditEmployee;
    }

    // Getter and setter for dEditLoanEmiPaymentReceipt
    public boolean isdEditLoanEmiPaymentReceipt() {
        // Delete right on manageLoanEmi.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return dEditLoanEmiPaymentReceipt;
    }

    public void setdEditLoanEmiPaymentReceipt(boolean dEditLoanEmiPaymentReceipt) {
        this.dEditLoanEmiPaymentReceipt = dEditLoanEmiPaymentReceipt;
    }

    // Getter and setter for dEditPaymentReceipt
    public boolean isdEditPaymentReceipt() {
        // Delete right on manageDepositEmi.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return dEditPaymentReceipt;
    }

    public void setdEditPaymentReceipt(boolean dEditPaymentReceipt) {
        this.dEditPaymentReceipt = dEditPaymentReceipt;
    }

    // Getter and setter for dEditPlan
    public boolean isdEditPlan() {
        // Delete right on managePlan.xhtml: a lookup for employee and admin, forced true for
        // masterAdmin.
        return dEditPlan;
    }

    public void setdEditPlan(boolean dEditPlan) {
        this.dEditPlan = dEditPlan;
    }

    // Getter and setter for dEditSavingAccount
    public boolean isdEditSavingAccount() {
        // Delete right on editViewDeleteSavingAccount.xhtml: a lookup for employee and admin,
        // forced true for masterAdmin.
        return dEditSavingAccount;
    }

    public void setdEditSavingAccount(boolean dEditSavingAccount) {
        this.dEditSavingAccount = dEditSavingAccount;
    }

    // Getter and setter for dEditShareHolder
    public boolean isdEditShareHolder() {
        // Delete right on manageMember.xhtml from changeRenderD for all three types. Unlike the
        // other delete rights, it is not forced true for masterAdmin.
        return dEditShareHolder;
    }

    public void setdEditShareHolder(boolean dEditShareHolder) {
        this.dEditShareHolder = dEditShareHolder;
    }

    // Getter and setter for renDashboard1
    public boolean isRenDashboard1() {
        // Looked up from mainDashBoard.xhtml, the same row as renMainDashBoard.
        return renDashboard1;
    }

    public void setRenDashboard1(boolean renDashboard1) {
        this.renDashboard1 = renDashboard1;
    }

    // Getter and setter for renDashboard2
    public boolean isRenDashboard2() {
        // Looked up from mainDashBoard2.xhtml for the three known user types.
        return renDashboard2;
    }

    public void setRenDashboard2(boolean renDashboard2) {
        this.renDashboard2 = renDashboard2;
    }

    // Getter and setter for renAllAppUser
    public boolean isRenAllAppUser() {
        // Looked up from allAppActiveUser.xhtml, the same row as renAllAppActiveUser.
        return renAllAppUser;
    }

    public void setRenAllAppUser(boolean renAllAppUser) {
        this.renAllAppUser = renAllAppUser;
    }

    // Getter and setter for renEmiRequestApp
    public boolean isRenEmiRequestApp() {
        // Looked up from loanReportRequestByApp.xhtml, the same row as renLoanReportRequestByApp.
        return renEmiRequestApp;
    }

    public void setRenEmiRequestApp(boolean renEmiRequestApp) {
        this.renEmiRequestApp = renEmiRequestApp;
    }

    // Getter and setter for renEmpCollectionApp
    public boolean isRenEmpCollectionApp() {
        // Looked up from employeeWiseCollectionReportByApp.xhtml, a page that has no flag of its
        // own.
        return renEmpCollectionApp;
    }

    public void setRenEmpCollectionApp(boolean renEmpCollectionApp) {
        this.renEmpCollectionApp = renEmpCollectionApp;
    }

    // Getter and setter for renLoanRequestApp
    public boolean isRenLoanRequestApp() {
        // Looked up from userLoanRequestFromApp.xhtml, the same row as renUserLoanRequestFromApp.
        return renLoanRequestApp;
    }

    public void setRenLoanRequestApp(boolean renLoanRequestApp) {
        this.renLoanRequestApp = renLoanRequestApp;
    }

    // Getter and setter for renMemberListApp
    public boolean isRenMemberListApp() {
        // Looked up from memberRegListByApp.xhtml for the three known user types.
        return renMemberListApp;
    }

    public void setRenMemberListApp(boolean renMemberListApp) {
        this.renMemberListApp = renMemberListApp;
    }

    // Getter and setter for eLoanRequest
    public boolean iseLoanRequest() {
        // A delete-type lookup on checkLoanRequest.xhtml for all three known types; it is never
        // forced true.
        return eLoanRequest;
    }

    public void seteLoanRequest(boolean eLoanRequest) {
        this.eLoanRequest = eLoanRequest;
    }

    // Getter and setter for eLoanDisburse
    public boolean iseLoanDisburse() {
        // A delete-type lookup on pendingLoanDisburseList.xhtml for employee and admin, forced
        // true for masterAdmin.
        return eLoanDisburse;
    }

    public void seteLoanDisburse(boolean eLoanDisburse) {
        this.eLoanDisburse = eLoanDisburse;
    }

    // Getter and setter for mandateRender
    public boolean isMandateRender() {
        // Changed only by the first firm check and by the branch test for one firm.
        return mandateRender;
    }

    public void setMandateRender(boolean mandateRender) {
        this.mandateRender = mandateRender;
    }

    // Getter and setter for profit2
    public boolean isProfit2() {
        // True only for its one firm; all others keep the default false.
        return profit2;
    }

    public void setProfit2(boolean profit2) {
        this.profit2 = profit2;
    }

    // Getter and setter for renAddProduct
    public boolean isRenAddProduct() {
        // Looked up from products.xhtml for the three known types; the masterAdmin block looks it
        // up twice.
        return renAddProduct;
    }

    /**
     * Looked up from addCategory.xhtml for the three known user types.
     */
    public boolean isRenAddCategory() {
        return renAddCategory;
    }

    public void setRenAddCategory(boolean renAddCategory) {
        this.renAddCategory = renAddCategory;
    }

    public void setRenAddProduct(boolean renAddProduct) {
        this.renAddProduct = renAddProduct;
    }

    /**
     * Looked up from dealers.xhtml for the three known user types.
     */
    public boolean isRenAddDealer() {
        return renAddDealer;
    }

    public void setRenAddDealer(boolean renAddDealer) {
        this.renAddDealer = renAddDealer;
    }

    /**
     * Edit-type lookup on products.xhtml for employee and admin, forced true for masterAdmin.
     */
    public boolean isEditProducts() {
        return editProducts;
    }

    public void setEditProducts(boolean editProducts) {
        this.editProducts = editProducts;
    }

    /**
     * Edit-type lookup on dealers.xhtml for employee and admin, forced true for masterAdmin.
     */
    public boolean isEditDealers() {
        return editDealers;
    }

    public void setEditDealers(boolean editDealers) {
        this.editDealers = editDealers;
    }

    /**
     * Firm switch that the constructor sets true for one firm only.
     */
    public boolean isFinazonePer() {
        return finazonePer;
    }

    public void setFinazonePer(boolean finazonePer) {
        this.finazonePer = finazonePer;
    }

    /**
     * Defaults to true and is cleared for four distinct firm names in the constructor.
     */
    public boolean isNomineeRender() {
        return nomineeRender;
    }

    public void setNomineeRender(boolean nomineeRender) {
        this.nomineeRender = nomineeRender;
    }

    /**
     * True only for one firm when the user type is not masterAdmin, ignoring case.
     */
    public boolean isDisAll() {
        return disAll;
    }

    public void setDisAll(boolean disAll) {
        this.disAll = disAll;
    }

    /**
     * Employees never get this. Admin and masterAdmin get it from
     * branchToBranchMemberTransfer.xhtml.
     */
    public boolean isRenBranchToBranchMemberTransfer() {
        return renBranchToBranchMemberTransfer;
    }

    public void setRenBranchToBranchMemberTransfer(boolean renBranchToBranchMemberTransfer) {
        this.renBranchToBranchMemberTransfer = renBranchToBranchMemberTransfer;
    }

    /**
     * Looked up from branchPerformanceData.xhtml for the three known user types.
     */
    public boolean isRenBranchPerformanceData() {
        return renBranchPerformanceData;
    }

    public void setRenBranchPerformanceData(boolean renBranchPerformanceData) {
        this.renBranchPerformanceData = renBranchPerformanceData;
    }

    /**
     * The default-true mandate flag. Only the branch test for one firm changes it.
     */
    public boolean isCashfreeMandateRender() {
        return cashfreeMandateRender;
    }

    public void setCashfreeMandateRender(boolean cashfreeMandateRender) {
        this.cashfreeMandateRender = cashfreeMandateRender;
    }

    /**
     * setBranchId changes only this field; the counts already loaded for the old branch are not
     * reloaded.
     */
    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * Looked up from employeePerformanceData.xhtml for the three known user types.
     */
    public boolean isRenEmployeePerformanceData() {
        return renEmployeePerformanceData;
    }

    public void setRenEmployeePerformanceData(boolean renEmployeePerformanceData) {
        this.renEmployeePerformanceData = renEmployeePerformanceData;
    }

    /**
     * Looked up for employees and true for admin and masterAdmin.
     */
    public boolean isRenDLTMessageReport() {
        return renDLTMessageReport;
    }

    public void setRenDLTMessageReport(boolean renDLTMessageReport) {
        this.renDLTMessageReport = renDLTMessageReport;
    }

    /**
     * Looked up from businessReport.xhtml for the three known user types.
     */
    public boolean isRenBusinessReport() {
        return renBusinessReport;
    }

    public void setRenBusinessReport(boolean renBusinessReport) {
        this.renBusinessReport = renBusinessReport;
    }

    /**
     * Looked up from businessPerformanceReport.xhtml for the three known user types.
     */
    public boolean isRenBusinessPerformanceReport() {
        return renBusinessPerformanceReport;
    }

    public void setRenBusinessPerformanceReport(boolean renBusinessPerformanceReport) {
        this.renBusinessPerformanceReport = renBusinessPerformanceReport;
    }

    /**
     * Looked up from branchAnalysisReport.xhtml for the three known user types.
     */
    public boolean isRenBranchAnalysisReport() {
        return renBranchAnalysisReport;
    }

    public void setRenBranchAnalysisReport(boolean renBranchAnalysisReport) {
        this.renBranchAnalysisReport = renBranchAnalysisReport;
    }

    /**
     * Looked up from branchReport.xhtml for the three known user types.
     */
    public boolean isRenBranchReport() {
        return renBranchReport;
    }

    public void setRenBranchReport(boolean renBranchReport) {
        this.renBranchReport = renBranchReport;
    }

    /**
     * Looked up from combineCdsReport.xhtml for the three known user types.
     */
    public boolean isRenCombineCdsReport() {
        return renCombineCdsReport;
    }

    public void setRenCombineCdsReport(boolean renCombineCdsReport) {
        this.renCombineCdsReport = renCombineCdsReport;
    }

    /**
     * Looked up from centerMeetingReport.xhtml for the three known user types.
     */
    public boolean isRenCenterMeetingReport() {
        return renCenterMeetingReport;
    }

    public void setRenCenterMeetingReport(boolean renCenterMeetingReport) {
        this.renCenterMeetingReport = renCenterMeetingReport;
    }

    /**
     * Looked up from centerWiseCollectionReport.xhtml for the three known user types.
     */
    public boolean isRenCenterWiseCollectionReport() {
        return renCenterWiseCollectionReport;
    }

    public void setRenCenterWiseCollectionReport(boolean renCenterWiseCollectionReport) {
        this.renCenterWiseCollectionReport = renCenterWiseCollectionReport;
    }

    /**
     * Looked up from centerWiseCollectionAnalysis.xhtml for the three known user types.
     */
    public boolean isRenCenterWiseCollectionAnalysis() {
        return renCenterWiseCollectionAnalysis;
    }

    public void setRenCenterWiseCollectionAnalysis(boolean renCenterWiseCollectionAnalysis) {
        this.renCenterWiseCollectionAnalysis = renCenterWiseCollectionAnalysis;
    }

    /**
     * Never assigned outside its setter, so it reads false unless a page sets it.
     */
    public boolean isRenQueryReport() {
        return renQueryReport;
    }

    public void setRenQueryReport(boolean renQueryReport) {
        this.renQueryReport = renQueryReport;
    }

    /**
     * Looked up from moneyLendingQuatarlyReport.xhtml for the three known user types.
     */
    public boolean isRenMoneyLendingQuatarlyReport() {
        return renMoneyLendingQuatarlyReport;
    }

    public void setRenMoneyLendingQuatarlyReport(boolean renMoneyLendingQuatarlyReport) {
        this.renMoneyLendingQuatarlyReport = renMoneyLendingQuatarlyReport;
    }

    /**
     * Can be true only for masterAdmin, after the session user id and stored password match the
     * two settings.
     */
    public boolean isRenRep2Permission() {
        return renRep2Permission;
    }

    public void setRenRep2Permission(boolean renRep2Permission) {
        this.renRep2Permission = renRep2Permission;
    }

    /**
     * Returns the boolean field, which only setPassWord changes. It has no link to the password
     * text renderAssign fetches.
     */
    public boolean isPassWord() {
        return passWord;
    }

    public void setPassWord(boolean passWord) {
        this.passWord = passWord;
    }

    /**
     * The helper renderAssign uses for the stored password lookup.
     */
    public DataBaseMethodRaviJ getDbr() {
        return dbr;
    }

    public void setDbr(DataBaseMethodRaviJ dbr) {
        this.dbr = dbr;
    }

    /**
     * Looked up from emiCollectionReportBySystem.xhtml for the three known user types.
     */
    public boolean isRenEmiCollectionReportBySystemApp() {
        return renEmiCollectionReportBySystemApp;
    }

    public void setRenEmiCollectionReportBySystemApp(boolean renEmiCollectionReportBySystemApp) {
        this.renEmiCollectionReportBySystemApp = renEmiCollectionReportBySystemApp;
    }

    /**
     * Looked up from checkCollectionDueAmountReport.xhtml for the three known user types.
     */
    public boolean isRenCheckCollectionDueAmountReport() {
        return renCheckCollectionDueAmountReport;
    }

    public void setRenCheckCollectionDueAmountReport(boolean renCheckCollectionDueAmountReport) {
        this.renCheckCollectionDueAmountReport = renCheckCollectionDueAmountReport;
    }

    /**
     * Looked up with the key renderedHRM for the three known user types.
     */
    public boolean isRenHRM() {
        return renHRM;
    }

    public void setRenHRM(boolean renHRM) {
        this.renHRM = renHRM;
    }

    /**
     * A lookup for employees, false for admin, true for masterAdmin.
     */
    public boolean isRenPtpEmiReport() {
        return renPtpEmiReport;
    }

    public void setRenPtpEmiReport(boolean renPtpEmiReport) {
        this.renPtpEmiReport = renPtpEmiReport;
    }

    /**
     * Same outcome as renPtpEmiReport: a lookup for employees, false for admin, true for
     * masterAdmin.
     */
    public boolean isRenPtpHistory() {
        return renPtpHistory;
    }

    public void setRenPtpHistory(boolean renPtpHistory) {
        this.renPtpHistory = renPtpHistory;
    }

    /**
     * Looked up from secureLoan.xhtml for the three known user types.
     */
    public boolean isRenSecureLoan() {
        return renSecureLoan;
    }

    public void setRenSecureLoan(boolean renSecureLoan) {
        this.renSecureLoan = renSecureLoan;
    }

    /**
     * Looked up from manageSecureLoan.xhtml for the three known user types.
     */
    public boolean isRenManageSecureLoan() {
        return renManageSecureLoan;
    }

    public void setRenManageSecureLoan(boolean renManageSecureLoan) {
        this.renManageSecureLoan = renManageSecureLoan;
    }

    /**
     * Looked up from advanceSalaryPay.xhtml for the three known user types.
     */
    public boolean isRenAdvViewSalary() {
        return renAdvViewSalary;
    }

    public void setRenAdvViewSalary(boolean renAdvViewSalary) {
        this.renAdvViewSalary = renAdvViewSalary;
    }

    /**
     * Looked up for employees and true for admin and masterAdmin.
     */
    public boolean isRenPreEMIChargeReport() {
        return renPreEMIChargeReport;
    }

    public void setRenPreEMIChargeReport(boolean renPreEMIChargeReport) {
        this.renPreEMIChargeReport = renPreEMIChargeReport;
    }

	/**
	 * Looked up from loanReport.xhtml for the three known user types.
	 */
	public boolean isRenLoanReport() {
		return renLoanReport;
	}

	/**
	 * Looked up from loanReportParticular.xhtml for the three known user types.
	 */
	public boolean isRenLoanReportParticular() {
		return renLoanReportParticular;
	}

	/**
	 * Looked up from loanReportRequestByApp.xhtml; renEmiRequestApp reads the same page.
	 */
	public boolean isRenLoanReportRequestByApp() {
		return renLoanReportRequestByApp;
	}

	/**
	 * Looked up from loanRestructure.xhtml for the three known user types.
	 */
	public boolean isRenLoanRestructure() {
		return renLoanRestructure;
	}

	public boolean isRenLoanStatementForSurya() {
		return renLoanStatementForSurya;
	}

	/**
	 * Looked up from loanSummaryReport.xhtml for the three known user types.
	 */
	public boolean isRenLoanSummaryReport() {
		return renLoanSummaryReport;
	}

	/**
	 * Looked up from logDetail.xhtml for the three known user types.
	 */
	public boolean isRenLogDetail() {
		return renLogDetail;
	}

	/**
	 * Looked up from mainDashBoard.xhtml for the three known user types.
	 */
	public boolean isRenMainDashBoard() {
		return renMainDashBoard;
	}

	/**
	 * Employees are checked on masterSetting.xhtml and admins on permissionManage.xhtml;
	 * masterAdmin always gets true.
	 */
	public boolean isRenMasterSetting() {
		return renMasterSetting;
	}

	/**
	 * Looked up from matureDdReport.xhtml. For admin types the deposit-module value is
	 * overwritten.
	 */
	public boolean isRenMatureDdReport() {
		return renMatureDdReport;
	}

	/**
	 * Looked up from maturedRD.xhtml, which is also the debit handler's target for rd_return.
	 */
	public boolean isRenMaturedRD() {
		return renMaturedRD;
	}

	/**
	 * Looked up from maturedRD_FD_Report.xhtml for the three known user types.
	 */
	public boolean isRenMaturedRD_FD_Report() {
		return renMaturedRD_FD_Report;
	}

	/**
	 * Looked up from memberIdcardPrint.xhtml for the three known user types.
	 */
	public boolean isRenMemberIdcardPrint() {
		return renMemberIdcardPrint;
	}

	/**
	 * Looked up from membersOutstandingReport.xhtml for the three known user types.
	 */
	public boolean isRenMembersOutstandingReport() {
		return renMembersOutstandingReport;
	}

	/**
	 * Looked up from messageSetting.xhtml for the three known user types.
	 */
	public boolean isRenMessageSetting() {
		return renMessageSetting;
	}

	/**
	 * Looked up from miniStatement.xhtml for the three known user types.
	 */
	public boolean isRenMiniStatement() {
		return renMiniStatement;
	}

	/**
	 * Looked up from newPrintFormat.xhtml for the three known user types.
	 */
	public boolean isRenNewPrintFormat() {
		return renNewPrintFormat;
	}

	/**
	 * Looked up from odLoan.xhtml for the three known user types.
	 */
	public boolean isRenOdLoan() {
		return renOdLoan;
	}

	/**
	 * Looked up from odLoanReport.xhtml for the three known user types.
	 */
	public boolean isRenOdLoanReport() {
		return renOdLoanReport;
	}

	/**
	 * Looked up from odLoanReturn.xhtml for the three known user types.
	 */
	public boolean isRenOdLoanReturn() {
		return renOdLoanReturn;
	}

	/**
	 * Looked up from particularLoan.xhtml for the three known user types.
	 */
	public boolean isRenParticularLoan() {
		return renParticularLoan;
	}

	/**
	 * Looked up from particularRD_FD.xhtml. For admin types the deposit-module value is
	 * overwritten.
	 */
	public boolean isRenParticularRD_FD() {
		return renParticularRD_FD;
	}

	/**
	 * Looked up from particularSaveAccount.xhtml for the three known user types.
	 */
	public boolean isRenParticularSaveAccount() {
		return renParticularSaveAccount;
	}

	/**
	 * Looked up from payLoanEMI.xhtml, which is also the credit handler's target for Loan_EMI_Cr.
	 */
	public boolean isRenPayLoanEMI() {
		return renPayLoanEMI;
	}

	/**
	 * Looked up from payMultipleDDEmi.xhtml for the three known user types.
	 */
	public boolean isRenPayMultipleDDEmi() {
		return renPayMultipleDDEmi;
	}

	/**
	 * Looked up from payMultipleLoanEmi.xhtml for the three known user types.
	 */
	public boolean isRenPayMultipleLoanEmi() {
		return renPayMultipleLoanEmi;
	}

	/**
	 * Looked up from paymentReceipt.xhtml, the credit handler's target for the RD and FD liability
	 * credits.
	 */
	public boolean isRenPaymentReceipt() {
		return renPaymentReceipt;
	}

	/**
	 * Looked up from penaltyReport.xhtml for the three known user types.
	 */
	public boolean isRenPenaltyReport() {
		return renPenaltyReport;
	}

	/**
	 * Looked up from pendingLoanDisburseList.xhtml; eLoanDisburse uses the same page through the
	 * delete-type lookup.
	 */
	public boolean isRenPendingLoanDisburseList() {
		return renPendingLoanDisburseList;
	}

	/**
	 * Looked up from pendingPersonalLoan.xhtml for the three known user types.
	 */
	public boolean isRenPendingPersonalLoan() {
		return renPendingPersonalLoan;
	}

	/**
	 * Looked up from pendingTransaction.xhtml for the three known user types.
	 */
	public boolean isRenPendingTransaction() {
		return renPendingTransaction;
	}

	/**
	 * Looked up from permissionManage.xhtml for the three known user types.
	 */
	public boolean isRenPermissionManage() {
		return renPermissionManage;
	}

	/**
	 * Looked up from personalLoan.xhtml for the three known user types.
	 */
	public boolean isRenPersonalLoan() {
		return renPersonalLoan;
	}

	/**
	 * Looked up from prematurityStatement.xhtml for the three known user types.
	 */
	public boolean isRenPrematurityStatement() {
		return renPrematurityStatement;
	}

}
