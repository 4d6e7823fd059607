/*
 * Serializable holder for one employee's salary figures for one month. It carries day counts,
 * penalties and credits, pay amounts, deductions, payment details, month, year and branch. It has
 * only fields with getters and setters and does no checks, so numbers start at 0 and strings at
 * null until set. SalaryFormation.calculateSalary copies a loaded record into its own fields, and
 * detailsToSet builds a new record and attaches it to the employee before the update call.
 */
package main_package;

import java.io.Serializable;

public class SalaryInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * salary and finalSalary differ: SalaryFormation puts the day pay rounded to two decimals in
	 * salary, and the whole-unit net pay after allowance and deductions in finalSalary.
	 */
	double fullDay,halfDay,leave,absent,holiday,suddenLeave,leaveAllowed,LMLF,NMLF,relaxation,totalSalaryDay,GrossSalaryDay,FinalSalaryDay,finalSalary,salary,suddenPenalty,absentPenalty,extraWork,allowance,p_f,salaryDay;
	double esi,tds,pf;
	/**
	 * empBranchId is kept as a String. SalaryFormation converts its int branch id with
	 * String.valueOf.
	 */
	String bankName,accountNo,branch,paymentMode,salaryStatus, comment,empBranchId;
	/**
	 * month is the 1-based month number and year the full year, both as parsed from
	 * SalaryFormation's selection.
	 */
	int monthDay,month,year;
	public String getEmpBranchId() {
		return empBranchId;
	}
	public void setEmpBranchId(String empBranchId) {
		this.empBranchId = empBranchId;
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
	public int getMonthDay() {
		return monthDay;
	}
	public void setMonthDay(int monthDay) {
		this.monthDay = monthDay;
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
	/**
	 * The parameter differs from the field only in case, so the plain assignment still reaches the
	 * field.
	 */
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
	/**
	 * Backed by the capitalised field GrossSalaryDay, but the JavaBeans property name is still
	 * grossSalaryDay, as it is for FinalSalaryDay.
	 */
	public double getGrossSalaryDay() {
		return GrossSalaryDay;
	}
	public void setGrossSalaryDay(double grossSalaryDay) {
		GrossSalaryDay = grossSalaryDay;
	}
	public double getFinalSalaryDay() {
		return FinalSalaryDay;
	}
	public void setFinalSalaryDay(double finalSalaryDay) {
		FinalSalaryDay = finalSalaryDay;
	}
	public double getFinalSalary() {
		return finalSalary;
	}
	/**
	 * SalaryFormation passes its int lastFinalSalary here, widened to double, so the value set
	 * there has no fraction.
	 */
	public void setFinalSalary(double finalSalary) {
		this.finalSalary = finalSalary;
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
	public String getSalaryStatus() {
		return salaryStatus;
	}
	public void setSalaryStatus(String salaryStatus) {
		this.salaryStatus = salaryStatus;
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
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public double getAllowance() {
		return allowance;
	}
	public void setAllowance(double allowance) {
		this.allowance = allowance;
	}
	public double getSalary() {
		return salary;
	}
	/**
	 * Receives the day pay rounded to two decimals by SalaryFormation.calculateFinalSalary.
	 */
	public void setSalary(double salary) {
		this.salary = salary;
	}
	public double getP_f() {
		return p_f;
	}
	/**
	 * SalaryFormation.detailsToSet writes 0 here, while the amount actually deducted is kept in
	 * pf.
	 */
	public void setP_f(double p_f) {
		this.p_f = p_f;
	}
	public double getSalaryDay() {
		return salaryDay;
	}
	/**
	 * Separate from salary. calculateSalary copies it into SalaryFormation's salaryDay, not into
	 * salaryday.
	 */
	public void setSalaryDay(double salaryDay) {
		this.salaryDay = salaryDay;
	}
}
