/*
 * Seeds two members, each with a personal loan approved a month ago whose first EMI is due today,
 * under different DSA codes. Only PL-1 has a UMRN and a 100 part payment. The first test exports
 * due instalments from EnachModuleDataExportBean. The second uses the UMRN page, which lists the
 * debit rows, exports by DSA with member details, and looks up and rewrites UMRNs by member
 * number.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** The e-NACH export: the instalments still due in a date range of the loans that have a UMRN. */
public class EnachModuleDataExportBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,mobile) values(1,'SH-1','Ravi Kumar','9111111111'),(1,'SH-2','Meena','9222222222')");
		for (String[] l : new String[][] { { "PL-1", "SH-1", "D1" }, { "PL-2", "SH-2", "D2" } }) {
			Faces.sql("insert into personalloan(branch_id,loanNo,shareholderNo,loanAmount,emi,terms,frequency,interest,emiType,emi_due_date,approvalDate,status,paidStatus,dsacode) "
					+ "values(1,'" + l[0] + "','" + l[1] + "','12000',1100,12,12,'12','flat',curdate(),date_sub(curdate(),interval 1 month),'Approve','unpaid','" + l[2] + "')");
		}
		// PL-1 has its UMRN, PL-2 has none; PL-1's first EMI is part paid
		Faces.sql("insert into debit_loan(branch_id,loanNo,shareholderNo,amount,status,umrn_no) values(1,'PL-1','SH-1','12000','cleared','UMRN-77'),(1,'PL-2','SH-2','12000','cleared',null)");
		Faces.sql("insert into loanpayment(branch_id,loanNo,loanType,amount,pay_date,receipt_status,chequeStatus) values(1,'PL-1','personalloan',100,curdate(),'approved','cleared')");
	}

	/**
	 * Returns the current time moved by n days, so that date ranges stay relative to the day the
	 * tests run.
	 */
	static Date days(int n) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, n);
		return c.getTime();
	}

	@Test
	public void exportsTheDueInstalmentsOfTheLoansWithAUmrn() throws Exception {
		EnachModuleDataExportBean bean = new EnachModuleDataExportBean();
		bean.setFromDate(days(0));
		bean.setToDate(days(40));
		bean.nachExport();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The two rows are PL-1's first and second EMIs, both inside the 40-day range; PL-2 has no
		// UMRN and is left out.
		assertEquals(2, bean.getLoanList().size());
		EnachDataExportInfo first = bean.getLoanList().get(0);
		// The first EMI of 1100 shows 1000 because the approved payment of 100 is taken off it.
		assertEquals("PL-1|UMRN-77|1|" + today + "|1000.0", first.getLoanNo() + "|" + first.getUmrnNo() + "|" + first.getEmiNO() + "|" + first.getEmiDate() + "|" + first.getEmiAmount());
		assertEquals("2", bean.getLoanList().get(1).getEmiNO());
	}

	@Test
	public void theUmrnPageExportsWithTheMembersNameAndUpdatesTheUmrns() throws Exception {
		UpdateUmrnByshareholderBean bean = new UpdateUmrnByshareholderBean();
		// Both debit rows are listed, but only one appears in the view list.
		assertEquals(2, bean.getList().size());
		assertEquals(1, bean.getViewList().size());
		bean.setFromDate(days(0));
		bean.setToDate(days(0));
		bean.setDsaCode("D1");
		// A one-day range with DSA D1 picks the EMI due today, together with the member's name and
		// mobile.
		bean.nachExport();
		EnachDataExportInfo row = bean.getLoanList().get(0);
		assertEquals("PL1|SH-1|Ravi Kumar|9111111111|1000.0", row.getLoanNo() + "|" + row.getShareHolderNo() + "|" + row.getName() + "|" + row.getMobile() + "|" + row.getEmiAmount());
		bean.setDsaCode("D2");
		bean.nachExport();
		// PL-2 under D2 has no UMRN, so nothing is exported.
		assertEquals(0, bean.getLoanList().size());

		bean.setMemberNo("SH-2");
		bean.fetchUmrnListShare();
		assertEquals("Record Found Successfully", faces.messages.get(0));
		bean.getList().get(0).setUmrnNo(" UMRN-88 ");
		// The UMRN is entered with spaces around it, and it is stored trimmed.
		bean.updateAllUmrn();
		assertEquals("UMRN-88", NachMandateRegFormBeanTest.value("select umrn_no from debit_loan where loanNo='PL-2'"));
		bean.setMemberNo("SH-9");
		bean.fetchUmrnListShare();
		// The update added a message of its own, so the unknown member's message is the third.
		assertEquals("No Record Found", faces.messages.get(2));
	}
}
