/*
 * Carries one row of borrower, lender, stock, cheque and ledger data between database code and
 * pages, as plain fields with getters and setters. Instances sort by lender date through
 * compareTo.
 */
package elralia;

import java.io.Serializable;
import java.util.Date;

public class BorrowerLenderInfo implements Serializable,Comparable<BorrowerLenderInfo>
{
	String name,id,borrowDateStr,lenderDateStr,loanType;
	/**
	 * Debit and credit are text that starts as "0", so a row whose values are never set still
	 * shows zero instead of null.
	 */
	String debit="0";
	String credit="0";
	String particular,itemName,payMode,chqNo,chqDateStr,chqReturnDateStr,bankName,entryDateStr,shareHolderNo,reason;
	String userNo,status,penaltyBasis;
	/**
	 * These counts and amounts are whole numbers, while the fields below keep fractional money
	 * values.
	 */
	int sno,amount,pQty,sQty,balance,itemRate;
	/**
	 * Opening and closing amounts are held per row; nothing here computes them from the credit and
	 * debit amounts.
	 */
	double penaltyAnnualRate,creditAmt,debitAmt,openingAmt,closingAmt;
	/**
	 * A page flag carried with the row; no code here reads it.
	 */
	boolean disableForFreezingData;
	public double getOpeningAmt() {
		return openingAmt;
	}
	public void setOpeningAmt(double openingAmt) {
		this.openingAmt = openingAmt;
	}
	public double getClosingAmt() {
		return closingAmt;
	}
	public void setClosingAmt(double closingAmt) {
		this.closingAmt = closingAmt;
	}
	public String getChqReturnDateStr() {
		return chqReturnDateStr;
	}
	public void setChqReturnDateStr(String chqReturnDateStr) {
		this.chqReturnDateStr = chqReturnDateStr;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	/**
	 * Each Date has a matching String field; they are set separately, so the two can disagree if
	 * only one is updated.
	 */
	Date entryDate;
	double charge,amountIncomeExpense;
	Date borrowDate,lenderDate,chqDate;
	public int getItemRate() {
		return itemRate;
	}
	public void setItemRate(int itemRate) {
		this.itemRate = itemRate;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public double getPenaltyAnnualRate()
	{
		return penaltyAnnualRate;
	}
	public void setPenaltyAnnualRate(double penaltyAnnualRate)
	{
		this.penaltyAnnualRate = penaltyAnnualRate;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBorrowDateStr() {
		return borrowDateStr;
	}
	public void setBorrowDateStr(String borrowDateStr) {
		this.borrowDateStr = borrowDateStr;
	}
	public String getLenderDateStr() {
		return lenderDateStr;
	}
	public void setLenderDateStr(String lenderDateStr) {
		this.lenderDateStr = lenderDateStr;
	}
	public int getSno() {
		return sno;
	}
	public void setSno(int sno) {
		this.sno = sno;
	}
	public int getAmount() {
		return amount;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public Date getBorrowDate() {
		return borrowDate;
	}
	public void setBorrowDate(Date borrowDate) {
		this.borrowDate = borrowDate;
	}
	public Date getLenderDate() {
		return lenderDate;
	}
	public void setLenderDate(Date lenderDate) {
		this.lenderDate = lenderDate;
	}
	public String getDebit() {
		return debit;
	}
	public void setDebit(String debit) {
		this.debit = debit;
	}
	public String getCredit() {
		return credit;
	}
	public void setCredit(String credit) {
		this.credit = credit;
	}
	public String getParticular() {
		return particular;
	}
	public void setParticular(String particular) {
		this.particular = particular;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	/**
	 * The lowercase p after get is what JavaBeans naming needs for a property called pQty;
	 * renaming to getPQty would change the property name to PQty and break expressions that use
	 * pQty.
	 */
	public int getpQty() {
		return pQty;
	}
	public void setpQty(int pQty) {
		this.pQty = pQty;
	}
	/**
	 * Same naming rule as getpQty: this getter exposes the property sQty.
	 */
	public int getsQty() {
		return sQty;
	}
	public void setsQty(int sQty) {
		this.sQty = sQty;
	}
	public int getBalance() {
		return balance;
	}
	public void setBalance(int balance) {
		this.balance = balance;
	}
	public String getPayMode() {
		return payMode;
	}
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}
	public String getChqNo() {
		return chqNo;
	}
	public void setChqNo(String chqNo) {
		this.chqNo = chqNo;
	}
	public String getChqDateStr() {
		return chqDateStr;
	}
	public void setChqDateStr(String chqDateStr) {
		this.chqDateStr = chqDateStr;
	}
	public Date getChqDate() {
		return chqDate;
	}
	public void setChqDate(Date chqDate) {
		this.chqDate = chqDate;
	}
	public String getEntryDateStr() {
		return entryDateStr;
	}
	public void setEntryDateStr(String entryDateStr) {
		this.entryDateStr = entryDateStr;
	}
	public Date getEntryDate() {
		return entryDate;
	}
	public void setEntryDate(Date entryDate) {
		this.entryDate = entryDate;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getShareHolderNo() {
		return shareHolderNo;
	}
	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}
	public double getCreditAmt() {
		return creditAmt;
	}
	public void setCreditAmt(double creditAmt) {
		this.creditAmt = creditAmt;
	}
	public double getDebitAmt() {
		return debitAmt;
	}
	public void setDebitAmt(double debitAmt) {
		this.debitAmt = debitAmt;
	}
	public double getCharge() {
		return charge;
	}
	public void setCharge(double charge) {
		this.charge = charge;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getUserNo() {
		return userNo;
	}
	public void setUserNo(String userNo) {
		this.userNo = userNo;
	}
	/**
	 * Sorts ascending by lender date only; a null lenderDate on either row throws
	 * NullPointerException, so every row being sorted needs one set.
	 */
	@Override
	public int compareTo(BorrowerLenderInfo o)
	{
		return this.lenderDate.compareTo(o.getLenderDate());
	}
	public String getPenaltyBasis() {
		return penaltyBasis;
	}
	public void setPenaltyBasis(String penaltyBasis) {
		this.penaltyBasis = penaltyBasis;
	}
	public boolean isDisableForFreezingData() {
		return disableForFreezingData;
	}
	public void setDisableForFreezingData(boolean disableForFreezingData) {
		this.disableForFreezingData = disableForFreezingData;
	}
	public double getAmountIncomeExpense() {
		return amountIncomeExpense;
	}
	public void setAmountIncomeExpense(double amountIncomeExpense) {
		this.amountIncomeExpense = amountIncomeExpense;
	}
	
}
