/*
 * Carries one ledger row between the database layer and the income, expense and fixed-asset pages.
 * It holds a row of the expense and income lists, the row chosen for deletion, and the purchase
 * record read when an asset is sold. It is a plain serializable holder, so it can live inside
 * view-scoped beans, and its natural order sorts rows by incomeDate. Several values appear twice,
 * as a typed field and as a display string, and nothing here keeps the two in step.
 */
package pelnolio;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

public class IncomeList implements Serializable, Comparable<Object> {

	private static final long serialVersionUID = 1L;

	/**
	 * The amount a deletion hands back to cash or a bank; for a purchase record, the amount copied
	 * into a sale row.
	 */
	double amount;
	/**
	 * credit and debit are held apart from amount; no code here derives one from the others.
	 */
	double credit;
	double debit;
	String id;
	Date incomeDate;
	/**
	 * Underscore names such as item_name and fdr_no give bean properties with those same names in
	 * page expressions.
	 */
	String item_name;
	String paymentMode;
	/**
	 * The income delete treats null or "N/A" as cash and otherwise passes this value as the bank's
	 * key.
	 */
	String transferBank;
	String accountNo;
	String address;
	String bankBranch;
	/**
	 * The expense delete credits the bank named here when paymentMode is not Cash.
	 */
	String bankId;
	String bankName;
	String category;
	String categoryId;
	String chequeNo;
	/**
	 * chqDate is a Timestamp, while strChqDate is set separately and holds a text form.
	 */
	Timestamp chqDate;
	String description;
	boolean disable;
	/**
	 * A java.sql.Date, unlike the java.util.Date of incomeDate; the two fields are independent.
	 */
	java.sql.Date expenseDate;
	String fdr_no;
	/**
	 * Text, not a number; the asset sale parses it with Double.parseDouble, so it must be numeric
	 * text there.
	 */
	String noOfItem;
	double oldAmount;
	String rate;
	String strChqDate;
	String strEntryTime;
	String strExpDate;
	String strIncomeDate;
	String time;
	String voucherNo;
	/**
	 * sNo is a plain int defaulting to 0; nothing here assigns it.
	 */
	int sNo;

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getCredit() {
		return credit;
	}

	public void setCredit(double credit) {
		this.credit = credit;
	}

	public double getDebit() {
		return debit;
	}

	public void setDebit(double debit) {
		this.debit = debit;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public Date getIncomeDate() {
		return incomeDate;
	}

	public void setIncomeDate(Date incomeDate) {
		this.incomeDate = incomeDate;
	}

	public String getItem_name() {
		return item_name;
	}

	public void setItem_name(String item_name) {
		this.item_name = item_name;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public String getTransferBank() {
		return transferBank;
	}

	public void setTransferBank(String transferBank) {
		this.transferBank = transferBank;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getBankBranch() {
		return bankBranch;
	}

	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}

	public String getBankId() {
		return bankId;
	}

	public void setBankId(String bankId) {
		this.bankId = bankId;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public Timestamp getChqDate() {
		return chqDate;
	}

	public void setChqDate(Timestamp chqDate) {
		this.chqDate = chqDate;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isDisable() {
		return disable;
	}

	public void setDisable(boolean disable) {
		this.disable = disable;
	}

	public java.sql.Date getExpenseDate() {
		return expenseDate;
	}

	public void setExpenseDate(java.sql.Date expenseDate) {
		this.expenseDate = expenseDate;
	}

	public String getFdr_no() {
		return fdr_no;
	}

	public void setFdr_no(String fdr_no) {
		this.fdr_no = fdr_no;
	}

	public String getNoOfItem() {
		return noOfItem;
	}

	public void setNoOfItem(String noOfItem) {
		this.noOfItem = noOfItem;
	}

	public double getOldAmount() {
		return oldAmount;
	}

	public void setOldAmount(double oldAmount) {
		this.oldAmount = oldAmount;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getStrChqDate() {
		return strChqDate;
	}

	public void setStrChqDate(String strChqDate) {
		this.strChqDate = strChqDate;
	}

	public String getStrEntryTime() {
		return strEntryTime;
	}

	public void setStrEntryTime(String strEntryTime) {
		this.strEntryTime = strEntryTime;
	}

	public String getStrExpDate() {
		return strExpDate;
	}

	public void setStrExpDate(String strExpDate) {
		this.strExpDate = strExpDate;
	}

	public String getStrIncomeDate() {
		return strIncomeDate;
	}

	public void setStrIncomeDate(String strIncomeDate) {
		this.strIncomeDate = strIncomeDate;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	public int getsNo() {
		return sNo;
	}

	public void setsNo(int sNo) {
		this.sNo = sNo;
	}

	/**
	 * transferToBankName and bankNameChq are separate from transferBank and bankName; nothing here
	 * fills one from the other.
	 */
	String transferToBankName;
	String bankNameChq;
	boolean disableForFreezingData;

	public String getTransferToBankName() {
		return transferToBankName;
	}

	public void setTransferToBankName(String transferToBankName) {
		this.transferToBankName = transferToBankName;
	}

	public String getBankNameChq() {
		return bankNameChq;
	}

	public void setBankNameChq(String bankNameChq) {
		this.bankNameChq = bankNameChq;
	}

	public boolean isDisableForFreezingData() {
		return disableForFreezingData;
	}

	public void setDisableForFreezingData(boolean disableForFreezingData) {
		this.disableForFreezingData = disableForFreezingData;
	}

	/** Natural order: by incomeDate, earliest first (callers sort ledgers into date order). */
	@Override
	public int compareTo(Object o) {
		// A null incomeDate on either row throws NullPointerException, and comparing with anything
		// other than an IncomeList throws ClassCastException. getIncomeDate hands out the stored
		// Date itself, so changing that Date changes the sort.
		return incomeDate.compareTo(((IncomeList) o).incomeDate);
	}
}
