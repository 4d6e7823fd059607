package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

/**
 * Report queries that turn cleared loan, borrow and promotor capital records into display rows.
 */
public class DataBaseReportMethods implements Serializable {

    /**
     * Shared by all calls to format display dates as dd/MM/yyyy; SimpleDateFormat is not
     * thread-safe, so one instance must not serve concurrent calls.
     */
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();

    // Lists the cleared instant loan records between the two dates.
    public ArrayList<BorrowerLenderInfo> instantLoanReportDateWise(int branchId, java.util.Date startDate, java.util.Date endDate) {
        try {
            int count = 1;
            Timestamp tt1 = new Timestamp(startDate.getTime());
            Timestamp tt2 = new Timestamp(endDate.getTime());
            ArrayList<BorrowerLenderInfo> list = new ArrayList<>();
            BorrowerLenderInfo info;
            try (Connection con = DataBaseConnection.JAVAConnection()) {
                Statement st = con.createStatement();
                // The start bound is exclusive and the end bound inclusive, so a record stamped
                // exactly at startDate is left out.
                String qq = "select * from lender_record where lender_date>'" + tt1 + "' and " + "lender_date<='" + tt2 + "' and chequeStatus='cleared' ";
                ResultSet rr = st.executeQuery(selectQueWithBranch(qq, branchId));
                while (rr.next()) {
                    info = new BorrowerLenderInfo();
                    info.setSno(count++);
                    info.setId(rr.getString("id"));
                    info.setName(db.borrowerLenderNameById(rr.getString("lender_id")));
                    info.setLenderDate(rr.getDate("lender_date"));
                    info.setLenderDateStr(dateObj.format(info.getLenderDate()));
                    info.setPayMode(rr.getString("payment_mode"));
                    info.setChqNo(rr.getString("chq_dd_no"));
                    info.setBankName(rr.getString("bank_name"));
                    // Without a cheque date the date string is left unset.
                    if (rr.getDate("chq_dd_date") != null) {
                        info.setChqDateStr(dateObj.format(rr.getDate("chq_dd_date")));
                    }
                    // credit
                    if (rr.getString("status").equals("credit")) {
                        info.setCredit(rr.getString("amount"));
                    } else {
                        info.setDebit(rr.getString("amount"));
                    }

                    // The freezing check is repeated for every row with the same branch and
                    // session, on this method's own connection.
                    info.setDisableForFreezingData(db.checkDataFreezing(branchId, DataBaseMethods.selectedSessionDetail(), con));
                    list.add(info);
                }
            } catch (Exception e) {
                // Errors are only printed; the rows gathered before the failure are still
                // returned.
                e.printStackTrace();
            }
            return list;
        } catch (Throwable undeclared$) {
            // Anything thrown outside the inner catch, such as a null startDate, is passed to
            // rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Lists cleared borrower_record rows for one bank and one status. tdyDate picks a single day;
     * otherwise a valid range applies; with neither, no date filter is used. The caller owns conn.
     */
    public ArrayList<UserInfo> allInstantBorrowListCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String status, String bankName, Connection conn) {
        double tot = 0;

        ArrayList<UserInfo> list = new ArrayList<>();
        String query;
        Date date = new Date();
        Timestamp tdt = null;
        Timestamp stdt = new Timestamp(date.getTime());
        Timestamp endt = new Timestamp(date.getTime());
        Timestamp start = null;
        Timestamp endd = null;
        String strt = "";
        String end = "";
        PreparedStatement stt = null;
        ResultSet rr = null;
        try {
            query = "select * from borrower_record where chequeStatus='cleared' ";

            if (tdyDate != null) {
                tdt = new Timestamp(tdyDate.getTime());
                // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff" in local time; the
                // first 10 characters keep only "yyyy-mm-dd".
                strt = String.valueOf(tdt).substring(0, 10);

                query += " and borrow_date ='" + strt + "'";

            } else {
                // only a valid range, with the end not before the start, filters the dates
                if (strtdt != null && enddt != null && (enddt.after(strtdt) || enddt.equals(strtdt))) {
                    start = new Timestamp(strtdt.getTime());
                    endd = new Timestamp(enddt.getTime());
                    query += " and borrow_date >='" + start + "' and borrow_date <='" + endd + "'";

                }

            }
            query += "and bank_name=?" + " and status=?";
            
            // The sort clause is appended last so that no condition follows it.
            query = selectQueWithBranch(query,branchId) + " order by borrow_date";
            stt = conn.prepareStatement(query);
            // Parameter 1 is the bank and parameter 2 the status, in the order their placeholders
            // appear in the query.
            stt.setString(1, bankName);
            stt.setString(2, status);
            rr = stt.executeQuery();

            while (rr.next()) {
                UserInfo ll = new UserInfo();
                ll.setId(rr.getString("id"));
                ll.setAccountNo(db.borrowerLenderNameById(rr.getString("borrower_id")));
                ll.setFirst_applicantName("");
                ll.setContactNo("");
                ll.setLoanNo(db.borrowerLenderNameById(rr.getString("borrower_id")));
                ll.setEntryDate(rr.getDate("borrow_date"));
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
                ll.setAmount(rr.getDouble("amount"));
                // Every row shares the status bound into the query, so the label comes from the
                // argument, not from the row.
                if(status.equals("credit"))
                ll.setStatus("Instant Borrow");
                else
                ll.setStatus("Return Instant Borrow");    
                ll.setPayMode(rr.getString("payment_mode"));
                ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
                ll.setChq_ddNo(rr.getString("chq_dd_no"));
                ll.setChq_ddDate(rr.getDate("chq_dd_date"));

                ll.setSubmittedToBank(rr.getString("bank_name"));

                ll.setTransferredToBankName(db.bankNameById(rr.getString("bank_name")));
                if (ll.getChq_ddDate() != null) {
                    ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
                } else {
                    ll.setChq_ddDateStr("");
                }
                list.add(ll);

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            // Only the statement and result set are closed; the caller's connection stays open.
            // Errors while closing are ignored.
            try {
                if (stt != null) {
                    stt.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception e) {
            }
        }
        return list;
    }
    /**
     * Lists cleared lender_record rows for one bank and one status, with the same date rules as
     * the borrow list. The caller owns conn.
     */
    public ArrayList<UserInfo> allInstantLoanListCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String status, String bankName, Connection conn) {
        ArrayList<UserInfo> list = new ArrayList<>();
        String query;
        Date date = new Date();
        Timestamp tdt = null;
        Timestamp stdt = new Timestamp(date.getTime());
        Timestamp endt = new Timestamp(date.getTime());
        Timestamp start = null;
        Timestamp endd = null;
        String strt = "";
        String end = "";
        Statement st = null;
        ResultSet rr = null;
        try {
            query = "select * from lender_record where chequeStatus='cleared'";
            // Here the branch filter is applied before the date conditions, so those are appended
            // after it.
            query = selectQueWithBranch(query,branchId);

            if (tdyDate != null) {
                tdt = new Timestamp(tdyDate.getTime());
                strt = String.valueOf(tdt).substring(0, 10);

                query += " and lender_date ='" + strt + "'";

            } else {
                // only a valid range, with the end not before the start, filters the dates
                
                if (strtdt != null && enddt != null && (enddt.after(strtdt) || enddt.equals(strtdt))) {
                    start = new Timestamp(strtdt.getTime());
                    endd = new Timestamp(enddt.getTime());
                    query += " and lender_date >='" + start + "' and lender_date <='" + endd + "'";
                    
                }

            }
            query += "and bank_name=?" + " and status=? order by lender_date";

            PreparedStatement stt = conn.prepareStatement(query);
            stt.setString(1, bankName);
            stt.setString(2, status);
             rr = stt.executeQuery();

            while (rr.next()) {
                UserInfo ll = new UserInfo();
                ll.setId(rr.getString("id"));
                ll.setAccountNo(db.borrowerLenderNameById(rr.getString("lender_id")));
                ll.setFirst_applicantName("");
                ll.setContactNo("");
                ll.setLoanNo(db.borrowerLenderNameById(rr.getString("lender_id")));
                ll.setEntryDate(rr.getDate("lender_date"));
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
                ll.setAmount(rr.getDouble("amount"));
                if(status.equals("credit"))
                ll.setStatus("Instant Loan");
                else
                ll.setStatus("Return Instant Loan");    
                ll.setPayMode(rr.getString("payment_mode"));
                ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
                ll.setChq_ddNo(rr.getString("chq_dd_no"));
                ll.setChq_ddDate(rr.getDate("chq_dd_date"));

                ll.setSubmittedToBank(rr.getString("bank_name"));

                ll.setTransferredToBankName(db.bankNameById(rr.getString("bank_name")));
                if (ll.getChq_ddDate() != null) {
                    ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
                } else {
                    ll.setChq_ddDateStr("");
                }
                list.add(ll);

            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
            if (st != null) {
                st.close();
            }
            if (rr != null) {
                rr.close();
            }
            }
            catch (Exception e) {
            }
        }
        return list;
    }
    
    /**
     * Lists cleared, active promotors_capital rows whose transfer_to_bank matches bankName, with
     * the same date rules. The caller owns conn.
     */
    public ArrayList<UserInfo> allPromotorsListCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String bankName, Connection conn) {
        int count = 0;

        ArrayList<UserInfo> list = new ArrayList<>();
        String query;
        Date date = new Date();
        Timestamp tdt = null;
        Timestamp stdt = new Timestamp(date.getTime());
        Timestamp endt = new Timestamp(date.getTime());
        Timestamp start = null;
        Timestamp endd = null;
        String strt = "";
        String end = "";
        PreparedStatement stt = null;
        ResultSet rr = null;
        try {
            query = "select * from promotors_capital where chequeStatus='cleared' and status='active' ";

            if (tdyDate != null) {
                tdt = new Timestamp(tdyDate.getTime());
                strt = String.valueOf(tdt).substring(0, 10);
                query += " and income_date ='" + strt + "'";
            } else {
                // only a valid range, with the end not before the start, filters the dates
                if (strtdt != null && enddt != null && (enddt.after(strtdt) || enddt.equals(strtdt))) {
                    start = new Timestamp(strtdt.getTime());
                    endd = new Timestamp(enddt.getTime());
                    query += " and income_date >='" + start + "' and income_date <='" + endd + "'";
                } 
            }
            // Here the branch filter is applied after the date conditions and before the bank
            // placeholder.
            query = selectQueWithBranch(query,branchId);
            query += "and transfer_to_bank=? order by income_date";
            stt = conn.prepareStatement(query);
            stt.setString(1, bankName);
            rr = stt.executeQuery();

            while (rr.next()) {
                count++;
                UserInfo ll = new UserInfo();
                ll.setId(rr.getString("id"));
                ll.setAccountNo(new DataBaseMethods().promotorsNameById(rr.getString("promotor_id")));
                ll.setFirst_applicantName("");
                ll.setContactNo("");
                ll.setLoanNo(new DataBaseMethods().promotorsNameById(rr.getString("promotor_id")));
                ll.setEntryDate(rr.getDate("income_date"));
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
                ll.setAmount(rr.getDouble("amount"));

                ll.setStatus("Promotors Capital");
                ll.setPayMode(rr.getString("payment_mode"));
                ll.setBank_name(rr.getString("bank_name"));
                ll.setChq_ddNo(rr.getString("chq_dd_no"));
                ll.setChq_ddDate(rr.getDate("chq_dd_date"));

                // The bank in this table is matched and shown through transfer_to_bank, while
                // bank_name is copied as it stands.
                ll.setSubmittedToBank(rr.getString("transfer_to_bank"));

                ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
                ll.setTransactionNoR(rr.getString("chq_dd_no"));
                System.out.println("value or new Added Tr.R NO :" + rr.getString("chq_dd_no"));
                if (ll.getChq_ddDate() != null) {
                    ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
                } else {
                    ll.setChq_ddDateStr("");
                }
                ll.setBranchId(rr.getInt("branch_id"));
                // The branch name is looked up per row on the caller's connection.
                ll.setBranch(db.branchNameByBranchId(ll.getBranchId(), conn));
                list.add(ll);
            }
            System.out.println(count + "this is :" + query);

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
                if (stt != null) {
                    stt.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception e) {
            }
        }
        return list;
    }
    /**
     * Lists cleared, active return_promotors_capital rows for one bank. tdyDate wins, then a valid
     * range, then mnth, then yr; with none, no date filter is used.
     */
    public ArrayList<UserInfo> allReturnPromotorsListCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String bankName, Connection conn) {

        ArrayList<UserInfo> list = new ArrayList<>();
        String query;
        Date date = new Date();
        Timestamp tdt = null;
        Timestamp stdt = new Timestamp(date.getTime());
        Timestamp endt = new Timestamp(date.getTime());
        Timestamp start = null;
        Timestamp endd = null;
        String strt = "";
        String strtYear = "";
        String end = "";
        Statement st = null;
        ResultSet rr = null;
        try {
            query = "select * from return_promotors_capital where chequeStatus='cleared' and status='active' ";
            query = selectQueWithBranch(query,branchId);
            

            if (tdyDate != null) {
                tdt = new Timestamp(tdyDate.getTime());
                strt = String.valueOf(tdt).substring(0, 10);

                query += " and income_date ='" + strt + "'";

            } else {
                // a valid date range wins over a month, a month over a year

                if (strtdt != null && enddt != null && (enddt.after(strtdt) || enddt.equals(strtdt))) {
                    start = new Timestamp(strtdt.getTime());
                    endd = new Timestamp(enddt.getTime());
                    query += " and income_date >='" + start + "' and income_date <='" + endd + "'";
                } else if (!mnth.equals("")) {

                    // Day 1 is set before the month so the current day cannot roll over: on the
                    // 31st, moving straight to April would land on May 1.
                    stdt.setDate(1);
                    stdt.setMonth(Integer.valueOf(mnth) - 1);
                    // The month filter always uses the current year from the new Date, not yr.
                    stdt.setYear(date.getYear());
                    strt = String.valueOf(stdt).substring(0, 10);
                    // move to the selected month first so the last day does not roll over
                    endt.setDate(1);
                    endt.setMonth(Integer.valueOf(mnth) - 1);
                    // Month lengths are hard-coded; February gets 29 days when the current year
                    // divides by 4 (2024 gives 29, 2023 gives 28).
                    if (mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8") || mnth.equals("10") || mnth.equals("12")) {
                        endt.setDate(31);
                    } else if (mnth.equals("4") || mnth.equals("6") || mnth.equals("9") || mnth.equals("11")) {
                        endt.setDate(30);
                    } else if (mnth.equals("2")) {
                        if ((date.getYear() + 1900) % 4 == 0) {
                            endt.setDate(29);
                        } else {
                            endt.setDate(28);
                        }
                    }
                    endt.setMonth(Integer.valueOf(mnth) - 1);
                    endt.setYear(date.getYear());
                    // Only the date part is compared, so the month runs from day 1 to its last day
                    // inclusive.
                    end = String.valueOf(endt).substring(0, 10);
                    query += " and income_date >='" + strt + "' and income_date <='" + end + "'";
                } else if (!yr.equals("")) {

                    // The start is January 1 of yr; the time fields are cleared, although the
                    // substring drops them anyway.
                    stdt.setDate(1);
                    stdt.setMonth(0);
                    strtYear = yr;
                    // setYear takes years since 1900, so yr "2024" is stored as 124.
                    stdt.setYear(Integer.valueOf(strtYear) - 1900);
                    stdt.setHours(0);
                    stdt.setMinutes(0);
                    stdt.setSeconds(0);
                    stdt.setNanos(0);
                    strt = String.valueOf(stdt).substring(0, 10);
                    endt.setDate(31);
                    endt.setMonth(11);
                    endt.setYear(Integer.valueOf(yr) - 1900);
                    endt.setHours(0);
                    endt.setMinutes(0);
                    endt.setSeconds(0);
                    endt.setNanos(0);
                    end = String.valueOf(endt).substring(0, 10);
                    query += " and income_date >='" + strt + "' and income_date <='" + end + "'";
                }

            }
            query += "and transfer_to_bank=? order by income_date";
            PreparedStatement stt = conn.prepareStatement(query);
            stt.setString(1, bankName);
             rr = stt.executeQuery();

            while (rr.next()) {

                UserInfo ll = new UserInfo();
                ll.setId(rr.getString("id"));
                ll.setAccountNo(new DataBaseMethods().promotorsNameById(rr.getString("promotor_id")));
                ll.setFirst_applicantName("");
                ll.setContactNo("");
                ll.setLoanNo(new DataBaseMethods().promotorsNameById(rr.getString("promotor_id")));
                ll.setEntryDate(rr.getDate("income_date"));
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
                ll.setAmount(rr.getDouble("amount"));

                ll.setStatus("Return Promotors Capital");
                ll.setPayMode(rr.getString("payment_mode"));
                ll.setBank_name(rr.getString("bank_name"));
                ll.setChq_ddNo(rr.getString("chq_dd_no"));
                ll.setChq_ddDate(rr.getDate("chq_dd_date"));

                ll.setSubmittedToBank(rr.getString("transfer_to_bank"));

                ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
                ll.setTransactionNoR(rr.getString("chq_dd_no"));
                if (ll.getChq_ddDate() != null) {
                    ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
                } else {
                    ll.setChq_ddDateStr("");
                }
                ll.setBranchId(rr.getInt("branch_id"));
                ll.setBranch(db.branchNameByBranchId(ll.getBranchId(), conn));
                list.add(ll);

            }
        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            try {
            if (st != null) {
                st.close();
            }
            if (rr != null) {
                rr.close();
            }
            }
            catch (Exception e) {
            }
            
        }
        return list;
    }
}
