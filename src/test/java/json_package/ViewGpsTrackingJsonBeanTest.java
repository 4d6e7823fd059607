/*
 * Checks two employee-app views: the GPS points an employee's app sent, and the app registrations
 * made at a center. The point list is filtered by employee and, when a searchDate is given, by
 * that calendar day. It is ordered by time and numbered from 1. The registration list is filtered
 * by branch and center, and by employee unless userId is "all".
 */
package json_package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import main_package.Faces;

/** The places an employee's app sent, day by day, and the app registrations of a center. */
public class ViewGpsTrackingJsonBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		faces = new Faces();
	}

	@Test
	public void listsTheDaysPointsInOrder() throws Exception {
		// This point is written through the insert method rather than with a fixed timestamp. The
		// check on today's date below finds it, so it is stamped at the time of writing.
		new DatabaseMethods1().insertGpsTrackingData(1, "emp1", "28.6", "77.2");
		// The 4 May points go in out of time order, and emp2 adds one point of its own. The
		// expected output shows 09:00 before 11:00 and leaves out emp2.
		Faces.sql("insert into gps_tracking(user_id,latitude,longitude,tracking_date,branch_id) values('emp1','28.7','77.3','2026-05-04 11:00:00',1),('emp1','28.5','77.1','2026-05-04 09:00:00',1),('emp2','1','1','2026-05-04 10:00:00',1)");
		faces.params.put("empUserId", "emp1");
		faces.params.put("searchDate", "04/05/2026");
		assertEquals("{\"track\":[{\"strTrackingDate\":\"04\\/05\\/2026 09:00:00\",\"sno\":1,\"latitude\":\"28.5\",\"longitude\":\"77.1\"},"
				+ "{\"strTrackingDate\":\"04\\/05\\/2026 11:00:00\",\"sno\":2,\"latitude\":\"28.7\",\"longitude\":\"77.3\"}]}", new ViewGpsTrackingJsonBean().getJson());
		faces.params.put("searchDate", new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()));
		assertTrue(new ViewGpsTrackingJsonBean().getJson().contains("\"latitude\":\"28.6\""));
		// With no searchDate, every emp1 point is returned: today's 28.6 as well as the 4 May
		// points.
		faces.params.remove("searchDate");
		String all = new ViewGpsTrackingJsonBean().getJson();
		assertTrue(all, all.contains("\"latitude\":\"28.6\"") && all.contains("\"latitude\":\"28.7\""));
	}

	@Test
	public void listsACentersRegistrations() throws Exception {
		Faces.sql("insert into reg_table(branch_id,reg_date,name,father_name,mobile_no,center,user_id) values(1,'2026-05-01','SITA','HARI','9000000001','1','emp1'),(1,'2026-05-02','GITA','RAM','9000000002','1','emp2'),(1,'2026-05-02','RITA','SHAM','9000000003','2','emp1')");
		faces.params.put("branchId", "1");
		faces.params.put("centerId", "1");
		faces.params.put("userId", "emp1");
		String json = new CenterWiseAppMemberListJsonBean().getJson();
		assertTrue(json, json.contains("SITA") && !json.contains("GITA") && !json.contains("RITA") && json.contains("\"strRegDate\":\"01\\/05\\/2026\""));
		faces.params.put("userId", "all");
		json = new CenterWiseAppMemberListJsonBean().getJson();
		// With userId "all" both employees' center-1 rows appear. RITA is registered at center 2,
		// so she stays out.
		assertTrue(json.contains("SITA") && json.contains("GITA") && !json.contains("RITA"));
	}
}
