package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

/**
 * Report queries that sum cleared fixed-deposit, bank and expense amounts for cash book, trial
 * balance and bank opening balances, and list instant loan and borrow rows.
 */
public class DataBaseReportMethods implements Serializable {
    /**
     * Display format for report rows; sdfForDb below is the one used to bind query dates.
     */
    SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
    DataBaseMethods db = new DataBaseMethods();

	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");


    /**
     * Sums cleared fixed-deposit income between sDate and eDate, both days included. Returns 0
     * both when nothing matches and when the query fails.
     */
    public double allFdIncomeForCashBook(int branchId, Date sDate, Date eDate, String status, Connection con,
			String bank) {
		String ssDate = sdfForDb.format(sDate);
		String ieDate = sdfForDb.format(eDate);

		String query = "";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			if (status.equalsIgnoreCase("cash")) {
				query = "select sum(amount) from fixed_deposit_income where chequeStatus='cleared' and paymentMode='cash' and date>=? and date<=? ";
			} else {

				query = "select sum(amount) from fixed_deposit_income where chequeStatus='cleared' and paymentMode!='cash' and date>=? and date<=? ";

				// "All" means no bank filter. For cash, bank is never read, here or in the binding
				// check below, so it may be null then.
				if (!bank.equalsIgnoreCase("All")) {
					query = query + " and transfer_to_bank = ? ";
				}

			}
			// The parameter count bound below must match the placeholders added above: two, or
			// three with a bank filter.
			stmt = con.prepareStatement(selectQueWithBranch(query, branchId));
			stmt.setString(1, ssDate);
			stmt.setString(2, ieDate);
			// the bank filter is only part of the query for non-cash payments to one bank
			if (!status.equalsIgnoreCase("cash") && !bank.equalsIgnoreCase("All")) {
				stmt.setString(3, bank);
			}
			rs = stmt.executeQuery();
			if (rs.next()) {
				// SUM over no rows is SQL NULL, which getDouble reads as 0. The label is the
				// select expression's own text, so both must change together.
				return rs.getDouble("sum(amount)");
			}

		} catch (Exception e) {
			// The error is only printed and 0 is returned, so callers can't tell a failure from an
			// empty period.
			e.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (Exception x) {

			}
		}
		return 0;

	}

	/**
	 * Same date window as the cash book sums, with no payment-mode or bank filter.
	 */
	public double allFdrExpenseForTB(int branchId, Date sDate, Date eDate, Connection con) {
		String ssDate = sdfForDb.format(sDate);
		String ieDate = sdfForDb.format(eDate);

		String query = "";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			query = "select sum(amount) from fixed_deposit_expense where chequeStatus='cleared' and date>=? and date<=? ";

			stmt = con.prepareStatement(selectQueWithBranch(query, branchId));
			stmt.setString(1, ssDate);
			stmt.setString(2, ieDate);
			rs = stmt.executeQuery();
			if (rs.next()) {
				return rs.getDouble("sum(amount)");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (Exception x) {

			}
		}
		return 0;
	}
    
	/**
	 * Opening figures use date < sDate, so a row dated on sDate counts in the period sum and not
	 * in the opening sum.
	 */
	public double openingFdrExpenseForTB(int branchId, Date sDate, Connection con) {
		String ssDate = sdfForDb.format(sDate);

		String query = "";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			query = "select sum(amount) from fixed_deposit_expense where chequeStatus='cleared' and date<?  ";

			stmt = con.prepareStatement(selectQueWithBranch(query, branchId));
			stmt.setString(1, ssDate);
			rs = stmt.executeQuery();
			if (rs.next()) {
				return rs.getDouble("sum(amount)");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (Exception x) {

			}
		}
		return 0;

	}
    
	public double allFdrIncomeForTB(int branchId, Date sDate, Date eDate, Connection con) {
		String ssDate = sdfForDb.format(sDate);
		String ieDate = sdfForDb.format(eDate);

		String query = "";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			query = "select sum(amount) from fixed_deposit_income where chequeStatus='cleared' and date>=? and date<=? ";

			stmt = con.prepareStatement(selectQueWithBranch(query, branchId));
			stmt.setString(1, ssDate);
			stmt.setString(2, ieDate);
			rs = stmt.executeQuery();
			if (rs.next()) {
				return rs.getDouble("sum(amount)");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (Exception x) {

			}
		}
		return 0;
	}

	public double openingFdrIncomeForTB(int branchId, Date sDate, Connection con) {
		String ssDate = sdfForDb.format(sDate);

		String query = "";
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			query = "select sum(amount) from fixed_deposit_income where chequeStatus='cleared' and date<? ";
			stmt = con.prepareStatement(selectQueWithBranch(query, branchId));
			stmt.setString(1, ssDate);
			rs = stmt.executeQuery();
			if (rs.next()) {
				return rs.getDouble("sum(amount)");
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (Exception x) {

			}
		}
		return 0;

	}

	/**
	 * Window is ssDate inclusive to sDate exclusive. Note the argument order differs from the
	 * binding order. Both strings are bound as given, so callers must pass the same format as the
	 * date column.
	 */
	public double returnAmountForBankOpeningBalance(String sDate, String bankName, String ssDate, Connection con) {

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {

			String query = "select sum(returned_amount_info.maturity_value) from returned_amount_info INNER JOIN customer_info on returned_amount_info.user_no=customer_info.user_no INNER JOIN shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where returned_amount_info.bankName=?"
					+ " and returned_amount_info.chequeStatus='cleared' and "
					+ " returned_amount_info.date>=? and " + " returned_amount_info.date<?";

			stmt = con.prepareStatement(query);
			stmt.setString(1, bankName);
			stmt.setString(2, ssDate);
			stmt.setString(3, sDate);

			rs = stmt.executeQuery();

			if (rs.next()) {

				return rs.getDouble("sum(returned_amount_info.maturity_value)");

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (Exception x) {

			}
		}
		return 0;

	}

	/**
	 * Same [ssDate, sDate) window as the returned-amount sum, but here sDate is bound before
	 * ssDate to match the placeholder order.
	 */
	public double withdrawForBankOpeningBalance(String sDate, String bankName, String ssDate, Connection con) {

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			String query = "select sum(customer_withdrwal.amount) from customer_withdrwal  INNER JOIN savingaccount on customer_withdrwal.account_no=savingaccount.accountNo INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where customer_withdrwal.from_bank_name=?"
					+ " and customer_withdrwal.status='approved' and " + "customer_withdrwal.date<?"
					+ " and customer_withdrwal.date>=?";

			stmt = con.prepareStatement(query);
			stmt.setString(1, bankName);
			stmt.setString(2, sDate);
			stmt.setString(3, ssDate);

			rs = stmt.executeQuery();

			if (rs.next()) {

				return rs.getDouble("sum(customer_withdrwal.amount)");

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (Exception x) {

			}
		}
		return 0;
	}

	// sum of cleared, active non-transfer expense payments from the bank for its opening balance
	public double allExpensePayForBankOpeningBalance(int branchId, String sDate, String bankName, String ssDate,
			Connection con) {

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			// Transfer payments are excluded from this sum.
			String query = "select sum(amount) from expense_table where bank_name=?"
					+ " and chequeStatus='cleared' and status='active' and" + " expense_date<?"
					+ " and expense_date>=? and payment_mode!='Transfer' ";

			stmt = con.prepareStatement(selectQueWithBranch(query, branchId));
			stmt.setString(1, bankName);
			stmt.setString(2, sDate);
			stmt.setString(3, ssDate);
			rs = stmt.executeQuery();
			if (rs.next()) {
				return rs.getDouble("sum(amount)");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (Exception x) {

			}
		}
		return 0;

	}

	public double allTdsPayForBankOpeningBalance(String sDate, String bankName, String ssDate, Connection con) {

		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			String query = "select sum(amount) from tds_submission where bank_name=?"
					+ " and chequeStatus='cleared' and status='active' and expense_date<?"
					+ " and expense_date>=? ";

			stmt = con.prepareStatement(query);
			stmt.setString(1, bankName);
			stmt.setString(2, sDate);
			stmt.setString(3, ssDate);
			rs = stmt.executeQuery();
			if (rs.next()) {
				return rs.getDouble("sum(amount)");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stmt != null) {
					stmt.close();
				}
				if (rs != null) {
					rs.close();
				}
			} catch (Exception x) {

			}
		}
		return 0;

	}

	/**
	 * Opens and closes its own connection rather than using a caller's one. type_report is matched
	 * against the status column and also picks the credit or debit side.
	 */
	public ArrayList<BorrowerLenderInfo> instantLoanReport(int branchId, Date sDate, Date eDate, String name,
			String type_report) {
		// Timestamp text is bound as a full date-time. The start is exclusive and the end
		// inclusive, unlike the date-only fixed-deposit queries, so a row stamped exactly at sDate
		// is left out.
		Timestamp sqlStartDate = new Timestamp(sDate.getTime());
		Timestamp sqlEndDate = new Timestamp(eDate.getTime());

		ArrayList<BorrowerLenderInfo> loanArrayList = new ArrayList<BorrowerLenderInfo>();
		try (Connection con = DataBaseConnection.JAVAConnection()) {
			String query = "select * from lender_record where lender_date>? and lender_date<=?"
					+ " and lender_id=? and status=?"
					+ " and chequeStatus='cleared' ";

			PreparedStatement stmt = con.prepareStatement(selectQueWithBranch(query, branchId));
			stmt.setString(1, String.valueOf(sqlStartDate));
			stmt.setString(2, String.valueOf(sqlEndDate));
			stmt.setString(3, name);
			stmt.setString(4, type_report);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				BorrowerLenderInfo loanDTO = new BorrowerLenderInfo();
				loanDTO.setName(db.borrowerLenderNameById(rs.getString("lender_id")));
				// Any status other than "credit" is shown as a return on the debit side.
				if (type_report.equals("credit")) {
					loanDTO.setCredit(rs.getString("amount"));
					loanDTO.setParticular("Instant Loan");
				} else {
					loanDTO.setDebit(rs.getString("amount"));
					loanDTO.setParticular("Instant Loan Return");
				}
				loanDTO.setLenderDate(rs.getDate("lender_date"));
				loanDTO.setLenderDateStr(dateObj.format(loanDTO.getLenderDate()));
				loanArrayList.add(loanDTO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loanArrayList;
	}

	public ArrayList<BorrowerLenderInfo> instantBorrowReport(int branchId, Date sDate, Date eDate, String name,
			String type_report) {
		Timestamp sqlStartDate = new Timestamp(sDate.getTime());
		Timestamp sqlEndDate = new Timestamp(eDate.getTime());

		ArrayList<BorrowerLenderInfo> loanArrayList = new ArrayList<BorrowerLenderInfo>();
		try (Connection con = DataBaseConnection.JAVAConnection()) {
			String query = "select * from borrower_record where borrow_date>? and borrow_date<=?"
					+ " and borrower_id=? and status=?"
					+ " and chequeStatus='cleared' ";

			PreparedStatement stmt = con.prepareStatement(selectQueWithBranch(query, branchId));
			stmt.setString(1, String.valueOf(sqlStartDate));
			stmt.setString(2, String.valueOf(sqlEndDate));
			stmt.setString(3, name);
			stmt.setString(4, type_report);
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				BorrowerLenderInfo loanDTO = new BorrowerLenderInfo();
				if (type_report.equals("credit")) {
					loanDTO.setCredit(rs.getString("amount"));
					// The credit particular carries the row's description.
					loanDTO.setParticular("Instant Borrow " + rs.getString("description"));
				} else {
					loanDTO.setDebit(rs.getString("amount"));
					loanDTO.setParticular("Instant Borrow Return");
				}
				loanDTO.setPayMode(rs.getString("payment_mode"));
				loanDTO.setLenderDate(rs.getDate("borrow_date"));
				loanDTO.setLenderDateStr(dateObj.format(loanDTO.getLenderDate()));
				loanArrayList.add(loanDTO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loanArrayList;
	}

	/**
	 * Lists every cleared borrow row in the window, numbered from 1 in result order.
	 */
	public ArrayList<BorrowerLenderInfo> instantBorrowReportDateWise(int branchId, Date sDate, Date eDate) {
		int serialNo = 1;
		Timestamp sqlStartDate = new Timestamp(sDate.getTime());
		Timestamp sqlEndDate = new Timestamp(eDate.getTime());

		ArrayList<BorrowerLenderInfo> loanArrayList = new ArrayList<BorrowerLenderInfo>();
		try (Connection con = DataBaseConnection.JAVAConnection()) {
			String query = "select * from borrower_record where borrow_date>? and borrow_date<=?"
					+ " and chequeStatus='cleared' ";

			PreparedStatement stmt = con.prepareStatement(selectQueWithBranch(query, branchId));
			stmt.setString(1, String.valueOf(sqlStartDate));
			stmt.setString(2, String.valueOf(sqlEndDate));
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				BorrowerLenderInfo loanDTO = new BorrowerLenderInfo();
				loanDTO.setSno(serialNo++);
				loanDTO.setId(rs.getString("id"));
				loanDTO.setName(db.borrowerLenderNameById(rs.getString("borrower_id")));
				loanDTO.setLenderDate(rs.getDate("borrow_date"));
				loanDTO.setLenderDateStr(dateObj.format(loanDTO.getLenderDate()));
				loanDTO.setPayMode(rs.getString("payment_mode"));
				loanDTO.setChqNo(rs.getString("chq_dd_no"));
				loanDTO.setBankName(rs.getString("bank_name"));
				// A row without a cheque date keeps chqDateStr unset instead of formatting null.
				if (rs.getDate("chq_dd_date") != null) {
					loanDTO.setChqDateStr(dateObj.format(rs.getDate("chq_dd_date")));
				}

				if (rs.getString("status").equals("credit")) {
					loanDTO.setCredit(rs.getString("amount"));
				} else {
					loanDTO.setDebit(rs.getString("amount"));
				}
				
				// The freezing check runs on the open connection for each row, with the branch and
				// the selected session.
				loanDTO.setDisableForFreezingData(
						db.checkDataFreezing(branchId, DataBaseMethods.selectedSessionDetail(), con));
				
				loanArrayList.add(loanDTO);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loanArrayList;
	}


} // ending class DataBaseReportMethods
