/*
 * Builds a day-by-day double-column cash book for one branch, with separate cash and bank amounts
 * on each receipt and payment line, and passes the result to a print page. The constructor reads
 * the user's branch, company and type from the HTTP session and loads the branch and bank choices
 * once per view. generateCashBook walks each date from startDate to endDate and asks several
 * database helper classes for opening balances, receipts and payments. It appends UserInfo rows to
 * inList for receipts and to outList for payments, then rounds every row to two decimals and sums
 * the receipt totals. printCashbook must run after generateCashBook, since it only copies the two
 * lists into the session and opens the print page in a new window.
 */
package elralia;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.BankInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.HeaderBean;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

/**
 * View scope keeps one instance, with its lists and totals, alive while the user stays on the same
 * page, so a print request after generating sees the same inList and outList; Serializable lets
 * JSF store that view state.
 */
@ManagedBean(name = "cashBookDoubleColumn")
@ViewScoped

public class CashBookDoubleColumnBean implements Serializable {
	/**
	 * Both dates default to the moment the bean is built, and startDate is created first, so
	 * untouched dates pass the range check and give a one-day report.
	 */
	Date startDate = new Date();
	Date endDate = new Date();
	/**
	 * Report totals; generateCashBook resets all six to zero on each call but fills only the three
	 * receipt totals.
	 */
	double totalCashIn;
	double totalBankIn;
	double totalCredit;
	double totalCashOut;
	double totalBankOut;
	double totalDebit;
	/**
	 * Receipt rows and payment rows of the report, in date order; each day adds an Opening Balance
	 * row to inList and a Closing Balance row to outList.
	 */
	ArrayList<UserInfo> inList = new ArrayList<UserInfo>();
	ArrayList<UserInfo> outList = new ArrayList<UserInfo>();
	ArrayList<UserInfo> finalList = new ArrayList<UserInfo>();
	ArrayList<SelectItem> bankList = new ArrayList<SelectItem>();
	boolean show;
	String totalCrStr;
	String totalDrStr;
	/**
	 * When equal to "both", loan repayments appear as one EMI row per day; any other value,
	 * including null, splits them into principal and interest rows.
	 */
	String loanSearch;
	DataBaseMethods db = new DataBaseMethods();
	/**
	 * Pattern with at most two fraction digits and no grouping; formatting a double through it and
	 * parsing the text back rounds it to two decimals, so 12.3456 becomes 12.35 and 7.0 stays 7.
	 */
	DecimalFormat df = new DecimalFormat("##.##");
	/**
	 * Selected branch; 0 means none was chosen, and generateCashBook then stops with a "Select
	 * Branch" message.
	 */
	int branchId;
	String branchUserId;
	List<SelectItem> branchList = new ArrayList<SelectItem>();
	DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
	boolean disAll;
	boolean showBank;
	String userType;
	/**
	 * Bank filter; "all", compared ignoring case, sums opening balances over every company bank,
	 * and any other value is passed to the queries as a single bank id.
	 */
	String bank = "all";
	/**
	 * Company name from the session; it decides showBank and whether the salary payout row is
	 * limited by user type.
	 */
	String cc;
	String type;
	DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

	/**
	 * Needs an existing HTTP session holding branchUserId, companyName and type, because
	 * getSession(false) does not create one. The connection is opened only to load the branch and
	 * bank lists and is closed at the end.
	 */
	public CashBookDoubleColumnBean() {
		Connection con = DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchUserId = (String) ss.getAttribute("branchUserId");
		branchList = new DataBaseMethods().branchList(branchUserId, con);
		bankList = new DataBaseIncomeExpense().allBankList(con);
		cc = (String) ss.getAttribute("companyName");
		type = (String) ss.getAttribute("type");
		System.out.println("noob: " + cc + " type : " + type);
		userType = (String) ss.getAttribute("type");
		// disAll depends on the user type and company name read above, so both must be assigned
		// before this call.
		disAll = dbmh.disAllByCompanyNameUserType(userType, cc);
		System.out.println("cc : " + cc);
		// showBank is true only for one specific company name, compared ignoring case; every other
		// company, or a missing name, leaves it false.
		if ("ALPHA COMMUNITY LENDERS".equalsIgnoreCase(cc)) {
			showBank = true;
		} else {
			showBank = false;
		}
		try {
			con.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Take Parameters and generate report
	public void generateCashBook() throws ParseException {
		// Totals are zeroed before the branch check, so even a rejected request clears the
		// previous totals while leaving the previous lists in place.
		totalCashIn = 0.0;
		totalBankIn = 0.0;
		totalCredit = 0.0;
		totalCashOut = 0.0;
		totalBankOut = 0.0;
		totalDebit = 0.0;
		if (branchId != 0) {
			DataBaseReportMethods dbmr = new DataBaseReportMethods();
			HeaderBean hb = new HeaderBean();
			// The lists are replaced before the date check, so a start date after the end date
			// leaves the report empty.
			inList = new ArrayList<UserInfo>();
			outList = new ArrayList<UserInfo>();
			Connection conn = DataBaseConnection.JAVAConnection();
			try {
			// This local list hides the bankList field; it holds the company's banks, used to sum
			// opening bank balances when the filter is "all".
			ArrayList<BankInfo> bankList = db.allBankListOfCompany(conn);

			// Fixed start date passed to the share-capital helpers as the beginning of the period
			// whose amounts are added to the opening balances.
			String ssDbDate = "2010-04-01";
			// Dates are compared with their time of day, so the range is accepted when startDate
			// equals or precedes endDate to the millisecond.
			if (startDate.equals(endDate) || startDate.before(endDate)) {
				List<Date> dates = new ArrayList<Date>();
				Calendar calendar = new GregorianCalendar();
				calendar.setTime(startDate);
				// One pass per day, starting at startDate's time of day and stepping a day at a
				// time while that time is at or before endDate; a start at 10:00 and an end two
				// days later at 09:00 gives two passes, because the third step lands at 10:00,
				// after the end.
				while (calendar.getTime().before(endDate) || calendar.getTime().equals(endDate)) {
					Date result = calendar.getTime();
					dates.add(result);
					// The same day is formatted twice: year-month-day for the string-based queries
					// and day-month-year for the displayed entry date.
					String sDate = new SimpleDateFormat("yyyy-MM-dd").format(result);
					String entryDateStr = new SimpleDateFormat("dd-MMM-yyyy").format(result);
					// These locals hide the totalCashIn and totalCashOut fields, which stay at
					// zero until the summing pass after the loop.
					double totalCashIn = new DataBaseMethods().closingCashInBalance(branchId, sDate, conn, "tb");
					double totalCashOut = new DataBaseMethods().closingCashOutBalance(branchId, sDate, conn, "tb");
					double temp = 0;
					temp = dbmr.companyIssueShareCapitalForCashBook(branchId, ssDbDate, "cash", conn, sDate);
					temp += dbmr.shareAmountOpeningBalanceFromOtherShareInfo(branchId, sDate, ssDbDate, "cash", conn);
					// Opening cash is closing cash in minus closing cash out plus the share
					// amounts above; 10000 in, 7500 out and 1000 of shares give 3500.
					double opCash = totalCashIn - totalCashOut;
					opCash += temp;
					double totalBankIn = 0;
					double totalBankOut = 0;

					// With the filter "all" the opening bank balance is summed over every company
					// bank; otherwise only the selected bank id is queried.
					if (bank.equalsIgnoreCase("All")) {
						for (BankInfo bb : bankList) {
							totalBankIn += new DataBaseFinalAccountMethod().closingBalanceOfBankIn(branchId, sDate, bb.getId(),
									conn, "tb");
							System.out.println("totalBankIn" + totalBankIn);
							totalBankOut += new DataBaseFinalAccountMethod().closingBalanceOfBankOut(branchId, bb.getId(), sDate,
									conn, "tb");
							System.out.println("totalBankout" + totalBankOut);
						}

					} else {

						totalBankIn += new DataBaseFinalAccountMethod().closingBalanceOfBankIn(branchId, sDate, bank, conn, "tb");
						System.out.println("totalBankIn" + totalBankIn);

						totalBankOut += new DataBaseFinalAccountMethod().closingBalanceOfBankOut(branchId, bank, sDate, conn,
								"tb");
						System.out.println("totalBankout" + totalBankOut);

					}

					System.out.println(totalBankIn + "=======" + totalBankOut);
					// Opening bank is bank in minus bank out plus the bank share amounts, then
					// rounded to two decimals; opCash is rounded only in the pass after the loop.
					double opBank = totalBankIn - totalBankOut;
					System.out.println("opening bank balnc is:" + opBank);

					double tempBank = 0;
					tempBank = dbmr.companyIssueShareCapitalForCashBook(branchId, ssDbDate, "bank", conn, sDate);
					tempBank += dbmr.shareAmountOpeningBalanceFromOtherShareInfo(branchId, sDate, ssDbDate, "bank",
							conn);
					opBank = opBank + tempBank;
					opBank = Double.parseDouble(new DecimalFormat("##.##").format(opBank));
					// The opening balance row is added every day, even when both amounts are zero,
					// so each day's block starts with it.
					UserInfo tt = new UserInfo();
					tt.setStatus("Opening Balance");
					tt.setEntryDate(result);
					tt.setEntryDateStr(entryDateStr);
					tt.setCashInAmount(opCash);
					tt.setBankInAmount(opBank);
					tt.setTotalAmount((opBank + opCash));
					inList.add(tt);

					UserInfo tt1 = new UserInfo();
					double shareAmount = 0;
					shareAmount = dbmr.shareAmountBetweenDatesForCashBook(branchId, sDate, sDate, "Cash");
					shareAmount += dbmr.shareExtraAmountBetweenDatesForCashBook(branchId, sDate, sDate, "Cash");
					tt1.setStatus("Share Account");
					tt1.setCashInAmount(shareAmount);
					double shareAmountbank = dbmr.shareAmountBetweenDatesForCashBook(branchId, sDate, sDate, "Bank");
					shareAmountbank += dbmr.shareExtraAmountBetweenDatesForCashBook(branchId, sDate, sDate, "Bank");
					tt1.setBankInAmount(shareAmountbank);
					tt1.setTotalAmount(tt1.getCashInAmount() + tt1.getBankInAmount());
					// Like every receipt row after the opening balance, this one is kept only when
					// its total is above zero, so a day with no activity, or with a negative net,
					// shows no such line.
					if (tt1.getTotalAmount() > 0) {
						inList.add(tt1);
					}
					// Calling equals on the literal lets a null loanSearch take the split branch
					// without failing.
					if ("both".equals(loanSearch)) {
						UserInfo uu1 = new UserInfo();
						uu1.setStatus("Loan EMI Amount");
						uu1.setEntryDate(result);
						// The cash-side query gets an empty bank filter and the bank-side query
						// gets the selected bank, a pattern many rows below repeat.
						uu1.setCashInAmount(dbmr.dailyEmiCollectionBetweenDate(branchId, result, result, "cash", "",
								conn, ""));
						uu1.setBankInAmount(dbmr.dailyEmiCollectionBetweenDate(branchId, result, result, "bank", "",
								conn, bank));
						uu1.setTotalAmount(uu1.getCashInAmount() + uu1.getBankInAmount());
						if (uu1.getTotalAmount() > 0) {
							inList.add(uu1);
						}
					} else {
						UserInfo uu1 = new UserInfo();
						uu1.setStatus("Loan Principal");
						uu1.setEntryDate(result);
						uu1.setCashInAmount(dbmr.dailyEmiCollectionBetweenDate(branchId, result, result, "cash",
								"Principal", conn, ""));
						uu1.setBankInAmount(dbmr.dailyEmiCollectionBetweenDate(branchId, result, result, "bank",
								"Principal", conn, bank));
						uu1.setTotalAmount(uu1.getCashInAmount() + uu1.getBankInAmount());
						if (uu1.getTotalAmount() > 0) {
							inList.add(uu1);
						}
						UserInfo uu9 = new UserInfo();
						uu9.setStatus("Interest On Loan");
						uu9.setEntryDate(result);
						uu9.setCashInAmount(dbmr.dailyEmiCollectionBetweenDate(branchId, result, result, "cash",
								"Interest", conn, ""));
						uu9.setBankInAmount(dbmr.dailyEmiCollectionBetweenDate(branchId, result, result, "bank",
								"Interest", conn, bank));
						uu9.setTotalAmount(uu9.getCashInAmount() + uu9.getBankInAmount());
						if (uu9.getTotalAmount() > 0) {
							inList.add(uu9);
						}
					}
					UserInfo uu22 = new UserInfo();
					uu22.setStatus("Deposit Application Fee");
					// Application fees count as cash only; the bank column is fixed at zero.
					uu22.setCashInAmount(dbmr.appFeeForBetweenDateForCashBook(branchId, sDate, sDate, conn));
					uu22.setBankInAmount(0);
					uu22.setTotalAmount(uu22.getCashInAmount() + uu22.getBankInAmount());
					if (uu22.getTotalAmount() > 0) {
						inList.add(uu22);
					}
					UserInfo uu23 = new UserInfo();
					uu23.setStatus("OD Laon Return Amount");
					uu23.setCashInAmount(dbmr.odLoanReturnAmountForCashBook(branchId, sDate, "cash", sDate, conn, ""));
					uu23.setBankInAmount(
							dbmr.odLoanReturnAmountForCashBook(branchId, sDate, "bank", sDate, conn, bank));
					uu23.setTotalAmount(uu23.getCashInAmount() + uu23.getBankInAmount());
					if (uu23.getTotalAmount() > 0) {
						inList.add(uu23);
					}

					UserInfo uu231 = new UserInfo();
					uu231.setStatus("Cash Transfer");
					// Cash transfers received count as cash only, mirrored by the Cash Transfer
					// payment row below.
					uu231.setCashInAmount(new DataBaseMethods().calculateCashTransferCr(branchId, sDate, conn));
					uu231.setBankInAmount(0);
					uu231.setTotalAmount(uu231.getCashInAmount() + uu231.getBankInAmount());
					if (uu231.getTotalAmount() > 0) {
						inList.add(uu231);
					}

					UserInfo uu2 = new UserInfo();
					uu2.setStatus("DD");
					uu2.setCashInAmount(
							dbmr.dailyRdFdCollectionBetweenDate(branchId, result, result, "cash", "DD", conn, ""));
					uu2.setBankInAmount(
							dbmr.dailyRdFdCollectionBetweenDate(branchId, result, result, "bank", "DD", conn, bank));
					uu2.setTotalAmount(uu2.getCashInAmount() + uu2.getBankInAmount());
					if (uu2.getTotalAmount() > 0) {
						inList.add(uu2);
					}
					UserInfo uu3 = new UserInfo();
					uu3.setStatus("RD");
					uu3.setCashInAmount(
							dbmr.dailyRdFdCollectionBetweenDate(branchId, result, result, "cash", "RD", conn, ""));
					uu3.setBankInAmount(
							dbmr.dailyRdFdCollectionBetweenDate(branchId, result, result, "bank", "RD", conn, bank));
					uu3.setTotalAmount(uu3.getCashInAmount() + uu3.getBankInAmount());
					if (uu3.getTotalAmount() > 0) {
						inList.add(uu3);
					}
					UserInfo uu4 = new UserInfo();
					uu4.setStatus("FD");
					uu4.setCashInAmount(
							dbmr.dailyRdFdCollectionBetweenDate(branchId, result, result, "cash", "FD", conn, ""));
					uu4.setBankInAmount(
							dbmr.dailyRdFdCollectionBetweenDate(branchId, result, result, "bank", "FD", conn, bank));
					uu4.setTotalAmount(uu4.getCashInAmount() + uu4.getBankInAmount());
					if (uu4.getTotalAmount() > 0) {
						inList.add(uu4);
					}

					UserInfo uu41 = new UserInfo();
					uu41.setStatus("MIS");
					uu41.setCashInAmount(
							dbmr.dailyRdFdCollectionBetweenDate(branchId, result, result, "cash", "MIS", conn, ""));
					uu41.setBankInAmount(
							dbmr.dailyRdFdCollectionBetweenDate(branchId, result, result, "bank", "MIS", conn, bank));
					uu41.setTotalAmount(uu41.getCashInAmount() + uu41.getBankInAmount());
					if (uu41.getTotalAmount() > 0) {
						inList.add(uu41);
					}
					UserInfo uu5 = new UserInfo();
					uu5.setStatus("Saving Deposit By Cash");
					uu5.setCashInAmount(
							dbmr.savingDepositAmountBetweenDatesForCashBook(branchId, sDate, sDate, "Cash", ""));
					uu5.setBankInAmount(
							dbmr.savingDepositAmountBetweenDatesForCashBook(branchId, sDate, sDate, "bank", bank));
					uu5.setTotalAmount(uu5.getCashInAmount() + uu5.getBankInAmount());

					if (uu5.getTotalAmount() > 0) {

						inList.add(uu5);
					}
					UserInfo uu10 = new UserInfo();
					uu10.setStatus("Cash Withdrawl From Bank");
					// The same transfer query is read with direction "cash" for the cash column
					// and "bank" for the bank column; the Cash Deposit To bank payment row reuses
					// it with the directions swapped.
					uu10.setCashInAmount(dbmr.cashTransferForCashBook(branchId, result, result, "cash", conn, ""));
					uu10.setBankInAmount(dbmr.cashTransferForCashBook(branchId, result, result, "bank", conn, bank));
					uu10.setTotalAmount(uu10.getCashInAmount() + uu10.getBankInAmount());
					if (uu10.getTotalAmount() > 0) {
						inList.add(uu10);
					}
					UserInfo uu12 = new UserInfo();
					uu12.setStatus("Instant Borrow");
					// Instant borrowing is the "credit" side of this query; the same query with
					// "debit" gives the Return Instant Borrow payment row.
					uu12.setCashInAmount(dbmr.instantBorrowAndReturnBorrowAmountBetweenDateForCashBook(branchId,
							result, result, "credit", "cash", conn, ""));
					uu12.setBankInAmount(dbmr.instantBorrowAndReturnBorrowAmountBetweenDateForCashBook(branchId, result,
							result, "credit", "bank", conn, bank));
					uu12.setTotalAmount(uu12.getCashInAmount() + uu12.getBankInAmount());
					if (uu12.getTotalAmount() > 0) {
						inList.add(uu12);
					}
					UserInfo uu13 = new UserInfo();
					uu13.setStatus("Return Instant Loan");
					// Here the "debit" side of the instant loan query is a receipt, while its
					// "credit" side gives the Instant Loan payment row; neither call takes a bank
					// filter.
					uu13.setCashInAmount(dbmr.instantLoanAndReturnInstantLoanAmountBetweenDateForCashBook(branchId,
							result, result, "debit", "cash", conn));
					uu13.setBankInAmount(dbmr.instantLoanAndReturnInstantLoanAmountBetweenDateForCashBook(branchId,
							result, result, "debit", "bank", conn));
					uu13.setTotalAmount(uu13.getCashInAmount() + uu13.getBankInAmount());
					if (uu13.getTotalAmount() > 0) {
						inList.add(uu13);
					}
					UserInfo uu14 = new UserInfo();
					uu14.setStatus("Promotor Capital");
					uu14.setCashInAmount(db.promotorAmountForCashBook(result, result, "cash", branchId, conn, ""));
					uu14.setBankInAmount(db.promotorAmountForCashBook(result, result, "bank", branchId, conn, bank));
					uu14.setTotalAmount(uu14.getCashInAmount() + uu14.getBankInAmount());
					if (uu14.getTotalAmount() > 0) {
						inList.add(uu14);
					}
					UserInfo uu15 = new UserInfo();
					// This row sets only status1, so its status is null and the pass after the
					// loop labels it with the dash placeholder.
					uu15.setStatus1("FDR: ");
					uu15.setCashInAmount(dbmr.allFdIncomeForCashBook(branchId, result, result, "cash", conn, ""));
					uu15.setBankInAmount(dbmr.allFdIncomeForCashBook(branchId, result, result, "bank", conn, bank));
					uu15.setTotalAmount(uu15.getCashInAmount() + uu15.getBankInAmount());
					if (uu15.getTotalAmount() > 0) {
						inList.add(uu15);
					}

					UserInfo uu16 = new UserInfo();
					uu16.setStatus("Bank Transfer");
					uu16.setCashInAmount(0);
					// Bank transfers touch only the bank column; the "in" direction here and "out"
					// in the matching payment row split the same query into the two sides.
					uu16.setBankInAmount(dbmt.bankTransferForCashBook(branchId, result, result, "in", conn, bank));
					uu16.setTotalAmount(uu16.getCashInAmount() + uu16.getBankInAmount());
					if (uu16.getTotalAmount() > 0) {
						inList.add(uu16);
					}
					// inList is replaced by whatever the helper returns; it receives the list
					// built so far, and the returned list is what later days keep appending to.
					inList = dbmr.tempIncomeListForCashBook(branchId, sDate, sDate, inList, conn, bank);

					// The day's expense rows are appended to outList, and the payment rows below
					// follow them.
					outList = dbmr.tempExpenseAndAssetsListForCashBook(branchId, sDate, sDate, outList, conn, bank);

					// Loan Disburse is added every day, without the positive-total check the other
					// payment rows use.
					UserInfo out1 = new UserInfo();
					out1.setStatus1("Loan Disburse");
					out1.setCashOutAmount(dbmr.disburseLoanBetweenDate(branchId, result, result, "cash", ""));
					out1.setBankOutAmount(dbmr.disburseLoanBetweenDate(branchId, result, result, "bank", bank));
					out1.setAmountOut(out1.getCashOutAmount() + out1.getBankOutAmount());
					outList.add(out1);
					UserInfo out2 = new UserInfo();
					out2.setStatus1("Maturity of Deposit's");
					out2.setCashOutAmount(dbmr.depositMaturityBetweenDate(branchId, result, result, "cash", ""));
					out2.setBankOutAmount(dbmr.depositMaturityBetweenDate(branchId, result, result, "bank", bank));
					out2.setAmountOut(out2.getCashOutAmount() + out2.getBankOutAmount());
					if (out2.getAmountOut() > 0) {
						outList.add(out2);
					}
					UserInfo out3 = new UserInfo();
					out3.setStatus1("Saving Withdraw");

					out3.setCashOutAmount(
							dbmr.savingWithdrawlAmountBetweenDatesForCashBook(branchId, sDate, sDate, "cash", ""));
					out3.setBankOutAmount(
							dbmr.savingWithdrawlAmountBetweenDatesForCashBook(branchId, sDate, sDate, "bank", bank));
					out3.setAmountOut(out3.getCashOutAmount() + out3.getBankOutAmount());
					if (out3.getAmountOut() > 0) {
						outList.add(out3);
					}

					UserInfo out11 = new UserInfo();
					out11.setStatus1("Cash Deposit To bank");
					// Reuses the withdrawal row's transfer query with the directions swapped: the
					// cash column takes the "bank" figure with the bank filter and the bank column
					// takes the "cash" figure with an empty filter.
					out11.setCashOutAmount(dbmr.cashTransferForCashBook(branchId, result, result, "bank", conn, bank));
					out11.setBankOutAmount(dbmr.cashTransferForCashBook(branchId, result, result, "cash", conn, ""));
					out11.setAmountOut(out11.getCashOutAmount() + out11.getBankOutAmount());
					if (out11.getAmountOut() > 0) {
						outList.add(out11);
					}
					UserInfo out12 = new UserInfo();
					out12.setStatus1("Employee Salary Payout");
					out12.setCashOutAmount(
							dbmr.employeeSalaryPayoutForCashBook(branchId, result, result, "cash", conn, ""));
					out12.setBankOutAmount(
							dbmr.employeeSalaryPayoutForCashBook(branchId, result, result, "bank", conn, bank));
					out12.setAmountOut(out12.getCashOutAmount() + out12.getBankOutAmount());
					// For one specific company the salary row appears only when the session type
					// is masteradmin; for every other company it appears whenever its total is
					// positive.
					if ("BETA CREDIT HOUSE".equalsIgnoreCase(cc)) {

						if ("masteradmin".equalsIgnoreCase(type)) {
							if (out12.getAmountOut() > 0) {
								outList.add(out12);
							}
						}
					} else {
						if (out12.getAmountOut() > 0) {
							outList.add(out12);
						}
					}

					UserInfo oo12 = new UserInfo();
					oo12.setStatus1("Return Instant Borrow");
					oo12.setCashOutAmount(dbmr.instantBorrowAndReturnBorrowAmountBetweenDateForCashBook(branchId,
							result, result, "debit", "cash", conn, ""));
					oo12.setBankOutAmount(dbmr.instantBorrowAndReturnBorrowAmountBetweenDateForCashBook(branchId,
							result, result, "debit", "bank", conn, bank));
					oo12.setAmountOut(oo12.getCashOutAmount() + oo12.getBankOutAmount());

					if (oo12.getAmountOut() > 0) {
						outList.add(oo12);
					}

					UserInfo oo13 = new UserInfo();
					oo13.setStatus1("Instant Loan");
					oo13.setCashOutAmount(dbmr.instantLoanAndReturnInstantLoanAmountBetweenDateForCashBook(branchId,
							result, result, "credit", "cash", conn));
					oo13.setBankOutAmount(dbmr.instantLoanAndReturnInstantLoanAmountBetweenDateForCashBook(branchId,
							result, result, "credit", "bank", conn));
					oo13.setAmountOut(oo13.getCashOutAmount() + oo13.getBankOutAmount());
					if (oo13.getAmountOut() > 0) {
						outList.add(oo13);
					}
					UserInfo out31 = new UserInfo();
					out31.setStatus1("Cash Transfer");
					out31.setCashOutAmount(new DataBaseMethods().calculateCashTransferDr(branchId, sDate, conn));
					out31.setBankOutAmount(0);
					out31.setAmountOut(out31.getCashOutAmount() + out31.getBankOutAmount());
					if (out31.getAmountOut() > 0) {
						outList.add(out31);
					}
					UserInfo oo14 = new UserInfo();
					oo14.setStatus1("Return Promotor Capital");
					oo14.setCashOutAmount(db.returnPromotorAmountForCashBook(result, result, "cash", branchId, conn, ""));
					oo14.setBankOutAmount(
							db.returnPromotorAmountForCashBook(result, result, "bank", branchId, conn, bank));
					oo14.setAmountOut(oo14.getCashOutAmount() + oo14.getBankOutAmount());
					if (oo14.getAmountOut() > 0) {
						outList.add(oo14);
					}
					UserInfo oo15 = new UserInfo();
					oo15.setStatus1("FDR: ");
					oo15.setCashOutAmount(dbmr.allFdExpenseForCashBook(branchId, result, result, "cash", conn, ""));
					oo15.setBankOutAmount(dbmr.allFdExpenseForCashBook(branchId, result, result, "bank", conn, bank));
					oo15.setAmountOut(oo15.getCashOutAmount() + oo15.getBankOutAmount());
					if (oo15.getAmountOut() > 0) {
						outList.add(oo15);
					}

					UserInfo out16 = new UserInfo();
					out16.setStatus1("Bank Transfer");
					out16.setCashOutAmount(0);
					out16.setBankOutAmount(dbmt.bankTransferForCashBook(branchId, result, result, "out", conn, bank));
					out16.setAmountOut(out16.getCashOutAmount() + out16.getBankOutAmount());
					if (out16.getAmountOut() > 0) {
						outList.add(out16);
					}
					// Closing balances sum every row in both lists as they stand; for a one-day
					// report with cash receipts of 500 opening plus 200 and cash payments of 150,
					// the Closing Balance row shows 550 cash.
					double cashIn = 0;
					double bankIn = 0;
					double cashOut = 0;
					double bankOut = 0;
					double cashBal = 0;
					double bankBal = 0;
					for (UserInfo ff : inList) {
						cashIn += ff.getCashInAmount();
						bankIn += ff.getBankInAmount();
					}
					for (UserInfo ff : outList) {
						cashOut += ff.getCashOutAmount();
						bankOut += ff.getBankOutAmount();
					}
					cashBal = cashIn - cashOut;
					bankBal = bankIn - bankOut;
					UserInfo out4 = new UserInfo();
					out4.setStatus1("Closing Balance");
					out4.setCashOutAmount(cashBal);
					out4.setBankOutAmount(bankBal);
					out4.setAmountOut(out4.getCashOutAmount() + out4.getBankOutAmount());
					// The closing row is added after the sums, so its own amounts are not part of
					// this day's totals.
					outList.add(out4);
					// Adding to DAY_OF_MONTH rolls over into the next month and year, so ranges
					// across month ends keep stepping one day at a time.
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}

				// Rows without a status get a dashed placeholder, and each amount is rounded to
				// two decimals before it is added, so the totals are built from the figures that
				// are displayed.
				for (UserInfo uu : inList) {
					if (uu.getStatus() == null) {
						uu.setStatus("-----------------");
					}
					uu.setCashInAmount(Double.parseDouble(df.format(uu.getCashInAmount())));
					uu.setBankInAmount(Double.parseDouble(df.format(uu.getBankInAmount())));
					uu.setTotalAmount(Double.parseDouble(df.format(uu.getTotalAmount())));
					totalCashIn += uu.getCashInAmount();
					totalBankIn += uu.getBankInAmount();
					totalCredit += uu.getTotalAmount();

				}
				int i = 1;
				// Payment rows are labelled and rounded the same way but not summed, so
				// totalCashOut, totalBankOut and totalDebit keep the zero set at the start.
				for (UserInfo uu : outList) {
					if (uu.getStatus1() == null) {
						uu.setStatus1("-----------------");
					}
					uu.setCashOutAmount(Double.parseDouble(df.format(uu.getCashOutAmount())));
					uu.setBankOutAmount(Double.parseDouble(df.format(uu.getBankOutAmount())));
					uu.setAmountOut(Double.parseDouble(df.format(uu.getAmountOut())));
				}

				// The sums are rounded again because adding two-decimal doubles can leave binary
				// residue; 0.1 plus 0.2 gives 0.30000000000000004, which rounds back to 0.3.
				totalCashIn = Double.parseDouble(df.format(totalCashIn));
				totalBankIn = Double.parseDouble(df.format(totalBankIn));
				totalCredit = Double.parseDouble(df.format(totalCredit));
			} else {
				// The lists were already emptied above, so along with show being false the page
				// has no rows to display.
				show = false;
				FacesContext context = FacesContext.getCurrentInstance();
				context.addMessage(null, new FacesMessage("Please Select End Date Properly."));
			}
			} finally {
				// Closing in finally releases the connection even if a query throws partway
				// through the date loop; a failure to close is only printed.
				try {
					conn.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} else {
			// Reached when branchId is 0; the totals were zeroed, but the lists from any earlier
			// run stay as they were.
			FacesContext context = FacesContext.getCurrentInstance();
			context.addMessage(null, new FacesMessage("Select Branch"));

		}
	}

	// HTML Report generate
	public void printCashbook() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The session keeps these lists until the next print call overwrites both keys, so
		// printing again after a new report replaces them.
		ss.setAttribute("finalCashBookDouble", inList);
		ss.setAttribute("finalCashBookDouble1", outList);
		RequestContext.getCurrentInstance().execute("window.open('printCashBookDouble.xhtml')");
	}

	public Date getStartDate() {
		return startDate;
	}

	/**
	 * No check against endDate happens here; the order is checked only when the report is
	 * generated.
	 */
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public ArrayList<UserInfo> getInList() {
		return inList;
	}

	public void setInList(ArrayList<UserInfo> inList) {
		this.inList = inList;
	}

	public ArrayList<UserInfo> getOutList() {
		return outList;
	}

	public void setOutList(ArrayList<UserInfo> outList) {
		this.outList = outList;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public String getTotalCrStr() {
		return totalCrStr;
	}

	public void setTotalCrStr(String totalCrStr) {
		this.totalCrStr = totalCrStr;
	}

	public String getTotalDrStr() {
		return totalDrStr;
	}

	public void setTotalDrStr(String totalDrStr) {
		this.totalDrStr = totalDrStr;
	}

	public double getTotalCashIn() {
		return totalCashIn;
	}

	public void setTotalCashIn(double totalCashIn) {
		this.totalCashIn = totalCashIn;
	}

	public double getTotalBankIn() {
		return totalBankIn;
	}

	public void setTotalBankIn(double totalBankIn) {
		this.totalBankIn = totalBankIn;
	}

	public double getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}

	public double getTotalCashOut() {
		return totalCashOut;
	}

	public void setTotalCashOut(double totalCashOut) {
		this.totalCashOut = totalCashOut;
	}

	public double getTotalBankOut() {
		return totalBankOut;
	}

	public void setTotalBankOut(double totalBankOut) {
		this.totalBankOut = totalBankOut;
	}

	public double getTotalDebit() {
		return totalDebit;
	}

	public void setTotalDebit(double totalDebit) {
		this.totalDebit = totalDebit;
	}

	public String getLoanSearch() {
		return loanSearch;
	}

	/**
	 * Read only by generateCashBook, on its next call.
	 */
	public void setLoanSearch(String loanSearch) {
		this.loanSearch = loanSearch;
	}

	public int getBranchId() {
		return branchId;
	}

	/**
	 * 0 is treated as no branch selected.
	 */
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public List<SelectItem> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}

	/**
	 * Computed once in the constructor from userType and cc.
	 */
	public boolean isDisAll() {
		return disAll;
	}

	public void setDisAll(boolean disAll) {
		this.disAll = disAll;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	public String getBank() {
		return bank;
	}

	/**
	 * Any value other than "all", ignoring case, is passed to the bank-side queries as a bank id.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	/**
	 * Computed once in the constructor from the company name.
	 */
	public boolean isShowBank() {
		return showBank;
	}

	public void setShowBank(boolean showBank) {
		this.showBank = showBank;
	}

	/**
	 * Also read by generateCashBook for the salary row rule, so changing it alters that report.
	 */
	public String getCc() {
		return cc;
	}

	public void setCc(String cc) {
		this.cc = cc;
	}

	/**
	 * Holds the same session value as userType; this field is the one checked for the salary row.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
