/*
 * Seeds three members and four group-loan rows: loan 1 with two approved, unpaid sub-loans, loan 2
 * approved and paid, and loan 3 pending. The list bean sorts them into active, closed and pending
 * lists. A row picked from the active list and put under "selectedLoan" drives the single-group
 * view.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/** The group loan lists by state and the view of one group with its members. */
public class EditViewActiveGroupLoanBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1),('SH2','Ravi',1),('SH3','Mina',1)");
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,loanAmount,terms,frequency,emi,status,paidStatus,branch_id) values"
				+ "('1','1S1','SH1',10000,12,52,200,'Approve','unpaid',1),('1','1S2','SH2',10000,12,52,200,'Approve','unpaid',1),"
				+ "('2','2S1','SH3',5000,12,12,450,'Approve','paid',1),('3','3S1','SH3',8000,12,12,700,'Pending','unpaid',1)");
	}

	@Test
	public void groupLoansAreSplitByStateAndAGroupShowsItsMembers() throws Exception {
		EditViewActiveGroupLoanBean bean = new EditViewActiveGroupLoanBean();
		// The two active entries are loan 1's two sub-loans; loan 2 counts as closed because it is
		// paid, and loan 3 counts as pending.
		assertEquals(2, bean.getGrpActList().size());
		assertEquals(1, bean.getGrpCloseList().size());
		assertEquals(1, bean.getGrpPendingList().size());

		LoanInfo running = bean.getGrpActList().get(0);
		faces.session.put("selectedLoan", running);
		ViewGroupLoanBean view = new ViewGroupLoanBean();
		// Both members and both sub-loans of loan 1 come back, and the stored frequency of 52 is
		// shown as Weekly.
		assertEquals(2, view.getMember_info().size());
		assertEquals(2, view.getLoanList().size());
		assertEquals("Weekly", view.getFrequency());
	}
}
