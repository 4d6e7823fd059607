/*
 * Backs a JSF page that lists saving-account transactions and reverses selected ones. searchReport
 * picks one of two paths from searchMode. "all" loads the branch's transactions of searchType for
 * the current calendar quarter into finalList. Any other mode loads one account's deposit entries
 * into rlist. Both paths recompute totalEntry and totalAmount and set the flags that choose which
 * table is shown. The delete methods check balances, change the transaction status, adjust the
 * account balance and branch cash on one connection, and then rerun the search so lists and totals
 * match the database.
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
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

@ManagedBean(name="manageSavingAccountTransaction")
@ViewScoped
public class ManageSavingAccountTransactionBean implements Serializable{
	boolean show;
	String searchType;
	String sDate;
	String eDate;
	String searchMode;
	String accno;
	/**
	 * Filled only by searchData on the "all" path; rlist is filled only on the individual-account
	 * path.
	 */
	ArrayList<UserInfo> finalList;
	ArrayList<ReportInfo> rlist;
	ReportInfo selectedData;
	UserInfo selectedRow;
	boolean showIndv;
	boolean showAll;
	boolean showIndvList;
	/**
	 * totalEntry and totalAmount are shared by both paths and describe whichever search ran last.
	 */
	int totalEntry;
	double totalAmount;
	List<String> list ;
	DataBaseMethods obj=new DataBaseMethods();
	
	/**
	 * searchMode must already be set by the view, since equalsIgnoreCase is called on it directly.
	 */
	public void searchReport() {	
		
		if (searchMode.equalsIgnoreCase("all")) {
			searchData();
			show=true;
			showIndvList=false;
		} else {

			// Keeps only the text before the first "/": "1001/X" becomes "1001". accno is
			// overwritten, so deleteDataIndividual later uses the trimmed value.
			if (accno.contains("/")) {
				accno = accno.substring(0, accno.indexOf("/"));
			}
			rlist= new DataBaseMethodsOther().savingAccountDepositEntry(accno);
			totalEntry=rlist.size();
			totalAmount=0;
			// The total is a plain sum of getDebitAmount over the entries: 500 and 250 give 750.
			// An empty list leaves it at 0.
			if(totalEntry>0) {
				for(ReportInfo rr : rlist) {
					totalAmount=totalAmount+rr.getDebitAmount();
				}
			}
			show=false;
			showIndvList=true;
		} }
	
	/**
	 * The two flags are always opposite, so exactly one of the two search inputs is marked
	 * visible.
	 */
	public void checkOptions() {
		if(searchMode.equalsIgnoreCase("all")) {
			showIndv=false;
			showAll=true;
		}else {
			showIndv=true;
			showAll=false;
		}
	}
	
	/**
	 * Copies fields of selectedRow into session attributes and then asks the browser to open
	 * printVoucher.xhtml in a new window. getSession(false) means the session must already exist.
	 */
	public void printVoucherDetail() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("voucherNo", "");
		ss.setAttribute("expDate", selectedRow.getEntryDate());
		
		ss.setAttribute("amount", String.valueOf(selectedRow.getAmount()));
		// Only the exact value "withdrwal" gives Debit. Every other searchType, "deposit"
		// included, gives Credit.
		if(searchType.equals("withdrwal")) {
			ss.setAttribute("vchtype", "Debit");
		}else {
			ss.setAttribute("vchtype", "Credit");
		}
		
		ss.setAttribute("payTo",selectedRow.getAccountNo()+" - "+selectedRow.getFirst_applicantName());
		ss.setAttribute("being","Saving "+searchType);
		ss.setAttribute("payMode",selectedRow.getPayMode());
		RequestContext.getCurrentInstance().execute("window.open('printVoucher.xhtml')");
	}


	/**
	 * Reads the branch id from the session attribute "branchId". That attribute must hold an
	 * Integer, or the cast fails.
	 */
	private void searchData() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		Date dt = new Date();
		// Date.getMonth is zero-based and getYear counts from 1900. So in August month is 7, which
		// selects the range from "-07-01" to "-09-30" of that year.
		int month = dt.getMonth();
		int year = dt.getYear() + 1900;
		// date range of the current calendar quarter
		if (month >= 0 && month <= 2) {
			sDate = year + "-01-01";
			eDate = year + "-03-31";
		} else if (month >= 3 && month <= 5) {
			sDate = year + "-04-01";
			eDate = year + "-06-30";
		} else if (month >= 6 && month <= 8) {
			sDate = year + "-07-01";
			eDate = year + "-09-30";
		} else if (month >= 9 && month <= 11) {
			sDate = year + "-10-01";
			eDate = year + "-12-31";
		}
		finalList=obj.userSavingAccountTransactionList(branchId, searchType, sDate, eDate);
		totalAmount=0;
		// show is set only for a non-empty result. With no rows it keeps its earlier value, but
		// searchReport sets it to true afterwards anyway.
		if(finalList.size()>0) {
			for(UserInfo uu : finalList) {
				totalAmount=totalAmount+uu.getAmount();
			}
			show=true;
		}
		totalEntry=finalList.size();
	}
	
	/**
	 * Builds autocomplete suggestions for the typed text, limited to the session's branch and the
	 * current user id. It also keeps them in list.
	 */
	public List < String > completeText(String name) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		list=new DataBaseAutoCompAndDuplicate().userAccountNoForSavingAccount(branchId, name, obj.userId());
	return list;
	}
	
	public void printReport() {
		
	}
	
	/**
	 * Reverses a deposit chosen from the individual-account list. It acts only when the account
	 * balance and branch cash both cover the amount and the pay mode is Cash. Otherwise it does
	 * nothing and shows no message. The connection is closed by try-with-resources.
	 */
	public void deleteDataIndividual() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
		double cashBalance = obj.remainingCompanyCapitalAmount(branchId, conn);
		double preAmount = obj.acconuntHolderAmountByAccountNo(accno);
		if (preAmount >= selectedData.getDebitAmount() && selectedData.getPayMode().equalsIgnoreCase("Cash") && cashBalance >= selectedData.getDebitAmount()) {
			int i = obj.updateUserSavingAccountTransactionStatus(selectedData.getId(), "deposit");
			if (i > 0) {
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Transaction Delete Sucessfully"));
				// Example: balance 1000 and entry 300 give a new balance of 700, and branch cash
				// then rises by 300. searchReport refreshes rlist and the totals.
				Double newAmount = preAmount - selectedData.getDebitAmount();
				obj.updateSavingAmountByAccountNo(accno, newAmount);
				obj.increaseSharedCompanyAmount(branchId,  selectedData.getDebitAmount(), conn);
				searchReport();
			} else {
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error Occured!!!"));
			}
		}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

		/**
		 * Reverses a row chosen from the quarter list. The effect on the account balance depends
		 * on searchType. Cash pay mode is the only mode handled, and any failed check leaves the
		 * data unchanged without a message.
		 */
		public void deleteData() {
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId = (int) ss.getAttribute("branchId");
			try (Connection conn = DataBaseConnection.JAVAConnection()) {
			
			double cashBalance = obj.remainingCompanyCapitalAmount(branchId , conn);
				double preAmount = obj.acconuntHolderAmountByAccountNo(selectedRow.getAccountNo());
				
			if (searchType.equalsIgnoreCase("deposit")) {
				
				// Undoing a deposit takes the amount off the account. It needs the account balance
				// and branch cash to cover it: 1000 minus 300 leaves 700.
				if (preAmount >= selectedRow.getAmount() && selectedRow.getPayMode().equalsIgnoreCase("Cash") && cashBalance >= selectedRow.getAmount()) {
					int i = obj.updateUserSavingAccountTransactionStatus(selectedRow.getId(), searchType);
					if (i > 0) {
						FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Transaction Delete Sucessfully"));
						Double newAmount = preAmount - selectedRow.getAmount();
						obj.updateSavingAmountByAccountNo(selectedRow.getAccountNo(), newAmount);
						obj.increaseSharedCompanyAmount(branchId, selectedRow.getAmount(), conn);
						searchData();
					} else {
						FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error Occured!!!"));
					}
				}
			} else {
				// Any type other than deposit is undone by adding the amount back, with no balance
				// check: 1000 plus 200 gives 1200. The company capital figure grows by the same
				// amount.
				if (selectedRow.getPayMode().equalsIgnoreCase("Cash")) {
					int i = obj.updateUserSavingAccountTransactionStatus(selectedRow.getId(), searchType);
					if (i > 0) {
						FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Transaction Delete Sucessfully"));
						Double newAmount = preAmount + selectedRow.getAmount();
						obj.updateSavingAmountByAccountNo(selectedRow.getAccountNo(), newAmount);
						obj.increaseCompanyCapitalAmount(branchId, selectedRow.getAmount(), conn);
						// searchData, not searchReport, is called here, so the quarter list
						// reloads and the view flags stay as they are.
						searchData();
					} else {
						FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error Occured!!!"));
					}
				}
			}
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}	
		
	/**
	 * show and showIndvList are set by searchReport. showIndv and showAll are set by checkOptions.
	 */
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}
	public String getSearchType() {
		return searchType;
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	public ArrayList<UserInfo> getFinalList() {
		return finalList;
	}
	public void setFinalList(ArrayList<UserInfo> finalList) {
		this.finalList = finalList;
	}
	public int getTotalEntry() {
		return totalEntry;
	}
	public void setTotalEntry(int totalEntry) {
		this.totalEntry = totalEntry;
	}
	public double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public UserInfo getSelectedRow() {
		return selectedRow;
	}
	public void setSelectedRow(UserInfo selectedRow) {
		this.selectedRow = selectedRow;
	}
	public String getsDate() {
		return sDate;
	}
	public void setsDate(String sDate) {
		this.sDate = sDate;
	}
	public String geteDate() {
		return eDate;
	}
	public void seteDate(String eDate) {
		this.eDate = eDate;
	}
	public String getSearchMode() {
		return searchMode;
	}
	public void setSearchMode(String searchMode) {
		this.searchMode = searchMode;
	}
	public boolean isShowIndv() {
		return showIndv;
	}
	public void setShowIndv(boolean showIndv) {
		this.showIndv = showIndv;
	}
	public boolean isShowAll() {
		return showAll;
	}
	public void setShowAll(boolean showAll) {
		this.showAll = showAll;
	}
	public String getAccno() {
		return accno;
	}
	public void setAccno(String accno) {
		this.accno = accno;
	}
	public List<String> getList() {
		return list;
	}
	public void setList(List<String> list) {
		this.list = list;
	}
	public ReportInfo getSelectedData() {
		return selectedData;
	}
	public void setSelectedData(ReportInfo selectedData) {
		this.selectedData = selectedData;
	}
	public ArrayList<ReportInfo> getRlist() {
		return rlist;
	}
	public void setRlist(ArrayList<ReportInfo> rlist) {
		this.rlist = rlist;
	}
	public boolean isShowIndvList() {
		return showIndvList;
	}
	public void setShowIndvList(boolean showIndvList) {
		this.showIndvList = showIndvList;
	}
	
	
	
}
