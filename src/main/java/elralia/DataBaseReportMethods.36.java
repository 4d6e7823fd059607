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

public class DataBaseReportMethods implements Serializable {

	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");

	DataBaseMethods db = new DataBaseMethods();

	/**
	 * Picks one date filter in this order: tdyDate alone, then the strtdt..enddt range when enddt
	 * is not before strtdt, then the whole of month mnth in the current year, then the whole of
	 * year yr. With none of these, every active row of the branch is returned.
	 */
	public ArrayList<UserInfo> odLoanListBetweenDate(int branchId, Date tdyDate, String mnth, String yr, Date strtdt,
			Date enddt, String bankName, Connection conn) {

		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Statement stt = null;
		ResultSet rr = null;

		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());

		Timestamp start = null;
		Timestamp endd = null;

		String strt = "";
		String end = "";

		try {

			String query = "select * from od_loan where status='active' and branch_id='" + branchId + "'";

			stt = conn.createStatement();

			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				// Timestamp.toString begins with yyyy-mm-dd, so the first 10 characters are the
				// bare date compared against od_return_date.
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and od_return_date ='" + strt + "'";

			} else if (strtdt != null && enddt != null && (enddt.after(strtdt) || enddt.equals(strtdt))) {
				start = new Timestamp(strtdt.getTime());
				endd = new Timestamp(enddt.getTime());
				query = query + " and od_return_date >='" + start + "' and od_return_date <='" + endd + "'";

			} else if (!mnth.equals("")) {
				// Day is set to 1 before the month changes, so a current day such as 31 cannot
				// roll the start date over into the following month.
				stdt.setDate(1);
				stdt.setMonth(Integer.valueOf(mnth) - 1);
				// Date.setYear takes years since 1900, and getYear already returns that offset, so
				// the month filter always uses the current year.
				stdt.setYear(date.getYear());
				strt = String.valueOf(stdt).substring(0, 10);

				// last day of the selected month in the current year
				if (mnth.equals("1") || mnth.equals("3") || mnth.equals("5") || mnth.equals("7") || mnth.equals("8")
						|| mnth.equals("10") || mnth.equals("12")) {
					endt.setDate(31);
				} else if (mnth.equals("4") || mnth.equals("6") || mnth.equals("9") || mnth.equals("11")) {
					endt.setDate(30);
				} else if (mnth.equals("2")) {
					// February gets 29 days whenever the current year is divisible by 4.
					if (((date.getYear() + 1900) % 4) == 0) {
						endt.setDate(29);
					} else {
						endt.setDate(28);
					}
				}

				endt.setMonth(Integer.valueOf(mnth) - 1);
				endt.setYear(date.getYear());
				end = String.valueOf(endt).substring(0, 10);

				query = query + " and od_return_date >='" + strt + "' and od_return_date <='" + end + "'";

			} else if (!yr.equals("")) {

				stdt.setDate(1);
				stdt.setMonth(0);
				// The year text is turned into the offset from 1900 that setYear expects, so a yr
				// of 2000 becomes 100.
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
				query = query + " and od_return_date >='" + strt + "' and od_return_date <='" + end + "'";

			}

			query = query + " order by od_return_date";

			rr = stt.executeQuery(query);

			while (rr.next()) {
				UserInfo ll = new UserInfo();

				ll.setId(rr.getString("id"));
				ll.setAccountNo(rr.getString("od_loan_no"));

				ll.setFirst_applicantName("");
				ll.setContactNo("");
				// The label is "loan number - first applicant name", with one name lookup per row.
				ll.setLoanNo(rr.getString("od_loan_no") + " - "
						+ db.firstApplicantNameBySHNo(rr.getString("share_holder_no"), conn));

				ll.setEntryDate(rr.getDate("od_return_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

				// The amount shown is the returned sum without its interest part.
				ll.setAmount((rr.getDouble("od_return_amount") - rr.getDouble("od_return_interest")));
				ll.setStatus("OD Loan Return");
				ll.setPayMode(rr.getString("paymentmode"));
				ll.setBank_name(rr.getString("bank_name"));
				ll.setChq_ddNo(rr.getString("chq_no"));
				ll.setChq_ddDate(rr.getDate("chq_date"));
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				} else {
					ll.setChq_ddDateStr("");
				}

				list.add(ll);

			}

		} catch (Exception e) {
			// Errors are printed and swallowed, so the caller gets whatever rows were added before
			// the failure, possibly none.
			e.printStackTrace();
		} finally {
			try {
				if (stt != null) {
					stt.close();
				}
				if (rr != null) {
					rr.close();
				}
			} catch (Exception ex) {
			}
		}
		return list;
	}

	/**
	 * Sums returns dated from ssDate inclusive up to sDate exclusive. Note that sDate is the upper
	 * bound despite coming first. "N/A" is treated the same as cash.
	 */
	public double odLoanReturnAmountForOpeningBalance(int branchId, String sDate, String bankName, String ssDate,
			Connection conn) {

		PreparedStatement st = null;
		String query = "";
		ResultSet rr = null;

		try {

			if (bankName.equalsIgnoreCase("N/A") || bankName.equalsIgnoreCase("cash")) {
				query = "select sum(od_return_amount),sum(od_return_interest) from od_loan_return where paymentmode='cash' and  " +

						"od_return_date<? and od_return_date>=? and status='active' ";
				query = selectQueWithBranch(query, branchId);
			} else {
				query = "select sum(od_return_amount),sum(od_return_interest) from od_loan_return where paymentmode!='cash' and  " +

						"od_return_date<? and od_return_date>=? and status='active' ";
			}

			st = conn.prepareStatement(query);
			st.setString(1, sDate);
			st.setString(2, ssDate);

			rr = st.executeQuery();
			if (rr.next()) {
				// SUM over no matching rows yields SQL NULL, which getDouble reads as 0, so an
				// empty range gives 0.
				return rr.getDouble("sum(od_return_amount)") - rr.getDouble("sum(od_return_interest)");
			} else {
				return 0;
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
			} catch (Exception ex) {
			}
		}

		return 0;
	}

	/**
	 * Unlike the opening balance, both ends are inclusive here: ssDate <= od_return_date <= sDate.
	 */
	public double odLoanReturnAmountForCashBook(int branchId, String sDate, String bankName, String ssDate,
			Connection conn, String bank) {

		PreparedStatement st = null;
		ResultSet rr = null;
		String query = "";
		boolean filterByBank = false;

		try {

			if (bankName.equalsIgnoreCase("cash")) {
				query = "select sum(od_return_amount),sum(od_return_interest) from od_loan_return where paymentmode='cash' and  " +

						"od_return_date<=? and od_return_date>=? and status='active' ";
			} else {
				query = "select sum(od_return_amount),sum(od_return_interest) from od_loan_return where paymentmode!='cash' and  " +

						"od_return_date<=? and od_return_date>=? and status='active' ";

				// "All" leaves out the bank condition. filterByBank must stay in step with whether
				// the third placeholder exists.
				if (!bank.equalsIgnoreCase("All")) {
					query = query + " and bank_name = ? ";
					filterByBank = true;
				}

			}

			query = selectQueWithBranch(query, branchId);

			st = conn.prepareStatement(query);
			st.setString(1, sDate);
			st.setString(2, ssDate);
			if (filterByBank) {
				st.setString(3, bank);
			}

			rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("sum(od_return_amount)") - rr.getDouble("sum(od_return_interest)");
			} else {
				return 0;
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
			} catch (Exception ex) {
			}
		}

		return 0;
	}

	/**
	 * Only tdyDate or the strtdt..enddt range narrows the dates here. Without either, all matching
	 * rows are listed.
	 */
	public ArrayList<UserInfo> shareAmountListCashAndBankFlow(int branchId, Date tdyDate, String mnth, String yr,
			Date strtdt, Date enddt, String bankName, Connection conn) {

		PreparedStatement st = null;
		ResultSet rr = null;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();

		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());

		Timestamp start = null;
		Timestamp endd = null;

		String strt = "";
		String end = "";

		try {

			// Only rows with an empty transfer_from are counted.
			String query = "select * from shareholder_info where transfer_from=''";

			query = selectQueWithBranch(query, branchId);

			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and office_date ='" + strt + "'";

			} else if (strtdt != null && enddt != null && (enddt.after(strtdt) || enddt.equals(strtdt))) {
				start = new Timestamp(strtdt.getTime());
				endd = new Timestamp(enddt.getTime());
				query = query + " and office_date >='" + start + "' and office_date <='" + endd + "'";

			}

			// For anything other than "cash", bankName is matched against transfer_to_bank and
			// bound as the only parameter.
			boolean cash = bankName.equalsIgnoreCase("cash");
			if (cash) {
				query = query + " and pay_mode='cash' order by office_date";
			} else {
				query = query + " and transfer_to_bank=? order by office_date";
			}

			st = conn.prepareStatement(query);
			if (!cash) {
				st.setString(1, bankName);
			}

			rr = st.executeQuery();

			while (rr.next()) {
				UserInfo ll = new UserInfo();

				ll.setId(rr.getString("id"));
				ll.setAccountNo(rr.getString("shareholderno"));
				ll.setFirst_applicantName(rr.getString("first_applicantName"));
				ll.setContactNo("");
				ll.setLoanNo(rr.getString("shareholderno"));

				ll.setEntryDate(rr.getDate("office_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				// Row amount is the number of issued shares times the per-share amount, fetched
				// once per row.
				ll.setAmount((rr.getDouble("issue_share") * db.extractCompanyShareAmount(conn)));
				ll.setStatus("Share Amount");
				ll.setPayMode(rr.getString("pay_mode"));
				ll.setBank_name(rr.getString("bank_name_cheque"));
				ll.setChq_ddNo(rr.getString("cheque_no"));
				// The cheque date is filled from office_date.
				ll.setChq_ddDate(rr.getDate("office_date"));
				ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));

				ll.setRemark(rr.getString("remark"));
				ll.setTransactionNoR("");
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				} else {
					ll.setChq_ddDateStr("");
				}

				ll.setBranchId(rr.getInt("branch_id"));
				ll.setBranch(db.branchNameByBranchId(ll.getBranchId(), conn));

				list.add(ll);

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
			} catch (Exception ex) {
			}
		}
		return list;
	}

	/**
	 * Appends to the caller's list and returns that same list. Rows added before an error stay in
	 * it.
	 */
	public ArrayList<UserInfo> shareAmountListCashAndBankFlowFromOtherShareInfo(int branchId, Date tdyDate, String mnth,
			String yr, Date strtdt, Date enddt, String bankName, Connection conn,
			ArrayList<UserInfo> shareAmountList) {

		PreparedStatement st = null;
		ResultSet rr = null;

		Date date = new Date();
		Timestamp tdt = null;
		Timestamp stdt = new Timestamp(date.getTime());
		Timestamp endt = new Timestamp(date.getTime());

		Timestamp start = null;
		Timestamp endd = null;

		String strt = "";
		String end = "";

		try {

			String query = "select * from share_info where transfer_from='' ";

			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query = query + " and office_date ='" + strt + "' ";

			} else if (strtdt != null && enddt != null && (enddt.after(strtdt) || enddt.equals(strtdt))) {
				start = new Timestamp(strtdt.getTime());
				endd = new Timestamp(enddt.getTime());
				query = query + " and office_date >='" + start + "' and office_date <='" + endd + "' ";

			}

			boolean cash = bankName.equalsIgnoreCase("cash");
			if (cash) {
				query = query + " and pay_mode='cash' order by office_date";
			} else {
				query = query + " and transfer_to_bank=? order by office_date";
			}

			st = conn.prepareStatement(query);
			if (!cash) {
				st.setString(1, bankName);
			}

			rr = st.executeQuery();

			while (rr.next()) {
				UserInfo ll = new UserInfo();

				ll.setId(rr.getString("id"));
				ll.setAccountNo(rr.getString("shareholderno"));
				ll.setFirst_applicantName(rr.getString("first_applicantName"));
				ll.setContactNo("");
				ll.setLoanNo(rr.getString("shareholderno"));

				ll.setEntryDate(rr.getDate("office_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("totalAmount"));
				ll.setStatus("Share Amount");
				ll.setPayMode(rr.getString("pay_mode"));
				ll.setBank_name(rr.getString("bank_name_cheque"));
				ll.setChq_ddNo(rr.getString("cheque_no"));
				ll.setChq_ddDate(rr.getDate("office_date"));
				ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));

				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				} else {
					ll.setChq_ddDateStr("");
				}

				shareAmountList.add(ll);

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
			} catch (Exception ex) {
			}
		}
		return shareAmountList;
	}

	/**
	 * The value is the count of shares issued from ssDate inclusive to sDate exclusive, multiplied
	 * by the per-share amount.
	 */
	public double shareAmountOpeningBalance(int branchId, String sDate, String ssDate, String bankName,
			Connection con) {

		PreparedStatement st = null;
		ResultSet rr = null;
		String qq = "";

		try {

			boolean cash = bankName.equalsIgnoreCase("cash");
			if (cash) {
				qq = "select sum(issue_share) from shareholder_info where transfer_from='' and pay_mode='cash' ";
			} else {
				qq = "select sum(issue_share) from shareholder_info where transfer_from='' and " +

						"transfer_to_bank=? ";
			}
			qq = qq + " and office_date>=? and office_date<? ";

			qq = selectQueWithBranch(qq, branchId);

			st = con.prepareStatement(qq);
			// Placeholders are bound in query order: the optional bank first, then ssDate, then
			// sDate.
			int index = 1;
			if (!cash) {
				st.setString(index++, bankName);
			}
			st.setString(index++, ssDate);
			st.setString(index, sDate);

			rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("sum(issue_share)") * db.extractCompanyShareAmount(con);
			} else {
				return 0;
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
			} catch (Exception ex) {
			}
		}
		return 0;
	}

	/**
	 * "cash" selects cash rows, "bank" selects every non-cash row, and any other value is matched
	 * against transfer_to_bank. The range is ssDate inclusive to sDate exclusive.
	 */
	public double shareAmountOpeningBalanceFromOtherShareInfo(int branchId, String sDate, String ssDate,
			String bankName, Connection con) {

		PreparedStatement st = null;
		ResultSet rr = null;
		String qq = "";
		boolean filterByBank = false;

		try {

			if (bankName.equalsIgnoreCase("cash")) {
				qq = "select sum(totalAmount) from share_info where pay_mode='cash' ";
			} else if (bankName.equalsIgnoreCase("bank")) {
				qq = "select sum(totalAmount) from share_info where pay_mode!='cash' ";
			} else {
				qq = "select sum(totalAmount) from share_info where  " +

						"transfer_to_bank=? ";
				filterByBank = true;

			}
			qq = qq + " and office_date>=? and transfer_from='' and office_date<? ";

			qq = selectQueWithBranch(qq, branchId);

			st = con.prepareStatement(qq);
			int index = 1;
			if (filterByBank) {
				st.setString(index++, bankName);
			}
			st.setString(index++, ssDate);
			st.setString(index, sDate);

			rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("sum(totalAmount)");
			} else {
				return 0;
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
			} catch (Exception ex) {
			}
		}
		return 0;
	}
}
