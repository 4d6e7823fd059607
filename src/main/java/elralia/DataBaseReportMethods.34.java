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
import main_package.LoanInfo;
import main_package.UserInfo;

public class DataBaseReportMethods implements Serializable {

            /**
             * "##.##" keeps at most two decimals and drops trailing zeros.
             */
            DecimalFormat dc = new DecimalFormat("##.##");
    /**
     * Shared by all methods. SimpleDateFormat keeps state while formatting, so one instance must
     * not serve concurrent calls.
     */
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
DataBaseMethods db = new DataBaseMethods();
    
       /**
        * Lists unpaid, approved loans of one branch that were due before startDate, in loan-number
        * order. Each loan carries its payment status on startDate and, optionally, its outstanding
        * penalty.
        */
       public ArrayList<LoanInfo> loanSummaryDateWise(int branchId, Date startDate, Connection conn, String selectPenalty) {
        Statement stt = null;
        ResultSet ss = null;
        Date dd = null;
        int days = 0, mnth = 0;
        ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();

        int count = 1;
        double aa = 0, dueAmount = 0, penaltyAmount = 0, penaltyPaid = 0, penaltyDue = 0, penaltyDiscount = 0;


        try {
            stt = conn.createStatement();
            String query = "select * from personalloan where   paidStatus='unpaid' and status='Approve' and branch_id='" + branchId + "' order by loanNo asc";
            ss = stt.executeQuery(query);
            while (ss.next()) {

                LoanInfo info = new LoanInfo();

                String shno = "", loanNo = "";
                shno = ss.getString("shareholderno");
                loanNo = ss.getString("loanNo");
                UserInfo uu = new DataBaseMethods().userInfoByShareHolderNo(shno, conn);

                info.setLoanNo(loanNo);
                info.setContactNo(uu.getContactNo());
                info.setSno(count++);
                info.setId(ss.getString("id"));
                info.setLoanAmount(ss.getString("loanAmount"));
                info.setRequestDate(ss.getDate("requestDate"));
                info.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));
                info.setIntrestPaid(new DataBaseMethods().totalIntrestPaidByLoanNo(info.getLoanNo()));
                info.setPrincipalPaid(new DataBaseMethods().totalPrincipalPaidByLoanNo(info.getLoanNo()));
                info.setApprovalDate(ss.getDate("approvalDate"));
                info.setEmiAmount(ss.getDouble("emi"));
                info.setApplicantName(uu.getFirst_applicantName());
                info.setLoanNo(ss.getString("loanNo"));
                // loanAmount is stored as text and parsed here. A non-numeric value throws and
                // ends the scan.
                info.setPrincipalBalance(Double.parseDouble(info.getLoanAmount()) - info.getPrincipalPaid());
                double paidAmount = new DataBaseMethods().loanPaidAmountByparticularDate(startDate, loanNo);
                if (ss.getDate("emi_due_date") != null) {
                    dd = ss.getDate("emi_due_date");
                } else {
                    dd = ss.getDate("approvalDate");
                }

                // A frequency of "365" or "365.0" marks a daily loan, shown as "P.D". Any other
                // text, "365.00" included, is treated as monthly.
                if (ss.getString("frequency").equals("365.0") || ss.getString("frequency").equals("365")) {
                    info.setDueAmount(ss.getDouble("emi"));
                    info.setStatus("P.D");


                } else {
                    info.setDuePaidAmountinMonth(ss.getDouble("emi"));
                    info.setStatus(ss.getDouble("emi") + " (Month) ");

                }

                // paidAmount covers only payments made on startDate itself. A payment above zero
                // but below the EMI matches none of these checks and leaves amountStatus and
                // colorStatus unset.
                if (paidAmount == ss.getDouble("emi")) {
                    info.setAmountStatus(paidAmount + "");
                    info.setColorStatus("CLEAR");
                }

                if (paidAmount == 0) {

                    if (ss.getString("frequency").equals("365.0") || ss.getString("frequency").equals("365")) {
                        info.setDueInPaidAmount(ss.getDouble("emi"));
                    }
                    info.setAmountStatus("NO");
                    info.setColorStatus("NO");

                }
                // An excess of exactly one more EMI counts as cleared, with clearAmount set to one
                // EMI. Any other excess is an advance. With an EMI of 500, a payment of 1000 is
                // CLEAR and 1200 is "700.0 ADV.".
                if (paidAmount > ss.getDouble("emi")) {
                    if ((paidAmount - ss.getDouble("emi")) == ss.getDouble("emi")) {
                        info.setClearAmount(ss.getDouble("emi"));
                        info.setAmountStatus("CLEAR");
                        info.setColorStatus("CLEAR");
                    } else {
                        double advance = (paidAmount - ss.getDouble("emi"));
                        info.setAmount(advance);
                        info.setAmountStatus(String.valueOf(advance) + " ADV. ");
                        info.setColorStatus("ADV");
                    }

                }

                // Penalty figures are fetched only for the exact text "withPenalty". Any other
                // value, including a different case, skips them and leaves penaltyDue at its
                // default.
                if(selectPenalty.equals("withPenalty")){
                        penaltyAmount = db.calculatePenaltyAndChequeBounceCharges(loanNo, "Penalty", "personalloan", conn);
                
                penaltyPaid = db.totalPaidPenaltyAndChequeBounceCharges(loanNo, "Penalty", conn);
                penaltyDiscount = db.discountOnPenaltyByLoanNo(loanNo);
                
                penaltyDue = penaltyAmount - penaltyPaid;
                // Rounds to at most two decimals through the "##.##" format. For example, 150.5 -
                // 40.256 = 110.244 becomes 110.24.
                info.setPenaltyDue(Double.valueOf(dc.format(penaltyDue)));
                info.setCheckpenaltystatus(true);           // table datewise with penalty
                }else{
                info.setCheckpenaltystatus(false);          
                }

                // A loan is listed only when its due date falls strictly before startDate. The
                // approval date stands in when no due date is set. A loan due on startDate is left
                // out.
                if (startDate.after(dd)) {
                    list.add(info);
                }

            }
        } catch (Exception e) {
            // Any failure ends the scan, and the rows gathered so far are still returned.
            e.printStackTrace();
        } finally {
            try {

                if (stt != null) {
                    stt.close();
                }
                if (ss != null) {
                    ss.close();
                }
            } catch (Exception e) {
            }
        }

        return list;

    }
       
       /**
        * Lists only loans paid in advance on startDate, meaning more than one EMI but not exactly
        * two, that were also due before startDate.
        */
       public ArrayList<LoanInfo> selectedLoanSummaryForAdvance(int branchId, Date startDate, Connection conn, String selectPenalty) {
        Statement stt = null;
        ResultSet ss = null;
        Date dd = null;
        int days = 0, mnth = 0;
        ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();

        int count = 1;
        double aa = 0, dueAmount = 0;


        try {
            stt = conn.createStatement();
            String query = "select * from personalloan where   paidStatus='unpaid' and status='Approve' and branch_id='" + branchId + "' order by loanNo asc";
            ss = stt.executeQuery(query);
            while (ss.next()) {

                LoanInfo info = new LoanInfo();

                String shno = "", loanNo = "";
                shno = ss.getString("shareholderno");
                loanNo = ss.getString("loanNo");
                UserInfo uu = new DataBaseMethods().userInfoByShareHolderNo(shno, conn);

                info.setLoanNo(loanNo);
                info.setContactNo(uu.getContactNo());
                info.setId(ss.getString("id"));
                info.setLoanAmount(ss.getString("loanAmount"));
                info.setRequestDate(ss.getDate("requestDate"));
                info.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));
                info.setIntrestPaid(new DataBaseMethods().totalIntrestPaidByLoanNo(info.getLoanNo()));
                info.setPrincipalPaid(new DataBaseMethods().totalPrincipalPaidByLoanNo(info.getLoanNo()));
                info.setApprovalDate(ss.getDate("approvalDate"));
                info.setEmiAmount(ss.getDouble("emi"));
                info.setApplicantName(uu.getFirst_applicantName());
                info.setLoanNo(ss.getString("loanNo"));
                info.setPrincipalBalance(Double.parseDouble(info.getLoanAmount()) - info.getPrincipalPaid());
                double paidAmount = new DataBaseMethods().loanPaidAmountByparticularDate(startDate, loanNo);

                if (ss.getString("frequency").equals("365.0") || ss.getString("frequency").equals("365")) {
                    info.setDueAmount(ss.getDouble("emi"));
                    info.setStatus("P.D");


                } else {
                    info.setStatus(ss.getDouble("emi") + " (Month) ");

                }

                if (paidAmount == ss.getDouble("emi")) {
                    info.setClearAmount(paidAmount);
                    info.setAmountStatus("CLEAR");
                }

                if (paidAmount == 0) {

                    info.setDueInPaidAmount(ss.getDouble("emi"));
                    info.setAmountStatus("NO");

                }
                if (ss.getDate("emi_due_date") != null) {
                    dd = ss.getDate("emi_due_date");
                } else {
                    dd = ss.getDate("approvalDate");
                }
                // Exactly two EMIs is skipped here, so that case can only show up in the
                // due-payment list. With an EMI of 500, a payment of 1200 gives an advance of 700.
                if (paidAmount > ss.getDouble("emi")) {
                    if ((paidAmount - ss.getDouble("emi")) == ss.getDouble("emi")) {
                    } else {
                        double advance = (paidAmount - ss.getDouble("emi"));
                        info.setAmount(advance);
                        info.setAmountStatus(String.valueOf(advance) + " ADV. ");
                        // sno is counted only for rows that are added, so the numbers in this list
                        // run without gaps.
                        if (startDate.after(dd)) {
                            info.setSno(count++);
                            list.add(info);
                        }
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                if (stt != null) {
                    stt.close();
                }
                if (ss != null) {
                    ss.close();
                }
            } catch (Exception e) {
            }
        }

        return list;

    }
       
       /**
        * Lists loans due before startDate that had nothing paid on that date, or exactly two EMIs
        * paid.
        */
       public ArrayList<LoanInfo> selectedLoanSummaryForduePayment(int branchId, Date startDate, Connection conn, String selectPenalty) {
        Statement stt = null;
        ResultSet ss = null;
        Date dd = null;
        int days = 0, mnth = 0;
        ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();

        int count = 1;
        double aa = 0, dueAmount = 0;


        try {
            stt = conn.createStatement();
            String query = "select * from personalloan where   paidStatus='unpaid' and status='Approve' and branch_id='" + branchId + "' order by loanNo asc";
            ss = stt.executeQuery(query);
            while (ss.next()) {

                LoanInfo info = new LoanInfo();

                String shno = "", loanNo = "";
                shno = ss.getString("shareholderno");
                loanNo = ss.getString("loanNo");
                UserInfo uu = new DataBaseMethods().userInfoByShareHolderNo(shno, conn);

                info.setLoanNo(loanNo);
                info.setContactNo(uu.getContactNo());
                info.setSno(count++);
                info.setId(ss.getString("id"));
                info.setLoanAmount(ss.getString("loanAmount"));
                info.setRequestDate(ss.getDate("requestDate"));
                info.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));
                info.setIntrestPaid(new DataBaseMethods().totalIntrestPaidByLoanNo(info.getLoanNo()));
                info.setPrincipalPaid(new DataBaseMethods().totalPrincipalPaidByLoanNo(info.getLoanNo()));
                info.setApprovalDate(ss.getDate("approvalDate"));
                info.setEmiAmount(ss.getDouble("emi"));
                info.setApplicantName(uu.getFirst_applicantName());
                info.setLoanNo(ss.getString("loanNo"));
                info.setPrincipalBalance(Double.parseDouble(info.getLoanAmount()) - info.getPrincipalPaid());
                double paidAmount = new DataBaseMethods().loanPaidAmountByparticularDate(startDate, loanNo);
                if (ss.getDate("emi_due_date") != null) {
                    dd = ss.getDate("emi_due_date");
                } else {
                    dd = ss.getDate("approvalDate");
                }

                if (paidAmount == 0 || paidAmount - ss.getDouble("emi") == ss.getDouble("emi")) {

                    // Only daily loans get a due figure and an amountStatus, set to the EMI as
                    // text such as "500.0". Monthly loans are listed with both unset.
                    if (ss.getString("frequency").equals("365.0") || ss.getString("frequency").equals("365")) {

                        info.setDueInPaidAmount(ss.getDouble("emi"));
                        info.setAmountStatus(ss.getDouble("emi") + "");
                        
                 
                    }

                    if (startDate.after(dd)) {
                        list.add(info);
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {

                if (stt != null) {
                    stt.close();
                }
                if (ss != null) {
                    ss.close();
                }
            } catch (Exception e) {
            }
        }

        return list;

    }

    /**
     * Sums approved, cleared, non-restructured payments for one loan on startDate. Returns 0.0
     * when none match, since getDouble reads the NULL of an empty SUM as 0. Also returns 0.0 on
     * any error.
     */
    public double loanPaidAmountByparticularDate(int branchId,Date startDate, String loanNo)  {

        double paidAmount = 0.0;

        try (Connection conn = DataBaseConnection.JAVAConnection()) {


            String query = "select sum(amount) from loanpayment where pay_date=? and loanNo=? and restructure='No' and receipt_status='approved' and chequeStatus='cleared' ";
            PreparedStatement st = conn.prepareStatement(selectQueWithBranch(query, branchId));
            // pay_date must equal this timestamp exactly, time of day included.
            st.setTimestamp(1, new Timestamp(startDate.getTime()));
            st.setString(2, loanNo);
            ResultSet rr = st.executeQuery();

            if (rr.next()) {
                paidAmount = rr.getDouble(1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        return paidAmount;
    }
       
    /**
     * Lists pending loan requests made from the app, numbered from 1 in the order read.
     */
    public ArrayList<UserInfo> LoanReqApp( int branchId) {

        ArrayList<UserInfo> list = new ArrayList<UserInfo>();
        

        int count = 1;
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            Statement st = conn.createStatement();

            String query = "select * from loan_request_from_app where status='pending' ";
            
            ResultSet rr = st.executeQuery(selectQueWithBranch(query, branchId));

            while (rr.next()) {

                UserInfo cate = new UserInfo();

                cate.setSno(count++);
                cate.setId(rr.getString("id"));
                cate.setShareHolderNo(rr.getString("share_holder_no"));
                cate.setFirst_applicantName(db.firstApplicantNameBySHNo(cate.getShareHolderNo(), conn));
                cate.setType(rr.getString("loan_type"));
                cate.setStrOffcDate(dateObj.format(rr.getDate("request_date")));
                cate.setAmount(rr.getDouble("amount"));
                cate.setFrequency(rr.getInt("frequency"));
                cate.setFrequencyLabel(db.frequencyLabel(String.valueOf(cate.getFrequency())));
                cate.setTerms(rr.getInt("terms"));

                list.add(cate);


            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return list;
    }
    
    // Returns 0 when the request was cancelled, 1 otherwise
    public int deleteLoanReqByApp(String id) {

        int r = 0;

        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            PreparedStatement st = conn.prepareStatement("update loan_request_from_app set status='cancelled' where id=?");
            st.setString(1, id);
            r = st.executeUpdate();
            if (r > 0) {
                return 0;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;
    }
    
    /**
     * Distinct employees who recorded app payments in the branch, kept only when their login
     * status is "active", ignoring case.
     */
    public ArrayList<SelectItem> empList(int branchId) {

        ArrayList<SelectItem> list = new ArrayList<SelectItem>();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            Statement st = conn.createStatement();

            String qq = "select employee from loan_payment_from_app where branch_id='" + branchId + "' group by employee";
            ResultSet rr = st.executeQuery(qq);

            while (rr.next()) {

                if (db.checkEmployeeStatusInLoginTable(rr.getString("employee"), conn).equalsIgnoreCase("active")) {

                    SelectItem cate = new SelectItem();

                    cate.setLabel(rr.getString("employee"));
                    cate.setValue(rr.getString("employee"));


                    list.add(cate);
                }
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
        return list;
    }
    
    /**
     * Distinct loan types among the branch's app payments, each used as both label and value.
     */
    public ArrayList<SelectItem> loanList(int branchId) {

        ArrayList<SelectItem> list = new ArrayList<SelectItem>();
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            Statement st = conn.createStatement();

            String qq = "select loan_type from loan_payment_from_app where branch_id='" + branchId + "' group by loan_type";
            ResultSet rr = st.executeQuery(qq);

            while (rr.next()) {

                SelectItem cate = new SelectItem();

                cate.setLabel(rr.getString("loan_type"));
                cate.setValue(rr.getString("loan_type"));


                list.add(cate);
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
        return list;
    }

}
