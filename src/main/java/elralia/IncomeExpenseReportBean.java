/*
 * Builds a branch's income, expense and current-asset report for a JSF page over an optional date
 * range, and hands the rows to a print page. showReport checks the dates and then calls one or
 * more private helpers. Each helper reads branchId from the HTTP session, opens its own database
 * connection, merges several DataBaseReportMethods query results into one list, then numbers and
 * tags the rows and closes the connection. The helpers and showReport write the same totalEntry,
 * totalAmount and penalty fields, so the last call decides them. printReport only passes on what
 * showReport left, so it must run after it.
 */
package elralia;

import pelnolio.IncomeList;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "incomeExpenseReport")
@ViewScoped
public class IncomeExpenseReportBean implements Serializable {
  
 	/**
 	 * Query helper used by every report method of this bean; all row data comes from it.
 	 */
 	DataBaseReportMethods obj1=new DataBaseReportMethods(); 
 	
	private static final long serialVersionUID = 1L;
	Date startDate;
	Date endDate;
	String reportType;
	boolean show;
	boolean showAmount;
	boolean showOtherAmount;
	boolean showReportTable;
	boolean showFixedDepositTable;
	/**
	 * Rows shown in the table and passed to the print page; replaced on each showReport call.
	 */
	ArrayList<UserInfo> finalList;
	/**
	 * The lists from here down keep the last results of each helper's queries; each is read only
	 * inside the method that fills it.
	 */
	ArrayList<UserInfo> incomeList;
	ArrayList<UserInfo> expenseList;
	ArrayList<UserInfo> assetList;
	ArrayList<UserInfo> depositList;
	ArrayList<UserInfo> loanPaymentList;
	ArrayList<UserInfo> shareAmntList;
	ArrayList<UserInfo> rdPayList;
	ArrayList<UserInfo> applicantFeeList;
	ArrayList<UserInfo> fileChargeGrpList;
	ArrayList<UserInfo> fileChargeVhclList;
	ArrayList<UserInfo> fileChargePrprtyList;
	ArrayList<UserInfo> fileChargePrsnlList;
	ArrayList<UserInfo> returnAmountList;
	ArrayList<UserInfo> extraExpenseList;
	ArrayList<UserInfo> withdrawlList;
	ArrayList<UserInfo> loanAmountGrpList;
	ArrayList<UserInfo> loanAmountVhclList;
	ArrayList<UserInfo> loanAmountPrprtyList;
	ArrayList<UserInfo> loanAmountPrsnlList;
	ArrayList<UserInfo> extraIncomeList;
	ArrayList<UserInfo> fixedAssetList;
	ArrayList<UserInfo> fixedDepositIncomeList;
	ArrayList<UserInfo> fixedDepositExpenseList;
	ArrayList<IncomeList> finalFixedDepositIncomeList;
	/**
	 * Each helper resets this and sums amount over its own rows only, so after the combined report
	 * it holds the value from currentAsset, the last helper called.
	 */
	double totalAmount=0;
	double penalty;
	/**
	 * totalIncome, totalExpense and totalAsset are filled only by the Income_Expense branch of
	 * showReport; for a single report type they stay at the zero set when showReport starts.
	 */
	double totalIncome=0;
	double totalExpense=0;
	double totalAsset=0;
	/**
	 * Row count that printReport checks before opening the print page.
	 */
	int totalEntry;
	
	/**
	 * Stores finalList, reportType and the fixed label All in the session under their keys, then
	 * has PrimeFaces run window.open for printIncomeExpenseReport.xhtml in the browser; with
	 * totalEntry 0 only the two table flags change.
	 */
	public void printReport(){
		showReportTable = true;
		showFixedDepositTable = false;
		if(totalEntry>0){
			String st="All";
			// getSession(false) never creates a session, so one must already exist before
			// setAttribute is called.
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("finalList", finalList);
			ss.setAttribute("reportType", reportType);
			ss.setAttribute("identity", st);
			RequestContext.getCurrentInstance().execute("window.open('printIncomeExpenseReport.xhtml')");
		}
	}
	public void showReport() {

		finalList = new ArrayList<UserInfo>();
		totalEntry = 0;
		// Totals are cleared first so values from an earlier run never carry into this one.
		totalAsset = totalExpense = totalIncome = penalty = 0;
		
		// Dates pass only when both are empty or both are set with endDate strictly after
		// startDate; equal dates or just one date set fall to the error message.
		if ((startDate == null && endDate == null)
				|| (startDate != null && endDate != null && endDate
						.after(startDate))) {

			show = true;
			showOtherAmount = false;
			showAmount = true;
			// Names must match exactly; a reportType matching none of the four leaves finalList
			// empty and totalEntry 0 while show is still true.
			if (reportType.equals("Income")) {
				finalList = income(startDate, endDate);
				showReportTable = true;
				showFixedDepositTable = false;
			} else if (reportType.equals("Expense")) {
				finalList = expense(startDate, endDate);
				showReportTable = true;
				showFixedDepositTable = false;
			} else if (reportType.equals("Current Asset")) {
				finalList = currentAsset(startDate, endDate);
				showReportTable = true;
				showFixedDepositTable = false;
			}
			// Combined report: income, expense and current-asset rows are fetched in that order
			// and joined, each row already tagged by its helper.
			if (reportType.equals("Income_Expense")) {
				
				showReportTable = true;
				showOtherAmount = true;
				showAmount = false;
				finalList = income(startDate, endDate);
				finalList.addAll(expense(startDate, endDate));
				finalList.addAll(currentAsset(startDate, endDate));
				// Renumbering is needed because each helper numbered its own rows from 1; for
				// example 3 income, 2 expense and 1 asset rows become 1 to 6.
				int i = 1;
				totalEntry = finalList.size();
				penalty = 0;
				// expense and asset amounts are moved to the totalAmount column
				for (UserInfo ll : finalList) {
					if (ll.getReportType().equals("Income")) {
						totalIncome = totalIncome + ll.getAmount();
					} else if (ll.getReportType().equals("Expense")) {
						// Worked case: an expense row of 40 ends with amount 0 and totalAmount 40,
						// adding 40 to totalExpense, while an income row of 100 keeps amount 100
						// and adds to totalIncome.
						ll.setTotalAmount(ll.getAmount());
						ll.setAmount(0);
						totalExpense = totalExpense + ll.getTotalAmount();
					} else if (ll.getReportType().equals("Current Asset")) {
						ll.setTotalAmount(ll.getAmount());
						ll.setAmount(0);
						totalAsset = totalAsset + ll.getTotalAmount();
					}
					ll.setSno(i++);
					ll.setShowReportType(true);
					// penalty is summed again over every row, replacing whatever the helpers left
					// in it.
					penalty = penalty + ll.getPenalty();
				}
			}
		} else {
			show = false;
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage(
					"Please enter the dates properly!"));
		}
	}

	/**
	 * Collects outgoing rows from withdrawals, returned amounts, other expenses and fixed-deposit
	 * expenses, added in that order, which sets their serial numbers. Needs an existing session
	 * holding branchId as an Integer; a missing attribute fails on unboxing.
	 */
	private ArrayList<UserInfo> expense(Date strtdt, Date enddt) {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		expenseList = new ArrayList<UserInfo>();
		extraExpenseList = new ArrayList<UserInfo>();
		withdrawlList = obj1.withdrawlListForExpenseReport(branchId,strtdt, enddt, conn,"-1");
		returnAmountList = obj1.returnAmountListForExpenseReport(branchId,strtdt, enddt, conn);
		extraExpenseList = obj1.allExpenseList(branchId,strtdt, enddt, conn);
		fixedDepositExpenseList=obj1.allFixedDepositExpenseList(branchId,strtdt, enddt, conn);
		expenseList.addAll(withdrawlList);
		expenseList.addAll(returnAmountList);
		expenseList.addAll(extraExpenseList);
		expenseList.addAll(fixedDepositExpenseList);
		totalEntry = 0;
		totalEntry = expenseList.size();
		int i = 1;
		totalAmount = 0;
		penalty = 0;
		// Each row is tagged Expense so the combined report can move it to the other column;
		// penalty is cleared here but not summed.
		for (UserInfo ll : expenseList) {
			ll.setReportType("Expense");
			ll.setSno(i++);
			totalAmount = totalAmount + ll.getAmount();
		}
		// A failure on close is ignored, so the built list is still returned.
		try {
			conn.close();
		} catch (Exception e) {

		}
		return expenseList;

	}

	/**
	 * Collects loans paid out, from the personal, property, vehicle and group loan queries in that
	 * order, as rows tagged Current Asset.
	 */
	private ArrayList<UserInfo> currentAsset(Date strtdt, Date enddt) {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		assetList = new ArrayList<UserInfo>();
		loanAmountPrsnlList = obj1.loanAmountPrsnlLoanListForExpenseReport(branchId,strtdt, enddt, conn);
		loanAmountPrprtyList = obj1.loanAmountPrprtyLoanListForExpenseReport(branchId,strtdt, enddt, conn);
		loanAmountVhclList = obj1.loanAmountVhclLoanListForExpenseReport(branchId,strtdt, enddt, conn);
		loanAmountGrpList = obj1.loanAmountGrpLoanListForExpenseReport(branchId,strtdt, enddt, conn);
		assetList.addAll(loanAmountPrsnlList);
		assetList.addAll(loanAmountPrprtyList);
		assetList.addAll(loanAmountVhclList);
		assetList.addAll(loanAmountGrpList);
		totalEntry = 0;
		totalEntry = assetList.size();
		int i = 1;
		totalAmount = 0;
		penalty = 0;
		for (UserInfo ll : assetList) {
			ll.setReportType("Current Asset");
			ll.setSno(i++);
			totalAmount = totalAmount + ll.getAmount();
		}
		try {
			conn.close();
		} catch (Exception e) {

		}
		return assetList;
	}

	/**
	 * Gathers incoming rows; the queries run in one order, but rows are added as applicant fees,
	 * rdPayList receipts, deposits, loan payments, other income and fixed-deposit income, which
	 * sets serial numbers. Unlike the other helpers it also sums penalty.
	 */
	private ArrayList<UserInfo> income(Date strtdt, Date enddt) {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		incomeList = new ArrayList<UserInfo>();
		extraIncomeList = new ArrayList<UserInfo>();
		depositList = obj1.depositPaymentListForIncomeReport(branchId,strtdt, enddt, conn,"-1");
		rdPayList = obj1.allPayReceiptForIncomeReport(branchId,strtdt, enddt, conn);
		applicantFeeList = obj1.applicantFeeListForIncomeReport(branchId,strtdt, enddt, conn);
		loanPaymentList = obj1.loanEmiPaymentListForIncomeReport(branchId,strtdt, enddt, conn);
		extraIncomeList=obj1.allIncomeList(branchId,strtdt, enddt, conn);
		fixedDepositIncomeList=obj1.allFixedDepositIncomeList(branchId,strtdt, enddt, conn);
		incomeList.addAll(applicantFeeList);
		incomeList.addAll(rdPayList);
		incomeList.addAll(depositList);
		incomeList.addAll(loanPaymentList);
		incomeList.addAll(extraIncomeList);
		incomeList.addAll(fixedDepositIncomeList);
		totalEntry = 0;
		totalEntry = incomeList.size();
		int i = 1;
		totalAmount = 0;
		penalty = 0;
		for (UserInfo ll : incomeList) {
			ll.setSno(i++);
			ll.setReportType("Income");
			totalAmount = totalAmount + ll.getAmount();
			penalty = penalty + ll.getPenalty();
		}
		try {
			conn.close();
		} catch (Exception e) {

		}
		return incomeList;
	}
	/**
	 * Same pattern with a single query, tagging its rows Fixed Asset.
	 */
	private ArrayList<UserInfo> fixedAsset(Date strtdt, Date enddt) {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		fixedAssetList = new ArrayList<UserInfo>();
		extraExpenseList = obj1.allFixedAssetList(branchId,strtdt, enddt, conn);
		fixedAssetList.addAll(extraExpenseList);
		totalEntry = 0;
		totalEntry = fixedAssetList.size();
		int i = 1;
		totalAmount = 0;
		penalty = 0;
		for (UserInfo ll : fixedAssetList) {
			ll.setReportType("Fixed Asset");
			ll.setSno(i++);
			totalAmount = totalAmount + ll.getAmount();
		}
		try {
			conn.close();
		} catch (Exception e) {

		}
		return fixedAssetList;
	}

	public ArrayList<UserInfo> getFinalList() {
		return finalList;
	}

	public void setFinalList(ArrayList<UserInfo> finalList) {
		this.finalList = finalList;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getPenalty() {
		return penalty;
	}

	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}

	public int getTotalEntry() {
		return totalEntry;
	}

	public void setTotalEntry(int totalEntry) {
		this.totalEntry = totalEntry;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getReportType() {
		return reportType;
	}

	public double getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(double totalIncome) {
		this.totalIncome = totalIncome;
	}

	public double getTotalExpense() {
		return totalExpense;
	}

	public void setTotalExpense(double totalExpense) {
		this.totalExpense = totalExpense;
	}

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public boolean isShowAmount() {
		return showAmount;
	}

	public void setShowAmount(boolean showAmount) {
		this.showAmount = showAmount;
	}

	public boolean isShowOtherAmount() {
		return showOtherAmount;
	}

	public void setShowOtherAmount(boolean showOtherAmount) {
		this.showOtherAmount = showOtherAmount;
	}

	public double getTotalAsset() {
		return totalAsset;
	}

	public void setTotalAsset(double totalAsset) {
		this.totalAsset = totalAsset;
	}

	public boolean isShowReportTable() {
		return showReportTable;
	}

	public void setShowReportTable(boolean showReportTable) {
		this.showReportTable = showReportTable;
	}

	public boolean isShowFixedDepositTable() {
		return showFixedDepositTable;
	}

	public void setShowFixedDepositTable(boolean showFixedDepositTable) {
		this.showFixedDepositTable = showFixedDepositTable;
	}

	public ArrayList<IncomeList> getFinalFixedDepositIncomeList() {
		return finalFixedDepositIncomeList;
	}

	public void setFinalFixedDepositIncomeList(
			ArrayList<IncomeList> finalFixedDepositIncomeList) {
		this.finalFixedDepositIncomeList = finalFixedDepositIncomeList;
	}

}
