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
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.UserInfo;

public class DataBaseReportMethods implements Serializable {
	/**
	 * These formatters are shared instance fields, and SimpleDateFormat is not thread-safe, so one
	 * instance should not serve concurrent requests.
	 */
	SimpleDateFormat dateObj=new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db=new DataBaseMethods();
	SimpleDateFormat sdfForDb=new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Opening balance: sums cleared borrower records dated strictly before startDate. A borrowId
	 * of "-1" means all borrowers.
	 */
	public double openingInstantBorrowAmount(int branchId,Date startDate,String borrowId,String status){
		String sDate=sdfForDb.format(startDate);;
		
		ArrayList<UserInfo> listObj=new ArrayList<UserInfo>();
		
		try(Connection con = DataBaseConnection.JAVAConnection()) {
			String qq="select sum(amount) from borrower_record where borrow_date<'"+sDate+"' and status=? and chequeStatus='cleared' ";
			boolean byBorrower=!borrowId.equalsIgnoreCase("-1");
			if(byBorrower){
				qq+=" and borrower_id=? ";
			}
			PreparedStatement st = con.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, status);
			// The borrower id is bound as the second parameter only when the borrower_id clause
			// was appended, so the placeholders and the bindings stay in step.
			if(byBorrower){
				st.setString(2, borrowId);
			}
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				// SUM over no rows yields SQL NULL, and getDouble reads that as 0. An empty match
				// and a failed query both end up returning 0.
				return rr.getDouble("sum(amount)");
			}
		} catch (Exception e) {
			e.printStackTrace();
			
		} 
		return 0;
		
	}
	
	public double instantBorrowAndReturnBorrowAmountBetweenDate(int branchId,Date startDate,Date endDate,String status){
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		
		ArrayList<UserInfo> listObj=new ArrayList<UserInfo>();
		
		try(Connection con = DataBaseConnection.JAVAConnection()) {
			// Both ends of the date range are inclusive here.
			String qq="select sum(amount) from borrower_record where borrow_date>='"+sDate+"' and borrow_date<='"+eDate+"' and status=? and chequeStatus='cleared' ";
			PreparedStatement st = con.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, status);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("sum(amount)");
			}
		} catch (Exception e) {
			e.printStackTrace();
			
		} 
		return 0;
		
	}
	
	public double instantLoanAndReturnInstantLoanAmountBetweenDate(int branchId,Date startDate,Date endDate,String status){
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		
		ArrayList<UserInfo> listObj=new ArrayList<UserInfo>();
		
		try(Connection con = DataBaseConnection.JAVAConnection()) {
			String qq="select sum(amount) from lender_record where lender_date>='"+sDate+"' and lender_date<='"+eDate+"' and status=? and chequeStatus='cleared' ";
			PreparedStatement st = con.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, status);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("sum(amount)");
			}
		} catch (Exception e) {
			e.printStackTrace();
			
		} 
		return 0;
		
	}
	
	/**
	 * The caller owns con, and this method never closes it. A payMode of "cash" selects cash rows,
	 * and any other value selects non-cash rows.
	 */
	public double instantBorrowAndReturnBorrowAmountBetweenDateForCashBook(int branchId,Date startDate,Date endDate,String status,String payMode, Connection con,String bank){
		String qq="";
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		
		ArrayList<UserInfo> listObj=new ArrayList<UserInfo>();
		
		try {
			boolean byBank=false;
			if(payMode.equalsIgnoreCase("cash")){
				qq="select sum(amount) from borrower_record where borrow_date>='"+sDate+"' and borrow_date<='"+eDate+"' and payment_mode='cash' and status=? and chequeStatus='cleared' ";
			}else{
				qq="select sum(amount) from borrower_record where borrow_date>='"+sDate+"' and borrow_date<='"+eDate+"' and payment_mode!='cash' and status=? and chequeStatus='cleared' ";
			
				// With bank "All", no bank filter is added and only the status parameter is bound.
				if(!bank.equalsIgnoreCase("All")){
					qq=qq+" and bank_name = ? ";
					byBank=true;
				}
			}
			
			PreparedStatement st = con.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, status);
			if(byBank){
				st.setString(2, bank);
			}
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("sum(amount)");
			}
		}  catch (Exception e) {
			e.printStackTrace();
			
		} 
		return 0;
	}
	
	public double instantLoanAndReturnInstantLoanAmountBetweenDateForCashBook(int branchId,Date startDate,Date endDate,String status,String payMode, Connection con){
		String qq="";
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		
		ArrayList<UserInfo> listObj=new ArrayList<UserInfo>();
		
		try {
			if(payMode.equalsIgnoreCase("cash")){
				// Only cash versus non-cash is split here, and no bank filter is applied.
				qq="select sum(amount) from lender_record where lender_date>='"+sDate+"' and payment_mode='cash' and lender_date<='"+eDate+"' and status=? and chequeStatus='cleared' ";
			}else{
				qq="select sum(amount) from lender_record where lender_date>='"+sDate+"' and payment_mode!='cash' and lender_date<='"+eDate+"' and status=? and chequeStatus='cleared' ";
			}
			
			PreparedStatement st = con.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, status);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("sum(amount)");
			}
		}  catch (Exception e) {
			e.printStackTrace();
			
		} 
		return 0;
	}
	
	public double instantLoanAmount(int branchId,Date startDate,Date endDate,String selectedName,String status){
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		
		ArrayList<UserInfo> listObj=new ArrayList<UserInfo>();
		
		try(Connection con = DataBaseConnection.JAVAConnection()) {
			// The start date is exclusive and the end date inclusive, unlike the inclusive range
			// in the between-date sums.
			String qq="select sum(amount) from lender_record where lender_date>'"+sDate+"' and lender_date<='"+eDate+"' and lender_id=? and status=? and chequeStatus='cleared' ";
			PreparedStatement st = con.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, selectedName);
			st.setString(2, status);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("sum(amount)");
			}
		} catch (Exception e) {
			e.printStackTrace();
			
		} 
		return 0;
		
	}
	
	

	
	/**
	 * Runs one query per loan type and uses each value as a table name. The date filter is picked
	 * in this order: tdyDate, then a valid strtdt..enddt range, then mnth in the current year,
	 * then yr. If none applies, every dated row is included.
	 */
	public ArrayList<UserInfo> insuranceFeeInAllTable(int branchId,Date tdyDate,String mnth,String yr,Date strtdt,Date enddt) throws SQLException {


		ArrayList<UserInfo> list=new ArrayList<UserInfo>();
		Date date=new Date();
		Timestamp tdt=null;
		Timestamp stdt=new Timestamp(date.getTime());
		Timestamp endt=new Timestamp(date.getTime());
		Timestamp start=null;
		Timestamp endd=null;
		String strt="";
		String end="";
		Connection conn=DataBaseConnection.JAVAConnection();
		ArrayList<SelectItem> loanList=new ArrayList<>();
		HeaderBean hh=new HeaderBean();
		loanList=hh.getLoanTypeList();
		try{
		String query="";
		double tot=0;
		for(int i=0;i<loanList.size();i++){
			if(loanList.get(i).getValue().equals("grouploan")){
				query="select * from "+loanList.get(i).getValue()+" INNER JOIN shareholder_info on "+loanList.get(i).getValue()+".teamLeader=shareholder_info.shareholderno where "+loanList.get(i).getValue()+".insurance_fee>0 and shareholder_info.branch_id='"+branchId+"'";
			}else {
				query="select * from "+loanList.get(i).getValue()+" INNER JOIN shareholder_info on "+loanList.get(i).getValue()+".shareholderNo=shareholder_info.shareholderno where "+loanList.get(i).getValue()+".insurance_fee>0 and shareholder_info.branch_id='"+branchId+"'";
			}
		Statement st = conn.createStatement();
		if(tdyDate != null)
		{
			tdt=new Timestamp(tdyDate.getTime());
			// Timestamp.toString starts with yyyy-mm-dd, so the first 10 characters are the date
			// alone.
			strt=String.valueOf(tdt).substring(0, 10);
			query=query+" and "+loanList.get(i).getValue()+".requestDate ='"+strt+"'";
		} 
		else if(strtdt!=null && enddt!=null && (enddt.after(strtdt)||enddt.equals(strtdt))){
			start=new Timestamp(strtdt.getTime());
			endd=new Timestamp(enddt.getTime());
			// The full timestamps, time of day included, are compared here, not just the dates.
			query=query+" and "+loanList.get(i).getValue()+".requestDate >='"+start+"' and "+loanList.get(i).getValue()+".requestDate <='"+endd+"'";
		}
		else if(!mnth.equals("")){
			// The day is set to 1 before the month changes. From a 31st, moving to a 30-day month
			// would otherwise roll into the next month.
			stdt.setDate(1);
			stdt.setMonth(Integer.valueOf(mnth)-1);
			stdt.setYear(date.getYear());
			strt=String.valueOf(stdt).substring(0, 10);
			// move to the chosen month first so the last day does not roll over
			endt.setDate(1);
			endt.setMonth(Integer.valueOf(mnth)-1);
			if(mnth.equals("1")||mnth.equals("3")||mnth.equals("5")||mnth.equals("7")||mnth.equals("8")||mnth.equals("10")||mnth.equals("12")){
				endt.setDate(31);
			}
			else if(mnth.equals("4")||mnth.equals("6")||mnth.equals("9")||mnth.equals("11")){
				endt.setDate(30);
			}
			else if(mnth.equals("2")){
				if((date.getYear()+1900)%4==0){
					endt.setDate(29);	
				}
				else{
				endt.setDate(28);
				}
			}
			endt.setMonth(Integer.valueOf(mnth)-1);
		    endt.setYear(date.getYear());
		    end=String.valueOf(endt).substring(0, 10);
		    query=query+" and "+loanList.get(i).getValue()+".requestDate >='"+strt+"' and "+loanList.get(i).getValue()+".requestDate <='"+end+"'";
		}
		else if(!yr.equals(""))
		{
			stdt.setDate(1);
			stdt.setMonth(0);
			stdt.setYear(Integer.valueOf(yr)-1900);
			stdt.setHours(0);
			stdt.setMinutes(0);
			stdt.setSeconds(0);
			stdt.setNanos(0);
			strt=String.valueOf(stdt).substring(0, 10);
			
				// December is set before the 31st, so setDate(31) cannot overflow whatever month
				// the current date is in.
				endt.setMonth(11);
				endt.setDate(31);
				endt.setMonth(11);
				endt.setYear(Integer.valueOf(yr)-1900);
				endt.setHours(0);
				endt.setMinutes(0);
				endt.setSeconds(0);
				endt.setNanos(0);
			  end=String.valueOf(endt).substring(0, 10);
			  query=query+" and "+loanList.get(i).getValue()+".requestDate >='"+strt+"' and "+loanList.get(i).getValue()+".requestDate <='"+end+"'";
		}
		
		ResultSet rr=st.executeQuery(query);
			while(rr.next())
				{
					UserInfo ll=new UserInfo();
					// Columns are read by table-qualified labels, so the driver must resolve the
					// "table.column" form.
					ll.setId(rr.getString(loanList.get(i).getValue()+".id"));
					ll.setLoanNo(rr.getString(loanList.get(i).getValue()+".loanNo"));
					if(loanList.get(i).getValue().equals("grouploan")){
						ll.setAccountNo(rr.getString(loanList.get(i).getValue()+".teamLeader"));
					}
					else{
						ll.setAccountNo(rr.getString(loanList.get(i).getValue()+".shareholderno"));
					}
					ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
					ll.setContactNo(rr.getString("shareholder_info.mobile"));
					ll.setEntryDate(rr.getDate(loanList.get(i).getValue()+".requestDate"));
					// A null requestDate makes format throw. The catch then returns only the rows
					// gathered so far.
					ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
					ll.setAmount(rr.getDouble(loanList.get(i).getValue()+".insurance_fee"));
					ll.setStatus("Insurance Fee");
					ll.setPayMode("Cash");
					tot=tot+ll.getAmount();
					list.add(ll);
				}
		
			
			
		}
		
		return list;
	}
	
	catch(Exception e){
		e.printStackTrace();
		
		return list;
	}
	finally {
		conn.close();
	}
	
	
	
	}
	
	/**
	 * Adds up insurance fees across all loan types for requests strictly before sDate. sDate is
	 * compared as text, so it must be in the same yyyy-MM-dd form as the column.
	 */
	public double insuranceFeeInAllTableForOpeningBalance(int branchId,String sDate) throws SQLException {


		double amt=0;
		ArrayList<SelectItem> loanList=new ArrayList<>();
		HeaderBean hh=new HeaderBean();
		loanList=hh.getLoanTypeList();
		Connection conn=DataBaseConnection.JAVAConnection();
		
		try{
		String query="";
		
		for(int i=0;i<loanList.size();i++){
			if(loanList.get(i).getValue().equals("grouploan")){
				query="select * from "+loanList.get(i).getValue()+" INNER JOIN shareholder_info on "+loanList.get(i).getValue()+".teamLeader=shareholder_info.shareholderno where "+loanList.get(i).getValue()+".insurance_fee>0 and "+loanList.get(i).getValue()+".requestDate<? and shareholder_info.branch_id='"+branchId+"'";
			}else {
				query="select * from "+loanList.get(i).getValue()+" INNER JOIN shareholder_info on "+loanList.get(i).getValue()+".shareholderNo=shareholder_info.shareholderno where "+loanList.get(i).getValue()+".insurance_fee>0 and "+loanList.get(i).getValue()+".requestDate<? and shareholder_info.branch_id='"+branchId+"'";
			}
		PreparedStatement st = conn.prepareStatement(query);
		st.setString(1, sDate);
		ResultSet rr=st.executeQuery();
			while(rr.next())
				{
					amt=amt+rr.getDouble(loanList.get(i).getValue()+".insurance_fee");
			}
		
			
			
		}
		
		return amt;
	}
	
	catch(Exception e){
		e.printStackTrace();
		
		return amt;
	}
	finally {
		conn.close();
	}
	
	}
	
	/**
	 * mode "cash" (any case) filters on cash, "all" (exact case) on cleared cheques, and any other
	 * value is matched as a transfer_to_bank name. The result is share count times the per-share
	 * amount, e.g. 40 shares × 100 = 4000. Both date ends are inclusive.
	 */
	public double companyIssueShareCapital(int branchId,String sDate,String mode, Connection conn,String eDate){
		String qq="";
		PreparedStatement st = null;
		ResultSet rr=null;
		try{
			boolean byBank=false;
			if(mode.equalsIgnoreCase("cash")){
				qq="select sum(issue_share) from shareholder_info where pay_mode='cash' ";
			}else if(mode.equals("all")){
				qq="select sum(issue_share) from shareholder_info where cheque_status='cleared' ";
			}else{
				qq="select sum(issue_share) from shareholder_info where transfer_to_bank=? and cheque_status='cleared' ";
				byBank=true;
			}
			// This clause is appended after every branch's WHERE, so each branch must already open
			// one.
			qq=qq+" and transfer_from='' and office_date>=? and office_date<=? ";
			st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			// idx moves the date parameters to positions 2 and 3 when a bank name takes position
			// 1.
			int idx=1;
			if(byBank){
				st.setString(idx++, mode);
			}
			st.setString(idx++, sDate);
			st.setString(idx, eDate);
			rr=st.executeQuery();
			if(rr.next()){
				double amt=db.extractCompanyShareAmount(conn);
				return (amt*rr.getDouble("sum(issue_share)")) ;
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			try{
				if(st!=null){st.close();}
				if(rr!=null){rr.close();}
			}catch (Exception e){}
		}
		return 0;
	}
	
/**
 * Like companyIssueShareCapital, but "bank" means every non-cash cleared row and the end date is
 * exclusive.
 */
public double companyIssueShareCapitalForCashBook(int branchId,String sDate,String mode, Connection conn,String eDate){
		
		String qq="";
		PreparedStatement st = null;
		ResultSet rr=null;
		try{
			boolean byBank=false;
			if(mode.equalsIgnoreCase("cash")){
				qq="select sum(issue_share) from shareholder_info where pay_mode='cash'  ";
			}else if(mode.equals("all")){
				qq="select sum(issue_share) from shareholder_info where cheque_status='cleared' ";
			}else if(mode.equals("bank")){
				qq="select sum(issue_share) from shareholder_info where cheque_status='cleared' and  pay_mode!='cash'";
			}else{
				qq="select sum(issue_share) from shareholder_info where transfer_to_bank=? and cheque_status='cleared' ";
				byBank=true;
			}
			// The end is exclusive (office_date < eDate), so a day passed as eDate is left out of
			// this total.
			qq=qq+" and transfer_from='' and office_date>=? and office_date<? ";
			st=conn.prepareStatement(selectQueWithBranch(qq, branchId));
			int idx=1;
			if(byBank){
				st.setString(idx++, mode);
			}
			st.setString(idx++, sDate);
			st.setString(idx, eDate);
			rr=st.executeQuery();
			if(rr.next()){
					double amt=db.extractCompanyShareAmount(conn);
					return (amt*rr.getDouble("sum(issue_share)")) ;
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}finally{
			try{
				if(st!=null){st.close();}
				if(rr!=null){rr.close();}
			}catch (Exception e){}
		}
		return 0;
	}
	
	
}
