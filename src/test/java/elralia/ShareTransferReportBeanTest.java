/*
 * Checks the share transfer report against a transferor and the members who took its shares, and
 * its print handoff. It also checks that the share holder report totals allotted share value from
 * company_shares. Setup seeds one holder with no transfer_from, three holders transferred from it,
 * and one of those in branch 2.
 */
package elralia;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The members each transferor's shares went to, and their print; the share holder report's value of all shares allotted. */
public class ShareTransferReportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// M-1 has an empty transfer_from, so it is the transferor; M-2 and M-3 received from it in
		// branch 1, and M-9 did so in branch 2.
		Faces.sql("insert into shareholder_info(crNo,shareholderno,office_application_no,first_applicantName,transfer_from,noofShare,office_date,dob,branch_id) values"
				+ "('CR-0000000001','M-1','A1','ASHA','',10,'2024-04-01','1990-01-01',1),('CR-0000000002','M-2','A2','RAVI','M-1',5,'2024-04-02','1990-01-01',1),"
				+ "('CR-0000000003','M-3','A3','GITA','M-1',5,'2024-04-03','1990-01-01',1),('CR-0000000009','M-9','A9','ELSEWHERE','M-1',5,'2024-04-03','1990-01-01',2)");
		// Gives the share holder report its price and count: 10 × 20 = 200.
		Faces.sql("update company_shares set share_amount=10,shares_alloted=20");
	}

	@Test
	public void showsTheMembersATransferorsSharesWentTo() throws Exception {
		ShareTransferReportBean bean = new ShareTransferReportBean();
		assertEquals(1, bean.getList().size());
		assertEquals("M-1", bean.getList().get(0).getTransferFrom());
		assertEquals("ASHA", bean.getList().get(0).getFirst_applicantName());
		// Two, not three: the branch-2 transfer to M-9 is not counted.
		assertEquals(2, bean.getList().get(0).getTotalTransferred());
		bean.setSelected(bean.getList().get(0));
		// view() needs the selected row set first, and fills the particular list from it in holder
		// order.
		bean.view();
		assertEquals(2, bean.getParticularList().size());
		assertEquals("M-3", bean.getParticularList().get(1).getShareHolderNo());
		assertEquals("printShareTransferReport", bean.print());
		// A new PrintReportBean already knows the transferor, so print() must leave its data
		// outside the bean instance.
		PrintReportBean print = new PrintReportBean();
		assertEquals("M-1-ASHA", print.getTransferor());
		assertEquals(2, print.getTotalHolders());

		ShareHolderReport report = new ShareHolderReport();
		report.setShareType("Initial");
		report.setStartdate(new java.text.SimpleDateFormat("yyyy-MM-dd").parse("2024-04-01"));
		report.view();
		// The three branch-1 holders count; M-9 in branch 2 does not.
		assertEquals(3, report.getTotalHolders());
		assertEquals(200, report.getTotalamount(), 0.001);
	}
}
