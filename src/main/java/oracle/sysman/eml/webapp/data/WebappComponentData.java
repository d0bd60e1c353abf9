/*
 * Builds the presentation data for a website's component table: one row map per component, holding
 * display text, a status icon, availability, alert counts and the link for each cell. It also sets
 * a sort flag for each column from the request's value and state query parameters. The constructor
 * runs in a fixed order. It fetches a PageSettings object from the cache, or makes a fresh one
 * when the cached copy belongs to another website or load time. It then builds the rows, resolves
 * the edit-components link and writes the settings back to the cache, after which callers read the
 * results through the getters.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TreeMap;

import javax.servlet.ServletException;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappAdminLinksBean;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

public class WebappComponentData implements WebappConstants {
    private static final Category s_log;
    
    /**
     * Settings restored from and saved back to the cache; they are tied to one website name and
     * load time, so a copy left over from another website is dropped.
     */
    private PageSettings pageSettings;

    // componentTableData is a list of row maps, one per component
    private ArrayList componentTableData;
    /**
     * Link to the website target list admin page, built with this page's file name passed along.
     */
    private String editComponentsLink;

    /**
     * Each sort flag is "yes" for a sortable column that is not the current sort column, or
     * "ascending"/"descending" for the column named by the value query parameter;
     * prepareComponentTable sets them.
     */
    private String targetNameSortable;
    private String targetTypeSortable;
    private String currentStatusSortable;
    private String availabilitySortable;
    private String alertsSortable;
	
	// keys
    public  static final String COMPONENT_DATA = "componentData";
    
	// component table column keys
    private static final String TARGET_NAME = "targetName";
    /**
     * Keys ending in Dest hold link targets for the matching cell, keys ending in Desc hold
     * localized description text, and keys ending in Style hold style names taken from TargetData.
     */
    private static final String TARGET_NAME_DEST = "targetNameDest";
    private static final String TARGET_TYPE = "targetType";
    private static final String CURRENT_STATUS = "currentStatus";
    private static final String CURRENT_STATUS_DESC = "currentStatusDesc";
    private static final String CURRENT_STATUS_DEST = "currentStatusDest";
    private static final String AVAILABILITY = "availability";
    private static final String AVAILABILITY_DEST = "availabilityDest";
    private static final String WARNING_COUNT = "warningCount";
    private static final String WARNING_STYLE = "warningStyle";
    private static final String WARNING_COUNT_DEST = "warningCountDest";
    private static final String WARNING_COUNT_DESC = "warningCountDesc";
    private static final String CRITICAL_COUNT = "criticalCount";
    private static final String CRITICAL_STYLE = "criticalStyle";
    private static final String CRITICAL_COUNT_DEST = "criticalCountDest";
    private static final String CRITICAL_COUNT_DESC = "criticalCountDesc";
    /**
     * Used only as a sort value; no row stores an alerts entry, because the table carries warning
     * and critical counts separately.
     */
    private static final String ALERTS = "alerts";
 

    public WebappComponentData(PageInfo pageInfo, Webapp webapp) 
        throws ServletException, IOException 
    {
        getCachedPageSettings(pageInfo, webapp);
        prepareComponentTable(pageInfo, webapp);
        editComponentsLink = WebappAdminLinksBean.getEditWebappLink(pageInfo, "webapp/admin/websiteTargetList", pageInfo.getFileName());
        setCachedPageSettings(pageInfo, webapp);
    }
    
    private void getCachedPageSettings(PageInfo pageInfo, Webapp webapp) {
        if(webapp != null)
            pageSettings = (PageSettings)CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCachedPageSettingsKey(webapp));
    
        // A cached entry is kept only if both its website name and its load time match the current
        // website; after the website is reloaded its load time differs, so the old settings are
        // discarded.
        if(pageSettings != null && (!pageSettings.webapp.equals(webapp.getName()) || 
                                    !pageSettings.webappDate.equals(webapp.getLoadedTime())))
            pageSettings = null;
        
        // A fresh object starts with no cached table data.
        if(pageSettings == null) {
            pageSettings = new PageSettings();
            pageSettings.webapp = webapp.getName();
            pageSettings.webappDate = webapp.getLoadedTime();
            pageSettings.compTableData = null;
        
        }
    }

    /**
     * Returns the fully qualified PageSettings class name; the webapp argument does not enter the
     * key, so every website maps to the same cache entry, and the name and date check in
     * getCachedPageSettings is what tells them apart.
     */
    private String getCachedPageSettingsKey(Webapp webapp) {
        return (pageSettingsClass == null ? (pageSettingsClass = classForName("oracle.sysman.eml.webapp.data.WebappComponentData$PageSettings")) : pageSettingsClass).getName();
    }

    private void setCachedPageSettings(PageInfo pageInfo, Webapp webapp) {
        if(webapp == null)
            return;
        CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCachedPageSettingsKey(webapp), 
                                    pageSettings, 300000L);
    }

    private void prepareComponentTable(PageInfo pageInfo, Webapp webapp) 
        throws ServletException, IOException 
    {
        // Loads the SDK message bundle for this request; it supplies the alert description
        // templates used below.
        ResourceBundle sdkRb = NLSUtil.getBundle((sdkUiMsgClass == null ? (sdkUiMsgClass = classForName("oracle.sysman.emSDK.eml.SDKUIMsg")) : sdkUiMsgClass).getName(), pageInfo.getServletRequest());
        // Rows are grouped by component type, in the order getDistinctComponentTypes returns the
        // types, and within a type in the order of getComponentsOfType.
        Object types[] = webapp.getDistinctComponentTypes(pageInfo);

        componentTableData = new ArrayList();
        
        for(int i = 0; i < types.length; i++) {
            ArrayList components = webapp.getComponentsOfType(pageInfo, (String)types[i]);
            TreeMap row = null;
            WebappGenericComponent comp;
            String alerts, warn; 
            
            for(Iterator c = components.iterator(); c.hasNext(); ) {
                comp = (WebappGenericComponent)c.next();
                
                row = new TreeMap();
                
                // The row is added before it is filled; the list holds the same map, so the puts
                // that follow still show up in the table data.
                componentTableData.add(row);
                row.put(TARGET_NAME, comp.getDisplayName());
                row.put(TARGET_NAME_DEST, HomeUtil.getHomePageLink(pageInfo, comp.getName(), comp.getType()));
                row.put(TARGET_TYPE, comp.getDisplayType());
                row.put(CURRENT_STATUS, MetricUtil.getAvailShortIconDest(pageInfo.getServletRequest(), comp.getCurrentStatus()));
                row.put(CURRENT_STATUS_DESC, MetricUtil.getAvailabilityLabel(pageInfo.getServletRequest(), comp.getCurrentStatus()));
                // The status and availability links are added only when the current status is not
                // -1; for -1 both Dest keys stay absent, so those cells get no link.
                if(comp.getCurrentStatus() != -1)
                    row.put(CURRENT_STATUS_DEST, HomeUtil.getAvailabilityLink(pageInfo, comp.getName(), comp.getType(), null));
                row.put(AVAILABILITY, comp.getAvailabilityPercentage(pageInfo));
                if(comp.getCurrentStatus() != -1)
                    row.put(AVAILABILITY_DEST, HomeUtil.getAvailabilityLink(pageInfo, comp.getName(), comp.getType(), null));
                // Counts become strings and are passed as the first argument of localized
                // templates; for example a warning count of 3 becomes "3" and is formatted into
                // WARNING_ALERTS_SHORT_DESC.
                warn = Integer.toString(comp.getWarningCount());
                row.put(WARNING_COUNT, warn);
                row.put(WARNING_STYLE, TargetData.getWarningStyle());
                row.put(WARNING_COUNT_DESC, MessageFormat.format(sdkRb.getString("WARNING_ALERTS_SHORT_DESC"),warn));
                // The warning and critical alert links differ only in the final boolean argument,
                // true here and false for the critical link.
                row.put(WARNING_COUNT_DEST, HomeUtil.getAlertStatusPageLink(pageInfo, comp.getName(), comp.getType(), false, true));
                alerts = Integer.toString(comp.getCriticalCount());
                row.put(CRITICAL_COUNT, alerts);
                row.put(CRITICAL_STYLE, TargetData.getCriticalStyle());
                row.put(CRITICAL_COUNT_DESC, MessageFormat.format(sdkRb.getString("CRITICAL_ALERTS_SHORT_DESC"),alerts));
                row.put(CRITICAL_COUNT_DEST, HomeUtil.getAlertStatusPageLink(pageInfo, comp.getName(), comp.getType(), false, false));
            }
            
        }
        // With no value parameter the type column is the default; with no state parameter, name
        // and type default to ascending and every other column to descending. For example
        // value=availability alone gives availabilitySortable "descending" and leaves the other
        // four flags at "yes".
        Map properties = pageInfo.getQueryParams();
        String sortValue = (String)properties.get("value");
        String sortState = (String)properties.get("state");
        if(sortValue == null)
            sortValue = TARGET_TYPE;
        if(sortState == null)
            if(sortValue.equals(TARGET_TYPE) || sortValue.equals(TARGET_NAME))
                sortState = "ascending";
            else
                sortState = "descending";
        // All flags start as "yes" and at most one is replaced by the sort state; an unrecognized
        // value such as warningCount leaves all five at "yes". Only the flags are set here, and
        // componentTableData is not reordered.
        targetNameSortable = "yes";
        targetTypeSortable = "yes";
        currentStatusSortable = "yes";
        availabilitySortable = "yes";
        alertsSortable = "yes";
        if(sortValue.equals(TARGET_NAME))
            targetNameSortable = sortState;
        else
        if(sortValue.equals(TARGET_TYPE))
            targetTypeSortable = sortState;
        else
        if(sortValue.equals(AVAILABILITY))
            availabilitySortable = sortState;
        else
        if(sortValue.equals(CURRENT_STATUS))
            currentStatusSortable = sortState;
        else
        if(sortValue.equals(ALERTS))
            alertsSortable = sortState;
    }

    /**
     * Each element is a TreeMap keyed by the column constants above, so a row's keys iterate in
     * alphabetical order.
     */
    public ArrayList getComponentTableData() {
        return componentTableData;
    }

    public String getEditComponentsLink() {
        return editComponentsLink;
    }
  
    public String getTargetNameSortable()
    {
        return targetNameSortable;
    }
    public String getTargetTypeSortable()
    {
        return targetTypeSortable;
    }
    public String getCurrentStatusSortable()
    {
        return currentStatusSortable;
    }
    public String getAvailabilitySortable()
    {
        return availabilitySortable;
    }
    public String getAlertsSortable()
    {
        return alertsSortable;
    }
    
    /**
     * Wraps Class.forName so that a missing class surfaces as NoClassDefFoundError, an unchecked
     * Error, which lets the static initializer and the lazy Class lookups call it without a try
     * block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException e) {
            // Translate the exception
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static  {
        // The logger category is keyed by this class, which is looked up once and kept in
        // webappComponentDataClass.
        s_log = Category.getInstance(WebappComponentData.webappComponentDataClass == null ? (WebappComponentData.webappComponentDataClass = classForName("oracle.sysman.eml.webapp.data.WebappComponentData")) : WebappComponentData.webappComponentDataClass);
    }
    
    /**
     * Cached page state. As a non-static inner class, each instance also holds a reference to the
     * WebappComponentData that created it, so the cache keeps that outer object reachable too.
     */
    class PageSettings {
        /**
            * The date of the loaded website.  Allows the page settings retrieved from
            * the cache to verify that they were for the current loaded website.
            */
        Date webappDate;

           // The name of the website.  Allows the page settings retrieved from
        //  the cache to verify that they were for the current loaded website.
        String webapp;

        // cached component table data
        GenDataObjectList compTableData;

        // component table filter value
        Integer compTableValue;

        // component table page size
        Integer compTableSize;

        // component table column id to sort by
        Integer compTableSortIndex;

        // true if the component table sort is ascending,
        // false if it is descending, or null if unsorted
        Boolean compTableSortAsc;
        
        PageSettings() {
        
        }
      }  // end class pageSettings

    /**
     * Lazily filled Class caches for the lookups above; each is set on first use and reused
     * afterwards.
     */
    static Class webappComponentDataClass;
    static Class pageSettingsClass;
    static Class sdkUiMsgClass;

}
