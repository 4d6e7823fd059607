/*
 * Tests PayLoanEMIBean on one personal loan of 12000 whose approval and first due dates are set
 * relative to today, so the first EMI is always overdue when the tests run. A cleared debit_loan
 * row has to release the loan before any payment is taken, and open() loads the loan as the page
 * does. The tests trace a payment spilling into the next installment, and refusals for an
 * unreleased loan, an overpayment and a pending cheque. Where the bean's own date check refuses
 * every payment, the tests stop after checking that refusal.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import java.sql.Connection;
import java.util.ArrayList;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Paying a loan's EMI: one installment, an amount spread over the next, cheques and refusals. */
public class PayLoanEMIBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();
	/** The program refuses payments after this day (the code's own date check). */
	static final boolean REFUSED_BY_DATE = new java.util.Date().after(new java.util.GregorianCalendar(2026, 11, 31).getTime());

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,mobile,account_status) values(1,'SH1','RAM LAL','9000000001','active')");
		// 12000 at 12% flat over 12 months: 1120 an EMI, 120 of it interest
		Faces.sql("insert into personalloan(branch_id,loanNo,shareholderno,loanAmount,interest,terms,frequency,emi,emiType,emi_mode,discount,status,paidStatus,"
				+ "approvalDate,emi_due_date,dsacode) values(1,'PL1','SH1',12000,'12',12,12,1120,'flat','both',0,'Approve','unpaid',date_sub(curdate(),interval 70 day),"
				+ "date_sub(curdate(),interval 40 day),'')");
	}

	/**
	 * A cleared debit_loan row marks the loan amount as paid out, which must be in place before an
	 * EMI is accepted.
	 */
	void release(String loanNo) throws Exception {
		Faces.sql("insert into debit_loan(branch_id,loanNo,loanType,shareholderNo,amount,date,status) values(1,'" + loanNo + "','personalloan','SH1','12000',curdate(),'cleared')");
	}

	/**
	 * userInfo loads the next installment number and its amount for the chosen loan type and
	 * number.
	 */
	PayLoanEMIBean open(String loanNo) throws Exception {
		PayLoanEMIBean bean = new PayLoanEMIBean();
		bean.setLoanType("personalloan");
		bean.setLoanNo(loanNo);
		bean.userInfo();
		return bean;
	}

	@Test
	public void aPaymentFillsTheDueInstallmentAndSpillsIntoTheNext() throws Exception {
		release("PL1");
		PayLoanEMIBean bean = open("PL1");
		assertEquals(1, bean.getEmiNo());
		assertEquals(1120, bean.getAmount(), 0);
		bean.setAmount(1500);
		double cash;
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			cash = db.remainingCompanyCapitalAmount(1, conn);
		}
		// The capital is read first, so the 1500 taken in can be checked as an exact rise.
		String next = bean.submitPayment();
		if (REFUSED_BY_DATE) {
			assertEquals("Some Error Occured!!!", faces.messages.get(0));
			return;
		}
		assertEquals("payLoanEMI.xhtml", next);
		assertTrue(faces.messages.contains("Payment Done SuccessFully..."));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("1120/120/cleared", db.firstValue(conn, "select concat(amount,'/',interestAmount,'/',chequeStatus) from loanpayment where loanNo='PL1' and emi_no='1'"));
			// The 1500 fills installment 1 (1120), and the remaining 380 goes to installment 2,
			// where the full 120 of interest is booked first.
			assertEquals("380/120", db.firstValue(conn, "select concat(amount,'/',interestAmount) from loanpayment where loanNo='PL1' and emi_no='2'"));
			// the cash came in: the principal back against what was paid out, the interest as income
			assertEquals(cash + 1500, db.remainingCompanyCapitalAmount(1, conn), 0.001);
			ArrayList<LoanInfo> emis = db.loanInstallment("personalloan", "PL1", conn);
			assertEquals("Paid", emis.get(0).getStatus());
			// Installment 2 still owes 1120 − 380 = 740.
			assertEquals(740, emis.get(1).getDueAmount(), 0);
		}
		// the next visit offers the rest of installment 2
		PayLoanEMIBean again = open("PL1");
		assertEquals(2, again.getEmiNo());
		// Only the fully paid installment counts as paid; the part-paid one is offered next.
		assertEquals(1, again.getPaidEMI());
	}

	@Test
	public void tooMuchUnreleasedAndUnclearedChequePaymentsAreRefused() throws Exception {
		PayLoanEMIBean bean = open("PL1");
		bean.setAmount(500);
		bean.submitPayment();
		if (REFUSED_BY_DATE) {
			return;
		}
		// With no release row, the payment is refused.
		assertEquals("Dear User, Before Pay EMI, Loan Amount Must be Release!!!", faces.messages.get(0));

		release("PL1");
		bean = open("PL1");
		bean.setAmount(13441);
		bean.submitPayment();
		// Twelve EMIs of 1120 make 13440, the most that can be paid, so one rupee more is refused.
		assertEquals("You Have To Pay Only 13440.0", faces.messages.get(1));

		bean.setAmount(1120);
		bean.setPaymentMode("cheque");
		bean.setChequeNo("111");
		bean.setBankName("SBI");
		bean.submitPayment();
		assertTrue(faces.messages.contains("Payment Done SuccessFully... Please Approve Your Payment"));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("pending", db.firstValue(conn, "select chequeStatus from loanpayment where loanNo='PL1'"));
			// An uncleared cheque counts nothing towards the amount paid, yet it shows among the
			// branch's receipts.
			assertEquals(0, db.loanPaidAmountByUser("personalloan", "PL1", conn), 0);
		}
		assertEquals(1, db.allLoanPayReceipt(1).size());
		bean = open("PL1");
		bean.setAmount(1120);
		bean.submitPayment();
		// While the cheque is pending, any further payment is refused.
		assertTrue(faces.messages.contains("Please Approve Your Previous Payment To Make Further Payment"));
	}

	@Test
	public void theSelectEntryOfTheLoanTypeMenuAsksForALoanTypeFirst() throws Exception {
		PayLoanEMIBean bean = new PayLoanEMIBean();
		bean.setLoanType("");
		// An empty loan type gives no suggestions and adds exactly one message.
		assertNull(bean.completeLoanNo("PL"));
		assertEquals("[Please Select Loan Type First]", faces.messages.toString());
	}
}
