package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.context.FacesContext;
import javax.servlet.http.HttpSession;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;
import other_package.ReportInfo;

public class DataBaseReportMethods implements Serializable {

    /**
     * Keeps at most two fraction digits; used to round summed amounts.
     */
    DecimalFormat dc = new DecimalFormat("##.##");
    DataBaseMethods db = new DataBaseMethods();
    /**
     * SimpleDateFormat is not thread-safe, so this shared instance must not be used by concurrent
     * calls.
     */
    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
    String date;


    /**
     * Builds one row per DSA that is active in the dsa table and whose employee status is also
     * "active". A branchId of -1 means all branches. Serial numbers count only the rows that are
     * included. One connection is shared by all helper queries and is closed when the try block
     * ends. On an error the rows built so far are returned.
     */
    public ArrayList<ReportInfo> branchAnalysisReport(Date startDate, Date endDate, int branchId) {
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);

        ArrayList<ReportInfo> list = new ArrayList<ReportInfo>();
        ReportInfo ff = null;
        PreparedStatement st = null;
        ResultSet rr = null;
        String qq;
        int count = 1;
        try {
            try (Connection conn = DataBaseConnection.JAVAConnection()) {
                if (branchId == -1) {
                    qq = "select * from dsa where status='active'";
                    st = conn.prepareStatement(qq);
                } else {
                    qq = "select * from dsa where status='active' and branch_id=?";
                    st = conn.prepareStatement(qq);
                    // The branch id is bound as text, the same way every query in this class binds
                    // it.
                    st.setString(1, String.valueOf(branchId));
                }
                rr = st.executeQuery();
                while (rr.next()) {
                    String empStatus = db.checkEmployeeStatus(rr.getString("code"), conn);
                    if ("active".equalsIgnoreCase(empStatus)) {

                        ff = new ReportInfo();
                        ff.setsNo(count++);
                        ff.setName(rr.getString("name"));
                        ff.setDsaCode(rr.getString("code"));
                        ff.setNewMember(newMemberDepositAndLoanCloseDsaWise(sDate, eDate, ff.getDsaCode(), "shareholder_info", branchId, conn));
                        ff.setNewDeposit(newMemberDepositAndLoanCloseDsaWise(sDate, eDate, ff.getDsaCode(), "customer_info", branchId, conn));
                        ff.setNewLoanDisburse(newLoanDisburseDsaWise(sDate, eDate, ff.getDsaCode(), branchId, conn));
                        ff.setNewLoanCompleted(newMemberDepositAndLoanCloseDsaWise(sDate, eDate, ff.getDsaCode(), "loanpayment", branchId, conn));
                        ff.setTotalActivePL(db.totalActiveLoan("personalloan", ff.getDsaCode(), branchId, conn));
                        ff.setTotalActiveSL(db.totalActiveLoan("secure_loan", ff.getDsaCode(), branchId, conn));
                        ff.setTotalActiveGL(db.totalActiveLoan("grouploan", ff.getDsaCode(), branchId, conn));
                        // The overall active-loan figure is the sum of the personal, secure and
                        // group loan counts.
                        ff.setTotalActiveLoan((ff.getTotalActivePL() + ff.getTotalActiveSL()) + ff.getTotalActiveGL());
                        ff.setReceiveLoanAmount(receiveLoanEmiAmountDsaWise(sDate, eDate, ff.getDsaCode(), branchId, conn));
                        // Saving collection is the cleared receipt amount plus the cleared
                        // customer deposit amount.
                        ff.setReceiveSavingAmount(receiveDepositAmountDsaWise(sDate, eDate, ff.getDsaCode(), branchId, conn) + receiveSavingAmountDsaWise(sDate, eDate, ff.getDsaCode(), branchId, conn));
                        list.add(ff);
                    }

                }

            }
        } catch (Exception ee) {
            ee.printStackTrace();
            db.fileCreation(ee.getMessage());
        } finally {
            try {
                if (rr != null) {
                    rr.close();
                }
            } catch (Exception e) {
            }

            try {
                if (st != null) {
                    st.close();
                }
            } catch (Exception e) {
            }

        }
        return list;
    }

    /**
     * Returns 0 both when nothing matches and when the query fails.
     */
    private double receiveSavingAmountDsaWise(String sDate, String eDate, String dsaCode, int branchId, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        String qq;

        try {
            qq = "select sum(amount) from customer_deposit where date>=? and date<=? and dsa_code=? and status='approved'"
                    + " and chequeStatus='cleared' ";
            // The branch placeholder is appended last, so it must stay parameter 4, after the
            // dates and the DSA code.
            if (branchId != -1) {
                qq = qq + " and branch_id=? ";
            }
            st = conn.prepareStatement(qq);
            st.setString(1, sDate);
            st.setString(2, eDate);
            st.setString(3, dsaCode);
            if (branchId != -1) {
                st.setString(4, String.valueOf(branchId));
            }
            rr = st.executeQuery();
            if (rr.next()) {
                // A sum over no matching rows is SQL NULL, which getDouble reads as 0. The "##.##"
                // format rounds to at most two decimals, so 1234.567 comes back as 1234.57.
                return Double.parseDouble(dc.format(rr.getDouble("sum(amount)")));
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
        return 0;
    }

    private double receiveDepositAmountDsaWise(String sDate, String eDate, String dsaCode, int branchId, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        String qq;

        try {
            qq = "select sum(amount) from payment_receipt where date>=? and date<=? and dsa_code=? and receipt_status='approved'"
                    + " and chequeStatus='cleared' ";
            if (branchId != -1) {
                qq = qq + " and branch_id=? ";
            }
            st = conn.prepareStatement(qq);
            st.setString(1, sDate);
            st.setString(2, eDate);
            st.setString(3, dsaCode);
            if (branchId != -1) {
                st.setString(4, String.valueOf(branchId));
            }
            rr = st.executeQuery();
            if (rr.next()) {
                return Double.parseDouble(dc.format(rr.getDouble("sum(amount)")));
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
        return 0;
    }

    private double receiveLoanEmiAmountDsaWise(String sDate, String eDate, String dsaCode, int branchId, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        String qq;

        try {
            qq = "select sum(amount) from loanpayment where pay_date>=? and pay_date<=? and dsa_code=? and receipt_status='approved'"
                    + " and chequeStatus='cleared' ";
            if (branchId != -1) {
                qq = qq + " and branch_id=? ";
            }
            st = conn.prepareStatement(qq);
            st.setString(1, sDate);
            st.setString(2, eDate);
            st.setString(3, dsaCode);
            if (branchId != -1) {
                st.setString(4, String.valueOf(branchId));
            }
            rr = st.executeQuery();
            if (rr.next()) {
                return Double.parseDouble(dc.format(rr.getDouble("sum(amount)")));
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
        return 0;
    }

    private int newLoanDisburseDsaWise(String sDate, String eDate, String dsaCode, int branchId, Connection conn) {
        PreparedStatement st = null, stt = null;
        ResultSet rr = null, rrr = null;
        String qq = "";
        int count = 0;
        try {


            // Grouping by loanNo counts each loan once, even if it has several cleared debit rows.
            // The DSA and branch are not checked here but in the per-loan lookup below.
            String query = "select loanType,loanNo from debit_loan where date>=? and date<=? and status='cleared' group by loanNo ";
            st = conn.prepareStatement(query);
            st.setString(1, sDate);
            st.setString(2, eDate);
            rr = st.executeQuery();
            while (rr.next()) {
                qq = "";
                String loanType = rr.getString("loanType");
                String loanNo = rr.getString("loanNo");
                // the loan type names the loan table to look the disbursed loan up in
                if (loanType.equalsIgnoreCase("grouploan")) {
                    qq = "select id from grouploan where sub_loan_no=? and dsacode=? ";
                } else {
                    // loanType is used as the table name, so it must name an existing loan table
                    // whose rows have loanNo and dsacode columns.
                    qq = "select id from " + quoteIdentifier(loanType, conn) + " where loanNo=? and dsacode=?  ";
                }

                if (branchId != -1) {
                    qq = qq + " and branch_id=? ";
                }

                stt = conn.prepareStatement(qq);
                stt.setString(1, loanNo);
                stt.setString(2, dsaCode);
                if (branchId != -1) {
                    stt.setString(3, String.valueOf(branchId));
                }
                rrr = stt.executeQuery();
                if (rrr.next()) {
                    // A disbursed loan counts only if its loan row belongs to this DSA and, when
                    // filtered, this branch.
                    count = count + 1;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            db.fileCreation(e.getMessage());
        } finally {
            try {
                if (st != null) {
                    st.close();
                }
                if (rr != null) {
                    rr.close();
                }
                if (stt != null) {
                    stt.close();
                }
                if (rrr != null) {
                    rrr.close();
                }
            } catch (Exception e) {
            }
        }
        return count;
    }

    /**
     * tableName picks one of three fixed count queries. For loanpayment, only approved, cleared
     * rows with emi_no '-1' are counted. Returns 0 on error.
     */
    private int newMemberDepositAndLoanCloseDsaWise(String sDate, String eDate, String dsaCode, String tableName, int branchId, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        int count = 1;
        String query = "";
        try {
            if (tableName.equalsIgnoreCase("shareholder_info")) {
                query = "select count(id) from shareholder_info where dsacode=? and office_date>=? and office_date<=? ";
            } else if (tableName.equalsIgnoreCase("customer_info")) {
                query = "select count(id) from customer_info where dsa_code=? and office_date>=? and office_date<=? ";
            } else if (tableName.equalsIgnoreCase("loanpayment")) {
                // The trailing space keeps the optional branch clause from running into the last
                // condition.
                query = "select count(id) from loanpayment where dsa_code=? and pay_date>=? and pay_date<=? and emi_no='-1' and "
                        + " receipt_status='approved' and chequeStatus='cleared' ";
            }

            if (branchId != -1) {
                query = query + " and branch_id=? ";
            }
            st = conn.prepareStatement(query);
            st.setString(1, dsaCode);
            st.setString(2, sDate);
            st.setString(3, eDate);
            if (branchId != -1) {
                st.setString(4, String.valueOf(branchId));
            }
            rr = st.executeQuery();
            if (rr.next()) {
                // A count query always returns one row, so the trailing 0 is reached only after an
                // exception.
                return rr.getInt("count(id)");
            }

        } catch (Exception e) {
            e.printStackTrace();
            db.fileCreation(e.getMessage());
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
        return 0;
    }

    /**
     * Returns null when no account row matches or when the query fails.
     */
    public Date savingInterestUpdateDate(String accNo, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        String qq;

        try {
            qq = "select updateDate from savingaccount where accountNo=? ";
            st = conn.prepareStatement(qq);
            st.setString(1, accNo);
            rr = st.executeQuery();
            if (rr.next()) {
                return rr.getDate("updateDate");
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
        return null;
    }

    public double demandLoanEmiAmountAgentWise(Date startDate, Date endDate, String loanType, String dsaCode, Boolean overTenureLoan, Connection conn) {
        // Runs before the try block. Without a current JSF request, an existing session and an
        // Integer "branchId" attribute, this throws to the caller instead of returning 0.
        HttpSession ss = (HttpSession) FacesContext.getCurrentInstance().getExternalContext().getSession(false);
        int branchId = (int) ss.getAttribute("branchId");
        double demandAmount = 0;
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        ResultSet rr = null;
        PreparedStatement st = null;
        int sNo = 1;
        String qq = "";
        String shareHolderColumnName = "";
        double amountLeftToPaid = 0;
        try {
            // Loans whose frequency is stored as '365' or '365.0' are left out; both spellings are
            // listed to match either form. Only loans approved on or before the end date are
            // included.
            qq = "SELECT * FROM " + quoteIdentifier(loanType, conn) + " where frequency not in('365','365.0') and dsacode=? and status='Approve' and paidStatus='unpaid'"
                    + " and restructure_status='no' and approvalDate<=? ";
            st = conn.prepareStatement(qq);
            st.setString(1, dsaCode);
            st.setString(2, eDate);
            rr = st.executeQuery();

            while (rr.next()) {
                String loanNo = "";
                if (loanType.equalsIgnoreCase("grouploan")) {
                    loanNo = rr.getString("sub_loan_no");
                    shareHolderColumnName = "teamLeader";
                } else {
                    loanNo = rr.getString("loanNo");
                    shareHolderColumnName = "shareholderno";
                }
                // Total payable is EMI times terms, for example 1000 x 12 = 12000. A loan with
                // 12000 or more already paid adds nothing to the demand.
                double totPayble = rr.getDouble("emi") * rr.getDouble("terms");
                double savingTotal = rr.getDouble("extra_amount") * rr.getDouble("terms");
                double loanAmtPaid = db.loanPaidAmountByUser(loanType, loanNo, conn);
                double savingAmtPaid = db.savingPaidAmountByUser(branchId, loanNo, conn);
                amountLeftToPaid = (totPayble - loanAmtPaid);
                if (amountLeftToPaid > 0) {
                    ArrayList<LoanInfo> loanEMIList = db.loanInstallment(loanType, loanNo, conn);
                    // sum the dues of the installments falling within the period, both ends included
                    for (int l = 0; l < loanEMIList.size(); l++) {
                        // Date.equals compares exact milliseconds, so an installment matches a
                        // boundary only if both carry the same time of day.
                        if ((loanEMIList.get((int) l).getInstallDate().after(startDate) && loanEMIList.get((int) l).getInstallDate().before(endDate))
                                || (loanEMIList.get((int) l).getInstallDate().equals(startDate) || loanEMIList.get((int) l).getInstallDate().equals(endDate))) {
                            demandAmount += loanEMIList.get((int) l).getDueAmount();
                        }
                    }
                }
            }
            return demandAmount;
        } catch (Exception ee) {
            ee.printStackTrace();
            db.fileCreation(ee.getMessage());
        }
        // On an exception, the dues summed before the failure are returned.
        return demandAmount;
    }

    /**
     * The formatted dates are put straight into the SQL text as quoted literals in yyyy-MM-dd
     * form. Returns 0 on error.
     */
    public double dailyDepositCollectionBetweenDate(int branchId, Date startDate, Date endDate, Connection conn) {
        String dt = sdfForDb.format(startDate);
        String et = sdfForDb.format(endDate);
        Statement stmt = null;
        ResultSet rr = null;
        String qq = "";
        try {
            stmt = conn.createStatement();
            qq = "select sum(amount) from payment_receipt where date>='" + dt + "' and date<='" + et + "' and "
                    + "receipt_status='approved' and chequeStatus='cleared' ";

            rr = stmt.executeQuery(selectQueWithBranch(qq, branchId));
            if (rr.next()) {
                return rr.getDouble("sum(amount)");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Wraps a table name in the driver's identifier quote and doubles any quote inside it, because
     * a placeholder cannot bind a table name. With "`" as the quote, a`b becomes `a``b`. If the
     * driver reports a blank quote string (no quoting supported), the name is returned unchanged.
     */
    private String quoteIdentifier(String name, Connection conn) throws SQLException {
        String quote = conn.getMetaData().getIdentifierQuoteString();
        if (quote == null || quote.trim().isEmpty()) {
            return name;
        }
        return quote + name.replace(quote, quote + quote) + quote;
    }

}
