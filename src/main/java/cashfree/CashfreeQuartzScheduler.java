/*
 * Owns a single Quartz scheduler that runs CashfreeSchedulerListener once a day. startScheduler
 * builds the job and a cron trigger fixed to the Asia/Kolkata zone, registers them with a
 * scheduler from StdSchedulerFactory, and starts it. stopScheduler shuts it down and waits for a
 * running job to finish. Both methods are synchronized on the class and share the static scheduler
 * field, so a start call while it is running returns early. Scheduler errors are printed and not
 * rethrown.
 */
package cashfree;

import java.util.Date;
import java.util.TimeZone;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

public class CashfreeQuartzScheduler {

    /**
     * Null until the first start, and it stays set after shutdown, which is why both methods also
     * test isShutdown.
     */
    private static Scheduler scheduler;

    public static synchronized void startScheduler() {

        try {

            // Prevent multiple scheduler instances
            if (scheduler != null && !scheduler.isShutdown()) {

                System.out.println("Cashfree Scheduler is already running.");

                return;
            }

            System.out.println("Initializing Cashfree Quartz Scheduler...");

            // =====================================================
            // JOB DETAILS
            // =====================================================

            JobDetail job = JobBuilder.newJob(
                    CashfreeSchedulerListener.class)
                    .withIdentity(
                            "cashfreeEmiJob",
                            "cashfree")
                    .build();

            // =====================================================
            // TRIGGER
            // =====================================================

            Trigger trigger = TriggerBuilder.newTrigger()
                    .withIdentity(
                            "cashfreeEmiTrigger",
                            "cashfree")

                    // CRON EXPRESSION
                    // FORMAT:
                    // sec min hour day month weekday

                    // "0 0 8 * * ?"
                    // = Execute everyday at 8:00 AM IST
                    .withSchedule(
                            CronScheduleBuilder.cronSchedule(
                                    "0 0 8 * * ?")

                                    .inTimeZone(
                                            TimeZone.getTimeZone(
                                                    "Asia/Kolkata"))

                                    .withMisfireHandlingInstructionFireAndProceed())
                    .build();

            // =====================================================
            // START SCHEDULER
            // =====================================================

            scheduler = new StdSchedulerFactory().getScheduler();

            // The trigger fires at 08:00 Asia/Kolkata time whatever the server's zone. With
            // fire-and-proceed, a fire missed beyond the misfire threshold runs once as soon as it
            // is noticed, then the daily schedule resumes.
            scheduler.scheduleJob(job, trigger);

            // The trigger can fire only after start; until then the job is registered but idle.
            scheduler.start();

            System.out.println("Cashfree Scheduler Started Successfully.");

            System.out.println("Current Time: " + new Date());

            System.out.println("Next Execution Time: " + trigger.getNextFireTime());

        } catch (SchedulerException e) {

            System.err.println("ERROR STARTING CASHFREE QUARTZ SCHEDULER");

            e.printStackTrace();
        }
    }

    // =========================================================
    // STOP SCHEDULER
    // =========================================================

    public static synchronized void stopScheduler() {

        try {

            if (scheduler != null && !scheduler.isShutdown()) {

                // Passing true makes shutdown block until an EMI run already in progress has
                // finished.
                scheduler.shutdown(true);

                System.out.println("Cashfree Scheduler Stopped Successfully.");
            }

        } catch (SchedulerException e) {

            System.err.println("ERROR STOPPING CASHFREE SCHEDULER");

            e.printStackTrace();
        }
    }
}
