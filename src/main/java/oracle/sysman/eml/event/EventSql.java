package oracle.sysman.eml.event;

/**
 * SQL statements for the alert queries. Quotes are doubled because the
 * statements are MessageFormat patterns.
 */
public class EventSql
{
   /**
    * The SQL for getting all target availability alerts.
    */
   public final static String getTargetsDownAlerts =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         sev.metric_name,"
               + "         sev.metric_column,"
               + "         sev.key_value, "
               + "         sev.severity_code,"
               + "         sev.severity_guid," + "         sev.message,"
               + "         sev.message_nlsid," + "         sev.message_params,"
               + "         avail.start_collection_timestamp collection_timestamp"
               + "    from mgmt_current_availability avail," + "         mgmt_targets tgt,"
               + "        (select  /*+ ORDERED INDEX(met) */"
               + "                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params,"
               + "                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5"
               + "          from mgmt_metrics met, mgmt_current_severity severity"
               + "          where met.target_type   > '' ''"
               + "            and met.metric_name = ''Response''"
               + "           and met.metric_column = ''Status''" + "           and severity.metric_guid   = met.metric_guid "
               + "           and severity.severity_code {0} ) sev" + "   where avail.current_status = 0"
               + "     and tgt.is_group = 0" + "     and tgt.target_guid = avail.target_guid"
               + "     and tgt.target_guid = sev.target_guid (+)"
               + "     AND sev.type_meta_ver = tgt.type_meta_ver"
               + "    AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '')"
               + "    AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '')"
               + "    AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '')"
               + "    AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '')"
               + "    AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '')"
               + "  order by collection_timestamp DESC";

   /**
    * Getting all target availability alerts with filter on target name.
    */
   public final static String getTargetsDownAlertsWithSearch =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         sev.metric_name,"
               + "         sev.metric_column,"
               + "         sev.key_value, "
               + "         sev.severity_code,"
               + "         sev.severity_guid," + "         sev.message,"
               + "         sev.message_nlsid," + "         sev.message_params,"
               + "         avail.start_collection_timestamp collection_timestamp"
               + "    from mgmt_current_availability avail," + "         mgmt_targets tgt,"
               + "        (select  /*+ ORDERED INDEX(met) */"
               + "                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params,"
               + "                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5"
               + "          from mgmt_metrics met, mgmt_current_severity severity"
               + "          where met.target_type   > '' ''"
               + "            and met.metric_name = ''Response''"
               + "           and met.metric_column = ''Status''" + "           and severity.metric_guid   = met.metric_guid "
               + "           and severity.severity_code {0} ) sev" + "   where avail.current_status = 0"
               + "     and upper(tgt.target_name) like ?" + "     and tgt.is_group = 0"
               + "     and tgt.target_guid = avail.target_guid" + "     and tgt.target_guid = sev.target_guid (+)"
               + "     AND sev.type_meta_ver = tgt.type_meta_ver"
               + "    AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '')"
               + "    AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '')"
               + "    AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '')"
               + "    AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '')"
               + "    AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '')"
               + "  order by collection_timestamp DESC";

   /**
    * SQL for getting specific target type availability alerts.
    */
   public final static String getTargetsDownAlertsForType =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         sev.metric_name,"
               + "         sev.metric_column,"
               + "         sev.key_value, "
               + "         sev.severity_code,"
               + "         sev.severity_guid," + "         sev.message,"
               + "         sev.message_nlsid," + "         sev.message_params,"
               + "         avail.start_collection_timestamp collection_timestamp"
               + "    from mgmt_current_availability avail," + "         mgmt_targets tgt,"
               + "        (select  /*+ ORDERED INDEX(met) */"
               + "                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params,"
               + "                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5"
               + "          from mgmt_metrics met, mgmt_current_severity severity"
               + "          where met.target_type   > '' ''"
               + "            and met.metric_name = ''Response''"
               + "           and met.metric_column = ''Status''" + "           and severity.metric_guid   = met.metric_guid "
               + "           and severity.severity_code {0} ) sev" + "   where avail.current_status = 0"
               + "     and tgt.target_type = ?" + "     and tgt.is_group = 0"
               + "     and tgt.target_guid = avail.target_guid" + "     and tgt.target_guid = sev.target_guid (+)"
               + "     AND sev.type_meta_ver = tgt.type_meta_ver"
               + "    AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '')"
               + "    AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '')"
               + "    AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '')"
               + "    AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '')"
               + "    AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '')"
               + "  order by collection_timestamp DESC";

   /**
    * SQL for getting specific target type availability alerts, filtered on name.
    */
   public final static String getTargetsDownAlertsForTypeWithSearch =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         sev.metric_name,"
               + "         sev.metric_column,"
               + "         sev.key_value, "
               + "         sev.severity_code,"
               + "         sev.severity_guid," + "         sev.message,"
               + "         sev.message_nlsid," + "         sev.message_params,"
               + "         avail.start_collection_timestamp collection_timestamp"
               + "    from mgmt_current_availability avail," + "         mgmt_targets tgt,"
               + "        (select  /*+ ORDERED INDEX(met) */"
               + "                severity.target_guid, met.metric_name, met.metric_column, severity.key_value, severity.severity_code, severity.severity_guid, severity.message, severity.message_nlsid, severity.message_params,"
               + "                met.type_meta_ver, met.category_prop_1, met.category_prop_2, met.category_prop_3, met.category_prop_4, met.category_prop_5"
               + "          from mgmt_metrics met, mgmt_current_severity severity"
               + "          where met.target_type   > '' ''"
               + "            and met.metric_name = ''Response''"
               + "           and met.metric_column = ''Status''" + "           and severity.metric_guid   = met.metric_guid "
               + "           and severity.severity_code {0} ) sev" + "   where avail.current_status = 0"
               + "     and tgt.target_type = ?" + "     and upper(tgt.target_name) like ?"
               + "     and tgt.is_group = 0" + "     and tgt.target_guid = avail.target_guid"
               + "     and tgt.target_guid = sev.target_guid (+)"
               + "     AND sev.type_meta_ver = tgt.type_meta_ver"
               + "    AND (sev.category_prop_1 = tgt.category_prop_1 OR sev.category_prop_1 = '' '')"
               + "    AND (sev.category_prop_2 = tgt.category_prop_2 OR sev.category_prop_2 = '' '')"
               + "    AND (sev.category_prop_3 = tgt.category_prop_3 OR sev.category_prop_3 = '' '')"
               + "    AND (sev.category_prop_4 = tgt.category_prop_4 OR sev.category_prop_4 = '' '')"
               + "    AND (sev.category_prop_5 = tgt.category_prop_5 OR sev.category_prop_5 = '' '')"
               + "  order by collection_timestamp DESC";

   /**
    * SQL for getting target availability alerts all
    */
   public final static String getAvailAlerts =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         avail.current_status,"
               + "         avail.start_collection_timestamp collection_timestamp"
               + "    from mgmt_targets tgt," + "         mgmt_current_availability avail"
               + "   where avail.current_status {0}" + "     and tgt.is_group = 0"
               + "     and tgt.target_guid = avail.target_guid" + "   order by collection_timestamp DESC";

   /**
    * Getting target availability alerts all with filter on target name.
    */
   public final static String getAvailAlertsWithSearch =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         avail.current_status,"
               + "         avail.start_collection_timestamp collection_timestamp"
               + "    from mgmt_targets tgt," + "         mgmt_current_availability avail"
               + "   where avail.current_status {0}" + "     and upper(tgt.target_name) like ?"
               + "     and tgt.is_group = 0" + "     and tgt.target_guid = avail.target_guid"
               + "   order by collection_timestamp DESC";

   /**
    * SQL for getting target availability alerts for one target type.
    */
   public final static String getAvailAlertsForType =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         avail.current_status,"
               + "         avail.start_collection_timestamp collection_timestamp"
               + "    from mgmt_targets tgt," + "         mgmt_current_availability avail"
               + "   where avail.current_status {0}" + "     and tgt.target_type = ?"
               + "     and tgt.is_group = 0" + "     and tgt.target_guid = avail.target_guid"
               + "   order by collection_timestamp DESC";

   /**
    * SQL for getting target availability alerts for one target type with filter on target name.
    */
   public final static String getAvailAlertsForTypeWithSearch =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         avail.current_status,"
               + "         avail.start_collection_timestamp collection_timestamp"
               + "    from mgmt_targets tgt," + "         mgmt_current_availability avail"
               + "   where avail.current_status {0}" + "     and tgt.target_type = ?"
               + "     and upper(tgt.target_name) like ?" + "     and tgt.is_group = 0"
               + "     and tgt.target_guid = avail.target_guid"
               + "   order by collection_timestamp DESC";

   /**
    * SQL for getting metric alerts, excluding the Response/Status availability metric.
    */
   public final static String getMetricAlerts =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         tgt.target_guid,"
               + "         met.metric_name,"
               + "         met.metric_column,"
               + "         met.statefull,"
               + "         cs.key_value,"
               + "         cs.severity_code,"
               + "         cs.severity_guid,"
               + "         cs.message,"
               + "         cs.message_nlsid,"
               + "         cs.message_params,"
               + "         cs.collection_timestamp"
               + "    from mgmt_targets tgt,"
               + "         mgmt_metrics met,"
               + "         mgmt_current_severity cs"
               + "   where cs.severity_code {0}"
               + "     and not (met.metric_name = ''Response''"
               + "         and met.metric_column = ''Status'' )"
               + "     and tgt.is_group = 0"
               + "     and tgt.target_guid = cs.target_guid"
               + "     and met.metric_guid = cs.metric_guid"
               + "     AND met.type_meta_ver = tgt.type_meta_ver"
               + "    AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
               + "    AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
               + "    AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
               + "    AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
               + "    AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
               + "  order by collection_timestamp DESC";

   /**
    * SQL for getting metric alerts all, with filter on target name.
    */
   public final static String getMetricAlertsWithSearch =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         tgt.target_guid,"
               + "         met.metric_name,"
               + "         met.metric_column,"
               + "         met.statefull,"
               + "         cs.key_value,"
               + "         cs.severity_code,"
               + "         cs.severity_guid,"
               + "         cs.message,"
               + "         cs.message_nlsid,"
               + "         cs.message_params,"
               + "         cs.collection_timestamp"
               + "    from mgmt_targets tgt,"
               + "         mgmt_metrics met,"
               + "         mgmt_current_severity cs"
               + "   where cs.severity_code {0}"
               + "     and not (met.metric_name = ''Response''"
               + "         and met.metric_column = ''Status'' )"
               + "     and upper(tgt.target_name) like ?"
               + "     and tgt.is_group = 0"
               + "     and tgt.target_guid = cs.target_guid"
               + "     and met.metric_guid = cs.metric_guid"
               + "     AND met.type_meta_ver = tgt.type_meta_ver"
               + "    AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
               + "    AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
               + "    AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
               + "    AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
               + "    AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
               + "  order by collection_timestamp DESC";

   /**
    * SQL for getting metric alerts for one target type.
    */
   public final static String getMetricAlertsForType =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         tgt.target_guid,"
               + "         met.metric_name,"
               + "         met.metric_column,"
               + "         met.statefull,"
               + "         cs.key_value,"
               + "         cs.severity_code,"
               + "         cs.severity_guid,"
               + "         cs.message,"
               + "         cs.message_nlsid,"
               + "         cs.message_params,"
               + "         cs.collection_timestamp"
               + "    from mgmt_targets tgt,"
               + "         mgmt_metrics met,"
               + "         mgmt_current_severity cs"
               + "   where cs.severity_code {0}"
               + "     and not (met.metric_name = ''Response''"
               + "         and met.metric_column = ''Status'' )"
               + "     and tgt.target_type = ?"
               + "     and tgt.is_group = 0"
               + "     and tgt.target_guid = cs.target_guid"
               + "     and met.metric_guid = cs.metric_guid"
               + "     AND met.type_meta_ver = tgt.type_meta_ver"
               + "    AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
               + "    AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
               + "    AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
               + "    AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
               + "    AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
               + "  order by collection_timestamp DESC";

   /**
    * SQL for getting metric alerts for one target type, with filter on target name.
    */
   public final static String getMetricAlertsForTypeWithSearch =
         " select tgt.target_name,"
               + "         tgt.target_type,"
               + "         tgt.type_display_name,"
               + "         tgt.target_guid,"
               + "         met.metric_name,"
               + "         met.metric_column,"
               + "         met.statefull,"
               + "         cs.key_value,"
               + "         cs.severity_code,"
               + "         cs.severity_guid,"
               + "         cs.message,"
               + "         cs.message_nlsid,"
               + "         cs.message_params,"
               + "         cs.collection_timestamp"
               + "    from mgmt_targets tgt,"
               + "         mgmt_metrics met,"
               + "         mgmt_current_severity cs"
               + "   where cs.severity_code {0}"
               + "     and not (met.metric_name = ''Response''"
               + "         and met.metric_column = ''Status'' )"
               + "     and tgt.target_type = ?" + "     and upper(tgt.target_name) like ?"
               + "     and tgt.is_group = 0"
               + "     and tgt.target_guid = cs.target_guid"
               + "     and met.metric_guid = cs.metric_guid"
               + "     AND met.type_meta_ver = tgt.type_meta_ver"
               + "    AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = '' '')"
               + "    AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = '' '')"
               + "    AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = '' '')"
               + "    AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = '' '')"
               + "    AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = '' '')"
               + "  order by collection_timestamp DESC";

   /**
    * SQL for getting metric severity detail
    */
   public final static String getSeverityDetail =
         "SELECT t.target_name, t.target_type,  m.metric_name, m.metric_column,  s.key_value, s.message "
               + "from mgmt_targets t, mgmt_severity s, mgmt_metrics m "
               + "where s.severity_guid=?" + "  and   s.target_guid = t.target_guid"
               + " and   s.metric_guid = m.metric_guid";

   /**
    * SQL for getting full message value of target's metric for the corresponding severity.
    */
   public final static String getMessageOfSeverity =
         " SELECT message, collection_timestamp as timestamp from mgmt_severity "
               + " where severity_guid = ? ";
}
