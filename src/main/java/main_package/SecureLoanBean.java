/*
 * Backs a view-scoped JSF wizard that records a secured loan request for a shareholder of the
 * branch held in the HTTP session. The constructor loads the select lists once per view. After
 * that, form events such as loanTypeMode, categoryChange, calculateLoanAmount, checkPlan and
 * calculateEMI toggle visibility flags and derive amounts into fields that later steps read.
 * shareHolderDetails has to run before submit, because it sets the applicant, request date, plan
 * list and loan number that the save uses. addRequestLoan validates, recomputes the EMI and saves
 * the request. Depending on payment mode and master settings, it then writes file-charge and
 * insurance-fee income entries, clears the form and navigates away.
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

import other_package.DataBaseMethodsOther;

/**
 * Registered as the managed bean secureLoan and kept while the user stays on the same view, so
 * field values persist across the wizard's AJAX requests; Serializable lets the container keep it
 * with the view state.
 */
@ManagedBean(name="secureLoan")
@ViewScoped
public class SecureLoanBean implements Serializable{
        
	/**
	 * requestDate is set to the current time when a valid applicant is loaded, and is passed as
	 * both the loan request date and the income entry date; chequeDate is cleared whenever
	 * checkPaymentMode runs.
	 */
	Date requestDate,chequeDate;

        /**
         * Turned on by loanTypeMode only for security types 14 and 15, together with the bill
         * amount field; the two amounts give the loan amount in calculateLoanAmount.
         */
        private boolean showDownPayment;
        /**
         * Static, so it is shared by every bean instance.
         */
        public static List<String> list;
        /**
         * The dsa, center, secure type, dealer and product lists are filled once in the
         * constructor; planList is filled by shareHolderDetails only when an applicant is found.
         */
        ArrayList<SelectItem> planList,centerList,secureTypeList,dsaList,dealerList,productList;
        /**
         * Rebuilt from scratch by search each time, one row per chosen ID proof.
         */
        ArrayList<UserInfo> docList;
        /**
         * Extra detail rows that are saved only for security type 13; the list starts with one row
         * and grows through addMore.
         */
        ArrayList<LoanInfo> otherList=new ArrayList<LoanInfo>();

	/**
	 * renderDoc starts false; skip sends the wizard straight to the confirm step once;
	 * renAutoLoanNo and renManualLoanNo are always set as an opposite pair by shareHolderDetails.
	 */
	boolean show,showField,renderDoc=false,skip,reqMudraFin,renAutoLoanNo,renManualLoanNo;

	/**
	 * fileCharge and insuranceFee are kept as text for the form and default to "0"; submit parses
	 * them back to numbers, so they must hold a number or be blank. emiType starts as flat and is
	 * replaced by the plan's type in checkPlan.
	 */
	String shareHolderNo,guarantor1,guarantor2,loanNo,plan_no,fileCharge="0",insuranceFee="0",reason,selectedScheme,rd_fdNo,emiType="flat",center;
        /**
         * duration counts installments; commission is reset to zero on every submit, whatever
         * value the form bound to it.
         */
        double loanAmount,interst,duration,emiPayment,extraAmt,commission=0;
	/**
	 * frequency comes from the plan and divides the flat interest formula in calculateEMI;
	 * discount holds whole currency units.
	 */
	int frequency,discount;
	String idProof[];
	UserInfo selectedUser,guarantorUser1,guarantoruser2;

	String appChqNo,appAccNo,appBankName,appBankBranch;

	String g1ChqNo,g1AccNo,g1BankName,g1BankBranch;
	String g2ChqNo,g2AccNo,g2BankName,g2BankBranch;

	/**
	 * emiMode defaults to both. A reducing EMI is only computed in that mode, and in other flat
	 * modes the whole repayment counts as interest when the discount is worked out.
	 */
	String emiMode="both";

	//DSA List and related attributes
	String dsaCode;
	DsaListInfo dsa_info;

        //.....PayMode Code
        DataBaseMethods obj=new DataBaseMethods();
        /**
         * bankNameList comes from obj and bankList from the income and expense database class;
         * both are loaded once in the constructor.
         */
        ArrayList<SelectItem> bankList,bankNameList;
        /**
         * paymentMode starts as Cash and is compared case-insensitively with cash to decide how
         * fee income entries are written; submittedBankName becomes N/A for cash before an income
         * entry is added.
         */
        String companyName,paymentMode="Cash",chequeNo,bankBranch,bankName,submittedBankName,label,description,securityType,product,dealer,imeiNoI,imeiNoII;
        /**
         * guarantorTabView defaults to true and is switched off in the constructor for one
         * branch-derived company name only.
         */
        boolean guarantorTabView=true,showCheque,showFields,showMode,showMobile,showVehicle,showProductI,showProductII;
        /**
         * Re-read from the session attribute branchId at the start of most database actions, so it
         * follows the session rather than the value cached when the bean was built.
         */
        int branchId;
        DataBaseMethodsRaviK dbrk =new DataBaseMethodsRaviK();
        /**
         * Set to Mobile for security type 14 and cleared for type 15; other types leave the
         * previous value in place.
         */
        String loanName;
        
        ArrayList<incomeListInfo> inlist=new ArrayList<incomeListInfo>();
        DbYashwant dby=new DbYashwant();
        
        
        /**
         * billAmount minus downPayment gives the loan amount; dptCharge and cardFee are saved with
         * the request and, for one company name, folded into the EMI.
         */
        double billAmount,downPayment,dptCharge,cardFee;int x1;

        boolean showBillAmount,showDealer;
        DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
        /**
         * Company name looked up by branch in the constructor, separate from the session
         * companyName; only the guarantor tab check reads it.
         */
        String companyNames;
        ArrayList<SelectItem> productListByCategoryType,categoryList;
        String category;
        /**
         * Filled by shareHolderDetails with the holder's existing loans, which are also shown as
         * warnings.
         */
        ArrayList<LoanInfo> allLoanList;
        /**
         * Reads branchId and companyName from the session, which must already hold them: the
         * Integer cast is unboxed, so a missing branchId throws NullPointerException. All select
         * lists are loaded over one connection that is closed at the end, and any close error is
         * ignored. otherList is seeded with a single row numbered 1 so the detail table never
         * starts empty.
         */
        public SecureLoanBean()
        {
            HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
            branchId=(Integer)ss.getAttribute("branchId");
            companyName=(String)ss.getAttribute("companyName");
            companyNames=dbmt.companyNameByBranchId(branchId);
            System.out.println("company names is:"+companyNames);
            Connection conn=DataBaseConnection.JAVAConnection();
             dsaList=obj.allDsaList(branchId,"Loan",conn);
             bankNameList=obj.bankNameSelectItemList(conn);
             bankList=new DataBaseIncomeExpense().allBankList(conn);
             centerList=obj.allcenter(branchId,"all",conn);
             secureTypeList=obj.secureLoanTypeList(branchId,conn);
             // Compares the branch-derived companyNames, not the session companyName, using an
             // exact case-sensitive match.
             if("DELIGHTS MICRO CREDIT INDIA FOUNDATION".equals(companyNames))
             {
                 guarantorTabView=false;
             }
             dealerList=dby.dealerList(conn);
             productList=dby.productList(conn);
            // otherList was just created empty, so this block always adds exactly one row with
            // serial number 1.
            if(otherList.size()==0)
            {

                x1=1;
                if(otherList.size()<1)
                {
                    for (int i = 1; i <= 1; i++) {
                        LoanInfo info = new LoanInfo();
                        info.setSno(i);
                        otherList.add(info);
                    }
                }
            }
            try{conn.close();}catch(Exception e){}
        }
        //---------------Add More Button Method
        public void addMore() {
        // The new row's serial number is one past the current size, so with rows 1 and 2 present
        // the added row gets 3; the numbers stay consecutive as long as rows are only appended.
        x1=otherList.size()+1;
        System.out.println(x1+"hlo");
        for (int i = 1; i <= 1; i++) {    
            LoanInfo info = new LoanInfo();
            info.setSno(x1);
           otherList.add(info);
        }
    }
   
        /**
         * Called by the PrimeFaces wizard on each step change. When skip is set, it jumps to the
         * step with id confirm and clears skip, so the next navigation follows the requested step
         * again; otherwise it returns the step the user asked for.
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
     * Both branches clear the cheque number, bank name, branch and date, so details typed for a
     * previous mode are not kept. Any mode other than Cash, in any letter case, shows the cheque
     * fields and uses the mode name as their label.
     */
    public void checkPaymentMode()
    {
        if(paymentMode.equalsIgnoreCase("Cash"))
        {
            showCheque=false;
            chequeNo="";
            bankName="";
            bankBranch="";
            chequeDate=null;
        }
        else
        {
            label=paymentMode;
            showCheque=true;
            chequeNo="";
            bankName="";
            bankBranch="";
            chequeDate=null;
        }
    }

	/**
	 * Builds one document row per selected ID proof, numbered from 1 with an empty path, and shows
	 * the document table; an empty selection hides it. idProof must be non-null because its length
	 * is read first.
	 */
	public void search()
	{

           
		if(idProof.length>0)
		{
			renderDoc=true;
			docList=new ArrayList<UserInfo>();
			int count=1;
			for(int i=0;i<idProof.length;i++)
			{
				UserInfo us=new UserInfo();
				us.setSno(count++);
				us.setDocName(idProof[i]);
				us.setDocPath("");
				docList.add(us);
			}
		}
		else
		{
			renderDoc=false;
		}
	}


        /**
         * Reloads the product list for the chosen category. A null, blank or whitespace-only
         * category counts as none: the list is emptied and the product and mobile fields are
         * hidden. The mobile field shows only when a category is chosen and the security type is
         * 14, so securityType must already be set. Errors are printed, and the connection is
         * closed in finally on every path.
         */
        public void categoryChange()
        {
            System.out.println("Selected Category = "+category);
            System.out.println("SECURITY TYPE = "+securityType);

            showProductII=false;
            Connection conn=DataBaseConnection.JAVAConnection();
            try{
            if(category!=null && !category.trim().isEmpty())
            {
                productListByCategoryType=dbrk.productListByCategory(conn, category);
                showProductII=true;
                if(securityType.equalsIgnoreCase("14"))
                {
                    showMobile=true;
                }
            }
            else
            {
                productListByCategoryType=new ArrayList<SelectItem>();
                showProductII=false;
                showMobile=false;
            }
            }catch(Exception e){e.printStackTrace();}finally
            {
            try{conn.close();}catch(Exception e){e.printStackTrace();}
            }
				
        }

        /**
         * Resets every type-dependent visibility flag before enabling the ones for the selected
         * security type, so switching types never leaves fields from the previous choice showing.
         * Type 13 shows the vehicle and dealer fields. Types 14 and 15 load the category list for
         * that type and show the first product field, down payment, bill amount and dealer. Any
         * other code leaves everything hidden. securityType must be non-null.
         */
        public void loanTypeMode()
                {
                    Connection conn=DataBaseConnection.JAVAConnection();
                    showMobile=false;
                    showProductI=false;
                    showProductII=false;
                    showVehicle=false;
                    showDownPayment=false;
                    showBillAmount=false;
                    showDealer=false;
                    if(securityType.equalsIgnoreCase("13"))
                    {
                        showVehicle=true;
                        showDealer=true;
                    }
                    if(securityType.equalsIgnoreCase("14"))
                    {
                        categoryList=dbrk.categoryListBySecurityType(conn, securityType);
                        showMobile=false;
                        showProductI=true;
                        showProductII=false;
                        showDownPayment=true;
                        loanName="Mobile";
                        showBillAmount=true;
                        showDealer=true;
                    }
                    else if(securityType.equalsIgnoreCase("15"))
                    {
                        categoryList=dbrk.categoryListBySecurityType(conn, securityType);
                        loanName="";
                        showProductI=true;
                        showProductII=false;
                        showDownPayment=true;
                        showMobile=false;
                        showDealer=true;
                        showBillAmount=true;
                        // Both outcomes of this company-name check leave the second product field
                        // hidden; only categoryChange makes it visible later.
                        if("SUDERSHANA FINANCE".equalsIgnoreCase(companyName) || "SILVER ROCK MICRO CARE ASSOCIATION".equalsIgnoreCase(companyName))
                        {
                            showProductII=false;
                            showMobile=false;
                        }
                        else
                        {
                            showProductII=false;
                        }
                    }
                    try{conn.close();}catch(Exception e){e.printStackTrace();}
                }
        
        /**
         * Example: a bill of 15000 with 3000 down gives a loan of 12000. checkPlan then runs with
         * that amount, so the fees follow the derived loan rather than the plan default. plan_no
         * must already be chosen.
         */
        public void calculateLoanAmount()
        {
            loanAmount=billAmount-downPayment;
            checkPlan();
        }
	/**
	 * Loads the applicant after a shareholder number is entered. Text from the first slash onward
	 * is dropped, so 1045/Name becomes 1045. If the eligibility check fails, an error is shown and
	 * the method returns before any lookup, leaving show false. Otherwise a found user enables the
	 * form with a generated loan number, the current date and the branch's loan plans.
	 */
	public void shareHolderDetails()
	{
                HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
                branchId=(Integer)ss.getAttribute("branchId");
		Connection conn=DataBaseConnection.JAVAConnection();
                if(shareHolderNo.contains("/"))
                {
                      shareHolderNo=shareHolderNo.substring(0, shareHolderNo.indexOf("/"));
                }
                if(!dbrk.isShareHolderEligibleForLoan(shareHolderNo,branchId))
                {
                      show=false;
                      FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR,
                                                             "The customer must be under 60 years of age.",
                                                             "The applicant is not eligible for the loan because of the age criteria."));
                      try{conn.close();}catch(SQLException e){e.printStackTrace();}
                      return;
                }
		selectedUser=obj.userInfoByShareHolderNo(shareHolderNo, conn);
                // Existing loans are fetched and listed as warnings in form5:messages before the
                // user check, so they appear even when the number then proves invalid.
                allLoanList=new DataBaseMethodsOther().allLoanList(shareHolderNo);
                    for(LoanInfo ll : allLoanList){
                    FacesContext.getCurrentInstance().addMessage("form5:messages", new FacesMessage(FacesMessage.SEVERITY_WARN, "Loan No: " + ll.getLoanNo() + " | Loan Amount: " + ll.getLoanAmount() + " | Paid Status: " + ll.getPaidStatus(), "Loan Already Exists"));
                }
		if(selectedUser!=null)
		{
			show=true;

                        loanNo=obj.secureLoanNo(branchId);

			requestDate=new Date();
			planList=obj.allPlans(branchId, "Loan");
		}
		else
		{
			show=false;

			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Invalid Share Holder No"));
		}
                // For two specific names this turns on reqMudraFin and sets emiType to reducing;
                // checkPlan later replaces emiType with the selected plan's own type.
                HeaderBean hh=new HeaderBean();
                if(hh.getName().equalsIgnoreCase("MUDRABAZAAR FINCAP FOUNDATION") || hh.getName().equalsIgnoreCase("AADHUNIK GROUP")){
                   reqMudraFin=true;
                   emiType="reducing";
                }
                else{
                    reqMudraFin=false;
                }
                // An empty generated loan number switches the form to manual entry. Any other
                // value, including a loanNo still null because no applicant was found, shows the
                // generated number.
                if("".equalsIgnoreCase(loanNo)){
                    renManualLoanNo=true;
                    renAutoLoanNo=false;
                }
                else{
                    renManualLoanNo=false;
                    renAutoLoanNo=true;
                }
                try{conn.close();}catch(SQLException e){e.printStackTrace();}
	}

	/**
	 * Copies rate, EMI, EMI type, frequency and term from the selected plan. The plan's loan
	 * amount is used only while loanAmount is still 0.0, so an amount typed in or derived from
	 * bill minus down payment is kept. Fees are percentages of the loan: a 2 percent file charge
	 * on 12000 gives 240.0, stored as the text 240.0. With a zero loan the fees keep their
	 * previous text.
	 */
	public void checkPlan()
	{
            double fc=0.0,insFee=0.0;
		CenterInfo cf=obj.selectedPlanInfo(plan_no);
		
		interst=cf.getInterestRate();
                if(loanAmount==0.0)
                {
                    loanAmount=cf.getLoanAmount();
                }
                emiPayment=cf.getEmi();
                emiType=cf.getEmiType();
                frequency=cf.getFrequency();
		duration=cf.getTerms();
                 System.out.println("duration is:"+duration);
               
                if(loanAmount>0)
                {
                     fc=(loanAmount*cf.getFileChargePlan())/100;
                     insFee=(loanAmount*cf.getInsuranceFeePlan())/100;
                     fileCharge=String.valueOf(fc);
                     insuranceFee=String.valueOf(insFee);
                }
               
		
	}

	/**
	 * Shows the rd_fdNo field when any scheme is chosen and hides it for an empty string;
	 * selectedScheme must be non-null.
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
   * Recomputes emiPayment and discount from the loan amount, duration, interst, frequency, emiType
   * and emiMode. Both start at zero, so a branch that computes nothing leaves no stale value.
   * Discount is the interest implied by the EMI minus the expected interest, rounded to whole
   * units. A reducing EMI is only worked out in mode both; any other mode shows a message and
   * leaves the EMI at zero.
   */
  public void calculateEMI()
  {
     
      System.out.println(interst);
      discount=0;
      emiPayment=0;
      if(emiType.equals("reducing"))//Reducing
      {
          if(emiMode.equalsIgnoreCase("both"))
          {
            emiPayment=obj.calculateLoanEmi(loanAmount,duration,interst,frequency);
            // A zero loan forces the EMI and discount back to zero, whatever the helper returned.
            if(loanAmount==0.0)
            {
                emiPayment=0;
                discount=0;
            }
            if(emiPayment>0)
            {
                // Example: an EMI of 900 over 12 installments totals 10800, which is 800 of
                // implied interest on a 10000 loan; the helper's true interest is rounded before
                // the difference is taken.
                double totalPayment=emiPayment*duration;
                double falseInterest=totalPayment-loanAmount;
                double trueInterest=obj.totalInterestForDiscount(loanAmount,duration,interst,frequency,emiPayment);
                trueInterest=Math.round(trueInterest);
                discount=(int)(falseInterest-trueInterest);
                discount=Math.round(discount);
            }
          }
          else
          {
              FacesContext.getCurrentInstance().addMessage(null,new FacesMessage("Reducing Interest Calculation Mode Not Applicable For Only Interest EMI. Please Select Flat Interest Mode..."));
          }
      }
      else//FLAT
      {
        emiPayment=obj.calculateLoanEmiForCalculator(loanAmount,duration,interst,frequency,emiMode);
        if(loanAmount==0.0)
        {
            emiPayment=0;
            discount=0;
        }
        if(emiPayment>0)
        {
            // In modes other than both, the EMI is treated as interest only, so the whole
            // repayment total counts as interest.
            double falseInterest=0;
            double totalPayment=emiPayment*duration;
            if(emiMode.equals("both"))
            {
                falseInterest=totalPayment-loanAmount;
            }
            else
            {
                falseInterest=totalPayment;
            }
            // Flat interest: 10000 at rate 12 over 12 installments with frequency 12 gives
            // 10000*12*12/1200 = 1200. An EMI of 950 would total 11400, imply 1400 of interest and
            // leave a discount of 200.
            double trueInterest=((loanAmount*interst*duration)/(100*frequency));
            trueInterest=Math.round(trueInterest);
            discount=(int)(falseInterest-trueInterest);
            discount=Math.round(discount);
        }
      }
     // For security types 14 and 15 the discount is always cleared. For one company name, the EMI
     // becomes loan plus all fees spread over the term: fees of 240 and 100 on 12000 over 12
     // installments give 12340/12 = 1028.33, rounded to 1028. fileCharge and insuranceFee must
     // hold numbers here, and securityType must be non-null.
     if(securityType.equalsIgnoreCase("14") || securityType.equalsIgnoreCase("15") )
     {
        System.out.println(emiPayment);
	if("DELIGHTS MICRO CREDIT INDIA FOUNDATION".equalsIgnoreCase(companyName))
        {
          Double amt=((Double.parseDouble(fileCharge))+(Double.valueOf(insuranceFee))+dptCharge+cardFee+(loanAmount))/duration;
          emiPayment=Math.round(amt);
        }
        System.out.println("noob"+emiPayment);
	     discount=0;
     }
      
  }
		
		/**
		 * Suggestions come from the branch in the session and are filtered against the applicant's
		 * number.
		 */
		public List<String> completeFirstGuarantorText(String sName) {
		
			// Refreshes the branchId field from the session as a side effect of each suggestion
			// request.
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			branchId=(Integer)ss.getAttribute("branchId");
		
			List<String> suggestions=new DataBaseAutoCompAndDuplicate().shareHolderForFirstGuarantor(branchId,sName,shareHolderNo);
			return suggestions;
		}

                /**
                 * Expects guarantor1 in the number/name form. Without a slash, indexOf returns -1
                 * and substring throws StringIndexOutOfBoundsException. A found guarantor opens
                 * the client dialog detailDialog; an unknown one shows an error and clears
                 * guarantor1, so it is not carried into the save.
                 */
                public void firstGuantorDetails()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		String g1=guarantor1.substring(0, guarantor1.indexOf("/"));
		guarantorUser1=obj.userInfoByShareHolderNo(g1, conn);

		if(guarantorUser1!=null)
		{
			RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid"));
                        guarantor1="";
		}

                try{conn.close();}catch(SQLException e){e.printStackTrace();}
	}

        
        /**
         * Same lookup and slash requirement as firstGuantorDetails. A found user is stored under
         * the session attribute viewselecteduser, and viewCompleteDetails.xhtml is opened in a new
         * browser window. getSession(false) relies on a session already existing.
         */
        public void viewDetailsFirst()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		String g1=guarantor1.substring(0, guarantor1.indexOf("/"));
		guarantorUser1=obj.userInfoByShareHolderNo(g1, conn);

		if(guarantorUser1!=null)
		{
                  HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
                ss.setAttribute("viewselecteduser",guarantorUser1);
                RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid"));
                        guarantor1="";
		}

                try{conn.close();}catch(SQLException e){e.printStackTrace();}
	}



        /**
         * Passes the applicant number and guarantor1 along with the typed text; guarantor1 can
         * still carry its /name suffix at this point, because it is only cut at submit.
         */
        public List<String> completeSecondGuarantorText(String sName) {

			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			branchId=(Integer)ss.getAttribute("branchId");

			List<String> suggestions=new DataBaseAutoCompAndDuplicate().shareHolderForSecondGuarantor(branchId,sName,shareHolderNo,guarantor1);
			return suggestions;
		}

                /**
                 * Mirror of firstGuantorDetails for guarantor2, with the same slash requirement.
                 * An unknown number clears guarantor2.
                 */
                public void secondGuantorDetails()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		String g2=guarantor2.substring(0, guarantor2.indexOf("/"));
		guarantoruser2=obj.userInfoByShareHolderNo(g2, conn);

		if(guarantoruser2!=null)
		{
			RequestContext.getCurrentInstance().execute("PF('detailDialog').show()");
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
                        guarantor2="";
		}

                try{conn.close();}catch(SQLException e){e.printStackTrace();}
	}


                /**
                 * Uses the same viewselecteduser session attribute as viewDetailsFirst, so opening
                 * one guarantor's details replaces the other's stored user.
                 */
                public void viewDetailsSecond()
	{
		Connection conn=DataBaseConnection.JAVAConnection();
		String g2=guarantor2.substring(0, guarantor2.indexOf("/"));
		guarantoruser2=obj.userInfoByShareHolderNo(g2, conn);

		if(guarantoruser2!=null)
		{
                 HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
                ss.setAttribute("viewselecteduser",guarantoruser2);
                RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
		}
		else
		{
			FacesContext fc=FacesContext.getCurrentInstance();
			fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid"));
                        guarantor2="";
		}

                try{conn.close();}catch(SQLException e){e.printStackTrace();}
	}

    /**
     * Submit action. Validation checks the term, then the amount, then loan-number duplication in
     * secure_loan, and only the first failure is reported through its flag. On success it cuts
     * guarantor numbers at the slash, turns blank fees into "0", recomputes the EMI and saves the
     * request. It returns the dashboard page after a save, and an empty outcome otherwise, so the
     * user stays on the form with the message.
     */
    public String addRequestLoan() throws ParseException
    {
        Connection conn=DataBaseConnection.JAVAConnection();
        int i=0;
         FacesContext fc = FacesContext.getCurrentInstance();
         HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
         branchId=(Integer)ss.getAttribute("branchId");
         int flag=1;
         // The duplicate lookup runs before validation, even when the term or amount is already
         // invalid.
         boolean checkDuplicate=new DataBaseAutoCompAndDuplicate().checkLoanNoDuplicacy(loanNo, "secure_loan");
    if(duration<=0)
    {
       flag=99;
    }
    else
    if(loanAmount<=0)
    {
        flag=98;
    }else
    if(checkDuplicate)
    {
        flag=97;
    }
    if(flag==1){
         // A null or empty guarantor becomes an empty string so the save receives no null for
         // either guarantor; a value without a slash is kept whole.
         if(guarantor1==null || guarantor1.equals(""))
            {
                guarantor1="";
            }
            else
            {
                if(guarantor1.contains("/"))
                {
                   guarantor1=guarantor1.substring(0, guarantor1.indexOf("/"));
                }
            }
             if(guarantor2==null || guarantor2.equals(""))
            {
                   guarantor2="";
            }
            else
            {
                  if(guarantor2.contains("/"))
                  {
                     guarantor2=guarantor2.substring(0, guarantor2.indexOf("/"));
                  }
            }

             if(fileCharge.trim().equals(""))
         {
             fileCharge="0";
         }
         if(insuranceFee.trim().equals(""))
         {
             insuranceFee="0";
         }
         // Recomputed here because the last EMI event may predate later changes to the amount,
         // term or fees.
         calculateEMI();

      commission=0;
         
         i=obj.addSecureLoanRequest(branchId,shareHolderNo,guarantor1,guarantor2,loanNo,idProof,fileCharge,loanAmount,interst,duration,frequency,emiPayment,
                             requestDate,reason,rd_fdNo,discount,emiType,appChqNo,appAccNo,appBankName,appBankBranch,
                             g1ChqNo,g1AccNo,g1BankName,g1BankBranch,g2ChqNo,g2AccNo,g2BankName,g2BankBranch,dsaCode,commission,insuranceFee,center,plan_no,emiMode,extraAmt,securityType,
                             billAmount,downPayment,product,dealer,imeiNoI,imeiNoII,dptCharge,cardFee,category);

  // The save reports success as a count of at least one; anything lower falls to the generic error
  // message.
  if(i>=1)
     {
         // Extra detail rows are stored against the loan number only for security type 13.
         if(securityType.equalsIgnoreCase("13")){
         obj.insertLoanOtherDetail(otherList, loanNo);
                 }
          fc.addMessage(null, new FacesMessage("Secure Loan Request Submit Succesfully"));
           // For cash, each fee's master setting decides the entry. With loan_request the fee is
           // posted as active income, and increaseCompanyCapitalAmount is called when the amount
           // is positive; other settings may write a pending pay-later entry instead.
           if(paymentMode.equalsIgnoreCase("cash"))
                {
                    System.out.println("st: "+securityType);
                    /////----------------- File Charge ----------------//////
                    String fcStatus=obj.checkSettingFromMasterSettingNewTable("File Charge",conn);
                    // Types 14 and 15 write no file charge entry on this cash path, whatever the
                    // setting.
                    if(securityType.equalsIgnoreCase("14") || securityType.equalsIgnoreCase("15"))
                    {
                        if(!securityType.equalsIgnoreCase("14") && !securityType.equalsIgnoreCase("15"))
                        {
                            insertFileChargeInIncomeTable(conn,"pending");
                            fc.addMessage(null, new FacesMessage("File Charge "+fileCharge+" Rs. Add For Pay Later."));
                        }
                    }
                    else if(fcStatus.equalsIgnoreCase("loan_request"))
                    {
                        insertFileChargeInIncomeTable(conn,"active");
                        if(Double.valueOf(fileCharge)>0)
                        {
                            obj.increaseCompanyCapitalAmount(branchId,Double.valueOf(fileCharge),conn);
                            fc.addMessage(null, new FacesMessage("File Charge "+fileCharge+" Rs. Add Sucessfully By "+paymentMode));
                        }
                    }
                    else
                    {
                            // Under any setting other than loan_request, a pending file charge is
                            // written only for two specific company names, and only for security
                            // types other than 14 and 15.
                            if("SILVER ROCK MICRO CARE ASSOCIATION".equalsIgnoreCase(companyName) || "DELIGHTS MICRO CREDIT INDIA FOUNDATION".equalsIgnoreCase(companyName))
                            {
                                if(!securityType.equalsIgnoreCase("14") && !securityType.equalsIgnoreCase("15"))
                                {
                                    insertFileChargeInIncomeTable(conn,"pending");
                                    fc.addMessage(null, new FacesMessage("File Charge "+fileCharge+" Rs. Add For Pay Later."));
                                }
                            }
                    }
                    ///----------------Insurance Fee ----------------/////
                    String insFeeStatus=obj.checkSettingFromMasterSettingNewTable("Insurance Fee",conn);
                    // With loan_request the insurance fee is posted as active. Under any other
                    // setting, types other than 14 and 15 get a pending entry, and types 14 and 15
                    // get none.
                    if(insFeeStatus.equalsIgnoreCase("loan_request"))
                    {
                        insertInsuranceFeeInIncomeTable(conn, "active");
                        if(Double.valueOf(insuranceFee)>0)
                        {
                            obj.increaseCompanyCapitalAmount(branchId,Double.valueOf(insuranceFee),conn);
                            fc.addMessage(null, new FacesMessage("Insurance Fee "+insuranceFee+" Rs. Add Sucessfully By "+paymentMode));
                        }
                    }else if(!securityType.equalsIgnoreCase("14") && !securityType.equalsIgnoreCase("15")){
                    System.out.println("if : "+insuranceFee);
                    insertInsuranceFeeInIncomeTable(conn,"pending");
                    fc.addMessage(null, new FacesMessage("Insurance Fee "+insuranceFee+" Rs. Add For Pay Later."));
                    }
                }
               else
               {
                         // Non-cash payments post each positive fee as an active entry without the
                         // capital call and ask the user to approve the payment. Double.valueOf
                         // throws NumberFormatException on non-numeric fee text.
                         if(Double.valueOf(fileCharge)>0)
                         {
                            insertFileChargeInIncomeTable(conn,"active");
                            fc.addMessage(null, new FacesMessage("Please Appprove File Charge Payment Rs. "+fileCharge));
                         }
                         if(Double.valueOf(insuranceFee)>0)
                         {
                            insertInsuranceFeeInIncomeTable(conn,"active");
                            fc.addMessage(null, new FacesMessage("Please Appprove Insurance Fee Payment Rs. "+insuranceFee));
                         }
               }        
        try{conn.close();}catch(Exception e){}
        // Clears the applicant, guarantors, amounts and fees so the view-scoped bean does not
        // carry them into another request. loanNo, plan_no, securityType, billAmount and the
        // payment fields keep their values.
        guarantoruser2=null;guarantorUser1=null;selectedUser=null;discount=0;frequency=0;duration=0;interst=0;loanAmount=0;emiPayment=0;idProof=null;show=false;insuranceFee=reason=fileCharge=shareHolderNo=guarantor2=guarantor1="";
         return "mainDashBoard.xhtml";
     }
        else
        {
              fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
        }
    }
        else if(flag==99)
        {
             fc.addMessage(null, new FacesMessage("Please Select Valid No. of Installments Terms."));
        }
        else if(flag==98)
        {
             fc.addMessage(null, new FacesMessage("Please Enter Valid Loan Amount."));
        }else if(flag==97){
             fc.addMessage(null, new FacesMessage("ALERT !!! SAME LOAN NO FOUND IN OTHER BRANCH, PLEASE ENTER UNIQUE LOAN NO PROPERLY !!! THANK YOU !!!"));
        }else{
         fc.addMessage(null, new FacesMessage("Some Error Occured!!!"));
        }
        try{conn.close();}catch(Exception e){}
    
     return "";
    }
    
     /**
      * Writes one Other_Cr income entry for the file charge, tied to the loan number under the
      * label Secure Loan, with a freshly generated voucher number for the session's branch.
      * entryStatus is passed through as active or pending, as the caller chose. The given
      * connection is used only for the voucher number. Cash sets submittedBankName to N/A; other
      * modes use the value bound from the form.
      */
     private void insertFileChargeInIncomeTable(Connection conn,String entryStatus)
        {
           HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
                branchId=(Integer)ss.getAttribute("branchId");
                if(paymentMode.equalsIgnoreCase("cash"))
                 {
                    submittedBankName="N/A";
                }
               String voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                new DataBaseIncomeExpense().addIncome(branchId,requestDate,"Other_Cr",paymentMode, String.valueOf(fileCharge),chequeNo,bankBranch,bankName,chequeDate,"File Charge Receive","File Charge",0.0,submittedBankName,"0",0.0,loanNo,"Secure Loan",voucherNo,"",0,entryStatus,"");
        }
   
      /**
       * Same entry shape as the file charge, with the insurance fee amount and Insurance Fee
       * labels. Each call draws its own voucher number, so a request posting both fees gets two
       * vouchers.
       */
      private void insertInsuranceFeeInIncomeTable(Connection conn,String entryStatus)
        {
             HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
                branchId=(Integer)ss.getAttribute("branchId");
                if(paymentMode.equalsIgnoreCase("cash"))
                 {
                    submittedBankName="N/A";
                }
                String voucherNo = obj.generateVoucherNo(branchId, "income_table", conn);
                new DataBaseIncomeExpense().addIncome(branchId,requestDate,"Other_Cr",paymentMode, String.valueOf(insuranceFee),chequeNo,bankBranch,bankName,chequeDate,"Insurance Fee Receive","Insurance Fee",0.0,submittedBankName,"0",0.0,loanNo,"Secure Loan",voucherNo,"",0,entryStatus,"");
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
		SecureLoanBean.list = list;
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
        /**
         * True when either product field is visible, so a single label can serve both product
         * inputs.
         */
        public boolean isShowProductLabel()
        {
            if(showProductI || showProductII)
            {
                return true;
            }
            else
            {
                return false;
            }
        }

	/**
	 * An amount set before checkPlan is kept, because checkPlan only fills loanAmount from the
	 * plan while it is 0.0.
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

	/**
	 * Must be above zero for addRequestLoan to save; it also divides the spread EMI in
	 * calculateEMI.
	 */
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
	 * search reads the length of this array, so it must be set, even if empty, before search runs.
	 */
	public void setIdProof(String[] idProof) {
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

	/**
	 * checkPlan looks up the plan by this number, so it must be set before that method or
	 * calculateLoanAmount runs.
	 */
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

	/**
	 * calculateEMI overwrites any value set here, and addRequestLoan calls calculateEMI before
	 * saving.
	 */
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

	/**
	 * addRequestLoan resets commission to zero before saving, so a value set here is not stored.
	 */
	public void setCommission(double commission) {
		this.commission = commission;
	}

	public String getInsuranceFee() {
		return insuranceFee;
	}

	/**
	 * Must be numeric or blank; blank text becomes "0" at submit, and other text fails when
	 * parsed.
	 */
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
		 * Suggestions for the applicant field. Entries in number/name form are cut at the slash by
		 * shareHolderDetails.
		 */
		public List<String> completeText(String sName) {
		
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			branchId=(Integer)ss.getAttribute("branchId");

			List<String> suggestions=new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId,sName);
			return suggestions;
		}


		/**
		 * Suggests rd_fdNo values for the chosen scheme and applicant, so selectedScheme and
		 * shareHolderNo should be set first.
		 */
		public List<String> complete_RD_FD_No(String sName) {
		
			HttpSession ss=(HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(true);
			branchId=(Integer)ss.getAttribute("branchId");

			List<String> suggestions=new DataBaseAutoCompAndDuplicate().rd_FD_NoOfUser(branchId,sName,selectedScheme,shareHolderNo);
			return suggestions;
		}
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
    /**
     * checkPaymentMode should follow a change, so the cheque fields are reset and their label is
     * updated.
     */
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
	public boolean isSkip() {
		return skip;
	}
	/**
	 * onFlowProcess consumes the flag on the next step change and clears it.
	 */
	public void setSkip(boolean skip) {
		this.skip = skip;
	}

    public String getSecurityType() {
        return securityType;
    }

    /**
     * loanTypeMode should run after a change to refresh the visibility flags. Several methods call
     * equalsIgnoreCase on this value, so it must be non-null when they run.
     */
    public void setSecurityType(String securityType) {
        this.securityType = securityType;
    }

    public ArrayList<SelectItem> getSecureTypeList() {
        return secureTypeList;
    }

    public void setSecureTypeList(ArrayList<SelectItem> secureTypeList) {
        this.secureTypeList = secureTypeList;
    }

    public boolean isReqMudraFin() {
        return reqMudraFin;
    }

    public void setReqMudraFin(boolean reqMudraFin) {
        this.reqMudraFin = reqMudraFin;
    }

    public boolean isRenAutoLoanNo() {
        return renAutoLoanNo;
    }

    public void setRenAutoLoanNo(boolean renAutoLoanNo) {
        this.renAutoLoanNo = renAutoLoanNo;
    }

    public boolean isRenManualLoanNo() {
        return renManualLoanNo;
    }

    public void setRenManualLoanNo(boolean renManualLoanNo) {
        this.renManualLoanNo = renManualLoanNo;
    }

    public ArrayList<LoanInfo> getOtherList() {
        return otherList;
    }

    /**
     * addMore numbers new rows from the size of whatever list is set here.
     */
    public void setOtherList(ArrayList<LoanInfo> otherList) {
        this.otherList = otherList;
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

    /**
     * calculateLoanAmount subtracts this from billAmount to derive the loan amount.
     */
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

    public boolean isShowVehicle() {
        return showVehicle;
    }

    public void setShowVehicle(boolean showVehicle) {
        this.showVehicle = showVehicle;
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

    /**
     * Included in the spread EMI that calculateEMI computes for one company name under types 14
     * and 15.
     */
    public void setCardFee(double cardFee) {
        this.cardFee = cardFee;
    }

    public String getLoanName() {
        return loanName;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public boolean isShowProductI() {
        return showProductI;
    }

    public void setShowProductI(boolean showProductI) {
        this.showProductI = showProductI;
    }

    public boolean isShowProductII() {
        return showProductII;
    }

    public void setShowProductII(boolean showProductII) {
        this.showProductII = showProductII;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Most company-name checks use this session value; the guarantor tab check uses companyNames
     * instead.
     */
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public boolean isGuarantorTabView() {
        return guarantorTabView;
    }

    public void setGuarantorTabView(boolean guarantorTabView) {
        this.guarantorTabView = guarantorTabView;
    }

    public boolean isShowDownPayment() {
        return showDownPayment;
    }

    public void setShowDownPayment(boolean showDownPayment) {
        this.showDownPayment = showDownPayment;
    }

    public boolean isShowBillAmount() {
        return showBillAmount;
    }

    public void setShowBillAmount(boolean showBillAmount) {
        this.showBillAmount = showBillAmount;
    }

    public boolean isShowDealer() {
        return showDealer;
    }

    public void setShowDealer(boolean showDealer) {
        this.showDealer = showDealer;
    }

    public String getCompanyNames() {
        return companyNames;
    }

    public void setCompanyNames(String companyNames) {
        this.companyNames = companyNames;
    }

    public ArrayList<SelectItem> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(ArrayList<SelectItem> categoryList) {
        this.categoryList = categoryList;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<SelectItem> getProductListByCategoryType() {
        return productListByCategoryType;
    }

    public void setProductListByCategoryType(ArrayList<SelectItem> productListByCategoryType) {
        this.productListByCategoryType = productListByCategoryType;
    }

    /**
     * Holds the holder's loans as loaded by the last shareHolderDetails call; the submit path does
     * not clear it.
     */
    public ArrayList<LoanInfo> getAllLoanList() {
        return allLoanList;
    }

    public void setAllLoanList(ArrayList<LoanInfo> allLoanList) {
        this.allLoanList = allLoanList;
    }
    
}
