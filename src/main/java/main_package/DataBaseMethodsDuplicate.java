/*
 * Runs the duplicate and status checks that the entry beans make before they save a record. Each
 * method sends one count or lookup query through the shared DataBaseMethods helper and turns the
 * result into a number or a boolean. Methods without a Connection parameter open their own
 * connection and close it. Those that take one leave it open for the caller's work and let
 * failures reach the caller. In the self-connecting methods a failure is printed and returns 0 or
 * false, which reads the same as "no duplicate".
 */
package main_package;

import java.io.Serializable;
import java.sql.Connection;

/**
 * Duplicate checks that the entry beans run before they save a record.
 */
public class DataBaseMethodsDuplicate implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * One query helper, shared by every check; it holds no connection of its own, so each method
	 * supplies one.
	 */
	DataBaseMethods db = new DataBaseMethods();

	/** How many members already hold this application number. */
	public int applicationNoDuplicacy(String applicationNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// count(*) always yields one row, so firstNumber gives the count directly; a caller
			// can tell 1 from 2 and more, unlike the boolean checks.
			return (int) db.firstNumber(conn, "select count(*) from shareholder_info where office_application_no=?", applicationNo);
		} catch (Exception e) {
			e.printStackTrace();
			// On a failed connection or query this returns 0, the same answer as an application
			// number that is still free.
			return 0;
		}
	}

	/** True when a member already holds this member number. */
	public boolean shareNoDuplicacy(String shareNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstNumber(conn, "select count(*) from shareholder_info where shareholderno=?", shareNo) > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** True when the branch already has a plan of this type, name and interest. */
	public boolean checkPlanDuplicacy(int branchId, String type, String plan, String interest, Connection conn) {
		// Type and plan name are compared case-insensitively, so "Daily"/"Gold" clashes with
		// "DAILY"/"gold"; interest must match exactly. A failure propagates to the caller, which
		// owns the connection.
		return db.firstNumber(conn, "select count(*) from plan where branch_id=? and upper(type)=upper(?) and upper(plan_name)=upper(?) and interest=?", branchId, type, plan, interest) > 0;
	}

	/** True when a payment receipt already has this number. */
	public boolean receiptDuplicacy(String receiptNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstNumber(conn, "select count(*) from payment_receipt where receipt_no=?", receiptNo) > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** True when a saving account already has this number. */
	public boolean savingAccountNoDuplicacy(String accountNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstNumber(conn, "select count(*) from savingaccount where accountNo=?", accountNo) > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** True when a center of this name or this code already exists. */
	public boolean centerDuplicacy(String centerName, String centerCode, Connection conn) {
		// Either column matching is enough: a new center clashes if its name or its code is
		// already taken, even when the other differs.
		return db.firstNumber(conn, "select count(*) from center where centerName=? or centerCode=?", centerName, centerCode) > 0;
	}

	/** True when the member of this member number (a member's app login id) is active. */
	public boolean checkShareHolderActivation(String shareHolderNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Only an account_status of "active" in any letter case counts; every other status,
			// and any failure, gives false.
			return db.firstValue(conn, "select account_status from shareholder_info where shareholderno=?", shareHolderNo).equalsIgnoreCase("active");
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** True when a loan EMI receipt already has this number. */
	public boolean loanReceiptDuplicacy(String receiptNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstNumber(conn, "select count(*) from loanpayment where receipt_no=?", receiptNo) > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** True when the member already has a loan (not denied) in this group loan. */
	public boolean checkDuplicateGroupLoan(String loanNo, String shareHolderNo) {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// ifnull turns a null status into "", so a loan with no status yet still counts as
			// held; only 'notApprove' rows are left out.
			return db.firstNumber(conn, "select count(*) from grouploan where loanNo=? and shareholderno=? and ifnull(status,'')<>'notApprove'", loanNo, shareHolderNo) > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
