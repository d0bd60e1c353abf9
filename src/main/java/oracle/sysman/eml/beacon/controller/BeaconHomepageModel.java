/*
 * Builds the data for the four beacon home sub-pages. prepareDataByPage picks a page by index,
 * loads the beacon resource bundle once per model, and stores it and that page's beans as request
 * attributes. getGeneralMetrics reads the "defaultBean" attribute back to add a sync-status row,
 * getSubTabs builds BeaconSubTabs lazily, and getKeyColumns labels alert keys from the bundle.
 * m_bcnBundle is set only in prepareDataByPage, so the methods that read it depend on that call
 * having run first on the same model.
 */
package oracle.sysman.eml.beacon.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.GeneralMetrics;
import oracle.sysman.emSDK.tgt.home.HomeAlertKeyInfo;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.tgt.home.RelatedLinks;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.BeaconHPPerfData;
import oracle.sysman.eml.beacon.data.BeaconHomePage;
import oracle.sysman.eml.beacon.data.BeaconMetricTables;
import oracle.sysman.eml.beacon.data.BeaconWebsites;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.util.chronos.ControllerUtil;
import oracle.sysman.util.jdk.URLUtil;

import org.apache.log4j.Category;

public class BeaconHomepageModel extends HomePageModel {
    /**
     * pageIndex in prepareDataByPage indexes this array: 0 home, 1 performance, 2 websites, 3
     * administration. An index of 4 or more throws ArrayIndexOutOfBoundsException before any
     * branch runs.
     */
    private static String[] BEACON_HOME_PAGES =
    { "monitoring/beacon/beaconHomePg", "monitoring/beacon/beaconPerfPage", "monitoring/beacon/beaconWebsitesPage",
      "monitoring/beacon/beaconAdminPage" };

    private static final Category m_log = Category.getInstance("console.csm.beacon");

    /**
     * Stays null until the first prepareDataByPage call; getGeneralMetrics and getKeyColumns read
     * it without checking.
     */
    private ResourceBundle m_bcnBundle = null;

    /**
     * Built on first use and then reused for the life of this model.
     */
    private BeaconSubTabs m_subTabs;
    private GeneralMetrics m_generalMetrics;
    private Locale m_locale = Locale.getDefault();


    private static BeaconHomePageController s_bcnHomePageController = new BeaconHomePageController();

    public BeaconHomepageModel(PageInfo pageInfo) {
        super(pageInfo);
    }

    /**
     * Throws whatever the bean loaders throw, so a failed database read aborts the page.
     */
    protected void prepareDataByPage(PageInfo pageInfo, OracleConnection conn,
                                     int pageIndex) throws Exception {
        String pageName = BEACON_HOME_PAGES[pageIndex];
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        // The help topic is the array entry, so it follows the index.
        WebappHelpTopics.setHelpTopic(pageInfo, pageName);
        // Loaded once per model. The bundle class is resolved through classForName and cached in
        // the static field, so the lookup by name happens at most once per class load.
        if (m_bcnBundle == null) {
            m_bcnBundle =
                    (NLSUtil.getBundle((beaconResourceBundleClass == null ?
                                       (beaconResourceBundleClass =
                                        classForName("oracle.sysman.resources.beacon.BeaconResourceBundle")) :
                                       beaconResourceBundleClass).getName(), request));
        }
        // Set on every call because request attributes do not carry over to later requests.
        request.setAttribute("BeaconMsgBundle",
                             new BundleDataObject(m_bcnBundle));
        if (pageIndex == 0) {
            if (m_log.isDebugEnabled())
                m_log.debug("Beacon Homepage data will be retrieved");

            BeaconHomePage beaconHomePage = new BeaconHomePage();
            // Request properties are copied onto the bean before initialize loads its data through
            // conn.
            ControllerUtil.setRequestProperties(beaconHomePage, pageInfo);
            beaconHomePage.initialize(context, request, conn);
            // getGeneralMetrics reads this attribute back and casts it to BeaconHomePage.
            request.setAttribute("defaultBean", beaconHomePage);
        } else if (pageIndex == 1) {
            if (m_log.isDebugEnabled())
                m_log.debug("Beacon Home Performance data will be retrieved");

            // Prepare beacon perf tables bean
            BeaconMetricTables beaconMetricTables =
                new BeaconMetricTables();

            // Prepare data bean for beacon default page
            BeaconHPPerfData bcnHPPerf =
                new BeaconHPPerfData();

            // Both beans receive request properties before any table is built.
            ControllerUtil.setRequestProperties(beaconMetricTables,
                                                pageInfo);
            ControllerUtil.setRequestProperties(bcnHPPerf, pageInfo);

            // Set dest servlet path
            beaconMetricTables.setIPTableFormDestination(EMServletUtil.getConsoleServletPath(context));
            beaconMetricTables.setURLTableFormDestination(EMServletUtil.getConsoleServletPath(context));
            // Runs after both form destinations are set.
            beaconMetricTables.CreateTables(request.getContextPath(),
                                            conn);
            // Set next page for table properties
            beaconMetricTables.setNextPage(EMServletUtil.getConsoleServletPath(context) +
                                           request.getPathInfo());

            // On this page defaultBean is the BeaconHPPerfData bean, not a BeaconHomePage.
            request.setAttribute("defaultBean", bcnHPPerf);
            request.setAttribute("beaconMetricTables", beaconMetricTables);

        } else if (pageIndex == 2) {
            if (m_log.isDebugEnabled())
                m_log.debug("Beacon Home Website components  data will be retrieved");

            // The websites page sets no defaultBean; the page reads its data from the
            // "beaconWebsites" attribute.
            BeaconWebsites bcnWebsites = new BeaconWebsites();
            ControllerUtil.setRequestProperties(bcnWebsites, pageInfo);
            bcnWebsites.populateBcnWebsites(pageInfo.getServletContext(),
                                            pageInfo.getServletRequest(),
                                            conn);
            pageInfo.getServletRequest().setAttribute("beaconWebsites",
                                                      bcnWebsites);
        } else {
            if (m_log.isDebugEnabled())
                m_log.debug("Beacon Home Administration page data will be retrieved");

            // Prepare metric tables bean for the administration page
            BeaconMetricTables beaconMetricTables =
                new BeaconMetricTables(2);


            ControllerUtil.setRequestProperties(beaconMetricTables,
                                                pageInfo);
            // Set dest servlet path
            beaconMetricTables.setIPTableFormDestination(EMServletUtil.getConsoleServletPath(context));
            beaconMetricTables.setURLTableFormDestination(EMServletUtil.getConsoleServletPath(context));
            beaconMetricTables.CreateTables(request.getContextPath(),
                                            conn);
            // Set next page for table properties
            beaconMetricTables.setNextPage(EMServletUtil.getConsoleServletPath(context) +
                                           request.getPathInfo());

            request.setAttribute("beaconMetricTables", beaconMetricTables);
        }

    }

    /**
     * Expects defaultBean to be the BeaconHomePage stored by the page-0 branch of
     * prepareDataByPage. The cast is unchecked against other beans.
     */
    protected GeneralMetrics getGeneralMetrics(PageInfo pageInfo) {
        //check if general metrics should appear
        BeaconHomePage bcnHpHomeData =
            (BeaconHomePage)pageInfo.getServletRequest().getAttribute("defaultBean");
        // Returns null when the target is in sync, so no general-metrics row is shown.
        if (bcnHpHomeData.needSync()) {
            GeneralMetrics metrics = new GeneralMetrics(pageInfo);
            // Forms the confirmation page URL from the console servlet path plus "/" and the page
            // name.
            String syncUrlPath =
                EMServletUtil.getConsoleServletPath(pageInfo.getServletContext()) +
                "/" + "monitoring/beacon/targetBeaconsConfirmation";


            HashMap params = new HashMap();
            params.put("target",
                       bcnHpHomeData.getTargetName());
            params.put("type",
                       bcnHpHomeData.getTargetType());
            params.put("BeaconTargetId",
                       bcnHpHomeData.getTargetId());

            // Tells the confirmation page to run the beacon sync for the target identified by the
            // three values above.
            params.put("event", "beacon_sync");
            String syncUrl =
                URLUtil.getDestination(syncUrlPath, params);

            // The button map carries its label and link under the keys passed to addGeneralMetric.
            HashMap button = new HashMap();
            button.put("buttonLabel", m_bcnBundle.getString("SYNC"));
            button.put("buttonLink", syncUrl);


            // The row pairs the SYNCSTATUS label with the NOTINSYNC value; the third argument is
            // null and the sync button comes last.
            metrics.addGeneralMetric(m_bcnBundle.getString("SYNCSTATUS"),
                                     m_bcnBundle.getString("NOTINSYNC"),
                                     null, button);

            return metrics;
        }

        return null;
    }


    /**
     * The tabs built on the first call are returned for every later call on this model.
     */
    protected SubTabs getSubTabs(PageInfo pageInfo) {
        if (m_subTabs == null) {
            m_subTabs = new BeaconSubTabs(pageInfo);
        }
        return m_subTabs;
    }


    protected RelatedLinks getRelatedLinks(PageInfo pageInfo) {
        return null;
    }

    /**
     * Only keyPart[0] is used, so an empty array throws ArrayIndexOutOfBoundsException. The result
     * always holds exactly one column, headed TRANSACTION.
     */
    protected ArrayList getKeyColumns(PageInfo pageInfo, String[] keyPart) {
        ArrayList keys = new ArrayList();
        String txnHeader = m_bcnBundle.getString("TRANSACTION");

        HomeAlertKeyInfo keyInfo = new HomeAlertKeyInfo(txnHeader, keyPart[0], null);
        keys.add(keyInfo);
        return keys;
    }

    /**
     * Cache for the resolved beacon bundle class, filled on first use in prepareDataByPage.
     */
    static Class beaconResourceBundleClass;

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, so a missing class
     * surfaces as an Error.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
