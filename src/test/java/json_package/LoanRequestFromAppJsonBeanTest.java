package json_package;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import elralia.DataBaseReportMethods;
import main_package.Faces;

/** A loan request from the app waits, pending, in the office's list of app requests. */
public class LoanRequestFromAppJsonBeanTest {

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,account_status) values('M1','ASHA',1,'active')");
	}

	@Test
	public void aRequestIsListedAsPending() throws Exception {
		assertEquals(1, new DatabaseMethods1().loanRequest(1, "M1", new java.util.Date(), "personalloan", "15000", "12", "10"));
		assertEquals("M1 ASHA 15000.0", new DataBaseReportMethods().LoanReqApp(1).stream()
				.map(u -> u.getShareHolderNo() + " " + u.getFirst_applicantName() + " " + u.getAmount()).reduce("", String::concat));
	}
}
