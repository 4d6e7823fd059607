package elralia;
import pelnolio.IncomeList;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsSalary;
import main_package.LoanInfo;
import main_package.UserInfo;

import other_package.DataBaseMethodsOther;

public class DataBaseReportMethods implements Serializable {
	DecimalFormat dc = new DecimalFormat("##.##");
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();

	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");

	public ArrayList<LoanInfo> currentLoanStatusList(int branchId,
			String loanType, Connection conn, String searchType,
			String frequency, String dsaCode, Date startDate, Date endDate) {
		String sDate = sdfForDb.format(startDate);
		String eDate = sdfForDb.format(endDate);
		String query = "";
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		PreparedStatement stt = null;
		ResultSet ss = null;
		try {
			if (searchType.equals("all"))
				query = "select * from " + loanType
						+ " where status='Approve' and restructure_status='no' ";
			else
				query = "select * from " + loanType
						+ " where status='Approve' and paidStatus=?"
						+ " and restructure_status='no' ";

			if (!(frequency.equalsIgnoreCase("all"))) {
				query += " and frequency in (?,?) ";
			}

			if (!(dsaCode.equalsIgnoreCase("all"))) {
				query += " and dsacode=? ";
			}

			query = selectQueWithBranch(query, branchId)
					+ " and approvalDate>='" + sDate
					+ "' and approvalDate<='" + eDate
					+ "' order by loanNo asc";
			System.out.println("Final Query: " + query);

			stt = conn.prepareStatement(query);
			int paramIndex = 1;
			if (!searchType.equals("all"))
				stt.setString(paramIndex++, searchType);
			if (!(frequency.equalsIgnoreCase("all"))) {
				stt.setString(paramIndex++, frequency);
				stt.setString(paramIndex++, frequency + ".0");
			}
			if (!(dsaCode.equalsIgnoreCase("all"))) {
				stt.setString(paramIndex++, dsaCode);
			}

			// total manual charges per loan number
			Map<String, String> manualChargesMap = new HashMap<>();

			PreparedStatement pstCharges = conn.prepareStatement(
			    "SELECT loan_no, SUM(amount) AS total_amount FROM manual_charges GROUP BY loan_no");
			ResultSet rsCharges = pstCharges.executeQuery();
			while (rsCharges.next()) {
			    manualChargesMap.put(rsCharges.getString("loan_no"),
			                         rsCharges.getString("total_amount"));
			}
			rsCharges.close();
			pstCharges.close();	
		        
	        ss = stt.executeQuery();

			while (ss.next()) {
				LoanInfo info = new LoanInfo();
				String shno = "";

				if (loanType.equals("grouploan"))
					shno = ss.getString("teamLeader");
				else
					shno = ss.getString("shareholderno");

				UserInfo uu = db.userInfoByShareHolderNo(shno, conn);
				if (loanType.equals("grouploan"))
					info.setLoanNo(ss.getString("sub_loan_no"));
				else
					info.setLoanNo(ss.getString("loanNo"));
				info.setShareHolderNo(shno);
				info.setApplicantName(uu.getFirst_applicantName());
				info.setFatherHusbandName(uu.getFather_husband_name());
				info.setContactNo(uu.getContactNo());
				info.setAddress(uu.getAddress());
				info.setId(ss.getString("id"));
				info.setLoanAmount(ss.getString("loanAmount"));

				double interestAmount = ss.getDouble("terms")
						* ss.getDouble("emi") - ss.getDouble("loanAmount");
				info.setInterestAmount(String.valueOf(interestAmount));

				info.setRequestDate(ss.getDate("requestDate"));
				info.setPaidStatus(ss.getString("paidStatus"));
				info.setStrRequestDate(dateObj.format(ss
						.getDate("requestDate")));
				info.setIntrestPaid(db.totalIntrestPaidByLoanNo(info
						.getLoanNo()));

				double paidpp = db.totalPrincipalPaidByLoanNo(info.getLoanNo());

				info.setPrincipalPaid(Double.parseDouble(dc.format(paidpp)));
				info.setPrincipalBalance(Double.parseDouble(info.getLoanAmount())
						- info.getPrincipalPaid());

				if (info.getPrincipalBalance() < 0 || ss.getString("paidStatus").equals("paid"))
					info.setPrincipalBalance(0.0);

				info.setPrincipalBalance(Double.parseDouble(dc.format(Math
						.round(info.getPrincipalBalance()))));

				info.setApprovalDate(ss.getDate("approvalDate"));
				info.setStrApprovalDate(dateObj.format(ss
						.getDate("approvalDate")));

				ArrayList<Date> dateList = db.loanEmiDateList(
						ss.getInt("frequency"), ss.getInt("terms"),
						ss.getDate("emi_due_date"), ss.getDate("approvalDate"));

				// the last EMI date is shown as the loan close date
				if (!dateList.isEmpty()) {
					Date closeDate = dateList.get(dateList.size() - 1);
					info.setStrLoanCloseDate(dateObj.format(closeDate));
				}
				String manualAmount = manualChargesMap.getOrDefault(info.getLoanNo(), "0");
				
				String manualChargeAmount = manualChargesMap.getOrDefault(info.getLoanNo(), "0");
				info.setManualChargeAmount(Double.parseDouble(manualAmount));
				
				list.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stt != null)
					stt.close();
				if (ss != null)
					ss.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return list;

	}

	public ArrayList<LoanInfo> completeLoanStatusList(int branchId,
			String loanType, String searchBase, Date startDate, Date endDate,
			Connection conn) {
		String sDate = sdfForDb.format(startDate);
		String eDate = sdfForDb.format(endDate);
		Statement stt = null;
		ResultSet ss = null;
		String query = "";
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		int count = 1;
		String shno = "";
		String loanNo = "";
		try {
			stt = conn.createStatement();

			if (loanType.equals("grouploan"))
				query = "select * from "
						+ loanType
						+ " inner join loanpayment where loanpayment.loanNo="
						+ loanType + ".sub_loan_no ";
			else
				query = "select * from "
						+ loanType
						+ " inner join loanpayment where loanpayment.loanNo="
						+ loanType + ".loanNo ";

			// loans closed in the period by a full-closure payment (emi_no -1)
			query += " and paidStatus='paid' and pay_date>='" + sDate
					+ "' and pay_date<='" + eDate + "'"
					+ " and emi_no='-1' and receipt_status='approved' and chequeStatus='cleared' ";

			query = selectQueWithBranch(query, branchId, loanType)
					+ "  order by pay_date";

			ss = stt.executeQuery(query);

			System.out.println("noob: " + query);
			while (ss.next()) {

				LoanInfo info = new LoanInfo();

				if (loanType.equals("grouploan")) {
						shno = ss.getString("teamLeader");
						loanNo = ss.getString("sub_loan_no");
					} else {
						shno = ss.getString("shareholderno");
					loanNo = ss.getString(loanType + ".loanNo");
				}

				UserInfo uu = db.userInfoByShareHolderNo(shno, conn);
				info.setLoanNo(loanNo);
				info.setShareHolderNo(shno);
				info.setFatherHusbandName(uu.getFather_husband_name());
				info.setApplicantName(uu.getFirst_applicantName());
				info.setContactNo(uu.getContactNo());
				info.setAddress(uu.getAddress());
				info.setId(ss.getString("id"));
				info.setLoanAmount(ss.getString("loanAmount"));
					info.setRequestDate(ss.getDate("requestDate"));
					info.setStrRequestDate(dateObj.format(ss
							.getDate("requestDate")));

					info.setIntrestPaid(db.totalIntrestPaidByLoanNo(info
							.getLoanNo()));
					info.setPrincipalPaid(db.totalPrincipalPaidByLoanNo(info
							.getLoanNo()));
					info.setPrincipalBalance(Double.parseDouble(info
							.getLoanAmount()) - info.getPrincipalPaid());

					info.setApprovalDate(ss.getDate("approvalDate"));
					info.setStrApprovalDate(dateObj.format(ss
							.getDate("approvalDate")));
					if (ss.getDate("pay_date") != null) {
						info.setStrLoanCloseDate(dateObj.format(ss
								.getDate("pay_date")));
					}

					info.setDisable(checkLoanCloser(info.getLoanNo()));

					if (new DataBaseMethodsOther()
							.checkLoanSettlementInExpenseTable(loanNo, loanType))
					info.setDisBtn(true);

				if (searchBase.equalsIgnoreCase("all")) {
						info.setSno(count++);

						double loanCloseAmt = db.loanCloseAmount(
								info.getLoanNo(), conn);

						if (loanCloseAmt > (ss.getDouble("emi"))) {
						info.setLoanPreCloseAmount(loanCloseAmt);
					}
					list.add(info);
				} else if (searchBase.equalsIgnoreCase("Loan Settlement")) {
						if (new DataBaseMethodsOther()
								.checkLoanSettlementInExpenseTable(loanNo,
										loanType)) {
							info.setSno(count++);
							list.add(info);
						}
					} else {

						double loanCloseAmt = db.loanCloseAmount(
							info.getLoanNo(), conn);

					if (loanCloseAmt > (ss.getDouble("emi"))) {
								info.setSno(count++);
								info.setLoanPreCloseAmount(loanCloseAmt);
								list.add(info);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stt != null)
					stt.close();
				if (ss != null)
					ss.close();
			} catch (Exception e) {
			}
		}
		return list;
	}

	public ArrayList<UserInfo> dailyPenaltyCollection(int branchId,
			Date startDate, Date endDate, String payMode, Connection conn) {

		String dt = sdfForDb.format(startDate);
		String et = sdfForDb.format(endDate);
		String qq = null;
		int count = 1;
		PreparedStatement st = null;
		ResultSet rr = null;

		ArrayList<UserInfo> list = new ArrayList<UserInfo>();
		try {
			qq = "select * from income_table where income_date>='" + dt
					+ "' and  income_date<='" + et
					+ "' and loan_no!='' and status='active' and chequeStatus='cleared'"
					+ " and item='Receive Penalty'  ";

			if (!payMode.equalsIgnoreCase("all")) {
				if (payMode.equalsIgnoreCase("bank")) {
					qq += " and payment_mode not in ('cash','transfer') ";
				} else {
					qq += " and payment_mode=? ";
				}
			}

			qq = selectQueWithBranch(qq, branchId);

			st = conn.prepareStatement(qq);
			if (!payMode.equalsIgnoreCase("all")
					&& !payMode.equalsIgnoreCase("bank")) {
				st.setString(1, payMode);
			}

			rr = st.executeQuery();

			while (rr.next()) {
				if (rr.getString("loan_no") == null)
					continue;
				UserInfo uu = new UserInfo();

				uu.setSno(count++);
				uu.setShareHolderNo(db.shareHolderNoByLoanNo(rr
						.getString("loan_no")));
				uu.setFirst_applicantName(db.firstApplicantNameBySHNo(
						uu.getShareHolderNo(), conn));
				uu.setAccountNo(rr.getString("loan_no"));
				uu.setPayMode(rr.getString("payment_mode"));
				uu.setAmount(rr.getDouble("amount"));
				uu.setEntryDateStr(dateObj.format(rr.getDate("income_date")));
				uu.setDiscount(Double.parseDouble(dc.format(rr
						.getDouble("discount"))));
				uu.setRemark(rr.getString("description"));

				list.add(uu);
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

	public ArrayList<BorrowerLenderInfo> tdsDeduction(int branchId) {
		ArrayList<BorrowerLenderInfo> list = new ArrayList<BorrowerLenderInfo>();
		try (Connection con = DataBaseConnection.JAVAConnection()) {
			Statement st = con.createStatement();
			String qq = "select * from tds_deduction ";
			qq = selectQueWithBranch(qq, branchId);
			ResultSet rr = st.executeQuery(qq);
			while (rr.next()) {
				BorrowerLenderInfo info = new BorrowerLenderInfo();
				info.setCreditAmt(rr.getDouble("tds_amount"));
				info.setShareHolderNo(db.shareHolderNoByRdFdNo(rr
						.getString("user_no")));
				info.setParticular("TDS Deduction" + " - "
						+ rr.getString("user_no") + " - "
						+ db.firstApplicantNameBySHNo(info.getShareHolderNo(), con));
				info.setLenderDate(rr.getDate("tds_date"));
				info.setLenderDateStr(dateObj.format(info.getLenderDate()));

				list.add(info);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	public double tdsDeductionByUserNo(String userNo) {

		try (Connection con = DataBaseConnection.JAVAConnection()) {
			PreparedStatement st = con.prepareStatement("select sum(tds_amount) from tds_deduction where user_no=? ");
			st.setString(1, userNo);
			ResultSet rr = st.executeQuery();
			if (rr.next())
				return rr.getDouble("sum(tds_amount)");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0.0D;
	}

	public ArrayList<BorrowerLenderInfo> tdsSubmission(int branchId) {
		ArrayList<BorrowerLenderInfo> list = new ArrayList<BorrowerLenderInfo>();
		try (Connection con = DataBaseConnection.JAVAConnection()) {
			Statement st = con.createStatement();
			String qq = "select * from tds_submission where chequeStatus='cleared' and status='active'  ";
			qq = selectQueWithBranch(qq, branchId);
			ResultSet rr = st.executeQuery(qq);
			while (rr.next()) {
				BorrowerLenderInfo info = new BorrowerLenderInfo();
				info.setDebitAmt(rr.getDouble("amount"));
				info.setParticular("TDS Submission");
				info.setLenderDate(rr.getDate("expense_date"));
				info.setLenderDateStr(dateObj.format(info.getLenderDate()));
				list.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public ArrayList<IncomeList> salaryLedgerOfEmp(String selectedEmp) {

		ArrayList<IncomeList> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String type = "";
			PreparedStatement st = conn.prepareStatement("select * from salary_ledger where empId=?");
			st.setString(1, selectedEmp);
			ResultSet rr = st.executeQuery();
			while (rr.next()) {
				IncomeList ll = new IncomeList();
				type = rr.getString("type");
				if (type.equalsIgnoreCase("Debit"))
					ll.setDebit(rr.getDouble("amount"));
				else if (type.equalsIgnoreCase("Credit"))
					ll.setCredit(rr.getDouble("amount"));
				ll.setIncomeDate(rr.getTimestamp("payDate"));

				String desc = rr.getString("description");
				if (desc == null)
					desc = "";
				// month name and year of the salary entry
				ll.setBankName(new DataBaseMethodsSalary().monthList(rr
						.getInt("month"))
						+ " "
						+ rr.getInt("year"));
				ll.setDescription(desc);
				ll.setStrIncomeDate(dateObj.format(ll.getIncomeDate()));
				list.add(ll);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	public double salaryAmountOfEmp(int branchId, String selectedEmp,
			String type) {

		ArrayList<IncomeList> list = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			String query = "select sum(amount) from salary_ledger where empId=?"
					+ " and type=? ";
			query = selectQueWithBranch(query, branchId);
			PreparedStatement st = conn.prepareStatement(query);
			st.setString(1, selectedEmp);
			st.setString(2, type);
			ResultSet rr = st.executeQuery();
			if (rr.next())
				return rr.getDouble("sum(amount)");

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0.0;
	}
}
