/*
 * Backs a view-scoped JSF page for finding a loan by type and number, listing its EMI payment
 * receipts, and viewing, editing, printing or deleting one receipt. The constructor loads the loan
 * type choices; completeLoanNo feeds an autocomplete once loanType is chosen, and userInfo loads
 * the member, loan and receipt list for the picked loanNo. checkDeleteDetail then marks which
 * receipts may be deleted. Edit and print hand the selection to other pages through HTTP session
 * attributes, while delete removes a receipt, reverses its effect on company or bank balances and
 * reloads the data. Several actions read the Integer branchId from the existing session.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

@ManagedBean(name = "manageLoanEmi")
@ViewScoped
public class ManageLoanEmiBean implements Serializable {

    /**
     * obj and db are two separate DataBaseMethods instances, and the methods below call one or the
     * other.
     */
    DataBaseMethods obj = new DataBaseMethods();
    private static final long serialVersionUID = 1L;
    UserInfo user_info;
    LoanInfo loan_info;
    String loanType;
    /**
     * loanNo holds the text picked in the autocomplete until userInfo trims it; id is overwritten
     * by delete with the removed receipt's id.
     */
    String loanNo, id;
    List<String> nameList;
    /**
     * show is true once a receipt list has been loaded; value is true when the selected receipt
     * was paid by cheque.
     */
    boolean show, value;
    ArrayList<LoanEmiReceiptInfo> loanReceipt_info;
    LoanEmiReceiptInfo selectedReceipt;
    ArrayList<SelectItem> loanTypeList;
    DataBaseMethods db = new DataBaseMethods();

    public ManageLoanEmiBean() {
        Connection conn = DataBaseConnection.JAVAConnection();
        loanTypeList = obj.loanTypeList(conn);
        try {
            conn.close();
        } catch (Exception ex) {
        }
    }

    /**
     * Autocomplete callback that returns loan numbers of the chosen loanType for the branch
     * matching the typed text. Without a loanType it only adds a message and returns the previous
     * nameList, which is null before any successful lookup.
     */
    public List<String> completeLoanNo(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        // The connection is opened even when loanType is empty and is closed before returning.
        Connection conn = DataBaseConnection.JAVAConnection();
        if (loanType != null && !loanType.equals("")) {
            DataBaseAutoCompAndDuplicate obj2 = new DataBaseAutoCompAndDuplicate();
            nameList = obj2.showLoanNoByLoanTypeForEmiDelete(branchId, name, loanType, conn);
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Loan Type First"));
        }
        try {
            conn.close();
        } catch (Exception ex) {
        }
        return nameList;
    }

    /**
     * Loads member, loan and receipts for loanType and loanNo, so both must be set before this
     * action runs.
     */
    public void userInfo() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        // Keeps only the text before the first "/", so the loan number is expected as
        // "number/...". A value with no "/", such as one already trimmed by an earlier call, is
        // used as it is.
        if (loanNo.indexOf("/") >= 0) {
            loanNo = loanNo.substring(0, loanNo.indexOf("/"));
        }
        user_info = obj.userInfoByLoanNoLoanType(loanNo, loanType, conn);
        loan_info = obj.loanInfoByLoanNoLoanType(loanNo, loanType, conn);
        // Unlike the two lookups above, the receipt query takes branchId and no connection. A null
        // result hides the receipt table; a non-null list, even an empty one, shows it.
        loanReceipt_info = obj.loanReceiptInfoByLoanNoLoanType(branchId, loanNo, loanType);
        if (loanReceipt_info != null) {
            checkDeleteDetail();
            show = true;
        } else {
            show = false;
        }
        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Sets the delete flag on each loaded receipt and must run only after loanReceipt_info is
     * non-null.
     */
    private void checkDeleteDetail() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        // The freeze check repeats for every receipt with the same branch and session; with three
        // receipts and no freeze, only index 2 stays deletable.
        for (int i = 0; i < loanReceipt_info.size(); i++) {
            //If the selected financial year is frozen, disable delete; otherwise only the last receipt can be deleted
            if (db.checkDataFreezing(branchId, DataBaseMethods.selectedSessionDetail(), conn)) {
                loanReceipt_info.get(i).setDisableDelete(true);
            } else {
                if (i == (loanReceipt_info.size() - 1)) {
                    loanReceipt_info.get(i).setDisableDelete(false);
                } else {
                    loanReceipt_info.get(i).setDisableDelete(true);
                }
            }

        }
        try {
            conn.close();
        } catch (Exception ex) {
        }
    }

    /**
     * The match on "cheque" is case-sensitive, so a pay mode of "Cheque" gives value false.
     */
    public void viewDetails() {
        if (selectedReceipt.getPay_mode().equals("cheque")) {
            value = true;
        } else {
            value = false;
        }
    }

    /**
     * Passes the selection, member and loan to the edit page through session attributes and
     * returns the navigation outcome "editLoanPaymentReceipt".
     */
    public String editDetails() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("selectedReceipt", selectedReceipt);
        ss.setAttribute("user_info", user_info);
        ss.setAttribute("loan_info", loan_info);
        return "editLoanPaymentReceipt";
    }

    /**
     * Only a receipt whose status is "approved", case ignored, is printed: its details are stored
     * in session attributes and loanPayReceipt.xhtml and loanPayReceipt2.xhtml are opened through
     * PrimeFaces RequestContext.
     */
    public void printDetails() {
        // The receipt id must be a numeric string; this parse runs before the status check, so a
        // non-numeric id throws NumberFormatException even for an unapproved receipt.
        int id = Integer.valueOf(selectedReceipt.getId());
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        if (selectedReceipt.getStatus().equalsIgnoreCase("approved")) {
            ss.setAttribute("shareHolderNo", user_info.getShareHolderNo());
            ss.setAttribute("loanNo", loanNo);
            ss.setAttribute("receipt_no", selectedReceipt.getReceipt_no());
            ss.setAttribute("installment_amount", selectedReceipt.getAmount());
            ss.setAttribute("loanType", loanType);
            ss.setAttribute("receipt_date", selectedReceipt.getStrPayDate());
            ss.setAttribute("instlmnt_no", selectedReceipt.getEmiNoStr());
            ss.setAttribute("id", id);
            ss.setAttribute("payMode", selectedReceipt.getPay_mode() + " " + selectedReceipt.getChq_no());
            RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
            RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt2.xhtml')");
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Approve This Payment First"));
        }
    }

    /**
     * Same flow as printDetails but opens one window and adds the member's saving deposits on the
     * receipt's pay date to the printed amount.
     */
    public void printLoanAndSavingDetails() {
        int id = Integer.valueOf(selectedReceipt.getId());
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        if (selectedReceipt.getStatus().equalsIgnoreCase("approved")) {
            String svno = db.savingAccountByShareHolderNo(user_info.getShareHolderNo());
            ss.setAttribute("shareHolderNo", user_info.getShareHolderNo());
            ss.setAttribute("loanNo", loanNo);
            ss.setAttribute("receipt_no", selectedReceipt.getReceipt_no());
            // Both date bounds are the pay date formatted as yyyy-MM-dd, so the range is that
            // single day: an amount of 1000 with 200 deposited that day stores 1200.
            ss.setAttribute("installment_amount", selectedReceipt.getAmount()+db.savingDepositBetweenDate(svno, (new SimpleDateFormat("yyyy-MM-dd").format(selectedReceipt.getPay_date())), (new SimpleDateFormat("yyyy-MM-dd").format(selectedReceipt.getPay_date()))));
            ss.setAttribute("loanType", loanType);
            ss.setAttribute("receipt_date", selectedReceipt.getStrPayDate());
            ss.setAttribute("instlmnt_no", selectedReceipt.getEmiNoStr());
            ss.setAttribute("id", id);
            ss.setAttribute("payMode", selectedReceipt.getPay_mode() + " " + selectedReceipt.getChq_no());
            RequestContext.getCurrentInstance().execute("window.open('loanPayReceipt.xhtml')");
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Approve This Payment First"));
        }
    }

    /**
     * Deletes the selected receipt only when its pay date passes checkDataFreezeValidation and its
     * pay mode is not Transfer; flag decides which path runs and which message is shown.
     */
    public void delete() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        int flag = 1; //1 means deletable //0 means entry is outside the active financial year //99 means transfer entry
        boolean chk = obj.checkDataFreezeValidation(selectedReceipt.getPay_date());
        if (!chk) {
            flag = 0;
        }

        // The Transfer check runs second, so a transfer entry outside the active year ends with
        // flag 99 and the transfer message.
        if (selectedReceipt.getPay_mode().equalsIgnoreCase("Transfer")) {
            flag = 99;
        }

        FacesContext fc = FacesContext.getCurrentInstance();
        if (flag == 1) {
            id = selectedReceipt.getId();
            String pMode = selectedReceipt.getPay_mode();
            Double amt = selectedReceipt.getAmount();
            String bankId = selectedReceipt.getTransferBank();
            double interestAmount = selectedReceipt.getInterestAmount();
            // Principal is the part of the amount not counted as interest: 1000 paid with 150
            // interest gives 850.
            double principal = amt - interestAmount;
            // The amounts are read from selectedReceipt before removal, so the balance reversal
            // below does not depend on the reloaded list.
            int n = obj.removeLoanEmiPayReceipt(id);
            if (n >= 1) {
                fc.addMessage(null, new FacesMessage("Receipt Removed Successfully"));
                // here delete loan entry in loan closer table
                if (selectedReceipt.getEmiNo() == -1) {
                    obj.deleteFromAddLoanCloser(loanNo, conn);
                    obj.updatePaidStatusLoanTables(loanNo, loanType, conn);
                }
                user_info = obj.userInfoByLoanNoLoanType(loanNo, loanType, conn);
                loan_info = obj.loanInfoByLoanNoLoanType(loanNo, loanType, conn);
                loanReceipt_info = obj.loanReceiptInfoByLoanNoLoanType(branchId, loanNo, loanType);
                checkDeleteDetail();
                // Cash with no bank (null or "N/A") reverses company amounts, taking interest off
                // capital and passing principal to increaseSharedCompanyAmount; every other case
                // lowers the named bank's balance by the whole amount.
                if (pMode.equalsIgnoreCase("cash") && (bankId == null || bankId.equalsIgnoreCase("N/A"))) {
                    obj.decreaseCapitalCompanyAmount(branchId, interestAmount);
                    obj.increaseSharedCompanyAmount(branchId, principal, conn);
                } else if (pMode.equalsIgnoreCase("cash") && !bankId.equalsIgnoreCase("N/A") && bankId != null) {
                    obj.decreaseBankBalance(bankId, amt, conn);
                } else {
                    obj.decreaseBankBalance(bankId, amt, conn);
                }
                // The commission row for this loan and EMI number is removed too; loan_info here
                // is the value just reloaded.
                obj.deleteFromDsaCommissionTable(loan_info.getLoanNo(), selectedReceipt.getEmiNo());
            } else {
                fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
            }
        } else if (flag == 0) {
            fc.addMessage(null, new FacesMessage("Your Selected Financial Year is: " + DataBaseMethods.selectedSessionDetail() + " and Entry Date is:" + " " + selectedReceipt.getStrPayDate() + ". Selected Entry is Not in Active Financial year, Due to you can't Delete. Thank You!!! "));
        } else if (flag == 99) {
            fc.addMessage(null, new FacesMessage("Transfer Entry Delete option is Not Available Right Now. If any issue, Please contact to administrator. Thank You!!! "));
        }
        // Reached on every flag path, so the connection opened at the start is always closed; a
        // failure on close is ignored.
        try {
            conn.close();
        } catch (Exception ex) {
        }
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the value
     */
    public boolean isValue() {
        return value;
    }

    /**
     * @param value the value to set
     */
    public void setValue(boolean value) {
        this.value = value;
    }

    /**
     * @return the selectedReceipt
     */
    public LoanEmiReceiptInfo getSelectedReceipt() {
        return selectedReceipt;
    }

    /**
     * @param selectedReceipt the selectedReceipt to set
     */
    public void setSelectedReceipt(LoanEmiReceiptInfo selectedReceipt) {
        this.selectedReceipt = selectedReceipt;

    }

    /**
     * @return the loanReceipt_info
     */
    public ArrayList<LoanEmiReceiptInfo> getLoanReceipt_info() {
        return loanReceipt_info;
    }

    /**
     * @param loanReceipt_info the loanReceipt_info to set
     */
    public void setLoanReceipt_info(ArrayList<LoanEmiReceiptInfo> loanReceipt_info) {
        this.loanReceipt_info = loanReceipt_info;
    }

    /**
     * @return the show
     */
    public boolean isShow() {
        return show;
    }

    /**
     * @param show the show to set
     */
    public void setShow(boolean show) {
        this.show = show;
    }

    /**
     * @return the loan_info
     */
    public LoanInfo getLoan_info() {
        return loan_info;
    }

    /**
     * @param loan_info the loan_info to set
     */
    public void setLoan_info(LoanInfo loan_info) {
        this.loan_info = loan_info;
    }

    /**
     * @return the loanType
     */
    public String getLoanType() {
        return loanType;
    }

    /**
     * @param loanType the loanType to set
     */
    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    /**
     * @return the loanNo
     */
    public String getLoanNo() {
        return loanNo;
    }

    /**
     * @param loanNo the loanNo to set
     */
    public void setLoanNo(String loanNo) {
        // Receives the raw autocomplete value, which userInfo later cuts at the first "/".
        this.loanNo = loanNo;
    }

    /**
     * @return the user_info
     */
    public UserInfo getUser_info() {
        return user_info;
    }

    /**
     * @param user_info the user_info to set
     */
    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    /**
     * @return the loanTypeList
     */
    public ArrayList<SelectItem> getLoanTypeList() {
        return loanTypeList;
    }

    /**
     * @param loanTypeList the loanTypeList to set
     */
    public void setLoanTypeList(ArrayList<SelectItem> loanTypeList) {
        this.loanTypeList = loanTypeList;
    }
}
