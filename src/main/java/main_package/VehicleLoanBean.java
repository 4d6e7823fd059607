/*
 * Backs a view-scoped JSF page that takes a vehicle loan request from a shareholder. It looks up
 * the applicant and up to two guarantors, works out the EMI, the interest discount and an agent's
 * commission, and on submit stores the request and books its fees as income. Most methods first
 * read branchId from the HTTP session, so the page needs a session that holds it.
 * shareHolderDetails sets the loan number, date and plan list, checkPlan sets the rate that
 * calculateEMI uses, and addRequestLoan recomputes the EMI before saving. Database work goes
 * through one DataBaseMethods instance, and any connection a method opens here is closed by that
 * same method.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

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
 * View scope keeps these fields alive across the Ajax requests of one page, so a lookup made in
 * one request is still there at submit. Serializable lets the container store that state.
 */
@ManagedBean(name="vehicleLoan") @ViewScoped 
public class VehicleLoanBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Set to the current time when an applicant is found, then saved with the request and used as
	 * the date of the fee income rows.
	 */
	Date requestDate;
	String Category;
	String vechileName;
	String model;
	String engineNo;
	/**
	 * Plan key chosen from planList; checkPlan turns it into the interest rate.
	 */
	String plan_no;
	/**
	 * Holds the raw autocomplete text until shareHolderDetails cuts it down to the part before the
	 * first "/".
	 */
	String shareHolderNo;
	/**
	 * Only the exact value "reducing" selects the reducing-balance path in calculateEMI; any other
	 * value, including this default, takes the flat path.
	 */
	String emiType="flat";
	String guarantor1;
	String guarantor2;
	/**
	 * Filled by shareHolderDetails, saved with the request and used as the reference on the fee
	 * income rows.
	 */
	String loanNo;
	/**
	 * The fees are kept as strings and default to "0" so the parsing on submit succeeds when the
	 * user leaves them untouched. Submit parses them as decimal numbers, so "500.50" is accepted.
	 */
	String fileCharge="0"; 
	String insuranceFee="0";
	String macNo;
	/**
	 * An empty string hides the RD/FD number field through checkScheme. The same value scopes the
	 * RD/FD autocomplete.
	 */
	String selectedScheme;
	String rd_fdNo;
	/**
	 * Static, so one list is shared by every instance of this bean in every session. Nothing here
	 * writes it except the static setter.
	 */
	public static List<String> list;
	public static List<String> list1;
	ArrayList<SelectItem> planList;
	ArrayList<SelectItem> centerList;
	boolean show;
	boolean showFirst;
	boolean ShowSecond;
	boolean showField;
	/**
	 * loanAmount, interst, duration and frequency are the four inputs of calculateEMI. frequency
	 * also divides the flat interest, so it must be non-zero there.
	 */
	double loanAmount;
	double interst;
	double duration;
	double emiPayment;
	int frequency; 
	/**
	 * Whole number of currency units; calculateEMI drops any fraction when it casts.
	 */
	int discount;
	String [] idProof; 
	UserInfo selectedUser; 
	UserInfo guarantorUser1;
	UserInfo guarantoruser2;
	String appChqNo;
	String appAccNo;
	String appBankName;
	String appBankBranch;
	String g1ChqNo;
	String g1AccNo;
	String g1BankName;
	String g1BankBranch;
	String g2ChqNo;
	String g2AccNo;
	String g2BankName;
	String g2BankBranch;
	String center; 
	ArrayList<SelectItem> dsaList;
	String dsaCode; 	
	DsaListInfo dsa_info;
	/**
	 * Set only by calculateCommission. addRequestLoan sends 0 whatever this held.
	 */
	double commission=0;
	DataBaseMethods obj=new DataBaseMethods();
	/**
	 * Cached copy of the session attribute; each entry point reads it again before use.
	 */
	int branchId;
	
	/**
	 * Fills the agent list and the center list once per view. getSession(false) does not create a
	 * session, so one holding an Integer branchId must already exist or the unboxing cast fails.
	 */
	public VehicleLoanBean()
    {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int)ss.getAttribute("branchId");	
		Connection conn=DataBaseConnection.JAVAConnection();
		dsaList=obj.allDsaList(branchId, "Loan", conn); 
		centerList=obj.allcenter(branchId, "all", conn);
		try {
			// Failures on close are swallowed, so a close error never stops the page from loading.
			conn.close();
		} catch (Exception e) {}
    }
	
	/**
	 * Suggests shareholder numbers of this branch that match the typed text. The chosen value is
	 * later cut at its first "/" by shareHolderDetails.
	 */
	public List<String> completeText(String name) 
	{	 	
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int)ss.getAttribute("branchId");	
		List<String> suggestions=new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
		return suggestions;
	}	
	
	/**
	 * Same as completeText, but the suggestions come from the vehicle loan lookup.
	 */
	public List<String> completeText1(String name) 
	{	
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int)ss.getAttribute("branchId");	
		List<String> suggestions=new DataBaseAutoCompAndDuplicate().shareHolderAllNoFromVechile(branchId, name);
	return suggestions;
	}
	
	/**
	 * Suggestions are narrowed by the selected scheme and the current shareholder number, so both
	 * should be set before the user types.
	 */
	public List<String> complete_RD_FD_No(String name) 
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int)ss.getAttribute("branchId");	
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().rd_FD_NoOfUser(branchId, name, selectedScheme, shareHolderNo);
		return suggestions;
	}
	
	/**
	 * selectedScheme must not be null here, because equals is called on it.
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
	 * Loads the applicant and prepares a new request: on a match it shows the form, fetches the
	 * next loan number, stamps today's date and loads the loan plans.
	 */
	public void shareHolderDetails()
	{	
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int)ss.getAttribute("branchId");	
		Connection conn=DataBaseConnection.JAVAConnection();
		// The value must contain "/", since indexOf returns -1 otherwise and substring then
		// throws. For example, "145/..." becomes "145".
		shareHolderNo = shareHolderNo.substring(0, shareHolderNo.indexOf("/"));
		selectedUser = obj.userInfoByShareHolderNo(shareHolderNo, conn);
		if(selectedUser!=null)
		{
			show = true;
	    	loanNo=obj.vechicleLoanNo(branchId);
	    	// An empty result means no earlier loan number exists, so numbering starts at "1".
	    	if(loanNo.equals(""))
				loanNo = "1";
	    	requestDate=new Date();
	    	planList=obj.allPlans(branchId, "Loan");
		}
		else
		{
			// Keeps the form hidden and puts a global message on the page. loanNo, requestDate and
			// planList keep whatever they held before.
			show = false;
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("Invalid Share Holder No"));
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void checkPlan()
	{		
		// Must run after a plan is picked and before calculateEMI, which reads interst.
		interst=obj.interestByPlanNo(plan_no); 
	}
	
	/**
	 * Sets emiPayment and discount from the current inputs. The discount is the interest built
	 * into the EMI total minus the interest the chosen method should charge, and it is only
	 * computed when the EMI is positive.
	 */
	public void calculateEMI() 
	{	
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int)ss.getAttribute("branchId");	
		discount = 0;																		//make Discount 0 (initial value)
		emiPayment = 0;
		
		if(emiType.equals("reducing"))														//Calculation for Reducing Loan EMI
		{	
			// The loanAmount check below runs after this call, so a zero amount always ends with a
			// zero EMI whatever the calculator returned.
			emiPayment = obj.calculateLoanEmi(loanAmount, duration, interst, frequency);	//calculate EMI
			if(loanAmount == 0)																//If loan amount is 0 then initial value of EMI is 0
			{
				emiPayment = 0;
				discount = 0;								 								//make Discount 0	 (initial value)
			}
			
			if(emiPayment > 0)																//If emi amount is greater than 0 then we will calculate the discount.
			{
				// Example: an EMI of 950 over 12 instalments totals 11400; on a 10000 loan that
				// makes 1400 of interest in the schedule.
				double totalPayment = emiPayment * duration;								//total payment amount
				double falseInterest = totalPayment - loanAmount;							//false interest in calculation the flat interest
				// The reducing-balance interest comes from DataBaseMethods and is given the EMI so
				// it can work from the same schedule.
				double trueInterest = obj.totalInterestForDiscount(loanAmount, duration, interst, frequency, emiPayment);	//true interest in calculation of reducing interest
				
				//rounding of trueInterest
				trueInterest = Math.round(trueInterest);
				
				//calculate discount
				discount = (int) (falseInterest - trueInterest);							//discount amount = false interest - true interest
				
				//rounding of discount
				discount = Math.round(discount);
			}
		}
		else																				//Calculation for Flat Loan EMI
		{	
			// The "both" argument is passed straight to the shared calculator. The same
			// zero-amount override follows.
			emiPayment = obj.calculateLoanEmiForCalculator(loanAmount, duration, interst, frequency, "both");	//calculate EMI
			if(loanAmount == 0)																//If loan amount is 0 then initial value of EMI is 0 and discount is 0
			{
				emiPayment = 0;
				discount = 0;																//make Discount 0
			}
			
			if(emiPayment > 0)																//If emi amount is greater than 0 then we will calculate the discount.
			{
				double totalPayment = emiPayment * duration;								//total payment amount
				double falseInterest = totalPayment - loanAmount;							//false interest in calculation the flat interest
				// Simple interest per period: 10000 at 12 over 12 instalments with frequency 12
				// gives 10000*12*12/(100*12) = 1200. With an EMI of 950 the discount is then 1400
				// - 1200 = 200. The cast truncates toward zero, so 199.6 would become 199.
				double trueInterest = ((loanAmount * interst * duration)/(100 * frequency));			//true interest in calculation of flat interest
				
				//rounding of trueInterest
				trueInterest = Math.round(trueInterest);
				
				//calculate discount
				discount = (int) (falseInterest - trueInterest);							//discount amount = false interest - true interest
				
				//rounding of discount
				discount = Math.round(discount);
			} 
		}
	}
	
	/**
	 * A "flat" type pays the configured value as is; any other type treats it as a percentage of
	 * loanAmount. dsaCode must match an agent, because dsa_info is used without a null check.
	 */
	public void calculateCommission()
	{
		dsa_info=obj.dsaInfoByCode(dsaCode, "Loan");
		double loanAmt = loanAmount;
		String commType = dsa_info.getCommission_type();
		double commVal = dsa_info.getCommission_value();
		if(commType.equals("flat"))
		{
			commission = commVal;
		}
		else
		{
			commission = loanAmt*commVal/100;
			// Rounds to at most two decimals: 12345 at 1.25 percent gives 154.3125, formatted as
			// "154.31" and parsed back.
			commission = Double.parseDouble(new DecimalFormat("##.##").format(commission));										//rounding to 2 decimal place
		}
		
	}
	
	/**
	 * Passes the applicant number along with the typed text, so shareHolderNo should be set first.
	 */
	public List<String> completeFirstGuarantorText(String name) 
	{	
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int)ss.getAttribute("branchId");	
		List<String> suggestions=new DataBaseAutoCompAndDuplicate().shareHolderForFirstGuarantor(branchId, name, shareHolderNo);
		return suggestions;
	}
	
	/**
	 * On a match it opens the client-side 'Guarantor' dialog. Otherwise it clears guarantor1, so
	 * the field empties and the view shows an error.
	 */
	public void firstGuantorDetails()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		guarantorUser1=obj.userInfoByShareHolderNo(guarantor1, conn);
		if(guarantorUser1!=null)
		{
			RequestContext.getCurrentInstance().execute("PF('Guarantor').show()");
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("First Guarantor User Not Valid"));
			guarantor1="";
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Hands the guarantor to another page through the session attribute "viewselecteduser" and
	 * opens that page in a new browser window. The attribute stays in the session until something
	 * replaces it.
	 */
	public void viewDetailsFirst()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		guarantorUser1=obj.userInfoByShareHolderNo(guarantor1, conn);
		if(guarantorUser1!=null)
		{
			HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("viewselecteduser", guarantorUser1);
			RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("First Guarantor User Not Valid"));
			guarantor1="";
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Sends both the applicant and the first guarantor numbers with the typed text.
	 */
	public List<String> completeSecondGuarantorText(String name) 
	{	
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int)ss.getAttribute("branchId");	
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderForSecondGuarantor(branchId, name, shareHolderNo, guarantor1);
		return suggestions;
	}
	
	public void secondGuantorDetails()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		// The second guarantor's record is stored in guarantorUser1, so it replaces any
		// first-guarantor record held there.
		guarantorUser1=obj.userInfoByShareHolderNo(guarantor2, conn);
		if(guarantorUser1!=null)
		{	
			RequestContext.getCurrentInstance().execute("PF('Guarantor').show()");
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("Second Guarantor User Not Valid "));
			guarantor2="";
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}
	
	public void viewDetailsSecond()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		// As with secondGuantorDetails, the looked-up record lands in guarantorUser1.
		guarantorUser1=obj.userInfoByShareHolderNo(guarantor2, conn);
		if(guarantorUser1!=null)
		{	
			HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("viewselecteduser", guarantorUser1);
			RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("Second Guarantor User Not Valid"));
			guarantor2="";
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
	}	
	
	/**
	 * Saves the request and returns the navigation outcome. "cashInOutFlow" is returned on
	 * success; an empty outcome is returned with an error message otherwise.
	 */
	public String addRequestLoan() 
	{	
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int)ss.getAttribute("branchId");	
		// Recomputes EMI and discount so the stored values match the current inputs, even if the
		// page never triggered calculateEMI.
		calculateEMI();
		// Null guarantors are stored as empty strings, so a request with one or no guarantor can
		// still be saved.
		if(guarantor1==null)
			guarantor1="";
		if(guarantor2==null)
			guarantor2="";
		commission = 0;
		int i=obj.addVechileLoanRequest(branchId, shareHolderNo, guarantor1, guarantor2, loanNo, idProof, 
				fileCharge, loanAmount, interst, duration, frequency, emiPayment, requestDate, Category, vechileName, 
				model, engineNo, macNo, rd_fdNo, discount, emiType, 
				appChqNo, appAccNo, appBankName, appBankBranch, 
				g1ChqNo, g1AccNo, g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName, g2BankBranch,
				dsaCode, commission, insuranceFee, center, plan_no);
		// Success is judged by the count returned from the insert; anything below 1 means no row
		// was saved.
		if(i>=1)
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("Loan Request Submitted Succesfully"));
			// Opened only on success, for the two capital updates, and closed before returning.
			Connection conn=DataBaseConnection.JAVAConnection();
			
			//increase file charge and inusrance fee in capital amount
			obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(fileCharge), conn);
			// Both fees are parsed with Double.valueOf, so a blank or non-numeric fee throws
			// NumberFormatException here, after the request row has already been written.
			obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(insuranceFee), conn);
			
			// insert file charge and insurance fee in income table
			insertFileChargeAndInsuranceFeeInIncomeTable();
			
			//set blank of the fields
			guarantoruser2=null;
			// The form is reset so the view is blank if shown again; the fields not listed here
			// keep their values.
			guarantorUser1=null;
			selectedUser=null;
			frequency=0;
			duration=0;
			interst=0;
			loanAmount=0;
			emiPayment=0;
			engineNo="";
			model="";
			vechileName="";
			Category="";
			shareHolderNo="";
			guarantor2="";
			guarantor1="";
			fileCharge="";
			idProof=null;
			show=false;
			try {
				conn.close();
			} catch (Exception e) {}
			return "cashInOutFlow";
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("An Error Occured... Please Try Again"));
			return "";
		}
	}
	
	/**
	 * Books each positive fee as one cash income row with its own voucher number and the loan
	 * number as reference. For example, a file charge of "500" with an insurance fee of "0" writes
	 * exactly one row.
	 */
	private void insertFileChargeAndInsuranceFeeInIncomeTable() 
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		branchId = (int)ss.getAttribute("branchId");	
		Connection conn = DataBaseConnection.JAVAConnection();
		String voucherNo = "";
		
		// Zero or negative fees are skipped, so no voucher number is used for them.
		if(Double.parseDouble(fileCharge)>0)
		{
			voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
			new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", "cash", String.valueOf(fileCharge), "", "","", null,
					"File Charge Receive", "File Charge", 
					0, "N/A", "0", 0, loanNo, 
					"Vehicle Loan", voucherNo, "", 0, "active", "");
		}
		
		if(Double.parseDouble(insuranceFee)>0)
		{
			// A fresh voucher number is drawn for the second fee, so two fees never share one.
			voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
			new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", "cash", String.valueOf(insuranceFee), "", "","", null,
					"Insurance Fee Receive", "Insurance Fee", 
					0, "N/A", "0", 0, loanNo, 
					"Vehicle Loan", voucherNo, "", 0, "active", "");
		}
		
		try {
			conn.close();
		}
		catch(Exception e)
		{}
	}

	public int getFrequency() {
		return frequency;
	}

	/**
	 * frequency is the number of instalments per period in calculateEMI; zero makes the
	 * flat-interest divisor zero, which gives Infinity or NaN in double arithmetic.
	 */
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	
	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	public String getCategory() {
		return Category;
	}

	/**
	 * Writes the capitalised field Category, which is a different field from the parameter name.
	 */
	public void setCategory(String category) {
		Category = category;
	}

	public String getVechileName() {
		return vechileName;
	}

	public void setVechileName(String vechileName) {
		this.vechileName = vechileName;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getEngineNo() {
		return engineNo;
	}

	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}

	public String getShareHolderNo() {
		return shareHolderNo;
	}

	/**
	 * Takes the raw autocomplete value; shareHolderDetails later cuts it at the first "/".
	 */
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

	/**
	 * Static accessor: every bean instance reads the same list.
	 */
	public static List<String> getList() {
		return list;
	}

	/**
	 * Replaces the list for every session at once, since the field is static.
	 */
	public static void setList(List<String> list) {
		VehicleLoanBean.list = list;
	}

	public static List<String> getList1() {
		return list1;
	}

	public static void setList1(List<String> list1) {
		VehicleLoanBean.list1 = list1;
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

	
	public boolean isShowSecond() {
		return ShowSecond;
	}

	/**
	 * Backs the capitalised ShowSecond field.
	 */
	public void setShowSecond(boolean showSecond) {
		ShowSecond = showSecond;
	}

	public double getLoanAmount() {
		return loanAmount;
	}

	public void setLoanAmount(double loanAmount) {
		this.loanAmount = loanAmount;
	}

	/**
	 * Holds the rate from checkPlan unless the page overwrites it through the setter.
	 */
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

	public String[] getIdProof() {
		return idProof;
	}

	public void setIdProof(String[] idProof) {
		this.idProof = idProof;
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

	public String getMacNo() {
		return macNo;
	}

	public void setMacNo(String macNo) {
		this.macNo = macNo;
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

	public double getEmiPayment() {
		return emiPayment;
	}

	/**
	 * calculateEMI and addRequestLoan overwrite any value set here.
	 */
	public void setEmiPayment(double emiPayment) {
		this.emiPayment = emiPayment;
	}

	public int getDiscount() {
		return discount;
	}

	/**
	 * calculateEMI and addRequestLoan overwrite any value set here.
	 */
	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public String getPlan_no() {
		return plan_no;
	}

	public void setPlan_no(String plan_no) {
		this.plan_no = plan_no;
	}

	/**
	 * Null until shareHolderDetails finds an applicant.
	 */
	public ArrayList<SelectItem> getPlanList() {
		return planList;
	}

	public void setPlanList(ArrayList<SelectItem> planList) {
		this.planList = planList;
	}

	public String getEmiType() {
		return emiType;
	}

	/**
	 * Only "reducing" changes how calculateEMI works; every other string gives the flat
	 * calculation.
	 */
	public void setEmiType(String emiType) {
		this.emiType = emiType;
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

	/**
	 * Loaded once in the constructor for loan agents of this branch; dsaCode is chosen from it.
	 */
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

	public double getCommission() {
		return commission;
	}

	/**
	 * Any value set here is ignored at submit, where 0 is sent.
	 */
	public void setCommission(double commission) {
		this.commission = commission;
	}
	
    /**
     * Kept as text; parsed at submit and when booking income.
     */
    public String getInsuranceFee() {
		return insuranceFee;
	}

	public void setInsuranceFee(String insuranceFee) {
		this.insuranceFee = insuranceFee;
	}

	/**
	 * Loaded once in the constructor with every center of the branch.
	 */
	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}

	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	/**
	 * Null until calculateCommission has run; it then holds the agent looked up by dsaCode.
	 */
	public DsaListInfo getDsa_info() {
		return dsa_info;
	}

	public void setDsa_info(DsaListInfo dsa_info) {
		this.dsa_info = dsa_info;
	}
}
