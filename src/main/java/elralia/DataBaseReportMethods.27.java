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
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.UserInfo;

// Database queries behind the branch reports.
public class DataBaseReportMethods implements Serializable{

	DecimalFormat dc=new DecimalFormat("##.##");;
	/**
	 * Display format for report rows, day/month/year.
	 */
	SimpleDateFormat dateObj=new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db=new DataBaseMethods();
	/**
	 * Format for date strings placed in queries; year-month-day text sorts in calendar order.
	 */
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	
	public double salaryPayoutForBankOpeningBalance(String sDate,String bankName,String ssDate,Connection conn,int branchId){
		PreparedStatement st=null;
		ResultSet rr=null;
		String qq="";		
		try{		
			// Half-open window: payDate from ssDate inclusive up to sDate exclusive, so the
			// opening balance for sDate leaves out that day itself.
			qq="select sum(amount) from salary_ledger where chequeStatus='cleared' and type='Debit'"
					+" and bank_name=? and payDate<?"
					+" and payDate>=? ";
			st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, bankName);
			// sDate is the upper bound and goes to the second placeholder, ssDate the lower bound
			// to the third.
			st.setString(2, sDate);
			st.setString(3, ssDate);
			rr=st.executeQuery();
			// A SUM over no rows still yields one row holding NULL, and getDouble reads NULL as 0,
			// so an empty period returns 0.
			if(rr.next()){				
				return rr.getDouble("sum(amount)");
			}else{
				return 0;
			}
		}catch(Exception e){
			e.printStackTrace();
			return 0;
		}finally{
			try{
			if(st!=null){st.close();}
			if(rr!=null){rr.close();}}
			catch(Exception ee){ }
		}
	}
	
		
	public double returnDSACommForOpeningBalance(int branchId,  String sDate,String ssDate,Connection conn){
		PreparedStatement st=null;
		ResultSet rr=null;
		String qq="";		
		try{		
			qq="select sum(amount) from return_dsa where payment_mode='Cash' and chequeStatus='cleared'"
					+" and pay_date<?"
					+" and pay_date>=? ";
			st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, sDate);
			st.setString(2, ssDate);
			rr=st.executeQuery();
			if(rr.next()){				
				return rr.getDouble("sum(amount)");
			}else{
				return 0;
			}
		}catch(Exception e){
			e.printStackTrace();
			return 0;
		}finally{
			try{
			if(st!=null){st.close();}
			if(rr!=null){rr.close();}}
			catch(Exception ee){ }
		}
	}
		
	public double salaryPayoutForOpeningBalance(int branchId,  String sDate,String ssDate,Connection conn){
		PreparedStatement st=null;
		ResultSet rr=null;
		String qq="";		
		try{		
			qq="select sum(amount) from salary_ledger where payment_mode='Cash' and chequeStatus='cleared'"
					+" and payDate<?"
					+" and payDate>=? ";
			st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, sDate);
			st.setString(2, ssDate);
			rr=st.executeQuery();
			if(rr.next()){				
				return rr.getDouble("sum(amount)");
			}else{
				return 0;
			}
		}catch(Exception e){
			e.printStackTrace();
			return 0;
		}finally{
			try{
			if(st!=null){st.close();}
			if(rr!=null){rr.close();}}
			catch(Exception ee){ }
		}
	}
		
	public ArrayList<UserInfo> dailyRdFdCollection(int branchId,Date startDate,String searchType,Date endDate,String searchBase,String userIdDsa,Connection conn){
		
		// Dates go into the query as yyyy-MM-dd text, and both ends of the range are inclusive.
		String dt = sdfForDb.format(startDate);		
		String et =sdfForDb.format(endDate);
		PreparedStatement st=null;
		ResultSet rr=null;
		String qq="";
		int count=1;
		ArrayList<UserInfo> list=new ArrayList<UserInfo>();
		try{
			// A null or empty searchBase means no column filter; the query then has one
			// placeholder and userIdDsa is not used.
			boolean bySearchBase=searchBase!=null && !searchBase.equalsIgnoreCase("");
			if(bySearchBase){
				// searchBase is a column name and cannot be bound as a parameter
				qq="select user_no,payment_mode,date,receipt_no, sum(amount) from payment_receipt where" +					
						" scheme_type=? and date>='"+dt+"' and date<='"+et+"' " +
						"and receipt_status='approved' and chequeStatus='cleared' and "+quoteIdentifier(searchBase, conn)+"=? " +
								"and branch_id='"+branchId+"' group by user_no,date,payment_mode,receipt_no";
			}else{
				qq="select user_no,payment_mode,date,receipt_no, sum(amount) from payment_receipt where" +					
						" scheme_type=? and date>='"+dt+"' and date<='"+et+"' " +
						"and receipt_status='approved' and chequeStatus='cleared' and branch_id='"+branchId+"' group by user_no,date,payment_mode,receipt_no";
			}
			st=conn.prepareStatement(qq);
			st.setString(1, searchType);
			if(bySearchBase){
				st.setString(2, userIdDsa);
			}
						
			rr=st.executeQuery();
			while(rr.next()){
				UserInfo uu=new UserInfo();
				String accNo=rr.getString("user_no");
				uu.setAccountNo(accNo);
				// Serial numbers start at 1 and follow result order.
				uu.setSno(count++);				
				uu.setShareHolderNo(db.shareHolderNoByRdFdNo(rr.getString("user_no")));
				uu.setFirst_applicantName(db.firstApplicantNameBySHNo(uu.getShareHolderNo(), conn));
				uu.setPayMode(rr.getString("payment_mode"));
				uu.setEntryDateStr(dateObj.format(rr.getDate("date")));				
				uu.setAmount(rr.getDouble("sum(amount)"));			
				uu.setReceiptNo(rr.getString("receipt_no"));
				list.add(uu);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
			if(st!=null){st.close();}
			if(rr!=null){rr.close();}
			}catch(Exception ee){}
		}
		return list;
	}
	private String quoteIdentifier(String name, Connection conn) throws SQLException {
		String q=conn.getMetaData().getIdentifierQuoteString();
		// JDBC reports a single space when the driver does not support identifier quoting, so a
		// blank value falls back to the standard double quote.
		if(q==null || q.trim().isEmpty()){
			q="\"";
		}
		// Each quote character inside the name is doubled so it cannot end the quoted identifier;
		// with a double-quote string, a"b becomes "a""b".
		return q+name.replace(q, q+q)+q;
	}

	/**
	 * Opens and closes its own connection; returns an empty string when the account has no row or
	 * the lookup fails.
	 */
	private String checkAccountDepositTypeByUserNo(String accNo) {
		try(Connection conn=DataBaseConnection.JAVAConnection()){
			String qq="select scheme_type from customer_info where user_no=? ";
			try(PreparedStatement st=conn.prepareStatement(qq)){
				st.setString(1, accNo);
				try(ResultSet rr=st.executeQuery()){
					if(rr.next()){
						return rr.getString("scheme_type");
					}
				}
			}			
		}catch(Exception e){
			e.printStackTrace();
		}
		return "";
	}
	
public ArrayList<UserInfo> dailyEmiCollection(int branchId,Date startDate, Date endDate, String searchType,String searchBase,String userIdDsa,String payMode,Connection conn) {
		double per= db.checkDealerPayoutPercent(conn);
		String dt = sdfForDb.format(startDate);		
		String et =sdfForDb.format(endDate);
		String qq="";
		int count=1;
		PreparedStatement st=null;
		ResultSet rr=null;
		ArrayList<UserInfo> list=new ArrayList<UserInfo>();		
		try{
			boolean bySearchBase=searchBase!=null && !searchBase.equalsIgnoreCase("");
			boolean byPayMode=false;
			if(bySearchBase){
				// searchBase is a column name and cannot be bound as a parameter
				qq="select *, sum(amount),sum(interestAmount) from loanpayment where loanType=? and pay_date>='"+dt+"' and pay_date<='"+et+"' and receipt_status='approved' and chequeStatus='cleared' and "+quoteIdentifier(searchBase, conn)+"=? and branch_id='"+branchId+"'  ";    			
			}else{
				qq="select *, sum(amount),sum(interestAmount) from loanpayment where loanType=? and pay_date>='"+dt+"' and pay_date<='"+et+"' and receipt_status='approved' and chequeStatus='cleared' and branch_id='"+branchId+"'  ";    			
			}
			
			// payMode must not be null; a null throws here, is caught below, and the method
			// returns an empty list.
			if(!payMode.equalsIgnoreCase("all")){
    			// "bank" means every mode except cash and transfer; "all" adds no mode filter at
    			// all.
    			if(payMode.equalsIgnoreCase("bank")){
    				qq=qq+" and pay_mode not in ('cash','transfer') ";
    			}else{
    				qq=qq+" and pay_mode=? ";
    				byPayMode=true;
    			}    			
    		}
			qq=qq+" group by loanNo,pay_date";
			
			st=conn.prepareStatement(qq);
			// Placeholders are bound in the order they appear in the query: loan type, then the
			// searchBase value, then the pay mode, each only when its clause was added.
			int index=1;
			st.setString(index++, searchType);
			if(bySearchBase){
				st.setString(index++, userIdDsa);
			}
			if(byPayMode){
				st.setString(index++, payMode);
			}
			rr=st.executeQuery();
			while(rr.next()){
				UserInfo uu=new UserInfo();
				uu.setSno(count++);				
				uu.setShareHolderNo(db.shareHolderNoByLoanNo(rr.getString("loanNo")));
				uu.setFirst_applicantName(db.firstApplicantNameBySHNo(uu.getShareHolderNo(),conn));
				uu.setAccountNo(rr.getString("loanNo"));
				// Both spellings of the group loan type are accepted; only group loans get a
				// center name.
				if(rr.getString("loanType").equalsIgnoreCase("grouploan") || rr.getString("loanType").equalsIgnoreCase("Group Loan")){
					uu.setCenterName(db.centerNameById(db.centerIdByGroupLoanNo(rr.getString("loanNo"),branchId, conn),conn));
				}
				uu.setPayMode(rr.getString("pay_mode"));
				// dc keeps at most two decimals, e.g. 1234.567 becomes "1234.57", and the parse
				// turns that text back into a number.
				uu.setAmount(Double.parseDouble(dc.format(rr.getDouble("sum(amount)"))));
				uu.setInterest(Double.parseDouble(dc.format(rr.getDouble("sum(interestAmount)"))));
				// Principal part of the payments: amount minus interest, e.g. 1000 paid with 120
				// interest gives 880.
				uu.setLoanAmount(Double.parseDouble(dc.format(rr.getDouble("sum(amount)")-rr.getDouble("sum(interestAmount)"))));
				uu.setEntryDateStr(dateObj.format(rr.getDate("pay_date")));
				uu.setReceiptNo(rr.getString("receipt_no"));
				// Dealer payout and balance are set only when a positive percentage is configured.
				if(per>0){
				uu.setPaidAmount(dealerEmiAmount(branchId,rr.getString("loanNo"),rr.getString("loanType"),per,conn));
				// Balance is the period's collection minus the computed dealer EMI.
				uu.setBalance(uu.getAmount()-uu.getPaidAmount());
				}
				list.add(uu);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
			if(st!=null){st.close();}
			if(rr!=null){rr.close();}
			
			}catch(Exception ee){}
		}
		return list;
	}

private double dealerEmiAmount(int branchId, String loanNo, String loanType,double per,Connection conn) {
	double emiPayment=0;
	String qq="";
	PreparedStatement st=null;
	ResultSet rr=null;
	try{
		// Group loans are matched on sub_loan_no in grouploan; every other type is read by loanNo
		// from the table named by loanType.
		if(loanType.equalsIgnoreCase("grouploan")){
			qq="select * from grouploan where sub_loan_no=? and status='Approve' and paidStatus='unpaid' ";
		}else{
			// the loan type names the table to read
			qq="select * from "+loanType+" where loanNo=? and status='Approve' and paidStatus='unpaid' ";
		}
		st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
		st.setString(1, loanNo);
		rr=st.executeQuery();
		// Only the first approved unpaid row is used; no row, or any failure, gives 0.
		if(rr.next()){
			// The emiType check is case-sensitive, and a reducing loan gets an EMI only when
			// emi_mode is "both"; other modes leave 0.
			if(rr.getString("emiType").equals("reducing")){				
				if(rr.getString("emi_mode").equalsIgnoreCase("both")){
					emiPayment=db.calculateLoanEmi(rr.getDouble("loanAmount"), rr.getDouble("terms"), per,rr.getInt("frequency"));
				}				  
			}else{
				emiPayment=db.calculateLoanEmiForCalculator(rr.getDouble("loanAmount"),rr.getDouble("terms"), per, rr.getInt("frequency"), rr.getString("emi_mode"));
			}
		}
	}catch(Exception e){
		e.printStackTrace();
	}
	finally{
		try{
	if(st!=null){st.close();}
	if(rr!=null){rr.close();}
	}catch(Exception ee){}
	}
	return emiPayment;
}

	private double dailyPenaltyReceived(int branchId,String accountNo,String dt, String et) {
		try(Connection conn=DataBaseConnection.JAVAConnection()){
			String qq="select amount from income_table where income_date>=? and  income_date<=? and loan_no=? ";
			try(PreparedStatement st=conn.prepareStatement(qq)){
				st.setString(1, dt);
				st.setString(2, et);
				st.setString(3, accountNo);
				try(ResultSet rr=st.executeQuery()){
					// Returns only the first matching income row, not a total; 0.0 when there is
					// none or the query fails.
					if(rr.next()){
						return rr.getDouble("amount");
					}
				}
			}			
		}catch(Exception e){
			e.printStackTrace();
		}
		return 0.0;
	}

	public ArrayList<UserInfo> dailySavingCollection(int branchId,Date startDate, Date endDate,Connection conn) {
		
		String dt = sdfForDb.format(startDate);		
		String et =sdfForDb.format(endDate);
		int count=1;
		Statement st=null;
		ResultSet rr=null;
		ArrayList<UserInfo> list=new ArrayList<UserInfo>();		
		try{
			st=conn.createStatement();
			// One row per account per day, with that day's deposits summed.
			String qq="select *,sum(amount) from customer_deposit where date>='"+dt+"' and date<='"+et+"' and status='approved' and chequeStatus='cleared' and branch_id='"+branchId+"' group by  account_no,date ";
			rr=st.executeQuery(qq);
			while(rr.next()){
				UserInfo uu=new UserInfo();
				
				uu.setSno(count++);				
				uu.setShareHolderNo(db.shareHolderNoBySavingAccountNO(rr.getString("account_no")));
				uu.setFirst_applicantName(db.firstApplicantNameBySHNo(uu.getShareHolderNo(), conn));
				uu.setAccountNo(rr.getString("account_no"));
				uu.setPayMode(rr.getString("payment_mode"));
				uu.setAmount(rr.getDouble("sum(amount)"));
				uu.setEntryDateStr(dateObj.format(rr.getDate("date")));
				list.add(uu);
			}
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try{
			if(st!=null){st.close();}
			if(rr!=null){rr.close();}}
			catch(Exception ee){}
		}
		return list;
	}
	
	
	
}
