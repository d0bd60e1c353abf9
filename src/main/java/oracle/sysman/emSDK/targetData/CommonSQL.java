/*
 * Holds the SQL fragments that the query builders join into full statements. Each base select ends
 * in "where (", one or more clauses are OR-joined inside it, and the matching footer begins with
 * ")" to close the parenthesis and add the ordering. The clause strings use ? bind placeholders,
 * and some also use MessageFormat slots {0} to {2}; builders fill those slots with other fragments
 * from this class.
 */
package oracle.sysman.emSDK.targetData;

/**
 * This object contains the common sql parts used to build query strings 
 * throughout the request and requester objects.
 */
public class CommonSQL
{
  /** The main select query for METRICS */
  public static String METRIC_SELECT =
    "select t.target_type, t.target_name, m.metric_name, m.metric_column, " +
    "h.rollup_timestamp, h.key_value, h.value_average ";

  /** The main select query for METRICS_RAW */
  public static String METRIC_RAW_SELECT =
    "select t.target_type, t.target_name, m.metric_name, m.metric_column, " +
    "h.collection_timestamp, h.key_value, h.value, h.string_value, m.metric_type ";

  /** The base of the metric query from the hour table */
  public static String  METRIC_BASE_HOUR = METRIC_SELECT +
    "from mgmt_metrics_1hour h, mgmt_metrics m, mgmt_targets t " +
    "where (";

  /** The base of the metric query from the day table */
  public static String  METRIC_BASE_DAY = METRIC_SELECT +
    "from mgmt_metrics_1day h, mgmt_metrics m, mgmt_targets t " +
    "where (";

  /** The base of the metric query from the raw table */
  public static String  METRIC_BASE_RAW = METRIC_RAW_SELECT +
    "from mgmt_metrics_raw h, mgmt_metrics m, mgmt_targets t " +
    "where (";

  /** The metric where clause */
  public static String METRIC_CLAUSE =
    "(t.target_type = ? and t.target_name = ? " +
    "and t.target_guid = h.target_guid " +
    "and m.metric_name = ? " +
    "and m.metric_column = ? " +
    "and m.metric_guid = h.metric_guid " +
    "and m.type_meta_ver = t.type_meta_ver " +
    "and h.rollup_timestamp < ? and h.rollup_timestamp > ?" +
    ")";

  /**
   * There are six placeholders in order: target type, target name, metric name, metric column,
   * then the upper and lower collection_timestamp bounds, both exclusive.
   */
  public static String METRIC_RAW_CLAUSE =
    "(t.target_type = ? and t.target_name = ? " +
    "and t.target_guid = h.target_guid " +
    "and m.metric_name = ? " +
    "and m.metric_column = ? " +
    "and m.metric_guid = h.metric_guid " +
    "and m.type_meta_ver = t.type_meta_ver " +
    "and h.collection_timestamp < ? and h.collection_timestamp > ?" +
    ")";

  /** The metric query footer */
  public static String  METRIC_RAW_FOOTER = 
    ") order by h.collection_timestamp, t.target_type, " +
    "t.target_name, m.metric_name, m.metric_column";

  /** The metric query footer */
  public static String  METRIC_FOOTER = 
    ") order by h.rollup_timestamp, t.target_type, " +
    "t.target_name, m.metric_name, m.metric_column";

  /** common strings used for the ALARMS data tables */
  public static String ALERTS_METRIC_SELECT =
    "select tgt.target_type, tgt.target_name, met.metric_name, " +
    "mcm.coll_name, mcm.severity_code, mcm.collection_timestamp, " +
    "mcm.metric_error_message, mcm.metric_error_type " +
    "from mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors mcm " +
    "where (";

  /**
   * AlertsQuery reads results by position (1 type, 2 name, 5 severity, 6 timestamp, 7 message), so
   * this select and the metric-error select must keep those columns in those places.
   */
  public static String ALERTS_GENERAL_SELECT =
    "select tgt.target_type, tgt.target_name, met.metric_name, " +
    "met.metric_column, mcm.severity_code, mcm.collection_timestamp, " +
    "mcm.message " +
    "from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity mcm " +
    "where (";

  /**
   * {0} carries the type test, {1} an optional name test and {2} an optional severity test; all
   * three are empty for the unfiltered default query.
   */
  public static String ALERTS_CLAUSE =
    "({0} {1} {2} tgt.target_guid = " +
    "mcm.target_guid and met.metric_guid = mcm.metric_guid)";

  /**
   * There are only two slots, type and optional name. A metric category_prop matches when it
   * equals the target's value or is a single space.
   */
  public static String ALERTS_METRIC_CLAUSE = 
    "({0} {1} and mcm.target_guid = "+
    "tgt.target_guid " +
    "AND mcm.metric_guid = met.metric_guid " +
    "AND mcm.metric_error_message IS NOT NULL " +
    "AND met.type_meta_ver = tgt.type_meta_ver " +
    "AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
    "AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
    "AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
    "AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
    "AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' '))";

  /**
   * This is bound as the first parameter of each alert fragment.
   */
  public static String ALERTS_TYPE_CLAUSE = "tgt.target_type = ? ";
  
  /**
   * Callers append the ? themselves, and only when a name is given.
   */
  public static String ALERTS_TGT_CLAUSE =  "tgt.target_name = ";
  
  /**
   * Callers append either "= n" or "in (...)".
   */
  public static String ALERTS_SEV_CLAUSE =  "mcm.severity_code ";

  /**
   * The leading parenthesis closes the "where (" of either alert select.
   */
  public static String ALERTS_FOOTER = 
    ") order by tgt.target_type, tgt.target_name";


  /**
   * Fragments required to build the target query
   */
  public static String TARGETS_SELECT =
    "select distinct tgt.target_type, tgt.target_name, " +
    "mca.current_status from mgmt_targets tgt, mgmt_current_availability mca " +
    "where (";

  /**
   * Adds, for each target, the count of current-severity rows with code 25 as column critical and
   * code 20 as column warning.
   */
  public static String TARGETS_SELECT_ALERTS =
    "select distinct tgt.target_type, tgt.target_name, mca.current_status, " +
    "(select count(*) critical from mgmt_current_severity s where s.severity_code = 25 and s.target_guid = tgt.target_guid) \"critical\", " +
    "(select count(*) warning from mgmt_current_severity s where s.severity_code = 20 and s.target_guid = tgt.target_guid) \"warning\" " +
    "from mgmt_targets tgt, mgmt_current_availability mca " +
    "where (";
  
  /**
   * Unlike the alert clause, the joins here are to availability only; the slots take fragments
   * built from the three clauses below.
   */
  public static String TARGETS_CLAUSE =
    "({0} {1} {2} tgt.target_guid = mca.target_guid)";

  /**
   * Like the name and status fragments, this one has no operator, so the caller supplies the
   * comparison.
   */
  public static String TARGETS_TYPE_CLAUSE = "tgt.target_type ";
  
  public static String TARGETS_TGT_CLAUSE =  "tgt.target_name ";
  
  public static String TARGETS_STATUS_CLAUSE =  "mca.current_status ";

  /**
   * This closes the "where (" of either target select.
   */
  public static String TARGETS_FOOTER = 
    ") order by tgt.target_type, tgt.target_name";

}
