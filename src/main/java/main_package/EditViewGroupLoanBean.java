/*
 * Backs a view-scoped JSF page for browsing and acting on the group loans of the branch held in
 * the session. The constructor loads center and DSA choices for that branch, searchData fills
 * grpList for the chosen center, and the page passes its selections in through the setters as
 * selectedLoan, multiSelectList and selectedRow. Each action either writes through obj and then
 * reloads grpList or manualChargesList, or puts the selection into the HTTP session under a fixed
 * attribute name and opens a print or view page in a new browser window that reads it. Actions
 * that use a selection expect the page to have set it first.
 */
package main_package;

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

import elralia.BorrowerLenderInfo;

@ManagedBean(name="editViewGroupLoan")
@ViewScoped
public class EditViewGroupLoanBean implements Serializable
 {
 /**
  * Database helper used by every action; some of its calls are passed a Connection that the
  * calling method opens and closes itself.
  */
 DataBaseMethods obj=new DataBaseMethods();
 private static final long serialVersionUID = 1L;
 /**
  * Rows for the chosen center. searchData loads them, and the EMI date and DSA updates reload
  * them; totalLoan holds the size only as of the last searchData.
  */
 ArrayList<LoanInfo>grpList; 
 /**
  * Rows ticked on the page. The bulk actions call size() on this list, so the page must have set
  * it, even if only to an empty list.
  */
 ArrayList<LoanInfo>multiSelectList;
 LoanInfo  selectedLoan;
 ArrayList<SelectItem>centerList;
 ArrayList<SelectItem>dsaList;
 /**
  * Center chosen on the page. The print actions refuse null, an empty string and "all" in any
  * letter case.
  */
 String center;
 String newDsaCode;
 String remark;
 String chqFrom,chqNo,bankName,chqName,bankIfsc,bankBranch,bankAccNo;
 Date emiDate;
 /**
  * Defaults to the moment this bean was created, so a charge date is already filled in before the
  * user changes it.
  */
 Date chargesDate=new Date();
 /**
  * addCharges accepts chargesAmount only when it is above zero.
  */
 int totalLoan,chargesAmount;
 /**
  * One flag per document. printSanctionLoan opens a window for each flag that is set, so several
  * documents can be printed in one call.
  */
 boolean printOne,printTwo,printThree,printFour,printFive,printSix,printSeven,printEight,printNine,printTenth,printEleventh;
 ArrayList<BorrowerLenderInfo>manualChargesList;
 /**
  * Manual charge row that deleteEntry removes, looked up by its id.
  */
 BorrowerLenderInfo selectedRow;
 
 /**
  * Filled by checkDetails and handed to the cheque print page by printCheque.
  */
 ArrayList<ChequeDetailsEntryInfo> chqList;
 
 private String companyName;
 
 /**
  * When set, printSanctionLoan also prints the insurance certificates, but only if the fee is not
  * zero.
  */
 boolean printInsuranseFormat;
 
 /**
  * Needs an existing session that holds an Integer branchId. getSession(false) returns null when
  * there is no session, and the unboxing cast fails if the attribute is missing. A single
  * connection serves both list queries and is closed afterwards.
  */
 public EditViewGroupLoanBean()
 {
	      HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
  					.getExternalContext().getSession(false);
	      int  branchId=(Integer)ss.getAttribute("branchId");
	      ss.getAttribute("companyName");
	      
          Connection conn=DataBaseConnection.JAVAConnection();
     	 centerList=obj.allcenter(branchId,"all",conn);
     	dsaList=obj.allDsaList(branchId,"Loan",conn);
     	 
     	 // A failure on close is only printed; the lists already loaded are kept.
     	 try {
				conn.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
 }
 
 /**
  * Loads the group loans of the session's branch for the current center and stores how many there
  * are in totalLoan.
  */
 public void searchData()
 {
	 HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
           int  branchId=(Integer)ss.getAttribute("branchId");
           grpList = obj.groupLoanList(branchId, center);
           totalLoan=grpList.size();
 }
 
 /**
  * Copies the selected loan's current first EMI date into emiDate so the edit field starts from
  * it. updateEmiDueDate later compares against this same stored date.
  */
 public void firstEmiDueDate()
 {
      emiDate=selectedLoan.getEmiDate();
 }
 
 
 /**
  * Needs one specific center. When there is one and at least one row is selected, it stores the
  * selection as printGrpList and opens three JLG pages. With a specific center but an empty
  * selection, nothing happens and no message is shown.
  */
 public void printJlgMethod()
 {
	 if(center != null && !center.equalsIgnoreCase("") && !center.equalsIgnoreCase("all"))
	 {
		 if(multiSelectList.size()>0)
		 {
		 HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
					.getExternalContext().getSession(false);
		  // The three pages read printGrpList from the session, so it is stored before they are
		  // opened.
		  ss.setAttribute("printGrpList", multiSelectList);
	     RequestContext.getCurrentInstance().execute("window.open('printJlg.xhtml')");
	     RequestContext.getCurrentInstance().execute("window.open('printJlg2.xhtml')");
	     RequestContext.getCurrentInstance().execute("window.open('printJlg3.xhtml')");
		 }
	}
	 else
	 {
		 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please select one Center For Print this Letter."));
	 }
	 }

 /**
  * Replaces chqList with a new list, which the helper fills in place with the cheque records for
  * the selected loan's shareholder number.
  */
 public void checkDetails()
 {
	 System.out.println("checkDetails Initiate !!");
	 DataBaseMethodRahul dbr = new DataBaseMethodRahul();
	chqList = new ArrayList<ChequeDetailsEntryInfo>();
	  dbr.checkDetailByshareHolderNo(chqList, selectedLoan.getShareHolderNo());
 }
 
 /**
  * Unlike printJlgMethod, this does not check how many rows are selected. The page receives
  * printGrpList as it stands, together with printCenter.
  */
 public void printCenterDisbursement()
 {
	 if(center != null && !center.equalsIgnoreCase("") && !center.equalsIgnoreCase("all"))
	 {
		 HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
					.getExternalContext().getSession(false);
		  ss.setAttribute("printGrpList", multiSelectList);
		  ss.setAttribute("printCenter", center);
	     RequestContext.getCurrentInstance().execute("window.open('printCenterDisbursementLetter.xhtml')");
	 }
	 else
	 {
		 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please select one Center For Print this Letter."));
	 }
 }
  
 /**
  * Loads the manual charges recorded against the selected loan's sub-loan number under the
  * grouploan type.
  */
 public void manualChargesData()
 {
	 manualChargesList=obj.manualChargesDataList(selectedLoan.getSubLoanNo(),"grouploan");
 }
 
 /**
  * Deletes by the row's id. A result above zero counts as success and reloads the list so the row
  * disappears; any other result leaves the list as it was.
  */
 public void deleteEntry()
 {
	int i= obj.deleteManualChargeEntry(selectedRow.getId());
	if(i>0)
	{
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Manual Charges Deleted Sucessfully..."));
	    manualChargesData();
	}
	else
	{
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occurred!!! Please Try Again...."));
	}
 }
 
 /**
  * Amounts of zero or less are refused before any database call. On success the list is not
  * reloaded here, so manualChargesData must run again before the new row shows.
  */
 public void addCharges()
 {
	if(chargesAmount>0)
	{
		
		 int i=obj.addManualCharges(selectedLoan.getSubLoanNo(),"grouploan",chargesDate,chargesAmount,remark);
	       if(i>0)
	       {
	    	   FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Manual Charges added Sucessfully..."));
	       }
	       else
	       {
	    	   FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occurred!!! Please Try Again...."));
	       }
	}
	else
	{
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Dear User, Charges Must be Greater Than ZERO. Please Try Again...."));
	}
 }
 
 /**
  * For each selected loan, fetches the member's basic details over one shared connection and adds
  * the loan amount in digits and in words, plus the loan purpose. For example, an amount of 25000
  * is stored as "25000" together with NumberToWord's wording of it. The resulting list and the
  * center go into the session for the page opened at the end.
  */
 public void sub()
 {
	if(multiSelectList.size()>0)
	{         ArrayList<UserInfo>        list1=new ArrayList<UserInfo>();
	
        Connection conn=DataBaseConnection.JAVAConnection();
        int i=0; 
        NumberToWord nm=new NumberToWord();
           for(LoanInfo li:multiSelectList)
        {             UserInfo ff=new UserInfo();
                 // The returned object replaces the UserInfo created on the line above, and the
                 // loan fields are then set on it.
                 ff=obj.memberBasicDetail(li.getShareHolderNo(),conn);
                   
                 ff.setLoan(String.valueOf(li.getLoanAmtInt()));
                 ff.setWord(nm.convertNumberToWords(li.getLoanAmtInt()));
                 ff.setReason(li.getLoanPurpose());
              
                 list1.add(ff);
               
                i++;
		}
  
        // getSession(true) creates a session if none exists, unlike the other actions here.
        HttpSession ss1 = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(true);
        ss1.setAttribute("list", list1);
        ss1.setAttribute("center", center);
        
       
        // The connection is closed only after every member has been fetched.
        try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
        
 // With nothing selected, the page does not open, so it never shows an earlier selection.
 RequestContext.getCurrentInstance().execute("window.open('selectedAcccount.xhtml')");
	}
 }

 
 /**
  * Refuses to write when emiDate equals the loan's current first EMI date. Otherwise it updates
  * the date for the sub-loan and reloads grpList. The connection is opened before the check and
  * closed on every path. emiDate must be set, since equals is called on it.
  */
 public void updateEmiDueDate()
 {
	 HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		  int  branchId=(Integer)ss.getAttribute("branchId");
		  
		  Connection  conn=DataBaseConnection.JAVAConnection();
      // Date.equals compares down to the millisecond, so the same calendar day with a different
      // time of day counts as a new date.
      if(emiDate.equals(selectedLoan.getEmiDate()))
      {
    	  FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Dear User, You Can't Update Same FIRST EMI DATE Again. Please Try Again...."));
      }
      else
      {
    	  int i=obj.updateFirstEMIDate("grouploan",selectedLoan.getSubLoanNo(),emiDate,conn);
    	  if(i>0)
    	  {
    		  FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("FIRST EMI DATE Update Sucessfully."));
    		  grpList = obj.groupLoanList(branchId, center);
    	  }
    	  else
    	  {
    		  FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in updation."));
    	  } 
      }
      try {
		conn.close();
	} catch (SQLException e) {
		e.printStackTrace();
	}
 }
 
 
 /**
  * Moves each selected account whose DSA code differs from newDsaCode to that code and adds up the
  * update results in count. For example, with three accounts selected and one already under the
  * code, count is 2 if both updates return 1. The message reports count even when it is zero, and
  * grpList is then reloaded.
  */
 public void updateDsa()
 {
	 HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		  int  branchId=(Integer)ss.getAttribute("branchId");
	 
	
     if(multiSelectList.size()>0)
     {
    	int count=0;
    	Connection conn=DataBaseConnection.JAVAConnection();
        for(LoanInfo uu:multiSelectList)
        {
          // only accounts not already under the new code are transferred
          if(!uu.getDsacode().equals(newDsaCode))
          {
          // Updates by the loan row's id, using the same grouploan type as the other calls here.
          int i=obj.updateDsaInLoanAccount(uu.getId(),newDsaCode,"grouploan",conn);
          count=count+i;
          }
        }
        FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(count+" Account Has been Successfully Tranfer in the Code of "+newDsaCode));
     
        grpList = obj.groupLoanList(branchId, center);
        try {
			conn.close();
		} catch (SQLException e) {
			e.printStackTrace();
		}
     }
     else
     {
    	 FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Dear User, Please Select at least one Loan Account for Transfer"));
     }
   
 }
 
 
 /**
  * Stores selectedLoan, plus this page's name as pageName, for viewGroupLoan.xhtml, which opens in
  * a new window.
  */
 public void viewGroupLoan()
 {
	 HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		 ss.setAttribute("selectedLoan", selectedLoan);
		 ss.setAttribute("pageName", "editViewGroupLoan.xhtml");
	     RequestContext.getCurrentInstance().execute("window.open('viewGroupLoan.xhtml')");
 }
 
 
 /**
  * Stores only selectedLoan; unlike viewGroupLoan, no pageName is set.
  */
 public void editGroupLoan()
 {
	 HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		 ss.setAttribute("selectedLoan", selectedLoan);
	    RequestContext.getCurrentInstance().execute("window.open('editGroupLoan.xhtml')");
 }
 
	/**
	 * Stores selectedLoan once, then opens one window for each flag that is set, in a fixed order.
	 * For the tenth option and the insurance option it also loads the shareholder record and
	 * stores it as selecteduserForPrintRegForm.
	 */
	public void printSanctionLoan() 
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		 ss.setAttribute("selectedLoan", selectedLoan);
		if (printOne) 
		{
			
			RequestContext.getCurrentInstance().execute("window.open('printFormatOfSanctionNote.xhtml')");
		}
		if (printTwo) {
			RequestContext.getCurrentInstance().execute("window.open('printSanctionLetter.xhtml')");
		}
		if (printThree) {
			RequestContext.getCurrentInstance().execute("window.open('printRepaymentSchedule.xhtml')");
		}
		if (printFour) {
			RequestContext.getCurrentInstance().execute("window.open('printRepayment.xhtml')");
		}
		if (printFive) {
			RequestContext.getCurrentInstance().execute("window.open('printDpn.xhtml')");
		}
		if (printSix) {
			RequestContext.getCurrentInstance().execute("window.open('printAgreementForm.xhtml')");
		}
		if (printSeven) {
			RequestContext.getCurrentInstance().execute("window.open('printDisbursementLetter.xhtml')");
		}
		if (printEight) {
			RequestContext.getCurrentInstance().execute("window.open('printDpnHindi.xhtml')");
		}
		if (printNine) {
			RequestContext.getCurrentInstance().execute("window.open('printWelcomeLetter.xhtml')");
		}
		if(printTenth)
		{
			 RequestContext.getCurrentInstance().execute("window.open('printLoanApplicationForm.xhtml')");
			 
			 UserInfo  selecteduser = new UserInfo();
			 selecteduser=obj.allShareHoldersForView(selectedLoan.getShareHolderNo(), selecteduser);
				 
			 
			  // Runs the lookup a second time, this time with the shareholder number that the
			  // first lookup returned.
			  selecteduser = obj.allShareHoldersForView(selecteduser.getShareHolderNo(), selecteduser);
				  
			  System.out.println("center code in user is:" + selecteduser.getCenterCode());
			 
		         ss.setAttribute("selecteduserForPrintRegForm", selecteduser);
		}
		if(printEleventh)
		{
			RequestContext.getCurrentInstance().execute("window.open('printLoanForm.xhtml')");
		}
		
		
		
		// Checked last. A zero insurance fee shows a message and returns, so no insurance page
		// opens, but the windows for the earlier flags are already queued.
		if(printInsuranseFormat)
		{
			
			// Only a fee of exactly zero stops the insurance print.
			if (Double.valueOf(selectedLoan.getInsuranceFee()) == 0.00) {
				FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Insurance Fee is Zero"));
				return;
			}
			
			
			UserInfo selecteduser = new UserInfo();
			selecteduser = obj.allShareHoldersForView(selectedLoan.getShareHolderNo(), selecteduser);

			selecteduser = obj.allShareHoldersForView(
					selecteduser.getShareHolderNo(), selecteduser);

			
		    ss.setAttribute("selecteduserForPrintRegForm", selecteduser);
			RequestContext.getCurrentInstance().execute("window.open('printInsuranceCertificate.xhtml')");
			RequestContext.getCurrentInstance().execute("window.open('printInsuranceCertificateHindi.xhtml')");
		}
		
		
	
	}
	
	
	
	/**
	 * Stores selectedLoan and chqList, which checkDetails fills, for the cheque print page.
	 */
	public void printCheque()
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		 ss.setAttribute("selectedLoan", selectedLoan);
	     RequestContext.getCurrentInstance().execute("window.open('printChequeEntry.xhtml')");
	     ss.setAttribute("checkDetailList", chqList);
	}
	
	public void printAgreementForm() 
	{
		HttpSession ss = (HttpSession) FacesContext.getCurrentInstance()
				.getExternalContext().getSession(false);
		 ss.setAttribute("selectedLoan", selectedLoan);
	     RequestContext.getCurrentInstance().execute("window.open('printAgreementForm.xhtml')");
	}
	
	/**
	 * Saves the entered cheque details against the selected loan's number, applicant name and
	 * shareholder number. It then clears the cheque number, bank name, IFSC and branch so the next
	 * entry starts empty; chqFrom and bankAccNo keep their values.
	 */
	public void chqDetatilSubmit()
	{
		DataBaseMethodRahul dbr = new DataBaseMethodRahul();
		String cusID;
		cusID = selectedLoan.getShareHolderNo();
		System.out.println("shareHolder :"+selectedLoan.getShareHolderNo());
		System.out.println("name:"+selectedLoan.getApplicantName());
		System.out.println("loanNo :"+selectedLoan.getLoanNo());
		  dbr.GLchqueDetailEntry(selectedLoan.getLoanNo(),selectedLoan.getApplicantName(),chqFrom,chqNo,bankName,bankIfsc,bankBranch,cusID,bankAccNo);
		  chqNo=null;
		  bankName = null;
		  bankIfsc=null;
		  bankBranch = null;
	}
	
 public LoanInfo getSelectedLoan() {
		return selectedLoan;
	}

	public void setSelectedLoan(LoanInfo selectedLoan) {
		this.selectedLoan = selectedLoan;
	}

	/**
	 * getgrpList and getGrpList return the same field, and the same holds for their setters.
	 */
	public ArrayList<LoanInfo> getgrpList() {
		return grpList;
	}

	public void setgrpList(ArrayList<LoanInfo> grpList) {
		this.grpList = grpList;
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

	public ArrayList<LoanInfo> getGrpList() {
		return grpList;
	}

	public void setGrpList(ArrayList<LoanInfo> grpList) {
		this.grpList = grpList;
	}

	public ArrayList<LoanInfo> getMultiSelectList() {
		return multiSelectList;
	}

	public void setMultiSelectList(ArrayList<LoanInfo> multiSelectList) {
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

	public int getChargesAmount() {
		return chargesAmount;
	}

	public void setChargesAmount(int chargesAmount) {
		this.chargesAmount = chargesAmount;
	}

	public ArrayList<BorrowerLenderInfo> getManualChargesList() {
		return manualChargesList;
	}

	public void setManualChargesList(ArrayList<BorrowerLenderInfo> manualChargesList) {
		this.manualChargesList = manualChargesList;
	}

	public BorrowerLenderInfo getSelectedRow() {
		return selectedRow;
	}

	public void setSelectedRow(BorrowerLenderInfo selectedRow) {
		this.selectedRow = selectedRow;
	}

	/**
	 * Exposes the database helper so that another instance can be set in its place.
	 */
	public DataBaseMethods getObj() {
		return obj;
	}

	public void setObj(DataBaseMethods obj) {
		this.obj = obj;
	}

	public String getChqFrom() {
		return chqFrom;
	}

	public void setChqFrom(String chqFrom) {
		this.chqFrom = chqFrom;
	}

	public String getChqNo() {
		return chqNo;
	}

	public void setChqNo(String chqNo) {
		this.chqNo = chqNo;
	}

	public String getChqName() {
		return chqName;
	}

	public void setChqName(String chqName) {
		this.chqName = chqName;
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

	public String getBankIfsc() {
		return bankIfsc;
	}

	public void setBankIfsc(String bankIfsc) {
		this.bankIfsc = bankIfsc;
	}

	public ArrayList<ChequeDetailsEntryInfo> getChqList() {
		return chqList;
	}

	public void setChqList(ArrayList<ChequeDetailsEntryInfo> chqList) {
		this.chqList = chqList;
	}

	public String getBankAccNo() {
		return bankAccNo;
	}

	public void setBankAccNo(String bankAccNo) {
		this.bankAccNo = bankAccNo;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public boolean isPrintInsuranseFormat() {
		return printInsuranseFormat;
	}

	public void setPrintInsuranseFormat(boolean printInsuranseFormat) {
		this.printInsuranseFormat = printInsuranseFormat;
	}



	
	
	
}
