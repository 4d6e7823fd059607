/*
 * Holds eight text values for one deposit-style record, set either all at once through the full
 * constructor or one by one through setters, and read back through getters. Every value, including
 * amounts, rates and dates, is kept as a String, so nothing here parses, formats or checks it.
 * Callers decide the text format and do any number or date conversion.
 */
package main_package;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so the runtime derives one from
 * the class shape. Adding, removing or retyping a field changes that id, and copies serialized
 * before the change can then fail to load.
 */
public class RdDetails implements Serializable{
    
	        /**
	         * All eight fields are plain Strings with no default, so a record built with the
	         * no-argument constructor returns null from every getter until its setter is called.
	         */
	        private String rdNumber;
	        private String schemeType;
	        private String terms;
	        private String installmentAmount;
	        private String interestRate;
	        private String maturityValue;
	        private String maturityDate;
	        private String frequency;

	    // Constructors
	    public RdDetails() {
	    }

	    /**
	     * Every parameter is a String, so passing two arguments in the wrong order still compiles
	     * and silently stores each value in the other's field. Keep call sites in this exact
	     * order: number, scheme type, terms, installment amount, interest rate, maturity value,
	     * maturity date, frequency.
	     */
	    public RdDetails(String rdNumber, String schemeType, String terms, String installmentAmount,
	                      String interestRate, String maturityValue, String maturityDate, String frequency) {
	        this.rdNumber = rdNumber;
	        this.schemeType = schemeType;
	        this.terms = terms;
	        this.installmentAmount = installmentAmount;
	        this.interestRate = interestRate;
	        this.maturityValue = maturityValue;
	        this.maturityDate = maturityDate;
	        this.frequency = frequency;
	    }

	    // Getters and Setters
	    public String getRdNumber() {
	        return rdNumber;
	    }

	        public void setRdNumber(String rdNumber) {
	        this.rdNumber = rdNumber;
	    }

	    public String getSchemeType() {
	        return schemeType;
	    }

	public void setSchemeType(String schemeType) {
	        this.schemeType = schemeType;
	    }

	    public String getTerms() {
	        return terms;
	    }

	    public void setTerms(String terms) {
	        this.terms = terms;
	    }

	    public String getInstallmentAmount() {
	        return installmentAmount;
	    }

	    public void setInstallmentAmount(String installmentAmount) {
	        this.installmentAmount = installmentAmount;
	    }

	    public String getInterestRate() {
	        return interestRate;
	    }

	    public void setInterestRate(String interestRate) {
	        this.interestRate = interestRate;
	    }

	    public String getMaturityValue() {
	        return maturityValue;
	    }

	    public void setMaturityValue(String maturityValue) {
	        this.maturityValue = maturityValue;
	    }

	    public String getMaturityDate() {
	        return maturityDate;
	    }

	    public void setMaturityDate(String maturityDate) {
	        this.maturityDate = maturityDate;
	    }

	    public String getFrequency() {
	        return frequency;
	    }

	    public void setFrequency(String frequency) {
	        this.frequency = frequency;
	    }
}
