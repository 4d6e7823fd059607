/*
 * Checks the app's password change for an employee login. The old password must match and the new
 * one must equal its confirmation, and both failures return the same message. The value helper
 * reads one column straight from the database so the tables can be checked directly.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

import main_package.DataBaseConnection;
import main_package.Faces;

/** Changing a login's password from the app: the old one must match and the new one be confirmed. */
public class ChangePasswordJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		Faces.sql("insert into login(userid,password,type,status,branch_id) values('emp1','e1','employee','active',1)");
		// The employee row also holds a password, which the change must update.
		Faces.sql("insert into employee(uname,name,status,branch_id) values('emp1','ASHA','active',1)");
	}

	String change(String oldPass, String newPass, String confirm) throws Exception {
		faces.params.put("userId", "emp1");
		faces.params.put("oldPass", oldPass);
		faces.params.put("newPass", newPass);
		faces.params.put("confirmPass", confirm);
		faces.params.put("type", "employee");
		return new ChangePasswordJsonBean().getJson();
	}

	/**
	 * Returns the first column of the first row of the query.
	 */
	String value(String sql) throws Exception {
		try (Connection c = DataBaseConnection.JAVAConnection(); java.sql.ResultSet rs = c.createStatement().executeQuery(sql)) {
			rs.next();
			return rs.getString(1);
		}
	}

	@Test
	public void changesOnlyWithTheRightOldPasswordAndAConfirmedNewOne() throws Exception {
		assertTrue(change("e1", "e2", "e3").contains("Password Not Confirmed Correctly"));
		// A wrong old password gets the same message as a bad confirmation.
		assertTrue(change("bad", "e2", "e2").contains("Password Not Confirmed Correctly"));
		// Neither failed attempt changed the stored password.
		assertEquals("e1", value("select password from login where userid='emp1'"));
		assertTrue(change("e1", "e2", "e2").contains("Password Updated SuccessFully"));
		assertEquals("e2", value("select password from login where userid='emp1'"));
		// A successful change updates both the login and the employee tables.
		assertEquals("e2", value("select password from employee where uname='emp1'"));
	}
}
