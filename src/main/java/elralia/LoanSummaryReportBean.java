/*
 * Builds a branch's loan summary report for a JSF page, with the totals shown under it. The
 * constructor fills the branch drop-down from the session's branchUserId. searchReport loads a
 * loan list for the chosen branch and date in one of two modes and sums its columns into the
 * grand-total fields, while selectedLoanReport fills the due-payment and advance lists and their
 * totals. printWhole passes the current list and totals to a print page through the session, so it
 * prints whichever report last set them.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name="loanSummaryReport") 
@ViewScoped 
public class LoanSummaryReportBean implements Serializable 
{

	/**
	 * Rows of the current report; both searchReport and selectedLoanReport replace it.
	 */
	ArrayList<LoanInfo> list;
	ArrayList<LoanInfo> selectedAdvanceList;
	ArrayList<LoanInfo> selectedDueList;
	String loanType;
	String selectPenalty;
	/**
	 * Report mode: "All" and "datewise" each pick a branch of searchReport, and any other value
	 * loads nothing. It must be non-null, since equals is called on it.
	 */
	String selectLoan;
	double totalamount;
	double totalPrincipalPaid;	
	double totalIntrestPaid;	
	double totalPrincipalBalance;	
	double totalPaid;
	double grandTotalOfDueAmount;
	double grandTotalOfAmount;
	double grandTotalOfmonthAmount;
	double grandTotalOfPenalty;
	double grandTotalOFAdvanceAmount;
	double grandTotalOFDueInPaidAmount;
	int totalLoan;
	boolean show;
	boolean showForCheckButton;
	boolean showPenalty;
	
	LoanInfo selectedLoan;
	
	/**
	 * Reused for every query; each report call opens its own connection.
	 */
	DataBaseReportMethods reportMethods=new DataBaseReportMethods();
	
	Date startDate=new Date();
	
	/**
	 * Branch picked on the page; 0 means none, and both report methods then only add a "Select
	 * Branch" message.
	 */
	int branchId;
	String branchUserId;
	List<SelectItem> branchList=new ArrayList<SelectItem>();

	
	/**
	 * getSession(false) does not create a session, so one holding branchUserId must already exist.
	 * The connection serves only this lookup, and a failure on close is ignored.
	 */
	public LoanSummaryReportBean() 
	{
		Connection con=DataBaseConnection.JAVAConnection();
		ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
		HttpSession ss=(HttpSession) externalContext.getSession(false);
		branchUserId=(String) ss.getAttribute("branchUserId");
		branchList=new DataBaseMethods().branchList(branchUserId,con);
		try
		{
			con.close();
		}
		catch (Exception e)
		{
		}
	}
	
	
	public void searchReport()
	{
		
		if (branchId!=0)
		{
		grandTotalOfAmount=0;
		grandTotalOfDueAmount=0;
		grandTotalOfmonthAmount=0;
		grandTotalOfPenalty=0;
		// a sums loan amounts and d sums due-in-paid plus cleared amounts over the rows seen so
		// far; grandTotalOfAmount is recomputed after each row, so its last value covers the whole
		// list.
		double a=0;
		double d=0;
		Connection conn=DataBaseConnection.JAVAConnection();
		
		if(selectLoan.equals("All"))
		{
				list=reportMethods.loanSummaryList(branchId,startDate,conn,selectPenalty);
				
				for (LoanInfo loan : list) 
				{
					// Formatting both dates as dd/MM/yyyy compares calendar days only, so any
					// startDate on today's date takes this branch whatever its time.
					if(new SimpleDateFormat("dd/MM/yyyy").format(startDate).equals(new SimpleDateFormat("dd/MM/yyyy").format(new Date())))
					{
						grandTotalOfAmount=0;
						grandTotalOfDueAmount+=loan.getDueAmount();
					}
					else
					{
					
					grandTotalOfDueAmount+=loan.getDueAmount();
					grandTotalOfmonthAmount+=loan.getDuePaidAmountinMonth();
					d+=loan.getDueInPaidAmount()+loan.getClearAmount();
					a+=loan.getAmount();
					// With every month amount zero, rows with amounts 1000 and 500, dues 100 and
					// 50, and paid-plus-cleared 30 and 10 end with 1500 + 150 - 40 = 1610.
					grandTotalOfAmount=a+grandTotalOfDueAmount+grandTotalOfmonthAmount-d;
					}
					// Added on both date paths; on past dates the month total used for the next
					// row's grandTotalOfAmount already includes this row's month amount.
					grandTotalOfmonthAmount+=loan.getMonthAmount();
					
					if(selectPenalty.equals("withPenalty"))
					{
						// The row itself is changed to "0", because Double.valueOf throws on an
						// empty string.
						if (loan.getPenaltyAmount().equals("")) {
							loan.setPenaltyAmount("0");
						}
						grandTotalOfPenalty+=Double.valueOf(loan.getPenaltyAmount());
					}
				}
				
				// On an empty result totalLoan keeps its previous value.
				if (list.size()>0) 
				{
					show=true;
					totalLoan=list.size();
				}
				else
				{
					show=false;
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found"));
				}
				
				showForCheckButton=false;
				
			
		}
		else if(selectLoan.equals("datewise"))
		{
			// showPenalty changes only in this mode.
			if(selectPenalty.equals("withPenalty"))
			{
				showPenalty=true;
			}
			else
			{
				showPenalty=false;
			}
			
			showForCheckButton=true;
			list=reportMethods.loanSummaryDateWise(branchId,startDate,conn,selectPenalty);
			
			for (LoanInfo loanInfo : list) 
			{
				// Here penalties come from getPenaltyDue and are added whatever selectPenalty
				// holds, and month amounts are left out of grandTotalOfAmount.
				grandTotalOfPenalty+=loanInfo.getPenaltyDue();
				grandTotalOfDueAmount+=loanInfo.getDueAmount();
				grandTotalOfmonthAmount+=loanInfo.getDuePaidAmountinMonth();
				d+=loanInfo.getDueInPaidAmount()+loanInfo.getClearAmount();
				a+=loanInfo.getAmount();
				grandTotalOfAmount=a+grandTotalOfDueAmount-d;
			}
			if (list.size()>0) {
				show=true;
				totalLoan=list.size();
			}
			else
			{
				show=false;
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found"));
			}
			
			
		}
		
		 
		// Reached for either mode and for an unknown mode; close errors are ignored.
		try
		{
			conn.close();
		}
		catch (Exception e)
		{
		}
		
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
		}
	
		
		
	}
	
	
	
	
	/**
	 * Runs three queries on one connection: the date-wise list again, due payments and advances.
	 * The penalty, due and month totals keep their values from the last search.
	 */
	public void selectedLoanReport()
	{
		if (branchId!=0)
		{
		grandTotalOfAmount=0;
		grandTotalOFAdvanceAmount=0;
		grandTotalOFDueInPaidAmount=0;
		Connection conn=DataBaseConnection.JAVAConnection();
		list=reportMethods.loanSummaryDateWise(branchId,startDate,conn,selectPenalty);
		for (LoanInfo loan : list) 
		{
			// Here grandTotalOfAmount is just the sum of due amounts.
			grandTotalOfAmount+=loan.getDueAmount();
		}
		
		selectedDueList=reportMethods.selectedLoanSummaryForduePayment(branchId,startDate,conn,selectPenalty);
		for (LoanInfo loan : selectedDueList) 
		{
			grandTotalOFDueInPaidAmount+=loan.getDueInPaidAmount();
		}
		
		selectedAdvanceList=reportMethods.selectedLoanSummaryForAdvance(branchId,startDate,conn,selectPenalty);
		for (LoanInfo loan : selectedAdvanceList) 
		{
			
			grandTotalOFAdvanceAmount+=loan.getAmount();
		}
		System.out.println(grandTotalOfAmount);
		
		// Dues of 100 and 50 and advances of 200 give an advance total of 350, while
		// grandTotalOfAmount stays at 150.
		grandTotalOFAdvanceAmount+=grandTotalOfAmount;
		
		
		
		
		try
		{
			conn.close();
		}
		catch (Exception e)
		{
		}
		
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
		}
	}
	
	/**
	 * Stores the totals, penalty mode and list as session attributes, then has PrimeFaces tell the
	 * browser to open PrintLoanSummaryReport.xhtml. The advance and due-in-paid totals are not
	 * passed on.
	 */
	public void printWhole()
	{
		ExternalContext ec = FacesContext.getCurrentInstance().getExternalContext();
		HttpSession ss = (HttpSession) ec.getSession(false);
		ss.setAttribute("grandTotalOfPenalty", grandTotalOfPenalty);
		ss.setAttribute("grandTotalOfAmount", grandTotalOfAmount);
		ss.setAttribute("grandTotalOfDueAmount", grandTotalOfDueAmount);
		ss.setAttribute("grandTotalOfmonthAmount", grandTotalOfmonthAmount);
		ss.setAttribute("selectPenalty", selectPenalty);
		ss.setAttribute("list", list);
		
		
		RequestContext.getCurrentInstance().execute("window.open('PrintLoanSummaryReport.xhtml')");
		
	}
	//getters&setters
	
	public int getTotalLoan() 
	{
		return totalLoan;
	}

	public void setTotalLoan(int totalLoan) 
	{
		this.totalLoan = totalLoan;
	}


	public String getLoanType() 
	{
		return loanType;
	}

	public void setLoanType(String loanType) 
	{
		this.loanType = loanType;
	}


	public double getTotalamount() 
	{
		return totalamount;
	}

	public void setTotalamount(double totalamount) 
	{
		this.totalamount = totalamount;
	}

	public double getTotalPrincipalPaid() 
	{
		return totalPrincipalPaid;
	}

	public void setTotalPrincipalPaid(double totalPrincipalPaid) 
	{
		this.totalPrincipalPaid = totalPrincipalPaid;
	}

	

	public double getTotalIntrestPaid() 
	{
		return totalIntrestPaid;
	}

	public void setTotalIntrestPaid(double totalIntrestPaid) 
	{
		this.totalIntrestPaid = totalIntrestPaid;
	}

	public double getTotalPrincipalBalance() 
	{
		return totalPrincipalBalance;
	}

	public void setTotalPrincipalBalance(double totalPrincipalBalance) 
	{
		this.totalPrincipalBalance = totalPrincipalBalance;
	}



	public double getTotalPaid() 
	{
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) 
	{
		this.totalPaid = totalPaid;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public ArrayList<LoanInfo> getList() {
		return list;
	}

	public void setList(ArrayList<LoanInfo> list) {
		this.list = list;
	}


	public double getGrandTotalOfDueAmount() {
		return grandTotalOfDueAmount;
	}


	public void setGrandTotalOfDueAmount(double grandTotalOfDueAmount) {
		this.grandTotalOfDueAmount = grandTotalOfDueAmount;
	}


	public double getGrandTotalOfAmount() {
		return grandTotalOfAmount;
	}


	public void setGrandTotalOfAmount(double grandTotalOfAmount) {
		this.grandTotalOfAmount = grandTotalOfAmount;
	}


	public double getGrandTotalOfmonthAmount() {
		return grandTotalOfmonthAmount;
	}


	public void setGrandTotalOfmonthAmount(double grandTotalOfmonthAmount) {
		this.grandTotalOfmonthAmount = grandTotalOfmonthAmount;
	}


	public String getSelectPenalty() {
		return selectPenalty;
	}


	public void setSelectPenalty(String selectPenalty) {
		this.selectPenalty = selectPenalty;
	}


	public double getGrandTotalOfPenalty() 
	{
		return grandTotalOfPenalty;
	}


	public void setGrandTotalOfPenalty(double grandTotalOfPenalty) 
	{
		this.grandTotalOfPenalty = grandTotalOfPenalty;
	}


	public String getSelectLoan() {
		return selectLoan;
	}


	public void setSelectLoan(String selectLoan) {
		this.selectLoan = selectLoan;
	}


	public ArrayList<LoanInfo> getSelectedAdvanceList() {
		return selectedAdvanceList;
	}


	public void setSelectedAdvanceList(ArrayList<LoanInfo> selectedAdvanceList) {
		this.selectedAdvanceList = selectedAdvanceList;
	}


	public ArrayList<LoanInfo> getSelectedDueList() {
		return selectedDueList;
	}


	public void setSelectedDueList(ArrayList<LoanInfo> selectedDueList) {
		this.selectedDueList = selectedDueList;
	}


	public double getGrandTotalOFAdvanceAmount() {
		return grandTotalOFAdvanceAmount;
	}


	public void setGrandTotalOFAdvanceAmount(double grandTotalOFAdvanceAmount) {
		this.grandTotalOFAdvanceAmount = grandTotalOFAdvanceAmount;
	}


	public double getGrandTotalOFDueInPaidAmount() {
		return grandTotalOFDueInPaidAmount;
	}


	public void setGrandTotalOFDueInPaidAmount(double grandTotalOFDueInPaidAmount) {
		this.grandTotalOFDueInPaidAmount = grandTotalOFDueInPaidAmount;
	}


	public boolean isShowForCheckButton() {
		return showForCheckButton;
	}


	public void setShowForCheckButton(boolean showForCheckButton) {
		this.showForCheckButton = showForCheckButton;
	}


	public boolean isShowPenalty() {
		return showPenalty;
	}


	public void setShowPenalty(boolean showPenalty) {
		this.showPenalty = showPenalty;
	}


	public int getBranchId() {
		return branchId;
	}


	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}


	public List<SelectItem> getBranchList() {
		return branchList;
	}


	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}

}
