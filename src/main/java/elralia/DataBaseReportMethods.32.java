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
import main_package.UserInfo;

/**
 * Report totals for a date range and branch, read from the loan, deposit, withdrawal, maturity and
 * income tables. Any exception is printed and the method returns 0 or the list as built so far.
 */
public class DataBaseReportMethods implements Serializable {

	/**
	 * At most two decimal places; 1234.567 formats as "1234.57" and is parsed back to a double by
	 * the cashbook methods.
	 */
	DecimalFormat dc = new DecimalFormat("##.##");
	/**
	 * Zero-padded year-month-day strings sort in date order, so the text bounds in the queries
	 * give an inclusive range.
	 */
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

	public double dailyEmiCollectionBetweenDate(int branch_id, Date stdt, Date endt, String payment_mode) {

		double amt = 0;

		String dt = sdfForDb.format(stdt);
		String et = sdfForDb.format(endt);

		String qq = "";
		ArrayList<ReportListForm> list = new ArrayList<ReportListForm>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			Statement st = conn.createStatement();
			// Matched case-sensitively with equals, so "Cash" takes the non-cash branch. Cash rows
			// must also have transfer_to_bank 'N/A'.
			if (payment_mode.equals("cash")) {
				qq = "select sum(amount) from loanpayment where pay_date>='" + dt + "' and pay_date<='" + et + "' "
						+ "and receipt_status='approved' and chequeStatus='cleared' and "
						+ "pay_mode='cash' and transfer_to_bank='N/A' ";
			} else {
				qq = "select sum(amount) from loanpayment where pay_date>='" + dt + "' and pay_date<='" + et + "' "
						+ "and receipt_status='approved' and chequeStatus='cleared' and "
						+ "pay_mode!='cash' ";
			}
			ResultSet rr = st.executeQuery(selectQueWithBranch(qq, branch_id));
			if (rr.next()) {
				// A SUM over no rows is SQL NULL, and getDouble reads it as 0.
				amt = rr.getDouble("sum(amount)");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return amt;

	}

	/**
	 * Modes are "cash", "bank" (non-cash and non-Transfer) or anything else for all cleared rows.
	 * A bank name other than "All" narrows the bank mode only.
	 */
	public double disburseLoanBetweenDate(int branch_id, Date stdt, Date endt, String payment_mode, String Bank) {

		double amt = 0;

		String dt = sdfForDb.format(stdt);
		String et = sdfForDb.format(endt);

		String qq = "";
		ArrayList<ReportListForm> list = new ArrayList<ReportListForm>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			boolean bankFilter = false;
			if (payment_mode.equals("cash")) {
				qq = "select sum(amount) from debit_loan where date>='" + dt + "' and date<='" + et + "' "
						+ "and status='cleared' and paymentMode='cash' ";
			} else if (payment_mode.equalsIgnoreCase("bank")) {
				qq = "select sum(amount) from debit_loan where date>='" + dt + "' and date<='" + et + "' "
						+ "and status='cleared' and paymentMode not in ('cash','Transfer') ";

				if (!(Bank.equalsIgnoreCase("All"))) {
					qq = qq + " and bankName = ? ";
					bankFilter = true;
				}
			} else {
				qq = "select sum(amount) from debit_loan where date>='" + dt + "' and date<='" + et + "' "
						+ "and status='cleared' ";
			}
			PreparedStatement st = conn.prepareStatement(selectQueWithBranch(qq, branch_id));
			if (bankFilter) {
				// The dates are inlined into the text, so the bank name is the only placeholder,
				// at index 1.
				st.setString(1, Bank);
			}
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				amt = rr.getDouble("sum(amount)");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return amt;

	}
	
	public double savingDepositAmountBetweenDatesForCashBook(int search_branch_name, String startDate, String endDate,
			String payment_mode,String bank) {
		double deposit = 0.00;
		double withdrawl = 0.00;
		double balance = 0.00;
		String query = "";

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			boolean bankFilter = false;
			if (payment_mode.equalsIgnoreCase("cash")) {
				query = "select sum(amount) as totalAmount from customer_deposit " + "where chequeStatus='cleared' and payment_mode='cash' and status='approved' and "
						+ "type='deposit' and date>=? and  date<=?";
			} else {
				query = "select sum(amount) as totalAmount from customer_deposit " + "where chequeStatus='cleared' and (payment_mode!='cash' and payment_mode!='Transfer') and status='approved' and "
						+ "type='deposit' and date>=? and  date<=?";
				if(!(bank.equalsIgnoreCase("All"))){
					query=query+" and transfer_to_bank = ? ";
					bankFilter = true;
				}
			}
			PreparedStatement stt = conn.prepareStatement(selectQueWithBranch(query, search_branch_name));
			// Parameters are bound in clause order: start date, end date, then the bank when its
			// clause was appended.
			stt.setString(1, startDate);
			stt.setString(2, endDate);
			if (bankFilter) {
				stt.setString(3, bank);
			}
			ResultSet rs = stt.executeQuery();
			if (rs.next()) {
				deposit = rs.getDouble("totalAmount");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Rounds the total to two decimals before returning.
		deposit = Double.parseDouble(dc.format(deposit));
		return deposit;

	}
	
	public double savingWithdrawlAmountBetweenDatesForCashBook(int search_branch_name, String startDate, String endDate,
			String payment_mode,String bank) {
		double deposit = 0.00;
		double withdrawl = 0.00;
		double balance = 0.00;
		String query = "";

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			boolean bankFilter = false;
			if (payment_mode.equalsIgnoreCase("cash")) {
				query = "select sum(amount) as totalAmount from customer_withdrwal " + "where chequeStatus='cleared' and payment_mode='cash' and status='approved' and "
						+ "date>=? and date<=? ";
			} else {
				query = "select sum(amount) as totalAmount from customer_withdrwal " + "where chequeStatus='cleared' and payment_mode not in ('cash', 'Transfer') and status='approved' and "
						+ "date>=? and date<=? ";
				if(!(bank.equalsIgnoreCase("All"))){
					query=query+" and from_bank_name = ? ";
					bankFilter = true;
				}
			}
			PreparedStatement stt = conn.prepareStatement(selectQueWithBranch(query, search_branch_name));
			stt.setString(1, startDate);
			stt.setString(2, endDate);
			if (bankFilter) {
				stt.setString(3, bank);
			}
			ResultSet rs = stt.executeQuery();
			if (rs.next()) {
				withdrawl = rs.getDouble("totalAmount");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		withdrawl = Double.parseDouble(dc.format(withdrawl));
		return withdrawl;

	}
	
	/**
	 * Rows are appended to the caller's list, which is also returned.
	 */
	public ArrayList<UserInfo> tempIncomeListForCashBook(int branch_id, String stdt, String endt,
			ArrayList<UserInfo> list, java.util.Date tdy,Connection conn) {
		// from income table
		PreparedStatement st = null;
		ResultSet rs = null;
		
		int i = 0;
		try (Connection con = DataBaseConnection.JAVAConnection()) {
			// Grouped by item only, so each item's whole sum lands in cash or bank according to
			// the single payment_mode the database returns for that group.
			String qq = "select payment_mode,item,sum(amount) as amount from income_table "
					+ "where income_date>=? and income_date<=? and chequeStatus='cleared' "
					+ "and branch_id='" + branch_id + "' group by item";
			st = con.prepareStatement(qq);
			st.setString(1, stdt);
			st.setString(2, endt);
			rs = st.executeQuery();
			while (rs.next()) {
				// Only rows other than Membership Fees copy a remark.
				if(!(rs.getString("item").equalsIgnoreCase("Membership Fees"))){
				UserInfo dt = new UserInfo();
				dt.setStatus(rs.getString("item"));
				if (rs.getString("payment_mode").equalsIgnoreCase("cash")) {
					dt.setCashInAmount(rs.getDouble("amount"));
				} else {
					dt.setBankInAmount(rs.getDouble("amount"));
				}
				dt.setTotalAmount(dt.getCashInAmount() + dt.getBankInAmount());
				dt.setRemark(rs.getString("description"));
				list.add(dt);
				}else{
					UserInfo dt = new UserInfo();
					dt.setStatus(rs.getString("item"));
					if (rs.getString("payment_mode").equalsIgnoreCase("cash")) {
						dt.setCashInAmount(rs.getDouble("amount"));
					} else {
						dt.setBankInAmount(rs.getDouble("amount"));
					}
					dt.setTotalAmount(dt.getCashInAmount() + dt.getBankInAmount());
					list.add(dt);
				}
				i++;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			// Close failures are ignored.
			try {
				st.close();
				rs.close();
			} catch (Exception ex) {
			}
		}

		return list;
	}
	
	public ArrayList<UserInfo> tempExpenseAndAssetsListForCashBook(int branch_id, String stdt, String endt,
			ArrayList<UserInfo> list, java.util.Date tdy,Connection conn) {

		PreparedStatement st = null;
		ResultSet rs = null;
		// from expense table
		try (Connection con = DataBaseConnection.JAVAConnection()) {
			String qq = "select payment_mode,item,sum(amount) as amount from expense_table "
					+ "where expense_date>=? and expense_date<=? and chequeStatus='cleared' "
					+ "and branch_id='" + branch_id + "' group by item";
			st = con.prepareStatement(qq);
			st.setString(1, stdt);
			st.setString(2, endt);
			rs = st.executeQuery();
			while (rs.next()) {
				String mode = rs.getString("item");		
				UserInfo dt = new UserInfo();
				dt.setStatus(rs.getString("item"));
					if (rs.getString("payment_mode").equalsIgnoreCase("cash")) {
						dt.setCashOutAmount(rs.getDouble("amount"));
					} else {
						dt.setBankOutAmount(rs.getDouble("amount"));
					}
					dt.setAmountOut(dt.getCashInAmount() + dt.getBankInAmount());
				
				list.add(dt);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			try {
				st.close();
				rs.close();
			} catch (Exception ex) {
			}
		}

		return list;
	}
	
	public double depositMaturityBetweenDate(int branch_id, Date stdt, Date endt, String payment_mode, String Bank) {

		double amt = 0;

		String dt = sdfForDb.format(stdt);
		String et = sdfForDb.format(endt);

		String qq = "";
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			boolean bankFilter = false;
			if (payment_mode.equalsIgnoreCase("cash")) {
				qq = "select sum(maturity_value) from returned_amount_info where date>='" + dt + "' and date<='" + et
						+ "' " + "and " + "chequeStatus='cleared' and paymentMode='cash'  ";
			} else if (payment_mode.equalsIgnoreCase("bank")) {
				qq = "select sum(maturity_value) from returned_amount_info where date>='" + dt + "' and date<='" + et
						+ "' " + "and " + "chequeStatus='cleared' and paymentMode not in ('cash','Transfer')  ";
				if (!(Bank.equalsIgnoreCase("All"))) {
					qq = qq + " and bankName = ? ";
					bankFilter = true;
				}

			} else {
				qq = "select sum(maturity_value) from returned_amount_info where date>='" + dt + "' and date<='" + et
						+ "' " + "and " + "chequeStatus='cleared'   ";
			}
			PreparedStatement st = conn.prepareStatement(selectQueWithBranch(qq, branch_id));
			if (bankFilter) {
				st.setString(1, Bank);
			}
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				amt = rr.getDouble("sum(maturity_value)");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return amt;

	}
	
	/**
	 * Sums every cleared maturity in the range whatever the payment mode.
	 */
	public double depositMaturityBetweenDateForCashBook(int branch_id, Date stdt, Date endt, String payment_mode) {

		double amt = 0;

		String dt = sdfForDb.format(stdt);
		String et = sdfForDb.format(endt);

		String qq = "";
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			Statement st = conn.createStatement();
			
				qq = "select sum(maturity_value) from returned_amount_info where date>='" + dt + "' and date<='" + et
						+ "' " + "and " + "chequeStatus='cleared'  ";
			
			ResultSet rr = st.executeQuery(selectQueWithBranch(qq, branch_id));
			if (rr.next()) {
				amt = rr.getDouble("sum(maturity_value)");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return amt;

	}
	

	// total collection as principal, interest or full amount, on the given connection
	public double dailyEmiCollectionBetweenDate(int branch_id, Date stdt, Date endt, String payment_mode,
			String amountType,Connection conn,String bank) {

		double amt = 0;

		String dt = sdfForDb.format(stdt);
		String et = sdfForDb.format(endt);

		String qq = "";
		ArrayList<ReportListForm> list = new ArrayList<ReportListForm>();
		try {
			boolean bankFilter = false;
			// "both" drops the mode filter. Any mode other than cash and both counts every
			// non-cash, non-Transfer payment, optionally for one bank.
			if (payment_mode.equals("cash")) {
				qq = "select sum(amount), sum(interestAmount) from loanpayment where pay_date>='" + dt + "' and pay_date<='" + et + "' "
						+ "and receipt_status='approved' and chequeStatus='cleared' and "
						+ "pay_mode='cash' and transfer_to_bank='N/A' ";
			} else if(payment_mode.equals("both")){
				qq = "select sum(amount), sum(interestAmount) from loanpayment where pay_date>='" + dt + "' and pay_date<='" + et + "' "
						+ "and receipt_status='approved' and chequeStatus='cleared' ";
			}else{
				qq = "select sum(amount), sum(interestAmount) from loanpayment where pay_date>='" + dt + "' and pay_date<='" + et + "' "
						+ "and receipt_status='approved' and chequeStatus='cleared' and "
						+ "pay_mode not in ('cash','Transfer') ";
				if(!(bank.equalsIgnoreCase("All"))){
					qq = qq + " and transfer_to_bank = ? ";
					bankFilter = true;
				}
			}
			System.out.println("noob:"+selectQueWithBranch(qq, branch_id));
			// Runs on the caller's connection, which is left open here.
			PreparedStatement st = conn.prepareStatement(selectQueWithBranch(qq, branch_id));
			if (bankFilter) {
				st.setString(1, bank);
			}
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				if(amountType.equalsIgnoreCase("Principal")){
					// Principal is the total minus the interest part; 1000 collected with 150
					// interest gives 850.
					amt = rr.getDouble("sum(amount)") - rr.getDouble("sum(interestAmount)");
				} else if(amountType.equalsIgnoreCase("Interest")){
					amt = rr.getDouble("sum(interestAmount)");
				} else {
					amt = rr.getDouble("sum(amount)");
					System.out.println(amt);
				}
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return amt;

	}
	
	
	/**
	 * Returns false when add_loan_closer has a row for the loan, and true when it has none or the
	 * lookup fails.
	 */
	@SuppressWarnings("resource")
	private boolean checkLoanCloser(String loan_no){
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			PreparedStatement st = conn.prepareStatement("select * from add_loan_closer where loan_no=? ");
			st.setString(1, loan_no);
			ResultSet rr = st.executeQuery();
			if (rr.next()) {
				return false;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return true;
	}

	/**
	 * Items come from all dates. Cash and bank amounts are then summed for the range, one lookup
	 * each per item. A branch_id of -1 lists items from every branch.
	 */
	public ArrayList<UserInfo> tempIncomeListForCashBook(int branch_id, String stdt, String endt,
			ArrayList<UserInfo> list, Connection conn,String bank) {
		// from income table
		try {
			Statement st = conn.createStatement();
			String qq = "select item from income_table ";
			if (branch_id!=-1) {
				qq = qq + " where branch_id='" + branch_id + "' ";
			}
			qq = qq + " group by item";
			ResultSet rs = st.executeQuery(qq);
			while(rs.next()){
				UserInfo dt= new UserInfo();
				dt.setStatus(rs.getString("item"));
				// The cash lookup is given an empty bank name. Only the bank lookup gets the
				// chosen bank.
				dt.setCashInAmount(incomeAmountBetweenDateItemWise(branch_id,rs.getString("item") ,"cash",conn, stdt, endt, ""));
				dt.setBankInAmount(incomeAmountBetweenDateItemWise(branch_id,rs.getString("item") ,"bank",conn, stdt, endt,bank));
				dt.setTotalAmount(dt.getCashInAmount()+dt.getBankInAmount());
				// Items with no amount in the range are left out.
				if(dt.getTotalAmount()>0) {
					list.add(dt);
				}
			}
			return list;
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		// Reached only after an exception, with any rows already added.
		return list;
	}

}
