/*
 * Supplies the English display strings of the job SDK as a ListResourceBundle: a caller asks for a
 * key such as STATUS_FAILED and gets its text, and the bundle builds its lookup from the one
 * static table below. Entries holding {0} or {1} are patterns whose arguments the caller fills in
 * when it formats them.
 */
package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 * Messages of the job SDK: the names of step types and step statuses, and the labels of the job
 * summary tables.
 */
public class JobSDKMsg extends ListResourceBundle
{
    /**
     * Each key appears once, but values may repeat: STATUS_SUSPENDED_USER, STATUS_BUCKET_SUSPENDED
     * and SUMMARY_SUSPENDED all read Suspended. DAY_OF_WEEK1 to DAY_OF_WEEK7 run from Sunday to
     * Saturday. DAY_OF_THE_MONTH puts argument 1 before argument 0, so arguments 5 and 12 give
     * 12/5.
     */
    private static final Object[][] contents =
    {
        { "TYPE_JOB", "Job" },
        { "TYPE_STEP", "Step" },
        { "TYPE_SERIAL_STEPSET", "Serial Step Set" },
        { "TYPE_PARALLEL_STEPSET", "Parallel Step Set" },
        { "TYPE_SWITCH_STEPSET", "Switch Step Set" },
        { "TYPE_ITERATIVE_SERIAL_STEPSET", "Iterative Serial Step Set" },
        { "TYPE_ITERATIVE_PARALLEL_STEPSET", "Iterative Parallel Step Set" },
        { "TYPE_UNKNOWN", "Unknown" },
        { "STATUS_SCHEDULED", "Scheduled" },
        { "STATUS_EXECUTING", "Running" },
        { "STATUS_ABORTED", "Error" },
        { "STATUS_FAILED", "Failed" },
        { "STATUS_COMPLETED", "Succeeded" },
        { "STATUS_SUSPENDED_USER", "Suspended" },
        { "STATUS_SUSPENDED_AGENT_DOWN", "Suspended: Agent Unreachable" },
        { "STATUS_STOPPED", "Stopped" },
        { "STATUS_SUSPENDED_LOCK", "Suspended: Lock" },
        { "STATUS_SUSPENDED_EVENT", "Suspended: Event" },
        { "STATUS_SUSPENDED_BLACKOUT", "Suspended: Blackout" },
        { "STATUS_STOP_PENDING", "Stop Pending" },
        { "STATUS_SUSPEND_PENDING", "Suspend Pending" },
        { "STATUS_INACTIVE", "Inactive" },
        { "STATUS_RETRIED_FAILURE", "Failed and Retried" },
        { "STATUS_BUCKET_PROBLEM", "Problems" },
        { "STATUS_BUCKET_SUSPENDED", "Suspended" },
        { "STATUS_UNKNOWN", "Unknown" },
        { "SUMMARY_STATUS", "Status" },
        { "SUMMARY_GROUP", "Group" },
        { "SUMMARY_MEMBER", "Member" },
        { "SUMMARY_RAC_DATABASE", "Cluster Database" },
        { "SUMMARY_MEMBER_INSTANCE", "Member Instance" },
        { "SUMMARY_CLUSTER", "Cluster" },
        { "SUMMARY_MEMBER_HOST", "Member Host" },
        { "SUMMARY_SCHEDULED", "Scheduled" },
        { "SUMMARY_RUNNING", "Running" },
        { "SUMMARY_SUSPENDED", "Suspended" },
        { "SUMMARY_PROBLEMS", "Problems" },
        { "SUMMARY_PROBLEMS_LAST_WEEK", "Problem Executions (last 7 days)" },
        { "ALLTGT_JOB", "Jobs on {0}" },
        { "IMMEDIATELY", "Immediately" },
        { "ONCE", "Once" },
        { "ON_INTERVAL", "Repeating" },
        { "DAILY", "Daily" },
        { "WEEKLY", "Weekly" },
        { "MONTHLY", "Monthly" },
        { "YEARLY", "Yearly" },
        { "IMMEDIATE", "Immediate" },
        { "MINUTES", "Minutes" },
        { "HOURS", "Hours" },
        { "DAYS", "Days" },
        { "WEEKS", "Weeks" },
        { "MONTHS", "Months" },
        { "YEARS", "Years" },
        { "HOURS_MINUTES_FMT2", "{0}:{1}" },
        { "EVERY_N_FREQUENCY_FMT2", "Every {0} {1}" },
        { "DAY_OF_WEEK1", "Sunday" },
        { "DAY_OF_WEEK2", "Monday" },
        { "DAY_OF_WEEK3", "Tuesday" },
        { "DAY_OF_WEEK4", "Wednesday" },
        { "DAY_OF_WEEK5", "Thursday" },
        { "DAY_OF_WEEK6", "Friday" },
        { "DAY_OF_WEEK7", "Saturday" },
        { "DAY_OF_THE_MONTH", "{1}/{0}" },
        { "ON_DAYS", "On {0}" },
        { "ON_DAYS_OF_MONTH", "On days {0} of the month" },
        { "BEGIN_DATE_FMT", "Starting {0}" },
        { "END_DATE_FMT", "Ending {0}" },
    };

    /**
     * Returns the shared static array itself rather than a copy, which is what ListResourceBundle
     * expects; the bundle reads it when it first builds its key lookup.
     */
    protected Object[][] getContents()
    {
        return contents;
    }
}
