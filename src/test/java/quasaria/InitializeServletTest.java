/*
 * Checks that start-up puts seven jobs on the default Quartz scheduler. A fresh factory hands back
 * that same scheduler, which is shut down afterwards so its threads do not outlive the test.
 */
package quasaria;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;
import org.quartz.impl.matchers.GroupMatcher;

/** Start-up schedules every job on the default scheduler. */
public class InitializeServletTest {

	@Test
	public void schedulesTheSevenJobs() throws Exception {
		new InitializeServlet().init();
		Scheduler scheduler = new StdSchedulerFactory().getScheduler();
		try {
			assertEquals(7, scheduler.getJobKeys(GroupMatcher.anyJobGroup()).size());
		} finally {
			scheduler.shutdown();
		}
	}
}
