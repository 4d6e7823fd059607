/*
 * Checks that switching the session's financial year rewrites the session keys that bound entry
 * dates. A past year stored in fy_setting pins the minimum and maximum dates to its own start and
 * end and takes its freeze flag. The current year instead runs up to today with entry left open.
 */
package main_package;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Before;
import org.junit.Test;

/** Changing the financial year of the session. */
public class ChangeFinYearBeanTest {

	Faces faces;

	@Before
	public void setUp() throws Exception {
		Faces.freshDatabase();
		Faces.sql("insert into fy_setting(financial_year,fy_start_date,fy_end_date,data_freeze_status,status,branch_id) values('2025-2026','2025-04-01','2026-03-31','active','active',1)");
		faces = new Faces().loggedIn("admin", "admin", 1);
		faces.session.put("session", "2026-2027");
		faces.session.put("currentSession", "2026-2027");
	}

	@Test
	public void pastYearRunsToItsEndAndFollowsItsFreeze() throws Exception {
		ChangeFinYearBean bean = new ChangeFinYearBean();
		// Two years are offered: the seeded 2025-2026 row and the session's own 2026-2027, which
		// starts out selected.
		assertEquals(2, bean.getSessionList().size());
		assertEquals("2026-2027", bean.getSelectedSession());
		bean.setSelectedSession("2025-2026");
		bean.goToNext();
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		assertEquals("2025-2026", faces.session.get("session"));
		assertEquals("2025", faces.session.get("startFinYear"));
		assertEquals("2025-04-01", f.format(faces.session.get("minFinYearDate")));
		assertEquals("2026-03-31", f.format(faces.session.get("maxFinYearDate")));
		// The seeded row's data_freeze_status is 'active', so moving into that year disables date
		// entry.
		assertEquals(true, faces.session.get("disableEntryDate"));
		assertEquals("mainDashBoard.xhtml", faces.redirects.get(0));
		bean.setSelectedSession("2026-2027");
		bean.goToNext();
		// For the current year the upper bound is today's date rather than a stored year end.
		assertEquals(f.format(new java.util.Date()), f.format(faces.session.get("maxFinYearDate")));
		assertEquals(false, faces.session.get("disableEntryDate"));
	}
}
