/*
 * A JSF view-scoped bean that lists payment requests for the session's branch over a date range
 * and posts the chosen ones into the accounts. view() loads the requests and totals them by
 * status. pay() posts the single selectedRow, and payMultiple() posts every row in
 * confirmationList. Both pick a handler by searchType: deposit, saving, penalty, bounce charge or
 * loan. On success a request is marked "active" and the list reloads. The handlers share mutable
 * fields (selectedRow, bank, emiNo, interestAmount, receipt_no, loanEMIList, loan_info), so the
 * loan path must run loanMethod before allLoanPayMethod, payEmiPayment and calculateEmiPayAmount.
 */
package elralia;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsRaviK;
import main_package.DsaListInfo;
import main_package.HeaderBean;
import main_package.InstallmentInfo;
import main_package.LoanInfo;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "loanReportRequestByApp")
@ViewScoped
public class LoanReportRequestByAppBean implements Serializable{
	
	/**
	 * Reads and writes the accounting tables; one instance is shared by every handler in the bean.
	 */
	DataBaseMethods dbm = new DataBaseMethods();
	/**
	 * Source of the employee and loan pick lists and of the request rows loaded by view().
	 */
	DataBaseReportMethods obj = new DataBaseReportMethods();
	private static final long serialVersionUID = 1L;
	Date startDate = new Date();
	Date endDate = new Date();
	/**
	 * show turns on once view() has run; showSavingType follows searchType "saving"; showBank
	 * follows payMode "online"; status is false only for payMode "all".
	 */
	boolean show,showSavingType,showBank,status;
	LoanInfo selectedRow,loan_info;
	ArrayList<SelectItem> empList,loanList,dsaList,bankList;
	ArrayList<LoanInfo> detailsList,confirmationList,loanEMIList;
	/**
	 * The Green, Red and Blue totals hold request amounts with status active, delete and pending,
	 * filled by view(); finalAmount is the confirmation-list sum.
	 */
	double totalAmount,finalAmount,totalSavingAmount,interestAmount,principleAmount,commission,totalPaidEmi,totalDatePayment,amountToPaid ,amountPaid,dsaCommission,totalPaid,totalAmountGreen,totalAmountRed,totalAmountBlue;
	/**
	 * Plan commission settings, reused by both commission paths; the RD branch of the deposit
	 * commission reloads it for each EMI.
	 */
	DsaListInfo commissionInfo;
	int totalEntryGreen,totalEntryRed,totalEntryBlue;
	String dsaCode,searchLoan,userId,receiptNo,payMode,bank,loanType="personalloan",receipt_no,empName,searchType,entryStatus;
	/**
	 * emiNo is the 1-based sequence number of the EMI being posted, shared by the loan methods;
	 * myId holds the id returned by the last payLoanEMI call.
	 */
	int emiNo,myId;
	UserInfo user_info;
	 /**
	  * Used with Double.parseDouble to round to at most two decimals, e.g. 12.345 formats as
	  * "12.34" under DecimalFormat's default half-even rounding.
	  */
	 DecimalFormat dc =new DecimalFormat("##.##");
	 /**
	  * Extra filter handed to detailsList in view(); "ALL" is the starting value.
	  */
	 private String paymentSource="ALL";
	 Date chequeDate;
	 /**
	  * Taken once when the bean is created; bounce-charge income and the printed voucher both use
	  * this date.
	  */
	 Date currentDate = new Date();
	 String voucherNo,chequeNo,bankName,paymentMode;
	 String loanNo,transctionNo;
	 DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
	 DataBaseMethodsRaviK dbrk =new DataBaseMethodsRaviK();
	
	/**
	 * Needs an existing session holding an Integer "branchId"; getSession(false) gives no new
	 * session, and unboxing a missing attribute throws NullPointerException.
	 */
	public LoanReportRequestByAppBean() {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		empList=obj.empList(branchId);
		loanList=obj.loanList(branchId);
		
		confirmationList=new ArrayList<>();
		// These defaults match what companyBank() sets when payMode is "all".
		payMode="all";
		status=false;
		entryStatus="active";
	}
	/**
	 * Reloads the request rows for the current filters and recomputes the per-status totals from
	 * zero, so repeated calls never accumulate.
	 */
	public void view()
	{
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		show=true;
		detailsList=new ArrayList<>();
		detailsList=obj.detailsList(startDate, endDate, empName, searchType, entryStatus,branchId,payMode,paymentSource);
		totalAmountBlue=0;
		totalAmountRed=0;
		totalAmountGreen=0;
		totalAmount=0;
		totalEntryBlue=0;
		totalEntryRed=0;
		totalEntryGreen=0;
		if (detailsList.size()>0) {
			
			for (LoanInfo uu :detailsList ) {
				totalAmount+=uu.getAmount();
				// Status is matched case-insensitively; a row whose status is none of the three
				// still adds to totalAmount. Example: pending 100, active 200, delete 50 gives
				// total 350, blue 100, green 200, red 50.
				if (uu.getStatus().equalsIgnoreCase("pending")) {
					totalAmountBlue+=uu.getAmount();
					totalEntryBlue++;
				}
				if (uu.getStatus().equalsIgnoreCase("active")) {
					totalAmountGreen+=uu.getAmount();
					totalEntryGreen++;
				}
				if (uu.getStatus().equalsIgnoreCase("delete")) {
					totalAmountRed+=uu.getAmount();
					totalEntryRed++;
				}
			}
			
		}
		// searchType must be set before view() runs, or this call throws NullPointerException.
		if (searchType.equalsIgnoreCase("saving")) {
			showSavingType=true;
		}else {
			showSavingType=false;
		}
		
	
	}
	/**
	 * Reacts to a payMode change. "online" loads the company bank list on its own connection,
	 * which is closed straight after.
	 */
	public void companyBank() {
		
		if(payMode.equalsIgnoreCase("online")) {
			showBank=true;
			Connection conn = DataBaseConnection.JAVAConnection();
			bankList=new DataBaseIncomeExpense().allBankList(conn);	
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			}else {
				showBank=false;
			}
		// Switching back to "all" also resets the entry-status filter to "active".
		if (payMode.equalsIgnoreCase("all")) {
			status=false;
			entryStatus="active";
		}else {
			status=true;
		}
	}

	/**
	 * Flags the selected request as "delete" by id; on success the reload moves its amount into
	 * the red totals.
	 */
	public void delete() {
		int i= dbm.updateAppPayLoanEmiStatus(selectedRow.getId(), "delete");
		if (i>0) {
			
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Request Deleted Sucessfully."));
			view();
		}else {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error In Deletion."));
	}
}

	/**
	 * Numbers the queued rows 1..n and sums their amounts, e.g. rows of 500 and 250 get sno 1 and
	 * 2 and finalAmount 750.
	 */
	public void confirmation() {
		
		finalAmount=0;
		for (int i=0;i<confirmationList.size();i++) {
			confirmationList.get(i).setSno(i+1);
			finalAmount+=confirmationList.get(i).getAmount();
		}
		
	}

	/**
	 * Handlers take their row from selectedRow, and all of them share this one connection, which
	 * is closed only after the request status is updated.
	 */
	public void pay() {
		Connection conn = DataBaseConnection.JAVAConnection();
		int val=0;
		// The deposit codes are compared case-sensitively, the other types ignore case, and any
		// unmatched searchType is treated as a loan.
		if(searchType.equals("DD") || searchType.equals("RD") || searchType.equals("FD") || searchType.equals("GD")) {
			val=depositMethod(conn);
		}else if(searchType.equalsIgnoreCase("penalty")) {
			val=penaltyMethod(conn);
		}else if(searchType.equalsIgnoreCase("bounceCharge")) {
			val=payBounceCharges(selectedRow.getLoanNo(), selectedRow.getAmount(), conn,selectedRow.getPaymentMode(),bank);
		}else if(searchType.equalsIgnoreCase("saving")){
			if (selectedRow.getSavingType().equalsIgnoreCase("deposit")) {
				val=savingDepositMethod(conn);
			}else if (selectedRow.getSavingType().equalsIgnoreCase("withdraw")) {
				val=savingWithdrawMethod(conn);
			}else {FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!! Please Contact to administrator... "));}
		}else {
			val=loanMethod(selectedRow ,conn );
		}
		// The request becomes "active" only when the handler reports a posted entry, and the list
		// reloads only if that status update succeeds.
		if (val>0) {
			int i=dbm.updateAppPayLoanEmiStatus(selectedRow.getId(), "active");
			if (i>0) {
				view();
			}
		}
		
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Books the selected penalty as "Other_Cr" income under a fresh voucher number. The income
	 * date passed is startDate, and the row's officeDate goes in a later date argument.
	 */
	private int penaltyMethod(Connection conn) {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		String voucherNo=dbm.generateVoucherNo(branchId, "income_table", conn);
		// Cash rows overwrite the shared bank field with "N/A"; other rows use whatever bank
		// currently holds, as set through setBank.
		if(selectedRow.getPaymentMode().equalsIgnoreCase("cash")) {
			bank="N/A";
		}
		int i=new DataBaseIncomeExpense().addIncome(branchId, startDate, "Other_Cr", selectedRow.getPaymentMode(), String.valueOf(selectedRow.getAmount()), "", "", "", selectedRow.getOfficeDate(), "Receive Loan Penalty",  "Receive Penalty", 0.0, bank, "0", 0.0, selectedRow.getLoanNo(), "", voucherNo, "",0, "active",selectedRow.getDsacode());
		if(i>0) {
			// Cash lowers the branch shared company amount, and other modes raise the chosen
			// bank's balance, both by the penalty amount.
			if(selectedRow.getPaymentMode().equalsIgnoreCase("cash")) {
				dbm.decreaseSharedCompanyAmount(branchId, selectedRow.getAmount());
			}else {
				dbm.increaseBankBalance(bank, selectedRow.getAmount(), conn);
			}
		}
		return i;
	}
	/**
	 * Posts every queued row through the batch method for searchType; anything outside the deposit
	 * codes, saving and penalty goes through payLoanMultiple.
	 */
	public void payMultiple() {
		System.out.println("payMultiple button Hit");
		Connection conn = DataBaseConnection.JAVAConnection();
		if(searchType.equals("DD") || searchType.equals("RD") || searchType.equals("FD") || searchType.equals("GD")) {
			payDepositMultiple(conn);
		}else if(searchType.equalsIgnoreCase("saving")){
				paySavingMultiple(conn);
		}else if(searchType.equalsIgnoreCase("penalty")) {
			payPenaltyMultiple(conn);
		}else {payLoanMultiple(conn);}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each row is copied into selectedRow because penaltyMethod reads only that field. Failed rows
	 * are not retried, and the queue is cleared whatever the outcome.
	 */
	public void payPenaltyMultiple(Connection conn) {
		for(int i=0;i<confirmationList.size();i++) {
			selectedRow=confirmationList.get(i);
			int val=0;
			val=penaltyMethod(conn);
			if (val>0) {
				dbm.updateAppPayLoanEmiStatus(selectedRow.getId(), "active");
			}else {continue;}
		}
		confirmationList.clear();
		view();
	}
	
	/**
	 * As in the penalty batch, a row whose saving type is unknown posts nothing and keeps its
	 * status.
	 */
	private void paySavingMultiple(Connection conn) {
		for(int i=0;i<confirmationList.size();i++) {
			selectedRow=confirmationList.get(i);
			int val=0;
			
			if (selectedRow.getSavingType().equalsIgnoreCase("deposit")) {
				val=savingDepositMethod(conn);
			}else if (selectedRow.getSavingType().equalsIgnoreCase("withdraw")) {
				val=savingWithdrawMethod(conn);
			}else {FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occured!!! Please Contact to administrator... "));}

			if (val>0) {
				dbm.updateAppPayLoanEmiStatus(selectedRow.getId(), "active");
			}else {continue;}
		}
		confirmationList.clear();
		view();
	}

	/**
	 * Each deposit row is validated and posted by depositMethod on its own, so one rejected row
	 * does not stop the rest.
	 */
	public void payDepositMultiple(Connection conn) {
		for(int i=0;i<confirmationList.size();i++) {
			selectedRow=confirmationList.get(i);
			int val=0;
			val=depositMethod(conn);
			if (val>0) {
			dbm.updateAppPayLoanEmiStatus(selectedRow.getId(), "active");
			}else {continue;}
		}
		confirmationList.clear();
		view();
	}
	
	/**
	 * selectedRow is also set here because loanMethod runs its duplicate check against selectedRow
	 * rather than its argument.
	 */
	private void payLoanMultiple(Connection conn) {
		for(int i=0;i<confirmationList.size();i++) {
			selectedRow=confirmationList.get(i);
			int val=loanMethod(selectedRow ,conn );
			if (val>0) {
				dbm.updateAppPayLoanEmiStatus(selectedRow.getId(), "active");
			}else {continue;}
		}
		confirmationList.clear();
		view();
	}

	/**
	 * Runs only when checkEntryOfSelectedDateForKalp returns false. The deposit is always recorded
	 * as cash with status "approved".
	 */
	private int savingDepositMethod(Connection conn) {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		int n=0;
		boolean check=dbm.checkEntryOfSelectedDateForKalp(selectedRow, "savingDepositMethod", conn);
		if (check==false) {
			String app_status = "pending";
			String message = "Payment Done SuccessFully... Please Approve Your Payment";
			app_status = "approved";
			message = "Payment Done SuccessFully.";
			n = dbm.userDeposit(branchId, selectedRow.getLoanNo(), String.valueOf(selectedRow.getAmount()), selectedRow.getOfficeDate(), "cash", "", null,"", app_status, "N/A", "Self",selectedRow.getDsacode());
			if (n >= 1) {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(message));
				// The balance is read again after the deposit row is written, then increased by
				// the amount, e.g. 1000 + 200 stores 1200. Company capital rises by the same
				// amount.
				double preAmount = dbm.acconuntHolderAmountByAccountNo(selectedRow.getLoanNo());
				Double newAmount = preAmount + selectedRow.getAmount();
				dbm.updateSavingAmountByAccountNo(selectedRow.getLoanNo(), newAmount);
				dbm.increaseCompanyCapitalAmount(branchId, selectedRow.getAmount(), conn);
			}
		}
		return n;
	}
	private int savingWithdrawMethod(Connection conn) {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		int n=0;
		// Runs only when checkEntryOfSelectedDateForKalp returns false.
		boolean check=dbm.checkEntryOfSelectedDateForKalp(selectedRow, "savingWithdrawMethod", conn);
		if (check==false) {
			double preAmount = dbm.acconuntHolderAmountByAccountNo(selectedRow.getLoanNo());
			// The balance must cover the withdrawal: a balance of 150 against 200 shows the
			// insufficient-balance message and returns 0.
			if (preAmount >= selectedRow.getAmount()) {
				String app_status = "pending";
				String message = "Payment Done SuccessFully... Please Approve Your Payment";
					app_status = "approved";
					message = "Payment Done SuccessFully.";
				
				n = dbm.userWithdrwal(branchId, selectedRow.getLoanNo(), String.valueOf(selectedRow.getAmount()), selectedRow.getOfficeDate(),
						"cash", "", null, "", "", app_status, "Self",selectedRow.getDsacode());

				if (n >= 1) {
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(message));
					// The new balance comes from the balance read before the withdrawal, e.g. 500
					// - 200 stores 300. The shared company amount is raised by the withdrawn sum.
					Double newAmount = preAmount - selectedRow.getAmount();
					dbm.updateSavingAmountByAccountNo(selectedRow.getLoanNo(), newAmount);
					dbm.increaseSharedCompanyAmount(branchId, selectedRow.getAmount(), conn);
				}
			} else {
				String message = "Insufficient Balance in " + selectedRow.getLoanNo();
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(message));
			}
		}
		return n;
	}
	
	
	/**
	 * Validates a DD/RD/FD/GD deposit against what is still payable and posts a receipt. The
	 * installment list is loaded before posting, so the commission step sees the statuses as they
	 * were before this payment.
	 */
	private int depositMethod(Connection conn) {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		int n=0;
		boolean check=dbm.checkEntryOfSelectedDateForKalp(selectedRow, "depositMethod", conn);
		if (check==false) {
			ArrayList<InstallmentInfo> dlist = dbm.showInstallment(selectedRow.getLoanNo(), conn);
			double paybleAmount = dbm.checkForPaymentReceipt(selectedRow.getLoanNo(), selectedRow.getType());
			double paidAmount = dbm.paidAmountByUser(selectedRow.getLoanNo(), conn);
			// Example: payable 12000 and paid 11000 leave 1000. An amount of 1500 gets "You Have
			// To Pay Only 1000.0", and 500 is posted.
			if (paybleAmount > paidAmount) {
				double remainingAmount = paybleAmount - paidAmount;
				if (remainingAmount >= selectedRow.getAmount()) {
					if ("cash".equalsIgnoreCase(selectedRow.getPaymentMode())) {
						bank = "N/A";
					}
					// This local receipt number is separate from the receiptNo field.
					String receiptNo  = String.valueOf(dbm.receiptNo());
					n=  dbm.paymentReceipt(branchId, selectedRow.getLoanNo(), selectedRow.getAmount(),
							selectedRow.getOfficeDate(), selectedRow.getPaymentMode(), "", null, "", 0.00, receiptNo,bank, searchType,"",selectedRow.getDsacode(),0);
					// Commission is credited before capital rises; both happen only when the
					// receipt row is written.
					if (n >= 1) {
						calculateDsaCommissionForDeposit(selectedRow,dlist, conn);
						FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully... for user_id "+ selectedRow.getLoanNo()+" "+selectedRow.getApplicantName()));
						dbm.increaseCompanyCapitalAmount(branchId, selectedRow.getAmount(), conn);
					} else {
						FacesContext fc = FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage(
								"An Error Occured... Please Try Again for user_id "+ selectedRow.getLoanNo()));
					}
				} else {
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null,
							new FacesMessage("You Have To Pay Only " + remainingAmount + " for user_id" + selectedRow.getLoanNo()));
				}

			} else {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage(
						"Either You Have Paid All Installments Or Lesser Amount Than Installment Is To Be Paid for user_id "+ selectedRow.getLoanNo()+"Please check!"));
			}
		}
		
		return n;
	}
	
	/**
	 * Credits agent commission for a deposit. No plan number returns without touching
	 * dsaCommission, and a missing agent code sets it to 0 and returns.
	 */
	private void calculateDsaCommissionForDeposit(LoanInfo ff,ArrayList<InstallmentInfo> list,Connection conn)
    {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
    	if (ff.getPlanNo()==null || ff.getPlanNo().equals("")) {
			return;
		}else if(ff.getDsacode()==null || ff.getDsacode().equals("")) {
			dsaCommission = 0.0;
			return;
		}
    		dsaCommission =0.0;
    		commissionInfo = dbm.checkPlanCommissionDetail(ff.getPlanNo(), conn);
			// A missing plan setting, or one whose status check reads "0", means no commission.
			if (commissionInfo == null || commissionInfo.getStatusNullCheck().equals("0") == true) {
				dsaCommission = 0.0;
				return;
			}else {
			double val = 0;
			double terms =0;
			// commission is only credited when the amount covers whole installments
			if (ff.getAmount()%ff.getInstallAmount() == 0) {
				// Only a "collection" base sets val and terms; for any other base both stay 0 and
				// the loop below never runs. Example: installment 500 and amount 1500 give terms
				// 3, capped to 2 if maxEmi is 2.
				if (commissionInfo.getCommissionBase().equalsIgnoreCase("collection")) {
					val = ff.getInstallAmount();
					terms =ff.getAmount()/ff.getInstallAmount() ;
					if (terms >= commissionInfo.getMaxEmi()) {
						terms = commissionInfo.getMaxEmi();
					}
				}
				// Local EMI counter starting at the first "due" installment from the pre-payment
				// list; it stays 0 if none is due.
				int emiNo=0;
			 for (int i=0; i<list.size(); i++) {
				 if (list.get(i).getStatus().equalsIgnoreCase("due")) {
					 emiNo =list.get(i).getSno();
					 break;
				 }
				
			 }
			 String emiiiNo="";
			// One pass per installment covered. Percent commission is val/100 times the value,
			// e.g. installment 500 at 2 gives 10.
			for (int j=1; j<=terms; j++) {
				if (ff.getLoanType().equals("DD")) {
					if (commissionInfo.getCommission_type().equalsIgnoreCase("percent")) {
						dsaCommission = (val / 100.0) * commissionInfo.getCommission_value();
					} else {
						dsaCommission = commissionInfo.getCommission_value();
					}
					emiiiNo = String.valueOf(emiNo);
					} else if (ff.getLoanType().equals("RD")) {
						commissionInfo = dbm.checkPlanCommissionDetailForRd(ff.getPlanNo(),emiNo);
						if (commissionInfo == null || commissionInfo.getStatusNullCheck().equals("0") == true) {
							dsaCommission =0.0;
						}else {
							if (commissionInfo.getCommission_type().equalsIgnoreCase("percent")) {
								dsaCommission = (val / 100.0) * commissionInfo.getCommission_value();
							} else {
								dsaCommission = commissionInfo.getCommission_value();
							}
							emiiiNo = String.valueOf(emiNo);
						}
					}else {
						if (commissionInfo.getCommission_type().equalsIgnoreCase("percent")) {
						dsaCommission = (val / 100.0) * commissionInfo.getCommission_value();
					} else {
						dsaCommission = commissionInfo.getCommission_value();
					}
					// Other deposit types key the credit as "all", so the duplicate check below
					// allows only one credit per account.
					emiiiNo ="all";
				}
				 dsaCommission =Double.parseDouble(dc.format(dsaCommission)) ;
				 if (dsaCommission>0) {
					
						// Skips any loan and EMI key already present in the commission table, so
						// posting again never credits twice.
						boolean checkEntry =dbm.checkDuplicacyInDsaCommissionTable(ff.getLoanNo(),emiiiNo);
						if (checkEntry==false) {
							 String dsaName = dbm.dsaNameById(ff.getDsacode(), conn);
							int i =dbm.insertDataInDsaCommissionTable(branchId, ff.getLoanType(), ff.getLoanNo(), ff.getDsacode(), dsaCommission, ff.getOfficeDate(),emiiiNo);
							if (i>0) {
								FacesContext.getCurrentInstance()
								.addMessage(null, new FacesMessage("Commission Auto Credited to " + ff.getDsacode() + " - "
												+ dsaName + " Rs.:- " + dsaCommission));		
								}
						}
				}
				// Moves to the next EMI so each covered installment gets its own key.
				emiNo++;
			}
				}else {
					// Example: 1200 against an installment of 500 is not a whole multiple, so no
					// commission is credited.
					val = 0;
					dsaCommission = 0.0;
					FacesContext.getCurrentInstance().addMessage(null,
							new FacesMessage("Commission Not Auto Credited Due To EMI Amount not valid for Commission."));
					return;
			}	
		}
	}
	

	/**
	 * Both callers pass selectedRow as ul. The method loads the borrower, loan, EMI schedule and a
	 * receipt number into shared fields, which allLoanPayMethod and payEmiPayment then read.
	 */
	private int loanMethod(LoanInfo ul,Connection conn)
    {
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		int n=0;
		boolean check=dbm.checkEntryOfSelectedDateForKalp(selectedRow, "loanMethod", conn);
		if (check==false) {
			user_info =dbm.userInfoByLoanNoLoanType(ul.getLoanNo(),searchType,conn);
			loan_info =dbm.loanInfoByLoanNoLoanType(ul.getLoanNo(),searchType,conn);
			loanEMIList =dbm.loanInstallment(searchType,ul.getLoanNo(),conn);
			receipt_no=String.valueOf(dbm.loanPayReceiptNo());
			// emiNo becomes the sequence number of the first installment whose status is "Due".
			for (LoanInfo ll:loanEMIList) {
				if (ll.getStatus().equalsIgnoreCase("Due")) {
					emiNo=ll.getSno();
					break;
				}
			}
			// The released amount reported for the loan must be at least the payment, otherwise
			// only the not-released message is shown.
			int rAmount=dbm.checkReleaseLoanAmount(ul.getLoanNo());
			if(rAmount>=ul.getAmount()) {
				boolean chk=allLoanPayMethod(ul,conn);
				if(chk) {
					n=1;
					// any extra amount goes to the borrower's saving account
					if (ul.getExtraAmtPay()>0) {
						// The saving account is found through the borrower's shareholder number,
						// so user_info must already be loaded above.
						String accno=dbm.savingAccountByShareHolderNo(user_info.getShareHolderNo());
						String app_status = "approved";
						String detail=ul.getLoanNo()+" EMI Deposit";
						// n stays 1 whatever this deposit returns, since the EMI is booked already
						// and the request must not be paid again.
						int d = dbm.userDeposit(branchId,accno, String.valueOf(ul.getExtraAmtPay()), ul.getOfficeDate(), "cash", "", null,"", app_status, "N/A", detail,"");
						if (d >= 1) {
							double preAmount = dbm.acconuntHolderAmountByAccountNo(accno);
							Double newAmount = preAmount+ul.getExtraAmtPay();
							dbm.updateSavingAmountByAccountNo(accno, newAmount);
							dbm.increaseCompanyCapitalAmount(branchId, ul.getExtraAmtPay(), conn);
						} else {
							FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Extra Rs. "+ul.getExtraAmtPay()+" Not Deposited in Saving Account "+accno));
						}
					}
					FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Rs. "+ul.getAmount()+" Payment Done Successfully of Loan No. "+ul.getLoanNo()));
					// Clears the per-payment state so the next queued row starts without stale
					// EMI, interest or receipt values.
					emiNo=0;
					interestAmount = 0;
					commission = 0;
					principleAmount = 0;
					receipt_no = "";
				}
				}else {
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Loan No. "+ul.getLoanNo()+" Loan Amount not Release."));
			}
		}
		return n;
	}
	/**
	 * Comma-joined EMI numbers touched by the last loan payment, e.g. "4,5,6".
	 */
	String emis="";
	/**
	 * Checks the payment against the unpaid schedule, then splits it over the current and
	 * following EMIs. Each slice goes to payEmiPayment with emiNo pointing at the EMI being paid.
	 */
	private boolean allLoanPayMethod(LoanInfo ul,Connection conn)
	{
		double totalAmount = 0;
		for (LoanInfo ll:loanEMIList) {
			totalAmount +=ll.getInstallAmount();
		}
		double paidAmount = dbm.loanPaidAmountByUser(searchType,ul.getLoanNo(),conn);
		
		// Example: installments summing to 12000 with 9000 paid leave 3000; any payment above that
		// is refused with a message and false.
		double remainingAmount = Double.parseDouble(new DecimalFormat("##.##").format(totalAmount -paidAmount));
		 if (remainingAmount>= ul.getAmount()) {
				// emiNo is 1-based and the list is 0-based, so emiNo-1 is the current EMI.
				double rmemi=loanEMIList.get(emiNo-1).getDueAmount();
				
				if(rmemi>=ul.getAmount()){
					emis=String.valueOf(emiNo);
					payEmiPayment(ul.getAmount(),ul,conn);
					return true;
				}else {
					// spread the payment over the current and following EMIs
					double firsteiamount=rmemi;
					payEmiPayment(firsteiamount,ul,conn);
					emis=String.valueOf(emiNo);
					double secondemiamount=ul.getAmount()-rmemi;
					while (secondemiamount>0) {
						// Reads index emiNo (the next EMI) before incrementing. payEmiPayment
						// reloads loanEMIList, so due amounts reflect earlier slices. Example: due
						// 300 on EMI 4, payment 1000, later dues 500 each: EMI 4 gets 300, EMI 5
						// gets 500, EMI 6 gets 200, and emis is "4,5,6".
						double rmsemi=loanEMIList.get(emiNo).getDueAmount();
						emiNo++;
						if(rmsemi>=secondemiamount) {
							emis=emis+","+String.valueOf(emiNo);
							payEmiPayment(secondemiamount,ul,conn);
							secondemiamount=0;
						}
						else {
							emis=emis+","+String.valueOf(emiNo);
							double ammnt=rmsemi;
							payEmiPayment(ammnt,ul,conn);
							secondemiamount-=rmsemi;
						}
					}
					return true;
				}
				
		 }else{
			 FacesContext fc=FacesContext.getCurrentInstance();
		    fc.addMessage(null, new FacesMessage("You Have To Pay Only "+remainingAmount+" For Selected Loan No. "+ ul.getLoanNo()));
			 return false;
	   }
	}
	 /**
	  * Posts one slice against emiNo. calculateEmiPayAmount runs first so interestAmount holds
	  * this slice's interest share; the principal is the rest.
	  */
	 public boolean payEmiPayment(double amount,LoanInfo ul,Connection conn) {
		 HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId=(int) ss.getAttribute("branchId");
		 double amt = amount;
		 String restructureStatus="No";
		 calculateEmiPayAmount(amt, ul,conn);
		 String attendance="";
		String  tranNo=ul.getTransactionNo();
		 // Attendance comes from selectedRow, not from ul.
		 if(selectedRow.getAttendance()!=null) {
			attendance=selectedRow.getAttendance();
		}
		 if(ul.getPaymentMode().equalsIgnoreCase("cash")) {
			bank="N/A";
		}
		String remark=ul.getRemark()+" EMI Deposit By App "+empName+" "+ul.getName();
		myId = dbm.payLoanEMI(branchId,ul.getLoanNo(), searchType, amount,
					ul.getOfficeDate(), ul.getPaymentMode(),tranNo,ul.getOfficeDate(),"",0, receipt_no,
					bank, restructureStatus,0,emiNo,loan_info.getDsacode(),attendance,remark);
			if(myId>=1) {
			// discount is applied on the last EMI
			if (Double.parseDouble(loan_info.getLoanTerm()) == emiNo) {
				
				// loanTerm is a string parsed to a number and compared with emiNo, so the discount
				// lowers only the interest booked on the final EMI.
				interestAmount -= loan_info.getDiscount();
			}
			// Example: a slice of 1000 with 150 interest books 850 principal.
			principleAmount = amount - interestAmount;
			// Online slices raise the bank balance by the whole slice, while other modes lower the
			// shared company amount by the principal only.
			if(ul.getPaymentMode().equalsIgnoreCase("online")) {
				dbm.updateInterestAmountInLoanPayReceiptWithoutIncreasingCompanyCapital(myId, interestAmount);
				dbm.increaseBankBalance(bank, amount, conn);
			}else {
				dbm.updateInterestAmountInLoanPayReceipt(branchId, myId, interestAmount);
				dbm.decreaseSharedCompanyAmount(branchId, principleAmount);
			}
			
			// A new receipt number and a fresh schedule are fetched so the next slice gets its own
			// receipt and sees the updated status and due amounts.
			receipt_no = String.valueOf(dbm.loanPayReceiptNo());
			loanEMIList = dbm.loanInstallment(searchType, ul.getLoanNo(), conn);
			interestAmount = 0;
			principleAmount = 0;
				
			if (loan_info.getPlanNo()==null || loan_info.getPlanNo().equals("")) {
				commission = 0.0;
				return true;
			}else if (loanEMIList.get(emiNo - 1).getStatus().equalsIgnoreCase("paid")) {
				if(loan_info.getDsacode()==null || loan_info.getDsacode().equals("")) {
					commission = 0.0;
					return true;
				}else {
					commissionInfo = dbm.checkPlanCommissionDetail(loan_info.getPlanNo(), conn);
					if (commissionInfo == null || commissionInfo.getStatusNullCheck().equalsIgnoreCase("0")){
						commission = 0.0;
					} else {
						// Percent commission is taken on the EMI's installment amount, e.g. 2000
						// at 1.5 gives 30; the duplicate check keys on loan and EMI number.
						double val = loanEMIList.get(emiNo - 1).getInstallAmount();
						if(commissionInfo.getCommissionBase().equalsIgnoreCase("collection")) {
						if (commissionInfo.getCommission_type().equalsIgnoreCase("percent")) {
							commission = (val / 100.0) * commissionInfo.getCommission_value();
						} else {
							commission = commissionInfo.getCommission_value();
						}
						
						
						if (commission > 0) {
								boolean checkEntry = dbm.checkDuplicacyInDsaCommissionTable(loan_info.getLoanNo(),
										String.valueOf(emiNo));
								if (checkEntry==false) {
									String dsaName = dbm.dsaNameById(loan_info.getDsacode(), conn);
									int j = dbm.insertDataInDsaCommissionTable(branchId, loan_info.getLoanType(), loan_info.getLoanNo(),
											loan_info.getDsacode(), commission, ul.getOfficeDate(),String.valueOf(emiNo));
									if (j>0) {
										FacesContext.getCurrentInstance()
												.addMessage(null,
														new FacesMessage("Commission Auto Credited to "
																+ loan_info.getDsacode() + " - " + dsaName + " Rs.:- "
																+ commission));
									}
								}
							}
						}else {
							commission=0.0;
						}
					// Rounds the commission field to two decimals after any credit made above.
					commission =Double.parseDouble(new DecimalFormat("##.##").format(commission));
					}
				}
			}
			return true;
		}else {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage(
					"An Error Occured... Please Try Again"));
		}
	return false;
	}
	 /**
	  * Sets interestAmount to the interest share of this slice for emiNo. If part of the EMI was
	  * paid before, only the interest still owed counts, capped at the slice.
	  */
	 private void calculateEmiPayAmount(double amount,LoanInfo ul,Connection conn)
	    {
	    	double lastPayAmt = dbm.emiPaidAmountByEmiNo(ul.getLoanNo(),emiNo,conn);
	    	if (lastPayAmt>0) {
	    		double paytotalint = dbm.emiPaidInterestByEmiNo(ul.getLoanNo(),emiNo,conn);
	    double emiIntr = Double.parseDouble(loanEMIList.get(emiNo-1).getInterestAmount());
		emiIntr = Double.parseDouble(new DecimalFormat("##.##").format(emiIntr));
				if (paytotalint == emiIntr) {
					interestAmount = 0;
				} else {
					// Example: EMI interest 200 with 120 already paid leaves 80, so a slice of 50
					// books 50 interest and a slice of 500 books 80.
					double intres = emiIntr - paytotalint;
					intres = Double.parseDouble(new DecimalFormat("##.##").format(intres));
					if(amount >= intres) {
						interestAmount = intres;
					}else{
						interestAmount = amount;
					}
				}
	    	}else {
	    		// With nothing paid yet on this EMI, the slice covers the full EMI interest first,
	    		// or all of it goes to interest if it is smaller.
	    		double emiIntr = Double.parseDouble(loanEMIList.get(emiNo-1).getInterestAmount());
	    		if(amount >= emiIntr) {
					interestAmount = emiIntr;
				}else {
					interestAmount = amount;
				}
	    	}
		
		}
	 /**
	  * Records a cheque bounce charge as income dated currentDate, with cheque number, bank name
	  * and cheque date taken from the bean fields. Cash rows set bankName to "NA" and bank to
	  * "N/A".
	  */
	 private int payBounceCharges(String loanNo, double bounceCharge, Connection conn,String paymentMode,String submittedBankName) {
			HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId=(int) ss.getAttribute("branchId");
		 int i=0;
		 if(selectedRow.getPaymentMode().equalsIgnoreCase("CASH")) {
			 bankName = "NA";
			 bank = "N/A";
			}
			System.out.println("bank name is:" + bankName);
			String lt=dbmt.loanTypeByLoanNo(loanNo);
			System.out.println("PAY MODE"+ selectedRow.getPaymentMode());
			System.out.println("BANK NAME OS"+bank);
		 // A charge of zero or less writes nothing and returns 0.
		 if(bounceCharge>0) {
			 System.out.println("");
				voucherNo=dbm.generateVoucherNo(branchId, "income_table", conn);
			 i=new DataBaseIncomeExpense().addIncome(branchId, currentDate, "Other_Cr", selectedRow.getPaymentMode(), String.valueOf(bounceCharge), chequeNo, "", bankName, chequeDate, "Receive Cheque Bounce Charge", "Receive Cheque Bounce Charge", 0.0, bank, "0", 0.0, loanNo, lt, voucherNo, "",0, "active",selectedRow.getDsacode());
			 if (i>0) {
					// The voucher is printed before the balance moves, and it reads the voucherNo
					// set just above.
					printVoucherDetail( bounceCharge,"Receive Cheque Bounce Charge",conn);
					// The balance branch tests the paymentMode argument, which pay() fills from
					// the selected row.
					if(paymentMode.equalsIgnoreCase("Cash")) {
						dbm.decreaseSharedCompanyAmount(branchId, bounceCharge);
					}else {
						dbm.increaseBankBalance(submittedBankName, bounceCharge, conn);
					}
					bounceCharge = 0;
				}
		 }
		 return i;
	 }
	 /**
	  * Puts the voucher fields in the session and has PrimeFaces open printVoucher.xhtml in a new
	  * window, where they are read. voucherNo must be set before calling.
	  */
	 public void printVoucherDetail(double amt,String item,Connection conn) {
			HeaderBean hh = new HeaderBean();
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("voucherNo", voucherNo);
			ss.setAttribute("expDate", currentDate);
			ss.setAttribute("amount", String.valueOf(amt));
			ss.setAttribute("vchtype", "Credit");
			ss.setAttribute("payTo", hh.getName());
			// For bounce charges the narration uses the selected row's loan and shareholder. Other
			// types use the loanNo field and the loaded user_info, which must not be null.
			if(searchType.equalsIgnoreCase("bounceCharge")) {
				ss.setAttribute("being", item+" From - "+selectedRow.getLoanNo()+" - "+dbm.firstApplicantNameBySHNo(selectedRow.getShareHolderNo(), conn) );	
			}else {
				ss.setAttribute("being", item+" From - "+loanNo+" - "+dbm.firstApplicantNameBySHNo(user_info.getShareHolderNo(), conn) );
				}
			// The printed mode comes from the paymentMode field, not from the row being paid.
			ss.setAttribute("payMode", paymentMode);
			RequestContext.getCurrentInstance().execute("window.open('printVoucher.xhtml')");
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

	/**
	 * Lower-case-s accessor pair over the same searchType field as getSearchType and
	 * setSearchType.
	 */
	public String getsearchType() {
		return searchType;
	}

	public void setsearchType(String searchType) {
		this.searchType = searchType;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public ArrayList<SelectItem> getEmpList() {
		return empList;
	}

	public void setEmpList(ArrayList<SelectItem> empList) {
		this.empList = empList;
	}

	public String getEmpName() {
		return empName;
	}

	public void setEmpName(String empName) {
		this.empName = empName;
	}

	public ArrayList<SelectItem> getLoanList() {
		return loanList;
	}

	public void setLoanList(ArrayList<SelectItem> loanList) {
		this.loanList = loanList;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public double getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}

	public double getTotalAmountGreen() {
		return totalAmountGreen;
	}

	public void setTotalAmountGreen(double totalAmountGreen) {
		this.totalAmountGreen = totalAmountGreen;
	}

	public double getTotalAmountRed() {
		return totalAmountRed;
	}

	public void setTotalAmountRed(double totalAmountRed) {
		this.totalAmountRed = totalAmountRed;
	}

	public double getTotalAmountBlue() {
		return totalAmountBlue;
	}

	public void setTotalAmountBlue(double totalAmountBlue) {
		this.totalAmountBlue = totalAmountBlue;
	}

	public int getTotalEntryGreen() {
		return totalEntryGreen;
	}

	public void setTotalEntryGreen(int totalEntryGreen) {
		this.totalEntryGreen = totalEntryGreen;
	}

	public int getTotalEntryRed() {
		return totalEntryRed;
	}

	public void setTotalEntryRed(int totalEntryRed) {
		this.totalEntryRed = totalEntryRed;
	}

	public int getTotalEntryBlue() {
		return totalEntryBlue;
	}

	public void setTotalEntryBlue(int totalEntryBlue) {
		this.totalEntryBlue = totalEntryBlue;
	}

	public DataBaseMethods getDbm() {
		return dbm;
	}

	public void setDbm(DataBaseMethods dbm) {
		this.dbm = dbm;
	}

	public DataBaseReportMethods getObj() {
		return obj;
	}

	public void setObj(DataBaseReportMethods obj) {
		this.obj = obj;
	}

	public LoanInfo getSelectedRow() {
		return selectedRow;
	}

	/**
	 * pay() and delete() act on the row set here; the batch loops also overwrite it row by row.
	 */
	public void setSelectedRow(LoanInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

	public ArrayList<LoanInfo> getDetailsList() {
		return detailsList;
	}

	public void setDetailsList(ArrayList<LoanInfo> detailsList) {
		this.detailsList = detailsList;
	}

	public ArrayList<LoanInfo> getConfirmationList() {
		return confirmationList;
	}

	/**
	 * confirmation() numbers and sums this list, and every batch payment clears it when done.
	 */
	public void setConfirmationList(ArrayList<LoanInfo> confirmationList) {
		this.confirmationList = confirmationList;
	}

	public double getTotalDatePayment() {
		return totalDatePayment;
	}

	public void setTotalDatePayment(double totalDatePayment) {
		this.totalDatePayment = totalDatePayment;
	}

	public double getAmountToPaid() {
		return amountToPaid;
	}

	public void setAmountToPaid(double amountToPaid) {
		this.amountToPaid = amountToPaid;
	}

	public double getAmountPaid() {
		return amountPaid;
	}

	public void setAmountPaid(double amountPaid) {
		this.amountPaid = amountPaid;
	}

	public double getDsaCommission() {
		return dsaCommission;
	}

	public void setDsaCommission(double dsaCommission) {
		this.dsaCommission = dsaCommission;
	}

	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public DsaListInfo getCommissionInfo() {
		return commissionInfo;
	}

	public void setCommissionInfo(DsaListInfo commissionInfo) {
		this.commissionInfo = commissionInfo;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	public double getFinalAmount() {
		return finalAmount;
	}

	public void setFinalAmount(double finalAmount) {
		this.finalAmount = finalAmount;
	}

	public boolean isShowSavingType() {
		return showSavingType;
	}

	public void setShowSavingType(boolean showSavingType) {
		this.showSavingType = showSavingType;
	}

	public String getEntryStatus() {
		return entryStatus;
	}

	public void setEntryStatus(String entryStatus) {
		this.entryStatus = entryStatus;
	}

	public boolean isShowBank() {
		return showBank;
	}

	public void setShowBank(boolean showBank) {
		this.showBank = showBank;
	}

	public ArrayList<SelectItem> getBankList() {
		return bankList;
	}

	public void setBankList(ArrayList<SelectItem> bankList) {
		this.bankList = bankList;
	}

	public String getPayMode() {
		return payMode;
	}

	/**
	 * Passed to the report filter in view() and read by companyBank() to choose bank and status
	 * defaults.
	 */
	public void setPayMode(String payMode) {
		this.payMode = payMode;
	}

	public String getBank() {
		return bank;
	}

	/**
	 * Used for non-cash postings; handlers overwrite it with "N/A" on cash rows, and that value
	 * stays until it is set again.
	 */
	public void setBank(String bank) {
		this.bank = bank;
	}

	public boolean isStatus() {
		return status;
	}

	public void setStatus(boolean status) {
		this.status = status;
	}

	public String getPaymentSource() {
		return paymentSource;
	}

	/**
	 * Passed unchanged to the request query in view().
	 */
	public void setPaymentSource(String paymentSource) {
		this.paymentSource = paymentSource;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	/**
	 * Changing this also changes the date of bounce-charge income and of the printed voucher.
	 */
	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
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

	/**
	 * Used only for the payment mode printed on the voucher.
	 */
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	
	
}
