/*
 * Holds one employee's salary record as a plain bean with no logic of its own. It carries identity
 * and statutory numbers, bank and payment details, the month's pay components with yearly
 * counterparts, day counts, and flags for what the page renders. Every field has a matching getter
 * and setter, and most fields are also public, so callers may use either route. Until set, ints
 * read 0, Strings null and booleans false.
 */
package main_package;

import java.io.Serializable;

/**
 * Serializable so an instance can sit inside a scoped bean that is itself serialized; every field
 * here is a String, int or boolean.
 */
public class SalaryCreationInfo implements Serializable
{
	/**
	 * Generic name, description and selection values with no fixed meaning in this class; what
	 * each holds depends on the code that fills it.
	 */
	public String name;
	public String description;
	public String selectedName;
	/**
	 * Payment details kept as text, so cheque and account numbers keep any leading zeros, and
	 * borrowAmount must be parsed before any arithmetic.
	 */
	public String paymentMode;
	public String chequeNo;
	public String savingAccountNo;
	public String bankBranch;
	public String label;
	public String borrowAmount;
	public String savingNo;
	public String fromBank;

    /**
     * Employee identity and statutory numbers, stored as text exactly as supplied, with no format
     * checked here.
     */
    public String employeeCode;
    public String funtion;
    public String employeeName;
    public String panNumber;
    public String desination;
    public String pfNumber;
    public String branch;
    public String uanNo;
    public String state;
    public String esicNo;
    public String bankName;
    public String bankAccountNo;
    /**
     * dateOfJoining is a String, so ordering or comparing dates needs parsing by the caller.
     */
    public String dateOfJoining;
    /**
     * lopDays is text while totalDays and workingDays are ints, so it must be converted before it
     * is combined with them.
     */
    public String lopDays;
    /**
     * The record's period, held as Strings, so "3" and "03" are different values when compared.
     */
    public String salaryMonth;
	public String salaryYear;
	public String status;
	public String lableEmpCode;
	/**
	 * These two are package-private, unlike the fields around them, so code outside main_package
	 * reaches them only through their public accessors.
	 */
	String payDate;
	String chequeDate;
	/**
	 * Amounts are ints and hold whole units only, so a computed double needs an explicit cast or
	 * rounding; a cast drops the fraction, turning 2800.75 into 2800.
	 */
	public int salaryAmount;
    public int salary;
    public int basicYear;
    public int basicMonth;
    public int houseRentAllowance;
    public int  specialAllowance;
    public int  otherAllowance;
    /**
     * The field name is capitalised, but its accessors are getGrossSalary and setGrossSalary, so
     * the bean property is grossSalary.
     */
    public int GrossSalary;
    public int employeeEsicContribution;
    public int employeePfContribution;
    public int  totalFixedPay;
    public int totalPfDeduction;
    /**
     * Also capitalised; through its accessors the bean property is totalEsicDeduction.
     */
    public int TotalEsicDeduction;
    public int netCashInHand;
    /**
     * Yearly counterparts of the monthly components above; nothing here keeps the two in step, so
     * setting one never updates the other.
     */
    public int basicMonthYear;
    public int  houseRentAllowanceYear;
    public int specialAllowanceYear;
    public int otherAllowanceYear;
    public int GrossSalaryYear;
    public int  employeeEsicContributionYear;
    public int employeePfContributionYear;
    public int totalFixedPayYear;
    public int totalPfDeductionYear;
    public int TotalEsicDeductionYear;
    public int incrementAmountGross;
    public int netCashInHandYear;
    /**
     * Additions and deductions beyond the fixed pay, each set on its own; this class derives no
     * total from them.
     */
    public int arrear;
    public int incentive;
    public int arrearIncentive;
    public int othersDeduction;
    public int fuelAmount;
    public int totalDays;
    public int workingDays;
    /**
     * Row number for display; the accessors getsNo and setsNo make the bean property sNo.
     */
    public int sNo;
    public int id;
    /**
     * Rendering flags read through isPayModeRen, isPrintRen and isRenDelete, all false until set.
     */
    public boolean payModeRen;
    public boolean printRen;
    public boolean renDelete;
    public String department;
    public String city;
    
	/**
	 * Each accessor below reads or writes one field with no copying or checks, so a getter returns
	 * whatever was last stored, including null.
	 */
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
	public String getFromBank() {
		return fromBank;
	}
	public void setFromBank(String fromBank) {
		this.fromBank = fromBank;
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
	public String getDesination() {
		return desination;
	}
	public void setDesination(String desination) {
		this.desination = desination;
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
	public String getLopDays() {
		return lopDays;
	}
	public void setLopDays(String lopDays) {
		this.lopDays = lopDays;
	}
	/**
	 * salaryAmount and salary are separate fields, so setting one leaves the other unchanged.
	 */
	public int getSalaryAmount() {
		return salaryAmount;
	}
	public void setSalaryAmount(int salaryAmount) {
		this.salaryAmount = salaryAmount;
	}
	public int getSalary() {
		return salary;
	}
	public void setSalary(int salary) {
		this.salary = salary;
	}
	public int getBasicYear() {
		return basicYear;
	}
	public void setBasicYear(int basicYear) {
		this.basicYear = basicYear;
	}
	public int getBasicMonth() {
		return basicMonth;
	}
	public void setBasicMonth(int basicMonth) {
		this.basicMonth = basicMonth;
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
	public int getGrossSalary() {
		return GrossSalary;
	}
	/**
	 * Assigns the field without this because the parameter name differs from the field only in
	 * case.
	 */
	public void setGrossSalary(int grossSalary) {
		GrossSalary = grossSalary;
	}
	public int getEmployeeEsicContribution() {
		return employeeEsicContribution;
	}
	public void setEmployeeEsicContribution(int employeeEsicContribution) {
		this.employeeEsicContribution = employeeEsicContribution;
	}
	public int getEmployeePfContribution() {
		return employeePfContribution;
	}
	public void setEmployeePfContribution(int employeePfContribution) {
		this.employeePfContribution = employeePfContribution;
	}
	public int getTotalFixedPay() {
		return totalFixedPay;
	}
	public void setTotalFixedPay(int totalFixedPay) {
		this.totalFixedPay = totalFixedPay;
	}
	public int getTotalPfDeduction() {
		return totalPfDeduction;
	}
	public void setTotalPfDeduction(int totalPfDeduction) {
		this.totalPfDeduction = totalPfDeduction;
	}
	public int getTotalEsicDeduction() {
		return TotalEsicDeduction;
	}
	/**
	 * Has the same case difference as setGrossSalary, so the plain assignment reaches the field.
	 */
	public void setTotalEsicDeduction(int totalEsicDeduction) {
		TotalEsicDeduction = totalEsicDeduction;
	}
	public int getNetCashInHand() {
		return netCashInHand;
	}
	public void setNetCashInHand(int netCashInHand) {
		this.netCashInHand = netCashInHand;
	}
	public int getBasicMonthYear() {
		return basicMonthYear;
	}
	public void setBasicMonthYear(int basicMonthYear) {
		this.basicMonthYear = basicMonthYear;
	}
	public int getHouseRentAllowanceYear() {
		return houseRentAllowanceYear;
	}
	public void setHouseRentAllowanceYear(int houseRentAllowanceYear) {
		this.houseRentAllowanceYear = houseRentAllowanceYear;
	}
	public int getSpecialAllowanceYear() {
		return specialAllowanceYear;
	}
	public void setSpecialAllowanceYear(int specialAllowanceYear) {
		this.specialAllowanceYear = specialAllowanceYear;
	}
	public int getOtherAllowanceYear() {
		return otherAllowanceYear;
	}
	public void setOtherAllowanceYear(int otherAllowanceYear) {
		this.otherAllowanceYear = otherAllowanceYear;
	}
	public int getGrossSalaryYear() {
		return GrossSalaryYear;
	}
	public void setGrossSalaryYear(int grossSalaryYear) {
		GrossSalaryYear = grossSalaryYear;
	}
	public int getEmployeeEsicContributionYear() {
		return employeeEsicContributionYear;
	}
	public void setEmployeeEsicContributionYear(int employeeEsicContributionYear) {
		this.employeeEsicContributionYear = employeeEsicContributionYear;
	}
	public int getEmployeePfContributionYear() {
		return employeePfContributionYear;
	}
	public void setEmployeePfContributionYear(int employeePfContributionYear) {
		this.employeePfContributionYear = employeePfContributionYear;
	}
	public int getTotalFixedPayYear() {
		return totalFixedPayYear;
	}
	public void setTotalFixedPayYear(int totalFixedPayYear) {
		this.totalFixedPayYear = totalFixedPayYear;
	}
	public int getTotalPfDeductionYear() {
		return totalPfDeductionYear;
	}
	public void setTotalPfDeductionYear(int totalPfDeductionYear) {
		this.totalPfDeductionYear = totalPfDeductionYear;
	}
	public int getTotalEsicDeductionYear() {
		return TotalEsicDeductionYear;
	}
	public void setTotalEsicDeductionYear(int totalEsicDeductionYear) {
		TotalEsicDeductionYear = totalEsicDeductionYear;
	}
	public int getIncrementAmountGross() {
		return incrementAmountGross;
	}
	public void setIncrementAmountGross(int incrementAmountGross) {
		this.incrementAmountGross = incrementAmountGross;
	}
	public int getNetCashInHandYear() {
		return netCashInHandYear;
	}
	public void setNetCashInHandYear(int netCashInHandYear) {
		this.netCashInHandYear = netCashInHandYear;
	}
	/**
	 * Day counts are ints, unlike the text lopDays.
	 */
	public int getTotalDays() {
		return totalDays;
	}
	public void setTotalDays(int totalDays) {
		this.totalDays = totalDays;
	}
	public int getWorkingDays() {
		return workingDays;
	}
	public void setWorkingDays(int workingDays) {
		this.workingDays = workingDays;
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
	/**
	 * The lower-case s after get matches the field sNo; a getSNo name would change the bean
	 * property to SNo.
	 */
	public int getsNo() {
		return sNo;
	}
	public void setsNo(int sNo) {
		this.sNo = sNo;
	}
	/**
	 * Public accessors for the package-private payDate and chequeDate.
	 */
	public String getPayDate() {
		return payDate;
	}
	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}
	public String getChequeDate() {
		return chequeDate;
	}
	public void setChequeDate(String chequeDate) {
		this.chequeDate = chequeDate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * id is an int, so this field alone cannot tell a record that was never given an id from one
	 * whose id is 0.
	 */
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * The is prefix makes these boolean flags readable in EL as payModeRen and printRen.
	 */
	public boolean isPayModeRen() {
		return payModeRen;
	}
	public void setPayModeRen(boolean payModeRen) {
		this.payModeRen = payModeRen;
	}
	public boolean isPrintRen() {
		return printRen;
	}
	public void setPrintRen(boolean printRen) {
		this.printRen = printRen;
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
	/**
	 * lableEmpCode is independent of employeeCode, so setting one does not change the other.
	 */
	public String getLableEmpCode() {
		return lableEmpCode;
	}
	public void setLableEmpCode(String lableEmpCode) {
		this.lableEmpCode = lableEmpCode;
	}
	public boolean isRenDelete() {
		return renDelete;
	}
	public void setRenDelete(boolean renDelete) {
		this.renDelete = renDelete;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	
}
