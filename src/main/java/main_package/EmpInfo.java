/*
 * Holds one employee record wide enough to serve several views: profile and login data, attendance
 * totals, salary figures, and geo and device details for login and logout. Every field is filled
 * and read only through its plain getter and setter pair, and no method computes one field from
 * another, so values such as finalSalary, grossSalary or balance are only what a caller stored.
 * Money and count fields are primitives, so an unset one reads as 0 and cannot be told apart from
 * a real zero, while strings and dates stay null until set.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class EmpInfo implements Serializable {

	/**
	 * Fixed at 1 so streams written earlier still deserialize after fields are added; new fields
	 * then take their defaults, 0 or null, when old data is read.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Fields have package access, so other classes in main_package can read or write them directly
	 * without going through the setters.
	 */
	String address;
	double amount;
	/**
	 * branchId is an int, so a missing branch reads 0 rather than null, unlike the string
	 * designationId.
	 */
	int branchId;
	double business;
	double credit;
	double debit;
	double deduction;
	String department;
	String designation;
	String designationId;
	/**
	 * doj is a java.util.Date while payDate and dob are java.sql.Date; strDoj, strDob and
	 * strPayDate are separate strings that the setters never keep in step with them.
	 */
	Date doj;
	String dsaCode;
	String emailId;
	double finalSalary;
	double grossSalary;
	String id;
	double incentive;
	/**
	 * Coordinates are kept as unparsed strings in three sets: a general latitude and longitude,
	 * plus separate login and logout pairs.
	 */
	String latitude;
	String latitudeLogin;
	String latitudeLogout;
	String loginDeviceName;
	String loginTime;
	String logoutDeviceName;
	String logoutTime;
	String longitude;
	String longitudeLogin;
	String longitudeLogout;
	String mobile;
	/**
	 * month and year are plain ints with no range check; left unset they read 0.
	 */
	int month;
	String name;
	java.sql.Date payDate;
	/**
	 * payMode and submittedBank are free text; this class enforces no set of allowed values.
	 */
	String payMode;
	String pwd;
	double rate;
	String reason;
	double salary;
	/**
	 * sno is never assigned by this class, so every record reads 0 until a caller numbers it.
	 */
	int sno;
	String status;
	String strAttendanceDate;
	String strDoj;
	String strTrackingDate;
	String submittedBank;
	String transferDate;
	String uname;
	/**
	 * workingHours is a string, not a number, so any arithmetic on it needs the caller to parse it
	 * first.
	 */
	String workingHours;
	int year;
	/**
	 * Serializing an EmpInfo fails with NotSerializableException unless the map assigned here is
	 * itself serializable, as HashMap and TreeMap are.
	 */
	Map<String,String> attendanceMap;
	java.sql.Date dob;
	String fname;
	String groupName;
	String logoutSelfie;
	String remark;
	String selfie;
	String strDob;
	/**
	 * The attendance counters are independent ints; nothing here makes totalPresent, totalAbsent
	 * and totalHoliday add up to totalWorking.
	 */
	int totalAbsent;
	int totalHoliday;
	int totalPresent;
	int totalWorking;
	String strPayDate;
	/**
	 * balance sits alongside credit and debit but is never computed from them here.
	 */
	double balance;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public double getBusiness() {
		return business;
	}

	public void setBusiness(double business) {
		this.business = business;
	}

	public double getCredit() {
		return credit;
	}

	public void setCredit(double credit) {
		this.credit = credit;
	}

	public double getDebit() {
		return debit;
	}

	public void setDebit(double debit) {
		this.debit = debit;
	}

	public double getDeduction() {
		return deduction;
	}

	public void setDeduction(double deduction) {
		this.deduction = deduction;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public String getDesignationId() {
		return designationId;
	}

	public void setDesignationId(String designationId) {
		this.designationId = designationId;
	}

	/**
	 * Returns the mutable Date object held in doj, not a copy.
	 */
	public Date getDoj() {
		return doj;
	}

	public void setDoj(Date doj) {
		this.doj = doj;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public String getEmailId() {
		return emailId;
	}

	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}

	/**
	 * finalSalary, grossSalary, salary, deduction and incentive each have their own setter;
	 * changing one never adjusts another.
	 */
	public double getFinalSalary() {
		return finalSalary;
	}

	public void setFinalSalary(double finalSalary) {
		this.finalSalary = finalSalary;
	}

	public double getGrossSalary() {
		return grossSalary;
	}

	public void setGrossSalary(double grossSalary) {
		this.grossSalary = grossSalary;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public double getIncentive() {
		return incentive;
	}

	public void setIncentive(double incentive) {
		this.incentive = incentive;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLatitudeLogin() {
		return latitudeLogin;
	}

	public void setLatitudeLogin(String latitudeLogin) {
		this.latitudeLogin = latitudeLogin;
	}

	public String getLatitudeLogout() {
		return latitudeLogout;
	}

	public void setLatitudeLogout(String latitudeLogout) {
		this.latitudeLogout = latitudeLogout;
	}

	public String getLoginDeviceName() {
		return loginDeviceName;
	}

	public void setLoginDeviceName(String loginDeviceName) {
		this.loginDeviceName = loginDeviceName;
	}

	public String getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(String loginTime) {
		this.loginTime = loginTime;
	}

	public String getLogoutDeviceName() {
		return logoutDeviceName;
	}

	public void setLogoutDeviceName(String logoutDeviceName) {
		this.logoutDeviceName = logoutDeviceName;
	}

	public String getLogoutTime() {
		return logoutTime;
	}

	public void setLogoutTime(String logoutTime) {
		this.logoutTime = logoutTime;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLongitudeLogin() {
		return longitudeLogin;
	}

	public void setLongitudeLogin(String longitudeLogin) {
		this.longitudeLogin = longitudeLogin;
	}

	public String getLongitudeLogout() {
		return longitudeLogout;
	}

	public void setLongitudeLogout(String longitudeLogout) {
		this.longitudeLogout = longitudeLogout;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored java.sql.Date reference itself, so a caller that changes that object
	 * changes this record too.
	 */
	public java.sql.Date getPayDate() {
		return payDate;
	}

	public void setPayDate(java.sql.Date payDate) {
		this.payDate = payDate;
	}

	public String getPayMode() {
		return payMode;
	}

	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public double getRate() {
		return rate;
	}

	public void setRate(double rate) {
		this.rate = rate;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public double getSalary() {
		return salary;
	}

	public void setSalary(double salary) {
		this.salary = salary;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Stores any string, null included; no status values are checked.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getStrAttendanceDate() {
		return strAttendanceDate;
	}

	public void setStrAttendanceDate(String strAttendanceDate) {
		this.strAttendanceDate = strAttendanceDate;
	}

	public String getStrDoj() {
		return strDoj;
	}

	public void setStrDoj(String strDoj) {
		this.strDoj = strDoj;
	}

	public String getStrTrackingDate() {
		return strTrackingDate;
	}

	public void setStrTrackingDate(String strTrackingDate) {
		this.strTrackingDate = strTrackingDate;
	}

	public String getSubmittedBank() {
		return submittedBank;
	}

	public void setSubmittedBank(String submittedBank) {
		this.submittedBank = submittedBank;
	}

	public String getTransferDate() {
		return transferDate;
	}

	public void setTransferDate(String transferDate) {
		this.transferDate = transferDate;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getWorkingHours() {
		return workingHours;
	}

	public void setWorkingHours(String workingHours) {
		this.workingHours = workingHours;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * Returns the same map instance the setter received; no copy is made, so edits through either
	 * reference are shared.
	 */
	public Map<String,String> getAttendanceMap() {
		return attendanceMap;
	}

	/**
	 * Keeps the caller's map by reference, and null is accepted.
	 */
	public void setAttendanceMap(Map<String,String> attendanceMap) {
		this.attendanceMap = attendanceMap;
	}

	public java.sql.Date getDob() {
		return dob;
	}

	public void setDob(java.sql.Date dob) {
		this.dob = dob;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getLogoutSelfie() {
		return logoutSelfie;
	}

	public void setLogoutSelfie(String logoutSelfie) {
		this.logoutSelfie = logoutSelfie;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSelfie() {
		return selfie;
	}

	public void setSelfie(String selfie) {
		this.selfie = selfie;
	}

	public String getStrDob() {
		return strDob;
	}

	public void setStrDob(String strDob) {
		this.strDob = strDob;
	}

	public int getTotalAbsent() {
		return totalAbsent;
	}

	public void setTotalAbsent(int totalAbsent) {
		this.totalAbsent = totalAbsent;
	}

	public int getTotalHoliday() {
		return totalHoliday;
	}

	public void setTotalHoliday(int totalHoliday) {
		this.totalHoliday = totalHoliday;
	}

	public int getTotalPresent() {
		return totalPresent;
	}

	public void setTotalPresent(int totalPresent) {
		this.totalPresent = totalPresent;
	}

	public int getTotalWorking() {
		return totalWorking;
	}

	public void setTotalWorking(int totalWorking) {
		this.totalWorking = totalWorking;
	}

	public String getStrPayDate() {
		return strPayDate;
	}

	public void setStrPayDate(String strPayDate) {
		this.strPayDate = strPayDate;
	}

	public double getBalance() {
		return balance;
	}

	/**
	 * Accepts any double, including negative values, NaN or infinity, with no check.
	 */
	public void setBalance(double balance) {
		this.balance = balance;
	}
}
