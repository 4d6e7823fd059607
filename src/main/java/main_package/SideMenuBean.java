/*
 * Backs the side menu of each view. It holds a search box whose mode (member, loan or deposit
 * number) is switched by cycling the placeholder text. It offers autocomplete suggestions for the
 * current mode and turns a chosen entry into a session key plus a redirect to a dashboard or
 * statement page. On construction it reads the branch from the HTTP session, loads the branches
 * that can be picked, and sets two flags telling whether any pending debit or credit item exists
 * for that branch. Changing branch checks the choice against the loaded list, refreshes
 * branch-wide lookup data and flags in the session, and returns to the main dashboard.
 */
package main_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import other_package.DataBaseMethodsOther;

/**
 * Registered as mySideMenu and view scoped, so the constructor's database checks run when the bean
 * is created for a view and are reused on postbacks to that view; Serializable lets the container
 * store the bean with the view state.
 */
@ManagedBean(name="mySideMenu")
@ViewScoped
public class SideMenuBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Text typed in the search box; a search action cuts it down to the part before the first '/'.
	 */
	String shareHolderNo;
	/**
	 * Position in the three-step mode cycle driven by changeMode: at 0 the next call selects loan
	 * mode, at 1 deposit mode, at 2 it goes back to member search.
	 */
	int count=0;
	/**
	 * Last autocomplete result returned by completeText.
	 */
	List<String> list = new ArrayList<>();
	boolean showCredit;
	boolean showDebit;
	/**
	 * Doubles as the search mode: completeText, demo, loanStatement and depositStatement compare
	 * it with the exact strings "Enter Loan No" and "Enter Deposit No", and any other text means
	 * member search.
	 */
	String placeHolder="";
	/******** List Related With Firm Details ******/
	ArrayList<SelectItem> loanTypeList;
	ArrayList<SelectItem> bankNameList;
	ArrayList<SelectItem> cityNameList;
	ArrayList<SelectItem> sessionList;
	ArrayList<SelectItem> payModeList;
	
	/****Pending Payment Lists****/
	ArrayList<UserInfo> depositList;
	/**
	 * Pending-credit lists filled by the constructor; because its checks stop at the first
	 * non-empty list, every list after that one stays null.
	 */
	ArrayList<UserInfo> rdPayList;
	ArrayList<UserInfo> loanPayList;
	ArrayList<UserInfo> incomeList;
	ArrayList<UserInfo> fdrIncomeList;
	
	ArrayList<UserInfo> returnInstantLoanList;
	ArrayList<UserInfo> instantBorrowList;
	ArrayList<UserInfo> promotorsCapitalList;
	ArrayList<UserInfo> shareChqList;
	
	/**
	 * Pending-debit lists, filled the same way as the credit lists above, so lists after the first
	 * non-empty one stay null.
	 */
	ArrayList<DueDebitInfo> debitLoanList;
	ArrayList<DueDebitInfo> expenseList;
	ArrayList<DueDebitInfo> fdrExpenseList;
	ArrayList<DueDebitInfo> returnDSAList;
	ArrayList<DueDebitInfo> salPayList;
	ArrayList<DueDebitInfo> tdsSubList;
	ArrayList<DueDebitInfo> rdFdList;
	ArrayList<DueDebitInfo> finalList;
	ArrayList<DueDebitInfo> withDrawList;
	ArrayList<DueDebitInfo> instantLoanList;
	ArrayList<DueDebitInfo> returnInstantBorrowList;
	ArrayList<DueDebitInfo> returnPromotorCapitalList;
	
	DataBaseMethods db=new DataBaseMethods();
	/**
	 * Branches offered for selection, loaded in the constructor for the session's branchUserId;
	 * isListedBranch checks branchId against this list.
	 */
	List<SelectItem> branchList=new ArrayList<>();
	UserInfo selected;
	
	boolean showAdmin;
	boolean showEmployee;
	boolean showTdsModule;
	boolean showMsgModule;
	boolean showUserApp;
	boolean showAdminApp;
	boolean showPersonalLoan;
	boolean showPropertyLoan;
	boolean showVehicleLoan;
	boolean showGroupLoan;
	boolean showOdLoan;
	boolean showMemberOdReport;
	boolean showSoftwareType;
	boolean showSecureLoan;
	boolean showBusinessLoan;
	boolean checkBranch=false;
	/**
	 * Bound to the branch selector, and also overwritten from the session by the constructor and
	 * by completeText.
	 */
	int branchId;
	
	/**
	 * Returns suggestions for the typed text from the source the current mode selects, limited to
	 * the session's branch. branchId is re-read from the session on every call and written into
	 * the field, and the cast needs the attribute to be a non-null Integer.
	 */
	public List<String> completeText(String name ){
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		if(placeHolder.equals("Enter Loan No")){
			list=new DataBaseAutoCompAndDuplicate().loanList(branchId,name);
			return list;
		}else if(placeHolder.equals("Enter Deposit No")){
			list=new DataBaseAutoCompAndDuplicate().depositList(branchId,name);
			return list;
		}else{
			list=new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId,name);
			return list;
		}
		
	}
	/**
	 * Turns the search box entry into a session shareId and redirects. In loan mode the stripped
	 * loan number goes through shareHolderNoByLoanNo and the target is particularLoan.xhtml;
	 * otherwise the target is personalDetailDashboard.xhtml. An empty entry only adds a message.
	 */
	public void demo()  throws IOException{
		
		if(placeHolder.equals("Enter Loan No")){
			if(shareHolderNo==null || shareHolderNo.equals("")){
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Enter Loan No"));
			}else{
				String loanNo="";
				// Keeps the text before the first '/', e.g. "1024/ABC" becomes "1024"; an entry
				// without '/' makes indexOf return -1 and substring throw
				// StringIndexOutOfBoundsException.
				shareHolderNo=shareHolderNo.substring(0,shareHolderNo.indexOf("/"));
				loanNo=db.shareHolderNoByLoanNo(shareHolderNo);
				HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
				ss.setAttribute("shareId", loanNo);
				FacesContext.getCurrentInstance().getExternalContext().redirect("particularLoan.xhtml");
			}
			
		}else{
			if(shareHolderNo==null || shareHolderNo.equals("")){
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Enter Share Holder No"));
				System.out.println("if share");
			}else{
				// Same prefix cut as in loan mode; in member mode the prefix itself becomes
				// shareId.
				shareHolderNo=shareHolderNo.substring(0,shareHolderNo.indexOf("/"));
				String shareId=shareHolderNo;
				if(placeHolder.equals("Enter Deposit No")){
					shareId=db.shareHolderNoByRdFdNo(shareHolderNo);
					// An empty result means the deposit number matched nothing, so neither the
					// session nor the page changes.
					if(shareId.equalsIgnoreCase("")){
						FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("No Record Found"));
						return;
					}
				}
				HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
				ss.setAttribute("shareId", shareId);
				FacesContext.getCurrentInstance().getExternalContext().redirect("personalDetailDashboard.xhtml");
			}
		}
	}

	
	/**
	 * Opens its own connection for the branch list and closes it at the end; the pending-list
	 * queries get only branchId. getSession(true) creates a session if none exists, but unboxing a
	 * missing branchId attribute then throws NullPointerException.
	 */
	public SideMenuBean() {
		
		Connection conn=DataBaseConnection.JAVAConnection();
		 HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		 branchId=(int) ss.getAttribute("branchId");
		 String branchUserId=(String) ss.getAttribute("branchUserId");
		 branchList=db.branchList(branchUserId, conn);
		 branchId=(int) ss.getAttribute("branchId");
		// Starts in member-search mode with count at 0, so the first changeMode switches to loan
		// mode.
		placeHolder="Name Or Member No";
		showDebit=false;
		showCredit=false;
		
		/*****Start Pending Payment*****/
		
		/****Check Due Or Debit****/
		
				debitLoanList=db.pendingDebitLoanList(branchId);
				// The debit checks run in a fixed order and stop at the first non-empty list.
				// showDebit ends true if any list has entries, and false only when all eleven are
				// empty.
				if(debitLoanList.size()>0){
					showDebit=true;
				}else{
					showDebit=false;
					expenseList=db.pendingExpenseList(branchId);
					if(expenseList.size()>0){
						showDebit=true;
					}else{
						showDebit=false;
						withDrawList=db.pendingWithdrawList(branchId);
						if(withDrawList.size()>0){
							showDebit=true;
						}else{
							showDebit=false;
							fdrExpenseList=db.pendingFdrExpenseList(branchId);
							if(fdrExpenseList.size()>0){
								showDebit=true;
							}else{
								showDebit=false;
								rdFdList=db.pendingReturnAmountRdFdList(branchId);
								if(rdFdList.size()>0){
									showDebit=true;
								}else{
									showDebit=false;
									instantLoanList=db.pendingInstantLoanList(branchId);
									if(instantLoanList.size()>0){
										showDebit=true;
									}else{
										showDebit=false;
										returnInstantBorrowList=db.pendingReturnInstantBorrowList(branchId);
										if(returnInstantBorrowList.size()>0){
											showDebit=true;
										}else{
											showDebit=false;
											returnDSAList=db.pendingReturnDSAList(branchId);
											if(returnDSAList.size()>0){
												showDebit=true;
											}else{
												showDebit=false;
												salPayList=db.pendingSalPayoutList(branchId);
												if(salPayList.size()>0){
													showDebit=true;
												}else{
													showDebit=false;
													tdsSubList=db.pendingTdsSubList(branchId);
													if(tdsSubList.size()>0){
														showDebit=true;
													}else{
														showDebit=false;
														returnPromotorCapitalList=db.pendingReturnPromotorsCapitalList(branchId);
														if(returnPromotorCapitalList.size()>0){
															showDebit=true;
														}else{
															showDebit=false;
														}
													}
												}
												
											}
										}
									}
								}
							}
						}
					}
				}
				
			/****Check Due Or Credit****/
				
				depositList=db.depositPaymentList(branchId);
				// The same short-circuit is used for credit across nine lists: if depositList is
				// empty but incomeList has one row, showCredit is true and the remaining seven
				// lists are never queried.
				if(depositList.size()>0){
					showCredit=true;
				}else{
					showCredit=false;
					incomeList=db.pendingIncomeList(branchId);
					if(incomeList.size()>0){
						showCredit=true;
					}else{
						showCredit=false;
						fdrIncomeList=db.pendingFdrIncomeList(branchId);
						if(fdrIncomeList.size()>0){
							showCredit=true;
						}else{
							showCredit=false;
							rdPayList=db.allPayReceipt(branchId);
							if(rdPayList.size()>0){
								showCredit=true;
							}else{
								showCredit=false;
								loanPayList=db.allLoanPayReceipt(branchId);
								if(loanPayList.size()>0){
									showCredit=true;
								}else{
									showCredit=false;
									returnInstantLoanList=db.pendingReturnInstantLoanList(branchId);
									if(returnInstantLoanList.size()>0){
										showCredit=true;
									}else{
										showCredit=false;
										instantBorrowList=db.pendingInstantBorrowList(branchId);
										if(instantBorrowList.size()>0){
											showCredit=true;
										}else{
											showCredit=false;
											promotorsCapitalList=db.pendingPromotorsCapitalList(branchId);
											if(promotorsCapitalList.size()>0){
												showCredit=true;
											}else{
												showCredit=false;
												shareChqList=db.pendingCheque(branchId);
												if(shareChqList.size()>0){
													showCredit=true;
												}else{
													showCredit=false;
												}
											}
										}
									}	
								}
							}
						}
					}
				}
			// Any failure while closing is ignored, so construction still completes.
			try{
				conn.close();
			}catch(Exception e){
				
			}
		
		/*****End Pending Payment*****/
				
	}
	
	/**
	 * Cycles the search mode loan, deposit, member, loan on successive calls and clears the box,
	 * so a number typed for one mode is not carried into the next.
	 */
	public void changeMode(){
		shareHolderNo="";
		if(count==0){
			placeHolder="Enter Loan No";
			count=1;
		}else if(count==1){
			placeHolder="Enter Deposit No";
			count=2;
			}
		else{
			placeHolder="Name Or Share Holder No";
			count=0;
		}
	}
	
	/**
	 * Applies the branch chosen in the selector. An id not found in branchList is rejected: the
	 * field is reset to the session's current branch and a message is shown. Otherwise the
	 * session's branch, firm details and lookup lists are replaced and the user is sent to
	 * mainDashBoard.xhtml.
	 */
	public void changeBranch() throws IOException {
		if(!isListedBranch(branchId)){
			HttpSession current=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			Object currentBranch=current.getAttribute("branchId");
			// If the session holds no Integer branchId, the rejected value stays in the field.
			if(currentBranch instanceof Integer){
				branchId=(Integer) currentBranch;
			}
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Select Branch From List"));
			return;
		}
		Connection conn=DataBaseConnection.JAVAConnection();
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		ss.setAttribute("branchId", branchId);
		// type must be present in the session, because the admin check below calls
		// equalsIgnoreCase on it.
		String type=(String) ss.getAttribute("type");
		 
		 selected=db.firmDetails(branchId);
		ss.setAttribute("branchId", branchId);
		 loanTypeList=db.loanTypeList(conn);
		 bankNameList=db.bankNameSelectItemList(conn);
		 cityNameList=db.cityNameList(branchId, conn);
		 payModeList=db.paymentModeOptionList(conn);
		// Firm details and lookup lists go into the session under fixed keys, overwriting whatever
		// those keys held for the previous branch.
		ss.setAttribute("selectedDataForHeaderBean", selected);
		ss.setAttribute("loanTypeList", loanTypeList);
		ss.setAttribute("bankNameList", bankNameList);
		ss.setAttribute("cityNameList", cityNameList);
		ss.setAttribute("payModeList", payModeList);
			/*******checking TdsBasis****/
			String tds=db.checkTdsBasis(branchId, conn);
			// An empty TDS basis turns the TDS module off; any other value turns it on.
			if(tds.equals("")){
				showTdsModule=false;
			}else{
				showTdsModule=true;
			}
			
			/********Check Admin Or Employee*/
			if(type.equalsIgnoreCase("admin") || type.equalsIgnoreCase("masterAdmin")){
				showAdmin=true;
			}
			else{
				showAdmin=false;
			}
			/*******check Software Type**********/
			String softType=db.checkSMessageApiDetailFromTable("software_type", "", conn);
			// showSoftwareType is only ever set to true here, so once set it keeps that value for
			// the life of this bean.
			if(softType.equalsIgnoreCase("customized")){
				showSoftwareType=true;
			}
			ss.setAttribute("showWelcomeAdmin", showAdmin);
			 ss.setAttribute("showWelcomeEmployee", showEmployee);
			 ss.setAttribute("showSoftwareType", showSoftwareType);
			 // sessionFlag is set to true on every accepted branch change.
			 ss.setAttribute("sessionFlag", true);
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// The redirect comes after the connection is closed; a close failure is only printed
			// and does not stop it.
			FacesContext.getCurrentInstance().getExternalContext().redirect("mainDashBoard.xhtml");
	}
		
		
	/**
	 * Compares the id with each item's value as strings, trimming the item's value, so id 7
	 * matches an Integer 7 or a String "7 ". A null list or no match gives false, and null items
	 * or values are skipped.
	 */
	private boolean isListedBranch(int id) {
		if(branchList==null){
			return false;
		}
		String value=String.valueOf(id);
		for(SelectItem item : branchList){
			if(item!=null && item.getValue()!=null && value.equals(String.valueOf(item.getValue()).trim())){
				return true;
			}
		}
		return false;
	}
		
		/**
		 * Works only in loan mode and otherwise shows a message. It builds a LoanInfo through
		 * allLoanInfo from both the shareHolderNoByLoanNo result and the stripped entry, and
		 * stores it as selectedLoan along with shareId, showPen set to true and pageName
		 * particularLoan.xhtml. It then redirects to loanReportParticular.xhtml.
		 */
		public void loanStatement() throws IOException {
			boolean showPenaltyField=true;
			if(placeHolder.equals("Enter Loan No")){
				System.out.println("Welcome");
			if(shareHolderNo==null || shareHolderNo.equals("")){
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Enter Loan No"));
			}else{
				String loanNo="";
				// Same cut before the first '/' as in demo, so the entry must contain '/'.
				shareHolderNo=shareHolderNo.substring(0,shareHolderNo.indexOf("/"));
				loanNo=db.shareHolderNoByLoanNo(shareHolderNo);
				LoanInfo ll=new LoanInfo();
				ll=new DataBaseMethodsOther().allLoanInfo(loanNo, shareHolderNo, ll);
				HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
				ss.setAttribute("selectedLoan", ll);
				ss.setAttribute("shareId", loanNo);
				ss.setAttribute("showPen", showPenaltyField);
				ss.setAttribute("pageName", "particularLoan.xhtml");
				FacesContext.getCurrentInstance().getExternalContext().redirect("loanReportParticular.xhtml");
			}
			
		}else{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Enter Loan No."));
		}
	}
		/**
		 * Works only in deposit mode. The stripped deposit number is first checked with
		 * shareHolderNoByRdFdNo and an empty result shows "No Record Found". Otherwise the details
		 * that allRd_FDInfo loads for that number are stored as selectedUser with pageName
		 * particularRD_FD.xhtml, and the page redirects to rd_fd_ReportParticular.xhtml.
		 */
		public void depositStatement() throws IOException {
			if(placeHolder.equals("Enter Deposit No")){
				if(shareHolderNo==null || shareHolderNo.equals("")){
					FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Enter Share Holder No"));
				}else{
				shareHolderNo=shareHolderNo.substring(0,shareHolderNo.indexOf("/"));
				// Uses a new DataBaseMethods instead of the shared db field, and the result serves
				// only the empty check below.
				String aa=new DataBaseMethods().shareHolderNoByRdFdNo(shareHolderNo);
				System.out.println(aa);
				if(aa.equalsIgnoreCase(""))
				{
					FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("No Record Found"));
				}else{
				UserInfo nn=new UserInfo();
				nn=new DataBaseMethodsOther().allRd_FDInfo(shareHolderNo, nn);
				HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
				ss.setAttribute("selectedUser", nn);
				ss.setAttribute("pageName", "particularRD_FD.xhtml");
				FacesContext.getCurrentInstance().getExternalContext().redirect("rd_fd_ReportParticular.xhtml");
				}
			}
		}else{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Enter Deposit No."));
		}
	}
		
		
		 public String getShareHolderNo() {
					return shareHolderNo;
				}
				public void setShareHolderNo(String shareHolderNo) {
					this.shareHolderNo = shareHolderNo;
				}
				public boolean isShowCredit() {
					return showCredit;
				}
				
				public String getPlaceHolder() {
					return placeHolder;
				}

				public void setPlaceHolder(String placeHolder) {
					this.placeHolder = placeHolder;
				}

				public void setShowCredit(boolean showCredit) {
					this.showCredit = showCredit;
				}
				public boolean isShowDebit() {
					return showDebit;
				}
				public void setShowDebit(boolean showDebit) {
					this.showDebit = showDebit;
				}
				public List<SelectItem> getBranchList() {
					return branchList;
				}
				public void setBranchList(List<SelectItem> branchList) {
					this.branchList = branchList;
				}
				public int getBranchId() {
					return branchId;
				}
				/**
				 * Set from the branch selector before changeBranch runs; the value reaches the
				 * session only after isListedBranch accepts it.
				 */
				public void setBranchId(int branchId) {
					this.branchId = branchId;
				}
}
