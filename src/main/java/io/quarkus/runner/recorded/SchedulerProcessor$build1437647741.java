/*
 * Builds the scheduler context at startup and stores it under proxykey163. It reads the
 * quarkus.scheduler config mapping and describes five scheduled methods, each with exactly one
 * schedule, then passes the list to SchedulerRecorder.createContext. Each description names a
 * declaring class, an invoker class and a method name. Each schedule is an annotation literal
 * whose timing is a cron text, a config expression or a fixed interval, and all five use
 * ConcurrentExecution.SKIP. Any throwable, including the checked ClassNotFoundException from the
 * class lookups, is passed on unchanged through rethrow$.
 */
package io.quarkus.runner.recorded;

public class SchedulerProcessor$build1437647741 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SchedulerProcessor.build");
        deploy_0(context,$quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context,Object[] args) {
        try {
            java.lang.Object schedulerConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.scheduler.runtime.SchedulerConfig.class,"quarkus.scheduler");
            // getConfigMapping returns Object here, so the cast to SchedulerConfig fails at once
            // if the mapping has another type.
            io.quarkus.scheduler.runtime.SchedulerRecorder schedulerRecorder = new io.quarkus.scheduler.runtime.SchedulerRecorder((io.quarkus.scheduler.runtime.SchedulerConfig)schedulerConfig);
            // The initial capacity of 5 matches the five methods added below; adding more only
            // makes the list grow.
            java.util.List methods = new java.util.ArrayList(5);

            io.quarkus.scheduler.common.runtime.MutableScheduledMethod driveBackupMethod = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            driveBackupMethod.setDeclaringClassName("no.telvatro.scheduler.DriveBackupScheduler");
            driveBackupMethod.setInvokerClassName("no.telvatro.scheduler.DriveBackupScheduler_ScheduledInvoker_uploadNewBackups_4b22016319c1779590ecc2b754521ed8d2aecc33");
            driveBackupMethod.setMethodName("uploadNewBackups");
            java.util.List driveBackupSchedules = new java.util.ArrayList(1);
            // The context class loader is fetched once and reused for each of the five
            // Scheduled$Never lookups.
            java.lang.ClassLoader contextClassLoader = java.lang.Thread.currentThread().getContextClassLoader();
            // With false as the second argument, Scheduled$Never is loaded but not initialized;
            // the same lookup is repeated for each schedule below.
            java.lang.Class driveBackupSkip = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never",false,contextClassLoader);
            // drive.backup.cron is used if it is set, and otherwise the default after the colon
            // applies. That default, 0 0 * * * ?, has a seconds field and fires at second 0 of
            // minute 0, once an hour. With SKIP, a trigger is skipped while the previous run is
            // still going. This is the only schedule with a non-empty name, drive-backup, in the
            // ninth argument.
            driveBackupSchedules.add(new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP,"{drive.backup.cron:0 0 * * * ?}",0l,java.util.concurrent.TimeUnit.MINUTES,"","","<<auto>>","","drive-backup","",driveBackupSkip,"<<default timezone>>"));
            driveBackupMethod.setSchedules(driveBackupSchedules);
            methods.add(driveBackupMethod);

            io.quarkus.scheduler.common.runtime.MutableScheduledMethod pdfExtractionMethod = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            pdfExtractionMethod.setDeclaringClassName("no.telvatro.scheduler.PdfExtractionScheduler");
            pdfExtractionMethod.setInvokerClassName("no.telvatro.scheduler.PdfExtractionScheduler_ScheduledInvoker_extractPdfText_29df745a969a496c06c82c7e37e4de3b6a0fb86c");
            pdfExtractionMethod.setMethodName("extractPdfText");
            java.util.List pdfExtractionSchedules = new java.util.ArrayList(1);
            java.lang.Class pdfExtractionSkip = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never",false,contextClassLoader);
            // pdf.extraction.cron defaults to 0 * * * * ?, which fires at second 0 of every
            // minute. With SKIP, a run that lasts past the next minute makes that trigger be
            // skipped rather than overlap.
            pdfExtractionSchedules.add(new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP,"{pdf.extraction.cron:0 * * * * ?}",0l,java.util.concurrent.TimeUnit.MINUTES,"","","<<auto>>","","","",pdfExtractionSkip,"<<default timezone>>"));
            pdfExtractionMethod.setSchedules(pdfExtractionSchedules);
            methods.add(pdfExtractionMethod);

            io.quarkus.scheduler.common.runtime.MutableScheduledMethod flushMethod = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            // Three of the five methods belong to EmailFetchScheduler, and each gets its own
            // MutableScheduledMethod and its own invoker class.
            flushMethod.setDeclaringClassName("no.telvatro.scheduler.EmailFetchScheduler");
            flushMethod.setInvokerClassName("no.telvatro.scheduler.EmailFetchScheduler_ScheduledInvoker_flushNotifications_4d2690c811f8ca3fd9b3b1088303963631007ce0");
            flushMethod.setMethodName("flushNotifications");
            java.util.List flushSchedules = new java.util.ArrayList(1);
            java.lang.Class flushSkip = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never",false,contextClassLoader);
            // This is the only interval schedule: the cron text is empty and the sixth argument is
            // 5m, so the method runs every five minutes.
            flushSchedules.add(new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP,"",0l,java.util.concurrent.TimeUnit.MINUTES,"","5m","<<auto>>","","","",flushSkip,"<<default timezone>>"));
            flushMethod.setSchedules(flushSchedules);
            methods.add(flushMethod);

            io.quarkus.scheduler.common.runtime.MutableScheduledMethod pollMethod = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            pollMethod.setDeclaringClassName("no.telvatro.scheduler.EmailFetchScheduler");
            pollMethod.setInvokerClassName("no.telvatro.scheduler.EmailFetchScheduler_ScheduledInvoker_pollEmails_15aa4f1c8fbe49e513f4eeddeb0c525ebf3172a7");
            pollMethod.setMethodName("pollEmails");
            java.util.List pollSchedules = new java.util.ArrayList(1);
            java.lang.Class pollSkip = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never",false,contextClassLoader);
            // mail.poll-interval has no default after a colon, unlike the two cron expressions
            // above, so the value comes only from configuration.
            pollSchedules.add(new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP,"{mail.poll-interval}",0l,java.util.concurrent.TimeUnit.MINUTES,"","","<<auto>>","","","",pollSkip,"<<default timezone>>"));
            pollMethod.setSchedules(pollSchedules);
            methods.add(pollMethod);

            io.quarkus.scheduler.common.runtime.MutableScheduledMethod reminderMethod = new io.quarkus.scheduler.common.runtime.MutableScheduledMethod();
            reminderMethod.setDeclaringClassName("no.telvatro.scheduler.EmailFetchScheduler");
            reminderMethod.setInvokerClassName("no.telvatro.scheduler.EmailFetchScheduler_ScheduledInvoker_sendDueTodayReminders_77eb01cdd4f383bd8761f7b8cb203b095d5a1483");
            reminderMethod.setMethodName("sendDueTodayReminders");
            java.util.List reminderSchedules = new java.util.ArrayList(1);
            java.lang.Class reminderSkip = java.lang.Class.forName("io.quarkus.scheduler.Scheduled$Never",false,contextClassLoader);
            // due-date.reminder-cron likewise has no default, so the reminder timing comes only
            // from configuration.
            reminderSchedules.add(new io.quarkus.scheduler.Scheduled_Proxy_AnnotationLiteral(io.quarkus.scheduler.Scheduled.ConcurrentExecution.SKIP,"{due-date.reminder-cron}",0l,java.util.concurrent.TimeUnit.MINUTES,"","","<<auto>>","","","",reminderSkip,"<<default timezone>>"));
            reminderMethod.setSchedules(reminderSchedules);
            methods.add(reminderMethod);

            // Passes all five methods, with false and SIMPLE as the other two arguments, and
            // stores the returned context under proxykey163.
            context.putValue("proxykey163",schedulerRecorder.createContext(methods,false,"SIMPLE"));
        } catch (java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the caught throwable is thrown
        // unchanged. The RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

}
