/*
 * Edits group loan 4S1 through EditGroupLoanBean, which loads the loan from the session key
 * selectedLoan. Added members are saved with the loan, and reopening shows them with the new
 * amount, EMI and cycle, without creating a second group loan. Adding the leader, an existing
 * member or an unknown shareholder is refused. Saving with fewer members than
 * message_api.group_loan_limit is refused and leaves the stored loan unchanged.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import java.sql.Connection;

import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;
import org.primefaces.context.RequestContext;

/** Editing a group loan: its members are kept with it, and the group's minimum size and member checks refuse what they should. */
public class EditGroupLoanBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		RequestContext.setCurrentInstance(mock(RequestContext.class), FacesContext.getCurrentInstance());
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id) values('SH1','Asha',1),('SH2','Ravi',1),('SH3','Mina',1),('SH4','Gita',1)");
		// A limit of 3 is the minimum group size, team leader included.
		Faces.sql("update message_api set group_loan_limit=3");
		// Group sub-loan 4S1 has SH1 as leader and members SH1, SH2, SH3; SH4 exists but is not a
		// member.
		Faces.sql("insert into grouploan(branch_id,shareholderno,teamLeader,members,loanNo,sub_loan_no,idproof,fileCharge,loanAmount,interest,terms,frequency,emi,"
				+ "emiType,status,paidStatus,insurance_fee,loan_category,requestDate) values(1,'SH1','SH1','SH1,SH2,SH3','4','4S1','PAN','0',10000,12,12,12,933.33,'flat','Pending','unpaid','0','JLG',curdate())");
	}

	/**
	 * Loads the loan into the session before constructing the bean, because the bean reads it
	 * there.
	 */
	EditGroupLoanBean open() throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			faces.session.put("selectedLoan", db.loanInfoByLoanNoLoanType("4S1", "grouploan", conn));
		}
		return new EditGroupLoanBean();
	}

	@Test
	public void membersAndTermsAreSaved() throws Exception {
		EditGroupLoanBean bean = open();
		assertEquals(3, bean.getUserList().size());
		assertEquals("JLG", bean.getLoanCategory());
		bean.setGuarantor1("SH4");
		bean.firstGuantorDetails();
		assertEquals(4, bean.getUserList().size());
		bean.setLoanAmount(12000);
		bean.setLoanCycle("2");
		assertEquals("editViewGroupLoan", bean.editRequestLoan());

		EditGroupLoanBean again = open();
		assertEquals(4, again.getUserList().size());
		assertEquals("SH4", again.getUserList().get(3).getShareHolderNo());
		assertEquals(12000, again.getLoanAmount(), 0);
		// Flat EMI: 12000 × 1.12 / 12 = 1120.
		assertEquals(1120, again.getEmiPayment(), 0);
		assertEquals("2", again.getLoanCycle());
		// Editing rewrites the existing group loan rather than adding a second one.
		assertEquals(1, db.groupLoanList(1, "All").size());
	}

	@Test
	public void memberChecksAndMinimumSize() throws Exception {
		EditGroupLoanBean bean = open();
		bean.setGuarantor1("SH1");
		bean.firstGuantorDetails();
		assertTrue(faces.messages.contains("Team Leader Already Added In List"));
		bean.setGuarantor1("SH2");
		bean.firstGuantorDetails();
		assertTrue(faces.messages.contains("Member Already Exist.."));
		bean.setGuarantor1("SH9");
		bean.firstGuantorDetails();
		assertTrue(faces.messages.contains("First Guarantor User Not Valid.."));
		// None of the three refused additions changed the member list.
		assertEquals(3, bean.getUserList().size());

		bean.setSelectedMember(bean.getUserList().get(2));
		bean.deleteMember();
		bean.setLoanAmount(50000);
		// Deleting one member leaves 2, below the limit of 3, so saving is refused and the stored
		// amount stays 10000.
		assertEquals("", bean.editRequestLoan());
		assertTrue(faces.messages.contains("Minimum 3 Member In Group Inculding Team Leader "));
		assertEquals(10000, open().getLoanAmount(), 0);
	}
}
