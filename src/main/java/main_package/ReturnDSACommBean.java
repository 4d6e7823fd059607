/*
 * Records a return entry against a person chosen from a branch list, paid by cash, by transfer
 * into a saving account, or by cheque, demand draft or NEFT. The constructor loads the selectable
 * list for the session's branch. Ajax handlers then react to the form: checkPaymentMode shows the
 * matching inputs, savingAccountDetail resolves the account chosen in the autocomplete, and
 * checkBank fills the bank branch. addReturnBorrow checks the amount, records the entry, and then
 * applies the balance change for the chosen mode. For a transfer, savingAccountDetail must run
 * before addReturnBorrow, because savingNo is set only there.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

/**
 * Pages refer to the bean as "returnDSAComm", and view scope keeps the form state across ajax
 * calls on one page.
 */
@ManagedBean(name = "returnDSAComm")
@ViewScoped
public class ReturnDSACommBean implements Serializable {
    
    String name, description, selectedName, paymentMode, chequeNo, savingAccountNo, bankBranch, bankName, label, borrowAmount;
    /**
     * Set only when the chosen account text contains "/". Otherwise it is reset to empty.
     */
    String savingNo="";
    /**
     * list is filled once in the constructor. bankList is loaded only when the mode is cheque,
     * demand draft or neft.
     */
    ArrayList<SelectItem> list, bankList;
    /**
     * Static, so one list is shared by every instance of this bean.
     */
    public static List<String> savingAccList;
    boolean showCheque, showTransfer;
    double amount;
    UserInfo savingDetail;
    int no;
    /**
     * Defaults to the time the bean is created, unless the form sets it.
     */
    Date payDate = new Date();
    Date chequeDate;
    BankInfo bank_info;
    DataBaseMethods obj = new DataBaseMethods();
    /**
     * Read from the session in the constructor and read again in completeText and addReturnBorrow.
     */
    int branchId;

    public ReturnDSACommBean() {
        // getSession(true) creates a session if none exists, but branchId is unboxed right away. A
        // session without a branchId attribute therefore throws NullPointerException.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
        branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        list = obj.allDsaList(branchId, "Other", conn);
        try {
            conn.close();
        } catch (Exception e) {
        }
    }
    
    // Show Saving Account Detail
    public void savingAccountDetail(){
        // Keeps the text before the first "/", for example "S101/xyz" becomes "S101". Text without
        // "/" sets savingNo to empty, and the lookup still runs with that value.
        if(savingAccountNo.contains("/")){
            savingNo = savingAccountNo.substring(0, savingAccountNo.indexOf("/"));
        } else {
            savingNo = "";
        }
        savingDetail = obj.savingAccountDetailByAccountNo(savingNo);
    }
    
    // Check Payment Mode
    public void checkPaymentMode() {
        Connection conn = DataBaseConnection.JAVAConnection();
        // Any mode text not matched by these three branches leaves showCheque and showTransfer as
        // they were.
        if (paymentMode.equalsIgnoreCase("Cash")) {
            showCheque = false;
            showTransfer = false;
        } else if (paymentMode.equalsIgnoreCase("Transfer")) {
            showCheque = false;
            showTransfer = true;
        } else if (paymentMode.equalsIgnoreCase("Cheque") || paymentMode.equalsIgnoreCase("Demand Draft") || paymentMode.equalsIgnoreCase("neft")) {
            showTransfer = false;
            bankList = new ArrayList<>();
            bankList = new DataBaseIncomeExpense().allBankList(conn);
            // These label checks match exact case while the outer test ignores case. Only "Cheque"
            // and "neft" get their own labels, so an accepted spelling such as "CHEQUE" falls
            // through to "Demand Draft".
            if (paymentMode.equals("Cheque")) {
                label = "Cheque";
            } else if (paymentMode.equals("neft")) {
                label = "NEFT/RTGS/IMPS";
            } else {
                label = "Demand Draft";
            }
            showCheque = true;
        }
        try {
            conn.close();
        } catch (Exception e) { }
    }

    // Auto Completed Method
    public List<String> completeText(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
        branchId = (Integer) ss.getAttribute("branchId");
        List<String> suggestions = new DataBaseAutoCompAndDuplicate().savingAccountNo(branchId, name);
        // No match only adds a page message. The empty list is still returned, so the autocomplete
        // shows nothing.
        if(suggestions.size()==0){
            FacesContext.getCurrentInstance().addMessage(null,
                new FacesMessage("Saving Account Is not opened till now of Selected Share Holder"));
        }
        return suggestions;
    }

    // Check Bank
    public void checkBank() {
        Connection conn = DataBaseConnection.JAVAConnection();
        // bankName holds the value passed to the lookup as the bank id. A null result throws on
        // the next line before the connection is closed.
        bank_info = obj.obtainBankInfoById(bankName, conn);
        bankBranch = bank_info.getBank_branch();
        try {
            conn.close();
        } catch (Exception e) {
        }

    }

    // Add Return Borrow
    public String addReturnBorrow() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(true);
        branchId = (Integer) ss.getAttribute("branchId");
        // A zero or negative amount is rejected with a message, nothing is recorded, and the
        // method returns "".
        if(amount<=0){
            FacesContext.getCurrentInstance().addMessage(null,
                new FacesMessage("Amount Should be Greater than zero. Please Check..."));
        } else{
            // The entry is recorded first. The mode-specific balance changes below run only if
            // this returns more than zero.
            int i = obj.addDSAReturn(selectedName, amount, description, payDate, chequeNo, chequeDate, bankName, bankBranch, paymentMode, branchId);
        if (i > 0) {
            // Exact-case match, so only "Transfer" credits the saving account. It uses the
            // savingNo that savingAccountDetail set and logs the deposit as "approved" with the
            // note "Commission Credit".
            if (paymentMode.equals("Transfer")) {
                obj.increaseSavingAccountAmountForOdLoan(amount, savingNo);
                obj.userDeposit(branchId, savingNo, String.valueOf(amount), payDate, paymentMode, chequeNo, chequeDate, bankName, "approved", "N/A", "Commission Credit","");
                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(" Emp Incentive Return Sucessfully. Transaction Completed."));
            } else if (paymentMode.equals("Cash")) {
                // Cash reduces the branch's capital by the same amount and completes the entry at
                // once.
                obj.decreaseCapitalCompanyAmount(branchId, amount);
                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(" Emp Incentive Return In Cash Sucessfully. Transaction Completed."));
            } else {
                // Cheque, draft and NEFT only record the entry here, and the message says approval
                // is needed to complete it.
                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(" Emp Incentive Return Added Sucessfully. Please Approve Cheque to complete the transaction."));
            }
            // Returns the outcome "returnDSAComm" on success. Failure paths return "".
            return "returnDSAComm";
        } else {
            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage("Error Occured!!!"));
            return "";
        }
        }
        return "";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSelectedName() {
        return selectedName;
    }

    public void setSelectedName(String selectedName) {
        this.selectedName = selectedName;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(String chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBorrowAmount() {
        return borrowAmount;
    }

    public void setBorrowAmount(String borrowAmount) {
        this.borrowAmount = borrowAmount;
    }

    public ArrayList<SelectItem> getList() {
        return list;
    }

    public void setList(ArrayList<SelectItem> list) {
        this.list = list;
    }

    public ArrayList<SelectItem> getBankList() {
        return bankList;
    }

    public void setBankList(ArrayList<SelectItem> bankList) {
        this.bankList = bankList;
    }

    public boolean isShowCheque() {
        return showCheque;
    }

    public void setShowCheque(boolean showCheque) {
        this.showCheque = showCheque;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Date getPayDate() {
        return payDate;
    }

    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    public Date getChequeDate() {
        return chequeDate;
    }

    public void setChequeDate(Date chequeDate) {
        this.chequeDate = chequeDate;
    }

    public String getSavingAccountNo() {
        return savingAccountNo;
    }

    public void setSavingAccountNo(String savingAccountNo) {
        this.savingAccountNo = savingAccountNo;
    }

    /**
     * Static accessors, so reads and writes affect the one list shared by all instances rather
     * than this instance's state.
     */
    public static List<String> getSavingAccList() {
        return savingAccList;
    }

    public static void setSavingAccList(List<String> savingAccList) {
        ReturnDSACommBean.savingAccList = savingAccList;
    }

    public boolean isShowTransfer() {
        return showTransfer;
    }

    public void setShowTransfer(boolean showTransfer) {
        this.showTransfer = showTransfer;
    }

    public UserInfo getSavingDetail() {
        return savingDetail;
    }

    public void setSavingDetail(UserInfo savingDetail) {
        this.savingDetail = savingDetail;
    }

    public BankInfo getBank_info() {
        return bank_info;
    }

    public void setBank_info(BankInfo bank_info) {
        this.bank_info = bank_info;
    }
    
}
