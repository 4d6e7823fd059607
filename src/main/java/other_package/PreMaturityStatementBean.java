/*
 * Builds a loan preclosure statement for the loan held in the HTTP session, for display in a JSF
 * view. The constructor reads the loan, a preclosure percentage and a penalty flag from the
 * session. It loads the loan's installment rows with penalty figures from the database and totals
 * them. From those totals it derives the contract balance, the rebate and the net amount
 * receivable. Later actions can recompute credit/debit totals, refresh penalty and cheque-bounce
 * figures, hand the figures to a print page through the session, or return the stored
 * back-navigation outcome.
 */
package other_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

import org.primefaces.context.RequestContext;

/**
 * View-scoped, so one instance and its computed totals live across postbacks of the same view; it
 * implements Serializable so the instance can be kept with the view state.
 */
@ManagedBean(name = "preMaturityStatement")
@ViewScoped
public class PreMaturityStatementBean implements Serializable {

	private static final long serialVersionUID = 1L;
	LoanInfo selectedLoan;
	/**
	 * Money totals filled by the constructor and the action methods; several are rounded to at
	 * most two decimals through DecimalFormat before being stored.
	 */
	double totalDebit, totalCredit, closingBalance, penaltyAmount, totalChqCharge, paidChqCharge, penaltyPaid,
			penaltyDue, penaltyDiscount, totalDueAmount, totalDelayDays, totalPenaltyBalance, contractBalance,
			contractAmount, financeAmount, paidPenaltyChargesForFinanceAmount, totalPenaltyDue, rebatePreclosure,
			totalRebateAmount, netAmountReceivable, totalReceivableAmount;
	String type, frequency;
	/**
	 * Lower-case loan-type key passed to the DataBaseMethods queries; it stays empty for any loan
	 * type other than the four mapped ones.
	 */
	String loanType = "";
	ArrayList<ReportInfo> list, dailyPayList;
	/**
	 * Starts as an empty list, while the other lists stay null until a method or setter assigns
	 * them.
	 */
	ArrayList<ReportInfo> list1 = new ArrayList<ReportInfo>();
	ArrayList<LoanInfo> emiPaidDetailList, maturityList;
	ArrayList<String> emiPay;
	String amounteceivableDate;
	boolean showPenaltyField, showSubLoanField;
	String loanNo;
	String subLoanNo = "";
	String penaltyDate;
	/**
	 * Pattern "##.##" keeps at most two fraction digits and drops trailing zeros, so 3.14159
	 * formats as "3.14" and 10.50 as "10.5".
	 */
	DecimalFormat df = new DecimalFormat("##.##");
	DataBaseMethods dbm = new DataBaseMethods();

	/**
	 * Needs an existing session, since getSession(false) returns null when there is none. The
	 * session must hold "selectedLoan", a numeric "preclosureValue" and a boolean "showPen",
	 * because the casts unbox them and a missing attribute throws.
	 */
	public PreMaturityStatementBean() throws ParseException {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		Connection conn = DataBaseConnection.JAVAConnection();
		selectedLoan = (LoanInfo) ss.getAttribute("selectedLoan");
		// The Object-to-double cast unboxes a stored Double and is read as a percentage; for
		// example, 2 means 2%.
		rebatePreclosure = (double) ss.getAttribute("preclosureValue");
		type = selectedLoan.getLoanType();
		showPenaltyField = (boolean) ss.getAttribute("showPen");

		// Maps the display loan type to the key the queries expect.
		if (selectedLoan.getLoanType().equals("Personal Loan")) {
			loanType = "personalloan";
		} else if (selectedLoan.getLoanType().equals("Vehicle Loan")) {
			loanType = "vehicleloan";
		} else if (selectedLoan.getLoanType().equals("Property Loan")) {
			loanType = "propertyloan";
		} else if (selectedLoan.getLoanType().equals("Group Loan")) {
			loanType = "grouploan";
		}
		// The installments are loaded first, because penaltyCalculationMethod takes that list and
		// returns it enriched with penalty days and penalty dues for each row.
		maturityList = new DataBaseMethods().loanInstallment(loanType, selectedLoan.getLoanNo(), conn);

		maturityList = new DataBaseMethods().penaltyCalculationMethod(loanType, selectedLoan.getLoanNo(), maturityList,
				conn);
		// Running penalty total across installments, written back into each row as its cumulative
		// balance.
		double penaltyBalance = 0.0;
		totalDelayDays = 0.0;
		penaltyDue = 0.0;
		totalReceivableAmount = 0.0;
		totalPenaltyBalance = 0.0;
		paidPenaltyChargesForFinanceAmount = 0.0;
		contractBalance = 0.0;
		totalDueAmount = 0.0;
		totalPenaltyDue = 0.0;
		totalRebateAmount = 0.0;
		contractAmount = 0.0;
		financeAmount = 0.0;
		closingBalance = 0.0;
		totalDebit = 0.0;
		totalCredit = 0.0;
		netAmountReceivable = 0.0;

		int count = 0;
		for (LoanInfo kk : maturityList) {
			// Only positive paid amounts count toward totalDebit; zero or negative entries are
			// ignored.
			if (kk.getPaidAmount() > 0.0) {
				totalDebit = totalDebit + kk.getPaidAmount();
			}
			totalDueAmount = totalDueAmount + kk.getInstallAmount();
			totalDelayDays = totalDelayDays + kk.getPenaltydays();
			// With penalty dues 10, 20 and 5, the rows get balances 10, 30 and 35.
			// totalPenaltyBalance then sums those balances to 75, while totalPenaltyDue sums the
			// dues to 35.
			penaltyBalance = penaltyBalance + kk.getPenaltyDue();
			kk.setPenaltyBalance(penaltyBalance);
			totalPenaltyBalance = totalPenaltyBalance
					+ Double.valueOf(new DecimalFormat("##.##").format(kk.getPenaltyBalance()));
			// After the loop this holds the date string of the last installment, or stays null for
			// an empty list.
			penaltyDate = kk.getStrInstlmntDate();

			totalPenaltyDue = totalPenaltyDue + kk.getPenaltyDue();
		}

		// Both cheque-bounce queries reuse the open connection, so they must run before it is
		// closed below.
		totalChqCharge = dbm.calculatePenaltyAndChequeBounceCharges(selectedLoan.getLoanNo(), "Cheque Bounce",
				loanType, conn);
		paidChqCharge = dbm.totalPaidPenaltyAndChequeBounceCharges(selectedLoan.getLoanNo(), "Cheque Bounce", conn);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// For a loan amount of 100000 and interest of 20000, financeAmount is 80000 and
		// contractAmount is 120000.
		financeAmount = Double.valueOf(selectedLoan.getLoanAmount()) - Double.valueOf(selectedLoan.getInterestAmount());
		// Unpaid contract value: the sum of installment amounts minus the positive paid amounts.
		contractBalance = totalDueAmount - totalDebit;

		contractAmount = Double.valueOf(selectedLoan.getLoanAmount()) + Double.valueOf(selectedLoan.getInterestAmount());

		// Base for the rebate: outstanding balance plus penalty due plus total cheque charges,
		// rounded to two decimals.
		paidPenaltyChargesForFinanceAmount = Double
				.valueOf(new DecimalFormat("##.##").format(contractBalance + totalPenaltyDue + totalChqCharge));
		// get rebate amount by multiplying paid penalty charges for finance
		// amount to preclosure percentage
		totalRebateAmount = Double.valueOf(
				new DecimalFormat("##.##").format(paidPenaltyChargesForFinanceAmount * (rebatePreclosure / 100)));
		// Today's date as dd/MM/yyyy, shown as the date the amount is receivable.
		amounteceivableDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
		// With a base of 50000, a 2% preclosure gives a rebate of 1000. With paid cheque charges
		// of 500, the net is 48500. When the rebate plus paid cheque charges exceeds the base, the
		// net stays at the base instead of going negative.
		if ((totalRebateAmount + paidChqCharge) > paidPenaltyChargesForFinanceAmount) {
			netAmountReceivable = paidPenaltyChargesForFinanceAmount;
		} else {
			netAmountReceivable = Double.valueOf(new DecimalFormat("##.##")
					.format(paidPenaltyChargesForFinanceAmount - (totalRebateAmount + paidChqCharge)));
		}

		frequency = dbm.frequencyLabel(selectedLoan.getFrequency());
		loanNo = selectedLoan.getLoanNo();
		subLoanNo = selectedLoan.getSubLoanNo();

		if (selectedLoan.getLoanType().equals("Personal Loan")) {
			loanType = "personalloan";
		} else if (selectedLoan.getLoanType().equals("Vehicle Loan")) {
			loanType = "vehicleloan";
		} else if (selectedLoan.getLoanType().equals("Property Loan")) {
			loanType = "propertyloan";
		} else if (selectedLoan.getLoanType().equals("Group Loan")) {
			loanType = "grouploan";
		}
		// The sub-loan field is shown only when the loan carries a non-empty sub-loan number.
		if (subLoanNo == null || subLoanNo.equals("")) {
			showSubLoanField = false;
		} else {
			showSubLoanField = true;
		}
		// When the flag is set, the penalty figures are filled and the cheque charges are queried
		// again on a fresh connection.
		if (showPenaltyField) {
			penaltyAndChequeBounceCalculation();
		}

	}

	/**
	 * Recomputes totals from the credit and debit amounts of the rows already in maturityList,
	 * without a database call. It overwrites the constructor's totalDebit, totalDueAmount and
	 * financeAmount. A row with a positive credit adds only its credit, even if it also has a
	 * debit. For rows with credit 1000, debit 400 and debit 300, totalCredit is 1000, totalDebit
	 * is 700 and closingBalance is 300.
	 */
	public void calculate() {
		totalDueAmount = 0.0;
		financeAmount = 0.0;
		closingBalance = 0.0;
		totalDebit = 0.0;
		totalCredit = 0.0;
		for (LoanInfo ll : maturityList) {
			if (ll.getCreditAmount() > 0.0) {
				totalCredit = totalCredit + ll.getCreditAmount();
				System.out.println("sjdkasjdksaj" + totalCredit);
			} else {
				if (ll.getDebitAmount() > 0.0) {
					totalDebit = totalDebit + ll.getDebitAmount();
				}
			}
			totalDueAmount = totalDueAmount + ll.getAmount();
		}
		financeAmount = totalDueAmount - totalCredit;

		closingBalance = totalCredit - totalDebit;
		closingBalance = Double.parseDouble(df.format(closingBalance));
	}

	/**
	 * Group loans are looked up by sub-loan number, other loans by loan number.
	 */
	public void checkPaidDetail() {
		if (selectedLoan.getLoanType().equals("Group Loan")) {
			emiPaidDetailList = dbm.checkEmiPaidDetailByloanNo(subLoanNo);
		} else {
			emiPaidDetailList = dbm.checkEmiPaidDetailByloanNo(loanNo);
		}

	}

	/**
	 * Opens its own connection and closes it at the end, so it can run both from the constructor
	 * and as a separate action. For an unpaid loan, the due is the charged amount minus paid and
	 * discount; for example, 500 − (200 + 50) leaves 250. Otherwise the amount equals what was
	 * paid and the due is zero.
	 */
	public void penaltyAndChequeBounceCalculation() {
		Connection conn = DataBaseConnection.JAVAConnection();
		penaltyDiscount = 0.0;
		penaltyPaid = 0.0;
		penaltyDue = 0.0;
		penaltyAmount = 0.0;
		// This local name hides the field and always takes the main loan number, even for group
		// loans.
		String loanNo = selectedLoan.getLoanNo();
		if (selectedLoan.getPaidStatus().equals("unpaid")) {
			penaltyAmount = dbm.calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty", loanType, conn);
			penaltyPaid = dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
			penaltyDiscount = dbm.discountOnPenaltyByLoanNo(loanNo);
			penaltyDue = penaltyAmount - (penaltyPaid + penaltyDiscount);
		} else {
			penaltyAmount = dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
			penaltyPaid = dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
			penaltyDiscount = dbm.discountOnPenaltyByLoanNo(loanNo);
			penaltyDue = 0.0;
		}
		// Amount, paid and due are rounded to two decimals; the discount keeps its full value.
		penaltyAmount = Double.parseDouble(df.format(penaltyAmount));
		penaltyPaid = Double.parseDouble(df.format(penaltyPaid));
		penaltyDue = Double.parseDouble(df.format(penaltyDue));

		totalChqCharge = dbm.calculatePenaltyAndChequeBounceCharges(loanNo, "Cheque Bounce", loanType, conn);
		paidChqCharge = dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Cheque Bounce", conn);

		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void printDailyPay() {
		dailyPayList = new ArrayList<ReportInfo>();
		// Group loans report on the sub-loan number, matching checkPaidDetail.
		if (selectedLoan.getLoanType().equalsIgnoreCase("Group Loan")) {
			dailyPayList = new DataBaseMethodsOther().dailyloanReport(selectedLoan.getSubLoanNo());
		} else {
			dailyPayList = new DataBaseMethodsOther().dailyloanReport(selectedLoan.getLoanNo());
		}

		// The print page reads these attributes, so they must be stored before the window is
		// opened. A second print overwrites them.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("penaltyAmount", penaltyAmount);
		ss.setAttribute("penaltyPaid", penaltyPaid);
		ss.setAttribute("penaltyDue", penaltyDue);
		ss.setAttribute("totalChqCharge", totalChqCharge);
		ss.setAttribute("paidChqCharge", paidChqCharge);
		ss.setAttribute("dailyPayList", dailyPayList);
		ss.setAttribute("selectedVal", selectedLoan);
		ss.setAttribute("operationVal", "loan");

		// Sends the script with the ajax response, so the browser opens the print page after this
		// request completes.
		RequestContext.getCurrentInstance().execute("window.open('printPerticularDatePayment.xhtml')");
	}

	/**
	 * Returns the navigation outcome stored in the session under "pageName"; a null outcome makes
	 * JSF redisplay the current view.
	 */
	public String backButton() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		String pageName = (String) ss.getAttribute("pageName");
		return pageName;
	}

	public double getTotalChqCharge() {
		return totalChqCharge;
	}

	public void setTotalChqCharge(double totalChqCharge) {
		this.totalChqCharge = totalChqCharge;
	}

	public double getPaidChqCharge() {
		return paidChqCharge;
	}

	public void setPaidChqCharge(double paidChqCharge) {
		this.paidChqCharge = paidChqCharge;
	}

	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}

	public ArrayList<ReportInfo> getList() {
		return list;
	}

	public void setList(ArrayList<ReportInfo> list) {
		this.list = list;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFrequency() {
		return frequency;
	}

	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}

	public double getTotalDebit() {
		return totalDebit;
	}

	public void setTotalDebit(double totalDebit) {
		this.totalDebit = totalDebit;
	}

	public double getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}

	public double getPenaltyPaid() {
		return penaltyPaid;
	}

	public void setPenaltyPaid(double penaltyPaid) {
		this.penaltyPaid = penaltyPaid;
	}

	public ArrayList<String> getEmiPay() {
		return emiPay;
	}

	public void setEmiPay(ArrayList<String> emiPay) {
		this.emiPay = emiPay;
	}

	public double getClosingBalance() {
		return closingBalance;
	}

	public void setClosingBalance(double closingBalance) {
		this.closingBalance = closingBalance;
	}

	public double getPenaltyAmount() {
		return penaltyAmount;
	}

	public void setPenaltyAmount(double penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}

	public boolean isShowPenaltyField() {
		return showPenaltyField;
	}

	public void setShowPenaltyField(boolean showPenaltyField) {
		this.showPenaltyField = showPenaltyField;
	}

	public ArrayList<LoanInfo> getEmiPaidDetailList() {
		return emiPaidDetailList;
	}

	public void setEmiPaidDetailList(ArrayList<LoanInfo> emiPaidDetailList) {
		this.emiPaidDetailList = emiPaidDetailList;
	}

	public double getPenaltyDue() {
		return penaltyDue;
	}

	public void setPenaltyDue(double penaltyDue) {
		this.penaltyDue = penaltyDue;
	}

	public double getPenaltyDiscount() {
		return penaltyDiscount;
	}

	public void setPenaltyDiscount(double penaltyDiscount) {
		this.penaltyDiscount = penaltyDiscount;
	}

	public ArrayList<ReportInfo> getList1() {
		return list1;
	}

	public void setList1(ArrayList<ReportInfo> list1) {
		this.list1 = list1;
	}

	public boolean isShowSubLoanField() {
		return showSubLoanField;
	}

	public void setShowSubLoanField(boolean showSubLoanField) {
		this.showSubLoanField = showSubLoanField;
	}

	public String getSubLoanNo() {
		return subLoanNo;
	}

	public void setSubLoanNo(String subLoanNo) {
		this.subLoanNo = subLoanNo;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public ArrayList<ReportInfo> getDailyPayList() {
		return dailyPayList;
	}

	public void setDailyPayList(ArrayList<ReportInfo> dailyPayList) {
		this.dailyPayList = dailyPayList;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	/**
	 * Shared by the constructor and the action methods for every query except the daily pay
	 * report.
	 */
	public DataBaseMethods getDbm() {
		return dbm;
	}

	public void setDbm(DataBaseMethods dbm) {
		this.dbm = dbm;
	}

	/**
	 * The rows here carry the cumulative penalty balance that the constructor set on each row.
	 */
	public ArrayList<LoanInfo> getMaturityList() {
		return maturityList;
	}

	public void setMaturityList(ArrayList<LoanInfo> maturityList) {
		this.maturityList = maturityList;
	}

	public double getTotalDueAmount() {
		return totalDueAmount;
	}

	public void setTotalDueAmount(double totalDueAmount) {
		this.totalDueAmount = totalDueAmount;
	}

	public double getTotalDelayDays() {
		return totalDelayDays;
	}

	public void setTotalDelayDays(double totalDelayDays) {
		this.totalDelayDays = totalDelayDays;
	}

	public double getTotalPenaltyBalance() {
		return totalPenaltyBalance;
	}

	public void setTotalPenaltyBalance(double totalPenaltyBalance) {
		this.totalPenaltyBalance = totalPenaltyBalance;
	}

	public double getContractBalance() {
		return contractBalance;
	}

	public void setContractBalance(double contractBalance) {
		this.contractBalance = contractBalance;
	}

	public double getFinanceAmount() {
		return financeAmount;
	}

	public void setFinanceAmount(double financeAmount) {
		this.financeAmount = financeAmount;
	}

	public String getPenaltyDate() {
		return penaltyDate;
	}

	public void setPenaltyDate(String penaltyDate) {
		this.penaltyDate = penaltyDate;
	}

	/**
	 * Despite its name, this holds contract balance plus penalty due plus cheque charges, and it
	 * is the base for the rebate.
	 */
	public double getPaidPenaltyChargesForFinanceAmount() {
		return paidPenaltyChargesForFinanceAmount;
	}

	public void setPaidPenaltyChargesForFinanceAmount(double paidPenaltyChargesForFinanceAmount) {
		this.paidPenaltyChargesForFinanceAmount = paidPenaltyChargesForFinanceAmount;
	}

	public double getTotalPenaltyDue() {
		return totalPenaltyDue;
	}

	public void setTotalPenaltyDue(double totalPenaltyDue) {
		this.totalPenaltyDue = totalPenaltyDue;
	}

	/**
	 * Percentage from the session that scales the rebate; setting it does not recompute the
	 * totals.
	 */
	public double getRebatePreclosure() {
		return rebatePreclosure;
	}

	public void setRebatePreclosure(double rebatePreclosure) {
		this.rebatePreclosure = rebatePreclosure;
	}

	public double getTotalRebateAmount() {
		return totalRebateAmount;
	}

	public void setTotalRebateAmount(double totalRebateAmount) {
		this.totalRebateAmount = totalRebateAmount;
	}

	/**
	 * Never negative after the constructor, because the net falls back to the rebate base when the
	 * deductions exceed it.
	 */
	public double getNetAmountReceivable() {
		return netAmountReceivable;
	}

	public void setNetAmountReceivable(double netAmountReceivable) {
		this.netAmountReceivable = netAmountReceivable;
	}

	/**
	 * Formatted as dd/MM/yyyy at construction time and not refreshed afterwards.
	 */
	public String getAmounteceivableDate() {
		return amounteceivableDate;
	}

	public void setAmounteceivableDate(String amounteceivableDate) {
		this.amounteceivableDate = amounteceivableDate;
	}

	public double getContractAmount() {
		return contractAmount;
	}

	public void setContractAmount(double contractAmount) {
		this.contractAmount = contractAmount;
	}

}
