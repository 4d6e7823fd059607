/*
 * Checks that loginUser refuses a wrong password or an inactive login, and that even with the
 * right password it stops at dateTrialPeriod when firm_detail has no usable validity date. Faces
 * is built without loggedIn, so no user starts in the session, and a refused login leaves none
 * there and causes no redirect.
 */
package main_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;

import org.junit.Before;
import org.junit.Test;

/** The login job and the trial check that it passes through. */
public class LoginBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
	}

	LoginBean login(String user, String password) throws Exception {
		LoginBean bean = new LoginBean();
		bean.setUserId(user);
		bean.setPassword(password);
		bean.loginUser();
		return bean;
	}

	@Test
	public void rightPasswordReachesTheTrialCheckAndIsRefusedWithoutATrialDate() throws Exception {
		login("admin", "admin");
		// Getting the trial message shows that the password check passed on fresh data.
		assertEquals("Your trial period has been Expired, please Contact to Administrator", faces.messages.get(0));
		assertNull(faces.session.get("username"));
		assertTrue(faces.redirects.isEmpty());
	}

	@Test
	public void wrongPasswordAndInactiveLoginAreRefused() throws Exception {
		login("admin", "wrong");
		// The first attempt has already failed on its password; marking the login inactive makes
		// the right password fail with the same message.
		Faces.sql("update login set status='inactive'");
		login("admin", "admin");
		assertEquals("Username Or Password Is Wrong", faces.messages.get(0));
		assertEquals("Username Or Password Is Wrong", faces.messages.get(1));
		assertNull(faces.session.get("username"));
	}

	@Test
	public void trialCheckRefusesMissingPastAndUnreadableDates() throws Exception {
		try (Connection conn = DataBaseConnection.JAVAConnection()) {
			// Fresh data holds no validity date, which counts as expired.
			assertFalse(DataBaseMethods.dateTrialPeriod(conn));
			Faces.sql("update firm_detail set software_validity='2020-01-31'");
			assertFalse(DataBaseMethods.dateTrialPeriod(conn));
			// The column becomes text so that an unparseable value can be stored; such a value
			// also returns false.
			Faces.sql("alter table firm_detail modify software_validity text");
			Faces.sql("update firm_detail set software_validity='soon'");
			assertFalse(DataBaseMethods.dateTrialPeriod(conn));
		}
	}
}
