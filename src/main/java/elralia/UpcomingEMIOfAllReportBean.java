/*
 * Builds a branch's report of upcoming EMI instalments for a chosen date range and lets the user
 * print it or send reminders by SMS or WhatsApp. The session's branchId scopes every query.
 * checkSearchBase chooses which filter control is shown and refreshes the center choices.
 * checkList then loads, sorts, numbers and totals the rows into list. printReport and the senders
 * work from that list, or from the rows selected out of it, so checkList has to run before them.
 */
package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

/**
 * View scope keeps these fields across postbacks on the same page, which lets the filter mode set
 * in checkSearchBase still be in place when checkList runs.
 */
@ManagedBean(name = "upcomeEMI")
@ViewScoped
public class UpcomingEMIOfAllReportBean implements Serializable {

    private static final long serialVersionUID = 1L;

    String category;
    String userId;
    String center;
    String selectedDsa = "";
    String searchBase;
    String frequency = "";
    String companyName;
    /**
     * Holds the centers picked in the multi-select; checkList passes it to the center query
     * together with the full centerList.
     */
    String[] selectedCenter;

    double totalAmount;
    /**
     * Both bounds start at the instant the bean is built, so until the user changes them the range
     * covers a single moment.
     */
    Date startDate = new Date();
    Date endDate = new Date();
    /**
     * overTenureLoan and penalty are passed straight into every report query; printFirst to
     * printFifth pick which print pages printReport opens.
     */
    boolean showTable, showDsaList, showCenterList, showFreq, overTenureLoan = false, printFirst, printSecond, printThird, printFourth, printFifth, penalty;

    ArrayList<SelectItem> centerList = new ArrayList<>();
    ArrayList<SelectItem> dsaList;

    ArrayList<UserInfo> list;
    /**
     * Holds the table rows the user has ticked; sendMsg and sendWhatsApp send only to these rows,
     * not to the whole list.
     */
    ArrayList<UserInfo> multipleRows = new ArrayList<>();

    DataBaseMethods obj = new DataBaseMethods();
    DataBaseReportMethods obj1 = new DataBaseReportMethods();
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

    /**
     * Needs an existing session that already holds an int branchId; the cast fails if the
     * attribute is absent or is another type.
     */
    public UpcomingEMIOfAllReportBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        companyName = dbmt.companyNameByBranchId(branchId);

        // This connection is used only to load the DSA choices and is closed straight afterwards.
        Connection conn = DataBaseConnection.JAVAConnection();
        dsaList = obj.allDsaList(branchId, "Loan", conn);
        userId = obj.userId();
        try { conn.close(); } catch (SQLException e) { e.printStackTrace(); }
    }

    /**
     * Switches on one filter control and turns the other two off. Both center modes reload
     * centerList for the current startDate and endDate, so the dates should be set before the mode
     * is chosen.
     */
    public void checkSearchBase() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        if (searchBase.equalsIgnoreCase("center")) {
            showCenterList = true;
            showDsaList = false;
            showFreq = false;
            centerList = obj.centerListForUpcomingEMI(branchId, startDate, endDate);
        }
        else if (searchBase.equalsIgnoreCase("over_time_center")) {
            showCenterList = true;
            showDsaList = false;
            showFreq = false;
            centerList = obj.overTimeCenterListForUpcomingEMI(branchId, startDate, endDate);
        }
        else if (searchBase.equalsIgnoreCase("dsa")) {
            showCenterList = false;
            showDsaList = true;
            showFreq = false;
        }
        else {
            showCenterList = false;
            showDsaList = false;
            showFreq = true;
        }
    }

    public void checkList() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        Connection conn = DataBaseConnection.JAVAConnection();

        // Only "dsa" and "freq" get their own queries; every other value, "center" and
        // "over_time_center" included, goes to the center-wise query.
        if (searchBase.equalsIgnoreCase("dsa"))
            list = obj1.allUpcomingEMIAgentWise(branchId, startDate, endDate, category, conn, selectedDsa, overTenureLoan, penalty);
        else if (searchBase.equalsIgnoreCase("freq"))
            list = obj1.allUpcomingEMIFrequencyWise(branchId, startDate, endDate, category, conn, frequency, overTenureLoan, penalty);
        else
            list = obj1.allUpcomingEMI(branchId, startDate, endDate, category, conn, selectedCenter, centerList, overTenureLoan, penalty);

        if (list.size() > 0)
            showTable = true;
        else {
            showTable = false;
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("No Record Found."));
        }

        // The list is sorted before numbering so that the serial numbers follow the sorted order.
        Collections.sort(list);
        int i = 1;
        // Reset before summing so that running the search again does not add onto the previous
        // total.
        totalAmount = 0.0d;
        for (UserInfo ll : list) {
            ll.setSno(i++);
            // The pre-EMI charge is worked out only for rows whose chq_ddNo contains "loan" and
            // whose paid amount for that loan is exactly zero; other rows keep the charge the
            // query gave them.
            if (ll.getChq_ddNo().contains("loan") && obj.loanPaidAmountByUser(ll.getChq_ddNo(), ll.getLoanNo(), conn) == 0.0d)
                ll.setPreEmiCharge(obj.preEmiChargeCalculationMethod(ll.getLoanNo(), ll.getChq_ddNo(), conn));

            // Sums the amount of every row, whatever its pre-EMI charge; for example, rows of
            // 1500.0 and 2500.0 give a totalAmount of 4000.0.
            totalAmount += ll.getAmount();
        }

        try { conn.close();} catch (Exception e) {}
    }

    /**
     * Returns "mainDashBoard.xhtml" only when messaging is active and at least one row is
     * selected; in every other case it returns "" and stays on the page with a message.
     */
    public String sendMsg() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");

        if (multipleRows.size() > 0) {
            Connection conn = DataBaseConnection.JAVAConnection();
            // Sends happen only when the "Upcoming Emi" setting reads exactly "active"; the
            // comparison is case-sensitive.
            String check = new DataBaseMethods().checkStatusInMessageSettingTable("Upcoming Emi");
            if (check.equals("active")) {
                // The DLT choice is read once and applies to the whole batch.
                boolean isDLT = dbmt.isDLTMessageApi(conn);
                for (UserInfo ll : multipleRows) {

                    if (isDLT) {
                        // The DLT path sends named template variables; the loan type comes from
                        // the report's category, not from the row.
                        Map<String, String> variables = new HashMap<>();
                        variables.put("name", ll.getFirst_applicantName());
                        variables.put("date", ll.getEntryDateStr());
                        variables.put("amount", String.valueOf(ll.getAmount()));
                        variables.put("loanType", category);
                        dbmt.sendDLTMessage(ll.getContactNo(), null, variables, conn, "upcoming emi");
                    }
                    else {
                        // The amount is a double, so it prints with a decimal part; for example,
                        // loan L1, name A and amount 1500 give "Dear L1 - A, Your EMI Rs. 1500.0
                        // is Upcoming On " followed by the entry date string.
                        String typeMessage = "Dear " + ll.getLoanNo() + " - " + ll.getFirst_applicantName() + ", Your EMI Rs. " + ll.getAmount() + " is Upcoming On " + ll.getEntryDateStr();
                        obj.runMessageUrl(branchId, ll.getContactNo(), typeMessage, "admin", "DLT_TEMPLATE_ID", conn);
                        typeMessage = "";
                    }
                }
                // The count shown is the number of selected rows, not a count of confirmed
                // deliveries.
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(multipleRows.size() + " Message Send Sucessfully"));
                try { conn.close(); } catch (SQLException e) { e.printStackTrace(); }
                return "mainDashBoard.xhtml";
            }
            else {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
            }
            try { conn.close(); } catch (SQLException e) { e.printStackTrace(); }
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atleast One Contact no from List."));
        }
        return "";
    }

    /**
     * Unlike sendMsg, this checks no message setting and needs no selection; with nothing selected
     * the loop does nothing, but a connection is still opened and then closed.
     */
    public void sendWhatsApp() {
        Connection conn = DataBaseConnection.JAVAConnection();
        for (UserInfo ll : multipleRows) {
            String typeMessage = "Dear " + ll.getLoanNo() + " - " + ll.getFirst_applicantName() + ", Your EMI Rs. " + ll.getAmount() + " is Upcoming On " + ll.getEntryDateStr();
            obj.runWhatsAppUrl(ll.getContactNo(), typeMessage, conn);
        }
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void printReport() {

        // When the company name matches this fixed name, rows whose tillDue is exactly 0.0 are
        // dropped. The filtered list replaces list, so the table on screen shrinks as well.
        if(companyName.equalsIgnoreCase("EXAMPLE LENDING TRUST")) {
            ArrayList<UserInfo> tempList = new ArrayList<>();
            for (UserInfo uu : list) {
                if (uu.getTillDue() == 0.0d)
                    continue;
                tempList.add(uu);
            }
            list = tempList;
        }

        if (list.size() > 0) {
            // Fifth-format printing needs a paid or unpaid pre-EMI status. It is set only on rows
            // with a positive pre-EMI charge, and a row counts as paid when a paid date is found
            // for its loan.
            if (printFifth) {
                Connection conn = DataBaseConnection.JAVAConnection();

                for (UserInfo ui : list) {
                    if (ui.getPreEmiCharge() > 0.0d) {
                        String preEMIPaidDate = dbmt.fetchPreEMIPaidDate(ui.getLoanNo(), conn);
                        if (preEMIPaidDate != null)
                            ui.setPreEMIStatus("Paid");
                        else
                            ui.setPreEMIStatus("Unpaid");
                    }
                }
                try { conn.close(); } catch (Exception e) { e.printStackTrace(); }
            }

            // Puts the list and the current filters into the session under fixed keys, where
            // requests from the windows opened below can reach them.
            HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
            ss.setAttribute("list", list);
            ss.setAttribute("categoryUpcoming", category);
            ss.setAttribute("searchBaseUpcoming", searchBase);
            ss.setAttribute("searchDsaUpcoming", selectedDsa);
            // Each print flag is checked on its own, so several report windows can open from a
            // single click.
            if (printFirst)
                RequestContext.getCurrentInstance().execute("window.open('printUpcomeEMIReport.xhtml')");
            if (printSecond)
                RequestContext.getCurrentInstance().execute("window.open('printUpcomeEMIReport2.xhtml')");
            if (printThird)
                RequestContext.getCurrentInstance().execute("window.open('printUpcomeEMIReport3.xhtml')");
            if (printFourth)
                RequestContext.getCurrentInstance().execute("window.open('printUpcomeEMIReport4.xhtml')");
            if (printFifth)
                RequestContext.getCurrentInstance().execute("window.open('printUpcomeEMIReport5.xhtml')");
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

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public ArrayList<UserInfo> getList() {
        return list;
    }

    public void setList(ArrayList<UserInfo> list) {
        this.list = list;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public ArrayList<UserInfo> getMultipleRows() {
        return multipleRows;
    }

    public void setMultipleRows(ArrayList<UserInfo> multipleRows) {
        this.multipleRows = multipleRows;
    }

    public boolean isShowTable() {
        return showTable;
    }

    public void setShowTable(boolean showTable) {
        this.showTable = showTable;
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

    public String[] getSelectedCenter() {
        return selectedCenter;
    }

    public void setSelectedCenter(String[] selectedCenter) {
        this.selectedCenter = selectedCenter;
    }

    public boolean isShowDsaList() {
        return showDsaList;
    }

    public void setShowDsaList(boolean showDsaList) {
        this.showDsaList = showDsaList;
    }

    public boolean isShowCenterList() {
        return showCenterList;
    }

    public void setShowCenterList(boolean showCenterList) {
        this.showCenterList = showCenterList;
    }

    public String getSearchBase() {
        return searchBase;
    }

    public void setSearchBase(String searchBase) {
        this.searchBase = searchBase;
    }

    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }

    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
    }

    public String getSelectedDsa() {
        return selectedDsa;
    }

    public void setSelectedDsa(String selectedDsa) {
        this.selectedDsa = selectedDsa;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public boolean isShowFreq() {
        return showFreq;
    }

    public void setShowFreq(boolean showFreq) {
        this.showFreq = showFreq;
    }

    public boolean isOverTenureLoan() {
        return overTenureLoan;
    }

    public void setOverTenureLoan(boolean overTenureLoan) {
        this.overTenureLoan = overTenureLoan;
    }

    public boolean isPrintFirst() {
        return printFirst;
    }

    public void setPrintFirst(boolean printFirst) {
        this.printFirst = printFirst;
    }

    public boolean isPrintSecond() {
        return printSecond;
    }

    public void setPrintSecond(boolean printSecond) {
        this.printSecond = printSecond;
    }

    public boolean isPrintThird() {
        return printThird;
    }

    public void setPrintThird(boolean printThird) {
        this.printThird = printThird;
    }

    public boolean isPrintFourth() {
        return printFourth;
    }

    public void setPrintFourth(boolean printFourth) {
        this.printFourth = printFourth;
    }

    public boolean isPenalty() {
        return penalty;
    }

    public void setPenalty(boolean penalty) {
        this.penalty = penalty;
    }

    public boolean isPrintFifth() {
        return printFifth;
    }

    public void setPrintFifth(boolean printFifth) {
        this.printFifth = printFifth;
    }
}
