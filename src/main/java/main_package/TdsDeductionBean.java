/*
 * Works out, for a branch and a chosen year, which deposits earn enough interest to need tax
 * deducted at source, lists them, and records the deduction. The constructor reads the branch from
 * the session and builds the type and year choices. view() fixes the period from selectYear,
 * computes each deposit's interest for the days it overlaps that period, and keeps those at or
 * above 10000 in tdsList. tdsDeduct() must run after view(), since it walks tdsList and uses the
 * same endDate and type to store one deduction row per entry. viewSavingsReport() and print()
 * reuse the period to fetch, total and hand off interest records.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name="tdsDeduction")
@ViewScoped
public class TdsDeductionBean implements Serializable
{
	/**
	 * tdsList holds the rows view() found; it survives between requests of the same view and is
	 * what tdsDeduct() writes out.
	 */
	ArrayList<UserInfo> rdFdList,particularList,tdsList;
	ArrayList<InstallmentInfo> paidInstallmentList,interestList,finalList,lastList,tdsIntrestList;
	String type,panCard;
	int selectYear;
	double tdsValue,tdsPercent,total;
	/**
	 * startDate and endDate are shared period bounds: the constructor fixes day and month, view()
	 * or viewSavingsReport() set the year, and both keep the time of day at which they were
	 * created.
	 */
	Date tdyDate,standard,date1,date2,date3,date4,date5,date6,date7,date8,startDate=new Date(),endDate=new Date();
	Timestamp tdydt,stndrd,dt1,dt2,dt3,dt4,dt5,dt6,dt7,dt8;
	boolean renderRDFDButton,renderSVButton,renderLoanButton,showTable;
	ArrayList<SelectItem> yearList,typeList=new ArrayList<SelectItem>();
	DataBaseMethods db=new DataBaseMethods();
	int branchId;
	public TdsDeductionBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The cast unboxes the attribute, so a session without branchId fails here with an
		// exception.
		branchId=(int)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// The day is set to 1 before the month so that moving to month index 3 (April, as Date
		// months start at 0) cannot roll over when today is the 31st.
		startDate.setDate(1);
		startDate.setMonth(3);
		// Month index 2 is March.
		endDate.setDate(31);
		endDate.setMonth(2);
		
		SelectItem ss1=new SelectItem();
		ss1.setLabel("Saving Account");
		ss1.setValue("SV");
		typeList.add(ss1);
		// The extra deposit types are offered only when the branch's TDS basis is "yearly";
		// otherwise Saving Account is the sole choice.
		String tdsType=db.checkTdsBasis(branchId,conn);
		if(tdsType.equals("yearly"))
		{
			SelectItem ss4=new SelectItem();
			ss4.setLabel("DD");
			ss4.setValue("DD");
			typeList.add(ss4);
			
			SelectItem ss2=new SelectItem();
			ss2.setLabel("RD");
			ss2.setValue("RD");
			typeList.add(ss2);
			
			SelectItem ss3=new SelectItem();
			ss3.setLabel("FD");
			ss3.setValue("FD");
			typeList.add(ss3);
		}
		
		yearList=new ArrayList<SelectItem>();
		// Offers the years 2015 to 2020 inclusive, six items whose values are Integer.
		for(int i=2015;i<=2020;i++)
		{
			SelectItem item=new SelectItem();
			item.setLabel(String.valueOf(i));
			item.setValue(i);
			yearList.add(item);
		}
	}
	public void view()
	{	
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int)ss.getAttribute("branchId");
		// A true result means deductions already exist for this branch and year, so nothing is
		// recalculated.
		boolean check=new DataBaseAutoCompAndDuplicate().checkTdsDeduction(branchId, selectYear);
		if(!check)
		{
			// Date.setYear takes the year minus 1900, so selectYear 2019 gives a period starting
			// in 2018 and ending in 2019.
			startDate.setYear(selectYear-1901);
			endDate.setYear(selectYear-1900);
			System.out.println(startDate+"==="+endDate);
			total=0;
			tdsList=new ArrayList<UserInfo>();
			rdFdList=db.showFDUser(branchId);
			int count=1;
			// Days are the overlap of office date to maturity date with the period, taking the
			// later of the two starts and the earlier of the two ends; integer division drops
			// partial days.
			for(UserInfo uu:rdFdList)
			{
				double intrest=0,days=0;
				if(uu.getOffice_date().before(startDate))
				{
					if(uu.getMaturity_date().before(endDate))
					{
						days=(int)((uu.getMaturity_date().getTime()-startDate.getTime()) / (1000 * 60 * 60 * 24));
					}	
					else
					{
						days=(int)((endDate.getTime()-startDate.getTime()) / (1000 * 60 * 60 * 24));
					}
				}
				else
				{
					if(uu.getMaturity_date().before(endDate))
					{
						days=(int)((uu.getMaturity_date().getTime()-uu.getOffice_date().getTime()) / (1000 * 60 * 60 * 24));
					}	
					else
					{
						days=(int)((endDate.getTime()-uu.getOffice_date().getTime()) / (1000 * 60 * 60 * 24));
					}
				}
				// Adding one counts both end days, so 1 April to 31 March at equal times gives 364
				// + 1 = 365.
				days=days+1;
				// Simple interest on a 365-day year: 200000 at 8 for 365 days gives
				// 200000*8*365/36500 = 16000, while 100000 gives 8000 and is dropped below. A
				// deposit wholly outside the period gets a negative day count and negative
				// interest, so it never passes the check.
				intrest=(uu.getInstallment_amount()*uu.getInterest()*days)/(365*100);
				System.out.println(" Fd No. : "+uu.getUser_no()+" Days: "+days+" Intrest: "+intrest);
				// Only interest of 10000 or more is listed; sno numbers the kept rows from 1 in
				// order.
				if(intrest>=10000)
				{	
					total=total+intrest;
					UserInfo uu1=new UserInfo();
					uu1.setSno(count++);
					uu1.setUser_no(uu.getUser_no());
					// The ##.## format rounds to at most two decimals before parsing back, e.g.
					// 1234.567 becomes 1234.57.
					uu1.setInterest(Double.parseDouble(new DecimalFormat("##.##").format(intrest)));
					uu1.setMaturity_date(uu.getMaturity_date());
					// The payout date is the period end for deposits maturing after it, else the
					// maturity date, and is also kept as dd/MM/yyyy text.
					if(uu.getMaturity_date().after(endDate))
					{
						uu1.setPayoutDate(endDate);
					}
					else
					{
						uu1.setPayoutDate(uu.getMaturity_date());
					}
					uu1.setStrPayOutDate(new SimpleDateFormat("dd/MM/yyyy").format(uu1.getPayoutDate()));
					tdsList.add(uu1);
				}
			}
			total=Double.parseDouble(new DecimalFormat("##.##").format(total));
			// An empty result hides the table and shows a message instead.
			if(tdsList.size()>0)
			{
				showTable=true;
			}
			else
			{
				showTable=false;
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found!!!"));
			}					
		}
		else
		{
			showTable=false;
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("TDS Already Deduct for Selected Year !!! Please Check TDS Report."));
		}
	}
	/**
	 * Relies on tdsList and endDate left by view() and on the current type; each row's shareholder
	 * is found through the RD/FD or savings number, and a type such as DD leaves the shareholder
	 * number empty.
	 */
	public String tdsDeduct()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int)ss.getAttribute("branchId");
		for(UserInfo ff:tdsList)
		{
			String shno="";
			if(type.equals("RD") || type.equals("FD"))
			{
				shno=db.shareHolderNoByRdFdNo(ff.getUser_no());
			}
			else
			{
				if(type.equals("SV"))
				{
					shno=db.shareHolderNoBySavingAccountNO(ff.getUser_no());
				}	
			}
			panCard=db.findShareholderPanCardNo(shno);
			// An empty PAN selects the rate stored under "no", any other value the rate under
			// "yes"; e.g. interest 16000 at 10 gives 1600.00 after rounding.
			if(panCard.equals(""))
			{
				tdsPercent=db.tdsPercentFormTable("no");
			}
			else
			{
				tdsPercent=db.tdsPercentFormTable("yes");
			}
			tdsValue=(ff.getInterest()*tdsPercent)/100;
			tdsValue=Double.parseDouble(new DecimalFormat("##.##").format(tdsValue));
			// Rows whose rounded deduction is zero are not stored; the stored date is the maturity
			// date when it falls before endDate, else endDate.
			if(tdsValue>0)
			{
				if(ff.getMaturity_date().before(endDate))
				{
					db.insertTdsDeductionDetail(ff.getUser_no(),ff.getMaturity_date(),tdsValue,type,selectYear,tdsPercent,branchId);
				}						
				else
				{
					db.insertTdsDeductionDetail(ff.getUser_no(),endDate,tdsValue,type,selectYear,tdsPercent,branchId);
				}				
			}			
		}
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("TDS Deduction Sucessfully."));
		// Returns the dashboard page as the navigation outcome once every row is processed.
		return "userBlockDashboard.xhtml";	
	}
	/**
	 * Sets exactly one of the three render flags from type: SV and loan have their own, and any
	 * other value, including RD, FD and DD, turns on the RD/FD button.
	 */
	public void checkLiabilityType()
	{
		if(type.equals("SV"))
		{
			renderLoanButton=false;
			renderRDFDButton=false;
			renderSVButton=true;			
		}
		else
		{
			if(type.equals("loan"))
			{
				renderLoanButton=true;
				renderRDFDButton=false;
				renderSVButton=false;
			}
			else
			{
				renderLoanButton=false;
				renderRDFDButton=true;
				renderSVButton=false;
			}
		}
	}
	/**
	 * Uses the same year rule as view(), then loads the branch's deposit interest records between
	 * the two dates as timestamps.
	 */
	public void viewSavingsReport()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int)ss.getAttribute("branchId");
		startDate.setYear(selectYear-1901);
		endDate.setYear(selectYear-1900);
		total=0;
		finalList=new ArrayList<InstallmentInfo>();
		lastList=new ArrayList<InstallmentInfo>();
		if(startDate!=null && endDate!=null)
		{
			// A start after the end leaves both lists empty and shows a message.
			if(startDate.after(endDate))
			{
				lastList=new ArrayList<InstallmentInfo>();
				finalList=new ArrayList<InstallmentInfo>();
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please enter dates properly!"));
			}
			else
			{
				Timestamp  start=new Timestamp(startDate.getTime());
				Timestamp end=new Timestamp(endDate.getTime());
				lastList=db.interestListOfCustomerDeposit(branchId,start,end);
			}
		}	
		else
		{
			lastList=db.interestListOfCustomerDeposit(branchId);
		}
		// Numbers rows from 1 and sums their interest, rounded to two decimals as in view().
		int k=0;
		for(InstallmentInfo tt:lastList)
		{
			k++;
			tt.setSno(k);
			total=total+tt.getInterest();
		}
		total=Double.parseDouble(new DecimalFormat("##.##").format(total));		
	}
	/**
	 * Stores the current report list, total and type in the session under the keys list, total and
	 * type, then has the browser open printLiabilitiesReport.xhtml in a new window; without a
	 * prior viewSavingsReport() the stored list is null.
	 */
	public void print() 
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("list", lastList);
		ss.setAttribute("total", total);
		ss.setAttribute("type", type);
		RequestContext.getCurrentInstance().execute("window.open('printLiabilitiesReport.xhtml')");
	}
	public ArrayList<InstallmentInfo> getFinalList() {
		return finalList;
	}
	public void setFinalList(ArrayList<InstallmentInfo> finalList) {
		this.finalList = finalList;
	}
	public ArrayList<InstallmentInfo> getInterestList() {
		return interestList;
	}
	public void setInterestList(ArrayList<InstallmentInfo> interestList) {
		this.interestList = interestList;
	}
	public ArrayList<InstallmentInfo> getPaidInstallmentList() {
		return paidInstallmentList;
	}
	public void setPaidInstallmentList(ArrayList<InstallmentInfo> paidInstallmentList) {
		this.paidInstallmentList = paidInstallmentList;
	}
	public ArrayList<UserInfo> getParticularList() {
		return particularList;
	}
	public void setParticularList(ArrayList<UserInfo> particularList) {
		this.particularList = particularList;
	}
	public ArrayList<UserInfo> getRdFdList() {
		return rdFdList;
	}
	public void setRdFdList(ArrayList<UserInfo> rdFdList) {
		this.rdFdList = rdFdList;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public double getTotal() {
		return total;
	}
	public void setTotal(double total) {
		this.total = total;
	}
	public boolean isRenderRDFDButton() {
		return renderRDFDButton;
	}
	public void setRenderRDFDButton(boolean renderRDFDButton) {
		this.renderRDFDButton = renderRDFDButton;
	}
	public boolean isRenderSVButton() {
		return renderSVButton;
	}
	public void setRenderSVButton(boolean renderSVButton) {
		this.renderSVButton = renderSVButton;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public boolean isRenderLoanButton() {
		return renderLoanButton;
	}
	public void setRenderLoanButton(boolean renderLoanButton) {
		this.renderLoanButton = renderLoanButton;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public ArrayList<InstallmentInfo> getLastList() {
		return lastList;
	}
	public void setLastList(ArrayList<InstallmentInfo> lastList) {
		this.lastList = lastList;
	}
	public ArrayList<SelectItem> getYearList() {
		return yearList;
	}
	public void setYearList(ArrayList<SelectItem> yearList) {
		this.yearList = yearList;
	}
	public int getSelectYear() {
		return selectYear;
	}
	public void setSelectYear(int selectYear) {
		this.selectYear = selectYear;
	}
	public ArrayList<SelectItem> getTypeList() {
		return typeList;
	}
	public void setTypeList(ArrayList<SelectItem> typeList) {
		this.typeList = typeList;
	}
	public ArrayList<InstallmentInfo> getTdsIntrestList() {
		return tdsIntrestList;
	}
	public void setTdsIntrestList(ArrayList<InstallmentInfo> tdsIntrestList) {
		this.tdsIntrestList = tdsIntrestList;
	}
	public boolean isShowTable() {
		return showTable;
	}
	public void setShowTable(boolean showTable) {
		this.showTable = showTable;
	}
	public ArrayList<UserInfo> getTdsList() {
		return tdsList;
	}
	public void setTdsList(ArrayList<UserInfo> tdsList) {
		this.tdsList = tdsList;
	}

}
