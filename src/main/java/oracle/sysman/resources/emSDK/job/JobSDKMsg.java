package oracle.sysman.resources.emSDK.job;

import java.util.ListResourceBundle;

/**
 * Messages of the job SDK: the names of step types and step statuses, and the labels of the job
 * summary tables.
 */
public class JobSDKMsg extends ListResourceBundle
{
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
    };

    protected Object[][] getContents()
    {
        return contents;
    }
}
