package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;
import other_package.ReportInfo;

/**
 * Report queries for agent (DSA) business summaries and saving deposit listings; each public
 * method opens its own connection and returns an empty or partial list on any error.
 */
public class DataBaseReportMethods implements Serializable {

    DataBaseMethods db = new DataBaseMethods();

    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Lists approved, cleared saving deposits for one DSA code in an inclusive date range;
     * branchId -1 or 0 means all branches.
     */
    public ArrayList<UserInfo> savingDepositDetails(int branchId, String sDate, String eDate, String dsaCode) {

        int count = 1;
        ArrayList<UserInfo> list1 = new ArrayList<UserInfo>();
        try {
            try (Connection conn = DataBaseConnection.JAVAConnection()) {
                String qq = "select * from customer_deposit where dsa_code=? and date>=? and date<=?"
                        + " and status='approved' and" + " chequeStatus='cleared'";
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
                    // Serial numbers start at 1 and follow result order.
                    cate.setSno(count++);
                    SimpleDateFormat fromUser = sdfForDb;
                    SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
                    // The stored yyyy-MM-dd text is shown as dd-MM-yyyy; a date that does not
                    // parse ends the loop and returns only the rows read so far.
                    cate.setStrOffcDate(myFormat.format(fromUser.parse(rr.getString("date"))));
                    cate.setEntryDate(rr.getDate("date"));
                    cate.setAmount(rr.getDouble("amount"));
                    // Each row costs two more lookups to get from account number to applicant
                    // name.
                    String shno = db.shareHolderNoBySavingAccountNO(rr.getString("account_no"));
                    cate.setName(getApplicantNameByShareHolderNo(shno));
                    cate.setUser_no(rr.getString("account_no"));
                    cate.setScheme_type("Saving Deposit");
                    list1.add(cate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list1;
    }

    /////////////******************business report between date**************************/////////////////////////////////
    public ArrayList<ReportInfo> businessReportBetweenDate(Date startDate, Date endDate, int frequency, String dsaCode, int branchId) {

        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        try {
            // All fourteen helper queries share this one connection, which closes when the block
            // ends.
            try (Connection conn = DataBaseConnection.JAVAConnection()) {

                ReportInfo ff = new ReportInfo();
                ff.setsNo(1);
                ff.setName("Personal Loan");

                ff.setNewLoanDisburse(loanDisburseAmountBetweenDate(sDate, eDate, dsaCode, frequency, "personalloan", branchId, conn));
                ff.setNewMember(loanDisburseCountBetweenDate(sDate, eDate, dsaCode, frequency, "personalloan", branchId, conn));
                list.add(ff);

                ReportInfo ff1 = new ReportInfo();
                ff1.setsNo(2);
                ff1.setName("Secure Loan");

                ff1.setNewLoanDisburse(loanDisburseAmountBetweenDate(sDate, eDate, dsaCode, frequency, "secure_loan", branchId, conn));
                ff1.setNewMember(loanDisburseCountBetweenDate(sDate, eDate, dsaCode, frequency, "secure_loan", branchId, conn));
                list.add(ff1);

                ReportInfo ff2 = new ReportInfo();
                ff2.setsNo(3);
                ff2.setName("Group Loan");

                ff2.setNewLoanDisburse(loanDisburseAmountBetweenDate(sDate, eDate, dsaCode, frequency, "grouploan", branchId, conn));
                ff2.setNewMember(loanDisburseCountBetweenDate(sDate, eDate, dsaCode, frequency, "grouploan", branchId, conn));
                list.add(ff2);

                ReportInfo ff3 = new ReportInfo();
                ff3.setsNo(4);
                ff3.setName("DD");

                ff3.setNewLoanDisburse(depositAmountBetweenDate(sDate, eDate, dsaCode, frequency, "DD", branchId, conn));
                ff3.setNewMember(depositCountBetweenDate(sDate, eDate, dsaCode, frequency, "DD", branchId, conn));
                list.add(ff3);

                ReportInfo ff4 = new ReportInfo();
                ff4.setsNo(5);
                ff4.setName("RD");

                ff4.setNewLoanDisburse(depositAmountBetweenDate(sDate, eDate, dsaCode, frequency, "RD", branchId, conn));
                ff4.setNewMember(depositCountBetweenDate(sDate, eDate, dsaCode, frequency, "RD", branchId, conn));
                list.add(ff4);

                ReportInfo ff5 = new ReportInfo();
                ff5.setsNo(6);
                ff5.setName("FD");

                ff5.setNewLoanDisburse(depositAmountBetweenDate(sDate, eDate, dsaCode, frequency, "FD", branchId, conn));
                ff5.setNewMember(depositCountBetweenDate(sDate, eDate, dsaCode, frequency, "FD", branchId, conn));
                list.add(ff5);

                ReportInfo ff6 = new ReportInfo();
                ff6.setsNo(7);
                ff6.setName("MIS");

                ff6.setNewLoanDisburse(depositAmountBetweenDate(sDate, eDate, dsaCode, frequency, "MIS", branchId, conn));
                ff6.setNewMember(depositCountBetweenDate(sDate, eDate, dsaCode, frequency, "MIS", branchId, conn));
                list.add(ff6);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Sums approved, cleared receipts for non-pending accounts of one scheme. Both date bounds are
     * inclusive and compared as yyyy-MM-dd text. Any error yields 0.
     */
    private int depositAmountBetweenDate(String sDate, String eDate, String dsaCode, int frequency, String schemeType, int branchId, Connection conn) {
        int val = 0;
        String qq = "";
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String dsaParam = null;
            qq = "select sum(amount) from customer_info inner join payment_receipt where customer_info.scheme_type='" + schemeType + "' and customer_info.user_no="
                    + "payment_receipt.user_no and customer_info.account_status!='pending' and payment_receipt.date>='" + sDate + "' and payment_receipt.date"
                    + "<='" + eDate + "' and payment_receipt.receipt_status='approved' and payment_receipt.chequeStatus='cleared' ";
            // Frequency -1 or 0 means no frequency filter.
            if (frequency != -1 && frequency != 0) {
                qq += " and frequency=" + frequency + " ";
            }
            // DSA code "-1" or "all", in any case, means every agent. The only placeholder is
            // added here, so it is always parameter 1.
            if (!dsaCode.equalsIgnoreCase("-1") && !dsaCode.equalsIgnoreCase("all")) {
                qq += " and customer_info.dsa_code=? ";
                dsaParam = dsaCode;
            }
            // Unlike savingDepositDetails, only -1 skips the branch filter here; 0 filters for
            // branch 0.
            if (branchId != -1) {
                qq += " and payment_receipt.branch_id='" + branchId + "' ";
            }
            st = conn.prepareStatement(qq);
            if (dsaParam != null) {
                st.setString(1, dsaParam);
            }
            rr = st.executeQuery();
            if (rr.next()) {
                // The label must match the select expression text. When no rows match, SUM is NULL
                // and getInt returns 0.
                val = rr.getInt("sum(amount)");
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
        return val;
    }

    /**
     * Counts accounts by office_date (opening date), not by receipt date, so this count and the
     * amount above can cover different accounts.
     */
    private int depositCountBetweenDate(String sDate, String eDate, String dsaCode, int frequency, String schemeType, int branchId, Connection conn) {
        int val = 0;
        String qq = "";
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String dsaParam = null;
            qq = "select count(*) from customer_info where scheme_type='" + schemeType + "' and account_status!='pending' and customer_info.office_date>='" + sDate + "' and "
                    + "customer_info.office_date <='" + eDate + "' ";
            if (frequency != -1 && frequency != 0) {
                qq += " and frequency=" + frequency + " ";
            }
            if (!dsaCode.equalsIgnoreCase("-1") && !dsaCode.equalsIgnoreCase("all")) {
                qq += " and dsa_code=? ";
                dsaParam = dsaCode;
            }
            if (branchId != -1) {
                qq += " and customer_info.branch_id='" + branchId + "' ";
            }
            st = conn.prepareStatement(qq);
            if (dsaParam != null) {
                st.setString(1, dsaParam);
            }
            rr = st.executeQuery();
            if (rr.next()) {
                val = rr.getInt("count(*)");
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
        return val;
    }

    /**
     * loanType is used directly as a table name, so that table must have loanNo, status and
     * dsacode columns.
     */
    private int loanDisburseAmountBetweenDate(String sDate, String eDate, String dsaCode, int frequency, String loanType, int branchId, Connection conn) {
        int val = 0;
        String qq = "";
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String dsaParam = null;
            // Group loans link disbursements through sub_loan_no, not loanNo.
            if (loanType.equalsIgnoreCase("grouploan")) {
                qq = "select sum(amount) from debit_loan inner join grouploan where grouploan.sub_loan_no=debit_loan.loanNo ";
            } else {
                qq = "select sum(amount) from debit_loan inner join " + loanType + " where " + loanType + ".loanNo=debit_loan.loanNo  ";
            }

            // Only loans with status 'Approve' and disbursement rows with status 'cleared' count.
            // Both dates are inclusive.
            qq += " and " + loanType + ".status='Approve' and debit_loan.date>='" + sDate + "' and debit_loan.date<='" + eDate + "' and debit_loan.status='cleared' ";
            if (frequency != -1 && frequency != 0) {
                qq += " and frequency=" + frequency + " ";
            }
            if (!dsaCode.equalsIgnoreCase("-1") && !dsaCode.equalsIgnoreCase("all")) {
                qq += " and " + loanType + ".dsacode=? ";
                dsaParam = dsaCode;
            }
            if (branchId != -1) {
                qq += " and debit_loan.branch_id='" + branchId + "' ";
            }
            st = conn.prepareStatement(qq);
            if (dsaParam != null) {
                st.setString(1, dsaParam);
            }
            rr = st.executeQuery();
            if (rr.next()) {
                val = rr.getInt("sum(amount)");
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
        return val;
    }

    /**
     * Counts distinct disbursed loans with the same filters as loanDisburseAmountBetweenDate; the
     * two queries must stay in step.
     */
    private int loanDisburseCountBetweenDate(String sDate, String eDate, String dsaCode, int frequency, String loanType, int branchId, Connection conn) {
        int val = 0;
        String qq = "";
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String dsaParam = null;
            if (loanType.equalsIgnoreCase("grouploan")) {
                qq = "select debit_loan.loanNo from debit_loan inner join grouploan where grouploan.sub_loan_no=debit_loan.loanNo ";
            } else {
                qq = "select debit_loan.loanNo from debit_loan inner join " + loanType + " where " + loanType + ".loanNo=debit_loan.loanNo  ";
            }

            qq += " and " + loanType + ".status='Approve' and debit_loan.date>='" + sDate + "' and debit_loan.date<='" + eDate + "' and debit_loan.status='cleared' ";
            if (frequency != -1 && frequency != 0) {
                qq += " and frequency=" + frequency + " ";
            }
            if (!dsaCode.equalsIgnoreCase("-1") && !dsaCode.equalsIgnoreCase("all")) {
                qq += " and " + loanType + ".dsacode=? ";
                dsaParam = dsaCode;
            }
            if (branchId != -1) {
                qq += " and debit_loan.branch_id='" + branchId + "' ";
            }
            // Grouping makes a loan with several disbursement rows count once. For example, three
            // debit_loan rows for one loanNo add 1, not 3.
            qq += " group by debit_loan.loanNo";
            System.out.println(qq);
            st = conn.prepareStatement(qq);
            if (dsaParam != null) {
                st.setString(1, dsaParam);
            }
            rr = st.executeQuery();
            // one row per distinct loan number
            while (rr.next()) {
                val++;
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
        return val;
    }

}
