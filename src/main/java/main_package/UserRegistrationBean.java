/*
 * Backs a deposit-account registration form for the RD, DD, FD and MIS scheme types and holds its
 * state across the form's AJAX calls. The user picks a share holder through completeText and
 * shareHolderDetails, then a scheme through checkSchemeType, which sets frequency and captions and
 * loads the account number, DSA list and plan list. Next comes a plan through checkPlan, which
 * loads interest and DSA commission. calculateInterest previews maturity, and register validates
 * the inputs, saves the account, credits commission, sends a message, fills session attributes and
 * opens a print page. Every action reads branchId from the existing HTTP session, and each
 * database call goes through the shared obj helper.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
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

/**
 * Pages refer to this bean by this name. View scope keeps its fields alive across requests on the
 * same view, which lets the scheme, plan, preview and register steps build on each other's
 * results.
 */
@ManagedBean(name="userRegistration")

@ViewScoped
public class UserRegistrationBean implements Serializable 
{

	private static final long serialVersionUID = 1L;
	
	 
	/**
	 * office_application_no is set to the same value as user_no when a scheme is chosen, while
	 * register recomputes user_no on its own.
	 */
	String office_application_no,user_no,first_applicantName,father_husband_name;
	String guardian_name,guardian_relation,status,PAN,bank_accountNo,bank_name;
	String branch,address,mobile,nominee_name,nominee_relation,nominee_address;
	String scheme_type,plan_no,account_status,shareHolderNo,receipt_no;
	/**
	 * installment_amount is the per-term installment for RD and DD and the lump sum for FD and
	 * MIS, as the labels set in checkSchemeType show. interest comes from the chosen plan.
	 */
	double application_rupees,applicant_fees,installment_amount,interest,maturity_value,dsaCommission,monthlyAmount;
	/**
	 * frequency is 12 for RD, FD and MIS and 365 for DD. It is set in checkSchemeType and passed
	 * to the maturity calculations.
	 */
	int terms,frequency;
	/**
	 * label and label2 are the captions for the terms and amount inputs, and they change with the
	 * scheme type.
	 */
	String strMaturityDate,label,label2;
	/**
	 * An empty dsaCode means no DSA is attached, so checkPlan sets the commission to zero.
	 */
	String dsaCode="";
	Date office_date=new Date();
	/**
	 * Upper bound for the office date picker: today, unless the constructor pushes it forward.
	 */
	Date maxDate=new Date();
	Date dob,nominee_dob,maturity_date;
	/**
	 * Static, so every instance and every session shares this one list; in this class only its
	 * accessors touch it.
	 */
	public static List<String> list;
	/**
	 * show reveals the share holder details, showFreq is true only for RD, showComm shows the
	 * commission, showMonth shows the MIS monthly payout, and disDsa locks the DSA choice for
	 * employee users.
	 */
	boolean show,showFreq,showComm,showMonth,disDsa;
	UserInfo selectedUser;
	ArrayList<SelectItem> dsaList,planList;
	DsaListInfo dsa_info,commissionInfo;
	DataBaseMethods obj=new DataBaseMethods();
	/**
	 * Refreshed from the session attribute at the start of most actions rather than cached once.
	 */
	int branchId;
	
	public UserRegistrationBean() 
	{
		label="Terms";
		label2="Installment Amount";
		
		// for these companies the office date may be chosen up to 15 days ahead
		HeaderBean hh=new HeaderBean();
		if(hh.getName().equalsIgnoreCase("EXAMPLE COMPANY ONE") 
				|| hh.getName().equalsIgnoreCase("EXAMPLE COMPANY TWO") 
				|| hh.getName().equalsIgnoreCase("EXAMPLE COMPANY THREE")
				|| hh.getName().equalsIgnoreCase("EXAMPLE COMPANY FOUR")
				|| hh.getName().equalsIgnoreCase("EXAMPLE COMPANY FIVE")){
			// Date.setDate normalizes overflow, so adding 15 to the 20th of a 30-day month gives
			// day 35, which becomes the 5th of the next month.
			maxDate.setDate(maxDate.getDate()+15);
		}
	}

	/**
	 * Autocomplete callback: returns share holder numbers from the current branch that match the
	 * typed text.
	 */
	public List<String> completeText(String name) 
	{
	 	HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		// getSession(false) never creates a session, so this needs an existing session whose
		// branchId attribute holds an Integer to unbox.
		branchId=(int) ss.getAttribute("branchId");
		List<String> suggestions=new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId,name);
	    return suggestions;
	  }
	
	public void shareHolderDetails()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		
		// Only the text before the first slash is kept, so "12/abc" becomes "12" before the
		// lookup.
		if(shareHolderNo.contains("/"))
			shareHolderNo=shareHolderNo.substring(0,shareHolderNo.indexOf("/"));
		selectedUser=obj.userInfoByShareHolderNo(shareHolderNo,conn);
		// A found holder shows the details panel; a miss hides it and queues a global message.
		if(selectedUser!=null)
			show=true;
		else
		{
			show=false;
			FacesContext fc= FacesContext.getCurrentInstance();
      	  	fc.addMessage(null, new FacesMessage("Invalid Share Holder No"));
		}
		try
		{
			conn.close();
		}
		catch (SQLException e)
		{
		    e.printStackTrace();
		}
	}

	/**
	 * Computes a preview of maturity value, maturity date and the MIS monthly payout, then opens
	 * the maturity dialog.
	 */
	public void calculateInterest()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		
		int x=0;
		maturity_value=obj.findInterest(terms,installment_amount,interest,scheme_type,frequency);
		// Formatting with "##.##" and parsing back rounds to at most two decimals, for example
		// 1234.567 becomes 1234.57.
		maturity_value=Double.parseDouble(new DecimalFormat("##.##").format(maturity_value));
		
		maturity_date=obj.findMaturityDate(office_date,terms,frequency);
		strMaturityDate=new SimpleDateFormat("dd/MM/yyyy").format(maturity_date);
		
		// For MIS the monthly payout is the gain spread over the terms: deposit 100000, maturity
		// 109000 and 12 terms give 9000 / 12 = 750, rounded to a whole number.
		if(scheme_type.equals("MIS"))
		{
			showMonth=true;
			double intr=(maturity_value-installment_amount);
			monthlyAmount=Math.round((intr)/terms);
		}
		else
		{
			showMonth=false;
			monthlyAmount=0;
		}
		
		x=checkValue();
		
		if(x!=0)
			FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Enter Correct Terms According To Frequency"));
		else
		{
			// Opens the client-side dialog widget and re-renders form2 so the dialog shows the
			// newly computed fields.
			RequestContext.getCurrentInstance().execute("PF('maturityInfoDialog').show()");
			RequestContext.getCurrentInstance().update(":form2");
		}
	}
	
	// terms validation is not performed; always reports valid terms
	public int checkValue()
	{
		int x=0;
		return x;
	}
	
	/**
	 * Runs when the scheme type changes. Interest and commission are reset because they belonged
	 * to the previous scheme's plan. A type outside the four known ones keeps the earlier
	 * frequency and captions.
	 */
	public void checkSchemeType()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		
		interest=0;
		dsaCommission=0;
		if(scheme_type.equalsIgnoreCase("RD"))
		{
			frequency=12;
			showFreq=true;
			label="Terms";
			label2="Installment Amount";
		}
		else if(scheme_type.equalsIgnoreCase("DD"))
		{
			frequency=365;
			showFreq=false;
			label="Terms";
			label2="Installment Amount";
		}
		else if(scheme_type.equalsIgnoreCase("FD"))
		{
			frequency=12;
			showFreq=false;
			label="FD Tenure (IN MONTHS)";
			label2="FD Amount";
		}
		else if(scheme_type.equalsIgnoreCase("MIS"))
		{
			frequency=12;
			showFreq=false;
			label="MIS Tenure (IN MONTHS)";
			label2="Deposit Amount";
		}
		
		Connection conn=DataBaseConnection.JAVAConnection();
		
		// Generates the next account number for this branch and scheme and also uses it as the
		// office application number.
		user_no=obj.calculateUserNo(branchId,scheme_type);
		office_application_no=user_no;
		
		String userId=obj.userId();
		// The DSA choices are loaded with the category "Loan".
		dsaList=obj.allDsaList(branchId,"Loan", conn);
		
		// For employee users the DSA code is filled from their own user id and the selector is
		// disabled; other users keep whatever dsaCode holds.
		if(obj.userType().equals("employee"))
		{
			dsaCode=obj.dsaCodeByEmpUserId(userId,conn);
			disDsa=true;
		}
		
		// Plans are filtered by branch and by the selected scheme, so this must run after
		// scheme_type is set.
		planList=obj.allPlans(branchId,scheme_type);
		try
		{
			conn.close();
		}
		catch (Exception e){}
	}
	
	/**
	 * Runs when a plan is chosen. Interest always comes from the plan. Commission is computed only
	 * when a DSA code is present, the plan has commission details whose null-check status is not
	 * "0", and the commission base is "Approval"; every other path sets it to zero.
	 */
	public void checkPlan()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		
		Connection conn=DataBaseConnection.JAVAConnection();
		interest=obj.interestByPlanNo(plan_no);
		
		if(dsaCode!=null && !dsaCode.equals("")) {
			commissionInfo=obj.checkPlanCommissionDetail(plan_no, conn);
			if(commissionInfo!=null && !commissionInfo.getStatusNullCheck().equals("0"))
			{
				if(commissionInfo.getCommissionBase().equalsIgnoreCase("Approval")) {
					showComm=true;
					calculateCommission();
				}
				else {
					dsaCommission=0;
					showComm=false;
				}
			}
			else {
				dsaCommission=0;
				showComm=false;
			}
		}
		else
			dsaCommission=0;
		
		try
		{
			conn.close();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Validates, saves the account and performs every follow-up step. It returns
	 * "userRegistration.xhtml" on success and an empty outcome otherwise, with the reasons queued
	 * as messages.
	 */
	public String register()
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// flag codes: 1 means valid, 99 means the date is before the last deposit, 98 means bad
		// terms and 97 means a bad amount. Later checks overwrite earlier ones, so with both terms
		// and amount invalid only the amount message appears. A 99 whose message is already queued
		// can still be replaced by 98 or 97.
		int flag=1;
		// Applies only when the branch has the last-entry setting for deposits: the office date
		// may not fall before the date of the most recent deposit.
		boolean chk=obj.checkLastEntrySettingInDb(branchId,"Deposit",conn);
		if(chk) {
			String lastDepositNo=obj.lastShareLoanDepositNo("Deposit");
			Date lastDate=obj.lastShareLoanDepositNoDate(lastDepositNo,"Deposit");
			if(lastDate!=null && !lastDepositNo.equals("")) 
			{
				String lastDateStr=new SimpleDateFormat("dd-MMM-yyyy").format(lastDate);
				// after() is strict, so a new deposit on the same date as the last one is allowed.
				if(lastDate.after(office_date)) {
					flag=99;
					FacesContext fc= FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("New Deposit can't open Before the Last Deposit No. Date. "
											+ "Your Last Deposit No. "+lastDepositNo+" Open Date is: "+lastDateStr));
				}
			}
				
		}//checkLastEntrySettingInDb
		
		if(terms <=0)
			flag=98;
		if(installment_amount<=0)
			flag=97;
		
		if(flag==1)
		{
				// Maturity is recomputed here instead of reusing the preview, because terms,
				// amount or date may have changed since calculateInterest ran.
				maturity_value=obj.findInterest(terms,installment_amount,interest,scheme_type,frequency);
				maturity_value=Double.parseDouble(new DecimalFormat("##.##").format(maturity_value));
				
				maturity_date=obj.findMaturityDate(office_date,terms,frequency);
				strMaturityDate=new SimpleDateFormat("dd/MM/yyyy").format(maturity_date);
				
				int x=0;
				x=checkValue();
				
				if(x!=0)
					FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Enter Correct Terms According To Frequency"));
				else
				{
					// The number is regenerated right before the insert, so it may differ from the
					// one shown when the scheme was chosen.
					user_no=obj.calculateUserNo(branchId,scheme_type);
					
					int n=0;
					n=obj.registerUser(branchId,office_application_no,office_date,application_rupees,user_no,scheme_type,plan_no,terms,applicant_fees,installment_amount,interest,maturity_value,maturity_date,shareHolderNo,frequency,dsaCode,dsaCommission);
					// n is the count reported by registerUser; any value of at least 1 counts as
					// saved.
					if(n>=1)
					{
						FacesContext fc= FacesContext.getCurrentInstance();
						receipt_no=String.valueOf(obj.receiptNo());
						
						sendMessage(conn);
						
						// The whole commission is credited at once with emiNo "all", and the
						// confirmation appears only if that insert reports a row.
						if(dsaCommission>0) {
							String emiNo="all";
							String dsaName=obj.dsaNameById(dsaCode, conn);
							int i=obj.insertDataInDsaCommissionTable(branchId, scheme_type, user_no, dsaCode, dsaCommission,office_date,emiNo);
							if(i>0)
								fc.addMessage(null, new FacesMessage("Commission Auto Credited to "+dsaCode+" - "+dsaName+" Rs.:- "+dsaCommission));
						}
						
						// The applicant fee is added to the branch's company capital.
						obj.increaseCompanyCapitalAmount(branchId,applicant_fees, conn);
						
				  	  	fc.addMessage(null, new FacesMessage("Registered Successfully... Your "+scheme_type+" No. is:- "+user_no));
					
						// These attributes feed the print page opened below. For MIS the deposit
						// amount, not the computed maturity, is stored as maturity_value.
						ss.setAttribute("shareHolderNo",shareHolderNo);
						ss.setAttribute("frequency", frequency);
						ss.setAttribute("office_application_no",office_application_no);
						ss.setAttribute("scheme_type",scheme_type);
						ss.setAttribute("rd_fdNo",user_no);
						ss.setAttribute("maturityDate",strMaturityDate);
						ss.setAttribute("date",office_date);
						ss.setAttribute("issue_date",office_date);
						if(scheme_type.equalsIgnoreCase("MIS"))
							ss.setAttribute("maturity_value",installment_amount);
						else
							ss.setAttribute("maturity_value",maturity_value);
						ss.setAttribute("receipt_no",receipt_no);
						ss.setAttribute("installment_amount", installment_amount);
						ss.setAttribute("plan_no", plan_no);
						ss.setAttribute("dsaCommission", dsaCommission);
						ss.setAttribute("dsaCode", dsaCode);
						ss.setAttribute("id", 0);
						
						
						HeaderBean hh=new HeaderBean();
						// The print template is chosen by the header name.
						if(hh.getName().equalsIgnoreCase("EXAMPLE COMPANY SIX"))
							RequestContext.getCurrentInstance().execute("window.open('printRD_FDFormGolden.xhtml')");
				   		else
							RequestContext.getCurrentInstance().execute("window.open('printRD_FDForm.xhtml')");
					    	
						// Clears the share holder number before navigating to the fresh
						// registration view.
						shareHolderNo="";
						
						try
						{
							conn.close();
						}
						catch (Exception e){}
						return "userRegistration.xhtml";
					}
					else
					{
						FacesContext fc= FacesContext.getCurrentInstance();
						fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
					}
				}
			
			
		}
		else
		{
			if(flag==98) {
				FacesContext fc= FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Please Enter Valid Deposit Terms.", ""));
			}
			else if(flag==97) {
				FacesContext fc= FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, "Please Enter Valid Deposit Amount.", ""));
			}
		}
		
		try
		{
			conn.close();
		}
		catch (Exception e){}
		return "";
	}
	
	/**
	 * Sends the confirmation text to the selected holder's contact number, but only when the
	 * "Policy Registration" message setting is "active". The text is built from the header's
	 * sender name, the scheme and the new account number.
	 */
	private void sendMessage(Connection conn)
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId=(int) ss.getAttribute("branchId");
		
		HeaderBean hh=new HeaderBean();
		
		String check=obj.checkStatusInMessageSettingTable("Policy Registration");
		if(check.equals("active"))
		{
	    		String typeMessage="Thanks for Deposit in "+hh.getSentBy()+". Your "+scheme_type+" No. is "+user_no;
				String userId=obj.userId();
				obj.runMessageUrl(branchId,selectedUser.getContactNo(),typeMessage,userId,"TEMPLATE_ID_PLACEHOLDER",conn);
	    	}
	    	else
	    	{
	    		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
	    	}
	}
	/**
	 * The commission base is the amount itself for FD and amount × terms otherwise. A "percent"
	 * type takes that share of the base and any other type is a flat value. For example, an RD of
	 * 500 × 24 = 12000 at 2 percent gives 240, and an FD of 50000 with a flat 300 gives 300.
	 */
	public void calculateCommission() {
		double val=0.0;
		if(commissionInfo==null) 
			dsaCommission=0;
		else {
			if(commissionInfo.getCommissionBase().equalsIgnoreCase("approval")) {
				if(scheme_type.equals("FD"))
					val=installment_amount;
				else
					val=(installment_amount*terms);
				
				if(commissionInfo.getCommission_type().equalsIgnoreCase("percent"))
					dsaCommission=(val/100)*commissionInfo.getCommission_value();
				else 
					dsaCommission=commissionInfo.getCommission_value();
			}else 
			{
				showComm=false;
				dsaCommission=0;
			}
			// Same two-decimal rounding as the maturity value, applied to both the percent and the
			// flat result.
			dsaCommission=Double.parseDouble(new DecimalFormat("##.##").format(dsaCommission));
		}
	}
	
	public String getOffice_application_no() {
		return office_application_no;
	}

	public void setOffice_application_no(String office_application_no) {
		this.office_application_no = office_application_no;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	public String getFirst_applicantName() {
		return first_applicantName;
	}

	public void setFirst_applicantName(String first_applicantName) {
		this.first_applicantName = first_applicantName;
	}

	public String getFather_husband_name() {
		return father_husband_name;
	}

	public void setFather_husband_name(String father_husband_name) {
		this.father_husband_name = father_husband_name;
	}

	public String getGuardian_name() {
		return guardian_name;
	}

	public void setGuardian_name(String guardian_name) {
		this.guardian_name = guardian_name;
	}

	public String getGuardian_relation() {
		return guardian_relation;
	}

	public void setGuardian_relation(String guardian_relation) {
		this.guardian_relation = guardian_relation;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPAN() {
		return PAN;
	}

	public void setPAN(String pAN) {
		PAN = pAN;
	}

	public String getBank_accountNo() {
		return bank_accountNo;
	}

	public void setBank_accountNo(String bank_accountNo) {
		this.bank_accountNo = bank_accountNo;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNominee_name() {
		return nominee_name;
	}

	public void setNominee_name(String nominee_name) {
		this.nominee_name = nominee_name;
	}

	public String getNominee_relation() {
		return nominee_relation;
	}

	public void setNominee_relation(String nominee_relation) {
		this.nominee_relation = nominee_relation;
	}

	public String getNominee_address() {
		return nominee_address;
	}

	public void setNominee_address(String nominee_address) {
		this.nominee_address = nominee_address;
	}

	public String getScheme_type() {
		return scheme_type;
	}

	public void setScheme_type(String scheme_type) {
		this.scheme_type = scheme_type;
	}

	public String getPlan_no() {
		return plan_no;
	}

	public void setPlan_no(String plan_no) {
		this.plan_no = plan_no;
	}

	public String getAccount_status() {
		return account_status;
	}

	public void setAccount_status(String account_status) {
		this.account_status = account_status;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
	}

	public double getApplication_rupees() {
		return application_rupees;
	}

	public void setApplication_rupees(double application_rupees) {
		this.application_rupees = application_rupees;
	}

	public double getApplicant_fees() {
		return applicant_fees;
	}

	public void setApplicant_fees(double applicant_fees) {
		this.applicant_fees = applicant_fees;
	}

	public double getInstallment_amount() {
		return installment_amount;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	public void setInstallment_amount(double installment_amount) {
		this.installment_amount = installment_amount;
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

	public int getTerms() {
		return terms;
	}

	public void setTerms(int terms) {
		this.terms = terms;
	}

	public Date getOffice_date() {
		return office_date;
	}

	public void setOffice_date(Date office_date) {
		this.office_date = office_date;
	}

	public Date getDob() {
		return dob;
	}

	public void setDob(Date dob) {
		this.dob = dob;
	}

	public Date getNominee_dob() {
		return nominee_dob;
	}

	public void setNominee_dob(Date nominee_dob) {
		this.nominee_dob = nominee_dob;
	}

	public Date getMaturity_date() {
		return maturity_date;
	}

	public void setMaturity_date(Date maturity_date) {
		this.maturity_date = maturity_date;
	}

	public String getReceipt_no() {
		return receipt_no;
	}

	public void setReceipt_no(String receipt_no) {
		this.receipt_no = receipt_no;
	}

	public String getStrMaturityDate() {
		return strMaturityDate;
	}

	public void setStrMaturityDate(String strMaturityDate) {
		this.strMaturityDate = strMaturityDate;
	}

	/**
	 * Static accessors, so a set through any instance is visible to every other instance.
	 */
	public static List<String> getList() {
		return list;
	}

	public static void setList(List<String> list) {
		UserRegistrationBean.list = list;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public UserInfo getSelectedUser() {
		return selectedUser;
	}

	public void setSelectedUser(UserInfo selectedUser) {
		this.selectedUser = selectedUser;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public ArrayList<SelectItem> getPlanList() {
		return planList;
	}

	public void setPlanList(ArrayList<SelectItem> planList) {
		this.planList = planList;
	}

	public boolean isShowFreq() {
		return showFreq;
	}

	public void setShowFreq(boolean showFreq) {
		this.showFreq = showFreq;
	}

	public String getLabel2() {
		return label2;
	}

	public void setLabel2(String label2) {
		this.label2 = label2;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public double getDsaCommission() {
		return dsaCommission;
	}

	public void setDsaCommission(double dsaCommission) {
		this.dsaCommission = dsaCommission;
	}

	public boolean isShowComm() {
		return showComm;
	}

	public void setShowComm(boolean showComm) {
		this.showComm = showComm;
	}

	public DsaListInfo getDsa_info() {
		return dsa_info;
	}

	public void setDsa_info(DsaListInfo dsa_info) {
		this.dsa_info = dsa_info;
	}

	public DsaListInfo getCommissionInfo() {
		return commissionInfo;
	}

	public void setCommissionInfo(DsaListInfo commissionInfo) {
		this.commissionInfo = commissionInfo;
	}

	/**
	 * Read by the office date picker as its latest selectable date.
	 */
	public Date getMaxDate() {
		return maxDate;
	}

	public void setMaxDate(Date maxDate) {
		this.maxDate = maxDate;
	}

	public double getMonthlyAmount() {
		return monthlyAmount;
	}

	public void setMonthlyAmount(double monthlyAmount) {
		this.monthlyAmount = monthlyAmount;
	}

	public boolean isShowMonth() {
		return showMonth;
	}

	public void setShowMonth(boolean showMonth) {
		this.showMonth = showMonth;
	}

	/**
	 * True once an employee's own DSA code has been filled, so the page can lock that field.
	 */
	public boolean isDisDsa() {
		return disDsa;
	}

	public void setDisDsa(boolean disDsa) {
		this.disDsa = disDsa;
	}

	
}
