/*
 * Drives EMI collection for one loan or for a group's members: it loads the installment schedule,
 * derives overdue, penalty, cheque-bounce and balance totals, and books payments, receipts,
 * vouchers and messages. The constructor fixes the allowed payment dates and, using the session's
 * pageName, preloads a loan through userInfo, which calls commonMethod or shows the group member
 * table. submitPayment goes through allLoanPayMethod, which spreads the amount over installments
 * with payEmiPayment. openRestructure, checkForPrincipal and doRestructure with payment handle
 * restructuring. Methods share fields such as loanNo, loanType, loanEMIList and emiNo, so
 * commonMethod must run before any pay or print action.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

import elralia.DataBaseReportMethods;

/**
 * View scoped, so the loaded schedule and totals survive postbacks of the same page. A redirect to
 * this page, as in proceedWithNew, builds a new instance through the constructor.
 */
@ManagedBean(name="payLoan")
@ViewScoped

public class PayLoanEMIBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Empty until userInfo reads a group loan's app type from the database. commonMethod compares
	 * it with "common" to decide whether loanNo is taken from selectedMember.
	 */
	String appType = "";
	String loanNo;
	String loanType;
	/**
	 * Names the page the user came from. The constructor and userInfo branch on it, and backButton
	 * returns it as the navigation outcome.
	 */
	String pageName="";
	String receipt_no;
	String chequeNo;
	String newLoanNo;
	String bankName;
	String paymentMode;
	String status;
	String instlmnt_no="";
	/**
	 * Holds "Yes" or "No", and is blank after forPaymentMode picks cash or a bank mode. For cash,
	 * "No" means the money lowers the shared company amount and "Yes" means it is credited to
	 * submittedBankName.
	 */
	String transfer;
	String submittedBankName;
	String loanResNo;
	String label;

	boolean showLoanNo;
	boolean show;
	boolean renderBut;
	boolean renderAmt;
	boolean showMemberTable;
	boolean renderTable1;
	boolean renderTable2;
	boolean renderLoanRes;
	boolean value;
	boolean checkRes;
	boolean value1, value2;
	boolean showTransfer;
	boolean showTransferSelect;
	boolean showMsg;
	boolean showRestructure;
	boolean disableRes;
	boolean disablePreRes;
	boolean disableSub;
	boolean renderTableField;
	boolean showMemberTableSingle;
	boolean showMemberTableMultiple;
	boolean showSaving=false;

	LoanInfo loan_info;
	LoanInfo mm;
	/**
	 * Installment schedule of the current loan, reloaded after each payment. Index emiNo-1 is read
	 * as installment emiNo, so the list must come back in schedule order starting at serial 1.
	 */
	ArrayList<LoanInfo> loanEMIList;
	ArrayList<LoanInfo> emiPaidDetailList;
	ArrayList<LoanInfo> grpLoanMemberList;
	ArrayList<LoanInfo> multiSelectedList;
	ArrayList<LoanInfo> confirmMultiSelectedList;
	ArrayList<LoanInfo> penaltyList;
	ArrayList<SelectItem> bankList;
	ArrayList<SelectItem> loanResNoList;

	UserInfo user_info;
	UserInfo savingDetail;
	LoanInfo selectedMember;

	Date chequeDate;
	Date currentDate=new Date();
	Date instlmntDate;
	List<String>nameList;

	int remainingTerms;
	int newDiscountOnLastEmi;
	/**
	 * emiNo is the serial number of the first installment with status Due. commonMethod sets it,
	 * and allLoanPayMethod advances it while a payment spills into later installments.
	 */
	int paidEMI, emiNo, currentDueEmi;

	double amount;
	double penalty;
	double emiAmount;
	double dueAmount;
	double interestAmount;
	double increaseAmount;
	double principleAmount;
	double bulkAmount;
	double paidPrincipal;
	double remainingPrincipal;
	double newEmi;
	double penaltyDiscount;
	double preResAmt;
	double newIntrAmount;
	double newRate;
	double penaltyPaidDlg;
	double penaltyDiscountDlg;
	double totalPenaltyDue;
	double totalPenaltyPaid;
	double totalIntrest;
	double totalEmi;
	double totalPrincipal;
	double totalDue;
	double totalPaid;
	double bounceCharge;
	double totalChqCharge;
	double paidChqcharge;
	double loanBalance;
	double currentPenaltyDue;
	double currentEmiAmountDue;
	double commission;
	double msgPenaltyAmt;
	double totalEmiPayAmount;
	/**
	 * Extra amount taken from the loan's extra-amount value. It is deposited to the member's
	 * saving account together with the EMI and counted in the receipt and message totals.
	 */
	double savingAmount;

	String userId, voucherNo;
	String oldLoanNo;
	String emiPayment="single";
	String attendance;
	String remark;
	String savingAccountNo;
	String companyName;
	DsaListInfo commissionInfo;
	ArrayList<ReportInfo> dailyPayList;
	ArrayList<DebitInfo> transactionHistory;
	ArrayList<UserInfo> loanList;
	DataBaseMethods obj=new DataBaseMethods();
	/**
	 * Rounds to at most two decimals by formatting and parsing back, e.g. 493.2049 becomes 493.2;
	 * several amounts below are rounded this way.
	 */
	DecimalFormat dc=new DecimalFormat("##.##");

	String strNoticeDate;
	double principalOd, interestOd, totalAmountPaid, totalAmountDue, amountPaid, penaltyOd;
	Date noticeDate=new Date();
	SimpleDateFormat sf=new SimpleDateFormat("dd/MM/yyyy");
	boolean printOne, printTwo, printThree, printFour;
	DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
	boolean daterange=true;
	/**
	 * Bounds for the payment date, set once in the constructor from the user's type and allowed
	 * back-days.
	 */
	Date minPayDate, maxPayDate;
	DataBaseMethodsRaviK dbr=new DataBaseMethodsRaviK();
	DataBaseMethodsRavi dbrj = new DataBaseMethodsRavi();
	
	/**
	 * balanceChqCharge is charged minus paid cheque-bounce charges, floored at zero.
	 * chequeBounceAmt is the per-bounce charge times the system-detected count plus manual
	 * charges. commonMethod fills both.
	 */
	double balanceChqCharge;
	double chequeBounceAmt;
	double chargeB;
	int chequeBounceEmiCount;
	ArrayList<LoanInfo> chequeBounceDetailList;
	ArrayList<LoanInfo> manualChargeList;

	// ************************** New Member Statement *****************************

	public void newStatement(){
		// Fills a fresh loanList with statement rows for the loan held in loan_info, so
		// commonMethod must have loaded loan_info first.
		loanList = new ArrayList<UserInfo>();
		DataBaseMethodRahul dbr = new DataBaseMethodRahul();
		System.out.println("selectedMember :"+loan_info.getLoanNo());
		dbr.loanStatement(loan_info,loanList);
	}
	// ************************** New Member Wise Daily Payment Report Print *****************************

	public void printPage() throws IOException
	{
		dailyPayList = new ArrayList<>();
		// Group loans look up the daily report by the member's sub-loan number, other types by the
		// loan number.
		if(loanType.equalsIgnoreCase("grouploan")){
			dailyPayList = new DataBaseMethodsOther().dailyloanReport(loan_info.getSubLoanNo());
		}else{
			dailyPayList = new DataBaseMethodsOther().dailyloanReport(loan_info.getLoanNo());
		}
		// The totals stored below are the ones commonMethod last computed, so the print shows the
		// state at the last load or refresh.
		loan_info.setInterestAmount(String.valueOf(totalIntrest));
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("viewselecteduser", user_info);
		ss.setAttribute("selectedLoan", loan_info);
		ss.setAttribute("penaltyAmount", penalty);
		ss.setAttribute("penaltyPaid", totalPenaltyPaid);
		ss.setAttribute("penaltyDue", totalPenaltyDue);
		ss.setAttribute("totalChqCharge", totalChqCharge);
		ss.setAttribute("paidChqCharge", paidChqcharge);
		ss.setAttribute("dailyPayList", dailyPayList);
		ss.setAttribute("selectedVal", this.loan_info);
		ss.setAttribute("operationVal", "loan");
		ss.setAttribute("reportClosingBalance", totalDue);
		ss.setAttribute("disOnLoanClose", 0.0);
		ss.setAttribute("printOverallEmi", loanEMIList);
		ss.setAttribute("totalEmi", totalEmi);
		ss.setAttribute("totalIntrest", totalIntrest);
		ss.setAttribute("totalPrincipal", totalPrincipal);
		ss.setAttribute("totalPaid", totalPaid);
		// Opens the print page in a new browser window through PrimeFaces. That page reads the
		// attributes set above, so they must be stored before this call.
		RequestContext.getCurrentInstance().execute("window.open('printCollectEmi.xhtml')");
	}

	// *********************** Constructor *****************
	public PayLoanEMIBean() throws ParseException, SQLException
	{
		// getSession(false) returns only an existing session, and branchId is unboxed directly.
		// The page therefore expects a logged-in session that has a branchId.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer) ss.getAttribute("branchId");
		companyName=dbmt.companyNameByBranchId(branchId);
		// This connection serves the lookups in the constructor and is closed at the end. Helpers
		// such as userInfo open their own connections.
		Connection conn = DataBaseConnection.JAVAConnection();
		
		transfer = "No";
		userId=obj.userId();
		String usertype=obj.userTypeByUserId(userId, conn);
		Calendar cal=Calendar.getInstance();
		// A master admin may pick any date in a wide fixed range. Other users may go back only
		// their configured number of days, e.g. backDays 3 allows from three days ago up to now.
		if("masterAdmin".equalsIgnoreCase(usertype))
		{
			cal.set(2000, 0, 1);
	 	    minPayDate=cal.getTime();
	 	    cal.set(2100, 11, 31);
	 	    maxPayDate=cal.getTime();
		}
		else
		{
			int backDays=dbr.entryBackDaysByUserId(userId,conn);
			maxPayDate=new Date();
			cal.setTime(new Date());
		    cal.add(Calendar.DATE, -backDays); 
		    minPayDate=cal.getTime();
		}
	    
	    
		currentDate = new Date();
		renderTable2 = false;
		renderLoanRes = false;

		disableRes = true;
		renderAmt = true;
		disableSub = false;
		disablePreRes = false;
		showMsg = false;

		// The origin page decides how the loan is chosen: a loan picked on another page, a
		// restructured loan reopened here, or a payment request row from the app report.
		pageName = (String) ss.getAttribute("pageName");
		if (pageName != null && pageName.equals("particularLoan"))
		{
			loanNo = ((LoanInfo) ss.getAttribute("selectedLoan")).getLoanNo();
			loanType = ((LoanInfo) ss.getAttribute("selectedLoan")).getLoanType();

			// Maps the display name of the loan type to the internal key used by the database
			// methods. Names not listed pass through unchanged.
			if (loanType.equals("Personal Loan")) {
				loanType = "personalloan";
			} else if (loanType.equals("Vehicle Loan")) {
				loanType = "vechicleloan";
			} else if (loanType.equals("Property Loan")) {
				loanType = "propertyloan";
			} else if (loanType.equals("Group Loan")) {
				loanType = "grouploan";
			}else if (loanType.equals("Secure Loan")) {
				loanType = "secure_loan";
			}else if (loanType.equals("Business Loan")) {
				loanType = "business_loan";
			}

			// userInfo reads pageName and selectedLoan from the session again, so those attributes
			// are removed only after it returns.
			userInfo();

			ss.removeAttribute("selectedLoan");
			ss.removeAttribute("pageName");
		} else if (pageName != null && pageName.equals("self"))
		{

			loanNo = (String) ss.getAttribute("restructureLoan");
			loanType = (String) ss.getAttribute("resLoanType");

			// Reached after proceedWithNew redirects back here with the new loan number and type
			// stored in the session.
			userInfo();

			ss.removeAttribute("pageName");
			ss.removeAttribute("restructureLoan");
			ss.removeAttribute("resLoanType");

		}

		else if (pageName != null && pageName.equals("loanReportRequestByApp.xhtml"))
		{
			UserInfo appPay = new UserInfo();
			appPay = (UserInfo) ss.getAttribute("selectedRow2p");
			
			// Only a request with an office date is loaded. Its date, loan, amount and pay mode
			// prefill the form so the operator only has to confirm.
			if(appPay.getOffice_date()!=null)
			{
				currentDate=appPay.getOffice_date();
				loanNo = appPay.getLoanNo();
				loanType = appPay.getType();
				amount=appPay.getAmount();
				paymentMode=appPay.getPayMode();
				userInfo();
				showTransferSelect=true;
				transfer="No";
			}
			
			ss.removeAttribute("selectedRow2p");
			ss.removeAttribute("pageName");
		}
		// A receipt number is reserved up front. submitPayment and payment replace it if the
		// duplicate check finds it already used.
		receipt_no = String.valueOf(obj.loanPayReceiptNo());
		bankList = new DataBaseIncomeExpense().allBankList(conn);

		try {
			conn.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Lists paid entries without date grouping and relabels the special installment numbers. "EMI
	 * -2" is shown as "Loan Restructured", matching the -2 that payment passes where other calls
	 * pass the EMI number, and "EMI -1" is shown as "Loan Closed".
	 */
	public void checkPaidDetail(){
		emiPaidDetailList = obj.checkEmiPaidDetailByloanNoWithoutDateGrouping(loanNo);
		if(emiPaidDetailList.size()>0){
			for(LoanInfo li:emiPaidDetailList){
				if(li.getEmiNo().equalsIgnoreCase("EMI -2")){
					li.setEmiNo("Loan Restructured");
				}else if(li.getEmiNo().equalsIgnoreCase("EMI -1")){
					li.setEmiNo("Loan Closed");
				}
			}
		}
	}

	/**
	 * Copies the totals from commonMethod into the overdue-notice fields, so the dialog can show
	 * and edit them before printNotice. For example, loanBalance becomes the total amount due.
	 */
	public void noticeDetailMethod(){
		principalOd = totalPrincipal;
		interestOd = totalIntrest;
		totalAmountPaid = totalEmi;
		totalAmountDue = loanBalance;
		amountPaid = totalPaid;
		penaltyOd = totalPenaltyDue;
	}

	public void printNotice(){
		// With no date picked, the notice uses today. The date is formatted as day/month/year.
		if(noticeDate==null){
			noticeDate = new Date();
		}
		strNoticeDate = sf.format(noticeDate);
		String noticeLoanNo = "";
		if(loanType.equalsIgnoreCase("grouploan")){
			noticeLoanNo = loan_info.getSubLoanNo();
		}else{
			noticeLoanNo = loan_info.getLoanNo();
		}
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("noticeName", user_info.getFirst_applicantName());
		ss.setAttribute("noticeFHname", user_info.getFather_husband_name());
		ss.setAttribute("noticeAddress", user_info.getAddress());
		ss.setAttribute("noticeMobile", user_info.getContactNo());
		ss.setAttribute("noticeLoanNo", noticeLoanNo);
		ss.setAttribute("strNoticeDate", strNoticeDate);
		ss.setAttribute("principalOd", principalOd);
		ss.setAttribute("interestOd", interestOd);
		ss.setAttribute("totalAmountPaid", totalAmountPaid);
		ss.setAttribute("totalAmountDue", totalAmountDue);
		ss.setAttribute("amountPaid", amountPaid);
		ss.setAttribute("penaltyOd", penaltyOd);

		// Each checked format opens its own window, so several notice formats can be printed in
		// one action.
		if(printOne){
			RequestContext.getCurrentInstance().execute("window.open('printDueNotice.xhtml')");
		}
		if(printTwo){ 
			RequestContext.getCurrentInstance().execute("window.open('printDueNoticeInHindi.xhtml')");
		}
		if(printThree){
			RequestContext.getCurrentInstance().execute("window.open('printDueNoticeInHindiFormatTwo.xhtml')");
		}
		if(printFour){
			RequestContext.getCurrentInstance().execute("window.open('printDueNoticeInHindiFormatThree.xhtml')");
		}

		// When the loan has a first guarantor, that person's name, relation and address are stored
		// and a separate guarantor notice opens. A null or empty guarantor skips this.
		Connection conn = DataBaseConnection.JAVAConnection();
		String gurantor1 = new DataBaseReportMethods().gurantor1ByLoanNo(loanNo, loanType, conn);
		if(gurantor1!=null && !gurantor1.equalsIgnoreCase("")){
			UserInfo mm=obj.memberBasicDetail(gurantor1, conn);
			ss.setAttribute("noticeG1Name", mm.getFirst_applicantName());
			ss.setAttribute("noticeG1FHname", mm.getFather_husband_name());
			ss.setAttribute("noticeG1Address", mm.getAddress());
			RequestContext.getCurrentInstance().execute("window.open('printDueNoticeGuarantor.xhtml')");
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// ************************** Member Ledger Print Method *****************************


	public void printLoanLedger()
	{
		// Same session payload as printPage without the member record, opening the ledger layout
		// instead.
		dailyPayList = new ArrayList<>();
		

		if(loanType.equalsIgnoreCase("grouploan")){
			dailyPayList = new DataBaseMethodsOther().dailyloanReport(loan_info.getSubLoanNo());
		}else{
			dailyPayList = new DataBaseMethodsOther().dailyloanReport(loan_info.getLoanNo());
		}
		loan_info.setInterestAmount(String.valueOf(totalIntrest));
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("penaltyAmount", penalty);
		ss.setAttribute("penaltyPaid", totalPenaltyPaid);
		ss.setAttribute("penaltyDue", totalPenaltyDue);
		ss.setAttribute("totalChqCharge", totalChqCharge);
		ss.setAttribute("paidChqCharge", paidChqcharge);
		ss.setAttribute("dailyPayList", dailyPayList);
		ss.setAttribute("selectedVal", this.loan_info);
		ss.setAttribute("operationVal", "loan");
		ss.setAttribute("reportClosingBalance", totalDue);
		ss.setAttribute("disOnLoanClose", 0.0);
		ss.setAttribute("printOverallEmi", loanEMIList);
		ss.setAttribute("totalEmi", totalEmi);
		ss.setAttribute("totalIntrest", totalIntrest);
		ss.setAttribute("totalPrincipal", totalPrincipal);
		ss.setAttribute("totalPaid", totalPaid);
		RequestContext.getCurrentInstance().execute("window.open('loanLedger.xhtml')");

	}

	/**
	 * Hands the loaded loan to the closing page and sets pageName so that page can return here.
	 */
	public void loanCloseMethod() throws IOException{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", loan_info);
		ss.setAttribute("pageName", "payLoanEMI.xhtml");
		FacesContext.getCurrentInstance().getExternalContext().redirect("loanCloser.xhtml");
	}

	public void mapRedirect(){
		// Opens a map page in a new window; no loan data is passed.
		RequestContext.getCurrentInstance().execute("window.open('https://www.google.com/maps')");
	}

	// ************************** Copy EMI Amount Method *****************************
	public void copyEmiAmount()
	{
		// Prefills each group member's paid amount with the installment amount, which is what the
		// exact-match check in multiPayConfirmMethod accepts.
		for(int i=0; i<grpLoanMemberList.size(); i++)
		{
			grpLoanMemberList.get(i).setPaidAmount(grpLoanMemberList.get(i).getInstallAmount());

		}
	}

	// ********** Auto Complete Method *************
	public List<String> completeLoanNo(String name) {
		// Insert the hyphen after the loan prefix when it was typed without one
		if("ACME LENDING TRUST".equalsIgnoreCase(companyName)&&name!=null)
		{
			// Only a PL, GL or SL prefix at the start is changed: "GL7" becomes "GL-7", while
			// "GL-7" and "XL7" stay as typed.
			name=name.replaceFirst("^(PL|GL|SL)(?!-)", "$1-");
		}
		
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		// Suggestions are filtered by branch and by the loan type chosen first. Without a type a
		// message is shown and the earlier nameList is returned, which may be null.
		if(this.loanType!=null && !this.loanType.equals(""))
		{
			nameList=new DataBaseAutoCompAndDuplicate().showLoanNoByLoanType(branchId, name, this.loanType);
		}
		else
		{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Select Loan Type First"));
		}
		return nameList;
	}

	// ************ Loan Restructure Work ***********
	public void proceedWithNew() throws IOException
	{
		// Switches the page to the restructured loan number. It stores the number with pageName
		// "self" and redirects here, so a new view runs the constructor's self branch.
		loanNo = newLoanNo;
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("restructureLoan", loanNo);
		ss.setAttribute("pageName", "self");
		ss.setAttribute("resLoanType", loanType);
		FacesContext.getCurrentInstance().getExternalContext().redirect("payLoanEMI.xhtml");

	}

	// ************************** User Info Method ********************************
	public void userInfo() throws ParseException, SQLException
	{
		if(loanType.equalsIgnoreCase("grouploan")){
			renderBut=false;
		}else{
			renderBut=true;
		}
		HttpSession ss1 = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		pageName = (String) ss1.getAttribute("pageName");
		Connection conn = DataBaseConnection.JAVAConnection();

		if (pageName != null && pageName.equals("particularLoan"))
		{
			loanNo = ((LoanInfo) ss1.getAttribute("selectedLoan")).getLoanNo();
		}
		else
		{
			// A loan number typed with a slash suffix, such as "L100/ABC", is cut to "L100" before
			// lookup.
			if (loanNo.contains("/"))
			{
				loanNo = loanNo.substring(0, loanNo.indexOf("/"));
			}
		}

		// A group loan of app type "common" is paid as one loan through commonMethod. Any other
		// group loan lists its member sub-loans, and commonMethod runs later with the chosen
		// selectedMember.
		if(loanType.equals("grouploan")){
			appType = obj.checkAppTypeForGroupLoan(loanNo);
			if (appType.equalsIgnoreCase("common"))
			{
				commonMethod();
				showMemberTable = false;
			}else
			{
				grpLoanMemberList = obj.loanListInGroupLoan(loanNo, conn);
				showMemberTable = true;
				showMemberTableSingle = true;
				showMemberTableMultiple = false;
			}
		}else
		{
			commonMethod();
			showMemberTable = false;
		}
		try
		{
			conn.close();
		}
		catch(Exception e)
		{

		}
	}

	/**
	 * Toggles between paying one member at a time and the multi-select table. Multiple mode also
	 * hides the single-loan schedule.
	 */
	public void emiPaymentOption(){
		if(emiPayment.equalsIgnoreCase("single")){
			showMemberTableSingle = true;
			showMemberTableMultiple = false;
		}else{
			showMemberTableSingle = false;
			showMemberTableMultiple = true;
			renderTable1 = false;
			show = false;
		}
	}

	/**
	 * Keeps only selected rows whose paid amount is positive and equal to the installment, numbers
	 * them from 1 and sums them. E.g. rows paying 500 of 500, 300 of 500 and 500 of 500 keep two
	 * rows totalling 1000.
	 */
	public void multiPayConfirmMethod(){
		totalEmiPayAmount = 0;
		confirmMultiSelectedList = new ArrayList<>();
		int count = 1;
		if(multiSelectedList.size()>0){
			for(int i=0;i<multiSelectedList.size();i++){
				if(multiSelectedList.get(i).getPaidAmount()>0 && multiSelectedList.get(i).getPaidAmount()==multiSelectedList.get(i).getInstallAmount()){
					totalEmiPayAmount = totalEmiPayAmount + multiSelectedList.get(i).getPaidAmount();
					multiSelectedList.get(i).setSno(count++);
					confirmMultiSelectedList.add(multiSelectedList.get(i));
				}
			}
		}else{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Select Atleast One Loan To Pay EMI"));
		}
	}

	/**
	 * Pays each confirmed member row as a cash EMI on its sub-loan. The member's schedule, user
	 * and loan are reloaded before each payment.
	 */
	public void multiSubmitPayment() throws IOException{
		Connection conn = DataBaseConnection.JAVAConnection();
		boolean flag = true;
		int count = 1;
		for(LoanInfo ll:confirmMultiSelectedList){
			double interestAmount = 0,principleAmount = 0;
			loanEMIList = obj.loanInstallment("grouploan", ll.getSubLoanNo(), conn);
			user_info = obj.userInfoByLoanNoLoanType(ll.getSubLoanNo(), "grouploan", conn);
			loan_info = obj.loanInfoByLoanNoLoanType(ll.getSubLoanNo(), "grouploan", conn);
			// Finds the first Due installment. The row is paid only when its amount equals that
			// installment, and flag stays false when no installment is Due.
			for(LoanInfo kk:loanEMIList){
				if(kk.getStatus().equalsIgnoreCase("Due")){
					emiNo = kk.getSno();
					if(kk.getInstallAmount()==ll.getPaidAmount()){
						flag = true;
						interestAmount = Double.parseDouble(kk.getInterestAmount());
					}else{
						flag = false;
					}
					break;
				}else{
					flag = false;
				}
			}
			if(flag){
				HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
				int branchId=(Integer)ss.getAttribute("branchId");
				// A fresh receipt number is taken for each member, so each payment gets its own
				// receipt.
				receipt_no = String.valueOf(obj.loanPayReceiptNo());
				myId = obj.payLoanEMI(branchId,ll.getSubLoanNo(), "grouploan", ll.getPaidAmount(), currentDate, "cash", "", null, "", 0, receipt_no, "N/A", "No", 0, emiNo, loan_info.getDsacode(),ll.getAttendance(),"");
				if (myId >= 1)
				{
					count++;
					// The full installment interest is recorded. E.g. 500 paid with interest 120
					// records 120 as interest and lowers the shared company amount by the
					// principal 380.
					principleAmount = ll.getPaidAmount()-interestAmount;
					obj.updateInterestAmountInLoanPayReceipt(branchId,myId, interestAmount);
					obj.decreaseSharedCompanyAmount(branchId, principleAmount);
					// user_info was just set to this member, so the message goes to the member
					// being paid.
					sendMessage(ll,user_info,conn);
				}
			}
		}

		if(count>0){
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(count+" EMI Amount Paid Sucessfully."));
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			FacesContext.getCurrentInstance().getExternalContext().redirect("mainDashBoard.xhtml");
		}
	}
	
	/**
	 * Same payload as printPage without the member record, opening the particular-date payment
	 * layout. printDailyPayOld differs only in the page it opens.
	 */
	public void printDailyPay(){
		dailyPayList = new ArrayList<>();
		if(loanType.equalsIgnoreCase("grouploan")){
			dailyPayList = new DataBaseMethodsOther().dailyloanReport(loan_info.getSubLoanNo());
		}else{
			dailyPayList = new DataBaseMethodsOther().dailyloanReport(loan_info.getLoanNo());
		}
		loan_info.setInterestAmount(String.valueOf(totalIntrest));
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("penaltyAmount", penalty);
		ss.setAttribute("penaltyPaid", totalPenaltyPaid);
		ss.setAttribute("penaltyDue", totalPenaltyDue);
		ss.setAttribute("totalChqCharge", totalChqCharge);
		ss.setAttribute("paidChqCharge", paidChqcharge);
		ss.setAttribute("dailyPayList", dailyPayList);
		ss.setAttribute("selectedVal", this.loan_info);
		ss.setAttribute("operationVal", "loan");
		ss.setAttribute("reportClosingBalance", totalDue);
		ss.setAttribute("disOnLoanClose", 0.0);
		ss.setAttribute("printOverallEmi", loanEMIList);
		ss.setAttribute("totalEmi", totalEmi);
		ss.setAttribute("totalIntrest", totalIntrest);
		ss.setAttribute("totalPrincipal", totalPrincipal);
		ss.setAttribute("totalPaid", totalPaid);
		RequestContext.getCurrentInstance().execute("window.open('printPerticularDatePayment.xhtml')");
	}
	
	public void printDailyPayOld(){
		dailyPayList = new ArrayList<>();
		if(loanType.equalsIgnoreCase("grouploan")){
			dailyPayList = new DataBaseMethodsOther().dailyloanReport(loan_info.getSubLoanNo());
		}else{
			dailyPayList = new DataBaseMethodsOther().dailyloanReport(loan_info.getLoanNo());
		}
		loan_info.setInterestAmount(String.valueOf(totalIntrest));
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("penaltyAmount", penalty);
		ss.setAttribute("penaltyPaid", totalPenaltyPaid);
		ss.setAttribute("penaltyDue", totalPenaltyDue);
		ss.setAttribute("totalChqCharge", totalChqCharge);
		ss.setAttribute("paidChqCharge", paidChqcharge);
		ss.setAttribute("dailyPayList", dailyPayList);
		ss.setAttribute("selectedVal", this.loan_info);
		ss.setAttribute("operationVal", "loan");
		ss.setAttribute("reportClosingBalance", totalDue);
		ss.setAttribute("disOnLoanClose", 0.0);
		ss.setAttribute("printOverallEmi", loanEMIList);
		ss.setAttribute("totalEmi", totalEmi);
		ss.setAttribute("totalIntrest", totalIntrest);
		ss.setAttribute("totalPrincipal", totalPrincipal);
		ss.setAttribute("totalPaid", totalPaid);
		RequestContext.getCurrentInstance().execute("window.open('printPerticularDatePaymentOld.xhtml')");
	}

	/**
	 * Shows the loaded member's profile in a new window through the viewselecteduser attribute.
	 */
	public void viewMemberDetails(){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("viewselecteduser", user_info);
		RequestContext.getCurrentInstance().execute("window.open('viewShareHolder.xhtml')");
	}

	public void viewG1Details(){
		// Builds a minimal record that holds only the guarantor's share holder number. The profile
		// page opens only when a first guarantor exists.
		if(loan_info.getFirstGuarantor()!=null&&!loan_info.getFirstGuarantor().equals("")){
			UserInfo g1info=new UserInfo();
			g1info.setShareHolderNo(loan_info.getFirstGuarantor());
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("viewselecteduser", g1info);
			RequestContext.getCurrentInstance().execute("window.open('viewShareHolder.xhtml')");
		}
	}

	private void sendMessage(LoanInfo ul,UserInfo uu,Connection conn){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		// Sends only when the "Multiple Loan Emi" message setting is active. A DLT gateway gets
		// the name and amount as template variables; otherwise plain text goes through
		// runMessageUrl.
		String check=obj.checkStatusInMessageSettingTable("Multiple Loan Emi");
		if(check.equals("active")) {
			boolean isDLT = dbmt.isDLTMessageApi(conn);
			if(isDLT) {
				Map<String, String> variables = new HashMap<>();
				variables.put("name", user_info.getFirst_applicantName()); 
				variables.put("amount", String.valueOf(ul.getPaidAmount())); 
				dbmt.sendDLTMessage(user_info.getContactNo(), null, variables, conn, "loan EMI payment");
			}else {
				// The text amount is the member's paid amount plus the savingAmount field, printed
				// with Java's default double text, e.g. "500.0".
				String typeMessage="Dear "+uu.getFirst_applicantName()+", Rs. "+(ul.getPaidAmount()+savingAmount)+" Submit Sucessfully By "+paymentMode;
				obj.runMessageUrl(branchId,uu.getContactNo(), typeMessage, userId,"YOUR_DLT_TEMPLATE_ID_MULTI_EMI",conn);
			}
		}else{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
		}
	}

	// ********************* Common Method For Single Member **************************************
	public void commonMethod() throws ParseException, SQLException
	{
		Connection conn = DataBaseConnection.JAVAConnection();
		// For a member-wise group loan, the selected member's sub-loan replaces loanNo, so
		// selectedMember must be set before this runs.
		if (loanType.equalsIgnoreCase("grouploan") && !appType.equalsIgnoreCase("common"))
		{
			loanNo = selectedMember.getSubLoanNo();
		}
		// Keeps the loan number the data was loaded for. payment later clears loanNo, so
		// doRestructure uses this value to mark the old loan.
		oldLoanNo = loanNo;
		user_info = obj.userInfoByLoanNoLoanType(loanNo, loanType, conn);
		loan_info = obj.loanInfoByLoanNoLoanType(loanNo, loanType,conn);
		loan_info.setDisbursementDate(dbrj.loanDisburseDateByLoanNo(loanNo, conn));
		value2 = false;
		value1 = false;
		chequeDate = null;
		bankName = "";
		chequeNo = "";
		paymentMode = "cash";
		paidEMI = 0;

		if(loan_info.getEmiMode().equals("both")){
			renderTableField = true;
		}

		if (user_info != null)
		{
			show = true;
			renderTable1 = true;
		} else
		{
			show = false;
			renderTable1 = false;
		}

		// amount defaults to the first Due installment and emiNo to its serial number. If nothing
		// is Due, both keep their earlier values.
		loanEMIList = obj.loanInstallment(loanType, loanNo, conn);
		for(LoanInfo ll:loanEMIList){
			if(ll.getStatus().equalsIgnoreCase("Due")){
				emiNo = ll.getSno();
				amount = ll.getInstallAmount();
				break;
			}
		} 

		// Mark each installment as paid, due or upcoming and total the overdue amount.
		savingAmount = loan_info.getExtraAmt();
		currentDueEmi = 0;
		currentEmiAmountDue = 0;
		for(int l=0; l<loanEMIList.size(); l++)
		{
			Date dt = new Date();
			if(loanEMIList.get(l).getStatus().equals("Paid")){
				loanEMIList.get(l).setColorStatus("paid");
			}else{
				// An unpaid installment is compared with the current moment, not the start of
				// today. If it is earlier it is marked due, counted, and its due amount is added
				// to currentEmiAmountDue.
				if(loanEMIList.get(l).getInstallDate().before(dt))
				{
					loanEMIList.get(l).setColorStatus("due");
					currentDueEmi++;
					currentEmiAmountDue += loanEMIList.get(l).getDueAmount();
				}else
				{
					loanEMIList.get(l).setColorStatus("upcoming");
				}
			}
		}
		
		// The list is replaced by the one penaltyCalculationMethod returns, which carries each
		// installment's penalty due.
		loanEMIList = obj.penaltyCalculationMethod(loanType, loanNo, loanEMIList, conn);
		
		// Penalty already paid is spread over installments in order, filling each one before the
		// next. E.g. 150 paid over dues of 100 and 100 gives 100 and 50. An amount equal to or
		// below a due stops at that installment.
		double totPaid = obj.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
		if(totPaid>0)
		{
			for(int i=0; i<loanEMIList.size(); i++)
			{
				if(totPaid>loanEMIList.get(i).getPenaltyDue())
				{
					loanEMIList.get(i).setPenaltyPaid(loanEMIList.get(i).getPenaltyDue());
					totPaid = totPaid-loanEMIList.get(i).getPenaltyDue();
				}
				else
				{
					loanEMIList.get(i).setPenaltyPaid(totPaid);
					break;
				}
			}
		}

		totalEmi = 0;
		totalIntrest = 0;
		totalPrincipal = 0;
		totalPaid = 0;
		totalDue = 0;
		totalPenaltyDue = 0;
		totalPenaltyPaid = 0;

		for(LoanInfo ll:loanEMIList){
			totalEmi = totalEmi + ll.getInstallAmount();
			totalIntrest = totalIntrest + Double.parseDouble(ll.getInterestAmount());
			totalPrincipal = totalPrincipal + Double.parseDouble(ll.getPrincipalAmount());
			totalPaid = totalPaid + ll.getPaidAmount();
			totalDue = totalDue + ll.getDueAmount();
			totalPenaltyDue += ll.getPenaltyDue();
			totalPenaltyPaid += ll.getPenaltyPaid();
		}
		penaltyDiscount = new DataBaseMethods().discountOnPenaltyByLoanNo(loanNo);
		// currentPenaltyDue is taken before rounding. E.g. a due of 300.4, 100 paid and a 50
		// discount give 150.4, while totalPenaltyDue then rounds to 300.
		currentPenaltyDue = totalPenaltyDue -(totalPenaltyPaid+penaltyDiscount);
		totalEmi = Math.round(totalEmi);
		totalIntrest = Math.round(totalIntrest);
		totalPrincipal = Math.round(totalPrincipal);
		totalPaid = Math.round(totalPaid);
		totalDue = Math.round(totalDue);
		totalPenaltyDue = Math.round(totalPenaltyDue);
		penaltyDiscount = Math.round(penaltyDiscount);
		totalPenaltyPaid = Math.round(totalPenaltyPaid);
		totalChqCharge = obj.calculatePenaltyAndChequeBounceCharges(loanNo,"Cheque Bounce",loanType, conn);
		paidChqcharge = obj.totalPaidPenaltyAndChequeBounceCharges(loanNo,"Cheque Bounce", conn);
		// The unpaid cheque-bounce balance never goes below zero, e.g. 500 charged and 700 paid
		// gives 0.
		balanceChqCharge = totalChqCharge-paidChqcharge;
		if(balanceChqCharge<0){
			balanceChqCharge = 0;
		}
		balanceChqCharge = Double.parseDouble(dc.format(balanceChqCharge));
		// The outstanding balance adds charges to the schedule total and subtracts every kind of
		// payment and the penalty discount, e.g. 12000 + 300 + 500 - (6000 + 100 + 0 + 50) = 6650.
		loanBalance = totalEmi+totalPenaltyDue+totalChqCharge-(totalPaid + totalPenaltyPaid + paidChqcharge+penaltyDiscount);
		loanBalance = Double.parseDouble(dc.format(loanBalance));
		// paidEMI counts installments with status Paid; openRestructure refuses to run while it is
		// zero.
		for (LoanInfo ll : loanEMIList)
		{
			if (ll.getStatus().equalsIgnoreCase("Paid"))
			{
				paidEMI = paidEMI + 1;
			}
		}
		int i=0;
		chargeB = dbr.getbounce(conn);
		for(LoanInfo ll:loanEMIList){
			if(ll.getStatus().equalsIgnoreCase("Paid") && ll.getEmiPaidDate()!=null && ll.getInstallDate()!=null){
				if(ll.getEmiPaidDate().after(ll.getInstallDate())){
					String remark = dbr.getRemark(loanNo, ll.getSno(), conn);
					System.out.println("chek remark"+ll.getRemark());
					if(remark != null && remark.toLowerCase().contains("payment successfully debited from the customer".toLowerCase())) {
						continue;
					}else {
						i++;
					}
				}
			}else if(ll.getStatus().equalsIgnoreCase("Due") && ll.getInstallDate()!=null) {
				if(ll.getInstallDate().before(new Date())) {
					i++;
				}
			}
		}
		// chequeBounceDetail reads the current loanEMIList, so it must follow the penalty step
		// that replaces the list. It sets chequeBounceEmiCount, which is used just below.
		chequeBounceDetail();
		double manualCharge = dbr.TotalManualCharges(loanNo,conn);
		int j=chequeBounceEmiCount;
		System.out.println("system generated list size"+j);
		// The bounce charge total is the per-bounce charge times the system-detected count plus
		// manual charges, e.g. 250 x 2 + 100 = 600.
		double ChekAmt= chargeB*j;
		chequeBounceAmt = ChekAmt+manualCharge;
		
		// Restructure inputs are reset so the figures of a previously loaded loan do not carry
		// over.
		loanResNo = "";
		disableRes = true;
		showTransferSelect = false;
		showRestructure = false;
		newIntrAmount = 0;
		newEmi = 0;
		remainingPrincipal = 0;
		bulkAmount = 0;
		paidPrincipal = 0;
		remainingTerms = 0;

		// A non-group loan that has already been restructured shows the paid-detail table and the
		// list of restructure numbers, with the payment and restructure buttons disabled. Other
		// loans show the normal schedule.
		if(!loanType.equals("grouploan")){
			checkRes = obj.checkRestructureOrNot(loanNo, loanType);
			if (checkRes)
			{
				disableSub = true;
				disablePreRes = true;
				showMsg = true;
				renderTable1 = false;
				loanResNoList = obj.loanResNoList(loanNo, loanType);
				checkPaidDetail();
				renderTable2 = true;
				renderLoanRes = true;
			} else
			{
				disableSub = false;
				disablePreRes = false;
				showMsg = false;
				renderTable2 = false;
				renderTable1 = true;
				renderLoanRes = false;
				preResAmt = 0;
			}
		}
		// Transaction history is looked up by loan type, loan number and the member's share holder
		// number.
		transactionHistory = obj.viewDebitLoanHistory(loanType, loanNo, user_info.getShareHolderNo(), conn);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Builds the list of installments treated as bounced: those paid after their date without the
	 * debit-success remark, and those still Due past their date. A paid one is then dropped when a
	 * manual charge falls on any day from its install date to its paid date; e.g. an installment
	 * due on the 5th and paid on the 12th is dropped for a manual charge on the 8th.
	 */
	public void chequeBounceDetail() {
	    chequeBounceDetailList = new ArrayList<>();
	    manualChargeList = new ArrayList<>();
	    Connection conn = null;
	    int j = 0;
	    try {
	        conn = DataBaseConnection.JAVAConnection();
	        chargeB = dbr.getbounce(conn);

	        for (LoanInfo ll : loanEMIList) {
	            // Paid entries need both dates. The remark lookup excludes installments whose
	            // remark says the customer debit succeeded.
	            if (ll.getStatus().equalsIgnoreCase("Paid") && ll.getEmiPaidDate() != null && ll.getInstallDate() != null && ll.getEmiPaidDate().after(ll.getInstallDate())) {
	                String remark = dbr.getRemark(loanNo, ll.getSno(), conn);
	                if (remark != null && remark.toLowerCase().contains("payment successfully debited from the customer")) {
	                    continue;
	                }
	                // These are the schedule rows themselves, so setting the loan and EMI numbers
	                // here also changes them inside loanEMIList.
	                ll.setLoanNo(loanNo);
	                ll.setEmiNo(String.valueOf(ll.getSno()));
	                chequeBounceDetailList.add(ll);
	                
	            } else if (ll.getStatus().equalsIgnoreCase("Due") && ll.getInstallDate() != null) {
	                if (ll.getInstallDate().before(new Date())) {
	                    ll.setLoanNo(loanNo);
	                    ll.setEmiNo(String.valueOf(ll.getSno()));
	                    chequeBounceDetailList.add(ll);
	                }
	            }
	        }

	        manualChargeList = dbr.showManualCharges(loanNo, conn);
	        Iterator<LoanInfo> iterator = chequeBounceDetailList.iterator();
	        Calendar cal = Calendar.getInstance();
	        while (iterator.hasNext()) {
	            LoanInfo emi = iterator.next();
	            // Due entries have no paid date, so a manual charge never removes them.
	            if (emi.getEmiPaidDate() != null && emi.getInstallDate() != null) {
	                for (LoanInfo manual : manualChargeList) {
	                    if (manual.getPaidDate() != null) {
	                        // All three dates are cut to midnight so the range check compares
	                        // calendar days only, inclusive at both ends.
	                        cal.setTime(manual.getPaidDate());
	                        cal.set(Calendar.HOUR_OF_DAY, 0);
	                        cal.set(Calendar.MINUTE, 0);
	                        cal.set(Calendar.SECOND, 0);
	                        cal.set(Calendar.MILLISECOND, 0);
	                        Date manualDate = cal.getTime();

	                        cal.setTime(emi.getInstallDate());
	                        cal.set(Calendar.HOUR_OF_DAY, 0);
	                        cal.set(Calendar.MINUTE, 0);
	                        cal.set(Calendar.SECOND, 0);
	                        cal.set(Calendar.MILLISECOND, 0);
	                        Date installmentDate = cal.getTime();

	                        cal.setTime(emi.getEmiPaidDate());
	                        cal.set(Calendar.HOUR_OF_DAY, 0);
	                        cal.set(Calendar.MINUTE, 0);
	                        cal.set(Calendar.SECOND, 0);
	                        cal.set(Calendar.MILLISECOND, 0);
	                        Date emiPaidDate = cal.getTime();

	                        if (!manualDate.before(installmentDate) && !manualDate.after(emiPaidDate)) {
	                            iterator.remove();
	                            break;
	                        }
	                    }
	                }
	            }
	        }
	        // The remaining size is the count that commonMethod multiplies by the per-bounce
	        // charge.
	        chequeBounceEmiCount = chequeBounceDetailList.size();
	        System.out.println("Manual Charge List Size : " + manualChargeList.size());
	        System.out.println("System Generated Bounce EMI Size : " + chequeBounceDetailList.size());
	        System.out.println("Final Bounce EMI Count : " + j);
	        System.out.println("Total Bounce Charge : " + chequeBounceAmt);
	    } catch (Exception e) {
	        e.printStackTrace();
	    } finally {
	        try {
	            if (conn != null) {
	                conn.close();
	            }
	        } catch (Exception e) {
	            e.printStackTrace();
	        }
	    }
	}
	
	/**
	 * Replaces chequeBounceDetailList with the cheque-bounce charges already paid on the loan. On
	 * an error the stack trace is printed and the list stays empty.
	 */
	public void paidBounceChargeDetails() {
	
		Connection conn = null;
		chequeBounceDetailList = new ArrayList<>();
		try {
	        conn = DataBaseConnection.JAVAConnection();
	        System.out.println("Bean Loan No : "+loanNo);
	        chequeBounceDetailList = dbr.paidChequeBounceCharges(loanNo,"Cheque Bounce",conn);
	       System.out.println("Paid Bounce List Size : "+chequeBounceDetailList.size());
	     } 
	     catch (Exception e) {
	        e.printStackTrace();
	     }
		finally {
	            try {
	                if (conn != null) {
	                    conn.close();
	                }
	            } catch (Exception e) {
	                e.printStackTrace();
	            }
	        }
	    
	}
	
	

	public void checkTransferMode()
	{

		// Only the exact value "Yes" shows the transfer fields; anything else hides them.
		if (transfer.equals("Yes"))
		{
			showTransfer = true;
		} else
		{
			showTransfer = false;
		}
	}

	/**
	 * Sets which inputs show for the chosen mode. "0" hides both groups, Transfer needs an
	 * existing saving account, and cash clears the bank fields. Any other mode is treated as a
	 * bank instrument and used as the field label.
	 */
	public void forPaymentMode(){

		if (paymentMode.equals("0"))
		{
			value2 = false;
			value1 = false;
		}
		else if(paymentMode.equalsIgnoreCase("Transfer")){
			savingDetail = obj.savingAccountDetailByShareHolderNo(user_info.getShareHolderNo());
			savingAccountNo = savingDetail.getAccountNo();
			// Without a saving account the mode is cleared and a message asks to open one first.
			if(savingAccountNo != null && !savingAccountNo.equals("")){
				showSaving = true;
				value1 = true;
				value2=false;
				showTransfer=false;
				showTransferSelect=true;
				chequeNo="";
				bankName="";
				chequeDate=null;
			}else{
				paymentMode="";
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage(user_info.getShareHolderNo()+" Doesn't any Saving Account. Please open a Saving Account Than Transfer Amount. "));
			}
		}
		else if (paymentMode.equalsIgnoreCase("cash"))
		{
			showSaving = false;
			value1 = true;
			value2=false;
			showTransfer=false;
			showTransferSelect=true;
			transfer="";
			chequeNo="";
			bankName="";
			chequeDate=null;
		}
		else
		{
			showSaving = false;
			label = paymentMode;
			value2 = true;
			value1 = false;
			showTransferSelect=false;
			showTransfer=true; 
			chequeNo="";
			bankName="";
			transfer="";
			chequeDate=null; 
			// For NACH, the member's mandate umrn_no and bank_name fill the cheque number and bank
			// fields.
			if(paymentMode.equalsIgnoreCase("NACH")) {
				Connection conn = DataBaseConnection.JAVAConnection();
				chequeNo = obj.nachDetailByColumnNameAndShareHolderNo("umrn_no", user_info.getShareHolderNo(), conn);
				bankName = obj.nachDetailByColumnNameAndShareHolderNo("bank_name", user_info.getShareHolderNo(), conn);
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

	}

	// ************** Back page method ******
	public String backButton()
	{
		// "self" leads to cashInOutFlow and an empty or null pageName to the dashboard. Any other
		// stored value is returned unchanged as the outcome.
		if (pageName != null && !pageName.equals(""))
		{
			if (pageName.equals("self"))
			{
				pageName = "cashInOutFlow";
			}
		} else
		{
			pageName = "mainDashBoard.xhtml";
		}
		return pageName;
	}

	// ***************** EMI Submit method *************************

	public String submitPayment() throws ParseException
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer) ss.getAttribute("branchId");
		// flag turns 0 once the current date is past the fixed cutoff parsed below. After that,
		// every submission only shows a generic error.
		int flag = 1;
		Date dd = new Date();
		// Payments are refused after this date
		String string = "31/12/2026";
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		Date date = format.parse(string);
		if (dd.after(date))
		{
			flag = 0;
		}

		// Non-cash modes record the payment date as the cheque date.
		if(!paymentMode.equalsIgnoreCase("Cash")){
			chequeDate = currentDate;
		}

		if (flag == 1)
		{
			// The penalty is copied first because allLoanPayMethod sets penalty to 0 after booking
			// it, and the message still needs that amount.
			msgPenaltyAmt = penalty;

			// A restructured loan with no increase amount skips the loan-release check. Any other
			// loan may be paid only when the released amount covers the payment or equals the full
			// loan amount.
			if (loan_info.getReason() != null && loan_info.getReason().equalsIgnoreCase("restructure") && loan_info.getIncreaseAmount() == 0.0)
			{
				if (paymentMode.equalsIgnoreCase("Cash") || paymentMode.equalsIgnoreCase("Transfer"))
				{
					submittedBankName = "N/A";
				}
				if(amount<=0){
					FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Amount must be greater than zero!"));
					return "";
				}
				boolean z = new DataBaseMethodsDuplicate().loanReceiptDuplicacy(receipt_no);
				if(z)
				{
					receipt_no = String.valueOf(obj.loanPayReceiptNo());
				}
				// A previous payment still awaiting approval blocks a new one.
				boolean status = obj.loanPayemntStatus(loanType, loanNo);
				if(status){
					FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Approve Your Previous Payment To Make Further Payment"));
				}else{
					boolean chk = allLoanPayMethod();
					if(chk){
						// The message is sent before the fields are cleared because it adds
						// amount, msgPenaltyAmt, savingAmount and bounceCharge.
						sendMessage();
						ss.setAttribute("restructureLoan", "");
						ss.setAttribute("pageName", "");
						ss.setAttribute("resLoanType", "");
						value2 = false;
						bankName = "";
						chequeNo = "";
						paymentMode = "";
						amount = 0;
						penalty = 0;
						bankName = "";
						chequeNo = "";
						chequeDate = null;
						show = false;
						receipt_no = String.valueOf(obj.loanPayReceiptNo());
						Connection conn = DataBaseConnection.JAVAConnection();
						// The schedule is reloaded so dueAmount sums the due amounts after the
						// payment. interestAmount ends as the interest of the last Paid row in
						// list order.
						loanEMIList = obj.loanInstallment(loanType, loanNo, conn);
						dueAmount = 0;
						for (LoanInfo ll : loanEMIList)
						{
							dueAmount = dueAmount + ll.getDueAmount();
							if (ll.getStatus().equals("Paid"))
							{
								interestAmount = Double.parseDouble(ll.getInterestAmount());
							}
						}

						try
						{
							conn.close();
						} catch (SQLException e)
						{
							e.printStackTrace();
						}
						return "payLoanEMI.xhtml";
					}
				}
			}
			else
			{
				// E.g. a 100000 loan with 60000 released accepts a payment up to 60000. Once
				// 100000 is released, any amount passes this check.
				int rAmount = obj.checkReleaseLoanAmount(loanNo);
				if(rAmount >= amount || rAmount == Double.parseDouble(loan_info.getLoanAmount())){
					if (paymentMode.equalsIgnoreCase("Cash") || paymentMode.equalsIgnoreCase("transfer"))
					{
						submittedBankName = "N/A";
					}
					if(amount<=0){
						FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Amount must be greater than zero!"));
						return "";
					}
					boolean z = new DataBaseMethodsDuplicate().loanReceiptDuplicacy(receipt_no);
					if(z)
					{
						receipt_no = String.valueOf(obj.loanPayReceiptNo());
					}
					boolean status = obj.loanPayemntStatus(loanType, loanNo);
					if(status){
						FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Approve Your Previous Payment To Make Further Payment"));
					}else{
						boolean chk = allLoanPayMethod();
						if(chk){
							Connection conn = DataBaseConnection.JAVAConnection();
							sendMessage();
							// addSavingAmount runs before savingAmount is zeroed, since it uses
							// that field as the deposit.
							addSavingAmount(conn);
							ss.setAttribute("restructureLoan", "");
							ss.setAttribute("pageName", "");
							ss.setAttribute("resLoanType", "");
							value2 = false;
							bankName = "";
							chequeNo = "";
							paymentMode = "";
							savingAmount = 0;
							amount = 0;
							penalty = 0;
							bankName = "";
							chequeNo = "";
							chequeDate = null;
							show = false;
							receipt_no = String.valueOf(obj.loanPayReceiptNo());
							loanEMIList = obj.loanInstallment(loanType, loanNo, conn);
							dueAmount = 0;
							for (LoanInfo ll : loanEMIList)
							{
								dueAmount = dueAmount + ll.getDueAmount();
								if (ll.getStatus().equals("Paid"))
								{
									interestAmount = Double.parseDouble(ll.getInterestAmount());
								}
							}

							try
							{
								conn.close();
							} catch (SQLException e)
							{
								e.printStackTrace();
							}
							return "payLoanEMI.xhtml";
						}
					}
				}else{
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("Dear User, Before Pay EMI, Loan Amount Must be Release!!!"));
				}
			}
		} else
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Some Error Occured!!!"));
		}
		// An empty outcome keeps the user on the page, where the queued messages are shown.
		return "";
	}



	private void sendMessage() {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		// Sends only when the "Pay Loan Emi" setting is active. The amount is installment plus
		// penalty, saving and bounce charge, e.g. 1000 + 50 + 200 + 0 = 1250.
		String check=obj.checkStatusInMessageSettingTable("Pay Loan Emi");
		if(check.equals("active")) {
			double msgAmt=amount+msgPenaltyAmt+savingAmount+bounceCharge;
			boolean isDLT = dbmt.isDLTMessageApi(conn);
			if(isDLT) {
				Map<String, String> variables = new HashMap<>();
				variables.put("name", user_info.getFirst_applicantName()); 
				variables.put("amount", String.valueOf(msgAmt)); 
				dbmt.sendDLTMessage(user_info.getContactNo(), null, variables, conn, "loan EMI payment");
			}else {
				String typeMessage="Dear "+user_info.getFirst_applicantName()+", Rs. "+msgAmt+" Submit Sucessfully By "+paymentMode;
				obj.runMessageUrl(branchId,user_info.getContactNo(), typeMessage, userId,"YOUR_DLT_TEMPLATE_ID_EMI",conn);
			}
		}else{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Comma-separated installment numbers touched by one payment, e.g. "5,6,7". allLoanPayMethod
	 * builds it and the receipt shows it as the installment field.
	 */
	String emis="";
	/**
	 * Rejects an amount above what is left of the schedule total. Otherwise it pays the current
	 * installment and lets any excess spill into the following ones, each through payEmiPayment.
	 * It then opens three receipt copies and books penalty and bounce charge as income.
	 */
	private boolean allLoanPayMethod() {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		double totalAmount=0;
		for(LoanInfo ll:loanEMIList){
			totalAmount+=ll.getInstallAmount();
		}
		double paidAmount=obj.loanPaidAmountByUser(loanType, loanNo, conn);
		// The remainder is the schedule total minus all paid, rounded to two places. E.g. 12000 -
		// 9500 leaves 2500, and an amount of 2600 is refused with that figure.
		double remainingAmount=Double.parseDouble(dc.format(totalAmount-paidAmount));
		if(remainingAmount>=amount) {
			 // What is still due on installment emiNo, read at index emiNo-1.
			 double rmemi=loanEMIList.get(emiNo-1).getDueAmount();
			 if(rmemi>=amount) {
				 emis=emiNo+"";
				 payEmiPayment(amount);
			 }else {
				 // E.g. 2500 with 1000 due on each of installments 5, 6 and 7 pays 1000 to 5, 1000
				 // to 6 and 500 to 7, leaving emis "5,6,7".
				 double firsteiamount=rmemi;
					payEmiPayment(firsteiamount);
					emis=emiNo+"";
					double secondemiamount=amount-rmemi;
					while (secondemiamount>0) {
						// The next installment is read at index emiNo before emiNo is advanced, so
						// payEmiPayment books the part on that installment. payEmiPayment reloads
						// loanEMIList, so each pass reads the updated list.
						double rmsemi=loanEMIList.get(emiNo).getDueAmount();
						emiNo++;
						if(rmsemi>=secondemiamount) {
							emis+=","+emiNo;
							payEmiPayment(secondemiamount);
							secondemiamount=0.0;
						}else {
								emis+=","+emiNo;
								double ammnt =rmsemi;
								payEmiPayment(ammnt);
								secondemiamount -=rmsemi;
						}
					}
			 }
			 detailsForLoanPrint(emis);
			 RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
			 RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt1.xhtml')");
			 RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt2.xhtml')");
			// Penalty income gets its own voucher. Cash not transferred lowers the shared company
			// amount, cash transferred goes to the chosen bank, and penalty is zeroed once the
			// entry is saved.
			if (penalty > 0) {
				voucherNo=obj.generateVoucherNo(branchId,"income_table",conn);
				int i=new DataBaseIncomeExpense().addIncome(branchId, currentDate, "Other_Cr", paymentMode, String.valueOf(penalty), chequeNo, "", bankName, chequeDate, "Receive Loan Penalty", "Receive Penalty", 0, submittedBankName, "0", 0.0, loanNo, loanType, voucherNo,"",0,"active",loan_info.getDsacode());
				if (i > 0)
				{
					printVoucherDetail(penalty,"Receive Loan Penalty",conn);
					if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No"))
					{
						obj.decreaseSharedCompanyAmount(branchId, penalty);
					}
					else if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("Yes"))
					{
						obj.increaseBankBalance(submittedBankName, penalty,conn);
					}
					penalty=0;
				}
			}
			// Bounce charges are booked after the penalty and before the success message, with the
			// same mode and bank.
			payBounceCharges(loanNo,bounceCharge,conn,paymentMode,submittedBankName);
			if (paymentMode.equalsIgnoreCase("cash") || paymentMode.equalsIgnoreCase("transfer"))
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
			} else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully... Please Approve Your Payment"));
			}
			try {
				conn.close();
			} catch (Exception e) {
			}
			return true;
		}
		 else {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("You Have To Pay Only "+remainingAmount));
		}
		 return false;
	}
	/**
	 * Books a positive bounce charge as income with a new voucher and prints it; only cash lowers
	 * the shared company amount. The parameters shadow the fields of the same name.
	 */
	private void payBounceCharges(String loanNo, double bounceCharge,Connection conn,String paymentMode,String submittedBankName) {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		if(bounceCharge>0){
			voucherNo=obj.generateVoucherNo(branchId,"income_table",conn);
			int i=new DataBaseIncomeExpense().addIncome(branchId, currentDate, "Other_Cr", paymentMode, String.valueOf(bounceCharge), chequeNo, "", bankName, chequeDate, "Receive Cheque Bounce Charge", "Receive Cheque Bounce Charge", 0, submittedBankName, "0", 0.0, loanNo, loanType,voucherNo,"",0,"active",loan_info.getDsacode());
			if (i > 0)
			{
				printVoucherDetail(bounceCharge,"Receive Cheque Bounce Charge",conn);
				if (paymentMode.equalsIgnoreCase("Cash"))
				{
					obj.decreaseSharedCompanyAmount(branchId, bounceCharge);
				}
				bounceCharge=0;
			}
		}
		
	}
	/**
	 * Stores the voucher fields for printVoucher.xhtml. voucherNo is read from the field, so
	 * callers generate it just before. payTo comes from a new HeaderBean.
	 */
	public void printVoucherDetail(double amt,String item,Connection conn) {
		HeaderBean hh=new HeaderBean();
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("voucherNo", voucherNo);
		ss.setAttribute("expDate", currentDate);
		ss.setAttribute("amount", String.valueOf(amt));
		ss.setAttribute("vchtype", "Credit");
		ss.setAttribute("payTo", hh.getName());
		ss.setAttribute("being", item+" From - "+loanNo+" - "+obj.firstApplicantNameBySHNo(user_info.getShareHolderNo(), conn));
		ss.setAttribute("payMode", paymentMode);
		RequestContext.getCurrentInstance().execute("window.open('printVoucher.xhtml')");
	}
	/**
	 * Records one payment against installment emiNo, then updates balances, the interest split
	 * and, for plan loans, the agent commission. Returns false with an error message when no
	 * payment row is created.
	 */
	public boolean payEmiPayment(double amount) {
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		String restructureStatus = "No";
		// Must run before the booking and the balance updates, because it sets interestAmount for
		// this payment.
		calculateEmiPayAmount(amount,conn);
		myId = obj.payLoanEMI(branchId,loanNo, loanType, amount, currentDate, paymentMode, chequeNo, chequeDate, bankName, penalty, receipt_no, submittedBankName, restructureStatus, 0, emiNo, loan_info.getDsacode(),attendance,"");
		if (myId >= 1)
		{
			dbr.updatePtpAfterEmiPay(loanNo,emiNo,amount,currentDate,branchId,conn);
			if(!paymentMode.equalsIgnoreCase("Cash"))
			{
				obj.increaseBankBalance(submittedBankName, amount,conn);
			}

			// For cash kept in the office, the last installment's interest is reduced by the
			// loan's discount, and only the principal lowers the shared company amount. E.g. 1000
			// paid with 150 interest lowers it by 850.
			if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No"))
			{
				if (Double.parseDouble(loan_info.getLoanTerm()) == emiNo)
				{
					interestAmount = interestAmount - loan_info.getDiscount();
				}
				principleAmount=amount-interestAmount;
				obj.updateInterestAmountInLoanPayReceipt(branchId,myId, interestAmount);
				obj.decreaseSharedCompanyAmount(branchId, principleAmount);
			} else
			{
				if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("Yes"))
				{
					obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(myId, interestAmount);
					obj.increaseBankBalance(submittedBankName, amount,conn);
				} else if(paymentMode.equalsIgnoreCase("Transfer"))
				{
					// Transfer takes the amount out of the member's saving account as an approved
					// withdrawal and lowers its balance, e.g. 5000 less 1000 gives 4000.
					String svRemark="Loan "+loanNo+" EMI Deposit";
					int n = obj.userWithdrwal(branchId,savingAccountNo, String.valueOf(amount), currentDate, paymentMode, chequeNo, chequeDate, bankName, "", "approved",svRemark,"");
					if (n >= 1)
					{
						double preAmount = obj.acconuntHolderAmountByAccountNo(savingAccountNo);
						Double newAmount = preAmount - amount;
						obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
					}
					if (Double.parseDouble(loan_info.getLoanTerm()) == emiNo)
					{
						interestAmount = interestAmount - loan_info.getDiscount();
					}
					obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(myId, interestAmount);
				}else{
					obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(myId, interestAmount);
				}
			}

			// A new receipt number is taken after each booking, so each spill part from
			// allLoanPayMethod gets its own number.
			receipt_no = String.valueOf(obj.loanPayReceiptNo());

			loanEMIList = obj.loanInstallment(loanType, loanNo, conn);
			dueAmount = 0;
			for (LoanInfo ll : loanEMIList)
			{
				dueAmount = dueAmount + ll.getDueAmount();
				if (ll.getStatus().equals("Paid"))
				{
					interestAmount = Double.parseDouble(ll.getInterestAmount());
				}
			}
			// Commission applies only to loans with a plan and an agent code, and only once
			// installment emiNo reads Paid after the reload. A partial payment therefore earns
			// none.
			if(loan_info.getPlanNo()!=null&&!loan_info.getPlanNo().equals(""))
			{
				if(loanEMIList.get(emiNo-1).getStatus().equalsIgnoreCase("paid"))
				{
					if(loan_info.getDsacode()!=null&&!loan_info.getDsacode().equals(""))
					{
						commissionInfo=obj.checkPlanCommissionDetail(loan_info.getPlanNo(), conn);
						if(commissionInfo!=null&&!commissionInfo.getStatusNullCheck().equalsIgnoreCase("0"))
						{
							double val=loanEMIList.get(emiNo-1).getInstallAmount();
							if(commissionInfo.getCommissionBase().equalsIgnoreCase("collection")){
								if(commissionInfo.getCommission_type().equalsIgnoreCase("percent"))
								{
									// Percent commission is the installment times the rate over
									// 100, e.g. 2 percent of 1000 is 20. Otherwise the fixed value
									// is used.
									commission=(val/100)*commissionInfo.getCommission_value();
								}
								else
								{
									commission=commissionInfo.getCommission_value();
								}
								if(commission>0)
								{
									// The check on loan and installment number stops a second
									// payment on the same installment from crediting commission
									// again.
									boolean checkEntry=obj.checkDuplicacyInDsaCommissionTable(loan_info.getLoanNo(), String.valueOf(emiNo));
									if(!checkEntry){
										String dsaName=obj.dsaNameById(loan_info.getDsacode(),conn);
										int j=obj.insertDataInDsaCommissionTable(branchId,loan_info.getLoanType(),loan_info.getLoanNo(),loan_info.getDsacode(), commission, currentDate,String.valueOf(emiNo));
										try
										{
											conn.close();
										}
										catch(Exception e)
										{}
										if(j>0)
										{
											FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Commission Auto Credited to "+loan_info.getDsacode()+" - "+dsaName+" Rs.:- "+commission));
										}
									}
								}}
							else
							{
								commission=0.0;
							}
							commission=Double.parseDouble(dc.format(commission));
						}
						else
						{
							commission=0.0;
						}
					}
					else
					{
						commission=0.0;
					}
				}
			}
			else
			{
				commission=0.0;
			}
			try {
				conn.close();
			} catch (Exception e) {
			}
			return true;
		}else {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
			try {
				conn.close();
			} catch (Exception e) {
			}
			return false;
		}
	}

	/**
	 * Decides how much of this payment counts as interest for installment emiNo. Interest is taken
	 * first, up to what remains of the installment's interest, and the rest counts as principal.
	 */
	private void calculateEmiPayAmount(double amount,Connection conn) {
		double lastPayAmt=obj.emiPaidAmountByEmiNo(loanNo, emiNo, conn);
		// With earlier partial payments: installment interest 300 with 100 already paid leaves
		// 200, so 500 gives interest 200 and 150 gives 150. Once the full 300 is paid, interest is
		// 0.
		if(lastPayAmt > 0) {
			double paytotalint=obj.emiPaidInterestByEmiNo(loanNo, emiNo, conn);
			double emiIntr = Double.parseDouble(loanEMIList.get(emiNo-1).getInterestAmount());
			emiIntr=Double.parseDouble(dc.format(emiIntr));
			if(paytotalint==emiIntr)
			{
				//currentmonth principle calculate.
				interestAmount = 0.0;
			}
			else
			{
				double intres=emiIntr-paytotalint;
				intres=Double.parseDouble(dc.format(intres));
				if(amount>=intres)
					interestAmount=intres;
				else
					interestAmount=amount;
			}
		}else {
			// On the first payment toward the installment, interest is the smaller of the amount
			// and the installment's interest.
			double emiIntr = Double.parseDouble(loanEMIList.get(emiNo-1).getInterestAmount());
			if(amount>=emiIntr)
				interestAmount = emiIntr;
			else
				interestAmount=amount;
		}
	}

	// ********* open restructure work *********
	public void openRestructure()
	{
		// Needs at least one paid installment. It sums paid principal, counts Due installments and
		// charges interest on the outstanding principal from the last paid installment's date up
		// to currentDate, then computes a new EMI.
		if (paidEMI > 0 )
		{
			Date lastPaidDate = new Date();

			findLoanResNo();

			bulkAmount = 0;
			increaseAmount = 0;
			renderAmt = false;
			showRestructure = true;
			paidPrincipal = 0;
			remainingTerms = 0;
			newRate = Double.valueOf(loan_info.getLoanInterest());
			double mainLoanAmount = Double.valueOf(loan_info.getLoanAmount());
			double remLoanAmount = 0;

			for (LoanInfo ll : loanEMIList)
			{
				if (ll.getStatus().equalsIgnoreCase("Paid"))
				{
					paidPrincipal = paidPrincipal + Double.valueOf(ll.getPrincipalAmount());
					paidPrincipal = Double.parseDouble(dc.format(paidPrincipal));

				}
				if (ll.getStatus().equalsIgnoreCase("Due"))
				{
					remainingTerms = remainingTerms + 1;
				}
			}

			remLoanAmount = mainLoanAmount - paidPrincipal;

			int i = 0;

			if (paidEMI == 0)
			{
				for (LoanInfo ll : loanEMIList)
				{
					if ((paidEMI + 1) == ll.getSno())
					{
						i = i + 1;
						lastPaidDate = ll.getInstallDate();
						break;
					}
				}
			} else
			{
				// lastPaidDate is the scheduled date of installment number paidEMI. If no row
				// matches it stays at now, which gives no days of interest.
				for (LoanInfo ll : loanEMIList)
				{
					if (paidEMI == ll.getSno())
					{
						i = i + 1;
						lastPaidDate = ll.getInstallDate();
						break;
					}
				}
			}

			calculateInterestOnBulkAmount(lastPaidDate, currentDate, remLoanAmount);
			// E.g. a 100000 loan with 40000 principal paid leaves 60000.
			remainingPrincipal = Double.valueOf(loan_info.getLoanAmount()) - paidPrincipal;
			calculateEMI();
		} else
		{
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please pay atleast ONE EMI before restructure. "));

		}
	}

	// *************** bulk amount check method ***********
	public void checkForPrincipal()
	{
		// The bulk amount must not exceed the outstanding principal. E.g. loan 100000, paid 40000,
		// bulk 10000 and increase 5000 give a new principal of 55000 and enable restructure. A
		// larger bulk zeroes the new figures and keeps restructure disabled.
		double prevRemAmt;
		prevRemAmt = Double.valueOf(loan_info.getLoanAmount()) - paidPrincipal;
		if (prevRemAmt >= bulkAmount)
		{
			remainingPrincipal = Double.valueOf(loan_info.getLoanAmount()) - (paidPrincipal + bulkAmount);
			remainingPrincipal = remainingPrincipal + increaseAmount;
			remainingPrincipal = Double.parseDouble(dc.format(remainingPrincipal));
			disableRes = false;
			calculateEMI();
		} else
		{
			newDiscountOnLastEmi = 0;
			newIntrAmount = 0;
			remainingPrincipal = 0;
			newEmi = 0;
			disableRes = true;
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Only Rs." + prevRemAmt + " Principal is Pending. Please Check!"));
		}
	}

	// ******************* payment method ***********
	public String payment() throws IOException
	{		
		// Books the restructure bulk amount as one payment with installment number -2 and the
		// restructure number as its status, records newIntrAmount as its interest, then clears the
		// form and redirects to cashInOutFlow.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer) ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		String restructureStatus = loanResNo;
		if (paymentMode.equalsIgnoreCase("Cash") || paymentMode.equalsIgnoreCase("transfer"))
		{
			submittedBankName = "N/A";
		}
		if(amount<=0){
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Amount must be greater than zero!"));
			return "";
		}
		boolean z = new DataBaseMethodsDuplicate().loanReceiptDuplicacy(receipt_no);
		if(z)
		{
			receipt_no = String.valueOf(obj.loanPayReceiptNo());
		}
		int n = obj.payLoanEMI(branchId,loanNo, loanType, bulkAmount, currentDate, paymentMode, chequeNo, chequeDate, bankName, penalty, receipt_no, submittedBankName, restructureStatus, 0, -2, loan_info.getDsacode(),attendance,"");
		if (n >= 1)
		{
			myId = n;
			
			loanEMIList = obj.loanInstallment(loanType, loanNo, conn);
			for(LoanInfo ll:loanEMIList)
			{
				if (ll.getStatus().equals("Paid"))
				{
					interestAmount = Double.parseDouble(ll.getInterestAmount());
					principleAmount=Double.parseDouble(ll.getPrincipalAmount());
				}
			}

			// Cash kept in the office lowers the shared company amount by the whole bulk amount;
			// cash sent to a bank raises that bank's balance. Other modes wait for approval.
			if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No"))
			{

				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));

				obj.updateInterestAmountInLoanPayReceipt(branchId,myId, newIntrAmount);
				obj.decreaseSharedCompanyAmount(branchId, bulkAmount);
				detailsForLoanPrint1();
				RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
				RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt1.xhtml')");
				RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt2.xhtml')");

			} else
			{
				if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("Yes"))
				{
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
					obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(myId, newIntrAmount);
					obj.increaseBankBalance(submittedBankName, bulkAmount,conn);
					detailsForLoanPrint1();
					RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
					RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt1.xhtml')");

				} else
				{
					obj.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(myId, newIntrAmount);

					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully... Please Approve Your Payment"));

				}
			}
			value2 = false;
			bankName = "";
			chequeNo = "";
			paymentMode = "";
			amount = 0;
			penalty = 0;
			bankName = "";
			chequeNo = "";
			chequeDate = null;
			show = false;
			receipt_no = String.valueOf(obj.loanPayReceiptNo());
			

			loanEMIList = obj.loanInstallment(loanType, loanNo, conn);

			dueAmount = 0;
			for (LoanInfo ll : loanEMIList)
			{
				dueAmount = dueAmount + ll.getDueAmount();
				if (ll.getStatus().equals("Paid"))
				{
					interestAmount = Double.parseDouble(ll.getInterestAmount());
				}
			}

			// When nothing is left due after the restructure, the loan's status is updated.
			if(dueAmount == 0){
				obj.updateStatusOfLoan(loanType, loanNo);
			}

			// loanNo is cleared here, which is why doRestructure marks the old loan through
			// oldLoanNo.
			loanNo = "";
			ss.setAttribute("restructureLoan", "");
			ss.setAttribute("pageName", "");
			ss.setAttribute("resLoanType", "");
			FacesContext.getCurrentInstance().getExternalContext().redirect("cashInOutFlow.xhtml");
		} else
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
		}

		try
		{
			conn.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}

	// ********************** restructure work method *****************************
	public void doRestructure() throws IOException
	{
		// Creates the restructured loan with the method for its type and, on success, books the
		// bulk payment and marks the old loan restructured. Types other than personal, property,
		// vehicle and group loans make no call and leave flag at 0.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		
		int flag = 0;
		if (loanType.equalsIgnoreCase("personalloan"))
		{
			int x = obj.personalLoanRestructure(branchId,loanType, user_info.getShareHolderNo(), loanResNo, loan_info, 0, remainingPrincipal, remainingTerms, newEmi, currentDate, newDiscountOnLastEmi, newRate, increaseAmount);
			if (x >= 1)
			{
				flag = 1;
				payment();
			}
		} else if (loanType.equalsIgnoreCase("propertyloan"))
		{
			int x = obj.propertyLoanRestructure(branchId,loanType, user_info.getShareHolderNo(), loanResNo, loan_info, 0, remainingPrincipal, remainingTerms, newEmi, currentDate, newDiscountOnLastEmi, newRate, increaseAmount);
			if (x >= 1)
			{
				flag = 1;
				payment();
			}
		} else if (loanType.equalsIgnoreCase("vechicleloan"))
		{
			int x = obj.vechicleLoanRestructure(branchId,loanType, user_info.getShareHolderNo(), loanResNo, loan_info, 0, remainingPrincipal, remainingTerms, newEmi, currentDate, newDiscountOnLastEmi, newRate, increaseAmount);
			if (x >= 1)
			{
				flag = 1;
				payment();
			}
		}
		else if (loanType.equalsIgnoreCase("grouploan"))
		{
			int x = obj.groupLoanRestructure(branchId,loanType, user_info.getShareHolderNo(), loanResNo, loan_info, 0, remainingPrincipal, remainingTerms, newEmi, currentDate, newDiscountOnLastEmi, newRate, increaseAmount);
			if (x >= 1)
			{
				flag = 1;
				payment();
			}
		}
		if(flag == 1){
			obj.updateOldLoanRestructureStatus(oldLoanNo, loanType);
		}
	}

	public void cancelRestructure()
	{
		// Clears every restructure figure and shows the normal amount field again.
		loanResNo = "";
		paidPrincipal = 0;
		remainingPrincipal = 0;
		remainingTerms = 0;
		bulkAmount = 0;
		increaseAmount = 0;
		newIntrAmount = 0;
		newRate = 0;
		newEmi = 0;
		showRestructure = false;
		renderAmt = true;
	}

	// ************ calculation methods *****************
	public void calculateInterestOnBulkAmount(Date lastPaidDate, Date todayDate, double remLoanAmount)
	{
		// Simple daily interest: the annual rate over 36500, rounded to seven decimals, times
		// principal and days. E.g. rate 12 gives 0.0003288, and 50000 over 30 days gives 493.2.
		Timestamp lstDate = null;
		Timestamp tdyDate = null;
		lstDate = new Timestamp(lastPaidDate.getTime());
		tdyDate = new Timestamp(todayDate.getTime());
		// Only today's date is cut to midnight. lastPaidDate keeps its time of day, which affects
		// the truncated day count.
		tdyDate.setHours(0);
		tdyDate.setMinutes(0);
		tdyDate.setSeconds(0);
		tdyDate.setNanos(0);
		long days = getDifferenceDays(lstDate, tdyDate);
		double interestRateMonthly = Double.parseDouble(new DecimalFormat("##.#######").format(Double.valueOf(loan_info.getLoanInterest()) / 36500));
		newIntrAmount = remLoanAmount * interestRateMonthly * days;
		newIntrAmount = Double.parseDouble(dc.format(newIntrAmount));
	}

	public void findLoanResNo()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		
		// "NA" means there is no earlier restructure and gives loanNo + "R1". Otherwise the number
		// after R is incremented, e.g. "L100R2" becomes "L100R3".
		String num =obj.findResLoanNo(branchId,loanNo,loanType);
		if (num.equalsIgnoreCase("NA"))
		{
			loanResNo = loanNo + "R" + 1;
		} else
		{
			String[] tmp = num.split("R");
			int x = Integer.valueOf(tmp[1]);
			x = x + 1;
			loanResNo = tmp[0] + "R" + x;
		}
	}
	
	 /**
	  * Id of the latest payment row from payLoanEMI; the interest update and the receipt's id
	  * attribute use it.
	  */
	 int myId = 0;
 
	public void detailsForLoanPrint(String emis2)
	{
		// Session fields for the three receipt pages. installment_amount includes the saving
		// deposit, e.g. 1000 + 200 = 1200, and the installment field is the emis list.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("shareHolderNo", user_info.getShareHolderNo());
		ss.setAttribute("loanNo", loanNo);
		ss.setAttribute("receipt_no", receipt_no);
		ss.setAttribute("installment_amount", amount + savingAmount);
		ss.setAttribute("loanType", loanType);
		ss.setAttribute("id", myId);
		ss.setAttribute("receipt_date", new SimpleDateFormat("dd/MM/yyyy").format(currentDate));
		ss.setAttribute("instlmnt_no", emis2);
		ss.setAttribute("payMode",paymentMode+" "+chequeNo);
		ss.setAttribute("penalty", penalty);
		ss.setAttribute("bounceCharge", bounceCharge);
	}

	public void detailsForLoanPrint1()
	{
		// For the restructure receipt the amount is bulk plus new interest, e.g. 10000 + 493.2 =
		// 10493.2, and the installment field is the word Restructure.
		String tmp = "Restructure";
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("shareHolderNo", user_info.getShareHolderNo());
		ss.setAttribute("loanNo", loanNo);
		ss.setAttribute("receipt_no", receipt_no);
		ss.setAttribute("installment_amount", bulkAmount+newIntrAmount);
		ss.setAttribute("loanType", loanType);
		ss.setAttribute("id", myId);
		ss.setAttribute("receipt_date", new SimpleDateFormat("dd/MM/yyyy").format(currentDate));
		ss.setAttribute("instlmnt_no", tmp);
		ss.setAttribute("payMode",paymentMode+" "+chequeNo);

	}

	public void calculateEMI()
	{
		// Computes the new EMI and the discount on the last EMI, which is the interest the EMIs
		// collect minus the true interest. Reducing loans get true interest from
		// totalInterestForDiscount. Others use principal x rate x terms / (100 x frequency): 12000
		// at 12 over 12 terms, frequency 12, gives 1440, and an EMI of 1125 collects 1500, so the
		// discount is 60.
		if(loan_info.getEmiType().equalsIgnoreCase("reducing"))
		{
			newEmi = obj.calculateLoanEmi(remainingPrincipal, Double.valueOf(remainingTerms), newRate, loan_info.getFrequencyVal());

			if (remainingPrincipal == 0)
			{
				newEmi = 0;
				newDiscountOnLastEmi = 0;
			}

			if (newEmi > 0.0)
			{
				double totalPayment = newEmi * remainingTerms;
				double falseInterest = totalPayment - remainingPrincipal;
				double trueInterest = obj.totalInterestForDiscount(remainingPrincipal, remainingTerms, newRate, loan_info.getFrequencyVal(), newEmi);
				trueInterest = Math.round(trueInterest);
				newDiscountOnLastEmi = (int) (falseInterest - trueInterest);
				newDiscountOnLastEmi = Math.round(newDiscountOnLastEmi);

			}
		}
		else
		{
			newEmi=obj.calculateLoanEmiForCalculator(remainingPrincipal, Double.valueOf(remainingTerms),newRate, loan_info.getFrequencyVal(),"both");

			if(remainingPrincipal==0){
				newEmi = 0;
				newDiscountOnLastEmi = 0;
			}

			if(newEmi>0){
				double totalPayment = newEmi*remainingTerms;
				double falseInterest = totalPayment-remainingPrincipal;
				double trueInterest = (remainingPrincipal*newRate*remainingTerms)/(100*loan_info.getFrequencyVal());
				trueInterest = Math.round(trueInterest);
				newDiscountOnLastEmi = (int)(falseInterest-trueInterest);
				newDiscountOnLastEmi = Math.round(newDiscountOnLastEmi);		
			}
		}
	}

	public void addSavingAmount(Connection conn){

		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		
		// Deposits savingAmount as an approved cash deposit to the member's saving account, then
		// raises that balance and the company capital. A zero or negative amount does nothing.
		if(savingAmount>0){
			String accno = obj.savingAccountByShareHolderNo(user_info.getShareHolderNo());
			String app_status = "approved";
			String detail=loanNo+" EMI Deposit";
			int n = obj.userDeposit(branchId,accno, String.valueOf(savingAmount), currentDate, "cash", "", null, "", app_status, "N/A",detail,"");
			if (n >= 1)
			{
				double preAmount = obj.acconuntHolderAmountByAccountNo(accno);
				Double newAmount = preAmount + savingAmount;
				obj.updateSavingAmountByAccountNo(accno, newAmount);
				obj.increaseCompanyCapitalAmount(branchId, savingAmount,conn);
			}
		}
	}

	public void checkPaidPenaltyDetail(){
		Connection conn = DataBaseConnection.JAVAConnection();
		// Fills the penalty dialog with the total paid penalty and the sum of discounts over the
		// paid penalty rows.
		penaltyPaidDlg = new DataBaseMethods().totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
		penaltyDiscountDlg = 0;
		penaltyList = new DataBaseReportMethods().paidPenaltyListByLoanNo(loanNo);
		for(LoanInfo ll:penaltyList){
			penaltyDiscountDlg = penaltyDiscountDlg + ll.getDiscount();
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public static long getDifferenceDays(Date d1, Date d2)
	{
		// Whole days from d1 to d2, truncated toward zero: 29 days 23 hours gives 29, and d2
		// before d1 gives a negative count.
		long diff = d2.getTime() - d1.getTime();
		return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
	}

	public double getNewIntrAmount()
	{
		return newIntrAmount;
	}

	public void setNewIntrAmount(double newIntrAmount)
	{
		this.newIntrAmount = newIntrAmount;
	}

	public int getRemainingTerms()
	{
		return remainingTerms;
	}

	public void setRemainingTerms(int remainingTerms)
	{
		this.remainingTerms = remainingTerms;
	}

	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	public String getLoanResNo() {
		return loanResNo;
	}

	public void setLoanResNo(String loanResNo) {
		this.loanResNo = loanResNo;
	}

	public boolean isDisableRes() {
		return disableRes;
	}

	public void setDisableRes(boolean disableRes) {
		this.disableRes = disableRes;
	}

	public double getPaidPrincipal() {
		return paidPrincipal;
	}

	public void setPaidPrincipal(double paidPrincipal) {
		this.paidPrincipal = paidPrincipal;
	}

	public double getRemainingPrincipal() {
		return remainingPrincipal;
	}

	public void setRemainingPrincipal(double remainingPrincipal) {
		this.remainingPrincipal = remainingPrincipal;
	}

	public double getNewEmi() {
		return newEmi;
	}

	public void setNewEmi(double newEmi) {
		this.newEmi = newEmi;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public String getReceipt_no() {
		return receipt_no;
	}

	public void setReceipt_no(String receipt_no) {
		this.receipt_no = receipt_no;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public String getBankName() {
		return bankName;
	}

	public void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public double getAmount() {
		return amount;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getPenalty() {
		return penalty;
	}

	public void setPenalty(double penalty) {
		this.penalty = penalty;
	}

	public boolean isValue() {
		return value;
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public boolean isValue1() {
		return value1;
	}

	public void setValue1(boolean value1) {
		this.value1 = value1;
	}

	public boolean isValue2() {
		return value2;
	}

	public void setValue2(boolean value2) {
		this.value2 = value2;
	}

	public Date getInstlmntDate() {
		return instlmntDate;
	}

	public void setInstlmntDate(Date instlmntDate) {
		this.instlmntDate = instlmntDate;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLoanNo() {
		return loanNo;
	}

	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}

	public String getLoanType() {
		return loanType;
	}

	public void setLoanType(String loanType) {
		this.loanType = loanType;
	}

	public boolean isShowLoanNo() {
		return showLoanNo;
	}

	public void setShowLoanNo(boolean showLoanNo) {
		this.showLoanNo = showLoanNo;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public LoanInfo getLoan_info() {
		return loan_info;
	}

	public void setLoan_info(LoanInfo loan_info) {
		this.loan_info = loan_info;
	}

	public ArrayList<LoanInfo> getLoanEMIList() {
		return loanEMIList;
	}

	public void setLoanEMIList(ArrayList<LoanInfo> loanEMIList) {
		this.loanEMIList = loanEMIList;
	}

	public String getTransfer() {
		return transfer;
	}

	public void setTransfer(String transfer) {
		this.transfer = transfer;
	}

	public String getSubmittedBankName() {
		return submittedBankName;
	}

	public void setSubmittedBankName(String submittedBankName) {
		this.submittedBankName = submittedBankName;
	}

	public boolean isShowTransfer() {
		return showTransfer;
	}

	public void setShowTransfer(boolean showTransfer) {
		this.showTransfer = showTransfer;
	}

	public boolean isShowTransferSelect() {
		return showTransferSelect;
	}

	public void setShowTransferSelect(boolean showTransferSelect) {
		this.showTransferSelect = showTransferSelect;
	}

	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	public double getBulkAmount() {
		return bulkAmount;
	}

	public void setBulkAmount(double bulkAmount) {
		this.bulkAmount = bulkAmount;
	}

	public boolean isShowRestructure() {
		return showRestructure;
	}

	public double getPreResAmt() {
		return preResAmt;
	}

	public void setPreResAmt(double preResAmt) {
		this.preResAmt = preResAmt;
	}

	public void setShowRestructure(boolean showRestructure) {
		this.showRestructure = showRestructure;
	}

	public boolean isShowMsg() {
		return showMsg;
	}

	public void setShowMsg(boolean showMsg) {
		this.showMsg = showMsg;
	}

	public boolean isDisablePreRes() {
		return disablePreRes;
	}

	public void setDisablePreRes(boolean disablePreRes) {
		this.disablePreRes = disablePreRes;
	}

	public boolean isDisableSub() {
		return disableSub;
	}

	public void setDisableSub(boolean disableSub) {
		this.disableSub = disableSub;
	}

	/**
	 * Count of Paid installments from the last commonMethod run.
	 */
	public int getPaidEMI() {
		return paidEMI;
	}

	public void setPaidEMI(int paidEMI) {
		this.paidEMI = paidEMI;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public double getDueAmount() {
		return dueAmount;
	}

	public void setDueAmount(double dueAmount) {
		this.dueAmount = dueAmount;
	}

	public double getInterestAmount() {
		return interestAmount;
	}

	public void setInterestAmount(double interestAmount) {
		this.interestAmount = interestAmount;
	}

	public double getTotalPenaltyDue() {
		return totalPenaltyDue;
	}

	public void setTotalPenaltyDue(double totalPenaltyDue) {
		this.totalPenaltyDue = totalPenaltyDue;
	}

	public double getTotalPenaltyPaid() {
		return totalPenaltyPaid;
	}

	public void setTotalPenaltyPaid(double totalPenaltyPaid) {
		this.totalPenaltyPaid = totalPenaltyPaid;
	}

	public double getTotalIntrest() {
		return totalIntrest;
	}

	public void setTotalIntrest(double totalIntrest) {
		this.totalIntrest = totalIntrest;
	}

	public double getTotalEmi() {
		return totalEmi;
	}

	public void setTotalEmi(double totalEmi) {
		this.totalEmi = totalEmi;
	}

	public double getTotalPrincipal() {
		return totalPrincipal;
	}

	public void setTotalPrincipal(double totalPrincipal) {
		this.totalPrincipal = totalPrincipal;
	}

	public double getTotalDue() {
		return totalDue;
	}

	public void setTotalDue(double totalDue) {
		this.totalDue = totalDue;
	}

	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public double getTotalChqCharge() {
		return totalChqCharge;
	}

	public void setTotalChqCharge(double totalChqCharge) {
		this.totalChqCharge = totalChqCharge;
	}

	public double getPaidChqcharge() {
		return paidChqcharge;
	}

	public void setPaidChqcharge(double paidChqcharge) {
		this.paidChqcharge = paidChqcharge;
	}

	/**
	 * Outstanding balance including penalty and bounce charges, as computed by commonMethod.
	 */
	public double getLoanBalance() {
		return loanBalance;
	}

	public void setLoanBalance(double loanBalance) {
		this.loanBalance = loanBalance;
	}

	public ArrayList<LoanInfo> getEmiPaidDetailList() {
		return emiPaidDetailList;
	}

	public void setEmiPaidDetailList(ArrayList<LoanInfo> emiPaidDetailList) {
		this.emiPaidDetailList = emiPaidDetailList;
	}

	public double getIncreaseAmount() {
		return increaseAmount;
	}

	public void setIncreaseAmount(double increaseAmount) {
		this.increaseAmount = increaseAmount;
	}

	public double getNewRate() {
		return newRate;
	}

	public void setNewRate(double newRate) {
		this.newRate = newRate;
	}

	public boolean isRenderAmt() {
		return renderAmt;
	}

	public void setRenderAmt(boolean renderAmt) {
		this.renderAmt = renderAmt;
	}

	public boolean isRenderTable1() {
		return renderTable1;
	}

	public void setRenderTable1(boolean renderTable1) {
		this.renderTable1 = renderTable1;
	}

	public boolean isRenderTable2() {
		return renderTable2;
	}

	public void setRenderTable2(boolean renderTable2) {
		this.renderTable2 = renderTable2;
	}

	public boolean isRenderLoanRes() {
		return renderLoanRes;
	}

	public void setRenderLoanRes(boolean renderLoanRes) {
		this.renderLoanRes = renderLoanRes;
	}

	public ArrayList<SelectItem> getLoanResNoList() {
		return loanResNoList;
	}

	public void setLoanResNoList(ArrayList<SelectItem> loanResNoList) {
		this.loanResNoList = loanResNoList;
	}

	public String getNewLoanNo() {
		return newLoanNo;
	}

	public void setNewLoanNo(String newLoanNo) {
		this.newLoanNo = newLoanNo;
	}

	public boolean isShowMemberTable() {
		return showMemberTable;
	}

	public void setShowMemberTable(boolean showMemberTable) {
		this.showMemberTable = showMemberTable;
	}

	public boolean isRenderBut() {
		return renderBut;
	}

	public void setRenderBut(boolean renderBut) {
		this.renderBut = renderBut;
	}

	public ArrayList<LoanInfo> getGrpLoanMemberList() {
		return grpLoanMemberList;
	}

	public void setGrpLoanMemberList(ArrayList<LoanInfo> grpLoanMemberList) {
		this.grpLoanMemberList = grpLoanMemberList;
	}

	public LoanInfo getSelectedMember() {
		return selectedMember;
	}

	public void setSelectedMember(LoanInfo selectedMember) {
		this.selectedMember = selectedMember;
	}

	public String getVoucherNo() {
		return voucherNo;
	}

	public void setVoucherNo(String voucherNo) {
		this.voucherNo = voucherNo;
	}

	/**
	 * Penalty due minus paid penalty and discount, left unrounded.
	 */
	public double getCurrentPenaltyDue() {
		return currentPenaltyDue;
	}

	public void setCurrentPenaltyDue(double currentPenaltyDue) {
		this.currentPenaltyDue = currentPenaltyDue;
	}

	public double getCurrentEmiAmountDue() {
		return currentEmiAmountDue;
	}

	public void setCurrentEmiAmountDue(double currentEmiAmountDue) {
		this.currentEmiAmountDue = currentEmiAmountDue;
	}

	public double getPenaltyDiscount() {
		return penaltyDiscount;
	}

	public void setPenaltyDiscount(double penaltyDiscount) {
		this.penaltyDiscount = penaltyDiscount;
	}

	public boolean isRenderTableField() {
		return renderTableField;
	}

	public void setRenderTableField(boolean renderTableField) {
		this.renderTableField = renderTableField;
	}

	public String getEmiPayment() {
		return emiPayment;
	}

	public void setEmiPayment(String emiPayment) {
		this.emiPayment = emiPayment;
	}

	public boolean isShowMemberTableSingle() {
		return showMemberTableSingle;
	}

	public void setShowMemberTableSingle(boolean showMemberTableSingle) {
		this.showMemberTableSingle = showMemberTableSingle;
	}

	public boolean isShowMemberTableMultiple() {
		return showMemberTableMultiple;
	}

	public void setShowMemberTableMultiple(boolean showMemberTableMultiple) {
		this.showMemberTableMultiple = showMemberTableMultiple;
	}

	public ArrayList<LoanInfo> getMultiSelectedList() {
		return multiSelectedList;
	}

	public void setMultiSelectedList(ArrayList<LoanInfo> multiSelectedList) {
		this.multiSelectedList = multiSelectedList;
	}

	public ArrayList<LoanInfo> getConfirmMultiSelectedList() {
		return confirmMultiSelectedList;
	}

	public void setConfirmMultiSelectedList(ArrayList<LoanInfo> confirmMultiSelectedList) {
		this.confirmMultiSelectedList = confirmMultiSelectedList;
	}

	public double getTotalEmiPayAmount() {
		return totalEmiPayAmount;
	}

	public void setTotalEmiPayAmount(double totalEmiPayAmount) {
		this.totalEmiPayAmount = totalEmiPayAmount;
	}

	/**
	 * Number of unpaid installments dated before the moment commonMethod ran.
	 */
	public int getCurrentDueEmi() {
		return currentDueEmi;
	}

	public void setCurrentDueEmi(int currentDueEmi) {
		this.currentDueEmi = currentDueEmi;
	}

	/**
	 * Zeroed after a successful payment through the release-checked branch of submitPayment.
	 */
	public double getSavingAmount() {
		return savingAmount;
	}

	public void setSavingAmount(double savingAmount) {
		this.savingAmount = savingAmount;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getAttendance() {
		return attendance;
	}

	public void setAttendance(String attendance) {
		this.attendance = attendance;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ArrayList<DebitInfo> getTransactionHistory() {
		return transactionHistory;
	}

	public void setTransactionHistory(ArrayList<DebitInfo> transactionHistory) {
		this.transactionHistory = transactionHistory;
	}

	public ArrayList<LoanInfo> getPenaltyList() {
		return penaltyList;
	}

	public double getPenaltyPaidDlg() {
		return penaltyPaidDlg;
	}

	public double getPenaltyDiscountDlg() {
		return penaltyDiscountDlg;
	}

	public void setPenaltyList(ArrayList<LoanInfo> penaltyList) {
		this.penaltyList = penaltyList;
	}

	public void setPenaltyPaidDlg(double penaltyPaidDlg) {
		this.penaltyPaidDlg = penaltyPaidDlg;
	}

	public void setPenaltyDiscountDlg(double penaltyDiscountDlg) {
		this.penaltyDiscountDlg = penaltyDiscountDlg;
	}

	public double getPrincipleAmount() {
		return principleAmount;
	}

	public void setPrincipleAmount(double principleAmount) {
		this.principleAmount = principleAmount;
	}

	public String getStrNoticeDate() {
		return strNoticeDate;
	}

	public void setStrNoticeDate(String strNoticeDate) {
		this.strNoticeDate = strNoticeDate;
	}

	public double getPrincipalOd() {
		return principalOd;
	}

	public void setPrincipalOd(double principalOd) {
		this.principalOd = principalOd;
	}

	public double getInterestOd() {
		return interestOd;
	}

	public void setInterestOd(double interestOd) {
		this.interestOd = interestOd;
	}

	public double getTotalAmountPaid() {
		return totalAmountPaid;
	}

	public void setTotalAmountPaid(double totalAmountPaid) {
		this.totalAmountPaid = totalAmountPaid;
	}

	public double getTotalAmountDue() {
		return totalAmountDue;
	}

	public void setTotalAmountDue(double totalAmountDue) {
		this.totalAmountDue = totalAmountDue;
	}

	public double getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(double amountPaid) {
		this.amountPaid = amountPaid;
	}

	public Date getNoticeDate() {
		return noticeDate;
	}

	public void setNoticeDate(Date noticeDate) {
		this.noticeDate = noticeDate;
	}

	public boolean isShowSaving() {
		return showSaving;
	}

	public void setShowSaving(boolean showSaving) {
		this.showSaving = showSaving;
	}

	public UserInfo getSavingDetail() {
		return savingDetail;
	}

	public void setSavingDetail(UserInfo savingDetail) {
		this.savingDetail = savingDetail;
	}

	public String getSavingAccountNo() {
		return savingAccountNo;
	}

	public void setSavingAccountNo(String savingAccountNo) {
		this.savingAccountNo = savingAccountNo;
	}

	public boolean isPrintOne() {
		return printOne;
	}

	public void setPrintOne(boolean printOne) {
		this.printOne = printOne;
	}

	public boolean isPrintTwo() {
		return printTwo;
	}

	public void setPrintTwo(boolean printTwo) {
		this.printTwo = printTwo;
	}

	public boolean isPrintThree() {
		return printThree;
	}

	public void setPrintThree(boolean printThree) {
		this.printThree = printThree;
	}

	public boolean isPrintFour() {
		return printFour;
	}

	public void setPrintFour(boolean printFour) {
		this.printFour = printFour;
	}

	public double getBounceCharge() {
		return bounceCharge;
	}

	public void setBounceCharge(double bounceCharge) {
		this.bounceCharge = bounceCharge;
	}

	public double getPenaltyOd() {
		return penaltyOd;
	}

	public void setPenaltyOd(double penaltyOd) {
		this.penaltyOd = penaltyOd;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getAppType() {
		return appType;
	}

	public void setAppType(String appType) {
		this.appType = appType;
	}

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public String getInstlmnt_no() {
		return instlmnt_no;
	}

	public void setInstlmnt_no(String instlmnt_no) {
		this.instlmnt_no = instlmnt_no;
	}

	public boolean isCheckRes() {
		return checkRes;
	}

	public void setCheckRes(boolean checkRes) {
		this.checkRes = checkRes;
	}

	public LoanInfo getMm() {
		return mm;
	}

	public void setMm(LoanInfo mm) {
		this.mm = mm;
	}

	public List<String> getNameList() {
		return nameList;
	}

	public void setNameList(List<String> nameList) {
		this.nameList = nameList;
	}

	/**
	 * Set by calculateEMI, and zeroed by checkForPrincipal when the bulk amount is too large.
	 */
	public int getNewDiscountOnLastEmi() {
		return newDiscountOnLastEmi;
	}

	public void setNewDiscountOnLastEmi(int newDiscountOnLastEmi) {
		this.newDiscountOnLastEmi = newDiscountOnLastEmi;
	}

	public int getEmiNo() {
		return emiNo;
	}

	public void setEmiNo(int emiNo) {
		this.emiNo = emiNo;
	}

	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public double getMsgPenaltyAmt() {
		return msgPenaltyAmt;
	}

	public void setMsgPenaltyAmt(double msgPenaltyAmt) {
		this.msgPenaltyAmt = msgPenaltyAmt;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getOldLoanNo() {
		return oldLoanNo;
	}

	public void setOldLoanNo(String oldLoanNo) {
		this.oldLoanNo = oldLoanNo;
	}

	public DsaListInfo getCommissionInfo() {
		return commissionInfo;
	}

	public void setCommissionInfo(DsaListInfo commissionInfo) {
		this.commissionInfo = commissionInfo;
	}

	public ArrayList<ReportInfo> getDailyPayList() {
		return dailyPayList;
	}

	public void setDailyPayList(ArrayList<ReportInfo> dailyPayList) {
		this.dailyPayList = dailyPayList;
	}

	public ArrayList<UserInfo> getLoanList() {
		return loanList;
	}

	public void setLoanList(ArrayList<UserInfo> loanList) {
		this.loanList = loanList;
	}

	public DataBaseMethods getObj() {
		return obj;
	}

	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}

	public DecimalFormat getDc() {
		return dc;
	}

	public void setDc(DecimalFormat dc) {
		this.dc = dc;
	}

	public SimpleDateFormat getSf() {
		return sf;
	}

	public void setSf(SimpleDateFormat sf) {
		this.sf = sf;
	}

	public DataBaseMethodTaheer getDbmt() {
		return dbmt;
	}

	public void setDbmt(DataBaseMethodTaheer dbmt) {
		this.dbmt = dbmt;
	}

	public boolean isDaterange() {
		return daterange;
	}

	public void setDaterange(boolean daterange) {
		this.daterange = daterange;
	}

	/**
	 * Installment numbers of the latest payment, in the form "5,6,7".
	 */
	public String getEmis() {
		return emis;
	}

	public void setEmis(String emis) {
		this.emis = emis;
	}

	public int getMyId() {
		return myId;
	}

	public void setMyId(int myId) {
		this.myId = myId;
	}

	/**
	 * Lower bound set in the constructor, either a wide fixed date or now minus the user's
	 * back-days.
	 */
	public Date getMinPayDate() {
		return minPayDate;
	}

	public void setMinPayDate(Date minPayDate) {
		this.minPayDate = minPayDate;
	}

	public Date getMaxPayDate() {
		return maxPayDate;
	}

	public void setMaxPayDate(Date maxPayDate) {
		this.maxPayDate = maxPayDate;
	}

	public DataBaseMethodsRaviK getDbr() {
		return dbr;
	}

	public void setDbr(DataBaseMethodsRaviK dbr) {
		this.dbr = dbr;
	}

	/**
	 * Unpaid cheque-bounce charge, never below zero and rounded to two places.
	 */
	public double getBalanceChqCharge() {
		return balanceChqCharge;
	}

	public void setBalanceChqCharge(double balanceChqCharge) {
		this.balanceChqCharge = balanceChqCharge;
	}

	public double getChequeBounceAmt() {
		return chequeBounceAmt;
	}

	public void setChequeBounceAmt(double chequeBounceAmt) {
		this.chequeBounceAmt = chequeBounceAmt;
	}

	public double getChargeB() {
		return chargeB;
	}

	public void setChargeB(double chargeB) {
		this.chargeB = chargeB;
	}

	public ArrayList<LoanInfo> getChequeBounceDetailList() {
		return chequeBounceDetailList;
	}

	public void setChequeBounceDetailList(ArrayList<LoanInfo> chequeBounceDetailList) {
		this.chequeBounceDetailList = chequeBounceDetailList;
	}

	/**
	 * Number of bounced installments left after manual charges cover some of them.
	 */
	public int getChequeBounceEmiCount() {
		return chequeBounceEmiCount;
	}

	public void setChequeBounceEmiCount(int chequeBounceEmiCount) {
		this.chequeBounceEmiCount = chequeBounceEmiCount;
	}

	/**
	 * Manual charges on the loan, filled by chequeBounceDetail and used to drop covered
	 * installments.
	 */
	public ArrayList<LoanInfo> getManualChargeList() {
		return manualChargeList;
	}

	public void setManualChargeList(ArrayList<LoanInfo> manualChargeList) {
		this.manualChargeList = manualChargeList;
	}
	
}
