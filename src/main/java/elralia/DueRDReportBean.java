/*
 * Builds an overdue-installment report, as of a chosen search date, for DD/RD deposit accounts or
 * for personal, group and secure loans, and lets the user print it, send SMS or WhatsApp messages
 * for it, or filter it. The constructor reads the branch and user from the HTTP session and loads
 * the centre and DSA choice lists through checkData. search() fills pdueList with one row per
 * account that has unpaid installments dated before the search date, and fills dueDateList with
 * one entry per such installment; dueDate() later reads those entries for the selected row. For
 * "all" it calls itself once per loan type, steering the passes with the fields i and l. Each
 * print method filters pdueList, recomputes totals, stores them in the session and opens the print
 * page.
 */
package elralia;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpSession;

import main_package.DataBaseConnection;
import main_package.DataBaseMethodRahul;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsHemant;
import main_package.DataBaseMethodsNaman;
import main_package.DataBaseMethodsRaviK;
import main_package.InstallmentInfo;
import main_package.LoanInfo;
import main_package.UserInfo;

import org.primefaces.context.RequestContext;

import other_package.DealerInfo;

/**
 * View-scoped, so pdueList, dueDateList, the totals and the recursion counters i and l carry over
 * between requests made from the same view. Serializable because view-scoped beans are kept with
 * the view state.
 */
@ManagedBean(name = "dueRDReport")
@ViewScoped
public class DueRDReportBean implements Serializable {

    /**
     * list holds the account or loan numbers returned by the last query. dueDateList gains one
     * entry per overdue installment during search. dateList holds the entries that dueDate() picks
     * out for the selected row.
     */
    ArrayList<String> list, dueDateList, dateList;
    /**
     * Overwritten for each DD/RD account with that account's installments, and reset to empty at
     * the start of every search pass.
     */
    ArrayList<InstallmentInfo> dueList;
    /**
     * Rows ticked in the result table. sendMsg and sendWhatsApp send one message per element.
     */
    ArrayList<InstallmentInfo> multipleRows;
    /**
     * Report rows. Every print filter reads from this list, and the filters renumber these same
     * row objects when they copy them.
     */
    ArrayList<InstallmentInfo> pdueList;
    ArrayList<LoanInfo> pendingLoanList;
    ArrayList<LoanInfo> dueLoanList;
    String[] center;
    /**
     * dueAmtType selects what is summed for a loan: "onlyPrincipal", "onlyInterest", or, for any
     * other value, the full due amount. bucketDayValue takes "1" to "4" for printBucketDays.
     */
    String dateValues, schemeType, labelForDepositNo, frequency, dsaCode, userId, strSearchDate, dueAmtType, branchName,bucketDayValue;
    InstallmentInfo selected;
    /**
     * These are wrapper Booleans, so each stays null until code sets it. search sets tblrndr to
     * true, createFrequencyList sets showBtn, and checkData sets disDsa to true only for
     * employees.
     */
    Boolean tblrndr, showBtn, showNonStarterBtn, disDsa, showCenter;
    UserInfo uInfo = null;
    Date searchDate = new Date();
    LoanInfo lInfo = null;
    /**
     * count is the number of overdue installments of the account being processed, and after a
     * search it keeps the value for the last account. npaEmi and npaDays are the thresholds used
     * by printDue and printDueDays.
     */
    int count, a,  npaEmi, npaDays, branchId;
    double grandTotalOfEmiAmount, grandTotalOfDueAmount;
    int totDueEmi;
    DataBaseMethods db = new DataBaseMethods();
    DataBaseReportMethods dbmr = new DataBaseReportMethods();
    ArrayList<SelectItem> freqList, dsaList, centerList;
    /**
     * Used both to display dates and to compare an installment's date with the search date as
     * dd/MM/yyyy strings.
     */
    SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Rounds to at most two decimals when values pass through format and then parseDouble. For
     * example, 1234.567 becomes 1234.57.
     */
    DecimalFormat df = new DecimalFormat("##.##");
    String branchUserId;
    List<SelectItem> branchList = new ArrayList<SelectItem>();
    DataBaseMethodRahul dbr = new DataBaseMethodRahul();
    DataBaseMethodsNaman dbn = new DataBaseMethodsNaman();
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
    DataBaseMethodsRaviK dbrk = new DataBaseMethodsRaviK();
    /**
     * i counts search calls since the last reset. l is 1 only while the nested passes of an "all"
     * run are in progress.
     */
    int i = 0,l = 0;
    /**
     * True only when the user's designation equals "BRANCH MANAGER", ignoring case.
     */
    boolean renAllForBranch;

    /**
     * Requires an existing session that holds branchId. getSession(false) does not create a
     * session, and unboxing a missing branchId throws. checkData runs here, after branchId is
     * read, because its lookups need that value.
     */
    public DueRDReportBean() {
        
        // This connection serves only the branch-list lookup. checkData opens and closes a
        // connection of its own.
        Connection conn = DataBaseConnection.JAVAConnection();
        
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        branchId = (Integer) ss.getAttribute("branchId");
        branchUserId = (String) ss.getAttribute("branchUserId");
        branchList = new DataBaseMethods().branchList(branchUserId, conn);
        String uname = (String) ss.getAttribute("username");
        System.out.println("u name is:"+uname);
        String getDesignationName = DataBaseMethodsHemant.getDesignationByUname(uname);
        if("BRANCH MANAGER".equalsIgnoreCase(getDesignationName)){
           renAllForBranch = true;
        }else{
           renAllForBranch = false;   
        }
        userId = db.userId();
        checkData();

        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Loads the centre and DSA lists for the current branchId. When the user is an employee and
     * the "employee_wise_data" setting is "active", it fixes dsaCode to that employee's own code
     * and sets disDsa. Every later search then queries with that code.
     */
    public void checkData() {
        
        Connection conn = DataBaseConnection.JAVAConnection();

        centerList = db.allcenter(branchId,"all", conn);
        dsaList = db.allDsaList(branchId, "", conn);

        // This local variable hides the field of the same name. Both take their value from
        // db.userId().
        String userId = db.userId();
        String empDataStatus = db.checkSMessageApiDetailFromTable("employee_wise_data", "", conn);
        // Both conditions must hold. Any other user type, or an inactive setting, leaves dsaCode
        // and disDsa as they were.
        if (db.userType().equals("employee") && empDataStatus.equalsIgnoreCase("active")) {
            dsaCode = db.dsaCodeByEmpUserId(userId, conn);
            disDsa = true;
        }

        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs schemeType to be set, since it calls equalsIgnoreCase on it. For DD or RD it hides the
     * button and leaves freqList unchanged. For "all" it lists the frequencies of personal loans
     * only. For any other type it uses that type's own table. branchId is re-read from the session
     * into a local variable here.
     */
    public void createFrequencyList() {
        
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");

        Connection conn = DataBaseConnection.JAVAConnection();

        if (schemeType.equalsIgnoreCase("DD") || schemeType.equalsIgnoreCase("RD")) {
            showBtn = false;
        } else {
            if (schemeType.equalsIgnoreCase("all")) {
                showBtn = true;
                freqList = db.frequencySelectItemListFormLoanTable(branchId,"personalloan", conn);
            } else {
                showBtn = true;
                freqList = db.frequencySelectItemListFormLoanTable(branchId,schemeType, conn);
            }
        }

        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs multipleRows to be non-null. The connection is opened only when at least one row is
     * selected, and nothing is sent unless the "Due Emi" message setting is "active". The closing
     * message reports the number of selected rows, not a count of sends confirmed by the sending
     * calls.
     */
    public void sendMsg() throws IOException {
        
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");

        if(multipleRows.size()>0){
        Connection conn = DataBaseConnection.JAVAConnection();
        
        String check = db.checkStatusInMessageSettingTable("Due Emi");
        if (check.equals("active")) {

            // Checked once, before the loop, so every selected row goes through the same sending
            // route.
            boolean isDLT = dbmt.isDLTMessageApi(conn);

            for (InstallmentInfo ll : multipleRows) {

                if (isDLT) {
                    Map<String, String> variables = new HashMap<>();
                    variables.put("name", ll.getName());
                    // paidAmount on a report row holds the overdue sum that search computed, not
                    // an amount that has been paid.
                    variables.put("amount", String.valueOf(ll.getPaidAmount()));
                    variables.put("loanNo", ll.getUser_no());
                    dbmt.sendDLTMessage(ll.getContactNo(), null, variables, conn, "overdue EMI");
                } else {
                    String typeMessage = "Dear " + ll.getName() + ", "
                            + "Your Total Due Rs. " + ll.getPaidAmount();
                    // Passes the session's branch, the row's contact number, the text and the
                    // current userId.
                    db.runMessageUrl(branchId, ll.getContactNo(), typeMessage, userId, "YOUR_DLT_TEMPLATE_ID", conn);
                    typeMessage = "";
                }
            }
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(multipleRows.size() + " Message Send Sucessfully"));
        } else {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Message For This Module is not Active. Please Go to In User Block and Active Message For This Module."));
        }
        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        }else{
          // Reached when the table has no ticked rows. In that case no connection is opened.
          FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atleast One Contact no from List."));
        }
    }

    /**
     * Sends one message per selected row, with the account or loan number added after the name.
     * Unlike sendMsg, it checks no message setting and no empty selection.
     */
    public void sendWhatsApp() {
        Connection conn = DataBaseConnection.JAVAConnection();
        for (InstallmentInfo ll : multipleRows) {
            String typeMessage = "Dear " + ll.getName() + " " + ll.getUser_no() + ", "
                    + "Your Total Due Rs. " + ll.getPaidAmount();
            db.runWhatsAppUrl(ll.getContactNo(), typeMessage, conn);
        }
        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Rebuilds the report for schemeType as of searchDate. For "all", the call runs three nested
     * passes (personal, group, secure loan) and then sets schemeType to "break", which makes
     * itself skip the body, so schemeType stays "break" afterward with i and l back at 0. Each
     * pass recalculates the totals over the whole of pdueList. After the secure-loan pass, the
     * totals therefore cover all three types.
     */
    public void search() {
        // The "Time n" lines print timestamps to standard output for tracing only and do not
        // affect the report.
        System.out.println("Time 1 : "+new Timestamp(new Date().getTime()));
                // pdueList is cleared on the first search and on any direct DD, RD, personal,
                // group or secure loan search. It is not cleared while l is 1, because then the
                // nested calls of an "all" run must keep adding to the same list.
                if((i == 0 || schemeType.equalsIgnoreCase("dd") || schemeType.equalsIgnoreCase("rd") || schemeType.equalsIgnoreCase("personalloan") || schemeType.equalsIgnoreCase("grouploan") || schemeType.equalsIgnoreCase("secure_loan")) && l == 0){  
                    System.out.println("NEW LIST MADE");
                    pdueList = new ArrayList();
                }
                // Counts every call, including the nested ones, so after the first search,
                // pdueList is cleared only for the scheme types listed above.
                i++;                           
               // "all" runs the search once per loan type, collecting every result in pdueList
               if("all".equalsIgnoreCase(schemeType)){
                   // Exactly three passes run. The k == 2 branch also ends the run.
                   for(int k=0;k<3;k++){
                       if(k == 0){
                       l = 1;
                       // The lists are made fresh here because l is now 1, and that stops the
                       // nested calls from clearing them.
                       pdueList = new ArrayList<>();  
                       dueDateList = new ArrayList<>();
                       schemeType = "personalloan";   
                       search();
                      }else if(k == 1){
                       schemeType = "grouploan";
                       search();
                      }else if(k == 2){
                       schemeType = "secure_loan";
                       search();
                       // With "break", the outer call skips the report body, because the nested
                       // passes have already built pdueList and the totals.
                       schemeType = "break";
                       i = 0;
                       l = 0;
                      } 
                   }
               }
         if(!schemeType.equalsIgnoreCase("break")){
         branchName = new DataBaseMethods().bNameById(branchId);
         strSearchDate = sf.format(searchDate);
         // The totals are reset for each pass and then summed over all of pdueList at the end,
         // never just over the rows this pass added.
         totDueEmi = 0;
         grandTotalOfDueAmount = grandTotalOfEmiAmount = 0;
         Connection conn = DataBaseConnection.JAVAConnection();
        // Shows the results table.
        tblrndr = true;
        list = new ArrayList();
        dueList = new ArrayList();
        // The passes of an "all" run keep adding to the one list that its first pass made.
        if (l == 0) {
            dueDateList = new ArrayList<>();
        }
        // Compared ignoring case, so "dd" and "DD" take the same branch.
        if (schemeType.equalsIgnoreCase("dd") || schemeType.equalsIgnoreCase("rd")) {
            showNonStarterBtn = false;
            labelForDepositNo = "Deposit";
            System.out.println("Time 2 : "+new Timestamp(new Date().getTime()));
            // Deposit account numbers for this scheme, filtered by dsaCode and branchId.
            list = db.listDueRd(schemeType,dsaCode, branchId, conn);
            int sn = 1;
            boolean chk = false;
            Date dueDate = null;
            System.out.println("Time 3 : "+new Timestamp(new Date().getTime()));
            // Inside these loops, i and the inner l are local variables that hide the recursion
            // fields. Changing the loops does not touch the state of an "all" run.
            for (int i = 0; i < list.size(); i++) {

                count = 0;
                chk = false;
                // dueAmt is an int, so each step truncates the running sum. For example, adding
                // 150.75 twice gives 150 and then 300.
                int dueAmt = 0;

                dueList = db.showInstallment(list.get(i), conn);

                for (int l = 0; l < dueList.size(); l++) {

                    // An installment counts only if its status is not "Paid" (ignoring case) and
                    // its date is strictly before searchDate. The next check then drops one that
                    // falls on the same calendar day as the search date, which after() lets
                    // through because searchDate carries a time of day.
                    if (!dueList.get(l).getStatus().equalsIgnoreCase("Paid")) {
                        if (searchDate.after(dueList.get(l).getInstlmntDate())) {
                            // Matches only when getIns_date holds the date in the same dd/MM/yyyy
                            // form that sf produces.
                            if (!sf.format(searchDate).equals(dueList.get(l).getIns_date())) {
                                // entry format: "<n> - <date>?<account no>", split again in dueDate()
                                dueDateList.add((count + 1) + " - " + sf.format(dueList.get(l).getInstlmntDate()) + "?" + dueList.get(l).getUser_no());

                                count++;
                                dueAmt = (int) (dueAmt + dueList.get(l).getDueAmount());

                                // Keeps the date of the first qualifying installment in list order
                                // as the account's due-from date.
                                if (!chk) {
                                    dueDate = dueList.get(l).getInstlmntDate();
                                    chk = true;
                                }
                            }
                        }
                    }

                    // A row is added only after the last installment is examined and only when
                    // something was overdue. An account with no installments, or none overdue,
                    // adds nothing.
                    if (l == dueList.size() - 1 && count != 0) {
                        InstallmentInfo cate = new InstallmentInfo();
                        cate.setCount(count);
                        cate.setSno(sn++);
                        // The shareholder is found by deposit number. Name, father or husband
                        // name, address and phone then come from that member's record.
                        cate.setShareHolderNo(db.shareHolderNoByRdFdNo(dueList.get(l).getUser_no()));
                        UserInfo basicDetail = db.memberBasicDetail(cate.getShareHolderNo(), conn);
                        cate.setUser_no(dueList.get(l).getUser_no());
                        cate.setName(dueList.get(l).getName());
                        cate.setFatherHusbandName(basicDetail.getFather_husband_name());
                        cate.setAddress(basicDetail.getAddress());
                        cate.setPaidAmount(dueAmt);
                        // The EMI amount is taken from the last installment in the list.
                        cate.setEmiAmount(dueList.get(l).getInstallment_amount());
                        cate.setContactNo(basicDetail.getContactNo());
                        // dueDate cannot be null here, because count > 0 means chk was set.
                        cate.setStrPayOutDate(sf.format(dueDate));
                        pdueList.add(cate);

                    }
                }
            }
            System.out.println("Time 4 : "+new Timestamp(new Date().getTime()));
        } else {
            System.out.println("Time 5 : "+new Timestamp(new Date().getTime()));
            // The non-starter print is offered only for loan schemes.
            showNonStarterBtn = true;
            // Loan numbers filtered by branch, loan type, frequency, DSA code and the selected
            // centres.
            list = db.loanEmiDueList(branchId, schemeType, frequency, dsaCode,center, conn);
            System.out.println("Time 6 : "+new Timestamp(new Date().getTime()));
            // An empty result adds no rows and leaves labelForDepositNo unchanged. The totals
            // below still sum whatever pdueList already holds.
            if (list.size() != 0) {
                labelForDepositNo = "Loan";

                // The serial number is the table's row key, so the passes of an "all" run go on
                // from the rows already made.
                int sn = pdueList.size() + 1;

                for (int i = 0; i < list.size(); i++) {

                    count = 0;
                    // Ensures that the overdue days are taken only once, at the first qualifying
                    // installment.
                    Boolean checkDays = true;
                    int days = 0;
                    double dueAmt = 0;
                    System.out.println("Time 7 : "+new Timestamp(new Date().getTime()));
                    // Replaced for each loan, so after the loop it holds the last loan's schedule.
                    dueLoanList = db.loanInstallment(schemeType, list.get(i), conn);
                     System.out.println("Time 8 : "+new Timestamp(new Date().getTime()));
                    
                    boolean chk = false;
                    Date dueDate = null;
                    double totalDue = 0;
                    int balEmi = 0;

                    for (int l = 0; l < dueLoanList.size(); l++) {
                        System.out.println("Time 9 : "+new Timestamp(new Date().getTime()));
                        // Unlike the DD/RD branch, this comparison is case-sensitive.
                        if (!dueLoanList.get(l).getStatus().equals("Paid")) {
                            if (searchDate.after(dueLoanList.get(l).getInstallDate())) {
                                if (!sf.format(searchDate).equals(dueLoanList.get(l).getStrInstlmntDate())) {
                                    dueDateList.add((count + 1) + " - " + sf.format(dueLoanList.get(l).getInstallDate()) + "?" + list.get(i));

                                    count++;
                                    // dueAmtType must be set before a loan search, since
                                    // equalsIgnoreCase is called on it.
                                    if (dueAmtType.equalsIgnoreCase("onlyPrincipal")) {
                                        dueAmt = dueAmt + dueLoanList.get(l).getPrincipal();
                                    } else if (dueAmtType.equalsIgnoreCase("onlyInterest")) {
                                        dueAmt = dueAmt + dueLoanList.get(l).getInterest();
                                    } else {
                                        dueAmt = dueAmt + dueLoanList.get(l).getDueAmount();
                                    }

                                    if (!chk) {
                                        dueDate = dueLoanList.get(l).getInstallDate();
                                        chk = true;
                                    }
                                    // overdue days are counted from the oldest unpaid installment
                                    if (checkDays) {
                                        // Whole days, truncated: a gap of 45.5 days (3,931,200,000
                                        // ms divided by 86,400,000) gives 45.
                                        days = (int) ((searchDate.getTime() - dueLoanList.get(l).getInstallDate().getTime()) / (24 * 60 * 60 * 1000));
                                        checkDays = false;
                                    }
                                    // Rounds the running sum after each addition. For example,
                                    // 100.333 becomes 100.33, and adding 100.333 again gives
                                    // 200.66.
                                    dueAmt = Double.parseDouble(df.format(dueAmt));
                                }

                            }
                            // Unlike dueAmt, totalDue and balEmi take in every unpaid installment,
                            // including those not yet due.
                            if (dueAmtType.equalsIgnoreCase("onlyPrincipal")) {
                                totalDue = totalDue + dueLoanList.get(l).getPrincipal();
                            } else if (dueAmtType.equalsIgnoreCase("onlyInterest")) {
                                totalDue = totalDue + dueLoanList.get(l).getInterest();
                            } else {
                                totalDue = totalDue + dueLoanList.get(l).getDueAmount();
                            }
                            balEmi++;
                        }

                        // As in the deposit branch, one row per loan is added at the last
                        // installment, and only if something was overdue.
                        if (l == dueLoanList.size() - 1 && count != 0) {
                            InstallmentInfo cate = new InstallmentInfo();
                            cate.setCount(count);
                            cate.setSno(sn++);
                            cate.setShareHolderNo(db.shareHolderNoByLoanNoLoanType(list.get(i), schemeType));
                            UserInfo basicDetail = db.memberBasicDetail(cate.getShareHolderNo(), conn);
                            cate.setUser_no(list.get(i));
                            cate.setLoanType(schemeType);
                            cate.setName(basicDetail.getName());
                            // lInfo is a field, so after the search it holds the loan of the last
                            // row built.
                            lInfo = db.loanInfoByLoanNoLoanType(list.get(i), schemeType, conn);
                            cate.setPaidAmount(Double.parseDouble(df.format(dueAmt)));
                            cate.setEmiAmount(lInfo.getInstallAmount());
                            cate.setContactNo(basicDetail.getContactNo());
                            cate.setFatherHusbandName(basicDetail.getFather_husband_name());
                            cate.setAddress(basicDetail.getAddress());
                            cate.setStrPayOutDate(sf.format(dueDate));
                            // This local branchId, the loan's own branch, hides the field. It is
                            // used for the branch name and for the interest lookup below.
                            int branchId = dbr.branchIdByLoanTypeAndLoanNo(schemeType, list.get(i));
                            String branchNN = db.branchNameByBranchId(branchId, conn);
                            String lastPaidDate = dbr.lastPaidEmiDateByLoanNo(list.get(i));
                            cate.setLastEmiPaidDate(lastPaidDate);
                            cate.setBranchName(branchNN);
                            // showCenter is set for each row, so its final value follows the last
                            // row built. An "all" run ends on secure loans, leaving it false.
                            if (schemeType.equalsIgnoreCase("grouploan")) {
                                cate.setStatus(lInfo.getCenterName());
                                showCenter = true;
                            } else {
                                showCenter = false;
                            }
                            cate.setDays(days);
                            // 1–30 days is bucket "1", 31–60 is "2", and 61–90 is "3". Any other
                            // value, 0 included, becomes "3+".
                            if (days >= 1 && days <= 30) {
                                cate.setBucket("1");
                            } else if (days >= 31 && days <= 60) {
                                cate.setBucket("2");
                            } else if (days >= 61 && days <= 90) {
                                cate.setBucket("3");
                            } else {
                                cate.setBucket("3+");
                            }
                            // DSA name and code, loan amount and terms come from the loan record.
                            LoanInfo ll = db.loanInfoByLoanNoLoanType(list.get(i), schemeType, conn);
                            cate.setDsaName(ll.getDsaName());
                            cate.setDsaCode(ll.getDsacode());
                            cate.setLoanAmount(ll.getLoanAmtInt());
                            cate.setTerms(ll.getTerms());
                            // The number of unpaid installments, whether due or not.
                            cate.setBalTerms(balEmi);
                            
                            // For example, an EMI of 1,000 with interest of 200 leaves 800 of
                            // principal per EMI. With 5 unpaid installments, principleEmiAmt is
                            // 4,000.
                            double interestAmt = dbrk.interestAmtByLoannoId(branchId,list.get(i), schemeType, conn);
                            double emiAmount = lInfo.getInstallAmount();
                            double principleAmountCal = emiAmount - interestAmt;
                            double principleDueEmi = balEmi * principleAmountCal;
                            cate.setPrincipleEmiAmt(principleDueEmi);
                            
                            cate.setTotalDueAmount(Double.parseDouble(df.format(totalDue)));
                            
                            // The first guarantor's name, address and phone go on the row.
                            UserInfo g1BasicDetail = db.memberBasicDetail(ll.getFirstGuarantor(),conn);
                            cate.setG1Name(g1BasicDetail.getName());
                            cate.setG1Address(g1BasicDetail.getAddress());
                            cate.setG1ContactNo(g1BasicDetail.getContactNo());
                            
                            // Only secure loans get dealer and device details. Each lookup is
                            // applied only when it returns non-null.
                            if("secure_loan".equalsIgnoreCase(schemeType)){
                            DealerInfo dInfo = dbn.getSecureLoanMobileDealerInfo(list.get(i), conn);
                            if(dInfo!=null){
                               cate.setDealerName(dInfo.getShortName());
                               cate.setDealerFullName(dInfo.getFullName());
                            }
                            
                            DealerInfo dealInfo = dbrk.getDeviceDetailsByloanNo(list.get(i), conn);
                            if(dealInfo != null){
                               cate.setImei1(dealInfo.getImeiNo1());
                               cate.setImei2(dealInfo.getImeiNo2());
                               cate.setMobileModel(dealInfo.getModalName());
                            }
                            }
                            pdueList.add(cate);
                        }
                        System.out.println("Time 10 : "+new Timestamp(new Date().getTime()));
                    }
                }
            }
        }

        // Runs over the whole pdueList, so during an "all" run the rows from earlier passes are
        // included.
        for (InstallmentInfo ll : pdueList) {
            grandTotalOfDueAmount = grandTotalOfDueAmount + ll.getPaidAmount();
            grandTotalOfEmiAmount = grandTotalOfEmiAmount + ll.getEmiAmount();
            totDueEmi = totDueEmi + ll.getCount();
        }

        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
     }
}

    /**
     * Publishes the whole report under the session keys that the print page reads, then opens that
     * page in a new browser window through PrimeFaces.
     */
    public String print() {
        HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ses.setAttribute("list", pdueList);
        ses.setAttribute("grandTotalOfDueAmount", grandTotalOfDueAmount);
        ses.setAttribute("grandTotalOfEmiAmount", grandTotalOfEmiAmount);
        ses.setAttribute("grandTotDueEmi",totDueEmi);
        ses.setAttribute("labelForDepositNo", labelForDepositNo);
        RequestContext.getCurrentInstance().execute("window.open('PrintPendingDepositAndLoanReport.xhtml')");
        return "";
    }

    /**
     * Keeps the rows with at least npaEmi overdue installments. For example, with counts 1, 3 and
     * 2 and npaEmi 2, it keeps two rows numbered 1 and 2. The local totals hide the fields, so the
     * on-screen totals stay unchanged.
     */
    public String printDue() {
        int i = 0;
        double grandTotalOfDueAmount = 0, grandTotalOfEmiAmount = 0;
        int totDueEmi = 0;
        ArrayList<InstallmentInfo> tempList = new ArrayList<>();

        if (pdueList.size() > 0) {
            for (InstallmentInfo ii : pdueList) {
                if (ii.getCount() >= npaEmi) {
                    tempList.add(ii);
                    // i equals the index of the row just added, and the pre-increment then gives
                    // it the next serial number. The row is the same object as in pdueList, so its
                    // serial number there changes too.
                    tempList.get(i).setSno(++i);
                }
            }
        }
        for (InstallmentInfo ll : tempList) {
            grandTotalOfDueAmount = grandTotalOfDueAmount + ll.getPaidAmount();
            grandTotalOfEmiAmount = grandTotalOfEmiAmount + ll.getEmiAmount();
            totDueEmi = totDueEmi + ll.getCount();
        }
        HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ses.setAttribute("list", tempList);
        ses.setAttribute("grandTotalOfDueAmount", grandTotalOfDueAmount);
        ses.setAttribute("grandTotalOfEmiAmount", grandTotalOfEmiAmount);
        ses.setAttribute("grandTotDueEmi",totDueEmi);
        ses.setAttribute("labelForDepositNo", labelForDepositNo);
        RequestContext.getCurrentInstance().execute("window.open('PrintPendingDepositAndLoanReport.xhtml')");
        return "";
    }

    /**
     * Makes one paid-amount query per report row over a single connection, which closes before the
     * session is written.
     */
    public String printNonStarter() {
        int i = 0;
        double grandTotalOfDueAmount = 0, grandTotalOfEmiAmount = 0;
        int totDueEmi = 0;
        ArrayList<InstallmentInfo> tempList = new ArrayList<>();
        Connection conn = DataBaseConnection.JAVAConnection();
        if (pdueList.size() > 0) {            
            for (InstallmentInfo ii : pdueList) {
                // A row counts as non-starter when the paid amount looked up for its account under
                // its own loan type is zero or less.
                double pamt = db.loanPaidAmountByUser(ii.getLoanType(), ii.getUser_no(), conn);
                if (pamt <= 0) {
                    tempList.add(ii);
                    tempList.get(i).setSno(++i);
                }
            }
        }
        for (InstallmentInfo ll : tempList) {
            grandTotalOfDueAmount = grandTotalOfDueAmount + ll.getPaidAmount();
            grandTotalOfEmiAmount = grandTotalOfEmiAmount + ll.getEmiAmount();
            totDueEmi = totDueEmi + ll.getCount();
        }
        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ses.setAttribute("list", tempList);
        ses.setAttribute("grandTotalOfDueAmount", grandTotalOfDueAmount);
        ses.setAttribute("grandTotalOfEmiAmount", grandTotalOfEmiAmount);
        ses.setAttribute("grandTotDueEmi",totDueEmi);
        ses.setAttribute("labelForDepositNo", labelForDepositNo);
        RequestContext.getCurrentInstance().execute("window.open('PrintPendingDepositAndLoanReport.xhtml')");
        return "";
    }

    /**
     * Keeps the rows whose last scheduled installment falls before searchDate, meaning the whole
     * term has passed. It expects each schedule to have at least one installment, since the last
     * element is read directly.
     */
    public String printOverTime() {
        int i = 0;
        int totDueEmi = 0;
        double grandTotalOfEmiAmount = 0, grandTotalOfDueAmount = 0;
        ArrayList<LoanInfo> loanEmiListt;
        ArrayList<InstallmentInfo> tempList = new ArrayList<>();
        Connection conn = DataBaseConnection.JAVAConnection();
        if (pdueList.size() > 0) {
            for (InstallmentInfo ii : pdueList) {
                loanEmiListt = db.loanInstallment(ii.getLoanType(), ii.getUser_no(), conn);
                if (searchDate.after(loanEmiListt.get(loanEmiListt.size() - 1).getInstallDate())) {
                    tempList.add(ii);
                    tempList.get(i).setSno(++i);
                }
            }
        }
        for (InstallmentInfo ll : tempList) {
            grandTotalOfDueAmount = grandTotalOfDueAmount + ll.getPaidAmount();
            grandTotalOfEmiAmount = grandTotalOfEmiAmount + ll.getEmiAmount();
            totDueEmi = totDueEmi+ll.getCount();
        }
        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ses.setAttribute("list", tempList);
        ses.setAttribute("grandTotalOfDueAmount", grandTotalOfDueAmount);
        ses.setAttribute("grandTotalOfEmiAmount", grandTotalOfEmiAmount);
        ses.setAttribute("grandTotDueEmi",totDueEmi);
        ses.setAttribute("labelForDepositNo", labelForDepositNo);
        ses.setAttribute("sesSearchDate", searchDate);
        ses.setAttribute("dueReportDsa", dsaCode);
        RequestContext.getCurrentInstance().execute("window.open('PrintPendingDepositAndLoanReport.xhtml')");
        return "";
    }

    /**
     * The reverse of printOverTime: it keeps the rows whose last installment is after searchDate.
     * A row whose last installment equals searchDate exactly goes into neither list.
     */
    public String printActiveDueAccount() {
        int i = 0;
        int totDueEmi = 0;
        double grandTotalOfEmiAmount = 0, grandTotalOfDueAmount = 0;
        ArrayList<LoanInfo> loanEmiListt;
        ArrayList<InstallmentInfo> tempList = new ArrayList<>();
        Connection conn = DataBaseConnection.JAVAConnection();
        if (pdueList.size() > 0) {
            for (InstallmentInfo ii : pdueList) {
                loanEmiListt = db.loanInstallment(ii.getLoanType(), ii.getUser_no(), conn);
                if (searchDate.before(loanEmiListt.get(loanEmiListt.size() - 1).getInstallDate())) {
                    tempList.add(ii);
                    tempList.get(i).setSno(++i); 
                }
            }
        }
        for (InstallmentInfo ll : tempList) {
            grandTotalOfDueAmount = grandTotalOfDueAmount + ll.getPaidAmount();
            grandTotalOfEmiAmount = grandTotalOfEmiAmount + ll.getEmiAmount();
            totDueEmi = totDueEmi+ll.getCount();
        }
        try {
            conn.close();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ses.setAttribute("list", tempList);
        ses.setAttribute("grandTotalOfDueAmount", grandTotalOfDueAmount);
        ses.setAttribute("grandTotalOfEmiAmount", grandTotalOfEmiAmount);
        ses.setAttribute("grandTotDueEmi",totDueEmi);
        ses.setAttribute("labelForDepositNo", labelForDepositNo);
        ses.setAttribute("sesSearchDate", searchDate);
        ses.setAttribute("dueReportDsa", dsaCode);
        RequestContext.getCurrentInstance().execute("window.open('PrintPendingDepositAndLoanReport.xhtml')");
        return "";
    }

    /**
     * Keeps the rows overdue by at least npaDays days, as computed in search.
     */
    public String printDueDays() {
        int i = 0;
        double grandTotalOfDueAmount = 0, grandTotalOfEmiAmount = 0;
        int totDueEmi = 0;
        ArrayList<InstallmentInfo> tempList = new ArrayList<>();

        if (pdueList.size() > 0) {
            for (InstallmentInfo ii : pdueList) {
                if (ii.getDays() >= npaDays) {
                    tempList.add(ii);
                    tempList.get(i).setSno(++i);
                }
            }
        }
        for (InstallmentInfo ll : tempList) {
            grandTotalOfDueAmount = grandTotalOfDueAmount + ll.getPaidAmount();
            grandTotalOfEmiAmount = grandTotalOfEmiAmount + ll.getEmiAmount();
            totDueEmi = totDueEmi + ll.getCount();
        }
        HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ses.setAttribute("list", tempList);
        ses.setAttribute("grandTotalOfDueAmount", grandTotalOfDueAmount);
        ses.setAttribute("grandTotalOfEmiAmount", grandTotalOfEmiAmount);
        ses.setAttribute("labelForDepositNo", labelForDepositNo);
        ses.setAttribute("sesSearchDate", searchDate);
        ses.setAttribute("dueReportDsa", dsaCode);
        ses.setAttribute("grandTotDueEmi",totDueEmi);
        RequestContext.getCurrentInstance().execute("window.open('PrintPendingDepositAndLoanReport.xhtml')");
        return "";
    }
    
    /**
     * Both ends are inclusive, so a row with 30 days matches "1" and "2", and one with 60 matches
     * "2" and "3". Any other input shows a warning, yet still prints, with from and to left at 0,
     * so only rows with 0 days are kept.
     */
    public String printBucketDays() {
        int from = 0,to = 0;
        if("1".equals(bucketDayValue)){
           from = 1;
           to =  30;
        }else if("2".equals(bucketDayValue)){
           from = 30;
           to = 60;
        }else if("3".equals(bucketDayValue)){
           from = 60;
           to = 90;   
        }else if("4".equals(bucketDayValue)){
           from = 90;
           to = 99999;    
        }else{
         FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Alert ! Please Enter value 1 to 4"));  
        }
        int i = 0;
        double grandTotalOfDueAmount = 0, grandTotalOfEmiAmount = 0;
        int totDueEmi = 0;
        ArrayList<InstallmentInfo> tempList = new ArrayList<>();

        if (pdueList.size() > 0) {
            for (InstallmentInfo ii : pdueList) {
                if (ii.getDays() >= from && ii.getDays() <= to) {
                    tempList.add(ii);
                    tempList.get(i).setSno(++i);
                }
            }
        }
        for (InstallmentInfo ll : tempList) {
            grandTotalOfDueAmount = grandTotalOfDueAmount + ll.getPaidAmount();
            grandTotalOfEmiAmount = grandTotalOfEmiAmount + ll.getEmiAmount();
            totDueEmi = totDueEmi + ll.getCount();
        }
        HttpSession ses = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ses.setAttribute("list", tempList);
        ses.setAttribute("grandTotalOfDueAmount", grandTotalOfDueAmount);
        ses.setAttribute("grandTotalOfEmiAmount", grandTotalOfEmiAmount);
        ses.setAttribute("labelForDepositNo", labelForDepositNo);
        ses.setAttribute("sesSearchDate", searchDate);
        ses.setAttribute("dueReportDsa", dsaCode);
        ses.setAttribute("branchName", branchName);
        ses.setAttribute("grandTotDueEmi",totDueEmi);
        RequestContext.getCurrentInstance().execute("window.open('PrintPendingDepositAndLoanReport.xhtml')");
        return "";
    }

    /**
     * Needs selected to be set and dueDateList to be filled by a search. Each entry is split at
     * "?", and the "<n> - <date>" part is kept when the account part equals the selected row's
     * number.
     */
    public void dueDate() {
        dateList = new ArrayList<String>();
         String temp[];
        for (int i = 0; i < dueDateList.size(); i++) {
             temp = dueDateList.get(i).split("\\?");
            if (temp[1].equals(selected.getUser_no())) {
                dateList.add(temp[0]);
            }
        }
    }

    public ArrayList<InstallmentInfo> getDueList() {
        return dueList;
    }

    public void setDueList(ArrayList<InstallmentInfo> dueList) {
        this.dueList = dueList;
    }

    /**
     * After a search, this holds the count for the last account processed, not a total.
     */
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getA() {
        return a;
    }

    public void setA(int a) {
        this.a = a;
    }

    public ArrayList<InstallmentInfo> getPdueList() {
        return pdueList;
    }

    public void setPdueList(ArrayList<InstallmentInfo> pdueList) {
        this.pdueList = pdueList;
    }

    public ArrayList<String> getDueDateList() {
        return dueDateList;
    }

    public void setDueDateList(ArrayList<String> dueDateList) {
        this.dueDateList = dueDateList;
    }

    public String getDateValues() {
        return dateValues;
    }

    public void setDateValues(String dateValues) {
        this.dateValues = dateValues;
    }

    public ArrayList<String> getDateList() {
        return dateList;
    }

    public void setDateList(ArrayList<String> dateList) {
        this.dateList = dateList;
    }

    public ArrayList<String> getList() {
        return list;
    }

    public void setList(ArrayList<String> list) {
        this.list = list;
    }

    public InstallmentInfo getSelected() {
        return selected;
    }

    public void setSelected(InstallmentInfo selected) {
        this.selected = selected;
    }

    public String getSchemeType() {
        return schemeType;
    }

    /**
     * search and createFrequencyList call equalsIgnoreCase on this value, so it must be set before
     * either runs.
     */
    public void setSchemeType(String schemeType) {
        this.schemeType = schemeType;
    }

    public Boolean getTblrndr() {
        return tblrndr;
    }

    public void setTblrndr(Boolean tblrndr) {
        this.tblrndr = tblrndr;
    }

    public ArrayList<LoanInfo> getDueLoanList() {
        return dueLoanList;
    }

    public void setDueLoanList(ArrayList<LoanInfo> dueLoanList) {
        this.dueLoanList = dueLoanList;
    }

    public String getLabelForDepositNo() {
        return labelForDepositNo;
    }

    public void setLabelForDepositNo(String labelForDepositNo) {
        this.labelForDepositNo = labelForDepositNo;
    }

    public double getGrandTotalOfEmiAmount() {
        return grandTotalOfEmiAmount;
    }

    public void setGrandTotalOfEmiAmount(double grandTotalOfEmiAmount) {
        this.grandTotalOfEmiAmount = grandTotalOfEmiAmount;
    }

    public double getGrandTotalOfDueAmount() {
        return grandTotalOfDueAmount;
    }

    public void setGrandTotalOfDueAmount(double grandTotalOfDueAmount) {
        this.grandTotalOfDueAmount = grandTotalOfDueAmount;
    }

    public int getNpaEmi() {
        return npaEmi;
    }

    public void setNpaEmi(int npaEmi) {
        this.npaEmi = npaEmi;
    }

    public ArrayList<LoanInfo> getPendingLoanList() {
        return pendingLoanList;
    }

    public void setPendingLoanList(ArrayList<LoanInfo> pendingLoanList) {
        this.pendingLoanList = pendingLoanList;
    }

    public Boolean getShowBtn() {
        return showBtn;
    }

    public void setShowBtn(Boolean showBtn) {
        this.showBtn = showBtn;
    }

    public UserInfo getuInfo() {
        return uInfo;
    }

    public void setuInfo(UserInfo uInfo) {
        this.uInfo = uInfo;
    }

    public LoanInfo getlInfo() {
        return lInfo;
    }

    public void setlInfo(LoanInfo lInfo) {
        this.lInfo = lInfo;
    }

    public ArrayList<SelectItem> getFreqList() {
        return freqList;
    }

    public void setFreqList(ArrayList<SelectItem> freqList) {
        this.freqList = freqList;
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

    public ArrayList<SelectItem> getDsaList() {
        return dsaList;
    }

    public void setDsaList(ArrayList<SelectItem> dsaList) {
        this.dsaList = dsaList;
    }

    public Boolean getDisDsa() {
        return disDsa;
    }

    public void setDisDsa(Boolean disDsa) {
        this.disDsa = disDsa;
    }

    public Boolean getShowCenter() {
        return showCenter;
    }

    public void setShowCenter(Boolean showCenter) {
        this.showCenter = showCenter;
    }

    public Date getSearchDate() {
        return searchDate;
    }

    /**
     * The default comes from new Date(), which includes the current time of day. That affects the
     * after() comparisons and the day counts in search.
     */
    public void setSearchDate(Date searchDate) {
        this.searchDate = searchDate;
    }

    public ArrayList<InstallmentInfo> getMultipleRows() {
        return multipleRows;
    }

    /**
     * Filled from the table's selection. sendMsg and sendWhatsApp iterate over it.
     */
    public void setMultipleRows(ArrayList<InstallmentInfo> multipleRows) {
        this.multipleRows = multipleRows;
    }

    /**
     * The sum of the overdue-installment counts over all rows in pdueList.
     */
    public int getTotDueEmi() {
        return totDueEmi;
    }

    public void setTotDueEmi(int totDueEmi) {
        this.totDueEmi = totDueEmi;
    }

    public String getStrSearchDate() {
        return strSearchDate;
    }

    public void setStrSearchDate(String strSearchDate) {
        this.strSearchDate = strSearchDate;
    }

    public Boolean getShowNonStarterBtn() {
        return showNonStarterBtn;
    }

    public void setShowNonStarterBtn(Boolean showNonStarterBtn) {
        this.showNonStarterBtn = showNonStarterBtn;
    }

    public int getNpaDays() {
        return npaDays;
    }

    /**
     * The threshold for printDueDays. A row qualifies when its days are at least this value.
     */
    public void setNpaDays(int npaDays) {
        this.npaDays = npaDays;
    }

    public ArrayList<SelectItem> getCenterList() {
        return centerList;
    }

    public void setCenterList(ArrayList<SelectItem> centerList) {
        this.centerList = centerList;
    }
    public String getDueAmtType() {
        return dueAmtType;
    }

    /**
     * Read by each loan search. Changing it after a search alters no row until search runs again.
     */
    public void setDueAmtType(String dueAmtType) {
        this.dueAmtType = dueAmtType;
    }

    public String[] getCenter() {
        return center;
    }

    /**
     * The selected centres passed to the loan query in search.
     */
    public void setCenter(String[] center) {
        this.center = center;
    }

    public String getBranchUserId() {
        return branchUserId;
    }

    public void setBranchUserId(String branchUserId) {
        this.branchUserId = branchUserId;
    }

    public List<SelectItem> getBranchList() {
        return branchList;
    }

    public void setBranchList(List<SelectItem> branchList) {
        this.branchList = branchList;
    }

    public int getBranchId() {
        return branchId;
    }

    /**
     * checkData uses branchId only when it runs, so setting it afterward does not reload the
     * centre and DSA lists.
     */
    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    /**
     * Filled by search and passed to the print page only by printBucketDays.
     */
    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBucketDayValue() {
        return bucketDayValue;
    }

    /**
     * printBucketDays accepts only "1" to "4".
     */
    public void setBucketDayValue(String bucketDayValue) {
        this.bucketDayValue = bucketDayValue;
    }
}
