package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;
import main_package.UserInfo;

/**
 * Report queries over loanpayment and payment_receipt. Every method catches its exceptions and
 * returns what it gathered so far: a list (never null) or 0.
 */
public class DataBaseReportMethods implements Serializable {

	/**
	 * Formats to at most two decimals with HALF_EVEN rounding, e.g. 1234.567 gives "1234.57";
	 * integer digits are never cut.
	 */
	DecimalFormat dc = new DecimalFormat("##.##");
	/**
	 * SimpleDateFormat keeps mutable state, so one instance of this class should be used by one
	 * thread at a time.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();
	double amount;

	public ArrayList<LoanInfo> showLoanPaymentReport(int branchId) {
		String qq;

		int i = 1;
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		try {
			try (Connection con = DataBaseConnection.JAVAConnection()) {
				Statement st = con.createStatement();

				qq = "select * from loanpayment where receipt_status='approved'";
				qq = selectQueWithBranch(qq, branchId);
				ResultSet rs = st.executeQuery(qq);
				while (rs.next()) {
					LoanInfo ll = new LoanInfo();
					ll.setSno(i++);
					ll.setLoanNo(rs.getString("loanNo"));
					ll.setLoanType(rs.getString("loanType"));
					ll.setApplicantName(extractApplicantNameByLoanNoLoanType(ll.getLoanType(), ll.getLoanNo()));
					ll.setRequestDate(rs.getDate("pay_date"));
					// A null pay_date makes format throw; the catch then returns only the rows
					// read before it.
					ll.setStrRequestDate(dateObj.format(rs.getDate("pay_date")));

					ll.setInstallAmount(rs.getDouble("amount"));
					ll.setInterest(rs.getDouble("interestAmount"));

					// Principal is installment minus interest, e.g. 1000 - 120 = 880.
					ll.setPrincipal(ll.getInstallAmount() - ll.getInterest());

					list.add(ll);
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}

	public double obtainTotalAmountWithInterest(String loanType, String loanNo) {
		double amount = 0;
		String qq = "";
		try {
			try (Connection con = DataBaseConnection.JAVAConnection()) {
				// loanType is spliced in as a table name, which cannot be a bind parameter, so
				// only identifier-shaped values pass; anything else throws, is caught, and the
				// method returns 0.
				if (loanType == null || !loanType.matches("[A-Za-z_][A-Za-z0-9_]*")) {
					throw new SQLException("Invalid loan type: " + loanType);
				}
				// Group loan rows are keyed by sub_loan_no, other loan tables by loanNo.
				if (loanType.equalsIgnoreCase("grouploan")) {
					qq = "select * from " + loanType + " where sub_loan_no=?";
				} else {
					qq = "select * from " + loanType + " where loanNo=?";
				}
				PreparedStatement st = con.prepareStatement(qq);
				st.setString(1, loanNo);

				ResultSet rs = st.executeQuery();
				// Only the first matching row is read; no match leaves the result at 0. The value
				// is the stored loanAmount column as is.
				if (rs.next()) {
					amount = rs.getDouble("loanAmount");
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return amount;
	}

	/**
	 * The connection belongs to the caller and is left open; only the statement and result set are
	 * closed here.
	 */
	public ArrayList<LoanInfo> showLoanPaymentReportByDate(int branchId, Date startdate, Date enddate, Connection conn) {

		int i = 1;
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();

		// Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f...", so the first 10 characters are the
		// date. A null start or end date throws NullPointerException here, outside the try, so it
		// reaches the caller.
		String sdate = String.valueOf(new Timestamp(startdate.getTime())).substring(0, 10);
		String edate = String.valueOf(new Timestamp(enddate.getTime())).substring(0, 10);

		Statement st = null;
		ResultSet rs = null;

		try {
			String qq = " SELECT loanNo, pay_date, SUM(amount) AS totalAmount, SUM(interestAmount) AS totalInterest FROM loanpayment WHERE receipt_status = 'approved'  AND pay_date <= '[eDate]'  AND branch_id = '[branchId]' GROUP BY loanNo, pay_date ORDER BY loanNo, pay_date ASC ";

			st = conn.createStatement();

			rs = st.executeQuery(qq);

			while (rs.next()) {

				LoanInfo ll = new LoanInfo();

				ll.setSno(i++);
				ll.setLoanNo(rs.getString("loanNo"));
				ll.setLoanType(rs.getString("loanType"));
				ll.setApplicantName(extractApplicantNameByLoanNoLoanType(ll.getLoanType(), ll.getLoanNo()));

				ll.setRequestDate(rs.getDate("pay_date"));
				ll.setStrRequestDate(dateObj.format(rs.getDate("pay_date")));

				ll.setInstallAmount(rs.getDouble("sum(amount)"));
				ll.setInterest(rs.getDouble("sum(interestAmount)"));

				if (rs.getString("restructure").equalsIgnoreCase("No")) {
					ll.setPrincipal(Double.parseDouble(dc.format(ll.getInstallAmount() - ll.getInterest())));
				} else {
					ll.setPrincipal(ll.getInstallAmount() - 0);
				}

				list.add(ll);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Under JDBC, closing the Statement also closes its ResultSet.
			try {
				if (st != null)
					st.close();
				if (rs != null)
					rs.close();
			} catch (Exception e) {
			}
		}
		return list;
	}

	/**
	 * Failures at any level are swallowed silently and give 0.
	 */
	public double loanEmiPaymentReportForCashFlowgroup(String recep) {

		double amount = 0;
		try {

			try (Connection conn = DataBaseConnection.JAVAConnection()) {
				String qq = "select sum(amount) from loanpayment where receipt_no =? ";

				try (PreparedStatement stt = conn.prepareStatement(qq)) {
					stt.setString(1, recep);

					ResultSet rr = stt.executeQuery();

					while (rr.next()) {
						// An aggregate without GROUP BY returns one row, so this runs once; SUM
						// over no rows is SQL NULL, which getDouble reads as 0.
						amount = amount + rr.getDouble("sum(amount)");
					}
				} catch (Exception e) {
				}
			}
		} catch (Exception ex) {
		}
		return amount;
	}

	/// ***********cash flow****************************////

	public ArrayList<UserInfo> loanEmiPaymentReportForCashFlow(int branchId, java.util.Date tdyDate, String mnth,
			String yr, java.util.Date strtdt, java.util.Date enddt, Connection conn) {

		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp cTdt = new Timestamp(date.getTime());
		Timestamp cSdt = new Timestamp(date.getTime());
		Timestamp start = null;
		Timestamp endd = null;
		String strt = "", end = "";
		Statement st = null;
		ResultSet rr = null;
		try {
			String query = "SELECT     DATE(pay_date) AS pay_date, loanNo, branch_id,    MAX(id) AS id,    MAX(loanType) AS loanType,    MAX(user_id) AS user_id,    MAX(transfer_to_bank) AS transfer_to_bank,    MAX(chq_date) AS chq_date,    MAX(chq_no) AS chq_no,    MAX(bank_name) AS bank_name,    pay_mode,    MAX(receipt_no) AS receipt_no,    MAX(penalty) AS penalty,    MAX(entry_date) AS entry_date,    SUM(amount) AS total_amount FROM loanpayment where receipt_status='approved' AND chequeStatus='cleared'";
			query = selectQueWithBranch(query, branchId);
			st = conn.createStatement();
			// A single day takes precedence over a range. A range is applied only when its end is
			// not before its start; otherwise no date filter is added.
			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query += (" and pay_date ='" + strt + "'");
			} else if (strtdt != null && enddt != null) {
				if (enddt.after(strtdt) || enddt.equals(strtdt)) {
					start = new Timestamp(strtdt.getTime());
					endd = new Timestamp(enddt.getTime());
					// The Timestamp text includes the time of day, so both bounds compare against
					// the full instants passed in.
					query += (" and pay_date >='" + start + "' and pay_date <='" + endd + "'");
				}
			}
			query += ("GROUP BY DATE(pay_date),loanNo, branch_id, pay_mode  ORDER BY loanNo, pay_mode");

			rr = st.executeQuery(query);

			while (rr.next()) {

				String lno = rr.getString("loanNo");
				String ltp = rr.getString("loanType");

				String shno = shareHolderNoByLoanNoLoanType(lno, ltp);

				UserInfo uu = db.memberBasicDetail(shno, conn);

				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));
				ll.setLoanNo(rr.getString("loanNo"));
				ll.setAccountNo(shno);

				ll.setFirst_applicantName(uu.getFirst_applicantName());
				ll.setContactNo(uu.getContactNo());
				ll.setEntryDate(rr.getDate("pay_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

				ll.setPenalty(rr.getDouble("penalty"));
				ll.setAmount(rr.getDouble("total_amount"));

				ll.setStatus("EMI ");

				ll.setReceiptNo(rr.getString("receipt_no"));
				ll.setPayMode(rr.getString("pay_mode"));
				ll.setBank_name(rr.getString("bank_name"));
				ll.setChq_ddNo(rr.getString("chq_no"));
				ll.setChq_ddDate(rr.getDate("chq_date"));
				ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				}
				ll.setActualEntryDateStr(rr.getString("entry_date"));
				ll.setUserId(rr.getString("user_id"));

				ll.setBranchId(rr.getInt("branch_id"));
				ll.setBranch(db.branchNameByBranchId(ll.getBranchId(), conn));

				list.add(ll);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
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

// ***************Bank flow************************************************//	

	public ArrayList<UserInfo> loanEmiPaymentReportForBankFlow(int branchId, java.util.Date tdyDate, String mnth,
			String yr, java.util.Date strtdt, java.util.Date enddt, String bankName, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		ArrayList<LoanInfo> emiList = new ArrayList<LoanInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp cTdt = new Timestamp(date.getTime());
		Timestamp cSdt = new Timestamp(date.getTime());
		Timestamp start = null;
		Timestamp endd = null;
		String strt = "", end = "";
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			// transfer_to_bank is the only bound parameter (index 1); the date filters are
			// concatenated text.
			String query = "SELECT     pay_date,loanNo,    MAX(id) AS id,    MAX(loanType) AS loanType,    MAX(user_id) AS user_id,    MAX(transfer_to_bank) AS transfer_to_bank,    MAX(chq_date) AS chq_date,    MAX(chq_no) AS chq_no,    MAX(bank_name) AS bank_name,    MAX(pay_mode) AS pay_mode,    MAX(receipt_no) AS receipt_no,    MAX(penalty) AS penalty,    MAX(entry_date) AS entry_date,    SUM(amount) AS total_amount,    SUM(COALESCE(interestAmount,0)) AS total_interestAmount FROM loanpayment where transfer_to_bank=?"
					+ " and receipt_status='approved' and chequeStatus='cleared'";
			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query += (" and pay_date ='" + strt + "'");
			} else if (strtdt != null && enddt != null) {
				if (enddt.after(strtdt) || enddt.equals(strtdt)) {
					start = new Timestamp(strtdt.getTime());
					endd = new Timestamp(enddt.getTime());
					query += (" and pay_date >='" + start + "' and pay_date <='" + endd + "'");
				}
			}
			// The branch filter and date filters are added before GROUP BY so they stay in the
			// WHERE clause.
			query = selectQueWithBranch(query, branchId);
			query += " GROUP BY pay_date,loanNo";
			System.out.println(query);
			System.out.println(query);
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			rr = st.executeQuery();
			while (rr.next()) {
				String lno = rr.getString("loanNo");
				String ltp = rr.getString("loanType");
				String shno = shareHolderNoByLoanNoLoanType(lno, ltp);

				UserInfo uu = db.userInfoByShareHolderNo(shno, conn);
				// Rows whose shareholder has no user record are logged and skipped, so the list
				// can be shorter than the result set.
				if (uu == null) {
					System.err.println("UserInfo NULL for loanNo=" + lno + ", shareHolderNo=" + shno);
					continue;
				}

				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));
				ll.setLoanNo(rr.getString("loanNo"));

				emiList = db.loanInstallment(ltp, ll.getLoanNo(), conn);

				ll.setAccountNo(shno);
				ll.setFirst_applicantName(uu.getFirst_applicantName());
				ll.setContactNo(uu.getContactNo());
				ll.setEntryDate(rr.getDate("pay_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

				ll.setPenalty(rr.getDouble("penalty"));
				double totalAmount = rr.getDouble("total_amount");
				// COALESCE turns missing interest into 0, so the principal then equals the whole
				// amount, e.g. 1500 - 0 = 1500.
				double totalInterest = rr.getDouble("total_interestAmount");

				// The three figures are rounded independently, so interest plus principal can
				// differ from the amount by 0.01.
				ll.setAmount(round(totalAmount));
				ll.setBankInAmountInterest(round(totalInterest));
				ll.setBankInAmountPrincipal(round(totalAmount - totalInterest));

				ll.setStatus("EMI " + ltp);

				ll.setReceiptNo(rr.getString("receipt_no"));
				ll.setPayMode(rr.getString("pay_mode"));
				ll.setBank_name(rr.getString("bank_name"));
				ll.setChq_ddNo(rr.getString("chq_no"));
				ll.setChq_ddDate(rr.getDate("chq_date"));
				ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				}

				list.add(ll);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return list;
	}

	private double round(double x) {
		// Rounds to two decimals with Math.round, e.g. 2.678 * 100 = 267.8, which rounds to 268
		// and gives 2.68.
		return (double) Math.round(x * 100) / 100;
	}

	/// ***********cash voucher flow****************************////

	public ArrayList<UserInfo> allPayReceiptForCashFlow(int branchId, java.util.Date tdyDate, String mnth, String yr,
			java.util.Date strtdt, java.util.Date enddt, Connection conn) throws SQLException {

		double tt = 0.0;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Date date = new Date();
		Timestamp tdt = null;
		Timestamp cTdt = new Timestamp(date.getTime());
		Timestamp cSdt = new Timestamp(date.getTime());
		Timestamp start = null;
		Timestamp endd = null;
		String strt = "", end = "";
		Statement st = null;
		ResultSet rr = null;
		try {
			// Only approved, cleared cash receipts are listed.
			String query = "select *,user_no,date,sum(amount) from payment_receipt where receipt_status='approved' and chequeStatus='cleared' and payment_mode='cash'";
			query = selectQueWithBranch(query, branchId);

			st = conn.createStatement();
			if (tdyDate != null) {
				tdt = new Timestamp(tdyDate.getTime());
				strt = String.valueOf(tdt).substring(0, 10);
				query += (" and date ='" + strt + "'");
			} else if (strtdt != null && enddt != null) {
				if (enddt.after(strtdt) || enddt.equals(strtdt)) {
					start = new Timestamp(strtdt.getTime());
					endd = new Timestamp(enddt.getTime());
					query += (" and date >='" + start + "' and date <='" + endd + "'");
				}
			}
			// With id in the GROUP BY, each group is one payment row, so sum(amount) equals that
			// row's amount.
			query += (" group by user_no,date,id");

			rr = st.executeQuery(query);

			while (rr.next()) {

				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("id"));
				ll.setLoanNo(rr.getString("user_no"));

				// user_no is kept in the loanNo field and used to look up the shareholder number.
				String shno = db.shareHolderNoByRdFdNo(ll.getLoanNo());
				UserInfo uu = db.memberBasicDetail(shno, conn);

				ll.setAccountNo(shno);
				ll.setFirst_applicantName(uu.getName());
				ll.setContactNo(uu.getMobile());
				ll.setEntryDate(rr.getDate("date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setPenalty(rr.getDouble("penalty"));
				ll.setAmount(rr.getDouble("sum(amount)"));
				tt = tt + ll.getAmount();
				ll.setStatus(rr.getString("scheme_type") + " Deposit");

				ll.setPayMode(rr.getString("payment_mode"));

				ll.setReceiptNo(rr.getString("receipt_no"));
				ll.setBank_name(rr.getString("bank_name"));
				ll.setChq_ddNo(rr.getString("cheque_no"));
				ll.setChq_ddDate(rr.getDate("cheque_date"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));

				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				}
				ll.setActualEntryDateStr(rr.getString("entry_date"));
				ll.setUserId(rr.getString("user_id"));
				ll.setBranchId(rr.getInt("branch_id"));
				ll.setBranch(db.branchNameByBranchId(ll.getBranchId(), conn));

				list.add(ll);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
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

}
