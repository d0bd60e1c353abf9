/*
 * Adds five sub-tabs in fixed order. The first is labelled from the SDKUIMsg bundle and links to
 * the home page. The others are labelled through WebappStr and link to the transaction
 * performance, page performance, components and administration pages.
 */
package oracle.sysman.eml.webapp;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

class WebappSubTabs extends SubTabs
{
    /**
     * Caches the SDKUIMsg Class after its first lookup through class$.
     */
    static Class class$oracle$sysman$emSDK$eml$SDKUIMsg;

    public WebappSubTabs(PageInfo pageInfo_p)
    {
        super(pageInfo_p);
        pageInfo_p.getQueryParams();
        // Its label is read directly from the SDKUIMsg bundle for this request, so a missing key
        // throws instead of falling back.
        addSubTab(NLSUtil.getBundle((class$oracle$sysman$emSDK$eml$SDKUIMsg == null ?
            (class$oracle$sysman$emSDK$eml$SDKUIMsg = class$("oracle.sysman.emSDK.eml.SDKUIMsg")) : 
                class$oracle$sysman$emSDK$eml$SDKUIMsg).getName(),
                pageInfo_p.getServletRequest()).getString("12"),
                HomeUtil.getHomePageLink(pageInfo_p));
        // These paths equal the WebappPageNames constants that prepareDataByPage dispatches on. A
        // missing label key shows as the raw key through WebappStr.
        addSubTab(WebappStr.getMessage(pageInfo_p, "TRANSACTION_PERFORMANCE"),
            HomeUtil.getPageLink("webapp/webappTransPerf", pageInfo_p));
        addSubTab(WebappStr.getMessage(pageInfo_p, "PAGE_PERFORMANCE"),
            HomeUtil.getPageLink("webapp/webappURLPerf", pageInfo_p));
        addSubTab(WebappStr.getMessage(pageInfo_p, "COMPONENTS"),
            HomeUtil.getPageLink("webapp/webappComponents", pageInfo_p));
        addSubTab(WebappStr.getMessage(pageInfo_p, "ADMINISTRATION"),
            HomeUtil.getPageLink("webapp/webappAdministration", pageInfo_p));
    }
    
    /* synthetic */
    static Class class$(String className) {
        // Turns a missing class into a NoClassDefFoundError carrying the same message.
        try {
        	return Class.forName(className);
        }  catch (ClassNotFoundException cnfe) {
        	throw new NoClassDefFoundError(cnfe.getMessage());
        }
    }

}
