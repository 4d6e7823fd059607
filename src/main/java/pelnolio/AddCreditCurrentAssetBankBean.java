/*
 * Loads the bank choices when the view is built. On submit, it inserts one row through
 * addCurrentAssetBankCredit and, only if that call reports a row written, adjusts balances through
 * DataBaseMethods. Each method opens its own connection and closes it at the end, ignoring any
 * failure to close.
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
 * View-scoped bean of addCreditCurrentAssetBank.xhtml: records money taken out of one of the company's banks (type 'withdrawl'): into the branch's cash when transferBank is "N/A", else into transferBank.
 * It is taken out by cheque or transfer: the cash accounts count a 'withdrawl' whose paymentMode is cash once more as cash in.
 */
@ManagedBean(name="addCreditCurrentAssetBank")
@ViewScoped
public class AddCreditCurrentAssetBankBean implements Serializable
{
	/**
	 * transferBank starts as "N/A" and must stay non-null, since addCredit calls equals on it.
	 * "N/A" selects the branch-amount path; any other value goes to increaseBankBalance as the
	 * receiving bank.
	 */
	String selectedBank,description,paymentMode="Cheque",chequeNo,transferBank="N/A";
	double amount;
	/**
	 * This defaults to the moment the bean is built, so an untouched form records that instant,
	 * time of day included.
	 */
	Date date=new Date();
	Date chequeDate;
	ArrayList<SelectItem> bankList;
	public AddCreditCurrentAssetBankBean()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		bankList=new DataBaseIncomeExpense().allBankList(conn);
		try{conn.close();}catch(Exception e){}
	}
	public void addCredit()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// Only an existing session is used. With no session, or no branchId attribute, this line
		// throws NullPointerException before any connection is opened.
		int branchId=(int)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		DataBaseMethods dbm=new DataBaseMethods();
		// Looks up selectedBank so its branch, account number and address can be copied into the
		// new row.
		BankInfo bank=dbm.obtainBankInfoById(selectedBank,conn);
		int i=new DataBaseIncomeExpense().addCurrentAssetBankCredit(branchId,selectedBank,bank.getBank_branch(),bank.getAcc_no(),bank.getAddress(),amount,date,
					description,paymentMode,chequeNo,chequeDate,transferBank);
		FacesContext fc=FacesContext.getCurrentInstance();
		// Balances change only after the insert reports at least one row; on 0, only the error
		// message is added. Example: amount 5000 with transferBank "N/A" passes 5000 to
		// decreaseBankBalance for selectedBank and to decreaseSharedCompanyAmount for the branch.
		// With any other transferBank, that bank receives increaseBankBalance of 5000 instead.
		if(i>=1)
		{
			dbm.decreaseBankBalance(selectedBank,amount,conn);
			if(transferBank.equals("N/A"))
			{
				dbm.decreaseSharedCompanyAmount(branchId,amount);
			}
			else
			{
				dbm.increaseBankBalance(transferBank,amount,conn);
			}
			fc.addMessage(null,new FacesMessage("Amount Withdrawn Successfully"));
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
	public String getTransferBank() {
		return transferBank;
	}
	public void setTransferBank(String transferBank) {
		this.transferBank = transferBank;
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
