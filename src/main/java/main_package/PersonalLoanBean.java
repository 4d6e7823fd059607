/*
 * Backs the personal loan request screen: it loads a member by share holder number and fills bank
 * details for the applicant, nominee and two guarantors. It also derives the EMI, discount and
 * plan-based charges, then saves the request along with income entries for its fees. The usual
 * order is the constructor (session values, picker lists, a proposed loan number),
 * shareHolderDetails (eligibility, existing loans, member record), the plan and charge lookups,
 * calculateEMI, and finally addRequestLoan. These steps pass data to one another only through the
 * bean's fields, so each later step reads whatever the earlier ones left there. Database work goes
 * through several helper objects, and most methods open a connection and close it before
 * returning.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.ParseException;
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

import org.primefaces.context.RequestContext;
import org.primefaces.event.FlowEvent;

import other_package.DataBaseMethodsOther;

@ManagedBean(name = "personalLoan")
@ViewScoped
public class PersonalLoanBean implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Set to the current date when a member is loaded. addRequestLoan checks it against the
	 * member's registration date and the last personal loan date, and each fee income entry uses
	 * it as its entry date.
	 */
	Date requestDate;
    /**
     * Cleared by checkPaymentMode on every payment mode change, then passed unchanged into each
     * fee income entry.
     */
    Date chequeDate;
	/**
	 * Static, so a single list is shared by every instance of this bean in the JVM rather than one
	 * per view; it is only reached through the static accessors below.
	 */
	public static List<String> list;
 
    ArrayList<SelectItem> planList;
    ArrayList<SelectItem> centerList;
    ArrayList<nomineeGuarantorBankInfo> nGList;
    DataBaseMethodRahul dbr = new DataBaseMethodRahul();
    ArrayList<UserInfo> docList;
    ArrayList<UserInfo> appBankDetList;
    /**
     * True unless the session's firm name matches the single name tested in the constructor; the
     * comparison ignores case.
     */
    boolean showAuto;
    boolean show;
    boolean showField;
    /**
     * Drives the document table built by search; it stays false until at least one id proof has
     * been chosen.
     */
    boolean renderDoc = false;
    /**
     * When true, the next wizard step jumps straight to the confirm step; onFlowProcess clears it
     * after one use.
     */
    boolean skip;
    /**
     * Set true once the DSA code has been prefilled from the logged-in employee's own record.
     */
    boolean disDsa;
    boolean reqMudraFin;
    /**
     * After a member is loaded exactly one of these two flags is true: the manual one when
     * personalLoanNo returned an empty string, otherwise the auto one.
     */
    boolean renAutoLoanNo;
    boolean renManualLoanNo;
    String shareHolderNo;
    String guarantor1,guarantor2;
    String loanNo;
    String plan_no;
    String reason;
    String selectedScheme;
    String rd_fdNo;
    /**
     * Any value other than "reducing" takes the flat branch of calculateEMI. shareHolderDetails
     * may switch it to "reducing", and checkPlan overwrites it with the plan's own type.
     */
    String emiType="flat";
    String center;
    double loanAmount;
    double interst;
    /**
     * Number of installments, held as a double. It multiplies the EMI to get the total repayment
     * and caps the advance term choices in getAdvanceEmiTerms.
     */
    double duration;
    double emiPayment;
    double extraAmt;
    double fileCharge;
    double insuranceFee;
    double processingCharge;
    /**
     * Installments per year as used by the flat interest formula in calculateEMI, which divides
     * the rate by it.
     */
    int frequency;
    /**
     * Gap between the interest implied by the EMI and the interest from the rate formula.
     * calculateEMI sets it again on every run, and an int cast truncates it toward zero.
     */
    int discount;
    String idProof[];
    UserInfo selectedUser;
    UserInfo guarantorUser1;
    UserInfo guarantoruser2;
    String appChqNo,appAccNo,appBankName,appBankBranch;
    String g1ChqNo,g1AccNo,g1BankName,g1BankBranch;
    String g2ChqNo,g2AccNo,g2BankName,g2BankBranch;
    /**
     * "both" is the only mode the reducing branch accepts. In the flat branch any other value
     * makes the whole repayment count as interest.
     */
    String emiMode="both";
    ArrayList<SelectItem> dsaList;
    String dsaCode;
    DsaListInfo dsa_info;
    /**
     * Forced back to zero by addRequestLoan just before each save.
     */
    double commission=0.0;
    DataBaseMethods obj = new DataBaseMethods();
    DbYashwant dby = new DbYashwant();
    ArrayList<LoanInfo> allLoanList;
    ArrayList<String> memberGuarantorLoanDetailList;
    String companyName;
    
    //Nominee and applicant/guarantor bank details
    String nomChqNo,nomAccNo,nomBankName,nomBankBranch,nomBankIfsc,appBankIfsc,g1BankIfsc,g2BankIfsc;
    
    /**
     * Only shareHolderDetails writes this field; the other methods read the session into a local
     * variable of the same name. As a result applicantPersonalloanDetail sees 0 if it runs before
     * any member has been loaded.
     */
    int branchId=0;
    ArrayList<SelectItem> bankList;
    ArrayList<SelectItem> bankNameList;
    /**
     * Compared without regard to case, so "Cash" and "cash" both count as a cash payment.
     */
    String paymentMode="Cash";
    String chequeNo, bankBranch, bankName;
    String submittedBankName;
    String label,description;
    String userType;
    boolean showCheque, showFields, showMode;
    /**
     * True once any existing loan of the loaded member has a non-zero rating.
     */
    boolean rateren;
    /**
     * Holds the rating of the last existing loan checked in shareHolderDetails, with 0 meaning
     * unrated.
     */
    int rating;
    
    /**
     * Number of installments collected in advance, picked from the range that getAdvanceEmiTerms
     * builds.
     */
    int advanceTerm;
    double stamp;
    double advanceEMI;
    /**
     * advanceTerm times emiPayment, kept up to date by calculateAdvanceEMIAMount.
     */
    double totalAdvanceEMIAmount;
    DataBaseMethodsRaviK dbrk=new DataBaseMethodsRaviK();

    public PersonalLoanBean() {
    	
    	// getSession(false) never creates a session, so a logged-in session must already exist. If
    	// branchId is missing, unboxing it throws NullPointerException.
    	HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
    	int branchId = (Integer)ss.getAttribute("branchId");
    	userType = (String)ss.getAttribute("type");
    	UserInfo selected = (UserInfo)ss.getAttribute("selectedDataForHeaderBean");
    	companyName = selected.getFirm_name();
    	
    	// Shows the auto option for every firm name except the one tested here; the test ignores
    	// case.
    	if(!companyName.equalsIgnoreCase("ALPHA LENDERS PVT LTD")) {
    		showAuto=true;
    	}
    	
        
        Connection conn = DataBaseConnection.JAVAConnection();
        dsaList = obj.allDsaList(branchId,"Loan",conn);
        
        String userId=obj.userId();
        String empDataStatus = obj.checkSMessageApiDetailFromTable("employee_wise_data","",conn);
        
        // An employee user gets their own DSA code preset, but only when the employee-wise data
        // setting reads "active".
        if(obj.userType().equals("employee") && empDataStatus.equalsIgnoreCase("active"))
        {
        	
        	dsaCode=obj.dsaCodeByEmpUserId(userId,conn);
        	disDsa=true;
        	
        }
        
        bankNameList = obj.bankNameSelectItemList(conn);
        bankList = new DataBaseIncomeExpense().allBankList(conn);
        centerList = obj.allcenter(branchId,"all",conn);
        try
        {
        	// All picker lists are loaded before the shared connection is closed, and any failure
        	// while closing is ignored.
        	conn.close();
        }
        catch(Exception e)
        {
            
        }
        
        // Fetched after the connection is closed, because personalLoanNo takes only the branch id.
        // This is only a proposal and is fetched again when a member is loaded.
        loanNo = obj.personalLoanNo(branchId);
    }
     /**
      * Wizard step handler. It returns the step id to move to, which is normally the step the user
      * asked for.
      */
     public String onFlowProcess(FlowEvent event) {
        if (skip) {
            skip = false;   //reset in case user goes back  
            return "confirm";
        } else {
            return event.getNewStep();
        }  
    }
    // For Payment

    public void checkPaymentMode() {
        // Both branches clear the cheque number, bank, branch and date, so details typed for one
        // mode never carry over to another.
        if (paymentMode.equalsIgnoreCase("Cash")) {
            showCheque = false;
           
            chequeNo = "";
            bankName = "";
            bankBranch = "";
            chequeDate=null;

        } else {
            // A non-cash mode is copied into label and shows the cheque fields.
            label = paymentMode;
            showCheque = true;
            chequeNo = "";
            bankName = "";
            bankBranch = "";
            chequeDate=null;

        }
    }
    public void search()
    {
        // Rebuilds the document list from the chosen id proofs, with serial numbers starting at 1
        // and empty paths. For example, two proofs give rows 1 and 2, and an empty selection hides
        // the table.
        if(idProof.length>0)
        {
           renderDoc=true;
           docList=new ArrayList<UserInfo>();
           int count=1;
           for(int i=0;i<idProof.length;i++)
           {
               UserInfo us=new UserInfo();
               us.setSno(count++);
               us.setDocName(idProof[i]);
               us.setDocPath("");
               docList.add(us);
           }
        }
        else
        {
            renderDoc=false;
        }
    }
    
    
    /**
     * Loads everything for the entered share holder number. Checks run in this order: age
     * eligibility, bank details, existing loans and ratings, and finally the member record. The
     * form is shown only if none of them turns it off.
     */
    public void shareHolderDetails()
    {
    	HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
    	// Stored in the field rather than a local so that applicantPersonalloanDetail, called
    	// below, can use the same branch.
    	branchId = (Integer)ss.getAttribute("branchId");
    	Connection conn = DataBaseConnection.JAVAConnection();
    	if(shareHolderNo.contains("/"))
        {
    		
    		// Autocomplete text arrives as number/name, so everything from the first "/" on is
    		// dropped and "123/Name" becomes "123". Text with no "/" is used as it is.
    		shareHolderNo=shareHolderNo.substring(0, shareHolderNo.indexOf("/"));
    	}
    	//checking the members age limit for loan eligibility
    	if(!dbrk.isShareHolderEligibleForLoan(shareHolderNo, branchId)) {
    		 // An ineligible member hides the form, and the method returns before any member data
    		 // is loaded; the connection is closed first because the normal close at the end is
    		 // skipped.
    		 show=false;
             FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "The customer must be under 60 years of age.", "The applicant is not eligible for the loan because of the age criteria."));
             try
             {
                 conn.close();
             }
             catch(SQLException e)
             {
                 e.printStackTrace();
             }
             return;
    	}
    	
    	appBankDetList=new ArrayList<UserInfo>();
    	appBankDetList = dbr.shareHolderAppBankDetails(shareHolderNo, branchId,appBankDetList);
    	// When several rows come back, the last one wins. An empty list leaves the applicant bank
    	// fields as they were.
    	for(UserInfo ff:appBankDetList) {
    		appChqNo=ff.getChequeNo();
    		appAccNo=ff.getAccountNo();
    		appBankName=ff.getBank_name();
    		appBankBranch=ff.getBranch();
    		appBankIfsc=ff.getBankIfsc();    		
    	}
    	// Runs after the branchId field is set and the number is trimmed, because that lookup
    	// depends on both.
    	applicantPersonalloanDetail();
    	
    	
        // Set true here so that the loan loop and the missing-member branch below can each turn it
        // off again.
        show=true;
        memberGuarantorLoanDetailList = obj.memberGuarantorLoanDetailListMethod(shareHolderNo, conn);
        allLoanList = new DataBaseMethodsOther().allLoanList(shareHolderNo);
        
        for(LoanInfo ll:allLoanList) {
        	 // Each existing loan shows a warning on the form5:messages component with its number,
        	 // amount and paid status.
        	 FacesContext.getCurrentInstance().addMessage("form5:messages", new FacesMessage(FacesMessage.SEVERITY_WARN, "Loan No: "+ll.getLoanNo()+" | Loan Amount: "+ll.getLoanAmount()+" | Paid Status: "+ll.getPaidStatus(), "Loan Already Exists"));
       
             rating=dby.checkRating(ll.getLoanNo());
             if(rating!=0) {
            	 rateren=true;
             }
             
             // A rating from 1 to 3 blocks anyone who is not masterAdmin, while 0 counts as
             // unrated and never blocks. For example, loans rated 4 and then 2 hide the form on
             // the second loan.
             if(!userType.equalsIgnoreCase("masterAdmin")&& rating <=3 && rating !=0) {
            	 show=false;
            	 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Previous Loan rating is low! Only Master Admin can add this loan."));
             }

        }
        selectedUser = obj.userInfoByShareHolderNo(shareHolderNo, conn);
        
        
        if(selectedUser!=null)
        {
        	// The loan number is fetched again now that a member is chosen, since another request
        	// may have used the earlier proposal.
        	loanNo = obj.personalLoanNo(branchId);
            requestDate = new Date();
            planList = obj.allPlans(branchId,"Loan");
            // An empty number means the system has none to offer, so the manual loan number input
            // is shown instead.
            if(loanNo.equalsIgnoreCase("")) {
            	renManualLoanNo=true;
            	renAutoLoanNo=false;
            }else {
            	renManualLoanNo=false;
            	renAutoLoanNo=true;
            }
        	
        	requestDate = new Date();
        	planList = obj.allPlans(branchId,"Loan");
        }
        else
        {
            show=false;
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null,new FacesMessage("Invalid Share Holder No"));
        }
        
        HeaderBean hh = new HeaderBean();
        
        // reqMudraFin ends up false only when the header name matches the first name tested. Every
        // other name sets it true and switches emiType to reducing.
        if(hh.getName().equalsIgnoreCase("BETA MICROFINANCE TRUST") && !hh.getName().equalsIgnoreCase("GAMMA HOLDINGS") && !hh.getName().equalsIgnoreCase("ALPHA LENDERS PVT LTD")) {
        	reqMudraFin = false;
        }else {
        	reqMudraFin = true;
        	emiType = "reducing";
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
     * Copies nominee and guarantor bank details stored for this member's personal loan into the
     * matching fields. It uses the branchId field, so it depends on shareHolderDetails having set
     * that first.
     */
    public void applicantPersonalloanDetail() {
    	nGList = new ArrayList<nomineeGuarantorBankInfo>();
    	// Trimmed the same way as in shareHolderDetails, so calling this method directly with
    	// autocomplete text still works.
    	if(shareHolderNo.contains("/"))
        {
    		
    		shareHolderNo=shareHolderNo.substring(0, shareHolderNo.indexOf("/"));
    	}
    	nGList = dbr.applicantPersonalloanDetailByShareHolderNo("personalloan",shareHolderNo,nGList,branchId);
    	// As with the applicant details, the last row wins, and an empty result keeps the previous
    	// nominee and guarantor values.
    	for(nomineeGuarantorBankInfo nn:nGList) {
            	
    		nomChqNo=nn.getNom_chq_no();
    		nomAccNo=nn.getNom_acc_no();
    		nomBankName=nn.getNom_bank_name();
    		nomBankBranch=nn.getNom_bank_branch();
    		nomBankIfsc=nn.getNom_bank_ifsc();
    		
    		g1ChqNo=nn.getG1_chq_no();
    		g1AccNo=nn.getG1_acc_no();
    		g1BankName=nn.getG1_bank_name();
    		g1BankBranch=nn.getG1_bank_branch();
    		g1BankIfsc=nn.getG1_bank_ifsc();
    		
    		g2ChqNo=nn.getG2_chq_no();
    		g2AccNo=nn.getG2_acc_no();
    		g2BankName=nn.getG2_bank_name();
    		g2BankBranch=nn.getG2_bank_branch();
    		g2BankIfsc=nn.getG2_bank_ifsc();
    	}
    	
    }
    
    
    /**
     * Copies the chosen plan's rate, amount, EMI, type, frequency and term into the form. File
     * charge and insurance fee are that plan's percentage of the amount, so 50000 at 2 percent
     * gives 1000. When the amount is zero or less, both charges keep their earlier values.
     */
    public void checkPlan()
    {
        CenterInfo cf = obj.selectedPlanInfo(plan_no);
        interst=cf.getInterestRate();
        loanAmount=cf.getLoanAmount();
        emiPayment=cf.getEmi();
        emiType=cf.getEmiType();
        frequency=cf.getFrequency();
        duration=cf.getTerms();
        if(loanAmount>0)
        {
            fileCharge = (loanAmount * cf.getFileChargePlan())/100;
            insuranceFee = (loanAmount * cf.getInsuranceFeePlan())/100;        
        }
    }
    
    
    
    
    /**
     * A non-empty scheme shows the RD/FD number field; a null scheme throws NullPointerException
     * on equals.
     */
    public void checkScheme()
    {
        if(!selectedScheme.equals(""))
        {
            showField=true;
        }
        else
        {
            showField=false;
        }
    }
    /**
     * Recomputes three charges as percentages of the current loanAmount, with each percentage read
     * by column name from the plan table. Call it after the amount is final; for example 20000 at
     * 1.5 percent gives a processing charge of 300.
     */
    public void checkFileInsPer() {
    	HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
    	int branchId = (Integer)ss.getAttribute("branchId");
    	Connection conn = DataBaseConnection.JAVAConnection();
    	fileCharge = loanAmount * obj.fileChargeAndInsFeeFromPlanTable(branchId,"file_charge_plan",plan_no,conn) /100;
		insuranceFee = loanAmount * obj.fileChargeAndInsFeeFromPlanTable(branchId,"insurance_fee_plan",plan_no,conn) /100;
		processingCharge = loanAmount * obj.fileChargeAndInsFeeFromPlanTable(branchId,"processing_charge_plan",plan_no,conn) /100;
		try
    	{
    		conn.close();
    	}
    	catch(SQLException e)
    	{
    		e.printStackTrace();
    	}
    	
    }
    public void calculateEMI()
    {
    	// Both values are reset first, so any path that computes nothing leaves zero rather than
    	// an old result.
    	discount=0;
    	emiPayment=0;
    	if(emiType.equals("reducing"))
        {
    		if(emiMode.equalsIgnoreCase("both"))
    		{
                emiPayment = obj.calculateLoanEmi(loanAmount, duration, interst, frequency);
                
                // A zero amount forces the EMI and discount to zero, whatever the helper returned.
                if(loanAmount==0)
                {
                    emiPayment=0;
                    discount=0;
                }
                
                if(emiPayment>0)
                {
                    // Total paid minus the principal gives the interest the EMI implies. For
                    // example 12 installments of 900 on 10000 give 10800, so 800 is treated as
                    // interest.
                    double totalPayment = emiPayment*duration;
                    double falseInterest = totalPayment-loanAmount;

                    // The helper's interest for the same loan is rounded before the subtraction,
                    // and the difference becomes the discount.
                    double trueInterest = obj.totalInterestForDiscount(loanAmount, duration, interst, frequency, emiPayment);
                    trueInterest=Math.round(trueInterest);
                    
                    discount =(int)(falseInterest-trueInterest);
                    discount=Math.round(discount);
                }
    		} else
    		{
    			// emiPayment stays 0 in this case, so the advance total computed at the end also
    			// comes out as 0.
    			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Reducing Interest Calculation Mode Not Applicable For Only Interest EMI. Please Select Flat Interest Mode..."));
    		}
    		
            
    	}
        else
        {
        	// The flat calculation hands the EMI mode to the helper, because the installment
        	// differs between interest-only and principal-plus-interest.
        	emiPayment = obj.calculateLoanEmiForCalculator(loanAmount, duration, interst, frequency, emiMode);
            
            if(loanAmount==0)
            {
                emiPayment=0;
                discount=0;
            }
            
            if(emiPayment>0)
            {
                double falseInterest =0;
                double totalPayment = emiPayment*duration;
                if(emiMode.equals("both"))
                {
                    falseInterest = totalPayment-loanAmount;
                }
                else
                {
                    // In interest-only mode nothing in the installments repays principal, so the
                    // whole repayment counts as interest.
                    falseInterest = totalPayment;
                }  
                // Flat interest is amount times rate times installments divided by 100 times
                // frequency. For example 10000 at 12 over 12 with frequency 12 gives 1200. At an
                // EMI of 950, the repayment of 11400 implies 1400 of interest, so the discount is
                // 200.
                double trueInterest = (loanAmount *interst * duration)/(100*frequency);
                trueInterest=Math.round(trueInterest);
                
                discount =(int)(falseInterest-trueInterest);
                discount=Math.round(discount);
            }
            
            
        }
    	// Runs on every exit path, so the advance total always follows the latest EMI.
    	calculateAdvanceEMIAMount();
    }
    
    
    
    
    /**
     * Suggests members for the first guarantor, passing the typed text together with the
     * applicant's share holder number.
     */
    public List<String> completeFirstGuarantorText(String name){

        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer)ss.getAttribute("branchId");
        List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderForFirstGuarantor(branchId,name,shareHolderNo);
        return suggestions;
    }
    
    /**
     * Loads the first guarantor's member record and bank details. It expects guarantor1 to contain
     * "/", because indexOf returns -1 otherwise and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public void firstGuantorDetails()
    {
    	Connection conn = DataBaseConnection.JAVAConnection();
    	String g1 = guarantor1.substring(0, guarantor1.indexOf("/"));
        guarantorUser1 = obj.userInfoByShareHolderNo(g1, conn);
        
        if(guarantorUser1!=null)
        {
        	// Opens the client-side dialog registered under the widget name detailDialog.
        	RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");  //Dialog Show
        	g1BankName = guarantorUser1.getBank_name();
        	g1BankBranch=guarantorUser1.getBranch();
        	g1BankIfsc=guarantorUser1.getBankIfsc();
        	g1AccNo = guarantorUser1.getBank_accountNo();
        	// The cheque number comes from the guarantor's own member record, read through getG1C.
        	g1ChqNo = guarantorUser1.getG1C();
        	System.out.println("g1chqNo :"+g1ChqNo);
        }
        else
        {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null,new FacesMessage("First Guarantor User Not Valid"));
            // An unknown guarantor is cleared from the input so it cannot be carried into the
            // save.
            guarantor1="";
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
     * Opens the full details page for the first guarantor in a new browser window.
     */
    public void viewDetailsFirst()
    {
            Connection conn = DataBaseConnection.JAVAConnection();
            String g1 = guarantor1.substring(0, guarantor1.indexOf("/"));
            guarantorUser1 = obj.userInfoByShareHolderNo(g1, conn);
            if(guarantorUser1!=null)
            {
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
                // The record reaches the other page through the session attribute
                // viewselecteduser, which is set just before the window opens.
                ss.setAttribute("viewselecteduser", guarantorUser1);
                RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
            }
            else
            {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null,new FacesMessage("First Guarantor User Not Valid"));
            guarantor1="";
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
     * Suggests members for the second guarantor, passing the applicant number and the current
     * first guarantor text as well.
     */
    public List<String> completeSecondGuarantorText(String name){
            HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
            int branchId = (Integer)ss.getAttribute("branchId");
            List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderForSecondGuarantor(branchId,name,shareHolderNo,guarantor1);
            return suggestions;
    }

    /**
     * Same as firstGuantorDetails, but it fills the g2 bank fields and has the same requirement
     * that the text contain "/".
     */
    public void secondGuantorDetails()
    {
    	Connection conn = DataBaseConnection.JAVAConnection();
    	String g2 = guarantor2.substring(0, guarantor2.indexOf("/"));
    	// The record is stored in guarantorUser1, the field the first guarantor lookups also use,
    	// so it replaces any first guarantor record held there.
    	guarantorUser1 = obj.userInfoByShareHolderNo(g2, conn);
    	if(guarantorUser1!=null)
    	{
    		RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");  //Dialog Show
    		g2BankName = guarantorUser1.getBank_name();
    		g2BankBranch=guarantorUser1.getBranch();
    		g2BankIfsc=guarantorUser1.getBankIfsc();
    		g2AccNo = guarantorUser1.getBank_accountNo();
    		g2ChqNo = guarantorUser1.getG1C();
    		System.out.println("g2chqNo :"+g2ChqNo);
    	}


    	else
    	{
    		FacesContext fc = FacesContext.getCurrentInstance();
    		fc.addMessage(null,new FacesMessage("Second Guarantor User Not Valid"));
    		guarantor2="";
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
     * Same flow as viewDetailsFirst, but for the second guarantor text; it also stores the
     * looked-up record in guarantorUser1.
     */
    public void viewDetailsSecond()
    {
            Connection conn = DataBaseConnection.JAVAConnection();
            String g2 = guarantor2.substring(0, guarantor2.indexOf("/"));
            guarantorUser1 = obj.userInfoByShareHolderNo(g2, conn);
            if(guarantorUser1!=null)
            {
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
                ss.setAttribute("viewselecteduser", guarantorUser1);
                RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
            }
            else
            {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null,new FacesMessage("Second Guarantor User Not Valid"));
            guarantor2="";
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
     * Validates the request, saves it, and books its fee income. The first failing check sets a
     * code in flag: 0 means past the cut-off, 99 bad term, 98 bad amount, 97 request date before
     * registration, 96 duplicate number, and 1 means proceed. On success it returns the dashboard
     * outcome; every failure returns an empty string, which keeps the user on the page.
     */
    public String addRequestLoan() throws ParseException
    {
        // Captures the loan number exactly as it stood on entry. Both the saved request and the
        // fee entries use this value.
        String ll = loanNo;
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer)ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        int flag=1;
        Date dd = new Date();
        // no loan entries are accepted after this cut-off date
       String string = "31/12/2026";
       DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
       Date date = format.parse(string);
   
       // Checks are chained with else-if, so only the first failing condition sets the flag.
       if(dd.after(date))
       {
           flag=0;
       }
       else if(duration<=0)
       {
           flag=99;
       }
       else if(loanAmount<=0)
       {
           flag=98;
       }
       else if(selectedUser.getOffice_date().after(requestDate))
       {
           flag = 97;
       }
       else if(obj.personalLoanNoDuplicacy(loanNo, conn))
       {
    	   flag = 96;
       }
       
        // When the branch's last-entry setting is on, a request dated before the last personal
        // loan sets the flag to 99. This can replace a code set by the checks above, and it also
        // blocks the save.
        boolean chk = obj.checkLastEntrySettingInDb(branchId,"Personal Loan",conn);
        if(chk)
        {
                String lastDepositNo=obj.lastShareLoanDepositNo("Personal Loan");
                Date lastDate=obj.lastShareLoanDepositNoDate(lastDepositNo, "Personal Loan");
                if(lastDate!=null && !lastDepositNo.equals(""))
                {
                    String lastDateStr = new SimpleDateFormat("dd-MMM-yyyy").format(lastDate);
                    if(lastDate.after(requestDate))
                    {
                        flag=99;
                        FacesContext fc = FacesContext.getCurrentInstance();
                        fc.addMessage(null,new FacesMessage("New Personal Loan Request can't Add Before the Last Personal Loan Date. Your Last Personal Loan No. "+lastDepositNo+" Request Date is: "+lastDateStr));
                    }
                }
        }
        
       if(flag==1)
       {
			// The EMI and discount are recomputed so the saved figures match the current inputs
			// rather than values shown earlier.
			calculateEMI();
			
			// Guarantors are reduced to the part before "/", and a null or empty guarantor becomes
			// "" before saving.
			if(guarantor1!=null && !guarantor1.equals(""))
			{
				if(guarantor1.contains("/"))
				{
					guarantor1=guarantor1.substring(0, guarantor1.indexOf("/"));
				}
			}

			else
			{
				guarantor1="";
			}
			if(guarantor2!=null && !guarantor2.equals(""))
			{
				if(guarantor2.contains("/"))
				{
					guarantor2=guarantor2.substring(0, guarantor2.indexOf("/"));
				}
			}
			else
			{
				guarantor2="";
			}
	                
			commission=0;
			if(renAutoLoanNo) {
				loanNo = obj.personalLoanNo(branchId);
			}
			
			
	        loanNo = ll; // the charges are booked under the number the request is saved under
			
			// The request is saved under ll together with every charge, the bank details for all
			// parties and the advance EMI total.
			int i =obj.addLoanRequest(branchId,shareHolderNo, guarantor1, guarantor2, ll, idProof, fileCharge, loanAmount, interst, duration,
					frequency, emiPayment, requestDate, reason, rd_fdNo,discount,emiType,appChqNo,appAccNo,appBankName,appBankBranch,
					g1ChqNo,g1AccNo,g1BankName,g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch,dsaCode,commission,insuranceFee,center
                                        ,plan_no,emiMode,extraAmt,nomChqNo,nomAccNo,nomBankName,nomBankBranch,nomBankIfsc,appBankIfsc,g1BankIfsc,
										g2BankIfsc,processingCharge,stamp,advanceTerm,totalAdvanceEMIAmount);
		
			
			
			// Any count of 1 or more is taken as a successful insert.
			if(i>=1)
			{
                                FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null,new FacesMessage("Loan Request Submit Succesfully"));
                                if(paymentMode.equalsIgnoreCase("cash"))
                                {
                                    String fcStatus = obj.checkSettingFromMasterSettingNewTable("File Charge",conn);
                                    // A setting of loan_request books the charge as active and
                                    // adds any positive amount to company capital. Any other
                                    // setting books it as pending.
                                    if (fcStatus.equalsIgnoreCase("loan_request")) {
                                    	 
                                        insertFileChargeInIncomeTable(conn,"active");
                                        if(Double.valueOf(fileCharge)>0.0)
                                        {
                                            obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(fileCharge), conn);
                                            fc.addMessage(null,new FacesMessage("File Charge " + fileCharge+" Rs. Add Sucessfully By "+paymentMode));
                                        }
                                    }
                                    else
                                    {
                                        insertFileChargeInIncomeTable(conn,"pending");
                                        fc.addMessage(null,new FacesMessage("File Charge " + fileCharge+" Rs. Add For Pay Later."));
                                    }
                                    
                                    String insFeeStatus = obj.checkSettingFromMasterSettingNewTable("Insurance Fee",conn);
                                    if (insFeeStatus.equalsIgnoreCase("loan_request")) {

                                        insertInsuranceFeeInIncomeTable(conn,"active");
                                        if(Double.valueOf(insuranceFee)>0.0)
                                        {
                                            obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(insuranceFee), conn);
                                            fc.addMessage(null,new FacesMessage("Insurance Fee " + insuranceFee+" Rs. Add Sucessfully By "+paymentMode));
                                        }
                                    }
                                    else
                                    {
                                        insertInsuranceFeeInIncomeTable(conn,"pending");
                                        fc.addMessage(null,new FacesMessage("Insurance Fee " + insuranceFee+" Rs. Add For Pay Later."));
                                    }
                                    
//Processing Charge  
                                    String pcStatus =obj.checkSettingFromMasterSettingNewTable("Processing Charge",conn);
                                    if (pcStatus.equalsIgnoreCase("loan_request")) 
                                    {
                                        insertProcessingFeeInIncomeTable(conn,"active");
                                        if (Double.valueOf(processingCharge) > 0.0) 
                                        {
                                            obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(processingCharge), conn);
                                            fc.addMessage(null, new FacesMessage("Processing Charge " + processingCharge + " Rs. Add Sucessfully By " + paymentMode));
                                        }
                                    }
                                    else
                                    {
                                        insertProcessingFeeInIncomeTable(conn, "pending");
                                        fc.addMessage(null, new FacesMessage("Processing Charge " + processingCharge + " Rs. Add For Pay Later."));
                                    }
                                    
//Stamp Charge                                     
                                    String sfStatus =obj.checkSettingFromMasterSettingNewTable("Stamp Fee",conn);
                                    if(sfStatus.equalsIgnoreCase("loan_request"))
                                    {
                                    	insertStampFeeInIncomeTable(conn, "active");
                                    	if(Double.valueOf(stamp) > 0.0) 
                                    	{
                                    		obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(stamp), conn);
                                    		fc.addMessage(null, new FacesMessage("Stamp Fee "+stamp+" Rs. Add Sucessfully By "+paymentMode));
                                    	}
                                    } else if(Double.valueOf(stamp)>0.0) 
                                    {
                                    	insertStampFeeInIncomeTable(conn, "pending");
                                    	fc.addMessage(null, new FacesMessage("Stamp Fee "+stamp+" Rs. Add For Pay Later."));
                                    }
                                }
                                else
                                {
                                    // For non-cash payment, each positive charge except the stamp
                                    // fee is booked as active and the user is asked to approve it;
                                    // capital is not increased here.
                                    if(Double.valueOf(fileCharge)>0.0)
                                    {
                                        insertFileChargeInIncomeTable(conn,"active");
                                        fc.addMessage(null,new FacesMessage("Please Appprove File Charge Payment Rs. " + fileCharge));
                                    }
                                    if(Double.valueOf(insuranceFee)>0.0)
                                    {
                                        insertInsuranceFeeInIncomeTable(conn,"active");
                                        fc.addMessage(null,new FacesMessage("Please Appprove Insurance Fee Payment Rs. " + insuranceFee));
                                    }
                                    if (Double.valueOf(processingCharge) > 0.0) 
                                    {
                                        insertProcessingFeeInIncomeTable(conn, "active");
                                        fc.addMessage(null, new FacesMessage("Please Appprove Processing Charge Payment Rs. " + processingCharge));
                                    }
                                }
				
				
				
				
                                
				try
				{
	                                // The connection is closed here because this path returns
	                                // before the shared close below.
	                                conn.close();
                                }
				catch(Exception e)
				{
					e.printStackTrace();
				}
                                 
				
				// Clears the member, guarantors and amounts so the view does not keep the saved
				// request's data.
				guarantorUser1=guarantoruser2=selectedUser = null;
				frequency=discount= 0;
				emiPayment = loanAmount = interst = duration=fileCharge=0;
				insuranceFee=0;
                                fileCharge=0;
                                idProof = null;
				show=false;
				reason = shareHolderNo = guarantor1 = guarantor2="";
				return "mainDashBoard.xhtml";
			}
			else
			{
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null,new FacesMessage("An Error Occured... Please Try Again"));
			}
			
       }
       else if(flag==99)
       {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null,new FacesMessage("Please Select Valid No. of Installments Terms."));
        }
       else if(flag==98)
       {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null,new FacesMessage("Please Enter Valid Loan Amount."));
        }
       else if(flag==97)
       {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null,new FacesMessage("Loan Request Date can't be Before Member Registration Date: "+selectedUser.getStrOffcDate()));
        }
       else if(flag == 96) {
    	   FacesContext fc = FacesContext.getCurrentInstance();
           fc.addMessage(null,new FacesMessage("Loan No Can't Duplicate, Please Enter Valid Loan No. "));
       }
       else
       {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null,new FacesMessage("Some Error Occured!!!"));
       }
       
       // Closes the connection on every path that did not save.
       try
       {
            conn.close();
       }
       catch(SQLException e)
       {
            e.printStackTrace();
       }
       return "";
    }
    
    /**
     * Books the file charge as Other_Cr income against loanNo, which addRequestLoan has set to the
     * saved number beforehand. A fresh voucher number is generated for each entry, and cash
     * payments record the bank name as "N/A".
     */
    private void insertFileChargeInIncomeTable(Connection conn,String entryStatus) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer)ss.getAttribute("branchId");
        if(paymentMode.equalsIgnoreCase("cash"))
        {
            submittedBankName = "N/A";
        }
        
        String voucherNo=obj.generateVoucherNo(branchId,"income_table",conn);         
        
        new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", paymentMode, String.valueOf(fileCharge), chequeNo, bankBranch, bankName, chequeDate, "File Charge Receive", "File Charge", 0.0, submittedBankName, "0", 0.0, loanNo, "Personal Loan", voucherNo, "", 0, entryStatus,"");
    }
    /**
     * Same as insertFileChargeInIncomeTable, but for insuranceFee, with its own voucher number and
     * the Insurance Fee labels.
     */
    private void insertInsuranceFeeInIncomeTable(Connection conn,String entryStatus) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer)ss.getAttribute("branchId");
        if(paymentMode.equalsIgnoreCase("cash"))
        {
            submittedBankName = "N/A";
        }
        
        String voucherNo=obj.generateVoucherNo(branchId,"income_table",conn);            
        
        new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", paymentMode, String.valueOf(insuranceFee), chequeNo, bankBranch, bankName, chequeDate, "Insurance Fee Receive", "Insurance Fee", 0.0, submittedBankName, "0", 0.0, loanNo, "Personal Loan", voucherNo, "", 0, entryStatus,"");
    }
    
    /**
     * Same income booking, but for processingCharge under the Processing Charge labels.
     */
    private void insertProcessingFeeInIncomeTable(Connection conn, String entryStatus) 
    {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        if (paymentMode.equalsIgnoreCase("cash")) {
            submittedBankName = "N/A";
        }
        String voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
        new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", paymentMode, String.valueOf(processingCharge), chequeNo, bankBranch, bankName, chequeDate, "Processing Charge Receive", "Processing Charge", 0.0, submittedBankName, "0", 0.0, loanNo, "Personal Loan", voucherNo, "", 0, entryStatus,"");
    }
    
    /**
     * Same income booking, but for the stamp amount under the Stamp Fee labels. addRequestLoan
     * calls it only for cash payments.
     */
    private void insertStampFeeInIncomeTable(Connection conn, String entryStatus) 
    {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer) ss.getAttribute("branchId");
		if(paymentMode.equalsIgnoreCase("cash")) {
			submittedBankName = "N/A";
		}
		String voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
		new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", paymentMode, String.valueOf(stamp), chequeNo, bankBranch, bankName, chequeDate, "Stamp Fee Receive", "Stamp Fee", 0.0, submittedBankName, "0", 0.0, loanNo, "Personal Loan", voucherNo, "", 0, entryStatus,"");
	}
    
    

    // getter setter Section Start

    public void calculateAdvanceEMIAMount() {
    	// For example, an EMI of 950 with 3 advance installments gives 2850. Changing advanceTerm
    	// alone does not update this total until the method runs again.
    	totalAdvanceEMIAmount =emiPayment * advanceTerm;
    }
    
    /**
     * Offers 1 up to half the term, with a cap of 20. A term of 15 gives 1 to 7 after the cast, 24
     * gives 1 to 20, and a term of 1 or less gives an empty list.
     */
    public List<Integer> getAdvanceEmiTerms(){
    		List<Integer> list=new ArrayList<>();
    		int maxValue = (int)(duration>=20 ? 20 :(duration/2));
    		for(int i=1;i<=maxValue;i++) {
    			list.add(i);
    		}
    		return list;
    }
    
    public Date getRequestDate()
    {
        return requestDate;
    }

    public void setRequestDate(Date requestDate)
    {
        this.requestDate = requestDate;
    }

    /**
     * Returns the shared static list, which is the same object for every view.
     */
    public static List<String> getList()
    {
        return list;
    }

    public static void setList(List<String> list)
    {
        PersonalLoanBean.list = list;
    }

    public boolean isShow()
    {
        return show;
    }

    public void setShow(boolean show)
    {
        this.show = show;
    }

    public String getReason()
    {
        return reason;
    }

    public void setReason(String reason)
    {
        this.reason = reason;
    }

    public String getShareHolderNo()
    {
        return shareHolderNo;
    }

    public void setShareHolderNo(String shareHolderNo)
    {
        this.shareHolderNo = shareHolderNo;
    }

    public String getGuarantor1()
    {
        return guarantor1;
    }

    public void setGuarantor1(String guarantor1)
    {
        this.guarantor1 = guarantor1;
    }

    public String getGuarantor2()
    {
        return guarantor2;
    }

    public void setGuarantor2(String guarantor2)
    {
        this.guarantor2 = guarantor2;
    }

    /**
     * Holds the proposed number, or the one the user typed when manual entry is shown.
     */
    public String getLoanNo()
    {
        return loanNo;
    }

    public void setLoanNo(String loanNo)
    {
        this.loanNo = loanNo;
    }

    
    public double getLoanAmount()
    {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount)
    {
        this.loanAmount = loanAmount;
    }

    public double getInterst()
    {
        return interst;
    }

    public void setInterst(double interst)
    {
        this.interst = interst;
    }

    public double getDuration()
    {
        return duration;
    }

    /**
     * Setting the term does not refresh the EMI or the advance range; calculateEMI and
     * getAdvanceEmiTerms read it when they run.
     */
    public void setDuration(double duration)
    {
        this.duration = duration;
    }

    public int getFrequency()
    {
        return frequency;
    }

    public void setFrequency(int frequency)
    {
        this.frequency = frequency;
    }

    public double getEmiPayment()
    {
        return emiPayment;
    }

    public void setEmiPayment(double emiPayment)
    {
        this.emiPayment = emiPayment;
    }

    /**
     * search reads this array and builds one document row for each entry.
     */
    public String[] getIdProof()
    {
        return idProof;
    }

    public void setIdProof(String[] idProof)
    {
        this.idProof = idProof;
    }

    
    public ArrayList<SelectItem> getPlanList()
    {
        return planList;
    }

    public void setPlanList(ArrayList<SelectItem> planList)
    {
        this.planList = planList;
    }

    public String getEmiType()
    {
        return emiType;
    }

    /**
     * Only "reducing" selects the reducing branch of calculateEMI.
     */
    public void setEmiType(String emiType)
    {
        this.emiType = emiType;
    }

    public String getPlan_no()
    {
        return plan_no;
    }

    public void setPlan_no(String plan_no)
    {
        this.plan_no = plan_no;
    }

    public UserInfo getSelectedUser() {
        return selectedUser;
    }

    public void setSelectedUser(UserInfo selectedUser) {
        this.selectedUser = selectedUser;
    }

    public UserInfo getGuarantorUser1() {
        return guarantorUser1;
    }

    public void setGuarantorUser1(UserInfo guarantorUser1) {
        this.guarantorUser1 = guarantorUser1;
    }

    public UserInfo getGuarantoruser2() {
        return guarantoruser2;
    }

    public void setGuarantoruser2(UserInfo guarantoruser2) {
        this.guarantoruser2 = guarantoruser2;
    }

    public String getSelectedScheme() {
        return selectedScheme;
    }

    public void setSelectedScheme(String selectedScheme) {
        this.selectedScheme = selectedScheme;
    }

    public String getRd_fdNo() {
        return rd_fdNo;
    }

    public void setRd_fdNo(String rd_fdNo) {
        this.rd_fdNo = rd_fdNo;
    }

    public boolean isShowField() {
        return showField;
    }

    public void setShowField(boolean showField) {
        this.showField = showField;
    }

    

    /**
     * Any value set here is replaced the next time calculateEMI runs, including the run inside
     * addRequestLoan.
     */
    public int getDiscount() {
        return discount;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getAppChqNo() {
        return appChqNo;
    }

    public void setAppChqNo(String appChqNo) {
        this.appChqNo = appChqNo;
    }

    public String getAppAccNo() {
        return appAccNo;
    }

    public void setAppAccNo(String appAccNo) {
        this.appAccNo = appAccNo;
    }

    public String getAppBankName() {
        return appBankName;
    }

    public void setAppBankName(String appBankName) {
        this.appBankName = appBankName;
    }

    public String getAppBankBranch() {
        return appBankBranch;
    }

    public void setAppBankBranch(String appBankBranch) {
        this.appBankBranch = appBankBranch;
    }

    public String getG1ChqNo() {
        return g1ChqNo;
    }

    public void setG1ChqNo(String g1ChqNo) {
        this.g1ChqNo = g1ChqNo;
    }

    public String getG1AccNo() {
        return g1AccNo;
    }

    public void setG1AccNo(String g1AccNo) {
        this.g1AccNo = g1AccNo;
    }

    public String getG1BankName() {
        return g1BankName;
    }

    public void setG1BankName(String g1BankName) {
        this.g1BankName = g1BankName;
    }

    public String getG1BankBranch() {
        return g1BankBranch;
    }

    public void setG1BankBranch(String g1BankBranch) {
        this.g1BankBranch = g1BankBranch;
    }

    public String getG2ChqNo() {
        return g2ChqNo;
    }

    public void setG2ChqNo(String g2ChqNo) {
        this.g2ChqNo = g2ChqNo;
    }

    public String getG2AccNo() {
        return g2AccNo;
    }

    public void setG2AccNo(String g2AccNo) {
        this.g2AccNo = g2AccNo;
    }

    public String getG2BankName() {
        return g2BankName;
    }

    public void setG2BankName(String g2BankName) {
        this.g2BankName = g2BankName;
    }

    public String getG2BankBranch() {
        return g2BankBranch;
    }

    public void setG2BankBranch(String g2BankBranch) {
        this.g2BankBranch = g2BankBranch;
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

    /**
     * Whatever is set here, addRequestLoan saves 0.
     */
    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }
    
    public String getCenter()
    {
        return center;
    }

    public void setCenter(String center)
    {
        this.center = center;
    }

    public ArrayList<SelectItem> getCenterList()
    {
        return centerList;
    }

    public void setCenterList(ArrayList<SelectItem> centerList)
    {
        this.centerList = centerList;
    }
    
    public DsaListInfo getDsa_info() {
        return dsa_info;
    }

    public void setDsa_info(DsaListInfo dsa_info) {
        this.dsa_info = dsa_info;
    }

    
    /**
     * Suggests share holder numbers in the session's branch that match the typed text;
     * shareHolderDetails later trims the chosen text at "/".
     */
    public List<String> completeText(String name)
    {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer)ss.getAttribute("branchId");
            List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId,name);
            return suggestions;
    }
    /**
     * The suggestions depend on the currently selected scheme and the share holder number, so both
     * should be set first.
     */
    public List<String> complete_RD_FD_No(String name)
    {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer)ss.getAttribute("branchId");
            List<String> suggestions = new DataBaseAutoCompAndDuplicate().rd_FD_NoOfUser(branchId,name,selectedScheme,shareHolderNo);
            return suggestions;
    }

    public DataBaseMethods getObj() {
        return obj;
    }

    /**
     * Replaces the database helper used by nearly every method in this bean.
     */
    public void setObj(DataBaseMethods obj) {
        this.obj = obj;
    }

    public ArrayList<SelectItem> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<SelectItem> bankList) {
        this.bankList = bankList;
    }

    public ArrayList<SelectItem> getBankNameList() {
        return bankNameList;
    }

    public void setBankNameList(ArrayList<SelectItem> bankNameList) {
        this.bankNameList = bankNameList;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * checkPaymentMode must run after a change here so the cheque fields and label follow the new
     * mode.
     */
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubmittedBankName() {
        return submittedBankName;
    }

    public void setSubmittedBankName(String submittedBankName) {
        this.submittedBankName = submittedBankName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isShowCheque() {
        return showCheque;
    }

    public void setShowCheque(boolean showCheque) {
        this.showCheque = showCheque;
    }

    public boolean isShowFields() {
        return showFields;
    }

    public void setShowFields(boolean showFields) {
        this.showFields = showFields;
    }

    public boolean isShowMode() {
        return showMode;
    }

    public void setShowMode(boolean showMode) {
        this.showMode = showMode;
    }

    public Date getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(Date chequeDate) {
        this.chequeDate = chequeDate;
    }

    public String getEmiMode() {
        return emiMode;
    }

    public void setEmiMode(String emiMode) {
        this.emiMode = emiMode;
    }

    public ArrayList<UserInfo> getDocList() {
        return docList;
    }

    public void setDocList(ArrayList<UserInfo> docList) {
        this.docList = docList;
    }

    public boolean isRenderDoc() {
        return renderDoc;
    }

    public void setRenderDoc(boolean renderDoc) {
        this.renderDoc = renderDoc;
    }

    public double getExtraAmt() {
        return extraAmt;
    }

    public void setExtraAmt(double extraAmt) {
        this.extraAmt = extraAmt;
    }

    public boolean isSkip() {
        return skip;
    }

    /**
     * A true value makes onFlowProcess jump to the confirm step once.
     */
    public void setSkip(boolean skip) {
        this.skip = skip;
    }

    public double getFileCharge() {
        return fileCharge;
    }

    public void setFileCharge(double fileCharge) {
        this.fileCharge = fileCharge;
    }

    public double getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(double insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public boolean isDisDsa() {
        return disDsa;
    }

    public void setDisDsa(boolean disDsa) {
        this.disDsa = disDsa;
    }

    public ArrayList<LoanInfo> getAllLoanList() {
        return allLoanList;
    }

    public void setAllLoanList(ArrayList<LoanInfo> allLoanList) {
        this.allLoanList = allLoanList;
    }

    public ArrayList<String> getMemberGuarantorLoanDetailList() {
        return memberGuarantorLoanDetailList;
    }

    public void setMemberGuarantorLoanDetailList(ArrayList<String> memberGuarantorLoanDetailList) {
        this.memberGuarantorLoanDetailList = memberGuarantorLoanDetailList;
    }

    public boolean isReqMudraFin() {
		return reqMudraFin;
	}
	public void setReqMudraFin(boolean reqMudraFin) {
		this.reqMudraFin = reqMudraFin;
	}

	/**
	 * When true, addRequestLoan fetches a new number before restoring the captured one.
	 */
	public boolean isRenAutoLoanNo() {
		return renAutoLoanNo;
	}
	public void setRenAutoLoanNo(boolean renAutoLoanNo) {
		this.renAutoLoanNo = renAutoLoanNo;
	}
	public boolean isRenManualLoanNo() {
		return renManualLoanNo;
	}
	public void setRenManualLoanNo(boolean renManualLoanNo) {
		this.renManualLoanNo = renManualLoanNo;
	}
	public String getNomChqNo() {
		return nomChqNo;
	}
	public void setNomChqNo(String nomChqNo) {
		this.nomChqNo = nomChqNo;
	}
	public String getNomAccNo() {
		return nomAccNo;
	}
	public void setNomAccNo(String nomAccNo) {
		this.nomAccNo = nomAccNo;
	}
	public String getNomBankName() {
		return nomBankName;
	}
	public void setNomBankName(String nomBankName) {
		this.nomBankName = nomBankName;
	}
	public String getNomBankBranch() {
		return nomBankBranch;
	}
	public void setNomBankBranch(String nomBankBranch) {
		this.nomBankBranch = nomBankBranch;
	}
	public String getNomBankIfsc() {
		return nomBankIfsc;
	}
	public void setNomBankIfsc(String nomBankIfsc) {
		this.nomBankIfsc = nomBankIfsc;
	}
	public String getAppBankIfsc() {
		return appBankIfsc;
	}
	public void setAppBankIfsc(String appBankIfsc) {
		this.appBankIfsc = appBankIfsc;
	}
	public String getG1BankIfsc() {
		return g1BankIfsc;
	}
	public void setG1BankIfsc(String g1BankIfsc) {
		this.g1BankIfsc = g1BankIfsc;
	}
	public String getG2BankIfsc() {
		return g2BankIfsc;
	}
	public void setG2BankIfsc(String g2BankIfsc) {
		this.g2BankIfsc = g2BankIfsc;
	}
	public double getProcessingCharge() {
		return processingCharge;
	}
	public void setProcessingCharge(double processingCharge) {
		this.processingCharge = processingCharge;
	}
	public boolean isShowAuto() {
		return showAuto;
	}
	public void setShowAuto(boolean showAuto) {
		this.showAuto = showAuto;
	}
	public boolean isRateren() {
		return rateren;
	}
	public void setRateren(boolean rateren) {
		this.rateren = rateren;
	}
	public String getUserType() {
		return userType;
	}
	public void setUserType(String userType) {
		this.userType = userType;
	}
	/**
	 * Rating of the last existing loan checked, with 0 when the member has no rated loans.
	 */
	public int getRating() {
		return rating;
	}
	public void setRating(int rating) {
		this.rating = rating;
	}
	public double getStamp() {
		return stamp;
	}
	/**
	 * Nothing in this bean derives the stamp amount; it comes only from this setter and is booked
	 * as a fee when positive.
	 */
	public void setStamp(double stamp) {
		this.stamp = stamp;
	}
	public double getAdvanceEMI() {
		return advanceEMI;
	}
	public void setAdvanceEMI(double advanceEMI) {
		this.advanceEMI = advanceEMI;
	}
	/**
	 * This value is saved with the request as the advance EMI total.
	 */
	public double getTotalAdvanceEMIAmount() {
		return totalAdvanceEMIAmount;
	}
	public void setTotalAdvanceEMIAmount(double totalAdvanceEMIAmount) {
		this.totalAdvanceEMIAmount = totalAdvanceEMIAmount;
	}
	public int getAdvanceTerm() {
		return advanceTerm;
	}
	/**
	 * Setting the term leaves the total unchanged until calculateAdvanceEMIAMount runs again.
	 */
	public void setAdvanceTerm(int advanceTerm) {
		this.advanceTerm = advanceTerm;
	}
 

    
	
}
