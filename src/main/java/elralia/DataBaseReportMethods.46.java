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
import main_package.InstallmentInfo;
import main_package.LoanInfo;

public class DataBaseReportMethods implements Serializable {
 


 /**
  * Rounds to at most two fraction digits, so 265.433 formats as "265.43" and 12.0 as "12".
  * SimpleDateFormat instances are not thread-safe, so one instance of this class should not serve
  * concurrent calls.
  */
 DecimalFormat dc = new DecimalFormat("##.##");
 SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
 DataBaseMethods db = new DataBaseMethods();
 SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
 
 
 
 public ArrayList<LoanInfo> loanAccountStatementReport(int branchId, String dsaCode , String loanType, Date searchDate){
      ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
      int sNo =1;
      String qq = "",shareHolderColumnName ="";
      double amountLeftToPaid =0.00;
      String searchStringDate = new SimpleDateFormat("dd/MM/yyyy").format(searchDate);
      try{
          // The connection is closed when this block ends. The helpers below receive it and must
          // not close it themselves.
          try(Connection conn = DataBaseConnection.JAVAConnection()){
          PreparedStatement st;
          // "-1" means no DSA filter. A null dsaCode throws here, and the outer catch then returns
          // an empty list.
          if(dsaCode.equals("-1")){
          qq="SELECT * FROM "+quoteIdentifier(loanType) +" where status='Approve' and "
          + "restructure_status='no' and branch_id='"+branchId+"' "
          + "order by loanNo asc";
          st = conn.prepareStatement(qq);
          }else{
           qq="SELECT * FROM "+quoteIdentifier(loanType) +" where status='Approve' and restructure_status='no' and dsacode=? and branch_id='"+branchId+"' "
                 + "order by loanNo asc"; 
           st = conn.prepareStatement(qq);
           st.setString(1, dsaCode);
          }
          ResultSet rr = st.executeQuery();
          while(rr.next()){
           LoanInfo cate = new LoanInfo();
           String loanNo ="";
           // Group loans are keyed by sub_loan_no and led by teamLeader. Every other loan type
           // uses loanNo and shareholderno.
           if(loanType.equalsIgnoreCase("grouploan")){ loanNo = rr.getString("sub_loan_no");  shareHolderColumnName= "teamLeader"; }
           else {loanNo = rr.getString("loanNo"); shareHolderColumnName= "shareholderno"; }
           cate.setSno(sNo++);
           cate.setLoanNo(loanNo);
           cate.setId(rr.getString("id"));
           cate.setInstallAmount(rr.getDouble("emi"));
           cate.setLoanAmount(String.valueOf(rr.getDouble("loanAmount")));
           cate.setApplicantName(db.shareHolderNameByShareHolderNo(rr.getString(shareHolderColumnName), conn));
           cate.setShareHolderNo(rr.getString(shareHolderColumnName));
           ArrayList<LoanInfo> loanEMIList = db.loanInstallment(loanType,loanNo,conn);
           double currentEmiAmountDue = 0.0;
           int currentDueEmi = 0 ;
                  for(int l=0;l<loanEMIList.size();l++){
                    // An installment counts as due when its date is on or before searchDate.
                    // equals matches only the exact same millisecond.
                    if(loanEMIList.get(l).getInstallDate().equals(searchDate) || 
                            loanEMIList.get(l).getInstallDate().before(searchDate)){
                    currentDueEmi++;
                    currentEmiAmountDue = currentEmiAmountDue+loanEMIList.get(l).getInstallAmount();
                    }
                   }
                  cate.setEmiNo(String.valueOf(currentDueEmi));
                  cate.setAmountPaid(db.loanPaidAmountTillDate(branchId, searchDate, loanNo,conn));
                  cate.setTillLeft(currentEmiAmountDue);
                  // Balance is the amount due minus the amount paid, rounded. For example, 1500.0
                  // - 1234.567 gives 265.43. A negative value means the borrower has paid ahead.
                  cate.setBalance(Double.parseDouble(dc.format(cate.getTillLeft()-cate.getAmountPaid())));
              list.add(cate);
           }
          }
	}catch(Exception e){
	e.printStackTrace();
	}
      return list;
 }
 
 
  public ArrayList<LoanInfo> depositStatementReport(int branchId, String dsaCode,String searchType, Date payDate){
      ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
      int sNo =1;
      String userId ="";
      String qq = "";
      double amountLeftToPaid =0.00;
      try{
          try(Connection conn = DataBaseConnection.JAVAConnection()){
          if(dsaCode.equals("-1")){
          qq="SELECT * FROM customer_info where scheme_type=? and paid_status='unpaid' ";
          }else{
           qq="SELECT * FROM customer_info where scheme_type=? and paid_status='unpaid' and dsa_code=?";
               
          }
            // The branch clause is appended after the optional dsa_code clause, so the bind
            // parameters stay at indices 1 and 2.
            qq = qq+" and branch_id='"+branchId+"' order by user_no asc";
          
          PreparedStatement st = conn.prepareStatement(qq);
          st.setString(1, searchType);
          // This must test the same condition as the query choice above, or the parameter count
          // will not match the placeholders.
          if(!dsaCode.equals("-1")){
           st.setString(2, dsaCode);
          }
          ResultSet rr = st.executeQuery();
          while(rr.next()){
           LoanInfo cate = new LoanInfo();

           userId = rr.getString("user_no");
           cate.setId(rr.getString("id"));
           cate.setSno(sNo++);
           cate.setLoanNo(userId);
           cate.setInstallAmount(rr.getDouble("installment_amount"));
           cate.setShareHolderNo(rr.getString("shareHolderNo"));
           cate.setApplicantName(db.shareHolderNameByShareHolderNo(rr.getString("shareHolderNo"), conn));
           double currentEmiAmountDue = 0.0;
           int currentDueEmi = 0 ;
           if(!searchType.equals("DD")){
           ArrayList<InstallmentInfo> loanEMIList =  db.showInstallment(userId,conn);
           for(int l=0;l<loanEMIList.size();l++){
               if(loanEMIList.get(l).getInstlmntDate().equals(payDate) || 
                       loanEMIList.get(l).getInstlmntDate().before(payDate)){
               currentDueEmi++;
               currentEmiAmountDue = currentEmiAmountDue+loanEMIList.get(l).getInstallment_amount();
               }
              }
           }else{
               // daily deposit: one installment per day since the account was opened
               int days =(int) ((payDate.getTime() - rr.getDate("office_date").getTime())/86400000);
               // The due count and amount are set only while days is within terms. Otherwise both
               // stay 0.
               if(days<=rr.getInt("terms")){
               double tot = days*cate.getInstallAmount();
               currentDueEmi=days;
               currentEmiAmountDue=tot;
           }
           }
           cate.setEmiNo(String.valueOf(currentDueEmi));
           cate.setAmountPaid(db.depositAmountPaidTillDate(payDate, userId, conn));
           cate.setTillLeft(currentEmiAmountDue);
           cate.setBalance(Double.parseDouble(dc.format(cate.getTillLeft()-cate.getAmountPaid())));
              list.add(cate);
           }
          }
	}catch(Exception e){
	e.printStackTrace();
        // The message is also passed to the file log, as well as printed.
        db.fileCreation(e.getMessage());
	}
      return list;
 }
  


 /**
  * Principal is collected repayments minus their interest, counting approved and cleared receipts
  * with both dates inclusive. For example, 10000 - 1200 gives 8800. If no rows match, SUM yields
  * NULL, getDouble returns 0, and the result is 0.0.
  */
 public  double totalLoanCreditBetweenDates(int branchId,String stdt, String endt,Connection conn){
		 double principal =0.0; 
		 Statement st = null;
         ResultSet rs = null;
        try {
      String qq = "select sum(amount),sum(interestAmount) from loanpayment where pay_date>=? and pay_date<=? and receipt_status='approved' and chequeStatus='cleared'";
      PreparedStatement ps = conn.prepareStatement(selectQueWithBranch(qq, branchId));
      st = ps;
      ps.setString(1, stdt);
      ps.setString(2, endt);
      rs = ps.executeQuery();
      if(rs.next()){
          principal =rs.getDouble("sum(amount)") - rs.getDouble("sum(interestAmount)");
                   }
           } catch (Exception e) {
           e.printStackTrace();
          }  finally {
     try {
      // Only the statement is closed here. The connection belongs to the caller.
      if(st!=null) st.close();
      if(rs!=null) rs.close();
     } catch (Exception e) {
     }
  }
        principal = Double.parseDouble(dc.format(principal));
         return principal;
	 }

  /**
   * Uses a strict "<" so that the opening total plus the between-dates total over the next range
   * counts no payment twice.
   */
  public  double openingTotalLoanCredit(int branchId,String stdt,Connection conn){
		 double principal =0.0; 
		 Statement st = null;
         ResultSet rs = null;
         try {

      String qq = "select sum(amount),sum(interestAmount) from loanpayment where pay_date<? and receipt_status='approved' and chequeStatus='cleared'";
      PreparedStatement ps = conn.prepareStatement(selectQueWithBranch(qq, branchId));
      st = ps;
      ps.setString(1, stdt);
        rs = ps.executeQuery();
        if(rs.next()){
          principal =rs.getDouble("sum(amount)") - rs.getDouble("sum(interestAmount)");
                    }
           } catch (Exception e) {
           e.printStackTrace();
          }  finally {
            try {
      if(st!=null) st.close();
      if(rs!=null) rs.close();
     } catch (Exception e) {
     }
   }
        principal = Double.parseDouble(dc.format(principal));
         return principal;
	 }
    
    
     /**
      * Counts disbursements with status cleared, both dates inclusive. An empty range returns 0.0.
      */
     public  double totalLoanGivenBetweenDates(int branchId,String stdt, String endt,Connection conn){
		 double amount =0.0; 
		 Statement st = null;
         ResultSet rs = null;
         try {

      String qq = "select sum(amount) from debit_loan where date>=? and date<=? and status='cleared'";
      PreparedStatement ps = conn.prepareStatement(selectQueWithBranch(qq, branchId));
      st = ps;
      ps.setString(1, stdt);
      ps.setString(2, endt);
      rs = ps.executeQuery();
      if(rs.next()){
          amount =rs.getDouble("sum(amount)");
                    }
           } catch (Exception e) {
           e.printStackTrace();
          }  finally {
            try {
      if(st!=null) st.close();
      if(rs!=null) rs.close();
     } catch (Exception e) {
     }
      }
        amount = Double.parseDouble(dc.format(amount));
         return amount;
	 }

  /**
   * Like the opening credit, this uses a strict "<" so it joins the between-dates total with no
   * overlap.
   */
  public  double openingTotalLoanGiven(int branchId,String stdt,Connection conn){
		 double amount =0.0; 
		 Statement st = null;
         ResultSet rs = null;
                  try {
      String qq = "select sum(amount) from debit_loan where date<? and status='cleared'";
      PreparedStatement ps = conn.prepareStatement(selectQueWithBranch(qq, branchId));
      st = ps;
      ps.setString(1, stdt);
        rs = ps.executeQuery();
        if(rs.next()){
          amount =rs.getDouble("sum(amount)");
                    }
           } catch (Exception e) {
           e.printStackTrace();
          }  finally {
            try {
      if(st!=null) st.close();
      if(rs!=null) rs.close();
     } catch (Exception e) {
     }
  }
        amount = Double.parseDouble(dc.format(amount));
         return amount;
	 }
  
  /**
   * Returns 0.0 both when no row comes back and when the query fails.
   */
  public double interestBetweenDates(int branchId,String stdt,String endt,Connection conn){
		 double intrst =0.0; 
		 Statement st = null;
         ResultSet rs = null;
                  try {
      String qq = "select sum(interestAmount) from loanpayment where pay_date>=? and pay_date<=? and receipt_status='approved' and chequeStatus='cleared'";
      PreparedStatement ps = conn.prepareStatement(selectQueWithBranch(qq, branchId));
      st = ps;
      ps.setString(1, stdt);
      ps.setString(2, endt);
      rs = ps.executeQuery();
      if(rs.next()){
         intrst =rs.getDouble("sum(interestAmount)");
          intrst = Double.parseDouble(dc.format(intrst));
         return intrst;
                    } 
           } catch (Exception e) {
           e.printStackTrace();
          }  finally {
            try {
      if(st!=null) st.close();
      if(rs!=null) rs.close();
     } catch (Exception e) {
     }
  }
                return 0.0;
    }
  
  
   /**
    * The result is the maturity value returned in the range minus everything the same users ever
    * paid in. Receipts are not limited to the date range. A user with two returned rows has their
    * receipts subtracted twice.
    */
   public double interestPaidBetweenDates(int branchId,String stdt,String endt,Connection conn){
       double paid =0.0;
       double returned = 0.0;
		 double intrst =0.0; 
		 Statement st = null;
         ResultSet rs = null;
         try {
      String qq = "select * from returned_amount_info where date>=? and date<=? and chequeStatus='cleared'";
      PreparedStatement ps = conn.prepareStatement(selectQueWithBranch(qq, branchId));
      st = ps;
      ps.setString(1, stdt);
      ps.setString(2, endt);
      rs = ps.executeQuery();
      while(rs.next()){
         // Runs one extra query per row on the same connection while rs is still open.
         paid = paid+paidAmountAsRDFDDDS(rs.getString("user_no"), conn);
         returned = returned+rs.getDouble("maturity_value");
      }
           } catch (Exception e) {
           e.printStackTrace();
          }  finally {
            try {
      if(st!=null) st.close();
      if(rs!=null) rs.close();
     } catch (Exception e) {
     }
  }
                intrst = returned-paid;
                intrst = Double.parseDouble(dc.format(intrst));
                return intrst;
    }
   
   /**
    * Sums all approved and cleared receipts for one user across all dates. It returns 0.0 on
    * failure or when there are no receipts.
    */
   public double paidAmountAsRDFDDDS(String user,Connection conn){
       PreparedStatement st=null;
       ResultSet rr = null;
       try{
       String qq = "select sum(amount) from payment_receipt where user_no=? and receipt_status='approved' and chequeStatus='cleared'";
       st = conn.prepareStatement(qq);
       st.setString(1, user);
      rr = st.executeQuery();
      if(rr.next()){
         return rr.getDouble("sum(amount)");
      }
       }catch(Exception e){
           e.printStackTrace();
       }finally{
           try {
        if(st!=null) st.close();
        if(rr!=null) rr.close();
       } catch (Exception e) {
       }
       }
        return 0.0;
   }
    
    
    /**
     * Backticks keep loanType a single identifier: an embedded backtick is doubled, so a`b becomes
     * `a``b`.
     */
    private static String quoteIdentifier(String name) {
        return "`" + name.replace("`", "``") + "`";
    }

    /**
     * Receipts become credits and returned maturities become debits. The list holds all credits
     * first and then all debits, not a single date order.
     */
    public ArrayList<MembersOdInfo> ddRdFdLedgerList(int branchId, String subCategory, Date startDate,Date endDate, Connection con) {
        String sDate = sdfForDb.format(startDate);
        String eDate = sdfForDb.format(endDate);
        ArrayList<MembersOdInfo> list = new ArrayList<MembersOdInfo>();
        ResultSet rs1 = null;
        ResultSet rs2 = null;
        String query1, query2;
        int count = 0;
        PreparedStatement st1, st2;
        MembersOdInfo obj;
        double paid;
        try {

            // The date bounds are formatted as yyyy-MM-dd for the database, and both bounds are
            // inclusive.
            query1 = "select * from payment_receipt inner join customer_info where payment_receipt.user_no=customer_info.user_no "
                    + "and payment_receipt.scheme_type=? and  date>='" + sDate + "' and date<='" + eDate + "' and receipt_status='approved'  "
                    + "and customer_info.branch_id='"+branchId+"' ";
            st1 = con.prepareStatement(query1);
            st1.setString(1, subCategory);
            rs1 = st1.executeQuery();
            while (rs1.next()) {
                obj = new MembersOdInfo();
                obj.setCreditDate(rs1.getDate("date"));
                obj.setStrPayCreditDate(dateObj.format(rs1.getDate("date")));
                // Columns are qualified with the table name because both joined tables have the
                // same names.
                paid = rs1.getDouble("payment_receipt.amount");

                // A zero or negative amount leaves the credit unset, but the row is still listed.
                if (paid > 0.0) {
                    obj.setCredit(paid);
                }
                obj.setDescription(rs1.getString("payment_receipt.user_no") + " - "
                        + db.applicantNameByShareHolderNo(rs1.getString("customer_info.shareHolderNo"), con));
                obj.setPayMode(rs1.getString("payment_mode"));
                list.add(obj);
            }
            
            // This query filters on the customer's scheme_type, while the receipt query above
            // filters on the receipt's scheme_type.
            query2 = "select * from returned_amount_info inner join customer_info where returned_amount_info.user_no=customer_info.user_no "
                    + "and customer_info.scheme_type=? and  date>='" + sDate + "' and date<='" + eDate + "' and chequeStatus='cleared' "
                            + " and customer_info.branch_id='"+branchId+"'";
            st2 = con.prepareStatement(query2);
            st2.setString(1, subCategory);
            rs2 = st2.executeQuery();
            while (rs2.next()) {
                obj = new MembersOdInfo();
                obj.setCreditDate(rs2.getDate("date"));
                obj.setStrPayCreditDate(dateObj.format(rs2.getDate("date")));
                paid = rs2.getDouble("maturity_value");
                if (paid > 0.0) {
                    obj.setDebit(paid);
                }
                obj.setDescription(rs2.getString("returned_amount_info.user_no") + " - "
                        + db.applicantNameByShareHolderNo(rs2.getString("customer_info.shareHolderNo"), con));
                obj.setPayMode(rs2.getString("paymentMode"));
                list.add(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }
   
}
