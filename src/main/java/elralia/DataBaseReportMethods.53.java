package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsRavi;
import main_package.InstallmentInfo;
import main_package.LoanInfo;

public class DataBaseReportMethods implements Serializable {
    /**
     * SimpleDateFormat is not thread-safe, so one instance of this class must not serve concurrent
     * report calls.
     */
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();
    DataBaseMethodsRavi dbr = new DataBaseMethodsRavi();
    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

    public ArrayList<DailyInfo> dailyDemandMethodForPageWise(int branchId, Date searchDate, String dsaCode, boolean checkDl, int limit, int offset) {
        try {
            ArrayList<DailyInfo> list = new ArrayList<>();
            PreparedStatement st = null;
            ResultSet rr = null;
            // Serial numbers continue from the page offset, so page two with offset 50 starts at
            // 51. Rows with a zero total are dropped after LIMIT is applied, so a page can hold
            // fewer than limit entries.
            int count = (offset+1);
            
            // The same connection serves the shareholder query and every per-row lookup. It is
            // closed when this block exits.
            try (Connection conn = DataBaseConnection.JAVAConnection()) {
                String qq = "select first_applicantName, father_husband_name, shareholderno, mobile, address, center from shareholder_info where branch_id=" + branchId + " ";
                
                // The value "all" in any letter case turns off the DSA filter. A null dsaCode
                // throws here and ends up in the catch below.
                boolean filterByDsa = !dsaCode.equalsIgnoreCase("all");
                if (filterByDsa) {
                    qq += " and dsacode=? ";
                }
                
                // LIMIT and OFFSET must stay at the end of the query, after the optional dsacode
                // condition.
                qq += " LIMIT " + limit + " OFFSET " + offset;
                st = conn.prepareStatement(qq);
                // Parameter index 1 is the dsacode placeholder only when the filter was added. Any
                // new placeholder must be numbered around this.
                if (filterByDsa) {
                    st.setString(1, dsaCode);
                }
                rr = st.executeQuery();
                
                while (rr.next()) {
                    DailyInfo dd = new DailyInfo();
                    dd.setName(rr.getString("first_applicantName"));
                    dd.setFatherHusbandName(rr.getString("father_husband_name"));
                    dd.setShareHolderNo(rr.getString("shareholderno"));
                    dd.setMobileNo(rr.getString("mobile"));
                    dd.setAddress(rr.getString("address"));
                    dd.setCenter(rr.getString("center"));
                    // The center name is looked up only when a center is set.
                    if (dd.getCenter() != null) {
                        dd.setCenterName(db.centerNameById(dd.center, conn));
                    }
                    
                    // Each helper returns "detail#total", for example "L1=500, L2=300#800". When
                    // nothing is due it returns "#0", which splits into an empty detail and "0",
                    // so index 1 always exists.
                    String[] plArr = dailyLoanDemandDetail("personalloan", dd.getShareHolderNo(), searchDate, checkDl, conn).split("#");
                    dd.setPlDetail(plArr[0]);
                    dd.setTotalPl(Integer.parseInt(plArr[1]));
                    
                    String[] glArr = dailyLoanDemandDetail("grouploan", dd.getShareHolderNo(), searchDate, checkDl, conn).split("#");
                    dd.setGlDetail(glArr[0]);
                    dd.setTotalGl(Integer.parseInt(glArr[1]));
                    
                    String[] slArr = dailyLoanDemandDetail("secure_loan", dd.getShareHolderNo(), searchDate, checkDl, conn).split("#");
                    dd.setSlDetail(slArr[0]);
                    dd.setTotalSl(Integer.parseInt(slArr[1]));
                    
                    String[] ddArr = dailyDepositDemandDetail("DD", dd.getShareHolderNo(), searchDate, conn).split("#");
                    dd.setDdDetail(ddArr[0]);
                    dd.setTotalDd(Integer.parseInt(ddArr[1]));
                    
                    String[] rdArr = dailyDepositDemandDetail("RD", dd.getShareHolderNo(), searchDate, conn).split("#");
                    dd.setRdDetail(rdArr[0]);
                    dd.setTotalRd(Integer.parseInt(rdArr[1]));
                    
                    dd.setTotal(dd.getTotalPl() + dd.getTotalGl() + dd.getTotalSl() + dd.getTotalDd() + dd.getTotalRd());
                    // Only shareholders with a positive combined demand are kept and numbered.
                    if (dd.getTotal() > 0) {
                        dd.setSno(count++);
                        list.add(dd);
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
                } catch (Exception e) {
                    db.fileCreation(e.getMessage());
                }
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
    
    /**
     * This version has no paging and numbers from 1. It passes dsaCode to the loan lookups instead
     * of filtering shareholders, and it does not fill in the center name.
     */
    public ArrayList<DailyInfo> dailyDemandMethod(int branchId, Date searchDate, String dsaCode, boolean checkDl) {
        try {
            ArrayList<DailyInfo> list = new ArrayList<>();
            Statement st = null;
            ResultSet rr = null;
            
            int count = 1;
            try (Connection conn = DataBaseConnection.JAVAConnection()) {
                st = conn.createStatement();
                String qq = "select first_applicantName, father_husband_name, shareholderno, mobile, address, center from shareholder_info where branch_id=" + branchId + " ";
                rr = st.executeQuery(qq);
                
                while (rr.next()) {
                    DailyInfo dd = new DailyInfo();
                    dd.setName(rr.getString("first_applicantName"));
                    dd.setFatherHusbandName(rr.getString("father_husband_name"));
                    dd.setShareHolderNo(rr.getString("shareholderno"));
                    dd.setMobileNo(rr.getString("mobile"));
                    dd.setAddress(rr.getString("address"));
                    dd.setCenter(rr.getString("center"));
                    
                    DataBaseMethodTaheer dbmt = new DataBaseMethodTaheer();
                    
                    String plRaw = dbmt.dailyLoanDemandDetail("personalloan", dd.getShareHolderNo(), searchDate, checkDl, conn, dsaCode);
                    System.out.println("DEBUG PL [Raw String]: " + plRaw);
                    String[] plArr = plRaw.split("#");
                    System.out.println("DEBUG PL [Loan Details / plArr[0]]: " + (plArr.length > 0 ? plArr[0] : "EMPTY"));
                    System.out.println("DEBUG PL [Total Amount / plArr[1]]: " + (plArr.length > 1 ? plArr[1] : "EMPTY"));
                    dd.setPlDetail(plArr[0]);
                    dd.setTotalPl(Integer.parseInt(plArr[1]));
                    
                    String[] glArr = dbmt.dailyLoanDemandDetail("grouploan", dd.getShareHolderNo(), searchDate, checkDl, conn, dsaCode).split("#");
                    dd.setGlDetail(glArr[0]);
                    dd.setTotalGl(Integer.parseInt(glArr[1]));
                    
                    String[] slArr = dbmt.dailyLoanDemandDetail("secure_loan", dd.getShareHolderNo(), searchDate, checkDl, conn, dsaCode).split("#");
                    dd.setSlDetail(slArr[0]);
                    dd.setTotalSl(Integer.parseInt(slArr[1]));
                    
                    String[] ddArr = dailyDepositDemandDetail("DD", dd.getShareHolderNo(), searchDate, conn).split("#");
                    dd.setDdDetail(ddArr[0]);
                    dd.setTotalDd(Integer.parseInt(ddArr[1]));
                    
                    String[] rdArr = dailyDepositDemandDetail("RD", dd.getShareHolderNo(), searchDate, conn).split("#");
                    dd.setRdDetail(rdArr[0]);
                    dd.setTotalRd(Integer.parseInt(rdArr[1]));
                    
                    dd.setTotal(dd.getTotalPl() + dd.getTotalGl() + dd.getTotalSl() + dd.getTotalDd() + dd.getTotalRd());
                    if (dd.getTotal() > 0) {
                        dd.setSno(count++);
                        list.add(dd);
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
                } catch (Exception e) {
                    db.fileCreation(e.getMessage());
                }
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
    
    // Returns "<loanNo>=<amount>, ...#<total>" for the installments due on searchDate.
    private String dailyLoanDemandDetail(String tableName, String shareHolderNo, Date searchDate, boolean checkDl, Connection conn) {
        int amt = 0;
        String detail = "";
        // Two renderings of the same date are needed. yyyy-MM-dd is used for the SQL comparison on
        // approvalDate. dd/MM/yyyy is used to match the schedule strings and installment dates.
        String searchDt = sdfForDb.format(searchDate);
        String strSearchDate = dateObj.format(searchDate);
        PreparedStatement st = null;
        ResultSet rr = null;
        
        String qq = "";
        
        try {
            // Group loans are keyed by teamLeader and numbered by sub_loan_no. The other loan
            // tables use shareholderno and loanNo.
            if (tableName.equalsIgnoreCase("grouploan")) {
                qq = "select sub_loan_no,frequency,terms,emi_due_date,approvalDate from " + tableName + " where teamLeader=? ";
            } else {
                qq = "select loanNo,frequency,terms,emi_due_date,approvalDate from " + tableName + " where shareholderno=? ";
            }
            // Only approved, unpaid, non-restructured loans approved on or before the search date
            // are considered.
            qq += " and status='Approve' and paidStatus='unpaid' and approvalDate<='" + searchDt + "' and restructure_status='no' ";
            // Without checkDl, frequency 365 loans are excluded. The value may be stored as '365'
            // or '365.0', so both are listed.
            if (!checkDl) {
                qq += " and frequency not in('365','365.0')";
            }
            st = conn.prepareStatement(qq);
            st.setString(1, shareHolderNo);
            rr = st.executeQuery();
            
            while (rr.next()) {
                String loanNo = "";
                if (tableName.equals("grouploan")) {
                    loanNo = rr.getString("sub_loan_no");
                } else {
                    loanNo = rr.getString("loanNo");
                }
                ArrayList<String> dList = db.loanEmiStrDateList(rr.getInt("frequency"), rr.getInt("terms"), rr.getDate("emi_due_date"), rr.getDate("approvalDate"), loanNo, conn);
                // A loan counts only when its EMI schedule contains the search date and it is
                // disbursed. Its installments are loaded only in that case.
                if (dList.contains(strSearchDate) && dbr.isLoanDisbursed(loanNo, conn)) {
                    ArrayList<LoanInfo> loanEMIList = db.loanInstallment(tableName, loanNo, conn);
                    for (LoanInfo ll : loanEMIList) {
                        // Every installment dated on the search date is added, so a loan with two
                        // entries on that date contributes both.
                        if (ll.getStrInstlmntDate().equals(strSearchDate)) {
                            if (detail.equals("")) {
                                detail = loanNo + "=" + ll.getInstallAmount();
                            } else {
                                detail += ", " + loanNo + "=" + ll.getInstallAmount();
                            }
                            amt += ll.getInstallAmount();
                        }
                    }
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
            } catch (Exception e) {
                db.fileCreation(e.getMessage());
            }
        }
        
        return detail + "#" + String.valueOf(amt);
    }
    
    // Returns "<userNo>=<amount>, ...#<total>" for the deposit installments due on searchDate.
    private String dailyDepositDemandDetail(String schemeType, String shareHolderNo, Date searchDate, Connection conn) {
        String detail = "";
        int amt = 0;
        String searchDt = sdfForDb.format(searchDate);
        String strSearchDate = dateObj.format(searchDate);
        PreparedStatement st = null;
        ResultSet rr = null;
        
        String qq = "";
        try {
            // Only active accounts of the given scheme opened on or before the search date are
            // included.
            qq = "SELECT * FROM customer_info where shareHolderNo=? and scheme_type=? and account_status='active' and office_date<='" + searchDt + "' ";
            st = conn.prepareStatement(qq);
            st.setString(1, shareHolderNo);
            st.setString(2, schemeType);
            rr = st.executeQuery();
            
            while (rr.next()) {
                String userNo = rr.getString("user_no");
                ArrayList<InstallmentInfo> rdEmilist = db.showInstallment(userNo, conn);
                for (int l = 0; l < rdEmilist.size(); l++) {
                    // An installment must be both marked due (in any letter case) and dated on the
                    // search date to be counted.
                    if (rdEmilist.get(l).getStatus().equalsIgnoreCase("due")) {
                        if (rdEmilist.get(l).getIns_date().equals(strSearchDate)) {
                            if (detail.equals("")) {
                                detail = userNo + "=" + rdEmilist.get(l).getDueAmount();
                            } else {
                                detail += ", " + userNo + "=" + rdEmilist.get(l).getDueAmount();
                            }
                            amt += rdEmilist.get(l).getDueAmount();
                        }
                    }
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
            } catch (Exception e) {
                db.fileCreation(e.getMessage());
            }
        }
        return detail + "#" + String.valueOf(amt);
    }
    
    public ArrayList<CibilInfo> queryTableData(Date searchDate) {
        try {
            String dt = sdfForDb.format(searchDate);
            int count = 1;
            
            ArrayList<CibilInfo> list = new ArrayList<>();
            try (Connection conn = DataBaseConnection.JAVAConnection()) {
                Statement st = conn.createStatement();
                // Matches rows whose query_time text begins with the yyyy-MM-dd form of the date.
                String qq = "select * from query_table where query_time like '" + dt + "%' ";
                ResultSet rr = st.executeQuery(qq);
                while (rr.next()) {
                    CibilInfo cc = new CibilInfo();
                    cc.setSno(count++);
                    cc.setQueryTime(rr.getString("query_time"));
                    cc.setQuery(rr.getString("query"));
                    cc.setUserId(rr.getString("user_id"));

                    list.add(cc);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return list;
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }
    
    /**
     * Returns the trimmed first guarantor of a loan in the table named by loanType. It returns ""
     * for group loans, a missing row, a blank value or any error.
     */
    public String gurantor1ByLoanNo(String loanNo, String loanType, Connection conn) {
        String qq = "";
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            if (loanType.equalsIgnoreCase("grouploan")) {
                // group loans have no first guarantor; an empty string is returned
            } else {
                qq = "select firstguarantor from " + loanType + " where loanNo=? ";
                st = conn.prepareStatement(qq);
                st.setString(1, loanNo);
                rr = st.executeQuery();
                if (rr.next()) {
                    // A null firstguarantor throws here and falls through to the "" result.
                    if (!rr.getString("firstguarantor").trim().equalsIgnoreCase("")) {
                        return rr.getString("firstguarantor").trim();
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
            } catch (Exception e) {
            }
        }
        return "";
    }
    
    /**
     * Only HR and MP (in any letter case) map to their own codes. Every other state code gets
     * "08". A null code throws.
     */
    private String stateCodeValueByStateCode(String stateCode, Connection conn) {
        String stateCodeValue = "08";
        
        if (stateCode.equalsIgnoreCase("HR")) {
            stateCodeValue = "06";
        } else if (stateCode.equalsIgnoreCase("MP")) {
            stateCodeValue = "23";
        }
        
        return stateCodeValue;
    }
    
    /**
     * Returns the description of the first active, cleared "Loan Settlement" expense for the loan,
     * or "" when there is none or on error.
     */
    private String loanSettlementRemark(String loanNo, String loanType, Connection conn) {
        PreparedStatement st = null;
        ResultSet rr = null;
        try {
            String qq = "select description from expense_table where loan_no=? and loan_type=? and status='active' and chequeStatus='cleared'"
                    + " and item='Loan Settlement' ";
            st = conn.prepareStatement(qq);
            st.setString(1, loanNo);
            st.setString(2, loanType);
            rr = st.executeQuery();

            if (rr.next()) {
                return rr.getString("description");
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
        return "";
    }
    
}
