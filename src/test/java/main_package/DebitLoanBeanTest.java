/*
 * Covers releasing one approved loan through DebitLoanBean. setUp approves PL1 through
 * PendingLoanDisburseListBeanTest.approvedLoan and sets bank 1 to a balance of 100000. It puts the
 * first pending personal loan row and the loan type into the session, where new beans find the
 * loan to release. The tests release by cheque and by cash, refuse an amount above what is left,
 * and close one or several earlier loans of the same member out of the release.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;
import org.primefaces.context.RequestContext;

import elralia.LoanPaymentReleaseReportBean;

/** Paying out one approved loan from its disbursement page. */
public class DebitLoanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(Mockito.mock(RequestContext.class), FacesContext.getCurrentInstance());
		PendingLoanDisburseListBeanTest.approvedLoan(db, "PL1");
		Faces.sql("replace into bank_table(id,bank_name,bank_branch,balance) values(1,'State Bank','Main',100000)");
		// No bean below is handed a loan; the loan amount of 20000 they report comes from these
		// session entries.
		faces.session.put("selected", db.pendingAllLoanListForLoanDisburse(1, "personalloan", "all").get(0));
		faces.session.put("loanType", "personalloan");
	}

	/**
	 * Each check method runs after its value is set, so the bean reacts to the chosen mode and
	 * bank. Messages are cleared so tests see only what releasePayment adds.
	 */
	DebitLoanBean byCheque(double amount) throws Exception {
		DebitLoanBean bean = new DebitLoanBean();
		bean.setPaymentMode("Cheque");
		bean.checkPaymentMode();
		bean.setBankName("1");
		bean.checkBank();
		bean.setChequeNo("445566");
		bean.setAmount(amount);
		faces.messages.clear();
		return bean;
	}

	@Test
	public void chequeReleaseWaitsForClearingAndLeavesTheBank() throws Exception {
		DebitLoanBean bean = byCheque(20000);
		assertEquals(20000, bean.getLoanAmount(), 0);
		assertEquals("pendingLoanDisburseList.xhtml", bean.releasePayment());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("20000.0|Cheque|1|445566|pending", db.firstValue(conn, "select concat_ws('|',amount,paymentMode,bankName,chequeNo,status) from debit_loan where loanNo='PL1'"));
			// The bank balance drops by the full 20000 at release, even though the cheque is still
			// pending: 100000 − 20000 = 80000.
			assertEquals(80000, db.firstNumber(conn, "select balance from bank_table where id=1"), 0);
		}
		// waiting among the due cheques, and no longer to be paid out
		assertEquals(1, db.pendingDebitLoanList(1).size());
		assertEquals("done", db.pendingAllLoanListForLoanDisburse(1, "personalloan", "all").get(0).getColorStatus());
	}

	@Test
	public void cashReleaseIsListedInTheReleaseReport() throws Exception {
		// Branch 1's company capital is set to 30000, which is above the 20000 paid out in cash.
		Faces.sql("update company_shares set company_capital_amount=30000 where branch_id=1");
		DebitLoanBean bean = new DebitLoanBean();
		bean.setPaymentMode("Cash");
		bean.checkPaymentMode();
		bean.setBankName("N/A"); // what the page's Release button sets for cash
		bean.setAmount(20000);
		assertEquals("pendingLoanDisburseList.xhtml", bean.releasePayment());
		LoanInfo row = new LoanPaymentReleaseReportBean().getList().get(0);
		// The report row shows the loan, the mode, the "N/A" bank and the amount together.
		assertEquals("PL1|Cash|N/A|20000.0", row.getLoanNo() + "|" + row.getMode() + "|" + row.getBankName() + "|" + row.getLoanAmount());
	}

	@Test
	public void moreThanIsLeftIsRefused() throws Exception {
		// business loan 1 of the member is paid out; it is not this personal loan 1
		Faces.sql("insert into debit_loan(loanType,loanNo,shareholderNo,amount,status,branch_id) values('business_loan','PL1','SH1',20000,'cleared',1)");
		// The existing debit for PL1 has another loan type, so PL1 still waits as a personal loan.
		assertEquals(1, db.pendingAllLoanListForLoanDisburse(1, "personalloan", "all").size());
		DebitLoanBean bean = byCheque(25000);
		assertEquals("", bean.releasePayment());
		// The message still names the full 20000. The business loan debit on PL1 is not
		// subtracted, and 25000 exceeds 20000.
		assertEquals("[Only Rs.20000.0 is to be paid. Please Check!]", faces.messages.toString());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Only the debit inserted above exists; the refused release added none.
			assertEquals(1, db.firstNumber(conn, "select count(*) from debit_loan"), 0);
		}
	}

	@Test
	public void chequeReleaseThatClosesTheEarlierLoanStillLeavesTheChosenBank() throws Exception {
		// Adds an earlier personal loan PL0 for member SH1. The next line approves it, so it can
		// be closed out of this release.
		db.addLoanRequest(1, "SH1", "", "", "PL0", new String[0], 0, 5000, 12, 12, 12, 443, new java.util.Date(), "shop", "", 0, "flat", "", "", "", "", "", "", "", "", "",
				"", "", "", "", 0, 0, "", "", "both", 0, "", "", "", "", "", "", "", "", 0, 0, 0, 0);
		Faces.sql("update personalloan set status='Approve',approvalDate='2026-11-01' where loanNo='PL0'");
		DebitLoanBean bean = byCheque(0);
		bean.setPreLoan(true);
		// detectPreLoanAmount fills amount2 with what closing PL0 takes. Only the rest of the loan
		// amount is paid out.
		bean.detectPreLoanAmount();
		double released = bean.getLoanAmount() - bean.getAmount2();
		bean.setAmount(released);
		assertEquals("pendingLoanDisburseList.xhtml", bean.releasePayment());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The bank loses only the released part, and PL0 is marked paid.
			assertEquals(100000 - released, db.firstNumber(conn, "select balance from bank_table where id=1"), 0);
			assertEquals("paid", db.firstValue(conn, "select paidStatus from personalloan where loanNo='PL0'"));
		}
	}

	@Test
	public void closingSeveralEarlierLoansPrintsTheReceiptOfEachLoan() throws Exception {
		db.addLoanRequest(1, "SH1", "", "", "PL0", new String[0], 0, 5000, 12, 12, 12, 443, new java.util.Date(), "shop", "", 0, "flat", "", "", "", "", "", "", "", "", "",
				"", "", "", "", 0, 0, "", "", "both", 0, "", "", "", "", "", "", "", "", 0, 0, 0, 0);
		Faces.sql("update personalloan set status='Approve',approvalDate='2026-11-01' where loanNo='PL0'");
		// A second earlier loan, secure loan SL0, of the same member, so two earlier loans can be
		// closed at once.
		Faces.sql("insert into secure_loan(loanNo,shareholderno,loanAmount,terms,frequency,emi,interest,emi_mode,approvalDate,status,paidStatus,branch_id) "
				+ "values('SL0','SH1','3000',12,12,250,0,'both','2026-11-01','Approve','unpaid',1)");
		Faces.sql("update shareholder_info set dob='1990-01-01' where shareholderno='SH1'");
		Faces.sql("update firm_detail set name='Sample Credit Society' where id=1");
		Faces.sql("update company_shares set company_capital_amount=30000 where branch_id=1");
		DebitLoanBean bean = new DebitLoanBean();
		// The earlier loans are PL0 and SL0. Both are selected before checkPaidForMultiLoanCloser
		// adds up their closing amounts.
		assertEquals(2, bean.getAllPreviousLoanList().size());
		bean.getAllPreviousLoanList().forEach(pl -> pl.setSelected(true));
		bean.checkPaidForMultiLoanCloser();
		// The second earlier loan, which the receipt check below expects to be SL0.
		PreviousLoanInfo last = bean.getAllPreviousLoanList().get(1);
		bean.setAmount(bean.getLoanAmount() - bean.getAmount2());
		assertEquals("pendingLoanDisburseList.xhtml", bean.releasePayment());
		elralia.LoanPaymentReceipt receipt = new elralia.LoanPaymentReceipt();
		// The receipt shows the last closed loan, SL0, with its closure amount. Rounding compares
		// whole rupees so small double differences do not fail the check.
		assertEquals("SL0|" + Math.round(last.getClosureAmount()), receipt.getLoanNo() + "|" + Math.round(receipt.getInstallment_amount()));
		// After the release the session's loan type points at the receipt's loan, secure_loan.
		assertEquals("secure_loan", faces.session.get("loanType"));
	}
}
