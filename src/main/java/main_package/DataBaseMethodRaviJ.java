/*
 * Database helpers for loan reports, each running SQL on a Connection and turning rows into
 * strings, UserInfo lists or JSON. The unpaid-loan lookup, the password lookup and the CDS report
 * take a caller-owned connection, while the payment-source check opens its own. The CDS report
 * walks a date range one day at a time and queries approved unpaid loans for each day. Each loan
 * due that day becomes a UserInfo row, filled in through DataBaseMethods and DataBaseReportMethods
 * lookups. Table names come from the loanType argument and are quoted by quoteTableName before
 * going into the SQL.
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.simple.JSONObject;

import elralia.DataBaseReportMethods;

public class DataBaseMethodRaviJ implements Serializable{
	String startSessionDateStr = "2017-04-01";
	DecimalFormat dc = new DecimalFormat("##.##");
	/**
	 * Day-first pattern used both for the report's emi date text and for the contains test against
	 * loanEmiStrDateList, so a day only matches if that list uses this same pattern.
	 */
	SimpleDateFormat dateObj =  new SimpleDateFormat("dd/MM/yyyy");

	DataBaseMethods db = new DataBaseMethods();
	DataBaseReportMethods dbrm = new DataBaseReportMethods();
	
	/**
	 * Year-month-day pattern; the report formats and re-parses each day with it to drop the time
	 * of day.
	 */
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	
	/*
	 * Get the other unpaid loans of the shareholder (or team leader for group loans), comma separated.
	 */
	public String previousLoanByShareholderNo(String shareholderNo, String currentLoanNo, String loanType, Connection conn){ 
		String previousLoan = "";
		try{
			
			String query = "";
			// loanType is used as the table name itself, quoted so it can only name a table.
			String tableName = quoteTableName(loanType, conn);
			
			// Group loans are keyed by team leader rather than shareholder number; the current
			// loan is excluded so only the others are listed.
			if(loanType.equalsIgnoreCase("grouploan")){
				query = "select loanNo from "+tableName+" where teamLeader=? and loanNo!=? and paidStatus='unpaid'";
			}else{
				query = "select loanNo from "+tableName+" where shareholderno=? and loanNo!=? and paidStatus='unpaid'";
			}
			
			PreparedStatement ps = conn.prepareStatement(query);
			ps.setString(1, shareholderNo);
			ps.setString(2, currentLoanNo);
			ResultSet rs = ps.executeQuery();
			StringBuilder sb = new StringBuilder();
			
			while(rs.next()){
				// The separator goes in before every loan except the first, so rows L1 and L2 give
				// "L1, L2"; no rows or any exception gives "".
				if(sb.length()>0){
					sb.append(", ");
				}
				sb.append(rs.getString("loanNo"));
			}
			previousLoan = sb.toString();
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return previousLoan;
	}
	
	/*
	 * "Forget Password" Method
	 */
	public String userpassByUserId(String userId, Connection conn){
		String query = "";
		PreparedStatement statement = null;
		ResultSet resultSet  = null; 
		try{
			query ="select password from login where userid=?  ";
			statement = conn.prepareStatement(query);
			statement.setString(1, userId);
		
			resultSet = statement.executeQuery();

			// Only the first matching row is used; an unknown user id or any exception returns "".
			if(resultSet.next()){
				return resultSet.getString("password");
				
			} 
		}catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			try{
				if(statement != null){
					statement.close();
				}
				if(resultSet != null){
					resultSet.close();
				}
			}catch(Exception e){}
		}
		return "";
	}
	
	/*
	 * "Combine CDS Report"
	 */
	public ArrayList<UserInfo> combineCdsReportMethod(int branchId, Date searchDate,Date fromsSearchDate,String[] multiFrequency,String multiCenter[],String dsaCode,String loanType,Connection conn){
		
		String query = "";

		sdfForDb.format(searchDate);
		sdfForDb.format(fromsSearchDate);
		
		Calendar cal = Calendar.getInstance();
		cal.setTime(fromsSearchDate);
		
		ArrayList<UserInfo> list = new ArrayList<>();
		// Serial number for report rows; it keeps counting across every day and center, so
		// numbering runs 1..n over the whole list.
		int i = 1;
				
		PreparedStatement statement= null;
		ResultSet resultSet  = null;
				
		try
		{
			// Start - For multiple frequency selection
			String freqQuery = " ";
			// Each chosen frequency adds two placeholders that bindFrequencies fills with the
			// value and the value plus ".0". For ["52","12"] the clause is "and ( frequency=? OR
			// frequency=?  OR frequency=? OR frequency=? )" and binding ends at index 5.
			if(multiFrequency != null && multiFrequency.length > 0){
				freqQuery = freqQuery +" and (";
				for(int j=0;j<multiFrequency.length;j++){
					if(j>0){
						freqQuery = freqQuery + " OR";
					}
					freqQuery = freqQuery +" frequency=? OR frequency=? ";
				}
				freqQuery = freqQuery +")";
			}
			// End - For multiple frequency selection
			
			System.out.println("freqQuery ===== "+freqQuery);
			System.out.println("fre");
			
			String tableName = quoteTableName(loanType, conn);
			
			// Steps one calendar day per pass from fromsSearchDate up to searchDate inclusive.
			// Because after() compares full timestamps, a start time later in the day than
			// searchDate's time skips the last day.
			while(true){
				
				if(cal.getTime().after(searchDate)){
					break;
				}
				
				// The format-and-parse round trip leaves date1 at midnight of the current day,
				// which the string match and the installment date comparison below depend on.
				Date date1 =sdfForDb.parse(sdfForDb.format(cal.getTime()));
				
				// Start - If center is selected
				if(multiCenter != null && multiCenter.length != 0){
					// One query per selected center; the dsaCode filter applies only when no
					// center is chosen.
					for (int j = 0; j < multiCenter.length; j++) {
						query = "select * from "+tableName+" where status='Approve' and paidStatus='unpaid' "+freqQuery+" and center=? ";
						
						// The branch condition is appended as inline text after the placeholders,
						// so it does not shift the parameter indexes.
						query = selectQueWithBranch(query, branchId);
						
						// Closing the previous statement also closes its result set before the
						// next query is prepared.
						if(statement != null){
							statement.close();
						}
						statement = conn.prepareStatement(query);
						int index = bindFrequencies(statement, multiFrequency);
						// The center placeholder comes right after the frequency pairs, at the
						// index bindFrequencies returns.
						statement.setString(index, multiCenter[j]);
						
						resultSet = statement.executeQuery();
						
						while (resultSet.next()) 
						{
							String loanNo = "";
							String shareHolderNo = "";
							
							if(loanType.equalsIgnoreCase("grouploan"))
							{
								loanNo = resultSet.getString("sub_loan_no");
								shareHolderNo = resultSet.getString("teamLeader");
							}
							else
							{
								loanNo = resultSet.getString("loanNo");
								shareHolderNo = resultSet.getString("shareholderno");
							}
							
							ArrayList<String> dList = db.loanEmiStrDateList(resultSet.getInt("frequency"), resultSet.getInt("terms"),resultSet.getDate("emi_due_date"), resultSet.getDate("approvalDate"), loanNo, conn);
							
							// A loan is reported on a day only when that day is one of its emi
							// dates.
							if(dList.contains(dateObj.format(date1)))
							{	
								UserInfo uu = new UserInfo();
								uu.setEmiDate(dateObj.format(date1));
								
								uu.setSno(i++);
								uu.setLoanNo(loanNo);
								uu.setName(db.firstApplicantNameBySHNo(shareHolderNo, conn));
								
								uu.setLoanDisburseDate(db.loanDisburseDateByLoanNo(loanNo, conn));
								
								int loanFrequency = resultSet.getInt("frequency");
								
								// Turns the stored frequency code into its label; any code other
								// than these seven leaves the label unset.
								if(loanFrequency == 365){
									uu.setLoanFrequency("Daily");
								}else if(loanFrequency == 52){
									uu.setLoanFrequency("1 Week");
								}else if(loanFrequency == 36){
									uu.setLoanFrequency("10 Days");
								}else if(loanFrequency == 26){
									uu.setLoanFrequency("2 Week");
								}else if(loanFrequency == 24){
									uu.setLoanFrequency("15 Days");
								}else if(loanFrequency == 13){
									uu.setLoanFrequency("4 Week");
								}else if(loanFrequency == 12){
									uu.setLoanFrequency("Monthly");
								}
								
								uu.setFather_husband_name(db.shareHolderDetailByColumnName(shareHolderNo, "father_husband_name", conn));
								uu.setMobile(db.shareHolderDetailByColumnName(shareHolderNo, "mobile", conn));
								
								uu.setLoanAmount(resultSet.getDouble("loanAmount"));
								
								uu.setCenterName(db.centerNameById(multiCenter[j], conn));
								
								ArrayList<LoanInfo> loanEMIList = db.loanInstallment(loanType, uu.getLoanNo(), conn);
								
								// When several installments fall on date1 with status Due, the
								// last one in the list sets the amount; if none match, the amount
								// keeps the UserInfo default.
								for(int m=0; m<loanEMIList.size();m++){
									if(loanEMIList.get(m).getInstallDate().equals(date1) && loanEMIList.get(m).getStatus().equalsIgnoreCase("Due")){
										System.out.println(loanEMIList.get(m).getDueAmount()+"IN");
										uu.setLoanEmiAmtDue(loanEMIList.get(m).getDueAmount());
									}
								}
								
								int terms = resultSet.getInt("terms");
								int totalEMIPaid = db.totalEMIPaidByLoanNo(uu.getLoanNo(), conn);
								int rem = terms - totalEMIPaid;
								
								// Written as terms=paid/remaining, so 12 terms with 5 paid gives
								// "12=5/7".
								uu.setUpcomingDetail(terms+"="+totalEMIPaid+"/"+rem);
								
								String detail = dbrm.rdDueAmountForCdsReport(shareHolderNo, date1, conn);
								
								// A '#' result is read as user number, detail and RD amount in
								// that order; a result with fewer than three parts throws at
								// arr[2]. Without '#', the whole string becomes the user number
								// and the RD amount keeps its default.
								if(detail.contains("#"))
								{
									String arr[] = detail.split("\\#");
									uu.setRdEmiAmtDue(Double.parseDouble(arr[2]));
									uu.setDetail(arr[1]);
									uu.setUser_no(arr[0]);
								}
								else
								{
									uu.setUser_no(detail);
								}
								
								// Total due for the row is the loan installment due plus the RD
								// due.
								uu.setTotalLoanRdEmiAmtDue(uu.getLoanEmiAmtDue()+uu.getRdEmiAmtDue());
								
								list.add(uu);
							}
						}
					}
					
				}
				// End - If center is selected
				
				else // if user does not select center.
				{
					query = "select * from "+tableName+" where status='Approve' and paidStatus='unpaid' "+freqQuery+"";
					
					System.out.println("cbs query "+query);
					
					// "all" in any letter case turns off the dsacode filter; any other value adds
					// one more placeholder after the frequency pairs.
					if(!dsaCode.equalsIgnoreCase("all")){
						query = query +" and dsacode=? ";
					}
					
					query = selectQueWithBranch(query, branchId);
					
					if(statement != null){
						statement.close();
					}
					statement = conn.prepareStatement(query);
					int index = bindFrequencies(statement, multiFrequency);
					if(!dsaCode.equalsIgnoreCase("all")){
						statement.setString(index, dsaCode);
					}
					
					resultSet = statement.executeQuery();
					
					while (resultSet.next()) 
					{
						String loanNo = "";
						String shareHolderNo = "";
						
						if(loanType.equalsIgnoreCase("grouploan"))
						{
							loanNo = resultSet.getString("sub_loan_no");
							shareHolderNo = resultSet.getString("teamLeader");
						}
						else
						{
							loanNo = resultSet.getString("loanNo");
							shareHolderNo = resultSet.getString("shareholderno");
						}
						
						ArrayList<String> dList = db.loanEmiStrDateList(resultSet.getInt("frequency"), resultSet.getInt("terms"),resultSet.getDate("emi_due_date"), resultSet.getDate("approvalDate"), loanNo, conn);
				
						if(dList.contains(dateObj.format(date1)))
						{	
							UserInfo uu = new UserInfo();
							uu.setEmiDate(dateObj.format(date1));
							
							uu.setSno(i++);
							uu.setLoanNo(loanNo);
							uu.setName(db.firstApplicantNameBySHNo(shareHolderNo, conn));
							uu.setLoanDisburseDate(db.loanDisburseDateByLoanNo(loanNo, conn));
							
							int loanFrequency = resultSet.getInt("frequency");
							
							if(loanFrequency == 365){
								uu.setLoanFrequency("Daily");
							}else if(loanFrequency == 52){
								uu.setLoanFrequency("1 Week");
							}else if(loanFrequency == 36){
								uu.setLoanFrequency("10 Days");
							}else if(loanFrequency == 26){
								uu.setLoanFrequency("2 Week");
							}else if(loanFrequency == 24){
								uu.setLoanFrequency("15 Days");
							}else if(loanFrequency == 13){
								uu.setLoanFrequency("4 Week");
							}else if(loanFrequency == 12){
								uu.setLoanFrequency("Monthly");
							}
							
							uu.setFather_husband_name(db.shareHolderDetailByColumnName(shareHolderNo, "father_husband_name", conn));
							uu.setMobile(db.shareHolderDetailByColumnName(shareHolderNo, "mobile", conn));
							
							uu.setLoanAmount(resultSet.getDouble("loanAmount"));
							
							// Without a chosen center, the center name comes from each loan row's
							// own center column.
							uu.setCenterName(db.centerNameById(resultSet.getString("center"), conn));
							
							ArrayList<LoanInfo> loanEMIList = db.loanInstallment(loanType, uu.getLoanNo(), conn);
							
							for(int m=0; m<loanEMIList.size();m++){
								System.out.println(loanEMIList.get(m).getDueAmount());
								
								if(loanEMIList.get(m).getInstallDate().equals(date1) && loanEMIList.get(m).getStatus().equalsIgnoreCase("Due")){
									uu.setLoanEmiAmtDue(loanEMIList.get(m).getDueAmount());
									
									System.out.println(loanEMIList.get(m).getDueAmount()+"IN");
								}
							}
							
							int terms = resultSet.getInt("terms");
							int totalEMIPaid = db.totalEMIPaidByLoanNo(uu.getLoanNo(), conn);
							int rem = terms - totalEMIPaid;
							
							uu.setUpcomingDetail(terms+"="+totalEMIPaid+"/"+rem);
							
							/*
							 * Call to RD due amount method 
							 */
							
							String detail = dbrm.rdDueAmountForCdsReport(shareHolderNo, date1, conn);
							
							if(detail.contains("#"))
							{
								String arr[] = detail.split("\\#");
								uu.setRdEmiAmtDue(Double.parseDouble(arr[2]));
								uu.setDetail(arr[1]);
								uu.setUser_no(arr[0]);
							}
							else
							{
								uu.setUser_no(detail);
							}							
							
							uu.setTotalLoanRdEmiAmtDue(uu.getLoanEmiAmtDue()+uu.getRdEmiAmtDue());
							
							System.out.println(uu.totalLoanRdEmiAmtDue);
							list.add(uu);
						}
					}
					
				}
				
				// Moves to the next day; the loop only ends through the after() test above.
				cal.add(Calendar.DATE, 1);
				
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally{
			try{
				if(statement != null){
					statement.close();
				}
				if(resultSet != null){
					resultSet.close();
				}
				
			}catch(Exception e){}
		}
		return list;
	}
	
	// Quotes a table name as an identifier using the database's own identifier quote string.
	private String quoteTableName(String name, Connection conn) throws SQLException{
		String quote = conn.getMetaData().getIdentifierQuoteString();
		if(quote == null || quote.trim().isEmpty()){
			throw new SQLException("Identifier quoting is not supported");
		}
		quote = quote.trim();
		return quote + name.replace(quote, quote + quote) + quote;
	}
	
	// Binds each selected frequency to its "frequency=? OR frequency=?" pair; returns the next parameter index.
	private int bindFrequencies(PreparedStatement statement, String[] multiFrequency) throws SQLException{
		// Parameter numbering starts at 1, so a null or empty array returns 1 and the next bind
		// takes the first slot.
		int index = 1;
		if(multiFrequency != null){
			for(String frequency : multiFrequency){
				statement.setString(index++, frequency);
				statement.setString(index++, frequency+".0");
			}
		}
		return index;
	}
	
	/**
	 * Adds a branch filter: -1 uses the condition from DataBaseMethods.branchBuilder, and any
	 * other id adds branch_id equal to that id. The text is joined with " and " when the query
	 * already holds the lowercase word "where", which every caller in this class passes.
	 */
	public String selectQueWithBranch(String query, int branchId){
		
		if(branchId == -1){
			
			if(query.contains("where")){
				query = query + " and "+new DataBaseMethods().branchBuilder()+"";
			}else{
				query = query + " where"+new DataBaseMethods().branchBuilder()+"";
			}
		}else {
			
			if(query.contains("where")){
				query = query + " and branch_id='"+branchId+"'";
			}else{
				query = query + " where branch_id='"+branchId+"'";
			}
		}
		
		return query;
	}
	
	/**
	 * Looks up today's latest payment for the loan, first in the app payment table and then in the
	 * web payment table. The first hit returns its loan number, amount, user id and source. The
	 * JSON always carries the same four keys, with source set to "from app", "from web", "not
	 * found" or "error".
	 */
	public JSONObject checkLoanPaymentSource(String loanNo){
		JSONObject obj = new JSONObject();
		try{
			// Opens and closes its own connection, unlike the other methods, which use the
			// caller's.
			try(Connection conn = DataBaseConnection.JAVAConnection();){
				
				// DATE(pay_date)=CURDATE() keeps only today's payments, and ordering by pay_date
				// desc with limit 1 picks the newest.
				String query = "select loan_no, amount, employee from loan_payment_from_app where loan_no=? and DATE(pay_date)=CURDATE() order by pay_date desc limit 1";
				try(PreparedStatement ps = conn.prepareStatement(query);){
					ps.setString(1, loanNo);
					try(ResultSet rs = ps.executeQuery();){
						if(rs.next()) {
							obj.put("loanNo", rs.getString("loan_no"));
							obj.put("amount", rs.getString("amount"));
							obj.put("userId", rs.getString("employee"));
							obj.put("source", "from app");
							return obj;
						}
					}
				}
				
				query = "select loanNo, amount, user_id from loanpayment where loanNo=? and DATE(pay_date)=CURDATE() order by pay_date desc limit 1";
				try(PreparedStatement ps = conn.prepareStatement(query);){
					ps.setString(1, loanNo);
					try(ResultSet rs = ps.executeQuery();){
						if(rs.next()) {
							obj.put("loanNo", rs.getString("loanNo"));
							obj.put("amount", rs.getString("amount"));
							obj.put("userId", rs.getString("user_id"));
							obj.put("source", "from web");
							return obj;
						}
					}
				}
				
				// Reached only when neither table has a payment today; amount and userId are empty
				// strings rather than missing.
				obj.put("loanNo", loanNo);
				obj.put("amount", "");
				obj.put("userId", "");
				obj.put("source", "not found");
			}
		}catch(Exception e) {
			// Any failure, including a failed connection, gives the same key set with source
			// "error".
			e.printStackTrace();
			obj.put("loanNo", loanNo);
			obj.put("amount", "");
			obj.put("userId", "");
			obj.put("source", "error");
		}
		
		return obj;
	}
	
	
}
