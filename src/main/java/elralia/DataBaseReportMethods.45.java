package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.HeaderBean;
import main_package.InstallmentInfo;
import main_package.LoanInfo;
import main_package.NachInfo;

import other_package.DataBaseMethodsOther;
import other_package.ReportInfo;

public class DataBaseReportMethods implements Serializable {

	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();
/**
 * Returns 0 when no closing payment is found, the same value as a loan closed on searchDate
 * itself.
 */
private int checkloanCloseDays(String loanNo, String loanType, Date searchDate, Connection con) {
		int days = 0;
		Date closeDt = loanCloseDate(loanNo, loanType, con);
		if (closeDt != null) {
			// Whole days from the close date to searchDate, truncated toward zero: 36 hours gives
			// 1, and a searchDate before the close date gives a negative count. The divisor is
			// 86,400,000 ms, which still fits in an int.
			days = (int) ((searchDate.getTime() - closeDt.getTime()) / (1000 * 60 * 60 * 24));
		}
		return days;
	}

	private Date loanCloseDate(String loanNo, String loanType, Connection con) {
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			// Only an approved, cleared payment with emi_no '-1' counts here. If several rows
			// match, the first one returned is used.
			String qq = "select pay_date from loanpayment where loanNo=? and loanType=?"
					+ " and receipt_status='approved' and " + "chequeStatus='cleared' and emi_no='-1' ";
			st = con.prepareStatement(qq);
			st.setString(1, loanNo);
			st.setString(2, loanType);
			rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDate("pay_date");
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
			} catch (Exception e) {
			}
		}
		return null;
	}

	private Date lastLoanEmiPaymentDate(Date searchDate, String loanNo, String loanType, Connection con) {
		// pay_date is compared against a yyyy-MM-dd string, so the search date is formatted the
		// same way before binding.
		String dt = sdfForDb.format(searchDate);
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			String qq = "select pay_date from loanpayment where loanNo=? and loanType=?"
					+ " and pay_date<=?" + " and receipt_status='approved' and chequeStatus='cleared' order by pay_date desc limit 1 ";
			st = con.prepareStatement(qq);
			st.setString(1, loanNo);
			st.setString(2, loanType);
			st.setString(3, dt);
			rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDate("pay_date");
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
			} catch (Exception e) {
			}
		}
		return null;
	}

	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	String date;

	/**
	 * One NACH row per shareholder with a non-blank UMRN. The row sums loan installments and RD
	 * installments that are still Due on searchDate. Rows are added only when that total is above
	 * zero, so sno runs 1, 2, 3 over added rows only. Any exception ends the scan and returns the
	 * rows built so far.
	 */
	public ArrayList<NachInfo> dueAmountListForNachTransaction(int branchId, Date searchDate) {
		ArrayList<NachInfo> list = new ArrayList<NachInfo>();
		int count = 1;
		// Loan schedule dates are compared as dd/MM/yyyy strings, both in dList.contains and in
		// getStrInstlmntDate().equals, so this format must match theirs.
		String strPayDate = new SimpleDateFormat("dd/MM/yyyy").format(searchDate);
		try {
			try (Connection conn = DataBaseConnection.JAVAConnection()) {
				Statement st = conn.createStatement();
				String qq = "select shareholderno from shareholder_info ";
				ResultSet rr = st.executeQuery(selectQueWithBranch(qq, branchId));
				while (rr.next()) {
					int loanDueAmount = 0;
					String umrnNo = db.nachDetailByColumnNameAndShareHolderNo("umrn_no", rr.getString("shareholderno"), conn);
					// Shareholders without a UMRN are skipped before any loan or deposit lookup.
					if (umrnNo == null || umrnNo.trim().equals("")) {
						continue;
					}
					HeaderBean hh = new HeaderBean();
					ArrayList<SelectItem> loanTypeList = hh.getLoanTypeList();
					for (SelectItem ss : loanTypeList) {
						Statement stLoan = conn.createStatement();
						String qqLoan = "";
						String loanType = String.valueOf(ss.getValue());
						// Group loans are keyed by teamLeader and sub_loan_no. All other loan
						// tables use shareholderno and loanNo.
						if (loanType.equalsIgnoreCase("grouploan")) {
							// Frequency 365 is excluded in both stored text forms, '365' and
							// '365.0'.
							qqLoan = "SELECT * FROM " + loanType + " where frequency not in('365','365.0') and status='Approve' and paidStatus='unpaid' and restructure_status='no' "
									+ "and teamLeader='"+rr.getString("shareholderno")+"' ";
						} else {
							qqLoan = "SELECT * FROM " + loanType + " where frequency not in('365','365.0') and status='Approve' and paidStatus='unpaid' and restructure_status='no'"
									+ " and  shareholderno='" + rr.getString("shareholderno") + "' ";
						}
						ResultSet rrLoan = stLoan.executeQuery(selectQueWithBranch(qqLoan, branchId));
						while (rrLoan.next()) {
							String loanNo = "";
							String shareHolderColumnName = "";
							if (loanType.equalsIgnoreCase("grouploan")) {
								loanNo = rrLoan.getString("sub_loan_no");
								shareHolderColumnName = "teamLeader";
							} else {
								loanNo = rrLoan.getString("loanNo");
								shareHolderColumnName = "shareholderno";
							}
							ArrayList<String> dList = db.loanEmiStrDateList(rrLoan.getInt("frequency"),
									rrLoan.getInt("terms"), rrLoan.getDate("emi_due_date"), rrLoan.getDate("approvalDate"),
									loanNo, conn);

							// Only loans whose schedule includes the search date are considered.
							if (dList.contains(strPayDate)) {
								LoanInfo ll = new LoanInfo();
								double savingAmtPaid = 0;
								// Example: an emi of 1,000 over 12 terms gives 12,000. Once 12,000
								// has been paid, the installment lookup is skipped.
								double totPayble = rrLoan.getDouble("emi") * rrLoan.getDouble("terms");
								double savingTotal = rrLoan.getDouble("extra_amount") * rrLoan.getDouble("terms");
								double loanAmtPaid = db.loanPaidAmountByUser(loanType, loanNo, conn);
								if (rrLoan.getDouble("extra_amount") > 0) {
									savingAmtPaid = db.savingPaidAmountByUser(branchId,loanNo, conn);
								}
								double amountLeftToPaid = totPayble - loanAmtPaid;
								if (amountLeftToPaid > 0) {
									ArrayList<LoanInfo> loanEMIList = db.loanInstallment(loanType, loanNo, conn);
									for (LoanInfo ll2 : loanEMIList) {
										// Only the first Due installment dated on the search date
										// is counted per loan. Its amount is truncated to int
										// before adding, so 1,250.75 adds 1,250.
										if (ll2.getStatus().equalsIgnoreCase("Due") && ll2.getStrInstlmntDate().equals(strPayDate)) { // status due
											loanDueAmount += (int) ll2.getDueAmount();
											break;
										}
									}
								}
							}
						}
					}
					int depositDueAmount = 0;
					Statement stDeposit = conn.createStatement();
					String qqDeposit = "SELECT * FROM customer_info where scheme_type='RD' and shareHolderNo='"
							+ rr.getString("shareholderno") + "' and account_status='active' ";
					ResultSet rrDeposit = stDeposit.executeQuery(selectQueWithBranch(qqDeposit, branchId));
					while (rrDeposit.next()) {
						String userNo = rrDeposit.getString("user_no");
						// RD accounts are checked only while the amount still to be paid exceeds
						// the amount paid.
						double amountLeftToPaid = db.amountToPaidList(rrDeposit.getString("user_no")) - db.amountPaidList(rrDeposit.getString("user_no"), conn);
						if (amountLeftToPaid > 0) {
							ArrayList<InstallmentInfo> dList = db.showInstallment(userNo, conn);
							for (int l = 0; l < dList.size(); l++) {
								if (dList.get(l).getInstlmntDate().equals(searchDate)) {
									if (dList.get(l).getStatus().equalsIgnoreCase("Due")) {
										depositDueAmount += dList.get(l).getInstallment_amount();
										break;
									}
								}
							}
						}
					}
					NachInfo nn = new NachInfo();
					// The remark keeps the loan and RD parts separate so the total can be traced.
					int total = loanDueAmount + depositDueAmount;
					if (total > 0) {
						nn.setSno(count++);
						nn.setAmount(total);
						nn.setUtilityCode(db.nachDetailByColumnNameAndShareHolderNo("utility_code", rr.getString("shareholderno"), conn));
						nn.setUmrnNo(umrnNo);
						nn.setRemark("Loan EMI Due Rs. " + loanDueAmount + ", RD EMI Due Rs. " + depositDueAmount);
						list.add(nn);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * For every loan type table, this collects the income entries and the daily report entries of
	 * each approved loan held by the shareholder. For group loans the holder is the team leader.
	 * An exception stops the scan and keeps the entries gathered so far.
	 */
	public ArrayList<ReportInfo> loanEmiLedgerByShareHolderNo(String shareHolderNo, Connection con) {
		ArrayList<ReportInfo> loanLedgerList = new ArrayList<ReportInfo>();
		String qq = "";
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			HeaderBean hh = new HeaderBean();
			ArrayList<SelectItem> loanList = hh.getLoanTypeList();
			String loanType = "", loanColumn = "", shareColumn = "";
			for(SelectItem ss : loanList) {
				loanType = String.valueOf(ss.getValue());
				if(loanType.equalsIgnoreCase("grouploan")) {
					loanColumn = "sub_loan_no"; shareColumn = "teamLeader";
				} else {
					loanColumn = "loanNo";
					shareColumn = "shareholderno";
				}
				qq = "select " + loanColumn + " from "+loanType+" where "+shareColumn+"=? and status='Approve' ";
				// one statement per loan table; closing the previous one also closes its result set
				if (st != null) {
					st.close();
				}
				st = con.prepareStatement(qq);
				st.setString(1, shareHolderNo);
				rr = st.executeQuery();
				while (rr.next()) {
					loanLedgerList.addAll(this.incomeLedgerReportForMember(rr.getString(loanColumn), con));
					DataBaseMethodsOther db1 = new DataBaseMethodsOther();
					loanLedgerList.addAll(db1.dailyloanReport(rr.getString(loanColumn)));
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
			} catch (Exception e) {
			}
		}
		return loanLedgerList;
	}

	/**
	 * Active, cleared income_table rows become credit entries. loan_no is matched against both
	 * loan numbers and deposit user numbers, because the deposit ledger calls this too.
	 */
	public Collection<? extends ReportInfo> incomeLedgerReportForMember(String loanNo, Connection con) {
		ArrayList<ReportInfo> loanLedgerList = new ArrayList<ReportInfo>();
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			String qq = "select * from income_table where loan_no=?"
					+ " and status='active' and chequeStatus='cleared' ";
			st = con.prepareStatement(qq);
			st.setString(1, loanNo);
			rr = st.executeQuery();
			while (rr.next()) {
				ReportInfo obj = new ReportInfo();
				obj.setCreditAmount(rr.getDouble("amount"));
				obj.setStatus(rr.getString("loan_type") + " No. " + loanNo + " " + rr.getString("description"));
				obj.setDate(rr.getDate("income_date"));
				obj.setDateStr(dateObj.format(rr.getDate("income_date")));
				loanLedgerList.add(obj);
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
			} catch (Exception e) {
			}
		}
		return loanLedgerList;
	}

	/**
	 * Cleared debit_loan rows become debit entries labelled with the loan type's display label.
	 */
	public ArrayList<ReportInfo> debitloanLedgerList(String shareHolderNo, Connection con) {
		ArrayList<ReportInfo> loanLedgerList = new ArrayList<ReportInfo>();
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			String qq = "select * from debit_loan where shareholderno=? and status='cleared' ";
			st = con.prepareStatement(qq);
			st.setString(1, shareHolderNo);
			rr = st.executeQuery();
			while (rr.next()) {
				ReportInfo obj = new ReportInfo();
				obj.setDebitAmount(rr.getDouble("amount"));
				obj.setStatus(db.loanLabelByLoanValue(rr.getString("loanType")) + " No. " + rr.getString("loanNo") + " Debit Loan Amount: ");
				obj.setDate(rr.getDate("date"));
				obj.setDateStr(dateObj.format(rr.getDate("date")));
				loanLedgerList.add(obj);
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
			} catch (Exception e) {
			}
		}
		return loanLedgerList;
	}

	/**
	 * Only deposits with maturity_value above zero are included. Each one contributes its income,
	 * maturity and daily entries, in that order and without sorting.
	 */
	public ArrayList<ReportInfo> depositLedgerByShareHolderNo(String shareHolderNo, Connection con) {
		ArrayList<ReportInfo> loanLedgerList = new ArrayList<ReportInfo>();
		String qq = "";
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			qq = "select user_no,scheme_type from customer_info where " + "shareHolderNo=? and maturity_value>0 ";
			st = con.prepareStatement(qq);
			st.setString(1, shareHolderNo);
			rr = st.executeQuery();
			while (rr.next()) {
				loanLedgerList.addAll(this.incomeLedgerReportForMember(rr.getString("user_no"), con));
				loanLedgerList.addAll(this.matureDepositLedgerList(rr.getString("user_no"), rr.getString("scheme_type"), con));
				loanLedgerList.addAll(db.dailyRDFDReport(rr.getString("user_no"),rr.getString("scheme_type"),con));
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
			} catch (Exception e) {
			}
		}
		return loanLedgerList;
	}

	/**
	 * Each cleared maturity payout becomes a debit entry showing the payment mode.
	 */
	public ArrayList<ReportInfo> matureDepositLedgerList(String userNo, String schemeType, Connection con) {
		ArrayList<ReportInfo> loanLedgerList = new ArrayList<ReportInfo>();
		PreparedStatement st = null;
		ResultSet rr = null;
		try {
			String qq = "select * from returned_amount_info where user_no=?"
					+ " and chequeStatus='cleared' ";
			st = con.prepareStatement(qq);
			st.setString(1, userNo);
			rr = st.executeQuery();
			while (rr.next()) {
				ReportInfo obj = new ReportInfo();
				obj.setDebitAmount(rr.getDouble("maturity_value"));
				obj.setStatus(schemeType + " No. " + userNo + " Maturity By: " + rr.getString("paymentMode"));
				obj.setDate(rr.getDate("date"));
				obj.setDateStr(dateObj.format(rr.getDate("date")));
				loanLedgerList.add(obj);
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
			} catch (Exception e) {
			}
		}
		return loanLedgerList;
	}

}
