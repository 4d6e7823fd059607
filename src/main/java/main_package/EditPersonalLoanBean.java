/*
 * A view-scoped JSF bean backs a page that edits a personal loan request. The constructor reads
 * the loan chosen earlier from the session attribute "selectedLoan" and copies its values into
 * editable properties. It also keeps the file charge, insurance fee and processing charge as they
 * were when the view opened. Autocomplete and lookup methods serve the share-holder, guarantor and
 * RD/FD fields. editRequestLoan recalculates the EMI, saves the request, then compares each charge
 * with its saved original and updates the income entry and possibly the company capital.
 */
package main_package;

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

@ManagedBean(name="editPersonalLoan")
@ViewScoped

public class EditPersonalLoanBean implements Serializable {
	/**
	 * obj handles almost every database read and write here; dby is used only for the
	 * processing-charge income update in editRequestLoan.
	 */
	DataBaseMethods obj=new DataBaseMethods();
	DbYashwant dby=new DbYashwant();
	private static final long serialVersionUID = 1L;
	LoanInfo viewPrsnlLoan;
	UserInfo user_info;
	UserInfo guarantorUser1;
	UserInfo guarantorUser2;
	String shareHolderNo;
	String appBankIfsc;
	String guarantor1;
	String guarantor2;
	String loanNo;
	String fileCharge;
	/**
	 * Snapshot taken in the constructor; editRequestLoan compares the edited fileCharge against it
	 * to decide whether capital and income need adjusting.
	 */
	String oldFileCharge;
	String insuranceFee;
	/**
	 * Snapshot of the insurance fee at load time, compared the same way as oldFileCharge when
	 * saving.
	 */
	String oldInsuranceFee;
	String id,reason,selectedScheme,rd_fdNo;
	/**
	 * True when the loan has a scheme; checkScheme recomputes it when the scheme selection
	 * changes.
	 */
	boolean showField;
	Date requestDate; 
	/**
	 * This list is static, so every instance and every user session shares it.
	 */
	public static List<String> list; 
	double loanAmount,interst,duration,emiPayment,extraAmount;
	String idProof[];
	int frequency,discount;
	String appChqNo,appAccNo,appBankName,emiType,appBankBranch;
	String g1ChqNo,g1AccNo,g1BankName,g1BankBranch;
	String g2ChqNo,g2AccNo,g2BankName,g1BankIfsc;
	String g2BankBranch;
	ArrayList<SelectItem> dsaList,centerList;
	String dsaCode;
	String center;
	/**
	 * calculateEMI treats "both" as principal plus interest, and any other value as interest-only
	 * (see its message for the reducing case).
	 */
	String emiMode;
	DsaListInfo dsa_info;
	double commission=0;
	boolean showLoanField;
	/**
	 * Set true when the loaded loan already carries a non-empty DSA code.
	 */
	boolean disDsa;
	double processingCharge;
	/**
	 * Load-time processing charge, compared as a double against processingCharge on save.
	 */
	double oldProcessingCharge;
   	/**
   	 * Expects an existing session holding "branchId" and "selectedLoan"; getSession(false) returns
   	 * null otherwise and the casts fail. One connection serves the DSA list, centre list and
   	 * applicant lookup, then is closed with any close error ignored. Loan amount, interest, term
   	 * and frequency must be numeric strings or parsing throws.
   	 */
   	public EditPersonalLoanBean() {
	HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	int branchId = (int) ss.getAttribute("branchId");
	Connection conn=DataBaseConnection.JAVAConnection();
	dsaList=obj.allDsaList(branchId,"Loan",conn);
	viewPrsnlLoan=(LoanInfo)ss.getAttribute("selectedLoan");
	id=viewPrsnlLoan.getId();
	loanNo=viewPrsnlLoan.getLoanNo();
	dsaCode=viewPrsnlLoan.getDsacode();
	if(dsaCode!=null && !dsaCode.equalsIgnoreCase("")){
		disDsa=true;
		}else{
		disDsa=false;	
		}
	commission=viewPrsnlLoan.getCommission();
	discount=viewPrsnlLoan.getDiscount();
	shareHolderNo=viewPrsnlLoan.getShareHolderNo();
	// Id proofs are stored comma-separated, so "A,B" becomes {"A","B"}; a null or empty value
	// gives an empty array rather than null.
	idProof = (viewPrsnlLoan.getIdProof()!=null && !viewPrsnlLoan.getIdProof().isEmpty())?
			viewPrsnlLoan.getIdProof().split(","):new String[0];
	fileCharge=viewPrsnlLoan.getFileCharge();
	insuranceFee = viewPrsnlLoan.getInsuranceFee();
	processingCharge=viewPrsnlLoan.getProcessingCharge();
	extraAmount = viewPrsnlLoan.getExtraAmt();
	oldFileCharge=fileCharge;
	oldInsuranceFee = insuranceFee;
	oldProcessingCharge=processingCharge;
	loanAmount=Double.parseDouble(viewPrsnlLoan.getLoanAmount());
	interst=Double.parseDouble(viewPrsnlLoan.getLoanInterest());
	duration=Double.parseDouble(viewPrsnlLoan.getLoanTerm());
	frequency=Integer.parseInt(viewPrsnlLoan.getFrequency());
	rd_fdNo=viewPrsnlLoan.getRd_fdNo();
	// The scheme is looked up from the RD/FD number; a non-null result turns showField on below.
	selectedScheme=obj.checkSchemeByUserNo(rd_fdNo);
	reason=viewPrsnlLoan.getReason();
	emiType=viewPrsnlLoan.getEmiType();
	emiMode=viewPrsnlLoan.getEmiMode();
	centerList=obj.allcenter(branchId, "all",conn);
	center=viewPrsnlLoan.getCenter();
	appChqNo=viewPrsnlLoan.getAppChqNo();
	appAccNo=viewPrsnlLoan.getAppAccNo();
	appBankName=viewPrsnlLoan.getAppBankName();
	appBankBranch=viewPrsnlLoan.getAppBankBranch();
	appBankIfsc=viewPrsnlLoan.getAppBankIfsc();
	g1AccNo=viewPrsnlLoan.getG1AccNo();
	g1BankBranch=viewPrsnlLoan.getG1BankBranch();
	g1BankName=viewPrsnlLoan.getG1BankName();
	g1ChqNo=viewPrsnlLoan.getG1ChqNo();
	// This value is replaced at the later assignment from getG1BankIfsc, so the field ends up
	// holding the guarantor's own IFSC.
	g1BankIfsc=viewPrsnlLoan.getAppBankIfsc();
	g2AccNo=viewPrsnlLoan.getG2AccNo();
	g2BankBranch=viewPrsnlLoan.getG2BankBranch();
	g2BankName=viewPrsnlLoan.getG2BankName();
	g2ChqNo=viewPrsnlLoan.getG2ChqNo();
	requestDate=viewPrsnlLoan.getRequestDate();
	emiPayment=viewPrsnlLoan.getInstallAmount();
	guarantor1=viewPrsnlLoan.getFirstGuarantor();
	guarantor2=viewPrsnlLoan.getSecondGuarantor();
	g1BankIfsc=viewPrsnlLoan.getG1BankIfsc();
	if(selectedScheme!=null){
		showField=true;
	}
	else{
		showField=false;
	}
	// Only a "pending" loan takes showLoanField from HeaderBean; any other status forces it true.
	// A null status would throw here.
	if(viewPrsnlLoan.getStatus().equals("pending")){
		HeaderBean hh=new HeaderBean();
		showLoanField = hh.isDisableEntryDate();
	}else{
		showLoanField=true;
	}
	// Loads the applicant's details by the loan's share-holder number, using the still-open
	// connection before it is closed.
	user_info=obj.userInfoByShareHolderNo(viewPrsnlLoan.getShareHolderNo(),conn); 
	try {
		conn.close();
	} catch (Exception e) {}
}
	/**
	 * Autocomplete source for share-holder numbers within the session's branch.
	 */
	public List<String> completeText(String query)
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		List<String> suggestions=new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId,query);
		return suggestions;
	}
	/**
	 * Requires dsaCode to match a DSA record, or dsa_info is null. Type "flat" uses the value
	 * directly; any other type takes a percentage of loanAmount rounded to two decimals, e.g. 1003
	 * at 1.7 gives 17.051, stored as 17.05.
	 */
	public void calculateCommission(){
		dsa_info=obj.dsaInfoByCode(dsaCode,"Loan");
		double loanAmt=loanAmount;
		String commType=dsa_info.getCommission_type();
		double commVal=dsa_info.getCommission_value();
		if(commType.equals("flat")){
			commission = commVal;
		}else{
			commission = (loanAmt*commVal)/100;
			commission = Double.parseDouble(new DecimalFormat("##.##").format(commission));
		}
	}
	/**
	 * Resets emiPayment and discount to zero before every run, so a path that computes nothing
	 * leaves both at zero. Discount is the gap between the interest implied by the EMI and the
	 * rounded "true" interest. Example, flat mode "both": loan 12000, interest 2, duration 12,
	 * frequency 12 gives true interest 12000*2*12/1200 = 240. An EMI of 1021 gives total 12252,
	 * false interest 252 and discount 12.
	 */
	public void calculateEMI(){
		discount=0;
		emiPayment=0;
		if(emiType.equals("reducing")){
			if(emiMode.equalsIgnoreCase("both")){
			emiPayment=obj.calculateLoanEmi(loanAmount,duration,interst,frequency);
			if(loanAmount==0){
				emiPayment=0;
				discount=0;
			}
			if(emiPayment>0){
					double totalPayment=(emiPayment*duration);
					double falseInterest=totalPayment-loanAmount;
					double trueInterest=obj.totalInterestForDiscount(loanAmount,duration,interst,frequency,emiPayment);
					trueInterest=Math.round(trueInterest);
					discount=(int) (falseInterest-trueInterest);
					discount=Math.round(discount);
					}
			} else {
				// The reducing type with any mode other than "both" only posts this message,
				// leaving emiPayment at zero.
				FacesContext.getCurrentInstance().addMessage(null, 
				new FacesMessage("Reducing Interest Calculation Mode Not Applicable For Only Interest EMI. Please Select Flat Interest Mode..."));	
			}
		}else{
			emiPayment=obj.calculateLoanEmiForCalculator(loanAmount,duration,interst,frequency,emiMode);
			if(loanAmount==0){
				emiPayment=0;
				discount=0;
			}
			if(emiPayment>0){
				double falseInterest=0.0;
				double totalPayment=(emiPayment*duration);
				if(emiMode.equals("both")){
					falseInterest=totalPayment-loanAmount;
				}else{
					// Interest-only EMIs repay no principal, so the whole total counts as
					// interest.
					falseInterest = totalPayment;
				}
				double trueInterest = (loanAmount*interst*duration)/(100*frequency);
				trueInterest=Math.round(trueInterest);
				discount=(int) (falseInterest-trueInterest);
				discount=Math.round(discount);
				}
		}
	}

	  public void calculateDiscount(){
}
	/**
	 * Passes the applicant's share-holder number along with the query to build first-guarantor
	 * suggestions.
	 */
	public List<String> completeFirstGuarantorText(String query)
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		List<String> suggestions=new DataBaseAutoCompAndDuplicate().shareHolderForFirstGuarantor(branchId,query,shareHolderNo);
		return suggestions;
	}
	
	/**
	 * Looks up guarantor1 exactly as entered, without stripping a "/" suffix. A match opens the
	 * detailDialog widget; no match posts an error and clears guarantor1.
	 */
	public void firstGuantorDetails() {
		Connection conn=DataBaseConnection.JAVAConnection();
		guarantorUser1=obj.userInfoByShareHolderNo(guarantor1,conn);
		if(guarantorUser1!=null){
		RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
	}
	else{
		FacesContext fc=FacesContext.getCurrentInstance();
		fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid"));
		guarantor1="";
	}
	try {
		conn.close();
	} catch (SQLException e) {
		e.printStackTrace();
	}
	}
/**
 * Expects guarantor1 to be non-null. Text from the first "/" is dropped, so "S101/Name" is looked
 * up as "S101". On a match the user is put in the session as "viewselecteduser" before the new
 * window opens.
 */
public void viewDetailsFirst() {
	Connection conn=DataBaseConnection.JAVAConnection();
	String g1 = "";
	if(guarantor1.contains("/")){
		g1=guarantor1.substring(0,guarantor1.indexOf("/"));
	}else{
		g1 = guarantor1;
	}
	guarantorUser1 = obj.userInfoByShareHolderNo(g1, conn);
if(guarantorUser1!=null){
	HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
	ss.setAttribute("viewselecteduser", guarantorUser1);
	RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
}
else{
	FacesContext fc=FacesContext.getCurrentInstance();
	fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid"));
	guarantor1="";
}
try {
	conn.close();
} catch (SQLException e) {
	e.printStackTrace();
}
}
	/**
	 * Sends both the applicant number and the chosen first guarantor with the query.
	 */
	public List<String> completeSecondGuarantorText(String query)
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		List<String> suggestions=new DataBaseAutoCompAndDuplicate().shareHolderForSecondGuarantor(branchId,query,shareHolderNo,guarantor1);
		return suggestions;
	}
	
	/**
	 * The result is stored in guarantorUser1, the same field the first-guarantor lookups fill;
	 * guarantorUser2 is not set here. A null guarantor2 is passed to the lookup unchanged.
	 */
	public void secondGuantorDetails() {
		Connection conn=DataBaseConnection.JAVAConnection();
		String g2 = "";
		if(guarantor2!=null && guarantor2.contains("/")){
			g2=guarantor2.substring(0,guarantor2.indexOf("/"));
		}else{
			g2=guarantor2;
		}
		guarantorUser1=obj.userInfoByShareHolderNo(g2,conn);
		if(guarantorUser1!=null){
		RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
	}
	else{
		FacesContext fc=FacesContext.getCurrentInstance();
		fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
		guarantor2="";
	}
	try {
		conn.close();
	} catch (SQLException e) {
		e.printStackTrace();
	}
	}
	/**
	 * Mirrors viewDetailsFirst for the second guarantor, and also stores the result in
	 * guarantorUser1 before putting it in the session.
	 */
	public void viewDetailsSecond() {
		Connection conn=DataBaseConnection.JAVAConnection();
		String g2 = "";
		if(guarantor2!=null && guarantor2.contains("/")){
			g2=guarantor2.substring(0,guarantor2.indexOf("/"));
		}else{
			g2=guarantor2;
		}
		guarantorUser1=obj.userInfoByShareHolderNo(g2,conn);
	if(guarantorUser1!=null){
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("viewselecteduser", guarantorUser1);
		RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
	}
	else{
		FacesContext fc=FacesContext.getCurrentInstance();
		fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
		guarantor2="";
	}
	try {
		conn.close();
	} catch (SQLException e) {
		e.printStackTrace();
	}
	}
	/**
	 * Suggestions depend on the currently selected scheme and the applicant's share-holder number.
	 */
	public List<String> complete_RD_FD_No(String query)
	{
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		List<String> suggestions=new DataBaseAutoCompAndDuplicate().rd_FD_NoOfUser(branchId,query,selectedScheme,shareHolderNo);
		return suggestions;
	}
	/**
	 * Expects selectedScheme to be non-null; an empty string hides the scheme fields.
	 */
	public void checkScheme(){
		if(!selectedScheme.equals("")){
			showField=true;
		}
		else{
			showField=false;
		}
		}
	// Loan request Edit method.
	public String editRequestLoan(){
		// Save flow: recompute EMI and discount, normalise guarantors and fees, write the request,
		// then reconcile each changed charge against its snapshot.
		HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		double capital=obj.totalCompanyCapitalAmount(branchId);
		// Recomputing here means any emiPayment or discount set directly through the setters is
		// replaced before saving.
		calculateEMI();
			
			// Only the part before "/" is saved, and a null or empty guarantor is stored as "".
			if(guarantor1!=null && !guarantor1.equals("")){
				if(guarantor1.contains("/")){
				guarantor1=guarantor1.substring(0,guarantor1.indexOf("/"));
				}
			}
			else{
				guarantor1="";
			}
			if(guarantor2!=null && !guarantor2.equals("")){
				if(guarantor2.contains("/")){
				guarantor2=guarantor2.substring(0,guarantor2.indexOf("/"));
				}
			}
			else{
				guarantor2="";
			}
			// Blank fees become "0" so the parseDouble comparisons below succeed; fileCharge and
			// insuranceFee themselves must not be null.
			if(fileCharge.trim().equals("")){
				fileCharge="0";
			}
			if(insuranceFee.trim().equals("")){
				insuranceFee="0";
			}
			// A missing original counts as 0, so old "" and new "500" is treated as a change of
			// 500.
			if(oldFileCharge==null || oldFileCharge.trim().equals("")){
				oldFileCharge="0";
			}
			if(oldInsuranceFee==null || oldInsuranceFee.trim().equals("")){
				oldInsuranceFee="0";
			}
			int i=obj.updatePersonalLoanRequest(id,idProof,guarantor1,guarantor2,fileCharge,loanAmount,interst,duration,frequency,emiPayment,requestDate,rd_fdNo,reason,discount,appChqNo,appAccNo,appBankName,appBankBranch,g1ChqNo,g1AccNo,g1BankName,g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch,dsaCode,commission,emiType,insuranceFee,center,extraAmount,processingCharge); 			
			// Any count of one or more updated rows is treated as success; the connection is
			// opened only on this path.
			if(i>=1){
				Connection conn=DataBaseConnection.JAVAConnection();
				// Capital is read fresh before each charge check, so each updateCompanyCapital
				// call gets the total as it stands after the previous adjustment.
				capital=obj.totalCompanyCapitalAmount(branchId);
				// Compared as numbers, so "500" and "500.0" count as unchanged. Capital moves only
				// when the income entry status is "active", but the income entry is rewritten on
				// any change.
				if(Double.parseDouble(fileCharge)!=Double.parseDouble(oldFileCharge))
				{
				String entryStatus=obj.findFileChargeAndInsFeeEntryStatus(loanNo,"File Charge",conn);
				if(entryStatus.equalsIgnoreCase("active"))
				{
				obj.updateCompanyCapital(branchId,fileCharge,oldFileCharge,capital);
				}
				obj.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, fileCharge, "File Charge",conn);
				}
				capital=obj.totalCompanyCapitalAmount(branchId);
				if(Double.parseDouble(insuranceFee)!=Double.parseDouble(oldInsuranceFee)){
				String entryStatus=obj.findFileChargeAndInsFeeEntryStatus(loanNo,"Insurance Fee",conn);
				if(entryStatus.equalsIgnoreCase("active"))
				{
				obj.updateCompanyCapital(branchId,insuranceFee,oldInsuranceFee,capital);
				}
				obj.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, insuranceFee, "Insurance Fee",conn);
				}
				capital=obj.totalCompanyCapitalAmount(branchId);
				// Both charges are doubles, so no blank handling is needed before this comparison.
				if(processingCharge!=oldProcessingCharge){
				String entryStatus=obj.findFileChargeAndInsFeeEntryStatus(loanNo,"Processing Charge",conn);
				if(entryStatus.equalsIgnoreCase("active"))
				{
				obj.updateCompanyCapital(branchId,String.valueOf(processingCharge),String.valueOf(oldProcessingCharge),capital);
				}
				// Unlike the other two charges, the processing charge income update goes through
				// dby and receives the amount as a double.
				dby.updateProcessingChargeAndInsuranceFeeInIncomeTable(loanNo, processingCharge, "Processing Charge",conn);
				}
				FacesContext fc=FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Loan Request Updated Succesfully"));
				try {
					conn.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			// The success path returns the "editViewPersonalLoan" outcome; failure returns an
			// empty outcome with an error message.
			return "editViewPersonalLoan";
			}
			else{
				FacesContext fc=FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
				return "";	
			}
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
	public UserInfo getGuarantorUser1() {
		return guarantorUser1;
	}
	public void setGuarantorUser1(UserInfo guarantorUser1) {
		this.guarantorUser1 = guarantorUser1;
	}
	public UserInfo getGuarantorUser2() {
		return guarantorUser2;
	}
	public void setGuarantorUser2(UserInfo guarantorUser2) {
		this.guarantorUser2 = guarantorUser2;
	}
	public UserInfo getUser_info() {
		return user_info;
	}

	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}

	public LoanInfo getViewPrsnlLoan() {
		return viewPrsnlLoan;
	}

	public void setViewPrsnlLoan(LoanInfo viewPrsnlLoan) {
		this.viewPrsnlLoan = viewPrsnlLoan;
	}

	public Date getRequestDate() {
		return requestDate;
	}
	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}
public boolean isShowField() {
		return showField;
	}
	public void setShowField(boolean showField) {
		this.showField = showField;
	}

	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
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
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getShareHolderNo() {
		return shareHolderNo;
	}
	public void setShareHolderNo(String shareHolderNo) {
		this.shareHolderNo = shareHolderNo;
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
	public String[] getIdProof() {
		return idProof;
	}
	public void setIdProof(String[] idProof) {
		this.idProof = idProof;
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
	/**
	 * Values set here are overwritten when editRequestLoan calls calculateEMI.
	 */
	public void setEmiPayment(double emiPayment) {
		this.emiPayment = emiPayment;
	}
	public int getDiscount() {
		return discount;
	}
	/**
	 * Also overwritten by calculateEMI during save.
	 */
	public void setDiscount(int discount) {
		this.discount = discount;
	}
	public String getOldFileCharge() {
		return oldFileCharge;
	}
	/**
	 * Changing this alters both whether editRequestLoan sees a file-charge change and the old
	 * amount passed to updateCompanyCapital.
	 */
	public void setOldFileCharge(String oldFileCharge) {
		this.oldFileCharge = oldFileCharge;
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
	public double getCommission() {
		return commission;
	}
	/**
	 * Saved as set unless calculateCommission runs first; editRequestLoan does not recompute it.
	 */
	public void setCommission(double commission) {
		this.commission = commission;
	}
	public String getEmiType() {
		return emiType;
	}
	public void setEmiType(String emiType) {
		this.emiType = emiType;
	}
	public String getInsuranceFee() {
		return insuranceFee;
	}
	public void setInsuranceFee(String insuranceFee) {
		this.insuranceFee = insuranceFee;
	}
	public String getOldInsuranceFee() {
		return oldInsuranceFee;
	}
	public void setOldInsuranceFee(String oldInsuranceFee) {
		this.oldInsuranceFee = oldInsuranceFee;
	}
	public static List<String> getList() {
		return list;
	}
	public static void setList(List<String> list) {
		EditPersonalLoanBean.list = list;
	}
	public DsaListInfo getDsa_info() {
		return dsa_info;
	}
	public boolean isShowLoanField() {
		return showLoanField;
	}
	public void setShowLoanField(boolean showLoanField) {
		this.showLoanField = showLoanField;
	}
	public void setDsa_info(DsaListInfo dsa_info) {
		this.dsa_info = dsa_info;
	}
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

	public double getExtraAmount() {
		return extraAmount;
	}
	public void setExtraAmount(double extraAmount) {
		this.extraAmount = extraAmount;
	}
	public boolean isDisDsa() {
		return disDsa;
	}
	public void setDisDsa(boolean disDsa) {
		this.disDsa = disDsa;
	}
	public String getEmiMode() {
		return emiMode;
	}
	public void setEmiMode(String emiMode) {
		this.emiMode = emiMode;
	}
	public String getG1BankIfsc() {
		return g1BankIfsc;
	}
	public void setG1BankIfsc(String g1BankIfsc) {
		this.g1BankIfsc = g1BankIfsc;
	}
	/**
	 * The setter leaves oldProcessingCharge unchanged, which is how editRequestLoan detects an
	 * edit.
	 */
	public double getProcessingCharge() {
		return processingCharge;
	}
	public void setProcessingCharge(double processingCharge) {
		this.processingCharge = processingCharge;
	}
	public double getOldProcessingCharge() {
		return oldProcessingCharge;
	}
	/**
	 * Replacing the snapshot changes both whether a processing-charge change is detected and the
	 * amount passed to updateCompanyCapital.
	 */
	public void setOldProcessingCharge(double oldProcessingCharge) {
		this.oldProcessingCharge = oldProcessingCharge;
	}
	public String getAppBankIfsc() {
		return appBankIfsc;
	}
	public void setAppBankIfsc(String appBankIfsc) {
		this.appBankIfsc = appBankIfsc;
	}
	
}
