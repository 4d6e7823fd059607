package main_package;
import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.model.SelectItem;

/**
 * Pages refer to this bean as "mainDashBoard", not by its class name. Renaming either the
 * annotation value or the EL references without the other makes the expressions resolve to
 * nothing. The scope annotation comes from javax.faces.bean, matching ManagedBean. The CDI
 * ViewScoped from javax.faces.view does not apply to beans declared this way.
 */
@ManagedBean(name="mainDashBoard")
@ViewScoped
public class MainDashBoardBean implements Serializable {


	/**
	 * This flag is declared apart from the other primitive flags but behaves the same way: it
	 * starts false and is changed through setRenAppRequestDashboard.
	 */
	boolean renAppRequestDashboard;

	/**
	 * The getter and setter pair for each renView... and renVehicle... flag uses the Boolean
	 * wrapper while the field is a primitive boolean. This getter therefore never returns null.
	 * For EL to see a read-write property, the getter and setter must keep the same type. If the
	 * getter is renamed to an "is" prefix, standard JavaBeans introspection only recognises it for
	 * primitive boolean, not Boolean.
	 */
	public Boolean getRenVehicleLoan() {
		return renVehicleLoan;
	}
	/**
	 * Passing null here throws a NullPointerException, because the Boolean is unboxed into the
	 * primitive field. The same applies to every Boolean setter in this class. A form or EL
	 * expression that can submit an empty value must supply true or false instead.
	 */
	public void setRenVehicleLoan(Boolean renVehicleLoan) {
		this.renVehicleLoan = renVehicleLoan;
	}
	public Boolean getRenVehicleLoanDashboard() {
		return renVehicleLoanDashboard;
	}
	public void setRenVehicleLoanDashboard(Boolean renVehicleLoanDashboard) {
		this.renVehicleLoanDashboard = renVehicleLoanDashboard;
	}
	public Boolean getRenViewAccountHead() {
		return renViewAccountHead;
	}
	public void setRenViewAccountHead(Boolean renViewAccountHead) {
		this.renViewAccountHead = renViewAccountHead;
	}
	public Boolean getRenViewCloseGroupLoan() {
		return renViewCloseGroupLoan;
	}
	public void setRenViewCloseGroupLoan(Boolean renViewCloseGroupLoan) {
		this.renViewCloseGroupLoan = renViewCloseGroupLoan;
	}
	public Boolean getRenViewCompleteDetails() {
		return renViewCompleteDetails;
	}
	public void setRenViewCompleteDetails(Boolean renViewCompleteDetails) {
		this.renViewCompleteDetails = renViewCompleteDetails;
	}
	public Boolean getRenViewDeleteBankCompanyTransaction() {
		return renViewDeleteBankCompanyTransaction;
	}
	public void setRenViewDeleteBankCompanyTransaction(Boolean renViewDeleteBankCompanyTransaction) {
		this.renViewDeleteBankCompanyTransaction = renViewDeleteBankCompanyTransaction;
	}
	public Boolean getRenViewDeleteDep() {
		return renViewDeleteDep;
	}
	public void setRenViewDeleteDep(Boolean renViewDeleteDep) {
		this.renViewDeleteDep = renViewDeleteDep;
	}
	public Boolean getRenViewDeleteFixedDepositExpense() {
		return renViewDeleteFixedDepositExpense;
	}
	public void setRenViewDeleteFixedDepositExpense(Boolean renViewDeleteFixedDepositExpense) {
		this.renViewDeleteFixedDepositExpense = renViewDeleteFixedDepositExpense;
	}
	public Boolean getRenViewDeleteFixedDepositIncome() {
		return renViewDeleteFixedDepositIncome;
	}
	public void setRenViewDeleteFixedDepositIncome(Boolean renViewDeleteFixedDepositIncome) {
		this.renViewDeleteFixedDepositIncome = renViewDeleteFixedDepositIncome;
	}
	public Boolean getRenViewDeleteInstantBorrow() {
		return renViewDeleteInstantBorrow;
	}
	public void setRenViewDeleteInstantBorrow(Boolean renViewDeleteInstantBorrow) {
		this.renViewDeleteInstantBorrow = renViewDeleteInstantBorrow;
	}
	public Boolean getRenViewDeleteInstantLoan() {
		return renViewDeleteInstantLoan;
	}
	public void setRenViewDeleteInstantLoan(Boolean renViewDeleteInstantLoan) {
		this.renViewDeleteInstantLoan = renViewDeleteInstantLoan;
	}
	public Boolean getRenViewDeleteOfOdLoan() {
		return renViewDeleteOfOdLoan;
	}
	public void setRenViewDeleteOfOdLoan(Boolean renViewDeleteOfOdLoan) {
		this.renViewDeleteOfOdLoan = renViewDeleteOfOdLoan;
	}
	public Boolean getRenViewDeletePromotorsCapital() {
		return renViewDeletePromotorsCapital;
	}
	public void setRenViewDeletePromotorsCapital(Boolean renViewDeletePromotorsCapital) {
		this.renViewDeletePromotorsCapital = renViewDeletePromotorsCapital;
	}
	public Boolean getRenViewDsa() {
		return renViewDsa;
	}
	public void setRenViewDsa(Boolean renViewDsa) {
		this.renViewDsa = renViewDsa;
	}
	public Boolean getRenViewEditDeleteExpense() {
		return renViewEditDeleteExpense;
	}
	public void setRenViewEditDeleteExpense(Boolean renViewEditDeleteExpense) {
		this.renViewEditDeleteExpense = renViewEditDeleteExpense;
	}
	public Boolean getRenViewEditDeleteIncome() {
		return renViewEditDeleteIncome;
	}
	public void setRenViewEditDeleteIncome(Boolean renViewEditDeleteIncome) {
		this.renViewEditDeleteIncome = renViewEditDeleteIncome;
	}
	public Boolean getRenViewEditDeletePromotors() {
		return renViewEditDeletePromotors;
	}
	public void setRenViewEditDeletePromotors(Boolean renViewEditDeletePromotors) {
		this.renViewEditDeletePromotors = renViewEditDeletePromotors;
	}
	public Boolean getRenViewGroupLoan() {
		return renViewGroupLoan;
	}
	public void setRenViewGroupLoan(Boolean renViewGroupLoan) {
		this.renViewGroupLoan = renViewGroupLoan;
	}
	public Boolean getRenViewLoanEmi() {
		return renViewLoanEmi;
	}
	public void setRenViewLoanEmi(Boolean renViewLoanEmi) {
		this.renViewLoanEmi = renViewLoanEmi;
	}
	public Boolean getRenViewOdLoan() {
		return renViewOdLoan;
	}
	public void setRenViewOdLoan(Boolean renViewOdLoan) {
		this.renViewOdLoan = renViewOdLoan;
	}
	public Boolean getRenViewPersonalCloseLoan() {
		return renViewPersonalCloseLoan;
	}
	public void setRenViewPersonalCloseLoan(Boolean renViewPersonalCloseLoan) {
		this.renViewPersonalCloseLoan = renViewPersonalCloseLoan;
	}
	public Boolean getRenViewPersonalLoan() {
		return renViewPersonalLoan;
	}
	public void setRenViewPersonalLoan(Boolean renViewPersonalLoan) {
		this.renViewPersonalLoan = renViewPersonalLoan;
	}
	public Boolean getRenViewPropertyLoan() {
		return renViewPropertyLoan;
	}
	public void setRenViewPropertyLoan(Boolean renViewPropertyLoan) {
		this.renViewPropertyLoan = renViewPropertyLoan;
	}
	public Boolean getRenViewSalary() {
		return renViewSalary;
	}
	public void setRenViewSalary(Boolean renViewSalary) {
		this.renViewSalary = renViewSalary;
	}
	public Boolean getRenViewSavingAccount() {
		return renViewSavingAccount;
	}
	public void setRenViewSavingAccount(Boolean renViewSavingAccount) {
		this.renViewSavingAccount = renViewSavingAccount;
	}
	public Boolean getRenViewShareHolder() {
		return renViewShareHolder;
	}
	public void setRenViewShareHolder(Boolean renViewShareHolder) {
		this.renViewShareHolder = renViewShareHolder;
	}
	public Boolean getRenViewUserInfo() {
		return renViewUserInfo;
	}
	public void setRenViewUserInfo(Boolean renViewUserInfo) {
		this.renViewUserInfo = renViewUserInfo;
	}
	public Boolean getRenViewVehicleLoan() {
		return renViewVehicleLoan;
	}
	public void setRenViewVehicleLoan(Boolean renViewVehicleLoan) {
		this.renViewVehicleLoan = renViewVehicleLoan;
	}

	public String getTotalActiveRD() {
		return totalActiveRD;
	}
	public void setTotalActiveRD(String totalActiveRD) {
		this.totalActiveRD = totalActiveRD;
	}
	public String getTotalCloseRD() {
		return totalCloseRD;
	}
	public void setTotalCloseRD(String totalCloseRD) {
		this.totalCloseRD = totalCloseRD;
	}
	public String getTotalMatureRD() {
		return totalMatureRD;
	}
	public void setTotalMatureRD(String totalMatureRD) {
		this.totalMatureRD = totalMatureRD;
	}
	public String getTotalActiveFD() {
		return totalActiveFD;
	}
	public void setTotalActiveFD(String totalActiveFD) {
		this.totalActiveFD = totalActiveFD;
	}
	public String getTotalCloseFD() {
		return totalCloseFD;
	}
	public void setTotalCloseFD(String totalCloseFD) {
		this.totalCloseFD = totalCloseFD;
	}
	public String getTotalMatureFD() {
		return totalMatureFD;
	}
	public void setTotalMatureFD(String totalMatureFD) {
		this.totalMatureFD = totalMatureFD;
	}

	/**
	 * The totals are held as String, so no numeric parsing or formatting happens in this class.
	 * Whatever text is set is what the page displays. Until set they are null, which EL renders as
	 * an empty string.
	 */
	String totalActiveRD;
	String totalCloseRD;
	String totalMatureRD;

	String totalActiveFD;
	String totalCloseFD;
	String totalMatureFD;



	/**
	 * Starts as an empty list rather than null, so pages can iterate or test it before anything is
	 * loaded.
	 */
	ArrayList<String > permissionList=new ArrayList<String>();
	/**
	 * SelectItem entries pair a value with a label for JSF selection components. Starting empty
	 * means a bound component renders with no options until the list is filled.
	 */
	ArrayList<SelectItem> pageList=new ArrayList<SelectItem>();

	/**
	 * The live list is returned, so callers that add or remove entries change the bean's own state
	 * for the rest of the view.
	 */
	public ArrayList<String> getPermissionList() {
		return permissionList;
	}
	public void setPermissionList(ArrayList<String> permissionList) {
		// The given list is stored by reference, not copied. Later changes the caller makes to
		// that list show up in this bean, and a null argument makes getPermissionList return null.
		this.permissionList = permissionList;
	}
	public ArrayList<SelectItem> getPageList() {
		return pageList;
	}
	public void setPageList(ArrayList<SelectItem> pageList) {
		this.pageList = pageList;
	}
	/**
	 * The setters from here to setRenEditVehicleLoan take primitive boolean, so the property type
	 * EL sees for them is boolean. Each setter only assigns its field and triggers no other state
	 * change.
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
	/**
	 * Every flag below starts false by Java field defaults, so anything rendered from these flags
	 * stays hidden until a setter turns it on. No flag here depends on another; each one is set
	 * independently.
	 */
	boolean renAddBank;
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
	
	boolean renAutoMessageSetting;
	boolean renBalanceSheet;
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
	/**
	 * These flags are primitive like the ones above, but they are exposed through the Boolean
	 * getters and setters at the top of the class. They therefore never read as null, yet they
	 * reject a null write.
	 */
	boolean renVehicleLoan;
	boolean renVehicleLoanDashboard;
	boolean renViewAccountHead;
	boolean renViewCloseGroupLoan;
	boolean renViewCompleteDetails;
	boolean renViewDeleteBankCompanyTransaction;
	boolean renViewDeleteDep;
	boolean renViewDeleteFixedDepositExpense;
	boolean renViewDeleteFixedDepositIncome;
	boolean renViewDeleteInstantBorrow;
	boolean renViewDeleteInstantLoan;
	boolean renViewDeleteOfOdLoan;
	boolean renViewDeletePromotorsCapital;
	
	boolean renViewDsa;
	boolean renViewEditDeleteExpense;
	boolean renViewEditDeleteIncome;
	boolean renViewEditDeletePromotors;
	boolean renViewGroupLoan;
	boolean renViewLoanEmi;
	boolean renViewOdLoan;
	boolean renViewPersonalCloseLoan;
	boolean renViewPersonalLoan;
	boolean renViewPropertyLoan;
	boolean renViewSalary;
	boolean renViewSavingAccount;
	boolean renViewShareHolder;
	boolean renViewUserInfo;
	boolean renViewVehicleLoan;

}
