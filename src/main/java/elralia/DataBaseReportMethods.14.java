package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseMethods;
import main_package.UserInfo;

/*
 * Builds report lists of payments, deposits, applicant fees and income for cash flow and
 * bank flow views, reading rows from the database and filtering them by branch and by date.
 */
public class DataBaseReportMethods implements Serializable {

	/**
	 * One formatter is shared by every method of this object. SimpleDateFormat is not thread-safe,
	 * so concurrent calls on the same instance must not share it.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	
	DataBaseMethods db = new DataBaseMethods();
	
	/**
	 * Returns approved, cleared payment receipts transferred to bankName, for one branch (or all
	 * when branchId is -1) and an optional day or range. The caller keeps ownership of conn.
	 */
	public ArrayList<UserInfo> allPayReceiptForBankFlow(int branchId,Date tdyDate,String mnth,String yr,Date strtdt,Date enddt,String bankName,Connection conn){
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		java.util.Date date = new java.util.Date();  //Getting date
		java.sql.Timestamp tdt = null;
		new Timestamp(date.getTime());
		new Timestamp(date.getTime());
		Timestamp start =null,endd = null;
		Statement st = null;
		ResultSet rr = null;
		String strt = "",end="";
		try{
			// The only placeholder is the bank at index 1. Branch and date conditions are appended
			// as text after it, so no other parameter index exists. The inner joins drop receipts
			// whose customer or shareholder row is missing.
			String query = "select * from payment_receipt INNER JOIN customer_info on payment_receipt.user_no=customer_info.user_no INNER JOIN shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where payment_receipt.transfer_to_bank=? and payment_receipt.receipt_status='approved' and payment_receipt.chequeStatus='cleared' ";
			//ForBranch
			if(branchId != -1){
				// A branchId of -1 means all branches, so no branch condition is added.
				query += "and shareholder_info.branch_id='"+branchId+"' ";
			}
				
			//For Date
					if(tdyDate != null){
						tdt = new Timestamp(tdyDate.getTime());
						// Timestamp.toString() gives "yyyy-mm-dd hh:mm:ss.f" in the JVM time zone.
						// The first 10 characters keep only the day, so the equality matches on
						// the calendar date.
						strt = String.valueOf(tdt).substring(0,10);
						query += " and payment_receipt.date ='"+strt+"'";
					}
					else if(strtdt != null && enddt != null  && ((enddt.after(strtdt))||(enddt.equals(strtdt)))){
						start = new Timestamp(strtdt.getTime());
						endd = new Timestamp(enddt.getTime());
						// Both bounds are full timestamps and both are inclusive, so the time of
						// day on strtdt and enddt decides which rows on the boundary days fall
						// inside.
						query += " and payment_receipt.date >='"+start+"' and payment_receipt.date <='"+endd+"'";
					}
				PreparedStatement ps = conn.prepareStatement(query);
				st = ps;
				ps.setString(1, bankName);
				rr = ps.executeQuery();
				while(rr.next()){
					UserInfo ll = new UserInfo();
					ll.setId(rr.getString("payment_receipt.id"));
					ll.setAccountNo(rr.getString("shareholder_info.shareholderno"));
					ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
					ll.setLoanNo(rr.getString("payment_receipt.user_no"));
					ll.setContactNo(rr.getString("shareholder_info.mobile"));
					ll.setEntryDate(rr.getDate("payment_receipt.date"));
					// A row with a null date makes format throw. The catch below then ends the
					// loop, and the rows read so far are returned.
					ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
					ll.setPenalty(rr.getDouble("payment_receipt.penalty"));
					ll.setAmount(rr.getDouble("payment_receipt.amount"));
					// The label is the scheme type followed by " Deposit", e.g. "RD" becomes "RD
					// Deposit".
					ll.setStatus(rr.getString("customer_info.scheme_type")+" Deposit");
					ll.setPayMode(rr.getString("payment_mode"));
					ll.setReceiptNo(rr.getString("receipt_no"));
					ll.setBank_name(rr.getString("bank_name"));
					ll.setChq_ddNo(rr.getString("cheque_no"));
					ll.setChq_ddDate(rr.getDate("cheque_date"));
					ll.setTransferredToBankName(db.bankNameById(rr.getString("payment_receipt.transfer_to_bank")));
					if(ll.getChq_ddDate() != null)
						ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
					
					list.add(ll);
				}
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			try {
				// Errors while closing are ignored. The connection is left open for the caller.
				if(st != null)st.close(); if(rr != null)rr.close();
			} catch (Exception e2) {}
		}
		return list;
	}
	
/**
 * Returns approved, cleared savings deposits for cash flow. Any failure is printed and yields an
 * empty or partial list rather than an exception.
 */
public ArrayList<UserInfo> depositPaymentListForCashFlow(int branchId,Date tdyDate,String mnth,String yr,Date strtdt,Date enddt,Connection conn) throws SQLException{
		double tt= 0d;
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		java.util.Date date = new java.util.Date();  //Getting date
		java.sql.Timestamp tdt = null;
		new Timestamp(date.getTime());
		new Timestamp(date.getTime());
		Timestamp start =null,endd = null;
		String strt = "",end="";
		Statement st = null;
		ResultSet rr = null;
		try{
			String query = "select * from customer_deposit where status='approved' and chequeStatus='cleared' and type='deposit'";
			query = selectQueWithBranch(query,branchId);
					st = conn.createStatement();
					if(tdyDate != null){ //For Date
						tdt = new Timestamp(tdyDate.getTime());
						strt = String.valueOf(tdt).substring(0,10);
						query += " and customer_deposit.date ='"+strt+"'";
					}
					else if(strtdt != null && enddt != null  && ((enddt.after(strtdt))||(enddt.equals(strtdt)))){
						start = new Timestamp(strtdt.getTime());
						endd = new Timestamp(enddt.getTime());
						query += " and customer_deposit.date >='"+start+"' and customer_deposit.date <='"+endd+"'";
					}
				rr = st.executeQuery(query);
				while(rr.next()){
					UserInfo ll = new UserInfo();
					ll.setId(rr.getString("id"));
					// The savings account number is kept in the loan number field, and the
					// shareholder number is looked up from it for the name and mobile.
					ll.setLoanNo(rr.getString("account_no"));	//savingAccountNo
					ll.setAccountNo(db.shareHolderNoBySavingAccountNO(ll.getLoanNo()));	//shareHolder A/C No
					UserInfo uu = db.memberBasicDetail(ll.getAccountNo(),conn);
					ll.setFirst_applicantName(uu.getName());
					ll.setContactNo(uu.getMobile());
					ll.setEntryDate(rr.getDate("date"));
					ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
					ll.setAmount(rr.getDouble("amount"));
					tt +=ll.getAmount();
					ll.setStatus("Saving's Deposit");
					ll.setPayMode(rr.getString("payment_mode"));
					ll.setBank_name(rr.getString("from_bank_name"));		//Payment has came from Bank Name
					ll.setChq_ddNo(rr.getString("cheque_dd_no"));
					ll.setChq_ddDate(rr.getDate("cheque_dd_date"));
					ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
					ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
					if(ll.getChq_ddDate() != null)
						ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
					// Transfer deposits are left out of the cash flow list, although their amount
					// is already added to tt. A null payment mode throws and ends the loop.
					if(!(ll.getPayMode().equalsIgnoreCase("Transfer")))
						list.add(ll);
				}
		}catch(Exception e){
			e.printStackTrace();
		}finally {
			try {
				if(st != null)st.close(); if(rr != null)rr.close();
			} catch (Exception e2) {}
		}
		return list;
	}


/**
 * Same filters as the bank flow receipts, but over savings deposits joined through the savings
 * account to the shareholder.
 */
public ArrayList<UserInfo> depositPaymentListForBankFlow(int branchId,Date tdyDate,String mnth,String yr,Date strtdt,Date enddt,String bankName,Connection conn){
	ArrayList<UserInfo> list = new ArrayList<UserInfo>();
	java.util.Date date = new java.util.Date();  //Getting date
	java.sql.Timestamp tdt = null;
	new Timestamp(date.getTime());
	new Timestamp(date.getTime());
	Timestamp start =null,endd = null;
	String strt = "",end="";
	Statement st = null;
	ResultSet rr = null;
	try{
		// The inner joins drop deposits whose savings account or shareholder row is missing.
		String query = "select * from customer_deposit INNER JOIN savingaccount on customer_deposit.account_no=savingaccount.accountNo INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where customer_deposit.transfer_to_bank=? and customer_deposit.status='approved' and customer_deposit.chequeStatus='cleared' and customer_deposit.type='deposit' ";
		//ForBranch
		if(branchId != -1){
			query += "and shareholder_info.branch_id='"+branchId+"' ";
		}
			
		//For Date
				if(tdyDate != null){
					tdt = new Timestamp(tdyDate.getTime());
					strt = String.valueOf(tdt).substring(0,10);
					query += " and customer_deposit.date ='"+strt+"'";
				}
				else if(strtdt != null && enddt != null  && ((enddt.after(strtdt))||(enddt.equals(strtdt)))){
					start = new Timestamp(strtdt.getTime());
					endd = new Timestamp(enddt.getTime());
					query += " and customer_deposit.date >='"+start+"' and customer_deposit.date <='"+endd+"'";
				}
			PreparedStatement ps = conn.prepareStatement(query);
			st = ps;
			ps.setString(1, bankName);
			rr = ps.executeQuery();
			while(rr.next()){
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("customer_deposit.id"));
				ll.setAccountNo(rr.getString("shareholder_info.shareholderno"));
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setLoanNo(rr.getString("customer_deposit.account_no"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setEntryDate(rr.getDate("customer_deposit.date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("customer_deposit.amount"));
				ll.setStatus("Saving's Deposit");
				ll.setPayMode(rr.getString("payment_mode"));
				ll.setBank_name(rr.getString("from_bank_name"));
				ll.setChq_ddNo(rr.getString("cheque_dd_no"));
				ll.setChq_ddDate(rr.getDate("cheque_dd_date"));
				ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
				if(ll.getChq_ddDate() != null)
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				list.add(ll);
			}
	}catch(Exception e){
		e.printStackTrace();
	}finally {
		try {
			if(st != null)st.close(); if(rr != null)rr.close();
		} catch (Exception e2) {}
	}
	return list;
}


/**
 * Lists registrations with an applicant fee above zero, dated by office_date. Every row is
 * reported as a cash payment.
 */
public ArrayList<UserInfo> applicantFeeListForCashFlow(int branchId,Date tdyDate,String mnth,String yr,Date strtdt,Date enddt,Connection conn) {
	ArrayList<UserInfo> list = new ArrayList<UserInfo>();
	java.util.Date date = new java.util.Date();  //Getting date
	java.sql.Timestamp tdt = null;
	new Timestamp(date.getTime());
	new Timestamp(date.getTime());
	Timestamp start =null,endd = null;
	String strt = "",end="";
	Statement st = null;
	ResultSet rr = null;
	try{
		String query = "select * from customer_info INNER JOIN shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.applicant_fees>0";
		query = selectQueWithBranch(query,branchId,"shareholder_info");
				st = conn.createStatement();
				if(tdyDate != null){ //For Date
					tdt = new Timestamp(tdyDate.getTime());
					strt = String.valueOf(tdt).substring(0,10);
					query += " and customer_info.office_date ='"+strt+"'";
				}
				else if(strtdt != null && enddt != null  && ((enddt.after(strtdt))||(enddt.equals(strtdt)))){
					start = new Timestamp(strtdt.getTime());
					endd = new Timestamp(enddt.getTime());
					query += " and customer_info.office_date >='"+start+"' and customer_info.office_date <='"+endd+"'";
				}
			rr = st.executeQuery(query);
			while(rr.next()){
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("customer_info.id"));
				ll.setAccountNo(rr.getString("shareholder_info.shareholderno"));
				ll.setLoanNo(rr.getString("customer_info.user_no"));
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				ll.setEntryDate(rr.getDate("customer_info.office_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("customer_info.applicant_fees"));
				ll.setStatus("Applicant Fee (RD/FD)");
				ll.setPayMode("Cash");

				list.add(ll);
			}
	}catch(Exception e){
		e.printStackTrace();
	}finally {
		try {
			if(st != null)st.close(); if(rr != null)rr.close();
		} catch (Exception e2) {}
	}
	return list;
}

/**
 * Lists cleared, active income entries with a positive amount, ordered by income date.
 */
public ArrayList<UserInfo> allIncomeListCashFlow(int branchId,Date tdyDate,String mnth,String yr,Date strtdt,Date enddt,Connection conn) {
	ArrayList<UserInfo> list = new ArrayList<UserInfo>();
	java.util.Date date = new java.util.Date();  //Getting date
	java.sql.Timestamp tdt = null;
	new Timestamp(date.getTime());
	new Timestamp(date.getTime());
	Timestamp start =null,endd = null;
	String strt = "",end="";
	Statement st = null;
	ResultSet rr = null;
	try {
			String query = "select * from income_table where chequeStatus='cleared' and status='active' and amount>0 ";
			query = selectQueWithBranch(query,branchId);
			Statement stt = conn.createStatement();
			st = stt;
						
							if(tdyDate != null){	//For Date
								tdt = new Timestamp(tdyDate.getTime());
								strt = String.valueOf(tdt).substring(0,10);
								query += " and income_date ='"+strt+"'";
							}
							else if(strtdt != null && enddt != null  && ((enddt.after(strtdt))||(enddt.equals(strtdt)))){
								start = new Timestamp(strtdt.getTime());
								endd = new Timestamp(enddt.getTime());
								query += " and income_date >='"+start+"' and income_date <='"+endd+"'";
							}
						// ORDER BY must come after every WHERE condition, so it is appended only
						// after the date filters.
						query += " order by income_date";
						rr = stt.executeQuery(query);
						while(rr.next()){
							UserInfo ll = new UserInfo();
							ll.setId(rr.getString("id"));
							ll.setAccountNo("");
							ll.setFirst_applicantName(applicantNameByLoanNoLoanType(rr.getString("loan_no"),rr.getString("loan_type")));
							ll.setContactNo("");
							// With a loan number the label reads "loan_no - item", e.g. "L12 -
							// Fee"; otherwise it is the item alone.
							if(rr.getString("loan_no") != null && !rr.getString("loan_no").equals(""))
								ll.setLoanNo(rr.getString("loan_no")+" - "+rr.getString("item"));
							else
								ll.setLoanNo(rr.getString("item"));
							ll.setEntryDate(rr.getDate("income_date"));
							ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
							ll.setAmount(rr.getDouble("amount"));
							ll.setStatus("Income - "+rr.getString("category"));
							ll.setPayMode(rr.getString("payment_mode"));
							ll.setBank_name(rr.getString("bank_name"));
							ll.setChq_ddNo(rr.getString("chq_dd_no"));
							ll.setChq_ddDate(rr.getDate("chq_dd_date"));
							ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
							ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));
							ll.setRemark(rr.getString("description"));
							ll.setBranchId(rr.getInt("branch_id"));
							ll.setBranch(db.branchNameByBranchId(ll.getBranchId(),conn));
							// Unlike the other lists, a missing cheque date is set to an empty
							// string here rather than left unset.
							if(ll.getChq_ddDate() != null)
								ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
							else
								ll.setChq_ddDateStr("");
							ll.setActualEntryDateStr(rr.getString("entry_date"));
							list.add(ll);
						}
					
			}catch(Exception e){
				e.printStackTrace();
			} finally {
				try {
					if(st != null)st.close(); if(rr != null)rr.close();
				} catch (Exception e2) {}
			}
			return list;
}


}
