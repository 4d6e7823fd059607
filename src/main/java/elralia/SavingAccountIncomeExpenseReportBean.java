/*
 * Backs a JSF page that lists deposits, withdrawals and savings interest for one account and date
 * range in the session's branch, then prints them. The constructor loads the active account list
 * and moves the start date back one month. showReport checks the dates, then builds finalList
 * through liabilities() and/or expense(). Each of those opens its own connection, tags its rows
 * with a report type, and resets then sums totalCr, totalDr and totalintr. printReport relies on
 * showReport having run first, because it copies that list and those totals into the session for a
 * print window.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name="savingAccountIncomeExpenseReport")
@ViewScoped
public class SavingAccountIncomeExpenseReportBean implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Both dates start as the current instant; the constructor then shifts startDate back one
	 * month.
	 */
	Date startDate=new Date(), endDate=new Date();
	String reportType;
	String accountNo;
	boolean show, showAmount, showOtherAmount, showIntr;
	ArrayList<UserInfo> finalList, expenseList, incomeList, interestList, liabilityList;
	double totalAmount, totalIncome, totalExpense, totalCr, totalDr, totalintr;
	int totalEntry;
	ArrayList<SelectItem> savingAccList;
	

	DataBaseReportMethods reportMethods=new DataBaseReportMethods();


	public SavingAccountIncomeExpenseReportBean(){

		HttpSession session=(HttpSession) FacesContext.getCurrentInstance().getExternalContext (). getSession(false);
		// Unboxing throws NullPointerException if "branchId" is missing, and getSession(false)
		// yields null when no session exists.
		int branchId  = (Integer)session.getAttribute("branchId");
		// Date normalizes an out-of-range month, so in January a month of -1 rolls back to
		// December of the previous year.
		startDate.setMonth(startDate.getMonth()-1);
		savingAccList=reportMethods.savingActiveAccountNoList(branchId);
	}


	public void printReport(){

		// totalEntry stays 0 until a showReport run produces rows, so nothing prints before that.
		if(totalEntry>0){
			String title="Saving's Account";
			HttpSession session=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			// The data goes through the session because window.open starts a separate request that
			// this view-scoped bean does not serve.
			session.setAttribute("finalList", finalList);
			session.setAttribute("reportType", reportType);

			session.setAttribute("cr", totalCr);
			session.setAttribute("dr", totalDr);
			session.setAttribute("intr", totalintr);

			RequestContext.getCurrentInstance().execute("window.open('printSavingsIncomeExpenseReport.xhtml')");
		}
	}


	public void showReport(){
		showOtherAmount=false;
		showAmount=true;

		// Accepts both dates null, or both set with end strictly after start; equal dates or a
		// single null show the error message instead.
		if((startDate==null && endDate==null)||(startDate!=null && endDate!=null && endDate.after(startDate))){
			show=true;

			totalIncome=0;
			totalExpense=0;

			// An unmatched reportType skips both branches, and Income_Expense is a separate if
			// that runs on its own.
			if(reportType.equals("Liabilities")) {//1st check whichever list is selected

				finalList=liabilities(startDate, endDate); // if selected then call method(s)
				showIntr=false;
			}

			else if(reportType.equals("Expense")) {//1st check whichever list is selected

				showIntr=true;
				finalList=expense(startDate, endDate); // if selected then call method(s)
			}

			if(reportType.equals("Income_Expense")) {

				showOtherAmount=true;
				showAmount=false;

				// expense() zeroes totalCr and totalDr, so they are saved here and restored after
				// the call; totalintr is left holding the expense pass's interest sum.
				finalList=liabilities(startDate, endDate);
				double cr=totalCr, dr=totalDr;
				// finalList is the same object as the liabilityList field, so this addAll also
				// grows that field.
				finalList.addAll(expense(startDate, endDate));
				totalCr=cr;
				totalDr=dr;

				int i=1;
				// Liability rows add their amount to totalIncome. Expense rows move intrAmount
				// into totalAmount and zero amount, so interest rows of 12.5 and 7.5 give
				// totalExpense 20.
				for(UserInfo item:finalList) {
					if(item.getReportType().equals("Liabilities")) {
						totalIncome+=item.getAmount();
					}
					else if(item.getReportType().equals("Expense")) {
						item.setTotalAmount(item.getIntrAmount());
						item.setAmount(0);
						totalExpense+=item.getTotalAmount();
						
					}
					item.setSno(i++);
					item.setShowReportType(true);
				}
			}

			totalEntry=finalList.size();

			// Sorting uses UserInfo's natural ordering, so the serial numbers are reassigned 1..n
			// afterwards.
			Collections.sort(finalList);
			for(int i=0; i<finalList.size(); i++)
				finalList.get(i).setSno(i+1);

			
			// Only these three totals are rounded. "##.##" keeps at most two decimals, e.g.
			// 1234.567 becomes "1234.57" and then 1234.57.
			totalCr=Double.parseDouble(new DecimalFormat("##.##").format(totalCr));
			totalDr=Double.parseDouble(new DecimalFormat("##.##").format(totalDr));
			totalintr=Double.parseDouble(new DecimalFormat("##.##").format(totalintr));

		}
		else{
			// Hides the result table and adds a message not bound to any component.
			show=false;
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Please enter the dates properly!"));
		}
	}

	
	/**
	 * Fetches interest rows, numbers them from 1, tags them "Expense" and sums totalintr. totalCr
	 * and totalDr end at zero, and an error while closing the connection is discarded.
	 */
	private ArrayList<UserInfo> expense(Date strtdt, Date enddt) {
	
		HttpSession session=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer)session.getAttribute("branchId");

		Connection conn=DataBaseConnection.JAVAConnection();

		interestList=new ArrayList<>();
		interestList=reportMethods.interestOnSavingsList(branchId, strtdt, enddt, conn, accountNo);
		
		int i=1;
        totalintr=0;
        totalCr=0;
        totalDr=0;
    	for(UserInfo item:interestList) {
    		item.setSno(i++);
			totalintr=totalintr+item.getIntrAmount();
			item.setReportType("Expense");
		}
    	
		try{conn.close();}catch(Exception ex){}

		return interestList;
	}


	/**
	 * Runs three queries on one connection: deposits summed into totalCr via getAmount,
	 * withdrawals into totalDr via getDrAmount, and interest into totalintr. Serial numbers
	 * continue across the lists, so 2 deposits, 1 withdrawal and 1 interest row are numbered 1 to
	 * 4.
	 */
	private ArrayList<UserInfo> liabilities(Date strtdt, Date enddt) {

		HttpSession session=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer)session.getAttribute("branchId");

		Connection conn=DataBaseConnection.JAVAConnection();

		incomeList= new ArrayList<>();
		expenseList= new ArrayList<>();
		interestList=new ArrayList<>();
		liabilityList=new ArrayList<>();

		incomeList=reportMethods.depositPaymentListForIncomeReport(branchId, strtdt, enddt, conn,accountNo);
		expenseList=reportMethods.withdrawlListForExpenseReport(branchId, strtdt, enddt, conn,accountNo);
		interestList=reportMethods.interestOnSavingsList(branchId, strtdt, enddt, conn, accountNo);
		
		int i=1;
        totalintr=0;
        totalCr=0;
        totalDr=0;
    	for(UserInfo item:incomeList) {
    		item.setSno(i++);
			totalCr=totalCr+item.getAmount();
			item.setReportType("Liabilities");
		}
    	for(UserInfo item:expenseList) {
    		item.setSno(i++);
			totalDr=totalDr+item.getDrAmount();
			item.setReportType("Liabilities");
		}
    	for(UserInfo item:interestList) {
    		item.setSno(i++);
			totalintr=totalintr+item.getIntrAmount();
			item.setReportType("Liabilities");
		}
		
		// The combined order is deposits, then withdrawals, then interest; this is the order
		// before showReport sorts it.
		liabilityList.addAll(incomeList);
		liabilityList.addAll(expenseList);
		liabilityList.addAll(interestList);

		// The connection is closed only after all three queries, since they share it.
		try{conn.close();}catch(Exception ex){}

		return liabilityList;
	}
	
	
	//All Getters and Setters 
	
	public Date getStartDate() {
		return startDate;
	}


	public ArrayList<UserInfo> getInterestList() {
		return interestList;
	}


	public void setInterestList(ArrayList<UserInfo> interestList) {
		this.interestList = interestList;
	}


	public ArrayList<UserInfo> getLiabilityList() {
		// After an Income_Expense run this is the same list as finalList, so it holds the expense
		// rows too.
		return liabilityList;
	}


	public void setLiabilityList(ArrayList<UserInfo> liabilityList) {
		this.liabilityList = liabilityList;
	}


	public double getTotalCr() {
		return totalCr;
	}


	public void setTotalCr(double totalCr) {
		this.totalCr = totalCr;
	}


	public double getTotalDr() {
		return totalDr;
	}


	public void setTotalDr(double totalDr) {
		this.totalDr = totalDr;
	}


	public double getTotalintr() {
		// After Income_Expense this holds the interest total from the expense pass, not from the
		// liabilities pass.
		return totalintr;
	}


	public void setTotalintr(double totalintr) {
		this.totalintr = totalintr;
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


	public int getTotalEntry() {
		// Set to the number of rows before sorting; printReport checks it before printing.
		return totalEntry;
	}


	public void setTotalEntry(int totalEntry) {
		this.totalEntry = totalEntry;
	}


	public ArrayList<UserInfo> getIncomeList() {
		return incomeList;
	}


	public void setIncomeList(ArrayList<UserInfo> incomeList) {
		this.incomeList = incomeList;
	}


	public boolean isShowIntr() {
		return showIntr;
	}


	public void setShowIntr(boolean showIntr) {
		this.showIntr = showIntr;
	}


	public String getAccountNo() {
		return accountNo;
	}


	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}


	public ArrayList<SelectItem> getSavingAccList() {
		// Filled once in the constructor from the branch's active savings accounts.
		return savingAccList;
	}


	public void setSavingAccList(ArrayList<SelectItem> savingAccList) {
		this.savingAccList = savingAccList;
	}



}
