/*
 * Quartz job run by the daily trigger. It logs start and finish banners with Asia/Kolkata
 * timestamps and hands the actual work to EmiPreparationScheduler.processUpcomingEmis.
 * @DisallowConcurrentExecution stops a second run of this job from starting while one is still
 * going. Any exception is logged and rethrown as JobExecutionException, and the finally block
 * always logs the elapsed time.
 */
package cashfree;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import org.quartz.DisallowConcurrentExecution;
import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

@DisallowConcurrentExecution
public class CashfreeSchedulerListener implements Job {

    private static final ZoneId IST = ZoneId.of("Asia/Kolkata");

    /**
     * DateTimeFormatter is immutable, so one static instance can serve every run.
     */
    private static final DateTimeFormatter FORMATTER
            = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    @Override
    public void execute(JobExecutionContext context)
            throws JobExecutionException {

        // Elapsed time is end minus start in milliseconds, e.g. start 1000 and end 4250 give 3250
        // ms.
        long startTime = System.currentTimeMillis();

        System.out.println("================================================");
        System.out.println("Cashfree EMI Scheduler Started");
        System.out.println("Time: "
                + ZonedDateTime.now(IST).format(FORMATTER));
        System.out.println("================================================");

        try {

            // =========================================
            // PREPARE EMI ENTRIES
            // =========================================

            System.out.println("Cashfree EMI Preparation Started");

            EmiPreparationScheduler generator
                    = new EmiPreparationScheduler();

            // A new generator is created for each run, so nothing carries over from one day to the
            // next.
            generator.processUpcomingEmis();

            System.out.println("Cashfree EMI Preparation Completed");

        } catch (Exception e) {

            System.err.println("ERROR: Cashfree EMI Scheduler Failed");

            e.printStackTrace();

            // Wrapping the exception lets Quartz see the failure, and the finally block below
            // still prints the finish banner.
            throw new JobExecutionException(
                    "Cashfree EMI Scheduler Failed",
                    e
            );

        } finally {

            long executionTime
                    = System.currentTimeMillis() - startTime;

            System.out.println("================================================");
            System.out.println("Cashfree EMI Scheduler Finished");
            System.out.println("Execution Time: "
                    + executionTime + " ms");

            System.out.println("Finish Time: "
                    + ZonedDateTime.now(IST).format(FORMATTER));

            System.out.println("================================================");
        }
    }
}
