/*
 * JSF bean behind a ledger report page that lists income, expense, asset or liability entries for
 * one branch over a date range. The constructor reads the login session to load the branch choices
 * and the disAll flag. searchSubcategory fills the sub-category dropdown for the chosen main
 * category, using database rows plus fixed entries. view picks the DataBaseReportMethods query
 * that matches the main and sub category, then sorts the rows, numbers them, and computes a
 * running balance and totals. print hands the result to a separate print page through the session,
 * so the expected order is searchSubcategory, then view, then print.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;

import org.primefaces.context.RequestContext;

/**
 * View scope keeps the fields between postbacks of the same page, so the dropdowns and the last
 * result survive ajax calls; view-scoped beans must be Serializable because they can be stored
 * with the view state.
 */
@ManagedBean(name = "incomeExpenseLedger")
@ViewScoped
public class IncomeExpenseLedgerBean implements Serializable
{
   
    
    /**
     * Report query helper shared by searchSubcategory and view; inside view's totals loop the name
     * obj is reused as a loop variable and hides this field there.
     */
    DataBaseReportMethods obj=new DataBaseReportMethods();
    /**
     * Both dates start as the current instant; the constructor moves startDate to the 1st of the
     * current month, so the default range is month-to-date.
     */
    Date startDate=new Date();
    Date endDate=new Date();
    /**
     * Compared case-insensitively against "liabilties", "income", "assets" and "expense"; the
     * literal "liabilties" must match the value the page submits, or liabilities fall into the
     * asset branch of view.
     */
    String mainCategory;
    String subCategory;
    String label;
    ArrayList<SelectItem> subCategoryList;
    ArrayList<MembersOdInfo> ledgerDataList;
    ArrayList<MembersOdInfo> assetList;
    ArrayList<MembersOdInfo> liabilityList;
    Boolean show;
    Boolean rndrValCr;
    Boolean rndrValDr;
    /**
     * Rewritten by every successful view call as sums over ledgerDataList, rounded to two
     * decimals.
     */
    double totalCreditAmount;
    double totalDebitAmount;
    
    /**
     * Bound to the page's branch selection; view runs only while this is non-zero.
     */
    int branchId;
    String branchUserId;
    List<SelectItem> branchList=new ArrayList<SelectItem>();
    DataBaseMethodsHemant dbmh=new DataBaseMethodsHemant();
    /**
     * Computed once in the constructor from the user type and company name and only exposed to the
     * page afterwards.
     */
    boolean disAll;
    String userType;
        
    /**
     * getSession(false) never creates a session, so a logged-in session carrying branchUserId,
     * companyName and type must already exist. The connection is used only for the branch list and
     * is closed before the constructor returns.
     */
    public IncomeExpenseLedgerBean() 
    {
        Connection con=DataBaseConnection.JAVAConnection();
        // setDate(1) changes only the day of month; month, year and time of day stay as they were.
        startDate.setDate(1);  // Setting Date To 1st
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchUserId=(String)ss.getAttribute("branchUserId");
        branchList=new DataBaseMethods().branchList(branchUserId,con);
        String cc=(String)ss.getAttribute("companyName");
        userType=(String)ss.getAttribute("type");
        disAll=dbmh.disAllByCompanyNameUserType(userType,cc);
        // A failure while closing is swallowed, so construction still completes.
        try{con.close();}catch(Exception e){}
    }

    /**
     * Uses the branchId stored in the session, not the page-selected field, and unboxes it, so
     * that attribute must be an Integer. The fixed values appended below are the exact strings
     * view matches on to choose a dedicated query.
     */
    public void searchSubcategory()
    {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId=(Integer)ss.getAttribute("branchId");
        Connection conn=DataBaseConnection.JAVAConnection();
        subCategoryList=new ArrayList<>();
        subCategoryList=obj.subcategoryList(branchId, mainCategory, conn);
        
        
        // Among these, Share, Saving and Promotor each have their own query and DD, RD and FD
        // share one; MIS has no match in view and goes to otherLiabilityList.
        if(mainCategory.equalsIgnoreCase("liabilties"))
        {
            SelectItem si1=new SelectItem();
            si1.setValue("Share");
            si1.setLabel("Share Account");
            subCategoryList.add(si1);
            
            SelectItem si2=new SelectItem();
            si2.setValue("DD");
            si2.setLabel("DD Account");
            subCategoryList.add(si2);
            
            SelectItem si3=new SelectItem();
            si3.setValue("RD");
            si3.setLabel("RD Account");
            subCategoryList.add(si3);
            
            SelectItem si4=new SelectItem();
            si4.setValue("FD");
            si4.setLabel("FD Account");
            subCategoryList.add(si4);
            
            SelectItem si5=new SelectItem();
            si5.setValue("MIS");
            si5.setLabel("MIS Account");
            subCategoryList.add(si5);
            
            SelectItem si6=new SelectItem();
            si6.setValue("Saving");
            si6.setLabel("Saving Account");
            subCategoryList.add(si6);
            
            SelectItem si7=new SelectItem();
            si7.setValue("Promotor");
            si7.setLabel("Promotor Account");
            subCategoryList.add(si7);
            
        }
        
        else if(mainCategory.equalsIgnoreCase("income"))
        {
            SelectItem si8=new SelectItem();
            si8.setValue("Interest Account");
            si8.setLabel("Interest Account");
            subCategoryList.add(si8);
            
            SelectItem si9=new SelectItem();
            si9.setValue("Applicant Fee(RD/FD)");
            si9.setLabel("Applicant Fee(RD/FD)");
            subCategoryList.add(si9);
            
            
            
            
        }
        else if(mainCategory.equalsIgnoreCase("assets"))
        {
            SelectItem loanaccnt=new SelectItem();
            loanaccnt.setValue("Loan Account");
            loanaccnt.setLabel("Loan Account");
            subCategoryList.add(loanaccnt);
            
            SelectItem fdraccount=new SelectItem();
            fdraccount.setValue("FDR Account");
            fdraccount.setLabel("FDR Account");
            subCategoryList.add(fdraccount);
        }
        
        else if(mainCategory.equalsIgnoreCase("expense"))
        {
            SelectItem interestPaid=new SelectItem();
            interestPaid.setValue("Interest Paid");
            interestPaid.setLabel("Interest Paid");
            subCategoryList.add(interestPaid);
            
            
            SelectItem salaryPaid=new SelectItem();
            salaryPaid.setValue("Salary Account");
            salaryPaid.setLabel("Salary Account");
            subCategoryList.add(salaryPaid);
            
            
            SelectItem misInterestPaid=new SelectItem();
            misInterestPaid.setValue("MIS Interest Paid");
            misInterestPaid.setLabel("MIS Interest Paid");
            subCategoryList.add(misInterestPaid);
        
            
        }
            
        
        
        
        try{conn.close();}catch(Exception e){}
    }
    
    
    /**
     * On a zero branchId only the "Select Branch" message is added, and the previous results,
     * totals and show flag stay untouched.
     */
    public void view()
    {
        if(branchId!=0)
        {
            Connection conn=DataBaseConnection.JAVAConnection();
            show=true;
            int count=1;
            
            // A fresh list on each call keeps results from an earlier search from mixing into this
            // one.
            ledgerDataList= new ArrayList<>();
            
            // Income and expense share one dispatch that matches on the sub-category alone, so a
            // value such as "Salary Account" reaches the salary query whichever of the two main
            // categories is chosen.
            if(mainCategory.equalsIgnoreCase("income") || mainCategory.equalsIgnoreCase("expense"))
            {
                if(subCategory.equalsIgnoreCase("Salary Account"))
                {
                    ledgerDataList=obj.salaryLedgerList(branchId, subCategory, startDate, endDate, conn);
                
                }
                else if(subCategory.equalsIgnoreCase("Interest Account"))
                {
                    ledgerDataList=obj.loanInterestLedgerList(branchId, subCategory, startDate, endDate, conn);

                }
                else if(subCategory.equalsIgnoreCase("Interest Paid"))
                {
                    ledgerDataList=obj.depositInterestPaidLedgerList(branchId, subCategory, startDate, endDate, conn);
                }

                else
                {
                    ledgerDataList=obj.ledgerDataList(branchId,subCategory, mainCategory, startDate, endDate, conn);
                }
            }
                
                
            else if(mainCategory.equalsIgnoreCase("liabilties"))
            {
                if(subCategory.equalsIgnoreCase("DD") || subCategory.equalsIgnoreCase("RD") || subCategory.equalsIgnoreCase("FD"))
                {
                    liabilityList=obj.ddRdFdLedgerList(branchId, subCategory, startDate, endDate,conn);
                }
                else if(subCategory.equalsIgnoreCase("Share"))
                {
                    liabilityList=obj.shareLedgerList(branchId, subCategory, startDate, endDate, conn);
                }   
                else if(subCategory.equalsIgnoreCase("Saving"))
                {
                    liabilityList=obj.savingLedgerList(branchId, subCategory, startDate, endDate, conn);
                }
                
                else if(subCategory.equalsIgnoreCase("Promotor"))
                {
                    liabilityList=obj.promotorLedgerList(branchId, subCategory, startDate, endDate, conn);
                }
                else
                {
                    liabilityList=obj.otherLiabilityList(branchId,subCategory, mainCategory, startDate, endDate, conn);

                }
                ledgerDataList.addAll(liabilityList);
                
            }

            else
            {

                if(subCategory.equalsIgnoreCase("Loan Account"))
                {
                    assetList=obj.loanPrincipalLedgerList(branchId, subCategory, startDate, endDate,conn);
                }
                else if(subCategory.equalsIgnoreCase("FDR Account"))
                {
                    assetList=obj.fdrLedgerList(branchId, subCategory, startDate, endDate,conn);
                }

                else
                {
                    assetList=obj.assetList(branchId,subCategory, mainCategory, startDate,endDate, conn);
                }

                ledgerDataList.addAll(assetList);
            }
        
            // The order comes from MembersOdInfo's natural ordering, and the running balance below
            // depends on it.
            Collections.sort(ledgerDataList);

            double balance=0;

            // running balance, rounded to two decimals and shown without sign
            for(int i=0;i<ledgerDataList.size();i++)
            {
                // Serial numbers restart at 1 on every view call and follow the sorted order.
                ledgerDataList.get(i).setSno(count++);
                balance=balance+ledgerDataList.get(i).getCredit()-ledgerDataList.get(i).getDebit();
                // Only the stored copy is rounded, and the accumulator keeps full precision, so
                // rounding errors do not pile up. Example: credit 100 gives 100; a next row with
                // debit 250.456 gives -150.456, formatted as "-150.46", stored as -150.46 and then
                // 150.46 after abs. DecimalFormat rounds half-even by default.
                ledgerDataList.get(i).setBalance(Double.parseDouble(new DecimalFormat("##.##").format(balance)));
                ledgerDataList.get(i).setBalance(Math.abs(ledgerDataList.get(i).getBalance()));
            }

            // The totals are reset here because they are fields and would otherwise keep growing
            // across repeated view calls.
            totalDebitAmount=0;
            totalCreditAmount=0;
            for(MembersOdInfo obj:ledgerDataList)
            {
                totalCreditAmount+=obj.getCredit();
                totalDebitAmount+=obj.getDebit();
            }
            
            // The raw sums are rounded once here, so the totals can differ in the last digit from
            // adding up the rounded per-row figures.
            totalCreditAmount=Double.parseDouble(new DecimalFormat("##.##").format(totalCreditAmount));
            totalDebitAmount=Double.parseDouble(new DecimalFormat("##.##").format(totalDebitAmount));
            // This check is case-sensitive, unlike the dispatch above, and liabilities or assets
            // leave label at whatever value it held before.
            if(mainCategory.equals("income"))
            {
                label="Credit";
            }
            else if(mainCategory.equals("expense"))
            {
                label="Debit";
            }
            
            
            // The connection is opened and closed only on the branch-selected path.
            try{conn.close();}catch(Exception e){}
        }
        else
        {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
        }
    }

    
    /**
     * Must follow view: it publishes the current ledgerDataList and subCategory under "ledgerList"
     * and "ledgerCat", which the print page reads from the session.
     */
    public void print()
    {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("ledgerList", ledgerDataList);
        ss.setAttribute("ledgerCat", subCategory);
        
       // The PrimeFaces RequestContext runs this script in the browser after the ajax response,
       // opening the print view in a new window.
       RequestContext.getCurrentInstance().execute("window.open('printIncomeExpenseLedger.xhtml')");

    }

    
    public String getMainCategory() {
        return mainCategory;
    }

    public void setMainCategory(String mainCategory) {
        this.mainCategory = mainCategory;
    }

    /**
     * The list is rebuilt by searchSubcategory each time the main category changes.
     */
    public ArrayList<SelectItem> getSubCategoryList() {
        return subCategoryList;
    }

    public void setSubCategoryList(ArrayList<SelectItem> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public ArrayList<MembersOdInfo> getLedgerDataList() {
        return ledgerDataList;
    }

    public void setLedgerDataList(ArrayList<MembersOdInfo> ledgerDataList) {
        this.ledgerDataList = ledgerDataList;
    }

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }

    public double getTotalCreditAmount() {
        return totalCreditAmount;
    }

    public void setTotalCreditAmount(double totalCreditAmount) {
        this.totalCreditAmount = totalCreditAmount;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getTotalDebitAmount() {
        return totalDebitAmount;
    }

    public void setTotalDebitAmount(double totalDebitAmount) {
        this.totalDebitAmount = totalDebitAmount;
    }

    public Boolean getRndrValCr() {
        return rndrValCr;
    }

    public void setRndrValCr(Boolean rndrValCr) {
        this.rndrValCr = rndrValCr;
    }

    public Boolean getRndrValDr() {
        return rndrValDr;
    }

    public void setRndrValDr(Boolean rndrValDr) {
        this.rndrValDr = rndrValDr;
    }

    public ArrayList<MembersOdInfo> getLiabilityList() {
        return liabilityList;
    }

    public void setLiabilityList(ArrayList<MembersOdInfo> liabilityList) {
        this.liabilityList = liabilityList;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public ArrayList<MembersOdInfo> getAssetList() {
        return assetList;
    }

    public void setAssetList(ArrayList<MembersOdInfo> assetList) {
        this.assetList = assetList;
    }

    /**
     * A zero value makes view refuse to run; searchSubcategory ignores this field.
     */
    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public List<SelectItem> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<SelectItem> branchList) {
        this.branchList = branchList;
    }

    /**
     * Computed once in the constructor and only exposed to the page afterwards.
     */
    public boolean isDisAll() {
        return disAll;
    }

    public void setDisAll(boolean disAll) {
        this.disAll = disAll;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }


    
}
