/*
 * Builds an account statement for the user and date range that an earlier page put in the session,
 * keeps a running balance per row plus totals, and hands chosen rows to print pages through
 * session attributes. The constructor and searchReport both load the rows and the opening balance,
 * sort the rows and then call calculate. calculate has to run after each reload so serial numbers
 * and balances match the new list. The print methods store their data in the session before
 * opening a new browser window, and the print page reads it from there.
 */
package other_package;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name="miniState")
@ViewScoped
public class MiniStatementBean implements Serializable
{

	private static final long serialVersionUID = 1L;
	UserInfo selectedUser;
	ArrayList<ReportInfo> list;
	Date startDate=new Date();
	Date endDate=new Date();
	double totalDebit,totalCredit,closingBalance,opBalance;
	
	/**
	 * The pattern keeps at most two decimals; totals are formatted and parsed back to apply that
	 * rounding.
	 */
	DecimalFormat df=new DecimalFormat("##.##");
	DataBaseMethodsOther dbmp=new DataBaseMethodsOther();
	/**
	 * One-based, inclusive row positions entered for a passbook print.
	 */
	int startRange,endRange;
	public MiniStatementBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		selectedUser=(UserInfo)ss.getAttribute("selectedUser");
		startDate=(Date)ss.getAttribute("svStartDate");
		endDate=(Date)ss.getAttribute("svEndDate");
		
		list=dbmp.savingAccountReport(selectedUser.getAccountNo(), startDate, endDate);
		opBalance=dbmp.openingBalance(selectedUser.getAccountNo(), startDate);
		// Sorting uses ReportInfo's natural ordering, which fixes row order and so the running
		// balance on each row.
		Collections.sort(list);
		calculate();
	}
	
	public void searchReport()
	{
		list=dbmp.savingAccountReport(selectedUser.getAccountNo(), startDate, endDate);
		opBalance=dbmp.openingBalance(selectedUser.getAccountNo(), startDate);
		Collections.sort(list);
		calculate();
	}
	
	public void calculate()
	{
		// Debits add to the running balance and credits subtract from it. Example: opening 100 and
		// one row with debit 50 and credit 20 give a row balance of 130, totalDebit 50+100=150,
		// totalCredit 20 and a closing balance of 130. With an empty list the closing balance
		// equals the opening balance.
		closingBalance=0;totalDebit=0;totalCredit=0;
		double balance=0;
		if(list.size()>0)
		{
			balance=opBalance;
			for(int i=0;i<list.size();i++)
			{
				list.get(i).setsNo(i+1);
				totalCredit+=list.get(i).getCreditAmount();
				totalDebit+=list.get(i).getDebitAmount();
				balance=balance+list.get(i).getDebitAmount()-list.get(i).getCreditAmount();
				list.get(i).setBalance(balance);
			}
		}
		totalDebit+=opBalance;
		closingBalance=totalDebit-totalCredit;

		totalCredit=Double.parseDouble(df.format(totalCredit));
		totalDebit=Double.parseDouble(df.format(totalDebit));
		closingBalance=Double.parseDouble(df.format(closingBalance));
	}
	
	public void printMiniStatement()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedUser", selectedUser);
		ss.setAttribute("svStartDate", startDate);
		ss.setAttribute("svEndDate", endDate);
		RequestContext.getCurrentInstance().execute("window.open('printParticularSavingAccountReport.xhtml')");
	}
	
	public void printPassbookEntries()
	{
		// Rejects a start below 1, an end before the start, or an empty statement; a range past
		// the list size is skipped with no message.
		if(startRange<1 || endRange<startRange || !(list.size()>0))
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Enter Valid Range!!!"));
		}
		else
		{
			if(startRange<=list.size() && endRange <=list.size())
			{
				ArrayList<ReportInfo> tempList=new ArrayList<ReportInfo>();
				// Copies rows start through end inclusive. Example: 2..4 copies indexes 1, 2 and
				// 3. startRange is advanced in place, so afterwards it equals endRange.
				while(startRange!=endRange)
				{
					tempList.add(list.get(startRange-1));
					startRange++;
				}
				tempList.add(list.get(endRange-1));
				HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
				ss.setAttribute("passbookList", tempList);
				// pageData tells the passbook page which print is requested: otherPage here,
				// firstPage in printPassbookFirstPage.
				ss.setAttribute("pageData", "otherPage");
				RequestContext.getCurrentInstance().execute("window.open('printPassbook.xhtml')");
			}
		}
	}
	
	public void printPassbookFirstPage()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("pageData", "firstPage");
		RequestContext.getCurrentInstance().execute("window.open('printPassbook.xhtml')");
	}
	public String backButton()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Navigates to whatever page name an earlier bean stored in the session.
		String pageName=(String)ss.getAttribute("pageName");
		return pageName;
	}
	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}

	public ArrayList<ReportInfo> getList() {
		return list;
	}

	public void setList(ArrayList<ReportInfo> list) {
		this.list = list;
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

	public double getClosingBalance() {
		return closingBalance;
	}

	public void setClosingBalance(double closingBalance) {
		this.closingBalance = closingBalance;
	}

	public double getOpBalance() {
		return opBalance;
	}

	public void setOpBalance(double opBalance) {
		this.opBalance = opBalance;
	}

	public int getStartRange() {
		return startRange;
	}

	public void setStartRange(int startRange) {
		this.startRange = startRange;
	}

	public int getEndRange() {
		return endRange;
	}

	public void setEndRange(int endRange) {
		this.endRange = endRange;
	}
	
}
