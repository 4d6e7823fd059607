/*
 * A view-scoped JSF bean that builds a salary ledger report for the session's branch. The
 * constructor loads the employee choices and shows the search panel. createLedger takes one of two
 * paths. The selection "-1" loads one summary row per employee. Any other value loads that
 * employee's ledger entries and name. Both paths sum credit and debit into the totals, with the
 * closing balance being credit minus debit.
 */
package main_package;

import pelnolio.IncomeList;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import elralia.DataBaseReportMethods;

@ManagedBean(name = "empSalaryLedger")
@ViewScoped
public class EmployeeSalaryLedgerReportBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * show controls the single-employee table and showAll the all-employee table. createLedger
	 * sets them so that at most one is true after each call.
	 */
	boolean show;

	/**
	 * The totals are zeroed and re-summed on each successful createLedger run, so repeated
	 * searches do not add onto earlier ones.
	 */
	double totalCredit, totalDebit, closeBalance,totalEntry;

	String selectedEmp,empName;

	boolean showPanel,showAll;

	ArrayList<SelectItem> empList;

	ArrayList<EmpInfo> elist;
	
	ArrayList<IncomeList> salaryLedgerList;

	/**
	 * dbmt serves only the single-employee ledger lookup.
	 */
	DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

	/**
	 * Needs an existing session holding branchId as an Integer, since getSession(false) creates
	 * none and the cast unboxes it.
	 */
	public EmployeeSalaryLedgerReportBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		Connection con = DataBaseConnection.JAVAConnection();
		this.empList = new DataBaseMethodsSalary().allEmployeeList(branchId, con);
		try {
			con.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.showPanel = true;

	}

	/**
	 * selectedEmp must be set before this runs; "-1" is the value that selects the all-employees
	 * report.
	 */
	public void createLedger() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
			Connection conn = DataBaseConnection.JAVAConnection();
			if (this.selectedEmp.equals("-1")) {
				this.show = false;
				this.elist = new DataBaseReportMethods().allEmpSalaryLedger(branchId);
				if (this.elist.size() > 0) {
					this.showAll = true;
					// With two rows of credit 500 and 300 and debit 200 and 0, the totals are
					// credit 800 and debit 200, giving a closing balance of 600.
					this.totalCredit = 0;
					this.closeBalance = 0;
					this.totalDebit = 0;
					for (EmpInfo ll : this.elist) {
						this.totalCredit = this.totalCredit + ll.getCredit();
						this.totalDebit = this.totalDebit + ll.getDebit();
					}
					this.closeBalance = this.totalCredit - this.totalDebit;
				} else {
					this.showAll = false;
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Records Found...."));
				}
				try {
					conn.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				this.showAll=false;
				// selectedEmp is used as the user name for the name lookup and as the key for the
				// ledger entries.
				this.empName=new DataBaseMethodsSalary().employeeNameByuserName(this.selectedEmp);
				this.salaryLedgerList=this.dbmt.salaryLedgerOfEmp(this.selectedEmp);
				if (this.salaryLedgerList.size() > 0) {
					this.show = true;
					// The totals are reset only when entries exist; with no entries, a message is
					// shown and the table is hidden.
					this.totalCredit = 0;
					this.totalDebit = 0;
					for (IncomeList ll : this.salaryLedgerList) {
					this.totalCredit = this.totalCredit + ll.getCredit();
					this.totalDebit = this.totalDebit + ll.getDebit();
				}
				this.closeBalance = this.totalCredit - this.totalDebit;
				} else {
					this.show = false;
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Records Found...."));
				}
				// The sort follows IncomeList's natural ordering and runs after the totals are
				// summed, so only the display order changes. It also runs on an empty list.
				Collections.sort(this.salaryLedgerList);
				try {
					conn.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public double getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}

	public double getTotalDebit() {
		return totalDebit;
	}

	public void setTotalDebit(double totalDebit) {
		this.totalDebit = totalDebit;
	}

	public double getCloseBalance() {
		return closeBalance;
	}

	public void setCloseBalance(double closeBalance) {
		this.closeBalance = closeBalance;
	}

	public ArrayList<SelectItem> getEmpList() {
		return empList;
	}

	public void setEmpList(ArrayList<SelectItem> empList) {
		this.empList = empList;
	}

	public String getSelectedEmp() {
		return selectedEmp;
	}

	public void setSelectedEmp(String selectedEmp) {
		this.selectedEmp = selectedEmp;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public ArrayList<IncomeList> getSalaryLedgerList() {
		return salaryLedgerList;
	}

	public void setSalaryLedgerList(ArrayList<IncomeList> salaryLedgerList) {
		this.salaryLedgerList = salaryLedgerList;
	}

	public boolean isShowPanel() {
		return showPanel;
	}

	public void setShowPanel(boolean showPanel) {
		this.showPanel = showPanel;
	}

	public boolean isShowAll() {
		return showAll;
	}

	public void setShowAll(boolean showAll) {
		this.showAll = showAll;
	}

	public ArrayList<EmpInfo> getElist() {
		return elist;
	}

	public void setElist(ArrayList<EmpInfo> elist) {
		this.elist = elist;
	}

	public double getTotalEntry() {
		return totalEntry;
	}

	public void setTotalEntry(double totalEntry) {
		this.totalEntry = totalEntry;
	}
	
	

}
