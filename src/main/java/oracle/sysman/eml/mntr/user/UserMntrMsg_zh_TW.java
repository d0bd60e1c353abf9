/*
 * Supplies the Traditional Chinese (Taiwan) text for a set of user-monitoring page labels, column
 * headings, titles, tips and messages, keyed by fixed string names. It works through the standard
 * ResourceBundle mechanism: a lookup such as ResourceBundle.getBundle with a base name ending in
 * UserMntrMsg and the zh_TW locale can resolve to this class. The first key lookup makes
 * ListResourceBundle call getContents once and index the returned pairs for later string lookups.
 * A key absent from the table is sought in the parent bundle of the locale chain, and if no bundle
 * in that chain has it, getString throws MissingResourceException. All state is the one static
 * table, which is built when the class is initialised and is only read afterwards.
 */
package oracle.sysman.eml.mntr.user;

import java.util.ListResourceBundle;

/**
 * Chinese (traditional) support.
 */
public class UserMntrMsg_zh_TW extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this on the first lookup, not on every getString call, and builds
     * its key index from the pairs it returns. Edits to the table therefore take effect only
     * through the static initialiser, that is, when the class is loaded again. A pair whose key or
     * value is null makes that first lookup fail with a NullPointerException rather than being
     * skipped.
     */
    public Object[][] getContents()
    {
        // Hands back the shared static array itself rather than a copy. Any code that writes into
        // the returned array changes the table for every later caller of this method. Bundles that
        // have already built their index are not affected.
        return contents;
    }

final static Object[][] contents =
                        {
                            {

                                "MAIN_PAGE_HEADER",          "\u4e3b\u9801\u9762"
                            },
                            {

                                "PERFORMANCE_HEADER",        "\u6548\u80fd"
                            },
                            {

                                "RESPONSE_HEADER",           "\u56de\u61c9"
                            },
                            {

                                "WATCH_LIST_HEADER",         "URL \u76e3\u770b\u6e05\u55ae"
                            },
                            {

                                "EDIT",                      "\u7de8\u8f2f"
                            },
                            {

                                "UNITS_SEC",                 "\u79d2"
                            },
                            {

                                "SLOWEST_URLS",              "25 \u500b\u6700\u6162\u7684 URL"
                            },
                            {

                                "TOP_URLS",                  "25 \u500b\u6700\u5e38\u7528\u7684 URL"
                            },
                            {

                                "SLOWEST_DOMAINS",           "25 \u500b\u6700\u6162\u7684\u7db2\u57df"
                            },
                            {

                                "TOP_DOMAINS",               "25 \u500b\u6700\u5e38\u7528\u7684\u7db2\u57df"
                            },
                            {

                                "SLOWEST_REGIONS",           "25 \u500b\u6700\u6162\u7684\u5340\u57df"
                            },
                            {

                                "TOP_REGIONS",               "25 \u500b\u6700\u5e38\u7528\u7684\u5340\u57df"
                            },
                            {

                                "SLOWEST_VISTORS",           "25 \u500b\u6700\u6162\u7684\u8a2a\u5ba2"
                            },
                            {

                                "TOP_VISITORS",              "25 \u500b\u6700\u5e38\u700f\u89bd\u7684\u8a2a\u5ba2"
                            },
                            {

                                "ALL_ROWS",                  "\u6240\u6709\u7684\u8cc7\u6599\u5217"
                            },
                            {

                                "ALL_URLS",                  "\u6240\u6709\u7684 URL"
                            },
                            {

                                "ALL_DOMAINS",               "\u6240\u6709\u7db2\u57df"
                            },
                            {

                                "ALL_REGIONS",               "\u6240\u6709\u5340\u57df"
                            },
                            {

                                "ALL_VISITORS",              "\u6240\u6709\u8a2a\u5ba2"
                            },
                            {

                                "APPLY_FILTER",              "\u5957\u7528\u7be9\u9078"
                            },
                            {

                                "URL_METRICS",               "URL \u6e2c\u91cf\u7d50\u679c"
                            },
                            {

                                "DET_BY_URL",                "URL"
                            },
                            {

                                "DOMAIN_METRICS",            "\u7db2\u57df\u6e2c\u91cf\u7d50\u679c"
                            },
                            {

                                "DET_BY_DOMAIN",             "\u7db2\u57df"
                            },
                            {

                                "REGION_METRICS",            "\u5340\u57df\u6e2c\u91cf\u7d50\u679c"
                            },
                            {

                                "DET_BY_REGION",             "\u5340\u57df"
                            },
                            {

                                "VISITOR_METRICS",           "\u8a2a\u5ba2\u6e2c\u91cf\u7d50\u679c"
                            },
                            {

                                "DET_BY_VISITOR",            "\u8a2a\u5ba2"
                            },
                            {

                                "WEBSERVER_METRICS",         "Web \u4f3a\u670d\u5668\u6e2c\u91cf\u7d50\u679c"
                            },
                            {

                                "DET_BY_WEBSERVER",          "Web \u4f3a\u670d\u5668"
                            },
                            {

                                "URL_FILTER_STRING",         "URL \u7be9\u9078\u5b57\u4e32"
                            },
                            {

                                "URL_MIN_HITS_FILTER",       "\u6bcf\u4e00 URL \u7684\u62bd\u6a23\u6b21\u6578\u4e0b\u9650"
                            },
                            {

                                "DOMAIN_FILTER_STRING",      "\u7db2\u57df\u7be9\u9078\u5b57\u4e32"
                            },
                            {

                                "DOMAIN_MIN_HITS_FILTER",    "\u6bcf\u4e00\u7db2\u57df\u7684\u62bd\u6a23\u6b21\u6578\u4e0b\u9650"
                            },
                            {

                                "REGION_FILTER_STRING",      "\u5340\u57df\u7be9\u9078\u5b57\u4e32"
                            },
                            {

                                "REGION_MIN_HITS_FILTER",    "\u6bcf\u4e00\u5340\u57df\u7684\u62bd\u6a23\u6b21\u6578\u4e0b\u9650"
                            },
                            {

                                "VISITOR_FILTER_STRING",     "\u8a2a\u5ba2 IP \u7be9\u9078\u5b57\u4e32"
                            },
                            {

                                "VISITOR_MIN_HITS_FILTER",   "\u6bcf\u4e00\u8a2a\u5ba2\u7684\u62bd\u6a23\u6b21\u6578\u4e0b\u9650"
                            },
                            {

                                "FILTER_STRING",             "\u7be9\u9078\u5b57\u4e32"
                            },
                            {

                                "MIN_HITS_FILTER",           "\u62bd\u6a23\u6b21\u6578\u4e0b\u9650"
                            },
                            {

                                "FILTERING_OPTION",          "\u7be9\u9078\u9078\u9805"
                            },
                            {

                                "FILTER_CONTAIN_STRING",     "\u986f\u793a\u5305\u542b\u7be9\u9078\u5b57\u4e32\u7684\u6240\u6709\u7d50\u679c"
                            },
                            {

                                "FILTER_BEGIN_STRING",       "\u986f\u793a\u958b\u982d\u70ba\u7be9\u9078\u5b57\u4e32\u7684\u6240\u6709\u7d50\u679c"
                            },
                            {

                                "FILTER_END_STRING",         "\u986f\u793a\u7d50\u5c3e\u70ba\u7be9\u9078\u5b57\u4e32\u7684\u6240\u6709\u7d50\u679c"
                            },
                            {

                                "FILTER_MAX_ROWS",           "\u8cc7\u6599\u5217\u6578\u76ee\u4e0a\u9650"
                            },
                            {

                                "SHOW_RESULTS",              "\u986f\u793a\u7d50\u679c"
                            },
                            {

                                "SHOW_TOP_URLS",             "\u986f\u793a\u524d 25 \u500b URL"
                            },
                            {

                                "SELECT_WEBSITE_TARGETS",    "\u5f9e"
                            },
                            {

                                "SELECT_WEBSITE_TIMEPERIOD", "\u7db2\u7ad9\u65bc"
                            },
                            {

                                "WEBSERVER_COL",             "Web \u4f3a\u670d\u5668"
                            },
                            {

                                "OVERALL_AVG_COL",           "\u5e73\u5747\u56de\u61c9 (\u79d2)"
                            },
                            {

                                "OVERALL_HITS_COL",          "\u62bd\u6a23"
                            },
                            {

                                "DOMAIN_COL",                "\u7db2\u57df"
                            },
                            {

                                "REGION_COL",                "\u5340\u57df"
                            },
                            {

                                "VISITOR_COL",               "\u8a2a\u5ba2"
                            },
                            {

                                "NAME_COL",                  "URL"
                            },
                            {

                                "CURRENT_SEC_COL",           "\u76ee\u524d (\u79d2)"
                            },
                            {

                                "AVG_SEC_COL",               "\u5e73\u5747\u56de\u61c9\u6642\u9593 (\u79d2)"
                            },
                            {

                                "HITS_COL",                  "\u62bd\u6a23"
                            },
                            {

                                "STDDEV_SEC_COL",            "\u6a19\u6e96\u5dee (\u79d2)"
                            },
                            {

                                "AVG_RESPONSE_COL",          "\u5e73\u5747\u56de\u61c9\u6642\u9593"
                            },
                            {

                                "NUM_HITS_COL",              "\u547d\u4e2d\u6b21\u6578"
                            },
                            {

                                "THRESHOLD_COL",             "\u81e8\u754c\u503c (\u79d2)"
                            },
                            {

                                "AVG_VS_THRESHOLD_COL",      "\u5e73\u5747\u8207\u81e8\u754c\u503c"
                            },
                            {

                                "TOTAL_TIME_SEC_COL",        "\u7e3d\u6642\u9593 (\u5206\u9418)"
                            },
                            {

                                "TOTAL_TIME_COL",            "\u7e3d\u6642\u9593"
                            },
                            { "EM_TITLE",                     "Oracle Enterprise Manager - "
                            },
                            { "OVERALL_PERF_BY_WEBSERVER_TITLE",  "\u4f9d Web \u4f3a\u670d\u5668\u5206\u985e\u7684\u6574\u9ad4\u6548\u80fd"
                            },
                            { "LOAD_BY_WEBSERVER_TITLE",     "\u4f9d Web \u4f3a\u670d\u5668\u5206\u985e\u7684\u8ca0\u8f09"
                            },
                            { "PERF_BY_WEBSERVER_TITLE",     "\u4f9d Web \u4f3a\u670d\u5668\u5206\u985e\u7684\u6548\u80fd"
                            },
                            { "SLOWEST_RESPONSE_TITLE",      "\u6700\u6162\u7684\u5e73\u5747\u56de\u61c9\u6642\u9593"
                            },
                            { "SLOWEST_TOTAL_RESPONSE_TITLE", "\u6700\u591a\u7684\u7e3d\u6642\u9593"
                            },
                            { "MOST_HITS_TITLE",             "\u6700\u9ad8\u7684\u62bd\u6a23\u8a08\u6578"
                            },
                            { "DAILY_RESPONSE_TITLE",        "\u6bcf\u65e5\u7684\u56de\u61c9\u548c\u8ca0\u8f09"
                            },
                            { "HOURLY_RESPONSE_TITLE",       "\u6bcf\u5c0f\u6642\u7684\u56de\u61c9\u548c\u8ca0\u8f09"
                            },
                            { "DAILY_WEBSERVER_RESPONSE_TITLE",  "\u4f9d Web \u4f3a\u670d\u5668\u5206\u985e\u7684\u6bcf\u65e5\u5e73\u5747\u56de\u61c9"
                            },
                            { "HOURLY_WEBSERVER_RESPONSE_TITLE", "\u4f9d Web \u4f3a\u670d\u5668\u5206\u985e\u7684\u6bcf\u5c0f\u6642\u5e73\u5747\u56de\u61c9"
                            },
                            { "DAILY_HITS_TITLE",  "\u6bcf\u5929\u7684\u62bd\u6a23\u6b21\u6578"
                            },
                            { "HOURLY_HITS_TITLE", "\u6bcf\u5c0f\u6642\u7684\u62bd\u6a23\u6b21\u6578"
                            },
                            { "DAILY_WEBSERVER_HITS_TITLE",  "\u4f9d Web \u4f3a\u670d\u5668\u5206\u985e\u7684\u6bcf\u5929\u62bd\u6a23\u6b21\u6578"
                            },
                            { "HOURLY_WEBSERVER_HITS_TITLE", "\u4f9d Web \u4f3a\u670d\u5668\u5206\u985e\u7684\u6bcf\u5c0f\u6642\u62bd\u6a23\u6b21\u6578"
                            },
                            { "RESPONSE_DIST_TITLE", "\u56de\u61c9\u6642\u9593\u5206\u4f48"
                            },
                            { "WEBSITE_PERFORMANCE_TITLE", "\u7db2\u7ad9\u6548\u80fd\u76e3\u7763"
                            },
                            { "NO_DATA_ALT_TEXT", "\u6c92\u6709\u8cc7\u6599 - \u8acb\u5617\u8a66\u9078\u64c7\u5176\u4ed6\u671f\u9593. \u6216\u8005\u6aa2\u67e5\u9801\u9762\u4e0a\u65b9\u986f\u793a\u7684\u300c\u4e0a\u6b21\u66f4\u65b0\u6642\u9593\u300d, \u77ad\u89e3\u4e0a\u6b21\u8655\u7406\u6b64\u76ee\u6a19\u4e4b\u8cc7\u6599\u7684\u6642\u9593."
                            },
                            { "VISIT_PAGE_TIP", "\u700f\u89bd\u6b64\u9801\u9762"
                            },
                            { "DRILL_TO_DETAILS_TIP", "\u5411\u4e0b\u5c55\u958b\u81f3\u6548\u80fd\u660e\u7d30"
                            },
                            { "COMPONENT_NAME", "\u5143\u4ef6\u540d\u7a31"
                            },
                            { "AVAILABILITY", "\u53ef\u7528\u6027"
                            },
                            { "ALERTS", "\u8b66\u793a"
                            },
                            { "TYPE", "\u985e\u578b"
                            },
                            { "TOTAL_ALERTS", "\u7e3d\u5171\u7684\u8b66\u793a"
                            },
                            { "GENERAL", "\u4e00\u822c"
                            },
                            { "ERROR_TEXT", "\u932f\u8aa4: "
                            },
                            { "COMP_ALT_TEXT", "( \u627e\u4e0d\u5230\u5143\u4ef6. )"
                            },
                            { "NO_RESULTS_ALT_TEXT", "(\u627e\u4e0d\u5230\u7d50\u679c.)"
                            },
                            { "COMP_HEADER", "\u5143\u4ef6"
                            },
                            { "RELATED_LINKS_TEXT", "\u6240\u6709\u6e2c\u91cf\u7d50\u679c"
                            },
                            { "MNG_TRANS_NAME", "\u540d\u7a31"
                            },
                            { "MNG_TRANS_DESCRIPTION", "\u8aaa\u660e"
                            },
                            { "MNG_TRANS_MONITORED", "\u5df2\u76e3\u7763"
                            },
                            { "MNG_TRANS_REPRESENTATIVE", "\u4ee3\u8868\u6027"
                            },
                            { "MNG_TRANS_CREATE", "\u5efa\u7acb"
                            },
                            { "MNG_TRANS_EDIT", "\u7de8\u8f2f"
                            },
                            { "MNG_TRANS_VIEW", "\u6aa2\u8996"
                            },
                            { "MNG_TRANS_REMOVE", "\u79fb\u9664"
                            },
                            { "MNG_TRANS_START_MNTR", "\u505c\u6b62\u76e3\u7763"
                            },
                            { "MNG_TRANS_STOP_MNTR", "\u555f\u52d5\u76e3\u7763"
                            },
                            { "TOP_TEXT", "\u9801\u9996"
                            },
                            { "SORT_BY_TEXT", "\u6392\u5e8f\u65b9\u5f0f"
                            },
                            { "WEBSITE_TEXT", "\u7db2\u7ad9"
                            },
                            { "MANAGE_REGIONS_TEXT", "\u7ba1\u7406\u5340\u57df"
                            },
                            { "INTERNAL_ERROR_MSG", "\u5167\u90e8\u932f\u8aa4: \u7121\u6cd5\u64f7\u53d6\u8cc7\u6599."
                            },
                            { "HIT_DETAILS_HEADER", ": \u62bd\u6a23\u8a73\u7d30\u8cc7\u8a0a"
                            },
                            { "RESPONSE_TIME_COL", "\u56de\u61c9\u6642\u9593 (\u79d2)"
                            },
                            { "TIME_ACCESSED_COL", "\u5b58\u53d6\u6642\u9593"
                            },
                            { "OS_COL", "O/S"
                            },
                            { "BROWSER_COL", "\u700f\u89bd\u5668"
                            },
                            { "SLOWEST_25_HIST_TEXT", "25 \u500b\u6700\u6162\u7684\u62bd\u6a23"
                            },
                            { "ALL_HIST_BY_SLOWEST_TEXT", "\u4f9d\u5e73\u5747\u56de\u61c9\u6642\u9593\u6392\u5e8f\u7684\u6240\u6709\u62bd\u6a23"
                            },
                            { "MOST_RECENT_25_HITS_TEXT", "25 \u500b\u6700\u8fd1\u7684\u62bd\u6a23"
                            },
                            { "MOST_RECENT_ALL_HITS_TEXT", "\u4f9d\u5b58\u53d6\u6642\u9593\u6392\u5e8f\u7684\u6240\u6709\u62bd\u6a23"
                            },
                            { "SLOWEST_HITS_FOR_TEXT", "\u6700\u6162\u7684\u62bd\u6a23"
                            },
                            { "MOST_RECENT_HITS_FOR_TEXT", "\u6700\u8fd1\u7684\u62bd\u6a23"
                            },
                            { "WATCHLIST_NAME_TEXT", "\u540d\u7a31"
                            },
                            { "DESCRIPTION_TEXT", "\u8aaa\u660e"
                            },
                            { "WATCHLIST_ITEM_TIP_TEXT", "\u300c\u76e3\u770b\u6e05\u55ae URL\u300d\u4e0d\u80fd\u5305\u542b\u5354\u5b9a, \u6a5f\u5668\u548c\u9023\u63a5\u57e0. \u300cWeb \u61c9\u7528\u7a0b\u5f0f\u300d\u76ee\u6a19\u9996\u9801 URL \u7684\u4e3b\u6a5f, \u6a5f\u5668\u548c\u9023\u63a5\u57e0\u5c07\u6703\u7528\u65bc\u5f62\u6210\u5b8c\u6574\u7684 URL. \u300c\u76e3\u770b\u6e05\u55ae URL\u300d\u7bc4\u4f8b, /index.html."
                            },
                            { "PERF_SUFF_HEADER", ":  \u6548\u80fd"
                            },
                            { "RESP_AND_LOAD_HDR", "\u56de\u61c9\u548c\u8ca0\u8f09"
                            },
                            { "HIT_METRICS_HDR", "\u62bd\u6a23\u8a73\u7d30\u8cc7\u8a0a"
                            },
                            { "WEBFARM_DETAILS_HDR", "Webfarm \u8a73\u7d30\u8cc7\u8a0a"
                            },
                            { "HIT_METRICS_TIP_TEXT", "\u9019\u4e9b\u9023\u7d50\u63d0\u4f9b\u6536\u96c6\u4e4b\u62bd\u6a23\u7684\u8a73\u7d30\u8cc7\u8a0a"
                            },
                            { "VIEW_TEXT", "\u6aa2\u8996"
                            },
                            { "RESP_TIME_HIST_TEXT", "\u56de\u61c9\u6642\u9593\u6b77\u53f2\u8a18\u9304"
                            },
                            { "RESP_DIST_TEXT", "\u56de\u61c9\u5206\u914d"
                            },
                            { "RESP_BY_WEBSERV_TEXT", "\u4f9d Web \u4f3a\u670d\u5668\u5206\u985e\u7684\u56de\u61c9"
                            },
                            { "LOAD_BY_WEBSERV_TEXT", "\u4f9d Web \u4f3a\u670d\u5668\u5206\u985e\u7684\u8ca0\u8f09"
                            },
                            { "ALL_CHARTS_TEXT", "\u6240\u6709\u5716\u8868"
                            },
                            { "AVERAGE_TEXT", "\u5e73\u5747\u56de\u61c9\u6642\u9593 (\u79d2)"
                            },
                            { "HITS_TEXT", "\u62bd\u6a23"
                            },
                            { "MIN_SEC_TEXT", "\u6700\u5c0f\u56de\u61c9\u6642\u9593 (\u79d2)"
                            },
                            { "MAX_SEC_TEXT", "\u6700\u5927\u56de\u61c9\u6642\u9593 (\u79d2)"
                            },
                            { "AVG_SERVER_TIME", "\u5e73\u5747\u4f3a\u670d\u5668\u6642\u9593 (\u79d2)"
                            },
                            { "SERVER_TIME", "\u4f3a\u670d\u5668\u6642\u9593 (\u79d2)"
                            },
                            { "SLOWEST_SERVER_TIME", "\u6700\u6162\u7684\u5e73\u5747\u4f3a\u670d\u5668\u6642\u9593"
                            },
                            { "RELATIVE_URL", "\u76f8\u5c0d URL"
                            },
                            { "NO_WATCHLIST_URLS", "\u76e3\u770b\u6e05\u55ae\u4e2d\u6c92\u6709 URL"
                            },
                            { "STDDEV_SERVER_TIME", "\u4f3a\u670d\u5668\u6642\u9593\u6a19\u6e96\u5dee (\u79d2)"
                            },
                            { "MAX_SERVER_TIME", "\u4f3a\u670d\u5668\u6642\u9593\u4e0a\u9650 (\u79d2)"
                            },
                            { "AVERAGE_RESPONSE_TEXT", "\u5e73\u5747\u56de\u61c9\u6642\u9593 (\u79d2)"
                            },
                            { "MAX_RESPONSE_TEXT", "\u56de\u61c9\u6642\u9593\u4e0a\u9650 (\u79d2)"
                            },
                            { "STD_DEV_RESP_TXT", "\u6a19\u6e96\u5dee (\u79d2)"
                            },
                            { "AVG_SERVER_RESP_TEXT", "\u5e73\u5747\u4f3a\u670d\u5668\u6642\u9593 (\u79d2)"
                            },
                            { "MAX_SERVER_RESP_TEXT", "\u4f3a\u670d\u5668\u6642\u9593\u4e0a\u9650 (\u79d2)"
                            },
                            { "STDDEV_SERVER_RESP_TEXT", "\u4f3a\u670d\u5668\u6642\u9593\u6a19\u6e96\u5dee (\u79d2)"
                            },
                            { "RESPONSE_TIME", "\u56de\u61c9\u6642\u9593"
                            },
                            { "SERVER_TIME_HDR", "\u4f3a\u670d\u5668\u6642\u9593"
                            },
                            { "AVG", "\u5e73\u5747 (\u79d2)"
                            },
                            { "MAX", "\u4e0a\u9650 (\u79d2)"
                            },
                            { "STD_DEV", "\u6a19\u6e96\u5dee (\u79d2)"
                            },
                            { "NO_REPORT_TXT", "(\u5c1a\u672a\u57f7\u884c\u4efb\u4f55\u5831\u8868.)"
                            }
                        };
}
