/*
 * Builds the data for three operating-system views of a host configuration snapshot: general
 * details, file systems, and a single OS component, plus the sub tab bar that links them. Each
 * public handler opens a repository connection, gets the snapshot GUID from SnapshotPageInfo and
 * calls a private builder. The builder fills a DictionaryData with header fields, query results
 * and a history link. The handler then marks the selected sub tab and stores the data in the
 * session under "dataHandlerResult" plus the page name. Each query helper binds the snapshot GUID
 * first and runs through the executor that checks for a stale snapshot. Any exception becomes an
 * error page that points back to the previous page; on success the help topic is set and the same
 * page is rendered again.
 */
package oracle.sysman.eml.ecm.track.hc.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.nav.SubTabBarBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sql.RAW;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.SnapshotStaleException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;
import oracle.sysman.eml.ecm.track.hc.HCUIUtil;
import oracle.sysman.eml.ecm.track.hc.SubTabInfo;
import oracle.sysman.eml.ecm.track.util.PersistenceUtil;
import oracle.sysman.eml.ecm.track.util.SqlConstants;
import oracle.sysman.eml.ecm.track.view.SnapshotPageInfo;
import oracle.sysman.eml.ecm.ui.ColumnInfo;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.ui.SimpleDataObjectList;
import oracle.sysman.eml.ecm.util.EcmSessionUtil;
import oracle.sysman.eml.ecm.util.EcmUtil;

public class OSViewEventHandler
{

  /**
   * Lazily created by getInstance. Every handler and helper is static, so the instance carries no
   * state of its own.
   */
  private static OSViewEventHandler eventHandler = null;


  /**
   * Handles the event for the general OS tab. Builds the tab data, selects the sub tab named by
   * the event and caches the data in the session for rendering.
   */
  public static EventResult viewGeneralPageDetails(BajaContext context,
                                             Page  page,
                                             PageEvent event)
  {

    HttpServletRequest  request = null;
    ResourceBundle      bundle = null;

    request = context.getServletRequest();
    bundle  = CommonUtility.getHCResourceBundle(request);

    try
    {

      OracleConnection conn    = TrackUtilities.getConnection(context);
      SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
      // The GUID is resolved once and handed to every query, so all sections of the page describe
      // the same snapshot.
      RAW sGuid = spInfo.getSnapshotGuid(conn);

      DictionaryData data = _getGeneralTabDetails(conn, context, page, spInfo, sGuid);
      // The builder stores the node returned by SubTabInfo.getSubTabBar under "subTabs". This cast
      // relies on that node being a SubTabBarBean.
      SubTabBarBean sBean = (SubTabBarBean)data.selectValue(null, "subTabs");      
      // Must run after the bar is built, because the selected index is applied to this bean using
      // the incoming event.
      SubTabInfo.setSelectedSubTabIndex(context, event, sBean);
      // The page name is part of the key, so the general, file systems and component views each
      // keep a separate cached result in one session.
      CommonUtility.setSessionData(context, "dataHandlerResult"+page.getName(), data);

    }
   catch (IllegalArgumentException iae)
   {
     // An IllegalArgumentException gets the specific "no view object" message. It is caught before
     // the general Exception, which would otherwise show only the generic error text.
     return EcmUtil.displayError(bundle.getString("HC_NO_VIEW_OBJ_ERROR"), 
                                 EcmSessionUtil.getPreviousPage(context, page), iae, context.getServletRequest());
   }
   catch (Exception e)
   {
     return EcmUtil.displayError(bundle.getString("ERROR"),
                                 EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
   }

    // Reached only when no exception occurred, because both catch blocks return.
    OnlineHelp.setHelpTopic(context, page);
    return (new UIEventResult(page));

  }


  /**
   * Handles the event for the file systems tab. It follows the same steps as the general handler
   * but calls the file systems builder.
   */
  public static EventResult viewFileSystemsPageDetails(BajaContext context,
                                             Page  page,
                                             PageEvent event)
  {

    HttpServletRequest  request = null;
    ResourceBundle      bundle = null;

    request = context.getServletRequest();
    bundle  = CommonUtility.getHCResourceBundle(request);

    try
    {

      OracleConnection conn   = TrackUtilities.getConnection(context);
      SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
      RAW sGuid               = spInfo.getSnapshotGuid(conn);

      DictionaryData data = _getFileSystemsTabDetails(conn, context, page, spInfo, sGuid);
      SubTabBarBean sBean = (SubTabBarBean)data.selectValue(null, "subTabs");      
      SubTabInfo.setSelectedSubTabIndex(context, event, sBean);
      CommonUtility.setSessionData(context, "dataHandlerResult"+page.getName(), data);

    }
   catch (IllegalArgumentException iae)
   {
     return EcmUtil.displayError(bundle.getString("HC_NO_VIEW_OBJ_ERROR"), 
                                 EcmSessionUtil.getPreviousPage(context, page), iae, context.getServletRequest());
   }
   catch (Exception e)
   {
     return EcmUtil.displayError(bundle.getString("ERROR"),
                                 EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
   }

    OnlineHelp.setHelpTopic(context, page);
    return (new UIEventResult(page));

  }


  /**
   * Handles the event for one OS component tab. The component type arrives as the
   * "osComponentType" event parameter, which _getSubTabDetails adds to the URL of each component
   * sub tab.
   */
  public static EventResult viewComponentPageDetails(BajaContext context,
                                                     Page  page,
                                                     PageEvent event)
  {

    HttpServletRequest  request = null;
    ResourceBundle      bundle  = null;

    request = context.getServletRequest();
    bundle  = CommonUtility.getHCResourceBundle(request);

    try
    {

      // Read before the connection is opened. It is passed unchanged to the builder, which uses it
      // for the query, the history link and the session.
      String componentName = EcmUtil.getEventParameterString(event, "osComponentType");
      
      OracleConnection conn = TrackUtilities.getConnection(context);
      SnapshotPageInfo spInfo = new SnapshotPageInfo(page, conn, context, "host_configuration");
      RAW sGuid = spInfo.getSnapshotGuid(conn);

      DictionaryData data = _getOSComponentTabDetails(conn, context, page, spInfo, componentName, sGuid);
      SubTabBarBean sBean = (SubTabBarBean)data.selectValue(null, "subTabs");
      SubTabInfo.setSelectedSubTabIndex(context, event, sBean);
      CommonUtility.setSessionData(context, "dataHandlerResult"+page.getName(), data);

    }
   catch (IllegalArgumentException iae)
   {
     return EcmUtil.displayError(bundle.getString("HC_NO_VIEW_OBJ_ERROR"), 
                                 EcmSessionUtil.getPreviousPage(context, page), iae, context.getServletRequest());
   }
   catch (Exception e)
   {
     return EcmUtil.displayError(bundle.getString("ERROR"),
                                 EcmSessionUtil.getPreviousPage(context, page), e, context.getServletRequest());
   }

    OnlineHelp.setHelpTopic(context, page);
    return (new UIEventResult(page));

  }


  /**
   * Returns the first column of the first result row. If the executor returns null, the result
   * stays "". A null column value is returned as null; it is not replaced here.
   */
  private static String _getOSSummary(Connection conn, RAW snapshot_guid) throws SQLException, RepositoryOperationException, SnapshotStaleException
  {

    String summary = "";
    ArrayList list = new ArrayList();
    Object[] objArray = new Object[]{snapshot_guid};
    list.add(objArray);

    // The three int arrays describe the bind values and the result columns, one entry each: one
    // bound GUID and one returned column of length 1024. The final GUID string is given to the
    // stale-snapshot check.
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn, SqlConstants.getOSSummaryDisplayStringStmt, new int[]{5}, list, new int[]{1}, new int[]{1024}, false, snapshot_guid.stringValue());

    if (resultList != null)
    {
      Object[] oArray = (Object[])resultList.get(0);
      summary = (String)oArray[0];
    }

    return summary;

  }


  /**
   * Uses the same single-value pattern as _getOSSummary, with the vendor name statement.
   */
  private static String _getOSVendorName(Connection conn, RAW snapshot_guid) throws SQLException, RepositoryOperationException, SnapshotStaleException
  {

    String vendorName = "";
    ArrayList list = new ArrayList();
    Object[] objArray = new Object[]{snapshot_guid};
    list.add(objArray);

    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn, SqlConstants.getOSVendorNameStmt, new int[]{5}, list, new int[]{1}, new int[]{1024}, false, snapshot_guid.stringValue());

    if (resultList != null)
    {
      Object[] oArray = (Object[])resultList.get(0);
      vendorName = (String)oArray[0];
    }

    return vendorName;

  }


  /**
   * Reads the display target name of the snapshot row with an inline statement. It returns "" when
   * the executor returns null.
   */
  private static String _getHostName(Connection conn, RAW snapshot_guid) throws SQLException, RepositoryOperationException, SnapshotStaleException
  {

    String hostName = "";
    ArrayList list = new ArrayList();
    Object[] objArray = new Object[]{snapshot_guid};
    list.add(objArray);

    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn, "select display_target_name from MGMT_ECM_SNAPSHOT where snapshot_guid = ?", new int[]{5}, list, new int[]{1}, new int[]{1024}, false, snapshot_guid.stringValue());

    if (resultList != null)
    {
      Object[] oArray = (Object[])resultList.get(0);
      hostName = (String)oArray[0];
    }

    return hostName;

  }


  /**
   * Returns a two-element array: index 0 is placed under "osDistributorVersion" and index 1 under
   * "maxSwapSpace". A null column becomes "", so a row {"5.4", null} yields {"5.4", ""}. If the
   * executor returns null, both elements stay null.
   */
  private static String[] _getGeneralInfo(Connection conn, RAW snapshot_guid) throws SQLException, RepositoryOperationException, SnapshotStaleException
  {

    String[] generalInfo = new String[2];
    ArrayList list = new ArrayList();
    Object[] objArray = new Object[]{snapshot_guid};
    list.add(objArray);

    // Two result columns are requested, so the int arrays have two entries matching the two
    // elements read below.
    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn, SqlConstants.getOSGeneralInfoStmt, new int[]{5}, list, new int[]{1, 1}, new int[]{1024, 1024}, false, snapshot_guid.stringValue());

    if (resultList != null)
    {
      Object[] oArray = (Object[])resultList.get(0);
      generalInfo[0] = (String)oArray[0];
      if (generalInfo[0] == null)
        generalInfo[0] = "";
      generalInfo[1] = (String)oArray[1];
      if (generalInfo[1] == null)
        generalInfo[1] = "";
    }

    return generalInfo;

  }


  /**
   * Builds the OS properties table, with one UI row per result row. The column headers come from
   * ViewConstants.OS_PROPERTIES_COLUMN_HEADER.
   */
  private static SimpleDataObjectList _getOSProperties(Connection conn, RAW snapshot_guid) throws SQLException, RepositoryOperationException, SnapshotStaleException
  {

    ArrayList list = new ArrayList();
    Object[] objArray = new Object[]{snapshot_guid};
    list.add(objArray);

    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn, SqlConstants.getOSPropertiesStmt, new int[]{5}, list, new int[]{1, 1, 1}, new int[]{1024, 1024, 1024}, false, snapshot_guid.stringValue());

    // These keys are assigned to the result columns in order, so their order must match the select
    // list of getOSPropertiesStmt.
    String[] columns = new String[]{"name", "source", "value"};
    SimpleDataObjectList sList = EcmUIUtil.createUITableFromQueryResults(resultList, columns);
    ColumnInfo c = ColumnInfo.createColumnInfo(ViewConstants.OS_PROPERTIES_COLUMN_HEADER);
    sList.setColumnInfo(c);

    return sList;

  }


  /**
   * Builds the file systems table in the same way, with four columns and headers from
   * ViewConstants.OS_FILE_SYSTEMS_COLUMN_HEADER.
   */
  private static SimpleDataObjectList _getOSFileSystems(Connection conn, RAW snapshot_guid) throws SQLException, RepositoryOperationException, SnapshotStaleException
  {

    ArrayList list = new ArrayList();
    Object[] objArray = new Object[]{snapshot_guid};
    list.add(objArray);

    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn, SqlConstants.getOSFileSystemsStmt, new int[]{5}, list, new int[]{1, 1, 1, 1}, new int[]{1024, 1024, 1024, 1024}, false, snapshot_guid.stringValue());

    // Must stay in step with the four columns of getOSFileSystemsStmt and with the four entries in
    // the int arrays above.
    String[] columns = new String[]{"resourceName", "type", "mountLocation", "mountOptions"};
    SimpleDataObjectList sList = EcmUIUtil.createUITableFromQueryResults(resultList, columns);
    ColumnInfo c = ColumnInfo.createColumnInfo(ViewConstants.OS_FILE_SYSTEMS_COLUMN_HEADER);
    sList.setColumnInfo(c);

    return sList;

  }


  /**
   * Returns two strings: s[0] is a localized header and s[1] is the text built from the component
   * rows. componentName is bound as the second query parameter, which is why the bind type array
   * has two entries.
   */
  private static String[] _getOSComponent(Connection conn, BajaContext bajaContext, String componentName, RAW snapshot_guid) throws SQLException, RepositoryOperationException, SnapshotStaleException
  {

    HttpServletRequest request = bajaContext.getServletRequest();

    ArrayList list = new ArrayList();
    Object[] objArray = new Object[]{snapshot_guid, componentName};
    list.add(objArray);

    String[] s = new String[2];
    
    // The type label is looked up with the uppercased name. _getOSComponentTabDetails looks up the
    // history label with the name exactly as given.
    String bundleStr = CommonUtility.getTypeFromBundle(componentName.toUpperCase(), request);
    String[] array = new String[]{bundleStr};
    // The localized type name is the single argument inserted into the "OS_TYPES" resource
    // message.
    s[0] = EcmUIUtil.getResourceString(bajaContext, HCResourceBundle.class.getName(), "OS_TYPES", array);

    ArrayList resultList = TrackUtilities.executePreparedStatementWithStaleSnapshotCheck((OracleConnection)conn, SqlConstants.getOSComponentsStmt, new int[]{5, 1}, list, new int[]{1, 1}, new int[]{1024, 1024}, false, snapshot_guid.stringValue());
    s[1] = HCUIUtil.generateWernersViewString(resultList);

    return s;

  }


  /**
   * Builds the general tab data under these keys: title, isFileBeingViewed, targetName and
   * capturedTime from the header, os, osVendor, osDistributorVersion, maxSwapSpace,
   * osPropertiesViewTable, historyOSKernelDest when applicable, and subTabs.
   */
  private static DictionaryData _getGeneralTabDetails(Connection        conn,
                                                      BajaContext       bajaContext,
                                                      Page              page,
                                                      SnapshotPageInfo  spInfo,
                                                      RAW               snapshot_guid)
    throws SQLException, ParseException, SnapshotStaleException, RepositoryOperationException
  {

    DictionaryData data = new DictionaryData();
    
    String msg = EcmUIUtil.getResourceString(bajaContext, HCResourceBundle.class.getName() , "HC_VIEW_OS_TITLE", null);
    data.put("title", EcmUIUtil.getPageTitle(bajaContext, msg));

    // A "yes"/"no" string flag, not a boolean. The same flag also decides below whether a history
    // link is added.
    if (spInfo.isFile())
      data.put("isFileBeingViewed", "yes");
    else
      data.put("isFileBeingViewed", "no");

    // Runs the inline snapshot query and writes its two columns into data under "targetName" and
    // "capturedTime".
    PersistenceUtil.appendCommonSnapshotHeader(bajaContext, 
                                               (OracleConnection)conn, 
                                               data, 
                                               " SELECT s.display_target_name, s.start_timestamp  FROM MGMT_ECM_SNAPSHOT s  WHERE s.snapshot_guid = ? ", 
                                               snapshot_guid.stringValue(),
                                               null,
                                               "targetName",
                                               "capturedTime");

    data.put("os", _getOSSummary(conn, snapshot_guid));
    data.put("osVendor", _getOSVendorName(conn, snapshot_guid));

    // Both entries are "" rather than null whenever a row was found, so the puts below store empty
    // text for missing values.
    String generalInfo[] = _getGeneralInfo(conn, snapshot_guid);
    data.put("osDistributorVersion", generalInfo[0]);
    data.put("maxSwapSpace", generalInfo[1]);

    data.put("osPropertiesViewTable", _getOSProperties(conn, snapshot_guid));

    // The history link is built only when the snapshot is not file based. For file snapshots the
    // key is left out entirely.
    if (!spInfo.isFile())
    {
      String histURL = EcmUIUtil.constructURLWithPageProperties(bajaContext, "ecm/track/history/historyOSKernel", spInfo.getBasicPageProperties(), null);
      data.put("historyOSKernelDest", histURL);
    }

    /*
      Add in the sub tab info
    */
    data.put("subTabs", _getSubTabDetails(conn, bajaContext, page, spInfo, snapshot_guid));

    return data;

  }


  /**
   * Builds the file systems tab. It shares the title, flag, header, OS summary and vendor steps
   * with the general tab and adds the file systems table and its history link.
   */
  private static DictionaryData _getFileSystemsTabDetails(Connection        conn,
                                                          BajaContext       bajaContext,
                                                          Page              page,
                                                          SnapshotPageInfo  spInfo,
                                                          RAW               snapshot_guid)
    throws SQLException, ParseException, SnapshotStaleException, RepositoryOperationException
  {

    DictionaryData data = new DictionaryData();
    
    String msg = EcmUIUtil.getResourceString(bajaContext, HCResourceBundle.class.getName() , "HC_VIEW_OS_TITLE", null);
    data.put("title", EcmUIUtil.getPageTitle(bajaContext, msg));

    if (spInfo.isFile())
      data.put("isFileBeingViewed", "yes");
    else
      data.put("isFileBeingViewed", "no");

    PersistenceUtil.appendCommonSnapshotHeader(bajaContext, 
                                               (OracleConnection)conn, 
                                               data, 
                                               " SELECT s.display_target_name, s.start_timestamp  FROM MGMT_ECM_SNAPSHOT s  WHERE s.snapshot_guid = ? ", 
                                               snapshot_guid.stringValue(),
                                               null,
                                               "targetName",
                                               "capturedTime");

    data.put("os", _getOSSummary(conn, snapshot_guid));
    data.put("osVendor", _getOSVendorName(conn, snapshot_guid));

    data.put("osFileSystemsViewTable", _getOSFileSystems(conn, snapshot_guid));

    if (!spInfo.isFile())
    {
      String histURL = EcmUIUtil.constructURLWithPageProperties(bajaContext, "ecm/track/history/historyFileSystems", spInfo.getBasicPageProperties(), null);
      data.put("historyFileSystemsDest", histURL);
    }

    /*
      Add in the sub tab info
    */
    data.put("subTabs", _getSubTabDetails(conn, bajaContext, page, spInfo, snapshot_guid));

    return data;

  }


  /**
   * Builds one OS component tab. It adds the component header and info, a history link filtered to
   * the component, and records the component type in the session.
   */
  private static DictionaryData _getOSComponentTabDetails(Connection        conn,
                                                          BajaContext       bajaContext,
                                                          Page              page,
                                                          SnapshotPageInfo  spInfo,
                                                          String            componentName,
                                                          RAW               snapshot_guid)
    throws SQLException, ParseException, SnapshotStaleException, RepositoryOperationException
  {

    DictionaryData data = new DictionaryData();

    String msg = EcmUIUtil.getResourceString(bajaContext, HCResourceBundle.class.getName() , "HC_VIEW_OS_TITLE", null);
    data.put("title", EcmUIUtil.getPageTitle(bajaContext, msg));    

    if (spInfo.isFile())
      data.put("isFileBeingViewed", "yes");
    else
      data.put("isFileBeingViewed", "no");

    PersistenceUtil.appendCommonSnapshotHeader(bajaContext, 
                                               (OracleConnection)conn, 
                                               data, 
                                               " SELECT s.display_target_name, s.start_timestamp  FROM MGMT_ECM_SNAPSHOT s  WHERE s.snapshot_guid = ? ", 
                                               snapshot_guid.stringValue(),
                                               null,
                                               "targetName",
                                               "capturedTime");

    data.put("os", _getOSSummary(conn, snapshot_guid));
    data.put("osVendor", _getOSVendorName(conn, snapshot_guid));

    if (!spInfo.isFile())
    {
      HttpServletRequest request = bajaContext.getServletRequest();
      // searchType and searchLbl are added only when they are non-null, so the history page
      // receives just the filters that are known.
      HashMap pageProps = spInfo.getBasicPageProperties();
      if (componentName != null)
        pageProps.put("searchType", componentName);
      // Uses the name as given, unlike the uppercased lookup in _getOSComponent.
      String tpe = CommonUtility.getTypeFromBundle(componentName, request);
      if (tpe != null)
        pageProps.put("searchLbl", tpe);

      String histURL = EcmUIUtil.constructURLWithPageProperties(bajaContext, "ecm/track/history/historyOSComponents", pageProps, null);
      data.put("historyOSComponentDest", histURL);
    }

    // The header and info are fetched only after the history link, so an exception here still
    // aborts the whole page.
    String[] s = _getOSComponent(conn, bajaContext, componentName, snapshot_guid);
    data.put("osComponentHeader", s[0]);
    data.put("osComponentInfo", s[1]);
    // Stores the last component viewed in the session under the same name as the event parameter.
    CommonUtility.setSessionData(bajaContext, "osComponentType", componentName);

    /*
      Add in the sub tab info
    */
    data.put("subTabs", _getSubTabDetails(conn, bajaContext, page, spInfo, snapshot_guid));

    return data;

  }

  /**
   * Builds the sub tab bar: first the fixed tabs from ViewConstants.OS_VIEW_SUB_TABS, then one tab
   * for each component type row found in the snapshot. Each URL is rewritten to carry the snapshot
   * page properties and a doLoad event.
   */
  private static UINode _getSubTabDetails(Connection        conn,
                                          BajaContext       bajaContext,
                                          Page              page,
                                          SnapshotPageInfo  spInfo,
                                          RAW               snapshot_guid)
      throws SQLException, RepositoryOperationException, SnapshotStaleException
  {
    HttpServletRequest request = bajaContext.getServletRequest();

    // Each row of componentMapping describes one component type, and column 0 is the type name
    // placed in tab URLs below. Row order determines the order of the component tabs.
    String[][] componentMapping = HCUIUtil.getOSAndVendorSWComponentTypesInCorrectOrder((OracleConnection)conn, bajaContext,
                                                                                        SqlConstants.getOSComponentTypesStmt,
                                                                                        snapshot_guid.stringValue());

    String[][] subTabInfo = HCUIUtil.constructDataForOSPageSubTabs(ViewConstants.OS_VIEW_SUB_TABS,
                                                                   componentMapping,
                                                                   "ecm/track/hc/view/osComponents");
    SubTabInfo sInfo = SubTabInfo.createSubTabInfo(subTabInfo);
    // Equals the number of fixed tabs plus the number of component rows. The offset used in the
    // loop depends on this layout.
    int numberOfSubTabs = sInfo.getNumberOfSubTabs();
    
    for(int i=0; i<numberOfSubTabs; i++)
    {
      String destination = sInfo.getSubTabURL(i);
      HashMap eventParams = new HashMap();
      // Every tab link fires doLoad, so the handler of the target page runs when a tab is clicked.
      eventParams.put("event", "doLoad");
      // sub tabs after the fixed ones are OS components
      if(i >=  ViewConstants.OS_VIEW_SUB_TABS.length)
        eventParams.put("osComponentType", componentMapping[i-ViewConstants.OS_VIEW_SUB_TABS.length][0]);
      // The basic page properties are included so the target page can resolve the same snapshot.
      String dest = EcmUIUtil.constructURLWithPageProperties(bajaContext, destination, spInfo.getBasicPageProperties(), eventParams);
      sInfo.setSubTabURL(i, dest);
    }
    
    return sInfo.getSubTabBar(request);
  }

  /**
   * Uses double-checked locking on the class: the synchronized block runs only while the field is
   * still null, and the second check stops two threads that both saw null from each creating an
   * instance.
   */
  public static OSViewEventHandler getInstance()
  {

    if (eventHandler == null)
    {
      synchronized (OSViewEventHandler.class)
      {
        if (eventHandler == null)
          eventHandler = new OSViewEventHandler();
      }
    }

    return eventHandler;

  }


  /**
   * Private, so instances come only from getInstance.
   */
  private OSViewEventHandler() {}

}
