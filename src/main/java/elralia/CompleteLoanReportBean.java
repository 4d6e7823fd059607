/*
 * Lists loans of a chosen branch, loan type, search basis and date range, and prints the closure
 * receipt and NOC for one selected loan. The constructor loads the branch options for the
 * session's branch user and the disAll flag for the session's company and user type. searchReport
 * fills list, running the query once per known loan type when "All" is chosen. viewDetails,
 * printDetails and printDetailsNoc all work on selectedLoan, which must be set before they are
 * called. The print methods pass values to the print pages through session attributes.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.LoanEmiReceiptInfo;
import main_package.LoanInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "completeLoanReport")
@ViewScoped
public class CompleteLoanReportBean implements Serializable {


	//arrays
	ArrayList<LoanInfo> list;
	//String
	String loanType;
	/**
	 * Passed unchanged to completeLoanStatusList; this class never checks its value.
	 */
	String searchBase;
	//double
	double totalamount;
	/**
	 * In this class only their setters assign these totals; searchReport only sets totalLoan.
	 */
	double totalPrincipalPaid;
	double totalIntrestPaid;
	double totalPrincipalBalance;
	/**
	 * In this class only its setter assigns totalPaid.
	 */
	double totalPaid;
	//int
	int totalLoan;
	//date
	Date startDate = new Date();
	/**
	 * Both bounds start at the bean's creation time until the page sets them.
	 */
	Date endDate = new Date();
	//boolean
	boolean show;
	//class
	LoanInfo selectedLoan;
	DataBaseMethods db = new DataBaseMethods();
	/**
	 * dbReport runs the loan status and closure queries, while db supplies loan types and receipt
	 * info.
	 */
	DataBaseReportMethods dbReport = new DataBaseReportMethods();
	DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();

	//branch
	int branchId;		
	/**
	 * Read from the session in the constructor and used only to build branchList.
	 */
	String branchUserId;		
	List<SelectItem> branchList = new ArrayList<SelectItem>();
	/**
	 * Set once in the constructor from the session's user type and company name.
	 */
	boolean disAll;
	String userType;
	/**
	 * Filled only when a search uses loan type "All".
	 */
	ArrayList<SelectItem> loanTypeList;
	
	
	
	/**
	 * Any exception on closing the connection is swallowed. The disAll lookup is not given this
	 * connection.
	 */
	public CompleteLoanReportBean() {
		Connection con = DataBaseConnection.JAVAConnection();
		HttpSession ss = (HttpSession) (FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false));
		branchUserId = (String) ss.getAttribute("branchUserId");
		// branch list method
		branchList = new DataBaseMethods().branchList(branchUserId, con);
		// disall method:
		String cc = (String) ss.getAttribute("companyName");
		userType = (String) ss.getAttribute("type");
		disAll = dbmh.disAllByCompanyNameUserType(userType, cc);

		try {
			con.close();
		} catch (Exception e) {
		}
	}
	


////////////////////////////////////   Search Method   ////////////////////////////////////////////////////////////////
	
	public void searchReport() {
		// A branchId of 0 means no branch was picked. Then only the "Select Branch" message is
		// added, no connection is opened and list keeps its earlier contents.
		if(branchId!=0){
		Connection conn = DataBaseConnection.JAVAConnection();
		// The match ignores case, so "ALL" or "all" also take this path. A null loanType fails the
		// match and goes to the single-type query.
		if("All".equalsIgnoreCase(loanType)){
			loanTypeList=db.loanTypeList(conn);
			// A fresh list, so a repeat search does not append to earlier results.
			list=new ArrayList<>();
			for(SelectItem item:loanTypeList){
				String actualLoanType = item.getValue().toString();
				// Each option's value is used as the loan type, and rows are appended in option
				// order. For example, types with 3 and 2 matching loans give 5 rows, the first
				// type's rows first.
				List<LoanInfo> tempList = dbReport.completeLoanStatusList(branchId, actualLoanType, searchBase, startDate, endDate, conn);
				// Null or empty results for a type are skipped.
				if(tempList!=null&&!tempList.isEmpty()){
					list.addAll(tempList);
				}
			}
		}else{
		list = dbReport.completeLoanStatusList(branchId, loanType, searchBase, startDate,
				endDate, conn);
		}
		if (list.size() > 0) {
			show = true;
			// totalLoan is the number of loan rows, not an amount.
			totalLoan = list.size();
		} else {
			// On no rows, list keeps the empty result; only show hides it.
			show = false;
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage("No Record Found"));
		}
		try {
			conn.close();
		} catch (Exception ee) {
		}
		}else{
			FacesContext.getCurrentInstance().addMessage(null,
					new FacesMessage("Select Branch"));
		}
	}
	
////////////////////////////////////   Loan Details view   ////////////////////////////////////////////////////////////////
	
	public void viewDetails(){
		// selectedLoan must already be set; the object returned by loanCloserList replaces it.
		selectedLoan=new DataBaseReportMethods().loanCloserList(selectedLoan.getLoanNo(),selectedLoan);
	}
	
////////////////////////////////////   Print Details   ////////////////////////////////////////////////////////////////

	public void printDetails(){
		// The receipt is looked up by the selected loan's number alone.
		LoanEmiReceiptInfo loanReceipt_info = new DataBaseMethods()
		.loanCloserReceiptInfo(selectedLoan.getLoanNo());
		HttpSession ss = (HttpSession) (FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false));
		ss.setAttribute("shareHolderNo", selectedLoan.getShareHolderNo());
		ss.setAttribute("loanNo", selectedLoan.getLoanNo());
		ss.setAttribute("receipt_no", loanReceipt_info.getReceipt_no());
		// totalamount is 0 unless its setter was called, since nothing else in this class assigns
		// it.
		ss.setAttribute("installment_amount", totalamount);
		ss.setAttribute("loanType", loanType);
		// The receipt number is parsed as an int; a non-numeric receipt number makes parseInt
		// throw NumberFormatException before the print window opens.
		ss.setAttribute("id", Integer
				.parseInt(loanReceipt_info.getReceipt_no()));
		// The pay date is sent as text in day/month/year form.
		ss.setAttribute("receipt_date", new SimpleDateFormat("dd/MM/yyyy")
				.format(loanReceipt_info.getPay_date()));
		// A closure receipt always uses this instalment label with zero penalty and zero bounce
		// charge.
		ss.setAttribute("instlmnt_no", "Loan Closure");
		ss.setAttribute("penalty", 0.00);
		ss.setAttribute("bounceCharge", 0.00);

		
		RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
	}
////////////////////////////////////   Print Details   ////////////////////////////////////////////////////////////////

	public void printDetailsNoc(){
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// The whole selected loan object goes to the session, together with the current loanType,
		// for the two NOC pages opened below.
		ss.setAttribute("selected", selectedLoan);
		ss.setAttribute("loanType", loanType);
		RequestContext.getCurrentInstance().execute("window.open('printLoanNOC.xhtml')");
		RequestContext.getCurrentInstance().execute("window.open('printNoc.xhtml')");
	}
		
////////////////////////////////////   Getter method Setter method   ////////////////////////////////////////////////////////////////

	
		public ArrayList<LoanInfo> getList() {
		return list;
	}

	public void setList(ArrayList<LoanInfo> list) {
		this.list = list;
	}

	public int getTotalLoan() {
		return totalLoan;
	}

	public void setTotalLoan(int totalLoan) {
		this.totalLoan = totalLoan;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public double getTotalamount() {
		return totalamount;
	}

	public void setTotalamount(double totalamount) {
		this.totalamount = totalamount;
	}

	public double getTotalPrincipalPaid() {
		return totalPrincipalPaid;
	}

	public void setTotalPrincipalPaid(double totalPrincipalPaid) {
		this.totalPrincipalPaid = totalPrincipalPaid;
	}

	public double getTotalIntrestPaid() {
		return totalIntrestPaid;
	}

	public void setTotalIntrestPaid(double totalIntrestPaid) {
		this.totalIntrestPaid = totalIntrestPaid;
	}

	public double getTotalPrincipalBalance() {
		return totalPrincipalBalance;
	}

	public void setTotalPrincipalBalance(double totalPrincipalBalance) {
		this.totalPrincipalBalance = totalPrincipalBalance;
	}

	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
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

	public String getSearchBase() {
		return searchBase;
	}

	public void setSearchBase(String searchBase) {
		this.searchBase = searchBase;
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
	
}
