/*
 * Produces a loan repayment report for the session's branch over a date range. view queries the
 * payment rows and passes them to general. general derives each row's outstanding due amount and
 * sums interest and principal. It then sets balance to the branch's total current asset loan minus
 * principal, and trims the list to the date range. print places those totals and the list in the
 * session and returns the navigation outcome for the print page.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.LoanInfo;

@ManagedBean(name="loanPaymentReport")
@ViewScoped
public class LoanPaymentReportBean implements Serializable
{
	Date startdate,enddate;
	ArrayList<LoanInfo> list;
	boolean show;
	int totalEntries=0;
	DataBaseReportMethods obj1			=	new DataBaseReportMethods();
	/**
	 * The paidAmount fields are running totals per loan type that general resets, and totAmount
	 * fields hold the latest loan's total with interest.
	 */
	double totAmountPersonal,totAmountProperty,totAmountVehicle,totAmountGroup,totAssets,balance,paidAmountPersonal,paidAmountProperty,paidAmountVehicle,paidAmountGroup,dueAmount;
	double totalInterest=0,totalPrincipal=0;
	/**
	 * Rounds to at most two decimal places, e.g. 1234.567 becomes "1234.57".
	 */
	DecimalFormat df=new DecimalFormat("##.##");

	public LoanPaymentReportBean()
	{
		startdate=new Date();
		enddate=new Date();
		// The default range runs from the same day of the previous month through today.
		startdate.setMonth(startdate.getMonth()-1);
		list=new ArrayList<LoanInfo>();
	}
	/**
	 * Due amounts assume that rows of the same loan are adjacent. A running paid total resets
	 * whenever the loan number differs from the previous row, whatever that row's type. For
	 * example, a 12000 loan with principals 1000 and 1500 yields dues of 11000 and 9500. Rows of
	 * other types get no due amount.
	 */
	public void general(ArrayList<LoanInfo> list2)
	{
		HttpSession ss		=	(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId		=	(Integer)ss.getAttribute("branchId");
		
		int i=0;

		
		balance=0;
		totAssets=0;
		totalPrincipal=0;
		totalInterest=0;
		paidAmountPersonal=0;
		paidAmountProperty=0;
		paidAmountVehicle=0;
		paidAmountGroup=0;
		for(LoanInfo ll:list2)
		{
			
			if(ll.getLoanType().equals("personalloan"))
			{
				totAmountPersonal=obj1.obtainTotalAmountWithInterest(ll.getLoanType(),ll.getLoanNo());
				
				if(i!=0)
				{
					if(!ll.getLoanNo().equals(list2.get(i-1).getLoanNo()))
					{
						paidAmountPersonal=0;
					}
				}
				
				paidAmountPersonal=paidAmountPersonal+(ll.getPrincipal());
				
				if(ll.getLoanNo().equals("PL-000106"))
				{
				}
				
				// Only personal loan dues go through the two-decimal rounding; the other types
				// store the raw difference.
				ll.setDueAmount(Double.parseDouble(df.format(totAmountPersonal-paidAmountPersonal)));
			}
			else if(ll.getLoanType().equals("propertyloan"))
			{
				if(i!=0)
				{
					if(!ll.getLoanNo().equals(list2.get(i-1).getLoanNo()))
					{
						paidAmountProperty=0;
					}
				}
				totAmountProperty=obj1.obtainTotalAmountWithInterest(ll.getLoanType(),ll.getLoanNo());
				
				paidAmountProperty=paidAmountProperty+(ll.getPrincipal());
				
				ll.setDueAmount(totAmountProperty-paidAmountProperty);
			}
			else if(ll.getLoanType().equals("vechicleloan"))
			{
				if(i!=0)
				{
					if(!ll.getLoanNo().equals(list2.get(i-1).getLoanNo()))
					{
						paidAmountVehicle=0;
					}
				}
				totAmountVehicle=obj1.obtainTotalAmountWithInterest(ll.getLoanType(),ll.getLoanNo());
				paidAmountVehicle=paidAmountVehicle+ll.getPrincipal();
				ll.setDueAmount(totAmountVehicle-paidAmountVehicle);
			}
			else if(ll.getLoanType().equals("grouploan"))
			{
				if(i!=0)
				{
					if(!ll.getLoanNo().equals(list2.get(i-1).getLoanNo()))
					{
						paidAmountGroup=0;
					}
				}
				totAmountGroup=obj1.obtainTotalAmountWithInterest(ll.getLoanType(),ll.getLoanNo());
				
				paidAmountGroup=paidAmountGroup+(ll.getPrincipal());
				
				ll.setDueAmount(totAmountGroup-paidAmountGroup);
			}
			
			

			totalInterest+=ll.getInterest();
			totalPrincipal+=ll.getPrincipal();
			
			i++;
		}
		
		// totAssets was reset to zero above, so this is just the branch's current asset loan; for
		// example, 50000 - 8000 principal gives a balance of 42000.
		totAssets=totAssets+obj1.totalCurrentAssetLoan(branchId);
		balance=totAssets-totalPrincipal;
		
		totalInterest=Double.parseDouble(df.format(totalInterest));
		totalPrincipal=Double.parseDouble(df.format(totalPrincipal));
		balance=Double.parseDouble(df.format(balance));
		
		ArrayList<LoanInfo> tempList=new ArrayList<LoanInfo>();
		
		// dayStart drops the time of day so rows dated on the start day pass; enddate keeps its
		// time and is compared as is.
		Date dayStart=new Date(startdate.getYear(),startdate.getMonth(),startdate.getDate());
		// Filters the list field rather than the list2 parameter. Totals and totalEntries are
		// computed before this step, so they cover every queried row.
		for(LoanInfo ll:list)
		{
			if(ll.getRequestDate().equals(dayStart) || ll.getRequestDate().after(dayStart))
			{

				if(ll.getRequestDate().equals(enddate) || ll.getRequestDate().before(enddate))
				{
					tempList.add(ll);
				}
			}
		}
		list=new ArrayList<LoanInfo>();
		list=tempList;
		
		tempList=new ArrayList<LoanInfo>();
		
	}
	/**
	 * totalEntries is taken before general trims the list, and any exception when closing the
	 * connection is ignored.
	 */
	public void view()
	{
		HttpSession ss		=	(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId		=	(Integer)ss.getAttribute("branchId");
		
		show=true;
		
		Connection conn=DataBaseConnection.JAVAConnection();
		
		list	= obj1.showLoanPaymentReportByDate(branchId,startdate,enddate,conn);
		totalEntries	=	list.size();
		
		general(list);
		
		try
		{
			conn.close();
		}
		catch(Exception e){}
	}
	
	
	/**
	 * The returned outcome navigates to the print page, which reads these session attributes;
	 * amount is interest plus principal.
	 */
	public String print()
	{
		HttpSession ss		=	(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("interest", totalInterest);
		ss.setAttribute("principal", totalPrincipal);
		ss.setAttribute("entries", totalEntries);
		ss.setAttribute("amount", totalInterest+totalPrincipal);
		ss.setAttribute("list", list);
		return "printLoanPaymentReport";
	}
	//////////////////////////////////////////////////////////GETTERS AND SETTERS
	public ArrayList<LoanInfo> getList() {
		return list;
	}
	public void setList(ArrayList<LoanInfo> list) {
		this.list = list;
	}
	public Date getStartdate() {
		return startdate;
	}
	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}
	public double getTotAssets() {
		return totAssets;
	}
	public void setTotAssets(double totAssets) {
		this.totAssets = totAssets;
	}
	public double getBalance() {
		return balance;
	}
	public void setBalance(double balance) {
		this.balance = balance;
	}
	public Date getEnddate() {
		return enddate;
	}
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}
	public int getTotalEntries() {
		return totalEntries;
	}
	public void setTotalEntries(int totalEntries) {
		this.totalEntries = totalEntries;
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
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}
	
}
