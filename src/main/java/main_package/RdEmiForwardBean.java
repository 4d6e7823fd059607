/*
 * Drives a page that looks up an account from autocompleted text, loads its installment schedule,
 * marks each installment as paid, due or upcoming, and totals the paid and due amounts. The user
 * can then pick a row and a new date, and updateSingleMeetingDay re-dates that row and every later
 * row by the account's frequency and saves the whole schedule. userInfo must run before
 * printDailyPay, updateSingleMeetingDay, checkPaidDetail and checkPaidDetailForPrint, because they
 * read the user_info, list and totals that it fills. printDailyPay hands its results to a print
 * page through session attributes rather than bean fields.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;

import org.primefaces.context.RequestContext;

import other_package.ReportInfo;

/**
 * The name "rdEmiForward" is how pages refer to this bean. View scope keeps list, user_info and
 * finalDate alive across the ajax calls made on one page.
 */
@ManagedBean(name="rdEmiForward")
@ViewScoped
public class RdEmiForwardBean implements Serializable{
    UserInfo user_info;
    InstallmentInfo selectedRow;
    String user_no, remark , searchType;
    boolean show;
    /**
     * Defaults to the moment the bean is created. updateSingleMeetingDay changes this object in
     * place while stepping through rows and puts a fresh Date here only after a successful save.
     */
    Date finalDate = new Date();
    int startRange, endRange;
    ArrayList<ReportInfo> printDepositList;
    List<String> nameList;
    double maturity_value, amount, totalPaid, totalDue;
    ArrayList<InstallmentInfo> list; 
    ArrayList<InstallmentInfo> rdPayList;
    DataBaseMethods obj = new DataBaseMethods();
    /**
     * Pattern "##.##" keeps at most two decimals. The totals are rounded by formatting them and
     * parsing the text back, for example 1234.567 becomes "1234.57" and then 1234.57.
     */
    DecimalFormat dc = new DecimalFormat("##.##");
    
    //auto completed list of rd fd accounts
    public List<String> completeUserNo(String name){    
        // getSession(false) does not create a session, and branchId is unboxed from an Integer. A
        // missing session or a missing branchId attribute therefore throws instead of returning
        // suggestions.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        nameList=new DataBaseAutoCompAndDuplicate().userAccoutnNoFrequencyWise(branchId, name, searchType, obj.userId());
        return nameList;
    }
    
    //select message
    public void selectMessage(){
        // Search type "1" clears both the type and the chosen account number, so the user has to
        // choose again.
        if(searchType.equals("1")){
            searchType=null;
            user_no=null;
        }
    }
    
    //details of rd and installment status
    public void userInfo(){
        show=true;
        Connection conn = DataBaseConnection.JAVAConnection();
        // Accepts text in the form "number/extra" from the autocomplete and keeps only the part
        // before the first "/". For example "1001/xyz" becomes "1001", while text without "/" is
        // used unchanged.
        if(user_no.contains("/")){
            user_no = user_no.substring(0,user_no.indexOf("/"));
        }
        user_info = obj.userInfoDuringTransaction(user_no);
        list = obj.showInstallment(user_no, conn);
        // Status precedence: a row whose status is "Paid" (any case) is marked paid whatever its
        // date. An unpaid row dated before now is due, and any other row is upcoming.
        for(int l=0; l<list.size(); l++){
            Date dt = new Date();
            if(list.get(l).getStatus().equalsIgnoreCase("Paid")){
                list.get(l).setColorStatus("paid");
            } else if(list.get(l).getInstlmntDate().before(dt)){
                list.get(l).setColorStatus("due");
            }else {
                list.get(l).setColorStatus("upcoming");
            }
        }
        
        // The totals are reset before summing so that a repeated lookup does not add onto the
        // previous account's figures.
        totalDue = 0.0;
        totalPaid = 0.0;
        // maturity_value ends as the tot_sum of the last row, because each pass overwrites it. An
        // empty list leaves the previous maturity_value and gives totals of 0.0.
        for(InstallmentInfo ii : list){
            maturity_value = ii.getTot_sum();
            totalPaid += ii.getPaidAmount();
            totalDue += ii.getDueAmount();
        }
        totalPaid = Double.parseDouble(dc.format(totalPaid));
        totalDue = Double.parseDouble(dc.format(totalDue));
        // Math.round gives the nearest whole number, for example 15234.6 becomes 15235.0, stored
        // back into the double field.
        maturity_value = Math.round(maturity_value);
        try {
            conn.close();
        } catch(Exception e) {}
    }
    
    //see detail of rd fd selected rd fd and particular month
    public void printDailyPay(){
        Connection con = DataBaseConnection.JAVAConnection();
        ArrayList<ReportInfo> dailyPayList = new ArrayList<>();
        // Uses the user_info from the last userInfo call, so it throws if no account has been
        // looked up yet.
        dailyPayList = obj.dailyRDFDReport(user_info.getUser_no(), user_info.getScheme_type(), con);
        try {
            con.close();
        } catch(Exception e) {}
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        // The print page opened below reads these session attributes. The totals are the ones
        // computed by the last userInfo call, not recalculated here.
        ss.setAttribute("RDFDailyPayList", dailyPayList);
        ss.setAttribute("selectedUserInfo", user_info);
        ss.setAttribute("totalSchDue",totalDue);
        ss.setAttribute("totalSchPaid",totalPaid);
        RequestContext.getCurrentInstance().execute("window.open('printPerticularDateSchemePayment.xhtml')");
    }
    
    //updating single.multiple date
    public void updateSingleMeetingDay(){
        boolean flag = true;
        // Starts at index sno-1, so sno is used as a 1-based position in list. The selected row
        // and every row after it are rewritten.
        for(int i=selectedRow.getSno()-1; i<list.size(); i++){
            if(flag){
                // The selected row gets finalDate exactly as chosen, formatted dd/MM/yyyy. Each
                // later row is then stepped from the previous row's date.
                list.get(i).setIns_date(new SimpleDateFormat("dd/MM/yyyy").format(finalDate));
                flag=false;
            } else {
                // For these frequencies each later installment moves 12/frequency calendar months. Date
                // normalises overflow, so the 31st plus one month can roll past the next month's
                // end.
                if(user_info.getFrequency()==12 || user_info.getFrequency()==4 || user_info.getFrequency()==2 || user_info.getFrequency()==1){
                    finalDate.setMonth(finalDate.getMonth() + (12/user_info.getFrequency()));
                }else{
                    // Any other frequency steps by 365/frequency days using integer division.
                    // Frequency 52 gives 7 days and 365 gives 1 day, while a frequency of 0 throws
                    // ArithmeticException here.
                    finalDate.setDate(finalDate.getDate() + (365/(user_info.getFrequency())));                
                }
                list.get(i).setIns_date(new SimpleDateFormat("dd/MM/yyyy").format(finalDate));
            }
        }
        // The whole list is sent, including rows before the selected one, and a return value above
        // zero is treated as success.
        int i = obj.insertRdGroupLoanEmi(list, user_no, remark);
        if(i>0){
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Meeting Day Update Sucessfully."));
            // After the last row, finalDate moves one more step to give the maturity date. This
            // step always uses 365/frequency days, so frequency 12 adds 30 days rather than one
            // month.
            finalDate.setDate(finalDate.getDate() + (365/(user_info.getFrequency())));
            obj.updateMaturityDate(finalDate, selectedRow.getUser_no());
            // finalDate is given a fresh Date so that the next edit does not start from the
            // stepped date. userInfo then reloads the schedule, colours and totals from the saved
            // data.
            finalDate = new Date();
            userInfo();
        }else{
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Error in updation ???"));
        }
    }
    
    //for check instalment
    public void checkPaidDetail(){
        // Needs user_info from a prior userInfo call.
        rdPayList = obj.checkRdFdPaidDetailByUserNo(user_info.getUser_no());
    }
    
    //for check instalment
    public void checkPaidDetailForPrint(){
        // Needs user_info from a prior userInfo call. Fills the list used for printing, separate
        // from rdPayList.
        printDepositList = obj.checkRdFdPaidDetailByUserNoForPrint(user_info.getUser_no());
    }
    
    public UserInfo getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfo user_info) {
        this.user_info = user_info;
    }

    public String getUser_no() {
        return user_no;
    }

    public void setUser_no(String user_no) {
        this.user_no = user_no;
    }

    public int getStartRange() {
        return startRange;
    }

    public void setStartRange(int startRange) {
        this.startRange = startRange;
    }

    public int getEndRange() {
        return endRange;
    }

    public void setEndRange(int endRange) {
        this.endRange = endRange;
    }

    public ArrayList<ReportInfo> getPrintDepositList() {
        return printDepositList;
    }

    public void setPrintDepositList(ArrayList<ReportInfo> printDepositList) {
        this.printDepositList = printDepositList;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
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

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getTotalPaid() {
        return totalPaid;
    }

    public void setTotalPaid(double totalPaid) {
        this.totalPaid = totalPaid;
    }

    public double getTotalDue() {
        return totalDue;
    }

    public void setTotalDue(double totalDue) {
        this.totalDue = totalDue;
    }

    public ArrayList<InstallmentInfo> getList() {
        return list;
    }

    public void setList(ArrayList<InstallmentInfo> list) {
        this.list = list;
    }

    public ArrayList<InstallmentInfo> getRdPayList() {
        return rdPayList;
    }

    public void setRdPayList(ArrayList<InstallmentInfo> rdPayList) {
        this.rdPayList = rdPayList;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getFinalDate() {
        return finalDate;
    }

    public void setFinalDate(Date finalDate) {
        this.finalDate = finalDate;
    }

    public InstallmentInfo getSelectedRow() {
        return selectedRow;
    }

    public void setSelectedRow(InstallmentInfo selectedRow) {
        this.selectedRow = selectedRow;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
    
    
}
