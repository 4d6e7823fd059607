/*
 * Backs a view-scoped JSF page that lists a branch's pending loans and lets the user approve or
 * deny them, either one at a time through selectedLoan or in bulk through selectedFinalList. The
 * approval methods read branchId from the existing HTTP session, open a JDBC connection from
 * DataBaseConnection, and use the loan-type label to pick the matching DataBaseMethods status
 * update. After a successful approval, and depending on master settings, the bean activates
 * pending file-charge and insurance-fee income, raises company capital, sends an SMS, credits any
 * DSA commission and reloads personalLoanList. The commission field is shared state: a calculator
 * writes it and the approval method reads it right afterwards.
 */
package main_package;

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
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name="pendingPersonalLoan")
@ViewScoped
public class PendingPersonalLoan implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * Data-access helper created once per bean; every query and update in this class goes through
	 * it.
	 */
	DataBaseMethods obj;
	/**
	 * The row picked in the page for single approval, denial, viewing or printing;
	 * approveForSingle replaces it with a freshly loaded copy after approving.
	 */
	LoanInfo selectedLoan;
	
	/**
	 * Written by the commission calculators and read by the approval method just after. Within an
	 * approval it is either recomputed or zeroed for each loan, so one loan's figure is not
	 * credited to the next.
	 */
	double commission;
	/**
	 * Page flag that starts false; checkDueField or the setter turns it on.
	 */
	boolean showDueDateField;

	/**
	 * Plan commission settings from the last calculation; null means the plan has none, which
	 * yields zero commission.
	 */
	DsaListInfo commissionInfo;
	
	/**
	 * Of these lists, createList fills only personalLoanList; finalList is reached only through
	 * its accessors.
	 */
	ArrayList<LoanInfo> personalLoanList,vechileLoanList,propertyLoanList,grouplLoanList,finalList;
	
	/**
	 * Rows ticked for bulk approval. Because it starts as an empty list, approveLoan can test its
	 * size before the page has posted any selection.
	 */
	ArrayList< LoanInfo> selectedFinalList = new ArrayList<>(); 
	
	/**
	 * Defaults to the moment the bean is built. It serves as the approval date, the fee activation
	 * date and the commission date, and as the EMI date when no due date is given.
	 */
	Date approveDate = new Date();
	/**
	 * Null means no separate first EMI due date was chosen; printSanctionLoan then falls back to
	 * approveDate.
	 */
	Date emiDueDate = null;
	String userId;
	/**
	 * Loads the pending list at construction, so an HTTP session holding an Integer branchId must
	 * already exist.
	 */
	public PendingPersonalLoan()
	{
		commission = 0.0;
		obj = new DataBaseMethods();
		userId = obj.userId();
		createList();
	}
	
	public void createList()
	{
		// getSession(false) never creates a session. If there is none, or branchId is absent, the
		// unboxing cast fails with a NullPointerException.
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int)ss.getAttribute("branchId");
		// Replacing the list reference is how approved and denied loans drop out of the page; each
		// successful action calls this again.
		personalLoanList = obj.pendingPersonalLoanList(branchId);
		System.out.println(personalLoanList.size());
	}
	
	/**
	 * Called from the page to reveal the due-date input.
	 */
	public void checkDueField()
	{
		showDueDateField = true;
	}
	
	/**
	 * Prepares the sanction note. The loan's EMI date becomes emiDueDate when one is set, else
	 * approveDate; for example, approving on the 1st with a due date of the 15th prints the 15th.
	 * The loan reaches the print page through the session attribute selectedLoan, and PrimeFaces
	 * runs window.open in the browser after the response.
	 */
	public String printSanctionLoan()
	{
		 selectedLoan.setEmiPaidDate(approveDate);
		 
		 if(emiDueDate!=null)
		 {
			 selectedLoan.setEmiPaidDate(emiDueDate);
		 }
		 HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		 ss.setAttribute("selectedLoan", selectedLoan);
		 RequestContext.getCurrentInstance().execute("window.open('printFormatOfSanctionNote.xhtml')");
		 return "";
	}
	
	/**
	 * Bulk approval of selectedFinalList over one shared connection. For each row that updates
	 * successfully, it runs the same fee, SMS and commission steps as approveForSingle, but prints
	 * no sanction note and uses the row's own fields rather than a reloaded copy. Messages
	 * accumulate per row, and the outcome checkLoanRequest is returned on every path.
	 */
	public String approveLoan()
	{
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int)ss.getAttribute("branchId");
		int i =0;
		Connection conn = DataBaseConnection.JAVAConnection();
		if(selectedFinalList.size()>0)
		{

			for(LoanInfo tt : selectedFinalList)
			{
				
				// Labels must match exactly; a label outside these four calls no update.
				if(tt.getLoanType().equals("Personal Loan"))
					{
					    i = obj.updateStatusForPersonalLoan(tt.getId(), "Approve",approveDate,tt.getLoanAmount(),emiDueDate,conn);
					   
					}else if(tt.getLoanType().equals("Vehicle Loan"))
					{
						i = obj.updateStatusForVechileLoan(tt.getId(), "Approve",approveDate,tt.getLoanAmount(),emiDueDate,conn);
						
					}else if(tt.getLoanType().equals("Property Loan"))
					{
						i = obj.updateStatusForPropertyLoan(tt.getId(), "Approve",approveDate,tt.getLoanAmount(),emiDueDate,conn);
						
					}else if(tt.getLoanType().equals("Group Loan"))
					{
						i = obj.updateStatusForGroupLoan(tt.getId(), "Approve",approveDate,tt.getLoanAmount(),emiDueDate,tt.getLoanNo(),tt.getSubLoanNo(),conn);
						
					}
					
					// Income entries for group loans are keyed by the sub-loan number, while the
					// SMS and commission below use the main loan number. For example, a group row
					// with loan G1 and sub-loan G1-3 activates its fees under G1-3.
					String loanNo="";
					if(tt.getLoanType().equals("Group Loan") || tt.getLoanType().equals("grouploan"))
					{
						loanNo=tt.getSubLoanNo();
					}else{
						loanNo=tt.getLoanNo();
					}
					
					// A positive result means the status row changed; the branches below treat
					// zero as a failure and a negative value as a capital shortfall.
					if(i>=1)
					{
						FacesContext fc = FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage("Loan Approved Successfully"));
						// The fee is collected at approval only when its master setting is
						// loan_approve; under any other setting this step is skipped.
						String fcStatus = obj.checkSettingFromMasterSettingNewTable("File Charge", conn);
						if(fcStatus.equalsIgnoreCase("loan_approve"))
						{
							int z = obj.updateIncomeTableSelectedPendingEntryStatus("File Charge","active",loanNo,conn,approveDate);
							// Capital grows only if a pending income entry was actually activated
							// and the fee is positive, so a zero fee or an already active entry
							// adds nothing. Double.valueOf throws on a non-numeric fee string.
							if(z>0 && Double.valueOf(tt.getFileCharge())>0)
							{
								obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getFileCharge()),conn);
								fc.addMessage(null, new  FacesMessage("File Charge "+tt.getFileCharge()+" Rs. Add Sucessfully."));
							}
						}
						
						String insFeeStatus = obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
						if(insFeeStatus.equalsIgnoreCase("loan_approve"))
						{
							
							int z = obj.updateIncomeTableSelectedPendingEntryStatus("Insurance Fee","active",loanNo,conn,approveDate);
							if(z>0 && Double.valueOf(tt.getInsuranceFee())>0)
							{
								obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getInsuranceFee()),conn);
								fc.addMessage(null, new  FacesMessage("Insurance Fee "+tt.getInsuranceFee()+" Rs. Add Sucessfully."));
							}
						}
						
						//== send message
						sendMessageForMultiple(tt.getApplicantName(), tt.getLoanNo(), tt.getLoanType(), tt.getLoanAmount(), tt.getContactNo(),conn);
						//======================commission======================================
						double val = Double.parseDouble(tt.getLoanAmount());
						
						// With no DSA code there is no commission; the reset keeps the previous
						// row's figure from being credited to this one.
						if(tt.getDsacode()==null || tt.getDsacode().equals(""))
						{
							commission = 0.0;
						}
						else{
							calculateCommissionForMultiple(tt.getDsacode(), tt.getPlanNo(), tt, conn);
						}
						
						if(commission>0)
						{
							String emiNo = "all";
							// Prevents crediting the same loan twice: an existing row for this
							// loan number with the EMI marker all stops the insert.
							boolean checkEntry = obj.checkDuplicacyInDsaCommissionTable(tt.getLoanNo(), emiNo);
							
							if(!checkEntry)
							{
								String dsaName= obj.dsaNameById(tt.getDsacode(), conn);

								// This insert runs without the shared connection, unlike the calls
								// around it.
								int j = obj.insertDataInDsaCommissionTable(branchId, tt.getLoanType(), tt.getLoanNo(), tt.getDsacode(), commission,approveDate,emiNo);

								if(j>0)
								{
									fc.addMessage(null, new  FacesMessage("Commission Auto Credited to "+tt.getDsacode()+" - "+dsaName+" Rs.:- "+commission));
								}
							}
						}
						
						// Reloading inside the loop refreshes the list after each approved row.
						createList();
					}
					else if(i<0)
					{
						// a negative result carries the company's capital amount
						FacesContext fc = FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage("Sorry! Loan Request Can't Be Treated. Company's Capital Amount is '"+(-i)+"'"));
					}
					else
					{
						FacesContext fc = FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
					}
			}
			// The connection is closed here after the last row; any close failure is ignored.
			try {
				conn.close();
			} catch (Exception e) { }
		return "checkLoanRequest";
		}
		else{
			if(selectedFinalList.size()==0)
			{
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Please Select Atleat One Loan No."));
			}
			return "checkLoanRequest";
		}
	}

	
	/**
	 * Single approval of selectedLoan. It runs the same steps as approveLoan for one loan, then
	 * reloads the loan and prints its sanction note; the finally block closes the connection
	 * whatever happens.
	 */
	public String approveForSingle()
	{
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int)ss.getAttribute("branchId");
		int i =0;
		Connection conn = DataBaseConnection.JAVAConnection();
		try {
		if(selectedLoan.getLoanType().equals("Personal Loan"))
		{
		    i = obj.updateStatusForPersonalLoan(selectedLoan.getId(), "Approve",approveDate,selectedLoan.getLoanAmount(),emiDueDate,conn);
		   
		}else if(selectedLoan.getLoanType().equals("Vehicle Loan"))
		{
			i = obj.updateStatusForVechileLoan(selectedLoan.getId(), "Approve",approveDate,selectedLoan.getLoanAmount(),emiDueDate,conn);
			
		}else if(selectedLoan.getLoanType().equals("Property Loan"))
		{
			i = obj.updateStatusForPropertyLoan(selectedLoan.getId(), "Approve",approveDate,selectedLoan.getLoanAmount(),emiDueDate,conn);
			
		}else if(selectedLoan.getLoanType().equals("Group Loan"))
		{
			i = obj.updateStatusForGroupLoan(selectedLoan.getId(), "Approve",approveDate,selectedLoan.getLoanAmount(),emiDueDate,selectedLoan.getLoanNo(),selectedLoan.getSubLoanNo(),conn);
			
		}
		
		String loanNo="";
		// Group loans key their income entries by sub-loan number, so the reload below also looks
		// up a group loan by that number.
		if(selectedLoan.getLoanType().equals("Group Loan") || selectedLoan.getLoanType().equals("grouploan"))
		{
			loanNo=selectedLoan.getSubLoanNo();
		}else{
			loanNo=selectedLoan.getLoanNo();
		}
		
		if(i>=1)
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Loan Approved Successfully"));
			String fcStatus = obj.checkSettingFromMasterSettingNewTable("File Charge", conn);
			if(fcStatus.equalsIgnoreCase("loan_approve"))
			{
				int z = obj.updateIncomeTableSelectedPendingEntryStatus("File Charge","active",loanNo,conn,approveDate);
				if(z>0 && Double.valueOf(selectedLoan.getFileCharge())>0)
				{
					obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getFileCharge()),conn);
					fc.addMessage(null, new  FacesMessage("File Charge "+selectedLoan.getFileCharge()+" Rs. Add Sucessfully."));
				}
			}
			
			String insFeeStatus = obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
			if(insFeeStatus.equalsIgnoreCase("loan_approve"))
			{
				
				int z = obj.updateIncomeTableSelectedPendingEntryStatus("Insurance Fee","active",loanNo,conn,approveDate);
				if(z>0 && Double.valueOf(selectedLoan.getInsuranceFee())>0)
				{
					obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getInsuranceFee()),conn);
					fc.addMessage(null, new  FacesMessage("Insurance Fee "+selectedLoan.getInsuranceFee()+" Rs. Add Sucessfully."));
				}
			}
			
			//== send message
			sendMessage(conn);
			// Printing comes after the status update and the SMS, so the note is only produced for
			// a loan whose approval succeeded. The note reads the approved row, with the approval and first EMI dates just set.
			selectedLoan=obj.loanInfoByLoanNoLoanType(loanNo, obj.loanValueByLoanLabel(selectedLoan.getLoanType()), conn);
			printSanctionLoan();	
			//======================commission======================================
			double val = Double.parseDouble(selectedLoan.getLoanAmount());
			
			// These checks read the reloaded loan, so the commission follows the stored DSA code,
			// plan and amount.
			if(selectedLoan.getDsacode()==null || selectedLoan.getDsacode().equals(""))
			{
				commission = 0.0;
			}
			else{
				calculateCommission(conn);
			}
			
			if(commission>0)
			{
				String emiNo = "all";
				boolean checkEntry = obj.checkDuplicacyInDsaCommissionTable(selectedLoan.getLoanNo(), emiNo);
				
				if(!checkEntry)
				{
					String dsaName= obj.dsaNameById(selectedLoan.getDsacode(), conn);

					int j = obj.insertDataInDsaCommissionTable(branchId, selectedLoan.getLoanType(), selectedLoan.getLoanNo(), selectedLoan.getDsacode(), commission,approveDate,emiNo);

					if(j>0)
					{
						fc.addMessage(null, new  FacesMessage("Commission Auto Credited to "+selectedLoan.getDsacode()+" - "+dsaName+" Rs.:- "+commission));
					}
				}
			}
			
			createList();
		}
		else if(i<0)
		{
			// a negative result carries the company's capital amount
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Sorry! Loan Request Can't Be Treated. Company's Capital Amount is '"+(-i)+"'"));
		}
		else
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
		}
		} finally {
			try {
				conn.close();
			} catch (Exception e) { }
		}
		return "";
	}

	
	
	/**
	 * Sends the SMS for selectedLoan only when the Loan Approve message setting is active.
	 * Otherwise the user is told to activate it, and the approval still stands.
	 */
	private void sendMessage(Connection conn)
	{
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int)ss.getAttribute("branchId");
		
		String check = obj.checkStatusInMessageSettingTable("Loan Approve");

		if(check.equals("active"))
		{
			
			String typeMessage="Dear "+selectedLoan.getApplicantName()+", Your "+selectedLoan.getLoanType()+" No. "+selectedLoan.getLoanNo()+", Loan Amount "+selectedLoan.getLoanAmount()+",  is Approved Sucessfully.";
			
			// The branch and the caller's connection are passed through, with System as the sender
			// label.
			obj.runMessageUrl( branchId,selectedLoan.getContactNo(),typeMessage,"System", "YOUR_TEMPLATE_ID",conn);
			typeMessage="";
		} else{
			FacesContext fc1 = FacesContext.getCurrentInstance();
			fc1.addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
		}
	}
	
	/**
	 * Same as sendMessage, but takes the loan fields as arguments so it can run for each row of a
	 * bulk approval without touching selectedLoan.
	 */
	private void sendMessageForMultiple(String applicantName, String loanNo, String loanType, String loanAmount, String contactNo,Connection conn)
	{
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int)ss.getAttribute("branchId");
		
		String check = obj.checkStatusInMessageSettingTable("Loan Approve");

		if(check.equals("active"))
		{
			
			String typeMessage="Dear "+applicantName+", Your "+loanType+" No. "+loanNo+", Loan Amount "+loanAmount+",  is Approved Sucessfully.";
			
			obj.runMessageUrl( branchId,contactNo,typeMessage,"System","YOUR_TEMPLATE_ID",conn);
			typeMessage="";
		} else{
			FacesContext fc1 = FacesContext.getCurrentInstance();
			fc1.addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
		}
	}
	
	/**
	 * Sets commission for selectedLoan from its plan. It is zero without a DSA code, without plan
	 * settings, or when the base is not approval. With the percent type it is loan amount / 100 ×
	 * value, otherwise the flat value; for example, an amount of 50000 at 2 percent gives 50000 /
	 * 100 × 2 = 1000.0.
	 */
	public void calculateCommission(Connection conn)
	{
		
		if(selectedLoan.getDsacode()==null || selectedLoan.getDsacode().equals(""))
		{
			commission = 0.0;
		}
		else{
			commissionInfo = obj.checkPlanCommissionDetail(selectedLoan.getPlanNo(),conn);
			if(commissionInfo==null)
			{
				commission = 0.0;
			} 
			else{
				
					double val=0.0;
					
					// The loan amount string must parse as a number, or NumberFormatException
					// escapes to the caller.
					val = Double.parseDouble(selectedLoan.getLoanAmount());
					
					if(commissionInfo.getCommissionBase().equalsIgnoreCase("approval"))
					{
						if(commissionInfo.getCommission_type().equalsIgnoreCase("percent"))
						{
							commission = val / 100 * commissionInfo.getCommission_value();
						}
						else{
							commission = commissionInfo.getCommission_value();
						}
					}else{
						commission = 0.0;
					}
					// Rounds to at most two decimals by formatting to a string and parsing it
					// back; for example, 1234.5678 becomes 1234.57, and a flat 500 stays 500.0.
					commission = Double.parseDouble(new DecimalFormat("##.##").format(commission));
					
				}
			}
	}
	
	/**
	 * Same rules as calculateCommission. The plan and the amount come from the given plan number
	 * and loan instead of selectedLoan.
	 */
	public void calculateCommissionForMultiple(String dsaCode, String planNo, LoanInfo loan, Connection conn)
	{
		
		if(dsaCode==null || dsaCode.equals(""))
		{
			commission = 0.0;
		}
		else{
			commissionInfo = obj.checkPlanCommissionDetail(planNo,conn);
			if(commissionInfo==null)
			{
				commission = 0.0;
			} 
			else{
				
					double val=0.0;
					val = Double.parseDouble(loan.getLoanAmount());
					if(commissionInfo.getCommissionBase().equalsIgnoreCase("approval"))
					{
						if(commissionInfo.getCommission_type().equalsIgnoreCase("percent"))
						{
							commission = val / 100 * commissionInfo.getCommission_value();
						}
						else{
							commission = commissionInfo.getCommission_value();
						}
					}else{
						commission = 0.0;
					}
					// Same rounding as in calculateCommission, so bulk and single approvals credit
					// the same figure for the same loan and plan.
					commission = Double.parseDouble(new DecimalFormat("##.##").format(commission));
					
				}
			}
	}
	
	/**
	 * Sets the status of selectedLoan to notApprove; no fees, messages or commission follow. The
	 * connection is closed before the result is reported, and a positive count refreshes the
	 * pending list.
	 */
	public void denyLoan()
	{
		int i =0;
		Connection conn = DataBaseConnection.JAVAConnection();
		if(selectedLoan.getLoanType().equals("Personal Loan"))
		{
		    // Approval and due dates are passed on denial too, because the update methods take
		    // them on every call.
		    i = obj.updateStatusForPersonalLoan(selectedLoan.getId(), "notApprove",approveDate,selectedLoan.getLoanAmount(),emiDueDate,conn);
		   
		}else if(selectedLoan.getLoanType().equals("Vehicle Loan"))
		{
			i = obj.updateStatusForVechileLoan(selectedLoan.getId(), "notApprove",approveDate,selectedLoan.getLoanAmount(),emiDueDate,conn);
			
		}else if(selectedLoan.getLoanType().equals("Property Loan"))
		{
			i = obj.updateStatusForPropertyLoan(selectedLoan.getId(), "notApprove",approveDate,selectedLoan.getLoanAmount(),emiDueDate,conn);
			
		}else if(selectedLoan.getLoanType().equals("Group Loan"))
		{
			i = obj.updateStatusForGroupLoan(selectedLoan.getId(), "notApprove",approveDate,selectedLoan.getLoanAmount(),emiDueDate,selectedLoan.getLoanNo(),selectedLoan.getSubLoanNo(),conn);
			
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		if(i>=1)
		{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Loan Denied SuccessFully"));
			createList();
		}else{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
		}
	}
	
	/**
	 * Stores the loan and an edit page name under pageName in the session, then returns the view
	 * page for the loan's type; an unrecognised type returns an empty outcome.
	 */
	public String viewLoan()
	{
		HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		
		if(selectedLoan.getLoanType().equals("Personal Loan"))
		{
			ss.setAttribute("pageName","editViewPersonalLoan.xhtml");
			return "viewPersonalLoan.xhtml";
		}
		else if(selectedLoan.getLoanType().equals("Vehicle Loan"))
		{
			ss.setAttribute("pageName","editViewVechileLoan.xhtml");
			return "viewVehicleLoan.xhtml";
		}	
		else if(selectedLoan.getLoanType().equals("Property Loan"))
		{
			ss.setAttribute("pageName","editViewPropertyLoan.xhtml");
			return "viewPropertyLoan.xhtml";
		}
		else if(selectedLoan.getLoanType().equals("Group Loan"))
		{
			ss.setAttribute("pageName","editViewGroupLoan.xhtml");
			return "viewGroupLoan.xhtml";
		}else
		{
			return "";
		}
	}

	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}

	public ArrayList<LoanInfo> getFinalList() {
		return finalList;
	}

	public void setFinalList(ArrayList<LoanInfo> finalList) {
		this.finalList = finalList;
	}

	public Date getApproveDate() {
		return approveDate;
	}

	public void setApproveDate(Date approveDate) {
		this.approveDate = approveDate;
	}

	public Date getEmiDueDate() {
		return emiDueDate;
	}

	public void setEmiDueDate(Date emiDueDate) {
		this.emiDueDate = emiDueDate;
	}

	public boolean isShowDueDateField() {
		return showDueDateField;
	}

	public void setShowDueDateField(boolean showDueDateField) {
		this.showDueDateField = showDueDateField;
	}

	public ArrayList<LoanInfo> getSelectedFinalList() {
		return selectedFinalList;
	}

	public void setSelectedFinalList(ArrayList<LoanInfo> selectedFinalList) {
		this.selectedFinalList = selectedFinalList;
	}

	public ArrayList<LoanInfo> getPersonalLoanList() {
		return personalLoanList;
	}

	public void setPersonalLoanList(ArrayList<LoanInfo> personalLoanList) {
		this.personalLoanList = personalLoanList;
	}
		
}
