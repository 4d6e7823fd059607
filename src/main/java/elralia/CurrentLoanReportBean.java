/*
 * View-scoped JSF bean that builds a current-loan status report for one branch. The constructor
 * reads branch, user and company values from the existing HTTP session. Over one JDBC connection
 * it loads the branch, DSA and dealer dropdowns, then closes that connection. searchReport picks
 * one of two queries by the company name looked up for the branch. It numbers the rows, adds up
 * the money columns, rounds the totals and sorts the rows. print passes whatever list holds to the
 * print page through the session, so it carries rows only after a searchReport.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.LoanInfo;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "currentLoanReport")
@ViewScoped
public class CurrentLoanReportBean implements Serializable {
    /**
     * Rows of the last search; null until searchReport runs. searchReport writes the serial number
     * and per-row total amount into each element, and print puts this same list object in the
     * session.
     */
    ArrayList<LoanInfo> list;
    DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
    String loanType;
    String searchType, frequency, dsaCode;
    /**
     * Report totals shown by the view. searchReport zeroes most of them before summing, but
     * totalLoanAmt is written only when a search returns rows.
     */
    double totalPrincipalAmount, totalPrincipalPaid, totalIntrestPaid, totalPrincipalBalance, totalPaid, totalLoanBalance, totalInterestBalance, totalInterestAmount, totalLoanAmt, totalAmount;
    /**
     * Set from the user type and the session's company name, not from the companyName field below.
     */
    boolean disAll;
    String userType, dealer;
    ArrayList<SelectItem> dealerList = new ArrayList<>();
    DataBaseMethodTaheer dbmt=new DataBaseMethodTaheer();
        /**
         * Company name found from the session branch in the constructor; searchReport compares it
         * to choose the dealer-filtered query.
         */
        String companyName;

    
    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    DataBaseReportMethods obj1 = new DataBaseReportMethods();
    /**
     * Rounds totals to at most two decimals with no grouping; the string is parsed back to double.
     * A value under one loses its leading zero, e.g. 0.456 becomes ".46", which Double.parseDouble
     * still reads as 0.46.
     */
    DecimalFormat df = new DecimalFormat("##.##");
    /**
     * branchId starts from the session but can be changed through setBranchId; zero makes
     * searchReport refuse to run.
     */
    int totalLoan, branchId;
    /**
     * True only while the last search returned at least one row.
     */
    boolean show;
    /**
     * Non-static inner class, so any instance belongs to an enclosing CurrentLoanReportBean; it
     * holds a loan list that can only be set.
     */
    @ManagedBean(name = "currentLoanBean")
    @ViewScoped
    public class CurrentLoanBean {

        private List<LoanInfo> loanList;

        public void setLoanList(List<LoanInfo> loanList) {
            this.loanList = loanList;
        }

    }
    /**
     * Session user id used to load the branches this user may choose from.
     */
    String branchUserId;
    List<SelectItem> branchList = new ArrayList<>();
    /**
     * Both dates default to the moment the bean is built.
     */
    Date startDate = new Date(), endDate = new Date();
    /**
     * Reloaded by changeDSAListByBranch whenever the branch changes.
     */
    ArrayList<SelectItem> dsaList;

    /**
     * Expects an existing session: getSession(false) does not create one, and the (int) cast
     * unboxes the branchId attribute, so a missing session or attribute throws here.
     */
    public CurrentLoanReportBean() {
        Connection con = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchId = (int) ss.getAttribute("branchId");
        // This lookup runs without the connection opened above.
        companyName=dbmt.companyNameByBranchId(branchId);
        branchUserId = (String) ss.getAttribute("branchUserId");
        branchList = new DataBaseMethods().branchList(branchUserId, con);
        dsaList = new DataBaseMethods().allDsaList(branchId, "Loan", con);
        String cc = (String) ss.getAttribute("companyName");
        userType = (String) ss.getAttribute("type");
        dealerList = dbmt.dealerList(con);
        disAll = dbmh.disAllByCompanyNameUserType(userType, cc);
        // Closes the connection only after every dropdown load has used it; a failure to close is
        // ignored.
        try {
            con.close();
        } catch (Exception e) {

        }

    }

    /**
     * Reruns the whole report from the current filters. The dealer is used only on the
     * dealer-filtered path.
     */
    public void searchReport() {
        // Zero means no branch is chosen; only the "Select Branch" message is added, and list and
        // totals keep their old values.
        if (branchId != 0) {
            // Clears the accumulators so a repeated search does not add onto the previous result.
            totalInterestAmount = 0;
            totalInterestBalance = 0;
            totalLoanBalance = 0;
            totalPaid = 0;
            totalPrincipalBalance = 0;
            totalIntrestPaid = 0;
            totalPrincipalPaid = 0;
            totalPrincipalAmount = 0;
            Connection conn = DataBaseConnection.JAVAConnection();
            // this company uses its own query that also filters by dealer
            if(companyName.equalsIgnoreCase("SAMPLE LENDING TRUST")){
                list = dbmt.currentLoanStatusList(branchId, loanType, conn, searchType, frequency, dsaCode, startDate, endDate, dealer);
            
            }else{
            list = obj1.currentLoanStatusList(branchId, loanType, conn, searchType, frequency, dsaCode, startDate, endDate);
            }
            // Both query methods must return a non-null list, because size() is called straight
            // away.
            if (list.size() > 0) {
                show = true;
                totalLoan = list.size();
                // Serial numbers follow the order the query returned; the sort further down
                // reorders rows but keeps these numbers.
                int sno = 1;
                for (LoanInfo info : list) {
                    info.setSno(sno++);
                    // Loan and interest amounts are parsed from text with Double.valueOf, so a
                    // non-numeric value throws NumberFormatException. The paid and balance figures
                    // are already numbers.
                    totalPrincipalAmount += Double.valueOf(info.getLoanAmount());
                    totalIntrestPaid+=info.getIntrestPaid();
                    totalPrincipalPaid+=info.getPrincipalPaid();
                    totalPrincipalBalance += info.getPrincipalBalance();
                    totalInterestAmount += Double.valueOf(info.getInterestAmount());
                    double manualCharge = info.getManualChargeAmount();
                    double principal =info.getPrincipalBalance();
                  System.out.println("principal is "+principal);
                    // Local variable, separate from the field of the same name. The row total is
                    // principal balance plus manual charge, e.g. 5000 + 150 = 5150, and is stored
                    // on the row.
                    double totalAmount = principal + manualCharge;
                    info.setTotalAmount(totalAmount);
                }
                
                

                // Combined totals are built from the unrounded sums before those sums are rounded.
                // For example, 1000.004 + 200.004 = 1200.008 becomes 1200.01, whereas adding the
                // rounded parts would give 1200.
                totalLoanAmt = Double.parseDouble(df.format(totalInterestAmount + totalPrincipalAmount));
                totalPrincipalAmount = Double.parseDouble(df.format(totalPrincipalAmount));
                totalInterestAmount = Double.parseDouble(df.format(totalInterestAmount));
                totalPaid = Double.parseDouble(df.format(totalPrincipalPaid + totalIntrestPaid));
                totalPrincipalPaid = Double.parseDouble(df.format(totalPrincipalPaid));
                totalIntrestPaid = Double.parseDouble(df.format(totalIntrestPaid));
                // Loan balance uses the already-rounded totals, e.g. 1200.01 - 450.5 = 749.51.
                totalLoanBalance = Double.parseDouble(df.format(totalLoanAmt - totalPaid));
                totalPrincipalBalance = Double.parseDouble(df.format(totalPrincipalBalance));
                // Interest balance is derived rather than summed from rows: loan balance minus
                // principal balance, e.g. 749.51 - 600 = 149.51.
                totalInterestBalance = Double.parseDouble(df.format(totalLoanBalance - totalPrincipalBalance));
                   // Sorts in place by the natural order of the approval-date value; a null key
                   // makes Comparator.comparing throw.
                   Collections.sort(list,
                Comparator.comparing(LoanInfo::getStrApprovalDate));
 

            } else {
                // With no rows the table is hidden; the zeroed totals stay as they are.
                show = false;
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found"));
            }
            // Only the branch path opens a connection, so only it closes one; a close failure is
            // printed.
            try {
                conn.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
        }

    }

    /**
     * Stores the current list under the session key "list" and has PrimeFaces run window.open for
     * printCurrentLoanReport.xhtml when the response reaches the browser.
     */
    public void print() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("list", list);
        RequestContext.getCurrentInstance().execute("window.open('printCurrentLoanReport.xhtml')");
    }

    /**
     * Reloads DSAs for whatever branchId holds now, so the branch must already be set through
     * setBranchId.
     */
    public void changeDSAListByBranch() {
        Connection conn = DataBaseConnection.JAVAConnection();
        dsaList = new DataBaseMethods().allDsaList(branchId, "Loan", conn);

        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<LoanInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LoanInfo> list) {
        this.list = list;
    }

    public double getTotalPrincipalPaid() {
        return totalPrincipalPaid;
    }

    public void setTotalPrincipalPaid(double totalPrincipalPaid) {
        this.totalPrincipalPaid = totalPrincipalPaid;
    }

    public double getTotalIntrestPaid() {
        return totalIntrestPaid;
    }

    public void setTotalIntrestPaid(double totalIntrestPaid) {
        this.totalIntrestPaid = totalIntrestPaid;
    }

    public double getTotalPrincipalBalance() {
        return totalPrincipalBalance;
    }

    public void setTotalPrincipalBalance(double totalPrincipalBalance) {
        this.totalPrincipalBalance = totalPrincipalBalance;
    }

    public int getTotalLoan() {
        return totalLoan;
    }

    public void setTotalLoan(int totalLoan) {
        this.totalLoan = totalLoan;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getLoanType() {
        return loanType;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public double getTotalLoanBalance() {
        return totalLoanBalance;
    }

    public void setTotalLoanBalance(double totalLoanBalance) {
        this.totalLoanBalance = totalLoanBalance;
    }

    public double getTotalInterestBalance() {
        return totalInterestBalance;
    }

    public void setTotalInterestBalance(double totalInterestBalance) {
        this.totalInterestBalance = totalInterestBalance;
    }

    public DataBaseReportMethods getObj1() {
        return obj1;
    }

    public void setObj1(DataBaseReportMethods obj1) {
        this.obj1 = obj1;
    }

    public DecimalFormat getDf() {
        return df;
    }

    public void setDf(DecimalFormat df) {
        this.df = df;
    }

    public double getTotalInterestAmount() {
        return totalInterestAmount;
    }

    public void setTotalInterestAmount(double totalInterestAmount) {
        this.totalInterestAmount = totalInterestAmount;
    }

    public double getTotalLoanAmt() {
        return totalLoanAmt;
    }

    public void setTotalLoanAmt(double totalLoanAmt) {
        this.totalLoanAmt = totalLoanAmt;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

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

    public double getTotalPrincipalAmount() {
        return totalPrincipalAmount;
    }

    public void setTotalPrincipalAmount(double totalPrincipalAmount) {
        this.totalPrincipalAmount = totalPrincipalAmount;
    }

    public String getDsaCode() {
        return dsaCode;
    }

    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }

    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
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

    /**
     * Read only by the dealer-filtered query path.
     */
    public String getDealer() {
        return dealer;
    }

    public void setDealer(String dealer) {
        this.dealer = dealer;
    }

    /**
     * Loaded once in the constructor for all branches, not per branch.
     */
    public ArrayList<SelectItem> getDealerList() {
        return dealerList;
    }

    public void setDealerList(ArrayList<SelectItem> dealerList) {
        this.dealerList = dealerList;
    }
    

}
