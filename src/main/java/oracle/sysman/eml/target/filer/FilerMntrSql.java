/*
 * Holds SQL statement texts as constants for queries about one monitored target, which is looked
 * up by its name and type. Each statement binds the target name first and the target type second
 * as ? parameters.
 */
package oracle.sysman.eml.target.filer;

public class FilerMntrSql
{
  /**
   * Returns one count of the current metric errors that carry a message, across all metrics of the
   * matching target.
   */
  public static final String ERROR_COUNT_SQL =
      " SELECT count(metric_guid) " +
      " FROM   mgmt_current_metric_errors err, mgmt_targets tgt " +
      " WHERE  tgt.target_guid = err.target_guid AND " +
      "        tgt.target_name = ? AND " +
      "        tgt.target_type = ? AND " +
      "        err.metric_error_message IS NOT NULL";
  /**
   * Binds four values in order: target name, target type, metric name and metric column. It
   * returns the warning threshold, critical threshold and occurrence count set for that metric on
   * that target. Matching met.target_type to the target keeps metric rows of other types out.
   */
  public static final String getThresholdsCurrent= "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences "
                                                   +" from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr" +
                                                   " where "+
		                                            " tgt.target_name= ? and tgt.target_type=? and "+
                                                   " tgt.target_type = met.target_type and " +
                                                   " met.metric_name = ? and met.metric_column = ? and "+
		                                            " met.metric_guid = thr.metric_guid and "+
                                                   " tgt.target_guid = thr.target_guid ";
  /**
   * Pairs each current severity with the latest metric value for the same metric and key value.
   * Rows are ordered by severity code descending, then newest first within each code.
   */
  public static final String alertsSqlForTarget =
      " SELECT mm.column_label column_label, cs.key_value key_value, cs.severity_code severity_code, " +
      " cs.collection_timestamp collection_timestamp, cs.message message, cm.value value, cm.string_value string_value, cm.collection_timestamp last_collection_timestamp, " +
      " mm.metric_name metric_name, mm.metric_column metric_column" +
      " FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm, mgmt_targets tg " +
      " WHERE   tg.target_name = ? AND " +
      "         tg.target_type = ? AND " +
      "         cs.target_guid = tg.target_guid AND " +
      "         cs.target_guid = cm.target_guid AND " +
      "         cs.metric_guid = cm.metric_guid AND " +
      "         cm.metric_guid = mm.metric_guid AND " +
      "         cm.key_value = cs.key_value " +
      "  ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
}
