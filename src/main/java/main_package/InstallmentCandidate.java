/*
 * Holds a loan number, installment date, status and due amount in package-visible fields, with no
 * accessors.
 */
package main_package;

public class InstallmentCandidate {
	String loanNo,installmentDate,status;
	double dueAmount;
}
