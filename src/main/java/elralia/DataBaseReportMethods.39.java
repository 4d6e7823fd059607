package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.LoanInfo;

public class DataBaseReportMethods implements Serializable {

	/**
	 * Rounds to at most two decimals. Values are formatted and then parsed back to a double to
	 * keep that rounding.
	 */
	DecimalFormat dc = new DecimalFormat("##.##");
	/**
	 * dateObj formats dates for display, and sdfForDb formats dates embedded in query text.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	String date;

	/**
	 * Lists rows of the selected table whose status column is inactive, returned, deleted or
	 * notApprove. Column names differ per table, so each known table gets its own branch. An
	 * unknown table still yields serial number, pay mode from payment_mode, amount, loan number
	 * and entry time. Any SQLException is printed and the rows read so far are returned.
	 */
	public ArrayList<DeleteReportInfo> deleteReports(int branchId,Connection conn,String selectedReport,
			Date startDate, Date endDate,String status) {

		Statement stt = null;
		ResultSet rr = null;
		SimpleDateFormat dateobj = new SimpleDateFormat("dd/MM/yyyy");
		int sno = 1;
		ArrayList<DeleteReportInfo> list = new ArrayList<DeleteReportInfo>();

		try {

			// Both names are quoted before concatenation because they come from the caller.
			String table = quoteIdentifier(conn, selectedReport);
			String statusColumn = quoteIdentifier(conn, status);
			String query = "select * from  " + table + " where "
					+ statusColumn + "='inactive' or " + statusColumn + "='returned' or "
					+ statusColumn + "='deleted' or " + statusColumn + "='notApprove' ";

			stt = conn.createStatement();
			rr = stt.executeQuery(selectQueWithBranch(query,branchId));
			while (rr.next()) {

				DeleteReportInfo info = new DeleteReportInfo();
				// Serial numbers start at 1 and follow the result order.
				info.setSno(sno++);

				if (selectedReport.equals("debit_loan"))
					info.setPayMode(rr.getString("paymentMode"));
				else if (selectedReport.equals("loanpayment"))
					info.setPayMode(rr.getString("pay_mode"));
				else
					info.setPayMode(rr.getString("payment_mode"));

				info.setAmount(rr.getDouble("amount"));
				if (selectedReport.equals("income_table")) {
					info.setBankName(rr.getString("bank_name"));
					Date date = rr.getDate("income_date");
					if (date != null)
						info.setStrDate(dateobj.format(date));
					info.setChequeNo(rr.getString("chq_dd_no"));
					info.setChequeDate(rr.getDate("chq_dd_date"));
					Date cheque_date = rr.getDate("chq_dd_date");
					if (cheque_date != null)
						info.setStrChqDate(dateobj.format(cheque_date));
					String shareHolderNo = shareHolderNoByLoanNoLoanType(
							rr.getString("loan_no"), rr.getString("loan_type"));
					// The particular reads as shareholder number, applicant name, an empty field
					// and the item, e.g. SH1-Name--Fee.
					info.setParticular(shareHolderNo + "-"
							+ db.firstApplicantNameBySHNo(shareHolderNo, conn)
							+ "-" + "-" + rr.getString("item"));

				}
				if (selectedReport.equals("expense_table")) {
					info.setBankName(new DataBaseMethods().bankNameById(rr
							.getString("bank_name")));
					info.setDate(rr.getDate("expense_date"));
					Date date = rr.getDate("expense_date");
					if (date != null)
						info.setStrDate(dateobj.format(date));
					Date cheque_date = rr.getDate("chq_dd_date");
					if (cheque_date != null)
						info.setStrChqDate(dateobj.format(cheque_date));
					info.setChequeNo(rr.getString("chq_dd_no"));
					info.setChequeDate(rr.getDate("chq_dd_date"));
					info.setParticular(rr.getString("description"));

				}

				if (selectedReport.equals("debit_loan")) {
					info.setBankName(new DataBaseMethods().bankNameById(rr
							.getString("bankName")));
					info.setDate(rr.getDate("date"));
					info.setStrDate(dateobj.format(rr.getDate("date")));
					info.setChequeNo(rr.getString("chequeNo"));
					info.setChequeDate(rr.getDate("chequeDate"));
					info.setRemark(rr.getString("remark"));
					Date date = rr.getDate("date");
					if (date != null)
						info.setStrDate(dateobj.format(date));
					Date cheque_date = rr.getDate("chequeDate");
					if (cheque_date != null)
						info.setStrChqDate(dateobj.format(cheque_date));
					info.setParticular(rr.getString("shareholderno") + "-"
							+ db.firstApplicantNameBySHNo(rr.getString("shareholderno"), conn)
							+ "-" + "-" + rr.getString("status"));
				}
				if (selectedReport.equals("loanpayment")) {
					info.setBankName(rr.getString("bank_name"));
					info.setDate(rr.getDate("pay_date"));
					info.setStrDate(dateobj.format(rr.getDate("pay_date")));

					info.setChequeNo(rr.getString("chq_no"));
					info.setChequeDate(rr.getDate("chq_date"));
					Date date = rr.getDate("pay_date");
					if (date != null)
						info.setStrDate(dateobj.format(date));
					Date cheque_date = rr.getDate("chq_date");
					if (cheque_date != null)
						info.setStrChqDate(dateobj.format(cheque_date));

					String shareHolderNo = shareHolderNoByLoanNoLoanType(
							rr.getString("loanNo"), rr.getString("loanType"));
					info.setParticular(shareHolderNo + "-"
							+db.firstApplicantNameBySHNo(shareHolderNo, conn));
				}
				if (selectedReport.equals("payment_receipt")) {

					info.setBankName(rr.getString("bank_name"));
					info.setDate(rr.getDate("date"));
					info.setStrDate(dateobj.format(rr.getDate("date")));
					info.setChequeNo(rr.getString("cheque_no"));
					info.setChequeDate(rr.getDate("cheque_date"));
					Date date = rr.getDate("date");
					if (date != null)
						info.setStrDate(dateobj.format(date));
					Date cheque_date = rr.getDate("cheque_date");
					if (cheque_date != null)
						info.setStrChqDate(dateobj.format(cheque_date));

					String shareHolderNo = new DataBaseMethods()
							.shareHolderNoByRdFdNo(rr.getString("user_no"));
					info.setParticular(shareHolderNo + "-"
							+ db.firstApplicantNameBySHNo(shareHolderNo, conn)
							+ "-" + rr.getString("scheme_type"));
				}
				if (selectedReport.equals("customer_withdrwal")) {
					info.setBankName(new DataBaseMethods().bankNameById(rr
							.getString("from_bank_name")));
					info.setDate(rr.getDate("date"));
					info.setStrDate(dateobj.format(rr.getDate("date")));
					info.setChequeNo(rr.getString("cheque_dd_no"));
					info.setChequeDate(rr.getDate("cheque_dd_date"));
					Date date = rr.getDate("date");
					if (date != null)
						info.setStrDate(dateobj.format(date));
					Date cheque_date = rr.getDate("cheque_dd_date");
					if (cheque_date != null)
						info.setStrChqDate(dateobj.format(cheque_date));

					String shareHolderNo = new DataBaseMethods()
							.shareHolderNoBySavingAccountNO(rr
									.getString("account_no"));
					info.setParticular(shareHolderNo + "-"
							+ db.firstApplicantNameBySHNo(shareHolderNo, conn));
				}
				if (selectedReport.equals("customer_deposit")) {
					info.setBankName(rr.getString("from_bank_name"));
					info.setDate(rr.getDate("date"));
					info.setStrDate(dateobj.format(rr.getDate("date")));
					info.setChequeNo(rr.getString("cheque_dd_no"));
					info.setChequeDate(rr.getDate("cheque_dd_date"));
					Date date = rr.getDate("date");
					if (date != null)
						info.setStrDate(dateobj.format(date));
					Date cheque_date = rr.getDate("cheque_dd_date");
					if (cheque_date != null)
						info.setStrChqDate(dateobj.format(cheque_date));

					String shareHolderNo = new DataBaseMethods()
							.shareHolderNoBySavingAccountNO(rr
									.getString("account_no"));
					info.setParticular(shareHolderNo + "-"
							+ db.firstApplicantNameBySHNo(shareHolderNo, conn));

				}
				if (selectedReport.equals("borrower_record")) {
					info.setBankName(rr.getString("bank_name"));
					info.setDate(rr.getDate("borrow_date"));
					info.setStrDate(dateobj.format(rr.getDate("borrow_date")));
					info.setChequeNo(rr.getString("chq_dd_no"));
					info.setChequeDate(rr.getDate("chq_dd_date"));
					Date date = rr.getDate("borrow_date");
					if (date != null)
						info.setStrDate(dateobj.format(date));
					Date cheque_date = rr.getDate("chq_dd_date");
					if (cheque_date != null)
						info.setStrChqDate(dateobj.format(cheque_date));
					info.setParticular(rr.getString("borrower_id") + "-"
							+ rr.getString("description"));

				}
				if (selectedReport.equals("lender_record")) {
					info.setBankName(rr.getString("bank_name"));
					info.setDate(rr.getDate("lender_date"));
					info.setStrDate(dateobj.format(rr.getDate("lender_date")));
					info.setChequeNo(rr.getString("chq_dd_no"));
					info.setChequeDate(rr.getDate("chq_dd_date"));
					Date date = rr.getDate("lender_date");
					if (date != null)
						info.setStrDate(dateobj.format(date));
					Date cheque_date = rr.getDate("chq_dd_date");
					if (cheque_date != null)
						info.setStrChqDate(dateobj.format(cheque_date));
					info.setParticular(rr.getString("lender_id") + "-"
							+ rr.getString("description"));

				}

				// Runs for every report except lender_record. debit_loan and loanpayment keep the
				// loan number in loanNo, the rest in loan_no.
				if (!selectedReport.equalsIgnoreCase("lender_record")
						&& !selectedReport.equalsIgnoreCase("lender_record")) {
					String loanNoColumn = "loan_no";
					if (selectedReport.equalsIgnoreCase("debit_loan")|| selectedReport.equalsIgnoreCase("loanpayment")) {
						loanNoColumn = "loanNo";

					} else {
						loanNoColumn = "loan_no";

					}
					info.setLoanNo(rr.getString(loanNoColumn));
					info.setStrEntryTime(rr.getString("entry_date"));
				}

				list.add(info);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}

		return list;
	}

	/**
	 * Turns a caller-supplied table or column name into an identifier that can be concatenated
	 * into SQL. A null or empty name throws SQLException, so deleteReports returns an empty list
	 * without running a query.
	 */
	private String quoteIdentifier(Connection conn, String name) throws SQLException {
		if (name == null || name.isEmpty())
			throw new SQLException("Invalid identifier: " + name);
		String quote = conn.getMetaData().getIdentifierQuoteString();
		// JDBC reports a blank quote string when quoted identifiers are not supported. Then only
		// letters, digits and underscores pass, and the name is used unchanged.
		if (quote == null || quote.trim().isEmpty()) {
			for (char c : name.toCharArray()) {
				if (!Character.isLetterOrDigit(c) && c != '_')
					throw new SQLException("Invalid identifier: " + name);
			}
			return name;
		}
		// Embedded quote characters are doubled so the name cannot close the quoting early. With a
		// double quote, a"b becomes "a""b".
		return quote + name.replace(quote, quote + quote) + quote;
	}

	/**
	 * Builds the ROC report rows. Loan reports read approved personal or group loans approved on
	 * or before the end date, and the deposit report reads customer_info for the branch. Any
	 * exception is printed and the rows built so far are returned.
	 */
	public ArrayList<LoanInfo> reportGenerateForRoc(int branchId,Date startDate,
			Date endDate,String searchType,double interestRate,String selectionLoanInterestType) {
		String sDate = sdfForDb.format(startDate);
		String eDate = sdfForDb.format(endDate);
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		int count = 1;
		double emiPayment = 0, emiPaymentForReducing = 0, totalIntrst = 0, totalIntrstForReducing = 0, principalBalance = 0;
		int k = 0;
		double listSize = 0;
		Statement st = null;
		ResultSet rr = null;
		// The connection is closed by try-with-resources, and the statement and result set are
		// closed in finally.
		try (Connection conn = DataBaseConnection.JAVAConnection();) {
			st = conn.createStatement();
			if (searchType.equals("Personal Loan")|| searchType.equals("Group Loan")) {
				String tblName = "",shareColumn ="";
				if (searchType.equals("Group Loan")) {
					//for group loan
					shareColumn = "teamLeader";
					tblName = "grouploan";
				} else {
					//for personal loan
					shareColumn = "shareholderno";
					tblName = "personalloan";
				}
				String qq = "select * from "+tblName+
						" where approvalDate<='"+ eDate+"' and status='Approve' ";
				rr = st.executeQuery(selectQueWithBranch(qq,branchId));
				while (rr.next()) {
					LoanInfo ll = new LoanInfo();
					ll.setSno(count++);
					String shno=rr.getString(shareColumn);
					ll.setCenterName(db.centerNameById(rr.getString("center"),
							conn));
					ll.setApplicantName(db.applicantNameByShareHolderNo(shno, conn));
					ll.setFatherHusbandName(db.shareHolderDetailByColumnName(shno,
							"father_husband_name", conn));
					ll.setAddress(db.shareHolderDetailByColumnName(shno, "address",
							conn));
					ll.setStrApprovalDate(dateObj.format(rr
							.getDate("approvalDate")));
					if (rr.getDate("emi_due_date") != null)
						ll.setStrInstlmntDate(dateObj.format(rr
								.getDate("emi_due_date")));
					ll.setTerms(rr.getInt("terms"));
					ll.setLoanAmount(rr.getString("loanAmount"));
					ll.setPaidAmount(db.creditLoanAmountByLoanNo(rr.getString("loanNo"), sDate, eDate, conn));
					// Paid EMI terms is the whole number of instalments covered by the paid
					// amount. 2500 paid against an EMI of 1000 gives 2.5, stored as "2", and less
					// than one EMI gives "0".
					if (ll.getPaidAmount() >= rr.getDouble("emi")) {
						double payAmount = ll.getPaidAmount()/ rr.getDouble("emi");
						String paidEmiTerms = String.valueOf(payAmount);
						if (paidEmiTerms.contains(".")) {
							String[] aa = paidEmiTerms.split("\\.");
							ll.setPaidEmiTerms(aa[0]);
						} else
							ll.setPaidEmiTerms(String.valueOf(payAmount));
					} else
						ll.setPaidEmiTerms("0");
					// reducing-balance interest unless flat is selected
					if (!selectionLoanInterestType.equalsIgnoreCase("flat")) {
						emiPayment = db.calculateLoanEmi(rr.getDouble("loanAmount"),
								rr.getDouble("terms"), interestRate,
								rr.getInt("frequency"));
						// for roc
						ArrayList<LoanInfo> emiList = new ArrayList<LoanInfo>();
						double loanAmt = rr.getDouble("loanAmount");
						// Rebuilds the reducing-balance schedule, where each period's interest is
						// balance × rate / (100 × frequency). 10000 at 12 with frequency 12 gives
						// 100 for the first period, and the balance then drops by EMI minus that
						// interest.
						for (int i = 0; i < rr.getDouble("terms"); i++) {
							LoanInfo obj = new LoanInfo();
							double frstIntrstAmnt = (loanAmt * interestRate)
									/ (100d * rr.getInt("frequency"));
							double paidPrincipalAmnt = emiPayment
									- frstIntrstAmnt;
							loanAmt = loanAmt - paidPrincipalAmnt;
							obj.setInterest(Double.parseDouble(dc
									.format(frstIntrstAmnt)));
							emiList.add(obj);
						}
						listSize = rr.getDouble("terms")
								- Double.valueOf(ll.getPaidEmiTerms());
						// The two steps reduce to listSize equal to the paid EMI terms, so the sum
						// covers the interest of the instalments already paid.
						listSize = rr.getDouble("terms") - listSize;
						double aa = 0;
						for (int a = 0; a < listSize; a++)
							aa = aa + emiList.get(a).getInterest();
						totalIntrst = aa;
					} else {
						// flat interest spread over the paid terms
						emiPayment = db.calculateLoanEmiForCalculator( rr.getDouble("loanAmount"),
								rr.getDouble("terms"), interestRate,
								rr.getInt("frequency"), "both");
						// Flat interest is total repayment minus principal, spread evenly over the
						// terms and multiplied by the paid terms. EMI 1100 over 10 terms on 10000
						// gives 1000, which is 100 per term and 300 after 3 paid.
						totalIntrst = Double.parseDouble(dc.format((emiPayment * rr
										.getDouble("terms")) - rr.getDouble("loanAmount")));
						totalIntrst = totalIntrst
								/ (double) rr.getDouble("terms");
						totalIntrst = totalIntrst
								* Double.valueOf(ll.getPaidEmiTerms());
					}
					// procesing interest value
					ll.setEmiAmount(emiPayment);
					ll.setIntrestPaid(Double.valueOf(dc.format(totalIntrst)));
					// remaining principal balance

					principalBalance = ll.getEmiAmount()* Double.valueOf(ll.getPaidEmiTerms());
					principalBalance = ((ll.getIntrestPaid() + rr
							.getDouble("loanAmount")) - principalBalance);
					ll.setPrincipalBalance(Double.valueOf(dc
							.format(principalBalance)));
					// Terms is read as a double, so the pending count prints like "7.0 Pending".
					if (ll.getPrincipalBalance() > 0)
						ll.setStatus((rr.getDouble("terms") - Double
								.valueOf(ll.getPaidEmiTerms()))
								+ " Pending");
					else
						ll.setStatus("Closed");

					// Loans with nothing paid in the range, or less than one full EMI paid, are
					// left out.
					if (ll.getPaidAmount() > 0 && Double.valueOf(ll.getPaidEmiTerms()) > 0)list.add(ll);
				}
			}
			if (searchType.equals("Deposit Report")) {
				double maturity_value = 0, totalIntrest = 0;
				// Rows are ordered by scheme type so deposits of one scheme stay together. The
				// centre name field carries the scheme type and the loan amount field carries the
				// installment amount.
				String qq = "select * from customer_info where office_date<='"+ eDate+"' and branch_id='"+branchId+"' and branch_id='"+branchId+"' "
						+ "order by scheme_type";
				rr = st.executeQuery(qq);
				while (rr.next()) {
					LoanInfo ll = new LoanInfo();
					ll.setSno(count++);
					String shno=rr.getString("shareHolderNo");
					ll.setCenterName(rr.getString("scheme_type"));
					ll.setApplicantName(db.applicantNameByShareHolderNo(shno, conn));
					ll.setFatherHusbandName(db.shareHolderDetailByColumnName(shno,
							"father_husband_name", conn));
					ll.setAddress(db.shareHolderDetailByColumnName(shno, "address",
							conn));
					ll.setStrApprovalDate(dateObj.format(rr.getDate("office_date")));
					ll.setStrInstlmntDate(dateObj.format(rr.getDate("office_date")));
					ll.setTerms(rr.getInt("terms"));
					ll.setLoanAmount(rr.getString("installment_amount"));
					ll.setInterest( rr.getDouble("interest"));

					ll.setPaidAmount(new DataBaseMethods().paidRdAmountBetweenDate(rr
							.getString("user_no"), sdfForDb.format(startDate),
							sdfForDb.format(endDate)));
					if (ll.getPaidAmount() >= Double.valueOf(ll.getLoanAmount())) {
						double payAmount = ll.getPaidAmount()/ Double.valueOf(ll.getLoanAmount());
						String paidEmiTerms = String.valueOf(payAmount);
						if (paidEmiTerms.contains(".")) {
							String[] aa = paidEmiTerms.split("\\.");
							ll.setPaidEmiTerms(aa[0]);
						} else
							ll.setPaidEmiTerms(String.valueOf(payAmount));
					} else
						ll.setPaidEmiTerms("0");
					maturity_value = db.findInterest(Integer.parseInt(ll.getPaidEmiTerms()),
							Double.valueOf(ll.getLoanAmount()),
							rr.getDouble("interest"),rr.getString("scheme_type"), rr.getInt("frequency"));
					// RD and DD deposits pay the instalment every period, so their interest is
					// maturity minus the total paid in. Other schemes subtract a single deposit
					// amount.
					if (rr.getString("scheme_type").equals("RD")|| rr.getString("scheme_type").equals("DD"))
						totalIntrest = maturity_value- (Double.valueOf(ll.getPaidEmiTerms()) * Double.valueOf(ll.getLoanAmount()));
					else
						totalIntrest = maturity_value
								- Double.valueOf(ll.getLoanAmount());

					maturity_value = Double.parseDouble(dc.format(maturity_value));
					totalIntrest = Double.parseDouble(dc
							.format(totalIntrest));
					ll.setIntrestPaid(totalIntrest);
					// Deposits with no payment in the range or a zero interest rate are left out.
					if (ll.getPaidAmount()>0 && ll.getInterest() > 0)list.add(ll);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (st != null)
					st.close();
				if (rr != null)
					rr.close();
			} catch (Exception e) {
			}
		}

		return list;
	}

}
