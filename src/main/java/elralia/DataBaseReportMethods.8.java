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
import java.util.Calendar;
import java.util.Date;
import javax.faces.model.SelectItem;
import main_package.DataBaseMethodRahul;
import main_package.DataBaseMethods;
import main_package.LoanInfo;
import main_package.UserInfo;

/**
 * Builds the upcoming and due installment rows for loans, RDs and DDs of one branch within a date
 * range.
 */
public class DataBaseReportMethods implements Serializable
{

    /**
     * Rounds to at most two decimals with half-even rounding, so 1234.567 prints "1234.57".
     * Integer digits are never cut.
     */
    DecimalFormat dc = new DecimalFormat("##.##");
    /**
     * SimpleDateFormat holds mutable state, so this shared instance must not be used by concurrent
     * calls.
     */
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();

    /**
     * In this method, all the EMI is set on each date from startDate to
     * EndDate. Firstly, with the help of PaidAmount, find that EMI was paid or
     * not. EMI will come from startDate to Enddate, and if no Amount is paid
     * against EMI then emi will come till due date Of that EMI.
     *
     * @param selectedCenter centers selected for the loan report
     * @param centerList list of centers
     * @param overTenureLoan is boolean check is overTenure condition on or off.
     * @param penalty whether penalty due is added to due loan EMIs
     * @return list of upcoming EMIs
     */
    public ArrayList<UserInfo> allUpcomingEMI(int branchId, Date sDate, Date eDate, String category, Connection conn, String[] selectedCenter, ArrayList<SelectItem> centerList, boolean overTenureLoan, boolean penalty)
    {
        System.out.println("enter in function all upcoming");
        Timestamp startDate = new Timestamp(sDate.getTime());
        Timestamp endDate = new Timestamp(eDate.getTime());
        startDate.setHours(0);
        startDate.setMinutes(0);
        startDate.setSeconds(0);
        startDate.setNanos(0);
        endDate.setHours(0);
        endDate.setMinutes(0);
        endDate.setSeconds(0);
        endDate.setNanos(0);
        // startDate becomes local midnight of sDate.
        Calendar cal = Calendar.getInstance();
        cal.setTime(sDate);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        startDate = new Timestamp(cal.getTimeInMillis());

        // endDate becomes 23:59:59 of eDate, with milliseconds kept from eDate, so installments
        // dated on eDate are included.
        cal.setTime(eDate);
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        endDate = new Timestamp(cal.getTimeInMillis());

        ArrayList<UserInfo> list = new ArrayList<>();
        Statement st = null;
        ResultSet rr = null;
        int count = 0;
        int ff = 0;
        boolean checkGroupLoanEmi = false;
        boolean checkOverTime = false;//  by default loan not overTime
        try
        {
            st = conn.createStatement();

            // category is appended into the SQL as a table name, so it must contain "loan" and
            // match an existing table. Any other category skips the loan section.
            if (category.toLowerCase().contains("loan") && isTableName(category, conn))
            {
                String loanType = category;
                String query = "";
                int size = 0;
                if (centerList != null)
                {
                    size = centerList.size();
                }
                // Center filtering applies only when both the center list and the selection are
                // non-empty. Otherwise all approved, unpaid loans of the branch are read.
                if (selectedCenter != null && (size != 0) && selectedCenter.length != 0)
                {
                    for (int k = 0; k < selectedCenter.length; k++)
                    {
                        if (!loanType.equals("grouploan"))
                        {
                            query = new StringBuilder().append("select * from ").append(loanType).append(" INNER JOIN shareholder_info on ").append(loanType)
                                    .append(".shareholderno=shareholder_info.shareholderno where ")
                                    .append(loanType).append(".status='approve' and ").append(loanType).append(".paidStatus='unpaid'and ").append(loanType)
                                    .append(".center=? ").toString();
                        }
                        else
                        {
                            // Group loans join the shareholder on teamLeader and are identified by
                            // sub_loan_no.
                            query = new StringBuilder().append("select * from ").append(loanType).append(" INNER JOIN shareholder_info on ").append(loanType)
                                    .append(".teamLeader=shareholder_info.shareholderno where ")
                                    .append(loanType).append(".status='approve' and ").append(loanType).append(".paidStatus='unpaid'and ").append(loanType)
                                    .append(".center=? ").toString();
                        }

                        // branchId is an int, so only digits are appended.
                        query = new StringBuilder(query).append("and shareholder_info.branch_id='").append(branchId).append("'").toString();
                        PreparedStatement ps = conn.prepareStatement(query);
                        ps.setString(1, selectedCenter[k]);
                        rr = ps.executeQuery();
                        while (rr.next())
                        {
                            String loanNo = "";
                            if (loanType.equals("grouploan"))
                            {
                                loanNo = rr.getString("sub_loan_no");

                            }
                            else
                            {
                                loanNo = rr.getString("loanNo");

                            }
                            // When true, installment dates are read per term from the table
                            // instead of being stepped by frequency.
                            checkGroupLoanEmi = db.checkGroupLoanEmiFromTable(loanNo, conn);

                            double paidAmount = db.loanPaidAmountByUser(loanType, loanNo, conn);
                            int terms = rr.getInt("terms");
                            int frequency = rr.getInt("frequency");
                            double emi = rr.getDouble("emi");
                            System.out.println("EMI " + emi);
                            Date installDate = null;
                            // Days per period, by integer division: frequency 52 gives 7, 24 gives
                            // 15 and 365 gives 1. A zero frequency throws ArithmeticException,
                            // which the outer catch absorbs, and only the rows built so far are
                            // returned.
                            int j = 365 / frequency;
                            if (rr.getDate("emi_due_date") == null)
                            {
                                installDate = rr.getDate("approvalDate");

                            }
                            else
                            {
                                // Step back one period from emi_due_date so that the forward step
                                // in the first loop pass lands on emi_due_date itself. Without a
                                // due date, the first installment falls one period after
                                // approvalDate.
                                installDate = rr.getDate("emi_due_date");
                                // Monthly loans step by calendar month, and other frequencies step
                                // by j days.
                                if (frequency == 12)
                                {
                                    installDate.setMonth(installDate.getMonth() - 1);
                                }
                                else
                                {
                                    installDate.setDate(installDate.getDate() - j);
                                }
                            }
                            double tot = 0.0;
                            //To check the overTime For Perticular Loan 

                            //when tap the  checkbox then go and check all over tenure loans
                            double loanTotPaidAmount = paidAmount;
                            System.out.println("Paid AMount " + loanTotPaidAmount);

                            if (overTenureLoan)
                            {
                                // dList holds the scheduled installment dates. Only its last entry
                                // is compared with startDate.
                                ArrayList<Date> dList = db.loanEmiDateList(frequency, terms, rr.getDate("emi_due_date"), rr.getDate("approvalDate"));

                                //if last emi date of loan is abefor to startDate => Tostart Date
                                //then overTime Loan Logic
                                if (dList.size() > 0)
                                {
                                    if (startDate.after(dList.get(dList.size() - 1)))
                                    {
                                        checkOverTime = true;
                                    }
                                }
                            }
                            for (int i = 1; i <= terms; i++)
                            {
                                UserInfo ll = new UserInfo();

                                // Payments are applied to installments in order. With emi 1000 and
                                // 2500 paid, terms 1 and 2 are Paid and term 3 is Due 500 plus
                                // extra_amount. Later terms are Due in full because paidAmount is
                                // then 0.
                                if (paidAmount >= emi)
                                {
                                    ll.setStatus("Paid");
                                    //Code for decrease paid amount in EMI and diplay balance if EMI due.
                                    paidAmount = Double.parseDouble(dc.format(paidAmount - emi));
                                }
                                else
                                {
                                    ll.setStatus("Due");

                                    // The remainder is rounded to two decimals before extra_amount
                                    // is added. extra_amount is added to every Due term.
                                    ll.setAmount(Double.parseDouble(dc.format(emi - paidAmount)) + rr.getDouble("extra_amount"));//getting total due here 
                                    paidAmount = 0;
                                }

                                // dt is the same object as installDate, so each setDate or
                                // setMonth below also moves installDate. The next term steps from
                                // this term's date, which gives a running schedule.
                                Date dt = installDate;
                                if (rr.getDate("emi_due_date") == null && !checkGroupLoanEmi)
                                {
                                    dt.setDate(dt.getDate() + j);

                                }
                                else if (frequency == 12 && !checkGroupLoanEmi)
                                {
                                    dt.setMonth(dt.getMonth() + 1);
                                }
                                else if (checkGroupLoanEmi)
                                {
                                    // The table date is fetched by term number i and replaces the
                                    // stepped date.
                                    dt = db.groupLoanEmiDateFromTable(i, loanNo, conn);
                                }
                                else
                                {
                                    dt.setDate(dt.getDate() + j);

                                }
                                /**
                                 * When EMI is due then required the amount that
                                 * will be show in due colomn for that loan
                                 * which belong to startDate and endDate.
                                 */
                                if (((dt.before(endDate)) || (dt.equals(endDate))) && ll.getStatus().equalsIgnoreCase("due"))
                                {
                                    tot += ll.getAmount();
                                    ll.setTillDue(tot);
                                }
                                //Display the UPC for each loan
                                //UPC is =totaltenure + loanPaid + due(no of payment )
                                ll.setLoanNo(loanNo);
                                ll.setOldLoanNo(oldLoanNoForSurya(rr.getString("shareholder_info.shareholderno"), loanType, conn));
                                // Counts the installments fully covered by payments, truncated.
                                // With terms 12, 3500 paid and emi 1000, m is 3, n is 9 and the
                                // text is "12=3/9".
                                int m = (int) ((int) loanTotPaidAmount / emi);
                                int n = terms - m;
                                ll.setUpcomingDetail(new StringBuilder().append(terms).append("=").append(m)
                                        .append("/").append(n).toString());

                                ll.setId(rr.getString("id"));

                                // Frequency 365 is labelled "Daily Loan", and every other
                                // frequency shows the table name.
                                if (frequency == 365)
                                {
                                    ll.setChq_ddNo("Daily Loan");
                                }
                                else
                                {
                                    ll.setChq_ddNo(loanType);
                                }

                                String code = db.centerNameById(rr.getString("center"), conn);

                                // Without a "/" in the center text, the center code and name stay
                                // unset.
                                if (code.contains("/"))
                                {
                                    String arr[] = code.split("/");
                                    ll.setCenterCode(arr[0]);
                                    ll.setCenterName(arr[1]);
                                }
                                ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
                                ll.setFather_husband_name(rr.getString("shareholder_info.father_husband_name"));
                                ll.setAddress(rr.getString("shareholder_info.address"));
                                ll.setContactNo(rr.getString("shareholder_info.mobile"));
                                ll.setAltMobileNo(rr.getString("shareholder_info.alt_mobile_no"));
                                ll.setShareHolderNo(rr.getString("shareholder_info.shareholderno"));
                                ll.setEntryDateStr(dateObj.format(dt));
                                // Re-parsing the formatted text keeps only the calendar day of dt.
                                ll.setEntryDate(dateObj.parse(ll.getEntryDateStr()));
                                ll.setFrequency(rr.getInt("frequency"));
                                ll.setLoanAmount(rr.getDouble("loanAmount"));
                                ll.setLoanDisburseDate(db.loanDisburseDateByLoanNo(loanNo, conn));
                                ll.setStrLoanDisburseDate(new SimpleDateFormat("dd/MM/yyyy").format(ll.getLoanDisburseDate()));
                                ll.setDsaName(db.dsaNameById(rr.getString(new StringBuilder().append(loanType).append(".dsacode").toString()), conn));
                                DataBaseMethodRahul dr = new DataBaseMethodRahul();
                                // Hyphens are stripped for the loan payment lookup. The debit loan
                                // fallback below uses loanNo with its hyphens.
                                String reLoanNo = loanNo.replace("-", "").trim();
                                String umrn = dr.umrnNoByLoanNoFromLoanPaymentTable(reLoanNo);
                                ll.setUmrnNo(umrn);
                                // Drops one '0' that follows "10", a digit and "0", so "10500123"
                                // becomes "1050123". Only the first match is removed.
                                ll.setuNo(reLoanNo.replaceFirst("(?<=10\\d0)0", "").trim());
                                if ((umrn == null) || (umrn.isEmpty()))
                                {
                                    ll.setUmrnNo(dr.umrnNoByLoanNoFromDebitLoanTable(loanNo));
                                }
                                // Only terms dated in [startDate, endDate], with both ends
                                // included, are listed. Earlier terms still run, so paidAmount and
                                // tot are used up in order.
                                if (((dt.after(startDate)) || (dt.equals(startDate))) && (((dt.before(endDate)) || (dt.equals(endDate)))))
                                {
                                    list.add(ll);
                                }
                                else
                                {
                                    // This is set only when overTenureLoan is on and startDate
                                    // falls after the loan's last scheduled date. The first
                                    // out-of-range term then yields one summary row and the loop
                                    // ends. Its tillDue is terms * emi minus all paid, e.g. 10 *
                                    // 500 - 3000 = 2000.
                                    if (checkOverTime)
                                    {
                                        double totToPaid = terms * emi;
                                        double diff = totToPaid - loanTotPaidAmount;
                                        if (diff > 0)
                                        {
                                            ll.setAmount(emi);
                                            ll.setTillDue(diff);
                                            list.add(ll);
                                        }
                                        // Cleared here so the next loan row starts without the
                                        // over-tenure mark.
                                        checkOverTime = false;
                                        break;
                                    }
                                    else
                                    {
                                        // Dates rise term by term, so once a date is past endDate
                                        // no later term can fall in range.
                                        if (dt.after(endDate))
                                        {
                                            break;
                                        }
                                    }
                                }

                            }

                        }
                    }
                }
                else
                {

                    if (!loanType.equals("grouploan"))
                    {
                        query = new StringBuilder().append("select * from ").append(loanType).append(" INNER JOIN shareholder_info on ").append(loanType)
                                .append(".shareholderno=shareholder_info.shareholderno where ")
                                .append(loanType).append(".status='approve' and ").append(loanType).append(".paidStatus='unpaid' and  shareholder_info.branch_id='").append(branchId).append("'").toString();
                    }
                    else
                    {
                        query = new StringBuilder().append("select * from ").append(loanType).append(" INNER JOIN shareholder_info on ").append(loanType)
                                .append(".teamLeader=shareholder_info.shareholderno where ")
                                .append(loanType).append(".status='approve' and ").append(loanType).append(".paidStatus='unpaid' and shareholder_info.branch_id='").append(branchId).append("' order by loanNo asc").toString();
                    }

                    rr = st.executeQuery(query);
                    while (rr.next())
                    {
                        String loanNo = "";
                        if (loanType.equals("grouploan"))
                        {
                            loanNo = rr.getString("sub_loan_no");
                        }
                        else
                        {
                            loanNo = rr.getString("loanNo");
                        }

                        DataBaseMethods obj = new DataBaseMethods();
                        ArrayList<LoanInfo> loanEMIList = new ArrayList<LoanInfo>();

                        checkGroupLoanEmi = db.checkGroupLoanEmiFromTable(loanNo, conn);
                        // Penalties are added only in this all-centers branch and only when
                        // penalty is set. Otherwise loanEMIList stays empty and no penalty is
                        // added.
                        if (penalty)
                        {
                            loanEMIList = obj.loanInstallment(loanType, loanNo, conn);
                            loanEMIList = obj.penaltyCalculationMethod(loanType, loanNo, loanEMIList, conn);
                        }

                        double paidAmount = db.loanPaidAmountByUser(loanType, loanNo, conn);
                        int terms = rr.getInt("terms");
                        int frequency = rr.getInt("frequency");
                        double emi = rr.getDouble("emi");
                        System.out.println("EMI" + emi);
                        System.out.println("paidAmount" + paidAmount);
                        System.out.println("Due Date" + rr.getDate("emi_due_date"));

                        Date installDate = null;
                        int j = 365 / frequency;
                        if (rr.getDate("emi_due_date") == null)
                        {
                            installDate = rr.getDate("approvalDate");

                        }
                        else
                        {
                            installDate = rr.getDate("emi_due_date");
                            if (frequency == 12)
                            {
                                installDate.setMonth(installDate.getMonth() - 1);
                            }
                            else
                            {
                                installDate.setDate(installDate.getDate() - j);
                            }
                        }
                        double tot = 0.0;

                        //when tap the  checkbox then go and check all over tenure loans
                        double loanTotPaidAmount = paidAmount;

                        if (overTenureLoan)
                        {
                            ArrayList<Date> dList = db.loanEmiDateList(frequency, terms, rr.getDate("emi_due_date"), rr.getDate("approvalDate"));

                            //if last emi date of loan is abefor to startDate => Tostart Date
                            //then overTime Loan Logic
                            if (dList.size() > 0)
                            {
                                if (startDate.after(dList.get(dList.size() - 1)))
                                {
                                    checkOverTime = true;
                                }
                            }
                        }

                        for (int i = 1; i <= terms; i++)
                        {

                            UserInfo ll = new UserInfo();
                            if (paidAmount >= emi)
                            {
                                ll.setStatus("Paid");
                                //Code for decrease paid amount in EMI and diplay balance if EMI due.
                                paidAmount = Double.parseDouble(dc.format(paidAmount - emi));
                            }
                            else
                            {
                                ll.setStatus("Due");

                                // The due amount here is not rounded, unlike in the
                                // center-filtered branch.
                                double due = emi - paidAmount + rr.getDouble("extra_amount");
                                ll.setAmount(due);//getting total due here 
                                System.out.println("MAIN MAIN mAIN");
                                System.out.println("AMount to be sow" + ll.getAmount());
                                System.out.println("LoanNo=" + loanNo + " Status=" + ll.getStatus() + " Amount=" + ll.getAmount() + " Date=" + rr.getDate("emi_due_date"));

                                paidAmount = 0;
                                /**
                                 * Adds the loan penalty of the due installments
                                 */
                                for (LoanInfo ssp : loanEMIList)
                                {
                                    if (ssp.getStatus().equalsIgnoreCase("Due"))
                                    {
                                        ll.setPenaltyAmount(ll.getPenaltyAmount() + ssp.getPenaltyDue());
                                        System.out.println(ssp.getPenaltyDue() + "hello");
                                    }
                                }
                            }

                            // dt and installDate are one object here as well, so each term's date
                            // builds on the previous term's date.
                            Date dt = installDate;
                            if (rr.getDate("emi_due_date") == null && !checkGroupLoanEmi)
                            {
                                dt.setDate(dt.getDate() + j);

                            }
                            else if (frequency == 12 && !checkGroupLoanEmi)
                            {
                                dt.setMonth(dt.getMonth() + 1);
                            }
                            else if (checkGroupLoanEmi)
                            {
                                dt = db.groupLoanEmiDateFromTable(i, loanNo, conn);
                            }
                            else
                            {
                                dt.setDate(dt.getDate() + j);

                            }
                            /**
                             * When EMI is due then required the amount that
                             * will be show in due column for that loan which
                             * belong to startDate and endDate.
                             */
                            if (((dt.before(endDate)) || (dt.equals(endDate))) && ll.getStatus().equalsIgnoreCase("due"))
                            {
                                tot += ll.getAmount();
                                ll.setTillDue(tot);
                            }
                            //Display the UPC for each loan
                            //UPC is =totaltenure + loanPaid + due(no of payment )
                            ll.setLoanNo(loanNo);

                            int m = (int) ((int) loanTotPaidAmount / emi);
                            int n = terms - m;
                            ll.setUpcomingDetail(new StringBuilder().append(terms).append("=").append(m)
                                    .append("/").append(n).toString());
                            ll.setId(rr.getString("id"));

                            if (frequency == 365)
                            {
                                ll.setChq_ddNo("Daily Loan");
                            }
                            else
                            {
                                ll.setChq_ddNo(loanType);
                            }

                            String code = db.centerNameById(rr.getString("center"), conn);

                            if (code.contains("/"))
                            {
                                String arr[] = code.split("/");
                                ll.setCenterCode(arr[0]);
                                ll.setCenterName(arr[1]);
                            }
                            ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
                            ll.setFather_husband_name(rr.getString("shareholder_info.father_husband_name"));
                            ll.setAltMobileNo(rr.getString("shareholder_info.alt_mobile_no"));
                            ll.setContactNo(rr.getString("shareholder_info.mobile"));
                            ll.setAltMobileNo(rr.getString("shareholder_info.alt_mobile_no"));
                            ll.setAddress(rr.getString("shareholder_info.address"));
                            ll.setShareHolderNo(rr.getString("shareholder_info.shareholderno"));
                            // This branch formats dates as yyyy/MM/dd, while the center-filtered
                            // branch uses dd/MM/yyyy.
                            ll.setEntryDateStr(new SimpleDateFormat("yyyy/MM/dd").format(dt));
                            ll.setEntryDate(new SimpleDateFormat("yyyy/MM/dd").parse(ll.getEntryDateStr()));
                            ll.setFrequency(rr.getInt("frequency"));
                            ll.setLoanAmount(rr.getDouble("loanAmount"));
                            ll.setLoanDisburseDate(db.loanDisburseDateByLoanNo(loanNo, conn));
                            ll.setStrLoanDisburseDate(new SimpleDateFormat("yyyy/MM/dd").format(ll.getLoanDisburseDate()));
                            ll.setDsaName(db.dsaNameById(rr.getString(new StringBuilder().append(loanType).append(".dsacode").toString()), conn));
                            ll.setDetail(ll.getFirst_applicantName() + " Loan No. " + loanNo + " EMI Rs. " + ll.getAmount() + "/- Due Date is " + ll.getEntryDateStr());

                            DataBaseMethodRahul dr = new DataBaseMethodRahul();
                            String reLoanNo = loanNo.replace("-", "").trim();

                            String umrn = dr.umrnNoByLoanNoFromLoanPaymentTable(reLoanNo);
                            ll.setUmrnNo(umrn);
                            ll.setuNo(reLoanNo.replaceFirst("(?<=10\\d0)0", "").trim());
                            if ((umrn == null) || (umrn.isEmpty()))
                            {
                                ll.setUmrnNo(dr.umrnNoByLoanNoFromDebitLoanTable(loanNo));
                            }

                            if (((dt.after(startDate)) || (dt.equals(startDate))) && ((dt.before(endDate)) || (dt.equals(endDate))))
                            {
                                // Paid terms that fall in range are still listed here, with the
                                // amount shown as the emi.
                                if (ll.getAmount() == 0)
                                {
                                    ll.setAmount(emi);
                                }
                                list.add(ll);
                            }
                            else
                            {
                                if (checkOverTime)
                                {
                                    double totToPaid = terms * emi;
                                    double diff = totToPaid - loanTotPaidAmount;
                                    if (diff > 0)
                                    {
                                        ll.setAmount(emi);
                                        System.out.println("MAIN MAIN mAIN");
                                        System.out.println("AMount to be sow" + ll.getAmount());
                                        ll.setTillDue(diff);
                                        list.add(ll);
                                    }
                                    checkOverTime = false;
                                    break;
                                }
                                else
                                {
                                    if (dt.after(endDate))
                                    {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // Calculating Emis for RDs  
            String query = "";
            ResultSet rs = null;

            if (category.equalsIgnoreCase("all") || category.equalsIgnoreCase("rd/fd") || category.equalsIgnoreCase("rd"))
            {
                query = "select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.account_status='active'";
                query = new StringBuilder(query).append(" and shareholder_info.branch_id='").append(branchId).append("'").toString();
                rs = st.executeQuery(query);
                while (rs.next())
                {
                    int i = 0;
                    String userNo = rs.getString("customer_info.user_no");
                    Date offcdt = rs.getDate("customer_info.office_date");

                    int terms = rs.getInt("customer_info.terms");
                    int frequency = rs.getInt("customer_info.frequency");
                    double instlmnt_amnt = rs.getDouble("customer_info.installment_amount");
                    double intrst = rs.getDouble("customer_info.interest");
                    double paidAmount = db.paidAmountByUser(rs.getString("customer_info.user_no"), conn);

                    double mnthly_intrst = intrst / frequency;

                    double instlmnt = instlmnt_amnt;
                    int x = 0;
                    int y = x + 1;
                    int z = 0;
                    // y is the step passed to createDate2 for frequencies 12, 4, 2 and 1, and z is
                    // the step passed to createDate3 for the others. Any unlisted frequency keeps
                    // y = 1 and z = 0.
                    if (frequency == 4)
                    {
                        y = 4;
                    }
                    else if (frequency == 2)
                    {
                        y = 6;
                    }
                    else if (frequency == 1)
                    {
                        y = 12;
                    }
                    else if (frequency == 12)
                    {
                        y = 1;
                    }
                    else if (frequency == 365)
                    {
                        z = 1;
                    }
                    else if (frequency == 36)
                    {
                        z = 10;
                    }
                    else if (frequency == 24)
                    {
                        z = 15;
                    }
                    else if (frequency == 52)
                    {
                        z = 7;
                    }
                    else if (frequency == 26)
                    {
                        z = 14;
                    }
                    else if (frequency == 13)
                    {
                        z = 28;
                    }
                    // The query has no scheme filter, so only rows whose scheme_type is "RD"
                    // produce entries here. A null scheme_type throws and ends the whole report.
                    if (rs.getString("customer_info.scheme_type").equals("RD"))
                    {
                        // When this returns true, installment dates come from the table by term
                        // number instead of being computed.
                        boolean checkEMIForward = db.checkGroupLoanEmiFromTable(userNo, conn);
                        // Day of month of the office date, kept so that createDate2 gets the
                        // original day on every step.
                        int d = offcdt.getDate();
                        for (i = 1; i <= terms; i++)
                        {
                            UserInfo ll = new UserInfo();
                            ll.setId(rs.getString("id"));
                            if (!checkEMIForward)
                            {
                                ll.setEntryDateStr(dateObj.format(offcdt));
                                ll.setEntryDate(offcdt);
                                if (frequency == 12 || frequency == 4 || frequency == 2 || frequency == 1)
                                {
                                    offcdt = db.createDate2(offcdt, y, terms, d, rs.getDate("customer_info.office_date"));
                                }
                                else
                                {
                                    offcdt = db.createDate3(offcdt, z);
                                }
                            }
                            else
                            {
                                offcdt = db.groupLoanEmiDateFromTable(i, userNo, conn);
                                ll.setEntryDateStr(dateObj.format(offcdt));
                                ll.setEntryDate(offcdt);
                            }

                            // paidAmount drops by one installment per term and may go negative.
                            // From then on every term is Due for the full installment. For
                            // example, with installment 500 and 1200 paid, the terms are Paid,
                            // Paid, Due 300, then Due 500.
                            if (paidAmount >= instlmnt)
                            {
                                ll.setPaidAmount(instlmnt);
                                ll.setStatus("Paid");

                            }
                            else if ((paidAmount < instlmnt) && paidAmount > 0)
                            {
                                ll.setAmount(instlmnt - paidAmount);
                                ll.setPaidAmount(paidAmount);
                                ll.setStatus("Due");
                            }
                            else
                            {
                                ll.setAmount(instlmnt);
                                ll.setStatus("Due");
                            }
                            paidAmount = paidAmount - instlmnt;
                            instlmnt_amnt += Math.round(instlmnt_amnt * (mnthly_intrst / 100));
                            // Runs on the first RD installment only, and moves the shared endDate
                            // one day later for the rest of the method. With category "all" the DD
                            // section extends it again, so if any RD installment was processed, DD
                            // rows are tested against an endDate two days past eDate's 23:59:59.
                            if (ff == 0)
                            {
                                int iii = endDate.getDate();
                                endDate.setDate(iii + 1);
                            }
                            ff++;
                            // Only rows with an amount left to pay are listed, so fully paid RD
                            // installments never appear.
                            if ((ll.getAmount() > 0) && (ll.getEntryDate().after(startDate) || ll.getEntryDate().equals(startDate)) && (ll.getEntryDate().before(endDate) || ll.getEntryDate().equals(endDate)))
                            {
                                ll.setLoanNo(rs.getString("customer_info.user_no"));
                                ll.setChq_ddNo("RD");
                                ll.setFirst_applicantName(rs.getString("shareholder_info.first_applicantName"));
                                ll.setContactNo(rs.getString("shareholder_info.mobile"));
                                ll.setAltMobileNo(rs.getString("shareholder_info.alt_mobile_no"));
                                ll.setShareHolderNo(rs.getString("shareholder_info.shareholderno"));
                                ll.setFrequency(rs.getInt("frequency"));
                                ll.setDetail(ll.getFirst_applicantName() + " Deposit No. " + ll.getLoanNo() + " EMI Rs. " + ll.getAmount() + "/- Due Date is " + ll.getEntryDateStr());
                                list.add(ll);
                            }
                            else if (ll.getEntryDate().after(eDate))
                            {
                                break;
                            }
                            if (i != terms)
                            {
                                instlmnt_amnt += instlmnt;
                            }
                        }
                    }
                }
            }
            // Calculating EMI for DDs
            query = "";
            int count1 = 0;
            if (category.equalsIgnoreCase("all") || category.equalsIgnoreCase("DDS"))
            {
                query = "select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.account_status='active' and customer_info.paid_status='unpaid' and customer_info.scheme_type='DD'";
                query = new StringBuilder(query).append("and shareholder_info.branch_id='").append(branchId).append("'").toString();
                rs = st.executeQuery(query);
                while (rs.next())
                {
                    int i = 0;
                    Date offcdt = rs.getDate("customer_info.office_date");
                    int terms = rs.getInt("customer_info.terms");
                    int frequency = rs.getInt("customer_info.frequency");
                    double instlmnt_amnt = rs.getDouble("customer_info.installment_amount");
                    double intrst = rs.getDouble("customer_info.interest");
                    double paidAmount = db.paidAmountByUser(rs.getString("customer_info.user_no"), conn);
                    db.paidAmountDate(rs.getString("customer_info.user_no"), conn);

                    double mnthly_intrst = intrst / frequency;

                    double instlmnt = instlmnt_amnt;
                    int z = 1;
                    for (i = 1; i <= terms; i++)
                    {
                        UserInfo ll = new UserInfo();
                        ll.setEntryDateStr(dateObj.format(offcdt));
                        ll.setEntryDate(offcdt);
                        offcdt = db.createDate3(offcdt, z);
                        ll.setId(rs.getString("id"));

                        if (paidAmount >= instlmnt)
                        {
                            // The carried DD balance is kept at two decimals after each
                            // installment.
                            paidAmount = Double.parseDouble(dc.format(paidAmount - instlmnt));
                        }
                        else
                        {
                            ll.setAmount(Double.parseDouble(dc.format(instlmnt - paidAmount)));
                            paidAmount = 0;
                        }
                        // Extends endDate by one day on the first DD installment, and the change
                        // persists.
                        if (count == 0)
                        {
                            int d = endDate.getDate();
                            endDate.setDate(d + 1);
                        }
                        count++;
                        // DD rows are listed only while an amount is due and the date is in range.
                        // The stop test below uses the extended endDate.
                        if ((ll.getAmount() > 0) && (ll.getEntryDate().after(startDate) || ll.getEntryDate().equals(startDate)) && (ll.getEntryDate().before(endDate) || ll.getEntryDate().equals(endDate)))
                        {
                            ll.setLoanNo(rs.getString("customer_info.user_no"));
                            ll.setChq_ddNo("DD");
                            ll.setFirst_applicantName(rs.getString("shareholder_info.first_applicantName"));
                            ll.setContactNo(rs.getString("shareholder_info.mobile"));
                            ll.setAltMobileNo(rs.getString("shareholder_info.alt_mobile_no"));
                            ll.setShareHolderNo(rs.getString("shareholder_info.shareholderno"));
                            ll.setFrequency(rs.getInt("frequency"));
                            list.add(ll);
                        }
                        else if (ll.getEntryDate().after(endDate))
                        {
                            break;
                        }

                        if (i != terms)
                        {
                            instlmnt_amnt += instlmnt;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Matches name case-insensitively against every table in the connection's current catalog, so
     * that category can only name an existing table.
     */
    private boolean isTableName(String name, Connection conn) throws SQLException
    {
        // try-with-resources closes the metadata result set on the early return as well.
        try (ResultSet tables = conn.getMetaData().getTables(conn.getCatalog(), null, "%", null))
        {
            while (tables.next())
            {
                if (name.equalsIgnoreCase(tables.getString("TABLE_NAME")))
                {
                    return true;
                }
            }
        }
        return false;
    }

}
