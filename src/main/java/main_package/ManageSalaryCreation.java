/*
 * Backs a JSF salary-management screen. The constructor reads the branch and branch-user ids from
 * the HTTP session, sets default month and year values, and loads the branch and employee choice
 * lists. searchEmployeeSalary fills empList1 for the chosen month, year, name and branch. The row
 * actions printSlip, payout and deleteData all work on selectedRow, so the page must set it first.
 * checkPaymentMode, checkBank and savingAccountDetail fill in the cheque, bank and transfer fields
 * that payout reads later. Most database actions open a connection from DataBaseConnection and
 * close it before they return, printing any close failure.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

/**
 * View scope keeps one instance alive while the user stays on the same view, so fields such as
 * selectedRow, savingNo and fromBank carry over between ajax calls. Serializable lets that
 * instance be stored with the view state.
 */
@ManagedBean(name = "manageSalaryCreation")
@ViewScoped
public class ManageSalaryCreation implements Serializable {

    int count;
    /**
     * Taken from the session in the constructor, this id is then passed to the employee list, the
     * salary search, the payout record, the capital decrease and the deposit.
     */
    int branchId;

    String branchUserId;
    
    String empUserId;
    String selectedName;
    /**
     * Both values are strings that the constructor derives from obj.uniqueDate(). They go to
     * manageSalaryList unchanged, so the month has no leading zero, for example "3" rather than
     * "03".
     */
    String selectedYear;
    String selectedMonth;
    String name;
    String description;
    /**
     * Compared case-insensitively with "Cash" and "Transfer". Payout and checkPaymentMode treat
     * any other value as the cheque path.
     */
    String paymentMode;
    String chequeNo;
    String savingAccountNo;
    String bankBranch;
    String label;
    String borrowAmount;
    /**
     * The account number part of savingAccountNo, cut out by savingAccountDetail. Only payout's
     * Transfer branch reads it, to credit the account and record the deposit.
     */
    String savingNo;
    String fromBank;
    
    double totalAmount;
    
    /**
     * The constructor sets startDate to one day before the bean was built and endDate to the build
     * time.
     */
    Date startDate;
    Date endDate;
    /**
     * Defaults to the moment the bean is created unless the page sets a payout date.
     */
    Date payDate = new Date();
    Date chequeDate;
    boolean showPanel;
    boolean showCheque;
    boolean showTransfer;

    /**
     * Because it is static, every instance of the class shares this one list; no single view owns
     * it.
     */
    public static List<String> savingAccList;
    
    List<SelectItem> branchList = new ArrayList<SelectItem>();
    ArrayList<SalaryCreationInfo> empList1;
    ArrayList<SelectItem> list;
    ArrayList<SelectItem> bankList;
    ArrayList<SelectItem> empList;
    SalaryCreationInfo selectedRow;
    UserInfo savingDetail;
    BankInfo bank_info;
    
    /**
     * obj and dbm are two separate DataBaseMethods instances. The actions here call obj, while dbm
     * is only reachable through its getter and setter.
     */
    DataBaseMethods obj = new DataBaseMethods();
    DataBaseMethodsSalary dbms = new DataBaseMethodsSalary();
    DataBaseMethods dbm = new DataBaseMethods();
    DbYashwant dby = new DbYashwant();
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();

    /**
     * Needs an existing session that holds branchUserId and an Integer branchId. getSession(false)
     * returns null when there is no session, and unboxing a missing branchId would throw.
     */
    public ManageSalaryCreation() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        Connection con = DataBaseConnection.JAVAConnection();
        startDate = new Date();
        branchUserId = (String) ss.getAttribute("branchUserId");

        long oneDayMillis = TimeUnit.DAYS.toMillis(1); //86,400,000 ms
        // Moves startDate back exactly one day from the moment of construction.
        startDate = new Date(startDate.getTime() - oneDayMillis);
        Date date = obj.uniqueDate();
        // Date.toString ends with the four-digit year in the pattern "EEE MMM dd HH:mm:ss zzz
        // yyyy", so the last four characters give selectedYear.
        StringBuffer temp = new StringBuffer(String.valueOf(date));
        selectedYear = temp.substring(temp.length() - 4);
        // getMonth is zero-based, so a date in March gives 2, which becomes "3".
        selectedMonth = String.valueOf(date.getMonth() + 1);
        endDate = new Date();
        
        // The branch list and the employee list below share the one connection opened above, which
        // is closed only after both have loaded.
        branchList= new DataBaseMethods().branchList(branchUserId,con);
        branchId = (Integer) ss.getAttribute("branchId");
        empList = dbms.allEmployeeList(branchId, con);
        try { con.close(); } catch (SQLException e) { e.printStackTrace(); }
        
        
        
    }
    /**
     * Reloads the employee choices with the current branchId field, so the list follows a branch
     * set through setBranchId after construction.
     */
    public void allEmpList(){
        Connection con = DataBaseConnection.JAVAConnection();
        empList = dbms.allEmployeeList(branchId, con);
        try { con.close(); } catch (SQLException e) { e.printStackTrace(); }
    }
    /**
     * Replaces empList1 with a new list for the current month, year, name and branch. payout and
     * deleteData call it again so the table shows their changes.
     */
    public void searchEmployeeSalary() {
        empList1=new ArrayList<SalaryCreationInfo>();
        Connection conn=DataBaseConnection.JAVAConnection();
        System.out.println("emp name"+selectedName);
        empList1=dbmt.manageSalaryList(conn,selectedMonth,selectedYear,selectedName,branchId);
        try { conn.close(); } catch (SQLException e) { e.printStackTrace(); }
        
    }
    
    /**
     * A value such as "123/Name" gives savingNo "123". With no "/" present, savingNo keeps
     * whatever value it had before. A null savingAccountNo throws here.
     */
    public void savingAccountDetail() {
        if(savingAccountNo.contains("/")){
            int pos = savingAccountNo.indexOf("/");
            savingNo = savingAccountNo.substring(0, pos); 
        }
        savingDetail = obj.savingAccountDetailByAccountNo(savingNo);
        
    }
    
    /**
     * Copies the selected row's identity, attendance, earnings and deductions into session
     * attributes so the page opened in a new window can reach them through the session. The branch
     * goes in twice, under "branch" and "branchNameEmp".
     */
    public void printSlip() throws IOException {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        
        ss.setAttribute("employeeCode", selectedRow.getLableEmpCode());
        ss.setAttribute("function", selectedRow.getFuntion());
        ss.setAttribute("department", selectedRow.getDepartment());
        ss.setAttribute("city", selectedRow.getCity());
        ss.setAttribute("employeeName", selectedRow.getEmployeeName());
        ss.setAttribute("empName", selectedRow.getName());
        ss.setAttribute("panNo", selectedRow.getPanNumber());
        ss.setAttribute("designation", selectedRow.getDesination());
        ss.setAttribute("pfNo", selectedRow.getPfNumber());
        ss.setAttribute("branch", selectedRow.getBranch());
        ss.setAttribute("uanNo", selectedRow.getUanNo());
        ss.setAttribute("state", selectedRow.getState());
        ss.setAttribute("esicNo", selectedRow.getEsicNo());
        ss.setAttribute("bankName", selectedRow.getBankName());
        ss.setAttribute("bankAccNo", selectedRow.getBankAccountNo());
        ss.setAttribute("dateOfJoining", selectedRow.getDateOfJoining());
        ss.setAttribute("totalDays", selectedRow.getTotalDays());
        ss.setAttribute("workingDays", selectedRow.getWorkingDays());
        ss.setAttribute("lopDays", selectedRow.getLopDays());
        ss.setAttribute("basic", selectedRow.getBasicMonth());
        ss.setAttribute("houseRentAllowance", selectedRow.getHouseRentAllowance());
        ss.setAttribute("specialAllowance", selectedRow.getSpecialAllowance());
        ss.setAttribute("otherAllowanace", selectedRow.getOtherAllowance());
        ss.setAttribute("grossSalary", selectedRow.getGrossSalary());
        ss.setAttribute("totalPfDeduction", selectedRow.getTotalPfDeduction());
        ss.setAttribute("totalEsicDeduction", selectedRow.getTotalEsicDeduction());
        ss.setAttribute("netCash", selectedRow.getNetCashInHand());
        ss.setAttribute("branchNameEmp", selectedRow.getBranch());
        ss.setAttribute("salaryMonth", selectedRow.getSalaryMonth());
        ss.setAttribute("salaryYear", selectedRow.getSalaryYear());
        ss.setAttribute("arrear", selectedRow.getArrear());
        ss.setAttribute("incentive", selectedRow.getIncentive());
        ss.setAttribute("arrearIncentive",selectedRow.getArrearIncentive());
        ss.setAttribute("otherDeduction",selectedRow.getOthersDeduction());
       ss.setAttribute("extraAmountForFuel",selectedRow.getFuelAmount());
        System.out.println("extra amount  fuel is:"+selectedRow.getFuelAmount());
        // The client runs this script after the ajax response, which opens the slip page in a
        // separate window.
        RequestContext.getCurrentInstance().execute("window.open('printSalarySlipNew.xhtml')");
    }
    
    /**
     * First updates the salary row through dby on its own connection and closes it. Then it
     * records the payout through obj. Only when that returns a positive count does it change
     * balances according to paymentMode. Every path uses the gross salary as the amount.
     */
    public void payout() {
        Connection conn =  DataBaseConnection.JAVAConnection();
        dby.salaryPayoutUpdate(conn,selectedRow.getEmployeeName(), selectedRow.getGrossSalary(), "Debit", payDate, paymentMode, chequeNo, chequeDate, fromBank, bankBranch, description, selectedRow.getId());
        try { conn.close(); } catch (SQLException e) { e.printStackTrace(); }
        int i = obj.addSalaryPayout(selectedRow.getEmployeeName(), selectedRow.getGrossSalary(), "Debit", payDate, paymentMode, chequeNo, chequeDate, fromBank, bankBranch, description, branchId,selectedRow.getSalaryMonth(),selectedRow.getSalaryYear());
        // When addSalaryPayout returns zero or less, nothing further happens: no balance change,
        // no message and no refresh.
        if (i > 0) {
            // Cash lowers the branch's company capital by the gross salary, then refreshes the
            // table.
            if (paymentMode.equalsIgnoreCase("Cash")) {
                double netCash = selectedRow.getGrossSalary();
                obj.decreaseCapitalCompanyAmount(branchId,netCash);
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Employee Salary Payout Sucessfully. Transaction Completed."));
                searchEmployeeSalary();
            } else if (paymentMode.equalsIgnoreCase("Transfer")) {
                obj.increaseSavingAccountAmountForOdLoan(selectedRow.getGrossSalary(), savingNo);
                obj.userDeposit(branchId, savingNo, String.valueOf(selectedRow.getGrossSalary()), payDate, paymentMode, chequeNo, chequeDate, fromBank, "approved", "N/A", "Salary Credit", "");
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Employee Salary Payout Sucessfully. Transaction Completed."));
                searchEmployeeSalary();
            } else {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Employee Salary Payout Sucessfully. Please Approve Cheque to complete the transaction."));
            }
        }
    }
    
    /**
     * Switches which payment fields the page shows. Only the Transfer branch touches showTransfer.
     * The cheque path loads the bank choices and copies the mode name into label. The connection
     * is opened for all three branches but used only by the cheque path.
     */
    public void checkPaymentMode(){
        Connection conn =  DataBaseConnection.JAVAConnection();
        if (paymentMode.equalsIgnoreCase("Cash")) {
            showCheque = false;
        } 
        else if(paymentMode.equalsIgnoreCase("Transfer")){
            showCheque = false;
            showTransfer = true;
        }
        else {
            bankList = new ArrayList<SelectItem>();
            bankList = new DataBaseIncomeExpense().allBankList(conn);
            label = paymentMode;
            showCheque = true;
        }
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Autocomplete source for saving accounts. It reads branchId from the session, not from the
     * field, so suggestions follow the session branch even after setBranchId().
     */
    public List<String> completeText(String name) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        
        // This local variable hides the field with the same name.
        int branchId = (Integer) ss.getAttribute("branchId");
        List<String> suggestions = new DataBaseAutoCompAndDuplicate().savingAccountNo(branchId, name);
        // When there are no matches, the page gets a message and the empty list is still returned.
        if (suggestions.size() == 0) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Saving Account Is not opened till now of Selected Share Holder"));
        }
        return suggestions; 
    }
    
    /**
     * Looks up the bank chosen in fromBank and copies its branch into bankBranch, which payout
     * then records. If no bank info comes back, the getter call throws.
     */
    public void checkBank(){
        Connection conn =  DataBaseConnection.JAVAConnection();
        bank_info = obj.obtainBankInfoById(fromBank,conn);
        bankBranch = bank_info.getBank_branch();   
        
        try {
            conn.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public void deleteData(){

        int i = 0;
        Connection conn =  DataBaseConnection.JAVAConnection();
        // The ledger entry, found by employee name, month and year, is deleted only if this delete
        // by the row's id affected at least one row.
        i = dbmt.deleteSalaryCreationIIEntry(String.valueOf(selectedRow.getId()));
        if(i > 0){
            dbmt.deleteSalaryLedgerEntry(selectedRow.getEmployeeName(),selectedRow.getSalaryMonth(),selectedRow.getSalaryYear());
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Entry Delete Sucessfully."));
            searchEmployeeSalary();
            
        }
        else{
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error Occurred !!! "));
        }
        
        try {
            conn.close();
        } catch (SQLException e) { e.printStackTrace();}
    }
    
    
    /**
     * These accessors are the EL bindings for the page. setBranchId changes the branch used by
     * allEmpList, searchEmployeeSalary and payout, but completeText still reads the branch from
     * the session.
     */
    public int getCount() {return count;}
    public void setCount(int count) {this.count = count;}
    public int getBranchId() {return branchId;}
    public void setBranchId(int branchId) {this.branchId = branchId;}
    public double getTotalAmount() {return totalAmount;}
    public void setTotalAmount(double totalAmount) {this.totalAmount = totalAmount;}
    public Date getStartDate() {return startDate;}
    public void setStartDate(Date startDate) {this.startDate = startDate;}
    public Date getEndDate() {return endDate;}
    public void setEndDate(Date endDate) {this.endDate = endDate;}
    public SalaryCreationInfo getSelectedRow() {return selectedRow;}
    public void setSelectedRow(SalaryCreationInfo selectedRow) {this.selectedRow = selectedRow;}
    public ArrayList<SalaryCreationInfo> getEmpList1() {return empList1;}
    public void setEmpList1(ArrayList<SalaryCreationInfo> empList1) {this.empList1 = empList1;}
    public ArrayList<SelectItem> getEmpList() {return empList;}
    public void setEmpList(ArrayList<SelectItem> empList) {this.empList = empList;}
    public boolean isShowPanel() {return showPanel;}
    public void setShowPanel(boolean showPanel) {this.showPanel = showPanel;}
    public String getEmpUserId() {return empUserId;}
    public void setEmpUserId(String empUserId) {this.empUserId = empUserId;}
    public DataBaseMethodsSalary getDbms() {return dbms;}
    public void setDbms(DataBaseMethodsSalary dbms) {this.dbms = dbms;}
    public DataBaseMethods getDbm() {return dbm;}
    public void setDbm(DataBaseMethods dbm) {this.dbm = dbm;}
    public String getSelectedName() {return selectedName;}
    public void setSelectedName(String selectedName) {this.selectedName = selectedName;}
    public String getSelectedYear() {return selectedYear;}
    public void setSelectedYear(String selectedYear) {this.selectedYear = selectedYear;}
    public String getSelectedMonth() {return selectedMonth;}
    public void setSelectedMonth(String selectedMonth) {this.selectedMonth = selectedMonth;}
    public String getName() {return name;}
    public void setName(String name) {this.name = name;}
    public String getDescription() {return description;}
    public void setDescription(String description) {this.description = description;}
    public String getPaymentMode() {return paymentMode;}
    public void setPaymentMode(String paymentMode) {this.paymentMode = paymentMode;}
    public String getChequeNo() {return chequeNo;}
    public void setChequeNo(String chequeNo) {this.chequeNo = chequeNo;}
    public String getSavingAccountNo() {return savingAccountNo;}
    public void setSavingAccountNo(String savingAccountNo) {this.savingAccountNo = savingAccountNo;}
    public String getBankBranch() {return bankBranch;}
    public void setBankBranch(String bankBranch) {this.bankBranch = bankBranch;}
    public String getLabel() {return label;}
    public void setLabel(String label) {this.label = label;}
    public String getBorrowAmount() {return borrowAmount;}
    public void setBorrowAmount(String borrowAmount) {this.borrowAmount = borrowAmount;}
    public String getSavingNo() {return savingNo;}
    public void setSavingNo(String savingNo) {this.savingNo = savingNo;}
    public String getFromBank() {return fromBank;}
    public void setFromBank(String fromBank) {this.fromBank = fromBank;}
    public ArrayList<SelectItem> getList()  {return list;}
    public void setList(ArrayList<SelectItem> list) {this.list = list;}
    public ArrayList<SelectItem> getBankList() {return bankList;}
    public void setBankList(ArrayList<SelectItem> bankList) {this.bankList = bankList;}
    public boolean isShowCheque() {return showCheque;}
    public void setShowCheque(boolean showCheque) {this.showCheque = showCheque;}
    public boolean isShowTransfer() {return showTransfer;}
    public void setShowTransfer(boolean showTransfer) {this.showTransfer = showTransfer;}
    public UserInfo getSavingDetail() {return savingDetail;}
    public void setSavingDetail(UserInfo savingDetail) {this.savingDetail = savingDetail;}
    public Date getPayDate() {return payDate;}
    public void setPayDate(Date payDate) {this.payDate = payDate;}
    public Date getChequeDate() {return chequeDate;}
    public void setChequeDate(Date chequeDate) {this.chequeDate = chequeDate;}
    /**
     * These static accessors read and replace the single list that all instances share.
     */
    public static List<String> getSavingAccList() {return savingAccList;}
    public static void setSavingAccList(List<String> savingAccList) {ManageSalaryCreation.savingAccList = savingAccList;}
    public BankInfo getBank_info() {return bank_info;}
    public void setBank_info(BankInfo bank_info) {this.bank_info = bank_info;}
    public DataBaseMethods getObj() {return obj;}
    public void setObj(DataBaseMethods obj) {this.obj = obj;}
    public DbYashwant getDby() {return dby;}
    public void setDby(DbYashwant dby) {this.dby = dby;}
    public DataBaseMethodTaheer getDbmt() {return dbmt;}
    public void setDbmt(DataBaseMethodTaheer dbmt) {this.dbmt = dbmt;}
    public List<SelectItem> getBranchList() {return branchList;}
    public void setBranchList(List<SelectItem> branchList) {this.branchList = branchList;}
    public String getBranchUserId() {return branchUserId;}
    public void setBranchUserId(String branchUserId) {this.branchUserId = branchUserId;}
    
}
