package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DbYashwant;
import main_package.LoanInfo;
import main_package.UserInfo;

/*
 * Report queries for shares, savings, penalties, DSA-wise collections and
 * cash-book totals, each running a SQL query over a date range and branch.
 */
public class DataBaseReportMethods implements Serializable {

	DecimalFormat dc = new DecimalFormat("##.##");
	/**
	 * SimpleDateFormat keeps mutable state, so one instance of this class should not be used by
	 * several threads at once.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

	/**
	 * A bank of "cash" counts cash payments with no cheque filter. "all" counts every cleared
	 * cheque, and any other value counts cleared cheques for that bank. The caller owns conn, so
	 * it is not closed here.
	 */
	public double companyIssueShareCapitalFromShareInfoTable(int branchId, String sDate, String bank, Connection conn,
			String eDate) {
		String qq = "";
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			if (bank.equalsIgnoreCase("cash")) {
				qq = "select sum(issue_share) from share_info where pay_mode='cash' ";
			} else {
				if (bank.equals("all")) {
					qq = "select sum(issue_share) from share_info where cheque_status='cleared' ";
				} else {
					qq = "select sum(issue_share) from share_info where transfer_to_bank=? and cheque_status='cleared' ";
				}
			}
			// The date clause comes after any bank condition. With a bank filter, the dates are
			// parameters 2 and 3; without one they are 1 and 2.
			qq = qq + " and " + "office_date>=? and office_date<=? ";
			st = conn.prepareStatement(qq);
			int index = 1;
			// These are the same tests that chose the query, so a bank parameter is bound only
			// when the query has transfer_to_bank=?. "cash" is matched ignoring case, but "all"
			// must match exactly.
			if (!bank.equalsIgnoreCase("cash") && !bank.equals("all")) {
				st.setString(index++, bank);
			}
			st.setString(index++, sDate);
			st.setString(index, eDate);
			rr = st.executeQuery();
			// An aggregate query always returns one row, so the loop returns on its first pass.
			while (rr.next()) {
				double amt = db.extractCompanyShareAmount(conn);
				// Multiplies the summed share count by the per-share amount, e.g. 10 shares at 100
				// each gives 1000. When no rows match, SUM is NULL, getDouble reads 0, and the
				// result is 0.
				return amt * rr.getDouble("sum(issue_share)");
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
	 * Returns true if at least one savingaccount row, after the query passes through
	 * selectQueWithBranch with branchId, has updateDate on the given day.
	 */
	public boolean checkSavingUpdateDate(int branchId, Date intrDate, Connection conn) {
		String strdate = sdfForDb.format(intrDate);
		try {
			Statement st = conn.createStatement();
			String qq = "select * from savingaccount where updateDate='" + strdate
					+ "' ";
		
			ResultSet rr = st.executeQuery(selectQueWithBranch(qq, branchId));
			while (rr.next()) {

				return true;
			}
		} catch (Exception e) {
		
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Opens and closes its own connection. Lists only cleared "Receive Penalty" income rows for
	 * the loan, numbered from 1.
	 */
	public ArrayList<LoanInfo> paidPenaltyListByLoanNo(String loanNo) {
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		int count = 1;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String qq = "select * from income_table where loan_no=? and item='Receive Penalty' and chequeStatus='cleared' ";
			PreparedStatement st = conn.prepareStatement(qq);
			st.setString(1, loanNo);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				LoanInfo ll = new LoanInfo();
				ll.setSno(count++);
				ll.setStrRequestDate(dateObj.format(rr.getDate("income_date")));
				ll.setLoanAmount(rr.getString("amount"));
				ll.setDiscount(rr.getInt("discount"));
				ll.setPaymentMode(rr.getString("payment_mode"));
				list.add(ll);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * The caller owns conn. Only the statement and result set opened here are closed.
	 */
	public ArrayList<UserInfo> allDsaWiseCollection(int branchId, Connection conn, String sDate, String eDate) {
		int count = 1;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Statement st = null;
		ResultSet rr = null;
		try {
			st = conn.createStatement();
			String qq = "select * from dsa where status='active' ";
			// Here only -1 means all branches. The per-scheme helpers called below treat both -1
			// and 0 as all branches.
			if (branchId != -1) {
				qq = qq + " and " + "branch_id='" + branchId + "' ";
			}
			rr = st.executeQuery(qq);
			while (rr.next()) {
				// A DSA is listed only if it is active in the dsa table and checkEmployeeStatus
				// also reports "active". Serial numbers count listed rows only.
				if (db.checkEmployeeStatus(rr.getString("code"),conn).equalsIgnoreCase("active")) {
					UserInfo uu = new UserInfo();
					uu.setSno(count++);
					DbYashwant dby = new DbYashwant();
					uu.setDsaCode(dby.manageEmployeeId(rr.getString("code")));
					uu.setDsaName(rr.getString("name"));
					uu.setContactNo(rr.getString("mobile"));
					uu.setDdAmount(dsaWiseTotalDdRdFdCollectionAmount(branchId, rr.getString("code"), "DD", sDate, eDate, conn));
					uu.setRdAmount(dsaWiseTotalDdRdFdCollectionAmount(branchId, rr.getString("code"), "RD", sDate, eDate, conn));
					uu.setFdAmount(dsaWiseTotalDdRdFdCollectionAmount(branchId, rr.getString("code"), "FD", sDate, eDate, conn));
					uu.setPlAmount(dsaWiseTotalLoanCollectionAmount(branchId, rr.getString("code"), "personalloan", sDate, eDate, conn));
					uu.setSlAmount(dsaWiseTotalLoanCollectionAmount(branchId, rr.getString("code"), "secure_loan", sDate, eDate, conn));
					uu.setGlAmount(dsaWiseTotalLoanCollectionAmount(branchId, rr.getString("code"), "grouploan", sDate, eDate, conn));
					uu.setPenaltyAmount(dsaWisePenaltyAmount(branchId, rr.getString("code"), sDate, eDate, conn));
					uu.setSavingDepositAmount(dsaWiseSavingDepositAmount(branchId, rr.getString("code"), sDate, eDate,conn));
					// The total is the sum of the eight amounts above, e.g. DD 100 + RD 50 +
					// penalty 5 with the rest 0 gives 155.
					uu.setTotalAmount(uu.getDdAmount() + uu.getRdAmount() + uu.getFdAmount() + uu.getPlAmount() + uu.getSlAmount()
							+ uu.getGlAmount() + uu.getPenaltyAmount() + uu.getSavingDepositAmount());

					list.add(uu);
				}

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

	private double dsaWisePenaltyAmount(int branchId, String dsaCode, String sDate, String eDate, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();

		try {
			String qq = "select sum(amount) from income_table where dsa_code=? and income_date>=?"
					+ " and income_date<=? and status='active'" + " and chequeStatus='cleared' ";

			if (branchId != -1 && branchId != 0) {
				qq = qq + " and " + "branch_id='" + branchId + "' ";
			}

			PreparedStatement st = conn.prepareStatement(qq);
			st.setString(1, dsaCode);
			st.setString(2, sDate);
			st.setString(3, eDate);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				// The "##.##" pattern keeps at most two decimals, e.g. 10.456 becomes 10.46.
				return Double.parseDouble(dc.format(rr.getDouble("sum(amount)")));
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		return 0;
	}

	private double dsaWiseSavingDepositAmount(int branchId, String dsaCode, String sDate, String eDate,
			Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();

		try {
			String qq = "select sum(amount) from customer_deposit where dsa_code=? and date>=?"
					+ " and date<=?" + " and status='approved' and chequeStatus='cleared' ";
			if (branchId != -1 && branchId!=0) {
				qq = qq + " and " + "branch_id='" + branchId + "' ";
			}
		
			PreparedStatement st = conn.prepareStatement(qq);
			st.setString(1, dsaCode);
			st.setString(2, sDate);
			st.setString(3, eDate);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {

				return Double.parseDouble(dc.format(rr.getDouble("sum(amount)")));
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Opens its own connection. The name shown is found through the share-holder number linked to
	 * each deposit number.
	 */
	public ArrayList<UserInfo> ddDetails(int branchId, String sDate, String eDate, String dsaCode, String schemeType) {
		int count = 1;
		ArrayList<UserInfo> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String qq = "select * from payment_receipt where dsa_code=? and date>=?"
					+ " and date<=? and receipt_status='approved' and" + " chequeStatus='cleared'"
					+ " and scheme_type=? ";
			if (branchId != -1 && branchId != 0) {
				qq = qq + " and branch_id='" + branchId + "' ";
			}
		
			PreparedStatement st = conn.prepareStatement(qq);
			st.setString(1, dsaCode);
			st.setString(2, sDate);
			st.setString(3, eDate);
			st.setString(4, schemeType);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				UserInfo cate = new UserInfo();
				cate.setSno(count++);
				cate.setUser_no(rr.getString("user_no"));
				// Reads the date column as yyyy-MM-dd text through the shared formatter and shows
				// it as dd-MM-yyyy.
				SimpleDateFormat fromUser = sdfForDb;
				SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
				cate.setStrOffcDate(myFormat.format(fromUser.parse(rr.getString("date"))));
				cate.setEntryDate(rr.getDate("date"));
				cate.setAmount(rr.getDouble("amount"));
				String shno = db.shareHolderNoByRdFdNo(rr.getString("user_no"));
				cate.setName(db.applicantNameByShareHolderNo(shno, conn));
				cate.setScheme_type(schemeType);
				cate.setPlanId(db.planIdByDepositNo(cate.getUser_no(), conn));
				cate.setPlanName(db.planNameByPlanId(cate.getPlanId(), conn));

				list.add(cate);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Opens its own connection. schemeType is matched against loanType, and each row's loan number
	 * fills user_no.
	 */
	public ArrayList<UserInfo> loanDetails(int branchId, String sDate, String eDate, String dsaCode, String schemeType) {
		int count = 1;
		ArrayList<UserInfo> list = new ArrayList<>();

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String qq = "select * from loanpayment where loanType=? and " + "dsa_code=?"
					+ " and pay_date>=? and pay_date<=? and receipt_status='approved'"
					+ " and chequeStatus='cleared'";
			if (branchId != -1 && branchId != 0) {
				qq = qq + " and branch_id='" + branchId + "' ";
			}
		
			PreparedStatement st = conn.prepareStatement(qq);
			st.setString(1, schemeType);
			st.setString(2, dsaCode);
			st.setString(3, sDate);
			st.setString(4, eDate);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				UserInfo cate = new UserInfo();
				cate.setSno(count++);
				SimpleDateFormat fromUser = sdfForDb;
				SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyyy");
				cate.setStrOffcDate(myFormat.format(fromUser.parse(rr.getString("pay_date"))));
				cate.setEntryDate(rr.getDate("pay_date"));
				cate.setAmount(rr.getDouble("amount"));
				String shno = db.shareHolderNoByLoanNoLoanType(rr.getString("loanNo"), schemeType);
				cate.setName(getApplicantNameByShareHolderNo(shno));
				cate.setUser_no(rr.getString("loanNo"));
				cate.setScheme_type(schemeType);
				list.add(cate);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public Double dsaWiseTotalDdRdFdCollectionAmount(int branchId, String dsaCode, String schemeType, String sDate,
			String eDate, Connection conn) {
		String qq = "";
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();

		try {
			// "all" is matched ignoring case and drops the scheme_type condition, which shifts
			// every later parameter down by one.
			boolean all = schemeType.equalsIgnoreCase("all");
			if (all) {
				qq = "select sum(amount) from payment_receipt where dsa_code=? and date<=?"
						+ " and date>=? and receipt_status='approved' and chequeStatus='cleared' ";
			} else {
				qq = "select sum(amount) from payment_receipt where scheme_type=? and "
						+ "dsa_code=? and date<=? and date>=?"
						+ " and receipt_status='approved' and chequeStatus='cleared' ";
			}
			if (branchId != -1 && branchId != 0) {
				qq = qq + " and branch_id='" + branchId + "' ";
			}
		
			PreparedStatement st = conn.prepareStatement(qq);
			int index = 1;
			if (!all) {
				st.setString(index++, schemeType);
			}
			st.setString(index++, dsaCode);
			// The query lists date<=? before date>=?, so eDate must be bound first and sDate
			// second. Swapping these two lines would select an empty or reversed range.
			st.setString(index++, eDate);
			st.setString(index, sDate);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				return Double.parseDouble(dc.format(rr.getDouble("sum(amount)")));
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		return 0.0;
	}

	private Double dsaWiseTotalLoanCollectionAmount(int branchId, String dsaCode, String loanType, String sDate,
			String eDate, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();

		try {
			String qq = "select sum(amount) from loanpayment where dsa_code=? and loanType=?"
					+ " and pay_date>=? and pay_date<=?"
					+ " and receipt_status='approved' and chequeStatus='cleared' ";
			if (branchId != -1 && branchId != 0) {
				qq = qq + " and branch_id='" + branchId + "' ";
			}
		
			PreparedStatement st = conn.prepareStatement(qq);
			st.setString(1, dsaCode);
			st.setString(2, loanType);
			st.setString(3, sDate);
			st.setString(4, eDate);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				// Loan totals are returned without the two-decimal rounding used for the deposit
				// and penalty totals.
				return rr.getDouble("sum(amount)");
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		return 0.0;
	}

	public double shareAmountBetweenDatesForCashBook(int branchId, String stdt, String endt, String payMode) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// transfer_from='' keeps only shares not moved from another holder. Any payMode other
			// than "cash", in any case, counts all non-cash rows.
			String qq = "select sum(issue_share) as amount from shareholder_info where account_status='active' and transfer_from='' and office_date>=?"
					+ " and office_date<=? ";
			if (payMode.equalsIgnoreCase("cash")) {
				qq = qq + " and pay_mode='cash' ";
			} else {
				qq = qq + " and pay_mode!='cash' ";
			}
		
			PreparedStatement st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, stdt);
			st.setString(2, endt);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				return rr.getDouble("amount") * db.extractCompanyShareAmount(conn);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public double shareExtraAmountBetweenDatesForCashBook(int branchId, String stdt, String endt, String payMode) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Same rules as the method above, but summed over share_info instead of
			// shareholder_info.
			String qq = "select sum(issue_share) as amount from share_info where account_status='active' and transfer_from='' and office_date>=?"
					+ " and office_date<=? ";
			if (payMode.equalsIgnoreCase("cash")) {
				qq = qq + " and pay_mode='cash' ";
			} else {
				qq = qq + " and pay_mode!='cash' ";
			}
		
			PreparedStatement st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, stdt);
			st.setString(2, endt);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				return rr.getDouble("amount") * db.extractCompanyShareAmount(conn);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * payMode must be exactly "cash", "both" or something else. Anything else counts non-cash rows
	 * only.
	 */
	public double dailyRdFdCollectionBetweenDate(int branchId, Date startDate, Date endDate, String payMode,
			String searchType, Connection conn, String bank) {
		String dt = sdfForDb.format(startDate);
		String et = sdfForDb.format(endDate);
		String qq = "";
		try {
			boolean byBank = false;
			if (payMode.equals("cash")) {
				qq = "select sum(amount) from payment_receipt where scheme_type=?" + " and date>=?"
						+ " and date<=? and receipt_status='approved' and "
						+ "chequeStatus='cleared' and payment_mode='cash' ";
			} else if (payMode.equals("both")) {
				qq = "select sum(amount) from payment_receipt where scheme_type=?" + " and date>=?"
						+ " and date<=? and receipt_status='approved' and "
						+ "chequeStatus='cleared'  ";
			} else {
				qq = "select sum(amount) from payment_receipt where scheme_type=?" + " and date>=?"
						+ " and date<=? and receipt_status='approved' and "
						+ "chequeStatus='cleared' and payment_mode!='cash'  ";
				// A bank filter applies only to non-cash rows, and "All" in any case skips it.
				// When present, the bank is bound as parameter 4 because it is appended last.
				if (!bank.equalsIgnoreCase("All")) {
					qq = qq + " and transfer_to_bank = ? ";
					byBank = true;
				}
			}
		
			PreparedStatement st = conn.prepareStatement(selectQueWithBranch(qq, branchId));
			st.setString(1, searchType);
			st.setString(2, dt);
			st.setString(3, et);
			if (byBank) {
				st.setString(4, bank);
			}
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				return rr.getDouble("sum(amount)");
			}

		} catch (Exception e) {

			e.printStackTrace();
		}
		return 0.0;
	}

}
