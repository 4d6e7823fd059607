package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseMethods;
import main_package.UserInfo;

/**
 * Cash-flow and bank-flow report queries. Each method returns a list that is never null, even
 * after a failure. The caller owns conn, and these methods never close it.
 */
public class DataBaseReportMethods implements Serializable{
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy"); 
	DataBaseMethods db = new DataBaseMethods();
	
	public ArrayList<UserInfo> allTdsSubListForBankFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String bankName,Connection conn){
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp start = null;
		Timestamp endd =null;
		Timestamp stdt =  new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		String strt = "";
		String end = "";
		PreparedStatement stt = null;
		ResultSet rr = null;
		try{

			String query = "select * from tds_submission where bank_name=? and chequeStatus='cleared' and  status='active'";

			if(tdyDate!=null){
				tdt = new Timestamp(tdyDate.getTime());
				// String.valueOf of a Timestamp gives "yyyy-mm-dd hh:mm:ss.fffffffff", so the
				// first 10 characters are just the "yyyy-mm-dd" date, which is compared for
				// equality with expense_date.
				strt = String.valueOf(tdt).substring(0,10);
				query += " and expense_date ='"+strt+"'";
			}
			else if (strtdt!=null && enddt!=null && (enddt.after(strtdt) || enddt.equals(strtdt)) ) {
				start = new Timestamp(strtdt.getTime());
				endd = new Timestamp(enddt.getTime());
				// Unlike the single-day case, these literals keep the time of day carried by
				// strtdt and enddt.
				query += " and expense_date >='"+start+"' and expense_date <='"+endd+"'";
			}
			else{
				// With no single day and no valid range, mnth takes priority over yr. mnth and yr
				// must be non-null here. If both are empty, no date condition is added.
				if(!mnth.equals("")){
					// The day is set to 1 before the month changes, so today's day (for example
					// 31) cannot roll the start into the next month when the target month is
					// shorter.
					stdt.setDate(1);
					stdt.setMonth(Integer.valueOf(mnth)-1);
					// The month filter always uses the current year, never the yr argument.
					stdt.setYear(date.getYear());
					strt = String.valueOf(stdt).substring(0,10);

					// mnth is compared as text, so it must be "1" to "12" with no leading zero for
					// a month length to be chosen.
					if(mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8") || mnth.equals("10") || mnth.equals("12")){
						endt.setDate(31);
					}
					else if(mnth.equals("4") || mnth.equals("6") || mnth.equals("9") || mnth.equals("11")){
						endt.setDate(30);
					}
					else if(mnth.equals("2")){
						if(((tdyDate.getYear()+1900)%4)==0){
							endt.setDate(29);
						}
						else{
						endt.setDate(28);
						}
					}
					endt.setMonth(Integer.valueOf(mnth)-1);
					endt.setYear(date.getYear());
					end = String.valueOf(endt).substring(0,10);
					query += " and expense_date >='"+strt+"' and expense_date <='"+end+"'";
				}else if(!yr.equals("")){
					stdt.setDate(1);
					stdt.setMonth(0);
					// Timestamp.setYear takes years since 1900, so yr "2000" becomes 100.
					stdt.setYear(Integer.valueOf(yr)-1900);
					stdt.setHours(0);
					stdt.setMinutes(0);
					stdt.setSeconds(0);
					stdt.setNanos(0);
					strt = String.valueOf(stdt).substring(0,10);

					endt.setDate(31);
					endt.setMonth(11);
					endt.setYear(Integer.valueOf(yr)-1900);
					endt.setHours(0);
					endt.setMinutes(0);
					endt.setSeconds(0);
					endt.setNanos(0);
					end = String.valueOf(endt).substring(0,10);
					query += " and expense_date >='"+strt+"' and expense_date <='"+end+"'";
				}
			}
			// The branch filter is applied after the date conditions here, but before them in
			// allFixedDepositExpenseListForCashFlow.
			query = selectQueWithBranch(query,branchId);
			query += " order by expense_date";

			// Only bank_name is bound. Dates are inlined as literals, so the single placeholder is
			// always index 1.
			stt = conn.prepareStatement(query);
			stt.setString(1, bankName);
			rr = stt.executeQuery();
			while(rr.next()){
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));
				ll.setContactNo("");
				ll.setAccountNo("");
				ll.setFirst_applicantName("");
				ll.setEntryDate(rr.getDate("expense_date"));
				// expense_date is assumed non-null. A null would make format throw, and the method
				// would then return only the rows collected so far.
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				ll.setStatus("Expense ( "+rr.getString("category")+" )");
				ll.setPayMode(rr.getString("payment_mode"));
				// The row stores a bank id, which is resolved to its display name.
				ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
				ll.setChq_ddNo(rr.getString("chq_dd_no"));
				ll.setChq_ddDate(rr.getDate("chq_dd_date"));
				if(ll.getChq_ddDate()!=null){
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				}
				else{
					ll.setChq_ddDateStr("");
				}
				list.add(ll);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(stt!=null)
					stt.close();
				if(rr!=null)
					rr.close();
			}
			catch(Exception e){}
		}
		return list;
	}
	public ArrayList<UserInfo> allFixedDepositExpenseListForCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String bankName,Connection conn){
		double tot = (double) 0;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp start = null;
		Timestamp endd =null;
		Timestamp stdt =  new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		String strt = "";
		String end = "";
		PreparedStatement st = null;
		ResultSet rr = null;
		try{

			String query = "select * from fixed_deposit_expense where chequeStatus='cleared'";

			query = selectQueWithBranch(query,branchId);

			if(tdyDate!=null){
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0,10);
				query += " and date ='"+strt+"'";
			}
			else if (strtdt!=null && enddt!=null && (enddt.after(strtdt) || enddt.equals(strtdt)) ) {
				start = new Timestamp(strtdt.getTime());
				endd = new Timestamp(enddt.getTime());
				query += " and date >='"+start+"' and date <='"+endd+"'";
			}
			else{
				if(!mnth.equals("")){
					stdt.setDate(1);
					stdt.setMonth(Integer.valueOf(mnth)-1);
					stdt.setYear(date.getYear());
					strt = String.valueOf(stdt).substring(0,10);

					if(mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8") || mnth.equals("10") || mnth.equals("12")){
						endt.setDate(31);
					}
					else if(mnth.equals("4") || mnth.equals("6") || mnth.equals("9") || mnth.equals("11")){
						endt.setDate(30);
					}
					else if(mnth.equals("2")){
						if(((tdyDate.getYear()+1900)%4)==0){
							endt.setDate(29);
						}
						else{
						endt.setDate(28);
						}
					}
					endt.setMonth(Integer.valueOf(mnth)-1);
					endt.setYear(date.getYear());
					end = String.valueOf(endt).substring(0,10);
					query += " and date >='"+strt+"' and date <='"+end+"'";
				}else if(!yr.equals("")){
					stdt.setDate(1);
					stdt.setMonth(0);
					stdt.setYear(Integer.valueOf(yr)-1900);
					stdt.setHours(0);
					stdt.setMinutes(0);
					stdt.setSeconds(0);
					stdt.setNanos(0);
					strt = String.valueOf(stdt).substring(0,10);

					endt.setDate(31);
					endt.setMonth(11);
					endt.setYear(Integer.valueOf(yr)-1900);
					endt.setHours(0);
					endt.setMinutes(0);
					endt.setSeconds(0);
					endt.setNanos(0);
					end = String.valueOf(endt).substring(0,10);
					query += " and date >='"+strt+"' and date <='"+end+"'";
				}
			}
			// The bank filter is appended after the branch and date conditions, so its placeholder
			// stays the only one at index 1.
			query += " and bankName=? order by date";
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			rr = st.executeQuery();
			while(rr.next()){
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));
				ll.setAccountNo(rr.getString("account_no"));
				ll.setLoanNo(rr.getString("bank")+"/ "+rr.getString("fdr_no"));
				ll.setFirst_applicantName("");
				ll.setContactNo("");
				ll.setEntryDate(rr.getDate("date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				tot += ll.getAmount();
				ll.setStatus("Assets: ( Fixed Deposit )");
				ll.setPayMode(rr.getString("paymentMode"));
				ll.setBank_name(db.bankNameById(rr.getString("bankName")));
				ll.setChq_ddNo(rr.getString("chequeNo"));
				ll.setChq_ddDate(rr.getDate("chequeDate"));
				if(ll.getChq_ddDate()!=null){
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				}
				else{
					ll.setChq_ddDateStr("");
				}
				list.add(ll);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(st!=null)
					st.close();
				if(rr!=null)
					rr.close();
			}
			catch(Exception e){}
		}
		return list;
	}
	
	public ArrayList<UserInfo> amountTransferToBankByCompanyListForCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String bankName,Connection conn){
		double tot = (double) 0;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt =  new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		Timestamp start = null;
		Timestamp endd =null;
		String strt = "";
		String end = "";
		PreparedStatement st = null;
		ResultSet rr = null;
		try{

			// Descriptions starting with "Share Capital introduced by" are excluded in SQL. A
			// further exact description is skipped below in Java.
			String query = "select * from debit_current_asset_bank where type='deposited' and description not like 'Share Capital introduced by%'";

			// This method ignores mnth and yr. If neither a day nor a valid range is given,
			// deposits from all dates are returned.
			if(tdyDate!=null){
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0,10);
				query += " and date ='"+strt+"'";
			}
			else if (strtdt!=null && enddt!=null && (enddt.after(strtdt) || enddt.equals(strtdt)) ) {
				start = new Timestamp(strtdt.getTime());
				endd = new Timestamp(enddt.getTime());
				query += " and date >='"+start+"' and date <='"+endd+"'";
			}
			query += " and bank_name=? ";
			st = conn.prepareStatement(selectQueWithBranch(query,branchId));
			st.setString(1, bankName);
			rr = st.executeQuery();
			while(rr.next()){
				UserInfo ll = new UserInfo();
				// Comparison is case-insensitive. A null description throws here and ends the loop
				// through the catch.
				if(!rr.getString("description").equalsIgnoreCase("Director by alex")){	//ignore this entry
					ll.setId(rr.getString("id"));
					ll.setLoanNo("");
					ll.setAccountNo(rr.getString("acc_no"));
					ll.setContactNo("");
					ll.setFirst_applicantName(rr.getString("description"));
					ll.setEntryDate(rr.getDate("date"));
					ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
					ll.setAmount(rr.getDouble("amount"));
					tot += ll.getAmount();
					ll.setStatus("Deposit in Bank");
					ll.setPayMode("Cash");
					ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
					ll.setBranchId(rr.getInt("branch_id"));
					ll.setBranch(db.branchNameByBranchId(ll.getBranchId(), conn));
					list.add(ll);
				}
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(st!=null)
					st.close();
				if(rr!=null)
					rr.close();
			}
			catch(Exception e){}
		}
		return list;
	}
	public ArrayList<UserInfo> otherDepositListForCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String bankName,Connection conn) throws SQLException{
		double tot = (double) 0;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt =  new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		Timestamp start = null;
		Timestamp endd =null;
		String strt = "";
		String end = "";
		PreparedStatement st = null;
		ResultSet rr = null;
		try{

			// Rows of type 'deposited' are returned here as well as in
			// amountTransferToBankByCompanyListForCashFlow, without that method's description
			// exclusions.
			String query = "select * from debit_current_asset_bank where type in ('deposited', 'other deposit') ";

			if(tdyDate!=null){
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0,10);
				query += " and date ='"+strt+"'";
			}
			else if (strtdt!=null && enddt!=null && (enddt.after(strtdt) || enddt.equals(strtdt)) ) {
				start = new Timestamp(strtdt.getTime());
				endd = new Timestamp(enddt.getTime());
				query += " and date >='"+start+"' and date <='"+endd+"'";
			}
			query +="and bank_name=? ";
			st = conn.prepareStatement(selectQueWithBranch(query, branchId));
			st.setString(1, bankName);
			rr = st.executeQuery();
			System.out.println(query);
			while(rr.next()){
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));
				ll.setLoanNo("");
				ll.setAccountNo(rr.getString("acc_no"));
				ll.setContactNo("");
				ll.setFirst_applicantName(rr.getString("description"));
				ll.setEntryDate(rr.getDate("date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				tot += ll.getAmount();
				ll.setStatus("Deposit in Bank");
				ll.setPayMode("Cash");
				ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
				// The transferred-to bank is the same resolved name as the deposit bank.
				ll.setTransferredToBankName(ll.getBank_name());
				list.add(ll);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally{
			try{
				if(st!=null)
					st.close();
				if(rr!=null)
					rr.close();
			}
			catch(Exception e){}
		}
		return list;
	}

}
