/*
 * Tests the payout of approved personal loans from the pending-disbursement list. setUp resets the
 * database, logs in on branch 1 and creates one approved loan through approvedLoan, which
 * PtpBeanTest also uses. listed() loads that list and selects every loan on it. Each test sets
 * company capital first, because payouts are checked against it and the capital left after a
 * payout shows what was booked.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.mockito.Mockito;
import org.primefaces.context.RequestContext;

/** The approved loans waiting to be paid out, released in cash or put back for approval. */
public class PendingLoanDisburseListBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	/** An approved personal loan of 20000 with a file charge due at the payout. */
	static void approvedLoan(DataBaseMethods db, String loanNo) throws Exception {
		// The not-exists guard lets the helper run more than once on one database without adding a
		// second SH1 row.
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,mobile) select 'SH1','Asha Devi',1,'9811111111' from dual "
				+ "where not exists (select 1 from shareholder_info where shareholderno='SH1')");
		// The 100 is the file charge, and 1777 is the EMI that the PTP test later reads back.
		db.addLoanRequest(1, "SH1", "", "", loanNo, new String[0], 100, 20000, 12, 12, 12, 1777, new Date(), "shop", "", 0, "flat", "", "", "", "", "", "", "", "", "",
				"", "", "", "", 0, 0, "", "", "both", 0, "", "", "", "", "", "", "", "", 0, 0, 0, 0);
		// Marks the loan approved directly, without going through the approval step.
		Faces.sql("update personalloan set status='Approve',approvalDate='2026-12-01' where loanNo='" + loanNo + "'");
		// This pending income row is the file charge that the payout turns active.
		Faces.sql("insert into income_table(item,amount,loan_no,status,branch_id) values('File Charge','100','" + loanNo + "','pending',1)");
		// This setting makes the file charge book at disbursal, which is why both payout tests see
		// it added to capital.
		Faces.sql("update master_setting_new set status='loan_disburse' where module_name='File Charge'");
	}

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(Mockito.mock(RequestContext.class), FacesContext.getCurrentInstance());
		approvedLoan(db, "PL1");
	}

	/**
	 * checkLoanType must run before checkList so that the list is read for the personal loan type.
	 * Selecting a copy of the whole list gives the release methods their loans.
	 */
	PendingLoanDisburseListBean listed() {
		PendingLoanDisburseListBean bean = new PendingLoanDisburseListBean();
		bean.setLoanType("personalloan");
		bean.checkLoanType();
		bean.checkList();
		bean.setSelectedpersonalLoanList(new ArrayList<>(bean.getPersonalLoanList()));
		return bean;
	}

	@Test
	public void cashReleasePaysTheLoanOutAndBooksItsFileCharge() throws Exception {
		Faces.sql("update company_shares set company_capital_amount=30000 where branch_id=1");
		PendingLoanDisburseListBean bean = listed();
		assertEquals(1, bean.getPersonalLoanList().size());
		assertEquals("personalloan", bean.getPersonalLoanList().get(0).getLoanType());
		// disburse12 releases the selected loans in cash.
		bean.disburse12();
		assertTrue(faces.messages.contains("Amount 20000.0 /- Released Succesfully in Cash"));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("SH1|personalloan|20000.0|cash|cleared", db.firstValue(conn, "select concat_ws('|',shareholderNo,loanType,amount,paymentMode,status) from debit_loan where loanNo='PL1'"));
			// 30000 less the 20000 paid out, plus the file charge booked at the payout
			assertEquals(10100, db.remainingCompanyCapitalAmount(1, conn), 0);
			assertEquals("active", db.firstValue(conn, "select status from income_table where loan_no='PL1'"));
		}
		// The released loan drops out of the pending list the bean holds.
		assertEquals(0, bean.getPersonalLoanList().size());
	}

	@Test
	public void bankReleaseBooksTheFileChargeIntoCapitalToo() throws Exception {
		Faces.sql("update company_shares set company_capital_amount=30000 where branch_id=1");
		PendingLoanDisburseListBean bean = listed();
		bean.calculateDisburseAmount();
		// The transaction number is set on the selected loan itself, not on the bean.
		bean.getSelectedpersonalLoanList().get(0).setTransactionNo("UTR1");
		bean.setPaymentMode("NEFT");
		bean.setBank((String) bean.getBankList().get(0).getValue());
		bean.releasePayment();
		assertTrue(faces.messages.contains("Payment successfully done PL1"));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// This is 30000 plus the 100 file charge: unlike the cash payout, the NEFT payout of
			// 20000 is not taken from this capital.
			assertEquals(30100, db.remainingCompanyCapitalAmount(1, conn), 0);
		}
	}

	@Test
	public void tooLittleCashRefusesAndReverseSendsTheLoanBackToApproval() throws Exception {
		Faces.sql("update company_shares set company_capital_amount=5000 where branch_id=1");
		PendingLoanDisburseListBean bean = listed();
		bean.disburse12();
		// 5000 is below the 20000 asked for, so nothing is released and no debit_loan row is
		// written.
		assertEquals("[Sorry! Loan Amount Can't Be released. Company's Remaining Capital Amount is '5000.0']", faces.messages.toString());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals(0, db.firstNumber(conn, "select count(*) from debit_loan"), 0);
		}
		bean.setSelectedLoan(bean.getPersonalLoanList().get(0));
		// reversePending acts on the selected loan alone. It sends the user to the request-check
		// page and returns the loan to the pending approval list.
		bean.reversePending();
		assertEquals("[checkLoanRequest.xhtml]", faces.redirects.toString());
		assertEquals(1, db.pendingPersonalLoanList(1).size());
	}
}
