/*
 * Holds, as public static final strings with no behaviour of their own, the SQL and PL/SQL text
 * run against repository tables for targets, metrics, thresholds, severities, availability, metric
 * errors and memberships. The texts come in three shapes: queries and updates with positional ?
 * binds, begin ... end blocks for a CallableStatement, and templates with {0}, {1} or {2} slots
 * whose blank literal is written '' '' and which must be expanded before preparing. Most metric
 * queries match a mgmt_metrics row to its target by type_meta_ver and five category_prop columns,
 * where a single blank on the metric side matches any target value. All are compile-time
 * constants, so callers inline them and must be recompiled after a change.
 */
package oracle.sysman.eml.mntr;


/**
 * Monitor SQL Statements...
 **/

public class MntrSql
{

    /**************************************************************************
     * QUERY targets from the repository
     **************************************************************************/

    public static final String getAllTargetTypes =
        "select distinct target_type " +
          "  from mgmt_targets ";

    /**
     * Binds one target type. DISTINCT collapses the display name that is repeated on every target
     * of that type, so the usual result is one row. No row comes back when no target of the type
     * exists, and several rows come back when targets of one type carry different display names.
     */
    public static final String getTypeDisplayLabel =
        "select distinct type_display_name " +
          "  from mgmt_targets " +
          " where target_type = ?";

    /**
     * Anonymous PL/SQL block for a CallableStatement. Its seven markers are bound by position to
     * the parameters of emd_mntr.get_console_homepage_info, so adding or removing one here must be
     * matched in the procedure's signature and in the caller's set and registerOutParameter calls.
     */
    public static final String getConsoleHomepageInfo =
        "begin emd_mntr.get_console_homepage_info(?,?,?,?,?,?,?); end;";

    /**
     * Same seven-marker shape as getConsoleHomepageInfo, but the call goes to a different
     * procedure, the group variant. The two texts are not interchangeable even though their marker
     * counts agree.
     */
    public static final String getGroupHomepageInfo =
        "begin emd_mntr.get_group_homepage_info(?,?,?,?,?,?,?); end;";


    // =========================================================================
    // Target search
    // =========================================================================

    // Return unique list of Target names and Types matching target name search
    public static final String getTargetSearch = "SELECT target_name, target_type " +
            " FROM mgmt_targets" +
            " WHERE UPPER(target_name) LIKE ?";

    // Return unique list of Target names and Types matching target name and type search
    public static final String getTargetSearchByType = "SELECT target_name, target_type " +
            " FROM mgmt_targets" +
            " WHERE UPPER(target_name) LIKE ? " +
            "  AND target_type = ?";


    // =========================================================================
    // Monitoring Errors
    // =========================================================================

    //
    // Monitoring Errors - Views - All Targets
    //

    // Get list of monitoring errors for all targets
    public static final String getMetricErrors =
        "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, " +
        "met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
        "err.metric_error_message, err.metric_error_type " +
        "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
        "WHERE err.target_guid=tgt.target_guid " +
        "AND err.metric_guid=met.metric_guid " +
        "AND err.metric_error_message IS NOT NULL " +
        " AND met.type_meta_ver = tgt.type_meta_ver " +
        " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
        "ORDER BY err.collection_timestamp DESC";

    // Get list of monitoring errors for search on a target name
    public static final String getMetricErrorsSearch =
        "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, " +
        "met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
        "err.metric_error_message, err.metric_error_type " +
        "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
        "WHERE upper(tgt.target_name) like ? " +
        " AND err.target_guid=tgt.target_guid " +
        "AND err.metric_guid=met.metric_guid " +
        "AND err.metric_error_message IS NOT NULL " +
        " AND met.type_meta_ver = tgt.type_meta_ver " +
        " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
        "ORDER BY err.collection_timestamp DESC";

    // Get list of monitoring errors for all targets of a specific type
    public static final String getMetricErrorsForTargetType =
        "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name," +
        "met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
        "err.metric_error_message, err.metric_error_type " +
        "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
        "WHERE tgt.target_type = ?" +
        " AND err.target_guid=tgt.target_guid " +
        "AND err.metric_guid=met.metric_guid " +
        "AND err.metric_error_message IS NOT NULL " +
        " AND met.type_meta_ver = tgt.type_meta_ver " +
        " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
        "ORDER BY err.collection_timestamp DESC";

    // Get list of monitoring errors for all targets of a specific type and name search
    public static final String getMetricErrorsForTargetTypeSearch =
        "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name," +
        "met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
        "err.metric_error_message, err.metric_error_type " +
        "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
        "WHERE tgt.target_type = ?" +
        " AND upper(tgt.target_name) like ?" +
        " AND err.target_guid=tgt.target_guid " +
        "AND err.metric_guid=met.metric_guid " +
        "AND err.metric_error_message IS NOT NULL " +
        " AND met.type_meta_ver = tgt.type_meta_ver " +
        " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
        "ORDER BY err.collection_timestamp DESC";


    // Get list of monitoring errors for a single target
    public static final String getMetricErrorsForTarget =
        "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name," +
        "met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
        "err.metric_error_message, err.metric_error_type " +
        "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
        "WHERE tgt.target_name = ? AND tgt.target_type = ?" +
        " AND err.target_guid=tgt.target_guid " +
        "AND err.metric_guid=met.metric_guid " +
        "AND err.metric_error_message IS NOT NULL " +
        " AND met.type_meta_ver = tgt.type_meta_ver " +
        " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
        "ORDER BY err.collection_timestamp DESC";

    // Get list of monitoring errors for all members of a target
    public static final String getMetricErrorsForTargetMembers =
        "SELECT tgt.target_name, tgt.target_type, " +
        "     tgt.type_display_name, met.metric_name, met.metric_label, " +
        "     met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
        "     err.metric_error_message, err.metric_error_type " +
        " FROM (SELECT DISTINCT t.target_name, t.target_type, t.target_guid, " +
        "              t.type_display_name, " +
        "              t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "              t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "         FROM mgmt_flat_target_memberships m, mgmt_targets t " +
        "        WHERE m.composite_target_name=? AND " +
        "              m.composite_target_type=? AND " +
        "              (t.target_guid = m.member_target_guid OR " +
        "               t.target_guid = m.composite_target_guid ) " +
        "      ) tgt, mgmt_current_metric_errors err, mgmt_metrics met " +
        " WHERE err.target_guid=tgt.target_guid AND " +
        "       err.metric_guid=met.metric_guid AND " +
        "       err.metric_error_message IS NOT NULL " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
        "ORDER BY err.collection_timestamp DESC";

    //
    // Monitoring Errors
    //

    // Get monitoring errors for a specific target
    public static final String getMetricErrorMessage =
        "SELECT tgt.target_name, tgt.target_type, tgt.type_display_name, met.metric_name, " +
        "    met.metric_label, met.metric_label_nlsid, err.coll_name, err.collection_timestamp, " +
        "    err.metric_error_message, err.metric_error_type " +
        "FROM mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
        "WHERE tgt.target_name = ? AND tgt.target_type = ? " +
        "  AND met.target_type = tgt.target_type " +
        "  AND met.metric_name = ? and metric_column = ' ' " +
        "  AND met.type_meta_ver = tgt.type_meta_ver " +
        " AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') " +
        " AND err.target_guid = tgt.target_guid " +
        "  AND err.metric_guid = met.metric_guid " +
        "  AND err.coll_name = ? " +
        " AND err.metric_error_message IS NOT NULL " +
        "ORDER BY err.collection_timestamp DESC";

    // *************************************************************************
    // Metric Detail
    // *************************************************************************

    public static final String getThresholdsCurrent =
        "select thr.warning_threshold, thr.critical_threshold, thr.num_occurences " +
        " from mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr where " +
        " tgt.target_name= ? and tgt.target_type=? and " +
        " tgt.target_type = met.target_type and " +
        " met.metric_name = ? and met.metric_column = ? and " +
        " met.metric_guid = thr.metric_guid and " +
        " tgt.target_guid = thr.target_guid " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";

    /**
     * Nine positional markers bound to emd_mntr.get_metric_details_ts. The end; inside the string
     * is required by a PL/SQL block, whereas the plain SELECT texts in this class carry no
     * terminator, and the Oracle driver would reject them if they had one.
     */
    public static final String getMetricDetailTimeSeries =
        "begin emd_mntr.get_metric_details_ts(?,?,?,?,?,?,?,?,?); end;";

    /**
     * Six binds in this order: target name and type for the thr subquery, the same name and type
     * again for the outer tgt, then metric name and metric column. The (+) marks an Oracle outer
     * join, so the metric column row is returned even when it has no threshold row, with warning,
     * critical, operator and key_value all null. A keyed metric yields one row per matching
     * threshold row. Passing different targets to the two pairs would mix one target's thresholds
     * with another target's metadata.
     */
    public static final String getThresholdInfo =
        "select met.metric_column, thr.warning_threshold, thr.critical_threshold, " +
        " thr.critical_operator, thr.key_value from mgmt_targets tgt, mgmt_metrics met, " +
        "      ( select tr.warning_threshold, tr.critical_threshold, " +
        "               tr.metric_guid, tr.critical_operator, tr.key_value " +
        "         from mgmt_metric_thresholds tr, mgmt_targets t " +
        "         where t.target_name=? and t.target_type = ? and " +
        "               tr.target_guid = t.target_guid ) thr " +
        " where  tgt.target_name= ? and tgt.target_type=?  and" +
        " tgt.target_type = met.target_type  and" +
        " met.metric_name = ? and met.metric_column = ?  and" +
        " met.metric_guid = thr.metric_guid (+) " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";

    // Get all rows of metadata for metric columns under a metric
    public static final String getMetricColumnMetadata =
        "SELECT met.metric_column, met.metric_label, met.metric_label_nlsid, " +
        "      met.column_label, met.column_label_nlsid, met.key_column, " +
        "      met.metric_type, met.num_keys, met.key_order, met.short_name, " +
        "      met.short_name_nlsid, met.is_for_summary " +
        " FROM mgmt_targets tgt, mgmt_metrics met" +
        " WHERE tgt.target_name = ?" +
        "   AND tgt.target_type = ?" +
        "   AND met.target_type = tgt.target_type" +
        "   AND met.metric_name = ?" +
        "   AND (met.metric_column = ? OR met.key_order != 0 OR met.metric_type = 2 OR met.metric_type = 5)" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" +
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";

    // Get all rows of metadata for a metric, including
    // metric column info off all metric columns for the metric.
    public static final String getMetricMetadata =
        "SELECT met.metric_column, met.metric_label, met.metric_label_nlsid, " +
        "      met.column_label, met.column_label_nlsid, met.key_column, " +
        "      met.metric_type, met.num_keys, met.key_order, met.short_name, " +
        "      met.short_name_nlsid, met.is_for_summary " +
        " FROM mgmt_targets tgt, mgmt_metrics met" +
        " WHERE tgt.target_name = ?" +
        "   AND tgt.target_type = ?" +
        "   AND met.target_type = tgt.target_type" +
        "   AND met.metric_name = ?" +
        "   AND met.type_meta_ver = tgt.type_meta_ver" +
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";

    /**
     * Eight positional markers for emd_mntr.get_key_value_current_details. As with every begin ...
     * end text here, the caller binds inputs with set calls and registers outputs by index, so the
     * order of the markers is the contract with the procedure.
     */
    public static final String getKeyValueCurrentData =
        "begin emd_mntr.get_key_value_current_details(?,?,?,?,?,?,?,?); end;";

    /**
     * Average-value counterpart of getKeyValueCurrentData, calling
     * emd_mntr.get_key_value_avg_details with two more markers than the current-value call. A
     * binding routine written for one cannot be reused for the other unchanged.
     */
    public static final String getKeyValueAvgData =
        "begin emd_mntr.get_key_value_avg_details(?,?,?,?,?,?,?,?,?,?); end;";

    // Get all metrics, metric columns, threshold info for all metrics and all
    // metric columns.
    public static final String getAllMetrics =
        "begin emd_mntr.get_all_metrics(?,?,?); end;";

    // Get all metrics, metric columns, threshold info for all metrics and all
    // metric columns.
    public static final String getAllMetricsInfo =
	" select /*+ INDEX(met) INDEX(thr) INDEX(sev) */ " +
        "        met.metric_name as metric, " +
        "        met.metric_column as metricColumn, " +
        "        met.key_column as key, " +
        "        met.metric_label AS metric_label, " +
        "        met.column_label AS column_label, " +
        "        met.metric_type as mtype, " +
        "        thr.warning_threshold as warning, " +
        "        thr.critical_threshold as critical, " +
        "        sev.severity_code as severity " +
        "        from mgmt_targets tgt, mgmt_metrics met, " +
        "        ( SELECT metric_guid, " +
        "                 SUM(DECODE(tr.warning_threshold, NULL, 0, 1)) " +
        "                      as warning_threshold, " +
        "                SUM(DECODE(tr.critical_threshold, NULL, 0, 1)) " +
        "                      as critical_threshold " +
        "           FROM mgmt_metric_thresholds tr, mgmt_targets t " +
        "           WHERE t.target_name=? " +
        "             and t.target_type=? " +
        "             and tr.target_guid = t.target_guid " +
        "           GROUP BY metric_guid " +
        "       ) thr, " +
        "        ( SELECT metric_guid, max(severity_code) AS severity_code " +
        "           FROM mgmt_current_severity s, mgmt_targets t " +
        "           WHERE t.target_name=? " +
        "             and t.target_type=? " +
        "             and s.target_guid = t.target_guid " +
        "           GROUP BY metric_guid " +
        "       ) sev " +
        "  where tgt.target_name=? " +
        "    and tgt.target_type=? " +
        "    and tgt.target_type = met.target_type " +
        "    and (met.metric_column = ' ' or " +
        "         met.key_order = 0) " +
        "    and met.metric_guid=thr.metric_guid (+) " +
        "    and met.metric_guid=sev.metric_guid (+) " +
        "    AND met.type_meta_ver = tgt.type_meta_ver " +
        "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
        "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
        "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
        "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
        "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') " +
        " order by met.metric_label, met.column_label";

    /**
     * Calls emd_mntr_baseline.get_metric_threshold_data with eight positional markers. Unlike the
     * plain threshold SELECTs above, any joins or filters this call applies live in the package,
     * not in this text.
     */
    public static final String getEditMetThrData =
        "begin emd_mntr_baseline.get_metric_threshold_data(?,?,?,?,?,?,?,?); end;";

    /**
     * Five markers bound to emd_mntr_baseline.save_thresholds. No COMMIT is written into the
     * block, so whatever the procedure changes is committed or rolled back by the caller's
     * connection unless the package commits on its own.
     */
    public static final String saveThresholds =
        "begin emd_mntr_baseline.save_thresholds(?,?,?,?,?); end; ";

    /**
     * Six markers for emd_mntr_baseline.get_baseline_data_for_date. Compare
     * getBaselineDataForDateUsingCachedThrData, which calls a different procedure with seven
     * markers.
     */
    public static final String getBaselineDataForDate =
        "begin emd_mntr_baseline.get_baseline_data_for_date(?,?,?,?,?,?); end; ";

    /**
     * Seven markers for emd_mntr_baseline.get_baseline_data_for_thr. The constant name does not
     * spell the procedure name, so trace it into the package by the procedure name.
     */
    public static final String getBaselineDataForDateUsingCachedThrData =
        "begin emd_mntr_baseline.get_baseline_data_for_thr(?,?,?,?,?,?,?); end; ";

    /**
     * Seven markers for emd_mntr_baseline.get_baseline_data. It has the same count as the
     * cached-threshold variant but calls a separate procedure, so check parameter meanings in the
     * package rather than assuming the two lists are equal.
     */
    public static final String getBaselineData =
        "begin emd_mntr_baseline.get_baseline_data(?,?,?,?,?,?,?); end; ";

    /**
     * Three markers for emd_mntr_baseline.get_target_baselines. The trailing space after end; is
     * part of the string and does not change the call.
     */
    public static final String getTargetBaselines =
        "begin emd_mntr_baseline.get_target_baselines(?,?,?); end; ";

    /**
     * Eight markers for emd_mntr_baseline.edit_baseline. No commit appears in the text, so the
     * effect is made permanent by the caller's connection or by the package.
     */
    public static final String editBaseline =
        "begin emd_mntr_baseline.edit_baseline(?,?,?,?,?,?,?,?); end; ";

    /**
     * Three markers for emd_mntr_baseline.delete_baseline. The same commit rule applies as for
     * editBaseline.
     */
    public static final String deleteBaseline =
        "begin emd_mntr_baseline.delete_baseline(?,?,?); end; ";

    /**
     * Function-call form. The first ? receives the return value of mgmt_user.get_targets and must
     * be registered as an out parameter at index 1, so the function's two arguments bind at
     * indexes 2 and 3. Rewriting this as a procedure call would renumber every bind.
     */
    public static final String getTargetsOfTypeByPriv =
        "begin ? := mgmt_user.get_targets(?,?); end; ";

    /**
     * Function-call form with two markers: index 1 takes the return value of
     * emd_mntr_baseline.get_targets_of_type and index 2 takes its single argument. Compare
     * getTargetsOfTypeByPriv, which calls a different package with one more argument.
     */
    public static final String getTargetsOfType =
        "begin ? := emd_mntr_baseline.get_targets_of_type(?); end; ";

    /**
     * Ten markers for emd_mntr_baseline.copy_thresholds. copyMetricThresholds below calls
     * mgmt_target_update.copy_metric_thresholds with six, so the two copy texts take different
     * argument lists and cannot be swapped.
     */
    public static final String copyThresholds =
        "begin emd_mntr_baseline.copy_thresholds(?,?,?,?,?,?,?,?,?,?); end; ";
        
    /**
     * Nine markers for emd_mntr_baseline.get_src_dest_tgt_diff_met. The constant name spells the
     * procedure out in longer form, so match by the procedure name when tracing it.
     */
    public static final String getSourceDestTgtDiffMetrics =
       "begin emd_mntr_baseline.get_src_dest_tgt_diff_met(?,?,?,?,?,?,?,?,?); end; ";

    /**
     * Function form: index 1 is the return value of mgmt_target.is_multi_agent_target, and indexes
     * 2 and 3 are its arguments. The answer comes back through the registered out parameter, not
     * through a result set.
     */
    public static final String isMultiAgentTarget =
       "begin ? := mgmt_target.is_multi_agent_target(?,?); end; ";
       
    /**
     * Five markers for mgmt_target_update.update_metric_thresholds. This is a different package
     * from the emd_mntr_baseline.save_thresholds call, though both take five markers, so their
     * parameters need not line up position by position.
     */
    public static final String updateMetricThresholds =
       "begin mgmt_target_update.update_metric_thresholds(?,?,?,?,?); end; ";
       
    /**
     * Six markers for mgmt_target_update.copy_metric_thresholds. See copyThresholds for the
     * ten-marker copy call in the other package.
     */
    public static final String copyMetricThresholds =
       "begin mgmt_target_update.copy_metric_thresholds(?,?,?,?,?,?); end; ";

    /**
     * Six markers for emd_mntr_baseline.get_metric_indices_changes. The constant is named for
     * counts while the procedure is named for index changes, so trace it by the procedure name.
     */
    public static final String getMetricDiffCounts =
       "begin emd_mntr_baseline.get_metric_indices_changes(?,?,?,?,?,?); end; ";

    /**
     * Three markers for emd_mntr_baseline.get_pending_jobs_from_target. It and the next two calls
     * share the package and the three-marker shape but call separate procedures.
     */
    public static final String getPendingJobsFromTarget =
        "begin emd_mntr_baseline.get_pending_jobs_from_target(?,?,?); end; ";

    /**
     * Three markers for emd_mntr_baseline.get_pending_jobs_to_target, the counterpart of
     * getPendingJobsFromTarget in the other direction.
     */
    public static final String getPendingJobsToTarget = 
        "begin emd_mntr_baseline.get_pending_jobs_to_target(?,?,?); end; ";
  
    /**
     * Three markers for emd_mntr_baseline.get_number_of_pending_changes. Like the two pending-job
     * calls above, any result comes back through out parameters, not a function return at index 1.
     */
    public static final String getNumberOfPendingChanges = 
        "begin emd_mntr_baseline.get_number_of_pending_changes(?,?,?); end; ";
        
    /**
     * Three markers for emd_mntr_baseline.get_past_changes. deletePastChanges below calls
     * delete_past_changes with only two markers, so the lookup and the delete do not share one
     * argument list.
     */
    public static final String getMetricThresholdsPastChanges = 
        "begin emd_mntr_baseline.get_past_changes(?,?,?); end; "; 
        
    /**
     * Three markers for emd_mntr_baseline.get_threshold_update_data. The constant name
     * getThresholdData is shorter than the procedure it calls, so search for the procedure name
     * when tracing.
     */
    public static final String getThresholdData = 
        "begin emd_mntr_baseline.get_threshold_update_data(?,?,?); end; "; 
        
    /**
     * Two markers for emd_mntr_baseline.delete_past_changes. As with the other calls here, no
     * commit is written into the block.
     */
    public static final String deletePastChanges =  
         "begin emd_mntr_baseline.delete_past_changes(?,?); end; ";
         
    /**
     * Three markers for emd_mntr_baseline.is_valid_target, called as a procedure rather than in
     * the ? := function form used by isMultiAgentTarget. Nothing is returned at a separate index
     * 1, and every marker is an argument.
     */
    public static final String isValidTarget = 
        "begin emd_mntr_baseline.is_valid_target(?,?,?); end; "; 
        
     /**
      * Plain JDBC text: it has no placeholders, so the blank literal is written as a single
      * ' '. Binds: target name, target type.
      */
     public static final String getDBKeyOnlyMetrics = 
         "  SELECT DISTINCT met.metric_guid " + 
         "             FROM mgmt_metrics_ext met, " +
         "                  mgmt_targets tgt " +
         "            WHERE met.keyonly_thresholds = 'Y' " +
         "              AND tgt.target_name= ? and tgt.target_type= ? " +
         "              AND met.meta_ver = tgt.type_meta_ver " +
         "             AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
         "             AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
         "             AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
         "             AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
         "             AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";
         
     
     /**
      * Five binds in this order: the new fixit_job value, target name, target type, target type
      * again for the metric subquery, and coll_name. Both subqueries are scalar, so each must
      * yield at most one guid. An unknown target makes target_guid = NULL, which matches nothing,
      * and the update reports zero rows. Only threshold rows of the Response metric's Status
      * column for that collection change; all key values within that collection are updated
      * together.
      */
     public static final String updateAvailResponseAction = 
         " UPDATE mgmt_metric_thresholds " + 
         "   SET fixit_job = ? " + 
         " WHERE target_guid = (SELECT target_guid " + 
         "                        FROM mgmt_targets " +
         "                       WHERE target_name = ? " +  
         "                         AND target_type = ?) " +
         "   AND metric_guid = (SELECT DISTINCT metric_guid " + 
         "                        FROM mgmt_metrics " + 
         "                       WHERE target_type = ? " + 
         "                         AND metric_name = 'Response' " +
         "                         AND metric_column = 'Status') " +
         "   AND coll_name = ?"; 
          
   /**
    * Two binds, target name and type. Unlike getThresholdInfo, thr is an inner join here, so a
    * target with no Response/Status threshold rows returns nothing. Each threshold row carries its
    * collection name, key value, eval_order, both operators, occurrence count and fixit_job, plus
    * the metric and target guids and the metric's num_keys.
    */
   public static final String getResponseStatusMetThrData =
       " select /*+ INDEX(met) INDEX(thr) */ " +
       "        met.metric_name, " +
       "        met.metric_column, " +
       "        met.metric_label, " +
       "        met.column_label, " +
       "        met.key_column, " +
       "        met.metric_type,  " +
       "        thr.coll_name, " +
       "        thr.key_value, " +
       "        thr.eval_order, " +
       "        thr.warning_threshold, " +
       "        thr.critical_threshold, " +
       "        thr.warning_operator, " +
       "        thr.critical_operator, " +
       "        thr.num_occurences, " +
       "        thr.fixit_job, " +
       "        met.num_keys, " +
       "        met.metric_guid, " +
       "        tgt.target_guid " +
       "   from mgmt_targets tgt, " +
       "        mgmt_metrics met, " +
       "        mgmt_metric_thresholds thr " +
       "  where tgt.target_name=? " + 
       "    and tgt.target_type=? " +
       "    and met.metric_name = 'Response' " +
       "   and met.metric_column = 'Status' " +
       "   and met.type_meta_ver = tgt.type_meta_ver " +
       "   and (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
       "   and (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
       "   and (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
       "   and (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
       "   and (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ') " +
       "   and tgt.target_guid=thr.target_guid  " +
       "   and tgt.target_type=met.target_type  " +
       "   and met.metric_guid=thr.metric_guid ";

   /**
    * Two binds. Returns the last_load_time of one target: no row when the target is unknown, and a
    * null value when the column is unset.
    */
   public static final String getLastLoadTime = 
      "select last_load_time " +
      "  from mgmt_targets " +
      "  where target_name = ? and " + 
      "  target_type = ?"; 

   /**
    * No binds. MAX runs over every target without GROUP BY, so exactly one row always comes back.
    * Its value is null when mgmt_targets is empty or every last_load_time is null.
    */
   public static final String getMaxLoadTime =
      "select max(last_load_time) " + 
      "  from mgmt_targets";

    /* -------------------- */
    /* -- Severity Views -- */
    /* -------------------- */

    //
    // Current severities of a single target.
    // {0} = severity code condition, {1} = key value condition
    //

    public static final String getCurStatusAllMetrics =
        "  select distinct met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s " +
        " where tgt.target_name= ? and tgt.target_type= ? and " +
        "       tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Three binds: target name, target type, metric name. {0} is pasted straight after
     * s.severity_code, so it must carry the operator as well as the operand, for instance IS NOT
     * NULL; a ? inside it would add a bind ahead of the metric name and shift its position. Under
     * java.text.MessageFormat rules '' stands for one quote, so each '' '' becomes the blank
     * literal ' '. Prepared unexpanded, the text would keep braces and doubled quotes.
     */
    public static final String getCurStatusMetricOnly =
        "  select distinct met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s " +
        " where tgt.target_name= ? and tgt.target_type= ? and " +
        "       tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Four binds: target name, target type, metric name, metric column. DISTINCT applies to the
     * whole selected row, so two current severities that differ only in message_params or
     * key_value still both appear. Rows are newest first by severity collection time.
     */
    public static final String getCurStatusMetricColumn =
        "  select distinct met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s " +
        " where tgt.target_name= ? and tgt.target_type= ? and " +
        "       tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ?  and " +
        "       met.metric_column = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Three ? binds: target name, target type and metric name. The key value test is text in {1},
     * pasted after s.key_value, for example = 'disk1' written with its own quotes. MessageFormat
     * keeps quotes inside an argument as given and collapses only the pattern's '' pairs. Because
     * {1} follows the last ?, a bind placed inside it would be numbered fourth.
     */
    public static final String getCurStatusMetricKeyValue =
        "  select distinct met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s " +
        " where tgt.target_name= ? and tgt.target_type= ? and " +
        "       tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ?  and " +
        "       s.key_value {1} " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Four ? binds (target name, target type, metric name, metric column) plus {0} and {1}. This
     * is the narrowest of the single-target current views: it returns severities of one column of
     * one metric for the key values that {1} admits.
     */
    public static final String getCurStatusMetricColumnKeyValue =
        "  select distinct met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from mgmt_targets tgt, mgmt_metrics met, mgmt_current_severity s " +
        " where tgt.target_name= ? and tgt.target_type= ? and " +
        "       tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ?  and " +
        "       met.metric_column = ?  and " +
        "       s.key_value {1} " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    //
    // Current severities of a composite target and its flattened members.
    //

    public static final String getCurFlatMemberStatusAllMetrics =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
        "                t.type_display_name, t.target_guid, " +
        "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "           FROM mgmt_targets t, mgmt$group_flat_memberships m " +
        "          WHERE m.composite_target_name = ? and " +
        "                m.composite_target_type = ? and " +
        "                (m.member_target_guid = t.target_guid or " +
        "                 m.composite_target_guid = t.target_guid) ) tgt, " +
        "       mgmt_current_severity s, mgmt_metrics met " +
        " where tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Binds composite name, composite type, metric name. The tgt subquery keeps both the members
     * and the composite itself, because a membership row matches on either guid. DISTINCT there
     * collapses the composite, which would otherwise appear once per membership row. Example: a
     * group with three membership rows yields three member targets plus one composite row, four in
     * all. A composite with no membership rows yields nothing, not even its own severities.
     */
    public static final String getCurFlatMemberStatusMetricOnly =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
        "                t.type_display_name, t.target_guid, " +
        "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "           FROM mgmt_targets t, mgmt$group_flat_memberships m " +
        "          WHERE m.composite_target_name = ? and " +
        "                m.composite_target_type = ? and " +
        "                (m.member_target_guid = t.target_guid or " +
        "                 m.composite_target_guid = t.target_guid) ) tgt, " +
        "       mgmt_current_severity s, mgmt_metrics met " +
        " where tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Same target set as getCurFlatMemberStatusMetricOnly, with {1} added after s.key_value; the
     * binds stay composite name, composite type, metric name. The outer select has no DISTINCT,
     * unlike the single-target views, so rows are not deduplicated after the join.
     */
    public static final String getCurFlatMemberStatusMetricKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
        "                t.type_display_name, t.target_guid, " +
        "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "           FROM mgmt_targets t, mgmt$group_flat_memberships m " +
        "          WHERE m.composite_target_name = ? and " +
        "                m.composite_target_type = ? and " +
        "                (m.member_target_guid = t.target_guid or " +
        "                 m.composite_target_guid = t.target_guid) ) tgt, " +
        "       mgmt_current_severity s, mgmt_metrics met " +
        " where tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ?  and " +
        "       s.key_value {1}  " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Binds composite name, composite type, metric name, metric column. This family reads
     * mgmt$group_flat_memberships, while getCurMemberStatus* read mgmt_target_memberships, and the
     * texts are written out separately. A change to a shared clause has to be repeated in every
     * variant of both families.
     */
    public static final String getCurFlatMemberStatusMetricColumn =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
        "                t.type_display_name, t.target_guid, " +
        "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "           FROM mgmt_targets t, mgmt$group_flat_memberships m " +
        "          WHERE m.composite_target_name = ? and " +
        "                m.composite_target_type = ? and " +
        "                (m.member_target_guid = t.target_guid or " +
        "                 m.composite_target_guid = t.target_guid) ) tgt, " +
        "       mgmt_current_severity s, mgmt_metrics met " +
        " where tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ?  and " +
        "       met.metric_column = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Widest filter of the flat-member family: four ? binds, {0} for severity and {1} for key
     * value. Result rows start with target name, type and display name, so every metric column
     * sits three positions later than in the single-target views. Callers reading by index must
     * use the matching offsets.
     */
    public static final String getCurFlatMemberStatusMetricColumnKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
        "                t.type_display_name, t.target_guid, " +
        "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "           FROM mgmt_targets t, mgmt$group_flat_memberships m " +
        "          WHERE m.composite_target_name = ? and " +
        "                m.composite_target_type = ? and " +
        "                (m.member_target_guid = t.target_guid or " +
        "                 m.composite_target_guid = t.target_guid) ) tgt, " +
        "       mgmt_current_severity s, mgmt_metrics met " +
        " where tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ?  and " +
        "       met.metric_column = ?  and " +
        "       s.key_value {1}  " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    //
    // Current severities of a composite target and its direct members.
    //

    public static final String getCurMemberStatusAllMetrics =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
        "                t.type_display_name, t.target_guid, " +
        "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "           FROM mgmt_targets t, mgmt_target_memberships m " +
        "          WHERE m.composite_target_name = ? and " +
        "                m.composite_target_type = ? and " +
        "                (m.member_target_guid = t.target_guid or " +
        "                 m.composite_target_guid = t.target_guid) ) tgt, " +
        "       mgmt_current_severity s, mgmt_metrics met " +
        " where tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Binds composite name, composite type, metric name. The text matches
     * getCurFlatMemberStatusMetricOnly except for the membership source, mgmt_target_memberships,
     * which alone decides which member targets appear.
     */
    public static final String getCurMemberStatusMetricOnly =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
        "                t.type_display_name, t.target_guid, " +
        "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "           FROM mgmt_targets t, mgmt_target_memberships m " +
        "          WHERE m.composite_target_name = ? and " +
        "                m.composite_target_type = ? and " +
        "                (m.member_target_guid = t.target_guid or " +
        "                 m.composite_target_guid = t.target_guid) ) tgt, " +
        "       mgmt_current_severity s, mgmt_metrics met " +
        " where tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Composite name, composite type and metric name are the ? binds; {1} filters s.key_value. As
     * in the flat family, the composite itself enters the target set through the OR on
     * composite_target_guid, so its own severities are listed beside its members'.
     */
    public static final String getCurMemberStatusMetricKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
        "                t.type_display_name, t.target_guid, " +
        "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "           FROM mgmt_targets t, mgmt_target_memberships m " +
        "          WHERE m.composite_target_name = ? and " +
        "                m.composite_target_type = ? and " +
        "                (m.member_target_guid = t.target_guid or " +
        "                 m.composite_target_guid = t.target_guid) ) tgt, " +
        "       mgmt_current_severity s, mgmt_metrics met " +
        " where tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ?  and " +
        "       s.key_value {1}  " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * Four ? binds: composite name, composite type, metric name, metric column, with {0} between
     * the severity column and the metric join. Ordering is by collection_timestamp alone, so rows
     * of different member targets interleave by time instead of being grouped per target.
     */
    public static final String getCurMemberStatusMetricColumn =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
        "                t.type_display_name, t.target_guid, " +
        "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "           FROM mgmt_targets t, mgmt_target_memberships m " +
        "          WHERE m.composite_target_name = ? and " +
        "                m.composite_target_type = ? and " +
        "                (m.member_target_guid = t.target_guid or " +
        "                 m.composite_target_guid = t.target_guid) ) tgt, " +
        "       mgmt_current_severity s, mgmt_metrics met " +
        " where tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ?  and " +
        "       met.metric_column = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    /**
     * All filters at once for this membership source: four ? binds plus {0} and {1}. The DISTINCT
     * target subquery carries type_meta_ver and the five category properties out to the outer
     * query, which lets each member be matched to its own metric metadata rows.
     */
    public static final String getCurMemberStatusMetricColumnKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       s.collection_timestamp, s.severity_code, s.key_value, " +
        "       s.severity_guid, s.message, s.message_nlsid, s.message_params," +
        "       met.metric_label, met.column_label " +
        "  from ( SELECT DISTINCT t.target_name, t.target_type, " +
        "                t.type_display_name, t.target_guid, " +
        "                t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "                t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "           FROM mgmt_targets t, mgmt_target_memberships m " +
        "          WHERE m.composite_target_name = ? and " +
        "                m.composite_target_type = ? and " +
        "                (m.member_target_guid = t.target_guid or " +
        "                 m.composite_target_guid = t.target_guid) ) tgt, " +
        "       mgmt_current_severity s, mgmt_metrics met " +
        " where tgt.target_guid = s.target_guid and " +
        "       s.severity_code {0} and " +
        "       met.metric_guid = s.metric_guid and " +
        "       met.metric_name = ?  and " +
        "       met.metric_column = ?  and " +
        "       s.key_value {1}  " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        " order by collection_timestamp desc";

    //
    // Severity history of a single target.
    // {0} = severity code condition, {1} = number of days back,
    // {2} = key value condition
    //

    public static final String getStatusHistAllMetrics =
        "  select distinct met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_name= ? and tgt.target_type= ? " +
        "   and tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Three binds: target name, target type, metric name; {0} filters severity and {1} is the
     * look-back in days. severity_duration is treated as hours: round(d*60, 2) gives minutes, and
     * d/24 added to a date adds d hours. Example: start 10:00 with duration 1.5 gives 90 minutes
     * and an end of 11:30. A row qualifies if it starts in the window, ends in it, or started
     * before it with a null duration.
     */
    public static final String getStatusHistMetricOnly =
        "  select distinct met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_name= ? and tgt.target_type= ? " +
        "   and tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Three ? binds plus {0}, {1} and {2}; {1} appears three times and is replaced at every
     * occurrence. Example: {1} = 7 keeps rows between sysdate-7 and sysdate. MessageFormat formats
     * a numeric argument with locale grouping, so 1000 would become 1,000 and break the SQL;
     * passing the number as a string avoids that.
     */
    public static final String getStatusHistMetricKeyValue =
        "  select distinct met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_name= ? and tgt.target_type= ? " +
        "   and tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   and s.key_value {2}  " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Four binds: target name, target type, metric name, metric column. ORDER BY uses the select
     * alias start_timestamp_date, which Oracle accepts in ORDER BY but not in WHERE, so the window
     * tests repeat the full expressions instead.
     */
    public static final String getStatusHistMetricColumn =
        "  select distinct met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_name= ? and tgt.target_type= ? " +
        "   and tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   and met.metric_column = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Narrowest single-target history: four ? binds in the order target name, target type, metric
     * name, metric column, plus {0}, {1} and {2}. end_timestamp_date adds the duration as hours to
     * the start date, so it is null for a severity whose duration is null, and such a row shows a
     * start but no end.
     */
    public static final String getStatusHistMetricColumnKeyValue =
        "  select distinct met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from mgmt_targets tgt, mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_name= ? and tgt.target_type= ? " +
        "   and tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   and met.metric_column = ? " +
        "   and s.key_value {2} " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    //
    // Severity history of a composite target and its flattened members.
    //

    public static final String getFlatMemberStatusHistAllMetrics =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from (select distinct t.target_guid, t.target_name, " +
        "               t.target_type, t.type_display_name, " +
        "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "          from mgmt_targets t, mgmt$group_flat_memberships m " +
        "         where m.composite_target_name= ? " +
        "           and m.composite_target_type= ? " +
        "           and (m.member_target_guid = t.target_guid " +
        "            or m.composite_target_guid = t.target_guid)) tgt, " +
        "       mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Binds composite name, composite type, metric name. It combines the composite-plus-members
     * target set of the flat current views with the history window of the single-target views.
     * Column positions: target name, type and display name come first, so sev_duration_min is the
     * sixth column.
     */
    public static final String getFlatMemberStatusHistMetricOnly =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from (select distinct t.target_guid, t.target_name, " +
        "               t.target_type, t.type_display_name, " +
        "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "          from mgmt_targets t, mgmt$group_flat_memberships m " +
        "         where m.composite_target_name= ? " +
        "           and m.composite_target_type= ? " +
        "           and (m.member_target_guid = t.target_guid " +
        "            or m.composite_target_guid = t.target_guid)) tgt, " +
        "       mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Three ? binds plus {0}, {1} and {2}. The key value slot is {2} here because {1} is already
     * the day count, unlike the current-severity views, where the key value is {1}. Swapping the
     * two arguments would put a day count after s.key_value.
     */
    public static final String getFlatMemberStatusHistMetricKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from (select distinct t.target_guid, t.target_name, " +
        "               t.target_type, t.type_display_name, " +
        "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "          from mgmt_targets t, mgmt$group_flat_memberships m " +
        "         where m.composite_target_name= ? " +
        "           and m.composite_target_type= ? " +
        "           and (m.member_target_guid = t.target_guid " +
        "            or m.composite_target_guid = t.target_guid)) tgt, " +
        "       mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   and s.key_value {2} " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Four binds: composite name, composite type, metric name, metric column. A composite without
     * rows in mgmt$group_flat_memberships returns no history at all, even for its own severities.
     */
    public static final String getFlatMemberStatusHistMetricColumn =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from (select distinct t.target_guid, t.target_name, " +
        "               t.target_type, t.type_display_name, " +
        "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "          from mgmt_targets t, mgmt$group_flat_memberships m " +
        "         where m.composite_target_name= ? " +
        "           and m.composite_target_type= ? " +
        "           and (m.member_target_guid = t.target_guid " +
        "            or m.composite_target_guid = t.target_guid)) tgt, " +
        "       mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   and met.metric_column = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Widest flat history text: four ? binds with {0}, {1} and {2}. Example with {1} = 1: a
     * severity that started 48 hours ago with a duration of 30 hours ended 18 hours ago, inside
     * the window, so the second test admits it although its start lies outside.
     */
    public static final String getFlatMemberStatusHistMetricColumnKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from (select distinct t.target_guid, t.target_name, " +
        "               t.target_type, t.type_display_name, " +
        "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "          from mgmt_targets t, mgmt$group_flat_memberships m " +
        "         where m.composite_target_name= ? " +
        "           and m.composite_target_type= ? " +
        "           and (m.member_target_guid = t.target_guid " +
        "            or m.composite_target_guid = t.target_guid)) tgt, " +
        "       mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   and met.metric_column = ? " +
        "   and s.key_value {2} " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    //
    // Severity history of a composite target and its direct members.
    //

    public static final String getMemberStatusHistAllMetrics =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from (select distinct t.target_guid, t.target_name, " +
        "               t.target_type, t.type_display_name, " +
        "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "          from mgmt_targets t, mgmt_target_memberships m " +
        "         where m.composite_target_name= ? " +
        "           and m.composite_target_type= ? " +
        "           and (m.member_target_guid = t.target_guid " +
        "            or m.composite_target_guid = t.target_guid)) tgt, " +
        "       mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Binds composite name, composite type, metric name. Only the membership source differs from
     * getFlatMemberStatusHistMetricOnly. Rows of all targets share one time order by
     * start_timestamp_date rather than being grouped per target.
     */
    public static final String getMemberStatusHistMetricOnly =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from (select distinct t.target_guid, t.target_name, " +
        "               t.target_type, t.type_display_name, " +
        "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "          from mgmt_targets t, mgmt_target_memberships m " +
        "         where m.composite_target_name= ? " +
        "           and m.composite_target_type= ? " +
        "           and (m.member_target_guid = t.target_guid " +
        "            or m.composite_target_guid = t.target_guid)) tgt, " +
        "       mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Composite name, composite type and metric name are the ? binds; {2} holds the key value test
     * and {1} the day count. The day count appears three times and is subtracted from sysdate, so
     * fractions work, for example 0.5 for twelve hours.
     */
    public static final String getMemberStatusHistMetricKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from (select distinct t.target_guid, t.target_name, " +
        "               t.target_type, t.type_display_name, " +
        "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "          from mgmt_targets t, mgmt_target_memberships m " +
        "         where m.composite_target_name= ? " +
        "           and m.composite_target_type= ? " +
        "           and (m.member_target_guid = t.target_guid " +
        "            or m.composite_target_guid = t.target_guid)) tgt, " +
        "       mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   and s.key_value {2} " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Four binds: composite name, composite type, metric name, metric column. A row with a null
     * duration passes the third test only when it started before the window; an open severity that
     * started inside the window is admitted by the first test instead.
     */
    public static final String getMemberStatusHistMetricColumn =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from (select distinct t.target_guid, t.target_name, " +
        "               t.target_type, t.type_display_name, " +
        "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "          from mgmt_targets t, mgmt_target_memberships m " +
        "         where m.composite_target_name= ? " +
        "           and m.composite_target_type= ? " +
        "           and (m.member_target_guid = t.target_guid " +
        "            or m.composite_target_guid = t.target_guid)) tgt, " +
        "       mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   and met.metric_column = ? " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /**
     * Widest history text for this membership source: four ? binds with {0}, {1} and {2}. As in
     * every view of this block, the composite's own severities come through the OR on
     * composite_target_guid in the target subquery.
     */
    public static final String getMemberStatusHistMetricColumnKeyValue =
        "  select tgt.target_name, tgt.target_type, tgt.type_display_name, " +
        "       met.metric_name, met.metric_column, " +
        "       round(s.severity_duration*60, 2) AS sev_duration_min," +
        "       s.collection_timestamp AS start_timestamp_date, " +
        "       (s.collection_timestamp + severity_duration/24) AS end_timestamp_date, " +
        "       s.severity_code, s.key_value, s.severity_guid, " +
        "       s.message, s.message_nlsid, s.message_params, " +
        "       met.metric_label, met.column_label " +
        "  from (select distinct t.target_guid, t.target_name, " +
        "               t.target_type, t.type_display_name, " +
        "               t.type_meta_ver, t.category_prop_1, t.category_prop_2, " +
        "               t.category_prop_3, t.category_prop_4, t.category_prop_5 " +
        "          from mgmt_targets t, mgmt_target_memberships m " +
        "         where m.composite_target_name= ? " +
        "           and m.composite_target_type= ? " +
        "           and (m.member_target_guid = t.target_guid " +
        "            or m.composite_target_guid = t.target_guid)) tgt, " +
        "       mgmt_metrics met, mgmt_severity s " +
        " where tgt.target_guid = s.target_guid " +
        "   and s.severity_code {0} " +
        "   and ((s.collection_timestamp between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp + s.severity_duration / 24 between (sysdate - {1}) and sysdate) " +
        "   or  (s.collection_timestamp < (sysdate - {1}) and s.severity_duration is null)) " +
        "   and met.metric_guid = s.metric_guid " +
        "   and met.metric_name = ? " +
        "   and met.metric_column = ? " +
        "   and s.key_value {2} " +
        "   AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '') " +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '') " +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '') " +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '') " +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')" +
        "  order by start_timestamp_date desc";

    /* ----------------------- */
    /* -- Availability Views -- */
    /* ----------------------- */

    public static final String getAvailForAll =
        "SELECT tgt.target_name, tgt.target_type, " +
        "      tgt.target_name as display_name, tgt.type_display_name, " +
        "      avail.current_status, avail.start_collection_timestamp " +
        " FROM mgmt_targets tgt, mgmt_current_availability avail " +
        "WHERE tgt.target_guid = avail.target_guid";

    /**
     * Two binds, composite name and type. Targets are reached only through member_target_guid, so
     * unlike the severity views the composite itself is absent. A target without a
     * mgmt_current_availability row is dropped by the inner join. display_name is just target_name
     * under another label.
     */
    public static final String getAvailForGroup =
        "SELECT tgt.target_name, tgt.target_type, " +
        "      tgt.target_name as display_name, tgt.type_display_name, " +
        "      avail.current_status, avail.start_collection_timestamp " +
        " FROM mgmt_target_memberships mem, mgmt_targets tgt, mgmt_current_availability avail " +
        "WHERE mem.composite_target_name = ? " +
        "  AND mem.composite_target_type = ? " +
        "  AND mem.member_target_guid = tgt.target_guid " +
        "  AND tgt.target_guid = avail.target_guid";

    /**
     * Same columns and binds as getAvailForGroup, but membership comes from
     * mgmt$group_flat_memberships. The result columns match getAvailForAll as well, so one reader
     * can handle all three availability texts.
     */
    public static final String getFlatAvailForGroup =
        "SELECT tgt.target_name, tgt.target_type, " +
        "      tgt.target_name as display_name, tgt.type_display_name, " +
        "      avail.current_status, avail.start_collection_timestamp " +
        " FROM mgmt$group_flat_memberships mem, mgmt_targets tgt, mgmt_current_availability avail " +
        "WHERE mem.composite_target_name = ? " +
        "  AND mem.composite_target_type = ? " +
        "  AND mem.member_target_guid = tgt.target_guid " +
        "  AND tgt.target_guid = avail.target_guid";

    // Get the agent URL of a target
    public static final String getEMDForTarget =
        "select emd_url " +
          " from mgmt_targets where " +
          " target_name= ? and target_type=? ";


    /**
     * Five markers for mgmt_target.get_traffic_light_info. The constant name does not echo the
     * procedure name, so trace it by the procedure name.
     */
    public static final String getTargetInfoData =
        "begin mgmt_target.get_traffic_light_info(?,?,?,?,?); end; ";

    /**
     * Five markers for emd_mntr.get_comp_tgt_children_data. getCompTgtChildrenData, despite its
     * similar name, calls mgmt_target.get_member_monitoring_summary instead, so the two constants
     * must not be confused.
     */
    public static final String getCompositeTargetData =
        "begin emd_mntr.get_comp_tgt_children_data(?,?,?,?,?); end;";

    /**
     * Five markers for mgmt_target.get_member_monitoring_summary. See getCompositeTargetData for
     * the emd_mntr call whose procedure name resembles this constant's name.
     */
    public static final String getCompTgtChildrenData =
        "begin mgmt_target.get_member_monitoring_summary(?,?,?,?,?); end;";

    /**
     * No binds. Lists each composite type that has at least one membership row, so a composite
     * type with no members yet does not appear.
     */
    public static final String getCompositeTypes =
        "select distinct composite_target_type from mgmt_target_memberships";

    /**
     * Two binds, target name and type. The target name is returned under the alias display_name,
     * the same label the availability texts use.
     */
    public static final String getTargetDisplay =
        "select target_name as display_name, type_display_name from mgmt_targets where target_name = ? and " +
          "      target_type = ?";

    /**
     * No binds. DISTINCT works on the pair, so one type carrying two display names gives two rows;
     * getTargetTypes returns the same pairs sorted.
     */
    public static final String getTargetTypeDisplay =
        "select distinct target_type, type_display_name from mgmt_targets";

    /**
     * Four markers for mgmt_avail.get_availability_summary. No commit or result set is implied by
     * the text; anything it hands back travels through registered out parameters.
     */
    public static final String getAvailabilitySummary =
        "begin mgmt_avail.get_availability_summary(?,?,?,?); end; ";

    /**
     * Calls mgmt_avail.get_avail_overview_details with a long positional marker list. Count the
     * markers against the procedure's parameters before editing, because a mismatch only fails
     * when the statement is executed.
     */
    public static final String getAvailOverviewDetails =
        "begin mgmt_avail.get_avail_overview_details(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";
                
    /**
     * Three markers for mgmt_avail.add_avail_comment. No commit appears in the block, so the
     * caller's connection decides when any change becomes permanent.
     */
    public static final String addAvailComment =
        "begin mgmt_avail.add_avail_comment(?,?,?); end; ";
        
    /**
     * Calls emd_mntr.getHostSiteMapInfo, the only procedure here with a mixed-case name. Oracle
     * folds unquoted identifiers to upper case, so the case written in the text does not affect
     * the lookup.
     */
    public static final String getHostSiteMapInfo =
        "begin emd_mntr.getHostSiteMapInfo(?,?,?,?,?,?,?,?,?,?,?,?); end; ";

    /**
     * Two binds, target name and type. Reads raw values of four columns of the Load metric over
     * the last two hours: SYSTIMESTAMP is moved to the target's timezone_region and cast to DATE,
     * then 1/12 of a day is subtracted. Example: 14:00 local to the target gives a lower bound of
     * 12:00. Results sort by time, then column, so the columns of one collection appear together.
     */
    public static final String getCPUDetail =
        "SELECT met.metric_column, data.collection_timestamp, data.value FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt " + 
        " WHERE tgt.target_name=? AND tgt.target_type=? AND " +
        "   tgt.target_type = met.target_type AND met.metric_name='Load' AND " +
        "   met.metric_column IN ('cpuUtil','cpuKernel', 'cpuIOWait', 'cpuUser') AND " +
        "   met.metric_guid = data.metric_guid " +
        " AND   tgt.target_guid = data.target_guid " +
        " AND   data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) " +
		"   AND met.type_meta_ver = tgt.type_meta_ver" +
		"   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
		"   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
		"   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
		"   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
		"   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
        "ORDER BY data.collection_timestamp, met.metric_column, data.value";

    /**
     * Calls emd_mntr.get_cmanager_sitemap_info. As with the other sitemap calls, its positional
     * marker list must match that procedure exactly, and the counts are not shared between the
     * sitemap variants.
     */
    public static final String getCMSiteMapInfo =
        "begin emd_mntr.get_cmanager_sitemap_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";

    /**
     * Counterpart for emd_mntr.get_forms6_sitemap_info, with its own marker list bound by position
     * to that procedure.
     */
    public static final String getForms6SiteMapInfo =
        "begin emd_mntr.get_forms6_sitemap_info(?,?,?,?,?,?,?,?,?,?,?,?); end; ";

    /**
     * Counterpart for emd_mntr.get_reports6_sitemap_info. Bind its markers against that
     * procedure's parameters, not by analogy with the forms call above.
     */
    public static final String getReports6SiteMapInfo =
        "begin emd_mntr.get_reports6_sitemap_info(?,?,?,?,?,?,?,?,?,?,?); end; ";
        
    /**
     * Calls emd_mntr.get_ebs_sitemap_info with its own long marker list. The trailing spaces after
     * end; are inside the string and do not affect the call.
     */
    public static final String getEBSSiteMapInfo =
        "begin emd_mntr.get_ebs_sitemap_info(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ";    


    /**
     * Two binds, the name and type of any target. The scalar subquery finds that target's
     * host_name, and the outer query returns targets of type host with the same host_name,
     * together with their emd_url. An unknown target makes the subquery null, and host_name = NULL
     * matches nothing, so the result is empty.
     */
    public static final String getHostForTarget =
        "select target_name, target_type, emd_url " +
        "from mgmt_targets " +
        "where  host_name = (select host_name from mgmt_targets where  target_name = ? and target_type = ? ) " +
        "and target_type='host' ";

    /**
     * One bind, target type. Returns the sorted distinct short names of metric columns with
     * is_for_summary = 1 and metric_type 0. This is the same metric filter that
     * getDenseMetricCurrentValueAndSeverity applies, so these names line up with that query's
     * short_name column.
     */
    public static final String getAllDenseMetricColumnsForTargetType =
        "select distinct met.short_name from mgmt_targets tgt, mgmt_metrics met " + 
        "where tgt.target_type= ? and tgt.target_type = met.target_type and  met.is_for_summary=1 and " + 
        " met.metric_type=0  order by met.short_name";

    /**
     * Reports a severity only when both thresholds exist. If either threshold is null the result
     * is null; if both are set but there is no current severity row, it falls back to 15. Severity
     * and thresholds are outer-joined on metric_guid and target_guid; the only bind is the
     * target type.
     */
    public static final String getDenseMetricCurrentValueAndSeverity =
        "select /*+ INDEX(thr) INDEX(curmet) */ " +
        " tgt.target_name, met.metric_name, met.short_name, curmet.value, DECODE(thr.critical_threshold,NULL,NULL,DECODE(thr.warning_threshold,NULL,NULL,NVL(sev.severity_code,15))) severity_code, " +
        " met.metric_column " +
        " from mgmt_current_metrics curmet, mgmt_current_severity sev, " +
        "   mgmt_metrics met, mgmt_targets tgt, mgmt_metric_thresholds thr " +
        "where tgt.target_type = ? and tgt.target_type=met.target_type and " + 
        "  met.is_for_summary=1 and " + 
        "  met.metric_type = 0 and " + 
        "  met.metric_guid = curmet.metric_guid and tgt.target_guid = curmet.target_guid and " + 
        "  met.metric_guid = sev.metric_guid (+) and tgt.target_guid = sev.target_guid (+) and " + 
        "  met.metric_guid = thr.metric_guid (+) and tgt.target_guid = thr.target_guid (+) "+ 
        " order by tgt.target_name, met.metric_name, met.metric_column";

    /**
     * Property name for the host entry. Its value is spliced into the IN list of getTnsAddress,
     * whose rows come back as name and value pairs, so callers tell the three entries apart by
     * comparing property_name with these constants.
     */
    public static final String tnsAddressHost =
        "MachineName";
    /**
     * Property name for the port entry, spliced into getTnsAddress alongside tnsAddressHost and
     * tnsAddressSID.
     */
    public static final String tnsAddressPort =
        "Port";
    /**
     * Property name for the SID entry, the third member of the getTnsAddress IN list.
     */
    public static final String tnsAddressSID =
        "SID";


    /**
     * Two binds, target name and type. The IN list is built from the three constants above as a
     * constant expression, each wrapped in single quotes, so a constant containing a quote would
     * break the SQL. Each property found gives one row, and a missing property has no row, so
     * callers must handle fewer than three rows.
     */
    public static final String getTnsAddress =
        "select prop.property_name, prop.property_value from mgmt_target_properties prop, mgmt_targets tgt " +
        "where  tgt.target_name = ? and tgt.target_type = ? and  tgt.target_guid = prop.target_guid and " +
        " prop.property_name in ('" + tnsAddressHost + "','" + tnsAddressPort + "','" + tnsAddressSID + "') ";

    /**
     * Two binds, target name and type. Returns the OracleHome property value with the target's
     * DISPLAY_NAME and TYPE_DISPLAY_NAME; unquoted identifiers are case-insensitive, so the
     * upper-case spelling names ordinary columns. No row comes back when the property is absent.
     * The literal 'OracleHome' equals LSNR_OHOME_PROPERTY below but is written out here.
     */
    public static final String getOracleHome =
        "select p.property_value, t.DISPLAY_NAME, t.TYPE_DISPLAY_NAME from " +
          "mgmt_target_properties p, mgmt_targets t " +
          "where t.target_name=? and t.target_type=? and " +
          " t.target_guid = p.target_guid and " +
          "p.property_name='OracleHome'";

    /**
     * Two binds, target name and type. Reads raw values of the Number of Current Form Sessions
     * column over the last two hours in the target's time zone, oldest first. metric_column is
     * still selected and sorted on, even though the filter leaves one column, so the row shape
     * matches getRequestsDetail.
     */
    public static final String getFormSessionsDetail =
        "SELECT met.metric_column, data.collection_timestamp, data.value FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt " +
        " WHERE tgt.target_name=? AND tgt.target_type=? AND " +
        "   tgt.target_type = met.target_type AND " +
        "   met.metric_name='Form Sessions and Concurrent Requests' AND " +
        "   met.metric_column = 'Number of Current Form Sessions' AND " +
        "   met.metric_guid = data.metric_guid " +
        " AND   tgt.target_guid = data.target_guid " +
        " AND   data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) " +
		"   AND met.type_meta_ver = tgt.type_meta_ver" +
		"   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
		"   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
		"   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
		"   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
		"   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
        "ORDER BY data.collection_timestamp, met.metric_column, data.value";

    /**
     * Same window and binds as getFormSessionsDetail, but covers four columns of the metric.
     * Sorting by time and then by column groups the four values of one collection, for example the
     * 10:05 rows for form sessions, pending, running and standby requests sit together, ordered by
     * column name.
     */
    public static final String getRequestsDetail =
        "SELECT met.metric_column, data.collection_timestamp, data.value FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt " +
        " WHERE tgt.target_name=? AND tgt.target_type=? AND " +
        "   tgt.target_type = met.target_type AND " +
        "   met.metric_name='Form Sessions and Concurrent Requests' AND " +
        "   met.metric_column IN ('Standby Requests','Pending Requests', " +
        "                        'Running Requests', 'Number of Current Form Sessions') AND " +
        "   met.metric_guid = data.metric_guid " +
        " AND   tgt.target_guid = data.target_guid " +
        " AND   data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) " +
		"   AND met.type_meta_ver = tgt.type_meta_ver" +
		"   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
		"   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
		"   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
		"   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
		"   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
        "ORDER BY data.collection_timestamp, met.metric_column, data.value";

    /**
     * Two binds, composite name and type. Uses members of type host and their cpuUtil values of
     * the Load metric over the last two hours, each member's window taken in its own
     * timezone_region. member_target_name is returned on every row, and rows sort by member guid
     * then time, so each host's series is contiguous. Only member_target_guid is joined, so the
     * composite itself is not included.
     */
    public static final String getMemberHostCpuDetail =
        "SELECT met.metric_column, data.collection_timestamp, data.value, comp.member_target_name FROM mgmt_metrics_raw data, mgmt_metrics met, mgmt_targets tgt, mgmt_target_memberships comp " +
        " WHERE comp.composite_target_name=? AND comp.composite_target_type=? AND " +
        "   comp.member_target_type='host' AND " +
        "   comp.member_target_guid = tgt.target_guid AND " +
        "   met.target_type = tgt.target_type AND " +
        "   met.metric_name='Load' AND " +
        "   met.metric_column = 'cpuUtil' AND " +
        "   met.metric_guid = data.metric_guid " +
        " AND   tgt.target_guid = data.target_guid " +
        " AND   data.collection_timestamp >= (CAST(SYSTIMESTAMP at time zone tgt.timezone_region as DATE)-1/12 ) " +
		"   AND met.type_meta_ver = tgt.type_meta_ver" +
		"   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
		"   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
		"   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
		"   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
		"   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')" +
        "ORDER BY comp.member_target_guid, data.collection_timestamp";

    /**
     * No binds. For each target type owning metrics with is_for_summary = 1, the scalar subquery
     * takes the display name from one target of that type through ROWNUM = 1. A type with no
     * targets yields a null display name. DISTINCT removes the repeats produced by several summary
     * metrics of one type.
     */
    public static final String getTypesWithSummaryMetrics=
            " SELECT DISTINCT (SELECT type_display_name" +
            "                   FROM mgmt_targets" +
            "                  WHERE target_type = met.target_type AND" +
            "                       ROWNUM = 1) type_display_name," +
            "        met.target_type" +
            "   FROM mgmt_metrics met" +
            "  WHERE met.is_for_summary = 1 ";

    /**
     * Three binds, compared with the values of prop1, prop2 and prop3 in that order; only prop4
     * has a fixed property name, Platform. Columns returned: target name, the Platform value, then
     * the three matched values joined with single spaces, so binds A, B and C give 'A B C'.
     */
    public static final String getEnterpriseOperatingSystemHosts=
            "SELECT tgt.target_name, prop4.property_value, " +
            "       prop1.property_value || ' ' ||  prop2.property_value || ' ' || prop3.property_value " +
            "   FROM mgmt_targets tgt, " +
            "        mgmt_target_properties prop1, " +
            "        mgmt_target_properties prop2, " +
            "        mgmt_target_properties prop3, " +
	    "\t      mgmt_target_properties prop4 " +
	    "   WHERE " +
	    "\t      prop1.target_guid = tgt.target_guid " +
	    "\t AND  prop2.target_guid = tgt.target_guid " +
	    "\t AND  prop3.target_guid = tgt.target_guid " +
	    "\t AND  prop4.target_guid = tgt.target_guid " +
	    "\t AND  prop1.property_value=? " +
	    "\t AND  prop2.property_value=? " +
	    "\t AND  prop3.property_value=? " +
	    "\t AND  prop4.property_name='Platform' ";


    /**
     * One bind, compared with prop4's value; prop1 to prop3 are fixed as OS, Version and
     * OS_patchlevel. The column order is the reverse of getEnterpriseOperatingSystemHosts: here
     * the joined OS string is second and the bound property's value third, so readers of the two
     * results cannot share column indexes.
     */
    public static final String getEnterpriseHardwareHosts=
            "SELECT tgt.target_name, prop1.property_value || ' ' ||  prop2.property_value || ' ' || prop3.property_value, " +
            "       prop4.property_value " +
            "   FROM mgmt_targets tgt, " +
            "        mgmt_target_properties prop1, " +
            "        mgmt_target_properties prop2, " +
            "        mgmt_target_properties prop3, " +
	    "\t      mgmt_target_properties prop4 " +
	    "   WHERE " +
	    "\t      prop1.target_guid = tgt.target_guid " +
	    "\t AND  prop2.target_guid = tgt.target_guid " +
	    "\t AND  prop3.target_guid = tgt.target_guid " +
	    "\t AND  prop4.target_guid = tgt.target_guid " +
	    "\t AND  prop4.property_value=? " +
	    "\t AND  prop1.property_name='OS'   " + 
	    " AND prop2.property_name='Version'    " + 
	    " AND prop3.property_name='OS_patchlevel' ";

    //
    // COMPOSITE Target Management
    //

    public static final String getMemberNameAndType =
        "SELECT member_target_name, member_target_type " +
          "  FROM mgmt_target_memberships " +
          " WHERE composite_target_name = ? " +
          "   AND composite_target_type = ? " +
          " ORDER BY member_target_name ASC";

    /**
     * No binds. Returns every target, sorted by type display name and then by target name.
     */
    public static final String getAllTargetNameAndType =
        "SELECT target_name, target_type, type_display_name " +
          "  FROM mgmt_targets " +
          " ORDER BY type_display_name, target_name ASC";

    /**
     * One bind, target type. Returns the targets of that type sorted by name, with the same three
     * columns as getAllTargetNameAndType.
     */
    public static final String getTargetNameAndType =
        "SELECT target_name, target_type, type_display_name " +
          "  FROM mgmt_targets " +
          " WHERE target_type = ? " +
          " ORDER BY target_name ASC";

    /**
     * Two binds, composite name and type; removes every membership row of that composite. When
     * rebuilding a member list, run it before insertMembers, since an INSERT adds a row on each
     * call and does not replace existing ones.
     */
    public static final String deleteMembers =
        "DELETE FROM mgmt_target_memberships " +
          " WHERE composite_target_name = ? " +
          "   AND composite_target_type = ? ";

    /**
     * Four binds in column order: composite name, composite type, member name, member type. One
     * execution adds one membership row, so several members need a loop or a batch. No commit is
     * part of the text.
     */
    public static final String insertMembers =
        "INSERT INTO mgmt_target_memberships " +
          "  (composite_target_name, composite_target_type, member_target_name, member_target_type) " +
          " VALUES (?, ?, ?, ?)";

    /**
     * No binds. Returns distinct type and display-name pairs sorted by display name, the same
     * pairs as getTargetTypeDisplay but in a defined order.
     */
    public static final String getTargetTypes =
        "SELECT distinct target_type, type_display_name " +
        "  FROM mgmt_targets " +
        " ORDER BY type_display_name ASC";

    // ========================================================================
    // Compare Key Value Statistics
    // ========================================================================

    // Get list of targets for compare that have the given key value.
    // {0} = selected targets for exclusion

    public static final String getTargetsForCompareWithKeyValue =
		" SELECT tgts.target_name, comp.* " +
		"   FROM (SELECT t.target_name, t.target_guid " + 
		"           FROM mgmt_targets t, " + 
		"                (SELECT met.metric_guid, met.type_meta_ver, met.category_prop_1, met.category_prop_2, " +
        "                        met.category_prop_3, met.category_prop_4, met.category_prop_5 " + 
		"                   FROM mgmt_metrics met " + 
		"                  WHERE met.target_type = ? " + 
		"                    AND met.metric_name = ? " + 
		"                    AND met.metric_column = ? " + 
		"                ) m, " + 
		"                mgmt_current_metrics cm " +
		"          WHERE t.target_type= ? " +
		"            AND cm.target_guid = t.target_guid " +
		"            AND cm.metric_guid = m.metric_guid " +
		"            AND cm.key_value = ? " +
		"            AND m.type_meta_ver = t.type_meta_ver " + 
		"            AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '') " +
		"            AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '') " +
		"            AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '') " +
		"            AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '') " +
		"            AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '') ) tgts, " +
		"        (SELECT * " + 
		"           FROM mgmt_metrics_composite_keys " + 
		"          WHERE composite_key = ?) comp " + 
		"  WHERE tgts.target_guid = comp.target_guid (+) " + 
		"    AND (tgts.target_name NOT IN {0} OR tgts.target_name = ?) " + 
		" ORDER BY tgts.target_name";

    // {0} = selected targets for exclusion
    public static final String getTargetsForCompare=
		" SELECT t.target_name " +
		"   FROM mgmt_targets t, " + 
		"        (SELECT met.type_meta_ver, met.category_prop_1, met.category_prop_2, " +
        "                met.category_prop_3, met.category_prop_4, met.category_prop_5 " + 
		"           FROM mgmt_metrics met " + 
		"          WHERE met.target_type = ? " + 
		"            AND met.metric_name = ? " + 
		"            AND met.metric_column = ? " + 
		"        ) m " + 
		"  WHERE t.target_type= ? " +
	    "    AND m.type_meta_ver = t.type_meta_ver " + 
	    "    AND (m.category_prop_1 = t.category_prop_1 OR m.category_prop_1 = '' '') " +
	    "    AND (m.category_prop_2 = t.category_prop_2 OR m.category_prop_2 = '' '') " +
	    "    AND (m.category_prop_3 = t.category_prop_3 OR m.category_prop_3 = '' '') " +
	    "    AND (m.category_prop_4 = t.category_prop_4 OR m.category_prop_4 = '' '') " +
	    "    AND (m.category_prop_5 = t.category_prop_5 OR m.category_prop_5 = '' '') " +
	    "    AND t.target_name NOT IN {0} "+
        " ORDER BY t.target_name";


	/**
	 * Four binds: target name, target type, metric name, metric column. Returns one row per
	 * current key value of that column, with the metric's num_keys and every column of
	 * mgmt_metrics_composite_keys through comp.*. The (+) joins keep key values that have no
	 * composite key row, leaving comp's columns null. Because comp.* expands to whatever columns
	 * that table has, the result width follows the table definition.
	 */
	public static final String getKeyValueList=
         " SELECT cur.key_value, met.num_keys, comp.* " +
                   "   FROM mgmt_targets tgt, mgmt_metrics met, " +
                   "        mgmt_current_metrics cur, " +
                   "        mgmt_metrics_composite_keys comp " +
                   "  WHERE tgt.target_name = ? " +
                   "    AND tgt.target_type = ? " +
                   "    AND met.target_type = tgt.target_type " +
                   "    AND met.metric_name = ? " +
                   "    AND met.metric_column = ? " +
		   "   AND met.type_meta_ver = tgt.type_meta_ver " +
		   "   AND cur.metric_guid = met.metric_guid " +
		   "   AND cur.target_guid = tgt.target_guid " +
		   "   AND cur.target_guid = comp.target_guid (+) " +
		   "   AND cur.key_value = comp.composite_key (+) " +
		   "   AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') " +
		   "   AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') " +
		   "   AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') " +
		   "   AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') " +
		   "   AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"; 

    // Errors
    public static final String ERROR_COUNT_SQL =
        " SELECT count(metric_guid)"+
        "  FROM   mgmt_current_metric_errors err, mgmt_targets tgt"+
        "  WHERE  tgt.target_guid = err.target_guid AND"+
        "         tgt.target_name = ? AND"+
        "         tgt.target_type = ? AND"+
        "         err.metric_error_message IS NOT NULL";

    /**
     * Two binds, composite name and type. Counts current metric errors that have a message across
     * members found in mgmt_target_memberships by composite_target_guid; unlike
     * getMetricErrorsForTargetMembers, the composite's own errors are not counted. An unknown
     * composite makes the innermost subquery null, so no member matches and the count is 0.
     */
    public static final String GROUP_ERROR_COUNT_SQL =
        " SELECT  count(metric_guid)"+
        "  FROM    mgmt_current_metric_errors err"+
        "  WHERE   err.target_guid in "+
        "  (SELECT    member_target_guid "+
        "   FROM      mgmt_target_memberships "+
        "   WHERE     composite_target_guid = "+
        "    (SELECT    target_guid "+
        "     FROM      mgmt_targets "+
        "     WHERE     target_name=? AND "+
        "               target_type=?)"+
        "    ) AND "+
        "   err.metric_error_message IS NOT NULL";

    // Current alerts of a single target, most severe first
    public static final String SINGLE_TARGET_ALERTS_SQL =
        " SELECT  /*+ ORDERED */ " + 
		"         mm.column_label, cs.key_value, cs.severity_code, " + 
		"         cs.collection_timestamp, cm.value, cm.string_value, cm.collection_timestamp, " +  
		"         mm.metric_name, mm.metric_column, mm.column_label_nlsid" +
		"  FROM    mgmt_targets tg, mgmt_current_metrics cm, " +  
		"mgmt_current_severity cs, mgmt_metrics mm" + 
		"  WHERE   tg.target_name = ? AND " + 
		"          tg.target_type = ? AND " + 
		"          cm.target_guid = tg.target_guid AND " + 
		"          cs.target_guid = cm.target_guid AND " + 
		"          cs.metric_guid = cm.metric_guid AND " + 
		"          cs.key_value = cm.key_value AND " + 
		"          mm.target_type = tg.target_type AND " + 
		"          mm.metric_guid = cm.metric_guid AND " + 
		"          mm.type_meta_ver = tg.type_meta_ver AND " + 
		"          NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') " + 
		"   AND  (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ')" +
		"   AND  (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ')" +
		"   AND  (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ')" +
		"   AND  (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ')" +
		"   AND  (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ')" +
        " ORDER BY cs.severity_code desc, cs.collection_timestamp desc";


    // Current alerts of a single target including composite key columns
    public static final String SINGLE_TARGET_ALERTS_SQL_CK =
		" SELECT  mm.column_label, cs.key_value, cs.severity_code, " + 
		"         cs.collection_timestamp AS severity_timestamp, " +	
		"         cm.value, cm.string_value, cm.collection_timestamp, " +	 
		"         mm.metric_name, mm.metric_column, mm.column_label_nlsid, " +
		"         mm.num_keys, ck.* FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm, " + 
		"         mgmt_targets tg, mgmt_metrics_composite_keys ck " + 
		"  WHERE   tg.target_name = ? AND " + 
		"          tg.target_type = ? AND " + 
		"          cs.target_guid = tg.target_guid AND " + 
		"          cs.target_guid = cm.target_guid AND " + 
		"          cs.metric_guid = cm.metric_guid AND " + 
		"          cm.metric_guid = mm.metric_guid AND " + 
		"          cm.key_value = cs.key_value AND " + 
		"          cm.target_guid = ck.target_guid(+) AND " + 
		"          cm.key_value = ck.composite_key(+) AND " + 
		"          mm.target_type = tg.target_type AND " + 
		"          mm.metric_guid = cm.metric_guid AND " + 
		"          mm.type_meta_ver = tg.type_meta_ver AND " + 
		"          NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') AND " + 
		"          mm.type_meta_ver = tg.type_meta_ver AND " + 
		"          (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') AND " + 
		"          (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') AND " + 
		"          (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') AND " + 
		"          (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') AND " + 
		"          (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ') " + 
        "ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
        
           
       /**
        * Two binds, composite name and type. EXISTS admits each target that is a member in
        * mgmt_target_memberships or the composite itself, and being a semi-join it does not repeat
        * a target for multiple membership rows. Severity and current value rows pair on
        * metric_guid and key_value, Response/Status is excluded, and the most severe, newest rows
        * come first. Two collection_timestamp columns are selected, from cs then cm, so read them
        * by position.
        */
       public static final String GROUP_TARGET_ALERTS_SQL =
           " SELECT mm.column_label, cs.key_value, cs.severity_code, "+
           "        cs.collection_timestamp, cm.value, cm.string_value, cm.collection_timestamp, "+
           "        mm.metric_name, mm.metric_column, "+
           "        tg.target_name, tg.target_type, tg.type_display_name "+
           " FROM   mgmt_targets tg, mgmt_metrics mm, mgmt_current_severity cs, mgmt_current_metrics cm "+
           " WHERE  EXISTS (SELECT 1 FROM mgmt_target_memberships tm "+
           "                 WHERE tm.composite_target_name = ? AND "+
           "                       tm.composite_target_type = ? AND "+
           "                       (tm.member_target_guid = tg.target_guid OR tm.composite_target_guid = tg.target_guid)) AND "+
           "        tg.target_guid = cs.target_guid AND "+
           "        tg.target_guid = cm.target_guid AND "+
           "        mm.metric_guid = cs.metric_guid AND "+
           "        mm.metric_guid = cm.metric_guid AND "+
           "        cm.key_value = cs.key_value AND "+
           "        NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') " +
       	   " ORDER BY cs.severity_code desc, cs.collection_timestamp desc";


    /**
     * Calls em_severity.get_severity_labels with positional markers. The leading space before
     * begin is part of the string and does not affect the call.
     */
    public static final String getSeverityLabels=
        " begin em_severity.get_severity_labels(?,?,?,?,?,?,?,?,?,?); end; ";

    /**
     * Calls em_severity.get_severity_segments. Bind its markers by position against that
     * procedure's own parameters, not by analogy with getSeverityLabels.
     */
    public static final String getSeveritySegments=
        " begin em_severity.get_severity_segments(?,?,?,?,?,?,?,?,?,?,?); end; ";

    // SQL query for getting detailed hardware information
    public static final String GET_DETAILED_HARDWARE_INFO =
            "select hw.system_config,  machine_architecture, clock_freq_in_mhz, memory_size_in_mb, local_disk_space_in_gb, cpu_count" + 			
	    " from mgmt_hc_hardware_master hw, mgmt_ecm_snapshot s" +
			" where s.snapshot_guid = hw.snapshot_guid" +
			" and s.is_current = 'Y'" +
			" and s.snapshot_type = 'host_configuration'" +
			" and s.target_name = ?" +
			" and s.target_type = ? ";
			
    /**
     * Literal ListenerOraDir. String equality in Oracle SQL is case-sensitive, so changing its
     * case changes which rows any comparison against it finds.
     */
    public static final String LSNR_TNS_ADMN_PROPERTY = "ListenerOraDir";
    /**
     * Literal Machine. It differs from tnsAddressHost, whose value is MachineName, so the two
     * constants cannot stand in for each other.
     */
    public static final String LSNR_HOST_PROPERTY = "Machine";
    /**
     * Literal LsnrName, another property-name style string in the same group as the constants
     * around it.
     */
    public static final String LSNR_NAME_PROPERTY = "LsnrName";
    /**
     * Literal OracleHome, the same text getOracleHome writes inline in its property filter. Change
     * both together to keep them matching.
     */
    public static final String LSNR_OHOME_PROPERTY = "OracleHome";
    
    /**
     * No binds. For each composite of type rac_database, upcount counts members of type
     * oracle_database whose current_status is 1, and totalcount counts all such members that have
     * an availability row. Example: statuses 1, 1 and 0 give upcount 2 and totalcount 3.
     * Composites are identified by guid only, and a member without a mgmt_current_availability row
     * is left out of both counts.
     */
    public static final String GET_RAC_DB_AVAIL_SUM =
 	    "SELECT composite_target_guid, " +
 	    "SUM(decode(current_status, 1, 1, 0)) upcount, count(*) totalcount " + 
 	    "FROM mgmt_current_availability a, mgmt_target_memberships m " + 
 	    "WHERE a.target_guid = m.member_target_guid " + 
 	    "AND m.composite_target_type = 'rac_database' " + 
 	    "AND m.member_target_type = 'oracle_database' " + 
 	    "GROUP BY composite_target_guid";

    /**
     * One bind, written in Oracle's :1 style instead of ?; with the Oracle driver it is set at
     * index 1 and carries the host name. Returns osm_instance targets on that host with their
     * type_meta_ver and Version property, accepting property_type INSTANCE or DYNAMICINSTANCE. A
     * target with both kinds of Version row gives two rows.
     */
    public static final String GET_OSM_TARGET =
        "SELECT target_name, type_meta_ver, property_value" +
        " FROM mgmt_targets t, mgmt_target_properties p" +
        " WHERE t.target_type = 'osm_instance'" +
        " AND t.host_name = :1" +
        " AND t.target_guid = p.target_guid" +
        " AND p.property_name = 'Version'" +
        " AND (p.property_type = 'INSTANCE' OR p.property_type = 'DYNAMICINSTANCE')"; 

    /**
     * Function form: index 1 takes the return value of emd_mntr.get_targets_by_host_with_priv, and
     * indexes 2 to 5 are its four arguments.
     */
    public static final String getTargetsByHostWithPriv = 
        "begin ? := emd_mntr.get_targets_by_host_with_priv(?,?,?,?); end; ";
        
    /**
     * Function form: index 1 is the return value of emd_mntr.get_targets_by_membership, and
     * indexes 2 to 6 are its five arguments.
     */
    public static final String getTargetsByMembership =
        "begin ? := emd_mntr.get_targets_by_membership(?,?,?,?,?); end; ";
        
    /**
     * Function form for emd_mntr.get_targets_by_members, with the same shape as
     * getTargetsByMembership: the return value at index 1 and five arguments at 2 to 6. The two
     * names differ by one word, so check which procedure a caller means.
     */
    public static final String getTargetsByMembers = 
         "begin ? := emd_mntr.get_targets_by_members(?,?,?,?,?); end; ";
         
    /**
     * Procedure form with two markers for emd_mntr.get_targets_info. Unlike the three calls above,
     * it has no ? := prefix, so binding starts with the first argument at index 1.
     */
    public static final String getTargetsInfo =
         "begin emd_mntr.get_targets_info(?,?); end; ";
}
