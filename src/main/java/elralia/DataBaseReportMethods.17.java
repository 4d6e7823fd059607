package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseMethods;
import main_package.UserInfo;

/**
 * Builds report lists for cash flow and bank flow from expense and TDS records,
 * filtered by date and branch.
 */
public class DataBaseReportMethods implements Serializable {


	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();

	/**
	 * Lists cleared, active expenses for a branch as cash-flow rows, ordered by expense date. On
	 * any error it prints the trace and returns what was collected so far, never null.
	 */
	public ArrayList<UserInfo> allExpenseListForCashFlow(int branchId, Date tdyDate, String mnth, String yr,
			Date strtdt, Date enddt, Connection conn) {

		double tot = 0;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp start = null, endd = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		String strt = "", end = "";

		Statement stt = null;
		ResultSet rr = null;
		try {

			String query = "select * from expense_table where chequeStatus='cleared' and status='active'";

			query = selectQueWithBranch(query,branchId);
			stt = conn.createStatement();

			// Only one date filter applies, in this order: single day, then range, then month,
			// then year. A range is used only when enddt is not before strtdt. If no filter
			// matches, rows of every date are returned.
			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				// Timestamp text has the form yyyy-mm-dd hh:mm:ss.f, so its first 10 characters
				// are the date alone. That is the form the expense_date comparison uses.
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and expense_date ='" + strt
						+ "'";
			} else if (strtdt != null && enddt != null && (enddt.after(strtdt) || (enddt.equals(strtdt)))) {
				start = new Timestamp(strtdt.getTime());
				endd = new Timestamp(enddt.getTime());
				// This branch appends the whole timestamp text, time of day and fraction included.
				// Rows are therefore bounded by the exact instants of strtdt and enddt, not by
				// whole days.
				query = query + " and expense_date >='" + start
						+ "' and expense_date <='" + endd + "'";
			} else if (!mnth.equals("")) {

				// Day 1 is set before the month because stdt starts at today's date. If today were
				// the 31st, moving to a 30-day month first would roll over into the next month.
				stdt.setDate(1);
				stdt.setMonth(Integer.valueOf(mnth) - 1);
				stdt.setYear(date.getYear());
				// The month filter always uses the current year, even when yr is also given.
				strt = String.valueOf(stdt).substring(0, 10);

				// last day of the chosen month in the current year
				if (mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8")
						|| mnth.equals("10") || mnth.equals("12")) {
					endt.setDate(31);
				} else if (mnth.equals("4") || mnth.equals("6") || mnth.equals("9") || mnth.equals("11")) {
					endt.setDate(30);
				} else if (mnth.equals("2")) {
					// Any year divisible by 4 gets a 29-day February here.
					if ((date.getYear() + 1900) % 4 == 0) {
						endt.setDate(29);
					} else {
						endt.setDate(28);
					}
				}

				endt.setMonth(Integer.valueOf(mnth) - 1);
				endt.setYear(date.getYear());
				end = String.valueOf(endt).substring(0, 10);

				query = query + " and expense_date >='" + strt
						+ "' and expense_date <='" + end + "'";
			} else if (!yr.equals("")) {

				stdt.setDate(1);
				stdt.setMonth(0);
				// Timestamp.setYear takes the year minus 1900, so a yr of N stores N - 1900. The
				// range runs from 1 January to 31 December of that year.
				stdt.setYear(Integer.valueOf(yr) - 1900);
				stdt.setHours(0);
				stdt.setMinutes(0);
				stdt.setSeconds(0);
				stdt.setNanos(0);
				strt = String.valueOf(stdt).substring(0, 10);

				endt.setDate(31);
				endt.setMonth(11);
				endt.setYear(Integer.valueOf(yr) - 1900);
				endt.setHours(0);
				endt.setMinutes(0);
				endt.setSeconds(0);
				endt.setNanos(0);
				end = String.valueOf(endt).substring(0, 10);

				query = query + " and expense_date >='" + strt
						+ "' and expense_date <='" + end + "'";

			}

			// Transfer payments are left out of the expense cash flow. The TDS list below keeps
			// them.
			query = query + " and payment_mode!='Transfer' order by expense_date";
			rr = stt.executeQuery(query);

			// A failure while reading a row is caught below. The list then holds the rows built
			// before it. A row with a null expense_date stops the loop this way, because format is
			// given null.
			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));

				ll.setContactNo("");
				ll.setAccountNo("");
				ll.setLoanNo(rr.getString("item"));
				// With no description, the applicant name stays at whatever UserInfo holds by
				// default.
				if (rr.getString("description") != null) {
					ll.setFirst_applicantName(rr.getString("description"));
				}
				ll.setEntryDate(rr.getDate("expense_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

				ll.setAmount(rr.getDouble("amount"));

				tot = tot + ll.getAmount();
				ll.setStatus("Expense ( " + rr.getString("category") + " )");
				ll.setPayMode(rr.getString("payment_mode"));
				ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
				ll.setChq_ddNo(rr.getString("chq_dd_no"));
				ll.setChq_ddDate(rr.getDate("chq_dd_date"));
				
				ll.setRemark(rr.getString("description"));
				ll.setTransactionNoR(rr.getString("chq_dd_no"));
				// A missing cheque date becomes an empty string, so the formatted field is never
				// null.
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				} else {
					ll.setChq_ddDateStr("");
				}

				ll.setActualEntryDateStr(rr.getString("entry_date"));
				
				ll.setBranchId(rr.getInt("branch_id"));
				ll.setBranch(db.branchNameByBranchId(ll.getBranchId(),conn));
				list.add(ll);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			// Closing the statement also closes its result set under JDBC. Errors from either
			// close are ignored.
			try {
				if (stt != null) {
					stt.close();
				}
				if (rr != null) {
					rr.close();
				}
			} catch (Exception e2) {
			}
		}

		return list;

	}
	
	/**
	 * Same date filtering as the expense cash flow, applied to tds_submission. It adds no
	 * payment-mode exclusion and leaves loan number and remark unset.
	 */
	public ArrayList<UserInfo> allTdsSubListForCashFlow(int branchId, Date tdyDate, String mnth, String yr,
			Date strtdt, Date enddt, Connection conn) {

		double tot = 0;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp start = null, endd = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		String strt = "", end = "";

		Statement stt = null;
		ResultSet rr = null;
		try {

			String query = "select * from tds_submission where chequeStatus='cleared' and status='active'";

			query = selectQueWithBranch(query,branchId);
			stt = conn.createStatement();

			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and expense_date ='" + strt
						+ "'";
			} else if (strtdt != null && enddt != null && (enddt.after(strtdt) || (enddt.equals(strtdt)))) {
				start = new Timestamp(strtdt.getTime());
				endd = new Timestamp(enddt.getTime());
				query = query + " and expense_date >='" + start
						+ "' and expense_date <='" + endd + "'";
			} else if (!mnth.equals("")) {

				stdt.setDate(1);
				stdt.setMonth(Integer.valueOf(mnth) - 1);
				stdt.setYear(date.getYear());
				strt = String.valueOf(stdt).substring(0, 10);

				// last day of the chosen month in the current year
				if (mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8")
						|| mnth.equals("10") || mnth.equals("12")) {
					endt.setDate(31);
				} else if (mnth.equals("4") || mnth.equals("6") || mnth.equals("9") || mnth.equals("11")) {
					endt.setDate(30);
				} else if (mnth.equals("2")) {
					if ((date.getYear() + 1900) % 4 == 0) {
						endt.setDate(29);
					} else {
						endt.setDate(28);
					}
				}

				endt.setMonth(Integer.valueOf(mnth) - 1);
				endt.setYear(date.getYear());
				end = String.valueOf(endt).substring(0, 10);

				query = query + " and expense_date >='" + strt
						+ "' and expense_date <='" + end + "'";
			} else if (!yr.equals("")) {

				stdt.setDate(1);
				stdt.setMonth(0);
				stdt.setYear(Integer.valueOf(yr) - 1900);
				stdt.setHours(0);
				stdt.setMinutes(0);
				stdt.setSeconds(0);
				stdt.setNanos(0);
				strt = String.valueOf(stdt).substring(0, 10);

				endt.setDate(31);
				endt.setMonth(11);
				endt.setYear(Integer.valueOf(yr) - 1900);
				endt.setHours(0);
				endt.setMinutes(0);
				endt.setSeconds(0);
				endt.setNanos(0);
				end = String.valueOf(endt).substring(0, 10);

				query = query + " and expense_date >='" + strt
						+ "' and expense_date <='" + end + "'";

			}

			query =  query + " order by expense_date";
			rr = stt.executeQuery(query);

			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));

				ll.setContactNo("");
				ll.setAccountNo("");
				ll.setFirst_applicantName("");
				ll.setEntryDate(rr.getDate("expense_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

				ll.setAmount(rr.getDouble("amount"));

				tot = tot + ll.getAmount();
				ll.setStatus("Expense ( " + rr.getString("category") + " )");
				ll.setPayMode(rr.getString("payment_mode"));
				ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
				ll.setChq_ddNo(rr.getString("chq_dd_no"));
				ll.setChq_ddDate(rr.getDate("chq_dd_date"));
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				} else {
					ll.setChq_ddDateStr("");
				}

				list.add(ll);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if (stt != null) {
					stt.close();
				}
				if (rr != null) {
					rr.close();
				}
			} catch (Exception e2) {
			}
		}

		return list;

	}

	/**
	 * Lists cleared, active expenses paid through one bank, ordered by expense date. Transfers are
	 * left out.
	 */
	public ArrayList<UserInfo> allExpenseListForBankFlow(int branchId, Date tdyDate, String mnth, String yr,
			Date strtdt, Date enddt,String bankName, Connection conn) {

		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp start = null, endd = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		String strt = "", end = "";

		Statement st = null;
		ResultSet rr = null;
		
		try {

			// the bank name is bound as a parameter below
			String query = "select * from expense_table where bank_name=? and chequeStatus='cleared' and status='active'";

			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and expense_date ='" + strt
						+ "'";
			} else if (strtdt != null && enddt != null && (enddt.after(strtdt) || (enddt.equals(strtdt)))) {
				start = new Timestamp(strtdt.getTime());
				endd = new Timestamp(enddt.getTime());
				query = query + " and expense_date >='" + start
						+ "' and expense_date <='" + endd + "'";
			} else if (!mnth.equals("")) {

				stdt.setDate(1);
				stdt.setMonth(Integer.valueOf(mnth) - 1);
				stdt.setYear(date.getYear());
				strt = String.valueOf(stdt).substring(0, 10);

				// last day of the chosen month in the current year
				if (mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8")
						|| mnth.equals("10") || mnth.equals("12")) {
					endt.setDate(31);
				} else if (mnth.equals("4") || mnth.equals("6") || mnth.equals("9") || mnth.equals("11")) {
					endt.setDate(30);
				} else if (mnth.equals("2")) {
					if ((date.getYear() + 1900) % 4 == 0) {
						endt.setDate(29);
					} else {
						endt.setDate(28);
					}
				}

				endt.setMonth(Integer.valueOf(mnth) - 1);
				endt.setYear(date.getYear());
				end = String.valueOf(endt).substring(0, 10);

				query = query + " and expense_date >='" + strt
						+ "' and expense_date <='" + end + "'";
			} else if (!yr.equals("")) {

				stdt.setDate(1);
				stdt.setMonth(0);
				stdt.setYear(Integer.valueOf(yr) - 1900);
				stdt.setHours(0);
				stdt.setMinutes(0);
				stdt.setSeconds(0);
				stdt.setNanos(0);
				strt = String.valueOf(stdt).substring(0, 10);

				endt.setDate(31);
				endt.setMonth(11);
				endt.setYear(Integer.valueOf(yr) - 1900);
				endt.setHours(0);
				endt.setMinutes(0);
				endt.setSeconds(0);
				endt.setNanos(0);
				end = String.valueOf(endt).substring(0, 10);

				query = query + " and expense_date >='" + strt
						+ "' and expense_date <='" + end + "'";

			}

			// Here the branch clause is added after the date filters, where the other two methods
			// add it before them.
			query = selectQueWithBranch(query,branchId);
			query = query + " and payment_mode!='Transfer' order by expense_date";
			PreparedStatement ps = conn.prepareStatement(query);
			st = ps;
			ps.setString(1, bankName);
			rr = ps.executeQuery();

			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));

				ll.setContactNo("");
				ll.setAccountNo("");
				ll.setLoanNo(rr.getString("item"));
				ll.setFirst_applicantName("");
				ll.setEntryDate(rr.getDate("expense_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

				ll.setAmount(rr.getDouble("amount"));

				// This label differs from the "Expense" label in the cash-flow lists.
				ll.setStatus("Exp/Ast ( " + rr.getString("category") + " )");
				ll.setPayMode(rr.getString("payment_mode"));
				ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
				ll.setChq_ddNo(rr.getString("chq_dd_no"));
				ll.setChq_ddDate(rr.getDate("chq_dd_date"));
				ll.setRemark(rr.getString("description"));
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				} else {
					ll.setChq_ddDateStr("");
				}
				list.add(ll);

			}

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if (st != null) {
					st.close();
				}
				if (rr != null) {
					rr.close();
				}
			} catch (Exception e2) {
			}
		}
		return list;

	}

}
