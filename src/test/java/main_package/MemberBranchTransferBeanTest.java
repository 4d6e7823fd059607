/*
 * Checks that moving a member to another branch carries his share record and loan rows with him
 * and logs one transfer row. It also checks that when any table in the move fails, the member
 * stays where he was and an error message is shown. A third test covers the ID card page look-up.
 * Each test starts from a fresh database, logged in as admin at branch 1, with a second branch,
 * two members, and one loan that has a payment.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/** Moving a member with his loans to another branch, and the ID card look-up. */
public class MemberBranchTransferBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// Branch 2 is the transfer target; its branch_name is the name that the success message
		// and the transfer log report.
		Faces.sql("insert into firm_detail(id,name,branch_name) values(2,'DEMO NIDHI LIMITED','City Branch')");
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName) values(1,'SH1','RAM'),(1,'SH2','SHYAM')");
		// Only SH1 has a loan, so his transfer must move the loan rows too, while SH2 is a member
		// with none.
		Faces.sql("insert into personalloan(branch_id,shareholderno,loanNo) values(1,'SH1','PL1')");
		Faces.sql("insert into loanpayment(branch_id,loanNo) values(1,'PL1')");
	}

	@Test
	public void memberWithALoanMovesWithItAndTheMoveIsLogged() throws Exception {
		MemberBranchTransferBean bean = new MemberBranchTransferBean();
		assertEquals("Head Office", bean.getBranchName());
		bean.setMember("SH1/RAM");
		bean.setNewBranch("2");
		bean.setReason("Moved house");
		bean.submitTransfer();
		assertEquals("Customer Name RAM Succesfully Transfered In Branch City Branch", faces.messages.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("2", db.firstValue(conn, "select branch_id from shareholder_info where shareholderno='SH1'"));
			assertEquals("2", db.firstValue(conn, "select branch_id from loanpayment where loanNo='PL1'"));
		}
		assertEquals(1, bean.getTransferListCust().size());
		assertEquals("City Branch", bean.getTransferListCust().get(0).getNewBranchName());

		// The new branch and reason stay set from the first transfer, so this second submit reuses
		// them.
		bean.setMember("SH2/SHYAM");
		bean.submitTransfer();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("2", db.firstValue(conn, "select branch_id from shareholder_info where shareholderno='SH2'"));
		}
	}

	@Test
	public void aFailingTableLeavesTheMemberWhereHeWasAndSaysSo() throws Exception {
		// Dropping a table the transfer uses makes it fail part-way; the asserts below expect no
		// branch change anywhere, so the move must be all-or-nothing.
		Faces.sql("drop table returned_amount_info");
		MemberBranchTransferBean bean = new MemberBranchTransferBean();
		bean.setMember("SH1/RAM");
		bean.setNewBranch("2");
		bean.submitTransfer();
		assertEquals("An Error Occured... Customer Name RAM Not Transfered", faces.messages.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("1", db.firstValue(conn, "select branch_id from shareholder_info where shareholderno='SH1'"));
			assertEquals("1", db.firstValue(conn, "select branch_id from personalloan where loanNo='PL1'"));
		}
		// A failed move adds no row to the transfer log.
		assertEquals(0, bean.getTransferListCust().size());
	}

	@Test
	public void idCardFindsAMemberAndRefusesAnUnknownNumber() throws Exception {
		MemberIdcardPrintBean bean = new MemberIdcardPrintBean();
		bean.setShareHolderNo("SH2/SHYAM");
		bean.shareHolderDetails();
		assertTrue(bean.isShow());
		assertEquals("SHYAM", bean.getSelectedUser().getFirst_applicantName());
		// An unknown number hides the card and adds the invalid-number message.
		bean.setShareHolderNo("SH9");
		bean.shareHolderDetails();
		assertFalse(bean.isShow());
		assertEquals("Invalid Share Holder No", faces.messages.get(0));
	}
}
