package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.LoanInfo;

public class DataBaseReportMethods implements Serializable {

    /**
     * "##.##" has no grouping and keeps at most two fraction digits. Its text is parsed back with
     * Double.parseDouble, so the decimal separator must stay a dot.
     */
    DecimalFormat dc = new DecimalFormat("##.##");

    DataBaseMethods db = new DataBaseMethods();

    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Builds credit-bureau rows for loans in table loanType that were approved between startDate
     * and searchDate inclusive. There is one row per qualifying loan, optionally followed by a row
     * for its active guarantor. A null startDate or searchDate throws to the caller from the
     * format calls before the try. Any later failure is printed, and the list built so far is
     * returned.
     */
    public ArrayList<CibilInfo> cibilDataForOtherLoanFormatTwo(Date searchDate, String loanType, String payMode, String currentBalanceOption, Date startDate, String loanPaidStatus, boolean showGuarantor, int frequency, boolean showOldCloseLoan, String company, int branchId) {

        ArrayList<CibilInfo> ph = new ArrayList<CibilInfo>();
        // Bureau dates are eight digits with no separators: two for the day, two for the month and
        // four for the year.
        SimpleDateFormat sdfCibil = new SimpleDateFormat("ddMMyyyy");
        PreparedStatement st = null;
        ResultSet rr = null;
        String qq = "";
        PreparedStatement st1 = null;
        ResultSet rr1 = null;
        int count = 1;
        String crifMembershipNo = "";
        // Both bounds are sent as yyyy-MM-dd strings and compared against approvalDate on the
        // database side.
        String sDateStr = sdfForDb.format(startDate);
        String eDateStr = sdfForDb.format(searchDate);
        try {
            try (Connection conn = DataBaseConnection.JAVAConnection()) {
                // The membership number depends on company, compared without regard to case. Any
                // other company leaves it as an empty string on every row.
                if (company.equalsIgnoreCase("CRIF")) {
                    crifMembershipNo = db.checkSMessageApiDetailFromTable("crif_no", "", conn);
                } else if (company.equalsIgnoreCase("EXPERIAN")) {
                    crifMembershipNo = db.checkSMessageApiDetailFromTable("experial_no", "", conn);
                } else if (company.equalsIgnoreCase("EQUIFAX")) {
                    crifMembershipNo = db.checkSMessageApiDetailFromTable("equifax_no", "", conn);
                }
                HeaderBean hh = new HeaderBean();
                hh.getLoanTypeList();
                // Table names cannot be bound as parameters, so loanType is spliced into the SQL
                // text below. It must first match an existing table name. An unknown name throws
                // here, and the outer catch then returns an empty list.
                if (!isExistingTable(loanType, conn)) {
                    throw new SQLException("Unknown loan type: " + loanType);
                }
                qq = "select * from " + loanType + " inner join shareholder_info where " + loanType + ".shareholderno=shareholder_info.shareholderno "
                        + " and " + loanType + ".status='Approve' and " + loanType + ".approvalDate>=? "
                        + "and " + loanType + ".approvalDate<=?  ";

                // This condition and the one guarding setString(3, ...) must stay identical.
                // Otherwise the third placeholder is either unbound or bound to a parameter that
                // does not exist.
                if (!loanPaidStatus.equalsIgnoreCase("all")) {
                    qq += " and " + loanType + ".paidStatus=? ";
                }

                // frequency and branchId are concatenated as ints rather than bound, so they add
                // no placeholders. A value of -1 means no filter.
                if (frequency != -1) {
                    qq += " and frequency=" + frequency + " ";
                }
                if (branchId != -1) {
                    qq += " and shareholder_info.branch_id='" + branchId + "' ";
                }

                st = conn.prepareStatement(qq);
                st.setString(1, sDateStr);
                st.setString(2, eDateStr);
                if (!loanPaidStatus.equalsIgnoreCase("all")) {
                    st.setString(3, loanPaidStatus);
                }
                rr = st.executeQuery();
                while (rr.next()) {

                    boolean chkPayMode = checkLoanDisbursePaymentMode(rr.getString(loanType + ".loanNo"), payMode, conn);
                    int closeDays = checkloanCloseDays(rr.getString(loanType + ".loanNo"), loanType, searchDate, conn);

                    // A loan is kept when its disbursement pay mode matches or payMode is "all".
                    // It must also have been closed at most 200 days before searchDate, unless
                    // showOldCloseLoan admits older closures.
                    if ((chkPayMode || payMode.equalsIgnoreCase("all"))
                            && (closeDays <= 200 || showOldCloseLoan)) {

                        CibilInfo cc = new CibilInfo();

                        // count is shared with guarantor rows, so serial numbers run in one
                        // sequence across borrowers and guarantors.
                        cc.setSno(count++);
                        cc.setMemberNameOne(rr.getString("shareholder_info.first_applicantName"));
                        cc.setNidhiName(hh.getName());
                        cc.setEmail(rr.getString("email"));
                        cc.setOwnershipIndicator("1");
                        cc.setLoanAmountSanction(rr.getDouble(loanType + ".loanAmount"));
                        cc.setVoterId(rr.getString("shareholder_info.voter_id"));
                        cc.setUID(rr.getString("shareholder_info.unique_id"));
                        cc.setPAN(rr.getString("shareholder_info.pan"));
                        cc.setDlNo(rr.getString("shareholder_info.dl_no"));
                        cc.setRationCard(rr.getString("shareholder_info.ration_no"));
                        cc.setBankAccountNo(rr.getString("shareholder_info.bank_accountNo"));
                        cc.setBankName(rr.getString("shareholder_info.bank_name"));
                        cc.setBranchName(rr.getString("shareholder_info.branch"));
                        cc.setMobileNo(rr.getString("shareholder_info.mobile"));
                        cc.setCurrentAddress(rr.getString("shareholder_info.address"));
                        cc.setPermanentAddress(rr.getString("shareholder_info.perAddress"));
                        cc.setNomineeName(rr.getString("shareholder_info.nominee_name"));
                        cc.setNomineeRelation(rr.getString("shareholder_info.nominee_relation"));
                        if (rr.getDate("shareholder_info.nominee_dob") != null) {
                            cc.setNomineeAge(sdfCibil.format(rr.getDate("shareholder_info.nominee_dob")));
                        }
                        // Unlike the nominee date above, dob has no null check. A null dob throws,
                        // and the outer catch stops the loop, returning only the rows added so
                        // far.
                        cc.setMemberBirthDateStr(sdfCibil.format(rr.getDate("shareholder_info.dob")));

                        // Age is the difference of calendar years only. Someone born late in one
                        // year, with searchDate early in a year 34 years later, is reported as 34.
                        cc.setMemberAge(String.valueOf(searchDate.getYear() - rr.getDate("shareholder_info.dob").getYear()));
                        cc.setMemberAgeOnDate(sdfCibil.format(searchDate));
                        cc.setApplicationDateStr(sdfCibil.format(rr.getDate(loanType + ".requestDate")));
                        cc.setLoanSanctionDateStr(sdfCibil.format(rr.getDate(loanType + ".approvalDate")));
                        cc.setNoOfInstallment(rr.getDouble(loanType + ".terms"));
                        cc.setInstallmentAmount(rr.getDouble(loanType + ".emi"));
                        cc.setMonthlyIncome(rr.getDouble("monthly_income"));
                        // Frequencies map to labels as follows: 52 to 01, 24 to 02, 12 to 03 and
                        // 365 to 06. Any other frequency gets an empty label.
                        int freq = rr.getInt(loanType + ".frequency");
                        if (freq == 52) {
                            cc.setFrequencyLabel("01");
                        } else if (freq == 24) {
                            cc.setFrequencyLabel("02");
                        } else if (freq == 12) {
                            cc.setFrequencyLabel("03");
                        } else if (freq == 365) {
                            cc.setFrequencyLabel("06");
                        } else {
                            cc.setFrequencyLabel("");
                        }
                        cc.setRateOfInterest(rr.getDouble(loanType + ".interest"));
                        cc.setLoanPurpose(rr.getString(loanType + ".reason"));
                        cc.setLoanDisburseAmount(db.checkLoanDisburse(rr.getString(loanType + ".loanNo"), conn));
                        cc.setMemberIdentifier(rr.getString("shareholder_info.shareholderno"));
                        cc.setCrifMembershipNo(crifMembershipNo);
                        cc.setGroupIdentifier(rr.getString(loanType + ".loanNo"));
                        // An "M" in any case gives 2, any other non-empty value gives 1, and a
                        // null or empty gender leaves the field unset.
                        if (rr.getString("shareholder_info.gender") != null && !rr.getString("shareholder_info.gender").equals("")) {
                            if (rr.getString("shareholder_info.gender").equalsIgnoreCase("M")) {
                                cc.setGender("2");
                            } else {
                                cc.setGender("1");
                            }
                        }
                        cc.setMaritalStatusType(rr.getString("shareholder_info.marital_status"));
                        cc.setKeyPersonName(rr.getString("shareholder_info.key_person_name"));
                        cc.setKeyPersonRelation(rr.getString("shareholder_info.key_person_relation"));
                        cc.setNoOfDependency(rr.getInt("shareholder_info.no_of_dependent"));
                        cc.setReligion(rr.getString("shareholder_info.religion"));
                        cc.setStateCode(rr.getString("shareholder_info.state_code"));
                        // A blank or missing state code falls back to "08". Otherwise the value is
                        // looked up by code.
                        if (cc.getStateCode() != null && !cc.getStateCode().trim().equalsIgnoreCase("")) {                            
                            cc.setStateCodeValue(stateCodeValueByStateCode(cc.getStateCode(),conn));
                        } else {
                            cc.setStateCodeValue("08");
                        }
                        cc.setPinCode(rr.getString("shareholder_info.pin_code"));
                        cc.setLoanOfficer(db.dsaNameById(rr.getString(loanType + ".dsacode"), conn));
                        cc.setLoanNo(rr.getString("loanNo"));
                        int emiPaid = 0;
                        ArrayList<LoanInfo> loanEMIList = db.loanInstallment(loanType, cc.getLoanNo(), conn);
                        // Computed once per loan and reused for the guarantor row.
                        Date lastDateOfPay = lastLoanEmiPaymentDate(searchDate, cc.getLoanNo(), loanType, conn);

                        if (lastDateOfPay != null) {
                            cc.setStrLastPayDate(sdfCibil.format(lastDateOfPay));
                        }
                        // Any paidStatus other than "paid" is reported as an open account with
                        // balance and overdue figures. Paid loans get S07, a close date and a
                        // settlement amount instead.
                        if (!rr.getString(loanType + ".paidStatus").equalsIgnoreCase("paid")) {
                            cc.setStrLoanCloseDate("");
                            double amountOverDue = 0.0;
                            double currentBalance = 0.0;
                            boolean chk1 = true;
                            // Installments are read in list order. Only the first unpaid
                            // installment dated before searchDate sets days past due. Example: an
                            // installment due 15 days before searchDate gives 15 and S05. A gap
                            // under one full day truncates to 0 and gives S04.
                            for (int l = 0; l < loanEMIList.size(); l++) {
                                Date dt = searchDate;
                                if (loanEMIList.get(l).getStatus().equalsIgnoreCase("due")) { //EMI Not paid
                                    if (loanEMIList.get(l).getInstallDate().before(dt)) {
                                        // days past due are counted from the first overdue installment only
                                        if (chk1) {
                                            int days = (int) ((dt.getTime() - loanEMIList.get(l).getInstallDate().getTime()) / (1000 * 60 * 60 * 24));
                                            if (days > 0) {
                                                cc.setDaysPastDue(days);
                                                cc.setAccountStatus("S05");
                                            } else {
                                                cc.setDaysPastDue(0);
                                                cc.setAccountStatus("S04");
                                            }
                                            chk1 = false;
                                        }
                                        amountOverDue += loanEMIList.get(l).getDueAmount();
                                    }

                                    // "both" adds the full due amount of every unpaid installment,
                                    // future ones included. Any other option adds the smaller of
                                    // principal and due. Example: principal 800 and due 1000 adds
                                    // 800; principal 1200 and due 1000 adds 1000.
                                    // getPrincipalAmount() must parse as a number, or the row
                                    // aborts the report.
                                    if (currentBalanceOption.equalsIgnoreCase("both")) {
                                        currentBalance += loanEMIList.get(l).getDueAmount();
                                    } else {
                                        if (Double.parseDouble(loanEMIList.get(l).getPrincipalAmount()) <= loanEMIList.get(l).getDueAmount()) {
                                            currentBalance += Double.parseDouble(loanEMIList.get(l).getPrincipalAmount());
                                        } else {
                                            currentBalance += loanEMIList.get(l).getDueAmount();
                                        }
                                    }
                                } else {
                                    emiPaid++;
                                    // The account status ends up as whatever the last branch to
                                    // run set. A paid installment later in the list than the first
                                    // overdue one resets it to S04.
                                    cc.setAccountStatus("S04");
                                }
                            }
                            // With nothing overdue, days past due is forced to 0 and the asset
                            // classification is set to "01". Otherwise the classification stays
                            // unset.
                            if (amountOverDue == 0) {
                                cc.setDaysPastDue(0);
                                cc.setAssetsClassification("01");
                            }
                            // This case arises only when the first overdue installment is less
                            // than a day old, so raw days past due came out as 0. Days past due is
                            // then taken from the penalty days of the first overdue entry in the
                            // list returned by penaltyCalculationMethod.
                            if (amountOverDue > 0 && cc.getDaysPastDue() == 0) {
                                boolean chkOnce = true;
                                // loanEMIList is replaced by the returned list. The guarantor
                                // block below reads whichever list is current at that point.
                                loanEMIList = db.penaltyCalculationMethod(loanType, cc.getLoanNo(), loanEMIList, conn);
                                for (int l = 0; l < loanEMIList.size(); l++) {
                                    Date dt = searchDate;
                                    if (loanEMIList.get(l).getStatus().equalsIgnoreCase("due") && loanEMIList.get(l).getInstallDate().before(dt)) {
                                        if (chkOnce) {
                                            cc.setDaysPastDue(loanEMIList.get(l).getPenaltydays());
                                        }
                                        chkOnce = false;
                                    }
                                }
                            }
                            // Borrower amounts are rounded to whole units, so 1234.5 becomes 1235.
                            cc.setCurrentBalance(Math.round(currentBalance));
                            cc.setAmountOverDue(Math.round(amountOverDue));
                        } else {
                            cc.setAccountStatus("S07");
                            Date closeDate = loanCloseDate(cc.getLoanNo(), loanType, conn);
                            if (closeDate != null) {
                                cc.setStrLoanCloseDate(sdfCibil.format(closeDate));
                            }
                            cc.setWriteOffAmount(loanSettlementAmount(cc.getLoanNo(), loanType, conn));
                        }
                        // The account type is set only for these two spellings of the personal
                        // loan type and left unset for others.
                        if (loanType.equalsIgnoreCase("personalloan") || loanType.equalsIgnoreCase("Personal Loan")) {
                            cc.setAccountType("05");
                        }
                        ph.add(cc);

                        // The guarantor row is added directly after its borrower's row. An empty
                        // guarantor number, or a guarantor without an active shareholder record,
                        // adds nothing.
                        if (showGuarantor) {
                            String gurantor1 = gurantor1ByLoanNo(cc.getLoanNo(), loanType, conn);

                            if (!gurantor1.equalsIgnoreCase("")) {
                                String q1 = "select * from shareholder_info where shareholderno=? and account_status='active' ";
                                st1 = conn.prepareStatement(q1);
                                st1.setString(1, gurantor1);
                                rr1 = st1.executeQuery();
                                if (rr1.next()) {
                                    CibilInfo g1 = new CibilInfo();
                                    g1.setSno(count++);
                                    g1.setMemberNameOne(rr1.getString("first_applicantName"));
                                    g1.setNidhiName(hh.getName());
                                    // The name is split on runs of whitespace. Four or more words
                                    // keep only the first three, so "A B C D" gives first A,
                                    // middle B and last C. A leading space yields an empty first
                                    // name.
                                    String[] arrG1 = g1.getMemberNameOne().split("\\s+");
                                    if (arrG1.length == 1) {//only first name
                                        g1.setFirstName(arrG1[0]);
                                    }
                                    if (arrG1.length == 2) {//first and last name
                                        g1.setFirstName(arrG1[0]);
                                        g1.setLastName(arrG1[1]);
                                    }
                                    if (arrG1.length >= 3) {//first,middle,last
                                        g1.setFirstName(arrG1[0]);
                                        g1.setMiddleName(arrG1[1]);
                                        g1.setLastName(arrG1[2]);
                                    }
                                    g1.setOwnershipIndicator("3");
                                    // Loan figures come from the borrower's loan row rr. Personal
                                    // details come from the guarantor's record rr1.
                                    g1.setLoanAmountSanction(rr.getDouble(loanType + ".loanAmount"));
                                    g1.setVoterId(rr1.getString("voter_id"));
                                    g1.setUID(rr1.getString("unique_id"));
                                    g1.setPAN(rr1.getString("pan"));
                                    g1.setDlNo(rr1.getString("dl_no"));
                                    g1.setRationCard(rr1.getString("ration_no"));
                                    g1.setBankAccountNo(rr1.getString("bank_accountNo"));
                                    g1.setBankName(rr1.getString("bank_name"));
                                    g1.setBranchName(rr1.getString("branch"));
                                    g1.setMobileNo(rr1.getString("mobile"));
                                    g1.setCurrentAddress(rr1.getString("address"));
                                    g1.setPermanentAddress(rr1.getString("perAddress"));
                                    g1.setNomineeName(rr1.getString("nominee_name"));
                                    g1.setNomineeRelation(rr1.getString("nominee_relation"));
                                    if (rr1.getDate("nominee_dob") != null) {
                                        g1.setNomineeAge(sdfCibil.format(rr1.getDate("nominee_dob")));
                                    }
                                    g1.setMemberBirthDateStr(sdfCibil.format(rr1.getDate("dob")));
                                    g1.setMemberAge(String.valueOf(searchDate.getYear() - rr1.getDate("dob").getYear()));
                                    g1.setMemberAgeOnDate(sdfCibil.format(searchDate));
                                    g1.setApplicationDateStr(sdfCibil.format(rr.getDate(loanType + ".requestDate")));
                                    g1.setLoanSanctionDateStr(sdfCibil.format(rr.getDate(loanType + ".approvalDate")));
                                    g1.setNoOfInstallment(rr.getDouble(loanType + ".terms"));
                                    g1.setInstallmentAmount(rr.getDouble(loanType + ".emi"));
                                    if (freq == 52) {
                                        g1.setFrequencyLabel("01");
                                    } else if (freq == 24) {
                                        g1.setFrequencyLabel("02");
                                    } else if (freq == 12) {
                                        g1.setFrequencyLabel("03");
                                    } else {
                                        g1.setFrequencyLabel("");
                                    }

                                    g1.setRateOfInterest(rr.getDouble(loanType + ".interest"));
                                    g1.setLoanPurpose(rr.getString(loanType + ".reason"));
                                    g1.setLoanDisburseAmount(db.checkLoanDisburse(rr.getString(loanType + ".loanNo"), conn));
                                    g1.setMemberIdentifier(rr1.getString("shareholderno"));
                                    g1.setCrifMembershipNo(crifMembershipNo);
                                    g1.setGroupIdentifier(rr.getString(loanType + ".loanNo"));
                                    if (rr1.getString("gender") != null && !rr1.getString("gender").equals("")) {
                                        if (rr1.getString("gender").equalsIgnoreCase("M")) {
                                            g1.setGender("2");
                                        } else {
                                            g1.setGender("1");
                                        }
                                    }
                                    g1.setMaritalStatusType(rr1.getString("marital_status"));
                                    g1.setKeyPersonName(rr1.getString("key_person_name"));
                                    g1.setKeyPersonRelation(rr1.getString("key_person_relation"));
                                    g1.setNoOfDependency(rr1.getInt("no_of_dependent"));
                                    g1.setTelephoneIndicator(rr1.getString("telephone_indicator"));
                                    g1.setReligion(rr1.getString("religion"));
                                    g1.setStateCode(rr1.getString("state_code"));
                                    if (g1.getStateCode() != null && !g1.getStateCode().trim().equalsIgnoreCase("")) {                                        
                                        g1.setStateCodeValue(stateCodeValueByStateCode(g1.getStateCode(),conn));
                                    } else {
                                        g1.setStateCodeValue("08");
                                    }
                                    g1.setPinCode(rr1.getString("pin_code"));
                                    g1.setLoanOfficer(db.dsaNameById(rr.getString(loanType + ".dsacode"), conn));
                                    g1.setLoanNo(rr.getString("loanNo"));
                                    if (lastDateOfPay != null) {
                                        g1.setStrLastPayDate(sdfCibil.format(lastDateOfPay));
                                    }

                                    if (!rr.getString(loanType + ".paidStatus").equalsIgnoreCase("paid")) {
                                        g1.setStrLoanCloseDate("");
                                        double amountOverDue = 0.0;
                                        double currentBalance = 0.0;
                                        boolean chk1 = true;
                                        for (int l = 0; l < loanEMIList.size(); l++) {
                                            Date dt = searchDate;
                                            if (loanEMIList.get(l).getStatus().equalsIgnoreCase("due")) { //EMI Not paid
                                                if (loanEMIList.get(l).getInstallDate().before(dt)) {
                                                    if (chk1) {
                                                        int days = (int) ((dt.getTime() - loanEMIList.get(l).getInstallDate().getTime()) / (1000 * 60 * 60 * 24));
                                                        if (days > 0) {
                                                            g1.setDaysPastDue(days);
                                                            g1.setAccountStatus("S05");
                                                        } else {
                                                            g1.setDaysPastDue(0);
                                                            g1.setAccountStatus("S04");
                                                        }
                                                        chk1 = false;
                                                    }
                                                    amountOverDue += loanEMIList.get(l).getDueAmount();
                                                }

                                                if (currentBalanceOption.equalsIgnoreCase("both")) {
                                                    currentBalance += loanEMIList.get(l).getDueAmount();
                                                } else {
                                                    if (Double.parseDouble(loanEMIList.get(l).getPrincipalAmount()) <= loanEMIList.get(l).getDueAmount()) {
                                                        currentBalance += Double.parseDouble(loanEMIList.get(l).getPrincipalAmount());
                                                    } else {
                                                        currentBalance += loanEMIList.get(l).getDueAmount();
                                                    }
                                                }
                                            } else {
                                                emiPaid++;
                                                g1.setAccountStatus("S04");
                                            }
                                        }
                                        if (amountOverDue == 0) {
                                            g1.setDaysPastDue(0);
                                            g1.setAssetsClassification("01");
                                        }
                                        if (amountOverDue > 0 && g1.getDaysPastDue() == 0) {
                                            boolean chkOnce = true;
                                            loanEMIList = db.penaltyCalculationMethod(loanType, g1.getLoanNo(), loanEMIList, conn);
                                            for (int l = 0; l < loanEMIList.size(); l++) {
                                                Date dt = searchDate;
                                                if (loanEMIList.get(l).getStatus().equalsIgnoreCase("due") && loanEMIList.get(l).getInstallDate().before(dt)) {
                                                    if (chkOnce) {
                                                        g1.setDaysPastDue(loanEMIList.get(l).getPenaltydays());
                                                    }
                                                    chkOnce = false;
                                                }
                                            }
                                        }
                                        // Guarantor amounts keep up to two decimals through dc, so
                                        // 1234.567 becomes 1234.57.
                                        g1.setCurrentBalance(Double.parseDouble(dc.format(currentBalance)));
                                        g1.setAmountOverDue(Double.parseDouble(dc.format(amountOverDue)));
                                    } else {
                                        g1.setAccountStatus("S07");

                                        Date closeDate = loanCloseDate(g1.getLoanNo(), loanType, conn);
                                        if (closeDate != null) {
                                            g1.setStrLoanCloseDate(sdfCibil.format(closeDate));
                                        }
                                        g1.setWriteOffAmount(loanSettlementAmount(g1.getLoanNo(), loanType, conn));
                                    }
                                    if (loanType.equalsIgnoreCase("personalloan") || loanType.equalsIgnoreCase("Personal Loan")) {
                                        g1.setAccountType("05");
                                    }

                                    ph.add(g1);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed. The caller cannot tell a failed run from a report with
            // fewer rows.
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
        return ph;
    }

    /**
     * Tests whether name equals, ignoring case, any table name in the connection's current catalog
     * across all schemas and table types. A null name is never a table. Each call walks the whole
     * table list.
     */
    private boolean isExistingTable(String name, Connection conn) throws SQLException {
        if (name == null) {
            return false;
        }
        // The "%" pattern and null types list every table and view the metadata returns.
        try (ResultSet tables = conn.getMetaData().getTables(conn.getCatalog(), null, "%", null)) {
            while (tables.next()) {
                if (name.equalsIgnoreCase(tables.getString("TABLE_NAME"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
