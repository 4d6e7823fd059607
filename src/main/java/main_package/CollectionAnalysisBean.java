/*
 * Builds a collection analysis report for one branch. For each loan, RD or DD account chosen by
 * scheme type, DSA, center and frequency, it compares installments scheduled against amounts paid,
 * both up to the end date and within the start–end range. The constructor fills the branch, center
 * and DSA select lists from session data. search() rebuilds collectionList and the running totals
 * dailyCall and dailyCollection. print() and printDueList() then copy those results into the
 * session and open the print page, so a search must run first in the same view.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * Registered as "collectionAnalysis" and view scoped, so the filters, collectionList and the
 * totals stay in place across postbacks of one page. That is what lets print() reuse the last
 * search.
 */
@ManagedBean(name = "collectionAnalysis")
@ViewScoped
public class CollectionAnalysisBean implements Serializable {

    /**
     * penaltyField starts as "no", so penalty columns stay hidden unless the page sets "yes".
     * search() fills dt and dt1 with the end and start dates in dd-MM-yyyy form. dateRangeAmount
     * is reused as per-row scratch.
     */
    String reportType, applicantName, rdDate, status, dt, dt1, dateRangeAmount, penaltyField = "no", dsaCode;
    /**
     * Both dates default to the moment the bean was built, including the time of day, until the
     * page binds chosen values.
     */
    Date endDate = new Date(), initialDt, initialDt1, startDate = new Date();
    /**
     * Most of these doubles are per-account scratch values that search() resets for each row.
     * dailyCollection and dailyCall are the report totals: paid within the range and scheduled
     * within the range.
     */
    double amount = 0, count1, count2, count3, sumAmount, sumAmountDateRange, dailyCollection, amountToPaid, penaltyDue, amountPaid, amountDue;
    double totalPenalty, dueOnPenalty, paidPenalty;
    double amountDateRange, rdAmountToPaid, rdAmountPaid, rdAmountDateRange, amounToPaidDateRange, rdAmountToPaidDateRange;
    Boolean tbl1 = false, showPenaltyField, showCenter;
    List<SelectItem> branchList = new ArrayList<SelectItem>();
    ArrayList<SelectItem> loanTypeList, dsaList, centerList;
    ArrayList<LoanInfo> collectionList = new ArrayList<LoanInfo>(), loanEMIList1;
    ArrayList<String> list, list2 = new ArrayList(), list1;
    /**
     * The pattern keeps at most two decimals. Penalty values are rounded by formatting and then
     * parsing the text back.
     */
    DecimalFormat df = new DecimalFormat("##.##");
    /**
     * Used only for RD/DD rows, to compare installment dates by calendar day so that time-of-day
     * differences are ignored.
     */
    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
    DataBaseMethods obj = new DataBaseMethods();
    int branchId;
    double dailyCall = 0;
    String branchUserId, center, paidStatus, frequency;
    DbYashwant dby = new DbYashwant();
    ArrayList<LoanInfo> loanEMIList;

    /**
     * Replaced with the installment list of each RD/DD account in turn.
     */
    ArrayList<InstallmentInfo> rdFdList = new ArrayList();

    /**
     * Comes from a lookup on company name and user type at construction and is exposed to the page
     * through isDisAll().
     */
    boolean disAll;
    String userType;
    DataBaseMethodsHemant dbmh = new DataBaseMethodsHemant();
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
    DataBaseMethodsRaviK dbrk = new DataBaseMethodsRaviK();

    /**
     * Needs an existing HTTP session holding branchUserId, branchId, companyName and type.
     * getSession(false) does not create one. One connection serves every list lookup and is closed
     * at the end, with any error on close ignored.
     */
    public CollectionAnalysisBean() {

        Connection con = DataBaseConnection.JAVAConnection();

        HttpSession ss = (HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(false));
        branchUserId = (String) ss.getAttribute("branchUserId");
        // The cast unboxes the attribute, so a missing branchId throws NullPointerException here.
        branchId = (int) ss.getAttribute("branchId");
        branchList = new DataBaseMethods().branchList(branchUserId, con);
        centerList = new DataBaseMethods().allcenter(branchId, "all", con);
        String cc = (String) ss.getAttribute("companyName");
        userType = (String) ss.getAttribute("type");
        disAll = dbmh.disAllByCompanyNameUserType(userType, cc);
        dsaList = obj.allDsaList(branchId, "Loan", con);
        try {
            con.close();
        } catch (Exception e) {

        }
    }

    /**
     * reportType must be set before calling, because equalsIgnoreCase is called on it. A branchId
     * of 0 only adds a "Select Branch" message. Otherwise one connection is opened for the whole
     * run and each matching account becomes one LoanInfo row.
     */
    public void search() throws ParseException {
        System.out.println(startDate);

        System.out.println(endDate);

        System.out.println(branchId);

        System.out.println(penaltyField);

        System.out.println(reportType);

        System.out.println(dsaCode);

        System.out.println(center);

        System.out.println(frequency);

        if (branchId != 0) {

            Connection conn = DataBaseConnection.JAVAConnection();
            // Kept for display; the comparisons below use the Date values themselves.
            dt = new SimpleDateFormat("dd-MM-yyyy").format(endDate);
            dt1 = new SimpleDateFormat("dd-MM-yyyy").format(startDate);

            // When the range is reversed, only a message is added and no list is rebuilt. The
            // connection is still closed and the final filter runs on whatever collectionList held
            // before.
            if (startDate.after(endDate)) {
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Start Date Must Be Before End Date"));
            } else {

                if (reportType.equalsIgnoreCase("grouploan")) {
                    showCenter = true;
                } else {
                    showCenter = false;
                }
                // The four loan scheme types share one path. Each loan number from collectionlist
                // becomes one row.
                if (reportType.equals("Loan") || reportType.equals("personalloan") || reportType.equals("grouploan") || reportType.equals("secure_loan")) {

                    System.out.println(reportType);
                    tbl1 = true;

                    int sno = 1;
                    collectionList = new ArrayList();
                    loanTypeList = obj.loanTypeList(conn);
                    // The counters and totals are fields, so they must be cleared before each
                    // search or the totals would build up across searches.
                    count1 = count2 = count3 = dailyCollection = dailyCall = 0;

                    list = dby.collectionlist(endDate, loanTypeList, reportType, branchId, dsaCode,center, conn,frequency);
                    System.out.println("list s:" + list);

                    for (int i = 0; i < list.size(); i++) {
                        Date emiDueDate = null;
                        list1 = new ArrayList();
                        // Installments come back with dates as dd/MM/yyyy strings, parsed below.
                        loanEMIList = obj.loanInstallment(reportType, list.get(i), conn);

                        if (list.get(i).equalsIgnoreCase("PL-10100153")) {
                            System.out.println("loan emi list size is" + loanEMIList.size());
                        }

                        // amountPaid covers everything paid up to endDate. amountDateRange covers
                        // only payments between startDate and endDate. The status and the range
                        // column compare each of them with the matching scheduled sum.
                        amountPaid = obj.amountPaid(list.get(i), endDate, conn);
                        amountDateRange = obj.amountWithInDateRange(list.get(i), startDate, endDate, conn);
                        String paidDate = dbmt.fetchLastEMIPaymentByLoanNo(conn, list.get(i), startDate, endDate);
                        String shrHolderNo = obj.shareHolderNoByLoanNo(list.get(i));
                        UserInfo ub = obj.memberBasicDetail(shrHolderNo, conn);
                        applicantName = ub.getName();
                        double instlAmount = 0;
                        int count = 0;
                        // These accumulators are fields shared by every loan, so they are reset
                        // here for each loan.
                        amountToPaid = paidPenalty = dueOnPenalty = amounToPaidDateRange = 0;
                        String dt;
                        status = "";

                        for (LoanInfo ff : loanEMIList) {
                            try {
                                // If parsing fails, the trace is printed and initialDt keeps its
                                // earlier value, which may come from the previous installment or
                                // the previous loan.
                                initialDt = new SimpleDateFormat("dd/MM/yyyy").parse(ff.getStrInstlmntDate());

                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // first installment falling on or before the end date
                            if (emiDueDate == null && (initialDt.before(endDate) || initialDt.equals(endDate))) {
                                emiDueDate = initialDt;
                            }
                            // Both ends are inclusive. For example, installments of 500 on the
                            // 1st, 8th and 15th, with start on the 5th and end on the 15th, give
                            // 1000 in range. The next block gives amountToPaid 1500, provided each
                            // Date matches or passes the bound.
                            if ((initialDt.after(startDate) || initialDt.equals(startDate)) && (initialDt.before(endDate) || initialDt.equals(endDate))) {
                                amounToPaidDateRange = amounToPaidDateRange + ff.getInstallAmount();
                            }
                            if (initialDt.before(endDate) || initialDt.equals(endDate)) {
                                dt = ff.getStrInstlmntDate();
                                amountToPaid = ff.getInstallAmount() + amountToPaid;
                                list1.add(dt);
                            }
                            // Only the first installment whose date equals startDate exactly is
                            // captured.
                            if (count == 0 && (initialDt.equals(startDate))) {
                                instlAmount = ff.getInstallAmount();
                                count++;
                            }

                        }
                        String loanNo = list.get(i);
                        String loanType = reportType;

                        showPenaltyField = false;
                        penaltyDue = 0;
                        // Penalty due is charged minus paid. It is computed before rounding and
                        // then rounded to two decimals. When penaltyField is not "yes", every row
                        // reports a penalty due of 0.
                        if (penaltyField.equalsIgnoreCase("yes")) {
                            showPenaltyField = true;
                            penaltyDue = 0;
                            double penaltyAmount = obj.calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty", loanType, conn);
                            double penaltyPaid = obj.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
                            obj.discountOnPenaltyByLoanNo(loanNo);
                            penaltyDue = penaltyAmount - penaltyPaid;
                            penaltyAmount = Double.parseDouble(df.format(penaltyAmount));
                            penaltyPaid = Double.parseDouble(df.format(penaltyPaid));
                            penaltyDue = Double.parseDouble(df.format(penaltyDue));
                        }

                        // Any positive schedule with nothing paid falls into "Due" first. So "No
                        // Amount Paid" appears only when nothing is scheduled and nothing is paid.
                        // For example, scheduled 1500 and paid 1000 gives Due 500; paid 1500 gives
                        // Clear; paid 2000 gives Advance 500.
                        if (amountToPaid > amountPaid) {
                            status = "Due";
                            amountDue = amountToPaid - amountPaid;
                        } else if (amountPaid == 0) {
                            status = "No Amount Paid";
                            amountDue = 0;
                        } else if ((amountToPaid - amountPaid) == 0) {
                            status = "Clear";
                            amountDue = 0;
                        } else {
                            status = "Advance";
                            amountDue = amountPaid - amountToPaid;
                        }

                        // The suffix marks the range result: (D) short, (NILL) nothing paid, (C)
                        // exact, (A) ahead. For example, 1000 scheduled and 600 paid in range
                        // gives "400.0 (D)". printDueList selects rows by the "(D)" marker.
                        if (amounToPaidDateRange > amountDateRange) {
                            dateRangeAmount = String.valueOf(amounToPaidDateRange - amountDateRange) + " (D)";
                        } else if (amountDateRange == 0) {
                            dateRangeAmount = String.valueOf(0.0) + " (NILL)";
                        } else if ((amounToPaidDateRange - amountDateRange) == 0) {
                            dateRangeAmount = String.valueOf(0.0) + " (C)";
                        } else {
                            dateRangeAmount = String.valueOf(amountDateRange - amounToPaidDateRange) + " (A)";
                        }
                        // The totals add in-range amounts only, not the up-to-end-date amounts
                        // used for status.
                        dailyCollection = amountDateRange + dailyCollection;
                        dailyCall = dailyCall + amounToPaidDateRange;
                        // installAmount holds the scheduled amount within the range and paidAmount
                        // the paid amount within the range. The final filter and printDueList read
                        // these two values.
                        LoanInfo cate = new LoanInfo();
                        cate.setLoanNo(list.get(i));
                        cate.setDueAmount(amountDue);
                        cate.setStatus(status);
                        cate.setDateRangeAmount(dateRangeAmount);
                        cate.setApplicantName(applicantName);
                        cate.setSno(sno++);
                        cate.setInstallAmount(amounToPaidDateRange);
                        System.out.println("noob2" + amounToPaidDateRange);
                        cate.setPaidAmount(amountDateRange);
                        cate.setPaidDateStr(paidDate);
                        cate.setPenaltyDue(penaltyDue);
                        cate.setShareHolderNo(shrHolderNo);
                        cate.setContactNo(ub.getContactNo());
                        cate.setAddress(ub.getAddress());
                        cate.setFatherHusbandName(ub.getFather_husband_name());
                        cate.setAltMobileNo(ub.getAltMobileNo());
                        // One lookup per loan gives the DSA shown on the row, whatever dsaCode
                        // filter was used.
                        String dsaCodeName = dbrk.dsaCodeByLoanNo(loanNo, loanType, branchId, conn);
                        cate.setDsaName(dsaCodeName);
                        // Set to the first installment on or before endDate in list order, or
                        // empty when there is none.
                        if (emiDueDate != null) {
                            cate.setStrEmiDueDate(new SimpleDateFormat("dd-MM-yyyy").format(emiDueDate));
                        } else {
                            cate.setStrEmiDueDate("");
                        }
                        // Only group loans get a center name, through two lookups: center id by
                        // loan number, then name by id.
                        if (reportType.equalsIgnoreCase("grouploan")) {
                            cate.setCenterName(obj.centerNameCodeById(obj.centerIdByGroupLoanNo(branchId, list.get(i), conn), conn));
                        }
                        collectionList.add(cate);

                    }

                } else if (reportType.equals("DD") || reportType.equals("RD")) {
                    showPenaltyField = false;
                    tbl1 = true;

                    collectionList = new ArrayList();
                    list2 = obj.listRdFd(endDate, reportType, branchId, dsaCode);

                    int sno = 1;
                    dailyCollection = dailyCall = 0;

                    for (int j = 0; j < list2.size(); j++) {
                        rdFdList = obj.showInstallment(list2.get(j), conn);
                        // As with loans, one value is paid up to endDate and the other is paid
                        // within the range.
                        rdAmountPaid = obj.rdAmountPaid(list2.get(j), endDate);
                        String shareHolderNum = obj.shareHolderNoByRdFdNo(list2.get(j));
                        UserInfo ub = obj.memberBasicDetail(shareHolderNum, conn);
                        applicantName = ub.getName();
                        // The name column uses this second lookup, while the contact fields below
                        // come from the member details in ub.
                        applicantName = obj.applicantNameByShareHolderNo(shareHolderNum, conn);
                        rdAmountDateRange = obj.rdAmountWithInDateRange(list2.get(j), startDate, endDate);
                        rdAmountToPaid = rdAmountToPaidDateRange = 0;
                        int count = 0;
                        double instlAmount = 0;

                        String eDate, sDate, insDate;

                        for (InstallmentInfo obj1 : rdFdList) {

                            // The dates are formatted once per installment so that "same day"
                            // tests compare yyyy-MM-dd text. This makes both range ends inclusive
                            // by calendar day, even when the times differ.
                            eDate = sdf1.format(endDate);
                            sDate = sdf1.format(startDate);
                            insDate = sdf1.format(obj1.getInstlmntDate());

                            if (obj1.getInstlmntDate().before(endDate) || insDate.equals(eDate)) {
                                // Holds the last installment date on or before endDate, in list
                                // order.
                                rdDate = obj1.getIns_date();
                                rdAmountToPaid = obj1.getInstallment_amount() + rdAmountToPaid;
                            }

                            if ((obj1.getInstlmntDate().after(startDate) || insDate.equals(sDate)) && (obj1.getInstlmntDate().before(endDate) || insDate.equals(eDate))) {

                                rdAmountToPaidDateRange = rdAmountToPaidDateRange + obj1.getInstallment_amount();
                            }
                            if (count == 0 && (insDate.equals(sDate))) {
                                instlAmount = obj1.getInstallment_amount();
                                count++;
                            }

                        }

                        // Same classification as for loans, with the same example values applying.
                        if (rdAmountToPaid > rdAmountPaid) {
                            status = "Due";
                            amountDue = rdAmountToPaid - rdAmountPaid;
                        } else if (rdAmountPaid == 0) {
                            status = "No Amount Paid";
                            amountDue = 0;
                        } else if ((rdAmountToPaid - rdAmountPaid) == 0) {
                            status = "Clear";
                            amountDue = 0;
                        } else {
                            status = "Advance";
                            amountDue = rdAmountPaid - rdAmountToPaid;
                        }

                        if (rdAmountToPaidDateRange > rdAmountDateRange) {
                            dateRangeAmount = String.valueOf(rdAmountToPaidDateRange - rdAmountDateRange) + " (D)";
                        } else if (rdAmountDateRange == 0) {
                            dateRangeAmount = String.valueOf(0.0) + " (NILL)";
                        } else if ((rdAmountToPaidDateRange - rdAmountDateRange) == 0) {
                            dateRangeAmount = String.valueOf(0.0) + " (C)";
                        } else {
                            dateRangeAmount = String.valueOf(rdAmountDateRange - rdAmountToPaidDateRange) + " (A)";
                        }
                        dailyCollection = rdAmountDateRange + dailyCollection;
                        dailyCall = dailyCall + rdAmountToPaidDateRange;

                        // RD/DD rows carry no paid date, penalty, DSA, EMI due date or center.
                        LoanInfo cate = new LoanInfo();
                        cate.setLoanNo(list2.get(j));
                        cate.setDueAmount(amountDue);
                        cate.setApplicantName(applicantName);
                        cate.setDateRangeAmount(dateRangeAmount);
                        cate.setStatus(status);
                        cate.setPaidAmount(rdAmountDateRange);
                        cate.setInstallAmount(rdAmountToPaidDateRange);
                        cate.setSno(sno++);
                        cate.setShareHolderNo(shareHolderNum);
                        cate.setContactNo(ub.getContactNo());
                        cate.setAddress(ub.getAddress());
                        cate.setFatherHusbandName(ub.getFather_husband_name());
                        collectionList.add(cate);
                    }

                } else {
                    // Any other report type leaves collectionList as it was and only adds this
                    // message.
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, new FacesMessage("Select Scheme Type"));
                }
            }
            try {
                // This runs on every path inside the branch check, including the reversed-date
                // path.
                conn.close();
            } catch (Exception e) {
            }
            // Drops rows whose scheduled and paid amounts in the range are both zero or less, then
            // renumbers sno without gaps. For example, rows 1, 2 and 3, where row 2 has 0 and 0,
            // become rows 1 and 2.
            ArrayList<LoanInfo> tempList = new ArrayList();
            int count = 1;
            for (int i = 0; i < collectionList.size(); i++) {
                if (collectionList.get(i).getInstallAmount() > 0 || collectionList.get(i).getPaidAmount() > 0) {
                    collectionList.get(i).setSno(count);
                    tempList.add(collectionList.get(i));
                    count++;
                }
            }
            collectionList = new ArrayList();
            collectionList = tempList;
            tempList = new ArrayList();
        } else {
            // No query runs without a branch.
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Select Branch"));
        }
        System.out.println("test-1" + collectionList.size());
    }

    /**
     * The print page reads these session attributes, so this shows the last search result. Only
     * this method sets caDsaCode.
     */
    public void print() {
        HttpSession ss = (HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(false));

        ss.setAttribute("collectionList", collectionList);
        ss.setAttribute("startDate", startDate);
        ss.setAttribute("endDate", endDate);
        ss.setAttribute("dailyCall", dailyCall);
        ss.setAttribute("dailyCollection", dailyCollection);
        ss.setAttribute("caDsaCode", dsaCode);
        // Opens the print page in a new browser window through a script run by PrimeFaces on the
        // response.
        RequestContext.getCurrentInstance().execute("window.open('printCollectionAnalysis.xhtml')");
    }

    /**
     * Keeps only rows marked "(D)" and recomputes both totals over them. This overwrites the
     * bean's totals, so the page shows the due-only figures until the next search. For example,
     * due rows with 1000/600 and 500/0 give dailyCall 1500 and dailyCollection 600.
     */
    public void printDueList() {
        dailyCollection = dailyCall = 0;
        ArrayList<LoanInfo> dueList = new ArrayList();
        for (LoanInfo ll : collectionList) {
            if (ll.dateRangeAmount.contains("(D)")) {
                dailyCall += ll.getInstallAmount();
                dailyCollection += ll.getPaidAmount();
                dueList.add(ll);
            }
        }

        // Uses the same attribute names as print(). caDsaCode is not set here, so any earlier
        // value stays in the session.
        HttpSession ss = (HttpSession) (FacesContext.getCurrentInstance().getExternalContext().getSession(false));

        ss.setAttribute("collectionList", dueList);
        ss.setAttribute("startDate", startDate);
        ss.setAttribute("endDate", endDate);
        ss.setAttribute("dailyCall", dailyCall);
        ss.setAttribute("dailyCollection", dailyCollection);
        RequestContext.getCurrentInstance().execute("window.open('printCollectionAnalysis.xhtml')");

    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public ArrayList<LoanInfo> getCollectionList() {
        return collectionList;
    }

    public void setCollectionList(ArrayList<LoanInfo> collectionList) {
        this.collectionList = collectionList;
    }

    public Boolean getTbl1() {
        return tbl1;
    }

    public void setTbl1(Boolean tbl1) {
        this.tbl1 = tbl1;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    /**
     * @return the endDate
     */
    public Date getEndDate() {
        return endDate;
    }

    /**
     * @return the startDate
     */
    public Date getStartDate() {
        return startDate;
    }

    /**
     * @return the dt1
     */
    public String getDt1() {
        return dt1;
    }

    /**
     * @param dt1 the dt1 to set
     */
    public void setDt1(String dt1) {
        this.dt1 = dt1;
    }

    /**
     * @return the dailyCollection
     */
    public double getDailyCollection() {
        // After printDueList, this returns the due-only total rather than the total from the last
        // search.
        return dailyCollection;
    }

    /**
     * @param dailyCollection the dailyCollection to set
     */
    public void setDailyCollection(double dailyCollection) {
        this.dailyCollection = dailyCollection;
    }

    /**
     * @param startDate the startDate to set
     */
    public void setStartDate(Date startDate) {
        // The bound Date is compared as it is. Loan installments must match it exactly to count as
        // on the start day, while RD/DD rows compare only the day.
        this.startDate = startDate;
    }

    /**
     * @param endDate the endDate to set
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * @return the showPenaltyField
     */
    public Boolean getShowPenaltyField() {
        return showPenaltyField;
    }

    /**
     * @param showPenaltyField the showPenaltyField to set
     */
    public void setShowPenaltyField(Boolean showPenaltyField) {
        this.showPenaltyField = showPenaltyField;
    }

    /**
     * @return the penaltyField
     */
    public String getPenaltyField() {
        return penaltyField;
    }

    /**
     * @param penaltyField the penaltyField to set
     */
    public void setPenaltyField(String penaltyField) {
        this.penaltyField = penaltyField;
    }

    /**
     * @return the branchId
     */
    public int getBranchId() {
        return branchId;
    }

    /**
     * @param branchId the branchId to set
     */
    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * @return the branchList
     */
    public List<SelectItem> getBranchList() {
        return branchList;
    }

    /**
     * @param branchList the branchList to set
     */
    public void setBranchList(List<SelectItem> branchList) {
        this.branchList = branchList;
    }

    /**
     * @return the dsaList
     */
    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }

    /**
     * @param dsaList the dsaList to set
     */
    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
    }

    /**
     * @return the dsaCode
     */
    public String getDsaCode() {
        return dsaCode;
    }

    /**
     * @param dsaCode the dsaCode to set
     */
    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    /**
     * @return the showCenter
     */
    public Boolean getShowCenter() {
        return showCenter;
    }

    /**
     * @param showCenter the showCenter to set
     */
    public void setShowCenter(Boolean showCenter) {
        this.showCenter = showCenter;
    }

    /**
     * @return the center
     */
    public String getCenter() {
        // Passed unchanged to the loan list query as a filter; RD/DD searches do not use it.
        return center;
    }

    /**
     * @param center the center to set
     */
    public void setCenter(String center) {
        this.center = center;
    }

    /**
     * @return the centerList
     */
    public ArrayList<SelectItem> getCenterList() {
        return centerList;
    }

    /**
     * @param centerList the centerList to set
     */
    public void setCenterList(ArrayList<SelectItem> centerList) {
        this.centerList = centerList;
    }

    /**
     * @return the paidStatus
     */
    public String getPaidStatus() {
        return paidStatus;
    }

    /**
     * @param paidStatus the paidStatus to set
     */
    public void setPaidStatus(String paidStatus) {
        this.paidStatus = paidStatus;
    }

    public String getFrequency() {
        // Passed unchanged to the loan list query. RD/DD searches do not use it.
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public boolean isDisAll() {

        // Set once in the constructor and otherwise only changed through the setter.
        return disAll;
    }

    public void setDisAll(boolean disAll) {

        this.disAll = disAll;
    }

}
