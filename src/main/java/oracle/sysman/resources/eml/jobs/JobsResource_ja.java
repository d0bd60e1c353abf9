/*
 * Supplies the Japanese display text for the job pages through the standard ListResourceBundle
 * mechanism. A static table of key/value rows is handed to the base class, which builds its lookup
 * map from it on first use and then answers getString and getObject calls by key.
 * ResourceBundle.getBundle selects this class when asked for the base name with a Japanese locale,
 * matching on the "_ja" suffix; any key absent here falls back to a parent bundle if one exists
 * for that base name. Values with {n} markers or doubled single quotes use java.text.MessageFormat
 * pattern syntax, so their arguments are filled in after lookup.
 */
package oracle.sysman.resources.eml.jobs;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be written; key lookup, caching and
 * parent chaining all come from the base class. Lookups are exact and case-sensitive, so a caller
 * must spell each key as it appears in the table, including mixed-case keys such as
 * JOBS_TABLE_SUSPEND_All_BUTTON and RETRY_All_CONFIRM_WARN_FMT. getString throws
 * MissingResourceException for a key that neither this table nor a parent bundle supplies.
 */
public class JobsResource_ja extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this itself the first time the bundle needs its map; application
     * code does not need to. The base class walks the returned rows, taking element 0 as the
     * String key and element 1 as the value. A row with a null key or value makes that load fail
     * with NullPointerException. In the JDK implementation, when two rows share a key the later
     * row wins, so adding an entry under an existing key silently replaces the earlier text.
     */
    public Object[][] getContents()
    {
        // The same static table is returned on every call. The base class reads it once and keeps
        // its own map, and getBundle caches the bundle instance. So changing the array's contents
        // after the first lookup does not change the text the bundle returns.
        return contents;
    }

    /**
     * Each inner array is one entry of exactly two elements: the key, then the text. Row order
     * affects only duplicate keys, and the // headings simply group related screens. Placeholders
     * bind arguments by index, not by the position where they appear in the text.
     * SUMMARY_MINS_AND_SECS_FMT2 and both LINK_JOB_*_FMT2 entries place {1} before {0}, so callers
     * pass arguments in index order and the translation decides where each one is shown. A suffix
     * of FMT2, FMT3 or FMT4 matches that many arguments. Under MessageFormat, a doubled '' renders
     * as a single literal quote. The exception messages are keyed by strings in the ORA-nnnnn
     * form.
     */
    static final Object contents[][] =
    {
        // Jobs table
        {
            "JOBS_ADMINISTRATORS_AND_ROLES", "\u7ba1\u7406\u8005\u307e\u305f\u306f\u30ed\u30fc\u30eb"
        },
        {
            "JOBS_TABLE_HEADER", "\u30b8\u30e7\u30d6"
        },
        {
            "JOBS_TABLE_HEADER_ALL", "\u30b8\u30e7\u30d6\u30fb\u30a2\u30af\u30c6\u30a3\u30d3\u30c6\u30a3"
        },
        {
            "JOBS_TABLE_HEADER_ACTIVE", "\u30a2\u30af\u30c6\u30a3\u30d6\u30fb\u30b8\u30e7\u30d6"
        },
        {
            "JOBS_TABLE_HEADER_HISTORY", "\u30b8\u30e7\u30d6\u5c65\u6b74"
        },
        {
            "JOBS_TABLE_HEADER_LIBRARY", "\u30b8\u30e7\u30d6\u30fb\u30e9\u30a4\u30d6\u30e9\u30ea"
        },
        {
            "JOBS_ADV_SEARCH_HEADER", "\u691c\u7d22"
        },
        {
            "JOBS_ADV_RESULTS_HEADER", "\u7d50\u679c"
        },
        {
            "JOBS_SUBTAB_ALL", "\u30a2\u30af\u30c6\u30a3\u30d3\u30c6\u30a3"
        },
        {
            "JOBS_SUBTAB_ACTIVE", "\u30a2\u30af\u30c6\u30a3\u30d6"
        },
        {
            "JOBS_SUBTAB_HISTORY", "\u5c65\u6b74"
        },
        {
            "JOBS_SUBTAB_LIBRARY", "\u30e9\u30a4\u30d6\u30e9\u30ea"
        },
        {
            "JOBS_TABLE_HEADER_TYPE_FMT", "{0}\u30b8\u30e7\u30d6"
        },
        {
            "JOBS_TABLE_ALL_TYPE", "\u3059\u3079\u3066"
        },
        {
            "JOBS_TABLE_NO_JOBS", "\u30b8\u30e7\u30d6\u306f\u3042\u308a\u307e\u305b\u3093"
        },
        {
            "JOBS_TABLE_NO_TYPE_JOBS_FMT", "{0}\u30b8\u30e7\u30d6\u306f\u3042\u308a\u307e\u305b\u3093"
        },
        {
            "JOBS_TABLE_FILTER", "\u691c\u7d22"
        },
        {
            "JOBS_TABLE_CREATE", "\u30b8\u30e7\u30d6\u306e\u4f5c\u6210"
        },
        {
            "JOBS_TABLE_GO_BUTTON", "\u5b9f\u884c"
        },
        {
            "JOBS_TABLE_ADV_SEARCH_BUTTON", "\u62e1\u5f35\u691c\u7d22"
        },        
        {
            "JOBS_TABLE_SEARCH_BUTTON", "\u691c\u7d22"
        },
        {
            "JOBS_TABLE_SIMPLE_SEARCH_BUTTON", "\u7c21\u6613\u691c\u7d22"
        },
        {
            "JOBS_TABLE_DELETE_BUTTON", "\u524a\u9664"
        },
        {
            "JOBS_TABLE_DELETE_ALL_BUTTON", "\u3059\u3079\u3066\u306e\u72b6\u614b\u5909\u5316\u306e\u524a\u9664"
        },
        {
            "JOBS_TABLE_STOP_BUTTON", "\u505c\u6b62"
        },
        {
            "JOBS_TABLE_SUSPEND_BUTTON", "\u4e00\u6642\u505c\u6b62"
        },
        {
            "JOBS_TABLE_RESUME_BUTTON", "\u518d\u958b"
        },
        {
            "JOBS_TABLE_RETRY_BUTTON", "\u518d\u8a66\u884c"
        },
        {
            "JOBS_TABLE_CREATE_LIKE_BUTTON", "\u985e\u4f3c\u4f5c\u6210"
        },
        {
            "JOBS_TABLE_VIEW_BUTTON", "\u5b9a\u7fa9\u306e\u8868\u793a"
        },
        {
            "JOBS_TABLE_EDIT_BUTTON", "\u7de8\u96c6"
        },
        {
            "JOBS_TABLE_DETALS_BUTTON", "\u8868\u793a"
        },
        {
            "JOBS_TABLE_DELETE_RUN_BUTTON", "\u524a\u9664\u306e\u5b9f\u884c"
        },

        {
            "JOBS_TABLE_SUSPEND_All_BUTTON", "\u30b8\u30e7\u30d6\u306e\u4e00\u6642\u505c\u6b62"
        },
        {
            "JOBS_TABLE_STOP_ALL_BUTTON", "\u3059\u3079\u3066\u306e\u5b9f\u884c\u306e\u505c\u6b62"
        },
        {
            "JOBS_TABLE_FILTER_TYPE", "\u30bf\u30a4\u30d7"
        },
        {
            "JOBS_TABLE_FILTER_NAME", "\u540d\u524d"
        },
        {
            "JOBS_TABLE_FILTER_OWNER", "\u6240\u6709\u8005"
        },
        {
            "JOBS_TABLE_FILTER_STATUS", "\u30b9\u30c6\u30fc\u30bf\u30b9"
        },
        {
            "JOBS_TABLE_FILTER_TIMEFRAME", "\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u6e08\u306e\u958b\u59cb"
        },
        {
            "JOBS_TABLE_FILTER_TARGET_TYPE", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7"
        },
        {
            "JOBS_TABLE_FILTER_TARGET_NAME", "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d"
        },
        {
            "DATAPUMP_JOB_STATUS_TIP", "10g\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30a4\u30f3\u30dd\u30fc\u30c8\u30fb\u30b8\u30e7\u30d6\u307e\u305f\u306f\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u30fb\u30b8\u30e7\u30d6\u304c\u4e00\u6642\u505c\u6b62\u3057\u305f\u5834\u5408\u3001\u3053\u306e\u30da\u30fc\u30b8\u306e\u30b9\u30c6\u30fc\u30bf\u30b9\u306f\"\u5931\u6557\"\u306b\u306a\u308a\u307e\u3059\u3002\u8a73\u7d30\u306f\u3001\u30d8\u30eb\u30d7\u3092\u53c2\u7167\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
        },
        {
            "JOBS_TABLE_RUNS_OR_EXEC", "\u8868\u793a"
        },
        {
            "JOBS_TABLE_RUNS", "\u7a3c\u50cd"
        },
        {
            "JOBS_TABLE_EXECUTIONS", "\u5b9f\u884c"
        },
        {
            "JOBS_STATUS_BUCKET_PROBLEM", "\u554f\u984c"
        },
        {
            "JOBS_STATUS_BUCKET_SUSPENDED", "\u4e00\u6642\u505c\u6b62\u4e2d"
        },
        {
            "JOBS_STATUS_BUCKET_RUNNING", "\u5b9f\u884c\u4e2d"
        },
        {
            "JOBS_STATUS_BUCKET_SUCCEEDED", "\u6210\u529f"
        },
        {
            "JOBS_STATUS_BUCKET_SCHEDULED", "\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u6642\u523b"
        },
        {
            "FAILED_RETRY_TIP", "\u518d\u8a66\u884c\u64cd\u4f5c\u304c\u5373\u6642\u306b\u5b9f\u884c\u3055\u308c\u3001\u6b63\u5e38\u306b\u5b8c\u4e86\u3057\u3066\u3044\u308b\u624b\u9806\u306f\u30b9\u30ad\u30c3\u30d7\u3055\u308c\u307e\u3059\u3002"
        },
        {
            "EXECUTING_STOP_AND_SUSPEND_TIP", "\u505c\u6b62\u64cd\u4f5c\u304a\u3088\u3073\u4e00\u6642\u505c\u6b62\u64cd\u4f5c\u306f\u73fe\u5728\u306e\u624b\u9806\u306e\u5b8c\u4e86\u3092\u5f85\u6a5f\u3057\u307e\u3059\u3002\u4e00\u6642\u505c\u6b62\u3055\u308c\u305f\u30b8\u30e7\u30d6\u306f\u3001\u6b21\u306e\u624b\u9806\u3067\u518d\u958b\u3067\u304d\u307e\u3059\u3002"
        },
        {
            "SCHEDULED_SUSPEND_TIP", "\u4e00\u6642\u505c\u6b62\u64cd\u4f5c\u306b\u3088\u308a\u3001\u30b8\u30e7\u30d6\u306f\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u3055\u308c\u3066\u3044\u305f\u6642\u9593\u306b\u5b9f\u884c\u3055\u308c\u306a\u304f\u306a\u308a\u307e\u3059\u3002\u4e00\u6642\u505c\u6b62\u3055\u308c\u305f\u30b8\u30e7\u30d6\u306f\u5f8c\u3067\u518d\u958b\u3067\u304d\u307e\u3059\u3002"
        },
        {
            "RUN_DETAILS_OPERATION_TIP", "\u5b9f\u884c\u3055\u308c\u305f\u30b8\u30e7\u30d6\u306f1\u3064\u4ee5\u4e0a\u306e\u5b9f\u884c\u3067\u69cb\u6210\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u5b9f\u884c\u306b\u306f\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u306a\u3044\u304b\u30011\u3064\u4ee5\u4e0a\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u3042\u308a\u307e\u3059\u3002\u518d\u8a66\u884c\u64cd\u4f5c\u304c\u5373\u6642\u306b\u5b9f\u884c\u3055\u308c\u3001\u6b63\u5e38\u306b\u5b8c\u4e86\u3057\u3066\u3044\u308b\u624b\u9806\u306f\u30b9\u30ad\u30c3\u30d7\u3055\u308c\u307e\u3059\u3002\u505c\u6b62\u64cd\u4f5c\u304a\u3088\u3073\u4e00\u6642\u505c\u6b62\u64cd\u4f5c\u306f\u7a3c\u50cd\u3057\u3066\u3044\u308b\u5b9f\u884c\u306e\u73fe\u5728\u306e\u624b\u9806\u304c\u5b8c\u4e86\u3059\u308b\u306e\u3092\u5f85\u6a5f\u3057\u307e\u3059\u3002\u4e00\u6642\u505c\u6b62\u64cd\u4f5c\u306b\u3088\u308a\u3001\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u6e08\u306e\u5b9f\u884c\u306f\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u3055\u308c\u3066\u3044\u305f\u6642\u9593\u306b\u5b9f\u884c\u3055\u308c\u306a\u304f\u306a\u308a\u307e\u3059\u3002\u4e00\u6642\u505c\u6b62\u3055\u308c\u305f\u30b8\u30e7\u30d6\u306f\u5f8c\u3067\u518d\u958b\u3067\u304d\u307e\u3059\u3002"
        },
        {
            "JOBS_TABLE_TIMEFRAME_DAY", "\u904e\u53bb24\u6642\u9593"
        },
        {
            "JOBS_TABLE_TIMEFRAME_WEEK", "\u904e\u53bb7\u65e5\u9593"
        },
        {
            "JOBS_TABLE_TIMEFRAME_MONTH", "\u904e\u53bb31\u65e5\u9593"
        },
        {
            "JOBS_TABLE_JOB_CREATED", "\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u4f5c\u6210\u3055\u308c\u307e\u3057\u305f"
        },
        {
            "JOBS_TABLE_JOB_MODIFIED", "\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u5909\u66f4\u3055\u308c\u307e\u3057\u305f"
        },
        {
            "JOBS_TABLE_JOB_RETRIED", "\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u518d\u8a66\u884c\u3055\u308c\u307e\u3057\u305f"
        },
        {
            "JOBS_TABLE_JOB_RETRIED_SUM", "\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u518d\u8a66\u884c\u3055\u308c\u307e\u3057\u305f\u3002\u3053\u306e\u30b8\u30e7\u30d6\u306e\u518d\u8a66\u884c\u3055\u308c\u305f\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u306e\u30b5\u30de\u30ea\u30fc\u3092\u8868\u793a\u3059\u308b\u306b\u306f\u3001\u6b21\u306b\u793a\u3059\u300c\u6b21\u56de\u306e\u8a66\u884c\u300d\u30ea\u30f3\u30af\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002\u3053\u306e\u30b5\u30de\u30ea\u30fc\u306b\u623b\u308b\u306b\u306f\u3001\u305d\u306e\u30da\u30fc\u30b8\u3067\u300c\u524d\u56de\u306e\u8a66\u884c\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002"
        },
        {
            "JOBS_TABLE_JOB_SUSPENDED", "\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u4e00\u6642\u505c\u6b62\u3055\u308c\u307e\u3057\u305f"
        },
        {
            "JOBS_TABLE_JOB_RESUMED", "\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u518d\u958b\u3055\u308c\u307e\u3057\u305f"
        },
        {
            "JOBS_TABLE_JOB_STOPPED", "\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u505c\u6b62\u3055\u308c\u307e\u3057\u305f"
        },
        {
            "JOBS_TABLE_JOB_DELETED", "\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u524a\u9664\u3055\u308c\u307e\u3057\u305f"
        },
        {
            "JOBS_TABLE_JOB_ALL_DELETED", "\u30b8\u30e7\u30d6\u306e\u3059\u3079\u3066\u306e\u72b6\u614b\u5909\u5316\u306f\u6b63\u5e38\u306b\u524a\u9664\u3055\u308c\u307e\u3057\u305f"
        },
        {
            "JOBS_TABLE_NO_JOBS_ERROR", "\u30b8\u30e7\u30d6\u30fb\u30ea\u30b9\u30c8\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3002\u30a8\u30e9\u30fc\u306e\u8a73\u7d30\u306f\u30ed\u30b0\u30fb\u30d5\u30a1\u30a4\u30eb\u3092\u30c1\u30a7\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
        },
        {
            "JOBS_TABLE_HEADER_NAME", "\u540d\u524d"
        },
        {
            "JOBS_TABLE_HEADER_JOB_TYPE", "\u30b8\u30e7\u30d6\u30fb\u30bf\u30a4\u30d7"
        },
        {
            "JOBS_TABLE_HEADER_STATUS", "\u30b9\u30c6\u30fc\u30bf\u30b9"
        },
        {
            "JOBS_TABLE_HEADER_OWNER", "\u6240\u6709\u8005"
        },
        {
            "JOBS_TABLE_HEADER_SCHEDULED", "\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u6642\u523b"
        },
        {
            "JOBS_TABLE_HEADER_ENDED", "\u7d42\u4e86\u6642\u523b"
        },
        {
            "JOBS_TABLE_HEADER_TARGET", "\u30bf\u30fc\u30b2\u30c3\u30c8"
        },
        {
            "JOBS_TABLE_HEADER_TARGET_TYPE", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7"
        },
        {
            "JOBS_TABLE_HEADER_REPEATING", "\u7e70\u8fd4\u3057"
        },
        {
            "JOBS_TABLE_HEADER_SUBMITTED_TO", "\u767a\u884c\u5148"
        },
        {
            "JOBS_TABLE_HEADER_NEXT_SCHEDULED", "\u6b21\u306e\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb"
        },
        
        // Run Details
        {
            "RUN_DETAILS_SUMMARY", "\u30b5\u30de\u30ea\u30fc\u306e\u5b9f\u884c"
        },
        {
            "RUN_DETAILS_EXEC_LIST", "\u5b9f\u884c"
        },
        {
            "RUN_DETAILS_NO_EXECS", "\u5b9f\u884c\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093"
        },
        {
            "SUMMARY_RESULTS_LINK", "\u7d50\u679c"
        },
        {
            "SUMMARY_SUMMARY_LINK", "\u30b5\u30de\u30ea\u30fc"
        },
        {
            "SUMMARY_LOGS_LINK", "\u30ed\u30b0"
        },
        
        // Job Summary
        {
            "SUMMARY_JOB", "\u30b8\u30e7\u30d6"
        },
        {
            "SUMMARY_JOB_TYPE", "\u30bf\u30a4\u30d7"
        },
        {
            "SUMMARY_JOB_OWNER", "\u6240\u6709\u8005"
        },
        {
            "SUMMARY_JOB_DESC", "\u8aac\u660e"
        },
        {
            "SUMMARY_JOB_RETRY_PREV_EXEC", "\u524d\u56de\u306e\u8a66\u884c"
        },
        {
            "SUMMARY_JOB_RETRY_NEXT_EXEC", "\u6b21\u56de\u306e\u8a66\u884c"
        },
        {
            "SUMMARY_JOB_TARGETS", "\u30bf\u30fc\u30b2\u30c3\u30c8"
        },
        {
            "SUMMARY_JOB_N_TARGETS_FMT", "{0}\u30bf\u30fc\u30b2\u30c3\u30c8"
        },
        {
            "SUMMARY_JOB_N_STEPS_FMT", "{0}\u30b9\u30c6\u30c3\u30d7"
        },
        {
            "SUMMARY_STATUS", "\u30b9\u30c6\u30fc\u30bf\u30b9"
        },
        {
            "SUMMARY_SCHEDULED", "\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u6642\u523b"
        },
        {
            "SUMMARY_REPEATING", "\u7e70\u8fd4\u3057"
        },
        {
            "SUMMARY_START_DELAYED", "\u8d77\u52d5\u304c\u9045\u308c\u307e\u3057\u305f"
        },
        {
            "SUMMARY_RUNNING_TIME", "\u7d4c\u904e\u6642\u9593"
        },
        {
            "SUMMARY_SEC_DELAY_FMT", "[{0}\u79d2\u9045\u5ef6\u3057\u307e\u3057\u305f]"
        },
        {
            "SUMMARY_SEC_DURATION_FMT", "[{0}\u79d2]"
        },
        {
            "SUMMARY_SECONDS_FMT", "{0}\u79d2"
        },
        {
            "SUMMARY_MINS_AND_SECS_FMT2", "{1}\u5206\u3001{0}\u79d2"
        },
        {
            "SUMMARY_HRS_MINS_SECS_FMT3", "{2}\u6642\u9593\u3001{1}\u5206\u3001{0}\u79d2"
        },
        {
            "SUMMARY_DAYS_HRS_MINS_SECS_FMT4", "{3}\u65e5\u3001{2}\u6642\u9593\u3001{1}\u5206\u3001{0}\u79d2"
        },
        {
            "SUMMARY_STARTED", "\u8d77\u52d5\u6642\u523b"
        },
        {
            "SUMMARY_FAILED", "\u5931\u6557"
        },
        {
            "SUMMARY_STEPS_COMPLETED", "\u30b9\u30c6\u30c3\u30d7\u306e\u5b8c\u4e86"
        },
        {
            "SUMMARY_N_STEPS_OF_TOTAL_FMT", "{0} / {1}"
        },
        {
            "SUMMARY_IN_STATUS_STEPS_FMT", "{0}\u30b9\u30c6\u30c3\u30d7"
        },
        {
            "SUMMARY_PARAMETERS_HEADER", "\u30d1\u30e9\u30e1\u30fc\u30bf"
        },
        
        // Log Tab
        {
            "LOG_TABLE_TITLE", "\u30b9\u30c6\u30c3\u30d7\u30fb\u30ed\u30b0"
        },
        {
            "LOG_TABLE_NAME_COLUMN", "\u540d\u524d"
        },
        {
            "LOG_TABLE_TARGETS_COLUMN", "\u30bf\u30fc\u30b2\u30c3\u30c8"
        },
        {
            "LOG_TABLE_STATUS_COLUMN", "\u30b9\u30c6\u30fc\u30bf\u30b9"
        },
        {
            "LOG_TABLE_STARTED_COLUMN", "\u8d77\u52d5\u6642\u523b"
        },
        {
            "LOG_TABLE_RUNNING_TIME_COLUMN", "\u7d4c\u904e\u6642\u9593(\u79d2)"
        },
        {
            "LOG_TABLE_NO_LOGS", "\u30ed\u30b0\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093"
        },

        
        // Step Log Pages
        {
            "STEP_LOG_STEPSET_HEADER_FMT", "{0}\u60c5\u5831"
        },
        {
            "STEP_LOG_STEP_ID", "\u30b9\u30c6\u30c3\u30d7ID"
        },
        {
            "STEP_LOG_ITERATE_PARAM", "\u53cd\u5fa9\u30d1\u30e9\u30e1\u30fc\u30bf"
        },
        {
            "STEP_LOG_ITERATE_PARAM_INDEX", "\u53cd\u5fa9\u30d1\u30e9\u30e1\u30fc\u30bf\u7d22\u5f15"
        },
        {
            "STEP_LOG_COMMAND", "\u30b3\u30de\u30f3\u30c9"
        },
        {
            "STEP_LOG_COMMAND_BLOCKS", "\u30b3\u30de\u30f3\u30c9\u30fb\u30d6\u30ed\u30c3\u30af"
        },
        {
            "STEP_LOG_SHOW_MORE", "\u8a73\u7d30\u3092\u8868\u793a"
        },
        {
            "FIRST_N_LINES_NOT_SHOWN", "----- \u6700\u521d\u306e{0}\u884c\u306f\u975e\u8868\u793a -----"
        },
        {
            "STEP_LOG_NO_OUTPUT", "\u3053\u306e\u30b9\u30c6\u30c3\u30d7\u306e\u51fa\u529b\u306f\u3042\u308a\u307e\u305b\u3093"
        },
        {
            "STEP_LOG_NO_OUTPUT_YET", "\u51fa\u529b\u3092\u5f85\u6a5f\u3057\u3066\u3044\u307e\u3059"
        },
        {
            "STEP_LOG_OUTPUT_HEADER", "\u51fa\u529b\u30ed\u30b0"
        },
        {
            "STEP_LOG_ERROR_HEADER", "\u30a8\u30e9\u30fc\u30fb\u30ed\u30b0"
        },
        
        // Command Block Page
        {
            "COMMAND_BLOCK_COMMAND_BLOCK", "\u30b3\u30de\u30f3\u30c9\u30fb\u30d6\u30ed\u30c3\u30af"
        },
        {
            "COMMAND_BLOCK_STATUS", "\u30b3\u30de\u30f3\u30c9\u30fb\u30d6\u30ed\u30c3\u30af\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9"
        },
        {
            "COMMAND_BLOCK_TEXT_ID", "\u30b3\u30de\u30f3\u30c9\u30fb\u30c6\u30ad\u30b9\u30c8ID"
        },
        {
            "COMMAND_BLOCK_TEXT_HEADER", "\u30b3\u30de\u30f3\u30c9\u30fb\u30c6\u30ad\u30b9\u30c8"
        },
        {
            "COMMAND_BLOCK_ERROR_HEADER", "\u30a8\u30e9\u30fc\u30fb\u30e1\u30c3\u30bb\u30fc\u30b8"
        },
        
        // Labels for links in breadcrumbs
        {
            "LINK_JOB_JOB_LINK_FMT2", "\u30b8\u30e7\u30d6: {1}\u5b9f\u884c\u306e{0}"
        },
        {
            "LINK_JOB_RUN_DETAILS_LINK_FMT2", "\u30b8\u30e7\u30d6\u306e\u5b9f\u884c: {1}\u5b9f\u884c\u306e{0}"
        },
        {
            "LINK_JOB_RESULTS_LINK_FMT", "\u5b9f\u884c: {0}"
        },
        {
            "LINK_JOB_RESULTS_LINK", "\u5b9f\u884c"
        },
        {
            "LINK_JOB_SUMMARY_LINK_FMT", "{0}: \u30b5\u30de\u30ea\u30fc"
        },
        {
            "LINK_JOB_LOG_LINK_FMT", "{0}: \u30ed\u30b0"
        },
        {
            "LINK_STEP_LOG_FMT", "\u30b9\u30c6\u30c3\u30d7: {0}"
        },
        {
            "LINK_COMMAND_BLOCK_FMT", "\u30b3\u30de\u30f3\u30c9\u30fb\u30d6\u30ed\u30c3\u30af: {0}"
        },
        {
            "LINK_CREATE_JOB_FMT", "''{0}''\u30b8\u30e7\u30d6\u306e\u4f5c\u6210"
        },
        {
            "LINK_CREATE_JOB_SCHEDULE_FMT", "''{0}''\u30b8\u30e7\u30d6\u306e\u4f5c\u6210 : \u30b9\u30b1\u30b8\u30e5\u30fc\u30eb"
        },
        {
            "LINK_CREATE_JOB_ACCESS_FMT", "''{0}''\u30b8\u30e7\u30d6\u306e\u4f5c\u6210 : \u30a2\u30af\u30bb\u30b9"
        },
        {
            "LINK_CREATE_JOB_ADD_ACCESS_FMT", "''{0}''\u30b8\u30e7\u30d6\u306e\u4f5c\u6210 : \u7ba1\u7406\u8005\u304a\u3088\u3073\u30ed\u30fc\u30eb\u306e\u8ffd\u52a0"
        },
        {
            "LINK_VIEW_JOB_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u8868\u793a"
        },
        {
            "LINK_VIEW_JOB_SCHEDULE_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u8868\u793a : \u30b9\u30b1\u30b8\u30e5\u30fc\u30eb"
        },
        {
            "LINK_VIEW_JOB_ACCESS_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u8868\u793a : \u30a2\u30af\u30bb\u30b9"
        },
        {
            "LINK_VIEW_JOB_ADD_ACCESS_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u8868\u793a : \u7ba1\u7406\u8005\u304a\u3088\u3073\u30ed\u30fc\u30eb\u306e\u8ffd\u52a0"
        },
        {
            "LINK_EDIT_JOB_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u7de8\u96c6"
        },
        {
            "LINK_EDIT_JOB_SCHEDULE_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u7de8\u96c6 : \u30b9\u30b1\u30b8\u30e5\u30fc\u30eb"
        },
        {
            "LINK_EDIT_JOB_ACCESS_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u7de8\u96c6 : \u30a2\u30af\u30bb\u30b9"
        },
        {
            "LINK_EDIT_JOB_ADD_ACCESS_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u7de8\u96c6 : \u7ba1\u7406\u8005\u304a\u3088\u3073\u30ed\u30fc\u30eb\u306e\u8ffd\u52a0"
        },

        // Common Labels
        {
            "CREATE_JOB_CLOSE_BUTTON", "\u9589\u3058\u308b"
        },
        {
            "CREATE_JOB_CANCEL_BUTTON", "\u53d6\u6d88"
        },
        {
            "CREATE_JOB_OK_BUTTON", "OK"
        },

        // Tab Subtab Labels
        {
            "CREATE_JOB_DEFINITION_LINK", "\u4e00\u822c"
        },
        {
            "CREATE_JOB_PARAMETERS_LINK", "\u30d1\u30e9\u30e1\u30fc\u30bf"
        },
        {
            "CREATE_JOB_SCHEDULE_LINK", "\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb"
        },
        {
            "CREATE_JOB_ACCESS_LINK", "\u30a2\u30af\u30bb\u30b9"
        },

        // SQL Job General Page
        {
            "CREATE_JOB_SQL_SCRIPT", "SQL\u30b9\u30af\u30ea\u30d7\u30c8"
        },
        {
            "CREATE_JOB_SQL_SCRIPT_TIP", "\u30ea\u30e2\u30fc\u30c8\u30fb\u30db\u30b9\u30c8\u3067SQL\u307e\u305f\u306f\u5b8c\u5168\u4fee\u98fe\u30b9\u30af\u30ea\u30d7\u30c8\u540d(\"@script\"\u306a\u3069)\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044"
        },
        {
            "CREATE_JOB_SQL_PARAMETERS_TIP", "SQL*Plus\u306e\u30aa\u30d7\u30b7\u30e7\u30f3\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
        },
        {
            "CREATE_JOB_DB_GROUP_TARGET", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30b0\u30eb\u30fc\u30d7"
        },
        {
            "CREATE_JOB_RAC_TARGET", "\u30af\u30e9\u30b9\u30bf\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9"
        },
        {
            "CREATE_JOB_DB_TARGET", "Database"
        },
        {
            "CREATE_JOB_DB_TARGET_TIP", "\u3053\u306e\u30b8\u30e7\u30d6\u3092\u5b9f\u884c\u3059\u308b\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u8ffd\u52a0\u307e\u305f\u306f\u524a\u9664\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u30ea\u30b9\u30c8\u3055\u308c\u305f\u3059\u3079\u3066\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306f\u3053\u306e\u30b8\u30e7\u30d6\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002\u524a\u9664\u3059\u308b\u306b\u306f\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u9078\u629e\u3057\u300c\u524a\u9664\u300d\u3092\u62bc\u3057\u307e\u3059\u3002"
        },

        // OS Job General Page
        {
            "CREATE_JOB_NAME", "\u30b8\u30e7\u30d6\u540d"
        },
        {
            "CREATE_JOB_DESCRIPTION", "\u8aac\u660e"
        },
        {
            "CREATE_JOB_IMPORT", "\u30a4\u30f3\u30dd\u30fc\u30c8"
        },
        {
            "CREATE_JOB_PARAMETERS", "\u30d1\u30e9\u30e1\u30fc\u30bf"
        },
        {
            "CREATE_JOB_HOST_CREDENTIALS", "\u30db\u30b9\u30c8\u8cc7\u683c\u8a3c\u660e"
        },
        {
            "CREATE_JOB_HOST_CREDENTIALS_TIP", "\u3053\u306e\u8cc7\u683c\u8a3c\u660e\u306f\u3001\u3059\u3079\u3066\u306e\u30db\u30b9\u30c8\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059"
        },
        {
            "CREATE_JOB_DB_CREDENTIALS", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u8cc7\u683c\u8a3c\u660e"
        },
        {
            "CREATE_JOB_DB_CREDENTIALS_TIP", "\u3053\u306e\u8cc7\u683c\u8a3c\u660e\u306f\u3001\u3059\u3079\u3066\u306e\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059"
        },
        {
            "CREATE_JOB_USERNAME", "\u30e6\u30fc\u30b6\u30fc\u540d"
        },
        {
            "CREATE_JOB_PASSWORD", "\u30d1\u30b9\u30ef\u30fc\u30c9"
        },
        {
            "CREATE_JOB_ROLE", "\u30ed\u30fc\u30eb"
        },
        {
            "CREATE_JOB_OS_COMMAND", "\u30b3\u30de\u30f3\u30c9"
        },
        {
            "CREATE_JOB_OS_COMMAND_TIP", "\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u542b\u3080\u5b8c\u5168\u306a\u30b3\u30de\u30f3\u30c9\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
        },
        {
            "CREATE_JOB_OS_PARAMETERS_TIP", "\u30ab\u30f3\u30de(,)\u3067\u533a\u5207\u3089\u308c\u305f\u30aa\u30d7\u30b7\u30e7\u30f3\u30fb\u30b3\u30de\u30f3\u30c9\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf"
        },
        {
            "CREATE_JOB_HOST_GROUP_TARGET", "\u30db\u30b9\u30c8\u30fb\u30b0\u30eb\u30fc\u30d7"
        },
        {
            "CREATE_JOB_CLUSTER_TARGET", "\u30db\u30b9\u30c8\u30fb\u30b0\u30eb\u30fc\u30d7"
        },
        {
            "CREATE_JOB_HOST_TARGET", "\u30db\u30b9\u30c8"
        },

        // Job Targets Pages
        {
            "CREATE_JOB_TARGET", "\u30bf\u30fc\u30b2\u30c3\u30c8"
        },
        {
            "CREATE_JOB_TARGET_TIP", "\u3053\u306e\u30b8\u30e7\u30d6\u3092\u5b9f\u884c\u3059\u308b\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u8ffd\u52a0\u307e\u305f\u306f\u524a\u9664\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u30ea\u30b9\u30c8\u3055\u308c\u305f\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u3053\u306e\u30b8\u30e7\u30d6\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002\u524a\u9664\u3059\u308b\u306b\u306f\u3001\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u9078\u629e\u3057\u3066\u300c\u524a\u9664\u300d\u3092\u62bc\u3057\u307e\u3059\u3002"
        },
        {
            "CREATE_JOB_HEADER_TARGET_NAME", "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d"
        },
        {
            "CREATE_JOB_HEADER_TARGET_TYPE", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7"
        },
        {
            "CREATE_JOB_HEADER_TARGET_HOST", "\u30db\u30b9\u30c8"
        },
        {
            "CREATE_JOB_NO_TARGETS_SELECTED", "\u3053\u306e\u30b8\u30e7\u30d6\u306b\u306f\u73fe\u5728\u3001\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093"
        },

        {
            "CREATE_JOB_OS_SCRIPT", "OS\u30b9\u30af\u30ea\u30d7\u30c8"
        },
        {
            "CREATE_JOB_OS_SCRIPT_TIP", "\u4e0a\u306e\u30b3\u30de\u30f3\u30c9\u3068\u3068\u3082\u306b\u4f7f\u7528\u3059\u308b\u30b9\u30af\u30ea\u30d7\u30c8\u3092\u5165\u529b\u3057\u307e\u3059\u3002"
        },

        {
            "CREATE_JOB_ADD_TARGETS", "\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u8ffd\u52a0"
        },
        {
            "CREATE_JOB_ADD_GROUP", "\u30b0\u30eb\u30fc\u30d7\u306e\u8ffd\u52a0"
        },
        {
            "CREATE_JOB_TARGETS_OR_GROUP", "\u3053\u306e\u30b8\u30e7\u30d6\u306e\u63a5\u7d9a\u5148\u3068\u3057\u3066\u5358\u4e00\u306e\u30b0\u30eb\u30fc\u30d7\u307e\u305f\u306f\u4e00\u9023\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u30b8\u30e7\u30d6\u306e\u63a5\u7d9a\u5148\u304c\u30b0\u30eb\u30fc\u30d7\u306e\u5834\u5408\u3001\u305d\u308c\u304c\u552f\u4e00\u306e\u63a5\u7d9a\u5148\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
        },

        // Create Job errors
        {
            "CREATE_JOB_NO_SELECTION_ERROR", "\u30b8\u30e7\u30d6\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093"
        },
        {
            "CREATE_JOB_MAYBE_MORE_EXECS", "\u73fe\u5728\u30b8\u30e7\u30d6\u3092\u5b9f\u884c\u4e2d\u3067\u3059\u3002\u3053\u308c\u304c\u6700\u5f8c\u306e\u5b9f\u884c\u3067\u3042\u308b\u5834\u5408\u3001\u7de8\u96c6\u5185\u5bb9\u306f\u7121\u8996\u3055\u308c\u307e\u3059\u3002"
        },
        {
            "CREATE_JOB_NO_MORE_EXECS", "\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u3055\u308c\u305f\u5b9f\u884c\u306f\u3042\u308a\u307e\u305b\u3093 - \u3053\u306e\u30b8\u30e7\u30d6\u306f\u5909\u66f4\u3067\u304d\u307e\u305b\u3093\u3002"
        },
        {
            "CREATE_JOB_RETRY_IGNORES_CHGS", "\u3053\u306e\u30b8\u30e7\u30d6\u304c\u518d\u8a66\u884c\u3055\u308c\u305f\u5834\u5408\u3001\u884c\u308f\u308c\u305f\u5909\u66f4\u306f\u7121\u8996\u3055\u308c\u30b8\u30e7\u30d6\u306e\u5143\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002\u65b0\u3057\u3044\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u4f7f\u7528\u3059\u308b\u306b\u306f\u3001\u985e\u4f3c\u4f5c\u6210\u64cd\u4f5c\u3092\u884c\u3044\u30b8\u30e7\u30d6\u3092\u518d\u5ea6\u5b9f\u884c\u3057\u307e\u3059\u3002"
        },
        {
            "CREATE_JOB_NO_JOB_DATA_ERROR", "\u3053\u306e\u30b8\u30e7\u30d6\u306e\u30c7\u30fc\u30bf\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3002  "
        },


        // Schedule Job General Page
        {
            "SCHEDULE_JOB_PAGE_TIP", "\u30b8\u30e7\u30d6\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u306f\u5373\u6642\u3067\u3059\u304c\u3001\u9045\u5ef6\u30b8\u30e7\u30d6\u307e\u305f\u306f\u7e70\u8fd4\u3057\u30b8\u30e7\u30d6\u306b\u306f\u30ab\u30b9\u30bf\u30e0\u30fb\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u3092\u4f7f\u7528\u3067\u304d\u307e\u3059"
        },
        {
            "SCHEDULE_JOB_IMMEDIATE_CHOICE", "\u5373\u6642\u5b9f\u884c"
        },
        {
            "SCHEDULE_JOB_IMMEDIATE_TIP", "\u300c\u30ab\u30b9\u30bf\u30e0\u30fb\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u300d\u30d5\u30a3\u30fc\u30eb\u30c9\u306f\u7121\u8996\u3055\u308c\u307e\u3059"
        },
        {
            "SCHEDULE_JOB_CUSTOM_CHOICE", "\u30ab\u30b9\u30bf\u30e0\u30fb\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb"
        },
        {
            "SCHEDULE_JOB_CUSTOM_TIP", "1\u56de\u306e\u30b8\u30e7\u30d6\u306b\u306f\u958b\u59cb\u30d5\u30a3\u30fc\u30eb\u30c9\u306e\u307f\u3001\u7e70\u8fd4\u3057\u30b8\u30e7\u30d6\u306b\u306f\u7e70\u8fd4\u3057\u30d5\u30a3\u30fc\u30eb\u30c9\u3082\u4f7f\u7528\u3057\u3066\u304f\u3060\u3055\u3044"
        },
        {
            "SCHEDULE_JOB_START_DATE", "\u958b\u59cb\u65e5"
        },
        {
            "SCHEDULE_JOB_START_TIME", "\u958b\u59cb\u6642\u523b"
        },
        {
            "SCHEDULE_JOB_REPEAT", "\u7e70\u8fd4\u3057"
        },
        {
            "SCHEDULE_JOB_REPEAT_TIP", "\u4e00\u6642\u30b8\u30e7\u30d6\u306e\u5834\u5408\u306f\u7a7a\u767d"
        },
        {
            "SCHEDULE_JOB_UNTIL_DATE", "\u65e5\u4ed8\u307e\u3067\u7e70\u8fd4\u3057"
        },
        {
            "SCHEDULE_JOB_UNTIL_TIME", "\u6642\u523b\u307e\u3067\u7e70\u8fd4\u3057"
        },
        {
            "SCHEDULE_JOB_UNTIL_TIME_TIP", "\u5206\u307e\u305f\u306f\u6642\u9593\u3067\u7e70\u308a\u8fd4\u3059\u5834\u5408\u4ee5\u5916\u306f\u7121\u8996\u3055\u308c\u307e\u3059"
        },
        {
            "SCHEDULE_JOB_IMMEDIATE", "\u5373\u6642"
        },
        {
            "SCHEDULE_JOB_MINUTES", "\u5206"
        },
        {
            "SCHEDULE_JOB_HOURS", "\u6642\u9593"
        },
        {
            "SCHEDULE_JOB_DAYS", "\u65e5"
        },
        {
            "SCHEDULE_JOB_WEEKS", "\u9031"
        },
        {
            "SCHEDULE_JOB_MONTHS", "\u6708"
        },
        {
            "SCHEDULE_JOB_YEARS", "\u5e74"
        },

        // Table-level warnings
        {
            "RETRY_CONFIRM_WARN_FMT", "\u30b8\u30e7\u30d6: {0}\u306e\u5b9f\u884c\u3092\u518d\u8a66\u884c\u3057\u307e\u3059\u304b\u3002"
        },
        {
            "RETRY_CONFIRM_WARN2", "\u518d\u8a66\u884c\u30b8\u30e7\u30d6\u304c\u5373\u6642\u306b\u5b9f\u884c\u3055\u308c\u307e\u3059\u3002\u901a\u5e38\u3001\u6b63\u5e38\u306b\u5b8c\u4e86\u3057\u305f\u624b\u9806\u306f\u30b9\u30ad\u30c3\u30d7\u3055\u308c\u307e\u3059\u3002"
        },
        {
            "STOP_DELETE_CONFIRM_WARN_FMT", "\u30b8\u30e7\u30d6: {0}\u3092\u505c\u6b62\u304a\u3088\u3073\u524a\u9664\u3057\u307e\u3059\u304b"
        },        
        {
            "STOP_DELETE_CONFIRM_WARN2", "\u3053\u306e\u30b8\u30e7\u30d6\u306f\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u3055\u308c\u3066\u3044\u308b\u304b\u3001\u5b9f\u884c\u4e2d\u307e\u305f\u306f\u4e00\u6642\u505c\u6b62\u4e2d\u3067\u3001\u524a\u9664\u3059\u308b\u3068\u505c\u6b62\u3057\u307e\u3059\u3002"
        },
        {
            "DELETE_CONFIRM_FMT", "\u30b8\u30e7\u30d6: {0}\u3092\u524a\u9664\u3057\u307e\u3059\u304b"
        },
        {
            "DELETE_ALL_CONFIRM_FMT", "\u30b8\u30e7\u30d6: {0}\u306e\u3053\u306e\u5b9f\u884c\u306e\u307f\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3001\u307e\u305f\u306f\u3059\u3079\u3066\u306e\u5b9f\u884c\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002"
        },
        {
            "DELETE_ALL_REPEAT_CONFIRM", "\u3053\u306e\u30b8\u30e7\u30d6\u306b\u306f\u7e70\u8fd4\u3057\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u304c\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059\u3002"
        },
        {
            "DELETE_ALL_RETRY_CONFIRM", "\u3053\u306e\u5b9f\u884c\u30d5\u30a1\u30a4\u30eb\u306f\u3088\u308a\u5927\u898f\u6a21\u306a\u5b9f\u884c\u306e\u4e00\u90e8\u3067\u3042\u308b\u304b\u3001\u518d\u8a66\u884c\u3055\u308c\u305f\u305f\u3081\u306b\u8907\u6570\u306e\u5b9f\u884c\u30d5\u30a1\u30a4\u30eb\u304c\u5b58\u5728\u3057\u3066\u3044\u307e\u3059\u3002"
        },
        {
            "STOP_CONFIRM_FMT", "\u30b8\u30e7\u30d6: {0}\u306e\u3059\u3079\u3066\u306e\u5b9f\u884c\u3092\u505c\u6b62\u3057\u307e\u3059\u304b\u3002"
        },
        {
            "SUSPEND_CONFIRM_FMT", "\u30b8\u30e7\u30d6: {0}\u3092\u4e00\u6642\u505c\u6b62\u3057\u307e\u3059\u304b"
        },
        {
            "RETRY_JOB_TITLE_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u518d\u8a66\u884c"
        },
        {
            "DELETE_JOB_TITLE_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u524a\u9664"
        },
        {
            "STOP_JOB_TITLE_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u505c\u6b62"
        },
        {
            "SUSPEND_JOB_TITLE_FMT", "\u30b8\u30e7\u30d6{0}\u306e\u4e00\u6642\u505c\u6b62"
        },
        {
            "DELETE_JOB_GENERIC_ERROR", "\u30b8\u30e7\u30d6\u306e\u4e00\u6642\u505c\u6b62\u4e2d\u3001\u505c\u6b62\u4e2d\u307e\u305f\u306f\u524a\u9664\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f"
        },
        {
            "RETRY_JOB_GENERIC_ERROR", "\u30b8\u30e7\u30d6\u306e\u518d\u8a66\u884c\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f"
        },
        {
            "SUSPEND_CONFIRM2", "\u30b8\u30e7\u30d6\u5168\u4f53\u304c\u4e00\u6642\u505c\u6b62\u3055\u308c\u305f\u5834\u5408\u3001\u3059\u3079\u3066\u306e\u65b0\u898f\u5b9f\u884c\u3082\u4e00\u6642\u505c\u6b62\u3055\u308c\u307e\u3059"
        },     
        {
            "STOP_ONE_EXEC_CONFIRM_FMT", "\u30b8\u30e7\u30d6: {0}\u306e\u3053\u306e\u5b9f\u884c\u306e\u307f\u3092\u505c\u6b62\u3057\u307e\u3059\u304b\u3001\u307e\u305f\u306f\u3059\u3079\u3066\u306e\u5b9f\u884c\u3092\u505c\u6b62\u3057\u307e\u3059\u304b\u3002"
        },
        {
            "DELETE_RUN_CONFIRM_FMT", "\u30b8\u30e7\u30d6: {0}\u306e\u3053\u306e\u5b9f\u884c\u3092\u524a\u9664\u3057\u307e\u3059\u304b\u3002"
        },
        {
            "RETRY_All_CONFIRM_WARN_FMT", "\u3053\u306e\u5b9f\u884c\u30d5\u30a1\u30a4\u30eb\u306e\u307f\u3092\u518d\u8a66\u884c\u3057\u307e\u3059\u304b\u3001\u307e\u305f\u306f\u30b8\u30e7\u30d6: {0}\u306e\u3053\u306e\u5b9f\u884c\u3067\u5931\u6557\u3057\u305f\u3059\u3079\u3066\u306e\u5b9f\u884c\u30d5\u30a1\u30a4\u30eb\u3092\u518d\u8a66\u884c\u3057\u307e\u3059\u304b\u3002"
        },
        {
            "SUSPEND_ALL_CONFIRM_FMT", "\u30b8\u30e7\u30d6\u5168\u4f53\u3092\u4e00\u6642\u505c\u6b62\u3057\u307e\u3059\u304b\u3001\u307e\u305f\u306f\u30b8\u30e7\u30d6: {0}\u306e\u3053\u306e\u5b9f\u884c\u306e\u307f\u3092\u4e00\u6642\u505c\u6b62\u3057\u307e\u3059\u304b\u3002"
        },
        {
            "CREATE_UNSUPPORTED_ERROR", "\u3053\u306e\u30b8\u30e7\u30d6\u30fb\u30bf\u30a4\u30d7\u3067\u306f\u300c\u4f5c\u6210\u300d\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093"
        },
        {
            "CREATE_LIKE_UNSUPPORTED_ERROR", "\u3053\u306e\u30b8\u30e7\u30d6\u30fb\u30bf\u30a4\u30d7\u3067\u306f\u300c\u985e\u4f3c\u4f5c\u6210\u300d\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093"
        },
        {
            "EDIT_UNSUPPORTED_WARNING", "\u3053\u306e\u30b8\u30e7\u30d6\u30fb\u30bf\u30a4\u30d7\u3067\u306f\u300c\u7de8\u96c6\u300d\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u30b8\u30e7\u30d6\u306e\u4e00\u822c\u60c5\u5831\u306e\u307f\u3092\u66f4\u65b0\u3067\u304d\u307e\u3059\u3002"
        },
        {
            "VIEW_UNSUPPORTED_WARNING", "\u3053\u306e\u30b8\u30e7\u30d6\u30fb\u30bf\u30a4\u30d7\u3067\u306f\u300c\u8868\u793a\u300d\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u30b8\u30e7\u30d6\u306e\u4e00\u822c\u60c5\u5831\u306e\u307f\u3092\u8868\u793a\u3067\u304d\u307e\u3059\u3002"
        },
        {
            "NO_SUCH_JOB_ERROR", "\u30b8\u30e7\u30d6\u304c\u3059\u3067\u306b\u5b58\u5728\u3057\u306a\u3044\u304b\u3001\u305d\u306e\u30b8\u30e7\u30d6\u3078\u306e\u30a2\u30af\u30bb\u30b9\u6a29\u3092\u4ed8\u4e0e\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
        },
        {
            "EDIT_UNSUPPORTED_ERROR", "\u3053\u306e\u30b8\u30e7\u30d6\u30fb\u30bf\u30a4\u30d7\u3067\u306f\u300c\u7de8\u96c6\u300d\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
        },
        {
            "RETRY_UNSUPPORTED_ERROR", "\u3053\u306e\u30b8\u30e7\u30d6\u30fb\u30bf\u30a4\u30d7\u3067\u306f\u300c\u518d\u8a66\u884c\u300d\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
        },
        {
            "SUSPEND_UNSUPPORTED_ERROR", "\u3053\u306e\u30b8\u30e7\u30d6\u30fb\u30bf\u30a4\u30d7\u3067\u306f\u300c\u4e00\u6642\u505c\u6b62\u300d\u304a\u3088\u3073\u300c\u518d\u958b\u300d\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
        },
        {
            "ONE_TYPE_RESTRICTION", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3068Real Application Clusters\u3092\u8ffd\u52a0\u3001\u307e\u305f\u306f\u30db\u30b9\u30c8\u3068\u30af\u30e9\u30b9\u30bf\u3092\u8ffd\u52a0\u3067\u304d\u307e\u3059\u304c\u30014\u3064\u3059\u3079\u3066\u306e\u30bf\u30a4\u30d7\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u540c\u6642\u306b\u9078\u629e\u3059\u308b\u3053\u3068\u306f\u3067\u304d\u307e\u305b\u3093\u3002\u3053\u306e\u30bf\u30a4\u30d7\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u9078\u629e\u3059\u308b\u306b\u306f\u3001\u73fe\u5728\u9078\u629e\u3055\u308c\u3066\u3044\u308b\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u524a\u9664\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
        },
        {
            "ONE_GROUP_RESTRICTION", "\u5358\u4e00\u306e\u30b0\u30eb\u30fc\u30d7\u307e\u305f\u306f\u4e00\u9023\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u8ffd\u52a0\u3067\u304d\u307e\u3059\u3002\u7570\u306a\u308b\u30b0\u30eb\u30fc\u30d7\u3084\u500b\u3005\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u9078\u629e\u3059\u308b\u306b\u306f\u3001\u73fe\u5728\u9078\u629e\u3055\u308c\u3066\u3044\u308b\u30b0\u30eb\u30fc\u30d7\u3092\u524a\u9664\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
        },
        
        
        // Library Operations
        {
            "LINK_CREATE_JOB_ACCESS_LIB_FMT", "''{0}''\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u306e\u4f5c\u6210 : \u30a2\u30af\u30bb\u30b9"
        },
        {
            "LINK_CREATE_JOB_ADD_ACCESS_LIB_FMT", "''{0}''\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u306e\u4f5c\u6210 : \u7ba1\u7406\u8005\u304a\u3088\u3073\u30ed\u30fc\u30eb\u306e\u8ffd\u52a0"
        },
        {
            "LINK_VIEW_JOB_ACCESS_LIB_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306e\u8868\u793a : \u30a2\u30af\u30bb\u30b9"
        },
        {
            "LINK_VIEW_JOB_ADD_ACCESS_LIB_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306e\u8868\u793a : \u7ba1\u7406\u8005\u304a\u3088\u3073\u30ed\u30fc\u30eb\u306e\u8ffd\u52a0"
        },
        {
            "LINK_EDIT_JOB_ACCESS_LIB_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306e\u7de8\u96c6 : \u30a2\u30af\u30bb\u30b9"
        },
        {
            "LINK_EDIT_JOB_ADD_ACCESS_LIB_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306e\u7de8\u96c6 : \u7ba1\u7406\u8005\u304a\u3088\u3073\u30ed\u30fc\u30eb\u306e\u8ffd\u52a0"
        },
        
        
        // Add Access to Jobs (Admins + Roles Search) page
        {
            "SEARCHTEXT_ADDACCESSPAGE", "\u9805\u76ee\u3092\u691c\u7d22\u3059\u308b\u306b\u306f\u3001\u30c6\u30ad\u30b9\u30c8\u30fb\u30d5\u30a3\u30fc\u30eb\u30c9\u306b\u5358\u8a9e\u3092\u5165\u529b\u307e\u305f\u306f\u30bf\u30a4\u30d7\u30fb\u30d5\u30a3\u30fc\u30eb\u30c9\u304b\u3089\u9078\u629e(\u3042\u308b\u3044\u306f\u305d\u306e\u4e21\u65b9\u3092\u5b9f\u884c)\u3057\u3001\u300c\u5b9f\u884c\u300d\u30dc\u30bf\u30f3\u3092\u9078\u629e\u3057\u307e\u3059\u3002\u3059\u3079\u3066\u306e\u9805\u76ee\u306e\u30ea\u30b9\u30c8\u3092\u8868\u793a\u3059\u308b\u306b\u306f\u3001\u691c\u7d22\u30dc\u30c3\u30af\u30b9\u306b\u4f55\u3082\u5165\u529b\u305b\u305a\u306b\u300c\u5b9f\u884c\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002"
        },  
        {
            "TIP_ACCESS_PAGE", "\u7ba1\u7406\u8005\u304c\u3001\u5c11\u306a\u304f\u3068\u3082\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306b\u5bfe\u3059\u308b\u8868\u793a\u30a2\u30af\u30bb\u30b9\u6a29\u3092\u6301\u3063\u3066\u3044\u308b\u5834\u5408\u306e\u307f\u3001\u305d\u306e\u7ba1\u7406\u8005\u306b\u5b8c\u5168\u306a\u30a2\u30af\u30bb\u30b9\u30fb\u30ec\u30d9\u30eb\u304c\u4ed8\u4e0e\u3055\u308c\u307e\u3059\u3002"
        },  
        {
            "TIP_ACCESS_PAGE1", "\u3053\u306e\u8868\u306b\u306f\u3001\u3053\u306e\u30b8\u30e7\u30d6\u3078\u306e\u30a2\u30af\u30bb\u30b9\u6a29\u306e\u3042\u308b\u7ba1\u7406\u8005\u304a\u3088\u3073\u30ed\u30fc\u30eb\u304c\u542b\u307e\u308c\u3066\u3044\u307e\u3059\u3002"
        }, 
        {
            "NAME", "\u540d\u524d"
        },
        {
            "TYPE", "\u30bf\u30a4\u30d7"
        },
        {
            "ACCESS_TO_ALL_TARGETS","\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u3078\u306e\u30a2\u30af\u30bb\u30b9"
        },
        {
            "ADD", "\u8ffd\u52a0"
        },
        {
            "ACCESS_LEVEL", "\u30a2\u30af\u30bb\u30b9\u30fb\u30ec\u30d9\u30eb"
        },
        {
            "VIEW", "\u8868\u793a"
        },
        {
            "FULL", "\u5b8c\u5168"
        },
        {
            "SUPERADMINISTRATOR", "\u30b9\u30fc\u30d1\u30fc\u7ba1\u7406\u8005"
        },
        {
            "ADMINISTRATOR", "\u7ba1\u7406\u8005"
        },
        {
            "ROLE", "\u30ed\u30fc\u30eb"
        },
        {
            "OWNER", "\u6240\u6709\u8005"
        },
        {
            "ALL", "\u7ba1\u7406\u8005\u304a\u3088\u3073\u30ed\u30fc\u30eb"
        },
        {
            "SEARCH", "\u691c\u7d22"
        },
        {
            "RESULTS", "\u7d50\u679c"
        },
        {
            "ACCESS_USER_LIST_SPECIFIED", "\u30bb\u30df\u30b3\u30ed\u30f3\u3067\u533a\u5207\u3089\u308c\u305f\u3001\u8ffd\u52a0\u3059\u308b\u30e6\u30fc\u30b6\u30fc\u306e\u30ea\u30b9\u30c8\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044"
        },
        {
            "NEW", "\u65b0\u898f"
        },
        {
            "REMOVE", "\u524a\u9664"
        },
        {
            "REMOVE_ALL", "\u3059\u3079\u3066\u524a\u9664"
        },
        {
            "ADD_BUTTON", "\u8ffd\u52a0"
        },
        {
            "NO_ITEMS_FOUND", "\u9805\u76ee\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093"
        },        
        {
            "DUPLICATE_ROWS", "\u3059\u3067\u306b\u8868\u306b\u5b58\u5728\u3057\u3066\u3044\u305f\u305f\u3081\u3001\u8ffd\u52a0\u3055\u308c\u306a\u304b\u3063\u305f\u7ba1\u7406\u8005\u304a\u3088\u3073\u30ed\u30fc\u30eb\u304c\u3042\u308a\u307e\u3059\u3002"
        },
        {
            "NO_SELECTION_ADD", "\u9078\u629e\u3057\u3066\u3001\u300c\u8ffd\u52a0\u300d\u307e\u305f\u306f\u300c\u53d6\u6d88\u300d\u3092\u62bc\u3057\u3066\u304f\u3060\u3055\u3044"
        },        
        {
            "ZERO_SELECTION", "\u7ba1\u7406\u8005\u307e\u305f\u306f\u30ed\u30fc\u30eb\u3092\u8ffd\u52a0\u3059\u308b\u306b\u306f\u3001\u691c\u7d22\u57fa\u6e96\u3092\u5165\u529b\u3057\u3066\u300c\u5b9f\u884c\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3001\u691c\u7d22\u7d50\u679c\u304b\u3089\u7ba1\u7406\u8005\u307e\u305f\u306f\u30ed\u30fc\u30eb\u30921\u3064\u4ee5\u4e0a\u9078\u629e\u3057\u3066\u3001\u300c\u8ffd\u52a0\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002"
        },
        {
            "WARNING", "\u60c5\u5831"
        },
        {
            "ERROR", "\u30a8\u30e9\u30fc"
        },
        
        // Save as library job
        {
            "CREATE_JOB_SUBMIT_BUTTON", "\u767a\u884c"
        },
        {
            "SAVE_TO_LIBRARY_BUTTON", "\u30e9\u30a4\u30d6\u30e9\u30ea\u306b\u4fdd\u5b58"
        },
        {
            "CREATE_JOB_SAVE_TO_LIBRARY_BUTTON", "\u767a\u884c\u304a\u3088\u3073\u4fdd\u5b58"
        },
        

        // Library Jobs Tab
        {
            "LIB_JOBS_TABLE_ACCESS", "\u30a2\u30af\u30bb\u30b9"
        },  
        {
            "JOBS_TABLE_NO_LIB_JOBS", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u304c\u3042\u308a\u307e\u305b\u3093"
        },  
        {
            "LIB_JOBS_TABLE_CREATE", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u306e\u4f5c\u6210"
        },  

        // Labels for links in breadcrumbs
        {
            "LINK_CREATE_LIB_JOB_FMT", "''{0}''\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u306e\u4f5c\u6210"
        },
        {
            "LINK_CREATE_LIB_JOB_SCHEDULE_FMT", "''{0}''\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u306e\u4f5c\u6210 : \u30b9\u30b1\u30b8\u30e5\u30fc\u30eb"
        },
        {
            "LINK_VIEW_LIB_JOB_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306e\u8868\u793a"
        },
        {
            "LINK_VIEW_LIB_JOB_SCHEDULE_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306e\u8868\u793a : \u30b9\u30b1\u30b8\u30e5\u30fc\u30eb"
        },
        {
            "LINK_EDIT_LIB_JOB_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306e\u7de8\u96c6"
        },
        {
            "LINK_EDIT_LIB_JOB_SCHEDULE_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306e\u7de8\u96c6 : \u30b9\u30b1\u30b8\u30e5\u30fc\u30eb"
        },

        // Table-level warnings
        {
            "DELETE_LIB_JOB_TITLE_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306e\u524a\u9664"
        },        
        {
            "LIB_DELETE_CONFIRM_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6: {0}\u3092\u524a\u9664\u3057\u307e\u3059\u304b"
        },
        {
            "LIB_SUBMIT_CONFIRM_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6: {0}\u3092\u767a\u884c\u3057\u307e\u3059\u304b"
        },
        {
            "LIB_SUBMIT_JOB_TITLE_FMT", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306e\u767a\u884c"
        },
        {
            "LIB_SUBMIT_JOB_NAME_TIP", "\u767a\u884c\u3059\u308b\u30b8\u30e7\u30d6\u306b\u4e00\u610f\u306e\u540d\u524d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
        },
        {
            "LIB_JOB_CREATED", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u4f5c\u6210\u3055\u308c\u307e\u3057\u305f"
        },
        {
            "LIB_JOB_MODIFIED", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u5909\u66f4\u3055\u308c\u307e\u3057\u305f"
        },    
        {
            "LIB_JOB_DELETED", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u306f\u6b63\u5e38\u306b\u524a\u9664\u3055\u308c\u307e\u3057\u305f"
        },
        {
            "LIB_JOB_SUBMITTED", "\u30b8\u30e7\u30d6\u306f\u30e9\u30a4\u30d6\u30e9\u30ea\u304b\u3089\u6b63\u5e38\u306b\u767a\u884c\u3055\u308c\u307e\u3057\u305f"
        },

        // Search tips
        {
            "SEARCH_TIP_TEXT", "\"backup\"\u3068\u5165\u529b\u3059\u308b\u3068\u3001\u540d\u524d\u304c\"backup\"\u3067\u59cb\u307e\u308b\u3059\u3079\u3066\u306e\u30b8\u30e7\u30d6\u304c\u8fd4\u3055\u308c\u307e\u3059 (\u5927/\u5c0f\u6587\u5b57\u3092\u533a\u5225)\u3002"
        },
        {
            "LIB_JOB_INTRO", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u306f\u3001\u7ba1\u7406\u8005\u9593\u3067\u518d\u5229\u7528\u3067\u304d\u308b\u30b8\u30e7\u30d6\u5b9a\u7fa9\u306e\u30c6\u30f3\u30d7\u30ec\u30fc\u30c8\u3067\u3059\u3002"
        },

        // Corresponding to Exceptions
        {
            "PRIVILEGE_VIOLATION", "\u73fe\u884c\u30e6\u30fc\u30b6\u30fc\u306b\u306f\u3001\u3053\u306e\u64cd\u4f5c\u3092\u5b9f\u884c\u3059\u308b\u306e\u306b\u5341\u5206\u306a\u6a29\u9650\u304c\u3042\u308a\u307e\u305b\u3093"
        },
        {
            "GROUP_NAME_NOT_UNIQUE", "\u30b0\u30eb\u30fc\u30d7\u3001\u30af\u30e9\u30b9\u30bf\u307e\u305f\u306f\u30af\u30e9\u30b9\u30bf\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30921\u3064\u3060\u3051\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
        },
        {
            "ORA-20200", "\u7121\u52b9\u306a\u30e6\u30fc\u30b6\u30fc\u540d - \u30a2\u30eb\u30d5\u30a1\u30d9\u30c3\u30c8\u3067\u59cb\u307e\u308a\u3001\u82f1\u6570\u5b57\u307e\u305f\u306f\u30a2\u30f3\u30c0\u30fc\u30b9\u30b3\u30a2\u306e\u307f\u3092\u542b\u308031\u6587\u5b57\u4ee5\u5185\u306e\u6587\u5b57\u5217\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"
        },
        {
            "ORA-20201", "\u7121\u52b9\u306a\u30d1\u30b9\u30ef\u30fc\u30c9 - \u30a2\u30eb\u30d5\u30a1\u30d9\u30c3\u30c8\u3067\u59cb\u307e\u308a\u3001\u82f1\u6570\u5b57\u307e\u305f\u306f\u30a2\u30f3\u30c0\u30fc\u30b9\u30b3\u30a2\u306e\u307f\u3092\u542b\u308031\u6587\u5b57\u4ee5\u5185\u306e\u6587\u5b57\u5217\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"
        },
        {
            "ORA-20203", "\u7121\u52b9\u306a\u30ed\u30fc\u30eb\u540d - \u30a2\u30eb\u30d5\u30a1\u30d9\u30c3\u30c8\u3067\u59cb\u307e\u308a\u3001\u82f1\u6570\u5b57\u307e\u305f\u306f\u30a2\u30f3\u30c0\u30fc\u30b9\u30b3\u30a2\u306e\u307f\u3092\u542b\u308026\u6587\u5b57\u4ee5\u5185\u306e\u6587\u5b57\u5217\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"
        },
        {
            "ORA-20207", "\u7121\u52b9\u306a\u8aac\u660e - 64\u6587\u5b57\u4ee5\u5185\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"
        },
        {
            "ORA-20217", "\u5909\u66f4\u306b\u5931\u6557\u3057\u307e\u3057\u305f"
        },
        {
            "ORA-20219", "\u4ed8\u4e0e\u306b\u5931\u6557\u3057\u307e\u3057\u305f"
        },
        {
            "ORA-20221", "\u3053\u306e\u64cd\u4f5c\u306e\u5b9f\u884c\u306b\u5341\u5206\u306a\u30a2\u30af\u30bb\u30b9\u6a29\u304c\u3042\u308a\u307e\u305b\u3093\u3002"
        },
        {
            "ORA-20401", "\u6307\u5b9a\u3055\u308c\u305f\u540d\u524d\u306e\u30b8\u30e7\u30d6\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u3066\u3044\u307e\u3059"
        },
        {
            "ORA-20400", "\u6307\u5b9a\u3055\u308c\u305f\u30b8\u30e7\u30d6\u30fb\u30bf\u30a4\u30d7\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002"
        },
        {
            "ORA-20402", "\u5fc5\u8981\u306a\u30b8\u30e7\u30d6\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u304c1\u3064\u4ee5\u4e0a\u4e0d\u8db3\u3057\u3066\u3044\u307e\u3059\u3002"
        },
        {
            "ORA-20403", "\u6307\u5b9a\u3055\u308c\u305f\u30b8\u30e7\u30d6\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002"
        },
        {
            "ORA-20404", "\u6307\u5b9a\u3055\u308c\u305f\u30b8\u30e7\u30d6\u306b\u5fc5\u8981\u306a1\u3064\u4ee5\u4e0a\u306e\u30bd\u30fc\u30b9\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u4e0d\u8db3\u3057\u3066\u3044\u308b\u304b\u7121\u52b9\u3067\u3059\u3002"
        },
        {
            "ORA-20405", "SQL\u30d1\u30e9\u30e1\u30fc\u30bf\u30fb\u30bd\u30fc\u30b9\u3067SQL\u6587\u306e\u5b9f\u884c\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002"
        },
        {
            "ORA-20406", "\u30b8\u30e7\u30d6\u306e\u767a\u884c\u6642\u306b1\u3064\u4ee5\u4e0a\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u7121\u52b9\u3067\u3057\u305f\u3002"
        },
        {
            "ORA-20407", "\u4e0d\u9069\u5207\u306a\u30d1\u30e9\u30e1\u30fc\u30bf\u5024\u304c1\u3064\u4ee5\u4e0a\u3042\u308a\u307e\u3059\u3002"
        },
        {
            "ORA-20408", "\u6307\u5b9a\u3055\u308c\u305f\u30b8\u30e7\u30d6\u306f\u3059\u3067\u306b\u5b9f\u884c\u3092\u5b8c\u4e86\u3057\u3066\u3044\u308b\u305f\u3081\u4e00\u6642\u505c\u6b62\u3067\u304d\u307e\u305b\u3093\u3002"
        },
        {
            "ORA-20409", "\u6307\u5b9a\u3055\u308c\u305f\u30b8\u30e7\u30d6\u306f\u518d\u767a\u884c\u3067\u304d\u307e\u305b\u3093\u3002\u5b9f\u884c\u304c\u30a2\u30af\u30c6\u30a3\u30d6\u3067\u3042\u308b\u304b\u3001\u5b9f\u884c\u306f\u5931\u6557\u3057\u307e\u305b\u3093\u3067\u3057\u305f\u3002"
        },
        {
            "ORA-20410", "\u30b8\u30e7\u30d6\u306b\u6307\u5b9a\u3055\u308c\u305f\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u306f\u7121\u52b9\u3067\u3059\u3002"
        },
        {
            "ORA-20411", "1\u3064\u4ee5\u4e0a\u306e\u30b8\u30e7\u30d6\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u6b63\u3057\u304f\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
        },
        {
            "ORA-20413", "\u30b8\u30e7\u30d6\u306e1\u3064\u4ee5\u4e0a\u306e\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u7121\u52b9\u3067\u3059\u3002"
        },
        {
            "ORA-20414", "\u6307\u5b9a\u3055\u308c\u305f\u30b8\u30e7\u30d6\u3001\u30b8\u30e7\u30d6\u5b9f\u884c\u307e\u305f\u306f\u5b9f\u884c\u30d5\u30a1\u30a4\u30eb\u304c\u30a2\u30af\u30c6\u30a3\u30d6\u3067\u3059\u3002\u524a\u9664\u3059\u308b\u524d\u306b\u5b9f\u884c\u3092\u5b8c\u4e86\u3059\u308b\u304b\u3001\u505c\u6b62\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u30a2\u30af\u30c6\u30a3\u30d6\u306a\u5b9f\u884c\u3092\u53c2\u7167\u3059\u308b\u306b\u306f\u3001\u30b9\u30c6\u30fc\u30bf\u30b9\u304c\u300c\u30a2\u30af\u30c6\u30a3\u30d6\u300d\u3067\u3042\u308b\u5b9f\u884c\u3092\u30d5\u30a3\u30eb\u30bf\u51e6\u7406\u3057\u307e\u3059\u3002"
        },  
        {
            "ORA-20415", "\u6307\u5b9a\u3055\u308c\u305f\u5b9f\u884c\u304c\u5b58\u5728\u3057\u306a\u3044\u304b\u30011\u3064\u4ee5\u4e0a\u306e\u5b9f\u884c\u306e\u30bd\u30fc\u30b9\u3067\u3059\u3002"
        },
        {
            "ORA-20418", "\u6307\u5b9a\u3055\u308c\u305f\u30a4\u30d9\u30f3\u30c8\u306b\u5bfe\u3057\u30661\u3064\u4ee5\u4e0a\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u7121\u52b9\u3067\u3059\u3002"
        },
        {
            "ORA-20419", "\u6307\u5b9a\u3055\u308c\u305f\u5b9f\u884c\u306b\u30b0\u30ed\u30fc\u30d0\u30eb\u30fb\u30ed\u30c3\u30af\u307e\u305f\u306f\u6392\u4ed6\u30ed\u30c3\u30af\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3002"
        },
        {
            "ORA-20422", "\u6307\u5b9a\u3055\u308c\u305f\u30b8\u30e7\u30d6\u306f\u4e00\u6642\u505c\u6b62\u3055\u308c\u3066\u3044\u307e\u3059\u3002"
        },
        {
            "ORA-20451", "\u30ea\u30b9\u30c8\u5185\u3067\u552f\u4e00\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u30b0\u30eb\u30fc\u30d7\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
        },

        {
            "LIB_ORA_20233", "\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6{0}\u306b\u306f\u73fe\u5728\u3001\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093. \u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u3092\u7de8\u96c6\u3057\u30661\u3064\u4ee5\u4e0a\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u9078\u629e\u3059\u308b\u304b\u3001\u985e\u4f3c\u4f5c\u6210\u306e\u30e9\u30a4\u30d6\u30e9\u30ea\u30fb\u30b8\u30e7\u30d6\u3092\u4f7f\u7528\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
        },

        // Preferred Credentials
        {
            "CREATE_JOB_HOST_PREFCRED_TIP", "\u30b8\u30e7\u30d6\u306b\u4f7f\u7528\u3059\u308b\u30db\u30b9\u30c8\u8cc7\u683c\u8a3c\u660e\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u306e\u4f7f\u7528\u307e\u305f\u306f\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u306e\u4e0a\u66f8\u304d\u304c\u53ef\u80fd\u3067\u3059\u3002"
        },
        {
            "CREATE_JOB_HOSTDB_PREFCRED_TIP", "\u30b8\u30e7\u30d6\u306b\u4f7f\u7528\u3059\u308b\u30db\u30b9\u30c8\u8cc7\u683c\u8a3c\u660e\u304a\u3088\u3073\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u8cc7\u683c\u8a3c\u660e\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u306e\u4f7f\u7528\u307e\u305f\u306f\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u306e\u4e0a\u66f8\u304d\u304c\u53ef\u80fd\u3067\u3059\u3002"
        },

        {
            "HOST_DATABASE_CREDENTIALS","\u30db\u30b9\u30c8\u8cc7\u683c\u8a3c\u660e\u304a\u3088\u3073\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u8cc7\u683c\u8a3c\u660e"
        },
        {
            "USE_PREF_CRED", "\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u306e\u4f7f\u7528"
        },
        {
            "OVERRIDE_PREF_CRED", "\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u306e\u4e0a\u66f8\u304d"
        },  
        {
            "PREF_CRED_TYPE", "\u8cc7\u683c\u8a3c\u660e\u306e\u30bf\u30a4\u30d7"
        },  
        {
            "PREF_CRED_LEVEL_NORMAL", "\u6a19\u6e96"
        },
        {
            "PREF_CRED_LEVEL_PRIV", "\u6a29\u9650"
        },
        {
            "HOST_USERNAME", "\u30db\u30b9\u30c8\u306e\u30e6\u30fc\u30b6\u30fc\u540d"
        },
        {
            "HOST_PASSWORD", "\u30db\u30b9\u30c8\u306e\u30d1\u30b9\u30ef\u30fc\u30c9"
        },
        {
            "DATABASE_USERNAME", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30e6\u30fc\u30b6\u30fc\u540d"
        },
        {
            "DATABASE_PASSWORD", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30d1\u30b9\u30ef\u30fc\u30c9"
        },
        {
            "DATABASE_ROLE", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30ed\u30fc\u30eb"
        },
        {
            "REENTER_HOST_PASSWORD", "\u30db\u30b9\u30c8\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u78ba\u8a8d"
        },
        {
            "REENTER_DB_PASSWORD", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u78ba\u8a8d"
        },
        {
            "SHOW_LINK", "\u8868\u793a"
        },
        {
            "RELATED_LINK", "\u95a2\u9023\u30ea\u30f3\u30af"
        },
        {
            "SHOW_PREF_CREDS", "\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u306e\u8868\u793a"
        },
        {
            "PREFERRED_CREDENTIALS", "\u512a\u5148\u63a5\u7d9a\u60c5\u5831"
        },
        {
            "INVALID_CREDS", "\u7121\u52b9\u306a\u8cc7\u683c\u8a3c\u660e\u3002"
        },
        {
            "INVALID_HOST_CREDS_USERNAME", "\u30db\u30b9\u30c8\u306e\u30e6\u30fc\u30b6\u30fc\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
        },
        {
            "INVALID_HOST_CREDS_PASSWORD", "\u30db\u30b9\u30c8\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
        },
        {
            "INVALID_HOST_PASSWORD_REENTER", "\u518d\u5165\u529b\u3055\u308c\u305f\u30db\u30b9\u30c8\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u5143\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3068\u4e00\u81f4\u3057\u307e\u305b\u3093\u3002"
        },
        {
            "INVALID_DB_CREDS_USERNAME", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30e6\u30fc\u30b6\u30fc\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
        },
        {
            "INVALID_DB_CREDS_PASSWORD", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002"
        },
        {
            "INVALID_DB_PASSWORD_REENTER", "\u518d\u5165\u529b\u3055\u308c\u305f\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u5143\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3068\u4e00\u81f4\u3057\u307e\u305b\u3093\u3002"
        },
        {
            "PREF_CRED_UNSUPPORTED", "\u3053\u306e\u30b8\u30e7\u30d6\u3067\u306f\u3001\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u306e\u4f7f\u7528\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
        },
        {
            "PREF_CRED_UNSUPPORTED_KEY", "\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u306f\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093"
        },
        {
            "TARGET_PREF_CRED_NOTSET","\u6b21\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306b\u306f\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u304c\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093:"
        },
        {
            "TARGET_PREF_CRED_NOTSET_COUNT","{0}\u30bf\u30fc\u30b2\u30c3\u30c8\u306b\u306f\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u304c\u8a2d\u5b9a\u3055\u3066\u3044\u307e\u305b\u3093\u3002"
        },

        {
            "PREF_CRED_NOTSET_INSTRUCTION", "\u9078\u629e\u3055\u308c\u305f\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306b\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u3092\u8a2d\u5b9a\u3059\u308b\u304b\u3001\u300c\u512a\u5148\u63a5\u7d9a\u60c5\u5831\u306e\u4e0a\u66f8\u304d\u300d\u3092\u4f7f\u7528\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
        },

        // Advanced Search
        {
            "SHOW_ONLY_ACCESS", "\u8868\u793a\u30a2\u30af\u30bb\u30b9\u6a29\u3092\u4ed8\u4e0e\u3057\u3066\u3044\u306a\u3044\u30b8\u30e7\u30d6\u306e\u8868\u793a"
        },
        {
            "SHOW_ONLY_ONECKBOX_TIP", "\u30bf\u30fc\u30b2\u30c3\u30c8\u304c1\u3064\u3060\u3051\u9078\u629e\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u306e\u307f\u78ba\u8a8d\u3067\u304d\u307e\u3059\u3002"
        },
        {
            "SHOW_ONLY_CKBOX_TIP", "\u5358\u4e00\u306e\u30b0\u30eb\u30fc\u30d7\u3001\u30af\u30e9\u30b9\u30bf\u307e\u305f\u306f\u30af\u30e9\u30b9\u30bf\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059"
        },

        
        // Available Properties
        {
            "OBSOLETE_AVAILABLE_PROPERTIES", "OBSOLETE_Available\u30d7\u30ed\u30d1\u30c6\u30a3"
        },
        {
            "SHOW_AVAILABLE_PROPERTIES", "\u4f7f\u7528\u53ef\u80fd\u306a\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30d7\u30ed\u30d1\u30c6\u30a3\u3092\u8868\u793a"
        },
        {
            "HIDE_AVAILABLE_PROPERTIES", "\u4f7f\u7528\u53ef\u80fd\u306a\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30d7\u30ed\u30d1\u30c6\u30a3\u3092\u975e\u8868\u793a"
        },
        {
            "AVAILABLE_PROPERTIES_SUMMARY", "\u3053\u306e\u8868\u306f\u3001\u30b8\u30e7\u30d6\u306b\u6307\u5b9a\u3067\u304d\u308b\u30d7\u30ed\u30d1\u30c6\u30a3\u3092\u793a\u3057\u3066\u3044\u307e\u3059\u3002"
        },
        {
            "PROP_NAME", "\u540d\u524d"
        },
        {
            "PROP_DESC", "\u8aac\u660e"
        },
        {
            "PROP_EMD_ROOT_DESC", "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u306e\u5834\u6240"
        },
        {
            "PROP_PERLBIN_DESC", "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u4f7f\u7528\u3059\u308bPerl\u306e\u30d0\u30a4\u30ca\u30ea\u306e\u5834\u6240"
        },
        {
            "PROP_SCRIPTSDIR_DESC", "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304c\u4f7f\u7528\u3059\u308b\u30b9\u30af\u30ea\u30d7\u30c8\u306e\u5834\u6240"
        },
        {
            "PROP_NAME_DESC", "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d"
        },
        {
            "PROP_TYPE_DESC", "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7"
        },
        {
            "PROP_OS_DESC", "\u30aa\u30da\u30ec\u30fc\u30c6\u30a3\u30f3\u30b0\u30fb\u30b7\u30b9\u30c6\u30e0"
        },
        {
            "PROP_VERSION_DESC", "\u30aa\u30da\u30ec\u30fc\u30c6\u30a3\u30f3\u30b0\u30fb\u30b7\u30b9\u30c6\u30e0\u306e\u30d0\u30fc\u30b8\u30e7\u30f3"
        },
        {
            "PROP_PLATFORM_DESC", "\u30db\u30b9\u30c8\u306e\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2\u30fb\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0"
        },
        {
            "PROP_MACHINENAME_DESC", "\u30db\u30b9\u30c8\u306e\u540d\u524d"
        },
        {
            "PROP_MACHINELIST_DESC", "\u30af\u30e9\u30b9\u30bf\u5185\u306e\u30db\u30b9\u30c8\u306e\u30ea\u30b9\u30c8"
        },
        {
            "PROP_PORT_DESC", "\u30ea\u30b9\u30ca\u30fc\u30fb\u30dd\u30fc\u30c8"
        },
        {
            "PROP_SID_DESC", "Oracle SID"
        },
        {
            "PROP_INSTANCENAME_DESC", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u306e\u30a4\u30f3\u30b9\u30bf\u30f3\u30b9\u540d"
        },
        {
            "PROP_ORACLEHOME_DESC", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u304c\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u308b\u30c7\u30a3\u30ec\u30af\u30c8\u30EA"
        },
        {
            "PROP_DBVERSION_DESC", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30d0\u30fc\u30b8\u30e7\u30f3"
        },
        {
            "PROP_RACOPTION_DESC", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u304c\u30af\u30e9\u30b9\u30bf\u30ea\u30f3\u30b0\u3055\u308c\u3066\u3044\u308b\u304b\u306e\u8b58\u5225"
        },
        {
            "PROP_CONNECTSTRING_DESC", "\u30af\u30e9\u30b9\u30bf\u30fb\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u3078\u306e\u63a5\u7d9a\u306e\u5b8c\u5168\u30a2\u30c9\u30ec\u30b9\u30fb\u30ea\u30b9\u30C8"
        },
        {
            "PROP_CLUSTER_DESC", "\u30af\u30e9\u30b9\u30bf\u540d"
        },
        {
            "PROP_DATABASE_DESC", "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u540d"
        },
        {
            "PROPS_TIP", "\u30d7\u30ed\u30d1\u30c6\u30a3\u540d\u3067\u306f\u5927/\u5c0f\u6587\u5b57\u304c\u533a\u5225\u3055\u308c\u307e\u3059\u3002"
        },
        {
            "INVALID_PROPERTY_ERROR", "\u6b21\u306e\u30d7\u30ed\u30d1\u30c6\u30a3\u306f\u6b63\u3057\u304f\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u30d7\u30ed\u30d1\u30c6\u30a3\u540d\u306e\u30b9\u30da\u30eb\u304c\u6b63\u3057\u3044\u3053\u3068\u3001\u5927/\u5c0f\u6587\u5b57\u306e\u533a\u5225\u304c\u9069\u5207\u3067\u3042\u308b\u3053\u3068\u304a\u3088\u3073\u30d1\u30FC\u30BB\u30F3\u30C8\u8a18\u53f7\u3067\u56f2\u307e\u308c\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002{0}"
        },
        {
            "INVALID_PROPERTY_LINK", "\u7121\u52b9\u306a\u30d7\u30ed\u30d1\u30c6\u30a3"
        },
        
        // Defaults and Placeholders
        {
            "DEFAULT_FILTER_JOB_TYPES", "\u3059\u3079\u3066\u306e\u30b8\u30e7\u30d6\u30fb\u30bf\u30a4\u30d7"
        },
        {
            "NO_SEARCH_CONDUCTED", "(\u691c\u7d22\u304c\u5b9f\u884c\u3055\u308c\u3066\u3044\u307e\u305b\u3093)"
        },
        {
            "ADD_ADMIN_AND_ROLES", "\u7ba1\u7406\u8005\u304a\u3088\u3073\u30ed\u30fc\u30eb\u306e\u8ffd\u52a0"
        },
        {
            "JOBS_TABLE_HEADER_STATUS_EXEC", "\u30b9\u30c6\u30fc\u30bf\u30b9(\u5b9f\u884c)"
        },
        {
            "ALL_TARGETS", "\u3059\u3079\u3066\u306e\u30bf\u30fc\u30b2\u30c3\u30c8"
        },
        {
            "ALL_GROUPS", "\u3059\u3079\u3066\u306e\u30b0\u30eb\u30fc\u30d7"
        },
        {
            "ALL_TARGET_IN_GROUP", "\u6b21\u306b\u6307\u5b9a\u3059\u308b\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u3059\u3079\u3066\u306e\u30e1\u30F3\u30D0\u30FC\u30fb\u30BF\u30fc\u30B2\u30c3\u30c8"
        },
        {
            "ALL_TARGETLESS", "\u30b7\u30b9\u30c6\u30e0"
        },
        {
            "AGENT_TIMEZONE", "\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8"
        },
        {
            "SHOW_ONLY_ACCESS_TIP","\u30b8\u30e7\u30d6\u306f\u30ea\u30b9\u30c8\u3055\u308c\u307e\u3059\u304c\u3001\u7d50\u679c\u306f\u8868\u793a\u3067\u304d\u307e\u305b\u3093\u3002"
        },
        
        // Job page hints
        {
            "AVAILABLE_PROPERTIES_OSCOMMAND_HINT","\u30bf\u30FC\u30B2\u30C3\u30C8\u30fb\u30D7\u30ED\u30D1\u30C6\u30A3\u306F\u30B3\u30DE\u30F3\u30C9\u3067\u4F7F\u7528\u3067\u304D\u307E\u3059"
        },
        {
            "AVAILABLE_PROPERTIES_SQLSCRIPT_HINT","\u30bF\u30FC\u30B2\u30C3\u30C8\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u306F\u30D1\u30E9\u30E1\u30FC\u30BF\u3067\u4F7F\u7528\u3067\u304D\u307E\u3059"
        },

        // Job, execution lifecycle messages
        {
            "DELETE_ALL_RUN_CONFIRM", "\u3053\u306e\u30b8\u30e7\u30d6\u306f\u5b9f\u884c\u306e\u4e00\u90e8\u3067\u3001\u8907\u6570\u306e\u5b9f\u884c\u30d5\u30A1\u30A4\u30EB\u304C\u3042\u308A\u307E\u3059\u3002"
        },

        {
            "WITHIN_24_HOURS", "24\u6642\u9593\u4ee5\u5185\u3002"   // "Within 24 hours."
        },
        {
            "WITHIN_7_DAYS", "7\u65e5\u4ee5\u5185\u3002"     // "Within 7 days."
        },
        {
            "WITHIN_31_DAYS", "31\u65e5\u4ee5\u5185\u3002"   // "Within 31 days."
        },
        {
            "NOT_ALL_ITEMS_DISPLAYED_TIP", "\u6700\u521d\u306e{0}\u9805\u76ee\u306e\u307f\u304c\u8868\u793a\u3055\u308c\u307e\u3059\u3002\u7570\u306a\u308b\u691c\u7d22\u57fa\u6e96\u3092\u4f7f\u7528\u3057\u3066\u7d50\u679c\u3092\u8abf\u6574\u3067\u304d\u307e\u3059\u3002"
        },
        {
            "TYPE_LIMITTED_TIP", "\u5c11\u306a\u304f\u3068\u30821\u3064\u306e\u30bf\u30FC\u30B2\u30C3\u30C8\u306B\u30A2\u30af\u30BB\u30B9\u6A29\u306E\u3042\u308B\u30bF\u30A4\u30D7\u306B\u5236\u9650\u3055\u308C\u307E\u3059"
        },
        {
            "MEMBER_TYPE", "\u30e1\u30F3\u30D0\u30FC\u30FB\u30BF\u30A4\u30D7"
        },
        {
            "MEMBER_NAME", "\u30e1\u30F3\u30D0\u30FC\u540d"
        },
        
        {
            "MEMBER_TYPE_TIP", "\u9078\u629e\u3055\u308c\u305f\u30e1\u30F3\u30D0\u30FC\u30FB\u30BF\u30A4\u30D7\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u304C1\u3064\u4EE5\u4E0A\u3042\u308B\u30B0\u30EB\u30FC\u30D7\u306E\u7D50\u679C\u3092\u30D5\u30A3\u30EB\u30BF\u51E6\u7406\u3057\u307E\u3059"
        },
        {
            "MEMBER_NAME_TIP", "\u6307\u5B9A\u3055\u308C\u305F\u30E1\u30F3\u30D0\u30FC\u540D\u306E\u30BF\u30FC\u30B2\u30C3\u30C8\u304C1\u3064\u4EE5\u4E0A\u3042\u308B\u30B0\u30EB\u30FC\u30D7\u306E\u7D50\u679C\u3092\u30D5\u30A3\u30EB\u30BF\u51E6\u7406\u3057\u307E\u3059"
        },
        {
            "SCHEDULED_START_LAST_WEEK_HINT", "7\u65e5\u4ee5\u5185\u306b\u958b\u59cb\u3059\u308b\u3088\u3046\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u3055\u308c\u305f\u30b8\u30e7\u30d6"
        },
        {
            "SCHEDULED_START_FILTER_HINT", "\u524d\u8ff0\u306e\u6642\u9593\u307e\u305f\u306f\u305d\u308c\u4ee5\u964d\u306b\u958b\u59cb\u3059\u308b\u3088\u3046\u30b9\u30b1\u30b8\u30e5\u30fc\u30eb\u3055\u308c\u305f\u30b8\u30e7\u30d6\u306e\u8868\u793a"
        },
        {
            "SUMMARY_SUSPENDED_LAST_WEEK", "\u4e00\u6642\u505c\u6b62\u4e2d\u306e\u5b9f\u884c(\u904e\u53bb7\u65e5\u9593)"
        },        
    };
}
