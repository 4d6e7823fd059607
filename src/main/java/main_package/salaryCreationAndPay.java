/*
 * A JSF view-scoped bean that backs a monthly salary screen: the user picks a branch employee,
 * month and year, sees the computed pay breakdown, and records the payment. The constructor reads
 * the branch and company from the HTTP session and loads the year, month and employee choices and
 * the PF/ESIC settings. salaryDateByMonth fixes the pay period and day counts. fetchdeatail loads
 * the employee record and any advance, and checks whether this month is already paid.
 * salaryCreation splits pay into components and deductions, and incetiveCal and deductionCal then
 * adjust the totals. paySalary stores the record and posts a ledger credit, so results depend on
 * the order of these calls.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

/**
 * Registered as the view-scoped bean "salaryCreation", so one instance keeps these fields across
 * the requests of a single view; implementing Serializable lets that state be stored with the
 * view.
 */
@ManagedBean(name = "salaryCreation")
@ViewScoped
public class salaryCreationAndPay implements Serializable{
	
	/**
	 * Derived only in salaryCreation as totalDays minus workingDays; for example, 30 total days
	 * and 28 working days give 2.
	 */
	int lopDays;
	public int totalDays;
	public int workingDays;
	
	/**
	 * Monthly money figures; salary1 is the employee's monthly salary from the record and is the
	 * only input salaryCreation scales by the days worked.
	 */
	public double salary1,salaryAmount,salary,basicYear,basicMonth,houseRentAllowance,specialAllowance,otherAllowance,GrossSalary,employeeEsicContribution,employeePfContribution,totalFixedPay,totalPfDeduction,TotalEsicDeduction,netCashInHand;

	/**
	 * Yearly figures, each set by salaryCreation as the matching monthly value times 12.
	 */
	public double basicMonthYear,houseRentAllowanceYear,specialAllowanceYear,otherAllowanceYear,GrossSalaryYear,employeeEsicContributionYear,employeePfContributionYear,totalFixedPayYear,totalPfDeductionYear,TotalEsicDeductionYear,incrementAmountGross;
	public double netCashInHandYear,incentive,arrearIncentive,arrearSalary,grandTotal,otherDeduction,fuelAmount;
	
	/**
	 * Percentages, divided by 100 when applied; they stay 0 unless the constructor finds a PF/ESIC
	 * settings row.
	 */
	double EMPLOYEE_PF_RATE = 0.0;
	double EMPLOYER_PF_RATE = 0.0;
	double EMPLOYEE_ESIC_RATE = 0.0;
	double EMPLOYER_ESIC_RATE = 0.0;
	/**
	 * ESIC_LIMIT is compared with salary1 to decide ESIC; PF_WAGE_LIMIT caps the PF wage only
	 * while isPfLimitApply is true.
	 */
	double ESIC_LIMIT = 0.0;
	double PF_WAGE_LIMIT = 0.0;
	boolean isPfApplicable = true;
	/**
	 * This initializer runs while salary1 and ESIC_LIMIT are both still 0, so the flag starts out
	 * true.
	 */
	boolean isEsicApplicable = salary1<=ESIC_LIMIT;
	boolean isPfLimitApply = false;
	
	double basicPer,hraPer,specialPer;

	double advanceSalaryDeduction = 0.0;
	
	/**
	 * Filled by showAdvanceSalaryDetails for the selected employee, month, year and branch.
	 */
	private ArrayList<AdvanceSalaryPayInfo> advanceSalaryDetails = new ArrayList<>();
	
	String companyName;
	String lableEmpCode;

	String selectedYear,selectedMonth,selectEmployee;	
	String name,description;
	
	String selectedName, paymentMode,chequeNo,savingAccountNo,bankBranch;
	String label, borrowAmount;
	String savingNo,fromBank;
	/**
	 * Employee details that fetchdeatail copies from the employee record and paySalary passes on
	 * to add_employee_salary.
	 */
	public String employeeCode,funtion,employeeName,panNumber,desination,pfNumber,branch,uanNo,state,esicNo,bankName,bankAccountNo,dateOfJoining,designation;

	  /**
	   * Bounds of the pay period, set by salaryDateByMonth or bound from the view; they feed the
	   * working-day count and are stored with the payment.
	   */
	  public Date salaryFromDate,salaryToDate;
	  Date payDate = new Date();
	  Date chequeDate;
	      
	  /**
	   * showCheque and showTransfer are toggled by checkPaymentMode; pay becomes true when
	   * fetchdeatail finds the month unpaid and false after a successful paySalary.
	   */
	  boolean showCheque;
	  boolean showTransfer;
	  boolean pay;
	  DataBaseMethodsRavi   dbr = new DataBaseMethodsRavi();	

	 
	  /**
	   * Static, so one list is shared by every instance in the application rather than held per
	   * user.
	   */
	  public static List<String> savingAccList;
	    
	  ArrayList<pfEsicModel>pfList;
	  ArrayList<SelectItem> list,bankList,monthList,yearList,employeeList;
	  EmployeeInfo employeeInfo;
	  
	  BankInfo bank_info;
	  UserInfo savingDetail;
	  
	  /**
	   * Set only by deductionCal.
	   */
	  double netCashInHandAfterDeduction;
	  
	  /**
	   * Advance for the selected month, loaded in fetchdeatail; every net formula subtracts it,
	   * and paySalary adds it back into the ledger credit.
	   */
	  double advanceAmt=0.0;
	  
	  /**
	   * yyyy-MM-dd text forms of the period bounds, set by salaryDateByMonth.
	   */
	  String salarySrtDate,salaryEndDate;
	  
	  /**
	   * Read from the session once in the constructor; paySalary and completeText read the session
	   * again instead of using this field.
	   */
	  int branchId;
	  
	  SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	  
	  DataBaseMethodsSalary dbms = new DataBaseMethodsSalary();
	  DbYashwant  dby = new DbYashwant();
	  DataBaseMethods obj = new DataBaseMethods();  
	  DataBaseMethodsRaviK  dbrk = new DataBaseMethodsRaviK();
	  DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
	  
	  /**
	   * Requires an existing session with an Integer "branchId" attribute; with no session, or a
	   * null attribute, the cast and unboxing throw NullPointerException.
	   */
	  public salaryCreationAndPay() {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (Integer)ss.getAttribute("branchId");
		companyName = (String)ss.getAttribute("companyName");
		System.out.println("company name is"+companyName);
		  	yearList  = dbms.allYearList();
	    	monthList = dbms.allMonths();	
	  	 	payDate = new Date();
	  	 	Date date = obj.uniqueDate();
			StringBuffer temp = new StringBuffer(String.valueOf(date));
			// Uses the last four characters of the date's string form as the default year.
			selectedYear =  temp.substring((temp.length()-4));	
			
			pfList = dby.viewPfEsic();
	  		
			 // Each row overwrites the previous values, so the last row wins; an empty list leaves
			 // the rates at 0, isPfApplicable true and isPfLimitApply false.
			 for(pfEsicModel pp:pfList)
				{
					EMPLOYEE_PF_RATE = pp.getEmployeePfRate();
					EMPLOYER_PF_RATE = pp.getEmployerPfRate();
					EMPLOYEE_ESIC_RATE = pp.getEmployeeEsicRate();
					EMPLOYER_ESIC_RATE = pp.getEmployerEsicRate();
					ESIC_LIMIT = pp.getEsicLimit();
					PF_WAGE_LIMIT = pp.getPfWageLimit();
					isPfApplicable = pp.isPfApplicable();
					isPfLimitApply = pp.isPfLimitApply();	
					basicPer = pp.getBasicPer();
					hraPer = pp.getHraPer();
					specialPer = pp.getSpecialPer();
				}
 
				String dd = "";
			     employeeList = dbms.employeeListForSalary(branchId,dd);
	  }
	  
	  
	  /**
	   * Expects selectedMonth as "1" to "12" and selectedYear as a four-digit year, both as text;
	   * if either is blank, the method returns and changes nothing.
	   */
	  public void salaryDateByMonth() {
			
			if(selectedMonth == null || selectedMonth.trim().equals("") || selectedYear == null || selectedYear.trim().equals(""))
				return;
			
			try {
				
				int month = Integer.parseInt(selectedMonth);
				int year = Integer.parseInt(selectedYear);
				
				Calendar cal = Calendar.getInstance();
				
				cal.set(Calendar.YEAR,year);
				// Calendar months are zero-based, so a selected "3" becomes 2, which is March.
				cal.set(Calendar.MONTH,month-1);
				// The day is set to 1 before the month end is read, so getActualMaximum reports
				// the length of the target month.
				cal.set(Calendar.DAY_OF_MONTH,1);
				
				salaryFromDate = cal.getTime();
				salarySrtDate = sdfForDb.format(salaryFromDate);
	
				// For month "2" and year "2024" this sets the 29th, giving a period of Feb 1 to
				// Feb 29 and totalDays of 29.
				cal.set(Calendar.DAY_OF_MONTH,cal.getActualMaximum(Calendar.DAY_OF_MONTH));
				
				salaryToDate = cal.getTime();
				salaryEndDate =	sdfForDb.format(salaryToDate);
				totalDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
				// Working days default to the whole month, so there are no loss-of-pay days until
				// the count is edited or recalculated.
				workingDays  = totalDays;
				
				System.out.println("Salary From Date = "+salaryFromDate);
				System.out.println("Salary To Date   = "+salaryToDate);
				System.out.println("Total Days       = "+totalDays);		
			}
			catch (Exception e) {
				// If parsing fails, the period, day counts and date strings keep the values from
				// the earlier call.
				e.printStackTrace();
			}		
		}
	  
	  
	  /**
	   * Adds the extra earnings to the current GrossSalary; for example, a gross of 28000 with an
	   * incentive of 1000 and a fuel amount of 500 gives a grandTotal of 29500.
	   */
	  public void incetiveCal() {
		  
		  grandTotal = GrossSalary+incentive+arrearIncentive+arrearSalary+fuelAmount;
		  
		  // This replaces the net set by salaryCreation with grandTotal minus the deductions and the advance.
		  netCashInHand = grandTotal-totalPfDeduction-TotalEsicDeduction-otherDeduction-advanceAmt;
		  
		  System.out.println("Gross Salary: "+GrossSalary);
		  System.out.println("Incentive: "+incentive);
		  System.out.println("Arrear Incentive: "+arrearIncentive);
		  System.out.println("Arrear Salary: "+arrearSalary);
		  System.out.println("Fuel Amount: "+fuelAmount);
		  System.out.println("Grand Total: "+grandTotal);
	  }
	  
	  /**
	   * Both branches give the same results, because subtracting a zero deduction changes nothing.
	   * The after-deduction figure starts from the previous net, while netCashInHand restarts from
	   * grandTotal less the deductions and the advance.
	   */
	  public void deductionCal() {
		  // Holds the net from before this call, which the zero-deduction branch reports as the
		  // after-deduction figure.
		  double ne = netCashInHand;
		  if(otherDeduction != 0) {
			  netCashInHandAfterDeduction = netCashInHand-otherDeduction;
			  netCashInHand = grandTotal-totalPfDeduction-TotalEsicDeduction-otherDeduction-advanceAmt;
			  System.out.println(netCashInHandAfterDeduction);
		  }
		  else {
			  netCashInHandAfterDeduction = ne;
			  netCashInHand = grandTotal-totalPfDeduction-TotalEsicDeduction-otherDeduction-advanceAmt;
			  System.out.println(netCashInHandAfterDeduction);
		  }
	  }
	  
	 /**
	  * Loads the selected employee for the chosen month and year; selectedMonth, selectedYear and
	  * selectEmployee must already be set.
	  */
	 public void fetchdeatail(){
		 // Integer.parseInt throws NumberFormatException if the month or year has not been chosen.
		 int dayMonth = dbms.calculateDayInMonth(Integer.parseInt(selectedMonth),Integer.parseInt(selectedYear));
		 	
			String selectedDate =  selectedYear +"-"+ selectedMonth +"-"+ dayMonth;

			totalDays = dayMonth;
		    // Working days are reset to zero, so pay stays at zero until the user enters days or
		    // recalculates them from the dates.
		    workingDays = 0;
		    // The advance is loaded before salaryCreation runs, so the net computed there already
		    // subtracts it.
		    advanceAmt = dbr.getAdvanceSalaryAmount(selectEmployee,selectedMonth,selectedYear,branchId);
		 
		    // Runs with workingDays at 0, so salaryAmount and every component are 0 and
		    // netCashInHand equals minus (otherDeduction plus advanceAmt). salary1 is loaded only
		    // below, so a later salaryCreation call is the one that uses this employee's salary.
		    salaryCreation();
		 
		    // This connection serves only checkSalaryStatus and is closed right after that call.
		    Connection conn = DataBaseConnection.JAVAConnection();
		    
		    System.out.println("advance amt"  +advanceAmt);
		    String type = "SalaryAmount";
		    String Amount = dby.fetchEmployeeDetail(selectEmployee, type);
		    // parseDouble throws if the record has no numeric salary amount.
		    salary1  = Double.parseDouble(Amount);
		    salary = Double.parseDouble(Amount);
		   
		    type = "employeeCode";
		 
		    employeeCode = dby.fetchEmployeeDetail(selectEmployee, type);
		    lableEmpCode = dby.manageEmployeeId(employeeCode);
		    
		    int c = dby.checkSalaryStatus(conn,employeeCode,selectedMonth,selectedYear);
		    try {
		    	conn.close();
		    } catch (Exception e) {
		    	e.printStackTrace();
		    }
			
			// A count of 0 means no salary has been recorded for this employee, month and year. It
			// sets pay and loads the details; any other count shows the message, leaves pay
			// unchanged and keeps the earlier detail fields.
			if(c==0){
				pay = true;
				
				 type = "funtion";
			    funtion = dby.fetchEmployeeDetail(selectEmployee, type);
			    
			    type = "employeeName";
			    employeeName = dby.fetchEmployeeDetail(selectEmployee, type);
			       
			    type = "panNo";
			    panNumber = dby.fetchEmployeeDetail(selectEmployee, type);
			    
			  
			    type = "designation";
			    designation = dby.fetchEmployeeDetail(selectEmployee, type);
			    
			    type = "pfNo";
			    pfNumber = dby.fetchEmployeeDetail(selectEmployee, type);
			   
			    type = "branch";
			    branch = dby.fetchEmployeeDetail(selectEmployee, type);
			     
			    type = "uanNo";
			    uanNo = dby.fetchEmployeeDetail(selectEmployee, type);
			    System.out.println(uanNo);
			    type = "state";
			    state = dby.fetchEmployeeDetail(selectEmployee, type);
			    
			    type = "esicNo";
			    esicNo = dby.fetchEmployeeDetail(selectEmployee, type);
			    
			    
			    type = "bankAccNo";
			    bankAccountNo = dby.fetchEmployeeDetail(selectEmployee, type);
			    
			    type = "dateOfJoin";
			    dateOfJoining = dby.fetchEmployeeDetail(selectEmployee, type);
			    
			    type = "bankName1";
			    bankName = dby.fetchEmployeeDetail(selectEmployee, type);
			   			
			}
			else{ 
				
			 	   	  FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Employee Salary already Payout"));
			}
	 }
	 /**
	  * Looks up the bank by bankName and copies its branch; the lookup must return a non-null
	  * BankInfo, or getBank_branch throws.
	  */
	 public void checkBank() {
			Connection conn = DataBaseConnection.JAVAConnection();
			bank_info = obj.obtainBankInfoById(bankName,conn);
			bankBranch = bank_info.getBank_branch();
			
			try {
				conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}				
		}	 
	 
	 /**
	  * For input such as "123/Name", everything before the first slash becomes savingNo. Input
	  * without a slash leaves savingNo as it was. savingAccountNo must be non-null.
	  */
	 public void savingAccountDetail() {
			if(savingAccountNo.contains("/"))
				savingNo = savingAccountNo.substring(0,savingAccountNo.indexOf("/"));
			
			savingDetail = obj.savingAccountDetailByAccountNo(savingNo);
		}	
	 
	 /**
	  * Autocomplete source that returns the saving account numbers matching the typed text within
	  * the session's branch.
	  */
	 public  List<String> completeText(String name) {
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			final int branchId = (Integer)ss.getAttribute("branchId");
		 
			List<String> suggestions = new DataBaseAutoCompAndDuplicate().savingAccountNo(branchId,name);   
			
			// An empty result adds an informational message, but the empty list is still returned.
			if(suggestions.size() == 0)
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Saving Account Is not opened till now of Selected Share Holder"));
					return suggestions;	
	 } 
	 
	 /**
	  * Recomputes every monthly and yearly figure from salary1, totalDays and workingDays.
	  * totalDays must be set first by salaryDateByMonth or fetchdeatail, because it is the
	  * divisor. This call overwrites any incentive totals, so incetiveCal must run again
	  * afterwards.
	  */
	 public void salaryCreation(){
			
		 	lopDays = totalDays - workingDays;
		 	
		 	// Example: a salary1 of 30000 over 30 days gives a per-day amount of 1000.
		 	double perDaySalary = (salary1/(double)totalDays);
		 	
		 	// Continuing the example, 28 working days give 28000; the amount is rounded to a whole
		 	// number before the split.
		 	salaryAmount = (int)Math.round((perDaySalary*(double)workingDays));

		    // basic is 47% of the salary, HRA and special allowance 50% of basic each, the rest is other allowance
		    basicMonth=Math.round(salaryAmount/30*30*47/100);
		    // With salaryAmount at 28000, basic is 13160, and HRA and special allowance are 6580
		    // each.
		    houseRentAllowance=Math.round((basicMonth*50/100));
		    specialAllowance=Math.round((basicMonth*50/100));
		    // Other allowance takes the remainder, 28000 - 26320 = 1680, so the four components
		    // always add up to salaryAmount and absorb any rounding.
		    otherAllowance=Math.round((salaryAmount -(basicMonth + houseRentAllowance + specialAllowance)));
		  
		    basicMonthYear=basicMonth*12;
		    houseRentAllowanceYear=houseRentAllowance*12;
		    specialAllowanceYear=specialAllowance*12;
		    otherAllowanceYear=otherAllowance*12;
		    GrossSalaryYear=basicMonthYear+houseRentAllowanceYear+specialAllowanceYear+otherAllowanceYear;
		    // Dividing the yearly sum by 12 gives back the sum of the four monthly components,
		    // which is 28000 in the example.
		    GrossSalary=GrossSalaryYear/12;
		     
		    // Total fixed pay is worked out after the contributions below.
				 
		    double pfWage = basicMonth;
		   
	    	// With the limit applied, a basic of 13160 is reduced only when PF_WAGE_LIMIT is below
	    	// it.
	    	if(isPfLimitApply) {
	    		if(pfWage > PF_WAGE_LIMIT) {
	    			pfWage = PF_WAGE_LIMIT;
	    		}
	    	}
	    	
		    if(isPfApplicable) {
		    	// totalPfDeduction uses the employee rate, and employeePfContribution uses the
		    	// employer rate; for example, a 12 rate on a 13160 wage gives 1579.2, rounded to
		    	// 1579.
		    	totalPfDeduction = Math.round((pfWage*(EMPLOYEE_PF_RATE/100)));
		    	employeePfContribution = Math.round((pfWage*(EMPLOYER_PF_RATE/100)));
		    }
		    else {
		    	totalPfDeduction = 0.0;
			    employeePfContribution = 0.0;
		    }
		    
		    // isEsicApplicable is recomputed here from the current salary and the configured
		    // ESIC limit.
		    isEsicApplicable = salary1<=ESIC_LIMIT;
		    if(isEsicApplicable) {
		    	// ESIC is charged on the full GrossSalary, not on basic, using the employee and
		    	// employer rates in the same way as PF.
		    	TotalEsicDeduction = Math.round((GrossSalary*(EMPLOYEE_ESIC_RATE/100)));
		    	employeeEsicContribution = Math.round((GrossSalary*(EMPLOYER_ESIC_RATE/100)));
		    }
		    else {
		    	TotalEsicDeduction = 0.0;
		    	 employeeEsicContribution = 0.0;
		    }
		   
		    totalPfDeductionYear=totalPfDeduction*12;
		    TotalEsicDeductionYear=TotalEsicDeduction*12;
		    employeePfContributionYear=employeePfContribution*12;
		    employeeEsicContributionYear=employeeEsicContribution*12;
		    // Fixed pay is the gross plus the two employer-rate contributions, but not the
		    // employee deductions.
		    totalFixedPayYear=GrossSalaryYear+employeeEsicContributionYear+employeePfContributionYear;
		    totalFixedPay=totalFixedPayYear/12;
		    // The advance is subtracted once from the yearly net, not multiplied by 12.
		    netCashInHandYear=(GrossSalaryYear-totalPfDeductionYear-TotalEsicDeductionYear) - advanceAmt;
		    
			
		    // Whatever ESIC_LIMIT is, a salary1 above 21000 clears both monthly ESIC figures
		    // before the net is computed.
		    if(salary1>21000){
		    	TotalEsicDeduction = 0.0;
		    	 employeeEsicContribution = 0.0;
		    }
		    
		    // This net is what paySalary stores, unless incetiveCal or deductionCal replaces it
		    // later.
		    netCashInHand = GrossSalary-totalPfDeduction-TotalEsicDeduction-otherDeduction-advanceAmt;
		    
		    // Resets grandTotal to the plain gross and drops any incentive, arrear or fuel amounts
		    // added earlier.
		    grandTotal = GrossSalary;
	 }
	 
	 /**
	  * paymentMode must be non-null. "Cash" hides the cheque fields, "Transfer" hides them and
	  * shows the transfer fields, and any other mode loads the bank list, uses the mode as the
	  * label and shows the cheque fields.
	  */
	 public void checkPaymentMode() {
			
			// The connection is opened on every path but used only by the cheque branch; it is
			// closed at the end in all cases.
			Connection conn = DataBaseConnection.JAVAConnection();
			
			if(paymentMode.equalsIgnoreCase("Cash"))
				showCheque = false;
			else if (paymentMode.equalsIgnoreCase("Transfer")) {
					showCheque = false;
					showTransfer = true;
				}
			else {
					bankList = new ArrayList<SelectItem>();
					bankList = new DataBaseIncomeExpense().allBankList(conn);		
					label = paymentMode;
					showCheque = true;					
				}

			try {
				conn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}				
		}	 
	  
   /**
    * Stores the figures exactly as the last salaryCreation, incetiveCal or deductionCal call left
    * them, then posts a ledger credit when the insert succeeds.
    */
   public void paySalary(){
	  
		Connection conn = DataBaseConnection.JAVAConnection();
		// The pay date is always replaced with the current time, so a value set through setPayDate
		// is never stored.
		payDate = new Date();
		java.sql.Timestamp tt = null;
		// The cheque date is optional; without it, a null timestamp is passed.
		if(chequeDate != null) 
			tt = new java.sql.Timestamp(getChequeDate().getTime());
		java.sql.Timestamp tf = new java.sql.Timestamp(getPayDate().getTime());

		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		final int branchId = (Integer)ss.getAttribute("branchId");
		
		int i = dbmt.add_employee_salary(conn,employeeCode,selectEmployee,funtion,desination,pfNumber,uanNo,state,esicNo,bankName,totalDays,bankAccountNo,workingDays,
			   dateOfJoining,lopDays,basicMonth,houseRentAllowance,specialAllowance,otherAllowance,GrossSalary,employeeEsicContribution,
			   employeePfContribution,totalFixedPay,totalPfDeduction,TotalEsicDeduction,netCashInHand,paymentMode,tt,chequeNo,fromBank,description,tf,selectedYear,selectedMonth,
			   branchId,panNumber,designation,incentive,arrearIncentive,arrearSalary,grandTotal,otherDeduction,salaryFromDate,salaryToDate,fuelAmount,advanceAmt);
		try {
			conn.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A positive result from add_employee_salary counts as success; otherwise only an error
		// message is shown and no ledger entry is made.
		if (i > 0) {
			java.sql.Timestamp time = new java.sql.Timestamp(new Date().getTime());
			
			  // The day is set to 1 before the month, so a current date such as the 31st cannot
			  // roll into the following month when the selected month is shorter.
			  time.setDate(1);
			  // java.util.Date years count from 1900, so "2024" becomes 124; the month is
			  // zero-based, so "3" becomes 2.
			  time.setYear(Integer.parseInt(selectedYear) - 1900);
			  time.setMonth(Integer.parseInt(selectedMonth) - 1);
			  // The credit adds the advance back to the grand total; for example, a grandTotal of
			  // 28000 and an advance of 2000 post 30000.
			  dbms.entryInSalaryLedger(selectEmployee, Integer.parseInt(selectedMonth), Integer.parseInt(selectedYear), (grandTotal+advanceAmt) , "Credit", "0", time, branchId);
		
 	   	  FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Employee Salary Create Sucessfully. Transaction"));
 	   	  // Clearing pay stops the same view from paying this month a second time.
 	   	  pay = false;
		}
		else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!!"));
		}			 
	 }
   
   /**
    * Counts days inclusively from salaryFromDate to salaryToDate, then recomputes the pay.
    */
   public void calculateWorkingDaysByFromAndToDate() {
	
		workingDays = 0;
		
		if(salaryFromDate == null || salaryToDate == null)
			return;
		
		long from = salaryFromDate.getTime();
		long to = salaryToDate.getTime();
		
		// A missing or reversed period leaves workingDays at 0 and returns without recomputing, so
		// the earlier pay figures remain.
		if(to < from)
			return;
		// convert the millisecond difference to days, both ends included
		long diffInMillis = to - from;
		// Example: Jan 1 to Jan 10 at the same time of day is 9 days apart in milliseconds, plus
		// 1, giving 10.
		workingDays = (int)(diffInMillis/(1000*60*60*24))+1;
		 
		salaryCreation();
	} 
   
   /**
    * Replaces the list with the advance payments for the selected employee, month, year and
    * constructor branch.
    */
   public void showAdvanceSalaryDetails() {
	   advanceSalaryDetails = dbr.getAdvanceSalaryPayList(selectEmployee,selectedMonth,selectedYear,branchId);
   }
  
   
   
	public ArrayList<SelectItem> getEmployeeList() {
		return employeeList;
	}
	
	
	
	public void setEmployeeList(ArrayList<SelectItem> employeeList) {
		this.employeeList = employeeList;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}


	public String getFuntion() {
		return funtion;
	}


	public void setFuntion(String funtion) {
		this.funtion = funtion;
	}


	public String getEmployeeName() {
		return employeeName;
	}


	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}


	public String getPanNumber() {
		return panNumber;
	}


	public void setPanNumber(String panNumber) {
		this.panNumber = panNumber;
	}


	public String getPfNumber() {
		return pfNumber;
	}


	public void setPfNumber(String pfNumber) {
		this.pfNumber = pfNumber;
	}



	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getUanNo() {
		return uanNo;
	}


	public void setUanNo(String uanNo) {
		this.uanNo = uanNo;
	}


	public String getState() {
		return state;
	}


	public void setState(String state) {
		this.state = state;
	}


	public String getEsicNo() {
		return esicNo;
	}


	public void setEsicNo(String esicNo) {
		this.esicNo = esicNo;
	}


	public String getBankName() {
		return bankName;
	}


	public void setBankName(String bankName) {
		this.bankName = bankName;
	}


	public String getBankAccountNo() {
		return bankAccountNo;
	}


	public void setBankAccountNo(String bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}


	public String getDateOfJoining() {
		return dateOfJoining;
	}


	public void setDateOfJoining(String dateOfJoining) {
		this.dateOfJoining = dateOfJoining;
	}

    
	

	public ArrayList<SelectItem> getMonthList() {
		return monthList;
	}




	public void setMonthList(ArrayList<SelectItem> monthList) {
		this.monthList = monthList;
	}




	public ArrayList<SelectItem> getYearList() {
		return yearList;
	}




	public void setYearList(ArrayList<SelectItem> yearList) {
		this.yearList = yearList;
	}


        
	
	public EmployeeInfo getEmployeeInfo() {
		return employeeInfo;
	}




	public void setEmployeeInfo(EmployeeInfo employeeInfo) {
		this.employeeInfo = employeeInfo;
	}


	public String getSelectedYear() {
		return selectedYear;
	}


	public void setSelectedYear(String selectedYear) {
		this.selectedYear = selectedYear;
	}


	public String getSelectedMonth() {
		return selectedMonth;
	}


	public void setSelectedMonth(String selectedMonth) {
		this.selectedMonth = selectedMonth;
	}


	public String getSelectEmployee() {
		return selectEmployee;
	}


	public void setSelectEmployee(String selectEmployee) {
		this.selectEmployee = selectEmployee;
	}


	public int getTotalDays() {
		return totalDays;
	}


	/**
	 * totalDays is the divisor in salaryCreation, so a value set here takes effect only at the
	 * next recompute.
	 */
	public void setTotalDays(int totalDays) {
		this.totalDays = totalDays;
	}


	public int getWorkingDays() {
		return workingDays;
	}


	/**
	 * A value set here does not change the pay until salaryCreation runs again.
	 */
	public void setWorkingDays(int workingDays) {
		this.workingDays = workingDays;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public String getSelectedName() {
		return selectedName;
	}


	public void setSelectedName(String selectedName) {
		this.selectedName = selectedName;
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


	public String getSavingAccountNo() {
		return savingAccountNo;
	}


	public void setSavingAccountNo(String savingAccountNo) {
		this.savingAccountNo = savingAccountNo;
	}


	public String getBankBranch() {
		return bankBranch;
	}


	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}


	public String getLabel() {
		return label;
	}


	public void setLabel(String label) {
		this.label = label;
	}


	public String getBorrowAmount() {
		return borrowAmount;
	}


	public void setBorrowAmount(String borrowAmount) {
		this.borrowAmount = borrowAmount;
	}


	public String getSavingNo() {
		return savingNo;
	}


	public void setSavingNo(String savingNo) {
		this.savingNo = savingNo;
	}


	public ArrayList<SelectItem> getList() {
		return list;
	}


	public void setList(ArrayList<SelectItem> list) {
		this.list = list;
	}


	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}


	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}


	public boolean isShowCheque() {
		return showCheque;
	}


	public void setShowCheque(boolean showCheque) {
		this.showCheque = showCheque;
	}


	public boolean isShowTransfer() {
		return showTransfer;
	}


	public void setShowTransfer(boolean showTransfer) {
		this.showTransfer = showTransfer;
	}


	public Date getPayDate() {
		return payDate;
	}


	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}


	public Date getChequeDate() {
		return chequeDate;
	}


	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}




	public String getFromBank() {
		return fromBank;
	}




	public void setFromBank(String fromBank) {
		this.fromBank = fromBank;
	}




	public boolean isPay() {
		return pay;
	}




	public void setPay(boolean pay) {
		this.pay = pay;
	}




	public String getDesination() {
		return desination;
	}




	public void setDesination(String desination) {
		this.desination = desination;
	}




	public String getDesignation() {
		return designation;
	}




	public void setDesignation(String designation) {
		this.designation = designation;
	}




	public double getSalary1() {
		return salary1;
	}




	/**
	 * salary1 drives both the per-day pay and the ESIC checks in salaryCreation.
	 */
	public void setSalary1(double salary1) {
		this.salary1 = salary1;
	}






	public double getSalaryAmount() {
		return salaryAmount;
	}




	public void setSalaryAmount(double salaryAmount) {
		this.salaryAmount = salaryAmount;
	}




	public double getSalary() {
		return salary;
	}




	public void setSalary(double salary) {
		this.salary = salary;
	}




	public double getBasicYear() {
		return basicYear;
	}




	public void setBasicYear(double basicYear) {
		this.basicYear = basicYear;
	}




	public double getBasicMonth() {
		return basicMonth;
	}




	public void setBasicMonth(double basicMonth) {
		this.basicMonth = basicMonth;
	}




	public double getHouseRentAllowance() {
		return houseRentAllowance;
	}




	public void setHouseRentAllowance(double houseRentAllowance) {
		this.houseRentAllowance = houseRentAllowance;
	}




	public double getSpecialAllowance() {
		return specialAllowance;
	}




	public void setSpecialAllowance(double specialAllowance) {
		this.specialAllowance = specialAllowance;
	}




	public double getOtherAllowance() {
		return otherAllowance;
	}




	public void setOtherAllowance(double otherAllowance) {
		this.otherAllowance = otherAllowance;
	}




	public double getGrossSalary() {
		return GrossSalary;
	}




	public void setGrossSalary(double grossSalary) {
		GrossSalary = grossSalary;
	}




	public double getEmployeeEsicContribution() {
		return employeeEsicContribution;
	}




	public void setEmployeeEsicContribution(double employeeEsicContribution) {
		this.employeeEsicContribution = employeeEsicContribution;
	}




	public double getEmployeePfContribution() {
		return employeePfContribution;
	}




	public void setEmployeePfContribution(double employeePfContribution) {
		this.employeePfContribution = employeePfContribution;
	}




	public double getTotalFixedPay() {
		return totalFixedPay;
	}




	public void setTotalFixedPay(double totalFixedPay) {
		this.totalFixedPay = totalFixedPay;
	}




	public double getTotalPfDeduction() {
		return totalPfDeduction;
	}




	public void setTotalPfDeduction(double totalPfDeduction) {
		this.totalPfDeduction = totalPfDeduction;
	}




	public double getTotalEsicDeduction() {
		return TotalEsicDeduction;
	}




	public void setTotalEsicDeduction(double totalEsicDeduction) {
		TotalEsicDeduction = totalEsicDeduction;
	}




	/**
	 * Returns whichever net was written last by salaryCreation, incetiveCal or deductionCal.
	 */
	public double getNetCashInHand() {
		return netCashInHand;
	}




	public void setNetCashInHand(double netCashInHand) {
		this.netCashInHand = netCashInHand;
	}




	public double getBasicMonthYear() {
		return basicMonthYear;
	}




	public void setBasicMonthYear(double basicMonthYear) {
		this.basicMonthYear = basicMonthYear;
	}




	public double getHouseRentAllowanceYear() {
		return houseRentAllowanceYear;
	}




	public void setHouseRentAllowanceYear(double houseRentAllowanceYear) {
		this.houseRentAllowanceYear = houseRentAllowanceYear;
	}




	public double getSpecialAllowanceYear() {
		return specialAllowanceYear;
	}




	public void setSpecialAllowanceYear(double specialAllowanceYear) {
		this.specialAllowanceYear = specialAllowanceYear;
	}




	public double getOtherAllowanceYear() {
		return otherAllowanceYear;
	}




	public void setOtherAllowanceYear(double otherAllowanceYear) {
		this.otherAllowanceYear = otherAllowanceYear;
	}




	public double getGrossSalaryYear() {
		return GrossSalaryYear;
	}




	public void setGrossSalaryYear(double grossSalaryYear) {
		GrossSalaryYear = grossSalaryYear;
	}




	public double getEmployeeEsicContributionYear() {
		return employeeEsicContributionYear;
	}




	public void setEmployeeEsicContributionYear(double employeeEsicContributionYear) {
		this.employeeEsicContributionYear = employeeEsicContributionYear;
	}




	public double getFuelAmount() {
		return fuelAmount;
	}




	public void setFuelAmount(double fuelAmount) {
		this.fuelAmount = fuelAmount;
	}




	public double getEmployeePfContributionYear() {
		return employeePfContributionYear;
	}




	public void setEmployeePfContributionYear(double employeePfContributionYear) {
		this.employeePfContributionYear = employeePfContributionYear;
	}




	public double getTotalFixedPayYear() {
		return totalFixedPayYear;
	}




	public void setTotalFixedPayYear(double totalFixedPayYear) {
		this.totalFixedPayYear = totalFixedPayYear;
	}




	public double getTotalPfDeductionYear() {
		return totalPfDeductionYear;
	}




	public void setTotalPfDeductionYear(double totalPfDeductionYear) {
		this.totalPfDeductionYear = totalPfDeductionYear;
	}




	public double getTotalEsicDeductionYear() {
		return TotalEsicDeductionYear;
	}




	public void setTotalEsicDeductionYear(double totalEsicDeductionYear) {
		TotalEsicDeductionYear = totalEsicDeductionYear;
	}



	public double getIncrementAmountGross() {
		return incrementAmountGross;
	}


	public void setIncrementAmountGross(double incrementAmountGross) {
		this.incrementAmountGross = incrementAmountGross;
	}


	public double getNetCashInHandYear() {
		return netCashInHandYear;
	}




	public void setNetCashInHandYear(double netCashInHandYear) {
		this.netCashInHandYear = netCashInHandYear;
	}


	


	public DataBaseMethodsSalary getDbms() {
		return dbms;
	}




	public void setDbms(DataBaseMethodsSalary dbms) {
		this.dbms = dbms;
	}




	public DbYashwant getDby() {
		return dby;
	}




	public void setDby(DbYashwant dby) {
		this.dby = dby;
	}




	public DataBaseMethods getObj() {
		return obj;
	}




	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}




	public BankInfo getBank_info() {
		return bank_info;
	}




	public void setBank_info(BankInfo bank_info) {
		this.bank_info = bank_info;
	}




	public UserInfo getSavingDetail() {
		return savingDetail;
	}




	public void setSavingDetail(UserInfo savingDetail) {
		this.savingDetail = savingDetail;
	}




	/**
	 * Works on the static list shared by all instances.
	 */
	public static List<String> getSavingAccList() {
		return savingAccList;
	}




	public static void setSavingAccList(List<String> savingAccList) {
		salaryCreationAndPay.savingAccList = savingAccList;
	}




	public double getIncentive() {
		return incentive;
	}




	public void setIncentive(double incentive) {
		this.incentive = incentive;
	}




	public double getArrearIncentive() {
		return arrearIncentive;
	}




	public void setArrearIncentive(double arrearIncentive) {
		this.arrearIncentive = arrearIncentive;
	}




	public double getArrearSalary() {
		return arrearSalary;
	}




	public void setArrearSalary(double arrearSalary) {
		this.arrearSalary = arrearSalary;
	}




	public double getGrandTotal() {
		return grandTotal;
	}




	/**
	 * salaryCreation resets this to GrossSalary, and incetiveCal overwrites it.
	 */
	public void setGrandTotal(double grandTotal) {
		this.grandTotal = grandTotal;
	}




	public double getOtherDeduction() {
		return otherDeduction;
	}




	public void setOtherDeduction(double otherDeduction) {
		this.otherDeduction = otherDeduction;
	}


	/**
	 * Meaningful only after salaryCreation has run.
	 */
	public int getLopDays() {
		return lopDays;
	}


	public void setLopDays(int lopDays) {
		this.lopDays = lopDays;
	}


	public Date getSalaryFromDate() {
		return salaryFromDate;
	}


	public void setSalaryFromDate(Date salaryFromDate) {
		this.salaryFromDate = salaryFromDate;
	}


	public Date getSalaryToDate() {
		return salaryToDate;
	}


	public void setSalaryToDate(Date salaryToDate) {
		this.salaryToDate = salaryToDate;
	}


	public String getCompanyName() {
		return companyName;
	}


	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}


	public String getLableEmpCode() {
		return lableEmpCode;
	}


	public void setLableEmpCode(String lableEmpCode) {
		this.lableEmpCode = lableEmpCode;
	}


	public void setNetCashInHandAfterDeduction(double netCashInHandAfterDeduction) {
		this.netCashInHandAfterDeduction = netCashInHandAfterDeduction;
	}


	/**
	 * Stays 0 until deductionCal runs.
	 */
	public double getNetCashInHandAfterDeduction() {
		return netCashInHandAfterDeduction;
	}


	/**
	 * Set by fetchdeatail; changing it takes effect only in the next net calculation.
	 */
	public double getAdvanceAmt() {
		return advanceAmt;
	}


	public void setAdvanceAmt(double advanceAmt) {
		this.advanceAmt = advanceAmt;
	}


	public String getSalarySrtDate() {
		return salarySrtDate;
	}


	public void setSalarySrtDate(String salarySrtDate) {
		this.salarySrtDate = salarySrtDate;
	}


	public String getSalaryEndDate() {
		return salaryEndDate;
	}


	public void setSalaryEndDate(String salaryEndDate) {
		this.salaryEndDate = salaryEndDate;
	}


	public int getBranchId() {
		return branchId;
	}


	/**
	 * paySalary and completeText read the branch from the session, so this value affects only the
	 * advance lookups and other uses of the field.
	 */
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}


	public double getAdvanceSalaryDeduction() {
		return advanceSalaryDeduction;
	}


	public void setAdvanceSalaryDeduction(double advanceSalaryDeduction) {
		this.advanceSalaryDeduction = advanceSalaryDeduction;
	}


	/**
	 * Empty until showAdvanceSalaryDetails runs.
	 */
	public ArrayList<AdvanceSalaryPayInfo> getAdvanceSalaryDetails() {
		return advanceSalaryDetails;
	}


	public void setAdvanceSalaryDetails(ArrayList<AdvanceSalaryPayInfo> advanceSalaryDetails) {
		this.advanceSalaryDetails = advanceSalaryDetails;
	}

}
