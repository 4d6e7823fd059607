/*
 * Credits one quarter's interest to the saving accounts of the session's branch, for the quarter
 * chosen by an interest date built from strIntrDate and a financial year from HeaderBean.
 * calculationSavingsInterest parses that date and does nothing more if checkSavingUpdateDate
 * returns true. Otherwise it calls setDate to fill the static quarter bounds and builds its own
 * window bounds dt1 to dt10. The window holding the interest date picks one quarter. For each
 * account not yet stamped with that quarter's end, it replays the quarter's deposits and
 * withdrawals, accrues daily interest with getDifferenceDays and writes the results back through
 * DataBaseMethods. setDate must run before any branch reads the static bounds.
 */
package other_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.SavingAccountInfo;
import main_package.UserInfo;

import elralia.DataBaseReportMethods;

/**
 * Registered as the view-scoped bean "savingInterest", so one instance serves a page view across
 * its requests. Serializable lets the view state that holds it be stored between requests.
 */
@ManagedBean(name = "savingInterest")
@ViewScoped
public class SavingInterestBean implements Serializable {

String userId;
String password;
String type;
String selectedSession;
String otp;
Timestamp dt1;
Timestamp dt2;
Timestamp dt3;
Timestamp dt4;
Timestamp dt5;
Timestamp dt6;
Timestamp dt7;
Timestamp dt8;
Timestamp dt9;
Timestamp dt10;

Timestamp dt11;
Timestamp dt12;
/**
 * The quarter bounds dtm1 to dtdc2 are static, so all instances share them and each setDate call
 * rewrites them. calculationSavingsInterest reads them only after its own setDate call.
 */
static Timestamp dtm1;
static Timestamp dtm2;
static Timestamp dtj1;
static Timestamp dtj2;
static Timestamp dts1;
static Timestamp dts2;
static Timestamp dtd1;
static Timestamp dtd2;
static Timestamp dtdc1;
static Timestamp dtdc2;
  /**
   * Holds the accounts loaded by the latest calculation. It is replaced on each run that passes
   * the update-date check.
   */
  ArrayList<SavingAccountInfo> list = new ArrayList<SavingAccountInfo>();
    /**
     * Used for the per-account withdrawal and deposit queries and the two update calls, all on the
     * connection opened in the calculation.
     */
    DataBaseMethods db = new DataBaseMethods();
    ArrayList<SelectItem> loanTypeList;
    ArrayList<SelectItem> bankNameList;
    ArrayList<SelectItem> cityNameList;
    ArrayList<SelectItem> sessionList;
    UserInfo selected;
    /**
     * Keeps at most two fraction digits and no grouping, with DecimalFormat's default half-even
     * rounding. For example, 493.1507 formats as "493.15" and parses back to 493.15.
     */
    DecimalFormat df = new DecimalFormat("##.##");
        String strIntrDate;
        Date intrDate;
    
        
     /**
      * Precondition: an existing session with an int "branchId" attribute, and strIntrDate set to
      * a "dd-MM-" prefix. The year is appended here for intrDate only; strIntrDate keeps the
      * prefix that the page shows and posts back.
      */
     public void calculationSavingsInterest() throws ParseException {
         HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // Casting the Object to int unboxes an Integer. A missing attribute throws
        // NullPointerException, and a value of another type throws ClassCastException.
        int branchId = (int)ss.getAttribute("branchId");
        // The parser is lenient by default, so an out-of-range day or month rolls over rather than
        // failing.
        SimpleDateFormat f = new SimpleDateFormat("dd-MM-yyyy");
                   try{        
                HeaderBean hh = new HeaderBean();
        // Only the exact prefix "31-03-", in any letter case, takes the financial year's end year.
        // Every other prefix takes its start year.
        if(strIntrDate.equalsIgnoreCase("31-03-")){
       intrDate = f.parse(strIntrDate+ hh.getEndFinYear());}
                else {
                           intrDate = f.parse(strIntrDate  + hh.getStartFinYear()); 
                         }
                   }
                       catch(Exception e){
                        // The exception is printed and not rethrown, so the method goes on with
                        // intrDate as it stood before this call.
                        e.printStackTrace();
                        }
         
         
    // One connection carries the check, the account query and every per-account read and update
    // below.
    Connection conn = DataBaseConnection.JAVAConnection();
    // All work below runs only when this check returns false.
    boolean check = new DataBaseReportMethods().checkSavingUpdateDate(branchId, intrDate, conn);
    if(!check){
    // Only a value equal to "Daily Compound", ignoring case, changes the accrual. Any other value
    // gives simple daily interest.
    String intrType = new DataBaseMethods().depositInterestTypeFromDepositSettingTable("Saving");
       list = new DataBaseReportMethods().allSavingAccounts(branchId, conn);
       // With no accounts returned, nothing is computed or written.
       if(list.size()>0) {
           // The interest date is cut to midnight with zero nanos. The windows compare with
           // equals, after and before against midnight bounds, and the 31 December branch matches
           // only on exact equality.
           Timestamp tdyDate = new Timestamp(intrDate.getTime());
           tdyDate.setMinutes(0);
           tdyDate.setHours(0);
           tdyDate.setSeconds(0);
           tdyDate.setNanos(0);
     // getYear gives years since 1900 and this constructor takes the same, so date1 is 1 January
     // of the interest date's year at local midnight.
     Date date1 = new Date(tdyDate.getYear(), 0, 1);
     // date2 to date4 start as the current instant. Their day, month, year and time fields are all
     // overwritten below, so only the resulting bounds matter.
     Date date2 = new Date();
     Date date3 = new Date();
     Date date4 = new Date();
    
     dt1 = new Timestamp(date1.getTime());
      dt2 = new Timestamp(date2.getTime());
       dt3 = new Timestamp(date3.getTime());
        dt4 = new Timestamp(date4.getTime());
         dt5 = new Timestamp(date4.getTime());
          dt6 = new Timestamp(date4.getTime());
           dt7 = new Timestamp(date4.getTime());
            dt8 = new Timestamp(date4.getTime());
             dt9 = new Timestamp(date4.getTime());
              dt10 = new Timestamp(date4.getTime());
            
            // Period bounds take their year from the interest date via setDate(date1), 1 January of
            // its year. The dt1..dt10 window bounds take theirs from tdyDate.
            setDate(date1);
            // Months are zero-based, so month 2 is March. The bounds are dt1 31 March, dt5 29
            // June, dt2 30 June, dt6 29 September, dt3 30 September, dt7 30 December, dt4 31
            // December, dt9 31 December of the previous year and dt10 30 March. Each window's
            // lower bound equals the end of the quarter it credits, and it serves as that
            // quarter's per-account done marker.
            dt1.setDate(31);
            dt1.setMonth(2);
            dt1.setYear(tdyDate.getYear());
            dt1.setHours(0);
            dt1.setMinutes(0);
            dt1.setSeconds(0);
            dt1.setNanos(0);
            
            dt5.setDate(29);
            dt5.setMonth(5);
            dt5.setYear(tdyDate.getYear());
            dt5.setHours(0);
            dt5.setMinutes(0);
            dt5.setSeconds(0);
            dt5.setNanos(0);
            
            dt2.setDate(30);
            dt2.setMonth(5);
            dt2.setYear(tdyDate.getYear());
            dt2.setHours(0);
            dt2.setMinutes(0);
            dt2.setSeconds(0);
            dt2.setNanos(0);
            
            dt6.setDate(29);
            dt6.setMonth(8);
            dt6.setYear(tdyDate.getYear());
            dt6.setHours(0);
            dt6.setMinutes(0);
            dt6.setSeconds(0);
            dt6.setNanos(0);
            
            dt3.setDate(30);
            dt3.setMonth(8);
            dt3.setYear(tdyDate.getYear());
            dt3.setHours(0);
            dt3.setMinutes(0);
            dt3.setSeconds(0);
            dt3.setNanos(0);
            
            dt7.setDate(30);
            dt7.setMonth(11);
            dt7.setYear(tdyDate.getYear());
            dt7.setHours(0);
            dt7.setMinutes(0);
            dt7.setSeconds(0);
            dt7.setNanos(0);
            
            dt4.setDate(31);
            dt4.setMonth(11);
            dt4.setYear(tdyDate.getYear());
            dt4.setHours(0);
            dt4.setMinutes(0);
            dt4.setSeconds(0);
            dt4.setNanos(0);
            
            dt8.setDate(30);
            dt8.setMonth(2);
            // dt8 is 30 March of the following year.
            dt8.setYear(tdyDate.getYear() +1);
            dt8.setHours(0);
            dt8.setMinutes(0);
            dt8.setSeconds(0);
            dt8.setNanos(0);
            dt9.setDate(31);
            dt9.setMonth(11);
            // One year back, so dt9 equals dtdc2, the end of the previous year's last quarter.
            dt9.setYear(tdyDate.getYear() -1);
            dt9.setHours(0);
            dt9.setMinutes(0);
            dt9.setSeconds(0);
            dt9.setNanos(0);
            dt10.setDate(30);
            dt10.setMonth(2);
            // Together with dt9, this bounds the window from 1 January to 30 March. Any date in
            // that span credits the previous October to December.
            dt10.setYear(tdyDate.getYear());
            dt10.setHours(0);
            dt10.setMinutes(0);
            dt10.setSeconds(0);
            dt10.setNanos(0);
            
          //// January to March quarter //////
          if( (tdyDate.equals(dt1) ||tdyDate.after(dt1)) && (tdyDate.equals(dt5) ||tdyDate.before(dt5))) 
           {
           // This branch runs for interest dates from 31 March to 29 June and credits 1 January to
           // 31 March. For example, an interest date of 15 May lands here.
           for(SavingAccountInfo aa:list){
               Timestamp uDate = null;
              Date updateDate  = aa.getUpdateDate();
              if(updateDate != null){
                   uDate  =  new Timestamp(updateDate.getTime());
              }
              // An account whose update date equals this quarter's end is skipped, so a repeat run
              // does not credit it twice. A null update date never matches, and Timestamp equality
              // also compares nanos, so only an exact midnight stamp counts.
              if(!dt1.equals(uDate))
              {
               
                double amount = 0, interestAmount = 0, finalAmount = 0,finalTotal = 0,accBalance=0;
                ArrayList<SavingAccountInfo> depositAmount = new ArrayList<SavingAccountInfo>();
                ArrayList<SavingAccountInfo> withdrwalAmount = new ArrayList<SavingAccountInfo>();
                ArrayList<SavingAccountInfo> finalList = new ArrayList<SavingAccountInfo>();
                // Withdrawals and deposits are read for this account between the quarter's first
                // and last day.
                withdrwalAmount = db.withdrwalValueBetweenDate(aa.getAccountNo(), dtm1, dtm2, conn);
                depositAmount = db.depositValueBetweenDate(aa.getAccountNo(), dtm1, dtm2, conn);
                System.out.println(withdrwalAmount + "========" + depositAmount);
                SavingAccountInfo oo = new SavingAccountInfo();
                oo.setEntryDate(dtm1);
                oo.setAccountNo(aa.getAccountNo());
                oo.setStatus("deposit");
                // The account's paid amount is taken as the balance at the start of the quarter.
                oo.setFinalAmount(aa.getPaidAmount());
                finalList.add(oo);//opening balance at start of period
                finalList.addAll(depositAmount);
                finalList.addAll(withdrwalAmount);
                // The entries take SavingAccountInfo's own ordering. Gaps are then counted between
                // neighbours, and a gap that comes out zero or negative adds no interest.
                Collections.sort(finalList);
                SavingAccountInfo ii = new SavingAccountInfo();
                ii.setEntryDate(new Timestamp(dtm2.getTime()+TimeUnit.DAYS.toMillis(1)));
                ii.setAccountNo(finalList.get(0).getAccountNo());
                ii.setStatus("deposit");
                ii.setFinalAmount(0);
                // The zero-amount entry is appended after sorting so it is always last. It stands
                // at the midnight after the period end, so the final real entry accrues interest
                // through the period's last day.
                finalList.add(ii);
                // At step i, entry i-1 is applied to the balance first, then interest accrues for
                // the days until entry i. Each amount therefore earns from its own date onward.
                // Index 0 only sets up the first step, and the last entry is never applied.
                for(int i=0;i<finalList.size();i++){
                if(i!=0){
                    // The match is exact and case-sensitive on "withdrwal". Any other status,
                    // including the synthetic "deposit" entries, adds to the balance.
                    if(finalList.get(i-1).getStatus().equals("withdrwal")){
                        amount =amount-finalList.get(i-1).getFinalAmount();
                    }
                    else{
                        amount = amount+finalList.get(i-1).getFinalAmount();
                    }
                    // Interest runs on the balance up to 100000; amount keeps the whole balance.
               long day = getDifferenceDays(finalList.get(i-1).getEntryDate(),finalList.get(i).getEntryDate()); 
                    // One pass is made per whole day in the gap. For example, a balance of 50000
                    // at rate 4 with simple interest over 90 days gives 90 × 50000 × 4 / 36500 =
                    // 493.15.
                    for(long k=1;k<=day;k++){
                     // The rate is read as a yearly percentage spread over 365 days. At rate 4 on
                     // 150000, the capped balance gives 100000 × 4 / 36500 ≈ 10.96 per day.
                     interestAmount = (Math.min(amount,100000)*1*aa.getInterest())/36500;                   
                         // With "Daily Compound" each day's interest joins the balance for the
                         // next day. With any other type the balance stays flat.
                         if(intrType.equalsIgnoreCase("Daily Compound")){
                             amount = amount + interestAmount;
                         }
                       // finalAmount holds the quarter's total interest, whether or not it was
                       // compounded into amount.
                       finalAmount =  finalAmount + interestAmount;
                   
                    }
                
                }  
               
                }
                  // The total is rounded through df to two decimals before any comparison or
                  // write.
                  finalAmount =  Double.parseDouble(df.format(finalAmount));
               // finalTotal is the balance after every entry. It includes the accrued interest
               // only under "Daily Compound".
               finalTotal = amount;
             // Zero or negative interest writes nothing, and it also leaves the account without
             // this quarter's marker.
             if(finalAmount>0){

               // The quarter's last day is passed to both updates. It is the same instant the skip
               // check compares against.
               db.updateInterestAmountInCustomerDeposit(branchId,aa.getAccountNo(), finalAmount, dtm2, conn);
               // The new balance adds the rounded interest to the account's amount, then is
               // rounded again to two decimals.
               accBalance = finalAmount+aa.getAmount();
                accBalance = Double.parseDouble(df.format(accBalance));
               db.updatePaidAmountAndDateInSavingAccount(aa.getAccountNo(), finalTotal,accBalance, dtm2, conn);
               
              }
              }
              
          }
              
              
              }
          //// April to June quarter //////
          
          else if((tdyDate.equals(dt2) ||tdyDate.after(dt2)) && (tdyDate.equals(dt6) ||tdyDate.before(dt6))) 
          {
                 
           // This branch runs for interest dates from 30 June to 29 September and credits 1 April
           // to 30 June. It uses the dtj bounds, with dt2 as the done marker.
           for(SavingAccountInfo aa:list){
               Timestamp uDate = null;
              Date updateDate  = aa.getUpdateDate();
              if(updateDate != null){
                   uDate  =  new Timestamp(updateDate.getTime());
              }
              // This is the same skip rule, using 30 June as the marker.
              if(!dt2.equals(uDate))
              {
               
                double amount = 0, interestAmount = 0, finalAmount = 0,finalTotal = 0,accBalance=0;
                ArrayList<SavingAccountInfo> depositAmount = new ArrayList<SavingAccountInfo>();
                ArrayList<SavingAccountInfo> withdrwalAmount = new ArrayList<SavingAccountInfo>();
                ArrayList<SavingAccountInfo> finalList = new ArrayList<SavingAccountInfo>();
                // These are the April to June movements for this account.
                withdrwalAmount = db.withdrwalValueBetweenDate(aa.getAccountNo(), dtj1, dtj2, conn);
                depositAmount = db.depositValueBetweenDate(aa.getAccountNo(), dtj1, dtj2, conn);
               
                SavingAccountInfo oo = new SavingAccountInfo();
                oo.setEntryDate(dtj1);
                oo.setAccountNo(aa.getAccountNo());
                oo.setStatus("deposit");
                oo.setFinalAmount(aa.getPaidAmount());
                finalList.add(oo);//opening balance at start of period
                finalList.addAll(depositAmount);
                finalList.addAll(withdrwalAmount);
                Collections.sort(finalList);
                SavingAccountInfo ii = new SavingAccountInfo();
                // The closing zero entry at midnight after 30 June lets the last real entry accrue
                // through 30 June.
                ii.setEntryDate(new Timestamp(dtj2.getTime()+TimeUnit.DAYS.toMillis(1)));
                ii.setAccountNo(finalList.get(0).getAccountNo());
                ii.setStatus("deposit");
                ii.setFinalAmount(0);
                finalList.add(ii);
                // The same replay as the first quarter, applying each entry and then accruing for
                // the gap to the next.
                for(int i=0;i<finalList.size();i++){
                if(i!=0){
                    if(finalList.get(i-1).getStatus().equals("withdrwal")){
                        amount =amount-finalList.get(i-1).getFinalAmount();
                    }
                    else{
                        amount = amount+finalList.get(i-1).getFinalAmount();
                    }
                  long day = getDifferenceDays(finalList.get(i-1).getEntryDate(),finalList.get(i).getEntryDate());
                    for(long k=1;k<=day;k++){
                     interestAmount = (Math.min(amount,100000)*1*aa.getInterest())/36500;
                     // Prints every day's interest, the running balance and the account number to
                     // standard output.
                     System.out.println(interestAmount + "========" + amount+" =========="+aa.getAccountNo());
                         if(intrType.equalsIgnoreCase("Daily Compound")){
                             amount = amount + interestAmount;
                         }
                      finalAmount =  finalAmount + interestAmount;
                    }
                }  
               
                }
             // Rounding, the positive-only write and the balance sum follow the first quarter's
             // rules.
             finalAmount =  Double.parseDouble(df.format(finalAmount));
               finalTotal = amount;
                if(finalAmount>0){
               
               // 30 June goes to both updates, matching dt2 for later skip checks.
               db.updateInterestAmountInCustomerDeposit(branchId,aa.getAccountNo(), finalAmount, dtj2, conn);
               accBalance = finalAmount+aa.getAmount();
               accBalance = Double.parseDouble(df.format(accBalance));
               db.updatePaidAmountAndDateInSavingAccount(aa.getAccountNo(), finalTotal,accBalance, dtj2, conn);
               
             }
              }
              
          }
              
              
              }
          //// July to September quarter //////
          
          else if((tdyDate.equals(dt3) ||tdyDate.after(dt3)) && (tdyDate.equals(dt7) ||tdyDate.before(dt7)))
          {
              System.out.println("333333333333333");
                 
           // This branch runs for interest dates from 30 September to 30 December and credits 1
           // July to 30 September. It uses the dts bounds, with dt3 as the marker.
           for(SavingAccountInfo aa:list){
               Timestamp uDate = null;
              Date updateDate  = aa.getUpdateDate();
              if(updateDate != null){
                   uDate  =  new Timestamp(updateDate.getTime());
              }
              // Accounts already stamped 30 September are skipped.
              if(!dt3.equals(uDate))
              {
               
                double amount = 0, interestAmount = 0, finalAmount = 0,finalTotal = 0,accBalance=0;
                ArrayList<SavingAccountInfo> depositAmount = new ArrayList<SavingAccountInfo>();
                ArrayList<SavingAccountInfo> withdrwalAmount = new ArrayList<SavingAccountInfo>();
                ArrayList<SavingAccountInfo> finalList = new ArrayList<SavingAccountInfo>();
                // These are the July to September movements for this account.
                withdrwalAmount = db.withdrwalValueBetweenDate(aa.getAccountNo(), dts1, dts2, conn);
                depositAmount = db.depositValueBetweenDate(aa.getAccountNo(), dts1, dts2, conn);
                SavingAccountInfo oo = new SavingAccountInfo();
                oo.setEntryDate(dts1);
                oo.setAccountNo(aa.getAccountNo());
                oo.setStatus("deposit");
                oo.setFinalAmount(aa.getPaidAmount());
                finalList.add(oo);//opening balance at start of period
                finalList.addAll(depositAmount);
                finalList.addAll(withdrwalAmount);
                Collections.sort(finalList);
                SavingAccountInfo ii = new SavingAccountInfo();
                // The closing zero entry falls at midnight after 30 September.
                ii.setEntryDate(new Timestamp(dts2.getTime()+TimeUnit.DAYS.toMillis(1)));
                ii.setAccountNo(finalList.get(0).getAccountNo());
                ii.setStatus("deposit");
                ii.setFinalAmount(0);
                finalList.add(ii);
                for(int i=0;i<finalList.size();i++){
                if(i!=0){
                    if(finalList.get(i-1).getStatus().equals("withdrwal")){
                        amount =amount-finalList.get(i-1).getFinalAmount();
                    }
                    else{
                        amount = amount+finalList.get(i-1).getFinalAmount();
                    }
                
                  // Days are counted between neighbouring entries, the same as in the other
                  // quarters.
                  long day = getDifferenceDays(finalList.get(i-1).getEntryDate(),finalList.get(i).getEntryDate());
                    for(long k=1;k<=day;k++){
                     interestAmount = (Math.min(amount,100000)*1*aa.getInterest())/36500;
                    
                          if(intrType.equalsIgnoreCase("Daily Compound")){
                             amount = amount + interestAmount;
                         }
                       finalAmount =  finalAmount + interestAmount;
                      }
                }  
               
                }
                    // Rounding happens before the positive check that guards both writes.
                    finalAmount =  Double.parseDouble(df.format(finalAmount));
                 finalTotal = amount;
                if(finalAmount>0){
                
                // 30 September is written, equal to dt3.
                db.updateInterestAmountInCustomerDeposit(branchId,aa.getAccountNo(), finalAmount, dts2, conn);
               accBalance = finalAmount+aa.getAmount();
                accBalance = Double.parseDouble(df.format(accBalance));
               db.updatePaidAmountAndDateInSavingAccount(aa.getAccountNo(), finalTotal,accBalance, dts2, conn);
              }
              }
              
          }
              
              
        }
          //// October to December quarter //////
          
          else if(tdyDate.equals(dt4))
          {
              System.out.println("444444444444");
                 
           // This branch is reached only when the interest date is exactly 31 December at
           // midnight. It credits 1 October to 31 December through the dtd bounds.
           for(SavingAccountInfo aa:list){
               Timestamp uDate = null;
              Date updateDate  = aa.getUpdateDate();
              if(updateDate != null){
                   uDate  =  new Timestamp(updateDate.getTime());
              }
              // The marker is 31 December of the interest date's year.
              if(!dt4.equals(uDate))
              {
               
                double amount = 0, interestAmount = 0, finalAmount = 0,finalTotal = 0,accBalance=0;
                ArrayList<SavingAccountInfo> depositAmount = new ArrayList<SavingAccountInfo>();
                ArrayList<SavingAccountInfo> withdrwalAmount = new ArrayList<SavingAccountInfo>();
                ArrayList<SavingAccountInfo> finalList = new ArrayList<SavingAccountInfo>();
                // These are the October to December movements for this account.
                withdrwalAmount = db.withdrwalValueBetweenDate(aa.getAccountNo(), dtd1, dtd2, conn);
                depositAmount = db.depositValueBetweenDate(aa.getAccountNo(), dtd1, dtd2, conn);
                SavingAccountInfo oo = new SavingAccountInfo();
                oo.setEntryDate(dtd1);
                oo.setAccountNo(aa.getAccountNo());
                oo.setStatus("deposit");
                oo.setFinalAmount(aa.getPaidAmount());
                finalList.add(oo);//opening balance at start of period
                finalList.addAll(depositAmount);
                finalList.addAll(withdrwalAmount);
                Collections.sort(finalList);
                SavingAccountInfo ii = new SavingAccountInfo();
                // The closing zero entry falls at midnight on the next 1 January.
                ii.setEntryDate(new Timestamp(dtd2.getTime()+TimeUnit.DAYS.toMillis(1)));
                ii.setAccountNo(finalList.get(0).getAccountNo());
                ii.setStatus("deposit");
                ii.setFinalAmount(0);
                finalList.add(ii);
                for(int i=0;i<finalList.size();i++){
                if(i!=0){
                    if(finalList.get(i-1).getStatus().equals("withdrwal")){
                        amount =amount-finalList.get(i-1).getFinalAmount();
                    }
                    else{
                        amount = amount+finalList.get(i-1).getFinalAmount();
                    }
                
                  // Days are counted between neighbouring entries, as in the other quarters.
                  long day = getDifferenceDays(finalList.get(i-1).getEntryDate(),finalList.get(i).getEntryDate());
                    for(long k=1;k<=day;k++){
                     interestAmount = (Math.min(amount,100000)*1*aa.getInterest())/36500;
                    
                        if(intrType.equalsIgnoreCase("Daily Compound")){
                             amount = amount + interestAmount;
                         }
                      finalAmount =  finalAmount + interestAmount;
                      }
                }  
               
                }
                // Only a positive rounded total leads to the two writes.
                finalAmount =  Double.parseDouble(df.format(finalAmount));
                finalTotal = amount;
                if(finalAmount>0){
                
                // 31 December is written, equal to dt4.
                db.updateInterestAmountInCustomerDeposit(branchId,aa.getAccountNo(), finalAmount, dtd2, conn);
                accBalance = finalAmount+aa.getAmount();
                accBalance = Double.parseDouble(df.format(accBalance));
               db.updatePaidAmountAndDateInSavingAccount(aa.getAccountNo(), finalTotal,accBalance, dtd2, conn);
              }
              }
              
          }
              
              }
          //// previous year's October to December quarter //////
          
          else if(tdyDate.after(dt9) && (tdyDate.equals(dt10) ||tdyDate.before(dt10)))
          {
              System.out.println("5555555555555");
                
           // This branch covers interest dates from 1 January to 30 March and credits the previous
           // year's October to December through the dtdc bounds. For example, 10 February credits
           // the last quarter of the year before.
           for(SavingAccountInfo aa:list){
               Timestamp uDate = null;
              Date updateDate  = aa.getUpdateDate();
              if(updateDate != null){
                   uDate  =  new Timestamp(updateDate.getTime());
              }
              // dt9 equals dtdc2, so accounts already stamped with the previous 31 December are
              // skipped.
              if(!dt9.equals(uDate))
              {
               
                double amount = 0, interestAmount = 0, finalAmount = 0,finalTotal = 0,accBalance=0;
                ArrayList<SavingAccountInfo> depositAmount = new ArrayList<SavingAccountInfo>();
                ArrayList<SavingAccountInfo> withdrwalAmount = new ArrayList<SavingAccountInfo>();
                ArrayList<SavingAccountInfo> finalList = new ArrayList<SavingAccountInfo>();
                // The dtdc bounds sit one year before date1's year.
                withdrwalAmount = db.withdrwalValueBetweenDate(aa.getAccountNo(), dtdc1, dtdc2, conn);
                depositAmount = db.depositValueBetweenDate(aa.getAccountNo(), dtdc1, dtdc2, conn);
                SavingAccountInfo oo = new SavingAccountInfo();
                oo.setEntryDate(dtdc1);
                oo.setAccountNo(aa.getAccountNo());
                oo.setStatus("deposit");
                oo.setFinalAmount(aa.getPaidAmount());
                finalList.add(oo);//opening balance at start of period
                finalList.addAll(depositAmount);
                finalList.addAll(withdrwalAmount);
                Collections.sort(finalList);
                SavingAccountInfo ii = new SavingAccountInfo();
                // The closing zero entry falls at midnight on 1 January of the interest date's
                // year.
                ii.setEntryDate(new Timestamp(dtdc2.getTime()+TimeUnit.DAYS.toMillis(1)));
                ii.setAccountNo(finalList.get(0).getAccountNo());
                ii.setStatus("deposit");
                ii.setFinalAmount(0);
                finalList.add(ii);
                for(int i=0;i<finalList.size();i++){
                if(i!=0){
                    if(finalList.get(i-1).getStatus().equals("withdrwal")){
                        amount =amount-finalList.get(i-1).getFinalAmount();
                    }
                    else{
                        amount = amount+finalList.get(i-1).getFinalAmount();
                    }
                  // Days are counted between neighbouring entries, as in the other quarters.
                  long day = getDifferenceDays(finalList.get(i-1).getEntryDate(),finalList.get(i).getEntryDate());
                    for(long k=1;k<=day;k++){
                     interestAmount = (Math.min(amount,100000)*1*aa.getInterest())/36500;
                    
                         if(intrType.equalsIgnoreCase("Daily Compound")){
                             amount = amount + interestAmount;
                         }
                       finalAmount =  finalAmount + interestAmount;
                      }
                }  
               
                }
                // Rounding is applied, then the positive check guards both writes.
                finalAmount =  Double.parseDouble(df.format(finalAmount));
                finalTotal = amount;
                if(finalAmount>0){
                
                // The previous 31 December is written, equal to dt9 for later skip checks.
                db.updateInterestAmountInCustomerDeposit(branchId,aa.getAccountNo(), finalAmount, dtdc2, conn);
               accBalance = finalAmount+aa.getAmount();
                accBalance = Double.parseDouble(df.format(accBalance));
               db.updatePaidAmountAndDateInSavingAccount(aa.getAccountNo(), finalTotal,accBalance, dtdc2, conn);
              }
              }
              
          }
              
              }
         
      
       }
    }
     }
    
       /**
        * Returns whole days from d1 to d2. DAYS.convert truncates toward zero, so 36 hours gives 1
        * and 23 hours gives 0. A negative difference under a day also gives 0.
        */
       public static long getDifferenceDays(Date d1, Date d2) {
        long diff = d2.getTime() - d1.getTime();
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }
       /**
        * Builds the first and last day of each quarter in date1's year, plus the previous year's
        * October to December. Every bound is set at local midnight with zero nanos, so later
        * equality checks against them hold. Each call replaces the shared static values.
        */
       public static void setDate(Date date1){
      dtm1 = new Timestamp(date1.getTime());
      dtm2 = new Timestamp(date1.getTime());
     dtj1 = new Timestamp(date1.getTime());
     dtj2 = new Timestamp(date1.getTime());
     dts1 = new Timestamp(date1.getTime());
     dts2 = new Timestamp(date1.getTime());
     dtd1 = new Timestamp(date1.getTime());
     dtd2 = new Timestamp(date1.getTime());
     
     dtdc1 = new Timestamp(date1.getTime());
     dtdc2 = new Timestamp(date1.getTime());
     
            
            // setDate runs before setMonth. The fields are resolved only when the date is read, so
            // day 31 with month 2 gives 31 March whatever month the date was made in.
            dtm1.setDate(1);
            dtm1.setMonth(0);
            dtm1.setYear(date1.getYear());
            dtm1.setHours(0);
            dtm1.setMinutes(0);
            dtm1.setSeconds(0);
            dtm1.setNanos(0);
            // Each quarter's end bound is its last day at midnight. The entries' closing marker
            // adds one day to it.
            dtm2.setDate(31);
            dtm2.setMonth(2);
            dtm2.setYear(date1.getYear());
            dtm2.setHours(0);
            dtm2.setMinutes(0);
            dtm2.setSeconds(0);
            dtm2.setNanos(0);
            
            // Months are zero-based, so 3 here is April and 6 below is July.
            dtj1.setDate(1);
            dtj1.setMonth(3);
            dtj1.setYear(date1.getYear());
            dtj1.setHours(0);
            dtj1.setMinutes(0);
            dtj1.setSeconds(0);
            dtj1.setNanos(0);
            dtj2.setDate(30);
            dtj2.setMonth(5);
            dtj2.setYear(date1.getYear());
            dtj2.setHours(0);
            dtj2.setMinutes(0);
            dtj2.setSeconds(0);
            dtj2.setNanos(0);
            
            dts1.setDate(1);
            dts1.setMonth(6);
            dts1.setYear(date1.getYear());
            dts1.setHours(0);
            dts1.setMinutes(0);
            dts1.setSeconds(0);
            dts1.setNanos(0);
            dts2.setDate(30);
            dts2.setMonth(8);
            dts2.setYear(date1.getYear());
            dts2.setHours(0);
            dts2.setMinutes(0);
            dts2.setSeconds(0);
            dts2.setNanos(0);
            
            dtd1.setDate(1);
            dtd1.setMonth(9);
            dtd1.setYear(date1.getYear());
            dtd1.setHours(0);
            dtd1.setMinutes(0);
            dtd1.setSeconds(0);
            dtd1.setNanos(0);
            
            dtd2.setDate(31);
            dtd2.setMonth(11);
            dtd2.setYear(date1.getYear());
            dtd2.setHours(0);
            dtd2.setMinutes(0);
            dtd2.setSeconds(0);
            dtd2.setNanos(0);
            
            dtdc1.setDate(1);
            dtdc1.setMonth(9);
            // The dtdc pair is built one year back, for the branch that runs from January to
            // March.
            dtdc1.setYear(date1.getYear()-1);
            dtdc1.setHours(0);
            dtdc1.setMinutes(0);
            dtdc1.setSeconds(0);
            dtdc1.setNanos(0);
            dtdc2.setDate(31);
            dtdc2.setMonth(11);
            dtdc2.setYear(date1.getYear()-1);
            dtdc2.setHours(0);
            dtdc2.setMinutes(0);
            dtdc2.setSeconds(0);
            dtdc2.setNanos(0);
    }

    /**
     * Returns the "dd-MM-" prefix without the year that the calculation appends.
     */
    public String getStrIntrDate() {
        return strIntrDate;
    }

    /**
     * No check is made here. A null value makes the prefix test in the calculation throw inside
     * its try block, where the exception is only printed.
     */
    public void setStrIntrDate(String strIntrDate) {
        this.strIntrDate = strIntrDate;
    }

}
