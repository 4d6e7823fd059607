/*
 * Walks an overdraft application through Aadhaar OTP and PAN checks, submission, approval and the
 * loan form, against a local KYC service that setUp fills. Two more tests race a submit against an
 * uncommitted insert held by Faces.whileHeld. They check that customer numbers and loan numbers
 * taken at the same time come out distinct.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/** An overdraft application with Aadhaar and PAN checks, its approval, and the OD loan given on it. */
public class OverDraftBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Starts the local KYC service and registers one person; the PAN, Aadhaar number, name and
		// mobile checked below must match this record.
		StandInsServer.start();
		StandInsServer.post("/kyc/register", "{\"pan\":\"ABCPK1234L\",\"aadhaar\":\"987654321012\",\"name\":\"KAMLA DEVI\",\"gender\":\"F\",\"dob\":\"05-06-1985\",\"address\":\"Ward 4, Rampur\",\"mobile\":\"9000000011\"}");
	}

	@Test
	public void aVerifiedApplicationIsApprovedAndGetsItsLoan() throws Exception {
		OverDraftBean bean = new OverDraftBean();
		// An 11-digit Aadhaar number is refused before any OTP is sent; the 12-digit one below is
		// accepted.
		bean.setAadhaarNumber("98765432101");
		bean.sendOtp();
		assertEquals("Enter Valid Aadhar No.", faces.messages.get(0));
		bean.setAadhaarNumber("987654321012");
		bean.sendOtp();
		assertTrue(bean.isShowAadharOtp());
		String otps = StandInsServer.get("/kyc/aadhaar/otps?aadhaar=987654321012");
		bean.setOtp("000000");
		bean.verifyOtp();
		assertFalse(bean.isAadharVerified());
		// After a wrong OTP is refused, the OTP the service actually issued is cut out of its JSON
		// reply with a regex.
		bean.setOtp(otps.replaceAll(".*\"otp\":\"(\\d+)\".*", "$1"));
		bean.verifyOtp();
		assertTrue(bean.isAadharVerified());
		assertEquals("KAMLA DEVI", bean.getName());
		bean.setPanNo("ABCPK1234L");
		bean.verifyPanOtp();
		assertTrue(bean.isPanVerified());
		bean.setMobile("9000000011");
		bean.setMonthlyIncome(15000);
		bean.submit();
		assertEquals("Apllicaton Submitted", faces.messages.get(faces.messages.size() - 1));

		OdApplicationListBean list = new OdApplicationListBean();
		assertEquals(1, list.getApplicationList().size());
		OverDraftInfo app = list.getApplicationList().get(0);
		// The first application gets the first customer number.
		assertEquals("CUST-0000000001", app.getCustomerId());
		assertTrue(app.isAadharVerified() && app.isPanVerified());
		list.setSelected(app);
		list.approveApplication();
		// Approval takes the application off the pending list; searching for approved ones shows
		// it with the loan form enabled.
		assertEquals(0, list.getApplicationList().size());
		list.setStatus("approved");
		list.search();
		assertTrue(list.isRenLoanForm());
		list.setSelected(list.getApplicationList().get(0));
		list.loanForm();
		assertEquals("overDraftLoanForm.xhtml", faces.redirects.get(0));

		overDraftLoanFormBean form = new overDraftLoanFormBean();
		form.setUtilizedAmount(3000);
		form.setInterestRate(24);
		form.setDuration(30);
		form.setFrequency(365);
		// 3000 is above the sanction limit, so it is cut to 2000; the interest is 2000 × 24% × 30
		// / 365 = 39.45, which the bean reports through getId.
		form.calculateInterest();
		assertEquals("Utilized Amount cannot be greater than Sanction Limit", faces.messages.get(faces.messages.size() - 1));
		assertEquals(2000, form.getUtilizedAmount(), 0.001);
		assertEquals("39.45", form.getId());
		form.setPayMode("Cash");
		form.submit();
		assertEquals("Loan Submitted", faces.messages.get(faces.messages.size() - 1));
		// A second submit must not add a second loan, so the count below stays 1.
		form.submit();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("1", new DataBaseMethods().firstValue(conn, "select count(*) from overdue_loan"));
			assertEquals("ODL-0000000001", new DataBaseMethods().firstValue(conn, "select loan_no from overdue_loan where customer_id='CUST-0000000001'"));
		}
		assertTrue(new OdApplicationListBean() != null && list.checkLoanProvided("CUST-0000000001"));
	}

	@Test
	public void twoApplicationsSubmittedTogetherGetTwoCustomerIds() throws Exception {
		OverDraftBean bean = new OverDraftBean();
		bean.setName("RAMESH");
		// The SUNITA insert holds CUST-0000000001 uncommitted while submit runs on another thread
		// and waits on its lock; after the commit, submit must take the next number.
		faces.whileHeld("insert into od_application(name,branch_id,customer_id) values('SUNITA',1,'CUST-0000000001')", bean::submit);
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("CUST-0000000002", new DataBaseMethods().firstValue(conn, "select customer_id from od_application where name='RAMESH'"));
		}
	}

	@Test
	public void twoLoansSubmittedTogetherGetTwoLoanNumbers() throws Exception {
		overDraftLoanFormBean form = new overDraftLoanFormBean();
		OverDraftInfo customer = new OverDraftInfo();
		customer.setCustomerId("CUST-0000000002");
		form.setSelected(customer);
		form.setPayMode("Cash");
		// This is the same race for loan numbers: with ODL-0000000001 held, the waiting submit
		// must get ODL-0000000002.
		faces.whileHeld("insert into overdue_loan(customer_id,loan_no,branch_id) values('CUST-0000000001','ODL-0000000001',1)", form::submit);
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("ODL-0000000002", new DataBaseMethods().firstValue(conn, "select loan_no from overdue_loan where customer_id='CUST-0000000002'"));
		}
	}
}
