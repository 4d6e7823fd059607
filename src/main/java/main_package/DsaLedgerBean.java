/*
 * Builds a ledger for one selected code over a date range by merging its credit and debit rows
 * into one sorted list with serial numbers and totals. The constructor loads the selection list
 * once for the session's branchId, over a connection it opens and closes itself. showReport then
 * queries with dsaCode, startDate and endDate.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

@ManagedBean(name = "dsaLedger")
@ViewScoped
public class DsaLedgerBean implements Serializable{

	ArrayList<SelectItem>dsaList;
	String dsaCode;
	double totalCredit;
	double totalDebit;
	double closingBalance;
	boolean show;
	Date startDate=new Date();
	Date endDate=new Date();
	ArrayList<DsaListInfo>list;
	ArrayList<DsaListInfo>creditList;
	ArrayList<DsaListInfo>debitList;
	DataBaseMethods obj=new DataBaseMethods();

	public DsaLedgerBean(){

		FacesContext context=FacesContext.getCurrentInstance();
		HttpSession ss=(HttpSession)context.getExternalContext().getSession(false);
		int branchId=((Integer)ss.getAttribute("branchId")).intValue();
		Connection conn=DataBaseConnection.JAVAConnection();
		// Moves startDate to the first day of the current month, keeping the time of day, so the
		// default range runs from then to now.
		startDate.setDate(1);
		dsaList = obj.allDsaList(branchId,"Other",conn);
		// A failure while closing is ignored.
		try{conn.close();}catch(Exception e){}

	}

	public void showReport(){

		// Counters and totals are reset on every call so a second report does not add onto the
		// first.
		int i = 0;
		closingBalance = 0.0;
		totalCredit = 0.0;
		totalDebit = 0.0;
		list = new ArrayList<DsaListInfo>();
		creditList = obj.dsaCreditListFromDsaCommissionTable(dsaCode,startDate,endDate);
		debitList = obj.dsaDebitList(dsaCode,startDate,endDate);
		if(creditList.size()>0){
			list.addAll(creditList);
		}
		if(debitList.size()>0){
			list.addAll(debitList);
		}

		if(list.size()>0){
			// Order comes from DsaListInfo's own compareTo; serial numbers are given after
			// sorting, so they follow that order.
			Collections.sort(list);
			for(DsaListInfo dd : list){
				i++;
				dd.setSno(i);
				totalDebit = totalDebit +dd.getDebitAmount();
				totalCredit = totalCredit + dd.getCreditAmount();
			}
			// With credits 5000 and debits 2000 the closing balance is 3000; it goes negative when
			// debits are larger.
			closingBalance = totalCredit - totalDebit;
			show = true;
		} else {
			// An empty result hides the table; list stays an empty list rather than null.
			show = false;
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found"));
		}
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public double getTotalCredit() {
		return totalCredit;
	}

	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}

	public double getTotalDebit() {
		return totalDebit;
	}

	public void setTotalDebit(double totalDebit) {
		this.totalDebit = totalDebit;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public ArrayList<DsaListInfo> getList() {
		return list;
	}

	public void setList(ArrayList<DsaListInfo> list) {
		this.list = list;
	}

	public double getClosingBalance() {
		return closingBalance;
	}

	public void setClosingBalance(double closingBalance) {
		this.closingBalance = closingBalance;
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

}
