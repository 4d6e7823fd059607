package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** The loan-number autocomplete of a loan closure */
public class LoanCloserBeanTest {

	@Test
	public void theSelectEntryOfTheLoanTypeMenuAsksForALoanTypeFirst() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		LoanCloserBean bean = new LoanCloserBean();
		bean.setLoanType("");
		assertNull(bean.completeLoanNo("PL"));
		assertEquals("[Please Select Loan Type First]", faces.messages.toString());
	}
}
