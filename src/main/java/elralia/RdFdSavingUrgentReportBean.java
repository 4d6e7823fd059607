/*
 * Builds a branch's savings or fixed-deposit statement for one April-to-March year, for a JSF
 * view. The page sets year and type, then calls search. search reads branchId from the existing
 * HTTP session and turns year into a date range held in startDate and endDate. It then fills list
 * with savings rows from DataBaseReportMethods, or tdsList with one derived row per deposit from
 * DataBaseMethods. The four totals and the show flags are reset on every call and tell the page
 * which table and footer figures to render.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

/**
 * Registered as rdFdSavingReport and kept for one view, so the chosen year and type survive until
 * the search postback reads them.
 */
@ManagedBean(name = "rdFdSavingReport")
@ViewScoped
public class RdFdSavingUrgentReportBean implements Serializable {

    /**
     * rdFdList holds the deposits as fetched; tdsList holds the new rows built from them, which
     * carry the figures the page shows.
     */
    ArrayList<UserInfo> rdFdList, tdsList;
    /**
     * Both dates are changed in place by search and keep the time of day they had when the bean
     * was created.
     */
    Date startDate = new Date(), endDate = new Date();
    ArrayList<SelectItem> yearList = new ArrayList<>();
    String type, year,sDate,eDate;
    ArrayList<BorrowerLenderInfo> list;
    /**
     * Each total is summed from the current rows and then rounded to two decimals, so it can
     * differ slightly from the sum of the rounded row values.
     */
    double totalDebit, totalCredit, totalOpening, totalClosing;
    /**
     * show is set by every search; showSaving and showFd pick the savings or the deposit table.
     */
    boolean show,showSaving,showFd;

    public RdFdSavingUrgentReportBean() {

        // Offers 2015 through 2025 inclusive, eleven options, with label and value both the year
        // text that search parses with Integer.parseInt.
        for (int i = 2015; i <= 2025; i++) {
            SelectItem tt = new SelectItem();
            tt.setLabel(String.valueOf(i));
            tt.setValue(String.valueOf(i));
            yearList.add(tt);
        }

    }

    /**
     * Needs an existing session whose branchId attribute is an Integer, and a year and type
     * already set by the page; otherwise the cast, parse or equals call throws before any query
     * runs.
     */
    public void search() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        show = true;
        showFd=false;
        showSaving=true;
        totalClosing = 0;
        totalOpening = 0;
        totalCredit = 0;
        totalDebit = 0;
        // financial year: 1 April of the previous year to 31 March of the selected year
        startDate.setDate(1);
        // Day 1 is set before the month so that a current day of 31 cannot roll April over into
        // May.
        startDate.setMonth(3);
        // The month goes to March before the day is set to 31, because setting 31 first in a
        // 30-day month would roll over into the next month.
        endDate.setMonth(2);
        endDate.setDate(31);
        // Date years count from 1900, so year - 1901 is the previous calendar year. For "2020",
        // startDate becomes 1 April 2019 and endDate 31 March 2020.
        startDate.setYear(Integer.parseInt(year) - 1901);
        endDate.setYear(Integer.parseInt(year) - 1900);
        // sDate and eDate are the dd-MMM-yyyy display strings of the range just computed.
        sDate=(new SimpleDateFormat("dd-MMM-yyyy").format(startDate));
        eDate=(new SimpleDateFormat("dd-MMM-yyyy").format(endDate));
        // The match is exact and case-sensitive. Any type other than "Saving" or "RD" falls to the
        // deposit branch.
        if (type.equals("Saving")) {
            list = new DataBaseReportMethods().savingAccountReport(branchId, startDate, endDate);
            for (BorrowerLenderInfo bb : list) {
                totalOpening += bb.getOpeningAmt();
                totalDebit += bb.getDebitAmt();
                totalCredit += bb.getCreditAmt();
                totalClosing += bb.getClosingAmt();
            }
            // The ##.## pattern keeps at most two fraction digits and leaves the integer part
            // whole, so 1234.5678 becomes 1234.57 before it is parsed back to a double.
            totalOpening=Double.parseDouble(new DecimalFormat("##.##").format(totalOpening));
            totalDebit=Double.parseDouble(new DecimalFormat("##.##").format(totalDebit));
            totalCredit=Double.parseDouble(new DecimalFormat("##.##").format(totalCredit));
            totalClosing=Double.parseDouble(new DecimalFormat("##.##").format(totalClosing));
        } else if (type.equals("RD")) {
            // Only a message is added here; list and tdsList keep whatever an earlier search left
            // in them.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Not Available"));
        } else {
            tdsList = new ArrayList<>();
            show = true;
            showFd=true;
            showSaving=false;
            rdFdList = new DataBaseMethods().showAllFDUser(branchId, startDate, endDate);
            // Row numbers start at 1 and follow the order of rdFdList.
            int count=1;
            for(UserInfo uu:rdFdList){
                double days=0.0,intrest=0.0,openIntrest=0.0,opDays=0.0;
                // days is the overlap of the deposit's life, from office date to maturity, with
                // the report range. Each end is clipped to the range, and the millisecond
                // difference is divided by 86,400,000 and truncated to whole days.
                if(uu.getOffice_date().before(startDate)){
                    if(uu.getMaturity_date().before(endDate)){
                        days=(int)((uu.getMaturity_date().getTime()-startDate.getTime())/(1000*60*60*24));
                    }else{
                        days=(int)((endDate.getTime()-startDate.getTime())/(1000*60*60*24));
                    }
                }else{
                    if(uu.getMaturity_date().before(endDate)){
                        days=(int)((uu.getMaturity_date().getTime()-uu.getOffice_date().getTime())/(1000*60*60*24));
                    }else{
                        days=(int)((endDate.getTime()-uu.getOffice_date().getTime())/(1000*60*60*24));
                    }
                }
                // One is added so both end days count. From 1 April to 30 April at the same clock
                // time gives 29, then 30.
                days++;
                // Simple interest on the installment amount at the yearly percentage rate. For
                // example, 10000 at 7 for 365 days gives 10000*7*365/36500 = 700.
                intrest=(uu.getInstallment_amount()*uu.getInterest()*days)/(100*365);
                // A copy is taken so that moving it to the first of the month does not change the
                // deposit's own office date.
                Date dt=new Date(uu.getOffice_date().getTime());
                if(uu.getOffice_date().before(startDate)){
                    dt.setDate(1);
                    // Opening interest counts from the first of the opening month up to startDate.
                    // An office date of 15 June 2018 against 1 April 2019 gives 304 whole days, or
                    // 303 if the office date's time of day is later.
                    opDays=(int)((startDate.getTime()-dt.getTime())/(1000*60*60*24));
                    openIntrest=(uu.getInstallment_amount()*uu.getInterest()*opDays)/(100*365);
                }
                // A new UserInfo is filled rather than the fetched one, so rdFdList keeps the raw
                // values.
                UserInfo uu1=new UserInfo();
                uu1.setSno(count++);
                uu1.setEntryDateStr(new SimpleDateFormat("dd/MM/yyyy").format(uu.getOffice_date()));
                uu1.setUser_no(uu.getUser_no());
                uu1.setShareHolderNo(new DataBaseMethods().shareHolderNoByRdFdNo(uu.getUser_no()));
                // Only this lookup uses conn, so conn has to stay open until the loop ends.
                uu1.setFirst_applicantName(new DataBaseMethods().firstApplicantNameBySHNo(uu1.getShareHolderNo(), conn));
                uu1.setOpeningAmt(Double.parseDouble(new DecimalFormat("##.##").format(uu.getInstallment_amount()+openIntrest)));
                uu1.setInterest(Double.parseDouble(new DecimalFormat("##.##").format(intrest)));
                uu1.setMaturity_date(uu.getMaturity_date());
                uu1.setCreditAmt(Double.parseDouble(new DecimalFormat("##.##").format(intrest)));
                // The debit is the matured amount that findMatureFdBetweenDate returns for the
                // range, rounded to two decimals.
                uu1.setDebitAmt(Double.parseDouble(new DecimalFormat("##.##").format(new DataBaseMethods().findMatureFdBetweenDate(uu.getUser_no(), startDate, endDate))));
                uu1.setTdsAmt(new DataBaseMethods().findTdsDeductionAmountOnFd(uu.getUser_no()));
                // Closing is opening plus credit minus debit and TDS. For example, 10500 + 700 -
                // (0 + 70) gives 11130.
                uu1.setClosingAmt(Double.parseDouble(new DecimalFormat("##.##").format((uu1.getOpeningAmt()+uu1.getCreditAmt())-(uu1.getDebitAmt()+uu1.getTdsAmt()))));
                // The payout date is the maturity date, capped at endDate for deposits that mature
                // after the range.
                if(uu.getMaturity_date().after(endDate)){
                    uu1.setPayoutDate(endDate);
                }else{
                    uu1.setPayoutDate(uu.getMaturity_date());
                }
                uu1.setStrPayOutDate(new SimpleDateFormat("dd/MM/yyyy").format(uu1.getPayoutDate()));
                tdsList.add(uu1);
            }
            for (UserInfo bb : tdsList) {
                totalOpening += bb.getOpeningAmt();
                totalDebit += bb.getDebitAmt();
                totalCredit += bb.getCreditAmt();
                totalClosing += bb.getClosingAmt();
            }
            totalOpening=Double.parseDouble(new DecimalFormat("##.##").format(totalOpening));
            totalDebit=Double.parseDouble(new DecimalFormat("##.##").format(totalDebit));
            totalCredit=Double.parseDouble(new DecimalFormat("##.##").format(totalCredit));
            totalClosing=Double.parseDouble(new DecimalFormat("##.##").format(totalClosing));
        }
        // An SQLException on close is printed and not rethrown, so search still returns normally.
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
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

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<SelectItem> getYearList() {
        return yearList;
    }

    public void setYearList(ArrayList<SelectItem> yearList) {
        this.yearList = yearList;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public ArrayList<BorrowerLenderInfo> getList() {
        return list;
    }

    public void setList(ArrayList<BorrowerLenderInfo> list) {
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

    public double getTotalOpening() {
        return totalOpening;
    }

    public void setTotalOpening(double totalOpening) {
        this.totalOpening = totalOpening;
    }

    public double getTotalClosing() {
        return totalClosing;
    }

    public void setTotalClosing(double totalClosing) {
        this.totalClosing = totalClosing;
    }

    /**
     * With a lowercase s after "get", JavaBeans introspection exposes this as the property sDate,
     * matching the field; geteDate works the same way for eDate.
     */
    public String getsDate() {
        return sDate;
    }

    public void setsDate(String sDate) {
        this.sDate = sDate;
    }

    public String geteDate() {
        return eDate;
    }

    public void seteDate(String eDate) {
        this.eDate = eDate;
    }

    public ArrayList<UserInfo> getRdFdList() {
        return rdFdList;
    }

    public void setRdFdList(ArrayList<UserInfo> rdFdList) {
        this.rdFdList = rdFdList;
    }

    public ArrayList<UserInfo> getTdsList() {
        return tdsList;
    }

    public void setTdsList(ArrayList<UserInfo> tdsList) {
        this.tdsList = tdsList;
    }

    public boolean isShowSaving() {
        return showSaving;
    }

    public void setShowSaving(boolean showSaving) {
        this.showSaving = showSaving;
    }

    public boolean isShowFd() {
        return showFd;
    }

    public void setShowFd(boolean showFd) {
        this.showFd = showFd;
    }
    

}
