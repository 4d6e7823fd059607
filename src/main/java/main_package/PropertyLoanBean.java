/*
 * Backs a property-loan request form for the branch stored in the HTTP session. It loads the DSA
 * and center choices, finds the applicant and the guarantors by share holder number, works out an
 * EMI and a discount, and saves the request. The usual order of calls is shareHolderDetails, which
 * sets show, loanNo, requestDate and planList; then checkPlan, which fills interst; then
 * calculateEMI and, if wanted, calculateCommission; then addRequestLoan. addRequestLoan
 * recalculates the EMI, saves the row, books the fees as capital and income, and clears most form
 * fields. Every database step opens its own connection and closes it before returning.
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

@ManagedBean(name="propertyLoan")
@ViewScoped
public class PropertyLoanBean implements Serializable{
	/**
	 * Shared helper for lookups, plan interest, EMI maths and the insert. It is created with the
	 * bean and reused by every action.
	 */
	DataBaseMethods obj=new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	UserInfo selectedUser;
	UserInfo guarantorUser1;
	UserInfo guarantoruser2;
	double emiPayment;
	double loanAmount;
	double interst;
	double duration;
	String Category;
	String registryNo;
	String verified;
	String shareHolderNo;
	String plan_no;
	String guarantor1,guarantor2;
	String loanNo;
	/**
	 * Both fees start as "0" so that Double.valueOf and Double.parseDouble in the save path get a
	 * number when the user leaves them untouched.
	 */
	String fileCharge="0";
	String insuranceFee="0";
	String jamabandi;
	String patta;
	String authorityPatta;
	/**
	 * Only the exact value "reducing" takes the reducing-balance branch of calculateEMI. Any other
	 * value, including this default, uses the flat branch.
	 */
	String emiType="flat";
	boolean showFirst,ShowSecond,show,showField;
	Date requestDate;
	int frequency;
	int discount;
	/**
	 * Static, so one value is shared by all instances of the bean rather than kept per view.
	 */
	public static List<String> list;
	public static List<String> list1;
	ArrayList<SelectItem> planList;
	ArrayList<SelectItem> centerList;
	String[] idProof;
	String selectedScheme;
	String rd_fdNo;
	String appChqNo,appAccNo,appBankName,appBankBranch;
	String g1ChqNo,g1AccNo,g1BankName,g1BankBranch;
	String g2ChqNo,g2AccNo,g2BankName,g2BankBranch;
	String center;
	ArrayList<SelectItem> dsaList;
	String dsaCode;
	DsaListInfo dsa_info;
	double commission=0.0;
	int branchId;
	/**
	 * Loads the DSA and center choices once, when the view first builds the bean. The session
	 * attribute "branchId" must already hold an Integer, because the (int) cast unboxes it and
	 * fails on null.
	 */
	public PropertyLoanBean() {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId=(int) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		dsaList=obj.allDsaList(branchId,"Loan",conn);
		centerList=obj.allcenter(branchId, "all",conn);
		try {
			conn.close();
		} catch (Exception e) {
		}
	}
	/**
	 * Autocomplete for the applicant's share holder number.
	 */
	public List<String> completeText(String name) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId=(int) ss.getAttribute("branchId");
		List<String> suggestions= new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
		return suggestions;
	}

	public void shareHolderDetails() {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
		branchId=(int) ss.getAttribute("branchId");
		// The connection is used only for the applicant lookup. The loan number and plan calls
		// that follow take no connection.
		Connection conn=DataBaseConnection.JAVAConnection();
		// Keeps only the text before the first "/". A value with no "/" is used as typed.
		if (shareHolderNo.indexOf("/") >= 0) {
			shareHolderNo=shareHolderNo.substring(0, shareHolderNo.indexOf("/"));
		}
		selectedUser=obj.userInfoByShareHolderNo(shareHolderNo, conn);
		if(selectedUser!= null){
			show=true;
			// An empty result means no loan number was found, so numbering starts at "1".
			loanNo=obj.propertyLoanNo(branchId);
			if (loanNo.equals("")) {
				loanNo="1";
			}
			// The request date is fixed when the applicant is found, not when the request is
			// saved.
			requestDate=new Date();
			planList=obj.allPlans(branchId, "Loan");
		}else{
			show=false;
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Invalid Share Holder No"));
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void checkPlan() {
		// Must run after plan_no is chosen, because calculateEMI and the save both read interst.
		interst=obj.interestByPlanNo(plan_no);
	}

	/**
	 * Sets emiPayment and discount from loanAmount, duration, interst and frequency. It resets
	 * both values first, so a zero or non-positive EMI leaves discount at 0. The discount is the
	 * interest built into the EMI (EMI × duration − loanAmount) minus a separately computed
	 * interest, rounded, with the fraction dropped by the int cast.
	 */
	public void calculateEMI(){
		discount=0;
		emiPayment=0;
		if (emiType.equals("reducing")) {
			//calculation of emi amount
			emiPayment=obj.calculateLoanEmi(loanAmount, duration, interst, frequency);
			// This check runs after the EMI call, so a zero loan amount forces the EMI back to 0
			// whatever the call returned.
			if (loanAmount==0) {
				emiPayment=0;
				discount=0;
			}
		//calculation of discount
		if(emiPayment>0){
			double totalPayment=emiPayment*duration;
			double falseInterest=totalPayment-loanAmount;
			// The reducing branch gets its comparison interest from the helper, using the EMI just
			// computed.
			double trueInterest=obj.totalInterestForDiscount(loanAmount, duration, interst, frequency, emiPayment);
			trueInterest=Math.round(trueInterest);
			discount=(int) (falseInterest-trueInterest);
			discount=Math.round(discount);
		}
		} else {
			//calculation of emi amount
			emiPayment= obj.calculateLoanEmiForCalculator(loanAmount, duration, interst, frequency, "both");
			if (loanAmount==0) {
				emiPayment=0;
				discount=0;
			}
		//calculation of discount
		if(emiPayment>0){
			double totalPayment=emiPayment*duration;
			double falseInterest=totalPayment-loanAmount;
			// Simple interest scaled by frequency. For example, 10000 at 12 over 12 with frequency
			// 12 gives 10000×12×12/(100×12) = 1200. If the EMI came back as 950, the total is
			// 11400, the built-in interest is 1400, and the discount is 200.
			double trueInterest=(loanAmount*interst*duration)/(100*(frequency));
			trueInterest=Math.round(trueInterest);
			discount=(int) (falseInterest-trueInterest);
			discount=Math.round(discount);
		}
	}
	}
	/**
	 * Sets commission from the selected DSA's type and value. A "flat" type takes the value as is.
	 * Any other type treats it as a percent of loanAmount, rounded to two places: 12345 at 1.25
	 * gives 154.3125, which becomes 154.31.
	 */
	public void calculateCommission() {
		dsa_info=obj.dsaInfoByCode(dsaCode, "Loan");
		double loanAmt=loanAmount;
		String commType=dsa_info.getCommission_type();
		double commVal=dsa_info.getCommission_value();
		if (commType.equals("flat")) {
			commission=commVal;
		} else {
			commission=(loanAmt*commVal)/100;
			commission=Double.parseDouble(new DecimalFormat("##.##").format(commission));
		}
	}

	public List<String> completeFirstGuarantorText(String name) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true); 
		branchId=(int) ss.getAttribute("branchId");
		// The applicant's share holder number is passed along with the typed text.
		List<String> suggestions= new DataBaseAutoCompAndDuplicate().shareHolderForFirstGuarantor(branchId, name, shareHolderNo);
		return suggestions;
	}

	/**
	 * The Guarantor dialog opens only when the number resolves to a user. Otherwise the field is
	 * cleared and a message is queued.
	 */
	public void firstGuantorDetails() {
		Connection conn=DataBaseConnection.JAVAConnection();
		guarantorUser1=obj.userInfoByShareHolderNo(guarantor1, conn);
		if (guarantorUser1 != null) {
			RequestContext.getCurrentInstance().execute("PF('Guarantor').show()");
		} else {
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

	public void viewDetailsFirst() {
		Connection conn=DataBaseConnection.JAVAConnection();
		guarantorUser1=obj.userInfoByShareHolderNo(guarantor1, conn);
		if (guarantorUser1 != null) {
			// getSession(false) does not create a session, so one must already exist. The record
			// is handed to viewCompleteDetails.xhtml through the "viewselecteduser" attribute, and
			// a browser script opens that page in a new window.
			HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("viewselecteduser", guarantorUser1);
			RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
		} else {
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
	
	public List<String> completeSecondGuarantorText(String name) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true); 
		branchId=(int) ss.getAttribute("branchId");
		// The applicant's number and the first guarantor's number are passed along with the typed
		// text.
		List<String> suggestions= new DataBaseAutoCompAndDuplicate().shareHolderForSecondGuarantor(branchId, name, shareHolderNo, guarantor1);
		return suggestions;
	}
	
	public List<String> complete_RD_FD_No(String name) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true); 
		branchId=(int) ss.getAttribute("branchId");
		// The query uses the chosen scheme and the applicant's number, so both should be set
		// before the user types.
		List<String> suggestions= new DataBaseAutoCompAndDuplicate().rd_FD_NoOfUser(branchId, name, selectedScheme, shareHolderNo);
		return suggestions;
	}
	
	public void checkScheme() {
		// Shows the RD/FD field when a scheme is chosen and hides it when the choice is the empty
		// string.
		if (!selectedScheme.equals("")) {
			showField=true;
		} else {
			showField=false;
		}
	}
	
	public void secondGuantorDetails() {
		Connection conn=DataBaseConnection.JAVAConnection();
		// The second guarantor's record is also stored in guarantorUser1, the same field the
		// shared Guarantor dialog uses for the first guarantor.
		guarantorUser1=obj.userInfoByShareHolderNo(guarantor2, conn);
		if (guarantorUser1 != null) {
			RequestContext.getCurrentInstance().execute("PF('Guarantor').show()");
		} else {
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

	public void viewDetailsSecond() {
		Connection conn=DataBaseConnection.JAVAConnection();
		// Like viewDetailsFirst, but looks up guarantor2. The record goes into guarantorUser1
		// before it is placed in the session.
		guarantorUser1=obj.userInfoByShareHolderNo(guarantor2, conn);
		if (guarantorUser1 != null) {
			HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("viewselecteduser", guarantorUser1);
			RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
		} else {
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
	 * Returns "cashInOutFlow" after a successful insert. On failure it returns an empty outcome
	 * with an error message.
	 */
	public String addRequestLoan() {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true); 
		branchId=(int) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// Recalculated here so the saved EMI and discount match the amounts, interest and duration
		// entered at this moment.
		calculateEMI();
		// Missing guarantors are saved as empty strings, not nulls.
		if (guarantor1==null) {
			guarantor1="";
		}
		if (guarantor2==null) {
			guarantor2="";
		}
		// The value passed as commission to the insert is 0, whatever calculateCommission set
		// earlier.
		commission=0;
		int i=obj.addPropertyLoanRequest(branchId, shareHolderNo,guarantor1,guarantor2,loanNo,idProof,fileCharge,loanAmount,interst,duration, frequency, emiPayment,requestDate,Category,registryNo,verified,jamabandi,patta,authorityPatta,rd_fdNo,discount,emiType,appChqNo,appAccNo,appBankName,appBankBranch,g1ChqNo,g1AccNo,g1BankName,g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch,dsaCode,commission,insuranceFee,center,plan_no);
		// Any count of one or more is treated as success.
		if(i >= 1){
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Loan Request Submit Succesfully"));
			// Fees are added to capital only after the request row is saved. Both fees must be
			// numeric strings, because the income step parses them with Double.parseDouble.
			obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(fileCharge), conn);
			obj.increaseCompanyCapitalAmount(branchId, Double.valueOf(insuranceFee), conn);
			// Opens a second connection of its own. The one held here is used only for the two
			// capital updates.
			insertFileChargeAndInsuranceFeeInIncomeTable();
			guarantoruser2=null;
			guarantorUser1=null;
			selectedUser=null;
			frequency=0;
			// Clears the inputs for the next request. Fields not listed here, such as loanNo,
			// plan_no, dsaCode, the bank details and emiType, keep their values.
			duration=interst=loanAmount=emiPayment=0;
			verified=registryNo=Category=shareHolderNo=guarantor2=guarantor1=insuranceFee=fileCharge="";
			idProof=null;
			show=false;
			try {
				conn.close();
			} catch (Exception e) {
			}
			return "cashInOutFlow";
		}else{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
			try {
				conn.close();
			} catch (Exception e) {
			}
			return "";
		}
	}

	//INSERT FILE CHARGE AND INSURANCE FEE IN THE INCOME TABLE
	private void insertFileChargeAndInsuranceFeeInIncomeTable() {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true); 
		branchId=(int) ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		//INSERT FILE CHARGE
		if (Double.parseDouble(fileCharge) > 0) {
			String voucherNo=obj.generateVoucherNo(branchId, "income_table", conn);
			// The fee is passed as the string the user entered.
			new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", "cash", String.valueOf(fileCharge), "", "", "", null,"File Charge Receive", "File Charge", 0.0, "N/A", "0", 0.0, loanNo, "Property Loan", voucherNo, "", 0, "active", "");
		}
		//INSERT INSURANCE FEE
		if (Double.parseDouble(insuranceFee) > 0) {
			String voucherNo=obj.generateVoucherNo(branchId, "income_table", conn);
			new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", "cash", String.valueOf(insuranceFee), "", "", "", null,"Insurance Fee Receive", "Insurance Fee", 0.0, "N/A", "0", 0.0, loanNo, "Property Loan", voucherNo, "", 0, "active", "");
		}
		try {
			conn.close();
		} catch (Exception e) {
		}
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
	public String getCategory() {
		return Category;
	}
	public void setCategory(String category) {
		Category = category;
	}
	public String getRegistryNo() {
		return registryNo;
	}
	public void setRegistryNo(String registryNo) {
		this.registryNo = registryNo;
	}
	public String getVerified() {
		return verified;
	}
	public void setVerified(String verified) {
		this.verified = verified;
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

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}

	public Date getRequestDate() {
		return requestDate;
	}

	public void setRequestDate(Date requestDate) {
		this.requestDate = requestDate;
	}

	public static List<String> getList() {
		return list;
	}

	public static void setList(List<String> list) {
		PropertyLoanBean.list = list;
	}
	public static List<String> getList1() {
		return list1;
	}

	public static void setList1(List<String> list1) {
		PropertyLoanBean.list1 = list1;
	}
	public String[] getIdProof() {
		return idProof;
	}
	public void setIdProof(String[] idProof) {
		this.idProof = idProof;
	}

	public String getJamabandi() {
		return jamabandi;
	}

	public boolean isShowField() {
		return showField;
	}

	public void setShowField(boolean showField) {
		this.showField = showField;
	}

	public void setJamabandi(String jamabandi) {
		this.jamabandi = jamabandi;
	}

	public String getPatta() {
		return patta;
	}

	public void setPatta(String patta) {
		this.patta = patta;
	}

	public String getAuthorityPatta() {
		return authorityPatta;
	}

	public void setAuthorityPatta(String authorityPatta) {
		this.authorityPatta = authorityPatta;
	}

	public double getEmiPayment() {
		return emiPayment;
	}

	public void setEmiPayment(double emiPayment) {
		this.emiPayment = emiPayment;
	}

	public int getDiscount() {
		return discount;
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

	public String getEmiType() {
		return emiType;
	}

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

	public DsaListInfo getDsa_info() {
		return dsa_info;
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

}
