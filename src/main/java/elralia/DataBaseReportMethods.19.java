package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import main_package.BankInfo;
import main_package.DataBaseConnection;
import main_package.DataBaseMethodTaheer;
import main_package.DataBaseMethods;
import main_package.LoanInfo;
import main_package.UserInfo;

/**
 * Report queries for cash-flow, savings-interest and loan-disbursement lists. Methods that take a
 * Connection leave it open for the caller to close, while the others open and close their own.
 */
public class DataBaseReportMethods implements Serializable {
    /**
     * These formatters are shared instance fields, and SimpleDateFormat is not thread-safe, so one
     * instance should not serve concurrent calls.
     */
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db =  new DataBaseMethods();
    /**
     * This uses the same yyyy-MM-dd layout that the date columns are compared against in SQL.
     */
    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
    String date;

    // Member Wise Daily Flow report ===============
    public ArrayList<UserInfo> allInterestOnSavingsListForCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt){
        try{
            ArrayList<UserInfo> list = new ArrayList<>();
            String query = "";
            Date date = new Date();
            Timestamp tdt=null;
            Timestamp stdt = new Timestamp(date.getTime());
            Timestamp endt = new Timestamp(date.getTime());
            Timestamp start = null;
            Timestamp endd = null;
            String strt = "";
            String end = "";
            try(Connection con = DataBaseConnection.JAVAConnection()){
                // query
                query = "select * from customer_deposit INNER JOIN savingaccount on customer_deposit.account_no=savingaccount.accountNo INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where customer_deposit.status='approved' and customer_deposit.chequeStatus='cleared' and customer_deposit.type='interest'";
                Statement st = con.createStatement();

                // Filters are tried in a fixed order: today's date, then a valid start/end range,
                // then month, then year. Only the first match applies, and mnth and yr must be
                // non-null because equals is called on them.
                if(tdyDate!=null){
                    tdt = new Timestamp(tdyDate.getTime());
                    // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff", so the first 10
                    // characters are the date part alone.
                    strt = String.valueOf(tdt).substring(0, 10);
                    // query
                    query = query+" and customer_deposit.date ='"+strt+"'";
                }else if(strtdt!=null && enddt!=null && (enddt.after(strtdt) || enddt.equals(strtdt))){
                    start = new Timestamp(strtdt.getTime());
                    endd = new Timestamp(enddt.getTime());
                    // query
                    query = query+" and customer_deposit.date >='"+start+"' and customer_deposit.date <='"+endd+"'";
                }else if(!mnth.equals("")){

                    // The day is set to 1 before the month changes. If today were the 31st,
                    // setting the month to April first would roll the date over into May.
                    stdt.setDate(1);
                    // mnth is 1-based while Date months are 0-based, so "1" becomes 0.
                    stdt.setMonth(Integer.valueOf(mnth)-1);
                    // setYear takes the year minus 1900, which is exactly what getYear returns, so
                    // the range is always built in the current year.
                    stdt.setYear(date.getYear());
                    strt = String.valueOf(stdt).substring(0, 10);

                    if(mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8") || mnth.equals("10") || mnth.equals("12")){
                        endt.setDate(31);
                    }else if(mnth.equals("4") || mnth.equals("6") || mnth.equals("9") || mnth.equals("11")){
                        endt.setDate(30);
                    }else if(mnth.equals("2")){
                        // leap year check on the year the range is built for
                        if(((date.getYear()+1900)%4)==0){
                            endt.setDate(29);
                        }else{
                            endt.setDate(28);
                        }
                    }

                    endt.setMonth(Integer.valueOf(mnth)-1);
                    endt.setYear(date.getYear());
                    end = String.valueOf(endt).substring(0, 10);
                    // query
                    query = query+" and customer_deposit.date >='"+strt+"' and customer_deposit.date <='"+end+"'";
                }else if(!yr.equals("")){
                    stdt.setDate(1);
                    stdt.setMonth(0);
                    // yr is a full calendar year, so 1900 is subtracted for setYear. For example,
                    // 1900 + 124 would be stored as 124.
                    stdt.setYear(Integer.valueOf(yr)-1900);
                    stdt.setHours(0);
                    stdt.setMinutes(0);
                    stdt.setSeconds(0);
                    stdt.setNanos(0);
                    strt = String.valueOf(stdt).substring(0, 10);

                    // December 31 ends the year, and only the date part is used, so the time
                    // fields are zeroed for consistency.
                    endt.setDate(31);
                    endt.setMonth(11);
                    endt.setYear(Integer.valueOf(yr)-1900);
                    endt.setHours(0);
                    endt.setMinutes(0);
                    endt.setSeconds(0);
                    endt.setNanos(0);
                    end = String.valueOf(endt).substring(0, 10);

                    // query
                    query = query+" and customer_deposit.date >='"+strt+"' and customer_deposit.date <='"+end+"' and  shareholder_info.branch_id='"+branchId+"'";
                }

                ResultSet rr = st.executeQuery(query);
                while(rr.next()){
                    UserInfo ll = new UserInfo();
                    ll.setId(rr.getString("customer_deposit.id"));
                    ll.setAccountNo(rr.getString("shareholder_info.shareholderno"));
                    ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
                    ll.setLoanNo(rr.getString("customer_deposit.account_no"));
                    ll.setContactNo(rr.getString("shareholder_info.mobile"));
                    ll.setEntryDate(rr.getDate("customer_deposit.date"));
                    ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
                    ll.setAmount(rr.getDouble("customer_deposit.amount"));
                    ll.setStatus("Interest on Savings Acc.");
                    ll.setPayMode(rr.getString("payment_mode"));
                    ll.setBank_name(rr.getString("from_bank_name"));
                    ll.setChq_ddNo(rr.getString("cheque_dd_no"));
                    ll.setChq_ddDate(rr.getDate("cheque_dd_date"));
                    ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
                    ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
                    // The cheque date is optional. When it is null the formatted string is left
                    // unset.
                    if(ll.getChq_ddDate()!=null)
                        ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));

                    list.add(ll);
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            return list;
        }catch(Throwable thrown){
            throw rethrow$(thrown);
        }
    }

    public ArrayList<UserInfo> amountTransferToCompanyByBankListForCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String bankName, Connection conn) throws SQLException{
        ArrayList<UserInfo> list = new ArrayList<>();
        PreparedStatement st = null;
        ResultSet rr = null;
        String query = "";
        Date date = new Date();
        Timestamp tdt=null;
        Timestamp stdt = new Timestamp(date.getTime());
        Timestamp endt = new Timestamp(date.getTime());
        Timestamp start = null;
        Timestamp endd = null;
        String strt = "";
        String end = "";
        try{
            query = "select * from debit_current_asset_bank where type='withdrawl'";

            if(tdyDate!=null){
                tdt = new Timestamp(tdyDate.getTime());
                strt = String.valueOf(tdt).substring(0, 10);
                // query
                query = query+" and date ='"+strt+"'";
            }else if(strtdt!=null && enddt!=null && (enddt.after(strtdt) || enddt.equals(strtdt))){
                start = new Timestamp(strtdt.getTime());
                endd = new Timestamp(enddt.getTime());
                // query
                query = query+" and date >='"+start+"' and date <='"+endd+"'";
            }

            // bankName is bound as a parameter and is always the first and only placeholder here.
            query = query+"and bank_name=? ";
            st = conn.prepareStatement(selectQueWithBranch(query, branchId));
            st.setString(1, bankName);
            rr = st.executeQuery();
            while(rr.next()){
                UserInfo ll = new UserInfo();
                BankInfo bank_info = db.obtainBankInfoById(rr.getString("transfer_to_bank"), conn);
                ll.setId(rr.getString("id"));
                ll.setLoanNo("");
                ll.setAccountNo(rr.getString("acc_no"));
                ll.setContactNo("");
                ll.setFirst_applicantName("");
                ll.setEntryDate(rr.getDate("date"));
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
                ll.setAmount(rr.getDouble("amount"));
                // A transfer_to_bank value of "N/A" marks a plain withdrawal. Any other value is a
                // target bank id, which is shown with that bank's account number.
                if(!rr.getString("transfer_to_bank").equals("N/A")){
                    ll.setStatus("Bank to Bank transfer");
                    ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")) + " - " + bank_info.getAcc_no());
                }else{
                    ll.setStatus("Withdrawl From Bank");
                }
                ll.setPayMode("Cheque");
                ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
                ll.setBranchId(rr.getInt("branch_id"));
                ll.setBranch(db.branchNameByBranchId(ll.getBranchId(), conn));
                list.add(ll);
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                if(st!=null){
                    st.close();
                }
                if(rr!=null){
                    rr.close();
                }
            }catch(Exception e){}
        }
        return list;
    }
    // =============================================

    public ArrayList<UserInfo> interestOnSavingsList(int branchId, Date strtdt, Date enddt, Connection conn, String accountNo){
        ArrayList<UserInfo> list = new ArrayList<>();
        PreparedStatement st = null;
        ResultSet rr = null;
        String query = "";
        Timestamp stdt = null;
        Timestamp endt = null;
        try{
            // query
            if(accountNo.equals("-1")){
                query = "select * from customer_deposit INNER JOIN savingaccount on customer_deposit.account_no=savingaccount.accountNo INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where customer_deposit.status='approved' and customer_deposit.chequeStatus='cleared' and type='interest' ";
            }else{
                query = "select * from customer_deposit INNER JOIN savingaccount on customer_deposit.account_no=savingaccount.accountNo INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where customer_deposit.status='approved' and customer_deposit.chequeStatus='cleared' and type='interest' and customer_deposit.account_no=? ";
            }

            // Only strtdt is checked, so enddt must be non-null whenever strtdt is given.
            if(strtdt!=null){
                stdt = new Timestamp(strtdt.getTime());
                endt = new Timestamp(enddt.getTime());
                // query
                query = query+" and customer_deposit.date >=\'"+stdt+"\' and customer_deposit.date <=\'"+endt+"\' ";
            }
            // query
            query = query+" and  shareholder_info.branch_id=\'"+branchId+"\' order by customer_deposit.account_no asc";
            st = conn.prepareStatement(query);
            if(!accountNo.equals("-1")){
                st.setString(1, accountNo);
            }
            rr = st.executeQuery();
            while(rr.next()){
                UserInfo ll = new UserInfo();
                ll.setId(rr.getString("customer_deposit.id"));
                ll.setAccountNo(rr.getString("customer_deposit.account_no"));
                ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
                ll.setContactNo(rr.getString("shareholder_info.mobile"));
                ll.setEntryDate(rr.getDate("customer_deposit.date"));
                ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
                ll.setIntrAmount(rr.getDouble("customer_deposit.amount"));
                ll.setStatus("Saving's Interest"); // Saving Interest
                ll.setPayMode(rr.getString("payment_mode"));
                ll.setBank_name(rr.getString("from_bank_name"));
                ll.setChq_ddNo(rr.getString("cheque_dd_no"));
                ll.setChq_ddDate(rr.getDate("cheque_dd_date"));
                ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
                ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
                if(ll.getChq_ddDate()!=null)
                    ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
                list.add(ll);
            }
        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                if(st!=null){
                    st.close();
                }
                if(rr!=null){
                    rr.close();
                }
            }catch(Exception e){}
        }
        return list;
    }

    /**
     * This sums cleared loan disbursements. SQL returns NULL when no rows match, and getDouble
     * reads that as 0.0.
     */
    public double totalCurrentAssetLoan(int branchId){
        try{
            double d = 0.0;
            try(Connection con = DataBaseConnection.JAVAConnection()){
                Statement st = con.createStatement();
                String qq = "select sum(amount) from debit_loan where status='cleared'";
                ResultSet rs = st.executeQuery(selectQueWithBranch(qq, branchId));

                if(rs.next()){
                    // The column is read by the label "sum(amount)", which relies on the driver
                    // naming the aggregate after its expression text.
                    d = rs.getDouble("sum(amount)");
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            return d;
        }catch(Throwable thrown){
            throw rethrow$(thrown);
        }
    }

    public ArrayList<LoanInfo> debitLoanList(int branchId, String loanType, Date startdate, Date enddate, String dsaCode, Connection con){
        int i = 1;
        String qq = "";
        PreparedStatement st = null;
        ResultSet rs = null;
        // Both dates are formatted before the try block, so they must be non-null, and a failure
        // here is thrown to the caller rather than printed.
        String sDate = sdfForDb.format(startdate);
        String eDate = sdfForDb.format(enddate);
        ArrayList<LoanInfo> list = new ArrayList<>();
        try{
            ArrayList<String> params = new ArrayList<>();
            // query
            if(loanType.equals("all")){
                qq = "select * from debit_loan where status='cleared' ";
            }else if(dsaCode!=null && !(dsaCode.equalsIgnoreCase("")) && !(dsaCode.equalsIgnoreCase("all"))){
                // loanType names a table here, and placeholders can bind only values, so it is
                // quoted as an identifier instead.
                String loanTable = quoteIdentifier(loanType, con);
                // Group loans link to debit_loan through sub_loan_no, while every other loan table
                // links through loanNo.
                if(loanType.equalsIgnoreCase("grouploan")) {
                    qq = "select * from debit_loan inner join "+loanTable+" where debit_loan.status='cleared' and loanType=? and "+loanTable+".dsacode=?"+ " and  "+loanTable+".sub_loan_no=debit_loan.loanNo ";
                }else{
                    qq = "select * from debit_loan inner join "+loanTable+" where debit_loan.status='cleared' and loanType=? and "+loanTable+".dsacode=?"+ " and  "+loanTable+".loanNo=debit_loan.loanNo ";
                }
                // Parameters are added in placeholder order, loanType first and then dsaCode,
                // which the binding loop below relies on.
                params.add(loanType);
                params.add(dsaCode);
            }else{
                qq = "select * from debit_loan where status='cleared' and loanType=?";
                params.add(loanType);
            }
            qq = qq + " and date>='"+sDate+"' and date<='"+eDate+"' ";

            // A branchId of -1 means every branch.
            if(branchId != -1)
                qq = qq + " and debit_loan.branch_id='"+branchId+"' ";

            System.out.println("noob - mld:" + qq);
            st = con.prepareStatement(qq);
            for(int p = 0; p < params.size(); p++){
                st.setString(p + 1, params.get(p));
            }
            rs = st.executeQuery();
            while(rs.next()){
                LoanInfo ll = new LoanInfo();
                // Serial numbers start at 1 and follow the result order.
                ll.setSno(i++);
                ll.setShareHolderNo(rs.getString("shareholderno"));
                ll.setId(rs.getString("id"));
                UserInfo uu = db.memberBasicDetail(ll.getShareHolderNo(), con);
                ll.setApplicantName(uu.getName());
                ll.setFatherHusbandName(uu.getFather_husband_name());
                ll.setAddress(uu.getAddress());
                ll.setContactNo(uu.getContactNo());
                ll.setLoanType(rs.getString("loanType"));
                ll.setLoanNo(rs.getString("loanNo"));
                ll.setLoanAmount(rs.getString("amount"));
                ll.setMode(rs.getString("paymentMode"));
                ll.setBranchId(rs.getInt("branch_id"));
                ll.setUmrnNo(rs.getString("umrn_no"));
                String branchName = db.selectBranchName(rs.getInt("branch_id"));
                ll.setBranchName(branchName);
                // The bankName column holds either a bank id or the literal "N/A". "N/A" is shown
                // as-is.
                if(!rs.getString("bankName").equals("N/A")){
                    ll.setBankId(rs.getString("bankName"));
                    ll.setBankName(db.bankNameById(rs.getString("bankName")));
                }else{
                    ll.setBankName(rs.getString("bankName"));
                }
                // The center lookup passes the method's branchId, not the row's branch_id.
                ll.setCenterName(db.centerNameCodeById(db.centerIdByGroupLoanNo(branchId, ll.getLoanNo(), con), con));
                ll.setChqNo(rs.getString("chequeNo"));
                ll.setRequestDate(rs.getDate("date"));
                ll.setStrRequestDate(dateObj.format(rs.getDate("date")));
                ll.setBrideFhname(uu.getBrideFhname());
                ll.setBrideMname(uu.getBrideMname());
                ll.setBrideAddress(uu.getBrideAddress());

                LoanInfo ldt = db.loanInfoByLoanNoLoanType(ll.getLoanNo(),ll.getLoanType(),con);
                ll.setDsacode(ldt.getDsacode());
                ll.setDsaName(ldt.getDsaName());
                ll.setTerms(ldt.getTerms());
                ll.setFrequency(ldt.getFrequency());
                ll.setEmiAmount(ldt.getInstallAmount());
                // A row cannot be edited while data freezing applies to the selected session, or
                // once any amount has been paid against the loan.
                if(db.checkDataFreezing(branchId, DataBaseMethods.selectedSessionDetail(), con)){
                    ll.setDisable(true);
                }else{
                    if(db.loanPaidAmountByUser(rs.getString("loanType"), rs.getString("loanNo"), con)>0.0){
                        ll.setDisable(true);
                    }else{
                        ll.setDisable(false);
                    }
                }

                // Secure loans carry dealer, product and two IMEI values kept in the secure-loan
                // detail table.
                if("secure_loan".equalsIgnoreCase(ll.getLoanType())){
                    DataBaseMethodTaheer dbmt = new  DataBaseMethodTaheer();
                    String dealerId = dbmt.secureLoanDetailsByLoanNoAndColumnName(ll.getLoanNo(), "mob_dealer");
                    ll.setDealer(dbmt.fetchValueByTableNameAndId("dealers", dealerId, "name"));
                    String productId = dbmt.secureLoanDetailsByLoanNoAndColumnName(ll.getLoanNo(), "mob_product");
                    ll.setProduct(dbmt.fetchValueByTableNameAndId("products", productId, "model"));
                    ll.setImeiNoI(dbmt.secureLoanDetailsByLoanNoAndColumnName(ll.getLoanNo(), "mob_imei_no_1"));
                    ll.setImeiNoII(dbmt.secureLoanDetailsByLoanNoAndColumnName(ll.getLoanNo(), "mob_imei_no_2"));
                }

                list.add(ll);
            }

        }catch(Exception e){
            e.printStackTrace();
        }finally{
            try{
                if(st!=null){
                    st.close();
                }
                if(rs!=null){
                    rs.close();
                }
            }catch(Exception e){}
        }

        return list;
    }

    /**
     * This quotes a name with the driver's identifier quote string and falls back to a backtick
     * when the driver reports none. Any embedded quote character is doubled, so with a backtick,
     * a`b becomes `a``b`.
     */
    private String quoteIdentifier(String name, Connection con) throws SQLException {
        String q = con.getMetaData().getIdentifierQuoteString();
        if(q == null || q.trim().isEmpty()){
            q = "`";
        }
        return q + name.replace(q, q + q) + q;
    }

    /**
     * This is a soft delete: the row stays, but its status becomes 'inactive', so lists that
     * filter on status='cleared' no longer show it. It returns the number of rows updated, which
     * is 0 when the id is not found or the update fails.
     */
    public int deleteDebitLoanEntry(String id, String remark){
        try{
            int i = 0;
            try(Connection con = DataBaseConnection.JAVAConnection()){
                PreparedStatement st = con.prepareStatement("update debit_loan set status='inactive' , remark=? where id=?");
                st.setString(1, remark);
                st.setString(2, id);
                i = st.executeUpdate();
            }catch(Exception e){
                e.printStackTrace();
            }
            return i;
        }catch(Throwable thrown){
            throw rethrow$(thrown);
        }
    }
}
