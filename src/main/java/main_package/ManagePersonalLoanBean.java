/*
 * Backs a view-scoped JSF page for managing personal loans: it lists loans for the session's
 * branch, filters them, and runs actions on one selected loan or a multi-selection. The
 * constructor reads the branch id from the HTTP session and loads the frequency and DSA option
 * lists through the shared DataBaseMethods helper. It then runs searchData, so the loan table is
 * filled before the first render. Most actions follow one pattern: store selectedLoan, or a list
 * built from the selection, in the session, then have PrimeFaces open another page in a new
 * browser window. Update actions that change loans reload pList with the same filter fields.
 */
package main_package;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;
import org.primefaces.model.UploadedFile;

import elralia.BorrowerLenderInfo;

@ManagedBean (name="managePersonalLoan")
@ViewScoped
public class ManagePersonalLoanBean implements Serializable{

	// Shared helper for every database read and write in this bean. Some of its calls are given an
	// explicit connection, which the caller opens and closes; the others get no connection from
	// this bean.
	DataBaseMethods obj=new DataBaseMethods();
	private static final long serialVersionUID = 1L;
	ArrayList<LoanInfo> pList,activeLoanList,closeLoanList;
	ArrayList<LoanInfo> multiSelectList;
	LoanInfo selectedLoan;
	// Filter defaults: "All" for frequency and loan number, and dsaCode "-1". These strings go as
	// they are to personalLoanListByDate. dsaCode keeps "-1" unless the constructor's employee
	// rule or the page's setter replaces it.
	String searchType="All",searchLoan="All",newDsaCode,dsaCode="-1";
	// loanSearchType starts as "unpaid", so the first search in the constructor uses that filter.
	String loanSearchType="unpaid",userId,remark;
	ArrayList<SelectItem> freqList,loanList,dsaList;
	ArrayList<BorrowerLenderInfo> manualChargesList;
	BorrowerLenderInfo selectedRow;
	// Ten document slots. docNPath holds the stored file name for slot N, and loanNo is the number
	// used to build those names. Both are filled by viewDocument.
	String doc1Path,doc2Path,doc3Path,doc4Path,doc5Path,doc6Path,doc7Path,doc8Path,doc9Path,doc10Path,loanNo;
	// A newly uploaded file for the matching slot. A slot whose file is null or rejected keeps its
	// existing docNPath.
	UploadedFile doc1photo,doc2photo,doc3photo,doc4photo,doc5photo,doc6photo,doc7photo,doc8photo,doc9photo,doc10photo;
	Date emiDate,chargesDate;
	// totalLoan is the size of pList after the last searchData call, for example 0 when no loan
	// matches. chargesAmount is the whole-number amount for addCharges.
	int totalLoan,chargesAmount;
	// Each printX flag, together with the finPX flags and printInsuranseFormat below, opens its
	// own page in printSanctionLoan. Several can be true at once. disDsa is set only by the
	// constructor's employee rule. showBtn is set by freqWiseLoanList.
	boolean showData,showBtn,disDsa,printOne,printTwo,printThree,printFour,printFive,printSix,printSeven,printEight,printNine,printTenth,printEleventh;
	boolean printTwelfth,printThirteen,printFourteen,finPFirst,finPSecound,finPThird,finPfour,finPFive,finPSix,finPSeven,finazone;
	boolean printInsuranseFormat;
	Date fromDate,toDate;
	public ManagePersonalLoanBean(){
		
		// getSession(false) returns no new session, so this bean relies on a session that already
		// holds "branchId". The cast and unboxing turn that attribute into an int.
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		// One connection serves all the constructor's lookups and is closed once, after the last
		// of them.
		Connection conn=DataBaseConnection.JAVAConnection();
		
		freqList=obj.frequencySelectItemListFormLoanTable(branchId, "personalloan", conn);
		dsaList=obj.allDsaList(branchId, "", conn);
		userId=obj.userId();
		
		// Reads the "employee_wise_data" setting. Only a value equal to "active", ignoring case,
		// turns on the employee restriction below.
		String empDataStatus=obj.checkSMessageApiDetailFromTable("employee_wise_data", "", conn);
		// For an employee user with that setting active, the DSA filter is fixed to the employee's
		// own code, and disDsa records that it is locked. Every later search and refresh then uses
		// that code instead of "-1".
		if(obj.userType().equals("employee") && empDataStatus.equalsIgnoreCase("active")){
			dsaCode=obj.dsaCodeByEmpUserId(userId, conn);
			disDsa=true;
		}
		
		// A failure to close is only printed, so construction still goes on to read the session
		// and search.
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		// The selected loan is carried across pages in the session under "selectedLoan". The view,
		// edit and print actions below write that same key.
		selectedLoan=(LoanInfo)ss.getAttribute("selectedLoan");
		
		//Firm name decides which firm-specific print formats are offered
		UserInfo selected=(UserInfo)ss.getAttribute("selectedDataForHeaderBean");
		// The stored firm name may be the literal text "null", which is checked first. Only an
		// exact, case-insensitive match with the one firm name tested sets finazone.
		if(!(selected.firm_name).equalsIgnoreCase("null")){
			if((selected.firm_name).equalsIgnoreCase("FINAZONE MICRO SERVICES FOUNDATION")){
				finazone=true;
			 }
		 }
		
		// Both dates start at the moment the bean is built. The search call fills pList and
		// totalLoan so the table has data on first display.
		fromDate=toDate=new Date();
		searchData();
	}
	
	
	//Loan numbers for the selected frequency
	public void freqWiseLoanList(){
		
		// Same session lookup as the constructor: it needs an existing session with "branchId"
		// set.
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		
		// showBtn is set before the lookup, so it stays true even if the loan list comes back
		// empty.
		showBtn=true;
		// searchType is the frequency chosen on the page. The result replaces the loan-number
		// choices that searchLoan is picked from.
		loanList=obj.loanNoListFreqWise(searchType, "personalloan", branchId, conn);
		
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	//view and upload documents
	public void viewDocument()
	{
	// Reloads the loan's document fields into selectedLoan with a new helper instance, then copies
	// the loan number and all ten stored paths into bean fields. updateDocument needs this to run
	// first: it builds new names from loanNo and writes back all ten paths.
	selectedLoan=new DataBaseMethods().loanDocumentsForView("personalloan",selectedLoan.getLoanNo(),selectedLoan);
	loanNo=selectedLoan.getLoanNo();
	 doc1Path=selectedLoan.getDoc1PathForEdit();
	 doc2Path=selectedLoan.getDoc2PathForEdit();
	 doc3Path=selectedLoan.getDoc3PathForEdit();
	 doc4Path=selectedLoan.getDoc4PathForEdit();
	 doc5Path=selectedLoan.getDoc5PathForEdit();
	 doc6Path=selectedLoan.getDoc6PathForEdit();
	 doc7Path=selectedLoan.getDoc7PathForEdit();
	 doc8Path=selectedLoan.getDoc8PathForEdit();
	 doc9Path=selectedLoan.getDoc9PathForEdit();
	 doc10Path=selectedLoan.getDoc10PathForEdit();
	
	}
	// For each slot 1 to 10, a new file is accepted only if it is not null, is larger than 0 bytes
	// and smaller than 1048576 bytes (1024 × 1024). Its extension must also be letters and digits.
	// An accepted file is written by makeProfile as loanNo_N.ext. For example, loan "PL12", slot 3
	// and "id.JPG" give "PL12_3.JPG". After all slots are handled, one database call stores all
	// ten paths.
	public String updateDocument() throws IOException{
	 	if ((doc1photo != null) && (doc1photo.getSize()>0 && (doc1photo.getSize())<1048576)) { 
			// The extension is the last dot-separated part of the name, so "scan.pdf" and
			// "a.b.pdf" both give "pdf".
			String exten[]=doc1photo.getFileName().split("\\.");
			// A name with no dot gives one part, so "scan" is skipped and the slot keeps its old
			// path. split drops trailing empty parts, so "file." is also skipped. ".pdf" gives
			// ["", "pdf"] and is accepted as "pdf".
			if(exten.length>1 && isPlainExtension(exten[exten.length-1])){
				// loanNo comes from viewDocument. The slot number inside the name keeps the ten
				// files of one loan from overwriting each other.
				doc1Path=loanNo+"_1"+"."+exten[exten.length-1];
				obj.makeProfile(doc1photo, doc1Path);
			}
		}
		  
		// Slots 2 through 10 repeat slot 1's size and extension rules. Only the suffix differs.
		if ((doc2photo != null) && (doc2photo.getSize()>0 && (doc2photo.getSize())<1048576)) {
			 
			String exten[]=doc2photo.getFileName().split("\\.");
			if(exten.length>1 && isPlainExtension(exten[exten.length-1])){
				doc2Path=loanNo+"_2"+"."+exten[exten.length-1];
				obj.makeProfile(doc2photo, doc2Path);
			}
		}
		if ((doc3photo != null) && (doc3photo.getSize()>0 && (doc3photo.getSize())<1048576)) {
		 
			String exten[]=doc3photo.getFileName().split("\\.");
			if(exten.length>1 && isPlainExtension(exten[exten.length-1])){
				doc3Path=loanNo+"_3"+"."+exten[exten.length-1];
				obj.makeProfile(doc3photo, doc3Path);
			}
		}
		if ((doc4photo != null) && (doc4photo.getSize()>0 && (doc4photo.getSize())<1048576)) {
		  
			String exten[]=doc4photo.getFileName().split("\\.");
			if(exten.length>1 && isPlainExtension(exten[exten.length-1])){
				doc4Path=loanNo+"_4"+"."+exten[exten.length-1];
				obj.makeProfile(doc4photo, doc4Path);
			}
		}
		if ((doc5photo != null) && (doc5photo.getSize()>0 && (doc5photo.getSize())<1048576)) {
		
			String exten[]=doc5photo.getFileName().split("\\.");
			if(exten.length>1 && isPlainExtension(exten[exten.length-1])){
				doc5Path=loanNo+"_5"+"."+exten[exten.length-1];
				obj.makeProfile(doc5photo, doc5Path);
			}
		}
		if ((doc6photo != null) && (doc6photo.getSize()>0 && (doc6photo.getSize())<1048576)) {
		
			String exten[]=doc6photo.getFileName().split("\\.");
			if(exten.length>1 && isPlainExtension(exten[exten.length-1])){
				doc6Path=loanNo+"_6"+"."+exten[exten.length-1];
				obj.makeProfile(doc6photo, doc6Path);
			}
		}
		if ((doc7photo != null) && (doc7photo.getSize()>0 && (doc7photo.getSize())<1048576)) {
			
			String exten[]=doc7photo.getFileName().split("\\.");
			if(exten.length>1 && isPlainExtension(exten[exten.length-1])){
				doc7Path=loanNo+"_7"+"."+exten[exten.length-1];
				obj.makeProfile(doc7photo, doc7Path);
			}
		}
		if ((doc8photo != null) && (doc8photo.getSize()>0 && (doc8photo.getSize())<1048576)) {
		   
			String exten[]=doc8photo.getFileName().split("\\.");
			if(exten.length>1 && isPlainExtension(exten[exten.length-1])){
				doc8Path=loanNo+"_8"+"."+exten[exten.length-1];
				obj.makeProfile(doc8photo, doc8Path);
			}
		}
		if ((doc9photo != null) && (doc9photo.getSize()>0 && (doc9photo.getSize())<1048576)) {
		
			String exten[]=doc9photo.getFileName().split("\\.");
			if(exten.length>1 && isPlainExtension(exten[exten.length-1])){
				doc9Path=loanNo+"_9"+"."+exten[exten.length-1];
				obj.makeProfile(doc9photo, doc9Path);
			}
		}
		if ((doc10photo != null) && (doc10photo.getSize()>0 && (doc10photo.getSize())<1048576)) {
			
			String exten[]=doc10photo.getFileName().split("\\.");
			if(exten.length>1 && isPlainExtension(exten[exten.length-1])){
				// The suffix is "_10", so loan "PL12" with "deed.pdf" becomes "PL12_10.pdf".
				doc10Path=loanNo+"_10"+"."+exten[exten.length-1];
				obj.makeProfile(doc10photo, doc10Path);
			}
			}
		
		// All ten paths are sent, changed or not, keyed by the loan's row id. Unchanged slots
		// therefore rewrite their current values.
		int i=obj.updateLoanDocumentDetail(selectedLoan.getId(),"personalloan", doc1Path, doc2Path, doc3Path, doc4Path, doc5Path, doc6Path,
				doc7Path, doc8Path, doc9Path,doc10Path);
				System.out.println("value of the i  return is :"+i);
				// A count of at least one updated row is reported as success. Files already
				// written by makeProfile stay in place whichever message is shown.
				if(i>=1)
				  	 {   
				  		  FacesContext fc= FacesContext.getCurrentInstance();
					  	  fc.addMessage(null,new FacesMessage(" Documents Upload Sucessfully Done"));
				  
					  	}
				  	else{
				  		  FacesContext fc= FacesContext.getCurrentInstance();
				  		  fc.addMessage(null,new FacesMessage("Error in Documents Upload" ));
				  		  }	
		// Navigates back to this same page.
		return "managePersonalLoan.xhtml";
	}
	
	private static boolean isPlainExtension(String ext){
		// matches needs the whole string to be one or more ASCII letters or digits. "pdf" and
		// "JPG" pass. "", "p df" and "tar/gz" fail, so only the loan number, slot and this plain
		// extension make up the built file name.
		return ext.matches("[A-Za-z0-9]+");
	}
	
	
	
	public void searchData(){
		
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		
		// Prints the branch and the four filter values to standard output before querying.
		System.out.println(branchId+" "+dsaCode+" "+loanSearchType+" "+searchType+" "+searchLoan);
		
		// Branch, DSA code, payment-status filter, frequency and loan number together select the
		// rows. The size is stored so the page can show a total, for example 0 for an empty
		// result.
		pList=obj.personalLoanListByDate(branchId, dsaCode, loanSearchType, searchType, searchLoan);   
		totalLoan=pList.size();
		showData=true;
	}
	
	public void manualChargesData(){
		// Loads the manual charges recorded against the selected loan's number, so selectedLoan
		// must be set before this runs.
		manualChargesList=obj.manualChargesDataList(selectedLoan.getLoanNo(), "personalloan");
	}
	
	public void deleteEntry(){
		// Deletes the charge row chosen in the charges table, identified by its id.
		int i=obj.deleteManualChargeEntry(selectedRow.getId());
		if(i>0){
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Manual Charges Deleted Sucessfully..."));
			// The list is reloaded only after a successful delete, so the removed row disappears.
			// After a failure the table is left unchanged.
			manualChargesData();
		}else{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error Occurred!!! Please Try Again...."));
		}
	}
	
	public void updateDsa(){
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		// The connection is opened only when at least one account is selected, and closed after
		// the transfers and the list reload.
		if(multiSelectList.size()>0){
			int count=0;
			Connection conn=DataBaseConnection.JAVAConnection();
			for(LoanInfo uu:multiSelectList){
				// Accounts already on the target code are skipped. count adds up what each update
				// returns. For example, three selected accounts with one already on the new code,
				// and two updates returning 1 each, give count 2 in the message.
				if(!uu.getDsacode().equals(newDsaCode)){
					count+=obj.updateDsaInLoanAccount(uu.getId(), newDsaCode, "personalloan", conn);
				}
			}
			context.getCurrentInstance().addMessage(null,new FacesMessage(count+" Account Has been Successfully Tranfer in the Code of "+newDsaCode));
			// Reloads the table with the current filters. With a locked dsaCode, transferred
			// accounts can drop out of the employee's own list.
			pList=obj.personalLoanListByDate(branchId, dsaCode, loanSearchType, searchType, searchLoan);
			try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}else{
			context.getCurrentInstance().addMessage(null,new FacesMessage("Dear User, Please Select at least one Loan Account for Transfer"));
		}
	}
	
	public void firstEmiDueDate(){
		// Copies the loan's current first EMI date into the edit field. updateEmiDueDate compares
		// the edited value against that same stored date.
		emiDate=selectedLoan.getEmiDate();
	}
	public void viewPersonalLoan(){
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession)context.getExternalContext().getSession(false);
		// Session attributes are how the selection and the page name reach the window opened next.
		// They must be set before the script is queued.
		ss.setAttribute("selectedLoan", selectedLoan);
		ss.setAttribute("pageName", "editViewPersonalLoan.xhtml");
		RequestContext.getCurrentInstance().execute("window.open('viewPersonalLoan.xhtml')");
	}
	//Sanction Loan Format Code Start
	public void printSanctionLoan(){
		
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession)context.getExternalContext().getSession(false);
		// Each flag below is tested on its own, in a fixed order, so every true flag opens its own
		// window in this one call.
		ss.setAttribute("selectedLoan", selectedLoan);
		
		if(printOne){
			RequestContext.getCurrentInstance().execute("window.open('printFormatOfSanctionNote.xhtml')");
		} if(printTwo){
			RequestContext.getCurrentInstance().execute("window.open('printSanctionLetter.xhtml')");
		} if(printThree){
			RequestContext.getCurrentInstance().execute("window.open('printRepaymentSchedule.xhtml')");
		} if(printFour){
			RequestContext.getCurrentInstance().execute("window.open('printRepayment.xhtml')");
		} if(printFive){
			RequestContext.getCurrentInstance().execute("window.open('printDpn.xhtml')");
		} if(printSix){
			RequestContext.getCurrentInstance().execute("window.open('printAgreementForm.xhtml')");
		} if(printSeven){
			RequestContext.getCurrentInstance().execute("window.open('printDisbursementLetter.xhtml')");
		} if(printEight){
			RequestContext.getCurrentInstance().execute("window.open('printDpnHindi.xhtml')");
		} if(printNine){
			RequestContext.getCurrentInstance().execute("window.open('printWelcomeLetter.xhtml')");
		} if(printTenth){
			RequestContext.getCurrentInstance().execute("window.open('printLoanApplicationForm.xhtml')");
			// The application-form page also needs member details. These are loaded twice: first
			// by the loan's shareholder number, then by the number the first call put into
			// selecteduser. The result is stored under "selecteduserForPrintRegForm".
			UserInfo selecteduser=new UserInfo();
			selecteduser=obj.allShareHoldersForView(selectedLoan.getShareHolderNo(), selecteduser);
			selecteduser=obj.allShareHoldersForView(selecteduser.getShareHolderNo(), selecteduser);
			// The browser opens the window only after this response arrives, so setting the
			// attribute after queuing the script still comes before the new page's request.
			ss.setAttribute("selecteduserForPrintRegForm", selecteduser);
		}if(printEleventh){
			/*printLoanForm*/
			RequestContext.getCurrentInstance().execute("window.open('printLoanForm.xhtml')");
		}if(printTwelfth){
			RequestContext.getCurrentInstance().execute("window.open('printAgreementFormII.xhtml')");
		}if(printThirteen){
			RequestContext.getCurrentInstance().execute("window.open('printChequeForm.xhtml')");
		}if(printFourteen){
			RequestContext.getCurrentInstance().execute("window.open('printChequeG1Form.xhtml')");
		}if(printInsuranseFormat){
			// A zero insurance fee shows a message and returns at once. Any finPX flags still to
			// come are then not handled in this call, although windows from earlier flags are
			// already queued.
			if(Double.valueOf(selectedLoan.getInsuranceFee()).doubleValue()==0){
				context.getCurrentInstance().addMessage(null,new FacesMessage("Insurance Fee is Zero"));
				return;
			}else{
				UserInfo selecteduser=new UserInfo();
				selecteduser=obj.allShareHoldersForView(selectedLoan.getShareHolderNo(), selecteduser);
				selecteduser=obj.allShareHoldersForView(selecteduser.getShareHolderNo(), selecteduser);
				ss.setAttribute("selecteduserForPrintRegForm", selecteduser);
				// Two certificate pages open from the same session data: an English one and a
				// Hindi one.
				RequestContext.getCurrentInstance().execute("window.open('printInsuranceCertificate.xhtml')");
				RequestContext.getCurrentInstance().execute("window.open('printInsuranceCertificateHindi.xhtml')");
			}
		}if(finPFirst){
			RequestContext.getCurrentInstance().execute("window.open('PrintFinazoneSactionLetter.xhtml')");
		}if(finPSecound){
			RequestContext.getCurrentInstance().execute("window.open('printDemandPromissoryNote.xhtml')");
		}if(finPThird){
			RequestContext.getCurrentInstance().execute("window.open('printInsuranceConsent.xhtml')");
		}if(finPfour){
			RequestContext.getCurrentInstance().execute("window.open('printDemandPrommisory2.xhtml')");
		}if(finPFive){
			RequestContext.getCurrentInstance().execute("window.open('printLoanReceipt.xhtml')");
		}if(finPSix){
			RequestContext.getCurrentInstance().execute("window.open('PrintConsentLetter.xhtml')");
		}if(finPSeven){
			RequestContext.getCurrentInstance().execute("window.open('printAgreementIII.xhtml')");
		}

	}
	//Sanction Loan Format Code End
	public void editPersonalLoan(){
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession)context.getExternalContext().getSession(false);
		
		// Stores the selection under the shared key so the edit page, opened in a new window,
		// works on this loan.
		ss.setAttribute("selectedLoan", selectedLoan);
		
		RequestContext.getCurrentInstance().execute("window.open('editPersonalLoan.xhtml')");
	}
	public void printAgreementForm(){
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession)context.getExternalContext().getSession(false);
		
		// Opens the same agreement page as printSix, without going through the print flags.
		ss.setAttribute("selectedLoan", selectedLoan);
		
		RequestContext.getCurrentInstance().execute("window.open('printAgreementForm.xhtml')");
	}
	
	
	

	public void updateEmiDueDate(){
		FacesContext context = FacesContext.getCurrentInstance();
		HttpSession ss = (HttpSession)context.getExternalContext().getSession(false);
		int branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
		// Date.equals compares exact milliseconds. A date equal to the stored one is refused
		// without a database call, and the connection is still closed below.
		if(emiDate.equals(selectedLoan.getEmiDate())){
			context.getCurrentInstance().addMessage(null,new FacesMessage("Dear User, You Can't Update Same FIRST EMI DATE Again. Please Try Again...."));
		}else{
			// Updates by loan number. On success the table is reloaded with the current filters so
			// the new date shows.
			int i=obj.updateFirstEMIDate("personalloan",selectedLoan.getLoanNo(), emiDate, conn);
			if(i>0){
				context.getCurrentInstance().addMessage(null,new FacesMessage("FIRST EMI DATE Update Sucessfully."));
				pList=obj.personalLoanListByDate(branchId, dsaCode, loanSearchType, searchType, searchLoan);
			}else{
				context.getCurrentInstance().addMessage(null,new FacesMessage("Error in updation."));
			}
		}
		try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
	
	public void addCharges(){
		// Zero or negative amounts are refused without a database call. On success
		// manualChargesList is left as is; manualChargesData reloads it.
		if(chargesAmount>0){
			int i=obj.addManualCharges(selectedLoan.getLoanNo(), "personalloan", chargesDate, chargesAmount,remark);
			if(i>0){
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Manual Charges added Sucessfully..."));
			}else{
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Error Occurred!!! Please Try Again...."));
			}
		}else{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Dear User, Charges Must be Greater Than ZERO. Please Try Again...."));
		}
	}
	
	public void grtPrint(){
		// Both null and an empty selection end in the message at the bottom, and no connection is
		// opened for them.
		if(multiSelectList!=null && multiSelectList.size()>0){
			ArrayList<UserInfo> list1 = new ArrayList<UserInfo>();
			Connection conn=DataBaseConnection.JAVAConnection();
			// Ends up holding the DSA name of the first selected loan whose name is not empty.
			// Once it is set, later loans do not change it.
			String loanOfficerName="";
			for(LoanInfo li:multiSelectList){				
				UserInfo ff = new UserInfo();     
				
				System.out.println("Selected Loan No = "+li.getLoanNo());
				System.out.println("Selected ShareHolder = "+li.getShareHolderNo());
				System.out.println("Selected Loan Amount = "+li.getLoanAmtInt());
				System.out.println("Selected Loan Purpose = "+li.getLoanPurpose());
				if(loanOfficerName.equals(""))
					loanOfficerName = li.getDsaName(); 
				// Member details are looked up by shareholder number on the shared connection. The
				// loan's amount, amount in words and purpose are then added, giving one entry per
				// selected loan.
				ff=obj.memberBasicDetail(li.getShareHolderNo(), conn);
				ff.setLoan(li.getLoanAmount());
				ff.setWord(li.getLoanAmountWord());
				ff.setReason(li.getLoanPurpose());
				list1.add(ff);
			
			}
			// getSession(true) is used here, unlike the other actions. The print page reads
			// "list", "center" and "loanOfficerName" from these keys.
			HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			ss.setAttribute("list", list1);
			ss.setAttribute("center", "");
			ss.setAttribute("loanOfficerName", loanOfficerName);
			System.out.println("loanOfficer"+loanOfficerName);

			try{
				conn.close();
			}catch(Exception e){
				e.printStackTrace();
			}

			// Opened last, after the list and the officer name are already in the session.
			RequestContext.getCurrentInstance().execute("window.open('selectedAcccount.xhtml')");
		}else{
			FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Please Select At Least One Loan Account For GRT Print."));
		}
	}
	
	// Plain accessors. JSF reads and writes bean properties through these getter and setter pairs,
	// so a renamed method also renames the property the view must use.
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
	public Date getEmiDate() {
		return emiDate;
	}
	public void setEmiDate(Date emiDate) {
		this.emiDate = emiDate;
	}
	public int getTotalLoan() {
		return totalLoan;
	}
	public void setTotalLoan(int totalLoan) {
		this.totalLoan = totalLoan;
	}
	public boolean isShowData() {
		return showData;
	}
	public void setShowData(boolean showData) {
		this.showData = showData;
	}
	public String getSearchLoan() {
		return searchLoan;
	}
	public void setSearchLoan(String searchLoan) {
		this.searchLoan = searchLoan;
	}
	public ArrayList<SelectItem> getLoanList() {
		return loanList;
	}
	public void setLoanList(ArrayList<SelectItem> loanList) {
		this.loanList = loanList;
	}
	public boolean isShowBtn() {
		return showBtn;
	}
	public void setShowBtn(boolean showBtn) {
		this.showBtn = showBtn;
	}
	public ArrayList<LoanInfo> getMultiSelectList() {
		return multiSelectList;
	}
	public void setMultiSelectList(ArrayList<LoanInfo> multiSelectList) {
		// The page's multi-row selection is written here. updateDsa and grtPrint both read it.
		this.multiSelectList = multiSelectList;
	}
	public String getNewDsaCode() {
		return newDsaCode;
	}
	public void setNewDsaCode(String newDsaCode) {
		this.newDsaCode = newDsaCode;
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
		// Replacing dsaCode changes the filter for every later search and refresh, including the
		// reloads after updates.
		this.dsaCode = dsaCode;
	}
	public String getLoanSearchType() {
		return loanSearchType;
	}
	public void setLoanSearchType(String loanSearchType) {
		this.loanSearchType = loanSearchType;
	}
	public boolean isDisDsa() {
		return disDsa;
	}
	public void setDisDsa(boolean disDsa) {
		this.disDsa = disDsa;
	}
	// Each print flag property is read only by printSanctionLoan.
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
	public ArrayList<BorrowerLenderInfo> getManualChargesList() {
		return manualChargesList;
	}
	public void setManualChargesList(ArrayList<BorrowerLenderInfo> manualChargesList) {
		this.manualChargesList = manualChargesList;
	}
	public int getChargesAmount() {
		return chargesAmount;
	}
	public void setChargesAmount(int chargesAmount) {
		this.chargesAmount = chargesAmount;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Date getChargesDate() {
		return chargesDate;
	}
	public void setChargesDate(Date chargesDate) {
		this.chargesDate = chargesDate;
	}
	public BorrowerLenderInfo getSelectedRow() {
		return selectedRow;
	}
	public void setSelectedRow(BorrowerLenderInfo selectedRow) {
		this.selectedRow = selectedRow;
	}
	public boolean isPrintTwelfth() {
		return printTwelfth;
	}
	public void setPrintTwelfth(boolean printTwelfth) {
		this.printTwelfth = printTwelfth;
	}
	public boolean isPrintThirteen() {
		return printThirteen;
	}
	public void setPrintThirteen(boolean printThirteen) {
		this.printThirteen = printThirteen;
	}
	public boolean isPrintFourteen() {
		return printFourteen;
	}
	public void setPrintFourteen(boolean printFourteen) {
		this.printFourteen = printFourteen;
	}
	// Exposes the shared database helper as a bean property.
	public DataBaseMethods getObj() {
		return obj;
	}
	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}
	public ArrayList<LoanInfo> getActiveLoanList() {
		return activeLoanList;
	}
	public void setActiveLoanList(ArrayList<LoanInfo> activeLoanList) {
		this.activeLoanList = activeLoanList;
	}
	public ArrayList<LoanInfo> getCloseLoanList() {
		return closeLoanList;
	}
	public void setCloseLoanList(ArrayList<LoanInfo> closeLoanList) {
		this.closeLoanList = closeLoanList;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	// Slot paths: viewDocument fills them, updateDocument may replace them, and updateDocument
	// writes all ten back together.
	public String getDoc1Path() {
		return doc1Path;
	}
	public void setDoc1Path(String doc1Path) {
		this.doc1Path = doc1Path;
	}
	public String getDoc2Path() {
		return doc2Path;
	}
	public void setDoc2Path(String doc2Path) {
		this.doc2Path = doc2Path;
	}
	public String getDoc3Path() {
		return doc3Path;
	}
	public void setDoc3Path(String doc3Path) {
		this.doc3Path = doc3Path;
	}
	public String getDoc4Path() {
		return doc4Path;
	}
	public void setDoc4Path(String doc4Path) {
		this.doc4Path = doc4Path;
	}
	public String getDoc5Path() {
		return doc5Path;
	}
	public void setDoc5Path(String doc5Path) {
		this.doc5Path = doc5Path;
	}
	// Upload properties for the ten slots. A null value simply skips that slot in updateDocument.
	public UploadedFile getDoc1photo() {
		return doc1photo;
	}
	public void setDoc1photo(UploadedFile doc1photo) {
		this.doc1photo = doc1photo;
	}
	public UploadedFile getDoc2photo() {
		return doc2photo;
	}
	public void setDoc2photo(UploadedFile doc2photo) {
		this.doc2photo = doc2photo;
	}
	public UploadedFile getDoc3photo() {
		return doc3photo;
	}
	public void setDoc3photo(UploadedFile doc3photo) {
		this.doc3photo = doc3photo;
	}
	public UploadedFile getDoc4photo() {
		return doc4photo;
	}
	public void setDoc4photo(UploadedFile doc4photo) {
		this.doc4photo = doc4photo;
	}
	public UploadedFile getDoc5photo() {
		return doc5photo;
	}
	public void setDoc5photo(UploadedFile doc5photo) {
		this.doc5photo = doc5photo;
	}
	public String getLoanNo() {
		return loanNo;
	}
	public void setLoanNo(String loanNo) {
		this.loanNo = loanNo;
	}
	public String getDoc6Path() {
		return doc6Path;
	}
	public void setDoc6Path(String doc6Path) {
		this.doc6Path = doc6Path;
	}
	public String getDoc7Path() {
		return doc7Path;
	}
	public void setDoc7Path(String doc7Path) {
		this.doc7Path = doc7Path;
	}
	public String getDoc8Path() {
		return doc8Path;
	}
	public void setDoc8Path(String doc8Path) {
		this.doc8Path = doc8Path;
	}
	public String getDoc9Path() {
		return doc9Path;
	}
	public void setDoc9Path(String doc9Path) {
		this.doc9Path = doc9Path;
	}
	public String getDoc10Path() {
		return doc10Path;
	}
	public void setDoc10Path(String doc10Path) {
		this.doc10Path = doc10Path;
	}
	public UploadedFile getDoc6photo() {
		return doc6photo;
	}
	public void setDoc6photo(UploadedFile doc6photo) {
		this.doc6photo = doc6photo;
	}
	public UploadedFile getDoc7photo() {
		return doc7photo;
	}
	public void setDoc7photo(UploadedFile doc7photo) {
		this.doc7photo = doc7photo;
	}
	public UploadedFile getDoc8photo() {
		return doc8photo;
	}
	public void setDoc8photo(UploadedFile doc8photo) {
		this.doc8photo = doc8photo;
	}
	public UploadedFile getDoc9photo() {
		return doc9photo;
	}
	public void setDoc9photo(UploadedFile doc9photo) {
		this.doc9photo = doc9photo;
	}
	public UploadedFile getDoc10photo() {
		return doc10photo;
	}
	public void setDoc10photo(UploadedFile doc10photo) {
		this.doc10photo = doc10photo;
	}
	public boolean isFinPFirst() {
		return finPFirst;
	}
	public void setFinPFirst(boolean finPFirst) {
		this.finPFirst = finPFirst;
	}
	public boolean isFinPSecound() {
		return finPSecound;
	}
	public void setFinPSecound(boolean finPSecound) {
		this.finPSecound = finPSecound;
	}
	public boolean isFinPThird() {
		return finPThird;
	}
	public void setFinPThird(boolean finPThird) {
		this.finPThird = finPThird;
	}
	public boolean isFinPfour() {
		return finPfour;
	}
	public void setFinPfour(boolean finPfour) {
		this.finPfour = finPfour;
	}
	public boolean isFinPFive() {
		return finPFive;
	}
	public void setFinPFive(boolean finPFive) {
		this.finPFive = finPFive;
	}
	// Set only in the constructor, from the session's firm name.
	public boolean isFinazone() {
		return finazone;
	}
	public void setFinazone(boolean finazone) {
		this.finazone = finazone;
	}
	public boolean isFinPSix() {
		return finPSix;
	}
	public void setFinPSix(boolean finPSix) {
		this.finPSix = finPSix;
	}
	public boolean isFinPSeven() {
		return finPSeven;
	}
	public void setFinPSeven(boolean finPSeven) {
		this.finPSeven = finPSeven;
	}
	// Both dates start as the same instant taken in the constructor. The setters replace the
	// reference rather than changing that Date.
	public Date getFromDate() {
		return fromDate;
	}
	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	public Date getToDate() {
		return toDate;
	}
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
	// Property behind the insurance print option. When set, printSanctionLoan checks the insurance
	// fee before opening the certificate pages.
	public boolean isPrintInsuranseFormat() {
		return printInsuranseFormat;
	}
	public void setPrintInsuranseFormat(boolean printInsuranseFormat) {
		this.printInsuranseFormat = printInsuranseFormat;
	}
	
}
