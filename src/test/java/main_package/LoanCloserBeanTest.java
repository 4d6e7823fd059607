/*
 * Checks the LoanCloserBean loan-number autocomplete over one paid and one unpaid personal loan
 * and one group loan in branch 1, and its refusal when no loan type is chosen.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

/** Loan Closer's list of the branch's running loans. */
public class LoanCloserBeanTest {

	private Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into center(id,centerName,centerCode,branch_id) values(4,'Rampur','C04',1)");
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha Devi',1),('SH2','Ravi Kumar',1)");
		// PL2 is marked paid, so only PL1 should be offered for "PL".
		Faces.sql("insert into personalloan(loanNo,shareholderno,status,paidStatus,restructure_status,branch_id) values('PL1','SH1','Approve','unpaid','no',1),('PL2','SH1','Approve','paid','no',1)");
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,teamLeader,center,status,paidStatus,restructure_status,branch_id) values('1','1S1','SH2','4','Approve','unpaid','no',1)");
	}

	@Test
	public void runningLoansAreOffered() throws Exception {
		LoanCloserBean bean = new LoanCloserBean();
		bean.setLoanType("personalloan");
		// A personal loan suggestion reads loan number/applicant name/shareholder number.
		assertEquals("[PL1/Asha Devi/SH1]", bean.completeLoanNo("PL").toString());
		bean.setLoanType("grouploan");
		// Group loans match on sub_loan_no, and center '4' resolves to the seeded center's code
		// and name.
		assertEquals("[1S1/Ravi Kumar/SH2/C04/Rampur]", bean.completeLoanNo("1S").toString());
	}

	@Test
	public void theSelectEntryOfTheLoanTypeMenuAsksForALoanTypeFirst() throws Exception {
		LoanCloserBean bean = new LoanCloserBean();
		bean.setLoanType("");
		// With no loan type chosen the completion returns null and adds a single message.
		assertNull(bean.completeLoanNo("PL"));
		assertEquals("[Please Select Loan Type First]", faces.messages.toString());
	}
}
