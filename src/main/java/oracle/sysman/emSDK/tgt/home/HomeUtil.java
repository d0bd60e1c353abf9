/*
 * Builds the alert tables shown on target home pages and provides helpers that compose links to
 * related console pages. prepareDataForHomePageAlerts reads target, type and ctxType from the page
 * properties. It calls prepareAlertData for the main target and, when related targets are
 * supplied, once more for either the host or the composite's members, and stores each result map
 * as a request attribute. prepareAlertData first checks the session cache. Otherwise it counts
 * collection errors with getErrorCount, runs one composite-key alert query, turns each row into a
 * DictionaryData entry, and lets setAlertRenderedFlags add the error-count link. Date formats are
 * cached per locale in static fields behind synchronized getters.
 */
package oracle.sysman.emSDK.tgt.home;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.SqlConstants;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Every member is static. The only mutable shared state is the pair of cached date formats and the
 * locales they were built for, which are read and written only inside the synchronized
 * getDateFormat(Locale) and getAlertDateFormat(Locale).
 */
public class HomeUtil
{
    // date formats - general and alert
    private static DateFormat s_dateFormat,
                              s_alertDateFormat;
    // caching for date formats
    private static Locale s_lastAlertDateLocale,
                          s_lastDateLocale;

    /**
     * Used only to report SQLExceptions from the alert and error-count queries, which are
     * otherwise swallowed.
     */
    private static final Category s_log = Category.getInstance(HomeUtil.class);

    // Each alert entry may have up to 5 key column parts; when they are
    // shown in one string they are concatenated with the separator.
    public static final int  NUM_KEY_SEGMENTS    = 5;
    /**
     * Joins the key parts when the home page model supplies no key columns. For example, parts
     * "db1" and "users" become "db1/users".
     */
    public static final String COMP_KEY_SEPARATOR = "/";
    
    /**
     * Counts current metric errors that carry a message for one target, given by name and type in
     * bind positions 1 and 2. A metric counts only if its type_meta_ver equals the target's and
     * each category_prop is either equal to the target's or the single blank ' ', so metric
     * definitions for other target variants are excluded.
     */
    private static final String ERROR_COUNT_SQL =
        " SELECT count(*) " +
        " FROM   mgmt_current_metric_errors err, " +
                "mgmt_metrics met, mgmt_targets tgt " +
        " WHERE  tgt.target_guid = err.target_guid AND " +
        "        tgt.target_name = ? AND " +
        "        tgt.target_type = ? AND " +
        "        err.metric_guid = met.metric_guid AND " +
        "        err.metric_error_message IS NOT NULL AND " +
        "        met.type_meta_ver = tgt.type_meta_ver AND " +
        "        (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') AND " +
        "       (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') AND " +
        "       (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') AND " +
        "       (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') AND " +
        "       (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')"
                ;

    /**
     * Group form of the error count. The inner UNION collects the members of the composite (binds
     * 1 and 2) plus the composite's own guid (binds 3 and 4), so getErrorCount must bind name and
     * type twice. Unlike ERROR_COUNT_SQL, it applies no metric-version or category filter.
     */
    private static final String GROUP_ERROR_COUNT_SQL =
        "SELECT count(*) " +
        "  FROM mgmt_current_metric_errors " +
        " WHERE target_guid IN " +
        "       (SELECT DISTINCT target_guid " +
        "          FROM ( " +
        "                (SELECT member_target_guid AS target_guid " +
        "                   FROM mgmt_target_memberships " +
        "                  WHERE composite_target_name=? AND " +
        "                        composite_target_type=? " +
        "                 UNION " +
        "                 SELECT target_guid " +
        "                   FROM mgmt_targets " +
        "                  WHERE target_name=? AND " +
        "                        target_type=? " +
        "                ) " +
        "              ) " +
        "       ) AND " +
        "       metric_error_message IS NOT NULL";

    /**
     * Open alerts for one target. Current severities are joined to current metric values on
     * target, metric and key_value, and the Response/Status column is excluded. Rows come with the
     * highest severity first, and within a severity the newest first. This query has no num_keys,
     * key part or nlsid columns, which prepareAlertData looks up.
     */
    public static final String SINGLE_TARGET_ALERTS_SQL =
        " SELECT  mm.column_label, cs.key_value, cs.severity_code, " +
        "         cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, " +
        "cm.collection_timestamp, " +
        "         mm.metric_name, mm.metric_column " +
        " FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm, " +
        "mgmt_targets tg " +
        " WHERE " +
        "  tg.target_name = ? AND " +
        "         tg.target_type = ? AND " +
        "         cs.target_guid = tg.target_guid AND " +
        "         cs.target_guid = cm.target_guid AND " +
        "         cs.metric_guid = cm.metric_guid AND " +
        "         cm.metric_guid = mm.metric_guid AND " +
        "         cm.key_value = cs.key_value AND " +
        "         NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') "+
        "     AND mm.type_meta_ver = tg.type_meta_ver "+
        "    AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') "+
        "    AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') "+
        "    AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') "+
        "    AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') "+
        "    AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ')" +
        " ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
    
    /**
     * Single-target alert query used by prepareAlertData. The (+) markers make
     * mgmt_metrics_composite_keys an Oracle outer join, so an alert with no composite-key row
     * still appears, with null key parts. ck.* supplies the key_partN_value columns that
     * prepareAlertData finds by name.
     */
    public static final String SINGLE_TARGET_ALERTS_SQL_CK =
        " SELECT  mm.column_label, cs.key_value, cs.severity_code, " +
        "         cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, " +
        "cm.collection_timestamp, " +
        "         mm.metric_name, mm.metric_column, " +
         "         mm.num_keys, mm.keys_from_mult_colls, " +
        "         ck.*, mm.column_label_nlsid "+
        " FROM    mgmt_current_severity cs, mgmt_metrics mm, mgmt_current_metrics cm, mgmt_targets tg, " +
        "mgmt_metrics_composite_keys ck  " +
        " WHERE " +
        "  tg.target_name = ? AND " +
        "         tg.target_type = ? AND " +
        "         cs.target_guid = tg.target_guid AND " +
        "         cs.target_guid = cm.target_guid AND " +
        "         cs.metric_guid = cm.metric_guid AND " +
        "         cm.metric_guid = mm.metric_guid AND " +
        "         cm.key_value = cs.key_value AND " +
        "         cm.target_guid = ck.target_guid(+) AND "+
        "         cm.key_value = ck.composite_key(+) AND "+
        "         NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') "+
        "     AND mm.type_meta_ver = tg.type_meta_ver "+
        "    AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') "+
        "    AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') "+
        "    AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') "+
        "    AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') "+
        "    AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ')" +
        " ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
        

    /**
     * Group alerts over direct memberships. A row matches when the target is a member of the
     * composite or the composite itself. It also returns target_name, target_type and
     * type_display_name for the per-row target columns. It has no key-part columns.
     */
    public static final String GROUP_TARGET_ALERTS_SQL =
        " SELECT mm.column_label, cs.key_value, cs.severity_code, " +
        "        cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, cm.collection_timestamp, " +
        "        mm.metric_name, mm.metric_column, " +
        "        tg.target_name, tg.target_type, tg.type_display_name " +
        " FROM   mgmt_targets tg, mgmt_metrics mm, mgmt_current_severity cs, mgmt_target_memberships tm, " +
        "mgmt_current_metrics cm " +
        " WHERE " +
        " tm.composite_target_name = ? AND " +
        "        tm.composite_target_type = ? AND " +
        "        (tm.member_target_guid = tg.target_guid OR tm.composite_target_guid = tg.target_guid) AND " +
        "        tg.target_guid = cs.target_guid AND " +
        "        tg.target_guid = cm.target_guid AND "+
        "        mm.metric_guid = cs.metric_guid AND " +
        "        mm.metric_guid = cm.metric_guid AND " +
        "        cm.key_value = cs.key_value AND " +
        "        NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') "+
        "    AND mm.type_meta_ver = tg.type_meta_ver "+
        "   AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') "+
        "   AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') "+
        "   AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') "+
        "   AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') "+
        "   AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ')" +
        " ORDER BY cs.severity_code desc, cs.collection_timestamp desc";

    /**
     * Used for the main table of a group. Membership is tested through EXISTS on
     * mgmt_flat_target_memberships, so each target is matched once even if several membership rows
     * qualify. The composite itself is included through the composite_target_guid condition.
     * Composite-key columns are listed explicitly and outer-joined as in the single-target query.
     */
    public static final String GROUP_TARGET_ALERTS_SQL_CK =
        " SELECT mm.column_label, cs.key_value, cs.severity_code, " +
        "        cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, " +
        "cm.collection_timestamp, " +
        "        mm.metric_name, mm.metric_column, " +
        "        mm.num_keys, mm.keys_from_mult_colls, " +        
        "        tg.target_name, tg.target_type, tg.type_display_name, mm.column_label_nlsid, " +
        "        ck.composite_key,ck.target_guid,ck.key_part1_value,ck.key_part2_value, "+
        "ck.key_part3_value,ck.key_part4_value,ck.key_part5_value"+
        " FROM   mgmt_targets tg, mgmt_metrics mm, mgmt_current_severity cs, " +
        "mgmt_current_metrics cm, mgmt_metrics_composite_keys ck " +
        " WHERE EXISTS (SELECT 1 FROM mgmt_flat_target_memberships tm " +
        "                WHERE tm.composite_target_name = ? AND " +
        "                      tm.composite_target_type = ? AND " +
        "                      (tm.member_target_guid = tg.target_guid OR tm.composite_target_guid = tg.target_guid)) AND " +
        "        tg.target_guid = cs.target_guid AND " +
        "        tg.target_guid = cm.target_guid AND "+
        "        mm.metric_guid = cs.metric_guid AND " +
        "        mm.metric_guid = cm.metric_guid AND " +
        "        cm.key_value = cs.key_value AND " +
        "        cm.target_guid = ck.target_guid(+) AND "+
        "        cm.key_value = ck.composite_key(+) AND "+
        "        NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') "+
        "    AND mm.type_meta_ver = tg.type_meta_ver "+
        "   AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') "+
        "   AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') "+
        "   AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') "+
        "   AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') "+
        "   AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ')" +
        " ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
        
    /**
     * Used for the related-alerts table of a composite. The join requires tm.member_target_guid =
     * tg.target_guid only, so the composite's own alerts are left out and only its direct members'
     * alerts appear. Because tm is joined rather than tested with EXISTS, a member reachable
     * through more than one membership row would be listed once per row.
     */
    public static final String GROUP_TARGET_ALERTS_SQL_CK_RELATED =
        " SELECT mm.column_label, cs.key_value, cs.severity_code, " +
        "        cs.collection_timestamp AS severity_timestamp, ROUND(cm.value, 2) AS value, cm.string_value, " +
        "cm.collection_timestamp, " +
        "        mm.metric_name, mm.metric_column, " +
        "        mm.num_keys, mm.keys_from_mult_colls, " +        
        "        tg.target_name, tg.target_type, tg.type_display_name, mm.column_label_nlsid, " +
        "        ck.* "+
        " FROM   mgmt_targets tg, mgmt_metrics mm, mgmt_current_severity cs, " +
        "mgmt_target_memberships tm, mgmt_current_metrics cm, mgmt_metrics_composite_keys ck " +
        " WHERE " +
        " tm.composite_target_name = ? AND " +
        "        tm.composite_target_type = ? AND " +
        "        tm.member_target_guid = tg.target_guid AND " +
        "        tg.target_guid = cs.target_guid AND " +
        "        tg.target_guid = cm.target_guid AND "+
        "        mm.metric_guid = cs.metric_guid AND " +
        "        mm.metric_guid = cm.metric_guid AND " +
        "        cm.key_value = cs.key_value AND " +
        "        cm.target_guid = ck.target_guid(+) AND "+
        "        cm.key_value = ck.composite_key(+) AND "+
        "        NOT (mm.metric_name = 'Response' AND mm.metric_column = 'Status') "+
        "    AND mm.type_meta_ver = tg.type_meta_ver "+
        "   AND (mm.category_prop_1 = tg.category_prop_1 OR mm.category_prop_1 = ' ') "+
        "   AND (mm.category_prop_2 = tg.category_prop_2 OR mm.category_prop_2 = ' ') "+
        "   AND (mm.category_prop_3 = tg.category_prop_3 OR mm.category_prop_3 = ' ') "+
        "   AND (mm.category_prop_4 = tg.category_prop_4 OR mm.category_prop_4 = ' ') "+
        "   AND (mm.category_prop_5 = tg.category_prop_5 OR mm.category_prop_5 = ' ')" +
        " ORDER BY cs.severity_code desc, cs.collection_timestamp desc";
        
    /**
     * Keys of the map that prepareAlertData returns and the page reads: the alert row list,
     * rendering flags, error link and paging values.
     */
    public static final String   ALERT_LIST_KEY               = "alertList";
    public static final String   COLUMN_HEADER_DATA_KEY       = "columnHeaderData";
    public static final String   COLUMN_NAME_KEY              = "value";
    public static final String   ERROR_COUNT_KEY              = "errorCount";
    public static final String   ERROR_LINK_KEY               = "errorDest";
    public static final String   HOME_PAGE_HOST_ALERTS_KEY    = "homePageRelatedAlerts";
    public static final String   HOME_PAGE_MAIN_TARGET_ALERTS_KEY = "homePageMainTargetAlerts";
    public static final String   SECTION_HEADER_TEXT_KEY      = "sectionHeaderText";
    public static final String   ALERTS_TABLE_KEY             = "alertsTable";
    public static final String   RELATED_ALERTS_TABLE_KEY     = "RelatedAlertsTable";
    public static final String   TABLE_NAME_KEY               = "tableName";
    public static final String   TABLE_BLOCK_SIZE_KEY         = "blockSize";
    public static final String   TABLE_MIN_VALUE_KEY          = "minValue";
    public static final String   TABLE_MAX_VALUE_KEY          = "maxValue";
    public static final String   TABLE_VALUE_KEY              = "start";
    public static final String   SHOW_ALERTS_TABLE_KEY        = "showAlertsTable";
    public static final String   SHOW_ERROR_COUNT_KEY         = "showErrorCount";
    public static final String   METRIC_ERROR_IMAGE_KEY       = "metricErrorImage";
    public static final String   SHOW_SECTION_KEY             = "showAlertsSection";
    /**
     * Holds the localized column header list built by getColumnNames. Each entry is a map with one
     * entry under COLUMN_NAME_KEY.
     */
    public static final String   TARGET_COLUMN_KEY            = "alertsTableTargetColumnNames";
    public static final String   SHOW_TARGET_COLUMN_KEY       = "showTargetColumn";
    /**
     * Per-segment key names, indexed 0 to NUM_KEY_SEGMENTS-1, filled in by the static initializer
     * below.
     */
    public static final String[] SHOW_KEY_COLUMN_KEY          = new String[NUM_KEY_SEGMENTS];
    public static final String[] KEY_HEADER_KEY               = new String[NUM_KEY_SEGMENTS];
    public static final String[] KEY_TEXT_KEY                 = new String[NUM_KEY_SEGMENTS];
    public static final String[] KEY_STYLE_KEY                = new String[NUM_KEY_SEGMENTS];
    /**
     * Keys set on each DictionaryData row of the alert list.
     */
    public static final String   T_LAST_CHECKED_KEY           = "lastChecked";
    public static final String   T_NAME_KEY                   = "name";
    public static final String   T_OPEN_SINCE_KEY             = "openSince";
    public static final String   T_SEVERITY_KEY               = "severity";
    public static final String   T_VALUE_KEY                  = "value";
    public static final String   T_VALUE_DEST_KEY             = "valueDest";
    public static final String   T_TARGET_NAME_KEY            = "targetName";
    public static final String   T_TARGET_NAME_DEST_KEY       = "targetNameDest";
    public static final String   T_TARGET_TYPE_KEY            = "targetType";
    public static final String   T_IS_GROUP_KEY               = "isGroup";

    /**
     * Values of the isGroup argument. Code compares against SINGLE_TARGET_TYPE to pick
     * single-target queries, so any other value, including COMPOSITE_TYPE, takes the group path.
     */
    public static String COMPOSITE_TYPE     = "composite";
    protected static String SINGLE_TARGET_TYPE = "single";
    public static String GROUP_SUFFIX = "_group";

    // static init
    static
    {
        // set up various table-related strings
        for (int i=0; i<NUM_KEY_SEGMENTS; i++)
        {
            // Segment i gets a 1-based name. For example, i = 0 gives "showKey1Column",
            // "key1Header", "key1Text" and "key1Style".
            SHOW_KEY_COLUMN_KEY[i] = "showKey" + (i+1) + "Column";
            KEY_HEADER_KEY[i]      = "key" + (i+1) + "Header";
            KEY_TEXT_KEY[i]        = "key" + (i+1) + "Text";
            KEY_STYLE_KEY[i]       = "key" + (i+1) + "Style";
        }
    }

    /**
     * prepare data for home page and attach data to request for home page and related
     * alerts section.
     */
    public static void prepareDataForHomePageAlerts(HomePageModel homePageModel, OracleConnection conn,
                                                    PageInfo pageInfo,
                                                    RelatedTargets rth, String isGroup)
    {
        // Target, type and ctxType come from the page's properties. ctxType may be null, and
        // prepareAlertData then just never matches the em2go header cases.
        Map properties = pageInfo.getProperties();
        String target_name = (String)properties.get("target");
        String target_type = (String)properties.get("type");
        String context_type = (String) properties.get("ctxType");
        ServletRequest request = pageInfo.getServletRequest();
        // May be null. prepareAlertData falls back to the JVM default locale in that case.
        Locale locale = request.getLocale();
        // Prepare the alert table data for the main target
        Map targetMap = prepareAlertData(homePageModel, pageInfo, conn, target_name, target_type,context_type, locale, isGroup, true,ALERTS_TABLE_KEY);
        // The section header is looked up from the request's bundle under key "20" and added to
        // the map after prepareAlertData. Because a cached map is the same object, the header is
        // put into that shared map again on every call.
        targetMap.put(SECTION_HEADER_TEXT_KEY,
                      NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString("20"));
        // The page reads the main table under this attribute. isGroup is exposed alongside it so
        // the page can choose single or group rendering.
        request.setAttribute(HOME_PAGE_MAIN_TARGET_ALERTS_KEY,targetMap);
        // Also expose the group type on the request
        request.setAttribute("isGroup",isGroup);

        // Related alerts: either for the host only, or for the composite's members
        if (rth != null)
        {
            // Host-only: the first related target is taken without a hasNext check, so
            // getRelatedTargets must hold at least one map with T_NAME_KEY and "type" entries.
            if (rth.isHostOnly())
            {
                Iterator itr        = rth.getRelatedTargets().iterator();
                Map      hashtable  = (Map)itr.next();
                String   host_name  = (String)hashtable.get(T_NAME_KEY);
                String   host_type  = (String)hashtable.get("type");

                // The host is always queried as a single target, with its own cache name because
                // its name, type and table name differ from the main target's.
                Map targetMap2 = prepareAlertData(homePageModel, pageInfo, conn, host_name, host_type,context_type, locale, SINGLE_TARGET_TYPE , true, RELATED_ALERTS_TABLE_KEY);
                targetMap2.put(SECTION_HEADER_TEXT_KEY,
                               NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString("21"));
                request.setAttribute(HOME_PAGE_HOST_ALERTS_KEY,targetMap2);
            }
            else
            {
                // Composite case: addTargetName false selects GROUP_TARGET_ALERTS_SQL_CK_RELATED,
                // so this table lists only member alerts and omits the composite's own. The
                // distinct RELATED_ALERTS_TABLE_KEY keeps its cache entry apart from the main
                // table for the same target.
                Map targetMap2 = prepareAlertData(homePageModel, pageInfo, conn, target_name, target_type,context_type, locale, COMPOSITE_TYPE , false, RELATED_ALERTS_TABLE_KEY);
                targetMap2.put(SECTION_HEADER_TEXT_KEY,
                NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString("RELATED_ALERTS"));
                request.setAttribute(HOME_PAGE_HOST_ALERTS_KEY, targetMap2);            
            }
        }
    }

    /**
     * Adds the section flag and, when there are collection errors, the error count, its link and
     * its icon to topMap. warnings and critical are received but not read here. addTargetType adds
     * memberStatus=true to the link for group tables.
     */
    private static void setAlertRenderedFlags(PageInfo pageInfo,
                                              Map topMap, String target_name, String target_type, int clctnErrors,
                                              int warnings, int critical,boolean addTargetType)
    {

        topMap.put(SHOW_SECTION_KEY, Boolean.TRUE);

        // getErrorCount returns -1 when its query fails, so a failure is treated like zero errors
        // and the count is hidden.
        if (clctnErrors > 0)
        {
            ServletContext context = pageInfo.getServletContext();
            HttpServletRequest request = pageInfo.getServletRequest();
            IntegrationManager.getInstance(context);
            topMap.put(SHOW_ERROR_COUNT_KEY, Boolean.TRUE);

            topMap.put(ERROR_COUNT_KEY,Integer.toString(clctnErrors));
            Map otherParams = pageInfo.getProperties();
            String context_type = (String) otherParams.get("ctxType");
            // Link parameters for the METRIC_ERRORS page. The em2go request variant uses
            // getPageURLEm2go, and all others use getPageURL.
            Map om = new HashMap();
            om.put("target", target_name);
            om.put("type", target_type);
            if (addTargetType)
               om.put("memberStatus","true");
            if(context_type != null)
               om.put("ctxType",context_type);                
             if (EMServletUtil.isEm2goApp(request)){
                 topMap.put(ERROR_LINK_KEY,IntegrationManager.getPageURLEm2go(context, request, "METRIC_ERRORS", om));
            }else{
                 topMap.put(ERROR_LINK_KEY,IntegrationManager.getPageURL(context, request, "METRIC_ERRORS", om));
            }
            
            // The icon path is built by getContextPath. For example, context path "/em" gives
            // "/em/images/collectionError.gif".
            topMap.put(METRIC_ERROR_IMAGE_KEY, getContextPath(pageInfo, "images/collectionError.gif"));
        }
        else
        {
            topMap.put(SHOW_ERROR_COUNT_KEY, Boolean.FALSE);
        }
    }
    
    /**
     * Builds one alert table map. name and type are the bound target. isGroup chooses single or
     * group queries and the target columns. addTargetName, in group mode, chooses between
     * composite-plus-members and members-only. tableName both labels the table and separates its
     * cache entry. isGroup must not be null, since it is compared with equals.
     */
    private static Map prepareAlertData(HomePageModel homePageModel, PageInfo pageInfo, OracleConnection conn,
                                        String name, String type,String ctxType,
                                        Locale locale, String isGroup,boolean addTargetName,String tableName)
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        IntegrationManager.getInstance(context);
        CacheManager cache_mgr = (CacheManager)ServiceUtil.getService(context, CacheManager.class.getName());
        HttpSession session = request.getSession();
        // Cache key example: path "database/home", name "orcl", type "oracle_database", table
        // "alertsTable" gives
        // "database/home$target=orcl$type=oracle_database$tableName=alertsTable".
        String cacheName = getAlertsTableCacheName(pageInfo.getPath(), name, type,tableName);

        // see if we've already got a value
        Map cached = (Map)cache_mgr.getCachedObject(session, cacheName);
        // A cached map is returned as is, without re-querying. Its rows and its error count are
        // whatever they were when it was stored, and setAlertRenderedFlags is not re-run.
        if (cached != null)
        {
            return cached;
        }
        // does not exist, so create one
        OraclePreparedStatement st = null;
        ResultSet rs = null;

        if (locale == null)
            locale = Locale.getDefault();

        // The error count is taken before the alert query and applied at the end through
        // setAlertRenderedFlags, even if the alert query fails.
        int clctnErrors = getErrorCount(conn, name, type,isGroup);
         
        // TreeMap keeps the keys sorted. Only String keys are put into it, so the natural ordering
        // works.
        Map topMap = new TreeMap();

        // Setting the table name key
        topMap.put(TABLE_NAME_KEY,tableName);

        // add this list to outer table
        List targetColumnNames = getColumnNames(locale,isGroup);
        topMap.put(TARGET_COLUMN_KEY, targetColumnNames);
        // Single targets hide the per-row target column. Every other isGroup value shows it,
        // though step 8 turns it off again when there are no rows.
        if (isGroup.equals(SINGLE_TARGET_TYPE))
           topMap.put(SHOW_TARGET_COLUMN_KEY, Boolean.FALSE);
        else
           topMap.put(SHOW_TARGET_COLUMN_KEY, Boolean.TRUE);

        int warnings = 0, critical = 0;
        try
        {
            // Query choice: group with addTargetName uses composite plus members, group without it
            // uses members only, and single uses SINGLE_TARGET_ALERTS_SQL_CK. All three take name
            // and type as binds 1 and 2.
            if (!isGroup.equals(SINGLE_TARGET_TYPE))
            {
                if( addTargetName == true){
                                        st = (OraclePreparedStatement)conn.prepareStatement(GROUP_TARGET_ALERTS_SQL_CK);
                }else{
                                       st = (OraclePreparedStatement)conn.prepareStatement(GROUP_TARGET_ALERTS_SQL_CK_RELATED);
                }
                
            }
            else
            {
                st = (OraclePreparedStatement)conn.prepareStatement(SINGLE_TARGET_ALERTS_SQL_CK);
            }

            st.clearParameters();
            st.setString(1, name);
            st.setString(2, type);

            String   target_name = null;
            String   target_type = null;

            rs = st.executeQuery();

            // Step 1. Locate the columns with proper names
            int T_LABEL_INDEX = rs.findColumn("column_label");
            int T_KEY_INDEX = rs.findColumn("key_value");
            int T_SEVERITY_INDEX = rs.findColumn("severity_code");
            int T_OPEN_SINCE_INDEX = rs.findColumn("severity_timestamp");
            int T_VALUE_NUMBER_INDEX = rs.findColumn("value");
            int T_VALUE_STRING_INDEX = rs.findColumn("string_value");
            int T_LAST_CHECKED_INDEX = rs.findColumn("collection_timestamp");
            int T_METRIC_NAME_INDEX = rs.findColumn("metric_name");
            int T_METRIC_COL_NAME_INDEX = rs.findColumn("metric_column");
            int T_NUM_KEY_COLS_INDEX = rs.findColumn("num_keys");
            int T_MULTI_COL_KEY_INDEX = rs.findColumn("keys_from_mult_colls");
                       
            // Stay -1 for single-target queries, which have no target columns. They are read only
            // on the group path.
            int T_TARGET_NAME_INDEX = -1,
                             T_TARGET_TYPE_INDEX    = -1,
                             T_TARGET_TYPE_DISPLAY_INDEX = -1;

            if (!isGroup.equals(SINGLE_TARGET_TYPE))
            {
                T_TARGET_NAME_INDEX = rs.findColumn("target_name");
                T_TARGET_TYPE_INDEX = rs.findColumn("target_type");
                T_TARGET_TYPE_DISPLAY_INDEX = rs.findColumn("type_display_name");
            }
            int[] T_KEY_PART_INDEX = new int[NUM_KEY_SEGMENTS];
            for (int i=0; i<NUM_KEY_SEGMENTS; i++)
            {
                // Resolves key_part1_value through key_part5_value. All five must be present in
                // every query used here.
                T_KEY_PART_INDEX[i] = rs.findColumn("key_part" + (i+1) + "_value");
            }
            
            // Step 2. Create a bucket to hold the table's key column info for a row
            boolean[]       showKeyCol = new boolean[NUM_KEY_SEGMENTS];
            for (int i=0; i<NUM_KEY_SEGMENTS; i++)
                showKeyCol[i] = false;
            
            // Specifies that table cell values should be escaped when
            // GenDataObjectList is used to render Data Tables
            GenDataObjectList topList = new GenDataObjectList(false);

            // The label's NLS id is passed with the stored label so TargetMetricUtil can return a
            // localized label.
            int clNLSIdIndex = rs.findColumn("column_label_nlsid");

            // Step 3. Now actually fetch the rows
            while (rs.next())
            {
                DictionaryData row = new DictionaryData();
                topList.addItem(row);
                String label = rs.getString(T_LABEL_INDEX);
                String labelNLSId = rs.getString(clNLSIdIndex);
                // Localized first against the page's target type, which is correct for
                // single-target tables.
                label = TargetMetricUtil.getLocalizedLabel(request, type, label, labelNLSId);

                // Step 4. Set up the composite structure
                
                if (!isGroup.equals(SINGLE_TARGET_TYPE))
                {
                    // In group tables each row can belong to a different member, so the label is
                    // localized again against that member's type. The target type display name
                    // prefers the localized label and falls back to the database's
                    // type_display_name when none is returned.
                    target_type = rs.getString(T_TARGET_TYPE_INDEX);
                    label = TargetMetricUtil.getLocalizedLabel(request, target_type, label, labelNLSId);
                    target_name = rs.getString(T_TARGET_NAME_INDEX);
                    String target_type_display = rs.getString(T_TARGET_TYPE_DISPLAY_INDEX);
                    String target_type_display_local = TargetMetricUtil.getLocalizedTargetTypeLabel(request, target_type);
                    target_type_display = (target_type_display_local!=null)?target_type_display_local:target_type_display;
                    row.put(T_TARGET_NAME_KEY, rs.getString(T_TARGET_NAME_INDEX));
                    row.put(T_TARGET_TYPE_KEY, target_type_display);
                    
                    // Home-page links on the target name are added for every row outside em2go. In
                    // em2go they are added only for target types whose sitemap is supported; other
                    // rows get no link.
                    if(EMServletUtil.isEm2goApp(request) && Em2goUtil.isTargetTypeSitemapSupported(target_type)){
                        row.put(T_TARGET_NAME_DEST_KEY, getHomePageLink(pageInfo, target_name, target_type));
                    }
                    else if (!EMServletUtil.isEm2goApp(request)){
                                        row.put(T_TARGET_NAME_DEST_KEY, getHomePageLink(pageInfo, target_name, target_type));                        
                    }
                    
                }

                // Step 5. Now build the key if the alert is related to a multi-key instances
                String rawKey = rs.getString(T_KEY_INDEX);
                rawKey        = ((null == rawKey) ? null : rawKey);

                // For metrics with more than one key column, either the home page
                // model supplies separate key columns, or the key parts are joined
                // into a single display string.
                String key        = rawKey;

                // keyCols stays null unless the model supplies key columns. That null later
                // decides whether the key headers, text and style are filled in.
                List keyCols = null;
                int numKeyCols    = rs.getInt(T_NUM_KEY_COLS_INDEX);
                rs.getInt(T_MULTI_COL_KEY_INDEX);
                // Only metrics declaring more than one key column are split into parts. Otherwise
                // key stays the raw key_value.
                if (numKeyCols > 1)
                {
                    // Gather the part values
                    String[] keyPart = new String[NUM_KEY_SEGMENTS];
                    for (int i=0; i<NUM_KEY_SEGMENTS; i++)
                        keyPart[i] = rs.getString(T_KEY_PART_INDEX[i]);

                    // Only single-target tables ask the home page model for separate key columns.
                    // Group tables always fall through to the joined string.
                    if (isGroup.equals(SINGLE_TARGET_TYPE))
                        keyCols = homePageModel.getKeyColumns(pageInfo, keyPart);
                    // With model key columns, the combined key string is dropped and showKeyCol is
                    // set for each index below the list size. For example, a size of 2 turns on
                    // key columns 1 and 2.
                    if ((keyCols != null) && (keyCols.size() > 0))
                    {
                        key = null;
                        for (int i=0; i<NUM_KEY_SEGMENTS; i++)
                        {
                            if (keyCols.size() > i)
                                showKeyCol[i] = true;
                        }
                    }
                    else
                    {
                        // Null parts are skipped. The separator goes before any non-blank part
                        // after index 0, while a blank part is appended without one. For example,
                        // ["a", " ", "b", null, null] becomes "a /b", and [null, "x", ...] becomes
                        // "/x".
                        StringBuffer key_value_sb = new StringBuffer();
                        for (int kcntr = 0; kcntr < keyPart.length; kcntr++)
                        {
                           if (keyPart[kcntr]!=null) 
                           {
                              if ((kcntr > 0) && (keyPart[kcntr] != null) && (keyPart[kcntr].trim().length() > 0))
                                   key_value_sb.append(COMP_KEY_SEPARATOR);
                              key_value_sb.append(keyPart[kcntr]);
                           }
                        }
                        key = key_value_sb.toString();
                    }
                }

                // A non-blank key is combined with the label through message "19" as arguments
                // {0}=label and {1}=key. A null or blank key, including the case where model key
                // columns replaced it, leaves the plain label.
                if ((null != key) &&
                    (key.trim().length() >= 1))
                {
                    // When there are multiple instances, push in the instance name
                    // along with label to identify this alert.

                    row.put(T_NAME_KEY, MessageFormat.format(NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString("19"),new String[]{label,key}));
                }
                else
                {
                    // No instances case
                    {
                        row.put(T_NAME_KEY, label);
                    }
                }

                // Step 5. Now that the key name/value pairs are known or not, set
                //         in the rendering flags
                for (int i=0; i<NUM_KEY_SEGMENTS; i++)
                    topMap.put(SHOW_KEY_COLUMN_KEY[i], new Boolean(showKeyCol[i]));

                if (keyCols != null)
                {
                    // Headers go into topMap, so the last row with key columns sets them. Text and
                    // style go into each row. The model's list must have at most NUM_KEY_SEGMENTS
                    // entries, because its index selects from the five-element key arrays.
                    for (int i=0; i<keyCols.size(); i++)
                    {
                        HomeAlertKeyInfo info = (HomeAlertKeyInfo)keyCols.get(i);
                        topMap.put(KEY_HEADER_KEY[i], info.getHeader());
                        row.put(KEY_TEXT_KEY[i], info.getText());
                        row.put(KEY_STYLE_KEY[i], info.getStyle());
                    }
                }

                // Step 6. Collect the warning/critical stats
                int severity = rs.getInt(T_SEVERITY_INDEX);
                if (severity == SqlConstants.SEV_WARNING)
                    warnings++;
                else if (severity == SqlConstants.SEV_CRITICAL)
                    critical++;

                // Step 7. Push the rest of the information in
                row.put(T_SEVERITY_KEY,
                        MetricUtil.getSeverityIconDest(pageInfo.getServletRequest(), severity));
                // Alert timestamps use the MEDIUM/MEDIUM alert format for the chosen locale.
                row.put(T_OPEN_SINCE_KEY,
                        getAlertDateFormat(locale).format(rs.getTimestamp(T_OPEN_SINCE_INDEX)));
 
                // The numeric value is already rounded to two places by ROUND in SQL. When it is
                // SQL NULL, wasNull switches to string_value.
                String value = rs.getString(T_VALUE_NUMBER_INDEX);
                if (rs.wasNull() == true)
                {
                    value = rs.getString(T_VALUE_STRING_INDEX);
                }
                // With neither value present, the bundle text "UNKNOWN" is shown. Values longer
                // than 132 characters are cut to their first 132 and wrapped in message "28". For
                // example, a 200-character string passes only characters 0 to 131 as {0}.
                if (value == null)
                {
                    value = NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString("UNKNOWN");
                }
                else if (value.length() > 132)
                {
                    value = MessageFormat.format(NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest()).getString
                                                 ("28"),
                                                 new String[]{value.substring(0, 132)});
                }

                row.put(T_VALUE_KEY, value);
                row.put(T_LAST_CHECKED_KEY,
                        getAlertDateFormat(locale).format(rs.getTimestamp(T_LAST_CHECKED_INDEX)));

                // link to the metric details page
                Map om = new HashMap();
                // The metric-details link targets the bound target for single tables and the row's
                // own member target for group tables. It always uses getPageURL, also on em2go
                // requests.
                if(isGroup.equals(SINGLE_TARGET_TYPE)){
                    om.put("target", name);
                    om.put("type", type);
                 }else{
                    om.put("target", target_name);
                    om.put("type", target_type);
                  }
                om.put("metric", rs.getString(T_METRIC_NAME_INDEX));
                om.put("metricColumn", rs.getString(T_METRIC_COL_NAME_INDEX));

                // Push instance name in case it exists
                if (rawKey != null)
                    om.put("keyValue", rawKey);

                om.put("timePeriod", "byDay");
                String destPage = IntegrationManager.getPageURL(context, request, "METRIC_DETAILS", om);
                row.put(T_VALUE_DEST_KEY, destPage);
            }

            // Save the list to the top metric, sorted by severity of value
            topMap.put(ALERT_LIST_KEY, topList);

            //Add ColumnHeader for EM2GO UI
            if(EMServletUtil.isEm2goApp(request)){
                // Em2go header rows hold only text and sortable attributes. Every header here is
                // created with sortable "no".
                String[] dataKeys = new String[] {
                    UIConstants.TEXT_ATTR.getAttributeName(),
                    UIConstants.SORTABLE_ATTR.getAttributeName()
                };

                String    sortState       = "no";
                GenDataObjectList columnheaderdatalist        = new GenDataObjectList(false);

                // Seven literal English headers for a single target's main table in the "Web
                // Applications" context. This branch and the next need that exact ctxType string.
                if( (ALERTS_TABLE_KEY.equals(tableName)) && ("Web Applications".equals(ctxType)) &&
                    (SINGLE_TARGET_TYPE.equals(isGroup))
                ) {
                    ArrayMap curRow1 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow1.put(dataKeys[0], "Metric");
                    curRow1.put(dataKeys[1], sortState);
                    DictionaryData rowData1 = new DictionaryData(curRow1);
                    columnheaderdatalist.addItem(rowData1);

                    ArrayMap curRow2 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow2.put(dataKeys[0], "Beacon");
                    curRow2.put(dataKeys[1], sortState);
                    DictionaryData rowData2 = new DictionaryData(curRow2);
                    columnheaderdatalist.addItem(rowData2);
                    
                    ArrayMap curRow3 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow3.put(dataKeys[0], "Transaction");
                    curRow3.put(dataKeys[1], sortState);
                    DictionaryData rowData3 = new DictionaryData(curRow3);
                    columnheaderdatalist.addItem(rowData3);

                    ArrayMap curRow4 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow4.put(dataKeys[0], "Severity");
                    curRow4.put(dataKeys[1], sortState);
                    DictionaryData rowData4 = new DictionaryData(curRow4);
                    columnheaderdatalist.addItem(rowData4);

                    ArrayMap curRow5 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow5.put(dataKeys[0], "Alert Triggered");
                    curRow5.put(dataKeys[1], sortState);
                    DictionaryData rowData5 = new DictionaryData(curRow5);
                    columnheaderdatalist.addItem(rowData5);

                    ArrayMap curRow6 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow6.put(dataKeys[0], "Last Value");
                    curRow6.put(dataKeys[1], sortState);
                    DictionaryData rowData6 = new DictionaryData(curRow6);
                    columnheaderdatalist.addItem(rowData6);

                    ArrayMap curRow7 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow7.put(dataKeys[0], "Last Checked");
                    curRow7.put(dataKeys[1], sortState);
                    DictionaryData rowData7 = new DictionaryData(curRow7);
                    columnheaderdatalist.addItem(rowData7);
                    topMap.put(COLUMN_HEADER_DATA_KEY, columnheaderdatalist);
                } else if( (RELATED_ALERTS_TABLE_KEY.equals(tableName)) && ("Web Applications".equals(ctxType)) &&
                    (COMPOSITE_TYPE.equals(isGroup))
                ) {

                    ArrayMap curRow1 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow1.put(dataKeys[0], "Metric");
                    curRow1.put(dataKeys[1], sortState);
                    DictionaryData rowData1 = new DictionaryData(curRow1);
                    columnheaderdatalist.addItem(rowData1);

                    ArrayMap curRow2 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow2.put(dataKeys[0], "Target Name");
                    curRow2.put(dataKeys[1], sortState);
                    DictionaryData rowData2 = new DictionaryData(curRow2);
                    columnheaderdatalist.addItem(rowData2);
                    
                    ArrayMap curRow3 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow3.put(dataKeys[0], "Target Type");
                    curRow3.put(dataKeys[1], sortState);
                    DictionaryData rowData3 = new DictionaryData(curRow3);
                    columnheaderdatalist.addItem(rowData3);

                    ArrayMap curRow4 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow4.put(dataKeys[0], "Severity");
                    curRow4.put(dataKeys[1], sortState);
                    DictionaryData rowData4 = new DictionaryData(curRow4);
                    columnheaderdatalist.addItem(rowData4);

                    ArrayMap curRow5 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow5.put(dataKeys[0], "Alert Triggered");
                    curRow5.put(dataKeys[1], sortState);
                    DictionaryData rowData5 = new DictionaryData(curRow5);
                    columnheaderdatalist.addItem(rowData5);

                    ArrayMap curRow6 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow6.put(dataKeys[0], "Last Value");
                    curRow6.put(dataKeys[1], sortState);
                    DictionaryData rowData6 = new DictionaryData(curRow6);
                    columnheaderdatalist.addItem(rowData6);

                    ArrayMap curRow7 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow7.put(dataKeys[0], "Last Checked");
                    curRow7.put(dataKeys[1], sortState);
                    DictionaryData rowData7 = new DictionaryData(curRow7);
                    columnheaderdatalist.addItem(rowData7);
                    topMap.put(COLUMN_HEADER_DATA_KEY, columnheaderdatalist);
                }
                
            }

             
            //Add ColumnHeader for EM2GO UI group specific
            if(EMServletUtil.isEm2goApp(request)){
                String[] dataKeys = new String[] {
                    UIConstants.TEXT_ATTR.getAttributeName(),
                    UIConstants.SORTABLE_ATTR.getAttributeName()
                };

                String    sortState       = "no";
                GenDataObjectList columnheaderdatalist        = new GenDataObjectList(false);

                // Separate em2go check for the "Group" context. It cannot coincide with the "Web
                // Applications" cases above, so at most one header list is stored under
                // COLUMN_HEADER_DATA_KEY.
                if("Group".equals(ctxType)) {
                    ArrayMap curRow1 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow1.put(dataKeys[0], "Metric");
                    curRow1.put(dataKeys[1], sortState);
                    DictionaryData rowData1 = new DictionaryData(curRow1);
                    columnheaderdatalist.addItem(rowData1);

                    ArrayMap curRow2 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow2.put(dataKeys[0], "Beacon");
                    curRow2.put(dataKeys[1], sortState);
                    DictionaryData rowData2 = new DictionaryData(curRow2);
                    columnheaderdatalist.addItem(rowData2);

                    ArrayMap curRow3 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow3.put(dataKeys[0], "Transaction");
                    curRow3.put(dataKeys[1], sortState);
                    DictionaryData rowData3 = new DictionaryData(curRow3);
                    columnheaderdatalist.addItem(rowData3);

                    ArrayMap curRow4 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow4.put(dataKeys[0], "Severity");
                    curRow4.put(dataKeys[1], sortState);
                    DictionaryData rowData4 = new DictionaryData(curRow4);
                    columnheaderdatalist.addItem(rowData4);

                    ArrayMap curRow5 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow5.put(dataKeys[0], "Alert Triggered");
                    curRow5.put(dataKeys[1], sortState);
                    DictionaryData rowData5 = new DictionaryData(curRow5);
                    columnheaderdatalist.addItem(rowData5);

                    ArrayMap curRow6 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow6.put(dataKeys[0], "Last Value");
                    curRow6.put(dataKeys[1], sortState);
                    DictionaryData rowData6 = new DictionaryData(curRow6);
                    columnheaderdatalist.addItem(rowData6);

                    ArrayMap curRow7 = new ArrayMap(dataKeys.length, dataKeys.length);
                    curRow7.put(dataKeys[0], "Last Checked");
                    curRow7.put(dataKeys[1], sortState);
                    DictionaryData rowData7 = new DictionaryData(curRow7);
                    columnheaderdatalist.addItem(rowData7);
                    topMap.put(COLUMN_HEADER_DATA_KEY, columnheaderdatalist);
                }
            }

                       

            
            // Step 8. Remove header display flags if the list is empty
            if (topList.getMax() == 0)

            {
                topMap.put(SHOW_SECTION_KEY, Boolean.TRUE);
                // always show the table
                topMap.put(SHOW_ALERTS_TABLE_KEY, Boolean.TRUE);
                topMap.put(SHOW_TARGET_COLUMN_KEY, Boolean.FALSE);

                for (int i=0; i<NUM_KEY_SEGMENTS; i++)
                    topMap.put(SHOW_KEY_COLUMN_KEY[i], Boolean.FALSE);
            }
            else
            {

                //--- Numrows > blocksize: set up paging and cache the table data
                if (topList.getMax() > topList.getBlockSize())
                {
                    topMap.put(TABLE_BLOCK_SIZE_KEY, new Integer(topList.getBlockSize()));
                    topMap.put(TABLE_MIN_VALUE_KEY, new Integer(1));
                    topMap.put(TABLE_MAX_VALUE_KEY, new Integer(topList.getMax()));
                    topMap.put(TABLE_VALUE_KEY, new Integer(topList.getStart() + 1));
                    // The cached object is this same topMap. setAlertRenderedFlags later adds the
                    // error flags to it, so the cached copy holds them too.
                    cache_mgr.setCachedObject(session, cacheName, topMap);
                }

            }            

        }
        catch (SQLException th)
        {
            // On a query failure the map is still returned with whatever was set before the
            // failure. The flags from setAlertRenderedFlags are added afterwards regardless.
            s_log.error("ERROR getting alerts for " + name + " " + type + " : ", th);
        }
        finally
        {
            // Closes the statement and result set on every path, including the early cache-hit
            // return, where both are still null.
            JDBCUtil.close(st, rs);
        }

        // Group tables pass addTargetType true, so the error link carries memberStatus=true.
        if (isGroup.equals(SINGLE_TARGET_TYPE))
        {
            setAlertRenderedFlags(pageInfo, topMap,name, type,
                              clctnErrors, warnings, critical,false);
        }
        else
        {
           setAlertRenderedFlags(pageInfo, topMap,name, type,
                              clctnErrors, warnings, critical,true);
        }

        return topMap;
    }

    /**
     * Joins the page path, target name, type and table name with "$name=" markers. Different table
     * names for the same target therefore never share a cache entry.
     */
    public static String getAlertsTableCacheName(String pageName, String name,
                                                 String type,String tableName)
    {
        StringBuffer b = new StringBuffer(pageName);

        b.append("$target=" + name);
        b.append("$type=" + type);
        b.append("$tableName=" + tableName);

        return b.toString();
    }

    /**
     * Builds localized header maps in display order. Composite tables get seven headers, single
     * tables five, and any other isGroup value six: target name but no target type. The order has
     * to match the table layout the page renders. A missing bundle or key throws
     * MissingResourceException.
     */
    private final static List getColumnNames(Locale locale, String isGroup)
    {
        ResourceBundle rb =
            ResourceBundle.getBundle(SDKUIMsg.class.getName(), locale);

        if (isGroup.equals(COMPOSITE_TYPE))
        {
            List  targetColumnNames = new ArrayList();

            Map   t_column = null;
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("22"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("TARGET_NAME"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("TARGET_TYPE"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("SEVERITY"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("24"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("25"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("26"));
            targetColumnNames.add(t_column);
            
            return targetColumnNames;
        }
        else if (isGroup.equals(SINGLE_TARGET_TYPE))
        {
            List  targetColumnNames = new ArrayList();
    
            Map   t_column = null;
    
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("22"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("SEVERITY"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("24"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("25"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("26"));
            targetColumnNames.add(t_column);
                
            return targetColumnNames;
        }
        else 
        {
            List  targetColumnNames = new ArrayList();
    
            Map   t_column = null;
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("22"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("TARGET_NAME"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("SEVERITY"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("24"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("25"));
            targetColumnNames.add(t_column);
            t_column = new TreeMap();
            t_column.put(COLUMN_NAME_KEY, rb.getString("26"));
            targetColumnNames.add(t_column);
                
            return targetColumnNames;
        }
    }

    /*
     * returns the current error count for the target, or -1 on failure
     */
    private static int getErrorCount(OracleConnection conn, String name, String type, String isGroup)
    {
        OraclePreparedStatement st = null;
        ResultSet rs = null;

        // Stays -1 if preparing or running the query throws, so callers can tell a failure from a
        // real zero count.
        int count = -1;

        try
        {
            if (!isGroup.equals(SINGLE_TARGET_TYPE))
            {
                st = (OraclePreparedStatement)conn.prepareStatement(GROUP_ERROR_COUNT_SQL);
            }
            else
            {
                st = (OraclePreparedStatement)conn.prepareStatement(ERROR_COUNT_SQL);
            }

            st.clearParameters();
            st.setString(1, name);
            st.setString(2, type);
            // The group statement repeats name and type in binds 3 and 4 for the UNION branch that
            // adds the composite itself.
            if (!isGroup.equals(SINGLE_TARGET_TYPE))
            {
                st.setString(3, name);
                st.setString(4, type);
            }
            rs = st.executeQuery();
            if (rs.next() == true)
            {
                count = rs.getInt(1);
            }
        }
        catch (SQLException th)
        {
            s_log.error("ERROR getting collection error count for " + name + " " + type + " : ", th);
        }
        finally
        {
            JDBCUtil.close(st, rs);
        }

        return count;
    }

    /**
     * Returns the 0-based position of the sub-tab whose link points at the current page path, or
     * null when there is no match or subTabList is null. Every link is expected to start with the
     * request's context path and servlet path followed by "/".
     */
    public static Integer getPageIndex(PageInfo pageInfo, SubTabs subTabList)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        // trim each link from the sub-tab list and compare it with the path in pageInfo
        if (subTabList != null)
        {
            int   index = 0;
            Iterator itr = subTabList.getSubTabs().iterator();
            while (itr.hasNext())
            {
                Map pt_item = (Map)itr.next();
                String link = (String)pt_item.get("link");
                // The query string is removed first, then anything from "$". A "?" or "$" at
                // position 0 is left in place because the test is greater than zero.
                int    x    = link.indexOf("?");
                // here we strip off the querystring
                if (x > 0)
                {
                    link = link.substring(0, x);
                }
                // Here we get rid of bookmark anchor name
                x    = link.indexOf("$");
                if (x > 0)
                {
                    link = link.substring(0, x);
                }
                // Example: context "/em", servlet "/console", link
                // "/em/console/database/home?x=1". After stripping, the link is
                // "/em/console/database/home". The length of "/em/console/" is 12, leaving
                // "database/home" to compare with pageInfo.getPath().
                int trimLen = (new String(request.getContextPath() + request.getServletPath() + "/")).length();
                link = link.substring(trimLen, link.length());
                if (link.compareTo(pageInfo.getPath()) == 0)
                {
                    return new Integer(index);
                }
                index++;
            }
        }

        return null;
    }

    // Helper routines for home page

    /*
     * returns destination URL <code>String</code> that links into home page of the specified target.
     */
    public static String getHomePageLink(PageInfo pageInfo)
    {
        Map props = pageInfo.getProperties();

        String target_name  = (String)props.get("target");
        String target_type  = (String)props.get("type");

        return getHomePageLink(pageInfo, target_name, target_type);
    }

    public static String getHomePageEm2goLink(PageInfo pageInfo)
    {
        Map props = pageInfo.getProperties();

        String target_name  = (String)props.get("target");
        String target_type  = (String)props.get("type");

        return getHomePageEm2goLink(pageInfo, target_name, target_type);
    }

    /**
     * Delegates to TargetUtil.getTargetDest, passing the current page's properties alongside the
     * chosen target.
     */
    public static String getHomePageLink(PageInfo pageInfo, String target_name,
                                         String target_type)
    {
        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest servletRequest = pageInfo.getServletRequest();

        Map props = pageInfo.getProperties();
        return TargetUtil.getTargetDest(servletContext, servletRequest, null,
                                        target_name, target_type, props, null);


    }

    /**
     * Makes the same TargetUtil.getTargetDest call as getHomePageLink.
     */
    public static String getHomePageEm2goLink(PageInfo pageInfo, String target_name,
                                         String target_type)
    {
        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        
       Map props = pageInfo.getProperties(); 
       String l = TargetUtil.getTargetDest(servletContext, servletRequest, null,
                                        target_name, target_type, props, null);
        return l;
    }

    public static String getDestination(PageInfo pageInfo, String pageName,
                                        Map pageProperties,
                                        Map eventParams)
    {
        return getDestination(pageInfo.getServletRequest(), pageName,
                              pageProperties, eventParams);
     }

    /**
     * Returns null when pageName is null. Otherwise the result is prefixed with the context path.
     * The servlet path plus "/" is added only if pageName does not already start with it. For
     * example, servlet "/console" and page "database/home" give "/console/" followed by PageUtil's
     * destination.
     */
    public static String getDestination(HttpServletRequest request, String pageName,
                                        Map pageProperties, Map eventParams)
    {
        StringBuffer dest = new StringBuffer(100);
        String servletPath = request.getServletPath() + "/";

        if (pageName != null)
        {
            if (!pageName.startsWith(servletPath))
                dest.append(servletPath);
            Hashtable pageProps = getHashtableFromMap(pageProperties);
            Hashtable paramProps = getHashtableFromMap(eventParams);
            dest.append(PageUtil.getDestination(pageName, pageProps, paramProps));
            return request.getContextPath() + dest.toString();
        }
        return null;
    }

    /**
     * Hashtable rejects null keys and values, so entries with either are dropped instead of
     * throwing. A null map yields an empty table.
     */
    private static Hashtable getHashtableFromMap(Map map)
    {
        Hashtable table = new Hashtable();
        if (map == null)
        {
            return table;
        }
        for (Iterator iter = map.keySet().iterator(); iter.hasNext(); )
        {
            Object key = iter.next();
            if (key != null)
            {
                Object value = map.get(key);
                if (value != null)
                {
                    table.put(key, value);
                }
            }
        }
        return table;
    }


    /*
     * returns destination URL <code>String</code> that applies the specified properties into the destination
     * page.
     */
    public static String getURL(PageInfo info, String page, Map properties)
    {
        return getURL(info, page, properties, null);
    }

    /*
     *
     * Returns destination URL <code>String</code> that applies the properties into the destination
     * page which are in the Map <code>properties</code> and event parameters present in the Map
     * <code>parameters</code>.
     */
    public static String getURL(PageInfo info, String pageName,
                                Map properties, Map parameters)
    {
        String path = EMServletUtil.getConsoleServletPath(info.getServletContext()) + "/" + pageName;
        return URLUtil.getURL(path, properties, parameters);
    }

    /**
     * Parameters start from the current navigation context from ContextUtil. Then target and type
     * from the page properties are set, and then addProps entries are applied, overriding any
     * earlier value. Values in addProps must be Strings because of the cast. Null values, such as
     * a missing target, are dropped by getHashtableFromMap.
     */
    public static String getUIXPageLink(String page, PageInfo pageInfo, Map addProps, Map events)
    {
        Map props = pageInfo.getProperties();
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageLink = ServletUtil.getServletContextPath(request, page);

        Map map = ContextUtil.getContext(props);
        HashMap params = new HashMap(map);
        params.put("target", (String)props.get("target"));
        params.put("type", (String)props.get("type"));

        if ((addProps != null) && (!addProps.isEmpty()))
        {
            Iterator iter = addProps.keySet().iterator();
            while (iter.hasNext())
            {
                String key = (String)iter.next();
                params.put(key, (String)addProps.get(key));
            }
        }
        Hashtable paramTable = getHashtableFromMap(params);
        // Event parameters are converted the same way. With no events, PageUtil gets null.
        if (events != null)
        {
            Hashtable eventTable = getHashtableFromMap(events);
            return PageUtil.getDestination(pageLink, paramTable, eventTable);
        }
        else
            return PageUtil.getDestination(pageLink, paramTable, null);
    }

    /*
     * get link for the page with the active context
     */
    public static String getPageLink(String page, PageInfo pageInfo)
    {
        return getPageLink(page, pageInfo, null);
    }

    /**
     * Builds its parameters like getUIXPageLink, but passes the HashMap to URLUtil directly, so
     * null values are not filtered here.
     */
    public static String getPageLink(String page, PageInfo pageInfo, Map addProps)
    {
        Map props = pageInfo.getProperties();
        HttpServletRequest request = pageInfo.getServletRequest();
        String pageLink = ServletUtil.getServletContextPath(request, page);

        Map map = ContextUtil.getContext(props);
        HashMap params = new HashMap(map);
        params.put("target", (String)props.get("target"));
        params.put("type", (String)props.get("type"));

        if ((addProps != null) && (!addProps.isEmpty()))
        {
            Iterator iter = addProps.keySet().iterator();
            while (iter.hasNext())
            {
                String key = (String)iter.next();
                params.put(key, (String)addProps.get(key));
            }
        }
        return URLUtil.getURL(pageLink, params);
    }

    public static String getContextPath(PageInfo pageInfo, String uri)
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        return getContextPath(request, uri);
    }

    /**
     * Always inserts a single "/" between the context path and the uri, so a uri that starts with
     * "/" produces "//".
     */
    public static String getContextPath(HttpServletRequest req, String uri)
    {
        return req.getContextPath() + "/" + uri;
    }

    public static String getAllMetricsLink(PageInfo pageInfo)
    {
        return getPageLink("metrics/allMetrics", pageInfo);
    }

    public static String getAllMetricsEm2goLink(PageInfo pageInfo)
    {
        return getPageLink("metrics/em2go/allMetrics", pageInfo);
    }

    // Gets the details page for alerts, for the pageInfo target itself
    public static String getAlertStatusPageLink(PageInfo pageInfo, boolean addGroup, boolean isWarning)
    {
        Map properties = pageInfo.getProperties();
        String target_name = (String)properties.get("target");
        String target_type = (String)properties.get("type");
        return getAlertStatusPageLink(pageInfo, target_name, target_type, addGroup, isWarning);
    }

    // Gets the details page for alerts, for the pageInfo target itself
    public static String getAlertStatusPageEm2goLink(PageInfo pageInfo, boolean addGroup, boolean isWarning)
    {
        Map properties = pageInfo.getProperties();
        String target_name = (String)properties.get("target");
        String target_type = (String)properties.get("type");
        return getAlertStatusPageEm2goLink(pageInfo, target_name, target_type, addGroup, isWarning);
    }


    /**
     * Builds the ALERT_DETAILS parameters. ctxType is carried over from the current page only when
     * present.
     */
    public static String getAlertStatusPageLink(PageInfo pageInfo, String target_name,
                                                String target_type, 
                                                boolean addGroup, boolean isWarning)
    {
        Map properties = pageInfo.getProperties();
        String context_type = (String) properties.get("ctxType");
                
        Map newProps = new HashMap();
        ServletRequest servletRequest = pageInfo.getServletRequest();
        ServletContext servletContext = pageInfo.getServletContext();
        IntegrationManager.getInstance(servletContext);

        newProps.put("target", target_name);
        newProps.put("type", target_type);
        if ( addGroup == true )
        {
            newProps.put("memberStatus","true");
        }
        if ( isWarning == true )
            newProps.put("alertType","warning");
        else
            newProps.put("alertType","critical");

        if(context_type != null){
          newProps.put("ctxType",context_type);
        }
        return IntegrationManager.getPageURL(servletContext, servletRequest, "ALERT_DETAILS", newProps);
    }

    /**
     * Same parameters as getAlertStatusPageLink, resolved through getPageURLEm2go.
     */
    public static String getAlertStatusPageEm2goLink(PageInfo pageInfo, String target_name,
                                                String target_type, 
                                                boolean addGroup, boolean isWarning)
    {
        Map properties = pageInfo.getProperties();
        String context_type = (String) properties.get("ctxType");
                
        Map newProps = new HashMap();
        ServletRequest servletRequest = pageInfo.getServletRequest();
        ServletContext servletContext = pageInfo.getServletContext();
        IntegrationManager.getInstance(servletContext);

        newProps.put("target", target_name);
        newProps.put("type", target_type);
        if ( addGroup  == true )
        {
            newProps.put("memberStatus","true");
        }
        if ( isWarning == true )
            newProps.put("alertType","warning");
        else
            newProps.put("alertType","critical");

        if(context_type != null){
          newProps.put("ctxType",context_type);
        }
        return IntegrationManager.getPageURLEm2go(servletContext, servletRequest, "ALERT_DETAILS", newProps);
    }


    /**
     * Returns a link to the composite components page only when isGroup is COMPOSITE_TYPE,
     * otherwise null. The type property is always the literal COMPOSITE_TYPE value, not
     * targetType, which is not read.
     */
    protected static String getMemberDetailsLink(PageInfo pageInfo, String targetName,
                                                 String targetType, String isGroup)
    {
        HttpServletRequest request     = pageInfo.getServletRequest();
        HttpServletResponse response   = pageInfo.getServletResponse();
        ServletContext      context = pageInfo.getServletContext();
        String              destPage   = null;
        HashMap             propsMap   = null;
        
        Map properties = pageInfo.getProperties();
        String context_type = (String) properties.get("ctxType");

        if (isGroup.equals(COMPOSITE_TYPE))
        {
            destPage = "target/compTargetComponents";
            propsMap = new HashMap(3);
            propsMap.put("type",   COMPOSITE_TYPE);
            propsMap.put("target", targetName);

            if(context_type != null){
              propsMap.put("ctxType",context_type);
            }
            
            // URLUtil.getUixURL produces a path relative to the servlet. Here it is made absolute
            // with the context path and servlet path.
            return request.getContextPath() + request.getServletPath() + "/" +
                   URLUtil.getUixURL(request, response, context, destPage, propsMap, null);
        }
        else
            return null;
    }

    /**
     * Same as getMemberDetailsLink but targets the em2go variant of the components page.
     */
    public static String getMemberDetailsEm2goLink(PageInfo pageInfo, String targetName,
                                                 String targetType, String isGroup)
    {
        HttpServletRequest request     = pageInfo.getServletRequest();
        HttpServletResponse response   = pageInfo.getServletResponse();
        ServletContext      context = pageInfo.getServletContext();
        String              destPage   = null;
        HashMap             propsMap   = null;
        
        Map properties = pageInfo.getProperties();
        String context_type = (String) properties.get("ctxType");

        if (isGroup.equals(COMPOSITE_TYPE))
        {
            destPage = "target/em2go/compTargetComponents";
            propsMap = new HashMap(3);
            propsMap.put("type",   COMPOSITE_TYPE);
            propsMap.put("target", targetName);

            if(context_type != null){
              propsMap.put("ctxType",context_type);
            }
            
            return request.getContextPath() + request.getServletPath() + "/" +
                   URLUtil.getUixURL(request, response, context, destPage, propsMap, null);
        }
        else
            return null;
    }


    /**
     * Composes a ui destination for a target status page, for the specified target and status
     *
     * @param   pageInfo        <code>PageInfo</code> object
     * @param   name            target name
     * @param   type            target type
     * @param   status          Status key
     *
     * @return  destination for status page of the target and status
     */
    protected final static String getStatusLink(PageInfo pageInfo, String name, String type, int status)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpServletResponse response   = pageInfo.getServletResponse();
        ServletContext      context = pageInfo.getServletContext();
        String              destPage   = null;
        HashMap             propsMap   = null;
        
        Map properties = pageInfo.getProperties();
        String context_type = (String) properties.get("ctxType");

        // status is sent as its decimal text. For example, 1 becomes curStatus "1".
        destPage = "monitoring/availCurrent";
        propsMap = new HashMap(5);
        propsMap.put("curStatus",    status+"");
        propsMap.put("target",  name);
        propsMap.put("type",    type);

        if(context_type != null){
          propsMap.put("ctxType",context_type);
        }
        
        return request.getContextPath() + request.getServletPath() + "/" +
               URLUtil.getUixURL(request, response, context, destPage, propsMap, null);
    }

    public final static String getStatusEm2goLink(PageInfo pageInfo, String name, String type, int status)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpServletResponse response   = pageInfo.getServletResponse();
        ServletContext      context = pageInfo.getServletContext();
        String              destPage   = null;
        HashMap             propsMap   = null;
        
        Map properties = pageInfo.getProperties();
        String context_type = (String) properties.get("ctxType");

        destPage = "monitoring/em2go/availCurrent";
        propsMap = new HashMap(5);
        propsMap.put("curStatus",    status+"");
        propsMap.put("target",  name);
        propsMap.put("type",    type);

        if(context_type != null){
          propsMap.put("ctxType",context_type);
        }
        
        String l = request.getContextPath() + request.getServletPath() + "/" +
               URLUtil.getUixURL(request, response, context, destPage, propsMap, null);
        return l;
    }


    /**
     * Availability page link with a fixed daily time period. ctxType is added only when non-null.
     */
    public static String getAvailabilityLink(PageInfo pageInfo, String target_name,
                                             String target_type,  String context_type)
    {
        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        IntegrationManager.getInstance(servletContext);

        Map properties = new HashMap();
        properties.put("target", target_name);
        properties.put("type", target_type);
        properties.put("timePeriod", "byDay");
        if(context_type != null)
          properties.put("ctxType",context_type);

        return IntegrationManager.getPageURL(servletContext, servletRequest, "AVAILABILITY", properties);
    }
    
    public static String getAvailabilityEm2goLink(PageInfo pageInfo, String target_name,
                                             String target_type,  String context_type)
    {
        ServletContext servletContext = pageInfo.getServletContext();
        HttpServletRequest servletRequest = pageInfo.getServletRequest();
        IntegrationManager.getInstance(servletContext);

        Map properties = new HashMap();
        properties.put("target", target_name);
        properties.put("type", target_type);
        properties.put("timePeriod", "byDay");
        if(context_type != null)
           properties.put("ctxType",context_type);
        
        String l = IntegrationManager.getPageURLEm2go(servletContext, servletRequest, "AVAILABILITY", properties);
        return l;
    }

    
    private final static ConnectionService getConnectionService(ServletContext ctxt)
    {
        return( (ConnectionService)ServiceUtil.getService(ctxt, ConnectionService.class.getName()) );
    }

    /**
     * Returns null when no ConnectionService is registered. Without a request it falls back to the
     * service's private connection. Otherwise it asks for the connection tied to the request.
     */
    public final static OracleConnection getConnection(PageInfo pInfo)
    throws SQLException
    {
        ServletContext ctxt = pInfo.getServletContext();
        HttpServletRequest request = pInfo.getServletRequest();

        ConnectionService connSrvc = getConnectionService(ctxt);

        if (null == connSrvc)
            return null;

        if (request == null)
            return ((OracleConnection)connSrvc.getPrivateConnection());
        else
            return ((OracleConnection)connSrvc.getConnection(request));
    }

    /*
     * returns date format in specific locale format, showing both date and time
     */
    protected static DateFormat getDateFormat(PageInfo pInfo)
    {
        HttpServletRequest request = pInfo.getServletRequest();

        return( getDateFormat(request) );
    }

    protected static DateFormat getDateFormat(HttpServletRequest request)
    {
        return (getDateFormat(request.getLocale()));
    }

    /**
     * Synchronized because it reads and replaces the shared static format and locale together. A
     * clone is returned each time because DateFormat keeps mutable state and is not safe to share
     * between threads. Formats use LONG date and LONG time.
     */
    protected static synchronized DateFormat getDateFormat(Locale locale)
    {
        // create format and save it
        if ((locale == s_lastDateLocale) && (s_dateFormat != null))
            return((DateFormat)s_dateFormat.clone());

        s_lastDateLocale = locale;

        s_dateFormat = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG,
                                                      locale);

        return ((DateFormat)s_dateFormat.clone());

    }

    /**
     * A null date yields the bundle text "UNAVAILABLE" from the request's bundle instead of a
     * formatted value.
     */
    public static String getDateString(HttpServletRequest req, Date date)
    {
        DateFormat formatter = getDateFormat(req);
        String _date;

        if ((date == null) || (formatter == null))
        {
            // return empty entry
            _date = NLSUtil.getBundle(SDKUIMsg.class.getName(), req).getString("UNAVAILABLE");
        }
        else
        {
            _date = formatter.format(date);
        }

        return(_date);
    }

    /*
     * returns alert date format in specific locale format, showing both date and time
     */
    protected static DateFormat getAlertDateFormat(PageInfo pInfo)
    {
        HttpServletRequest request = pInfo.getServletRequest();
        return (getAlertDateFormat(request.getLocale()));
    }

    /**
     * Same caching scheme as getDateFormat(Locale), but with MEDIUM date and time and its own
     * static fields. Alternating between the two kinds does not evict either cache.
     */
    protected static synchronized DateFormat getAlertDateFormat(Locale locale)
    {
        // create format and save it
        if ((locale == s_lastAlertDateLocale) && (s_alertDateFormat != null))
            return((DateFormat)s_alertDateFormat.clone());

        s_lastAlertDateLocale = locale;

        s_alertDateFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, locale);

        return ((DateFormat)s_alertDateFormat.clone());

    }
}
