/*
 * Supplies UIX data objects for host pages, using the page properties "target", "type" and
 * "location" as host name, host type and Oracle home path. createHostECMLinks builds wizard and
 * snapshot URLs: one set for a single target when target and type are both present, a multi-host
 * set otherwise. getHomeTargetsInfo queries the repository for the host's other targets whose
 * OracleHome property matches the location, and returns one row per target with availability,
 * alert counts and links. getOracleHomeTargetsCount counts targets by the same host, name and
 * Oracle home filters. Each query opens its own repository connection through TrackUtilities and
 * closes it in a finally block.
 */
package oracle.sysman.eml.ecm.track;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.compare.SnapshotComparisonConstants;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Class DBOHomeData - provides the ECM links of a host and the data of the
 * targets installed in an Oracle home.
 */
public class DBOHomeData implements Constants
{
  static Class dboHomeDataClass;
  /**
   * The logger is named after this class. Its Class object is resolved lazily through classForName
   * and kept in the static field.
   */
  private static final Category s_log = Category.getInstance((dboHomeDataClass==null?(dboHomeDataClass=classForName("oracle.sysman.eml.ecm.track.DBOHomeData")):dboHomeDataClass).getName());
  static Class servletContextClass;
  static Class mntrResourceBundleClass;
  
  public DBOHomeData()
  {
  }

  /**
   * Returns a DictionaryData of link URLs keyed by names such as launchUpdateInContext and
   * launchCompareInContext. The importSnapshot key is filled in both branches.
   */
  public static DataObject createHostECMLinks(RenderingContext reqContext,
                                              String          sourceName,
                                              String          actionName) {
    BajaContext bajaContext  = BajaRenderingContext.getBajaContext(reqContext);
    Page        page         = BajaRenderingContext.getPage(reqContext);  
    String      targetName   = (String) page.getProperty("target");
    String      targetType   = (String) page.getProperty("type");
    String      filename     = (String) page.getProperty("importedFilename");
    DictionaryData data      = new DictionaryData();



    
   /*------------------------------------------------------------------------------
    * 
    * get the type/target display name
    */
    if ((targetName!=null) && (targetType != null)) 
    {
      // getDisplayNames returns the display name at index 0 and the display type at index 1. Each
      // is stored in the session only when it is non-null, so an earlier value under the same key
      // stays when a lookup yields null.
      String[] returnStrings = TargetUtil.getDisplayNames(bajaContext, targetName, targetType);
      String displayTargetName = returnStrings[0];
      String displayTargetType = returnStrings[1];
      // getSession(true) creates a session if the request has none, so setAttribute always has a
      // session to write to.
      HttpSession session = bajaContext.getServletRequest().getSession(true);
      if (displayTargetName != null)
        session.setAttribute("DISPLAY_TARGET_NAME",displayTargetName); 
      if (displayTargetType != null)
        session.setAttribute("DISPLAY_TARGET_TYPE",displayTargetType);        
    }   
    /*------------------------------------------------------------------------------*/  



    if (  (targetName != null)
        &&(targetType != null))
    {    
      // Page properties follow the page name as $name=value pairs. For type "host" and target "h1"
      // this gives
      // "console/ecm/track/update/updateWiz_Targets$type=host$target=h1$track_wizard_type=UpdateInventoryCacheWizard$action_type=capture_snapshot",
      // which getContextPath then prefixes with the context path.
      String tlink =   ("console/ecm/track/update/updateWiz_Targets$type=" +
                      targetType                                                    +
                      "$target=" +
                      targetName                                                    +
                      "$track_wizard_type=UpdateInventoryCacheWizard" +
                      "$action_type=capture_snapshot");      
      data.put("launchUpdateInContext", BajaUtil.getContextPath(bajaContext, tlink));

      // After the $ properties, the "?event=incontext&compareWhatName=livelive" query opens the
      // wizard's second-target page for a live-to-live comparison.
      tlink =   "console/ecm/track/compare/compareWiz_SelectSTarget$type=" +
                      targetType                                                    +
                      "$target=" +
                      targetName
                      + "$comparisonsource=secondtarget"
                      + "?event=" + "incontext"
                      + "&"
                      + "compareWhatName=livelive";   
                     
      data.put("launchCompareInContext", BajaUtil.getContextPath(bajaContext, tlink)); 

      // Same wizard page as the live comparison, but the fragment built from the imported file
      // name is inserted before comparisonsource, and the mode is filelive.
      tlink =   "console/ecm/track/compare/compareWiz_SelectSTarget$type=" +
                      targetType                                                    +
                      "$target=" +
                      targetName
                      + TrackUtilities.getCompareFileNameURL(filename, 0) 
                      + "$comparisonsource=secondtarget"
                      + "?event=" + "incontext"
                      + "&"
                      + "compareWhatName=filelive";                             
            
      data.put("launchCompareFileToHCInContext", BajaUtil.getContextPath(bajaContext, tlink)); 

      // Opens the second-file selection page instead. Here the file name fragment comes after
      // comparisonsource, and the mode is filefile.
      tlink =   "console/ecm/track/compare/compareWiz_SelectSFile$type=" +
                      targetType                                                    +
                      "$target=" +
                      targetName 
                      + "$comparisonsource=secondfile"
                      + TrackUtilities.getCompareFileNameURL(filename, 0)                    
                      + "?event=" + "incontext"
                      + "&"
                      + "compareWhatName=filefile";                             

      data.put("launchCompareFileToFileInContext", BajaUtil.getContextPath(bajaContext, tlink));
      
      // The last two arguments of the summary page URL are passed as null.
      String summaryPagelink = SnapshotUrls.getSummaryPageURL(bajaContext, targetName, targetType, null, null);                                   

      data.put("viewSnapshot", summaryPagelink);                
      
      data.put("unimplemented", BajaUtil.getContextPath(bajaContext, "console/unimpl"));      
    }
    else
    {
     /*
      * multi host case
      */   
      CommonUtility.setSessionData(bajaContext, 
      		SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_CANCEL_BUTTON_DESTINATION_INFO, 
      		new Object[] {page.getName(), page.getProperties(), 
      					  "getListOfHostTargets"
                         });
         
      // With no single target, this page's name, its properties and the event getListOfHostTargets
      // are stored under both the cancel and the back destination keys of the compare wizard.
      CommonUtility.setSessionData(bajaContext, 
      		SnapshotComparisonConstants.SESSION_KEY_FOR_COMPARE_WIZARD_BACK_BUTTON_DESTINATION_INFO, 
      		new Object[] {page.getName(), page.getProperties(), 
      					  "getListOfHostTargets"
                         });

        // The first-page link of the compare wizard carries event=getListOfHostTargets as a URL
        // parameter.
        HashMap urlParams = new HashMap(); 
        urlParams.put("event", "getListOfHostTargets");                     

        String comparisonWizardFirstPageLink = EcmUIUtil.constructURLWithPageProperties(
                                                                                bajaContext, 
                                                                                "ecm/track/compare/compareWizardSelectFirstTarget",
                                                                                null,
                                                                                urlParams);           	

        // The wizard URL is made absolute with the request's servlet context path, not with
        // BajaUtil.getContextPath.
        data.put("launchCompareInContext", ServletUtil.getServletContextPath(bajaContext.getServletRequest(), comparisonWizardFirstPageLink));

      // The multiSnapshotsComparisonCaseFlag=true parameter is the only thing that sets this link
      // apart from launchCompareInContext, since both go to the same first wizard page with the
      // same event.
      Hashtable urlParamstable = new Hashtable();
      urlParamstable.put("multiSnapshotsComparisonCaseFlag", "true");    

      String multiHostsComparisonWizardFirstPageLink = EcmUIUtil.constructURLWithPagePropertiesAndEvent(
                                                                        bajaContext,  
                                             "ecm/track/compare/compareWizardSelectFirstTarget", 
                                             urlParamstable, 
                                             "getListOfHostTargets");  

      data.put("launchMultiHostsComparisonWizard", multiHostsComparisonWizardFirstPageLink);   

      // In the multi-host case the update wizard link carries no type or target properties.
      data.put("launchUpdateInContext",  BajaUtil.getContextPath(bajaContext, "console/ecm/track/update/updateWiz_Targets$track_wizard_type=UpdateInventoryCacheWizard")); 

    }  
    data.put("importSnapshot", BajaUtil.getContextPath(bajaContext, "console/ecm/track/impInventory?event=Load&action_type=import_inv"));
    return data;
  }

  /**
   * Returns a DictionaryData whose "row" entry holds one DictionaryData per matching target. On
   * any exception it returns EcmUtil's error data object instead, and no "row" entry is added.
   */
  public static DataObject getHomeTargetsInfo(RenderingContext reqContext,
                                              String          sourceName,
                                              String          actionName) {
    if(s_log.isDebugEnabled())
        s_log.debug("ECM: DBOHome.getHomeTargetsInfo: IN");

    BajaContext     bajaCtx      = BajaRenderingContext.getBajaContext(reqContext);
    ServletContext  servletContext = (ServletContext) bajaCtx.getService(servletContextClass == null?(servletContextClass = classForName("javax.servlet.ServletContext")):servletContextClass, null);
    HttpServletRequest request   = bajaCtx.getServletRequest();
    Page        page             = BajaRenderingContext.getPage(reqContext);
    DictionaryData data          = new DictionaryData();
    String      hostTargetName   = page.getProperty("target");
    String      hostTargetType   = page.getProperty("type");
    String      oracleHomePath   = page.getProperty("location");
    ResultSet   rs               = null;
    OracleConnection conn        = null;
    PreparedStatement stmt       = null;
    String      sql              = "";
    GenDataObjectList list       = null;
    DictionaryData oneRow        = null;

    ResourceBundle mntrResourceBundle;
    // The monitoring resource bundle is resolved for the current request, so the unavailable text
    // follows the request's locale.
    mntrResourceBundle   = NLSUtil.getBundle((mntrResourceBundleClass==null?(mntrResourceBundleClass=classForName("oracle.sysman.resources.MntrResourceBundle")):mntrResourceBundleClass).getName(), request);
    
    String STRING_UNAVAILABLE = mntrResourceBundle.getString("NOT_AVAILABLE");

    if(s_log.isDebugEnabled())
    {
        s_log.debug("ECM: target name: "+ hostTargetName);
        s_log.debug("ECM: target type: "+ hostTargetType);
    }

    try
    {

      conn = TrackUtilities.getConnection(bajaCtx);

      list = new GenDataObjectList(true);
      list.setPieceMeal(false);

      Exception ex         = null;
      String    errMsg     = "";

      // The inner UNION ALL gives each severity row to its own target and also to every composite
      // that has that target as a member. For example, composite C with a severity-20 row of its
      // own and a member M with a severity-25 row ends up with warning 1 and critical 1, while M
      // has critical 1. The (+) outer join keeps targets with no severities, and NVL turns their
      // counts into 0. The results are sorted by type display name, then target name.
      sql =  " SELECT " +
             " tgt.target_name, " +                /* String */
             " tgt.target_type, " +
             " tgt.type_display_name, " +
             " ROUND(mgmt_target.get_avail_pct_value(tgt.target_guid, 1), 0), " +/* Number*/
             " mgmt_target.get_avail_current_status(tgt.target_guid), " +
             " NVL(alltgt.warning_count, 0), " +   /* Number */
             " NVL(alltgt.critical_count, 0) " +   /* Number */
             " FROM " +
             " mgmt_targets tgt, " +
             " mgmt_target_properties p, " +
             " (                                                                                   " +
             "   SELECT " +
             "     targs.target_guid as target_guid, "  +
             "     SUM(DECODE(targs.severity_code,20,1,0))  AS warning_count, " +
             "     SUM(DECODE(targs.severity_code,25,1,0))  AS critical_count "  +
             "   FROM "+
             "     ( "+
             "       ( "+
             "          SELECT  "+
             "           sev.target_guid as target_guid, "  +
             "           sev.severity_code as severity_code "+
             "         FROM  "+
             "           mgmt_current_severity sev "+
             "       ) "+
             "       UNION ALL "+
             "       ( "+
             "         SELECT " +
             "           mem.composite_target_guid, "+
             "           sev.severity_code "+
             "         FROM " +
             "           mgmt_current_severity sev, "+
             "           mgmt_flat_target_memberships mem "+
             "         WHERE " +
             "           mem.member_target_guid = sev.target_guid " +
             "       ) " +
             "     ) targs "+
             "   GROUP by targs.target_guid " +
             "  )alltgt " +
             " WHERE " +
             " tgt.target_guid = alltgt.target_guid (+) " +
             " AND tgt.host_name=? " +
             " AND tgt.target_name!=? " +
             " AND tgt.target_guid=p.target_guid " +
             " AND p.property_name='OracleHome' " +
             " AND p.property_value=? " + 
             " ORDER BY tgt.type_display_name, tgt.target_name "
            ;

      stmt = conn.prepareStatement(sql);
      stmt.clearParameters();

      // The host name is bound twice: once to pick targets on this host and once to leave out the
      // host target itself. The third bind is the Oracle home path matched against the OracleHome
      // property.
      stmt.setString(1,hostTargetName);
      stmt.setString(2,hostTargetName);
      stmt.setString(3,oracleHomePath);

      rs = stmt.executeQuery();

      while (rs.next())
      {
        oneRow = new DictionaryData();
        String    targetName         = "";
        String    targetType         = "";
        String    typeDisplayName    = "";
        String    localizedTypeDisplayName = null;
        // The defaults are overwritten by the row values. getInt returns 0 for SQL NULL, so a null
        // availability percentage is shown as 0.
        int       targetAvail        = 0;
        int       targetStatus       = 2;
        int       warningAlert       = 0;
        int       criticalAlert      = 0;

        targetName          = rs.getString(1);
        targetType          = rs.getString(2);
        typeDisplayName     = rs.getString(3);
        targetAvail         = rs.getInt(4);
        targetStatus        = rs.getInt(5);
        warningAlert        = rs.getInt(6);
        criticalAlert       = rs.getInt(7);

        // A localized type label for the request takes precedence, and the repository's
        // type_display_name is used only when none is found.
        localizedTypeDisplayName = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
        typeDisplayName =  (localizedTypeDisplayName != null) ? localizedTypeDisplayName : typeDisplayName;

        oneRow.put("targetName",     targetName);
        
        oneRow.put("typeName",       typeDisplayName);
        
        // The availability percentage is already rounded to an integer in SQL. Negative values,
        // for example -1, show the localized NOT_AVAILABLE text instead of a number.
        if (targetAvail >= 0 )
          oneRow.put("availName",    targetAvail + "");
        else
          oneRow.put("availName",    STRING_UNAVAILABLE + "");	

        // Alert counts are added only when the current status is 1. For any other status, the
        // warningCountName and criticalCountName keys are absent from the row.
        if (targetStatus == 1)
        {
          oneRow.put("warningCountName",      warningAlert + "");
          oneRow.put("criticalCountName",     criticalAlert + "");
        }
        
        oneRow.put("currentStatusSrc", MetricUtil.getAvailShortIconDest(request, targetStatus));
        oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext,request,page,targetName,targetType,null));

        // Two maps with alertType warning and alertType critical let the warning and critical
        // links point to the same monitoring/statusCurrent page while filtering different alerts.
        HashMap alertTypeHash = new HashMap();
        alertTypeHash.put((Object)"alertType", (Object)"warning");

        HashMap alertTypeHash2 = new HashMap();
        alertTypeHash2.put((Object)"alertType", (Object)"critical");

        oneRow.put("warningDest", TargetUtil.getDestination(request,page,targetName,targetType,alertTypeHash,
                                "monitoring/statusCurrent",
                                "current"));

        oneRow.put("criticalDest", TargetUtil.getDestination(request,page,targetName,targetType,alertTypeHash2,
                                 "monitoring/statusCurrent",
                                 "current"));

        // The availability link opens monitoring/availOverview with the byDay view, and it carries
        // no extra parameters.
        oneRow.put("availDest", TargetUtil.getDestination(request,page,targetName,targetType,null,
                                    "monitoring/availOverview",
                                    "byDay"));

        list.addItem(oneRow);
      }
    }
    catch(Exception e)
    {
      // The error object replaces the result. The finally block still closes the connection,
      // statement and result set before the method returns.
      data = oracle.sysman.eml.ecm.util.EcmUtil.createErrorDataObject(e);
      return data;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
    }

    data.put("row", list);
    return data;
  }
  
  /**
   * Counts the host's targets, other than the host itself, whose OracleHome property equals the
   * page's location property. Any failure is passed to the caller, after the JDBC resources are
   * closed.
   */
  public static int getOracleHomeTargetsCount(Page inPage, BajaContext inBajaCtx)
  throws Exception
  {
    int       iOracleHomeTargetsCount = 0;
    String    hostTargetName   = (String) inPage.getProperty("target");
    String    hostTargetType   = (String) inPage.getProperty("type");
    String    oracleHomePath   = (String) inPage.getProperty("location");
    ResultSet rs               = null;
    OracleConnection conn      = null;
    PreparedStatement stmt     = null;
    String    sql              = "";
  
    try
    {
      conn = TrackUtilities.getConnection(inBajaCtx);
  
      // The outer-joined subquery is grouped by target_guid, so it adds at most one row per
      // target. It neither adds nor removes targets from the count.
      sql = " SELECT count(*) FROM mgmt_targets tgt, mgmt_target_properties p, " + 
              "  (SELECT sev.target_guid, " + 
              "      SUM(DECODE(sev.severity_code,20,1,0))  AS warning_count," + 
              "      SUM(DECODE(sev.severity_code,25,1,0))  AS critical_count " + 
              "   FROM mgmt_current_severity sev, mgmt_targets t " + 
              "   WHERE t.host_name = ? "  + 
              "   AND sev.target_guid = t.target_guid " + 
              "   GROUP BY sev.target_guid " +
              ") sev_detail " + 
              "WHERE tgt.target_guid = sev_detail.target_guid (+) " + 
              "AND tgt.host_name=? " + 
              "AND tgt.target_name!=? " + 
              "AND tgt.target_guid=p.target_guid " + 
              "AND p.property_name='OracleHome' " + 
              "AND p.property_value=? ";
      
      stmt = conn.prepareStatement(sql);
      stmt.clearParameters();
      // The host name fills three placeholders: the subquery's host filter, the outer host filter
      // and the exclusion of the host target. The Oracle home path fills the fourth.
      stmt.setString(1,hostTargetName);
      stmt.setString(2,hostTargetName);
      stmt.setString(3,hostTargetName);
      stmt.setString(4,oracleHomePath);
  
      rs = stmt.executeQuery();
  
      // count(*) without GROUP BY returns exactly one row, so the loop runs once and leaves the
      // count in place.
      while (rs.next())
      {
        iOracleHomeTargetsCount   = rs.getInt(1);
      }
    }
    catch(Exception e)
    {
      // The exception is rethrown unchanged. The finally block runs first and closes the JDBC
      // resources.
      throw e;
    }
    finally
    {
      JDBCUtil.close(conn, stmt, rs);
    }
  
    return iOracleHomeTargetsCount;
  }


  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the lookup
   * can be used inside the static initializers above.
   */
  static Class classForName(String p0){
    try{
        return Class.forName(p0);
    }catch(ClassNotFoundException ex){
        throw new NoClassDefFoundError(ex.getMessage());
    }

  }

}
