package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

public class DataBaseReportMethods implements Serializable{
    DecimalFormat dc = new DecimalFormat("##.##");
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();
    double amount;

    /**
     * Sums paid principal over every loan of the member, taking each SelectItem label as the loan
     * number. A member with no loans gives 0.
     */
    public double paidPrincipalByDateByMemberNo(String sdt, String endt,
            String memberNo, Connection con) {
        ArrayList<SelectItem> loanNoList = loanListByMemberNo(memberNo, con);
        double amount = 0;
        if (loanNoList.size() > 0) {
            for (SelectItem sl : loanNoList) {
                double amt = paidLoanAmountBetweenDatesLoanWise(sdt, endt,
                        sl.getLabel(), con);
                amount = amount + amt;
            }
            return amount;
        } else {
            return amount;
        }

    }

    public double paidLoanAmountBetweenDatesLoanWise(String sdt, String endt,
            String loanNo, Connection con) {
        try {
            // Only receipts that are approved and have a cleared cheque count. Both date bounds
            // are inclusive and are bound as strings, so they must already match the stored
            // pay_date format.
            String qq = "select sum(amount),sum(interestAmount) "
                    + "from loanpayment where pay_date>=? and pay_date<=?"
                    + " and loanNo=? and receipt_status='approved'"
                    + " and chequeStatus='cleared'";
            PreparedStatement st = con.prepareStatement(qq);
            st.setString(1, sdt);
            st.setString(2, endt);
            st.setString(3, loanNo);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                // The amount column holds the whole payment including interest, so principal is
                // the difference. For example, a sum of 1200 with 200 interest gives 1000. A SUM
                // over no rows is NULL, which getDouble reads as 0.
                double principal = rs.getDouble("sum(amount)")
                        - rs.getDouble("sum(interestAmount)");
                return principal;
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
    
    /**
     * Opens and closes its own connection instead of taking one from the caller. Returns 0 when
     * nothing matches or on any error. getInt drops any fractional part of the sum.
     */
    public int calculateTotalDepositInSelectedRd(String user_no) {
        try {
            try (Connection conn = DataBaseConnection.JAVAConnection()) {
                String qq = "select sum(amount) from payment_receipt where"
                        + " user_no=? and receipt_status='approved' "
                        + "and chequeStatus='cleared' ";
                PreparedStatement st = conn.prepareStatement(qq);
                st.setString(1, user_no);
                ResultSet rr = st.executeQuery();
                if (rr.next()) {
                    return rr.getInt("sum(amount)");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Errors are written through fileCreation as well as to the stack trace.
            db.fileCreation(e.getMessage());
        }
        return 0;
    }
    /**
     * Values all issued shares booked before sDate (strict, so sDate itself is excluded) at the
     * company's per-share amount. A branchId of -1 means all branches.
     */
    public double companyIssueShareCapitalOpeningBalance(int branchId, String sDate,
            String transferTo, Connection conn) {
        String qq = "";
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            // "cash" matches in any case, but "all" must be lower case. The same two tests are
            // repeated when binding, and they must stay identical or the placeholders shift.
            if (transferTo.equalsIgnoreCase("cash")) {
                qq = "select sum(issue_share) from shareholder_info where pay_mode='cash' ";
            } else if (transferTo.equals("all")) {
                qq = "select sum(issue_share) from shareholder_info where cheque_status='cleared' ";
            } else {
                qq = "select sum(issue_share) from shareholder_info where "
                        + "transfer_to_bank=? and "
                        + "cheque_status='cleared' ";
            }
            if (branchId != -1) {
                qq = qq + " and branch_id=? ";
            }
            // The placeholders are appended in the order bank, branch, date, and the binding below
            // follows that same order.
            qq = qq + " and office_date<? ";
            st = conn.prepareStatement(qq);
            int index = 1;
            if (!transferTo.equalsIgnoreCase("cash") && !transferTo.equals("all")) {
                st.setString(index++, transferTo);
            }
            if (branchId != -1) {
                st.setString(index++, String.valueOf(branchId));
            }
            st.setString(index, sDate);
            rr = st.executeQuery();
            if (rr.next()) {
                double amt = db.extractCompanyShareAmount(conn);
                // The sum is a share count, so it is multiplied by the per-share amount. For
                // example, 50 shares at 100 each give 5000.
                return amt * rr.getDouble("sum(issue_share)");
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception e) {

            }
        }
    }
    
    /**
     * Same as companyIssueShareCapitalOpeningBalance, but it reads share_info instead of
     * shareholder_info. The placeholder order and the rules for "cash" and "all" are the same.
     */
    public double companyIssueShareCapitalOpeningBalanceFromShareInfoTable(int branchId, String sDate,
            String transferTo, Connection conn) {
        String qq = "";
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            if (transferTo.equalsIgnoreCase("cash")) {
                qq = "select sum(issue_share) from share_info where pay_mode='cash'  ";
            } else if (transferTo.equals("all")) {
                qq = "select sum(issue_share) from share_info where cheque_status='cleared' ";
            } else {
                qq = "select sum(issue_share) from share_info where "
                        + "transfer_to_bank=? and "
                        + "cheque_status='cleared' ";
            }
            if (branchId != -1) {
                qq = qq + " and branch_id=? ";
            }
            qq = qq + " and office_date<? ";
            st = conn.prepareStatement(qq);
            int index = 1;
            if (!transferTo.equalsIgnoreCase("cash") && !transferTo.equals("all")) {
                st.setString(index++, transferTo);
            }
            if (branchId != -1) {
                st.setString(index++, String.valueOf(branchId));
            }
            st.setString(index, sDate);
            rr = st.executeQuery();
            if (rr.next()) {
                double amt = db.extractCompanyShareAmount(conn);
                return amt * rr.getDouble("sum(issue_share)");
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
                
            } catch (Exception e) {
                
            }
        }
    }
    /**
     * A "cash" mode totals withdrawals, and any other mode totals deposits. Only deposits can be
     * narrowed to one bank, and "All" in any case means no bank filter.
     */
    public double cashTransferForCashBook(int branchId, Date fromDate, Date toDate,
            String paymentMode, Connection con, String bank) {
    	PreparedStatement st = null;
    	ResultSet rr = null;
        try {
            String query = "";
            boolean filterByBank = false;
            if (paymentMode.equalsIgnoreCase("cash")) {
                query = "select sum(amount) from debit_current_asset_bank "
                        + "where type='withdrawl'  ";
            } else {
                query = "select sum(amount) from debit_current_asset_bank "
                        + "where type='deposited' ";
                if (!bank.equalsIgnoreCase("All")) {
                    query += " and bank_name = ? ";
                    filterByBank = true;
                }
            }
            // Dates are written into the text as yyyy-MM-dd literals, and both ends are inclusive.
            // That leaves bank as the only ? in the text built here, which is why it is bound at
            // index 1.
            query += "  and date >='" + new SimpleDateFormat("yyyy-MM-dd").format(fromDate)
                    + "' and date <='" + new SimpleDateFormat("yyyy-MM-dd").format(toDate)
                    + "' and transfer_to_bank='N/A' ";
            System.out.println("cash transfer : " + query);
            st = con.prepareStatement(selectQueWithBranch(query, branchId));
            if (filterByBank) {
                st.setString(1, bank);
            }
            rr = st.executeQuery();
            if (rr.next()) {
                return rr.getDouble("sum(amount)");
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * bankName only chooses cash or non-cash payouts, and bank narrows non-cash payouts to one
     * bank. Transfer payouts are never counted.
     */
    public double employeeSalaryPayoutForCashBook(int branchId, Date fromDate,
            Date toDate, String bankName, Connection conn, String bank) {
        String query = "";
        boolean filterByBank = false;
        try {
            if (bankName.equalsIgnoreCase("cash")) {
                query = "select sum(amount) from salary_ledger where type='Debit' "
                        + "and payment_mode='cash' and chequeStatus='cleared'  "
                        + "and payDate >='" + new SimpleDateFormat("yyyy-MM-dd")
                        .format(fromDate) + "' "
                        + "and payDate <='" + new SimpleDateFormat("yyyy-MM-dd")
                                .format(toDate) + "'";
            } else {
                query = "select sum(amount) from salary_ledger where type='Debit' "
                        + "and (payment_mode!='cash' and payment_mode!='Transfer') "
                        + "and chequeStatus='cleared'  "
                        + "and payDate >='" + new SimpleDateFormat("yyyy-MM-dd")
                        .format(fromDate) + "' "
                        + "and payDate <='" + new SimpleDateFormat("yyyy-MM-dd")
                                .format(toDate) + "'";
                if (!bank.equalsIgnoreCase("All")) {
                    query += " and bank_name = ? ";
                    filterByBank = true;
                }
            }
            PreparedStatement st = conn.prepareStatement(selectQueWithBranch(query, branchId));
            if (filterByBank) {
                st.setString(1, bank);
            }
            ResultSet rr = st.executeQuery();
            if (rr.next()) {
                return rr.getDouble("sum(amount)");
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public ArrayList<UserInfo> loanStatementForSurya(String loanNo, String loanType,
            ArrayList<UserInfo> list, UserInfo userInfo, Connection conn) {
        // Today truncated to local midnight. Installments dated today therefore count as already
        // due.
        Timestamp endDate = new Timestamp(new Date().getTime());
        endDate.setHours(0);
        endDate.setMinutes(0);
        endDate.setSeconds(0);
        endDate.setNanos(0);
        PreparedStatement st = null;
        ResultSet rr = null;
        int count = 0;
        double balanceAmt = 0;
        double loanAmt = 0, startAmt = 0, dueAmt = 0;
        int s = 0;
        String query = "";
        int sno = 1;
        try {
            // Any type other than "Group Loan" is read from personalloan by loanNo. Group loans
            // are looked up by sub_loan_no and joined on the team leader.
            if (!loanType.equals("Group Loan")) {
                loanType = "personalloan";
                query = "select * from " + loanType + " INNER JOIN shareholder_info "
                        + "on " + loanType + ".shareholderno=shareholder_info.shareholderno "
                        + "where " + loanType + ".status='approve' and loanNo=?";
            } else {
                loanType = "grouploan";
                query = "select * from " + loanType + " INNER JOIN shareholder_info "
                        + "on " + loanType + ".teamLeader=shareholder_info.shareholderno "
                        + "where " + loanType + ".status='approve' and "
                        + "sub_loan_no=?";
            }
            st = conn.prepareStatement(query);
            st.setString(1, loanNo);
            rr = st.executeQuery();

            while (rr.next()) {
                // the installment schedule is walked twice, once per value of l
                for (int l = 0; l <= 1; l++) {
                    // Fetched again on each pass, because the installment loop below spends
                    // paidAmount down to zero.
                    double paidAmount = db.loanPaidAmountByUser(loanType, loanNo, conn);
                    int terms = rr.getInt("terms");
                    int frequency = rr.getInt("frequency");
                    double emi = rr.getDouble("emi");
                    Date installDate = null;
                    // Day step for non-monthly schedules, for example 7 days when frequency is 52.
                    // A frequency of 0 throws, and the error handler then returns the list
                    // unchanged.
                    int j = 365 / frequency;
                    if (rr.getDate("emi_due_date") == null) {
                        installDate = rr.getDate("approvalDate");
                    } else {
                        installDate = rr.getDate("emi_due_date");
                        if (frequency == 12) {
                            // Moved back one period so that the first step inside the loop lands
                            // on emi_due_date itself.
                            installDate.setMonth(installDate.getMonth() - 1);
                        } else {
                            installDate.setDate(installDate.getDate() - j);
                        }
                    }
                    for (int i = 1; i <= terms; i++) {
                        UserInfo ll = new UserInfo();
                        if (paidAmount >= emi) {
                            ll.setStatus("Paid");
                            // Paid installments are taken off in order and the remainder is
                            // rounded to two places. For example, 2500 paid against an EMI of 1000
                            // gives Paid, Paid, then Due with 500 left.
                            paidAmount = Double.parseDouble(dc.format(paidAmount - emi));
                            ll.setCashRecievedStatus("Cash Recieved");
                        } else {
                            ll.setStatus("Due");
                            ll.setAmount(Double.parseDouble(dc.format(emi - paidAmount)));
                            paidAmount = 0;
                        }
                        // dt is the same object as installDate, not a copy. Each step therefore
                        // moves the schedule forward cumulatively.
                        Date dt = installDate;
                        if (rr.getDate("emi_due_date") == null) {
                            dt.setDate(dt.getDate() + j);
                        } else {
                            if (frequency == 12) {
                                dt.setMonth(dt.getMonth() + 1);
                            } else {
                                dt.setDate(dt.getDate() + j);
                            }
                        }
                        ll.setLoanNo(loanNo);
                        int m = db.totalEMIPaidByLoanNo(ll.getLoanNo(), conn);
                        int n = terms - m;
                        ll.setId(rr.getString("id"));
                        String code = db.centerNameById(rr.getString("center"), conn);
                        // Center text is expected as code/name. Without a slash, both fields stay
                        // unset.
                        if (code.contains("/")) {
                            String[] arr = code.split("/");
                            ll.setCenterCode(arr[0]);
                            ll.setCenterName(arr[1]);
                        }
                        ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
                        ll.setFather_husband_name(rr.getString("shareholder_info.father_husband_name"));
                        ll.setContactNo(rr.getString("shareholder_info.mobile"));
                        ll.setShareHolderNo(rr.getString("shareholder_info.shareholderno"));
                        ll.setEntryDateStr(dateObj.format(dt));
                        ll.setEntryDate(dateObj.parse(ll.getEntryDateStr()));
                        ll.setFrequency(rr.getInt("frequency"));
                        ll.setLoanAmount(rr.getDouble("loanAmount"));
                        ll.setLoanDisburseDate(db.loanDisburseDateByLoanNo(loanNo, conn));
                        // Total interest over the loan. For example, 12 terms of 1000 on a loan of
                        // 10000 give 2000, so loanAmount + amount is the 12000 to be repaid.
                        double amount = terms * rr.getDouble("emi") - rr.getDouble("loanAmount");
                        ll.setStrLoanDisburseDate(dateObj.format(ll.getLoanDisburseDate()));
                        if (dt.before(endDate) || dt.equals(endDate)) {
                            dueAmt += emi;
                            // On pass 1 an unpaid installment becomes a numbered due row with a
                            // running balance. On pass 0 it is zeroed so the check below can drop
                            // it.
                            if (ll.getStatus().equals("Due")) {
                                if (l == 1) {
                                    ll.setCashRecievedStatus("DUE NO. " + sno++);
                                    ll.setOpeningAmt(ll.getOpeningAmt());
                                    balanceAmt += ll.getAmount();
                                    ll.setBalance(balanceAmt);
                                    ll.setFinanceAmt((rr.getDouble("loanAmount") + amount) - dueAmt);
                                    double deductionAmt = new DataBaseMethods().loanPaidAmountByUser(loanType, loanNo, conn);
                                    ll.setOpeningAmt(((rr.getDouble("loanAmount") + amount) - deductionAmt));
                                } else {
                                    ll.setAmount(0);
                                    ll.setFinanceAmt(0);
                                }
                            } else if (l == 0) {
                                ll.setCashRecievedStatus("DUE NO. " + sno++);
                                ll.setOpeningAmt(loanAmt);
                                ll.setFinanceAmt((rr.getDouble("loanAmount") + amount) - dueAmt);
                                ll.setAmount(emi);
                                ll.setRecievedAmount(0.0);
                                ll.setBalance(emi);
                                // The first such row opens at the full repayable amount, and later
                                // rows open lower by one EMI each. For example, 12000, then 11000.
                                if (count == 0) {
                                    ll.setOpeningAmt((rr.getDouble("loanAmount") + amount));
                                } else {
                                    startAmt += emi;
                                    ll.setOpeningAmt((rr.getDouble("loanAmount") + amount) - startAmt);
                                }
                                count++;
                            } else {
                                // On pass 1 a paid installment becomes a received row, and the
                                // opening amount drops by each EMI received.
                                loanAmt += emi;
                                ll.setAmount(0);
                                ll.setFinanceAmt(0);
                                ll.setRecievedAmount(emi);
                                ll.setBalance(0);
                                ll.setOpeningAmt((rr.getDouble("loanAmount") + amount) - loanAmt);
                                ll.setCashRecievedStatus("Cash Recieved");
                            }
                            // Rows where every amount is zero are left out.
                            if (ll.getAmount() > 0 || ll.getRecievedAmount() > 0 || ll.getFinanceAmt() > 0) {
                                list.add(ll);
                            }
                        } else if (dt.after(endDate)) {
                            // installments after today are not listed
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
    
}
