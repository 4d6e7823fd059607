/*
 * Produces a daily demand report for the session's branch on a single date, optionally narrowed to
 * a DSA code. The constructor stores branchId, defaults searchDate to now and loads the loan DSA
 * choices. For an employee user, when the employee_wise_data setting reads active, it fixes
 * dsaCode to that employee's code and sets disDsa. searchReport fetches DailyInfo rows through
 * dailyDemandMethod using branchId, the date, dsaCode and checkDl, then sums the per-product
 * counts into integer totals.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;

@ViewScoped
@ManagedBean(name = "dailyDemandReport")

public class DailyDemandReportBean implements Serializable{

    ArrayList<DailyInfo> list;
    String dsaCode;
    Date searchDate;
    boolean disDsa;
    boolean checkDl;
    ArrayList<SelectItem> dsaList;
    int totalPl;
    int totalGl;
    int totalSl;
    int totalDd;
    int totalRd;
    int grandTotal;
    /**
     * Read from the session once in the constructor and reused by every searchReport call, so a
     * branch change in the session during the view is not seen.
     */
    int branchId;

    DataBaseMethods dbm = new DataBaseMethods();
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

    public DailyDemandReportBean(){
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // getSession(false) plus unboxing means a missing session or branchId attribute throws
        // here.
        branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        searchDate = new Date();
        String userId = dbm.userId();

        dsaList = dbm.allDsaList(branchId,"Loan", conn);

        // The status is compared with "active" ignoring case; any other value leaves dsaCode null
        // and the DSA selector enabled.
        String empDataStatus = dbm.checkSMessageApiDetailFromTable("employee_wise_data","", conn);
        // userType is compared case-sensitively with "employee", so every other user type can pick
        // any DSA from the list.
        if(dbm.userType().equals("employee") && empDataStatus.equalsIgnoreCase("active")){
            dsaCode = dbm.dsaCodeByEmpUserId(userId, conn);
            disDsa = true;
        }
        
        // Close failures are swallowed; this connection serves only the constructor, and
        // searchReport's query takes no connection argument.
        try{
            conn.close();
        }catch (Exception ignored){}
    }
    
    public void searchReport(){
        // A fresh DataBaseReportMethods instance is created for each search, and the result
        // replaces any earlier list.
        list = new DataBaseReportMethods().dailyDemandMethod(branchId, searchDate, dsaCode, checkDl);
        System.out.println("DEMAND : -> "+branchId+" |"+searchDate+" |"+dsaCode+" |"+checkDl);

        // The totals are reset on every search and summed only for a non-empty result.
        grandTotal = totalRd = totalDd = totalSl = totalGl = totalPl = 0;
        // The size check only skips the loop, so an empty result gives the same zero totals the
        // loop would.
        if (list.size() > 0){
            for (DailyInfo dd:list) {
                totalPl+= dd.getTotalPl();
                totalGl+= dd.getTotalGl();
                totalSl+= dd.getTotalSl();
                totalDd+= dd.getTotalDd();
                totalRd+= dd.getTotalRd();

                // grandTotal adds each row's own total rather than the five product sums, e.g. a
                // row with PL 2, GL 1 and total 3 adds 3 here.
                grandTotal+= dd.getTotal();
            }
        }

        System.out.println("list size "+list.size());
    }

    public ArrayList<DailyInfo> getList() {
        return list;
    }

    public void setList(ArrayList<DailyInfo> list) {
        this.list = list;
    }

    public String getDsaCode() {
        return dsaCode;
    }

    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    public boolean isDisDsa() {
        return disDsa;
    }

    public void setDisDsa(boolean disDsa) {
        this.disDsa = disDsa;
    }

    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }

    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
    }

    public int getTotalPl() {
        return totalPl;
    }

    public void setTotalPl(int totalPl) {
        this.totalPl = totalPl;
    }

    public int getTotalGl() {
        return totalGl;
    }

    public void setTotalGl(int totalGl) {
        this.totalGl = totalGl;
    }

    public int getTotalSl() {
        return totalSl;
    }

    public void setTotalSl(int totalSl) {
        this.totalSl = totalSl;
    }

    public int getTotalDd() {
        return totalDd;
    }

    public void setTotalDd(int totalDd) {
        this.totalDd = totalDd;
    }

    public int getTotalRd() {
        return totalRd;
    }

    public void setTotalRd(int totalRd) {
        this.totalRd = totalRd;
    }

    public int getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(int grandTotal) {
        this.grandTotal = grandTotal;
    }

    public boolean isCheckDl() {
        return checkDl;
    }

    public void setCheckDl(boolean checkDl) {
        this.checkDl = checkDl;
    }
}
