/*
 * Supplies an overdraft client statement page with one customer record, its statement rows and
 * precomputed totals. The constructor reads all of these from the HTTP session and does no
 * calculation. totalAmount and totalPenaltyPaid are never read from the session, so they stay 0
 * unless a setter assigns them.
 */
package main_package;

import java.io.Serializable;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "printODCS")
@ViewScoped
public class PrintOverDueClientStatement implements Serializable {
	private int branchId;
	/**
	 * The explicit 0 applies only to totalPenaltyPaid; the other doubles are already 0 by default.
	 */
	private double totalEmi, totalAmount, totalInterest, totalPrincipal, totalPaid, totalDue, totalPenaltyPaid = 0;
	/**
	 * The constructor replaces this empty list with the session value, which is null if the
	 * attribute is absent.
	 */
	ArrayList<OverDraftInfo> list = new ArrayList<OverDraftInfo>();
	OverDraftInfo selected;

	public PrintOverDueClientStatement() {
		// The session must already exist and hold "branchId" as an Integer and each total as a
		// Double. Otherwise the unboxing casts throw NullPointerException or ClassCastException.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int) ss.getAttribute("branchId");
		totalDue = (double) ss.getAttribute("odlTotalDue");
		totalInterest = (double) ss.getAttribute("odlTotalInterest");
		totalPrincipal = (double) ss.getAttribute("odlTotalPrincipal");
		totalPaid = (double) ss.getAttribute("odlTotalPaid");
		totalEmi = (double) ss.getAttribute("odlTotalEmi");
		// The customer record and the statement rows are stored under separate session keys, so
		// they are read independently and are not checked against each other here.
		selected = (OverDraftInfo) ss.getAttribute("odCustomerData");
		list = (ArrayList<OverDraftInfo>) ss.getAttribute("odClientStatement");
	}

	public OverDraftInfo getSelected() {
		return selected;
	}

	public void setSelected(OverDraftInfo selected) {
		this.selected = selected;
	}

	public double getTotalDue() {
		return totalDue;
	}

	public void setTotalDue(double totalDue) {
		this.totalDue = totalDue;
	}

	public double getTotalEmi() {
		return totalEmi;
	}

	public void setTotalEmi(double totalEmi) {
		this.totalEmi = totalEmi;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getTotalInterest() {
		return totalInterest;
	}

	public void setTotalInterest(double totalInterest) {
		this.totalInterest = totalInterest;
	}

	public double getTotalPrincipal() {
		return totalPrincipal;
	}

	public void setTotalPrincipal(double totalPrincipal) {
		this.totalPrincipal = totalPrincipal;
	}

	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public ArrayList<OverDraftInfo> getList() {
		return list;
	}

	public void setList(ArrayList<OverDraftInfo> list) {
		this.list = list;
	}

	public double getTotalPenaltyPaid() {
		return totalPenaltyPaid;
	}

	public void setTotalPenaltyPaid(double totalPenaltyPaid) {
		this.totalPenaltyPaid = totalPenaltyPaid;
	}

}
