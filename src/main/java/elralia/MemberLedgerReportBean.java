/*
 * Builds one ledger for a shareholder by merging loan EMI, loan debit, deposit, saving-account and
 * income entries, then sorts them and totals the debits and credits. completeText offers
 * shareholder numbers from the session's branch for autocomplete. searchReport rebuilds finalList
 * and the three totals from scratch each time it runs.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseAutoCompAndDuplicate;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

@ViewScoped
@ManagedBean(name="memberLedgerReport") 
public class MemberLedgerReportBean implements Serializable
{
	ArrayList<ReportInfo> finalList;
	ArrayList<ReportInfo> incomeList;
	String shareHolderNo;
	
	DataBaseReportMethods dbmr = new DataBaseReportMethods();

	DataBaseMethods dbm=new DataBaseMethods();
	
	Date startDate = new Date();
	Date endDate = new Date();
	
	/**
	 * Static, so every instance in every session shares it.
	 */
	public static List<String> list;

	
	double debitAmount,creditAmount,balance;
	
	/**
	 * Needs an existing session holding branchId; the typed text is passed on as is.
	 */
	public List<String> completeText(String name)
	{
		ExternalContext externalContext = FacesContext.getCurrentInstance().getExternalContext();
		HttpSession ss=(HttpSession) externalContext.getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		List<String> result = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
		return result;
	}
	
	public void searchReport()
	{
		debitAmount=0;
		creditAmount=0;
		balance=0;
		
		Connection conn=DataBaseConnection.JAVAConnection();

		finalList = new ArrayList<ReportInfo>();

		// Keeps only the part before the first slash, so "1024/abc" becomes "1024", and the field
		// itself is overwritten.
		if (shareHolderNo.contains("/")) 
		{
			shareHolderNo =shareHolderNo.substring(0, shareHolderNo.indexOf("/"));
		}	
		
		
		finalList.addAll(dbmr.loanEmiLedgerByShareHolderNo(shareHolderNo,conn));
		
		finalList.addAll(dbmr.debitloanLedgerList(shareHolderNo,conn));

		finalList.addAll(dbmr.depositLedgerByShareHolderNo(shareHolderNo,conn));

		// saving account ledger starts from the year 2015 (1900 + 115)
		startDate.setYear(115);
		// Only the year of startDate changes, so the start keeps the month and day on which the
		// bean was created, and the field stays changed after this call.
		finalList.addAll(new DataBaseMethodsOther().savingAccountLedgerForMember(dbm.savingAccountByShareHolderNo(shareHolderNo), startDate, endDate));

		finalList.addAll(dbmr.incomeLedgerReportForMember(shareHolderNo,conn));

		// Sorts by ReportInfo's own compareTo, which mixes entries from all five sources.
		Collections.sort(finalList);
		
		for (ReportInfo reportInfo : finalList) 
		{
			debitAmount+=reportInfo.getDebitAmount();
			creditAmount+=reportInfo.getCreditAmount();
		}
		// Credits of 500 and debits of 200 give a balance of 300; the balance is negative when
		// debits are larger.
		balance = creditAmount-debitAmount ;
		
		// A failure on close is printed and the report data is kept.
		try
		{
			conn.close();
		} 
		catch (SQLException e) 
		{
			e.printStackTrace();
		}
	}

	
	
	//Getters and Setters
	public ArrayList<ReportInfo> getFinalList() {
		return finalList;
	}

	public void setFinalList(ArrayList<ReportInfo> finalList) {
		this.finalList = finalList;
	}


	public ArrayList<ReportInfo> getIncomeList() {
		return incomeList;
	}

	public void setIncomeList(ArrayList<ReportInfo> incomeList) {
		this.incomeList = incomeList;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}



	public static List<String> getList() {
		return list;
	}

	public static void setList(List<String> list) {
		MemberLedgerReportBean.list = list;
	}

	public double getDebitAmount() {
		return debitAmount;
	}

	public void setDebitAmount(double debitAmount) {
		this.debitAmount = debitAmount;
	}

	public double getCreditAmount() {
		return creditAmount;
	}

	public void setCreditAmount(double creditAmount) {
		this.creditAmount = creditAmount;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}
	
}
