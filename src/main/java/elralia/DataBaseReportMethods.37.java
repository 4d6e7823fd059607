package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

import other_package.DataBaseMethodsOther;

/**
 * Report queries that rebuild each member's share, loan and deposit balances as of a chosen date
 * range from transaction tables.
 */
public class DataBaseReportMethods implements Serializable {

    /**
     * Rounds to at most two decimals; callers format and parse back, so the default locale must
     * use '.' as decimal separator or Double.parseDouble throws. DecimalFormat is not thread-safe,
     * so one instance must not serve concurrent calls.
     */
    DecimalFormat dc = new DecimalFormat("##.##");
    DataBaseMethods db = new DataBaseMethods();
    double amount;

    /**
     * Builds one row per active member with office_date on or before searchDate, optionally
     * limited to one dsaCode ("all", any case, skips the filter). sDate must be yyyy-MM-dd; any
     * failure is printed and the rows gathered so far are returned, possibly an empty list.
     */
    public ArrayList<MembersOdInfo> outstandingListOfAllMember(int branchId, String sDate, Date searchDate, String dsaCode)
    {
        System.out.println("od method hit");
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        java.util.Date p = null;
        try {
            p = f.parse(sDate);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }//Search Start Date
        String dt = new SimpleDateFormat("yyyy-MM-dd").format(searchDate);//End Date

        ArrayList<MembersOdInfo> list = new ArrayList<>();
        int count = 1;
        DataBaseMethods obj = new DataBaseMethods();
        DataBaseMethodsOther dbmp = new DataBaseMethodsOther();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String qq = "select * from shareholder_info where account_status='active' and office_date<=? ";
            // This check and the one at the bind below must stay identical, or placeholder 2 is
            // left unbound or out of range.
            if (!dsaCode.equalsIgnoreCase("all")) {
                qq += " and dsacode=? ";
            }
            PreparedStatement st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
            st.setString(1, dt);
            if (!dsaCode.equalsIgnoreCase("all")) {
                st.setString(2, dsaCode);
            }
            ResultSet rr = st.executeQuery();
            System.out.println("ndh 4 : " + qq);
            while (rr.next()) {
                MembersOdInfo mm = new MembersOdInfo();
                mm.setMemberNo(rr.getString("shareholderno"));
                System.out.println(mm.getMemberNo());
                mm.setSno(count++);
                String accountNo = savingAccountNoByShareHolderNo(mm.getMemberNo());
                savingAccountNoByShareHolderNo(mm.getMemberNo());
                mm.setName(rr.getString("first_applicantName"));
                double shareAmt = rr.getDouble("totalAmount");
                // Only for a member whose own transfer_from is blank, shares later transferred
                // from them (office_date after dt) are added back, so the balance reflects
                // holdings at dt.
                if (rr.getString("transfer_from").trim().equals("")) {
                    shareAmt = shareAmt + calculateShareAmountOfBoardOfMemberDateWise(rr.getString("shareholderno"), dt, conn);
                }
                shareAmt = shareAmt + calculateAdditionalShareAmountOfMemberDateWise(rr.getString("shareholderno"), dt, conn);
                mm.setShareBalance(shareAmt);
                // Opening loan is disbursed strictly before sDate minus principal repaid before
                // sDate. Example: 10000 given, 4000 repaid gives an opening balance of 6000.
                double opDr = openingLoanAmountGivenMemberWise(sDate, mm.getMemberNo(), conn);
                System.out.println("Time 2 : "+new Timestamp(new Date().getTime()));
                double opCr = openingPaidPrincipalByMemberNo(sDate, mm.getMemberNo(), conn);
                double openingLoan = opDr - opCr;
                double totalPaidPrincipal = paidPrincipalByDateByMemberNo(sDate, dt, mm.getMemberNo(), conn);
                double loanAmountGiven = loanAmountGivenBetweenDatesMemberWise(sDate, dt, mm.getMemberNo());
                // Example: 1234.567 formats to "1234.57" and parses back to 1234.57.
                totalPaidPrincipal = Double.parseDouble(dc.format(totalPaidPrincipal));
                // Continuing the example: 6000 opening + 2000 given in range - 1500 repaid = 6500.
                mm.setLoanBalance(Double.parseDouble(dc.format(openingLoan + loanAmountGiven - totalPaidPrincipal)));

                // accountNo is "" when the member has no open saving account, so these lookups
                // match no rows.
                double opBalance = dbmp.openingBalance(accountNo, p);
                double deposit = depositValueBetweenDate(accountNo, sDate, dt, conn);
                double withdraw = withdrwalValueBetweenDate(accountNo, sDate, dt, conn);
                mm.setSavingBalance(Double.parseDouble(dc.format(opBalance + deposit - withdraw)));

                mm.setRdBalance(findRdFdDdsBalanceByDate(dt, "RD", mm.getMemberNo(), conn));
                mm.setFdBalance(findRdFdDdsBalanceByDate(dt, "FD", mm.getMemberNo(), conn));
                mm.setDdsBalance(findRdFdDdsBalanceByDate(dt, "DD", mm.getMemberNo(), conn));
                mm.setMisBalance(findRdFdDdsBalanceByDate(dt, "MIS", mm.getMemberNo(), conn));

                // The grand total adds the loan balance to deposits; both are held as positive
                // amounts.
                mm.setTotalDepositBalance(mm.getSavingBalance() + mm.getDdsBalance() + mm.getRdBalance() + mm.getFdBalance() + mm.getMisBalance());
                mm.setGrandTotalBalance(mm.getTotalDepositBalance() + mm.getLoanBalance());
                list.add(mm);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Shares bought up to and including dt. SUM yields NULL when nothing matches, which getInt
     * reads as 0; getInt also drops any fraction.
     */
    private double calculateAdditionalShareAmountOfMemberDateWise(String shareHolderNo, String dt, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String qq = "select sum(totalAmount) from share_info where shareholderno=? and office_date<=? ";
            st = conn.prepareStatement(qq);
            st.setString(1, shareHolderNo);
            st.setString(2, dt);
            rr = st.executeQuery();
            if (rr.next()) {
                return rr.getInt("sum(totalAmount)");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ex) {
            }
        }
        return 0;
    }

    /**
     * Sums rows whose transfer_from is this member and whose office_date is strictly after dt.
     */
    private double calculateShareAmountOfBoardOfMemberDateWise(String shareHolderNo, String dt, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String qq = "select sum(totalAmount) from shareholder_info where transfer_from=? and office_date>? ";
            st = conn.prepareStatement(qq);
            st.setString(1, shareHolderNo);
            st.setString(2, dt);
            rr = st.executeQuery();
            if (rr.next()) {
                return rr.getInt("sum(totalAmount)");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ex) {
            }
        }
        return 0;
    }

    /**
     * Counts shares (noofShare) rather than amounts, with the branch condition applied to the
     * query.
     */
    private double calculateAdditionalShareOfMemberDateWise(int branchId, String shareHolderNo, String dt, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String qq = "select sum(noofShare) from share_info where shareholderno=? and office_date<=? ";
            st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
            st.setString(1, shareHolderNo);
            st.setString(2, dt);
            rr = st.executeQuery();
            if (rr.next()) {
                return rr.getInt("sum(noofShare)");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ex) {
            }
        }
        return 0;
    }

    private double calculateShareOfBoardOfMemberDateWise(String shareHolderNo, String dt, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String qq = "select sum(noofShare) from shareholder_info where transfer_from=? and office_date>? ";
            System.out.println(qq);
            st = conn.prepareStatement(qq);
            st.setString(1, shareHolderNo);
            st.setString(2, dt);
            rr = st.executeQuery();
            if (rr.next()) {
                return rr.getInt("sum(noofShare)");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ex) {
            }
        }
        return 0;
    }

    /**
     * Loans disbursed strictly before sdt, cleared only. The aggregate returns one row, so the
     * loop keeps that single value; NULL becomes 0.
     */
    public double openingLoanAmountGivenMemberWise(String sdt, String memberNo, Connection con) {
        PreparedStatement st = null;
        ResultSet rs = null;
        double amount = 0;
        try {
            String qq = "select sum(amount) from debit_loan where date<? and shareholderno=? and status='cleared'";
            st = con.prepareStatement(qq);
            st.setString(1, sdt);
            st.setString(2, memberNo);
            rs = st.executeQuery();
            while (rs.next()) {
                amount = rs.getDouble("sum(amount)");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception ex) {
            }
        }
        return amount;
    }

    /**
     * Adds the per-loan opening principal for every loan of the member; the SelectItem label
     * carries the loan number. No loans gives 0.
     */
    public double openingPaidPrincipalByMemberNo(String sdt, String memberNo, Connection con)
    {
        ArrayList<SelectItem> loanNoList = loanListByMemberNo(memberNo, con);
        double amount = 0;
        System.out.println("Time 3 : "+new Timestamp(new Date().getTime()));
        if (loanNoList.size() > 0) {
            for (SelectItem sl : loanNoList) {
                double amt = openingPaidLoanAmountLoanWise(sdt, sl.getLabel(), con);
                amount = amount + amt;
            }
        }
        System.out.println("Time 4 : "+new Timestamp(new Date().getTime()));
        return amount;
    }

    /**
     * Principal is total paid minus interest, counting only approved and cleared payments before
     * sdt. Example: 5000 paid with 800 interest gives 4200.
     */
    public double openingPaidLoanAmountLoanWise(String sdt, String loanNo, Connection con) {
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String qq = "select sum(amount),sum(interestAmount) from loanpayment where pay_date<? and loanNo=? and receipt_status='approved' and chequeStatus='cleared'";
            st = con.prepareStatement(qq);
            st.setString(1, sdt);
            st.setString(2, loanNo);
            rs = st.executeQuery();
            while (rs.next()) {
                double principal = (rs.getDouble("sum(amount)") - rs.getDouble("sum(interestAmount)"));
                return principal;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
        return 0;
    }

    /**
     * Opens its own connection and returns the first open saving account found, or "" when none
     * exists or the query fails.
     */
    public String savingAccountNoByShareHolderNo(String shareHolderNo) {
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String qq = "select accountNo from savingaccount where shareHolderNo=? and accountStatus='open' ";
            PreparedStatement st = conn.prepareStatement(qq);
            st.setString(1, shareHolderNo);
            ResultSet rr = st.executeQuery();
            if (rr.next()) {
                return rr.getString("accountNo");

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            db.fileCreation(ex.getMessage());

        }
        return "";
    }

    /**
     * Per scheme of the given type, deposits up to dt minus the amount from
     * totalRdFdDdsDebitAmountBetweenDates. Any query failure returns the total accumulated so far.
     */
    private double findRdFdDdsBalanceByDate(String dt, String depositType, String memberNo, Connection conn) {
        String userNo = "";
        double totalRd = 0;
        double totalDds = 0;
        double totalFd = 0;
        double total = 0;
        try {
            String qq = "select user_no from customer_info where shareHolderNo=? and scheme_type=?  ";
            PreparedStatement st = conn.prepareStatement(qq);
            st.setString(1, memberNo);
            st.setString(2, depositType);
            ResultSet rr = st.executeQuery();
            while (rr.next()) {
                userNo = rr.getString("user_no");
                total = total + calculateTotalDepositInSelectedRdBtDate(userNo, dt);
                // Returns are counted only from this fixed start; earlier ones are never
                // subtracted.
                String start="2017-04-01";
                double returnAmt = new DataBaseReportMethods().totalRdFdDdsDebitAmountBetweenDates(userNo, start, dt);
                total=total-returnAmt;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return total;
    }

    /**
     * Both bounds are inclusive; dates are bound as yyyy-MM-dd strings, whose text order matches
     * calendar order.
     */
    public double depositValueBetweenDate(String accountNo, String date1, String date2, Connection conn) {
        try {
            String query = "select sum(amount) as totalAmount from customer_deposit where chequeStatus='cleared' and status='approved' and "
                    + " account_no=? and date>=? and  date<=?";
            PreparedStatement stt = conn.prepareStatement(query);
            stt.setString(1, accountNo);
            stt.setString(2, date1);
            stt.setString(3, date2);

            ResultSet ss = stt.executeQuery();
            if (ss.next()) {
                return ss.getDouble("totalAmount");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public double withdrwalValueBetweenDate(String accountNo, String date1, String date2, Connection conn) {
        try {
            String query = "select sum(amount) as totalAmount from customer_withdrwal where chequeStatus='cleared' and status='approved'"
                    + " and account_no=? and date>=? and date<=? ";
            PreparedStatement stt = conn.prepareStatement(query);
            stt.setString(1, accountNo);
            stt.setString(2, date1);
            stt.setString(3, date2);
            ResultSet ss = stt.executeQuery();
            if (ss.next()) {
                return ss.getDouble("totalAmount");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Opens its own connection; the int result drops any fractional part of the sum.
     */
    public int calculateTotalDepositInSelectedRdBtDate(String user_no, String dt) {
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String qq = "select sum(amount) from payment_receipt where user_no=? and receipt_status='approved'"
                    + " and chequeStatus='cleared' and date<=? ";
            PreparedStatement st = conn.prepareStatement(qq);
            st.setString(1, user_no);
            st.setString(2, dt);
            ResultSet rr = st.executeQuery();
            if (rr.next()) {
                return rr.getInt("sum(amount)");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            db.fileCreation(ex.getMessage());

        }
        return 0;
    }

    /**
     * The maturity_value sum serves only as a presence check: if any cleared row exists in the
     * range, the value returned is calculateTotalDepositInSelectedRd for the user, rounded;
     * otherwise 0.
     */
    public double totalRdFdDdsDebitAmountBetweenDates(String user, String stdt, String endt) {
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String qq = "select sum(maturity_value) from returned_amount_info"
                    + " where user_no=? and chequeStatus='cleared' and date>=? and date<=? ";
            PreparedStatement st = conn.prepareStatement(qq);
            st.setString(1, user);
            st.setString(2, stdt);
            st.setString(3, endt);
            ResultSet rr = st.executeQuery();
            if (rr.next()) {
                if(rr.getString("sum(maturity_value)")!=null)
                {
                    double amt = calculateTotalDepositInSelectedRd(user);
                    amt=Double.parseDouble(dc.format(amt));
                    return amt;
                }
                else
                {
                    return 0.0;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Inclusive range starting at sdt, which does not overlap openingLoanAmountGivenMemberWise,
     * since that one takes only dates strictly before sdt.
     */
    public double loanAmountGivenBetweenDatesMemberWise(String sdt, String endt, String memberNo) {
        double amount = 0;
        try {
            try (Connection con = DataBaseConnection.JAVAConnection()) {
                String qq = "select sum(amount) from debit_loan where date>=? and date<=? and shareholderno=? and status='cleared'";
                PreparedStatement st = con.prepareStatement(qq);
                st.setString(1, sdt);
                st.setString(2, endt);
                st.setString(3, memberNo);
                ResultSet rs = st.executeQuery();
                while (rs.next()) {
                    amount = rs.getDouble("sum(amount)");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return amount;
    }

}
