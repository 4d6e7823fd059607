/*
 * Backs a branch's report of loan disbursement (debit) entries over a date range, and lets the
 * user print, delete or re-date a selected entry. The constructor reads branch, user type and
 * company from the existing HTTP session. It then defaults the range to the first of the current
 * month through today and runs loanWiseReport at once, so the page opens with data. delete
 * reverses the money movement according to the entry's mode before removing it. delete and
 * updateDisbursalDate both rerun loanWiseReport on success, so the list and totals always reflect
 * the database after a change.
 */
package elralia;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.DataBaseMethodsRaviK;
import main_package.LoanInfo;

import org.primefaces.context.RequestContext;

/**
 * View scoped, so the filters, the loaded list and selectedEntry survive Ajax requests while the
 * user stays on the same page.
 */
@ManagedBean(name="releaseReport")
@ViewScoped

public class LoanPaymentReleaseReportBean implements Serializable
{
	/**
	 * branchId is copied from the session once, in the constructor; remark is the reason text
	 * passed to the delete call.
	 */
	int branchId;String remark;
	List<SelectItem> branchList	=	new ArrayList<SelectItem>();
	ArrayList<LoanInfo> list;
	ArrayList<SelectItem> dsaList;
	Date startdate=new Date();
	Date enddate=new Date();
	double totalAmount;
	LoanInfo selectedEntry;
	/**
	 * show means the list is non-empty, showDsaCode is driven by checkLoanType, showCashBankAmount
	 * marks the alternate query path, and showRow depends only on the company name.
	 */
	boolean show,showDsaCode,disAll,showCashBankAmount,showRow;
	String loanType="all";
	DataBaseReportMethods obj1			=	new DataBaseReportMethods();
	DataBaseMethods obj	=	new DataBaseMethods();
	DataBaseMethodsHemant dbmh=new DataBaseMethodsHemant();
	DataBaseMethodTaheer dbt	=	new DataBaseMethodTaheer();
	/**
	 * The default of 2 keeps loanWiseReport on the standard query; only the value 1, together with
	 * a matching company, selects the alternate query.
	 */
	int rowType=2;
	String dsaCode;
	BigDecimal bigTotalAmount;
	String userType,companyName;
	String branchUserId;
	DataBaseMethodsRaviK dbmr	=	new DataBaseMethodsRaviK();
		
	/**
	 * Requires an existing session holding an Integer "branchId"; unboxing a missing attribute
	 * throws NullPointerException before any query runs.
	 */
	public LoanPaymentReleaseReportBean()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		HttpSession ss		=	(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId			=	(Integer)ss.getAttribute("branchId");
		branchUserId		=	(String)ss.getAttribute("branchUserId");
		branchList			=	new DataBaseMethods().branchList(branchUserId,conn);
		userType			=	(String)ss.getAttribute("type");
		companyName			=	dbt.companyNameByBranchId(branchId);
		System.out.println("noob : "+companyName);
		disAll				=	dbmh.disAllByCompanyNameUserType(userType,companyName);
		// Only startdate moves to day 1, so a page opened on the 17th covers the 1st through the
		// 17th of that month.
		startdate.setDate(1);
		
		try
		{
			// This connection is closed before loanWiseReport runs, because that method opens and
			// closes its own.
			conn.close();
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
		// The extra row appears only for two specific company names, compared without regard to
		// case.
		if("FINAZONE MICRO SERVICES FOUNDATION".equalsIgnoreCase(companyName) || "GKFC MICROSERVICES FOUNDATION".equalsIgnoreCase(companyName))
		showRow		=	true;
		else
		showRow		=	false;
		loanWiseReport();
	}
	/**
	 * Loads the DSA choices for this branch with the "Loan" category on a short-lived connection.
	 */
	public void checkDsa()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		dsaList=obj.allDsaList(branchId,"Loan",conn);
		
		try
		{
			conn.close();
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Hides the DSA picker for "all". Any other loan type shows the picker and reloads dsaList
	 * from the database on every call.
	 */
	public void checkLoanType()
	{
		if(loanType.equalsIgnoreCase("all"))
		showDsaCode=false;
		else
		{
			showDsaCode=true;
			Connection conn=DataBaseConnection.JAVAConnection();
			dsaList=obj.allDsaList(branchId,"Loan",conn);
			try
			{
				conn.close();
			}
			catch(SQLException e)
			{
				e.printStackTrace();
			}
		}
	}
	/**
	 * Rebuilds list, totalAmount and bigTotalAmount from scratch for the current filters, then
	 * sorts and numbers the rows.
	 */
	public void loanWiseReport()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		list= new ArrayList<LoanInfo>();
		totalAmount=0;
		// The alternate query needs both a matching company and rowType 1; it takes java.sql.Date
		// values, while the standard query receives the java.util.Date fields directly.
		if(("FINAZONE MICRO SERVICES FOUNDATION".equalsIgnoreCase(companyName) || "GKFC MICROSERVICES FOUNDATION".equalsIgnoreCase(companyName)) && rowType==1)
		{
			showCashBankAmount=true;
			list	=	dbt.debitLoanList(branchId,loanType,new java.sql.Date(startdate.getTime()),new java.sql.Date(enddate.getTime()),dsaCode,conn);
		}
		else
		{
			showCashBankAmount=false;
			list	=	obj1.debitLoanList(branchId,loanType,startdate,enddate,dsaCode,conn);
		}
		// Each row gets its file charge from a separate lookup on the same connection. loanAmount
		// strings are summed as doubles; for example, "5000" and "2500.50" give 7500.5, and
		// bigTotalAmount is rebuilt from that running total.
		for(LoanInfo ll:list)
		{
			String fileCharge	=	obj.fileChargeByLoanNo(ll.getLoanNo(), conn);
			ll.setFileCharge(fileCharge);
			totalAmount			=	totalAmount+Double.valueOf(ll.getLoanAmount());
			bigTotalAmount		=	new BigDecimal(totalAmount);
		}
		if(list.size()>0)
		{
			show=true;
			// Sorting uses LoanInfo's natural ordering.
			Collections.sort(list);
		}
		else
		{	show=false;
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("No Record Found."));
		}
		// Serial numbers are assigned after sorting, so 1..n follow the displayed order.
		int	k	=	1;
		for(LoanInfo ll:list)
		{
			ll.setSno(k++);
		}
		try
		{
			conn.close();
		}
		catch(SQLException e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * Hands the current list, total and row count to printReleasedLoanReport.xhtml through session
	 * attributes and opens that page in a new browser window.
	 */
	public void print()
	{
		HttpSession ss		=	(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("list", list);
		ss.setAttribute("amount", totalAmount);
		ss.setAttribute("size", list.size());
		RequestContext.getCurrentInstance().execute("window.open('printReleasedLoanReport.xhtml')");
	}
	/**
	 * Reverses the selected entry. The "transfer" mode is checked against the linked saving
	 * account balance first, and all effects after the row is deleted depend on the entry's mode.
	 */
	public void delete()
	{
		HttpSession ss		=	(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int	branchId		=	(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		String savingAccountNo	=	obj.savingAccountByShareHolderNo(selectedEntry.getShareHolderNo());
		double preAmount	= obj.acconuntHolderAmountByAccountNo(savingAccountNo);
		double amount		=	Double.valueOf(selectedEntry.getLoanAmount());
		String bankid=selectedEntry.getBankId();
		
		boolean flag=true;
		// For example, a transfer entry of 10000 against a balance of 8000 only shows the dialog;
		// nothing is deleted or changed.
		if(selectedEntry.getMode().equalsIgnoreCase("transfer") && Double.valueOf(selectedEntry.getLoanAmount())>preAmount)
		{
			flag=false;
			RequestContext.getCurrentInstance().showMessageInDialog(new FacesMessage(FacesMessage.SEVERITY_INFO, "Saving Account Balance Alert???", "Dear User, Saving Account doesn't have Enough Balance. Saving Account Balance is Only Rs. " + preAmount));
		}
		
		if(flag)
		{
			// A return of 1 or more means the debit row was removed; only then is any balance
			// touched.
			int i=obj1.deleteDebitLoanEntry(selectedEntry.getId(),remark);
			
			if(i>=1)
			{
				
				// Cash reversal lowers the shared company amount and then reverts the fee,
				// processing and stamp income entries, each on this method's connection.
				if(selectedEntry.getMode().equalsIgnoreCase("cash"))
				{
					obj.decreaseSharedCompanyAmount(branchId,amount);
					fileChargeAndInsuranceFee(conn);
					processingCharge(conn);
					stampFeeAndLoanPayment(conn);					
				}
				else if(selectedEntry.getMode().equalsIgnoreCase("transfer"))
				{
					// The withdrawal record is written first, and the balance is set only if it
					// succeeded; for example, 8000 - 5000 leaves 3000.
					int n = obj.userWithdrwal(branchId,savingAccountNo,String.valueOf(amount),selectedEntry.getRequestDate(),"Transfer","",null,"N/A","","approved","Transacion Revert into Loan Account","");
					if (n >= 1) 
					{
						Double newAmount = preAmount-amount;
						obj.updateSavingAmountByAccountNo(savingAccountNo,newAmount);
					} 
				}
				else
				{
					// Any mode other than cash or transfer returns the amount to the bank account
					// stored on the entry.
					obj.increaseBankBalance(bankid,amount,conn);
				}
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Enrty Deleted Successfully"));
				// Reloads the report so the deleted row disappears and the totals drop.
				loanWiseReport();
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error Occured.Please Check!"));
			}
		}
		try
		{
			conn.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Handles File Charge and then Insurance Fee. Each is reverted only when its master setting is
	 * "loan_disburse" and its pending-status update touches at least one row. Capital is reduced
	 * only when the charge is positive.
	 */
	private void fileChargeAndInsuranceFee(Connection conn) 
	{
		HttpSession ss		=	(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int	branchId		=	(Integer)ss.getAttribute("branchId");
		LoanInfo loan_info	=	obj.loanInfoByLoanNoLoanType(selectedEntry.getLoanNo(),selectedEntry.getLoanType(),conn);
		FacesContext	fc	=	FacesContext.getCurrentInstance();
		String fcStatus		=	obj.checkSettingFromMasterSettingNewTable("File Charge",conn);
		if(fcStatus.equalsIgnoreCase("loan_disburse"))
		{
			int z	=	obj.updateIncomeTableSelectedActiveEntryStatus("File Charge","pending",selectedEntry.getLoanNo(),conn,null);
			if(z>0)
			{
				
				if(Double.valueOf(loan_info.getFileCharge())>0)
				{
					obj.decreaseCapitalCompanyAmount(branchId,Double.valueOf(loan_info.getFileCharge()));
					fc.addMessage(null,new FacesMessage("File Charge "+loan_info.getFileCharge()+" Rs. Revert Sucessfully."));
				}
			}
		}
		String insFeeStatus		=	obj.checkSettingFromMasterSettingNewTable("Insurance Fee",conn);
		if(insFeeStatus.equalsIgnoreCase("loan_disburse"))
		{
			int z	=	obj.updateIncomeTableSelectedActiveEntryStatus("Insurance Fee","pending",selectedEntry.getLoanNo(),conn,null);
			if(z>0)
			{
				if(Double.valueOf(loan_info.getInsuranceFee())>0)
				{
					obj.decreaseCapitalCompanyAmount(branchId,Double.valueOf(loan_info.getInsuranceFee()));
					fc.addMessage(null,new FacesMessage("Insurance Fee "+loan_info.getInsuranceFee()+" Rs. Revert Sucessfully."));
				}
			}
		}
	}
	/**
	 * Same rule as the fee reversal, for Processing Charge; the value is passed to the capital
	 * decrease without string parsing.
	 */
	private void processingCharge(Connection conn) 
	{
		HttpSession ss		=	(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int	branchId		=	(Integer)ss.getAttribute("branchId");
		LoanInfo loan_info	=	obj.loanInfoByLoanNoLoanType(selectedEntry.getLoanNo(),selectedEntry.getLoanType(),conn);
		FacesContext	fc	=	FacesContext.getCurrentInstance();
		String pcStatus		=	obj.checkSettingFromMasterSettingNewTable("Processing Charge",conn);
		if(pcStatus.equalsIgnoreCase("loan_disburse"))
		{
			int z	=	obj.updateIncomeTableSelectedActiveEntryStatus("Processing Charge","pending",selectedEntry.getLoanNo(),conn,null);
			if(z>0)
			{
				if((Double.valueOf(loan_info.getProcessingCharge())>0))
				{
					obj.decreaseCapitalCompanyAmount(branchId,loan_info.getProcessingCharge());
					fc.addMessage(null,new FacesMessage("Processing Charge "+loan_info.getProcessingCharge()+" Rs. Revert Sucessfully."));
				}
			}
		}
	}
	/**
	 * Same rule for Stamp Fee, whose amount is already numeric and is compared with zero directly.
	 */
	private void stampFeeAndLoanPayment(Connection conn) 
	{
		HttpSession ss		=	(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int	branchId		=	(Integer)ss.getAttribute("branchId");
		LoanInfo loan_info	=	obj.loanInfoByLoanNoLoanType(selectedEntry.getLoanNo(),selectedEntry.getLoanType(),conn);
		FacesContext	fc	=	FacesContext.getCurrentInstance();
		String fcStatus		=	obj.checkSettingFromMasterSettingNewTable("Stamp Fee",conn);
		if(fcStatus.equalsIgnoreCase("loan_disburse"))
		{
			int z	=	obj.updateIncomeTableSelectedActiveEntryStatus("Stamp Fee","pending",selectedEntry.getLoanNo(),conn,null);
			if(z>0)
			{
				System.out.println(loan_info.getStamp());
				if((loan_info.getStamp()>0))
				{
					obj.decreaseCapitalCompanyAmount(branchId,loan_info.getStamp());
					fc.addMessage(null,new FacesMessage("Stamp Fee "+loan_info.getStamp()+" Rs. Revert Sucessfully."));
				}
			}
		}
	}
	/**
	 * Writes the selected entry's request date and UMRN number against its loan number. The
	 * finally block closes the connection even when the update throws.
	 */
	public void updateDisbursalDate()
	{
		HttpSession ss		=	(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int	 branchId		=	(Integer)ss.getAttribute("branchId");
		Connection conn		=	DataBaseConnection.JAVAConnection();
		try
		{
			int i	=	dbmr.updateDisbursalDateByLoanNo(selectedEntry.getLoanNo(),selectedEntry.getRequestDate(),selectedEntry.getUmrnNo(),conn);
			// A count of 0 means no loan matched the number, which is reported as an error without
			// reloading.
			if(i>0)
			{
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(FacesMessage.SEVERITY_INFO, "Success", "Disbursal Date Updated Successfully"));
				loanWiseReport();
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(FacesMessage.SEVERITY_ERROR,"Error","Loan No Not Found"));
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			try
			{
				conn.close();
			}			
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}
	}
	//////////////////////////////////////////////////////////////////////GETTERS AND SETTERS
	public ArrayList<LoanInfo> getList() {
		return list;
	}
	public void setList(ArrayList<LoanInfo> list) {
		this.list = list;
	}
	public double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public LoanInfo getSelectedEntry() {
		return selectedEntry;
	}
	public void setSelectedEntry(LoanInfo selectedEntry) {
		this.selectedEntry = selectedEntry;
	}
	public boolean isShow() {
		return show;
	}
	public void setShow(boolean show) {
		this.show = show;
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public Date getStartdate() {
		return startdate;
	}
	public void setStartdate(Date startdate) {
		this.startdate = startdate;
	}
	public Date getEnddate() {
		return enddate;
	}
	public void setEnddate(Date enddate) {
		this.enddate = enddate;
	}
	public boolean isShowDsaCode() {
		return showDsaCode;
	}
	public void setShowDsaCode(boolean showDsaCode) {
		this.showDsaCode = showDsaCode;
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
	public String getBranchUserId() {
		return branchUserId;
	}
	public void setBranchUserId(String branchUserId) {
		this.branchUserId = branchUserId;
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
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public BigDecimal getBigTotalAmount() {
		return bigTotalAmount;
	}
	public void setBigTotalAmount(BigDecimal bigTotalAmount) {
		this.bigTotalAmount = bigTotalAmount;
	}
	public boolean isDisAll() {
		return disAll;
	}
	public void setDisAll(boolean disAll) {
		this.disAll = disAll;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	public boolean isShowCashBankAmount() {
		return showCashBankAmount;
	}
	public void setShowCashBankAmount(boolean showCashBankAmount) {
		this.showCashBankAmount = showCashBankAmount;
	}
	public int getRowType() {
		return rowType;
	}
	public void setRowType(int rowType) {
		this.rowType = rowType;
	}
	public boolean isShowRow() {
		return showRow;
	}
	public void setShowRow(boolean showRow) {
		this.showRow = showRow;
	}
	
	
}
