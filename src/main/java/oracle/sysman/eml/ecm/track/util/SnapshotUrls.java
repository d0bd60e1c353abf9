package oracle.sysman.eml.ecm.track.util;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.eml.ecm.ui.EcmUIConstants;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;

/**
 * Convenient class to provide URL for snapshot pages.
 */
public class SnapshotUrls
{
  /**
   * Event name the summary page uses to show a component's message instead of loading its normal
   * summary.
   */
  private static String SHOW_COMP_MESSAGE_EVENT = "showComponentMessage";

  /**
   * Return URL that gets to the message page for a component/software product.
   * 
   * @param request HttpServletRequest object
   * @param target name of the host of the configuration
   * @param type type of the host
   * @param sguid snapshot GUID
   * @param filename imported configuration file name 
   * @param compInternalName internal name of the component
   * @return URL for the specified page
   */
  public static String getMessageURL(HttpServletRequest request, String target,
                                    String type, String sguid, String filename,
                                    String compInternalName)
  {
    // Each key is added only when its value is non-null, so an absent argument leaves no key in
    // the URL rather than an empty one; callers can pass null for any of them.
    HashMap msgEventMap = new HashMap();
    if(target != null)    // add host name to map
      msgEventMap.put("target", target);
    if(type != null)      // add type of host to map
      msgEventMap.put("type", type);
    // The component name goes under "compName", the same key the Oracle component pages use for
    // their component.
    if(compInternalName != null) // add component name
      msgEventMap.put("compName", compInternalName);
    if(filename != null)  // add imported filename, if provided
      msgEventMap.put("importedFilename", filename);
    if(sguid != null)     // add snapshot guid, if provided
      msgEventMap.put("snapshotguid", sguid);

    // Event parameters are kept in a map apart from the page properties and are handed to the URL
    // builder as a separate argument.
    HashMap eventParams = new HashMap();
    // add event to request URL
    eventParams.put("event", SHOW_COMP_MESSAGE_EVENT);

    // The message URL and the summary URL share this page path and differ only in the event they
    // send.
    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/view/hostConfigSummary",
                                                    msgEventMap,
                                                    eventParams);
  } // getMessageURL

  /**
   * Return URL that gets to the message page for a component/software product.
   * 
   * @param context BajaContext object
   * @param target name of the host of the configuration
   * @param type type of the host
   * @param sguid snapshot GUID
   * @param filename imported configuration file name 
   * @param compName internal name of the component
   * @return URL for the specified page
   */
  public static String getMessageURL(BajaContext context, String target,
                                    String type, String sguid, 
                                    String filename,
                                    String compName)
  {
    // Every BajaContext overload only unwraps the servlet request and delegates, so URL building
    // lives in one place per page.
    return getMessageURL(context.getServletRequest(), target, 
                         type, sguid, filename, compName);
  } // getMessageURL


  /**
   * Helper function to fill in host, type, snapshot and imported filename.
   * 
   * @param target name of the host of the configuration
   * @param type type of the host
   * @param sguid snapshot GUID
   * @param filename imported configuration file name
   * @return properties added the properties
   */
  public static HashMap fillInCommonProps(String target, String type, 
				  String sguid, 
				  String filename)
  {
    // Returns a new map on every call, so callers may add page-specific keys without affecting one
    // another.
    HashMap msgEventMap = new HashMap();
    // Keys are written only for non-null arguments; passing null for every argument yields an
    // empty map.
    if(target != null)    // add host name
      msgEventMap.put("target", target);
    if(type != null)      // add type of target
      msgEventMap.put("type", type);

    if(filename != null)  // add imported file name
      msgEventMap.put("importedFilename", filename);

    if(sguid != null)     // add snapshot id
      msgEventMap.put("snapshotguid", sguid);

    return msgEventMap;
  } // fillInCommonProps


  /**
   * Return URL for configuration collection summary page
   * 
   * @param request HttpServletRequest object
   * @param target name of host
   * @param type type of host
   * @param sguid snapshot GUID
   * @param filename name of imported configuration file
   * @return URL for the configuration collection summary page
   */
  public static String getSummaryPageURL(HttpServletRequest request,
                                         String target, String type, 
                                         String sguid, String filename)
  {
    // add basic properties host, type, snapshot and filename
    HashMap msgEventMap = fillInCommonProps(target, type, 
                                            sguid, filename);

    // The summary page is opened with the standard load event, unlike the message URL, which uses
    // its own event.
    HashMap eventParams = new HashMap();

    // add event to request URL
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);    

    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/view/hostConfigSummary", 
                                                    msgEventMap, eventParams);
  } // getSummaryPageURL


  /**
   * Return URL for configuration collection summary page
   * 
   * @param context BajaContext object
   * @param target name of host
   * @param type type of host
   * @param sguid snapshot GUID
   * @param filename name of imported configuration file
   * @return URL for the configuration collection summary page
   */
  public static String getSummaryPageURL(BajaContext context,
                                         String target, String type, 
                                         String sguid, 
                                         String filename)
  {
    // The response object is fetched and discarded; the URL is built from the request alone, so
    // removing this call does not change the returned URL.
    context.getServletResponse();

    return getSummaryPageURL(context.getServletRequest(), 
                             target, type, sguid, filename);
  } // getSummaryPageURL


  /**
   * Get the URL for Comparison Summary page.
   * 
   * @param request the servlet request
   * @param context the servlet context
   * @param firstTarget name of the first target
   * @param firstTargetType type of the first target
   * @param secondTarget name of the second target
   * @param secondTargetType type of the second target
   * @return the destination URL
   */
  public static String getSnapshotComparisonSummaryPageURL(HttpServletRequest request,
                                                           ServletContext context,
                                                           String firstTarget,
                                                           String firstTargetType,
                                                           String secondTarget,
                                                           String secondTargetType)
  {
    // The first and second targets use separate keys, so either side can be left out without the
    // other moving into its place.
    HashMap props = new HashMap();

    if(firstTarget != null)  // add first comparison target
      props.put("firstCompareTarget", firstTarget);
    if(firstTargetType != null)  // add first comparison target's type
      props.put("firstCompareType", firstTargetType);

    // add second comparison target
    if(secondTarget != null)
      props.put("secondCompareTarget", secondTarget);
    if(secondTargetType != null)
      props.put("secondCompareType", secondTargetType); // target's type

    HashMap eventParams = new HashMap();

	// This event and the fileToFile flag are always set, whatever the targets are.
	eventParams.put("event", "goToPageForComparingSnapshots");
	
	// The flag is sent as the string "false", not as a boolean; this comparison is between
	// targets, not imported files.
	eventParams.put("fileToFile", "false");

	// Only this builder passes an explicit servlet path taken from the servlet context; the others
	// use the form that takes no path.
	String servletPath = EMServletUtil.getConsoleServletPath(context);   

    return EcmUIUtil.constructURLWithPageProperties(request, 
                                                    servletPath,
                                                    "ecm/track/compare/snapshotComparisonSummaryPage",
                                                    props, eventParams);
  } // getSnapshotComparisonSummaryPageURL

  /**
   * Return the URL that gets to the export configuration page.
   * 
   * @param request the servlet request
   * @param target name of the host
   * @param type type of the host
   * @return the destination URL
   */                                   
  public static String getExportConfigURL(HttpServletRequest request,
                                          String target, String type)
  {
    // Export takes only host name and type; the snapshot GUID and imported filename are not
    // carried over.
    HashMap msgEventMap = new HashMap();
    if(target != null)    // add host name
      msgEventMap.put("target", target);
    if(type != null)      // add host type
      msgEventMap.put("type", type);

    // The event map is left empty, so the export page is reached with no event.
    HashMap eventParams = new HashMap();

    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/export/exportInventory",
                                                    msgEventMap, eventParams);
  } // getExportConfigURL

  /**
   * Return the URL that gets to the export configuration page.
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host
   * @return the destination URL
   */
  public static String getExportConfigURL(BajaContext context,
                                          String target, String type)
  {
    return getExportConfigURL(context.getServletRequest(), target, type);
  } // getExportConfigURL

  /**
   * Return the destination URL for refresh host config event.
   * 
   * @param request the servlet request
   * @param target name of the host
   * @param type type of the host to be refreshed
   * @return the URL path
   */
  public static String getRefreshHostConfigURL(HttpServletRequest request,
                                               String target, String type)
  {
    HashMap msgEventMap = new HashMap();
    if(target != null)    // add host name
      msgEventMap.put("target", target);
    if(type != null)      // add host type
      msgEventMap.put("type", type);

    // This fixed action type is added even when target and type are null.
    msgEventMap.put("action_type", "capture_mr_snapshot");

    HashMap eventParams = new HashMap();

    // The refresh URL reuses the summary page path and differs from it through the capture event
    // and the action type.
    eventParams.put("event", "doCapture");

    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/view/hostConfigSummary",
                                                    msgEventMap, eventParams);
  } // getRefreshHostConfigURL

  /**
   * Return the destination URL for refresh host config event.
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host to be refreshed
   * @return the URL path
   */
  public static String getRefreshHostConfigURL(BajaContext context,
                                               String target, String type)
  {
    return getRefreshHostConfigURL(context.getServletRequest(), target, type);
  } // getRefreshHostConfigURL


  /**
   * Return the hardware page URL
   * 
   * @param request the servlet request
   * @param target name of the host
   * @param type type of the host
   * @return URL path for the Hardware page
   */
  public static String getHardwarePageURL(HttpServletRequest request, 
                                          String target, String type,
                                          String sguid, String filename)
  {
    // The hardware page shares the common host, type, snapshot and file keys with the other detail
    // pages.
    HashMap msgEventMap = fillInCommonProps(target, type,
                                            sguid, filename);

    HashMap eventParams = new HashMap();

    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/hc/view/hardware",
                                                    msgEventMap, eventParams);
  } // getHardwarePageURL


  /**
   * Return the hardware page URL
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host
   * @return URL path for the Hardware page
   */
  public static String getHardwarePageURL(BajaContext context, 
                                          String target, String type, 
                                          String sguid, String filename)

  {
    return getHardwarePageURL(context.getServletRequest(), target, type, 
                              sguid, filename); 
  } // getHardwarePageURL


  /**
   * Return the URL for the Operating System Components page.
   * 
   * @param request the servlet request.
   * @param target name of the host
   * @param type type of the host.
   * @param osComp name of the OS component
   * @param tabIndex tab index to be selected
   * @return URL path for Operating System components page.
   */
  public static String getOSComponentPageURL(HttpServletRequest request, 
                                             String target, String type,
                                             String sguid, String filename,
                                             String osComp, int tabIndex)
  {
    // The OS component type and selected tab go into the event parameters, not the page
    // properties.
    HashMap msgEventMap = fillInCommonProps(target, type, 
                                            sguid, filename);

    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    // osComp is stored with no null check, unlike most optional values in this class.
    eventParams.put("osComponentType", osComp);
    // The tab index is turned into its decimal string form; for example 2 becomes "2".
    eventParams.put("selectedTabIndex", Integer.toString(tabIndex));

    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/hc/view/osComponents",
                                                    msgEventMap, eventParams);
  } // getOSComponentPageURL


  /**
   * Return the URL for the Operating System Components page.
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host.
   * @param osComp name of the OS component
   * @param tabIndex tab index to be selected
   * @return URL path for Operating System components page.
   */
  public static String getOSComponentPageURL(BajaContext context,
                                             String target, String type, 
                                             String sguid, String filename,
                                             String osComp, int tabIndex)
  {
    return getOSComponentPageURL(context.getServletRequest(), 
		  target, type, sguid, filename, osComp, tabIndex);
  } // getOSComponentPageURL


  /**
   * Return the URL for the Operating System General page.
   * 
   * @param request the servlet request.
   * @param target name of the host
   * @param type type of the host.
   * @return URL path for Operating System general page.
   */
  public static String getOSPageURL(HttpServletRequest request, 
                                    String target, String type,
                                    String sguid, String filename)
  {
    HashMap msgEventMap = fillInCommonProps(target, type, 
                                            sguid, filename);

    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);

    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/hc/view/osGeneral",
                                                    msgEventMap, eventParams);
  } // getOSPageURL


  /**
   * Return the URL for the Operating System General page.
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host.
   * @return URL path for Operating System general page.
   */
  public static String getOSPageURL(BajaContext context, 
                                    String target, String type,
                                    String sguid, String filename)
  {
    return getOSPageURL(context.getServletRequest(), target, type, sguid, filename);

  } // getOSPageURL


  /**
   * Return the URL for the Vendor software page.
   * 
   * @param request the servlet request.
   * @param target name of the host
   * @param type type of the host.
   * @param swProductName software product name
   * @param swProductVersion software product version
   * @param swProductLocation software product location
   * @param vendorName name of the vendor
   * @return URL path for Vendor software page
   */
  public static String getOtherSoftwarePageURL(HttpServletRequest request, 
                                               String target, String type,
                                               String sguid, String filename,
                                               String swProductName,
                                               String swProductVersion,
                                               String swProductLocation,
                                               String vendorName)
  {
    // The product name, version, location and vendor go into the event parameters, while the host
    // and snapshot keys stay in the page properties.
    HashMap msgEventMap = fillInCommonProps(target, type, 
                                            sguid, filename);

    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);

    if(swProductName != null) // add product name
      eventParams.put("softwareName", swProductName);

    if(swProductVersion != null) // add product version
      eventParams.put("softwareVersion", swProductVersion);

    if(swProductLocation != null) // add product location
      eventParams.put("installedLocation", swProductLocation);

    if(vendorName != null)    // add vendor name
      eventParams.put("vendorName", vendorName);

    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/hc/view/vendorSoftware",
                                                    msgEventMap, eventParams);
  } // getOtherSoftwarePageURL


  /**
   * Return the URL for the Vendor software page.
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host.
   * @param swProductName software product name
   * @return URL path for Vendor software page
   */
  public static String getOtherSoftwarePageURL(BajaContext context, 
                                               String target, String type,
                                               String sguid, String filename,
                                               String swProductName,
                                               String swProductVersion,
                                               String swProductLocation,
                                               String vendorName)
  {
    return getOtherSoftwarePageURL(context.getServletRequest(), 
          target, type, sguid, filename, swProductName, swProductVersion, 
          swProductLocation, vendorName);
  } // getOtherSoftwarePageURL


  /**
   * Return the URL for the Oracle home page.
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host.
   * @param homeLocation location for the Oracle home
   * @return URL path for Oracle home page
   */
  public static String getOracleHomePageURL(BajaContext context, 
                                            String target, String type,
                                            String sguid, String filename,
                                            String homeLocation)
  {
    // Delegates to the request form declared below this method; the order of overloads in the file
    // has no effect.
    return getOracleHomePageURL(context.getServletRequest(), 
			target, type, sguid, filename, homeLocation);
  } // getOracleHomePageURL


  /**
   * Return the URL for the Oracle home page.
   * 
   * @param request the servlet request.
   * @param target name of the host
   * @param type type of the host.
   * @param homeLocation location for the Oracle home
   * @return URL path for Oracle home page
   */
  public static String getOracleHomePageURL(HttpServletRequest request, 
                                            String target, String type,
                                            String sguid, String filename,
                                            String homeLocation)
  {
    // The Oracle home location is passed under the key "location", which the component, patchset
    // and patch pages use too.
    HashMap msgEventMap = fillInCommonProps(target, type, 
                                            sguid, filename);

    if(homeLocation != null)    // add the Oracle home location
      msgEventMap.put("location", homeLocation);

    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/view/oracleHome",
                                                    msgEventMap, eventParams);
  } // getOracleHomePageURL


  /**
   * Return the URL for the Oracle Components page.
   * 
   * @param request the servlet request.
   * @param target name of the host
   * @param type type of the host.
   * @param oraCompName name of Oracle home component
   * @param oraCompVersion version of the component
   * @param homeLocation location for the Oracle home
   * @return URL path for Oracle Components page
   */
  public static String getOracleCompPageURL(HttpServletRequest request, 
                                            String target, String type,
                                            String sguid, String filename,
                                            String oraCompName,
                                            String oraCompVersion,
                                            String homeLocation)
  {
    // The component name and version use the same keys as the component message URL.
    HashMap msgEventMap = fillInCommonProps(target, type, 
                                            sguid, filename);

    if(oraCompName != null) //add oracle component name
      msgEventMap.put("compName", oraCompName);
    if(oraCompVersion != null)  // add oracle component version
      msgEventMap.put("compVersion", oraCompVersion);
    if(homeLocation != null)  // add oracle home location
      msgEventMap.put("location", homeLocation);

    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/view/oracleComp",
                                                    msgEventMap, eventParams);
  } // getOracleCompPageURL


  /**
   * Return the URL for the Oracle Components page.
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host.
   * @param oraCompName name of Oracle home component
   * @param oraCompVersion version of the component
   * @param homeLocation location for the Oracle home
   * @return URL path for Oracle Components page
   */
  public static String getOracleCompPageURL(BajaContext context, 
                                            String target, String type,
                                            String sguid, String filename,
                                            String oraCompName, 
                                            String oraCompVersion,
                                            String homeLocation)
  {
    return getOracleCompPageURL(context.getServletRequest(), 
		                        target, type, sguid, filename,
                                oraCompName, oraCompVersion, homeLocation);
  } // getOracleCompPageURL


  /**
   * Return the URL for the Patchset Patches page.
   * 
   * @param request the servlet request.
   * @param target name of the host
   * @param type type of the host.
   * @param oraCompName name of the patchset
   * @param oraCompVersion version of the patchset
   * @param homeLocation location for the Oracle home
   * @return URL path for Patchset Patches page
   */
  public static String getOraclePatchsetPageURL(HttpServletRequest request, 
                                                String target, String type,
                                                String sguid, String filename,
                                                String oraCompName,
                                                String oraCompVersion,
                                                String homeLocation)
  {
    // The patchset name and version are stored under "patchName" and "patchVersion", even though
    // the parameters are named like component values.
    HashMap msgEventMap = fillInCommonProps(target, type, 
                                            sguid, filename);

    if(oraCompName != null) // add patchset name
      msgEventMap.put("patchName", oraCompName);
    if(oraCompVersion != null)  // add patchset version
      msgEventMap.put("patchVersion", oraCompVersion);
    if(homeLocation != null)    // add the location
      msgEventMap.put("location", homeLocation);

    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/view/patchsetpatches",
                                                    msgEventMap, eventParams); 
  } // getOraclePatchsetPageURL


  /**
   * Return the URL for the Patchset Patches page.
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host.
   * @param oraCompName name of the patchset
   * @param oraCompVersion version of the patchset
   * @param homeLocation location for the Oracle home
   * @return URL path for Patchset Patches page
   */
  public static String getOraclePatchsetPageURL(BajaContext context, 
                                                String target, String type,
                                                String sguid, String filename,
                                                String oraCompName, 
                                                String oraCompVersion,
                                                String homeLocation)
  {
    return getOraclePatchsetPageURL(context.getServletRequest(), 
                                target, type, sguid, filename,
                                oraCompName, oraCompVersion, homeLocation);
  } // getOraclePatchsetPageURL


  /**
   * Return the URL for Oracle Interim Patch page.
   * 
   * @param request the servlet request
   * @param target name of the host
   * @param type type of the host
   * @param oraTopologyName name of the interim patch
   * @param homeLocation Oracle Home location
   * @return URL for the oracle interim patch
   */
  public static String getOracleInterimPatchPageURL(HttpServletRequest request, 
                                                    String target, 
                                                    String type, 
                                                    String sguid, 
                                                    String filename,
                                                    String oraTopologyName, 
                                                    String homeLocation)
  {
    // The interim patch name goes under "oneoffpatchName", which is separate from the patchset's
    // "patchName".
    HashMap msgEventMap = fillInCommonProps(target, type, 
                                            sguid, filename);

    if(oraTopologyName != null)   // add interim patch name
      msgEventMap.put("oneoffpatchName", oraTopologyName);
    if(homeLocation != null)  // add Oracle home location
      msgEventMap.put("location", homeLocation);

    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/view/oneoffDetails",
                                                    msgEventMap, eventParams);

  } // getOracleInterimPatchPageURL

  /**
   * Return the URL for Oracle Interim Patch page.
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host
   * @param oraTopologyName name of the interim patch
   * @param homeLocation Oracle Home location
   * @return URL for the oracle interim patch
   */
  public static String getOracleInterimPatchPageURL(BajaContext context, 
                                                    String target, 
                                                    String type, 
                                                    String sguid, 
                                                    String filename,
                                                    String oraTopologyName, 
                                                    String homeLocation)
  {


    return getOracleInterimPatchPageURL(context.getServletRequest(), 
                                 target, type, sguid, filename,
                                 oraTopologyName, homeLocation);
  } // getOracleInterimPatchPageURL


  /**
   * Return the URL for the Oracle component details page.
   * 
   * @param request the servlet request
   * @param target name of the host
   * @param type type of the host
   * @param patchSetName name of the patchset
   * @param patchSetVersion version of the patchset
   * @param compName name of the component
   * @param compVersion version of the component
   * @param homeLocation Oracle Home location
   * @return URL path for the component details page
   */
  public static String getDetailsPageURL(HttpServletRequest request, 
                                         String target, String type,
                                         String sguid, String filename,
                                         String patchSetName,
                                         String patchSetVersion,
                                         String compName,
                                         String compVersion,
                                         String homeLocation)
  {
    // Both patchset and component keys can be set together, so the details page gets the patchset
    // and the component inside it.
    HashMap msgEventMap = fillInCommonProps(target, type, 
                                            sguid, filename);

    if(patchSetName != null)    // add patchset name
      msgEventMap.put("patchName", patchSetName);
    if(patchSetVersion != null) // add patchset version
      msgEventMap.put("patchVersion", patchSetVersion);
    if(compName != null)        // add component name
      msgEventMap.put("compName", compName);
    if(compVersion != null)     // add component version
      msgEventMap.put("compVersion", compVersion);
    if(homeLocation != null)    // add Oracle home location
      msgEventMap.put("location", homeLocation);

    HashMap eventParams = new HashMap();
    eventParams.put("event", EcmUIConstants.DOLOAD_EVENT);
    return EcmUIUtil.constructURLWithPageProperties(request,
                                                    "ecm/track/view/oraclecompDetails",
                                                    msgEventMap, eventParams);
  } // getDetailsPageURL


  /**
   * Return the URL for the Oracle component details page.
   * 
   * @param context the Baja context
   * @param target name of the host
   * @param type type of the host
   * @param patchSetName name of the patchset
   * @param patchSetVersion version of the patchset
   * @param compName name of the component
   * @param compVersion version of the component
   * @param homeLocation Oracle Home location
   * @return URL path for the component details page
   */
  public static String getDetailsPageURL(BajaContext context, 
                                         String target, String type,
                                         String sguid, String filename,
                                         String patchSetName,
                                         String patchSetVersion,
                                         String compName,
                                         String compVersion,
                                         String homeLocation)
  {
    return getDetailsPageURL(context.getServletRequest(), 
                             target, type, sguid, filename,
                             patchSetName, patchSetVersion,
                             compName, compVersion, homeLocation);
  } // getDetailsPageURL


  /**
   * Return the destination URL on error.
   * 
   * @param request the servlet request
   * @param target name of the host
   * @param type type of the host
   * @param filename name of the imported file
   * @return URL path for the error page
   */
  public static String getDestinationOnError(HttpServletRequest request, 
                                             String target, String type, 
                                             String filename)
  {
    // Exactly one branch below always assigns dest, so the null start value is never returned.
    String dest = null;

    // if imported filename is not NULL, then the URI for the import
    // file page is returned
    if(filename != null)
      dest = getImportFilePageURL(request);
    else
    {
      // return the configuration collection summary page for the
      // specified host name and type
      dest = getSummaryPageURL(request, target, 
                               type, null, null);
    }

    return dest;
  } // getDestinationOnError


  /**
   * Return a constructed URL for the import file page.
   * 
   * @param request the servlet request.
   * @return URL for the import file page
   */
  public static String getImportFilePageURL(HttpServletRequest request)
  {
    // Both maps are empty, so the URL names the import page alone with no properties or event.
    HashMap msgEventMap = new HashMap();
    HashMap eventParams = new HashMap();

    return EcmUIUtil.constructURLWithPageProperties(request, 
                                                    "ecm/track/impInventory",
                                                    msgEventMap, eventParams);
  } // getImportFilePageURL

  /**
   * This method return the destination url for
   * critical patch advisory page
   * when coming from config management pages
   * 
   * @param request the servlet request
   * @param patchGuid the patch guid
   * @param patchName the patch name
   * @param eventName the event name
   * @param compositeTargetName the name of the composite target
   * @param compositeTargetType the type of the composite target
   * @return URL path for the patch advisory page    
   */
  public static String getCriticalPatchDestURL(HttpServletRequest request,
                                            String patchGuid,
                                            String patchName,
                                            String eventName,
                                            String compositeTargetName,
                                            String compositeTargetType)
  {
    // Patch and composite target values are each added only when non-null.
    HashMap msgEventMap = new HashMap();
    if(patchGuid != null)
      msgEventMap.put("guid", patchGuid);

    if(patchName != null)
      msgEventMap.put("patchName", patchName);

    if(compositeTargetName != null)   
      msgEventMap.put("composite_target_name", compositeTargetName);

    if(compositeTargetType != null)   
      msgEventMap.put("composite_target_type", compositeTargetType);

    HashMap eventParams = new HashMap();
    // eventName is stored with no null check and is used as given.
    eventParams.put("event", eventName);
    
    String url = EcmUIUtil.constructURLWithPageProperties(request, 
                                                    "ecm/patch/critical/patchAdvisoriesCriticalPatch",
                                                    msgEventMap, eventParams);
  
    
    return url;
  }
  
  /**
   * Returns the destination URL for viewing saved configurations.
   * @param request the servlet request
   * @return the destination URL for viewing saved configurations
   */
  public static String getViewSavedConfigURL(HttpServletRequest request)
  {
    // This builds the same URL as getImportFilePageURL: the same page path with empty maps.
    HashMap msgEventMap = new HashMap();
    HashMap eventParams = new HashMap();

    return EcmUIUtil.constructURLWithPageProperties(request, 
                                                    "ecm/track/impInventory",
                                                    msgEventMap, eventParams);    
    
  }
} // SnapshotUrls
