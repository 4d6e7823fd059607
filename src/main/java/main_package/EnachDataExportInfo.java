/*
 * Serializable holder for one exported loan installment row, reachable through public fields or
 * get/set pairs; the export bean in this package fills loanNo, umrnNo, emiNO, emiDate, emiAmount
 * and preEmiAmount for each installment it keeps.
 */
package main_package;

import java.io.Serializable;

public class EnachDataExportInfo implements Serializable{
public String loanNo;
public String umrnNo;
public String emiNO;
public String shareHolderNo;
public String mobile;
public String name;
/**
 * emiAmount receives the installment's due amount, and preEmiAmount receives the result of
 * preEmiChargeCalculationMethod for the source picked by the loan number's prefix.
 */
public double emiAmount;
public double preEmiAmount;
public double amount;
/**
 * Unlike the other fields, emiDate is package-private, so outside main_package it is reachable
 * only through its accessors; the export bean stores the installment date string here after
 * checking it against yyyy-MM-dd bounds.
 */
String emiDate;

public String getLoanNo() {
	return loanNo;
}
public void setLoanNo(String loanNo) {
	this.loanNo = loanNo;
}
public String getUmrnNo() {
	return umrnNo;
}
public void setUmrnNo(String umrnNo) {
	this.umrnNo = umrnNo;
}
public double getEmiAmount() {
	return emiAmount;
}
public void setEmiAmount(double emiAmount) {
	this.emiAmount = emiAmount;
}
public double getPreEmiAmount() {
	return preEmiAmount;
}
public void setPreEmiAmount(double preEmiAmount) {
	this.preEmiAmount = preEmiAmount;
}
public String getEmiDate() {
	return emiDate;
}
public void setEmiDate(String emiDate) {
	this.emiDate = emiDate;
}
public String getEmiNO() {
	return emiNO;
}
public void setEmiNO(String emiNO) {
	this.emiNO = emiNO;
}
public String getShareHolderNo() {
	return shareHolderNo;
}
public void setShareHolderNo(String shareHolderNo) {
	this.shareHolderNo = shareHolderNo;
}
public String getMobile() {
	return mobile;
}
public void setMobile(String mobile) {
	this.mobile = mobile;
}
public double getAmount() {
	return amount;
}
public void setAmount(double amount) {
	this.amount = amount;
}
public String getName() {
	return name;
}
public void setName(String name) {
	this.name = name;
}
}
