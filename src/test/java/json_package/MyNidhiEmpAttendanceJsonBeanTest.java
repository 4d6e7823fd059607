/*
 * Records an employee's login and logout for 04-05-2026 through the app, then checks the
 * employee's and the admin's attendance views before and after the logout. mark overwrites userid
 * and the other marking keys, so the view calls set their own date range afterwards.
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** An employee's coming in and going out from the app, and the attendance that the employee and the admin see. */
public class MyNidhiEmpAttendanceJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
	}

	String mark(String type, String time) throws Exception {
		faces.params.put("userid", "emp1");
		// dt is day-month-year followed by a time, and the reply echoes that time.
		faces.params.put("dt", "04-05-2026 " + time);
		faces.params.put("latitude", "28.61");
		faces.params.put("longitude", "77.20");
		faces.params.put("attType", type);
		faces.params.put("deviceName", "PHONE");
		faces.params.put("branchId", "1");
		return new MyNidhiEmpAttendanceJsonBean().getJson();
	}

	@Test
	public void marksInAndOutAndShowsHoursWorked() throws Exception {
		assertTrue(mark("login", "09:30:00").contains("You Have Successfully login At 09:30:00"));
		faces.params.put("userid", "emp1");
		faces.params.put("startDate", "01-05-2026");
		faces.params.put("endDate", "31-05-2026");
		// Before a logout is recorded, the day's hours read Work Pending.
		assertTrue(new MyNidhiViewEmpAttendanceJsonBean().getJson().contains("\"workingHours\":\"Work Pending\""));
		assertTrue(mark("logout", "18:15:00").contains("logout At 18:15:00"));
		String own = new MyNidhiViewEmpAttendanceJsonBean().getJson();
		// Hours worked are 18:15 minus 09:30, written as 8:45.
		assertTrue(own, own.contains("\"strAttendanceDate\":\"04\\/05\\/2026\"") && own.contains("\"workingHours\":\"8:45\""));
		faces.params.put("empUserId", "emp1");
		String admin = new AdminAttendanceJsonBean().getJson();
		assertTrue(admin.contains("\"loginDeviceName\":\"PHONE\"") && admin.contains("\"logoutTime\":\"18:15:00\""));
		faces.params.put("startDate", "01-06-2026");
		faces.params.put("endDate", "30-06-2026");
		// A June range leaves out the May record and gives an empty track.
		assertEquals("{\"track\":[]}", new AdminAttendanceJsonBean().getJson());
	}
}
