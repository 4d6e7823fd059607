/*
 * Checks the app-login screens. The lists of member and employee logins filter by status. A login
 * can be switched to another status, and a password reset must not take effect when its message
 * fails. The employee-branch screen offers only branches not yet allotted. Setup creates three
 * logins: one active member, one inactive member and one active employee. A second branch is added
 * through firm_detail id 2.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.util.Collections;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import org.junit.Before;
import org.junit.Test;

/** App logins of members and employees, their status, and the branches allotted to employees. */
public class AllAppActiveUserBeanTest {

	Faces faces;
	DataBaseMethods db = new DataBaseMethods();

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,mobile,branch_id) values('SH0001','Asha Devi','9111111111',1)");
		Faces.sql("insert into login(userid,password,type,status,mobile_no,branch_id) values('SH0001','1234','user','active','',1),"
				+ "('SH0002','1234','user','inactive','9222222222',1),('emp1','pw','employee','active','9333333333',1)");
		Faces.sql("insert into firm_detail(id,name,branch_name) values(2,'DEMO NIDHI LIMITED','City Branch')");
		faces = new Faces().loggedIn("admin", "admin", 1);
	}

	@Test
	public void memberLoginsAreListedAndSwitchedOff() throws Exception {
		AllAppActiveUserBean bean = new AllAppActiveUserBean();
		bean.setSelectUserType("user");
		bean.setSearchType("active");
		bean.searchData();
		assertEquals(1, bean.getTotal());
		EmpInfo asha = bean.getList().get(0);
		// The mobile comes from shareholder_info, because the login row's mobile_no is empty.
		assertEquals("Asha Devi", asha.getName());
		assertEquals("9111111111", asha.getMobile());
		// updateStatus takes the new status from the serialNo attribute of the component pushed as
		// current. The button therefore has to be pushed before the call.
		UIComponent button = new javax.faces.component.html.HtmlCommandButton();
		button.getAttributes().put("serialNo", "inactive");
		button.pushComponentToEL(FacesContext.getCurrentInstance(), button);
		bean.setSelectedUser(asha);
		bean.updateStatus();
		assertEquals("Login User inactive Sucessfully.", faces.messages.get(0));
		// After the update the active list is refreshed. Both member logins are now inactive, so
		// the inactive search finds 2.
		assertEquals(0, bean.getTotal());
		bean.setSearchType("inactive");
		bean.searchData();
		assertEquals(2, bean.getTotal());
		bean.setMultiSelectList(new java.util.ArrayList<>());
		bean.sendLoginMessage();
		assertEquals("Please Select Atlease One Contact To Send Message for User's.", faces.messages.get(1));
	}

	@Test
	public void passwordIsNotResetWhenTheMessageCannotBeSent() throws Exception {
		// The SMS address points to port 1 on the local machine, which the test expects to refuse.
		// The send fails, and the stored password must stay "pw".
		Faces.sql("update message_api set sms_url='http://127.0.0.1:1/sms'");
		AllAppActiveUserBean bean = new AllAppActiveUserBean();
		bean.setSelectUserType("employee");
		bean.setSearchType("all");
		bean.searchData();
		bean.setSelectedUser(bean.getList().get(0));
		bean.sendMsg();
		assertEquals("Error Occured!!!", faces.messages.get(0));
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("pw", db.firstValue(conn, "select password from login where userid='emp1'"));
		}
	}

	@Test
	public void employeeGetsTheBranchesNotYetAllotted() throws Exception {
		AddEmployeeBranchBean bean = new AddEmployeeBranchBean();
		assertEquals(2, bean.getEmpList().size());
		// The second list entry is an employee, and its value is the login id the branches are
		// allotted to.
		String loginId = (String) bean.getEmpList().get(1).getValue();
		bean.setEmpId(loginId);
		bean.updateBranch();
		assertTrue(bean.isRenVal());
		// Both branches, 1 and 2, are still free for this employee before any are added.
		assertEquals(2, bean.getBranchList().size());
		bean.setBranchId(new String[] { "1", "2" });
		assertEquals("addEmployeeBranch", bean.addBranch());
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			assertEquals("City Branch", db.branchList(loginId, conn).get(1).getLabel());
		}
		bean.updateBranch();
		// Once both branches are allotted, updateBranch has nothing left to offer and adds this as
		// the second message.
		assertEquals(Collections.singletonList("All branchs already alocate to this employee"), faces.messages.subList(1, 2));
		bean.setBranchId(new String[0]);
		assertEquals("", bean.addBranch());
		assertEquals("Select one branch atleast", faces.messages.get(2));
	}
}
