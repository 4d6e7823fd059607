package main_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * View-scoped bean that the dashboard pages reach as "mainDashBoard". It implements Serializable
 * because a view-scoped bean can be stored with the view state between requests, so every field it
 * holds has to survive that.
 */
@ManagedBean(name = "mainDashBoard")
@ViewScoped
public class MainDashBoardBean implements Serializable {

	/**
	 * The dashboard totals are kept as Strings and only pass through the accessors below. No
	 * arithmetic is done on them here, so a total may hold any text, including null.
	 */
	String totalPersnoal, totalActivePersonal, totalClosePersonal;
	String totalGroupLoan, totalActiveGroupLoan, totalCloseGroupLoan;
	String totalShareHolder, totalSavingAccount, totalFd, totalDd, totalScheme, totalActiveDD, totalCloseDD,
			totalMatureDD, totalPlan, totalBank;
	String totalPendingPersonalLoan, totalPendingGrpLoan, totalRd;
	/**
	 * changeRender, changeRenderE and changeRenderD all call equals on this field first. It must
	 * therefore be set before any of them runs, or they throw NullPointerException.
	 */
	String userType;
	/**
	 * Each bean instance creates its own helper. It is used only for the page-permission lookups.
	 */
	DataBaseMethods dbObj = new DataBaseMethods();
	boolean eEditUser, dEditUser;

	// **************DEBIT INCONCRNET METHOD*******************//
	public void checkDebitMethodCall() throws IOException {
		// Routes the debit choice to its entry page. The key comes from the "debitPageName"
		// attribute on the component that fired this call.
		FacesContext context = FacesContext.getCurrentInstance();
		// getCurrentComponent is only non-null while a component is being processed. If that
		// component has no "debitPageName" attribute, this value is null and the equals calls
		// below throw.
		String debitCategory = (String) UIComponent.getCurrentComponent(context).getAttributes().get("debitPageName");
		// A key that matches none of these branches does nothing: there is no redirect and no
		// error, and the user stays on the current page.
		if (debitCategory.equals("curr_Asst_Bank_Dr")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("addDebitCurrentAssetBank.xhtml");
		} else if (debitCategory.equals("Fixed_Deposit_Dr") || debitCategory.equals("Fixed_Asset_Dr")
				|| debitCategory.equals("Other_Dr")) {
			// getSession(false) does not create a session. With no existing session it returns
			// null and setAttribute throws.
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			// The session is used instead of the request because redirect makes the browser send a
			// new request, and request attributes would be lost. Set it before redirecting so
			// addExpense.xhtml can read which category was chosen.
			ss.setAttribute("expenseCategory", debitCategory);
			// All targets are relative URLs, so the browser resolves them against the current
			// page's path.
			FacesContext.getCurrentInstance().getExternalContext().redirect("addExpense.xhtml");
		} else if (debitCategory.equals("instant_loan")) {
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
			FacesContext.getCurrentInstance().getExternalContext().redirect("maturedRD.xhtml");
		} else if (debitCategory.equals("Pay_Liabilities_Dr_rd_close")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("closeSchemePage.xhtml");
		} else if (debitCategory.equals("Pay_Liabilities_Dr_sv")) {
			FacesContext.getCurrentInstance().getExternalContext().redirect("userWithdrawl.xhtml");
		}
	}

	// ************CREDIT INCONCRNET METHOD*********************//
	public void checkCreditMethodCall() throws IOException {
		// Credit counterpart of checkDebitMethodCall. The key comes from the "creditPageName"
		// attribute and carries the same null and no-match rules.
		FacesContext context = FacesContext.getCurrentInstance();
		String creditCategory = (String) UIComponent.getCurrentComponent(context).getAttributes().get("creditPageName");
		if (creditCategory.equals("fdr_Interest_Cr") || creditCategory.equals("Fixed_Deposit_Cr")
				|| creditCategory.equals("Other_Cr") || creditCategory.equals("Liability_Cr")) {
			// As with debits, there is no session creation here, so a missing session throws on
			// setAttribute.
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			// Stored before the redirect so addIncome.xhtml can tell which of the four categories
			// led there.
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
		// Answers whether a page may be shown, using userId and pageName. Only "employee", "admin"
		// and "masterAdmin" reach the lookup, and all three run the same query. Any other user
		// type gets false. The connection is not closed here, so the caller owns it.
		if (userType.equals("employee")) {
			boolean val = dbObj.pagelistEmp(con, userId, pageName);
			return val;
		} else if (userType.equals("admin")) {
			boolean val = dbObj.pagelistEmp(con, userId, pageName);
			return val;
		} else if (userType.equals("masterAdmin")) {
			boolean val = dbObj.pagelistEmp(con, userId, pageName);
			return val;
		} else {
			// Unknown user types are denied without touching the database.
			boolean val = false;
			return val;
		}
	}

	// ********************CHANGE PAGE RENDER***********************//
	public Boolean changeRenderE(Connection con, String type, String pageName) {
		// Same role gate as changeRender, but the lookup is keyed by type rather than user id. It
		// goes through pagelistEmpE and does not close the connection.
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
		// Same role gate again, this time through pagelistEmpD. As with the others, any user type
		// outside the three listed yields false.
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

	public String getTotalPersnoal() {
		return totalPersnoal;
	}

	public void setTotalPersnoal(String totalPersnoal) {
		this.totalPersnoal = totalPersnoal;
	}

	public String getTotalActivePersonal() {
		return totalActivePersonal;
	}

	public void setTotalActivePersonal(String totalActivePersonal) {
		this.totalActivePersonal = totalActivePersonal;
	}

	public String getTotalClosePersonal() {
		return totalClosePersonal;
	}

	public void setTotalClosePersonal(String totalClosePersonal) {
		this.totalClosePersonal = totalClosePersonal;
	}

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

	public String getTotalFd() {
		return totalFd;
	}

	public void setTotalFd(String totalFd) {
		this.totalFd = totalFd;
	}

	public String getTotalDd() {
		return totalDd;
	}

	public void setTotalDd(String totalDd) {
		this.totalDd = totalDd;
	}

	public String getTotalScheme() {
		return totalScheme;
	}

	public void setTotalScheme(String totalScheme) {
		this.totalScheme = totalScheme;
	}

	public String getTotalActiveDD() {
		return totalActiveDD;
	}

	public void setTotalActiveDD(String totalActiveDD) {
		this.totalActiveDD = totalActiveDD;
	}

	public String getTotalCloseDD() {
		return totalCloseDD;
	}

	public void setTotalCloseDD(String totalCloseDD) {
		this.totalCloseDD = totalCloseDD;
	}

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

	public String getTotalBank() {
		return totalBank;
	}

	public void setTotalBank(String totalBank) {
		this.totalBank = totalBank;
	}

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

	public String getTotalRd() {
		return totalRd;
	}

	public void setTotalRd(String totalRd) {
		this.totalRd = totalRd;
	}

	/**
	 * These flags are primitive booleans, so each one starts false until a setter runs. They are
	 * exposed as Boolean: the getters box the value and never return null. The setters unbox their
	 * argument, so passing null throws NullPointerException.
	 */
	boolean renAddBank, renAddBankName, renAddCenter, renAddCentreDashboard, renAddCityName,
			renAddCreditCurrentAssetBank, renAddDebitCurrentAssetBank, renAddDsa, renAddDsaCommision, renAddEmployee,
			renAddExpense, renAddIncome, renAddNoOfSharesOfCompany, renAddPlan, renAddPlanDashboard, renAddPromotors,
			renAddPromotorsCapital, renAllAppActiveUser, renAllDueEmiReport, renAppRequestDashboard,
			renAutoMessageSetting, renBalanceSheet, renBankDashboard, renBasicSetting,
			renCalculateParticularDateMaturityValue, renCashBookDoubleColumn, renCashFlowReport, renCashInOutFlow,
			renCenterWiseLoanReport, renChangePassword, renChangePasswordJson, renCheckLiabilities, renCheckLoanRequest,
			renChequeBounceReport, renCloseSchemePage, renCollectionAnalysis, renCompleteLoanReport,
			renCurrentDepositReport, renCurrentLoanReport, renDailyCollectionJson, renDailyCollectionReport,
			renDdReport, renDebitLoan, renDeleteReports;

	/**
	 * Returns a boxed copy of the primitive flag. The result is never null.
	 */
	public Boolean getRenAddBank() {
		return renAddBank;
	}

	/**
	 * The argument is unboxed on assignment. A null value throws here rather than being stored.
	 */
	public void setRenAddBank(Boolean renAddBank) {
		this.renAddBank = renAddBank;
	}

	public Boolean getRenAddBankName() {
		return renAddBankName;
	}

	public void setRenAddBankName(Boolean renAddBankName) {
		this.renAddBankName = renAddBankName;
	}

	public Boolean getRenAddCenter() {
		return renAddCenter;
	}

	public void setRenAddCenter(Boolean renAddCenter) {
		this.renAddCenter = renAddCenter;
	}

	public Boolean getRenAddCentreDashboard() {
		return renAddCentreDashboard;
	}

	public void setRenAddCentreDashboard(Boolean renAddCentreDashboard) {
		this.renAddCentreDashboard = renAddCentreDashboard;
	}

	public Boolean getRenAddCityName() {
		return renAddCityName;
	}

	public void setRenAddCityName(Boolean renAddCityName) {
		this.renAddCityName = renAddCityName;
	}

	public Boolean getRenAddCreditCurrentAssetBank() {
		return renAddCreditCurrentAssetBank;
	}

	public void setRenAddCreditCurrentAssetBank(Boolean renAddCreditCurrentAssetBank) {
		this.renAddCreditCurrentAssetBank = renAddCreditCurrentAssetBank;
	}

	/**
	 * The lower-case letter after "is" and "set" makes the bean property name come out as
	 * "eEditUser", which is the name pages use to reach it. Renaming these methods changes that
	 * property name.
	 */
	public boolean iseEditUser() {
		return eEditUser;
	}

	public void seteEditUser(boolean eEditUser) {
		this.eEditUser = eEditUser;
	}

	/**
	 * Same naming rule, giving the property "dEditUser".
	 */
	public boolean isdEditUser() {
		return dEditUser;
	}

	public void setdEditUser(boolean dEditUser) {
		this.dEditUser = dEditUser;
	}

	public Boolean getRenAddDebitCurrentAssetBank() {
		return renAddDebitCurrentAssetBank;
	}

	public void setRenAddDebitCurrentAssetBank(Boolean renAddDebitCurrentAssetBank) {
		this.renAddDebitCurrentAssetBank = renAddDebitCurrentAssetBank;
	}

	public Boolean getRenAddDsa() {
		return renAddDsa;
	}

	public void setRenAddDsa(Boolean renAddDsa) {
		this.renAddDsa = renAddDsa;
	}

	public Boolean getRenAddDsaCommision() {
		return renAddDsaCommision;
	}

	public void setRenAddDsaCommision(Boolean renAddDsaCommision) {
		this.renAddDsaCommision = renAddDsaCommision;
	}

	public Boolean getRenAddEmployee() {
		return renAddEmployee;
	}

	public void setRenAddEmployee(Boolean renAddEmployee) {
		this.renAddEmployee = renAddEmployee;
	}

	public Boolean getRenAddExpense() {
		return renAddExpense;
	}

	public void setRenAddExpense(Boolean renAddExpense) {
		this.renAddExpense = renAddExpense;
	}

	public Boolean getRenAddIncome() {
		return renAddIncome;
	}

	public void setRenAddIncome(Boolean renAddIncome) {
		this.renAddIncome = renAddIncome;
	}

	public Boolean getRenAddNoOfSharesOfCompany() {
		return renAddNoOfSharesOfCompany;
	}

	public void setRenAddNoOfSharesOfCompany(Boolean renAddNoOfSharesOfCompany) {
		this.renAddNoOfSharesOfCompany = renAddNoOfSharesOfCompany;
	}

	public Boolean getRenAddPlan() {
		return renAddPlan;
	}

	public void setRenAddPlan(Boolean renAddPlan) {
		this.renAddPlan = renAddPlan;
	}

	public Boolean getRenAddPlanDashboard() {
		return renAddPlanDashboard;
	}

	public void setRenAddPlanDashboard(Boolean renAddPlanDashboard) {
		this.renAddPlanDashboard = renAddPlanDashboard;
	}

	public Boolean getRenAddPromotors() {
		return renAddPromotors;
	}

	public void setRenAddPromotors(Boolean renAddPromotors) {
		this.renAddPromotors = renAddPromotors;
	}

	public Boolean getRenAddPromotorsCapital() {
		return renAddPromotorsCapital;
	}

	public void setRenAddPromotorsCapital(Boolean renAddPromotorsCapital) {
		this.renAddPromotorsCapital = renAddPromotorsCapital;
	}

	public Boolean getRenAllAppActiveUser() {
		return renAllAppActiveUser;
	}

	public void setRenAllAppActiveUser(Boolean renAllAppActiveUser) {
		this.renAllAppActiveUser = renAllAppActiveUser;
	}

	public Boolean getRenAllDueEmiReport() {
		return renAllDueEmiReport;
	}

	public void setRenAllDueEmiReport(Boolean renAllDueEmiReport) {
		this.renAllDueEmiReport = renAllDueEmiReport;
	}

	public Boolean getRenAppRequestDashboard() {
		return renAppRequestDashboard;
	}

	public void setRenAppRequestDashboard(Boolean renAppRequestDashboard) {
		this.renAppRequestDashboard = renAppRequestDashboard;
	}

	public Boolean getRenAutoMessageSetting() {
		return renAutoMessageSetting;
	}

	public void setRenAutoMessageSetting(Boolean renAutoMessageSetting) {
		this.renAutoMessageSetting = renAutoMessageSetting;
	}

	public Boolean getRenBalanceSheet() {
		return renBalanceSheet;
	}

	public void setRenBalanceSheet(Boolean renBalanceSheet) {
		this.renBalanceSheet = renBalanceSheet;
	}

	public Boolean getRenBankDashboard() {
		return renBankDashboard;
	}

	public void setRenBankDashboard(Boolean renBankDashboard) {
		this.renBankDashboard = renBankDashboard;
	}

	public Boolean getRenBasicSetting() {
		return renBasicSetting;
	}

	public void setRenBasicSetting(Boolean renBasicSetting) {
		this.renBasicSetting = renBasicSetting;
	}

	public Boolean getRenCalculateParticularDateMaturityValue() {
		return renCalculateParticularDateMaturityValue;
	}

	public void setRenCalculateParticularDateMaturityValue(Boolean renCalculateParticularDateMaturityValue) {
		this.renCalculateParticularDateMaturityValue = renCalculateParticularDateMaturityValue;
	}

	public Boolean getRenCashBookDoubleColumn() {
		return renCashBookDoubleColumn;
	}

	public void setRenCashBookDoubleColumn(Boolean renCashBookDoubleColumn) {
		this.renCashBookDoubleColumn = renCashBookDoubleColumn;
	}

	public Boolean getRenCashFlowReport() {
		return renCashFlowReport;
	}

	public void setRenCashFlowReport(Boolean renCashFlowReport) {
		this.renCashFlowReport = renCashFlowReport;
	}

	public Boolean getRenCashInOutFlow() {
		return renCashInOutFlow;
	}

	public void setRenCashInOutFlow(Boolean renCashInOutFlow) {
		this.renCashInOutFlow = renCashInOutFlow;
	}

	public Boolean getRenCenterWiseLoanReport() {
		return renCenterWiseLoanReport;
	}

	public void setRenCenterWiseLoanReport(Boolean renCenterWiseLoanReport) {
		this.renCenterWiseLoanReport = renCenterWiseLoanReport;
	}

	public Boolean getRenChangePassword() {
		return renChangePassword;
	}

	public void setRenChangePassword(Boolean renChangePassword) {
		this.renChangePassword = renChangePassword;
	}

	public Boolean getRenChangePasswordJson() {
		return renChangePasswordJson;
	}

	public void setRenChangePasswordJson(Boolean renChangePasswordJson) {
		this.renChangePasswordJson = renChangePasswordJson;
	}

	public Boolean getRenCheckLiabilities() {
		return renCheckLiabilities;
	}

	public void setRenCheckLiabilities(Boolean renCheckLiabilities) {
		this.renCheckLiabilities = renCheckLiabilities;
	}

	public Boolean getRenCheckLoanRequest() {
		return renCheckLoanRequest;
	}

	public void setRenCheckLoanRequest(Boolean renCheckLoanRequest) {
		this.renCheckLoanRequest = renCheckLoanRequest;
	}

	public Boolean getRenChequeBounceReport() {
		return renChequeBounceReport;
	}

	public void setRenChequeBounceReport(Boolean renChequeBounceReport) {
		this.renChequeBounceReport = renChequeBounceReport;
	}

	public Boolean getRenCloseSchemePage() {
		return renCloseSchemePage;
	}

	public void setRenCloseSchemePage(Boolean renCloseSchemePage) {
		this.renCloseSchemePage = renCloseSchemePage;
	}

	public Boolean getRenCollectionAnalysis() {
		return renCollectionAnalysis;
	}

	public void setRenCollectionAnalysis(Boolean renCollectionAnalysis) {
		this.renCollectionAnalysis = renCollectionAnalysis;
	}

	public Boolean getRenCompleteLoanReport() {
		return renCompleteLoanReport;
	}

	public void setRenCompleteLoanReport(Boolean renCompleteLoanReport) {
		this.renCompleteLoanReport = renCompleteLoanReport;
	}

	public Boolean getRenCurrentDepositReport() {
		return renCurrentDepositReport;
	}

	public void setRenCurrentDepositReport(Boolean renCurrentDepositReport) {
		this.renCurrentDepositReport = renCurrentDepositReport;
	}

	public Boolean getRenCurrentLoanReport() {
		return renCurrentLoanReport;
	}

	public void setRenCurrentLoanReport(Boolean renCurrentLoanReport) {
		this.renCurrentLoanReport = renCurrentLoanReport;
	}

	public Boolean getRenDailyCollectionJson() {
		return renDailyCollectionJson;
	}

	public void setRenDailyCollectionJson(Boolean renDailyCollectionJson) {
		this.renDailyCollectionJson = renDailyCollectionJson;
	}

	public Boolean getRenDailyCollectionReport() {
		return renDailyCollectionReport;
	}

	public void setRenDailyCollectionReport(Boolean renDailyCollectionReport) {
		this.renDailyCollectionReport = renDailyCollectionReport;
	}

	public Boolean getRenDdReport() {
		return renDdReport;
	}

	public void setRenDdReport(Boolean renDdReport) {
		this.renDdReport = renDdReport;
	}

	public Boolean getRenDebitLoan() {
		return renDebitLoan;
	}

	public void setRenDebitLoan(Boolean renDebitLoan) {
		this.renDebitLoan = renDebitLoan;
	}

	public Boolean getRenDeleteReports() {
		return renDeleteReports;
	}

}
