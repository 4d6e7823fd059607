package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.faces.model.SelectItem;
import main_package.DataBaseMethods;
import main_package.UserInfo;

/**
 * Builds report data from the database, such as upcoming EMI and deposit due
 * entries for a branch and date range.
 */
public class DataBaseReportMethods implements Serializable{

    DecimalFormat dc = new DecimalFormat("##.##");
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();

    /**
     * Collects unpaid installments due between sDate and eDate for one branch. The category picks
     * the source: any text containing "loan" reads the loan tables, "rd/fd" or "rd" reads RD
     * accounts, and "DDS" reads DD accounts. Any exception is printed and the list built so far is
     * returned. The connection is left open.
     */
    public ArrayList<UserInfo> allUpcomingEMIForAutoMsgReminder(int branchId, Date sDate, Date eDate, String category, Connection conn) {

        Timestamp startDate = new Timestamp(sDate.getTime());
        Timestamp endDate = new Timestamp(eDate.getTime());
        // Time is zeroed so that later before/equals/after checks compare whole days in the
        // default time zone.
        startDate.setHours(00);
        startDate.setMinutes(00);
        startDate.setSeconds(00);
        startDate.setNanos(0);

        endDate.setHours(00);
        endDate.setMinutes(00);
        endDate.setSeconds(00);
        endDate.setNanos(0);


        ArrayList<UserInfo> list = new ArrayList<>();
        Statement st = null;
        ResultSet rr = null;

        int count = 0;
        int ff = 0;
        boolean checkGroupLoanEmi = false;

        try {
            st = conn.createStatement();

            if (category.toLowerCase().contains("loan")) {


                String loanType = "";
                ArrayList<SelectItem> myList = new ArrayList<>();
                myList.add(new SelectItem("personalloan", "Personal Loan"));
                myList.add(new SelectItem("grouploan", "Group Loan"));
                myList.add(new SelectItem("secure_loan", "Secure Loan"));
                for (SelectItem lt : myList) {

                    loanType = String.valueOf(lt.getValue());

                    //QUERYS


                    String query = "";


                    if (!loanType.equals("grouploan")) {

                        query = "select * from " + loanType + " INNER JOIN shareholder_info on " + loanType + ".shareholderno=shareholder_info.shareholderno where " + loanType + ".status='approve' and " + loanType + ".paidStatus='unpaid' and  shareholder_info.branch_id='" + branchId + "' ";

                    } else {
                        query = "select * from " + loanType + " INNER JOIN shareholder_info on " + loanType + ".teamLeader=shareholder_info.shareholderno where " + loanType + ".status" + "='approve' and " + loanType + ".paidStatus='unpaid' and shareholder_info.branch_id='" + branchId + "' order by loanNo asc";

                    }

                    // Running a new query on st closes its previous ResultSet, so each result set
                    // is read to the end before the next executeQuery.
                    rr = st.executeQuery(query);
                    while (rr.next()) {
                        String loanNo = "";
                        if (loanType.equals("grouploan")) {
                            loanNo = rr.getString("sub_loan_no");
                        } else {
                            loanNo = rr.getString("loanNo");
                        }
                        checkGroupLoanEmi = db.checkGroupLoanEmiFromTable(loanNo, conn);

                        double paidAmount = db.loanPaidAmountByUser(loanType, loanNo, conn);

                        int terms = rr.getInt("terms");
                        int frequency = rr.getInt("frequency");
                        double emi = rr.getDouble("emi");
                        Date installDate = null;
                        // Integer division gives the day step, e.g. 12 gives 30, 52 gives 7 and
                        // 365 gives 1. A frequency of 0 throws ArithmeticException, which ends the
                        // whole scan.
                        int j = 365 / frequency;
                        if (rr.getDate("emi_due_date") == null) {
                            // Without a due date the schedule is not stepped back, so the first
                            // pass lands one period after approval.
                            installDate = rr.getDate("approvalDate");
                        } else {
                            installDate = rr.getDate("emi_due_date");

                            // step back one period so the first loop pass lands on the due date
                            if (frequency == 12) {
                                installDate.setMonth(installDate.getMonth() - 1);
                            } else {
                                installDate.setDate(installDate.getDate() - j);
                            }
                        }

                        double tot = 0d;

                        for (int i = 1; i <= terms; i++) {
                            UserInfo ll = new UserInfo();

                            // Payments are used up term by term in order. For example, 2500 paid
                            // against an EMI of 1000 gives two Paid terms, then a Due of 500, then
                            // full EMIs.
                            if (paidAmount >= emi) {

                                ll.setStatus("Paid");
                                // The value is rounded to at most two decimals, with
                                // DecimalFormat's default half-even mode, e.g. 1234.567 becomes
                                // 1234.57.
                                paidAmount = Double.parseDouble(dc.format(paidAmount - emi));

                            } else {

                                ll.setStatus("Due");
                                // extra_amount is added to every Due term, not just the first.
                                ll.setAmount(Double.parseDouble(dc.format((emi - paidAmount))) + rr.getDouble("extra_amount"));
                                paidAmount = 0;

                            }
                            // dt refers to the same object as installDate, so advancing dt also
                            // moves the base for the next pass; this is what makes the dates step
                            // forward.
                            Date dt = installDate;
                            if (rr.getDate("emi_due_date") == null && checkGroupLoanEmi == false) {

                                dt.setDate(dt.getDate() + j);
                            } else if (frequency == 12 && checkGroupLoanEmi == false) {
                                dt.setMonth(dt.getMonth() + 1);

                            } else {

                                if (checkGroupLoanEmi == true) {

                                    // Dates taken from the table replace dt and do not move
                                    // installDate.
                                    dt = db.groupLoanEmiDateFromTable(i, loanNo, conn);

                                } else {

                                    dt.setDate(dt.getDate() + j);

                                }
                            }

                            // tillDue is a running total of Due amounts on or before endDate for
                            // this loan.
                            if ((dt.before(endDate) || dt.equals(endDate)) && ll.getStatus().equalsIgnoreCase("due")) {
                                tot = tot + ll.getAmount();

                                ll.setTillDue(tot);
                            }
                            ll.setLoanNo(loanNo);

                            int m = db.totalEMIPaidByLoanNo(ll.getLoanNo(), conn);
                            int n = terms - m;
                            // Written as terms=paid/remaining, e.g. 12=5/7.
                            ll.setUpcomingDetail(terms + "=" + m + "/" + n);
                            ll.setId(rr.getString("id"));
                            if (frequency == 365) {

                                ll.setChq_ddNo("Daily Loan");

                            } else {

                                ll.setChq_ddNo(loanType);

                            }
                            String code = db.centerNameById(rr.getString("center"), conn);
                            // Only the first two parts of "code/name" are used; without a "/" the
                            // center fields stay unset.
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
                            // The date is parsed back from its dd/MM/yyyy text so that the stored
                            // entry date has no time part.
                            ll.setEntryDate(dateObj.parse(ll.getEntryDateStr()));
                            ll.setFrequency(rr.getInt("frequency"));
                            ll.setLoanAmount(rr.getDouble("loanAmount"));
                            ll.setLoanDisburseDate(db.loanDisburseDateByLoanNo(loanNo, conn));
                            ll.setStrLoanDisburseDate(new SimpleDateFormat("dd/MM/yyyy").format(ll.getLoanDisburseDate()));

                            ll.setDetail(ll.getFirst_applicantName() + " Loan No. " + loanNo + " EMI Rs. " + ll.getAmount() + "/- Due Date is " + ll.getEntryDateStr());
                            // Dates only increase within one loan, so the first date after endDate
                            // ends that loan's terms.
                            if (((dt.after(startDate) || dt.equals(startDate)) && (dt.before(endDate) || dt.equals(endDate)))) {
                                list.add(ll);
                            } else if (dt.after(endDate)) {
                                break;
                            }
                        }
                    }
                }
            }





            //SUBSCRIPTION

            //RD & FD
            String query = "";
            ResultSet rs = null;

            if (category.equalsIgnoreCase("rd/fd") || category.equalsIgnoreCase("rd")) {
                query = "select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.account_status='active'";
                query = query + " and shareholder_info.branch_id='" + branchId + "'";



                rs = st.executeQuery(query);
                while (rs.next()) {
                    int i = 0;
                    String userNo = rs.getString("customer_info.user_no");
                    Date offcdt = rs.getDate("customer_info.office_date");
                    int terms = rs.getInt("customer_info.terms");
                    int frequency = rs.getInt("customer_info.frequency");
                    double instlmnt_amnt = rs.getDouble("customer_info.installment_amount");
                    double intrst = rs.getDouble("customer_info.interest");
                    double paidAmount = db.paidAmountByUser(rs.getString("customer_info.user_no"), conn);


                    //calculations////////////////////
                    double mnthly_intrst = intrst / frequency;
                    double instlmnt = instlmnt_amnt;
                    int term = terms;
                    int x = 0;
                    int y = 1;
                    int z = 0;

                    // The calendar frequencies set y, the number of months per installment. The
                    // others set z, the number of days per installment, e.g. 36 a year gives every
                    // 10 days and 13 a year gives every 28 days. An unlisted frequency keeps y=1
                    // and z=0.
                    if (frequency == 4) {//quarterly
                        y = 4;
                    } else if (frequency == 2) {//half-yearly
                        y = 6;
                    } else if (frequency == 1) {//yearly
                        y = 12;
                    } else if (frequency == 12) {//monthly
                        y = 1;
                    } else if (frequency == 365) {
                        z = 1;
                    } else if (frequency == 36) {
                        z = 10;



                    } else if (frequency == 24) {
                        z = 15;
                    } 
                    else if (frequency == 52) {
                        z = 7;



                    } else if (frequency == 26) {
                        z = 14;
                    } else if (frequency == 13) {
                        z = 28;
                    }




                    if (rs.getString("customer_info.scheme_type").equals("RD")) {//for rd

                        boolean checkEMIForward = db.checkGroupLoanEmiFromTable(userNo, conn);
                        // The day of month of the opening date, read before offcdt is reassigned
                        // below.
                        int d = offcdt.getDate();
                        for (i = 1; i <= terms; i++) {//installments of tenure
                            UserInfo ll = new UserInfo();

                            ll.setId(rs.getString("id"));

                            if (checkEMIForward == false) {
                                // The entry date is recorded before advancing, so the first RD
                                // installment falls on office_date itself.
                                ll.setEntryDateStr(dateObj.format(offcdt));
                                ll.setEntryDate(offcdt);

                                if (frequency == 12 || frequency == 4 || frequency == 2 || frequency == 1 ) {
                                    offcdt = db.createDate2(offcdt, y, term, d, rs.getDate("customer_info.office_date"));
                                } else {
                                    offcdt = db.createDate3(offcdt, z);
                                }
                            } else {

                                offcdt = db.groupLoanEmiDateFromTable(i, userNo, conn);
                                ll.setEntryDateStr(dateObj.format(offcdt));
                                ll.setEntryDate(offcdt);

                            }

                            //checking with paid amount
                            if (paidAmount >= instlmnt) {
                                ll.setPaidAmount(instlmnt);

                                ll.setStatus("Paid");

                            } else if (paidAmount < instlmnt && paidAmount > 0) {
                                ll.setAmount(instlmnt - paidAmount);
                                ll.setPaidAmount(paidAmount);
                                ll.setStatus("Due");

                            } else {
                                ll.setAmount(instlmnt);
                                ll.setStatus("Due");
                            }
                            // paidAmount can go negative here. From then on the final branch
                            // applies and every later term is Due for the full installment.
                            paidAmount = paidAmount - instlmnt;


                            ///interest calculations//////
                            instlmnt_amnt = instlmnt_amnt + Math.round(instlmnt_amnt * (mnthly_intrst / 100d));

                            // make the end date inclusive by moving it one day ahead, only once
                            if (ff == 0) {

                                int iii = endDate.getDate();
                                endDate.setDate(iii + 1);
                            }
                            ff++;

                            // Only rows with a positive amount, which only the Due branches set,
                            // are listed.
                            if (ll.getAmount() > 0 && (ll.getEntryDate().after(startDate) || ll.getEntryDate().equals(startDate)) && (ll.getEntryDate().before(endDate) || ll.getEntryDate().equals(endDate))) {
                                ll.setLoanNo(rs.getString("customer_info.user_no"));
                                ll.setChq_ddNo("RD");
                                ll.setFirst_applicantName(rs.getString("shareholder_info.first_applicantName"));
                                ll.setFather_husband_name(rs.getString("shareholder_info.father_husband_name"));
                                ll.setContactNo(rs.getString("shareholder_info.mobile"));

                                ll.setShareHolderNo(rs.getString("shareholder_info.shareholderno"));
                                ll.setFrequency(rs.getInt("frequency"));

                                ll.setDetail(ll.getFirst_applicantName() + " Deposit No. " + ll.getLoanNo() + " EMI Rs. " + ll.getAmount() + "/- Due Date is " + ll.getEntryDateStr());

                                list.add(ll);

                            } else if (ll.getEntryDate().after(eDate)) {

                                break;
                            }



                            if (i != terms) {
                                instlmnt_amnt = instlmnt_amnt + instlmnt;

                            }
                        }

                    }
                }

            }
            int i;
            String qq = "";


            int count1 = 0;



            if (category.equalsIgnoreCase("DDS")) {


                qq = "select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.account_status='active' and customer_info.paid_status='unpaid' and customer_info.scheme_type='DD'";

                qq = qq + " and shareholder_info.branch_id='" + branchId + "'";

                rs = st.executeQuery(qq);
                while (rs.next()) {
                    i = 0;
                    Date offcdt = rs.getDate("customer_info.office_date");
                    int terms = rs.getInt("customer_info.terms");
                    int frequency = rs.getInt("customer_info.frequency");
                    double instlmnt_amnt = rs.getDouble("customer_info.installment_amount");
                    double intrst = rs.getDouble("customer_info.interest");
                    double paidAmount = db.paidAmountByUser(rs.getString("customer_info.user_no"), conn);
                    db.paidAmountDate(rs.getString("customer_info.user_no"), conn);

                    //calculations////////////////////
                    double mnthly_intrst = intrst / frequency;
                    double instlmnt = instlmnt_amnt;
                    int z = 1;

                    for (i = 1; i <= terms; i++) {//installments of tenure



                        UserInfo ll = new UserInfo();


                        ll.setEntryDateStr(dateObj.format(offcdt));

                        ll.setEntryDate(offcdt);


                        // DD accounts advance one day per installment.
                        offcdt = db.createDate3(offcdt, z);

                        ll.setId(rs.getString("id"));

                        //checking with paid amount
                        if (paidAmount >= instlmnt) {
                            paidAmount = Double.parseDouble(dc.format(paidAmount - instlmnt));

                        } else {
                            ll.setAmount(Double.parseDouble(dc.format(instlmnt - paidAmount)));
                            paidAmount = 0;
                        }


                        // make the end date inclusive by moving it one day ahead, only once
                        if (count1 == 0) {

                            int d = endDate.getDate();
                            endDate.setDate(d + 1);


                        }
                        count1++;



                        if (ll.getAmount() > 0 && (ll.getEntryDate().after(startDate) || ll.getEntryDate().equals(startDate)) && (ll.getEntryDate().before(endDate) || ll.getEntryDate().equals(endDate))) {
                            ll.setLoanNo(rs.getString("customer_info.user_no"));
                            ll.setChq_ddNo("DD");
                            ll.setFirst_applicantName(rs.getString("shareholder_info.first_applicantName"));

                            ll.setContactNo(rs.getString("shareholder_info.mobile"));

                            ll.setShareHolderNo(rs.getString("shareholder_info.shareholderno"));
                            ll.setFrequency(rs.getInt("frequency"));

                            list.add(ll);

                        } else if (ll.getEntryDate().after(endDate)) {

                            break;
                        }

                        if (i != terms) {
                            instlmnt_amnt = instlmnt_amnt + instlmnt;

                        }
                    }

                }


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Returns the lowest loan number for the shareholder whose row count is above one, or an empty
     * string otherwise. For group loans the shareholder is matched as team leader and sub loan
     * numbers are returned.
     */
    private String oldLoanNoForSurya(String shno, String loanType, Connection conn) {


        Statement st = null;
        ResultSet rr = null;
        String qq = "";
        String loanNo = "";
        try {
            if (loanType.equalsIgnoreCase("grouploan")) {
                qq = "SELECT sub_loan_no, COUNT(loanNo) FROM grouploan WHERE teamLeader=? GROUP BY sub_loan_no ORDER BY sub_loan_no ASC";
            } else {
                // loanType becomes a table name in the SQL text, because placeholders can bind
                // only values.
                qq = "SELECT loanNo, COUNT(loanNo) FROM " + loanType + " WHERE shareholderno=? GROUP BY loanNo ORDER BY loanNo ASC";
            }

            PreparedStatement ps = conn.prepareStatement(qq);
            // Held in st so that the finally block closes the statement, which also closes its
            // result set.
            st = ps;
            ps.setString(1, shno);
            rr = ps.executeQuery();
            if (rr.next()) {


                // Only the first group in ascending order is checked, e.g. a loan number with two
                // rows qualifies.
                if (rr.getInt(2) > 1) {

                    if (loanType.equalsIgnoreCase("grouploan")) {
                        loanNo = rr.getString("sub_loan_no");
                    } else {
                        loanNo = rr.getString("loanNo");

                    }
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

            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return loanNo;

    }
}
