/*
 * Loads the bank choices when the view is built. addDebit then inserts one "deposited" row through
 * addCurrentAssetBankDebit and, only when that call reports a row written, passes the amount on to
 * the balance updates. One connection serves the lookup, the insert and the updates, and it is
 * closed at the end with any close failure ignored.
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

import main_package.BankInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

/**
 * View-scoped bean of addDebitCurrentAssetBank.xhtml: records cash put into one of the company's banks (type 'deposited'), which leaves the branch's cash in hand;
 * the accounts take a 'deposited' row out of the cash only when it was paid in cash.
 * A move from another bank is booked on addCreditCurrentAssetBank.xhtml (a 'withdrawl' with its transfer_to_bank), the form the accounts read.
 */
@ManagedBean(name="addDebitCurrentAssetBank")
@ViewScoped
public class AddDebitCurrentAssetBankBean implements Serializable
{
	/**
	 * paymentMode defaults to "Cash", the only mode for which addDebit also updates the branch
	 * amount. chequeNo and chequeDate stay null unless the form sets them.
	 */
	String selectedBank,description,paymentMode="Cash",chequeNo;
	double amount;
	Date date=new Date();
	Date chequeDate;
	ArrayList<SelectItem> bankList;
	public AddDebitCurrentAssetBankBean()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		bankList=new DataBaseIncomeExpense().allBankList(conn);
		try{conn.close();}catch(Exception e){}
	}
	public void addDebit()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// This needs an existing session holding an Integer branchId; otherwise it throws
		// NullPointerException.
		int branchId=(int)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		DataBaseMethods dbm=new DataBaseMethods();
		BankInfo bank=dbm.obtainBankInfoById(selectedBank,conn);
		// The transfer bank is fixed at "N/A" and the type at "deposited", so rows from this form
		// never name a second bank.
		int i=new DataBaseIncomeExpense().addCurrentAssetBankDebit(branchId,selectedBank,bank.getBank_branch(),bank.getAcc_no(),bank.getAddress(),amount,date,
					description,paymentMode,chequeNo,chequeDate,"N/A","deposited",conn);
		FacesContext fc=FacesContext.getCurrentInstance();
		// Example: 2000 paid in cash passes 2000 to increaseBankBalance for selectedBank and to
		// increaseSharedCompanyAmount for the branch, while 2000 by cheque reaches only
		// increaseBankBalance. The mode test ignores case, so "cash" also counts, and a null
		// paymentMode would throw.
		if(i>=1)
		{
			dbm.increaseBankBalance(selectedBank,amount,conn);
			if(paymentMode.equalsIgnoreCase("Cash"))
			{
				dbm.increaseSharedCompanyAmount(branchId,amount,conn);
			}
			fc.addMessage(null,new FacesMessage("Amount Deposited Successfully"));
		}
		else
		{
			fc.addMessage(null,new FacesMessage("An error found, try again"));
		}
		try{conn.close();}catch(Exception e){}
	}
	//*****Getters and setters******************//
	public String getSelectedBank() {
		return selectedBank;
	}
	public void setSelectedBank(String selectedBank) {
		this.selectedBank = selectedBank;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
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
	public double getAmount() {
		return amount;
	}
	public void setAmount(double amount) {
		this.amount = amount;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public Date getChequeDate() {
		return chequeDate;
	}
	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}
	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}
}
