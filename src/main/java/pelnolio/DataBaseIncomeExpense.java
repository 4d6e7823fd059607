/*
 * Reads and writes the accounting tables over JDBC: income, expense, fixed-deposit income and
 * expense, bank current-asset movements, FDR interest and promotor capital, plus the group_head
 * category list and bank dropdowns. Some methods use a Connection passed in by the caller and
 * leave it open. Others open their own through DataBaseConnection.JAVAConnection() and close it
 * before returning. After every insert, update or delete that changes at least one row, the
 * statement's toString text goes to db.dataInsertInQueryTable on the same connection. On any
 * exception the stack trace is printed and the method returns 0, false, "" or the rows gathered so
 * far.
 */
package pelnolio;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.model.SelectItem;

import main_package.DataBaseConnection;
import main_package.DataBaseMethods;

/**
 * Keeps no per-call state: the date formatter and the DataBaseMethods helper are the only fields
 * read, and all are reused by every method.
 */
public class DataBaseIncomeExpense implements Serializable {
	
	
	DecimalFormat decObj = new DecimalFormat("##.##");
	/**
	 * Turns dates into display strings with a two-digit day, a two-digit month and a four-digit
	 * year, separated by slashes. The list methods use it to fill the str*Date fields of
	 * IncomeList.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Shared helper that records executed statements, looks up bank and applicant names, and
	 * answers the data-freezing check the list methods run on each row.
	 */
	DataBaseMethods db=new DataBaseMethods();
	
	// Appends the branch filter unless branchId is -1
	public String selectQueWithBranch(String selectQue, int branchId)
	{
		// Example: "select * from fdr_interest where fdr=?" with branchId 3 becomes "... where
		// fdr=? and branch_id='3'"; with -1 it comes back unchanged, so -1 means every branch.
		if (branchId!=-1)
		{
			// The test is a case-sensitive substring match anywhere in the query, so only a
			// lowercase where already present makes it append "and" rather than a second "where".
			if(selectQue.contains("where")){
				selectQue+=" and branch_id='"+branchId+"'";
			}else{
				selectQue+=" where branch_id='"+branchId+"'";
			}
		}
		
		// Prints the final SQL to standard output on every call, including update statements
		// passed through here.
		System.out.println(selectQue);
		return selectQue;
		
	}
	

	/**
	 * Inserts a category into group_head with group_type fixed to 'Un-Reserved'. The return value
	 * is the affected-row count from executeUpdate (1 on success, 0 on failure), not a generated
	 * key. The caller owns conn, which is not closed here.
	 */
	public int addCategory(String categoryName, String categoryType, Connection conn) {
		int id = 0;	
		PreparedStatement stmt=null;
		try {
			String insQuery = "insert into group_head(group_head_name, group_head_type, group_type) values(?,?, 'Un-Reserved')";
			stmt = conn.prepareStatement(insQuery);
			stmt.setString(1, categoryName);
			stmt.setString(2, categoryType);
			id = stmt.executeUpdate();
			
			// The statement is logged only when a row was actually inserted, so a failed insert
			// leaves no log entry.
			if (id>0)
			{
		db.dataInsertInQueryTable(stmt+"", conn);
			}
			 
		} catch (Exception e) {
			e.printStackTrace();

		}finally {
 			try {
 				if(stmt!=null)
 					stmt.close();
			} catch (Exception e) {
				
			}
		}
		return id;
	}

	/**
	 * Returns every group_head row in the order the database yields them, numbered from 1 in sNo
	 * for display. A failure part-way returns the rows read so far.
	 */
	public ArrayList<CategoryInfo> allCategoryList(Connection conn) {
		int dataTableSerial = 1;
		ArrayList<CategoryInfo> list = new ArrayList<>();
		
		Statement stmt = null;
		ResultSet rs = null;
		try {

			stmt = conn.createStatement();
			String selectQuery = "select * from group_head";

			rs = stmt.executeQuery(selectQuery);
			while (rs.next()) {
				CategoryInfo ci = new CategoryInfo();
				ci.setsNo(dataTableSerial++);
				ci.setcName(rs.getString("group_head_name"));
				ci.setcType(rs.getString("group_head_type"));
				ci.setGroupType(rs.getString("group_type"));
				list.add(ci);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			
			try {
				if(stmt!=null)
					stmt.close();
				if(rs!=null)
				rs.close();
			} catch (Exception e) {
				
			}
		}
		return list;
	}

	/**
	 * True when at least one group_head row has exactly this name and this type. The same name
	 * with a different type is not a duplicate. If the query fails the result stays false, which
	 * callers will read as "not a duplicate".
	 */
	public boolean categoryDuplicacy(String categoryName, String categoryType, Connection conn) {
		boolean is_duplicate = false;
		 
		PreparedStatement stmt = null;
		ResultSet rs = null;
		try {
			String selectQuery = "select * from group_head where group_head_name=? and group_head_type=? ";
			stmt = conn.prepareStatement(selectQuery);
			stmt.setString(1, categoryName);
			stmt.setString(2, categoryType);

			rs = stmt.executeQuery();
			if (rs.next()) {
				is_duplicate = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(stmt!=null)
					stmt.close();
				if(rs!=null)
				rs.close();
			} catch (Exception e) {
				
			}
		}
		return is_duplicate;
	}

	/**
	 * Inserts one income_table row over its own connection and returns the affected-row count (1
	 * on success, 0 on any failure). Every parameter maps to one placeholder in the order listed
	 * in insertQuery.
	 */
	public int addIncome(int branchId, Date incomeDate, String category, String paymentMode, String amount, String chequeNo,
			String branch, String bankName, Date chequeDate, String description, String itemName, double oldAmount,
			String transferBank, String noOfItem, double discount, String loanNo, String loan_type, String voucher_no, String faId
			, int item_rate, String status, String Dsa_code) {
		int result = 0;
		String chequeStatus="";
		
		
		if (paymentMode.equalsIgnoreCase("Cash") || paymentMode.equalsIgnoreCase("Transfer")) {
			chequeStatus = "cleared";
		} else {
			chequeStatus = "uncleared";
		}
		// A missing cheque date stays null and is stored as SQL NULL in chq_dd_date.
		Timestamp chdate = null;
		if (chequeDate != null) {
			chdate = new Timestamp(chequeDate.getTime());
		}

		String insertQuery = "insert into income_table(income_date,category,payment_mode,amount,chq_dd_no,chq_dd_date,"
				+ "bank_name,bank_branch, description,item,old_amount,transfer_to_bank,chequeStatus, no_of_item"
				+ ",loan_no,loan_type,discount, voucher_no, fa_purchase_id, item_rate, status,branch_id,dsa_code) "
				+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		System.out.println(insertQuery+"knk");
		// Try-with-resources closes the connection on return or on an exception.
		try(Connection conn = DataBaseConnection.JAVAConnection();){
			PreparedStatement ps=conn.prepareStatement(insertQuery);
			
			// incomeDate must not be null; a null here throws, which is caught, and 0 is returned
			// with nothing inserted.
			ps.setTimestamp(1, new Timestamp(incomeDate.getTime()));
			ps.setString(2, category);
			ps.setString(3, paymentMode);
			// The amount goes in as a string, so the database does any numeric conversion.
			ps.setString(4, amount);
			ps.setString(5,chequeNo);
			ps.setTimestamp(6, chdate);
			ps.setString(7, bankName);
			ps.setString(8, branch);
			ps.setString(9, description);
			ps.setString(10, itemName);
			ps.setDouble(11, oldAmount);
			ps.setString(12, transferBank);
			ps.setString(13, "cleared");
			ps.setString(14, noOfItem);			
			ps.setString(15, loanNo);			
			ps.setString(16, loan_type);			
			ps.setDouble(17, discount);
			ps.setString(18, voucher_no); 
			ps.setString(19, faId);
			ps.setInt(20, item_rate);
			ps.setString(21, status);
			ps.setInt(22, branchId);
			ps.setString(23, Dsa_code);

			result = ps.executeUpdate();
			if (result>0) {
				db.dataInsertInQueryTable(ps+"", conn);
			}   
		
		
	}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	

	/**
	 * Inserts one expense_table row over its own connection and returns the affected-row count.
	 * The payment mode sets chequeStatus, and only rows marked cleared later appear in
	 * allExpenseAndAssetsList.
	 */
	public int addExpense(int branchId, Date expenseDate, String category, String paymentMode, String amount, String chequeNo,
			String branch, String bankName, Date chequeDate, String description, String itemName, String noOfItem, 
			String voucherNo, int item_rate, String otherTableId, String loanNo, String loan_type) {
		int result = 0;
		String chequeStatus="";
		// Cash and Transfer count as cleared and overwrite bankName with "N/A". Bank Deduction is
		// cleared but keeps the bank. Any other mode, such as a cheque, is stored as uncleared.
		// The comparison ignores case.
		if (paymentMode.equalsIgnoreCase("Cash") || paymentMode.equalsIgnoreCase("Transfer")) {
			chequeStatus = "cleared";
			bankName="N/A";
		} else if(paymentMode.equalsIgnoreCase("Bank Deduction")) {
			chequeStatus = "cleared";
		} else {
			chequeStatus = "uncleared";
		}
		Timestamp chdate = null;
		if (chequeDate != null) {
			chdate = new Timestamp(chequeDate.getTime());
		}

		// No status column is set, so the stored status is whatever the table supplies; the list
		// queries keep only rows whose status is 'active'.
		String insertQuery = "insert into expense_table(expense_date,category,payment_mode,amount,chq_dd_no,"
				+ "chq_dd_date,bank_name,bank_branch, description,item,chequeStatus, no_of_item,voucher_no,"
				+ " item_rate, other_table_id,branch_id,loan_no,loan_type)"
				+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		
		try(Connection conn = DataBaseConnection.JAVAConnection();){
			PreparedStatement ps=conn.prepareStatement(insertQuery);
			ps.setTimestamp(1, new Timestamp(expenseDate.getTime()));
			ps.setString(2, category);
			ps.setString(3, paymentMode);
			ps.setString(4, amount);
			ps.setString(5, chequeNo);
			ps.setTimestamp(6, chdate);
			ps.setString(7, bankName);
			ps.setString(8, branch);
			ps.setString(9, description);
			ps.setString(10, itemName);
			ps.setString(11, chequeStatus);
			ps.setString(12, noOfItem);
			ps.setString(13, voucherNo);
			ps.setInt(14, item_rate);
			ps.setString(15, otherTableId);
			ps.setInt(16, branchId);
			ps.setString(17, loanNo);
			ps.setString(18, loan_type);

			result = ps.executeUpdate();
			if (result>0) {
				db.dataInsertInQueryTable(ps+"", conn);
			}
			
		}catch (Exception e) {
			e.printStackTrace();
		} 
		return result;
	}

	/**
	 * Lists cleared, active income rows for one branch, newest first. The date range is applied
	 * only when both bounds are given. Unlike selectQueWithBranch, the branch filter is always
	 * added here, so -1 matches only rows stored with branch_id -1.
	 */
	public ArrayList<IncomeList> allIncomeList(int branchId, Date dateFrom, Date dateTo, Connection conn) {
		int dataTableSerial=1;
		Statement stmt=null;
		ResultSet rs=null;
		ArrayList<IncomeList> list=new ArrayList<IncomeList>();
		
		try {
		
		
			String selectQue="select * from income_table where chequeStatus='cleared' and status='active' ";
			stmt=conn.createStatement();
			String fromDate="",toDate="";
			
			if(dateFrom!=null && dateTo!=null){
				 // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f...", so its first ten
				 // characters are the calendar date used as a SQL literal. between includes both
				 // end values.
				 fromDate=String.valueOf(new Timestamp(dateFrom.getTime())).substring(0,10);
				 toDate=String.valueOf(new Timestamp(dateTo.getTime())).substring(0,10);
				selectQue+=" and income_date between '"+fromDate+"' and '"+toDate+"'";
			}
			
			selectQue+=" and branch_id='"+branchId+"'  order by income_date desc";
			
			rs=stmt.executeQuery(selectQue);
			while(rs.next()){
				IncomeList inList=new IncomeList();

				inList.setsNo(dataTableSerial++);
				inList.setId(rs.getString("id"));
				inList.setStrIncomeDate(dateObj.format(rs.getDate("income_date")));
				inList.setIncomeDate(rs.getDate("income_date"));
				inList.setCategory(rs.getString("category"));
				// With no loan number, the label is item, " - " and the loan_no value. With a loan
				// number, the applicant name is added by mapping loan number to share-holder
				// number and that to a name, two helper lookups per row.
				if(rs.getString("loan_no")==null ||  rs.getString("loan_no").trim().equalsIgnoreCase("")){
					inList.setItem_name(rs.getString("item")+" - "+rs.getString("loan_no"));
				}else{
					inList.setItem_name(rs.getString("item")+" - "+rs.getString("loan_no")+" - "+db.applicantNameByShareHolderNo(db.shareHolderNoByLoanNo(rs.getString("loan_no")), conn));
				}
				// categoryId receives the same category column value as category.
				inList.setCategoryId(rs.getString("category"));
				inList.setAmount(rs.getDouble("amount"));
				inList.setOldAmount(rs.getDouble("old_amount"));
				inList.setDescription(rs.getString("description"));
				inList.setPaymentMode(rs.getString("payment_mode"));
				inList.setChequeNo(rs.getString("chq_dd_no"));
				inList.setBankBranch(rs.getString("bank_branch"));
				inList.setBankName(rs.getString("bank_name"));
				inList.setTransferBank(rs.getString("transfer_to_bank"));
				// transfer_to_bank holds a bank id; the readable name is looked up for each row,
				// while the raw id is kept in transferBank.
				inList.setTransferToBankName(db.bankNameById(rs.getString("transfer_to_bank")));
				inList.setChqDate(rs.getTimestamp("chq_dd_date"));
				inList.setDisable(true);
				if(rs.getTimestamp("chq_dd_date")!=null){
					inList.setStrChqDate(dateObj.format(rs.getTimestamp("chq_dd_date")));
				}else{
					inList.setStrChqDate("");
				}
				// A null voucher number is shown as "0" so the field is never null.
				if(rs.getString("voucher_no")==null)
					{
						inList.setVoucherNo("0");
					}
				else
					{
						inList.setVoucherNo(rs.getString("voucher_no"));
					}
				// The freezing check depends only on the branch and the selected session, so each
				// row gets the same answer, but it is queried again for every row.
				inList.setDisableForFreezingData(db.checkDataFreezing(branchId, DataBaseMethods.selectedSessionDetail(), conn));
				list.add(inList);
				}
				  

			}catch(Exception e){
				e.printStackTrace();
		}
		return list;
	}

	/**
	 * Lists cleared, active expense rows of one category for one branch, oldest first. The item
	 * filter is applied unless itemOldName equals "all", ignoring case. itemOldName must not be
	 * null, or the exception is caught and an empty list is returned.
	 */
	public ArrayList<IncomeList> allExpenseAndAssetsList(int branchId, Date selectedFromDate, Date selectedToDate, String category, 
			String itemOldName, Connection conn) {
		System.out.println("branchId="+branchId+", startDate="+selectedFromDate+", endDate="+selectedToDate+", searchType="+category+", searchCategory="+itemOldName);
		int dataTableSerial = 1;
		ArrayList<IncomeList> expenseList = new ArrayList<IncomeList>();
		PreparedStatement stmt=null;
		ResultSet rs=null;
		try {
		
			// category is always placeholder 1. The date range and branch are concatenated into
			// the text rather than bound, so the optional item placeholder is always index 2.
			String selectQue="select * from expense_table where status='active' and chequeStatus='cleared' and category=? ";
		
			String fromDate="",toDate="";
			if(selectedFromDate!=null && selectedToDate!=null){
				 fromDate=String.valueOf(new Timestamp(selectedFromDate.getTime())).substring(0,10);
				 toDate=String.valueOf(new Timestamp(selectedToDate.getTime())).substring(0,10);
				
				 // Both bounds are inclusive, written as >= and <= on the date-only strings built
				 // just above.
				 selectQue+=" and expense_date >= '"+fromDate+"' and expense_date<='"+toDate+"'";
			}
			// The flag is computed once so that adding the clause and binding its value stay in
			// step; binding without the clause would fail with an invalid parameter index.
			boolean filterByItem=!itemOldName.equalsIgnoreCase("all");
			if(filterByItem){
				selectQue+=" and item=? ";
			}
			selectQue+=" and branch_id='"+branchId+"' order by expense_date";
			
			stmt=conn.prepareStatement(selectQue);
			stmt.setString(1, category);
			if(filterByItem){
				stmt.setString(2, itemOldName);
			}
			rs=stmt.executeQuery();
			
			while(rs.next()){
				IncomeList inList=new IncomeList();
				
				inList.setsNo(dataTableSerial++);
				inList.setId(rs.getString("id"));
				inList.setStrIncomeDate(dateObj.format(rs.getDate("expense_date")));
				inList.setIncomeDate(rs.getDate("expense_date"));
				inList.setCategory(rs.getString("category"));
				inList.setAmount(rs.getDouble("amount"));
				inList.setItem_name(rs.getString("item"));
				inList.setDescription(rs.getString("description"));
				inList.setPaymentMode(rs.getString("payment_mode"));
				inList.setChequeNo(rs.getString("chq_dd_no"));
				if(rs.getString("voucher_no")==null)
				{
					inList.setVoucherNo("0");
				}
		else
				{
					inList.setVoucherNo(rs.getString("voucher_no"));
				}
				
				inList.setBankBranch(rs.getString("bank_branch"));
				// The bank_name column holds a bank id: the raw value goes to bankId and the
				// looked-up name to bankName.
				inList.setBankId(rs.getString("bank_name"));
				inList.setBankName(db.bankNameById(rs.getString("bank_name")));
				inList.setChqDate(rs.getTimestamp("chq_dd_date"));
				if(rs.getTimestamp("chq_dd_date")!=null){
					inList.setStrChqDate(dateObj.format(rs.getTimestamp("chq_dd_date")));
				}else{
					inList.setStrChqDate("");
				}
				// entry_date is passed on as the raw string the driver returns, without
				// formatting.
				inList.setStrEntryTime(rs.getString("entry_date"));
				inList.setDisable(true);	
				inList.setDisableForFreezingData(db.checkDataFreezing(branchId, DataBaseMethods.selectedSessionDetail(), conn));
				expenseList.add(inList);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			try {
				if(stmt!=null)
					stmt.close();
				if(rs!=null)
					rs.close();
			} catch (Exception e) {}
		}
		return expenseList;
	}

	/**
	 * Finds the category name for an id whose type is either the given type or 'both', on its own
	 * connection. Returns "" when no row matches or the query fails.
	 */
	public String categoryNameById(String categoryId, String categoryType) {
		String categoryName="";
		PreparedStatement stmt=null;
		ResultSet rs=null;
		try(Connection conn = DataBaseConnection.JAVAConnection();) {
			
			String selectQue="select * from income_expanse_category where id=? and type in (?,'both')";
			stmt= conn.prepareStatement(selectQue);
			stmt.setString(1, categoryId);
			stmt.setString(2, categoryType);
			rs=stmt.executeQuery();
			if(rs.next()){
				categoryName=rs.getString("category_name");
			}
		}catch (Exception e) {
				e.printStackTrace();
		}
		return categoryName;
	}

	/**
	 * Removes the income row for good. The result is the row count, 0 if the id matched nothing.
	 */
	public int deleteIncome(IncomeList selectedIncome) {
		int result=0;

		try(Connection conn = DataBaseConnection.JAVAConnection();) {
			String deleteQue="delete from income_table where id=?";
			PreparedStatement stmt=conn.prepareStatement(deleteQue);
			stmt.setString(1, selectedIncome.getId());
			result=stmt.executeUpdate();
			if (result>0) {
				db.dataInsertInQueryTable(stmt+"", conn);
			}

		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Marks the row as deleted rather than removing it. allExpenseAndAssetsList keeps only status
	 * 'active', so the row disappears from that list while staying in the table.
	 */
	public int deleteExpense(IncomeList selectedIncome) {
		int result=0;

		try(Connection conn = DataBaseConnection.JAVAConnection();) {
			
			String deleteExpQue="update expense_table set status='deleted' where id=?";
			PreparedStatement stmt=conn.prepareStatement(deleteExpQue);
			stmt.setString(1, selectedIncome.getId());
			result=stmt.executeUpdate();
			if (result>0) {
				db.dataInsertInQueryTable(stmt+"", conn);
			} 
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Inserts a fixed-deposit income row over its own connection and returns the affected-row
	 * count. Only the exact string "Cash" (case-sensitive) is stored as cleared; everything else
	 * is uncleared and so is left out of allFixedDepositIncomeList.
	 */
	public int addFixedDepositIncome(int branchId, Date selectedDate, String fixedDepositAmount,
			String fixedDepositBank, String accountNo, String rate, String time, String address, String fdr_no,
			double oldAmount, String paymentMode, String accNo, String bankBranch, String bankName, Date chequeDate,
			String transferBank){
		int result = 0;
String chequeStatus = "";
		
		if (paymentMode.equals("Cash")) {
			chequeStatus = "cleared";
		} else {
			chequeStatus = "uncleared";
		}
		Timestamp chdate = null;
		if (chequeDate != null) {
			chdate = new Timestamp(chequeDate.getTime());
		}
		// Parameters are bound by position in the order of this column list, so adding a column
		// means renumbering every later setter.
		String insertQue="insert into fixed_deposit_income(amount, bank, account_no, rate, time, address, date,"
				+ "fdr_no,old_amount, paymentMode, bankName, bankBranch, chequeNo, chequeDate, transfer_to_bank, chequeStatus, branch_id)"
				+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		try(Connection conn = DataBaseConnection.JAVAConnection();) {
			
			PreparedStatement ps=conn.prepareStatement(insertQue);
			ps.setString(1, fixedDepositAmount);
			ps.setString(2, fixedDepositBank);
			ps.setString(3, accountNo);
			ps.setString(4,rate);
			ps.setString(5, time);
			ps.setString(6,address);
			ps.setTimestamp(7, new Timestamp(selectedDate.getTime()));
			ps.setString(8, fdr_no);
			ps.setDouble(9, oldAmount);
			ps.setString(10, paymentMode);
			ps.setString(11, accNo);
			ps.setString(12, bankBranch);
			ps.setString(13, bankName);
			ps.setTimestamp(14, chdate);
			ps.setString(15, transferBank);
			ps.setString(16, chequeStatus);
			ps.setInt(17, branchId);
			
			result = ps.executeUpdate();
			if (result>0) {
				db.dataInsertInQueryTable(ps+"", conn);
			} 
			

		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Lists cleared fixed-deposit income for one branch, oldest first, with an optional inclusive
	 * date range. There is no status filter, so rows are listed whatever their status.
	 */
	public ArrayList<IncomeList> allFixedDepositIncomeList(int branchId, Date incomeDateFrom, Date incomeDateTo, Connection conn) {
		Statement stmt=null;
		ResultSet rs=null;
		
		int dataTableSerial=1;
		ArrayList<IncomeList> list=new ArrayList<IncomeList>();
		
		try {
		
			// fixed deposit income list select query
			String selectQue="select * from fixed_deposit_income where chequeStatus='cleared' ";
			stmt=conn.createStatement();
			String fromDate="",toDate="";
			
			if(incomeDateFrom!=null && incomeDateTo!=null){
				 fromDate=String.valueOf(new Timestamp(incomeDateFrom.getTime())).substring(0,10);
				 toDate=String.valueOf(new Timestamp(incomeDateTo.getTime())).substring(0,10);
				selectQue+=" and date between '"+fromDate+"' and '"+toDate+"'";
			}
			selectQue+=" and branch_id='"+branchId+"' order by date";
			rs=stmt.executeQuery(selectQue);
			while(rs.next()){
				IncomeList inList=new IncomeList();
				
				inList.setsNo(dataTableSerial++);
				inList.setId(rs.getString("id"));
				inList.setStrIncomeDate(dateObj.format(rs.getDate("date")));
				inList.setIncomeDate(rs.getDate("date"));
				inList.setFdr_no(rs.getString("fdr_no"));
				inList.setOldAmount(rs.getDouble("old_amount"));
				inList.setAmount(rs.getDouble("amount"));
				inList.setAddress(rs.getString("address"));
				inList.setAccountNo(rs.getString("account_no"));
				inList.setRate(rs.getString("rate"));
				inList.setTime(rs.getString("time"));
				// The bank column is shown as stored, while transfer_to_bank is converted from id
				// to name.
				inList.setBankName(rs.getString("bank")); 
				inList.setTransferBank(rs.getString("transfer_to_bank"));
				inList.setTransferToBankName(db.bankNameById(rs.getString("transfer_to_bank"))); 
				inList.setDisable(true);
				inList.setDisableForFreezingData(db.checkDataFreezing(branchId, DataBaseMethods.selectedSessionDetail(), conn));
				list.add(inList);
				}

			}catch(Exception e){
				e.printStackTrace();
			}finally {
				try {
					if(stmt!=null)
						stmt.close();
					if(rs!=null)
						rs.close();
				} catch (Exception e) {
				}
			}
		return list;
	}

	/**
	 * Permanently deletes the fixed-deposit income row on the caller's connection, which stays
	 * open. Returns the deleted-row count.
	 */
	public int deleteFixedDepositIncome(IncomeList selectedIncome, Connection conn) {
		int result=0;
		PreparedStatement stmt=null;
		try {

			 
			String deleteIncomeQue="delete from fixed_deposit_income where id=?";
			stmt=conn.prepareStatement(deleteIncomeQue);
			stmt.setString(1, selectedIncome.getId());
			result=stmt.executeUpdate();
			if (result>0) {
				db.dataInsertInQueryTable(stmt+"", conn);
			} 

		}catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(stmt!=null)
					stmt.close();
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Inserts a fixed-deposit expense on the caller's connection. itemName is bound to the fdr_no
	 * column. Cash clears the row and sets bankName to "N/A", Bank Deduction clears it, and
	 * anything else, including Transfer, is uncleared, unlike addExpense.
	 */
	public int addFixedDepositExpense(int branchId, Date transactionDate, String fixedDepositAmount, String fixedDepositBank,
			String accountNo, String rate, String time, String address, String itemName, String paymentMode,
			String accNo, String bankBranch, String bankName, Date chequeDate, Connection conn) {
		int id = 0;
		PreparedStatement ps = null;
		String chequeStatus="";
		
		Timestamp chdate = null;
		if (chequeDate != null) {
			chdate = new Timestamp(chequeDate.getTime());
		}
		if (paymentMode.equalsIgnoreCase("Cash")) {
			chequeStatus = "cleared";
			bankName="N/A";
		} else if(paymentMode.equalsIgnoreCase("Bank Deduction")) {
			chequeStatus = "cleared";
		} else {
			chequeStatus = "uncleared";
		}
		
		
		String insertQuery = "insert into fixed_deposit_expense(amount, bank, account_no, rate, time, address, date, fdr_no, "
				+ "paymentMode, bankName, bankBranch, chequeNo, chequeDate, chequeStatus, branch_id)values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		try {
			
			ps = conn.prepareStatement(insertQuery);
			ps.setString(1, fixedDepositAmount);
			ps.setString(2, fixedDepositBank);
			ps.setString(3, accountNo);
			ps.setString(4,rate);
			ps.setString(5, time);
			ps.setString(6, address);
			ps.setTimestamp(7, new Timestamp(transactionDate.getTime()));
			ps.setString(8, itemName);
			ps.setString(9, paymentMode);
			ps.setString(10, accNo);
			ps.setString(11, bankBranch);
			ps.setString(12, bankName);
			ps.setTimestamp(13, chdate);
			ps.setString(14, chequeStatus);
			ps.setInt(15, branchId);

			id = ps.executeUpdate();
			if (id>0) {
				db.dataInsertInQueryTable(ps+"", conn);
			} 

		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if(ps!=null)
					ps.close();
				
			} catch (Exception e) {

			}
		}
		return id;
	}
	/**
	 * Builds dropdown items from active, cleared fixed-deposit expenses, labelled "bank-fdr_no"
	 * and keyed by row id. Passing branchId -1 lists every branch.
	 */
	public ArrayList<SelectItem> obtainFDExpenseList(int branchId){
		ArrayList<SelectItem> list=new ArrayList<SelectItem>();

		try(Connection con=DataBaseConnection.JAVAConnection();){
			Statement stmt=con.createStatement();

			String selectQue="select * from fixed_deposit_expense where status='active' and chequeStatus='cleared'";
			ResultSet rs=stmt.executeQuery(selectQueWithBranch(selectQue, branchId));


			while(rs.next()){
				SelectItem si=new SelectItem();
				si.setLabel(rs.getString("bank")+"-"+rs.getString("fdr_no"));
				si.setValue(rs.getString("id"));
				list.add(si);

			}


		}catch(Exception e){
			e.printStackTrace();
		}
		return list;   
	}
	/**
	 * Loads the active fixed-deposit expense rows with the given id; the list is empty when the
	 * row is inactive or absent.
	 */
	public ArrayList<IncomeList> obtainFDExpenseInfo(String fdrId ){
		ArrayList<IncomeList> list=new ArrayList<IncomeList>();

		try(Connection con=DataBaseConnection.JAVAConnection();){
			String selectQue="select * from fixed_deposit_expense where id=? and status='active'";
			PreparedStatement stmt=con.prepareStatement(selectQue);
			stmt.setString(1, fdrId);
			ResultSet rs=stmt.executeQuery();


			while(rs.next()){
				IncomeList inList=new IncomeList();
				inList.setId(rs.getString("id"));
				inList.setFdr_no(rs.getString("fdr_no"));
				inList.setAmount(rs.getDouble("amount"));
				inList.setBankName(rs.getString("bank"));
				inList.setAccountNo(rs.getString("account_no"));
				inList.setRate(rs.getString("rate"));
				inList.setTime(rs.getString("time"));
				inList.setAddress(rs.getString("address"));
				inList.setExpenseDate(rs.getDate("date"));
				// A null date throws here; the exception is caught and the list is returned
				// without that row.
				inList.setStrExpDate(dateObj.format(rs.getDate("date").getTime()));
				list.add(inList);

			}


		}catch(Exception e){
			e.printStackTrace();
		}
		return list;   
	}
	/**
	 * Dropdown of distinct item names from active, cleared expenses in category Fixed_Asset_Dr.
	 * The item name serves as both label and value.
	 */
	public ArrayList<SelectItem> obtainFAExpenseList(int branchId){
		ArrayList<SelectItem> list=new ArrayList<SelectItem>();

		try(Connection con=DataBaseConnection.JAVAConnection();){
			Statement stmt=con.createStatement();

			String selectQue="select DISTINCT item from expense_table where category='Fixed_Asset_Dr' and status='active' and chequeStatus='cleared'";
			ResultSet rs=stmt.executeQuery(selectQueWithBranch(selectQue, branchId));


			while(rs.next()){
				SelectItem si=new SelectItem();
				si.setLabel(rs.getString("item"));
				si.setValue(rs.getString("item"));
				list.add(si);

			}


		}catch(Exception e){
			e.printStackTrace();
		}
		return list;   
	}
	/**
	 * fdrId is bound as the item value. Category and cheque status are not filtered, so every
	 * active expense row for that item is totalled, within the branch unless branchId is -1.
	 */
	public ArrayList<IncomeList> obtainFAExpenseInfo(int branchId, String fdrId ){
		ArrayList<IncomeList> list=new ArrayList<IncomeList>();

		try(Connection con=DataBaseConnection.JAVAConnection();){
			// With no group by the query yields one aggregate row, even when nothing matches; in
			// that case the sums are NULL and getDouble reads the amount as 0.
			String selectQue="select *, sum(amount), sum(no_of_item) from expense_table where item=? and status='active'";
			PreparedStatement stmt=con.prepareStatement(selectQueWithBranch(selectQue, branchId));
			stmt.setString(1, fdrId);
			ResultSet rs=stmt.executeQuery();


			while(rs.next()){
				IncomeList inList=new IncomeList();
				inList.setAmount(rs.getDouble("sum(amount)"));
				inList.setItem_name(rs.getString("item"));
				// When the no_of_item value on the aggregate row is null the count is shown as
				// "0"; otherwise the summed count is used.
				if (rs.getString("no_of_item")==null)
					inList.setNoOfItem("0");
				else
					inList.setNoOfItem(rs.getString("sum(no_of_item)"));
				list.add(inList);

			}


		}catch(Exception e){
			e.printStackTrace();
		}
		return list;   
	}
	/**
	 * Marks one fixed-deposit expense inactive only if both the id and the fdr_no match. Returns 1
	 * when any row changed and 0 otherwise; the actual row count is not passed on.
	 */
	public int updateFixedDepositExpenseStatus(String id, String fdId) {
		int visitNo = 0;
		try(Connection con=DataBaseConnection.JAVAConnection();){
			String update="update fixed_deposit_expense set status='inactive' where id=? and fdr_no=?";
			PreparedStatement stmt = con.prepareStatement(update);
			stmt.setString(1, id);
			stmt.setString(2, fdId);
			if (stmt.executeUpdate() >= 1){
				db.dataInsertInQueryTable(stmt+"", con);
				visitNo++;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return visitNo;
	}
	/**
	 * Same pattern on expense_table: the row must match both id and item, and the result is 1 or
	 * 0.
	 */
	public int updateExpenseTableStatus(String id, String fdId) {
		int visitNo = 0;
		try(Connection con=DataBaseConnection.JAVAConnection();){
			String update="update expense_table set status='inactive' where id=? and item=?";
			PreparedStatement stmt = con.prepareStatement(update);
			stmt.setString(1, id);
			stmt.setString(2, fdId);
			if (stmt.executeUpdate() >= 1){
				db.dataInsertInQueryTable(stmt+"", con);
				visitNo++;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return visitNo;
	}
	/**
	 * Lists fixed-deposit expenses oldest first, with no status or cheque filter. Example: no
	 * dates and branch 2 give "select * from fixed_deposit_expense  where branch_id='2' order by
	 * date".
	 */
	public ArrayList<IncomeList> allFixedDepositExpenseList(int branchId, Date incomeDateFrom, Date incomeDateTo, Connection conn) {
		Statement stmt=null;
		ResultSet rs=null;
		
		int dataTableSerial=1;
		ArrayList<IncomeList> list=new ArrayList<IncomeList>();

		try {

			// fixed deposit expense list select query
			String selectQue="select * from fixed_deposit_expense ";
			stmt=conn.createStatement();
			String fromDate="",toDate="";

			if(incomeDateFrom!=null && incomeDateTo!=null){
				fromDate=String.valueOf(new Timestamp(incomeDateFrom.getTime())).substring(0,10);
				toDate=String.valueOf(new Timestamp(incomeDateTo.getTime())).substring(0,10);
				// The date clause must come before selectQueWithBranch so the helper sees "where"
				// and appends "and"; order by must come after both.
				selectQue+=" where date between '"+fromDate+"' and '"+toDate+"'";
			}

			selectQue=selectQueWithBranch(selectQue, branchId);
			selectQue+=" order by date";
			rs=stmt.executeQuery(selectQue);
			while(rs.next()){
				IncomeList inList=new IncomeList();

				inList.setsNo(dataTableSerial++);
				inList.setId(rs.getString("id"));
				inList.setStrExpDate(dateObj.format(rs.getDate("date")));
				inList.setExpenseDate(rs.getDate("date"));
				inList.setFdr_no(rs.getString("fdr_no"));
				inList.setAmount(rs.getDouble("amount"));
				inList.setAddress(rs.getString("address"));
				inList.setAccountNo(rs.getString("account_no"));
				inList.setRate(rs.getString("rate"));
				inList.setTime(rs.getString("time"));
				inList.setBankName(rs.getString("bank")); 
				inList.setPaymentMode(rs.getString("paymentMode"));
				inList.setChequeNo(rs.getString("chequeNo"));
				inList.setBankBranch(rs.getString("bankBranch"));
				// The bankName column is read as a bank id and its looked-up name goes to
				// bankNameChq, separate from the deposit bank in bankName.
				inList.setBankNameChq(db.bankNameById(rs.getString("bankName")));
				inList.setChqDate(rs.getTimestamp("chequeDate"));
				if(rs.getTimestamp("chequeDate")!=null){
					inList.setStrChqDate(dateObj.format(rs.getTimestamp("chequeDate")));
				}else{
					inList.setStrChqDate("");
				}
				inList.setDisable(true);
				inList.setDisableForFreezingData(db.checkDataFreezing(branchId, DataBaseMethods.selectedSessionDetail(), conn));
				list.add(inList);
			}

		}catch(Exception e){
			e.printStackTrace();
		}finally {
			try {
				if(stmt!=null)
					stmt.close();
				if(rs!=null)
					rs.close();
			} catch (Exception e) {
			}
		}

		return list;
	}
	
	/**
	 * Sets the row to 'inactive', which removes it from obtainFDExpenseList and
	 * obtainFDExpenseInfo because both require status 'active'.
	 */
	public int deleteFixedDepositExpense(IncomeList selectedExpense){
		int result=0;

		try(Connection conn = DataBaseConnection.JAVAConnection();){
			String deleteExpQue="update fixed_deposit_Expense set status='inactive' where id=?";
			PreparedStatement stmt=conn.prepareStatement(deleteExpQue);
			stmt.setString(1, selectedExpense.getId());
			result=stmt.executeUpdate();
			if (result>0) {
				db.dataInsertInQueryTable(stmt+"", conn);
			} 
		}catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Every bank_table row as a dropdown item labelled "name,branch,account number" and keyed by
	 * id, using the caller's connection.
	 */
	public ArrayList<SelectItem> allBankList(Connection conn){
		ArrayList<SelectItem> bankList = new ArrayList<SelectItem>();
		
		Statement stmt=null;
		ResultSet rs=null;
		try {
		stmt = conn.createStatement();
		String selectQuery = "select * from bank_table";
		rs = stmt.executeQuery(selectQuery);
		while (rs.next()) {
			SelectItem info = new SelectItem();
			info.setLabel(rs.getString("bank_name")+","+rs.getString("bank_branch")+","+rs.getString("acc_no"));
			info.setValue(rs.getString("id"));
			bankList.add(info);
		}}catch(Exception e){
			e.printStackTrace();
		
		}finally {
 			try {
 				if(stmt!=null)
 					stmt.close();
 				if(rs!=null)
 				rs.close();
			} catch (Exception e) {
				
			}
		}
		return bankList;
	}

	/**
	 * Inserts a debit_current_asset_bank row with a caller-given type on the caller's connection,
	 * and returns the affected-row count.
	 */
	public int addCurrentAssetBankDebit(int branchId, String bankName, String bankBranch, String acc_no, String address, double debitAmount, Date debit_date,
			String desc, String paymentMode, String chequeNo, Date chequeDate, String transferBank, String type, Connection conn) {
		PreparedStatement ps = null;
		Timestamp chdate =null;
		if (chequeDate != null) {
			chdate = new Timestamp(chequeDate.getTime());
		}
		int id=0;

		ResultSet rs=null;
		String insertQue = "insert into debit_current_asset_bank(bank_name, bank_branch, acc_no, address, amount, date, description, "
				+ "type,paymentMode, chequeNo, chequeDate, transfer_to_bank,branch_id)"
				+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
		try { 
			
			
			ps = conn.prepareStatement(insertQue);
			ps.setString(1, bankName);
			ps.setString(2, bankBranch);
			ps.setString(3, acc_no);
			ps.setString(4, address);
			ps.setDouble(5, debitAmount);
			ps.setTimestamp(6, new Timestamp(debit_date.getTime()));
			ps.setString(7, desc);
			ps.setString(8, type);
			ps.setString(9, paymentMode);
			ps.setString(10, chequeNo);
			ps.setTimestamp(11, chdate);
			ps.setString(12, transferBank);
			ps.setInt(13, branchId);
			
			id = ps.executeUpdate();
			if (id>0) {
				db.dataInsertInQueryTable(ps+"", conn);
			} 

		}catch(Exception e){
			e.printStackTrace();
		}finally {
 			try {
 				if(ps!=null)
 					ps.close();
 				if(rs!=null)
 					rs.close();
			} catch (Exception e) {
				
			}
		}
		return id;
	}

	/**
	 * Writes to the same table as addCurrentAssetBankDebit but on its own connection and with type
	 * fixed to the literal "withdrawl". Anything that reads this table by type must use that exact
	 * spelling.
	 */
	public int addCurrentAssetBankCredit(int branchId, String bankName, String bankBranch, String acc_no, String address, double depositAmount,
			Date depositDate, String desc, String paymentMode, String chequeNo, Date chequeDate, String transferBank) {
		int id=0;
		 PreparedStatement ps = null;
		 
		 Timestamp chdate = null;
			if (chequeDate != null) {
				chdate = new Timestamp(chequeDate.getTime());
			}
		
		String insertQue = "insert into debit_current_asset_bank(bank_name, bank_branch, acc_no, address, amount, date, description, "
				+ "type, paymentMode, chequeNo, chequeDate, transfer_to_bank,branch_id)"
				+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
		try(Connection conn = DataBaseConnection.JAVAConnection();){
			ps = conn.prepareStatement(insertQue);
			ps.setString(1, bankName);
			ps.setString(2, bankBranch);
			ps.setString(3, acc_no);
			ps.setString(4, address);
			ps.setDouble(5, depositAmount);
			ps.setTimestamp(6, new Timestamp(depositDate.getTime()));
			ps.setString(7, desc);
			ps.setString(8, "withdrawl");
			ps.setString(9, paymentMode);
			ps.setString(10, chequeNo);
			ps.setTimestamp(11, chdate);
			ps.setString(12, transferBank);
			ps.setInt(13, branchId);

			id = ps.executeUpdate();
			if (id>0) {
				db.dataInsertInQueryTable(ps+"", conn);
			} 

		}catch(Exception e){
			e.printStackTrace();
		}

		return id;
	}

	/**
	 * Records an interest amount against an FDR on its own connection. The amount is bound as a
	 * string and the date keeps its time of day through the Timestamp.
	 */
	public int addFDRInterest(int branchId, Date selectedDate, String selectedFDR, String interestAmount, String paymentMode) {
		int id=0;

		// selectedDate is dereferenced before the try, so a null date throws to the caller instead
		// of returning 0.
		Timestamp dateTime=new Timestamp(selectedDate.getTime());
		PreparedStatement s=null;
		try(Connection con=DataBaseConnection.JAVAConnection();) {
			String insertQue="insert into fdr_interest(fdr, interest, paymentMode, date, branch_id) values(?,?,?,?,?)";
			s=con.prepareStatement(insertQue);
			s.setString(1, selectedFDR);
			s.setString(2, interestAmount);
			s.setString(3, paymentMode);
			s.setTimestamp(4, dateTime);
			s.setInt(5, branchId);
			id=s.executeUpdate();
			if (id>0) {
				db.dataInsertInQueryTable(s+"", con);
			}

		}catch(Exception e){
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * Marks every interest row for this FDR inactive, scoped to the branch unless branchId is -1.
	 * The branch value is concatenated after the placeholder, so the fdr value stays at index 1.
	 */
	public void updateStatusOfFdrInterest(int branchId, String fdrSelected) {

		try(Connection con=DataBaseConnection.JAVAConnection();){
			String updateQue="update fdr_interest set status='inactive' where fdr=?";
			PreparedStatement stmt=con.prepareStatement(selectQueWithBranch(updateQue, branchId));
			stmt.setString(1, fdrSelected);
			int updateQueRow=stmt.executeUpdate();
			if (updateQueRow>0) {
				db.dataInsertInQueryTable(stmt+"", con);
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Totals no_of_item over every income row for the item, whatever its status or cheque state.
	 * The sum is read using the expression text as its column label; with no matching rows it is
	 * NULL, which getDouble returns as 0.
	 */
	public double noOfItemSale(int branchId, String oldItemName) {
		double totalNoItem = 0;
		
		try(Connection conn = DataBaseConnection.JAVAConnection();){
		String sql ="select sum(no_of_item) from income_table where item=? ";
		PreparedStatement stmt=conn.prepareStatement(selectQueWithBranch(sql, branchId));
		stmt.setString(1, oldItemName);
		ResultSet rs = stmt.executeQuery();
		if (rs.next()) {
			totalNoItem = rs.getDouble("sum(no_of_item)");
		}}catch(Exception e){
			e.printStackTrace();
		}
		return totalNoItem;
	}

	/**
	 * Inserts a promotors_capital row on the caller's connection; addOrReduced goes into the type
	 * column. Only the exact string "Cash" is stored as cleared.
	 */
	public int addPromotorCapital(int branchId, Date transactionDate, String transactionName, String paymentMode, double amount,
			String chequeNo, String branch, String bankName, Date chequeDate, String additionalInformation,
			String transferBank, String selectedPromotor, String addOrReduced, Connection conn) {
		int id = 0;	
		String chequeStatus="";
		PreparedStatement ps=null;
		
		if (paymentMode.equals("Cash")) {
			chequeStatus = "cleared";
		} else {
			chequeStatus = "uncleared";
		}
		Timestamp chdate = null;
		if (chequeDate != null) {
			chdate = new Timestamp(chequeDate.getTime());
		}
		String insertQue = "insert into promotors_capital(income_date,category,payment_mode,amount,chq_dd_no,chq_dd_date,"
				+ "bank_name,bank_branch, description,transfer_to_bank,chequeStatus, promotor_id, type, branch_id)"
				+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
				
		try {
			ps=conn.prepareStatement(insertQue);			
			ps.setTimestamp(1, new Timestamp(transactionDate.getTime()));
			ps.setString(2, transactionName);
			ps.setString(3, paymentMode);
			ps.setDouble(4, amount);
			ps.setString(5, chequeNo);
			ps.setTimestamp(6, chdate);
			ps.setString(7, bankName);
			ps.setString(8, branch);
			ps.setString(9, additionalInformation);
			ps.setString(10, transferBank);
			ps.setString(11, chequeStatus);
			ps.setString(12,  selectedPromotor);
			ps.setString(13, addOrReduced);
			ps.setInt(14, branchId);
			id = ps.executeUpdate();
			if (id>0) {
				db.dataInsertInQueryTable(ps+"", conn);
			}
			 
		} catch (Exception e) {
			e.printStackTrace();

		}finally {
 			try {
 				if(ps!=null)
 					ps.close();
			} catch (Exception e) {
				
			}
		}
		return id;
	}

	/**
	 * Inserts into return_promotors_capital, which has no type column, and compares the mode to
	 * Cash ignoring case. The connection is opened here and closed in finally.
	 */
	public int returnPromotorCapital(int branchId, Date transactionDate, String transactionName, String paymentMode, double amount,
			String chequeNo, String branch, String bankName, Date chequeDate, String additionalInformation,
			String transferBank, String selectedPromotor) {
		
		int id = 0;	
		Connection conn=null;
		PreparedStatement ps=null;
		String chequeStatus="";
		
		if (paymentMode.equalsIgnoreCase("Cash")) {
			chequeStatus = "cleared";
		} else {
			chequeStatus = "uncleared";
		}
		Timestamp chdate = null;
		if (chequeDate != null) {
			chdate = new Timestamp(chequeDate.getTime());
		}
		String insertQue = "insert into return_promotors_capital(income_date,category,payment_mode,amount,chq_dd_no,chq_dd_date,"
				+ "bank_name,bank_branch, description,transfer_to_bank,chequeStatus, promotor_id, branch_id)"
				+ "values(?,?,?,?,?,?,?,?,?,?,?,?,?)";
				
		try {
			// Opening the connection inside the try means a connection failure is caught, and
			// finally skips closing a null connection.
			conn = DataBaseConnection.JAVAConnection();
			ps=conn.prepareStatement(insertQue);			
			ps.setTimestamp(1, new Timestamp(transactionDate.getTime()));
			ps.setString(2, transactionName);
			ps.setString(3, paymentMode);
			ps.setDouble(4, amount);
			ps.setString(5, chequeNo);
			ps.setTimestamp(6, chdate);
			ps.setString(7, bankName);
			ps.setString(8, branch);
			ps.setString(9, additionalInformation);
			ps.setString(10, transferBank);
			ps.setString(11, chequeStatus);
			ps.setString(12,  selectedPromotor);
			ps.setInt(13, branchId);


			id = ps.executeUpdate();
			if (id>0) {
				db.dataInsertInQueryTable(ps+"", conn);
			}
			 

		} catch (Exception e) {
			e.printStackTrace();

		}finally {
 			try {
 				if(ps!=null)
 					ps.close();
 				if(conn!=null)
					conn.close();
			} catch (Exception e) {
				
			}
		}
		return id;
	}
}
