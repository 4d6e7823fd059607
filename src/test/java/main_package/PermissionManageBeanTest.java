/*
 * Tests the two permission pages. PermissionManageBean lists active employees and grantable pages,
 * stores the pages chosen for an employee and reads them back through checkEmpAssign;
 * DataBaseMethods.pagelistEmp checks a single grant. ExtraPermissionManageBean lists only the
 * pages an employee already holds and stores edit and delete flags on them, read by pagelistEmpE
 * and pagelistEmpD. setUp adds one active and one inactive employee and logs in as admin on branch
 * 1.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

/** Page permissions and the extra edit and delete permissions, which the menu flags read. */
public class PermissionManageBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		Faces.sql("insert into employee(name,uname,branch_id,status) values('Ravi Kumar','emp1',1,'active'),('Old Hand','emp2',1,'inactive')");
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	@Test
	public void grantedPagesFeedTheMenuAndAreReadBack() throws Exception {
		PermissionManageBean bean = new PermissionManageBean();
		// The list has two entries with emp1 second, although two employees exist: the inactive
		// emp2 is left out.
		assertEquals(2, bean.getEmpList().size());
		assertEquals("emp1", bean.getEmpList().get(1).getValue());
		assertTrue(bean.getMasterSetting().stream().anyMatch(s -> s.getValue().equals("permissionManage.xhtml")));
		bean.setEmpType("emp1");
		// "all" is submitted with the pages but is not stored as a page, as the read-back below
		// shows.
		bean.setMasterVal(new ArrayList<>(Arrays.asList("all", "basicSetting.xhtml", "permissionManage.xhtml")));
		bean.setBankVal(new ArrayList<>(Arrays.asList("manageBankName.xhtml")));
		// submit returns the permission page as its outcome, so the page reloads.
		assertEquals("permissionManage.xhtml", bean.submit());
		assertEquals("Permission Added Successfully", faces.messages.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertTrue(db.pagelistEmp(conn, "emp1", "manageBankName.xhtml"));
			assertTrue(db.pagelistEmp(conn, "emp1", "basicSetting.xhtml"));
			// A page that was not chosen stays denied.
			assertFalse(db.pagelistEmp(conn, "emp1", "addCityName.xhtml"));
		}
		PermissionManageBean again = new PermissionManageBean();
		again.setEmpType("emp1");
		again.checkEmpAssign();
		// checkEmpAssign fills the page groups from what is stored for the chosen employee.
		assertEquals(Arrays.asList("basicSetting.xhtml", "permissionManage.xhtml"), again.getMasterVal());
		// These are the three stored pages: two from the master group and one bank page.
		assertEquals(3, again.getPageVal().size());
		again.setBankVal(new ArrayList<>());
		// Resubmitting with the bank group empty removes the bank page and keeps the master pages,
		// so submit replaces the stored set instead of adding to it.
		again.submit();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertFalse(db.pagelistEmp(conn, "emp1", "manageBankName.xhtml"));
			assertTrue(db.pagelistEmp(conn, "emp1", "basicSetting.xhtml"));
		}
	}

	@Test
	public void selfMeansTheLoggedInUserAndNothingIsStoredWithoutEmployeeOrPages() throws Exception {
		PermissionManageBean bean = new PermissionManageBean();
		bean.setMasterVal(new ArrayList<>(Arrays.asList("basicSetting.xhtml")));
		bean.submit();
		// Messages pile up across submits, so each refusal is read at its own index.
		assertEquals("Employee Can Not Be Empty", faces.messages.get(0));
		bean.setEmpType("emp1");
		bean.setMasterVal(new ArrayList<>());
		bean.submit();
		assertEquals("Please Select Some Page Name", faces.messages.get(1));
		// "self" stores the pages under the logged-in user, admin, and not under emp1 from the
		// step before.
		bean.setEmpType("self");
		bean.setMasterVal(new ArrayList<>(Arrays.asList("basicSetting.xhtml")));
		bean.submit();
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertTrue(db.pagelistEmp(conn, "admin", "basicSetting.xhtml"));
			assertFalse(db.pagelistEmp(conn, "admin", "permissionManage.xhtml"));
			assertFalse(db.pagelistEmp(conn, "emp1", "basicSetting.xhtml"));
		}
	}

	@Test
	public void extraEditAndDeletePermissionsOfGrantedPages() throws Exception {
		// Extra permissions apply only to pages already granted, so two granted pages are inserted
		// directly.
		Faces.sql("insert into page_permission(user_id,page_name,permission) values('emp1','manageBankName.xhtml','true'),('emp1','addCityName.xhtml','true')");
		ExtraPermissionManageBean bean = new ExtraPermissionManageBean();
		bean.submit();
		assertEquals("Employee Can Not Be Empty", faces.messages.get(0));
		bean.setEmpType("emp1");
		bean.checkEmpAssign();
		assertEquals(2, bean.getPageList().size());
		// Each listed page carries a readable label along with its file name.
		assertEquals("Manage Bank Name", bean.getPageList().get(0).getModuleLabel());
		bean.getPageList().get(0).setEditValue("true");
		bean.getPageList().get(1).setDeleteValue("true");
		// Edit is set on the first page and delete on the second. The checks below show that each
		// flag lands on its own page only.
		bean.submit();
		assertEquals("Permission Added Successfully", faces.messages.get(1));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertTrue(db.pagelistEmpE(conn, "emp1", "manageBankName.xhtml"));
			assertFalse(db.pagelistEmpD(conn, "emp1", "manageBankName.xhtml"));
			assertTrue(db.pagelistEmpD(conn, "emp1", "addCityName.xhtml"));
		}
		bean.setEmpType("emp2");
		bean.checkEmpAssign();
		// emp2 holds no granted pages, and submitting for it gives this message.
		bean.submit();
		assertEquals("something went wrong!", faces.messages.get(2));
	}
}
