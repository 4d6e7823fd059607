package elralia;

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
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsRavi;
import main_package.DbYashwant;
import main_package.LoanInfo;
import main_package.UserInfo;

public class DataBaseReportMethods implements Serializable {
	String startSessionDateStr = "2017-04-01";
	DecimalFormat dc = new DecimalFormat("##.##");
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();
	DataBaseMethodsRavi dbr = new DataBaseMethodsRavi();
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	String debitFrom;
	String creditInto;
	String date;
	String remark;
	String entryStatus;
	int id;
	double amount;
	Date trDate;

	// Loads payments entered from the app in a date range, filtered by loan type, status,
	// pay mode, employee, branch and payment source.
	public ArrayList<LoanInfo> detailsList(Date startDate,Date endDate,String empName,String loanType,String entryStatus,int branchId,String payMode,String paymentSource) {
		String stdt=sdfForDb.format(startDate);
		String endt=sdfForDb.format(endDate);
		DbYashwant dby=new DbYashwant();
		ArrayList<LoanInfo> list=new ArrayList<>();
		int count=1;
		String query="";
		// values bound to the placeholders, in the order they appear in the query
		ArrayList<String> params=new ArrayList<>();
		// With "all", the status filter is dropped and only loan_type is bound. Any other value
		// adds a second placeholder, so params then holds two values before the optional filters.
		if("all".equalsIgnoreCase(entryStatus)) {
			query="select * from loan_payment_from_app where pay_date>='"+stdt+"' and pay_date<='"+endt+"' and loan_type=? ";
			params.add(loanType);
		}else {
			query="select * from loan_payment_from_app where pay_date>='"+stdt+"' and pay_date<='"+endt+"' and loan_type=? and status=? ";
			params.add(loanType);
			params.add(entryStatus);
		}
		// Rows with an empty or "0" loan number, or with a non-positive amount, never reach the
		// report.
		query += "and loan_no!='' and loan_no!='0' and amount>0 ";
		// A pay mode of "all" does not filter on pay_mode. It keeps only active rows instead,
		// which with a specific entry status also requires that status to be active. A null or
		// blank pay mode adds no condition.
		if(payMode!=null && payMode.equalsIgnoreCase("all")) {
			query += "and status='active' ";
		}else if(payMode!=null && !payMode.trim().isEmpty()) {
			query += "and pay_mode=? ";
			params.add(payMode);
		}
		// "-1" stands for every employee, as does null.
		if(empName!=null && !empName.equalsIgnoreCase("-1")) {
			query += "and employee=? ";
			params.add(empName);
		}
		query += "and branch_id='"+branchId+"' ";

		if(paymentSource!=null && !paymentSource.trim().isEmpty() && !paymentSource.equalsIgnoreCase("all")) {
			query += "and payment_source=? ";
			params.add(paymentSource);
		}
		
		System.out.println("query:::"+query);

		try(Connection conn=DataBaseConnection.JAVAConnection();
				PreparedStatement st=conn.prepareStatement(query); ) {
			// Placeholders are numbered from 1 in the order values were added to params. Any new
			// "?" clause must append its value at the same point where the clause is added.
			for(int i=0;i<params.size();i++) {
				st.setString(i+1, params.get(i));
			}
			try(ResultSet rr=st.executeQuery()) {
			
				while(rr.next()) {
					LoanInfo cate=new LoanInfo();
					// Serial numbers start at 1 and follow the order of the result set.
					cate.setSno(count++);
					cate.setName(rr.getString("employee"));
					cate.setType(rr.getString("loan_type"));
					cate.setId(rr.getString("id"));
					cate.setLoanNo(rr.getString("loan_no"));
					cate.setEmiAmount(dby.selectEmiAmount(rr.getString("loan_no")));
					
					String shno="";
					// The row type decides how the shareholder number is found. DD, RD and FD use
					// the deposit number. "saving" uses the saving account. Everything else is
					// treated as a loan number.
					if(cate.getType().equalsIgnoreCase("DD") || cate.getType().equalsIgnoreCase("RD") || cate.getType().equalsIgnoreCase("FD")) {
						shno=db.shareHolderNoByRdFdNo(cate.getLoanNo());
						
						UserInfo uu=db.selectedDepositDetail(cate.getLoanNo(), conn);
						// Installment, DSA, plan and scheme details are filled only for deposit
						// types. Other rows keep their defaults.
						cate.setTotalAmount(uu.getTotalAmount()); //total amount of the rd/fd
						cate.setInstallAmount(uu.getInstallment_amount());
						cate.setDsacode(uu.getDsaCode());
						cate.setDsaName(db.dsaNameById(uu.getDsaCode(), conn));
						
						cate.setPlanNo(uu.getPlan_no());
						cate.setLoanType(uu.getScheme_type());
						
					}else if(cate.getType().equalsIgnoreCase("saving")) {
						
						shno=db.shareHolderNoBySavingAccountNO(cate.getLoanNo());
					}
					else {
						shno=db.shareHolderNoByLoanNo(cate.getLoanNo());
					}
					cate.setShareHolderNo(shno);
					cate.setApplicantName(db.shareHolderDetailByColumnName(shno, "first_applicantName", conn));
					cate.setAddress(db.shareHolderDetailByColumnName(shno, "address", conn));
					
					cate.setOfficeDate(rr.getDate("pay_date"));
					cate.setStrOfficeDate(dateObj.format(rr.getDate("pay_date")));
					// The amount column is read as text. Commas are stripped before parsing, so
					// "1,250.50" becomes 1250.5. A value that still fails to parse ends the loop,
					// and only the rows read before it are returned.
					String amountStr=rr.getString("amount").replace(",", "").trim();
					double amount=Double.parseDouble(amountStr);
					cate.setAmount(amount);
					cate.setPaymentMode(rr.getString("pay_mode"));
					cate.setStatus(rr.getString("status"));
					cate.setSavingType(rr.getString("saving_type"));
					// The DSA code is set above only for deposits. Saving and loan rows, or
					// deposits without a code, take the code linked to the employee who entered
					// the payment.
					if(cate.getDsacode() == null || cate.getDsacode().trim().isEmpty()){// fall back to the employee's DSA code
						cate.setDsacode(db.dsaCodeByEmpUserId(rr.getString("employee"), conn));
					}
					cate.setAttendance(rr.getString("attendance"));
					cate.setStrEntryDateTime(rr.getString("entry_date"));
					cate.setRemark(rr.getString("response"));
					// Only pending rows stay editable. Any other status marks the row disabled.
					if(!rr.getString("status").equalsIgnoreCase("pending")) {
						cate.setDisable(true);
					}
					cate.setPaymentProofStr(rr.getString("payment_proof"));
					cate.setTransactionNo(rr.getString("transaction_id"));
					
					list.add(cate);
					
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * A branch id of -1 appends the condition built by branchBuilder. Any other id filters on that
	 * single branch. The test for an existing clause is a case-sensitive substring match on
	 * "where".
	 */
	public String selectQueWithBranch(String query,int branchId) {
		if(branchId == -1) {
			if(query.contains("where")){
				query = query + " and "+new DataBaseMethods().branchBuilder();
			}else {
				query = query + " where"+new DataBaseMethods().branchBuilder();
			}
			
		}else {
			if(query.contains("where")){
				query = query +" and branch_id='"+branchId+"'";
			}else {
				query = query +" where branch_id='"+branchId+"'";
			}
		}
		return query;
	}

	/**
	 * Same rule as the two-argument form, but branch_id is qualified with tableName so it stays
	 * unambiguous in joined queries.
	 */
	public String selectQueWithBranch(String query,int branchId,String tableName) {
		if(branchId == -1) {
			if(query.contains("where")){
				query = query + " and "+new DataBaseMethods().branchBuilder(tableName);
			}else {
				query = query + " where"+new DataBaseMethods().branchBuilder(tableName);
			}
			
		}else {
			if(query.contains("where")){
				query = query +" and "+tableName+".branch_id='"+branchId+"'";
			}else {
				query = query +" where "+tableName+".branch_id='"+branchId+"'";
			}
		}
		return query;
	}
	
	// Approved, cleared saving-account deposits for the income report, for all accounts
	// of the branch or for one account.
	public ArrayList<UserInfo> depositPaymentListForIncomeReport(int branchId, Date strtdt, Date enddt, Connection conn,String accountNo) {

		ArrayList<UserInfo> list = new ArrayList<UserInfo>();

		Timestamp stdt = null;
		Timestamp endt = null;

		PreparedStatement st = null;
		ResultSet rr = null;

		try {

			String query = "";
			
			// "-1" lists every account of the branch. Any other value filters on that account,
			// which is bound as the only placeholder.
			if(accountNo.equals("-1")){
					query="select * from customer_deposit INNER JOIN savingaccount on customer_deposit.account_no=savingaccount.accountNo INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where customer_deposit.status='approved' and customer_deposit.chequeStatus='cleared' "
							+ "and type='deposit' and shareholder_info.branch_id='"+branchId+"'  ";
			}else {
				query="select * from customer_deposit INNER JOIN savingaccount on customer_deposit.account_no=savingaccount.accountNo INNER JOIN shareholder_info on savingaccount.shareHolderNo=shareholder_info.shareholderno where customer_deposit.status='approved' and customer_deposit.chequeStatus='cleared' "
						+ "and type='deposit' and customer_deposit.account_no=? and shareholder_info.branch_id='"+branchId+"' ";
			}
			
			// The date range applies only when a start date is given, and enddt must then be
			// non-null. Both bounds are inclusive and use Timestamp text such as "2017-04-01
			// 00:00:00.0". An end date at midnight therefore excludes later times on that day if
			// the column holds times.
			if (strtdt != null) {
				stdt = new Timestamp(strtdt.getTime());
				endt = new Timestamp(enddt.getTime());
				query = query + " and customer_deposit.date >='" + stdt + "' and customer_deposit.date <=" + "'" + endt + "'";
			}
			// The connection belongs to the caller and stays open here. Only the statement and
			// result set are closed below.
			st = conn.prepareStatement(query);
			if(!accountNo.equals("-1")) {
				st.setString(1, accountNo);
			}
			rr = st.executeQuery();
			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("customer_deposit.id"));
				ll.setAccountNo(rr.getString("customer_deposit.account_no"));
				
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				
				ll.setEntryDate(rr.getDate("customer_deposit.date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("customer_deposit.amount"));
				// The status field carries the income category label, which tells rows from the
				// different income queries apart.
				ll.setStatus("Saving's Deposit");
				ll.setPayMode(rr.getString("payment_mode"));
				ll.setBank_name(rr.getString("from_bank_name"));
				ll.setChq_ddNo(rr.getString("cheque_dd_no"));
				ll.setChq_ddDate(rr.getDate("cheque_dd_date"));
				ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
				String bankName=db.bankNameById(rr.getString("transfer_to_bank"));
				ll.setTransferredToBankName(bankName);
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				}
				list.add(ll);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(st!=null) {
					st.close();
				}
				if(rr!=null) {
					rr.close();
				}
			}catch(Exception e) {
				
			}
		}
		return list;

	}
	
	// Collect income-report share-capital rows from shareholder_info
	//  totalAmount in the selected date range.
	public ArrayList<UserInfo> shareAmountListForIncomeReport(int branchId, Date strtdt, Date enddt) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Timestamp stdt = null;
		Timestamp endt = null;
		try (Connection conn=DataBaseConnection.JAVAConnection()){
			// One row per shareholder, carrying the full totalAmount. When no start date is given,
			// the branch condition supplies the where clause.
			String query = "select * from shareholder_info ";
			
			Statement st = conn.createStatement();
			if (strtdt != null) {
				stdt = new Timestamp(strtdt.getTime());
				endt = new Timestamp(enddt.getTime());
				query = query + " where office_date >='" + stdt + "' and office_date <= '" + endt + "'";
			}
			ResultSet rr=null;
			rr = st.executeQuery(selectQueWithBranch(query,branchId));
			while (rr.next()) {
						UserInfo ll = new UserInfo();
						ll.setId(rr.getString("shareholder_info.id"));
						ll.setAccountNo(rr.getString("shareholder_info.shareholderno"));
						
						ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
						ll.setContactNo(rr.getString("shareholder_info.mobile"));
						
						ll.setEntryDate(rr.getDate("shareholder_info.office_date"));
						ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
						ll.setAmount(rr.getDouble("shareholder_info.totalAmount"));
						ll.setStatus("Total Share Amount");
						// Share amounts and applicant fees are always reported as cash.
						ll.setPayMode("Cash");
						
						list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	
	// Approved, cleared payment receipts of the branch for the income report.
	public ArrayList<UserInfo> allPayReceiptForIncomeReport(int branchId, Date strtdt, Date enddt, Connection conn) {
		// The branch filter is already inside the base query, so the date range is appended with
		// "and".
		String query = "select * from payment_receipt INNER JOIN customer_info on payment_receipt.user_no=customer_info.user_no INNER JOIN "
				+ "shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where payment_receipt.receipt_status='approved' and payment_receipt.chequeStatus='cleared' and "
				+ "shareholder_info.branch_id='"+branchId+"' ";
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Timestamp stdt = null;
		Timestamp endt = null;
		
		Statement st = null;
		ResultSet rr = null;
		try {
			st = conn.createStatement();
			if (strtdt != null) {
				stdt = new Timestamp(strtdt.getTime());
				endt = new Timestamp(enddt.getTime());
				query = query + " and payment_receipt.date >='" + stdt + "' and payment_receipt.date <=" + "'" + endt + "'";
			}

			rr = st.executeQuery(query);
			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("payment_receipt.id"));
				ll.setAccountNo(rr.getString("payment_receipt.user_no"));
				
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				
				ll.setEntryDate(rr.getDate("payment_receipt.date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));

				ll.setPenalty(rr.getDouble("payment_receipt.penalty"));
				ll.setAmount(rr.getDouble("payment_receipt.amount"));
				// The label is built from the scheme type, so for example "RD" becomes "RD
				// Deposit".
				ll.setStatus(rr.getString("customer_info.scheme_type")+" Deposit");
				ll.setPayMode(rr.getString("payment_mode"));
				ll.setReceiptNo(rr.getString("receipt_no"));
				ll.setBank_name(rr.getString("bank_name"));
				ll.setChq_ddNo(rr.getString("cheque_no"));
				ll.setChq_ddDate(rr.getDate("cheque_date"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("payment_receipt.transfer_to_bank")));
				
				
				if (ll.getChq_ddDate() != null) {
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				}
				
				list.add(ll);
			}
			

		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(st!=null) {
					st.close();
				}
				if(rr!=null) {
					rr.close();
				}
			}catch(Exception e) {
				
			}
		}
		return list;
	}
	
	// RD/FD applicant fees of the branch's customers for the income report.
	public ArrayList<UserInfo> applicantFeeListForIncomeReport(int branchId, Date strtdt, Date enddt, Connection conn) {
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		Timestamp stdt = null;
		Timestamp endt = null;
		
		Statement st = null;
		ResultSet rr = null;
		try {
			// Only customers with a positive applicant fee are listed. The branch filter is
			// appended after the optional date range.
			String query = "select * from customer_info INNER JOIN shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno where customer_info.applicant_fees>0 ";
			
			st = conn.createStatement();
			if (strtdt != null) {
				stdt = new Timestamp(strtdt.getTime());
				endt = new Timestamp(enddt.getTime());
				query = query + " and customer_info.office_date >='" + stdt + "' and customer_info.office_date <=" + "'" + endt + "'";
			}
			query += "and shareholder_info.branch_id='"+branchId+"' ";
			
			rr = st.executeQuery(query);
			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setId(rr.getString("customer_info.id"));
				ll.setAccountNo(rr.getString("customer_info.user_no"));
				
				ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
				ll.setContactNo(rr.getString("shareholder_info.mobile"));
				
				ll.setEntryDate(rr.getDate("customer_info.office_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				
				ll.setAmount(rr.getDouble("customer_info.applicant_fees"));
				ll.setStatus("Applicant Fee (RD/FD)");
				ll.setPayMode("Cash");
				
				list.add(ll);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			try {
				if(st!=null) {
					st.close();
				}
				if(rr!=null) {
					rr.close();
				}
			}catch(Exception e) {
				
			}
		}
		return list;
	}
	
}
