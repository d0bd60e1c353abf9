/*
 * Supplies the data objects for a filer target's overview pages in a servlet UI framework. doLoad
 * checks that the target and type page parameters are present and sends the request to an error
 * page when they are not. getFilerInfo calls one stored procedure for the filer's status, version,
 * vendor, capacity, cluster and IP data, turns each value into display text or a not-available
 * label, and builds links to metric, alert, agent and partner pages. On success it also stores
 * filerHostName, checkCIFSEnabled and filerShowCapacity as page properties, which getFoldersInfo
 * and getFilerRelateInfo read, so those two see these values only after getFilerInfo has run on
 * the same page.
 */
package oracle.sysman.eml.target.filer;

import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.DATE;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class FilerOverviewDataObject implements FilerConstants, Constants
{
    /**
     * Logger for every method here; debug output is guarded by isDebugEnabled so the strings are
     * not built when debug logging is off.
     */
    private static final Category m_log = Category.getInstance(_loadClass(("oracle.sysman.eml.target.filer.FilerOverviewDataObject")));

    /**
     * Sentinel for a value the repository could not supply; the int and double fields are compared
     * against it. JDBC getInt and getDouble return 0 for SQL NULL, so only an explicit -1 from the
     * procedure matches it.
     */
    private static final int NUM_UNAVAILABLE = -1;

    /**
     * Vendor codes returned in output parameter 9 that have their own display labels.
     */
    private static final int NETWORK_APPLIANCE_VENDOR = 1;

    private static final int DELL_VENDOR = 2;

    /**
     * Filer type codes from output parameter 11; each is matched by exact string equality to
     * choose a product label.
     */
    private static final String TYPE_FILER = ".1.3.6.1.4.1.789.2.1";
    private static final String TYPE_NETCACHE = ".1.3.6.1.4.1.789.2.2";
    private static final String TYPE_CLUSTERED = ".1.3.6.1.4.1.789.2.3";

    private static String target_host_name = null;

    /**
     * Not-available label, loaded once when the class initializes. ResourceBundle.getBundle
     * without a locale uses the JVM default locale, unlike the per-request bundles that NLSUtil
     * loads.
     */
    private static final String STRING_UNAVAILABLE = ResourceBundle.getBundle(_loadClass("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle").getName())
                                                                                      .getString("NOT_AVAILABLE");

    /**
     * Load handler: when PageUtil.checkParams reports that target or type is missing, it answers
     * with the "error" page and the collected messages as its data provider; otherwise it
     * re-renders the requested page unchanged.
     */
    public static EventResult doLoad(BajaContext context, Page page, PageEvent event)
    {
        if (m_log.isDebugEnabled())m_log.debug("FilerOverviewDataObject.doLoad: IN");
        EventResult result = null;

        String[] params = {"target", "type"};

        MessageData msgData = new MessageData();
        boolean error = PageUtil.checkParams(page, params, msgData);
        if (error) {
            Page errorPage = new Page("error");
            UIEventResult errResult = new UIEventResult(errorPage);
            errResult.setDataProvider(msgData.toDataProvider());
            result = errResult;
        } else {
            result = new EventResult(page);
        }

        if (m_log.isDebugEnabled())m_log.debug("FilerOverviewDataObject.doLoad: OUT");
        return result;
    }

    /**
     * Builds the filer overview data. On a repository failure it returns early with node
     * "errNode", errMsg and showNormal "false", and sets none of the later page properties. On
     * success node is "okNode" and every display field holds either a value or a fallback label.
     */
    public static DataObject getFilerInfo(RenderingContext context, String namespaceURI, String name)
    {
        if (m_log.isDebugEnabled())m_log.debug("FilerOverviewDataObject.getFilerInfo: IN");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext)bajaContext.getService(_loadClass("javax.servlet.ServletContext"), null);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        Map map = ContextUtil.getContext(page);
        Dictionary properties = page.getProperties();
        DictionaryData data = new DictionaryData();

        String filerTargetName;
        String typeName;
        String showLast;
        String pageType;

        filerTargetName = page.getProperty("target");
        typeName = page.getProperty("type");
        showLast = page.getProperty("showLast");
        pageType = page.getProperty("pageType");
        page.setProperty("pageType", pageType);

        if (m_log.isDebugEnabled()) {
            m_log.debug("target name: " + filerTargetName);
            m_log.debug("target type: " + typeName);
        }

        ResourceBundle sdkBundle = NLSUtil.getBundle(_loadClass("oracle.sysman.emSDK.eml.SDKUIMsg").getName(), request);
        ResourceBundle filerBundle = NLSUtil.getBundle(_loadClass("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle").getName(), request);

        HashMap filerMap = new HashMap(map);
        // Sized for the three keys added below plus the copied context entries; later code adds
        // more keys and overwrites existing ones.
        ArrayMap filerPropMap = new ArrayMap(3 + map.size());
        ArrayMap eventParams = new ArrayMap();
        eventParams.put("event", "doLoad");

        ContextUtil.setContext(filerPropMap, map);
        filerPropMap.put("type", typeName);
        filerPropMap.put("target", filerTargetName);
        filerMap.put("target", filerTargetName);
        filerMap.put("type", typeName);

        String pageName;
        pageName = "target/filer/filerOverview";

        // Refresh link for this same overview page, with the refresh icon resolved under the web
        // application's context path.
        data.put("refreshUrl", FilerUtil.getDestination(request, page, pageName));
        data.put("refreshIcon", request.getContextPath() + "/" + "images/refresh.gif");

        // add alert history link
        filerPropMap.put("pageType", "byDay");
        // pageType "byDay" stays in filerPropMap afterwards, so every metric link built from this
        // map below carries it as well.
        data.put("alertHistoryDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "monitoring/severityChart"), filerPropMap, eventParams));

        // local variables
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, _loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService").getName());

        // Defaults for when the call fails part way; the catch returns early, so of these only the
        // IP string is ever touched after a failure.
        int currentStatus = NUM_UNAVAILABLE;
        String statusStr = "";
        DATE upSinceDATE = null;
        // Starts with room for ten addresses; the loop below grows it as rows arrive.
        String ipAddress[] = new String[10];
        String ipAddressValues = "";
        String version = null;
        int vendor = 0;
        String vendorEnumerate = "";
        String model = "";
        String clusterPartnerName = "";
        int clusterPartnerFlag = 0;
        int cifsStatus = NUM_UNAVAILABLE;
        int qtreesStatus = NUM_UNAVAILABLE;
        double availPct = NUM_UNAVAILABLE;
        String systemID = "";
        String agentName = "";
        String filerTypeDisplayName = "";
        String filerHostName = "";
        String filerType = "";
        int capacityEnabled = NUM_UNAVAILABLE;
        double volumeCapacityTotal = 0;
        double volumeCapacityUsed = 0;
        double qtreeCapacityLimit = 0;
        double qtreeCapacityUsed = 0;
        ResultSet ipValuesResult = null;
        Exception ex = null;
        String errMsg = "";

        long startT = 0, endT = 0;

        int loopValue = 0;

        try {
            String query = "";

            conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

            // query statistics
            startT = System.currentTimeMillis();

            // Positions 1 and 2 are the inputs (target name and type) and 3 to 22 are outputs.
            // Each registered type and position must match the procedure's signature, and the
            // reads below rely on those same positions.
            query = "begin emd_mntr_filer.getFilerSitemapInfo(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
            stmt = (OracleCallableStatement)conn.prepareCall(query);
            if (m_log.isDebugEnabled()) m_log.debug("Query: " + query);
            stmt.clearParameters();
            stmt.setString(1, filerTargetName);
            stmt.setString(2, typeName);
            stmt.registerOutParameter(3, OracleTypes.VARCHAR);
            stmt.registerOutParameter(4, OracleTypes.NUMBER);
            stmt.registerOutParameter(5, OracleTypes.NUMBER);
            stmt.registerOutParameter(6, OracleTypes.DATE);
            stmt.registerOutParameter(7, OracleTypes.CURSOR);
            stmt.registerOutParameter(8, OracleTypes.VARCHAR);
            stmt.registerOutParameter(9, OracleTypes.NUMBER);
            stmt.registerOutParameter(10, OracleTypes.VARCHAR);
            stmt.registerOutParameter(11, OracleTypes.VARCHAR);
            stmt.registerOutParameter(12, OracleTypes.VARCHAR);
            stmt.registerOutParameter(13, OracleTypes.NUMBER);
            stmt.registerOutParameter(14, OracleTypes.NUMBER);
            stmt.registerOutParameter(15, OracleTypes.NUMBER);
            stmt.registerOutParameter(16, OracleTypes.NUMBER);
            stmt.registerOutParameter(17, OracleTypes.NUMBER);
            stmt.registerOutParameter(18, OracleTypes.NUMBER);
            stmt.registerOutParameter(19, OracleTypes.VARCHAR);
            stmt.registerOutParameter(20, OracleTypes.NUMBER);
            stmt.registerOutParameter(21, OracleTypes.VARCHAR);
            stmt.registerOutParameter(22, OracleTypes.VARCHAR);
            // The boolean only tells whether the first result is a result set; all data comes back
            // through the output parameters, so it is just logged.
            boolean ignore = stmt.execute();
            if (m_log.isDebugEnabled()) m_log.debug("ignore: " + ignore);

            // Read the output values
            filerTypeDisplayName = stmt.getString(3);
            currentStatus = stmt.getInt(4);
            availPct = stmt.getDouble(5);
            upSinceDATE = stmt.getDATE(6);

            // Process version string
            String versionTmp = stmt.getString(8);
            // The version is the text from index 14 up to the first colon, trimmed; for example a
            // colon at index 20 keeps characters 14 to 19. Without a colon, or with a shorter
            // string, substring throws and the method takes the error path.
            if (versionTmp != null) {
                versionTmp.length();
                version = versionTmp.substring(14, versionTmp.indexOf(":")).trim();
            }

            vendor = stmt.getInt(9);
            model = stmt.getString(10);
            filerType = stmt.getString(11);
            systemID = stmt.getString(12);
            cifsStatus = stmt.getInt(13);
            volumeCapacityUsed = stmt.getDouble(14);
            volumeCapacityTotal = stmt.getDouble(15);
            qtreeCapacityUsed = stmt.getDouble(16);
            qtreeCapacityLimit = stmt.getDouble(17);
            capacityEnabled = stmt.getInt(18);
            clusterPartnerName = stmt.getString(19);
            clusterPartnerFlag = stmt.getInt(20);
            agentName = stmt.getString(21);
            filerHostName = stmt.getString(22);
            // The cursor holds one IP address per row in column 1; it is read after all scalar
            // outputs and closed in the finally block.
            ipValuesResult = stmt.getCursor(7);

            boolean firstTime = true;
            while (ipValuesResult != null && ipValuesResult.next()) {
                // A ", " separator goes before every row except the first, so rows X and Y give
                // "X, Y".
                if (!firstTime && ipValuesResult != null) {
                    ipAddressValues = ipAddressValues.concat(", ");
                }
                // The array starts with ten entries and doubles when a further row arrives.
                if (loopValue == ipAddress.length) {
                    String[] grown = new String[loopValue * 2];
                    System.arraycopy(ipAddress, 0, grown, 0, loopValue);
                    ipAddress = grown;
                }
                ipAddress[loopValue] = ipValuesResult.getString(1);
                ipAddressValues = ipAddressValues.concat(ipAddress[loopValue]);
                firstTime = false;
                loopValue++;
            }
        } catch (Exception e) {
            ex = e;
            ResourceBundle rb = NLSUtil.getBundle(_loadClass("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle").getName(), request);
            int sqlCode;

            if (e instanceof SQLException) {
                // get the SQL error code
                sqlCode = ((SQLException)e).getErrorCode();
                m_log.error("SQL Error Code: " + sqlCode);

                // Error code 20206 is reported as a target that does not exist and is logged only
                // by code; every other failure logs the full exception and puts its text in the
                // repository-error message.
                if (sqlCode == 20206) {
                    errMsg = MessageFormat.format(rb.getString("ERR_TARGET_DOES_NOT_EXIST"), filerTargetName);
                } else {
                    m_log.error(e.getMessage(), e);
                    errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"), filerTargetName, e.toString());
                }
            } else {
                m_log.error(e.getMessage(), e);
                errMsg = MessageFormat.format(rb.getString("ERR_GET_DATA_FROM_REPOS"), filerTargetName, e.toString());
            }
            data.put("node", "errNode");
            data.put("errMsg", errMsg);
            data.put("showNormal", "false");
        } finally {
            // Runs on success and on failure: with no cursor rows, or an exception before any row,
            // the IP text becomes the not-available label.
            if (loopValue == 0) {
                ipAddressValues = STRING_UNAVAILABLE;
            }
            // Releases the connection, statement and cursor together whether or not the call
            // succeeded.
            JDBCUtil.close(conn, stmt, ipValuesResult);
        }
        // Stops here on failure so the error data is not overwritten by the display logic below.
        if (ex != null) return data;
        if (m_log.isDebugEnabled()) {
            m_log.debug("End database access ...");
            m_log.debug("Current Status: " + currentStatus);
            m_log.debug("Up Time Timestamp: " + (upSinceDATE == null ? null : upSinceDATE.timestampValue()));
            m_log.debug("Ip Address: " + ipAddressValues);
            m_log.debug("Version: " + version);
            m_log.debug("Model: " + model);
            m_log.debug("Type: " + filerType);
            m_log.debug("Cluster Partner: " + clusterPartnerName);
            m_log.debug("System ID: " + systemID);
            m_log.debug("Volume Capacity Total: " + volumeCapacityTotal);
            m_log.debug("Volume Capacity Used: " + volumeCapacityUsed);
            m_log.debug("Qtree Capacity Limit: " + qtreeCapacityLimit);
            m_log.debug("Qtree Capacity Used: " + qtreeCapacityUsed);
            m_log.debug("Monitored Agent: " + agentName);
        }

        // The host name is kept on this request's page for the related-links data.
        page.setProperty("filerHostName", filerHostName);

        // Add Monitored Agent Link if exists
        ArrayMap agentPageParams = new ArrayMap(1);
        // The agent link always targets type oracle_emd; it is added only when the procedure
        // returned a non-blank agent name.
        agentPageParams.put("target", agentName);
        agentPageParams.put("type", "oracle_emd");
        if (agentName != null && !agentName.trim().equals("")) {
            String agentPageName = BajaUtil.getServletContextPath(bajaContext, "admin/rep/emdConfig/emdTargetsMain");
            data.put("filerAgentName", agentName);
            data.put("filerAgentDest", PageUtil.getDestination(agentPageName, agentPageParams, null));
        } else {
            data.put("filerAgentName", STRING_UNAVAILABLE);
        }

        // Add Current Status
        data.put("showNormal", "true");

        // Version
        if (version != null && !version.trim().equals("")) {
            data.put("filerVersion", version);
        } else {
            data.put("filerVersion", STRING_UNAVAILABLE);
        }

        //system id
        if (systemID != null && !systemID.trim().equals("")) {
            data.put("filerSystemID", systemID);
        } else {
            data.put("filerSystemID", STRING_UNAVAILABLE);
        }

        // Vendor
        if (vendor == NUM_UNAVAILABLE) {
            data.put("filerVendor", STRING_UNAVAILABLE);
        } else {
            // Codes 1 and 2 map to bundle labels; any other code, including the 0 that getInt
            // returns for SQL NULL, leaves the vendor as an empty string.
            if (vendor == NETWORK_APPLIANCE_VENDOR) {
                vendorEnumerate = filerBundle.getString("FILER_VENDOR_NETWORK_APPLIANCE");
            } else if (vendor == DELL_VENDOR) {
                vendorEnumerate = filerBundle.getString("FILER_VENDOR_DELL");
            }
            data.put("filerVendor", vendorEnumerate);
        }

        // Add Model
        if (model != null && !model.trim().equals("")) {
            data.put("filerModel", model);
        } else {
            data.put("filerModel", STRING_UNAVAILABLE);
        }

        // Process the filer type from filer sitemap
        String typeEnumerated = "";
        // typeEnumerated drives the cluster section further down. A non-blank type matching none
        // of the three codes leaves both strings empty, so the cluster partner later shows "not
        // applicable"; a blank type marks everything not available.
        String productType = "";
        if (filerType != null && !filerType.trim().equals("")) {
            if (filerType.equals(TYPE_FILER)) {
                typeEnumerated = "Filer";
                productType = filerBundle.getString("FILER_FILER");
            } else if (filerType.equals(TYPE_NETCACHE)) {
                typeEnumerated = "NetCache";
                productType = filerBundle.getString("FILER_NETCACHE");
            } else if (filerType.equals(TYPE_CLUSTERED)) {
                typeEnumerated = "Clustered Filer";
                productType = filerBundle.getString("FILER_CLUSTERED_FILER");
            }
        } else {
            typeEnumerated = STRING_UNAVAILABLE;
            productType = STRING_UNAVAILABLE;
            data.put("filerClusterPartner", STRING_UNAVAILABLE);
        }

        // pass the product type on to FilerUtil
        FilerUtil.setNetAppProductType(productType);

        // Add Ip Address
        data.put("ipAddress", ipAddressValues);

        // Add Product Type
        data.put("filerType", productType);

        // See if CIFS is enabled
        if (cifsStatus == 2) {
            // Only status code 2 enables CIFS. The flag is also kept as a page property because
            // getFoldersInfo copies it into the tab links.
            filerMap.put("checkCIFSEnabled", "true");
            page.setProperty("checkCIFSEnabled", "true");
        } else {
            filerMap.put("checkCIFSEnabled", "false");
            page.setProperty("checkCIFSEnabled", "false");
        }

        // Unit suffix, reset to " GB" before each capacity block because each block switches it to
        // " TB" on its own.
        String typeText = " GB";
        String metricName = "FilerCapacity";
        filerPropMap.put("metric", metricName);
        // The metric-detail links are built from filerPropMap with a null keyValue; each block
        // sets metricColumn just before building its link, so the order of put and getDestination
        // matters.
        filerPropMap.put("keyValue", null);
        String destPage = ServletUtil.getServletContextPath(request, "monitoring/metricDetail");

        // Add Volume Capacity Total
        if (volumeCapacityTotal == NUM_UNAVAILABLE) {
            data.put("filerVolumeCapacityTotal", STRING_UNAVAILABLE);
        } else {
            BigDecimal volCapacityTotal;

            // if capacity is higher than 1024gb..will show as TB instead of GB
            if (volumeCapacityTotal > 1024) {
                // Values above 1024 GB are shown in TB, rounded up to two decimals: 2048.5 becomes
                // 2.00048828125 and then "2.01 TB", while 512.301 stays in GB as "512.31 GB".
                volCapacityTotal = new BigDecimal(volumeCapacityTotal / 1024).setScale(2, BigDecimal.ROUND_CEILING);
                typeText = " TB";
            } else {
                volCapacityTotal = new BigDecimal(volumeCapacityTotal).setScale(2, BigDecimal.ROUND_CEILING);
            }

            data.put("filerVolumeCapacityTotal", volCapacityTotal + typeText);

            filerPropMap.put("metricColumn", "VolumeCapacityTotalGb");
            data.put("capacityTDest", PageUtil.getDestination(destPage, filerPropMap, null));
        }

        // Add Volume Capacity Used
        typeText = " GB";
        if (volumeCapacityUsed == NUM_UNAVAILABLE) {
            data.put("filerVolumeCapacityUsed", STRING_UNAVAILABLE);
        } else {
            BigDecimal volCapacityUsed;

            // if capacity is higher than 1024gb..will show as TB instead of GB
            if (volumeCapacityUsed > 1024) {
                volCapacityUsed = new BigDecimal(volumeCapacityUsed / 1024).setScale(2, BigDecimal.ROUND_CEILING);
                typeText = " TB";
            } else {
                volCapacityUsed = new BigDecimal(volumeCapacityUsed).setScale(2, BigDecimal.ROUND_CEILING);
            }

            // Each capacity block chooses its unit on its own, so total and used can show
            // different units, such as a 2.01 TB total with 900.00 GB used.
            data.put("filerVolumeCapacityUsed", volCapacityUsed + typeText);

            // Percent used is rounded to the nearest whole number but stays a double: 50 used of
            // 200 total gives " (25.0%)".
            data.put("capacityPercent", " (" + Math.rint(100 / volumeCapacityTotal * volumeCapacityUsed) + "%)");

            filerPropMap.put("metricColumn", "VolumeCapacityUsedGb");
            data.put("capacityUDest", PageUtil.getDestination(destPage, filerPropMap, eventParams));

            filerPropMap.put("metricColumn", "VolumeCapacityPercentUsed");
            data.put("capacityPercentDest", PageUtil.getDestination(destPage, filerPropMap, eventParams));
        }

        // Add Qtree Capacity Limit and used
        // note: qtree capacity is shown only if it is enabled
        if (capacityEnabled == 1) {
            // Qtree capacity is shown only when the procedure reports capacityEnabled as 1; the
            // page property lets getFoldersInfo pass the flag on to the tab links.
            typeText = " GB";
            page.setProperty("filerShowCapacity", "true");
            data.put("filerShowCapacity", "true");

            // Add Qtree Capacity Limit
            if (qtreeCapacityLimit == NUM_UNAVAILABLE) {
                data.put("filerQtreeCapacityLimit", STRING_UNAVAILABLE);
            } else {
                BigDecimal qtreCapacityLimit;
                if (qtreeCapacityLimit > 1024) {
                    qtreCapacityLimit = new BigDecimal(qtreeCapacityLimit / 1024).setScale(2, BigDecimal.ROUND_CEILING);
                    typeText = " TB";
                } else {
                    qtreCapacityLimit = new BigDecimal(qtreeCapacityLimit).setScale(2, BigDecimal.ROUND_CEILING);
                }

                data.put("filerQtreeCapacityLimit", qtreCapacityLimit + typeText);

                filerPropMap.put("metricColumn", "QtreeCapacityLimitGb");
                data.put("qtreeLimitDest", PageUtil.getDestination(destPage, filerPropMap, eventParams));
            }

            // Add Qtree Capacity Used
            typeText = " GB";
            if (qtreeCapacityLimit == NUM_UNAVAILABLE) {
                data.put("filerQtreeCapacityUsed", STRING_UNAVAILABLE);
            } else {
                BigDecimal qtreCapacityUsed;
                if (qtreeCapacityUsed > 1024) {
                    qtreCapacityUsed = new BigDecimal(qtreeCapacityUsed / 1024).setScale(2, BigDecimal.ROUND_CEILING);
                    typeText = " TB";
                } else {
                    qtreCapacityUsed = new BigDecimal(qtreeCapacityUsed).setScale(2, BigDecimal.ROUND_CEILING);
                }

                data.put("filerQtreeCapacityUsed", qtreCapacityUsed + typeText);

                // Same rounding as the volume percent: 30 used of a 120 limit gives " (25.0%)".
                data.put("qtreePercent", " (" + Math.rint(100 / qtreeCapacityLimit * qtreeCapacityUsed) + "%)");

                filerPropMap.put("metricColumn", "QtreeCapacityUsedGb");
                data.put("qtreeUsedDest", PageUtil.getDestination(destPage, filerPropMap, eventParams));

                filerPropMap.put("metricColumn", "QtreeCapacityPercentUsed");
                data.put("qtreePercentDest", PageUtil.getDestination(destPage, filerPropMap, eventParams));
            }
        }

        // not enabled
        else {
            // volume capacity is available
            if (volumeCapacityTotal != NUM_UNAVAILABLE) {
                // Qtree capacity is off. When volume data exists the qtree fields say "not
                // enabled"; when it does not, they fall back to the not-available label.
                data.put("filerShowCapacity", "false");
                data.put("filerQtreeCapacityUsed", filerBundle.getString("FILER_NOT_ENABLED"));
                data.put("filerQtreeCapacityLimit", filerBundle.getString("FILER_NOT_ENABLED"));
            }

            // volume capacity is unavailable
            else {
                data.put("filerShowCapacity", "false");
                data.put("filerQtreeCapacityUsed", STRING_UNAVAILABLE);
                data.put("filerQtreeCapacityLimit", STRING_UNAVAILABLE);
            }
        }

        // From here on the status fields are filled. Availability status 1 shows the up-since
        // time, formatted for the request.
        data.put("header", FilerUtil.getHeaderString(request, filerTargetName));
        if (currentStatus == 1) {
            if (upSinceDATE == null) {
                data.put("sinceTime", STRING_UNAVAILABLE);

            } else {
                data.put("sinceTime", NLSUtil.getFormattedDate(servletContext, request, upSinceDATE.timestampValue()));
            }
        } else if (showLast == null || !showLast.equals("true")) {
            // For any other status the normal section is hidden unless the page was reached
            // through the last-state link, which sets showLast to "true".
            data.put("showNormal", "false");
        }

        // The label, traffic icon and status text all come from the status code; -1 gets the
        // not-available label here and is passed unchanged to the two MetricUtil calls.
        if (currentStatus == NUM_UNAVAILABLE) {
            data.put("sinceText", STRING_UNAVAILABLE);
        } else {
            data.put("sinceText", MntrUtil.getAvailableSinceLabel(request, currentStatus));
        }
        data.put("trafficImage", MetricUtil.getAvailTrafficIconDest(request, currentStatus));
        data.put("trafficStatusStr", MetricUtil.getAvailabilityLabel(request, currentStatus));

        if (availPct != NUM_UNAVAILABLE) {

            // Shows availability without decimals when the first two decimals are zero: 99.0 gives
            // 9900 % 100 = 0 and shows "99", while 99.5 gives 50 and shows "99.5".
            int availPctAsInt = (int)(availPct * 100) % 100;
            if (availPctAsInt == 0) {
                data.put("trafficAvailStr", (int)availPct + "");
            } else {
                data.put("trafficAvailStr", availPct + "");
            }
        } else {
            data.put("trafficAvailStr", sdkBundle.getString("NOT_APPLICABLE"));
        }

        data.put("availDest", FilerUtil.getAvailDest(context));

        // Cluster config information from filer sitemap
        if (typeEnumerated.equalsIgnoreCase("Clustered Filer")) {
            // A null partner name shows "not monitored". Otherwise the partner name is shown, and
            // it is linked only when clusterPartnerFlag is 1.
            if (clusterPartnerName != null) {
                // point the link at the cluster partner
                filerPropMap.put("target", clusterPartnerName);
                // filerPropMap now names the partner instead of this filer, so this must stay
                // after every other link built from the map; moving it earlier would point those
                // links at the partner.
                filerPropMap.put("type", typeName);

                data.put("filerShowCluster", "true");
                data.put("filerClusterPartner", clusterPartnerName);

                String clusterDest = TargetUtil.getDestination(request, page, "target/filer/filerOverview", filerPropMap, null, map);

                if (clusterPartnerFlag == 1) {
                    data.put("filerClusterPartnerDest", clusterDest);
                }
            } else {
                // Partner name not found, show it as "Not Monitored"
                data.put("filerClusterPartner", filerBundle.getString("FILER_TARGET_NOT_MONITORED"));
            }
        } else if (!typeEnumerated.equals(STRING_UNAVAILABLE)) {
            // A known non-clustered type has no partner; a blank type already got the
            // not-available label above.
            data.put("filerClusterPartner", sdkBundle.getString("NOT_APPLICABLE"));
        }

        // last state Link
        properties.put("showLast", "true");
        // The last-state link reopens this overview with showLast "true", so the normal section
        // stays visible even when the current status is not 1.
        data.put("lastStateDest", TargetUtil.getDestination(null, new Page(ServletUtil.getServletContextPath(request, "target/filer/filerOverview"), properties), map));
        data.put("boldStyle", FilerUtil.getBoldStyle());

        if (m_log.isDebugEnabled())m_log.debug("FilerOverviewDataObject.getFilerInfo: OUT");
        // Set last, so only a run that reached this point reports "okNode".
        data.put("node", "okNode");
        return data;
    }

    /**
     * Builds the tab-bar data: the selected tab index and one link per tab. The capacity and CIFS
     * flags are copied from page properties that getFilerInfo sets.
     */
    public static DataObject getFoldersInfo(RenderingContext context, String namespaceURI, String name)
    {
        if (m_log.isDebugEnabled())m_log.debug("FilerOverviewDataObject.getFolderInfo: IN");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext)bajaContext.getService(_loadClass("javax.servlet.ServletContext"), null);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        Map map = ContextUtil.getContext(page);

        DictionaryData data = new DictionaryData();

        String targetName = page.getProperty("target");
        String typeName = page.getProperty("type");
        String pageType = page.getProperty("pageType");
        String selTab = page.getProperty("selTab");

        // When no selTab is given, it is derived from the page name: qtrees 3, volume details 2,
        // performance summary 1, and anything else 0.
        if (selTab == null) {
            String pageName = page.getName();
            if ("target/filer/filerQtrees".equals(pageName))
                selTab = "3";
            else if ("target/filer/filerVolumeDetails".equals(pageName))
                selTab = "2";
            else if ("target/filer/filerPerformanceSummary".equals(pageName))
                selTab = "1";
            else
                selTab = "0";
        }

        if (m_log.isDebugEnabled()) {
            m_log.debug("target name: " + targetName);
            m_log.debug("target type: " + typeName);
        }

        // Capacity hint only; five keys are put before the tab loop, and selTab is added and
        // overwritten in it.
        ArrayMap destPropMap = new ArrayMap(6 + map.size());

        destPropMap.put("type", typeName);
        destPropMap.put("target", targetName);
        // Either property is null when getFilerInfo has not set it on this page, and it is then
        // passed as null.
        destPropMap.put("checkCIFSEnabled", page.getProperty("checkCIFSEnabled"));
        destPropMap.put("filerShowCapacity", page.getProperty("filerShowCapacity"));
        destPropMap.put("pageType", pageType);

        ArrayMap eventParams = new ArrayMap();
        eventParams.put("event", "doLoad");

        data.put("boldStyle", FilerUtil.getBoldStyle());

        // Show capacity information of qtree if enabled
        if (page.getProperty("filerShowCapacity") == null) {
            data.put("filerShowCapacity", "false");
        } else {
            data.put("filerShowCapacity", page.getProperty("filerShowCapacity"));
        }

        // selTab is overwritten before each destination is built, so every link carries its own
        // tab index; the calls must stay in this put-then-build order.
        destPropMap.put("selTab", "3");
        String filerQtreeDest = TargetUtil.getDestination(request, page, "target/filer/filerQtrees", destPropMap, eventParams, map);

        destPropMap.put("selTab", "2");
        String filerVolumeDest = TargetUtil.getDestination(request, page, "target/filer/filerVolumeDetails", destPropMap, eventParams, map);

        destPropMap.put("selTab", "0");
        String filerOverviewDest = TargetUtil.getDestination(request, page, "target/filer/filerOverview", destPropMap, eventParams, map);

        destPropMap.put("selTab", "1");
        // Only the performance link gets a default pageType of "current"; the links built before
        // it carry the page's raw pageType, which may be null.
        if (pageType == null) {
            destPropMap.put("pageType", "current");
        } else {
            destPropMap.put("pageType", pageType);
        }

        String filerPerformanceDest = TargetUtil.getDestination(request, page, "target/filer/filerPerformanceSummary", destPropMap, eventParams, map);

        // The selected tab is the value read from the page or derived from the page name, not one
        // of the values written into destPropMap.
        data.put("selectedTab", selTab);
        data.put("filerQtreeDest", filerQtreeDest);
        data.put("filerVolumeDest", filerVolumeDest);
        data.put("filerOverviewDest", filerOverviewDest);
        data.put("filerPerformanceDest", filerPerformanceDest);

        if (m_log.isDebugEnabled()) {
            m_log.debug("target name: " + targetName);
            m_log.debug("target type: " + typeName);
        }

        return data;
    }

    /**
     * Builds the related-links data: disk, RAID, NFS, metrics, threshold and error pages for this
     * filer, plus web and telnet links to its host.
     */
    public static DataObject getFilerRelateInfo(RenderingContext context, String namespaceURI, String name)
    {
        if (m_log.isDebugEnabled())m_log.debug("FilerOverviewDataObject.getFilerRelateInfo: IN");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
        ServletContext servletContext = (ServletContext)bajaContext.getService(_loadClass("javax.servlet.ServletContext"), null);
        HttpServletRequest request = bajaContext.getServletRequest();
        Page page = BajaRenderingContext.getPage(context);
        Map map = ContextUtil.getContext(page);
        Dictionary properties = page.getProperties();
        DictionaryData data = new DictionaryData();

        String filerTargetName;
        String typeName;

        filerTargetName = page.getProperty("target");
        typeName = page.getProperty("type");

        if (m_log.isDebugEnabled()) {
            m_log.debug("target name: " + filerTargetName);
            m_log.debug("target type: " + typeName);
        }

        ResourceBundle filerBundle = NLSUtil.getBundle(_loadClass("oracle.sysman.eml.rsc.target.filer.FilerResourceBundle").getName(), request);

        HashMap filerMap = new HashMap(map);
        filerMap.put("target", filerTargetName);
        filerMap.put("type", typeName);

        ArrayMap eventParams = new ArrayMap();
        eventParams.put("event", "doLoad");

        ArrayMap filerPropMap = new ArrayMap(3 + map.size());
        ContextUtil.setContext(filerPropMap, map);
        filerPropMap.put("type", typeName);
        filerPropMap.put("target", filerTargetName);

        // Each of these links carries the page context, target and type from filerPropMap, and the
        // doLoad event.
        data.put("filerSpareDisksDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "target/filer/filerSpareDisks"), filerPropMap, eventParams));
        data.put("filerDiskSummaryDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "target/filer/filerDiskSummary"), filerPropMap, eventParams));
        data.put("filerRaidConfigurationDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "target/filer/filerRaidConfiguration"), filerPropMap, eventParams));
        data.put("filerNFSStatisticsDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "target/filer/filerNfsStats"), filerPropMap, eventParams));
        // The all-metrics link is a plain URL built from filerMap, the page context with target
        // and type added, rather than from filerPropMap.
        data.put("targetDest", URLUtil.getURL(ServletUtil.getServletContextPath(request, "metrics/allMetrics"), filerMap));
        data.put("editMetricDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "monitoring/editMetricThresholds"), filerPropMap, eventParams));
        // The host name comes from the page property set in getFilerInfo for this request.
        String hostName = page.getProperty("filerHostName");
        // Both host links are built by string concatenation from the filerHostName page property,
        // so they are only meaningful after getFilerInfo has stored a host name.
        data.put("filerViewDest", "http://" + hostName + "/na_admin");
        data.put("telnetDest", "telnet://" + hostName);
        data.put("errorDest", PageUtil.getDestination(BajaUtil.getServletContextPath(bajaContext, "target/targetMetricErrors"), filerPropMap, eventParams));

        if (m_log.isDebugEnabled())m_log.debug("FilerOverviewDataObject.getFilerRelateInfo: OUT");

        return data;
    }

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError. Because
     * that is an Error, a failure in the static field initializers above makes this class itself
     * fail to initialize.
     */
    static Class _loadClass(String name)
    {
      try {
        return Class.forName(name);
      } catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
