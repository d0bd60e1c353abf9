/*
 * Declares a flat set of String constants whose values each spell out the field's own name, so a
 * constant and the text it carries can be found with the same search. The interface has no methods
 * and holds no changing state. Classes reach the values by qualifying them with the interface
 * name, or by implementing the interface, which brings every name into scope unqualified. Each
 * value is a compile-time constant, so the literal is copied into every class that references it,
 * and a changed value reaches those classes only after they are recompiled.
 */
package oracle.sysman.eml.webapp;

/**
 * Fields declared in an interface are implicitly public, static and final, so the explicit
 * modifiers on every line below change nothing. Field names must be unique within the interface,
 * and each value repeats its name, so the values are unique as well. Two different constants here
 * never compare equal with equals().
 */
public interface WebappMsgID
{
  // Section labels
  public static final String  PERFORMANCE                             = "PERFORMANCE";
  /**
   * Field order and blank-line grouping carry no meaning to the compiler. Moving a constant to
   * another group, or reordering a group, leaves every caller's behaviour unchanged; only the name
   * and the literal matter.
   */
  public static final String  COMPONENTS                              = "COMPONENTS";
  public static final String  ADMINISTRATION                          = "ADMINISTRATION";

  /**
   * The literal on the right is the whole value: AVAILABILITY_CHART_TITLE holds exactly
   * "AVAILABILITY_CHART_TITLE", with no prefix, suffix or surrounding whitespace, even though
   * padding spaces align the columns in the source.
   */
  public static final String  AVAILABILITY_CHART_TITLE                = "AVAILABILITY_CHART_TITLE";
  public static final String  STATUS_SINCE                            = "STATUS_SINCE";
  public static final String  BEACONS_OUT_OF_SYNC                     = "BEACONS_OUT_OF_SYNC";
  public static final String  BEACONS_DOWN                            = "BEACONS_DOWN";
  public static final String  COMPONENTS_DOWN                         = "COMPONENTS_DOWN";
  public static final String  DEFINE_AVAILABILITY                     = "DEFINE_AVAILABILITY";
  /**
   * MANAGE_TRANSACTIONS and MANAGE_BEACONS here, and MANAGE_REGIONS and MANAGE_COMPONENTS further
   * down, share a prefix but hold separate values. A startsWith("MANAGE_") test on a value would
   * match all four, so code that tells them apart has to compare whole strings.
   */
  public static final String  MANAGE_TRANSACTIONS                     = "MANAGE_TRANSACTIONS";
  public static final String  MANAGE_BEACONS                          = "MANAGE_BEACONS";
  public static final String  EDIT_WATCHLIST                          = "EDIT_WATCHLIST";
  /**
   * Like every other field, TOGGLE_CHRONOS_STATE only holds text. No toggling or other behaviour
   * is attached to it here; whatever it names happens in code that reads the value.
   */
  public static final String  TOGGLE_CHRONOS_STATE                    = "TOGGLE_CHRONOS_STATE";
  public static final String  EDIT_WEBAPP_PROPERTIES                  = "EDIT_WEBAPP_PROPERTIES";
  public static final String  EDIT_WEBSITE_TIP                        = "EDIT_WEBSITE_TIP";

  public static final String  URL_PERFORMANCE                         = "URL_PERFORMANCE";
  /**
   * The _DESC constant holds its base name plus a suffix: SLOWEST_END_USER_URLS_DESC is
   * "SLOWEST_END_USER_URLS" followed by "_DESC". A test such as
   * value.startsWith(SLOWEST_END_USER_URLS) therefore matches both fields, and only equals()
   * separates them. URL_WATCHLIST and URL_WATCHLIST_DESC below follow the same pattern.
   */
  public static final String  SLOWEST_END_USER_URLS                   = "SLOWEST_END_USER_URLS";
  public static final String  SLOWEST_END_USER_URLS_DESC              = "SLOWEST_END_USER_URLS_DESC";
  /**
   * RT_LAST_PROCESSED_TIMESTAMP and RT_LAST_SAMPLE_TIMESTAMP hold plain text, not times. Nothing
   * in this interface stores or formats a timestamp.
   */
  public static final String  RT_LAST_PROCESSED_TIMESTAMP             = "RT_LAST_PROCESSED_TIMESTAMP";
  public static final String  RT_LAST_SAMPLE_TIMESTAMP                = "RT_LAST_SAMPLE_TIMESTAMP";
  public static final String  URL_WATCHLIST                           = "URL_WATCHLIST";
  public static final String  URL_WATCHLIST_DESC                      = "URL_WATCHLIST_DESC";

  public static final String  TRANSACTION_PERFORMANCE                 = "TRANSACTION_PERFORMANCE";
  /**
   * AVAILABILITY_TRANSACTION_PERFORMANCE contains TRANSACTION_PERFORMANCE as a substring, so a
   * contains() check for the shorter value is also true for the longer one. Use equals() to keep
   * them apart.
   */
  public static final String  AVAILABILITY_TRANSACTION_PERFORMANCE    = "AVAILABILITY_TRANSACTION_PERFORMANCE";
  public static final String  ALL_TRANSACTIONS_DATA                   = "ALL_TRANSACTIONS_DATA";
  public static final String  END_USER_DRILLDOWNS                     = "END_USER_DRILLDOWNS";

  public static final String  MONITOR_TRANS_HEADER                    = "MONITOR_TRANS_HEADER";
  public static final String  MONITOR_ENDUSER_HEADER                  = "MONITOR_ENDUSER_HEADER";
  public static final String  MONITOR_CONCEPTS_HEADER                 = "MONITOR_CONCEPTS_HEADER";
  /**
   * The trailing digits in MONITOR_CONCEPT_PARA1 through PARA4 are part of fixed literals. A
   * string built at run time, such as "MONITOR_CONCEPT_PARA" + 2, equals MONITOR_CONCEPT_PARA2
   * under equals() but is generally a different object, so an == comparison against the constant
   * can be false.
   */
  public static final String  MONITOR_CONCEPT_PARA1                   = "MONITOR_CONCEPT_PARA1";
  public static final String  MONITOR_CONCEPT_PARA2                   = "MONITOR_CONCEPT_PARA2";
  public static final String  MONITOR_CONCEPT_PARA3                   = "MONITOR_CONCEPT_PARA3";
  public static final String  MONITOR_CONCEPT_PARA4                   = "MONITOR_CONCEPT_PARA4";
  public static final String  RELATED_LINKS_HEADER                    = "RELATED_LINKS_HEADER";

  public static final String  ADD_REMOVE_BEACONS                      = "ADD_REMOVE_BEACONS";
  /**
   * BEACON and TRANSACTION are short, single-word values. TRANSACTION also appears as a substring
   * of TRANSACTION_HDR, TRANSACTION_STATUS and several other values here, so only exact comparison
   * identifies this field.
   */
  public static final String  BEACON                                  = "BEACON";
  public static final String  TRANSACTION                             = "TRANSACTION";
  public static final String  LOCAL_BEACON                            = "LOCAL_BEACON";

  public static final String  MANAGE_REGIONS                          = "MANAGE_REGIONS";

  /**
   * SHOW_ALL is a prefix of SHOW_ALL_URLS and of SHOW_ALL_REPORTS further down. All three are
   * distinct values, and a prefix match on "SHOW_ALL" would catch each of them.
   */
  public static final String  SHOW_ALL                                = "SHOW_ALL";
  public static final String  SHOW_ALL_URLS                           = "SHOW_ALL_URLS";

  /**
   * AVG_RESPONSE, AVG_RESPONSE_TIME and AVG_RESPONSE_HDR are three separate fields with three
   * different values. Passing one where another is expected compiles fine, because all are plain
   * Strings, and the mistake shows up only where the value is used.
   */
  public static final String  AVG_RESPONSE                            = "AVG_RESPONSE";
  public static final String  MAX_RESPONSE                            = "MAX_RESPONSE";

  public static final String  TRANSACTION_STATUS                      = "TRANSACTION_STATUS";
  /**
   * COLLECTION_TIME holds the text "COLLECTION_TIME" and no time value. Any clock or interval
   * handling belongs to code outside this interface.
   */
  public static final String  COLLECTION_TIME                         = "COLLECTION_TIME";
  public static final String  TOTAL_RESPONSE                          = "TOTAL_RESPONSE";

  public static final String  AVAILABILITY_TRANSACTION_LABEL          = "AVAILABILITY_TRANSACTION_LABEL";
  public static final String  AVG_RESPONSE_TIME                       = "AVG_RESPONSE_TIME";
  public static final String  END_USER_PERF_NOTE                      = "END_USER_PERF_NOTE";
  /**
   * HOMEPAGE_URL holds the text "HOMEPAGE_URL", not an address. It cannot be passed to a URL
   * parser and expected to resolve.
   */
  public static final String  HOMEPAGE_URL                            = "HOMEPAGE_URL";

  public static final String  WEBAPPS_FOLDER_NAME                     = "WEBAPPS_FOLDER_NAME";

  /**
   * NOT_APPLICABLE, NOT_APPLICABLE_STR, N_A and N_A_2 are four independent values. A lookup with
   * "NOT_APPLICABLE" will not find data stored under "N_A", so they cannot be swapped for one
   * another.
   */
  public static final String  NOT_APPLICABLE                          = "NOT_APPLICABLE";
  public static final String  AVAILABILITY                            = "AVAILABILITY";
  /**
   * TXN_AVAIL_ALERTS and TXN_PERF_ALERTS differ only in their middle segment, and both differ from
   * the one-word ALERTS value declared later.
   */
  public static final String  TXN_AVAIL_ALERTS                        = "TXN_AVAIL_ALERTS";
  public static final String  TXN_PERF_ALERTS                         = "TXN_PERF_ALERTS";
  public static final String  MONITORING_HOST                         = "MONITORING_HOST";
  public static final String  MONITORING_BEACONS                      = "MONITORING_BEACONS";
  /**
   * UP_SINCE and STATUS_SINCE (declared above) are separate values even though both end in
   * "SINCE". Neither carries a date.
   */
  public static final String  UP_SINCE                                = "UP_SINCE";

  /**
   * The constants in this group all end in _PERFORMANCE. The suffix is just part of each literal,
   * so concatenating a prefix with "_PERFORMANCE" at run time produces an equal string only if the
   * prefix matches one of these names exactly.
   */
  public static final String  SYSTEM_PERFORMANCE                      = "SYSTEM_PERFORMANCE";
  public static final String  SERVER_PERFORMANCE                      = "SERVER_PERFORMANCE";
  public static final String  HOST_PERFORMANCE                        = "HOST_PERFORMANCE";
  public static final String  COMPONENT_PERFORMANCE                   = "COMPONENT_PERFORMANCE";

  public static final String  TOP_URLS                                = "TOP_URLS";
  public static final String  TOP_EJB_METHODS                         = "TOP_EJB_METHODS";
  public static final String  TOP_SERVLETS                            = "TOP_SERVLETS";
  /**
   * TOP_SERVLETS_RP and TOP_JSPS_RP extend TOP_SERVLETS and TOP_JSPS with the same suffix. Each
   * pair is two distinct values, and later TOP_SERVLETS_BY and TOP_JSPS_BY add a third variant of
   * each.
   */
  public static final String  TOP_SERVLETS_RP                         = "TOP_SERVLETS_RP";
  public static final String  TOP_JSPS                                = "TOP_JSPS";
  public static final String  TOP_JSPS_RP                             = "TOP_JSPS_RP";

  public static final String  ERROR                                   = "ERROR";
  /**
   * ERR_MISSING_PROP here and ERR_MISSING_PROPS further down differ by a single trailing letter.
   * They are separate fields with separate values, so the compiler will not catch one being used
   * in place of the other.
   */
  public static final String  ERR_MISSING_PROP                        = "ERR_MISSING_PROP";

  public static final String  AVG_PROCESSING_TIME                     = "AVG_PROCESSING_TIME";
  /**
   * HITS also appears inside URL_HITS and WC_NO_DATA_FROM_MIN_HITS. A substring search for "HITS"
   * over these values returns three matches, not one.
   */
  public static final String  HITS                                    = "HITS";
  public static final String  AVG_SERVLET                             = "AVG_SERVLET";
  public static final String  AVG_JSP                                 = "AVG_JSP";
  public static final String  AVG_JDBC                                = "AVG_JDBC";
  public static final String  AVG_EJB                                 = "AVG_EJB";

  /**
   * Most of the fields from here to PASSWORD_HDR end in _HDR, but ALL_URLS, NOT_APPLICABLE_STR,
   * OTHER_CHILD_NODES_STR and CHILD_NODES_STR sit among them without that suffix. Code that
   * selects values by an "_HDR" suffix would skip those four.
   */
  public static final String  URL_HDR                                 = "URL_HDR";
  public static final String  REQUEST_MODE_HDR                        = "REQUEST_MODE_HDR";
  public static final String  RESPONSE_TIME_HDR                       = "RESPONSE_TIME_HDR";
  public static final String  TOTAL_SERVER_TIME_HDR                   = "TOTAL_SERVER_TIME_HDR";
  /**
   * Several headers come in pairs, one with _LEG_ before HDR: TOTAL_SERVER_TIME_HDR and
   * TOTAL_SERVER_TIME_LEG_HDR, for example. Each member of a pair has its own value.
   */
  public static final String  TOTAL_SERVER_TIME_LEG_HDR               = "TOTAL_SERVER_TIME_LEG_HDR";
  public static final String  SERVER_TIME_HDR                         = "SERVER_TIME_HDR";
  public static final String  SVLT_JSP_TIME_HDR                       = "SVLT_JSP_TIME_HDR";
  /**
   * The extra space before the equals sign on this and a few later lines is layout only.
   * Whitespace outside the quotes has no effect on the value.
   */
  public static final String  SVLT_JSP_TIME_LEG_HDR                    = "SVLT_JSP_TIME_LEG_HDR";
  public static final String  EJB_TIME_HDR                            = "EJB_TIME_HDR";
  public static final String  EJB_TIME_LEG_HDR                         = "EJB_TIME_LEG_HDR";
  /**
   * JDBC_TIME_LEG_HDR is declared before JDBC_TIME_HDR, the reverse of the order used for the
   * neighbouring pairs. Declaration order has no effect, so this ordering has no consequence.
   */
  public static final String  JDBC_TIME_LEG_HDR                       = "JDBC_TIME_LEG_HDR";
  public static final String  JDBC_TIME_HDR                           = "JDBC_TIME_HDR";
  /**
   * SQL_TIME_HDR and JDBC_TIME_HDR are separate values. SQL_EXEC_TIME_HDR and SQL_FETCH_TIME_HDR
   * further down are two more, distinct from both.
   */
  public static final String  SQL_TIME_HDR                            = "SQL_TIME_HDR";
  public static final String  OTHER_TIME_HDR                          = "OTHER_TIME_HDR";
  public static final String  OTHER_TIME_LEG_HDR                      = "OTHER_TIME_LEG_HDR";
  public static final String  NETWORK_TIME_HDR                        = "NETWORK_TIME_HDR";
  public static final String  TOTAL_NETWORK_TIME_HDR                  = "TOTAL_NETWORK_TIME_HDR";
  public static final String  AVG_RESPONSE_HDR                        = "AVG_RESPONSE_HDR";
  public static final String  MAX_RESPONSE_HDR                        = "MAX_RESPONSE_HDR";
  public static final String  TOTAL_RESPONSE_HDR                      = "TOTAL_RESPONSE_HDR";
  /**
   * TOTAL_RESPONSE_HDR and TOTAL_RESPONSE_TIME_HDR differ only by the word TIME, and
   * TOTAL_RESPONSE above has no suffix at all; all three are distinct values.
   */
  public static final String  TOTAL_RESPONSE_TIME_HDR                 = "TOTAL_RESPONSE_TIME_HDR";
  public static final String  NUMBER_OF_URLS_HDR                      = "NUMBER_OF_URLS_HDR";
  public static final String  ALL_URLS                                = "ALL_URLS";
  public static final String  TOTAL_OTHER_TIME_HDR                    = "TOTAL_OTHER_TIME_HDR";
  public static final String  NOT_APPLICABLE_STR                      = "NOT_APPLICABLE_STR";
  public static final String  OTHER_CHILD_NODES_STR                   = "OTHER_CHILD_NODES_STR";
  public static final String  CHILD_NODES_STR                         = "CHILD_NODES_STR";
  public static final String  EXEC_SEQ_HDR                            = "EXEC_SEQ_HDR";
  public static final String  SHOW_RESULTS_PAGE_HDR                   = "SHOW_RESULTS_PAGE_HDR";
  public static final String  IASURL_HDR                              = "IASURL_HDR";
  public static final String  REALM_HDR                               = "REALM_HDR";
  /**
   * USERNAME_HDR and PASSWORD_HDR hold only the fixed texts of their own names. No credential data
   * is stored in this interface.
   */
  public static final String  USERNAME_HDR                            = "USERNAME_HDR";
  public static final String  PASSWORD_HDR                            = "PASSWORD_HDR";

  // Button labels
  public static final String  OK_BTN_TEXT                             = "OK_BTN_TEXT";
  /**
   * The two button constants above end in _BTN_TEXT, while SHOW_RESULTS_BTN_TXT and PLAY_BTN_TXT
   * below end in _BTN_TXT, and PLAY_WITH_TRC_TXT has no BTN at all. A search by one suffix
   * spelling will miss the others.
   */
  public static final String  CANCEL_BTN_TEXT                         = "CANCEL_BTN_TEXT";


  public static final String  SHOW_RESULTS_BTN_TXT                    = "SHOW_RESULTS_BTN_TXT";

  public static final String  PLAY_BTN_TXT                            = "PLAY_BTN_TXT";
  public static final String  PLAY_WITH_TRC_TXT                       = "PLAY_WITH_TRC_TXT";
  
// Component column headers

  public static final String  SQL_HDR                                 = "SQL_HDR";
  /**
   * EJB_METHOD_HDR, SVLTJSP_HDR and SQL_HDR here are distinct from EJB_COMP_HDR, SVLTJSP_COMP_HDR
   * and JDBC_COMP_HDR a few lines down. The added COMP segment makes each a separate value.
   */
  public static final String  EJB_METHOD_HDR                          = "EJB_METHOD_HDR";
  public static final String  SVLTJSP_HDR                             = "SVLTJSP_HDR";
  public static final String  COUNT_HDR                               = "COUNT_HDR";
  public static final String  TOTAL_TIME_HDR                          = "TOTAL_TIME_HDR";
  public static final String  COMPONENT_TIME_HDR                      = "COMPONENT_TIME_HDR";
  public static final String  TOTAL_COMPONENT_TIME_HDR                = "TOTAL_COMPONENT_TIME_HDR";
  public static final String  SQL_EXEC_TIME_HDR                       = "SQL_EXEC_TIME_HDR";
  public static final String  SQL_FETCH_TIME_HDR                      = "SQL_FETCH_TIME_HDR";
  /**
   * CALL_HDR is a prefix of CALL_STACK_HDR, and CALL_STACK later on is yet another field. None of
   * these three values equals another.
   */
  public static final String  CALL_HDR                                = "CALL_HDR";
  public static final String  ALL_INVOCATIONS_MSG                     = "ALL_INVOCATIONS_MSG";
  public static final String  CALL_STACK_HDR                          = "CALL_STACK_HDR";
  /**
   * NO_CREDS_AVAIL_HDR follows the header naming but begins with NO_. Like every field here it is
   * fixed text and reports nothing about whether credentials exist.
   */
  public static final String  NO_CREDS_AVAIL_HDR                      = "NO_CREDS_AVAIL_HDR";
  public static final String  AVERAGE_COMP_TIME_HDR                   = "AVERAGE_COMP_TIME_HDR";
  public static final String  TRANSACTION_HDR                         = "TRANSACTION_HDR";

  public static final String  J2EE_COMP_HDR                           = "J2EE_COMP_HDR";
  public static final String  JDBC_COMP_HDR                           = "JDBC_COMP_HDR";
  public static final String  EJB_COMP_HDR                            = "EJB_COMP_HDR";
  public static final String  SVLTJSP_COMP_HDR                        = "SVLTJSP_COMP_HDR";

  public static final String  NAME_HDR                                = "NAME_HDR";
  public static final String  EM_TITLE                                = "EM_TITLE";

  /**
   * TXN_PB_RES_TXN_HEADER and J2EECOMP_CALL_DETAIL_HEADER end in _HEADER, not _HDR. Both spellings
   * occur in this interface, so neither suffix can be relied on to find all header-like names.
   */
  public static final String  TXN_PB_RES_TXN_HEADER                   = "TXN_PB_RES_TXN_HEADER";
  public static final String  J2EECOMP_CALL_DETAIL_HEADER             = "J2EECOMP_CALL_DETAIL_HEADER";
  public static final String  ADHOC_TXN_NAME                          = "ADHOC_TXN_NAME";

  public static final String  TRACE_FETCH_ERROR_MSG                   = "TRACE_FETCH_ERROR_MSG";
  public static final String  INVALID_TRACE_RESULTS_MSG               = "INVALID_TRACE_RESULTS_MSG";
  /**
   * INVALID_TRACE_DATA_MSG1 and INVALID_TRACE_DATA_MSG2 are two separate literals. Because the
   * digit is part of each name, a runtime-built "INVALID_TRACE_DATA_MSG" + n matches them under
   * equals() but not reliably under ==.
   */
  public static final String  INVALID_TRACE_DATA_MSG1                 = "INVALID_TRACE_DATA_MSG1";
  public static final String  INVALID_TRACE_DATA_MSG2                 = "INVALID_TRACE_DATA_MSG2";
  public static final String  TRUNCATED_TRACE_DATA_MSG                = "TRUNCATED_TRACE_DATA_MSG";
  public static final String  INTERNAL_ERR_MSG                        = "INTERNAL_ERR_MSG";
  public static final String  NO_TRACE_DATA_FOUND_MSG                 = "NO_TRACE_DATA_FOUND_MSG";

  public static final String  TABLE_ALT_TEXT_MSG                      = "TABLE_ALT_TEXT_MSG";

  /**
   * NO_SERVER_DATA_TO_FETCH_MSG and NO_SRV_DATA_COLLEC_MSG abbreviate "server" differently.
   * Searching these values for "SERVER" finds only the first.
   */
  public static final String  NO_SERVER_DATA_TO_FETCH_MSG             = "NO_SERVER_DATA_TO_FETCH_MSG";
  public static final String  NO_SRV_DATA_COLLEC_MSG                  = "NO_SRV_DATA_COLLEC_MSG";
  public static final String  LOGIN_INTERNAL_ERR_MSG                  = "LOGIN_INTERNAL_ERR_MSG";
  public static final String  NO_IAS_INST_FOR_CREDS_MSG               = "NO_IAS_INST_FOR_CREDS_MSG";
  public static final String  DID_NOT_FETCH_FROM_IAS_MSG              = "DID_NOT_FETCH_FROM_IAS_MSG";
  public static final String  IAS_DMS_LOGIN_INST_MSG                  = "IAS_DMS_LOGIN_INST_MSG";
  public static final String  PB_RESULTS_NOT_AVAIL_MSG                = "PB_RESULTS_NOT_AVAIL_MSG";
  public static final String  SELECTED_COMP_MSG                       = "SELECTED_COMP_MSG";
  public static final String  NOT_AVAILABLE_MSG                       = "NOT_AVAILABLE_MSG";

  /**
   * MAIN_PAGE_HEADER and the TRACE_COMPONENTS_* fields use the full word HEADER, while
   * TRACE_COMP_DETAIL_PAGE_HEADER and IAS_LOGIN_PAGE_HDR below mix the long and short forms.
   */
  public static final String  MAIN_PAGE_HEADER                        = "MAIN_PAGE_HEADER";
  public static final String  TRACE_COMPONENTS_PAGE_HEADER            = "TRACE_COMPONENTS_PAGE_HEADER";
  public static final String  TRACE_COMPONENTS_SUB_HEADER             = "TRACE_COMPONENTS_SUB_HEADER";
  public static final String  TRACE_COMPONENTS_TABLE_HEADER           = "TRACE_COMPONENTS_TABLE_HEADER";

  public static final String  CONNECTION_DETAILS_HEADER               = "CONNECTION_DETAILS_HEADER";
  public static final String  NUM_CONN_HEADER                         = "NUM_CONN_HEADER";
  /**
   * NUM_CONN_HEADER and NUM_NEW_CONN_HEADER differ only by NEW_ in the middle, so neither value is
   * a prefix of the other and a prefix check separates them.
   */
  public static final String  NUM_NEW_CONN_HEADER                      = "NUM_NEW_CONN_HEADER";
  public static final String  TOTAL_CONN_TIME                         = "TOTAL_CONN_TIME";
  public static final String  JDBC_COMP_DETAIL_SUB_HEADER             = "JDBC_COMP_DETAIL_SUB_HEADER";

  public static final String  SVLTJSP_COMP_DETAIL_SUB_HEADER          = "SVLTJSP_COMP_DETAIL_SUB_HEADER";

  public static final String  EJB_COMP_DETAIL_SUB_HEADER              = "EJB_COMP_DETAIL_SUB_HEADER";

  // Misc. labels
  public static final String  ALL_COMP_CALLS_HDR                      = "ALL_COMP_CALLS_HDR";
  public static final String  SHOW_COMP_DETAIL_BTN_TEXT               = "SHOW_COMP_DETAIL_BTN_TEXT";
  public static final String  TRACE_COMP_DETAIL_PAGE_HEADER           = "TRACE_COMP_DETAIL_PAGE_HEADER";
  public static final String  TRACE_TREE_PAGE_HEADER                  = "TRACE_TREE_PAGE_HEADER";
  /**
   * E2E_TRACE_TREE_PAGE and TRACE_TREE_PAGE_HEADER share the middle segment TRACE_TREE_PAGE but
   * hold different values.
   */
  public static final String  E2E_TRACE_TREE_PAGE                     = "E2E_TRACE_TREE_PAGE";

  public static final String  IAS_LOGIN_PAGE_HDR                      = "IAS_LOGIN_PAGE_HDR";

  public static final String  COMPONENT_HDR                           = "COMPONENT_HDR";
  public static final String  TRACE_SUMMARY_HEADER                    = "TRACE_SUMMARY_HEADER";
  public static final String  TRACE_SERVER_RESP_BYCOMP_HEADER         = "TRACE_SERVER_RESP_BYCOMP_HEADER";

  public static final String  DETAILS_HDR                             = "DETAILS_HDR";
  public static final String  RESP_TIME_OVERVIEW_HDR                  = "RESP_TIME_OVERVIEW_HDR";
  public static final String  PLAYBACK_RESULTS_HDR                    = "PLAYBACK_RESULTS_HDR";
  public static final String  INV_PATH_DET_HDR                        = "INV_PATH_DET_HDR";
  /**
   * COMP_TYPE_HDR and COMP_NAME_HDR are column-style names, distinct from the bare TYPE and
   * COMPONENT_NAME fields declared later. A header constant cannot be passed where the bare one is
   * expected and still compare equal.
   */
  public static final String  COMP_TYPE_HDR                           = "COMP_TYPE_HDR";
  public static final String  COMP_NAME_HDR                           = "COMP_NAME_HDR";
  public static final String  DATASOURCE_HDR                          = "DATASOURCE_HDR";
  public static final String  SCHEMA_HDR                              = "SCHEMA_HDR";

  /**
   * Fields ending in _COMP_TYPE here pair with fields ending in _COMP_PLURAL below:
   * SERVLET_COMP_TYPE with SERVLET_COMP_PLURAL, for example. Each member of a pair is its own
   * value.
   */
  public static final String  SERVLET_COMP_TYPE                       = "SERVLET_COMP_TYPE";
  public static final String  JSP_COMP_TYPE                           = "JSP_COMP_TYPE";
  public static final String  EJB_METHOD_COMP_TYPE                    = "EJB_METHOD_COMP_TYPE";
  public static final String  SQL_COMP_TYPE                           = "SQL_COMP_TYPE";
  public static final String  JDBC_DRIVER_COMP_TYPE                   = "JDBC_DRIVER_COMP_TYPE";
  public static final String  JDBC_CONN_COMP_TYPE                     = "JDBC_CONN_COMP_TYPE";

  public static final String  SERVLET_COMP_PLURAL                     = "SERVLET_COMP_PLURAL";
  public static final String  JSP_COMP_PLURAL                         = "JSP_COMP_PLURAL";
  public static final String  EJB_COMP_PLURAL                         = "EJB_COMP_PLURAL";
  public static final String  JDBC_COMP_PLURAL                        = "JDBC_COMP_PLURAL";
  public static final String  JDBC_CONN_COMP_PLURAL                   = "JDBC_CONN_COMP_PLURAL";
  /**
   * JDBC_DATASOURCE_COMP_TYPE ends in _COMP_TYPE but is declared with the _PLURAL fields and has
   * no plural partner. JDBC_COMP_TYPE, declared much later, completes the JDBC singular form.
   */
  public static final String  JDBC_DATASOURCE_COMP_TYPE               = "JDBC_DATASOURCE_COMP_TYPE";

  public static final String  INVOC_PATH_TIP                          = "INVOC_PATH_TIP";
  public static final String  SERVER_TIME_TIP                         = "SERVER_TIME_TIP";
  public static final String  INVALID_CREDENTIALS_MSG                 = "INVALID_CREDENTIALS_MSG";

  /**
   * MANAGE_COMPONENTS joins the MANAGE_ fields near the top. The value "MANAGE_COMPONENTS" is not
   * a prefix of any other value in the file.
   */
  public static final String  MANAGE_COMPONENTS                       = "MANAGE_COMPONENTS";
  
  public static final String  AVG_COMPONENT                           = "AVG_COMPONENT";
  public static final String  AVG_SUBCOMPONENT                        = "AVG_SUBCOMPONENT";

  public static final String  NO_J2EE_CONTAINERS                      = "NO_J2EE_CONTAINERS";

  public static final String  NO_J2EE_DATA                            = "NO_J2EE_DATA";
  /**
   * NO_SERVERSIDE_DATA here and NO_SERVER_SIDE_DATA further down differ only by one underscore.
   * They are separate fields with unequal values, so using one where the other is expected
   * compiles but the two strings never match under equals().
   */
  public static final String  NO_SERVERSIDE_DATA                      = "NO_SERVERSIDE_DATA";

  public static final String  COMPONENT_AVAILABILITY                  = "COMPONENT_AVAILABILITY";
  public static final String  COMPONENT_SUMMARY                       = "COMPONENT_SUMMARY";

  /**
   * NO_COMPONENTS and the column names after it are plain texts. TYPE in particular is very short
   * and also appears inside values such as COMP_TYPE_HDR, so substring matching on it is
   * unreliable.
   */
  public static final String  NO_COMPONENTS                           = "NO_COMPONENTS";
  public static final String  COMPONENT_NAME                          = "COMPONENT_NAME";
  public static final String  CURRENT_STATUS                          = "CURRENT_STATUS";
  /**
   * AVAILABILITY_PCT holds the text "AVAILABILITY_PCT", not a number. No percentage value or range
   * is defined in this interface.
   */
  public static final String  AVAILABILITY_PCT                        = "AVAILABILITY_PCT";
  public static final String  ALERTS                                  = "ALERTS";
  public static final String  TYPE                                    = "TYPE";

  public static final String  EDIT_WEBAPP_COMPONENTS                  = "EDIT_WEBAPP_COMPONENTS";

  public static final String  COMP_PERF_AND_AVAIL                     = "COMP_PERF_AND_AVAIL";

  public static final String  SHOW_PERF_FOR_TYPE                      = "SHOW_PERF_FOR_TYPE";
  public static final String  ON_HOST                                 = "ON_HOST";
  public static final String  CURRENT_PERFORMANCE                     = "CURRENT_PERFORMANCE";
  public static final String  CORRELATE_PERF                          = "CORRELATE_PERF";
  public static final String  CORRELATE_TIP                           = "CORRELATE_TIP";

  /**
   * SELECT_METRICS_TIP is a prefix of both SELECT_METRICS_TIP_RASTER and SELECT_METRICS_TIP_SVG.
   * The three are distinct values, and choosing among them happens in the code that reads them.
   */
  public static final String  SELECT_METRICS_TIP_RASTER               = "SELECT_METRICS_TIP_RASTER";
  public static final String  SELECT_METRICS_TIP_SVG                  = "SELECT_METRICS_TIP_SVG";
  public static final String  SELECT_METRICS_TIP                      = "SELECT_METRICS_TIP";
  public static final String  COMMON_METRICS                          = "COMMON_METRICS";
  public static final String  COMPONENT_SUMMARY_METRICS               = "COMPONENT_SUMMARY_METRICS";
  public static final String  ALL_METRICS                             = "ALL_METRICS";
  public static final String  SHOW                                    = "SHOW";
  public static final String  CORRELATE                               = "CORRELATE";
  public static final String  VIEW_DATA                               = "VIEW_DATA";
  /**
   * The digits in LAST_24_HOURS, LAST_7_DAYS and LAST_31_DAYS are characters of the literal, not
   * durations. LAST_7_DAYS holds "LAST_7_DAYS", and nothing here converts it to seven days.
   */
  public static final String  LAST_24_HOURS                           = "LAST_24_HOURS";
  public static final String  LAST_7_DAYS                             = "LAST_7_DAYS";
  public static final String  LAST_31_DAYS                            = "LAST_31_DAYS";
  public static final String  URL                                     = "URL";
  public static final String  APPLICATION                             = "APPLICATION";
  public static final String  INVOCATION_CONTEXT                      = "INVOCATION_CONTEXT";
  /**
   * CALL_RANK is a prefix of CALL_RANK_POSITION, declared later, and also occurs inside
   * FULL_RANK_STRING's neighbours' naming only by shared words. Each is a separate value.
   */
  public static final String  CALL_RANK                               = "CALL_RANK";

  public static final String  PERF_ANALYSIS_LINKS                     = "PERF_ANALYSIS_LINKS";
  public static final String  PROCESSING_TIME_BREAKDOWN               = "PROCESSING_TIME_BREAKDOWN";
  /**
   * PROCESSING_TIME_BREAKDOWN_WITH_TIME extends PROCESSING_TIME_BREAKDOWN with an extra segment,
   * and PROCESSING_BREAKDOWN drops TIME_. These are three distinct values.
   */
  public static final String  PROCESSING_TIME_BREAKDOWN_WITH_TIME     = "PROCESSING_TIME_BREAKDOWN_WITH_TIME";
  public static final String  PROCESSING_BREAKDOWN                    = "PROCESSING_BREAKDOWN";
  public static final String  ADVICE                                  = "ADVICE";
  public static final String  INVOCATION_PATHS                        = "INVOCATION_PATHS";
  /**
   * NO_INVOCATIONS and NO_CALLS_MADE pair with INVOCATION_PATHS and CALLS_MADE. Note that
   * CALLS_MADE is a suffix of NO_CALLS_MADE, so an endsWith("CALLS_MADE") check matches both.
   */
  public static final String  NO_INVOCATIONS                          = "NO_INVOCATIONS";
  public static final String  CALLS_MADE                              = "CALLS_MADE";
  public static final String  NO_CALLS_MADE                           = "NO_CALLS_MADE";

  public static final String  END_USER_PERFORMANCE                    = "END_USER_PERFORMANCE";
  public static final String  END_USER_DESC                           = "END_USER_DESC";
  /**
   * NO_END_USER_DATA here, END_USER_DATA_UNAVAILABLE and END_USER_NOT_CONFIGURED later, are three
   * separate values with overlapping words.
   */
  public static final String  NO_END_USER_DATA                        = "NO_END_USER_DATA";
  public static final String  END_USER_VIEWS                          = "END_USER_VIEWS";
  public static final String  SLOWEST_URLS                            = "SLOWEST_URLS";
  /**
   * SLOWEST_DOMAINS, SLOWEST_REGIONS, SLOWEST_VISITORS and SLOWEST_WEBSERVERS use plural nouns
   * that reappear in the bare DOMAINS, REGIONS, VISITORS and WEBSERVERS fields declared much
   * later. Each value is distinct.
   */
  public static final String  SLOWEST_DOMAINS                         = "SLOWEST_DOMAINS";
  public static final String  SLOWEST_REGIONS                         = "SLOWEST_REGIONS";
  public static final String  SLOWEST_VISITORS                        = "SLOWEST_VISITORS";
  public static final String  SLOWEST_WEBSERVERS                      = "SLOWEST_WEBSERVERS";

  public static final String  SERVER_SIDE_PERF                        = "SERVER_SIDE_PERF";
  public static final String  SERVER_SIDE_DESC                        = "SERVER_SIDE_DESC";
  /**
   * SLOWEST_SERVER_URLS, SLOWEST_URLS and SLOWEST_END_USER_URLS all end in "URLS" and begin with
   * "SLOWEST_". Only an exact comparison distinguishes them.
   */
  public static final String  SLOWEST_SERVER_URLS                     = "SLOWEST_SERVER_URLS";
  public static final String  NO_SERVER_SIDE_DATA                     = "NO_SERVER_SIDE_DATA";

  public static final String  OC4J_RELATED_LINKS                      = "OC4J_RELATED_LINKS";
  /**
   * The TOP_OC4J_* fields differ from TOP_SERVLETS, TOP_JSPS and TOP_EJB_METHODS declared earlier
   * by the added OC4J_ segment. TOP_OC4J_EJBS uses EJBS, where the earlier field uses EJB_METHODS.
   */
  public static final String  TOP_OC4J_SERVLETS                       = "TOP_OC4J_SERVLETS";
  public static final String  TOP_OC4J_JSPS                           = "TOP_OC4J_JSPS";
  public static final String  TOP_OC4J_EJBS                           = "TOP_OC4J_EJBS";

  public static final String  OC4J_PERFORMANCE                        = "OC4J_PERFORMANCE";
  public static final String  PROCESSING_TIME_AND_LOAD                = "PROCESSING_TIME_AND_LOAD";
  public static final String  PROCESSING_DESC                         = "PROCESSING_DESC";
  /**
   * NO_URL_HISTORY_LONG and NO_URL_HISTORY_SHORT share everything but the last word. Both are
   * fixed texts, and nothing here measures any length.
   */
  public static final String  NO_URL_HISTORY_LONG                     = "NO_URL_HISTORY_LONG";
  public static final String  NO_URL_HISTORY_SHORT                    = "NO_URL_HISTORY_SHORT";
  public static final String  PROCESSING_TIME_DESC                    = "PROCESSING_TIME_DESC";
  public static final String  COMPONENT_PROCESSING_TIME_DESC          = "COMPONENT_PROCESSING_TIME_DESC";

  /**
   * The AVG_*_INVOCATIONS fields here are distinct from AVG_INVOCATIONS,
   * AVG_INVOCATIONS_PER_REQUEST and AVG_SQL_INVOC_FOR_SELECTED declared later, even where the
   * words overlap.
   */
  public static final String  AVG_DISPATCH_TIME                       = "AVG_DISPATCH_TIME";
  public static final String  URL_HITS                                = "URL_HITS";
  public static final String  AVG_SERVLET_INVOCATIONS                 = "AVG_SERVLET_INVOCATIONS";
  public static final String  AVG_JSP_INVOCATIONS                     = "AVG_JSP_INVOCATIONS";
  public static final String  AVG_SQL_INVOCATIONS                     = "AVG_SQL_INVOCATIONS";
  public static final String  AVG_EJB_INVOCATIONS                     = "AVG_EJB_INVOCATIONS";

  public static final String  CLICK_SLICE_TIP                         = "CLICK_SLICE_TIP";
  public static final String  AVG_OTHER_TIME                          = "AVG_OTHER_TIME";
  public static final String  SHOW_PERFORMANCE_OF                     = "SHOW_PERFORMANCE_OF";
  public static final String  PERF_DETAILS_LINKS                      = "PERF_DETAILS_LINKS";
  /**
   * CORRELATE_PERF_LINK, CORRELATE_PERF, CORRELATE, CORRELATE_TIP and CORRELATE_METRICS all begin
   * with "CORRELATE". A prefix check on that word matches five values.
   */
  public static final String  CORRELATE_PERF_LINK                     = "CORRELATE_PERF_LINK";
  public static final String  VIEW_CALL_STACK                         = "VIEW_CALL_STACK";
  public static final String  END_USER_LINKS                          = "END_USER_LINKS";
  public static final String  VIEW_END_USER_URL_PERF                  = "VIEW_END_USER_URL_PERF";
  public static final String  ADD_TO_WATCHLIST_LINK                   = "ADD_TO_WATCHLIST_LINK";
  /**
   * DATA_SOURCE and SCHEMA here are separate from DATASOURCE_HDR and SCHEMA_HDR declared earlier.
   * DATA_SOURCE has an underscore where DATASOURCE_HDR has none.
   */
  public static final String  DATA_SOURCE                             = "DATA_SOURCE";
  public static final String  SCHEMA                                  = "SCHEMA";
  public static final String  SQL_STATEMENT_TIME                      = "SQL_STATEMENT_TIME";
  public static final String  AVG_TIME_PER_REQUEST                    = "AVG_TIME_PER_REQUEST";
  public static final String  EXEC_PER_REQUEST                        = "EXEC_PER_REQUEST";
  public static final String  FETCH_PER_REQUEST                       = "FETCH_PER_REQUEST";
  public static final String  FULL_SQL_TEXT                           = "FULL_SQL_TEXT";
  public static final String  SQL_STATEMENT_ANALYSIS                  = "SQL_STATEMENT_ANALYSIS";
  /**
   * GROUP_BY is a prefix of GROUP_BY_TEXT, declared later. They are two values, and a prefix test
   * on the shorter one matches both.
   */
  public static final String  GROUP_BY                                = "GROUP_BY";
  public static final String  LEGEND                                  = "LEGEND";
  public static final String  NO_URL_WATCHLIST                        = "NO_URL_WATCHLIST";
  public static final String  ORDER_BY                                = "ORDER_BY";
  public static final String  CORRELATE_METRICS                       = "CORRELATE_METRICS";
  /**
   * REMOVE is a single word. It also appears inside no other value here except as part of ADD_RM's
   * abbreviation-free neighbours, so it can be told apart only by exact match.
   */
  public static final String  REMOVE                                  = "REMOVE";

  public static final String  COMPONENT_RESOURCE_UTIL                 = "COMPONENT_RESOURCE_UTIL";
  public static final String  COMPONENT_RESP_AND_LOAD                 = "COMPONENT_RESP_AND_LOAD";
  public static final String  WEB_APP_PERFORMANCE                     = "WEB_APP_PERFORMANCE";
  public static final String  SUMMARY_METRICS                         = "SUMMARY_METRICS";
  public static final String  COMPONENT_TYPE_AVAILABILITY             = "COMPONENT_TYPE_AVAILABILITY";

  /**
   * SPLIT_LINES and COMBINE_LINES hold opposite-sounding texts, but neither field controls any
   * line handling here; they are only strings.
   */
  public static final String  SPLIT_LINES                             = "SPLIT_LINES";
  public static final String  COMBINE_LINES                           = "COMBINE_LINES";

  public static final String  PAGE_PERFORMANCE                        = "PAGE_PERFORMANCE";
  public static final String  SAMPLES                                 = "SAMPLES";

  public static final String  CALL_STACK                              = "CALL_STACK";

  /**
   * The ERR_LOADING_* fields are spread through the file: here, and again near COMP_PERF, CHART,
   * the J2EE URL fields, SQL details and summary metrics. Grouping by the "ERR_LOADING_" prefix
   * collects all of them regardless of where they are declared.
   */
  public static final String  ERR_LOADING_URLS                        = "ERR_LOADING_URLS";
  public static final String  ERR_LOADING_WEBAPP                      = "ERR_LOADING_WEBAPP";
  public static final String  ERR_LOADING_WEBAPP_COMP_MET             = "ERR_LOADING_WEBAPP_COMP_MET";
  public static final String  ERR_LOADING_ENDUSERURLS                 = "ERR_LOADING_ENDUSERURLS";

  public static final String  NO_WEBAPP_COMP_OF_TYPE                  = "NO_WEBAPP_COMP_OF_TYPE";

  public static final String  COMP_PERFORMANCE                        = "COMP_PERFORMANCE";

  public static final String  NO_KEY_METRICS                          = "NO_KEY_METRICS";
  public static final String  ERR_LOADING_COMP_PERF                   = "ERR_LOADING_COMP_PERF";
  public static final String  MEMBER_NAME                             = "MEMBER_NAME";

  public static final String  CHART                                   = "CHART";
  public static final String  ERR_LOADING_CHART                       = "ERR_LOADING_CHART";
  /**
   * CPU_USE, MEMORY_USE and IO_USE hold texts only. No measurement, unit or threshold is attached
   * to them.
   */
  public static final String  CPU_USE                                 = "CPU_USE";
  public static final String  MEMORY_USE                              = "MEMORY_USE";
  public static final String  IO_USE                                  = "IO_USE";

  public static final String  RESPONSE_TIME_CAT                       = "RESPONSE_TIME_CAT";
  public static final String  LOAD_CAT                                = "LOAD_CAT";
  /**
   * SERVER_TIME and SERVER_TIME_SEC, and likewise TOTAL_TIME and TOTAL_TIME_SEC, are separate
   * values. The _SEC suffix is text and does not change any number.
   */
  public static final String  SERVER_TIME                             = "SERVER_TIME";
  public static final String  TOTAL_TIME                              = "TOTAL_TIME";
  public static final String  SERVER_TIME_SEC                         = "SERVER_TIME_SEC";
  public static final String  TOTAL_TIME_SEC                          = "TOTAL_TIME_SEC";
  public static final String  RESPONSE_TIME_DETAILS                   = "RESPONSE_TIME_DETAILS";
  /**
   * UNIT_SEC here and UNIT_MS further down are both plain texts. Neither converts between seconds
   * and milliseconds; for example, UNIT_MS holds "UNIT_MS", not a factor of 1000.
   */
  public static final String  UNIT_SEC                                = "UNIT_SEC";

  public static final String  ERR_LOADING_J2EE_URL_HIST               = "ERR_LOADING_J2EE_URL_HIST";
  public static final String  ERR_LOADING_J2EE_URL_DETAILS            = "ERR_LOADING_J2EE_URL_DETAILS";

  /**
   * The *_PER_REQUEST fields in this group overlap with AVG_*_PER_REQUEST fields declared later;
   * for example, FETCH_TIME_PER_REQUEST and AVG_FETCH_TIME_PER_REQUEST are different values.
   */
  public static final String  CONNECTS_PER_REQUEST                    = "CONNECTS_PER_REQUEST";
  public static final String  CONNECT_TIME_PER_REQUEST                = "CONNECT_TIME_PER_REQUEST";
  public static final String  SQL_EXEC_PER_REQUEST                    = "SQL_EXEC_PER_REQUEST";
  public static final String  SQL_EXEC_TIME_PER_REQUEST               = "SQL_EXEC_TIME_PER_REQUEST";
  public static final String  FETCHES_PER_REQUEST                     = "FETCHES_PER_REQUEST";
  public static final String  FETCH_TIME_PER_REQUEST                  = "FETCH_TIME_PER_REQUEST";
  public static final String  INVOCATIONS_PER_REQUEST                 = "INVOCATIONS_PER_REQUEST";
  public static final String  EJB_TIME_PER_REQUEST                    = "EJB_TIME_PER_REQUEST";
  public static final String  TIME_PER_EJB                            = "TIME_PER_EJB";

  public static final String  SQL_STATEMENT                           = "SQL_STATEMENT";
  public static final String  UNKNOWN_COMP_TYPE                       = "UNKNOWN_COMP_TYPE";

  public static final String  EJB_BEST_PRACTICES                      = "EJB_BEST_PRACTICES";

  /**
   * RANK_POSITION is a suffix of CALL_RANK_POSITION, so an endsWith("RANK_POSITION") check matches
   * both. FULL_RANK_STRING is a third, unrelated value.
   */
  public static final String  RANK_POSITION                           = "RANK_POSITION";
  /**
   * LEADING_ELLIPSE holds the text "LEADING_ELLIPSE" and contains no ellipsis characters itself.
   */
  public static final String  LEADING_ELLIPSE                         = "LEADING_ELLIPSE";
  public static final String  CALL_RANK_POSITION                      = "CALL_RANK_POSITION";
  public static final String  UNKNOWN_ITEM                            = "UNKNOWN_ITEM";
  public static final String  SQL_MISSING                             = "SQL_MISSING";

  public static final String  ERR_LOADING_SQL_DETAILS                 = "ERR_LOADING_SQL_DETAILS";

  public static final String  ALL_J2EE_URLS_PAGE_HEADER               = "ALL_J2EE_URLS_PAGE_HEADER";

  public static final String  ITEM_TIME                               = "ITEM_TIME";
  /**
   * ITEM_TIME_NOUNITS extends ITEM_TIME with a suffix. A prefix check on ITEM_TIME matches both,
   * so choosing between them requires equals().
   */
  public static final String  ITEM_TIME_NOUNITS                       = "ITEM_TIME_NOUNITS";

  public static final String  JDBC_COMP_TYPE                          = "JDBC_COMP_TYPE";

  public static final String  UNIT_MS                                 = "UNIT_MS";
  public static final String  PROCESSING_DETAILS_HDR                  = "PROCESSING_DETAILS_HDR";
  public static final String  URL_PROCESSING_CALL_STACK               = "URL_PROCESSING_CALL_STACK";
  /**
   * URL_PROCESSING_CALL_STACK_TRUNC and URL_MIDDLETIER_HDR_TRUNC each extend another field with
   * _TRUNC. The shortening the suffix suggests is not done by this interface.
   */
  public static final String  URL_PROCESSING_CALL_STACK_TRUNC         = "URL_PROCESSING_CALL_STACK_TRUNC";
  public static final String  REQUEST_PERCENT                         = "REQUEST_PERCENT";
  public static final String  AVG_EXCLUSIVE_TIME                      = "AVG_EXCLUSIVE_TIME";
  public static final String  AVG_CALLOUT_TIME                        = "AVG_CALLOUT_TIME";
  public static final String  ERR_LOADING_SUMMARY_METRICS             = "ERR_LOADING_SUMMARY_METRICS";
  public static final String  COMPONENT_PERF_CHART_TITLE              = "COMPONENT_PERF_CHART_TITLE";
  public static final String  URL_SUBTITLE                            = "URL_SUBTITLE";

  public static final String  URL_COMPONENT                           = "URL_COMPONENT";
  public static final String  COMPONENT_TIME_PER_REQUEST              = "COMPONENT_TIME_PER_REQUEST";
  public static final String  AVG_CALLOUT_PER_REQUEST                 = "AVG_CALLOUT_PER_REQUEST";
  public static final String  COMPONENT_PROCESSING_TIME               = "COMPONENT_PROCESSING_TIME";
  public static final String  INVOCATION_DETAILS_HDR                  = "INVOCATION_DETAILS_HDR";
  /**
   * INVOCATION_DETAILS_HDR_ID extends INVOCATION_DETAILS_HDR. The _ID suffix is only text; no
   * identifier value is generated.
   */
  public static final String  INVOCATION_DETAILS_HDR_ID               = "INVOCATION_DETAILS_HDR_ID";
  public static final String  AVG_INVOCATIONS_PER_REQUEST             = "AVG_INVOCATIONS_PER_REQUEST";
  public static final String  AVG_TOTAL_TIME_PER_REQUEST              = "AVG_TOTAL_TIME_PER_REQUEST";
  public static final String  AVG_EXEC_TIME_PER_REQUEST               = "AVG_EXEC_TIME_PER_REQUEST";
  public static final String  AVG_FETCH_TIME_PER_REQUEST              = "AVG_FETCH_TIME_PER_REQUEST";
  public static final String  AVG_OTHER_TIME_PER_REQUEST              = "AVG_OTHER_TIME_PER_REQUEST";
  public static final String  FULL_RANK_STRING                        = "FULL_RANK_STRING";

  public static final String  ALL_INVOCATIONS_CHOICE                  = "ALL_INVOCATIONS_CHOICE";
  public static final String  AVG_INVOCATIONS                         = "AVG_INVOCATIONS";

  public static final String  CALL_TIME_BREAKDOWN                     = "CALL_TIME_BREAKDOWN";
  /**
   * PERCENT_UNIT holds "PERCENT_UNIT", not a percent sign. No formatting is applied by this
   * interface.
   */
  public static final String  PERCENT_UNIT                            = "PERCENT_UNIT";
  public static final String  URL_RESPONSE_CHART_TITLE                = "URL_RESPONSE_CHART_TITLE";

  public static final String  URL_MIDDLETIER_HDR                      = "URL_MIDDLETIER_HDR";
  public static final String  URL_MIDDLETIER_HDR_TRUNC                = "URL_MIDDLETIER_HDR_TRUNC";

  public static final String  ALL_CALL_TYPES                          = "ALL_CALL_TYPES";
  public static final String  INVOCATIONS_HDR                         = "INVOCATIONS_HDR";
  public static final String  URL_COMP_PERF_HDR                       = "URL_COMP_PERF_HDR";
  public static final String  URL_ALLCOMP_PERF_HDR                    = "URL_ALLCOMP_PERF_HDR";

  /**
   * SERVLET_, JSP_, EJB_ and JDBC_INVOCATIONS_HDR each prefix INVOCATIONS_HDR. An
   * endsWith("INVOCATIONS_HDR") check matches all five values, the bare one included.
   */
  public static final String  SERVLET_INVOCATIONS_HDR                 = "SERVLET_INVOCATIONS_HDR";
  public static final String  JSP_INVOCATIONS_HDR                     = "JSP_INVOCATIONS_HDR";
  public static final String  EJB_INVOCATIONS_HDR                     = "EJB_INVOCATIONS_HDR";
  public static final String  JDBC_INVOCATIONS_HDR                    = "JDBC_INVOCATIONS_HDR";

  public static final String  URL_PERFORMANCE_DETAILS                 = "URL_PERFORMANCE_DETAILS";

  public static final String  JSP_TIME_PER_REQUEST                    = "JSP_TIME_PER_REQUEST";
  public static final String  SERVLET_TIME_PER_REQUEST                = "SERVLET_TIME_PER_REQUEST";
  /**
   * TIME_PER_JSP and TIME_PER_SERVLET reverse the word order of JSP_TIME_PER_REQUEST and
   * SERVLET_TIME_PER_REQUEST. Each of the four is a distinct value.
   */
  public static final String  TIME_PER_JSP                            = "TIME_PER_JSP";
  public static final String  TIME_PER_SERVLET                        = "TIME_PER_SERVLET";

  public static final String  HIGHLIGHT_TIME                          = "HIGHLIGHT_TIME";

  public static final String  ERR_MISSING_PROPS                       = "ERR_MISSING_PROPS";

  public static final String  OC4J_TARGET                             = "OC4J_TARGET";
  /**
   * ALL is only three letters and is the prefix of many other values, such as ALL_URLS and
   * ALL_PAGES. Any matching other than equals() risks treating those as ALL.
   */
  public static final String  ALL                                     = "ALL";
  public static final String  TOP_JSPS_BY                             = "TOP_JSPS_BY";
  public static final String  TOP_SERVLETS_BY                         = "TOP_SERVLETS_BY";

  public static final String  UNEXP_INT_ERR                           = "UNEXP_INT_ERR";
  
  public static final String  END_USER_DATA_UNAVAILABLE              = "END_USER_DATA_UNAVAILABLE";

  /**
   * The _DAY fields here repeat PROCESSING_DESC, PROCESSING_TIME_DESC and
   * COMPONENT_PROCESSING_TIME_DESC with a suffix. Each pair holds two distinct values.
   */
  public static final String  PROCESSING_DESC_DAY                         = "PROCESSING_DESC_DAY";
 
  public static final String  PROCESSING_TIME_DESC_DAY                    = "PROCESSING_TIME_DESC_DAY";
  public static final String  COMPONENT_PROCESSING_TIME_DESC_DAY          = "COMPONENT_PROCESSING_TIME_DESC_DAY";
  public static final String  AVERAGE_SERVER_TIME                         = "AVERAGE_SERVER_TIME";
  
  public static final String  END_USER_NOT_CONFIGURED                     = "END_USER_NOT_CONFIGURED";
  
  /**
   * ENABLE_WEBCACHE_LOGGING, ENABLE_ENDUSER_COLLECTION and the later ENABLE_J2EE_LOGGING,
   * ENABLE_E2E_COLLECTION and ENABLE_LOGGING are texts only. None of them switches anything on.
   */
  public static final String  ENABLE_WEBCACHE_LOGGING                     = "ENABLE_WEBCACHE_LOGGING";
  public static final String  ENABLE_ENDUSER_COLLECTION                   = "ENABLE_ENDUSER_COLLECTION";
 

  public static final String  NO_WEBCACHE_MEMBERS                         = "NO_WEBCACHE_MEMBERS";
  public static final String  NO_WEBCACHE_DATA                            = "NO_WEBCACHE_DATA";
  
  /**
   * WEBCACHE_CONFIG_STEPS pairs with OC4J_CONFIG_STEPS, and the *_CONFIG_TIP fields below follow
   * the same two-way split. Each name maps to its own value.
   */
  public static final String  WEBCACHE_CONFIG_STEPS                       = "WEBCACHE_CONFIG_STEPS";
  public static final String  OC4J_CONFIG_STEPS                           = "OC4J_CONFIG_STEPS";
  
  public static final String  WEBCACHE_CONFIG_TIP                         = "WEBCACHE_CONFIG_TIP";
  public static final String  OC4J_CONFIG_TIP                             = "OC4J_CONFIG_TIP";
 
  public static final String  ADD_WEBCACHE_COMPONENTS                     = "ADD_WEBCACHE_COMPONENTS";
 
  public static final String  MIDDLE_TIER_NOT_CONFIGURED                  = "MIDDLE_TIER_NOT_CONFIGURED";
  public static final String  ENABLE_J2EE_LOGGING                         = "ENABLE_J2EE_LOGGING";
  public static final String  ENABLE_E2E_COLLECTION                       = "ENABLE_E2E_COLLECTION";
  public static final String  ADD_J2EE_COMPONENTS                         = "ADD_J2EE_COMPONENTS";
  
  public static final String  IAS_BEST_PRACTICES_TITLE                    = "IAS_BEST_PRACTICES_TITLE";
  /**
   * JSP_, SERVLET_, EJB_ and JDBC_ADVICE_PARA1 through PARA4 make sixteen fixed literals, four per
   * prefix. A loop that builds "JSP_ADVICE_PARA" + i for i from 1 to 4 yields strings equal to
   * these under equals(); i = 5 or 0 yields a value that matches no field here.
   */
  public static final String  JSP_ADVICE_PARA1                            = "JSP_ADVICE_PARA1";
  public static final String  JSP_ADVICE_PARA2                            = "JSP_ADVICE_PARA2";
  public static final String  JSP_ADVICE_PARA3                            = "JSP_ADVICE_PARA3";
  public static final String  JSP_ADVICE_PARA4                            = "JSP_ADVICE_PARA4";
  
  public static final String  SERVLET_ADVICE_PARA1                        = "SERVLET_ADVICE_PARA1";
  public static final String  SERVLET_ADVICE_PARA2                        = "SERVLET_ADVICE_PARA2";
  public static final String  SERVLET_ADVICE_PARA3                        = "SERVLET_ADVICE_PARA3";
  public static final String  SERVLET_ADVICE_PARA4                        = "SERVLET_ADVICE_PARA4";

  public static final String  EJB_ADVICE_PARA1                            = "EJB_ADVICE_PARA1";
  public static final String  EJB_ADVICE_PARA2                            = "EJB_ADVICE_PARA2";
  public static final String  EJB_ADVICE_PARA3                            = "EJB_ADVICE_PARA3";
  public static final String  EJB_ADVICE_PARA4                            = "EJB_ADVICE_PARA4";
 
  public static final String  JDBC_ADVICE_PARA1                           = "JDBC_ADVICE_PARA1";
  public static final String  JDBC_ADVICE_PARA2                           = "JDBC_ADVICE_PARA2";
  public static final String  JDBC_ADVICE_PARA3                           = "JDBC_ADVICE_PARA3";
  public static final String  JDBC_ADVICE_PARA4                           = "JDBC_ADVICE_PARA4";

 
  /**
   * WEBCACHE and OC4J are short values that also appear inside many longer values, such as
   * CONF_WEBAPP_WEBCACHE and OC4J_TARGET. A contains() check on either one matches those too.
   */
  public static final String  WEBCACHE                                    = "WEBCACHE";
  public static final String  OC4J                                        = "OC4J";
  
  public static final String  COLLECTING                                  = "COLLECTING";
  public static final String  INTERVAL                                    = "INTERVAL";
  public static final String  ENABLE_LOGGING                              = "ENABLE_LOGGING";
 
  public static final String  LOGGING                                     = "LOGGING";
 
  public static final String  APPLY                                       = "APPLY";
  /**
   * ADD_RM is a distinct short value. It is not equal to REMOVE and contains no part of it.
   */
  public static final String  ADD_RM                                      = "ADD_RM";

  /**
   * CONF_WEBAPP_WEBCACHE and CONF_WEBAPP_OC4J pair with CONF_WEBCACHE_SHORT and CONF_OC4J_SHORT
   * below. Each of the four is separate.
   */
  public static final String  CONF_WEBAPP_WEBCACHE                        = "CONF_WEBAPP_WEBCACHE";
  public static final String  CONF_WEBAPP_OC4J                            = "CONF_WEBAPP_OC4J";

  public static final String  CONF_WEBCACHE_SHORT                         = "CONF_WEBCACHE_SHORT";
  public static final String  CONF_OC4J_SHORT                             = "CONF_OC4J_SHORT";
  
  public static final String  AGENT_STAT                                  = "AGENT_STAT";
  public static final String  CONFIGURE_TIP                               = "CONFIGURE_TIP";
 
  public static final String  OC4J_CONF_INST_HEAD                         = "OC4J_CONF_INST_HEAD";
  public static final String  WEBCACHE_CONF_INST_HEAD                     = "WEBCACHE_CONF_INST_HEAD";

  /**
   * INV_INTERVAL, INTERVAL and INTERVAL_COL all contain "INTERVAL". None of them holds an actual
   * interval length.
   */
  public static final String  INV_INTERVAL                                = "INV_INTERVAL";
  public static final String  NO_CHANGES_MADE                             = "NO_CHANGES_MADE";
  public static final String  START_COL                                   = "START_COL";
  public static final String  STOP_COL                                    = "STOP_COL";
  public static final String  INTERVAL_COL                                = "INTERVAL_COL";
  
  public static final String  CONF_CONFIG_CHANGE                          = "CONF_CONFIG_CHANGE";
  /**
   * N_A is a prefix of N_A_2, declared later, so a startsWith(N_A) check on N_A_2 is true. Only
   * equals() keeps them apart.
   */
  public static final String  N_A                                         = "N_A";
  public static final String  ACTION                                      = "ACTION";
  
  // User warning messages
  public static final String  VARIES_PER_INVOCATION                       = "VARIES_PER_INVOCATION";
  
  // Warnings
  public static final String  NO_URL_DATA_FOR_TIMECONTEXT                 = "NO_URL_DATA_FOR_TIMECONTEXT";
  /**
   * NO_URL_COMP_DATA_FOR_TIMECONTEXT inserts COMP_ into NO_URL_DATA_FOR_TIMECONTEXT. Neither value
   * is a prefix of the other.
   */
  public static final String  NO_URL_COMP_DATA_FOR_TIMECONTEXT            = "NO_URL_COMP_DATA_FOR_TIMECONTEXT";
  
  public static final String  UNABLE_TO_CONTACT_AGENT_ERROR               = "UNABLE_TO_CONTACT_AGENT_ERROR";
  public static final String  AGENT_UNREACHABLE_INFO                      = "AGENT_UNREACHABLE_INFO";
  /**
   * GROUP_BY_TEXT begins with the value of GROUP_BY, declared earlier, so a prefix test does not
   * distinguish the two fields.
   */
  public static final String  GROUP_BY_TEXT                               = "GROUP_BY_TEXT";
  /**
   * ANALYZE_ADD_BAD_AXIS, ANALYZE_BAD_EXPRTYPE and ANALYZE_PLSQL_NORESULT share the ANALYZE_
   * prefix with many later fields, including ANALYZE_HDR and ANALYZE_MORE. Grouping by that prefix
   * mixes the three with the rest.
   */
  public static final String  ANALYZE_ADD_BAD_AXIS                        = "ANALYZE_ADD_BAD_AXIS";
  public static final String  ANALYZE_BAD_EXPRTYPE                        = "ANALYZE_BAD_EXPRTYPE";
  public static final String  ANALYZE_PLSQL_NORESULT                      = "ANALYZE_PLSQL_NORESULT";
  
  // End-user performance ANALYZE tab
  public static final String  END_USER_PERF_ANALYZE_HDR                   = "END_USER_PERF_ANALYZE_HDR";
  /**
   * ANALYZE_HDR, ANALYZE_PAGE_HDR, ANALYSIS_HDR and CUSTOM_ANALYSIS_HDR are four distinct values
   * with similar spellings. Note that ANALYSIS and ANALYZE differ, so a search on one word misses
   * the other.
   */
  public static final String  ANALYZE_HDR                                 = "ANALYZE_HDR";
    
  /**
   * The singular WEBSERVER, REGION, DOMAIN and VISITOR here are separate from the plural forms and
   * the ALL_ forms declared later. DOMAIN, for instance, is a prefix of DOMAINS, so only equals()
   * tells them apart.
   */
  public static final String  WEBSERVER                                   = "WEBSERVER";
  public static final String  REGION                                      = "REGION";
  public static final String  DOMAIN                                      = "DOMAIN";
  public static final String  VISITOR                                     = "VISITOR";

  public static final String  INVALID_PARAMS_ERROR_MSG                    = "INVALID_PARAMS_ERROR_MSG";
  /**
   * The name and value of NO_EUM_ANALYZE_DATA_AVIL_ERROR_MSG are spelled identically. A search for
   * the value must use the same letters as the name, including AVIL.
   */
  public static final String  NO_EUM_ANALYZE_DATA_AVIL_ERROR_MSG          = "NO_EUM_ANALYZE_DATA_AVIL_ERROR_MSG";
  public static final String  REPORT_AXIS_HEADER                          = "REPORT_AXIS_HEADER";
  public static final String  NO_SELECTIONS                               = "NO_SELECTIONS";
  public static final String  SHOW_AXIS_SELECTIONS_HEADER                 = "SHOW_AXIS_SELECTIONS_HEADER";
  public static final String  SHOW_ALL_REPORTS                            = "SHOW_ALL_REPORTS";
  public static final String  GO                                          = "GO";
  
  public static final String  ANALYZE_VALID_SELECTION_ERR_MSG            = "ANALYZE_VALID_SELECTION_ERR_MSG";
  
  /**
   * MULTI_AXIS_REPORT_NAME and MULTI_AXIS_REPORT_SINGLE_NAME share everything but SINGLE_.
   * MULTI_AXIS_HEADER is a prefix of MULTI_AXIS_HEADER2.
   */
  public static final String  MULTI_AXIS_REPORT_NAME                      = "MULTI_AXIS_REPORT_NAME";
  public static final String  MULTI_AXIS_REPORT_SINGLE_NAME               = "MULTI_AXIS_REPORT_SINGLE_NAME";
  public static final String  MULTI_AXIS_HEADER                           = "MULTI_AXIS_HEADER";
  public static final String  MULTI_AXIS_HEADER2                          = "MULTI_AXIS_HEADER2";
  public static final String  ANALYZE_DATA_PERF_TIP_TEXT                  = "ANALYZE_DATA_PERF_TIP_TEXT";
  public static final String  ANALYZE_SEARCH_MAX_ROWS_MSG                 = "ANALYZE_SEARCH_MAX_ROWS_MSG";
  public static final String  ANALYZE_DATA_TIMEPERIOD_MSG                 = "ANALYZE_DATA_TIMEPERIOD_MSG";
  /**
   * TXN_PLAYBACK_START_STOP_TIME_MSG, TXN_PLAYBACK_START_TIME and TXN_PLAYBACK_END_TIME are texts
   * only. No start or end time is stored in this interface.
   */
  public static final String  TXN_PLAYBACK_START_STOP_TIME_MSG            = "TXN_PLAYBACK_START_STOP_TIME_MSG";
  public static final String  TXN_PLAYBACK_START_TIME                     = "TXN_PLAYBACK_START_TIME";
  public static final String  TXN_PLAYBACK_END_TIME                       = "TXN_PLAYBACK_END_TIME";
  
  public static final String  SERVER_TIME_DETAILS                         = "SERVER_TIME_DETAILS";
  public static final String  TXN_TIME_DETAILS                            = "TXN_TIME_DETAILS";
  public static final String  SVLT_JSP_TIME                               = "SVLT_JSP_TIME";
  public static final String  EJB_TIME                                    = "EJB_TIME";
  public static final String  JDBC_SQL_TIME                               = "JDBC_SQL_TIME";
  public static final String  SQL_STMT_DETAILS_HDR                        = "SQL_STMT_DETAILS_HDR";
  
  /**
   * SQL_COMPONENT, SVLT_JSP_COMPONENT and EJB_METHOD_COMPONENT differ from SQL_COMP_TYPE,
   * JSP_COMP_TYPE and EJB_METHOD_COMP_TYPE declared earlier. The full word COMPONENT and the
   * abbreviation COMP give different values.
   */
  public static final String  SQL_COMPONENT                               = "SQL_COMPONENT";
  public static final String  SVLT_JSP_COMPONENT                          = "SVLT_JSP_COMPONENT";
  public static final String  EJB_METHOD_COMPONENT                        = "EJB_METHOD_COMPONENT";
  public static final String  UNAVAILABLE_HDR                             = "UNAVAILABLE_HDR";

  public static final String  CONNECTION_HDR                              = "CONNECTION_HDR";
  /**
   * N_A_2 is separate from N_A and from the two NOT_APPLICABLE fields. Each of the four must be
   * used by its own name.
   */
  public static final String  N_A_2                                       = "N_A_2";

  public static final String  TRACE_RESULTS                               = "TRACE_RESULTS";

  public static final String  NO_ANALYZE_DATA_AVAIL_MSG                   = "NO_ANALYZE_DATA_AVAIL_MSG";
  public static final String  SEARCH                                      = "SEARCH";
  public static final String  ANALYZE_INSTR_TXT                           = "ANALYZE_INSTR_TXT";
  public static final String  GOTO_TXT                                    = "GOTO_TXT";
  public static final String  DETAILS_TXT                                 = "DETAILS_TXT";
  public static final String  TIMESTAMP_RANGE_TXT                         = "TIMESTAMP_RANGE_TXT";
  public static final String  ANALYZE_PAGE_HDR                            = "ANALYZE_PAGE_HDR";
  public static final String  RESPONSE_TIME                               = "RESPONSE_TIME";
  public static final String  ANALYSIS_AXIS_TXT                           = "ANALYSIS_AXIS_TXT";
  public static final String  ANALYZE_MORE                                = "ANALYZE_MORE";
  
  /**
   * HIDE has no link to SHOW beyond the words. The two values are unrelated strings and neither is
   * derived from the other.
   */
  public static final String  HIDE                                        = "HIDE";
  public static final String  SELECTED_AXIS_HDR                           = "SELECTED_AXIS_HDR";
  
  public static final String  DOMAINS                                     = "DOMAINS";
  public static final String  VISITORS                                    = "VISITORS";
  public static final String  REGIONS                                     = "REGIONS";
  public static final String  WEBSERVERS                                  = "WEBSERVERS";
  /**
   * TIME_PERIOD, FROM, TO, DATE and TIME are very short values; TO is two letters and also occurs
   * inside many longer values, so matching on anything but equals() is unreliable here.
   */
  public static final String  TIME_PERIOD                                 = "TIME_PERIOD";
  public static final String  FROM                                        = "FROM";
  public static final String  TO                                          = "TO";
  public static final String  DATE                                        = "DATE";
  public static final String  TIME                                        = "TIME";
  public static final String  GENERATE_REPORT_TXT                         = "GENERATE_REPORT_TXT";
  
  public static final String  NO_REPORT_TXT                               = "NO_REPORT_TXT";
  public static final String  REPORT_TXT                                  = "REPORT_TXT";
  public static final String  REPORT_DEFN_TXT                             = "REPORT_DEFN_TXT";
  public static final String  RELATED_LINK                                = "RELATED_LINK";
  public static final String  ANALYSIS_HDR                                = "ANALYSIS_HDR";
  public static final String  CUSTOM_ANALYSIS                             = "CUSTOM_ANALYSIS";
  public static final String  CUST_ANALYSIS_INSTR_TXT                     = "CUST_ANALYSIS_INSTR_TXT";
  
  public static final String  DETAILVIEWS                                 = "DETAILVIEWS";
  public static final String  VIEW                                        = "VIEW";
  public static final String  AXES                                        = "AXES";
  public static final String  TIMEPERIOD_HINT                             = "TIMEPERIOD_HINT";
  
  /**
   * EQUALS is a field. Java keeps fields and methods in separate namespaces, so it does not clash
   * with Object.equals(). STARTS_WITH, ENDS_WITH and CONTAINS are likewise texts only and carry no
   * matching logic.
   */
  public static final String  MATCH_OPTION                                = "MATCH_OPTION";
  public static final String  EQUALS                                      = "EQUALS";
  public static final String  STARTS_WITH                                 = "STARTS_WITH";
  public static final String  ENDS_WITH                                   = "ENDS_WITH";
  public static final String  CONTAINS                                    = "CONTAINS";
  
  public static final String  CUSTOM_ANALYSIS_HDR                         = "CUSTOM_ANALYSIS_HDR";
  public static final String  ANALYZE_TIP_TXT                             = "ANALYZE_TIP_TXT";
  /**
   * ALL_PAGES and the ALL_DOMAINS group below begin with the value of ALL. A startsWith(ALL) test
   * is true for each of them.
   */
  public static final String  ALL_PAGES                                   = "ALL_PAGES";
  
  public static final String  ALL_DOMAINS                                 = "ALL_DOMAINS";
  public static final String  ALL_VISITORS                                = "ALL_VISITORS";
  public static final String  ALL_REGIONS                                 = "ALL_REGIONS";
  public static final String  ALL_WEBSERVERS                              = "ALL_WEBSERVERS";
  
  /**
   * PROCESSING_TXT, FETCHING_TRACE_RESULTS_TXT and DONE_ANALYSIS_TXT use a _TXT suffix, while
   * FETCH_PROCESSING_HDR and NO_CANCEL_TIP use other suffixes. A suffix cannot be used to find all
   * of them.
   */
  public static final String  PROCESSING_TXT                              = "PROCESSING_TXT";
  public static final String  FETCHING_TRACE_RESULTS_TXT                  = "FETCHING_TRACE_RESULTS_TXT";
  public static final String  FETCH_PROCESSING_HDR                        = "FETCH_PROCESSING_HDR";
  public static final String  NO_CANCEL_TIP                               = "NO_CANCEL_TIP";
  public static final String  DONE_ANALYSIS_TXT                           = "DONE_ANALYSIS_TXT";
  
  public static final String  TXN_DEL_WARN_MSG                            = "TXN_DEL_WARN_MSG";
  /**
   * NO_JDBC_CONNECTIONS is distinct from the JDBC_CONN_* fields. Its value begins with NO_, so a
   * prefix test on "JDBC_" does not match it.
   */
  public static final String  NO_JDBC_CONNECTIONS                         = "NO_JDBC_CONNECTIONS";
  
  public static final String  SHOW_SQL_STATEMENTS                         = "SHOW_SQL_STATEMENTS";
  public static final String  AVG_SQL_INVOC_FOR_SELECTED                  = "AVG_SQL_INVOC_FOR_SELECTED";
  public static final String  JDBC_CONNECT_DETAIL_HEADER                  = "JDBC_CONNECT_DETAIL_HEADER";
  
  /**
   * MAX_NODES holds the text "MAX_NODES", not a number. No node limit is defined here, and
   * MAX_NODES_ERROR is a separate value that extends it with a suffix.
   */
  public static final String  MAX_NODES                                   = "MAX_NODES";
  public static final String  MAX_NODES_ERROR                             = "MAX_NODES_ERROR";
  
  /**
   * The three WC_-prefixed fields repeat AGG_DATA_AT_LOWER_LEVEL, COLL_ON_NO_REPOS_DATA and
   * COLL_NOT_ENABLED below, so an endsWith check on an unprefixed value also matches its WC_ twin.
   * WC_NO_DATA_FROM_MIN_HITS has no unprefixed counterpart.
   */
  public static final String  WC_AGG_DATA_AT_LOWER_LEVEL                  = "WC_AGG_DATA_AT_LOWER_LEVEL";
  public static final String  WC_COLL_ON_NO_REPOS_DATA                    = "WC_COLL_ON_NO_REPOS_DATA";
  public static final String  WC_COLL_NOT_ENABLED                         = "WC_COLL_NOT_ENABLED";

  public static final String  AGG_DATA_AT_LOWER_LEVEL                     = "AGG_DATA_AT_LOWER_LEVEL";
  public static final String  COLL_ON_NO_REPOS_DATA                       = "COLL_ON_NO_REPOS_DATA";
  public static final String  COLL_NOT_ENABLED                            = "COLL_NOT_ENABLED";
  public static final String  WC_NO_DATA_FROM_MIN_HITS                    = "WC_NO_DATA_FROM_MIN_HITS";
}
