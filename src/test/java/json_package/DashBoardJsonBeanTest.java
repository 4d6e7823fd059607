/*
 * Checks the app's dashboard and login endpoints, which read userid, pwd and branchId from
 * faces.params. The dashboard reports the login's status and firm name, an API balance, the
 * message API key and whether the showCibilBtn button shows. Login refuses inactive members and
 * wrong passwords. The seeded employee and admin logins work until admin_app is set inactive in
 * message_api.
 */
package json_package;

import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The app's dashboard and login: the login's status, the firm, the API balances and key, the CIBIL button, a member's account. */
public class DashBoardJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
		// One employee login and one member login, both active in the login table.
		Faces.sql("insert into login(userid,password,type,status,branch_id) values('emp1','e1','employee','active',1),('M1','m1','user','active',1)");
		// An active cibil_status on the employee row is what turns the button on.
		Faces.sql("insert into employee(uname,name,status,branch_id,cibil_status) values('emp1','ASHA','active',1,'active')");
		Faces.sql("insert into api_balance(api_name,balance) values('Aadhaar Verification API (OTP)',25)");
		// Adds a message_api row only if none exists, and the update then sets the key on every
		// row. Together they leave the key set whether or not freshDatabase seeded a row.
		Faces.sql("insert into message_api(api_key) select 'K-1' from dual where not exists (select 1 from message_api)");
		Faces.sql("update message_api set api_key='K-1'");
		// The member is inactive in shareholder_info even though its login row is active.
		Faces.sql("insert into shareholder_info(shareholderno,first_applicantName,branch_id,account_status) values('M1','ASHA',1,'inactive')");
	}

	@Test
	public void dashboardShowsStatusBalancesKeyAndCibilButton() throws Exception {
		faces.params.put("userid", "emp1");
		faces.params.put("branchId", "1");
		String json = new DashBoardJsonBean().getJson();
		// apiBal comes from the seeded api_balance row; no row was added for the bank API, so it
		// reads 0.
		assertTrue(json, json.contains("\"st\":\"active\"") && json.contains("\"apiBal\":25") && json.contains("\"bankApiBal\":0")
				&& json.contains("\"apiKey\":\"K-1\"") && json.contains("\"showCibilBtn\":true") && json.contains("\"name\":\"DEMO NIDHI LIMITED\""));
		faces.params.put("userid", "M1");
		json = new DashBoardJsonBean().getJson();
		// A member login never gets the button.
		assertTrue(json, json.contains("\"showCibilBtn\":false"));
	}

	@Test
	public void anInactiveMemberCannotLogIn() throws Exception {
		faces.params.put("userid", "M1");
		faces.params.put("pwd", "m1");
		String json = new LoginJsonBean().getJson();
		// The member is refused as if absent, but its branch is still returned.
		assertTrue(json, json.contains("Your Account Does Not Exist.") && json.contains("\"memberBranchId\":\"1\""));
		faces.params.put("userid", "emp1");
		faces.params.put("pwd", "bad");
		assertTrue(new LoginJsonBean().getJson().contains("Please enter valid user id or password."));
	}

	@Test
	public void theSeededEmployeeAndAdminLogInToTheirAppsUntilTheAppIsSwitchedOff() throws Exception {
		faces.params.put("userid", "employee");
		faces.params.put("pwd", "employee");
		// st carries the login type.
		assertTrue(new LoginJsonBean().getJson().contains("\"st\":\"employee\""));
		faces.params.put("userid", "admin");
		faces.params.put("pwd", "admin");
		assertTrue(new LoginJsonBean().getJson().contains("\"st\":\"admin\""));
		Faces.sql("update message_api set admin_app='inactive'");
		// With admin_app inactive, the same admin credentials are now refused.
		assertTrue(new LoginJsonBean().getJson().contains("You Don't have Permission to Access Admin App."));
	}
}
