/*
 * Backs a view-scoped loan account statement page for the session's branch. The constructor loads
 * the DSA and center options. When the user type is employee and the employee_wise_data setting is
 * active, it also pins dsaCode to the user and sets disDsa. checkLoan refreshes the loan-number
 * options after loanType changes, and searchReport loads statement rows and their totals.
 * printDailyPay needs loanType and loan_info set first. It builds the EMI schedule for that loan,
 * overlays cleared payments, appends a closing row when a closing payment exists, stores the
 * results in the session and opens the print page.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

import org.primefaces.context.RequestContext;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

@ManagedBean(name="loanAccountStatement")
@ViewScoped
public class LoanAccountStatementBean implements Serializable{
	/**
	 * Row count of the last searchReport; the three doubles below are its column sums.
	 */
	int total;
	double totalAmountPaid;
	double totalTillLeft;
	double totalBalance;
	String loanType;
	String userId;
	String dsaCode;
	String center;
	String searchType;
	Date searchDate=new Date();
	boolean disDsa;
	boolean showTable;
	ArrayList<LoanInfo> list;
	ArrayList<SelectItem> dsaList;
	ArrayList<SelectItem> centerList;
	ArrayList<SelectItem> loanList;
	LoanInfo loan_info;
	DataBaseReportMethods dbmr=new DataBaseReportMethods();
	DataBaseMethods dbm=new DataBaseMethods();
	DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
	/**
	 * Trims derived amounts to at most two decimals before they are parsed back to double, e.g.
	 * 7700.456 becomes "7700.46".
	 */
	DecimalFormat dc=new DecimalFormat("##.##");
	/**
	 * Formats the closing row's date string as day/month/year.
	 */
	SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
	public LoanAccountStatementBean() {
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		// The session must already exist and hold an Integer branchId; the cast unboxes it.
		int branchId=(int)ss.getAttribute("branchId");
		
		// One connection serves all the lookups below and is closed at the end of the constructor.
		Connection conn=DataBaseConnection.JAVAConnection();
		userId = dbm.userId();
		dsaList=dbm.allDsaList(branchId, "",conn);
		centerList=dbm.allcenter(branchId, "all",conn);
		// The employee restriction applies only when this setting's status reads active (any case)
		// and the user type is exactly employee.
		String empDataStatus=dbm.checkSMessageApiDetailFromTable("employee_wise_data","",conn);
		if(dbm.userType().equals("employee") && empDataStatus.equalsIgnoreCase("active"))
		{
			dsaCode=dbm.dsaCodeByEmpUserId(userId,conn);
			disDsa=true;
		}
		try {
			conn.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	public void checkLoan()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(int)ss.getAttribute("branchId");
		// Rebuilds the loan-number options for the selected loanType in the session's branch, so
		// it must run after loanType changes.
		loanList=new DataBaseMethods().loanNoList(loanType,branchId);
	}
	public void searchReport()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(int)ss.getAttribute("branchId");
		// The table is shown even when the search returns no rows.
		showTable=true;
		// Totals are reset before summing so that repeated searches do not accumulate.
		totalBalance=0.00;
		totalTillLeft=0.00;
		totalAmountPaid=0.00;
		list=dbmr.loanAccountStatementReport(branchId,dsaCode,loanType,searchDate);
		for(LoanInfo ll:list)
		{
			totalAmountPaid+=ll.getAmountPaid();
			totalTillLeft+=ll.getTillLeft();
			totalBalance+=ll.getBalance();
		}
		total=list.size();
	}
	
	/**
	 * loan_info and loanType must be set before this runs; every query below keys on loan_info's
	 * loan number.
	 */
	public void printDailyPay() throws ParseException
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		ArrayList<LoanInfo> loanEMIList=null;
		
		// Never changed below, so the session's penaltyAmount is always 0.0.
		double penalty=0.00;
		
		// Builds the full instalment schedule first, then lets the penalty calculation fill in the
		// penalty figures on that same list.
		loanEMIList = dbm.loanInstallment(loanType, loan_info.getLoanNo(), conn);
		loanEMIList = dbm.penaltyCalculationMethod(loanType, loan_info.getLoanNo(), loanEMIList, conn);
		
		// An approved, cleared payment with emi_no -1 is treated as the closing payment. Its date
		// cuts the schedule and its amount becomes the closing row's paid amount. Only the first
		// matching row is read, and without one closeDate stays null and the schedule is kept
		// whole.
		Date closeDate = null;
		double actualPaid = 0;
		try {
		    PreparedStatement ps = conn.prepareStatement(
		            "SELECT pay_date, amount FROM loanpayment " +
		            "WHERE loanNo=? AND emi_no='-1' AND receipt_status='approved' AND chequeStatus='cleared'"
		        );
		        ps.setString(1, loan_info.getLoanNo());
		        ResultSet rs = ps.executeQuery();
		        if (rs.next()) {
		            closeDate = rs.getDate("pay_date");
		            actualPaid = rs.getDouble("amount");
		            System.out.println("Close Date ====="+closeDate);
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		    // The GROUP BY gives one row per EMI, with the summed amount and the latest pay date.
		    // Ascending emi_no order matters because the merge step reads the previous EMI's paid
		    // date, which must already be filled in.
		    try {
		        // Sum the cleared payments per EMI
		        PreparedStatement psPay = conn.prepareStatement(
		            "SELECT emi_no, MAX(pay_date) AS pay_date, " +
		            "SUM(amount) AS total_amount FROM loanpayment " +
		            "WHERE loanNo=?  AND receipt_status='approved' " +
		            "AND chequeStatus='cleared' AND emi_no > 0 " +
		            "GROUP BY emi_no " +
		            "ORDER BY emi_no"
		        );
		        psPay.setString(1, loan_info.getLoanNo());
		        ResultSet rsPay = psPay.executeQuery();
		        
		        // Create array to store the maximum amount found for each EMI
		        double[] maxAmount = new double[loanEMIList.size() + 1];
		        // Indices of merged rows on a closed loan, removed after all payments are placed
		        ArrayList<Integer> mergedRows = new ArrayList<Integer>();
		        
		        while (rsPay.next()) {
		            int emiNo = rsPay.getInt("emi_no");
		            Date payDate = rsPay.getDate("pay_date");
		            double amount = rsPay.getDouble("total_amount");
		            // Penalty paid on the EMI's latest pay date, or 0 when there is no date.
		            double paidPenalty = payDate != null ? dbmt.paidPenaltyAmountByLoanNoAndDate(loan_info.getLoanNo(), new java.sql.Date(payDate.getTime()), conn) : 0;
		            // Payments whose EMI number falls outside the schedule are ignored, and the
		            // schedule list is 0-based, hence emiNo - 1 below.
		            if (payDate != null && emiNo > 0 && emiNo <= loanEMIList.size()) {
		                // Only update if this is the highest amount we've found for this EMI
		                if (amount >= maxAmount[emiNo]) {
		                	maxAmount[emiNo] = amount;
			                loanEMIList.get(emiNo - 1).setPaidDate(payDate);
			                loanEMIList.get(emiNo - 1).setPaidAmount(amount);
			                loanEMIList.get(emiNo - 1).setPenaltyPaid(paidPenalty);
			                // A partial payment made on the same day as the previous EMI is merged into it
			                if(amount<loan_info.getInstallAmount() && amount != 0 && emiNo > 1)
			            	{
				                System.out.println("noob");
				                if(payDate.equals(loanEMIList.get(emiNo - 2).getPaidDate())){
				                	double pa = loanEMIList.get(emiNo - 2).getPaidAmount();
				                	loanEMIList.get(emiNo - 2).setPaidAmount(pa + amount);
				                	if(closeDate == null) {
				                		loanEMIList.get(emiNo - 1).setPaidAmount(0);
				                		loanEMIList.get(emiNo - 1).setPaidDate(null);
				                	}
				                	else {
				                		loanEMIList.get(emiNo - 1).setPaidAmount(0);
				                		loanEMIList.get(emiNo - 1).setPaidDate(null);
				                		mergedRows.add(emiNo - 1);
				                	}
				                }
			            	}
		                }
		            }
		        }
		        // Removing from the highest index down keeps the indices still to be removed
		        // valid. The int cast selects remove(int index) rather than remove(Object).
		        for (int i = mergedRows.size() - 1; i >= 0; i--) {
		        	loanEMIList.remove((int) mergedRows.get(i));
		        }
		    } catch (Exception e) {
		        e.printStackTrace();
		    }

		// Fresh loan data, whose installment amount and terms drive the interest figure and which
		// is handed to the print page.
		LoanInfo infoObj=dbm.loanInfoByLoanNoLoanType(loan_info.getLoanNo(), loanType, conn);
		
		double emiAmount =  infoObj.getInstallAmount();
		// Get the number of terms
		int terms = infoObj.getTerms();

		// Calculate total interest: (EMI × terms) - Loan Amount
		double interest = emiAmount * terms;
		// The loan amount string must parse as a number.
		double loanAmount = Double.parseDouble(loan_info.getLoanAmount());
		infoObj.setInterestAmount(String.valueOf(interest-loanAmount));
		System.out.println("EMI Amount: " + emiAmount);
		System.out.println("Terms: " + terms);
		System.out.println("Interest: " + interest);
		
		
		if(closeDate != null) {
			ArrayList<LoanInfo> tempList = new ArrayList<>();
	        for (LoanInfo emi : loanEMIList) {
	            // Instalments dated after the closing date are dropped, and each instalment must
	            // have a date.
	            if (!emi.getInstallDate().after(closeDate)) {  // Only keep installments before or on closeDate
	                tempList.add(emi);
	            }
	        }
	        loanEMIList = tempList;
	        
			LoanInfo info = new LoanInfo();
			double totalEmiAmount = 0;
	        // Calculate total EMI amount up to the close date
	        for (LoanInfo emi : loanEMIList) {
	            totalEmiAmount += emi.getInstallAmount();
	        }
			// Continuing the example: 13200 total minus five kept instalments of 1100 (5500) gives
			// a closing row of 7700.
			double remainingAmount = interest - totalEmiAmount;
			double paidPenalty = dbmt.paidPenaltyAmountByLoanNoAndDate(loan_info.getLoanNo(), new java.sql.Date(closeDate.getTime()), conn);
			
			// The closing row's serial number continues after the kept instalments.
			info.setSno(loanEMIList.size() + 1);
			info.setStrInstlmntDate(sdf.format(closeDate));
			info.setPaidDate(closeDate);
			info.setInstallAmount(Double.parseDouble(dc.format(remainingAmount)));
			info.setPaidAmount(actualPaid);
			// Zero strings keep the totals loop able to parse the interest and principal of this
			// row.
			info.setInterestAmount("0");
			info.setPenaltyDue(0);
			info.setPenaltyPaid(paidPenalty);
			info.setPrincipalAmount("0");
			info.setStatus("Closed");
			loanEMIList.add(info);
		}
		
		double totalPenaltyDue=0;
		double totalPenaltyPaid=0;
		double totalIntrest=0;
		double totalEmi=0.00;
		double totalPrincipal=0;
		double totalDue=0;
		double totalPaid=0.00;

		for(LoanInfo ll:loanEMIList)
		{
			totalEmi+=ll.getInstallAmount();
			// Each row's interest and principal strings must parse as numbers.
			totalIntrest+=Double.parseDouble(ll.getInterestAmount());
			totalPrincipal+=Double.parseDouble(ll.getPrincipalAmount());
			totalPaid+=ll.getPaidAmount();
			totalDue+=ll.getDueAmount();
			totalPenaltyDue+=ll.getPenaltyDue();
			totalPenaltyPaid+=ll.getPenaltyPaid();
			// On a Closed row, penalty paid in excess of the running penalty due is booked as due
			// on that row, so the totals do not show a negative penalty. Example: due 200, paid
			// 350 gives a row penalty of 150 and a totalPenaltyDue of 350.
			if(totalPenaltyDue < totalPenaltyPaid && ll.getStatus().equalsIgnoreCase("Closed")) {
				ll.setPenaltyDue(Math.round(totalPenaltyPaid-totalPenaltyDue));
				totalPenaltyDue = totalPenaltyPaid;
			}
		}
		double penaltyDiscount=new DataBaseMethods().discountOnPenaltyByLoanNo(loan_info.getLoanNo());
		
		double currentPenaltyDue=totalPenaltyDue-(totalPenaltyPaid+penaltyDiscount);
		
		// Totals are rounded to whole units before they are used in the balance and stored in the
		// session.
		totalEmi=Math.round(totalEmi);
		totalIntrest=Math.round(totalIntrest);
		totalPrincipal=Math.round(totalPrincipal);
		totalPaid=Math.round(totalPaid);
		totalDue=Math.round(totalDue);
		totalPenaltyDue=Math.round(totalPenaltyDue);
		penaltyDiscount=Math.round(penaltyDiscount);
		totalPenaltyPaid=Math.round(totalPenaltyPaid);
		
		double totalChqCharge=dbm.calculatePenaltyAndChequeBounceCharges(loan_info.getLoanNo(), "Cheque Bounce",loanType,conn);
		double paidChqcharge=dbm.totalPaidPenaltyAndChequeBounceCharges(loan_info.getLoanNo(), "Cheque Bounce", conn);
		double loanBalance=totalEmi+totalPenaltyDue+totalChqCharge-(totalPaid+totalPenaltyPaid+paidChqcharge+penaltyDiscount);
		loanBalance=Double.parseDouble(dc.format(loanBalance));
		
		ArrayList<ReportInfo>dailyPayList=new ArrayList<ReportInfo>();
		
		dailyPayList=new DataBaseMethodsOther().dailyloanReport(loan_info.getLoanNo());
		
		// The print page reads its figures from these session attributes. reportClosingBalance
		// carries totalDue, and printOverallEmi carries the adjusted schedule.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		ss.setAttribute("penaltyAmount", penalty);
		ss.setAttribute("penaltyPaid", totalPenaltyPaid);
		ss.setAttribute("penaltyDue", totalPenaltyDue);
		ss.setAttribute("totalChqCharge", totalChqCharge);
		ss.setAttribute("paidChqCharge", paidChqcharge);
		ss.setAttribute("dailyPayList", dailyPayList);
		ss.setAttribute("selectedVal", infoObj);
		ss.setAttribute("operationVal", "loan");
		ss.setAttribute("reportClosingBalance", totalDue);
		ss.setAttribute("disOnLoanClose", 0.00);
		ss.setAttribute("printOverallEmi", loanEMIList);
		ss.setAttribute("totalEmi", totalEmi);
		ss.setAttribute("totalIntrest", totalIntrest);
		ss.setAttribute("totalPrincipal", totalPrincipal);
		ss.setAttribute("totalPaid", totalPaid);
		// The window is opened by script after the response, so all session attributes are set
		// before this call.
		RequestContext.getCurrentInstance().execute("window.open('printPerticularDatePayment.xhtml')");
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	public String getLoanType() {
		return loanType;
	}
	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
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
	public Date getSearchDate() {
		return searchDate;
	}
	public void setSearchDate(Date searchDate) {
		this.searchDate = searchDate;
	}
	public ArrayList<LoanInfo> getList() {
		return list;
	}
	public void setList(ArrayList<LoanInfo> list) {
		this.list = list;
	}
	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}
	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}
	
	
	public int getTotal() {
		return total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
	public double getTotalAmountPaid() {
		return totalAmountPaid;
	}
	public void setTotalAmountPaid(double totalAmountPaid) {
		this.totalAmountPaid = totalAmountPaid;
	}
	public double getTotalTillLeft() {
		return totalTillLeft;
	}
	public void setTotalTillLeft(double totalTillLeft) {
		this.totalTillLeft = totalTillLeft;
	}
	public double getTotalBalance() {
		return totalBalance;
	}
	public void setTotalBalance(double totalBalance) {
		this.totalBalance = totalBalance;
	}
	public boolean isShowTable() {
		return showTable;
	}
	public void setShowTable(boolean showTable) {
		this.showTable = showTable;
	}
	public LoanInfo getLoan_info() {
		return loan_info;
	}
	public void setLoan_info(LoanInfo loan_info) {
		this.loan_info = loan_info;
	}
	public String getCenter() {
		return center;
	}
	public void setCenter(String center) {
		this.center = center;
	}
	public String getSearchType() {
		return searchType;
	}
	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}
	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}
	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}
	public ArrayList<SelectItem> getLoanList() {
		return loanList;
	}
	public void setLoanList(ArrayList<SelectItem> loanList) {
		this.loanList = loanList;
	}
	
	
}
