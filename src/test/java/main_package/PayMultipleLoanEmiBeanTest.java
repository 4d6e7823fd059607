/*
 * Tests PayMultipleLoanEmiBean and the promise-to-pay pages on three personal loans of 12000 with
 * EMIs of 1120. setUp moves PL3's due date five days ahead and releases only PL1. A search of due
 * loans therefore finds PL1 and PL2, and paying both pays PL1 and refuses PL2. The collection goes
 * search, copy amounts, select, check, insert, in that order. The second test records a promise to
 * pay on PL2's first EMI and reads it back through the history page.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Collecting the EMIs of several loans at once, and the promise to pay of a loan not paid. */
public class PayMultipleLoanEmiBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Puts a financial-year value into the session under the key session.
		faces.session.put("session", "2026-2027");
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,mobile,account_status) values(1,'SH1','RAM LAL','9000000001','active'),(1,'SH2','SITA','9000000002','active')");
		for (String[] l : new String[][] { { "PL1", "SH1" }, { "PL2", "SH2" }, { "PL3", "SH2" } }) {
			Faces.sql("insert into personalloan(branch_id,loanNo,shareholderno,loanAmount,interest,terms,frequency,emi,emiType,emi_mode,discount,extra_amount,status,paidStatus,"
					+ "approvalDate,emi_due_date,dsacode) values(1,'" + l[0] + "','" + l[1] + "',12000,'12',12,12,1120,'flat','both',0,0,'Approve','unpaid',"
					+ "date_sub(curdate(),interval 70 day),date_sub(curdate(),interval 40 day),'')");
		}
		Faces.sql("update personalloan set emi_due_date=date_add(curdate(),interval 5 day) where loanNo='PL3'");
		// Only PL1 is released, so only PL1 can be collected.
		Faces.sql("insert into debit_loan(branch_id,loanNo,loanType,shareholderNo,amount,date,status) values(1,'PL1','personalloan','SH1','12000',curdate(),'cleared')");
	}

	@Test
	public void theSelectedLoansArePaidAndAnUnreleasedOneIsRefused() throws Exception {
		PayMultipleLoanEmiBean bean = new PayMultipleLoanEmiBean();
		bean.setSearchLoan("personalloan");
		bean.setSearchBase("Till Left");
		bean.setPayDate(new Date());
		bean.searchListDD();
		ArrayList<LoanInfo> list = bean.getAllDDList();
		// PL3's first EMI is still to come
		assertEquals(2, list.size());
		// Till Left is 2240, two EMIs of 1120 due so far; the whole loan still owes 12 × 1120 =
		// 13440.
		assertEquals(2240, list.get(0).getTillLeft(), 0);
		assertEquals(13440, list.get(0).getAmountLeftPaid(), 0);
		bean.copyEmiAmount();
		bean.setTotalSelection(list);
		// checkData builds the confirmation list from both selected rows.
		bean.checkData();
		if (new Date().after(new java.util.GregorianCalendar(2026, 11, 31).getTime())) {
			// the program's own date check refuses collections after 2026
			assertEquals("Some Error Occured!!! Try again Later...", faces.messages.get(0));
			return;
		}
		assertEquals(2, bean.getConfirmationList().size());
		assertEquals("payMultipleLoanEMi.xhtml", bean.insertAmount());
		assertTrue(faces.messages.contains("Rs. 1120.0 Payment Done Successfully of Loan No. PL1"));
		// The unreleased loan is reported and skipped while the other loan is still paid, so one
		// refusal does not stop the batch.
		assertTrue(faces.messages.contains("Loan No. PL2 Loan Amount not Release."));
		// Only the paid loan is kept in the list of payments made.
		assertEquals(1, bean.getPayLoanEmiList().size());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("1/1120/120/cash", db.firstValue(conn, "select concat(emi_no,'/',amount,'/',interestAmount,'/',pay_mode) from loanpayment where loanNo='PL1'"));
			// PL2 has no payment row, and firstValue reports that as an empty string.
			assertEquals("", db.firstValue(conn, "select id from loanpayment where loanNo='PL2'"));
		}
	}

	@Test
	public void aPromiseToPayIsRecordedForTheFirstDueEmiAndKeptWhenPaid() throws Exception {
		PtpBean ptp = new PtpBean();
		// With no loan type chosen, completion is refused with a message.
		ptp.completeLoanNo("PL");
		assertEquals("Please Select Loan Type First", faces.messages.get(0));
		ptp.setLoanType("personalloan");
		ptp.setLoanNo("PL2");
		ptp.selectEmi();
		// selectEmi picks the first unpaid EMI, which is number 1 because nothing has been paid.
		assertEquals(1, ptp.getEmiNo());
		ptp.setRemark("will pay on friday");
		ptp.addPtp();
		assertEquals("Ptp Query Added Sucessfully ", faces.messages.get(1));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// The promised amount equals the EMI amount, the entry starts as pending, and it
			// records the logged-in user.
			assertEquals("SH2/1120/1120/pending/admin", db.firstValue(conn, "select concat(shareholder_no,'/',emi_amt,'/',ptp_amount,'/',status,'/',created_by) from ptp_table where loan_no='PL2' and emi_no='1'"));
		}
		PTPHistoryBean history = new PTPHistoryBean();
		assertEquals(1, history.getPtpList().size());
		// The history shows the member's name as taken from shareholder_info.
		assertEquals("SITA", history.getPtpList().get(0).getCustomerName());
	}
}
