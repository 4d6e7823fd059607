/*
 * Backs a page that lists the pending loan requests of the session's branch and lets staff
 * approve, deny, view or reassign the member of each one. createList pulls six pending lists from
 * obj using the branchId session attribute, merges them into finalList and numbers the rows. The
 * constructor and each successful action call createList again, so the table is reloaded from the
 * pending queries. approveLoan works through the ticked rows in selectedFinalList, while
 * approveForSingle, denyLoan, viewLoan and editMember act on selectedLoan. Approval runs in this
 * order: status update, activation of pending fee income, an approval message to the applicant,
 * then DSA commission credit through the shared commission field.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name="checkLoanRequest")
@ViewScoped
public class CheckLoanRequestBean implements Serializable
{
	private static final long serialVersionUID = 1L;
	/**
	 * The per-type lists are fetched again on each createList. finalList is the merged table the
	 * view shows, and it is rebuilt from scratch each time so the serial numbers stay contiguous.
	 */
	ArrayList<LoanInfo> personalLoanList, vechileLoanList, propertyLoanList,grouplLoanList, secureLoanList, businessLoanList, finalList;
	/**
	 * Holds the rows the user has ticked for bulk approval. It starts empty, so approveLoan can
	 * test its size without a null check.
	 */
	ArrayList<LoanInfo> selectedFinalList=new ArrayList<>();
	/**
	 * The single row the user acted on. approveForSingle replaces it with a freshly loaded copy
	 * after a successful approval.
	 */
	LoanInfo selectedLoan;
	/**
	 * Defaults to the moment the bean is built. It is passed as the approval date to every status
	 * update, income activation and commission entry.
	 */
	Date approveDate=new Date();
	/**
	 * emiDueDate stays null until the user picks a date. The fifteen-day plan check in
	 * approveForSingle reads its day of month, so it must be set on that path. secEmiDueDate is
	 * only passed on to the fifteen-day EMI insert.
	 */
	Date emiDueDate=null, secEmiDueDate=null;
	boolean showDueDateField, showCenterName;
	/**
	 * Plan commission settings last fetched by a calculate method. Both methods check it for null
	 * before reading it.
	 */
	DsaListInfo commissionInfo;
	/**
	 * Shared result of the last commission calculation. The approval code reads it right after
	 * calling a calculate method, and approveLoan resets it to 0 for each row so one loan's value
	 * cannot carry into the next.
	 */
	double commission=0;
	/**
	 * Read once at construction and passed to runMessageUrl on the plain-text message path.
	 */
	String userId;
	DataBaseMethods obj=new DataBaseMethods();
	String newMember;
	/**
	 * Holds the last suggestions returned by completeText and is replaced on every call.
	 */
	List<String> autoCompList=new ArrayList<>();
	DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
	
	/**
	 * Loads the user id and fills the table at construction, which happens once per view under
	 * view scope. An existing session holding an Integer branchId attribute is required, or the
	 * cast and unboxing in createList fail.
	 */
	public CheckLoanRequestBean(){
		userId=obj.userId();
		createList();
	}
	
	/**
	 * Autocomplete source: returns whatever shareHolderAllNo yields for the session's branch and
	 * the typed text, and keeps a copy in autoCompList.
	 */
	public List<String> completeText(String name)
	{
    	HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		autoCompList=new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
		return autoCompList;
	}

	
	/**
	 * Rebuilds finalList from the six pending lists in a fixed order, vehicle loans first, so
	 * serial numbers follow that order. For example, two vehicle and three personal requests get
	 * serial numbers 1-2 and 3-5.
	 */
	public void createList(){
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		finalList=new ArrayList<>();
		personalLoanList=obj.pendingPersonalLoanList(branchId);
		vechileLoanList=obj.pendingVehicleLoanList(branchId);
		propertyLoanList=obj.pendingPropertyLoanList(branchId);
		grouplLoanList=obj.pendingGroupLoanList(branchId);
		secureLoanList=obj.pendingSecureLoanList(branchId);
		businessLoanList=obj.pendingBusinessLoanList(branchId);
		
	//	all pending loan types are merged into one list
		finalList.addAll(vechileLoanList);
		finalList.addAll(personalLoanList);
		finalList.addAll(propertyLoanList);
		finalList.addAll(grouplLoanList);
		finalList.addAll(secureLoanList);
		finalList.addAll(businessLoanList);	
		
		// The centre name column is shown only when at least one group loan is pending, and this
		// is recomputed on every rebuild.
		if(grouplLoanList.size()>0){
			showCenterName=true;
		}else{
			showCenterName=false;
		}
		
		// Serial numbers are 1-based positions in the merged list. They are reassigned on every
		// rebuild, so a loan's number can change after other loans are approved.
		for(int i=0; i<finalList.size(); i++){
			finalList.get(i).setSno(i+1);
		}
	}
	
	/**
	 * Only turns the flag on. Apart from the setter, nothing in this bean turns it off again.
	 */
	public void checkDueField(){
		showDueDateField=true;
	}
	/**
	 * Puts selectedLoan in the session for three print pages and opens each page in a new browser
	 * window through client script run after the response. The EMI paid date is first set to the
	 * approval date, then overwritten by emiDueDate when one was chosen.
	 */
	public String printSanctionLoan(){
        selectedLoan.setEmiPaidDate(approveDate);
        if(emiDueDate!=null)
        {
        selectedLoan.setEmiPaidDate(emiDueDate);
        }
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
	    RequestContext.getCurrentInstance().execute("window.open('printFormatOfSanctionNote.xhtml')");
		RequestContext.getCurrentInstance().execute("window.open('printSanctionLetter.xhtml')");
		RequestContext.getCurrentInstance().execute("window.open('printRepaymentSchedule.xhtml')");
		return "";
	}
		
/**********************************Multiple Status Approve Start******************************/	
	public String approveLoan(){
		// Bulk approval puts every ticked row through the status, fee, message and commission
		// steps. A failure on one row only adds a message and does not stop the remaining rows.
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		int i=0;
		// Opened once before the loop and passed to each status update. A fresh connection is
		// taken after each successful update, before the fee steps.
		Connection conn=DataBaseConnection.JAVAConnection();
		if(selectedFinalList.size()>0)
		{
			for(LoanInfo tt:selectedFinalList)
			{
				commission=0;
			// Each loan label has its own update. Group loans also pass the loan and sub-loan
			// numbers so the correct member row is changed.
			if(tt.getLoanType().equals("Personal Loan"))
			{
			i=obj.updateStatusForPersonalLoan(tt.getId(), "Approve", approveDate, tt.getLoanAmount(), emiDueDate, conn );
			}
			else if(tt.getLoanType().equals("Vehicle Loan"))
			{
			i=obj.updateStatusForVechileLoan(tt.getId(), "Approve", approveDate, tt.getLoanAmount(), emiDueDate, conn );
			}
			else if(tt.getLoanType().equals("Property Loan"))
			{
			i=obj.updateStatusForPropertyLoan(tt.getId(), "Approve", approveDate, tt.getLoanAmount(), emiDueDate, conn );
			}
			else if(tt.getLoanType().equals("Group Loan"))
			{
			
				i=obj.updateStatusForGroupLoan(tt.getId(), "Approve", approveDate, tt.getLoanAmount(), emiDueDate, tt.getLoanNo(), tt.getSubLoanNo(), conn );
			}
			else if(tt.getLoanType().equals("Secure Loan"))
			{
			i=obj.updateStatusForSecureLoan(tt.getId(), "Approve", approveDate, tt.getLoanAmount(), emiDueDate, conn );
			}
			else if(tt.getLoanType().equals("Business Loan"))
			{
			i=obj.updateStatusForBusinessLoan(tt.getId(), "Approve", approveDate, tt.getLoanAmount(), emiDueDate, conn );
			}
			
			// Fee income, fifteen-day EMIs and commission entries are keyed by the sub-loan number
			// for group loans (matched by label or by the stored value grouploan) and by the loan
			// number for all other loans.
			String loanNo="";
			if(tt.getLoanType().equals("Group Loan")||tt.getLoanType().equals("grouploan"))
			{
				loanNo=tt.getSubLoanNo();
			}else
				loanNo=tt.getLoanNo();
			
			// The status update result is read as follows: 1 or more means approved; a negative
			// value means capital was short, and its magnitude is reported (for example, -2500
			// shows 2500); 0 means failure.
			if(i>=1)
				 {
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Loan Approved Successfully"));
				
				 // Frequency 24 is handled as the fifteen-day plan. Its EMI rows are inserted from
				 // emiDueDate and secEmiDueDate over the loan's terms.
				 if(tt.getFrequencyVal()==24)
				 {
					 obj.insertFifteenDayPlanGroupLoanEmi(branchId, loanNo, "Fifteen Days Plan", emiDueDate, tt.getTerms(), secEmiDueDate);	 
				 }
				 	conn=DataBaseConnection.JAVAConnection();
				 	// A fee is booked at approval only when its master setting reads loan_approve,
				 	// in any letter case. The pending income row for this loan is then activated.
				 	// Capital is raised by the fee only if a row changed and the fee is positive,
				 	// so a zero fee activates the row without touching capital.
				 	String fcStatus=obj.checkSettingFromMasterSettingNewTable("File Charge",conn);
				 	if(fcStatus.equalsIgnoreCase("loan_approve"))
				 	{
					int z= obj.updateIncomeTableSelectedPendingEntryStatus("File Charge", "active", loanNo, conn,approveDate);
					 if(z>0)
					 {
						 if(Double.valueOf(tt.getFileCharge())>0) 
							{
							obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getFileCharge()), conn);
							fc.addMessage(null, new FacesMessage("File Charge "+tt.getFileCharge()+" Rs. Add Sucessfully."));
							}
					 }
				 	}
				 	
				 	// Same activation rule as the file charge, applied to the insurance fee.
				 	String insFeeStatus=obj.checkSettingFromMasterSettingNewTable("Insurance Fee",conn);
				 	if(insFeeStatus.equalsIgnoreCase("loan_approve"))
				 	{
				 		int z=obj.updateIncomeTableSelectedPendingEntryStatus("Insurance Fee", "active", loanNo, conn,approveDate);
					 if(z>0)
					 {
						 if(Double.valueOf(tt.getInsuranceFee())>0) 
							{
							obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getInsuranceFee()), conn);
							fc.addMessage(null, new FacesMessage("Insurance Fee "+tt.getInsuranceFee()+" Rs. Add Sucessfully."));
							}
					 }
				 	}
				 	
				 	// Same activation rule again, applied to the stamp fee.
				 	String stampStatus=obj.checkSettingFromMasterSettingNewTable("Stamp Fee",conn);
				 	if(stampStatus.equalsIgnoreCase("loan_approve"))
				 	{
				 		int z=obj.updateIncomeTableSelectedPendingEntryStatus("Stamp Fee", "active", loanNo, conn,approveDate);
					 if(z>0)
					 {
						 if(Double.valueOf(tt.getStamp())>0) 
							{
							obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(tt.getStamp()), conn);
							fc.addMessage(null, new FacesMessage("Stamp Fee "+tt.getStamp()+" Rs. Add Sucessfully."));
							}
					 }
				 	}
				    // The message is sent only after a successful status update and uses the row's
				    // own values.
				    sendMessageForMultiple(tt.getApplicantName(),tt.getLoanNo(),tt.getLoanType(),tt.getLoanAmount(),tt.getContactNo(),conn);
					Double.parseDouble(tt.getLoanAmount());
					
					// Commission is computed only for rows with a non-empty DSA code. Otherwise it
					// is forced to 0, so the credit step below is skipped.
					if(tt.getDsacode()!=null && !tt.getDsacode().equals(""))
					{
						calculateCommissionForMultiple(tt.getDsacode(),tt.getPlanNo(),tt,conn);
					}else
						commission=0;
					
					// The credit is a whole-loan entry, marked by emiNo all. The insert runs only
					// when checkDuplicacyInDsaCommissionTable returns false for this loan number,
					// and a success message is added only when the insert reports a changed row.
					if(commission>0)
					{
						String emiNo="all";
						boolean checkEntry=obj.checkDuplicacyInDsaCommissionTable(tt.getLoanNo(), emiNo);
						if(checkEntry==false)
						{
							String dsaName=obj.dsaNameById(tt.getDsacode(),conn);
							int j= obj.insertDataInDsaCommissionTable(branchId,tt.getLoanType(),loanNo,tt.getDsacode(),commission,approveDate,emiNo); 
			
							if(j>0)
							{
							fc.addMessage(null,new FacesMessage("Commission Auto Credited to "+tt.getDsacode()+" - "+dsaName+" Rs.:- "+commission));
							}
						}
					}
				
			  }
			else if(i<0){
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Sorry! Loan Request Can't Be Treated. Company's Capital Amount is '"+-i+"'"));
			}
			 else
				  {
					 FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
				  }
			}
			// Called once after the loop, so the table is reloaded from the pending queries a
			// single time for the whole batch.
			createList();
			return "checkLoanRequest";
		}
		else
		{
		if(selectedFinalList.size()==0)
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Please Select Atleat One Loan No."));
		}
		return "checkLoanRequest";
		}
}
/**********************************Multiple Status Approve End******************************/
/**********************************Single Status Approve Start******************************/
	public String approveForSingle(){
		// Single approval runs the same steps as the bulk path for selectedLoan. It first
		// validates the fifteen-day EMI day, and after approval it reloads the loan and opens the
		// print pages.
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		int i=0, flag=1;
		
		// fifteen-day plan: the EMI day must fall in 1-13 or 17-28
		if(selectedLoan.getFrequencyVal()==24)
		{	
			
			// getDate gives the day of the month, so days 14-16 and 29-31 are refused. For
			// example, the 15th sets flag to 0 and nothing is written, while the 28th passes. The
			// fifteen-day EMI rows are inserted here, before the status update below runs.
			if((emiDueDate.getDate()>=1 && emiDueDate.getDate()<=13) || (emiDueDate.getDate()>=17 && emiDueDate.getDate()<=28))
			 {	
				 flag=1;
				 
				 if(selectedLoan.getLoanType().equalsIgnoreCase("grouploan")||selectedLoan.getLoanType().equals("Group Loan"))
				 {
					 obj.insertFifteenDayPlanGroupLoanEmi(branchId, selectedLoan.getSubLoanNo(), "Fifteen Days Plan", emiDueDate, selectedLoan.getTerms(), secEmiDueDate);
				 }else
				 {
					 obj.insertFifteenDayPlanGroupLoanEmi(branchId, selectedLoan.getLoanNo(), "Fifteen Days Plan", emiDueDate, selectedLoan.getTerms(), secEmiDueDate);
				 }
	 								
			 }else {
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("Fifteen Days EMI Date must be between Either 1 to 13 or 17 to 28. Please select date Properly, as per given instruction. Thank you. "));
					flag=0;
			 		}
		}
		
		// flag stays 1 for every other frequency, so only an invalid fifteen-day date blocks
		// approval.
		if(flag==1)
		{
			
		Connection conn=DataBaseConnection.JAVAConnection();
		if(selectedLoan.getLoanType().equals("Personal Loan"))
		{
		i=obj.updateStatusForPersonalLoan(selectedLoan.getId(), "Approve", approveDate, selectedLoan.getLoanAmount(), emiDueDate, conn );
		}
		else if(selectedLoan.getLoanType().equals("Vehicle Loan"))
		{
		i=obj.updateStatusForVechileLoan(selectedLoan.getId(), "Approve", approveDate, selectedLoan.getLoanAmount(), emiDueDate, conn );
		}
		else if(selectedLoan.getLoanType().equals("Property Loan"))
		{
		i=obj.updateStatusForPropertyLoan(selectedLoan.getId(), "Approve", approveDate, selectedLoan.getLoanAmount(), emiDueDate, conn );
		}
		else if(selectedLoan.getLoanType().equals("Group Loan"))
		{
			
			i=obj.updateStatusForGroupLoan(selectedLoan.getId(), "Approve", approveDate, selectedLoan.getLoanAmount(), emiDueDate, selectedLoan.getLoanNo(), selectedLoan.getSubLoanNo(), conn );
		}
		else if(selectedLoan.getLoanType().equals("Secure Loan"))
		{
		i=obj.updateStatusForSecureLoan(selectedLoan.getId(), "Approve", approveDate, selectedLoan.getLoanAmount(), emiDueDate, conn );
		}
		else if(selectedLoan.getLoanType().equals("Business Loan"))
		{
		i=obj.updateStatusForBusinessLoan(selectedLoan.getId(), "Approve", approveDate, selectedLoan.getLoanAmount(), emiDueDate, conn );
		}
		
		String loanNo="";
		if(selectedLoan.getLoanType().equals("Group Loan")||selectedLoan.getLoanType().equals("grouploan"))
		{
			loanNo=selectedLoan.getSubLoanNo();
		}else
			loanNo=selectedLoan.getLoanNo();
		
		// Same result rules as in approveLoan. A loan label outside the six leaves i at 0, which
		// reports the generic error.
		if(i>=1)
			 {
			 FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Loan Approved Successfully"));
				 	
				 	String fcStatus=obj.checkSettingFromMasterSettingNewTable("File Charge",conn);
				 	if(fcStatus.equalsIgnoreCase("loan_approve"))
				 	{
					int z= obj.updateIncomeTableSelectedPendingEntryStatus("File Charge", "active", loanNo, conn,approveDate);
					 if(z>0)
					 {
						 if(Double.valueOf(selectedLoan.getFileCharge())>0) 
							{
							obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getFileCharge()), conn);
							fc.addMessage(null, new FacesMessage("File Charge "+selectedLoan.getFileCharge()+" Rs. Add Sucessfully."));
							}
					 }
				 	}
				 	
				 	String insFeeStatus=obj.checkSettingFromMasterSettingNewTable("Insurance Fee",conn);
				 	if(insFeeStatus.equalsIgnoreCase("loan_approve"))
				 	{
				 		int z=obj.updateIncomeTableSelectedPendingEntryStatus("Insurance Fee", "active", loanNo, conn,approveDate);
					 if(z>0)
					 {
						 if(Double.valueOf(selectedLoan.getInsuranceFee())>0) 
							{
							obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(selectedLoan.getInsuranceFee()), conn);
							fc.addMessage(null, new FacesMessage("Insurance Fee "+selectedLoan.getInsuranceFee()+" Rs. Add Sucessfully."));
							}
					 }
				 	}
				 	
					// sendMessage reads selectedLoan directly, so the message uses the loan as
					// shown in the table, before the reload below replaces it.
					sendMessage(conn);
					// The print pages read the approved row, with the approval and first EMI dates just set.
					selectedLoan=obj.loanInfoByLoanNoLoanType(loanNo, obj.loanValueByLoanLabel(selectedLoan.getLoanType()), conn);
					printSanctionLoan();	 
				
					Double.parseDouble(selectedLoan.getLoanAmount());
					// From here, commission is computed on the reloaded loan, and
					// calculateCommission returns its result through the shared commission field.
					if(selectedLoan.getDsacode()!=null && !selectedLoan.getDsacode().equals(""))
					{
						calculateCommission(conn);
					}else
						commission=0;
					
					if(commission>0)
					{
						String emiNo="all";
						boolean checkEntry=obj.checkDuplicacyInDsaCommissionTable(selectedLoan.getLoanNo(), emiNo);
						if(checkEntry==false)
						{
							String dsaName=obj.dsaNameById(selectedLoan.getDsacode(),conn);
							int j= obj.insertDataInDsaCommissionTable(branchId,selectedLoan.getLoanType(),selectedLoan.getLoanNo(),selectedLoan.getDsacode(),commission,approveDate,emiNo); 
			
							if(j>0)
							{
							fc.addMessage(null,new FacesMessage("Commission Auto Credited to "+selectedLoan.getDsacode()+" - "+dsaName+" Rs.:- "+commission));
							}
						}
				
						try
						{
							conn.close();
						}catch(Exception e){
						}
					}
				 // The table is reloaded only on success. On failure it keeps the loan as it was
				 // shown.
				 createList();
			  }
			else if(i<0){
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Sorry! Loan Request Can't Be Treated. Company's Capital Amount is '"+-i+"'"));
			}
			 else
				  {
					 FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
				  }
		}
		return "";
	}
/**********************************Single Status Approve End******************************/

	private void sendMessage(Connection conn) {
    // Sends the approval notice for selectedLoan only when the Loan Approve message setting equals
    // active exactly. With the template API, the four named variables fill the loan approval
    // template; otherwise a plain sentence is built and sent through runMessageUrl. An inactive
    // setting only adds a notice, and the approval already made still stands.
    HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
    int branchId=(int) ss.getAttribute("branchId");
    String check=obj.checkStatusInMessageSettingTable("Loan Approve");
    if(check.equals("active")){ 
        boolean isDLT = dbmt.isDLTMessageApi(conn);
        if(isDLT) {
            Map<String, String> variables = new HashMap<String, String>();  
            variables.put("name", selectedLoan.getApplicantName());
            variables.put("loantype", selectedLoan.getLoanType());
            variables.put("loanamount", String.valueOf(selectedLoan.getLoanAmount()));
            variables.put("loanno", selectedLoan.getLoanNo());
            dbmt.sendDLTMessage(selectedLoan.getContactNo(), null, variables, conn, "loan approval");

        }else {
        String typeMessage="Dear "+selectedLoan.getApplicantName()+", Your "+selectedLoan.getLoanType()+" No. "+selectedLoan.getLoanNo() +", Loan Amount "+ selectedLoan.getLoanAmount()+",  is Approved Sucessfully.";
        obj.runMessageUrl(branchId,selectedLoan.getContactNo(),typeMessage,userId,"DLT_TEMPLATE_ID",conn);
        typeMessage="";
        }
    }else {
      FacesContext fc=FacesContext.getCurrentInstance();
    fc.addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
    }
}
	/**
	 * Bulk counterpart of sendMessage. It takes the row's values as arguments because approveLoan
	 * never sets selectedLoan per row. Its setting check ignores letter case, and each path logs
	 * which API was used.
	 */
	private void sendMessageForMultiple(String applicantName, String loanNo, String loanType, String loanAmount, String contactNo, Connection conn) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		String check = obj.checkStatusInMessageSettingTable("Loan Approve");
		if ("active".equalsIgnoreCase(check)) {
			boolean isDLT = dbmt.isDLTMessageApi(conn);
			if (isDLT) {
				Map<String, String> variables = new HashMap<String, String>();
				variables.put("name", applicantName);
				variables.put("loantype", loanType);
				variables.put("loanamount", loanAmount);
				variables.put("loanno", loanNo);
				System.out.println("DLT MESSAGE API SELECTED");
				dbmt.sendDLTMessage(contactNo, null, variables, conn, "loan approval");
			} else {
				System.out.println("OLD MESSAGE API SELECTED");

				String typeMessage = "Dear " + applicantName + ", Your " + loanType + " No. " + loanNo + ", Loan Amount "
						+ loanAmount+", is Approved Successfully.";

				obj.runMessageUrl(branchId, contactNo, typeMessage, userId, "DLT_TEMPLATE_ID", conn);
				System.out.println("Message API call completed for Loan = " + loanNo);
			}
		} else {
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage(
					"Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
		}
	}
	/**
	 * Sets commission for selectedLoan from its plan. Only plans whose base is approval pay here:
	 * either loan amount divided by 100 times the percent, or a flat value. For example, 10000 at
	 * 2.5 percent gives 250. A missing DSA code, a null plan row or a status check of 0 gives 0.
	 * The loan amount must parse as a number.
	 */
	public void calculateCommission(Connection conn){
		if(selectedLoan.getDsacode()!=null && !selectedLoan.getDsacode().equals(""))
		{
		commissionInfo=obj.checkPlanCommissionDetail(selectedLoan.getPlanNo(),conn);
		if(commissionInfo!=null && !commissionInfo.getStatusNullCheck().equals("0")){
			double val=0.0;
			val=Double.parseDouble(selectedLoan.getLoanAmount());
			if(commissionInfo.getCommissionBase().equalsIgnoreCase("approval")){
				if(commissionInfo.getCommission_type().equalsIgnoreCase("percent")){
					commission=(val/100)*(commissionInfo.getCommission_value());
					}else{
						commission=commissionInfo.getCommission_value();
					}
			}else{
				commission=0.0;
			}
			// Formatting with the ##.## pattern and parsing back rounds to at most two decimals,
			// so 12.3456 becomes 12.35.
			commission=Double.parseDouble(new DecimalFormat("##.##").format(commission));
		}else{
			commission=0.0;
		}
		}else
			commission=0.0;
	}
	/**
	 * Same calculation as calculateCommission, but for an explicit row, code and plan. This lets
	 * the bulk loop use it without touching selectedLoan.
	 */
	public void calculateCommissionForMultiple(String dsaCode, String planNo, LoanInfo tt, Connection conn){
		if(dsaCode!=null && !dsaCode.equals(""))
		{
		commissionInfo=obj.checkPlanCommissionDetail(planNo,conn);
		if(commissionInfo!=null && !commissionInfo.getStatusNullCheck().equals("0")){
			double val=0.0;
			val=Double.parseDouble(tt.getLoanAmount());
			if(commissionInfo.getCommissionBase().equalsIgnoreCase("approval")){
				if(commissionInfo.getCommission_type().equalsIgnoreCase("percent")){
					commission=(val/100)*(commissionInfo.getCommission_value());
					}else{
						commission=commissionInfo.getCommission_value();
					}
			}else{
				commission=0.0;
			}
			commission=Double.parseDouble(new DecimalFormat("##.##").format(commission));
		}else{
			commission=0.0;
		}
		}else
			commission=0.0;
	}
	/**
	 * Marks selectedLoan as notApprove through the same per-type updates as approval, passing the
	 * current dates unchanged. No fee, message or commission steps run. Any result below 1,
	 * negative ones included, is shown as the generic error.
	 */
	public void denyLoan(){
		int i=0;
		Connection conn=DataBaseConnection.JAVAConnection();
		if(selectedLoan.getLoanType().equals("Personal Loan"))
		{
		i=obj.updateStatusForPersonalLoan(selectedLoan.getId(), "notApprove", approveDate, selectedLoan.getLoanAmount(), emiDueDate, conn );
		}
		else if(selectedLoan.getLoanType().equals("Vehicle Loan"))
		{
		i=obj.updateStatusForVechileLoan(selectedLoan.getId(), "notApprove", approveDate, selectedLoan.getLoanAmount(), emiDueDate, conn );
		}
		else if(selectedLoan.getLoanType().equals("Property Loan"))
		{
		i=obj.updateStatusForPropertyLoan(selectedLoan.getId(), "notApprove", approveDate, selectedLoan.getLoanAmount(), emiDueDate, conn );
		}
		else if(selectedLoan.getLoanType().equals("Group Loan"))
		{
		
			i=obj.updateStatusForGroupLoan(selectedLoan.getId(), "notApprove", approveDate, selectedLoan.getLoanAmount(), emiDueDate, selectedLoan.getLoanNo(), selectedLoan.getSubLoanNo(), conn );
		}
		else if(selectedLoan.getLoanType().equals("Secure Loan"))
		{
		i=obj.updateStatusForSecureLoan(selectedLoan.getId(), "notApprove", approveDate, selectedLoan.getLoanAmount(), emiDueDate, conn );
		}
		else if(selectedLoan.getLoanType().equals("Business Loan"))
		{
		i=obj.updateStatusForBusinessLoan(selectedLoan.getId(), "notApprove", approveDate, selectedLoan.getLoanAmount(), emiDueDate, conn );
		}
		try
		{
			// Closed before the result is examined, since denial needs no further database work.
			conn.close();
		}catch (SQLException e) {
			e.printStackTrace();
		}
		if(i>=1)
				  {
					 FacesContext fc = FacesContext.getCurrentInstance();
					 fc.addMessage(null, new FacesMessage("Loan Denied SuccessFully"));
					 createList();
				  }
				 else
				  {
					 FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
				  }
	}
	
	/**
	 * Stores selectedLoan and the matching edit page name in the session, then navigates to the
	 * view page for that loan type. An unknown type still stores the loan but leaves pageName as
	 * it was and returns an empty outcome.
	 */
	public String viewLoan(){
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		if(selectedLoan.getLoanType().equals("Personal Loan"))
		{
			ss.setAttribute("pageName", "editViewPersonalLoan.xhtml");
			return "viewPersonalLoan.xhtml";
		}
		else if(selectedLoan.getLoanType().equals("Vehicle Loan"))
		{
			ss.setAttribute("pageName", "editViewVechileLoan.xhtml");
			return "viewVehicleLoan.xhtml";
		}
		else if(selectedLoan.getLoanType().equals("Property Loan"))
		{
			ss.setAttribute("pageName", "editViewPropertyLoan.xhtml");
			return "viewPropertyLoan.xhtml";
		}
		else if(selectedLoan.getLoanType().equals("Group Loan"))
		{
			ss.setAttribute("pageName", "editViewGroupLoan.xhtml");
			return "viewGroupLoan.xhtml";
		}
		else if(selectedLoan.getLoanType().equals("Secure Loan"))
		{
			ss.setAttribute("pageName", "manageSecureLoan.xhtml");
			return "viewSecureLoan.xhtml";
		}
		else if(selectedLoan.getLoanType().equals("Business Loan"))
		{
			ss.setAttribute("pageName", "editViewBusinessLoan.xhtml");
			return "viewBusinessLoan.xhtml";
		}
		
		return "";
	}
	
	/**
	 * Reassigns selectedLoan to the member in newMember, keeping only the part before the first
	 * slash, so 12/ABC becomes 12. Group loans, recognised by the mapped value grouploan, are
	 * refused with a notice. On any other loan, a positive update count reloads the table and
	 * clears the input. newMember must be non-null on entry.
	 */
	public void editMember(){
		if(newMember.contains("/"))
		{
			newMember=newMember.substring(0,newMember.indexOf("/"));
		}
		FacesContext fc=FacesContext.getCurrentInstance();
		String loanNo=selectedLoan.getLoanNo();
		String ltp=obj.loanValueByLoanLabel(selectedLoan.getLoanType());
		if(ltp.equalsIgnoreCase("grouploan"))
		{
			fc.addMessage(null,new FacesMessage("This Option is Under Development for Group Loan..."));
		}else
		{
			int i=obj.editMemberInLoanTable(loanNo,ltp,newMember);
		if(i>0){
			fc.addMessage(null,new FacesMessage("Member Edit Successfully"));
			createList();
			newMember="";
		}else{
			fc.addMessage(null,new FacesMessage("Error Occured"));
		}
		}
	}
	


	/***************Getter And Setter Start****************/
	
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

	/**
	 * The view writes the ticked rows here, and approveLoan processes them in list order.
	 */
	public void setSelectedFinalList(ArrayList<LoanInfo> selectedFinalList) {
		this.selectedFinalList = selectedFinalList;
	}

	public Date getSecEmiDueDate() {
		return secEmiDueDate;
	}

	public void setSecEmiDueDate(Date secEmiDueDate) {
		this.secEmiDueDate = secEmiDueDate;
	}

	public boolean isShowCenterName() {
		return showCenterName;
	}

	public void setShowCenterName(boolean showCenterName) {
		this.showCenterName = showCenterName;
	}

	public String getNewMember() {
		return newMember;
	}

	public void setNewMember(String newMember) {
		this.newMember = newMember;
	}
	
	/*****************Getter Setter End***************/
}
