/*
 * Holds one row of loan report data as plain fields, each with a getter and setter: branch, DSA
 * and center details, borrower and meeting details, disbursement date and amount, and repayment
 * figures. Nothing here computes or checks a value. Every setter stores what it is given and every
 * getter returns the stored field, so totals, balances and due figures must be filled in by
 * whoever builds the row.
 */
package elralia;

import java.io.Serializable;
import java.util.Date;

/**
 * Being Serializable, it can be held inside serializable beans or session attributes; each field
 * type here (String, Date, double, int) is serializable too.
 */
public class CommanInfo implements Serializable{

	/**
	 * Fields have package access, so classes in the elralia package can read or write them
	 * directly without going through the setters. sno is not numbered automatically; it stays 0
	 * until set.
	 */
	int sno;
	String branchName;
	String branchCode;
	String dsaName;
	String dsaCode;
	String centerName;
	String centerCode;
	String centerLeaderName;
	String centerTime;
	String meetingDay;
	String shareHolderNo;
	String loanNo;
	String subLoanNo;
	String name;
	String fatherHusbandName;
	String mobileNo;
	String address;
	
	/**
	 * The bride fields are independent strings like the rest. They start as null and nothing ties
	 * them to name or address.
	 */
	String brideFname;
	String brideMname;
	String brideAddress;
	
	/**
	 * The text and Date forms of the disbursement date are stored separately. Setting one never
	 * updates the other, so a row filled only through setDisburseDate still returns null from
	 * getStrDisburseDate.
	 */
	String strDisburseDate;
	Date disburseDate;
	

	/**
	 * Every double figure defaults to 0.0, so an unset amount reads as zero rather than as
	 * missing.
	 */
	double disburseAmount;
	double total;
	double emiAmount;
	double totalEmi;
	double paidEmi;
	double paidP;
	double paidI;
	double paidTotal;
	double dueEmi;
	double tillDueEmi;
	/**
	 * dueDays is a double like the amounts, so it can hold a fractional value if one is set.
	 */
	double dueDays;
	double tillDueAmount;
	double totalPos;
	double totalOs;
	/**
	 * These two charges are ints, unlike the other amounts. A fractional charge cannot be stored
	 * here, and both default to 0.
	 */
	int fileCharge;
	int insuranceFee;
	
	
	public int getSno() {
		return sno;
	}
	public void setSno(int sno) {
		this.sno = sno;
	}
	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public String getBranchCode() {
		return branchCode;
	}
	public void setBranchCode(String branchCode) {
		this.branchCode = branchCode;
	}
	public String getDsaName() {
		return dsaName;
	}
	public void setDsaName(String dsaName) {
		this.dsaName = dsaName;
	}
	public String getDsaCode() {
		return dsaCode;
	}
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}
	public String getCenterName() {
		return centerName;
	}
	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}
	public String getCenterCode() {
		return centerCode;
	}
	public void setCenterCode(String centerCode) {
		this.centerCode = centerCode;
	}
	public String getCenterLeaderName() {
		return centerLeaderName;
	}
	public void setCenterLeaderName(String centerLeaderName) {
		this.centerLeaderName = centerLeaderName;
	}
	public String getCenterTime() {
		return centerTime;
	}
	public void setCenterTime(String centerTime) {
		this.centerTime = centerTime;
	}
	public String getMeetingDay() {
		return meetingDay;
	}
	public void setMeetingDay(String meetingDay) {
		this.meetingDay = meetingDay;
	}
	public String getShareHolderNo() {
		return shareHolderNo;
	}
	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}
	public String getLoanNo() {
		return loanNo;
	}
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
	public String getSubLoanNo() {
		return subLoanNo;
	}
	public void setSubLoanNo(String subLoanNo) {
		this.subLoanNo = subLoanNo;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getFatherHusbandName() {
		return fatherHusbandName;
	}
	public void setFatherHusbandName(String fatherHusbandName) {
		this.fatherHusbandName = fatherHusbandName;
	}
	public String getMobileNo() {
		return mobileNo;
	}
	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getBrideFname() {
		return brideFname;
	}
	public void setBrideFname(String brideFname) {
		this.brideFname = brideFname;
	}
	public String getBrideMname() {
		return brideMname;
	}
	public void setBrideMname(String brideMname) {
		this.brideMname = brideMname;
	}
	public String getBrideAddress() {
		return brideAddress;
	}
	public void setBrideAddress(String brideAddress) {
		this.brideAddress = brideAddress;
	}
	public String getStrDisburseDate() {
		return strDisburseDate;
	}
	public void setStrDisburseDate(String strDisburseDate) {
		this.strDisburseDate = strDisburseDate;
	}
	/**
	 * Returns the stored Date object itself, and Date is mutable, so a caller that changes it
	 * changes this row's date.
	 */
	public Date getDisburseDate() {
		return disburseDate;
	}
	/**
	 * Keeps the caller's Date reference rather than a copy of it.
	 */
	public void setDisburseDate(Date disburseDate) {
		this.disburseDate = disburseDate;
	}
	public double getDisburseAmount() {
		return disburseAmount;
	}
	public void setDisburseAmount(double disburseAmount) {
		this.disburseAmount = disburseAmount;
	}
	public double getTotal() {
		return total;
	}
	public void setTotal(double total) {
		this.total = total;
	}
	public double getEmiAmount() {
		return emiAmount;
	}
	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}
	public double getTotalEmi() {
		return totalEmi;
	}
	public void setTotalEmi(double totalEmi) {
		this.totalEmi = totalEmi;
	}
	public double getPaidEmi() {
		return paidEmi;
	}
	public void setPaidEmi(double paidEmi) {
		this.paidEmi = paidEmi;
	}
	public double getPaidP() {
		return paidP;
	}
	public void setPaidP(double paidP) {
		this.paidP = paidP;
	}
	public double getPaidI() {
		return paidI;
	}
	public void setPaidI(double paidI) {
		this.paidI = paidI;
	}
	public double getPaidTotal() {
		return paidTotal;
	}
	public void setPaidTotal(double paidTotal) {
		this.paidTotal = paidTotal;
	}
	public double getDueEmi() {
		return dueEmi;
	}
	public void setDueEmi(double dueEmi) {
		this.dueEmi = dueEmi;
	}
	public double getDueDays() {
		return dueDays;
	}
	public void setDueDays(double dueDays) {
		this.dueDays = dueDays;
	}
	public double getTillDueAmount() {
		return tillDueAmount;
	}
	public void setTillDueAmount(double tillDueAmount) {
		this.tillDueAmount = tillDueAmount;
	}
	public double getTotalPos() {
		return totalPos;
	}
	public void setTotalPos(double totalPos) {
		this.totalPos = totalPos;
	}
	public double getTotalOs() {
		return totalOs;
	}
	public void setTotalOs(double totalOs) {
		this.totalOs = totalOs;
	}
	public double getTillDueEmi() {
		return tillDueEmi;
	}
	public void setTillDueEmi(double tillDueEmi) {
		this.tillDueEmi = tillDueEmi;
	}
	public int getFileCharge() {
		return fileCharge;
	}
	public void setFileCharge(int fileCharge) {
		this.fileCharge = fileCharge;
	}
	public int getInsuranceFee() {
		return insuranceFee;
	}
	public void setInsuranceFee(int insuranceFee) {
		this.insuranceFee = insuranceFee;
	}

	
	
	
	
	
	
	
}
