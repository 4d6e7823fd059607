/*
 * A view-scoped JSF bean drives a page where staff pick an MIS account, review its installment
 * schedule and record an amount paid out to the holder. checkDetail loads the account, works out
 * the total payable and a per-term default amount, and colours each schedule row. forPaymentMode
 * switches the page flags for cash, transfer or any other mode. misTransaction checks the amount
 * against what has already been paid out and saves a receipt. It then lowers company capital or a
 * bank balance, or credits the holder's savings account, and resets the form. checkDetail must run
 * before the methods that read user_info, and each method opens and closes its own connection.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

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
 * Being view-scoped, field values survive postbacks of the same view, so what checkDetail loads is
 * still there when forPaymentMode and misTransaction run.
 */
@ManagedBean(name = "misPayment")
@ViewScoped
public class MisPaymentBean implements Serializable {

    /**
     * Null until checkDetail runs; the transfer branch of forPaymentMode, checkPaidDetail,
     * misTransaction, sendMessage and detailsForRDFDPrint all dereference it.
     */
    UserInfo user_info;
    Date closeDate;
    Date newMaturityDate;
    Date chequeDate;
    /**
     * Captured once when the bean is created and not refreshed; misTransaction records it as the
     * receipt and deposit date, and detailsForRDFDPrint stores it as the receipt date.
     */
    Date currentDate = new Date();
    Date maxDate;
    Date instlmntDate;
    /**
     * Account number chosen from the autocomplete; checkDetail cuts it at the first "/" before any
     * lookup.
     */
    String user_no;
    String receipt_no;
    String chequeNo;
    String bankName;
    String paymentMode;
    String strNewMaturirtyDate;
    String status;
    String pageName;
    String instlmnt_no;
    /**
     * "Yes" or "No" choice for cash payments, compared ignoring case; misTransaction clears it
     * after each successful payment.
     */
    String transfer;
    String submittedBankName;
    String label;
    String searchType = "12";
    /**
     * Schedule filled by checkDetail, with each row tagged "paid", "due" or "upcoming" for
     * display.
     */
    ArrayList<InstallmentInfo> list;
    ArrayList<InstallmentInfo> paidList;
    ArrayList<InstallmentInfo> rdPayList;
    List<String> nameList;
    double interest;
    double maturity_value;
    double amount;
    double penalty;
    double newMaturirtyValue;
    double newIntrest;
    double insAmount;
    double totalPaid;
    /**
     * paybleAmount split evenly over the terms and rounded to two decimals; it is also the default
     * and reset value of amount.
     */
    double monthlyAmount;
    /**
     * Maturity value minus installment amount, the ceiling that misTransaction checks each payment
     * against.
     */
    double paybleAmount;
    double currentbalanceOfSavingAccount;
    /**
     * Page flags: value shows the account details once loaded, value1 the cash panel and value2
     * the panel for other modes; forPaymentMode sets the last two.
     */
    boolean value,
            value1,
            value2,
            showTransfer,
            showTransferSelect,
            disableAmount,
            showEmiList,
            transferMode;
    String savingAccountNo;
    String voucherNo;
    ArrayList<SelectItem> bankList;
    ArrayList<SelectItem> bankNameList;
    int totalPay = 0;
    /**
     * Result of paymentReceipt for the latest attempt, stored even when it is below 1;
     * detailsForRDFDPrint puts it in the session.
     */
    int myId = 0;
    String ifscCode;
    String userId;
    DataBaseMethods dbm = new DataBaseMethods();
    DataBaseIncomeExpense ff = new DataBaseIncomeExpense();

    /**
     * Reads branchId from the existing session, so a session holding that attribute must already
     * exist, because the cast unboxes it. It then loads both bank lists, the next receipt number
     * and the next voucher number for "expense_table", using one connection that is closed
     * afterwards.
     */
    public MisPaymentBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        bankList = new DataBaseIncomeExpense().allBankList(conn);
        receipt_no = String.valueOf(dbm.receiptNo());
        bankNameList = dbm.bankNameSelectItemList(conn);
        voucherNo = dbm.generateVoucherNo(branchId, "expense_table", conn);
        try {
            // Close failures are swallowed here and in every other method, so they never reach the
            // page.
            conn.close();
        } catch (Exception e) {
        }
    }

    /**
     * Suggestions are limited to the session's branch, the "MIS" scheme and the logged-in user id;
     * the result is also kept in nameList.
     */
    public List<String> completeUserNo(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        nameList = new DataBaseAutoCompAndDuplicate().userAccoutnNoFrequencyWise(branchId, name, "MIS", dbm.userId());
        return nameList;
    }

    public void checkDetail() throws ParseException {
        Connection conn = DataBaseConnection.JAVAConnection();
        // A suggestion may carry text after a "/"; only the part before it is the account number,
        // so "1021/name" becomes "1021".
        if (user_no.contains("/")) {
            user_no = user_no.substring(0, user_no.indexOf("/"));
        }
        user_info = dbm.userInfoDuringTransaction(user_no);
        value = true;
        // For example, a maturity value of 112000 and an installment amount of 100000 give
        // paybleAmount 12000; over 12 terms monthlyAmount becomes 1000.0.
        paybleAmount = user_info.getMaturity_value() - user_info.getInstallment_amount();
        // The "##.##" pattern keeps at most two decimals, so 10000 / 3 = 3333.333... is formatted
        // as "3333.33" and parsed back to the double 3333.33.
        monthlyAmount = Double.parseDouble(new DecimalFormat("##.##").format(paybleAmount / user_info.getTerms()));
        amount = monthlyAmount;
        list = dbm.misDepositList(user_info, conn);
        showEmiList = true;
        // Rows not marked "Paid" are sorted by comparing their dd/MM/yyyy date with the current
        // moment; a date equal to today parses to midnight, so it is already "due".
        for (int l = 0; l < list.size(); l++) {
            Date dt = new Date();
            if (list.get(l).getStatus().equals("Paid")) {
                list.get(l).setColorStatus("paid");
            } else {
                SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
                Date tempDt = f.parse(list.get(l).getIns_date());
                if (tempDt.before(dt)) {
                    list.get(l).setColorStatus("due");
                } else {
                    list.get(l).setColorStatus("upcoming");
                }
            }
        }

        // Reset before summing, so that repeated lookups in the same view do not add onto the
        // previous total.
        totalPaid = 0;
        for (InstallmentInfo ff : list) {
            totalPaid += ff.getPaidAmount();
        }
        try {
            conn.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Requires checkDetail to have run, since it reads user_info; it fills rdPayList with the
     * account's payment entries.
     */
    public void checkPaidDetail() {
        Connection conn = DataBaseConnection.JAVAConnection();
        rdPayList = dbm.checkRdFdPaidDetailByUserNo(user_info.getUser_no());
        try {
            conn.close();
        } catch (Exception e) {
        }
    }

    /**
     * Called when the chosen mode changes; it reads paymentMode, so a null value throws at the
     * first test. The empty string hides both panels, "cash" must match exactly, and "transfer"
     * matches ignoring case. Any other text shows the second panel, with the mode as its label.
     * Each non-empty branch clears the cheque number, bank, transfer choice and cheque date, so
     * values typed for an earlier mode are not submitted.
     */
    public void forPaymentMode() {
        Connection conn = DataBaseConnection.JAVAConnection();
        if (paymentMode.equals("")) {
            transferMode = false;
            value2 = false;
            value1 = false;
        } else if (paymentMode.equals("cash")) {
            value1 = true;
            value2 = false;
            showTransfer = false;
            showTransferSelect = true;
            transferMode = false;
            chequeNo = "";
            bankName = "";
            transfer = "";
            chequeDate = null;
        } else if (paymentMode.equalsIgnoreCase("transfer")) {
            // Finds the savings account linked to the holder's share-holder number and shows its
            // balance, which depends on user_info from checkDetail.
            savingAccountNo = dbm.savingAccountByShareHolderNo(user_info.getShareHolderNo());
            UserInfo info = null;
            info = dbm.savingAccountDetailByAccountNo(savingAccountNo);
            currentbalanceOfSavingAccount = info.getAmount();
            transferMode = true;
            value1 = false;
            value2 = false;
            showTransfer = false;
            showTransferSelect = true;
            chequeNo = "";
            bankName = "";
            transfer = "";
            chequeDate = null;
        } else {
            label = paymentMode;
            transferMode = false;
            value2 = true;
            value1 = false;
            showTransferSelect = false;
            showTransfer = true;
            chequeNo = "";
            bankName = "";
            transfer = "";
            chequeDate = null;
        }
        try {
            conn.close();
        } catch (Exception ee) {
        }
    }

    /**
     * Checks run in order: a pending earlier payment, a positive amount, something still payable,
     * and the amount fitting in what remains. On success it returns "misPayment.xhtml" so the page
     * reloads; every failure returns "" and stays on the page with a message.
     */
    public String misTransaction() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        // Defaults to "No" when the page posted no choice, so such a cash payment takes the first
        // cash branch.
        if (transfer == null || transfer.equals("")) {
            transfer = "No";
        }
        Connection conn = DataBaseConnection.JAVAConnection();
        // && binds tighter than ||, so "N/A" is set for cash without transfer and for transfer
        // mode regardless of the transfer choice; in other cases the bank chosen on the page is
        // kept.
        if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No") || paymentMode.equalsIgnoreCase("transfer")) {
            submittedBankName = "N/A";
        }
        // If the receipt number was taken after the page loaded, a fresh one is drawn before
        // saving.
        boolean z = new DataBaseMethodsDuplicate().receiptDuplicacy(receipt_no);
        if (z) {
            receipt_no = String.valueOf(dbm.receiptNo());
        }
        boolean status = dbm.rd_FdPayStatus(user_no);
        if (status) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Approve Your Previous Payment To Make Further Payment"));
        } else if (amount <= 0) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Enter A Valid Amount"));
        } else {
            // Total already paid out on this account. For example, paybleAmount 12000 with 11500
            // paid leaves 500: an amount of 1000 is refused with "Only Rs. 500.0 Is Left", while
            // 500 or less is saved.
            double paidAmount = dbm.returnMisInterestAmount(user_no, conn);
            if (paybleAmount > paidAmount) {
                double remainingAmount = paybleAmount - paidAmount;
                if (remainingAmount >= amount) {
                    int n = dbm.paymentReceipt(branchId, user_no, 0, currentDate, paymentMode, chequeNo, chequeDate, bankName, penalty,
                            receipt_no, submittedBankName, user_info.getScheme_type(), "", user_info.getDsaCode(), amount);
                    // Kept for detailsForRDFDPrint, which the cash branches call next.
                    myId = n;
                    if (n >= 1) {
                        // Runs for every saved receipt, before any balance change specific to the
                        // mode.
                        sendMessage();
                        if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("No")) {
                            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
                            // Cash without transfer comes out of company capital; cash with
                            // transfer comes out of the balance of submittedBankName instead.
                            dbm.decreaseCapitalCompanyAmount(branchId, amount);
                            // Must run before the window opens, so the receipt page finds its
                            // values in the session.
                            detailsForRDFDPrint();
                            RequestContext.getCurrentInstance().execute("window.open('rd_fdReceipt.xhtml')");
                        } else if (paymentMode.equalsIgnoreCase("Cash") && transfer.equalsIgnoreCase("Yes")) {
                            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully..."));
                            dbm.decreaseBankBalance(submittedBankName, amount, conn);
                            detailsForRDFDPrint();
                            RequestContext.getCurrentInstance().execute("window.open('rd_fdReceipt.xhtml')");
                        } else if (paymentMode.equalsIgnoreCase("transfer")) {
                            savingAccountNo = dbm.savingAccountByShareHolderNo(user_info.getShareHolderNo());
                            // Records an approved deposit into the holder's savings account, then
                            // sets that account's balance to the freshly read balance plus amount.
                            // remainingAmount is reused for the new balance, so a balance of 2000
                            // and an amount of 1000 store 3000.
                            int k = dbm.userDeposit(branchId, savingAccountNo, String.valueOf(amount), currentDate,
                                    paymentMode, chequeNo, chequeDate, bankName, "approved", submittedBankName, "Mis Interest Credit", "");
                            if (k >= 1) {
                                currentbalanceOfSavingAccount = dbm.savingAccountDetailByAccountNo(savingAccountNo).getAmount();
                                remainingAmount = currentbalanceOfSavingAccount + amount;
                                dbm.increaseSavingAccountAmount(remainingAmount, savingAccountNo);
                                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Transfer  SuccessFully in Saving Account No. " + savingAccountNo));
                            } else {
                                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
                                try {
                                    conn.close();
                                } catch (Exception e) {
                                }
                                return "";
                            }
                        } else {
                            // Any other mode only saves the receipt: no balance is changed and no
                            // receipt window opens.
                            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Payment Done SuccessFully... Please Approve Your Payment"));
                        }
                        // After any successful branch the form is reset: amount returns to
                        // monthlyAmount, a new receipt number is drawn ("1" if it comes back
                        // empty), and the bank list is reloaded.
                        value2 = false;
                        bankName = "";
                        chequeNo = "";
                        paymentMode = "";
                        showEmiList = false;
                        showTransfer = false;
                        showTransferSelect = false;
                        transfer = "";
                        amount = monthlyAmount;
                        penalty = 0.0;
                        bankName = "";
                        chequeNo = "";
                        chequeDate = null;
                        receipt_no = String.valueOf(dbm.receiptNo());
                        if (receipt_no.equals("")) {
                            receipt_no = "1";
                        }
                        bankList = new DataBaseIncomeExpense().allBankList(conn);
                        try {
                            conn.close();
                        } catch (Exception e) {
                        }
                        return "misPayment.xhtml";
                    } else {
                        FacesContext fc = FacesContext.getCurrentInstance();
                        fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
                    }
                } else {
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, new FacesMessage("Only Rs. " + remainingAmount + " Is Left in Selected RD No."));
                }
            } else {
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Either You Have Paid All Installments Or Lesser Amount Than Installment Is To Be Paid.Please check!"));
            }
        }
        try {
            conn.close();
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Queues a text to the holder's contact number with status "pending" only when the "Pay RD
     * Emi" setting reads "active"; otherwise it adds a page notice and the payment still stands.
     * It reads user_no, amount and paymentMode, so it must run before misTransaction resets them.
     */
    private void sendMessage() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        userId = dbm.userId();
        String check = dbm.checkStatusInMessageSettingTable("Pay RD Emi");
        if (check.equals("active")) {
            // Amount is a double and prints with a decimal, for example "Rs. 1000.0".
            String typeMessage = "Dear " + user_no + " - " + user_info.getFirst_applicantName() + ", Rs. " + amount + " Return Sucessfully By " + paymentMode;
            dbm.runMessageUrl(branchId, user_info.getContactNo(), typeMessage, userId, "pending", conn);
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
        }
        try {
            conn.close();
        } catch (Exception e) {
        }
    }

    /**
     * Copies the receipt fields into the HTTP session for rd_fdReceipt.xhtml, replacing any
     * earlier receipt's values in that session; myId and user_info must be set first.
     */
    public void detailsForRDFDPrint() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("id", myId);
        ss.setAttribute("shareHolderNo", user_info.getShareHolderNo());
        ss.setAttribute("frequency", user_info.getFrequency());
        ss.setAttribute("office_application_no", user_info.getOffice_application_no());
        ss.setAttribute("scheme_type", user_info.getScheme_type());
        ss.setAttribute("rd_fdNo", user_no);
        ss.setAttribute("maturityDate", user_info.getStrMatDate());
        ss.setAttribute("date", currentDate);
        ss.setAttribute("issue_date", user_info.getOffice_date());
        ss.setAttribute("maturity_value", user_info.getMaturity_value());
        ss.setAttribute("receipt_no", receipt_no);
        ss.setAttribute("installment_amount", amount);
        ss.setAttribute("plan_no", user_info.getPlan_no());
    }

    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public Date getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public Date getNewMaturityDate() {
        return newMaturityDate;
    }

    public void setNewMaturityDate(Date newMaturityDate) {
        this.newMaturityDate = newMaturityDate;
    }

    public Date getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(Date chequeDate) {
        this.chequeDate = chequeDate;
    }

    public Date getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(Date currentDate) {
        this.currentDate = currentDate;
    }

    public Date getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    public Date getInstlmntDate() {
        return instlmntDate;
    }

    public void setInstlmntDate(Date instlmntDate) {
        this.instlmntDate = instlmntDate;
    }

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * Bound to the mode selector; forPaymentMode reads the new value afterwards.
     */
    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getStrNewMaturirtyDate() {
        return strNewMaturirtyDate;
    }

    public void setStrNewMaturirtyDate(String strNewMaturirtyDate) {
        this.strNewMaturirtyDate = strNewMaturirtyDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public String getInstlmnt_no() {
        return instlmnt_no;
    }

    public void setInstlmnt_no(String instlmnt_no) {
        this.instlmnt_no = instlmnt_no;
    }

    public String getTransfer() {
        return transfer;
    }

    public void setTransfer(String transfer) {
        this.transfer = transfer;
    }

    public String getSubmittedBankName() {
        return submittedBankName;
    }

    public void setSubmittedBankName(String submittedBankName) {
        this.submittedBankName = submittedBankName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    /**
     * Rows carry the colorStatus that checkDetail sets.
     */
    public ArrayList<InstallmentInfo> getList() {
        return list;
    }

    public void setList(ArrayList<InstallmentInfo> list) {
        this.list = list;
    }

    public ArrayList<InstallmentInfo> getPaidList() {
        return paidList;
    }

    public void setPaidList(ArrayList<InstallmentInfo> paidList) {
        this.paidList = paidList;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public double getInterest() {
        return interest;
    }

    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getMaturity_value() {
        return maturity_value;
    }

    public void setMaturity_value(double maturity_value) {
        this.maturity_value = maturity_value;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * The page may override the default monthlyAmount; misTransaction refuses zero or negative
     * values and values above what is still payable.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getPenalty() {
        return penalty;
    }

    public void setPenalty(double penalty) {
        this.penalty = penalty;
    }

    public double getNewMaturirtyValue() {
        return newMaturirtyValue;
    }

    public void setNewMaturirtyValue(double newMaturirtyValue) {
        this.newMaturirtyValue = newMaturirtyValue;
    }

    public double getNewIntrest() {
        return newIntrest;
    }

    public void setNewIntrest(double newIntrest) {
        this.newIntrest = newIntrest;
    }

    public double getInsAmount() {
        return insAmount;
    }

    public void setInsAmount(double insAmount) {
        this.insAmount = insAmount;
    }

    /**
     * Sum of paidAmount over list, recomputed on each checkDetail.
     */
    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public boolean isValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public boolean isValue1() {
        return value1;
    }

    public void setValue1(boolean value1) {
        this.value1 = value1;
    }

    public boolean isValue2() {
        return value2;
    }

    public void setValue2(boolean value2) {
        this.value2 = value2;
    }

    public boolean isShowTransfer() {
        return showTransfer;
    }

    public void setShowTransfer(boolean showTransfer) {
        this.showTransfer = showTransfer;
    }

    public boolean isShowTransferSelect() {
        return showTransferSelect;
    }

    public void setShowTransferSelect(boolean showTransferSelect) {
        this.showTransferSelect = showTransferSelect;
    }

    public boolean isDisableAmount() {
        return disableAmount;
    }

    public void setDisableAmount(boolean disableAmount) {
        this.disableAmount = disableAmount;
    }

    public boolean isShowEmiList() {
        return showEmiList;
    }

    public void setShowEmiList(boolean showEmiList) {
        this.showEmiList = showEmiList;
    }

    public ArrayList<SelectItem> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<SelectItem> bankList) {
        this.bankList = bankList;
    }

    public ArrayList<SelectItem> getBankNameList() {
        return bankNameList;
    }

    public void setBankNameList(ArrayList<SelectItem> bankNameList) {
        this.bankNameList = bankNameList;
    }

    public int getTotalPay() {
        return totalPay;
    }

    public void setTotalPay(int totalPay) {
        this.totalPay = totalPay;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<InstallmentInfo> getRdPayList() {
        return rdPayList;
    }

    public void setRdPayList(ArrayList<InstallmentInfo> rdPayList) {
        this.rdPayList = rdPayList;
    }

    public double getMonthlyAmount() {
        return monthlyAmount;
    }

    public void setMonthlyAmount(double monthlyAmount) {
        this.monthlyAmount = monthlyAmount;
    }

    public double getPaybleAmount() {
        return paybleAmount;
    }

    public void setPaybleAmount(double paybleAmount) {
        this.paybleAmount = paybleAmount;
    }

    /**
     * Zero until misTransaction saves a receipt for the first time.
     */
    public int getMyId() {
        return myId;
    }

    public void setMyId(int myId) {
        this.myId = myId;
    }

    public boolean isTransferMode() {
        return transferMode;
    }

    public void setTransferMode(boolean transferMode) {
        this.transferMode = transferMode;
    }

    public String getSavingAccountNo() {
        return savingAccountNo;
    }

    public void setSavingAccountNo(String savingAccountNo) {
        this.savingAccountNo = savingAccountNo;
    }

    /**
     * Filled by the transfer branch of forPaymentMode for display, and read again in
     * misTransaction just before crediting.
     */
    public double getCurrentbalanceOfSavingAccount() {
        return currentbalanceOfSavingAccount;
    }

    public void setCurrentbalanceOfSavingAccount(double currentbalanceOfSavingAccount) {
        this.currentbalanceOfSavingAccount = currentbalanceOfSavingAccount;
    }
}
