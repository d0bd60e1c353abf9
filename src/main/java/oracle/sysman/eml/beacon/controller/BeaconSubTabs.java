/*
 * Builds the four beacon home sub-tabs in display order. The general home tab comes first,
 * labelled from key "12" of the SDK message bundle. The performance, websites and administration
 * tabs follow, labelled from the beacon bundle and linked to their page paths. The two bundle
 * classes are cached in static fields after their first lookup.
 */
package oracle.sysman.eml.beacon.controller;

import java.util.ResourceBundle;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

class BeaconSubTabs extends SubTabs {
    public BeaconSubTabs(PageInfo pageInfo) {
        super(pageInfo);
        // The home tab's label comes from a different bundle than the other tabs, and its link
        // comes from HomeUtil.getHomePageLink rather than a page path.
        addSubTab((NLSUtil.getBundle((sdkUiMsgClass == null ?
                                     (sdkUiMsgClass =
                                      classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) :
                                     sdkUiMsgClass).getName(), pageInfo.getServletRequest())).getString("12"),
                  HomeUtil.getHomePageLink(pageInfo));
        ResourceBundle rb =
            (NLSUtil.getBundle((beaconResourceBundleClass == null ?
                               (beaconResourceBundleClass =
                                classForName("oracle.sysman.resources.beacon.BeaconResourceBundle")) :
                               beaconResourceBundleClass).getName(), pageInfo.getServletRequest()));
        // These three paths match entries 1 to 3 of BeaconHomepageModel's page array.
        addSubTab(rb.getString("PERFORMANCE_HEADER"),
                  HomeUtil.getPageLink("monitoring/beacon/beaconPerfPage",
                                       pageInfo));

        addSubTab(rb.getString("WEBSITES_HEADER"),
                  HomeUtil.getPageLink("monitoring/beacon/beaconWebsitesPage",
                                       pageInfo));

        addSubTab(rb.getString("ADMINISTRATION_HEADER"),
                  HomeUtil.getPageLink("monitoring/beacon/beaconAdminPage",
                                       pageInfo));
    }

    static Class sdkUiMsgClass;
    static Class beaconResourceBundleClass;

    /**
     * Turns a missing class into NoClassDefFoundError, so building the tabs fails with an Error.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
