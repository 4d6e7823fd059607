/*
 * Drives a deposit-scheme payment screen. It loads one account's installment schedule and totals,
 * lets the user pick a payment mode, records a payment receipt with its follow-up postings, and
 * can close a scheme early at a recomputed maturity value. The constructor preloads an account
 * from session data. userInfo() fills the fields that forPaymentMode() and Transaction() depend
 * on. After a receipt is stored, Transaction() chains sendMessage, calculateDsaCommission and
 * detailsForRDFDPrint, and print pages are fed through session attributes. The early-close path
 * runs calculateNewMaturity first, then either updateMaturity or updateNotMaturity.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import other_package.ReportInfo;

/**
 * View scope keeps these fields alive across the ajax requests of one page, so user_info, list and
 * savingAccountNo loaded by userInfo() are still there when Transaction() runs later.
 */
@ManagedBean(name="paymentReceipt")
@ViewScoped
public class PaymentReceiptBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	UserInfo user_info;
	/**
	 * currentDate is the payment date written into the receipt and the commission rows; it
	 * defaults to construction time and is replaced by the office date when arriving from the app
	 * request page.
	 */
	Date closeDate, newMaturityDate, chequeDate, currentDate=new Date(), instlmntDate;
	/**
	 * transfer holds the strings "Yes" or "No" (or "" after a reset); checkTransferMode and
	 * Transaction compare against those exact values.
	 */
	String user_no, receipt_no, chequeNo, bankName, paymentMode, strNewMaturirtyDate, status,
	pageName, instlmnt_no, transfer="No", submittedBankName, label;
	ArrayList<InstallmentInfo> list, rdPayList;
	ArrayList<ReportInfo> printDepositList;
	/**
	 * currentDueEmi counts unpaid installments dated before the moment userInfo() ran, and
	 * currentEmiAmountDue sums their due amounts; totalDue is set here only through its setter.
	 */
	double currentEmiAmountDue, currentDueEmi, totalDue;
	List<String> nameList;
	double interest, maturity_value, amount, penalty, newMaturirtyValue, newIntrest, insAmount,totalPaid,dsaCommission, accountBalance;
	/**
	 * value is true once an account is loaded and false after an early close; value1 marks cash
	 * mode; value2 marks instrument modes such as cheque or NACH; disableAmount locks the amount
	 * for FD.
	 */
	boolean value,value1,value2,showTransfer, showTransferSelect, disableAmount, showEmiList, showSavingAcc;
	ArrayList<SelectItem> bankList;
	String searchType="12",savingAccountNo, userId;
	/**
	 * commissionInfo is overwritten inside calculateDsaCommission, including once per EMI for RD
	 * plans, so its value after a payment reflects the last lookup.
	 */
	DsaListInfo commissionInfo=new DsaListInfo();
	UserInfo savingDetail;
	/**
	 * Needs an existing HTTP session (getSession(false)) holding an Integer "branchId"; the
	 * unboxing cast throws if the attribute is missing.
	 */
	public PaymentReceiptBean() 
	{
		DataBaseIncomeExpense DBIncomeExpen=new DataBaseIncomeExpense();
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		userId=obj.userId();

		transfer="No";
		pageName=(String) ss.getAttribute("pageName");
		Connection conn=DataBaseConnection.JAVAConnection();
		// userInfo() re-reads pageName and "selectedUser" from the session itself, so the two
		// removeAttribute calls must stay after it; they also stop a later visit from preloading
		// the same account again.
		if((pageName!=null && pageName.equals("particularRD_FD")) )
		{
			user_no=((UserInfo) ss.getAttribute("selectedUser")).getUser_no();
			searchType=((UserInfo) ss.getAttribute("selectedUser")).getScheme_type();
			userInfo();
			ss.removeAttribute("selectedUser");
			ss.removeAttribute("pageName");
		}
		else if((pageName!=null && pageName.equals("loanReportRequestByApp.xhtml")) )
		{
			UserInfo appPay=new UserInfo();
			appPay=(UserInfo) ss.getAttribute("selectedRow2p");
			// A selected row without an office date loads nothing, but its session attributes are
			// still removed below, so a stale row is never reused.
			if(appPay.getOffice_date()!=null)
			{
				currentDate=appPay.getOffice_date();
				user_no=appPay.getLoanNo();
				searchType=appPay.getType();
				amount=appPay.getAmount();
				paymentMode=appPay.getPayMode();
				userInfo();
				showTransferSelect=true;
				transfer="No";
			}
			ss.removeAttribute("pageName");
			ss.removeAttribute("selectedRow2p");
		}
		// The bank dropdown is filled on every construction, whether or not an account was
		// preloaded.
		bankList = DBIncomeExpen.allBankList(conn);
		try {
			conn.close();
		} catch (Exception e) {}

		// This receipt number is only a proposal; Transaction re-checks it for duplicates and
		// fetches a new one if it is taken.
		String temp=String.valueOf(obj.receiptNo());
		receipt_no=temp;
	}
	
	/**
	 * When searchType is "1", the selection and the account number are both cleared.
	 */
	public void selectMessage()
	{
		if(searchType.equals("1"))
		{
			searchType=null;
			user_no=null;
		}
	}
	/**
	 * Depends on userInfo() having run, because user_info is null until an account is loaded.
	 */
	public void checkPaidDetailForPrint()
	{
		printDepositList=obj.checkRdFdPaidDetailByUserNoForPrint(user_info.getUser_no());
	}
	/**
	 * Hands the daily report, the account and the paid and due totals to the print page through
	 * session attributes, then opens that page in a new browser window.
	 */
	public void printDailyPay()
	{
		Connection con=DataBaseConnection.JAVAConnection();
		ArrayList<ReportInfo> dailyPayList=new ArrayList<ReportInfo>();
		dailyPayList=obj.dailyRDFDReport(user_info.getUser_no(), user_info.getScheme_type(), con);
		try {
			con.close();
		} catch (Exception e) {}
		
	HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	ss.setAttribute("RDFDailyPayList", dailyPayList);	
	ss.setAttribute("selectedUserInfo", user_info);
	ss.setAttribute("totalSchDue", totalDue);
	ss.setAttribute("totalSchPaid", totalPaid);
	RequestContext.getCurrentInstance().execute("window.open('printPerticularDateSchemePayment.xhtml')");
	}
	//for AutoComplete
	@SuppressWarnings("deprecation")
	public List<String> completeUserNo(String name) 
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		DataBaseAutoCompAndDuplicate autoComp=new DataBaseAutoCompAndDuplicate();
		int branchId=(int) ss.getAttribute("branchId");
		nameList=autoComp.userAccoutnNoFrequencyWise(branchId, name, searchType, obj.userId());
		return nameList;		
	}
	/**
	 * With no origin page recorded, navigation falls back to cashInOutFlow.xhtml.
	 */
	public String backButton()
	{
		if(pageName==null||pageName.equals(""))
		{
			pageName="cashInOutFlow.xhtml";
		}
		return pageName;
	}
	/**
	 * Central loader: resolves user_no, resets payment-mode fields to cash, fetches the account
	 * and its saving account, colours each installment and recomputes the totals. Every other
	 * action assumes it has run.
	 */
	public void  userInfo()
	{		
		Connection conn =null;
		conn=DataBaseConnection.JAVAConnection();
		HttpSession ss1=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		pageName=(String) ss1.getAttribute("pageName");
		if((pageName!=null && pageName.equals("particularRD_FD")) )
		{
			user_no=((UserInfo) ss1.getAttribute("selectedUser")).getUser_no();
		}
		else if(user_no.contains("/"))
		{
			user_no=user_no.substring(0, user_no.indexOf("/"));
		}			
		// Each load starts from cash mode with empty cheque data, so a fresh account never
		// inherits the previous account's instrument details.
		value2=false;
		value1 = false;
		paymentMode="cash";
		chequeDate=null;
		bankName="";
		chequeNo="";
		user_info =obj.userInfoDuringTransaction(user_no);
		savingDetail=obj.savingAccountDetailByShareHolderNo(user_info.getShareHolderNo());
		savingAccountNo=savingDetail.getAccountNo();
		// dc ("##.##") rounds to at most two decimals before parsing back; for example 1234.567
		// formats to "1234.57" and is stored as 1234.57.
		accountBalance=Double.parseDouble(dc.format(savingDetail.getAmount()));
		// FD and MIS accounts hide the EMI list; every other scheme type shows it.
		if(user_info.getScheme_type().equalsIgnoreCase("FD") || user_info.getScheme_type().equalsIgnoreCase("MIS"))
		{
			showEmiList=false;
		}
		else
		{
			showEmiList=true;
		}

		list=obj.showInstallment(user_no, conn);
		// Each row is marked "paid" if its status says Paid, "due" if unpaid and dated before now,
		// or otherwise "upcoming". The page uses this colour status.
		for(int l=0;l<list.size();l++)
		{
			Date dt=new Date();
			if(list.get(l).getStatus().equalsIgnoreCase("Paid"))
			{
				list.get(l).setColorStatus("paid");
			}
			else if(list.get(l).getInstlmntDate().before(dt))
			{
				list.get(l).setColorStatus("due");
			}
			else
			{
				list.get(l).setColorStatus("upcoming");
			}
		}
		totalPaid=0;
		currentDueEmi=0;
		currentEmiAmountDue=0;
		Date dtt=new Date();
		// interest and maturity_value end up holding the last row's values, totalPaid sums every
		// row's paid amount, and only unpaid rows dated in the past count toward the current dues.
		for (InstallmentInfo ii : list) {
			interest  = ii.getInterest();
			maturity_value = ii.getTot_sum();
			totalPaid=totalPaid+ii.getPaidAmount();
			if(!ii.getStatus().equalsIgnoreCase("Paid"))
			{
				if(ii.getInstlmntDate().before(dtt))
				{
					currentDueEmi=currentDueEmi+1;
					currentEmiAmountDue=currentEmiAmountDue+ii.getDueAmount();
				}
			}
		}
		totalPaid=Double.parseDouble(dc.format(totalPaid));
		// Maturity is rounded to the nearest whole unit, while totalPaid above keeps two decimals.
		maturity_value=Math.round(maturity_value);
		value=true;
		// The amount field is prefilled with one installment, and for FD it cannot be edited.
		amount=user_info.getInstallment_amount();
		if(user_info.getScheme_type().equalsIgnoreCase("FD"))
		{
			disableAmount = true;
		}
		else
		{
			disableAmount=false;
		}
		
		try {
			conn.close();
		} catch (Exception e) {}
	}
	public void checkPaidDetail()
	{		

		rdPayList=obj.checkRdFdPaidDetailByUserNo(user_info.getUser_no());
	}
	/**
	 * The transfer panel shows only for the exact string "Yes"; "No", "" and null-safe defaults
	 * all hide it.
	 */
	public void checkTransferMode()
	{
		if(transfer.equals("Yes"))
		{
			showTransfer=true;;
		}
		else
		{
			showTransfer=false;	
		}
	}
	
	/**
	 * Field initialisers run before the constructor body whatever their position, so obj and dc
	 * are already set when the constructor and userInfo() use them.
	 */
	DataBaseMethods obj=new DataBaseMethods();
	DecimalFormat dc=new DecimalFormat("##.##");
	/**
	 * Switches the form for the chosen mode. An empty value hides everything. Cash clears
	 * instrument fields. Transfer requires a saving account found by userInfo(). Any other value
	 * is treated as an instrument mode and echoed into label.
	 */
	public void forPaymentMode()
	{

		if(paymentMode.equalsIgnoreCase(""))
		{
			value2 = false;
			value1=false;
			showSavingAcc=false;
		}
		else if(paymentMode.equalsIgnoreCase("cash"))
		{
			value1=true;
			value2 = false;
			showTransfer=false;
			showTransferSelect=true;
			chequeNo="";
			bankName="";
			chequeDate=null;
			showSavingAcc=false;
		}
		else if (paymentMode.equalsIgnoreCase("transfer")) 
		{
			
			if(savingAccountNo!=null && !savingAccountNo.equals(""))
			{
				showSavingAcc=true;
				value1=false;
				value2 = false;
				showTransfer=false;
				showTransferSelect=false;
				chequeNo="";
				bankName="";
				transfer="";
				chequeDate=null;
				
			}
			else
			{
				// With no saving account, the mode is reset to "" so the form does not stay in
				// transfer mode.
				showSavingAcc=false;
				paymentMode="";
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(user_info.getShareHolderNo()+" Don't Have Any Saving Account."));
			}
		}
		else 
		{
			label = paymentMode;
			value2 = true;
			value1 = false;
			showTransferSelect=false;
			showTransfer=true;
			chequeNo="";
			bankName="";
			transfer="";
			chequeDate=null;
			showSavingAcc=false;
			
			// For NACH, the umrn_no and bank_name stored for the shareholder are copied into
			// chequeNo and bankName instead of being typed.
			if(paymentMode.equalsIgnoreCase("NACH"))
			{
				Connection conn=DataBaseConnection.JAVAConnection();
				chequeNo=obj.nachDetailByColumnNameAndShareHolderNo("umrn_no", user_info.getShareHolderNo(), conn);
				bankName=obj.nachDetailByColumnNameAndShareHolderNo("bank_name", user_info.getShareHolderNo(), conn);
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Order: check the saving balance for transfers, then refresh a duplicate receipt number, then
	 * block if a previous payment is unapproved, then check the remaining payable amount, and only
	 * then store the receipt and post its side effects. Any failure adds a message and returns ""
	 * to stay on the page.
	 */
	public String Transaction()
	{

		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		int flag=0;
		if(paymentMode.equalsIgnoreCase("transfer"))
		{
			// The saving balance is re-read here instead of trusting the value cached by
			// userInfo(), because it may have changed since the account was loaded.
			savingDetail=obj.savingAccountDetailByShareHolderNo(user_info.getShareHolderNo());
			savingAccountNo=savingDetail.getAccountNo();
			accountBalance=Double.parseDouble(dc.format(savingDetail.getAmount()));
			// For example, a balance of 500 against an amount of 600 is rejected and flag stays 0.
			if(savingAccountNo!=null && !savingAccountNo.equals("") && accountBalance>=amount)
			{
				flag=1;
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Sorry!!! You Don't Have Enough Saving Account Balance to Perform This Transaction. Please Check!!!"));
				flag=0;
			}
		}
		else
		{
			flag = 1;
		}
		if(flag==1)
		{
			// Cash and transfer receipts record "N/A" as the submitted bank; other modes keep
			// whatever the page bound.
			if(paymentMode.equalsIgnoreCase("Cash") || paymentMode.equalsIgnoreCase("transfer"))
			{
				submittedBankName="N/A";
			}
			DataBaseMethodsDuplicate objj = new DataBaseMethodsDuplicate();
			boolean z = objj.receiptDuplicacy(receipt_no);
			if(z)
			{
				receipt_no=String.valueOf(obj.receiptNo());
			}
			// A true result means an earlier payment on this account still awaits approval, and no
			// new payment is stored.
			boolean status = obj.rd_FdPayStatus(user_no);
			if(status)
			{
				FacesMessage message = new FacesMessage("Please Approve Your Previous Payment To Make Further Payment");
				FacesContext.getCurrentInstance().addMessage(null, message);
			}

			else
			{


				double paybleAmount=obj.checkForPaymentReceipt(user_no, user_info.getScheme_type());

				double paidAmount=obj.paidAmountByUser(user_no,conn);
				// Example: payable 12000 and paid 11000 leave a remaining 1000. An amount of 500
				// passes, and 1500 is refused with "You Have To Pay Only 1000.0". Once paid
				// reaches payable, the outer message is shown instead.
				if(paybleAmount>paidAmount)
				{
					double remainingAmount=paybleAmount-paidAmount;
					if(remainingAmount>=amount)
					{	
						FacesContext fc=FacesContext.getCurrentInstance();
						// The returned value of n is the new receipt's id; 1 or more means it was
						// stored, and it becomes myId for the print page.
						int n=obj.paymentReceipt(branchId, user_no,amount,currentDate, paymentMode,
								chequeNo, chequeDate, bankName, penalty, receipt_no, submittedBankName, user_info.getScheme_type(), savingAccountNo,user_info.getDsaCode(),0.0);
						if(n>=1){
							myId=n;
							// The SMS and the commission run before the mode-specific postings.
							// Commission uses the installment list loaded by userInfo(), so "due"
							// rows reflect the state before this payment.
							sendMessage(conn);
							calculateDsaCommission();
							// Cash with transfer "No" raises branch capital. Cash with "Yes"
							// credits the named bank balance. A saving transfer books a withdrawal
							// and lowers the saving balance. Any other mode only waits for
							// approval and opens no receipt print.
							if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No")) {
								fc.addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
								obj.increaseCompanyCapitalAmount(branchId, amount, conn);
								detailsForRDFDPrint();
							} else if(paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("Yes"))
							{
								fc.addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
								obj.increaseBankBalance(submittedBankName, amount, conn);
								detailsForRDFDPrint();
							}
							else if(paymentMode.equalsIgnoreCase("transfer"))
							{
								fc.addMessage(null, new FacesMessage("Payment Transfer SuccessFully From Saving Account"));
								obj.userWithdrwal(branchId, savingAccountNo, String.valueOf(amount), currentDate, "transfer", chequeNo, chequeDate, submittedBankName, "", "approved", "Transfer For "+user_no, "");
								// The new saving balance is derived from accountBalance read at
								// the start of this call; for example 2000 - 500 stores 1500.
								Double newAmount = accountBalance - amount;
								obj.updateSavingAmountByAccountNo(savingAccountNo, newAmount);
								detailsForRDFDPrint();
							}
							else {
								fc.addMessage(null, new FacesMessage("Payment Done SuccessFully... Please Approve Your Payment"));
							}
							// After success the form is reset for the next entry: one installment
							// amount, no penalty, empty mode and instrument fields, and a fresh
							// receipt number that falls back to "1" when the lookup returns "".
							amount=0;
							penalty = 0;
							amount = user_info.getInstallment_amount();
							value2=false;
							user_no = "";
							searchType = "";
							chequeNo="";
							bankName = "";
							paymentMode="";
							chequeDate=null;
							showTransfer=false;
							showTransferSelect=false;
							transfer="";
							amount=user_info.getInstallment_amount();
							penalty=0;
							bankName="";
							chequeNo="";
							chequeDate=null;
							
							receipt_no=String.valueOf(obj.receiptNo());
							if(receipt_no.equals(""))
							{
								receipt_no="1";
							}
							list=obj.showInstallment(user_no, conn);
							totalPaid=0;
							Iterator itr=list.iterator();
							while(itr.hasNext())
							{
								InstallmentInfo ii=(InstallmentInfo)itr.next();
								interest  = ii.getInterest();
								maturity_value = ii.getTot_sum();
								totalPaid=totalPaid+ii.getPaidAmount();
							}
							bankList = new DataBaseIncomeExpense().allBankList(conn);
							try {
								conn.close();
							} catch (Exception e) {}
							// Returning the page's own outcome reloads the receipt view after a
							// stored payment.
							return "paymentReceipt.xhtml";
						}
						else
						{
							FacesContext fc1 = FacesContext.getCurrentInstance();
							fc1.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
						}
					}
					else
					{
						FacesContext fc1 = FacesContext.getCurrentInstance();
						fc1.addMessage(null, new FacesMessage("You Have To Pay Only "+remainingAmount));
					}
				}
				else
				{
					FacesContext fc1 = FacesContext.getCurrentInstance();
					fc1.addMessage(null, new FacesMessage("Either You Have Paid All Installments Or Lesser Amount Than Installment Is To Be Paid.Please check!"));
				}
			}
		}
		try {
			conn.close();
		} catch (Exception e) {}
		return "";
	}
	
	/**
	 * Credits the account's DSA once per installment covered by this payment. It runs only when
	 * the account has both a plan number and a DSA code and the plan has commission data;
	 * otherwise dsaCommission is left at 0.
	 */
	private void calculateDsaCommission() {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		if(user_info.getPlan_no()!=null && !user_info.getPlan_no().equals(""))
		{
			if(user_info.getDsaCode()!=null && !user_info.getDsaCode().equals(""))
			{
				dsaCommission = 0;
				commissionInfo=obj.checkPlanCommissionDetail(user_info.getPlan_no(),conn);
						if(commissionInfo!=null && !commissionInfo.getStatusNullCheck().equals("0"))
						{
							double val=0;
							double terms=0;
								// Only whole multiples of the installment qualify. With an
								// installment of 500, an amount of 1500 gives terms 3, capped at
								// getMaxEmi, while 1200 is refused. A base other than "collection"
								// leaves val and terms at 0, so the loop below never runs.
								if(amount%user_info.getInstallment_amount()==0)
								{
									if(commissionInfo.getCommissionBase().equalsIgnoreCase("collection"))
									{
										val = user_info.getInstallment_amount();
										terms = amount/user_info.getInstallment_amount();
										if(terms>=commissionInfo.getMaxEmi())
										{
											terms=commissionInfo.getMaxEmi();
										}
									}
								// first EMI still due, used as the EMI number the commission is booked against
								int emiNo=0;
								for (int i = 0; i < list.size(); i++) {
									if(list.get(i).getStatus().equalsIgnoreCase("due"))
									{
										emiNo=list.get(i).getSno();
										break;
									}
								}
								System.out.println("emi no. "+emiNo);
								String emiiiNo="";
								// Per term: DD uses the plan commission with the EMI number as the
								// key. RD looks up the commission for that specific EMI and
								// credits nothing if none is found. Other schemes use the key
								// "all". A percent type gives val/100 * value, so 500 at 2 gives
								// 10.
								for (int j=1;j<=terms;j++) {
									if(user_info.getScheme_type().equals("DD"))
									{
										if(commissionInfo.getCommission_type().equalsIgnoreCase("percent"))
										{
											dsaCommission = (val/100)*commissionInfo.getCommission_value();
										}
										else
										{
											dsaCommission = commissionInfo.getCommission_value();
										}
										emiiiNo=String.valueOf(emiNo);
									}
									else if(user_info.getScheme_type().equals("RD")){
										commissionInfo=obj.checkPlanCommissionDetailForRd(user_info.getPlan_no(),emiNo);
										if(commissionInfo!=null && !commissionInfo.getStatusNullCheck().equals("0"))
										{
											if(commissionInfo.getCommission_type().equalsIgnoreCase("percent"))
											{
												dsaCommission = (val/100)*commissionInfo.getCommission_value();
											}
											else
											{
												dsaCommission = commissionInfo.getCommission_value();
											}
											emiiiNo=String.valueOf(emiNo);
										}
										else
										{
											dsaCommission = 0;
										}
									}
									else
									{
										if(commissionInfo.getCommission_type().equalsIgnoreCase("percent"))
										{
											dsaCommission = (val/100)*commissionInfo.getCommission_value();
										}
										else
										{
											dsaCommission = commissionInfo.getCommission_value();
										}
										emiiiNo="all";
									}
									// The commission is rounded to two decimals. Only positive
									// values are inserted, and only when no row with this account
									// and EMI key already exists, so "all" schemes are credited at
									// most once.
									dsaCommission = Double.parseDouble(dc.format(dsaCommission));
									if(dsaCommission>0)
									{
										boolean checkEntry = obj.checkDuplicacyInDsaCommissionTable(user_no, emiiiNo);
										if(!checkEntry)
										{
											String dsaName=obj.dsaNameById(user_info.getDsaCode(), conn);
											int i=obj.insertDataInDsaCommissionTable(branchId, user_info.getScheme_type(), user_no, user_info.getDsaCode(), dsaCommission, currentDate, emiiiNo);
											if(i>0)
											{
												FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Commission Auto Credited to "+user_info.getDsaCode()+" - "+dsaName+" Rs.:- " + dsaCommission));
											}
										}
									}
									// Each further term moves to the next EMI number, so a
									// three-term payment starting at EMI 4 books EMIs 4, 5 and 6.
									emiNo=emiNo+1;
								}
								try {
									conn.close();
								} catch (Exception e) {}
								}
								else
								{
									val=0;
									dsaCommission = 0;
									FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Commission Not Auto Credited Due To EMI Amount not valid for Commission."));
								}
						}
						else
						{
							dsaCommission = 0;
						}
			}
			else
			{
				dsaCommission=0;
			}
		}
		try {
			conn.close();
		} catch (Exception e) {}
	}
	/**
	 * Sends an SMS only for cash payments. The message setting is chosen by searchType (DD, FD, or
	 * RD for anything else), and the text is sent only when that setting is "active", quoting this
	 * amount and the account's total paid.
	 */
	private void sendMessage(Connection conn)
	{
		if(paymentMode.equalsIgnoreCase("cash"))
		{

			HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId=(int) ss.getAttribute("branchId");
			String check = "";
			String payMode="cash";

			if(searchType.equalsIgnoreCase("DD"))
			{
				check=obj.checkStatusInMessageSettingTable("Pay DD Emi");
			}
			else if(searchType.equalsIgnoreCase("FD"))
			{
				check=obj.checkStatusInMessageSettingTable("Pay FD Emi");
			}
			else
			{
				check=obj.checkStatusInMessageSettingTable("Pay RD Emi");
			}

			if(check.equals("active"))
			{
				double paidAmount=obj.paidAmountByUser(user_no,conn);
				String typeMessage = "Dear "+user_info.getFirst_applicantName()+", Rs. "+amount+" Submit Sucessfully By "+payMode+". Total Deposit Amount Balance is Rs. "+paidAmount;
				obj.runMessageUrl(branchId, user_info.getContactNo(), typeMessage,"admin","SMS_TEMPLATE_ID_PLACEHOLDER", conn);
			}
			else
			{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
			}
		}
	}
	/**
	 * myId holds the id of the last stored receipt; detailsForRDFDPrint exposes it to the print
	 * page as session attribute "id".
	 */
	int myId=0; 
	/**
	 * Copies the receipt details into session attributes for the print pages. The standard receipt
	 * window opens only for cash or transfer, and an extra layout opens when HeaderBean's name
	 * matches one fixed value.
	 */
	public void detailsForRDFDPrint()
	{
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("id", myId);
		ss.setAttribute("shareHolderNo", user_info.getShareHolderNo());
		ss.setAttribute("frequency", user_info.getFrequency());
		ss.setAttribute("office_application_no", user_info.getOffice_application_no());
		ss.setAttribute("scheme_type", user_info.getScheme_type());
		ss.setAttribute("rd_fdNo", user_no);
		ss.setAttribute("maturityDate", user_info.getStrMatDate());
		ss.setAttribute("date", currentDate);
		ss.setAttribute("issue_date", user_info.getOffice_date());
		ss.setAttribute("maturity_value", user_info.getMaturity_value());
		ss.setAttribute("receipt_no", receipt_no);
		ss.setAttribute("installment_amount", amount);
		ss.setAttribute("plan_no", user_info.getPlan_no());
		if(paymentMode.equalsIgnoreCase("cash")||paymentMode.equalsIgnoreCase("transfer"))
		{
			RequestContext.getCurrentInstance().execute("window.open('rd_fdReceipt.xhtml')");
		}
		HeaderBean hh=new HeaderBean();
		if(hh.getName().equalsIgnoreCase("EXAMPLE CREDIT SOCIETY"))
		{
			RequestContext.getCurrentInstance().execute("window.open('rd_fdReceiptGolden.xhtml')");
		}
	}

	/**break query code starts here*/
	public void calculateNewMaturity()
	{
		// A close date before the first installment is refused, and nothing is recomputed.
		if(closeDate.before(user_info.getOffice_date()))
		{
			FacesContext fc1 = FacesContext.getCurrentInstance();
			fc1.addMessage(null, new FacesMessage("Close Date Can't Be Earlier Than First Installment Date...Please Check!"));

		}
		else
		{
			// The recomputed maturity uses whole calendar months from the office date, the entered
			// newIntrest, and the account's terms, installment amount, scheme type and frequency.
			int month=differenceInMonths(user_info.getOffice_date(),closeDate);
			newMaturirtyValue=obj.findInterestForBreak(user_info.getTerms(), user_info.getInstallment_amount(), newIntrest, user_info.getScheme_type(),month,user_info.getFrequency());
			newMaturityDate=obj.findMaturityDate(closeDate, 1, 0);
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
			strNewMaturirtyDate=sdf1.format(newMaturityDate);
			// On success the maturity dialog is swapped for the confirm dialog, whose buttons call
			// updateMaturity or updateNotMaturity.
			RequestContext.getCurrentInstance().execute("PF('maturityInfoDialog').hide()");
			RequestContext.getCurrentInstance().execute("PF('confirmInfoDialog').show()");
		}
	}
	
	/**
	 * Counts calendar-month boundaries and ignores the day of the month. Starting in month index 2
	 * and ending in month index 1 of the next year gives 12 + 1 - 2 = 11, and the last day of one
	 * month to the first of the next still counts as 1. An end before the start gives a negative
	 * result.
	 */
	private static int differenceInMonths(Date startDate, Date endDate)
	{
		Calendar startCalendar = new GregorianCalendar();
		startCalendar.setTime(startDate);
		Calendar endCalendar = new GregorianCalendar();
		endCalendar.setTime(endDate);

		int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
		int diffMonth = diffYear * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);

		return diffMonth;
	}
	/**
	 * Stores the maturity value, interest and date from calculateNewMaturity. On success it clears
	 * the break inputs and sets value to false to hide the account panel; on failure it keeps them
	 * so the user can retry.
	 */
	public String updateMaturity()
	{
		int i=obj.updateMaturity(user_no, newMaturirtyValue, newIntrest, newMaturityDate);
		if(i>=1)
		{
			FacesContext fc1 = FacesContext.getCurrentInstance();
			fc1.addMessage(null, new FacesMessage("Your Scheme Is Closed Successfully"));
			newIntrest=0;
			closeDate=null;
			value=false;
			user_no="";
			return "paymentReceipt";
		}
		else
		{
			FacesContext fc1 = FacesContext.getCurrentInstance();
			fc1.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
			return "";
		}
	}
	/**
	 * Cancelling the close only hides the dialog and clears the inputs; nothing is written.
	 */
	public void updateNotMaturity()
	{
		RequestContext.getCurrentInstance().execute("PF('confirmInfoDialog').hide()");
		newIntrest=0.0;
		closeDate=null;
	}
	/**break query code ends here*/

	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}

	public Date getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(Date closeDate) {
		this.closeDate = closeDate;
	}

	public Date getNewMaturityDate() {
		return newMaturityDate;
	}

	public void setNewMaturityDate(Date newMaturityDate) {
		this.newMaturityDate = newMaturityDate;
	}

	public Date getChequeDate() {
		return chequeDate;
	}

	public void setChequeDate(Date chequeDate) {
		this.chequeDate = chequeDate;
	}

	public Date getCurrentDate() {
		return currentDate;
	}

	public void setCurrentDate(Date currentDate) {
		this.currentDate = currentDate;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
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

	public String getStrNewMaturirtyDate() {
		return strNewMaturirtyDate;
	}

	public void setStrNewMaturirtyDate(String strNewMaturirtyDate) {
		this.strNewMaturirtyDate = strNewMaturirtyDate;
	}

	public ArrayList<InstallmentInfo> getList() {
		return list;
	}

	public void setList(ArrayList<InstallmentInfo> list) {
		this.list = list;
	}

	public double getInterest() {
		return interest;
	}

	public void setInterest(double interest) {
		this.interest = interest;
	}

	public double getMaturity_value() {
		return maturity_value;
	}

	public void setMaturity_value(double maturity_value) {
		this.maturity_value = maturity_value;
	}

	/**
	 * The bound amount is both the user's input and the value reset to one installment after each
	 * stored payment.
	 */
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

	public double getNewMaturirtyValue() {
		return newMaturirtyValue;
	}

	public void setNewMaturirtyValue(double newMaturirtyValue) {
		this.newMaturirtyValue = newMaturirtyValue;
	}

	public double getNewIntrest() {
		return newIntrest;
	}

	public void setNewIntrest(double newIntrest) {
		this.newIntrest = newIntrest;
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

	public double getInsAmount() {
		return insAmount;
	}

	public void setInsAmount(double insAmount) {
		this.insAmount = insAmount;
	}

	public String getInstlmnt_no() {
		return instlmnt_no;
	}

	public void setInstlmnt_no(String instlmnt_no) {
		this.instlmnt_no = instlmnt_no;
	}

	/**
	 * The page binds this to the "Yes"/"No" selection that checkTransferMode reads.
	 */
	public String getTransfer() {
		return transfer;
	}

	public void setTransfer(String transfer) {
		this.transfer = transfer;
	}

	public boolean isDisableAmount() {
		return disableAmount;
	}

	public void setDisableAmount(boolean disableAmount) {
		this.disableAmount = disableAmount;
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

	public double getTotalPaid() {
		return totalPaid;
	}

	public void setTotalPaid(double totalPaid) {
		this.totalPaid = totalPaid;
	}

	public boolean isShowEmiList() {
		return showEmiList;
	}

	public void setShowEmiList(boolean showEmiList) {
		this.showEmiList = showEmiList;
	}

	public ArrayList<InstallmentInfo> getRdPayList() {
		return rdPayList;
	}

	public void setRdPayList(ArrayList<InstallmentInfo> rdPayList) {
		this.rdPayList = rdPayList;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getPageName() {
		return pageName;
	}

	public void setPageName(String pageName) {
		this.pageName = pageName;
	}

	public List<String> getNameList() {
		return nameList;
	}

	public void setNameList(List<String> nameList) {
		this.nameList = nameList;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	/**
	 * Holds the receipt id from the last stored payment, or 0 if none has been stored on this
	 * view.
	 */
	public int getMyId() {
		return myId;
	}

	public void setMyId(int myId) {
		this.myId = myId;
	}

	public boolean isShowSavingAcc() {
		return showSavingAcc;
	}

	public void setShowSavingAcc(boolean showSavingAcc) {
		this.showSavingAcc = showSavingAcc;
	}

	public UserInfo getSavingDetail() {
		return savingDetail;
	}

	public void setSavingDetail(UserInfo savingDetail) {
		this.savingDetail = savingDetail;
	}

	public double getDsaCommission() {
		return dsaCommission;
	}

	public void setDsaCommission(double dsaCommission) {
		this.dsaCommission = dsaCommission;
	}

	/**
	 * Balance as rounded to two decimals by userInfo() or by the transfer check in Transaction.
	 */
	public double getAccountBalance() {
		return accountBalance;
	}

	public void setAccountBalance(double accountBalance) {
		this.accountBalance = accountBalance;
	}

	public String getSavingAccountNo() {
		return savingAccountNo;
	}

	public void setSavingAccountNo(String savingAccountNo) {
		this.savingAccountNo = savingAccountNo;
	}

	public DsaListInfo getCommissionInfo() {
		return commissionInfo;
	}

	public void setCommissionInfo(DsaListInfo commissionInfo) {
		this.commissionInfo = commissionInfo;
	}

	public ArrayList<ReportInfo> getPrintDepositList() {
		return printDepositList;
	}

	public void setPrintDepositList(ArrayList<ReportInfo> printDepositList) {
		this.printDepositList = printDepositList;
	}

	public double getCurrentEmiAmountDue() {
		return currentEmiAmountDue;
	}

	public void setCurrentEmiAmountDue(double currentEmiAmountDue) {
		this.currentEmiAmountDue = currentEmiAmountDue;
	}

	public double getCurrentDueEmi() {
		return currentDueEmi;
	}

	public void setCurrentDueEmi(double currentDueEmi) {
		this.currentDueEmi = currentDueEmi;
	}

	/**
	 * Read by printDailyPay as "totalSchDue"; nothing in this bean computes it, so it holds only
	 * what the setter received.
	 */
	public double getTotalDue() {
		return totalDue;
	}

	public void setTotalDue(double totalDue) {
		this.totalDue = totalDue;
	}

	
}
