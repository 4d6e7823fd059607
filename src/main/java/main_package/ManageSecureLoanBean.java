/*
 * Backs a JSF page that searches secured loans and opens view, edit and print pages for the chosen
 * loan. At creation the constructor loads the DSA, frequency and security-type choice lists on one
 * connection. For employee users, when the employee-wise data setting is active, it also presets
 * dsaCode. searchData fills pList from six filter fields, and freqWiseLoanList fills loanList for
 * a frequency. The view, edit and print methods store selectedLoan in the session under
 * "selectedLoan" and then open a page in a new browser window, so a row must be selected first.
 * printSanctionLoan opens one page for each print flag that is set, so one call can open several
 * windows.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ViewScoped
@ManagedBean(name = "manageSecureLoan")
public class ManageSecureLoanBean implements Serializable{
	DataBaseMethods obj= new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	/**
	 * Result of searchData. The search filters and selectedLoan are bound from the page.
	 */
	ArrayList<LoanInfo> pList;
	ArrayList<LoanInfo> activeLoanList;
	ArrayList<LoanInfo> closeLoanList;
	LoanInfo selectedLoan;
	DataBaseMethodsHemant dbmh= new DataBaseMethodsHemant();

	String searchType;
	String dsaCode;
	String loanSearchType;
	String searchLoan;
	String userId;
	String securityType;
	ArrayList<SelectItem>freqList;
	ArrayList<SelectItem>dsaList;
	ArrayList<SelectItem>loanList;
	ArrayList<SelectItem> loanSecurityList;

	/**
	 * Print options read only by printSanctionLoan. Each one set adds a window to open.
	 */
	boolean printOne;
	boolean printTwo;
	boolean printThree;
	boolean printFour;
	boolean printFive;
	boolean printSix;
	boolean printSeven;
	boolean printEight;
	boolean printNine;
	boolean printTenth;
	boolean printEleventh;
	boolean printTwelth;
	/**
	 * Set by freqWiseLoanList once a frequency is chosen.
	 */
	boolean showBtn;
	boolean disDsa;
	boolean showData;
	boolean printMob1;
	boolean printMob2;
	boolean showMobile;
	boolean printVehicleLoan;

	DbYashwant dby=new DbYashwant();
	DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
	String companyName;

	/**
	 * Runs when the view-scoped bean is created. It needs an existing session whose "branchId"
	 * attribute is an Integer.
	 */
	public ManageSecureLoanBean() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		// This one connection serves every query below and is closed after the employee check.
		Connection conn=DataBaseConnection.JAVAConnection();
		dsaList=obj.allDsaList(branchId,"",conn);
		freqList=obj.frequencySelectItemListFormLoanTable(branchId,"secure_loan",conn);
		companyName=dbmt.companyNameByBranchId(branchId);
		userId=obj.userId();
		loanSecurityList=dby.secureLoanSecurityList(conn);
		String empDataStatus=obj.checkSMessageApiDetailFromTable("employee_wise_data", "", conn);
		// dsaCode is preset only when the user type is exactly "employee" and the stored setting
		// reads "active" in any letter case. Otherwise dsaCode stays null until the page sets it.
		if(obj.userType().equals("employee")&& empDataStatus.equalsIgnoreCase("active")) {
			dsaCode=obj.dsaCodeByEmpUserId(userId,conn);
			// disDsa is false only for the one company name compared here, and true for every
			// other company.
			if(companyName.equalsIgnoreCase("ACME LENDING")) {
				disDsa=false;
			}else {
				disDsa=true;
			}

		}
		try {
			conn.close();
		} catch (SQLException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Calls secureLoanList with the branch and the page filters as they stand. showMobile is true
	 * only when searchType is "14".
	 */
	public void searchData() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		pList=obj.secureLoanList(branchId,dsaCode,loanSearchType,searchType,searchLoan,securityType);
		showData=true;
		if(searchType.equalsIgnoreCase("14")) {
			showMobile=true;
		}else {
			showMobile=false;
		}
	}
	public void freqWiseLoanList() {
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId = (int) ss.getAttribute("branchId");
		// Opens its own connection for the loan-number list and closes it afterwards.
		Connection conn=DataBaseConnection.JAVAConnection();
		showBtn=true;
		loanList=obj.loanNoListFreqWise(searchType,"secure_loan",branchId,conn);
		try {
			conn.close();
		} catch (SQLException e) {

			e.printStackTrace();
		}
	}
	/**
	 * Besides the loan, it stores "pageName" naming this page in the session before opening the
	 * view page.
	 */
	public void viewSecureLoan(){
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);
		ss.setAttribute("pageName", "manageSecureLoan.xhtml");
		RequestContext.getCurrentInstance().execute("window.open('viewSecureLoan.xhtml')");
	}


	public void printSanctionLoan(){

		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		ss.setAttribute("selectedLoan", selectedLoan);

		// The flags are checked one after another with no else, so every flag that is set opens
		// its own window in this order.
		if(printOne){
			RequestContext.getCurrentInstance().execute("window.open('printFormatOfSanctionNote.xhtml')");

		}
		if(printTwo){
			RequestContext.getCurrentInstance().execute("window.open('printSanctionLetter.xhtml')");

		}
		if(printThree){
			RequestContext.getCurrentInstance().execute("window.open('printRepaymentSchedule.xhtml')");

		}
		if(printFour){

			RequestContext.getCurrentInstance().execute("window.open('printRepayment.xhtml')");	

		}
		if(printFive){
			RequestContext.getCurrentInstance().execute("window.open('printDpn.xhtml')");
		}
		if(printSix){
			RequestContext.getCurrentInstance().execute("window.open('printAgreementForm.xhtml')");
		}
		if(printSeven){
			RequestContext.getCurrentInstance().execute("window.open('printDisbursementLetter.xhtml')");
		}
		if(printEight){
			RequestContext.getCurrentInstance().execute("window.open('printDpnHindi.xhtml')");
		}
		if(printNine){
			RequestContext.getCurrentInstance().execute("window.open('printWelcomeLetter.xhtml')");
		}
		// RequestContext.execute only queues script that runs when the response reaches the
		// browser. So the attribute set after the call is still in place before the form page
		// loads.
		if(printTenth){
			RequestContext.getCurrentInstance().execute("window.open('printLoanApplicationForm.xhtml')");
			UserInfo selecteduser = new UserInfo();
			// allShareHoldersForView runs twice. The second call uses the shareholder number from
			// the first result, and the outcome is stored as "selecteduserForPrintRegForm".
			selecteduser=obj.allShareHoldersForView(selectedLoan.getShareHolderNo(), selecteduser);
			selecteduser = obj.allShareHoldersForView(selecteduser.getShareHolderNo(), selecteduser);						
			ss.setAttribute("selecteduserForPrintRegForm", selecteduser);
		}
		if (printEleventh) {
			RequestContext.getCurrentInstance().execute("window.open('printLoanForm.xhtml')");
		}
		if(printTwelth) {
			// securityType "14" or "15" chooses the mobile agreement page. Any other value chooses
			// the gold loan format. securityType must be non-null here.
			if (securityType.equalsIgnoreCase("14")||securityType.equalsIgnoreCase("15")) {
				RequestContext.getCurrentInstance().execute("window.open('printMobileAggrementIII.xhtml')");
			}else {
				RequestContext.getCurrentInstance().execute("window.open('printGoldLoanFormat.xhtml')");
			}
		}
		// printMob1 opens two agreement pages in one go.
		if(printMob1) {
			RequestContext.getCurrentInstance().execute("window.open('printMobileAgreement.xhtml')");

			RequestContext.getCurrentInstance().execute("window.open('printMobileAgreementII.xhtml')");

		}
		if (printVehicleLoan) {
			ss.setAttribute("selectedLoan", selectedLoan);

			RequestContext.getCurrentInstance().execute("window.open('printFormateRKFinanceVehicleLoan.xhtml')");
		}
	}

	public void editSecureLoan() {
		HttpSession hh = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		hh.setAttribute("selectedLoan", selectedLoan);

		RequestContext.getCurrentInstance().execute("window.open('editSecureLoan.xhtml')");
	}

	/**
	 * Opens the same agreement page as printSix, but on its own without the other flags.
	 */
	public void printAgreementForm() {
		HttpSession hh = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		hh.setAttribute("selectedLoan", selectedLoan);
		RequestContext.getCurrentInstance().execute("window.open('printAgreementForm.xhtml')");
	}

	public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}

	public ArrayList<LoanInfo> getpList() {
		return pList;
	}

	public void setpList(ArrayList<LoanInfo> pList) {
		this.pList = pList;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public ArrayList<SelectItem> getFreqList() {
		return freqList;
	}

	public void setFreqList(ArrayList<SelectItem> freqList) {
		this.freqList = freqList;
	}

	/**
	 * The flags keep their values between calls, so calling printSanctionLoan again reopens the
	 * same set of pages.
	 */
	public boolean isPrintOne() {
		return printOne;
	}

	public void setPrintOne(boolean printOne) {
		this.printOne = printOne;
	}

	public boolean isPrintTwo() {
		return printTwo;
	}

	public void setPrintTwo(boolean printTwo) {
		this.printTwo = printTwo;
	}

	public boolean isPrintThree() {
		return printThree;
	}

	public void setPrintThree(boolean printThree) {
		this.printThree = printThree;
	}

	public boolean isPrintFour() {
		return printFour;
	}

	public void setPrintFour(boolean printFour) {
		this.printFour = printFour;
	}

	public boolean isPrintFive() {
		return printFive;
	}

	public void setPrintFive(boolean printFive) {
		this.printFive = printFive;
	}

	public boolean isPrintSix() {
		return printSix;
	}

	public void setPrintSix(boolean printSix) {
		this.printSix = printSix;
	}

	public boolean isPrintSeven() {
		return printSeven;
	}

	public void setPrintSeven(boolean printSeven) {
		this.printSeven = printSeven;
	}

	public boolean isPrintEight() {
		return printEight;
	}

	public void setPrintEight(boolean printEight) {
		this.printEight = printEight;
	}

	public boolean isPrintNine() {
		return printNine;
	}

	public void setPrintNine(boolean printNine) {
		this.printNine = printNine;
	}

	public boolean isPrintTenth() {
		return printTenth;
	}

	public void setPrintTenth(boolean printTenth) {
		this.printTenth = printTenth;
	}

	public boolean isPrintEleventh() {
		return printEleventh;
	}

	public void setPrintEleventh(boolean printEleventh) {
		this.printEleventh = printEleventh;
	}

	public String getDsaCode() {
		return dsaCode;
	}

	public void setDsaCode(String dsaCode) {
		this.dsaCode = dsaCode;
	}

	public String getLoanSearchType() {
		return loanSearchType;
	}

	public void setLoanSearchType(String loanSearchType) {
		this.loanSearchType = loanSearchType;
	}

	public String getSearchLoan() {
		return searchLoan;
	}

	public void setSearchLoan(String searchLoan) {
		this.searchLoan = searchLoan;
	}

	public ArrayList<SelectItem> getDsaList() {
		return dsaList;
	}

	public void setDsaList(ArrayList<SelectItem> dsaList) {
		this.dsaList = dsaList;
	}

	public boolean isShowBtn() {
		return showBtn;
	}

	public void setShowBtn(boolean showBtn) {
		this.showBtn = showBtn;
	}

	public ArrayList<SelectItem> getLoanList() {
		return loanList;
	}

	public void setLoanList(ArrayList<SelectItem> loanList) {
		this.loanList = loanList;
	}

	public boolean isDisDsa() {
		return disDsa;
	}

	public void setDisDsa(boolean disDsa) {
		this.disDsa = disDsa;
	}

	public boolean isShowData() {
		return showData;
	}

	public void setShowData(boolean showData) {
		this.showData = showData;
	}

	public ArrayList<SelectItem> getLoanSecurityList() {
		return loanSecurityList;
	}

	public void setLoanSecurityList(ArrayList<SelectItem> loanSecurityList) {
		this.loanSecurityList = loanSecurityList;
	}

	public String getSecurityType() {
		return securityType;
	}

	public void setSecurityType(String securityType) {
		this.securityType = securityType;
	}

	public boolean isPrintTwelth() {
		return printTwelth;
	}

	public void setPrintTwelth(boolean printTwelth) {
		this.printTwelth = printTwelth;
	}

	public boolean isPrintMob1() {
		return printMob1;
	}

	public void setPrintMob1(boolean printMob1) {
		this.printMob1 = printMob1;
	}

	public boolean isPrintMob2() {
		return printMob2;
	}

	public void setPrintMob2(boolean printMob2) {
		this.printMob2 = printMob2;
	}

	public boolean isShowMobile() {
		return showMobile;
	}

	public void setShowMobile(boolean showMobile) {
		this.showMobile = showMobile;
	}

	public boolean isPrintVehicleLoan() {
		return printVehicleLoan;
	}

	public void setPrintVehicleLoan(boolean printVehicleLoan) {
		this.printVehicleLoan = printVehicleLoan;
	}

}
