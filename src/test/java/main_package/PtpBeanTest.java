/*
 * Tests PtpBean, which records a promise to pay against a loan's first unpaid instalment. The
 * first test reuses the approved loan from PendingLoanDisburseListBeanTest and picks its number
 * through the same autocomplete the page uses. The second checks that an empty loan type stops the
 * autocomplete with a message.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.sql.Connection;
import java.util.Date;

import org.junit.Test;

/** A promise to pay for a loan picked from the loan autocomplete ("loan no/name - father"). */
public class PtpBeanTest {

	@Test
	public void aPromiseIsStoredForTheFirstInstalmentDue() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		PendingLoanDisburseListBeanTest.approvedLoan(new DataBaseMethods(), "PL1");
		PtpBean bean = new PtpBean();
		bean.setLoanType("personalloan");
		// The bean is given the autocomplete's full entry, not the bare loan number.
		bean.setLoanNo(new DataBaseAutoCompAndDuplicate().showLoanNoByLoanType(1, "PL1", "personalloan").get(0));
		bean.selectEmi();
		// Nothing has been paid on the loan yet, so selectEmi picks instalment 1.
		assertEquals(1, bean.getEmiNo());
		bean.setPtpDate(new Date());
		bean.setRemark("salary on 20th");
		bean.addPtp();
		assertEquals("[Ptp Query Added Sucessfully ]", faces.messages.toString());
		try (Connection c = DataBaseConnection.JAVAConnection()) {
			// The stored EMI amount is the 1777 given when the loan was created.
			assertEquals("PL1|SH1|1|1777|pending", new DataBaseMethods().firstValue(c, "select concat_ws('|',loan_no,shareholder_no,emi_no,emi_amt,status) from ptp_table"));
		}
	}

	/** The loan-type menu's "Select" entry sends an empty loan type: no choice, not a table name. */
	@Test
	public void theSelectEntryAsksForALoanTypeFirst() throws Exception {
		// No database reset or login is done; only the branch id is put in the session.
		Faces faces = new Faces();
		faces.session.put("branchId", 1);
		PtpBean bean = new PtpBean();
		bean.setLoanType("");
		assertNull(bean.completeLoanNo("PL"));
		assertEquals("[Please Select Loan Type First]", faces.messages.toString());
	}
}
