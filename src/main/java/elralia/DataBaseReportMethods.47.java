package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseMethods;
import main_package.TrialInfo;

/**
 * Builds the row lists behind the ledger reports. Each method returns one MembersOdInfo per
 * matching row. The kind of entry decides whether the amount goes to credit or debit, not the sign
 * of the amount.
 */
public class DataBaseReportMethods implements Serializable {

    /**
     * Rounds to at most two decimals, drops trailing zeros and adds no grouping separator. For
     * example, 876.544 becomes "876.54" and 500.0 becomes "500". Wherever it is used, the string
     * is parsed back into a double.
     */
    DecimalFormat dc = new DecimalFormat("##.##");
    /**
     * Display format for the date text on each row. The Date itself is kept separately through
     * setCreditDate.
     */
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();
    /**
     * Format of the date strings compared in SQL, with both bounds inclusive. SimpleDateFormat
     * keeps state while formatting, so one instance of this class must not format from several
     * threads at once. The same applies to dateObj.
     */
    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Ledger for one loan: the opening balance row, then cleared disbursements as debits, then
     * approved and cleared EMI principal as credits. Rows are grouped by query, not sorted by
     * date. No ORDER BY is given, so order within each block is whatever the database returns. A
     * null startDate or endDate throws before the try block. A null selectedRow or any later
     * exception is printed, and the rows built so far are returned.
     */
    public ArrayList<MembersOdInfo> loanPrincipalLedgerListByLoanNo(String loanNo, Date startDate, Date endDate, TrialInfo selectedRow, String name, Connection con) {
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        ArrayList<MembersOdInfo> list = new ArrayList<>();
        int count = 1;
        try {
            // first row carries the opening balance of the selected ledger
            MembersOdInfo op = new MembersOdInfo();
            // Serial numbers start at 1 on the opening row and run on across both blocks, so they
            // stay consecutive in list order.
            op.setSno(count++);
            op.setCreditDate(startDate);
            op.setStrPayCreditDate(dateObj.format(startDate));
            op.setCredit(selectedRow.getOpeningCr());
            op.setDebit(selectedRow.getOpeningDr());
            op.setDescription("Opening Balance");
            op.setPayMode("");
            list.add(op);
            String query2 = "select * from debit_loan where date>='" + sDate + "' and date<='" + eDate + "' and status='cleared' and loanNo=? ";
            PreparedStatement st2 = con.prepareStatement(query2);
            st2.setString(1, loanNo);
            ResultSet rs2 = st2.executeQuery();
            while (rs2.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setSno(count++);
                obj.setCreditDate(rs2.getDate("date"));
                obj.setStrPayCreditDate(dateObj.format(rs2.getDate("date")));
                double paid = rs2.getDouble("amount");
                // A zero or negative amount leaves the debit unset, but the row is still added.
                if (paid > 0) {
                    obj.setDebit(paid);
                }
                // The name is the one passed in by the caller, not one read from debit_loan.
                obj.setDescription("Loan Disburse Of Loan No. " + rs2.getString("loanNo") + " - " + name);
                obj.setPayMode(rs2.getString("paymentMode"));
                list.add(obj);        
            }
            String query1 = "select * from loanpayment where pay_date>='" + sDate + "' and pay_date<='" + eDate + "' and receipt_status='approved' and chequeStatus='cleared'" + " and loanNo=? ";
            PreparedStatement st1 = con.prepareStatement(query1);
            st1.setString(1, loanNo);
            ResultSet rs1 = st1.executeQuery();
            while (rs1.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setSno(count++);
                obj.setCreditDate(rs1.getDate("pay_date"));
                obj.setStrPayCreditDate(dateObj.format(rs1.getDate("pay_date")));
                // Principal is the payment minus its interest: amount 1500 with interestAmount
                // 250.75 gives 1249.25. If the interest equals or exceeds the amount, no credit is
                // set.
                double paid = rs1.getDouble("amount") - rs1.getDouble("interestAmount");
                if (paid > 0) {
                    obj.setCredit(Double.parseDouble(dc.format(paid)));
                }
                obj.setDescription("EMI Principal of Loan No. " + rs1.getString("loanNo"));
                obj.setPayMode(rs1.getString("pay_mode"));
                list.add(obj);
            }          
            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Ledger for one user_no: the opening balance row, approved receipts as credits, then cleared
     * returns as debits. Serial numbering, ordering and failure handling match the single-loan
     * ledger.
     */
    public ArrayList<MembersOdInfo> ddRdFdLedgerListByDepositNo(String userNo, Date startDate, Date endDate, TrialInfo selectedRow, String name, Connection con) {
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        ArrayList<MembersOdInfo> list = new ArrayList<>();
        int count = 1;
        try {
            MembersOdInfo op = new MembersOdInfo();
            op.setSno(count++);
            op.setCreditDate(startDate);
            op.setStrPayCreditDate(dateObj.format(startDate));
            op.setCredit(selectedRow.getOpeningCr());
            op.setDebit(selectedRow.getOpeningDr());
            op.setDescription("Opening Balance");
            op.setPayMode("");
            list.add(op);
            String query1 = "select * from payment_receipt inner join customer_info where payment_receipt.user_no=customer_info.user_no and  date>='" + sDate + "' and date<='" + eDate + "' and customer_info.user_no=? and receipt_status='approved'  ";
            PreparedStatement st1 = con.prepareStatement(query1);
            st1.setString(1, userNo);
            ResultSet rs1 = st1.executeQuery();
            while (rs1.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setSno(count++);
                obj.setCreditDate(rs1.getDate("date"));
                obj.setStrPayCreditDate(dateObj.format(rs1.getDate("date")));
                // The table-qualified label picks the column from payment_receipt, since both
                // joined tables are selected with *.
                double paid = rs1.getDouble("payment_receipt.amount");
                if (paid > 0) {
                    obj.setCredit(paid);
                }
                obj.setDescription(rs1.getString("payment_receipt.user_no") + " - "+name);
                obj.setPayMode(rs1.getString("payment_mode"));
                list.add(obj);
            }
            String query2 = "select * from returned_amount_info inner join customer_info where returned_amount_info.user_no=customer_info.user_no and  date>='" + sDate + "'" + " and date<='" + eDate + "' and customer_info.user_no=? and chequeStatus='cleared' ";
            PreparedStatement st2 = con.prepareStatement(query2);
            st2.setString(1, userNo);
            ResultSet rs2 = st2.executeQuery();
            while (rs2.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setSno(count++);
                obj.setCreditDate(rs2.getDate("date"));
                obj.setStrPayCreditDate(dateObj.format(rs2.getDate("date")));
                // The debit here is maturity_value, not an amount column.
                double paid = rs2.getDouble("maturity_value");
                if (paid > 0) {
                    obj.setDebit(paid);
                }
                obj.setDescription(rs2.getString("returned_amount_info.user_no") + " - "+name);
                obj.setPayMode(rs2.getString("paymentMode"));
                list.add(obj);
            }          
            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Branch-wide share ledger with one credit per cleared shareholder row whose transfer_to_bank
     * is not 'N/A'. No opening row and no serial number are set.
     */
    public ArrayList<MembersOdInfo> shareLedgerList(int branchId, String subCategory, Date startDate, Date endDate, Connection con) {
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        ArrayList<MembersOdInfo> list = new ArrayList<>();
        int count = 0;
        try {
            String query1 = "select * from shareholder_info where office_date>='" + sDate + "' and office_date<='" + eDate + "' and transfer_to_bank!='N/A' and cheque_status='cleared' ";
            Statement st1 = con.createStatement();
            ResultSet rs1 = st1.executeQuery(selectQueWithBranch(query1, branchId));
            while (rs1.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setCreditDate(rs1.getDate("office_date"));
                obj.setStrPayCreditDate(dateObj.format(rs1.getDate("office_date")));
                // The credit is extractCompanyShareAmount times issue_share, e.g. 10 × 25 shares =
                // 250. The first factor is fetched again for every row. There is no positive
                // check, so a zero product is still set as a credit.
                double paid = db.extractCompanyShareAmount(con) * rs1.getDouble("issue_share");
                obj.setCredit(paid);
                obj.setDescription(rs1.getString("shareholderno") + " - " + rs1.getString("first_applicantName"));
                obj.setPayMode(rs1.getString("pay_mode"));
                list.add(obj);
            }
            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Capital brought in by promotors is credited and capital returned is debited. Only active,
     * cleared rows appear, and no serial number is set.
     */
    public ArrayList<MembersOdInfo> promotorLedgerList(int branchId, String subCategory, Date startDate, Date endDate, Connection con) {
        System.out.println("branch id is = "+branchId);

        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        ArrayList<MembersOdInfo> list = new ArrayList<>();
        try {
           String query1 = "select * from promotors_capital inner join promotors "
                    + "on promotors_capital.promotor_id = promotors.id where income_date >= '" + sDate + "' "
                    + "and income_date <= '" + eDate + "' "
                    + "and promotors_capital.status='active' "
                    + "and chequeStatus='cleared' ";
            // -1 means every branch, so the branch condition is left out. The same rule applies to
            // query2.
            if (branchId != -1) {
                query1 = query1 + " and promotors.branch_id = '" + branchId + "'";
            }
            Statement st1 = con.createStatement();
            ResultSet rs1 = st1.executeQuery(query1);
            while (rs1.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setCreditDate(rs1.getDate("income_date"));
                obj.setStrPayCreditDate(dateObj.format(rs1.getDate("income_date")));
                double paid = rs1.getDouble("amount");
                if (paid > 0) {
                    obj.setCredit(paid);
                }
                // The description is built from the category, name and description columns of the
                // joined rows.
                obj.setDescription(rs1.getString("category") + " - " + rs1.getString("name") + " - " + rs1.getString("description"));
                obj.setPayMode(rs1.getString("payment_mode"));
                list.add(obj);
            }

            String query2 = "select * from return_promotors_capital inner join promotors "
                    + "on return_promotors_capital.promotor_id = promotors.id where income_date >= '" + sDate + "' "
                    + "and income_date <= '" + eDate + "' "
                    + "and return_promotors_capital.status='active' "
                    + "and chequeStatus='cleared' ";
            if (branchId != -1) {
                query2 = query2 + " and promotors.branch_id = '" + branchId + "'";
            }
            Statement st2 = con.createStatement();
            ResultSet rs2 = st2.executeQuery(query2);
            while (rs2.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setCreditDate(rs2.getDate("income_date"));
                obj.setStrPayCreditDate(dateObj.format(rs2.getDate("income_date")));
                double paid = rs2.getDouble("amount");
                if (paid > 0) {
                    obj.setDebit(paid);
                }
                obj.setDescription(rs2.getString("category") + " - " + rs2.getString("name") + " - " + rs2.getString("description"));
                obj.setPayMode(rs2.getString("payment_mode"));
                list.add(obj);
            }

            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Deposits are credited and withdrawals debited for the saving accounts of one branch.
     * branchId is always compared literally here, so -1 matches only a stored branch_id of -1 and
     * does not mean every branch.
     */
    public ArrayList<MembersOdInfo> savingLedgerList(int branchId, String subCategory, Date startDate, Date endDate, Connection con) {
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        ArrayList<MembersOdInfo> list = new ArrayList<>();
        int count = 0;
        try {
            String query1 = "select * from customer_deposit inner join savingaccount where customer_deposit.account_no=savingaccount.accountNo and date>='" + sDate + "' and date<='" + eDate + "' and status='approved' and chequeStatus='cleared' and  savingaccount.branch_id='" + branchId + "'";
            Statement st1 = con.createStatement();
            ResultSet rs1 = st1.executeQuery(query1);
            while (rs1.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setCreditDate(rs1.getDate("date"));
                obj.setStrPayCreditDate(dateObj.format(rs1.getDate("date")));
                double paid = rs1.getDouble("customer_deposit.amount");
                if (paid > 0) {
                    obj.setCredit(paid);
                }
                // applicantNameByShareHolderNo is called once per row on the same connection, so a
                // long date range means as many extra round trips.
                obj.setDescription(rs1.getString("customer_deposit.account_no") + " - " + db.applicantNameByShareHolderNo(rs1.getString("savingaccount.shareHolderNo"), con) + " - " + rs1.getString("remark"));
                obj.setPayMode(rs1.getString("payment_mode"));
                list.add(obj);
            }
            String query2 = "select * from customer_withdrwal inner join savingaccount where customer_withdrwal.account_no=savingaccount.accountNo and date>='" + sDate + "' and date<='" + eDate + "' and status='approved' and chequeStatus='cleared' and savingaccount.branch_id='" + branchId + "'";
            Statement st2 = con.createStatement();
            ResultSet rs2 = st2.executeQuery(query2);
            while (rs2.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setCreditDate(rs2.getDate("date"));
                obj.setStrPayCreditDate(dateObj.format(rs2.getDate("date")));
                double paid = rs2.getDouble("customer_withdrwal.amount");
                if (paid > 0) {
                    obj.setDebit(paid);
                }
                obj.setDescription(rs2.getString("customer_withdrwal.account_no") + " - " + db.applicantNameByShareHolderNo(rs2.getString("savingaccount.shareHolderNo"), con) + " - " + rs2.getString("remark"));
                obj.setPayMode(rs2.getString("payment_mode"));
                list.add(obj);
            }

            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Ledger for one saving account: the opening balance row, approved and cleared deposits as
     * credits, then withdrawals as debits. Serial numbering, ordering and failure handling match
     * the single-loan ledger.
     */
    public ArrayList<MembersOdInfo> savingLedgerListBySavingAccNo(String savingAccNo, Date startDate, Date endDate, TrialInfo selectedRow, String name, Connection con) {
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        ArrayList<MembersOdInfo> list = new ArrayList<>();
        int count = 1;
        try {
            MembersOdInfo op = new MembersOdInfo();
            op.setSno(count++);
            op.setCreditDate(startDate);
            op.setStrPayCreditDate(dateObj.format(startDate));
            op.setCredit(selectedRow.getOpeningCr());
            op.setDebit(selectedRow.getOpeningDr());
            op.setDescription("Opening Balance");
            op.setPayMode("");
            list.add(op);
            String query1 = "select * from customer_deposit where date>='" + sDate + "' and date<='" + eDate + "' and status='approved' and chequeStatus='cleared' and" + " account_no=? ";
            PreparedStatement st1 = con.prepareStatement(query1);
            st1.setString(1, savingAccNo);
            ResultSet rs1 = st1.executeQuery();
            while (rs1.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setSno(count++);
                obj.setCreditDate(rs1.getDate("date"));
                obj.setStrPayCreditDate(dateObj.format(rs1.getDate("date")));
                double paid = rs1.getDouble("amount");
                if (paid > 0) {
                    obj.setCredit(paid);
                }
                // The name is the one passed in by the caller; account_no and remark come from the
                // row.
                obj.setDescription(rs1.getString("account_no") + " - " + name + " - " + rs1.getString("remark"));
                obj.setPayMode(rs1.getString("payment_mode"));
                list.add(obj);
            }
            String query2 = "select * from customer_withdrwal where date>='" + sDate + "' and date<='" + eDate + "' and status='approved' and chequeStatus='cleared' " + " and account_no=? ";
            PreparedStatement st2 = con.prepareStatement(query2);
            st2.setString(1, savingAccNo);
            ResultSet rs2 = st2.executeQuery();
            while (rs2.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setSno(count++);
                obj.setCreditDate(rs2.getDate("date"));
                obj.setStrPayCreditDate(dateObj.format(rs2.getDate("date")));
                double paid = rs2.getDouble("amount");
                if (paid > 0) {
                    obj.setDebit(paid);
                }
                obj.setDescription(rs2.getString("account_no") + " - " + name + " - " + rs2.getString("remark"));
                obj.setPayMode(rs2.getString("payment_mode"));
                list.add(obj);
            }

            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Branch-wide loan ledger. Unlike the single-loan version, EMI principal rows come first and
     * disbursements follow, and no serial number is set.
     */
    public ArrayList<MembersOdInfo> loanPrincipalLedgerList(int branchId, String subCategory, Date startDate, Date endDate, Connection con) {
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        ArrayList<MembersOdInfo> list = new ArrayList<>();
        int count = 0;
        try {

            String query1 = "select * from loanpayment where pay_date>='" + sDate + "' and pay_date<='" + eDate + "' and receipt_status='approved' and chequeStatus='cleared' ";

            Statement st1 = con.createStatement();
            ResultSet rs1 = st1.executeQuery(selectQueWithBranch(query1, branchId));
            while (rs1.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setCreditDate(rs1.getDate("pay_date"));
                obj.setStrPayCreditDate(dateObj.format(rs1.getDate("pay_date")));
                // Same split as the single-loan ledger: amount minus interestAmount, rounded
                // through dc before it is stored.
                double paid = rs1.getDouble("amount") - rs1.getDouble("interestAmount");
                if (paid > 0) {
                    obj.setCredit(Double.parseDouble(dc.format(paid)));
                }
                obj.setDescription("EMI Principal of Loan No. " + rs1.getString("loanNo"));
                obj.setPayMode(rs1.getString("pay_mode"));
                list.add(obj);
            }
            String query2 = "select * from debit_loan where date>='" + sDate + "' and date<='" + eDate + "' and status='cleared' ";
            Statement st2 = con.createStatement();
            ResultSet rs2 = st2.executeQuery(selectQueWithBranch(query2, branchId));
            while (rs2.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setCreditDate(rs2.getDate("date"));
                obj.setStrPayCreditDate(dateObj.format(rs2.getDate("date")));
                double paid = rs2.getDouble("amount");
                if (paid > 0) {
                    obj.setDebit(paid);
                }
                obj.setDescription("Loan Disburse Of Loan No. " + rs2.getString("loanNo") + " - " + db.applicantNameByShareHolderNo(rs2.getString("shareholderno"), con));
                obj.setPayMode(rs2.getString("paymentMode"));
                list.add(obj);
            }

            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    /**
     * Interest side of loan payments. Only interestAmount is credited, rounded through dc, and
     * there are no debit rows.
     */
    public ArrayList<MembersOdInfo> loanInterestLedgerList(int branchId, String subCategory, Date startDate, Date endDate, Connection con) {
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        ArrayList<MembersOdInfo> list = new ArrayList<>();
        int count = 0;
        try {
            String query1 = "select * from loanpayment where pay_date>='" + sDate + "' and pay_date<='" + eDate + "' and receipt_status='approved' and chequeStatus='cleared' ";
            // With -1 the branch condition is not added here. The query still passes through
            // selectQueWithBranch afterwards.
            if (branchId != -1) {
                query1 = query1 + " and branch_id=" + branchId + " ";
            }
            Statement st1 = con.createStatement();
            ResultSet rs1 = st1.executeQuery(selectQueWithBranch(query1, branchId));
            while (rs1.next()) {
                MembersOdInfo obj = new MembersOdInfo();
                obj.setCreditDate(rs1.getDate("pay_date"));
                obj.setStrPayCreditDate(dateObj.format(rs1.getDate("pay_date")));
                double paid = rs1.getDouble("interestAmount");
                if (paid > 0) {
                    obj.setCredit(Double.parseDouble(dc.format(paid)));
                }
                // Two extra queries run for each payment row. If the loan is not found, an empty
                // shareholder number is passed on to shareholderNameByShareHolderNo.
                String sharholderNo = shareholderNoByLoanNo(con, rs1.getString("loanNo"));
                String name = shareholderNameByShareHolderNo(con, sharholderNo);
                obj.setDescription("EMI Interest Amount of Loan No. " + rs1.getString("loanNo") + " - " + name);
                obj.setPayMode(rs1.getString("pay_mode"));
                list.add(obj);
            }

            return list;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return list;
    }

    // returns an empty string when the loan is not found or the lookup fails
    public String shareholderNoByLoanNo(Connection conn, String loanNo) {
        // If several rows share the loanNo, only the first one returned is used. A SQL NULL in
        // shareholderno comes back as null, not as an empty string.
        String shareholderNo = null;
        try {
            String qq = "SELECT shareholderno, loanNo FROM debit_loan WHERE loanNo = ?";
            try (PreparedStatement ps = conn.prepareStatement(qq)) {
                ps.setString(1, loanNo);
                ResultSet rs = ps.executeQuery();
                if (rs.next()) {
                    shareholderNo = rs.getString("shareholderno");
                    // Closing the statement also closes its result set.
                    ps.close();
                    return shareholderNo;
                } else {
                    ps.close();
                    return "";
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
