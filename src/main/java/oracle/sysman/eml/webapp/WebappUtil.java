package oracle.sysman.eml.webapp;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.security.ssl.CryptoUtils;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.webapp.data.WebappGenericComponent;
import oracle.sysman.eml.webapp.data.WebappKeyMetric;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 *  Utility class for Webapp website
 */
public class WebappUtil {

    public static boolean validateProperties(PageInfo pageInfo, String[] properties)
    {
        // A null or empty list of required names always passes and sets no error page.
        if ((properties == null) || (properties.length == 0))
            // No properties needed
            return true;

        Map props = pageInfo.getProperties();
        Map queryParams = pageInfo.getQueryParams();
        String missingProp = null;

        // Check if all the needed properties are in the current
        // property lists
        if ((props != null) || (queryParams != null)) {
            for (int i=0; i<properties.length; i++) {
                // A name counts as missing when neither map holds it; a null map holds no names.
                if (((props == null) || !props.containsKey(properties[i]))
                        && ((queryParams == null) || !queryParams.containsKey(properties[i]))) {
                    missingProp = properties[i];
                    break;
                }
            }
        } else {
            // With both maps null, the first required name is reported as missing.
            missingProp = properties[0];
        }


        if (missingProp != null) {
            setErrorMessage(pageInfo, WebappStr.getMessage(pageInfo,
                "ERR_MISSING_PROP", new String[] {missingProp}));
        }

        // On failure the error page has already been selected through setErrorMessage, so callers
        // need only stop processing.
        return (missingProp == null);
    }


    // Cache for number formatter
    private static NumberFormat formatter = null;
    /**
     * One formatter is shared by all callers; formatNumber serializes access so that calls with
     * different locales or precisions cannot replace it while another call is using it.
     */
    private static Locale formatterLocale = null;

    // Cache for date formatter
    private static DateFormat dateFormatter = null;
    private static Locale dateFormatterLocale = null;

    // Cache for time formatter
    private static DateFormat timeFormatter = null;
    private static Locale timeFormatterLocale = null;

    // Cached precision
    private static int formatterPrecision = -1;

    /**
     * Matches a database target whose ConnectDescriptor property equals the whole connect string
     * after the '@'.
     */
    private static final String GET_DB_BY_CONNECTDESC_SQL =
        "SELECT  t.target_guid, t.target_name " +
        "FROM    mgmt_targets t, mgmt_target_properties p " +
        "WHERE   p.property_name = 'ConnectDescriptor' " +
        "   AND   p.property_value = ? " +
        "  AND   p.target_guid = t.target_guid";

    /**
     * A target must carry all three properties with matching values; only the first returned row
     * is used.
     */
    private static final String GET_DB_BY_HOSTPORTSID_SQL =
        "SELECT t.target_guid, t.target_name " +
        "FROM   mgmt_targets t, " +
        "      (SELECT   target_guid " +
        "       FROM     mgmt_target_properties " +
        "       WHERE    property_name='MachineName' " +
        "         AND    property_value=?) p1, " +
        "      (SELECT   target_guid " +
        "       FROM     mgmt_target_properties " +
        "       WHERE    property_name='Port' " +
        "         AND    property_value=?) p2, " +
        "      (SELECT   target_guid " +
        "       FROM     mgmt_target_properties " +
        "       WHERE    property_name='SID' " +
        "         AND    property_value=?) p3 " +
        "WHERE t.target_guid = p1.target_guid " +
        "  AND p2.target_guid = p1.target_guid " +
        "  AND p3.target_guid = p2.target_guid";

    /**
     * Format a double value as string
     *
     * @param pageInfo PageInfo for data collection
     * @param d The double value to be format
     * @return Format value as string
     */
    public static String formatNumber(PageInfo pageInfo, double d)
    {
        return formatNumber(pageInfo.getServletRequest().getLocale(),
            d, FormattedNumber.DEFAULT_PRECISION);
    }

    /**
     * Format a double value as string using specified locale
     *
     * @param loc   locale to use
     * @param d The double value to be format
     * @return Format value as string
     */
    public static String formatNumber(Locale loc, double d)
    {
        return formatNumber(loc, d, FormattedNumber.DEFAULT_PRECISION);
    }

    /**
     * Format a double value as string using a specified numerical precision
     *
     * @param pageInfo PageInfo for data collection
     * @param d The double value to be format
     * @return Format value as string
     */
    public static String formatNumber(PageInfo pageInfo, double d, int prec)
    {
        return formatNumber(pageInfo.getServletRequest().getLocale(),
            d, prec);
    }

    /**
     * Format a double with a given locale and precision
     *
     * @param loc   locale to use
     * @param d The double value to be format
     * @param prec Precision
     * @return Format value as string
     */
    public static synchronized String formatNumber(Locale loc, double d, int prec)
    {
        // cache formatter. check if anything has changed
        if ((formatterLocale == null) || (loc != formatterLocale)
                || (prec != formatterPrecision))
        {
            formatterLocale = loc;
            formatterPrecision = prec;

            formatter = NumberFormat.getInstance(formatterLocale);
            // Setting both minimum and maximum pads and rounds to exactly prec digits; for
            // example, 2.5 with prec 2 gives "2.50" in an English locale.
            formatter.setMaximumFractionDigits(prec);
            formatter.setMinimumFractionDigits(prec);
        }

        return formatter.format(d);
    }


    public static String getMetricDetail(PageInfo pageInfo, WebappGenericComponent target,
            WebappKeyMetric metric)
        throws ServletException
    {
        HashMap eventMap = new HashMap();
        eventMap.put("target", target.getName());
        eventMap.put("type", target.getType());
        eventMap.put("metric", metric.getMetricName());
        eventMap.put("metricColumn", metric.getColumnName());
        eventMap.put("timePeriod", "byDay");

        // The returned instance is discarded; getPageURL below is static.
        IntegrationManager.getInstance(pageInfo.getServletContext());

        return IntegrationManager.getPageURL(pageInfo.getServletContext(),
            pageInfo.getServletRequest(), "METRIC_DETAILS", eventMap);
    }


    public static void setErrorMessage(PageInfo pageInfo, String msg)
    {
        // Format a error page for this error
        Hashtable errorTable = new Hashtable();
        errorTable.put("titleText", WebappStr.getMessage(pageInfo, "ERROR"));
        errorTable.put("mainText", msg);

        // Switches the page to render the error template, which reads the "errorTable" request
        // attribute.
        pageInfo.setFileName("error");
        pageInfo.getServletRequest().setAttribute("errorTable", errorTable);
    }


    public static Comparator getComparator (String key, boolean isString) {
        return new WebappComparator(key, isString);
    }

    public static Comparator getComparator(String key, int type) {
        return new WebappComparator(key, type);
    }


    public static void setCurrentUrlAttribute(PageInfo pageInfo)
    {
        pageInfo.getServletRequest().setAttribute("currentUrl",
            HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo,
            filterQueryParams(pageInfo.getQueryParams()))
        );
    }

    public static void setCurrentUrlAttribute(PageInfo pageInfo, String[] parameters)
    {
        pageInfo.getServletRequest().setAttribute("currentUrl",
            HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo,
            filterQueryParams(pageInfo.getQueryParams(), parameters))
        );
    }

    /**
     * Copies the parameters specified in the parameters array from the queryParams
     * map to the returned new map.
     *
     * @param queryParams The old parameter map.
     * @param parameters  The parameter keys.
     * @return A new map containing the copied parameters.
     */
    public static Map filterQueryParams(Map queryParams, String[] parameters)
    {
        // A null list returns the caller's own map rather than a copy, so changes to the result
        // affect the query parameters.
        if (parameters == null) {
            /* no filtering is required; return the original map */
            return queryParams;
        }

        // Keys with no value, or with a value that is not a String, are left out; a String[] value
        // fails the cast.
        HashMap newProps = new HashMap(23);

        for (int i=0; i < parameters.length; i++) {
            String key = parameters[i];
            String value = (String) queryParams.get(key);
            if (value != null) {
                newProps.put(key, value);
            }
        }

        return newProps;
    }

    private static Map filterQueryParams(Map properties)
    {
        // Loop through all existing parameters and create a new list
        // This doesn't handle multi-valued parameters
        HashMap newProps = new HashMap(23);
        Iterator iter = properties.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            String key  = (String) entry.getKey();
            String newValue = null;
            Object propValue = entry.getValue();
            // Keeps only the first value of a multi-valued parameter.
            if (propValue instanceof String[]) {
                newValue = ((String[])propValue)[0];
            } else {
                newValue = (String) propValue;
            }
            newProps.put(key, newValue);
        }

        return newProps;
    }


    /**
     * Generates a string digest.
     * @param text the text to digest
     * @return the String digest for the text
     */
    public static String getDigest(String text)
    {
        byte[] byteArray;
        // The default platform charset is used to turn the text into bytes, so the same text can
        // digest differently on systems with different defaults.
        byteArray = CryptoUtils.getMessageDigest(text.getBytes());

        StringBuffer sb = new StringBuffer(byteArray.length * 2);
        for (int i = 0; i < byteArray.length; ++i) {
            // Each byte becomes two lowercase hex digits, high nibble first; for example, byte
            // 0x3A becomes "3a".
            sb.append(Character.forDigit((byteArray[i] >>> 4) & 0x0F, 16));
            sb.append(Character.forDigit(byteArray[i] & 0x0F, 16));
        }

        return sb.toString();
    }



    public static String getQueryParam(PageInfo pageInfo, String id)
    {
        if (pageInfo == null)
            return null;

        Object param = pageInfo.getQueryParams().get(id);
        if (param != null) {
            if (param instanceof String)
                return (String) param;
            else if (param instanceof String[])
                return ((String[])param)[0];
        }
        return null;
    }



    public static Object getCachedObject(PageInfo pageInfo, String cacheKey)
        throws ServletException
    {
        return getCachedObject(pageInfo, cacheKey, false, null);
    }

    /**
     * Get an object by key from the cache. If not found, an object of specified
     * class type is created and saved in the cache under the given key
     *
     * @param pageInfo PageInfo for data collection
     * @param cacheKey cache Key
     * @param create Indicate if we should create the object if not in cache
     * @param objType  The object's class type to be created
     *
     * @return The object if found or newly created.
     */
    public static Object getCachedObject(PageInfo pageInfo, String cacheKey,
            boolean create, Class objType)
        throws ServletException
    {
        // If the arguments are invalid, the method returns a two-element array instead of null, so
        // callers that cast the result must be ready for an Object[].
        if ((pageInfo != null) && (cacheKey != null)
                && (!create || (objType != null)))
        {
            HttpSession httpSess =
                pageInfo.getServletRequest().getSession(false);
            ServletContext context = pageInfo.getServletContext();
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
                context, "oracle.sysman.emSDK.svc.cache.CacheManager");

            Object cachedObject = cacheMgr.getCachedObject(httpSess, cacheKey);
            if ((cachedObject == null) && create) {
                try {
                    // objType must have an accessible no-argument constructor; any failure is
                    // rethrown with the class and key but without the cause.
                    cachedObject = objType.newInstance();
                    cacheMgr.setCachedObject(httpSess, cacheKey, cachedObject,
                        300000L);
                } catch (Exception ex) {
                    throw new ServletException("Unable to create a new instance of :"
                        + objType + " for caching by key: " + cacheKey);
                }
            }

            return cachedObject;
        } else
            return new Object[] { Boolean.FALSE, null };
    }


    /**
     * Remove an object from the cache
     *
     * @param pageInfo PageInfo for data collection
     * @param cacheKey cache Key
     *
     */
    public static void removeCachedObject(PageInfo pageInfo, String cacheKey)
    {
        if ((pageInfo != null) && (cacheKey != null)) {
            HttpSession httpSess =
                pageInfo.getServletRequest().getSession(false);
            ServletContext context = pageInfo.getServletContext();
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
                context, "oracle.sysman.emSDK.svc.cache.CacheManager");

            cacheMgr.removeCachedObject(httpSess, cacheKey);
        }
    }


    /**
     * Save an object by key in the cache
     *
     * @param pageInfo PageInfo for data collection
     * @param cacheKey cache Key
     *
     */
    public static void setCachedObject(PageInfo pageInfo, String cacheKey,
            Object cachedObject)
    {
        if ((pageInfo != null) && (cacheKey != null) && (cachedObject != null)) {
            HttpSession httpSess =
                pageInfo.getServletRequest().getSession(false);
            ServletContext context = pageInfo.getServletContext();
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(
                context, "oracle.sysman.emSDK.svc.cache.CacheManager");

            cacheMgr.setCachedObject(httpSess, cacheKey, cachedObject,
                300000L);
        }
    }


    /**
     * Add a item to a choice
     *
     * @param choice list object
     * @param text   Text of the new item
     * @param itemId ID for the new item
     */
    public static void addChoiceItem(ListDataObjectList choice,  String text,
            String itemId)
    {
        if ((choice == null) || (text == null) || (itemId == null))
            return;

        DictionaryData item = new DictionaryData();
        item.put("textKey", text);
        item.put("valueKey", itemId);

        choice.addItem(item);
    }


    public static Object[] getDatabaseByConnectString(PageInfo pageInfo,
            String fullConnectString)
        throws ServletException
    {
        if (fullConnectString == null)
            return null;

        String connectString = null;

        String host = null;
        String port = null;
        String sid = null;
        String dbName = null;
        String dbGuid = null;
        Boolean managedDatabase = Boolean.FALSE;
        // Results are kept per exact full string for the life of the class and never evicted,
        // including unmanaged lookups.
        Object[] connectInfo = (Object[])dbConnectStringTable.get(fullConnectString);
        if (connectInfo != null)
            return connectInfo;

        // Open a connection to the Grid Control Repository to execute the query
        OracleConnection conn = null;
        OraclePreparedStatement stmt = null;
        ResultSet cursor = null;

        // Extract host, port and SID
        int x = fullConnectString.indexOf("@");
        // Drops any user/password prefix ending in '@', for example "scott/x@h:1521:orcl" gives
        // "h:1521:orcl"; an '@' at position 0 is not stripped.
        if (x > 0)
            connectString = fullConnectString.substring(x+1, fullConnectString.length());
        else
            connectString = fullConnectString;

        // Colon form is host:port:sid; fewer tokens leave the rest null, so the descriptor query
        // is used instead.
        if (connectString.indexOf(":") > 0) {
            StringTokenizer hps = new StringTokenizer(connectString, ":");
            if (hps.hasMoreTokens())
                host = hps.nextToken();
            if (hps.hasMoreTokens())
                port = hps.nextToken();
            if (hps.hasMoreTokens())
                sid = hps.nextToken();
        } else {
            host = locateParameter("HOST", connectString);
            port = locateParameter("PORT", connectString);
            sid = locateParameter("SID", connectString);
        }

        Exception ex = null;
        try {
            conn = HomeUtil.getConnection(pageInfo);

            if ((host != null) && (port != null) && (sid != null)) {
                stmt = (OraclePreparedStatement)conn.prepareStatement(
                    GET_DB_BY_HOSTPORTSID_SQL);
                stmt.setString(1, host);
                stmt.setString(2, port);
                stmt.setString(3, sid);
            } else {
                stmt = (OraclePreparedStatement)conn.prepareStatement(
                    GET_DB_BY_CONNECTDESC_SQL);
                stmt.setString(1, connectString);
            }

            // Use connect string by default if the database is not managed
            // by lookup. Then try to replace it by the database target name.
            dbName = connectString;

            // Execute
            cursor = stmt.executeQuery();
            if (cursor.next()) {
                dbGuid = cursor.getString(1);
                dbName = cursor.getString(2);
                managedDatabase = Boolean.TRUE;
            }
        } catch (SQLException e) {
            ex = e;
        } finally {
            JDBCUtil.close(conn, stmt, cursor);
        }

        // The SQL error is rethrown only after the finally block has closed the resources; its
        // stack trace is lost, and nothing is cached for this string.
        if (ex != null)
            throw new ServletException(ex.toString());

        // Only the name and managed flag are returned; the GUID read from the row is not kept.
        connectInfo = new Object[] { dbName, managedDatabase };
        dbConnectStringTable.put(fullConnectString, connectInfo);

        return connectInfo;
    }


    private static Hashtable dbConnectStringTable = new Hashtable();

    /**
     * Search and return the value of a specified connect string
     * parameter. Return null if the parameter is not found.
     *
     * @param parameter The parameter to be found in the string
     * @param target Target string to search
     *
     * @return The value of the parameter or null
     */
    private static String locateParameter(String parameter, String target)
    {
        String upper = target.toUpperCase();
        String paramString = "(" + parameter.toUpperCase() + "=";
        String result = null;

        int x = upper.indexOf(paramString);
        // A match at position 0 is ignored, so the key must be preceded by something, as in
        // "(ADDRESS=(HOST=...".
        if (x > 0) {
            result = target.substring(x + paramString.length(), target.length());
            // The value runs up to the first ')' after the key; if there is none, indexOf returns
            // -1 and substring throws.
            result = result.substring(0, result.indexOf(")"));
        }

        return result;
    }

}
