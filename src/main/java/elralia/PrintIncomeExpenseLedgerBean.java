/*
 * Loads a ledger listing and its category from the HTTP session for printing, and sums the credit
 * and debit columns of every MembersOdInfo row into two totals shown alongside the rows.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "printIncomeExpenseLedger")
@ViewScoped
public class PrintIncomeExpenseLedgerBean implements Serializable {

	/**
	 * The empty list is replaced by the constructor with whatever "ledgerList" holds in the
	 * session.
	 */
	ArrayList<MembersOdInfo> ledgerDataList = new ArrayList<>();
	Double totalCreditAmount = 0.00;
	Double totalDebitAmount = 0.00;
	String ledgerCat;

	public PrintIncomeExpenseLedgerBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// "ledgerList" must be present, because a null list fails in the loop below.
		ledgerDataList = (ArrayList<MembersOdInfo>) ss.getAttribute("ledgerList");
		ledgerCat = (String) ss.getAttribute("ledgerCat");

		// Credits of 50.0 and 25.0 give totalCreditAmount 75.0. Debits are summed the same way in
		// the same pass, and an empty list leaves both at 0.00.
		for (MembersOdInfo obj : ledgerDataList) {
			this.totalCreditAmount = this.totalCreditAmount + obj.getCredit();
			this.totalDebitAmount = this.totalDebitAmount + obj.getDebit();
		}

	}

	public ArrayList<MembersOdInfo> getLedgerDataList() {
		return ledgerDataList;
	}

	public void setLedgerDataList(ArrayList<MembersOdInfo> ledgerDataList) {
		this.ledgerDataList = ledgerDataList;
	}

	public Double getTotalCreditAmount() {
		return totalCreditAmount;
	}

	public void setTotalCreditAmount(Double totalCreditAmount) {
		this.totalCreditAmount = totalCreditAmount;
	}

	public Double getTotalDebitAmount() {
		return totalDebitAmount;
	}

	public void setTotalDebitAmount(Double totalDebitAmount) {
		this.totalDebitAmount = totalDebitAmount;
	}

	public String getLedgerCat() {
		return ledgerCat;
	}

	public void setLedgerCat(String ledgerCat) {
		this.ledgerCat = ledgerCat;
	}

}
