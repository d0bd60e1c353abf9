/*
 * Holds the SQL text, PL/SQL block calls, bind positions, metric names and key names used to read
 * and clean up the mgmt_* repository tables, all as public static final constants with no methods
 * and no mutable state. Each statement uses JDBC '?' placeholders that callers fill by 1-based
 * position, so reordering a clause changes the bind order every caller must follow. Several name
 * constants repeat literals that are also written into the SQL text, and nothing links the two, so
 * they have to be edited together. Every constant here is a compile-time constant that is inlined
 * into the classes that use it, so those classes must be recompiled after any value changes.
 */
package oracle.sysman.eml.health;

/**
 *  All Sql used by class definitions should reside here
 */
public class HealthSql {
   
    // getHomeData
    static public final int getHomeData_int_index_1   = 4 ;
    /**
     * The getHomeData positions line up with the 18 '?' placeholders of the getHomeData block
     * below, counted from 1 as JDBC does, and every value in the group lies between 2 and 18.
     * Position 8, and position 4 just above it, sit inside that run, so inserting or removing a
     * placeholder before them in the PL/SQL text shifts the arguments, and these numbers must be
     * renumbered by hand.
     */
    static public final int getHomeData_array_index_1 = 8 ;
    /**
     * Position 11 is also the value of getHomeData_dup_target_index, so two names refer to the
     * same placeholder. If one of them is edited, the other stays at 11 and they would then point
     * at different arguments.
     */
    static public final int getHomeData_varchar_index_1 = 11 ;
    /**
     * Position 17 is the second-to-last placeholder, just before the cursor at 18. With 18
     * placeholders in all, a value above 18 would be out of range for the statement, and the JDBC
     * driver raises an SQLException for an invalid parameter index.
     */
    static public final int getHomeData_int_index_2   = 17 ;
    /**
     * The cursor position equals the placeholder count, 18, so it names the final argument of
     * mgmt_admin_data.get_home_data. Appending a new trailing argument to the call would leave
     * this value pointing at the old last argument while the earlier positions stay valid.
     */
    static public final int getHomeData_cursor_index_1= 18 ;
    /**
     * Starts at 2, so only position 1 comes before it. Counting from 2 through the last
     * placeholder at 18 covers 17 positions.
     */
    static public final int getHomeData_out_start_index= 2 ;
    /**
     * Shares the value 11 with getHomeData_varchar_index_1. Because both are inlined constants,
     * changing either number takes effect only in classes that are recompiled afterwards.
     */
    static public final int getHomeData_dup_target_index=11 ;

    // getHomeData
    static public final String getHomeData  = 
        "begin mgmt_admin_data.get_home_data(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; "; 

    // deleteOms
    static public final String deleteOms    = 
        "begin mgmt_admin.delete_oms(?); end; "; 

    // getOmsData
    static public final int getOmsData_out_index    = 2 ;
    /**
     * The getOmsData block has 19 placeholders, one more than getHomeData, and the positions 2, 8
     * and 19 index into that list from 1. Position 1 is the only one before the out index. All
     * three must stay within 1 to 19 whenever the argument list of get_oms_data changes.
     */
    static public final int getOmsData_string_index = 8 ;
    /**
     * 19 is the last placeholder of get_oms_data. Appending an argument to the call would leave
     * this constant on the old final argument rather than the new one.
     */
    static public final int getOmsData_int_index    =19 ;
    static public final String getOmsData   = 
        "begin mgmt_admin_data.get_oms_data(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; "; 


    // getTargetNames
    static public final String getTargetNames = 
        "select target_name from mgmt_targets "+
        " where target_type='oracle_emrep'";

    // getTargetEmd
    static public final String getTargetEmd = 
        "select target_name from mgmt_targets "+
        " where target_type='oracle_emd' and emd_url=?";

    
    // getTotalErrors
    static public final String getTotalErrors =
        "select count(module_name) from mgmt_system_error_log"; 

    // getJobErrors
    static public final String getJobErrors =
        "SELECT NVL(a.display_name,a.job_name), "+
        "TO_CHAR(b.occur_date, 'HH:MI:SS AM Mon DD YYYY'), "+
        "b.error_msg, b.client_data "+
        "FROM mgmt_performance_names a, mgmt_system_error_log b "+ 
        "WHERE a.job_name = b.module_name "+
        "AND a.is_dbmsjob = 'Y' "+
        "    ORDER BY b.occur_date DESC";

    // getNLSJobError
    static public final String getNLSJobError =  
        "SELECT a.display_name, MAX(b.occur_date) "+
        "FROM mgmt_performance_names a, mgmt_system_error_log b "+
        "WHERE a.job_name = b.module_name "+
        "AND b.log_level='ERROR' "+
        " AND a.is_dbmsjob = 'Y' "+
        "GROUP BY a.display_name";

    // getNLSJobSchedule
    static public final String getNLSJobSchedule = 
        "SELECT NVL(a.display_name,a.job_name), b.next_date "+
        "FROM mgmt_performance_names a, user_jobs b "+
        "WHERE a.is_dbmsjob = 'Y' "+
        " AND b.what LIKE (a.dbms_jobname||'%')";

    // getAllErrors
    static public final String getAllErrors =
        "SELECT NVL(a.display_name,a.job_name), b.error_msg, b.occur_date, "+
        "NVL(b.emd_url,'N/A'), b.rowid,  b.log_level "+
        "FROM mgmt_performance_names a, mgmt_system_error_log b "+
        "WHERE a.job_name = b.module_name "+
        "   ORDER BY b.occur_date DESC";

    // deleteError
    static public final String deleteError =
        "DELETE FROM mgmt_system_error_log "+ 
        " WHERE rowid = ?"; 
    
    // purgeAllErrors
    static public final String purgeAllErrors =
        "TRUNCATE TABLE mgmt_system_error_log ";

    // deleteOMS
    static public final String deleteOMS =
        "DELETE FROM mgmt_oms_parameters "+
        " WHERE host_url = ? "+
        "AND host_url NOT IN " +
        " (SELECT DISTINCT host_url FROM mgmt_failover_table)";

    // getOMSErrors
    static public final String getOMSErrors =
        "SELECT NVL(a.display_name,a.job_name), TO_CHAR(b.occur_date, 'HH:MI:SS AM Mon DD YYYY'), "+
        "b.error_msg, b.client_data FROM mgmt_performance_names a, "+
        "mgmt_system_error_log b WHERE a.job_name = b.module_name AND b.host_url = ? "+
        "    ORDER BY b.occur_date DESC";

    // getMetricData
    static public final String getMetricData =
        "SELECT a.target_name,  c.metric_column, c.key_column, b.key_value, b.value,  "+
          "b.string_value, b.collection_timestamp, c.metric_type,  "+
          "c.metric_label_nlsid, c.column_label, c.column_label_nlsid  "+
        "FROM mgmt_targets a, mgmt_current_metrics b, mgmt_metrics c  "+
        "WHERE a.target_type=?  "+
        "AND a.target_name LIKE ?  "+
        "AND c.target_type=a.target_type  "+
        "AND b.metric_guid=c.metric_guid  "+
        "AND b.target_guid=a.target_guid  "+
        "AND c.metric_name=?  "+
        "AND c.type_meta_ver = a.type_meta_ver "+
        "AND (c.category_prop_1 = a.category_prop_1 OR c.category_prop_1 = ' ') "+
        "AND (c.category_prop_2 = a.category_prop_2 OR c.category_prop_2 = ' ') "+
        "AND (c.category_prop_3 = a.category_prop_3 OR c.category_prop_3 = ' ') "+
        "AND (c.category_prop_4 = a.category_prop_4 OR c.category_prop_4 = ' ') "+
        "AND (c.category_prop_5 = a.category_prop_5 OR c.category_prop_5 = ' ') "+
        "ORDER BY b.key_value ";

    // getMetricDataByKey
    static public final String getMetricDataByKey =
        "SELECT a.target_name,  c.metric_column, c.key_column, b.key_value, b.value,  "+
          "b.string_value, b.collection_timestamp, c.metric_type,  "+
          "c.metric_label_nlsid, c.column_label, c.column_label_nlsid  "+
        "FROM mgmt_targets a, mgmt_current_metrics b, mgmt_metrics c  "+
        "WHERE a.target_type=?  "+
        "AND a.target_name LIKE ?  "+
        "AND c.target_type=a.target_type  "+
        "AND b.metric_guid=c.metric_guid  "+
        "AND b.target_guid=a.target_guid  "+
        "AND c.metric_name=?  "+
        "AND b.key_value=?  "+
        "AND c.type_meta_ver = a.type_meta_ver "+
        "AND (c.category_prop_1 = a.category_prop_1 OR c.category_prop_1 = ' ') "+
        "AND (c.category_prop_2 = a.category_prop_2 OR c.category_prop_2 = ' ') "+
        "AND (c.category_prop_3 = a.category_prop_3 OR c.category_prop_3 = ' ') "+
        "AND (c.category_prop_4 = a.category_prop_4 OR c.category_prop_4 = ' ') "+
        "AND (c.category_prop_5 = a.category_prop_5 OR c.category_prop_5 = ' ')";

    // getMetricDataColumn
    static public final String getMetricDataColumn =
        "SELECT a.target_name,  c.metric_column, c.key_column, b.key_value, b.value,  "+
          "b.string_value, b.collection_timestamp, c.metric_type,  "+
          "c.metric_label_nlsid, c.column_label, c.column_label_nlsid  "+
        "FROM mgmt_targets a, mgmt_current_metrics b, mgmt_metrics c  "+
        "WHERE a.target_type=?  "+
        "AND a.target_name LIKE ?  "+
        "AND c.target_type=a.target_type  "+
        "AND b.metric_guid=c.metric_guid  "+
        "AND b.target_guid=a.target_guid  "+
        "AND c.metric_name=?  "+
        "AND c.metric_column=?  "+
        "AND c.type_meta_ver = a.type_meta_ver "+
        "AND (c.category_prop_1 = a.category_prop_1 OR c.category_prop_1 = ' ') "+
        "AND (c.category_prop_2 = a.category_prop_2 OR c.category_prop_2 = ' ') "+
        "AND (c.category_prop_3 = a.category_prop_3 OR c.category_prop_3 = ' ') "+
        "AND (c.category_prop_4 = a.category_prop_4 OR c.category_prop_4 = ' ') "+
        "AND (c.category_prop_5 = a.category_prop_5 OR c.category_prop_5 = ' ') "+
        "ORDER BY b.key_value ";

    // getMetricColumnDataByKey
    static public final String getMetricColumnDataByKey =
        "SELECT a.target_name,  c.metric_column, c.key_column, b.key_value, b.value,  "+
          "b.string_value, b.collection_timestamp, c.metric_type,  "+
          "c.metric_label_nlsid, c.column_label, c.column_label_nlsid  "+
        "FROM mgmt_targets a, mgmt_current_metrics b, mgmt_metrics c  "+
        "WHERE a.target_type=?  "+
        "AND a.target_name LIKE ?  "+
        "AND c.target_type=a.target_type  "+
        "AND b.metric_guid=c.metric_guid  "+
        "AND b.target_guid=a.target_guid  "+
        "AND c.metric_name=?  "+
        "AND c.metric_column=?  "+
        "AND b.key_value=?  "+
        "AND c.type_meta_ver = a.type_meta_ver "+
        "AND (c.category_prop_1 = a.category_prop_1 OR c.category_prop_1 = ' ') "+
        "AND (c.category_prop_2 = a.category_prop_2 OR c.category_prop_2 = ' ') "+
        "AND (c.category_prop_3 = a.category_prop_3 OR c.category_prop_3 = ' ') "+
        "AND (c.category_prop_4 = a.category_prop_4 OR c.category_prop_4 = ' ') "+
        "AND (c.category_prop_5 = a.category_prop_5 OR c.category_prop_5 = ' ')";


    // getDupTargets 
    static public final String getDupTargets =
        "SELECT d.target_name, d.target_type, t.display_name, t.type_display_name, "+
        "       t.emd_url, d.duplicate_emd_url, d.detection_time, d.resolved_time, "+
        "       ca.target_name "+
        "  FROM mgmt_duplicate_targets d, mgmt_targets t, "+
          "       mgmt_targets ca "+
        " WHERE d.target_guid = t.target_guid (+) "+
        "   AND d.duplicate_emd_url = ca.emd_url "+
        "   AND ca.target_type = 'oracle_emd' "+
        " ORDER BY d.duplicate_emd_url, d.target_name, d.target_type";

    // getMetricErrors
    static public final String getMetricErrors =
         "SELECT a.target_name as display_name, a.target_type, a.display_name, "+
         "  a.type_display_name, b.metric_name, "+
         "  b.metric_label, "+
         "  c.collection_timestamp, c.metric_error_message, "+
         "  b.metric_label_nlsid "+
         "  FROM mgmt_targets a, "+
         "    mgmt_metrics b, "+
         "    mgmt_current_metric_errors c "+
         "  WHERE c.target_guid=a.target_guid AND "+
         "    c.metric_guid=b.metric_guid AND "+
         "    c.metric_error_message IS NOT NULL AND "+
         "    (b.category_prop_1 = a.category_prop_1 OR b.category_prop_1 = ' ') AND "+
         "    (b.category_prop_2 = a.category_prop_2 OR b.category_prop_2 = ' ') AND "+
         "    (b.category_prop_3 = a.category_prop_3 OR b.category_prop_3 = ' ') AND "+
         "    (b.category_prop_4 = a.category_prop_4 OR b.category_prop_4 = ' ') AND "+
         "    (b.category_prop_5 = a.category_prop_5 OR b.category_prop_5 = ' ') AND "+
         "    a.target_guid IN "+
         "    (SELECT * FROM TABLE "+
         "       (CAST(mgmt_admin_data.get_related_targets() AS MGMT_USER_GUID_ARRAY))) ";

    // get_Management_Servlet_Status*
    static public final int    get_Management_Servlet_Status_count = 9 ;
    /**
     * Management_Servlet_Status and load_backlog match the metric_name and metric_column literals
     * written into getLoaderBacklog and getLoaderBacklogSingle above. Those queries do not read
     * these constants, so renaming the metric means changing both places. The count of 9 declared
     * above is a plain number that is not tied to any column list in this class.
     */
    static public final String get_Management_Servlet_Status_name  = "Management_Servlet_Status";
    /**
     * In the two loader backlog queries, raw rows for this column collected in the last day
     * (collection_timestamp after SYSDATE-1) are truncated to the minute with TRUNC(...,'MI') and
     * summed, giving one row per minute in time order. For example, a value of 3 at 10:15:05 and 4
     * at 10:15:50 produce a single 10:15 row of 7. Both queries keep only key values that sort
     * after a single space, and the Single variant also binds one exact key value at its only
     * placeholder.
     */
    static public final String get_Management_Servlet_Status_backlog_name  = "load_backlog";
    /**
     * The key name servicename appears in no SQL text here. The metric queries return c.key_column
     * and b.key_value for each row, and the ByKey variants filter on b.key_value = ?, so those
     * statements take a key value, not a key column name.
     */
    static public final String get_Management_Servlet_Status_key = "servicename";

    // get_Configuration*
    static public final String get_Configuration_name  = "Configuration";
    /**
     * The getMetricData family binds target_type first, then a target_name LIKE pattern, then
     * metric_name. The Column variants add metric_column and the ByKey variants add key_value, in
     * that order, so getMetricColumnDataByKey takes five binds. A pattern of '%' matches every
     * target of the type. A metric definition is joined only when its type_meta_ver equals the
     * target's and each of its five category_prop columns either equals the target's or is a
     * single space.
     */
    static public final int    get_Configuration_count = 6 ;

    // get_DBMS_Job_Status*
    static public final int    get_DBMS_Job_Status_count = 6 ;
    /**
     * The job-related queries read separate tables. getNLSJobSchedule pairs each DBMS job entry in
     * mgmt_performance_names with the user_jobs rows whose WHAT text starts with dbms_jobname,
     * because it uses LIKE dbms_jobname||'%'. For example, 'ABC' matches both 'ABC.run' and
     * 'ABCD.run'. getNLSJobError keeps only log_level 'ERROR' and takes MAX(occur_date) per
     * display name.
     */
    static public final String get_DBMS_Job_Status_name  = "DBMS_Job_Status";
    /**
     * getJobErrors and getOMSErrors return occur_date already formatted as text in the 'HH:MI:SS
     * AM Mon DD YYYY' 12-hour form, newest first. Sorting that text again would not give time
     * order. getOMSErrors binds a single host_url. NVL falls back to job_name when display_name is
     * null.
     */
    static public final String get_DBMS_Job_Status_key   = "jobName";

    // get_Job_Dispatcher_Performance*
    static public final int    get_Job_Dispatcher_Performance_count = 4 ;
    /**
     * getLoaderJobByHour takes LOADER total RECORDS rows from the last 7 days with value > 0 and
     * groups them by hour. For each hour it returns the summed value, the summed duration divided
     * by the summed value, and the summed duration divided by 1000. For example, values 100 and
     * 300 with durations 2000 and 6000 in one hour give 400, 20 and 8. Each group has a positive
     * value sum, so the division never divides by zero. The count of 4 declared above is not
     * derived from anything in this class.
     */
    static public final String get_Job_Dispatcher_Performance_name  = "Job_Dispatcher_Performance";
    /**
     * The joburl key appears in no SQL text here. deleteOMS removes the mgmt_oms_parameters rows
     * for the bound host_url only when that host_url is absent from mgmt_failover_table, so
     * otherwise it deletes zero rows. get_omss lists each distinct non-null host_url that has a
     * TIMESTAMP parameter.
     */
    static public final String get_Job_Dispatcher_Performance_key   = "joburl";

    // get_Notification_Performance* 
    static public final String get_Notification_Performance_name   = "Notification_Performance"; 
    /**
     * waiting matches the metric_column literal in getNotifBacklog, and Notification_Performance
     * matches its metric_name literal. That query also sums per minute over the last day, but it
     * has no key_value filter, so every key value for the metric adds to the minute total, unlike
     * the loader backlog queries.
     */
    static public final String get_Notification_Waiting_name       = "waiting"; 
    /**
     * In get_thresholds, the outer join on mgmt_current_severity yields 15 through NVL when no
     * severity row matches the metric. getDeletedTargets outer-joins on both the oracle_emd type
     * and emd_url, so a deleted target with no matching agent still appears with 'Unknown',
     * ordered by oldest delete request first. getTargetsNotUploading keeps targets with
     * current_status 1 whose last_load_time is earlier than tgt_sysdate_wguid for that target
     * minus 1/12 day, which is two hours. For example, a target time of 12:00 selects loads before
     * 10:00.
     */
    static public final int    get_Notification_Performance_count = 5 ;

    // get_*
    static public final String get_chronos_run_metric   = "chronos_run"; 

    // get_agent_websites
    static public final String get_agent_websites = 
        "SELECT NVL(a.target_name,'None') website_name, "+
          "   NVL(a.display_name,'None') website_display_name, "+
          "   NVL(b.target_name,'None') webcache_name, "+
          "   NVL(b.display_name,'None') webcache_display_name "+
          "   FROM mgmt_targets a, "+ 
          "     mgmt_targets b, "+
          "     mgmt_targets c, "+
          "     mgmt_target_memberships d "+
          "   WHERE a.target_type = 'website' "+
          "    AND b.target_type = 'oracle_webcache' "+
          "    AND c.target_name = ?  " + 
          "    AND c.target_type = 'oracle_emd' "+
          "    AND b.emd_url = c.emd_url  "+
          "    AND d.composite_target_guid = a.target_guid  " + 
          "    ANd d.member_target_guid = b.target_guid   "+
          "   ORDER BY b.target_name ";
 
    // get_webSite_webcaches
    static public final String get_webSite_webcaches = 
        "SELECT NVL(a.target_name,'None') agent_name, "+
          "   NVL(a.display_name,'None') agent_display_name, "+
          "   NVL(b.target_name,'None') webcache_name, "+
          "   NVL(b.display_name,'None') webcache_display_name "+
          "   FROM mgmt_targets a, "+
          "     mgmt_targets b, "+
          "     mgmt_targets c, "+
          "     mgmt_target_memberships d "+
          "   WHERE a.target_type = 'oracle_emd' "+
          "    AND b.target_type = 'oracle_webcache' "+
          "    AND c.target_name = ?  " +
          "    AND c.target_type = 'website' "+
          "    AND b.emd_url = c.emd_url  "+
          "    AND d.composite_target_guid = c.target_guid  " +
          "    ANd d.member_target_guid = b.target_guid   "+  
          "   ORDER BY b.target_name ";

    // get_webCache_websites
    static public final String get_webCache_websites = 
        "SELECT NVL(a.target_name,'None') agent_name, "+
          "   NVL(a.display_name,'None') agent_display_name, "+
          "   NVL(b.target_name,'None') website_name, "+
          "   NVL(b.display_name,'None') website_display_name "+
          "   FROM mgmt_targets a, "+
          "     mgmt_targets b, "+
          "     mgmt_targets c, "+
          "     mgmt_target_memberships d "+
          "   WHERE a.target_type = 'oracle_emd' "+
          "    AND b.target_type = 'website' "+
          "    AND c.target_name = ?  " +
          "    AND c.target_type = 'oracle_webcache' "+
          "    AND b.emd_url = c.emd_url  "+
          "    AND d.composite_target_guid = b.target_guid  " +
          "    ANd d.member_target_guid = c.target_guid   "+  
          "   ORDER BY b.target_name ";

    // get_oms_host_and_oc4j
    static public final String get_oms_host_and_oc4j = 
        "SELECT NVL(a.target_name,'None') host, " +
        "     NVL(b.target_name,'None') oc4j, " +
        "     NVL(d.composite_target_name, 'None') ias " +
        "   FROM mgmt_targets a, " +
        "     mgmt_targets b, " +
        "     mgmt_target_properties c, " +
        "     mgmt_target_memberships d " +
        "   WHERE a.target_type = 'host' " +
        "     AND b.target_type = 'oc4j' " +
        "     AND b.target_name like '%OC4J_EM' " +
        "     AND c.target_guid = b.target_guid " +
        "     AND c.property_name = 'HTTPMachine' " +
        "     AND SUBSTR(?, 1, NVL(INSTR(?, '.')-1,length(?))) " +
        "          = SUBSTR(a.host_name, 1, NVL(INSTR(a.host_name, '.')-1,length(a.host_name))) " +
        "     AND SUBSTR(?, 1, NVL(INSTR(?, '.')-1,length(?))) " +
        "          = SUBSTR(c.property_value, 1, NVL(INSTR(c.property_value, '.')-1,length(c.property_value))) " +
        "     ANd d.member_target_guid = b.target_guid ";

    // getLoaderJobByHour
    static public final String getLoaderJobByHour =
        "select to_date(to_char(time, 'DD-MON-YY HH24'),'DD-MON-YY HH24'), "+
        " sum(value), "+ 
        " sum(duration)/sum(value), "+
        " sum(duration)/1000 "+
        "  from mgmt_system_performance_log where value > 0 "+
        " AND time>=(SYSDATE-7) "+
        " AND job_name='LOADER' "+
        " AND is_total='Y' "+
        " AND name='RECORDS' "+
        " group by to_date(to_char(time, 'DD-MON-YY HH24'),'DD-MON-YY HH24')";

    // getLoaderBacklog
    static public final String getLoaderBacklog = 
        "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+ 
        " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value "+ 
        " FROM "+
        "  (SELECT /*+ ORDERED USE_NL(m) */ "+
        "   t.target_guid, m.metric_guid, ' ' key_value, SYSDATE-1 timestamp "+
        "   FROM   mgmt_targets t, mgmt_metrics m "+
        "   WHERE  t.target_type  = 'oracle_emrep' "+
        "   AND  m.target_type = t.target_type "+
        "   AND  m.metric_name = 'Management_Servlet_Status'" +
        "   AND  m.metric_column = 'load_backlog') a, "+
        " mgmt_metrics_raw b "+
        " WHERE  b.target_guid = a.target_guid "+
        " AND b.metric_guid = a.metric_guid "+
        " AND b.key_value > a.key_value "+
        " AND b.collection_timestamp > a.timestamp "+
        " GROUP BY TRUNC(b.collection_timestamp,'MI') "+
        " ORDER BY 1"; 

    // getLoaderBacklogSingle
    static public final String getLoaderBacklogSingle = 
        "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+ 
        " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value "+ 
        " FROM "+
        "  (SELECT /*+ ORDERED USE_NL(m) */ "+
        "   t.target_guid, m.metric_guid, ' ' key_value, SYSDATE-1 timestamp "+
        "   FROM   mgmt_targets t, mgmt_metrics m "+
        "   WHERE  t.target_type   = 'oracle_emrep' "+
        "   AND  m.target_type   = t.target_type "+
        "   AND  m.metric_name   = 'Management_Servlet_Status'" +
        "   AND  m.metric_column = 'load_backlog') a, "+
        " mgmt_metrics_raw b "+
        " WHERE  b.target_guid   = a.target_guid "+
        " AND b.metric_guid   = a.metric_guid "+
        " and b.key_value = ? "+  
        " AND b.key_value > a.key_value "+
        " AND b.collection_timestamp > a.timestamp "+
        " GROUP BY TRUNC(b.collection_timestamp,'MI') "+
        " ORDER BY 1";  

    // getNotifBacklog
    static public final String getNotifBacklog = 
        "select /*+ ORDERED USE_NL(b) INDEX(b) */ "+ 
        " TRUNC(b.collection_timestamp,'MI'), SUM(b.value) value "+ 
        " FROM "+
        "  (SELECT /*+ ORDERED USE_NL(m) */ "+
        "   t.target_guid, m.metric_guid, SYSDATE-1 timestamp "+
        "   FROM   mgmt_targets t, mgmt_metrics m "+
        "   WHERE  t.target_type  = 'oracle_emrep' "+
        "   AND  m.target_type = t.target_type "+
        "   AND  m.metric_name = 'Notification_Performance'" +
        "   AND  m.metric_column = 'waiting') a, "+
        " mgmt_metrics_raw b "+
        " WHERE  b.target_guid = a.target_guid "+
        " AND b.metric_guid = a.metric_guid "+
        " AND b.collection_timestamp > a.timestamp "+
        " GROUP BY TRUNC(b.collection_timestamp,'MI') "+
        " ORDER BY 1";

    // get_omss
    static public final String get_omss = 
        "SELECT DISTINCT host_url FROM mgmt_oms_parameters where name='TIMESTAMP' "+
         " AND host_url IS NOT NULL ";

    // get_thresholds
    static public final String get_thresholds = 
        "SELECT met.metric_column, thr.key_value, " + 
        "  thr.critical_threshold, thr.warning_threshold, " + 
        "  thr.num_occurences, thr.num_criticals, thr.num_warnings, " + 
        "  thr.critical_operator, thr.warning_operator, NVL(c.severity_code, 15) " +
        "FROM mgmt_metrics met, mgmt_targets tgt, " + 
        "  mgmt_metric_thresholds thr, mgmt_current_severity c " +
        "WHERE tgt.target_type= ? " + 
        "  AND met.metric_name = ? " + 
        "  AND tgt.target_type = met.target_type " + 
        "  AND met.metric_guid = thr.metric_guid " + 
        "  AND tgt.target_guid = thr.target_guid " + 
        "  AND c.metric_guid(+) = met.metric_guid " + 
        "  AND met.type_meta_ver = tgt.type_meta_ver " +
        "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ')" +
        "  AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ')" +
        "  AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ')" +
        "  AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ')" +
        "  AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')";


    // getDeletedTargets
    static public final String getDeletedTargets = 
        " SELECT a.target_name," +   
        "   a.target_type," +    
        "   a.emd_url," +    
        "   a.delete_request_time," +        
        "   a.delete_complete_time," + 
        "   a.last_updated_time, " +
        "   NVL(b.target_name,'Unknown')" +  
        " FROM mgmt_targets_delete a," +   
        "   mgmt_targets b" +  
        " WHERE b.target_type(+) = 'oracle_emd'AND a.emd_url = b.emd_url(+)" +  
        " ORDER BY delete_request_time asc";  


    // getTargetsNotUploading
    static public final String getTargetsNotUploading = 
        " SELECT a.target_name," + 
        "   a.target_type," + 
        "   a.emd_url," + 
        "   a.last_load_time," + 
        "   NVL(c.target_name,'Unknown')" +
        " FROM mgmt_targets a," + 
        "   mgmt_current_availability b," +  
        "   mgmt_targets c" +
        " WHERE a.target_guid = b.target_guid" + 
        "   AND b.current_status = 1" +   
        "   AND a.target_type  NOT IN" + 
        "     ('oracle_emd'," +  
        "     'oracle_beacon'," + 
        "     'oracle_emrep')" + 
        "   AND a.last_load_time < (tgt_sysdate_wguid(a.target_guid) - 1/12)" +  
        "   AND c.target_type = 'oracle_emd'" + 
        "   AND c.emd_url(+) = a.emd_url"; 




}
