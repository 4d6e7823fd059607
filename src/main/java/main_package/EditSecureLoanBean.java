/*
 * Backs a JSF view that edits an existing secured loan request. The constructor copies the loan
 * stored in the session under "selectedLoan" into editable fields and loads the dropdown lists. It
 * also sets display flags from the security type ("14" sets showMobile, "13" sets showVehical and
 * loads extra detail rows). Page actions recompute the loan amount, commission, EMI and discount
 * into those same fields, and guarantor lookups show a user's details in a dialog or a new window.
 * editRequestLoan recomputes the EMI, writes the update, rewrites the detail rows for type "13",
 * and adjusts company capital and income entries when the file charge or insurance fee changed.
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
@ManagedBean(name="editSecureLoan")
public class EditSecureLoanBean implements Serializable {
	DataBaseMethods obj=new DataBaseMethods();
	LoanInfo viewPrsnlLoan;
	UserInfo user_info,guarantorUser1,guarantorUser2;
	/**
	 * oldFileCharge and oldInsuranceFee keep the values loaded at construction, so editRequestLoan
	 * can tell whether the user changed either charge.
	 */
	String shareHolderNo,guarantor1,guarantor2,loanNo,fileCharge,oldFileCharge,insuranceFee,oldInsuranceFee,id,reason,selectedScheme,rd_fdNo;
	boolean showField,showVehical;
	Date requestDate;
	public static List<String>list;
	/**
	 * frequency is a divisor in the flat true-interest formula of calculateEMI, and discount is
	 * held as a whole number because it is cast to int there.
	 */
	double loanAmount,interst,duration,emiPayment,extraAmount;String[] idProof;int frequency;int discount;
	String companyName,appChqNo,appAccNo,appBankName,emiType,appBankBranch;
	String g1ChqNo,g1AccNo,g1BankName,g1BankBranch;
	String g2ChqNo,g2AccNo,g2BankName,g2BankBranch;ArrayList<SelectItem> dsaList,centerList,dealerList,productList;String dsaCode,center,emiMode;
	String product,dealer,imeiNoI,imeiNoII;
	double billAmount,downPayment;
	
	   
	DsaListInfo dsa_info;
	/**
	 * Overwritten by the constructor with the stored commission, and again by calculateCommission
	 * whenever the loan amount changes.
	 */
	double commission=0;
	 double dptCharge;
	 double cardFee;
	boolean showLoanField,showMobile;
	boolean guarantorTabView;
	DbYashwant dby=new DbYashwant();
	 /**
	  * Rows of extra loan detail, each numbered by sno. The constructor fills them from the
	  * database only for security type "13", and addMore appends blank rows.
	  */
	 ArrayList<LoanInfo> otherList=new ArrayList<LoanInfo>();
	 UserInfo selected;
	   DataBaseMethods db= new DataBaseMethods();

	/**
	 * Needs an existing session holding "branchId", "companyName" and "selectedLoan".
	 * getSession(false) returns null when there is no session, and a missing branchId fails when
	 * it is unboxed to int.
	 */
	public  EditSecureLoanBean() {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);	
		int branchId=(int)ss.getAttribute("branchId");
		companyName=(String)ss.getAttribute("companyName");
	    // One connection serves every list load and lookup in the constructor, and it is closed at
	    // the end with close errors ignored.
	    Connection conn=DataBaseConnection.JAVAConnection();
	    dsaList=obj.allDsaList(branchId,"Loan",conn);	
	    dealerList=dby.dealerList(conn);
	    productList=dby.productList(conn);
	    viewPrsnlLoan=(LoanInfo)ss.getAttribute("selectedLoan");
	    id=viewPrsnlLoan.getId();		
	    loanNo=viewPrsnlLoan.getLoanNo();	
	    dsaCode=viewPrsnlLoan.getDsacode();	    
	    commission=viewPrsnlLoan.getCommission();
	    discount=viewPrsnlLoan.getDiscount();
	    shareHolderNo=viewPrsnlLoan.getShareHolderNo();	    
	    // ID proofs are stored as one comma-joined string and split into an array for
	    // multi-select, e.g. "PAN,Voter" becomes ["PAN","Voter"].
	    idProof=viewPrsnlLoan.getIdProof().split(",");
	    fileCharge=viewPrsnlLoan.getFileCharge();
        insuranceFee=viewPrsnlLoan.getInsuranceFee();
        extraAmount=viewPrsnlLoan.getExtraAmt();
	    // Snapshots taken before the user can edit the charges, so they are compared against the
	    // edited values on save.
	    oldFileCharge=fileCharge;
	    oldInsuranceFee=insuranceFee;
	    // Amount, interest, term and frequency are stored as strings, and these parses throw
	    // NumberFormatException if a stored value is not numeric.
	    loanAmount=Double.parseDouble(viewPrsnlLoan.getLoanAmount());
	    interst=Double.parseDouble(viewPrsnlLoan.getLoanInterest());
	    duration=Double.parseDouble(viewPrsnlLoan.getLoanTerm());
	    frequency=Integer.parseInt(viewPrsnlLoan.getFrequency());
	    rd_fdNo=viewPrsnlLoan.getRd_fdNo();
	    // A non-null scheme found for the RD/FD number turns on the RD/FD field through showField
	    // below.
	    selectedScheme=obj.checkSchemeByUserNo(rd_fdNo);
	    reason=viewPrsnlLoan.getReason();
	    emiType=viewPrsnlLoan.getEmiType();
	    emiMode=viewPrsnlLoan.getEmiMode();
	    centerList=obj.allcenter(branchId,"all", conn);
	    center=viewPrsnlLoan.getCenter();	
	    
	    
	    appChqNo=viewPrsnlLoan.getAppChqNo();
	    appAccNo=viewPrsnlLoan.getAppAccNo();
	    appBankName=viewPrsnlLoan.getAppBankName();	    
	    appBankBranch=viewPrsnlLoan.getAppBankBranch();
	    
	    g1AccNo=viewPrsnlLoan.getG1AccNo();
	    g1BankBranch=viewPrsnlLoan.getG1BankBranch();
	    g1BankName=viewPrsnlLoan.getG1BankName();	    
	    g1ChqNo=viewPrsnlLoan.getG1ChqNo();
	    
	    g2AccNo=viewPrsnlLoan.getG2AccNo();
	    g2BankBranch=viewPrsnlLoan.getG2BankBranch();
	    g2BankName=viewPrsnlLoan.getG2BankName();	    
	    g2ChqNo=viewPrsnlLoan.getG2ChqNo();
	    
	    requestDate=viewPrsnlLoan.getRequestDate();
	    emiPayment=viewPrsnlLoan.getInstallAmount();
	    guarantor1=viewPrsnlLoan.getFirstGuarantor();
	    guarantor2=viewPrsnlLoan.getSecondGuarantor();
	    
	    billAmount=viewPrsnlLoan.getBillAmount();
	    downPayment=viewPrsnlLoan.getDownPayment();
	    imeiNoI=viewPrsnlLoan.getImeiNoI();
	    imeiNoII=viewPrsnlLoan.getImeiNoII();
	    dealer=viewPrsnlLoan.getDealer();
	    product=viewPrsnlLoan.getProduct();
	    
	    dptCharge=viewPrsnlLoan.getDptCharge();
	    cardFee=	viewPrsnlLoan.getCardCharge();
	    if(viewPrsnlLoan.getSecurityype().equalsIgnoreCase("14")) {
	    	showMobile=true;
	    }else {
	    	showMobile=false;
	    }
	    
	    if(viewPrsnlLoan.getSecurityype().equalsIgnoreCase("13")) {
	    	showVehical=true;
	    	otherList=dby.selectSecureLoanOtherDeatail(viewPrsnlLoan.getLoanNo(), conn);
		    }else {
		    	showVehical=false;
		    }
	    
	    if(selectedScheme!=null) {
	    	showField=true;
	    }else {
	    	showField=false;
	    }
	    
	    // For a pending loan, whether the loan fields are shown comes from
	    // HeaderBean.isDisableEntryDate. For any other status, showLoanField is true.
	    if(viewPrsnlLoan.getStatus().equals("pending")) {
	    	HeaderBean hh=new HeaderBean();
	    	showLoanField= hh.isDisableEntryDate();
	    }else {
	    	showLoanField=true;
	    }
	    user_info=obj.userInfoByShareHolderNo(viewPrsnlLoan.getShareHolderNo(),conn);	    
		try {
			conn.close();
		} catch (Exception e) {		 	
		 }
	    		
	}
	/**
	 * Derives the financed amount from the bill, e.g. bill 20000 minus down payment 5000 gives
	 * 15000, then recomputes the commission for that amount.
	 */
	public void calculateLoanAmount() {
		loanAmount=billAmount-downPayment;
		calculateCommission();
	}
	
	

	/**
	 * Autocomplete for shareholder numbers, limited to the branch held in the session.
	 */
	public List<String> completeText(String name) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
	
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId,name);	
		return suggestions;
	}
	
	
	/**
	 * Looks up the DSA by dsaCode for "Loan". A "flat" type uses the stored value as the
	 * commission, and any other type treats it as a percentage of loanAmount rounded to two
	 * decimals. For example, 12345 at 1.25 gives 154.3125, which is formatted as "154.31". Throws
	 * if no DSA matches dsaCode.
	 */
	public void calculateCommission() {
		dsa_info=obj.dsaInfoByCode(dsaCode,"Loan");
		double loanAmt=loanAmount;
		String commType=dsa_info.getCommission_type();
		double commVal=	dsa_info.getCommission_value();
	
		if(commType.equals("flat")) {
			commission=commVal;
		}else {
			commission=(loanAmt*commVal)/100;
			 commission = Double.parseDouble(new DecimalFormat("##.##").format(commission));
		}
	}
	int x1;
	public void addMore() {
		
	// The new row's serial is the current size plus one, e.g. two rows give sno 3. The loop runs
	// once, so each call adds exactly one blank row.
	x1=otherList.size()+1;
	System.out.println(x1+"hlo");
	for(int i=1;i<=1;i++) {
		LoanInfo info=new LoanInfo();
		info.setSno(x1);
		otherList.add(info);
	}
	}
	
	/**
	 * Resets EMI and discount, then computes them from loanAmount, duration, interst and
	 * frequency. The "reducing" type works only with emiMode "both"; otherwise it shows a message
	 * and leaves emiPayment at 0. The discount is the gap between the interest implied by
	 * emiPayment times duration and a separately computed true interest.
	 */
	public void calculateEMI() {
		discount=0;
		emiPayment=0;
		if(emiType.equals("reducing")) {
			if(emiMode.equalsIgnoreCase("both")) {
				emiPayment=obj.calculateLoanEmi(loanAmount,duration,interst,frequency);		

				if(loanAmount==0) {
					emiPayment=0;
					discount=0;	
				}
				if(emiPayment>0) {
					// Duration is used as the installment count. For example, EMI 1100 over 12
					// gives 13200, so on a 12000 loan falseInterest is 1200. A true interest of
					// 1150.4 rounds to 1150, giving a discount of 50.
					double totalPayment=emiPayment*duration;
					double falseInterest=totalPayment-loanAmount;
					double trueInterest=obj.totalInterestForDiscount(loanAmount, duration, interst, frequency, emiPayment);
					trueInterest=(double) Math.round(trueInterest);
					discount=(int) (falseInterest-trueInterest);
					discount=Math.round(discount);
				}
			}else {
				FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Reducing Interest Calculation Mode Not Applicable For Only Interest EMI. Please Select Flat Interest Mode..."));
			}
		}else {
			
			 System.out.println("testtttt "+emiMode);
			// Any emiType other than "reducing" takes this flat path, which passes emiMode through
			// to the calculator.
			emiPayment=obj.calculateLoanEmiForCalculator(loanAmount,duration,interst,frequency,emiMode);		
			
			if(loanAmount==0) {
				emiPayment=0;
				discount=0;	
			}
			
			if(emiPayment>0) {
				double falseInterest=0;
				double totalPayment=emiPayment*duration;
				
				// With "both", installments include principal, so the principal is subtracted. In
				// other modes the whole payment counts as interest.
				if(emiMode.equals("both")) {
					falseInterest=totalPayment-loanAmount;
				}else {
					falseInterest=totalPayment;
				}
				
				// Flat interest over the term, e.g. 12000 at 24 over 12 with frequency 12 gives
				// 12000*24*12/1200 = 2880.
				double trueInterest=(loanAmount*interst*duration)/(100*frequency);
				trueInterest=(double) Math.round(trueInterest);
				discount=(int) (falseInterest-trueInterest);
				discount=Math.round(discount);
			}
		}
		
		// mobile loans spread the file, DPT and card charges over the installments
		if(viewPrsnlLoan.getSecurityype().equalsIgnoreCase("14")) {
			// Spreads the charges evenly, e.g. file charge "600" plus DPT 200 plus card 400 over
			// 12 adds 100 to each installment. The result is rounded to a whole amount and the
			// discount is dropped. fileCharge must parse as a number; editRequestLoan turns a
			// blank value into "0" before it calls this method.
			Double amt=(Double.parseDouble(fileCharge)+dptCharge+cardFee)/duration;
			  emiPayment = Math.round(emiPayment+amt);
			  discount=0;
		}
	}
	
	public void calculateDiscount() {
		
	}
	
	public List<String> completeFirstGuarantorText(String name) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
	
		// Suggestions leave out the applicant's own shareholder number.
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderForFirstGuarantor(branchId,name,shareHolderNo);	
		return suggestions;
	}
	
	/**
	 * guarantor1 must contain "/", because only the shareholder number before it is used for the
	 * lookup. A match opens the detail dialog, and a miss clears guarantor1 and queues a message.
	 */
	public void firstGuantorDetails() {
		Connection conn=DataBaseConnection.JAVAConnection();
		String g1=guarantor1.substring(0,guarantor1.indexOf("/"));
		guarantorUser1=obj.userInfoByShareHolderNo(g1,conn);
		if(guarantorUser1!=null) {
			RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
		}else {
			 FacesContext fc=FacesContext.getCurrentInstance();
    	     fc.addMessage(null,new 	FacesMessage("First Guarantor User Not Valid"));
    	     guarantor1="";
		}
		try {
			conn.close();
		} catch (SQLException e) {
		 e.printStackTrace();
		}
	}
	
	/**
	 * Looks up the part of guarantor1 before any "/". The user found is put in the session under
	 * "viewselecteduser" for the page opened in a new window.
	 */
	public void viewDetailsFirst() {
		Connection conn=DataBaseConnection.JAVAConnection();
		guarantorUser1=obj.userInfoByShareHolderNo(guarantor1.contains("/")?guarantor1.substring(0,guarantor1.indexOf("/")):guarantor1,conn);
		if(guarantorUser1!=null) {
			  HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		        ss.setAttribute("viewselecteduser", guarantorUser1);	
			// The session attribute is set before the window is opened.
			RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
		}else {
			 FacesContext fc=FacesContext.getCurrentInstance();
    	     fc.addMessage(null,new 	FacesMessage("First Guarantor User Not Valid"));
    	     guarantor1="";
		}
		try {
			conn.close();
		} catch (SQLException e) {
		 e.printStackTrace();
		}
	}
	
	public List<String> completeSecondGuarantorText(String name) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
	
		// Suggestions leave out both the applicant and the chosen first guarantor.
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderForSecondGuarantor(branchId,name,shareHolderNo,guarantor1);	
		return suggestions;
	}
	
	/**
	 * Same flow as firstGuantorDetails for guarantor2, which must also contain "/".
	 */
	public void secondGuantorDetails() {
		Connection conn=DataBaseConnection.JAVAConnection();
		String g2=guarantor2.substring(0,guarantor2.indexOf("/"));
		guarantorUser2=obj.userInfoByShareHolderNo(g2,conn);
		if(guarantorUser2!=null) {
			RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
		}else {
			 FacesContext fc=FacesContext.getCurrentInstance();
   	     fc.addMessage(null,new 	FacesMessage("Second Guarantor User Not Valid"));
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
	   // Unlike viewDetailsFirst, this takes the substring without checking for "/", so guarantor2
	   // must contain one.
	   String g2=guarantor2.substring(0,guarantor2.indexOf("/"));
		guarantorUser2=obj.userInfoByShareHolderNo(g2,conn);
		if(guarantorUser2!=null) {
			  HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		        ss.setAttribute("viewselecteduser", guarantorUser2);	
			RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
		}else {
			 FacesContext fc=FacesContext.getCurrentInstance();
   	     fc.addMessage(null,new 	FacesMessage("Second Guarantor User Not Valid"));
   	     guarantor2="";
		}
		try {
			conn.close();
		} catch (SQLException e) {
		 e.printStackTrace();
		}
   }
	public List<String> complete_RD_FD_No(String name) {
		HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
		int branchId=(int)ss.getAttribute("branchId");
	
		// Suggestions are filtered by the chosen scheme and the applicant's shareholder number.
		List<String> suggestions = new DataBaseAutoCompAndDuplicate().rd_FD_NoOfUser(branchId,name,selectedScheme,shareHolderNo);	
		return suggestions;
	}
	
	/**
	 * The constructor sets showField from a null check, while this method tests for an empty
	 * string, so selectedScheme must be non-null when it is called.
	 */
	public void checkScheme() {	
		if(!selectedScheme.equals("")){
			showField=true;		
		}else{
			showField=false;
			}
	}
	
	
	/**
	 * Saves the edits. It returns "manageSecureLoan" to navigate away on success, or "" to stay on
	 * the page with an error message.
	 */
	public String editRequestLoan() {	
			HttpSession ss=(HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
			int branchId=(int)ss.getAttribute("branchId");
			  double capital=obj.totalCompanyCapitalAmount(branchId);
			// Guarantor values may still be in autocomplete form "number/…", so only the
			// shareholder number is kept. A null value becomes "".
			if(guarantor1!=null && !guarantor1.equals("")){
				if(guarantor1.contains("/")){
					guarantor1=guarantor1.substring(0,guarantor1.indexOf("/"));
				}
			}else{
				guarantor1="";
			}
			if(guarantor2!=null && !guarantor2.equals("")){
				if(guarantor2.contains("/")){
					guarantor2=guarantor2.substring(0,guarantor2.indexOf("/"));
				}
			}else{
				guarantor2="";
			}
			
			// Blank charges become "0" so the parseDouble comparisons below and the EMI spread do
			// not fail.
			if(fileCharge.trim().equals(""))
			fileCharge="0";
	        if(insuranceFee.trim().equals(""))
	        insuranceFee="0";
		    // Recomputes EMI and discount from the current fields, so the values saved match them
		    // and replace any emiPayment set directly through its setter.
		    calculateEMI();
	        
			int i=obj.updateSecureLoanRequest(id,idProof,guarantor1,guarantor2,fileCharge,loanAmount,
					interst,duration,frequency,emiPayment,requestDate,rd_fdNo,reason,discount,appChqNo,appAccNo,appBankName,appBankBranch,g1ChqNo,g1AccNo,g1BankName,g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch,dsaCode,commission,emiType,insuranceFee,center,extraAmount,billAmount,downPayment,imeiNoI,imeiNoII,product,dealer,dptCharge,cardFee);
	        
	        // The update's return value is treated as a row count, and at least one means success.
	        if(i>=1) {
	        	// For type "13", every stored detail row for the loan is deleted and the whole
	        	// otherList is inserted again, so the edited list becomes the full set.
	        	if(showVehical) {
	        		obj.deleteOtherDetailByLoanNo(loanNo);
		        	  obj.insertLoanOtherDetail(otherList,loanNo);
		        }
		        
		        Connection conn=DataBaseConnection.JAVAConnection();	 
		        // Capital is read again before each adjustment because the file charge adjustment
		        // may already have changed it.
		        capital=obj.totalCompanyCapitalAmount(branchId); 
		        // The comparison is numeric, so "500" and "500.0" count as unchanged and nothing
		        // is adjusted.
		        if(Double.parseDouble(fileCharge) != Double.parseDouble(oldFileCharge)){
		        	String entryStatus = obj.findFileChargeAndInsFeeEntryStatus(loanNo,"File Charge",conn);
		        	// Capital moves only when the existing income entry is "active", but the
		        	// income table amount is updated in either case.
		        	if(entryStatus.equalsIgnoreCase("active")){		  
		        		obj.updateCompanyCapital(branchId,fileCharge,oldFileCharge,capital);
		        	}
		        	  obj.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, fileCharge,"File Charge",conn);
		        	}
		        capital=obj.totalCompanyCapitalAmount(branchId); 
		        // Same flow as the file charge, using the "Insurance Fee" income entry.
		        if(Double.parseDouble(insuranceFee) != Double.parseDouble(oldInsuranceFee)){
		        	
		        	String entryStatus = obj.findFileChargeAndInsFeeEntryStatus(loanNo,"Insurance Fee",conn);
		        	if(entryStatus.equalsIgnoreCase("active")){		  
		        		obj.updateCompanyCapital(branchId,insuranceFee,oldInsuranceFee,capital);
		        	}
		        	 obj.updateFileChargeAndInsuranceFeeInIncomeTable(loanNo, insuranceFee,"Insurance Fee",conn);
		        	}
		        try {
		        	conn.close();
		        } catch (SQLException e) {
		        	e.printStackTrace();
		        }
		         // The success message is queued before returning the navigation outcome.
		         FacesContext fc=FacesContext.getCurrentInstance();
		         fc.addMessage(null,new 	FacesMessage("Loan Request Updated Succesfully"));		         
		         return "manageSecureLoan"; 
		        }else{
		        	 FacesContext fc=FacesContext.getCurrentInstance();
		        	 fc.addMessage(null,new 	FacesMessage("An Error Occured... Please Try Again"));		         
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

	/**
	 * The array comes from splitting the stored comma-joined string in the constructor and is
	 * passed as is to the update.
	 */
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
	 * Any value set here is replaced when editRequestLoan calls calculateEMI before saving.
	 */
	public void setEmiPayment(double emiPayment) {
		this.emiPayment = emiPayment;
	}

	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	public String getOldFileCharge() {
		return oldFileCharge;
	}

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
		EditSecureLoanBean.list = list;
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

	public String getEmiMode() {
		return emiMode;
	}

	public void setEmiMode(String emiMode) {
		this.emiMode = emiMode;
	}

	

	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public String getDealer() {
		return dealer;
	}

	public void setDealer(String dealer) {
		this.dealer = dealer;
	}

	public String getImeiNoI() {
		return imeiNoI;
	}

	public void setImeiNoI(String imeiNoI) {
		this.imeiNoI = imeiNoI;
	}

	public String getImeiNoII() {
		return imeiNoII;
	}

	public void setImeiNoII(String imeiNoII) {
		this.imeiNoII = imeiNoII;
	}

	

	public double getBillAmount() {
		return billAmount;
	}

	public void setBillAmount(double billAmount) {
		this.billAmount = billAmount;
	}

	public double getDownPayment() {
		return downPayment;
	}

	public void setDownPayment(double downPayment) {
		this.downPayment = downPayment;
	}
	public boolean isShowMobile() {
		return showMobile;
	}

	public void setShowMobile(boolean showMobile) {
		this.showMobile = showMobile;
	}

	public ArrayList<SelectItem> getDealerList() {
		return dealerList;
	}

	public void setDealerList(ArrayList<SelectItem> dealerList) {
		this.dealerList = dealerList;
	}

	public ArrayList<SelectItem> getProductList() {
		return productList;
	}

	public void setProductList(ArrayList<SelectItem> productList) {
		this.productList = productList;
	}
	public boolean isShowVehical() {
		return showVehical;
	}

	public void setShowVehical(boolean showVehical) {
		this.showVehical = showVehical;
	}

	public ArrayList<LoanInfo> getOtherList() {
		return otherList;
	}

	/**
	 * These rows are saved under loanNo only when showVehical is true.
	 */
	public void setOtherList(ArrayList<LoanInfo> otherList) {
		this.otherList = otherList;
	}

	public double getDptCharge() {
		return dptCharge;
	}

	public void setDptCharge(double dptCharge) {
		this.dptCharge = dptCharge;
	}

	public double getCardFee() {
		return cardFee;
	}

	public void setCardFee(double cardFee) {
		this.cardFee = cardFee;
	}
	

}
