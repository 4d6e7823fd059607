/*
 * Carries one record of center, loan-plan and charge data as a plain serializable JavaBean, with
 * each value in its own field behind a matching getter and setter. The accessors only store and
 * return values: nothing is validated, copied or derived, and no field is linked to another. Being
 * Serializable, an instance can be kept in a session or view state next to the JSF beans of this
 * package.
 */
package main_package;

import java.io.Serializable;

public class CenterInfo implements Serializable
{
	/**
	 * Fixed version number, so stored serialized copies stay readable after edits that keep the
	 * field layout compatible; changing it makes older copies fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Package-private rather than private, so other classes in main_package can read and write
	 * these directly and skip the accessors; every String stays null until something sets it.
	 */
	String id,centerName,centerCode,description,type,plan,interest,period,name,strYear,groupNo,emiType,depreciation,status,penaltyBasis,dsacode,dsaName,centerLeaderName,centerTime,activeCenter;
    /**
     * Whole numbers that start at 0, so an unset field cannot be told apart from a real zero.
     */
    int sno,year,totalLoan,loanAmount,terms,frequency,emi;
    /**
     * Fractional amounts and rates, starting at 0.0 when never set.
     */
    double fileChargePlan,insuranceFeePlan,penaltyAnnual,interestRate,processingChargePlan;
    /**
     * Starts false; exposed through isDisBtn, the JavaBean form for a boolean, so expression
     * language reads it as the property disBtn.
     */
    boolean disBtn;
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * strYear and year are separate fields; setting one leaves the other unchanged, so a caller
	 * that needs both must set both.
	 */
	public String getStrYear() {
		return strYear;
	}
	public void setStrYear(String strYear) {
		this.strYear = strYear;
	}
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public String getDepreciation() {
		return depreciation;
	}
	public void setDepreciation(String depreciation) {
		this.depreciation = depreciation;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getPlan() {
		return plan;
	}
	public void setPlan(String plan) {
		this.plan = plan;
	}
	public String getInterest() {
		return interest;
	}
	public void setInterest(String interest) {
		this.interest = interest;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public int getSno() {
		return sno;
	}
	public void setSno(int sno) {
		this.sno = sno;
	}
	public int getTotalLoan() {
		return totalLoan;
	}
	public void setTotalLoan(int totalLoan) {
		this.totalLoan = totalLoan;
	}
	public double getFileChargePlan() {
		return fileChargePlan;
	}
	public void setFileChargePlan(double fileChargePlan) {
		this.fileChargePlan = fileChargePlan;
	}
	public double getInsuranceFeePlan() {
		return insuranceFeePlan;
	}
	public void setInsuranceFeePlan(double insuranceFeePlan) {
		this.insuranceFeePlan = insuranceFeePlan;
	}
	public String getPenaltyBasis() {
		return penaltyBasis;
	}
	public void setPenaltyBasis(String penaltyBasis) {
		this.penaltyBasis = penaltyBasis;
	}
	public double getPenaltyAnnual() {
		return penaltyAnnual;
	}
	public void setPenaltyAnnual(double penaltyAnnual) {
		this.penaltyAnnual = penaltyAnnual;
	}
	public boolean isDisBtn() {
		return disBtn;
	}
	public void setDisBtn(boolean disBtn) {
		this.disBtn = disBtn;
	}
	public String getDsacode() {
		return dsacode;
	}
	public void setDsacode(String dsacode) {
		this.dsacode = dsacode;
	}
	public String getDsaName() {
		return dsaName;
	}
	public void setDsaName(String dsaName) {
		this.dsaName = dsaName;
	}
	public String getGroupNo() {
		return groupNo;
	}
	public void setGroupNo(String groupNo) {
		this.groupNo = groupNo;
	}
	public String getEmiType() {
		return emiType;
	}
	public void setEmiType(String emiType) {
		this.emiType = emiType;
	}
	/**
	 * loanAmount, terms, frequency and emi are stored independently and nothing here computes emi
	 * from the others, so whoever fills the record must keep them consistent.
	 */
	public int getLoanAmount() {
		return loanAmount;
	}
	public void setLoanAmount(int loanAmount) {
		this.loanAmount = loanAmount;
	}
	public int getTerms() {
		return terms;
	}
	public void setTerms(int terms) {
		this.terms = terms;
	}
	public int getFrequency() {
		return frequency;
	}
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
	public int getEmi() {
		return emi;
	}
	public void setEmi(int emi) {
		this.emi = emi;
	}
	public double getInterestRate() {
		return interestRate;
	}
	public void setInterestRate(double interestRate) {
		this.interestRate = interestRate;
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
	/**
	 * Like the other plan charges, a plain double taken as given, with no rounding or range check.
	 */
	public double getProcessingChargePlan() {
		return processingChargePlan;
	}
	public void setProcessingChargePlan(double processingChargePlan) {
		this.processingChargePlan = processingChargePlan;
	}
	
}
