/*
 * Backs one page where a single employee's salary for a chosen month is checked, computed and
 * saved. The constructor fills the year, month and employee choices, using the branchId kept in
 * the session, and preselects the month and year of the date from uniqueDate. checkSalaryOfMonth
 * decides whether the chosen month may be worked on, and calculateSalary loads its prepared
 * figures. calculateFinalSalary recomputes pay from those figures, and submitSalary stores the
 * result. The steps pass nothing to each other and share the bean's fields instead, so
 * calculateSalary must run before calculateFinalSalary or submitSalary, since both read
 * employeeInfo. Each rejection adds a FacesMessage and clears showDescription.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

/**
 * Registered as formSalary and kept for one page view, so values set by one action method are
 * still there for the next action on the same page.
 */
@ManagedBean(name="formSalary")
@ViewScoped()
public class SalaryFormation implements Serializable {
	private static final long serialVersionUID = 1L;
String selectedYear,selectedMonth,type,monthName,selectedEmployee;
ArrayList<SelectItem> monthList,yearList,employeeList;
EmployeeInfo employeeInfo;
SalaryInfo salInfo;
boolean showDescription;
/**
 * salaryday (lower-case d) is computed by calculateFinalSalary, while salaryDay is only copied
 * from the stored record. totalSalaryDay, grossSalaryDay and salaryday never reach the SalaryInfo
 * built in detailsToSet.
 */
double grossSalaryDay=0,finalSalaryDay=0,salaryday=0,fullDay,halfDay,leave,absent,holiday,suddenLeave,leaveAllowed,LMLF,NMLF,relaxation,totalSalaryDay,finalSalary,salary,suddenPenalty,absentPenalty,extraWork,allowance,p_f,salaryDay,esi,tds,pf;
String bankName,accountNo,branch,paymentMode,salaryStatus, comment;
/**
 * lastFinalSalary is net pay in whole units, after allowance and deductions. finalSalary is the
 * pay for the counted days before those are applied.
 */
int monthDay,month,year,lastFinalSalary;
DataBaseMethods obj=new DataBaseMethods();
DataBaseMethodsSalary dbms=new DataBaseMethodsSalary();
	public SalaryFormation()
	{
		FacesContext context=FacesContext.getCurrentInstance();
		ExternalContext ext=context.getExternalContext();
		// getSession(false) never creates a session, so the page needs an existing one that holds
		// an int branchId attribute.
		HttpSession ss=(HttpSession)ext.getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		yearList=dbms.allYearList();
		monthList=dbms.allMonths();
		 java.util.Date date=obj.uniqueDate();
		 StringBuffer temp=new StringBuffer(String.valueOf(date));
		 // Date.toString ends with the four-digit year, so the last four characters give the year.
		 // getMonth is zero-based, hence the +1.
		 selectedYear=temp.substring(temp.length()-4);
		 selectedMonth=String.valueOf(date.getMonth()+1);
		int dayMonth=dbms.calculateDayInMonth(Integer.parseInt(selectedMonth), Integer.parseInt(selectedYear));
		// Built without zero padding, so month 3 stays "3" and a day count of 31 gives year-3-31,
		// which is passed to employeeListForSalary together with branchId.
		String dd=selectedYear+"-"+selectedMonth+"-"+dayMonth;
		employeeList=dbms.employeeListForSalary(branchId,dd);
	}
	//Checking if Salary of the employee is already formed
	public void checkSalaryOfMonth()
	 {
		// Both branches leave the selected month and year in tempMonth and tempYear. The
		// parse-and-toString round trip strips leading zeros, e.g. "03" becomes "3", before
		// tempMonth is compared as a string with checkSalaryofMonth's result.
		String tempMonth="",tempYear="";
		if(selectedMonth.equals("12"))
        {
         tempMonth="12";
         tempYear=String.valueOf(Integer.parseInt(selectedYear));
        }
		else
		{
			tempMonth=String.valueOf(Integer.parseInt(selectedMonth));
			 tempYear=selectedYear;
		}
				monthName=dbms.monthList(Integer.parseInt(selectedMonth));
				boolean sal=dbms.checkSalaryPreparation(selectedEmployee,selectedMonth,selectedYear);
				String checkAvailiableyear=dbms.checkSalaryofYear(tempMonth,tempYear,selectedEmployee);
				java.util.Date registrationDate=null;
				registrationDate =dbms.checkSalaryofEmployeeUsingRegistrationDate(selectedEmployee);
				// Date.getMonth is zero-based and getYear counts years from 1900, which is why the
				// check below adds 1 and 1900.
				int regMonth=registrationDate.getMonth();
				int regYear=registrationDate.getYear();
				// Blocks when the selected year is before the joining year, or is the joining year
				// with a month number below the joining month.
				if(Integer.parseInt(selectedYear)<regYear+1900 || (Integer.parseInt(selectedMonth)<regMonth+1 && Integer.parseInt(selectedYear)==regYear+1900))
				{
					showDescription=false;
					FacesContext.getCurrentInstance().addMessage(
							null,new FacesMessage("Please Select Different Month To Create Salary Your Date Of Joining Is :"+new java.text.SimpleDateFormat("dd-MM-yyyy").format(registrationDate)));
				}
				else
				{
				if(sal)
				{
					// The code treats a true check as "this month is already formed" (see the
					// message below). checkAvailiableMonth and checkAvailiableyear are compared
					// with the selection as strings.
					boolean check=dbms.checkSalaryOfParticularMonth(tempMonth, tempYear, selectedEmployee);
					String checkAvailiableMonth=dbms.checkSalaryofMonth(tempMonth,tempYear,selectedEmployee);
					if(checkAvailiableMonth.equals(tempMonth) && checkAvailiableyear.equalsIgnoreCase(selectedYear))
					{
						// LMLF is set after calculateSalary, because calculateSalary does not load
						// it. tempMonth and tempYear still hold the selected month, so the month
						// before it is passed.
						calculateSalary();
						LMLF=dbms.checkNMLFOfLastMonth(tempMonth.equals("1")?"12":String.valueOf(Integer.parseInt(tempMonth)-1),tempMonth.equals("1")?String.valueOf(Integer.parseInt(tempYear)-1):tempYear,selectedEmployee);
					}
					else
					{
					// Reached when the stored month and year differ from the selection. A true
					// check refuses the month outright.
					if(check)
					{
						showDescription=false;
						FacesContext.getCurrentInstance().addMessage(
								null,new FacesMessage("You Can't Create Salary Of This Month Again"));
					}
					else
					{
						String selMnth=selectedMonth;
					if(!selectedMonth.equals("1"))
					{
						// From here on, tempMonth and tempYear hold the month before the
						// selection, which is used both for the order check and for loading LMLF.
						tempMonth=String.valueOf(Integer.parseInt(selectedMonth)-1);
						tempYear=selectedYear;
					}
					else
					{
						// previous month of January is December of the previous year
						tempMonth="12";
						tempYear=String.valueOf(Integer.parseInt(selectedYear)-1);
					}
					// check is reused here. A false result skips the ordering rules and loads
					// directly in the final else.
					check=dbms.checkSalaryOfParticularEmployee(selectedEmployee);
					if(check)
					{
						if(Integer.parseInt(selectedYear)>=Integer.parseInt(checkAvailiableyear))
						{
							
							// Compares year*12+month, e.g. March 2024 gives 2024*12 + 3 against
							// 2024*12 + 2 for February.
							if(Integer.parseInt(selectedYear)*12+Integer.parseInt(selMnth)>Integer.parseInt(checkAvailiableyear)*12+Integer.parseInt(checkAvailiableMonth))
							{
						// The previous month must pass this check first, so months are formed in
						// order. For example, with March selected, February is checked.
						check=dbms.checkSalaryOfParticularMonth(tempMonth,tempYear,selectedEmployee);
						if(!check)
						{
							showDescription=false;
							FacesContext.getCurrentInstance().addMessage(
									null,new FacesMessage("Please Calculate Salary Of Previous Months First"));
						}
						else
						{
							calculateSalary();
							// LMLF shown on the form comes from the previous month's record.
							LMLF=dbms.checkNMLFOfLastMonth(tempMonth,tempYear,selectedEmployee);
						}
					}
							else
							{
								showDescription=false;
								FacesContext.getCurrentInstance().addMessage(
										null,new FacesMessage("Can't Create Salary Of this Month"));
							}
						}
						else
						{
							showDescription=false;
							FacesContext.getCurrentInstance().addMessage(
									null,new FacesMessage("Can't Create Salary Of this Month"));
						}
					}
					else{
						calculateSalary();
						LMLF=dbms.checkNMLFOfLastMonth(tempMonth,tempYear,selectedEmployee);
					}
					
					}
					
				}
				}
				else
				{
					 // No prepared record was reported by checkSalaryPreparation. The figures are
					 // loaded without the ordering checks, and LMLF keeps whatever value the bean
					 // already held.
					 calculateSalary();
				}
	}
	}
	//Method To Display Salary After Selecting The Employee
	public void calculateSalary()
	{
		 // Set before loading, so every path that reaches here shows the details. leaveAllowed
		 // comes from the employee's total leave, not from the salary record.
		 showDescription=true;
	     employeeInfo=dbms.employeeInfoByUserName(selectedEmployee);
		 leaveAllowed=employeeInfo.getTotalLeave();
		 salInfo=dbms.viewPreparedSalary(selectedEmployee,selectedMonth,selectedYear);
		 fullDay=salInfo.getFullDay();
		 halfDay=salInfo.getHalfDay();
		 leave=salInfo.getLeave();
		 holiday=salInfo.getHoliday();
		 salaryDay=salInfo.getSalaryDay();
		 suddenLeave=salInfo.getSuddenLeave();
		 absent=salInfo.getAbsent();
		 suddenPenalty=salInfo.getSuddenPenalty();
		 suddenLeave=salInfo.getSuddenLeave();
		 absentPenalty =salInfo.getAbsentPenalty();
		 extraWork=salInfo.getExtraWork();
		 relaxation=salInfo.getRelaxation();
		 NMLF=salInfo.getNMLF();
		 allowance=salInfo.getAllowance();
		 tds=salInfo.getTds();
		 pf=salInfo.getPf();
		 esi=salInfo.getEsi();
		 finalSalaryDay=salInfo.getFinalSalaryDay();
		 // Names cross here: the bean's finalSalary takes the record's salary, and lastFinalSalary
		 // takes the record's finalSalary cut to int (26999.9 becomes 26999). detailsToSet maps
		 // them back the same way.
		 finalSalary=salInfo.getSalary();
		 comment=salInfo.getComment();
		 lastFinalSalary=(int) salInfo.getFinalSalary();
	}
	//Method to calculate salary
	public void calculateFinalSalary()
	{
		// Recomputes only in memory, from the fields loaded by calculateSalary plus any edits.
		// Nothing is stored until submitSalary.
		lastFinalSalary=0;
		finalSalary = totalSalaryDay=0;salaryday=0;
		finalSalaryDay=0;grossSalaryDay=0;
		// Example: fullDay 20, halfDay 2, LMLF 1, holiday 4 and leaveAllowed 2 give 20+1+1+4+2 =
		// 28. With suddenPenalty 1, absentPenalty 0, relaxation 0.5, extraWork 1 and NMLF 0.5, the
		// next lines give 27, 28.5 and 28.
		salaryday=fullDay+(halfDay/2)+LMLF+holiday+leaveAllowed; 
		totalSalaryDay=salaryday-suddenPenalty-absentPenalty;
		grossSalaryDay =totalSalaryDay+relaxation+extraWork;
		finalSalaryDay=grossSalaryDay-NMLF;
		// The monthly salary is always divided by 30, whatever the month's length, so 28 days at
		// 30000 gives 28000. The next line rounds to two decimals: 28333.333 becomes 28333.33.
		finalSalary=(finalSalaryDay*employeeInfo.getSalary())/30;
		finalSalary=Math.round(finalSalary*100.0)/100.0;
		// The casts drop the day pay's decimals before the allowance is added, then drop the
		// allowance's fraction. So 28333.33 plus 500 gives 28833, and subtracting esi 200, tds 300
		// and pf 1000 leaves 27333.
		int salaryfinal=(int) ((int) finalSalary+allowance);
		lastFinalSalary=(int) (salaryfinal-(esi+tds+pf));
	}
	public void submitSalary()
	{
		// detailsToSet attaches the new SalaryInfo to employeeInfo, which is the object
		// updateSalaryTable receives.
		detailsToSet();
	  int i	=dbms.updateSalaryTable(employeeInfo);
	   // Any return of 1 or more counts as success. Either way the outcome is only reported, and
	   // no field is reset.
	   if(i>=1)
	   {
		   FacesContext.getCurrentInstance().addMessage(
					null,new FacesMessage("Salary Calculated Sucessfully."));
	   }
	   else
	   {
		   FacesContext.getCurrentInstance().addMessage(
					null,new FacesMessage("An Error Occured.... Please Try Again"));
	   }
	}
	public void detailsToSet()
	{
		// The connection serves only the branch lookup and is closed at once. A failure to close
		// is printed and then ignored.
		Connection con=DataBaseConnection.JAVAConnection();
		int empBranchId=new DataBaseMethods().empBranchIdByEmpId(employeeInfo.getUname(),con);
		try {
			con.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// A fresh record replaces the loaded one. Fields not set below, such as totalSalaryDay,
		// salaryDay and the bank details, keep their defaults of 0 or null.
		salInfo=new SalaryInfo();
		salInfo.setFullDay(fullDay);
		salInfo.setHalfDay(halfDay);
		salInfo.setLeave(leave);
		salInfo.setSuddenLeave( suddenLeave);
		salInfo.setAbsent(absent);
		salInfo.setHoliday( holiday);
		salInfo.setLMLF( LMLF);
		salInfo.setSuddenPenalty(suddenPenalty);
		salInfo.setAbsentPenalty(absentPenalty);
		salInfo.setNMLF(NMLF);
		salInfo.setRelaxation(relaxation);
		salInfo.setExtraWork(extraWork);
		salInfo.setFinalSalaryDay(finalSalaryDay);
		// Reverse of the mapping in calculateSalary: the record's finalSalary gets the net
		// whole-unit pay, and its salary gets the rounded day pay.
		salInfo.setFinalSalary(lastFinalSalary);
		salInfo.setComment( comment);
		salInfo.setAllowance(allowance);
		salInfo.setSalary( finalSalary);
		// p_f is always written as 0. The deduction amount travels in pf.
		salInfo.setP_f(0);
		salInfo.setLeaveAllowed(leaveAllowed);
		salInfo.setEsi(esi);
		salInfo.setTds(tds);
		salInfo.setPf(pf);
		// Integer.valueOf throws NumberFormatException if the selected month or year is not
		// numeric.
		salInfo.setMonth(Integer.valueOf(selectedMonth));
		salInfo.setYear(Integer.valueOf(selectedYear));
		salInfo.setEmpBranchId(String.valueOf(empBranchId));
		employeeInfo.setSalaryList(salInfo);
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
	public String getMonthName() {
		return monthName;
	}
	public void setMonthName(String monthName) {
		this.monthName = monthName;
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
	public String getSelectedEmployee() {
		return selectedEmployee;
	}
	public void setSelectedEmployee(String selectedEmployee) {
		this.selectedEmployee = selectedEmployee;
	}

	public EmployeeInfo getEmployeeInfo() {
		return employeeInfo;
	}

	public void setEmployeeInfo(EmployeeInfo employeeInfo) {
		this.employeeInfo = employeeInfo;
	}

	public ArrayList<SelectItem> getEmployeeList() {
		return employeeList;
	}

	public void setEmployeeList(ArrayList<SelectItem> employeeList) {
		this.employeeList = employeeList;
	}

	public boolean isShowDescription() {
		return showDescription;
	}

	public void setShowDescription(boolean showDescription) {
		this.showDescription = showDescription;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public double getFullDay() {
		return fullDay;
	}

	public void setFullDay(double fullDay) {
		this.fullDay = fullDay;
	}

	public double getHalfDay() {
		return halfDay;
	}

	public void setHalfDay(double halfDay) {
		this.halfDay = halfDay;
	}

	public double getLeave() {
		return leave;
	}

	public void setLeave(double leave) {
		this.leave = leave;
	}

	public double getAbsent() {
		return absent;
	}

	public void setAbsent(double absent) {
		this.absent = absent;
	}

	public double getHoliday() {
		return holiday;
	}

	public void setHoliday(double holiday) {
		this.holiday = holiday;
	}

	public double getSuddenLeave() {
		return suddenLeave;
	}

	public void setSuddenLeave(double suddenLeave) {
		this.suddenLeave = suddenLeave;
	}

	public double getLeaveAllowed() {
		return leaveAllowed;
	}

	public void setLeaveAllowed(double leaveAllowed) {
		this.leaveAllowed = leaveAllowed;
	}

	public double getLMLF() {
		return LMLF;
	}

	public void setLMLF(double lMLF) {
		LMLF = lMLF;
	}

	public double getNMLF() {
		return NMLF;
	}

	public void setNMLF(double nMLF) {
		NMLF = nMLF;
	}

	public double getRelaxation() {
		return relaxation;
	}

	public void setRelaxation(double relaxation) {
		this.relaxation = relaxation;
	}

	public double getTotalSalaryDay() {
		return totalSalaryDay;
	}

	public void setTotalSalaryDay(double totalSalaryDay) {
		this.totalSalaryDay = totalSalaryDay;
	}

	public double getFinalSalary() {
		return finalSalary;
	}

	public void setFinalSalary(double finalSalary) {
		this.finalSalary = finalSalary;
	}

	public double getSalary() {
		return salary;
	}

	public void setSalary(double salary) {
		this.salary = salary;
	}

	public double getSuddenPenalty() {
		return suddenPenalty;
	}

	public void setSuddenPenalty(double suddenPenalty) {
		this.suddenPenalty = suddenPenalty;
	}

	public double getAbsentPenalty() {
		return absentPenalty;
	}

	public void setAbsentPenalty(double absentPenalty) {
		this.absentPenalty = absentPenalty;
	}

	public double getExtraWork() {
		return extraWork;
	}

	public void setExtraWork(double extraWork) {
		this.extraWork = extraWork;
	}

	public double getAllowance() {
		return allowance;
	}

	public void setAllowance(double allowance) {
		this.allowance = allowance;
	}

	public double getP_f() {
		return p_f;
	}

	public void setP_f(double p_f) {
		this.p_f = p_f;
	}

	public double getSalaryDay() {
		return salaryDay;
	}

	public void setSalaryDay(double salaryDay) {
		this.salaryDay = salaryDay;
	}

	public double getEsi() {
		return esi;
	}

	public void setEsi(double esi) {
		this.esi = esi;
	}

	public double getTds() {
		return tds;
	}

	public void setTds(double tds) {
		this.tds = tds;
	}

	public double getPf() {
		return pf;
	}

	public void setPf(double pf) {
		this.pf = pf;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getSalaryStatus() {
		return salaryStatus;
	}

	public void setSalaryStatus(String salaryStatus) {
		this.salaryStatus = salaryStatus;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public int getMonthDay() {
		return monthDay;
	}

	public void setMonthDay(int monthDay) {
		this.monthDay = monthDay;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * Holds the net pay from calculateFinalSalary, or the stored final salary after
	 * calculateSalary.
	 */
	public int getLastFinalSalary() {
		return lastFinalSalary;
	}

	public void setLastFinalSalary(int lastFinalSalary) {
		this.lastFinalSalary = lastFinalSalary;
	}

	public double getSalaryday() {
		return salaryday;
	}

	public void setSalaryday(double salaryday) {
		this.salaryday = salaryday;
	}

	public double getGrossSalaryDay() {
		return grossSalaryDay;
	}

	public void setGrossSalaryDay(double grossSalaryDay) {
		this.grossSalaryDay = grossSalaryDay;
	}

	/**
	 * Days actually paid: the gross days minus NMLF, or the stored value after calculateSalary.
	 */
	public double getFinalSalaryDay() {
		return finalSalaryDay;
	}

	public void setFinalSalaryDay(double finalSalaryDay) {
		this.finalSalaryDay = finalSalaryDay;
	}
	
}
