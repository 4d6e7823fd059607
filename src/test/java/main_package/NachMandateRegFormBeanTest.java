/*
 * Registers NACH mandates with NachMandateRegFormBean and then works them through
 * ManageNachRegBean. register() fills the form for a member and returns addDetail's outcome, or an
 * empty string when the member lookup fails. The test checks the stored row and then the refusals
 * of a second form for the same member and of an unknown member. It approves one pending form with
 * a UMRN and shows that the same UMRN is refused for the other form, which is then rejected.
 * Messages are checked by their index in faces.messages, so the order of calls matters.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

/** A member's NACH mandate form: registered once, then approved with its UMRN or rejected (the manage page). */
public class NachMandateRegFormBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
		Faces.sql("insert into shareholder_info(branch_id,shareholderno,first_applicantName,mobile,bank_name,bank_accountNo) values"
				+ "(1,'SH-1','Ravi Kumar','9111111111','SBI','30001'),(1,'SH-2','Meena','9222222222','PNB','40002')");
	}

	/** The first column of the first row of a query on the test database, null when there is none. */
	public static String value(String sql) throws Exception {
		try (java.sql.Connection c = DataBaseConnection.JAVAConnection(); java.sql.ResultSet rs = c.createStatement().executeQuery(sql)) {
			return rs.next() ? rs.getString(1) : null;
		}
	}

	String register(String member) {
		NachMandateRegFormBean bean = new NachMandateRegFormBean();
		bean.setShareHolderNo(member + "/name");
		bean.shareHolderDetails();
		// isShow stays false when shareHolderDetails finds no member, and then no form is
		// submitted.
		if (!bean.isShow()) {
			return "";
		}
		bean.setUtilityCode("UTIL01");
		bean.setAmount(2500);
		bean.setIfscCode("SBIN0000001");
		bean.setFrequency("Monthly");
		bean.setDebitStartDate(new Date());
		bean.setDebitEndDate(new Date());
		return bean.addDetail();
	}

	@Test
	public void aMemberRegistersOnceAndTheFormIsApprovedWithItsUmrn() throws Exception {
		assertEquals("nachMandateRegForm", register("SH-1"));
		// Name, account and bank come from the member record, not from the form. The status starts
		// as pending and user_id is the logged-in user. The stored end date is null with
		// untill_cancel Y, even though an end date was set.
		assertEquals("Ravi Kumar|30001|SBI|2500|pending|Y|admin|null",
				value("select concat_ws('|',name,account_no,bank_name,amount,status,untill_cancel,user_id,ifnull(debit_end_date,'null')) from nach_mandate_reg_detail"));
		assertEquals("", register("SH-1"));
		assertEquals("Ravi Kumar NACH Mandate Detail Already Added. Please Visit Manage Mandate Reg. Detail.", faces.messages.get(1));
		// A member who does not exist is refused before any form field is filled.
		assertEquals("", register("SH-9"));
		assertEquals("Invalid Share Holder No", faces.messages.get(2));
		register("SH-2");

		ManageNachRegBean manage = new ManageNachRegBean();
		manage.setSearchType("pending");
		manage.searchData();
		// Both registered forms are pending. Approving one removes it, so the total drops to 1 and
		// the UMRN field is cleared for the next form.
		assertEquals(2, manage.getTotal());
		manage.setSelectedUser(manage.getList().get(0));
		manage.setUmrnNo("UMRN100");
		manage.approveNach();
		assertEquals("NACH Mandate Form of Ravi Kumar Approve Successfully", faces.messages.get(4));
		assertEquals(1, manage.getTotal());
		assertEquals("", manage.getUmrnNo());
		// the same UMRN cannot be given to another member of the branch
		manage.setSelectedUser(manage.getList().get(0));
		manage.setUmrnNo("UMRN100");
		manage.approveNach();
		assertTrue(faces.messages.get(5).startsWith("Duplicacy Found!!!"));
		manage.setRemark("signature mismatch");
		manage.rejectNach();
		// The rejected form turns inactive with its remark, yet keeps the UMRN that was typed for
		// its refused approval.
		assertEquals("SH-1:active:UMRN100:,SH-2:inactive:UMRN100:signature mismatch",
				value("select group_concat(concat(shareholder_no,':',status,':',umrn_no,':',ifnull(remark,'')) order by id) from nach_mandate_reg_detail"));
		// The duplicate check is made per branch: branch 2 has no mandate, so UMRN100 is reported
		// free there.
		assertFalse(new DataBaseMethods().checkUmrnNoDuplicacy("UMRN100", 2));
	}
}
