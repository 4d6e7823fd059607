/*
 * Builds the expense form from three sources: the category from the session, the item choices from
 * every category of type Expense, and the bank choices from the bank list. On submit, addExpense
 * picks one of two inserts by category. Then, only if a row was written, it passes the amount to
 * the cash or bank update according to the payment mode. Both inserts share that last step, so a
 * fixed-deposit expense moves the same balances as any other.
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
 * View-scoped bean of addExpense.xhtml: records an expense of the category that the dashboard put
 * in the session as "expenseCategory"; a Fixed_Deposit_Dr goes to fixed_deposit_expense instead.
 * Cash raises the cash paid out of the branch, other modes lower the balance of bankName.
 */
@ManagedBean(name="addExpense")
@ViewScoped
public class AddExpenseBean implements Serializable
{
	/**
	 * noOfItem starts as "1" and paymentMode as "Cash". fdrNo through address are read only on the
	 * Fixed_Deposit_Dr path, and description, itemName, noOfItem and itemRate only on the other
	 * path.
	 */
	String category,paymentMode="Cash",chequeNo,bankBranch,bankName,description,itemName,noOfItem="1";
	String fdrNo,fdBank,accountNo,rate,time,address;
	int itemRate;
	double amount;
	Date expenseDate=new Date();
	Date chequeDate;
	ArrayList<SelectItem> itemList=new ArrayList<SelectItem>();
	ArrayList<SelectItem> bankList;
	public AddExpenseBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The category is read once, when the view is built, so a later change to expenseCategory
		// in the session does not affect a view already open. With no session, this throws
		// NullPointerException.
		category=(String)ss.getAttribute("expenseCategory");
		Connection conn=DataBaseConnection.JAVAConnection();
		for(CategoryInfo ci:new DataBaseIncomeExpense().allCategoryList(conn))
		{
			// cType is matched ignoring case. Each kept category supplies both the value and the
			// label, so the submitted itemName is the category name itself.
			if("Expense".equalsIgnoreCase(ci.getcType()))
			{
				itemList.add(new SelectItem(ci.getcName(),ci.getcName()));
			}
		}
		bankList=new DataBaseIncomeExpense().allBankList(conn);
		try{conn.close();}catch(Exception e){}
	}
	public void addExpense()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		DataBaseMethods dbm=new DataBaseMethods();
		int i;
		// Putting the constant first in equals means a null category falls to the ordinary expense
		// path instead of throwing. The match is case-sensitive.
		if("Fixed_Deposit_Dr".equals(category))
		{
			i=new DataBaseIncomeExpense().addFixedDepositExpense(branchId,expenseDate,String.valueOf(amount),fdBank,accountNo,rate,time,address,fdrNo,
					paymentMode,bankName,bankBranch,chequeNo,chequeDate,conn);
		}
		else
		{
			// The voucher number is generated before the insert, from branchId and expense_table;
			// the fixed-deposit path uses none.
			String voucherNo=dbm.generateVoucherNo(branchId,"expense_table",conn);
			// amount is passed as String.valueOf(amount). For example, 1500 becomes "1500.0", and
			// values of 10000000 or more switch to exponent form, such as "1.0E7". The trailing
			// "0", "" and "" are fixed values for the last three parameters.
			i=new DataBaseIncomeExpense().addExpense(branchId,expenseDate,category,paymentMode,String.valueOf(amount),chequeNo,bankBranch,bankName,chequeDate,
					description,itemName,noOfItem,voucherNo,itemRate,"0","","");
		}
		FacesContext fc=FacesContext.getCurrentInstance();
		if(i>=1)
		{
			// Cash, in any case, passes amount to increaseSharedCompanyAmount for the branch. Any
			// other mode passes it to decreaseBankBalance for bankName, which must then hold the
			// chosen bank. Example: 800 by cheque from bank B reaches decreaseBankBalance with B
			// and 800.
			if(paymentMode.equalsIgnoreCase("Cash"))
			{
				dbm.increaseSharedCompanyAmount(branchId,amount,conn);
			}
			else
			{
				dbm.decreaseBankBalance(bankName,amount,conn);
			}
			fc.addMessage(null,new FacesMessage("Expense Added Successfully"));
		}
		else
		{
			fc.addMessage(null,new FacesMessage("An error found, try again"));
		}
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
	public String getNoOfItem() {
		return noOfItem;
	}
	public void setNoOfItem(String noOfItem) {
		this.noOfItem = noOfItem;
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
	public int getItemRate() {
		return itemRate;
	}
	public void setItemRate(int itemRate) {
		this.itemRate = itemRate;
	}
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public Date getExpenseDate() {
		return expenseDate;
	}
	public void setExpenseDate(Date expenseDate) {
		this.expenseDate = expenseDate;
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
