package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseMethods;
import main_package.SavingAccountInfo;
import main_package.UserInfo;

/**
 * Report queries over the same connection the caller owns; methods close their statements but
 * never the connection.
 */
public class DataBaseReportMethods implements Serializable {
	
	DecimalFormat dc = new DecimalFormat("##.##");
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	
	DataBaseMethods db = new DataBaseMethods();

	// *********************************************************Promotors Capital Report thorugh promotor id
	public ArrayList<SavingAccountInfo> addCapitalBetweenDate(int branchId,String pId,Timestamp date1, Timestamp date2,Connection conn) {
		ArrayList<SavingAccountInfo> list = new ArrayList<SavingAccountInfo>();
		PreparedStatement stt = null;
		ResultSet ss = null;
		try {
			// Rows are grouped per date and amount, so totalAmount sums identical deposits made on
			// one date.
			String query = "select promotor_id,income_date,amount,sum(amount) as totalAmount from promotors_capital where chequeStatus='cleared' and (type='Deposit' or type='deposit')"
					+ " and promotor_id=?"
					+ " and income_date <= ?"
					+ " and branch_id=? group by income_date,promotor_id,income_date,amount";
			stt = conn.prepareStatement(query);
			stt.setString(1, pId);
			stt.setTimestamp(2, date2);
			// The branch id is bound as a string.
			stt.setString(3, String.valueOf(branchId));
			ss = stt.executeQuery();
			while (ss.next()) {
				SavingAccountInfo info = new SavingAccountInfo();
				info.setAccountNo(ss.getString("promotor_id"));
				info.setEntryDate(ss.getDate("income_date"));
				info.setAmount(ss.getDouble("amount"));
				info.setFinalAmount(ss.getDouble("totalAmount"));
				info.setStatus("deposit");
				list.add(info);
			}
		} catch (Exception e) {
			// On a failure the rows read so far are still returned.
			e.printStackTrace();
		} finally {
			// Closing the statement also closes its result set under JDBC.
			try {
				if (stt != null) {
					stt.close();
				}
				if (ss != null) {
					ss.close();
				}
			} catch (Exception e) {/* ignored */
			}
		}
		return list;
	}
	
	
	// Borrow Book Report by BrrowerId
	public ArrayList<SavingAccountInfo> borrowBetweenDate(int branchId,String pId,Timestamp date1, Timestamp date2,String status,Connection conn) {
		ArrayList<SavingAccountInfo> list = new ArrayList<SavingAccountInfo>();
		PreparedStatement stt = null;
		ResultSet ss = null;
		try {
			String query = "select *,sum(amount) as totalAmount from borrower_record where chequeStatus='cleared' and status=?"
					+ " and borrower_id=?"
					+ " and borrow_date>=?"
					+ " and borrow_date<=?"
					+ " and branch_id=?"
					+ " group by borrow_date";
			stt = conn.prepareStatement(query);
			stt.setString(1, status);
			stt.setString(2, pId);
			stt.setTimestamp(3, date1);
			stt.setTimestamp(4, date2);
			stt.setString(5, String.valueOf(branchId));
			ss = stt.executeQuery();
			while (ss.next()) {
				SavingAccountInfo info = new SavingAccountInfo();
				info.setAccountNo(ss.getString("borrower_id"));
				info.setEntryDate(ss.getDate("borrow_date"));
				info.setAmount(ss.getDouble("amount"));
				info.setFinalAmount(ss.getDouble("totalAmount"));
				if(status.equals("credit")) {
					info.setStatus("deposit");
				} else {
					info.setStatus("deposit");
				}
				list.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stt != null) {
					stt.close();
				}
				if (ss != null) {
					ss.close();
				}
			} catch (Exception e) {/* ignored */
			}
		}
		return list;
	}
	
	// All Upcoming EMI For Center-wise Reminder
	public ArrayList<UserInfo> allUpcomingEMIForCenterReminder(int branchId,Date sDate,Date eDate,String category,String dsaCode,Connection conn) {
		String query = "";
		// Both bounds are cut to midnight so that installment dates, which carry no time, can
		// match them with equals.
		Timestamp startDate = new Timestamp(sDate.getTime());
		Timestamp endDate = new Timestamp(eDate.getTime());
		startDate.setHours(0);
		startDate.setMinutes(0);
		startDate.setSeconds(0);
		startDate.setNanos(0);
		endDate.setHours(0);
		endDate.setMinutes(0);
		endDate.setSeconds(0);
		endDate.setNanos(0);
		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		PreparedStatement st = null; ResultSet rr = null;
		int count = 0;int ff = 0;
		try {
			int size = 0;
			// An empty dsaCode means every DSA code in the branch.
			if(dsaCode.equalsIgnoreCase("")) {
				query = "select * from grouploan INNER JOIN shareholder_info on grouploan.teamLeader=shareholder_info.shareholderno" + 
						" where grouploan.status='approve' and grouploan.paidStatus='unpaid' and shareholder_info.branch_id=?" + 
						" order by loanNo asc";
				st = conn.prepareStatement(query);
				st.setString(1, String.valueOf(branchId));
			} else {
				query = "select * from grouploan INNER JOIN shareholder_info on grouploan.teamLeader=shareholder_info.shareholderno" + 
						" where grouploan.status='approve' and grouploan.paidStatus='unpaid' and grouploan.dsacode=? and shareholder_info.branch_id=?" + 
						" order by loanNo asc";
				st = conn.prepareStatement(query);
				st.setString(1, dsaCode);
				st.setString(2, String.valueOf(branchId));
			}
			rr = st.executeQuery();
			while(rr.next()) {
				String loanNo = rr.getString("sub_loan_no");
				double paidAmount = db.loanPaidAmountByUser("grouploan", loanNo, conn);
				int terms = rr.getInt("terms"),frequency = rr.getInt("frequency");
				double emi = rr.getDouble("emi");Date installDate = null;
				// Integer days per installment: frequency 12 gives 30, 52 gives 7. A frequency of
				// 0 throws, and the list collected so far is returned.
				int j = 365/frequency;
				if(rr.getDate("emi_due_date") == null) {
					installDate = rr.getDate("approvalDate");
				} else {
					installDate = rr.getDate("emi_due_date");
					// This steps back one period so the loop's first advance lands on the stored
					// due date. For example, a monthly due date of 15/03 becomes 15/02, then 15/03
					// on term 1.
					if(frequency == 12) {
						installDate.setMonth(installDate.getMonth() - 1);
					} else {
						installDate.setDate(installDate.getDate()-j);
					}
					
				}
				double tot = 0;
				for(int i = 1;i <= terms;i++) {
					UserInfo ll = new UserInfo();
					// Payments cover the oldest terms first. With 2500 paid and an EMI of 1000,
					// terms 1 and 2 are Paid, term 3 is Due 500, and the rest are Due 1000.
					if(paidAmount >= emi) {
						ll.setStatus("Paid");
						paidAmount = Double.parseDouble(dc.format(paidAmount - emi));
					} else {
						ll.setStatus("Due");
						ll.setAmount(Double.parseDouble(dc.format(emi - paidAmount)));
						paidAmount = 0;
					}
					 
					// Installment Date Calculation
					Date dt = installDate;
					if(rr.getDate("emi_due_date") == null) {
						dt.setDate(dt.getDate() + j);
					} else {
						if(frequency == 12) {
							dt.setMonth(dt.getMonth() + 1);
						} else {
							dt.setDate(dt.getDate() + j);
						}	
					}
					// Till due amount accumulated only up to the end date
					if((dt.before(endDate) || dt.equals(endDate)) && ll.getStatus().equalsIgnoreCase("due")) {
						tot = tot + ll.getAmount();
						ll.setTillDue(tot);
					}					
					ll.setLoanNo(loanNo);ll.setOldLoanNo(oldLoanNoForSurya(rr.getString("shareholder_info.shareholderno"),"grouploan",conn));
					
					int m = db.totalEMIPaidByLoanNo(ll.getLoanNo(), conn);
					int n = terms - m;
					ll.setUpcomingDetail(terms+" EMI="+m+" Paid, "+n+" Due");
					ll.setId(rr.getString("id"));
					String code = db.centerNameById(rr.getString("center"), conn);
					// Center names are stored as "code/name". Without a slash both fields stay
					// unset.
					if(code.contains("/")) {
						String arr[] = code.split("/");
						ll.setCenterCode(arr[0]);
						ll.setCenterName(arr[1]);
					}		
					ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
					ll.setFather_husband_name(rr.getString("shareholder_info.father_husband_name"));
					ll.setContactNo(rr.getString("shareholder_info.mobile"));
					ll.setShareHolderNo(rr.getString("shareholder_info.shareholderno"));
					ll.setEntryDateStr(dateObj.format(dt));
					// The round trip through dd/MM/yyyy drops any time part.
					ll.setEntryDate(dateObj.parse(ll.getEntryDateStr()));
					ll.setFrequency(rr.getInt("frequency"));
					ll.setLoanAmount(rr.getDouble("loanAmount"));
					ll.setLoanDisburseDate(db.loanDisburseDateByLoanNo(loanNo, conn));
					ll.setStrLoanDisburseDate(dateObj.format(ll.getLoanDisburseDate()));
					ll.setDetail(ll.getFirst_applicantName()+" Loan No. "+loanNo+" EMI Rs. "+ll.getAmount()+"/- Due Date is "+ll.getEntryDateStr());
					// Start and End date between check
					if(ll.getAmount()>0 && (dt.after(startDate) || dt.equals(startDate)) && (dt.before(endDate) || dt.equals(endDate))) {
						if(ll.getStatus().equals("Due")) {
							list.add(ll);
						}
					} else if(dt.after(endDate)) {
						break;
					}
				}
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return list;
	}

}
