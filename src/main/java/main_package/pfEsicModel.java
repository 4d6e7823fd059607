/*
 * Holds one set of payroll contribution settings as plain values: employee and employer PF and
 * ESIC rates, an ESIC limit, a PF wage limit, two PF flags, a serial number, an id, and basic, HRA
 * and special percentages. The class computes nothing itself. Values are only stored and read back
 * through the accessors, and the class is Serializable.
 */
package main_package;

import java.io.Serializable;

public class pfEsicModel implements Serializable
{
	public double employeePfRate;
    public double employerPfRate;
    
    public double employeeEsicRate ;
    public double employerEsicRate ;
    
     public double esicLimit ;
    public double pfWageLimit ;
    public int sNo;
    public int id;
	/**
	 * The two flags have package access and capitalized names, and they are read and written
	 * through the bean-style isPfApplicable/setPfApplicable and isPfLimitApply/setPfLimitApply
	 * pairs.
	 */
	boolean PfApplicable;
	boolean PfLimitApply;
	
	/**
	 * These percentages have package access, so code outside the package reaches them only through
	 * their getters and setters.
	 */
	double basicPer, hraPer,specialPer ;
    
    
	 public boolean isPfApplicable() {
			return PfApplicable;
		}
		public void setPfApplicable(boolean pfApplicable) {
			PfApplicable = pfApplicable;
		}
		public boolean isPfLimitApply() {
			return PfLimitApply;
		}
		public void setPfLimitApply(boolean pfLimitApply) {
			PfLimitApply = pfLimitApply;
		}
	
    public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public double getEmployeePfRate() {
		return employeePfRate;
	}
	public void setEmployeePfRate(double employeePfRate) {
		this.employeePfRate = employeePfRate;
	}
	public double getEmployerPfRate() {
		return employerPfRate;
	}
	public void setEmployerPfRate(double employerPfRate) {
		this.employerPfRate = employerPfRate;
	}
	public double getEmployeeEsicRate() {
		return employeeEsicRate;
	}
	public void setEmployeeEsicRate(double employeeEsicRate) {
		this.employeeEsicRate = employeeEsicRate;
	}
	public double getEmployerEsicRate() {
		return employerEsicRate;
	}
	public void setEmployerEsicRate(double employerEsicRate) {
		this.employerEsicRate = employerEsicRate;
	}
	public double getEsicLimit() {
		return esicLimit;
	}
	public void setEsicLimit(double esicLimit) {
		this.esicLimit = esicLimit;
	}
	public double getPfWageLimit() {
		return pfWageLimit;
	}
	public void setPfWageLimit(double pfWageLimit) {
		this.pfWageLimit = pfWageLimit;
	}
	/**
	 * Returns the int serial number widened to double, so a caller gets 3.0 for a stored 3.
	 */
	public double getsNo() {
		return sNo;
	}
	public void setsNo(int sNo) {
		this.sNo = sNo;
	}
	
	public double getBasicPer() {
		return basicPer;
	}
	public void setBasicPer(double basicPer) {
		this.basicPer = basicPer;
	}
	public double getHraPer() {
		return hraPer;
	}
	public void setHraPer(double hraPer) {
		this.hraPer = hraPer;
	}
	public double getSpecialPer() {
		return specialPer;
	}
	public void setSpecialPer(double specialPer) {
		this.specialPer = specialPer;
	}
    
    
    
    
}
