package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import main_package.DataBaseMethods;
import main_package.UserInfo;

public class DataBaseReportMethods implements Serializable {

	/**
	 * SimpleDateFormat keeps state, so one instance of this class must not format from several
	 * threads at once.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat(
			"dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();

	
	/*
	 * Approved savings withdrawals that were not paid by transfer, filtered by
	 * a single day, a date range, a month of the current year or a whole year.
	 */
	public ArrayList<UserInfo> withdrawlListForCashFlow(int branch_id,
			java.util.Date tdyDate, String month, String year,
			java.util.Date strtDate, java.util.Date endDate, Connection conn) {
		Statement st = null;
		ResultSet rr = null;
		double tot = 0;
		{
			ArrayList<UserInfo> list = new ArrayList<UserInfo>();
			java.util.Date date = new java.util.Date();
			Timestamp tdt = null;
			Timestamp start = null;
			Timestamp endd = null;
			Timestamp stdt = new Timestamp(date.getTime());
			Timestamp endt = new Timestamp(date.getTime());

			String strt = "";
			String end = "";

			try {
				String query = "select * from customer_withdrwal INNER JOIN savingaccount on customer_withdrwal.account_no=savingaccount.accountNo INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where customer_withdrwal.status='approved'";
				// The cash-flow query resolves the branch against shareholder_info, and it does so
				// before the date clauses are appended.
				query = selectQueWithBranch(query, branch_id, "shareholder_info");
			 st = conn.createStatement();

				// Only the first matching filter applies: a single day, then a range (only if
				// endDate is not before strtDate), then a month, then a year. If none applies,
				// every approved withdrawal is returned.
				if (tdyDate != null) {
					tdt = new Timestamp(tdyDate.getTime());
					// Timestamp.toString is "yyyy-mm-dd hh:mm:ss.f...", so the first 10 characters
					// keep only the calendar date for an exact-day match.
					strt = String.valueOf(tdt).substring(0, 10);
					query = query + " and customer_withdrwal.date ='" + strt
							+ "'";
				} else if (strtDate != null && endDate != null
						&& (endDate.after(strtDate) || endDate.equals(strtDate))) {
					start = new Timestamp(strtDate.getTime());
					endd = new Timestamp(endDate.getTime());
					// These bounds use the full Timestamp text, so they keep the time of day of
					// strtDate and endDate. The day, month and year branches compare date-only
					// strings.
					query = query + " and customer_withdrwal.date >='" + start
							+ "' and customer_withdrwal.date <='" + endd + "'";
				} else if (!month.equals("")) {
					// Day 1 is set before the month so that a run on the 31st does not roll into
					// the next month. For example, setting April on the 31st would give May 1.
					stdt.setDate(1);
					stdt.setMonth(Integer.valueOf(month) - 1);
					// setYear counts from 1900, and getYear already returns that offset, so the
					// month filter always uses the current year whatever year holds.
					stdt.setYear(date.getYear());

					strt = String.valueOf(stdt).substring(0, 10);

					// last day of the requested month
					if (month.equals("1") || month.equals("3")
							|| month.equals("5") || month.equals("7")
							|| month.equals("8") || month.equals("10")
							|| month.equals("12")) {
						endt.setDate(31);
					} else if (month.equals("4") || month.equals("6")
							|| month.equals("9") || month.equals("11")) {
						endt.setDate(30);
					} else if (month.equals("2")) {
						// getYear is an offset from 1900, so 1900 is added back before the
						// divisibility test.
						if ((date.getYear() + 1900) % 4 == 0) {
							endt.setDate(29);
						} else {
							endt.setDate(28);
						}
					}

					endt.setMonth(Integer.valueOf(month) - 1);
					endt.setYear(date.getYear());

					end = String.valueOf(endt).substring(0, 10);
					query = query + " and customer_withdrwal.date >='" + strt
							+ "' and customer_withdrwal.date <='" + end + "'";
				} else if (!year.equals("")) {
					stdt.setDate(1);
					stdt.setMonth(0);
					// The year text is converted to the 1900-based offset that setYear expects.
					// For example, "2024" becomes 124.
					stdt.setYear(Integer.valueOf(year) - 1900);
					stdt.setHours(0);
					stdt.setMinutes(0);
					stdt.setSeconds(0);
					stdt.setNanos(0);
					strt = String.valueOf(stdt).substring(0, 10);

					endt.setDate(31);
					endt.setMonth(11);
					endt.setYear(Integer.valueOf(year) - 1900);
					endt.setHours(0);
					endt.setMinutes(0);
					endt.setSeconds(0);
					endt.setNanos(0);
					end = String.valueOf(endt).substring(0, 10);
					query = query + " and customer_withdrwal.date >='" + strt
							+ "' and customer_withdrwal.date <='" + end + "'";
				}

				rr = st.executeQuery(query);
				while (rr.next()) {
					UserInfo ll = new UserInfo();

					// Labels are table-qualified because select * over three joined tables can
					// repeat column names.
					ll.setId(rr.getString("customer_withdrwal.id"));
					ll.setAccountNo(rr.getString("shareholder_info.shareholderno"));
					// The savings account number goes into the loan-number field, and the
					// shareholder number goes into the account-number field.
					ll.setLoanNo(rr.getString("customer_withdrwal.account_no"));
					ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
					ll.setContactNo(rr.getString("shareholder_info.mobile"));
					ll.setEntryDate(rr.getDate("customer_withdrwal.date"));
					// A null withdrawal date makes format throw. The remaining rows are then
					// skipped and the partial list is returned.
					ll.setEntryDateStr(dateObj
							.format(ll.getEntryDate()));

					ll.setAmount(rr.getDouble("customer_withdrwal.amount"));
					// tot includes Transfer rows as well, because it is summed before the filter
					// below.
					tot += ll.getAmount();
					ll.setStatus("Saving's Withdrawal");					
					ll.setPayMode(rr.getString("payment_mode"));
					// from_bank_name holds the value that bankNameById resolves. The bank-flow
					// query compares bankName against this same column, so callers pass it in that
					// stored form.
					ll.setBank_name(db.bankNameById(rr.getString("from_bank_name")));
					ll.setChq_ddNo(rr.getString("cheque_dd_no"));
					ll.setChq_ddDate(rr.getDate("cheque_dd_date"));
					if(ll.getChq_ddDate()!=null){
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
					
					}
					// Transfer rows are dropped here rather than in SQL. A null payment_mode makes
					// this throw, and the catch then returns only the rows collected so far.
					if (!ll.getPayMode().equalsIgnoreCase("Transfer"))
						list.add(ll);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				try {
					// The Statement is closed first. Under JDBC this also closes its ResultSet,
					// and any error from either close is ignored.
					if (st != null)
						st.close();
					if (rr != null)
						rr.close();
				} catch (Exception e) {
				}
			}
			return list;
		}
		
	}
	
	/*
	 * Approved savings withdrawals paid from the given bank, filtered by a
	 * single day, a date range, a month of the current year or a whole year.
	 */
	public ArrayList<UserInfo> withdrawlListForBankFlow(int branch_id,
			java.util.Date tdyDate, String month, String year,
			java.util.Date strtDate, java.util.Date endDate, String bankName, Connection conn) throws SQLException {
				ArrayList<UserInfo> list = new ArrayList<UserInfo>();
				java.util.Date date = new java.util.Date();
				Timestamp tdt = null;
				Timestamp start = null;
				Timestamp endd = null;
				Timestamp stdt = new Timestamp(date.getTime());
				Timestamp endt = new Timestamp(date.getTime());

				String strt = "";
				String end = "";

				try {
					// Backslashes and single quotes are doubled so the name stays inside its
					// quoted literal. A null bankName becomes the text "null".
					String query="select * from customer_withdrwal  INNER JOIN savingaccount on customer_withdrwal.account_no=savingaccount.accountNo INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where customer_withdrwal.from_bank_name='"+String.valueOf(bankName).replace("\\", "\\\\").replace("'", "''")+"' and customer_withdrwal.status='approved' ";
				 Statement st = conn.createStatement();
				
					if (tdyDate != null) {
						tdt = new Timestamp(tdyDate.getTime());
						strt = String.valueOf(tdt).substring(0, 10);
						query = query + " and customer_withdrwal.date ='" + strt
								+ "'";
					} else if (strtDate != null && endDate != null
							&& (endDate.after(strtDate) || endDate.equals(strtDate))) {
						start = new Timestamp(strtDate.getTime());
						endd = new Timestamp(endDate.getTime());
						query = query + " and customer_withdrwal.date >='" + start
								+ "' and customer_withdrwal.date <='" + endd + "'";
					} else if (!month.equals("")) {
						stdt.setDate(1);
						stdt.setMonth(Integer.valueOf(month) - 1);
						stdt.setYear(date.getYear());

						strt = String.valueOf(stdt).substring(0, 10);

						// last day of the requested month
						if (month.equals("1") || month.equals("3")
								|| month.equals("5") || month.equals("7")
								|| month.equals("8") || month.equals("10")
								|| month.equals("12")) {
							endt.setDate(31);
						} else if (month.equals("4") || month.equals("6")
								|| month.equals("9") || month.equals("11")) {
							endt.setDate(30);
						} else if (month.equals("2")) {
							if ((date.getYear() + 1900) % 4 == 0) {
								endt.setDate(29);
							} else {
								endt.setDate(28);
							}
						}

						endt.setMonth(Integer.valueOf(month) - 1);
						endt.setYear(date.getYear());

						end = String.valueOf(endt).substring(0, 10);
						query = query + " and customer_withdrwal.date >='" + strt
								+ "' and customer_withdrwal.date <='" + end + "'";
					} else if (!year.equals("")) {
						stdt.setDate(1);
						stdt.setMonth(0);
						stdt.setYear(Integer.valueOf(year) - 1900);
						stdt.setHours(0);
						stdt.setMinutes(0);
						stdt.setSeconds(0);
						stdt.setNanos(0);
						strt = String.valueOf(stdt).substring(0, 10);

						endt.setDate(31);
						endt.setMonth(11);
						endt.setYear(Integer.valueOf(year) - 1900);
						endt.setHours(0);
						endt.setMinutes(0);
						endt.setSeconds(0);
						endt.setNanos(0);
						end = String.valueOf(endt).substring(0, 10);
						query = query + " and customer_withdrwal.date >='" + strt
								+ "' and customer_withdrwal.date <='" + end + "'";
					}

					// Here the branch restriction is applied to customer_withdrwal, after the date
					// clauses. Every exception is caught, so the declared SQLException never
					// reaches the caller.
					ResultSet rr = st.executeQuery(selectQueWithBranch(query, branch_id,"customer_withdrwal"));
					while (rr.next()) {
						UserInfo ll = new UserInfo();

						ll.setId(rr.getString("customer_withdrwal.id"));
						ll.setAccountNo(rr.getString("shareholder_info.shareholderno"));
						ll.setLoanNo(rr.getString("customer_withdrwal.account_no"));
						ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
						ll.setContactNo(rr.getString("shareholder_info.mobile"));
						ll.setEntryDate(rr.getDate("customer_withdrwal.date"));
						ll.setEntryDateStr(dateObj
								.format(ll.getEntryDate()));

						ll.setAmount(rr.getDouble("customer_withdrwal.amount"));
						ll.setStatus("Saving's Withdrawal");					
					ll.setPayMode(rr.getString("payment_mode"));
					ll.setBank_name(db.bankNameById(rr.getString("from_bank_name")));
					ll.setChq_ddNo(rr.getString("cheque_dd_no"));
					ll.setChq_ddDate(rr.getDate("cheque_dd_date"));
					if(ll.getChq_ddDate()!=null){
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
					}
						list.add(ll);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return list;
			}
	
	
	/*
	 * Returned amounts with cleared cheques that were not paid by transfer,
	 * filtered by a single day or a date range.
	 */
	public ArrayList<UserInfo> returnAmountListForCashFlow(int branch_id,
			java.util.Date tdyDate, String month, String year,
			java.util.Date strtDate, java.util.Date endDate, Connection conn) {
		Statement st = null;
		ResultSet rr = null;

		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		java.util.Date date = new java.util.Date();
		Timestamp tdt = null;
		Timestamp start = null;
		Timestamp endd = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());

		String strt = "";
		String end = "";

		try {
			// Unlike withdrawals, Transfer payments are excluded in SQL, so a null paymentMode
			// cannot interrupt the loop.
			String query = "select * from returned_amount_info where returned_amount_info.chequeStatus='cleared' and returned_amount_info.paymentMode!='Transfer'";

			query = selectQueWithBranch(query, branch_id);

			st = conn.createStatement();

			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and returned_amount_info.date ='" + strt + "'";
			} else if (strtDate != null && endDate != null
					&& (endDate.after(strtDate) || endDate.equals(strtDate))) {
				start = new Timestamp(strtDate.getTime());
				endd = new Timestamp(endDate.getTime());
				query = query + " and returned_amount_info.date >='" + start
						+ "' and returned_amount_info.date <='" + endd + "'";
			}

			rr = st.executeQuery(query);
			while (rr.next()) {
				UserInfo ll = new UserInfo();

				ll.setId(rr.getString("id"));
				ll.setLoanNo(rr.getString("user_no"));
				// Member details are looked up through the shareholder number derived from
				// user_no, with one extra lookup per row.
				ll.setAccountNo(db.shareHolderNoByRdFdNo(ll.getLoanNo()));

				UserInfo uu = db.memberBasicDetail(ll.getAccountNo(), conn);

				ll.setFirst_applicantName(uu.getFirst_applicantName());
				ll.setContactNo(uu.getMobile());

				ll.setEntryDate(rr.getDate("date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

				ll.setAmount(rr.getDouble("maturity_value"));
				ll.setStatus("Returned Amount (DD/RD/FD)");
				ll.setPayMode(rr.getString("paymentMode"));
				ll.setBank_name(db.bankNameById(rr.getString("bankName")));
				ll.setChq_ddNo(rr.getString("chequeNo"));
				ll.setChq_ddDate(rr.getDate("chequeDate"));
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				}
				// Only the cash-flow variant fills in the branch.
				ll.setBranchId(rr.getInt("branch_id"));
				ll.setBranch(db.branchNameByBranchId(ll.getBranchId(), conn));
				list.add(ll);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				if (st != null)
					st.close();
				if (rr != null)
					rr.close();
			} catch (Exception e) {
			}
		}
		return list;
	}
	
	/*
	 * Returned amounts with cleared cheques paid from the given bank, filtered
	 * by a single day or a date range.
	 */
	public ArrayList<UserInfo> returnAmountListForBankFlow(int branch_id,
			java.util.Date tdyDate, String month, String year,
			java.util.Date strtDate, java.util.Date endDate, String bankName, Connection conn) {
				ArrayList<UserInfo> list = new ArrayList<UserInfo>();
				java.util.Date date = new java.util.Date();
				Timestamp tdt = null;
				Timestamp start = null;
				Timestamp endd = null;
				Timestamp stdt = new Timestamp(date.getTime());
				Timestamp endt = new Timestamp(date.getTime());

				String strt = "";
				String end = "";

				try {
					String query="select * from returned_amount_info where returned_amount_info.bankName='"+String.valueOf(bankName).replace("\\", "\\\\").replace("'", "''")+"' and returned_amount_info.chequeStatus='cleared' ";
				 Statement st = conn.createStatement();
				
					if (tdyDate != null) {
						tdt = new Timestamp(tdyDate.getTime());
						strt = String.valueOf(tdt).substring(0, 10);
						query = query + " and returned_amount_info.date ='" + strt
								+ "'";
					} else if (strtDate != null && endDate != null
							&& (endDate.after(strtDate) || endDate.equals(strtDate))) {
						start = new Timestamp(strtDate.getTime());
						endd = new Timestamp(endDate.getTime());
						query = query + " and returned_amount_info.date >='" + start
								+ "' and returned_amount_info.date <='" + endd + "'";
					}

					ResultSet rr = st.executeQuery(selectQueWithBranch(query, branch_id));

					while (rr.next()) {
						UserInfo ll = new UserInfo();

						ll.setId(rr.getString("id"));
						ll.setLoanNo(rr.getString("user_no"));
						ll.setAccountNo(db.shareHolderNoByRdFdNo(ll.getLoanNo()));

						UserInfo uu = db.memberBasicDetail(ll.getAccountNo(), conn);

						ll.setFirst_applicantName(uu.getFirst_applicantName());
						ll.setContactNo(uu.getMobile());
						ll.setEntryDate(rr.getDate("date"));
						ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
						
						ll.setAmount(rr.getDouble("maturity_value"));
						ll.setStatus("Returned Amount (RD/FD)");
						ll.setPayMode(rr.getString("paymentMode"));
					ll.setBank_name(db.bankNameById(rr.getString("bankName")));
					ll.setChq_ddNo(rr.getString("chequeNo"));
					ll.setChq_ddDate(rr.getDate("chequeDate"));
					if(ll.getChq_ddDate()!=null){
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
					}
						list.add(ll);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				return list;
			}
}
