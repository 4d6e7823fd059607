/*
 * Builds the member-facing reports and list views for loans, recurring and fixed deposits, saving
 * accounts and promoter capital. It queries JDBC tables and copies each row into a ReportInfo,
 * LoanInfo, UserInfo or InstallmentInfo bean. Most methods open their own connection through
 * DataBaseConnection.JAVAConnection() in try-with-resources; paidEmiloanReportForLedger,
 * loanReport and PaidEmiloanReport instead run on a connection the caller owns. The schedule
 * builders read one loan row, step the first due date back one period, then move it forward once
 * per term. Every method catches its exceptions, prints them and returns what it had built so far.
 */
package other_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.InstallmentInfo;
import main_package.LoanInfo;
import main_package.UserInfo;

/**
 * Implements Serializable. Its fields are only formatters and a DataBaseMethods helper, so no
 * connection or result set is kept between calls.
 */
public class DataBaseMethodsOther implements Serializable {

    /**
     * Rounds to at most two decimals when paired with Double.parseDouble or Double.valueOf, for
     * example 10523.456 becomes "10523.46". The format is shared by every method of this object.
     */
    DecimalFormat df = new DecimalFormat("##.##");
    /**
     * Produces yyyy-MM-dd text that is bound as a string and compared with the date columns in
     * SQL.
     */
    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Produces dd-MM-yyyy ledger strings; paidEmiloanReportForLedger also parses them back.
     * SimpleDateFormat keeps mutable state, and this instance is shared by all methods of the
     * object, so one object should not serve several threads at once.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Shared helper used by dailyloanReport, dailyloanAndSavingReport and
     * savingAccStatementForAll; the other methods create a fresh DataBaseMethods for each lookup.
     */
    DataBaseMethods dbm = new DataBaseMethods();
    SimpleDateFormat sf = new SimpleDateFormat("dd/MM/yyyy");

    // Installments of an approved loan whose due date is already past, for the ledger
    public ArrayList<ReportInfo> paidEmiloanReportForLedger(String loanNo, String shareHolderNo, String type, Connection conn) {
        // The list comes back empty when no approved row matches, when type names no loan table,
        // or on any exception. The caller's connection is used and is not closed here.
        ArrayList<ReportInfo> list = new ArrayList<>();
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String query = "";
            // For a group loan, the given loan number is first turned into the member's sub-loan
            // number by memberLoanNoForGroupLoan. The row is then matched by sub_loan_no, with the
            // shareholder as teamLeader. The match on "groupLoan" ignores case.
            if (type.equalsIgnoreCase("groupLoan")) {
                loanNo = new DataBaseMethods().memberLoanNoForGroupLoan(loanNo, shareHolderNo);
                query = "select * from grouploan where sub_loan_no=? and teamLeader=? and status='Approve' ";
            } else {
                // type is placed into the SQL as the table name, so it must be a loan table such
                // as personalloan or secure_loan; only loanNo and shareHolderNo are bound
                // parameters.
                query = "select * from " + type + " where loanNo=? and shareHolderNo=? and status='Approve' ";
            }
            st = conn.prepareStatement(query);
            st.setString(1, loanNo);
            st.setString(2, shareHolderNo);
            rr = st.executeQuery();
            // Only the first matching row is used, and the schedule is built from its terms,
            // frequency and emi.
            if (rr.next()) {
                int terms = rr.getInt("terms");
                int frequency = rr.getInt("frequency");
                double emi = rr.getDouble("emi");
                rr.getDouble("discount");
                // j is the period length in days for non-monthly loans, using integer division:
                // frequency 52 gives 7, 24 gives 15 and 4 gives 91. A frequency of 0 throws
                // ArithmeticException, which is caught below and leaves the list empty.
                int j = 365 / frequency;
                Date dt = null;
                // amount is the total interest, which is all installments minus the principal. For
                // example, 12 terms of 9,000 on a loan of 100,000 give 8,000, so totalCr starts at
                // 108,000.
                double amount = terms * rr.getDouble("emi") - rr.getDouble("loanAmount");
                double totalCr = rr.getDouble("loanAmount") + amount;
                // Without emi_due_date, the schedule starts from approvalDate and the first
                // installment falls one period later. With emi_due_date, the date is moved back
                // one period first, so the first forward step lands exactly on emi_due_date.
                // Monthly loans move by calendar month and all others by j days.
                if (rr.getDate("emi_due_date") == null) {
                    dt = rr.getDate("approvalDate");
                } else {
                    dt = rr.getDate("emi_due_date");
                    if (frequency == 12) {
                        dt.setMonth(dt.getMonth() - 1);
                    } else {
                        dt.setDate(dt.getDate() - j);
                    }
                }

                double paidAmount = 0;
                // Each term advances dt by one period before it is formatted, so row i carries the
                // i-th due date. Date.setMonth is lenient, so a day of month missing in the target
                // month rolls into the next one; for example, the 31st plus one month in a 30-day
                // month becomes the 1st.
                for (int i = 1; i <= terms; i++) {
                    ReportInfo ll = new ReportInfo();
                    if (rr.getDate("emi_due_date") == null) {
                        dt.setDate(dt.getDate() + j);
                    } else {
                        if (frequency == 12) {
                            dt.setMonth(dt.getMonth() + 1);
                        } else {
                            dt.setDate(dt.getDate() + j);
                        }
                    }
                    ll.setsNo(i);
                    ll.setDateStr(sdf.format(dt));
                    ll.setStatus("Installment");
                    ll.setReference("EMI # " + (i) + "/" + terms);
                    ll.setAmount(emi);
                    ll.setDebitAmount(emi);
                    totalCr = totalCr - paidAmount;
                    ll.setBalance(totalCr);

                    // Parsing the dd-MM-yyyy string back gives a Date at midnight, so the
                    // before-now test keeps every installment due before today and also today's
                    // own installment.
                    SimpleDateFormat formatter = sdf;
                    Date parsedDate = formatter.parse(ll.getDateStr());
                    ll.setDate(parsedDate);
                
                if (parsedDate.before(new Date())) {
                list.add(ll);
                
                }
                }

                return list;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
/**
 * Lists the bounce charges on a loan's payments. There is one row for each distinct pay_date,
 * pay_mode, chq_no and receipt_no, with cheque_bounce_charge summed inside the group. Only
 * approved receipts with a cleared cheque status count. Rows are numbered from 1 in whatever order
 * the database returns the groups, because the query has no ORDER BY.
 */
public ArrayList<ReportInfo> chequeBounceReport(String loanNo) {
        ArrayList<ReportInfo> list = new ArrayList<>();
        int count = 0;
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            String qq = "select pay_date, pay_mode, chq_no, receipt_no, sum(cheque_bounce_charge)  from loanpayment where loanNo=? "
                    + "and receipt_status='approved' "
                    + "and chequeStatus='cleared' "
                    + "group by pay_date, pay_mode, chq_no, receipt_no";
            System.out.println("qq is : book bounce charge" + qq);
            try (PreparedStatement st = con.prepareStatement(qq)) {
                st.setString(1, loanNo);
                try (ResultSet rs = st.executeQuery()) {
                    while (rs.next()) {
                        ReportInfo obj = new ReportInfo();
                        // The column is read by the exact expression text of the select list, so
                        // renaming the aggregate means changing this label too. getDouble reads a
                        // NULL sum as 0, so a group with no charge still yields a row of 0.
                        obj.setAmount(rs.getDouble("sum(cheque_bounce_charge)"));
                        obj.setDebitAmount(obj.getAmount());
                        obj.setStatus(rs.getString("pay_mode") + " Bounce Charge");
                        obj.setDate(rs.getDate("pay_date"));
                        obj.setReference(rs.getString("chq_no"));
                        // A null pay_date makes format throw. That ends the loop, and the method
                        // returns the rows already added.
                        obj.setDateStr(sdf.format((rs.getDate("pay_date"))));
                        count++;
                        obj.setsNo(count);
                        obj.setReceiptNo(rs.getString("receipt_no"));
                        list.add(obj);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //customer_info, customer_deposit, customer_withdrwal, customer_bank
    // Adds a branch filter to the query unless branchId is -1
 public String selectQueWithBranch(String query, int branchId) {
        // A branchId of -1 means all branches. The filter is appended as literal text at the very
        // end, so the incoming query must not already end in GROUP BY or ORDER BY. The contains
        // test is case-sensitive, so the query must spell its where in lower case for the "and"
        // form to be used. Example: "select * from savingaccount where accountStatus='open' " with
        // branch 3 becomes "... and branch_id='3'".
        if (branchId != -1) {
            if (query.contains("where")) {
                query = query + " and branch_id='" + branchId + "'";
            } else {
                query = query + " where branch_id='" + branchId + "'";
            }
        }
        return query;
    }

    //allLoanBean
    public ArrayList<LoanInfo> allLoanList(String shareId) {
        // Runs five queries on one connection and appends rows in a fixed order: personal,
        // property, vehicle, group, then secure loans. i keeps counting across all five, so serial
        // numbers run 1..n over the combined list. If one query fails, the later tables are
        // skipped and the earlier rows are still returned.
        ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
        int i = 1;
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            //STARTS :personalLoan
            String query = "select * from personalloan INNER JOIN shareholder_info on personalloan.shareholderno=shareholder_info.shareholderno where personalloan.shareholderno=?"
                    + " and personalloan.status='Approve' ";
            // Each query joins shareholder_info, because commonLoanDetails reads qualified labels
            // such as shareholder_info.mobile and tblName plus ".id".
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, shareId);
                try (ResultSet rr = st.executeQuery()) {
                    while (rr.next()) {
                        LoanInfo ll = new LoanInfo();
                        commonLoanDetails(rr, ll, "Personal Loan", "personalloan");
                        ll.setSno(i++);
                        ll.setShareHolderNo(shareId);
                        ll.setReason(rr.getString("reason"));
                        list.add(ll);
                    }
                }
            }

            //STARTS :propertyLoan
            query = "select * from propertyloan INNER JOIN shareholder_info on propertyloan.shareholderno=shareholder_info.shareholderno where propertyloan.shareholderno=?";
            // Unlike the personal, group and secure queries, the property and vehicle queries have
            // no status='Approve' filter, so their loans are listed in every status.
            try (PreparedStatement st1 = conn.prepareStatement(query)) {
                st1.setString(1, shareId);
                try (ResultSet rr1 = st1.executeQuery()) {
                    while (rr1.next()) {
                        LoanInfo ll = new LoanInfo();
                        commonLoanDetails(rr1, ll, "Property Loan", "propertyloan");
                        ll.setSno(i++);
                        ll.setShareHolderNo(shareId);
                        ll.setCategory(rr1.getString("category"));
                        ll.setRegistryNo(rr1.getString("registryNo"));
                        ll.setVerified(rr1.getString("verified"));
                        ll.setPatta(rr1.getString("patta"));
                        ll.setAuthorityPatta(rr1.getString("authorityPatta"));
                        ll.setJamabandi(rr1.getString("jamabandi"));
                        list.add(ll);
                    }
                }
            } //Ends :propertyLoan

            //STARTS :vehicleLoan
            query = "select * from vechicleloan INNER JOIN shareholder_info on vechicleloan.shareholderno=shareholder_info.shareholderno where vechicleloan.shareholderno=?";
            try (PreparedStatement st2 = conn.prepareStatement(query)) {
                st2.setString(1, shareId);
                try (ResultSet rr2 = st2.executeQuery()) {
                    while (rr2.next()) {
                        LoanInfo ll = new LoanInfo();
                        commonLoanDetails(rr2, ll, "Vehicle Loan", "vechicleloan");
                        ll.setSno(i++);
                        ll.setShareHolderNo(shareId);
                        ll.setCategory(rr2.getString("category"));
                        ll.setVechiclename(rr2.getString("vechileName"));
                        ll.setVechileModel(rr2.getString("model"));
                        ll.setEngineNo(rr2.getString("engineno"));
                        ll.setMacNo(rr2.getString("macNo"));
                        list.add(ll);
                    }
                }
            }

            //STARTS :Group Loan
            query = "select * from grouploan INNER JOIN shareholder_info on grouploan.teamLeader=shareholder_info.shareholderno where grouploan.teamLeader=?"
                    + " and grouploan.status='Approve'  ";
            // Group loans are matched on teamLeader, so the shareholder gets one row per grouploan
            // row they lead, and each row carries its own sub_loan_no.
            try (PreparedStatement st3 = conn.prepareStatement(query)) {
                st3.setString(1, shareId);
                try (ResultSet rr3 = st3.executeQuery()) {
                    while (rr3.next()) {
                        LoanInfo ll = new LoanInfo();
                        commonLoanDetails(rr3, ll, "Group Loan", "grouploan");
                        ll.setSno(i++);
                        ll.setShareHolderNo(shareId);
                        ll.setCenter(rr3.getString("center"));
                        ll.setMembers(rr3.getString("members"));
                        list.add(ll);
                    }
                }
            } ///Ends :Group Loan

            //STARTS :secure_loan
            query = "select * from secure_loan INNER JOIN shareholder_info on secure_loan.shareholderno=shareholder_info.shareholderno where secure_loan.shareholderno=?"
                    + " and secure_loan.status='Approve' ";
            try (PreparedStatement st4 = conn.prepareStatement(query)) {
                st4.setString(1, shareId);
                try (ResultSet rr4 = st4.executeQuery()) {
                    while (rr4.next()) {
                        LoanInfo ll = new LoanInfo();
                        commonLoanDetails(rr4, ll, "Secure Loan", "secure_loan");
                        ll.setSno(i++);
                        ll.setShareHolderNo(shareId);
                        ll.setReason(rr4.getString("reason"));
                        list.add(ll);
                    } //Ends :secure_loan
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //commonLoanDetails
    public void commonLoanDetails(ResultSet rr, LoanInfo info, String loanType, String tblName) {
        // The caller must already have moved the cursor onto a row of a query joined with
        // shareholder_info. Any failure, such as a missing column, a null requestDate or a null
        // restructure_status, is printed and leaves info only partly filled, with no signal to the
        // caller.
        try {
            // loanNo is the key used for the settlement lookup below; for group loans it is
            // replaced by sub_loan_no.
            String loanNo = rr.getString("loanNo");
            info.setMobile(rr.getString("shareholder_info.mobile"));

            info.setApplicantName(rr.getString("shareholder_info.first_applicantName"));
            info.setId(rr.getString(tblName + ".id"));
            info.setLoanAmount(rr.getString("loanAmount"));
            info.setLoanInterest(rr.getString(tblName + ".interest"));
            info.setLoanTerm(rr.getString(tblName + ".terms"));
            // The displayed installment is emi plus extra_amount, so the derived interest includes
            // the extra too. For example, 12 terms with emi 900, extra 100 and a loan of 10,000
            // give 12 × 1,000 − 10,000 = 2,000.
            info.setInstallAmount(rr.getDouble(tblName + ".emi") + rr.getDouble(tblName + ".extra_amount"));
            // Terms and loan amount go through their string forms, so a null terms or loanAmount
            // column throws here and the later fields stay unset.
            double interestAmount = Double.parseDouble(info.getLoanTerm()) * info.getInstallAmount() - Double.parseDouble(info.getLoanAmount());
            DecimalFormat f = new DecimalFormat("##.##");
            info.setInterestAmount(f.format(interestAmount));
            info.setLoanType(loanType);
            info.setRequestDate(rr.getDate("requestDate"));
            // requestDate must be non-null or format throws. approvalDate is checked first, so a
            // loan without one simply has no approval date string.
            info.setStrRequestDate(new SimpleDateFormat("dd/MM/yyyy").format(rr.getDate("requestDate")));
            info.setApprovalDate(rr.getDate("approvalDate"));
            if (rr.getDate("approvalDate") != null) {
                info.setStrApprovalDate(new SimpleDateFormat("dd/MM/yyyy").format(rr.getDate("approvalDate")));

            }
            // grouploan rows are read without guarantor columns; every other table must have
            // firstguarantor and secondguarantor.
            if (!tblName.equals("grouploan")) {
                info.setFirstGuarantor(rr.getString("firstguarantor"));
                info.setSecondGuarantor(rr.getString("secondguarantor"));
            }
            info.setIdProof(rr.getString("idproof"));
            info.setLoanNo(rr.getString("loanNo"));
            // Both the label "Group Loan" and the table spelling "grouploan" are accepted. The
            // sub-loan number then replaces loanNo for the settlement check.
            if (loanType.equalsIgnoreCase("Group Loan") || loanType.equalsIgnoreCase("grouploan")) {
                info.setSubLoanNo(rr.getString("sub_loan_no"));
                loanNo = rr.getString("sub_loan_no");
            }
            info.setFileCharge(rr.getString("fileCharge"));
            info.setRd_fdNo(rr.getString("RD_FD_no"));
            info.setStatus(rr.getString("status"));
            info.setPaidStatus(rr.getString("paidStatus"));
            // A restructured loan is shown as paid, which drives the button flags below.
            if (rr.getString("restructure_status").equalsIgnoreCase("yes")) {
                info.setPaidStatus("paid");
            }
            // For an unpaid loan, disBtn is set and disable is left untouched. For a paid loan,
            // disable is set, and disBtn is set only when an active Loan Settlement expense exists
            // for this loan number and table. That check opens a further connection for every paid
            // row.
            if (info.getPaidStatus().equalsIgnoreCase("paid")) {
                info.setDisable(true);
                if (checkLoanSettlementInExpenseTable(loanNo, tblName)) {
                    info.setDisBtn(true);
                }
            } else {
                info.setDisBtn(true);
            }
            // frequency is stored as text, and a NULL column gives "0".
            info.setFrequency(String.valueOf(rr.getInt("frequency")));
            info.setTableName(tblName);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true when at least one active "Loan Settlement" expense row matches loan_no and
     * loan_type, where loan_type is the table name as passed, such as "grouploan". It returns
     * false when there is no match and also when the query fails, so a database error looks the
     * same as not settled.
     */
    public boolean checkLoanSettlementInExpenseTable(String loanNo, String tblName) {
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String qq = "select * from expense_table where item='Loan Settlement' and status='active' and loan_no=? and loan_type=?  ";
            try (PreparedStatement st = conn.prepareStatement(qq)) {
                st.setString(1, loanNo);
                st.setString(2, tblName);
                try (ResultSet rr = st.executeQuery()) {
                    if (rr.next()) {
                        return true;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }
    //rd_fdBean

    public ArrayList<UserInfo> allRd_FDList(String shareId) {
        // One UserInfo per customer_info row of the shareholder, numbered from 1 in query order,
        // whether the account is active or not.
        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            String qq = "select * from customer_info where shareHolderNo=?";
            try (PreparedStatement st = con.prepareStatement(qq)) {
                st.setString(1, shareId);
                try (ResultSet rs = st.executeQuery()) {
                    int i = 0;
                    while (rs.next()) {
                        i++;
                        String hno = rs.getString("shareHolderNo");
                        UserInfo uu = new UserInfo();
                        // Each row starts from the bean that userInfoByShareHolderNo builds on the
                        // same open connection; the account's own fields are then written over it.
                        uu = new DataBaseMethods().userInfoByShareHolderNo(hno, con);
                        uu.setSno(i);
                        uu.setId(rs.getString("id"));
                        uu.setOffice_application_no(rs.getString("office_application_no"));
                        uu.setOffice_date(rs.getDate("office_date"));
                        // office_date and maturity_date must be non-null. Otherwise format throws,
                        // and the list stops at the accounts already added.
                        uu.setStrOffcDate(new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("office_date")));
                        uu.setUser_no(rs.getString("user_no"));
                        uu.setScheme_type(rs.getString("scheme_type"));
                        uu.setPlan_no(rs.getString("plan_no"));
                        uu.setTerms(rs.getInt("terms"));
                        uu.setFrequency(rs.getInt("frequency"));
                        uu.setApplicant_fees(rs.getDouble("applicant_fees"));
                        uu.setInstallment_amount(rs.getDouble("installment_amount"));
                        uu.setInterest(rs.getDouble("interest"));
                        // The maturity value is rounded through df, for example 10523.456 becomes
                        // 10523.46.
                        uu.setMaturity_value(Double.valueOf(df.format(rs.getDouble("maturity_value"))));
                        uu.setMaturity_date(rs.getDate("maturity_date"));
                        uu.setStrMatDate(new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("maturity_date")));
                        uu.setStatus(rs.getString("paid_status"));
                        uu.setAccount_status(rs.getString("account_status"));
                        // A paid_status of "paid" in any case sets disable and clears
                        // disableForUnpaid; any other value does the reverse, so exactly one flag
                        // is true. A null paid_status throws and ends the list.
                        if (rs.getString("paid_status").equalsIgnoreCase("paid")) {
                            uu.setDisable(true);
                            uu.setDisableForUnpaid(false);
                        } else {
                            uu.setDisable(false);
                            uu.setDisableForUnpaid(true);
                        }
                        list.add(uu);

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Lists the shareholder's saving accounts with name and mobile taken from shareholder_info,
     * numbered from 1. disable is set only when accountStatus is exactly "close" or "inactive";
     * the comparison is case-sensitive, and a null status throws and ends the list.
     */
    public ArrayList<UserInfo> allSavingAccountBean(String shareId) {
        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        int i = 1;
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = "select * from savingaccount INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where savingaccount.shareHolderNo=?";
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, shareId);
                try (ResultSet rr = st.executeQuery()) {
                    while (rr.next()) {
                        UserInfo ll = new UserInfo();
                        ll.setSno(i++);
                        ll.setShareHolderNo(rr.getString("savingaccount.shareHolderNo"));
                        ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
                        ll.setContactNo(rr.getString("shareholder_info.mobile"));
                        ll.setAccountNo(rr.getString("accountNo"));
                        ll.setAmount(rr.getDouble("amount"));
                        ll.setEntryDate(rr.getDate("openDate"));
                        // The string comes from the Date just stored, so a null openDate throws
                        // here.
                        ll.setEntryDateStr(new SimpleDateFormat("dd/MM/yyyy").format(ll.getEntryDate()));
                        ll.setInterest(rr.getDouble("interest"));
                        ll.setAccCloseCharge(rr.getDouble("accCloseCharge"));
                        ll.setMinBal(rr.getDouble("minBal"));
                        ll.setMinDaysForClose(rr.getInt("minDayForClose"));
                        if (rr.getString("savingaccount.accountStatus").equals("close") || rr.getString("savingaccount.accountStatus").equals("inactive")) {
                            ll.setDisable(true);
                        } else {
                            ll.setDisable(false);
                        }
                        list.add(ll);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Only the first matching account is used. With no match, the caller gets an empty UserInfo,
     * not null. Unlike allSavingAccountBean, no serial number or disable flag is set.
     */
    public UserInfo savingAccountSelectedDetail(String shareId) {
        UserInfo ll = new UserInfo();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = "select * from savingaccount INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where savingaccount.shareHolderNo=?";
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, shareId);
                try (ResultSet rr = st.executeQuery()) {
                    if (rr.next()) {
                        ll.setShareHolderNo(rr.getString("savingaccount.shareHolderNo"));
                        ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
                        ll.setContactNo(rr.getString("shareholder_info.mobile"));
                        ll.setAccountNo(rr.getString("accountNo"));
                        ll.setAmount(rr.getDouble("amount"));
                        ll.setEntryDate(rr.getDate("openDate"));
                        ll.setEntryDateStr(new SimpleDateFormat("dd/MM/yyyy").format(ll.getEntryDate()));
                        ll.setInterest(rr.getDouble("interest"));
                        ll.setAccCloseCharge(rr.getDouble("accCloseCharge"));
                        ll.setMinBal(rr.getDouble("minBal"));
                        ll.setMinDaysForClose(rr.getInt("minDayForClose"));

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ll;
    }

    /**
     * Puts all deposit rows first and all withdrawal rows after, with no merge by date, so callers
     * needing chronological order must sort. From the society's side, deposits are debits and
     * withdrawals are credits. Unlike openingBalance, rows are not filtered on chequeStatus.
     */
    public ArrayList<ReportInfo> savingAccountReport(String accountNo, Date startDate, Date endDate) {
        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = "select * from customer_deposit where account_no=? and status='approved' ";
            String query1 = "select * from customer_withdrwal where account_no=? and status='approved' ";
            String sDate = null;
            String eDate = null;
            // The date range is applied only when both bounds are given, and both ends are
            // inclusive. If either bound is null, the account's whole history is returned.
            if (startDate != null && endDate != null) {
                sDate = sdfForDb.format(startDate);
                eDate = sdfForDb.format(endDate);
                // Both queries gain the same two placeholders, so positions 2 and 3 are bound
                // identically on each statement.
                query = query + " and date >= ? and date<= ?";
                query1 = query1 + " and date >=? and date<= ?";
            }
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, accountNo);
                if (sDate != null) {
                    st.setString(2, sDate);
                    st.setString(3, eDate);
                }
                try (ResultSet rr = st.executeQuery()) {
                    while (rr.next()) {
                        ReportInfo info = new ReportInfo();
                        info.setDate(rr.getDate("date"));
                        info.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(info.getDate()));
                        info.setDebitAmount(rr.getDouble("amount"));
                        info.setPayMode(rr.getString("payment_mode"));
                        String remark = rr.getString("remark");
                        if (remark == null) {
                            remark = "";
                        }
                        // A type of exactly "interest" is labelled "Interest Credit" and its
                        // remark is dropped. Every other type becomes "Deposit: " plus the remark,
                        // or just "Deposit: " when the remark is null.
                        if (rr.getString("type").equals("interest")) {
                            info.setStatus("Interest Credit");
                        } else {
                            info.setStatus("Deposit: " + remark);
                        }
                        list.add(info);
                    }//while
                }
            }

            //withdrawal
            try (PreparedStatement st1 = conn.prepareStatement(query1)) {
                st1.setString(1, accountNo);
                if (sDate != null) {
                    st1.setString(2, sDate);
                    st1.setString(3, eDate);
                }
                try (ResultSet rr1 = st1.executeQuery()) {
                    while (rr1.next()) {
                        ReportInfo info = new ReportInfo();
                        info.setDate(rr1.getDate("date"));
                        info.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(info.getDate()));
                        info.setCreditAmount(rr1.getDouble("amount"));
                        info.setPayMode(rr1.getString("payment_mode"));
                        String remark = rr1.getString("remark");
                        if (remark == null) {
                            remark = "";
                        }
                        info.setStatus("Withdrawal: " + remark);
                        list.add(info);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    // Same as savingAccountReport, with debit and credit seen from the member's side
    public ArrayList<ReportInfo> savingAccountLedgerForMember(String accountNo, Date startDate, Date endDate) {
        // Unlike savingAccountReport, no pay mode is copied onto the rows here. The filtering,
        // ordering and null-remark handling are the same.
        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();

        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = "select * from customer_deposit where account_no=? and status='approved' ";
            String query1 = "select * from customer_withdrwal where account_no=? and status='approved' ";
            String sDate = null;
            String eDate = null;
            if (startDate != null && endDate != null) {
                sDate = sdfForDb.format(startDate);
                eDate = sdfForDb.format(endDate);
                query = query + " and date >= ? and date<= ?";

                query1 = query1 + " and date >=? and date<= ?";

            }

            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, accountNo);
                if (sDate != null) {
                    st.setString(2, sDate);
                    st.setString(3, eDate);
                }
                try (ResultSet rr = st.executeQuery()) {
                    while (rr.next()) {
                        ReportInfo info = new ReportInfo();
                        info.setDate(rr.getDate("date"));
                        info.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(info.getDate()));
                        info.setCreditAmount(rr.getDouble("amount"));
                        String remark = rr.getString("remark");
                        if (remark == null) {
                            remark = "";
                        }
                        if (rr.getString("type").equals("interest")) {
                            info.setStatus("Interest Credit");
                        } else {
                            info.setStatus("Deposit: " + remark);
                        }
                        list.add(info);
                    }//while
                }
            }

            try (PreparedStatement st1 = conn.prepareStatement(query1)) {
                st1.setString(1, accountNo);
                if (sDate != null) {
                    st1.setString(2, sDate);
                    st1.setString(3, eDate);
                }
                try (ResultSet rr1 = st1.executeQuery()) {
                    while (rr1.next()) {
                        ReportInfo info = new ReportInfo();
                        info.setDate(rr1.getDate("date"));
                        info.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(info.getDate()));
                        info.setDebitAmount(rr1.getDouble("amount"));
                        String remark = rr1.getString("remark");
                        if (remark == null) {
                            remark = "";
                        }
                        info.setStatus("Withdrawal: " + remark);
                        list.add(info);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Approved deposits of type "deposit" only
    public ArrayList<ReportInfo> savingAccountDepositEntry(String accountNo) {
        // Each row keeps the table id, which the report methods above leave unset.
        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = "select * from customer_deposit where account_no=? and status='approved' ";
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, accountNo);
                try (ResultSet rr = st.executeQuery()) {
                    while (rr.next()) {
                        ReportInfo info = new ReportInfo();
                        info.setId(rr.getString("id"));
                        info.setDate(rr.getDate("date"));
                        info.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(info.getDate()));
                        info.setDebitAmount(rr.getDouble("amount"));
                        info.setPayMode(rr.getString("payment_mode"));
                        String remark = rr.getString("remark");
                        if (remark == null) {
                            remark = "";
                        }
                        // The type filter runs in Java, not SQL, and ignores case, unlike the
                        // exact equals("interest") checks elsewhere. Interest and any other types
                        // are read and then dropped.
                        if (rr.getString("type").equalsIgnoreCase("deposit")) {
                            info.setStatus("Deposit: " + remark);
                            list.add(info);
                        }
                    }//while

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    // Cleared deposits minus cleared withdrawals before the given date
    public double openingBalance(String accountNo, Date entryDate) {
        double amount = 0.0;
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            // A null entryDate throws inside the try, and the method returns 0.0.
            Timestamp entryt = new Timestamp(entryDate.getTime());
            // Timestamp.toString starts with yyyy-mm-dd, so the first ten characters are the day
            // in local time, with the time of day dropped.
            String ts = String.valueOf(entryt).substring(0, 10);
            // The strict less-than leaves out the entry day itself, so the balance is the one at
            // the start of that day. A sum over no rows is NULL, which getDouble reads as 0.
            String query = "select sum(amount) as amt from customer_deposit where account_no=? and status='approved' and chequeStatus='cleared' and"
                    + " date < ?";
            //deposit
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, accountNo);
                st.setString(2, ts);
                try (ResultSet rr = st.executeQuery()) {
                    if (rr.next()) {
                        amount = rr.getDouble("amt");
                    }
                }
            }

            query = "select sum(amount) as amt from customer_withdrwal where account_no=? and status='approved' and chequeStatus='cleared'  and date"
                    + " < ?";
            //withdrawal
            try (PreparedStatement st1 = conn.prepareStatement(query)) {
                st1.setString(1, accountNo);
                st1.setString(2, ts);
                try (ResultSet rr1 = st1.executeQuery()) {
                    if (rr1.next()) {
                        // Withdrawals are subtracted after deposits, so the result can be
                        // negative. If this query fails, the deposits-only figure is returned.
                        amount = amount - rr1.getDouble("amt");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    /**
     * Current balance: all approved, cleared deposits minus all approved, cleared withdrawals,
     * with no date bound, so pending or uncleared items do not count. An account with no rows
     * gives 0.0. On error, the method returns whatever had been summed so far.
     */
    public double calculateSavingAccountBalance(String accountNo) {
        double amount = 0.0;
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = "select sum(amount) as amt from customer_deposit where account_no=? and status='approved' and chequeStatus='cleared' ";
            //deposit
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, accountNo);
                try (ResultSet rr = st.executeQuery()) {
                    if (rr.next()) {
                        amount = rr.getDouble("amt");
                    }
                }
            }
            query = "select sum(amount) as amt from customer_withdrwal where account_no=? and status='approved' and chequeStatus='cleared' ";
            //withdrawal
            try (PreparedStatement st1 = conn.prepareStatement(query)) {
                st1.setString(1, accountNo);
                try (ResultSet rr1 = st1.executeQuery()) {
                    if (rr1.next()) {
                        amount = amount - rr1.getDouble("amt");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;
    }

    /**
     * Same layout as savingAccountReport for promoter capital: rows from promotors_capital come
     * first as debits, then rows from return_promotors_capital as credits. Only active, cleared
     * rows are included, and each row carries its id and transfer_to_bank value. The range is
     * inclusive and applied only when both dates are given.
     */
    public ArrayList<ReportInfo> promotorAccountReport(String ID, Date startDate, Date endDate) {
        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = "select * from promotors_capital where promotor_id=? and status='active' and chequeStatus='cleared' ";
            String query1 = "select * from return_promotors_capital where promotor_id=? and status='active' and chequeStatus='cleared' ";
            Timestamp sDate = null;
            Timestamp eDate = null;
            if (startDate != null && endDate != null) {
                sDate = new Timestamp(startDate.getTime());
                eDate = new Timestamp(endDate.getTime());
                // Both bounds are cut to midnight in local time with the deprecated setters. They
                // are then bound as Timestamp.toString text, in the form yyyy-mm-dd 00:00:00.0,
                // and compared with income_date.
                sDate.setHours(0);
                sDate.setMinutes(0);
                sDate.setSeconds(0);
                sDate.setNanos(0);
                eDate.setHours(0);
                eDate.setMinutes(0);
                eDate.setSeconds(0);
                eDate.setNanos(0);
                query = query + " and income_date >= ? and income_date<= ?";
                query1 = query1 + " and income_date >=? and income_date<= ?";
            }
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, ID);
                if (sDate != null) {
                    st.setString(2, String.valueOf(sDate));
                    st.setString(3, String.valueOf(eDate));
                }
                try (ResultSet rr = st.executeQuery()) {
                    while (rr.next()) {
                        ReportInfo info = new ReportInfo();
                        info.setId(rr.getString("id"));
                        info.setDate(rr.getDate("income_date"));
                        info.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(info.getDate()));
                        info.setDebitAmount(rr.getDouble("amount"));
                        info.setPayMode(rr.getString("payment_mode"));
                        info.setSubmittedToBank(rr.getString("transfer_to_bank"));
                        String remark = rr.getString("description");
                        if (remark == null) {
                            remark = "";
                        }
                        if (rr.getString("type").equals("interest")) {
                            info.setStatus("Interest Credit");
                        } else {
                            info.setStatus("Deposit: " + remark);
                        }
                        list.add(info);
                    }//while
                }
            }

            //withdrawal
            try (PreparedStatement st1 = conn.prepareStatement(query1)) {
                st1.setString(1, ID);
                if (sDate != null) {
                    st1.setString(2, String.valueOf(sDate));
                    st1.setString(3, String.valueOf(eDate));
                }
                try (ResultSet rr1 = st1.executeQuery()) {
                    while (rr1.next()) {
                        ReportInfo info = new ReportInfo();
                        info.setId(rr1.getString("id"));
                        info.setPayMode(rr1.getString("payment_mode"));
                        info.setDate(rr1.getDate("income_date"));
                        info.setSubmittedToBank(rr1.getString("transfer_to_bank"));
                        info.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(info.getDate()));
                        info.setCreditAmount(rr1.getDouble("amount"));
                        String remark = rr1.getString("description");
                        if (remark == null) {
                            remark = "";
                        }
                        info.setStatus("Withdrawal: " + remark);
                        list.add(info);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Promoter version of openingBalance, run on income_date: active, cleared capital before the
     * entry day minus active, cleared returns before it. A null entryDate gives 0.0, and an empty
     * history gives 0.0.
     */
    public double openingBalanceForPromotorStatement(String ID, Date entryDate) {
        double amount = 0.0;
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            Timestamp entryt = new Timestamp(entryDate.getTime());
            String ts = String.valueOf(entryt).substring(0, 10);
            String query = "select sum(amount) as amt from promotors_capital where promotor_id=? and income_date < ? and status='active' and chequeStatus='cleared' ";
            //deposit
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, ID);
                st.setString(2, ts);
                try (ResultSet rr = st.executeQuery()) {
                    if (rr.next()) {
                        amount = rr.getDouble("amt");
                    }
                }
            }
            query = "select sum(amount) as amt from return_promotors_capital where promotor_id=? and income_date < ? and status='active' and chequeStatus='cleared'";
            //withdrawal
            try (PreparedStatement st1 = conn.prepareStatement(query)) {
                st1.setString(1, ID);
                st1.setString(2, ts);
                try (ResultSet rr1 = st1.executeQuery()) {
                    if (rr1.next()) {
                        amount = amount - rr1.getDouble("amt");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return amount;

    }

    //loanReport
    public ArrayList<ReportInfo> loanReport(String loanNo, String shareHolderNo, String type, Connection conn) {
        // Builds a repayment schedule on the caller's connection: a "Loan Amount" row, an
        // "Interest Amount" row, then one "EMI i" row per term, with the total paid so far spread
        // over the installments. Every row carries the loan's paidStatus.
        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String query = "";
            String loanType = "";
            System.out.println("+hii" + type);
            // Display labels are accepted for all five loan kinds, and table names only for
            // personal and secure loans. Any other type leaves the query empty, and no schedule is
            // built.
            if (type.equals("Personal Loan") || type.equals("personalloan")) {
                loanType = "personalloan";
                query = "select * from personalloan where loanNo=? and shareHolderNo=?";
            } else if (type.equals("Secure Loan") || type.equals("secure_loan")) {
                loanType = "secure_loan";
                query = "select * from secure_loan where loanNo=? and shareHolderNo=?";
            } else if (type.equals("Vehicle Loan")) {
                // loanType is the key later passed to loanPaidAmountByUser. For vehicles it is
                // spelled "vehicleloan", while the table queried is vechicleloan.
                loanType = "vehicleloan";
                query = "select * from vechicleloan where loanNo=? and shareHolderNo=?";
            } else if (type.equals("Property Loan")) {
                loanType = "propertyloan";
                query = "select * from propertyloan where loanNo=? and shareHolderNo=?";
            } else if (type.equals("Group Loan")) {
                loanType = "grouploan";
                // Group loans are looked up by sub_loan_no exactly as passed; PaidEmiloanReport
                // first converts the number with memberLoanNoForGroupLoan.
                query = "select * from grouploan where sub_loan_no=? and teamLeader=?";
            }
            st = conn.prepareStatement(query);
            st.setString(1, loanNo);
            st.setString(2, shareHolderNo);
            rr = st.executeQuery();
            if (rr.next()) {
                int terms = rr.getInt("terms");
                int frequency = rr.getInt("frequency");
                double emi = rr.getDouble("emi");
                rr.getDouble("discount");
                // j is the non-monthly step in days, 365 / frequency in integer division.
                int j = 365 / frequency;
                Date dt = null;
                ReportInfo ll = new ReportInfo();
                ll.setStatus("Loan Amount");
                ll.setCreditAmount(rr.getDouble("loanAmount"));
                ll.setAmount(0.0);
                ll.setPaidStatus(rr.getString("paidStatus"));
                list.add(ll);
                ll = new ReportInfo();
                ll.setStatus("Interest Amount");
                // The interest row shows total interest rounded to two decimals. For example, 24 ×
                // 4,725.50 − 100,000 gives 13,412.
                double amount = terms * rr.getDouble("emi") - rr.getDouble("loanAmount");
                ll.setCreditAmount(Double.parseDouble(new DecimalFormat("##.##").format(amount)));
                if (rr.getDate("emi_due_date") == null) {
                    dt = rr.getDate("approvalDate");
                } else {
                    dt = rr.getDate("emi_due_date");
                    if (frequency == 12) {
                        dt.setMonth(dt.getMonth() - 1);
                    } else {
                        dt.setDate(dt.getDate() - j);
                    }
                }
                ll.setPaidStatus(rr.getString("paidStatus"));
                ll.setAmount(0.0);
                list.add(ll);

                // Total already paid against this loan, spread over the installments in order
                double paidAmount = new DataBaseMethods().loanPaidAmountByUser(loanType, loanNo, conn);

                for (int i = 1; i <= terms; i++) {
                    ll = new ReportInfo();
                    ll.setsNo(i);
                    ll.setStatus("EMI " + i);
                    ll.setAmount(emi);
                    // Paid money fills installments in order. Each EMI takes a full emi while the
                    // remainder covers it, and the remainder is rounded to two decimals after each
                    // step so float drift cannot make a covered EMI look short. The first short
                    // EMI takes what is left, and the later ones take 0. With emi 1,000 and 2,500
                    // paid, the rows show 1,000, 1,000, 500, then 0.
                    if (paidAmount >= emi) {
                        ll.setDebitAmount(emi);
                        paidAmount = paidAmount - emi;
                        paidAmount = Double.parseDouble(new DecimalFormat("##.##").format(paidAmount));
                    } else {
                        ll.setDebitAmount(paidAmount);
                        paidAmount = 0;
                    }
                    if (rr.getDate("emi_due_date") == null) {
                        dt.setDate(dt.getDate() + j);
                    } else {
                        if (frequency == 12) {
                            dt.setMonth(dt.getMonth() + 1);
                        } else {
                            dt.setDate(dt.getDate() + j);
                        }
                    }
                    // dt is advanced in place, so each row stores a clone. Without the clone,
                    // every row would share one Date and show the last due date.
                    ll.setDate((Date) dt.clone());
                    ll.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(ll.getDate()));
                    ll.setPaidStatus(rr.getString("paidStatus"));
                    list.add(ll);

                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    //rd_fd_report
    public ArrayList<InstallmentInfo> rd_fdReport(String user_no) {
        // Builds the installment table for one recurring or fixed deposit account. Only active
        // accounts are considered, and only the first matching row is used.
        ArrayList<InstallmentInfo> list = new ArrayList<InstallmentInfo>();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = "select * from customer_info where user_no=? and account_status='active'";
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, user_no);
                try (ResultSet rs = st.executeQuery()) {
                    if (rs.next()) {
                        int i = 0;
                        Date offcdt = rs.getDate("office_date");
                        int terms = rs.getInt("terms");
                        int frequency = rs.getInt("frequency");
                        double instlmnt_amnt = rs.getDouble("installment_amount");
                        double intrst = rs.getDouble("interest");
                        // paidAmount is the total paid so far on this account, used up installment
                        // by installment below.
                        double paidAmount = new DataBaseMethods().paidAmountByUser(user_no, conn);
                        // The annual rate is divided by the number of installments per year to
                        // give a per-period rate in percent; for example, 12 with monthly
                        // frequency gives 1.
                        double mnthly_intrst = intrst / (frequency);
                        double instlmnt = instlmnt_amnt;// single installment, compared with the paid amount
                        // y is months per step for frequencies 12, 4, 2 and 1; z is days per step
                        // for 365, 36 and 24. Any other frequency keeps y = 1 and z = 0.
                        int x = 0, y = 1, z = 0;
                        if (frequency == 4) {
                            y = 3;// for 3 Months
                        } else if (frequency == 2) {
                            y = 6;//for 6 months
                        } else if (frequency == 1) {
                            y = 12;//for 12 months
                        } else if (frequency == 12) {
                            y = 1;
                        } else if (frequency == 365) {
                            z = 1;
                        } else if (frequency == 36) {
                            z = 10;
                        } else if (frequency == 24) {
                            z = 15;
                        }

                        if (rs.getString("scheme_type").equals("RD")) {
                            // d is the day of month of the office date, passed to createDate2 so
                            // that month steps can keep that day.
                            int d = offcdt.getDate();

                            for (i = 1; i <= terms; i++) {
                                InstallmentInfo ii = new InstallmentInfo();
                                // The date is recorded before offcdt moves on, so installment 1
                                // falls on the office date itself.
                                ii.setIns_date(new SimpleDateFormat("dd/MM/yyyy").format(offcdt));
                                ii.setInstlmntDate(offcdt);

                                // Month-based frequencies step with createDate2 by y months; all
                                // others use createDate3 with z days.
                                if (frequency == 12 || frequency == 4 || frequency == 2 || frequency == 1) {
                                    offcdt = new DataBaseMethods().createDate2(offcdt, y, terms, d, rs.getDate("office_date"));
                                } else {
                                    offcdt = new DataBaseMethods().createDate3(offcdt, z);
                                }
                                // If the remaining payment covers a whole installment, the row is
                                // Paid. If it covers part, the row is Due with that partial
                                // amount. Otherwise the row is Due with no paid amount. Since
                                // paidAmount goes negative once used up, every later row falls
                                // into the last case. With 2,500 paid on installments of 1,000,
                                // the rows are Paid, Paid, Due with 500, then Due.
                                if (paidAmount >= instlmnt) {
                                    ii.setPaidAmount(instlmnt);
                                    ii.setStatus("Paid");
                                } else if (paidAmount < instlmnt && paidAmount > 0) {
                                    ii.setPaidAmount(paidAmount);
                                    ii.setStatus("Due");
                                } else {
                                    ii.setStatus("Due");
                                }

                                paidAmount = paidAmount - instlmnt;
                                ii.setSno(i);
                                ii.setInstallment_amount(instlmnt);
                                ii.setInterest(intrst);
                                // instlmnt_amnt is the running total with interest. Each period
                                // adds interest rounded to whole units, then the next installment
                                // is added unless this is the last term. With 1,000 at 1% per
                                // period: interest 10 gives 1,010, then 2,010; next, interest
                                // round(20.1) = 20 gives 2,030.
                                ii.setCalc_interest(Math.round(instlmnt_amnt * (mnthly_intrst / 100)));
                                instlmnt_amnt = instlmnt_amnt + Math.round(instlmnt_amnt * (mnthly_intrst / 100));
                                ii.setTot_sum(Double.parseDouble(new DecimalFormat("#.##").format(instlmnt_amnt)));
                                list.add(ii);
                                if (i != terms) {  // the next installment is added to the running total, except after the last one
                                    instlmnt_amnt = instlmnt_amnt + instlmnt;
                                }

                            }
                        } else {
                            InstallmentInfo ii = new InstallmentInfo();// scheme type other than RD
                            ii.setInstallment_amount(instlmnt);
                            ii.setPaidAmount(instlmnt);
                            ii.setSno(1);
                            ii.setInterest(intrst);
                            ii.setStatus("Paid");
                            ii.setTerms(terms);
                            // For non-RD schemes, there is one row: the lump sum is treated as
                            // fully paid. Maturity comes from findInterest with terms, amount,
                            // rate, scheme type and frequency, and the interest shown is maturity
                            // minus principal.
                            double maturityValue = new DataBaseMethods().findInterest(terms, instlmnt, intrst, rs.getString("scheme_type"), frequency);
                            ii.setCalc_interest(maturityValue - instlmnt);
                            ii.setTot_sum(Double.parseDouble(new DecimalFormat("#.##").format(maturityValue)));
                            list.add(ii);
                        }

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same as savingAccountSelectedDetail, plus the dsacode and a serial number of 1. It returns
     * an empty UserInfo when the shareholder has no saving account.
     */
    public UserInfo particularSavingAccountBean(String shareHolderNo) {
        UserInfo ll = new UserInfo();
        int i = 1;
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String query = "select * from savingaccount INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where savingaccount.shareHolderNo=?";
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, shareHolderNo);
                try (ResultSet rr = st.executeQuery()) {
                    if (rr.next()) {
                        ll.setSno(i++);
                        ll.setShareHolderNo(rr.getString("savingaccount.shareHolderNo"));
                        ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
                        ll.setContactNo(rr.getString("shareholder_info.mobile"));
                        ll.setAccountNo(rr.getString("accountNo"));
                        ll.setAmount(rr.getDouble("amount"));
                        ll.setEntryDate(rr.getDate("openDate"));
                        ll.setEntryDateStr(new SimpleDateFormat("dd/MM/yyyy").format(ll.getEntryDate()));
                        ll.setInterest(rr.getDouble("interest"));
                        ll.setAccCloseCharge(rr.getDouble("accCloseCharge"));
                        ll.setMinBal(rr.getDouble("minBal"));
                        ll.setMinDaysForClose(rr.getInt("minDayForClose"));
                        ll.setDsaCode(rr.getString("dsacode"));
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ll;

    }

    /**
     * Lists collections on a loan, one row per pay_date, receipt_no and loanType group, each shown
     * as a credit. balance is a running total in the order the database returns rows, since there
     * is no ORDER BY, so the last row holds the total collected.
     */
    public ArrayList<ReportInfo> dailyloanReport(String loanNo) {
        System.out.println("loanNo :" + loanNo);
        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();
        int count = 0;
        double total = 0;
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            // Only approved receipts whose cheque status is cleared are summed, and the sum is
            // read back by its expression label "sum(amount)".
            String qq = "SELECT sum(amount), pay_date, receipt_no, loanType FROM loanpayment WHERE loanNo=? "
                    + "AND receipt_status='approved' "
                    + "AND chequeStatus='cleared' "
                    + "GROUP BY pay_date, receipt_no, loanType";
            try (PreparedStatement st = con.prepareStatement(qq)) {
                st.setString(1, loanNo);
                try (ResultSet rs = st.executeQuery()) {
                    while (rs.next()) {
                        ReportInfo obj = new ReportInfo();
                       
                        obj.setAmount(rs.getDouble("sum(amount)"));
                        // total carries across rows, so row n's balance is the sum of rows 1..n.
                        // For example, 500 then 700 give balances 500 and 1,200.
                        total = total + obj.getAmount();
                        obj.setBalance(total);
                        obj.setCreditAmount(obj.getAmount());
                         obj.setStatus(dbm.loanLabelByLoanValue(rs.getString("loanType")) + " No. " + loanNo + " EMI Amount Receive: ");
                        obj.setDate(rs.getDate("pay_date"));
                        obj.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("pay_date")));
                       
                        count++;
                        obj.setsNo(count);
                        obj.setReceiptNo(rs.getString("receipt_no"));
                        list.add(obj);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;

    }

    /**
     * For each pay_date, adds the loan collection of that day to the same day's saving deposits of
     * the borrower's account. It keeps a running total of the combined figure and numbers the rows
     * from 1.
     */
    public ArrayList<ReportInfo> dailyloanAndSavingReport(String loanNo) {
        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();
        int count = 0;
        double total = 0;
        String shno = "";
        String svno = "";
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            String qq = "select sum(amount),pay_date,receipt_no from  loanpayment where loanNo=? and receipt_status='approved' and chequeStatus='cleared' "
                    + "group by pay_date";
            try (PreparedStatement st = con.prepareStatement(qq)) {
                st.setString(1, loanNo);
                try (ResultSet rs = st.executeQuery()) {
                    while (rs.next()) {
                        ReportInfo obj = new ReportInfo();
                        // The shareholder and saving account are looked up only on the first row
                        // and reused after that; with no payments, no lookup happens at all.
                        if (count == 0) {
                            shno = dbm.shareHolderNoByLoanNo(loanNo);
                            svno = dbm.savingAccountByShareHolderNo(shno);
                        }
                        // savingDepositBetweenDate gets the same yyyy-MM-dd day as both bounds, so
                        // only that single day's deposits are added.
                        obj.setAmount(rs.getDouble("sum(amount)") + new DataBaseMethods().savingDepositBetweenDate(svno, new SimpleDateFormat("yyyy-MM-dd").format(rs.getDate("pay_date")), new SimpleDateFormat("yyyy-MM-dd").format((rs.getDate("pay_date")))));
                        total = total + obj.getAmount();
                        obj.setBalance(total);
                        obj.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("pay_date")));
                        count++;
                        obj.setsNo(count);
                        obj.setReceiptNo(rs.getString("receipt_no"));
                        list.add(obj);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Like loanReport, but each EMI's debit comes from loanPaidAmountByparticularDate for that
     * row's due date, rather than from spreading a total. Each row's balance is the repayable
     * total minus debits so far. Only display labels are accepted; any other type leaves the query
     * empty, and no schedule is built.
     */
    public ArrayList<ReportInfo> PaidEmiloanReport(String loanNo, String shareHolderNo, String type, Connection conn) {
        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String query = "";
            String loanType = "";
            if (type.equals("Personal Loan")) {
                loanType = "personalLoan";
                query = "select * from personalloan where loanNo=? and shareHolderNo=?";
            } else if (type.equals("Secure Loan")) {
                loanType = "secure_loan";
                query = "select * from secure_loan where loanNo=? and shareHolderNo=?";
            } else if (type.equals("Vehicle Loan")) {
                loanType = "vehicleLoan";
                query = "select * from vechicleloan where loanNo=? and shareHolderNo=?";
            } else if (type.equals("Property Loan")) {
                loanType = "propertyLoan";
                query = "select * from propertyloan where loanNo=? and shareHolderNo=?";
            } else if (type.equals("Group Loan")) {
                loanType = "groupLoan";
                // The group member's sub-loan number replaces loanNo. It is used both for the
                // query and for the per-date payment lookups below.
                loanNo = new DataBaseMethods().memberLoanNoForGroupLoan(loanNo, shareHolderNo);
                query = "select * from grouploan where sub_loan_no=? and teamLeader=?";
            }
            st = conn.prepareStatement(query);
            st.setString(1, loanNo);
            st.setString(2, shareHolderNo);
            rr = st.executeQuery();
            if (rr.next()) {
                int terms = rr.getInt("terms");
                int frequency = rr.getInt("frequency");
                double emi = rr.getDouble("emi");
                rr.getDouble("discount");
                int j = 365 / frequency;
                Date dt = null;
                ReportInfo ll = new ReportInfo();
                ll.setStatus("Loan Amount");
                ll.setCreditAmount(rr.getDouble("loanAmount"));
                ll.setAmount(0.0);
                list.add(ll);
                ll = new ReportInfo();
                ll.setStatus("Interest Amount");
                double amount = terms * rr.getDouble("emi") - rr.getDouble("loanAmount");
                ll.setCreditAmount(Double.parseDouble(new DecimalFormat("##.##").format(amount)));
                double totalCr = 0;
                // totalCr is principal plus interest, which equals terms × emi, the amount still
                // owed before any payment.
                totalCr = rr.getDouble("loanAmount") + amount;

                if (rr.getDate("emi_due_date") == null) {
                    dt = rr.getDate("approvalDate");
                } else {
                    dt = rr.getDate("emi_due_date");
                    if (frequency == 12) {
                        dt.setMonth(dt.getMonth() - 1);
                    } else {
                        dt.setDate(dt.getDate() - j);
                    }
                }
                ll.setAmount(0.0);
                list.add(ll);

                double paidAmount = 0;
                for (int i = 1; i <= terms; i++) {
                    if (rr.getDate("emi_due_date") == null) {
                        dt.setDate(dt.getDate() + j);
                    } else {
                        if (frequency == 12) {
                            dt.setMonth(dt.getMonth() + 1);
                        } else {
                            dt.setDate(dt.getDate() + j);
                        }
                    }
                    ll = new ReportInfo();
                    ll.setsNo(i);
                    ll.setStatus("EMI " + i);
                    ll.setAmount(emi);
                    ll.setDate((Date) dt.clone());
                    ll.setDateStr(new SimpleDateFormat("dd/MM/yyyy").format(ll.getDate()));
                    // A value of zero or below is shown as a debit of 0.0, so the balance never
                    // increases.
                    paidAmount = new DataBaseMethods().loanPaidAmountByparticularDate(ll.getDate(),loanNo);
                    if (paidAmount > 0) {
                        ll.setDebitAmount(paidAmount);

                    } else {
                        ll.setDebitAmount(0.0);
                    }
                    // For example, a loan of 10,000 repaid as 12 × 900 starts at 10,800. With 900
                    // found on the first due date, that row's balance is 9,900.
                    totalCr = totalCr - ll.getDebitAmount();
                    ll.setBalance(totalCr);

                    list.add(ll);

                }
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * shareId is matched against user_no, not shareHolderNo. With no match, the uu passed in is
     * returned unchanged. Otherwise a new bean from userInfoByShareHolderNo is filled and
     * returned, so callers must use the return value rather than their own object.
     */
    public UserInfo allRd_FDInfo(String shareId, UserInfo uu) {
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            String qq = "select * from customer_info where user_no=?";
            try (PreparedStatement st = con.prepareStatement(qq)) {
                st.setString(1, shareId);
                try (ResultSet rs = st.executeQuery()) {
                    int i = 0;
                    if (rs.next()) {
                        i++;
                        String hno = rs.getString("shareHolderNo");
                        // The bean is replaced, so any fields the caller had set on uu are lost
                        // for a matching row.
                        uu = new DataBaseMethods().userInfoByShareHolderNo(hno, con);
                        uu.setSno(i);
                        uu.setId(rs.getString("id"));

                        uu.setOffice_application_no(rs.getString("office_application_no"));
                        uu.setOffice_date(rs.getDate("office_date"));
                        uu.setStrOffcDate(new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("office_date")));
                        uu.setUser_no(rs.getString("user_no"));
                        uu.setScheme_type(rs.getString("scheme_type"));
                        uu.setPlan_no(rs.getString("plan_no"));
                        uu.setTerms(rs.getInt("terms"));
                        uu.setShareHolderNo(rs.getString("shareHolderNo"));
                        uu.setFrequency(rs.getInt("frequency"));
                        uu.setApplicant_fees(rs.getDouble("applicant_fees"));
                        uu.setInstallment_amount(rs.getDouble("installment_amount"));
                        uu.setInterest(rs.getDouble("interest"));
                        uu.setMaturity_value(Double.valueOf(df.format(rs.getDouble("maturity_value"))));
                        uu.setMaturity_date(rs.getDate("maturity_date"));
                        uu.setStrMatDate(new SimpleDateFormat("dd/MM/yyyy").format(rs.getDate("maturity_date")));
                        uu.setStatus(rs.getString("paid_status"));
                        uu.setAccount_status(rs.getString("account_status"));
                        if (rs.getString("paid_status").equalsIgnoreCase("paid")) {
                            uu.setDisable(true);
                            uu.setDisableForUnpaid(false);
                        } else {
                            uu.setDisable(false);
                            uu.setDisableForUnpaid(true);
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return uu;
    }

//allLoanBeanInfo
    public LoanInfo allLoanInfo(String shareId, String loanNo, LoanInfo ll) {
        // Searches loanNo in the personal, property and vehicle tables by loanNo, and in the group
        // table by sub_loan_no, writing every match into the same ll. A later match overwrites the
        // fields of an earlier one. secure_loan is not searched, and no status filter is applied.
        ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
        int i = 1;
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            //STARTS :personalLoan
            String query = "select * from personalloan INNER JOIN shareholder_info on personalloan.shareholderno=shareholder_info.shareholderno "
                    + "where personalloan.loanNo=?";
            try (PreparedStatement st = conn.prepareStatement(query)) {
                st.setString(1, loanNo);
                try (ResultSet rr = st.executeQuery()) {
                    while (rr.next()) {
                        commonLoanDetails(rr, ll, "Personal Loan", "personalloan");
                        // sno counts matches across the tables, so a number found in one table
                        // gives 1.
                        ll.setSno(i++);
                        ll.setShareHolderNo(shareId);
                        ll.setReason(rr.getString("reason"));
                    }
                }
            } //STARTS :propertyLoan
            query = "select * from propertyloan INNER JOIN shareholder_info on propertyloan.shareholderno=shareholder_info.shareholderno where propertyloan.loanNo=?";
            try (PreparedStatement st1 = conn.prepareStatement(query)) {
                st1.setString(1, loanNo);
                // rr1 is closed together with st1, since closing a Statement also closes its
                // current ResultSet.
                ResultSet rr1 = st1.executeQuery();
                while (rr1.next()) {
                    commonLoanDetails(rr1, ll, "Property Loan", "propertyloan");
                    ll.setSno(i++);
                    ll.setShareHolderNo(shareId);
                    ll.setCategory(rr1.getString("category"));
                    ll.setRegistryNo(rr1.getString("registryNo"));
                    ll.setVerified(rr1.getString("verified"));
                    ll.setPatta(rr1.getString("patta"));
                    ll.setAuthorityPatta(rr1.getString("authorityPatta"));
                    ll.setJamabandi(rr1.getString("jamabandi"));

                } //Ends :propertyLoan
            }
            //STARTS :vehicleLoan
            query = "select * from vechicleloan INNER JOIN shareholder_info on vechicleloan.shareholderno=shareholder_info.shareholderno "
                    + "where vechicleloan.loanNo=?";
            try (PreparedStatement st2 = conn.prepareStatement(query)) {
                st2.setString(1, loanNo);
                try (ResultSet rr2 = st2.executeQuery()) {
                    while (rr2.next()) {
                        commonLoanDetails(rr2, ll, "Vehicle Loan", "vechicleloan");
                        ll.setSno(i++);
                        ll.setShareHolderNo(shareId);
                        ll.setCategory(rr2.getString("category"));
                        ll.setVechiclename(rr2.getString("vechileName"));
                        ll.setVechileModel(rr2.getString("model"));
                        ll.setEngineNo(rr2.getString("engineno"));
                        ll.setMacNo(rr2.getString("macNo"));
                    } //Ends :vechicleLoan

                }
            } //STARTS :Group Loan
            query = "select * from grouploan INNER JOIN shareholder_info on grouploan.teamLeader=shareholder_info.shareholderno "
                    + "where grouploan.sub_loan_no=?";
            try (PreparedStatement st3 = conn.prepareStatement(query)) {
                st3.setString(1, loanNo);
                try (ResultSet rr3 = st3.executeQuery()) {
                    while (rr3.next()) {
                        commonLoanDetails(rr3, ll, "Group Loan", "grouploan");
                        ll.setSno(i++);
                        // For group rows, shareHolderNo is set to the shareId passed in, not to
                        // the teamLeader column.
                        ll.setShareHolderNo(shareId);
                        ll.setCenter(rr3.getString("center"));
                        ll.setMembers(rr3.getString("members"));

                    } //Ends :Group Loan
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ll;
    }

    // Statement of all open saving accounts; "-1" for accountNo or center means no filter
    public ArrayList<ReportInfo> savingAccStatementForAll(int branchId, Date startDate, Date endDate, String accountNo,
            String center) {
        // Builds a period statement for each open saving account: opening balance before
        // startDate, deposits and withdrawals within the range, and the computed closing balance.
        // Rows are numbered from 1 among the accounts actually listed.
        int count = 1;
        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            // Optional filters are collected in params in the same order as their placeholders.
            // selectQueWithBranch then adds the branch filter as literal text at the end, so the
            // placeholder positions do not change.
            String qq = "select * from savingaccount where accountStatus='open' ";
            ArrayList<String> params = new ArrayList<String>();
            if (!accountNo.equalsIgnoreCase("-1")) {
                qq = qq + " and accountNo=? ";
                params.add(accountNo);
            }
            if (!center.equalsIgnoreCase("-1")) {
                qq = qq + " and center=? ";
                params.add(center);
            }
            try (PreparedStatement st = conn.prepareStatement(selectQueWithBranch(qq, branchId))) {
                for (int p = 0; p < params.size(); p++) {
                    st.setString(p + 1, params.get(p));
                }
                try (ResultSet rr = st.executeQuery()) {
                    while (rr.next()) {
                        ReportInfo ri = new ReportInfo();
                        ri.setShareHolderNo(rr.getString("shareHolderNo"));
                        ri.setApplicantName(dbm.applicantNameByShareHolderNo(ri.getShareHolderNo(), conn));
                        ri.setAccountNo(rr.getString("accountNo"));
                        ri.setDateStr(sdf.format(rr.getDate("openDate")));
                        // openingBalance opens its own connection for each account. A null
                        // startDate is caught inside it and yields 0.0.
                        ri.setAmount(Double.parseDouble(df.format(openingBalance(ri.getAccountNo(), startDate))));
                        ri.setCreditAmount(Double.parseDouble(df.format(dbm.depositValueBetweenDateByAccNo(ri.getAccountNo(),
                                startDate, endDate, "both", conn))));
                        ri.setDebitAmount(Double.parseDouble(df.format(dbm.withdrwalValueBetweenDateByAccNo(ri.getAccountNo(),
                                startDate, endDate, conn))));
                        // closing = opening + deposits ("both" kinds) − withdrawals, each rounded
                        // through df. For example, 500 + 1,200 − 300 gives 1,400.
                        ri.setBalance(Double.parseDouble(df.format(ri.getAmount() + ri.getCreditAmount()
                                - ri.getDebitAmount())));
                        // netTot holds the stored amount column, so the computed balance can be
                        // compared with the saved one.
                        ri.setNetTot(Double.parseDouble(df.format(rr.getDouble("amount"))));
                        // Accounts whose computed balance is zero or negative are left out, and
                        // sNo counts only the rows included.
                        if (ri.getBalance() > 0.0) {
                            ri.setsNo(count++);
                            list.add(ri);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Writes a statement row's computed balance into savingaccount.amount for its account number.
     * It returns the number of rows updated, which is 0 when the account number matches nothing or
     * the update fails. It is meant for rows produced by savingAccStatementForAll.
     */
    public int refreshSavingAccountBalance(ReportInfo selectedAccount) {
        int i = 0;
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String qq = "update savingaccount set amount=? "
                    + "where accountNo=? ";
            try (PreparedStatement st = conn.prepareStatement(qq)) {
                // The balance is bound as String.valueOf text, for example 1400.0 becomes
                // "1400.0".
                st.setString(1, String.valueOf(selectedAccount.getBalance()));
                st.setString(2, selectedAccount.getAccountNo());
                i = st.executeUpdate();

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return i;
    }
}
