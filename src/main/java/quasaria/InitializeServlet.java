/*
 * Registers the application's scheduled batch jobs with Quartz when the servlet container
 * initialises this servlet. Each JobBuilder and TriggerBuilder pair binds one Job class to a daily
 * cron trigger. The scheduler is started before the first job is added, so each later registration
 * becomes live at once. Registrations run in sequence inside one try block.
 */
package quasaria;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

/**
 * On servlet init, registers seven cron jobs on the default Quartz scheduler. Each job and trigger
 * has its own name and group.
 */
public class InitializeServlet extends HttpServlet {
    private static final long serialVersionUID = 1L;

    @Override
    public void init() throws ServletException {
        try {
            JobDetail job = JobBuilder.newJob(SchedulerJob.class).withIdentity("dummyJobName", "group1").build();
            Trigger trigger = TriggerBuilder.newTrigger().withIdentity("dummyTriggerName", "group1")
                    .withSchedule(CronScheduleBuilder.cronSchedule("0 00 21 * * ?")).build();

            // StdSchedulerFactory builds its scheduler from quartz.properties when present,
            // otherwise from the library defaults.
            Scheduler scheduler = new StdSchedulerFactory().getScheduler();
            System.out.println("schedular start..............");
            scheduler.start();
            // scheduleJob rejects a job key already in the job store. Any exception stops the
            // registrations below it, since the single catch only prints it and init still returns
            // normally.
            scheduler.scheduleJob(job, trigger);

            // Second Job - Auto Message Send
            JobDetail autoMsgJob = JobBuilder.newJob(AutoEmiMessageJob.class).withIdentity("autoMsgJob", "group2")
                    .build();

            // Fires at 06:00 daily, the same time as the center-wise reminder, so both jobs can
            // run together on separate worker threads.
            Trigger autoMsgTrigger = TriggerBuilder.newTrigger().withIdentity("autoMsgTrigger", "group2")
                    .withSchedule(CronScheduleBuilder.cronSchedule("0 00 06 * * ?")).build();
            scheduler.scheduleJob(autoMsgJob, autoMsgTrigger);

            // Third Job - Auto DSA Collection Message Send
            JobDetail dsaMsgJob = JobBuilder.newJob(DsaCollectionJob.class).withIdentity("dsaMsgJob", "group3").build();

            // Fires at 20:45 daily, fifteen minutes before the first job.
            Trigger dsaMsgTrigger = TriggerBuilder.newTrigger().withIdentity("dsaMsgTrigger", "group3")
                    .withSchedule(CronScheduleBuilder.cronSchedule("0 45 20 * * ?")).build();
            scheduler.scheduleJob(dsaMsgJob, dsaMsgTrigger);

            // fourth Job - Auto Center-Wise Reminder Send
            JobDetail centerEmiReminderJob = JobBuilder.newJob(CenterEmiReminderJob.class)
                    .withIdentity("centerEmiReminderJob", "group4").build();

            Trigger centerEmiReminderTrigger = TriggerBuilder.newTrigger()
                    .withIdentity("centerEmiReminderTrigger", "group4")
                    .withSchedule(CronScheduleBuilder.cronSchedule("0 00 06 * * ?")).build();
            scheduler.scheduleJob(centerEmiReminderJob, centerEmiReminderTrigger);

            // fifth Job - Auto Mis Interest List
            JobDetail autoMisJob = JobBuilder.newJob(MisInterestJob.class).withIdentity("autoMisJob", "group5")
                    .build();

            // Fires at 04:00 daily, after the 01:00 and 02:00 jobs and before the two 06:00 ones.
            Trigger autoMisTrigger = TriggerBuilder.newTrigger().withIdentity("autoMisTrigger", "group5")
                    .withSchedule(CronScheduleBuilder.cronSchedule("0 00 04 * * ?")).build();
            scheduler.scheduleJob(autoMisJob, autoMisTrigger);

            // sixth Job - Auto PTP Status List
            JobDetail ptpStatusJob = JobBuilder.newJob(ptpSchedularJob.class).withIdentity("ptpStatusJob", "group6")
                    .build();

            // Fires at 01:00 daily; the doubled space in the expression is accepted because fields
            // are split on whitespace.
            Trigger autoPtpTrigger = TriggerBuilder.newTrigger().withIdentity("autoPtpTrigger", "group6")
                    .withSchedule(CronScheduleBuilder.cronSchedule("0  00 01 * * ?")).build();
            scheduler.scheduleJob(ptpStatusJob, autoPtpTrigger);

            // seventh Job - Interest Booking of the instalments due today, daily at 02:00
            JobDetail interestBookingJob = JobBuilder.newJob(InterestBookingScheduler.class)
                    .withIdentity("interestBookingJob", "group7").build();
            scheduler.scheduleJob(interestBookingJob, TriggerBuilder.newTrigger().withIdentity("interestBookingTrigger", "group7")
                    .withSchedule(CronScheduleBuilder.cronSchedule("0 00 02 * * ?")).build());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
