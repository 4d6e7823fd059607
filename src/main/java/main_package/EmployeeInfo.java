/*
 * Holds one employee's record for transfer or storage: identity and contact details, bank and
 * other account numbers, shift start and end times, pay, incentive, leave and performance figures,
 * and three amount-and-files pairs. Every field is package-private and is reached through a getter
 * and setter that store and return the value unchanged, with no validation or derived values.
 * Numeric fields start at zero and object fields at null until a caller sets them. Nothing in the
 * class ties one field to another.
 */
package main_package;

import java.io.Serializable;
import java.sql.Time;
import java.sql.Timestamp;

public class EmployeeInfo implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible edits such as adding a
	 * field; changing a field's type still breaks older streams.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The achive, balance and plain amount-and-files pairs are six independent doubles. No method
	 * derives one from another, so callers must keep them consistent.
	 */
	double achiveDbAmount;
	double achiveDbFiles;
	double balanceDbAmount;
	double balanceDbFiles;
	double dbAmount;
	double dbFiles;
	/**
	 * dob and dobStr are stored separately and never synchronized, so changing the date means
	 * setting both.
	 */
	Timestamp dob;
	String dsaCode;
	double incentive;
	/**
	 * Same split as dob: joinDate and joinDtStr are set independently.
	 */
	Timestamp joinDate;
	/**
	 * Text rather than a number, unlike totalLeave, so any arithmetic with it needs the caller to
	 * parse it first.
	 */
	String leaveAllow;
	double performance;
	double salary;
	/**
	 * One SalaryInfo object, not a collection. Serializing this record succeeds only while the
	 * value here is null or itself serializable.
	 */
	SalaryInfo salaryList;
	double totalIncentive;
	double totalLeave;
	/**
	 * uname and userName are two separate fields; setting one leaves the other as it was.
	 */
	String uname;
	String userName;
	String accNo;
	String address;
	String bankAccountNo;
	String bankBranch;
	String bankIfsc;
	String bankName;
	String contact;
	String contact1;
	String deptId;
	String designation;
	/**
	 * endTime and startTime are independent java.sql.Time values, and nothing here checks their
	 * order.
	 */
	Time endTime;
	/**
	 * A String identifier, distinct from the numeric sno below.
	 */
	String id;
	String imagePath;
	String name;
	String panCard;
	String pfAcc;
	/**
	 * Numeric like salary and incentive. None of the monetary fields are rounded or range-checked,
	 * so negative values are kept as given.
	 */
	double securityAmount;
	/**
	 * A primitive, so an unset sno reads as 0 while the String id stays null.
	 */
	int sno;
	Time startTime;
	String status;
	String type;
	String uan;
	String dobStr;
	String joinDtStr;

	public double getAchiveDbAmount() {
		return achiveDbAmount;
	}

	public void setAchiveDbAmount(double achiveDbAmount) {
		this.achiveDbAmount = achiveDbAmount;
	}

	public double getAchiveDbFiles() {
		return achiveDbFiles;
	}

	public void setAchiveDbFiles(double achiveDbFiles) {
		this.achiveDbFiles = achiveDbFiles;
	}

	public double getBalanceDbAmount() {
		return balanceDbAmount;
	}

	public void setBalanceDbAmount(double balanceDbAmount) {
		this.balanceDbAmount = balanceDbAmount;
	}

	public double getBalanceDbFiles() {
		return balanceDbFiles;
	}

	public void setBalanceDbFiles(double balanceDbFiles) {
		this.balanceDbFiles = balanceDbFiles;
	}

	public double getDbAmount() {
		return dbAmount;
	}

	public void setDbAmount(double dbAmount) {
		this.dbAmount = dbAmount;
	}

	public double getDbFiles() {
		return dbFiles;
	}

	public void setDbFiles(double dbFiles) {
		this.dbFiles = dbFiles;
	}

	/**
	 * Returns the stored Timestamp itself, so changes made through it alter this record too;
	 * getJoinDate behaves the same way.
	 */
	public Timestamp getDob() {
		return dob;
	}

	public void setDob(Timestamp dob) {
		this.dob = dob;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public double getIncentive() {
		return incentive;
	}

	public void setIncentive(double incentive) {
		this.incentive = incentive;
	}

	public Timestamp getJoinDate() {
		return joinDate;
	}

	public void setJoinDate(Timestamp joinDate) {
		this.joinDate = joinDate;
	}

	public String getLeaveAllow() {
		return leaveAllow;
	}

	public void setLeaveAllow(String leaveAllow) {
		this.leaveAllow = leaveAllow;
	}

	public double getPerformance() {
		return performance;
	}

	public void setPerformance(double performance) {
		this.performance = performance;
	}

	public double getSalary() {
		return salary;
	}

	public void setSalary(double salary) {
		this.salary = salary;
	}

	/**
	 * Hands back the same SalaryInfo instance that was stored, not a copy.
	 */
	public SalaryInfo getSalaryList() {
		return salaryList;
	}

	public void setSalaryList(SalaryInfo salaryList) {
		this.salaryList = salaryList;
	}

	public double getTotalIncentive() {
		return totalIncentive;
	}

	public void setTotalIncentive(double totalIncentive) {
		this.totalIncentive = totalIncentive;
	}

	public double getTotalLeave() {
		return totalLeave;
	}

	public void setTotalLeave(double totalLeave) {
		this.totalLeave = totalLeave;
	}

	public String getUname() {
		return uname;
	}

	public void setUname(String uname) {
		this.uname = uname;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAccNo() {
		return accNo;
	}

	public void setAccNo(String accNo) {
		this.accNo = accNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBankAccountNo() {
		return bankAccountNo;
	}

	public void setBankAccountNo(String bankAccountNo) {
		this.bankAccountNo = bankAccountNo;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getBankIfsc() {
		return bankIfsc;
	}

	public void setBankIfsc(String bankIfsc) {
		this.bankIfsc = bankIfsc;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getContact1() {
		return contact1;
	}

	public void setContact1(String contact1) {
		this.contact1 = contact1;
	}

	public String getDeptId() {
		return deptId;
	}

	public void setDeptId(String deptId) {
		this.deptId = deptId;
	}

	public String getDesignation() {
		return designation;
	}

	public void setDesignation(String designation) {
		this.designation = designation;
	}

	public Time getEndTime() {
		return endTime;
	}

	public void setEndTime(Time endTime) {
		this.endTime = endTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPanCard() {
		return panCard;
	}

	public void setPanCard(String panCard) {
		this.panCard = panCard;
	}

	public String getPfAcc() {
		return pfAcc;
	}

	public void setPfAcc(String pfAcc) {
		this.pfAcc = pfAcc;
	}

	public double getSecurityAmount() {
		return securityAmount;
	}

	public void setSecurityAmount(double securityAmount) {
		this.securityAmount = securityAmount;
	}

	public int getSno() {
		return sno;
	}

	public void setSno(int sno) {
		this.sno = sno;
	}

	public Time getStartTime() {
		return startTime;
	}

	public void setStartTime(Time startTime) {
		this.startTime = startTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUan() {
		return uan;
	}

	public void setUan(String uan) {
		this.uan = uan;
	}

	public String getDobStr() {
		return dobStr;
	}

	public void setDobStr(String dobStr) {
		this.dobStr = dobStr;
	}

	public String getJoinDtStr() {
		return joinDtStr;
	}

	public void setJoinDtStr(String joinDtStr) {
		this.joinDtStr = joinDtStr;
	}
}
