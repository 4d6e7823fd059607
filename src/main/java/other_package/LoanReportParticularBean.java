/*
 * Backs a view-scoped JSF page that shows the ledger of one loan, which it takes from the session
 * attribute "selectedLoan". The constructor does all the loading. It fetches the report rows (by
 * sub-loan number for group loans) and maps the labels. It optionally computes penalty and cheque
 * bounce figures, totals credits and debits in calculate(), then copies the rows that pass a
 * filter into list1. The action methods reuse those fields: they put report data and totals into
 * session attributes and open a print page in a new browser window through a PrimeFaces script
 * call.
 */
package other_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.LoanInfo;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

import elralia.DataBaseReportMethods;

@ManagedBean(name="parLoanReport")
@ViewScoped
public class LoanReportParticularBean implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Loan chosen before this view opens; when it is null every other field keeps its default, and
	 * every action method dereferences it.
	 */
	LoanInfo selectedLoan;
	double totalDebit , totalCredit, closingBalance, penaltyAmount, totalChqCharge, paidChqCharge, penaltyPaid, penaltyDue, penaltyDiscount;
	double preclosurValue, rebatePreclosure;
	String type,frequency;
	/**
	 * Holds the value that dbm.loanValueByLoanLabel maps the loan's type label to, while type
	 * keeps the raw label; the penalty and cheque bounce queries receive this mapped value.
	 */
	String loanType="";
	/**
	 * list holds every report row and drives the totals; dailyPayList is rebuilt by each daily
	 * print action.
	 */
	ArrayList<ReportInfo> list,dailyPayList;
	/**
	 * Receives only the rows kept by the filter at the end of the constructor.
	 */
	ArrayList<ReportInfo> list1=new ArrayList<ReportInfo>();
	ArrayList<LoanInfo> emiPaidDetailList;
	ArrayList<UserInfo> loanList=new ArrayList<UserInfo>();
	ArrayList<String> emiPay;
	boolean showPenaltyField, showSubLoanField,  showLoanPaidStatus;
	/**
	 * Starts true and is set false only once a loan is found in the session.
	 */
	boolean renField=true;
	String loanNo,subLoanNo="";
	DataBaseMethods dbm=new DataBaseMethods();
	/**
	 * Rounds money to at most two decimals by formatting and parsing back, e.g. 500.456 becomes
	 * "500.46" and then 500.46; DecimalFormat rounds half-even by default.
	 */
	DecimalFormat df=new DecimalFormat("##.##");
	double disOnLoanClose;
	
	DataBaseMethodsHemant dbmh=new DataBaseMethodsHemant();
	/**
	 * Defaults to the moment the bean is built unless the setter replaces it; the ledger print
	 * action passes it through the session.
	 */
	Date ledgerDate=new Date();
	
	/**
	 * Runs once per view; the single connection opened here is closed in the finally block whether
	 * or not loading succeeds.
	 */
	public LoanReportParticularBean(){
		
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		Connection conn=DataBaseConnection.JAVAConnection();
		try {
		selectedLoan=(LoanInfo) ss.getAttribute("selectedLoan");
		if(selectedLoan!=null) {
		type =selectedLoan.getLoanType();
		// The stored flag is unboxed here and decides whether the penalty queries run at all.
		showPenaltyField=(boolean) ss.getAttribute("showPen");
		renField=false;
		// Both spellings of the group loan type make the sub-loan number the report key.
		if(selectedLoan.getLoanType().equalsIgnoreCase("Group Loan") || selectedLoan.getLoanType().equalsIgnoreCase("grouploan")) {
			list=new DataBaseMethodsOther().loanReport(selectedLoan.getSubLoanNo(),selectedLoan.getShareHolderNo(),selectedLoan.getLoanType(),conn);
		}else {
		list = new DataBaseMethodsOther().loanReport(selectedLoan.getLoanNo(), selectedLoan.getShareHolderNo(), selectedLoan.getLoanType(),conn);
		}
		frequency= dbm.frequencyLabel(selectedLoan.getFrequency());	
		
		if(selectedLoan.getPaidStatus().equalsIgnoreCase("paid")) {
			showLoanPaidStatus=true;
		}
		
		loanNo=selectedLoan.getLoanNo();
		subLoanNo=selectedLoan.getSubLoanNo();
		// Must be assigned before penaltyAndChequeBounceCalculation runs, because that method
		// passes this field to the charge queries.
		loanType=dbm.loanValueByLoanLabel(selectedLoan.getLoanType());
		//check the sub loan is available or not
		if(subLoanNo!=null && !subLoanNo.equals("")) {
			showSubLoanField=true;
		}else {
			showSubLoanField=false;
		}
		
		if(showPenaltyField) {
		penaltyAndChequeBounceCalculation();
		}
		
		// Needs list and loanNo set above: it sums list and, for a paid loan, fetches the closing
		// discount by loanNo.
		calculate();
		
		//remove all garbage entry in arraylist
		for(ReportInfo ff : list) {
			// && binds tighter than ||, so a row is kept when amount and debit are both nonzero,
			// or whenever credit is nonzero: amount 0, debit 0, credit 500 is kept; amount 100,
			// debit 0, credit 0 is dropped.
			if(ff.getAmount()!=0 && ff.getDebitAmount()!=0 || ff.getCreditAmount()!=0) {
			// Only five fields are copied into a new object, so list1 rows are separate instances
			// from the rows in list.
			ReportInfo cate = new ReportInfo();
					
			cate.setAmount(ff.getAmount());
			cate.setStatus(ff.getStatus());
			cate.setDateStr(ff.getDateStr());
			cate.setCreditAmount(ff.getCreditAmount());
			cate.setDebitAmount(ff.getDebitAmount());

			list1.add(cate);
			}
		}
	}
		} finally {
			try {conn.close();}catch(Exception e) {}
		}
	}
	
	
	/**
	 * Puts the current preclosurValue, which only its setter changes in this class, into the
	 * session under "preclosureValue" and opens the prematurity statement page in a new window.
	 */
	public void RebatePreclosure() throws IOException{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);

		ss.setAttribute("preclosureValue",preclosurValue);
		RequestContext.getCurrentInstance().execute("window.open('prematurityStatement.xhtml')");
		
		
	}
	
	/**
	 * Builds a statement that starts with an AMT FINANCED row. The report method then extends
	 * loanList with the loan's entries, and the list is sorted and handed to the statement page
	 * through the session.
	 */
	public void loanStatement() {
		Connection conn =DataBaseConnection.JAVAConnection();
		try {
		loanList=new ArrayList<UserInfo>();
        LoanInfo obj = null;
                      // Only the label "Group Loan", ignoring case, takes the sub-loan branch
                      // here; "grouploan" falls to the other branch.
                      if(selectedLoan.getLoanType().equalsIgnoreCase("Group Loan")) {
                    	   obj=new DataBaseMethods().loanInfoByLoanNoLoanType(selectedLoan.getSubLoanNo(),"grouploan",conn);
                    	  // amount is all installments minus the principal, so the financed figure
                    	  // equals term times installment: term 12, installment 1100 and loan
                    	  // 12000 give 13200 - 12000 = 1200, and a financed amount of 13200.
                    	  double amount=((Double.valueOf(obj.getLoanTerm())*obj.getInstallAmount())-Double.valueOf(obj.getLoanAmount()));
                    	  UserInfo tt=new UserInfo();
                    	  tt.setCashRecievedStatus("AMT FINANCED");
                    	  tt.setEntryDate(obj.getApprovalDate());
                    	  tt.setFinanceAmt(Double.valueOf(obj.getLoanAmount())+amount);
                    	  tt.setAmount(0);
                    	  tt.setRecievedAmount(0);
                    	  tt.setStatus("");
                    	  tt.setBalance(0);
                    	  tt.setOpeningAmt(Double.valueOf(obj.getLoanAmount())+amount);
                    	  loanList.add(tt);
                    	  loanList=new DataBaseReportMethods().loanStatementForSurya(selectedLoan.getSubLoanNo(), selectedLoan.getLoanType(),loanList,tt,conn);
                      }else {
                    	  System.out.println("selected loan tyep is:"+selectedLoan.getLoanType());
                    	  // The loan type is looked up by loan number for the info query, while
                    	  // the statement call below still receives the label from selectedLoan.
                    	  String loanType =  dbmh.loanTypeByLoanNo(selectedLoan.getLoanNo());
                          int i=0;
                    	  obj=new DataBaseMethods().loanInfoByLoanNoLoanType(selectedLoan.getLoanNo(),loanType,conn);
                           double amount=((Double.valueOf(obj.getLoanTerm())*obj.getInstallAmount())-Double.valueOf(obj.getLoanAmount()));
                    	  UserInfo tt=new UserInfo();
                    	  tt.setCashRecievedStatus("AMT FINANCED");
                    	  tt.setEntryDate(obj.getApprovalDate());
                    	  tt.setFinanceAmt(Double.valueOf(obj.getLoanAmount())+amount);
                    	  tt.setAmount(0);
                    	  tt.setRecievedAmount(0);
                    	  tt.setStatus("");
                    	  tt.setBalance(0);
                    	  tt.setOpeningAmt(Double.valueOf(obj.getLoanAmount())+amount);
                    	  loanList.add(tt);
                    	  loanList=new DataBaseReportMethods().loanStatementForSurya(selectedLoan.getLoanNo(), selectedLoan.getLoanType(),loanList,tt,conn);
                      	  double a=0;
                      	  
                      }
                      // The order comes from UserInfo's own comparison, which Collections.sort
                      // requires it to define.
                      Collections.sort(loanList);
                      // The session carries the data to the page opened in the new window. Penalty
                      // and cheque values are the ones computed at construction, zero when
                      // penalties were not shown. The "dailyPayList" key is shared with the daily
                      // print actions, so the last action run decides what it holds.
                      HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
       				//set all session here
       				ss.setAttribute("penaltyAmount", penaltyAmount);
       				ss.setAttribute("penaltyPaid", penaltyPaid);
       				ss.setAttribute("penaltyDue", penaltyDue);
       				ss.setAttribute("totalChqCharge", totalChqCharge);
       				ss.setAttribute("paidChqCharge", paidChqCharge);
       				ss.setAttribute("dailyPayList", loanList);
       				ss.setAttribute("selectedVal", selectedLoan);	
       				ss.setAttribute("operationVal", "loan");
       				RequestContext.getCurrentInstance().execute("window.open('loanStatementForUser.xhtml')");
		} finally {
			try {conn.close();}catch(Exception e) {}
		}
	}
	/**
	 * Sums positive credits and positive debits over list; a row whose credit is positive counts
	 * only as credit, even if its debit is also positive. For example, credits of 1500.456 and
	 * debits of 1000 give 500.456, rounded to 500.46. A paid loan reports a balance of zero and
	 * loads the discount given when it was closed.
	 */
	public void calculate() {
		disOnLoanClose=0;
		closingBalance=0;
		totalDebit = 0;
		totalCredit = 0;
		for(ReportInfo ll:list) {
			if(ll.getCreditAmount()>0) {
				totalCredit += ll.getCreditAmount();
			}else  {
				if(ll.getDebitAmount()>0) {
					totalDebit += ll.getDebitAmount();
				}
			}
		}
		
		closingBalance = totalCredit - totalDebit;
		closingBalance = Double.parseDouble(df.format(closingBalance));
		if(selectedLoan.getPaidStatus().equalsIgnoreCase("paid")) {
			closingBalance=0;
			disOnLoanClose=dbm.discountOnLoanCloser(loanNo);
			
		}
		
	}
	/*show payment detail */
	public void checkPaidDetail() {
		// This is an exact, case-sensitive match on "Group Loan"; it uses the loan numbers the
		// constructor stored.
		if(selectedLoan.getLoanType().equals("Group Loan")) {
			emiPaidDetailList=dbm.checkEmiPaidDetailByloanNo(subLoanNo);
		}else {
			emiPaidDetailList=dbm.checkEmiPaidDetailByloanNo(loanNo);
		}
		
	}
	
	/**
	 * Resets and recomputes the four penalty fields, then fetches the two cheque bounce fields,
	 * over one connection closed in the finally block. selectedLoan and the loanType field must
	 * already be set.
	 */
	public void penaltyAndChequeBounceCalculation() {
		
		Connection conn=DataBaseConnection.JAVAConnection();
		
		try {
		penaltyDiscount=0;
		penaltyPaid=0;
		penaltyDue=0;
		penaltyAmount=0;
		
		String loanNo=selectedLoan.getLoanNo();
		
		
		//if loan is unpaid
		if(selectedLoan.getPaidStatus().equals("unpaid")) {
			penaltyAmount=dbm.calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty", loanType,conn);
			penaltyPaid=dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty",conn);
			penaltyDiscount=dbm.discountOnPenaltyByLoanNo(loanNo);
			// Due is what remains after payments and discount: 500 charged, 200 paid and 50
			// discounted leave 250.
			penaltyDue=penaltyAmount-(penaltyPaid+penaltyDiscount);
			
		}else {
			//loan is paid
			
			penaltyAmount=dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty",conn);
			// Together with the line above, a settled loan reports its paid total as both charged
			// and paid, and nothing as due.
			penaltyPaid=dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty",conn);
			penaltyDiscount=dbm.discountOnPenaltyByLoanNo(loanNo);
			penaltyDue=0;
			
		}
		
		// The discount and the cheque bounce figures below are not rounded.
		penaltyAmount=Double.parseDouble(df.format(penaltyAmount));
		penaltyPaid=Double.parseDouble(df.format(penaltyPaid));
		penaltyDue=Double.parseDouble(df.format(penaltyDue));
		
		// Cheque bounce figures are fetched for every status.
		totalChqCharge=dbm.calculatePenaltyAndChequeBounceCharges(loanNo, "Cheque Bounce", loanType,conn);
		paidChqCharge=dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Cheque Bounce",conn);
		} finally {
			try {conn.close();}catch(Exception e) {}
		}
		
		
	}	
	
	/**
	 * Stores the member's branch details and ledgerDate in the session for the ledger print page.
	 * Any exception is printed and the page is then not opened.
	 */
	public void loanLedgerReport(){

		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		Connection conn=DataBaseConnection.JAVAConnection();
		try {
			UserInfo member=dbm.userInfoByShareHolderNo(selectedLoan.getShareHolderNo(),conn);
			UserInfo memberBranchDetail=dbm.firmDetails(member.getBranchId());
			ss.setAttribute("selectedDataForHeaderBean", memberBranchDetail);
			ss.setAttribute("sesLedgerDate",ledgerDate);
			
			RequestContext.getCurrentInstance().execute("window.open('printLoanLedger.xhtml')");
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {conn.close();}catch(Exception e) {}
		}
	}
	
	/**
	 * Loads the daily payment rows and publishes them with the current totals for the date-wise
	 * print page; the EMI, interest, principal and paid totals are always sent as 0.0. Only "Group
	 * Loan", ignoring case, uses the sub-loan number.
	 */
	public void printDailyPay(){
		dailyPayList=new ArrayList<ReportInfo>();
		if(selectedLoan.getLoanType().equalsIgnoreCase("Group Loan")) {
		dailyPayList=new DataBaseMethodsOther().dailyloanReport(selectedLoan.getSubLoanNo());
		}else {
			dailyPayList=new DataBaseMethodsOther().dailyloanReport(selectedLoan.getLoanNo());	
		}
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		//set all session here
				ss.setAttribute("penaltyAmount", penaltyAmount);
				ss.setAttribute("penaltyPaid", penaltyPaid);
				ss.setAttribute("penaltyDue", penaltyDue);
				ss.setAttribute("totalChqCharge", totalChqCharge);
				ss.setAttribute("paidChqCharge", paidChqCharge);
				ss.setAttribute("dailyPayList", dailyPayList);
				ss.setAttribute("selectedVal", selectedLoan);	
				ss.setAttribute("operationVal", "loan");
				ss.setAttribute("reportClosingBalance", closingBalance);
				ss.setAttribute("disOnLoanClose", disOnLoanClose);
				ss.setAttribute("totalEmi", 0.0);
				ss.setAttribute("totalIntrest", 0.0);
				ss.setAttribute("totalPrincipal", 0.0);
				ss.setAttribute("totalPaid", 0.0);
				RequestContext.getCurrentInstance().execute("window.open('printPerticularDatePaymentOld.xhtml')");
	}
    
   /**
    * Works like printDailyPay, but loads loan and saving rows together and keys both group loan
    * spellings by sub-loan number; it opens the same print page.
    */
   public void printDailyLoanAndSavingPay(){
	dailyPayList=new ArrayList<ReportInfo>();
	if(selectedLoan.getLoanType().equalsIgnoreCase("Group Loan") || selectedLoan.getLoanType().equalsIgnoreCase("grouploan")) {
	dailyPayList=new DataBaseMethodsOther().dailyloanAndSavingReport(selectedLoan.getSubLoanNo());
	}else {
		dailyPayList=new DataBaseMethodsOther().dailyloanAndSavingReport(selectedLoan.getLoanNo());	
	}
	HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	//set all session here
			ss.setAttribute("penaltyAmount", penaltyAmount);
			ss.setAttribute("penaltyPaid", penaltyPaid);
			ss.setAttribute("penaltyDue", penaltyDue);
			ss.setAttribute("totalChqCharge", totalChqCharge);
			ss.setAttribute("paidChqCharge", paidChqCharge);
			ss.setAttribute("dailyPayList", dailyPayList);
			ss.setAttribute("selectedVal", selectedLoan);	
			ss.setAttribute("operationVal", "loan");
			
			ss.setAttribute("reportClosingBalance", closingBalance);
			ss.setAttribute("disOnLoanClose", disOnLoanClose);
			ss.setAttribute("totalEmi", 0.0);
			ss.setAttribute("totalIntrest", 0.0);
			ss.setAttribute("totalPrincipal", 0.0);
			ss.setAttribute("totalPaid", 0.0);
			
			RequestContext.getCurrentInstance().execute("window.open('printPerticularDatePaymentOld.xhtml')");
}

	/**
	 * Returns the outcome stored under "pageName"; a null outcome keeps JSF on the current view.
	 */
	public String backButton() {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		String pageName=(String) ss.getAttribute("pageName");
		return pageName;
	}

	
	public double getTotalChqCharge() {
		return totalChqCharge;
	}


	public void setTotalChqCharge(double totalChqCharge) {
		this.totalChqCharge = totalChqCharge;
	}


	public double getPaidChqCharge() {
		return paidChqCharge;
	}


	public void setPaidChqCharge(double paidChqCharge) {
		this.paidChqCharge = paidChqCharge;
	}


	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}


	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}


	public ArrayList<ReportInfo> getList() {
		return list;
	}


	public void setList(ArrayList<ReportInfo> list) {
		this.list = list;
	}


	public String getType() {
		return type;
	}


	public void setType(String type) {
		this.type = type;
	}


	public String getFrequency() {
		return frequency;
	}


	public void setFrequency(String frequency) {
		this.frequency = frequency;
	}


	public double getTotalDebit() {
		return totalDebit;
	}


	public void setTotalDebit(double totalDebit) {
		this.totalDebit = totalDebit;
	}


	public double getTotalCredit() {
		return totalCredit;
	}


	public void setTotalCredit(double totalCredit) {
		this.totalCredit = totalCredit;
	}


	public double getPenaltyPaid() {
		return penaltyPaid;
	}


	public void setPenaltyPaid(double penaltyPaid) {
		this.penaltyPaid = penaltyPaid;
	}


	public ArrayList<String> getEmiPay() {
		return emiPay;
	}


	public void setEmiPay(ArrayList<String> emiPay) {
		this.emiPay = emiPay;
	}


	public double getClosingBalance() {
		return closingBalance;
	}


	public void setClosingBalance(double closingBalance) {
		this.closingBalance = closingBalance;
	}


	public double getPenaltyAmount() {
		return penaltyAmount;
	}


	public void setPenaltyAmount(double penaltyAmount) {
		this.penaltyAmount = penaltyAmount;
	}


	public boolean isShowPenaltyField() {
		return showPenaltyField;
	}


	public void setShowPenaltyField(boolean showPenaltyField) {
		this.showPenaltyField = showPenaltyField;
	}


	public ArrayList<LoanInfo> getEmiPaidDetailList() {
		return emiPaidDetailList;
	}


	public void setEmiPaidDetailList(ArrayList<LoanInfo> emiPaidDetailList) {
		this.emiPaidDetailList = emiPaidDetailList;
	}


	public double getPenaltyDue() {
		return penaltyDue;
	}


	public void setPenaltyDue(double penaltyDue) {
		this.penaltyDue = penaltyDue;
	}


	public double getPenaltyDiscount() {
		return penaltyDiscount;
	}


	public void setPenaltyDiscount(double penaltyDiscount) {
		this.penaltyDiscount = penaltyDiscount;
	}


	public ArrayList<ReportInfo> getList1() {
		return list1;
	}


	public void setList1(ArrayList<ReportInfo> list1) {
		this.list1 = list1;
	}


	public boolean isShowSubLoanField() {
		return showSubLoanField;
	}


	public void setShowSubLoanField(boolean showSubLoanField) {
		this.showSubLoanField = showSubLoanField;
	}


	public String getSubLoanNo() {
		return subLoanNo;
	}


	public void setSubLoanNo(String subLoanNo) {
		this.subLoanNo = subLoanNo;
	}


	public ArrayList<UserInfo> getLoanList() {
		return loanList;
	}


	public void setLoanList(ArrayList<UserInfo> loanList) {
		this.loanList = loanList;
	}


	public double getPreclosurValue() {
		return preclosurValue;
	}


	public void setPreclosurValue(double preclosurValue) {
		this.preclosurValue = preclosurValue;
	}


	public double getRebatePreclosure() {
		return rebatePreclosure;
	}


	public void setRebatePreclosure(double rebatePreclosure) {
		this.rebatePreclosure = rebatePreclosure;
	}


	public boolean isShowLoanPaidStatus() {
		return showLoanPaidStatus;
	}


	public void setShowLoanPaidStatus(boolean showLoanPaidStatus) {
		this.showLoanPaidStatus = showLoanPaidStatus;
	}


	public double getDisOnLoanClose() {
		return disOnLoanClose;
	}


	public void setDisOnLoanClose(double disOnLoanClose) {
		this.disOnLoanClose = disOnLoanClose;
	}


	public boolean isRenField() {
		return renField;
	}


	public void setRenField(boolean renField) {
		this.renField = renField;
	}


	public String getLoanType() {
		return loanType;
	}


	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}


	public ArrayList<ReportInfo> getDailyPayList() {
		return dailyPayList;
	}


	public void setDailyPayList(ArrayList<ReportInfo> dailyPayList) {
		this.dailyPayList = dailyPayList;
	}


	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}


	public static long getSerialversionuid() {
		return serialVersionUID;
	}


	public DataBaseMethods getDbm() {
		return dbm;
	}


	public void setDbm(DataBaseMethods dbm) {
		this.dbm = dbm;
	}


	public DecimalFormat getDf() {
		return df;
	}


	public void setDf(DecimalFormat df) {
		this.df = df;
	}


	public DataBaseMethodsHemant getDbmh() {
		return dbmh;
	}


	public void setDbmh(DataBaseMethodsHemant dbmh) {
		this.dbmh = dbmh;
	}


	public Date getLedgerDate() {
		return ledgerDate;
	}


	public void setLedgerDate(Date ledgerDate) {
		this.ledgerDate = ledgerDate;
	}

	
}
