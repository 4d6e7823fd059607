/*
 * Builds a one-branch, one-day activity summary for a JSF view: new loan requests, disbursements,
 * cleared EMI receipts, the daily demand with its paid and unpaid split, and expense and income
 * totals. The constructor and executeData run the same six loaders in the same order. Each loader
 * queries for the shared branchId and valueDate and overwrites its own result fields, which the
 * page then reads through the getters. Changing the date or branch through the setters only
 * changes the filter, and the figures stay stale until executeData runs again.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;
import pelnolio.IncomeList;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

import org.json.simple.JSONObject;

import elralia.DailyInfo;
import elralia.DataBaseReportMethods;

@ManagedBean(name="Dact")
@ViewScoped
public class DailyActivityBean implements Serializable{

	private static final long serialVersionUID = 1L;

	private Date valueDate;
	/**
	 * Running totals filled by searchReport (demand per loan type and grandTotal), totalExpense
	 * (expense split) and totalIncome; each loader zeroes its own fields before summing.
	 */
	int totalPl,totalemi,totalGl,totalSl,totalDd,totalRd,grandTotal,branchId,	
	totalExpense,totalIncome,salaryExpense,officeExpense,utilitesExpense,miscExpense;
	/**
	 * Passed unchanged to dailyDemandMethod as its last argument; nothing else in this class reads
	 * it.
	 */
	boolean checkDl=false;
	/**
	 * countStatus adds to these paid and unpaid demand counters across every detail string of
	 * every row, so searchReport must zero them before its loop.
	 */
	int totalPaidDemandEmi=0,totalUnpaidDemandEmi=0;
	double totalPaidDemandAmount=0,totalUnpaidDemandAmount=0;
	
	private int totalLoan=0,todayLoanDis=0,totalEmiRec=0;
	private double totalEmiAmountCollect;
	
	/**
	 * Shared helper used only by totalExpense; totalIncome builds its own instance.
	 */
	DataBaseIncomeExpense dbe=new DataBaseIncomeExpense();
	
	ArrayList<DailyInfo> list;
	ArrayList<IncomeList>iList;
	ArrayList<IncomeList>inList;
	
	/**
	 * Starts on the current date with branch 4, so the page shows today's figures for that branch
	 * without any user action.
	 */
	public DailyActivityBean(){
		this.valueDate=new Date();
		this.branchId=4;
			totalLoanAdd();
			totalLoanDis();
			todayReceiveEmi();
			searchReport();
			totalExpense();
			totalIncome();
	}
	
	/**
	 * Re-runs every loader with the current valueDate and branchId, so it picks up any date or
	 * branch set on the page.
	 */
	public void executeData(){
		System.out.println("trigger");
		totalLoanAdd();
		totalLoanDis();
		todayReceiveEmi();
		searchReport();
		totalExpense();
		totalIncome();
	}
	
	
	/**
	 * Start and end date are both valueDate, so only that one day's income is summed.
	 */
	public void totalIncome(){
		this.totalIncome=0;
		this.inList=new ArrayList<>();
		Connection conn=DataBaseConnection.JAVAConnection();
		DataBaseIncomeExpense dbi=new DataBaseIncomeExpense();
		inList=dbi.allIncomeList(branchId, valueDate, valueDate, conn);
		if(inList.size()>0){
			for(IncomeList ii : inList){
				// Casting after every addition drops the fraction at each step, e.g. 10 + 2.7
				// gives 12, then 12 + 0.6 gives 12 again, so the total can fall below the true
				// sum.
				this.totalIncome=(int)(this.totalIncome+ii.getAmount());
			}
		}
	}
	
	public void totalExpense(){
		this.totalExpense=0;
		this.salaryExpense=0;
		this.officeExpense=0;
		this.utilitesExpense=0;
		this.miscExpense=0;
		this.iList=new ArrayList<>();
		Connection conn=DataBaseConnection.JAVAConnection();
		// Requests the "Other_Dr" entries of every item ("all") for valueDate only.
		iList=dbe.allExpenseAndAssetsList(branchId, valueDate, valueDate,"Other_Dr","all", conn);
		if(iList.size()>0){
			for(IncomeList ii : iList){
				this.totalExpense=(int)(this.totalExpense+ii.getAmount());
				// Item names are matched case-insensitively; an item matching none of the named
				// groups counts only in totalExpense and so ends up in miscExpense.
				if(ii.getItem_name().equalsIgnoreCase("Salary Expenses")){
					this.salaryExpense=(int)(this.salaryExpense+ii.getAmount());
					System.out.println("salaryExpense : -> "+salaryExpense);
				}
				if(ii.getItem_name().equalsIgnoreCase("Office Exp")){
					this.officeExpense=(int)(this.officeExpense+ii.getAmount());
				}
				if(ii.getItem_name().equalsIgnoreCase("Water Expenses") ||
						ii.getItem_name().equalsIgnoreCase("Conveyance Expenses")||
						ii.getItem_name().equalsIgnoreCase("Fuel Expenses")||
						ii.getItem_name().equalsIgnoreCase("Tour and Travel Expenses")){
					this.utilitesExpense=(int)(this.utilitesExpense+ii.getAmount());
				}
			  // Recomputed on every pass, so after the loop it is the remainder for the whole day,
			  // e.g. total 1000, salary 400, office 100 and utilities 150 give misc 350; with no
			  // entries it stays 0.
			  miscExpense=totalExpense-salaryExpense-officeExpense-utilitesExpense;
			}
		}
	}
	
	public void searchReport(){
		  
		  try{
			  
			this.list=new ArrayList<DailyInfo>();
			 DataBaseReportMethods db=new DataBaseReportMethods();
			 String type="all";
			 // Each returned DailyInfo is one demand row whose per-type totals and detail strings
			 // feed the sums below.
			 list=db.dailyDemandMethod(branchId,valueDate,type,checkDl);
			  
			 // All demand totals are cleared up front so an empty result shows zeros instead of
			 // the previous date's figures.
			 this.totalemi=0;
			 this.grandTotal=0;
			 this.totalRd=0;
			 this.totalDd=0;
			 this.totalSl=0;
			 this.totalGl=0;
			 this.totalPl=0;
			 this.totalPaidDemandEmi=0;
			 this.totalUnpaidDemandEmi=0;
			 this.totalPaidDemandAmount=0;
			 this.totalUnpaidDemandAmount=0;
			 
			 if(list.size()>0){
				  // totalemi counts rows in the list, not the individual loans inside the detail
				  // strings.
				  this.totalemi=list.size();
			      
				  // One connection serves every countStatus lookup and is closed when the loop
				  // ends; an exception from any lookup is printed and stops the loop, leaving
				  // partial totals.
				  try(Connection conn=DataBaseConnection.JAVAConnection();) {
			          
						for(DailyInfo dd : list){
							 this.totalPl=this.totalPl+dd.getTotalPl();
							 this.totalGl=this.totalGl+dd.getTotalGl();
							 this.totalSl=this.totalSl+dd.getTotalSl();
							 this.totalDd=this.totalDd+dd.getTotalDd();
							 this.totalRd=this.totalRd+dd.getTotalRd();
							 this.grandTotal=this.grandTotal+dd.getTotal();
							 
							 countStatus(dd.getPlDetail(),valueDate,conn);
							 countStatus(dd.getGlDetail(),valueDate,conn);
							 countStatus(dd.getSlDetail(),valueDate,conn);
							 countStatus(dd.getDdDetail(),valueDate,conn);
							 countStatus(dd.getRdDetail(),valueDate,conn);
						}
				  }
				  catch(Exception ex){
					  ex.printStackTrace();
				  }
				 
			  }
			  	  
		  }catch(Exception ex){
			  throw ex;
		  }
	  }
	  
	  /**
	   * Parses a detail string of comma-separated loanNo=amount pairs and classes each loan's
	   * demand as paid or unpaid for searchDate. For "A1=500, B2=250" it checks A1 and then B2,
	   * adding 500 and 250 to whichever totals their status selects. Pieces without an "=" are
	   * skipped, while a non-numeric amount throws and aborts the caller's loop.
	   */
	  private void countStatus(String detail,Date searchDate,Connection conn){
		 
		  // A loan type with no demand gives null or blank detail, which adds nothing.
		  if(detail == null || detail.trim().isEmpty()){
			  return;
		  }
		  
		  DataBaseMethodsRavi dbr = new DataBaseMethodsRavi();
		  
		  for(String item : detail.split(",")){
			  String[] data = item.trim().split("=");
			  if(data.length >= 2){
				  String loanNo = data[0].trim();
				  double emiAmount = Double.parseDouble(data[1].trim());
				  
				  // Check loan payment source first
				  JSONObject paymentData = dbr.checkLoanPaymentSource(loanNo, searchDate, conn);
				  // String.valueOf turns a missing key into the text "null", which matches neither
				  // source below, so that loan counts as unpaid.
				  String source = String.valueOf(paymentData.get("source"));
				  
				  // Check payment status based on source
				  String status = "unpaid";
				  if(source.equalsIgnoreCase("Paid by App")){
					  status = dbr.checkAppLoanPaymentStatus(loanNo, conn);
				  } else if(source.equalsIgnoreCase("Paid by Web")){
					  status = dbr.checkWebLoanPaymentStatus(loanNo, conn);
				  }
				  
				  // Update counters based on status
				  if(status.equalsIgnoreCase("paid")){
					  totalPaidDemandEmi++;
					  totalPaidDemandAmount += emiAmount;
				  } else {
					  totalUnpaidDemandEmi++;
					  totalUnpaidDemandAmount += emiAmount;
				  }
			  }
		  }
	  
	  }
	
	/**
	 * Sums the amounts of approved loan payments with cleared cheques for valueDate and the
	 * branch; the number of such rows becomes totalEmiRec.
	 */
	public  void todayReceiveEmi(){
		
		double totalAmount=0;
		int totalEmi=0;
		
		String query="SELECT amount FROM loanpayment "
				+ "WHERE pay_date = ? AND receipt_status = 'approved' AND chequeStatus = 'cleared' AND branch_id =? ";
		
		try{
			try (Connection conn=DataBaseConnection.JAVAConnection();
					PreparedStatement ps=conn.prepareStatement(query);) {
				// The java.util.Date is bound as a java.sql.Date, so only its date part is sent to
				// the query.
				ps.setDate(1, new java.sql.Date(valueDate.getTime()));
				ps.setInt(2, branchId);
				try(ResultSet rs=ps.executeQuery();) {
					while(rs.next()){
						totalAmount=totalAmount+rs.getDouble("amount");
						totalEmi++;
					}
				}
				
				// Both fields are assigned only after the whole result set is read; if the query
				// fails they keep their previous values.
				this.totalEmiAmountCollect=totalAmount;
				this.totalEmiRec=totalEmi;
			}
					
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Counts debit_loan rows dated valueDate for the branch into todayLoanDis, which keeps its old
	 * value if the query fails.
	 */
	public void totalLoanDis(){
		
		int count=0;
		String query="SELECT date from debit_loan where date = ? and branch_id = ?";
		try{
			try(Connection conn=DataBaseConnection.JAVAConnection();
					PreparedStatement ps=conn.prepareStatement(query);) {
				ps.setDate(1, new java.sql.Date(valueDate.getTime()));
				ps.setInt(2, branchId);
				ResultSet rs=ps.executeQuery();
				while(rs.next()){
					count++;
				}
				this.todayLoanDis=count;
			}
					
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/**
	 * Counts personalloan rows whose requestDate equals valueDate for the branch into totalLoan;
	 * on failure totalLoan keeps its previous value.
	 */
	public void totalLoanAdd(){
		int count=0;
		Timestamp taday=new Timestamp(this.valueDate.getTime());
		try{
			try(Connection conn=DataBaseConnection.JAVAConnection();) {
				String query=" SELECT requestDate from personalloan where requestDate = ? and branch_id=? ";
				try(PreparedStatement ps=conn.prepareStatement(query);) {
				  ps.setDate(1, new java.sql.Date(valueDate.getTime()));
				  ps.setInt(2, branchId);
				  System.out.println(query);
				ResultSet rs=ps.executeQuery();
					while(rs.next()){
					count++;	
					System.out.println(count);
					}
				this.totalLoan=count;;
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
	/*** getter and setter ***/
	public Date getValueDate() {
		return valueDate;
	}

	/**
	 * Only updates the filter; executeData must run to reload the figures for the new date.
	 */
	public void setValueDate(Date valueDate) {
		this.valueDate = valueDate;
	}

	public int getTotalLoan() {
		return totalLoan;
	}

	public void setTotalLoan(int totalLoan) {
		this.totalLoan = totalLoan;
	}

	public int getTodayLoanDis() {
		return todayLoanDis;
	}

	public void setTodayLoanDis(int todayLoanDis) {
		this.todayLoanDis = todayLoanDis;
	}

	public int getTotalEmiRec() {
		return totalEmiRec;
	}

	public void setTotalEmiRec(int totalEmiRec) {
		this.totalEmiRec = totalEmiRec;
	}

	public double getTotalEmiAmountCollect() {
		return totalEmiAmountCollect;
	}

	public void setTotalEmiAmountCollect(double totalEmiAmountCollect) {
		this.totalEmiAmountCollect = totalEmiAmountCollect;
	}

	public int getTotalPl() {
		return totalPl;
	}

	public void setTotalPl(int totalPl) {
		this.totalPl = totalPl;
	}

	public int getTotalGl() {
		return totalGl;
	}

	public void setTotalGl(int totalGl) {
		this.totalGl = totalGl;
	}

	public int getTotalSl() {
		return totalSl;
	}

	public void setTotalSl(int totalSl) {
		this.totalSl = totalSl;
	}

	public int getTotalDd() {
		return totalDd;
	}

	public void setTotalDd(int totalDd) {
		this.totalDd = totalDd;
	}

	public int getTotalRd() {
		return totalRd;
	}

	public void setTotalRd(int totalRd) {
		this.totalRd = totalRd;
	}

	public int getGrandTotal() {
		return grandTotal;
	}

	public void setGrandTotal(int grandTotal) {
		this.grandTotal = grandTotal;
	}

	public int getBranchId() {
		return branchId;
	}

	/**
	 * As with the date, the totals still refer to the old branch until executeData runs.
	 */
	public void setBranchId(int branchId) {
		this.branchId = branchId;
	}

	public ArrayList<DailyInfo> getList() {
		return list;
	}

	public void setList(ArrayList<DailyInfo> list) {
		this.list = list;
	}

	public boolean isCheckDl() {
		return checkDl;
	}

	public void setCheckDl(boolean checkDl) {
		this.checkDl = checkDl;
	}

	public int getTotalemi() {
		return totalemi;
	}

	public void setTotalemi(int totalemi) {
		this.totalemi = totalemi;
	}

	public int getTotalExpense() {
		return totalExpense;
	}

	public void setTotalExpense(int totalExpense) {
		this.totalExpense = totalExpense;
	}

	public int getTotalIncome() {
		return totalIncome;
	}

	public void setTotalIncome(int totalIncome) {
		this.totalIncome = totalIncome;
	}

	public int getSalaryExpense() {
		return salaryExpense;
	}

	public void setSalaryExpense(int salaryExpense) {
		this.salaryExpense = salaryExpense;
	}

	public int getOfficeExpense() {
		return officeExpense;
	}

	public void setOfficeExpense(int officeExpense) {
		this.officeExpense = officeExpense;
	}

	public int getUtilitesExpense() {
		return utilitesExpense;
	}

	public void setUtilitesExpense(int utilitesExpense) {
		this.utilitesExpense = utilitesExpense;
	}

	public int getMiscExpense() {
		return miscExpense;
	}

	public void setMiscExpense(int miscExpense) {
		this.miscExpense = miscExpense;
	}

	public int getTotalPaidDemandEmi() {
		return totalPaidDemandEmi;
	}

	public void setTotalPaidDemandEmi(int totalPaidDemandEmi) {
		this.totalPaidDemandEmi = totalPaidDemandEmi;
	}

	public int getTotalUnpaidDemandEmi() {
		return totalUnpaidDemandEmi;
	}

	public void setTotalUnpaidDemandEmi(int totalUnpaidDemandEmi) {
		this.totalUnpaidDemandEmi = totalUnpaidDemandEmi;
	}

	public double getTotalPaidDemandAmount() {
		return totalPaidDemandAmount;
	}

	public void setTotalPaidDemandAmount(double totalPaidDemandAmount) {
		this.totalPaidDemandAmount = totalPaidDemandAmount;
	}

	public double getTotalUnpaidDemandAmount() {
		return totalUnpaidDemandAmount;
	}

	public void setTotalUnpaidDemandAmount(double totalUnpaidDemandAmount) {
		this.totalUnpaidDemandAmount = totalUnpaidDemandAmount;
	}
	
	
	
}
