/*
 * A view-scoped JSF bean lists the EMIs that are due for a chosen branch and records promises to
 * pay (PTP) against them, one row at a time or in bulk, into ptp_table. The constructor reads the
 * session to fill the DSA and branch dropdowns and the disable flags. checkList then builds `list`
 * and `totalAmount`, and marks each row whose PTP already exists. ptpVariableSetup copies one row
 * into the single-PTP fields, which savePtp then validates and inserts. saveMultiplePtp works on
 * the rows the table puts in `multipleRows`, and the print methods hand `list`, or a date-filtered
 * part of it, to a print page through session attributes.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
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

import org.primefaces.context.RequestContext;

import elralia.DataBaseReportMethods;

/**
 * View scope keeps these fields, including `list` and the selection, alive across the ajax
 * requests of one page, so each method sees the state left by the previous one.
 */
@ManagedBean(name = "ptpEmi")
@ViewScoped
public class ptpEmiReportBean implements Serializable{

    /**
     * Both bounds start at the instant the bean is built and are compared as full timestamps in
     * printDateWise, so the time of day counts as well as the date.
     */
    Date startDate = new Date();
    Date endDate = new Date();
    /**
     * Stays null until checkList runs; savePtp, printReport and printDateWise all iterate or size
     * it, so checkList must come first.
     */
    ArrayList<UserInfo> list;
    /**
     * Holds the rows selected in the table; checkList replaces it with an empty list each time the
     * report is reloaded.
     */
    ArrayList<UserInfo> multipleRows = new ArrayList<>();
    /**
     * Sum of getAmount() over every row of `list`, recomputed in checkList.
     */
    double totalAmount;
    String category;
    String userId;
    String frequency;
    String dsaCode;
    boolean show;
    boolean disDsa;
    ArrayList<SelectItem> dsaList;
    /**
     * Zero means no branch has been chosen yet; checkList refuses to run on zero, and every PTP
     * insert and lookup is scoped by this value.
     */
    int branchId;
    String branchUserId;
    List<SelectItem> branchList = new ArrayList<>();
    boolean disAll;
    String userType;
    String ptpMemberNo;
    String ptpLoanNo;
    String ptpRemarks;
    String ptpEmiNo;
    String ptpCreatedBy;

    /**
     * Fields of the single-PTP form, filled by ptpVariableSetup and then edited by the user before
     * savePtp.
     */
    Date ptpDate;
    double ptpEmiAmt;
    double ptpAmount;

    /**
     * Fields of the bulk-PTP dialog, reset by openMultiplePtp and again after a bulk save.
     */
    Date bulkPtpDate;
    String bulkPtpRemarks;

    DataBaseMethods obj = new DataBaseMethods();
    DataBaseReportMethods obj1 = new DataBaseReportMethods();

    DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

    DataBaseMethodsRaviK dbrk = new DataBaseMethodsRaviK();

    /**
     * Precondition: an HTTP session must already exist (getSession(false) does not create one) and
     * must hold an Integer under "branchId", because the cast unboxes it.
     */
    public ptpEmiReportBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // This local shadows the field, so the field `branchId` stays 0 until the page sets it;
        // the session branch only drives the company and DSA lookups.
        int branchId = (int) ss.getAttribute("branchId");
        String companyName = dbmt.companyNameByBranchId(branchId);
        // One connection serves all the lookups below and is closed at the end of the constructor.
        Connection conn = DataBaseConnection.JAVAConnection();
        dsaList = obj.allDsaList(branchId, "", conn);
        userId = obj.userId();

        System.out.println("user id for entry" + userId);

        String empDataStatus = obj.checkSMessageApiDetailFromTable("employee_wise_data", "", conn);
        // Only employees get a preset DSA code, and only while the employee_wise_data setting
        // reads "active"; everyone else keeps `dsaCode` null and `disDsa` false.
        if (obj.userType().equals("employee") && empDataStatus.equalsIgnoreCase("active")) {
            dsaCode = obj.dsaCodeByEmpUserId(userId, conn);

            // For one particular company name the employee may still change the DSA; for any other
            // company the DSA field is locked to the employee's own code.
            if (companyName.equalsIgnoreCase("ACME LENDING CO")) {
                disDsa = false;
            } else {
                disDsa = true;
            }

        }
        branchUserId = (String) ss.getAttribute("branchUserId");
        branchList = new DataBaseMethods().branchList(branchUserId, conn);

        String cc = (String) ss.getAttribute("companyName");
        userType = (String) ss.getAttribute("type");
        // `disAll` is derived from the user type and the company name held in the session.
        disAll = dbmh.disAllByCompanyNameUserType(userType, cc);
        try {
            conn.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the due EMIs for the selected branch, category, frequency and DSA, then numbers and
     * totals them; with no branch chosen it only posts a "Select Branch" message and leaves `list`
     * unchanged.
     */
    public void checkList() {
        if (branchId != 0) {
            show = true;
            Connection conn = DataBaseConnection.JAVAConnection();
            // The selection is cleared because the row objects it held belong to the previous
            // load.
            multipleRows = new ArrayList<>();
            ArrayList<UserInfo> templist = obj1.allDueEMI(branchId, category, frequency, dsaCode, conn);
            list = new ArrayList<>();
            for (UserInfo ll : templist) {
                // Rows whose entry date string equals today, formatted dd/MM/yyyy, are dropped.
                // The comparison is textual, so getEntryDateStr must use the same pattern for the
                // match to work.
                if (!ll.getEntryDateStr().equalsIgnoreCase(new SimpleDateFormat("dd/MM/yyyy").format(new Date()))) {
                    // One lookup per kept row, on the same connection, decides whether its PTP
                    // flag is shown as already created.
                    boolean ptpCreated = dbrk.checkPtpCreated(ll.getShareHolderNo(), ll.getLoanNo(), ll.getPtpemiNo(), branchId, conn);
                    ll.setPtpCreated(ptpCreated);
                    list.add(ll);
                }
            }
            // Sorting uses UserInfo's own ordering; serial numbers are assigned after it, so they
            // follow the sorted order.
            Collections.sort(list);
            // For example, three kept rows of 500, 250 and 250 get sno 1, 2 and 3, and totalAmount
            // becomes 1000.0.
            int i = 1;
            totalAmount = 0.0;
            for (UserInfo ll : list) {
                ll.setSno(i++);
                totalAmount += ll.getAmount();
            }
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
     * Called with the row picked for a single PTP; a null row leaves the form fields untouched.
     * The PTP amount starts equal to the EMI amount, and the user may change it before saving.
     */
    public void ptpVariableSetup(UserInfo var) {

        if (var == null) {
            return;
        }

        ptpMemberNo = var.getShareHolderNo();
        ptpLoanNo = var.getLoanNo();
        ptpEmiAmt = var.getAmount();
        ptpAmount = var.getAmount();
        ptpEmiNo = var.getPtpemiNo();

        ptpCreatedBy = userId;

        System.out.println("========== PTP VARIABLE SETUP ==========");
        System.out.println("Member No   = " + ptpMemberNo);
        System.out.println("Loan No     = " + ptpLoanNo);
        System.out.println("EMI Amount  = " + ptpEmiAmt);
        System.out.println("PTP Amount  = " + ptpAmount);
        System.out.println("PTP Emi No.  = " + ptpEmiNo);
        System.out.println("PTP CREATED BY " + ptpCreatedBy);
        System.out.println("========================================");
    }

    /**
     * Validates the single-PTP form in a fixed order (customer and loan, then amount, then date),
     * stopping at the first failure with one error message, then inserts the PTP and flags the
     * matching row in `list`.
     */
    public void savePtp() {

        if (ptpMemberNo == null
                || ptpMemberNo.trim().equals("")
                || ptpLoanNo == null
                || ptpLoanNo.trim().equals("")) {

            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(
                            FacesMessage.SEVERITY_ERROR,
                            "Error",
                            "Customer ID / Loan No is missing."));
            return;
        }

        // Zero or negative amounts are rejected; since a successful save resets ptpAmount to 0.0,
        // a second save needs a new amount or a fresh ptpVariableSetup.
        if (ptpAmount <= 0) {

            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(
                            FacesMessage.SEVERITY_ERROR,
                            "Error",
                            "Please enter PTP Amount."));
            return;
        }

        if (ptpDate == null) {

            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(
                            FacesMessage.SEVERITY_ERROR,
                            "Error",
                            "Please select PTP Date."));
            return;
        }

        Connection conn = null;

        try {

            conn = DataBaseConnection.JAVAConnection();

            System.out.println("========== SAVE PTP ==========");
            System.out.println("Member No  = " + ptpMemberNo);
            System.out.println("Loan No    = " + ptpLoanNo);
            System.out.println("EMI No     = " + ptpEmiNo);
            System.out.println("EMI Amount = " + ptpEmiAmt);
            System.out.println("PTP Amount = " + ptpAmount);
            System.out.println("PTP Date   = " + ptpDate);
            System.out.println("Created By = " + ptpCreatedBy);
            System.out.println("Branch ID  = " + branchId);
            System.out.println("==============================");

            // Rows saved here are always stored with ptp_created true, which is the flag
            // checkPtpCreated looks for, so a reload shows them as created.
            boolean ptpCreated = true;

            int result = dbrk.addPtp(
                    ptpMemberNo,
                    ptpLoanNo,
                    ptpEmiAmt,
                    ptpAmount,
                    ptpDate,
                    ptpEmiNo,
                    ptpRemarks,
                    ptpCreatedBy,
                    ptpCreated,
                    branchId,
                    conn);

            // `result` is the insert's affected-row count; zero is reported as "PTP not saved."
            if (result > 0) {

                // Updates the on-screen row in place instead of reloading. Null keys are
                // normalised to "" on both sides, so a row and a form that both lack an EMI number
                // still match, and only the first match is flagged.
                for (UserInfo u : list) {

                    String rowMemberNo = u.getShareHolderNo();
                    String rowLoanNo = u.getLoanNo();
                    String rowEmiNo = u.getPtpemiNo();

                    if (rowMemberNo == null) {
                        rowMemberNo = "";
                    }
                    if (rowLoanNo == null) {
                        rowLoanNo = "";
                    }
                    if (rowEmiNo == null) {
                        rowEmiNo = "";
                    }

                    String savedMemberNo = ptpMemberNo == null ? "" : ptpMemberNo;
                    String savedLoanNo = ptpLoanNo == null ? "" : ptpLoanNo;
                    String savedEmiNo = ptpEmiNo == null ? "" : ptpEmiNo;

                    if (rowMemberNo.equals(savedMemberNo)
                            && rowLoanNo.equals(savedLoanNo)
                            && rowEmiNo.equals(savedEmiNo)) {

                        u.setPtpCreated(true);
                        break;
                    }
                }

                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(
                                FacesMessage.SEVERITY_INFO,
                                "Success",
                                "PTP saved successfully."));

                // The date is reset to now rather than to null, so the next save passes the date
                // check unless the user clears it.
                ptpAmount = 0.0;
                ptpDate = new Date();
                ptpRemarks = "";

            } else {

                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(
                                FacesMessage.SEVERITY_ERROR,
                                "Error",
                                "PTP not saved."));
            }

        } catch (Exception e) {

            e.printStackTrace();

            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(
                            FacesMessage.SEVERITY_ERROR,
                            "Error",
                            "Error while saving PTP."));

        } finally {

            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Prepares the bulk dialog: it needs at least one selected row, resets the date to now and
     * empties the remarks, and logs each non-null selected row.
     */
    public void openMultiplePtp() {

        if (multipleRows == null || multipleRows.isEmpty()) {

            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(
                            FacesMessage.SEVERITY_WARN,
                            "Warning",
                            "Please select at least one row."));
            return;
        }

        bulkPtpDate = new Date();
        bulkPtpRemarks = "";

        // debug output of the selected rows
        for (UserInfo u : multipleRows) {
            if (u == null) {
                continue;
            }

            System.out.println(
                    "Member = " + u.getShareHolderNo()
                    + " | Loan = " + u.getLoanNo()
                    + " | EMI = " + u.getPtpemiNo()
                    + " | EMI Amount = " + u.getAmount()
                    + " | PTP Created = " + u.isPtpCreated()
            );
        }
    }

    /**
     * Saves PTPs for every selected row that has all three keys and no existing PTP, inserts them
     * in one batch, and reports saved and skipped counts.
     */
    public void saveMultiplePtp() {

        if (multipleRows == null || multipleRows.isEmpty()) {

            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(
                            FacesMessage.SEVERITY_WARN,
                            "Warning",
                            "Please select at least one row."));
            return;
        }

        if (bulkPtpDate == null) {

            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(
                            FacesMessage.SEVERITY_ERROR,
                            "Error",
                            "Please select PTP Date."));
            return;
        }

        Connection conn = null;
        int successCount = 0;
        int skipCount = 0;

        ArrayList<UserInfo> saveList = new ArrayList<>();

        try {

            conn = DataBaseConnection.JAVAConnection();

            for (UserInfo u : multipleRows) {

                if (u == null) {
                    continue;
                }

                String memberNo = u.getShareHolderNo();
                String loanNo = u.getLoanNo();
                String emiNo = u.getPtpemiNo();

                // Unlike savePtp, the bulk path also requires an EMI number; rows missing any key
                // count as skipped.
                if (memberNo == null || memberNo.trim().equals("")
                        || loanNo == null || loanNo.trim().equals("")
                        || emiNo == null || emiNo.trim().equals("")) {

                    skipCount++;
                    continue;
                }

                // Each candidate is checked against the database rather than its cached flag, so
                // rows created elsewhere since the last load are still skipped.
                boolean alreadyCreated = dbrk.checkPtpCreated(
                        memberNo,
                        loanNo,
                        emiNo,
                        branchId,
                        conn);
                
                if (alreadyCreated) {

                    System.out.println(
                            "SKIPPED - PTP ALREADY EXISTS"
                            + " | Member=" + memberNo
                            + " | Loan=" + loanNo
                            + " | EMI=" + emiNo);

                    // The cached flag is updated so the table shows the existing PTP without a
                    // reload.
                    u.setPtpCreated(true);
                    skipCount++;
                    continue;
                }
                saveList.add(u);
            }

            // This return happens inside the try, so the finally block still closes the
            // connection; the selection is kept in this case.
            if (saveList.isEmpty()) {

                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(
                                FacesMessage.SEVERITY_WARN,
                                "No new PTP record found. All selected records are already created or invalid.",
                                "Bulk PTP"));
                return;
            }

            // Every batched row uses the shared bulk date and remarks, and the current userId as
            // creator.
            successCount = dbrk.addBulkPtp(
                    saveList,
                    bulkPtpDate,
                    bulkPtpRemarks,
                    userId,
                    branchId,
                    conn);

            if (successCount > 0) {
                // The first successCount rows of saveList are flagged, so the flags assume the
                // successful inserts are at the head of the list.
                for (int i = 0; i < successCount && i < saveList.size(); i++) {
                    UserInfo u = saveList.get(i);
                    u.setPtpCreated(true);
                }
            }

            // For example, five selected rows with one blank key, one existing PTP and three
            // inserts give "3 PTP saved successfully. 2 skipped."
            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(
                            FacesMessage.SEVERITY_INFO,
                            "Bulk PTP",
                            successCount + " PTP saved successfully. " + skipCount + " skipped."));

            bulkPtpRemarks = "";
            bulkPtpDate = new Date();
            // The selection is emptied only after a completed batch; on an exception it is kept so
            // the user can retry.
            multipleRows.clear();

        } catch (Exception e) {

            e.printStackTrace();

            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(
                            FacesMessage.SEVERITY_ERROR,
                            "Error while saving Bulk PTP.",
                            "Error"));

        } finally {

            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Passes the whole loaded list and its total to printDueEmiReport.xhtml through the session
     * and opens it in a new browser window; it does nothing for an empty list.
     */
    public void printReport() {
        if (list.size() > 0) {
            HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
            ss.setAttribute("printDueList", list);
            ss.setAttribute("printDueTotal", totalAmount);
            RequestContext.getCurrentInstance().execute("window.open('printDueEmiReport.xhtml')");
        }
    }

    /**
     * Prints only the rows whose entry date lies within startDate and endDate, both ends
     * inclusive, with their own serial numbers and total, through the same session attributes as
     * printReport.
     */
    public void printDateWise() {
        if (list.size() > 0) {
            ArrayList<UserInfo> tempList = new ArrayList<UserInfo>();
            double dueAmount = 0;
            int count = 1;
            for (int i = 0; i < list.size(); i++) {
                // Inclusive on both ends: a row dated exactly at startDate or endDate is kept.
                // With rows dated at startDate, between the bounds and after endDate, the first
                // two are kept with sno 1 and 2.
                if ((list.get(i).getEntryDate().after(startDate) || list.get(i).getEntryDate().equals(startDate)) && (list.get(i).getEntryDate().before(endDate) || list.get(i).getEntryDate().equals(endDate))) {
                    dueAmount += list.get(i).getAmount();
                    // The row objects are shared with `list`, so this renumbering also changes the
                    // sno values shown in the main table.
                    list.get(i).setSno(count++);
                    tempList.add(list.get(i));
                }
            }

            HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
            ss.setAttribute("printDueList", tempList);
            ss.setAttribute("printDueTotal", dueAmount);
            RequestContext.getCurrentInstance().execute("window.open('printDueEmiReport.xhtml')");
        }
    }

    /**
     * Inserts one PTP row with status "pending" and returns the affected-row count; any exception
     * is printed and gives 0. ptpDate must be non-null, because its getTime() is read.
     */
    public int addPtp(String shareholderNo,
            String loanNo,
            double emiAmt,
            double ptpAmount,
            Date ptpDate,
            String emiNo,
            String remarks,
            String createdBy,
            boolean ptpCreate,
            int branchId,
            Connection conn) {

        int i = 0;

        String qq = "INSERT INTO ptp_table "
                + "(shareholder_no, loan_no, emi_amt, ptp_amount, ptp_date, emi_no, status, remarks, created_by, ptp_created, branch_id) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        try (PreparedStatement ps = conn.prepareStatement(qq)) {

            ps.setString(1, shareholderNo);
            ps.setString(2, loanNo);
            ps.setDouble(3, emiAmt);
            ps.setDouble(4, ptpAmount);
            ps.setDate(5, new java.sql.Date(ptpDate.getTime()));
            ps.setString(6, emiNo);
            ps.setString(7, "pending");
            // Null remarks are stored as an empty string.
            ps.setString(8, remarks == null ? "" : remarks);
            ps.setString(9, createdBy);
            ps.setBoolean(10, ptpCreate);
            ps.setInt(11, branchId);

            i = ps.executeUpdate();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return i;
    }

    /**
     * Returns true when at least one ptp_table row matches the member, loan, EMI number and branch
     * with ptp_created=1. A failed query also returns false, just like a missing row.
     */
    public boolean checkPtpCreated(String shareholderNo,
            String loanNo,
            String emiNo,
            int branchId,
            Connection conn) {

        boolean exists = false;

        String sql = "SELECT id FROM ptp_table "
                + "WHERE shareholder_no=? "
                + "AND loan_no=? "
                + "AND emi_no=? "
                + "AND branch_id=? "
                + "AND ptp_created=1 "
                + "LIMIT 1";

        try (PreparedStatement ps = conn.prepareStatement(sql)) {

            ps.setString(1, shareholderNo);
            ps.setString(2, loanNo);
            ps.setString(3, emiNo);
            ps.setInt(4, branchId);

            ResultSet rs = ps.executeQuery();

            if (rs.next()) {
                exists = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return exists;
    }

    /**
     * Adds one insert per usable row to a single prepared statement and runs them as one batch.
     * Null rows and rows with a blank member, loan or EMI number are left out. It returns how many
     * batch entries report success.
     */
    public int addBulkPtp(java.util.List<UserInfo> rows,
            Date ptpDate,
            String remarks,
            String createdBy,
            int branchId,
            Connection conn) {
        
        System.out.println("bulk ptp method is calling ");

        int successCount = 0;

        String sql = "INSERT INTO ptp_table "
                + "(shareholder_no, loan_no, emi_amt, ptp_amount, ptp_date, emi_no, status, remarks, created_by, ptp_created, branch_id) "
                + "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        try (PreparedStatement ps = conn.prepareStatement(sql)) {

            for (UserInfo u : rows) {

                if (u == null) {
                    continue;
                }

                String memberNo = u.getShareHolderNo();
                String loanNo = u.getLoanNo();
                String emiNo = u.getPtpemiNo();

                if (memberNo == null || memberNo.trim().equals("")
                        || loanNo == null || loanNo.trim().equals("")
                        || emiNo == null || emiNo.trim().equals("")) {
                    continue;
                }

                double emiAmount = u.getAmount();
                // The bulk path promises the full EMI amount; there is no per-row PTP amount.
                double ptpAmount = emiAmount;

                ps.setString(1, memberNo);
                ps.setString(2, loanNo);
                ps.setDouble(3, emiAmount);
                ps.setDouble(4, ptpAmount);
                ps.setDate(5, new java.sql.Date(ptpDate.getTime()));
                ps.setString(6, emiNo);
                ps.setString(7, "pending");
                ps.setString(8, remarks == null ? "" : remarks);
                ps.setString(9, createdBy);
                ps.setBoolean(10, true);
                ps.setInt(11, branchId);

                ps.addBatch();
            }

            // If the batch throws, the counting loop never runs and the method returns 0, whatever
            // the database did.
            int[] result = ps.executeBatch();

            for (int r : result) {
                // SUCCESS_NO_INFO means the driver ran the statement without giving a row count,
                // so it is counted as a success.
                if (r > 0 || r == java.sql.Statement.SUCCESS_NO_INFO) {
                    successCount++;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return successCount;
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

    /**
     * The table's selection binding writes here; openMultiplePtp and saveMultiplePtp read only
     * this list.
     */
    public ArrayList<UserInfo> getMultipleRows() {
        return multipleRows;
    }

    public void setMultipleRows(ArrayList<UserInfo> multipleRows) {
        this.multipleRows = multipleRows;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getDsaCode() {
        return dsaCode;
    }

    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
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

    public int getBranchId() {
        return branchId;
    }

    /**
     * Set from the branch dropdown; this value, not the session branch, scopes checkList, every
     * PTP lookup and every insert.
     */
    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public List<SelectItem> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<SelectItem> branchList) {
        this.branchList = branchList;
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

    public String getPtpMemberNo() {
        return ptpMemberNo;
    }

    public void setPtpMemberNo(String ptpMemberNo) {
        this.ptpMemberNo = ptpMemberNo;
    }

    public String getPtpLoanNo() {
        return ptpLoanNo;
    }

    public void setPtpLoanNo(String ptpLoanNo) {
        this.ptpLoanNo = ptpLoanNo;
    }

    public String getPtpRemarks() {
        return ptpRemarks;
    }

    public void setPtpRemarks(String ptpRemarks) {
        this.ptpRemarks = ptpRemarks;
    }

    public Date getPtpDate() {
        return ptpDate;
    }

    public void setPtpDate(Date ptpDate) {
        this.ptpDate = ptpDate;
    }

    public double getPtpEmiAmt() {
        return ptpEmiAmt;
    }

    public void setPtpEmiAmt(double ptpEmiAmt) {
        this.ptpEmiAmt = ptpEmiAmt;
    }

    public double getPtpAmount() {
        return ptpAmount;
    }

    /**
     * Bound to the editable amount on the single-PTP form; savePtp rejects values of zero or
     * below.
     */
    public void setPtpAmount(double ptpAmount) {
        this.ptpAmount = ptpAmount;
    }

    public String getPtpEmiNo() {
        return ptpEmiNo;
    }

    public void setPtpEmiNo(String ptpEmiNo) {
        this.ptpEmiNo = ptpEmiNo;
    }

    public Date getBulkPtpDate() {
        return bulkPtpDate;
    }

    public void setBulkPtpDate(Date bulkPtpDate) {
        this.bulkPtpDate = bulkPtpDate;
    }

    public String getBulkPtpRemarks() {
        return bulkPtpRemarks;
    }

    public void setBulkPtpRemarks(String bulkPtpRemarks) {
        this.bulkPtpRemarks = bulkPtpRemarks;
    }

    public String getPtpCreatedBy() {
        return ptpCreatedBy;
    }

    public void setPtpCreatedBy(String ptpCreatedBy) {
        this.ptpCreatedBy = ptpCreatedBy;
    }
}
