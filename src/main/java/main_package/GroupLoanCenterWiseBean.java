/*
 * Runs a view-scoped JSF screen that builds a group loan for one center and files loan requests
 * for its members. The constructor fills the DSA, loan-category, repayment-frequency and center
 * dropdowns for the branch stored in the HTTP session. Choosing a center loads its members into
 * userList and picks a group loan number. Adding or removing members edits that list, and choosing
 * a plan fills the loan terms and fees. addRequestLoan then saves one request per ticked row in
 * multiple mode, or one request otherwise, and posts fee income as active or pending. Every step
 * shares the bean's fields, and most methods read the branch id from the session each time.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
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

/**
 * Pages reach the bean under the name groupLoanCenterWise. View scope keeps userList, loanNo and
 * the form flags alive across postbacks of the same view, and the multi-step flow depends on that.
 * Serializable lets the view state be stored between requests.
 */
@ManagedBean(name="groupLoanCenterWise")
@ViewScoped
public class GroupLoanCenterWiseBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * appType starts as "multiple", which selects the per-row save loop in addRequestLoan.
	 * tempType starts as "new", so a fresh loan number is fetched at save time unless openLoanForm
	 * has switched it to "old". guarantor1 holds raw input that firstGuantorDetails cuts at the
	 * first '/'.
	 */
	String center,appType="multiple",shareHolderNo,subLoanNo,tempType="new",guarantor1,guarantor2,loanNo;
	/**
	 * fileCharge and insuranceFee are kept as text so a blank entry can be caught and turned into
	 * "0" before saving. emiType chooses the branch in calculateEMI: "reducing" takes one path and
	 * anything else is treated as flat. common is compared with "common" after a save to set
	 * disableCom.
	 */
	String fileCharge="0",insuranceFee="0",plan_no,selectedScheme,rd_fdNo,common="",emiType="flat";
	UserInfo selectedUser,guarantorUser1,guarantoruser2;
	/**
	 * duration is used as the number of installments, since total payment is emiPayment *
	 * duration. frequency is the divisor in the flat interest formula. After a successful save,
	 * frequency is reset to 365.
	 */
	double loanAmount,interst,duration,emiPayment;
	int frequency,discount;
	/**
	 * selectedUserList holds the rows ticked in multiple mode, and each one gets its own request
	 * and sub loan number. userList is the whole group. It is passed into every save and checked
	 * against the minimum member count.
	 */
	ArrayList<UserInfo> selectedUserList=new ArrayList<UserInfo>(),userList=new ArrayList<UserInfo>();
    boolean show,showFirst,ShowSecond,showField,showForm,disableCom,showColumn,showType;
    ArrayList<SelectItem> centerList,planList,dsaList,loanCategoryList,repaymentFreqList;
    /**
     * A static field, so every instance of the bean shares one value. It is only reached through
     * the static accessors below.
     */
    public static List<String> list;
    UserInfo selectedMember;
    Date requestDate; 
    String[] idProof;
    String appChqNo,appAccNo,appBankName,appBankBranch,g1ChqNo,g1AccNo,g1BankName,dsaCode;
    String g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch;
    DsaListInfo dsa_info;
    double commission=0; 
    double extraAmount;
    /**
     * groupType "1" takes the loan number from the database. Any other value uses the groupLoanNo
     * the user typed, and "2" also drops the minimum member check at save time.
     */
    String groupType="1",groupLoanNo;
    boolean showShareNo,showLoanNo,requiredCibilFiled;
    /**
     * The two checkdisable flags are switched by checkApplicationType and firstGuantorDetails to
     * match the application type. disDsa is set once, in the constructor, when the user type is
     * "employee".
     */
    boolean disGroupType=false,checkdisableForMultipleSelection=false,checkdisableForIndividualSelection=false,disDsa;
    /**
     * One helper instance serves every lookup in the bean. Some of its calls take a Connection
     * opened by the calling method, and others take none.
     */
    DataBaseMethods obj=new DataBaseMethods();
    String loanCategory,loanCycle,loanPurpose,repaymentFreq;
    double processingCharge;
    
    /**
     * Expects an existing session that holds an Integer "branchId". With no session, or no
     * attribute, the unboxing below throws a NullPointerException.
     */
    public GroupLoanCenterWiseBean()
    {
    	HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        // This one connection serves all the dropdown lookups in the constructor. It is closed at
        // the end, and any failure while closing is ignored.
        Connection conn = DataBaseConnection.JAVAConnection();
    	dsaList=obj.allDsaList(branchId, "Loan",conn);
    	if(obj.userType().equals("employee")){
    		disDsa=true;
    	}
    	loanCategoryList=obj.highMarkTableList("Loan Category",conn);
    	repaymentFreqList= obj.highMarkTableList("Repayment Frequency",conn);
    	// requiredCibilFiled is true only when the stored setting is neither null nor empty. It
    	// stays fixed for the life of the view.
    	String crifNo = obj.checkSMessageApiDetailFromTable("crif_no", "", conn);
        if (crifNo == null || crifNo.equalsIgnoreCase("")) {
            this.requiredCibilFiled = false;
        } else {
            this.requiredCibilFiled = true;
        }
        centerList=obj.allcenter(branchId, "all",conn);
        try
    	{
    		conn.close();
    	}
    	catch(Exception e) {}
    }
    
 	/**
 	 * Runs when a center is chosen. It loads the members allotted to that center and shows the
 	 * list. It then calls checkApplicationType, so groupType, and groupLoanNo when groupType is
 	 * not "1", must already be set. Finally it defaults the request date to now and loads the loan
 	 * plans and the DSA code tied to the center.
 	 */
 	public void memberNoListByCenter() {
 		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        
        userList = obj.centerAllotListMethod(branchId, center,conn);
        for (int i = 0; i < userList.size(); i++) {
            // A separate lookup runs for each member. Its result decides whether that row's
            // add-loan action starts out disabled.
            userList.get(i).setDisableAddLoan(obj.checkMemberListInGLTableByCenter(center, userList.get(i).getShareHolderNo()));
        }

        show = true;
        checkApplicationType();
        // The request date defaults to today. A successful save in addRequestLoan clears it back
        // to null.
        requestDate = new Date();
        planList = obj.allPlans(branchId, "Loan");
        dsaFromCenterMethod();
        
        try
    	{
    		conn.close();
    	}
    	catch(Exception e) {}
    }
 	
 	/**
 	 * Overwrites dsaCode with the code stored for the current center, replacing any DSA the user
 	 * picked. checkPlan calls this too, so choosing a plan resets the DSA as well.
 	 */
 	public void dsaFromCenterMethod() {
 		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        dsaCode = obj.dsaCodeFromCenterTable(this.center, branchId);
 	}
 	
    /**
     * Linear search on share holder number that removes only the first match. j stays at -1 when
     * nothing matches, and then the list is left unchanged.
     */
    public void deleteMember() {
        int j = -1;
        int i = 0;
        for (UserInfo ls : userList) {
            if (ls.getShareHolderNo().equals(selectedMember.getShareHolderNo())) {
                j = i;
                break;
            }
            i++;
        }
        if (j >= 0) {
            userList.remove(j);
        }
    }
 	
    /**
     * Loads the full record of the chosen member and stores it in the session as
     * "viewselecteduser". The script that opens viewCompleteDetails.xhtml in a new window is
     * queued after that. As a side effect, the record also replaces guarantorUser1.
     */
    public void viewDetails() {
		Connection conn=DataBaseConnection.JAVAConnection();
		guarantorUser1 = obj.userInfoByShareHolderNo(selectedMember.getShareHolderNo(),conn);
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("viewselecteduser", this.guarantorUser1);
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	    RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
		} 
 	
    /**
     * Copies the chosen plan's rate, amount, EMI, EMI type, frequency and number of terms into the
     * form. The fees are then set as percentages of the plan amount. For example, an amount of
     * 20000 with plan rates of 1.5 and 2 gives fileCharge "300.0" and insuranceFee "400.0".
     */
    public void checkPlan()
    {
    	Connection conn=DataBaseConnection.JAVAConnection();
    	CenterInfo cf=obj.selectedPlanInfo(plan_no);    	 
    	this.interst=cf.getInterestRate();
    	this.loanAmount=cf.getLoanAmount();
    	this.emiPayment=cf.getEmi();
    	this.emiType=cf.getEmiType();
    	this.frequency=cf.getFrequency();
    	this.duration=cf.getTerms();
    	
    	//Plan Setting for File Charge and Insurance Fee
       if(this.loanAmount > 0){
    	 this.fileCharge = String.valueOf(this.loanAmount * cf.getFileChargePlan()/100);
    	 this.insuranceFee = String.valueOf(this.loanAmount * cf.getInsuranceFeePlan()/100);
       }  
    	
    	//find dsa from center table
       dsaFromCenterMethod();
    	try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Works out the installment and the discount. The discount is the interest implied by
     * emiPayment * duration minus the rounded "true" interest, so it shows how much rounding the
     * installment added. Both values are zeroed first, so an early exit or a zero loan leaves them
     * at 0.
     */
    public void calculateEMI()
    {
    	discount=0;
    	emiPayment=0;
    	// The comparison is exact and case-sensitive. Any other value, including "Reducing", falls
    	// through to the flat branch.
    	if(emiType.equals("reducing")){
    		emiPayment =  obj.calculateLoanEmi(this.loanAmount, this.duration, this.interst, this.frequency);
    		// A zero loan amount forces the EMI and discount to 0, whatever the calculator
    		// returned.
    		if(this.loanAmount == 0)
    			{
    			emiPayment = 0;
    			discount=0;
    			}
    		if(emiPayment > 0){
    			double totalPayment = emiPayment * this.duration;
    			double falseInterest = totalPayment - this.loanAmount;
    			// In the reducing branch, the true interest comes from the helper. It is given the
    			// EMI just computed, so it must run after that calculation.
    			double trueInterest = obj.totalInterestForDiscount(this.loanAmount, this.duration, this.interst, this.frequency, emiPayment);
    			trueInterest = Math.round(trueInterest);
    			
    			// The cast to int truncates toward zero, so a gap of 8.6 becomes 8. The Math.round
    			// on the next line then works on a value that is already whole.
    			discount = (int) (falseInterest - trueInterest);
    			discount = Math.round(discount);
    		}
    	}
    	else{
    		emiPayment = obj.calculateLoanEmiForCalculator(this.loanAmount, this.duration, this.interst, this.frequency,"both");
    		if(this.loanAmount == 0)
			{
			emiPayment = 0;
			discount=0;
			}
    		if(emiPayment > 0){
    			double totalPayment = emiPayment * this.duration;
    			double falseInterest = totalPayment - this.loanAmount;
    			// Simple interest scaled by frequency. For example, 10000 at 12 over 12
    			// installments with frequency 12 gives 10000*12*12/1200 = 1200. If the calculator
    			// returned 934, the total is 11208, the implied interest is 1208, and the discount
    			// is 8.
    			double trueInterest = (this.loanAmount * this.interst * this.duration)/(100 * this.frequency);
    			trueInterest = Math.round(trueInterest);
    			
    			discount = (int) (falseInterest - trueInterest);
    			discount = Math.round(discount);
    		}
    	}
    }
    
    /**
     * Fetches the DSA record for dsaCode. A "flat" commission type uses the stored value as it is.
     * Any other type applies the value as a percentage of the loan amount, rounded to two decimals
     * by DecimalFormat "##.##" (half-even). For example, 12345 at 0.333 gives 41.10885, which
     * becomes 41.11. A null dsaCode leaves commission unchanged. addRequestLoan sets commission to
     * 0.0 before each save in any case.
     */
    public void calculateCommission() {
		if (this.dsaCode != null) {
			this.dsa_info = obj.dsaInfoByCode(this.dsaCode, "Loan");
			double loanAmt = this.loanAmount;
			String commType = this.dsa_info.getCommission_type();
			double commVal = this.dsa_info.getCommission_value();
			if (commType.equals("flat")) {
				commission = commVal;
			} else {
				commission = loanAmt * commVal / 100;
				commission = Double.parseDouble(new DecimalFormat("##.##").format(commission));
			}
		}
	}
    
    /**
     * Fixes the group loan number for the session of work and resets the form for multiple
     * selection. subLoanNo is cleared so that openLoanForm or addRequestLoan assigns it later.
     */
    public void checkApplicationType(){
    	HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
    	if(groupType.equals("1")){			//Find Loan No. for group Type is Normal
			this.loanNo=obj.groupLoanNo(branchId);
		}
    	else{						//Find Loan No. From User Input for Group Type is Animater
			this.loanNo=groupLoanNo;
		}
		// When the database has no number yet, the first group loan is numbered "1".
		if(this.loanNo.equals(""))
			this.loanNo="1";
 
		this.checkdisableForIndividualSelection=false;
		this.showColumn=false;
		this.checkdisableForMultipleSelection=true;
		showForm=true;
		this.subLoanNo="";
    }
 	 
 	/**
 	 * Opens the loan form for the selected member. It first refuses a member who already holds
 	 * this loanNo, then requires the group to meet checkGroupLoanLimit; here that limit applies
 	 * whatever the groupType. On success tempType becomes "old", so addRequestLoan keeps this
 	 * loanNo instead of fetching a new one.
 	 */
 	public void openLoanForm()
    {
    	boolean checkDup = new DataBaseMethodsDuplicate().checkDuplicateGroupLoan(loanNo, selectedMember.getShareHolderNo()); 
    	if(checkDup)
    	{
    		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Loan is Already Given to This Member."));
    	}
    	else{
    		int limit=obj.checkGroupLoanLimit();
    		if(userList.size() < limit)
    		{
    			FacesContext fc=FacesContext.getCurrentInstance();
    			fc.addMessage(null, new FacesMessage("Minimum "+(limit)+" Member Are Required In Group Inculding Team Leader "));
    			showForm=false;
    		}
    		else{
    			this.tempType="old";
    			
    			// A common application shares the group number as its sub loan number. Other types
    			// get the next "S" suffix.
    			if(this.appType.equalsIgnoreCase("common"))
    			{
    				this.subLoanNo=this.loanNo;
    			}
    			else{
    				findLoanSubNo();
    			}
    			
    			this.showForm=true;
    		}
    	}
    }
 	
 	/**
 	 * Builds the next sub loan number from the latest one the database reports for loanNo. "NA"
 	 * means none exists, so the result is loanNo + "S1". Otherwise the text is split on "S" and
 	 * the second piece is increased, so "105S3" becomes "105S4". The prefix comes from the
 	 * returned value, not from this.loanNo.
 	 */
 	public void findLoanSubNo() {
 		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer) ss.getAttribute("branchId");
		String num=obj.findSubLoanNo(branchId,this.loanNo);
		if(num.equalsIgnoreCase("NA"))
		{
			this.subLoanNo=this.loanNo+"S"+1;
		}
		else{
			String tmp[]=num.split("S");
			int x=Integer.valueOf(tmp[1]);
			x=x+1;
			this.subLoanNo=tmp[0]+"S"+x;
		}
	}
 	
    /**
     * Gates the next step through showType. Normal groups (type "1") must reach the minimum member
     * count from checkGroupLoanLimit. Every other group type passes straight through.
     */
    public void proceed()
    {
    	int limit=obj.checkGroupLoanLimit();
    	if(groupType.equals("1"))
    	{
    		if(userList.size() < limit)
    		{
    			FacesContext fc=FacesContext.getCurrentInstance();
    			fc.addMessage(null, new FacesMessage("Minimum "+(limit)+" Member Are Required In Group Inculding Team Leader "));
    			showType=false;
    		}
    		else{
    			showType=true;
    		}
    	}
    	else{
    		showType=true;
    	}
    }
    
    /**
     * Adds the member typed in shareHolderNo to the group. A result above 0 from checkMemberInList
     * is treated as the member already being listed, and then nothing is added. guarantorUser1
     * serves as the holder for the fetched record.
     */
    public void addTeamLeader() {
    	Connection conn=DataBaseConnection.JAVAConnection();
    	int i=obj.checkMemberInList(userList, this.shareHolderNo);
    	
    	if(i > 0)
    	{
    		FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Member Already Exist.."));
    	}
    	else{
    	//Get Array Of First Guarantor
    		guarantorUser1=obj.userInfoByShareHolderNo(shareHolderNo,conn);
    		if(guarantorUser1!=null)
    		{
    			userList.add(guarantorUser1);
    		}
    		else{
    	    		FacesContext fc=FacesContext.getCurrentInstance();
    	    		fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid.."));
    	    	}
    		}
    	try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * First sets the selection flags from appType: a null or non-multiple type disables individual
     * selection, and "multiple" disables multiple selection instead. It then adds the typed member
     * to the group.
     */
    public void firstGuantorDetails() {
    	if(this.appType ==null)
    	{
    		this.checkdisableForIndividualSelection=true;
    	}
    	else if(this.appType.equalsIgnoreCase("multiple"))
    	{
    		this.checkdisableForIndividualSelection=false;
    		this.checkdisableForMultipleSelection=true;
    	}
    	else{
    		this.checkdisableForIndividualSelection=true;
    		this.checkdisableForMultipleSelection=false;
    	}
    	
    	if(this.guarantor1 == null) {
    		FacesContext fc=FacesContext.getCurrentInstance();
    		fc.addMessage(null, new FacesMessage("Please Enter a Member First!"));
    	} else {

    		// Keeps only the text before the first '/', so "1024/xyz" becomes "1024". Input with
    		// no '/' makes indexOf return -1, and substring then throws.
    		this.guarantor1 = this.guarantor1.substring(0, this.guarantor1.indexOf("/"));
    		
    		// In a normal group, the team leader entered in shareHolderNo cannot be added a second
    		// time as a member. Other group types skip this comparison.
    		if(this.groupType.equals("1")) {
    			if(this.shareHolderNo.equals(this.guarantor1)) {
    				FacesContext fc=FacesContext.getCurrentInstance();
    				fc.addMessage(null, new FacesMessage("Team Leader Already Added In List"));
    			} else {
    				addNewMember();
    			}
    		} else {
    			addNewMember();
    		}
    		
    }
    	// Cleared on every path so the input box is empty after the postback.
    	this.guarantor1 = "";
    }
    
    /**
     * Looks up the cut-down guarantor1 number and appends the member. disableAddLoan is set to
     * false so the new row can be given a loan right away. An unknown number only posts a message.
     */
    private void addNewMember() {
    	Connection conn = DataBaseConnection.JAVAConnection();
    	
    	guarantorUser1 = obj.userInfoByShareHolderNo(this.guarantor1, conn);
		if(guarantorUser1!=null)
		{
			guarantorUser1.setDisableAddLoan(false);
			userList.add(guarantorUser1);
		}
		else{
	    		FacesContext fc=FacesContext.getCurrentInstance();
	    		fc.addMessage(null, new FacesMessage("Member Not Valid.."));
	    	}
    	
    	try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * Checks that the number in guarantor2 is a known member. On success it opens the client
     * dialog named 'Guarantor'; otherwise it clears the field. The fetched record goes into
     * guarantorUser1, not guarantoruser2.
     */
    public void secondGuantorDetails() {
    	Connection conn = DataBaseConnection.JAVAConnection();
		
		//Get Array Of 2nd Guarantor

		guarantorUser1 = obj.userInfoByShareHolderNo(this.guarantor2,conn);

		if(guarantorUser1 != null) {
			RequestContext.getCurrentInstance().execute("PF('Guarantor').show()");
		} else {
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid !"));
			this.guarantor2 = "";
		}
		
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}  	
    	
    }
    
    /**
     * Saves the loan request or requests, then records each fee as income. The fees are first
     * parsed only to check them; a blank entry is allowed and becomes "0" later. A parse failure
     * returns before any connection is opened, so there is nothing to close.
     */
    public void addRequestLoan() throws IOException {
    	HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (Integer) ss.getAttribute("branchId");
		String tempShareNo;
		int i = 0;
		try {
			if(!fileCharge.trim().equals(""))
				Double.valueOf(fileCharge);
			if(!insuranceFee.trim().equals(""))
				Double.valueOf(insuranceFee);
		} catch(NumberFormatException e) {
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Enter a Valid File Charge and Insurance Fee."));
			return;
		}
		Connection conn = DataBaseConnection.JAVAConnection();
    	// The comparison ignores case. Any other appType, such as individual or common, takes the
    	// single-request branch further down.
    	if(this.appType.equalsIgnoreCase("Multiple"))
    	{
    		//Add Operation for Multiple Selection Application Type
    		if(tempType.equals("new"))
    		{
    			this.loanNo=obj.groupLoanNo(branchId);
    			if(this.loanNo.equals(""))
    				this.loanNo="1";
    		}
    		int count=1;
    		boolean anySaved=false;
    		// One request is saved per ticked row. The sub loan number is asked of the database on
    		// every pass rather than counted up locally. calculateEMI is also rerun on every pass
    		// from the same form fields.
    		for(UserInfo tt:selectedUserList)		
    		{
    			//find subloanno
    			String num=obj.findSubLoanNo(branchId,this.loanNo);
    			if(num.equalsIgnoreCase("NA"))
    			{
    				this.subLoanNo=this.loanNo+"S"+1;
    			}
    			else{
    				String tmp[]=num.split("S");
    				int x=Integer.valueOf(tmp[1]);
    				x=x+1;
    				this.subLoanNo=tmp[0]+"S"+x;
    			}
    			count++;
    			
    			calculateEMI();
    			int limit=obj.checkGroupLoanLimit();
    			// Type "2" groups have their minimum set to 0, so the size check below always
    			// passes for them.
    			if(this.groupType.equals("2")){
    				limit=0;
    			}
    		if(userList.size() < limit)
    		{
    			FacesContext fc=FacesContext.getCurrentInstance();
    			fc.addMessage(null, new FacesMessage("Minimum "+(limit)+" Member Are Required In Group Inculding Team Leader "));
    		}
    		else{
    			tempShareNo=this.shareHolderNo;
    			if(this.appType.equalsIgnoreCase("individual")){
    				tempShareNo=this.selectedMember.getShareHolderNo();
    			}
    			else if(this.appType.equalsIgnoreCase("multiple"))
    			{
    				tempShareNo = new DataBaseMethods().shareHolderNoByRdFdNo(tt.getUser_no());
    			}
    			if(fileCharge.trim().equals(""))
    				this.fileCharge="0";
    			if(insuranceFee.trim().equals(""))
    				this.insuranceFee="0";
    			// Commission is always saved as 0.0, whatever calculateCommission produced
    			// earlier.
    			commission=0.0;
    			// Each row's own share holder number is saved, and the whole userList goes with it
    			// as the group. The processing charge is passed only in this branch. A result of 1
    			// or more counts as saved.
    			i=obj.addGroupLoanRequest(branchId,tt.getShareHolderNo(),this.loanNo,idProof,fileCharge,loanAmount,interst,duration,frequency,emiPayment,requestDate,userList,center,rd_fdNo,discount,this.emiType,appChqNo,appAccNo,appBankName,appBankBranch,g1ChqNo,g1AccNo,g1BankName,g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch,dsaCode,commission,appType,this.subLoanNo,insuranceFee,groupType,plan_no,extraAmount,loanCategory,loanCycle,loanPurpose,repaymentFreq,processingCharge);
    			// anySaved stays true once any row succeeds. That alone decides whether the form
    			// is reset after the loop.
    			anySaved = anySaved || i>=1;
    			if(i>=1)
    			{	
    				FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, new FacesMessage("Loan Request Submitted Succesfully"));
                    
                  //----------- Insert fileCharge in income table Start In All Cases -----------  
                      String fcStatus=obj.checkSettingFromMasterSettingNewTable("File Charge", conn);
                      if(fcStatus.equalsIgnoreCase("loan_request"))
                      {
                      	//insert FileCharge In income Table Active condition
                      	insertFileChargeInIncomeTable(conn,"active");
                      	//increase capital here
                      	if(Double.valueOf(fileCharge)>0){
                      		obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(fileCharge), conn);
                      		 fc.addMessage(null, new FacesMessage("File Charge "+fileCharge+" Rs. Add Sucessfully."));
                      	}
                      }
                      else{
                      	//insert FileCharge In income Table Pending condition
                    	  insertFileChargeInIncomeTable(conn,"pending");
                    	  fc.addMessage(null, new FacesMessage("File Charge "+fileCharge+" Rs. Add For Pay Later."));
                      }
                      
                      //----------- Insert Processing Charge In income table  -----------  
                      String pcStatus=obj.checkSettingFromMasterSettingNewTable("Processing Charge", conn);
                      if(pcStatus.equalsIgnoreCase("loan_request"))
                      {
                      	//insert Processing Charge In income Table Active condition
                    	  insertProcessingFeeInIncomeTable(conn, "active");
                      	//increase capital here
                      	if(Double.valueOf(processingCharge)>0){
                      		obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(processingCharge), conn);
                      		 fc.addMessage(null, new FacesMessage("Processing Charge "+processingCharge+" Rs. Add Sucessfully."));
                      	}
                      }
                      else{
	                      	//insert Processing Charge	 In income Table Pending condition
                    	  insertProcessingFeeInIncomeTable(conn, "pending");
	                      	fc.addMessage(null, new FacesMessage("Processing Charge "+processingCharge+" Rs. Add For Pay Later."));
	                      }
                      
                      //----------- Insert InsuranceFee in income table Start In All Cases -----------
                      String insFeeStatus=obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
                      if(insFeeStatus.equalsIgnoreCase("loan_request"))
                      {
                      	//insert InsuranceFee In income Table Active condition
                    	  insertInsuranceFeeInIncomeTable(conn, "active");
                      	//increase capital here
                      	if(Double.valueOf(insuranceFee)>0){
                      		obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(insuranceFee), conn);
                      		 fc.addMessage(null, new FacesMessage("Insurance Fee "+this.insuranceFee+" Rs. Add Sucessfully."));
                      	}
                      }
                      else{
                      	//insert InsuranceFee In income Table Pending condition
                    	  insertInsuranceFeeInIncomeTable(conn,"pending");
                      	fc.addMessage(null, new FacesMessage("Insurance Fee "+this.insuranceFee+" Rs. Add For Pay Later."));
                      }		
                      //----------- Insert InsuranceFee in income table End In All Cases -----------
                        
                      if(this.common.equalsIgnoreCase("common")){
                      	disableCom=true;
                      }
                      else{
                          disableCom=false;
                      }   
                      if(this.appType.equalsIgnoreCase("common"))
                      {	
                    	 FacesContext.getCurrentInstance().getExternalContext().redirect("mainDashBoard.xhtml");
        				}
        				else
        				{
        					// Marks the selected member's row so the add-loan action is disabled
        					// for it after a non-multiple save.
        					if(!this.appType.equalsIgnoreCase("multiple"))
        					{
        						for(UserInfo ui:userList)
                                {
                                	if(ui.getShareHolderNo().equals(this.selectedMember.getShareHolderNo()))
                                	{
                                		ui.setDisableAddLoan(true);
                                	}
                                }
        					}
        				}
    			}
    			else
    			{
    				FacesContext fc = FacesContext.getCurrentInstance();
        			fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
    			}
    		}
    		}
    		// With nothing ticked the loop never ran, so the only result is this message.
    		if(selectedUserList.size()==0)
    		{
    			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atleast one loan No."));	
    		}
    		else if(anySaved){
    			this.g2BankBranch="";
        		this.g2BankName="";
        		this.g2AccNo="";
        		this.g2ChqNo="";
        		this.g1BankBranch="";
        		this.g1BankName="";
        		this.g1AccNo="";
        		this.g1ChqNo="";
        		this.appBankBranch="";
        		this.appBankName="";
        		this.appAccNo="";
        		this.appChqNo="";
        		this.discount=0;
        		this.duration=this.interst=this.loanAmount=this.emiPayment=0;
        		this.commission=0;
        		this.frequency=365;
        		idProof=null;
        		requestDate=null;
        		this.emiType="flat";
        		dsaCode="";
        		center="";
        		fileCharge="";
        		plan_no="";
        		rd_fdNo="";
        		selectedScheme="";
        		showForm=false;
        		showType=false;
        		this.checkdisableForMultipleSelection=false;
        		userList.clear();
    		}
    	}
    	else
    	{
    		
        	
    		//Add operation for other application types individual and common
    		if(tempType.equals("new"))						//find loanNo 
    		{
    			// As in the multiple branch, only a "new" form fetches a fresh group number; after
    			// openLoanForm the chosen loanNo is kept.
    			this.loanNo=obj.groupLoanNo(branchId);
        		if(this.loanNo.equals(""))
    				this.loanNo="1";
    		}
    		
    		// A common application takes the group number itself as the sub loan number. An
    		// individual application gets the next "S" suffix through findLoanSubNo.
    		if(this.appType.equalsIgnoreCase("common"))
    		{
    			this.subLoanNo=this.loanNo;
    		}
    		else
    		{
    			findLoanSubNo();
    		}
    		
    		calculateEMI();
    		int limit=obj.checkGroupLoanLimit();
    		if(this.groupType.equals("2"))
    			limit=0;
    		
    		if(userList.size() < limit)
    		{
    			FacesContext fc=FacesContext.getCurrentInstance();
    			fc.addMessage(null, new FacesMessage("Minimum "+(limit)+" Member Are Required In Group Inculding Team Leader "));
    		}
    		else{
    			// A common request is saved under the team leader number in shareHolderNo. Every
    			// other type uses the selected member.
    			tempShareNo=this.shareHolderNo;
    			if(!this.appType.equalsIgnoreCase("common")){
    				tempShareNo=this.selectedMember.getShareHolderNo();
    			}
    			if(fileCharge.trim().equals(""))
    				this.fileCharge="0";
    			if(insuranceFee.trim().equals(""))
    				this.insuranceFee="0";
    			commission=0.0;
    			// This branch always passes 0.0 as the processing charge and posts no
    			// processing-charge income.
    			i=obj.addGroupLoanRequest(branchId,tempShareNo,this.loanNo,idProof,fileCharge,loanAmount,interst,duration,frequency,emiPayment,requestDate,userList,center,rd_fdNo,discount,this.emiType,appChqNo,appAccNo,appBankName,appBankBranch,g1ChqNo,g1AccNo,g1BankName,g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch,dsaCode,commission,appType,this.subLoanNo,insuranceFee,this.groupType,plan_no,extraAmount,loanCategory,loanCycle,loanPurpose,repaymentFreq,0.0);
    			if(i>=1)
    			{
    				
    				FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, new FacesMessage("Loan Request Submitted Succesfully"));
                   
                    //----------- Insert fileCharge in income table Start In All Cases -----------
                    String fcStatus=obj.checkSettingFromMasterSettingNewTable("File Charge", conn);
                    if(fcStatus.equalsIgnoreCase("loan_request"))
                    {
                    	//insert FileCharge In income Table Active condition
                    	insertFileChargeInIncomeTable(conn,"active");
                    	//increase capital here
                    	if(Double.valueOf(fileCharge)>0){
                    		obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(fileCharge), conn);
                    		 fc.addMessage(null, new FacesMessage("File Charge "+fileCharge+" Rs. Add Sucessfully."));
                    	}
                    }
                    else{
                    	//insert FileCharge In income Table Pending condition
                    	insertFileChargeInIncomeTable(conn,"pending");
                    	fc.addMessage(null, new FacesMessage("File Charge "+fileCharge+" Rs. Add For Pay Later."));
                    }
                    
                  //----------- Insert InsuranceFee in income table Start In All Cases -----------
                    String insFeeStatus=obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
                    if(insFeeStatus.equalsIgnoreCase("loan_request"))
                    {
                    	//insert InsuranceFee In income Table Active condition
                    	insertInsuranceFeeInIncomeTable(conn,"active");
                    	//increase capital here
                    	if(Double.valueOf(insuranceFee)>0){
                    		obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(insuranceFee), conn);
                    		 fc.addMessage(null, new FacesMessage("Insurance Fee "+this.insuranceFee+" Rs. Add Sucessfully."));
                    	}
                    }
                    else{
                    	//insert InsuranceFee In income Table Pending condition
                    	insertInsuranceFeeInIncomeTable(conn,"pending");
                    	fc.addMessage(null, new FacesMessage("Insurance Fee "+this.insuranceFee+" Rs. Add For Pay Later."));
                    }		
                    //----------- Insert InsuranceFee in income table End In All Cases -----------
                      
                    guarantoruser2=null;
                    guarantorUser1=null;
                    if(this.common.equalsIgnoreCase("common")){
                    	disableCom=true;
                    }
                    else{
                        disableCom=false;
                    }   
        		this.g2BankBranch="";
        		this.g2BankName="";
        		this.g2AccNo="";
        		this.g2ChqNo="";
        		this.g1BankBranch="";
        		this.g1BankName="";
        		this.g1AccNo="";
        		this.g1ChqNo="";
        		this.appBankBranch="";
        		this.appBankName="";
        		this.appAccNo="";
        		this.appChqNo="";
        		this.discount=0;
        		this.duration=this.interst=this.loanAmount=this.emiPayment=0;
        		this.commission=0;
        		this.frequency=365;
        		idProof=null;
        		requestDate=null;
        		this.emiType="flat";
        		dsaCode="";
        		center="";
        		fileCharge="";
        		plan_no="";
        		rd_fdNo="";
        		selectedScheme="";
        		showForm=false;
        		// For individual requests, the member's row is marked so it cannot get a second
        		// loan from this list. A common request instead redirects to the dashboard once
        		// the fields are reset.
        		if(!this.appType.equalsIgnoreCase("common")){
        			for(UserInfo ui:userList)
                    {
                    	if(ui.getShareHolderNo().equals(this.selectedMember.getShareHolderNo()))
                    	{
                    		ui.setDisableAddLoan(true);
                    	}
                    }
        		}
        		else
        		{
        		FacesContext.getCurrentInstance().getExternalContext().redirect("mainDashBoard.xhtml");
    			}
    			}
    			else
    			{
    				FacesContext fc = FacesContext.getCurrentInstance();
        			fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
    			}
    		}
    	}
		// Reached on every path after the connection was opened. Any failure while closing is
		// ignored.
		try
    	{
    		conn.close();
    	}
    	catch(Exception e) {}
    }
    
    /**
     * Takes a fresh voucher number for income_table on the shared connection, then records the
     * insurance fee as cash "Other_Cr" income on requestDate, tagged "Group Loan" and the current
     * subLoanNo. It must run before subLoanNo or requestDate change, because both are read from
     * the fields at call time.
     */
    private void insertInsuranceFeeInIncomeTable(Connection conn,String status) {
    	HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        String voucherNo=obj.generateVoucherNo(branchId, "income_table", conn);
        new DataBaseIncomeExpense().addIncome(branchId, requestDate,"Other_Cr","cash",String.valueOf(insuranceFee),"","","",null,"Insurance Fee Receive","Insurance Fee",0.0,"N/A","0",0.0,this.subLoanNo,"Group Loan",voucherNo,"",0,status,"");
    	
	}

	/**
	 * Same posting as the insurance fee, but for processingCharge, with entryStatus carrying
	 * "active" or "pending".
	 */
	private void insertProcessingFeeInIncomeTable(Connection conn, String entryStatus) {
    	HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        String voucherNo=obj.generateVoucherNo(branchId, "income_table", conn);
        new DataBaseIncomeExpense().addIncome(branchId, requestDate,"Other_Cr","cash",String.valueOf(processingCharge),"","","",null,"Processing Charge Receive","Processing Charge",0.0,"N/A","0",0.0,this.subLoanNo,"Group Loan",voucherNo,"",0,entryStatus,"");
    	
	}
	
	/**
	 * Same posting again for fileCharge. By this point a blank value has already been replaced by
	 * "0".
	 */
	private void insertFileChargeInIncomeTable(Connection conn, String status) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        String voucherNo=obj.generateVoucherNo(branchId, "income_table", conn);
        new DataBaseIncomeExpense().addIncome(branchId, requestDate,"Other_Cr","cash",String.valueOf(fileCharge),"","","",null,"File Charge Receive","File Charge",0.0,"N/A","0",0.0,this.subLoanNo,"Group Loan",voucherNo,"",0,status,"");
    	
	}
	
    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getShareHolderNo() {
        return shareHolderNo;
    }

    public void setShareHolderNo(String shareHolderNo) {
        this.shareHolderNo = shareHolderNo;
    }

    public String getGuarantor1() {
        return guarantor1;
    }

    public void setGuarantor1(String guarantor1) {
        this.guarantor1 = guarantor1;
    }

    public String getGuarantor2() {
        return guarantor2;
    }

    public void setGuarantor2(String guarantor2) {
        this.guarantor2 = guarantor2;
    }

    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getFileCharge() {
        return fileCharge;
    }

    public void setFileCharge(String fileCharge) {
        this.fileCharge = fileCharge;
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

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public double getInterst() {
        return interst;
    }

    public void setInterst(double interst) {
        this.interst = interst;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public double getEmiPayment() {
        return emiPayment;
    }

    public void setEmiPayment(double emiPayment) {
        this.emiPayment = emiPayment;
    }

    /**
     * Returns the list object itself, so changes the page makes to it change the bean's group
     * directly.
     */
    public ArrayList<UserInfo> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShowFirst() {
        return showFirst;
    }

    public void setShowFirst(boolean showFirst) {
        this.showFirst = showFirst;
    }

    /**
     * Backs the showSecond property with the field spelled ShowSecond.
     */
    public boolean isShowSecond() {
        return ShowSecond;
    }

    public void setShowSecond(boolean showSecond) {
        ShowSecond = showSecond;
    }

    public ArrayList<SelectItem> getCenterList() {
        return centerList;
    }

    public void setCenterList(ArrayList<SelectItem> centerList) {
        this.centerList = centerList;
    }

    /**
     * Static accessor for the list shared by every instance of the bean.
     */
    public static List<String> getList() {
        return list;
    }

    public static void setList(List<String> list) {
        GroupLoanCenterWiseBean.list = list;
    }

    public UserInfo getSelectedMember() {
        return selectedMember;
    }

    public void setSelectedMember(UserInfo selectedMember) {
        this.selectedMember = selectedMember;
    }

    public Date getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }

    public String[] getIdProof() {
        return idProof;
    }

    public void setIdProof(String[] idProof) {
        this.idProof = idProof;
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
     * Holds the rounding discount last computed by calculateEMI, or 0 after a reset.
     */
    public int getDiscount() {
        return discount;
    }

    public String getEmiType() {
        return emiType;
    }

    public void setEmiType(String emiType) {
        this.emiType = emiType;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getPlan_no() {
        return plan_no;
    }

    public void setPlan_no(String plan_no) {
        this.plan_no = plan_no;
    }

    public ArrayList<SelectItem> getPlanList() {
        return planList;
    }

    public void setPlanList(ArrayList<SelectItem> planList) {
        this.planList = planList;
    }

    public boolean isShowForm() {
        return showForm;
    }

    public void setShowForm(boolean showForm) {
        this.showForm = showForm;
    }

    public boolean isDisableCom() {
        return disableCom;
    }

    public void setDisableCom(boolean disableCom) {
        this.disableCom = disableCom;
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

    public String getCommon() {
        return common;
    }

    public void setCommon(String common) {
        this.common = common;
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

    /**
     * Also overwritten by dsaFromCenterMethod whenever a center or plan is chosen.
     */
    public String getDsaCode() {
        return dsaCode;
    }

    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public boolean isShowColumn() {
        return showColumn;
    }

    public void setShowColumn(boolean showColumn) {
        this.showColumn = showColumn;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }
    
    /**
     * Set by openLoanForm, findLoanSubNo or addRequestLoan, and used as the reference on every
     * income entry.
     */
    public String getSubLoanNo() {
        return subLoanNo;
    }

    public void setSubLoanNo(String subLoanNo) {
        this.subLoanNo = subLoanNo;
    }

    public boolean isShowType() {
        return showType;
    }

    public void setShowType(boolean showType) {
        this.showType = showType;
    }

    /**
     * "old" keeps the loanNo chosen in openLoanForm at save time; "new" asks for a fresh one.
     */
    public String getTempType() {
        return tempType;
    }

    public void setTempType(String tempType) {
        this.tempType = tempType;
    }

    public String getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(String insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public DsaListInfo getDsa_info() {
        return dsa_info;
    }

    public void setDsa_info(DsaListInfo dsa_info) {
        this.dsa_info = dsa_info;
    }

    /**
     * Read by checkApplicationType, proceed, firstGuantorDetails and addRequestLoan to choose the
     * numbering and member-count rules.
     */
    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public boolean isShowShareNo() {
        return showShareNo;
    }

    public void setShowShareNo(boolean showShareNo) {
        this.showShareNo = showShareNo;
    }

    public boolean isShowLoanNo() {
        return showLoanNo;
    }

    public void setShowLoanNo(boolean showLoanNo) {
        this.showLoanNo = showLoanNo;
    }
    
    public boolean isDisGroupType() {
        return disGroupType;
    }

    public void setDisGroupType(boolean disGroupType) {
        this.disGroupType = disGroupType;
    }
    
    public String getGroupLoanNo() {
        return groupLoanNo;
    }

    public void setGroupLoanNo(String groupLoanNo) {
        this.groupLoanNo = groupLoanNo;
    }

    public ArrayList<UserInfo> getSelectedUserList() {
        return selectedUserList;
    }

    public void setSelectedUserList(ArrayList<UserInfo> selectedUserList) {
        this.selectedUserList = selectedUserList;
    }

    public boolean isCheckdisableForMultipleSelection() {
        return checkdisableForMultipleSelection;
    }

    public void setCheckdisableForMultipleSelection(boolean checkdisableForMultipleSelection) {
        this.checkdisableForMultipleSelection = checkdisableForMultipleSelection;
    }

    public boolean isCheckdisableForIndividualSelection() {
        return checkdisableForIndividualSelection;
    }

    public void setCheckdisableForIndividualSelection(boolean checkdisableForIndividualSelection) {
        this.checkdisableForIndividualSelection = checkdisableForIndividualSelection;
    }

	public double getExtraAmount() {
		return extraAmount;
	}

	public void setExtraAmount(double extraAmount) {
		this.extraAmount = extraAmount;
	}

	public ArrayList<SelectItem> getLoanCategoryList() {
		return loanCategoryList;
	}

	public void setLoanCategoryList(ArrayList<SelectItem> loanCategoryList) {
		this.loanCategoryList = loanCategoryList;
	}

	public ArrayList<SelectItem> getRepaymentFreqList() {
		return repaymentFreqList;
	}

	public void setRepaymentFreqList(ArrayList<SelectItem> repaymentFreqList) {
		this.repaymentFreqList = repaymentFreqList;
	}

	public String getLoanCategory() {
		return loanCategory;
	}

	public void setLoanCategory(String loanCategory) {
		this.loanCategory = loanCategory;
	}

	public String getLoanCycle() {
		return loanCycle;
	}

	public void setLoanCycle(String loanCycle) {
		this.loanCycle = loanCycle;
	}

	public String getLoanPurpose() {
		return loanPurpose;
	}

	public void setLoanPurpose(String loanPurpose) {
		this.loanPurpose = loanPurpose;
	}

	public String getRepaymentFreq() {
		return repaymentFreq;
	}

	public void setRepaymentFreq(String repaymentFreq) {
		this.repaymentFreq = repaymentFreq;
	}

	public boolean isDisDsa() {
		return disDsa;
	}

	public void setDisDsa(boolean disDsa) {
		this.disDsa = disDsa;
	}

	/**
	 * Set only in the constructor, from whether the stored setting is present.
	 */
	public boolean isRequiredCibilFiled() {
		return requiredCibilFiled;
	}

	public void setRequiredCibilFiled(boolean requiredCibilFiled) {
		this.requiredCibilFiled = requiredCibilFiled;
	}

	/**
	 * Posted as income only by the multiple-selection save; the other save path passes 0.0
	 * instead.
	 */
	public double getProcessingCharge() {
		return processingCharge;
	}

	public void setProcessingCharge(double processingCharge) {
		this.processingCharge = processingCharge;
	}

}
