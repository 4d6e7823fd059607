/*
 * Builds a loan report for one center, or for every center of the branch in the session, and
 * supports printing it. The constructor loads the center dropdown and a first report for center
 * "0" with start and end dates both set to the time the bean is created. view() reloads the report
 * after the page has set center and dates through the setters. Both loads number the rows from 1
 * and sum file charges and loan amounts into the fields the page shows. print() passes the list
 * and center name on through the session.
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
import main_package.DataBaseMethods;
import main_package.LoanInfo;

@ManagedBean(name = "centerLoanReport")
@ViewScoped
public class CenterWiseLoanReport implements Serializable {

    private static final long serialVersionUID = 1L;
    Date startdate = new Date(), enddate = new Date();
    ArrayList<LoanInfo> list;
    int totalHolders, sno;
    /**
     * "0" is the default selection, and centerName() shows it as "All".
     */
    String center = "0", centerName;
    ArrayList<SelectItem> centerList;
    double totalamount, filecharge, maturityValue;
    DataBaseReportMethods reportMethods = new DataBaseReportMethods();

    public CenterWiseLoanReport() {

        HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // Requires an existing session with an Integer "branchId": a null session or a missing
        // attribute throws NullPointerException.
        int branchId = (Integer) session.getAttribute("branchId");

        // This connection is only used for the center list, because groupLoanListOfCenter opens no
        // connection from this bean.
        Connection conn = DataBaseConnection.JAVAConnection();
        centerList = new DataBaseMethods().allcenter(branchId, "all", conn);
        list = new ArrayList<LoanInfo>();
        list = reportMethods.groupLoanListOfCenter(branchId, startdate, enddate, center);
        double fc = 0;
        sno = 1;
        totalHolders = list.size();
        // Example: rows with file charges "" and "150" and loan amounts "5000" and "2500" end with
        // filecharge 150, totalamount 7500, row numbers 1 and 2, and sno left at 3.
        for (LoanInfo sc : list) {
            fc = 0;
            // A null file charge would throw here, and a non-numeric value throws
            // NumberFormatException on the next parse.
            if (sc.getFileCharge().isEmpty()) {
                fc = 0;
            } else {
                fc = Double.valueOf(sc.getFileCharge());
            }
            filecharge = filecharge + fc;
            sc.setSno(sno++);
            totalamount = totalamount + Double.valueOf(sc.getLoanAmount());
        }
        try {
            // Close failures are ignored so they cannot abort building the bean.
            conn.close();
        } catch (Exception e) {
        }
        // Resolved after the list so the heading matches the center just loaded.
        centerName();
    }

    /**
     * Opens its own connection on every call, even when "0" maps to "All" without a lookup.
     */
    public void centerName() {
        Connection conn = DataBaseConnection.JAVAConnection();
        if (center.equals("0")) {
            centerName = "All";
        } else {
            centerName = new DataBaseMethods().centerNameCodeById(center, conn);
        }
        try {
            conn.close();
        } catch (Exception e) {
        }
    }

    /**
     * Same steps as the constructor, but uses the center and dates the user has submitted, and
     * keeps the center dropdown already loaded.
     */
    public void view() {

        HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) session.getAttribute("branchId");

        list = new ArrayList<LoanInfo>();
        list = reportMethods.groupLoanListOfCenter(branchId, startdate, enddate, center);
        totalHolders = list.size();
        double fc = 0;
        sno = 1;
        // totals are recomputed for the new list
        filecharge = 0;
        totalamount = 0;
        for (LoanInfo sc : list) {
            fc = 0;
            if (sc.getFileCharge().isEmpty()) {
                fc = 0;
            } else {
                fc = Double.valueOf(sc.getFileCharge());
            }
            filecharge = filecharge + fc;
            sc.setSno(sno++);
            totalamount = totalamount + Double.valueOf(sc.getLoanAmount());
        }
        centerName();
    }

    public String print() {
        HttpSession session = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // Marks which report the shared print page is rendering.
        session.setAttribute("report", "loan");
        session.setAttribute("list", list);
        session.setAttribute("centerName", centerName);
        // Navigation outcome for the print view, so the list must have been loaded by the
        // constructor or view() first.
        return "printCenterWiseLoanReport";
    }

    public double getFilecharge() {
        return filecharge;
    }

    public void setFilecharge(double filecharge) {
        this.filecharge = filecharge;
    }

    public double getMaturityValue() {
        return maturityValue;
    }

    public void setMaturityValue(double maturityValue) {
        this.maturityValue = maturityValue;
    }

    public int getTotalHolders() {
        return totalHolders;
    }

    public void setTotalHolders(int totalHolders) {
        this.totalHolders = totalHolders;
    }

    public double getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(double totalamount) {
        this.totalamount = totalamount;
    }

    public Date getStartdate() {
        return startdate;
    }

    public void setStartdate(Date startdate) {
        this.startdate = startdate;
    }

    public Date getEnddate() {
        return enddate;
    }

    public void setEnddate(Date enddate) {
        this.enddate = enddate;
    }

    public ArrayList<LoanInfo> getList() {
        return list;
    }

    public void setList(ArrayList<LoanInfo> list) {
        this.list = list;
    }

    public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public ArrayList<SelectItem> getCenterList() {
        return centerList;
    }

    public void setCenterList(ArrayList<SelectItem> centerList) {
        this.centerList = centerList;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }
}
