/*
 * Servlet context listener that starts the daily Cashfree scheduler when the web application
 * starts; its shutdown callback does nothing.
 */
package cashfree;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

public class CashfreeSchedulerStartupListener
        implements ServletContextListener {

    @Override
    public void contextInitialized(ServletContextEvent event) {

        System.out.println(
                "Starting Cashfree Quartz Scheduler..."
        );

        CashfreeQuartzScheduler.startScheduler();
    }

    @Override
    public void contextDestroyed(ServletContextEvent event) {

       
    }
}
