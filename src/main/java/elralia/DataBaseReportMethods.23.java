package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Report queries over one caller-owned Connection. No method here closes it. Each method closes
 * only its own statement and result set, and any close error is ignored.
 */
public class DataBaseReportMethods implements Serializable{

	/**
	 * Formats dates for display on report rows. Both formatters belong to the instance and are
	 * shared by every call on it, and SimpleDateFormat must not be used by two threads at once.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Dates are bound as yyyy-MM-dd strings so they compare against the date columns in calendar
	 * order.
	 */
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	
	/**
	 * Lists the expense rows for one item with both dates inclusive, numbered from 1 in the order
	 * the rows are read. A null date throws here, before the try. Any later failure is printed,
	 * and the rows read so far are returned, so the list may be empty but is never null.
	 */
	public ArrayList<BorrowerLenderInfo> purchaseFixedAssetsDetail(int branchId, String itemNameOrPhNo2, Date startDate, Date endDate, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rs = null;
		String sDate = sdfForDb.format(startDate);
		String eDate = sdfForDb.format(endDate);
		int sNo = 1;
		ArrayList<BorrowerLenderInfo> list = new ArrayList<BorrowerLenderInfo>();
		try {
			String query = "select * from expense_table where item=? and expense_date>=? and expense_date<=? ";
			// Placeholders are bound by position, so text added to the query must not put a '?'
			// ahead of the three below.
			query = selectQueWithBranch(query, branchId);
			st = conn.prepareStatement(query);
			st.setString(1, itemNameOrPhNo2);
			st.setString(2, sDate);
			st.setString(3, eDate);
			rs = st.executeQuery();
			while(rs.next()){
				
				BorrowerLenderInfo borr = new BorrowerLenderInfo();
				borr.setSno(sNo++);
				borr.setEntryDateStr(dateObj.format(rs.getDate("expense_date")));
				borr.setItemName(rs.getString("item"));
				borr.setItemRate(rs.getInt("item_rate"));
				borr.setAmount(rs.getInt("amount"));
				borr.setsQty(rs.getInt("no_of_item"));
				list.add(borr);
				
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return list;
	}
	
	/**
	 * Sums cleared, approved loan payments into the bank for the window ssDate <= pay_date <
	 * startDate, so startDate is the exclusive upper end. Both strings are bound unformatted and
	 * must already be in the column's date form.
	 */
	public double loanEmiPayForBankOpeningBalance(int branchId, String startDate, String bankName, String ssDate, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String query = "select sum(amount) from loanpayment where transfer_to_bank=? and receipt_status='approved' and chequeStatus='cleared' ";
			query += "and pay_date<? and pay_date>=? ";
			System.out.println("query is:"+query);
			query = selectQueWithBranch(query, branchId);
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			st.setString(2, startDate);
			st.setString(3, ssDate);
			rs = st.executeQuery();
			
			// A sum query gives one row, so this returns on the first pass. SUM over no rows is
			// NULL, and getDouble reads that as 0, so "no rows" and "failure" both give 0.
			while(rs.next()){
				return rs.getDouble("sum(amount)");
				}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return 0;
	}

	/**
	 * Takes no branch filter. The inner joins drop receipts whose customer or shareholder row is
	 * missing.
	 */
	public double allPayReceiptForBankOpeningBalance(String startDate, String bankName, String ssDate, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String query = "select sum(payment_receipt.amount) from payment_receipt INNER JOIN customer_info on payment_receipt.user_no=customer_info.user_no";
			query += " INNER JOIN shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno";
			query += " where payment_receipt.transfer_to_bank=? and payment_receipt.receipt_status='approved' and payment_receipt.chequeStatus='cleared' ";
			query += " and payment_receipt.date<? and payment_receipt.date>=?";
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			st.setString(2, startDate);
			st.setString(3, ssDate);
			rs = st.executeQuery();
			
			while(rs.next()){
				return rs.getDouble("sum(payment_receipt.amount)");
				}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return 0;
	}
	
	/**
	 * Counts only type 'deposit'. The joins drop deposits with no matching account or shareholder.
	 */
	public double depositForBankOpeningBalance(String startDate, String bankName, String ssDate, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String query = "select sum(customer_deposit.amount) from customer_deposit INNER JOIN savingaccount on customer_deposit.account_no=savingaccount.accountNo";
			query += " INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno";
			query += " where customer_deposit.transfer_to_bank=? and customer_deposit.status='approved' and customer_deposit.chequeStatus='cleared' and";
			query += " customer_deposit.type='deposit' and customer_deposit.date<? and customer_deposit.date>=?";
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			st.setString(2, startDate);
			st.setString(3, ssDate);
			rs = st.executeQuery();
			
			while(rs.next()){
				return rs.getDouble("sum(customer_deposit.amount)");
				}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return 0;
	}
	
	public double allIncomePayForBankOpeningBalance(int branchId, String startDate, String bankName, String ssDate, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String query = "select sum(amount) from income_table where transfer_to_bank=? and chequeStatus='cleared'";
			query += " and income_date<? and income_date>=? ";
			query = selectQueWithBranch(query, branchId);
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			st.setString(2, startDate);
			st.setString(3, ssDate);
			rs = st.executeQuery();
			
			while(rs.next()){
				return rs.getDouble("sum(amount)");
				}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return 0;
	}
	public double allFixedDepositForBankOpeningBalance(int branchId, String startDate, String bankName, String ssDate, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String query = "select sum(amount) from fixed_deposit_income where transfer_to_bank=? and chequeStatus='cleared' and date<? ";
			query += "and date>=? ";
			query = selectQueWithBranch(query, branchId);
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			st.setString(2, startDate);
			st.setString(3, ssDate);
			rs = st.executeQuery();
			
			while(rs.next()){
				return rs.getDouble("sum(amount)");
				}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return 0;
	}
	
	public double amountTransferForBankOpeningBalance(int branchId, String startDate, String bankName, String ssDate, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			// Only 'deposited' rows, leaving out share-capital entries by description prefix.
			String query = "select sum(amount) from debit_current_asset_bank where type='deposited' and description not like 'Share Capital introduced by%' ";
			query += "and bank_name=? and date<? and date>=? ";
			query = selectQueWithBranch(query, branchId);
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			st.setString(2, startDate);
			st.setString(3, ssDate);
			rs = st.executeQuery();
			
			while(rs.next()){
				return rs.getDouble("sum(amount)");
				}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return 0;
	}
	
	public double otherDepositForBankOpeningBalance(int branchId, String startDate, String bankName, String ssDate, Connection conn) {
			
			PreparedStatement st = null;
			ResultSet rs = null;
			try {
				// This set includes every 'deposited' row, share-capital ones too, so it overlaps
				// the rows summed by amountTransferForBankOpeningBalance.
				String query = "select sum(amount) from debit_current_asset_bank where type in('deposited', 'other deposit') and bank_name=?";
				query += " and date<? and date>=? ";
				query = selectQueWithBranch(query, branchId);
				st = conn.prepareStatement(query);
				st.setString(1, bankName);
				st.setString(2, startDate);
				st.setString(3, ssDate);
				rs = st.executeQuery();
				
				while(rs.next()){
					return rs.getDouble("sum(amount)");
					}
				
			}catch (Exception e) {
				e.printStackTrace();
			}finally {
				try{
					if (st != null){
						st.close();
					}
					if (rs != null){
						rs.close();
					}
				}catch (Exception e){}
			}
			return 0;
		}
	public double bankToBankTransferForBankOpeningBalance(int branchId, String startDate, String bankName, String ssDate, Connection conn) {
			
			PreparedStatement st = null;
			ResultSet rs = null;
			try {
				// Matches the receiving bank (transfer_to_bank).
				// amountTransferToCompanyForBankOpeningBalance matches the same 'withdrawl' rows
				// by bank_name instead. The type literal must match the stored spelling exactly.
				String query = "select sum(amount) from debit_current_asset_bank where type='withdrawl' and transfer_to_bank= ? and ";
				query += "date<? and date>=? ";
				query = selectQueWithBranch(query, branchId);
				st = conn.prepareStatement(query);
				st.setString(1, bankName);
				st.setString(2, startDate);
				st.setString(3, ssDate);
				rs = st.executeQuery();
				
				while(rs.next()){
					return rs.getDouble("sum(amount)");
					}
				
			}catch (Exception e) {
				e.printStackTrace();
			}finally {
				try{
					if (st != null){
						st.close();
					}
					if (rs != null){
						rs.close();
					}
				}catch (Exception e){}
			}
			return 0;
		}
	
	public double loanAmountForBankOpeningBalance(int branchId, String startDate, String bankName, String ssDate, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String query = "select sum(debit_loan.amount) from debit_loan INNER JOIN shareholder_info on debit_loan.shareholderNo=shareholder_info.shareholderno ";
			query += "where debit_loan.bankName=? and debit_loan.status='cleared' and debit_loan.date<? and debit_loan.date>=?";
			// This query joins two tables, and this form is given the debit_loan table name.
			query = selectQueWithBranch(query, branchId, "debit_loan");
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			st.setString(2, startDate);
			st.setString(3, ssDate);
			rs = st.executeQuery();
			
			while(rs.next()){
				return rs.getDouble("sum(debit_loan.amount)");
				}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return 0;
	}
	
	public double amountTransferToCompanyForBankOpeningBalance(int branchId, String startDate, String bankName, String ssDate, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String query = "select sum(amount) from debit_current_asset_bank where type='withdrawl' and bank_name=? and ";
			query += "date<? and date>=? ";
			query = selectQueWithBranch(query, branchId);
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			st.setString(2, startDate);
			st.setString(3, ssDate);
			rs = st.executeQuery();
			
			while(rs.next()){
				return rs.getDouble("sum(amount)");
				}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return 0;
	}
	
	public double allFdExpenseForBankOpeningBalance(int branchId, String startDate, String bankName, String ssDate, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rs = null;
		try {
			String query = "select sum(amount) from fixed_deposit_expense where chequeStatus='cleared' and bankName=? ";
			query += "and date<? and date>=? ";
			query = selectQueWithBranch(query, branchId);
			st = conn.prepareStatement(query);
			st.setString(1, bankName);
			st.setString(2, startDate);
			st.setString(3, ssDate);
			rs = st.executeQuery();
			while(rs.next()){
				return rs.getDouble("sum(amount)");
				}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return 0;
	}
	
	/**
	 * Unlike the opening-balance methods, both dates are inclusive here. "cash" selects only cash
	 * payments and ignores bank. Any other bankName selects non-cash payments, filtered to bank
	 * unless bank is "All" (any case). A null bankName, or a null bank on the non-cash path, is
	 * caught and gives 0.
	 */
	public double allFdExpenseForCashBook(int branchId, Date createrStartDate, Date createrEndDate, String bankName, Connection conn, String bank) {
		
		String sDate = sdfForDb.format(createrStartDate);
		String eDate = sdfForDb.format(createrEndDate);
		String query = "";
		PreparedStatement st = null;
		ResultSet rs = null;
		
		try {
			boolean filterByBank = false;
			if (bankName.equalsIgnoreCase("cash")) {
				query = "select sum(amount) from fixed_deposit_expense where chequeStatus='cleared' and paymentMode='cash' and date>=? and date<=? ";
			}else {
				// paymentMode != 'cash' is not true for NULL, so rows with no payment mode fall in
				// neither branch.
				query = "select sum(amount) from fixed_deposit_expense where chequeStatus='cleared' and paymentMode!='cash' and date>=? and date<=? ";
				if (!bank.equalsIgnoreCase("All")) {
					query += " and bankName = ? ";
					filterByBank = true;
				}
			}
			query = selectQueWithBranch(query, branchId);
			st = conn.prepareStatement(query);
			st.setString(1, sDate);
			st.setString(2, eDate);
			// Placeholder 3 exists only when the bank clause was added. Binding it otherwise makes
			// the statement fail.
			if (filterByBank) {
				st.setString(3, bank);
			}
			rs = st.executeQuery();
			
			while(rs.next()){
				return rs.getDouble("sum(amount)");
				}
			
		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try{
				if (st != null){
					st.close();
				}
				if (rs != null){
					rs.close();
				}
			}catch (Exception e){}
		}
		return 0;

	}
	
}
