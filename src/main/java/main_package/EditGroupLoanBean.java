/*
 * Backs a view-scoped JSF page that edits an existing group loan request. The constructor loads
 * the selected loan from the HTTP session and copies its values into editable fields, along with
 * the DSA, loan-category, repayment-frequency and center choice lists. Page actions then change
 * the member list, recompute EMI, discount and DSA commission, and finally call editRequestLoan.
 * That method stores the request and, when the file charge or insurance fee changed, updates
 * company capital and the income entries. The old fee snapshots taken in the constructor are what
 * editRequestLoan compares against, so they must not be overwritten before saving.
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

@ManagedBean(name="editGroupLoan")
@ViewScoped
public class EditGroupLoanBean implements Serializable{
	/**
	 * One database helper is shared by every action; each action that needs a JDBC connection
	 * opens its own and closes it before returning.
	 */
	DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	
	LoanInfo viewGrpLoan;
	String center ,shareHolderNo,emiType,guarantor1,id,loanNo;
	/**
	 * Fees are kept as strings for form binding; the old copies are set once in the constructor,
	 * and editRequestLoan compares against them to decide whether capital and income entries need
	 * updating.
	 */
	String fileCharge ="0",oldFilecharge="0",insuranceFee ="0",oldInsuranceFee="0";
	String selectedScheme, rd_fdNo;
	UserInfo selectedUser,guarantorUser1,selectedMember,user_info;
	double loanAmount,interst,duration,emiPayment;
	int frequency,discount;
	ArrayList<UserInfo> userList= new ArrayList<UserInfo>();
	boolean show,showFirst,ShowSecond,showField;
	Date requestDate;
	String[] idProof;
	
	ArrayList<SelectItem> centerList;
	ArrayList<SelectItem>loanCategoryList,repaymentFreqList;
	/**
	 * Static, so this list is shared by every instance of the bean rather than held per view.
	 */
	public static List<String> list;
	String appChqNo,appAccNo,appBankName,appBankBranch,g1ChqNo,g1AccNo,g1BankName,g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch;
	
	ArrayList<SelectItem> dsaList ;
	String dsaCode;
	DsaListInfo dsa_info;
	double commission = 0.0;
	double extraAmount ;
	/**
	 * False lets the page edit the entry date only while the loan is pending and HeaderBean allows
	 * it; every other status forces true.
	 */
	boolean loanStatus;
	String loanCategory,loanCycle,loanPurpose,repaymentFreq;
	/**
	 * Requires an existing session holding an Integer "branchId" and a LoanInfo "selectedLoan";
	 * the casts and the getSession(false) call fail otherwise. A single connection serves all
	 * lookups here and is closed at the end, with close errors ignored.
	 */
	public EditGroupLoanBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		dsaList = obj.allDsaList(branchId,"Loan",conn);
		loanCategoryList = obj.highMarkTableList("Loan Category",conn);
		repaymentFreqList = obj.highMarkTableList("Repayment Frequency",conn);
		
		viewGrpLoan = (LoanInfo) ss.getAttribute("selectedLoan");
		id = viewGrpLoan.getId();
		// a displayed loan number may carry a prefix separated by " / "
		if(viewGrpLoan.getLoanNo().contains("/")){
			String[] temp = viewGrpLoan.getLoanNo().split(" / ");
			// For a stored value such as "G / 15", split yields ["G", "15"] and only "15" is kept
			// as the loan number.
			String lno = temp[1];
			loanNo = lno;
			}else{
				loanNo = viewGrpLoan.getLoanNo();
			}
		
		extraAmount = viewGrpLoan.getExtraAmt();
		dsaCode = viewGrpLoan.getDsacode();
		commission = viewGrpLoan.getCommission();
		shareHolderNo = viewGrpLoan.getShareHolderNo();
		// The stored id proofs are one comma-joined string, for example "A,B", which becomes a
		// two-element array for a multi-select.
		idProof = viewGrpLoan.getIdProof().split(",");
		centerList = obj.allcenter(branchId,"all",conn);
		center = viewGrpLoan.getCenter();
		// Amount, interest, term and frequency are stored as text, so a non-numeric value throws
		// NumberFormatException here and the page cannot be built.
		loanAmount =  Double.parseDouble(viewGrpLoan.getLoanAmount());
		interst =  Double.parseDouble(viewGrpLoan.getLoanInterest());
		duration = Double.parseDouble(viewGrpLoan.getLoanTerm());
		frequency =  Integer.parseInt(viewGrpLoan.getFrequency());
		emiPayment = viewGrpLoan.getInstallAmount();
		emiType = viewGrpLoan.getEmiType();
		fileCharge =viewGrpLoan.getFileCharge();
		insuranceFee = viewGrpLoan.getInsuranceFee();
		// Snapshots of the fees as loaded; editRequestLoan changes capital and income only when
		// the new value differs from these.
		oldInsuranceFee = insuranceFee;
		oldFilecharge = fileCharge;
		rd_fdNo = viewGrpLoan.getRd_fdNo();
		// A scheme is found only when the loan is linked to an RD/FD number; a null result hides
		// the related field.
		selectedScheme = obj.checkSchemeByUserNo(rd_fdNo);
		requestDate = viewGrpLoan.getRequestDate();
		discount = viewGrpLoan.getDiscount();
		
		appAccNo = viewGrpLoan.getAppAccNo();
		appBankBranch = viewGrpLoan.getAppBankBranch();
		appBankName = viewGrpLoan.getAppBankName();
		appChqNo = viewGrpLoan.getAppChqNo();
		
		g1AccNo = viewGrpLoan.getG1AccNo();
		g1BankBranch = viewGrpLoan.getG1BankBranch();
		g1BankName = viewGrpLoan.getG1BankName();
		g1ChqNo = viewGrpLoan.getG1ChqNo();
		
		g2AccNo = viewGrpLoan.getG2AccNo();
		g2BankBranch = viewGrpLoan.getG2BankBranch();
		g2BankName = viewGrpLoan.getG2BankName();
		g2ChqNo = viewGrpLoan.getG2ChqNo();
		loanCategory =  viewGrpLoan.getLoanCategory();
		loanCycle =  viewGrpLoan.getLoanCycle();
		loanPurpose = viewGrpLoan.getLoanPurpose();
		repaymentFreq  =  viewGrpLoan.getRepaymentFreq();
		
		if(selectedScheme !=null){
			showField = true;
		}else{
			showField = false;
		}
		
		// getStatus must not be null, because equals is called on it directly.
		if(viewGrpLoan.getStatus().equals("pending")){
			HeaderBean hh = new HeaderBean();
			this.loanStatus  = hh.isDisableEntryDate();
		}else{
			loanStatus = true;
		}
		user_info= obj.userInfoByShareHolderNo(viewGrpLoan.getShareHolderNo(),conn);
		// Builds the editable member list from the loan's stored members; later actions add to or
		// remove from this list, and it is what gets saved.
		userList = obj.groupMemberInfo(viewGrpLoan.getMembers(),conn);
		
		try{
			conn.close();
		}catch(Exception e){}
	}
	/**
	 * Finds the member by share-holder number and removes it. If the number appears more than
	 * once, only the last match is removed, because j is overwritten on each hit; when there is no
	 * match the list is left unchanged.
	 */
	public void deleteMember(){
		int j = -1;int i = 0;
		for(UserInfo ls :userList){
			if(ls.getShareHolderNo().equals(selectedMember.getShareHolderNo())){
				j = i;
			}i++;
		}
		if(j>=0){
			userList.remove(j);
		}
	}
	/**
	 * Unlike the constructor, this treats an empty string as "no scheme"; a null selectedScheme
	 * would throw here.
	 */
	public void checkScheme() {
		if(!selectedScheme.equals("") ){
			showField = true;
		}else{
			showField = false;
		}
	}
	
	/**
	 * Autocomplete source for the RD/FD number, filtered by branch, typed text, the current scheme
	 * and the applicant's share-holder number.
	 */
	public List<String> complete_RD_FD_No(String name) { 
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().rd_FD_NoOfUser(branchId,name,selectedScheme,shareHolderNo);
		return  suggestions;
	}
	/**
	 * Autocomplete source for share-holder numbers in the current branch.
	 */
	public List<String> completeText(String name) { 
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId,name);
		return  suggestions;
	}
	/**
	 * Loads the full record of the member picked in the table and puts it in the session under
	 * "viewselecteduser". PrimeFaces then runs JavaScript that opens viewCompleteDetails.xhtml in
	 * a new window, which reads that attribute.
	 */
	public void viewDetails(){
		Connection conn = DataBaseConnection.JAVAConnection();
		
		guarantorUser1 = obj.userInfoByShareHolderNo(selectedMember.getShareHolderNo(),conn);
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("viewselecteduser", guarantorUser1);
		RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
		try{
			conn.close();
		}catch(Exception e){}
		
	}
	/**
	 * When the share-holder number is found, this switches the form on and prepares new-request
	 * defaults: the next group loan number, today's date and a fresh center list. Otherwise it
	 * hides the form and queues a global message. The connection is closed on both paths.
	 */
	public void shareHolderDetails(){
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		Connection conn = DataBaseConnection.JAVAConnection();
		selectedUser = obj.userInfoByShareHolderNo(shareHolderNo,conn);
		if(selectedUser!=null){
			show = true;
			loanNo = obj.groupLoanNo(branchId);
			// An empty result from groupLoanNo means no earlier number exists, so numbering starts
			// at "1".
			if(loanNo.equals("")){
				loanNo = "1";
			}
			requestDate =new Date();
			centerList = obj.allcenter(branchId,"all",conn);
			try{
				conn.close();
			}catch(Exception e){}
		}else{
			show = false;
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Invalid Share Holder No"));
			try{
				conn.close();
			}catch(Exception e){}
		}
		
	}
	/**
	 * Resets the EMI and discount, then recomputes them from amount, term, interest and frequency.
	 * Reducing-balance loans get their interest from the helper; any other type uses simple
	 * interest. A zero amount forces both results to 0.
	 */
	public void calculateEMI(){
		discount = 0;
		emiPayment = 0;
		if(emiType.equals("reducing")){
			emiPayment =obj.calculateLoanEmi(loanAmount,duration,interst,frequency);
			if(loanAmount==0){
				emiPayment = 0;discount = 0;
			}
			if(emiPayment >0){
				// discount is the gap between the interest implied by the EMI and the actual interest
				double totalPayment = emiPayment * duration;
				double falseInterest = totalPayment - loanAmount;
				double trueInterest = obj.totalInterestForDiscount(loanAmount,duration,interst,frequency,emiPayment);
				trueInterest = Math.round(trueInterest);
				// The cast truncates toward zero; for example, a false interest of 1400.6 and a
				// true interest of 1200 give a discount of 200.
				discount = (int) (falseInterest - trueInterest);
				discount = Math.round(discount);
			}
		}else{
			emiPayment =obj.calculateLoanEmiForCalculator(loanAmount,duration,interst,frequency,"both");
			if(loanAmount==0){
				emiPayment = 0;discount = 0;
			}
			if(emiPayment >0){
				double totalPayment = emiPayment * duration;
				double falseInterest = totalPayment - loanAmount;
				// Simple interest on the full principal. For example, 10000 at 12 over 12 with
				// frequency 12 gives 10000*12*12/1200 = 1200; with an EMI of 950, the total of
				// 11400 leaves a false interest of 1400 and a discount of 200.
				double trueInterest = loanAmount * interst * duration/(100 * frequency);
				trueInterest = Math.round(trueInterest);
				discount = (int) (falseInterest - trueInterest);
				discount = Math.round(discount);
			}
		}
		
	}
	/**
	 * Does nothing when no DSA is chosen. A "flat" type uses the configured value as the
	 * commission; any other type treats it as a percentage of the loan amount.
	 */
	public void calculateCommission() {
		if(dsaCode !=null)	{
			dsa_info = obj.dsaInfoByCode(dsaCode,"Loan");
			double loanAmt = loanAmount;
			String commType = dsa_info.getCommission_type() ;
			double commVal = dsa_info.getCommission_value();
			if(commType.equals("flat")){
				commission = commVal;
			}else{
				commission = (loanAmt * commVal)/100;
				// Keeps at most two decimals; for example, 1 percent of 12345.67 is 123.4567,
				// which formats to "123.46" and parses back as 123.46.
				commission = Double.parseDouble(new DecimalFormat("##.##").format(commission));
			}
		}
	}
	/**
	 * Adds the share holder typed in guarantor1 to the member list after three checks: it is not
	 * the team leader, it is not already listed, and it exists. Each failed check queues a message
	 * instead.
	 */
	public void firstGuantorDetails(){
		Connection conn = DataBaseConnection.JAVAConnection();
		if(shareHolderNo.equals(guarantor1)){
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Team Leader Already Added In List"));
		}else{
			int i  = obj.checkMemberInList(userList,guarantor1);
			// checkMemberInList returns a count or position, and any value above 0 is treated as
			// already present.
			if(i>0){
				FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("Member Already Exist.."));
			}else{
				guarantorUser1 = obj.userInfoByShareHolderNo(guarantor1,conn);
				if(guarantorUser1!=null){
					userList.add(guarantorUser1);
				}else{
					FacesContext fc = FacesContext.getCurrentInstance();
					fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid.."));
				}
			}
		}
	 // Cleared on every path so the input box is empty for the next entry.
	 guarantor1="";
	 try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Saves the edited request and returns the navigation outcome "editViewGroupLoan" on success.
	 * On a rejected or failed save it returns an empty string after queuing a message.
	 */
	public String editRequestLoan(){
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int) ss.getAttribute("branchId");
		// Recomputed first so that the stored EMI and discount always match the amount, term,
		// interest and type submitted on this request.
		calculateEMI();
		double capital = obj.totalCompanyCapitalAmount(branchId);
		int limit = obj.checkGroupLoanLimit();
		// The group, with the team leader counted among its members, must have at least the
		// configured number of members before anything is written.
		if(userList.size() < limit){
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Minimum "+ limit + " Member In Group Inculding Team Leader "));
			return "";
		}
		// Blank fees become "0" so that the Double.parseDouble comparisons after the update cannot
		// fail on empty input.
		if(fileCharge.trim().equals("")){
			fileCharge ="0";
		}
		if(insuranceFee.trim().equals("")){
			insuranceFee ="0";
		}
		int i = obj.UpdateGroupLoanRequest(id,idProof,fileCharge,loanAmount,interst,duration,frequency,emiPayment,
				requestDate,userList,center,rd_fdNo,discount,appChqNo,appAccNo,appBankName,appBankBranch,g1ChqNo,g1AccNo
				,g1BankName,g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch,dsaCode,commission,insuranceFee,emiType,
				extraAmount,loanCategory,loanCycle,loanPurpose,repaymentFreq);
		// Any count of at least 1 means the update took effect.
		if(i>=1){
			Connection conn = DataBaseConnection.JAVAConnection();
			// Capital is re-read before each fee adjustment, so the insurance-fee change is
			// applied on top of any file-charge change made just before it.
			capital = obj.totalCompanyCapitalAmount(branchId);
			if(Double.parseDouble(fileCharge)!=Double.parseDouble(oldFilecharge)){
				String entryStatus = obj.findFileChargeAndInsFeeEntryStatus(loanNo,"File Charge",conn);
				// Capital is adjusted only while the fee's income entry is active, but the income
				// entry itself is updated whenever the fee changed.
				if(entryStatus.equalsIgnoreCase("active")){
				obj.updateCompanyCapital(branchId, fileCharge, oldFilecharge,capital);
				}
				obj.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, fileCharge, "File Charge",conn);
			}
			capital = obj.totalCompanyCapitalAmount(branchId);
			if(Double.parseDouble(insuranceFee)!=Double.parseDouble(oldInsuranceFee)){
				String entryStatus = obj.findFileChargeAndInsFeeEntryStatus(loanNo,"Insurance Fee",conn);
				if(entryStatus.equalsIgnoreCase("active")){
				obj.updateCompanyCapital(branchId, insuranceFee, oldInsuranceFee,capital);
				}
				obj.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, insuranceFee, "Insurance Fee",conn);
			}
			
		   FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Loan Request Updated Succesfully"));
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			// The connection is opened only on the success branch, so only this branch closes it.
			return "editViewGroupLoan";
		}else{
		   FacesContext fc = FacesContext.getCurrentInstance();
				fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
				return "";
		}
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

	public LoanInfo getViewGrpLoan() {
		return viewGrpLoan;
	}
	public void setViewGrpLoan(LoanInfo viewGrpLoan) {
		this.viewGrpLoan = viewGrpLoan;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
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
	public UserInfo getUser_info() {
		return user_info;
	}
	public void setUser_info(UserInfo user_info) {
		this.user_info = user_info;
	}
	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}
	
	/**
	 * Returns the live list used by the add and delete actions, so changes made through it are
	 * what editRequestLoan saves.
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
	 * Static accessors for the list shared across all instances.
	 */
	public static List<String> getList() {
		return list;
	}
	public static void setList(List<String> list) {
		EditGroupLoanBean.list = list;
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

	public double getEmiPayment() {
		return emiPayment;
	}
	public void setEmiPayment(double emiPayment) {
		this.emiPayment = emiPayment;
	}
	
	/**
	 * Whole-currency discount produced by calculateEMI and saved with the request.
	 */
	public int getDiscount() {
		return discount;
	}
	public void setDiscount(int discount) {
		this.discount = discount;
	}
	/**
	 * Holds the file charge as first loaded; setting it changes what editRequestLoan treats as
	 * "unchanged".
	 */
	public String getOldFilecharge() {
		return oldFilecharge;
	}
	public void setOldFilecharge(String oldFilecharge) {
		this.oldFilecharge = oldFilecharge;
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
	/**
	 * A null DSA code makes calculateCommission keep the current commission.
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
	public String getInsuranceFee() {
		return insuranceFee;
	}
	public void setInsuranceFee(String insuranceFee) {
		this.insuranceFee = insuranceFee;
	}
	/**
	 * Exactly "reducing" selects reducing-balance EMI in calculateEMI; any other value, including
	 * different letter case, uses simple interest.
	 */
	public String getEmiType() {
		return emiType;
	}
	/**
	 * Bound to the page to lock entry-date editing; see the constructor for how it is set.
	 */
	public boolean isLoanStatus() {
		return loanStatus;
	}
	public void setLoanStatus(boolean loanStatus) {
		this.loanStatus = loanStatus;
	}
	public void setEmiType(String emiType) {
		this.emiType = emiType;
	}
	public double getExtraAmount() {
		return extraAmount;
	}
	public void setExtraAmount(double extraAmount) {
		this.extraAmount = extraAmount;
	}
	/**
	 * Insurance fee as first loaded; editRequestLoan compares the edited fee against it
	 * numerically, so "0" and "0.0" count as equal.
	 */
	public String getOldInsuranceFee() {
		return oldInsuranceFee;
	}
	public void setOldInsuranceFee(String oldInsuranceFee) {
		this.oldInsuranceFee = oldInsuranceFee;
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
	public DsaListInfo getDsa_info() {
		return dsa_info;
	}
	public void setDsa_info(DsaListInfo dsa_info) {
		this.dsa_info = dsa_info;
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
	/**
	 * Saved as-is with the request; the page offers choices from repaymentFreqList.
	 */
	public String getRepaymentFreq() {
		return repaymentFreq;
	}
	public void setRepaymentFreq(String repaymentFreq) {
		this.repaymentFreq = repaymentFreq;
	}
	
	
}
