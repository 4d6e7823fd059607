package main_package;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

/**
 * Database helper for DLT (registered template) messages and the loan, salary and report
 * look-ups that the beans share.
 */
public class DataBaseMethodTaheer implements Serializable {

	private static final long serialVersionUID = 1L;
	DataBaseMethods db = new DataBaseMethods();

	/** True when the settings say that messages go out as registered DLT templates. */
	public boolean isDLTMessageApi(Connection conn) {
		return db.checkSMessageApiDetailFromTable("dlt_status", "", conn).equalsIgnoreCase("active");
	}

	/**
	 * Sends the DLT template registered for a purpose ("otp", "loan EMI payment", ...), each {key}
	 * of its text replaced by the variable of that name. A given template id picks the template
	 * instead of the purpose.
	 */
	public void sendDLTMessage(String contactNo, String templateId, Map<String, String> variables, Connection conn, String purpose) {
		String sql = templateId == null ? "select template_id,template_text from dlt_template where purpose=?"
				: "select template_id,template_text from dlt_template where template_id=?";
		try (ResultSet rs = db.query(conn, sql, templateId == null ? purpose : templateId)) {
			if (rs.next()) {
				String text = rs.getString("template_text");
				for (Map.Entry<String, String> v : variables.entrySet()) {
					text = text.replace("{" + v.getKey() + "}", v.getValue());
				}
				db.sendSms(conn, contactNo, text, rs.getString("template_id"));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** One column (named by the calling code) of a secure loan, "" when there is none. */
	public String secureLoanDetailsByLoanNoAndColumnName(String loanNo, String column) {
		return db.ownValue("select " + column + " from secure_loan where loanNo=?", loanNo);
	}

	/** One column (named by the calling code) of the row of a table (named by the calling code) with this id. */
	public String fetchValueByTableNameAndId(String table, String id, String column) {
		return db.ownValue("select " + column + " from " + table + " where id=?", id);
	}

	/** The member a loan was disbursed to (its debit_loan row), "" when it is not found. */
	public String shareholderNoByLoanNo(Connection conn, String loanNo) {
		return db.firstValue(conn, "select shareholderNo from debit_loan where loanNo=?", loanNo);
	}

	/**
	 * The instalments of a member's loans of one table due on a day, as "loanNo=amount, ...#total".
	 * Only approved, unpaid, not restructured and disbursed loans count; a DSA code other than ""
	 * or "all" keeps the loans of that DSA, and without checkDl daily loans are left out.
	 */
	public String dailyLoanDemandDetail(String tableName, String shareHolderNo, Date searchDate, boolean checkDl, Connection conn, String dsaCode) {
		String strSearchDate = new SimpleDateFormat("dd/MM/yyyy").format(searchDate);
		boolean group = tableName.equalsIgnoreCase("grouploan");
		String qq = "select " + (group ? "sub_loan_no" : "loanNo") + " as loan_no,frequency,terms,emi_due_date,approvalDate from " + tableName
				+ " where " + (group ? "teamLeader" : "shareholderno") + "=? and status='Approve' and paidStatus='unpaid' and approvalDate<=? and restructure_status='no'"
				+ (checkDl ? "" : " and frequency not in('365','365.0')");
		boolean byDsa = dsaCode != null && !dsaCode.equals("") && !dsaCode.equalsIgnoreCase("all");
		String detail = "";
		int amt = 0;
		try (ResultSet rr = db.query(conn, qq + (byDsa ? " and dsacode=?" : ""),
				byDsa ? new Object[] { shareHolderNo, new java.sql.Date(searchDate.getTime()), dsaCode } : new Object[] { shareHolderNo, new java.sql.Date(searchDate.getTime()) })) {
			while (rr.next()) {
				String loanNo = rr.getString("loan_no");
				ArrayList<String> dList = db.loanEmiStrDateList(rr.getInt("frequency"), rr.getInt("terms"), rr.getDate("emi_due_date"), rr.getDate("approvalDate"), loanNo, conn);
				if (dList.contains(strSearchDate) && new DataBaseMethodsRavi().isLoanDisbursed(loanNo, conn)) {
					for (LoanInfo ll : db.loanInstallment(tableName, loanNo, conn)) {
						if (ll.getStrInstlmntDate().equals(strSearchDate)) {
							detail += (detail.equals("") ? "" : ", ") + loanNo + "=" + ll.getInstallAmount();
							amt += ll.getInstallAmount();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return detail + "#" + amt;
	}

	/** The loan table of a loan number, as DataBaseMethodsRavi reads it from the number. */
	public String loanTypeByLoanNo(String loanNo) {
		return new DataBaseMethodsRavi().loanTypeByLoanNo(loanNo);
	}

	/** The folder that the firm keeps uploaded and fetched files in (firm_detail.file_upload_path), "" when none is set. */
	public String filePathDetail() {
		return db.fileUploadPathDetail();
	}

	/** The firm name of a branch (firm_detail.name), "" when there is none. */
	public String companyNameByBranchId(int branchId) {
		return db.ownValue("select name from firm_detail where id=?", branchId);
	}

	/**
	 * Bank-to-bank transfers (debit_current_asset_bank rows of type 'withdrawl' sent to a bank) for
	 * the cash book from startDate to endDate: "in" what reached the bank, "out" what left it; any
	 * bank for "All" or "".
	 */
	public double bankTransferForCashBook(int branchId, Date startDate, Date endDate, String inOut, Connection conn, String bank) {
		boolean all = bank == null || bank.equals("") || bank.equalsIgnoreCase("All");
		String column = inOut.equalsIgnoreCase("in") ? "transfer_to_bank" : "bank_name";
		return db.firstNumber(conn, "select sum(amount) from debit_current_asset_bank where type='withdrawl' and transfer_to_bank!='N/A' and (?=-1 or branch_id=?) "
				+ "and date(date)>=? and date(date)<=? and (? or " + column + "=?)", branchId, branchId, new java.sql.Date(startDate.getTime()),
				new java.sql.Date(endDate.getTime()), all, bank);
	}
}
