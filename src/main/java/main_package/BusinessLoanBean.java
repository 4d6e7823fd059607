/*
 * Backs a view-scoped JSF wizard that records a business loan request. An applicant is looked up
 * by share-holder number, which also assigns a loan number, request date and plan list; interest
 * comes from the chosen plan, and guarantors are picked through autocomplete and checked against
 * the same lookup. calculateEMI derives the instalment and a discount from the entered amount,
 * duration, rate and frequency. addRequestLoan recomputes that figure, saves the request, posts
 * file-charge and insurance-fee income entries depending on payment mode and master settings, then
 * clears the form. All of this state lives in bean fields between Ajax calls in one view, and most
 * actions read the branch id from the HTTP session and open and close their own JDBC connection.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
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

@ViewScoped
@ManagedBean(name="businessLoan")
public class BusinessLoanBean implements Serializable{
	/**
	 * requestDate is set by shareHolderDetails and is reused as the date on both fee income
	 * entries; chequeDate is cleared on every payment-mode change.
	 */
	Date requestDate,chequeDate;
	/**
	 * Static, so one list is shared by every instance of this bean and every user session, not
	 * held per view.
	 */
	public static List<String> list;
	ArrayList<SelectItem> planList,centerList;
	ArrayList<UserInfo> docList;
	boolean show,showField,renderDoc=false,skip;
	/**
	 * fileCharge and insuranceFee are kept as text and parsed with Double.valueOf when saving;
	 * emiType starts as "flat", so calculateEMI takes its flat branch unless "reducing" is chosen.
	 */
	String shareHolderNo,guarantor1,guarantor2,loanNo,plan_no,fileCharge="0",insuranceFee="0",reason,selectedScheme,rd_fdNo,emiType="flat",center;
	/**
	 * interst is filled from the plan by checkPlan; emiPayment is overwritten by calculateEMI
	 * rather than taken from the user.
	 */
	double loanAmount,interst,duration,emiPayment,extraAmt;
	int frequency,discount;
	String idProof[];
	UserInfo selectedUser,guarantorUser1,guarantoruser2;
	/**
	 * The app/g1/g2 groups hold cheque and bank details for the applicant and each guarantor and
	 * are passed straight to the save call; emiMode starts as "both", the only mode the reducing
	 * calculation accepts.
	 */
	String appChqNo,appAccNo,appBankName,appBankBranch,g1ChqNo,g1AccNo,g1BankName,g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch,emiMode="both";
	ArrayList<SelectItem> dsaList;
	String dsaCode;
	DsaListInfo dsa_info;
	/**
	 * Forced to 0 in addRequestLoan before saving, whatever was set through the setter.
	 */
	double commission=0.0;
	/**
	 * One helper per bean instance; every database lookup and save in this class goes through it.
	 */
	DataBaseMethods obj=new DataBaseMethods();
	
	ArrayList<SelectItem> bankList,bankNameList;
	String paymentMode,chequeNo,bankBranch,bankName,submittedBankName,label,description;
	boolean showCheque,showFields,showMode;
	
	/**
	 * Needs an existing session with an Integer "branchId" attribute: getSession(false) does not
	 * create a session, and a null session or a missing attribute fails here. Fills the DSA, bank
	 * and center dropdowns once per view, then closes the connection and ignores any failure to
	 * close it.
	 */
	public BusinessLoanBean(){
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(Integer) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		
		dsaList=obj.allDsaList(branchId, "Loan", conn);
		bankNameList=obj.bankNameSelectItemList(conn);
		bankList=new DataBaseIncomeExpense().allBankList(conn);
		
		centerList=obj.allcenter(branchId, "all", conn);
		try{conn.close();}catch (Exception e) {}
	}
	
	/**
	 * Wizard step handler: when skip is set it jumps straight to the "confirm" step and resets
	 * skip, so the jump happens once per setting; otherwise the step the user asked for is
	 * allowed.
	 */
	public String onFlowProcess(FlowEvent event) {
        if(skip) {
            skip = false;   
            return "confirm";
        }      		
         else {
            return event.getNewStep();
        }
        
	}
	
	/**
	 * paymentMode must be non-null. "Cash" hides the instrument fields; "Cheque", "Demand Draft"
	 * and "rtgs" show them with a matching label. Both branches blank the cheque number, bank,
	 * branch and date so details from an earlier mode are not saved; any other value leaves
	 * everything unchanged.
	 */
	public void checkPaymentMode(){
		if(paymentMode.equals("Cash")){
			showCheque=false;
			chequeNo="";
			bankName="";
			bankBranch="";
			chequeDate=null;
		}else if(paymentMode.equals("Cheque") || paymentMode.equals("Demand Draft")  || paymentMode.equals("rtgs")){
			
			if(paymentMode.equals("Cheque")){
				label="Cheque";
			}else if(paymentMode.equals("rtgs")){
				label="RTGS/NEFT/IMPS";
			}else{
				label="Demand Draft"; 
			}
			
			showCheque=true;				
			chequeNo="";
			bankName="";
			bankBranch="";
			chequeDate=null;
		}
	}
	
	/**
	 * idProof must be non-null. Builds one document row per selected proof, numbered from 1, with
	 * an empty path; for {"PAN","Voter"} the rows are 1/PAN and 2/Voter. An empty selection hides
	 * the document table.
	 */
	public void search(){
		if(idProof.length>0){
			renderDoc=true;
			docList=new ArrayList<UserInfo>();
			int count=1;
			for(int i=0;i<idProof.length;i++){
				UserInfo us=new UserInfo();
				us.setSno(count++);
				us.setDocName(idProof[i]);
				us.setDocPath("");
				docList.add(us);
			}
		}else{
			renderDoc=false;
		}
	}
	
	/**
	 * Must run before the other steps, since it sets loanNo, requestDate and planList that the
	 * later steps and the save rely on.
	 */
	public void shareHolderDetails(){		
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(Integer) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		
		// Autocomplete values look like "number/extra"; only the part before the first slash is
		// kept, so "A12/xyz" becomes "A12".
		if(shareHolderNo.contains("/")){
			shareHolderNo = shareHolderNo.substring(0, shareHolderNo.indexOf("/"));
		}		
		selectedUser=obj.userInfoByShareHolderNo(shareHolderNo, conn);
		
		if(selectedUser!=null){
			show=true;
			loanNo=obj.businessLoanNo(branchId);
			// An empty result is treated as no earlier business loan for the branch, so numbering
			// starts at "1".
			if(loanNo.equals("")){
				loanNo="1";
			}
			requestDate=new Date();
			planList=obj.allPlans(branchId,"Loan");
		}else{
			show=false;
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Invalid Share Holder No"));
		}
		try{conn.close();}catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Copies the plan's rate into interst, which calculateEMI and the save both read.
	 */
	public void checkPlan(){
		interst=obj.interestByPlanNo(plan_no);
	}
	
	/**
	 * selectedScheme must be non-null; any non-empty scheme shows the RD/FD number field that
	 * complete_RD_FD_No fills.
	 */
	public void checkScheme(){
		if(!selectedScheme.equals("")){
			showField=true;
		}else{
			showField=false;
		}
	}
		
	/**
	 * Resets discount and emiPayment first, so a failed or rejected calculation leaves 0 rather
	 * than a stale figure. The discount is the interest implied by the EMI minus the interest
	 * computed separately, rounded to whole units.
	 */
	public void calculateEMI(){
		discount=0;
		emiPayment=0;
		if(emiType.equals("reducing")){

			// The reducing calculation works only for principal-plus-interest EMIs; any other
			// emiMode just adds a message and leaves the EMI at 0.
			if(emiMode.equalsIgnoreCase("both")){
				emiPayment=obj.calculateLoanEmi(loanAmount, duration, interst, frequency);

				// Zero principal forces both results to 0 whatever the helper returned.
				if(loanAmount==0){
					emiPayment=0;
					discount=0;
				}
				if(emiPayment>0){
					double totalPayment=emiPayment*duration;
					double falseInterest=totalPayment-loanAmount;
					// The reducing-balance interest comes from the helper and is compared with the
					// flat total (emiPayment times duration minus principal).
					double trueInterest=obj.totalInterestForDiscount(loanAmount, duration, interst, frequency,emiPayment);
					trueInterest=Math.round(trueInterest);
					discount=(int)(falseInterest-trueInterest);
					discount=Math.round(discount);
				}
			}else{
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Reducing Interest Calculation Mode Not Applicable For Only Interest EMI. Please Select Flat Interest Mode..."));
			}

		}else{
			// The flat path passes emiMode to the helper, so an interest-only EMI is also
			// supported here.
			emiPayment=obj.calculateLoanEmiForCalculator(loanAmount, duration, interst, frequency,emiMode);
			if(loanAmount==0){
				emiPayment=0;
				discount=0;
			}
			if(emiPayment>0){
				double falseInterest=0,totalPayment=emiPayment*duration;
				// In "both" mode the instalments include principal, so principal is taken off the
				// total; in other modes the whole total counts as interest.
				if(emiMode.equals("both")){
					falseInterest=totalPayment-loanAmount;			
				}else{
					falseInterest=totalPayment;			
				}			
				// Simple interest, scaled by frequency: amount 12000, rate 12, duration 12,
				// frequency 12 gives 12000*12*12/1200 = 1440. If the EMI were 1130, the total is
				// 13560, the implied interest is 1560 and the discount is 120.
				double trueInterest=(loanAmount*interst*duration)/(100*frequency);
				trueInterest=Math.round(trueInterest);
				discount=(int)(falseInterest-trueInterest);
				discount=Math.round(discount);
			}
		}
	}
	
	/**
	 * Suggestions are filtered against the applicant's share-holder number, so shareHolderNo
	 * should already be set.
	 */
	public List<String> completeFirstGuarantorText(String name){		
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(Integer) ss.getAttribute("branchId");
		
		List<String> suggestions=(new DataBaseAutoCompAndDuplicate()).shareHolderForFirstGuarantor(branchId, name,shareHolderNo);
		return suggestions;
	}
	
	/**
	 * guarantor1 must contain "/": with none, indexOf gives -1 and substring throws. A valid
	 * guarantor opens the details dialog; an invalid one is cleared so it cannot be saved.
	 */
	public void firstGuantorDetails(){
		Connection conn=DataBaseConnection.JAVAConnection();
		String g1=guarantor1.substring(0,guarantor1.indexOf("/"));
		guarantorUser1=obj.userInfoByShareHolderNo(g1, conn);			
		if(guarantorUser1!=null){
			RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
		}else{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid"));
			guarantor1="";
		}
		try{conn.close();}catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Same lookup as firstGuantorDetails, but the record is put in the session under
	 * "viewselecteduser" and a full-details page is opened in a new browser window.
	 */
	public void viewDetailsFirst(){
		String g1;
		Connection conn=DataBaseConnection.JAVAConnection();
		g1=guarantor1.substring(0,guarantor1.indexOf("/"));
		guarantorUser1=obj.userInfoByShareHolderNo(g1, conn);
		if(guarantorUser1!=null){
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("viewselecteduser", guarantorUser1);	
			RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')"); 
		}else{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid"));
			guarantor1="";
		}
		try{conn.close();}catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Passes both the applicant and guarantor1 to the helper, so the second guarantor's
	 * suggestions are filtered against both.
	 */
	public List<String> completeSecondGuarantorText(String name){
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(Integer) ss.getAttribute("branchId");
		
		List<String> suggestions=(new DataBaseAutoCompAndDuplicate()).shareHolderForSecondGuarantor(branchId, name,shareHolderNo,guarantor1);
		return suggestions;
	}
	
	/**
	 * The second guarantor's record is stored in guarantorUser1, replacing whatever the first
	 * guarantor lookup left there; guarantor2 must contain "/".
	 */
	public void secondGuantorDetails(){
		Connection conn=DataBaseConnection.JAVAConnection();
		String g2=guarantor2.substring(0,guarantor2.indexOf("/"));
		guarantorUser1=obj.userInfoByShareHolderNo(g2, conn);			
		if(guarantorUser1!=null){
			RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
		}else{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
			guarantor2="";
		}
		try{conn.close();}catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Opens the full-details page for the second guarantor through the same "viewselecteduser"
	 * session attribute the first guarantor uses.
	 */
	public void viewDetailsSecond(){
		String g2;
		Connection conn=DataBaseConnection.JAVAConnection();
		g2=guarantor2.substring(0,guarantor2.indexOf("/"));
		guarantorUser1=obj.userInfoByShareHolderNo(g2, conn);
		if(guarantorUser1!=null){
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("viewselecteduser", guarantorUser1);	
			RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')"); 
		}else{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
			guarantor2="";
		}
		try{conn.close();}catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Returns the dashboard outcome on a successful save and "" otherwise, which keeps the user on
	 * the current view with the error message.
	 */
	public String addRequestLoan() throws ParseException{
		
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");		
		Connection conn=DataBaseConnection.JAVAConnection();
		
		int flag=1; 
		
		if(flag==1){
			// Recomputed right before saving, so the stored EMI and discount always match the
			// amounts submitted, not a value left over from an earlier edit.
			calculateEMI();
			// Empty or null guarantors are saved as "", and autocomplete values are cut back to
			// the share-holder number before the first slash.
			if(guarantor1==null || guarantor1.equals("")){
				guarantor1="";
			}else{
				if(guarantor1.contains("/")){
					guarantor1=guarantor1.substring(0, guarantor1.indexOf("/"));
				}
			}
			
			if(guarantor2==null || guarantor2.equals("")){
				guarantor2="";  
			}else{
				if(guarantor2.contains("/")){
					guarantor2=guarantor2.substring(0, guarantor2.indexOf("/"));
				}
			}
			
			// Blank fees become "0" because both fees are later parsed with Double.valueOf, which
			// rejects an empty string.
			if(fileCharge.trim().equals("")){
				fileCharge="0";
			}
			
			if(insuranceFee.trim().equals("")){
				insuranceFee="0";
			}
			commission=0;
			// A result of 1 or more counts as success; the fee entries below are written only
			// after the loan request row exists.
			int i=obj.				addBusinessLoanRequest(branchId, shareHolderNo, guarantor1, guarantor2, loanNo, idProof, fileCharge, loanAmount, interst, duration, frequency, emiPayment, requestDate, reason, rd_fdNo, discount, emiType, appChqNo, appAccNo, appBankName, appBankBranch, g1ChqNo, g1AccNo, g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName, g2BankBranch, dsaCode, commission, insuranceFee, center, plan_no, emiMode, extraAmt);
			if(i>=1){
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Loan Request Submit Succesfully"));
				// Cash fees depend on the master setting: "loan_request" posts an active income
				// entry now and, for a positive amount, raises company capital; any other setting
				// posts a pending entry for later payment. A zero cash fee still gets an income
				// row.
				if(paymentMode.equalsIgnoreCase("cash")){
					
					String fcStatus = obj.checkSettingFromMasterSettingNewTable("File Charge", conn);
					if(fcStatus.equalsIgnoreCase("loan_request")){
						insertFileChargeInIncomeTable(conn,"active");
						
						if(Double.valueOf(fileCharge)>0){
							obj.increaseCompanyCapitalAmount(branchId,Double.valueOf(fileCharge),conn);
							fc.addMessage(null, new FacesMessage("File Charge "+fileCharge+" Rs. Add Sucessfully By "+paymentMode));
						}
					}else{						
						insertFileChargeInIncomeTable(conn,"pending");						
						fc.addMessage(null, new FacesMessage("File Charge "+fileCharge+" Rs. Add For Pay Later."));
					}
					
					String insFeeStatus = obj.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
					if(insFeeStatus.equalsIgnoreCase("loan_request")){
						insertInsuranceFeeInIncomeTable(conn,"active");
						if(Double.valueOf(insuranceFee)>0){
							obj.increaseCompanyCapitalAmount(branchId,Double.valueOf(insuranceFee),conn);
							fc.addMessage(null, new FacesMessage("Insurance Fee "+insuranceFee+" Rs. Add Sucessfully By "+paymentMode));
						}
					}else{						
						insertInsuranceFeeInIncomeTable(conn,"pending");						
						fc.addMessage(null, new FacesMessage("Insurance Fee "+insuranceFee+" Rs. Add For Pay Later."));
					}
				}else{
					if(Double.valueOf(fileCharge)>0){
						insertFileChargeInIncomeTable(conn,"active");
						fc.addMessage(null, new FacesMessage("Please Appprove File Charge Payment Rs. "+fileCharge));
					}
					
					if(Double.valueOf(insuranceFee)>0){
						insertInsuranceFeeInIncomeTable(conn,"active");
						fc.addMessage(null, new FacesMessage("Please Appprove Insurance Fee Payment Rs. "+insuranceFee));
					}
				}
				try{conn.close();}catch (Exception e) {}
				// Clears the form so the view does not keep the previous applicant; fees are reset
				// to "", which the blank check above turns back into "0" on the next save.
				guarantoruser2=null;guarantorUser1=null;selectedUser=null;discount=0;frequency=0;duration=0;interst=0;loanAmount=0;emiPayment=0;idProof=null;show=false;insuranceFee="";reason="";fileCharge="";shareHolderNo="";guarantor2="";guarantor1="";
				return "mainDashBoard.xhtml";
			}else{
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));	    	  
			}
			
		}else{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Some Error Occured!!!"));
		}
		return "";
	}
	
	/**
	 * Records the file charge as "Other_Cr" income tied to loanNo under "Business Loan", with a
	 * fresh voucher number from the income table. entryStatus is "active" or "pending" as chosen
	 * by addRequestLoan. For cash the submitted bank is set to "N/A"; otherwise the value already
	 * in submittedBankName is used.
	 */
	private void insertFileChargeInIncomeTable(Connection conn, String entryStatus) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		if(paymentMode.equalsIgnoreCase("cash")){
			submittedBankName="N/A";
		}
		String voucherNo = obj.generateVoucherNo(branchId,"income_table",conn);
		new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", paymentMode, String.valueOf(fileCharge),chequeNo,bankBranch,bankName,chequeDate,"File Charge Receive", "File Charge", 0.0, submittedBankName, "0", 0.0, loanNo, "Business Loan", voucherNo, "", 0,entryStatus,"");		
	}
	
	/**
	 * Same posting as the file charge, but for the insurance fee amount and description; each call
	 * generates its own voucher number, so the two fees never share one.
	 */
	private void insertInsuranceFeeInIncomeTable(Connection conn, String entryStatus) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(Integer) ss.getAttribute("branchId");
		if(paymentMode.equalsIgnoreCase("cash")){
			submittedBankName="N/A";
		}
		String voucherNo = obj.generateVoucherNo(branchId,"income_table",conn);
		new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", paymentMode, String.valueOf(insuranceFee),chequeNo,bankBranch,bankName,chequeDate,"Insurance Fee Receive", "Insurance Fee", 0.0, submittedBankName, "0", 0.0, loanNo, "Business Loan", voucherNo, "", 0,entryStatus,"");		
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	/**
	 * Static accessor for the list shared by all instances.
	 */
	public static List<String> getList() {
		return list;
	}

	public static void setList(List<String> list) {
		BusinessLoanBean.list = list;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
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

	public String[] getIdProof() {
		return idProof;
	}

	/**
	 * The selected proofs feed both search, which lists them, and the save call.
	 */
	public void setIdProof(String idProof[]) {
		this.idProof = idProof;
	}

	public ArrayList<SelectItem> getPlanList() {
		return planList;
	}

	public void setPlanList(ArrayList<SelectItem> planList) {
		this.planList = planList;
	}

	public String getEmiType() {
		return emiType;
	}

	public void setEmiType(String emiType) {
		this.emiType = emiType;
	}

	public String getPlan_no() {
		return plan_no;
	}

	public void setPlan_no(String plan_no) {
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

	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public String getInsuranceFee() {
		return insuranceFee;
	}

	public void setInsuranceFee(String insuranceFee) {
		this.insuranceFee = insuranceFee;
	}

	public String getCenter() {
		return center;
	}

	public void setCenter(String center) {
		this.center = center;
	}

	public ArrayList<SelectItem> getCenterList() {
		return centerList;
	}

	public void setCenterList(ArrayList<SelectItem> centerList) {
		this.centerList = centerList;
	}

	public DsaListInfo getDsa_info() {
		return dsa_info;
	}

	public void setDsa_info(DsaListInfo dsa_info) {
		this.dsa_info = dsa_info;
	}
	
	/**
	 * Applicant autocomplete, limited to the session's branch; the chosen value is later cut at
	 * "/" by shareHolderDetails.
	 */
	public List<String> completeText(String name){
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(Integer) ss.getAttribute("branchId");
		
		List<String> suggestions=(new DataBaseAutoCompAndDuplicate()).shareHolderAllNo(branchId, name);
		return suggestions;
	}
	
	/**
	 * Looks up RD/FD numbers for the selected scheme and applicant, so selectedScheme and
	 * shareHolderNo should be set first.
	 */
	public List<String> complete_RD_FD_No(String name){
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(Integer) ss.getAttribute("branchId");
		
		List<String> suggestions=(new DataBaseAutoCompAndDuplicate()).rd_FD_NoOfUser(branchId, name,selectedScheme,shareHolderNo);
		return suggestions;
	}

	/**
	 * Exposes the shared database helper; replacing it through the setter changes every later
	 * lookup and save in this bean.
	 */
	public DataBaseMethods getObj() {
		return obj;
	}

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
	
	/**
	 * Read by onFlowProcess to decide whether the next wizard step jumps to "confirm".
	 */
	public boolean isSkip() {
		return skip;
	}
	/**
	 * Setting this to true makes the very next step change go to "confirm"; onFlowProcess then
	 * sets it back to false.
	 */
	public void setSkip(boolean skip) {
		this.skip = skip;
	}
	
}
