/*
 * Builds a printable ledger for the loan stored in the session under "selectedLoan". The
 * constructor does nearly all the work. It reads the loan and the "showPen" flag, loads the
 * paid-EMI report, and computes penalty and cheque-bounce charges when the flag is set. It then
 * totals the report, merges installment, bounce, paid and receipt entries into one date-sorted
 * list with a running balance, and splits the installment schedule into overdue and future
 * amounts. printDailyPay copies the computed totals into the session for a separate print page, so
 * those values must already be filled by construction.
 */
package other_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

/**
 * Exposed to pages as "printPaidLoanEmiReport"; view scope keeps one instance, with all its
 * computed totals, for as long as the page view lives.
 */
@ManagedBean(name="printPaidLoanEmiReport")
@ViewScoped
public class PrintPaidLoanEmiReportBean implements Serializable{

	private static final long serialVersionUID = 1L;

	LoanInfo selectedLoan;
	/**
	 * totalDebit and totalCredit are filled twice: first by calculate() from list, then
	 * overwritten by the running-balance loop over commanList, so after construction they describe
	 * the merged ledger.
	 */
	double totalDebit,totalCredit,closingBalance,penaltyAmount;
	double totalChqCharge;
	double paidChqCharge; 
	/**
	 * These stay 0 unless the session flag "showPen" is true; disOnLoanClose is only fetched for
	 * loans whose status is "paid".
	 */
	double penaltyPaid,penaltyDue,penaltyDiscount,disOnLoanClose;
	/**
	 * loanType holds the internal value used in lookups, not the display label kept in type.
	 */
	String type,frequency,loanType="";
	ArrayList<ReportInfo> list,dailyPayList;
	ArrayList<ReportInfo> list1=new ArrayList<ReportInfo>();
	ArrayList<LoanInfo> emiPaidDetailList;
	ArrayList<String> emiPay;
	boolean showPenaltyField,showSubLoanField,showLoanPaidStatus;
	String loanNo,subLoanNo="";
	/**
	 * Used to cut results to at most two decimals before parsing them back, e.g. 12.3456 becomes
	 * "12.35" and then 12.35.
	 */
	DecimalFormat df=new DecimalFormat("##.##");
	DataBaseMethods dbm=new DataBaseMethods();
	double loanBalance;
	
	ArrayList<LoanInfo> loanEMIList;
	UserInfo memberBasicDetail;
	ArrayList<ReportInfo> commanList;
	ArrayList<ReportInfo> emiList;
	ArrayList<ReportInfo> paidEmiList;
	ArrayList<ReportInfo> penaltyPaidList;
	ArrayList<ReportInfo> bounceList;
	ArrayList<ReportInfo> bouncePaidList;
	SimpleDateFormat sf=new SimpleDateFormat("dd/MM/yyyy");
	
	String strFirstEmiDate;
	String strEndEmiDate;
	double dueInstallmentAmount;
	double totalOutstanding;
	
	/**
	 * Returns the given income item for one loan as ledger rows; the amount goes into the credit
	 * column so receipts lower the running balance. Because rows are grouped by income_date,
	 * several receipts on one day become a single row with their summed amount, while voucher_no
	 * and description come from one of the grouped rows. An empty list is returned when nothing
	 * matches or the query fails.
	 */
	public ArrayList<ReportInfo>  incomeListByLoanNo(String loanNo,String itemName){
		ArrayList<ReportInfo>  incomeList=new ArrayList<ReportInfo> ();
		PreparedStatement st = null;
		ResultSet rs = null;
		// cleared, active income entries of the given item, summed per income date
		try(Connection conn=DataBaseConnection.JAVAConnection()){
			String query="select *,sum(amount) "
					+ "from income_table where loan_no=?"
					+ " and item=? and status='active'"
					+ " and chequeStatus='cleared' group by income_date";
			st=conn.prepareStatement(query);
			st.setString(1, loanNo);
			st.setString(2, itemName);
			rs=st.executeQuery();
			
			while(rs.next()){
				ReportInfo obj=new ReportInfo();
				obj.setAmount(rs.getDouble("sum(amount)"));
				obj.setCreditAmount(obj.getAmount());
				// The item name is stored as the row status so the merged ledger can tell penalty
				// receipts from bounce-charge receipts.
				obj.setStatus(itemName);
				obj.setDate(rs.getDate("income_date"));
				obj.setDateStr(sf.format(rs.getDate("income_date")));
				obj.setReceiptNo(rs.getString("voucher_no"));
				obj.setRemark(rs.getString("description"));
				
				incomeList.add(obj);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Statement and result set are closed here; the connection is closed by the
			// try-with-resources block.
			try{
				if (st != null) st.close();
                if (rs != null) rs.close(); 
			}catch(Exception e){}
		}
		
		
		return incomeList;
	}
	/**
	 * Precondition: a session must already exist holding "selectedLoan" and "showPen"; the Boolean
	 * is unboxed, so both attributes are required. One connection is opened here, shared by
	 * several lookups below, and closed after the last one.
	 */
	public PrintPaidLoanEmiReportBean() {
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		Connection conn=DataBaseConnection.JAVAConnection();
		selectedLoan=(LoanInfo)ss.getAttribute("selectedLoan");
		
		type=selectedLoan.getLoanType();
		showPenaltyField=(Boolean)ss.getAttribute("showPen");
		
		System.out.println("selected loan thpe is:"+selectedLoan.getLoanType());
		
		// This report is the input that calculate() totals into closingBalance.
		list=new DataBaseMethodsOther().PaidEmiloanReport(selectedLoan.getLoanNo(),selectedLoan.getShareHolderNo(),selectedLoan.getLoanType(),conn);
		frequency=dbm.frequencyLabel(selectedLoan.getFrequency());
		loanNo=selectedLoan.getLoanNo();
		subLoanNo=selectedLoan.getSubLoanNo();
		
		
		if(selectedLoan.getPaidStatus().equalsIgnoreCase("paid"))
		{
			showLoanPaidStatus=true;
			
		}
		
		
		// The value looked up from the label is kept for any other loan type; the four labels
		// below are mapped to fixed values. This must run before penaltyAndChequeBounceCalculation
		// and the ledger queries, which all read this.loanType.
		loanType=dbm.loanValueByLoanLabel(selectedLoan.getLoanType());
		System.out.println("");
		System.out.println("loan type is:"+loanType);
		if(selectedLoan.getLoanType().equals("Personal Loan")){
			loanType="personalloan";
		}else if(selectedLoan.getLoanType().equals("Vehicle Loan")){
			loanType="vehicleloan";
		}else if(selectedLoan.getLoanType().equals("Property Loan")){
			loanType="propertyloan";
		}else if(selectedLoan.getLoanType().equals("Group Loan")){
			loanType="grouploan";
		}
		
		
		if(subLoanNo!=null&&!subLoanNo.equals(""))
		{
			showSubLoanField=true;
			
		}
		else
		{
			showSubLoanField=false;
			
		}
		
		
		// When the flag is false, totalChqCharge, paidChqCharge and penaltyDue stay 0, so the
		// outstanding total below carries no penalty or bounce part.
		if(showPenaltyField)
		{
			penaltyAndChequeBounceCalculation();
		}
		
		calculate();
		
		memberBasicDetail=dbm.memberBasicDetail(selectedLoan.getShareHolderNo(), conn);
		commanList=new ArrayList<>();
		// The five sources are merged only after being fetched; the order of addAll does not
		// matter because the list is sorted next using ReportInfo's own ordering.
		emiList=new DataBaseMethodsOther().paidEmiloanReportForLedger(selectedLoan.getLoanNo(),selectedLoan.getShareHolderNo(),loanType,conn);
		bounceList=new DataBaseMethodsOther().chequeBounceReport(this.loanNo);
		paidEmiList=new DataBaseMethodsOther().dailyloanReport(this.loanNo);
		penaltyPaidList=incomeListByLoanNo(this.loanNo, "Receive Penalty");
		bouncePaidList=incomeListByLoanNo(this.loanNo, "Receive Cheque Bounce Charges");
		
		commanList.addAll(emiList);
		commanList.addAll(bounceList);
		commanList.addAll(paidEmiList);
		commanList.addAll(penaltyPaidList);
		commanList.addAll(bouncePaidList);
		
		Collections.sort(commanList);
		
		
		// running balance over the merged ledger
		totalCredit=0;
		totalDebit=0;
		for(ReportInfo rr:commanList){
			totalDebit=totalDebit+rr.getDebitAmount();
			totalCredit=totalCredit+rr.getCreditAmount();
			
			rr.setBalance(totalDebit-totalCredit);
		}
		
		
		// The first and last entries of this schedule are read as the first and end EMI dates, so
		// the report relies on the list coming back in date order.
		loanEMIList=new DataBaseMethods().loanInstallment(loanType, this.loanNo, conn);
		
		
		if(loanEMIList!=null && loanEMIList.isEmpty()==false)
		{
			
			this.strFirstEmiDate=loanEMIList.get(0).getStrInstlmntDate();
			
		}
		else
		{
			this.strFirstEmiDate="";
		}
		
		
		// A null or empty schedule leaves both date strings empty rather than null.
		if(loanEMIList!=null && loanEMIList.isEmpty()==false)
		{
			
			this.strFirstEmiDate=loanEMIList.get(0).getStrInstlmntDate();
			this.strEndEmiDate= loanEMIList.get(loanEMIList.size()-1).getStrInstlmntDate();
			
			
		}
		else
		{
			this.strFirstEmiDate="";
			this.strEndEmiDate="";
		}
		
		
		totalOutstanding=0;
		dueInstallmentAmount=0;
		loanBalance=0;
		
		
		// overdue installments count as due amount, future ones as remaining principal
		for(int l=0;l< loanEMIList.size();l++)
		{
			
			Date dt=new Date();
			
			// Only installments with status "Due" count. Example: a past Due installment with due
			// amount 1200 and a future Due installment with principal 1000 give
			// dueInstallmentAmount 1200 and loanBalance 1000; an installment dated exactly now
			// counts as future.
			if((loanEMIList.get(l).getStatus().equals("Due")))
			{
			
				if(loanEMIList.get(l).getInstallDate().before(dt))
				{
					dueInstallmentAmount=dueInstallmentAmount+loanEMIList.get(l).getDueAmount();
				}
				else
				{
					loanBalance=loanBalance+Double.valueOf(loanEMIList.get(l).getPrincipalAmount());
				}
			}
			
		}
		
		// Unpaid bounce charges join the due amount, e.g. charges 500 with 200 paid add 300,
		// making due 1500 above; total outstanding is then 1000 + 1500 + penaltyDue.
		double balBounce=totalChqCharge-paidChqCharge;
		dueInstallmentAmount=dueInstallmentAmount+balBounce;
		totalOutstanding=loanBalance+dueInstallmentAmount+penaltyDue;
		
		// Rounding happens after totalOutstanding is summed, so the rounded total can differ by
		// one from the sum of the rounded parts; penaltyPaid and penaltyDue keep their two-decimal
		// values.
		loanBalance=Math.round(loanBalance);
		dueInstallmentAmount=Math.round(dueInstallmentAmount);
		penaltyAmount=Math.round(penaltyAmount);
		totalOutstanding=Math.round(totalOutstanding);
		// Any error while closing is ignored so construction still completes.
		try{
			conn.close();
		}catch(Exception e){}
	
	}

	
	/**
	 * Each row is counted once: as credit if its credit is positive, otherwise as debit if its
	 * debit is positive. Example: credits of 5000 and debits of 4800 give a closingBalance of 200.
	 * A loan whose status is "paid" (any case) shows a closing balance of 0, and the discount
	 * given at closure is fetched instead.
	 */
	public void calculate(){
		closingBalance=0;
		totalDebit=0;
		totalCredit=0;
		
		for(ReportInfo ll:list){
			if(ll.getCreditAmount()>0)
			{
				totalCredit=totalCredit+ll.getCreditAmount();
			}
			else if(ll.getDebitAmount()>0)
			{	
				totalDebit=totalDebit+ll.getDebitAmount();
			}
		}
		closingBalance=totalCredit-totalDebit;
		closingBalance=Double.parseDouble(df.format(closingBalance));
		
		if(selectedLoan.getPaidStatus().equalsIgnoreCase("paid"))
		{
			closingBalance=0;
			disOnLoanClose=dbm.discountOnLoanCloser(loanNo);
			
		}
	}
	
	/**
	 * Group loans are looked up by their sub-loan number; every other loan type uses the main loan
	 * number.
	 */
	public void checkPaidDetail(){
	
		
		if(selectedLoan.getLoanType().equals("Group Loan"))
		{
			emiPaidDetailList=dbm.checkEmiPaidDetailByloanNo(subLoanNo);
		}
		else
		{	
			emiPaidDetailList=dbm.checkEmiPaidDetailByloanNo(loanNo);
		}
	}

	
	/**
	 * Opens and closes its own connection. Only a status exactly equal to "unpaid"
	 * (case-sensitive) computes an outstanding penalty, e.g. 900 charged minus (500 paid + 100
	 * discount) leaves 300 due. Any other status treats the penalty as settled: the amount shown
	 * equals what was paid and the due is 0. Cheque-bounce charge totals are fetched in both cases
	 * and are not cut to two decimals.
	 */
	public void penaltyAndChequeBounceCalculation(){
		Connection conn=DataBaseConnection.JAVAConnection();
		
		penaltyDiscount=0;
		penaltyPaid=0;
		penaltyDue=0;
		penaltyAmount=0;
		
		// The local variable shadows the field but holds the same value read from selectedLoan.
		String loanNo=selectedLoan.getLoanNo();
			if(selectedLoan.getPaidStatus().equals("unpaid"))
		{
			penaltyAmount=dbm.calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty",this.loanType, conn);
			penaltyPaid=dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty",conn);
			penaltyDiscount=dbm.discountOnPenaltyByLoanNo(loanNo);
			penaltyDue=penaltyAmount-(penaltyPaid+penaltyDiscount);
		}
		else
		{
			penaltyAmount=dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty",conn);
			penaltyPaid=dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty",conn);
			penaltyDiscount=dbm.discountOnPenaltyByLoanNo(loanNo);
			penaltyDue=0;
			
		}
		
		penaltyAmount=Double.parseDouble(df.format(penaltyAmount));
		penaltyPaid=Double.parseDouble(df.format(penaltyPaid));
		penaltyDue=Double.parseDouble(df.format(penaltyDue));
		totalChqCharge=dbm.calculatePenaltyAndChequeBounceCharges(loanNo, "Cheque Bounce",this.loanType, conn);
		paidChqCharge=dbm.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Cheque Bounce",conn);
		try{
			conn.close();
		}catch(Exception e){}
		
		System.out.println("+paid cheque charge bounce"+paidChqCharge);
	}
	
	
	/**
	 * Group loans take their daily payments by sub-loan number. The penalty and bounce figures put
	 * in the session are whatever the constructor computed, so they are 0 when the penalty flag
	 * was off. The print page is opened in a new browser window through a script run after the
	 * response.
	 */
	public void printDailyPay()
	{
		dailyPayList=new ArrayList<ReportInfo>();
		if(selectedLoan.getLoanType().equalsIgnoreCase("Group Loan"))
		{
			dailyPayList=new DataBaseMethodsOther().dailyloanReport(selectedLoan.getSubLoanNo());
		}
		else
		{
			dailyPayList=new DataBaseMethodsOther().dailyloanReport(selectedLoan.getLoanNo());
		}
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("penaltyAmount",penaltyAmount);
		ss.setAttribute("penaltyPaid",penaltyPaid);
		ss.setAttribute("penaltyDue",penaltyDue);
		ss.setAttribute("totalChqCharge",totalChqCharge);
		ss.setAttribute("paidChqCharge",paidChqCharge);
		ss.setAttribute("dailyPayList",dailyPayList);
		ss.setAttribute("selectedVal",selectedLoan);
		ss.setAttribute("operationVal","loan");
		RequestContext.getCurrentInstance().execute("window.open('printPerticularDatePayment.xhtml')");
		
	}
	
	/**
	 * Returns the session's "pageName" as the navigation outcome; when it is absent the outcome is
	 * null, which keeps the current view.
	 */
	public String backButton(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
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


	/**
	 * Raw paid-EMI rows that calculate() totals; the merged ledger is in commanList.
	 */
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


	/**
	 * After construction this is the merged ledger's debit total, not the total of list.
	 */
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


	/**
	 * Two-decimal value from calculate(), or 0 for a paid loan.
	 */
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
	public DataBaseMethods getDbm() {
		return dbm;
	}
	public void setDbm(DataBaseMethods dbm) {
		this.dbm = dbm;
	}
	public double getDisOnLoanClose() {
		return disOnLoanClose;
	}
	public void setDisOnLoanClose(double disOnLoanClose) {
		this.disOnLoanClose = disOnLoanClose;
	}
	public boolean isShowLoanPaidStatus() {
		return showLoanPaidStatus;
	}
	public void setShowLoanPaidStatus(boolean showLoanPaidStatus) {
		this.showLoanPaidStatus = showLoanPaidStatus;
	}
	/**
	 * Sum of principal on Due installments not yet reached, rounded to a whole number.
	 */
	public double getLoanBalance() {
		return loanBalance;
	}
	public void setLoanBalance(double loanBalance) {
		this.loanBalance = loanBalance;
	}
	public DecimalFormat getDf() {
		return df;
	}
	public void setDf(DecimalFormat df) {
		this.df = df;
	}
	public ArrayList<LoanInfo> getLoanEMIList() {
		return loanEMIList;
	}
	public void setLoanEMIList(ArrayList<LoanInfo> loanEMIList) {
		this.loanEMIList = loanEMIList;
	}
	public UserInfo getMemberBasicDetail() {
		return memberBasicDetail;
	}
	public void setMemberBasicDetail(UserInfo memberBasicDetail) {
		this.memberBasicDetail = memberBasicDetail;
	}
	/**
	 * Date-sorted merged ledger whose rows carry the running balance.
	 */
	public ArrayList<ReportInfo> getCommanList() {
		return commanList;
	}
	public void setCommanList(ArrayList<ReportInfo> commanList) {
		this.commanList = commanList;
	}
	public ArrayList<ReportInfo> getEmiList() {
		return emiList;
	}
	public void setEmiList(ArrayList<ReportInfo> emiList) {
		this.emiList = emiList;
	}
	public ArrayList<ReportInfo> getPaidEmiList() {
		return paidEmiList;
	}
	public void setPaidEmiList(ArrayList<ReportInfo> paidEmiList) {
		this.paidEmiList = paidEmiList;
	}
	public ArrayList<ReportInfo> getPenaltyPaidList() {
		return penaltyPaidList;
	}
	public void setPenaltyPaidList(ArrayList<ReportInfo> penaltyPaidList) {
		this.penaltyPaidList = penaltyPaidList;
	}
	public ArrayList<ReportInfo> getBounceList() {
		return bounceList;
	}
	public void setBounceList(ArrayList<ReportInfo> bounceList) {
		this.bounceList = bounceList;
	}
	public ArrayList<ReportInfo> getBouncePaidList() {
		return bouncePaidList;
	}
	public void setBouncePaidList(ArrayList<ReportInfo> bouncePaidList) {
		this.bouncePaidList = bouncePaidList;
	}
	public SimpleDateFormat getSf() {
		return sf;
	}
	public void setSf(SimpleDateFormat sf) {
		this.sf = sf;
	}
	public String getStrFirstEmiDate() {
		return strFirstEmiDate;
	}
	public void setStrFirstEmiDate(String strFirstEmiDate) {
		this.strFirstEmiDate = strFirstEmiDate;
	}
	public String getStrEndEmiDate() {
		return strEndEmiDate;
	}
	public void setStrEndEmiDate(String strEndEmiDate) {
		this.strEndEmiDate = strEndEmiDate;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Overdue Due amounts plus unpaid bounce charges, rounded to a whole number.
	 */
	public double getDueInstallmentAmount() {
		return dueInstallmentAmount;
	}
	public void setDueInstallmentAmount(double dueInstallmentAmount) {
		this.dueInstallmentAmount = dueInstallmentAmount;
	}
	/**
	 * Remaining principal plus due amount plus penalty due, rounded once after summing.
	 */
	public double getTotalOutstanding() {
		return totalOutstanding;
	}
	public void setTotalOutstanding(double totalOutstanding) {
		this.totalOutstanding = totalOutstanding;
	}
	
}
