/*
 * Builds a salary slip for one view from values already placed in the HTTP session. The
 * constructor copies employee details and pay figures out of the session, reformats the joining
 * date and the month, then derives total deductions, net pay and net pay in words. Later getters
 * return what the constructor fixed. Setters overwrite single fields and recompute nothing, so
 * changing basic or pfAmount afterwards leaves totaldeduction, netSalary and netSalaryInWord as
 * they were. Every session key read below must be present, with the type its cast expects, before
 * this bean is built.
 */
package main_package;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * Registered as "salarySlip" and view scoped, so the constructor runs once per view, and session
 * values changed after that are not seen until a new view is built.
 */
@ManagedBean(name="salarySlip")
@ViewScoped
public class SalarySlipBean implements Serializable 
{
	String employeeCode;
	public String funtion;
	String empName;
	public String employeeName;
	public String panNo;
	public String designation;
	public String pfNo;
	public String branch;
	public String uanNo;
	public String state;
	public String esicNo;
	public String bankName;
	public String bankAccNO;
	public String dateOfJoining;
	
	public int basic;
	public int houseRentAllowance;
	public int specialAllowance;
	public int otherAllowance;
	public int arrear;
	public int incentive;
	/**
	 * Taken from the session key "grossSalary" rather than summed here from the earning fields,
	 * and it is the figure the deductions are subtracted from.
	 */
	public int totalEarning;
	public int pfAmount;
	public int esicAmount;
	public int totaldeduction;
	/**
	 * totalEarning minus totaldeduction; arrear, arrearIncentive, incentive and fuelAmount are
	 * read for display but are not added into it here.
	 */
	public int netSalary;
	public int totalDays;
	public int workinDays;
	public int lopDays;
	public String branchName;
	public String netSalaryInWord;
	public String salaryMonth;
	public String salaryYear;
	public int arrearIncentive;
	public int othersDeduction;
	public int fuelAmount;
	
	public String city;
	public String department;
	
	


	DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
	NumberToWord num = new NumberToWord();
	public SalarySlipBean() throws ParseException
	{
		
		// getSession(false) never creates a session, so without one ss is null and the first
		// getAttribute throws NullPointerException; the caller must already hold a session.
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Keys and field names differ in places, for example "function" feeds funtion and
		// "bankAccNo" feeds bankAccNO, and each key must stay spelled as the code filling the
		// session writes it.
		employeeCode = (String)ss.getAttribute("employeeCode");
		funtion = (String)ss.getAttribute("function");
		city = (String)ss.getAttribute("city");
		department= (String)ss.getAttribute("department");
		employeeName = (String)ss.getAttribute("employeeName");
		empName = (String)ss.getAttribute("empName");
		panNo = (String)ss.getAttribute("panNo");
		designation = (String)ss.getAttribute("designation");
		pfNo = (String)ss.getAttribute("pfNo");
		branch = (String)ss.getAttribute("branch");
		uanNo = (String)ss.getAttribute("uanNo");
		state = (String)ss.getAttribute("state");
		esicNo = (String)ss.getAttribute("esicNo");
		bankName = (String)ss.getAttribute("bankName");
		bankAccNO = (String)ss.getAttribute("bankAccNo");
		
		dateOfJoining = (String)ss.getAttribute("dateOfJoining");
		
		
		

		// This local shadows the field set just above, so the normalised value computed below
		// stays in the local while getDateOfJoining returns the session text as read.
		String dateOfJoining =(String)ss.getAttribute("dateOfJoining") ;

		// Normalise the joining date to ddMMyyyy
		if (dateOfJoining != null && !dateOfJoining.trim().isEmpty()) 
		{
			// Trimming first lets values with surrounding spaces still match one of the patterns.
			dateOfJoining = dateOfJoining.trim();

			try
			{
			    // Eight digits are taken as already day, month, year run together and left as is;
			    // a value matching none of the patterns below also passes through unchanged.
			    if (dateOfJoining.matches("\\d{8}"))
			    {
			        System.out.println("Date already in required format: " + dateOfJoining);
			    }
			    else if (dateOfJoining.matches("\\d{2}/\\d{2}/\\d{4}"))
			    {
			        
			        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy");
			        // Non-lenient parsing rejects impossible fields such as month 13 or day 31 in
			        // a 30-day month instead of rolling them into the next month.
			        inputFormat.setLenient(false);
			        // The slashes are dropped and the fields keep their day, month, year order,
			        // giving eight digits.
			        SimpleDateFormat outputFormat = new SimpleDateFormat("ddMMyyyy");
			        Date date = inputFormat.parse(dateOfJoining);
			        dateOfJoining = outputFormat.format(date);
			    }
			    else if (dateOfJoining.matches("\\d{4}-\\d{2}-\\d{2}"))
			    {
			        // Year-first input with dashes is reordered to day, month, year with the
			        // dashes dropped.
			        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
			        inputFormat.setLenient(false);
			        SimpleDateFormat outputFormat = new SimpleDateFormat("ddMMyyyy");
			        Date date = inputFormat.parse(dateOfJoining);
			        dateOfJoining = outputFormat.format(date);
			    }
			    

			    System.out.println("FINAL DATE OF JOINING = " + dateOfJoining);
			}
			catch (ParseException e)
			{
			    // A parse failure is only printed; the local keeps the trimmed input and
			    // construction carries on.
			    e.printStackTrace();
			}
		}
		
		
		
		
		
		
		// These casts unbox Integer attributes: a missing key throws NullPointerException and a
		// value stored as a String throws ClassCastException, so the bean is not built.
		totalDays = (int)ss.getAttribute("totalDays");
		workinDays = (int)ss.getAttribute("workingDays");
		// Unlike the other day counts, lopDays is stored as a String and parsed, so a missing or
		// non-numeric value throws NumberFormatException.
		lopDays = Integer.parseInt((String)ss.getAttribute("lopDays"));
		basic = (int)ss.getAttribute("basic");
		houseRentAllowance = (int)ss.getAttribute("houseRentAllowance");
		specialAllowance = (int)ss.getAttribute("specialAllowance");
		// The key is spelled "otherAllowanace" and has to match the code that fills the session.
		otherAllowance = (int)ss.getAttribute("otherAllowanace");
		totalEarning = (int)ss.getAttribute("grossSalary");
		pfAmount = (int)ss.getAttribute("totalPfDeduction");
		esicAmount = (int)ss.getAttribute("totalEsicDeduction");
		branchName = (String)ss.getAttribute("branchNameEmp");
		salaryMonth=(String)ss.getAttribute("salaryMonth");
		
		
		// salaryMonth arrives as a month number and is replaced by the month name in the default
		// locale: "3" gives index 2, "March" in English. Zero or a negative number makes the index
		// negative and throws.
		int month=Integer.parseInt(salaryMonth);
		salaryMonth=new DateFormatSymbols().getMonths()[month-1];
		
		salaryYear=(String)ss.getAttribute("salaryYear");
		arrear=(int)ss.getAttribute("arrear");
		arrearIncentive=(int)ss.getAttribute("arrearIncentive");
		incentive=(int)ss.getAttribute("incentive");
		othersDeduction=(int)ss.getAttribute("otherDeduction");
		// Example: pf 1800, esic 150 and others 50 give a total of 2000; with grossSalary 25000
		// the net is 23000.
		totaldeduction = (pfAmount+esicAmount+othersDeduction);
		netSalary=totalEarning-totaldeduction;
		fuelAmount = (int)ss.getAttribute("extraAmountForFuel");
		
		// Computed last so the words follow the final netSalary figure.
		netSalaryInWord=num.convertNumberToWords(netSalary);
			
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
	public String getPanNo() {
		return panNo;
	}
	public void setPanNo(String panNo) {
		this.panNo = panNo;
	}
	public String getDesignation() {
		return designation;
	}
	public void setDesignation(String designation) {
		this.designation = designation;
	}
	public String getPfNo() {
		return pfNo;
	}
	public void setPfNo(String pfNo) {
		this.pfNo = pfNo;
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
	public String getBankAccNO() {
		return bankAccNO;
	}
	public void setBankAccNO(String bankAccNO) {
		this.bankAccNO = bankAccNO;
	}
	public String getDateOfJoining() {
		return dateOfJoining;
	}
	public void setDateOfJoining(String dateOfJoining) {
		this.dateOfJoining = dateOfJoining;
	}
	public int getBasic() {
		return basic;
	}
	public void setBasic(int basic) {
		this.basic = basic;
	}
	public int getHouseRentAllowance() {
		return houseRentAllowance;
	}
	public void setHouseRentAllowance(int houseRentAllowance) {
		this.houseRentAllowance = houseRentAllowance;
	}
	public int getSpecialAllowance() {
		return specialAllowance;
	}
	public void setSpecialAllowance(int specialAllowance) {
		this.specialAllowance = specialAllowance;
	}
	public int getOtherAllowance() {
		return otherAllowance;
	}
	public void setOtherAllowance(int otherAllowance) {
		this.otherAllowance = otherAllowance;
	}
	public int getArrear() {
		return arrear;
	}
	public void setArrear(int arrear) {
		this.arrear = arrear;
	}
	public int getIncentive() {
		return incentive;
	}
	public void setIncentive(int incentive) {
		this.incentive = incentive;
	}
	public int getTotalEarning() {
		return totalEarning;
	}
	public void setTotalEarning(int totalEarning) {
		this.totalEarning = totalEarning;
	}
	public int getPfAmount() {
		return pfAmount;
	}
	public void setPfAmount(int pfAmount) {
		this.pfAmount = pfAmount;
	}
	public int getEsicAmount() {
		return esicAmount;
	}
	public void setEsicAmount(int esicAmount) {
		this.esicAmount = esicAmount;
	}
	public int getTotaldeduction() {
		return totaldeduction;
	}
	public void setTotaldeduction(int totaldeduction) {
		this.totaldeduction = totaldeduction;
	}
	public int getNetSalary() {
		return netSalary;
	}
	public void setNetSalary(int netSalary) {
		this.netSalary = netSalary;
	}
	public int getTotalDays() {
		return totalDays;
	}
	public void setTotalDays(int totalDays) {
		this.totalDays = totalDays;
	}
	public int getWorkinDays() {
		return workinDays;
	}
	public void setWorkinDays(int workinDays) {
		this.workinDays = workinDays;
	}
	public int getLopDays() {
		return lopDays;
	}
	public void setLopDays(int lopDays) {
		this.lopDays = lopDays;
	}
	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public String getNetSalaryInWord() {
		return netSalaryInWord;
	}
	public void setNetSalaryInWord(String netSalaryInWord) {
		this.netSalaryInWord = netSalaryInWord;
	}
	public String getSalaryMonth() {
		return salaryMonth;
	}
	public void setSalaryMonth(String salaryMonth) {
		this.salaryMonth = salaryMonth;
	}
	public String getSalaryYear() {
		return salaryYear;
	}
	public void setSalaryYear(String salaryYear) {
		this.salaryYear = salaryYear;
	}
	public NumberToWord getNum() {
		return num;
	}
	public void setNum(NumberToWord num) {
		this.num = num;
	}
	public String getEmployeeCode() {
		return employeeCode;
	}
	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}
	public int getArrearIncentive() {
		return arrearIncentive;
	}
	public void setArrearIncentive(int arrearIncentive) {
		this.arrearIncentive = arrearIncentive;
	}
	public int getOthersDeduction() {
		return othersDeduction;
	}
	public void setOthersDeduction(int othersDeduction) {
		this.othersDeduction = othersDeduction;
	}
	public int getFuelAmount() {
		return fuelAmount;
	}
	public void setFuelAmount(int fuelAmount) {
		this.fuelAmount = fuelAmount;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getEmpName() {
		return empName;
	}
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	
	
	
	
}
