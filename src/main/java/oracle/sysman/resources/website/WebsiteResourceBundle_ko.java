/*
 * Supplies the "ko" locale's display text for the transaction, beacon, availability, playback and
 * recording screens as a static table of key/value pairs. The ListResourceBundle machinery reads
 * that table through getContents and answers getString lookups by key. When a lookup goes through
 * ResourceBundle.getBundle, keys missing here are searched in the parent bundles that getBundle
 * links in, and getString throws MissingResourceException only if no bundle in the chain has the
 * key. Each value is a String, written with Unicode escapes so the source compiles regardless of
 * file encoding.
 */
package oracle.sysman.resources.website;

import java.util.ListResourceBundle;

/**
 * Picked by ResourceBundle.getBundle when the requested locale's language is "ko", because the
 * class name is the base name plus the "_ko" suffix. It must keep a public no-argument constructor
 * (here the implicit default one) so getBundle can instantiate it. Lookup logic comes entirely
 * from ListResourceBundle; this class only provides the table.
 */
public class WebsiteResourceBundle_ko extends ListResourceBundle implements WebsiteResourceBundleID
{

  /**
   * @return the resources that have to be used for localization
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy. ListResourceBundle reads it the first
    // time a key is looked up and builds its own lookup map from it, so the order of rows has no
    // effect on lookups. Every row must hold a non-null String key and a non-null value, and a key
    // that appears twice leaves only one of its values reachable.
    return contents;
  }

  /**
   * Each row is {key, value}. Every value is a String, so getString can return it without a
   * ClassCastException. Values built with + are joined at compile time into one constant string,
   * so splitting a long message across lines changes nothing at run time.
   * TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG, WEBAPP_TGT_HEADER and REMOVE_TXN_WARN_MSG contain a {0}
   * placeholder, which java.text.MessageFormat.format fills with its first argument; for example,
   * WEBAPP_TGT_HEADER with argument "shop" yields the prefix text followed by shop. Several values
   * end in a colon and space, or just a space, so text appended after them stays separated.
   */
  final static Object[][] contents = {
    // START: wizard page names
    {"TXN_WIZ_GEN_PROPS_PAGE",             "\uc77c\ubc18 \uc0ac\ud56d"},
    {"TXN_WIZ_RECORD_PAGE",                "\uae30\ub85d"},
    {"TXN_WIZ_REC_RES_PAGE",               "\uae30\ub85d \uacb0\uacfc"},
    {"TXN_WIZ_DEF_COLL_PAGE",              "\uc124\uc815"},
    {"TXN_WIZ_SUMMARY_PAGE",               "\uc694\uc57d"},
    // END: wizard page names

    {"CANCEL_TEXT",                           "\ucde8\uc18c"},
    {"FINISH_TEXT",                           "\uc644\ub8cc"},

    // START: headers
    {"EDIT_TRANSACTION_HEADER",               "\ud2b8\ub79c\uc7ad\uc158 \ud3b8\uc9d1"},
    {"CREATE_TRANSACTION_HEADER",             "\ud2b8\ub79c\uc7ad\uc158 \uc0dd\uc131"},
    // END: headers

    {"EM_TITLE",                              "Oracle Enterprise Manager"},
    {"ERROR_TEXT",                            "\uc624\ub958"},

    // START: labels
    {"TXN_WIZ_NAME_LABEL",                    "\uc774\ub984"},
    {"TXN_WIZ_DESC_LABEL",                    "\uc124\uba85"},
    {"TXN_WIZ_REP_LABEL",                     "\uac00\uc6a9\uc131 \ud2b8\ub79c\uc7ad\uc158\uc784"},
    {"TXN_RES_URL_COL",				"URL"},
    {"TXN_WIZ_COLL_SETTING_LABEL",            "\ubaa8\uc74c \uc124\uc815"},
    {"TXN_WIZ_DEF_INTERVAL_LABEL",            "\uac04\uaca9(\ubd84)"},
    {"TXN_WIZ_DEF_WARN_THRESH_LABEL",         "\uacbd\uace0 \uc784\uacc4\uac12(\ucd08)"},
    {"TXN_WIZ_DEF_CRIT_THRESH_LABEL",         "\ud55c\uacc4 \uc784\uacc4\uac12(\ucd08)"},
    {"TXN_WIZ_AVG_DEF_WARN_THRESH_LABEL",     "\ud3c9\uade0 \ud398\uc774\uc9c0 \uc751\ub2f5 - \uacbd\uace0 \uc784\uacc4\uac12(\ucd08)"},
    {"TXN_WIZ_AVG_DEF_CRIT_THRESH_LABEL",     "\ud3c9\uade0 \ud398\uc774\uc9c0 \uc751\ub2f5 - \ud55c\uacc4 \uc784\uacc4\uac12(\ucd08)"},
    {"TXN_WIZ_MAX_DEF_WARN_THRESH_LABEL",     "\uac00\uc7a5 \ub290\ub9b0 \ud398\uc774\uc9c0 \uc751\ub2f5 - \uacbd\uace0 \uc784\uacc4\uac12(\ucd08)"},
    {"TXN_WIZ_MAX_DEF_CRIT_THRESH_LABEL",     "\uac00\uc7a5 \ub290\ub9b0 \ud398\uc774\uc9c0 \uc751\ub2f5 - \ud55c\uacc4 \uc784\uacc4\uac12(\ucd08)"},
    {"TXN_WIZ_FAILURE_STRING_LABEL",          "\uc2e4\ud328 \ubb38\uc790\uc5f4"},
    // END: labels

    // START: description area headers
    {"TXN_WIZ_AVG_THRESH_HEADER",             "\ud3c9\uade0 \ud398\uc774\uc9c0 \uc751\ub2f5"},
    {"TXN_WIZ_MAX_THRESH_HEADER",             "\uac00\uc7a5 \ub290\ub9b0 \ud398\uc774\uc9c0 \uc751\ub2f5"},
    {"TXN_WIZ_BASIC_AUTH_CREDS_HEADER",       "\uae30\ubcf8 \uc778\uc99d\uc11c"},
    {"TXN_WIZ_BASIC_AUTH_REALM_LABEL",        "\uc601\uc5ed"},
    {"TXN_WIZ_BASIC_AUTH_USER_LABEL",         "\uc0ac\uc6a9\uc790 \uc774\ub984"},
    {"TXN_WIZ_BASIC_AUTH_PASSWD_LABEL",       "\uc554\ud638"},
    // END: description area headers

    // START: general purpose labels
    {"TXN_SUMMARY_PROPERTY_COL",              "\uc18d\uc131"},
    {"TXN_SUMMARY_VALUE_COL",                 "\uac12"},
    {"YES",                                   "\uc608"},
    {"NO",                                    "\uc544\ub2c8\uc624"},
    {"NAME_COL",                              "\uc774\ub984"},
    {"COLUMN_NAME_COL",                       "\uc5f4 \uc774\ub984"},
    {"WARNING_THRESH_NAME_COL",               "\uacbd\uace0 \uc784\uacc4\uac12(\ucd08)"},
    {"CRITICAL_THRESH_NAME_COL",              "\ud55c\uacc4 \uc784\uacc4\uac12(\ucd08)"},
    {"COLL_INTERVAL_COL",                      "\uc218\uc9d1 \uac04\uaca9(\ubd84)"},
    // END: general purpose labels

    // START: others
    {"TXN_RECORDER_TITLE",                    "\ud2b8\ub79c\uc7ad\uc158 \ub808\ucf54\ub354"},
    {"TXN_VIEW_PAGE_HEADER",                  "\ud2b8\ub79c\uc7ad\uc158 \uc138\ubd80 \uc815\ubcf4"},
    // END: others

    {"MONITORING_STATE",                      "\ubaa8\ub2c8\ud130\ub9c1"},
    {"NOT_MONITORING_STATE",                  "\ubaa8\ub2c8\ud130\ud558\uc9c0 \uc54a\uc74c"},
    {"STOPPING_STATE",                        "\uc815\uc9c0 \ubcf4\ub958 \uc911"},
    {"DELETING_STATE",                        "\uc0ad\uc81c \ubcf4\ub958 \uc911"},
    // START: column headers for the manage transaction table
    {"MNG_TRANS_NAME",                        "\uc774\ub984"},
    {"MNG_TRANS_DESCRIPTION",                 "\uc124\uba85"},
    {"MNG_TRANS_MONITORED",                   "\ubaa8\ub2c8\ud130\ub428"},
    {"MNG_TRANS_STATUS",                      "\uc0c1\ud0dc"},
    {"TRANSACTION_STATUS",                    "\ud2b8\ub79c\uc7ad\uc158 \uc0c1\ud0dc"},
    {"MNG_TRANS_REPRESENTATIVE",              "\ub300\ud45c"},
    {"MNG_TRANS_SYNC_STATE",                  "\ub3d9\uae30\ud654\ub428" },
    // END: column headers for the manage transaction table


    // START: drop-down menu items in the manage transaction table
    {"MNG_TRANS_CREATE",                      "\uc0dd\uc131"},
    {"MNG_TRANS_EDIT",                        "\ud3b8\uc9d1"},
    {"MNG_TRANS_VIEW",                        "\ubcf4\uae30"},
    {"MNG_TRANS_REMOVE",                      "\uc0ad\uc81c"},
    {"MNG_TRANS_START_MNTR",                   "\uc2dc\uc791"},
    {"MNG_TRANS_STOP_MNTR",                    "\uc815\uc9c0"},
    {"PLAY_TXT",				    "\uc7ac\uc0dd"},
    {"PLAY_WITH_TRC_TXT",		    "\ucd94\uc801\uc744 \uc0ac\uc6a9\ud558\uc5ec \uc7ac\uc0dd"},
    {"MANAGE_TXN_TEXT",			"\ud2b8\ub79c\uc7ad\uc158 \uad00\ub9ac"},
    {"MNG_TRANS_SYNC",         "\ub3d9\uae30\ud654"},
    {"MNG_TRANS_SET_REP",    "\uac00\uc6a9\uc73c\ub85c \uc124\uc815"},
    // END: drop-down menu items in the manage transaction table
    {"ALL_TXN_PERF_DET_TEXT",			"\ubaa8\ub4e0 \ud2b8\ub79c\uc7ad\uc158"},
    {"REP_TXN_PERF_HEADER",			"\ub300\ud45c \ud2b8\ub79c\uc7ad\uc158"},
    {"RETURN_TO_MANAGE_TXN_TEXT",		"\ud2b8\ub79c\uc7ad\uc158 \uad00\ub9ac\ub85c \ub3cc\uc544\uac00\uae30"},
    {"START_MONITORING_TRANSACTION",		"\ubaa8\ub2c8\ud130\ub9c1 \ud2b8\ub79c\uc7ad\uc158 \uc2dc\uc791"},
    {"STOP_MONITORING_TRANSACTION",		"\ubaa8\ub2c8\ud130\ub9c1 \ud2b8\ub79c\uc7ad\uc158 \uc815\uc9c0"},
    {"DELETE_TRANSACTION",		"\ud2b8\ub79c\uc7ad\uc158 \uc0ad\uc81c"},
    {"SYNCHRONIZE_TRANSACTION",		"\ud2b8\ub79c\uc7ad\uc158 \ub3d9\uae30\ud654"},
    {"MNG_TRANS_PERFORMANCE",         "\uc131\ub2a5"},
    {"VIEW_TRANSACTION",         "\ud2b8\ub79c\uc7ad\uc158 \ubcf4\uae30"},
    {"AVG_RESPONSE_TIME",	"\ud3c9\uade0 \ud398\uc774\uc9c0 \uc751\ub2f5(\ubc00\ub9ac\ucd08)"},
    {"MAX_RESPONSE_TIME",	"\uac00\uc7a5 \ub290\ub9b0 \ud398\uc774\uc9c0(\ubc00\ub9ac\ucd08)"},
    {"TOTAL_RESPONSE_TIME",	"\ucd1d \ud2b8\ub79c\uc7ad\uc158 \uc751\ub2f5(\ubc00\ub9ac\ucd08)"},
    {"PERFORMANCE_HEADER",    "\uc131\ub2a5"},
    {"BEACONS_HEADER",        "\uc2e0\ud638"},
    {"LOCAL_HEADER",		    "\ub85c\uceec"},
    {"END_USER_HEADER",		"\uc77c\ubc18 \uc0ac\uc6a9\uc790 \uc751\ub2f5 \uc2dc\uac04"},
    {"METRICS_HEADER",		    "\ub4dc\ub9b4 \ub2e4\uc6b4"},
    {"AVAIL_TXN_HEADER",			"\uac00\uc6a9\uc131 \ud2b8\ub79c\uc7ad\uc158 \uc751\ub2f5:"},
    {"NETWORK_LATENCY",			"\ub124\ud2b8\uc6cc\ud06c \ub300\uae30 \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
    {"NOT_AVAILABLE",			"\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c"},
    {"MNG_TRANS_START_STOP",			"\uc2dc\uc791/\uc815\uc9c0"},
    {"REP_TXN_RESP_CHART_TITLE",			"\uac00\uc6a9\uc131 \ud2b8\ub79c\uc7ad\uc158 \uc751\ub2f5"},


    // START: error messages
    {"TXN_DATA_EMPTY_OBJECT_MSG",                 "\ud2b8\ub79c\uc7ad\uc158 \ub370\uc774\ud130 \uac1d\uccb4\uac00 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4. \ub2e4\uc2dc \uc2dc\uc791\ud558\uc2ed\uc2dc\uc624."},

    {"TXN_NOT_DEFINED_MSG",                       "\uae30\ub85d\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \ub2e4\uc74c \ud398\uc774\uc9c0\ub85c \uc9c4\ud589\ud558\uae30 \uc804\uc5d0 [\ud655\uc778] \ub2e8\ucd94\ub97c \uc0ac\uc6a9\ud558\uc5ec \uae30\ub85d\uc774 \uc131\uacf5\uc801\uc73c\ub85c \ucc98\ub9ac\ub418\uc5c8\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ub2e4\uc2dc \uc2dc\ub3c4\ud558\ub824\uba74 [\uc2dc\uc791] \ub2e8\ucd94\ub97c \ub204\ub974\uc2ed\uc2dc\uc624."},

    {"TXN_EMPTY_COLLECTION_PARAMS_MSG",           "\uae30\ubcf8 \ubaa8\uc74c \ub9e4\uac1c\ubcc0\uc218\uac00 \uc815\uc758\ub418\uc5b4\uc57c \ud569\ub2c8\ub2e4."},

    {"WARN_THRESHOLD_EMPTY",                      "\uacbd\uace0 \uc784\uacc4\uac12\uc740 \ube44\uc5b4 \uc788\uc73c\uba74 \uc548\ub429\ub2c8\ub2e4."},
    {"CRIT_THRESHOLD_EMPTY",                      "\ud55c\uacc4 \uc784\uacc4\uac12\uc740 \ube44\uc5b4 \uc788\uc73c\uba74 \uc548\ub429\ub2c8\ub2e4."},
    {"INVALID_WARN_THRESHOLD_VALUE_MSG",          "\ubd80\uc801\ud569\ud55c \uacbd\uace0 \uc784\uacc4\uac12\uc785\ub2c8\ub2e4."},
    {"INVALID_CRIT_THRESHOLD_VALUE_MSG",          "\ubd80\uc801\ud569\ud55c \ud55c\uacc4 \uc784\uacc4\uac12\uc785\ub2c8\ub2e4."},
    {"THRESHOLD_GREATER_THAN_ZERO_MSG",           "\uc784\uacc4\uac12\uc740 0\ubcf4\ub2e4 \ucee4\uc57c \ud569\ub2c8\ub2e4."},
    {"WARN_LESS_THAN_CRIT_MSG",                   "\uacbd\uace0 \uc784\uacc4\uac12\uc740 \ud55c\uacc4 \uc784\uacc4\uac12\ubcf4\ub2e4 \uc791\uc544\uc57c \ud569\ub2c8\ub2e4."},
    {"POSITIVE_THRESHOLD_VALUES",           "\uc784\uacc4\uac12\uc740 0 \uc774\uc0c1\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4."},
    {"INVALID_THRESHOLD_VALUES",           "\ubd80\uc801\ud569\ud55c \uc784\uacc4\uac12\uc785\ub2c8\ub2e4."},

    {"COLL_INTERVAL_VALUE_EMPTY",                 "\uc218\uc9d1 \uac04\uaca9\uc740 \ube44\uc5b4 \uc788\uc73c\uba74 \uc548\ub429\ub2c8\ub2e4."},
    {"INVALID_COLL_INTERVAL_VALUE_MSG",           "\ubd80\uc801\ud569\ud55c \uc218\uc9d1 \uac04\uaca9 \uac12\uc785\ub2c8\ub2e4."},


    {"TXN_NAME_EMPTY_MSG",                        "\ud2b8\ub79c\uc7ad\uc158 \uc774\ub984\uc774 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},
    {"TXN_WIZ_INIT_ERROR_MSG",                    "\ud2b8\ub79c\uc7ad\uc158 \ub9c8\ubc95\uc0ac \ucd08\uae30\ud654 \uc624\ub958\uc785\ub2c8\ub2e4. \uc0dd\uc131/\ud3b8\uc9d1 \ub9c8\ubc95\uc0ac\ub97c \ub2e4\uc2dc \uc2dc\uc791\ud558\uc2ed\uc2dc\uc624."},
    {"TXN_WIZ_GEN_PROPS_TIP",                     "\uc774 \ud2b8\ub79c\uc7ad\uc158\uc744 \ub300\ud45c \ud2b8\ub79c\uc7ad\uc158\uc73c\ub85c \uc120\ud0dd\ud558\ub824\uba74 [\ub300\ud45c]\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},
    {"TXN_REC_INVALID_NUM_STEPS",                 "\ubd80\uc801\ud569\ud55c \uc778\uc218: \ub2e8\uacc4 \uc218"},
    {"TXN_REC_INVALID_SESSION_ID",                "\ubd80\uc801\ud569\ud55c \uc138\uc158: \uc138\uc158 ID"},
    {"TXN_REC_INVALID_SESS_OBJ",                  "\uc138\uc158\uc5d0 \ubd80\uc801\ud569\ud55c \ud2b8\ub79c\uc7ad\uc158 \uac1d\uccb4\uac00 \uc788\uc2b5\ub2c8\ub2e4."},
    {"TXN_REC_STEP_INVALID_URL",                  "URL \uc778\uc218\uac00 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4. \ub2e8\uacc4: "},
    {"TXN_REC_STEP_INVALID_REQMODE",              "\uc694\uccad \ubaa8\ub4dc \uc778\uc218\uac00 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4. \ub2e8\uacc4: "},
    {"INVALID_THRESHOLD_COMBINATIONS",            "\ubd80\uc801\ud569\ud55c \uc784\uacc4\uac12 \uc870\ud569: \ub450 \uc784\uacc4\uac12\uc774 \ubaa8\ub450 \ud2b9\uc815 \uce21\uc815 \ub2e8\uc704\uc5d0 \ub300\ud574 \uc81c\uacf5\ub418\uac70\ub098 \uc784\uacc4\uac12\uc774 \uc81c\uacf5\ub418\uc9c0 \uc54a\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},

     {"TXN_WIZ_FAILURE_STR_TIP",
             "\uac80\uc99d \ubb38\uc790\uc5f4\uc740 \ud2b8\ub79c\uc7ad\uc158\uc758 \uac01 \uc694\uccad \uac80\uc99d\uc5d0 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. \uc774 \ubb38\uc790\uc5f4\uc774 \uc0dd\uc131\ub41c HTML \ud398\uc774\uc9c0\uc5d0 \uc874\uc7ac\ud558\uba74 \uc694\uccad\uc740 \uc2e4\ud328\ub85c \uac04\uc8fc\ub429\ub2c8\ub2e4."},

    {"TXN_INSUFFICIENT_DATA_MSG",                 "\ub370\uc774\ud130 \ubd80\uc871: \ub300\uc0c1 \uc774\ub984, \uc720\ud615 \ub610\ub294 IP\uac00 \uc81c\uacf5\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},

    {"INVALID_DB_CONNECTION_MSG",                    "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc811\uc18d\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4."},
    {"ORACLE_ERROR_MSG",                 "Oracle \uc624\ub958:"},
    {"INVALID_PARAMS_MSG",                "\ubd80\uc801\ud569\ud55c \ub9e4\uac1c\ubcc0\uc218:"},
    {"DUPLICATE_TXN_MSG",                "\ud2b8\ub79c\uc7ad\uc158 \uc774\ub984\uc774 \uc874\uc7ac\ud569\ub2c8\ub2e4. \ub2e4\ub978 \uc774\ub984\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},
    {"TARGET_NOT_FOUND_MSG",                  "\ubd80\uc801\ud569\ud55c \ub300\uc0c1 ID\uc785\ub2c8\ub2e4."},
    {"TXN_NOT_FOUND_MSG",                "\ud2b8\ub79c\uc7ad\uc158\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
    {"INVALID_URL_RECORDER_MSG",                "TxnRecorderData\uc5d0 \ub300\ud574 \ubd80\uc801\ud569\ud55c URL"},
    {"INVALID_TXN_ID_MSG",           "\ubd80\uc801\ud569\ud55c \ud2b8\ub79c\uc7ad\uc158 ID\uc785\ub2c8\ub2e4."},
    {"TXN_RETRIEVE_MSG",           "\ud2b8\ub79c\uc7ad\uc158 \uc138\ubd80 \uc815\ubcf4\ub97c \uac80\uc0c9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"TXN_NOT_SELECTED_MSG",           "\ud2b8\ub79c\uc7ad\uc158\uc5d0\uc11c \uc791\uc5c5\uc744 \uc218\ud589\ud560 \ud2b8\ub79c\uc7ad\uc158\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},
    {"TARGET_IN_USE_MSG","\uc791\uc5c5\uc744 \uc218\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc774 \ub300\uc0c1\uc740 \uc0ac\uc6a9 \uc911\uc785\ub2c8\ub2e4."},
    {"INVALID_BEACON_DATA_MSG", "\ubd80\uc801\ud569\ud55c \uc2e0\ud638 \ub370\uc774\ud130\uc785\ub2c8\ub2e4. \uc2e0\ud638\uc5d0 \ubaa8\uc74c\uc744 \ubc18\uc601\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"INVALID_TXN_DATA_MSG", "\ubd80\uc801\ud569\ud55c \ud2b8\ub79c\uc7ad\uc158 \ub370\uc774\ud130\uc785\ub2c8\ub2e4. \uc2e0\ud638\uc5d0 \ubaa8\uc74c\uc744 \ubc18\uc601\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"INVALID_COLL_ITEM_MSG", "\ubd80\uc801\ud569\ud55c \ubaa8\uc74c \ud56d\ubaa9\uc785\ub2c8\ub2e4. \uc2e0\ud638\uc5d0 \ubaa8\uc74c\uc744 \ubc18\uc601\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"INVALID_TARGET_MSG", "\ubd80\uc801\ud569\ud55c \ub300\uc0c1\uc785\ub2c8\ub2e4. \uc2e0\ud638\uc5d0 \ubaa8\uc74c\uc744 \ubc18\uc601\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"UNKNOWN_ERROR_MSG", "\uc54c \uc218 \uc5c6\ub294 \uc624\ub958\uc785\ub2c8\ub2e4. \uc2e0\ud638\uc5d0 \ubaa8\uc74c\uc744 \ubc18\uc601\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"BCN_NOT_FOUND_MSG", "\uc2e0\ud638\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"REP_TXN_ERR_MSG","\ub300\ud45c \ud2b8\ub79c\uc7ad\uc158\uc5d0 \ub300\ud574 \uc774 \uc791\uc5c5\uc744 \uc218\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"TXN_MONITORING_MSG","\uc120\ud0dd\ub41c \ud2b8\ub79c\uc7ad\uc158\uc740 \uc774\ubbf8 \ubaa8\ub2c8\ud130\ub9c1 \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
    {"TXN_NOT_MONITORING_MSG","\uc120\ud0dd\ub41c \ud2b8\ub79c\uc7ad\uc158\uc740 \ubaa8\ub2c8\ud130\ub9c1 \uc0c1\ud0dc\uac00 \uc544\ub2d9\ub2c8\ub2e4."},
    {"TXN_DELETING_MSG","\uc120\ud0dd\ub41c \ud2b8\ub79c\uc7ad\uc158\uc740 \uc0ad\uc81c\ub418\uace0 \uc788\uc2b5\ub2c8\ub2e4."},
    {"INVALID_METRIC_MSG", "\uc784\uacc4\uac12\uc740 \ubd80\uc801\ud569\ud55c \uce21\uc815 \ub2e8\uc704\uc5d0\uc11c \uc124\uc815\ub428"},
    {"TXN_OUTOF_SYNC_MSG","\uc120\ud0dd\ub41c \ud2b8\ub79c\uc7ad\uc158\uc740 \ub3d9\uae30\ud654\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
    {"INVALID_TARGET_TYPE_MSG","\ubd80\uc801\ud569\ud55c \ub300\uc0c1 \uc720\ud615\uc785\ub2c8\ub2e4."},
    {"PUSH_RES_ALT_TEXT_MSG","\ud2b8\ub79c\uc7ad\uc158\uc774 \uc2e0\ud638\uc5d0 \ubc18\uc601\ub418\uc9c0 \uc54a\uc74c"},
    {"ALL_TXN_AVAIL_TIP","\uad75\uc740\uccb4\ub85c \ub41c \uae00\uc790\uc758 \ud2b8\ub79c\uc7ad\uc158\uc740 \uac00\uc6a9\uc131 \ud2b8\ub79c\uc7ad\uc158\uc785\ub2c8\ub2e4."},
    // END: error messages
    {"TXN_WIZ_REC_TXN_URL_TEXT", "\uae30\ub85d \uc2dc\uc791"},
    {"DEFINE_AVAILABILITY", "\uac00\uc6a9\uc131 \uc815\uc758"},
    {"DEFINE_AVAILABILITY_INFORMATIVE_TEXT", "\uc774 \uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc758 \uac00\uc6a9\uc131 \uc815\uc758\uc5d0 \uc0ac\uc6a9\ud560 \uc2e0\ud638\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},
    {"DEFINE_TXN_AVAIL_INFORMATIVE_TEXT", "\uc774 \uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc758 \uac00\uc6a9\uc131 \uc815\uc758\uc5d0 \uc0ac\uc6a9\ud560 \ud2b8\ub79c\uc7ad\uc158\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},
    {"DEFINE_AVAILABILITY_SUCCESSFULL", "\uac00\uc6a9\uc131 \uc815\uc758 \uc131\uacf5"},
    {"DEFINE_AVAILABILITY_RESULTS", "\uac00\uc6a9\uc131 \uc815\uc758 \uacb0\uacfc"},
    {"SELECT_ONE_BEACON", "\uc801\uc5b4\ub3c4 \ud558\ub098\uc758 \uc2e0\ud638\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624."},
    {"SELECT", "\uc120\ud0dd"},
    {"TARGET", "\ub300\uc0c1"},
    {"STATE", "\uc0c1\ud0dc"},
    {"SYNC", "\ub3d9\uae30\ud654"},
    {"MANAGE_TRANSACTION_SETTINGS", "\ud2b8\ub79c\uc7ad\uc158 \uc124\uc815 \uad00\ub9ac"},
    {"MANAGE_SETTINGS", "\ubaa8\uc74c \uc124\uc815"},
    {"TRANSACTION_SETTINGS_INFORMATIVE_TEXT",
       "\uc774\uc81c \uc774 \uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uacfc \uc5f0\uad00\ub41c "+
       "\ubaa8\ub4e0 \uc2e0\ud638\uc5d0 \ub300\ud574 \uc120\ud0dd\ub41c \ud2b8\ub79c\uc7ad\uc158\uc758 "+
       "\uc784\uacc4\uac12 \ubc0f \uac04\uaca9 \ubaa8\uc74c \uc124\uc815\uc744 \ubcc0\uacbd\ud560 "+
       "\uc218 \uc788\uc2b5\ub2c8\ub2e4."},
    {"OPERATION_FAILED", "\uc791\uc5c5\uc744 \uc2e4\ud328\ud568"},
    {"TXN_DATA", "\ud2b8\ub79c\uc7ad\uc158 \ub370\uc774\ud130: "},
    {"AVAIL_BEACONS", "\uac00\uc6a9\uc131 \uc2e0\ud638"},
    {"ALL_BEACONS", "\ubaa8\ub4e0 \uc2e0\ud638"},
    {"ALL_TXNS", "\ubaa8\ub4e0 \ud2b8\ub79c\uc7ad\uc158"},
    {"ALL_METRICS", "\ubaa8\ub4e0 \uce21\uc815 \ub2e8\uc704"},
    {"TIME_METRICS", "\uc2dc\uac04 \uce21\uc815 \ub2e8\uc704"},
    {"P1_HOUR", "1\uc2dc\uac04"},
    {"P24_HOURS", "24\uc2dc\uac04"},
    {"P7_DAYS", "7\uc77c"},
    {"P31_DAYS", "31\uc77c"},
    {"DATA", "\ub370\uc774\ud130"},
    {"BCN_DATA", "\uc2e0\ud638 \ub370\uc774\ud130: "},
    {"GO", " \uc2e4\ud589"},
    {"APPLY", " \uc801\uc6a9 "},
    {"CURRENT_VAL", "\ud604\uc7ac \uac12"},
    {"AVERAGE_VAL", "\ud3c9\uade0 \uac12"},
    {"BEACON_NM", "\uc2e0\ud638 \uc774\ub984"},
    {"TRANSACTION_NM", "\ud2b8\ub79c\uc7ad\uc158 \uc774\ub984"},
    {"METRIC", "\uce21\uc815 \ub2e8\uc704"},
    {"PERIOD", "\uae30\uac04"},
    {"MAX_VAL_FILTER", "\uc0c1\ud55c"},
    {"MIN_VAL_FILTER", "\ud558\ud55c"},
    {"MAX_DATE_FILTER", "\ucd5c\ub300 \ub0a0\uc9dc"},
    {"MIN_DATE_FILTER", "\ucd5c\uc18c \ub0a0\uc9dc"},
    {"LOCAL_INST", "\ub85c\uceec"},
    {"ZOOM_HEADER", "\ub370\uc774\ud130 \ud655\ub300/\ucd95\uc18c"},
    {"DATE_FORMAT_TIP", "(YYYY/MM/DD hh:mm:ss)"},
    {"USER_ACTION", "\uc0ac\uc6a9\uc790 \uc791\uc5c5"},
    {"HTTP_302_REDIRECT", "\uc7ac\uc9c0\uc815"},
    {"HTTP_META_EQUIV_REDIRECT", "\uba54\ud0c0 \ub4f1\uac00 \uc7ac\uc9c0\uc815"},
    {"SCRIPT_REDIRECT", "\uc2a4\ud06c\ub9bd\ud2b8 \uc7ac\uc9c0\uc815"},
    {"ONLOAD_SUBMIT", "\uc628\ub85c\ub4dc \uc81c\ucd9c"},
    {"DEPENDENT_FRAME", "\ud504\ub808\uc784"},
    {"UNKNOWN_MODE", "\uc54c \uc218 \uc5c6\uc74c"},
    {"REQUEST_MODE", "\uc694\uccad \ubaa8\ub4dc"},
    {"ALL", "\uc804\uccb4"},
    {"NAME", "\uc774\ub984"},
    {"TXN_PB_RES_HEADER", "\ud2b8\ub79c\uc7ad\uc158 \uc7ac\uc0dd \uacb0\uacfc"},
    {"TXN_PB_RES_TXN_HEADER", "\ud2b8\ub79c\uc7ad\uc158: "},
    {"TXN_PB_RES_CHART_TITLE", "URL\ubcc4 \uc751\ub2f5 \uc2dc\uac04"},

    // Warnings
    {"INVALID_TXN_DATA_PB_MSG", "\ubd80\uc801\ud569\ud55c \ud2b8\ub79c\uc7ad\uc158 \ub370\uc774\ud130\uc785\ub2c8\ub2e4."},
    {"INVALID_PB_PARAMS_MSG", "\ubd80\uc801\ud569\ud55c \uc694\uccad \ub9e4\uac1c\ubcc0\uc218\uc785\ub2c8\ub2e4."},
    {"PB_RESP_TIME_NOT_AVAIL_MSG", "\ubd80\uc801\ud569\ud55c \uc694\uccad \ub9e4\uac1c\ubcc0\uc218: \ub204\ub77d\ub41c \uc694\uccad ID \uc911 \ud558\ub098\uc5d0 \ub300\ud55c \uc751\ub2f5 \uc2dc\uac04\uc785\ub2c8\ub2e4."},
    {"AVG", "\ud3c9\uade0"},



    {"ALL_BCN_BY_ALL",          "\ubd80\uc801\ud569\ud55c \uc120\ud0dd\uc785\ub2c8\ub2e4! [\ubaa8\ub4e0 \uc2e0\ud638 x \ubaa8\ub4e0 \uce21\uc815 \ub2e8\uc704]\ub97c \uc120\ud0dd\ud560 \uc218\ub294 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"ALL_TXN_BY_ALL",          "\ubd80\uc801\ud569\ud55c \uc120\ud0dd\uc785\ub2c8\ub2e4! [\uc804\uccb4 x \ubaa8\ub4e0 \uce21\uc815 \ub2e8\uc704]\ub97c \uc120\ud0dd\ud560 \uc218\ub294 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"ALL_BCN_BY_TIME",         "\ubd80\uc801\ud569\ud55c \uc120\ud0dd\uc785\ub2c8\ub2e4! [\ubaa8\ub4e0 \uc2e0\ud638 x \uc2dc\uac04 \uce21\uc815 \ub2e8\uc704]\ub97c \uc120\ud0dd\ud560 \uc218\ub294 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"ALL_TXN_BY_TIME",         "\ubd80\uc801\ud569\ud55c \uc120\ud0dd\uc785\ub2c8\ub2e4! [\uc804\uccb4 x \uc2dc\uac04 \uce21\uc815 \ub2e8\uc704]\ub97c \uc120\ud0dd\ud560 \uc218\ub294 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"AVAIL_BY_ALL",            "\ubd80\uc801\ud569\ud55c \uc120\ud0dd\uc785\ub2c8\ub2e4! [\uac00\uc6a9\uc131 \uc2e0\ud638 x \ubaa8\ub4e0 \uce21\uc815 \ub2e8\uc704]\ub97c \uc120\ud0dd\ud560 \uc218\ub294 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"AVAIL_BY_TIME",            "\ubd80\uc801\ud569\ud55c \uc120\ud0dd\uc785\ub2c8\ub2e4! [\uac00\uc6a9\uc131 \uc2e0\ud638 x \uc2dc\uac04 \uce21\uc815 \ub2e8\uc704]\ub97c \uc120\ud0dd\ud560 \uc218\ub294 \uc5c6\uc2b5\ub2c8\ub2e4."},

    // END: warnings
    {"SLOWEST_URLS", "\uac00\uc7a5 \ub290\ub9b0 \ucd5c\uc0c1\uc704 5\uac1c URL"},
    {"EDIT_WATCHLIST", "\uac10\uc2dc \ubaa9\ub85d \ud3b8\uc9d1"},
    {"AVAIL_BCNS", "\uac00\uc6a9\uc131 \uc2e0\ud638"},
    {"AVAIL_TXN", "\uac00\uc6a9\uc131 \ud2b8\ub79c\uc7ad\uc158"},
    {"SHOW_DETAILS_BY", "\uc138\ubd80 \uc815\ubcf4 \ud45c\uc2dc \uae30\uc900"},
    {"TARGET_UNLOCK_HEADER", "\ub300\uc0c1 \uc7a0\uae08 \ud574\uc81c"},
    {"TARGET_UNLOCK_CONF_MSG_HEAD", "\uc7a0\uae08 \ud574\uc81c \ud655\uc778"},
    {"TARGET_UNLOCK_CONF_MSG", "\uc774 \ub300\uc0c1\uc758 \uac15\uc81c \uc7a0\uae08 \ud574\uc81c\ub97c \uacc4\uc18d\ud558\uaca0\uc2b5\ub2c8\uae4c?"},
    {"TARGET_UNLOCK_DISCLAIMER", "\uacbd\uace0: \ub300\uc0c1\uc758 \uac15\uc81c \uc7a0\uae08 \ud574\uc81c\ub85c \uc778\ud574 \uc6d0\ud558\uc9c0 "+
                               "\uc54a\ub294 \uacb0\uacfc\uac00 \ubc1c\uc0dd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ub300\uc0c1\uc744 \uc7a0\uadf8\ub294 \ud504\ub85c\uc138\uc2a4\ub97c "+
                               "\ub354 \uc774\uc0c1 \uc2e4\ud589\ud558\uc9c0 \uc54a\uc744 \ub54c\ub9cc \uc774 \ub9ac\uc18c\uc2a4\ub97c \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624."},
    {"TARGET_UNLOCK_SUCCESS", "\ub300\uc0c1\uc758 \uc7a0\uae08\uc774 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
    {"USE_BCN_PRIV_REQ_MSG", "\uad8c\ud55c \ubd80\uc871: \uc774 \uc791\uc5c5\uc744 \uc218\ud589\ud558\ub294 \ub370 "+
                           "\ud544\uc694\ud55c \uc2e0\ud638 \uc2dc\uc2a4\ud15c \uad8c\ud55c \uc0ac\uc6a9"},
    {"CRT_TGT_FULL_MEM_TGT_PRIV_MSG", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \ub300\uc0c1\uc744 "+
                                    "\uc0dd\uc131\ud558\ub824\uba74 \uba64\ubc84 \ub300\uc0c1\uc5d0 "+
                                    "\ub300\ud574 \ub300\uc0c1 \uc0dd\uc131 \uad8c\ud55c \ubc0f "+
                                    "\uc804\uccb4 \ub300\uc0c1 \uad8c\ud55c\uc774 \ud544\uc694\ud569\ub2c8\ub2e4."},
    {"OPERATOR_PRIV_REQ_MSG", "\uad8c\ud55c \ubd80\uc871: \uc774 \uc791\uc5c5\uc744 \uc218\ud589\ud558\ub294 "+
                            "\ub370 \ud544\uc694\ud55c \uc5f0\uc0b0\uc790 \ub300\uc0c1 \uad8c\ud55c"},
    {"VIEW_PRIV_REQ_MSG", "\uad8c\ud55c \ubd80\uc871: \uc774 \uc791\uc5c5\uc744 \uc218\ud589\ud558\ub294 "+
                        "\ub370 \ud544\uc694\ud55c \ub300\uc0c1 \uad8c\ud55c \ubcf4\uae30"},
    {"FULL_TGT_PRIV_REQ_MSG", "\uad8c\ud55c \ubd80\uc871: \uc774 \uc791\uc5c5\uc744 \uc218\ud589\ud558\ub294 "+
                            "\ub370 \ud544\uc694\ud55c Full Target \uad8c\ud55c"},
    {"UNKNOWN_FUNCTION_MSG", "\uc774 \uae30\ub2a5\uc740 \uc0ac\uc6a9\uc790 \ubaa8\ub378\uc744 \uad6c\ud604\ud574\uc57c \ud569\ub2c8\ub2e4."},
    {"BCN_IN_AVAIL_MSG", "\uc2e0\ud638\uac00 \uc774 \uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc758 \uac00\uc6a9\uc131\uc5d0 "+
                       "\uc18d\ud574 \uc788\uc2b5\ub2c8\ub2e4! \uba3c\uc800 \uac00\uc6a9\uc131\uc5d0\uc11c \uc81c\uac70\ud558\uc2ed\uc2dc\uc624."},
    {"BCN_DELETING_MSG", "\uc774 \uc2e0\ud638\ub294 \uc0ad\uc81c \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
    {"BCN_OUT_OF_SYNC_MSG", "\uc2e0\ud638\uac00 \ub3d9\uae30\ud654 \uc0c1\ud0dc\uac00 \uc544\ub2d9\ub2c8\ub2e4."},
    {"INVALID_REPOS_MSG", "\ubd80\uc801\ud569\ud55c \uc800\uc7a5\uc18c \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
    {"INVALID_TXN_MSG", "\ubd80\uc801\ud569\ud55c \ud2b8\ub79c\uc7ad\uc158\uc785\ub2c8\ub2e4."},
    {"INVALID_PING_OP_MSG", "\ubd80\uc801\ud569\ud55c \ud551 \uc791\uc5c5\uc785\ub2c8\ub2e4. "},
    {"INVALID_BCN_OP_MSG", "\ubd80\uc801\ud569\ud55c \uc2e0\ud638 \uc791\uc5c5\uc785\ub2c8\ub2e4."},
    {"INTERNAL_ERR", "\ub0b4\ubd80 \uc624\ub958\uc785\ub2c8\ub2e4."},
    {"RECORDING_MATCH_NAME", "\uc7ac\uc0dd \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
    {"MATCH_FOUND_MSG", "\ud655\uc778"},
    {"NEW_ENTRY_FOUND_MSG", "\uc774 URL\uc740 \uc6d0\ub798 \uae30\ub85d\uc5d0 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"MISSING_ENTRY_FOUND_MSG", "\uc774 URL\uc740 \uc7ac\uc0dd \uc911\uc5d0 \uc7ac\uc0dd\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
    {"UNKNOWN_MATCH_CODE", ""},
    {"TXN_BROWSER_TIP", "\ud2b8\ub79c\uc7ad\uc158\uc744 \uae30\ub85d\ud558\ub824\uba74 IE 5.0 "+
                      "\ub610\ub294 \uc774\ud6c4 \ubc84\uc804\uc744 \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624. "},
    {"PB_INTERNAL_ERR_MSG", "\ub0b4\ubd80 \uc624\ub958: \ud2b8\ub79c\uc7ad\uc158\uc744 \uc7ac\uc0dd\ud560 \uc218 "+
                          "\uc5c6\uc2b5\ub2c8\ub2e4. \uc624\ub958 \ucf54\ub4dc: "},
    {"PB_ALREADY_RECORDING_MSG", "\ud2b8\ub79c\uc7ad\uc158\uc744 \uc7ac\uc0dd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "+
                               "\ub2e4\ub978 \ud2b8\ub79c\uc7ad\uc158\uc774 \ud604\uc7ac "+
                               "\uae30\ub85d\ub418\uace0 \uc788\uc2b5\ub2c8\ub2e4. "},
    {"PB_ALREADY_PLAYINGBACK_MSG", "\ud2b8\ub79c\uc7ad\uc158\uc744 \uc7ac\uc0dd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "+
                                 "\ub2e4\ub978 \ud2b8\ub79c\uc7ad\uc158\uc774 \ud604\uc7ac "+
                                 "\uc7ac\uc0dd\ub418\uace0 \uc788\uc2b5\ub2c8\ub2e4."},
    {"PB_UNABLE_TO_PB_COMPLETE_TXN", "\uc804\uccb4 \ud2b8\ub79c\uc7ad\uc158\uc744 \uc7ac\uc0dd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ub2e4\uc74c\uc740 \ubd80\ubd84 \ud2b8\ub79c\uc7ad\uc158 \uc7ac\uc0dd \uacb0\uacfc\uc785\ub2c8\ub2e4."},
    {"PB_COLOR_TIP_TEXT", "\ube68\uac04\uc0c9 \ud589\uc740 \uc7ac\uc0dd\ub418\uc9c0 \uc54a\uc740 \ud2b8\ub79c\uc7ad\uc158\uc758 URL\uc744 \ub098\ud0c0\ub0b4\uace0, \ud30c\ub780\uc0c9 \ud589\uc740 \uc7ac\uc0dd\ub418\uc5c8\uc9c0\ub9cc \ud2b8\ub79c\uc7ad\uc158\uc5d0\uc11c \ucc3e\uc744 \uc218 \uc5c6\ub294 URL\uc744 \ub098\ud0c0\ub0c5\ub2c8\ub2e4."},
    {"PB_CHART_TITLE", "URL\ubcc4 \uc751\ub2f5 \ucc28\ud2b8"},
    {"HOMEPAGE_PROP_NOT_FOUND_MSG", "\ud648 \ud398\uc774\uc9c0 URL \uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \ub300\uc0c1 \uc18d\uc131\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"TXN_ERR_TITLE", "\ud2b8\ub79c\uc7ad\uc158"},
    {"PRIV_ERR_TITLE", "\uad8c\ud55c \ubd80\uc871"},
    {"AVAIL_TXN_NOT_FOUND_MSG", "\uac00\uc6a9\uc131 \ud2b8\ub79c\uc7ad\uc158\uc774 \uc815\uc758\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
    {"VIEW_PRIV_REQ_MSG_2", "\uc774 \uc791\uc5c5\uc744 \uc218\ud589\ud558\ub294 \ub370 "+
                        "\ud544\uc694\ud55c \ub300\uc0c1 \uad8c\ud55c \ubcf4\uae30"},
    {"TARGET_NAME_TYPE_FOUND_MSG", "\ub300\uc0c1 \uc774\ub984/\uc720\ud615\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ubd80\uc801\ud569\ud55c \ub300\uc0c1\uc785\ub2c8\ub2e4."},
    {"TARGET_NAME_LENGTH_LIMIT_EXCEED_MSG", "\ub300\uc0c1 \uc774\ub984\uc774 {0}\uc790\ub97c \ucd08\uacfc\ud569\ub2c8\ub2e4. "},
    {"INVALID_TARGET_NAME_MSG", "\ub300\uc0c1 \uc774\ub984\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \ub300\uc0c1 \uc774\ub984\uc740 \ubb38\uc790\ub85c \uc2dc\uc791\ud574\uc57c \ud558\uba70 \ubb38\uc22b\uc790, \uacf5\ubc31, '-', '_', '.' \ub610\ub294 ':'\ub9cc \ud3ec\ud568\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
    {"WARNING", "\uacbd\uace0"},
    {"TARGET_DELETE_ERROR_MSG", "\uc800\uc7a5\uc18c \ubc0f "+
                          "\uc5d0\uc774\uc804\ud2b8\uc5d0\uc11c \ub300\uc0c1\uc744 "+
                          "\uc0ad\uc81c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"WEBAPP_DELETE_BCN_CLEANUP_ERR_MSG", "\ub300\uc0c1\uacfc \uc5f0\uad00\ub41c "+
                                        "\uc2e0\ud638\ub97c \uc0ad\uc81c\ud560 \uc218 "+
                                        "\uc5c6\uc2b5\ub2c8\ub2e4."},
    {"WEBAPP_DELETE_EMDREP_CLEANUP_ERR_MSG", "\uc800\uc7a5\uc18c \ubc0f/\ub610\ub294 "+
                                           "EMD\uc5d0\uc11c \ub300\uc0c1\uc744 "+
                                           "\uc0ad\uc81c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
    {"WEBAPP_DELETE_SUC_MSG", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc0ad\uc81c\ub97c \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4."},
    {"TGT_DELETE_CONF_HEADER", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc81c\uac70"},
    {"TGT_DELETE_RESULTS_CONF_HEADER", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc81c\uac70 \uacb0\uacfc"},
    {"WEBSITE_DEL_FAILURE_PROMPT1", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \ub300\uc0c1\uc740"},
    {"WEBSITE_DEL_FAILURE_PROMPT2", " \uc0ad\uc81c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. "},
    {"WEBSITE_DEL_CONFIRM_PROMPT1", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \ub300\uc0c1\uc744 \uc81c\uac70\ud558\ub3c4\ub85d \uc120\ud0dd\ud568"},
    {"WEBSITE_DEL_CONFIRM_PROMPT2", "\uacc4\uc18d\ud558\uaca0\uc2b5\ub2c8\uae4c?"},
    {"WEBSITE_DEL_SUCCESS_TITLE", "\uc131\uacf5"},
    {"AVIAL_DEF_CHANGED", "\uac00\uc6a9\uc131 \uc815\uc758\uac00 \uc218\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "},
    {"AVIAL_DEF_CHANGED_TITLE", "\uac00\uc6a9\uc131"},
    {"END_USER_APP_RESPONSE_TIME", "\uc77c\ubc18 \uc0ac\uc6a9\uc790 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc751\ub2f5 \uc2dc\uac04"},
    {"END_USER_APP_RESPONSE_TIME_DETAILS", "\uc77c\ubc18 \uc0ac\uc6a9\uc790 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc751\ub2f5 \uc2dc\uac04 \uc138\ubd80 \uc815\ubcf4"},
    {"MANAGE_WATCHLIST", "\uac10\uc2dc \ubaa9\ub85d \uad00\ub9ac"},
    {"WATCHLIST_DETAIL", "\uac10\uc2dc \ubaa9\ub85d \uc138\ubd80 \uc815\ubcf4"},
    {"MANAGE_REGIONS", "\uc601\uc5ed \uad00\ub9ac"},
    {"REGION_DETAIL", "\uc601\uc5ed \uc138\ubd80 \uc815\ubcf4"},
    {"IE_REQ_INFO_TITLE_TEXT","\uc77c\ubd80 \uc791\uc5c5\uc758 \uacbd\uc6b0\uc5d0\ub294 Microsoft Internet Explorer\uac00 \ud544\uc694\ud569\ub2c8\ub2e4."},
    {"IE_REQ_INFO_MAIN_TEXT","(1) \uc0c8 \ud2b8\ub79c\uc7ad\uc158 \uc0dd\uc131, "+
                           "(2) \ud2b8\ub79c\uc7ad\uc158 \uc7ac\uc0dd, (3) \ucd94\uc801\uc744 "+
                           "\uc0ac\uc6a9\ud55c \ud2b8\ub79c\uc7ad\uc158 \uc7ac\uc0dd \uc791\uc5c5\uc744 "+
                           "\uc218\ud589\ud558\ub824\uba74 Microsoft Internet Explorer \ubc84\uc804 5.0 "+
                           "\ub610\ub294 \uc774\ud6c4 \ubc84\uc804\uc774 \ud544\uc694\ud569\ub2c8\ub2e4. "+
                           "\uc774 \ube0c\ub77c\uc6b0\uc800\uc5d0\uc11c\ub294 \ud574\ub2f9 \ub2e8\ucd94\uac00 "+
                           "\ube44\ud65c\uc131\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
    {"SUCCESSFUL", "\uc131\uacf5"},
    {"FAILED", "\uc2e4\ud328"},
    {"TXN_BASIC_AUTH_INFO", "\ud2b8\ub79c\uc7ad\uc158\uc774 \uae30\ubcf8 \uc778\uc99d\uc744 \uc0ac\uc6a9\ud558\ub294 "+
                          "\uacbd\uc6b0 \uc778\uc99d\uc11c\ub97c \uc81c\uacf5\ud558\uc2ed\uc2dc\uc624."},
    {"TXN_BASIC_AUTH_TIP", "\uc778\uc99d\uc11c\ub294 \uc2e0\ud638\uc5d0\uc11c \ud2b8\ub79c\uc7ad\uc158\uc744 " +
                         "\uc7ac\uc0dd\ud560 \ub54c \uc0ac\uc6a9\ub429\ub2c8\ub2e4. \ube0c\ub77c\uc6b0\uc800\uc5d0\uc11c " +
                         "\ud2b8\ub79c\uc7ad\uc158\uc744 \uc218\ub3d9\uc73c\ub85c \uc7ac\uc0dd\ud558\ub294 "+
                         "\uacbd\uc6b0 \uc0ac\uc6a9\uc790\uac00 \uc778\uc99d\uc11c\ub97c \ub2e4\uc2dc \uc81c\uacf5\ud574\uc57c "+
                         "\ud569\ub2c8\ub2e4."},
    // START: stuff for record transaction page
    {"TXN_REC_STEP_1_LABEL", "\ub2e8\uacc4 1."},
    {"TXN_REC_STEP_2_LABEL", "\ub2e8\uacc4 2."},
    {"TXN_REC_STEP_3_LABEL", "\ub2e8\uacc4 3."},
    {"TXN_REC_START_REC_LABEL", "\uae30\ub85d \uc2dc\uc791"},
    {"TXN_REC_STOP_REC_LABEL", "\uae30\ub85d \uc815\uc9c0"},
    {"TXN_REC_VERIFY_REC_LABEL", "\uae30\ub85d \ud655\uc778"},
    {"TXN_REC_START_REC_BUTTON", "\uc2dc\uc791"},
    {"TXN_REC_STOP_REC_BUTTON", "\uc815\uc9c0"},
    {"TXN_REC_VERIFY_REC_BUTTON", "\ud655\uc778"},
    {"TXN_REC_INST_TITLE", "\ud2b8\ub79c\uc7ad\uc158 \uae30\ub85d"},
    {"TXN_REC_INST_INTRO", "\ud2b8\ub79c\uc7ad\uc158 \uae30\ub85d \ub2e8\uacc4:"},
    {"TXN_REC_INST_STEP_1", "\ub2e8\uacc4 1. [\uc2dc\uc791] \ub2e8\ucd94\ub97c \ub20c\ub7ec \uae30\ub85d\uc744 \uc2dc\uc791\ud569\ub2c8\ub2e4. "+
                       "\uadf8\ub7ec\uba74 \ud2b8\ub79c\uc7ad\uc158\uc744 \uae30\ub85d\ud558\ub294 \ub370 \uc0ac\uc6a9\ub418\ub294 "+
                       "\uae30\ub85d \ube0c\ub77c\uc6b0\uc800 \ucc3d\uc774 \uc5f4\ub9bd\ub2c8\ub2e4. \uc774 \ube0c\ub77c\uc6b0\uc800 "+
                       "\ucc3d\uc744 \uc0ac\uc6a9\ud558\uc5ec \ubc29\ubb38\ud55c \ubaa8\ub4e0 URL\uc774 \ucea1\ucc98\ub418\uace0 \ud2b8\ub79c\uc7ad\uc158\uc5d0 "+
                       "\ucd94\uac00\ub429\ub2c8\ub2e4."},
    {"TXN_REC_INST_STEP_2", "\ub2e8\uacc4 2. [\uc815\uc9c0] \ub2e8\ucd94\ub97c \ub20c\ub7ec \uae30\ub85d\uc744 \uc815\uc9c0\ud569\ub2c8\ub2e4. "+
                       "\uadf8\ub7ec\uba74 \uae30\ub85d \ube0c\ub77c\uc6b0\uc800 \ucc3d\uc774 \ub2eb\ud788\uace0 \uae30\ub85d\uc774 "+
                       "\uc644\ub8cc\ub429\ub2c8\ub2e4."},
    {"TXN_REC_INST_STEP_3", "\ub2e8\uacc4 3. [\ud655\uc778] \ub2e8\ucd94\ub97c \ub20c\ub7ec \ud2b8\ub79c\uc7ad\uc158\uc774 "+
                       "\uc62c\ubc14\ub974\uac8c \uae30\ub85d\ub418\uc5c8\ub294\uc9c0 \ud655\uc778\ud569\ub2c8\ub2e4. "+
                       "\ud2b8\ub79c\uc7ad\uc158\uc740 \ube0c\ub77c\uc6b0\uc800 \ucc3d\uc5d0\uc11c \uc7ac\uc0dd\ub429\ub2c8\ub2e4. "+
                       "\ud2b8\ub79c\uc7ad\uc158\uc774 \uc62c\ubc14\ub974\uac8c \uae30\ub85d\ub418\uc9c0 \uc54a\uc740 \uacbd\uc6b0 "+
                       "[\uc2dc\uc791] \ub2e8\ucd94\ub97c \ub20c\ub7ec \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc2ed\uc2dc\uc624."},
    {"TXN_REC_ALERT_0", "\uc608\uc0c1\uce58 \uc54a\uc740 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. "+
                      "[\uc2dc\uc791] \ub2e8\ucd94\ub97c \ub20c\ub7ec \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc2ed\uc2dc\uc624."},
    {"TXN_REC_ALERT_1", "\uae30\ub85d\uc774 \uc774\ubbf8 \uc2dc\uc791\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "+
                      "[\uc815\uc9c0] \ub2e8\ucd94\ub97c \ub20c\ub7ec \uba3c\uc800 \uae30\ub85d\uc744 "+
                      "\ub05d\ub0b4\uc2ed\uc2dc\uc624."},
    {"TXN_REC_ALERT_2", "\uae30\ub85d\uc774 \ucc98\ub9ac\ub418\uace0 \uc788\uc2b5\ub2c8\ub2e4."},
    {"TXN_REC_ALERT_3", "[\uc2dc\uc791] \ub2e8\ucd94\ub97c \ub20c\ub7ec \uae30\ub85d\uc744 \uc2dc\uc791\ud558\uc2ed\uc2dc\uc624."},
    {"TXN_REC_ALERT_4", "[\uc815\uc9c0] \ub2e8\ucd94\ub97c \ub20c\ub7ec \uae30\ub85d\uc744 \ub05d\ub0b4\uc2ed\uc2dc\uc624."},
    {"TXN_REC_ALERT_5", "\uae30\ub85d\uc774 \ucc98\ub9ac\ub418\uace0 \uc788\uc2b5\ub2c8\ub2e4."},
    {"TXN_REC_ALERT_6", "\ub2e4\uc74c \uc624\ub958\uc640 \ud568\uaed8 \uae30\ub85d \uc2e4\ud328:"},
    {"TXN_REC_ALERT_7", ". \uc0c8 \uae30\ub85d\uc744 \uc2dc\uc791\ud569\ub2c8\ub2e4."},
    {"TXN_REC_CONFIRM", "\uae30\uc874 \uae30\ub85d\uc744 \uc0ad\uc81c\ud558\uace0 \uc0c8 \uae30\ub85d\uc744 \uc2dc\uc791\ud558\uaca0\uc2b5\ub2c8\uae4c?"},
    {"TXN_REC_INVALID_REC", "\ubd80\uc801\ud569\ud55c \uae30\ub85d"},
    {"TXN_REC_ERR_1", "\ubd80\uc801\ud569\ud55c \ubc84\uc804\uc758 \ub808\ucf54\ub354 \uc0ac\uc6a9"},
    {"TXN_REC_ERR_2", "\ub808\ucf54\ub354\uac00 \uc0ac\uc6a9 \uc911\uc774\ubbc0\ub85c \uc694\uccad\uc744 \ucc98\ub9ac\ud560 \uc218 \uc5c6\uc74c"},
    {"TXN_REC_ERR_3", "\uae30\ub85d\uc774 \uc218\ud589\ub418\uace0 \uc788\uc9c0 \uc54a\uc74c"},
    {"TXN_REC_ERR_4", "\uae30\ub85d\ud560 \uc218 \uc5c6\uc74c"},
    {"TXN_REC_ERR_5", "\ub2e4\uc74c \uc624\ub958\uc640 \ud568\uaed8 \uae30\ub85d \uc2e4\ud328: \ucea1\ucc98\ub41c URL \uc5c6\uc74c"},
    {"TXN_REC_ERR_6", "\ub2e4\uc74c \uc624\ub958\uc640 \ud568\uaed8 \uae30\ub85d \uc2e4\ud328: \ub2e4\uc74c URL\uc744 \ucc98\ub9ac\ud558\ub294 \uc911 \uc2e4\ud328: "},
    {"TXN_REC_ERR_7", "\ub2e4\uc74c \uc624\ub958\uc640 \ud568\uaed8 \uae30\ub85d \uc2e4\ud328: \ud31d\uc5c5 \ucc3d\uc744 \uae30\ub85d\ud560 \uc218 \uc5c6\uc74c"},
    {"TXN_REC_ERR_UNK_STEP", "<URL\uc744 \ud655\uc778\ud560 \uc218 \uc5c6\uc74c>"},
    {"TXN_REC_ERR_INTERRUPTED", "\ub2e4\uc74c \uc624\ub958\uc640 \ud568\uaed8 \uae30\ub85d \uc2e4\ud328: \ucc98\ub9ac\ub418\ub294 \ub3d9\uc548 "+
                              "\uae30\ub85d\uc774 \uc911\ub2e8\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub2e4\uc74c \ud398\uc774\uc9c0\ub85c "+
                              "\uc9c4\ud589\ud558\uae30 \uc804\uc5d0 [\ud655\uc778] \ub2e8\ucd94\ub97c \uc0ac\uc6a9\ud558\uc5ec "+
                              "\uae30\ub85d\uc774 \uc131\uacf5\uc801\uc73c\ub85c \ucc98\ub9ac\ub418\uc5c8\ub294\uc9c0 "+
                              "\ud655\uc778\ud558\uc2ed\uc2dc\uc624."},
    {"TXN_REC_ERR_UNK_ERR", "\ub2e4\uc74c \uc624\ub958\uc640 \ud568\uaed8 \uae30\ub85d \uc2e4\ud328: "+
                          "\ub808\ucf54\ub354 \ub0b4\ubd80 \uc624\ub958"},
    // END: stuff for record transaction page
    {"NOT_MODIFIED", "\uc218\uc815\ub418\uc9c0 \uc54a\uc74c"},
    {"NO_BCNS_MODIFIED_TEXT", "\uc218\uc815\ub41c \uc2e0\ud638\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
    {"NO_TRANSACTIONS_TEXT", "\ud2b8\ub79c\uc7ad\uc158 \uc5c6\uc74c"},
    {"NO_DATA_TEXT", "\ub370\uc774\ud130 \uc5c6\uc74c"},
    {"NO_COLL_PUSHED", "\ubaa8\uc74c\uc774 \uc2e0\ud638\uc5d0 \ubc18\uc601\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
    {"NO_PROPS_TEXT", "\uc18d\uc131 \uc5c6\uc74c"},
    {"NO_REG_TARGETS_TEXT", "\ub4f1\ub85d\ub41c \ub300\uc0c1 \uc5c6\uc74c"},
    {"WEBAPP_TGT_HEADER", "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8: {0}"},
    {"REMOVE_TXN_WARN_MSG", "{0} \ud2b8\ub79c\uc7ad\uc158\uc744 \uc81c\uac70\ud558\ub3c4\ub85d "+
                          "\uc120\ud0dd\ud588\uc2b5\ub2c8\ub2e4. \uacc4\uc18d\ud558\uaca0\uc2b5\ub2c8\uae4c?"},
    {"CHANGE_AVAIL_TXN_MSG", "\uac00\uc6a9\uc131 \ud2b8\ub79c\uc7ad\uc158 \ubcc0\uacbd"},
    {"BASIC_AUTH_VALID_ERR", "\uae30\ubcf8 \uc778\uc99d\uc11c - "+
                           "\uc0ac\uc6a9\uc790 \uc774\ub984\uacfc \uc601\uc5ed\uc740 \ud544\uc218 \uc0ac\ud56d\uc785\ub2c8\ub2e4."}
  };
}
