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
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

/*
 * Report queries for cash flow and bank transfers, plus a few helpers for counting
 * and summing records.
 */
public class DataBaseReportMethods implements Serializable {

    /**
     * The entry date is shown as day/month/year, for example 05/03/... for the fifth of March.
     */
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();
    String date;
    
    /**
     * The caller owns conn and must close it. Only the statement and result set are closed here.
     */
    public ArrayList<UserInfo> BankAmountToCompanyForCashFlow(int branchId,Date todayDate, String month, String year, Date startDate, Date endDate, Connection conn) {
        Statement st = null;
        ResultSet rr = null;

        ArrayList<UserInfo> list = new ArrayList<>();

        Date date = new Date();
        Timestamp tdt = null;
        Timestamp stdt = new Timestamp(date.getTime());
        Timestamp endt = new Timestamp(date.getTime());
        Timestamp start = null;
        Timestamp endd = null;
        String strt = "";
        String end = "";
        try {
           // Withdrawals whose transfer_to_bank is 'N/A' are the ones that came to the company,
           // and bank-to-bank transfers are the rest. This query and the one in
           // bankToBankTransferForInFlow split the withdrawals on that value.
           String query = "select * from debit_current_asset_bank where type='withdrawl' and transfer_to_bank='N/A'";
            st = conn.createStatement();

            if (todayDate != null) {


                tdt = new Timestamp(todayDate.getTime());
                // The first ten characters of Timestamp.toString give the yyyy-mm-dd part, which
                // drops the time of day for the equality match.
                strt = String.valueOf(tdt).substring(0, 10);
                query = query + " and date ='" + strt + "'";


            } else if (startDate != null && endDate != null && (endDate.after(startDate) || endDate.equals(startDate))) {
                start = new Timestamp(startDate.getTime());

                endd = new Timestamp(endDate.getTime());
                // The range is inclusive at both ends and keeps full timestamps with their time
                // parts. An end date before the start date skips this branch and falls through to
                // the month or year filter.
                query = query + " and date >='" + start + "' and date <='" + endd + "'";
            } else {
                // With no today date, no usable range, and an empty month and year, no date
                // condition is added and every matching row for the branch comes back. A null
                // month or year throws, and the method returns an empty list.
                if (!month.equals("")) {
                    // Setting the day to 1 before the month keeps a start date from rolling into
                    // the next month when today's day number is larger than the chosen month's
                    // length.
                    stdt.setDate(1);
                    stdt.setMonth(Integer.valueOf(month) - 1);
                    // Date years count from 1900. The month filter always uses the current year,
                    // and there is no year parameter here.
                    stdt.setYear(date.getYear());



                    strt = String.valueOf(stdt).substring(0, 10);
                    // move to the chosen month first so setting the last day cannot roll over
                    endt.setDate(1);
                    endt.setMonth(Integer.valueOf(month) - 1);
                    // Month is matched as plain text "1" to "12". A value such as "03" matches
                    // none of these, so endt stays on day 1 and the range covers only the first
                    // day.
                    if (month.equals("1") || month.equals("3") || month.equals("5") || month.equals("7") || month.equals("8") || month.equals("10") || month.equals("12")) {
                        endt.setDate(31);
                    } else if (month.equals("4") || month.equals("6") || month.equals("9") || month.equals("11")) {
                        endt.setDate(30);
                    } else if (month.equals("2")) {
                        // getYear() is offset from 1900, so it is added back before the
                        // divisibility check.
                        if (((date.getYear() + 1900) % 4) == 0) {
                            endt.setDate(29);
                        } else {
                            endt.setDate(28);
                        }
                    }
                    endt.setMonth(Integer.valueOf(month) - 1);
                    endt.setYear(date.getYear());




                    // Timestamp.toString starts with yyyy-mm-dd, so the first ten characters are
                    // the plain date. For example, month "4" gives the 1st to the 30th of April of
                    // the current year, both days included.
                    end = String.valueOf(endt).substring(0, 10);
                    query = query + " and date >='" + strt + "' and date <='" + end + "'";
                }
                else if (!year.equals("")) {


                    stdt.setDate(1);
                    stdt.setMonth(0);
                    // setYear takes the year minus 1900, so the parsed year is reduced by 1900
                    // before the call. A year that is not a number throws, and the method returns
                    // an empty list.
                    stdt.setYear(Integer.valueOf(year) - 1900);
                    stdt.setHours(0);
                    stdt.setMinutes(0);
                    stdt.setSeconds(0);
                    stdt.setNanos(0);
                    strt = String.valueOf(stdt).substring(0, 10);
                    // December is set before day 31 because December always has 31 days. Setting
                    // the day first in a shorter month would roll over into the next month.
                    endt.setMonth(11);
                    endt.setDate(31);
                    endt.setMonth(11);
                    endt.setYear(Integer.valueOf(year) - 1900);
                    endt.setHours(0);
                    endt.setMinutes(0);
                    endt.setSeconds(0);
                    endt.setNanos(0);
                    end = String.valueOf(endt).substring(0, 10);
                    query = query + " and date >='" + strt + "' and date <='" + end + "'";
                }
            }

            rr = st.executeQuery(selectQueWithBranch(query, branchId));
            while (rr.next()) {
                UserInfo ll = new UserInfo();
                ll.setId(rr.getString("id"));
                ll.setAccountNo(rr.getString("acc_no"));
                ll.setContactNo("");
                ll.setEntryDate(rr.getDate("date"));
               
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

                // Withdrawals fill amount, while the deposit and transfer methods fill amountOut.
                // This lets the cash-flow report keep the two sides apart.
                ll.setAmount(rr.getDouble("amount"));
                ll.setStatus("Withdrawl From Bank");
                ll.setPayMode("Cheque");
                ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
                // loanNo is reused as a display field holding "bank name / account number".
                ll.setLoanNo(ll.getBank_name() + " / " + rr.getString("acc_no"));
                ll.setFirst_applicantName(rr.getString("description"));
                list.add(ll);

            }
        }
        catch (Exception e) {
            e.printStackTrace();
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

        return list;
    }

/**
 * This method uses the same date filtering as BankAmountToCompanyForCashFlow, but selects
 * deposits. Each row is labelled a cash deposit, and its bank is shown as both the source and the
 * destination.
 */
public ArrayList<UserInfo> CompanyAmountToBankForCashFlow(int branchId,Date todayDate, String month, String year, Date startDate, Date endDate,Connection conn) {

        ArrayList<UserInfo> list = new ArrayList<>();

        Date date = new Date();
        Timestamp tdt = null;
        Timestamp stdt = new Timestamp(date.getTime());
        Timestamp endt = new Timestamp(date.getTime());
        Timestamp start = null;
        Timestamp endd = null;
        String strt = "";
        String end = "";
        try {
           String query = "select * from debit_current_asset_bank where type='deposited' ";
            Statement st = conn.createStatement();

            if (todayDate != null) {

                tdt = new Timestamp(todayDate.getTime());
                strt = String.valueOf(tdt).substring(0, 10);
                query = query + " and date ='" + strt + "'";

            } else if (startDate != null && endDate != null && (endDate.after(startDate) || endDate.equals(startDate))) {
                start = new Timestamp(startDate.getTime());

                endd = new Timestamp(endDate.getTime());
                query = query + " and date >='" + start + "' and date <='" + endd + "'";
            } else {
                if (!month.equals("")) {
                    stdt.setDate(1);
                    stdt.setMonth(Integer.valueOf(month) - 1);
                    stdt.setYear(date.getYear());


                    strt = String.valueOf(stdt).substring(0, 10);
                    // move to the chosen month first so setting the last day cannot roll over
                    endt.setDate(1);
                    endt.setMonth(Integer.valueOf(month) - 1);
                    if (month.equals("1") || month.equals("3") || month.equals("5") || month.equals("7") || month.equals("8") || month.equals("10") || month.equals("12")) {
                        endt.setDate(31);
                    } else if (month.equals("4") || month.equals("6") || month.equals("9") || month.equals("11")) {
                        endt.setDate(30);
                    } else if (month.equals("2")) {
                        if (((date.getYear() + 1900) % 4) == 0) {
                            endt.setDate(29);
                        } else {
                            endt.setDate(28);
                        }
                    }
                    endt.setMonth(Integer.valueOf(month) - 1);
                    endt.setYear(date.getYear());

                    end = String.valueOf(endt).substring(0, 10);
                    query = query + " and date >='" + strt + "' and date <='" + end + "'";
                }
                else if (!year.equals("")) {


                    stdt.setDate(1);
                    stdt.setMonth(0);
                    stdt.setYear(Integer.valueOf(year) - 1900);
                    stdt.setHours(0);
                    stdt.setMinutes(0);
                    stdt.setSeconds(0);
                    stdt.setNanos(0);
                    strt = String.valueOf(stdt).substring(0, 10);
                    endt.setMonth(11);
                    endt.setDate(31);
                    endt.setMonth(11);
                    endt.setYear(Integer.valueOf(year) - 1900);
                    endt.setHours(0);
                    endt.setMinutes(0);
                    endt.setSeconds(0);
                    endt.setNanos(0);
                    end = String.valueOf(endt).substring(0, 10);
                    query = query + " and date >='" + strt + "' and date <='" + end + "'";
                }
            }

            ResultSet rr = st.executeQuery(selectQueWithBranch(query,branchId));
            while (rr.next()) {
                UserInfo ll = new UserInfo();
                ll.setId(rr.getString("id"));
                ll.setAccountNo(rr.getString("acc_no"));
                ll.setContactNo("");
                ll.setFirst_applicantName(rr.getString("description"));
                ll.setEntryDate(rr.getDate("date"));
                
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));               

                ll.setAmountOut(rr.getDouble("amount"));
                ll.setStatus("Deposit in Bank");
                ll.setPayMode("Cash");
                ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
                ll.setTransferredToBankName(ll.getBank_name());
                ll.setLoanNo(ll.getBank_name() + " / " + rr.getString("acc_no"));
                list.add(ll);

            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        

        return list;
    }

    public ArrayList<UserInfo> bankToBankTransferForInFlow(int branchId,Date todayDate, String month, String year, Date startDate, Date endDate) {
        ArrayList<UserInfo> list = new ArrayList<>();

        Date date = new Date();
        Timestamp tdt = null;
        Timestamp stdt = new Timestamp(date.getTime());
        Timestamp endt = new Timestamp(date.getTime());
        Timestamp start = null;
        Timestamp endd = null;
        String strt = "";
        String end = "";
        // Unlike the other cash-flow queries, this method opens its own connection and closes it
        // through try-with-resources.
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
             String query = "select * from debit_current_asset_bank where type='withdrawl' and transfer_to_bank != 'N/A'";
            Statement st = conn.createStatement();

            if (todayDate != null) {


                tdt = new Timestamp(todayDate.getTime());
                strt = String.valueOf(tdt).substring(0, 10);
                query = query + " and date ='" + strt + "'";


            } else if (startDate != null && endDate != null && (endDate.after(startDate) || endDate.equals(startDate))) {
                start = new Timestamp(startDate.getTime());

                endd = new Timestamp(endDate.getTime());
                query = query + " and date >='" + start + "' and date <='" + endd + "'";
            } else {
                if (!month.equals("")) {
                    stdt.setDate(1);
                    stdt.setMonth(Integer.valueOf(month) - 1);
                    stdt.setYear(date.getYear());



                    strt = String.valueOf(stdt).substring(0, 10);
                    // move to the chosen month first so setting the last day cannot roll over
                    endt.setDate(1);
                    endt.setMonth(Integer.valueOf(month) - 1);
                    if (month.equals("1") || month.equals("3") || month.equals("5") || month.equals("7") || month.equals("8") || month.equals("10") || month.equals("12")) {
                        endt.setDate(31);
                    } else if (month.equals("4") || month.equals("6") || month.equals("9") || month.equals("11")) {
                        endt.setDate(30);
                    } else if (month.equals("2")) {
                        if (((date.getYear() + 1900) % 4) == 0) {
                            endt.setDate(29);
                        } else {
                            endt.setDate(28);
                        }
                    }
                    endt.setMonth(Integer.valueOf(month) - 1);
                    endt.setYear(date.getYear());





                    end = String.valueOf(endt).substring(0, 10);
                    query = query + " and date >='" + strt + "' and date <='" + end + "'";
                }
                else if (!year.equals("")) {


                    stdt.setDate(1);
                    stdt.setMonth(0);
                    stdt.setYear(Integer.valueOf(year) - 1900);
                    stdt.setHours(0);
                    stdt.setMinutes(0);
                    stdt.setSeconds(0);
                    stdt.setNanos(0);
                    strt = String.valueOf(stdt).substring(0, 10);
                    endt.setMonth(11);
                    endt.setDate(31);
                    endt.setMonth(11);
                    endt.setYear(Integer.valueOf(year) - 1900);
                    endt.setHours(0);
                    endt.setMinutes(0);
                    endt.setSeconds(0);
                    endt.setNanos(0);
                    end = String.valueOf(endt).substring(0, 10);
                    query = query + " and date >='" + strt + "' and date <='" + end + "'";
                }
            }

            ResultSet rr = st.executeQuery(selectQueWithBranch(query,branchId));
            while (rr.next()) {
                UserInfo ll = new UserInfo();
                ll.setId(rr.getString("id"));
                ll.setLoanNo("");
                ll.setAccountNo(rr.getString("acc_no"));
                ll.setContactNo("");
                ll.setFirst_applicantName("");
                ll.setEntryDate(rr.getDate("date"));
                
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));               

                ll.setAmountOut(rr.getDouble("amount"));
                ll.setStatus("Bank To Bank Transfer");
                ll.setPayMode("Cheque");
                ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
                ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
                list.add(ll);

            }

        }
        catch (Exception e) {
            e.printStackTrace();
        }


        return list;
    }

    /**
     * Only the today date or an inclusive start-to-end range filters by date here, and month and
     * year are ignored. With neither given, every withdrawal to bankName for the branch is
     * returned.
     */
    public ArrayList<UserInfo> bankToBankTransferForOutFlow(int branchId, Date todayDate, String month, String year, Date startDate, Date endDate, String bankName, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;

        ArrayList<UserInfo> list = new ArrayList<>();

        Date date = new Date();
        Timestamp tdt = null;
        Timestamp start = null;
        Timestamp endd = null;
        String strt = "";
        String end = "";
        try {
            // The placeholder holds the destination bank, and bankName is bound to it as parameter
            // 1. Any text that selectQueWithBranch adds must not put another placeholder before
            // it.
            String query = "select * from debit_current_asset_bank where type='withdrawl' and transfer_to_bank= ? ";

            if (todayDate != null) {


                tdt = new Timestamp(todayDate.getTime());
                strt = String.valueOf(tdt).substring(0, 10);
                query = query + " and date ='" + strt + "'";


            } else if (startDate != null && endDate != null && (endDate.after(startDate) || endDate.equals(startDate))) {
                start = new Timestamp(startDate.getTime());

                endd = new Timestamp(endDate.getTime());
                query = query + " and date >='" + start + "' and date <='" + endd + "'";
            } 

            st = conn.prepareStatement(selectQueWithBranch(query,branchId));
            st.setString(1, bankName);
            rr = st.executeQuery();
            while (rr.next()) {
                UserInfo ll = new UserInfo();
                ll.setId(rr.getString("id"));
                ll.setLoanNo("");
                ll.setAccountNo(rr.getString("acc_no"));
                ll.setContactNo("");
                ll.setFirst_applicantName("");
                ll.setEntryDate(rr.getDate("date"));
                
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));               

                ll.setAmountOut(rr.getDouble("amount"));
                ll.setStatus("Bank To Bank Transfer");
                ll.setPayMode("Cheque");
                ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
                ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
                list.add(ll);

            }

        }
        catch (Exception e) {
            e.printStackTrace();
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

        return list;
    }

    /**
     * This builds a dropdown of distinct, non-empty transfer_from values, with each entry's label
     * and value being the same text.
     */
    public ArrayList<SelectItem> allTransferor(int branchId) {
        ArrayList<SelectItem> list = new ArrayList<SelectItem>();
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            Statement st = con.createStatement();
            String qq = "SELECT distinct transfer_from FROM shareholder_info where transfer_from!=''";
            ResultSet rs = st.executeQuery(selectQueWithBranch(qq,branchId));
            while (rs.next()) {
                SelectItem ss = new SelectItem();
                ss.setLabel(rs.getString("transfer_from"));
                ss.setValue(rs.getString("transfer_from"));
                list.add(ss);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }
    /**
     * This returns how many shareholder_info rows name label as their transferor. The result is 0
     * when the query yields no row or fails.
     */
    public int countTransferredSharesByParticularUser(int branchId,String label){
        try (Connection con = DataBaseConnection.JAVAConnection()) {
            String qq = "SELECT count(office_application_no) as total FROM shareholder_info where transfer_from=?";
            PreparedStatement st = con.prepareStatement(selectQueWithBranch(qq,branchId));
            st.setString(1, label);
            ResultSet rs = st.executeQuery();
            if (rs.next()) {
                return rs.getInt("total");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * This sums approved, cleared cash payments whose pay_date falls on or after ssDate and before
     * sDate, in a half-open range. Both values are bound as strings, so they must use the same
     * format as pay_date. With no matching rows, the SQL sum is NULL and getDouble returns 0.
     */
    public double loanEmiPaymentForOpeningBalance(int branchId,String sDate,String ssDate, Connection conn)
    {

        PreparedStatement st = null;
        ResultSet rr = null;
        
        try
        {
             String query = "select sum(amount) from loanpayment where receipt_status='" + "approved" + "' and chequeStatus='" + "cleared" + "' and pay_date<? and pay_date>=? and pay_mode='" + "cash" + "' ";
             st = conn.prepareStatement(selectQueWithBranch(query,branchId));
             st.setString(1, sDate);
             st.setString(2, ssDate);
             rr = st.executeQuery();
            if (rr.next())
            {
                return rr.getDouble("sum(amount)");
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        } finally
        {
            try
            {
                if (st != null)
                {
                    st.close();
                }
                if (rr != null)
                {
                    rr.close();
                }
            } catch (Exception e)
            {
            }
        }
        return 0;
    }
}
