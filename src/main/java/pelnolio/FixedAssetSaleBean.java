/*
 * Sells a number of units of a fixed asset bought earlier as a Fixed_Asset_Dr expense and books
 * the sale as a Fixed_Asset_Cr income. The constructor loads the branch's purchased assets and the
 * bank list. selectItem works out how many units are still unsold, and saleItem reruns it from the
 * database before checking the requested count. A sale row carries the purchase amount, the id of
 * the first matching purchase and the amount per unit, after which the money goes to a
 * branch-level method or to transferBank. All branch lookups use the session attribute branchId.
 */
package pelnolio;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
 * View-scoped bean of fixedAssetSale.xhtml: sells some of a fixed asset bought as Fixed_Asset_Dr,
 * booked as a Fixed_Asset_Cr income that names the item, its purchase and the rate of one item
 * sold; no more items can be sold than were bought and not yet sold.
 */
@ManagedBean(name="fixedAssetSale")
@ViewScoped
public class FixedAssetSaleBean implements Serializable
{
	/**
	 * transferBank "N/A" means no bank; saleItem forces it for cash.
	 */
	String selectedItem,paymentMode="Cash",chequeNo,bankBranch,bankName,description,transferBank="N/A";
	/**
	 * remainingItem is units bought minus units already sold for selectedItem, kept as a double
	 * because the bought count is parsed with Double.parseDouble.
	 */
	double amount,remainingItem;
	/**
	 * Defaults to selling one unit.
	 */
	int noOfItem=1;
	Date saleDate=new Date();
	Date chequeDate;
	ArrayList<SelectItem> itemList;
	ArrayList<SelectItem> bankList;
	public FixedAssetSaleBean()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		// The purchase list is read without the connection; only the bank list uses conn.
		itemList=new DataBaseIncomeExpense().obtainFAExpenseList(branchId);
		Connection conn=DataBaseConnection.JAVAConnection();
		bankList=new DataBaseIncomeExpense().allBankList(conn);
		try{conn.close();}catch(Exception e){}
	}
	//number of the selected item bought and not yet sold
	public void selectItem()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		DataBaseIncomeExpense db=new DataBaseIncomeExpense();
		// Uses only the first purchase record of the item: with "10" bought and 4 sold,
		// remainingItem is 6.0. The purchase list must not be empty, and its count must be numeric
		// text.
		remainingItem=Double.parseDouble(db.obtainFAExpenseInfo(branchId,selectedItem).get(0).getNoOfItem())-db.noOfItemSale(branchId,selectedItem);
	}
	public void saleItem()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
		FacesContext fc=FacesContext.getCurrentInstance();
		// Recomputes from the database, so a count shown earlier on the page cannot let more units
		// through.
		selectItem();
		// With 6 units left, asking for 7 shows the message and returns before any connection is
		// opened.
		if(noOfItem>remainingItem)
		{
			fc.addMessage(null,new FacesMessage("Only "+remainingItem+" items of "+selectedItem+" are left to sell"));
			return;
		}
		Connection conn=DataBaseConnection.JAVAConnection();
		DataBaseMethods dbm=new DataBaseMethods();
		if(paymentMode.equalsIgnoreCase("Cash"))
		{
			transferBank="N/A";
		}
		// The same first purchase record as selectItem; its amount goes into the sale row.
		IncomeList bought=new DataBaseIncomeExpense().obtainFAExpenseInfo(branchId,selectedItem).get(0);
		String faId="";
		// Takes the lowest id among active Fixed_Asset_Dr rows for this item and branch; if none
		// is found or the query fails, faId stays empty and the sale is still written.
		try(PreparedStatement ps=conn.prepareStatement("select id from expense_table where category='Fixed_Asset_Dr' and status='active' and item=? and branch_id=? order by id"))
		{
			ps.setString(1,selectedItem);
			ps.setInt(2,branchId);
			ResultSet rs=ps.executeQuery();
			if(rs.next())
			{
				faId=rs.getString("id");
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		// The voucher number is drawn from income_table before the insert.
		String voucherNo=dbm.generateVoucherNo(branchId,"income_table",conn);
		// The per-unit amount is amount/noOfItem truncated by the int cast, so 1000 over 3 units
		// gives 333. A noOfItem of 0 passes the check above, and 1000/0 as a double is infinity,
		// which the cast turns into Integer.MAX_VALUE.
		int i=new DataBaseIncomeExpense().addIncome(branchId,saleDate,"Fixed_Asset_Cr",paymentMode,String.valueOf(amount),chequeNo,bankBranch,bankName,chequeDate,
				description,selectedItem,bought.getAmount(),transferBank,String.valueOf(noOfItem),0.0,"","",voucherNo,faId,(int)(amount/noOfItem),"active","");
		if(i>=1)
		{
			// Routing follows transferBank: "N/A" goes to decreaseSharedCompanyAmount, and any
			// other value credits that bank.
			if(transferBank.equals("N/A"))
			{
				dbm.decreaseSharedCompanyAmount(branchId,amount);
			}
			else
			{
				dbm.increaseBankBalance(transferBank,amount,conn);
			}
			// Updates the shown count locally instead of querying again; a failed insert leaves it
			// as selectItem set it.
			remainingItem-=noOfItem;
			fc.addMessage(null,new FacesMessage("Item Sold Successfully"));
		}
		else
		{
			fc.addMessage(null,new FacesMessage("An error found, try again"));
		}
		try{conn.close();}catch(Exception e){}
	}
	//*****Getters and setters******************//
	public String getSelectedItem() {
		return selectedItem;
	}
	public void setSelectedItem(String selectedItem) {
		this.selectedItem = selectedItem;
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
	public double getRemainingItem() {
		return remainingItem;
	}
	public int getNoOfItem() {
		return noOfItem;
	}
	public void setNoOfItem(int noOfItem) {
		this.noOfItem = noOfItem;
	}
	public Date getSaleDate() {
		return saleDate;
	}
	public void setSaleDate(Date saleDate) {
		this.saleDate = saleDate;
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
