/*
 * Builds a branch's loan income and current-asset report for a view. showReport checks the date
 * range and fetches income rows, asset rows, or both for the chosen loan type through
 * DataBaseReportMethods. It then fills finalList, the running totals and the display flags that
 * the page reads through the getters. income and currentAsset each number and tag their own rows
 * and reset the shared penalty and totalAmount fields, so the combined report recomputes these
 * after merging. printReport copies the list and its filters into the HTTP session and opens a
 * print page, but only once showReport has produced at least one entry.
 */
package elralia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "loanIncomeExpenseReport")
@ViewScoped
public class LoanIncomeExpenseReportBean implements Serializable
{

	private static final long serialVersionUID = 1L;
	/**
	 * Either both dates are null, or both are set with endDate strictly after startDate;
	 * showReport rejects any other combination.
	 */
	Date startDate;
	Date endDate; 
	String reportType;
	String loanType;
	String type;
	/**
	 * show gates the whole result. After a valid showReport, exactly one of showAmount and
	 * showOtherAmount is true: showOtherAmount only for the combined "Income_Expense" report.
	 */
	boolean show;
	boolean showAmount; 
	boolean showOtherAmount; 
	ArrayList<UserInfo> finalList;
	ArrayList<UserInfo> loanExpenseList;
	ArrayList<UserInfo> loanIncomeList;
	ArrayList<UserInfo> loanAssetList;
	/**
	 * Holds the sum computed by the last helper that ran. In the combined report it is reset to 0
	 * and left there, and the totals live in totalIncome and totalAsset instead.
	 */
	double totalAmount; 
	double totalIncome; 
	double totalExpense;
	double penalty; 
	double totalAsset;
	/**
	 * Set to finalList's size after a valid showReport; printReport uses it to decide whether
	 * there is anything to print.
	 */
	int totalEntry;
	
	DataBaseReportMethods reportMethods = new DataBaseReportMethods();

	public void printReport()
	{
		// With zero entries, no session attributes are written and no window opens.
		if(totalEntry > 0)
		{
			String st = "loan";
			// getSession(false) does not create a session, so a session must already exist here.
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("finalList", finalList);
			ss.setAttribute("reportType", reportType);
			ss.setAttribute("loanType", loanType);  
			ss.setAttribute("identity", st);  
			// The attributes are written before the script runs, so they are already in the
			// session when the browser requests the opened page.
			RequestContext.getCurrentInstance().execute("window.open('printIncomeExpenseReport.xhtml')");
		}
	}
	
	public void showReport()
	{ 
		// Clearing the totals on every call keeps repeated searches in the same view from piling
		// up; totalIncome and totalAsset are only added to in the combined branch.
		totalAmount = 0;
		totalExpense = 0;
		totalIncome = 0;
		totalAsset = 0;
		
		// loanType must be non-null. An unrecognised value leaves type at whatever it held before.
		if(loanType.equals("personalloan"))
		{
			type = "Personal Loan : ";
		}
		else if(loanType.equals("vechicleloan"))
		{
			type = "Vehicle Loan : ";
		}
		else if(loanType.equals("propertyloan"))
		{
			type = "Property Loan : ";
		}
		else if(loanType.equals("grouploan"))
		{
			type = "Group Loan : ";
		}
		
		
		// Example: a start date in one month and an end date in the next passes. Two identical
		// instants fail, because after is strict, and so does setting only one date.
		if((startDate ==null && endDate ==null) || ((startDate !=null && endDate !=null) && endDate.after(startDate)))
		{
			show = true; 
			showAmount = true;
			showOtherAmount = false;
			if(reportType.equals("Income"))
			{
				finalList = income(startDate, endDate, loanType);
			}
			else if(reportType.equals("Current Asset"))
			{ 
				finalList = currentAsset(startDate, endDate, loanType);
				
			}
			// This is not chained to the tests above, but "Income_Expense" matches neither of
			// them, so only this branch runs for it.
			if (reportType.equals("Income_Expense"))
			{
				finalList = new ArrayList<UserInfo>();
				showOtherAmount = true; 
				showAmount = false;
				finalList = income(startDate, endDate, loanType);

				// Income rows come first, then asset rows. Each helper numbered its own rows from
				// 1 and overwrote penalty and totalAmount, so the loop below renumbers the rows
				// and rebuilds the penalty.
				finalList.addAll(currentAsset(startDate, endDate, loanType));
				 
				totalEntry = finalList.size();
				int i= 1; 
				penalty = 0;
				totalAmount=0;
				
				// Example: income rows of 500 and 300 plus one asset row of 200 give totalIncome
				// 800 and totalAsset 200. The asset row's amount moves into its own totalAmount
				// and its amount becomes 0, and the serials become 1, 2, 3.
				for (UserInfo ll : finalList) 
				{ 
					if(ll.getReportType().equals("Income"))
					{
						totalIncome = totalIncome + ll.getAmount();
					}
					else if(ll.getReportType().equals("Current Asset"))
					{
						ll.setTotalAmount(ll.getAmount());
						ll.setAmount(0);
						totalAsset = totalAsset + ll.getTotalAmount();
						
					} 
					
					ll.setSno(i++);
					ll.setShowReportType(true); 
					penalty += ll.getPenalty();
				} 
			}
			totalEntry = finalList.size();
		}
		else
		{
			// An invalid range only hides the result; finalList and the totals from an earlier
			// search are left as they were.
			show= false;
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Please enter the dates properly!"));
		}
	}

	public ArrayList<UserInfo> currentAsset(Date strtdt, Date enddt, String loanType)
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The session must hold branchId as an Integer; a missing value fails when it is unboxed
		// to int.
		int branchId = (Integer) ss.getAttribute("branchId");
		loanExpenseList = new ArrayList<UserInfo>();
		// Rows come from the expense query for the loan type, but the loop labels them "Current
		// Asset", which is the tag showReport uses to tell them apart from income rows.
		loanExpenseList = reportMethods.ExpenseReportByLoanType(branchId,strtdt, enddt, loanType);
		
		int i= 1;
		penalty = 0;
		totalAmount=0;
		
		for (UserInfo ll : loanExpenseList) 
		{
			ll.setSno(i++);
			ll.setReportType("Current Asset");
			penalty += ll.getPenalty();
			totalAmount = totalAmount + ll.getAmount();
		}
		
		return loanExpenseList;
	}
	
	public ArrayList<UserInfo> income(Date strtdt, Date enddt, String loanType)
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer) ss.getAttribute("branchId");
		loanIncomeList = new ArrayList<UserInfo>();
		// The loop labels every row "Income"; showReport later matches on this tag when it splits
		// the combined totals.
		loanIncomeList = reportMethods.incomeReportByLoanType(branchId,strtdt, enddt, loanType);
		
		int i= 1;
		penalty = 0;
		totalAmount=0;
		
		for (UserInfo ll : loanIncomeList) 
		{
			ll.setSno(i++);
			ll.setReportType("Income");
			totalAmount = totalAmount + ll.getAmount();
			penalty += ll.getPenalty();
		}

		return loanIncomeList;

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

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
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

	public ArrayList<UserInfo> getLoanExpenseList() {
		return loanExpenseList;
	}

	public void setLoanExpenseList(ArrayList<UserInfo> loanExpenseList) {
		this.loanExpenseList = loanExpenseList;
	}

	public ArrayList<UserInfo> getLoanIncomeList() {
		return loanIncomeList;
	}

	public void setLoanIncomeList(ArrayList<UserInfo> loanIncomeList) {
		this.loanIncomeList = loanIncomeList;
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

	public double getTotalAsset() {
		return totalAsset;
	}

	public void setTotalAsset(double totalAsset) {
		this.totalAsset = totalAsset;
	}

}
