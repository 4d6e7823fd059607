/*
 * Tests the member registration print. The member view loaded by
 * DataBaseMethods.allShareHoldersForView is put in the session before PrintMemberRegFormBean is
 * built. The bean then shows the member's centre and religion by name rather than by their stored
 * codes.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/** The member's registration form that the loan pages print with a loan application. */
public class PrintMemberRegFormBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		// The member stores the centre by its id, 3, which the form turns into the centre's name
		// and code joined by a hyphen.
		Faces.sql("insert into center(id,branch_id,centerName,centerCode) values(3,1,'RAMPUR','C03')");
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,center,religion) values(1,'SH1','RAM LAL','3','R01')");
	}

	@Test
	public void theFormShowsTheCentreWithItsCodeAndTheReligionsName() throws Exception {
		faces.session.put("selecteduserForPrintRegForm", new DataBaseMethods().allShareHoldersForView("SH1", new UserInfo()));
		PrintMemberRegFormBean bean = new PrintMemberRegFormBean();
		assertEquals("RAMPUR-C03", bean.getSelectedMember().getCenterName());
		assertEquals("C03", bean.getCenterCode());
		// The stored religion code is shown as its label.
		assertEquals("Hindu", bean.getSelectedMember().getReligionLabel());
		assertEquals(false, bean.isHideForDev());
	}
}
