/*
 * Backs a view-scoped JSF page that edits an existing business loan request. The constructor reads
 * the branch id and the selected loan from the HTTP session and copies the loan's values into bean
 * fields. It also loads the DSA and center choice lists and keeps the original file charge and
 * insurance fee. Page actions recompute commission, EMI and discount, check guarantors through
 * lookups, and supply autocomplete lists scoped to the branch. editRequestLoan recomputes the EMI,
 * normalises guarantor and fee input and saves through updateBusinessLoanRequest. Only when a fee
 * value changed does it then adjust company capital and the income entry for that fee.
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

@ViewScoped
@ManagedBean(name = "editBusinessLoan")
public class EditBusinessLoanBean implements Serializable {
	/**
	 * Single database helper used by every lookup, calculation and update in this bean.
	 */
	DataBaseMethods obj = new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	LoanInfo viewPrsnlLoan;
	UserInfo user_info, guarantorUser1, guarantorUser2;
	/**
	 * oldFileCharge and oldInsuranceFee keep the values loaded in the constructor, so
	 * editRequestLoan can tell whether the user changed either fee.
	 */
	String shareHolderNo, guarantor1, guarantor2, loanNo, fileCharge, oldFileCharge,insuranceFee,oldInsuranceFee, id;
	String reason, selectedScheme, rd_fdNo, center;
	/**
	 * True when a scheme is selected; set from the scheme lookup in the constructor and by
	 * checkScheme.
	 */
	boolean showField;
	Date requestDate;
	/**
	 * Static, so one list is shared by every instance of the bean; only the static accessors below
	 * touch it.
	 */
	public static List<String> list;
	double loanAmount, interst, duration, emiPayment,extraAmount;
	/**
	 * Holds the loan's ID proofs as separate entries; the loan stores them as one comma-separated
	 * string.
	 */
	String idProof[];
	int frequency, discount;
	// approval cheque/acc details
	String appChqNo, appAccNo, appBankName, appBankBranch;
	String emiType;
	// guarantor 1 cheque/acc details
	String g1ChqNo, g1AccNo, g1BankName, g1BankBranch;
	// guarantor 2 cheque/acc details
	String g2ChqNo, g2AccNo, g2BankName, g2BankBranch;
	ArrayList<SelectItem> dsaList,centerList;
	String dsaCode;
	/**
	 * Starts at 0 but is replaced by the loan's stored commission in the constructor and
	 * recomputed by calculateCommission.
	 */
	double commission = 0;
	DsaListInfo dsa_info;
	/**
	 * Decides whether the loan fields are shown; see the status check in the constructor.
	 */
	boolean showLoanField;

	public EditBusinessLoanBean() {
		// getSession(false) does not create a session, and the unboxing casts need both "branchId"
		// and "selectedLoan" present. Without them the constructor throws.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		// One connection serves the constructor's lookups and is closed at the end.
		Connection conn = DataBaseConnection.JAVAConnection();
		dsaList = obj.allDsaList(branchId,"Loan",conn);
		viewPrsnlLoan = (LoanInfo) ss.getAttribute("selectedLoan");
		id = viewPrsnlLoan.getId();
		loanNo = viewPrsnlLoan.getLoanNo();
		// loan info
		dsaCode = viewPrsnlLoan.getDsacode();
		commission = viewPrsnlLoan.getCommission();
		discount = viewPrsnlLoan.getDiscount();
		shareHolderNo = viewPrsnlLoan.getShareHolderNo();
		// For example, "PAN,Voter" becomes two entries. A loan whose ID proof is one value with no
		// comma gives a one-element array.
		idProof = viewPrsnlLoan.getIdProof().split(",");
		fileCharge = viewPrsnlLoan.getFileCharge();
		insuranceFee = viewPrsnlLoan.getInsuranceFee();
		extraAmount = viewPrsnlLoan.getExtraAmt();
		// Snapshot the fees before the page can edit them; editRequestLoan compares against these.
		oldFileCharge = fileCharge;
		oldInsuranceFee = insuranceFee;
		// The loan keeps these numbers as strings; a non-numeric value throws
		// NumberFormatException here and the page cannot open.
		loanAmount = Double.parseDouble(viewPrsnlLoan.getLoanAmount());
		interst = Double.parseDouble(viewPrsnlLoan.getLoanInterest());
		duration = Double.parseDouble(viewPrsnlLoan.getLoanTerm());
		frequency = Integer.parseInt(viewPrsnlLoan.getFrequency());
		rd_fdNo = viewPrsnlLoan.getRd_fdNo();
		// The scheme found for the linked RD/FD number drives showField: a null result hides the
		// scheme fields.
		selectedScheme = obj.checkSchemeByUserNo(rd_fdNo);
		reason = viewPrsnlLoan.getReason();
		emiType = viewPrsnlLoan.getEmiType();
		centerList = obj.allcenter(branchId, "all",conn);
		center = viewPrsnlLoan.getCenter();
		// approval cheque/acc details
		appChqNo = viewPrsnlLoan.getAppChqNo();
		appAccNo = viewPrsnlLoan.getAppAccNo();
		appBankName = viewPrsnlLoan.getAppBankName();
		appBankBranch = viewPrsnlLoan.getAppBankBranch();
		// guarantor 1 cheque/acc details
		g1AccNo = viewPrsnlLoan.getG1AccNo();
		g1BankBranch = viewPrsnlLoan.getG1BankBranch();
		g1BankName = viewPrsnlLoan.getG1BankName();
		g1ChqNo = viewPrsnlLoan.getG1ChqNo();
		// guarantor 2 cheque/acc details
		g2AccNo = viewPrsnlLoan.getG2AccNo();
		g2BankBranch = viewPrsnlLoan.getG2BankBranch();
		g2BankName = viewPrsnlLoan.getG2BankName();
		g2ChqNo = viewPrsnlLoan.getG2ChqNo();
		// date
		requestDate = viewPrsnlLoan.getRequestDate();
		// view value
		emiPayment = viewPrsnlLoan.getInstallAmount();
		guarantor1 = viewPrsnlLoan.getFirstGuarantor();
		guarantor2 = viewPrsnlLoan.getSecondGuarantor();
		if (selectedScheme != null) {
			showField = true;
		} else {
			showField = false;
		}
		// Only pending loans take the flag from HeaderBean.isDisableEntryDate; any other status
		// always sets it to true.
		if (viewPrsnlLoan.getStatus().equals("pending")) {
			HeaderBean hh = new HeaderBean();
			showLoanField = hh.isDisableEntryDate();
		} else {
			showLoanField = true;
		}
		user_info = obj.userInfoByShareHolderNo(viewPrsnlLoan.getShareHolderNo(),conn);
		// A failure while closing the connection is ignored so the page still loads.
		try {
			conn.close();
		} catch (Exception e) {
		}
	}// constructor end

	/* autocomplete via logged in user branch */
	public List<String> completeText(String name) {
		// Suggestions are limited to share holders of the logged-in user's branch.
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
		return suggestions;
	}

	/**
	 * Commission is either the DSA's flat value or a percentage of the loan amount. For example, a
	 * loan of 10000 at a value of 1.25 gives 125.
	 */
	public void calculateCommission() {
		// A DSA code with no match leaves dsa_info null, and the next line then throws.
		dsa_info = obj.dsaInfoByCode(dsaCode, "Loan");
		double LoanAmt = loanAmount;
		String commType = dsa_info.getCommission_type();
		double commVal = dsa_info.getCommission_value();
		if (commType.equals("flat")) {
			commission = commVal;
		} else {
			commission = (LoanAmt * commVal) / 100;
			// Rounds the percentage result to at most two decimals by formatting and parsing it
			// back.
			commission = Double.parseDouble(new DecimalFormat("##.##").format(commission));
		}
	}// calculate commission end

	/**
	 * Recomputes emiPayment and discount from amount, duration, interest and frequency. The
	 * discount is the amount by which the instalment total exceeds the principal plus the true
	 * interest. Both values are reset first, so a stale discount never survives.
	 */
	public void calculateEMI() {
		discount = 0;
		emiPayment = 0;
		if (emiType.equals("reducing")) {
			emiPayment = obj.calculateLoanEmi(loanAmount, duration, interst, frequency);
			// A zero loan amount forces both results to zero, whatever the calculator returned.
			if (loanAmount == 0) {
				emiPayment = 0;
				discount = 0;
			}
			if (emiPayment > 0) {
				// The instalment total is EMI times duration, so duration counts instalments here.
				double totalPayment = emiPayment * duration;
				double falseInterest = totalPayment - loanAmount;
				double trueInterest = obj.totalInterestForDiscount(loanAmount, duration,
						interst, frequency, emiPayment);
				trueInterest = Math.round(trueInterest);
				// The int cast truncates the difference toward zero.
				discount = (int) (falseInterest - trueInterest);
				discount = Math.round(discount);
			}
		} else {
			// The non-reducing branch uses the calculator's "both" mode and a flat true interest.
			emiPayment = obj.calculateLoanEmiForCalculator(loanAmount, duration, interst,
					frequency, "both");
			if (loanAmount == 0) {
				emiPayment = 0;
				discount = 0;
			}
			if (emiPayment > 0) {
				double totalPayment = emiPayment * duration;
				double falseInterest = totalPayment - loanAmount;
				// Flat interest is amount × rate × duration / (100 × frequency). For 10000 at 12
				// with duration 12 and frequency 12 this gives 1200. If the EMI came back as 935,
				// the total is 11220, the apparent interest is 1220 and the discount is 20.
				double trueInterest = (loanAmount * interst * duration) / (100 * frequency);
				trueInterest = Math.round(trueInterest);
				discount = (int) (falseInterest - trueInterest);
				discount = Math.round(discount);
			}
		}
	}

	public void calculateDiscount() {
	}

	/* autocomplete via logged in user branch */
	public List<String> completeFirstGuarantorText(String name) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		// Excludes the borrower's own share holder number from the first-guarantor suggestions.
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderForFirstGuarantor(branchId, name, shareHolderNo);
		return suggestions;
	}
	/**
	 * Checks the typed first guarantor. A match opens the detail dialog; otherwise a message is
	 * shown and the field is cleared so the form cannot keep an unknown guarantor.
	 */
	public void firstGuantorDetails(){
		Connection conn =DataBaseConnection.JAVAConnection();
		guarantorUser1 = obj.userInfoByShareHolderNo(guarantor1,conn);
		if(guarantorUser1!=null){
			RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
		}
		else{
			FacesContext fc = FacesContext.getCurrentInstance();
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
	 * Like firstGuantorDetails, but it puts the found user in the session under "viewselecteduser"
	 * and opens the full-details page in a new browser window.
	 */
	public void viewDetailsFirst(){
		Connection conn =DataBaseConnection.JAVAConnection();
		guarantorUser1 = obj.userInfoByShareHolderNo(guarantor1,conn);
		if(guarantorUser1!=null){	
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("viewselecteduser", guarantorUser1);
			RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");			
		}
		else{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("First Guarantor User Not Valid"));
			guarantor1="";
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/* autocomplete via logged in user branch */
	public List<String> completeSecondGuarantorText(String name) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		// Excludes both the borrower and the first guarantor, so the same person cannot be picked
		// twice.
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderForSecondGuarantor(branchId, name, shareHolderNo,
				guarantor1);
		return suggestions;
	}
	/**
	 * Stores the second guarantor's lookup in guarantorUser1, the same field the first-guarantor
	 * methods fill, so the shared detail dialog shows whichever guarantor was checked last.
	 */
	public void secondGuantorDetails(){
		Connection conn =DataBaseConnection.JAVAConnection();
		guarantorUser1 = obj.userInfoByShareHolderNo(guarantor2,conn);
		if(guarantorUser1!=null){
			RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
		}
		else{
			FacesContext fc = FacesContext.getCurrentInstance();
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
	 * Opens the full-details page for the second guarantor, passed through the same session
	 * attribute as the first.
	 */
	public void viewDetailsSecond(){
		Connection conn =DataBaseConnection.JAVAConnection();
		guarantorUser1 = obj.userInfoByShareHolderNo(guarantor2,conn);
		if(guarantorUser1!=null){	
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			ss.setAttribute("viewselecteduser", guarantorUser1);
			RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");			
		}
		else{
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null,new FacesMessage("Second Guarantor User Not Valid"));
			guarantor2="";
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	/* autocomplete via logged in user branch */
	public List<String> complete_RD_FD_No(String name) {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		// RD/FD suggestions depend on the chosen scheme and the borrower, so a scheme must be
		// selected first.
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().rd_FD_NoOfUser(branchId, name, selectedScheme, shareHolderNo);
		return suggestions;
	}

	/**
	 * An empty selection hides the scheme fields. selectedScheme must be non-null here or equals
	 * throws.
	 */
	public void checkScheme() {
		if (!selectedScheme.equals(""))
			showField = true;
		else
			showField = false;
	}

	public String editRequestLoan() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		double capital = obj.totalCompanyCapitalAmount(branchId);
		// Recomputing before saving makes the stored EMI and discount match the current inputs and
		// replaces any value the page held.
		calculateEMI();
		if (guarantor1 != null && !guarantor1.equals("")) {
			// Keeps only the part before the first "/", so "G12/ABC" is saved as "G12"; null or
			// empty becomes "".
			if (guarantor1.contains("/")) {
				guarantor1 = guarantor1.substring(0, guarantor1.indexOf("/"));
			}
		} else {
			guarantor1 = "";
		}
		if (guarantor2 != null && !guarantor2.equals("")) {
			if (guarantor2.contains("/")) {
				guarantor2 = guarantor2.substring(0, guarantor2.indexOf("/"));
			}
		} else {
			guarantor2 = "";
		}
		// Blank fees are saved as "0", which also lets the parseDouble comparisons below succeed.
		if(fileCharge.trim().equals(""))
			fileCharge = "0";
		if(insuranceFee.trim().equals(""))
			insuranceFee = "0";
		// The returned count is the success test: any value of 1 or more counts as saved.
		int i = obj.updateBusinessLoanRequest(id, idProof, guarantor1, guarantor2, fileCharge, loanAmount, interst,
				duration, frequency, emiPayment, requestDate, rd_fdNo, reason, discount, appChqNo, appAccNo,
				appBankName, appBankBranch, g1ChqNo, g1AccNo, g1BankName, g1BankBranch, g2ChqNo, g2AccNo, g2BankName,
				g2BankBranch,dsaCode , commission,emiType,insuranceFee,center,extraAmount);
		if (i >= 1) {
			Connection conn = DataBaseConnection.JAVAConnection();
			// Capital is read again before each fee adjustment, so the insurance-fee step sees the
			// balance already changed by the file-charge step.
			capital = obj.totalCompanyCapitalAmount(branchId);
			// The comparison is numeric, so "100" and "100.0" count as unchanged and nothing is
			// adjusted.
			if(Double.parseDouble(fileCharge)!=Double.parseDouble(oldFileCharge)){
				String entryStatus=obj.findFileChargeAndInsFeeEntryStatus(loanNo, "File Charge",conn);
				// Capital moves by the fee difference only while the fee's income entry is active;
				// the income table is updated in either case.
				if(entryStatus.equalsIgnoreCase("active")){
					obj.updateCompanyCapital(branchId, fileCharge, oldFileCharge, capital);
				}
				obj.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, fileCharge, "File Charge",conn);				
			}
			capital = obj.totalCompanyCapitalAmount(branchId);
			if(Double.parseDouble(insuranceFee)!=Double.parseDouble(oldInsuranceFee)){
				String entryStatus=obj.findFileChargeAndInsFeeEntryStatus(loanNo, "Insurance Fee",conn);
				if(entryStatus.equalsIgnoreCase("active")){
					obj.updateCompanyCapital(branchId, insuranceFee, oldInsuranceFee, capital);
				}
				obj.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, insuranceFee, "Insurance Fee",conn);
			}
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Loan Request Updated Succesfully"));
			// Navigates back to the business-loan list after a successful save.
			return "manageBusinessLoan";
		} else {

			FacesContext fc = FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
			// Failure returns an empty outcome together with an error message.
			return "";

		}
	}

	// setter getter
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

	/**
	 * Holds the user from the most recent guarantor lookup, first or second.
	 */
	public UserInfo getGuarantorUser1() {
		return guarantorUser1;
	}

	public void setGuarantorUser1(UserInfo guarantorUser1) {
		this.guarantorUser1 = guarantorUser1;
	}

	/**
	 * Filled only through this class's setter; the lookups above never assign it.
	 */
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

	/**
	 * Kept as text; blank input becomes "0" only when editRequestLoan runs.
	 */
	public String getFileCharge() {
		return fileCharge;
	}

	public void setFileCharge(String fileCharge) {
		this.fileCharge = fileCharge;
	}

	public double getLoanAmount() {
		return loanAmount;
	}

	/**
	 * Changing the amount does not update emiPayment or commission until calculateEMI or
	 * calculateCommission runs.
	 */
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

	public void setEmiPayment(double emiPayment) {
		this.emiPayment = emiPayment;
	}

	/**
	 * Any value set here is overwritten whenever calculateEMI runs, including during
	 * editRequestLoan.
	 */
	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public String getOldFileCharge() {
		return oldFileCharge;
	}

	/**
	 * Changing this baseline changes whether editRequestLoan sees the file charge as edited and
	 * adjusts capital.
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

	/**
	 * The code picked here is looked up again by calculateCommission.
	 */
	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public double getCommission() {
		return commission;
	}

	public void setCommission(double commission) {
		this.commission = commission;
	}

	public String getEmiType() {
		return emiType;
	}

	/**
	 * Chooses the branch in calculateEMI: "reducing" uses the reducing-balance calculator, and any
	 * other value uses the flat formula.
	 */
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

	/**
	 * Baseline for the insurance-fee comparison in editRequestLoan.
	 */
	public void setOldInsuranceFee(String oldInsuranceFee) {
		this.oldInsuranceFee = oldInsuranceFee;
	}

	/**
	 * Static accessors for the shared list; they read and replace the same list for every
	 * instance.
	 */
	public static List<String> getList() {
		return list;
	}

	public static void setList(List<String> list) {
		EditBusinessLoanBean.list = list;
	}

	public DsaListInfo getDsa_info() {
		return dsa_info;
	}

	/**
	 * Set once in the constructor from the loan status; no action method changes it.
	 */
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

	/**
	 * Passed unchanged to updateBusinessLoanRequest; no calculation here uses it.
	 */
	public double getExtraAmount() {
		return extraAmount;
	}

	public void setExtraAmount(double extraAmount) {
		this.extraAmount = extraAmount;
	}
}
