/*
 * Seeds two personal loans with 3 and 12 terms and one cleared payment of 1500 on the 3-term loan.
 * findLoanTerms fills the term choices for the loan type. searchReport needs a branch, then lists
 * that term's loans with one column per EMI. Each row's emiMap maps an EMI number to the amount
 * paid on it.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The loan special report: loans of one number of terms with a column an EMI holding what is paid on it. */
public class LoanSpecialReportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,terms,frequency,emi,interest,emi_due_date,status,paidStatus,branch_id) values"
				+ "('PL1','SH1',3000,3,12,1000,0,'2025-01-05','Approve','unpaid',1),('PL2','SH1',1200,12,12,100,0,'2025-01-05','Approve','unpaid',1)");
		Faces.sql("insert into loanpayment(loanNo,loanType,amount,pay_date,receipt_status,chequeStatus,branch_id) values"
				+ "('PL1','personalloan',1500,'2025-02-01','approved','cleared',1)");
	}

	@Test
	public void theLoansOfATermShowWhatIsPaidOnEachEmi() throws Exception {
		LoanSpecialReportBean bean = new LoanSpecialReportBean();
		bean.setLoanType("personalloan");
		bean.findLoanTerms();
		assertEquals(2, bean.getLoanTermsList().size());
		// Term 3 comes first in the choices.
		assertEquals("3", bean.getLoanTermsList().get(0).getValue());

		bean.setTerms("3");
		bean.searchReport();
		// Without a branch, searchReport only posts "Select Branch".
		assertEquals("Select Branch", faces.messages.get(0));
		bean.setBranchId(1);
		bean.searchReport();
		assertEquals(1, bean.getList().size());
		// There are 3 columns because the chosen term is 3, and only PL1 has it.
		assertEquals(3, bean.getColumns().size());
		// The 1500 fills EMI 1 with the full 1000 and leaves 500 for EMI 2. EMI 3 gets an empty
		// string, not "0.0".
		assertEquals("1000.0", bean.getList().get(0).getEmiMap().get("1"));
		assertEquals("500.0", bean.getList().get(0).getEmiMap().get("2"));
		assertEquals("", bean.getList().get(0).getEmiMap().get("3"));
	}
}
