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
 * Builds income and expense report rows as UserInfo objects, one list per loan type or withdrawal
 * set, all on a connection the caller supplies.
 */
public class DataBaseReportMethods implements Serializable{
	
	/**
	 * One formatter is shared by every call on this object. SimpleDateFormat is not thread-safe,
	 * so one instance should not be used by several threads at once.
	 */
	SimpleDateFormat dateObj=new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();
	// *******************************FILE CHARGE and INSURANCE FEE DETAILS START
		//********INCOME REPORT****//////
	public ArrayList<UserInfo> fileChargePrsnlLoanListForIncomeReport(int branchId,
			Date strtdt, Date enddt, String reportType, java.sql.Connection conn) {
		
		String tableField="";
		// Only the exact, case-sensitive "File Charge" picks fileCharge; any other value reads
		// insurance_fee. A null report type throws before the try.
		if(reportType.equals("File Charge")){
			tableField="fileCharge";
		}else{
			tableField="insurance_fee";
		}
		
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Timestamp stdt = null;
		Timestamp endt = null;
		Statement st = null;
		ResultSet rr = null;
		try {
			String query = "select * from personalloan INNER JOIN shareholder_info on "
					+ "personalloan.shareholderNo=shareholder_info.shareholderno where "
					+ "personalloan."+tableField+">0 ";
			st = conn.createStatement();
			// A null start date means no date filter. With a start date, the end date must also be
			// set, or the exception ends the query and an empty list is returned.
			if (strtdt != null) {
				stdt = new Timestamp(strtdt.getTime());
				endt = new Timestamp(enddt.getTime());
				// Both bounds are inclusive and use Timestamp's text form, yyyy-mm-dd hh:mm:ss.f,
				// so an end date at midnight excludes later times that day.
				query += " and personalloan.requestDate >='" + stdt
						+ "' and personalloan.requestDate <='" + endt + "'";
			}
			query = selectQueWithBranch(query, branchId, "shareholder_info");
		
			rr = st.executeQuery(query);
			while (rr.next()) {

				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("personalloan.id"));
				ll.setLoanNo(rr.getString("personalloan.loanNo"));
				ll.setAccountNo(rr.getString("personalloan.shareholderno"));
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setEntryDate(rr.getDate("personalloan.requestDate"));
				// A null request date makes format throw. The loop stops, and only the rows
				// already added are returned.
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				if(reportType.equals("File Charge")){
				ll.setAmount(rr.getDouble("personalloan.fileCharge"));
				ll.setStatus("File Charge (Personal Loan)");
				}
				else{
					ll.setAmount(rr.getDouble("personalloan.insurance_fee"));
					ll.setStatus("Insurance Fee (Personal Loan)");
				}
				// Each row runs one more query on the same connection to find its pay mode by loan
				// number.
				ll.setPayMode(db.fileChargeAndInsFeePayMode(ll.getLoanNo(), conn));
				list.add(ll);
			}
		} catch (Exception e) {
			// Any failure returns whatever rows were collected so far, which looks the same to the
			// caller as a short or empty result.
			e.printStackTrace();
		} finally {
			// Close errors are ignored. The connection belongs to the caller and is never closed
			// here.
			try{
			if (st != null) {
				st.close();
			}
			if (rr != null) {
				rr.close();
			}
			}catch (Exception e) {
				
			}
		}
		return list;
	}

	public ArrayList<UserInfo> fileChargePrprtyLoanListForIncomeReport(int branchId,Date strtdt, 
			Date enddt, String reportType, java.sql.Connection conn) {
		String tableField="";
		if(reportType.equals("File Charge")){
			tableField="fileCharge";
		}else{
			tableField="insurance_fee";
		}
		
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Timestamp stdt = null;
		Timestamp endt = null;
		Statement st = null;
		ResultSet rr = null;
		try {
			String query = "select * from propertyloan INNER JOIN shareholder_info on "
					+ "propertyloan.shareholderNo=shareholder_info.shareholderno where "
					+ "propertyloan."+tableField+">0 ";
			st = conn.createStatement();
			if (strtdt != null) {
				stdt = new Timestamp(strtdt.getTime());
				endt = new Timestamp(enddt.getTime());
				query += " and propertyloan.requestDate >='" + stdt
						+ "' and propertyloan.requestDate <='" + endt + "'";
			}
			query = selectQueWithBranch(query, branchId, "shareholder_info");
			rr = st.executeQuery(query);
			while (rr.next()) {

				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("propertyloan.id"));
				ll.setLoanNo(rr.getString("propertyloan.loanNo"));
				ll.setAccountNo(rr.getString("propertyloan.shareholderno"));
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setEntryDate(rr.getDate("propertyloan.requestDate"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				if(reportType.equals("File Charge")){
					ll.setAmount(rr.getDouble("propertyloan.fileCharge"));
					ll.setStatus("File Charge (Property Loan)");
					}
					else{
						ll.setAmount(rr.getDouble("propertyloan.insurance_fee"));
						ll.setStatus("Insurance Fee (Property Loan)");
					}
				ll.setPayMode(db.fileChargeAndInsFeePayMode(ll.getLoanNo(), conn));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try{
			if (st != null) {
				st.close();
			}
			if (rr != null) {
				rr.close();
			}
			}catch (Exception e) {
				
			}
		}
		return list;
	}

public ArrayList<UserInfo> fileChargeVhclLoanListForIncomeReport(int branchId,
	Date strtdt, Date enddt, String reportType, java.sql.Connection conn) {
		
		String tableField="";
		if(reportType.equals("File Charge")){
			tableField="fileCharge";
		}else{
			tableField="insurance_fee";
		}
		
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Timestamp stdt = null;
		Timestamp endt = null;
		Statement st = null;
		ResultSet rr = null;
		try {
			String query = "select * from vechicleloan INNER JOIN shareholder_info on "
					+ "vechicleloan.shareholderNo=shareholder_info.shareholderno where "
					+ "vechicleloan."+tableField+">0 ";
			st = conn.createStatement();
			if (strtdt != null) {
				stdt = new Timestamp(strtdt.getTime());
				endt = new Timestamp(enddt.getTime());
				query += " and vechicleloan.requestDate >='" + stdt
						+ "' and vechicleloan.requestDate <='" + endt + "'";
			}
			query = selectQueWithBranch(query, branchId, "shareholder_info");
			rr = st.executeQuery(query);
			while (rr.next()) {

				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("vechicleloan.id"));
				ll.setLoanNo(rr.getString("vechicleloan.loanNo"));
				ll.setAccountNo(rr.getString("vechicleloan.shareholderno"));
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setEntryDate(rr.getDate("vechicleloan.requestDate"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				if(reportType.equals("File Charge")){
					ll.setAmount(rr.getDouble("vechicleloan.fileCharge"));
					ll.setStatus("File Charge (Vehicle Loan)");
					}
					else{
						ll.setAmount(rr.getDouble("vechicleloan.insurance_fee"));
						ll.setStatus("Insurance Fee (Vehicle Loan)");
					}
				ll.setPayMode(db.fileChargeAndInsFeePayMode(ll.getLoanNo(), conn));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try{
			if (st != null) {
				st.close();
			}
			if (rr != null) {
				rr.close();
			}
			}catch (Exception e) {
				
			}
		}
		return list;
	}

	public ArrayList<UserInfo> fileChargeGrpLoanListForIncomeReport(int branchId,Date strtdt, 
			Date enddt, String reportType, java.sql.Connection conn) {
		
		String tableField="";
		if(reportType.equals("File Charge")){
			tableField="fileCharge";
		}else{
			tableField="insurance_fee";
		}
		
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Timestamp stdt = null;
		Timestamp endt = null;
		Statement st = null;
		ResultSet rr = null;
		try {
			// Group loans join on the team leader, so the name, mobile and account number shown
			// are the team leader's.
			String query = "select * from grouploan INNER JOIN shareholder_info on "
					+ "grouploan.teamLeader=shareholder_info.shareholderno where "
					+ "grouploan."+tableField+">0 ";
			st = conn.createStatement();
			if (strtdt != null) {
				stdt = new Timestamp(strtdt.getTime());
				endt = new Timestamp(enddt.getTime());
				query += " and grouploan.requestDate >='" + stdt
						+ "' and grouploan.requestDate <='" + endt + "'";
			}
			query = selectQueWithBranch(query, branchId, "shareholder_info");

			rr = st.executeQuery(query);
			while (rr.next()) {

				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("grouploan.id"));
				ll.setLoanNo(rr.getString("grouploan.loanNo"));
				ll.setAccountNo(rr.getString("grouploan.teamLeader"));
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setEntryDate(rr.getDate("grouploan.requestDate"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				 // group loan amounts are read from the income table by sub-loan number
				 if(reportType.equals("File Charge")){
					 // Group amounts come from the income table by sub-loan number, not from the
					 // grouploan fee column, so only active entries with a cleared cheque count.
					 ll.setAmount(findFileChargeAndInsFeeAmtFromIncomeTable("Group Loan",rr.getString("grouploan.sub_loan_no"),"File Charge", conn));
					 ll.setStatus("File Charge (Group Loan)");
				 }
				 else{
					 ll.setAmount(findFileChargeAndInsFeeAmtFromIncomeTable("Group Loan",rr.getString("grouploan.sub_loan_no"),"Insurance Fee", conn));
					 ll.setStatus("Insurance Fee (Group Loan)");
			     }
				 ll.setPayMode(db.fileChargeAndInsFeePayMode(ll.getLoanNo(), conn));
				 // Rows whose income-table amount is 0 are dropped, even when the grouploan fee
				 // column itself is above 0.
				 if(ll.getAmount()>0){
					 list.add(ll);
				 }
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try{
			if (st != null) {
				st.close();
			}
			if (rr != null) {
				rr.close();
			}
			}catch (Exception e) {
				
			}
		}
		return list;
	}
	
	
	
	
	/**
	 * Returns the income-table amount for one loan number, loan type and item (for example "File
	 * Charge").
	 */
	private double findFileChargeAndInsFeeAmtFromIncomeTable(String loanType, String loanNo,
		String item, Connection conn) {
		
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			String qq = "select amount from income_table where item=? and loan_no=? and "
					+ "loan_type=? and status='active' and "
					+ "chequeStatus='cleared'  ";
			st = conn.prepareStatement(qq);
			st.setString(1, item);
			st.setString(2, loanNo);
			st.setString(3, loanType);

			  rr = st.executeQuery();
			// Only the first matching row is read. The query has no ordering, so with several
			// matches the row returned is not fixed.
			if (rr.next()) {
				return rr.getDouble("amount");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try{
			if (st != null) {
				st.close();
			}
			if (rr != null) {
				rr.close();
			}
			}catch (Exception e) {
				
			}
		}
		// Returns 0 when no row matches or the query fails, and the caller treats 0 as "leave
		// out".
		return 0;
	}
	//************************FILE CHARGE and INSURANCE FEE DETAILS END
	//************************EXPENSE REPORT
	public ArrayList<UserInfo> withdrawlListForExpenseReport(int branchId, 
			Date strtdt, Date enddt, java.sql.Connection conn,String accountNo) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Timestamp stdt = null;
		Timestamp endt = null;

		String query = "";
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			
			// "-1" selects withdrawals of all accounts
			if(accountNo.equals("-1")){
				query="select * from customer_withdrwal INNER JOIN savingaccount on "
						+ "customer_withdrwal.account_no=savingaccount.accountNo INNER JOIN shareholder_info"
						+ " on savingaccount.shareHolderNo=shareholder_info.shareholderno where "
						+ "customer_withdrwal.status='approved'";		
			}
			else{
				query="select * from customer_withdrwal INNER JOIN savingaccount on "
						+ "customer_withdrwal.account_no=savingaccount.accountNo INNER JOIN shareholder_info"
						+ " on savingaccount.shareHolderNo=shareholder_info.shareholderno where "
						+ "customer_withdrwal.status='approved' and customer_withdrwal.account_no=? ";						
			}
			if (strtdt != null) {
				stdt = new Timestamp(strtdt.getTime());
				endt = new Timestamp(enddt.getTime());
				query += " and customer_withdrwal.date >='" + stdt
						+ "' and customer_withdrwal.date <='" + endt + "'";
			}
			// The branch filter is added inline here instead of through selectQueWithBranch,
			// comparing branch_id with the id as a quoted string.
			query += "and shareholder_info.branch_id='" + branchId + "' ";
			st = conn.prepareStatement(query);
			// Index 1 is bound only when the account-specific query with its placeholder was
			// built; both checks on "-1" must stay in step.
			if(!accountNo.equals("-1")){
				st.setString(1, accountNo);
			}
			rr = st.executeQuery();
			while (rr.next()) {

				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("customer_withdrwal.id"));
				ll.setAccountNo(rr.getString("customer_withdrwal.account_no"));
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setEntryDate(rr.getDate("customer_withdrwal.date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				// Withdrawals fill the debit amount, not the amount field used by the income rows.
				ll.setDrAmount(rr.getDouble("customer_withdrwal.amount"));
				ll.setStatus("Withdrawal");
				ll.setPayMode(rr.getString("payment_mode"));
				ll.setBank_name(rr.getString("from_bank_name"));
				ll.setChq_ddNo(rr.getString("cheque_dd_no"));
				ll.setChq_ddDate(rr.getDate("cheque_dd_date"));
				// The cheque or DD date is optional, so the formatted string stays unset when it
				// is null.
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				}

				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try{
			if (st != null) {
				st.close();
			}
			if (rr != null) {
				rr.close();
			}
			}catch (Exception e) {
				
			}
		}
		return list;
	}

	public ArrayList<UserInfo> loanAmountPrsnlLoanListForExpenseReport(int branchId,Date strtdt, 
			Date enddt, java.sql.Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Timestamp stdt = null;
		Timestamp endt = null;
		Statement st = null;
		ResultSet rr = null;
		try {
			String query = "select * from personalloan INNER JOIN shareholder_info on "
					+ "personalloan.shareholderNo=shareholder_info.shareholderno where "
					+ "personalloan.status='Approve'";
			st = conn.createStatement();
			if (strtdt != null) {
				stdt = new Timestamp(strtdt.getTime());
				endt = new Timestamp(enddt.getTime());
				query += " and personalloan.approvalDate >='" + stdt
						+ "' and personalloan.approvalDate <='" + endt + "'";
			}
			query += "and shareholder_info.branch_id='" + branchId + "' ";
			rr = st.executeQuery(query);
			while (rr.next()) {

				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("personalloan.id"));
				ll.setLoanNo(rr.getString("personalloan.loanNo"));
				ll.setAccountNo(rr.getString("personalloan.shareholderno"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setEntryDate(rr.getDate("personalloan.approvalDate"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("personalloan.loanAmount"));
				ll.setStatus("Asset-Loan Amount (Personal Loan)");
				// Pay mode is always "Cash" here; no stored value is read.
				ll.setPayMode("Cash"); 
				list.add(ll); 
									  
			  }
			 
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try{
			if (st != null) {
				st.close();
			}
			if (rr != null) {
				rr.close();
			}
			}catch (Exception e) {
				
			}
		}
		return list;
	}


}
