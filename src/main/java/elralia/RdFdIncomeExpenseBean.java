/*
 * Drives an RD/FD income and expense report. showReport checks the date range, fills finalList
 * from income(), expense() or both, and sets the totals and flags the page uses to pick columns.
 * printReport then passes the list and report type to printIncomeExpenseReport.xhtml through the
 * HTTP session. income() and expense() read the branch id from the session and overwrite
 * totalAmount and penalty on each call, so the combined mode recomputes penalty after both have
 * run.
 */
package elralia;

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

@ManagedBean(name = "rdFdIncomeExpenseReport")
@ViewScoped
public class RdFdIncomeExpenseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	Date startDate, endDate;
	String reportType;
	boolean show, showAmount, showOtherAmount;
	ArrayList<UserInfo> finalList, expenseList, incomeList;
	double totalAmount, penalty, totalIncome, totalExpense;
	int totalEntry;
	DataBaseReportMethods obj1;

	public RdFdIncomeExpenseBean() {
		obj1 = new DataBaseReportMethods();
	}

	public void printReport() {
		// Nothing is printed until showReport has produced at least one row; the session
		// attributes set here are read by the print page, which opens in a new browser window.
		if (totalEntry > 0) {
			String st = "RD/FD";
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("finalList", finalList);
			ss.setAttribute("reportType", reportType);
			ss.setAttribute("identity", st);
			RequestContext.getCurrentInstance().execute("window.open('printIncomeExpenseReport.xhtml')");
		}
	}

	public void showReport() {
		showOtherAmount = false;
		showAmount = true;
		// Accepted ranges are both dates empty, or both set with the end strictly after the start.
		// Equal start and end dates, or only one date given, show the error message and hide the
		// table.
		if ((startDate == null && endDate == null) || (startDate != null && endDate != null && endDate.after(startDate))) {
			show = true;
			totalIncome = 0.00;
			totalExpense = 0.00;
		if (reportType.equals("Income"))
			finalList = income(startDate, endDate);
		else if (reportType.equals("Expense"))
			finalList = expense(startDate, endDate);
		// Combined mode puts the income rows first and the expense rows after them, and serial
		// numbers restart at 1 across the merged list.
		if (reportType.equals("Income_Expense")) {
			showOtherAmount = true;
			showAmount = false;
			finalList = income(startDate, endDate);
			// finalList is the same object as incomeList, so addAll grows incomeList too;
			// totalAmount ends holding the expense sum because expense() runs last.
			finalList.addAll(expense(startDate, endDate));
			int i = 1;
			penalty = 0.00;
			for (UserInfo ll : finalList) {
				if (ll.getReportType().equals("Income"))
							totalIncome += ll.getAmount();
				else if (ll.getReportType().equals("Expense")) {
					// Expense rows move their amount into totalAmount and set amount to zero, so
					// income and expense land in separate columns. E.g. an expense of 300.0 ends
					// with amount 0.0 and totalAmount 300.0, and adds 300.0 to totalExpense.
					ll.setTotalAmount(ll.getAmount());
					ll.setAmount(0.00);
					totalExpense += ll.getTotalAmount();
				}
				ll.setSno(i++);
				ll.setShowReportType(true);
				// Each helper reset penalty, so it was reset again above and is summed here over
				// both kinds of row.
				penalty += ll.getPenalty();
			}
		}
		totalEntry = finalList.size();
		}
		else {
			show = false;
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Please enter the dates properly!"));
		}
	}

	private ArrayList<UserInfo> expense(Date strtdt, Date enddt) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		expenseList = new ArrayList<UserInfo>();
		// The empty list made just above is replaced by the query result. Expense rows add no
		// penalty, so penalty ends at 0 for an Expense-only report.
		expenseList = obj1.ExpenseReportOfRdFd(branchId, strtdt, enddt);
		int i = 1;
		totalAmount = 0;
		penalty = 0.00;
		for (UserInfo ll : expenseList) {
			ll.setSno(i++);
			ll.setReportType("Expense");
			totalAmount += ll.getAmount();
		}
		return expenseList;
	}

	private ArrayList<UserInfo> income(Date strtdt, Date enddt) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");

		Connection conn = DataBaseConnection.JAVAConnection();
		incomeList = new ArrayList<UserInfo>();

		// Income comes from pay receipts read on a connection opened here; the connection is
		// closed after numbering, and close errors are ignored.
		incomeList = obj1.allPayReceiptForIncomeReport(branchId, strtdt, enddt, conn);
		
		int i = 1;
		totalAmount = 0;
		penalty = 0.00;
		for (UserInfo ll : incomeList) {
			ll.setSno(i++);
			ll.setReportType("Income");
			totalAmount += ll.getAmount();
			penalty += ll.getPenalty();
		}
		try {
			conn.close();
		} catch (Exception e) {
		}
		return incomeList;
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

	public void setReportType(String reportType) {
		this.reportType = reportType;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public ArrayList<UserInfo> getFinalList() {
		return finalList;
	}

	public void setFinalList(ArrayList<UserInfo> finalList) {
		this.finalList = finalList;
	}

	public ArrayList<UserInfo> getExpenseList() {
		return expenseList;
	}

	public void setExpenseList(ArrayList<UserInfo> expenseList) {
		this.expenseList = expenseList;
	}

	public ArrayList<UserInfo> getIncomeList() {
		return incomeList;
	}

	public void setIncomeList(ArrayList<UserInfo> incomeList) {
		this.incomeList = incomeList;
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

	public int getTotalEntry() {
		return totalEntry;
	}

	public void setTotalEntry(int totalEntry) {
		this.totalEntry = totalEntry;
	}

}
