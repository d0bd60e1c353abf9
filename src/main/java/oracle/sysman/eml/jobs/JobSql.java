package oracle.sysman.eml.jobs;

import oracle.sysman.emSDK.job.dtd.SchedulableEntity;

/**
 * SQL pieces of the job pages.
 */
public class JobSql
{
    /**
     * The condition that restricts a status column to a status filter value: a bucket (the negative
     * codes of SchedulableEntity, as the status dropdown offers them) stands for its statuses, any
     * other code for itself. "All" (-999) restricts nothing. The value is read as a number, so the
     * text joined into the SQL is only digits.
     * @param column the status column, e.g. "step_status"
     * @param status the filter value, a status code
     * @return " AND column IN (...)", or "" for all
     */
    public static String statusClause(String column, String status)
    {
        // Surrounding spaces are allowed. A non-numeric value throws NumberFormatException and
        // null throws NullPointerException, both before any SQL is built.
        int code = Integer.parseInt(status.trim());
        int[] codes;
        switch (code)
        {
            case SchedulableEntity.STATUS_BUCKET_FILTER_ALL:
                return "";
            case SchedulableEntity.STATUS_BUCKET_SCHEDULED:
                codes = new int[] { SchedulableEntity.STATUS_SCHEDULED };
                break;
            case SchedulableEntity.STATUS_BUCKET_RUNNING:
                // The bucket arrays belong to JobsListBean and are only read here.
                codes = JobsListBean.s_bucketRunning;
                break;
            case SchedulableEntity.STATUS_BUCKET_SUSPENDED:
                codes = JobsListBean.s_bucketSuspended;
                break;
            case SchedulableEntity.STATUS_BUCKET_OK:
                codes = new int[] { SchedulableEntity.STATUS_COMPLETED };
                break;
            case SchedulableEntity.STATUS_BUCKET_PROBLEM:
                codes = JobsListBean.s_bucketProblem;
                break;
            default:
                // A code that matches no bucket, negative or not, stands for itself.
                codes = new int[] { code };
        }
        StringBuffer clause = new StringBuffer(" AND ").append(column).append(" IN (");
        for (int i = 0; i < codes.length; i++)
            clause.append(i == 0 ? "" : ", ").append(codes[i]);
        return clause.append(") ").toString();
    }
}
