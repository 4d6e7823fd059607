package elralia;

import pelnolio.DataBaseIncomeExpense;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import javax.faces.model.SelectItem;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.FixedAssetsInfo;
import main_package.UserInfo;

public class DataBaseReportMethods implements Serializable {

	DecimalFormat dc = new DecimalFormat("##.##");
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();

	public ArrayList<UserInfo> allDueEMI(int branchId, String category, String freqy, String dsaCode, Connection conn) {
		boolean checkGroupLoanEmi = false;
		Date endDate = new Date();
		Timestamp tt = new Timestamp(endDate.getTime());
		tt.setHours(0);
		tt.setMinutes(0);
		tt.setSeconds(0);
		tt.setNanos(0);

		ArrayList<UserInfo> list = new ArrayList<>();
		try {
			ArrayList<SelectItem> myList = new ArrayList<>();
			myList.add(new SelectItem("personalloan", "Personal Loan"));
			myList.add(new SelectItem("grouploan", "Group Loan"));
			myList.add(new SelectItem("secure_loan", "Secure Loan"));

			String query;
			ResultSet rr;
			//	all personal loan , Group LOan and Secure Loan
			if (category.equalsIgnoreCase("loan")) {
				for (SelectItem item : myList) {
					String loanType = "";
					loanType = (String) item.getValue();
					query = "";

					if (!(loanType.equals("grouploan")))
						query = "select * from " + loanType + " INNER JOIN shareholder_info on " + loanType
								+ ".shareholderno=shareholder_info.shareholderno where " + loanType
								+ ".status='approve' and " + loanType + ".paidStatus='unpaid' ";
					else
						query = "select * from " + loanType + " INNER JOIN shareholder_info on " + loanType
								+ ".teamLeader=shareholder_info.shareholderno where " + loanType
								+ ".status='approve' and " + loanType + ".paidStatus='unpaid' ";

					ArrayList<String> params = new ArrayList<>();
					if (!freqy.equalsIgnoreCase("all")) {
						query += " and (frequency=? || frequency=?) ";
						params.add(freqy);
						params.add(freqy + ".0");
					}

					if (!dsaCode.equalsIgnoreCase("all")) {
						query += " and " + loanType + ".dsacode=? ";
						params.add(dsaCode);
					}

					query = selectQueWithBranch(query, branchId, "shareholder_info") + "order by loanNo asc";

					PreparedStatement ps = conn.prepareStatement(query);
					for (int p = 0; p < params.size(); p++)
						ps.setString(p + 1, params.get(p));
					rr = ps.executeQuery();

					String loanNo = "";
					while (rr.next()) {
						if (loanType.equals("grouploan"))
							loanNo = rr.getString("sub_loan_no");
						else
							loanNo = rr.getString("loanNo");

						checkGroupLoanEmi = db.checkGroupLoanEmiFromTable(loanNo, conn);
						double paidAmount = db.loanPaidAmountByUser(loanType, loanNo, conn);
						int terms = rr.getInt("terms");
						int frequency = rr.getInt("frequency");
						double emi = rr.getDouble("emi");
						java.util.Date installDate;
						int j = 365 / frequency;

						if (rr.getDate("emi_due_date") == null)// means its a first
																// installDate
							installDate = rr.getDate("approvalDate");
						else {
							installDate = rr.getDate("emi_due_date");

							if ((frequency == 12))
								installDate.setMonth(installDate.getMonth() - 1);
							else
								installDate.setDate(installDate.getDate() - j);
						}

						for (int i = 1; i <= terms; i++) {
							UserInfo ll = new UserInfo();
							ll.setPtpemiNo(String.valueOf(i));

							if (paidAmount >= emi) {
								ll.setStatus("Paid");
								paidAmount = Double.parseDouble(dc.format((paidAmount - emi)));
							} else {
								ll.setStatus("Due");
								ll.setAmount(Double.parseDouble(dc.format(emi - paidAmount)) + rr.getDouble("extra_amount"));
								paidAmount = 0;
							}
							java.util.Date dt = installDate;

							if (rr.getDate("emi_due_date") == null && !checkGroupLoanEmi)//means its a first installDate
								dt.setDate(dt.getDate() + j);
							else if ((frequency == 12) && !checkGroupLoanEmi) {
								dt.setMonth(dt.getMonth() + 1);
							} else if (checkGroupLoanEmi) {
								dt = db.groupLoanEmiDateFromTable(i, loanNo, conn);
							} else
								dt.setDate(dt.getDate() + j);

							if (loanType.equals("grouploan"))
								ll.setLoanNo(loanNo + " - " + rr.getString("sub_loan_no"));
							else
								ll.setLoanNo(loanNo);

							ll.setId(rr.getString("id"));
							ll.setChq_ddNo(item.getLabel());
							ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
							ll.setContactNo(rr.getString("shareholder_info.mobile"));
							ll.setAltMobileNo(rr.getString("shareholder_info.alt_mobile_no"));
							ll.setShareHolderNo(rr.getString("shareholder_info.shareholderno"));
							ll.setAddress(rr.getString("shareholder_info.address"));

							if (loanType.equalsIgnoreCase("personalloan") || loanType.equalsIgnoreCase("grouploan")
									|| loanType.equalsIgnoreCase("secure_loan")) {
								String dsaId = rr.getString("dsacode");
								ll.setDsaName(db.dsaNameById(dsaId, conn));

								String centerId = rr.getString("center");
								ll.setCenterName(db.centerNameByCenterId(centerId, conn));
							}

							ll.setEntryDateStr(dateObj.format(dt));
							ll.setEntryDate(dateObj.parse(ll.getEntryDateStr()));
							if (ll.getAmount() > 0 && ll.getEntryDate().before(endDate)
									&& ll.getStatus().equals("Due")) {
								list.add(ll);
							}
						}
					}
				}
			}

			/**
			 * for fixed deposit and R,d
			 * 
			 */
			if (category.equalsIgnoreCase("rd/fd")) {
				query = "select * from customer_info inner join shareholder_info on customer_info.shareHolderNo=shareholder_info.shareholderno  where customer_info.account_status='active' and  shareholder_info.branch_id='"
						+ branchId + "'";

				if (!freqy.equalsIgnoreCase("all"))
					query += " and (frequency=? || frequency=?) ";

				int i = 0, x = 0, y = 1, z = 0;

				java.util.Date offcdt;
				int terms, frequency, d;
				double mnthly_intrst, instlmnt, instlmnt_amnt, intrst, paidAmount;

				PreparedStatement ps = conn.prepareStatement(query);
				if (!freqy.equalsIgnoreCase("all")) {
					ps.setString(1, freqy);
					ps.setString(2, freqy + ".0");
				}
				rr = ps.executeQuery();
				while (rr.next()) {
					i = 0;
					offcdt = rr.getDate("customer_info.office_date");
					terms = rr.getInt("customer_info.terms");
					frequency = rr.getInt("customer_info.frequency");
					instlmnt_amnt = rr.getDouble("customer_info.installment_amount");
					intrst = rr.getDouble("customer_info.interest");
					paidAmount = db.paidAmountByUser(rr.getString("customer_info.user_no"), conn);

					mnthly_intrst = intrst / frequency;
					instlmnt = instlmnt_amnt;
					x = 0;
					y = 1;
					z = 0;

					if (frequency == 4)// for quarter
						y = 4;
					else if (frequency == 2)//for half yearly
						y = 6;
					else if (frequency == 1)//for yearly
						y = 12;
					else if (frequency == 12)// for monthly
						y = 1;
					else if (frequency == 365)// for daily 
						z = 1;
					else if (frequency == 36)// for 10 days
						z = 10;
					else if (frequency == 24)// for 15 days
						z = 15;
					else if (frequency == 52)// for weekly
						z = 7;
					else if (frequency == 26)// for 14 days
						z = 14;
					else if (frequency == 13)// for 28 days
						z = 28;

					//checking for R,D
					if (rr.getString("customer_info.scheme_type").equals("RD")) {
						d = offcdt.getDate();
						for (i = 1; i <= terms; i++) {
							UserInfo ll = new UserInfo();
							//first set installement date on which amount is Due
							ll.setEntryDateStr(dateObj.format(offcdt));

							ll.setEntryDate(offcdt);

							//creating next installement date according to its frequency
							if (frequency == 12 || frequency == 4 || frequency == 2 || frequency == 1) {
								offcdt = db.createDate2(offcdt, y, terms, d, rr.getDate("office_date"));
							} else {
								offcdt = db.createDate3(offcdt, z);
							}

							if (paidAmount >= instlmnt) {
								ll.setPaidAmount(instlmnt);
								ll.setStatus("Paid");
							} else if ((paidAmount < instlmnt) && (paidAmount > 0)) {
								ll.setAmount(instlmnt - paidAmount);
								ll.setPaidAmount(paidAmount);
								ll.setStatus("Due");
							} else {
								ll.setAmount(instlmnt);
								ll.setStatus("Due");
							}

							paidAmount = paidAmount - instlmnt;

							if (ll.getAmount() > 0 && ll.getStatus().equalsIgnoreCase("Due")
									&& ll.getEntryDate().before(endDate)) {
								ll.setId(rr.getString("customer_info.id"));
								ll.setLoanNo(rr.getString("customer_info.user_no"));
								ll.setChq_ddNo("RD");
								ll.setFirst_applicantName(rr.getString("shareholder_info.first_applicantName"));
								ll.setContactNo(rr.getString("shareholder_info.mobile"));
								ll.setAltMobileNo(rr.getString("shareholder_info.alt_mobile_no"));
								ll.setShareHolderNo(rr.getString("shareholder_info.shareholderno"));
								list.add(ll);
							}

							if (i != terms) {
								instlmnt_amnt += instlmnt;
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * <p>for getting all Fixed asset applicable From Date to To Date</p>
	 */
	public ArrayList<UserInfo> allFixedAssetList(int branchId, Date startDate, Date endDate, Connection conn) {
		Statement stt = null;
		ResultSet rr = null;
		int i = 1;
		ArrayList<UserInfo> list = new ArrayList<>();

		try {
			String query = "select * from expense_table where category ='Fixed_Asset_Dr'";

			stt = conn.createStatement();

			if (startDate != null && endDate != null) {
				String sDate = new Timestamp(startDate.getTime()).toString().substring(0, 10);
				String eDate = new Timestamp(endDate.getTime()).toString().substring(0, 10);
				query += " and expense_date between '" + sDate + "' and '" + eDate + "'";
			}
			query = query + " and  branch_id='" + branchId + "' order by expense_date";
			rr = stt.executeQuery(query);

			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setSno(i++);
				ll.setId(rr.getString("id"));
				ll.setContactNo("");
				ll.setAccountNo("");
				ll.setFirst_applicantName("");
				ll.setEntryDate(rr.getDate("expense_date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				new DataBaseIncomeExpense().categoryNameById(rr.getString("category"), "Expense");
				ll.setStatus("Fixed Asset Dr");
				ll.setPayMode(rr.getString("payment_mode"));
				ll.setBank_name(rr.getString("bank_name"));
				ll.setChq_ddNo(rr.getString("chq_dd_no"));
				ll.setChq_ddDate(rr.getDate("chq_dd_date"));
				ll.setRemark(rr.getString("description"));

				if (ll.getChq_ddDate() != null)
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				else
					ll.setChq_ddDateStr("");
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stt != null)
					stt.close();
				if (rr != null)
					rr.close();
			} catch (Exception e) {
			}
		}
		return list;
	}

	/**
	 * <p>all fixed Asset</p>
	 */
	public ArrayList<FixedAssetsInfo> allFixedAsset(int branchId, Connection conn) {
		int i = 1;
		ResultSet rr = null;
		Statement stt = null;
		ArrayList<FixedAssetsInfo> list = new ArrayList<>();

		try {
			stt = conn.createStatement();
			String query = "select * from expense_table where category ='Fixed_Asset_Dr' and  branch_id='" + branchId
					+ "' order by expense_date";
			rr = stt.executeQuery(query);

			while (rr.next()) {
				FixedAssetsInfo ll = new FixedAssetsInfo();
				ll.setSno(i++);
				ll.setName(rr.getString("item"));
				ll.setFaPurchaseId(rr.getString("id"));
				ll.setPurchaseValue(rr.getDouble("item_rate"));
				ll.setPurchaseDateStr(new SimpleDateFormat("dd-MMM-yyyy").format(rr.getDate("expense_date")));
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stt != null)
					stt.close();
				if (rr != null)
					rr.close();
			} catch (Exception e) {
			}
		}
		return list;
	}

	public ArrayList<UserInfo> allFixedDepositIncomeList(int branchId, Date startDate, Date endDate, Connection conn) {
		int i = 1;
		Statement stt = null;
		ResultSet rr = null;
		ArrayList<UserInfo> list = new ArrayList<>();

		try {
			String query = "select * from fixed_deposit_income where chequeStatus='cleared' ";

			stt = conn.createStatement();

			if (startDate != null && endDate != null) {
				String sDate = new Timestamp(startDate.getTime()).toString().substring(0, 10);
				String eDate = new Timestamp(endDate.getTime()).toString().substring(0, 10);
				query += " and date between '" + sDate + "' and '" + eDate + "'";
			}

			query = query + " and branch_id='" + branchId + "' order by date";
			rr = stt.executeQuery(query);

			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setSno(i++);
				ll.setId(rr.getString("id"));
				ll.setAccountNo(rr.getString("account_no"));
				ll.setFirst_applicantName("");
				ll.setContactNo("");
				ll.setEntryDate(rr.getDate("date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				ll.setStatus("Income ( Fixed Deposit-" + rr.getString("fdr_no") + " )");
				ll.setPayMode("");
				ll.setBank_name(rr.getString("bank"));
				ll.setChq_ddNo("");
				ll.setChq_ddDate(null);
				ll.setSubmittedToBank(rr.getString("transfer_to_bank"));
				ll.setTransferredToBankName(db.bankNameById(rr.getString("transfer_to_bank")));

				if (ll.getChq_ddDate() != null)
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				else
					ll.setChq_ddDateStr("");
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stt != null)
					stt.close();
				if (rr != null)
					rr.close();
			} catch (Exception e) {
			}
		}
		return list;
	}

	public ArrayList<UserInfo> allFixedDepositExpenseList(int branchId, Date startDate, Date endDate, Connection conn) {
		int i = 1;
		Statement stt = null;
		ResultSet rr = null;
		ArrayList<UserInfo> list = new ArrayList<>();

		try {
			String query = "select * from fixed_deposit_expense where 1=1 ";

			stt = conn.createStatement();

			if (startDate != null && endDate != null) {
				String sDate = new Timestamp(startDate.getTime()).toString().substring(0, 10);
				String eDate = new Timestamp(endDate.getTime()).toString().substring(0, 10);
				query += " and date between '" + sDate + "' and '" + eDate + "'";
			}
			query = query + " and  branch_id='" + branchId + "' order by date";
			rr = stt.executeQuery(query);

			while (rr.next()) {
				UserInfo ll = new UserInfo();
				ll.setSno(i++);
				ll.setId(rr.getString("id"));
				ll.setAccountNo(rr.getString("account_no"));
				ll.setFirst_applicantName("");
				ll.setContactNo("");
				ll.setEntryDate(rr.getDate("date"));
				ll.setEntryDateStr(dateObj.format(ll.getEntryDate()));
				ll.setAmount(rr.getDouble("amount"));
				ll.setStatus("Expense ( Fixed Deposit-" + rr.getString("fdr_no") + " )");
				ll.setPayMode("");
				ll.setBank_name(rr.getString("bank"));
				ll.setChq_ddNo("");
				ll.setChq_ddDate(null);

				if (ll.getChq_ddDate() != null)
					ll.setChq_ddDateStr(dateObj.format(ll.getChq_ddDate()));
				else
					ll.setChq_ddDateStr("");
				list.add(ll);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (stt != null)
					stt.close();
				if (rr != null)
					rr.close();
			} catch (Exception e) {
			}
		}
		return list;
	}

	public String getApplicantNameByShareHolderNo(String shareHolderNo) {
		try {
			String name = "";
			try (Connection con = DataBaseConnection.JAVAConnection()) {
				PreparedStatement st = con.prepareStatement("select * from shareholder_info where shareholderno=?");
				st.setString(1, shareHolderNo);
				ResultSet rs = st.executeQuery();

				if (rs.next())
					name = rs.getString("first_applicantName");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return name;
		} catch (Throwable undeclared) {
			throw rethrow$(undeclared);
		}
	}

	/**
	 * for extracting the first applicant name by loan number and loan type
	 */
	public String extractApplicantNameByLoanNoLoanType(String loanType, String loanNo) throws SQLException {
		String name = "";
		PreparedStatement st;
		ResultSet rs;
		String qq = "";

		Connection con = DataBaseConnection.JAVAConnection();
		try {
			// for group loan subloanNo
			if (loanType.equalsIgnoreCase("grouploan"))
				qq = "select * from " + loanType + " where sub_loan_no=?";
			else
				qq = "select * from " + loanType + " where loanNo=?";
			st = con.prepareStatement(qq);
			st.setString(1, loanNo);
			rs = st.executeQuery();

			if (rs.next()) {
				if (loanType.equals("grouploan"))
					name = getApplicantNameByShareHolderNo(rs.getString("teamLeader"));
				else
					name = getApplicantNameByShareHolderNo(rs.getString("shareholderno"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			con.close();
		}
		return name;
	}
}
