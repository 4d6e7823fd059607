/*
 * Builds a read-only ledger for the loan held in the HTTP session, all inside the constructor, so
 * it runs once each time the view is created. It reads the selected loan and summary totals from
 * the session and opens one database connection shared by the dbmt and dbm query helpers. It emits
 * charge rows, a disbursement row, then for each instalment an optional interest-receivable row
 * followed by interest-received and principal-received rows. Running principal, remaining
 * interest, booked interest and balance are carried in fields and locals from row to row. After
 * the connection is closed, column totals are summed, and getters expose everything to the page.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

/**
 * View scope keeps one instance for as long as the page's view lives; Serializable lets it be
 * stored with the view state.
 */
@ManagedBean(name="loanLedgerBean")
@ViewScoped

public class LoanLedgerBean implements Serializable
{
    String operationType="";
    /**
     * principal and bookedAmount are running values updated while rows are built; the other three
     * are totals computed after the list is complete.
     */
    double principal, totalBalance, totalCredit, totalDebit, bookedAmount;
    
    /**
     * Loaded from session attributes; totalInterest is then worked down as interest is booked or
     * received, and totalPrinciple is overwritten by the totals loop.
     */
    private double totalEmi;
    private double totalInterest;   
    private double totalPrinciple;
    private double totalPaid;
    private double totalDue;
    private double totalPenaltyDue;
    private double totalPenaltyPaid;
    /**
     * Set only when the selected loan's status equals "paid" ignoring case; a null status leaves
     * it false.
     */
    boolean showLoanPaidStatus;
 
    /**
     * Ledger rows in display order; emiList holds the instalment schedule read from the database.
     */
    ArrayList<LoanLedgerInfo> list=new ArrayList<LoanLedgerInfo>();
    ArrayList<LoanInfo> emiList=new ArrayList<LoanInfo>();
     
    LoanInfo selectedVal;
    
    DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
    DataBaseMethods dbm=new DataBaseMethods();
    SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
    public LoanLedgerBean() 
    {
        // Requires an existing session holding selectedVal and seven Double values under these
        // exact keys, including "totalIntrest", because the casts unbox them.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        
        selectedVal=(LoanInfo)ss.getAttribute("selectedVal");
        totalEmi=(double)ss.getAttribute("totalEmi");
        totalInterest=(double)ss.getAttribute("totalIntrest");
        totalPrinciple=(double)ss.getAttribute("totalPrincipal");
        totalPaid=(double)ss.getAttribute("totalPaid");
        totalDue=(double)ss.getAttribute("reportClosingBalance");
        totalPenaltyDue=(double)ss.getAttribute("penaltyDue");
        totalPenaltyPaid=(double)ss.getAttribute("penaltyPaid");
        if(selectedVal.getPaidStatus()!=null&&selectedVal.getPaidStatus().equalsIgnoreCase("paid"))
          showLoanPaidStatus=true;
         
        // One connection serves every query below that takes conn and is closed only after all
        // rows are built.
        Connection conn=DataBaseConnection.JAVAConnection();
        // Serial number, taken only when a row is actually added, so numbering stays gapless when
        // zero-amount rows are skipped.
        int i=1;
        // dbAmount starts as the disbursed amount and from then on is the running balance: booked
        // interest adds to it, and received amounts subtract from it.
        double dbAmount=dbmt.debitLoanAmountByLoanNo(selectedVal.getLoanNo(), conn);
        double chargeAmt=0,totalChargeAmt=0, principalOutstanding=0, scheduledInterest=0, bookedReceivable=0;
        
        String dbDate=dbmt.debitDateByLoanNo(selectedVal.getLoanNo(), conn);   
        String loanType=dbmt.loanTypeByLoanNo(selectedVal.getLoanNo());
        
        principal = dbAmount;
        bookedAmount=0;
        
        emiList=dbm.loanInstallment(loanType, selectedVal.getLoanNo(), conn);        
        
        ArrayList<String> chargeList=dbmt.allChargesList(conn);
        // Each configured charge is looked up in income_table for this loan; only positive amounts
        // produce a row, and these rows leave principal, balance and dbAmount untouched.
        for(String charge : chargeList) {
            chargeAmt=dbmt.fetchAmountByLoanNoFromIncomeAndExpenseTable("income_table", selectedVal.getLoanNo(), charge, conn);
            totalChargeAmt+=chargeAmt;
            LoanLedgerInfo ci = new LoanLedgerInfo();
            ci.setStrDate(dbDate);
            ci.setParticular(charge);
            ci.setDebit(chargeAmt);
            ci.setCredit(0);
            ci.setPrincipal(0);
            ci.setInterest(0);
            ci.setBooked(0);
            ci.setBalance(0);
                if(chargeAmt>0) {
                    ci.setsNo(i++);
                    list.add(ci);
                }
        } 
        
        //loan disbursment        
        LoanLedgerInfo ll = new LoanLedgerInfo();
        ll.setsNo(i++);
        ll.setStrDate(dbDate);
        ll.setParticular("Loan Disbursement"); 
        ll.setDebit(dbAmount);
        ll.setCredit(0);
        ll.setPrincipal(dbAmount);
        // The interest column starts at the full interest total from the session and is reduced by
        // later rows.
        ll.setInterest(totalInterest);  
        ll.setBooked(0);
        ll.setBalance(dbAmount);
        list.add(ll);
        
        for(LoanInfo li : emiList)
        {
            // When check is true, this instalment's interest is treated as booked: it gets a
            // receivable row and changes how its receipts are applied below.
            boolean check=dbmt.checkDuplicateBooking(li, selectedVal.getLoanNo(), "Interest", conn);
            Date ascPaidDate = dbmt.loanPaidDateByASCOrder(li.getSno(), selectedVal.getLoanNo(), conn);
            Date bookDate = dbmt.fetchDateInterestBooked(li, selectedVal.getLoanNo(), "Interest", conn);
            
            if(check) //interest receivable
            {
                LoanLedgerInfo ll1 = new LoanLedgerInfo();
                ll1.setsNo(i++);
                ll1.setStrDate(li.getStrInstlmntDate()); 
                ll1.setParticular("Interest Receivable");
                ll1.setDebit(dbmt.fetchInterestAmountBooked(li, selectedVal.getLoanNo(), "Interest", conn));
                ll1.setCredit(0);
                ll1.setPrincipal(round(principal));
                // The compound assignment updates the unrounded running value, and only the stored
                // copy is rounded. Example: booked 0, debit 500, interest 3000, balance 100000
                // gives booked 500, interest 2500, balance 100500.
                ll1.setBooked(round(bookedAmount+=ll1.getDebit()));
                ll1.setInterest(round(totalInterest-=ll1.getDebit()));
                ll1.setBalance(round(dbAmount+=ll1.getDebit())); //balance = debit - credit
                // Clamping to zero affects only the displayed row; the running fields may still go
                // negative.
                if(ll1.getInterest()<0) ll1.setInterest(0);
                if(ll1.getPrincipal()<0) ll1.setPrincipal(0);
                if(ll1.getBooked()<0) ll1.setBooked(0);
                if(ll1.getBalance()<0) ll1.setBalance(0);
                list.add(ll1);
            }
            
            Date paidDate = dbmt.loanPaidDate(li.getSno(), selectedVal.getLoanNo(), conn);
            
            // Fully paid instalments credit their whole interest and principal; partly paid ones
            // are handled in the else-if branch, and unpaid ones add nothing after the receivable
            // row.
            if(li.getStatus().equalsIgnoreCase("Paid")) {
                double interestPaid = 0;
                
                LoanLedgerInfo ll4 = new LoanLedgerInfo();
                ll4.setStrDate(sdf.format(paidDate));
                ll4.setParticular("Interest Received");            
                ll4.setDebit(0);
                // Amounts on LoanInfo are strings, parsed here with Double.valueOf.
                ll4.setCredit(round(Double.valueOf(li.getInterestAmount()) - interestPaid));                   
                ll4.setPrincipal(round(principal));             
              
                // Interest already booked as receivable is cleared from the booked column and the
                // balance; interest that was never booked comes straight off the remaining interest
                // instead.
                if(check) {
                    ll4.setInterest(round(totalInterest));
                    ll4.setBooked(round(bookedAmount-=ll4.getCredit()));
                    dbAmount-=ll4.getCredit();
                } else {
                    ll4.setInterest(round(totalInterest-=ll4.getCredit()));
                    ll4.setBooked(round(bookedAmount));
                }
                    
                ll4.setBalance(round(dbAmount)); 
                if(ll4.getInterest()<0) ll4.setInterest(0);
                if(ll4.getPrincipal()<0) ll4.setPrincipal(0);
                if(ll4.getBooked()<0) ll4.setBooked(0);
                if(ll4.getBalance()<0) ll4.setBalance(0);
                
                // An instalment with zero interest gets no interest row and uses no serial number.
                if(ll4.getCredit()>0) {
                    ll4.setsNo(i++);
                    list.add(ll4);
                }
                
                LoanLedgerInfo ll2 = new LoanLedgerInfo();
                ll2.setsNo(i++);
                ll2.setStrDate(sdf.format(paidDate));
                ll2.setParticular("Principal Received");
                ll2.setDebit(0);
                ll2.setCredit(round(Double.valueOf(li.getPrincipalAmount())));
                // Example: principal 100000 and instalment principal 8000 give principal 92000,
                // and the balance drops by the same 8000.
                ll2.setPrincipal(round(principal-=Double.valueOf(li.getPrincipalAmount())));
                ll2.setInterest(round(totalInterest));
                ll2.setBooked(round(bookedAmount)); 
                ll2.setBalance(round(dbAmount-=Double.valueOf(li.getPrincipalAmount()))); //balance = debit - credit
                if(ll2.getInterest()<0) ll2.setInterest(0);
                if(ll2.getPrincipal()<0) ll2.setPrincipal(0);
                if(ll2.getBooked()<0) ll2.setBooked(0);
                if(ll2.getBalance()<0) ll2.setBalance(0);
                list.add(ll2);                    
            } else if(li.getPaidAmount()>0) { 
            
                // The part of the payment beyond the instalment's interest, which is credited as
                // principal below. Example: interest 900, paid 1200 gives 300; paid 600 gives
                // -300, so no principal row.
                double interestInPaidAmt = li.getPaidAmount() - Double.valueOf(li.getInterestAmount());
                
                LoanLedgerInfo ll4 = new LoanLedgerInfo();
                ll4.setStrDate(sdf.format(paidDate));
                ll4.setParticular("Interest Received");            
                ll4.setDebit(0);
                // Interest credit is capped at the instalment's interest; a smaller payment is
                // credited entirely as interest.
                if(li.getPaidAmount()>=Double.valueOf(li.getInterestAmount()))
                   ll4.setCredit(Double.valueOf(li.getInterestAmount()));                   
                else
                    ll4.setCredit(li.getPaidAmount());                 
                ll4.setPrincipal(principal);                
                if(check) {
                    // Subtracts (interest - bookedAmount) as one amount. Example: remaining
                    // interest 2500, instalment interest 500, booked 500 leaves 2500 unchanged.
                    ll4.setInterest(round(totalInterest-=Double.valueOf(li.getInterestAmount())-bookedAmount));
                    // If the earliest payment date comes before the booking date, booked and
                    // balance stay as they are; otherwise both drop by the credit. A missing date
                    // takes the else path.
                    if(ascPaidDate!=null && bookDate!=null && ascPaidDate.before(bookDate)) {
                            ll4.setBooked(round(bookedAmount));
                            ll4.setBalance(round(dbAmount));
                    } else {
                            ll4.setBooked(round(bookedAmount-=ll4.getCredit()));
                            ll4.setBalance(round(dbAmount-=ll4.getCredit()));
                    }
                } else {
                    // Without a booking, remaining interest falls by the instalment's full
                    // interest even when only part of it was paid.
                    ll4.setInterest(round(totalInterest-=Double.valueOf(li.getInterestAmount())));
                    ll4.setBalance(round(dbAmount)); //balance = debit - credit
                    ll4.setBooked(round(bookedAmount));                                    
                }
                   
                if(ll4.getInterest()<0) ll4.setInterest(0);
                if(ll4.getPrincipal()<0) ll4.setPrincipal(0);
                if(ll4.getBooked()<0) ll4.setBooked(0);
                if(ll4.getBalance()<0) ll4.setBalance(0);
                
                if(ll4.getCredit()>0) {
                    ll4.setsNo(i++);
                    list.add(ll4);
                }
                
                LoanLedgerInfo ll2 = new LoanLedgerInfo();
                ll2.setStrDate(sdf.format(paidDate));
                ll2.setParticular("Principal Received");           
                ll2.setDebit(0); 

                if(interestInPaidAmt>0) {              
                    ll2.setsNo(i++);
                    ll2.setCredit(round(interestInPaidAmt));
                    ll2.setPrincipal(round(principal-=ll2.getCredit()));
                    ll2.setInterest(round(totalInterest)); 
                    ll2.setBooked(round(bookedAmount)); 
                    ll2.setBalance(round(dbAmount-=ll2.getCredit())); //balance = debit - credit
                    if(ll2.getInterest()<0) ll2.setInterest(0);
                    if(ll2.getPrincipal()<0) ll2.setPrincipal(0);
                    if(ll2.getBooked()<0) ll2.setBooked(0);
                    if(ll2.getBalance()<0) ll2.setBalance(0);                
                    list.add(ll2);                
                }
            }            
        } 
        // actual list is completed
        
        try {
            // A failure to close is only printed; the totals below are still computed.
            conn.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Every row counts toward the totals, including charge rows whose balance column shows 0,
        // so totalBalance is total debit minus total credit.
        for(LoanLedgerInfo li : list) {
            totalDebit+=li.getDebit();
            totalCredit+=li.getCredit();
            // Overwritten on each pass, so it ends as the last row's principal, replacing the
            // session value.
            totalPrinciple=li.getPrincipal();
            totalBalance+=li.getDebit()-li.getCredit();
            
            // Totals are rounded to whole units after each row. Example: 100000 plus a 500.4 debit
            // gives 100500.
            totalDebit = Math.round(totalDebit);
            totalCredit = Math.round(totalCredit);
            totalPrinciple = Math.round(totalPrinciple);
            totalBalance = Math.round(totalBalance);             
        }
    }
        
    /**
     * Rounds half up to two decimals. Example: 10.126 becomes 1012.6, then 1013, then 10.13.
     */
    private double round(double x) { 
            return  (double) Math.round(x * 100) /100;
    }
    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    
    
    public double getTotalEmi() {
        return totalEmi;
    }

    public void setTotalEmi(double totalEmi) {
        this.totalEmi = totalEmi;
    }

    public double getTotalPrinciple() {
        return totalPrinciple;
    }

    public void setTotalPrinciple(double totalPrinciple) {
        this.totalPrinciple = totalPrinciple;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public double getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(double totalDue) {
        this.totalDue = totalDue;
    }

    public double getTotalPenaltyDue() {
        return totalPenaltyDue;
    }

    public void setTotalPenaltyDue(double totalPenaltyDue) {
        this.totalPenaltyDue = totalPenaltyDue;
    }

    public double getTotalPenaltyPaid() {
        return totalPenaltyPaid;
    }

    public void setTotalPenaltyPaid(double totalPenaltyPaid) {
        this.totalPenaltyPaid = totalPenaltyPaid;
    }

    public boolean isShowLoanPaidStatus() {
        return showLoanPaidStatus;
    }

    public void setShowLoanPaidStatus(boolean showLoanPaidStatus) {
        this.showLoanPaidStatus = showLoanPaidStatus;
    }   

    public LoanInfo getSelectedVal() {
        return selectedVal;
    }

    public void setSelectedVal(LoanInfo selectedVal) {
        this.selectedVal = selectedVal;
    }
    
    /**
     * Returns the list itself, so changes made by the caller affect this bean's rows.
     */
    public ArrayList<LoanLedgerInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LoanLedgerInfo> list) {
        this.list = list;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public double getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(double totalCredit) {
        this.totalCredit = totalCredit;
    }

    public double getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(double totalDebit) {
        this.totalDebit = totalDebit;
    }

    public double getPrincipal() {
        return principal;
    }

    public void setPrincipal(double principal) {
        this.principal = principal;
    }

    public double getTotalInterest() {
        return totalInterest;
    }

    public void setTotalInterest(double totalInterest) {
        this.totalInterest = totalInterest;
    }

    public double getBookedAmount() {
        return bookedAmount;
    } 

    public void setBookedAmount(double bookedAmount) {
        this.bookedAmount = bookedAmount;
    } 
}
