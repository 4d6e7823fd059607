/*
 * Backs a JSF view-scoped page where a branch records promoter capital movements: adding capital,
 * returning it, viewing a dated statement, deleting statement rows and generating monthly
 * interest. The user picks a promoter and a transaction type, and searchData loads that promoter's
 * detail and switches the panel flags. The add, return and delete actions rely on that loaded
 * detail and the selected promoter. Each money action writes a ledger record, then adjusts the
 * promoter's running amount and either the company cash capital or a named bank balance, depending
 * on payment mode and transfer flag. Interest instead runs over every promoter account of the
 * branch for one month picked from a twelve-month list.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

import elralia.DataBaseReportMethods;

@ManagedBean(name="promotorTransaction")
@ViewScoped
public class PromotorTransactionBean implements Serializable
{
	/**
	 * Dropdown items for promoters of the current branch and for banks, both loaded once in the
	 * constructor.
	 */
	ArrayList<SelectItem> plist,bankList;
	/**
	 * Detail of the selected promoter, filled by searchData; addCapital and returnPromotor read
	 * its amount and id without a null check, so searchData must run before them.
	 */
	DsaListInfo promotorDetail;
	/**
	 * paymentMode starts as "Cash" and transfer as "No", which is the plain cash case in
	 * addCapital and returnPromotor that moves money into or out of company capital rather than a
	 * bank.
	 */
	String selectedPromotor,selectedTransaction,paymentMode="Cash",chequeNo,bankBranch,bankName,submittedBankName,transfer="No";
	String label,description;
	/**
	 * Rendering flags for page sections; only some of them are set by the methods here, the rest
	 * are plain form state.
	 */
	boolean showCheque,showFields,showMode,showFixedDeposit,renderReturn,renderItem,showTransfer,showTransferSelect,showButtonFdr,showButtonCommon;
	Date incomeDate=new Date(),chequeDate;
	/**
	 * amount is the form input for add and return; cashBalance is the rounded company capital
	 * checked before deleting an added-capital row.
	 */
	double amount,cashBalance;
	DataBaseMethods obj=new DataBaseMethods();
	DataBaseReportMethods dbmr=new DataBaseReportMethods();
	boolean showAddCapital,showReturnCapital,showStatement,show,showInterest,showOption;
	/**
	 * Statement totals produced by calculate; opBalance is the balance carried in before
	 * startDate.
	 */
	double totalDebit,totalCredit,closingBalance,opBalance;
	/**
	 * Statement rows for the selected promoter and date range, sorted before totals are summed.
	 */
	ArrayList<ReportInfo> list;
	/**
	 * Statement range shared with the page; createDateList overwrites both while building months,
	 * so after an interest search they hold the last month of that list.
	 */
	Date startDate=new Date(),endDate=new Date();
	/**
	 * Rounds to at most two decimals; the formatted text is parsed back to a double wherever
	 * amounts are stored or compared.
	 */
	DecimalFormat df=new DecimalFormat("##.##");
	DataBaseMethodsOther dbmp=new DataBaseMethodsOther();
	/**
	 * Twelve month rows for interest generation; selectedRow is the one the user clicked.
	 */
	ArrayList<SavingAccountInfo> dtList;
	SavingAccountInfo selectedRow;
	/**
	 * Statement row chosen for deletion; which of its debit or credit amounts is positive decides
	 * the delete path.
	 */
	ReportInfo selectedData;
	DbYashwant dby=new DbYashwant();
	/**
	 * Refreshed from the session at the start of each money action, so a branch switch in the same
	 * session takes effect on the next action.
	 */
	int branchId;
	
	/**
	 * Reads the branch id from the session (a missing attribute fails on unboxing), moves
	 * startDate to the first of the current month so the default statement covers month-to-date,
	 * and loads the promoter and bank dropdowns.
	 */
	public PromotorTransactionBean()
	{
		HttpSession ss=(HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(true));
		branchId=(Integer)ss.getAttribute("branchId");
		startDate.setDate(1);
		Connection conn=DataBaseConnection.JAVAConnection();
		plist=obj.allPromotorsNameList(branchId);
		// The bank list query reuses the connection opened here, which is closed right after.
		bankList=new DataBaseIncomeExpense().allBankList(conn);
		try{conn.close();}catch(Exception e){}
	}
	/**
	 * Hides the option panel only for "Interest Generate"; every other transaction type shows it.
	 */
	public void checkOption()
	{
		if(selectedTransaction.equalsIgnoreCase("Interest Generate"))
			showOption=false;
		else
			showOption=true;
	}
	/**
	 * Dispatches on the transaction type after reloading the promoter detail, so every branch
	 * works on fresh data. Add and Return just show their forms; Statement loads and totals the
	 * report for the current range; Interest Generate builds the month list. An unmatched type
	 * leaves the flags as they were.
	 */
	public void searchData() throws ParseException
	{
		promotorDetail=obj.selectedPromotorDetail(selectedPromotor);
		if(selectedTransaction.equalsIgnoreCase("Add Capital"))
		{
			showAddCapital=true;
			show=true;
			showStatement=false;
			showInterest=false;
			showReturnCapital=false;
		}
		else if(selectedTransaction.equalsIgnoreCase("Return Capital"))
		{
			showReturnCapital=true;
			show=true;
			showAddCapital=false;
			showInterest=false;
			showStatement=false;
		}
		else if(selectedTransaction.equalsIgnoreCase("Statement"))
		{
			show=false;
			showInterest=false;
			showStatement=true;
			// Same steps as searchReport: fetch rows, fetch the opening balance at startDate,
			// sort, then total.
			list=dbmp.promotorAccountReport(selectedPromotor,startDate,endDate);
			opBalance=dbmp.openingBalanceForPromotorStatement(selectedPromotor,startDate);
			Collections.sort(list);
			calculate();
		}
		else if(selectedTransaction.equalsIgnoreCase("Interest Generate"))
		{
			show=false;
			showOption=false;
			showStatement=false;
			showInterest=true;
			// Month rows are rebuilt on each search so their enabled state follows the current
			// date.
			createDateList();
		}
	}
	/**
	 * A debit row is capital that was added and a credit row is capital that was returned, so each
	 * is reversed by its own method; a row with neither amount positive is left alone.
	 */
	public void deleteData() throws ParseException
	{
		if(selectedData.getDebitAmount()>0)
		{
			deletePromoter();
		}
		else if(selectedData.getCreditAmount()>0)
		{
			deleteReturnPromoter();
		}
	}
	/**
	 * Reverses an added-capital row. It refuses when the rounded company capital is below the
	 * row's amount. For example, capital 5000.456 rounds to 5000.46, so a 5000.46 row may be
	 * deleted. On success it takes the money back from cash or from the bank named on the row,
	 * lowers the promoter's amount and reruns searchData to refresh the statement.
	 */
	public void deletePromoter() throws ParseException
	{
		HttpSession ss=(HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(true));
		branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		cashBalance=0;
		cashBalance=obj.remainingCompanyCapitalAmount(branchId,conn);
		// Rounding first keeps tiny fractions from blocking a delete that matches the balance to
		// the paisa.
		cashBalance=Double.parseDouble((new DecimalFormat("##.##")).format(cashBalance));
		System.out.println(cashBalance+"=="+selectedData.getDebitAmount());
		if(cashBalance>=selectedData.getDebitAmount())
		{
			int a=obj.deletePromotorsCapital(selectedData.getId(),conn);
			if(a>0)
			{
				// The row's own pay mode decides where the money leaves from, not the mode
				// currently selected on the form.
				if(selectedData.getPayMode().equalsIgnoreCase("Cash"))
				{
					obj.decreaseCapitalCompanyAmount(branchId,selectedData.getDebitAmount());
				}
				else
				{
					obj.decreaseBankBalance(selectedData.getSubmittedToBank(),selectedData.getDebitAmount(),conn);
				}
				// The detail is reloaded just before the update so the subtraction uses the stored
				// amount, not one cached from an earlier search.
				promotorDetail=obj.selectedPromotorDetail(selectedPromotor);
				Double newAmount=promotorDetail.getAmount()-selectedData.getDebitAmount();
				obj.updatePromotorAmountByID(promotorDetail.getId(), newAmount);
				// selectedTransaction is still the statement type here, so this reloads the
				// statement and totals with the deleted row gone.
				searchData();
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("delete successfully"));
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured !!"));
			}
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("insufficent cash balance "));
		}
		try{conn.close();}catch(Exception e){}
	}
	/**
	 * Reverses a capital-return row. No balance check is made, since the money flows back in: cash
	 * rows raise company capital, others raise the bank named on the row. It then adds the amount
	 * back to the promoter and refreshes the statement.
	 */
	public void deleteReturnPromoter() throws ParseException
	{
		HttpSession ss=(HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(true));
		branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		int a=obj.deleteReturnPromotorsCapital(selectedData.getId(),conn);
		if(a>0)
		{
			if(selectedData.getPayMode().equalsIgnoreCase("Cash"))
			{
				obj.increaseCompanyCapitalAmount(branchId,selectedData.getCreditAmount(),conn);
			}
			else
			{
				obj.increaseBankBalance(selectedData.getSubmittedToBank(),selectedData.getCreditAmount(),conn);
			}
			promotorDetail=obj.selectedPromotorDetail(selectedPromotor);
			Double newAmount=promotorDetail.getAmount()+selectedData.getCreditAmount();
			obj.updatePromotorAmountByID(promotorDetail.getId(), newAmount);
			searchData();
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("delete successfully"));
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured !!"));
		}
		try{conn.close();}catch(Exception e){}
	}
	/**
	 * Builds twelve month rows starting with April of the financial-year start year, wrapping to
	 * January of the next year after December, so a start year Y yields April Y through March Y+1.
	 * Each row carries its first and last date, display strings and a button label.
	 */
	private void createDateList() throws ParseException
	{
		dtList=new ArrayList<>();
		HeaderBean hh=new HeaderBean();
		// j is the month number; it starts at 4 and resets to 1 after 12, when year is
		// incremented.
		int j=4;
		Date currDate=new Date();
		String year=hh.getStartFinYear();
		Connection conn = DataBaseConnection.JAVAConnection();
		for(int i=1;i<=12;i++)
		{
			SavingAccountInfo ss=new SavingAccountInfo();
			ss.setSno(i);
			String sDate="01-"+j+"-"+year;
			SimpleDateFormat f=new SimpleDateFormat("dd-MM-yyyy");
			SimpleDateFormat ff=new SimpleDateFormat("dd-MMM-yyyy");
			startDate=f.parse(sDate);
			ss.setStartDate(startDate);
			ss.setStrStartDate(ff.format(startDate));
			// The month's day count from daysInMonth gives the last day, so February follows that
			// helper's leap-year result.
			int days=obj.daysInMonth(j,Integer.parseInt(year));
			String day=String.valueOf(days);
			String eDate=day+"-"+j+"-"+year;
			// endDate is midnight at the start of the last day, so a month's button becomes
			// enabled once the current time passes that midnight, during its final day.
			endDate=(f.parse(eDate));
			ss.setEndDate(endDate);
			ss.setStrEndDate(ff.format(endDate));
			ss.setMonthName(obj.monthList(j));
			ss.setBtnName(obj.monthList(j)+", "+year);
			if(currDate.after(endDate))
				ss.setDisable(false);
			else
				ss.setDisable(true);
			dtList.add(ss);
			j++;
			if(j>12)
			{
				j=1;
				year=String.valueOf(Integer.parseInt(year)+1);
			}
		
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Generates interest for the selected month for every promoter account of the branch. For each
	 * account it builds a dated list of balance changes, accrues daily interest between
	 * consecutive entries, rounds the total and, if positive and not yet credited for that end
	 * date, posts it as a company expense and as promoter capital.
	 */
	public void calculateInterest() throws ParseException
	{
		HttpSession ss=(HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(true));
		branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		Date startDate=selectedRow.getStartDate();
		Date endDate=selectedRow.getEndDate();
		Timestamp dtm1=new Timestamp(startDate.getTime());
		Timestamp dtm2=new Timestamp(endDate.getTime());
		// Times are cleared to midnight so day gaps from getDifferenceDays count whole calendar
		// days.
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
		// Every promoter account of the branch is processed here, not just the promoter picked on
		// the page.
		ArrayList<SavingAccountInfo> list=dbmr.allPromotorsAccounts(branchId,conn);
		double grandTotal=0;
		for(SavingAccountInfo aa:list)
		{
			double amount=0,interestAmount=0,finalAmount=0;
			ArrayList<SavingAccountInfo> depositAmount=new ArrayList<>();
			ArrayList<SavingAccountInfo> withdrwalAmount=new ArrayList<>();
			ArrayList<SavingAccountInfo> finalList=new ArrayList<>();
			// Both queries run from dtm1 to dtm2, the midnights of the first and last day of the
			// month.
			withdrwalAmount=dbmr.returnCapitalBetweenDate(branchId,aa.getAccountNo(),dtm1,dtm2,conn);
			depositAmount=dbmr.addCapitalBetweenDate(branchId,aa.getAccountNo(),dtm1,dtm2,conn);
			// Synthetic opening entry at the month start, carrying the account's paid amount as a
			// deposit, so the running balance starts from it.
			SavingAccountInfo oo=new SavingAccountInfo();
			oo.setEntryDate(dtm1);
			oo.setAccountNo(aa.getAccountNo());
			oo.setStatus("deposit");
			oo.setFinalAmount(aa.getPaidAmount());
			finalList.add(oo);
			finalList.addAll(depositAmount);
			finalList.addAll(withdrwalAmount);
			// The accrual loop below needs entries in time order; it relies on the natural
			// ordering of SavingAccountInfo for that.
			Collections.sort(finalList);
			// Zero-amount closing entry at dtm3; it changes no balance and only gives the last
			// real entry a gap up to the month's end. The list is never empty here, because the
			// opening entry was added, so get(0) is safe.
			SavingAccountInfo ii=new SavingAccountInfo();
			ii.setEntryDate(dtm3);
			ii.setAccountNo(finalList.get(0).getAccountNo());
			ii.setStatus("deposit");
			ii.setFinalAmount(0);
			finalList.add(ii);
			// At each entry after the first, the previous entry is applied to the running balance
			// ("withdrwal" subtracts, any other status adds), then interest accrues for the days
			// until the current entry. For example, 100000 opening, 50000 added on the 11th of a
			// 30-day month at 12%: 10 days × 32.8767 plus 20 days × 49.3151 gives 1315.07.
			for(int i=0;i<finalList.size();i++)
			{
				if(i!=0)
				{
					if(finalList.get(i-1).getStatus().equals("withdrwal"))
					{
						amount=amount-finalList.get(i-1).getFinalAmount();
					}
					else
					{
						amount=amount+finalList.get(i-1).getFinalAmount();
					}					
					long day=getDifferenceDays(finalList.get(i-1).getEntryDate(),finalList.get(i).getEntryDate());
					// daily interest on the running balance at the yearly rate
					for(long k=1;k<=day;k++)
					{
						// rate/36500 is the annual percentage spread over 365 days; 100000 at 12%
						// earns 32.8767 per day. The value does not change inside the loop, so the
						// loop is day × the daily amount.
						interestAmount=amount*1*aa.getInterest()/36500;
						System.out.println(interestAmount);
						finalAmount=finalAmount+interestAmount;
						System.out.println(finalAmount);
					}
					SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
					String dateStr=sdf.format(dtm2);
					Date d=sdf.parse(dateStr);
					Calendar orig=Calendar.getInstance();
					orig.setTime(d);

					boolean origIsLastDay=(orig.get(Calendar.DATE)==orig.getActualMaximum(Calendar.DAY_OF_MONTH));
					Calendar cal=Calendar.getInstance();
					cal.setTime(d);
					cal.add(Calendar.MONTH, -1);
					if(origIsLastDay)
					{
						int newLast=cal.getActualMaximum(Calendar.DAY_OF_MONTH);
						cal.set(Calendar.DAY_OF_MONTH,newLast);
					}
				}
			}
			// Rounded to two decimals before posting, so a total below half a paisa becomes 0 and
			// is skipped.
			finalAmount=Double.parseDouble(df.format(finalAmount));
			if(finalAmount>0)
			{
				// grandTotal also counts accounts already credited, so the "Zero Promotor" message
				// appears only when no account accrued anything.
				grandTotal += finalAmount;
				// The credit-date check guards against posting the same month twice for an account
				// when the button is pressed again.
				boolean flag=obj.checkPromotorInterestCreditDate(branchId,selectedRow.getEndDate(),aa.getAccountNo(),conn);
				if(flag!=true)
				{
					submittedBankName="N/A";
					String voucherNo=obj.generateVoucherNo(branchId,"expense_table",conn);
					// Posts the interest as a cash expense voucher on the month's end date, tagged
					// with the account number.
					int m=new DataBaseIncomeExpense().addExpense(branchId, selectedRow.getEndDate(), "Other_Dr","Cash", String.valueOf(finalAmount), chequeNo, bankBranch, submittedBankName,dtm2,description,"Promoter Interest","0",voucherNo,0,aa.getAccountNo(),"","");
					if(m>0)
					{
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Rs. "+finalAmount+"/- Promotor Interest Of "+selectedRow.getBtnName()+" is Submit Sucessfully"));
						obj.increaseSharedCompanyAmount(branchId, finalAmount, conn);
						// Then records the interest as an "interest" capital entry for the
						// promoter. Only if that succeeds are the promoter's amount and company
						// capital raised.
						int n=new DataBaseIncomeExpense().addPromotorCapital(branchId,selectedRow.getEndDate(),"Promoter Interest","Cash",finalAmount,chequeNo,bankBranch,bankName,chequeDate,description,submittedBankName,aa.getAccountNo(),"interest",conn);
						if(n>0)
						{
							Double newAmount=aa.getAmount()+finalAmount;
							obj.updatePromotorAmountByID(aa.getAccountNo(), newAmount);
							obj.increaseCompanyCapitalAmount(branchId, finalAmount, conn);
						}
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Rs. "+finalAmount+"/-  Promotor Interest is Deduct From Cash Sucessfully Due To Expense of the Company"));
						// Rebuilds the month rows after each posting so the page shows fresh
						// state.
						createDateList();
					}
					else
					{
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));
					}
				}
				else
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(selectedRow.getBtnName()+" Promotor Interest Amount Already Credited... Try Again???"));
			}
		}
		if(grandTotal==0)
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Zero Promotor of the Month "+selectedRow.getBtnName()));
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Whole days between two dates; TimeUnit conversion truncates, so a 47-hour gap counts as 1
	 * and a negative gap gives a negative count, which skips accrual in the caller.
	 */
	public long getDifferenceDays(Date d1,Date d2)
	{
		long diff=d2.getTime()-d1.getTime();
		return TimeUnit.DAYS.convert(diff,TimeUnit.MILLISECONDS);
	}
	/**
	 * Reruns the statement for the current promoter and range without touching the panel flags.
	 */
	public void searchReport()
	{
		list=dbmp.promotorAccountReport(selectedPromotor,startDate,endDate);
		opBalance=dbmp.openingBalanceForPromotorStatement(selectedPromotor,startDate);
		Collections.sort(list);
		calculate();
	}
	/**
	 * Adds the opening balance to the debit side, then closing = debit − credit. For example,
	 * opening 1000, debits 500, credits 300 give totalDebit 1500 and closing 1200. Closing is
	 * computed before the totals are rounded.
	 */
	public void calculate()
	{
		closingBalance=0;
		totalDebit=0;
		totalCredit=0;
		for(ReportInfo ll:list)
		{
			totalCredit=totalCredit+ll.getCreditAmount();
			totalDebit=totalDebit+ll.getDebitAmount();
		}
		totalDebit=totalDebit+opBalance;
		closingBalance=totalDebit-totalCredit;
		totalCredit=Double.parseDouble(df.format(totalCredit));
		totalDebit=Double.parseDouble(df.format(totalDebit));
		closingBalance=Double.parseDouble(df.format(closingBalance));
	}
	/**
	 * Cash hides the cheque fields and shows the transfer selector; any other mode copies its name
	 * into label and shows the cheque and bank fields. Both paths clear previously typed cheque
	 * details so they don't carry over between modes.
	 */
	public void checkPaymentMode()
	{
		if(paymentMode.equalsIgnoreCase("Cash"))
		{
			showCheque=false;			
			showTransfer=false;
			showTransferSelect=true;
			chequeNo="";
			bankName="";
			bankBranch="";
			chequeDate=null;
		}
		else
		{
			label=paymentMode;
			showCheque=true;
			showTransferSelect=false;
			showTransfer=true;
			chequeNo="";
			bankName="";
			bankBranch="";
			chequeDate=null;
		}		
	}
	public void checkTransferMode()
	{
		// Compared exactly with "Yes", while addCapital and returnPromotor ignore case.
		if(transfer.equals("Yes"))
			showTransfer=true;
		else
			showTransfer=false;
	}
	/**
	 * Needs searchData to have loaded promotorDetail. A positive amount is recorded as a "deposit"
	 * capital entry. Plain cash raises company capital, cash with transfer raises the chosen bank,
	 * and any other mode only records the entry and shows a dialog pointing to bank clearance.
	 * Then the form is reset.
	 */
	public String addCapital()
	{
		HttpSession ss=(HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(true));
		branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		if(amount > 0)
		{
			// Plain cash goes into company capital, so no bank is named on the record.
			if(paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No"))
				submittedBankName="N/A";			
			int i=new DataBaseIncomeExpense().addPromotorCapital(branchId,incomeDate,"Promotor Capital", paymentMode, amount, chequeNo,bankBranch,bankName,chequeDate,description,submittedBankName,selectedPromotor,"deposit",conn);
			if(i>= 1)
			{
				int j=1;
				if(j>=1)
				{
					FacesContext fc=FacesContext.getCurrentInstance();
					if(paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No"))
					{
						Double newAmount=promotorDetail.getAmount()+amount;
						obj.updatePromotorAmountByID(promotorDetail.getId(), newAmount);
						obj.increaseCompanyCapitalAmount(branchId,amount, conn);
						fc.addMessage(null,new FacesMessage("Promotor Capital Added Successfully"));
					}
					else if(paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("Yes"))
					{
						Double newAmount=promotorDetail.getAmount()+amount;
						obj.updatePromotorAmountByID(promotorDetail.getId(), newAmount);
						obj.increaseBankBalance(submittedBankName,amount, conn);
						fc.addMessage(null,new FacesMessage("Promotor Capital Added Successfully"));
					}
					else
						RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO,"Promotor Message","Promotor Capital Add Succesfully. Please Approve Payment from Bank Entry Clearance Module."));
					// paymentMode is reset to an empty string, not "Cash", and transfer keeps its
					// value.
					amount=0;
					label="";		
					bankName="";
					bankBranch="";
					chequeNo="";
					paymentMode="";
					description="";
					showCheque=false;
					showFields=true;
					showFixedDeposit=false;
					incomeDate=new Date();
					renderItem=false;
					show=false;
					try{conn.close();}catch(Exception e){}
					// Returning the page outcome navigates back to the same view; on any failure
					// the empty outcome keeps the current view with its message.
					return "promotorTransaction.xhtml";
				}
				else
				{
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured...Please Try Again!"));
				}
			}	
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
			}
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Enter Valid Amount."));
		}
		try{conn.close();}catch(Exception e){}
		return "";
	}
	/**
	 * Needs searchData to have loaded promotorDetail. The amount must be positive and no more than
	 * the promoter's current amount; with a balance of 10000, a request of 10000.01 is rejected.
	 * After the record is written, plain cash lowers company capital and cash with transfer lowers
	 * the chosen bank. Other modes change no balance here.
	 */
	public String returnPromotor()
	{
		HttpSession ss=(HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(true));
		branchId=(Integer)ss.getAttribute("branchId");
		if(amount>0)
		{
			if(amount<=promotorDetail.getAmount())
			{
				if(paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No"))
					submittedBankName="N/A";
				int i=new DataBaseIncomeExpense().returnPromotorCapital(branchId,incomeDate,"Return Promotor Capital", paymentMode, amount, chequeNo,bankBranch,bankName,chequeDate,description,submittedBankName,selectedPromotor);
				if(i>=1)
				{
					// The success message is added before balances are adjusted, so it appears
					// even if those updates fail.
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Promotor Capital Rs. "+amount+" Return Successfully"));
					// The connection is opened only on the success path and serves only the bank
					// update below.
					Connection conn=DataBaseConnection.JAVAConnection();
					if(paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No"))
					{
						Double newAmount=promotorDetail.getAmount()-amount;
						obj.updatePromotorAmountByID(promotorDetail.getId(), newAmount);
						obj.decreaseCapitalCompanyAmount(branchId, amount);
					}
					else if(paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("Yes"))
					{
						Double newAmount=promotorDetail.getAmount()-amount;
						obj.updatePromotorAmountByID(promotorDetail.getId(), newAmount);
						obj.decreaseBankBalance(submittedBankName, amount, conn);
					}
					amount=0;
					label="";
					bankName="";
					bankBranch="";
					chequeNo="";
					paymentMode="";
					description="";
					showCheque=false;
					showFields=true;
					showFixedDeposit=false;
					incomeDate=new Date();
					renderItem=false;
					show=false;
					try{conn.close();}catch(Exception e){}
					return "promotorTransaction.xhtml";
				}	
				else
				{
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
				}
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Can't Return more than left Promotor Balance "+promotorDetail.getAmount()));
			}
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Enter Valid Amount."));
		}
		return "";
	}
	
	public ArrayList<SelectItem> getPlist() {
		return plist;
	}
	public void setPlist(ArrayList<SelectItem> plist) {
		this.plist = plist;
	}
	
	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}
	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}
	public String getSelectedPromotor() {
		return selectedPromotor;
	}
	public void setSelectedPromotor(String selectedPromotor) {
		this.selectedPromotor = selectedPromotor;
	}
	public String getSelectedTransaction() {
		return selectedTransaction;
	}
	public void setSelectedTransaction(String selectedTransaction) {
		this.selectedTransaction = selectedTransaction;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	public String getChequeNo() {
		return chequeNo;
	}
	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}
	public String getBankBranch() {
		return bankBranch;
	}
	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}
	public String getBankName() {
		return bankName;
	}
	
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getSubmittedBankName() {
		return submittedBankName;
	}
	public void setSubmittedBankName(String submittedBankName) {
		this.submittedBankName = submittedBankName;
	}
	public String getTransfer() {
		return transfer;
	}
	public void setTransfer(String transfer) {
		this.transfer = transfer;
	}
	public String getLabel() {
		return label;
	}
	public void setLabel(String label) {
		this.label = label;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean isShowCheque() {
		return showCheque;
	}
	public void setShowCheque(boolean showCheque) {
		this.showCheque = showCheque;
	}
	public boolean isShowFields() {
		return showFields;
	}
	public void setShowFields(boolean showFields) {
		this.showFields = showFields;
	}
	public boolean isShowMode() {
		return showMode;
	}
	public void setShowMode(boolean showMode) {
		this.showMode = showMode;
	}
	public boolean isShowFixedDeposit() {
		return showFixedDeposit;
	}
	public void setShowFixedDeposit(boolean showFixedDeposit) {
		this.showFixedDeposit = showFixedDeposit;
	}
	public boolean isRenderReturn() {
		return renderReturn;
	}
	public void setRenderReturn(boolean renderReturn) {
		this.renderReturn = renderReturn;
	}
	public boolean isRenderItem() {
		return renderItem;
	}
	public void setRenderItem(boolean renderItem) {
		this.renderItem = renderItem;
	}
	public boolean isShowTransfer() {
		return showTransfer;
	}
	public void setShowTransfer(boolean showTransfer) {
		this.showTransfer = showTransfer;
	}
	public boolean isShowTransferSelect() {
		return showTransferSelect;
	}
	public void setShowTransferSelect(boolean showTransferSelect) {
		this.showTransferSelect = showTransferSelect;
	}
	public boolean isShowButtonFdr() {
		return showButtonFdr;
	}
	public void setShowButtonFdr(boolean showButtonFdr) {
		this.showButtonFdr = showButtonFdr;
	}
	public boolean isShowButtonCommon() {
		return showButtonCommon;
	}
	public void setShowButtonCommon(boolean showButtonCommon) {
		this.showButtonCommon = showButtonCommon;
	}
	public Date getIncomeDate() {
		return incomeDate;
	}
	public void setIncomeDate(Date incomeDate) {
		this.incomeDate = incomeDate;
	}
	public Date getChequeDate() {
		return chequeDate;
	}
	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public DataBaseMethods getObj() {
		return obj;
	}
	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}
	public DsaListInfo getPromotorDetail() {
		return promotorDetail;
	}
	public void setPromotorDetail(DsaListInfo promotorDetail) {
		this.promotorDetail = promotorDetail;
	}
	public boolean isShowAddCapital() {
		return showAddCapital;
	}
	public void setShowAddCapital(boolean showAddCapital) {
		this.showAddCapital = showAddCapital;
	}
	public boolean isShowReturnCapital() {
		return showReturnCapital;
	}
	public void setShowReturnCapital(boolean showReturnCapital) {
		this.showReturnCapital = showReturnCapital;
	}
	public boolean isShowStatement() {
		return showStatement;
	}
	public void setShowStatement(boolean showStatement) {
		this.showStatement = showStatement;
	}
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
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
	public boolean isShowInterest() {
		return showInterest;
	}
	public void setShowInterest(boolean showInterest) {
		this.showInterest = showInterest;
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
	public boolean isShowOption() {
		return showOption;
	}
	public void setShowOption(boolean showOption) {
		this.showOption = showOption;
	}
	public ReportInfo getSelectedData() {
		return selectedData;
	}
	public void setSelectedData(ReportInfo selectedData) {
		this.selectedData = selectedData;
	}

}
