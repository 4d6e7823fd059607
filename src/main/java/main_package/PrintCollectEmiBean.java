/*
 * Builds a read-only snapshot for a printable EMI statement. The constructor copies the selected
 * user, the EMI schedule list, the selected loan, seven totals and a transaction history out of
 * the HTTP session, and the getters hand them to the view unchanged. Some earlier step must have
 * stored every one of these session attributes before this view is created, because nothing here
 * computes or re-reads them.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * View scoped, so the session is read once when the view is first built. Later changes to these
 * session attributes are not seen until a new view is created.
 */
@ManagedBean(name = "ppc")
@ViewScoped
public class PrintCollectEmiBean implements Serializable {

	private static final long serialVersionUID = 1L;
	UserInfo user_info;
	ArrayList<LoanInfo> loanEMIList = new ArrayList<>();
	LoanInfo loan_info;
	private double totalEmi, totalIntrest, totalPrinciple, totalPaid, totalDue, totalPenaltyDue, totalPenaltyPaid;

	public PrintCollectEmiBean() {
		// getSession(false) returns the existing session and never creates one, so the attributes
		// below are found only if an earlier request set them.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		user_info = (UserInfo) ss.getAttribute("viewselecteduser");
		loanEMIList = (ArrayList<LoanInfo>) ss.getAttribute("printOverallEmi");
		System.out.println("value of the selectedUser is :" + user_info.first_applicantName);
		loan_info = (LoanInfo) ss.getAttribute("selectedLoan");
		// Each cast to double unboxes the stored object, so the attribute must be present and hold
		// a Double for construction to complete.
		totalEmi = (double) ss.getAttribute("totalEmi");
		totalIntrest = (double) ss.getAttribute("totalIntrest");
		System.out.println("value intrest in print :" + totalIntrest);
		// The field is spelled totalPrinciple, but the session key it reads is totalPrincipal.
		totalPrinciple = (double) ss.getAttribute("totalPrincipal");
		totalPaid = (double) ss.getAttribute("totalPaid");
		// The due total comes from the session key reportClosingBalance, not from a key named
		// after the field.
		totalDue = (double) ss.getAttribute("reportClosingBalance");
		totalPenaltyDue = (double) ss.getAttribute("penaltyDue");
		totalPenaltyPaid = (double) ss.getAttribute("penaltyPaid");
		transactionHistory = (ArrayList<DebitInfo>) ss.getAttribute("transactionHistory");
	}

	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}

	public ArrayList<LoanInfo> getLoanEMIList() {
		return loanEMIList;
	}

	public void setLoanEMIList(ArrayList<LoanInfo> loanEMIList) {
		this.loanEMIList = loanEMIList;
	}

	public LoanInfo getLoan_info() {
		return loan_info;
	}

	public void setLoan_info(LoanInfo loan_info) {
		this.loan_info = loan_info;
	}

	public double getTotalEmi() {
		return totalEmi;
	}

	public void setTotalEmi(double totalEmi) {
		this.totalEmi = totalEmi;
	}

	public double getTotalIntrest() {
		return totalIntrest;
	}

	public void setTotalIntrest(double totalIntrest) {
		this.totalIntrest = totalIntrest;
	}

	public double getTotalPrinciple() {
		return totalPrinciple;
	}

	public void setTotalPrinciple(double totalPrinciple) {
		this.totalPrinciple = totalPrinciple;
	}

	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public double getTotalDue() {
		return totalDue;
	}

	public void setTotalDue(double totalDue) {
		this.totalDue = totalDue;
	}

	public double getTotalPenaltyDue() {
		return totalPenaltyDue;
	}

	public void setTotalPenaltyDue(double totalPenaltyDue) {
		this.totalPenaltyDue = totalPenaltyDue;
	}

	public double getTotalPenaltyPaid() {
		return totalPenaltyPaid;
	}

	public void setTotalPenaltyPaid(double totalPenaltyPaid) {
		this.totalPenaltyPaid = totalPenaltyPaid;
	}

	/**
	 * Declared apart from the other fields, but the constructor fills it from the
	 * transactionHistory session attribute.
	 */
	ArrayList<DebitInfo> transactionHistory;

	public ArrayList<DebitInfo> getTransactionHistory() {
		return transactionHistory;
	}

	public void setTransactionHistory(ArrayList<DebitInfo> transactionHistory) {
		this.transactionHistory = transactionHistory;
	}

}
