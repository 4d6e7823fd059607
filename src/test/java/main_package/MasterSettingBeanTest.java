/*
 * Tests the settings beans. Each bean reads its table on construction, changes one selected row
 * and writes it back through an update method, after which DataBaseMethods reads the value that
 * other pages use. A fresh database with its default rows is loaded before each test, and messages
 * collect in order in faces.messages. Rows for branch 2 are inserted to show that changes made
 * while logged into branch 1 touch only branch 1.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;

/** The settings pages: charge steps, message modules, automatic reminders, account numbering and last-entry rules. */
public class MasterSettingBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	@Test
	public void chargeStepsAreSavedAndReadByTheLoanPages() throws Exception {
		MasterSettingBean bean = new MasterSettingBean();
		// Four charge rows come with the fresh database. The first is File Charge and the second
		// is Insurance Fee, as the reads below show.
		assertEquals(4, bean.getList().size());
		bean.getList().get(0).setStatus("loan_disburse");
		bean.getList().get(1).setStatus("loan_approve");
		bean.updateSetting();
		assertEquals("updated successfully", faces.messages.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("loan_disburse", db.checkSettingFromMasterSettingNewTable("File Charge", conn));
			assertEquals("loan_approve", db.checkSettingFromMasterSettingNewTable("Insurance Fee", conn));
			// Stamp Fee was not changed and keeps loan_request.
			assertEquals("loan_request", db.checkSettingFromMasterSettingNewTable("Stamp Fee", conn));
		}
		Faces.sql("delete from master_setting_new");
		// With the table emptied, the update reports error instead of success.
		new MasterSettingBean().updateSetting();
		assertEquals("error", faces.messages.get(1));
	}

	@Test
	public void messageModuleIsSwitchedByTheButtonsStatus() throws Exception {
		MessageSettingBean bean = new MessageSettingBean();
		// Eighteen message modules exist by default.
		assertEquals(18, bean.getTotal());
		EmpInfo policy = bean.getList().stream().filter(e -> e.getName().equals("Policy Registration")).findFirst().get();
		UIComponent button = new javax.faces.component.html.HtmlCommandButton();
		// updateStatus takes the new status from the serialNo attribute of the component being
		// processed, so the button is pushed as the current component first.
		button.getAttributes().put("serialNo", "active");
		button.pushComponentToEL(FacesContext.getCurrentInstance(), button);
		bean.setSelectedUser(policy);
		assertEquals("messageSetting", bean.updateStatus());
		assertEquals("Message Status active Sucessfully.", faces.messages.get(0));
		assertEquals("active", db.checkStatusInMessageSettingTable("Policy Registration"));
		// Only the selected module changes, and Due Emi stays inactive.
		assertEquals("inactive", db.checkStatusInMessageSettingTable("Due Emi"));
	}

	@Test
	public void automaticReminderIsSwitchedOnForTheJob() throws Exception {
		AutoMessageSettingBean bean = new AutoMessageSettingBean();
		// The first row is the Loan reminder, off by default.
		UserInfo monthly = bean.getList().get(0);
		assertEquals("Loan", monthly.getModuleType());
		assertFalse(monthly.isBooleanStatus());
		monthly.setBooleanStatus(true);
		monthly.setDayBefore(3);
		bean.setSelectedRow(monthly);
		bean.updateDetail();
		assertEquals("Detail Update Sucessfully", faces.messages.get(0));
		UserInfo saved = db.dataFromAutoMessageSettingTable().get(0);
		assertTrue(saved.isBooleanStatus());
		assertEquals(3, saved.getDayBefore());
		// Frequency was not edited and keeps 12.
		assertEquals(12, saved.getFrequency());
		UserInfo gone = new UserInfo();
		// No row has id 999, so the update changes nothing and reports an error.
		gone.setId("999");
		bean.setSelectedRow(gone);
		bean.updateDetail();
		assertEquals("Error in Updation!!! Please Check...", faces.messages.get(1));
	}

	@Test
	public void accountNumberingIsEditedPerBranch() throws Exception {
		// A numbering row for branch 2, which editing branch 1 must leave as it is.
		Faces.sql("insert into master_setting(account_initial,account_length,account_type,branch_id) values('RD-2','4','RD','2')");
		BasicSettingBean bean = new BasicSettingBean();
		assertFalse(bean.isBrStatus());
		assertEquals(5, bean.getList().size());
		// Member numbers start at 10001 under the default setting.
		assertEquals("10001", db.shareHolderNo(1));
		UserInfo rd = bean.getList().get(1);
		// The RD row is index 1; its new prefix and length take effect on the next number.
		rd.setAccInitial("RDX-1");
		rd.setAccLength(8);
		bean.setSelectedRow(rd);
		bean.updateSetting();
		assertEquals("RD Detail Update Sucessfully", faces.messages.get(0));
		assertEquals("RDX-1", db.basicSettingForAutoGenerateNo(1).get(1).getAccInitial());
		// The prefix RDX-1 followed by the counter padded to 8 digits, 00000001, gives
		// RDX-100000001.
		assertEquals("RDX-100000001", db.calculateUserNo(1, "RD"));
		assertEquals("RD-2", db.basicSettingForAutoGenerateNo(2).get(0).getAccInitial());
	}

	@Test
	public void lastEntryRuleIsSwitchedOnForTheBranch() throws Exception {
		// Branch 2's Deposit rule, which must stay inactive.
		Faces.sql("insert into last_entry_setting(module_name,status,branch_id) values('Deposit','inactive',2)");
		LastEntrySettingBean bean = new LastEntrySettingBean();
		assertEquals(3, bean.getList().size());
		UserInfo deposit = bean.getList().get(0);
		deposit.setBooleanStatus(true);
		bean.setSelectedRow(deposit);
		bean.updateDetail();
		assertEquals("Detail Update Sucessfully", faces.messages.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Only branch 1's Deposit rule was switched on.
			assertTrue(db.checkLastEntrySettingInDb(1, "Deposit", conn));
			assertFalse(db.checkLastEntrySettingInDb(1, "Share Holder", conn));
			assertFalse(db.checkLastEntrySettingInDb(2, "Deposit", conn));
		}
	}
}
