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
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import other_package.ReportInfo;

public class DataBaseReportMethods implements Serializable{
    /**
     * Every figure passes through this pattern, which keeps at most two decimals; 1234.567 becomes
     * "1234.57". Parsing the result back with Double.parseDouble expects a dot as the decimal
     * separator in the default locale.
     */
    DecimalFormat dc=new DecimalFormat("##.##");    
    DataBaseMethods db=new DataBaseMethods();
    /**
     * One SimpleDateFormat instance is shared by every method, so one instance of this class
     * should not be used from several threads at once.
     */
    SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
    
    public ArrayList<ReportInfo> businessPerformanceReportBetweenDate(Date startDate, Date endDate, int frequency, String dsaCode, int branchId){
        ArrayList<ReportInfo> list = new ArrayList<>();        
        
        sdfForDb.format(startDate);
        sdfForDb.format(endDate);
        
        // All sub-queries share this one connection, which is closed when the block ends.
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            //Personal loan
            ReportInfo info=new ReportInfo();
            // sNo gives the fixed row order 1 to 3 for personal, secure and group loans.
            info.setsNo(1);
            info.setName("Personal Loan");
            
            //old book
            info.setOldP(Double.parseDouble(dc.format(totalLoanDisburseForBPReport("personalloan", startDate, null, "amount", dsaCode, branchId,conn)
                                        - totalLoanAmountReceiveForBPReport("personalloan", startDate, null, "principal", dsaCode, branchId,conn))));
            // The old book covers everything strictly before startDate, and the period covers
            // startDate to endDate inclusive, so the two ranges never overlap. Old interest is the
            // interest scheduled on loans approved before the start, minus the interest received
            // before the start.
            info.setOldI(totalLoanInterestForBPReport("personalloan", startDate, null, dsaCode, branchId,conn)
                                    - totalLoanAmountReceiveForBPReport("personalloan", startDate, null, "interest", dsaCode, branchId,conn));
            info.setOldTot(Double.parseDouble(dc.format(info.getOldP()+info.getOldI())));
            // The open loan count is the loans disbursed before the start minus the closing
            // payments made before the start.
            info.setOldNo(totalLoanDisburseForBPReport("personalloan", startDate, null, "count", dsaCode, branchId, conn)
                        - totalLoanCloseForBPReport("personalloan", startDate, null, dsaCode, branchId, conn));            
            //business for the period
            info.setBwP(totalLoanAmountReceiveForBPReport("personalloan", startDate, endDate, "principal", dsaCode, branchId, conn));
            info.setBwI(totalLoanAmountReceiveForBPReport("personalloan", startDate, endDate, "interest", dsaCode, branchId, conn));
            info.setBwTot(Double.parseDouble(dc.format(info.getBwP()+info.getBwI())));
            info.setBwNo(totalLoanCloseForBPReport("personalloan", startDate, endDate, dsaCode, branchId, conn));
            //new loans
            info.setNewP(totalLoanDisburseForBPReport("personalloan", startDate, endDate, "amount", dsaCode, branchId, conn));
            info.setNewI(totalLoanInterestForBPReport("personalloan", startDate, endDate, dsaCode, branchId, conn));
            info.setNewTot(Double.parseDouble(dc.format(info.getNewP()+info.getNewI())));
            info.setNewNo(totalLoanDisburseForBPReport("personalloan", startDate, endDate, "count", dsaCode, branchId, conn));
            
            //net book
            info.setNetP(info.getOldP()+info.getNewP()-info.getBwP());
            info.setNetI(info.getOldI()+info.getNewI()-info.getBwI());
            info.setNetTot(Double.parseDouble(dc.format(info.getNetP()+info.getNetI())));
            // The net count follows the same rule: open before the start, plus disbursed in the
            // period, minus closed in the period.
            info.setNetNo(info.getOldNo() + info.getNewNo() - info.getBwNo());
            
            list.add(info);
            
            //Secure loan
            ReportInfo info_1=new ReportInfo();
            
            info_1.setsNo(2);
            info_1.setName("Secure Loan");
            
            //old book
            info_1.setOldP(totalLoanDisburseForBPReport("secure_loan", startDate, null, "amount", dsaCode, branchId,conn)
                                        - totalLoanAmountReceiveForBPReport("secure_loan", startDate, null, "principal", dsaCode, branchId,conn));
            info_1.setOldI(totalLoanInterestForBPReport("secure_loan", startDate, null, dsaCode, branchId,conn)
                                    - totalLoanAmountReceiveForBPReport("secure_loan", startDate, null, "interest", dsaCode, branchId,conn));
            info_1.setOldTot(Double.parseDouble(dc.format(info_1.getOldP()+info_1.getOldI())));
            info_1.setOldNo(totalLoanDisburseForBPReport("secure_loan", startDate, null, "count", dsaCode, branchId, conn)
                        - totalLoanCloseForBPReport("secure_loan", startDate, null, dsaCode, branchId, conn));            
            //business for the period
            info_1.setBwP(totalLoanAmountReceiveForBPReport("secure_loan", startDate, endDate, "principal", dsaCode, branchId, conn));
            info_1.setBwI(totalLoanAmountReceiveForBPReport("secure_loan", startDate, endDate, "interest", dsaCode, branchId, conn));
            info_1.setBwTot(Double.parseDouble(dc.format(info_1.getBwP()+info_1.getBwI())));
            info_1.setBwNo(totalLoanCloseForBPReport("secure_loan", startDate, endDate, dsaCode, branchId, conn));
            //new loans
            info_1.setNewP(totalLoanDisburseForBPReport("secure_loan", startDate, endDate, "amount", dsaCode, branchId, conn));
            info_1.setNewI(totalLoanInterestForBPReport("secure_loan", startDate, endDate, dsaCode, branchId, conn));
            info_1.setNewTot(Double.parseDouble(dc.format(info_1.getNewP()+info_1.getNewI())));
            info_1.setNewNo(totalLoanDisburseForBPReport("secure_loan", startDate, endDate, "count", dsaCode, branchId, conn));
            
            //net book
            info_1.setNetP(info_1.getOldP()+info_1.getNewP()-info_1.getBwP());
            info_1.setNetI(info_1.getOldI()+info_1.getNewI()-info_1.getBwI());
            info_1.setNetTot(Double.parseDouble(dc.format(info_1.getNetP()+info_1.getNetI())));
            info_1.setNetNo(info_1.getOldNo() + info_1.getNewNo() - info_1.getBwNo());
            list.add(info_1);
            
            //Group loan
            ReportInfo info_2=new ReportInfo();
            
            info_2.setsNo(3);
            info_2.setName("Group Loan");
            
            //old book
            info_2.setOldP(totalLoanDisburseForBPReport("grouploan", startDate, null, "amount", dsaCode, branchId,conn)
                                        - totalLoanAmountReceiveForBPReport("grouploan", startDate, null, "principal", dsaCode, branchId,conn));
            info_2.setOldI(totalLoanInterestForBPReport("grouploan", startDate, null, dsaCode, branchId,conn)
                                    - totalLoanAmountReceiveForBPReport("grouploan", startDate, null, "interest", dsaCode, branchId,conn));
            info_2.setOldTot(Double.parseDouble(dc.format(info_2.getOldP()+info_2.getOldI())));
            info_2.setOldNo(totalLoanDisburseForBPReport("grouploan", startDate, null, "count", dsaCode, branchId, conn)
                        - totalLoanCloseForBPReport("grouploan", startDate, null, dsaCode, branchId, conn));            
            //business for the period
            info_2.setBwP(totalLoanAmountReceiveForBPReport("grouploan", startDate, endDate, "principal", dsaCode, branchId, conn));
            info_2.setBwI(totalLoanAmountReceiveForBPReport("grouploan", startDate, endDate, "interest", dsaCode, branchId, conn));
            info_2.setBwTot(Double.parseDouble(dc.format(info_2.getBwP()+info_2.getBwI())));
            info_2.setBwNo(totalLoanCloseForBPReport("grouploan", startDate, endDate, dsaCode, branchId, conn));
            //new loans
            info_2.setNewP(totalLoanDisburseForBPReport("grouploan", startDate, endDate, "amount", dsaCode, branchId, conn));
            info_2.setNewI(totalLoanInterestForBPReport("grouploan", startDate, endDate, dsaCode, branchId, conn));
            info_2.setNewTot(Double.parseDouble(dc.format(info_2.getNewP()+info_2.getNewI())));
            info_2.setNewNo(totalLoanDisburseForBPReport("grouploan", startDate, endDate, "count", dsaCode, branchId, conn));
            
            //net book
            info_2.setNetP(info_2.getOldP()+info_2.getNewP()-info_2.getBwP());
            info_2.setNetI(info_2.getOldI()+info_2.getNewI()-info_2.getBwI());
            info_2.setNetTot(Double.parseDouble(dc.format(info_2.getNetP()+info_2.getNetI())));
            info_2.setNetNo(info_2.getOldNo() + info_2.getNewNo() - info_2.getBwNo());
            list.add(info_2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return list;
    }
    
    public double totalLoanDisburseForBPReport(String loanType, Date startDate, Date endDate, String valType, String dsaCode, int branchId, Connection conn){
        String query="";
        PreparedStatement st=null;
        ResultSet rr=null;
        
        int val=0;
        
        String sDate = sdfForDb.format(startDate);
        if(endDate!=null){//for between date
            String eDate = sdfForDb.format(endDate);
            query="select sum(amount),count(*) from debit_loan inner join "+loanType
                    + " where debit_loan.status='cleared' and loanType='"+loanType+"' and date >='"+sDate+"' and "
                    + " date<='"+eDate+"' ";
        }else{//for upto date
            query="select sum(amount),count(*) from debit_loan inner join "+loanType
                    + " where debit_loan.status='cleared' and loanType='"+loanType+"' and date < '"+sDate+"'";
        }
        
        if(loanType.equalsIgnoreCase("grouploan")){
            // Group loan rows join on sub_loan_no, while other loan tables join on their own
            // loanNo.
            query+=" and grouploan.sub_loan_no=debit_loan.loanNo ";
        }else{
            query+=" and "+loanType+".loanNo=debit_loan.loanNo ";
        }
        
        // A dsaCode of "-1" means all DSAs. Because it is the only '?' in the query, it binds at
        // index 1. A null dsaCode throws before the try block, out of this method.
        if (!dsaCode.equalsIgnoreCase("-1")) {
            query+=" and dsacode=? ";
        }

        // A branchId of -1 means all branches.
        if (branchId!=-1) {
            query+=" and debit_loan.branch_id='"+branchId+"' ";
        }
        
        try {
            st=conn.prepareStatement(query);
            if (!dsaCode.equalsIgnoreCase("-1")) {
                st.setString(1, dsaCode);
            }
            rr=st.executeQuery();
            if(rr.next()){
                if(valType.equalsIgnoreCase("amount")){
                    // The sum is read with getInt into an int, so any fraction is dropped. A SQL
                    // NULL sum over no rows reads as 0.
                    val=rr.getInt("sum(amount)");
                }else{
                    val=rr.getInt("count(*)");
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
            db.fileCreation(e.getMessage());
        }finally{
             try {
                 // Closing the statement also closes its result set, so the order of these two
                 // closes has no effect on the result.
                 if(st!=null){
                     st.close();
                 }
                 if(rr!=null){
                     rr.close();
                 }
             } catch (Exception e) {
                 db.fileCreation(e.getMessage());
             }
         }
     // The method returns 0 when the query fails or returns no row.
     return Double.parseDouble(dc.format(val));
    }
    
    public double totalLoanAmountReceiveForBPReport(String loanType, Date startDate, Date endDate, String valType, String dsaCode, int branchId, Connection conn){
        PreparedStatement st=null;
        ResultSet rr=null;
        double val=0;
        String query="";        
        
        String sDate = sdfForDb.format(startDate);
        
        if(endDate!=null){//for between date
            String eDate = sdfForDb.format(endDate);
            query="select sum(interestAmount), sum(amount) from loanpayment where receipt_status='approved' and "
                + "loanType='"+loanType+"' and chequeStatus='cleared' and pay_date>='"+sDate+"' and pay_date<='"+eDate+"' ";
        }else{//for upto date
            query="select sum(interestAmount), sum(amount) from loanpayment where receipt_status='approved' and "
                + "loanType='"+loanType+"' and chequeStatus='cleared' and pay_date <'"+sDate+"'";
        }
        
        if (!dsaCode.equalsIgnoreCase("-1")) {
            query+=" and dsa_code=? ";
        }

        if (branchId!=-1) {
            query+=" and branch_id='"+branchId+"' ";
        }
        
        try {
            st=conn.prepareStatement(query);
            if (!dsaCode.equalsIgnoreCase("-1")) {
                st.setString(1, dsaCode);
            }
            rr=st.executeQuery();
            // When the query returns no row or fails, val stays 0.
            if(rr.next()){
                if(valType.equalsIgnoreCase("interest")){//for interest
                    val=rr.getDouble("sum(interestAmount)");
                }else{//for principal
                    // Principal is taken as what remains of the paid amount after interest, so
                    // amount is expected to include interest. For example, sum(amount) 1200 and
                    // sum(interestAmount) 200 give a principal of 1000.
                    val=rr.getDouble("sum(amount)")-rr.getDouble("sum(interestAmount)");
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
            db.fileCreation(e.getMessage());
        }finally{
             try {
                 if(st!=null){
                     st.close();
                 }
                 if(rr!=null){
                     rr.close();
                 }
             } catch (Exception e) {
                 db.fileCreation(e.getMessage());
             }
         }
        
     return Double.parseDouble(dc.format(val));
    }
    
    public double totalLoanInterestForBPReport(String loanType, Date startDate, Date endDate, String dsaCode, int branchId, Connection conn){
        String query="";
        PreparedStatement st=null;
        ResultSet rr=null;
        double val=0;
        
        String sDate = sdfForDb.format(startDate);

        if(endDate!=null){//for between date
            String eDate = sdfForDb.format(endDate);
            if(loanType.equalsIgnoreCase("grouploan")){
                // Only loans whose status is exactly 'Approve' contribute interest.
                query="select terms, emi,loanAmount from "+loanType+" where status='Approve' and approvalDate>='"+sDate+"' and approvalDate<='"+eDate+"' ";
            }else{
                query="select terms, emi,loanAmount, emi_mode from "+loanType+" where status='Approve' and approvalDate>='"+sDate+"' and approvalDate<='"+eDate+"' ";
            }
        }else{//upto date wise
            if(loanType.equalsIgnoreCase("grouploan")){
                query="select terms, emi,loanAmount from "+loanType+" where status='Approve' and approvalDate<'"+sDate+"' ";
            }else{
                query="select terms, emi,loanAmount, emi_mode from "+loanType+" where status='Approve' and approvalDate<'"+sDate+"' ";
            }
        }
        
        if (!dsaCode.equalsIgnoreCase("-1")) {
            query+=" and dsacode=? ";
        }
        
        if (branchId!=-1) {
            query+=" and branch_id='"+branchId+"' ";
        }
        
        try {
            st=conn.prepareStatement(query);
            if (!dsaCode.equalsIgnoreCase("-1")) {
                st.setString(1, dsaCode);
            }
            rr=st.executeQuery();
            while(rr.next()){
                if(loanType.equalsIgnoreCase("grouploan")){
                    // Group loans have no emi_mode column, so their interest is always the total
                    // repayable minus the loan amount. For example, 12 terms of 1000 on a 10000
                    // loan give 2000.
                    val+=(rr.getInt("terms")*rr.getInt("emi")-rr.getInt("loanAmount"));
                }else{
                    // The comparison with "both" ignores case.
                    if(rr.getString("emi_mode").equalsIgnoreCase("both")){
                        val+=(rr.getInt("terms")*rr.getInt("emi")-rr.getInt("loanAmount"));
                    }else{
                        // For any emi_mode other than "both", the full terms*emi is counted with
                        // nothing subtracted. A null emi_mode throws here, and the sum gathered up
                        // to that row is returned.
                        val+=(rr.getInt("terms")*rr.getInt("emi"));
                    }
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
            db.fileCreation(e.getMessage());
        }finally{
             try {
                 if(st!=null){
                     st.close();
                 }
                 if(rr!=null){
                     rr.close();
                 }
             } catch (Exception e) {
                 db.fileCreation(e.getMessage());
             }
         }
     return Double.parseDouble(dc.format(val));
    }
    
    public double totalLoanCloseForBPReport(String loanType, Date startDate, Date endDate, String dsaCode, int branchId, Connection conn){
        PreparedStatement st=null;
        ResultSet rr=null;
        double val=0;
        String query="";        
        
        String sDate = sdfForDb.format(startDate);
        
        if(endDate!=null){//for between date
            String eDate = sdfForDb.format(endDate);
            // A payment with emi_no '-1' is counted as one loan closure.
            query="select count(*) from loanpayment where receipt_status='approved' and "
                + "loanType='"+loanType+"' and chequeStatus='cleared' and pay_date>='"+sDate+"' and pay_date<='"+eDate+"' and emi_no='-1' ";
        }else{//for upto date
            query="select count(*) from loanpayment where receipt_status='approved' and "
                + "loanType='"+loanType+"' and chequeStatus='cleared' and pay_date <'"+sDate+"' and emi_no='-1' ";
        }
        
        if (!dsaCode.equalsIgnoreCase("-1")) {
            query+=" and dsa_code=? ";
        }

        if (branchId!=-1) {
            query+=" and branch_id='"+branchId+"' ";
        }
        
        try {
            st=conn.prepareStatement(query);
            if (!dsaCode.equalsIgnoreCase("-1")) {
                st.setString(1, dsaCode);
            }
            rr=st.executeQuery();
            if(rr.next()){
                // The count comes back as a double only so it matches the other totals.
                val=rr.getInt("count(*)");
            }

        }catch (Exception e) {
            e.printStackTrace();
            db.fileCreation(e.getMessage());
        }finally{
             try {
                 if(st!=null){
                     st.close();
                 }
                 if(rr!=null){
                     rr.close();
                 }
             } catch (Exception e) {
                 db.fileCreation(e.getMessage());
             }
         }
        
     return Double.parseDouble(dc.format(val));
    }
    
    public ArrayList<CibilInfo> logReport(Date startDate, Date endDate){
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        
        ArrayList<CibilInfo> list = new ArrayList<>();
        
        int count=1;
        
        // On any failure, the list returned holds the rows read before that failure.
        try (Connection conn = DataBaseConnection.JAVAConnection()) {
            Statement st=conn.createStatement();
            
            String qq = "select * from log_table where login_time>='"+sDate+"' and "
                    + " login_time<='"+eDate+"' ";
            
            ResultSet rr = st.executeQuery(qq);            
            
            while(rr.next()){
                CibilInfo cc = new CibilInfo();
                // Serial numbers start at 1 and follow the order in which the rows are returned.
                cc.setSno(count++);
                cc.setUserId(rr.getString("user_name"));
                cc.setStrLoginTime(rr.getString("login_time"));
                cc.setStrLogoutTime(rr.getString("logout_time"));
                list.add(cc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return list;
    }

}
