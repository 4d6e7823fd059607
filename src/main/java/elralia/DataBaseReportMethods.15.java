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
import main_package.DataBaseMethods;
import main_package.UserInfo;

/**
 * Builds the income, fixed-deposit and loan-disbursement rows for cash-flow and bank-flow reports.
 * Every method catches its own exceptions, so callers get an empty or partly filled list rather
 * than an error.
 */
public class DataBaseReportMethods implements Serializable {
	
	/**
	 * SimpleDateFormat is not synchronized, so this shared instance must not format from several
	 * threads at once.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();
	
	/**
	 * Cleared income rows moved to the given bank. tdyDate takes precedence over the range. The
	 * range applies only when the end is not before the start; otherwise there is no date filter.
	 * mnth and yr are not read.
	 */
	public ArrayList<UserInfo> allIncomeListBankFlow(int branchId, Date tdyDate,String mnth,String yr,Date strtdt,Date enddt,String bankName,Connection conn) {
		
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		Timestamp start=null;
		Timestamp endd=null;
		String strt = "", end = "";

		PreparedStatement stt=null;
		ResultSet rr=null;
		
		try {
			
			String query = "select * from income_table where transfer_to_bank=? and chequeStatus='cleared' ";

			if(tdyDate!=null){
				tdt = new Timestamp(tdyDate.getTime());
				// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.fffffffff", so the first 10
				// characters are the date alone.
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and income_date ='" + strt
						+ "'";
			} else {
				if((strtdt!=null)&&(enddt!=null)){
					if((enddt.after(strtdt))||(enddt.equals(strtdt))){
						start = new Timestamp(strtdt.getTime());
						endd = new Timestamp(enddt.getTime());
						// The full timestamps, time of day included, go into the query, and both
						// bounds are inclusive.
						query = query + " and income_date >='"+start+"' and income_date <='"+endd+"'";
					}
					
				}
			}

			query = query + " order by income_date";
			query = selectQueWithBranch(query, branchId);

			stt=conn.prepareStatement(query);
			// bankName fills the only placeholder. All date values are concatenated into the text,
			// so any new "?" must keep this index order.
			stt.setString(1, bankName);
			rr = stt.executeQuery();

			while (rr.next()) {

				UserInfo ll = new UserInfo();

				ll.setId(rr.getString("id"));
				ll.setAccountNo("");
				ll.setFirst_applicantName("");
				ll.setContactNo("");
				ll.setLoanNo(rr.getString("item"));
				ll.setEntryDate(rr.getDate("income_date"));
				// A null income_date throws here. The catch then ends the loop and returns only
				// the rows read so far.
				ll.setEntryDateStr(dateObj.format(ll
						.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				ll.setStatus("Income - "+rr.getString("category"));
				ll.setPayMode(rr.getString("payment_mode"));
				ll.setBank_name(rr.getString("bank_name"));
				ll.setChq_ddNo(rr.getString("chq_dd_no"));
				ll.setChq_ddDate(rr.getDate("chq_dd_date"));
				ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
				ll.setRemark(rr.getString("description"));
				
				if(ll.getChq_ddDate()!=null){
					ll.setChq_ddDateStr(dateObj.format(ll
							.getChq_ddDate()));	
				} else {
					ll.setChq_ddDateStr("");
				}

				list.add(ll);					

			}

		} catch (Exception ex) {
			// Errors are only printed, and the caller still receives the list.
			ex.printStackTrace();
		}finally {
			try {
				
				// Closing the statement also closes its result set under JDBC, so the second close
				// has no further effect.
				if (stt != null) {
					stt.close();
				}
				if (rr != null) {
					rr.close();
				}
			} catch (Exception e) {
			}
		}
		
		return list;
	}
	
	/**
	 * Cleared fixed-deposit income for the cash flow, with the same date precedence as the bank
	 * version but no bank filter. The running total tt is not returned.
	 */
	public ArrayList<UserInfo> allFixedDepositIncomeListCashFlow(int branchId, Date tdyDate,String mnth,String yr,Date strtdt,Date enddt,Connection conn) {
		
		Statement st=null;
		ResultSet rr=null;
		double tt=0;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp start=null;
		Timestamp endd=null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		String strt = "", end = "";

		try {
			
			String query = "select * from fixed_deposit_income where chequeStatus='cleared'";
			
			query=selectQueWithBranch(query, branchId);
			st=conn.createStatement();
			
			if(tdyDate!=null){
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and date ='" + strt
						+ "'";
			} else {
				if((strtdt!=null)&&(enddt!=null)){
					if((enddt.after(strtdt))||(enddt.equals(strtdt))){
						start = new Timestamp(strtdt.getTime());
						endd = new Timestamp(enddt.getTime());
						query = query + " and date >='"+start+"' and date <='"+endd+"'";
					}
					
				}
			}
			
			query = query + " order by date";
			
			rr=st.executeQuery(query);
			while (rr.next()) {

				UserInfo ll = new UserInfo();

				ll.setId(rr.getString("id"));
				ll.setAccountNo(rr.getString("account_no"));
				ll.setFirst_applicantName("");
				ll.setContactNo("");			
				ll.setEntryDate(rr.getDate("date"));
				String nm=rr.getString("bank");
				// The bank name and FDR number are joined as "bank/ fdr", and the result is shown
				// in the loan-number slot.
				nm=nm+"/ "+rr.getString("fdr_no");
				ll.setLoanNo(nm);
				
				ll.setEntryDateStr(dateObj.format(ll
						.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				tt=tt+ll.getAmount();
				
				ll.setStatus("Income (Fixed Deposit)");
				ll.setPayMode(rr.getString("paymentMode"));
				ll.setBank_name(rr.getString("bank"));
				ll.setChq_ddNo(rr.getString("chequeNo"));
				ll.setChq_ddDate(rr.getDate("chequeDate"));
				
				ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
				if(ll.getChq_ddDate()!=null){
					ll.setChq_ddDateStr(dateObj.format(ll
							.getChq_ddDate()));	
				} else {
					ll.setChq_ddDateStr("");	
				}
				list.add(ll);
			}
			
			

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return list;
	}
	
	public ArrayList<UserInfo> allFixedDepositIncomeListBankFlow(int branchId, Date tdyDate,String mnth,String yr,Date strtdt,Date enddt,String bankName,Connection conn) {
		
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		Timestamp start=null;
		Timestamp endd=null;
		String strt = "", end = "";

		PreparedStatement stt=null;
		ResultSet rr=null;

		try {
			
			String query = "select * from fixed_deposit_income where transfer_to_bank=? and chequeStatus='cleared' ";
			
			if (tdyDate != null) {

				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
					
				query = query + " and date ='" + strt
						+ "'";
			} else {
				if((strtdt!=null)&&(enddt!=null)){
					if((enddt.after(strtdt))||(enddt.equals(strtdt))){
						start = new Timestamp(strtdt.getTime());
						endd = new Timestamp(enddt.getTime());
						query = query + " and date >='"+start+"' and date <='"+endd+"'";
					}
				}
			}

			query = query + " order by date";
			query = selectQueWithBranch(query, branchId);
			
			stt = conn.prepareStatement(query);
			stt.setString(1, bankName);
			rr = stt.executeQuery();

			while (rr.next()) {

				UserInfo ll = new UserInfo();

				ll.setId(rr.getString("id"));
				ll.setAccountNo(rr.getString("account_no"));
				ll.setFirst_applicantName("");
				ll.setContactNo("");
				ll.setEntryDate(rr.getDate("date"));
				String nm=rr.getString("bank");
				nm=nm+"/ "+rr.getString("fdr_no");
				ll.setLoanNo(nm);
				ll.setEntryDateStr(dateObj.format(ll
						.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				ll.setStatus("Income (Fixed Deposit)");
				ll.setPayMode(rr.getString("paymentMode"));
				ll.setBank_name(rr.getString("bank"));
				ll.setChq_ddNo(rr.getString("chequeNo"));
				ll.setChq_ddDate(rr.getDate("chequeDate"));
				ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
				if(ll.getChq_ddDate()!=null){
					ll.setChq_ddDateStr(dateObj.format(ll
							.getChq_ddDate()));	
				} else {
					ll.setChq_ddDateStr("");	
				}

				list.add(ll);					

			}					
					

		} catch (Exception ex) {
			ex.printStackTrace();
		}finally {
			try {
				
				if (stt != null) {
					stt.close();
				}
				if (rr != null) {
					rr.close();
				}
			} catch (Exception e) {
			}
		}

		return list;
	}
	

	/**
	 * Cleared cash loan disbursements. Filter precedence is tdyDate, then a valid range, then
	 * mnth, then yr, then none. mnth and yr must be non-null and numeric when used, or the
	 * exception yields an empty list.
	 */
	public ArrayList<UserInfo> loanAmountListForCashFlow(
			int branchId, Date tdyDate,String mnth,String yr,Date strtdt,Date enddt,Connection conn) {
		double tot=0;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp start=null;
		Timestamp endd=null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		String strt = "", end = "";

		Statement st=null;
		ResultSet rr=null;
		
		try {
			String query = "select * from debit_loan INNER JOIN shareholder_info on debit_loan.shareholderNo=shareholder_info.shareholderno where debit_loan.status='cleared' and debit_loan.paymentMode='Cash'  ";

			query=selectQueWithBranch(query,branchId,"shareholder_info");

			st=conn.createStatement();
			if (tdyDate != null) {

				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and debit_loan.date ='" + strt
						+ "'";
			} else {
				if((strtdt!=null)&&(enddt!=null)&&((enddt.after(strtdt))||(enddt.equals(strtdt)))){
					start = new Timestamp(strtdt.getTime());
					endd = new Timestamp(enddt.getTime());
					
					query = query + " and debit_loan.date >='"+start+"' and debit_loan.date <='"+endd+"'";
					
				} else {
					if (!mnth.equals("")) {
						// The day is set to 1 before the month changes. Otherwise a current day of
						// 31 moved to a 30-day month would roll into the next month.
						stdt.setDate(1); // day 1st
						stdt.setMonth(Integer.valueOf(mnth) - 1);
						// A month filter always uses the current year.
						stdt.setYear(date.getYear());

						strt = String.valueOf(stdt).substring(0, 10);

						// move to the selected month before setting its last day
						endt.setDate(1);
						// With the day already at 1, choosing April ("4") stays in April. From day
						// 31 it would land on May 1, and the later setDate would keep the wrong
						// month.
						endt.setMonth(Integer.valueOf(mnth) - 1);

						if (mnth.equals("1") || mnth.equals("3")
								|| mnth.equals("5") || mnth.equals("7")
								|| mnth.equals("8") || mnth.equals("10")
								|| mnth.equals("12")) {
							endt.setDate(31); // day 31
						} else {
							if (mnth.equals("4") || mnth.equals("6")
									|| mnth.equals("9") || mnth.equals("11")) {
								endt.setDate(30);
							} else {
								if (mnth.equals("2")) {
									// The leap-year test uses the current year, the same year set
									// on endt below.
									if (((date.getYear() + 1900) % 4) == 0) {
										endt.setDate(29); // 29 for leap year
									} else {
										endt.setDate(28); // 28 for normal year
									}

								}
							}

						}

						endt.setYear(date.getYear());
						end = String.valueOf(endt).substring(0, 10);

						query = query + " and debit_loan.date >='"+strt+"' and debit_loan.date <='"+end+"'";
					} else {
						if (!yr.equals("")) {
							
							stdt.setDate(1);
							stdt.setMonth(0); // month is jan
							stdt.setYear(Integer.valueOf(yr)-1900);
							// The time fields are zeroed, but only the date part reaches the
							// query.
							stdt.setHours(0);
							stdt.setMinutes(0);
							stdt.setSeconds(0);
							stdt.setNanos(0);

							strt = String.valueOf(stdt).substring(0, 10);
							
							// December has 31 days, so setting the month before the day cannot
							// roll over, whatever today's day is.
							endt.setMonth(11); // month is dec
							endt.setDate(31);
							endt.setYear(Integer.valueOf(yr)-1900);
							endt.setHours(0);
							endt.setMinutes(0);
							endt.setSeconds(0);
							endt.setNanos(0);

							end = String.valueOf(endt).substring(0, 10);
							
							query = query + " and debit_loan.date >='"+strt+"' and debit_loan.date <='"+end+"'";

							
						}
					}
				}
			}

			rr=st.executeQuery(query);

			while (rr.next()) {

				UserInfo ll = new UserInfo();

				ll.setId(rr.getString("debit_loan.id"));
				ll.setLoanNo(rr.getString("debit_loan.loanNo"));
				ll.setAccountNo(rr.getString("debit_loan.shareholderno"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setEntryDate(rr.getDate("debit_loan.date"));
				ll.setEntryDateStr(dateObj.format(ll
						.getEntryDate()));
				ll.setAmount(rr.getDouble("debit_loan.amount"));
				tot=tot+ll.getAmount();
				ll.setStatus("Loan Disburse");
				ll.setPayMode(rr.getString("debit_loan.paymentMode"));
				ll.setBank_name(db.bankNameById(rr.getString("debit_loan.bankName")));
				ll.setChq_ddNo(rr.getString("debit_loan.chequeNo"));
				ll.setChq_ddDate(rr.getDate("debit_loan.chequeDate"));
				
				// Unlike the income methods, a null cheque date leaves the date string unset here
				// instead of "".
				if(ll.getChq_ddDate()!=null){
					ll.setChq_ddDateStr(dateObj.format(ll
							.getChq_ddDate()));	
				}

				ll.setActualEntryDateStr(rr.getString("entry_date"));
				// branch_id is read unqualified from the joined row.
				ll.setBranchId(rr.getInt("branch_id"));
				ll.setBranch(db.branchNameByBranchId(ll.getBranchId(), conn));	
				list.add(ll);					

			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}finally {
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

		return list;
	}
	
	
	/**
	 * Cleared loan disbursements from the given bank account in any payment mode. The date
	 * precedence is the same as the cash version. SQLException is declared, but every exception is
	 * caught inside the method.
	 */
	public ArrayList<UserInfo> loanAmountListForBankFlow(int branchId, Date tdyDate,String mnth,String yr,Date strtdt,Date enddt,String bankName,Connection conn) throws SQLException {
		
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		Timestamp start=null;
		Timestamp endd=null;
		String strt = "", end = "";

		PreparedStatement st = null;
		ResultSet rr = null;
		
		try {
			
			String query="select * from debit_loan INNER JOIN shareholder_info on debit_loan.shareholderNo=shareholder_info.shareholderno where debit_loan.bankName=? and debit_loan.status='cleared' ";
			query=selectQueWithBranch(query,branchId,"shareholder_info");
			System.out.println(query);
			if (tdyDate != null) {

				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and debit_loan.date ='" + strt
						+ "'";
			} else {
				if((strtdt!=null)&&(enddt!=null)&&((enddt.after(strtdt))||(enddt.equals(strtdt)))){
					start = new Timestamp(strtdt.getTime());
					endd = new Timestamp(enddt.getTime());
					query = query + " and debit_loan.date >='"+start+"' and debit_loan.date <='"+endd+"'";
				} else {
					if (!mnth.equals("")) {
						stdt.setDate(1); // day 1st
						stdt.setMonth(Integer.valueOf(mnth) - 1);
						stdt.setYear(date.getYear());

						strt = String.valueOf(stdt).substring(0, 10);

						// move to the selected month before setting its last day
						endt.setDate(1);
						endt.setMonth(Integer.valueOf(mnth) - 1);

						if (mnth.equals("1") || mnth.equals("3")
								|| mnth.equals("5") || mnth.equals("7")
								|| mnth.equals("8") || mnth.equals("10")
								|| mnth.equals("12")) {
							endt.setDate(31); // day 31
						} else {
							if (mnth.equals("4") || mnth.equals("6")
									|| mnth.equals("9") || mnth.equals("11")) {
								endt.setDate(30);
							} else {
								if (mnth.equals("2")) {
									if (((date.getYear() + 1900) % 4) == 0) {
										endt.setDate(29); // 29 for leap year
									} else {
										endt.setDate(28); // 28 for normal year
									}

								}
							}

						}

						endt.setYear(date.getYear());
						end = String.valueOf(endt).substring(0, 10);

						query = query + " and debit_loan.date >='"+strt+"' and debit_loan.date <='"+end+"'";
					} else {
						if (!yr.equals("")) {
							stdt.setDate(1);
							stdt.setMonth(0); // month is jan
							stdt.setYear(Integer.valueOf(yr)-1900);
							stdt.setHours(0);
							stdt.setMinutes(0);
							stdt.setSeconds(0);
							stdt.setNanos(0);
							
							strt = String.valueOf(stdt).substring(0, 10);
							
							endt.setMonth(11); // month is dec
							endt.setDate(31);
							endt.setYear(Integer.valueOf(yr)-1900);
							endt.setHours(0);
							endt.setMinutes(0);
							endt.setSeconds(0);
							endt.setNanos(0);

							end = String.valueOf(endt).substring(0, 10);
							query = query + " and debit_loan.date >='"+strt+"' and debit_loan.date <='"+end+"'";

							
						}
					}
				}
			}
			
			st=conn.prepareStatement(query);
			// bankName is the only placeholder, because the date filters are concatenated into the
			// text.
			st.setString(1, bankName);
			rr=st.executeQuery();
			while (rr.next()) {

				UserInfo ll = new UserInfo();

				ll.setId(rr.getString("debit_loan.id"));
				ll.setLoanNo(rr.getString("debit_loan.loanNo"));
				ll.setAccountNo(rr.getString("debit_loan.shareholderno"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				// The displayed name combines the applicant and the father/husband name with " -
				// ".
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName")+" - "+rr.getString("shareholder_info.father_husband_name"));

				ll.setEntryDate(rr.getDate("debit_loan.date"));
				ll.setEntryDateStr(dateObj.format(ll
						.getEntryDate()));
				ll.setAmount(rr.getDouble("debit_loan.amount"));
				
				ll.setStatus("Debit Loan");
				ll.setPayMode(rr.getString("debit_loan.paymentMode"));
				// The stored bank id is replaced by its name for display.
				ll.setBank_name(db.bankNameById(rr.getString("debit_loan.bankName")));
				ll.setChq_ddNo(rr.getString("debit_loan.chequeNo"));
				ll.setChq_ddDate(rr.getDate("debit_loan.chequeDate"));
				
				if(ll.getChq_ddDate()!=null){
					ll.setChq_ddDateStr(dateObj.format(ll
							.getChq_ddDate()));	
				}

				list.add(ll);					

			}
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}finally {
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

		return list;
	}
	
	}
