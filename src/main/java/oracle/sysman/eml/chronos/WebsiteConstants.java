/*
 * Holds the shared names for the website monitoring pages: request and session keys, event names,
 * metric column and display names, and numeric error, operation, request-mode and privilege codes.
 * Every field is implicitly public, static and final, and because the interface extends Constants,
 * any class that implements it also sees all of that parent's members without qualification.
 * Several groups reuse the same literal or the same number, so a value alone does not always tell
 * which constant produced it.
 */
package oracle.sysman.eml.chronos;

import oracle.sysman.eml.mntr.Constants;

/*
 * This interface defines Constants related to Chronos Framework
 */

public interface WebsiteConstants extends Constants
{
   /**
    * Each name key has a twin with a Value suffix; the two are different strings, so an entry
    * stored under one cannot be read back through the other.
    */
   public static final String TXN_NAME_KEY                       = "txnName";
   public static final String TXN_NAME_VALUE_KEY                 = "txnNameValue";
   public static final String TXN_DESC_KEY                       = "txnDescription";
   public static final String TXN_DESC_VALUE_KEY                 = "txnDescriptionValue";
   public static final String TXN_IS_REP_KEY                     = "txnIsRepresentative";
   public static final String TXN_IS_REP_VALUE                   = "representative";
   public static final String TXN_INTERVAL_KEY                   = "txnDefInterval";
   public static final String TXN_INTERVAL_VALUE_KEY             = "txnDefIntervalValue";
   /**
    * The average and maximum thresholds each get their own key per level, while
    * TXN_WARN_THRESH_VALUE_KEY and TXN_CRIT_THRESH_VALUE_KEY drop the Avg part, so there is only
    * one value key for warning and one for critical.
    */
   public static final String TXN_AVG_WARN_THRESH_KEY            = "txnAvgDefWarnThreshold";
   public static final String TXN_WARN_THRESH_VALUE_KEY          = "txnDefWarnThresholdValue";
   public static final String TXN_AVG_CRIT_THRESH_KEY            = "txnAvgDefCritThreshold";
   public static final String TXN_CRIT_THRESH_VALUE_KEY          = "txnDefCritThresholdValue";
   public static final String TXN_MAX_WARN_THRESH_KEY            = "txnMaxDefWarnThreshold";
   public static final String TXN_MAX_CRIT_THRESH_KEY            = "txnMaxDefCritThreshold";
   public static final String TXN_FAILURE_STR_KEY                = "txnFailureString";
   /**
    * The three authentication keys are lowercase and carry no txn prefix, unlike the transaction
    * keys above them.
    */
   public static final String TXN_AUTH_REALM_KEY                 = "authrealm";
   public static final String TXN_AUTH_USER_KEY                  = "authuser";
   public static final String TXN_AUTH_PASSWD_KEY                = "authpwd";
   /**
    * EDIT_PAGE_PROPERTY and TXN_EDIT_WIZARD hold the same literal "edit", so a comparison against
    * either matches the same input.
    */
   public static final String EDIT_PAGE_PROPERTY                 = "edit";
   /**
    * These are lowercase strings, which matches what Boolean.toString returns; String.equals is
    * case-sensitive, so "TRUE".equals(TRUE) is false.
    */
   public static final String TRUE                               = "true";
   public static final String FALSE                              = "false";
   public static final String TXN_EDIT_WIZARD                    = "edit";
   public static final String TXN_CREATE_WIZARD                  = "create";
   public static final String METRIC_NAME                        = "http_response";
   public static final String TRANSACTION_DETAILS                = "TxnDetails";
   public static final String FAILURE_STRING                     = "FailureString";
   /**
    * A single character that separates steps; it differs from STEP_PARAM_SEPARATOR, so steps and
    * their parameters can be told apart.
    */
   public static final String STEP_SEPARATOR                     = "#";
   public static final String HIDDEN_INPUT_HINT                  = "hidden_input_hint";
   public static final String HEADERS                            = "headers";
   public static final String POST_DATA                          = "post_data";
   public static final String ANCHOR_HINT                        = "anchor_hint";
   /**
    * In String.split the pipe is a regex metacharacter, and an unquoted "|" matches the empty
    * string, so this value must be quoted with Pattern.quote or escaped before splitting on it.
    */
   public static final String STEP_PARAM_SEPARATOR               = "|";
   /**
    * Pairs with STEP_PARAM_SEPARATOR: for example, "url=a|http_method=GET" splits on the pipe into
    * two pairs and then on this sign into key and value.
    */
   public static final String EQUAL_SIGN                         = "=";
   public static final String TARGET_FRAME                       = "target_frame";
   public static final String METHOD                             = "http_method";
   public static final String URL_NAME                           = "url";
   public static final String BEACONNAME                         = "BeaconName";
   public static final String TXNNAME                            = "TxnName";
   /**
    * Same literal as MET_HTTP_AVG_RESP_TM, and MAXIMUM_RESPONSE_TIME likewise equals
    * MET_HTTP_MAX_RESP_TM, so both names reach the same column.
    */
   public static final String AVERAGE_RESPONSE_TIME              = "avg_response_time";
   public static final String MAXIMUM_RESPONSE_TIME              = "max_response_time";
   public static final String STATUS                             = "status";
   /**
    * Equal to MET_HTTP_STATUS_DESC.
    */
   public static final String STATUS_DESC                        = "status_description";
   public static final String CONNECT_TIME                       = "connect_time";
   public static final String FIRST_BYTE_TIME                    = "first_byte_time";
   public static final String TRANSFER_RATE                      = "rate";
   public static final String REQUEST_MODE                       = "req_mode";
   public static final String PING_AVG                           = "avg";
   public static final String HOST_STATUS                        = "host_status";
   public static final String DROP_RATE                          = "drop_rate";
   public static final String NUMBER_OF_HOPS                     = "number_of_hops";
   public static final String LAST_HOST                          = "last_host";
   /**
    * Two-letter uppercase comparison codes, matched exactly.
    */
   public static final String GREATER_THAN                       = "GT";
   public static final String EQUAL_TO                           = "EQ";
   /**
    * A single space character, not an empty value; a char constant cannot be empty.
    */
   public static final char   EMPTY_CHAR                         = ' ';
   /**
    * Same literal "-" as DASH, so the two cannot be told apart once stored.
    */
   public static final String NOT_PROXY                          = "-";
   public static final String GO                                 = "go";
   public static final String MANAGE_SETTINGS                    = "manageSettings";
   /**
    * Short parameter names; each has a longer counterpart elsewhere here, e.g. TXN_NM "txnNm"
    * beside TXNNAME "TxnName", and they are distinct strings.
    */
   public static final String TXN_ID                             = "txnId";
   public static final String BCN_ID                             = "bcnId";
   public static final String MET_NM                             = "metNm";
   public static final String TXN_NM                             = "txnNm";
   public static final String BCN_NM                             = "bcnNm";
   public static final String MET_COL                            = "metCol";
   public static final String PERIOD                             = "period";
   public static final String MAX_FILTER                         = "maxFilter";
   public static final String MIN_FILTER                         = "minFilter";
   public static final String MAX_DATE_FILTER                    = "maxDateFilter";
   public static final String MIN_DATE_FILTER                    = "minDateFilter";
   public static final String BCN                                = "bcn";
   public static final String TXN                                = "txn";
   public static final String MET                                = "met";
   public static final String AVL                                = "avl";
   /**
    * Four period values that are lowercase strings, separate from the PERIOD key under which such
    * a value would be looked up.
    */
   public static final String P1H                                = "p1h";
   public static final String P24H                               = "p24h";
   public static final String P7D                                = "p7d";
   public static final String P31D                               = "p31d";
   public static final String ST_AXIS                            = "staticAxis";
   public static final String DEFAULT_BEAN                       = "defaultBean";

   // =========================================================================
   // metric column names
   // =========================================================================
   public static final String MET_TXN_NAME                       = "transaction_name";
   /**
    * Column names are lowercase with underscores and must match the metric's column names
    * character for character.
    */
   public static final String MET_BCN_NAME                       = "beacon_name";



   public static final String MET_HTTP_AVG_RESP_TM               = "avg_response_time";
   public static final String MET_HTTP_MAX_RESP_TM               = "max_response_time";
   public static final String MET_HTTP_AVG_CONNECT_TM            = "avg_connect_time";
   public static final String MET_HTTP_AVG_FIRST_BYTE_TM         = "avg_first_byte_time";
   public static final String MET_HTTP_TOT_RESP_TIME             = "total_response_time";
   /**
    * Unlike the neighbouring columns, "timing" has no unit or kind in its name.
    */
   public static final String MET_HTTP_TIMING                    = "timing";
   public static final String MET_HTTP_STATUS_DESC               = "status_description";
   public static final String MET_HTTP_BASE_PG_TIME              = "html_time";
   public static final String MET_HTTP_IMAGE_TIME                = "content_time";
   public static final String MET_HTTP_REDIRECT_TIME             = "redirect_time";
   /**
    * Through a printf-style formatter such as String.format, this renders as "Packets Dropped
    * (%)"; printed without formatting it keeps both percent signs.
    */
   public static final String MET_DISP_PING_DROP_RATE            = "Packets Dropped (%%)"; // %%
                                                                                           // quotes
                                                                                           // the
                                                                                           // percent
                                                                                           // char
   public static final String MET_DISP_PING_NUMBER_OF_HOPS       = "Number of Hops";
   /**
    * Display labels are plain English text containing spaces, so they differ from the column names
    * above even where the meaning matches.
    */
   public static final String MET_DISP_PING_PING_AVG             = "Average Time (ms)";
   public static final String MET_DISP_HTTP_AVG_RESP_TM          = "Average Response Time";
   public static final String MET_DISP_HTTP_MAX_RESP_TM          = "Maximum Response Time";

   //Default to 60 minutes
   public static final int CURRENT_TIME_PERIOD                   = 60;
   /**
    * Action and event names are case-sensitive literals; "stopMonitor" and "monitor" are distinct,
    * so neither matches the other by equals.
    */
   public static final String ALL                                = "all";
   public static final String SYNC                               = "sync";
   public static final String SET_REPRESENTATIVE                 = "setRepTxn";
   public static final String START_MONITOR                      = "monitor";
   public static final String STOP_MONITOR                       = "stopMonitor";
   public static final String REMOVE                             = "remove";
   public static final String CONFIRM_BEFORE_REMOVE              = "confirm_before_remove";
   public static final String FORWARDED_EVENT                    = "forwardedEvent";
   /**
    * ERROR is lowercase while OK is uppercase, so each must be compared with its exact case.
    */
   public static final String ERROR                              = "error";
   public static final String OK                                 = "OK";
   public static final String PERFORMANCE_DETAILS                = "perf_details";
   public static final String TIME                               = "time";
   public static final String BOLD_TEXT_CLASS                    = "OraInstructionTextStrong";
   public static final String DASH                               = "-";
   public static final String DO_RETURN_EVENT                    = "doReturn";
   public static final String FINISH_EVENT                       = "finish";
   public static final String FINISH_EDIT_WITH_PUSH_EVENT        = "finishEditWithPush";
   public static final String FINISH_EDIT_WITHOUT_PUSH_EVENT     = "finishEditWithoutPush";
   public static final String FINISH_CREATE_EVENT                = "finishCreate";
   public static final String PLAY_BACK_EVENT                    = "playback";

   /**
    * The leading slash makes this path absolute, so a browser resolves it from the server root,
    * not from the current page's directory.
    */
   public static final String PLAY_BACK_BTN_IMG_LINK             = "/images/playbtn_enabled_2.bmp";
   public static final String PLAY_BACK_RESULTS_EVENT            = "pbResults";

   /**
    * Status strings include a space in "Under Blackout" and are capitalised, so exact equals
    * checks need that spelling.
    */
   public static final String TGT_UP_STATUS                      = "Up";
   public static final String TGT_DOWN_STATUS                    = "Down";
   public static final String TGT_BLKOUT_STATUS                  = "Under Blackout";
   public static final String TGT_UNKNOWN_STATUS                 = "Unknown";
   /**
    * Uppercase unit names, distinct in case from the lowercase period values.
    */
   public static final String HOUR                               = "HOUR";
   public static final String MINUTE                             = "MINUTE";
   /**
    * Index 0 is warning and 1 is critical, so a two-element array built with these holds the
    * warning entry first.
    */
   public static final int    WARNING_IDX                        = 0;
   public static final int    CRITICAL_IDX                       = 1;

   // Used to store the target in session and on request
   public static final String TARGET_KEY                         = "THIS_TARGET_DATA";
   
   /**
    * A dotted category string kept as one literal.
    */
   public static final String CATEGORY_TARGET                    = "console.csm.target";

   // define name of destination being used for Simple Manage Transactions
   public static final String SIMPLE_MANAGE_TXN                  = "simple_manage_txn";

   /**
    * Mixed-case name; equals checks against it are case-sensitive.
    */
   public static final String TXN_TABLE                          = "TransactionTable";


   /**
    * Two identifiers with mixed case, compared exactly.
    */
   public static final String DRILL_METRIC_DROP_DWN              = "drillMetricDropDown";
   public static final String WEBSERVER_MET                      = "webserverMet";



   /**
    * Error codes run consecutively from 1 to 20 and continue from 21 to 29 below, so 0 is never an
    * error code.
    */
   public static final int    ORACLE_ERROR                       = 1;
   public static final int    INVALID_PARAMS                     = 2;
   public static final int    DUPLICATE_TXN                      = 3;
   public static final int    TGT_NOT_FOUND                      = 4;
   public static final int    TARGET_IN_USE                      = 5;
   public static final int    TXN_NOT_FOUND                      = 6;
   public static final int    BCN_NOT_FOUND                      = 7;
   public static final int    REP_TXN_ERR                        = 8;
   public static final int    TXN_MONITORING                     = 9;
   public static final int    TXN_NOT_MONITORING                 = 10;
   public static final int    TXN_DELETING                       = 11;
   public static final int    BCN_IN_AVAIL                       = 12;
   public static final int    BCN_DELETING                       = 13;
   public static final int    INVALID_METRIC                     = 14;
   public static final int    TXN_OUT_OF_SYNC                    = 15;
   public static final int    BCN_OUT_OF_SYNC                    = 16;
   public static final int    INVALID_REPOS                      = 17;
   public static final int    INVALID_TXN                        = 18;
   public static final int    INVALID_PING_OP                    = 19;
   public static final int    INVALID_BCN_OP                     = 20;

   /**
    * The privilege and setup errors continue the same sequence with no gaps, ending at 29.
    */
   public static final int    USE_BCN_PRIV_REQUIRED_ERR          = 21;
   public static final int    OPERATOR_PRIV_REQUIRED_ERR         = 22;
   public static final int    VIEW_PRIV_REQUIRED_ERR             = 23;
   public static final int    UNKNOWN_FUNCTION_ERR               = 24;
   public static final int    CRT_TGT_FULL_MEM_TGT_PRIV_ERR      = 25;
   public static final int    EMPTY_MEM_TGT_LIST                 = 26;
   public static final int    HOMEPAGE_PROP_NOT_FOUND_ERR        = 27;
   public static final int    FULL_TGT_PRIV_REQUIRED_ERR         = 28;
   public static final int    INVALID_MONITORING_AGENT_URL_ERR   = 29;

   /**
    * The operation codes share numbers with the error codes: for example, 3 is both DUPLICATE_TXN
    * and CREATE_TXN_OPERATION, and 11 is both TXN_DELETING and WATCH_LIST_OPERATIONS. They are not
    * in numeric order, and 14 is not among them.
    */
   public static final int    CREATE_TXN_OPERATION               = 3;
   public static final int    MODIFY_TXN_OPERATION               = 4;
   public static final int    PLAYBACK_TXN_OPERATION             = 16;
   public static final int    WATCH_LIST_OPERATIONS              = 11;
   public static final int    REGION_OPERATIONS                  = 12;
   public static final int    VIEW_REPORT_OPERATION              = 13;
   public static final int    DELETE_TARGET_OPERATION            = 15;

   /**
    * The two event names differ only by the "ed" suffix, so confirming and already-confirmed
    * states stay distinct.
    */
   public static final String CONFIRMED_EVENT                    = "confirmed";
   public static final String CONFIRM_EVENT                      = "confirm";
   /**
    * The standard HTTP header name; header names are case-insensitive in HTTP, and
    * HttpServletRequest.getHeader matches them that way.
    */
   public static final String USER_AGENT_HEADER                  = "User-Agent";
   /**
    * An int, unlike the string period values above.
    */
   public static final int    DAY                                = 1;

   /**
    * Digit strings, not numbers; ZERO.equals("00") is false.
    */
   public static final String ZERO                               = "0";
   public static final String ONE                                = "1";
   public static final String TWO                                = "2";

   // HTTP request modes
   public static final int    HTTP_REQ_USER_ACTION               = 1;
   /**
    * Request modes are consecutive from 1 to 7, with the unknown mode last at 7.
    */
   public static final int    HTTP_REQ_302_REDIRECT              = 2;
   public static final int    HTTP_REQ_META_EQUIV_REDIRECT       = 3;
   public static final int    HTTP_REQ_SCRIPT_REDIRECT           = 4;
   public static final int    HTTP_REQ_ONLOAD_SUBMIT             = 5;
   public static final int    HTTP_REQ_DEPENDENT_FRAME           = 6;
   public static final int    HTTP_REQ_UNKNOWN_MODE              = 7;

   /**
    * Always six asterisks, whatever the length of the real password.
    */
   public static final String HIDDEN_PASSWORD                    = "******";

   /**
    * A key name only; it holds no version value itself.
    */
   public static final String EM_VERSION                         = "emVersion";

   /**
    * Privilege flags 0 and 1; they are a different set from the error codes, which start at 1.
    */
   public static final int    USER_DOES_NOT_HAVE_PRIV            = 0;
   public static final int    USER_HAS_PRIV                      = 1;
}
