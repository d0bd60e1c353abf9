package oracle.sysman.emportlets;

/**
 * This interface is the placeholder for the the customization object keys. It
 * is important to note that the keys are now shared across different portlet
 * types. What this means for the customization is that whenever a new portlet
 * type is developed, it will try to find an already existing key and reuse it
 * instead of creating a new one.
 * 
 */

public interface Constants {

  
  // KEYS USED IN THE CUSTOMIZE SCREENS
  
  /**
   * Key used to store the Targets and Guids in the NGPVector
   */
  public static final String TARGET_VECTOR_KEY        = "TARGET_VECTOR_KEY";

  /**
   * A single target selected in the customization.
   */
  public static final String TARGET_GUID_KEY          = "TARGET_GUID_KEY";

  /**
   * what kind of target is selected in the customization.
   */
  public static final String TARGET_KEY               = "TARGET_KEY";

  /**
   * Use this Key to store the untranslated version of the INTERNAL NAME OF
   * target type to display the html in an EMPlsql call.
   */
  public static final String INTL_TARGET_KEY          = "INTL_TARGET_KEY";

  /**
   * Use this Key to store the already translated version of the target type to
   * display the html in an EMPlsql call.
   */
  public static final String DISP_TARGET_KEY          = "DISP_TARGET_KEY";

  /**
   * Use this Key to store the untranslated version of the INTERNAL NAME OF
   * target type to display the html in an EMPlsql call.
   */
  public static final String INTL_TARGET_TYPE_KEY     = "INTL_TARGET_TYPE_KEY";

  /**
   * Use this Key to store the already translated version of the target type to
   * display the html in an EMPlsql call.
   */
  public static final String DISP_TARGET_TYPE_KEY     = "DISP_TARGET_TYPE_KEY";

  /**
   * Customization key holding a single target GUID, separate from TARGET_GUID_KEY, so the two are
   * not interchangeable when reading stored data.
   */
  public static final String GUID_KEY                 = "GUID_KEY";
  
  /**
   * Customization key for a selection of several GUIDs; a portlet that stores one GUID under
   * GUID_KEY does not see values stored here.
   */
  public static final String MULTI_GUID_KEY           = "MULTI_GUID_KEY";

  /**
   * Key used to store the timePeriod in the customization
   */
  public static final String TIMEFRAME_PAGE_TYPE_KEY  = "TIMEFRAME_PAGE_TYPE_KEY";

  /**
   * Keys used to store the severity used in the Alerts portlet
   */
  public static final String SEVERITY_KEY             = "SEVERITY_KEY";

  /**
   * Key used to store the sort column
   */
  public static final String SORTCOL_KEY              = "SORTCOL_KEY";

  /**
   * Key used to store the sort order
   */
  public static final String SORTORD_KEY              = "SORTORD_KEY";

  /**
   * Keys used to store the timeframe value in different forms
   */
  public static final String TIMEFRAME_KEY            = "TIMEFRAME_KEY";
  /**
   * Timeframe value in the form used inside URLs, kept apart from TIMEFRAME_KEY so both forms can
   * be stored at once.
   */
  public static final String URL_TIMEFRAME_KEY        = "URL_TIMEFRAME_KEY";

  /**
   * Target type that we used in the Customizations in the different portlets
   */
  public static final String TARGET_TYPE_KEY          = "TARGET_TYPE_KEY";

  /**
   * Customization key for the selected metric, shared by every portlet type that reuses it.
   */
  public static final String METRIC_KEY               = "METRIC_KEY";

  /**
   * Customization key for the selected column of the metric stored under METRIC_KEY.
   */
  public static final String METRIC_COLUMN_KEY        = "METRIC_COLUMN_KEY";

  /**
   * Key used to versioning. Allows to determine what version of the
   * customization that we're in
   */
  public static final String CUSTOMIZATION_VERSION_KEY   = "CUSTOMIZATION_VERSION_KEY";

  /**
   * This property is used for allowing selecting the number of visible rows in
   * the portlets
   */
  public static final String ROWSDISPLAY_KEY             = "ROWSDISPLAY_KEY";

  /**
   * Customization key for the selected transaction.
   */
  public static final String TRANSACTION_KEY          = "TRANSACTION_KEY";

  /**
   * Key used to check whether or not the portlet has been customized.
   */
  public static final String BEEN_CUSTOMIZED_KEY      = "BEEN_CUSTOMIZED_KEY";
  
  /**
   * This property to determine if the execution summary portlet will be 
   * displayed collapsed or expanded
   */
  public static final String EXPAND_GROUPS_KEY        = "EXPAND_GROUPS_KEY";
  
  /**
   * This property determines whether the legend is shown
   */
  public static final String SHOW_LEGEND_KEY          = "SHOW_LEGEND_KEY";
  
  /**
   * Customization key for a vector of metrics, as opposed to the single metric under METRIC_KEY.
   */
  public static final String METRIC_VECTOR_KEY        = "METRIC_VECTOR_KEY";
  
  /**
   * Customization key for the choice to use every target of the selected type instead of an
   * explicit target list.
   */
  public static final String USE_ALL_TARGETS_OF_TYPE_KEY      = "USE_ALL_TARGETS_OF_TYPE_KEY";

  /**
   * Customization key that limits the targets to those in alert.
   */
  public static final String ONLY_TARGETS_IN_ALERT_KEY        = "ONLY_TARGETS_IN_ALERT_KEY";

  /**
   * Customization key that limits the targets to those with an open alert.
   */
  public static final String ONLY_TARGETS_WOPEN_ALERT_KEY     = "ONLY_TARGETS_WOPEN_ALERT_KEY";

  /**
   * Customization key for the selected column.
   */
  public static final String SELCOLUMN_KEY            = "SELCOLUMN_KEY";

  /**
   * Customization key for the selected target.
   */
  public static final String SELTARGET_KEY            = "SELTARGET_KEY";

  /**
   * Customization key for whether the container is shown.
   */
  public static final String SHOWCONTAINER_KEY        = "SHOWCONTAINER_KEY";
  
  /**
   * Customization key for whether links are shown.
   */
  public static final String SHOW_LINKS_KEY           = "SHOW_LINKS_KEY";
  
  /**
   * Customization key for the number of visible rows; ROWSDISPLAY_KEY is a separate key for a
   * similar setting, so both must not be mixed up.
   */
  public static final String NUM_VISIBLE_ROWS_KEY     = "NUM_VISIBLE_ROWS_KEY";
  
  /**
   * Customization key that limits the display to composite targets.
   */
  public static final String ONLY_SHOW_COMPOSITES_KEY = "ONLY_SHOW_COMPOSITES_KEY";
  
  
  // PARAM NAMES USED IN THE PORTLETS LIBRARY
  
  
  public static final String AXIS_AVG = "showAvg";
  /**
   * Parameter value choosing total time for the axis, alongside AXIS_AVG.
   */
  public static final String AXIS_TOTAL = "showTotalTime";
  public static final String AXIS_HITS = "showMostHits";

  /**
   * Page type values for the timeframe; changing a string breaks any value already stored under
   * TIMEFRAME_PAGE_TYPE_KEY.
   */
  public static final String BY_DAY_PAGE_TYPE = "byDay";
  public static final String BY_WEEK_PAGE_TYPE = "byWeek";
  public static final String BY_MONTH_PAGE_TYPE = "byMonth";
  /**
   * Pseudo-name used in place of a real metric name for availability status.
   */
  public static final String AVAIL_STATUS_METRIC_PSEUDONAME = "AvailStatusMetric";
  
  // Params
  public static final String PARAM_TIME_PERIOD         = "em1191timepd";
  /**
   * All request parameter names share the "em1191" prefix; renaming one breaks links and forms
   * that already use it.
   */
  public static final String PARAM_NUM_VISIBLE_ROWS    = "em1191numrows";
  
  /**
   * Parameters of the availability timeline portlet, sharing the "em1191avtm_" prefix.
   */
  public static final String PARAM_AVTM_TARGET_NAME    = "em1191avtm_tgt";
  public static final String PARAM_AVTM_TARGET_TYPE    = "em1191avtm_type";
  public static final String PARAM_AVTM_SHOW_LEGEND    = "em1191avtm_showlegend";
  
  /**
   * Parameter for the targets of the configuration portlet.
   */
  public static final String PARAM_CONFIG_TARGETS      = "em1191cfg_tgts";
  
  /**
   * Parameters of the version portlet, sharing the "em1191ver_" prefix.
   */
  public static final String PARAM_VERSION_TARGETS     = "em1191ver_tgts";
  public static final String PARAM_VERSION_TYPES       = "em1191ver_types";
   
  /**
   * Parameters of the alerts portlet, sharing the "em1191ale_" prefix.
   */
  public static final String PARAM_ALERTS_TARGETS      = "em1191ale_tgts";
  public static final String PARAM_ALERTS_TYPES        = "em1191ale_types";
  public static final String PARAM_ALERTS_SEVERITY     = "em1191ale_severity";
  public static final String PARAM_ALERTS_SHOW_LEGEND  = "em1191ale_showlegend";
  
  /**
   * Parameters of the execution summary portlet, sharing the "em1191exec_" prefix.
   */
  public static final String PARAM_EXECSUM_TARGETS     = "em1191exec_tgts";
  public static final String PARAM_EXECSUM_TYPES       = "em1191exec_types";
  public static final String PARAM_EXECSUM_SHOW_LEGEND     = "em1191exec_showlegend";
  public static final String PARAM_EXECSUM_EXPAND_GROUPS   = "em1191exec_expandgroups";

  /**
   * Parameters of the down details portlet; the first names a display name, not an internal target
   * name.
   */
  public static final String PARAM_DOWNDET_DISPLAY_NAME    = "em1191dd_tgt";
  public static final String PARAM_DOWNDET_TARGET_TYPE     = "em1191dd_type";
  public static final String PARAM_DOWNDET_SHOW_LEGEND     = "em1191dd_showlegend";
   
  /**
   * Parameters of the metric details portlet: targets, type, metric and metric column.
   */
  public static final String PARAM_METRICDET_TARGETS      = "em1191mdet_tgts";
  public static final String PARAM_METRICDET_TYPE         = "em1191mdet_type";
  public static final String PARAM_METRICDET_METRIC       = "em1191mdet_met";
  public static final String PARAM_METRICDET_METRIC_COL   = "em1191mdet_metcol";
   
  /**
   * Parameters of the target health portlet; metrics and columns are plural, unlike the metric
   * details parameters.
   */
  public static final String PARAM_THEALTH_TARGETS          = "em1191th_tgts";
  public static final String PARAM_THEALTH_TYPE             = "em1191th_type";
  public static final String PARAM_THEALTH_METRICS          = "em1191th_mets";
  public static final String PARAM_THEALTH_METRIC_COLS      = "em1191th_metcols";
  public static final String PARAM_THEALTH_SHOW_LEGEND      = "em1191th_showlegend";
   
  // Website Availability related
  public static final String PARAM_WEBSITE_TARGETS          = "em1191ws_tgts";
  /**
   * Sort and row-count parameters of the website availability portlet.
   */
  public static final String PARAM_WEBSITE_SORT             = "em1191ws_sortby";
  public static final String PARAM_WEBSITE_ROWS             = "em1191ws_rows";
}
