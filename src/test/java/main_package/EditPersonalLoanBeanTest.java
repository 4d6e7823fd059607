/*
 * Edits personal loan PL1 through EditPersonalLoanBean, which reads the loan from the session.
 * Saving rewrites the loan row and recomputes the flat EMI. Each changed charge rewrites its
 * income_table row, and only charges whose income row is active move the branch capital by the
 * difference. Refusals (a reducing EMI in interest mode, an id that matches no row) leave both the
 * loan and the capital as they were.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import java.sql.Connection;
import java.util.Date;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Editing a loan request: the row is rewritten, its EMI recomputed, and a changed charge moves its income entry and (when active) the branch's capital. */
public class EditPersonalLoanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha Devi',1),('SH2','Ravi Kumar',1)");
		// Capital starts at 10000, so any move by the charges shows directly.
		Faces.sql("update company_shares set company_capital_amount=10000,amount_shared=0 where branch_id=1");
		// PL1 is for 12000, with a file charge of 100, an insurance fee of 50 and a processing
		// charge of 25.
		db.addLoanRequest(1, "SH1", "SH2", "", "PL1", new String[] { "PAN" }, 100, 12000, 12, 12, 12, 1120, new Date(), "shop", "", 240, "flat", "", "", "", "", "",
				"", "", "", "", "", "", "", "", 0, 50, "", "", "both", 0, "", "", "", "", "", "", "", "", 25, 0, 0, 0);
		// The file charge and processing charge rows are active; the insurance fee row is pending,
		// so changing it leaves capital alone.
		Faces.sql("insert into income_table(branch_id,loan_no,item,amount,status) values(1,'PL1','File Charge','100','active'),(1,'PL1','Insurance Fee','50','pending'),"
				+ "(1,'PL1','Processing Charge','25','active')");
	}

	EditPersonalLoanBean open() throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			faces.session.put("selectedLoan", db.loanInfoByLoanNoLoanType("PL1", "personalloan", conn));
		}
		return new EditPersonalLoanBean();
	}

	String value(String sql) throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			return db.firstValue(conn, sql);
		}
	}

	@Test
	public void editIsSavedAndChargesFollow() throws Exception {
		EditPersonalLoanBean bean = open();
		assertEquals(12000, bean.getLoanAmount(), 0);
		assertEquals("SH2", bean.getGuarantor1());
		bean.setLoanAmount(24000);
		bean.setFileCharge("300");
		bean.setInsuranceFee("80");
		bean.setProcessingCharge(40);
		bean.setReason("stock");
		assertEquals("editViewPersonalLoan", bean.editRequestLoan());
		assertTrue(faces.messages.contains("Loan Request Updated Succesfully"));
		// flat: 24000 at 12% for 12 months is 2240 a month
		assertEquals(2240, Double.parseDouble(value("select emi from personalloan where loanNo='PL1'")), 0);
		assertEquals(24000, Double.parseDouble(value("select loanAmount from personalloan where loanNo='PL1'")), 0);
		assertEquals("stock", value("select reason from personalloan where loanNo='PL1'"));
		assertEquals("300", value("select amount from income_table where loan_no='PL1' and item='File Charge'"));
		assertEquals("80", value("select amount from income_table where loan_no='PL1' and item='Insurance Fee'"));
		// The processing charge is written from a double, so it reads 40.0, while the string
		// charges keep their entered text.
		assertEquals("40.0", value("select amount from income_table where loan_no='PL1' and item='Processing Charge'"));
		// the active file charge (+200) and processing charge (+15) move the capital; the pending insurance fee does not
		assertEquals(10215, db.totalCompanyCapitalAmount(1), 0);

		EditPersonalLoanBean again = open();
		// Reopening from the stored row shows the saved amount and charges.
		assertEquals(24000, again.getLoanAmount(), 0);
		assertEquals("300", again.getFileCharge());
		assertEquals(40, again.getProcessingCharge(), 0);
	}

	@Test
	public void refusalsLeaveTheLoanAsItWas() throws Exception {
		EditPersonalLoanBean bean = open();
		bean.setEmiType("reducing");
		bean.setEmiMode("interest");
		bean.calculateEMI();
		// The refused combination leaves the EMI at 0 and posts a message.
		assertEquals(0, bean.getEmiPayment(), 0);
		assertTrue(faces.messages.get(0).startsWith("Reducing Interest Calculation Mode Not Applicable"));

		// No loan has id 999, so saving fails and neither the loan nor the capital changes.
		bean.setId("999");
		assertEquals("", bean.editRequestLoan());
		assertTrue(faces.messages.contains("An Error Occured... Please Try Again"));
		assertEquals(12000, Double.parseDouble(value("select loanAmount from personalloan where loanNo='PL1'")), 0);
		assertEquals(10000, db.totalCompanyCapitalAmount(1), 0);
	}
}
