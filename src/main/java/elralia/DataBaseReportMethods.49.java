package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

/**
 * Report queries for loan, deposit, cash-transfer and penalty screens. The SimpleDateFormat fields
 * are not thread-safe, so one instance should not be shared across concurrent requests.
 */
public class DataBaseReportMethods implements Serializable {
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();
    /**
     * Dates go into SQL in this year-month-day form; dateObj is only for display.
     */
    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Builds the dropdown of distinct user ids or DSA codes for one branch and scheme. If
     * searchType is in neither group, qq stays empty, the query fails and the catch returns an
     * empty list.
     */
    public ArrayList<SelectItem> userIdAndDsaList(int branchId, String searchType, String searchBase, Connection conn) {
        String qq = "";
        ArrayList<SelectItem> list = new ArrayList<SelectItem>();
        Statement st = null;
        ResultSet rr = null;
        try {
            st = conn.createStatement();
            if (searchType.equalsIgnoreCase("personalloan") || searchType.equalsIgnoreCase("grouploan") || searchType.equalsIgnoreCase("secure_loan")) {
                if (!isColumnOf(conn, "loanpayment", searchBase)) {
                    return list;
                }
                qq = "select " + searchBase + " from loanpayment where loanType='" + searchType + "' and  branch_id='" + branchId + "' group by " + searchBase + " ";
            } else if (searchType.equalsIgnoreCase("FD") || searchType.equalsIgnoreCase("RD") || searchType.equalsIgnoreCase("DD")) {
                if (!isColumnOf(conn, "payment_receipt", searchBase)) {
                    return list;
                }
                qq = "select " + searchBase + " from payment_receipt where scheme_type='" + searchType + "' and  branch_id='" + branchId + "' group by " + searchBase + " ";
            }
            rr = st.executeQuery(qq);
            while (rr.next()) {
                // Null or blank codes are left out of the dropdown.
                if (rr.getString(searchBase) == null || rr.getString(searchBase).equalsIgnoreCase("")) {
                    continue;
                }
                if (rr.getString(searchBase) == null || rr.getString(searchBase).equalsIgnoreCase("")) {
                    continue;
                }
                SelectItem ss = new SelectItem();
                // A user_id is labelled with the employee name; any other column is labelled as a
                // DSA code.
                if (searchBase.equalsIgnoreCase("user_id")) {
                    ss.setLabel(rr.getString(searchBase) + " - " + db.employeeNameByUsername(rr.getString(searchBase)));
                } else {
                    ss.setLabel(rr.getString(searchBase) + " - " + db.dsaNameById(rr.getString(searchBase), conn));
                }
                ss.setValue(rr.getString(searchBase));
                list.add(ss);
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

            } catch (Exception e) {
            }
        }
        return list;

    }

    /**
     * searchBase is spliced into the SQL as a column name, so it is first matched against the
     * table's real columns. A null name, or one the table lacks, gives false and the caller
     * returns an empty list.
     */
    private boolean isColumnOf(Connection conn, String table, String column) throws java.sql.SQLException {
        if (column == null) {
            return false;
        }
        // Uses the connection's catalog, any schema and all columns of the table; the match
        // ignores case.
        try (ResultSet cols = conn.getMetaData().getColumns(conn.getCatalog(), null, table, null)) {
            while (cols.next()) {
                if (column.equalsIgnoreCase(cols.getString("COLUMN_NAME"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Both dates are inclusive. A branchId of -1 means all branches.
     */
    public ArrayList<UserInfo> centerWiseCollectionList(int branchId, Date searchDate, Date endDate) {
        String sdt = sdfForDb.format(searchDate);
        String edt = sdfForDb.format(endDate);

        int k = 1;
        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            Statement st = conn.createStatement();
            String qq = "select sum(amount),loanpayment.loanNo,grouploan.center  from loanpayment inner join grouploan where pay_date>='" + sdt + "' and pay_date<='" + edt + "' and "
                    + " receipt_status='approved' and chequeStatus='cleared' and loanType in ('grouploan','Group Loan') and "
                    + " loanpayment.loanNo=grouploan.sub_loan_no  ";
            if (branchId != -1) {
                qq += " and grouploan.branch_id='" + branchId + "' ";
            }
            // Each row is one center and loan pair, so a center can show up on several rows, and
            // sno counts rows.
            qq += " group by grouploan.center,loanpayment.loanNo";

            System.out.println(qq);
            ResultSet rr = st.executeQuery(qq);
            while (rr.next()) {
                UserInfo uu = new UserInfo();
                uu.setSno(k++);
                uu.setCenterName(db.centerNameById(rr.getString("grouploan.center"), conn));
                uu.setLoanAmount(rr.getDouble("sum(amount)"));
                uu.setRdAmount(rdAmountCenterWise(branchId, rr.getString("grouploan.center"), sdt, edt, conn));

                // Row total is loan plus RD, e.g. 1200.0 + 300.0 = 1500.0.
                uu.setTotalAmount(uu.getLoanAmount() + uu.getRdAmount());
                list.add(uu);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Sums cleared, approved RD receipts in the date range for each distinct user_no tied to an
     * approved, unpaid group loan of this center. If a query fails, the total summed so far is
     * returned.
     */
    private double rdAmountCenterWise(int branchId, String centerId, String dt, String edt, Connection conn) {
        double amount = 0.0;
        Statement st = null;
        Statement st1 = null;
        ResultSet rr = null;
        ResultSet rr1 = null;

        try {
            st = conn.createStatement();
            String qq = "select user_no from grouploan inner join customer_info where grouploan.teamLeader=customer_info.shareHolderNo and center='" + centerId + "'"
                    + " and scheme_type='RD' and grouploan.status='Approve' and grouploan.paidStatus='unpaid' ";
            if (branchId != -1) {
                qq += " and customer_info.branch_id='" + branchId + "' ";
            }
            qq += " group by user_no";

            rr = st.executeQuery(qq);
            while (rr.next()) {
                st1 = conn.createStatement();
                String qq1 = "select sum(amount) from payment_receipt where date>='" + dt + "' and date<='" + edt + "' and receipt_status='approved' and "
                        + "chequeStatus='cleared' and user_no='" + rr.getString("user_no") + "'";
                if (branchId != -1) {
                    qq1 += " and branch_id='" + branchId + "' ";
                }
                rr1 = st1.executeQuery(qq1);

                if (rr1.next()) {
                    // sum over no rows is SQL NULL, which getDouble reads as 0, so such users add
                    // nothing.
                    amount += rr1.getDouble("sum(amount)");
                }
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
                if (st1 != null) {
                    st1.close();
                }
                if (rr1 != null) {
                    rr1.close();
                }

            } catch (Exception e) {
            }
        }

        return amount;

    }

    /**
     * One row per active employee, with app collections for DD, RD, FD, personal loan and group
     * loan.
     */
    public ArrayList<UserInfo> empWiseCollectionByApp(String entryStatus, String sDate, String eDate, int branchId) {
        Connection conn = DataBaseConnection.JAVAConnection();
        int count = 1;
        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        Statement st = null;
        ResultSet rr = null;
        try {
            st = conn.createStatement();
            String qq = "select * from employee where status='active' group by uname ";
            rr = st.executeQuery(qq);
            while (rr.next()) {
                UserInfo uu = new UserInfo();
                uu.setDsaCode(rr.getString("uname"));
                uu.setDsaName(rr.getString("name"));
                uu.setDdAmount(empWiseCollectionAmountByApp(branchId, uu.getDsaCode(), "DD", sDate, eDate, entryStatus, conn));
                uu.setRdAmount(empWiseCollectionAmountByApp(branchId, uu.getDsaCode(), "RD", sDate, eDate, entryStatus, conn));
                uu.setFdAmount(empWiseCollectionAmountByApp(branchId, uu.getDsaCode(), "FD", sDate, eDate, entryStatus, conn));
                uu.setPlAmount(empWiseCollectionAmountByApp(branchId, uu.getDsaCode(), "personalloan", sDate, eDate, entryStatus, conn));
                uu.setGlAmount(empWiseCollectionAmountByApp(branchId, uu.getDsaCode(), "grouploan", sDate, eDate, entryStatus, conn));
                uu.setTotalAmount(uu.getDdAmount() + uu.getRdAmount() + uu.getFdAmount() + uu.getPlAmount() + uu.getGlAmount());
                // Employees with a zero total are dropped. sno is only given to kept rows, so
                // numbering stays consecutive.
                if (uu.getTotalAmount() > 0.0) {
                    uu.setSno(count++);
                    list.add(uu);
                }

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

            } catch (Exception e) {
            }
        }
        return list;

    }

    /**
     * Both date bounds are inclusive and status must equal entryStatus. A branchId of -1 drops the
     * branch filter. With no matching rows the sum is NULL and 0.0 is returned.
     */
    private double empWiseCollectionAmountByApp(int branchId, String dsaCode, String loanType, String sDate, String eDate, String entryStatus, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        double amount = 0.0;
        try {
            String qq = "select sum(amount) from loan_payment_from_app where employee=? and loan_type=? and pay_date>=?"
                    + " and pay_date<=? and status=? ";
            if (branchId != -1) {
                qq += " and branch_id='" + branchId + "' ";
            }
            st = conn.prepareStatement(qq);
            st.setString(1, dsaCode);
            st.setString(2, loanType);
            st.setString(3, sDate);
            st.setString(4, eDate);
            st.setString(5, entryStatus);

            rr = st.executeQuery();
            if (rr.next()) {
                amount = rr.getDouble("sum(amount)");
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

            } catch (Exception e) {
            }
        }
        return amount;
    }

    /**
     * Label is "accountNo/applicant name/shareHolderNo"; the value is the account number only.
     */
    public ArrayList<SelectItem> savingActiveAccountNoList() {
        ArrayList<SelectItem> list = new ArrayList<SelectItem>();

        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            Statement st = conn.createStatement();
            String qq = "select accountNo,shareHolderNo from savingaccount where accountStatus='open' ";
            ResultSet rr = st.executeQuery(qq);
            while (rr.next()) {
                SelectItem ss = new SelectItem();
                ss.setLabel(rr.getString("accountNo") + "/" + db.applicantNameByShareHolderNo(rr.getString("shareHolderNo"), conn) + "/" + rr.getString("shareHolderNo"));
                ss.setValue(rr.getString("accountNo"));
                list.add(ss);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }
    //===================== FOR CASH TRANSFER REPORT ================

    public ArrayList<UserInfo> cashTrasnList(int branchId, Date startDate, Date endDate, String transStatus, Connection conn) {
        int i = 1;
        String d1 = sdfForDb.format(startDate);
        String d2 = sdfForDb.format(endDate);

        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String query = "select * from cash_transfer_table where transfer_status=? and status='active' and transfer_dt>='" + d1 + "' and transfer_dt<='" + d2 + "'";
            query = selectQueWithBranch(query, branchId);
            st = conn.prepareStatement(query);
            st.setString(1, transStatus);

            rs = st.executeQuery();
            while (rs.next()) {
                UserInfo obj = new UserInfo();
                obj.setEntryDate(rs.getDate("transfer_dt"));
                obj.setEntryDateStr(dateObj.format(rs.getDate("transfer_dt")));
                obj.setStatus("Cash Transfer");
                obj.setAmount(rs.getDouble("amount"));
                obj.setLoanNo("");
                obj.setFirst_applicantName("");
                obj.setPayMode("cash");
                obj.setRemark(rs.getString("remark"));
                obj.setBranchId(rs.getInt("branch_id"));
                obj.setBranch(db.branchNameByBranchId(obj.getBranchId(), conn));

                list.add(obj);
            }
        } catch (Exception e) {
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception e) {
            }
        }
        return list;
    }

    /**
     * Note the binding order. startDate fills the exclusive upper bound (transfer_dt<) and endDate
     * fills the inclusive lower bound (transfer_dt>=), so the later date must be passed as
     * startDate.
     */
    public double cashTransferBtDate(int branchId, String startDate, String endDate, String transStatus, Connection conn) {
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String query = "select sum(amount) as amt from cash_transfer_table where transfer_status=? and status='active' and transfer_dt<? and transfer_dt>=?";
            query = selectQueWithBranch(query, branchId);
            st = conn.prepareStatement(query);
            st.setString(1, transStatus);
            st.setString(2, startDate);
            st.setString(3, endDate);

            rs = st.executeQuery();
            // An aggregate yields exactly one row. A NULL sum and any failure both come back as
            // 0.0.
            while (rs.next()) {
                return rs.getDouble("amt");
            }
        } catch (Exception e) {
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception e) {
            }
        }
        return 0.0;
    }

    /**
     * Opening amount is every matching transfer strictly before startDate, so that day itself is
     * left out.
     */
    public double cashTransferOpeningAmount(int branchId, String startDate, String transStatus, Connection conn) {
        PreparedStatement st = null;
        ResultSet rs = null;
        try {
            String query = "select sum(amount) as amt from cash_transfer_table where transfer_status=? and status='active' and transfer_dt<? ";
            query = selectQueWithBranch(query, branchId);
            st = conn.prepareStatement(query);
            st.setString(1, transStatus);
            st.setString(2, startDate);

            rs = st.executeQuery();
            while (rs.next()) {
                return rs.getDouble("amt");
            }
        } catch (Exception e) {
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (Exception e) {
            }
        }

        return 0.0;

    }

    //============================= PENALTY REPORT ================================
    public ArrayList<UserInfo> penaltyDetails(int branchId, String sDate, String eDate, String dsaCode) {
        int count = 1;
        ArrayList<UserInfo> list1 = new ArrayList<UserInfo>();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            String qq = "select * from income_table where dsa_code=? and income_date>=? and income_date<=? and status='active' and"
                    + " chequeStatus='cleared'";
            if (branchId != -1 && branchId != 0) {
                qq += " and branch_id='" + branchId + "' ";
            }
            PreparedStatement st = conn.prepareStatement(qq);
            st.setString(1, dsaCode);
            st.setString(2, sDate);
            st.setString(3, eDate);
            ResultSet rr = st.executeQuery();
            while (rr.next()) {
                UserInfo cate = new UserInfo();
                cate.setSno(count++);
                SimpleDateFormat fromUser = sdfForDb;
                SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
                // income_date is read in the database's year-month-day form and shown as
                // day-month-year. A value that fails to parse ends the loop, and only the rows
                // built so far are returned.
                cate.setStrOffcDate(myFormat.format(fromUser.parse(rr.getString("income_date"))));

                cate.setEntryDate(rr.getDate("income_date"));
                cate.setAmount(rr.getDouble("amount"));
                String shno = db.shareHolderNoByLoanNo(rr.getString("loan_no"));
                cate.setName(getApplicantNameByShareHolderNo(shno));
                // The user_no field carries the loan number here.
                cate.setUser_no(rr.getString("loan_no"));

                cate.setScheme_type("Penalty");
                cate.setRemark(rr.getString("description"));
                list1.add(cate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list1;
    }

}
