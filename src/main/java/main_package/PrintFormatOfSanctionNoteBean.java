/*
 * Builds, when the view is created, the values a sanction-note print view shows for the loan
 * stored in the HTTP session. The constructor reads the selected loan, the company name and the
 * header data from the session, then copies fields from the loan and fills the rest through
 * database lookups that share one JDBC connection, closed in a finally block. From these it
 * derives the interest, total repayable and net disbursed amounts, amounts in words, the principal
 * due date, cheque numbers split from comma lists, the EMI schedule and close date. filePathDetail
 * and getLastEmiDate run inside the constructor; the getters and setters only expose the stored
 * results.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * JSF managed bean published as printSanctionLoan and kept for the life of one view, so the
 * constructor's work is done once per view. It implements Serializable because a view-scoped bean
 * can be stored along with the view state.
 */
@ManagedBean(name = "printSanctionLoan")
@ViewScoped
public class PrintFormatOfSanctionNoteBean implements Serializable
{

    /**
     * Starts as an empty UserInfo; the constructor replaces it with the result of
     * allShareHoldersForView, which also receives this instance as an argument.
     */
    UserInfo info = new UserInfo();         
    /**
     * Replaced by the memberBasicDetail result for guarantorHno; the guarantor's unique id, voter
     * id, mobile and PAN are read from it.
     */
    UserInfo guarantorInfo = new UserInfo();
    /**
     * Applicant record loaded by share holder number; PAN, unique id, voter id and mobile number
     * come from it, so a null result stops the constructor with a NullPointerException.
     */
    UserInfo user_info;
    /**
     * Rows loaded by loan number; the loop over them sets gold, property, goldImagePath and the
     * two photo flags.
     */
    ArrayList<LoanInfo> goldDeataillist;
    
    /**
     * Taken from the session attribute selectedLoan and used without a null check, so the session
     * must hold it before the view is built; almost every other field is read from it.
     */
    LoanInfo selectedLoan ;    

    String applicantName;
    String fatherName;
    /**
     * Decimal text such as 12000.0; parsed with Double.parseDouble for interest and net
     * disbursement, and cut at the first '.' for the amount in words.
     */
    String loanAmount;    
    String loanInterest;
    String guarantarName;    
    String guarantarFatherName;
    String guarantarAddress;
    /**
     * Instalment count as text, possibly with a .0 suffix; it multiplies the EMI and gives the
     * months added for the principal due date and emiEndDate.
     */
    String terms;
    String nomName;
    String nomFaName;
    String nomAddress;    
    String address;
    /**
     * The loan's own frequency label, separate from frequency, which is looked up through dbm.
     */
    String freq;
    String interestRate;
    String loanApprovedDate;
    /**
     * dd/MM/yyyy text of the first EMI due date; getLastEmiDate parses it with sf.
     */
    String emiDate;
    /**
     * Holds the applicant's whole cheque list; appChqNo1 to appChqNo5 hold its first five
     * comma-separated parts.
     */
    String appChqNo;
    String appChqNo1;
    String appChqNo2;
    String appChqNo3;
    String appChqNo4;
    String appChqNo5;
    String appAccNo;
    String appBankName ;
    String appBankBranch;    
    String loanAmountWord;
    String secGuaName ;
    String secGuaFaName;
    String secGuaAddress;
    /**
     * Whole cheque list of the second guarantor; secGuaChqNo1 to secGuaChqNo5 receive its first
     * five comma-separated parts.
     */
    String secGuaChqNo;
    String secGuaChqNo1;
    String secGuaChqNo2;
    String secGuaChqNo3;
    String secGuaChqNo4;
    String secGuaChqNo5;
    String secGuaBankName;
    String secGuaBankBranch;
    String secGuaAccNo;
    String loanNo;
    /**
     * Instalment amount; its product with terms is the repayment before charges.
     */
    double emiAmount;
    /**
     * Set first by loan-number prefix, then, for most companies, recomputed and subtracted from
     * netDisburseAmt near the end of the constructor.
     */
    double preEmiCharge;            
    /**
     * Loan amount less file charge and insurance fee, with further deductions for some companies.
     */
    double netDisburseAmt;
    /**
     * EMI times terms plus file charge and insurance fee; interest is already inside the EMI part.
     */
    double totalRepayableAmount;
    ArrayList<DebitInfo> transactionHistory;
    String nomIfsc;
    String guarantar1Ifsc;
    String guarantar2Ifsc;
    String applicantIfsc;
    String nomRel;
    /**
     * These two are set only in the showMogar branch; otherwise they stay null.
     */
    String printDisburseDateStr;
    String printDisburseAmt;
    String amountInWords;
    String strCloseDate;
    /**
     * Disbursal date plus terms months, as dd/MM/yyyy; null when there is no disbursal date or it
     * fails to parse.
     */
    String principalDueDate;
    /**
     * Day of month of the EMI date; stays 0 when the loan has no EMI date.
     */
    int emiDay;    
    /**
     * True only when the second guarantor's cheque number is present and not empty.
     */
    boolean checKGuarantar;
    boolean showDailyLoan;
    /**
     * False for a daily loan (frequency 365 or 365.0), true for every other frequency.
     */
    boolean showOtherLoan;
    /**
     * True when the header name matches one of three firm names; the disbursement details then
     * come from a separate debit lookup.
     */
    boolean showMogar;
    /**
     * Exactly one of these is true: renNom for a group loan, renG1 for any other loan type.
     */
    boolean renG1,renNom;
    /**
     * goldImagePath ends as the path from the last row of goldDeataillist, since each row
     * overwrites it.
     */
    String vType,vCompany,vEngineNo,vModel,vMarketValue,vRegOwner,vRegNo,vChesisNo,secSubType,
           gItemName,gGrossWeight,gNetWeight,gPurityWeight,gQty,gMarketValue,gRemark,goldImagePath;
    /**
     * Each flag turns true as soon as any gold row has a gross weight (gold) or an area
     * (property); the loop never resets them.
     */
    boolean property,gold;
    /**
     * intrest is the EMI total minus the principal, kept as text so it can be turned into words
     * like the other amounts.
     */
    String intrest,fileCharge,insuranceFee,frequency,loanAmountInword,intrestAmountInWord,fileChargeInWord,insuranceFeeInWord
            ;
    String aadhaarNo,voterId,mobileNo;
    /**
     * address1 to address3 are the letterhead lines, chosen by the firm name in the header data.
     */
    String guaAadhaarNo,guaVoterId,guaMobileNo,guaPan,appIfscBank,disbursalDate,totalRepaymentInWord,address2,address3,address1;
    String dealer;    
    /**
     * Instalment rows for the loan type and for the loan or sub-loan number the constructor
     * finally settles on.
     */
    ArrayList<LoanInfo> loanEMIList;  
    /**
     * Filled only for approved loans; its last element becomes closeDate.
     */
    ArrayList<java.util.Date> dtList;
    java.util.Date closeDate;
    double downPayment;
    double billAmount;
    double otherCharge;
    /**
     * EMI paid date plus terms months as dd/MM/yyyy; null when the loan has no EMI paid date.
     */
    String emiEndDate; 
    String requestDate,approvalDate;
    String emiDateDay;
    String dealerAddress,dealerMobile,dealerEmail,typeLoan;  
    String onlineFileViewPath;
    /**
     * Both flags follow the sno of the last gold row only: sno 1 gives goldPhoto1, any other sno
     * goldPhoto2.
     */
    boolean goldPhoto1,goldPhoto2;
    private String companyName;
    private String guarantorName;
    /**
     * Applicant name looked up by using the first-guarantor value as a share holder number.
     */
    private String gurantorNameByMemberId;
    String product;
    String imeiNo;
    String productModel;
      
    

    /**
     * dbm and dby are shared by every lookup in the constructor; sf is the dd/MM/yyyy format used
     * for parsing emiDate and for formatting principalDueDate, closeDate and lastEMIDate.
     */
    DataBaseMethods dbm = new DataBaseMethods();
    DbYashwant dby = new DbYashwant();
    SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
    NumberToWord nm = new NumberToWord();
    
    String strEmiDate;
    String reason;
    String shareHolderNo;
    String chequeNo;
    String accountNum;
    String bankName;
    String contactNo;
    String bankBranch;
    String panNo;
    String guarantorAdress;
    String guarantorHno;
    String guaChequeNo;
    String guaBankName;
    String guaBankBranch;
    String guaAcc;
    /**
     * Fixed when the bean is built, so it shows the day the view was created, not the day it is
     * printed.
     */
    String strTodayDate = new SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date());
    String policyNo;
    String lastEMIDate;
   
    /**
     * Everything is computed here, in a fixed order: letterhead address, file path, loan fields,
     * derived amounts, dates, cheque splits, lookups keyed by loan type, then the last EMI date. A
     * FacesContext and an existing session holding selectedLoan and selectedDataForHeaderBean are
     * required. A ParseException is printed and work continues, while other exceptions, such as
     * NumberFormatException from a bad amount, leave the constructor; the connection is closed in
     * either case.
     */
    public PrintFormatOfSanctionNoteBean() 
    {
       
      
        // One connection serves every lookup that takes conn; the finally block at the end closes
        // it, so none of these calls may be moved outside the try.
        Connection conn = DataBaseConnection.JAVAConnection();
        try {
        
          // getSession(false) returns null instead of creating a session, so without an existing
          // session the next line throws a NullPointerException.
          HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);                  
          selectedLoan = (LoanInfo) ss.getAttribute("selectedLoan");    
          companyName = (String) ss.getAttribute("companyName");
          
          UserInfo selected = (UserInfo) ss.getAttribute("selectedDataForHeaderBean");
         
          // One specific firm name gets fixed letterhead lines; any other firm, including a
          // firm_name equal to the text "null", takes the three address lines from the header
          // data.
          if (!(selected.firm_name.equalsIgnoreCase("null")) && selected.firm_name.equalsIgnoreCase("FINAZONE MICRO SERVICES FOUNDATION")){
              address1 = "Head Office: Plot No.- 10, Sector 1, Example Road";
              address2 = "Third Floor, Sample Market, Example City \u2013 000000";
              address3 = "";
          }
          
          else {
          address1 = selected.getAddress1();
          address2 = selected.getAddress2();
          address3=  selected.getAddress3();
          }
          
          // Runs before the loan fields and reuses the same connection; it only sets
          // onlineFileViewPath.
          filePathDetail(conn);
          
        
        applicantName = selectedLoan.getApplicantName();
        
        
        System.out.println(applicantName);        
        applicantIfsc = selectedLoan.getAppBankIfsc();
        guarantar1Ifsc= selectedLoan.getG1BankIfsc();
        guarantar2Ifsc = selectedLoan.getG2BankIfsc();
        guarantorName = selectedLoan.getfGuarantor();
        // Uses the first-guarantor value as a share holder number to look up a name.
        gurantorNameByMemberId = dbm.applicantNameByShareHolderNo(guarantorName, conn);
        System.out.println("ggn name is:"+guarantorName);
        address = selectedLoan.getAddress();
        System.out.println("address is:"+address);
        // Reads the day of month straight from the Date; without an EMI date emiDay keeps its
        // default of 0.
        if (selectedLoan.getEmiDate() != null){emiDay = selectedLoan.getEmiDate().getDate();}
        // An empty string counts the same as no cheque, so checKGuarantar is false for both.
        if (selectedLoan.getG2ChqNo()!=null && !selectedLoan.getG2ChqNo().equals("")){checKGuarantar = true;}
        else {checKGuarantar = false;}
        nomIfsc = selectedLoan.getNomIfsc();
        address = selectedLoan.getAddress();
        
        
        
        System.out.println(address);
        loanAmount = selectedLoan.getLoanAmount();
        fatherName = selectedLoan.getFatherHusbandName();        
        emiAmount = selectedLoan.getInstallAmount();                        
        terms=selectedLoan.getLoanTerm();
        freq=selectedLoan.getFreqLable();
        loanInterest = selectedLoan.getLoanInterest();
        guarantarFatherName = selectedLoan.getGuarantarFatherName();
        guarantorHno = selectedLoan.getGuarantorShareHno();  
        reason = selectedLoan.getReason();
        
            nomName = selectedLoan.getNomName();
            nomFaName = selectedLoan.getNomFaName();
            nomAddress = selectedLoan.getNomAddress();
            shareHolderNo = selectedLoan.getShareHolderNo();
            contactNo = selectedLoan.getContactNo();
            bankName = selectedLoan.getAppBankName();
            chequeNo = selectedLoan.getAppChqNo();
            accountNum = selectedLoan.getNomBankAccountNo();
            bankBranch = selectedLoan.getAppBankBranch();
            appIfscBank = selectedLoan.getAppBankIfsc();           
            // Keyed by the applicant's share holder number; the following getters run without a
            // null check.
            user_info = dbm.userInfoByShareHolderNo(selectedLoan.getShareHolderNo(),conn);
            panNo = user_info.getPAN();
       
        aadhaarNo = user_info.getUniqueId();
        voterId = user_info.getVoterId();
        mobileNo = user_info.getContactNo();
        guaChequeNo = selectedLoan.getG1ChqNo();
        guaBankBranch = selectedLoan.getG1BankBranch();
        guaBankName = selectedLoan.getG1BankName();
        guaAcc = selectedLoan.getG1AccNo();    
        
        emiDate = selectedLoan.getStrEmiDueDate();    
        // getLastEmiDate parses emiDate with dd/MM/yyyy, so when the loan has no due date the
        // weekday and last EMI date stay null.
        // The weekday name is taken from the same dd/MM/yyyy text.
        if(emiDate!=null){
        emiDateDay = dby.dateConvertintoDay(null, emiDate);
            }
        
        appAccNo = selectedLoan.getAppAccNo();
        appChqNo = selectedLoan.getAppChqNo();        
        appBankBranch = selectedLoan.getAppBankBranch() ;                        
        appBankName = selectedLoan.getAppBankName() ;    
        appIfscBank = selectedLoan.getAppBankIfsc();             
        guarantar1Ifsc = selectedLoan.getG1BankIfsc();
        // Dealer name, address, email and mobile are four separate lookups by the same dealer id,
        // each on the shared connection.
        dealer = dby.idconvertIntoDealer(conn,selectedLoan.getDealer());
        dealerAddress = dby.selectDealerAddress(conn, selectedLoan.getDealer());
        dealerEmail = dby.selectDealerEmail(conn, selectedLoan.getDealer());
        dealerMobile = dby.selectDealerMobile(conn, selectedLoan.getDealer());
        // Product name and model are both looked up by the loan's product id.
        product = dby.selectProduct(conn, selectedLoan.getProduct());
        productModel = dby.selectProductModel(conn, selectedLoan.getProduct());
        // Sum of the two charge amounts, shown as one other-charge figure.
        otherCharge = selectedLoan.getDptCharge()+selectedLoan.getCardCharge();
        imeiNo = selectedLoan.getImeiNoI();
        System.out.println(selectedLoan.getProduct()+"ss"+product);
        downPayment = selectedLoan.getDownPayment();
        
        fileCharge = selectedLoan.getFileCharge();                 
        insuranceFee=selectedLoan.getInsuranceFee();           
        // Converts the loan's frequency value into a label through dbm.
        frequency=dbm.frequencyLabel(selectedLoan.getFrequency());
        billAmount= selectedLoan.getBillAmount();
        
           new DataBaseMethods().totalInterestForDiscount(Double.parseDouble(loanAmount), Double.parseDouble(terms), Double.parseDouble(selectedLoan.getLoanInterest()),Integer.valueOf(selectedLoan.getFrequency()), emiAmount);
            // Interest is total EMI payments minus principal: EMI 1100, terms 12, loan 12000 gives
            // 13200 - 12000 = 1200.0, stored as "1200.0".
            intrest = String.valueOf((emiAmount*Double.parseDouble(terms))-(Double.parseDouble(loanAmount))); 
        
        // The regex removes a trailing dot and digits before Integer.valueOf, so "12000.0" becomes
        // 12000; text that is still not plain digits throws NumberFormatException.
        loanAmountInword=nm.convertNumberToWords(Integer.valueOf((loanAmount).replaceAll("\\.[0-9]+$", "")));
        intrestAmountInWord=nm.convertNumberToWords(Integer.valueOf((intrest).replaceAll("\\.[0-9]+$", "")));
        fileChargeInWord=nm.convertNumberToWords(Integer.valueOf((fileCharge).replaceAll("\\.[0-9]+$", "")));

         
        
         // The integer part of loanAmount is taken by splitting on '.': "15000.50" splits into
         // "15000" and "50", and amt ends as "15000" whatever the number of parts.
         String[] amount = loanAmount.split("\\.");
                String amt =null;
                
                for (int k = 0; k < amount.length; k++) {
                    
                    amt = amount[0];
                }
                
                int number = Integer.valueOf(amt);
        loanAmountWord=nm.convertNumberToWords(number);               
        secGuaAccNo = selectedLoan.getG2AccNo() ;
        secGuaChqNo = selectedLoan.getG2ChqNo() ;    
        secGuaBankName = selectedLoan.getG2BankName();
        secGuaBankBranch = selectedLoan.getG2BankBranch();
        secGuaName = selectedLoan.getSecGuarantarName();
        secGuaFaName = selectedLoan.getSecGuarantarFatherName();
        secGuaAddress = selectedLoan.getSecGuarantarAddress();      
        interestRate = selectedLoan.getLoanInterest();     
        loanNo = selectedLoan.getLoanNo();
        // policy number is the loan number with its loan-type prefix replaced
        policyNo = loanNo.replaceFirst("^(PL|GL|SL)", "SMSA");
        // contains matches PL or GL anywhere in the number; a personal loan is charged by loan
        // number, a group loan by sub-loan number, and any other number leaves preEmiCharge at 0
        // here.
        if(loanNo.contains("PL")){
             preEmiCharge =dbm.preEmiChargeCalculationMethod(selectedLoan.getLoanNo(),"personalloan",conn);
             System.out.println("noob:"+preEmiCharge);
            }
        else if(loanNo.contains("GL")){
            preEmiCharge =dbm.preEmiChargeCalculationMethod(selectedLoan.getSubLoanNo(),"grouploan",conn);
        }
        
        
       System.out.println(loanNo+" "+selectedLoan.getSubLoanNo());
        
       // Any loan type other than grouploan, compared without case, is printed as a personal loan.
       if(selectedLoan.getLoanType().equalsIgnoreCase("grouploan")){
          typeLoan = "GROUP LOAN";
       }
       else{
          typeLoan = "PERSONAL LOAN";
       }

        // The request date must be present, because it is formatted without a null check.
        requestDate = new SimpleDateFormat("dd/MM/yyyy").format(selectedLoan.getRequestDate());
        approvalDate = selectedLoan.getStrApprovalDate();
        // Gold and property rows for this loan number; an empty list leaves all four flags false
        // and goldImagePath null.
        goldDeataillist = dby.fetchGoldDeatail(conn,loanNo);
        

        for (LoanInfo name : goldDeataillist) {
            goldImagePath = name.getGoldImagePath();
            if(name.getgGrossWeight()!=null){
                gold = true;
            }
            if(name.getpArea()!=null){
                property = true;
            }   
            // Each row overwrites both photo flags, so only the last row's sno decides them.
            if(name.getSno()==1){
                goldPhoto1=true;
                goldPhoto2=false;
            }else{
               goldPhoto1=false;
               goldPhoto2=true; 
            }  
        }
        
        loanApprovedDate = selectedLoan.getStrApprovalDate();
        // Read as yyyy-MM-dd text and fetched without the shared connection.
        disbursalDate = dby.fetchDisbursalDate(loanNo);
        
         // EMI 1100, terms 12, file charge 500, insurance fee 200 gives 13200 + 500 + 200 =
         // 13900.0.
         totalRepayableAmount = (emiAmount*Double.parseDouble(terms))+Double.parseDouble(fileCharge)+Double.parseDouble(insuranceFee);
         // Same trailing-decimal strip as the other amounts: "13900.0" becomes 13900 before
         // conversion to words.
         totalRepaymentInWord=nm.convertNumberToWords(Integer.valueOf(String.valueOf((totalRepayableAmount)).replaceAll("\\.[0-9]+$", "")));
        
        java.util.Date date = null;
       
        try{
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
         
                // A null or blank disbursal date leaves principalDueDate null without raising an
                // error.
                if(!(disbursalDate==null)){
                            if(!(disbursalDate.trim().isEmpty()))
                            {    
                            date = inputFormat.parse( disbursalDate );


                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                        // terms such as "12.0" is truncated to 12 months; Calendar.add clamps a
                        // day 31 to the last day of a shorter target month.
                        double d = Double.parseDouble(terms);
                                                  int intValue = (int) d;
                                                                  cal.add(Calendar.MONTH, intValue);
                                                                                          java.util.Date newDate = cal.getTime();

                                                                                                                 principalDueDate = sf.format(newDate);
                            }
                }
        }
        catch (ParseException e) {
            // A malformed disbursal date is only printed; principalDueDate stays null and the
            // constructor carries on.
            e.printStackTrace();
        }
        
        
        String apCheqNo = selectedLoan.getAppChqNo();
        String secgaCheqNo = selectedLoan.getG2ChqNo();     
        
        String[] apCh = null;
        String[] secCh = null;
        
       // Only the first five comma-separated parts are kept and later parts are ignored;
       // "101,102,103" fills appChqNo1 to appChqNo3 and leaves 4 and 5 null. Parts are not
       // trimmed, so "101, 102" stores " 102".
       if(apCheqNo!=null){
         apCh = apCheqNo.split(",");
         for(int i=0;i<apCh.length;i++){
        
        if(i==0){
        appChqNo1=apCh[0];
        }
        else if(i==1)
            {
                appChqNo2=apCh[1];
            }
          else if(i==2)
            {
                appChqNo3=apCh[2];
            }
          else if(i==3)
            {
                appChqNo4=apCh[3];
            }
          else if(i==4)
            {
                appChqNo5=apCh[4];
            }
         
        
    }
       }
       
       // Same five-slot split as for the applicant, applied to the second guarantor's cheque list.
       if(secgaCheqNo!=null){
       secCh =secgaCheqNo.split(",");
       for(int i=0;i<secCh.length;i++){
        
        if(i==0){
        secGuaChqNo1=secCh[0];
        }
        else if(i==1)
            {
                secGuaChqNo2=secCh[1];
            }
          else if(i==2)
            {
                secGuaChqNo3=secCh[2];
            }
          else if(i==3)
            {
                secGuaChqNo4=secCh[3];
            }
          else if(i==4)
            {
                secGuaChqNo5=secCh[4];
            }
        }
       
        }
       
       // Loan 12000 with file charge 500 and insurance fee 200 gives 12000 - 700 = 11300.
       netDisburseAmt = Double.parseDouble(loanAmount)-(Double.parseDouble(selectedLoan.getFileCharge())+Double.parseDouble(selectedLoan.getInsuranceFee()));
       
       // For one company the stamp amount and advance EMI are also deducted, and this value
       // replaces the one just computed.
       if("TRP MICRO FINANCE FOUNDATION".equalsIgnoreCase(companyName)){
       netDisburseAmt = Double.parseDouble(loanAmount)-(Double.parseDouble(selectedLoan.getFileCharge())+Double.parseDouble(selectedLoan.getInsuranceFee())+selectedLoan.getStamp()+selectedLoan.getAdvanceEMIAmount());
       }
        // The EMI paid date plus terms months gives emiEndDate; the regex turns "12.0" into "12"
        // so Integer.valueOf accepts it.
        if(selectedLoan.getEmiPaidDate()!=null)
       {
       strEmiDate = new SimpleDateFormat("dd/MM/yyyy").format(selectedLoan.getEmiPaidDate());
       
       Calendar cal = Calendar.getInstance();
       cal.setTime(selectedLoan.getEmiPaidDate());            
       cal.add(Calendar.MONTH, Integer.valueOf(terms.replaceAll("\\.[0-9]+$", "")));               
       java.util.Date Date1 = cal.getTime();            
       emiEndDate = new SimpleDateFormat("dd/MM/yyyy").format(Date1);
       
       }
       
      
         guarantarAddress = selectedLoan.getGuarantarAddress();

        

         // getFrequency must be non-null; both "365" and "365.0" count as daily.
         if(selectedLoan.getFrequency().equals("365") || selectedLoan.getFrequency().equals("365.0")){
            showOtherLoan = false;
        }
        else{showOtherLoan = true;}
         
        // The local loanNo declared next hides the field, so from here on the installment, history
        // and pre-EMI lookups use the sub-loan number for group loans while the field loanNo keeps
        // the main number.
        String loanType = dbm.loanValueByLoanLabel(selectedLoan.getLoanType());        
        String loanNo="";
        // For a group loan the nominee values read from the loan earlier are replaced with those
        // in the share holder's record, and nomFaName is taken from its first_applicantName
        // column.
        if(loanType.equalsIgnoreCase("grouploan")){
              loanNo = selectedLoan.getSubLoanNo();
              renG1 = false;
              renNom = true;   
            nomName = dbm.shareHolderDetailByColumnName(shareHolderNo, "nominee_name", conn);
            nomAddress = dbm.shareHolderDetailByColumnName(shareHolderNo, "nominee_address", conn);
            nomRel = dbm.shareHolderDetailByColumnName(shareHolderNo, "nominee_relation", conn);
            nomFaName = dbm.shareHolderDetailByColumnName(shareHolderNo, "first_applicantName", conn);
        }
        else{
              loanNo = selectedLoan.getLoanNo();
              renG1 = true;
              renNom = false;
        }
        // Instalment rows for this loan type and the loan or sub-loan number picked above.
        loanEMIList = dbm.loanInstallment(loanType, loanNo,conn);
         // A new HeaderBean is created here and only its name decides showMogar.
         HeaderBean hh = new HeaderBean();
            if(hh.getName().equalsIgnoreCase("MOGAR FINANCE") || hh.getName().equals("DEV GROUP") || hh.getName().equalsIgnoreCase("SURNATH MICRO SERVICE ASSOCIATION")){
                showMogar =true;
                // In this branch the bank name and cheque number read from the loan are
                // overwritten with those from the debit record.
                DebitInfo dd = dbm.viewDebitLoanHistoryForSanctionLetter(loanType, loanNo,shareHolderNo,conn);
                bankName = dd.getBankName();
                chequeNo = dd.getChequeNo();                
                printDisburseAmt = dd.getAmount();
                printDisburseDateStr = dd.getStrPayDate();
            }
            else{showMogar =false;}
       // Debit history for the same loan type and number, keyed by the applicant's share holder
       // number.
       transactionHistory = dbm.viewDebitLoanHistory(loanType, loanNo,selectedLoan.getShareHolderNo(),conn);
       
       // Only loans with status Approve get a date list; a list of one date or fewer leaves
       // closeDate and strCloseDate null.
       if (selectedLoan.getStatus()!=null && selectedLoan.getStatus().equalsIgnoreCase("Approve")){
            dtList =  dbm.loanEmiDateList(selectedLoan.getFrequencyVal(),selectedLoan.getTerms(),selectedLoan.getEmiPaidDate(),selectedLoan.getApprovalDate());
            if(dtList.size()>1){
           closeDate = dtList.get((dtList.size())-1);
           strCloseDate = sf.format(closeDate);            
       }}
       info= dbm.allShareHoldersForView(selectedLoan.getShareHolderNo(), info);
       // Guarantor details are keyed by guarantorHno and read without a null check.
       guarantorInfo = dbm.memberBasicDetail(guarantorHno, conn);
        guaAadhaarNo = guarantorInfo.getUniqueId();
        guaVoterId = guarantorInfo.getVoterId();
        guaMobileNo = guarantorInfo.getContactNo();
        guaPan = guarantorInfo.getPAN();
        // When companyName is null or is the one excluded name, this step is skipped. Otherwise
        // preEmiCharge is recomputed with the local loanNo and loanType, replacing the
        // prefix-based value, and subtracted: 11300 - 250 = 11050.
        if(companyName!=null && !companyName.equalsIgnoreCase("SUDERSHANA FINANCE"))
        {
        preEmiCharge = dbm.preEmiChargeCalculationMethod(loanNo,loanType,conn);
        
        netDisburseAmt = netDisburseAmt - preEmiCharge ;
        }
        try {
            if (emiDate != null) {
                // Guarded because getLastEmiDate parses emiDate directly; a ParseException is
                // printed and lastEMIDate stays null.
                getLastEmiDate();
            }
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        } finally {
            // Runs on every exit from the try block, including a NumberFormatException or
            // NullPointerException thrown above, so the shared connection is always closed.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        }
    }

  
    /**
     * Last EMI date = first EMI date plus (tenure - 1) periods of the loan's frequency, written to
     * lastEMIDate as dd/MM/yyyy. Frequencies are compared as text in both "12" and "12.0" forms; a
     * frequency not listed leaves the first EMI date as the result. It throws ParseException when
     * emiDate is not dd/MM/yyyy, and it reads selectedLoan, so it can be called again after either
     * changes.
     */
    public void getLastEmiDate() throws ParseException {

    // Parse first EMI date
    java.util.Date firstEmi = sf.parse(emiDate);

    int tenure = selectedLoan.getTerms();          // Total EMIs
    String freq = selectedLoan.getFrequency();     // Instalments per year

    Calendar cal = Calendar.getInstance();
    cal.setTime(firstEmi);

    // The first EMI is itself one of the tenure instalments, so only tenure - 1 steps follow it:
    // 12 monthly EMIs span 11 months.
    int interval = tenure - 1;

    if (freq.equals("365") || freq.equals("365.0") ) {
        // 30 daily EMIs end 29 days after the first.
        cal.add(Calendar.DAY_OF_MONTH, interval); // Daily

    } else if (freq.equals("52") || freq.equals("52.0")) {
        // Weekly: 10 EMIs end 9 x 7 = 63 days after the first.
        cal.add(Calendar.DAY_OF_MONTH, interval * 7);
    }else if (freq.equals("26") || freq.equals("26.0")) {
        // Fortnightly: each step is 14 days.
        cal.add(Calendar.DAY_OF_MONTH, interval * 14);
    }else if (freq.equals("24") || freq.equals("24.0")) {
        // 24 per year is stepped as a fixed 15 days, not half a calendar month.
        cal.add(Calendar.DAY_OF_MONTH, interval * 15);
    }else if (freq.equals("36") || freq.equals("36.0")) {
        // 36 per year is stepped as a fixed 10 days.
        cal.add(Calendar.DAY_OF_MONTH, interval * 10);
    }else if (freq.equals("13") || freq.equals("13.0")) {
        // 13 per year is stepped as 28 days; 13 EMIs end 12 x 28 = 336 days after the first.
        cal.add(Calendar.DAY_OF_MONTH, interval * 28);
    } else if (freq.equals("12") || freq.equals("12.0")) {
        cal.add(Calendar.MONTH, interval);        // Monthly
    } else if (freq.equals("4") || freq.equals("4.0")) {
        cal.add(Calendar.MONTH, interval * 3);    // Quarterly
    } else if (freq.equals("2") || freq.equals("2.0")) {
        cal.add(Calendar.MONTH, interval * 6);    // Half-Yearly
    } else if (freq.equals("1") || freq.equals("1.0")) {
        cal.add(Calendar.YEAR, interval);         // Yearly
    }

   // Formatted with the shared sf, so the result uses the same dd/MM/yyyy pattern as emiDate.
   java.util.Date lastEMI = cal.getTime();
    lastEMIDate = sf.format(lastEMI);
}



    
    
    
    /**
     * Reads file_view_path from the first row the database returns for firm_detail. An empty table
     * or any failure leaves onlineFileViewPath null; errors are printed and not thrown. It uses
     * the caller's connection and does not close it.
     */
    public void filePathDetail(Connection conn) {
        try {

            Statement st = conn.createStatement();
            String qq = "select * from firm_detail limit 1";
            ResultSet rs = st.executeQuery(qq);

            // Only one row is read; with no ORDER BY, the database decides which row that is.
            if (rs.next()) {
                onlineFileViewPath = rs.getString("file_view_path");
            }

        } catch (Exception e) {
            
            e.printStackTrace();
        }

    }

   

    /**
     * Returns the session loan the bean was built from; replacing it through the setter does not
     * recompute the derived fields.
     */
    public LoanInfo getSelectedLoan() {
        return selectedLoan;
    }

    public void setSelectedLoan(LoanInfo selectedLoan) {
        this.selectedLoan = selectedLoan;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    /**
     * Returns the loan amount text exactly as read from the loan, decimal part included.
     */
    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public double getEmiAmount() {
        return emiAmount;
    }

    public void setEmiAmount(double emiAmount) {
        this.emiAmount = emiAmount;
    }

    public String getLoanInterest() {
        return loanInterest;
    }

    public void setLoanInterest(String loanInterest) {
        this.loanInterest = loanInterest;
    }

    public String getGuarantarName() {
        return guarantarName;
    }

    public void setGuarantarName(String guarantarName) {
        this.guarantarName = guarantarName;
    }

    public String getGuarantarFatherName() {
        return guarantarFatherName;
    }

    public void setGuarantarFatherName(String guarantarFatherName) {
        this.guarantarFatherName = guarantarFatherName;
    }

    public String getGuarantarAddress() {
        return guarantarAddress;
    }

    public void setGuarantarAddress(String guarantarAddress) {
        this.guarantarAddress = guarantarAddress;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    /**
     * Null when the loan has no EMI paid date.
     */
    public String getStrEmiDate() {
        return strEmiDate;
    }

    public void setStrEmiDate(String strEmiDate) {
        this.strEmiDate = strEmiDate;
    }

    public String getNomName() {
        return nomName;
    }

    public void setNomName(String nomName) {
        this.nomName = nomName;
    }

    public String getNomFaName() {
        return nomFaName;
    }

    public void setNomFaName(String nomFaName) {
        this.nomFaName = nomFaName;
    }

    public String getNomAddress() {
        return nomAddress;
    }

    public void setNomAddress(String nomAddress) {
        this.nomAddress = nomAddress;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFreq() {
        return freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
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

    /**
     * Holds the debit record's cheque number instead of the applicant's when showMogar is true.
     */
    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    /**
     * Holds the debit record's bank name instead of the applicant's when showMogar is true.
     */
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getContactNo() {
        return contactNo;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }
    
    
    
    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getGuarantorAdress() {
        return guarantorAdress;
    }

    public void setGuarantorAdress(String guarantorAdress) {
        this.guarantorAdress = guarantorAdress;
    }

    public String getGuarantorHno() {
        return guarantorHno;
    }

    public void setGuarantorHno(String guarantorHno) {
        this.guarantorHno = guarantorHno;
    }

    public String getGuaChequeNo() {
        return guaChequeNo;
    }

    public void setGuaChequeNo(String guaChequeNo) {
        this.guaChequeNo = guaChequeNo;
    }

    public String getGuaBankName() {
        return guaBankName;
    }

    public void setGuaBankName(String guaBankName) {
        this.guaBankName = guaBankName;
    }

    public String getGuaBankBranch() {
        return guaBankBranch;
    }

    public void setGuaBankBranch(String guaBankBranch) {
        this.guaBankBranch = guaBankBranch;
    }

    public String getGuaAcc() {
        return guaAcc;
    }

    public void setGuaAcc(String guaAcc) {
        this.guaAcc = guaAcc;
    }

    public String getEmiDate() {
        return emiDate;
    }

    /**
     * Setting a new value does not update emiDateDay or lastEMIDate; getLastEmiDate has to be
     * called again for the latter.
     */
    public void setEmiDate(String emiDate) {
        this.emiDate = emiDate;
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

    public String getLoanAmountWord() {
        return loanAmountWord;
    }

    public void setLoanAmountWord(String loanAmountWord) {
        this.loanAmountWord = loanAmountWord;
    }

    public String getSecGuaName() {
        return secGuaName;
    }

    public void setSecGuaName(String secGuaName) {
        this.secGuaName = secGuaName;
    }

    public String getSecGuaFaName() {
        return secGuaFaName;
    }

    public void setSecGuaFaName(String secGuaFaName) {
        this.secGuaFaName = secGuaFaName;
    }

    public String getSecGuaAddress() {
        return secGuaAddress;
    }

    public void setSecGuaAddress(String secGuaAddress) {
        this.secGuaAddress = secGuaAddress;
    }

    public String getSecGuaChqNo() {
        return secGuaChqNo;
    }

    public void setSecGuaChqNo(String secGuaChqNo) {
        this.secGuaChqNo = secGuaChqNo;
    }

    public String getSecGuaBankName() {
        return secGuaBankName;
    }

    public void setSecGuaBankName(String secGuaBankName) {
        this.secGuaBankName = secGuaBankName;
    }

    public String getSecGuaBankBranch() {
        return secGuaBankBranch;
    }

    public void setSecGuaBankBranch(String secGuaBankBranch) {
        this.secGuaBankBranch = secGuaBankBranch;
    }

    public String getSecGuaAccNo() {
        return secGuaAccNo;
    }

    public void setSecGuaAccNo(String secGuaAccNo) {
        this.secGuaAccNo = secGuaAccNo;
    }

    public String getNomIfsc() {
        return nomIfsc;
    }

    public void setNomIfsc(String nomIfsc) {
        this.nomIfsc = nomIfsc;
    }

    public String getGuarantar1Ifsc() {
        return guarantar1Ifsc;
    }

    public void setGuarantar1Ifsc(String guarantar1Ifsc) {
        this.guarantar1Ifsc = guarantar1Ifsc;
    }

    public String getGuarantar2Ifsc() {
        return guarantar2Ifsc;
    }

    public void setGuarantar2Ifsc(String guarantar2Ifsc) {
        this.guarantar2Ifsc = guarantar2Ifsc;
    }

    public String getApplicantIfsc() {
        return applicantIfsc;
    }

    public void setApplicantIfsc(String applicantIfsc) {
        this.applicantIfsc = applicantIfsc;
    }

    public String getNomRel() {
        return nomRel;
    }

    public void setNomRel(String nomRel) {
        this.nomRel = nomRel;
    }

    public int getEmiDay() {
        return emiDay;
    }

    public void setEmiDay(int emiDay) {
        this.emiDay = emiDay;
    }

   

    public boolean isChecKGuarantar() {
        return checKGuarantar;
    }

    public void setChecKGuarantar(boolean checKGuarantar) {
        this.checKGuarantar = checKGuarantar;
    }

    public boolean isShowDailyLoan() {
        return showDailyLoan;
    }

    public void setShowDailyLoan(boolean showDailyLoan) {
        this.showDailyLoan = showDailyLoan;
    }

    public boolean isShowOtherLoan() {
        return showOtherLoan;
    }

    public void setShowOtherLoan(boolean showOtherLoan) {
        this.showOtherLoan = showOtherLoan;
    }

    public boolean isShowMogar() {
        return showMogar;
    }

    public void setShowMogar(boolean showMogar) {
        this.showMogar = showMogar;
    }

    public String getPrintDisburseDateStr() {
        return printDisburseDateStr;
    }

    public void setPrintDisburseDateStr(String printDisburseDateStr) {
        this.printDisburseDateStr = printDisburseDateStr;
    }

    public String getPrintDisburseAmt() {
        return printDisburseAmt;
    }

    public void setPrintDisburseAmt(String printDisburseAmt) {
        this.printDisburseAmt = printDisburseAmt;
    }

    public ArrayList<LoanInfo> getLoanEMIList() {
        return loanEMIList;
    }

    public void setLoanEMIList(ArrayList<LoanInfo> loanEMIList) {
        this.loanEMIList = loanEMIList;
    }

    /**
     * Net amount after every deduction the constructor applied for this company.
     */
    public double getNetDisburseAmt() {
        return netDisburseAmt;
    }

    public void setNetDisburseAmt(double netDisburseAmt) {
        this.netDisburseAmt = netDisburseAmt;
    }

    public ArrayList<DebitInfo> getTransactionHistory() {
        return transactionHistory;
    }

    public void setTransactionHistory(ArrayList<DebitInfo> transactionHistory) {
        this.transactionHistory = transactionHistory;
    }

    public String getAmountInWords() {
        return amountInWords;
    }

    public void setAmountInWords(String amountInWords) {
        this.amountInWords = amountInWords;
    }

    public UserInfo getInfo() {
        return info;
    }

    public void setInfo(UserInfo info) {
        this.info = info;
    }

    public UserInfo getGuarantorInfo() {
        return guarantorInfo;
    }

    public void setGuarantorInfo(UserInfo guarantorInfo) {
        this.guarantorInfo = guarantorInfo;
    }

    /**
     * Null unless the loan was approved and its date list had more than one date.
     */
    public String getStrCloseDate() {
        return strCloseDate;
    }

    public void setStrCloseDate(String strCloseDate) {
        this.strCloseDate = strCloseDate;
    }

    public boolean isRenG1() {
        return renG1;
    }

    public void setRenG1(boolean renG1) {
        this.renG1 = renG1;
    }

    public boolean isRenNom() {
        return renNom;
    }

    public void setRenNom(boolean renNom) {
        this.renNom = renNom;
    }

    public double getPreEmiCharge() {
        return preEmiCharge;
    }

    public void setPreEmiCharge(double preEmiCharge) {
        this.preEmiCharge = preEmiCharge;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * Always the main loan number, even for group loans, whose lookups use the sub-loan number.
     */
    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getAppChqNo1() {
        return appChqNo1;
    }

    public void setAppChqNo1(String appChqNo1) {
        this.appChqNo1 = appChqNo1;
    }

    public String getAppChqNo2() {
        return appChqNo2;
    }

    public void setAppChqNo2(String appChqNo2) {
        this.appChqNo2 = appChqNo2;
    }

    public String getAppChqNo3() {
        return appChqNo3;
    }

    public void setAppChqNo3(String appChqNo3) {
        this.appChqNo3 = appChqNo3;
    }

    public String getAppChqNo4() {
        return appChqNo4;
    }

    public void setAppChqNo4(String appChqNo4) {
        this.appChqNo4 = appChqNo4;
    }

    public String getAppChqNo5() {
        return appChqNo5;
    }

    public void setAppChqNo5(String appChqNo5) {
        this.appChqNo5 = appChqNo5;
    }

    public String getSecGuaChqNo1() {
        return secGuaChqNo1;
    }

    public void setSecGuaChqNo1(String secGuaChqNo1) {
        this.secGuaChqNo1 = secGuaChqNo1;
    }

    public String getSecGuaChqNo2() {
        return secGuaChqNo2;
    }

    public void setSecGuaChqNo2(String secGuaChqNo2) {
        this.secGuaChqNo2 = secGuaChqNo2;
    }

    public String getSecGuaChqNo3() {
        return secGuaChqNo3;
    }

    public void setSecGuaChqNo3(String secGuaChqNo3) {
        this.secGuaChqNo3 = secGuaChqNo3;
    }

    public String getSecGuaChqNo4() {
        return secGuaChqNo4;
    }

    public void setSecGuaChqNo4(String secGuaChqNo4) {
        this.secGuaChqNo4 = secGuaChqNo4;
    }

    public String getSecGuaChqNo5() {
        return secGuaChqNo5;
    }

    public void setSecGuaChqNo5(String secGuaChqNo5) {
        this.secGuaChqNo5 = secGuaChqNo5;
    }

    public String getLoanApprovedDate() {
        return loanApprovedDate;
    }

    public void setLoanApprovedDate(String loanApprovedDate) {
        this.loanApprovedDate = loanApprovedDate;
    }

    public String getDisbursalDate() {
        return disbursalDate;
    }

    public void setDisbursalDate(String disbursalDate) {
        this.disbursalDate = disbursalDate;
    }

    

    public String getvType() {
        return vType;
    }

    public void setvType(String vType) {
        this.vType = vType;
    }

    public String getvCompany() {
        return vCompany;
    }

    public void setvCompany(String vCompany) {
        this.vCompany = vCompany;
    }

    public String getvEngineNo() {
        return vEngineNo;
    }

    public void setvEngineNo(String vEngineNo) {
        this.vEngineNo = vEngineNo;
    }

    public String getvModel() {
        return vModel;
    }

    public void setvModel(String vModel) {
        this.vModel = vModel;
    }

    public String getvMarketValue() {
        return vMarketValue;
    }

    public void setvMarketValue(String vMarketValue) {
        this.vMarketValue = vMarketValue;
    }

    public String getvRegOwner() {
        return vRegOwner;
    }

    public void setvRegOwner(String vRegOwner) {
        this.vRegOwner = vRegOwner;
    }

    public String getvRegNo() {
        return vRegNo;
    }

    public void setvRegNo(String vRegNo) {
        this.vRegNo = vRegNo;
    }

    public String getvChesisNo() {
        return vChesisNo;
    }

    public void setvChesisNo(String vChesisNo) {
        this.vChesisNo = vChesisNo;
    }

    public String getSecSubType() {
        return secSubType;
    }

    public void setSecSubType(String secSubType) {
        this.secSubType = secSubType;
    }

    public String getgItemName() {
        return gItemName;
    }

    public void setgItemName(String gItemName) {
        this.gItemName = gItemName;
    }

    public String getgGrossWeight() {
        return gGrossWeight;
    }

    public void setgGrossWeight(String gGrossWeight) {
        this.gGrossWeight = gGrossWeight;
    }

    public String getgNetWeight() {
        return gNetWeight;
    }

    public void setgNetWeight(String gNetWeight) {
        this.gNetWeight = gNetWeight;
    }

    public String getgPurityWeight() {
        return gPurityWeight;
    }

    public void setgPurityWeight(String gPurityWeight) {
        this.gPurityWeight = gPurityWeight;
    }

    public String getgQty() {
        return gQty;
    }

    public void setgQty(String gQty) {
        this.gQty = gQty;
    }

    public String getgMarketValue() {
        return gMarketValue;
    }

    public void setgMarketValue(String gMarketValue) {
        this.gMarketValue = gMarketValue;
    }

    public String getgRemark() {
        return gRemark;
    }

    public void setgRemark(String gRemark) {
        this.gRemark = gRemark;
    }

    public String getGoldImagePath() {
        return goldImagePath;
    }

    public void setGoldImagePath(String goldImagePath) {
        this.goldImagePath = goldImagePath;
    }

    public ArrayList<java.util.Date> getDtList() {
        return dtList;
    }

    public void setDtList(ArrayList<java.util.Date> dtList) {
        this.dtList = dtList;
    }

    public java.util.Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(java.util.Date closeDate) {
        this.closeDate = closeDate;
    }

    public DataBaseMethods getDbm() {
        return dbm;
    }

    public void setDbm(DataBaseMethods dbm) {
        this.dbm = dbm;
    }

    public DbYashwant getDby() {
        return dby;
    }

    public void setDby(DbYashwant dby) {
        this.dby = dby;
    }

    /**
     * Shares the format that getLastEmiDate uses to parse and to format; replacing it changes the
     * pattern both rely on.
     */
    public SimpleDateFormat getSf() {
        return sf;
    }

    public void setSf(SimpleDateFormat sf) {
        this.sf = sf;
    }

    public NumberToWord getNm() {
        return nm;
    }

    public void setNm(NumberToWord nm) {
        this.nm = nm;
    }

    public ArrayList<LoanInfo> getGoldDeataillist() {
        return goldDeataillist;
    }

    public void setGoldDeataillist(ArrayList<LoanInfo> goldDeataillist) {
        this.goldDeataillist = goldDeataillist;
    }

    /**
     * Null when the disbursal date was missing, blank or unparseable.
     */
    public String getPrincipalDueDate() {
        return principalDueDate;
    }

    public void setPrincipalDueDate(String principalDueDate) {
        this.principalDueDate = principalDueDate;
    }

    

    public boolean isProperty() {
        return property;
    }

    public void setProperty(boolean property) {
        this.property = property;
    }

    public boolean isGold() {
        return gold;
    }

    public void setGold(boolean gold) {
        this.gold = gold;
    }
    
    

    /**
     * Text form of the double result, for example "1200.0".
     */
    public String getIntrest() {
        return intrest;
    }

    public void setIntrest(String intrest) {
        this.intrest = intrest;
    }

    public String getFileCharge() {
        return fileCharge;
    }

    public void setFileCharge(String fileCharge) {
        this.fileCharge = fileCharge;
    }

    public String getInsuranceFee() {
        return insuranceFee;
    }

    public void setInsuranceFee(String insuranceFee) {
        this.insuranceFee = insuranceFee;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getLoanAmountInword() {
        return loanAmountInword;
    }

    public void setLoanAmountInword(String loanAmountInword) {
        this.loanAmountInword = loanAmountInword;
    }

    public String getIntrestAmountInWord() {
        return intrestAmountInWord;
    }

    public void setIntrestAmountInWord(String intrestAmountInWord) {
        this.intrestAmountInWord = intrestAmountInWord;
    }

    public String getFileChargeInWord() {
        return fileChargeInWord;
    }

    public void setFileChargeInWord(String fileChargeInWord) {
        this.fileChargeInWord = fileChargeInWord;
    }

    public String getInsuranceFeeInWord() {
        return insuranceFeeInWord;
    }

    public void setInsuranceFeeInWord(String insuranceFeeInWord) {
        this.insuranceFeeInWord = insuranceFeeInWord;
    }

    /**
     * Null when the loan has no EMI paid date.
     */
    public String getEmiEndDate() {
        return emiEndDate;
    }

    public void setEmiEndDate(String emiEndDate) {
        this.emiEndDate = emiEndDate;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public String getAadhaarNo() {
        return aadhaarNo;
    }

    public void setAadhaarNo(String aadhaarNo) {
        this.aadhaarNo = aadhaarNo;
    }

    public String getVoterId() {
        return voterId;
    }

    public void setVoterId(String voterId) {
        this.voterId = voterId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getGuaAadhaarNo() {
        return guaAadhaarNo;
    }

    public void setGuaAadhaarNo(String guaAadhaarNo) {
        this.guaAadhaarNo = guaAadhaarNo;
    }

    public String getGuaVoterId() {
        return guaVoterId;
    }

    public void setGuaVoterId(String guaVoterId) {
        this.guaVoterId = guaVoterId;
    }

    public String getGuaMobileNo() {
        return guaMobileNo;
    }

    public void setGuaMobileNo(String guaMobileNo) {
        this.guaMobileNo = guaMobileNo;
    }

    public String getGuaPan() {
        return guaPan;
    }

    public void setGuaPan(String guaPan) {
        this.guaPan = guaPan;
    }

    public String getAppIfscBank() {
        return appIfscBank;
    }

    public void setAppIfscBank(String appIfscBank) {
        this.appIfscBank = appIfscBank;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(String approvalDate) {
        this.approvalDate = approvalDate;
    }

    /**
     * Includes file charge and insurance fee on top of the EMI total.
     */
    public double getTotalRepayableAmount() {
        return totalRepayableAmount;
    }

    public void setTotalRepayableAmount(double totalRepayableAmount) {
        this.totalRepayableAmount = totalRepayableAmount;
    }

    public String getTotalRepaymentInWord() {
        return totalRepaymentInWord;
    }

    public void setTotalRepaymentInWord(String totalRepaymentInWord) {
        this.totalRepaymentInWord = totalRepaymentInWord;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public double getDownPayment() {
        return downPayment;
    }

    public void setDownPayment(double downPayment) {
        this.downPayment = downPayment;
    }
    
    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    /**
     * Null when the loan has no EMI due date.
     */
    public String getEmiDateDay() {
        return emiDateDay;
    }

    public void setEmiDateDay(String emiDateDay) {
        this.emiDateDay = emiDateDay;
    }

    public String getDealerAddress() {
        return dealerAddress;
    }

    public void setDealerAddress(String dealerAddress) {
        this.dealerAddress = dealerAddress;
    }

    public boolean isGoldPhoto1() {
        return goldPhoto1;
    }

    public void setGoldPhoto1(boolean goldPhoto1) {
        this.goldPhoto1 = goldPhoto1;
    }

    public boolean isGoldPhoto2() {
        return goldPhoto2;
    }

    public void setGoldPhoto2(boolean goldPhoto2) {
        this.goldPhoto2 = goldPhoto2;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getTypeLoan() {
        return typeLoan;
    }

    public void setTypeLoan(String typeLoan) {
        this.typeLoan = typeLoan;
    }

    public String getImeiNo() {
        return imeiNo;
    }

    public void setImeiNo(String imeiNo) {
        this.imeiNo = imeiNo;
    }

    public double getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(double billAmount) {
        this.billAmount = billAmount;
    }

    public String getDealerMobile() {
        return dealerMobile;
    }

    public void setDealerMobile(String dealerMobile) {
        this.dealerMobile = dealerMobile;
    }

    public String getDealerEmail() {
        return dealerEmail;
    }

    public void setDealerEmail(String dealerEmail) {
        this.dealerEmail = dealerEmail;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public double getOtherCharge() {
        return otherCharge;
    }

    public void setOtherCharge(double otherCharge) {
        this.otherCharge = otherCharge;
    }

    public String getGuarantorName() {
        return guarantorName;
    }

    public void setGuarantorName(String guarantorName) {
        this.guarantorName = guarantorName;
    }

    public String getGurantorNameByMemberId() {
        return gurantorNameByMemberId;
    }

    public void setGurantorNameByMemberId(String gurantorNameByMemberId) {
        this.gurantorNameByMemberId = gurantorNameByMemberId;
    }

    public String getOnlineFileViewPath() {
        return onlineFileViewPath;
    }

    public void setOnlineFileViewPath(String onlineFileViewPath) {
        this.onlineFileViewPath = onlineFileViewPath;
    }

    /**
     * Creation day of the bean as dd/MM/yyyy.
     */
    public String getStrTodayDate() {
        return strTodayDate;
    }

    public void setStrTodayDate(String strTodayDate) {
        this.strTodayDate = strTodayDate;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    /**
     * Null until getLastEmiDate succeeds; it is skipped when emiDate is null.
     */
    public String getLastEMIDate() {
        return lastEMIDate;
    }

    public void setLastEMIDate(String lastEMIDate) {
        this.lastEMIDate = lastEMIDate;
    }

}
