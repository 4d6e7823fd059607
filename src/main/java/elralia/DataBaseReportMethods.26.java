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
 * Builds UserInfo rows for cash-flow and bank-flow reports from salary and return-DSA tables. Each
 * list method returns an empty or partial list instead of throwing.
 */
public class DataBaseReportMethods implements Serializable {
	/**
	 * Display format for report dates, for example 05/03/2024.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();

	/**
	 * Lists cleared salary debits paid from one bank, optionally limited to a single day or an
	 * inclusive date range, ordered by pay date.
	 */
	public ArrayList<UserInfo> allSalaryPayoutListForBankFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String bankName, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		java.sql.Timestamp start = null, endd = null;
		String strt = "", end = "";
		PreparedStatement stt = null;
		ResultSet rr = null;
		try {
			String query = "select * from salary_ledger where type='Debit' and bank_name=? and chequeStatus='cleared'";
			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				// String.valueOf on a Timestamp gives "yyyy-mm-dd hh:mm:ss.f…", so the first ten
				// characters are the date alone. For example, 2024-03-05 14:22:10.0 becomes
				// "2024-03-05", which is matched exactly against payDate.
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and payDate ='" + strt + "'";
			} else if (strtdt != null && enddt != null) {
				// A range whose end is before its start adds no date condition at all, so every
				// matching row is returned.
				if (enddt.after(strtdt) || enddt.equals(strtdt)) {
					start = new java.sql.Timestamp(strtdt.getTime());
					endd = new java.sql.Timestamp(enddt.getTime());
					// The bounds keep the time of day from strtdt and enddt. Rows later on the end
					// day than enddt's time fall outside the range.
					query = query + " and payDate >='" + start + "' and payDate <='" + endd + "'";
				}
			}

			query = selectQueWithBranch(query, branchId);
			// Every condition must be appended before this ORDER BY, since anything added after it
			// would not be a WHERE condition.
			query = query + "  order by payDate";
			stt = conn.prepareStatement(query);
			// bank_name is the only placeholder, so it is always index 1. The dates are already
			// written into the query text.
			stt.setString(1, bankName);
			rr = stt.executeQuery();
			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));
				ll.setContactNo("");
				// Account and loan number both carry the employee id, so either column identifies
				// the payee in the report.
				ll.setAccountNo("EMP ID : " + rr.getString("empId"));
				ll.setLoanNo("EMP ID : " + rr.getString("empId"));
				ll.setFirst_applicantName(db.employeeNameByUsername(rr.getString("empId")));
				ll.setEntryDate(rr.getDate("payDate"));
				// payDate is formatted with no null check. A row without a date throws, and the
				// rows collected so far are returned.
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				ll.setStatus("Employee Salary Payout");
				ll.setPayMode(rr.getString("payment_mode"));
				ll.setBank_name(db.bankNameById(rr.getString("bank_name")));
				ll.setChq_ddNo(rr.getString("chq_dd_no"));
				ll.setChq_ddDate(rr.getDate("chq_dd_date"));
				// Cheque/DD date is optional, so rows without one show an empty string rather than
				// failing to format.
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				} else {
					ll.setChq_ddDateStr("");
				}
				list.add(ll);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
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

	public ArrayList<UserInfo> allReturnDSAListForBankFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, String bankName, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		java.sql.Timestamp start = null, endd = null;
		String strt = "", end = "";
		PreparedStatement stt = null;
		ResultSet rr = null;
		try {
			String query = "select * from return_dsa where bank_name=? and chequeStatus='cleared'";
			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and pay_date ='" + strt + "'";
			} else if (strtdt != null && enddt != null && (enddt.after(strtdt) || enddt.equals(strtdt))) {
				start = new java.sql.Timestamp(strtdt.getTime());
				endd = new java.sql.Timestamp(enddt.getTime());
				query = query + " and pay_date >='" + start + "' and pay_date <='" + endd + "'";
			} else if (!mnth.equals("")) {
				// whole month of the current year
				stdt.setDate(1);
				// mnth is "1" to "12", while Timestamp months run from 0. A non-numeric value
				// throws and the method returns an empty list.
				stdt.setMonth(Integer.valueOf(mnth) - 1);
				// getYear counts from 1900, so passing it back unchanged keeps the current year.
				// The month filter therefore always covers a month of this year, never of yr.
				stdt.setYear(date.getYear());
				strt = String.valueOf(stdt).substring(0, 10);
				// Picks the last day of the chosen month for the upper bound. For example, "4"
				// gives 30, and "2" gives 29 when the current year divides by 4 (2024) and 28
				// otherwise.
				if (mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8") || mnth.equals("10") || mnth.equals("12")) {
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
				query = query + " and pay_date >='" + strt + "' and pay_date <='" + end + "'";
			} else if (!yr.equals("")) {
				stdt.setDate(1);
				stdt.setMonth(0);
				// setYear takes years since 1900, so "2023" becomes 123. Integer.valueOf throws on
				// a non-numeric yr, which ends in the catch and an empty list.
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
				query = query + " and pay_date >='" + strt + "' and pay_date <='" + end + "'";
			}

			// branchId is written in quotes, so it is compared as text against branch_id.
			query = query + " and branch_id='" + branchId + "' order by pay_date";
			stt = conn.prepareStatement(query);
			stt.setString(1, bankName);
			rr = stt.executeQuery();
			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));
				ll.setContactNo("");
				ll.setAccountNo("DSA" + rr.getString("code"));
				ll.setLoanNo("DSA" + rr.getString("code"));
				ll.setFirst_applicantName(db.dsaNameById(rr.getString("code"), conn));
				ll.setEntryDate(rr.getDate("pay_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				ll.setStatus("Return DSA Comm.");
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
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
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
	 * Lists cleared cash return-DSA payments for a branch, filtered by day, range, month or year,
	 * ordered by pay date.
	 */
	public ArrayList<UserInfo> allReturnDSAListCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, Connection conn) {
		double tot = 0.0;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		java.sql.Timestamp start = null, endd = null;
		String strt = "", end = "";
		try {
			// The trailing space keeps the next appended clause from running into 'cleared'.
			String query = "select * from return_dsa where payment_mode='Cash' and chequeStatus='cleared' ";
			query = selectQueWithBranch(query, branchId);
			Statement stt = conn.createStatement();
			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and pay_date ='" + strt + "'";
			} else if (strtdt != null && enddt != null && (enddt.after(strtdt) || enddt.equals(strtdt))) {
				start = new java.sql.Timestamp(strtdt.getTime());
				endd = new java.sql.Timestamp(enddt.getTime());
				query = query + " and pay_date >='" + start + "' and pay_date <='" + endd + "'";
			} else if (!mnth.equals("")) {
				// whole month of the current year
				stdt.setDate(1);
				stdt.setMonth(Integer.valueOf(mnth) - 1);
				stdt.setYear(date.getYear());
				strt = String.valueOf(stdt).substring(0, 10);
				if (mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8") || mnth.equals("10") || mnth.equals("12")) {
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
				query = query + " and pay_date >='" + strt + "' and pay_date <='" + end + "'";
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
				query = query + " and pay_date >='" + strt + "' and pay_date <='" + end + "'";
			}
			query = query + "  order by pay_date";
			ResultSet rr = stt.executeQuery(query);
			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));
				ll.setContactNo("");
				ll.setAccountNo("DSA" + rr.getString("code"));
				ll.setLoanNo("DSA" + rr.getString("code"));
				ll.setFirst_applicantName(db.dsaNameById(rr.getString("code"), conn));
				ll.setEntryDate(rr.getDate("pay_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				ll.setStatus("Return DSA Comm.");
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
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Lists cleared cash salary payouts for a branch, with the same filter order as the return-DSA
	 * cash list.
	 */
	public ArrayList<UserInfo> allSalaryPayoutListCashFlow(int branchId, Date tdyDate, String mnth, String yr, Date strtdt, Date enddt, Connection conn) {
		double tot = 0.0;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());
		java.sql.Timestamp start = null, endd = null;
		String strt = "", end = "";
		Statement st = null;
		ResultSet rr = null;
		try {
			String query = "select * from salary_ledger where payment_mode='Cash' and chequeStatus='cleared' ";
			query = selectQueWithBranch(query, branchId);
			Statement stt = conn.createStatement();
			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and payDate ='" + strt + "'";
			} else if (strtdt != null && enddt != null && (enddt.after(strtdt) || enddt.equals(strtdt))) {
				start = new java.sql.Timestamp(strtdt.getTime());
				endd = new java.sql.Timestamp(enddt.getTime());
				query = query + " and payDate >='" + start + "' and payDate <='" + endd + "'";
			} else if (!mnth.equals("")) {
				// whole month of the current year
				stdt.setDate(1);
				stdt.setMonth(Integer.valueOf(mnth) - 1);
				stdt.setYear(date.getYear());
				strt = String.valueOf(stdt).substring(0, 10);
				if (mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8") || mnth.equals("10") || mnth.equals("12")) {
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
				query = query + " and payDate >='" + strt + "' and payDate <='" + end + "'";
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
				query = query + " and payDate >='" + strt + "' and payDate <='" + end + "'";
			}
			query += " order by payDate";
			rr = stt.executeQuery(query);
			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));
				ll.setContactNo("");
				ll.setAccountNo("EMP ID : " + rr.getString("empId"));
				ll.setLoanNo("EMP ID : " + rr.getString("empId"));
				ll.setFirst_applicantName(db.employeeNameByUsername(rr.getString("empId")));
				ll.setEntryDate(rr.getDate("payDate"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				ll.setStatus("Employee Salary Payout");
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
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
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

	public double returnDSACommForBankOpeningBalance(String sDate, String bankName, String ssDate, Connection conn) {
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			// Sums cleared return-DSA payments from the bank with ssDate <= pay_date < sDate.
			// sDate is excluded so the opening balance stops before that day's own entries.
			String query = "select sum(amount) from return_dsa where chequeStatus='cleared' and bank_name=? " + "and pay_date<? " + "and pay_date>=? ";
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			st.setString(2, sDate);
			st.setString(3, ssDate);
			rr = st.executeQuery();
			if (rr.next()) {
				// SUM over no matching rows is SQL NULL, and getDouble reads that as 0. So "no
				// payments" and a failed query both come back as 0.
				return rr.getDouble("sum(amount)");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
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
		return 0;
	}

}
