package elralia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import main_package.DataBaseConnection;
import main_package.DataBaseMethods;
import main_package.DataBaseMethodsRavi;
import main_package.LoanInfo;
import main_package.UserInfo;

/**
 * Report queries that build one LoanInfo list per loan type by joining each loan table with
 * shareholder_info for the member's name and mobile.
 */
public class DataBaseReportMethods implements Serializable {

	/**
	 * Formats request dates as day/month/four-digit year for the string fields; one instance is
	 * shared by every call on this object.
	 */
	SimpleDateFormat dateObj = new SimpleDateFormat("dd/MM/yyyy");

	DataBaseMethods db = new DataBaseMethods();
	DataBaseMethodsRavi dbr = new DataBaseMethodsRavi();

	public ArrayList<LoanInfo> groupLoanListOfCenter(int branchId, Date startDate, Date endDate, String center) {
		try {
			ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
			ArrayList<Object> params = new ArrayList<Object>();
			// select * over a join returns columns from both tables, so shared names are read
			// table-qualified below.
			String query = "select * from grouploan INNER JOIN shareholder_info on grouploan.teamLeader=shareholder_info.shareholderno";

			// The date range applies only when both dates are given; either one null drops the
			// date filter.
			if ((startDate != null) && (endDate != null)) {
				Timestamp sdt = new Timestamp(startDate.getTime());
				Timestamp edt = new Timestamp(endDate.getTime());

				query += " where grouploan.requestDate>=? and grouploan.requestDate<=?";
				params.add(sdt);
				params.add(edt);
			}

			// A center of "0" means every center; a null center throws before any query runs.
			if (!(center.equals("0"))) {
				query += " and grouploan.center=?";
				params.add(center);
			}

			query += " and shareholder_info.branch_id='" + branchId + "'";
			query += " and grouploan.status='Approve' ";

			// This method opens and closes its own connection, unlike the ones below that use the
			// caller's.
			try (Connection conn = DataBaseConnection.JAVAConnection();) {
				PreparedStatement stt = conn.prepareStatement(query);
				// bind the collected parameters in order
				for (int i = 0; i < params.size(); i++) {
					stt.setObject(i + 1, params.get(i));
				}
				ResultSet ss = stt.executeQuery();
				while (ss.next()) {
					LoanInfo info = new LoanInfo();

					info.setShareHolderNo(ss.getString("grouploan.teamLeader"));
					info.setApplicantName(ss.getString("shareholder_info.first_applicantName"));
					info.setContactNo(ss.getString("shareholder_info.mobile"));
					
					info.setId(ss.getString("grouploan.id"));
					info.setLoanAmount(ss.getString("loanAmount"));
					info.setLoanInterest(ss.getString("grouploan.interest"));
					info.setLoanTerm(ss.getString("grouploan.terms"));
					info.setInstallAmount(ss.getDouble("grouploan.emi"));
					info.setLoanType("Group Loan");
					// A null requestDate makes format throw, which ends the loop and returns the
					// rows read so far.
					info.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));

					info.setIdProof(ss.getString("idproof"));
					info.setLoanNo(ss.getString("loanNo"));
					info.setFileCharge(ss.getString("fileCharge"));
					
					info.setCenter(ss.getString("center"));
					info.setMembers(ss.getString("members"));
					info.setRd_fdNo(ss.getString("RD_FD_no"));
					info.setFrequency(String.valueOf(ss.getInt("frequency")));
					list.add(info);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return list;
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	/**
	 * Lists property loans with the given status for one branch. The connection belongs to the
	 * caller and stays open.
	 */
	public ArrayList<LoanInfo> propertyLoanListbtwDate(int branchId, java.util.Date startdate, java.util.Date enddate, String status,
			Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		ArrayList<Object> params = new ArrayList<Object>();
		Timestamp sdt = null;
		Timestamp edt = null;

		PreparedStatement st = null;
		ResultSet ss = null;
		String query = "";

		if ((startdate != null) && (enddate != null)) {
			// The range is used only when enddate is strictly after startdate; equal or reversed
			// dates fall back to the status filter alone.
			if (enddate.after(startdate)) {
				sdt = new Timestamp(startdate.getTime());
				edt = new Timestamp(enddate.getTime());

				query = "select * from propertyloan INNER JOIN shareholder_info on propertyloan.shareholderno=shareholder_info.shareholderno where propertyloan.requestDate>=?"
						+ " and propertyloan.requestDate<=? and propertyloan.status=?";
				params.add(sdt);
				params.add(edt);
				params.add(status);
			} else {
				query = "select * from propertyloan INNER JOIN shareholder_info on propertyloan.shareholderno=shareholder_info.shareholderno where propertyloan.status=?";
				params.add(status);
			}

		} else {

			query = "select * from propertyloan INNER JOIN shareholder_info on propertyloan.shareholderno=shareholder_info.shareholderno where propertyloan.status=?";
			params.add(status);
		}

		try {
			query += " and shareholder_info.branch_id='" + branchId + "'";

			st = conn.prepareStatement(query);
			for (int i = 0; i < params.size(); i++) {
				st.setObject(i + 1, params.get(i));
			}
			ss = st.executeQuery();

			while (ss.next()) {

				// Loan numbers containing "R" are left out of the report; a null loanNo throws and
				// stops the loop.
				if (!(ss.getString("loanNo").contains("R"))) {
					LoanInfo info = new LoanInfo();

					// One extra lookup per row on the same connection supplies the applicant name
					// used below.
					UserInfo uu = db.userInfoByShareHolderNo(ss.getString("shareholderno"), conn);

					info.setShareHolderNo(ss.getString("propertyloan.shareholderno"));
					info.setContactNo(ss.getString("shareholder_info.mobile"));
					info.setApplicantName(uu.getFirst_applicantName());
					info.setId(ss.getString("propertyloan.id"));
					info.setLoanAmount(ss.getString("propertyloan.loanAmount"));
					info.setLoanInterest(ss.getString("propertyloan.interest"));
					info.setLoanTerm(ss.getString("propertyloan.terms"));
					info.setInstallAmount(ss.getDouble("propertyloan.emi"));
					info.setLoanType("Property Loan");
					info.setRequestDate(ss.getDate("requestDate"));
					info.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));
					info.setFirstGuarantor(ss.getString("firstguarantor"));
					info.setSecondGuarantor(ss.getString("secondguarantor"));
					info.setIdProof(ss.getString("idproof"));
					info.setLoanNo(ss.getString("loanNo"));
					info.setFileCharge(ss.getString("fileCharge"));
					info.setCategory(ss.getString("category"));
					info.setRegistryNo(ss.getString("registryNo"));
					info.setVerified(ss.getString("verified"));
					info.setPatta(ss.getString("patta"));
					info.setAuthorityPatta(ss.getString("authorityPatta"));
					info.setJamabandi(ss.getString("jamabandi"));
					info.setRd_fdNo(ss.getString("RD_FD_no"));
					info.setFrequency(String.valueOf(ss.getInt("frequency")));
					list.add(info);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (st != null) {
					st.close();
				}
				if (ss != null) {
					ss.close();
				}
			} catch (Exception e) {
			}
		}

		return list;
	}

	/**
	 * Lists personal loans with the given status for one branch, optionally narrowed by frequency
	 * and dsa code.
	 */
	public ArrayList<LoanInfo> personalLoanListbtwDate(int branchId, Date startdate, Date enddate, String status,
			String frequency, String dsaCode, Connection conn) {
		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		ArrayList<Object> params = new ArrayList<Object>();

		Timestamp sdt = null;
		Timestamp edt = null;

		PreparedStatement stt = null;
		ResultSet ss = null;
		String query = "";

		if ((startdate != null) && (enddate != null)) {
			if (enddate.after(startdate)) {
				sdt = new Timestamp(startdate.getTime());
				edt = new Timestamp(enddate.getTime());

				query = "select * from personalloan INNER JOIN shareholder_info on personalloan.shareholderno=shareholder_info.shareholderno where personalloan.requestDate>=?"
						+ " and personalloan.requestDate<=? and personalloan.status=?  ";
				params.add(sdt);
				params.add(edt);
				params.add(status);
			} else {
				query = "select * from personalloan INNER JOIN shareholder_info on personalloan.shareholderno=shareholder_info.shareholderno where personalloan.status=?  ";
				params.add(status);
			}

		} else {
			query = "select * from personalloan INNER JOIN shareholder_info on personalloan.shareholderno=shareholder_info.shareholderno where personalloan.status=?  ";
			params.add(status);
		}

		// "all", in any case, skips the frequency filter; a null frequency throws here, outside
		// the try.
		if (!(frequency.equalsIgnoreCase("all"))) {
			// Both forms are matched because the stored value may carry a decimal part: frequency
			// "7" matches "7" or "7.0".
			query += " and frequency in (?,?) ";
			params.add(frequency);
			params.add(frequency + ".0");
		}

		// A null or "all" dsa code leaves the dsa filter off.
		if (dsaCode != null) {
			if (!(dsaCode.equalsIgnoreCase("all"))) {
				query += " and personalloan.dsacode=?";
				params.add(dsaCode);
			}
		}
		
		// selectQueWithBranch receives no parameter list, so any condition it adds cannot use
		// placeholders.
		query = selectQueWithBranch(query, branchId, "shareholder_info");

		// The ordering must be appended last, after every condition.
		query += "order by loanNo asc";
		try {

			stt = conn.prepareStatement(query);
			for (int i = 0; i < params.size(); i++) {
				stt.setObject(i + 1, params.get(i));
			}

			ss = stt.executeQuery();

			while (ss.next()) {

				if (!(ss.getString("loanNo").contains("R"))) {
					LoanInfo info = new LoanInfo();
					info.setShareHolderNo(ss.getString("personalloan.shareholderno"));
					info.setApplicantName(ss.getString("shareholder_info.first_applicantName"));
					info.setContactNo(ss.getString("shareholder_info.mobile"));
					info.setId(ss.getString("personalloan.id"));
					info.setLoanAmount(ss.getString("loanAmount"));
					info.setLoanInterest(ss.getString("personalloan.interest"));
					info.setLoanTerm(ss.getString("personalloan.terms"));
					info.setInstallAmount(ss.getDouble("personalloan.emi"));
					info.setLoanType("Personal Loan");
					// Disbursement date comes from a separate lookup per loan number on the same
					// connection.
					Date dbDate = dbr.loanDisburseDateByLoanNo(ss.getString("loanNo"), conn);
					info.setDisbursementDate(dbDate);
					info.setDsaName(ss.getString("dsacode"));
					info.setRequestDate(ss.getDate("requestDate"));
					info.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));
					info.setFirstGuarantor(ss.getString("firstguarantor"));
					info.setSecondGuarantor(ss.getString("secondguarantor"));
					info.setIdProof(ss.getString("idproof"));
					info.setLoanNo(ss.getString("loanNo"));
					info.setFileCharge(ss.getString("fileCharge"));
					info.setReason(ss.getString("reason"));
					info.setRd_fdNo(ss.getString("RD_FD_no"));
					info.setFrequency(String.valueOf(ss.getInt("frequency")));
					// Replaces the plain guarantor number set above with "number - name", e.g. "G1
					// - first applicant name of G1".
					info.setFirstGuarantor(ss.getString("firstguarantor") + " - "
							+ db.firstApplicantNameBySHNo(ss.getString("firstguarantor"), conn));
					info.setSecondGuarantor(ss.getString("secondguarantor") + " - "
							+ db.firstApplicantNameBySHNo(ss.getString("secondguarantor"), conn));
					// terms is read again as an int besides the string loan term above.
					info.setTerms(ss.getInt("terms"));
					list.add(info);
				}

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
			} catch (Exception e) {
			}
		}

		return list;
	}

	/**
	 * Lists vehicle loans with the given status for one branch; the table name "vechicleloan" is
	 * used as it stands in the schema.
	 */
	public ArrayList<LoanInfo> vehicleLoanListbtwDate(int branchId, java.util.Date startdate, java.util.Date enddate, String status,
			Connection conn) {

		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		ArrayList<Object> params = new ArrayList<Object>();

		Timestamp sdt = null;
		Timestamp edt = null;

		PreparedStatement stt = null;
		ResultSet ss = null;
		String query = "";
		if ((startdate != null) && (enddate != null)) {
			// Same rule as the other lists: the range applies only when enddate is after
			// startdate.
			if (enddate.after(startdate)) {
				sdt = new Timestamp(startdate.getTime());
				edt = new Timestamp(enddate.getTime());

				query = "select * from vechicleloan INNER JOIN shareholder_info on vechicleloan.shareholderno=shareholder_info.shareholderno "
						+

						" where vechicleloan.requestDate>=? and vechicleloan.requestDate<=?"
						+ " and vechicleloan.status=?";
				params.add(sdt);
				params.add(edt);
				params.add(status);
			} else {
				query = "select * from vechicleloan INNER JOIN shareholder_info on vechicleloan.shareholderno=shareholder_info.shareholderno "
						+

						" where vechicleloan.status=?";
				params.add(status);
			}

		} else {
			query = "select * from vechicleloan INNER JOIN shareholder_info on vechicleloan.shareholderno=shareholder_info.shareholderno "
					+

					" where vechicleloan.status=?";
			params.add(status);
		}
		try {

			// Branch condition and ordering are added inside the try, so a failure here is also
			// only printed.
			query = selectQueWithBranch(query, branchId, "shareholder_info");
			query += "order by loanNo asc";

			stt = conn.prepareStatement(query);
			for (int i = 0; i < params.size(); i++) {
				stt.setObject(i + 1, params.get(i));
			}

			ss = stt.executeQuery();

			while (ss.next()) {
				// Loan numbers containing "R" are skipped here too.
				if (!(ss.getString("loanNo").contains("R"))) {

					LoanInfo info = new LoanInfo();
					info.setId(ss.getString("vechicleloan.id"));
					info.setShareHolderNo(ss.getString("vechicleloan.shareholderno"));
					info.setApplicantName(ss.getString("shareholder_info.first_applicantName"));
					info.setContactNo(ss.getString("shareholder_info.mobile"));
					info.setLoanAmount(ss.getString("loanAmount"));
					info.setLoanType("Vehicle Loan");
					info.setLoanInterest(ss.getString("vechicleloan.interest"));
					info.setLoanTerm(ss.getString("vechicleloan.terms"));
					info.setInstallAmount(ss.getDouble("vechicleloan.emi"));
					info.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));
					info.setFirstGuarantor(ss.getString("firstguarantor"));
					info.setSecondGuarantor(ss.getString("secondguarantor"));
					info.setIdProof(ss.getString("idproof"));
					info.setLoanNo(ss.getString("loanNo"));
					info.setCategory(ss.getString("category"));
					info.setVechiclename(ss.getString("vechileName"));
					info.setVechileModel(ss.getString("model"));
					info.setEngineNo(ss.getString("engineno"));
					info.setMacNo(ss.getString("macNo"));
					info.setRd_fdNo(ss.getString("RD_FD_no"));
					info.setFrequency(String.valueOf(ss.getInt("frequency")));
					info.setFileCharge(ss.getString("fileCharge"));
					list.add(info);
				}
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
			} catch (Exception e) {
			}
		}

		return list;

	}

	/**
	 * Lists business loans with the given status for one branch, with the same frequency and dsa
	 * code rules as personal loans.
	 */
	public ArrayList<LoanInfo> businessLoanListbtwDate(int branchId, Date startdate, Date enddate, String status,
			String frequency, String dsaCode, Connection conn) {

		ArrayList<LoanInfo> list = new ArrayList<LoanInfo>();
		ArrayList<Object> params = new ArrayList<Object>();

		Timestamp sdt = null;
		Timestamp edt = null;

		PreparedStatement stt = null;
		ResultSet ss = null;
		String query = "";

		if ((startdate != null) && (enddate != null)) {
			if (enddate.after(startdate)) {
				sdt = new Timestamp(startdate.getTime());
				edt = new Timestamp(enddate.getTime());

				query = "select * from business_loan INNER JOIN shareholder_info on business_loan.shareholderno=shareholder_info.shareholderno"
						+ " where business_loan.requestDate>=? and business_loan.requestDate<=?"
						+ " and business_loan.status=? ";
				params.add(sdt);
				params.add(edt);
				params.add(status);
			} else {
				query = "select * from business_loan INNER JOIN shareholder_info on business_loan.shareholderno=shareholder_info.shareholderno"
						+ " where business_loan.status=? ";
				params.add(status);
			}

		} else {

			query = "select * from business_loan INNER JOIN shareholder_info on business_loan.shareholderno=shareholder_info.shareholderno"
					+ " where business_loan.status=? ";
			params.add(status);
		}

		// "all" skips the filter; otherwise both the plain value and its ".0" form match.
		if (!(frequency.equalsIgnoreCase("all"))) {
			query += " and frequency in (?,?) ";
			params.add(frequency);
			params.add(frequency + ".0");
		}

		if (dsaCode != null) {
			if (!(dsaCode.equalsIgnoreCase("all"))) {
				query += " and business_loan.dsacode=?";
				params.add(dsaCode);
			}
		}
		
		// Branch restriction goes after all bound conditions so the params order still matches the
		// placeholders.
		query = selectQueWithBranch(query, branchId, "shareholder_info");

		query += "order by loanNo asc";

		try {

			stt = conn.prepareStatement(query);
			for (int i = 0; i < params.size(); i++) {
				stt.setObject(i + 1, params.get(i));
			}

			ss = stt.executeQuery();

			while (ss.next()) {

				if (!(ss.getString("loanNo").contains("R"))) {

					LoanInfo info = new LoanInfo();

					info.setShareHolderNo(ss.getString("business_loan.shareholderno"));
					info.setApplicantName(ss.getString("shareholder_info.first_applicantName"));
					info.setContactNo(ss.getString("shareholder_info.mobile"));
					info.setId(ss.getString("business_loan.id"));
					info.setLoanAmount(ss.getString("loanAmount"));
					info.setLoanInterest(ss.getString("business_loan.interest"));
					info.setLoanTerm(ss.getString("business_loan.terms"));
					Date dbDate = dbr.loanDisburseDateByLoanNo(ss.getString("loanNo"), conn);
					info.setDisbursementDate(dbDate);
					info.setDsaName(ss.getString("dsacode"));
					info.setInstallAmount(ss.getDouble("business_loan.emi"));
					info.setLoanType("Business Loan");
					info.setRequestDate(ss.getDate("requestDate"));
					info.setStrRequestDate(dateObj.format(ss.getDate("requestDate")));
					info.setFirstGuarantor(ss.getString("firstguarantor"));
					info.setSecondGuarantor(ss.getString("secondguarantor"));
					info.setIdProof(ss.getString("idproof"));
					info.setLoanNo(ss.getString("loanNo"));
					info.setFileCharge(ss.getString("fileCharge"));
					info.setReason(ss.getString("reason"));
					info.setRd_fdNo(ss.getString("RD_FD_no"));
					info.setFrequency(String.valueOf(ss.getInt("frequency")));
					// Overwrites the guarantor fields set above with "number - name".
					info.setFirstGuarantor(ss.getString("firstguarantor") + " - "
							+ db.firstApplicantNameBySHNo(ss.getString("firstguarantor"), conn));
					info.setSecondGuarantor(ss.getString("secondguarantor") + " - "
							+ db.firstApplicantNameBySHNo(ss.getString("secondguarantor"), conn));
					info.setTerms(ss.getInt("terms"));
					list.add(info);
				}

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
			} catch (Exception e) {
			}
		}

		return list;
	}

}
