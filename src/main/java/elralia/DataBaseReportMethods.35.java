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
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DbYashwant;
import main_package.LoanInfo;
import main_package.UserInfo;

/**
 * Report queries that build display lists. Errors during a query are printed, and whatever was
 * collected up to that point is returned.
 */
public class DataBaseReportMethods implements Serializable {
    DecimalFormat dc = new DecimalFormat("##.##");
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();
    /**
     * yyyy-MM-dd is used for query values, while dateObj gives dd/MM/yyyy for display.
     */
    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
    double amount;

    public ArrayList<LoanInfo> detailsList(Date startDate, Date endDate,
            String empNm,
            String loanType,
            String loanStatus, int branchId, String payMode) {
        // any failure outside the query handling is rethrown unchanged
        try {
            String stdt = "", endt = "";
            SimpleDateFormat sdf = sdfForDb;
            stdt = sdf.format(startDate);
            endt = sdf.format(endDate);
            DbYashwant dby = new DbYashwant();
            ArrayList<LoanInfo> list = new ArrayList<>();
            // Serial numbers start at 1 and follow the order in which rows are read.
            int count = 1;
            String query = "";
            ArrayList<String> params = new ArrayList<>();
            if ("all".equalsIgnoreCase(loanStatus)) {
                query = "select * from loan_payment_from_app where pay_date>=? "
                        + "and pay_date<=? and " + "loan_type=? ";
                params.add(stdt);
                params.add(endt);
                params.add(loanType);
            } else {
                query = "select * from loan_payment_from_app where pay_date>=? "
                        + "and pay_date<=? and " + "loan_type=? and status=? ";
                params.add(stdt);
                params.add(endt);
                params.add(loanType);
                params.add(loanStatus);
            }

            query += " and loan_no!='' and loan_no!='0' and amount>0 and pay_mode=? ";
            params.add(payMode);

            // "all" pay modes: the query is rebuilt for active entries only
            if (payMode.equalsIgnoreCase("all")) {
                query = "select * from loan_payment_from_app where pay_date>=? "
                        + "and pay_date<=? and " + "loan_type=? and status='" + "active" + "'"
                        + "and loan_no!='' and loan_no!='0' and amount>0 ";
                // The earlier branches bound up to five values. Clearing them keeps the three
                // remaining placeholders lined up with their values. The loanStatus choice and the
                // pay_mode filter are both dropped in this case.
                params.clear();
                params.add(stdt);
                params.add(endt);
                params.add(loanType);
            }
            // "-1" means no employee filter.
            if (!empNm.equalsIgnoreCase("-1")) {
                query += " and employee=? ";
                params.add(empNm);
            }
            // The branch filter is always last, so its value must be added after the optional
            // employee value.
            query += " and branch_id=? ";
            params.add(String.valueOf(branchId));
            // The connection is closed when this block ends, and the helper lookups below run on
            // it while rows are still being read.
            try ( Connection conn = DataBaseConnection.JAVAConnection()) {
                PreparedStatement st = null;
                ResultSet rr = null;
                st = conn.prepareStatement(query);
                // Every value is bound as a string, including the yyyy-MM-dd dates and the branch
                // id. Values are bound in the order they were added, which follows the order of
                // the placeholders.
                for (int i = 0; i < params.size(); i++) {
                    st.setString(i + 1, params.get(i));
                }
                rr = st.executeQuery();
                while (rr.next()) {
                    LoanInfo cate = new LoanInfo();
                    cate.setSno(count++);
                    cate.setName(rr.getString("employee"));
                    cate.setType(rr.getString("loan_type"));
                    cate.setId(rr.getString("id"));
                    cate.setLoanNo(rr.getString("loan_no"));

                    cate.setEmiAmount(dby.selectEmiAmount(rr.getString("loan_no")));

                    String shno = "";
                    if (cate.getType().equalsIgnoreCase("DD") || cate.getType().equalsIgnoreCase("RD") || cate.getType().equalsIgnoreCase("FD")) {
                        shno = db.shareHolderNoByRdFdNo(cate.getLoanNo());
                        UserInfo uu = db.selectedDepositDetail(cate.getLoanNo(), conn);
                        cate.setTotalAmount(uu.getTotalAmount());
                        cate.setInstallAmount(uu.getInstallment_amount());
                        cate.setDsacode(uu.getDsaCode());
                        cate.setDsaName(db.dsaNameById(uu.getDsaCode(), conn));
                        cate.setPlanNo(uu.getPlan_no());
                        cate.setLoanType(uu.getScheme_type());
                    } else if (cate.getType().equalsIgnoreCase("saving")) {
                        shno = db.shareHolderNoBySavingAccountNO(cate.getLoanNo());
                    } else {
                        shno = db.shareHolderNoByLoanNo(cate.getLoanNo());
                    }
                    cate.setShareHolderNo(shno);
                    cate.setApplicantName(db.shareHolderDetailByColumnName(shno, "first_applicantName", conn));
                    cate.setAddress(db.shareHolderDetailByColumnName(shno, "address", conn));
                    cate.setOfficeDate(rr.getDate("pay_date"));
                    cate.setStrOfficeDate(dateObj.format(rr.getDate("pay_date")));
                    String amt = rr.getString("amount");
                    // The amount column is text and may carry thousands separators, so "1,250.50"
                    // becomes 1250.5 here. Empty or other non-numeric text throws, which ends the
                    // loop and returns only the rows gathered so far.
                    amt = amt.replace(",", "").trim();
                    // This local hides the amount field, so the field is never set by this method.
                    double amount = Double.parseDouble(amt);
                    cate.setAmount(amount);
                    cate.setPaymentMode(rr.getString("pay_mode"));
                    cate.setStatus(rr.getString("status"));
                    cate.setSavingType(rr.getString("saving_type"));
                    // Only DD, RD and FD rows get a DSA code from the deposit detail. Every other
                    // row, or a deposit with a blank code, falls back to the code linked to the
                    // entering employee.
                    if (cate.getDsacode() == null || cate.getDsacode().trim().isEmpty()) {
                        cate.setDsacode(db.dsaCodeByEmpUserId(rr.getString("employee"), conn));
                    }
                    cate.setAttendance(rr.getString("attendance"));
                    cate.setStrEntryDateTime(rr.getString("entry_date"));
                    cate.setRemark(rr.getString("response"));
                    // Any status other than pending marks the row as disabled, so only pending
                    // entries stay open for action.
                    if (!rr.getString("status").equalsIgnoreCase("pending")) {
                        cate.setDisable(true);
                    }
                    cate.setPaymentProofStr(rr.getString("payment_proof"));
                    list.add(cate);

                }
                System.out.println("query:::" + query);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public ArrayList<UserInfo> empEmiPayListByApp(int branchId, Date searchDate,
            String empNm, Connection conn, String emiType, String status) {
        String dt = "";
        SimpleDateFormat sdf = sdfForDb;
        dt = sdf.format(searchDate);

        ArrayList<UserInfo> list = new ArrayList<>();
        int count = 1;
        String query = "";
        ArrayList<String> params = new ArrayList<>();
        // Admin users see every employee's entries for the date; any other user sees only their
        // own.
        if (db.userTypeByUserId(empNm, conn).equals("admin")) {
            query = "select * from loan_payment_from_app where pay_date=? ";
            params.add(dt);
        } else {
            query = "select * from loan_payment_from_app where pay_date=? and employee=? ";
            params.add(dt);
            params.add(empNm);
        }

        // "all" skips the loan type filter; the status filter below follows the same rule. Values
        // bind in the order date, employee, loan type, status.
        if (!emiType.equalsIgnoreCase("all")) {
            query += " and loan_type=? ";
            params.add(emiType);
        }

        if (!status.equalsIgnoreCase("all")) {
            query += " and status=? ";
            params.add(status);
        }

        try {
            PreparedStatement st = conn.prepareStatement(selectQueWithBranch(query, branchId));
            for (int i = 0; i < params.size(); i++) {
                st.setString(i + 1, params.get(i));
            }
            ResultSet rr = st.executeQuery();
            while (rr.next()) {
                UserInfo cate = new UserInfo();
                cate.setSno(count++);
                cate.setName(rr.getString("employee"));
                cate.setType(rr.getString("loan_type"));
                cate.setLoanNo(rr.getString("loan_no"));

                String shno = "";
                if (cate.getType().equalsIgnoreCase("DD") || cate.getType().equalsIgnoreCase("RD") || cate.getType().equalsIgnoreCase("FD")) {
                    shno = db.shareHolderNoByRdFdNo(cate.getLoanNo());
                } else if (cate.getType().equalsIgnoreCase("saving")) {
                    shno = db.shareHolderNoBySavingAccountNO(cate.getLoanNo());
                } else {
                    shno = db.shareHolderNoByLoanNo(cate.getLoanNo());
                }
                cate.setShareHolderNo(shno);
                cate.setFirst_applicantName(db.shareHolderDetailByColumnName(shno, "first_applicantName", conn));
                cate.setAddress(db.shareHolderDetailByColumnName(shno, "address", conn));
                cate.setOffice_date(rr.getDate("pay_date"));
                cate.setStrOffcDate(dateObj.format(rr.getDate("pay_date")));
                cate.setAmount(rr.getDouble("amount"));
                cate.setStatus(rr.getString("status"));
                list.add(cate);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public ArrayList<SelectItem> subcategoryList(int branchId, String mainCategoryHead, Connection conn) {
        ArrayList<SelectItem> list = new ArrayList<>();
        String query = "";
        PreparedStatement st = null;
        ResultSet rs = null;

        try {
            query = "select * from group_head where group_head_type=? ";
            st = conn.prepareStatement(query);
            st.setString(1, mainCategoryHead);
            rs = st.executeQuery();
            while (rs.next()) {
                SelectItem obj = new SelectItem();
                // Both the value and the label of each option are the group head name.
                obj.setValue(rs.getString("group_head_name"));
                obj.setLabel(rs.getString("group_head_name"));
                list.add(obj);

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
        return list;
    }

    public ArrayList<MembersOdInfo> ledgerDataList(int branchId, String groupHaedNameCode, String headType, Date startDate, Date endDate, Connection con) {
        double balance = 0;
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);

        ArrayList<MembersOdInfo> list = new ArrayList<>();
        String query = "";
        int count = 0;
        ArrayList<String> params = new ArrayList<>();

        // Only "income" and "expense" pick a table. Values bind as start date, end date, then
        // item.
        if (headType.equals("income")) {
            query = "select * from income_table where income_date>=? and "
                    + "income_date<=? ";
            params.add(sDate);
            params.add(eDate);
        } else if (headType.equals("expense")) {
            query = "select * from expense_table where expense_date>=? and "
                    + "expense_date<=?";
            params.add(sDate);
            params.add(eDate);
        }

        query += " and item=? and chequeStatus='cleared' and status='active' and amount>0 ";
        params.add(groupHaedNameCode);

        // -1 selects all branches, and the branch id is written into the query as a number.
        if (branchId != -1) {
            query += " and branch_id=" + branchId + " ";
        }

        try {
            PreparedStatement st = con.prepareStatement(query);
            for (int i = 0; i < params.size(); i++) {
                st.setString(i + 1, params.get(i));
            }
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                ++count;
                obj.setSno(count);
                if (headType.equals("income")) {
                    obj.setCreditDate(rs.getDate("income_date"));
                    obj.setStrPayCreditDate(dateObj.format(rs.getDate("income_date")));
                    // Rounds to at most two decimals by formatting and parsing back, so 12.3456
                    // becomes 12.35.
                    obj.setCredit(Double.parseDouble(dc.format(rs.getDouble("amount"))));
                    String centerName = "";
                    // The centre name is looked up only when a loan number is present; the
                    // shareholder number is looked up for every income row.
                    if (rs.getString("loan_no") != null && !rs.getString("loan_no").equals("")) {
                        centerName = db.centerNameCodeById(db.centerIdByGroupLoanNo(branchId, rs.getString("loan_no"), con), con);
                    }
                    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
                    String shno = dbmt.shareholderNoByLoanNo(con, rs.getString("loan_no"));
                    // The description reads as loan no, shareholder no, centre name and
                    // description, joined by " - ".
                    obj.setDescription(rs.getString("loan_no") + " - " + shno + " - " + centerName + " - " + rs.getString("description"));
                } else if (headType.equals("expense")) {
                    obj.setCreditDate(rs.getDate("expense_date"));
                    obj.setStrPayCreditDate(dateObj.format(rs.getDate("expense_date")));
                    obj.setDebit(Double.parseDouble(dc.format(rs.getDouble("amount"))));
                    obj.setDescription(rs.getString("item") + " - " + rs.getString("description"));
                }

                obj.setPayMode(rs.getString("payment_mode"));
                // Income rows add only credits and expense rows add only debits, since each call
                // reads one table. Each income row therefore pushes the running balance further
                // below zero. The balance is rounded after each step and stored as an absolute
                // value, so credits of 100 then 50 show balances of 100 and 150.
                balance += obj.getDebit() - obj.getCredit();
                balance = Double.parseDouble(dc.format(balance));
                obj.setBalance(Math.abs(balance));
                list.add(obj);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public ArrayList<MembersOdInfo> assetList(int branchId, String groupHaedNameCode, String headType, Date startDate, Date endDate, Connection con) {
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);

        ArrayList<MembersOdInfo> list = new ArrayList<>();
        String query = "";
        int count = 0;
        try {

            query = "select * from expense_table where item=? and chequeStatus='cleared' and status='active' and expense_date>=? "
                    + "and expense_date<=?   ";

            // Values bind as item, start date, end date, matching the placeholder order.
            PreparedStatement st = con.prepareStatement(selectQueWithBranch(query, branchId));
            st.setString(1, groupHaedNameCode);
            st.setString(2, sDate);
            st.setString(3, eDate);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                MembersOdInfo obj = new MembersOdInfo();

                obj.setCreditDate(rs.getDate("expense_date"));
                obj.setStrPayCreditDate(dateObj.format(rs.getDate("expense_date")));
                obj.setDebit(Double.parseDouble(dc.format(rs.getDouble("amount"))));
                obj.setPayMode(rs.getString("payment_mode"));
                obj.setDescription(rs.getString("item") + " - " + rs.getString("description"));

                list.add(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public ArrayList<MembersOdInfo> otherLiabilityList(int branchId, String groupHaedNameCode, String headType, Date startDate, Date endDate, Connection con) {
        double balance = 0;
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);

        ArrayList<MembersOdInfo> list = new ArrayList<>();
        String query = "";
        int count = 0;
        try {

            query = "select * from income_table where item=? and status='active' and chequeStatus='cleared' and "
                    + "income_date>=? "
                    + "and income_date<=? ";
            // Values bind as item, start date, end date, matching the placeholder order.
            PreparedStatement st = con.prepareStatement(selectQueWithBranch(query, branchId));
            st.setString(1, groupHaedNameCode);
            st.setString(2, sDate);
            st.setString(3, eDate);
            ResultSet rs = st.executeQuery();
            while (rs.next()) {
                MembersOdInfo obj = new MembersOdInfo();

                obj.setCreditDate(rs.getDate("income_date"));
                obj.setStrPayCreditDate(dateObj.format(rs.getDate("income_date")));
                obj.setCredit(Double.parseDouble(dc.format(rs.getDouble("amount"))));
                obj.setDescription(rs.getString("item") + " - " + rs.getString("description"));
                obj.setPayMode(rs.getString("payment_mode"));

                list.add(obj);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    public ArrayList<UserInfo> odLoanReturnListBetweenDate(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String bankName, Connection conn) {
        ArrayList<UserInfo> list = new ArrayList<>();

        Date date = new Date();
        Timestamp tdt=null, ts, start=null, endd=null;
        ts = new Timestamp(date.getTime());
        ts = new Timestamp(date.getTime());
        String strt="", end="";
        Statement stt = null;
        ResultSet rr = null;

        try {
            String query = "select * from od_loan_return where status='active'";
            query = selectQueWithBranch(query, branchId);

            stt = conn.createStatement();
            // A single day takes precedence over the range. The first ten characters of the
            // timestamp text are its yyyy-mm-dd date part.
            if (tdyDate != null) {
                tdt = new java.sql.Timestamp(tdyDate.getTime());
                strt = String.valueOf(tdt).substring(0, 10);
                query += " and od_return_date ='" + strt + "'";
            } else if (strtdt != null && enddt != null) {
                // The range applies only when the end date is not before the start date. Otherwise
                // every active return is listed without a date filter. The bounds keep the time of
                // day carried by the given dates.
                if (enddt.after(strtdt) || enddt.equals(strtdt)) {
                    start = new java.sql.Timestamp(strtdt.getTime());
                    endd = new java.sql.Timestamp(enddt.getTime());
                    query += " and od_return_date >='" + start + "' and od_return_date <='" + endd + "'";
                }
            }
            query += " order by od_return_date";

            rr = stt.executeQuery(query);
            while (rr.next()) {
                UserInfo ll = new UserInfo();
                ll.setId(rr.getString("id"));
                ll.setAccountNo(rr.getString("od_loan_no"));
                ll.setFirst_applicantName("");
                ll.setContactNo("");
                // The applicant name is shown inside the loan number text as "loan no - name",
                // while the separate name and contact fields stay blank.
                ll.setLoanNo(rr.getString("od_loan_no") + " - " + db.firstApplicantNameBySHNo(rr.getString("share_holder_no"), conn));
                ll.setEntryDate(rr.getDate("od_return_date"));
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

                // Only the principal is reported, for example a return of 1100 with 100 interest
                // gives 1000.
                double amt = rr.getDouble("od_return_amount") - rr.getDouble("od_return_interest");
                ll.setAmount(amt);

                ll.setStatus("OD Loan Return");

                ll.setPayMode(rr.getString("paymentmode"));
                ll.setBank_name(rr.getString("bank_name"));
                ll.setChq_ddNo(rr.getString("chq_no"));
                ll.setChq_ddDate(rr.getDate("chq_date"));

                // Rows without a cheque date get an empty display string instead of a formatted
                // date.
                if (ll.getChq_ddDate() != null) {
                    ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
                } else {
                    ll.setChq_ddDateStr("");
                }

                list.add(ll);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (stt != null) {
                    stt.close();
                }
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception ex) {
            }

        }
        return list;
    }

}
