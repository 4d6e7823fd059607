/*
 * Backs a group loan request page as a JSF view-scoped bean: it finds a team leader for a new
 * group, or the members of an existing group, and builds the member list in userList. It then
 * fills the loan terms from a chosen plan, works out EMI and discount, and files the request
 * through DataBaseMethods. After a request is stored it books the file charge, processing charge
 * and insurance fee as income entries, each active or pending according to a master setting. The
 * steps share state through fields, so the page is expected to call them in order: checkGroupType,
 * shareHolderDetails, checkApplicationType or openLoanForm, checkPlan, calculateEMI and finally
 * addRequestLoan. Each action reads branchId from the HTTP session and opens and closes its own
 * JDBC connection.
 */
package main_package;

import pelnolio.DataBaseIncomeExpense;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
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

import other_package.DataBaseMethodsOther;

/**
 * View scope keeps one instance across postbacks of the same view, so userList, loanNo and the
 * flags set by earlier actions are still there when addRequestLoan runs. Serializable lets the
 * container store that state with the view.
 */
@ManagedBean(name = "groupLoan")
@ViewScoped
public class GroupLoanBean implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Center chosen on the form. dsaFromCenterMethod derives dsaCode from it, it is stored with
     * each request, and it is reset to "" after a successful submission.
     */
    String center;
    /**
     * Compared case-insensitively with "common" and "multiple". Any other value takes the
     * individual path, and so does null in the lookup methods.
     */
    String appType;
    /**
     * Team leader number, typed or picked from suggestions. shareHolderDetails cuts it at the
     * first '/', so a value such as "101/xyz" becomes "101".
     */
    String shareHolderNo;
    /**
     * Sub loan number stored with the request. It equals loanNo for common applications; otherwise
     * it has the form "<loanNo>S<n>", built by findLoanSubNo or by the multiple loop in
     * addRequestLoan.
     */
    String subLoanNo;
    /**
     * Holds "new" or "old". addRequestLoan generates a fresh loanNo only for "new", and
     * openLoanForm switches it to "old" so the number already shown is reused.
     */
    String tempType;
    /**
     * Number of the member being added. firstGuantorDetails cuts it at '/' and sets it to "" when
     * it finishes without an early return.
     */
    String guarantor1;
    String guarantor2;
    String loanNo;
    /**
     * Charges are kept as strings. addRequestLoan turns a blank value into "0" before parsing it
     * with Double.valueOf, and checkPlan overwrites them with String.valueOf output such as
     * "200.0".
     */
    String fileCharge = "0";
    String insuranceFee = "0";
    String plan_no;
    String selectedScheme;
    String rd_fdNo;
    String common = "";
    /**
     * The value "reducing" sends calculateEMI through calculateLoanEmi and
     * totalInterestForDiscount. Any other value uses calculateLoanEmiForCalculator and a flat
     * interest formula. It goes back to "flat" after each submission.
     */
    String emiType = "flat";
    UserInfo selectedUser;
    /**
     * guarantorUser1 is reused for whichever member was looked up last: the leader, an added
     * member, the viewed member or the second guarantor.
     */
    UserInfo guarantorUser1;
    UserInfo guarantoruser2;
    /**
     * duration counts instalments, because calculateEMI multiplies it by emiPayment to get the
     * total repaid. frequency is the divisor in the flat interest formula and is set back to 365
     * after a multiple submission.
     */
    double loanAmount;
    double interst;
    double duration;
    double emiPayment;
    int frequency;
    /**
     * Whole-number difference between the interest the EMI repays and the computed interest; set
     * by calculateEMI.
     */
    int discount;
    /**
     * Entries ticked in multiple mode. addRequestLoan files one request per entry, so an empty
     * list files nothing and ends with a prompt.
     */
    ArrayList<UserInfo> selectedUserList = new ArrayList<>();
    /**
     * Group members in display order, with the leader added first by addTeamLeader for a new
     * group. Its size is compared with checkGroupLoanLimit, so the leader counts toward the
     * minimum.
     */
    ArrayList<UserInfo> userList = new ArrayList<>();
    /**
     * Flags bound in the page: show is set after a valid lookup, showForm for the loan form,
     * showColumn for the per-member column in individual mode, and showType after proceed passes
     * the member limit.
     */
    boolean show;
    boolean showFirst;
    boolean ShowSecond;
    boolean showField;
    boolean showForm;
    boolean disableCom;
    boolean showColumn;
    boolean showType;
    /**
     * dsaList, loanCategoryList and repaymentFreqList are loaded once in the constructor;
     * centerList and planList are loaded on each successful lookup.
     */
    ArrayList<SelectItem> centerList;
    ArrayList<SelectItem> planList;
    ArrayList<SelectItem> dsaList;
    ArrayList<SelectItem> loanCategoryList;
    ArrayList<SelectItem> repaymentFreqList;
    /**
     * This list is static, so it is shared by every bean instance.
     */
    public static List<String> list;
    /**
     * Row chosen in the member table. deleteMember, viewDetails, openLoanForm and the individual
     * submission path read its share-holder number, so it must be set before those actions run.
     */
    UserInfo selectedMember;
    /**
     * Set to the current time on each successful lookup and cleared after a multiple submission.
     * It dates both the request and the income entries.
     */
    Date requestDate;
    String[] idProof;
    /**
     * Applicant and guarantor bank details, passed through to addGroupLoanRequest and cleared
     * after a successful submission.
     */
    String appChqNo;
    String appAccNo;
    String appBankName;
    String appBankBranch;
    String g1ChqNo;
    String g1AccNo;
    String g1BankName;
    String dsaCode;
    String g1BankBranch;
    String g2ChqNo;
    String g2AccNo;
    String g2BankName;
    String g2BankBranch;
    DsaListInfo dsa_info;
    /**
     * Commission shown from calculateCommission; addRequestLoan sets it to 0 before each request
     * it files.
     */
    double commission = 0.0;
    double extraAmount;
    /**
     * Methods compare it with "1" (new group led by shareHolderNo) or "2" (existing group found by
     * groupLoanNo) using equals, so it must be set before any of them runs.
     */
    String groupType;
    /**
     * Existing group number, possibly with '/'-separated parts that shareHolderDetails strips.
     */
    String groupLoanNo;
    boolean showShareNo;
    boolean showLoanNo;
    /**
     * True when a non-empty value is configured under the "crif_no" key; the page reads it through
     * isRequiredCibilFiled.
     */
    boolean requiredCibilFiled;
    boolean disGroupType = false;
    /**
     * Selection locks for multiple and individual rows, always set together from appType.
     */
    boolean checkdisableForMultipleSelection = false;
    boolean checkdisableForIndividualSelection = false;
    /**
     * Set in the constructor when userType() reports "employee".
     */
    boolean disDsa;
    DataBaseMethods dataBaseMethods = new DataBaseMethods();
    String loanCategory, loanCycle, loanPurpose, repaymentFreq;
    /**
     * True only for a non-masterAdmin user whose session company name equals the one fixed name
     * tested in the constructor.
     */
    boolean disLoanDetails;
    /**
     * Existing loans of every listed member, numbered from 1 and rebuilt from scratch by
     * loadAllSelectedMembersLoanDetails.
     */
    ArrayList<LoanInfo> allLoanList = new ArrayList<>();
    /**
     * Resolved from branchId, not taken from the session. The company-specific checks in
     * openLoanForm, addTeamLeader and addNewMember compare against it ignoring case.
     */
    String companyName;
    /**
     * Unlike the other two charges this one is a double; checkPlan leaves it at its last value
     * when the loan amount is zero.
     */
    double processingCharge;
    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
    DataBaseMethodsRaviK dbrk = new DataBaseMethodsRaviK();

    /**
     * Needs an existing session holding branchId, companyName and type. getSession(false) does not
     * create one, and unboxing a missing branchId throws.
     */
    public GroupLoanBean() {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        String name = (String) ss.getAttribute("companyName");
        String type = (String) ss.getAttribute("type");
        companyName = dbmt.companyNameByBranchId(branchId);
        
        // One connection serves every lookup in the constructor; it is closed at the end and a
        // failing close is ignored.
        Connection conn = DataBaseConnection.JAVAConnection();
        
        dsaList = dataBaseMethods.allDsaList(branchId, "Loan", conn);
        if (dataBaseMethods.userType().equals("employee")) {
            disDsa = true;
        }
        loanCategoryList = dataBaseMethods.highMarkTableList("Loan Category", conn);
        repaymentFreqList = dataBaseMethods.highMarkTableList("Repayment Frequency", conn);
        
        // CIBIL fields are required only when a CRIF number is configured
        String crifNo = dataBaseMethods.checkSMessageApiDetailFromTable("crif_no", "", conn);
        if (crifNo != null && !crifNo.equalsIgnoreCase("")) {
            requiredCibilFiled = true;
        } else {
            requiredCibilFiled = false;
        }
        
        // Only a non-masterAdmin user of that fixed company name gets disLoanDetails set.
        // masterAdmin, or any other company name, leaves it false.
        if (!type.equalsIgnoreCase("masterAdmin") && name.equalsIgnoreCase("ALPHA CREDIT CO")) {
            disLoanDetails = true;
        } else {
            disLoanDetails = false;
        }
        
        try { conn.close(); } catch(Exception e) {}
    }

    /**
     * Fills dsaCode for the chosen center. calculateCommission reads dsaCode, so this should run
     * before it.
     */
    public void dsaFromCenterMethod() {
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        dsaCode = dataBaseMethods.dsaCodeFromCenterTable(center, branchId);
    }
    /**
     * Any value other than "1" counts as an existing group. For example, "2" sets tempType to
     * "old" and shows the loan-number input instead of the share-holder input. disGroupType is set
     * on both paths.
     */
    public void checkGroupType() {
                disGroupType = true;
        if (groupType.equals("1")){
            tempType = "new";
            showShareNo = true;
            showLoanNo = false;
        } else {
            tempType = "old";
            showShareNo = false;
            showLoanNo = true;
};
    }
    /**
     * Finds the index first and removes after the loop, because removing inside the for-each would
     * throw ConcurrentModificationException. Only the first matching row is removed. With no match
     * the list is unchanged, but allLoanList is still rebuilt.
     */
    public void deleteMember() {
                int j = -1, i = 0;
        for (UserInfo ls : userList) {
            if (ls.getShareHolderNo().equals(selectedMember.getShareHolderNo())) {
                j = i;
                break;
            };
            i++;
        }
        if (j >= 0) {
            userList.remove(j);
        };
        loadAllSelectedMembersLoanDetails();
    }

    /**
     * Suggestions follow groupType: share-holder numbers for a new group, group loan numbers
     * otherwise. Both are filtered by branch and by the typed text.
     */
    public List<String> completeText(String name) {
        System.out.println("name is :" + name);
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        List<String> suggestions;
        if (groupType.equals("1")){
            suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
        } else {
            suggestions = new DataBaseAutoCompAndDuplicate().groupAllNo(branchId, name);
};
        return suggestions;
    }
    /**
     * Always suggests share-holder numbers, used for adding members whatever the group type.
     */
    public List<String> completeText2(String name) {
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        List<String> suggestions = new DataBaseAutoCompAndDuplicate().shareHolderAllNo(branchId, name);
        return suggestions;
    }

    /**
     * Suggestions are narrowed by selectedScheme and the leader's shareHolderNo, so both should be
     * set first.
     */
    public List<String> complete_RD_FD_No(String name) {
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        List<String> suggestions = new DataBaseAutoCompAndDuplicate().rd_FD_NoOfUser(branchId, name, selectedScheme, shareHolderNo);
        return suggestions;
    }

    /**
     * Any non-empty scheme shows the number field; an empty one hides it.
     */
    public void checkScheme() {
        if (!selectedScheme.equals("")) {
            showField = true;
        } else {
            showField = false;
        }
    }

    /**
     * Overwrites guarantorUser1 with the selected member and puts it in the session under
     * "viewselecteduser". The script that opens viewCompleteDetails.xhtml in a new window runs
     * after that, so the attribute is already there when the page loads.
     */
    public void viewDetails() {
                Connection conn = DataBaseConnection.JAVAConnection();
        guarantorUser1 = dataBaseMethods.userInfoByShareHolderNo(selectedMember.getShareHolderNo(), conn);
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        ss.setAttribute("viewselecteduser", guarantorUser1);
        try { conn.close(); } catch (SQLException e) {
            e.printStackTrace();
        };
        RequestContext.getCurrentInstance().execute("window.open('viewCompleteDetails.xhtml')");
    }

    /**
     * For an existing group, loads every member from groupLoanNo. For a new group, checks the
     * leader's eligibility, loads the leader, warns about each loan they already hold and adds
     * them to userList. show stays false when the leader is ineligible or unknown.
     */
    public void shareHolderDetails() {
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        
        Connection conn = DataBaseConnection.JAVAConnection();
        
        // Null appType is treated as individual, but on that path the multiple lock keeps its
        // previous value.
        if (appType == null) {
            checkdisableForIndividualSelection = true;
        } else if (appType.equalsIgnoreCase("multiple")) {
            checkdisableForIndividualSelection = false;
            checkdisableForMultipleSelection = true;
        } else {
            checkdisableForIndividualSelection = true;
            checkdisableForMultipleSelection = false;
        }
        
        // existing group: load the team leader and members of the group loan
        if (groupType.equals("2")){
            // An existing group gets the same page state as a new lookup: form shown, date set to
            // now, and center and plan lists loaded.
            show = true;
            requestDate = new Date();
            centerList = dataBaseMethods.allcenter(branchId, "all", conn);
            planList = dataBaseMethods.allPlans(branchId, "Loan");
            
            // For example, "15/abc/SH9" splits into ["15","abc","SH9"], groupLoanNo becomes "15"
            // and the third part is loaded as selectedUser. With fewer than three parts, or a
            // blank third part, selectedUser keeps its value.
            String[] arr = null;
            if (groupLoanNo.contains("/")) {
                arr = groupLoanNo.split("/");
                groupLoanNo = groupLoanNo.substring(0, groupLoanNo.indexOf("/"));
            };
            if (arr != null && arr.length > 2 && !arr[2].trim().equals("")) {
                selectedUser = dataBaseMethods.userInfoByShareHolderNo(arr[2], conn);
            };
            // Members keep the order returned. Unknown numbers are skipped and i advances only on
            // a hit, so sno runs from 1 to n without gaps. Each member gets disableAddLoan true.
            ArrayList<String> mlist = dataBaseMethods.existingMemberListByGroupLoanNo(groupLoanNo);
            int i = 0;
            // The list is replaced, not appended to, so a second lookup drops the members of the
            // first.
            userList = new ArrayList<>();
            for (String tt : mlist) {
                UserInfo memberDetail = dataBaseMethods.userInfoByShareHolderNo(tt, conn);
                if (memberDetail != null) {
                    memberDetail.setDisableAddLoan(true);
                    userList.add(memberDetail);
                    userList.get(i).setSno(i + 1);
                    i += 1;
                }
            }
        } else {
            if (shareHolderNo.contains("/")) {
                shareHolderNo = shareHolderNo.substring(0, shareHolderNo.indexOf("/"));
            }
            
            // Checked before the leader is loaded. On failure the connection is closed here,
            // because the early return skips the close at the end.
            if (!dbrk.isShareHolderEligibleForLoan(shareHolderNo, branchId)) {
                show = false;
                // The age message quotes the limit read for this branch.
                int agelimit = dbrk.memberAgelimitByBranchid(branchId, conn);
                FacesContext.getCurrentInstance().addMessage(null,
                        new FacesMessage(FacesMessage.SEVERITY_ERROR, "The customer must be under " + agelimit + " years of age.", "The applicant is not eligible for the loan because of the age criteria."));
                try { conn.close(); } catch (Exception e) {}
                return;
            }
            
            selectedUser = dataBaseMethods.userInfoByShareHolderNo(shareHolderNo, conn);
            
            if (selectedUser != null) {
                show = true;
                requestDate = new Date();
                centerList = dataBaseMethods.allcenter(branchId, "all", conn);
                planList = dataBaseMethods.allPlans(branchId, "Loan");

                // Builds allLoanList for the members already listed. The next line then replaces
                // it with the leader's loans alone, so that one warning can be posted per existing
                // loan; addTeamLeader rebuilds it from userList afterwards.
                loadAllSelectedMembersLoanDetails();
                allLoanList = new DataBaseMethodsOther().allLoanList(shareHolderNo);
                // Each of the leader's existing loans produces its own warning on the
                // "formNew:messages" component.
                for (LoanInfo ll : allLoanList) {
                    FacesContext.getCurrentInstance().addMessage("formNew:messages",
                            new FacesMessage(FacesMessage.SEVERITY_WARN, "Loan No: " + ll.getLoanNo() + " | Loan Amount: " + ll.getLoanAmount() + " | Paid Status: " + ll.getPaidStatus(), "Loan Already Exists"));
                }

                // addTeamLeader opens its own connection and looks the leader up again by the
                // trimmed shareHolderNo.
                addTeamLeader();
            } else {
                show = false;
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Invalid Share Holder No"));
            }
        };
        try {
            conn.close();
        } catch (Exception e) {};
    }

    /**
     * Copies every term of plan_no, including the loan amount, then derives the charges as
     * percentages of that amount. For example, loanAmount 20000 with a file charge rate of 2 gives
     * fileCharge "400.0". With a zero amount all three charges keep their previous values.
     */
    public void checkPlan() {
        Connection conn = DataBaseConnection.JAVAConnection();
        CenterInfo cf = dataBaseMethods.selectedPlanInfo(plan_no);
        interst = cf.getInterestRate();
        loanAmount = cf.getLoanAmount();
        emiPayment = cf.getEmi();
        emiType = cf.getEmiType();
        frequency = cf.getFrequency();
        duration = cf.getTerms();
        if (loanAmount > 0) {
            fileCharge = String.valueOf(loanAmount * cf.getFileChargePlan() / 100);
            insuranceFee = String.valueOf(loanAmount * cf.getInsuranceFeePlan() / 100);
            processingCharge = loanAmount * cf.getProcessingChargePlan() / 100;
        };
        try { conn.close(); } catch (SQLException e) {
            e.printStackTrace();
        };
    }

    /**
     * Works like checkPlan but keeps the loan amount already entered, so the charges follow the
     * user's amount: 15000 at an insurance rate of 1 gives insuranceFee "150.0".
     */
    public void checkPlan2() {
        Connection conn = DataBaseConnection.JAVAConnection();
        CenterInfo cf = dataBaseMethods.selectedPlanInfo(plan_no);
        interst = cf.getInterestRate();
        emiPayment = cf.getEmi();
        emiType = cf.getEmiType();
        frequency = cf.getFrequency();
        duration = cf.getTerms();
        if (loanAmount > 0) {
            fileCharge = String.valueOf(loanAmount * cf.getFileChargePlan() / 100);
            insuranceFee = String.valueOf(loanAmount * cf.getInsuranceFeePlan() / 100);
            processingCharge = loanAmount * cf.getProcessingChargePlan() / 100;
        };
        try { conn.close(); } catch (SQLException e) {
            e.printStackTrace();
        };
    }

    // discount is the difference between the interest in the EMI schedule and the actual interest
    public void calculateEMI() {
                // Both outputs are reset first, so a zero amount, or a non-positive EMI from the
                // helper, leaves discount at 0.
                discount = 0;
        emiPayment = 0;
        if (emiType.equals("reducing")) {
            emiPayment = dataBaseMethods.calculateLoanEmi(loanAmount, duration, interst, frequency);
            if (loanAmount == 0) {
                emiPayment = 0;
                discount = 0;
            }
            if (emiPayment > 0) {
                // falseInterest is what the instalments repay above the principal. The int cast
                // truncates toward zero, and Math.round on that int returns the same value.
                double totalPayment = emiPayment * duration;
                double falseInterest = totalPayment - loanAmount;
                double trueInterest = dataBaseMethods.totalInterestForDiscount(loanAmount, duration, interst, frequency, emiPayment);
                // The computed interest is rounded to whole units before the difference is taken.
                trueInterest = Math.round(trueInterest);
                discount = (int) (falseInterest - trueInterest);
                discount = Math.round(discount);
            }
        } else {
            emiPayment = dataBaseMethods.calculateLoanEmiForCalculator(loanAmount, duration, interst, frequency, "both");
            if (loanAmount == 0) {
                emiPayment = 0;
                discount = 0;
            }
            if (emiPayment > 0) {
                double totalPayment = emiPayment * duration;
                double falseInterest = totalPayment - loanAmount;
                // Flat interest is amount × rate × instalments ÷ (100 × frequency). With 10000,
                // 12, 52 and 52 this gives 1200; an EMI of 216 repays 11232, so falseInterest is
                // 1232 and discount is 32. A negative difference gives a negative discount.
                double trueInterest = (loanAmount * interst * duration) / (100 * frequency);
                trueInterest = Math.round(trueInterest);
                discount = (int) (falseInterest - trueInterest);
                discount = Math.round(discount);
            }
        }
    }
    /**
     * Does nothing while dsaCode is null, leaving commission unchanged. Type "flat" takes the
     * value as the amount. Any other type treats it as a percent of loanAmount, rounded to at most
     * two decimals: 12345 at 1.25 gives 154.3125, stored as 154.31.
     */
    public void calculateCommission() {
        if (dsaCode != null) {
            dsa_info = dataBaseMethods.dsaInfoByCode(dsaCode, "Loan");
            double loanAmt = loanAmount;
            String commType = dsa_info.getCommission_type();
            double commVal = dsa_info.getCommission_value();
            if (commType.equals("flat")) {
                commission = commVal;
            } else {
                commission = (loanAmt * commVal) / 100;
                commission = Double.parseDouble(new DecimalFormat("##.##").format(commission));
};
        }
    }

    public void checkApplicationType() {
        
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        
        

        // A new group takes a freshly generated number; an existing one reuses groupLoanNo. An
        // empty result becomes "1".
        if (groupType.equals("1")){
            loanNo = dataBaseMethods.groupLoanNo(branchId);
        } else {
            loanNo = groupLoanNo;
};
        if (loanNo.equals("")){
            loanNo = "1";
};
        // Common shows the form at once, with a sub number equal to loanNo. Multiple shows it with
        // a blank sub number, assigned per entry at submission. Individual shows the per-member
        // column and keeps the form hidden until openLoanForm.
        if (appType.equalsIgnoreCase("common")) {
            showColumn = false;
            showForm = true;
            subLoanNo = loanNo;
            checkdisableForIndividualSelection = true;
            checkdisableForMultipleSelection = false;
        } else if (appType.equalsIgnoreCase("multiple")) {
            checkdisableForIndividualSelection = false;
            showColumn = false;
            checkdisableForMultipleSelection = true;
            showForm = true;
            subLoanNo = "";
        } else {
            checkdisableForIndividualSelection = true;
            showColumn = true;
            showForm = false;
            checkdisableForMultipleSelection = false;
            subLoanNo = "";
        };
        ArrayList<String> selectedLoanNoList = new ArrayList<>();
        
        
    }

    /**
     * Opens the form for selectedMember in individual mode. The duplicate check against loanNo
     * runs for every company except one fixed name, for which checkDup stays false.
     */
    public void openLoanForm() {
        boolean checkDup = false;
        if (!"Beta Mutual Society".equalsIgnoreCase(companyName)) {
            checkDup = new DataBaseMethodsDuplicate().checkDuplicateGroupLoan(loanNo, selectedMember.getShareHolderNo());
        };
        if (checkDup) {
            FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Loan is Already Given to This Member."));
        } else {
            
            // userList includes the leader, so a limit of 5 needs the leader plus four members.
            int limit = dataBaseMethods.checkGroupLoanLimit();
            if (userList.size() < limit) {
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Minimum " + limit + " Member Are Required In Group Inculding Team Leader "));
                showForm = false;
            } else {
                // Marks the loan number as existing, so addRequestLoan reuses loanNo instead of
                // generating another.
                tempType = "old";
                if (appType.equalsIgnoreCase("common")) {
                    subLoanNo = loanNo;
                } else {
                    findLoanSubNo();
                };
                showForm = true;
};
        }
    }
    // sub loan numbers have the form <loanNo>S<n>
    public void findLoanSubNo() {
        // A result of "NA" starts the count at 1. Any other result is split on "S" and its second
        // part is incremented: loanNo "7" with "7S3" gives "7S4". The prefix must contain no other
        // capital S and the second part must be numeric, or Integer.valueOf throws.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        String num = dataBaseMethods.findSubLoanNo(branchId, loanNo);
        if (num.equalsIgnoreCase("NA")) {
            subLoanNo = loanNo + "S" + 1;
        } else {
            String[] tmp = num.split("S");
            int x = Integer.valueOf(tmp[1]);
            x++;
            subLoanNo = tmp[0] + "S" + x;
        }
    }

    /**
     * The member minimum applies only to a new group; an existing group always sets showType.
     */
    public void proceed() {
                int limit = dataBaseMethods.checkGroupLoanLimit();
        if (groupType.equals("1")){
            if (userList.size() < limit) {
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Minimum " + limit + " Member Are Required In Group Inculding Team Leader "));
                showType = false;
            } else {
                showType = true;
;}
        } else {
            showType = true;
};
    }
    /**
     * Adds the leader in shareHolderNo to userList unless checkMemberInList returns a positive
     * value or the lookup returns null. For the one company name tested, any loan whose paid
     * status reads "unpaid", in any case, blocks the leader.
     */
    public void addTeamLeader() {
                Connection conn = DataBaseConnection.JAVAConnection();
        int i = dataBaseMethods.checkMemberInList(userList, shareHolderNo);
        if (i > 0) {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Member Already Exist.."));
        } else {
            // The result is stored in guarantorUser1, the same field that later lookups reuse.
            guarantorUser1 = dataBaseMethods.userInfoByShareHolderNo(shareHolderNo, conn);
            if (guarantorUser1 != null) {
            if (companyName.equalsIgnoreCase("ALPHA CREDIT CO")) {
                ArrayList<LoanInfo> loanList = new DataBaseMethodsOther().allLoanList(shareHolderNo);
                boolean activeLoanFound = false;
                if (loanList != null) {
                    for (LoanInfo li : loanList) {
                        if (li.getPaidStatus() != null && li.getPaidStatus().equalsIgnoreCase("unpaid")) {
                            activeLoanFound = true;
                            break;
                        }
                    }
                }
                if (activeLoanFound) {
                    FacesContext.getCurrentInstance().addMessage(null,
                            new FacesMessage(FacesMessage.SEVERITY_ERROR, "Active Loan Found", "Team leader already has unpaid loan."));
                    // This early return skips the loan list reload.
                    try { conn.close(); } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
            // The leader's disableAddLoan is left as loaded, unlike members added by addNewMember.
            userList.add(guarantorUser1);
        } else {
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("First Guarantor User Not Valid.."));
            }
        };
        // Runs on every path except the active-loan return, so a duplicate or invalid leader still
        // ends with a refreshed list.
        loadAllSelectedMembersLoanDetails();
        try { conn.close(); } catch (SQLException e) {
            e.printStackTrace();
        };
    }

    /**
     * Validates guarantor1 and passes it to addNewMember. A null value only posts a message; an
     * empty string is not caught here and goes on to the eligibility check.
     */
    public void firstGuantorDetails() {
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        // Uses the same selection-lock rules as shareHolderDetails.
        if (appType == null) {
            checkdisableForIndividualSelection = true;
        } else if (appType.equalsIgnoreCase("multiple")) {
            checkdisableForIndividualSelection = false;
            checkdisableForMultipleSelection = true;
        } else {
            checkdisableForIndividualSelection = true;
            checkdisableForMultipleSelection = false;
;}
        if (guarantor1 == null) {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Please Enter a Member First!"));
        } else {
            if (guarantor1.contains("/")) {
                guarantor1 = guarantor1.substring(0, guarantor1.indexOf("/"));
            }
            
            
            // This early return skips the reset at the end, so the rejected number stays in
            // guarantor1.
            if (!dbrk.isShareHolderEligibleForLoan(guarantor1, branchId)) {
            show = false;
            FacesContext.getCurrentInstance().addMessage(null,
                    new FacesMessage(FacesMessage.SEVERITY_ERROR, "The customer must be under 60 years of age.", "The applicant is not eligible for the loan because of the age criteria."));
            return;
        }
            // For a new group the leader's own number is refused; for an existing group any
            // eligible number goes through.
            if (groupType.equals("1")){
                if (shareHolderNo.equals(guarantor1)) {
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, new FacesMessage("Team Leader Already Added In List"));
                } else {
                    addNewMember();
                };
            } else {
                addNewMember();
};
        };
        guarantor1 = "";
    }
    
    /**
     * Looks up guarantor1 and applies the same unpaid-loan check as addTeamLeader for the one
     * company name. It then appends the member with disableAddLoan false, so the member's row is
     * open for a loan.
     */
    private void addNewMember() {
        Connection conn = DataBaseConnection.JAVAConnection();
        guarantorUser1 = dataBaseMethods.userInfoByShareHolderNo(guarantor1, conn);
        if (guarantorUser1 != null) {
            if (companyName.equalsIgnoreCase("ALPHA CREDIT CO")) {
                ArrayList<LoanInfo> loanList = new DataBaseMethodsOther().allLoanList(guarantor1);
                boolean activeLoanFound = false;
                if (loanList != null && loanList.size() > 0) {
                    for (LoanInfo li : loanList) {
                        if (li.getPaidStatus() != null && li.getPaidStatus().equalsIgnoreCase("unpaid")) {
                            activeLoanFound = true;
                            break;
                        }
                    }
                }
                if (activeLoanFound) {
                    FacesContext.getCurrentInstance().addMessage(null,
                            new FacesMessage(FacesMessage.SEVERITY_ERROR, "Active Loan Found", "This member already has an unpaid loan."));
                    try { conn.close(); } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    return;
                }
            }
            guarantorUser1.setDisableAddLoan(false);
            userList.add(guarantorUser1);
        } else {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Member Not Valid.."));
        }
        // Reloads allLoanList after every outcome except the active-loan return.
        loadAllSelectedMembersLoanDetails();
        try { conn.close(); } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * The member found is stored in guarantorUser1, not guarantoruser2, and the dialog whose
     * widget var is "Guarantor" is shown. An unknown number clears guarantor2.
     */
    public void secondGuantorDetails() {
                Connection conn = DataBaseConnection.JAVAConnection();
        guarantorUser1 = dataBaseMethods.userInfoByShareHolderNo(guarantor2, conn);
        if (guarantorUser1 != null) {
            RequestContext.getCurrentInstance().execute("PF('Guarantor').show()");
        } else {
            FacesContext fc = FacesContext.getCurrentInstance();
            fc.addMessage(null, new FacesMessage("Second Guarantor User Not Valid !"));
            guarantor2 = "";
        };
        try { conn.close(); } catch (SQLException e) {
            e.printStackTrace();
        };
    }

    /**
     * In multiple mode, loops over selectedUserList and files one request per entry under a shared
     * loanNo. Otherwise it files one request for the leader (common) or for selectedMember. After
     * each stored request it books the three charges.
     */
    public void addRequestLoan() throws IOException {
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (Integer) ss.getAttribute("branchId");
        Connection conn = DataBaseConnection.JAVAConnection();
        if (appType.equalsIgnoreCase("Multiple")) {
            // Generated once before the loop, so every entry in one submission shares the same
            // group loan number.
            if (tempType.equals("new")) {
                loanNo = dataBaseMethods.groupLoanNo(branchId);
                if (loanNo.equals("")) {
                    loanNo = "1";
                }
            };
            int i = 0;
            int count = 1;
            for (UserInfo tt : selectedUserList) {
                // The sub number is worked out inside the loop from the current findSubLoanNo
                // result, using the same "NA" and split rule as findLoanSubNo.
                String num = dataBaseMethods.findSubLoanNo(branchId, loanNo);
                if (num.equalsIgnoreCase("NA")) {
                    subLoanNo = loanNo + "S" + 1;
                } else {
                    String[] tmp = num.split("S");
                    int x = Integer.valueOf(tmp[1]);
                    x++;
                    subLoanNo = tmp[0] + "S" + x;
                };
                count++;
                // Recomputed for each entry, but from the same bean-level terms, so every entry
                // gets the same EMI and discount.
                calculateEMI();
                int limit = dataBaseMethods.checkGroupLoanLimit();
                // An existing group skips the member minimum because the limit drops to 0.
                if (groupType.equals("2")){
                    limit = 0;
};
                if (userList.size() < limit) {
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, new FacesMessage("Minimum " + limit + " Member Are Required In Group Inculding Team Leader "));
                } else {
                    String tempShareNo = shareHolderNo;
                    if (appType.equalsIgnoreCase("individual")){
                        tempShareNo = selectedMember.getShareHolderNo();
                    } else if (appType.equalsIgnoreCase("multiple")){
                        tempShareNo = new DataBaseMethods().shareHolderNoByRdFdNo(tt.getUser_no());
;}
                    // Blank charges become "0" so the Double.valueOf calls below do not throw on
                    // an empty string.
                    if (fileCharge.trim().equals("")) {
                        fileCharge = "0";
                    };
                    if (insuranceFee.trim().equals("")){
                        insuranceFee = "0";
;}
                    commission = 0;
                    // In this branch each request is filed for the entry's own share-holder number
                    // and receives the whole userList.
                    i = dataBaseMethods.addGroupLoanRequest(
                            branchId,
                            tt.getShareHolderNo(),
                            loanNo,
                            idProof,
                            fileCharge,
                            loanAmount,
                            interst,
                            duration,
                            frequency,
                            emiPayment,
                            requestDate,
                            userList,
                            center,
                            rd_fdNo,
                            discount,
                            emiType,
                            appChqNo,
                            appAccNo,
                            appBankName,
                            appBankBranch,
                            g1ChqNo,
                            g1AccNo,
                            g1BankName,
                            g1BankBranch,
                            g2ChqNo,
                            g2AccNo,
                            g2BankName,
                            g2BankBranch,
                            dsaCode,
                            commission,
                            appType,
                            subLoanNo,
                            insuranceFee,
                            groupType,
                            plan_no,
                            extraAmount,
                            loanCategory,
                            loanCycle,
                            loanPurpose,
                            repaymentFreq,
                            processingCharge);
                    // A result of 1 or more counts as stored; only then are charges booked and
                    // success messages posted.
                    if (i >= 1) {
                        FacesContext fc = FacesContext.getCurrentInstance();
                        fc.addMessage(null, new FacesMessage("Loan Request Submitted Succesfully"));
                        
                        // For each charge, a master setting of "loan_request" books the income
                        // entry as active and adds a positive amount to company capital. Any other
                        // setting books it as pending. A zero charge still gets an income entry.
                        String fcStatus = dataBaseMethods.checkSettingFromMasterSettingNewTable("File Charge", conn);
                        if (fcStatus.equalsIgnoreCase("loan_request")) {
                            insertFileChargeInIncomeTable(conn, "active");
                            if (Double.valueOf(fileCharge) > 0) {
                                dataBaseMethods.increaseCompanyCapitalAmount(branchId, Double.valueOf(fileCharge), conn);
                                fc.addMessage(null, new FacesMessage("File Charge " + fileCharge + " Rs. Add Sucessfully."));
                            }
                        } else {
                            insertFileChargeInIncomeTable(conn, "pending");
                            fc.addMessage(null, new FacesMessage("File Charge " + fileCharge + " Rs. Add For Pay Later."));
                        }
                        
                        String pcStatus = dataBaseMethods.checkSettingFromMasterSettingNewTable("Processing Charge", conn);
                        if (pcStatus.equalsIgnoreCase("loan_request")) {
                            insertProcessingFeeInIncomeTable(conn, "active");
                            if (Double.valueOf(processingCharge) > 0) {
                                dataBaseMethods.increaseCompanyCapitalAmount(branchId, Double.valueOf(processingCharge), conn);
                                fc.addMessage(null, new FacesMessage("Processing Charge " + processingCharge + " Rs. Add Sucessfully."));
                            }
                        } else {
                            insertProcessingFeeInIncomeTable(conn, "pending");
                            fc.addMessage(null, new FacesMessage("Processing Charge " + processingCharge + " Rs. Add For Pay Later."));
                        }
                        
                        String insFeeStatus = dataBaseMethods.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
                        if (insFeeStatus.equalsIgnoreCase("loan_request")) {
                            insertInsuranceFeeInIncomeTable(conn, "active");
                            if (Double.valueOf(insuranceFee) > 0) {
                                dataBaseMethods.increaseCompanyCapitalAmount(branchId, Double.valueOf(insuranceFee), conn);
                                fc.addMessage(null, new FacesMessage("Insurance Fee " + insuranceFee + " Rs. Add Sucessfully."));
                            }
                        } else {
                            insertInsuranceFeeInIncomeTable(conn, "pending");
                            fc.addMessage(null, new FacesMessage("Insurance Fee " + insuranceFee + " Rs. Add For Pay Later."));
                        }

                        if (common.equalsIgnoreCase("common")) {
                            disableCom = true;
                        } else {
                            disableCom = false;
                        };
                        if (appType.equalsIgnoreCase("common")) {
                            FacesContext.getCurrentInstance().getExternalContext().redirect("mainDashBoard.xhtml");
                        } else {
                            if (!appType.equalsIgnoreCase("multiple")){
                                for (UserInfo ui : userList) {
                                    if (ui.getShareHolderNo().equals(selectedMember.getShareHolderNo())) {
                                        ui.setDisableAddLoan(true);
                                    }
                                }
                            }
                        }
                    } else {
                        FacesContext fc = FacesContext.getCurrentInstance();
                        fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
;}
                }
            };
            // Runs once after the loop. No selection only posts a prompt; otherwise the form is
            // reset and userList cleared, whatever each entry's outcome.
            if (selectedUserList.size() == 0) {
                FacesContext.getCurrentInstance().addMessage(null, new FacesMessage("Please Select Atleast one loan No."));
            } else {
                g2BankBranch = "";
                g2BankName = "";
                g2AccNo = "";
                g2ChqNo = "";
                g1BankBranch = "";
                g1BankName = "";
                g1AccNo = "";
                g1ChqNo = "";
                appBankBranch = "";
                appBankName = "";
                appAccNo = "";
                appChqNo = "";
                discount = 0;

                double d = 0;
                duration = d;
                interst = d;
                loanAmount = d;
                emiPayment = d;
                commission = 0;

                // Frequency goes back to 365. requestDate is cleared too, so a new lookup must set
                // it again before the next submission.
                frequency = 365;
                idProof = null;
                requestDate = null;
                emiType = "flat";
                dsaCode = "";
                center = "";
                // fileCharge is reset to "", which the blank check turns into "0" at the next
                // submission.
                fileCharge = "";
                plan_no = "";
                rd_fdNo = "";
                selectedScheme = "";
                showForm = false;
                showType = false;
                checkdisableForMultipleSelection = false;
                userList.clear();
            }
        } else {
            // Single-request path for common and individual applications.
            int i = 0;
            if (tempType.equals("new")) {
                loanNo = dataBaseMethods.groupLoanNo(branchId);
                if (loanNo.equals("")) {
                    loanNo = "1";
}
            };
            if (appType.equalsIgnoreCase("common")) {
                subLoanNo = loanNo;
            } else {
                // Each individual request gets the next "<loanNo>S<n>".
                findLoanSubNo();
            };
            calculateEMI();
            int limit = dataBaseMethods.checkGroupLoanLimit();
            if (groupType.equals("2")){
                limit = 0;
};
            if (userList.size() < limit) {
                FacesContext fc = FacesContext.getCurrentInstance();
                fc.addMessage(null, new FacesMessage("Minimum " + limit + " Member Are Required In Group Inculding Team Leader "));
            } else {
                // Common requests are filed for the leader and the others for selectedMember,
                // which must be set.
                String tempShareNo = shareHolderNo;
                if (!appType.equalsIgnoreCase("common")){
                    tempShareNo = selectedMember.getShareHolderNo();
};
                if (fileCharge.trim().equals("")) {
                    fileCharge = "0";
                };
                if (insuranceFee.trim().equals("")){
                    insuranceFee = "0";
;}
                commission = 0;
                i = dataBaseMethods.addGroupLoanRequest
                        (branchId,
                                tempShareNo,
                                loanNo,
                                idProof,
                                fileCharge,
                                loanAmount,
                                interst,
                                duration,
                                frequency,
                                emiPayment,
                                requestDate,
                                userList,
                                center,
                                rd_fdNo,
                                discount,
                                emiType,
                                appChqNo,
                                appAccNo,
                                appBankName,
                                appBankBranch,
                                g1ChqNo,
                                g1AccNo,
                                g1BankName,
                                g1BankBranch,
                                g2ChqNo,
                                g2AccNo,
                                g2BankName,
                                g2BankBranch,
                                dsaCode,
                                commission,
                                appType,
                                subLoanNo,
                                insuranceFee,
                                groupType,
                                plan_no,
                                extraAmount,
                                loanCategory,
                                loanCycle,
                                loanPurpose,
                                repaymentFreq,
                                processingCharge);
                if (i >= 1) {
                        FacesContext fc = FacesContext.getCurrentInstance();
                        fc.addMessage(null, new FacesMessage("Loan Request Submitted Succesfully"));
                        
                        // Books the charges the same way as the multiple branch, tagged with this
                        // request's subLoanNo.
                        String fcStatus = dataBaseMethods.checkSettingFromMasterSettingNewTable("File Charge", conn);
                        if (fcStatus.equalsIgnoreCase("loan_request")) {
                            insertFileChargeInIncomeTable(conn, "active");
                            if (Double.valueOf(fileCharge) > 0) {
                                dataBaseMethods.increaseCompanyCapitalAmount(branchId, Double.valueOf(fileCharge), conn);
                                fc.addMessage(null, new FacesMessage("File Charge " + fileCharge + " Rs. Add Sucessfully."));
                            }
                        } else {
                            insertFileChargeInIncomeTable(conn, "pending");
                            fc.addMessage(null, new FacesMessage("File Charge " + fileCharge + " Rs. Add For Pay Later."));
                        }
                        
                        String pcStatus = dataBaseMethods.checkSettingFromMasterSettingNewTable("Processing Charge", conn);
                        if (pcStatus.equalsIgnoreCase("loan_request")) {
                            insertProcessingFeeInIncomeTable(conn, "active");
                            if (Double.valueOf(processingCharge) > 0) {
                                dataBaseMethods.increaseCompanyCapitalAmount(branchId, Double.valueOf(processingCharge), conn);
                                fc.addMessage(null, new FacesMessage("Processing Charge " + processingCharge + " Rs. Add Sucessfully."));
                            }
                        } else {
                            insertProcessingFeeInIncomeTable(conn, "pending");
                            fc.addMessage(null, new FacesMessage("Processing Charge " + processingCharge + " Rs. Add For Pay Later."));
                        }
                        
                        String insFeeStatus = dataBaseMethods.checkSettingFromMasterSettingNewTable("Insurance Fee", conn);
                        if (insFeeStatus.equalsIgnoreCase("loan_request")) {
                            insertInsuranceFeeInIncomeTable(conn, "active");
                            if (Double.valueOf(insuranceFee) > 0) {
                                dataBaseMethods.increaseCompanyCapitalAmount(branchId, Double.valueOf(insuranceFee), conn);
                                fc.addMessage(null, new FacesMessage("Insurance Fee " + insuranceFee + " Rs. Add Sucessfully."));
                            }
                        } else {
                            insertInsuranceFeeInIncomeTable(conn, "pending");
                            fc.addMessage(null, new FacesMessage("Insurance Fee " + insuranceFee + " Rs. Add For Pay Later."));
                        }
                        

                    // Unlike the multiple branch, this reset keeps userList and frequency, so
                    // further members of the same group can be filed.
                    guarantoruser2 = null;
                    guarantorUser1 = null;
                    if (common.equalsIgnoreCase("common")) {
                        disableCom = true;
                    } else {
                        disableCom = false;
                    };
                    g2BankBranch = "";
                    g2BankName = "";
                    g2AccNo = "";
                    g2ChqNo = "";
                    g1BankBranch = "";
                    g1BankName = "";
                    g1AccNo = "";
                    g1ChqNo = "";
                    appBankBranch = "";
                    appBankName = "";
                    appAccNo = "";
                    appChqNo = "";
                    discount = 0;

                    double d = 0;
                    duration = d;
                    interst = d;
                    loanAmount = d;
                    emiPayment = d;
                    commission = 0;

                    idProof = null;
                    emiType = "flat";
                    dsaCode = "";
                    center = "";
                    fileCharge = "";
                    plan_no = "";
                    rd_fdNo = "";
                    selectedScheme = "";
                    showForm = false;
                    // After an individual request the member's row gets disableAddLoan true; a
                    // common request ends with a redirect to the dashboard.
                    if (!appType.equalsIgnoreCase("common")){
                        for (UserInfo ui : userList) {
                            if (ui.getShareHolderNo().equals(selectedMember.getShareHolderNo())) {
                                ui.setDisableAddLoan(true);
                            }
                        }
                    } else {
                        FacesContext.getCurrentInstance().getExternalContext().redirect("mainDashBoard.xhtml");
                    }
                } else {
                    FacesContext fc = FacesContext.getCurrentInstance();
                    fc.addMessage(null, new FacesMessage("An Error Occured... Please Try Again"));
                };
            }
        }
        try { conn.close(); } catch(Exception e) {}
    }

    /**
     * Books insuranceFee as an "Other_Cr" cash income entry tagged "Group Loan" with subLoanNo and
     * dated requestDate. The voucher number is generated on the caller's connection, and status is
     * "active" or "pending" as addRequestLoan chose.
     */
    private void insertInsuranceFeeInIncomeTable(Connection conn, String status) {
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
                int branchId = (Integer) ss.getAttribute("branchId");
                String voucherNo = dataBaseMethods.generateVoucherNo(branchId, "income_table", conn);
                new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", "cash", String.valueOf(insuranceFee),
                                    "", "", "", null, "Insurance Fee Receive", "Insurance Fee", 0.0, "N/A",
                                    "0", 0.0, subLoanNo, "Group Loan", voucherNo, "", 0, status, "");
    }

    /**
     * Same entry shape as the insurance fee, carrying fileCharge under the "File Charge" labels.
     */
    private void insertFileChargeInIncomeTable(Connection conn, String status) {
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
                int branchId = (Integer) ss.getAttribute("branchId");
                String voucherNo = dataBaseMethods.generateVoucherNo(branchId, "income_table", conn);
                new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", "cash", String.valueOf(fileCharge), 
                        "", "", "", null, "File Charge Receive", "File Charge", 0.0, "N/A", "0", 0.0, subLoanNo, 
                        "Group Loan", voucherNo, "", 0, status, "");
    }

    /**
     * processingCharge is a double, so String.valueOf gives text such as "250.0" for the entry
     * amount.
     */
    private void insertProcessingFeeInIncomeTable(Connection conn, String entryStatus) {
                HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
                int branchId = (Integer) ss.getAttribute("branchId");
                String voucherNo = dataBaseMethods.generateVoucherNo(branchId, "income_table", conn);
                new DataBaseIncomeExpense().addIncome(branchId, requestDate, "Other_Cr", "cash", String.valueOf(processingCharge), 
                        "", "", "", null, "Processing Charge Receive", "Processing Charge", 0.0, "N/A", "0", 0.0, 
                        subLoanNo, "Group Loan", voucherNo, "", 0, entryStatus, "");
    }

    /**
     * Rebuilds the list from scratch with one lookup per member and numbers loans across members:
     * two members with two and one loans give sno 1, 2 and 3. A null or empty userList leaves it
     * empty.
     */
    public void loadAllSelectedMembersLoanDetails() {
        allLoanList = new ArrayList<>();
        int sno = 1;
        if (userList != null && userList.size() > 0) {
            for (UserInfo ui : userList) {
                ArrayList<LoanInfo> tempList = new DataBaseMethodsOther().allLoanList(ui.getShareHolderNo());
                if (tempList != null && tempList.size() > 0) {
                    for (LoanInfo li : tempList) {
                        li.setSno(sno++);
                        allLoanList.add(li);
                    }
                }
            }
        }
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public String getShareHolderNo() {
        return shareHolderNo;
    }

    public void setShareHolderNo(String shareHolderNo) {
        this.shareHolderNo = shareHolderNo;
    }

    public String getGuarantor1() {
        return guarantor1;
    }

    public void setGuarantor1(String guarantor1) {
        this.guarantor1 = guarantor1;
    }

    public String getGuarantor2() {
        return guarantor2;
    }

    public void setGuarantor2(String guarantor2) {
        this.guarantor2 = guarantor2;
    }

    public String getLoanNo() {
        return loanNo;
    }

    public void setLoanNo(String loanNo) {
        this.loanNo = loanNo;
    }

    public String getFileCharge() {
        return fileCharge;
    }

    public void setFileCharge(String fileCharge) {
        this.fileCharge = fileCharge;
    }

    public UserInfo getSelectedUser() {
        return selectedUser;
    }

    public void setSelectedUser(UserInfo selectedUser) {
        this.selectedUser = selectedUser;
    }

    public UserInfo getGuarantorUser1() {
        return guarantorUser1;
    }

    public void setGuarantorUser1(UserInfo guarantorUser1) {
        this.guarantorUser1 = guarantorUser1;
    }

    /**
     * The property name is guarantoruser2, with a lower-case u.
     */
    public UserInfo getGuarantoruser2() {
        return guarantoruser2;
    }

    public void setGuarantoruser2(UserInfo guarantoruser2) {
        this.guarantoruser2 = guarantoruser2;
    }

    public double getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public double getInterst() {
        return interst;
    }

    public void setInterst(double interst) {
        this.interst = interst;
    }

    public double getDuration() {
        return duration;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public double getEmiPayment() {
        return emiPayment;
    }

    public void setEmiPayment(double emiPayment) {
        this.emiPayment = emiPayment;
    }

    public ArrayList<UserInfo> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserInfo> userList) {
        this.userList = userList;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public boolean isShowFirst() {
        return showFirst;
    }

    public void setShowFirst(boolean showFirst) {
        this.showFirst = showFirst;
    }

    /**
     * The field is ShowSecond with a capital S, but these accessors expose it as the property
     * showSecond.
     */
    public boolean isShowSecond() {
        return ShowSecond;
    }

    public void setShowSecond(boolean showSecond) {
        ShowSecond = showSecond;
    }

    public ArrayList<SelectItem> getCenterList() {
        return centerList;
    }

    public void setCenterList(ArrayList<SelectItem> centerList) {
        this.centerList = centerList;
    }

    public static List<String> getList() {
        return list;
    }

    public static void setList(List<String> list) {
        GroupLoanBean.list = list;
    }

    public UserInfo getSelectedMember() {
        return selectedMember;
    }

    public void setSelectedMember(UserInfo selectedMember) {
        this.selectedMember = selectedMember;
    }
    public Date getRequestDate() {
        return requestDate;
    }
    public void setRequestDate(Date requestDate) {
        this.requestDate = requestDate;
    }
    public String[] getIdProof() {
        return idProof;
    }
    public void setIdProof(String[] idProof) {
        this.idProof = idProof;
    }
    public String getSelectedScheme() {
        return selectedScheme;
    }
    public void setSelectedScheme(String selectedScheme) {
        this.selectedScheme = selectedScheme;
    }
    public String getRd_fdNo() {
        return rd_fdNo;
    }
    public void setRd_fdNo(String rd_fdNo) {
        this.rd_fdNo = rd_fdNo;
    }
    public boolean isShowField() {
        return showField;
    }
    public void setShowField(boolean showField) {
        this.showField = showField;
    }
    public int getDiscount() {
        return discount;
    }
    public String getEmiType() {
        return emiType;
    }

    public void setEmiType(String emiType) {
        this.emiType = emiType;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }
    public String getPlan_no() {
        return plan_no;
    }
    public void setPlan_no(String plan_no) {
        this.plan_no = plan_no;
    }
    public ArrayList<SelectItem> getPlanList() {
        return planList;
    }
    public void setPlanList(ArrayList<SelectItem> planList) {
        this.planList = planList;
    }
    public boolean isShowForm() {
        return showForm;
    }
    public void setShowForm(boolean showForm) {
        this.showForm = showForm;
    }
    public boolean isDisableCom() {
        return disableCom;
    }
    public void setDisableCom(boolean disableCom) {
        this.disableCom = disableCom;
    }
    public String getAppChqNo() {
        return appChqNo;
    }
    public void setAppChqNo(String appChqNo) {
        this.appChqNo = appChqNo;
    }
    public String getAppAccNo() {
        return appAccNo;
    }
    public void setAppAccNo(String appAccNo) {
        this.appAccNo = appAccNo;
    }
    public String getAppBankName() {
        return appBankName;
    }
    public void setAppBankName(String appBankName) {
        this.appBankName = appBankName;
    }
    public String getAppBankBranch() {
        return appBankBranch;
    }
    public void setAppBankBranch(String appBankBranch) {
        this.appBankBranch = appBankBranch;
    }
    public String getCommon() {
        return common;
    }
    public void setCommon(String common) {
        this.common = common;
    }
    public String getG1ChqNo() {
        return g1ChqNo;
    }
    public void setG1ChqNo(String g1ChqNo) {
        this.g1ChqNo = g1ChqNo;
    }
    public String getG1AccNo() {
        return g1AccNo;
    }
    public void setG1AccNo(String g1AccNo) {
        this.g1AccNo = g1AccNo;
    }
    public String getG1BankName() {
        return g1BankName;
    }
    public void setG1BankName(String g1BankName) {
        this.g1BankName = g1BankName;
    }
    public String getG1BankBranch() {
        return g1BankBranch;
    }
    public void setG1BankBranch(String g1BankBranch) {
        this.g1BankBranch = g1BankBranch;
    }
    public String getG2ChqNo() {
        return g2ChqNo;
    }
    public void setG2ChqNo(String g2ChqNo) {
        this.g2ChqNo = g2ChqNo;
    }
    public String getG2AccNo() {
        return g2AccNo;
    }
    public void setG2AccNo(String g2AccNo) {
        this.g2AccNo = g2AccNo;
    }
    public String getG2BankName() {
        return g2BankName;
    }
    public void setG2BankName(String g2BankName) {
        this.g2BankName = g2BankName;
    }
    public String getG2BankBranch() {
        return g2BankBranch;
    }
    public void setG2BankBranch(String g2BankBranch) {
        this.g2BankBranch = g2BankBranch;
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
    public double getCommission() {
        return commission;
    }
    public void setCommission(double commission) {
        this.commission = commission;
    }
    public boolean isShowColumn() {
        return showColumn;
    }
    public void setShowColumn(boolean showColumn) {
        this.showColumn = showColumn;
    }
    public String getAppType() {
        return appType;
    }
    public void setAppType(String appType) {
        this.appType = appType;
    }
    public String getSubLoanNo() {
        return subLoanNo;
    }
    public void setSubLoanNo(String subLoanNo) {
        this.subLoanNo = subLoanNo;
    }
    public boolean isShowType() {
        return showType;
    }
    public void setShowType(boolean showType) {
        this.showType = showType;
    }
    public String getTempType() {
        return tempType;
    }
    public void setTempType(String tempType) {
        this.tempType = tempType;
    }
    public String getInsuranceFee() {
        return insuranceFee;
    }
    public void setInsuranceFee(String insuranceFee) {
        this.insuranceFee = insuranceFee;
    }
    public DsaListInfo getDsa_info() {
        return dsa_info;
    }
    public void setDsa_info(DsaListInfo dsa_info) {
        this.dsa_info = dsa_info;
    }
    public String getGroupType() {
        return groupType;
    }
    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
    public boolean isShowShareNo() {
        return showShareNo;
    }
    public void setShowShareNo(boolean showShareNo) {
        this.showShareNo = showShareNo;
    }
    public boolean isShowLoanNo() {
        return showLoanNo;
    }
    public void setShowLoanNo(boolean showLoanNo) {
        this.showLoanNo = showLoanNo;
    }
    public boolean isDisGroupType() {
        return disGroupType;
    }
    public void setDisGroupType(boolean disGroupType) {
        this.disGroupType = disGroupType;
    }
    public String getGroupLoanNo() {
        return groupLoanNo;
    }
    public void setGroupLoanNo(String groupLoanNo) {
        this.groupLoanNo = groupLoanNo;
    }
    public ArrayList<UserInfo> getSelectedUserList() {
        return selectedUserList;
    }
    public void setSelectedUserList(ArrayList<UserInfo> selectedUserList) {
        this.selectedUserList = selectedUserList;
    }
    public boolean isCheckdisableForMultipleSelection() {
        return checkdisableForMultipleSelection;
    }
    public void setCheckdisableForMultipleSelection(boolean checkdisableForMultipleSelection) {
        this.checkdisableForMultipleSelection = checkdisableForMultipleSelection;
    }
    public boolean isCheckdisableForIndividualSelection() {
        return checkdisableForIndividualSelection;
    }
    public void setCheckdisableForIndividualSelection(boolean checkdisableForIndividualSelection) {
        this.checkdisableForIndividualSelection = checkdisableForIndividualSelection;
    }
    public double getExtraAmount() {
        return extraAmount;
    }
    public void setExtraAmount(double extraAmount) {
        this.extraAmount = extraAmount;
    }
    public ArrayList<SelectItem> getLoanCategoryList() {
        return loanCategoryList;
    }
    public void setLoanCategoryList(ArrayList<SelectItem> loanCategoryList) {
        this.loanCategoryList = loanCategoryList;
    }
    public ArrayList<SelectItem> getRepaymentFreqList() {
        return repaymentFreqList;
    }
    public void setRepaymentFreqList(ArrayList<SelectItem> repaymentFreqList) {
        this.repaymentFreqList = repaymentFreqList;
    }
    public String getLoanCategory() {
        return loanCategory;
    }
    public void setLoanCategory(String loanCategory) {
        this.loanCategory = loanCategory;
    }
    public String getLoanCycle() {
        return loanCycle;
    }
    public void setLoanCycle(String loanCycle) {
        this.loanCycle = loanCycle;
    }
    public String getLoanPurpose() {
        return loanPurpose;
    }
    public void setLoanPurpose(String loanPurpose) {
        this.loanPurpose = loanPurpose;
    }
    public String getRepaymentFreq() {
        return repaymentFreq;
    }
    public void setRepaymentFreq(String repaymentFreq) {
        this.repaymentFreq = repaymentFreq;
    }

    public boolean isDisDsa() {
        return disDsa;
    }

    public void setDisDsa(boolean disDsa) {
        this.disDsa = disDsa;
    }

    public boolean isRequiredCibilFiled() {
        return requiredCibilFiled;
    }

    public void setRequiredCibilFiled(boolean requiredCibilFiled) {
        this.requiredCibilFiled = requiredCibilFiled;
    }

    public boolean isDisLoanDetails() {
        return disLoanDetails;
    }

    public void setDisLoanDetails(boolean disLoanDetails) {
        this.disLoanDetails = disLoanDetails;
    }

    /**
     * Loaders replace this list object instead of changing it, so a caller holding an earlier
     * reference does not see reloads.
     */
    public ArrayList<LoanInfo> getAllLoanList() {
        return allLoanList;
    }

    public void setAllLoanList(ArrayList<LoanInfo> allLoanList) {
        this.allLoanList = allLoanList;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public double getProcessingCharge() {
        return processingCharge;
    }

    public void setProcessingCharge(double processingCharge) {
        this.processingCharge = processingCharge;
    }
}
