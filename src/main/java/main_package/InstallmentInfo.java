/*
 * Carries loan, installment, due, contact and device values between other classes as a
 * serializable holder. Callers fill it through setters and read it back through getters. No method
 * computes, validates or links one field to another. Most fields are package-private, so classes
 * in main_package can also read and write them directly without the accessors. dealerName and
 * dealerFullName are private and can be reached only through their accessors.
 */
package main_package;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class InstallmentInfo implements Serializable{

	/**
	 * ins_date and instlmntDate hold a date as text and as a Date, and no code ties them together.
	 * A caller that sets one must set the other itself if both are read later.
	 * emiPaidDateStr/emiPaidDate and strPayOutDate/payoutDate are paired the same way.
	 */
	String ins_date;
	Date instlmntDate;
	/**
	 * Named with a capital letter, so setStatus can assign it without this., because its parameter
	 * status differs in case and does not shadow it.
	 */
	String Status;
	double paidAmount;
	double installment_amount;
	double interest;
	double calc_interest;
	double tot_sum;
	int terms;
	int sno;
        String user_no,lastEmiPaidDate;
        String emiPaidDateStr;
        /**
         * Fixed at 1L; changing it makes previously serialized instances fail to deserialize with
         * InvalidClassException. Every non-transient field must itself be serializable when an
         * instance is written, which for emiMap depends on the Map implementation a caller passes
         * in.
         */
        private static final long serialVersionUID = 1L;
        Date emiPaidDate;
        String emiNo,shareHolderNo,colorStatus;
        /**
         * Primitive fields default to 0, and doubles to 0.0, when never set, so a reader cannot
         * tell an unset value from a real zero. Object fields such as the dates and strings
         * default to null.
         */
        int count,temp1,temp2,temp3,days;
        double dueAmount;
        double emiAmount;
        double totalDueAmount,principleEmiAmt;
        String contactNo,fatherHusbandName,receiptNo,g1Name,g1ContactNo,g1Address,empCode,bucket,branchName,dsaCode;
        private String dealerFullName;
        String address,name;
    	Map<String,String> emiMap;
     Date office_date,payoutDate;
     String strPayOutDate;
     /** The loan table ("personalloan") of a due report row, so that a row of an all-loan search keeps its own. */
     String loanType;
     private String dealerName;
 	/**
 	 * An int, unlike the other amounts, which are double, so setLoanAmount takes only whole values
 	 * and a fractional loan amount cannot be stored here.
 	 */
 	int loanAmount;
 	String dsaName,mobileModel,imei1,imei2;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Date getOffice_date() {
		return office_date;
	}
	public void setOffice_date(Date office_date) {
		this.office_date = office_date;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public String getStrPayOutDate() {
		return strPayOutDate;
	}
	public void setStrPayOutDate(String strPayOutDate) {
		this.strPayOutDate = strPayOutDate;
	}
	public Date getPayoutDate() {
		return payoutDate;
	}
	public void setPayoutDate(Date payoutDate) {
		this.payoutDate = payoutDate;
	}
	public int getTemp3() {
		return temp3;
	}
	public void setTemp3(int temp3) {
		this.temp3 = temp3;
	}
	public int getTemp1() {
		return temp1;
	}
	public void setTemp1(int temp1) {
		this.temp1 = temp1;
	}
	public int getTemp2() {
		return temp2;
	}
	public void setTemp2(int temp2) {
		this.temp2 = temp2;
	}
	public String getIns_date() {
		return ins_date;
	}
	public void setIns_date(String ins_date) {
		this.ins_date = ins_date;
	}
	public Date getInstlmntDate() {
		return instlmntDate;
	}
	public void setInstlmntDate(Date instlmntDate) {
		this.instlmntDate = instlmntDate;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public double getPaidAmount() {
		return paidAmount;
	}
	public void setPaidAmount(double paidAmount) {
		this.paidAmount = paidAmount;
	}
	public double getTot_sum() {
		return tot_sum;
	}
	public void setTot_sum(double tot_sum) {
		this.tot_sum = tot_sum;
	}
	public double getInstallment_amount() {
		return installment_amount;
	}
	public void setInstallment_amount(double installment_amount) {
		this.installment_amount = installment_amount;
	}
	public double getInterest() {
		return interest;
	}
	public void setInterest(double interest) {
		this.interest = interest;
	}
	public double getCalc_interest() {
		return calc_interest;
	}
	public void setCalc_interest(double calc_interest) {
		this.calc_interest = calc_interest;
	}
	public int getTerms() {
		return terms;
	}
	public void setTerms(int terms) {
		this.terms = terms;
	}
	public int getSno() {
		return sno;
	}
	public void setSno(int sno) {
		this.sno = sno;
	}
	public String getUser_no() {
		return user_no;
	}
	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}
	public Date getEmiPaidDate() {
		return emiPaidDate;
	}
	public void setEmiPaidDate(Date emiPaidDate) {
		this.emiPaidDate = emiPaidDate;
	}
	public String getEmiPaidDateStr() {
		return emiPaidDateStr;
	}
	public void setEmiPaidDateStr(String emiPaidDateStr) {
		this.emiPaidDateStr = emiPaidDateStr;
	}
	public String getEmiNo() {
		return emiNo;
	}
	public void setEmiNo(String emiNo) {
		this.emiNo = emiNo;
	}
	public String getShareHolderNo() {
		return shareHolderNo;
	}
	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}
	public String getColorStatus() {
		return colorStatus;
	}
	public void setColorStatus(String colorStatus) {
		this.colorStatus = colorStatus;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public double getDueAmount() {
		return dueAmount;
	}
	public void setDueAmount(double dueAmount) {
		this.dueAmount = dueAmount;
	}
	public double getEmiAmount() {
		return emiAmount;
	}
	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}
	public String getContactNo() {
		return contactNo;
	}
	public void setContactNo(String contactNo) {
		this.contactNo = contactNo;
	}
	public Map<String, String> getEmiMap() {
		return emiMap;
	}
	/**
	 * Keeps the caller's map reference rather than a copy, so later changes to that map show
	 * through getEmiMap, and changes made through getEmiMap show in the caller's map.
	 */
	public void setEmiMap(Map<String, String> emiMap) {
		this.emiMap = emiMap;
	}
	public String getReceiptNo() {
		return receiptNo;
	}
	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}
	public String getFatherHusbandName() {
		return fatherHusbandName;
	}
	public void setFatherHusbandName(String fatherHusbandName) {
		this.fatherHusbandName = fatherHusbandName;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getG1Name() {
		return g1Name;
	}
	public void setG1Name(String g1Name) {
		this.g1Name = g1Name;
	}
	public String getG1ContactNo() {
		return g1ContactNo;
	}
	public void setG1ContactNo(String g1ContactNo) {
		this.g1ContactNo = g1ContactNo;
	}
	public String getG1Address() {
		return g1Address;
	}
	public void setG1Address(String g1Address) {
		this.g1Address = g1Address;
	}
	public int getDays() {
		return days;
	}
	public void setDays(int days) {
		this.days = days;
	}
	public double getTotalDueAmount() {
		return totalDueAmount;
	}
	public void setTotalDueAmount(double totalDueAmount) {
		this.totalDueAmount = totalDueAmount;
	}
	public int getLoanAmount() {
		return loanAmount;
	}
	public void setLoanAmount(int loanAmount) {
		this.loanAmount = loanAmount;
	}
	public String getDsaName() {
		return dsaName;
	}
	public void setDsaName(String dsaName) {
		this.dsaName = dsaName;
	}
	/**
	 * Declared among the accessors but serialized like any other field; it is set on its own and
	 * is never computed from terms.
	 */
	int balTerms;
	public int getBalTerms() {
		return balTerms;
	}
	public void setBalTerms(int balTerms) {
		this.balTerms = balTerms;
	}
	public String getBucket() {
		return bucket;
	}
	public void setBucket(String bucket) {
		this.bucket = bucket;
	}
	public String getBranchName() {
		return branchName;
	}
	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}
	public String getLastEmiPaidDate() {
		return lastEmiPaidDate;
	}
	public void setLastEmiPaidDate(String lastEmiPaidDate) {
		this.lastEmiPaidDate = lastEmiPaidDate;
	}
	public String getEmpCode() {
		return empCode;
	}
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}
	public String getDsaCode() {
		return dsaCode;
	}
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}
	/**
	 * dealerName and dealerFullName are separate values; setting one leaves the other unchanged.
	 */
	public String getDealerName() {
		return dealerName;
	}
	public void setDealerName(String dealerName) {
		this.dealerName = dealerName;
	}
	public String getDealerFullName() {
		return dealerFullName;
	}
	public void setDealerFullName(String dealerFullName) {
		this.dealerFullName = dealerFullName;
	}
	public String getMobileModel() {
		return mobileModel;
	}
	public void setMobileModel(String mobileModel) {
		this.mobileModel = mobileModel;
	}
	public String getImei1() {
		return imei1;
	}
	public void setImei1(String imei1) {
		this.imei1 = imei1;
	}
	public String getImei2() {
		return imei2;
	}
	public void setImei2(String imei2) {
		this.imei2 = imei2;
	}
	/**
	 * Stored independently of emiAmount and installment_amount; no method here derives one from
	 * another, so callers must keep related amounts consistent themselves.
	 */
	public double getPrincipleEmiAmt() {
		return principleEmiAmt;
	}
	public void setPrincipleEmiAmt(double principleEmiAmt) {
		this.principleEmiAmt = principleEmiAmt;
	}
	
	

}
