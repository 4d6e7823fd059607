package main_package;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The e-NACH mandate of an approved loan goes to the gateway of the seeded api_keys row 1 and is kept pending. */
public class GenerateMandateBeanTest {

	@Test
	public void aLoansMandateReachesTheGatewayOfTheSeededSettings() throws Exception {
		Faces.freshDatabase();
		Faces faces = new Faces().loggedIn("admin", "admin", 1);
		// the seed names the stand-in's default port; this test's stand-in (bank list and gateway) listens on another
		Faces.sql("update api_keys set url='" + cashfree.CashfreeSchedulerListenerTest.standIns() + "/enach/mandate' where id=1");
		Faces.sql("update firm_detail set file_upload_path='target/'"); // the bean's log file (ErrorLogDetail.txt) goes to the build folder
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,mobile,branch_id) values('SH1','LATA','9811100004',1)");
		Faces.sql("insert into personalloan(loanNo,shareholderno,loanAmount,emi,terms,app_bank_name,app_acc_no,status,branch_id) "
				+ "values('PL-1','SH1',12000,1067,12,'STATE BANK','30000000001','Approve',1)");
		GenerateMandateBean bean = new GenerateMandateBean();
		bean.setShareHolderNo("SH1/LATA");
		bean.setLoanNoF("PL-1");
		bean.fetchLoanData();
		bean.setBankCode("SBIN");
		bean.setIfsc("SBIN0000001");
		bean.submit();
		assertEquals("Mandate Initiated Successfully!", faces.messages.get(0));
		assertEquals("PL-1 1067 12804 http://localhost:8080/UnifiedCallbackServlet pending", NachMandateRegFormBeanTest.value(
				"select concat_ws(' ',loan_no,mandate_amount+0,collection_amount+0,callback_url,status) from nach_mandate_request where merchant_trxn_ref_id like 'MNDREF%'"));
	}
}
