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
import java.util.Calendar;
import java.util.Date;
import main_package.DataBaseMethods;
import main_package.InstallmentInfo;
import main_package.LoanInfo;
import main_package.UserInfo;

/**
 * Ledger and collection report queries. The SimpleDateFormat fields are shared per instance and
 * are not thread-safe, so one instance should not serve concurrent calls.
 */
public class DataBaseReportMethods implements Serializable{

	
	DecimalFormat dc = new DecimalFormat("##.##");
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");

	DataBaseMethods db = new DataBaseMethods();
	
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

	String date;

	/**
	 * This returns the first applicant name for the shareholder, or "" when no row matches or the
	 * query fails.
	 */
	public String shareholderNameByShareHolderNo(Connection conn, String shareholderno) {
		try {

			String qq = "SELECT first_applicantName, shareholderno FROM shareholder_info WHERE "
					+ "shareholderno = ?";
			try(PreparedStatement ps = conn.prepareStatement(qq)){
				ps.setString(1, shareholderno);
				ResultSet rs = ps.executeQuery();
				if(rs.next()) {
					return rs.getString("first_applicantName");
				}else {
					return "";
				}
			}catch(Exception e) {e.printStackTrace();}
		} 
		
		catch (Exception e) {
			e.printStackTrace();
		} 
		
		return "";
	}

	public ArrayList<MembersOdInfo> salaryLedgerList(int branchId,String subCategory,Date startDate,Date endDate,Connection con) {
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		
		ArrayList<MembersOdInfo> list=new ArrayList<MembersOdInfo>();
		int count=0;
		try {
		
			// Only cleared Debit salary rows are included. A branchId of -1 skips the extra
			// branch_id filter.
			String query1="select * from salary_ledger where payDate>='"+sDate+"' and payDate<='"+eDate+"' and chequeStatus='cleared' and type='Debit' ";
			
			if(branchId!=-1) {
				query1+=" and branch_id="+branchId+" ";
			}
			Statement st1=con.createStatement();
			ResultSet rs1=st1.executeQuery(selectQueWithBranch(query1, branchId));
			while(rs1.next()) {
				MembersOdInfo obj=new MembersOdInfo();
				obj.setCreditDate(rs1.getDate("payDate"));
				obj.setStrPayCreditDate(dateObj.format(rs1.getDate("payDate")));
				double paid=rs1.getDouble("amount");
				// Rows with a non-positive amount are still listed, with no debit set.
				if(paid>0) {
				// "##.##" rounds to at most two decimals, using half-even rounding, so 1234.567
				// becomes 1234.57.
				obj.setDebit(Double.parseDouble(dc.format(paid)));
				}
				obj.setDescription("Salary Of "+rs1.getString("empId")+" - "+rs1.getString("description"));
				obj.setPayMode(rs1.getString("payment_mode"));
				list.add(obj);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public ArrayList<MembersOdInfo> fdrLedgerList(int branchId,String subCategory,Date startDate,Date endDate,Connection con) {
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		
		ArrayList<MembersOdInfo> list=new ArrayList<MembersOdInfo>();
		int count=0;
		try {
		
			
			String query1="select * from fixed_deposit_expense where date>='"+sDate+"' and date<='"+eDate+"' and chequeStatus='cleared' ";
			Statement st1=con.createStatement();
			ResultSet rs1=st1.executeQuery(selectQueWithBranch(query1, branchId));
			while(rs1.next()) {
				MembersOdInfo obj=new MembersOdInfo();
				obj.setCreditDate(rs1.getDate("date"));
				obj.setStrPayCreditDate(dateObj.format(rs1.getDate("date")));
				double paid=rs1.getDouble("amount");
				if(paid>0) {
				// Deposit expense rows go to credit; the matching income rows below go to debit as
				// returns.
				obj.setCredit(Double.parseDouble(dc.format(paid)));
				}
				obj.setDescription("FDR No. "+rs1.getString("fdr_no"));
				obj.setPayMode(rs1.getString("paymentMode"));
				list.add(obj);
			}
			
			String query2="select * from fixed_deposit_income where date>='"+sDate+"' and date<='"+eDate+"' and chequeStatus='cleared' ";
			Statement st2=con.createStatement();
			ResultSet rs2=st2.executeQuery(selectQueWithBranch(query2, branchId));
			while(rs2.next()) {
				MembersOdInfo obj=new MembersOdInfo();
				obj.setCreditDate(rs2.getDate("date"));
				obj.setStrPayCreditDate(dateObj.format(rs2.getDate("date")));
				double paid=rs2.getDouble("amount");
				if(paid>0) {
				obj.setDebit(paid);
				}
				obj.setDescription("Return FDR No. "+rs2.getString("fdr_no"));
				obj.setPayMode(rs2.getString("paymentMode"));
				list.add(obj);
			}
			
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public ArrayList<MembersOdInfo> depositInterestPaidLedgerList(int branchId,String subCategory,Date startDate,Date endDate,Connection con) {
		String sDate=sdfForDb.format(startDate);
		String eDate=sdfForDb.format(endDate);
		
		ArrayList<MembersOdInfo> list=new ArrayList<MembersOdInfo>();
		int count=0;
		try {
		
			String query2="select * from returned_amount_info inner join customer_info where returned_amount_info.user_no"
					+ "=customer_info.user_no and date>='"+sDate+"' and date<='"+eDate+"' and chequeStatus='cleared' and customer_info"
					+ ".branch_id='"+branchId+"' ";
			Statement st2=con.createStatement();
			ResultSet rs2=st2.executeQuery(query2);
			while(rs2.next()) {
				
				MembersOdInfo obj=new MembersOdInfo();
				obj.setCreditDate(rs2.getDate("date"));
				obj.setStrPayCreditDate(dateObj.format(rs2.getDate("date")));
				// The amount is the maturity value minus what has already been paid out. For
				// example, 1000 - 950 = 50 is booked as a debit; zero or a negative result goes to
				// credit with its sign kept.
				double paid=(rs2.getDouble("maturity_value")-db.paidAmountByUser(rs2.getString("returned_amount_info"
						+ ".user_no"),con));
				if(paid>0) {
					obj.setDebit(Double.parseDouble(dc.format(paid)));
				}else {
					obj.setCredit(Double.parseDouble(dc.format(paid)));
				}
				obj.setDescription(rs2.getString("returned_amount_info.user_no")+" - "+db.applicantNameByShareHolderNo(rs2.getString("customer_info.shareHolderNo"), con));
				obj.setPayMode(rs2.getString("paymentMode"));
				list.add(obj);
			}
			
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public ArrayList<UserInfo> combineCdsReportMethod(int branchId,Date searchDate,Date fromsSearchDate,String frequency,String multiCenter[],String dsaCode,String loanType,Connection conn)
	{
		String qq="";
		sdfForDb.format(searchDate);
		sdfForDb.format(fromsSearchDate);
		Calendar cal = Calendar.getInstance();
		cal.setTime(fromsSearchDate);
		ArrayList<UserInfo> list=new ArrayList<UserInfo>();
		int count=1;
		PreparedStatement st=null;
		ResultSet rr=null;
		try
		{
			// loanType names the table, and a table name cannot be bound as a parameter, so it is
			// quoted here instead.
			String tableName=quoteIdentifier(loanType, conn);
			// one pass per day from fromsSearchDate up to searchDate
			while (cal.getTime().after(searchDate)==false) {
				
				String dateStr = sdfForDb.format(cal.getTime());
				// Formatting and then parsing drops the time of day carried over from
				// fromsSearchDate, so the equals check against installment dates compares calendar
				// days only.
				Date date=sdfForDb.parse(dateStr);
				if(multiCenter==null || multiCenter.length==0)
				{
					qq="select * from "+tableName+" where status='Approve' and paidStatus='unpaid' and " + 
						"(frequency=? || frequency=?) ";
					if(!dsaCode.equalsIgnoreCase("all")) {
						qq+=" and dsacode=? ";
					}
					

					st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
					st.setString(1, frequency);
					// Frequency may be stored as "7" or as "7.0", so both text forms are bound.
					st.setString(2, frequency+".0");
					// Parameter 3 exists only when dsaCode is not "all", and this must follow the
					// same condition that appended the placeholder.
					if(!dsaCode.equalsIgnoreCase("all")) {
						st.setString(3, dsaCode);
					}
					rr=st.executeQuery();
					System.out.println("cbs query "+qq);
					while(rr.next()) {
						String loanNo="";
						String shareHolderNo="";
						// Group loans are keyed by sub_loan_no, and the team leader takes the
						// place of the shareholder.
						if(loanType.equalsIgnoreCase("grouploan")) {
							
							loanNo=rr.getString("sub_loan_no");
							shareHolderNo=rr.getString("teamLeader");	
							
						}else {
							loanNo=rr.getString("loanNo");
							shareHolderNo=rr.getString("shareholderno");
						}
						ArrayList<String> dList=db.loanEmiStrDateList(rr.getInt("frequency"), rr.getInt("terms"), rr.getDate("emi_due_date"), rr.getDate("approvalDate"), loanNo,conn);
						// A loan is listed for a day only when one of its EMI dates, in
						// dd/MM/yyyy, equals that day.
						if(dList.contains(dateObj.format(date)))
						{
							UserInfo uu=new UserInfo();
							uu.setEmiDate(dateObj.format(date));
							uu.setSno(count++);
							uu.setLoanNo(loanNo);
							uu.setName(db.firstApplicantNameBySHNo(shareHolderNo, conn));
							uu.setFather_husband_name(db.shareHolderDetailByColumnName(shareHolderNo, "father_husband_name", conn));
							uu.setMobile(db.shareHolderDetailByColumnName(shareHolderNo, "mobile", conn));
							uu.setLoanAmount(rr.getDouble("loanAmount"));
							uu.setCenterName(db.centerNameById(rr.getString("center"),conn));
							
							ArrayList<LoanInfo>loanEMIList=db.loanInstallment(loanType,uu.getLoanNo(), conn);
							
							for(int l=0;l<loanEMIList.size();l++)
							{
								System.out.println(loanEMIList.get(l).getDueAmount());
								// If several Due installments fall on this date, the last one
								// wins; if none do, the loan EMI amount keeps its default.
								if(loanEMIList.get(l).getInstallDate().equals(date) && loanEMIList.get(l).getStatus().equalsIgnoreCase("Due"))
								{
									uu.setLoanEmiAmtDue(loanEMIList.get(l).getDueAmount());
									System.out.println(loanEMIList.get(l).getDueAmount()+"IN");
								}
							}
							
							
							int terms=rr.getInt("terms");
							int m=db.totalEMIPaidByLoanNo(uu.getLoanNo(), conn);
							int n=terms-m;
							// This uses the form terms=paid/remaining, so 12 terms with 5 paid
							// gives "12=5/7".
							uu.setUpcomingDetail(terms+"="+m+"/"+n);
							String detail=rdDueAmountForCdsReport(shareHolderNo, date, conn);
							// A result with # has the form user_no#detail#due. An empty result
							// means no RD installment falls on this date, so the RD amount keeps
							// its default.
							if(detail.contains("#"))
							{
								String arr[]=detail.split("\\#");
								uu.setRdEmiAmtDue(Double.parseDouble(arr[2]));
								uu.setDetail(arr[1]);
								uu.setUser_no(arr[0]);
							}
							else {
								uu.setUser_no(detail);
							}
							
							uu.setTotalLoanRdEmiAmtDue(uu.getLoanEmiAmtDue()+uu.getRdEmiAmtDue());
							list.add(uu);
						}					
					}			
				}
				else
				{
					for(int k=0;k<multiCenter.length;k++) {
						qq="select * from "+tableName+" where status='Approve' and paidStatus='unpaid' and (frequency=? || frequency=?) and" +
								" center=? ";
						if(!dsaCode.equalsIgnoreCase("all")) {
							qq+=" and dsacode=? ";
						}
						System.out.println("cds"+qq);
						// The previous center's statement is closed before reuse, which also
						// closes its result set.
						if(st!=null) {
							st.close();
						}
						st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
						st.setString(1, frequency);
						st.setString(2, frequency+".0");
						st.setString(3, multiCenter[k]);
						// Center takes parameter 3 here, so the dsacode parameter moves to 4.
						if(!dsaCode.equalsIgnoreCase("all")) {
							st.setString(4, dsaCode);
						}
						 rr=st.executeQuery();
						while(rr.next()) {
							
							String loanNo="";
							String shareHolderNo="";
							if(loanType.equalsIgnoreCase("grouploan")) {
								
								loanNo=rr.getString("sub_loan_no");
								shareHolderNo=rr.getString("teamLeader");	
								
							}else {
								loanNo=rr.getString("loanNo");
								shareHolderNo=rr.getString("shareholderno");
							}
							ArrayList<String> dList=db.loanEmiStrDateList(rr.getInt("frequency"), rr.getInt("terms"), rr.getDate("emi_due_date"), rr.getDate("approvalDate"), loanNo,conn);
							
							if(dList.contains(dateObj.format(date)))
							{
								UserInfo uu=new UserInfo();
								uu.setEmiDate(dateObj.format(date));
								uu.setSno(count++);
								uu.setLoanNo(loanNo);
								uu.setName(db.firstApplicantNameBySHNo(shareHolderNo, conn));
								uu.setFather_husband_name(db.shareHolderDetailByColumnName(shareHolderNo, "father_husband_name", conn));
								uu.setMobile(db.shareHolderDetailByColumnName(shareHolderNo, "mobile", conn));
								uu.setLoanAmount(rr.getDouble("loanAmount"));
								uu.setCenterName(db.centerNameById(multiCenter[k],conn));
								
								ArrayList<LoanInfo>loanEMIList=db.loanInstallment(loanType,uu.getLoanNo(), conn);
								
								for(int l=0;l<loanEMIList.size();l++)
								{
									if(loanEMIList.get(l).getInstallDate().equals(date) && loanEMIList.get(l).getStatus().equalsIgnoreCase("Due"))
									{
										System.out.println(loanEMIList.get(l).getDueAmount()+"IN");
										uu.setLoanEmiAmtDue(loanEMIList.get(l).getDueAmount());
									}
								}
								
								
								int terms=rr.getInt("terms");
								int m=db.totalEMIPaidByLoanNo(uu.getLoanNo(), conn);
								int n=terms-m;
								uu.setUpcomingDetail(terms+"="+m+"/"+n);
								String detail=rdDueAmountForCdsReport(shareHolderNo, date, conn);
								if(detail.contains("#"))
								{
									String arr[]=detail.split("\\#");
									uu.setRdEmiAmtDue(Double.parseDouble(arr[2]));
									uu.setDetail(arr[1]);
									uu.setUser_no(arr[0]);
								}
								else {
									uu.setUser_no(detail);
								}
								
								uu.setTotalLoanRdEmiAmtDue(uu.getLoanEmiAmtDue()+uu.getRdEmiAmtDue());
								list.add(uu);
							}					
						}
					}			
				}
				// The day advances after both branches, so searchDate itself is included; a start
				// date after searchDate gives an empty list.
				cal.add(Calendar.DATE, 1);
				
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			try{
				if(st!=null)
					st.close();
				if(rr!=null)
					rr.close();
			}catch(Exception e) {}
		}
		return list;
	}
	
	
	private String quoteIdentifier(String name, Connection conn) throws SQLException {
		String q = conn.getMetaData().getIdentifierQuoteString();
		// JDBC reports a single space when the database does not support quoted identifiers, so
		// the double quote is used as the fallback.
		if (q == null || q.trim().isEmpty()) {
			q = "\"";
		}
		q = q.trim();
		// Any quote character inside the name is doubled so it cannot close the identifier early;
		// with q = " the name a"b becomes "a""b".
		return q + name.replace(q, q + q) + q;
	}
	
	/**
	 * This returns the first active RD account of the shareholder that has an installment on
	 * searchDate, as user_no#terms=paid/remaining#due. It returns "" when there is no match or an
	 * error occurs.
	 */
	public String rdDueAmountForCdsReport(String shareHolderNo,Date searchDate,Connection conn) 
	{
		
		PreparedStatement st=null;
		ResultSet rr=null;
		try
		{
			String qq="select user_no, terms from customer_info where shareHolderNo=? and account_status='active' and scheme_type='RD' ";
			st=conn.prepareStatement(qq);
			st.setString(1, shareHolderNo);
			rr=st.executeQuery();
			while(rr.next()) {
				ArrayList<InstallmentInfo> list=db.showInstallment(rr.getString("user_no"), conn);
				int p=0;
				for(int i=0;i<list.size();i++) {
					if(list.get(i).getStatus().equalsIgnoreCase("Paid")) {
						p++;
					}
				}
				int d=rr.getInt("terms")-p;
				String detail=rr.getInt("terms")+"="+p+"/"+d;
				for(int i=0;i<list.size();i++) {
					if(list.get(i).getIns_date().equals(dateObj.format(searchDate))) {
						return rr.getString("user_no")+"#"+detail+"#"+list.get(i).getDueAmount();
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			try{
				if(st!=null)
					st.close();
				if(rr!=null)
					rr.close();
			}catch(Exception e) {}
		}
		return "";
	}
	
	/**
	 * This is true when at least one grouploan_emi row exists for the sub-loan number, and false
	 * when none exists or on error.
	 */
	public boolean checkGroupLoanEmiFromTable(String loanNo,Connection conn) {
		PreparedStatement st=null;
		ResultSet rr=null;
		try {
			String qq="select * from grouploan_emi where sub_loan_no=? ";
			st=conn.prepareStatement(qq);
			st.setString(1, loanNo);
			rr=st.executeQuery();
			if(rr.next()) {
				return true;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {if(st!=null)st.close();if(rr!=null)rr.close();}catch (Exception e) {}
		}
		return false;
	}
}
