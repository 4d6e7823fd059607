package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DbYashwant;
import main_package.TrialInfo;

/**
 * Report queries for insurance/CIBIL exports and branch-to-branch cash transfers. The fields below
 * debitFrom..trDate hold the current debit row while newBranchToBranchCashTransferList pairs it
 * with its credit row, so one instance should run one such listing at a time.
 */
public class DataBaseReportMethods implements Serializable {
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");
	DataBaseMethods db = new DataBaseMethods();
	SimpleDateFormat sdfForDb = new SimpleDateFormat("yyyy-MM-dd");
	String debitFrom;
	String creditInto;
	String date;
	String remark;
	String entryStatus;
	int id;
	double amount;
	Date trDate;

	/**
	 * Only the first matching 'Loan Settlement' row is used. Returns null when nothing matches or
	 * the query fails.
	 */
	private Date loanSettlementDate(final String loanNo, final String loanType, final Connection conn) {
		PreparedStatement st = null;
		ResultSet rr = null;

		try {
			final String qq = "select expense_date from expense_table where loan_no=? and loan_type=?"
					+ " and status='active' and chequeStatus='cleared' and item='Loan Settlement' ";
			st = conn.prepareStatement(qq);
			st.setString(1, loanNo);
			st.setString(2, loanType);
			rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDate("expense_date");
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

	/**
	 * Wraps a table name in the driver's identifier quote and doubles any quote inside it, so the
	 * name stays one identifier. JDBC reports a single space when quoting is unsupported; after
	 * trim() that is empty, and the method throws instead of returning an unquoted name.
	 */
	private static String quoteIdentifier(final String name, final Connection conn) throws SQLException {
		final String quote = conn.getMetaData().getIdentifierQuoteString().trim();
		if (quote.isEmpty()) {
			throw new SQLException("Identifier quoting is not supported");
		}
		return quote + name.replace(quote, quote + quote) + quote;
	}

	/**
	 * Same filter as loanSettlementDate. Returns 0.0 when nothing matches or the query fails, so a
	 * failure looks like no settlement.
	 */
	private double loanSettlementAmount(final String loanNo, final String loanType, final Connection conn) {
		PreparedStatement st = null;
		ResultSet rr = null;

		try {
			final String qq = "select amount from expense_table where loan_no=? and loan_type=?"
					+ " and status='active' and chequeStatus='cleared' and item='Loan Settlement' ";
			st = conn.prepareStatement(qq);
			st.setString(1, loanNo);
			st.setString(2, loanType);
			rr = st.executeQuery();
			if (rr.next()) {
				return rr.getDouble("amount");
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
		return 0.0;
	}

	/**
	 * Inclusive approvalDate range. A branchId of -1 means all branches. Any exception ends the
	 * loop and returns the rows built so far.
	 */
	public ArrayList<CibilInfo> insuranceReport(final Date startDate, final Date endDate, final String loanType,
			final Boolean showNominee, final int branchId) {
		final ArrayList<CibilInfo> list = new ArrayList<>();
		final SimpleDateFormat cibilDtFormat = new SimpleDateFormat("dd/MM/yyyy");
		final SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
		final DbYashwant dby = new DbYashwant();
		Statement st = null;
		Statement st1 = null;
		ResultSet rr = null;
		ResultSet rr1 = null;
		String qq = "";
		int count = 1;
		final String sDate = sdfForDb.format(startDate);
		final String eDate = sdfForDb.format(endDate);

		try (Connection conn = DataBaseConnection.JAVAConnection()) {

			db.checkSMessageApiDetailFromTable("crif_no", "", conn);
			st = conn.createStatement();
			final String table = quoteIdentifier(loanType, conn);

			// Group loans join the member through teamLeader, and the loan number comes from
			// sub_loan_no instead of loanNo.
			if (loanType.equalsIgnoreCase("grouploan")) {
				qq = "select * from " + table + " inner join shareholder_info where " + table
						+ ".teamLeader=shareholder_info.shareholderno " + " and " + table + ".status='Approve' and "
						+ table + ".approvalDate>='" + sDate + "' " + "and " + table + ".approvalDate<='" + eDate
						+ "' and " + table + ".paidStatus='unpaid'  ";

			} else {
				qq = "select * from " + table + " inner join shareholder_info where " + table
						+ ".shareholderno=shareholder_info.shareholderno " + " and " + table + ".status='Approve' and "
						+ table + ".approvalDate>='" + sDate + "' " + "and " + table + ".approvalDate<='" + eDate
						+ "' and " + table + ".paidStatus='unpaid'  ";

			}

			if (branchId != -1) {
				qq += " and " + table + ".branch_id=" + branchId + " ";
			}

			// Column labels below are prefixed with loanType, so they only resolve when loanType
			// matches the table name as written.
			rr = st.executeQuery(qq);

			while (rr.next()) {
				CibilInfo cc = new CibilInfo();

				cc.setSno(count++);
				cc.setMemberNameOne(rr.getString("shareholder_info.first_applicantName"));

				// Only the first three words are used. For "A B C D", first is A, middle is B,
				// last is C, and D is dropped.
				String[] arr = cc.getMemberNameOne().split("\\s+");
				if (arr.length == 1) {
					cc.setFirstName(arr[0]);
				}
				if (arr.length == 2) {
					cc.setFirstName(arr[0]);
					cc.setLastName(arr[1]);
				}
				if (arr.length >= 3) {
					cc.setFirstName(arr[0]);
					cc.setMiddleName(arr[1]);
					cc.setLastName(arr[2]);
				}

				Date date = inputFormat.parse(rr.getString("approvalDate"));
				cc.setLoanSanctionDateStr(cibilDtFormat.format(date));

				cc.setLoanAmountSanction(rr.getDouble(loanType + ".loanAmount"));

				cc.setMobileNo(rr.getString("shareholder_info.mobile"));
				cc.setCurrentAddress(rr.getString("shareholder_info.address"));
				cc.setPermanentAddress(rr.getString("shareholder_info.perAddress"));

				cc.setNomineeName(rr.getString("shareholder_info.nominee_name"));
				cc.setNomineeRelation(rr.getString("shareholder_info.nominee_relation"));
				// Relation values containing "K" are replaced by the label looked up under
				// "Relationship"; other values are kept as stored.
				if (cc.getNomineeRelation().contains("K")) {
					cc.setNomineeRelation(db.highMarkLabelByValue("Relationship", cc.getNomineeRelation(), conn));
				}
				if (rr.getDate("shareholder_info.nominee_dob") != null) {
					cc.setNomineeAge(dateObj.format(rr.getDate("shareholder_info.nominee_dob")));
				}

				cc.setMemberBirthDateStr(dateObj.format(rr.getDate("shareholder_info.dob")));
				cc.setNomineeAddress(rr.getString("nominee_address"));
				cc.setNoOfInstallment(rr.getDouble(loanType + ".terms"));
				cc.setMemberIdentifier(rr.getString("shareholder_info.shareholderno"));

				if (loanType.equalsIgnoreCase("grouploan")) {

					cc.setLoanNo(rr.getString("sub_loan_no"));
					String disburseDate = cibilDtFormat
							.format(dby.selectDisburseDate(rr.getString("sub_loan_no")));
					cc.setDisburseDate(disburseDate);
				} else {

					cc.setLoanNo(rr.getString("loanNo"));
					String disburseDate = cibilDtFormat
							.format(dby.selectDisburseDate(rr.getString("loanNo")));
					cc.setDisburseDate(disburseDate);
				}
				cc.setTitle(rr.getString("title"));
				cc.setCityName(db.cityNameById(rr.getString("city"), conn));
				cc.setStateCode(rr.getString("state_code"));
				cc.setPinCode(rr.getString("pin_code"));
				// Monthly income is stored as a yearly figure: 2500 becomes 30000.
				cc.setMonthlyIncome(rr.getDouble("monthly_income") * 12);
				cc.setPAN(rr.getString("PAN"));
				cc.setOccupation(rr.getString("occupation"));

				cc.setUID(rr.getString("unique_id"));
				cc.setNomGender(rr.getString("nom_gender"));
				if (cc.getNomGender() != null && cc.getNomGender().equalsIgnoreCase("Male")) {
					cc.setNomGender("M");
				}
				if (cc.getNomGender() != null && cc.getNomGender().equalsIgnoreCase("Female")) {
					cc.setNomGender("F");
				}
				cc.setNomTitle(rr.getString("nom_title"));

				cc.setDsaCode(rr.getString(loanType + ".dsacode"));
				cc.setBranchCode(db.branchCodeByBranchId(rr.getInt(loanType + ".branch_id"), conn));

				list.add(cc);
				// The serial counter is shared with the member row, so a member at sno 1 puts its
				// nominee at sno 2.
				if (showNominee) {
					// extra row with the nominee as the member and the member as the nominee
					CibilInfo cc1 = new CibilInfo();
					cc1.setSno(count++);
					cc1.setMemberNameOne(rr.getString("shareholder_info.nominee_name"));
					String[] arr1 = cc1.getMemberNameOne().split("\\s+");
					if (arr1.length == 1) {
						cc1.setFirstName(arr1[0]);
					}
					if (arr1.length == 2) {
						cc1.setFirstName(arr1[0]);
						cc1.setLastName(arr1[1]);
					}
					if (arr1.length >= 3) {
						cc1.setFirstName(arr1[0]);
						cc1.setMiddleName(arr1[1]);
						cc1.setLastName(arr1[2]);
					}
					cc1.setLoanAmountSanction(rr.getDouble(loanType + ".loanAmount"));
					cc1.setMobileNo(rr.getString("shareholder_info.mobile"));
					cc1.setCurrentAddress(rr.getString("nominee_address"));
					cc1.setPermanentAddress(rr.getString("nominee_address"));
					cc1.setNomineeName(rr.getString("shareholder_info.first_applicantName"));
					cc1.setNomineeRelation(rr.getString("shareholder_info.nominee_relation"));
					// The roles are swapped in this row, so "husband" becomes "Wife". Other
					// relations are not inverted.
					if (cc1.getNomineeRelation().trim().equalsIgnoreCase("husband")) {
						cc1.setNomineeRelation("Wife");
					}
					if (cc1.getNomineeRelation().contains("K")) {
						cc1.setNomineeRelation(db.highMarkLabelByValue("Relationship", cc1.getNomineeRelation(), conn));
					}
					if (rr.getDate("shareholder_info.nominee_dob") != null) {
						cc1.setMemberBirthDateStr(dateObj.format(rr.getDate("shareholder_info.nominee_dob")));
					}

					cc1.setNomineeAge(dateObj.format(rr.getDate("shareholder_info.dob")));
					cc1.setNomineeAddress(rr.getString("nominee_address"));
					cc1.setNoOfInstallment(rr.getDouble(loanType + ".terms"));
					if (loanType.equalsIgnoreCase("grouploan")) {

						cc1.setLoanNo(rr.getString("sub_loan_no"));
					} else {
						cc1.setLoanNo(rr.getString("loanNo"));
					}
					cc1.setTitle(rr.getString("nom_title"));
					cc1.setCityName(db.cityNameById(rr.getString("city"), conn));
					cc1.setStateCode(rr.getString("state_code"));
					cc1.setPinCode(rr.getString("pin_code"));
					cc1.setMonthlyIncome(rr.getDouble("monthly_income") * 12);
					cc1.setPAN(rr.getString("nom_pan"));
					cc1.setOccupation(rr.getString("occupation"));
					cc1.setUID(rr.getString("nom_aadhar"));
					cc1.setNomTitle(rr.getString("title"));
					cc1.setNomGender(rr.getString("gender"));
					cc1.setDsaCode(rr.getString(loanType + ".dsacode"));
					cc1.setBranchCode(db.branchCodeByBranchId(rr.getInt(loanType + ".branch_id"), conn));
					list.add(cc1);

				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * A searchBranch of -1 lists every branch. Rows come newest first.
	 */
	public ArrayList<TrialInfo> branchToBranchCashTransferList(final int searchBranch) {
		int count = 1;
		String qq = "";
		final ArrayList<TrialInfo> list = new ArrayList<>();

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			final Statement st = conn.createStatement();
			if (searchBranch == -1) {
				qq = "select * from cash_transfer_table order by transfer_dt desc";
			} else {
				qq = "select * from cash_transfer_table where branch_id=" + searchBranch
						+ " order by transfer_dt desc";
			}
			final ResultSet rr = st.executeQuery(qq);
			while (rr.next()) {
				final TrialInfo tt = new TrialInfo();
				tt.setSno(count++);
				tt.setAmount(rr.getDouble("amount"));
				tt.setBranchName(db.branchNameByBranchId(rr.getInt("branch_id"), conn));
				tt.setCategory(rr.getString("transfer_status"));
				tt.setStatus(rr.getString("status"));
				tt.setStrDate(dateObj.format(rr.getDate("transfer_dt")));
				tt.setParticular(rr.getString("remark"));
				list.add(tt);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Builds one entry per transfer pair. Field assignments must come before the seocondRowData
	 * call, because the credit row reads them from the fields.
	 */
	public ArrayList<TrialInfo> newBranchToBranchCashTransferList(){
		final ArrayList<TrialInfo>list1 = new ArrayList<>();
		try (Connection conn = DataBaseConnection.JAVAConnection()){
			final String query = "select * from cash_transfer_table";
			try (PreparedStatement ps = conn.prepareStatement(query)){
				final ResultSet rs = ps.executeQuery();
				while(rs.next()) {
					debitFrom = db.branchNameByBranchId(rs.getInt("branch_id"), conn);
					amount = rs.getDouble("amount");
					remark = rs.getString("remark");
					entryStatus = rs.getString("status");
					date= dateObj.format(rs.getDate("transfer_dt"));
					id = rs.getInt("id");
					trDate = rs.getDate("transfer_dt");
					// odd ids are the debit rows; the matching credit row follows with the next id
					if(id%2!=0) {
						seocondRowData(id,list1);

					}

				}
				// Reverses the order in which the pairs were read.
				Collections.reverse(list1);
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return list1;
	}

	/**
	 * Looks up the credit row at id + 1 on its own connection, and combines it with the debit
	 * values left in the fields. The stored id and trDate come from the credit row; the date
	 * string comes from the debit row. If no row has id + 1, nothing is added.
	 */
	public void seocondRowData(int id,final ArrayList<TrialInfo>list1) {
		id = id +1;
		try(Connection conn = DataBaseConnection.JAVAConnection()){
			final String query ="select * from cash_transfer_table where id = ? ";
			try(PreparedStatement ps = conn.prepareStatement(query)){
				ps.setInt(1, id);
				final ResultSet rs = ps.executeQuery();
				while(rs.next()) {

					final TrialInfo ti = new TrialInfo();
					 creditInto = db.branchNameByBranchId(rs.getInt("branch_id"), conn);
					 ti.setCreditInto(creditInto);
					 ti.setDebitFrom(debitFrom);
					 ti.setStrDate(date);
					 ti.setAmount(amount);
					 ti.setStatus(entryStatus);
					 ti.setParticular(remark);
					 ti.setTrDate(rs.getDate("transfer_dt"));
					 ti.setId(id);

					 list1.add(ti);

				}
			}
			catch(Exception e) {
				e.printStackTrace();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Skips searchBranch. For each other branch, balance is credit minus debit: 5000 Cr and 3000
	 * Dr give 2000. Each branch opens two more connections through branchToBranchCash.
	 */
	public ArrayList<TrialInfo> branchToBranchCashTransferAnalysis(final int searchBranch) {
		int count = 1;
		final ArrayList<TrialInfo> list = new ArrayList<>();

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			final List<Integer> bList = db.branchListAll(conn);
			for (final Integer i : bList) {
				if (i != searchBranch) {
					final TrialInfo tt = new TrialInfo();
					tt.setSno(count++);
					tt.setBranchName(db.branchNameByBranchId(i, conn));
					tt.setCredit(branchToBranchCash("Cr", i));
					tt.setDebit(branchToBranchCash("Dr", i));
					tt.setBalance(tt.getCredit() - tt.getDebit());
					list.add(tt);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	private double branchToBranchCash(final String transferStatus, final Integer branchId) {

		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			final Statement st = conn.createStatement();
			final String qq = "select sum(amount) from cash_transfer_table where branch_id=" + branchId
					+ " and transfer_status='" + transferStatus + "' ";
			final ResultSet rr = st.executeQuery(qq);
			if (rr.next()) {
				// sum() is SQL NULL when no rows match, and getDouble returns 0 for NULL.
				return rr.getDouble("sum(amount)");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return 0;
	}
}
