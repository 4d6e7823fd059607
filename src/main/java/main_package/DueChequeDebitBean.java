/*
 * Lists the pending debit cheques for the session's branch and lets the user approve or deny the
 * selected one. Eleven DataBaseMethods queries are merged into finalList for display.
 * approveCheque first checks, for loans and RD/FD maturities, that money is still owed. It then
 * marks the cheque, lowers the bank balance and adjusts a savings or promoter balance. denyCheque
 * marks the cheque returned and can book a bounce charge as an expense. Both reload the lists
 * after success, and both need selectedNotification to be set by the view first.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "dueDebit")
@ViewScoped
public class DueChequeDebitBean implements Serializable {

	/**
	 * Shared data-access helper; every query and update in this bean goes through it.
	 */
	DataBaseMethods obj;
	/**
	 * One list per pending category, refilled by basicMethod; finalList is the merged list shown
	 * to the user.
	 */
	ArrayList<DueDebitInfo> debitLoanList, expenseList, returnDSAList, salPayoutList, fdrExpenseList, rdFdList, finalList, withDrawList, instantLoanList, returnInstantBorrowList, rPromotorsCapitalList, tdsSubList;
	DueDebitInfo selectedNotification;
	/**
	 * identity carries the action ("approve" or "deny") passed to updateChequeStatusForDebit; it
	 * is cleared only after a successful action and stays set after a refused one.
	 */
	String identity = "", reason ,voucherNo;
	Date chqReturnDate = new Date(), chqClearDate = new Date();
	/**
	 * Outcome of the last approval: 1 or more means updated, -1 means the loan is already fully
	 * paid, -2 means the maturity is already fully paid, and 0 means no row changed.
	 */
	int n = 0;
	/**
	 * Bounce charge entered for a denial, not the cheque amount; approveCheque declares its own
	 * local amount that hides this field.
	 */
	double amount;
	

	/**
	 * Loads the lists at construction, so an HTTP session holding an Integer branchId must already
	 * exist, or the cast and unboxing throw.
	 */
	public DueChequeDebitBean() {
		obj = new DataBaseMethods();
		basicMethod();
	}

	/**
	 * Builds a new finalList on each call, so the reloads after approve and deny replace the rows
	 * instead of appending duplicates.
	 */
	private void basicMethod() {

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		finalList = new ArrayList<DueDebitInfo>();

		debitLoanList = obj.pendingDebitLoanList(branchId);
		expenseList = obj.pendingExpenseList(branchId);
		withDrawList = obj.pendingWithdrawList(branchId);
		fdrExpenseList = obj.pendingFdrExpenseList(branchId);
		rdFdList = obj.pendingReturnAmountRdFdList(branchId);
		instantLoanList = obj.pendingInstantLoanList(branchId);
		rPromotorsCapitalList = obj.pendingReturnPromotorsCapitalList(branchId);
		returnInstantBorrowList = obj.pendingReturnInstantBorrowList(branchId);
		returnDSAList = obj.pendingReturnDSAList(branchId);
		salPayoutList = obj.pendingSalPayoutList(branchId);
		tdsSubList = obj.pendingTdsSubList(branchId);

		// The addAll order fixes the display order: promoter capital returns come first and TDS
		// rows come last.
		finalList.addAll(rPromotorsCapitalList);
		finalList.addAll(returnInstantBorrowList);
		finalList.addAll(returnDSAList);
		finalList.addAll(salPayoutList);
		finalList.addAll(instantLoanList);
		finalList.addAll(debitLoanList);
		finalList.addAll(expenseList);
		finalList.addAll(fdrExpenseList);
		finalList.addAll(rdFdList);
		finalList.addAll(withDrawList);
		finalList.addAll(tdsSubList);

	}

	/**
	 * Uses the selected cheque's own date as the default clearing date before approval; the Date
	 * object is shared, not copied.
	 */
	public void dateSettingMethod() {
		chqClearDate = selectedNotification.getChequeDate();
	}

	public void approveCheque() {

		// For Logged On User
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		n = 0;

		String bankId = "", notificationId = "", type = "", loanNo = "", shareHolderNo = "", status = "approved";
		double amount = 0, loanAmount = 0, paidLoanAmount = 0, maturityValue = 0, paidMaturity = 0;

		bankId = selectedNotification.getBankId();
		// The row stores the amount as text; non-numeric text makes Double.valueOf throw before
		// any update.
		amount = Double.valueOf(selectedNotification.getAmount());
		notificationId = selectedNotification.getId();
		type = selectedNotification.getType();

		// This connection serves the loan balance checks and decreaseBankBalance, and it is closed
		// at the end; the status update and the savings updates take no connection.
		Connection conn = DataBaseConnection.JAVAConnection();
		identity = "approve";

		// For loans, approval is allowed only while the loan amount exceeds the paid amount. With
		// 50000 lent and 30000 paid it proceeds; with 50000 paid it sets n to -1 and reports "only
		// Rs.0.0". The cheque amount itself is not compared with the 20000 still owed.
		if (type.equals("personalloan") || type.equals("propertyloan") || type.equals("vechicleloan") || type.equals("grouploan") || type.equals("business_loan") || type.equals("secure_loan")) {
			loanNo = selectedNotification.getItem_loan_fdr();
			shareHolderNo = selectedNotification.getShareHolderNo();
			loanAmount = obj.findLoanAmountByLoanNoLoanType(type, loanNo, shareHolderNo, conn);
			paidLoanAmount = obj.paidDebitLoanAmount(type, loanNo, shareHolderNo, conn);

			if (loanAmount > paidLoanAmount) {
				n = obj.updateChequeStatusForDebit(type, notificationId, identity, selectedNotification.getItem_loan_fdr(), chqClearDate);

			} else {
				n = -1;
			}
		} else if (type.equals("Maturity Amount(RD/FD)")) {
			maturityValue = obj.obtainMaturityValueByUserNo(selectedNotification.getItem_loan_fdr());
			paidMaturity = obj.obtainPaidMaturityValueByUserNo(selectedNotification.getItem_loan_fdr());

			if (maturityValue > paidMaturity) {
				n = obj.updateChequeStatusForDebit(type, notificationId, identity, selectedNotification.getItem_loan_fdr(), chqClearDate);

			} else {
				n = -2;
			}
		} else {
			// Every other type is marked approved without a balance check.
			n = 0;
			n = obj.updateChequeStatusForDebit(type, notificationId, identity, selectedNotification.getItem_loan_fdr(), chqClearDate);
		}

		// On success the cheque amount leaves the bank. A savings withdrawal also lowers the
		// holder's balance: 10000 before and a 2500 cheque leaves 7500.
		if (n >= 1) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Amount Released Successfully!"));
			double newAmount = 0, preAmount = 0;
			obj.decreaseBankBalance(bankId, amount, conn);

			if (type.equals("Savings Account Withdrawl")) {
				preAmount = obj.acconuntHolderAmountByAccountNo(selectedNotification.getItem_loan_fdr());
				newAmount = preAmount - amount;
				obj.updateSavingAmountByAccountNo(selectedNotification.getItem_loan_fdr(), newAmount);
				obj.updateStatusForWithDrawl(notificationId, status);
			}
			if (type.equals("Return Promotor Capital")) {
				// Looks up the promoter by the row's promotorId and writes back the promoter's
				// amount minus the cheque amount.
				DsaListInfo promotorDetail = obj.selectedPromotorDetail(selectedNotification.getPromotorId());
				newAmount = promotorDetail.getAmount() - amount;
				obj.updatePromotorAmountByID(promotorDetail.getId(), newAmount);
			}
			
			// Reloads so the approved cheque, now no longer pending, drops out of finalList.
			basicMethod();
			identity = "";

		} else if (n == -1) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("only Rs." + (loanAmount - paidLoanAmount) + " is to be paid. Please Check Or Return This Cheque!"));
		} else if (n == -2) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("only Rs." + (maturityValue - paidMaturity) + " is to be paid. Please Check Or Return This Cheque!"));
		}
		// The connection is closed whatever the outcome; a failure while closing is ignored.
		try {
			conn.close();
		} catch (Exception ignore) {
		}
	}

	/**
	 * Books the bounce charge as an Other_Dr cheque expense dated chqReturnDate, using the entered
	 * amount, the cheque's number, bank and date, and a new voucher number from expense_table; the
	 * connection is used only to make the voucher number.
	 */
	private void addChqBounce() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		Connection conn = DataBaseConnection.JAVAConnection();
		voucherNo = obj.generateVoucherNo(branchId, "expense_table", conn);
		DataBaseIncomeExpense obj1 = new DataBaseIncomeExpense();
		obj1.addExpense(branchId, chqReturnDate, "Other_Dr", "Cheque", String.valueOf(amount),selectedNotification.getChequeNo(),
				"", selectedNotification.getBankId(), selectedNotification.getChequeDate(), "Cheque Bounce Charge", "Cheque Bounce Charge", "0", voucherNo,
				0, "0", "", "");
		try {
			conn.close();
		} catch (Exception ignore) {
		}

	}

	/**
	 * A denial moves no bank money; it marks the status, books a bounce charge only when the
	 * entered amount is positive, and for savings withdrawals sets the status to "returned".
	 */
	public void denyCheque() {

		// For Logged On User
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		String bankId = "", notificationId = "", type = "", status = "returned";
		n = 0;

		bankId = selectedNotification.getBankId();
		notificationId = selectedNotification.getId();
		type = selectedNotification.getType();

		identity = "deny";

		int x = obj.updateChequeStatusForDebit(type, notificationId, identity, selectedNotification.getItem_loan_fdr(), chqClearDate);

		if (x >= 1) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Cheque denied Successfully!"));
			if (amount > 0) {
				addChqBounce();
			}
			if (type.equals("Savings Account Withdrawl")) {
				obj.updateStatusForWithDrawl(notificationId, status);
			}
			basicMethod();
			identity = "";
		}
	}

	public ArrayList<DueDebitInfo> getDebitLoanList() {
		return debitLoanList;
	}

	public void setDebitLoanList(ArrayList<DueDebitInfo> debitLoanList) {
		this.debitLoanList = debitLoanList;
	}

	public ArrayList<DueDebitInfo> getExpenseList() {
		return expenseList;
	}

	public void setExpenseList(ArrayList<DueDebitInfo> expenseList) {
		this.expenseList = expenseList;
	}

	public ArrayList<DueDebitInfo> getFdrExpenseList() {
		return fdrExpenseList;
	}

	public void setFdrExpenseList(ArrayList<DueDebitInfo> fdrExpenseList) {
		this.fdrExpenseList = fdrExpenseList;
	}

	public ArrayList<DueDebitInfo> getFinalList() {
		return finalList;
	}

	public void setFinalList(ArrayList<DueDebitInfo> finalList) {
		this.finalList = finalList;
	}

	public DueDebitInfo getSelectedNotification() {
		return selectedNotification;
	}

	public void setSelectedNotification(DueDebitInfo selectedNotification) {
		this.selectedNotification = selectedNotification;
	}

	public Date getChqReturnDate() {
		return chqReturnDate;
	}

	public void setChqReturnDate(Date chqReturnDate) {
		this.chqReturnDate = chqReturnDate;
	}

	public Date getChqClearDate() {
		return chqClearDate;
	}

	public void setChqClearDate(Date chqClearDate) {
		this.chqClearDate = chqClearDate;
	}

	/**
	 * Exposes the bounce-charge field to the view, not the selected cheque's amount.
	 */
	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}
	
	

}
