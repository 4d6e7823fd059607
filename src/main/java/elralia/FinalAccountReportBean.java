/*
 * Builds a trial balance, a profit and loss report or a balance sheet for one view, chosen by the
 * searchType set on the page. The constructor reads the user's branch list and a flag from the
 * session. searchReport then loads liability, asset, expense and income rows through
 * DataBaseFinalAccountMethod for the chosen branch and date range. Each report branch fills list
 * and the show flags, and a shared tail rounds every row and sums the debit, credit and opening
 * totals into both double and plain-string fields. printWhole copies those results into the
 * session and opens a print page, so it is meaningful only after searchReport has run.
 */
package elralia;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.HeaderBean;
import main_package.TrialInfo;

import org.primefaces.context.RequestContext;

@ViewScoped
@ManagedBean(name = "finalAccountReport")
public class FinalAccountReportBean implements Serializable {

    TrialInfo selectedRow;
    /**
     * Rows for each category from the last search; list holds the combined rows that the page
     * shows and printWhole hands on.
     */
    ArrayList<TrialInfo> libList;
    ArrayList<TrialInfo> assList;
    ArrayList<TrialInfo> incList;
    ArrayList<TrialInfo> expList;
    ArrayList<TrialInfo> list;
    
    Date startDate = new Date();
    Date endDate = new Date();
    DataBaseFinalAccountMethod dbfm = new DataBaseFinalAccountMethod();
    /**
     * Keeps at most two decimals and drops trailing zeros; values are parsed back to double so the
     * rounding sticks, e.g. 0.125 becomes 0.12 under the default half-even rounding.
     */
    DecimalFormat df = new DecimalFormat("##.##");
    /**
     * Each searchReport branch sets exactly one of showTB, showPL and showBS to true, which
     * selects the table the page renders.
     */
    boolean showTB;
    boolean showPL;
    boolean showBS;
    boolean showColumn;
    
    double totalDebit;
    double totalCredit;
    double openingDrTotal;
    double openingCrTotal;
    /**
     * Sums of the per-row closing balances; only the trial balance branch computes them.
     */
    double closingDr;
    double closingCr;
    
    String searchType;
    String searchDetail;
    /**
     * String forms of the rounded totals, built with BigDecimal so large values do not appear in
     * exponent notation.
     */
    String totalDebitStr;
    String totalCreditStr;
    String openingDrTotalStr;
    String openingCrTotalStr;
    
    String branchUserId;
    List<SelectItem> branchList = new ArrayList<>();
    int branchId;
    
    DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
    boolean disAll;
    String userType;
    
    
    /**
     * Requires an existing HTTP session holding branchUserId, companyName and type;
     * getSession(false) returns null without one, and the next line then throws. The connection
     * serves only the branch list and is closed at the end, with any close failure ignored.
     */
    public FinalAccountReportBean() {
        Connection con = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchUserId = (String) ss.getAttribute("branchUserId");
        branchList = new DataBaseMethods().branchList(branchUserId,con);
        
        String cc = (String) ss.getAttribute("companyName");
        userType = (String) ss.getAttribute("type");
        disAll = dbmh.disAllByCompanyNameUserType(userType, cc);
        
        try {con.close();} catch (Exception e) {   }
    }
    
    /**
     * searchType must be set before this call, because a null value throws on equals. Any value
     * other than the two named types falls through to the balance sheet branch.
     */
    public void searchReport() throws ParseException {
        showTB = true; showBS = false; showPL = false;   
        list = new ArrayList<>(); 
        Connection conn = DataBaseConnection.JAVAConnection();
        // Queries get yyyy-MM-dd strings, while searchDetail shows the same dates as dd-MMM-yyyy.
        SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        searchDetail = searchType + " Report Between " + sdf.format(startDate) + " To " + sdf.format(endDate);
        
        if(searchType.equals("Trial Balance")) {
            // The extra column is shown only when the header's name matches one fixed company
            // name, ignoring case.
            HeaderBean hh = new HeaderBean(); if(hh.getName().equalsIgnoreCase("SAMPLE FINANCE COMPANY")) { showColumn = true; } else { showColumn = false; }
            libList = dbfm.libilityList(branchId,sDate, eDate, conn,startDate,endDate);
            assList = dbfm.tempAssetListForTB(branchId,sDate, eDate, conn,startDate,endDate);
            expList = dbfm.tempExpenseListForTB(branchId,sDate, eDate, conn);
            incList = dbfm.tempIncomeListForTB(branchId,sDate, eDate, conn,startDate,endDate);
            // Cash and bank rows are merged into the asset list passed in, and the returned list
            // replaces assList.
            assList = dbfm.cashAndBankList(branchId,sDate, eDate,assList, conn,endDate);
            
            // Row order, and therefore the serial numbers, runs liabilities, expenses, incomes,
            // then assets.
            list.addAll(libList); list.addAll(expList); list.addAll(incList);  list.addAll(assList);
            // endDate is the Date bound to the page, so this moves the shown end date back one
            // day; the queries above already received eDate and endDate.
            endDate.setDate(endDate.getDate() - 1);
            // Reset so that a repeated search does not add onto earlier totals.
            closingDr =0; closingCr = 0; openingDrTotal = 0; openingCrTotal = 0;  totalCredit = 0; totalDebit = 0;
            
            for(int i = 0; i < list.size(); i++) {
                list.get(i).setSno(i + 1); 
                // Net balance is opening plus movement, debit minus credit. E.g. openingDr 100,
                // debit 50, openingCr 30, credit 200 give 150 - 230 = -80, so closingCr becomes
                // 80.
                double diff = (list.get(i).getOpeningDr() + list.get(i).getDebit() ) - (list.get(i).getOpeningCr() + list.get(i).getCredit()); 
                // Rounded to two decimals first; a zero balance goes to the credit side as 0, and
                // the opposite closing side keeps whatever the row already had.
                diff = Double.parseDouble(df.format(diff)); if(diff > 0) { list.get(i).setClosingDr(diff); } else { list.get(i).setClosingCr(Math.abs(diff)); }
                closingCr += list.get(i).getClosingCr(); closingDr += list.get(i).getClosingDr();
            }
            closingCr = Double.parseDouble(df.format(closingCr)); closingDr = Double.parseDouble(df.format(closingDr));
        }
        
        else if(searchType.equals("Profit And Loss")) {
            showPL = true; showBS = false;  showTB = false;
            expList = dbfm.tempExpenseListForTB(branchId,sDate, eDate, conn);
            
            incList = dbfm.tempIncomeListForTB(branchId,sDate, eDate, conn,startDate,endDate);
            
            double totalExpense = 0, totalIncome = 0, totalPL = 0;
            // Expense rows count only their debit, and income rows only their credit.
            for(TrialInfo tt : expList) { totalExpense += tt.getDebit(); }
            for(TrialInfo tt : incList ) { totalIncome += tt.getCredit(); }
            totalPL = totalIncome - totalExpense;
            
            TrialInfo tt1 = new TrialInfo();
            // Both the Net Profit and Net Loss rows are appended in every case, and only the one
            // matching the sign of totalPL gets an amount. E.g. income 500 and expense 300 give a
            // Net Profit debit of 200, and Net Loss stays empty.
            tt1.setParticular("Net Profit"); if(totalPL > 0) { tt1.setDebit(totalPL);  } expList.add(tt1);
            
            TrialInfo tt2 = new TrialInfo();
            tt2.setParticular("Net Loss"); if(totalPL < 0) { tt2.setCredit(Math.abs(totalPL)); } incList.add(tt2);
            list.addAll(expList); list.addAll(incList);
            
        }
        
        else { 
            showBS = true; showTB = false; showPL = false;
            
            HeaderBean hh = new HeaderBean();
            // The selected session must be two integers joined by a hyphen; otherwise parseInt or
            // the index into arr throws.
            String[] arr =  hh.getSelectedSession().split("-");
            int sy = Integer.parseInt(arr[0]); int ey = Integer.parseInt(arr[1]); String previousYear = (sy - 1) + "-" + (ey -1);
            list = new ArrayList<>();
            
            expList = dbfm.tempExpenseListForTB(branchId,sDate, eDate, conn);
            
            incList = dbfm.tempIncomeListForTB(branchId,sDate, eDate, conn,startDate,endDate);
            
            double totalExpense = 0, totalIncome = 0, totalPL = 0;
            for(TrialInfo tt : expList) { totalExpense += tt.getDebit(); }
            for(TrialInfo tt : incList ) { totalIncome += tt.getCredit(); }
            totalPL = totalIncome - totalExpense;
            
            TrialInfo tt = new TrialInfo();  tt.setParticular("Net Profit/Loss");
            // A loss goes on the debit side and a profit or zero result on the credit side, the
            // reverse of the profit and loss layout.
            if(totalPL < 0) { tt.setDebit(Math.abs(totalPL)); } else {  tt.setCredit(totalPL);  } list.add(tt);
            
            libList = dbfm.libilityList(branchId,sDate, eDate, conn,startDate,endDate); 
            assList = dbfm.tempAssetListForTB(branchId,sDate, eDate, conn,startDate,endDate); 
            assList = dbfm.cashAndBankList(branchId,sDate, eDate,assList, conn,endDate);
            
            // At this point list holds only the net profit/loss row, so the outer loop runs once.
            // It adds the balance of the first asset or liability whose particular matches that
            // row's head names, and adds nothing while those heads are null.
            for(int i = 0; i < list.size(); i++) {
               for(int j = 0; j < assList.size(); j++) {
                   if(list.get(i).getAssetsHead()!=null) {
                       if(list.get(i).getAssetsHead().equalsIgnoreCase(assList.get(j).getParticular())) {
                           list.get(i).setCredit(list.get(i).getCredit() + assList.get(j).getBalance()); break; }
                   }
               }
               for(int k = 0; k < libList.size(); k++) {
                   if(list.get(i).getLiabilitiesHead()!=null) {
                      if(list.get(i).getLiabilitiesHead().equalsIgnoreCase(libList.get(k).getParticular())) {
                           list.get(i).setDebit(list.get(i).getDebit() + libList.get(k).getBalance()); break; }
                   }
               } 
            }
            // Final order is the net profit/loss row, then liabilities, then assets.
            list.addAll(libList);  list.addAll(assList);
        }
        // Closed before the shared tail, which works only on rows already in memory.
        try {conn.close();} catch (Exception e) {   }
        // Runs for every report type, including after the trial balance branch's own shift of
        // endDate.
        endDate.setDate(endDate.getDate() - 1);
        // Rows are rounded before summing, so the totals are built from the same values shown per
        // row.
        for(int i = 0; i < list.size(); i++) {
            list.get(i).setDebit(Double.parseDouble(df.format(list.get(i).getDebit())));
            list.get(i).setCredit(Double.parseDouble(df.format(list.get(i).getCredit())));
        }
        totalCredit = 0; totalDebit = 0; openingCrTotal = 0; openingDrTotal = 0;
        for(TrialInfo ff : list) {
            totalCredit +=ff.getCredit();  totalDebit += ff.getDebit(); 
            openingCrTotal +=ff.getOpeningCr();  openingDrTotal += ff.getOpeningDr();
        }
       
        totalCredit = Double.parseDouble(df.format(totalCredit)); totalDebit = Double.parseDouble(df.format(totalDebit)); 
        openingCrTotal = Double.parseDouble(df.format(openingCrTotal)); openingDrTotal = Double.parseDouble(df.format(openingDrTotal));
        
        // BigDecimal.valueOf takes the double's shortest decimal form, and toPlainString avoids
        // exponent notation, so 1.0E7 becomes "10000000" rather than "1.0E7".
        totalCreditStr = BigDecimal.valueOf(totalCredit).toPlainString();
        totalDebitStr = BigDecimal.valueOf(totalDebit).toPlainString();
        openingCrTotalStr = BigDecimal.valueOf(openingCrTotal).toPlainString();
        openingDrTotalStr = BigDecimal.valueOf(openingDrTotal).toPlainString();
    }
    
    /**
     * Hands the current rows, report type and string totals to the print page through these
     * session keys. PrimeFaces then runs window.open in the browser once this request returns.
     */
    public void printWhole() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("finalAccList", list);  ss.setAttribute("searchType", searchType);
        ss.setAttribute("totalCreditStrP", totalCreditStr); ss.setAttribute("totalDebitStrP", totalDebitStr);
        ss.setAttribute("openingCrTotalStrP", openingCrTotalStr); ss.setAttribute("openingDrTotalStrP", openingDrTotalStr);
        RequestContext.getCurrentInstance().execute("window.open('printFinalAccountReport.xhtml')");   
    }
    
    public void ledgerDetail() { }
    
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

    public ArrayList<TrialInfo> getList() {
        return list;
    }

    public void setList(ArrayList<TrialInfo> list) {
        this.list = list;
    }

    public double getTotalDebit() {
        return totalDebit;
    }

    public void setTotalDebit(double totalDebit) {
        this.totalDebit = totalDebit;
    }

    public double getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(double totalCredit) {
        this.totalCredit = totalCredit;
    }

    public boolean isShowTB() {
        return showTB;
    }

    public void setShowTB(boolean showTB) {
        this.showTB = showTB;
    }

    public boolean isShowPL() {
        return showPL;
    }

    public void setShowPL(boolean showPL) {
        this.showPL = showPL;
    }

    public boolean isShowBS() {
        return showBS;
    }

    public void setShowBS(boolean showBS) {
        this.showBS = showBS;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getSearchDetail() {
        return searchDetail;
    }

    public void setSearchDetail(String searchDetail) {
        this.searchDetail = searchDetail;
    }

    public double getOpeningDrTotal() {
        return openingDrTotal;
    }

    public void setOpeningDrTotal(double openingDrTotal) {
        this.openingDrTotal = openingDrTotal;
    }

    public double getOpeningCrTotal() {
        return openingCrTotal;
    }

    public void setOpeningCrTotal(double openingCrTotal) {
        this.openingCrTotal = openingCrTotal;
    }

    public String getTotalDebitStr() {
        return totalDebitStr;
    }

    public void setTotalDebitStr(String totalDebitStr) {
        this.totalDebitStr = totalDebitStr;
    }

    public String getTotalCreditStr() {
        return totalCreditStr;
    }

    public void setTotalCreditStr(String totalCreditStr) {
        this.totalCreditStr = totalCreditStr;
    }

    public String getOpeningDrTotalStr() {
        return openingDrTotalStr;
    }

    public void setOpeningDrTotalStr(String openingDrTotalStr) {
        this.openingDrTotalStr = openingDrTotalStr;
    }

    public String getOpeningCrTotalStr() {
        return openingCrTotalStr;
    }

    public void setOpeningCrTotalStr(String openingCrTotalStr) {
        this.openingCrTotalStr = openingCrTotalStr;
    }

    public double getClosingDr() {
        return closingDr;
    }

    public void setClosingDr(double closingDr) {
        this.closingDr = closingDr;
    }

    public double getClosingCr() {
        return closingCr;
    }

    public void setClosingCr(double closingCr) {
        this.closingCr = closingCr;
    }

    public TrialInfo getSelectedRow() {
        return selectedRow;
    }

    public void setSelectedRow(TrialInfo selectedRow) {
        this.selectedRow = selectedRow;
    }

    public boolean isShowColumn() {
        return showColumn;
    }

    public void setShowColumn(boolean showColumn) {
        this.showColumn = showColumn;
    }

    public String getBranchUserId() {
        return branchUserId;
    }

    public void setBranchUserId(String branchUserId) {
        this.branchUserId = branchUserId;
    }

    public List<SelectItem> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<SelectItem> branchList) {
        this.branchList = branchList;
    }

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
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

}
