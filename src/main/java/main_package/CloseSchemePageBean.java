/*
 * Backs a JSF page that closes a member's deposit scheme early and stores a new maturity value,
 * interest rate and maturity date. The constructor reads the account number from the HTTP session
 * and calls userInfo, which loads the member, their total deposit and whether closing is allowed.
 * calculateNewMaturity then works out a value and date from that state and swaps the PrimeFaces
 * dialogs. checkMaturityValue adjusts the value when the rate or amount is edited. updateMaturity
 * saves the result and navigates away, while updateNotMaturity cancels. All steps share the bean's
 * fields, which the page reads and writes through the getters and setters, and every lookup goes
 * through db.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * Pages refer to this bean as "closePlan", and view scope keeps its fields across requests while
 * the same view stays open, which the multi-step close flow relies on.
 */
@ManagedBean(name="closePlan")
@ViewScoped
public class CloseSchemePageBean implements Serializable {
                    /**
                     * Stays null until userInfo runs, so checkPaidDetail and calculateNewMaturity
                     * need a member to be loaded first.
                     */
                    UserInfo user_info;
    /**
     * Defaults to the time the bean was created, but updateMaturity and updateNotMaturity set it
     * to null, so the page must supply a date again before calculateNewMaturity runs.
     */
    Date closeDate = new Date();
    Date newMaturityDate;
    Date chequeDate;
    Date currentDate = new Date();
    Date instlmntDate;
    String user_no;
    String receipt_no;
    String chequeNo;
    String bankName;
    String paymentMode;
    String strNewMaturirtyDate;
    String status;
    String pageName;
    String instlmnt_no;
    String transfer;
    String submittedBankName;
    String scheme;
    ArrayList<InstallmentInfo> list;
    List<String> nameList;
   
    double interest;
    double maturity_value;
    double amount;
    double penalty;
    /**
     * A value of 0.0 means "not yet calculated": calculateNewMaturity only computes when it is
     * zero, and checkMaturityValue zeroes it to force a fresh calculation.
     */
    double newMaturirtyValue;
    /**
     * Pre-filled with the member's stored rate by userInfo, passed to findInterestForBreak and
     * saved by updateMaturity.
     */
    double newIntrest;
    double insAmount;           
          
    boolean value;
    boolean value1;
    boolean value2;
    boolean showTransfer;
    boolean showTransferSelect;
    boolean disableAmount;
    /**
     * True when db reports the status "active" for this account number, in any letter case.
     */
    boolean disCloseBtn;
    
    ArrayList<SelectItem> bankList;
    /**
     * Whole-number total already deposited, used both to count paid installments and as the lowest
     * value checkMaturityValue accepts.
     */
    int totalPay;
    
    
    DataBaseMethods db = new DataBaseMethods();
    ArrayList<InstallmentInfo> rdPayList;

    
    
  public CloseSchemePageBean() 
   {
       // getSession(false) does not create a session, so this needs one to exist already; without
       // it ss is null.
       HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
       user_no = (String)ss.getAttribute("userNo");
       
        // With no account number in the session, user_info stays null until the page sets user_no
        // and calls userInfo itself.
        if(user_no!=null && !user_no.equals(""))
        {
          userInfo();
        }
         
    }  
  
    public void  checkPaidDetail(){
        // Uses the number held in user_info rather than the user_no field, so a member must
        // already be loaded.
        rdPayList = db.checkRdFdPaidDetailByUserNo(user_info.getUser_no());
    }  
    
    /*---------------complete user_no----------------*/
     
  public List<String> completeUserNo(String name)
   {
        
        HttpSession ss = (HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // The session must hold an Integer "branchId"; a missing attribute fails on unboxing.
        // Suggestions are limited to that branch.
        int branchId = (Integer)ss.getAttribute("branchId");
        
        // Opens a new connection for each autocomplete call and closes it before returning; errors
        // on close are ignored.
        Connection conn = DataBaseConnection.JAVAConnection();
        nameList = new DataBaseAutoCompAndDuplicate().userAccoutnNo(branchId,name,conn);
        
       try {
            conn.close();
        } catch (Exception e) {
        }
        
        return nameList;
    }
    
  /*------------- user info and total deposit-----------------*/  
    
   public void userInfo()
   {
            Connection conn = DataBaseConnection.JAVAConnection();
            totalPay = 0;

          // keep only the account number part before '/'
          if(user_no.contains("/")){
               // The trimmed number is written back to user_no, so every later lookup and
               // updateMaturity use the short form.
               user_no = user_no.substring(0, user_no.indexOf("/"));
             } 
          
           // Compared with equalsIgnoreCase next, so this lookup has to return a non-null status.
           String a= db.statusOfOdLoanByUserNo(user_no);
           
           if(a.equalsIgnoreCase("active")){
               disCloseBtn = true;
           }else{
               disCloseBtn = false;
           }
         
            // Replaces any previously loaded member, so the page can switch accounts by setting
            // user_no and calling this again.
            user_info = db.userInfoDuringTransaction(user_no);    
                   
            // The only call here that uses conn; the other db lookups are given no connection.
            totalPay = db.calculateTotalDepositInSelectedRd(user_no,conn);
            scheme = user_info.getScheme_type();
            value = true;
           
           // Seeds the editable rate with the member's current rate, so an untouched form
           // recalculates at the existing rate.
           newIntrest = user_info.getInterest(); 
           
        try {
            conn.close();
        } catch (Exception e) {
        }
   }
   
    /*---------------calculate new maturity value & maturity date----------------*/
   
    public void calculateNewMaturity()
    {
       
        // Only adds a message here; no value is computed and the dialogs are left as they are.
        if(closeDate.before(user_info.getOffice_date()))
        {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Close Date Can't Be Earlier Than First Installment Date...Please Check!"));
        }else
        {
               // A nonzero value, whether typed by the user or left from an earlier run, is kept;
               // only the maturity date below is refreshed.
               if(newMaturirtyValue == 0.0){
                    
                int month = 0;
                int diff = 0;
                    // FD counts months elapsed from the office date to the close date. Other
                    // schemes count fully paid installments, e.g. totalPay 5500 with installment
                    // 1000 gives month 5 and diff 500. The installment amount is truncated to int
                    // and must be at least 1, or the division fails.
                    if(user_info.getScheme_type().equalsIgnoreCase("FD"))
                    {
                       month = differenceInMonthsForBreak(user_info.getOffice_date(),closeDate);
                      
                    }else
                    {
                       month = (totalPay/(int)user_info.getInstallment_amount()); 
                       diff = (totalPay%((int)user_info.getInstallment_amount()));
                    }
                                      
                
                    // With month 0 no interest is looked up, so the value is only the leftover
                    // diff (0 for FD).
                    if(month > 0){
                        newMaturirtyValue = db.findInterestForBreak(user_info.getTerms(), user_info.getInstallment_amount(),newIntrest, user_info.getScheme_type(),month,user_info.getFrequency());
                    }
                    
                // Adds the part payment that did not make up a full installment back without
                // interest; for FD diff is always 0.
                newMaturirtyValue = newMaturirtyValue+diff;  
                // Rounds to two decimals through text and then to a whole amount on the next line,
                // e.g. 5734.567 becomes 5734.57 and then 5735.0.
                newMaturirtyValue = Double.parseDouble(new DecimalFormat("##.##").format(newMaturirtyValue));
                newMaturirtyValue = Math.round(newMaturirtyValue);
                
               }
                // Always worked out from closeDate, even when the value above was kept.
                newMaturityDate = db.findMaturityDate(closeDate, 1, 0);   

                   strNewMaturirtyDate = new SimpleDateFormat("dd/MM/yyyy").format(newMaturityDate);
                   // Closes the maturity dialog and opens the confirmation dialog by their
                   // PrimeFaces widget names, so the user confirms before updateMaturity saves.
                   RequestContext.getCurrentInstance().execute("PF('maturityInfoDialog').hide()");
                   RequestContext.getCurrentInstance().execute("PF('confirmInfoDialog').show()");
               
        } 
            
    }
       
     /*---------------month difference as purpose of break----------------*/
        
   private static int differenceInMonthsForBreak(Date startDate, Date endDate){
        
                // Milliseconds divided by the length of a day, truncated to whole days. Example:
                // 45.9 days becomes 45.
                int days = (int) ((endDate.getTime() - startDate.getTime()) / (1000 * 60 * 60 * 24));
                // days/30 is integer division, so Math.round has nothing left to round: 59 days
                // gives 1 month and 60 gives 2.
                int diffMonth = Math.round(days/30);
                return diffMonth;
   }
        
    /*---------------month difference as purpose of maturity----------------*/
        
   private static int differenceInMonths(Date startDate, Date endDate){
       
        Calendar startCalendar = new GregorianCalendar();
        startCalendar.setTime(startDate);
        Calendar endCalendar = new GregorianCalendar();
        endCalendar.setTime(endDate);

        int diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);
        // Counts calendar-month boundaries and ignores the day of the month, e.g. 31 Jan to 1 Feb
        // gives 1 and 1 Jan to 31 Jan gives 0.
        int diffMonth = diffYear * 12 + endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
        return diffMonth;
   }
    
    
     /*---------------check interest and maturity value----------------*/
        
   public void checkMaturityValue()
   {
        // A positive rate clears the value, so the next calculateNewMaturity recomputes it from
        // that rate.
        if(newIntrest>0){
           newMaturirtyValue=0;
        }
        else if(newMaturirtyValue<totalPay){
             newMaturirtyValue = totalPay;
             FacesContext.getCurrentInstance().addMessage(
                 null, new FacesMessage("Maturity Value can't be lesss than Rs. "+totalPay+"/-")); 
        }
   }
        
   public String updateMaturity()
   {
        
        // Saves with the trimmed user_no. Any result of at least 1 counts as success.
        int i = db.updateMaturity(user_no, newMaturirtyValue,newIntrest,newMaturityDate);
        if(i>=1)
        {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Your Scheme Is Closed Successfully. Please Go To 'Return Amount' To Pay."));
            newIntrest = 0.0; 
            closeDate=null;
            value = false;
            user_no ="";
            // The rate, date, flag and account number are cleared first so the view does not keep
            // the closed account. newMaturirtyValue is not cleared.
            return "maturedRD.xhtml";
        }else
        {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
            return "";
        }
        
    }
       
   /*---------------cancel closing and reset inputs----------------*/
   
    public void updateNotMaturity()
   {
      // Hides the confirmation dialog opened by calculateNewMaturity.
      RequestContext.getCurrentInstance().execute("PF('confirmInfoDialog').hide()");
       
      // newMaturirtyValue is left as it is, so a later calculateNewMaturity keeps it unless
      // checkMaturityValue zeroes it.
      newIntrest = 0.0;
      closeDate=null;
   }         
        
  
  public UserInfo getUser_info() {
        return user_info;
    }

    /**
     * @param user_info the user_info to set
     */
    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }
    public Date getCloseDate() {
        return closeDate;
    }

    /**
     * @param closeDate the closeDate to set
     */
    public void setCloseDate(Date closeDate) {
        // The date the page supplies here is what calculateNewMaturity checks against the office
        // date and uses for the maturity date.
        this.closeDate = closeDate;
    }

    /**
     * @return the newMaturityDate
     */
    public Date getNewMaturityDate() {
        return newMaturityDate;
    }

    /**
     * @param newMaturityDate the newMaturityDate to set
     */
    public void setNewMaturityDate(Date newMaturityDate) {
        this.newMaturityDate = newMaturityDate;
    }

    /**
     * @return the chequeDate
     */
    public Date getChequeDate() {
        return chequeDate;
    }

    /**
     * @param chequeDate the chequeDate to set
     */
    public void setChequeDate(Date chequeDate) {
        this.chequeDate = chequeDate;
    }

    /**
     * @return the currentDate
     */
    public Date getCurrentDate() {
        return currentDate;
    }

    /**
     * @param currentDate the currentDate to set
     */
    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    /**
     * @return the user_no
     */
    public String getUser_no() {
        return user_no;
    }

    /**
     * @param user_no the user_no to set
     */
    public void setUser_no(String user_no) {
        // Setting the number alone loads nothing; userInfo must be called to refresh user_info,
        // totalPay and disCloseBtn.
        this.user_no = user_no;
    }
    

    /**
     * @return the receipt_no
     */
    public String getReceipt_no() {
        return receipt_no;
    }

    /**
     * @param receipt_no the receipt_no to set
     */
    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    /**
     * @return the chequeNo
     */
    public String getChequeNo() {
        return chequeNo;
    }

    /**
     * @param chequeNo the chequeNo to set
     */
    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    /**
     * @return the bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * @param bankName the bankName to set
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    /**
     * @return the paymentMode
     */
    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * @param paymentMode the paymentMode to set
     */
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    /**
     * @return the strNewMaturirtyDate
     */
    public String getStrNewMaturirtyDate() {
        // Filled in dd/MM/yyyy form by calculateNewMaturity.
        return strNewMaturirtyDate;
    }

    /**
     * @param strNewMaturirtyDate the strNewMaturirtyDate to set
     */
    public void setStrNewMaturirtyDate(String strNewMaturirtyDate) {
        this.strNewMaturirtyDate = strNewMaturirtyDate;
    }

    /**
     * @return the list
     */
    public ArrayList<InstallmentInfo> getList() {
        return list;
    }

    /**
     * @param list the list to set
     */
    public void setList(ArrayList<InstallmentInfo> list) {
        this.list = list;
    }

    /**
     * @return the interest
     */
    public double getInterest() {
        return interest;
    }

    /**
     * @param interest the interest to set
     */
    public void setInterest(double interest) {
        this.interest = interest;
    }

    /**
     * @return the maturity_value
     */
    public double getMaturity_value() {
        return maturity_value;
    }

    /**
     * @param maturity_value the maturity_value to set
     */
    public void setMaturity_value(double maturity_value) {
        this.maturity_value = maturity_value;
    }

    /**
     * @return the amount
     */
    public double getAmount() {
        return amount;
    }

    /**
     * @param amount the amount to set
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * @return the penalty
     */
    public double getPenalty() {
        return penalty;
    }

    /**
     * @param penalty the penalty to set
     */
    public void setPenalty(double penalty) {
        this.penalty = penalty;
    }

    /**
     * @return the newMaturirtyValue
     */
    public double getNewMaturirtyValue() {
        return newMaturirtyValue;
    }

    /**
     * @param newMaturirtyValue the newMaturirtyValue to set
     */
    public void setNewMaturirtyValue(double newMaturirtyValue) {
        // Any nonzero value set here makes calculateNewMaturity skip its calculation.
        this.newMaturirtyValue = newMaturirtyValue;
    }

    /**
     * @return the newIntrest
     */
    public double getNewIntrest() {
        return newIntrest;
    }

    /**
     * @param newIntrest the newIntrest to set
     */
    public void setNewIntrest(double newIntrest) {
        // Read by calculateNewMaturity and checkMaturityValue, so editing it changes both the
        // calculated value and the lower-bound check.
        this.newIntrest = newIntrest;
    }

    /**
     * @return the value
     */
    public boolean isValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * @return the value1
     */
    public boolean isValue1() {
        return value1;
    }

    /**
     * @param value1 the value1 to set
     */
    public void setValue1(boolean value1) {
        this.value1 = value1;
    }

    /**
     * @return the value2
     */
    public boolean isValue2() {
        return value2;
    }

    /**
     * @param value2 the value2 to set
     */
    public void setValue2(boolean value2) {
        this.value2 = value2;
    }

    /**
     * @return the instlmntDate
     */
    public Date getInstlmntDate() {
        return instlmntDate;
    }

    /**
     * @param instlmntDate the instlmntDate to set
     */
    public void setInstlmntDate(Date instlmntDate) {
        this.instlmntDate = instlmntDate;
    }

    /**
     * @return the status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return the insAmount
     */
    public double getInsAmount() {
        return insAmount;
    }

    /**
     * @param insAmount the insAmount to set
     */
    public void setInsAmount(double insAmount) {
        this.insAmount = insAmount;
    }

    /**
     * @return the instlmnt_no
     */
    public String getInstlmnt_no() {
        return instlmnt_no;
    }

    /**
     * @param instlmnt_no the instlmnt_no to set
     */
    public void setInstlmnt_no(String instlmnt_no) {
        this.instlmnt_no = instlmnt_no;
    }

    /**
     * @return the transfer
     */
    public String getTransfer() {
        return transfer;
    }

    /**
     * @param transfer the transfer to set
     */
    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    /**
     * @return the disableAmount
     */
    public boolean isDisableAmount() {
        return disableAmount;
    }

    /**
     * @param disableAmount the disableAmount to set
     */
    public void setDisableAmount(boolean disableAmount) {
        this.disableAmount = disableAmount;
    }

    /**
     * @return the submittedBankName
     */
    public String getSubmittedBankName() {
        return submittedBankName;
    }

    /**
     * @param submittedBankName the submittedBankName to set
     */
    public void setSubmittedBankName(String submittedBankName) {
        this.submittedBankName = submittedBankName;
    }

    /**
     * @return the showTransfer
     */
    public boolean isShowTransfer() {
        return showTransfer;
    }

    /**
     * @param showTransfer the showTransfer to set
     */
    public void setShowTransfer(boolean showTransfer) {
        this.showTransfer = showTransfer;
    }

    /**
     * @return the showTransferSelect
     */
    public boolean isShowTransferSelect() {
        return showTransferSelect;
    }

    /**
     * @param showTransferSelect the showTransferSelect to set
     */
    public void setShowTransferSelect(boolean showTransferSelect) {
        this.showTransferSelect = showTransferSelect;
    }

    /**
     * @return the bankList
     */
    public ArrayList<SelectItem> getBankList() {
        return bankList;
    }

    /**
     * @param bankList the bankList to set
     */
    public void setBankList(ArrayList<SelectItem> bankList) {
        this.bankList = bankList;
    }

    /**
     * @return the pageName
     */
    public String getPageName() {
        return pageName;
    }

    /**
     * @param pageName the pageName to set
     */
    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * @return the nameList
     */
    public List<String> getNameList() {
        // Holds the result of the most recent completeUserNo call.
        return nameList;
    }

    /**
     * @param nameList the nameList to set
     */
    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    /**
     * @return the totalPay
     */
    public int getTotalPay() {
        // An int, so amounts are whole numbers; it serves as the lowest value accepted in
        // checkMaturityValue.
        return totalPay;
    }

    /**
     * @param totalPay the totalPay to set
     */
    public void setTotalPay(int totalPay) {
        this.totalPay = totalPay;
    }

    /**
     * @return the scheme
     */
    public String getScheme() {
        return scheme;
    }

    /**
     * @param scheme the scheme to set
     */
    public void setScheme(String scheme) {
        // Only for display; the calculation reads the scheme type from user_info, not this field.
        this.scheme = scheme;
    }

    /**
     * @return the disCloseBtn
     */
    public boolean isDisCloseBtn() {
        // Set only by userInfo from the account status.
        return disCloseBtn;
    }

    /**
     * @param disCloseBtn the disCloseBtn to set
     */
    public void setDisCloseBtn(boolean disCloseBtn) {
        this.disCloseBtn = disCloseBtn;
    }

    /**
     * @return the rdPayList
     */
    public ArrayList<InstallmentInfo> getRdPayList() {
        // Null until checkPaidDetail has run.
        return rdPayList;
    }

    /**
     * @param rdPayList the rdPayList to set
     */
    public void setRdPayList(ArrayList<InstallmentInfo> rdPayList) {
        this.rdPayList = rdPayList;
    }
}
