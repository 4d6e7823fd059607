package elralia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import main_package.Faces;

/** The credit-bureau data: searched with the CRIF membership number of the settings, refused without one. */
public class CibilReportBeanTest {

	@Test
	public void theSeededMembershipNumberLetsTheSearchRun() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		CibilReportBean bean = new CibilReportBean();
		bean.setBranchId(1);
		bean.setCompany("CRIF");
		bean.setLoanType("personalloan");
		bean.setFormatType("1");
		bean.setPayMode("all");
		bean.setCurrentBalanceOption("principal");
		bean.setLoanPaidStatus("all");
		bean.setFrequency(-1);
		bean.searchReport();
		assertEquals(0, faces.messages.size());
		assertEquals(0, bean.getList().size());
		Faces.sql("update message_api set crif_no=''");
		bean.searchReport();
		assertEquals("Please Contact to Administrator for update CRIF High Mark Membership No in this Software. !!!", faces.messages.get(0));
	}
}
