/*
 * Collects an income entry from a JSF form, loading the income categories and the bank list once
 * per view in the constructor. On addIncome it writes either a fixed-deposit row or an ordinary
 * income row with a fresh voucher number. The branch comes from the session attribute branchId and
 * the category from incomeCategory, both read through getSession(false), so a session must already
 * exist. After a successful insert the amount is posted to a balance chosen by transferBank: the
 * literal "N/A" sends it to a branch-level method, and any other value sends it to that bank. Each
 * call opens its own connection and closes it at the end.
 */
package pelnolio;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

/**
 * View-scoped bean of addIncome.xhtml: records an income of the category that the dashboard put
 * in the session as "incomeCategory"; a Fixed_Deposit_Cr goes to fixed_deposit_income instead.
 * Cash raises the branch's cash in hand, other modes the balance of transferBank.
 */
@ManagedBean(name="addIncome")
@ViewScoped
public class AddIncomeBean implements Serializable
{
	/**
	 * transferBank starts as "N/A", the value addIncome treats as no bank, and paymentMode starts
	 * as "Cash".
	 */
	String category,paymentMode="Cash",chequeNo,bankBranch,bankName,description,itemName,transferBank="N/A";
	String fdrNo,fdBank,accountNo,rate,time,address;
	/**
	 * Sent to the insert as text through String.valueOf, so 1500 becomes "1500.0".
	 */
	double amount;
	/**
	 * Defaults to the moment the view was built, date and time included.
	 */
	Date incomeDate=new Date();
	Date chequeDate;
	ArrayList<SelectItem> itemList=new ArrayList<SelectItem>();
	ArrayList<SelectItem> bankList;
	public AddIncomeBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Read once when the view is created; changing incomeCategory later in the session does
		// not affect this view.
		category=(String)ss.getAttribute("incomeCategory");
		// One connection serves both list loads and is closed at the end; a failure while closing
		// is ignored.
		Connection conn=DataBaseConnection.JAVAConnection();
		for(CategoryInfo ci:new DataBaseIncomeExpense().allCategoryList(conn))
		{
			// Keeps categories whose type is "Income" in any letter case; the category name serves
			// as both the value and the label of the option.
			if("Income".equalsIgnoreCase(ci.getcType()))
			{
				itemList.add(new SelectItem(ci.getcName(),ci.getcName()));
			}
		}
		bankList=new DataBaseIncomeExpense().allBankList(conn);
		try{conn.close();}catch(Exception e){}
	}
	public void addIncome()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Unboxing the attribute fails if branchId is missing from the session.
		int branchId=(int)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		DataBaseMethods dbm=new DataBaseMethods();
		// Matches "Cash" in any letter case.
		if(paymentMode.equalsIgnoreCase("Cash"))
		{
			// Clears any bank picked earlier, so a cash entry never credits a bank and takes the
			// "N/A" route below.
			transferBank="N/A";
		}
		int i;
		// Putting the constant first keeps a null category on the ordinary income path.
		if("Fixed_Deposit_Cr".equals(category))
		{
			// Fixed-deposit rows get no voucher number; fdBank, accountNo, rate, time, address and
			// fdrNo are used only here.
			i=new DataBaseIncomeExpense().addFixedDepositIncome(branchId,incomeDate,String.valueOf(amount),fdBank,accountNo,rate,time,address,fdrNo,
					0,paymentMode,bankName,bankBranch,chequeNo,chequeDate,transferBank);
		}
		else
		{
			// The voucher number is drawn before the insert, from income_table for this branch, on
			// the same connection.
			String voucherNo=dbm.generateVoucherNo(branchId,"income_table",conn);
			i=new DataBaseIncomeExpense().addIncome(branchId,incomeDate,category,paymentMode,String.valueOf(amount),chequeNo,bankBranch,bankName,chequeDate,
					description,itemName,0.0,transferBank,"0",0.0,"","",voucherNo,"",0,"active","");
		}
		FacesContext fc=FacesContext.getCurrentInstance();
		// Both inserts return a count; one or more means the row was written, and only then are
		// balances touched.
		if(i>=1)
		{
			// Routing follows transferBank, not paymentMode: a non-cash mode with transferBank
			// left at "N/A" also takes this branch.
			if(transferBank.equals("N/A"))
			{
				if("Fixed_Deposit_Cr".equals(category))
				{
					// A cash fixed deposit goes to increaseCompanyCapitalAmount for the branch.
					dbm.increaseCompanyCapitalAmount(branchId,amount,conn);
				}
				else
				{
					// Other cash income calls decreaseSharedCompanyAmount, which takes no
					// connection argument.
					dbm.decreaseSharedCompanyAmount(branchId,amount);
				}
			}
			else
			{
				// transferBank is passed as the bank's key.
				dbm.increaseBankBalance(transferBank,amount,conn);
			}
			fc.addMessage(null,new FacesMessage("Income Added Successfully"));
		}
		else
		{
			fc.addMessage(null,new FacesMessage("An error found, try again"));
		}
		// Closed whichever message was shown; fields are not reset, so submitting again writes a
		// second entry.
		try{conn.close();}catch(Exception e){}
	}
	//*****Getters and setters******************//
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	public String getChequeNo() {
		return chequeNo;
	}
	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}
	public String getBankBranch() {
		return bankBranch;
	}
	public void setBankBranch(String bankBranch) {
		this.bankBranch = bankBranch;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getItemName() {
		return itemName;
	}
	public void setItemName(String itemName) {
		this.itemName = itemName;
	}
	public String getTransferBank() {
		return transferBank;
	}
	public void setTransferBank(String transferBank) {
		this.transferBank = transferBank;
	}
	public String getFdrNo() {
		return fdrNo;
	}
	public void setFdrNo(String fdrNo) {
		this.fdrNo = fdrNo;
	}
	public String getFdBank() {
		return fdBank;
	}
	public void setFdBank(String fdBank) {
		this.fdBank = fdBank;
	}
	public String getAccountNo() {
		return accountNo;
	}
	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public Date getIncomeDate() {
		return incomeDate;
	}
	public void setIncomeDate(Date incomeDate) {
		this.incomeDate = incomeDate;
	}
	public Date getChequeDate() {
		return chequeDate;
	}
	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}
	public ArrayList<SelectItem> getItemList() {
		return itemList;
	}
	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}
}
