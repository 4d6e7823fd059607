/*
 * Backs a view that lists the twelve months of the financial year and, for a chosen month,
 * computes simple daily interest on each borrow account of the session's branch. The constructor
 * fills dtList once. The view then sets selectedRow and interestRate and calls calculateInterest.
 * That method reads the selected row's dates, fetches accounts and their debit and credit entries
 * through DataBaseReportMethods, and fills intrList with one rounded interest figure per account.
 * Each call opens its own database connection and closes it when done.
 */
package other_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.SavingAccountInfo;

import elralia.DataBaseReportMethods;

@ManagedBean(name="calculateBorrowInterest")
@ViewScoped
public class CalculateBorrowInterestBean implements Serializable{

	ArrayList<SavingAccountInfo> dtList;
	ArrayList<SavingAccountInfo> intrList;
	SavingAccountInfo selectedRow;
	/**
	 * Annual rate in percent; calculateInterest refuses zero or negative values with a message and
	 * computes nothing.
	 */
	double interestRate=12;
	Date startDate=new Date();
	Date endDate=new Date();
	/**
	 * Rounds results to at most two decimals, e.g. 98.6301 becomes 98.63.
	 */
	DecimalFormat df=new DecimalFormat("##.##");
	DataBaseMethods db=new DataBaseMethods();
	DataBaseReportMethods dbmr=new DataBaseReportMethods();
	public CalculateBorrowInterestBean() throws ParseException
	{
		createDateList();
	}

	public void calculateInterest() throws ParseException
	{
		if(interestRate>0)
		{
			HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			// The cast to int unboxes the attribute, so a session without branchId makes this line
			// throw.
			int branchId=(int) ss.getAttribute("branchId");
			Connection conn=DataBaseConnection.JAVAConnection();
			// These locals shadow the startDate and endDate fields; the range comes from the
			// selected month row, not from the fields.
			Date startDate=selectedRow.getStartDate();
			Date endDate=selectedRow.getEndDate();
			Timestamp dtm1= new Timestamp(startDate.getTime());
			Timestamp dtm2= new Timestamp(endDate.getTime());
			// Both bounds are cut to midnight so every entry gap below is measured in whole days.
			dtm1.setHours(0);
			dtm1.setMinutes(0);
			dtm1.setSeconds(0);
			dtm1.setNanos(0);
			dtm2.setHours(0);
			dtm2.setMinutes(0);
			dtm2.setSeconds(0);
			dtm2.setNanos(0);
			// The closing entry stands at the following midnight so the whole last day accrues.
			Timestamp dtm3=new Timestamp(dtm2.getTime());
			dtm3.setDate(dtm2.getDate()+1);
			// The rate is passed to the account query, while the accrual below uses each account's
			// own getInterest value.
			ArrayList<SavingAccountInfo> list=dbmr.allBorrowAccounts(branchId, interestRate, conn);
			double grandTotal=0;
			int count=1;
			intrList=new ArrayList<>();
			for (SavingAccountInfo aa:list) {
				double amount=0;
				double interestAmount=0;
				double finalAmount=0;
				ArrayList<SavingAccountInfo> depositAmount = new ArrayList<SavingAccountInfo>();
				ArrayList<SavingAccountInfo> withdrwalAmount = new ArrayList<SavingAccountInfo>();
				ArrayList<SavingAccountInfo> finalList = new ArrayList<SavingAccountInfo>();
				withdrwalAmount=dbmr.borrowBetweenDate(branchId, aa.getAccountNo(),dtm1, dtm2,"debit", conn);
				depositAmount=dbmr.borrowBetweenDate(branchId, aa.getAccountNo(),dtm1, dtm2,"credit", conn);

				// A synthetic opening entry at the first midnight carries the account's paid
				// amount as the starting balance.
				SavingAccountInfo oo=new SavingAccountInfo();
				oo.setEntryDate(dtm1);
				oo.setAccountNo(aa.getAccountNo());
				oo.setStatus("deposit");
				oo.setFinalAmount(aa.getPaidAmount());
				finalList.add(oo);
				finalList.addAll(depositAmount);
				finalList.addAll(withdrwalAmount);
				// Sorting uses SavingAccountInfo's natural ordering; the closing entry is appended
				// after the sort so it always stays last.
				Collections.sort(finalList);

				SavingAccountInfo ii=new SavingAccountInfo();
				ii.setEntryDate(dtm3);
				ii.setAccountNo(finalList.get(0).getAccountNo());
				ii.setStatus("deposit");
				ii.setFinalAmount(0);
				finalList.add(ii);
				// accrue daily interest on the running balance between consecutive entries
				for(int i=0;i<finalList.size();i++)
				{
					// Each step first applies the previous entry to the balance, then accrues
					// interest for the whole days up to the current entry; only the status
					// "withdrwal" subtracts, any other status adds.
					if(i!=0)
					{
						if(finalList.get(i-1).getStatus().equals("withdrwal"))
							amount=amount-finalList.get(i-1).getFinalAmount();
						else
							amount=amount+finalList.get(i-1).getFinalAmount();

						long day=getDifferenceDays(finalList.get(i-1).getEntryDate(), finalList.get(i).getEntryDate());
						for(long k=1;k<=day;k++)
						{
							// The same daily amount is added once per day, so interest is simple,
							// not compounded: a balance of 10000 at 12 percent gives
							// 10000*12/36500 = 3.2877 per day, about 32.88 over 10 days.
							interestAmount=(amount*1*aa.getInterest())/36500;
							finalAmount=finalAmount+interestAmount;
						}
					}
				}
				// Rounding happens once per account, after all days are summed.
				finalAmount=Double.parseDouble(df.format(finalAmount));
				SavingAccountInfo ff=new SavingAccountInfo();
				ff.setSno(count++);
				ff.setFirst_applicant_name(aa.getFirst_applicant_name());
				ff.setAmount(finalAmount);
				intrList.add(ff);
				// Negative results still appear in intrList but do not lower grandTotal.
				if(finalAmount>0)
					grandTotal=grandTotal+finalAmount;
			}
			// Shows both when no account exists and when every result was zero or negative.
			if(grandTotal==0)
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Zero Borrower of the Month "+selectedRow.getBtnName()));
			try{
				conn.close();
			}catch(SQLException e){e.printStackTrace();}
		}
		else
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("PLEASE ENTER VALID INTEREST RATE FOR CALCULATION..."));
	}


	/**
	 * Truncates toward zero: 1 Apr 00:00 to 2 Apr 00:00 (86,400,000 ms) gives 1, a 23-hour gap
	 * gives 0, and a reversed pair gives a negative count, which the caller's loop then skips.
	 */
	public long getDifferenceDays(Date d1, Date d2) {
		long diff = d2.getTime() - d1.getTime();
		return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
	}	

	/**
	 * Builds twelve rows from April of the financial year's start year Y through March of Y+1.
	 * Each row holds the month's first and last day at midnight as dates and as dd-MMM-yyyy text,
	 * plus a "month, year" button label.
	 */
	private void createDateList() throws ParseException {
		dtList=new ArrayList<SavingAccountInfo>();
		HeaderBean hh =new HeaderBean();
		// j is the month number; it starts at 4 and wraps from 12 to 1, at which point the year
		// string is incremented.
		int j=4;
		Date currDate=new Date();
		String year=hh.getStartFinYear();
		Connection conn=DataBaseConnection.JAVAConnection();
		
		for(int i=1;i<=12;i++)
		{
			SavingAccountInfo ss=new SavingAccountInfo();
			ss.setSno(i);
			String sDate="01-"+j+"-"+year;
			SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat ff = new SimpleDateFormat("dd-MMM-yyyy");
			// Because the fields are assigned here, after the loop startDate and endDate hold the
			// dates of the last row's month.
			startDate=f.parse(sDate);
			ss.setStartDate(startDate);
			ss.setStrStartDate(ff.format(startDate));
			int days=db.daysInMonth(j, Integer.parseInt(year));
			String day=String.valueOf(days);
			String eDate=day+"-"+j+"-"+year;
			endDate=f.parse(eDate);
			ss.setEndDate(endDate);
			ss.setStrEndDate(ff.format(endDate));
			ss.setMonthName(db.monthList(j));
			ss.setBtnName(db.monthList(j)+", "+year);
			// A month is enabled only once the current time is past midnight of its last day, so
			// it opens during its final day.
			if(currDate.after(endDate)){
				ss.setDisable(false);
			}
			else{
				ss.setDisable(true);
			}
			dtList.add(ss);
			j++;
			if(j>12){
				j=1;
				year=String.valueOf(Integer.parseInt(year)+1);
			}
		}
		try{
			conn.close();
		}catch(SQLException e){e.printStackTrace();}
	}

	public ArrayList<SavingAccountInfo> getDtList() {
		return dtList;
	}

	public void setDtList(ArrayList<SavingAccountInfo> dtList) {
		this.dtList = dtList;
	}

	public SavingAccountInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(SavingAccountInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

	public double getInterestRate() {
		return interestRate;
	}

	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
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

	public ArrayList<SavingAccountInfo> getIntrList() {
		return intrList;
	}

	public void setIntrList(ArrayList<SavingAccountInfo> intrList) {
		this.intrList = intrList;
	}

}
