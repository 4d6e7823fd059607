/*
 * Exercises the receipt screen of a personal loan against a fresh database. setUp creates one
 * member and one approved loan of twelve monthly EMIs of 1120, and it sets the session's financial
 * year. receipt() posts payments through DataBaseMethods, and ManageLoanEmiBean or
 * EditLoanPaymentReceiptBean then read them back. Messages raised by the beans collect in
 * faces.messages in the order they are raised, so later assertions index past earlier ones.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

/** Listing a loan's receipts, deleting the last one (a closure reopens the loan) and editing one */
public class ManageLoanEmiBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// The financial year that the delete check compares receipt dates against; both receipts
		// fall inside 2026-2027.
		faces.session.put("session", "2026-2027");
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,account_status) values(1,'SH1','RAM LAL','active')");
		Faces.sql("insert into personalloan(branch_id,loanNo,shareholderno,loanAmount,interest,terms,frequency,emi,emiType,emi_mode,discount,status,paidStatus,approvalDate,"
				+ "emi_due_date,dsacode) values(1,'PL1','SH1',12000,'12',12,12,1120,'flat','both',0,'Approve','paid','2026-04-01','2026-05-01','')");
	}

	/**
	 * Pays one EMI of 1120 on the given date and returns the new receipt id, drawing a fresh
	 * receipt number on each call. The interest part is then set to 120 on that id, so the payment
	 * must come first.
	 */
	int receipt(String date, int emiNo, String mode) throws Exception {
		int id = db.payLoanEMI(1, "PL1", "personalloan", 1120, new SimpleDateFormat("yyyy-MM-dd").parse(date), mode, "", null, "", 0, String.valueOf(db.loanPayReceiptNo()),
				"N/A", "No", 0, emiNo, "", "", "");
		db.updateInterestAmountInLoanPayReceipt(1, id, 120);
		return id;
	}

	@Test
	public void onlyTheLastReceiptIsDeletedAndAClosureReopensTheLoan() throws Exception {
		receipt("2026-05-01", 1, "cash");
		// An EMI number of -1 marks this as the closing receipt; with the add_loan_closer row
		// below, the bean labels it Loan Closed.
		receipt("2026-06-01", -1, "cash");
		Faces.sql("insert into add_loan_closer(loan_no,amount,branch_id) values('PL1',1120,1)");
		ManageLoanEmiBean bean = new ManageLoanEmiBean();
		bean.setLoanType("personalloan");
		// The loan is chosen as loan number and member name joined by a slash.
		bean.setLoanNo("PL1/RAM LAL");
		bean.userInfo();
		assertEquals(2, bean.getLoanReceipt_info().size());
		LoanEmiReceiptInfo last = bean.getLoanReceipt_info().get(1);
		// Only the newest receipt can be deleted, so earlier rows keep delete disabled.
		assertTrue(bean.getLoanReceipt_info().get(0).isDisableDelete());
		assertFalse(last.isDisableDelete());
		assertEquals("Loan Closed", last.getEmiNoStr());
		// Company capital before the delete; removing the 1120 receipt must take exactly that
		// amount back out.
		double cash;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			cash = db.remainingCompanyCapitalAmount(1, conn);
		}
		bean.setSelectedReceipt(last);
		bean.delete();
		assertEquals("Receipt Removed Successfully", faces.messages.get(0));
		assertEquals(1, bean.getLoanReceipt_info().size());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Deleting the closing receipt reopens the loan: the paid status returns to unpaid and
			// the closure row is removed.
			assertEquals("unpaid", db.firstValue(conn, "select paidStatus from personalloan where loanNo='PL1'"));
			assertEquals("", db.firstValue(conn, "select id from add_loan_closer where loan_no='PL1'"));
			assertEquals(cash - 1120, db.remainingCompanyCapitalAmount(1, conn), 0.001);
		}

		// an entry outside the session's financial year stays
		faces.session.put("session", "2025-2026");
		// The remaining receipt is dated 2026-05-01, outside 2025-2026, so the delete is refused
		// and the receipt count stays at one.
		bean.setSelectedReceipt(bean.getLoanReceipt_info().get(0));
		bean.delete();
		assertTrue(faces.messages.get(1).contains("Selected Entry is Not in Active Financial year"));
		assertEquals(1, db.loanReceiptInfoByLoanNoLoanType(1, "PL1", "personalloan").size());
	}

	@Test
	public void anEditedReceiptMayNotAskMoreThanIsLeft() throws Exception {
		receipt("2026-05-01", 1, "cash");
		LoanEmiReceiptInfo r = db.loanReceiptInfoByLoanNoLoanType(1, "PL1", "personalloan").get(0);
		faces.session.put("selectedReceipt", r);
		EditLoanPaymentReceiptBean edit = new EditLoanPaymentReceiptBean();
		// Twelve EMIs of 1120 make 13440 payable. Because this is the only receipt, 13441 is one
		// over, and updateReceipt returns an empty outcome to stay on the page.
		edit.setAmount(13441);
		assertEquals("", edit.updateReceipt());
		// 2240 is two EMIs and fits within what is left, so the update saves and navigates to
		// manageLoanEmi.
		edit.setAmount(2240);
		assertEquals("manageLoanEmi", edit.updateReceipt());
		assertEquals("Loan Receipt Updated Successfully", faces.messages.get(1));
		assertEquals(2240, db.loanReceiptInfoByLoanNoLoanType(1, "PL1", "personalloan").get(0).getAmount(), 0);
	}

	@Test
	public void theSelectEntryOfTheLoanTypeMenuAsksForALoanTypeFirst() throws Exception {
		ManageLoanEmiBean bean = new ManageLoanEmiBean();
		// An empty loan type is the menu's select entry, so completeLoanNo returns null and raises
		// the only message.
		bean.setLoanType("");
		assertNull(bean.completeLoanNo("PL"));
		assertEquals("[Please Select Loan Type First]", faces.messages.toString());
	}
}
