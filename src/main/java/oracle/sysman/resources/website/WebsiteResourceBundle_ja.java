package oracle.sysman.resources.website;

import java.util.ListResourceBundle;

/**
 *
 * This ResourceBundle class is for Japanese Language
 *
*/

public class WebsiteResourceBundle_ja extends ListResourceBundle implements WebsiteResourceBundleID
{
  //////////////////////////////////////////////////////////////
  //
  //  public methods for this class
  //
  //////////////////////////////////////////////////////////////
  public Object[][] getContents()
  {
    // ListResourceBundle calls this when the bundle first needs its strings, and turns each {key,
    // value} pair into a lookup entry, so every row must hold exactly two elements with a String
    // key taken from WebsiteResourceBundleID. A key with no row here is looked up in the parent
    // bundle for the more general locale, so a missing Japanese entry falls back rather than
    // failing. This returns the static array itself, not a copy, so every instance of this bundle
    // shares the same rows. Values containing {0} are patterns, meant to be filled in with
    // MessageFormat, and some values end in ": " or a space because other text is appended after
    // them.
    return contents;
  }


  //////////////////////////////////////////////////////////////
  //
  // defining the string constants
  //
  //////////////////////////////////////////////////////////////
  static final Object[][] contents =
  {
    //////////////////////////////////////////////////////////////
    //
    //  ----- text for the wizard pages
    //
    //////////////////////////////////////////////////////////////

    { TXN_WIZ_GEN_PROPS_PAGE,           "\u4e00\u822c" },  // "General"
    { TXN_WIZ_RECORD_PAGE,              "\u8a18\u9332" },  // "Record"
    { TXN_WIZ_REC_RES_PAGE,             "\u8a18\u9332\u7d50\u679c" },  // "Record Result"
    { TXN_WIZ_DEF_COLL_PAGE,            "\u8a2d\u5b9a" },  // "Settings"
    { TXN_WIZ_SUMMARY_PAGE,             "\u30b5\u30de\u30ea\u30fc" }, // "Summary"

    { CANCEL_TEXT,                      "\u53d6\u6d88"}, // "Cancel"
    { FINISH_TEXT,                      "\u7d42\u4e86"}, // "Finish"

    //////////////////////////////////////////////////////////////
    //
    //  ----- Some Headers
    //
    //////////////////////////////////////////////////////////////

    // txn wizard header
    { EDIT_TRANSACTION_HEADER,          "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u7de8\u96c6" },  // "Edit Transaction"
    { CREATE_TRANSACTION_HEADER,        "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u4f5c\u6210" },  // "Create Transaction"

    { EM_TITLE,                         "Oracle Enterprise Manager" },
    { ERROR_TEXT,                       "\u30a8\u30e9\u30fc"},  // "Error"

    //////////////////////////////////////////////////////////////
    //
    //  ----- labels on the wizard pages
    //
    //////////////////////////////////////////////////////////////

    // general page labels
    { TXN_WIZ_NAME_LABEL,               "\u540d\u524d" },  // "Name"
    { TXN_WIZ_DESC_LABEL,               "\u8aac\u660e" },  // "Description"
    { TXN_WIZ_REP_LABEL,                "\u53ef\u7528\u6027\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3" },  // "Availability Transaction"

    // titles for the table column for the result page
    { TXN_RES_URL_COL,                  "URL" },  //URL

    // default collection settings labels
    { TXN_WIZ_COLL_SETTING_LABEL,       "\u53ce\u96c6\u306e\u8a2d\u5b9a" },  // "Collection Settings"
    { TXN_WIZ_DEF_INTERVAL_LABEL,       "\u9593\u9694(\u5206)" },  // "Interval (minutes)"
    { TXN_WIZ_DEF_WARN_THRESH_LABEL,    "\u8b66\u544a\u306e\u3057\u304d\u3044\u5024(\u79d2)" },  // "Warning Threshold (seconds)"
    { TXN_WIZ_DEF_CRIT_THRESH_LABEL,    "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u306e\u3057\u304d\u3044\u5024(\u79d2)" },  // "Critical Threshold (seconds)"

    // advanced collection settings labels
    { TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL,"\u5e73\u5747\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9 - \u8b66\u544a\u306e\u3057\u304d\u3044\u5024(\u79d2)" },  // "Average Page Response - Warning Threshold (seconds)"
    { TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL,"\u5e73\u5747\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9 - \u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u306e\u3057\u304d\u3044\u5024(\u79d2)" },  // "Average Page Response - Critical Threshold (seconds)"
    { TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL,"\u6700\u5927\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9 - \u8b66\u544a\u306e\u3057\u304d\u3044\u5024(\u79d2)" },  // "Maximum Page Response - Warning Threshold (seconds)"
    { TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL,"\u6700\u5927\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9 - \u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u306e\u3057\u304d\u3044\u5024(\u79d2)" },  // "Maximum Page Response - Critical Threshold (seconds)"
      { TXN_WIZ_FAILURE_STRING_LABEL,      "\u691c\u8a3c\u6587\u5b57\u5217" },  // "Verification String"

    { TXN_WIZ_AVG_THRESH_HEADER,        "\u5e73\u5747\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9" },  // "Average Page Response"
    { TXN_WIZ_MAX_THRESH_HEADER,        "\u6700\u5927\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9" },  // "Maximum Page Response"

    // basic authentication credentials
    { TXN_WIZ_BASIC_AUTH_CREDS_HEADER,  "Basic\u8a8d\u8a3c\u306e\u8cc7\u683c\u8a3c\u660e" },  // "Basic Authentication Credentials"
    { TXN_WIZ_BASIC_AUTH_REALM_LABEL,   "\u30ec\u30eb\u30e0" },  // "Realm"
    { TXN_WIZ_BASIC_AUTH_USER_LABEL,    "\u30e6\u30fc\u30b6\u30fc\u540d" },  // "User"
    { TXN_WIZ_BASIC_AUTH_PASSWD_LABEL,  "\u30d1\u30b9\u30ef\u30fc\u30c9" },  // "Password"

    // summary labels
    { TXN_SUMMARY_PROPERTY_COL,         "\u30d7\u30ed\u30d1\u30c6\u30a3" },  // "Property"
    { TXN_SUMMARY_VALUE_COL,            "\u5024" }, // "Value"

    //////////////////////////////////////////////////////////////
    //
    //  ----- general labels
    //
    //////////////////////////////////////////////////////////////

    { YES,                              "\u306f\u3044"},
    { NO,                               "\u3044\u3044\u3048"},

    { NAME_COL,                         "\u540d\u524d"},
    { COLUMN_NAME_COL,                  "\u5217\u540d"},

    {WARNING_THRESH_NAME_COL,    "\u8b66\u544a\u306e\u3057\u304d\u3044\u5024(\u79d2)"},
    {CRITICAL_THRESH_NAME_COL,   "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u306e\u3057\u304d\u3044\u5024(\u79d2)"},
    {COLL_INTERVAL_COL,          "\u53ce\u96c6\u9593\u9694(\u5206)"},

    //////////////////////////////////////////////////////////////
    //
    //  ----- UI labels
    //
    //////////////////////////////////////////////////////////////

    // TITLES
    { TXN_RECORDER_TITLE,               "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30ec\u30b3\u30fc\u30c0" }, // "Transaction Recorder"
    { TXN_VIEW_PAGE_HEADER,             "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u8a73\u7d30" },    // "Transaction Details"

    // TABLE TEXT AND TOOL TIP
    { MONITORING_STATE,                 "\u76e3\u8996" },  // "Running"
    { NOT_MONITORING_STATE,             "\u672a\u76e3\u8996" },  // "Paused"
    { STOPPING_STATE,                   "\u505c\u6b62\u4fdd\u7559\u4e2d" },  // "Stopping"
    { DELETING_STATE,                   "\u524a\u9664\u4fdd\u7559\u4e2d" },  // "Deleting"

    // TABLE TEXT AND TOOL TIP
    { MNG_TRANS_NAME,                   "\u540d\u524d" },  // "Name"
    { MNG_TRANS_DESCRIPTION,            "\u8aac\u660e" },  // "Description"
    { MNG_TRANS_MONITORED,              "\u7ba1\u7406\u5bfe\u8c61" },  // "Monitored"
    { MNG_TRANS_STATUS,                 "\u30b9\u30c6\u30fc\u30bf\u30b9" },  // "Status"
    { TRANSACTION_STATUS,               "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30b9\u30c6\u30fc\u30bf\u30b9" },  // "Transaction Status"
    { MNG_TRANS_REPRESENTATIVE,         "\u4ee3\u7406" },  // "Representative"
    { MNG_TRANS_SYNC_STATE,             "\u540c\u671f\u3057\u3066\u3044\u308b" },  // "Synchronized"
    { MNG_TRANS_CREATE,                 "\u4f5c\u6210" },  // "Create"
    { MNG_TRANS_EDIT,                   "\u7de8\u96c6" },  // "Edit"
    { MNG_TRANS_VIEW,                   "\u8868\u793a" },  // "View"
    { MNG_TRANS_REMOVE,                 "\u524a\u9664" },  // "Remove"
    { MNG_TRANS_START_MNTR,             "\u958b\u59cb" },  // "Start"
    { MNG_TRANS_STOP_MNTR,              "\u505c\u6b62" },  // "Stop"
    { PLAY_TXT,                         "\u518d\u751f" },  // "Play"
    { PLAY_WITH_TRC_TXT,                "\u30c8\u30ec\u30fc\u30b9\u306b\u3088\u308b\u518d\u751f" },    // "Replay with Trace"

    { MANAGE_TXN_TEXT,                  "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u7ba1\u7406" },    // "Manage Transactions"

    { MNG_TRANS_SYNC,                   "\u540c\u671f" },  // "Sync"
    { MNG_TRANS_SET_REP,                "\u53ef\u7528\u6027\u3068\u3057\u3066\u8a2d\u5b9a" },  // "Set Availability"

    { ALL_TXN_PERF_DET_TEXT,            "\u3059\u3079\u3066\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3" },    // "All Transactions"
    { REP_TXN_PERF_HEADER,              "\u4ee3\u7406\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3" },    // "Representative Transaction"

    { RETURN_TO_MANAGE_TXN_TEXT,        "\u300c\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u7ba1\u7406\u300d\u306b\u623b\u3063\u3066\u304f\u3060\u3055\u3044" },  // "Return to "Manage Transactions" Page"

    { START_MONITORING_TRANSACTION,     "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u76e3\u8996\u3092\u958b\u59cb" },  // "Start Monitoring Transaction"
    { STOP_MONITORING_TRANSACTION,      "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u76e3\u8996\u3092\u505c\u6b62" },  // "Stop Monitoring Transaction"
    { DELETE_TRANSACTION,               "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u524a\u9664" },  // "Delete Transaction"
    { SYNCHRONIZE_TRANSACTION,          "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u540c\u671f\u5316" },  // "Synchronize Transaction"
    { MNG_TRANS_PERFORMANCE,            "\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9" },  // "Performance"

    { VIEW_TRANSACTION,                 "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u8868\u793a" },  // "View Transaction"
    { AVG_RESPONSE_TIME,                "\u5e73\u5747\u30da\u30fc\u30b8\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9(\u30df\u30ea\u79d2)" },  // "Avg. Page Response (ms)"
    { MAX_RESPONSE_TIME,                "\u6700\u3082\u9045\u3044\u30da\u30fc\u30b8(\u30df\u30ea\u79d2)" },  // "Slowest Page (ms)"
    { TOTAL_RESPONSE_TIME,              "\u5408\u8a08\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9(\u30df\u30ea\u79d2)" },  // "Total Transaction Response (ms)"
    { PERFORMANCE_HEADER,               "\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9" },   // "Performance"
    { BEACONS_HEADER,                   "\u30d3\u30fc\u30b3\u30f3" },  // "Beacons"
    { LOCAL_HEADER,                     "\u30ed\u30fc\u30ab\u30eb" },   // "Local"
    { END_USER_HEADER,                  "\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593" },   // "End User Response Time"
    { METRICS_HEADER,                   "\u30c9\u30ea\u30eb\u30c0\u30a6\u30f3" },   // "Drilldown"
    { AVAIL_TXN_HEADER,                 "\u53ef\u7528\u6027\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9: " },  // "Availability Transaction Response: "

    { NETWORK_LATENCY,                  "\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u5f85\u6a5f\u6642\u9593(\u30df\u30ea\u79d2)" },  // "Network Latency (ms)"
    { NOT_AVAILABLE,                    "N/A" },

    { MNG_TRANS_START_STOP,             "\u958b\u59cb/\u505c\u6b62" },  // "Start/Stop"

    { REP_TXN_RESP_CHART_TITLE,         "\u53ef\u7528\u6027\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9" }, // "Availability Transaction Response"

    //////////////////////////////////////////////////////////////
    //
    //  ----- ERROR MESSAGES
    //
    //////////////////////////////////////////////////////////////

    // display when we see an empty TxnDataObject object
    { TXN_DATA_EMPTY_OBJECT_MSG,       "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30c7\u30fc\u30bf\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u7a7a\u3067\u3059\u3002\u6700\u521d\u304b\u3089\u3084\u308a\u76f4\u3057\u3066\u304f\u3060\u3055\u3044\u3002 " }, // "The transaction data object is empty. Please start over. "

    { TXN_NOT_DEFINED_MSG,              "\u8a18\u9332\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002\u6b21\u306e\u30da\u30fc\u30b8\u306b\u9032\u3080\u524d\u306b\u3001\u300c\u691c\u67fb\u300d\u30dc\u30bf\u30f3\u3092\u4f7f\u7528\u3057\u3066\u8a18\u9332\u304c\u6b63\u5e38\u306b\u51e6\u7406\u3055\u308c\u305f\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u518d\u8a66\u884c\u3059\u308b\u306b\u306f\u300c\u958b\u59cb\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3057\u307e\u3059\u3002" },    // "Recording failed. Use the Verify button to check the recording before continuing. Press Start to try again."

    { TXN_EMPTY_COLLECTION_PARAMS_MSG,  "\u30c7\u30d5\u30a9\u30eb\u30c8\u53ce\u96c6\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u5b9a\u7fa9\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },    // "Default collection parameters must be defined."
    { WARN_THRESHOLD_EMPTY,             "\u8b66\u544a\u306e\u3057\u304d\u3044\u5024\u306f\u7a7a\u306b\u3067\u304d\u307e\u305b\u3093\u3002" },    // "Warning Threshold cannot be blank."
    { CRIT_THRESHOLD_EMPTY,             "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u306e\u3057\u304d\u3044\u5024\u306f\u7a7a\u306b\u3067\u304d\u307e\u305b\u3093\u3002" },    // "Critical Threshold cannot be blank."
    { INVALID_WARN_THRESHOLD_VALUE_MSG, "\u8b66\u544a\u306e\u3057\u304d\u3044\u5024\u304c\u7121\u52b9\u3067\u3059\u3002" },    // "Invalid Warning Threshold value."
    { INVALID_CRIT_THRESHOLD_VALUE_MSG, "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u306e\u3057\u304d\u3044\u5024\u304c\u7121\u52b9\u3067\u3059\u3002" },    // "This Critical Threshold value is invalid."
    { THRESHOLD_GREATER_THAN_ZERO_MSG,  "\u3057\u304d\u3044\u5024\u306f0(\u30bc\u30ed)\u3088\u308a\u5927\u304d\u3044\u5024\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },    // "Thresholds must be greater than 0."
    { WARN_LESS_THAN_CRIT_MSG,          "\u8b66\u544a\u306e\u3057\u304d\u3044\u5024\u306f\u3001 \u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u306e\u3057\u304d\u3044\u5024\u3088\u308a\u5c0f\u3055\u3044\u5024\u3067\u3042\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" },    // "The Warning threshold must be less than the Critical threshold."
    { POSITIVE_THRESHOLD_VALUES,        "\u3057\u304d\u3044\u5024\u306f0(\u30bc\u30ed)\u3088\u308a\u5c0f\u3055\u3044\u5024\u306b\u3067\u304d\u307e\u305b\u3093\u3002" },    // "Thresholds cannot be less than 0."
    { INVALID_THRESHOLD_VALUES,         "\u3057\u304d\u3044\u5024\u304c\u7121\u52b9\u3067\u3059\u3002" },    // " Invalid Threshold value."
    { COLL_INTERVAL_VALUE_EMPTY,        "\u53ce\u96c6\u9593\u9694\u306f\u7a7a\u306b\u3067\u304d\u307e\u305b\u3093\u3002" },    // "Collection Interval must not be blank."
    { INVALID_COLL_INTERVAL_VALUE_MSG,  "\u53ce\u96c6\u9593\u9694\u306e\u5024\u304c\u7121\u52b9\u3067\u3059\u3002" },    // " Invalid Collection Interval value. "
    { TXN_NAME_EMPTY_MSG,               "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u540d\u304c\u7a7a\u3067\u3059\u3002" },    // "The Transaction name is empty."

    { TXN_WIZ_INIT_ERROR_MSG,           "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u306e\u521d\u671f\u5316\u30a8\u30e9\u30fc\u3067\u3059\u3002\u4f5c\u6210/\u7de8\u96c6\u30a6\u30a3\u30b6\u30fc\u30c9\u3092\u518d\u5ea6\u8d77\u52d5\u3057\u3066\u304f\u3060\u3055\u3044\u3002 " }, // "Transaction Wizard initialization error. Please relaunch Create/Edit Wizard."
    { TXN_WIZ_GEN_PROPS_TIP,            "\u3053\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u4ee3\u7406\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3068\u3057\u3066\u9078\u629e\u3059\u308b\u306b\u306f\u3001 \u300c\u4ee3\u7406\u300d\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002" }, // "To select this transaction as your representative transaction, select Representative."

    { TXN_REC_INVALID_NUM_STEPS,        "\u7121\u52b9\u306a\u5f15\u6570: \u30b9\u30c6\u30c3\u30d7\u6570" }, //"Invalid Argument: Number of Steps"
    { TXN_REC_INVALID_SESSION_ID,       "\u7121\u52b9\u306a\u30bb\u30c3\u30b7\u30e7\u30f3: \u30bb\u30c3\u30b7\u30e7\u30f3ID" },   // "Invalid Session: Session Id"
    { TXN_REC_INVALID_SESS_OBJ,         "\u30bb\u30c3\u30b7\u30e7\u30f3\u5185\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30aa\u30d6\u30b8\u30a7\u30af\u30c8\u304c\u7121\u52b9\u3067\u3059\u3002" }, // "Invalid Transaction Object in Session."
    { TXN_REC_STEP_INVALID_URL,         "URL\u5f15\u6570\u304c\u7a7a\u3067\u3059\u3002\u30b9\u30c6\u30c3\u30d7: " }, // "Empty URL argument. Step: "
    { TXN_REC_STEP_INVALID_REQMODE,     "\u30ea\u30af\u30a8\u30b9\u30c8\u30fb\u30e2\u30fc\u30c9\u5f15\u6570\u304c\u7a7a\u3067\u3059\u3002\u30b9\u30c6\u30c3\u30d7: " }, // "Empty Request Mode argument. Step: "

    {INVALID_THRESHOLD_COMBINATIONS,    "\u3057\u304d\u3044\u5024\u306e\u7d44\u5408\u305b\u304c\u7121\u52b9\u3067\u3059: \u7279\u5b9a\u306e\u30e1\u30c8\u30ea\u30c3\u30af\u306b\u306f\u3001 \u4e21\u65b9\u306e\u3057\u304d\u3044\u5024\u3092\u6307\u5b9a\u3059\u308b\u304b\u3001 \u307e\u305f\u306f\u3044\u305a\u308c\u306e\u3057\u304d\u3044\u5024\u3082\u6307\u5b9a\u3057\u306a\u3044\u3067\u304f\u3060\u3055\u3044\u3002"},

    { TXN_WIZ_FAILURE_STR_TIP,          "\u691c\u8a3c\u6587\u5b57\u5217\u306f\u3001\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u5404\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u691c\u8a3c\u3059\u308b\u305f\u3081\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002\u751f\u6210\u3055\u308c\u305f\u0048TML\u30da\u30fc\u30b8\u5185\u306b\u3053\u306e\u6587\u5b57\u5217\u304c\u5b58\u5728\u3059\u308b\u5834\u5408\u3001\u30ea\u30af\u30a8\u30b9\u30c8\u306f\u969c\u5bb3\u3068\u307f\u306a\u3055\u308c\u307e\u3059\u3002" },    // "The verification string checks each request; a request fails if the string appears in the generated HTML page."

    // display when there is no data
    { TXN_INSUFFICIENT_DATA_MSG,        "\u30c7\u30fc\u30bf\u306e\u4e0d\u8db3: \u30bf\u30fc\u30b2\u30c3\u30c8\u540d\u3001 \u30bf\u30a4\u30d7\u307e\u305f\u306fID\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" },
    { INVALID_DB_CONNECTION_MSG,        "\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u63a5\u7d9a\u304c\u7121\u52b9\u3067\u3059\u3002"},    // "Invalid database connection"
    { ORACLE_ERROR_MSG,                 "Oracle\u30a8\u30e9\u30fc:"},    // "Oracle Error:"
    { INVALID_PARAMS_MSG,               "\u7121\u52b9\u306a\u30d1\u30e9\u30e1\u30fc\u30bf:"},   // "Invalid parameters:"
    { DUPLICATE_TXN_MSG,                "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u540d\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002\u5225\u306e\u540d\u524d\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},   // "This transaction name already exists. Choose another name."
    { TARGET_NOT_FOUND_MSG,             "\u30bf\u30fc\u30b2\u30c3\u30c8ID\u304c\u7121\u52b9\u3067\u3059\u3002"},   // "Invalid Target Id."
    { TXN_NOT_FOUND_MSG,                "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u304c\u5b58\u5728\u3057\u307e\u305b\u3093\u3002"},    // "This Transaction does not exist."
    { INVALID_URL_RECORDER_MSG,         "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30ec\u30b3\u30fc\u30c0\u30fb\u30c7\u30fc\u30bf\u306eURL\u304c\u7121\u52b9\u3067\u3059"},   // "Invalid URL received from transaction recorder data"
    { INVALID_TXN_ID_MSG,               "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3ID\u304c\u7121\u52b9\u3067\u3059\u3002"},   // "Invalid Transaction ID."
    { TXN_RETRIEVE_MSG,                 "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u8a73\u7d30\u3092\u53d6\u5f97\u3067\u304d\u307e\u305b\u3093\u3002"},    // "Unable to retrieve Transaction Details."
    { TXN_NOT_SELECTED_MSG,             "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306b\u5bfe\u3057\u3066\u51e6\u7406\u3092\u5b9f\u884c\u3059\u308b\u306b\u306f\u3001\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"}, // "You must select at least one Transaction."
    { TARGET_IN_USE_MSG,                "\u64cd\u4f5c\u3092\u5b9f\u884c\u3067\u304d\u307e\u305b\u3093\u3002\u3053\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u4f7f\u7528\u4e2d\u3067\u3059\u3002"},    // "The operation cannot be performed. This target is in use."
    { INVALID_BEACON_DATA_MSG,          "\u30d3\u30fc\u30b3\u30f3\u30fb\u30c7\u30fc\u30bf\u304c\u7121\u52b9\u3067\u3059\u3002\u53ce\u96c6\u3092\u30d3\u30fc\u30b3\u30f3\u306b\u9001\u4fe1\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { INVALID_TXN_DATA_MSG,             "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30c7\u30fc\u30bf\u304c\u7121\u52b9\u3067\u3059\u3002\u53ce\u96c6\u3092\u30d3\u30fc\u30b3\u30f3\u306b\u9001\u4fe1\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { INVALID_COLL_ITEM_MSG,            "\u53ce\u96c6\u9805\u76ee\u304c\u7121\u52b9\u3067\u3059\u3002\u53ce\u96c6\u3092\u30d3\u30fc\u30b3\u30f3\u306b\u9001\u4fe1\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { INVALID_TARGET_MSG,               "\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u7121\u52b9\u3067\u3059\u3002\u53ce\u96c6\u3092\u30d3\u30fc\u30b3\u30f3\u306b\u9001\u4fe1\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { UNKNOWN_ERROR_MSG,                "\u4e0d\u660e\u306a\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u53ce\u96c6\u3092\u30d3\u30fc\u30b3\u30f3\u306b\u9001\u4fe1\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"},
    { BCN_NOT_FOUND_MSG,                "\u30d3\u30fc\u30b3\u30f3\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"},    // "Beacon not found"
    { REP_TXN_ERR_MSG,                  "\u4ee3\u7406\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306b\u5bfe\u3057\u3066\u3001\u3053\u306e\u51e6\u7406\u306f\u5b9f\u884c\u3067\u304d\u307e\u305b\u3093\u3002"},    // "This action cannot be performed on the representative transaction."
    { TXN_MONITORING_MSG,               "\u9078\u629e\u3057\u305f\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u3059\u3067\u306b\u76e3\u8996\u72b6\u614b\u306b\u3042\u308a\u307e\u3059\u3002"},    // "Selected transactions are already in Running state."
    { TXN_NOT_MONITORING_MSG,           "\u9078\u629e\u3057\u305f\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u76e3\u8996\u72b6\u614b\u306b\u3042\u308a\u307e\u305b\u3093\u3002"},    // "Selected transactions are not in Running state."
    { TXN_DELETING_MSG,                 "\u9078\u629e\u3057\u305f\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u524a\u9664\u4e2d\u3067\u3059\u3002"},    // "Selected transactions is being deleted."
    { INVALID_METRIC_MSG,               "\u3057\u304d\u3044\u5024\u304c\u7121\u52b9\u306a\u30e1\u30c8\u30ea\u30c3\u30af\u306b\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u307e\u3059"},    // "Threshold set on an invalid metric"
    { TXN_OUTOF_SYNC_MSG,               "\u9078\u629e\u3057\u305f\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u540c\u671f\u3057\u3066\u3044\u307e\u305b\u3093\u3002"},    // "Selected transaction is out of sync."
    { INVALID_TARGET_TYPE_MSG,          "\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30bf\u30a4\u30d7\u304c\u7121\u52b9\u3067\u3059\u3002"},    // "Invalid target type."

    { PUSH_RES_ALT_TEXT_MSG,            "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u304c\u30d3\u30fc\u30b3\u30f3\u306b\u9001\u4fe1\u3055\u308c\u3066\u3044\u307e\u305b\u3093"},    // "Transaction not pushed to beacon"

    { ALL_TXN_AVAIL_TIP,                "\u592a\u5b57\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u53ef\u7528\u6027\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3067\u3059\u3002" },    // "Bold transactions are Availability Transactions."

    { TXN_WIZ_REC_TXN_URL_TEXT,        "\u8a18\u9332\u306e\u958b\u59cb" },  // "Start Recording"

    //////////////////////////////////////////////////////////////
    //
    //  availability definition labels
    //
    //////////////////////////////////////////////////////////////
    { DEFINE_AVAILABILITY,                 "\u53ef\u7528\u6027\u306e\u5b9a\u7fa9"},    // "Define Availability"
    { DEFINE_AVAILABILITY_INFORMATIVE_TEXT,  "\u3053\u306eWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u53ef\u7528\u6027\u3092\u5b9a\u7fa9\u3059\u308b\u305f\u3081\u306b\u4f7f\u7528\u3059\u308b\u30d3\u30fc\u30b3\u30f3\u3092\u9078\u629e\u3057\u307e\u3059\u3002"},    // "Select the beacon that will be used to define the availability for this Web application."
    { DEFINE_TXN_AVAIL_INFORMATIVE_TEXT,  "\u3053\u306eWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u53ef\u7528\u6027\u3092\u5b9a\u7fa9\u3059\u308b\u305f\u3081\u306b\u4f7f\u7528\u3059\u308b\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u9078\u629e\u3057\u307e\u3059\u3002"},    // "Select the Transactions that will be used to define the availability for this Web application."
    { DEFINE_AVAILABILITY_SUCCESSFULL,  "\u53ef\u7528\u6027\u306f\u6b63\u5e38\u306b\u5b9a\u7fa9\u3055\u308c\u307e\u3057\u305f"},    // "Availability has been successfully defined."
    { DEFINE_AVAILABILITY_RESULTS,         "\u53ef\u7528\u6027\u306e\u5b9a\u7fa9\u7d50\u679c"},    // "Define Availability Results"
    { SELECT_ONE_BEACON,                "1\u3064\u4ee5\u4e0a\u306e\u30d3\u30fc\u30b3\u30f3\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002"},    // "Select at least one beacon."
    { SELECT,                           "\u9078\u629e"},    // "Select"
    { TARGET,                           "\u30bf\u30fc\u30b2\u30c3\u30c8"},    // "Target"
    { STATE,                            "\u72b6\u614b"},    // "State"
    { SYNC,                             "\u540c\u671f"},    // "Sync"

    { MANAGE_TRANSACTION_SETTINGS, "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u8a2d\u5b9a\u306e\u7ba1\u7406"},    // "Manage Transaction Settings"
    { MANAGE_SETTINGS,                 "\u53ce\u96c6\u306e\u8a2d\u5b9a"},    // "Collection Settings"
    { TRANSACTION_SETTINGS_INFORMATIVE_TEXT,  "\u3053\u3053\u3067\u306f\u3001Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306b\u95a2\u9023\u4ed8\u3051\u3089\u308c\u305f\u4efb\u610f\u306e\u30d3\u30fc\u30b3\u30f3\u7528\u306b\u9078\u629e\u3055\u308c\u305f\u3001\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u3057\u3044\u304d\u5024\u3068\u53ce\u96c6\u9593\u9694\u306e\u8a2d\u5b9a\u3092\u5909\u66f4\u3067\u304d\u307e\u3059\u3002"},    // "Here you can change the Threshold and Collection Interval settings for transactions you selected to associate with any beacon associated with this Web application."
    { OPERATION_FAILED,                "\u64cd\u4f5c\u306b\u5931\u6557\u3057\u307e\u3057\u305f"},    // "Operation Failed"

    { TXN_DATA,                             "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30c7\u30fc\u30bf: "},    // "Transaction Data: "
    { AVAIL_BEACONS,                       "\u53ef\u7528\u6027\u30d3\u30fc\u30b3\u30f3"},    // "Availability Beacons"
    { ALL_BEACONS,                         "\u3059\u3079\u3066\u306e\u30d3\u30fc\u30b3\u30f3"},    // "All Beacons"
    { ALL_TXNS,                            "\u3059\u3079\u3066\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3"},    // "All Transactions"
    { ALL_METRICS,                         "\u3059\u3079\u3066\u306e\u30e1\u30c8\u30ea\u30c3\u30af"},    // "All Metrics"
    { TIME_METRICS,                        "\u6642\u9593\u30e1\u30c8\u30ea\u30c3\u30af"},    // "Time Metrics"
    { P1_HOUR,                             "1\u6642\u9593"},    // "1 Hour"
    { P24_HOURS,                         "24\u6642\u9593"},    // "24 Hours"
    { P7_DAYS,                             "7\u65e5"},    // "7 Days"
    { P31_DAYS,                             "31\u65e5"},    // "31 Days"
    { DATA,                                "\u30c7\u30fc\u30bf"},    // "Data"

    { BCN_DATA,                              "\u30d3\u30fc\u30b3\u30f3\u30fb\u30c7\u30fc\u30bf: "},    // "Beacon Data: "
    { GO,                                   " \u5b9f\u884c "},    // " Go "
    { APPLY,                                " \u9069\u7528 "},    // " Apply "
    { CURRENT_VAL,                          "\u73fe\u5728\u5024"},    // "Current Value"
    { AVERAGE_VAL,                          "\u5e73\u5747\u5024"},    // "Average Value"
    { BEACON_NM,                            "\u30d3\u30fc\u30b3\u30f3\u540d"},    // "Beacon Name"
    { TRANSACTION_NM,                       "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u540d"},    // "Transaction Name"
    { METRIC,                               "\u30e1\u30c8\u30ea\u30c3\u30af"},    // "Metric"
    { PERIOD,                               "\u5468\u671f"},    // "Period"


    //////////////////////////////////////////////////////////////
    //
    //  data zoom labels and ui
    //
    //////////////////////////////////////////////////////////////

    { MAX_VAL_FILTER,                       "\u5909\u66f4\u5f8c"},    // "To"
    { MIN_VAL_FILTER,                       "\u81ea"},    // "From"
    { MAX_DATE_FILTER,                       "\u6700\u5927(\u65e5\u4ed8)"},    // "Max(date)"
    { MIN_DATE_FILTER,                       "\u6700\u5c0f(\u65e5\u4ed8)"},    // "Min(date)"
    { LOCAL_INST,                               "\u30ed\u30fc\u30ab\u30eb"},    // "Local"
    { ZOOM_HEADER,                        "\u30c7\u30fc\u30bf\u30fb\u30ba\u30fc\u30e0"},    // "Data zoom"
    { DATE_FORMAT_TIP,                      "(mm/dd/yyyy hh:mm:ss)"},    // "(mm/dd/yyyy hh:mm:ss)"
    { USER_ACTION,                         "\u30e6\u30fc\u30b6\u30fc\u51e6\u7406"},    // "User Action"
    { HTTP_302_REDIRECT ,                     "\u30ea\u30c0\u30a4\u30ec\u30af\u30c8"},    // "Redirect"
    { HTTP_META_EQUIV_REDIRECT  ,                   "\u30e1\u30bf\u540c\u7b49\u5316\u306e\u30ea\u30c0\u30a4\u30ec\u30af\u30c8"},    // "Meta Refresh"
    { SCRIPT_REDIRECT  ,                      "\u30b9\u30af\u30ea\u30d7\u30c8\u306e\u30ea\u30c0\u30a4\u30ec\u30af\u30c8"},    // "Script Redirect"
    { ONLOAD_SUBMIT ,                     "\u30aa\u30f3\u30ed\u30fc\u30c9\u767a\u884c"},    // "OnLoad/Submit"
    { DEPENDENT_FRAME  ,                      "\u30d5\u30ec\u30fc\u30e0"},    // "Frame"
    { UNKNOWN_MODE  ,                       "\u4e0d\u660e"},    // "Unknown"
    { REQUEST_MODE  ,                       "\u30ea\u30af\u30a8\u30b9\u30c8\u30fb\u30e2\u30fc\u30c9"},    // "Request Mode"
    { ALL  ,                             "\u3059\u3079\u3066"},    // "All"

    //////////////////////////////////////////////////////////////
    //
    //  playback page  labels and ui
    //
    //////////////////////////////////////////////////////////////

    { NAME  ,                             "\u540d\u524d"},    // "Name"
    { TXN_PB_RES_HEADER  ,          "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u518d\u751f\u7d50\u679c"},    // "Transaction Playback Results"
    { TXN_PB_RES_TXN_HEADER ,       "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3: "},    // "Transaction: "
    { TXN_PB_RES_CHART_TITLE ,      "URL\u5225\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593"},     // "Response Time by URL"
    { INVALID_TXN_DATA_PB_MSG ,              "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u30fb\u30c7\u30fc\u30bf\u304c\u7121\u52b9\u3067\u3059\u3002"},        // "Invalid Transaction data."
    { INVALID_PB_PARAMS_MSG ,              "\u30ea\u30af\u30a8\u30b9\u30c8\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf\u304c\u7121\u52b9\u3067\u3059\u3002"},       // "Invalid Request Parameters."
    { PB_RESP_TIME_NOT_AVAIL_MSG ,      "\u7121\u52b9\u306a\u30ea\u30af\u30a8\u30b9\u30c8\u30fb\u30d1\u30e9\u30e1\u30fc\u30bf: \u3044\u305a\u308c\u304b\u306e\u30ea\u30af\u30a8\u30b9\u30c8ID\u306b\u5bfe\u3059\u308b\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u304c\u3042\u308a\u307e\u305b\u3093\u3002"},      // "Invalid Request Parameters: No response times for any Request ID  "

    { AVG  ,                             "\u5e73\u5747"},    // "Avg"


    { ALL_BCN_BY_ALL  ,                 "\u7121\u52b9\u306a\u9078\u629e\u3067\u3059\u3002[\u3059\u3079\u3066\u306e\u30d3\u30fc\u30b3\u30f3x\u3059\u3079\u3066\u306e\u30e1\u30c8\u30ea\u30c3\u30af]\u306e\u9078\u629e\u306f\u8a31\u53ef\u3055\u308c\u307e\u305b\u3093\u3002"},    // "Invalid selection - [All Beacons x All Metrics] Selection is not allowed."
    { ALL_TXN_BY_ALL  ,                 "\u7121\u52b9\u306a\u9078\u629e\u3067\u3059\u3002[\u3059\u3079\u3066x\u3059\u3079\u3066\u306e\u30e1\u30c8\u30ea\u30c3\u30af]\u306e\u9078\u629e\u306f\u8a31\u53ef\u3055\u308c\u307e\u305b\u3093\u3002"},    // "Invalid selection - [All x All Metrics] Selection is not allowed."
    { ALL_BCN_BY_TIME  ,                 "\u7121\u52b9\u306a\u9078\u629e\u3067\u3059\u3002[\u3059\u3079\u3066\u306e\u30d3\u30fc\u30b3\u30f3x\u6642\u9593\u30e1\u30c8\u30ea\u30c3\u30af]\u306e\u9078\u629e\u306f\u8a31\u53ef\u3055\u308c\u307e\u305b\u3093\u3002"},    // "Invalid selection - [All Beacons x Time Metrics] Selection is not allowed."
    { ALL_TXN_BY_TIME  ,                 "\u7121\u52b9\u306a\u9078\u629e\u3067\u3059\u3002[\u3059\u3079\u3066x\u6642\u9593\u30e1\u30c8\u30ea\u30c3\u30af]\u306e\u9078\u629e\u306f\u8a31\u53ef\u3055\u308c\u307e\u305b\u3093\u3002"},    // "Invalid selection - [All x Time Metrics] Selection is not allowed."
    { AVAIL_BY_ALL  ,                 "\u7121\u52b9\u306a\u9078\u629e\u3067\u3059\u3002[\u53ef\u7528\u6027\u30d3\u30fc\u30b3\u30f3x\u3059\u3079\u3066\u306e\u30e1\u30c8\u30ea\u30c3\u30af]\u306e\u9078\u629e\u306f\u8a31\u53ef\u3055\u308c\u307e\u305b\u3093\u3002"},    // "Invalid selection - [Availability Beacons x All Metrics] Selection is not allowed."
    { AVAIL_BY_TIME  ,                 "\u7121\u52b9\u306a\u9078\u629e\u3067\u3059\u3002[\u53ef\u7528\u6027\u30d3\u30fc\u30b3\u30f3x\u6642\u9593\u30e1\u30c8\u30ea\u30c3\u30af]\u306e\u9078\u629e\u306f\u8a31\u53ef\u3055\u308c\u307e\u305b\u3093\u3002"},    // "Invalid selection - [Availability Beacons x Time Metrics] Selection is not allowed."
    { SLOWEST_URLS ,                     "\u6700\u3082\u9045\u3044\u4e0a\u4f4d5\u4f4dURL"},     // "Top 5 slowest URLs"
    { EDIT_WATCHLIST ,           "\u76e3\u8996\u30ea\u30b9\u30c8\u306e\u7de8\u96c6"},     // "Edit Watchlist"
    { AVAIL_BCNS ,           "\u53ef\u7528\u6027\u30d3\u30fc\u30b3\u30f3"},     // "Availability Beacons"
    { AVAIL_TXN ,           "\u53ef\u7528\u6027\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3"},     // "Availability Transaction"
    { SHOW_DETAILS_BY  ,    "\u8a73\u7d30\u306e\u8868\u793a\u57fa\u6e96"},    // "Show details by"

    //////////////////////////////////////////////////////////////
    //
    //  texts for unlocking Website targets
    //
    //////////////////////////////////////////////////////////////

    { TARGET_UNLOCK_HEADER ,            "\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30ed\u30c3\u30af\u89e3\u9664" },    // "Unlock Target"
    { TARGET_UNLOCK_CONF_MSG_HEAD ,     "\u30ed\u30c3\u30af\u89e3\u9664\u306e\u78ba\u8a8d" },    // "Unlock Confirmation"
    { TARGET_UNLOCK_CONF_MSG ,          "\u3053\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u5f37\u5236\u7684\u306a\u30ed\u30c3\u30af\u89e3\u9664\u3092\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002" },    // "Proceed with forceful unlocking of this target?"
    { TARGET_UNLOCK_DISCLAIMER ,        "\u8b66\u544a: \u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u5f37\u5236\u7684\u306b\u30ed\u30c3\u30af\u89e3\u9664\u3059\u308b\u3068\u3001\u597d\u307e\u3057\u304f\u306a\u3044\u7d50\u679c\u306b\u306a\u308b\u5834\u5408\u304c\u3042\u308a\u307e\u3059\u3002\u3053\u306e\u30ea\u30bd\u30fc\u30b9\u3092\u4f7f\u7528\u3059\u308b\u306e\u306f\u3001\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u30ed\u30c3\u30af\u89e3\u9664\u3092\u884c\u3046\u30d7\u30ed\u30bb\u30b9\u304c\u3059\u3067\u306b\u5b9f\u884c\u3055\u308c\u3066\u3044\u306a\u3044\u3053\u3068\u304c\u78ba\u8a8d\u3055\u308c\u305f\u5834\u5408\u306b\u9650\u3089\u308c\u307e\u3059\u3002" },    // "Warning: Forceful unlocking of a target may result in adverse consequences. Usage of this resource is limited to when it is known that a target unlocking process is not currently being performed."
    { TARGET_UNLOCK_SUCCESS ,           "\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u30ed\u30c3\u30af\u89e3\u9664\u3055\u308c\u307e\u3057\u305f\u3002" },    // "Target has been unlocked."

    //////////////////////////////////////////////////////////////
    //
    //  security errors
    //
    //////////////////////////////////////////////////////////////

    // use beacon system privilege
    { USE_BCN_PRIV_REQ_MSG ,            "\u6a29\u9650\u306e\u4e0d\u8db3: \u3053\u306e\u64cd\u4f5c\u3092\u5b9f\u884c\u3059\u308b\u306b\u306f\u3001 \u30d3\u30fc\u30b3\u30f3\u4f7f\u7528\u30b7\u30b9\u30c6\u30e0\u6a29\u9650\u304c\u5fc5\u8981\u3067\u3059" },  // "Insufficient Privileges: The USE BEACON system privilege is required to perform this operation."

    // create target and full member target
    { CRT_TGT_FULL_MEM_TGT_PRIV_MSG ,   "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u4f5c\u6210\u3059\u308b\u306b\u306f\u3001\u30e1\u30f3\u30d0\u30fc\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u306b\u5bfe\u3059\u308bCREATE TARGET\u6a29\u9650\u3068 FULL TARGET\u6a29\u9650\u304c\u5fc5\u8981\u3067\u3059\u3002" },  // "To create Website Targets, the CREATE TARGET and FULL TARGET privileges are required on the member targets."

    // operator target
    { OPERATOR_PRIV_REQ_MSG ,           "\u6a29\u9650\u306e\u4e0d\u8db3: \u3053\u306e\u64cd\u4f5c\u3092\u5b9f\u884c\u3059\u308b\u306b\u306f\u3001 \u30aa\u30da\u30ec\u30fc\u30bf\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u6a29\u9650\u304c\u5fc5\u8981\u3067\u3059" },  // "Insufficient Privileges: The OPERATOR TARGET privilege is required."

    // view
    { VIEW_PRIV_REQ_MSG ,            "\u6a29\u9650\u306e\u4e0d\u8db3: \u3053\u306e\u64cd\u4f5c\u3092\u5b9f\u884c\u3059\u308b\u306b\u306f\u3001\u30bf\u30fc\u30b2\u30c3\u30c8\u8868\u793a\u6a29\u9650\u304c\u5fc5\u8981\u3067\u3059" },  // "Insufficient Privileges: The VIEW TARGET privilege is required."

    // FULL TARGET PRIVILEGE REQUIRED
    { FULL_TGT_PRIV_REQ_MSG ,            "\u6a29\u9650\u306e\u4e0d\u8db3: \u3053\u306e\u64cd\u4f5c\u3092\u5b9f\u884c\u3059\u308b\u306b\u306f\u3001FULL TARGET\u6a29\u9650\u304c\u5fc5\u8981\u3067\u3059" },  // "Insufficient Privileges: The FULL TARGET privilege is required."

    // UNKNOWN FUNCTION
    { UNKNOWN_FUNCTION_MSG ,            "\u3053\u306e\u6a5f\u80fd\u306b\u306f\u30e6\u30fc\u30b6\u30fc\u30fb\u30e2\u30c7\u30eb\u3092\u5b9f\u88c5\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002" }, // "This function requires to implement user model."

    // BCN_IN_AVAIL_MSG
    { BCN_IN_AVAIL_MSG ,            "\u30d3\u30fc\u30b3\u30f3\u306f\u3053\u306eWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u53ef\u7528\u6027\u306b\u5c5e\u3057\u3066\u3044\u307e\u3059\u3002\u6700\u521d\u306b\u53ef\u7528\u6027\u304b\u3089\u524a\u9664\u3057\u3066\u304f\u3060\u3055\u3044\u3002" }, // "Beacon is used within the availability of this Web App. Please remove it from availability first."

    // BCN_DELETING_MSG
    { BCN_DELETING_MSG ,            "\u3053\u306e\u30d3\u30fc\u30b3\u30f3\u306f\u524a\u9664\u4e2d\u3067\u3059\u3002" }, // "This Beacon is being deleted."

    // BCN_OUT_OF_SYNC_MSG
    { BCN_OUT_OF_SYNC_MSG ,            "\u540c\u671f\u3057\u3066\u3044\u306a\u3044\u30d3\u30fc\u30b3\u30f3" }, // "Beacon is out of sync."

    // INVALID_REPOS_MSG
    { INVALID_REPOS_MSG ,            "\u30ea\u30dd\u30b8\u30c8\u30ea\u72b6\u614b\u304c\u7121\u52b9\u3067\u3059\u3002" }, // "Repository  state is invalid."

    // INVALID_TXN_MSG
    { INVALID_TXN_MSG ,            "\u7121\u52b9\u306a\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3067\u3059\u3002" }, // "Transaction not valid."

    // INVALID_PING_OP_MSG
    { INVALID_PING_OP_MSG ,            "\u7121\u52b9\u306aping\u64cd\u4f5c\u3067\u3059\u3002 " }, // "Not a valid ping operation. "

    // INVALID_BCN_OP_MSG
    { INVALID_BCN_OP_MSG ,            "\u7121\u52b9\u306a\u30d3\u30fc\u30b3\u30f3\u64cd\u4f5c\u3067\u3059\u3002" }, // "Beacon operation not valid."

    // INTERNAL_ERR
    { INTERNAL_ERR ,            "\u5185\u90e8\u30a8\u30e9\u30fc\u3002" }, // "Internal error. "

    // Transaction Match codes
    { RECORDING_MATCH_NAME,              "\u518d\u751f\u30b9\u30c6\u30fc\u30bf\u30b9\u3067\u3059\u3002" }, // "Playback status."
    { MATCH_FOUND_MSG ,                 "OK"  },
    { NEW_ENTRY_FOUND_MSG ,              "\u3053\u306eURL\u306f\u5143\u306e\u8a18\u9332\u306b\u306f\u5b58\u5728\u3057\u307e\u305b\u3093\u3002" }, // "This URL does not exist in original recording."
    { MISSING_ENTRY_FOUND_MSG ,          "\u518d\u751f\u6642\u306b\u3053\u306eURL\u304c\u518d\u751f\u3055\u308c\u307e\u305b\u3093\u3002" }, // "This URL was not replayed."
    { UNKNOWN_MATCH_CODE ,               "" },
    { TXN_BROWSER_TIP,                   "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u8a18\u9332\u3059\u308b\u306b\u306f\u3001IE 5.0\u4ee5\u964d\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u3092\u4f7f\u7528\u3057\u3066\u304f\u3060\u3055\u3044\u3002 " }, // "For transaction recording, please use IE 5.0+. "

    //Transaction Playback
    { PB_INTERNAL_ERR_MSG ,             "\u5185\u90e8\u30a8\u30e9\u30fc: \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u518d\u751f\u3067\u304d\u307e\u305b\u3093\u3002\u30a8\u30e9\u30fc\u30fb\u30b3\u30fc\u30c9: " }, //  "Internal error: Unable to play back transaction. Error code="
    { PB_ALREADY_RECORDING_MSG,         "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u518d\u751f\u3067\u304d\u307e\u305b\u3093\u3002\u73fe\u5728\u5225\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u8a18\u9332\u4e2d\u3067\u3059\u3002 " }, // "Unable to play back transaction. You are currently recording a different transaction. "
    { PB_ALREADY_PLAYINGBACK_MSG,       "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u518d\u751f\u3067\u304d\u307e\u305b\u3093\u3002\u73fe\u5728\u5225\u306e\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u518d\u751f\u4e2d\u3067\u3059\u3002" }, //"Unable to play back transaction. You are currently playing back a different transaction."
    { PB_UNABLE_TO_PB_COMPLETE_TXN ,    "\u5168\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3092\u518d\u751f\u3067\u304d\u307e\u305b\u3093\u3002\u90e8\u5206\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u518d\u751f\u7d50\u679c\u306f\u6b21\u306e\u3068\u304a\u308a\u3067\u3059\u3002" },//"Unable to play back entire transaction. The following shows results of playing back partial transaction."
    { PB_COLOR_TIP_TEXT ,               "\u8d64\u3067\u793a\u3055\u308c\u305f\u884c\u306f\u3001\u518d\u751f\u3055\u308c\u306a\u304b\u3063\u305f\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u5185\u306eURL\u3092\u793a\u3057\u307e\u3059\u3002\u9752\u3067\u793a\u3055\u308c\u305f\u884c\u306f\u3001\u518d\u751f\u3055\u308c\u307e\u3057\u305f\u304c\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u5185\u3067\u898b\u3064\u304b\u3089\u306a\u304b\u3063\u305fURL\u3092\u793a\u3057\u307e\u3059\u3002" },//"Entries shown in red indicate a URL in the recorded transaction that was not played back. Entries shown in blue indicate a URL that was played back but was not found in the recorded transaction."
    { PB_CHART_TITLE ,                  "URL\u30c1\u30e3\u30fc\u30c8\u5225\u30ec\u30b9\u30dd\u30f3\u30b9" }, //"Response Time by URL Chart"
    { HOMEPAGE_PROP_NOT_FOUND_MSG ,     "\u30db\u30fc\u30e0\u30da\u30fc\u30b8URL\u306eWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\u30bf\u30fc\u30b2\u30c3\u30c8\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002" }, // "No target property found for Web application with homepage URL"

    //Error page title
    { TXN_ERR_TITLE,  "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3"},
    { PRIV_ERR_TITLE,  "\u6a29\u9650\u306e\u4e0d\u8db3"}, //"Insufficient Privileges"

    { AVAIL_TXN_NOT_FOUND_MSG ,                     "\u53ef\u7528\u6027\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u304c\u5b9a\u7fa9\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"} , //"Availability Transactions not defined."

    { VIEW_PRIV_REQ_MSG_2 ,             "\u3053\u306e\u64cd\u4f5c\u3092\u5b9f\u884c\u3059\u308b\u306b\u306f\u3001\u30bf\u30fc\u30b2\u30c3\u30c8\u8868\u793a\u6a29\u9650\u304c\u5fc5\u8981\u3067\u3059" },  // "The VIEW TARGET privilege is required to perform this operation."

    { TARGET_NAME_TYPE_FOUND_MSG,           "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d/\u30bf\u30a4\u30d7\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002\u30bf\u30fc\u30b2\u30c3\u30c8\u304c\u7121\u52b9\u3067\u3059\u3002" }, //"Target Name/Type not found. Invalid target."

    { TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG,  "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d\u306f{0}\u6587\u5b57\u3088\u308a\u9577\u304f\u306a\u308a\u307e\u3059\u3002 " },// "The target name exceeds {0} character limit. "

    { INVALID_TARGET_NAME_MSG,              "\u30bf\u30fc\u30b2\u30c3\u30c8\u540d\u304c\u7121\u52b9\u3067\u3059\u3002\u30bf\u30fc\u30b2\u30c3\u30c8\u540d\u306e\u5148\u982d\u306b\u306f\u30a2\u30eb\u30d5\u30a1\u30d9\u30c3\u30c8\u6587\u5b57\u3092\u4f7f\u7528\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u307e\u305f\u3001\u4f7f\u7528\u3067\u304d\u308b\u306e\u306f\u82f1\u6570\u5b57\u3001\u30b9\u30da\u30fc\u30b9\u3001\u300c-\u300d\u3001\u300c_\u300d\u3001\u300c.\u300d\u307e\u305f\u306f\u300c:\u300d\u306e\u307f\u3067\u3059" },   //" Invalid target name. An alphabet character is required to begin a target name. In addition, only alphanumeric, space, -, _, . or : characters are allowed."

    { WARNING,                              "\u8b66\u544a" }, //Warning

    { TARGET_DELETE_ERROR_MSG,              "\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u30ea\u30dd\u30b8\u30c8\u30ea\u3068\u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u304b\u3089\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3002" }, //"Target could not be deleted from the repository and agent."

    { WEBAPP_DELETE_BCN_CLEANUP_ERR_MSG,    "\u30bf\u30fc\u30b2\u30c3\u30c8\u306b\u95a2\u9023\u4ed8\u3051\u3089\u308c\u305f\u30d3\u30fc\u30b3\u30f3\u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093" }, //"Beacons associated with the target could not be removed"

    { WEBAPP_DELETE_EMDREP_CLEANUP_ERR_MSG, "\u30ea\u30dd\u30b8\u30c8\u30ea\u307e\u305f\u306fEMD(\u3042\u308b\u3044\u306f\u305d\u306e\u4e21\u65b9)\u304b\u3089\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3002 " }, //"Target could not be removed from the repository or EMD (or both). "

    { WEBAPP_DELETE_SUC_MSG,                "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306f\u6b63\u5e38\u306b\u524a\u9664\u3055\u308c\u307e\u3057\u305f\u3002" }, //"Web Application has been successfully deleted"

    { TGT_DELETE_CONF_HEADER,               "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u524a\u9664" },//"Delete Web Application"

    { TGT_DELETE_RESULTS_CONF_HEADER,       "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u524a\u9664\u306e\u7d50\u679c" },//"Delete Web Application Results"

    { WEBSITE_DEL_FAILURE_PROMPT1,          "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8" }, //"Web Application Target"
    { WEBSITE_DEL_FAILURE_PROMPT2,          "\u524a\u9664\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002" }, //"cannot be deleted"

    { WEBSITE_DEL_CONFIRM_PROMPT1,          "\u6b21\u306eWeb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8\u3092\u524a\u9664\u3059\u308b\u3088\u3046\u306b\u9078\u629e\u3057\u307e\u3057\u305f: " }, //"You have selected following Web Application Target(s) to delete:"
    { WEBSITE_DEL_CONFIRM_PROMPT2,          "\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002" },//"Proceed?"

    { WEBSITE_DEL_SUCCESS_TITLE,           "\u6210\u529f" }, //Success

    { AVIAL_DEF_CHANGED,           "\u53ef\u7528\u6027\u5b9a\u7fa9\u306f\u5909\u66f4\u3055\u308c\u307e\u3057\u305f\u3002" }, //"The availability definition has been changed."
    { AVIAL_DEF_CHANGED_TITLE,           "\u53ef\u7528\u6027" }, //Availability

    { END_USER_APP_RESPONSE_TIME,           "\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u30fb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593" }, //End User Application Response Time
    { END_USER_APP_RESPONSE_TIME_DETAILS,    "\u30a8\u30f3\u30c9\u30e6\u30fc\u30b6\u30fc\u30fb\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30ec\u30b9\u30dd\u30f3\u30b9\u6642\u9593\u306e\u8a73\u7d30" }, //End User Application Response Time Details

    { MANAGE_WATCHLIST,            "\u76e3\u8996\u30ea\u30b9\u30c8\u306e\u7ba1\u7406"}, //"Manage Watchlist"
    { WATCHLIST_DETAIL,            "\u76e3\u8996\u30ea\u30b9\u30c8\u306e\u8a73\u7d30"}, //"Watchlist details"

    { MANAGE_REGIONS,            "\u30ea\u30fc\u30b8\u30e7\u30f3\u306e\u7ba1\u7406"}, //"Manage Regions"
    { REGION_DETAIL,            "\u30ea\u30fc\u30b8\u30e7\u30f3\u306e\u8a73\u7d30"}, //"Region details"

    //////////////////////////////////////////////////////////////
    //
    //  details for error message asking users to use IE 5.0 browsers
    //
    //////////////////////////////////////////////////////////////
    { IE_REQ_INFO_TITLE_TEXT, "Microsoft Internet Explorer\u304c\u4e00\u90e8\u306e\u64cd\u4f5c\u306b\u306f\u5fc5\u8981\u3067\u3059" }, // "Microsoft Internet Explorer is required for some operations."
    { IE_REQ_INFO_MAIN_TEXT,   "\u6b21\u306e\u64cd\u4f5c\u3092\u5b9f\u884c\u3059\u308b\u306b\u306f\u3001Microsoft Internet Explorer 5.0\u4ee5\u4e0a\u304c\u5fc5\u8981\u3067\u3059: (1) \u65b0\u898f\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u4f5c\u6210\u3001(2) \u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u518d\u751f\u3001 (3) \u30c8\u30ec\u30fc\u30b9\u3092\u4f34\u3046\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u518d\u751f\u3002\u5bfe\u5fdc\u3059\u308b\u30dc\u30bf\u30f3\u306f\u3053\u306e\u30d6\u30e9\u30a6\u30b6\u3067\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002" },     // "The following operations will require Microsoft Internet Explorer Version 5.0 or later: (1) Creating a new Transaction, (2) Playing back a transaction, (3) Playing back a transaction with Trace. The corresponding buttons are disabled in this browser."

    //////////////////////////////////////////////////////////////
    //
    //  status labels
    //
    //////////////////////////////////////////////////////////////
    { SUCCESSFUL, "\u6210\u529f" }, // "Successful"
    { FAILED,     "\u5931\u6557" }, // "Failed"

    //////////////////////////////////////////////////////////////
    //
    //  player wizard basic auth hdr, help text and field labels
    //
    //////////////////////////////////////////////////////////////
    { TXN_BASIC_AUTH_INFO, "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u3067Basic\u8a8d\u8a3c\u3092\u4f7f\u7528\u3059\u308b\u5834\u5408\u306f\u8cc7\u683c\u8a3c\u660e\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002" }, // "Provide credentials if transaction uses Basic authentication."
    { TXN_BASIC_AUTH_TIP, "\u8cc7\u683c\u8a3c\u660e\u306f\u3001\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u304c\u30d3\u30fc\u30b3\u30f3\u304b\u3089\u518d\u751f\u3055\u308c\u308b\u5834\u5408\u306b\u4f7f\u7528\u3055\u308c\u307e\u3059\u3002\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u304c\u30d6\u30e9\u30a6\u30b6\u304b\u3089\u624b\u52d5\u3067\u518d\u751f\u3055\u308c\u308b\u5834\u5408\u3001\u30e6\u30fc\u30b6\u30fc\u306f\u8cc7\u683c\u8a3c\u660e\u306e\u518d\u5165\u529b\u3092\u6c42\u3081\u3089\u308c\u307e\u3059\u3002" }, // "Credentials are used during playback from a Beacon. When played back manually from a browser, the user is asked to re-enter them."
    //////////////////////////////////////////////////////////////
    // Labels on Transaction Recording page
    //////////////////////////////////////////////////////////////
    { TXN_REC_STEP_1_LABEL, "\u30b9\u30c6\u30c3\u30d71:" },
    { TXN_REC_STEP_2_LABEL, "\u30b9\u30c6\u30c3\u30d72:" },
    { TXN_REC_STEP_3_LABEL, "\u30b9\u30c6\u30c3\u30d73:" },
    { TXN_REC_START_REC_LABEL,  "\u8a18\u9332\u306e\u958b\u59cb" },
    { TXN_REC_STOP_REC_LABEL,  "\u8a18\u9332\u306e\u505c\u6b62" },
    { TXN_REC_VERIFY_REC_LABEL, "\u8a18\u9332\u306e\u691c\u67fb" },
    { TXN_REC_START_REC_BUTTON,  "\u958b\u59cb"},
    { TXN_REC_STOP_REC_BUTTON,  "\u505c\u6b62" },
    { TXN_REC_VERIFY_REC_BUTTON, "\u691c\u67fb" },
    { TXN_REC_INST_TITLE, "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u8a18\u9332" }, // "Recording a transaction"
    { TXN_REC_INST_INTRO, "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u8a18\u9332\u306e\u30b9\u30c6\u30c3\u30d7:" }, // "Steps to record a transaction:"
    { TXN_REC_INST_STEP_1, "\u30b9\u30c6\u30c3\u30d71: \u300c\u958b\u59cb\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3057\u3066\u8a18\u9332\u3092\u958b\u59cb\u3057\u307e\u3059\u3002\u3053\u308c\u306b\u3088\u308a\u3001\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u8a18\u9332\u306b\u4f7f\u7528\u3059\u308b\u8a18\u9332\u7528\u30d6\u30e9\u30a6\u30b6\u30fb\u30a6\u30a3\u30f3\u30c9\u30a6\u304c\u8868\u793a\u3055\u308c\u307e\u3059\u3002\u3053\u306e\u30d6\u30e9\u30a6\u30b6\u30fb\u30a6\u30a3\u30f3\u30c9\u30a6\u3092\u4f7f\u7528\u3057\u3066\u30a2\u30af\u30bb\u30b9\u3057\u305fURL\u306f\u3059\u3079\u3066\u53d6\u5f97\u3055\u308c\u3001\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306b\u8ffd\u52a0\u3055\u308c\u307e\u3059\u3002" },  // "Press Start to begin recording. A recording browser window opens; every URL visited in it is captured and added to the transaction."
    { TXN_REC_INST_STEP_2, "\u30b9\u30c6\u30c3\u30d72: \u300c\u505c\u6b62\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3057\u3066\u8a18\u9332\u3092\u505c\u6b62\u3057\u307e\u3059\u3002\u3053\u308c\u306b\u3088\u308a\u8a18\u9332\u7528\u30d6\u30e9\u30a6\u30b6\u30fb\u30a6\u30a3\u30f3\u30c9\u30a6\u304c\u9589\u3058\u3089\u308c\u3001\u8a18\u9332\u304c\u5b8c\u4e86\u3057\u307e\u3059\u3002" },
    { TXN_REC_INST_STEP_3, "\u30b9\u30c6\u30c3\u30d73: \u300c\u691c\u67fb\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3057\u3001\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u304c\u6b63\u3057\u304f\u8a18\u9332\u3055\u308c\u305f\u304b\u3069\u3046\u304b\u3092\u78ba\u8a8d\u3057\u307e\u3059\u3002\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u304c\u30d6\u30e9\u30a6\u30b6\u30fb\u30a6\u30a3\u30f3\u30c9\u30a6\u3067\u518d\u751f\u3055\u308c\u307e\u3059\u3002\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u304c\u4e0d\u9069\u5207\u306b\u8a18\u9332\u3055\u308c\u3066\u3044\u308b\u5834\u5408\u306f\u3001\u300c\u958b\u59cb\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3057\u3066\u518d\u8a66\u884c\u3057\u307e\u3059\u3002" },  // "If a transaction is not recorded correctly, press the Start button and try again."
    //////////////////////////////////////////////////////////////
    // Alert messages for Transaction recording failured
    //////////////////////////////////////////////////////////////
    { TXN_REC_ALERT_0, "\u4e88\u671f\u3057\u306a\u3044\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u300c\u958b\u59cb\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3057\u3066\u518d\u8a66\u884c\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },  // "An unexpected error occurred. Please press the Start button and try again."
    { TXN_REC_ALERT_1, "\u8a18\u9332\u306f\u3059\u3067\u306b\u958b\u59cb\u3055\u308c\u3066\u3044\u307e\u3059\u3002\u307e\u305a\u300c\u505c\u6b62\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3057\u3066\u7d42\u4e86\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },  // "Recording has already started. Please press the Stop button to end the recording."
    { TXN_REC_ALERT_2, "\u8a18\u9332\u3092\u5b9f\u884c\u4e2d\u3067\u3059\u3002" },  // "The recording session is in progress."
    { TXN_REC_ALERT_3, "\u300c\u958b\u59cb\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3057\u3066\u8a18\u9332\u3092\u958b\u59cb\u3057\u3066\u304f\u3060\u3055\u3044\u3002" }, // "Press the Start Button to begin recording."
    { TXN_REC_ALERT_4, "\u300c\u505c\u6b62\u300d\u30dc\u30bf\u30f3\u3092\u62bc\u3057\u3066\u8a18\u9332\u3092\u7d42\u4e86\u3057\u3066\u304f\u3060\u3055\u3044\u3002" },
    { TXN_REC_ALERT_5, "\u8a18\u9332\u3092\u5b9f\u884c\u4e2d\u3067\u3059\u3002" },
    { TXN_REC_ALERT_6, "\u8a18\u9332\u306f\u6b21\u306e\u30a8\u30e9\u30fc\u3067\u5931\u6557\u3057\u307e\u3057\u305f: " },
    { TXN_REC_ALERT_7, "   \u65b0\u898f\u306e\u8a18\u9332\u3092\u958b\u59cb\u3057\u3066\u3044\u307e\u3059\u3002" },  // "Starting a new recording."
    { TXN_REC_CONFIRM, "\u65e2\u5b58\u306e\u8a18\u9332\u3092\u524a\u9664\u3057\u3066\u65b0\u3057\u3044\u8a18\u9332\u3092\u958b\u59cb\u3057\u307e\u3059\u304b\u3002" }, // "Delete the existing recording and start a new one?"
    { TXN_REC_INVALID_REC, "\u7121\u52b9\u306a\u8a18\u9332\u3067\u3059" },
    { TXN_REC_ERR_1, "\u30ec\u30b3\u30fc\u30c0\u306e\u7121\u52b9\u306a\u30d0\u30fc\u30b8\u30e7\u30f3\u3092\u4f7f\u7528\u3057\u3066\u3044\u307e\u3059" },
    { TXN_REC_ERR_2, "\u30ec\u30b3\u30fc\u30c0\u306f\u30d3\u30b8\u30fc\u3067\u3059\u3002\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u51e6\u7406\u3067\u304d\u307e\u305b\u3093\u3002" },
    { TXN_REC_ERR_3, "\u8a18\u9332\u306f\u5b9f\u884c\u3055\u308c\u3066\u3044\u307e\u305b\u3093" },
    { TXN_REC_ERR_4, "\u8a18\u9332\u306f\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093" },
    { TXN_REC_ERR_5, "\u8a18\u9332\u306f\u6b21\u306e\u30a8\u30e9\u30fc\u3067\u5931\u6557\u3057\u307e\u3057\u305f: \u53d6\u5f97\u3055\u308c\u305fURL\u306f\u3042\u308a\u307e\u305b\u3093" },
    { TXN_REC_ERR_6, "\u8a18\u9332\u306f\u6b21\u306e\u30a8\u30e9\u30fc\u3067\u5931\u6557\u3057\u307e\u3057\u305f: \u6b21\u306eURL\u3092\u51e6\u7406\u4e2d\u306b\u5931\u6557\u3057\u307e\u3057\u305f: " },  // "Recording Failed. The following URLs failed during processing:"
    { TXN_REC_ERR_7, "\u8a18\u9332\u306f\u6b21\u306e\u30a8\u30e9\u30fc\u3067\u5931\u6557\u3057\u307e\u3057\u305f: \u30dd\u30c3\u30d7\u30a2\u30c3\u30d7\u30fb\u30a6\u30a3\u30f3\u30c9\u30a6\u3092\u8a18\u9332\u3067\u304d\u307e\u305b\u3093" },  // "Recording failed: popup windows cannot be recorded"
    { TXN_REC_ERR_UNK_STEP, "<URL\u3092\u5224\u5225\u3067\u304d\u307e\u305b\u3093>" },
    { TXN_REC_ERR_INTERRUPTED, "\u8a18\u9332\u306f\u6b21\u306e\u30a8\u30e9\u30fc\u3067\u5931\u6557\u3057\u307e\u3057\u305f: \u8a18\u9332\u306f\u51e6\u7406\u4e2d\u306b\u5272\u308a\u8fbc\u307e\u308c\u307e\u3057\u305f\u3002\u6b21\u306e\u30da\u30fc\u30b8\u306b\u9032\u3080\u524d\u306b\u3001\u300c\u691c\u67fb\u300d\u30dc\u30bf\u30f3\u3092\u4f7f\u7528\u3057\u3066\u8a18\u9332\u304c\u6b63\u5e38\u306b\u51e6\u7406\u3055\u308c\u305f\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002" }, // "Recording has terminated abnormally. Please use Verify button to verify the recording before continuing on"
    { TXN_REC_ERR_UNK_ERR, "\u8a18\u9332\u306f\u6b21\u306e\u30a8\u30e9\u30fc\u3067\u5931\u6557\u3057\u307e\u3057\u305f: \u30ec\u30b3\u30fc\u30c0\u5185\u90e8\u30a8\u30e9\u30fc" },
    { NOT_MODIFIED, "\u672a\u5909\u66f4" },
    { NO_BCNS_MODIFIED_TEXT, "\u4fee\u6b63\u3055\u308c\u305f\u30d3\u30fc\u30b3\u30f3\u306f\u3042\u308a\u307e\u305b\u3093\u3002"},
    { NO_TRANSACTIONS_TEXT, "\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306f\u3042\u308a\u307e\u305b\u3093" },  //"There are no transactions."
    { NO_DATA_TEXT, "\u30c7\u30fc\u30bf\u306a\u3057" },                    // "No data."
    { NO_COLL_PUSHED, "\u53ce\u96c6\u306f\u3069\u306e\u30d3\u30fc\u30b3\u30f3\u306b\u3082\u30d7\u30c3\u30b7\u30e5\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002" },     //"No collection was pushed to any beacons. "
    { NO_PROPS_TEXT, "\u30d7\u30ed\u30d1\u30c6\u30a3\u304c\u3042\u308a\u307e\u305b\u3093" }, // "Currently there are no properties."
    { NO_REG_TARGETS_TEXT, "\u767b\u9332\u3055\u308c\u305f\u30bf\u30fc\u30b2\u30c3\u30c8\u306f\u3042\u308a\u307e\u305b\u3093" }, // "Currently there are no registered targets."
    { WEBAPP_TGT_HEADER, "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3:  {0}" }, // "Web application: {0}"
    { REMOVE_TXN_WARN_MSG, "{0}\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u524a\u9664\u3092\u9078\u629e\u3057\u307e\u3057\u305f\u3002\u7d9a\u884c\u3057\u307e\u3059\u304b\u3002" }, //You have chosen to remove {0} transactions. Continue?
    { CHANGE_AVAIL_TXN_MSG, "\u53ef\u7528\u6027\u30c8\u30e9\u30f3\u30b6\u30af\u30b7\u30e7\u30f3\u306e\u5909\u66f4" }, // "Change Availability Transactions"

    { BASIC_AUTH_VALID_ERR, "Basic\u8a8d\u8a3c\u306e\u8cc7\u683c\u8a3c\u660e - \u30e6\u30fc\u30b6\u30fc\u540d\u304a\u3088\u3073\u30ec\u30eb\u30e0\u306f\u5fc5\u9808\u3067\u3059\u3002 " }, // "Basic Authentication Credentials - User and Realm are required."

  };
}
