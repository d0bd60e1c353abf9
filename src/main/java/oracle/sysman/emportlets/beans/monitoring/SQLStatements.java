/*
 * Holds the SQL text that the monitoring portlets run against the mgmt_* repository tables, and
 * builds finished statements from it. Constants containing ? are JDBC bind templates and are run
 * as they stand. Constants with {n} placeholders go through getString, which uses MessageFormat,
 * so inside those a literal SQL quote is written as two single quotes. The builder methods turn
 * Vectors of names, guids or severities into where-clause fragments, quoting each string with
 * escapeLiteral, and substitute the fragments into the matching template. No state is kept between
 * calls, and each call returns a new string.
 */
package oracle.sysman.emportlets.beans.monitoring;

import java.text.MessageFormat;
import java.util.Vector;

import oracle.sysman.emportlets.beans.util.dataSource.NameGuidPair;
import oracle.sysman.emportlets.beans.util.dataSource.TargetAvailData;

/**
 * This class stores SQL statements used by the application.
 */

public class SQLStatements
{

  /**
   * {0} receives the whole comparison after target_type, operator included, as getSystemOverview
   * passes it. This query returns guid first, unlike the name, type, guid, name, display-name
   * order that the metric and alert queries share.
   */
  public static final String TARGET_OVERVIEW =
    "select mt.target_guid, mt.target_name, mt.target_name, mt.target_type, "+
    "mt.type_display_name, ma.current_status "+
    "from mgmt_targets mt, mgmt_availability ma "+
    "where mt.target_type {0} "+
    "and mt.target_guid = ma.target_guid ";

  /**
   * Formatted with three arguments: {0} is a quoted target type, {1} an optional target-name
   * filter and {2} an optional metric/column filter, each blank or starting with and. Severity
   * falls back to 15 when no current severity row matches. The doubled quotes around the number
   * format and the threshold defaults become single quotes after MessageFormat, so the defaults
   * reach SQL as an empty string literal.
   */
  public static final String TARGET_METRICS =
    "select mt.target_name, mt.target_type, mt.target_guid, mt.target_name, " +
    "mt.type_display_name, mm.metric_column, mm.column_label, mm.metric_guid, "+
    "mm.metric_name, mm.metric_label, mm.short_name, TO_CHAR(mm.is_for_summary), "+
    "NVL((select s.severity_code from mgmt_current_severity s where s.target_guid = mt.target_guid and s.metric_guid = mm.metric_guid and s.key_value = mcm.key_value), 15), "+
    "TO_CHAR(mcm.value, ''9999999999.99''), mca.current_status, "+
    "NVL((select mmt.critical_threshold from mgmt_metric_thresholds mmt where mcm.target_guid = mmt.target_guid and mcm.metric_guid = mmt.metric_guid and mcm.key_value = mmt.key_value),'''') critical_threshold, "+
    "NVL((select mmt.warning_threshold from mgmt_metric_thresholds mmt where mcm.target_guid = mmt.target_guid and mcm.metric_guid = mmt.metric_guid and mcm.key_value = mmt.key_value),'''') warning_threshold "+
    "from mgmt_metrics mm, mgmt_targets mt, mgmt_current_metrics mcm, mgmt_current_availability mca "+
    "where mt.target_guid=mcm.target_guid "+
    "and mm.target_type = mt.target_type "+
    "and mm.metric_guid=mcm.metric_guid "+
    "and mt.target_guid=mca.target_guid {1} "+
    "and mt.target_type = {0} {2} "+
    "and mm.is_for_summary=1 order by mt.target_guid";

  /**
   * Bind order is target type, then target name. Only composite keys whose first part names a
   * transaction defined for that target are returned.
   */
  public static final String ALL_TRANSACTIONS =
    "select distinct mck.key_part1_value from mgmt_targets mt, mgmt_bcn_txn_defn mbtd, mgmt_metrics_composite_keys mck where mt.target_guid = mbtd.target_guid AND mbtd.target_guid = mck.target_guid AND mbtd.name = mck.key_part1_value AND mt.target_type = ? AND mt.target_name = ?";

  /**
   * Uses the same join as ALL_TRANSACTIONS, with a third bind value that restricts the result to
   * one transaction's composite keys.
   */
  public static final String ALL_KEYS_BY_TRANSACTION =
    "select distinct mck.composite_key from mgmt_targets mt, mgmt_bcn_txn_defn mbtd, mgmt_metrics_composite_keys mck where mt.target_guid = mbtd.target_guid AND mbtd.target_guid = mck.target_guid AND mbtd.name = mck.key_part1_value AND mt.target_type = ? AND mt.target_name = ? AND mck.key_part1_value = ?";

  /**
   * Limited to summary metrics with a non-blank column. ALL_METRICS_II drops the summary filter,
   * and ALL_NUMERIC_METRICS requires metric_type 0 instead.
   */
  public static final String ALL_METRICS =
    "select distinct metric_name, metric_column, metric_label, column_label from mgmt_metrics where metric_column is not null and metric_column != ' ' and is_for_summary=1 and target_type = ?";

  public static final String ALL_METRICS_II =
    "select distinct metric_name, metric_column from mgmt_metrics where metric_column is not null and metric_column != ' ' and target_type = ?";

  public static final String ALL_NUMERIC_METRICS =
    "select distinct metric_name, metric_column, metric_label, column_label from mgmt_metrics where metric_column is not null and metric_column != ' ' and metric_type = 0 and target_type = ?";

  /**
   * Run either with its bind value or rewritten into a formatted literal by getTargetsByType. It
   * contains no quotes, so MessageFormat quoting cannot alter it during that rewrite.
   */
  public static final String ALL_TARGETS_BYTYPE =
    "select distinct target_name, target_guid, target_name, type_display_name from mgmt_targets where target_type = ?";

  public static final String ALL_COMPOSITE_TARGETS =
     "select distinct composite_target_name, composite_target_guid from mgmt_target_memberships";

  /**
   * Never formatted, so the single quotes around website reach SQL as written.
   */
  public static final String ALL_COMPOSITES_BUT_WEBSITES =
     "select distinct composite_target_name, composite_target_guid from mgmt_target_memberships where composite_target_type != 'website'";

  /**
   * Bound by guid. The four columns follow the ALL_TARGETS_BYTYPE layout, except that target type
   * takes the second position instead of guid.
   */
  public static final String GET_NAME_TYPE_FROM_GUID =
     "select target_name, target_type, target_name, type_display_name from mgmt_targets where target_guid = ?";

  /**
   * rownum <2 keeps only the first matching row, because every target of a type repeats the same
   * display name.
   */
  public static final String TARGET_TYPE_BYNAME =
     "select target_type from mgmt_targets where type_display_name = ? and rownum <2";

  /**
   * Pairs each display name with its target_type, and distinct collapses the repeats across
   * targets.
   */
  public static final String TARGET_TYPE_NAMES =
     "select distinct type_display_name, target_type from mgmt_targets ";

   /**
    * Returns a count, so any value above zero means the type defines the Response/Status metric.
    */
   public static final String DOES_TARGET_HAVE_RESPONSE_STATUS_METRIC =
    "select count (*) from mgmt_metrics where target_type = ? and metric_name = 'Response' and metric_column = 'Status'";

   /**
    * The subquery reuses the alias mtm, so it tests every membership row and keeps only types that
    * never appear as a composite_target_type. The outer membership join only multiplies rows, and
    * distinct removes the copies.
    */
   public static final String NON_COMPOSITE_TARGET_TYPES=
    "select distinct mt.type_display_name, mt.target_type from " +
    "mgmt_targets mt, mgmt_target_memberships mtm where not " +
    "(exists (select 1 from mgmt_target_memberships mtm where mtm.composite_target_type = mt.target_type))" ;


  /**
   * Lists types that have at least one summary metric, the same metrics TARGET_METRICS reports on.
   */
  public static final String IS_FOR_SUMMARY_TARGET_TYPES =
    "select distinct mt.type_display_name, mt.target_type from " +
    "mgmt_targets mt, mgmt_metrics mm where mt.target_type = mm.target_type " +
    "AND mm.is_for_summary = 1";

  /**
   * Lists types with at least one metric other than Response/Status, leaving out the composite
   * type.
   */
  public static final String METRIC_DETAIL_TARGET_TYPES =
    "select distinct mt.type_display_name, mt.target_type from mgmt_targets mt, " +
    "mgmt_metrics mm where mt.target_type = mm.target_type and not " +
    "(mm.metric_name = 'Response' AND mm.metric_column = 'Status') " +
    "and mt.target_type != 'composite'" ;


  public static final String TYPE_DISPLAY_NAME =
    "select type_display_name from mgmt_targets where target_type = ? and rownum <2";

  /**
   * {0} is a complete target_name predicate (= or in list) built by getMetricDetail. {1} to {3}
   * are the quoted type, metric name and column. The four-quote threshold defaults come out as an
   * empty SQL string literal after formatting.
   */
  public static final String METRIC_DETAIL =
    "select mt.target_name, mt.target_type, mt.target_guid, mt.target_name, " +
    "mt.type_display_name, mm.metric_column, mm.column_label, mm.metric_guid, "+
    "mm.metric_name, mm.metric_label, mm.short_name, "+
    "NVL((select mmt.critical_threshold from mgmt_metric_thresholds mmt where mcm.target_guid = mmt.target_guid and mcm.metric_guid = mmt.metric_guid and mcm.key_value = mmt.key_value),'''') critical_threshold, "+
    "NVL((select mmt.warning_threshold from mgmt_metric_thresholds mmt where mcm.target_guid = mmt.target_guid and mcm.metric_guid = mmt.metric_guid and mcm.key_value = mmt.key_value),'''') warning_threshold "+
    "from mgmt_metrics mm, mgmt_targets mt, mgmt_current_metrics mcm "+
    "where mt.target_name {0} and mt.target_type = {1} and mm.metric_name = {2} "+
    "and mm.metric_column = {3} "+
    "and mcm.target_guid = mt.target_guid "+
    "and mm.target_type = mt.target_type "+
    "and mcm.metric_guid = mm.metric_guid ";

  /**
   * {0} is an optional guid filter ending in and, or a blank, and {1} is the severity comparison.
   * The age column is the number of minutes since collection, measured against tgt_sysdate_wguid
   * for that target and rounded to a whole number. Response/Status severities are excluded here;
   * availability comes from OPEN_AVAIL_ALERTS instead.
   */
  public static final String OPEN_METRIC_ALERTS =
    " select distinct tgt.target_name, " +
    "        tgt.target_type, " +
    "        tgt.target_guid, " +
    "        tgt.target_name, " +
    "        tgt.type_display_name, " +
    "        cs.severity_code, " +
    "        round((tgt_sysdate_wguid(tgt.target_guid) - " +
    "               cs.collection_timestamp)*24*60, 0), " +
    "        cs.message, " +
    "        TO_CHAR(cs.collection_timestamp, ''YYYY-MON-DD HH24:MI:SS''), " +
    "        tgt.timezone_delta/60, " +
    "        met.metric_column, " +
    "        met.metric_name, " +
    "        cs.key_value " +
    "   from mgmt_targets tgt, " +
    "        mgmt_metrics met, " +
    "        mgmt_current_severity cs " +
    "  where {0} " +
    "    cs.severity_code {1} " +
    "    and not (met.metric_name = ''Response'' " +
    "        and met.metric_column = ''Status'' ) " +
    "    and tgt.target_guid = cs.target_guid " +
    "    and met.metric_guid = cs.metric_guid " +
    "  order by tgt.target_guid ";

  /**
   * Takes the same arguments as OPEN_METRIC_ALERTS, with {1} compared against current_status. The
   * '' '' becomes a one-space message literal, so the first ten columns line up with the metric
   * alert query.
   */
  public static final String OPEN_AVAIL_ALERTS =
    " select tgt.target_name, " +
    "        tgt.target_type, " +
    "        tgt.target_guid, " +
    "        tgt.target_name, " +
    "        tgt.type_display_name, " +
    "        avail.current_status, " +
    "        round((tgt_sysdate_wguid(tgt.target_guid) - " +
    "               avail.start_collection_timestamp)*24*60, 0), " +
    "        '' '' message, " +
    "        TO_CHAR(avail.start_collection_timestamp) collection_timestamp_string, " +
    "        tgt.timezone_delta/60 " +
    "   from mgmt_targets tgt, " +
    "        mgmt_current_availability avail " +
    "  where {0} avail.current_status {1} " +
    "    and tgt.target_guid = avail.target_guid " +
    "  order by tgt.target_guid ";

   /**
    * Only {0} is substituted, either a guid filter ending in and or a blank. Unlike the two alert
    * queries, this one has no order by.
    */
   public static final String OPEN_METRIC_ERRORS =
     " select tgt.target_name, " +
     "        tgt.target_type, " +
     "        tgt.target_guid, " +
     "        tgt.target_name, " +
     "        tgt.type_display_name, " +
     "        round((tgt_sysdate_wguid(tgt.target_guid) - " +
     "               err.collection_timestamp)*24*60, 0), " +
     "        err.metric_error_message, " +
     "        TO_CHAR(err.collection_timestamp) AS collection_timestamp_string, " +
     "        tgt.timezone_delta/60, " +
     "        met.metric_name, " +
     "        met.metric_column " +
     " from mgmt_targets tgt, mgmt_metrics met, mgmt_current_metric_errors err " +
     " where {0} err.target_guid=tgt.target_guid and " +
     "        err.metric_guid=met.metric_guid AND " +
     "        err.metric_error_message IS NOT NULL";

   /**
    * Bind order is composite name, then composite type. The join to mgmt_targets adds each
    * member's display name.
    */
   public static final String GET_MEMBER_TARGETS =
     "select tm.member_target_name, tm.member_target_type, tm.member_target_guid, " +
     "t.target_name, t.type_display_name from " +
     "mgmt_target_memberships tm, mgmt_targets t where "+
     "tm.composite_target_name = ? and tm.composite_target_type = ? " +
     "and tm.member_target_guid = t.target_guid";

    /**
     * Returns the member guids of one composite, bound by the composite's guid.
     */
    public static final String GET_MEMBERS_BY_GUID =
    "select member_target_guid from mgmt_target_memberships  " +
    "where composite_target_guid = ?";

   /**
    * MessageFormat treats single quotes as escapes and braces as placeholders, so templates passed
    * here must double their literal quotes. Argument strings are inserted without being parsed. A
    * placeholder with no matching array element stays as the literal {n}, and a null element is
    * written as null.
    */
   public static String getString(String sql, String[] sub)
   {
     return MessageFormat.format(sql, (Object[])sub);
   }

   /**
    * Doubles every single quote so the value can sit inside a SQL string literal; for example,
    * it's becomes it''s. A null value becomes the text null through String.valueOf.
    */
   private static String escapeLiteral(Object value)
   {
     String s = String.valueOf(value);
     StringBuffer sb = new StringBuffer(s.length() + 8);
     for (int i = 0; i < s.length(); i++)
     {
       char ch = s.charAt(i);
       if (ch == '\'') sb.append('\'');
       sb.append(ch);
     }
     return sb.toString();
   }

   /**
    * The argument is inserted verbatim after target_type, so the caller supplies both the operator
    * and the operand, for example = 'host'.
    */
   public static String getSystemOverview(String t)
   {
    String[] args = new String[1];
    args[0] = t;
    return getString(TARGET_OVERVIEW, args);
   }

   /**
    * metric and column are parallel: element i of each forms one (name AND column) pair, so column
    * must be at least as long as metric.
    */
   public static String getTargetMetricView(String ttype,
                   Vector tname, Vector metric, Vector column)
   {
     String[] args = new String[3];
     args[0] = "'"+escapeLiteral(ttype)+"'";
     String tmp= "";
     // Builds OR-joined name tests. For [a, b] the result is and (mt.target_name='a' OR
     // mt.target_name='b'). An empty vector leaves {1} blank, so no name filter applies.
     for (int i = 0; i<tname.size();i++)
     {
       if (i!=0) tmp += " OR ";
       tmp += "mt.target_name='"+escapeLiteral((String)tname.elementAt(i))+"'";
     }
     if (!tmp.trim().equals("")) tmp = " and ("+tmp+") ";
     args[1] = tmp;

     tmp="";
     for (int i = 0; i<metric.size();i++)
     {
       if (i!=0) tmp += " OR ";
       tmp += "(mm.metric_name='"+escapeLiteral((String)metric.elementAt(i))+"' AND "+
             "mm.metric_column='"+escapeLiteral((String)column.elementAt(i))+"') ";
     }
     // The parentheses keep the OR terms from binding with the preceding and conditions. An empty
     // metric list leaves {2} blank.
     if (!tmp.trim().equals("")) tmp = " and ("+tmp+") ";
     args[2] = tmp;

     return getString(TARGET_METRICS, args);
   }

   public static String getTargetsByType(String type)
   {
     String[] arg = new String[1];
     arg[0] = "'"+escapeLiteral(type)+"'";
     // Turns the bind marker into a placeholder so the quoted type is inlined, giving a statement
     // that runs without parameters.
     return (getString(ALL_TARGETS_BYTYPE.replace("?", "{0}"), arg));
   }

   public static String getMetricDetail(Vector t, String tt,
                                        String m, String c)
   {
     String[] args = new String[4];
     // A null target list yields null instead of SQL, so callers must check the result before
     // executing it.
     if (t==null)
     {
       return null;
     }
     // Append target list smartly if more than one is passed in
     if (t.size()==1)
     {
        // One name produces = 'db1'. Two or more produce in ('db1', 'db2'), with the buffer
        // presized at 50 characters per name.
        args[0] = "= '"+escapeLiteral((String)t.elementAt(0))+"'";
     } else {
        StringBuffer t_list = new StringBuffer((50*t.size()));
        t_list.append("in (");
        for (int i = 0; i<t.size();i++)
        {
          t_list.append("'"+escapeLiteral((String)t.elementAt(i))+"'");
          if (i < t.size()-1)
          {
             t_list.append(", ");
          }
        }
        t_list.append(")");
        args[0] = t_list.toString();
     }

     args[1] = "'"+escapeLiteral(tt)+"'";
     args[2] = "'"+escapeLiteral(m)+"'";
     args[3] = "'"+escapeLiteral(c)+"'";
     return getString(METRIC_DETAIL, args);
  }

   public static String getOutstandingMetricAlerts(Vector t, Vector sevValues)
   {
     String[] args = new String[2];
     // Without guids there is no target filter, and the blank leaves the where clause starting
     // directly at cs.severity_code.
     if (t==null || t.size()==0)
     {
        args[0] = " ";
     } else if (t.size()==1)
     {
        // Each guid is wrapped in HEXTORAW so the hex text compares against the raw target_guid
        // column. The trailing and joins to the severity test that follows {0}.
        args[0] = "tgt.target_guid = HEXTORAW('"+
          escapeLiteral(t.elementAt(0))+"') and ";
     } else {
        StringBuffer t_list = new StringBuffer(t.size()*50);
        t_list.append("(");
        for (int i = 0; i<t.size();i++)
        {
          t_list.append("tgt.target_guid ="+
                        "HEXTORAW('"+escapeLiteral((String)t.elementAt(i))+"')");
          if (i < t.size()-1)
          {
            t_list.append(" OR ");
          }
        }
        t_list.append(") and ");
        args[0] = t_list.toString();
     }

     // With no severity vector, only code 25 is matched. One value gives = v and several give in
     // (v1,v2). Values are appended through their text form without quoting, so they must be
     // numeric.
     if (sevValues == null)
     {
       args[1] = " = 25 ";
     } else if (sevValues.size()==1)
     {
       args[1] = " = "+sevValues.elementAt(0)+" ";
     } else {
       StringBuffer sbuff = new StringBuffer();
       sbuff.append(" in (");
       for (int i = 0; i<sevValues.size();i++)
       {
         if (i!=0) sbuff.append(",");
         sbuff.append(sevValues.elementAt(i));
       }
       sbuff.append(") ");
       args[1] = sbuff.toString();
     }
     return getString(OPEN_METRIC_ALERTS,args);
   }

   /**
    * Builds the same guid filter and severity comparison as getOutstandingMetricAlerts, applied to
    * current_status in OPEN_AVAIL_ALERTS, so a null sevValues also means status 25 here.
    */
   public static String getOutstandingAvailAlerts(Vector t, Vector sevValues)
   {
     String[] args = new String[2];
     if (t==null || t.size()==0)
     {
        args[0] = " ";
     } else if (t.size()==1)
     {
        args[0] = "tgt.target_guid = HEXTORAW('"+
          escapeLiteral(t.elementAt(0))+"') and ";
     } else {
        StringBuffer t_list = new StringBuffer(t.size()*50);
        t_list.append("(");
        for (int i = 0; i<t.size();i++)
        {
          t_list.append("tgt.target_guid ="+
                        "HEXTORAW('"+escapeLiteral((String)t.elementAt(i))+"')");
          if (i < t.size()-1)
          {
            t_list.append(" OR ");
          }
        }
        t_list.append(") and ");
        args[0] = t_list.toString();
     }
     if (sevValues == null)
     {
       args[1] = " = 25 ";
     } else if (sevValues.size()==1)
     {
       args[1] = " = "+sevValues.elementAt(0)+" ";
     } else {
       StringBuffer sbuff = new StringBuffer();
       sbuff.append(" in (");
       for (int i = 0; i<sevValues.size();i++)
       {
         if (i!=0) sbuff.append(",");
         sbuff.append(sevValues.elementAt(i));
       }
       sbuff.append(") ");
       args[1] = sbuff.toString();
     }
     return getString(OPEN_AVAIL_ALERTS,args);
   }

   /**
    * Uses the same guid filter as the alert builders but takes no severity argument, since
    * OPEN_METRIC_ERRORS has only {0}.
    */
   public static String getOutstandingMetricErrorAlerts(Vector t)
   {
     String[] args = new String[1];
     if (t==null || t.size()==0)
     {
       args[0] = " ";
     } else if (t.size()==1)
     {
        args[0] = "tgt.target_guid = HEXTORAW('"+
          escapeLiteral(t.elementAt(0))+"') and ";
     } else {
        StringBuffer t_list = new StringBuffer(t.size()*50);
        t_list.append("(");
        for (int i = 0; i<t.size();i++)
        {
          t_list.append("tgt.target_guid ="+
                        "HEXTORAW('"+escapeLiteral((String)t.elementAt(i))+"')");
          if (i < t.size()-1)
          {
            t_list.append(" OR ");
          }
        }
        t_list.append(") and ");
        args[0] = t_list.toString();
     }
     return getString(OPEN_METRIC_ERRORS,args);
  }


   /**
    * A bind template like GET_MEMBER_TARGETS, but without the mgmt_targets join, so it returns
    * only the membership columns. Unlike its neighbours, it is not final.
    */
   public static String GET_MEMBER_TARGETS_II =
     "select member_target_name, member_target_type, member_target_guid from " +
     "mgmt_target_memberships  where composite_target_name = ? " +
     "  and composite_target_type = ?";

  /**
   * Bind order is target name, then target type, matching GET_TARGET_TIMEZONE.
   */
  public static final String GET_GUIDS =
      "select target_name, target_type, target_guid from mgmt_targets where target_name = ? and target_type = ?";

   /**
    * A PL/SQL block with ten positional bind markers, run as a callable statement. All ten must be
    * bound in order.
    */
   public static final String TOP25_WEBSITES =
     "begin emd_mntr_user.getRowsByObjAndStat(?,?,?,?,?,?,?,?,?,?); end;";

   /**
    * {0} is the quoted composite type. The join on mgmt_rt_url_1day keeps only composites with a
    * member that has rows there, and distinct removes the repeats caused by several members or
    * rows.
    */
   public static final String ALL_COMP_TARGETS =
     "select distinct t.target_name, t.target_guid, t.target_name, t.type_display_name, t.target_type " +
     " from mgmt_rt_url_1day mru, mgmt_target_memberships mtm, mgmt_targets t " +
     "where mtm.composite_target_type = {0} and " +
     "mru.target_guid = mtm.member_target_guid and " +
     "t.target_guid = mtm.composite_target_guid ";

    /**
     * Fills the composite type with 'website'. The quotes in the argument survive because
     * MessageFormat does not parse arguments.
     */
    public static String getAllWebsites()
   {
    String[] args = new String[1];
    args[0] = "'website'";
    return getString(ALL_COMP_TARGETS,args);
  }

  /**
   * {0} is an optional and (...) filter on es.target_name. The Package and Patch counts come from
   * scalar subqueries, with NVL giving 0 when the count is null. The doubled quotes become single
   * ones after formatting.
   */
  public static final String HOST_CONFIG =
     "select es.target_name, hhm.system_config, hhm.vendor_name, " +
     "hhm.cpu_count, hhm.memory_size_in_mb, hos.name, " +
     "hos.base_version, NVL((select count(*) from mgmt_hc_os_components where type = ''Package''), 0), " +
     "NVL((select count(*) from mgmt_hc_os_components where type = ''Patch''), 0) " +
     "from mgmt_hc_hardware_master hhm, mgmt_hc_os_summary hos, mgmt_ecm_snapshot es "+
     "where hhm.snapshot_guid = hos.snapshot_guid "+
     "and hhm.snapshot_guid = es.snapshot_guid "+
     "and hos.snapshot_guid = es.snapshot_guid "+
     "and es.target_type = ''host'' {0}";

   public static String getHostConfig(Vector tgts) {
   String[] args = new String[1];
    args[0] = "";
    // A null or empty tgts leaves {0} empty, so configuration for every host is returned.
    if (tgts!=null && tgts.size()>0) {
        String tmpStr = "";
        // We only need to add the piece to be appended 
        // to the where clause if objects exist.
        for (int i = 0; i<tgts.size();i++)
        {
          if (i!=0)
          {
            tmpStr += " OR ";
          }
          tmpStr += "es.target_name='"+escapeLiteral((String)tgts.elementAt(i))+"'";
      }
      if (!tmpStr.trim().equals("")) tmpStr = " and ("+tmpStr+") ";
      args[0] = tmpStr;
    }
    return getString(HOST_CONFIG, args);
  }

  /**
   * Not passed through MessageFormat, so 'host' keeps its single quotes. getAllHostsWConfigs
   * returns this constant unchanged.
   */
  public static final String ALL_HOSTS_WCONFIG =
     "select s.target_name, t.target_guid, t.target_name, t.type_display_name "+
     "from mgmt_ecm_snapshot s, mgmt_targets t "+
     "where s.target_type = 'host' and "+
     "s.target_type = t.target_type and s.target_name = t.target_name ";

  public static String getAllHostsWConfigs()
  {
    return ALL_HOSTS_WCONFIG;
  }

  /**
   * {0} is a guid or name/type filter ending in and, or a blank, and it comes before the join
   * condition.
   */
  public static final String VERSION_INFO=
    "select mt.target_name, mt.type_display_name, p.property_value from " +
    "mgmt_target_properties p, mgmt_targets mt where {0} "+
    "p.target_guid = mt.target_guid "+
    " and p.property_name = ''Version''";

  public static final String VERSION_DISPLAY_TYPES =
    "select distinct t.type_display_name, t.target_type from  " +
    "mgmt_targets t, mgmt_target_properties p " +
    "where t.target_guid = p.target_guid"+
    " and p.property_name = 'Version'";


  /**
   * Fills {0} from guids first. When both tgts and types are given, it then replaces {0} with a
   * name/type filter, so the name list takes precedence over the guids.
   */
  public static String getVersionInfo(Vector t, Vector tgts, Vector types)
  //                                    (guids)   (tgt names,  tgt type)
  {
   String[] args = new String[2];

   if (t==null || t.size()==0)
   {
      args[0] = "  ";
   } else if (t.size()==1) {
      args[0] = "mt.target_guid = HEXTORAW('"+
        escapeLiteral(t.elementAt(0))+"') and ";
   } else {
    StringBuffer t_list = new StringBuffer((50*t.size()));
    t_list.append("(");
    for (int i = 0; i<t.size();i++)
    {
      t_list.append("mt.target_guid ="+"HEXTORAW('"+escapeLiteral((String)t.elementAt(i))+"')");

      if (i < t.size()-1)
      {
         t_list.append(" OR ");
      }
    }
    t_list.append(") and ");
    args[0] = t_list.toString();
  }

  if (tgts!=null && types!=null)
  {
    // types is read at the same indexes as tgts, so it must be at least as long. For tgts [a] and
    // types [host] this yields ((mt.target_name ='a' and mt.target_type='host') ) and .
    StringBuffer t_list = new StringBuffer((50*tgts.size()));
    t_list.append("(");
    for (int i = 0; i<tgts.size();i++)
    {
      t_list.append ("(mt.target_name ='");
      t_list.append(escapeLiteral((String)tgts.elementAt(i)));
      t_list.append("' and mt.target_type='");
      t_list.append(escapeLiteral((String)types.elementAt(i)));
      t_list.append("') ");
      if (i < tgts.size()-1)
      {
        t_list.append(" OR ");
      }
    }
    t_list.append(") and ");
    args[0] = t_list.toString();
   }

  return (getString(VERSION_INFO, args));
 }


  public static final String GET_TARGET_TIMEZONE =
    "select timezone_delta from mgmt_targets where " +
    "target_name = ? and target_type = ?";


  /**
   * {0} is the whole predicate after where, and the template adds nothing else to it.
   */
  private static final String GET_GUIDS_FOR_TARGETS =
  "select target_name, target_type, target_guid from mgmt_targets where {0} ";

  /**
   * @param vGuids Vector of NameGuidPair
   */
  public static String getGuidsForTargets(Vector vGuids)
  {
    // Each pair becomes (target_name = 'n' and target_type = 't'), with OR between pairs. The
    // vector must hold at least one pair, or the where clause has no condition.
    StringBuffer argBuffer = new StringBuffer();
    for (int i = 0; i < vGuids.size(); i++) {
      NameGuidPair ngp = (NameGuidPair)vGuids.elementAt(i);
      argBuffer.append("(target_name = '");
      argBuffer.append(escapeLiteral(ngp.getName()));
      argBuffer.append("' and target_type = '");
      argBuffer.append(escapeLiteral(ngp.getType()));
      argBuffer.append("') ");
      if (i < vGuids.size() - 1)
        argBuffer.append(" OR ");
    }
    String[] args = new String[1];
    args[0] = argBuffer.toString();
    return getString(GET_GUIDS_FOR_TARGETS, args);

  }

  private static final String GET_TARGETS_FOR_GUIDS =
  "select target_name, target_type, target_guid, target_name,  type_display_name from mgmt_targets {0}";

  public static String getTargetsForGuids(Vector vGuids)
  {
    StringBuffer argBuffer = new StringBuffer();
    // An empty vector omits where entirely, so the query returns every target. Otherwise the guids
    // become OR-joined HEXTORAW tests.
    if (vGuids.size() > 0) {
        argBuffer.append("where ");
    }
    for (int i = 0; i < vGuids.size(); i++) {
      String guid = (String)vGuids.elementAt(i);
      argBuffer.append("target_guid = HEXTORAW('");
      argBuffer.append(escapeLiteral(guid));
      argBuffer.append("') ");
      if (i < vGuids.size() - 1)
        argBuffer.append(" OR ");
    }
    String[] args = new String[1];
    args[0] = argBuffer.toString();
    return getString(GET_TARGETS_FOR_GUIDS, args);

  }

  /**
   * Bind order is type, then name, the reverse of GET_GUIDS and GET_TARGET_TIMEZONE.
   */
  public static final String TARGET_DISPLAY_NAME =
    "select type_display_name, target_name, target_guid from mgmt_targets where "+
    "target_type = ? and target_name = ?";


  /**
   * {0} is subtracted from tgt_sysdate_wguid, so in Oracle date arithmetic it counts days; {1} is
   * an optional guid filter starting with and. The query keeps rows whose status is not 1 and that
   * overlap the window, clipping each duration to the window. Example: with {0}=1 and an open
   * outage that began two days ago, GREATEST picks now minus one day, giving 1 day times 1440 =
   * 1440 minutes.
   */
  private static final String DOWNTIME_DETAILS =
  "select target_guid, "+
  "  to_char(start_collection_timestamp, ''dd-Mon-yyyy hh:mi AM''), "+
  "  to_char(end_collection_timestamp, ''dd-Mon-yyyy hh:mi AM''), "+
  "  current_status, "+
  "  TRUNC((("+
  "    NVL(end_collection_timestamp, tgt_sysdate_wguid(target_guid))) - "+
  "    GREATEST(start_collection_timestamp, tgt_sysdate_wguid(target_guid) - {0})) "+
  "   *24*60, 2) "+
  " duration_minutes from mgmt_availability where "+
  "(NVL(end_collection_timestamp, tgt_sysdate_wguid(target_guid))) > "+
  "  (tgt_sysdate_wguid(target_guid) - {0}) and current_status != 1 {1} "+
  "order by target_guid, start_collection_timestamp";

  /**
   * @param vTargets Vector of TargetAvailData to get details for
   *       if no targets are specified, perform all targets
   */
  public static String getDowntimeDetails(int iTimeframe, Vector vTargets)
  {
    StringBuffer argBuffer = new StringBuffer();
    // An empty vTargets leaves {1} blank, so downtime for every target in the window is returned.
    if (vTargets.size() > 0)
        argBuffer.append("and (");
    for (int i = 0; i < vTargets.size(); i++) {
      TargetAvailData target = (TargetAvailData)vTargets.elementAt(i);
      argBuffer.append("target_guid = HEXTORAW('");
      argBuffer.append(escapeLiteral(target.getGuid()));
      argBuffer.append("') ");
      if (i < vTargets.size() - 1)
        argBuffer.append(" OR ");
    }
    if (vTargets.size() > 0)
        argBuffer.append(") ");
    String[] args = new String[2];
    // Converting with Integer.toString makes MessageFormat insert the digits verbatim; an Integer
    // argument would be formatted with locale grouping, such as 1,000.
    args[0] = Integer.toString(iTimeframe);
    args[1] = argBuffer.toString();
    return getString(DOWNTIME_DETAILS, args);
  }

  /**
   * Nine positional bind markers for a callable statement, the same count as
   * COMPOSITE_TARGET_AVAILABILITY below.
   */
  public static final String EXECUTIVE_SUMMARY =
  "begin em_portlets_monitoring.get_executive_summary(?,?,?,?,?," +
  "?,?,?,?); end;";

  public static final String COMPOSITE_TARGET_AVAILABILITY =
  "begin emd_mntr_comptgt.get_cmpt_target_availability(?,?,?,?,?," +
  "?,?,?,?); end;";

}
