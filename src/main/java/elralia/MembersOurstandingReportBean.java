/*
 * Backs a JSF view for a members' outstanding report of one branch. On creation it loads the DSA
 * choices for the branch; each searchReport call fetches rows from
 * DataBaseReportMethods.outstandingListOfAllMember for that branch, from the financial-year start
 * to searchDate with the chosen dsaCode, then totals each balance column. The branch comes from
 * the HTTP session, so both the constructor and searchReport need a live session holding branchId.
 * The view reads list, the rounded totals, totalEntry and show through the getters; show turns
 * true after the first search and stays true.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.HeaderBean;

/**
 * View-scoped, so the list and totals survive postbacks on the same page and are rebuilt when the
 * user leaves it; Serializable because view-scoped state may be saved with the view.
 */
@ManagedBean(name = "memberOdReport")
@ViewScoped
public class MembersOurstandingReportBean implements Serializable {

    int totalEntry;
    /**
     * Defaults to the moment the bean is created, so a search run without picking a date reports
     * up to now.
     */
    Date searchDate = new Date();
    ArrayList<MembersOdInfo> list;
    boolean show;
    double totalLoan;
    double totalShare;
    double totalRd;
    double totalFd;
    double totalDds;
    double totalSaving;
    double totalGd;
    double totalMis;
    double totalDepositBalance;
    double grandTotalBalance;
    String strDate;
    String memberType;
    String dsaCode;
    ArrayList<SelectItem> dsaList;
    /**
     * Pattern with at most two fraction digits and no grouping, used by searchReport to round each
     * total.
     */
    DecimalFormat df = new DecimalFormat("##.##");

    /**
     * Opens a connection only to load the DSA list with category "Loan" for the session's branch,
     * then closes it and ignores any failure on close. getSession(false) never creates a session,
     * so one must already exist and hold branchId as an Integer for the unboxing cast to succeed.
     */
    public MembersOurstandingReportBean() {
        Connection con = DataBaseConnection.JAVAConnection();
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        dsaList = new DataBaseMethods().allDsaList(branchId, "Loan", con);

        try {
            con.close();
        } catch (Exception e) {
        }
    }

    public void searchReport() {
        System.out.println("method hit");
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        // Totals are reset first so a second search does not add onto the previous search's sums.
        totalGd = 0;
        totalMis = 0;
        totalSaving = 0;
        totalDds = 0;
        totalFd = 0;
        totalRd = 0;
        totalShare = 0;
        totalLoan = 0;
        totalDepositBalance = 0;
        grandTotalBalance = 0;
        HeaderBean hh = new HeaderBean();

        // financial year starts on 1st April
        String sDate = hh.getStartFinYear() + "-04-01";
        System.out.println("Time 1 : " + new Timestamp(new Date().getTime()));
        list = new DataBaseReportMethods().outstandingListOfAllMember(branchId, sDate, searchDate, dsaCode);

        // Sums each balance column across all rows; an empty list leaves every total at 0.
        for (MembersOdInfo mm : list) {

            totalLoan += mm.getLoanBalance();
            totalDds += mm.getDdsBalance();
            totalRd += mm.getRdBalance();
            totalFd += mm.getFdBalance();
            totalShare += mm.getShareBalance();
            totalSaving += mm.getSavingBalance();
            totalMis += mm.getMisBalance();
            totalDepositBalance += mm.getTotalDepositBalance();
            grandTotalBalance += mm.getGrandTotalBalance();
        }
        
        // Rounds each total to two decimals by formatting and parsing back: 1234.567 formats as
        // "1234.57" and parses to 1234.57, dropping the tiny binary errors that build up when many
        // doubles are added.
        totalLoan=Double.parseDouble(df.format(totalLoan));
        totalDds=Double.parseDouble(df.format(totalDds));
        totalRd=Double.parseDouble(df.format(totalRd));
        totalFd=Double.parseDouble(df.format(totalFd));
        totalShare=Double.parseDouble(df.format(totalShare));
        totalSaving=Double.parseDouble(df.format(totalSaving));
        totalMis=Double.parseDouble(df.format(totalMis));
        totalDepositBalance=Double.parseDouble(df.format(totalDepositBalance));
        grandTotalBalance=Double.parseDouble(df.format(grandTotalBalance));

        // Counts the rows returned; the loop above already needs list to be non-null.
        totalEntry = list.size();

        show = true;
    }

    public int getTotalEntry() {
        return totalEntry;
    }

    public void setTotalEntry(int totalEntry) {
        this.totalEntry = totalEntry;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    public ArrayList<MembersOdInfo> getList() {
        return list;
    }

    public void setList(ArrayList<MembersOdInfo> list) {
        this.list = list;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public double getTotalLoan() {
        return totalLoan;
    }

    public void setTotalLoan(double totalLoan) {
        this.totalLoan = totalLoan;
    }

    public double getTotalShare() {
        return totalShare;
    }

    public void setTotalShare(double totalShare) {
        this.totalShare = totalShare;
    }

    public double getTotalRd() {
        return totalRd;
    }

    public void setTotalRd(double totalRd) {
        this.totalRd = totalRd;
    }

    public double getTotalFd() {
        return totalFd;
    }

    public void setTotalFd(double totalFd) {
        this.totalFd = totalFd;
    }

    public double getTotalDds() {
        return totalDds;
    }

    public void setTotalDds(double totalDds) {
        this.totalDds = totalDds;
    }

    public String getStrDate() {
        return strDate;
    }

    public void setStrDate(String strDate) {
        this.strDate = strDate;
    }

    public double getTotalSaving() {
        return totalSaving;
    }

    public void setTotalSaving(double totalSaving) {
        this.totalSaving = totalSaving;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public double getTotalGd() {
        return totalGd;
    }

    public void setTotalGd(double totalGd) {
        this.totalGd = totalGd;
    }

    public double getTotalMis() {
        return totalMis;
    }

    public void setTotalMis(double totalMis) {
        this.totalMis = totalMis;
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

    public double getTotalDepositBalance() {
        return totalDepositBalance;
    }

    public void setTotalDepositBalance(double totalDepositBalance) {
        this.totalDepositBalance = totalDepositBalance;
    }

    public double getGrandTotalBalance() {
        return grandTotalBalance;
    }

    public void setGrandTotalBalance(double grandTotalBalance) {
        this.grandTotalBalance = grandTotalBalance;
    }

}
