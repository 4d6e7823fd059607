/*
 * Opens a saving account for an existing share holder in the branch held in the session. The
 * constructor loads the DSA choices and, for a user whose type is "employee", presets the DSA code
 * linked to that user. The page then calls shareHolderDetails to check the share holder and pick
 * an account number, and addAccount to save. addAccount reads selectedUser from that earlier call,
 * so running it first or after a failed lookup throws NullPointerException.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import other_package.DataBaseMethodsOther;

@ManagedBean(name = "savingAccount")
@ViewScoped
public class SavingAccountBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public static List<String> list;
	
	Date requestDate;
	String accountNo, shareHolderNo, dsaCode;
	double amount = 0, interest, minBal, accCloseCharge;
	int minDaysForClose;
	boolean show, disDsa;
	UserInfo selectedUser;
	
	ArrayList<SelectItem> dsaList;
	
	DataBaseMethods obj = new DataBaseMethods();
	int branchId;
	
	public SavingAccountBean()
	{
		// getSession(true) creates a session if needed, but branchId is unboxed from an attribute
		// set elsewhere, so a session without "branchId" throws NullPointerException.
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId = (int)ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		
		String userId = obj.userId();
		dsaList = obj.allDsaList(branchId, "Loan", conn);
		
		if(obj.userType().equals("employee")){
			dsaCode = obj.dsaCodeByEmpUserId(userId, conn);
			// Only employees get a preset dsaCode and disDsa set to true; for other user types
			// dsaCode stays null until chosen on the page.
			disDsa = true;
		}
		
		try {conn.close();}catch(SQLException e) {e.printStackTrace();}
	}

	public List<String> completeText(String name) 
	{
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId = (int)ss.getAttribute("branchId");
		// The branch is reread from the session on each call, so suggestions follow the current
		// branch and the typed text.
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
		return suggestions;
	}

	public void shareHolderDetails() {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId = (int)ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		// Suggestions may carry text after a slash, so only the part before the first "/" is kept:
		// "A12/some name" becomes "A12". A null shareHolderNo throws here.
		if(shareHolderNo.contains("/")){shareHolderNo = shareHolderNo.substring(0, shareHolderNo.indexOf("/"));}

		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		list = new DataBaseMethodsOther().allSavingAccountBean(shareHolderNo);
		// An existing saving account for this share holder blocks a second one: the form is hidden
		// and selectedUser cleared, so no earlier match is carried into addAccount.
		if(list.size()>0)
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Saving Account Is Already Opened By This Share Holder"));
			show = false;selectedUser = null;
		}
		else 
		{
			selectedUser = obj.userInfoByShareHolderNo(shareHolderNo, conn);
			if (selectedUser != null)
			{
				show = true;
				// The number is generated now so it can be shown before saving, and the request
				// date is the current time.
				accountNo = obj.savingAccountNo(branchId);
				requestDate = new Date();
			}
			else
			{
				show = false;
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Invalid Share Holder No"));
			}
		}
		try {conn.close();}catch(SQLException e) {e.printStackTrace();}
	}


	public void addAccount() {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId = (int)ss.getAttribute("branchId");
		// The opening balance is always saved as 0, whatever the form held.
		amount = 0;
		// The number picked in shareHolderDetails may have been taken since, so if it already
		// exists a fresh one is generated for the branch.
		boolean z = new DataBaseMethodsDuplicate().savingAccountNoDuplicacy(accountNo);
		if(z) {accountNo = obj.savingAccountNo(branchId);}
		int i = obj.addSavingAcount(branchId, shareHolderNo, accountNo, requestDate, amount, interest, minBal, minDaysForClose, accCloseCharge, dsaCode, selectedUser.getCenterId());
		// A result of 1 or more counts as saved. minBal, minDaysForClose, accCloseCharge, dsaCode
		// and selectedUser keep their values after the reset.
		if (i >= 1) {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Saving Account Added Succesfully"));
			accountNo = "";shareHolderNo = "";requestDate = null;interest=0;amount=0;show = false;
		} else {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
		}
	}	

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}


	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getMinBal() {
		return minBal;
	}

	public void setMinBal(double minBal) {
		this.minBal = minBal;
	}

	public double getAccCloseCharge() {
		return accCloseCharge;
	}

	public void setAccCloseCharge(double accCloseCharge) {
		this.accCloseCharge = accCloseCharge;
	}

	public int getMinDaysForClose() {
		return minDaysForClose;
	}

	public void setMinDaysForClose(int minDaysForClose) {
		this.minDaysForClose = minDaysForClose;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public boolean isDisDsa() {
		return disDsa;
	}

	public void setDisDsa(boolean disDsa) {
		this.disDsa = disDsa;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	
	
}
