/*
 * Checks AllMemberAccountReportBean.searchReport, which needs a branch and then lists that
 * branch's members. Each member carries its share certificate and the numbers of its saving, RD,
 * FD, DD, personal-loan and group-loan accounts, drawn from their separate tables.
 */
package elralia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** Every member of the chosen branch with the numbers of all the accounts held. */
public class AllMemberAccountReportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,crNo,branch_id) values('M-1','ASHA','CR-1',1),('M-2','RAVI','CR-2',1),('M-3','OTHER','CR-3',2)");
		Faces.sql("insert into savingaccount(accountNo,shareHolderNo,branch_id) values('SV-1','M-1',1)");
		Faces.sql("insert into customer_info(user_no,shareHolderNo,scheme_type,account_status,branch_id) values('RD-1','M-1','RD','active',1),('RD-2','M-1','RD','mature',1),"
				+ "('FD-1','M-1','FD','pending',1),('DD-1','M-2','DD','active',1)");
		Faces.sql("insert into personalloan(loanNo,shareholderno,branch_id) values('PL-1','M-1',1)");
		Faces.sql("insert into grouploan(loanNo,sub_loan_no,shareholderno,branch_id) values('GL-1','GL-1/1','M-2',1)");
	}

	@Test
	public void listsEachMemberWithItsAccounts() throws Exception {
		AllMemberAccountReportBean bean = new AllMemberAccountReportBean();
		bean.searchReport();
		// Without a branch the search only warns.
		assertEquals("Select Branch", faces.messages.get(0));

		bean.setBranchId(1);
		bean.searchReport();
		// M-3 belongs to branch 2, so two members are listed.
		assertEquals(2, bean.getTotalEntry());
		MembersOdInfo m = bean.getList().get(0);
		assertEquals("M-1", m.getMemberNo());
		assertEquals("CR-1", m.getShareCertificationNo());
		assertEquals("SV-1", m.getSvAccountNo());
		// A member's RD accounts are joined with ", ", and the mature one is included.
		assertEquals("RD-1, RD-2", m.getRdAccountNo());
		// The only FD is pending, so the field stays null rather than empty.
		assertNull(m.getFdAccountNo());
		assertEquals("PL-1", m.getPlAccountNo());
		assertEquals("DD-1", bean.getList().get(1).getDdAccountNo());
		// Group loans are shown by sub-loan number, not by the group's loan number.
		assertEquals("GL-1/1", bean.getList().get(1).getGlAccountNo());
	}
}
