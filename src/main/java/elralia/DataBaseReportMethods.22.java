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
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

public class DataBaseReportMethods implements Serializable{

	
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");


	/**
	 * The first parameter is the exclusive upper bound and the second the inclusive lower bound,
	 * so the window is ssDate <= date < sDate. The other opening-balance methods bind their dates
	 * in the same order.
	 */
	public double returnAmountForOpeningBalance(int branchId,String sDate,String ssDate, Connection conn) {
		PreparedStatement st =null;
		ResultSet rr =null;
		try {
			String qq="select sum(maturity_value) from returned_amount_info where date<? and date>=? and paymentMode='Cash' ";
			st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
			st.setString(1, sDate);
			st.setString(2, ssDate);
			rr=st.executeQuery();
			// A SUM over no matching rows comes back as SQL NULL, and getDouble reads that as 0.
			// The column label must match the select expression exactly as written.
			if(rr.next())
				return rr.getDouble("sum(maturity_value)");
		}catch(Exception e) {
			// Query failures are only logged. They fall through to 0, so the caller cannot tell
			// them apart from an empty period.
			e.printStackTrace();
		}finally {
			try {
				// Closing the statement also closes its result set under JDBC. Errors while
				// closing are ignored so they cannot replace the returned value.
				if(st!=null)st.close();
				if(rr!=null)rr.close();
			}catch(Exception e) {
			}
		}
		return 0;
	}
	public double expenseForOpeningBalance(int branchId,String sDate,String ssDate, Connection conn) {
		PreparedStatement st =null;
		ResultSet rr =null;
		try {
			String qq="select sum(amount) from expense_table where expense_date<? and expense_date>=? and payment_mode='cash' and status='active' and payment_mode!='Transfer' ";
			st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
			st.setString(1, sDate);
			st.setString(2, ssDate);
			rr=st.executeQuery();
			if(rr.next())
				return rr.getDouble("sum(amount)");
		}catch(Exception e) {
			e.printStackTrace();
		}finally {

			try {
				if(st!=null)st.close();
				if(rr!=null)rr.close();
			}catch(Exception e) {
			}
		}
		return 0;
	}
	public double tdsForOpeningBalance(int branchId ,String sDate,String ssDate, Connection conn) {
		PreparedStatement st =null;
		ResultSet rr =null;
		try {
			String qq="select sum(amount) from tds_submission where expense_date<? and expense_date>=? and payment_mode='cash' ";
			st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
			st.setString(1, sDate);
			st.setString(2, ssDate);
			rr=st.executeQuery();
			if(rr.next())
				return rr.getDouble("sum(amount)");
		}catch(Exception e) {
			e.printStackTrace();
		}finally {

			try {
				if(st!=null)st.close();
				if(rr!=null)rr.close();
			}catch(Exception e) {
			}
		}
		return 0;
	}
	public double fdExpenseForOpeningBalance(int branchId ,String sDate,String bankName ,String ssDate, Connection conn) {
		PreparedStatement st =null;
		ResultSet rr =null;
		try {
			String qq="select sum(amount) from fixed_deposit_expense where date<? and date>=? and chequeStatus='cleared' and bankName=? ";
			st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
			st.setString(1, sDate);
			st.setString(2, ssDate);
			// The bank name is bound to the third placeholder, so it must stay after the two date
			// conditions in the query text.
			st.setString(3, bankName);
			rr=st.executeQuery();
			if(rr.next())
				return rr.getDouble("sum(amount)");
		}catch(Exception e) {
			e.printStackTrace();
		}finally {

			try {
				if(st!=null)st.close();
				if(rr!=null)rr.close();
			}catch(Exception e) {
			}
		}
		return 0;
	}
	public double transferAmountForOpeningBalance(int branchId ,String sDate,String bankName ,String ssDate, Connection conn) {
		PreparedStatement st =null;
		ResultSet rr =null;
		try {
			String qq="select sum(amount) from debit_current_asset_bank where type='deposited' and description not like 'Share Capital introduced by%' and date<? and date>=? and bank_name=?  ";
			st=conn.prepareStatement(qq);
			st.setString(1, sDate);
			st.setString(2, ssDate);
			st.setString(3, bankName);
			rr=st.executeQuery();
			if(rr.next())
				return rr.getDouble("sum(amount)");
		}catch(Exception e) {
			e.printStackTrace();
		}finally {

			try {
				if(st!=null)st.close();
				if(rr!=null)rr.close();
			}catch(Exception e) {
			}
		}
		return 0;
	}
	public double depositPayForOpeningBalance(int branchId ,String sDate,String ssDate , Connection conn) {
		PreparedStatement st =null;
		ResultSet rr =null;
		try {
			String qq="select sum(amount) from customer_deposit where status='approved' and chequeStatus='cleared' and  type='deposit' and date<? and  date>=?  and payment_mode='Cash' and payment_mode!='Transfer' ";
			// This uses the three-argument form that also takes the table name, unlike the other
			// opening-balance queries.
			qq=selectQueWithBranch(qq,branchId,"customer_deposit");
			st=conn.prepareStatement(qq);
			st.setString(1, sDate);
			st.setString(2, ssDate);
			rr=st.executeQuery();
			if(rr.next())
				return rr.getDouble("sum(amount)");
		}catch(Exception e) {
			e.printStackTrace();
		}finally {

			try {
				if(st!=null)st.close();
				if(rr!=null)rr.close();
			}catch(Exception e) {
			}
		}
		return 0;
	}
	public double bankToBankAmountForOpeningBalance(int branchId ,String sDate, String ssDate, Connection conn) {
		PreparedStatement st=null;
		ResultSet rr=null;
		try {
			String qq="select sum(amount) from debit_current_asset_bank where type='withdrawl' and transfer_to_bank='N/A' and date<? and date>=?  ";
			st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
			st.setString(1, sDate);
			st.setString(2, ssDate);
			rr=st.executeQuery();
			if(rr.next())
				return rr.getDouble("sum(amount)");
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(st!=null)st.close();
				if(rr!=null)rr.close();
			}catch(Exception e) {}
		}
		return 0;
	}

	public double companyAmountToBankForOpeningBalance(int branchId ,String sDate, String ssDate, Connection conn) {
		PreparedStatement st =null;
		ResultSet rr =null;
		try {
			String qq="select sum(amount) from debit_current_asset_bank where type='deposited' and description not like 'Share Capital introduced by%' and date<? and date>=?  and paymentMode='cash' ";
			st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
			st.setString(1, sDate);
			st.setString(2, ssDate);
			rr=st.executeQuery();
			if(rr.next())
				return rr.getDouble("sum(amount)");
		}catch(Exception e) {
			e.printStackTrace();
		}finally {

			try {
				if(st!=null)st.close();
				if(rr!=null)rr.close();
			}catch(Exception e) {
			}
		}
		return 0;
	}
	public double bankToBankTransferForOpeningBalance(int branchId,String sDate ,String ssDate, Connection conn) {
		PreparedStatement st =null;
		ResultSet rr =null; 
		try {
			String qq="select sum(amount) from debit_current_asset_bank where type='withdrawl' and transfer_to_bank != 'N/A' and date<? and date>=? and paymentMode='cash'  ";
			st=conn.prepareStatement(selectQueWithBranch(qq,branchId));
			st.setString(1, sDate);
			st.setString(2, ssDate);
			rr=st.executeQuery();
			if(rr.next())
				return rr.getDouble("sum(amount)");
		}catch(Exception e) {
			e.printStackTrace();
		}finally {

			try {
				if(st!=null)st.close();
				if(rr!=null)rr.close();
			}catch(Exception e) {
			}
		}
		return 0;
	}
	
	
	/**
	 * Each row holds the quantity purchased minus the quantity sold within the period, per
	 * fixed-asset item. On any failure it returns the rows built so far, which may be an empty
	 * list.
	 */
	public ArrayList<BorrowerLenderInfo> fixedAssetsReport(int branchId,  Date startDate, Date endDate , Connection conn) {
		Statement st = null;
		ResultSet rr = null;
		
		int count = 1;
		// Both bounds are inclusive in the purchase and sale queries.
		Timestamp fromTime = new Timestamp(startDate.getTime());
		Timestamp toTime = new Timestamp(endDate.getTime());
		
		ArrayList<BorrowerLenderInfo> allItems = new ArrayList<>();
		
		// opens its own connection; the conn argument is not used here
		try (Connection con = DataBaseConnection.JAVAConnection()) {
			st = con.createStatement();
			
			String qq = "select * from fixed_assets_items";
			rr = st.executeQuery(selectQueWithBranch(qq,branchId));
			while (rr.next()) {
				BorrowerLenderInfo li = new BorrowerLenderInfo();
				// Serial numbers start at 1 and follow the order in which the item rows are read.
				li.setSno(count++);
				li.setItemName(rr.getString("name"));
				li.setpQty(purchaseFixedItemQuanity(branchId,rr.getString("name"),fromTime,toTime));
				li.setsQty(saleFixedItemQuanity(branchId,rr.getString("name"),fromTime,toTime));
				// For example, 10 purchased and 3 sold in the period gives a balance of 7. Sales
				// above purchases give a negative balance.
				li.setBalance(li.getpQty()-li.getsQty());
				allItems.add(li);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(st!=null)st.close();
				if(rr!=null)rr.close();
			}catch(Exception e) {}
		}
		return allItems;
	}
	/**
	 * Each call opens its own connection, so the report runs two extra connections per item.
	 */
	private int saleFixedItemQuanity(int branchId,String itemName,Timestamp fromTime, Timestamp toTime) {
		try (Connection con = DataBaseConnection.JAVAConnection()) {
			String qq = "select sum(no_of_item) from income_table where item=? and income_date>=? and income_date<=? ";
			PreparedStatement st = con.prepareStatement(selectQueWithBranch(qq,branchId));
			st.setString(1, itemName);
			// Timestamps are bound as text in the yyyy-mm-dd hh:mm:ss.f form from
			// Timestamp.toString.
			st.setString(2, String.valueOf(fromTime));
			st.setString(3, String.valueOf(toTime));
			ResultSet rr = st.executeQuery();
			// A NULL sum, meaning no sales of the item, reads as 0 through getInt.
			if(rr.next())return rr.getInt("sum(no_of_item)");
		}catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	private int purchaseFixedItemQuanity(int branchId,String itemName,Timestamp fromTime, Timestamp toTime) {
		try (Connection con = DataBaseConnection.JAVAConnection()) {
			String qq = "select sum(no_of_item) from expense_table where item=? and expense_date>=? and expense_date<=? ";
			PreparedStatement st = con.prepareStatement(selectQueWithBranch(qq,branchId));
			st.setString(1, itemName);
			st.setString(2, String.valueOf(fromTime));
			st.setString(3, String.valueOf(toTime));
			ResultSet rr = st.executeQuery();
			if(rr.next())return rr.getInt("sum(no_of_item)");
		}catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns one row per sold item with its total cleared, active Other_Cr income between the two
	 * dates, inclusive.
	 */
	public ArrayList<BorrowerLenderInfo> saleFixedAssetsDetail(String itemName,Date startDate, Date endDate,int branchId) {
		int count = 1;
		// Only the day part is kept, so the time of day in startDate and endDate does not affect
		// the bounds.
		String sDate = sdfForDb.format(startDate);
		String eDate = sdfForDb.format(endDate);
		ArrayList<BorrowerLenderInfo> allS = new ArrayList<BorrowerLenderInfo>();
		try (Connection con= DataBaseConnection.JAVAConnection()) {
			Statement st = con.createStatement();
			String qq = "SELECT item, SUM(amount) AS totalAmount FROM income_table WHERE chequeStatus='cleared' AND category='Other_Cr' AND status='active' AND income_date >= '" + sDate + "' "+
	    		    "AND income_date <= '"+ eDate + "' ";
			// branchId -1 means all branches allowed by branchBuilder
			if(branchId==-1)qq+="AND "+new DataBaseMethods().branchBuilder()+" ";
			else qq+="AND branch_id='"+branchId+"' ";
			// GROUP BY has to be appended after every WHERE condition, including the branch
			// filter.
			qq+="GROUP BY item";
			ResultSet rr = st.executeQuery(qq);
			while (rr.next()) {
				BorrowerLenderInfo bb = new BorrowerLenderInfo();
				bb.setSno(count++);
				bb.setItemName(rr.getString("item"));
				bb.setAmountIncomeExpense(rr.getDouble("totalAmount"));
				allS.add(bb);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return allS;
	}

	
}
