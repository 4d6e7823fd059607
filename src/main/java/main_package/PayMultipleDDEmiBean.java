/*
 * Backs a JSF view that collects cash installments on several DD, RD or FD accounts in one pass.
 * The constructor loads the branch's center and DSA choices. searchListDD fills allDDList, and the
 * view selects rows into totalSelection. confirmation keeps the rows with a positive amount in
 * confirmationList. insertAmount posts each confirmed row, then sends its SMS, credits DSA
 * commission and raises company capital. chktbl1 and showPaid switch the view between the
 * selection table and the paid summary. Most actions read branchId from the existing HTTP session,
 * so a session holding that attribute must already exist.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import other_package.ReportInfo;

@ManagedBean(name = "payMultipleDDEmi")
@ViewScoped
public class PayMultipleDDEmiBean implements Serializable {

    ArrayList<LoanInfo> listWithoutAmount = new ArrayList<LoanInfo>();
    ArrayList<LoanInfo> allDDList;
    /**
     * Rows the user selects in the view; confirmation reads it and only passes on the rows with a
     * positive paid amount.
     */
    ArrayList<LoanInfo> totalSelection = new ArrayList<LoanInfo>();
    /**
     * Input to insertAmount: the selected rows with a positive paid amount, numbered from 1.
     */
    ArrayList<LoanInfo> confirmationList;
    /**
     * Rows whose receipt insert succeeded in the last insertAmount run; it feeds the paid summary.
     */
    ArrayList<LoanInfo> paidList;
    Date payDate = new Date();
    /**
     * True while the selection table is shown: searchListDD sets it and insertAmount clears it.
     */
    boolean chktbl1 = false;
    boolean showPaid;
    /**
     * Set when the DSA code is fixed to the logged-in employee's own code.
     */
    boolean disDsa;
    /**
     * Overwritten for each row in insertAmount, so after a batch it holds the number of the last
     * row.
     */
    String receiptNo;
    String selectedCenter;
    String selectLoanNo;
    double totalDatePayment;
    double amountToPaid;
    double amountPaid;
    /**
     * Per-EMI commission of the row most recently passed to calculateDsaCommission, or 0 when none
     * applied.
     */
    double dsaCommission;
    double totalPaid;
    DsaListInfo commissionInfo;
    ArrayList<SelectItem> dsaList;
    ArrayList<SelectItem> centerList;
    String dsaCode;
    String searchType;
    String userId;
    String searchBase = "Search Date";
    DataBaseMethods obj = new DataBaseMethods();
    /**
     * Holder of the row currently being posted; insertAmount sets it at the top of each iteration
     * and sendMessage reads it.
     */
    UserInfo user_info;
    ArrayList<ReportInfo> listRd;

    /**
     * Loads the branch's center and DSA dropdowns over one connection, which is closed at the end.
     * When the user is an employee and the employee_wise_data setting reads active, dsaCode is
     * fixed to that employee's DSA code and disDsa is set, so searchListDD starts with that code.
     */
    public PayMultipleDDEmiBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();

        centerList = obj.allcenter(branchId, "all", conn);
        userId = obj.userId();
        dsaList = obj.allDsaList(branchId, "", conn);
        String empDataStatus = obj.checkSMessageApiDetailFromTable("employee_wise_data", "", conn);

        if (obj.userType().equals("employee") && empDataStatus.equalsIgnoreCase("active")) {
            dsaCode = obj.dsaCodeByEmpUserId(userId, conn);
            disDsa = true;
        }
        try {
            conn.close();
        } catch (Exception e) {
        }
    }

    /**
     * Reruns the query with the current dsaCode, searchType, payDate, center and searchBase, shows
     * the selection table and hides any earlier paid summary.
     */
    public void searchListDD() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        showPaid = false;
        chktbl1 = true;
        allDDList = obj.allDDList(dsaCode, searchType, payDate, selectedCenter, searchBase, branchId);
    }

    /**
     * Hands allDDList and payDate to the print page through session attributes, because that page
     * opens in a new browser window with its own view. printData marks the print as a deposit.
     */
    public void printDetail() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("collectionLoanEMiList", allDDList);
        ss.setAttribute("collectionDate", payDate);
        ss.setAttribute("printData", "Deposit");
        RequestContext.getCurrentInstance().execute("window.open('printPayMultipleLoanEmi.xhtml')");
    }

    /**
     * Prefills every row's paid amount with its installment amount, e.g. a row with installment
     * 500 gets paid amount 500. allDDList must already be loaded by searchListDD, since a null
     * list throws here.
     */
    public void copyEmiAmount() {
        for (int i = 0; i < allDDList.size(); i++) {
            allDDList.get(i).setPaidAmount(allDDList.get(i).getInstallAmount());
        }
    }

    public void confirmation() throws ParseException {
        // confirmations are refused after this cutoff date
        int flag = 1;
        Date dd = new Date();
        String string = "31/12/2026";
        DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Date date = format.parse(string);
        if (dd.after(date)) {
            flag = 0;
        }
        if (flag == 1) {
            totalDatePayment = 0;
            confirmationList = new ArrayList<LoanInfo>();
            int sno = 1;
            // totalDatePayment adds every selected row, but only rows with a positive amount reach
            // confirmationList and are renumbered from 1. For example, selected amounts 500, 0 and
            // 300 give a total of 800 and two confirmed rows numbered 1 and 2.
            for (int i = 0; i < totalSelection.size(); i++) {
                totalDatePayment += totalSelection.get(i).getPaidAmount();
                if (totalSelection.get(i).getPaidAmount() > 0) {
                    totalSelection.get(i).setSno(sno++);
                    confirmationList.add(totalSelection.get(i));
                }
            }
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Some Error Occured!!! Try again Later..."));
        }
    }

    /**
     * Loads the daily RD/FD report rows for the account in selectLoanNo and the current searchType
     * into listRd, on a connection it opens and closes itself.
     */
    public void RdclickList() {
        listRd = new ArrayList<ReportInfo>();
        DataBaseMethods dbr = new DataBaseMethods();
        Connection conn = DataBaseConnection.JAVAConnection();
        listRd = dbr.dailyRDFDReport(selectLoanNo, searchType, conn);
        try {
            conn.close();
        } catch (Exception e) {
        }

    }

    /**
     * Posts each confirmed row on its own: a rejected row adds a message and the loop moves on to
     * the next row. Only rows whose receipt insert reports at least one row end up in paidList.
     * The batch's database calls share conn, which is closed after the summary is built. The
     * method returns the same page so the view re-renders with showPaid set.
     */
    public String insertAmount() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        paidList = new ArrayList<LoanInfo>();
        Connection conn = DataBaseConnection.JAVAConnection();
        for (LoanInfo ff : confirmationList) {
            // Refreshed per row before anything else, since the receipt's DSA code and the SMS
            // name and phone number come from it.
            user_info = obj.userInfoDuringTransaction(ff.getUserId());

        String submittedBankName = "N/A";
            //receipt No; regenerated once if it already exists
            receiptNo = String.valueOf(obj.receiptNo());

            boolean z = new DataBaseMethodsDuplicate().receiptDuplicacy(receiptNo);
            if (z == true) {
                receiptNo = String.valueOf(obj.receiptNo());
            }
            // The row is refused while the holder still has an unapproved earlier payment, as
            // reported by rd_FdPayStatus.
            boolean status = obj.rd_FdPayStatus(ff.getUserId());
            if (status) {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Approve Your Previous Payment To Make Further Payment"));
            } else {
                // The row is accepted only while something remains payable and the entered amount
                // fits within it. For example, payable 12000 and already paid 11000 leave 1000, so
                // 800 is posted and 1500 is rejected with 1000 shown.
                double paybleAmount = obj.checkForPaymentReceipt(ff.getUserId(), searchType);
                double paidAmount = obj.paidAmountByUser(ff.getUserId(), conn);
                if (paybleAmount > paidAmount) {
                    double remainingAmount = paybleAmount - paidAmount;
                    if (remainingAmount >= ff.getPaidAmount()) {

                        // Written as a cash receipt with the row's paid amount, payDate, this
                        // row's receiptNo and the holder's DSA code.
                        int n = obj.paymentReceipt(branchId, ff.getUserId(), ff.getPaidAmount(), payDate, "cash", "",
                                null, "", 0d, receiptNo, submittedBankName, searchType, "", user_info.getDsaCode(), 0d);
                        if (n >= 1) {
                            // SMS, commission and company capital updates follow only a successful
                            // insert, in that order. sendMessage relies on user_info having been
                            // set for this same row.
                            sendMessage(ff, conn);
                            calculateDsaCommission(ff);
                            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully... for user_id " + ff.getUserId()));

                            obj.increaseCompanyCapitalAmount(branchId, ff.getPaidAmount(), conn);
                            paidList.add(ff);
                        } else {
                            FacesContext fc = FacesContext.getCurrentInstance();
                            fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again for user_id " + ff.getUserId()));
                        }
                    } else {
                        FacesContext fc = FacesContext.getCurrentInstance();
                        fc.addMessage(null, new FacesMessage("You Have To Pay Only " + remainingAmount + " for user_id" + ff.getUserId()));
                    }
                } else {
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, new FacesMessage("Either You Have Paid All Installments Or Lesser Amount Than Installment Is To Be Paid for user_id " + ff.getUserId() + "Please check!"));
                }
            }

        }
        // The paid summary replaces the selection table, and paidList is renumbered from 1 and
        // totalled, so the summary counts only rows that were posted.
        chktbl1 = false;
        showPaid = true;
        int k = 1;
        totalPaid = 0;
        for (LoanInfo mm : paidList) {
            mm.setSno(k++);
            totalPaid += mm.getPaidAmount();
        }
        try {
            conn.close();
        } catch (Exception e) {
        }

        return "payMultipleDDEmi.xhtml";
    }

    /**
     * Picks the message setting for the current searchType (DD, RD or FD, case-insensitive). Any
     * other value leaves check empty and falls to the inactive notice, and a null searchType
     * throws. When active, the balance quoted in the SMS is queried after the receipt insert, on
     * the caller's connection.
     */
    private void sendMessage(LoanInfo ff, Connection conn) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        String check = "";
        String mode = "Cash";
        if (searchType.equalsIgnoreCase("DD")) {
            check = obj.checkStatusInMessageSettingTable("Pay DD Emi");
        } else if (searchType.equalsIgnoreCase("RD")) {
            check = obj.checkStatusInMessageSettingTable("Pay RD Emi");
        } else if (searchType.equalsIgnoreCase("FD")) {
            check = obj.checkStatusInMessageSettingTable("Pay FD Emi");
        }

        if (check.equals("active")) {
            double paidAmount = obj.paidAmountByUser(ff.getUserId(), conn);
            String typeMessage = "Dear " + user_info.getFirst_applicantName() + ", Rs. " + ff.getPaidAmount() + " Submit Sucessfully By " + mode + ". Total Deposit Amount Balance is Rs. " + paidAmount + "";
            obj.runMessageUrl(branchId, user_info.getContactNo(), typeMessage, userId, "YOUR_SMS_TEMPLATE_ID", conn);
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
        }
    }

    /**
     * Credits one commission entry per whole installment covered by the row's payment, capped at
     * the plan's maxEmi. It runs only when the row has a DSA code and the plan's commission record
     * is present and not marked "0". It opens its own connection, separate from insertAmount's.
     */
    private void calculateDsaCommission(LoanInfo ff) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        if (ff.getDsacode() != null && !(ff.getDsacode().equals(""))) {
            dsaCommission = 0;
            commissionInfo = obj.checkPlanCommissionDetail(ff.getPlanNo(), conn);
            if (commissionInfo != null && !commissionInfo.getStatusNullCheck().equals("0")) {
                double val = 0;
                double terms = 0;
                // commission only applies when whole installments were paid
                if (ff.getPaidAmount() % ff.getInstallAmount() == 0) {
                    // Only the collection base sets val and terms; for any other base terms stays
                    // 0 and the loop below inserts nothing.
                    if (commissionInfo.getCommissionBase().equalsIgnoreCase("collection")) {
                        val = ff.getInstallAmount();
                        // For example, installment 500 and paid amount 1500 give terms 3, cut to 2
                        // if maxEmi is 2.
                        terms = ff.getPaidAmount() / ff.getInstallAmount();
                        if (terms >= commissionInfo.getMaxEmi()) {
                            terms = (double) commissionInfo.getMaxEmi();
                        }
                    }
                    int emiNo = 0;
                    // EMI numbers continue after those already paid: with amountPaid 1000 and
                    // installment 500, emiNo is 2 + 1 = 3, so two terms are numbered 3 and 4.
                    emiNo = (int) (ff.getAmountPaid() / ff.getInstallAmount());
                    emiNo = emiNo + 1;
                    for (int j = 1; j <= terms; j++) {
                        // Percent commission is taken on one installment, e.g. 2 percent of 500 is
                        // 10; otherwise the fixed value applies, so every term gets the same
                        // amount.
                        if (commissionInfo.getCommission_type().equalsIgnoreCase("percent")) {
                            dsaCommission = (val / 100) * commissionInfo.getCommission_value();
                        } else {
                            dsaCommission = commissionInfo.getCommission_value();
                        }
                        String emiiiNo = String.valueOf(emiNo);
                        // Rounded to at most two decimals with DecimalFormat's default half-even
                        // rounding before it is compared and stored.
                        dsaCommission = Double.parseDouble(new DecimalFormat("##.##").format(dsaCommission));

                        if (dsaCommission > 0) {
                            // When the check reports an existing entry for this user and EMI
                            // number, no commission row is inserted.
                            boolean checkEntry = obj.checkDuplicacyInDsaCommissionTable(ff.getUserId(), emiiiNo);
                            if (!checkEntry) {
                                String dsaName = obj.dsaNameById(ff.getDsacode(), conn);
                                int i = obj.insertDataInDsaCommissionTable(branchId, searchType, ff.getUserId(), ff.getDsacode(), dsaCommission, payDate, emiiiNo);
                                if (i > 0) {
                                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Commission Auto Credited to " + ff.getDsacode() + " - " + dsaName + " Rs.:- " + dsaCommission));
                                }
                            }
                        }
                        // emiNo advances even when nothing is inserted, so each term keeps its own
                        // EMI number.
                        emiNo++;
                    }
                    try {
                        conn.close();
                    } catch (Exception e) {
                    }

                } else {
                    // Also reached when installAmount is 0, since the remainder is then NaN and
                    // never equals 0.
                    val = 0;
                    dsaCommission = 0;
                    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Commission Not Auto Credited Due To EMI Amount not valid for Commission."));
                }
            } else {
                dsaCommission = 0;
            }
        } else {
            dsaCommission = 0;
        }
        try {
            conn.close();
        } catch (Exception e) {
        }
    }

    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public double getTotalDatePayment() {
        return totalDatePayment;
    }

    public void setTotalDatePayment(double totalDatePayment) {
        this.totalDatePayment = totalDatePayment;
    }

    public ArrayList<LoanInfo> getConfirmationList() {
        return confirmationList;
    }

    public boolean isChktbl1() {
        return chktbl1;
    }

    public void setChktbl1(boolean chktbl1) {
        this.chktbl1 = chktbl1;
    }

    public ArrayList<LoanInfo> getAllDDList() {
        return allDDList;
    }

    public void setAllDDList(ArrayList<LoanInfo> allDDList) {
        this.allDDList = allDDList;
    }

    public void setConfirmationList(ArrayList<LoanInfo> confirmationList) {
        this.confirmationList = confirmationList;
    }

    public ArrayList<LoanInfo> getTotalSelection() {
        return totalSelection;
    }

    public void setTotalSelection(ArrayList<LoanInfo> totalSelection) {
        this.totalSelection = totalSelection;
    }

    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }

    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
    }

    public String getDsaCode() {
        return dsaCode;
    }

    public void setDsaCode(String dsaCode) {
        this.dsaCode = dsaCode;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public ArrayList<LoanInfo> getPaidList() {
        return paidList;
    }

    public void setPaidList(ArrayList<LoanInfo> paidList) {
        this.paidList = paidList;
    }

    public boolean isShowPaid() {
        return showPaid;
    }

    public void setShowPaid(boolean showPaid) {
        this.showPaid = showPaid;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public boolean isDisDsa() {
        return disDsa;
    }

    public void setDisDsa(boolean disDsa) {
        this.disDsa = disDsa;
    }

    public String getSelectedCenter() {
        return selectedCenter;
    }

    public void setSelectedCenter(String selectedCenter) {
        this.selectedCenter = selectedCenter;
    }

    public ArrayList<SelectItem> getCenterList() {
        return centerList;
    }

    public void setCenterList(ArrayList<SelectItem> centerList) {
        this.centerList = centerList;
    }

    public String getSearchBase() {
        return searchBase;
    }

    public void setSearchBase(String searchBase) {
        this.searchBase = searchBase;
    }

    public String getSelectLoanNo() {
        return selectLoanNo;
    }

    public void setSelectLoanNo(String selectLoanNo) {
        this.selectLoanNo = selectLoanNo;
    }

    public ArrayList<ReportInfo> getListRd() {
        return listRd;
    }

    public void setListRd(ArrayList<ReportInfo> listRd) {
        this.listRd = listRd;
    }

    public ArrayList<LoanInfo> getListWithoutAmount() {
        return listWithoutAmount;
    }

    public void setListWithoutAmount(ArrayList<LoanInfo> listWithoutAmount) {
        this.listWithoutAmount = listWithoutAmount;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public double getAmountToPaid() {
        return amountToPaid;
    }

    public void setAmountToPaid(double amountToPaid) {
        this.amountToPaid = amountToPaid;
    }

    public double getDsaCommission() {
        return dsaCommission;
    }

    public void setDsaCommission(double dsaCommission) {
        this.dsaCommission = dsaCommission;
    }

    public DsaListInfo getCommissionInfo() {
        return commissionInfo;
    }

    public void setCommissionInfo(DsaListInfo commissionInfo) {
        this.commissionInfo = commissionInfo;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public DataBaseMethods getObj() {
        return obj;
    }

    public void setObj(DataBaseMethods obj) {
        this.obj = obj;
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

}
