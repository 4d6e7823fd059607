/*
 * View-scoped bean that lists a branch's bank transactions between startDate and endDate and lets
 * the user print a voucher for a row or delete it. The constructor loads month-to-date entries,
 * fills the branch drop-down and sets disBranch. searchData reloads the list for the chosen dates.
 * delete removes the selectedBank entry and then reverses its effect on bank balances and company
 * amounts.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name="viewDeleteBankTransaction")
@ViewScoped
public class ViewDeleteBankTransactionBean implements Serializable
{
	BankInfo selectedBank;
	
	int branchId;
	
	ArrayList<BankInfo> bank_info;
	
	DataBaseMethods obj=new DataBaseMethods();
	
	Date startDate =new Date();
	Date endDate =new Date();
	
	DataBaseMethodTaheer dbt =new DataBaseMethodTaheer();
	
	List<SelectItem> branchList;
	
	String companyName;
	
	/**
	 * True only when the branch's company equals one fixed company name and the session "type" is
	 * masterAdmin, both compared ignoring case; the page reads it through isDisBranch.
	 */
	boolean disBranch;
	
	String userType;
	 
	public ViewDeleteBankTransactionBean() 
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		// setDate(1) moves startDate to day one of the current month while endDate stays at now,
		// so on the 17th the first list covers the 1st to the 17th.
		startDate.setDate(1);
		
		bank_info=obj.allBankTransactionInfo(branchId, startDate, endDate);
	
		String branchUserId = (String) ss.getAttribute("branchUserId");
		
		branchList= new ArrayList<SelectItem>();
		Connection conn = DataBaseConnection.JAVAConnection();
		branchList=new DataBaseMethods().branchList(branchUserId,conn);
		try
		{
			conn.close();
		}
		catch (Exception e) {}
		
		companyName=dbt.companyNameByBranchId(branchId);
		
		userType=(String) ss.getAttribute("type");
		
		if (companyName.equalsIgnoreCase("FINAZONE MICRO SERVICES FOUNDATION") && userType.equalsIgnoreCase("masterAdmin")) {
		
			disBranch=true;
		
		} else {
			
			disBranch=false;
		
		}
	}
	
	
	public void searchData()
	{
		// Only that fixed company keeps a branchId posted by the page; for every other company
		// branchId is reset from the session before reloading.
		if (!companyName.equalsIgnoreCase("FINAZONE MICRO SERVICES FOUNDATION")) {
			
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
					.getExternalContext().getSession(false);
			branchId = (int) ss.getAttribute("branchId");
		}
		
		bank_info=obj.allBankTransactionInfo(branchId, startDate, endDate);
	}

	public void printVoucherDetail() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);

		// Voucher fields are put into session attributes before printVoucher.xhtml opens in a new
		// window. The voucher number is blank, and the type, narration and pay mode are fixed
		// text.
		ss.setAttribute("voucherNo", "");
		ss.setAttribute("expDate", selectedBank.getEntry_date());
		ss.setAttribute("amount",String.valueOf(selectedBank.getAmount()));
		ss.setAttribute("vchtype", "Contra");
		ss.setAttribute("payTo", selectedBank.getDescription());
		ss.setAttribute("being", "Cash Deposit In Bank");
		ss.setAttribute("payMode", "Cash");
		RequestContext.getCurrentInstance().execute("window.open('printVoucher.xhtml')");
	}

	
	
	
	
	public void delete()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();

		String status=selectedBank.getStatus();
		double amount=selectedBank.getAmount();
		String bank=selectedBank.getBankId();
		String transferBank=selectedBank.getTransferBankId();
		
		// Balances change only when the delete reports at least one affected row; otherwise no
		// message is added and nothing else happens.
		int i=obj.deleteBankTransactionEntry(selectedBank.getId());
		
		if(i>=1)
		{	
			bank_info=obj.allBankTransactionInfo(branchId, startDate, endDate);
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Entry Deleted successfully"));
			
			// The reversal depends on the kind of entry. "deposited" (exact case) lowers the
			// shared company amount and the bank balance, and "other deposit" lowers only the bank
			// balance. A transfer bank of "N/A" lowers capital and raises the bank balance.
			// Anything else is treated as a bank-to-bank move: deleting a 500 entry adds 500 to
			// bank and takes 500 from transferBank.
			if(status.equals("deposited"))
			{
				obj.decreaseSharedCompanyAmount(branchId, amount);
				obj.decreaseBankBalance(bank, amount,conn);
			}
			else if(status.equalsIgnoreCase("other deposit"))
			{
				obj.decreaseBankBalance(bank, amount, conn);
			}
			else if(transferBank.equals("N/A"))
			{
				obj.decreaseCapitalCompanyAmount(branchId, amount);
				obj.increaseBankBalance(bank, amount, conn);
			}
			
			else
			{
				obj.increaseBankBalance(bank, amount, conn);
				obj.decreaseBankBalance(transferBank, amount, conn);
			}
		}
		
		try
		{
			conn.close();
		}
		catch (Exception e) {}
	}
	
	public BankInfo getSelectedBank() {
		return selectedBank;
	}

	public void setSelectedBank(BankInfo selectedBank) {
		this.selectedBank = selectedBank;
	}

	public ArrayList<BankInfo> getBank_info() {
		return bank_info;
	}

	public void setBank_info(ArrayList<BankInfo> bank_info) {
		this.bank_info = bank_info;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public int getBranchId() {
		return branchId;
	}

	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public List<SelectItem> getBranchList() {
		return branchList;
	}

	public void setBranchList(List<SelectItem> branchList) {
		this.branchList = branchList;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public boolean isDisBranch() {
		return disBranch;
	}

	public void setDisBranch(boolean disBranch) {
		this.disBranch = disBranch;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}
}
