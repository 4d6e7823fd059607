/*
 * Plain holder of one loan's identifiers, schedule settings, dates, EMI and discount.
 */
package main_package;

import java.util.Date;

public class LoanCandidate {
	String shareholderNo;
	String loanNo;
	String tableName;
	int frequency;
	int terms;
	Date emiDueDate;
	Date approvalDate;
	double emi;
	double discount;
	boolean groupLoan;
	
}
