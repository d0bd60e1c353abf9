/*
 * Builds the page data for host group screens: an overview of alert and availability counts with
 * software and hardware inventory tallies, a sortable and paged table of member hosts with
 * per-metric values, performance charts comparing members, and a list of hosts matching one OS or
 * hardware configuration. Data-provider methods each take a rendering context, read target and
 * type from the page properties, call emd_mntr_host procedures or inline SQL through
 * ConnectionService, and return a DictionaryData whose "node" key is "okNode" or "errNode". The
 * member table is kept in the session CacheManager under the key from getCacheName, and the event
 * handlers doRefresh, doShow, doGoto and doSort change that cached object or the page properties
 * before the next render reads them. Every handler ends in doNull, which checks that target and
 * type are present and sets the help topic. The summary page's chosen view is cached separately
 * under getViewChoiceCacheName.
 */
package oracle.sysman.eml.mntr.host;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.message.MessageBoxBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.NamedValueAndSevComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.HostResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Data providers and event handlers for the host group pages
 * (overview, member details, summary charts and inventory).
 **/

public class HostGroupDataObject implements Constants
{
  // Logger
  private static final Category m_log = Category.getInstance
  (HostGroupDataObject.class);

  // return values
  private static int NUM_UNAVAILABLE = -1;
  /**
   * Written into the realMem, diskTotalSwap and diskTotalSize keys by getHostsInfo whenever the
   * matching size still equals NUM_UNAVAILABLE.
   */
  private static String STRING_UNAVAILABLE = "Not available";
  private static String STRING_UNKNOWN = "Unknown";

  // local constants
  private static final int BASE_COLUMNS = 4;

  /**
   * Host details page refresh button handler.
   * Drops the cached data so that the host detail table is refetched.
   **/
  public static EventResult doRefresh(BajaContext context, Page page,
                                      PageEvent event)
  {
    // get the results from the cache manager
    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService
      (context, CacheManager.class.getName());

    // The key combines page name, target, type, pageType and dispType, so only the cached member
    // table for this exact view is dropped; the next call to getHostMemberInfo then finds nothing
    // cached and queries the repository again.
    String cacheName = getCacheName(page);
    HttpSession session = context.getServletRequest().getSession();
    DictionaryData cacheData =
      (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
    // resetCachedObject runs only when something is cached under the key; with no cache entry the
    // handler just clears showAll and re-renders.
    if (cacheData != null)
      cacheMgr.resetCachedObject(session, cacheName);

    // finally reset the "showAll" property to false
    page.setProperty("showAll", "false");
    // doNull checks that target and type are present for the host group pages and returns either
    // an error page or this same page.
    return doNull (context, page, event);
  }

  /**
   * Host details page show all button handler.
   * Toggles "showAll" and redirects to the page.
   **/
  public static EventResult doShow(BajaContext context, Page page,
                                   PageEvent event)
  {
    // Properties are decoded before isShowAll reads showAll and before the page, with the flipped
    // value, is encoded into the redirect URL.
    PageUtil.decodePageProperties(page);
    if (isShowAll(page))
      page.setProperty("showAll", "false");
    else
      page.setProperty("showAll", "true");

    // The browser is sent to a URL that carries the new showAll value, so getHostMemberInfo on the
    // following request sees it and switches between the full list and block navigation.
    String url = context.getPageEncoder().encodePageURL(page);
    Page newPage = RedirectUtils.getRedirectPage(url);

    // doNull receives the redirect page built here, not the page that raised the event.
    return doNull (context, newPage, event);

  }

  /**
   * Host details page navigation handler.
   * Moves the cached table to the requested start row.
   **/
  public static EventResult doGoto(BajaContext context, Page page,
                                   PageEvent event)
  {
    PageUtil.decodePageProperties(page);

    // The value parameter is a 1-based row number chosen in the table navigation; Integer.parseInt
    // throws NumberFormatException when it is missing or not a number, and nothing in this handler
    // catches it.
    int start =
      Integer.parseInt(event.getParameter("value"));

    // get the results from the cache manager
    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService
      (context, CacheManager.class.getName());

    String cacheName = getCacheName(page);
    HttpSession session = context.getServletRequest().getSession();
    DictionaryData cacheData =
      (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    // With nothing cached there is no list to move, so the page just re-renders and
    // getHostMemberInfo queries again from the first row.
    if (cacheData != null)
    {
      // The list stored under "row" by getHostMemberInfo is changed in place, so the cached object
      // keeps the new position for later renders.
      GenDataObjectList list =
        (GenDataObjectList) cacheData.selectValue(null, "row");

      if (list == null)
        return doNull (context, page, event);

      // Start values of zero or below leave the list where it is; otherwise the 1-based value
      // becomes a 0-based start, so value 26 calls setStart(25).
      if (start > 0)
      {
        list.setStart(start-1);

        // These keys repeat the navigation values that getHostMemberInfo writes, recomputed from
        // the moved list; a start of 25 after the move gives value "26".
        cacheData.put("blockSize",
                      ""+list.getBlockSize());
        cacheData.put("minValue",
                      "1");
        cacheData.put("maxValue",
                      ""+list.getMax());
        cacheData.put("value",
                      ""+(list.getStart()+1));
        cacheData.put("anchor",
                      "table_top");

        // The destination carries the table_top anchor so that after navigation the browser
        // scrolls back to the top of the table.
        cacheData.put("tableDestination",
                      BajaUtil.getServletContextPath
                      (context, PageUtil.getDestination(page)) + "#"
                      + "table_top");

      }

    }

    return doNull (context, page, event);

  }

  public static DataObject getEcmTable(RenderingContext context,
                                       String namespaceURI,
                                       String name)
  {
    // Builds a configuration inventory table for the page's target and type with EcmInvBean and
    // hands the resulting node to the page under the key "InvNode".
    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(context);


    HttpServletRequest         request =
      bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    EcmInvBean invB = new EcmInvBean();
    invB.setTargetName(targetName);
    invB.setTargetType(targetType);
    // Of the four categories registered, only "OS" is registered with true.
    invB.register("HW", false);
    invB.register("OS", true);
    invB.register("DB", false);
    invB.register("IAS", false);

    invB.setFormName("invForm");

    // The table is created against the current rendering context, so it is built fresh on every
    // render and not cached.
    UINode invNode = invB.createInventoryTable(context);

    return new DictionaryData("InvNode", invNode);

  }

  /**
   * Returns DictionaryData object
   *
   **/
  public static DataObject getHostsInfo(RenderingContext context,
                                        String namespaceURI,
                                        String name)
  {
    // Runs one stored procedure for the group, turns its counts into flags, counts and links for
    // each alert category and availability state, and tallies members by OS string and by platform
    // into two inventory lists; any failure returns an error-node object with only the message.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostGroupDataObject.getHostsInfo: IN");
    }
    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(context);
    ServletContext             servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest         request =
      bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);

    DictionaryData data =
      new DictionaryData();

    String hostTargetName      = page.getProperty("target");
    String typeName            = page.getProperty("type");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + hostTargetName);
      m_log.debug("target type: " + typeName);
    }

    // The overview and member pages share these two tab links; selectedTab is "0" here and "1" in
    // getHostMemberInfo.
    data.put("selectedTab", "0");
    data.put("memberDest", TargetUtil.getDestination
             (request, page, hostTargetName, typeName, map,
              "monitoring/hostGroupMemberDetails", null, null, false));
    data.put("targetDest", TargetUtil.getDestination
             (request, page, hostTargetName, typeName, map,
              "monitoring/hostGroupOverview", null, null, false));

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
      bajaContext, ConnectionService.class.getName());
    String nodeStatus = "";
    String availInfo = "";
    int cpuWarnings=0, cpuCriticals=0;
    int memWarnings=0, memCriticals=0;
    int ioWarnings=0, ioCriticals=0;
    int spaceWarnings=0, spaceCriticals=0;
    int otherWarnings=0, otherCriticals=0;
    String hostName = "";
    String hostType = "";
    String osInfo = "";
    String hostsTypeDisplayName = "";
    int alertLevel = 15;
    int nodeAvail = 6;
    int wAlert=0, cAlert=0;
    int totalMem = NUM_UNAVAILABLE;
    int diskTotalSize = NUM_UNAVAILABLE;
    int totalSwap = NUM_UNAVAILABLE;
    int targetsUnreachable=0, targetsUnknown=0, targetsBlkdout=0, targetsUp=0,
      totalTargets=0, totalWarnings=0, totalCriticals=0;

    ResultSet configValuesResult = null;
    // The four per-metric tables are keyed by target GUID; swInventory and hwInventory count
    // members per combined OS string or platform, and swInvDests and hwInvDests hold one
    // inventory-page link per distinct string.
    Hashtable osList = new Hashtable();
    Hashtable osVersionList = new Hashtable();
    Hashtable patchLevelList = new Hashtable();
    Hashtable platformList = new Hashtable();
    Hashtable hwInventory = new Hashtable();
    Hashtable swInventory = new Hashtable();
    Hashtable hwInvDests = new Hashtable();
    Hashtable swInvDests = new Hashtable();

    GenDataObjectList hwList = new GenDataObjectList(false);
    GenDataObjectList swList = new GenDataObjectList(false);

    int policyViolations = 0;
    Exception ex = null;
    String errMsg = "";

    long startTime 			   = 0;
    long endTime 			   = 0;

    try
    {
      String query = "";

      // Get Database Connection
      conn = (OracleConnection)connSrv.getConnection(
        bajaContext.getServletRequest());

      // startTime and endTime only feed the debug message that reports how long the repository
      // work took.
      startTime = System.currentTimeMillis();
      // Nineteen placeholders: the group name and type go in, and parameters 3 to 19 come back,
      // with 18 being a cursor of configuration values.
      query = "begin emd_mntr_host.getHostsSitemapInfo" +
        "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";

      // Use stmt.execute for PL/SQL block
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);

      stmt.clearParameters();
      stmt.setString(1, hostTargetName);  // host name
      stmt.setString(2, typeName);        // host type
      stmt.registerOutParameter(3, java.sql.Types.VARCHAR);  // host type name
      stmt.registerOutParameter(4, java.sql.Types.NUMERIC);  // Number of
      // CPU warning alerts on any cpus
      stmt.registerOutParameter(5, java.sql.Types.NUMERIC);  // Number of
      // CPU critical alerts on any cpus
      stmt.registerOutParameter(6, java.sql.Types.NUMERIC);  // Number of
      // memory warning alerts on any cpus
      stmt.registerOutParameter(7, java.sql.Types.NUMERIC);  // Number of
      // memory critical alerts on any cpus
      stmt.registerOutParameter(8, java.sql.Types.NUMERIC);  // Number of
      // IO warning alerts on any cpus
      stmt.registerOutParameter(9, java.sql.Types.NUMERIC);  // Number of
      // IO critical alerts on any cpus
      stmt.registerOutParameter(10, java.sql.Types.NUMERIC); // Number of
      // space warning alerts on any cpus
      stmt.registerOutParameter(11, java.sql.Types.NUMERIC); // Number of
      // space critical alerts on any cpus
      stmt.registerOutParameter(12, java.sql.Types.NUMERIC); // Number of
      // other warning alerts on any cpus
      stmt.registerOutParameter(13, java.sql.Types.NUMERIC); // Number of
      // other critical alerts on any cpus
      stmt.registerOutParameter(14, java.sql.Types.NUMERIC); // Number of
      // unreachable targets in the group
      stmt.registerOutParameter(15, java.sql.Types.NUMERIC); // Number of
      // unknown targets in the group
      stmt.registerOutParameter(16, java.sql.Types.NUMERIC); // Number of
      // blkd out targets in the group
      stmt.registerOutParameter(17, java.sql.Types.NUMERIC); // Number of
      // total targets in the group
      stmt.registerOutParameter(18, OracleTypes.CURSOR); // OS and platform config values
      stmt.registerOutParameter(19, java.sql.Types.NUMERIC);  // Number of
      // policy violations reported on this group
      stmt.execute();

      // Out parameters can only be read after execute; getInt returns 0 for an SQL NULL, so a
      // missing count reads as zero.
      hostsTypeDisplayName = stmt.getString(3);

      cpuWarnings  = stmt.getInt(4);
      cpuCriticals = stmt.getInt(5);
      memWarnings  = stmt.getInt(6);
      memCriticals = stmt.getInt(7);
      ioWarnings   = stmt.getInt(8);
      ioCriticals  = stmt.getInt(9);
      spaceWarnings   = stmt.getInt(10);
      spaceCriticals  = stmt.getInt(11);
      otherWarnings = stmt.getInt(12);
      otherCriticals = stmt.getInt(13);

      targetsUnreachable = stmt.getInt(14);
      targetsUnknown     = stmt.getInt(15);
      targetsBlkdout     = stmt.getInt(16);
      totalTargets       = stmt.getInt(17);

      policyViolations   = stmt.getInt(19);

      // Each cursor row is (target GUID, metric column name, string value).
      configValuesResult = (java.sql.ResultSet)stmt.getCursor(18);
      while (configValuesResult != null && configValuesResult.next())
      {
        String target_guid = configValuesResult.getString(1);
        String metric_col_name = configValuesResult.getString(2);
        String string_value = configValuesResult.getString(3);

        // Null values are skipped, so a host with no patch level row contributes only its OS and
        // version to the combined string.
        if (string_value == null)
          continue;

        // Each row lands in at most one table, column names other than these four are ignored, and
        // a later row for the same GUID and column overwrites the earlier value.
        if (metric_col_name.equals("OS"))
          osList.put(target_guid, string_value);
        if (metric_col_name.equals("Version"))
          osVersionList.put(target_guid, string_value);
        if (metric_col_name.equals("OS_patchlevel"))
          patchLevelList.put(target_guid, string_value);
        if (metric_col_name.equals("Platform"))
          platformList.put(target_guid, string_value);
      }

      //Now consolidate the stuff obtained above into the Hashtables
      for (Enumeration ose = osList.keys(); ose.hasMoreElements(); )
      {
        // Only GUIDs present in osList are visited, so a host with version or patch rows but no OS
        // row is left out of the software inventory.
        String target_guid = (String)ose.nextElement();
        // The string is OS, version and patch level, each followed by a space: OS "X", version
        // "1.2" and no patch level give "X 1.2 ", and another host with the same two values adds
        // to the same entry.
        String invVal = "";
        String osval = (String)osList.get(target_guid);
        if (osval != null) invVal += osval+" ";
        String versionVal = (String)osVersionList.get(target_guid);
        if (versionVal != null) invVal += versionVal+" ";
        String plVal = (String)patchLevelList.get(target_guid);
        if (plVal != null) invVal += plVal+" ";

        if (invVal.length() != 0)
        {
          // The count starts at 1 for a new string and is replaced by a new Integer one higher for
          // each repeat, so three hosts sharing "X 1.2 " end with 3.
          Integer intValObj = (Integer)swInventory.get(invVal);

          //If we have a null we have to write the value, otherwise we
          //have to increment the value by 1 before writing
          if (intValObj==null) intValObj = new Integer(1);
          else intValObj = new Integer(intValObj.intValue() + 1);

          swInventory.put (invVal, intValObj);
        }

        //Now find the destination for this inventory value.
        //This obtained when we actually start out, the first time we run across a value
        String dest = (String)swInvDests.get(invVal);
        // The link is built once per distinct string, from the OS, version and patch level of the
        // first host seen with it; platform is empty and isHW is "false" so the inventory page
        // treats it as a software row.
        if(dest==null)
        {
          // The inventory page receives the group as its target, so getHostsInventoryInfo takes
          // its branch that calls get_member_config_details with these filters.
          ArrayMap invMap = new ArrayMap(11);
          String pageName =
            BajaUtil.getServletContextPath
            (bajaContext, "monitoring/hostGroupInventory");
          invMap.put("target", hostTargetName);
          invMap.put("type", typeName);
          invMap.put("os", osval);
          invMap.put("osVersion", versionVal);
          invMap.put("patchlevel", plVal);
          invMap.put("platform", "");
          invMap.put("isHW", "false");
          swInvDests.put (invVal, PageUtil.getDestination(pageName, invMap, null));
        }
      }

      //Create the GenDataList for OS Inventory
      for (Enumeration ose = swInventory.keys(); ose.hasMoreElements(); )
      {
        // One row per distinct OS string with its count and link; Hashtable enumeration order is
        // unspecified, so the rows are not sorted here.
        String invStr = (String)ose.nextElement();
        Integer intValObj = (Integer)swInventory.get(invStr);

        String dest = (String)swInvDests.get(invStr);
        DictionaryData invRow = new DictionaryData();
        invRow.put("software", invStr);
        invRow.put("instances", ((intValObj.intValue())+""));

        if(dest!=null)
          invRow.put("instDest", dest);
        swList.addItem( invRow );
      }

      //Now consolidate the stuff obtained above into the Hashtables
      for (Enumeration ose = osList.keys(); ose.hasMoreElements(); )
      {
        // The hardware tally also walks osList keys, so a host is counted by platform only if it
        // has an OS row as well.
        String target_name = (String)ose.nextElement();
        String invVal = (String)platformList.get(target_name);

        // Hosts with a missing or empty platform value add nothing to the hardware tally.
        if(invVal != null && invVal.length()!=0)
        {
          //If we have a null we have to write the value, otherwise we
          //have to increment the value by 1 before writing
          Integer intValObj = (Integer)hwInventory.get(invVal);

          if (intValObj==null) intValObj = new Integer(1);
          else intValObj = new Integer(intValObj.intValue() + 1);

          hwInventory.put (invVal, intValObj);

          //Now find the destination for this inventory value.
          //This obtained when we actually start out, the first time we run across a value
          String dest = (String)hwInvDests.get(invVal);
          // Hardware links carry the platform and empty OS fields, with isHW "true", so the
          // inventory page shows hosts matching that platform.
          if(dest==null)
          {
            ArrayMap invMap = new ArrayMap(11);
            String pageName =
              BajaUtil.getServletContextPath
              (bajaContext, "monitoring/hostGroupInventory");
            invMap.put("target", hostTargetName);
            invMap.put("type", typeName);
            invMap.put("os", "");
            invMap.put("osVersion", "");
            invMap.put("patchlevel", "");
            invMap.put("platform", invVal);
            invMap.put("isHW", "true");
            hwInvDests.put (invVal, PageUtil.getDestination(pageName, invMap, null));
          }
        }
      }

      //Create the GenDataList for hardware Inventory
      for (Enumeration ose = hwInventory.keys(); ose.hasMoreElements(); )
      {
        // One row per distinct platform with its host count and link, again in Hashtable order.
        String invStr = (String)ose.nextElement();
        Integer intValObj = (Integer)hwInventory.get(invStr);

        String dest = (String)hwInvDests.get(invStr);
        DictionaryData invRow = new DictionaryData();
        invRow.put("hardware", invStr);
        invRow.put("instances", ((intValObj.intValue())+""));

        if(dest!=null)
          invRow.put("instDest", dest);
        hwList.addItem( invRow );
      }

      endTime= System.currentTimeMillis();

    }
    catch (Exception e)
    {
      // The exception is kept in ex so the code after finally can return the error object instead
      // of building the summary.
      ex = e;
      ResourceBundle mntrBundle = NLSUtil.getBundle
      (MntrResourceBundle.class.getName(), request);

      if (e instanceof SQLException)
      {
        int sqlCode = ((SQLException)e).getErrorCode();
        m_log.error("SQL Error Code: "+sqlCode);
        // SQL error code 20206 is reported with ERR_TARGET_DOES_NOT_EXIST and the group name;
        // every other failure uses ERR_GET_DATA_FROM_REPOS with the name and the exception text,
        // and is logged with its stack trace.
        if (sqlCode == 20206)
          errMsg = MessageFormat.format(
            mntrBundle.getString("ERR_TARGET_DOES_NOT_EXIST"), hostTargetName);
        else
        {
          m_log.error(e.getMessage(), e);
          errMsg = MessageFormat.format(
            mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"), hostTargetName, e.toString());
        }
      } else
      {
        m_log.error(e.getMessage(), e);
        errMsg = MessageFormat.format(
          mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"), hostTargetName, e.toString());
      }

      // The error object carries only node, errMsg, selectedTab and the two tab links.
      data.put("node", "errNode");
      data.put("errMsg", errMsg);
    }
    finally
    {
      // close resultSet
      JDBCUtil.close(configValuesResult);
      // close all
      JDBCUtil.close(conn, stmt);
    }

    // Returning here skips every summary key, so the page only gets the error node and message.
    if(ex != null)
    {
      //Return to error node
      return data;
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("End database access ...");
      m_log.debug("nodeStatus: " + nodeStatus);
      m_log.debug("cpuWarnings: " + cpuWarnings);
      m_log.debug("cpuCriticals: " + cpuCriticals);
      m_log.debug("memWarnings: " + memWarnings);
      m_log.debug("memCriticals: " + memCriticals);
      m_log.debug("ioWarnings: " + ioWarnings);
      m_log.debug("ioCriticals: " + ioCriticals);

      m_log.debug("spaceWarnings: " + spaceWarnings);
      m_log.debug("spaceCriticals: " + spaceCriticals);
      m_log.debug("otherWarnings: " + otherWarnings);
      m_log.debug("otherCriticals: " + otherCriticals);

      m_log.debug("totalMem: " + totalMem);
      m_log.debug("totalSwap: " + totalSwap);
      m_log.debug("diskTotalSize: " + diskTotalSize);
      m_log.debug("hostsTypeDisplayName: " + hostsTypeDisplayName);

      m_log.debug("No.of milliseconds for executing query: "
        + (endTime - startTime));
    }

    // Only reached after a successful query, so "okNode" always comes with the full set of counts
    // below.
    data.put("node", "okNode");
    data.put("header",
             TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeName)
             + ": " + hostTargetName);

    ArrayMap prop;
    // One property map is reused for all four availability links; curStatus is overwritten before
    // each getDestination call, so each link string carries its own status value.
    String destPage = ServletUtil.getServletContextPath
      (request, "monitoring/availCurrent");

    // The capacity leaves room for the context entries copied from the page plus target, type and
    // curStatus.
    prop = new ArrayMap(3 + map.size());
    ContextUtil.setContext(prop, map);
    prop.put("target", hostTargetName);
    prop.put("type", typeName);

    // Members up are those not counted as unreachable, unknown or blacked out: 10 members with 2
    // unreachable, 1 unknown and 0 blacked out give 7 up and targetsNotup "3".
    targetsUp = (totalTargets-targetsUnreachable-targetsUnknown-targetsBlkdout);

    // With non-negative counts this holds exactly when at least one of the three other states has
    // a member.
    if (targetsUp < totalTargets) {
      data.put("targetsNotup", "" + (totalTargets - targetsUp));
      data.put("hasTargetsNotup", Boolean.TRUE);
    }

    // Each state's count and link are added only when its count is above zero; this block pairs
    // curStatus "5" with the blacked-out link.
    if (targetsBlkdout > 0) {
      data.put("hasTargetsBlkdout", Boolean.TRUE);
      data.put("targetsBlkdout", "" + targetsBlkdout);
      prop.put("curStatus", "5");
      data.put("targetsBlkdoutDest",
               PageUtil.getDestination(destPage, prop, null));
    }

    // Same pattern with curStatus "6" for the unknown link.
    if (targetsUnknown > 0) {
      data.put("hasTargetsUnknown", Boolean.TRUE);
      data.put("targetsUnknown", "" + targetsUnknown);
      prop.put("curStatus", "6");
      data.put("targetsUnknownDest",
               PageUtil.getDestination(destPage, prop, null));
    }

    // Same pattern with curStatus "4" for the unreachable link, written under the statusDown and
    // targetsDown keys.
    if (targetsUnreachable > 0) {
      data.put("statusDown", Boolean.TRUE);
      data.put("targetsDown", "" + targetsUnreachable);
      prop.put("curStatus", "4");
      data.put("targetsDownDest", PageUtil.getDestination(destPage, prop, null));
    }

    data.put("totalWarnings", "" + totalWarnings);
    data.put("totalCriticals", "" + totalCriticals);
    data.put("totalTargets", "" + totalTargets);
    data.put("targetsUp", "" + targetsUp);

    // The up link uses curStatus "1" and is only added when at least one member is up.
    if (targetsUp > 0)
    {
      prop.put("curStatus", "1");
      data.put("targetsUpDest", PageUtil.getDestination(destPage, prop, null));
    }

    ResourceBundle hostBundle = NLSUtil.getBundle(HostResourceBundle.class.getName(), request);

    // Destinations of showing the bar graph pages
    ArrayMap summaryPropMap = new ArrayMap(3 + map.size());
    // This map is also reused: selChoice is overwritten before each link is built, and all links
    // carry pageType "byWeek", which getGroupSummary reads as its time period.
    ContextUtil.setContext(summaryPropMap, map);

    summaryPropMap.put("pageType", "byWeek");
    summaryPropMap.put("type", typeName);
    summaryPropMap.put("target", hostTargetName);
    summaryPropMap.put("selChoice", "byCPU");
    String pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/hostGroupSummary");
    String summaryDest = PageUtil.getDestination(pageName, summaryPropMap, null);

    // For CPU destination set
    data.put("cpuSummaryDest", summaryDest);

    // For Memory destination set
    summaryPropMap.put("selChoice", "byMemory");
    summaryDest = PageUtil.getDestination(pageName, summaryPropMap, null);
    data.put("memSummaryDest", summaryDest);

    // For IO destination set
    summaryPropMap.put("selChoice", "byIO");
    summaryDest = PageUtil.getDestination(pageName, summaryPropMap, null);
    data.put("ioSummaryDest", summaryDest);

    // For Least Available Hosts destination set
    summaryPropMap.put("selChoice", "leastAvailable");

    // Only the last link gets pageHeader, and it points at target/compTargetAvailability instead
    // of the group summary page; because the map is shared, the key is added after the earlier
    // links were already built.
    summaryPropMap.put("pageHeader", hostBundle.getString("LEAST_AVAILABLE_HOSTS"));

    pageName = BajaUtil.getServletContextPath(bajaContext, "target/compTargetAvailability");
    summaryDest = PageUtil.getDestination(pageName, summaryPropMap, null);
    data.put("leastAvailDest", summaryDest);

    // The link and icon settings below do not depend on the query results.
    data.put("availDest", HostUtil.getAvailDest(context));
    // Severity code 15 is used for the clear icon without a click target, while 25 and 20 use
    // clickable icons for the critical and warning keys.
    data.put("clearImage", MetricUtil.getSeverityIconDest(request, 15));
    data.put("criticalImage", MetricUtil.getSeverityClickableIconDest(request, 25));
    data.put("warningImage", MetricUtil.getSeverityClickableIconDest(request, 20));

    data.put("clearImageDesc", MetricUtil.getSeverityLabel(request, 15));
    data.put("criticalImageDesc", MetricUtil.getSeverityLabel(request, 25));
    data.put("warningImageDesc", MetricUtil.getSeverityLabel(request, 20));

    // For each category the clear flag is set only when both counts are zero, while the warning
    // and critical flags are set independently, so a category with both kinds of alerts carries
    // both sets of keys.
    if (cpuWarnings == 0 && cpuCriticals == 0)
      data.put("cpuClear", "true");

    if (cpuWarnings >0)
    {
      data.put("cpuInWarning", "true");
      data.put("cpuWarnings", "" + cpuWarnings);
      // Every category's warning link is the same group status destination with "warning"; the
      // critical links use "critical".
      data.put("cpuWarningSevDest", HostUtil.getHostGroupStatusDest(context, "warning"));
    }

    if (cpuCriticals>0)
    {
      data.put("cpuInCritical", "true");
      data.put("cpuCriticals", "" + cpuCriticals);
      data.put("cpuCriticalSevDest", HostUtil.getHostGroupStatusDest(context, "critical"));
    }

    if (memWarnings == 0 && memCriticals == 0)
      data.put("memClear", "true");

    if (memWarnings>0)
    {
      data.put("memInWarning", "true");
      data.put("memWarnings", "" + memWarnings);
      data.put("memWarningSevDest", HostUtil.getHostGroupStatusDest(context, "warning"));
    }

    if (memCriticals>0)
    {
      data.put("memInCritical", "true");
      data.put("memCriticals", "" + memCriticals);
      data.put("memCriticalSevDest", HostUtil.getHostGroupStatusDest(context, "critical"));
    }

    if (ioWarnings == 0 && ioCriticals == 0)
      data.put("ioClear", "true");

    if (ioWarnings>0)
    {
      data.put("ioInWarning", "true");
      data.put("ioWarnings", "" + ioWarnings);
      data.put("ioWarningSevDest", HostUtil.getHostGroupStatusDest(context, "warning"));
    }

    if (ioCriticals>0)
    {
      data.put("ioInCritical", "true");
      data.put("ioCriticals", "" + ioCriticals);
      data.put("ioCriticalSevDest", HostUtil.getHostGroupStatusDest(context, "critical"));
    }

    if (spaceWarnings == 0 && spaceCriticals == 0)
      data.put("spaceClear", "true");

    if (spaceWarnings>0)
    {
      data.put("spaceInWarning", "true");
      data.put("spaceWarnings", "" + spaceWarnings);
      data.put("spaceWarningSevDest", HostUtil.getHostGroupStatusDest(context, "warning"));
    }

    if (spaceCriticals>0)
    {
      data.put("spaceInCritical", "true");
      data.put("spaceCriticals", "" + spaceCriticals);
      data.put("spaceCriticalSevDest", HostUtil.getHostGroupStatusDest(context, "critical"));
    }

    // The category counted in otherWarnings and otherCriticals is written under keys that start
    // with "others".
    if (otherWarnings == 0 && otherCriticals == 0)
      data.put("othersClear", "true");

    if (otherWarnings>0)
    {
      data.put("othersInWarning", "true");
      data.put("othersWarnings", "" + otherWarnings);
      data.put("othersWarningSevDest", HostUtil.getHostGroupStatusDest(context, "warning"));
    }

    if (otherCriticals>0)
    {
      data.put("othersInCritical", "true");
      data.put("othersCriticals", "" + otherCriticals);
      data.put("othersCriticalSevDest", HostUtil.getHostGroupStatusDest(context, "critical"));
    }

    // Each size is shown as its number, or as STRING_UNAVAILABLE while it holds NUM_UNAVAILABLE.
    if (totalMem == NUM_UNAVAILABLE)
      data.put("realMem", STRING_UNAVAILABLE);
    else
      data.put("realMem", totalMem + "");
    if (totalSwap == NUM_UNAVAILABLE)
      data.put("diskTotalSwap", STRING_UNAVAILABLE);
    else
      data.put("diskTotalSwap", totalSwap+"");
    if (diskTotalSize == NUM_UNAVAILABLE)
      data.put("diskTotalSize", STRING_UNAVAILABLE);
    else
      data.put("diskTotalSize", diskTotalSize+"");

    // The inventory lists built in the try block go to the page under swrow and hwrow.
    data.put("swrow", swList);
    data.put("hwrow", hwList );


    TextNode anant = new TextNode("goo!");
    data.put("anant", anant);

    // The violation link is the request's context path plus "/console/" plus the policy rollup URL
    // for the group.
    data.put("violationCount", policyViolations+"");
    data.put("violationLink", request.getContextPath() + "/console/" + PolicyUtil.getRollupURL(hostTargetName, typeName));

    if (m_log.isDebugEnabled())
      m_log.debug("HostGroupDataObject.getHostsInfo: OUT");
    return data;
  }

  /**
   * Returns DictionaryData object
   *
   **/
  public static DataObject getHostMemberInfo(RenderingContext context,
                                             String namespaceURI,
                                             String name)
  {
    // Checks the session cache first and, when the table is cached, only re-applies show-all or
    // paging state and rebuilds the table node; otherwise it queries member details, builds and
    // sorts the row list, and caches the whole result object for the event handlers to change.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostGroupDataObject.getHostMemberInfo: IN");
    }
    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(context);
    ServletContext             servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest         request =
      bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);

    DictionaryData data =
      new DictionaryData();

    String hostTargetName      = page.getProperty("target");
    String typeName            = page.getProperty("type");
    if (m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + hostTargetName);
      m_log.debug("target type: " + typeName);
    }

    // mrb supplies column titles and the error text; srb supplies the policy-violation tooltip
    // pattern.
    java.util.ResourceBundle mrb =
      NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
    java.util.ResourceBundle srb =
      NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

    // get the results from the cache manager
    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService
      (bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // doRefresh, doGoto and doSort build the same key, so they act on the object this method
    // stores.
    String cacheName = getCacheName(page);
    HttpSession session = request.getSession();
    DictionaryData cacheData =
      (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    // On a cache hit nothing is queried; keys such as header, tab links and refreshIcon still hold
    // the values written when the object was first cached.
    if (cacheData != null)
    {

      // if there is cached data don't do another query..

      // Determine if we are doing a show all from the page
      // properties..

      GenDataObjectList list =
        (GenDataObjectList) cacheData.selectValue(null, "row");

      // Show all saves the current start in exStartPos, returns to the first row, turns off block
      // paging and blanks the navigation values; viewing rows 26 to 50 saves 25.
      if (isShowAll(page))
      {
        cacheData.put("showButtonText", "Show Navigation");
        cacheData.put("exStartPos", new Integer(list.getStart()));
        list.setStart(0);
        list.setPieceMeal(false);
        cacheData.put("row", list);

        cacheData.put("blockSize", "");
        cacheData.put("minValue", "");
        cacheData.put("maxValue", "");
        cacheData.put("value", "");
      } else
      {
        cacheData.put("showButtonText", "Show All");

        Integer startPos = (Integer)cacheData.selectValue(null, "exStartPos");
        // The saved row is restored only if the list is still at 0. A start set since then, for
        // example by doGoto, is kept. It is used once, so a later move to the first block is kept.
        if (startPos != null && list.getStart() == 0)
        {
          list.setStart(startPos.intValue());
          cacheData.put("exStartPos", new Integer(0));
        }

        // Block paging is turned back on, and the navigation keys are rewritten only when the list
        // has more rows than one block; otherwise they keep whatever the cached object already
        // held.
        list.setPieceMeal(true);
        cacheData.put("row", list);

        if (list.getMax() > list.getBlockSize())
        {
          cacheData.put("blockSize", "" + list.getBlockSize());
          cacheData.put("minValue", "1");
          cacheData.put("maxValue", "" + list.getMax());
          cacheData.put("value", "" + (list.getStart()+1));
        }
      }

      // The anchor and its key are set only when the table is paged and not showing all rows.
      String anchor = "";
      if (list.getMax() > list.getBlockSize() && !isShowAll(page))
      {
        anchor = "#table_top";
        cacheData.put("anchor", "table_top");
      }

      cacheData.put("tableDestination",
                    BajaUtil.getServletContextPath
                    (bajaContext, PageUtil.getDestination(page)) + anchor);

      // The table node is rebuilt from the cached object on every render because start, sort order
      // or paging mode may have changed since it was cached.
      cacheData.put("table",
                    getUINode(context, namespaceURI, name, "", cacheData));

      // The refresh link keeps the page's current properties and adds event "refresh".
      Dictionary pageProp = page.getProperties();
      ArrayMap eventParams = new ArrayMap(1);
      eventParams.put("event", "refresh");
      String destPage = BajaUtil.getServletContextPath
        (bajaContext, page.getName());
      String destination =
        PageUtil.getDestination(destPage, pageProp, eventParams);

      cacheData.put("refreshUrl", destination);

      return cacheData;
    }
    // From here on is the uncached path, which ends by storing data in the session cache.
    data.put("selectedTab", "1");

    data.put("memberDest", TargetUtil.getDestination
             (request, page, hostTargetName, typeName, map,
              "monitoring/hostGroupMemberDetails", null, null, false));
    data.put("targetDest", TargetUtil.getDestination
             (request, page, hostTargetName, typeName, map,
              "monitoring/hostGroupOverview", null, null, false));

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
      bajaContext, ConnectionService.class.getName());
    String hostName = "";
    String hostType = "";
    String osInfo = "";
    String hostsTypeDisplayName = "";

    ResultSet memberDetailsResult = null;
    ResultSet summaryColsResult = null;
    ResultSet summaryValsResult = null;
    ResultSet summarySevsResult = null;

    Vector newColNames = new Vector();
    Hashtable colMapping = new Hashtable();
    Hashtable metricValues = new Hashtable();
    Hashtable metricSevs = new Hashtable();

    int policyViolations = 0;

    GenDataObjectList list = new GenDataObjectList(true);
    Exception ex = null;
    String errMsg = "";

    long startTime 			   = 0;
    long endTime 			   = 0;

    try
    {
      String query = "";

      // Get Database Connection
      conn = (OracleConnection)connSrv.getConnection(
        bajaContext.getServletRequest());

      startTime = System.currentTimeMillis();
      // Eight placeholders: group name, group type and member type go in; the group type's display
      // name and four cursors come back.
      query = "begin emd_mntr_host.getTypedGroupMembersInfo(?,?,?,?,?,?,?,?); end;";

      // Use stmt.execute for PL/SQL block
      stmt = (OracleCallableStatement)conn.prepareCall(query);

      if (m_log.isDebugEnabled())
        m_log.debug("Query: " + query);

      stmt.clearParameters();
      stmt.setString(1, hostTargetName);  // host name
      stmt.setString(2, typeName);        // host type
      stmt.setString(3, "host");          // member type
      stmt.registerOutParameter(4, java.sql.Types.VARCHAR);  // host type name
      stmt.registerOutParameter(5, OracleTypes.CURSOR); // summary columns
      stmt.registerOutParameter(6, OracleTypes.CURSOR); // summary values
      stmt.registerOutParameter(7, OracleTypes.CURSOR); // summary severities
      stmt.registerOutParameter(8, OracleTypes.CURSOR); // member details
      stmt.execute();

      hostsTypeDisplayName = stmt.getString(4);

      // Loop through and get the column names..
      int cSize;

      // Each row gives a metric name, a metric column and a short name; the order of these rows
      // fixes the order of the metric columns in ColumnInfo and in getUINode.
      summaryColsResult = (java.sql.ResultSet)stmt.getCursor(5);
      while (summaryColsResult.next())
      {
        String metName = summaryColsResult.getString(1);
        String metCol  = summaryColsResult.getString(2);
        String metShortName = summaryColsResult.getString(3);

        // The short name is the key used for all of this metric's cell values in each row.
        newColNames.addElement(metShortName);
        // Map the short name to "metric|column" for the metric detail links
        colMapping.put (metShortName, (metName+"|"+metCol));
      }

      // Now for each target and metric combo get the value
      summaryValsResult = (java.sql.ResultSet)stmt.getCursor(6);
      // Values are keyed "GUID|short name" and read from the fourth column; null values are not
      // stored, so that cell stays empty for the host.
      while (summaryValsResult.next())
      {
        String tgtGUID = summaryValsResult.getString(1);
        String metShortName = summaryValsResult.getString(2);
        String curValue = summaryValsResult.getString(4);
        if (curValue != null)
          metricValues.put ((tgtGUID+"|"+metShortName), curValue);
      }
      // Now for each target and metric combo get the severity
      summarySevsResult = (java.sql.ResultSet)stmt.getCursor(7);
      while (summarySevsResult.next())
      {
        String tgtGUID = summarySevsResult.getString(1);
        String metShortName = summarySevsResult.getString(2);
        // The severity is located by the column name severity_code and not by position.
        int curSev=summarySevsResult.getInt(summarySevsResult.findColumn("severity_code"));
        metricSevs.put ((tgtGUID+"|"+metShortName), new Integer(curSev));
      }

      DictionaryData oneRow = null;

      // Iterate through and make a row for each target member instance..
      memberDetailsResult = (java.sql.ResultSet)stmt.getCursor(8);
      // One row is built per member host in the order the cursor returns them; the list is sorted
      // later.
      while(memberDetailsResult != null && memberDetailsResult.next())
      {
        oneRow = new DictionaryData();
        String targetName = "";
        String targetType = "";
        String targetGUID = "";
        String typeDisplayName = "";
        int targetAvail = 0;
        int targetStatus = 6;
        int warningAlert=0, criticalAlert=0;

        targetName = memberDetailsResult.getString(1);
        targetType = memberDetailsResult.getString(2);
        targetGUID = memberDetailsResult.getString(3);
        typeDisplayName = memberDetailsResult.getString(4);
        // getInt gives 0 for a NULL status or alert count.
        targetStatus = memberDetailsResult.getInt(5);
        warningAlert = memberDetailsResult.getInt(6);
        criticalAlert = memberDetailsResult.getInt(7);
        // The violation count is taken from the ninth column of the member row.
        policyViolations = memberDetailsResult.getInt(9);

        oneRow.put("targetName", targetName);
        oneRow.put("typeName", typeDisplayName);

        oneRow.put("warningCountName", warningAlert + "");
        oneRow.put("criticalCountName", criticalAlert + "");

        oneRow.put("currentStatusCode", targetStatus + "");
        // The status code picks the clickable availability icon for the row.
        oneRow.put("currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(request, targetStatus));

        oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, targetName,
                                                          targetType, map));
        oneRow.put("statusDest", TargetUtil.getDestination(request, page,
                                                           targetName, targetType, null,
                                                           "monitoring/statusCurrent",
                                                           null));
        oneRow.put("availDest", TargetUtil.getDestination(request, page, targetName,
                                                          targetType, null,
                                                          "monitoring/availOverview",
                                                          "byDay"));
        oneRow.put("policyViolationsCountName", policyViolations + "");
        // The tooltip is the localized POLICY_VIOLATIONS_SHORT_DESC pattern filled with this
        // host's count.
        oneRow.put("policyViolationsShortDesc",
                   MessageFormat.format( srb.getString("POLICY_VIOLATIONS_SHORT_DESC"),
                                         new Object[] {policyViolations + "" }));
        oneRow.put ("policyViolationsDest", request.getContextPath() +
          "/console/" + PolicyUtil.getRollupURL(targetName, targetType));

        // Only record the metrics if the host is up
        if (targetStatus == 1)
        {
          cSize = newColNames.size();
          for (int j = 0; j < cSize; j++)
          {
            // The mapped label "metric|column" is split at its first "|", so "Load|cpuUtil" gives
            // metric "Load" and column "cpuUtil" for the detail link.
            String newCol = (String)newColNames.elementAt(j);
            String newColLabel = (String)colMapping.get(newCol);
            String newTgtKey = targetGUID + "|" + newCol;
            String nMetric = newColLabel.substring(0, newColLabel.indexOf("|"));
            String nMC = newColLabel.substring(newColLabel.indexOf("|")+1, newColLabel.length());


            // Cell keys are the short name plus a suffix (currentValue, currentUrl, severity,
            // severityDest, severityDesc); getUINode binds to these same names.
            String newVal = (String)metricValues.get(newTgtKey);
            if (newVal != null)
            {
              oneRow.put (newCol+"currentValue", newVal);
              oneRow.put (newCol+"currentUrl",
                          TargetUtil.getMetricDetailDest(request, page, targetName,
                                                         targetType, map, nMetric,
                                                         nMC, "byDay"));

              // Severity is looked up only for metrics that have a value; a severity of 0 is
              // stored but gets no icon or label.
              Integer newSev = (Integer)metricSevs.get(newTgtKey);
              if (newSev != null)
              {
                oneRow.put (newCol+"severity", newSev.intValue() + "");
                if (newSev.intValue() != 0)
                {
                  oneRow.put (newCol+"severityDest", MetricUtil.getSeverityIconDest(request, newSev));
                  oneRow.put (newCol+"severityDesc", MetricUtil.getSeverityLabel(request, newSev));
                }
              }
            }// end of "if newVal != null"
          }// end of for j
        }// end of "if targetStatus"


        // Add a row to the Data Object List
        list.addItem(oneRow);
      }

      endTime = System.currentTimeMillis();

    }
    catch (Exception e)
    {
      // The error object is returned without being cached, so the next render queries again;
      // finally still closes all four cursors, the statement and the connection.
      ex = e;
      m_log.error(e.getMessage(), e);
      data.put("node", "errNode");
      errMsg = MessageFormat.format(
        mrb.getString("ERR_RETRIEVING"),
        ex.toString());
      data.put("errMsg", errMsg);

      return data;
    }
    finally
    {
      // close resultSet
      JDBCUtil.close(summaryColsResult);
      JDBCUtil.close(summaryValsResult);
      JDBCUtil.close(summarySevsResult);
      JDBCUtil.close(memberDetailsResult);
      // close all
      JDBCUtil.close(conn, stmt);
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("End database access ...");
      m_log.debug("hostsTypeDisplayName: " + hostsTypeDisplayName);
      m_log.debug("No.of milliseconds for executing query: " + (endTime - startTime));
    }

    data.put("node", "okNode");
    data.put("header",
             TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeName)
             + ": " + hostTargetName);

    // Four fixed columns come first, then one per metric: three metrics give seven entries, with
    // metric i at index 4 + i.
    ColumnInfo[] columnInfoArray = new ColumnInfo[BASE_COLUMNS + newColNames.size()];

    columnInfoArray[0] = new ColumnInfo(mrb.getString("NAME"), new TargetNameComparator(),
                                        true);
    columnInfoArray[1] =  new ColumnInfo(mrb.getString("AVAIL"), new AvailabilityComparator(),
                                         true);
    columnInfoArray[2] =  new ColumnInfo(mrb.getString("ALERTS"), new AlertComparator(),
                                         false);
    columnInfoArray[3] = new ColumnInfo(mrb.getString("POLICY_VIOLATIONS"), new NamedValueComparator(), false);

    int size = newColNames.size();
    for (int i=0; i<size; i++)
    {
      String newColLabel = (String)newColNames.elementAt(i);
      // The comparator is given the short name, which prefixes the row keys it compares.
      columnInfoArray[BASE_COLUMNS + i] =
        new ColumnInfo(newColLabel, new NamedValueAndSevComparator(newColLabel), false);
    }

    list.setColumnInfo(columnInfoArray);

    // Now _always_ sort the table by the target name
    list.setSortState (0, true);

    // Check to see if we are sorting by a different column
    String sortValue = page.getProperty("value");
    // value and state are page properties that doSort sets when no cached table exists, so a sort
    // chosen before the query is applied here.
    String sortState = page.getProperty("state");
    if (sortValue != null)
    {
      // A missing or non-numeric value gives column index -1.
      int columnIndex = _getSortColumn(sortValue);
      // The negation makes a state of "ascending" pass false to sort and any other non-blank state
      // pass true.
      boolean ascending = !_getAscending(sortState);

      // A null or blank state uses the one-argument sort.
      if (sortState != null && !"".equals(sortState.trim()))
        list.sort(columnIndex, ascending);
      else
        list.sort(columnIndex);
    }

    // Column data is read after sorting so the headers reflect the sort state.
    data.put("column", list.getColumnData());
    // Also send the metric columns unique to this current table
    data.put ("metricColumns", newColNames);
    data.put("row", list);

    // With more rows than a block the navigation values are written, or blanked in show-all mode,
    // and rendered is true; equal counts above 25 are also rendered, so 30 rows with a block of 30
    // give true and 20 with 20 give false.
    if (list.getMax() > list.getBlockSize())
    {
      if (isShowAll(page))
      {
        data.put("blockSize", "");
        data.put("minValue", "");
        data.put("maxValue", "");
        data.put("value", "");
      }
      else
      {
        data.put("blockSize", "" + list.getBlockSize());
        data.put("minValue", "1");
        data.put("maxValue", "" + list.getMax());
        data.put("value", "" + (list.getStart()+1));
      }
      data.put("rendered", new Boolean(true));
    }
    else if (list.getMax() == list.getBlockSize() &&
             list.getMax() > 25)
    {
      data.put("rendered", new Boolean(true));
    }
    else
      data.put("rendered", new Boolean(false));

    String anchor = "";
    if (list.getMax() > list.getBlockSize() &&
        !isShowAll(page))
    {
      anchor = "#table_top";
      data.put("anchor", "table_top");
    }

    if (isShowAll(page))
      data.put("showButtonText", "Show Navigation");
    else
      data.put("showButtonText", "Show All");

    // getUINode reads node, errMsg, row, column and metricColumns from data, so all of them must
    // be in place before this call.
    data.put("table",
             getUINode(context, namespaceURI, name, "", data));

    Dictionary pageProp = page.getProperties();
    ArrayMap eventParams = new ArrayMap(1);
    eventParams.put("event", "refresh");
    String destPage = BajaUtil.getServletContextPath
      (bajaContext, page.getName());
    String destination =
      PageUtil.getDestination(destPage, pageProp, eventParams);

    data.put("refreshUrl", destination);

    // The refresh icon path is the request's context path plus images/refresh.gif.
    data.put("refreshIcon", request.getContextPath() +
             "/" + "images/refresh.gif");

    if (m_log.isDebugEnabled())
      m_log.debug("HostGroupDataObject.getHostMemberInfo: OUT");

    // even if there is no data to be displayed save the results
    // to the cache so that it is always marked for resetting..
    cacheMgr.setCachedObject(session, cacheName, data);
    return data;

  }

  /**
   * Turns a table data object into a rendered node: a message box when errMsg is set, a plain text
   * note when node is not "okNode", and otherwise a banded sortable table whose cells bind to the
   * row keys written by getHostMemberInfo.
   */
  public static UINode getUINode(RenderingContext context,
                                 String           namespaceURI,
                                 String           name,
                                 String           targetType,
                                 DictionaryData   tableData)
  {

    Vector children = new Vector();

    BajaContext      bajaContext = BajaRenderingContext.getBajaContext(context);

    Page page = BajaRenderingContext.getPage(context);
    String level = (String)page.getProperty("level");

    // Without metric columns only the four fixed columns are built.
    Vector metricColumns = (Vector)tableData.selectValue(context, "metricColumns");
    if (metricColumns == null)
      metricColumns = new Vector();

    int i;

    // A non-empty errMsg wins over everything else in the data.
    String errMsg = (String)tableData.selectValue(context, "errMsg");
    if (errMsg != null && !errMsg.equals(""))
    {
      MessageBoxBean errorBean = new MessageBoxBean();
      errorBean.setMessage(errMsg);
      return errorBean;
    }

    String df = (String)tableData.selectValue(context, "node");

    if (!df.equals("okNode"))
    {
      StyledTextBean errorBean = new StyledTextBean();
      errorBean.setText("No Metric Value Available");
      return errorBean;
    }
    // Now we have data, fill in the UINode to render.
    GenDataObjectList set = (GenDataObjectList)tableData.selectValue(context, "row");

    // The table is bound directly to the row list, so its current start and paging mode decide
    // which rows are shown.
    TableBean metricDetailTable =
      new TableBean("targetsSummaryTable", set);

    // Navigation is configured only when the list holds more rows than one block.
    if (set.getMax() > set.getBlockSize())
    {
      metricDetailTable.setBlockSize(set.getBlockSize());
      metricDetailTable.setMinValue(1);
      metricDetailTable.setMaxValue(set.getMax());
      metricDetailTable.setValue(set.getStart()+1);
      metricDetailTable.setDestination(
        BajaUtil.getServletContextPath
        (bajaContext, PageUtil.getDestination(page)));
    }

    metricDetailTable.setTableFormat(TableStyle.getRowBandingFormat());

    //Now add in the columns

    int numColumns = BASE_COLUMNS + metricColumns.size();

    // Header text and sort arrows come from the column data under "column", stamped through
    // SortableHeaderBean.
    metricDetailTable.setColumnHeaderData((DataObjectList)
                                          tableData.selectValue(context, "column"));
    SortableHeaderBean headerRenderer = new SortableHeaderBean();
    headerRenderer.setSortableBinding(UIConstants.SORTABLE_ATTR
                                      .getAttributeName());
    headerRenderer.setTextBinding(UIConstants.TEXT_ATTR
                                  .getAttributeName());
    metricDetailTable.setColumnHeaderStamp(headerRenderer);



    //Target Name column
    LinkBean linkCol = new LinkBean();
    // Cells are added in the same order as the ColumnInfo array: name, availability, alerts,
    // policy violations, then metrics.
    linkCol.setTextBinding("targetName");
    linkCol.setDestinationBinding("targetDest");
    metricDetailTable.addIndexedChild(linkCol);

    // The availability cell holds a text link bound to availName, a spacer and the status icon,
    // with both linking to availDest.
    DataScopeBean bean = new DataScopeBean();
    LinkBean linkBean = new LinkBean();
    linkBean.setTextBinding("availName");
    linkBean.setDestinationBinding("availDest");
    bean.addIndexedChild(linkBean);

    SpacerBean spacer = new SpacerBean();
    spacer.setWidth(10);
    bean.addIndexedChild(spacer);

    ImageBean imageBean = new ImageBean();
    imageBean.setSourceBinding("currentStatusSrc");
    imageBean.setAttributeValue(UIConstants.DESTINATION_ATTR,
                                new DataBoundValue("availDest"));
    bean.addIndexedChild(imageBean);
    metricDetailTable.addIndexedChild(bean);

    // The alerts cell shows the warning and critical counts as two styled links that both lead to
    // the member's statusDest.
    bean = new DataScopeBean();
    linkBean = new LinkBean();
    linkBean.setTextBinding("warningCountName");
    linkBean.setInlineStyle(TargetData.getWarningStyle());
    linkBean.setDestinationBinding("statusDest");
    bean.addIndexedChild(linkBean);

    spacer = new SpacerBean();
    spacer.setWidth(10);
    bean.addIndexedChild(spacer);

    linkBean = new LinkBean();
    linkBean.setTextBinding("criticalCountName");
    linkBean.setDestinationBinding("statusDest");
    linkBean.setInlineStyle(TargetData.getCriticalStyle());
    bean.addIndexedChild(linkBean);
    metricDetailTable.addIndexedChild(bean);

    // Policy violations
    bean = new DataScopeBean();
    // The violation count links to the rollup URL, with the localized tooltip bound from
    // policyViolationsShortDesc.
    linkBean = new LinkBean();
    linkBean.setTextBinding("policyViolationsCountName");
    linkBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("policyViolationsShortDesc"));
    linkBean.setDestinationBinding("policyViolationsDest");
    bean.addIndexedChild(linkBean);
    metricDetailTable.addIndexedChild(bean);


    // One cell per metric: the value links to its detail page and is followed by the severity
    // icon, which shows only when the row has a severityDest for that metric.
    for (i=0; i<(numColumns-BASE_COLUMNS); i++)
    {
      DataScopeBean dataScopeBean = new DataScopeBean();
      linkCol = new LinkBean();
      String curCol = (String)metricColumns.elementAt(i);
      linkCol.setTextBinding(curCol+"currentValue");
      linkCol.setDestinationBinding(curCol+"currentUrl");
      dataScopeBean.addIndexedChild(linkCol);

      // Severity if any
      spacer = new SpacerBean(5, 5);
      dataScopeBean.addIndexedChild(spacer);
      ImageBean statusBean = new ImageBean();
      statusBean.setSourceBinding(curCol+"severityDest");

      statusBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
                                   new DataBoundValue(curCol+"severityDesc"));

      dataScopeBean.addIndexedChild(statusBean);
      metricDetailTable.addIndexedChild(dataScopeBean);
    } // for loop

    // Add formatting stuff..

    //Column Formats
    GenDataObjectList colFormats = new GenDataObjectList (false);

    // Target Name
    DictionaryData colRow = new DictionaryData();
    // The empty first format row leaves the name column at its default format while keeping
    // formats aligned with columns.
    colFormats.addItem( colRow );

    // Availability Status
    colRow = new DictionaryData();
    colRow.put ("columnDataFormat", "iconButtonFormat");
    colRow.put ("width", "10%");
    colFormats.addItem( colRow );

    // Alert #
    colRow = new DictionaryData();
    colRow.put ("columnDataFormat", "numberFormat");
    colRow.put ("width", "10%");
    colFormats.addItem( colRow );

    // Policy Violation #
    colRow = new DictionaryData();
    colRow.put ("columnDataFormat", "numberFormat");
    colRow.put ("width", "10%");
    colFormats.addItem( colRow );

    // Metric Columns..
    for (i=4; i<numColumns; i++)
    {
      // Starting at 4 adds one numberFormat entry per metric, so the format list has exactly
      // numColumns entries.
      colRow = new DictionaryData();
      colRow.put ("columnDataFormat", "numberFormat");
      colRow.put ("width", "10%");
      colFormats.addItem (colRow);
    }

    // The table takes the full width; each non-name column is given 10%.
    metricDetailTable.setColumnFormats(colFormats);
    metricDetailTable.setWidth("100%");

    return metricDetailTable;
  }

  public static EventResult doSort(BajaContext context, Page page,
                                   PageEvent event)
  {
    // Sorts the cached member table in place and returns to its first block; with no cache it
    // stores the sort request in page properties for getHostMemberInfo to apply after its query.
    PageUtil.decodePageProperties(page);

    DictionaryData cacheData = null;

    // get the results from the cache manager
    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService
      (context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    String cacheName = getCacheName(page);
    HttpSession session = context.getServletRequest().getSession();
    cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);

    // Value is the column index and state is the column's current sort order, as sent by the
    // sortable header.
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    if (cacheData != null)
    {
      int columnIndex = _getSortColumn(sortValue);
      // As in getHostMemberInfo, a state of "ascending" sorts with false and any other non-blank
      // state with true.
      boolean ascending = !_getAscending(sortState);

      GenDataObjectList list =
        (GenDataObjectList) cacheData.selectValue(null, "row");
      if (sortState != null && !"".equals(sortState.trim()))
        list.sort(columnIndex, ascending);
      else
        list.sort(columnIndex);

      // reset the start row
      list.setStart(0);
      // we need to recalc all the table Block Vals since we are
      // switching back to the first page..
      if (list.getMax() > list.getBlockSize())
      {
        // Navigation values are refreshed only when the list is paged, so value becomes "1" after
        // the reset to row 0.
        cacheData.put("blockSize", "" + list.getBlockSize());
        cacheData.put("minValue", "1");
        cacheData.put("maxValue", "" + list.getMax());
        cacheData.put("value", "" + (list.getStart()+1));
      }
      // Need to update our cachedData with the column states..
      cacheData.put("column", list.getColumnData());
    }
    else
    {
      // otherwise just set the states..
      page.setProperty("value", sortValue);
      page.setProperty("state", sortState);
    }

    // The page re-renders and getHostMemberInfo reads the re-sorted cached list.
    return doNull (context, page, event);

  }

  /**
   * Returns DictionaryData object
   *
   **/
  public static DataObject getGroupSummary(RenderingContext context,
                                           String namespaceURI,
                                           String name)
  {
    // Decides which view is shown and which member hosts to compare, then builds the CPU
    // utilisation, page scan rate and total IO charts for those hosts over the chosen period.
    if (m_log.isDebugEnabled())
      m_log.debug("HostGroupDataObject.getGroupSummary: IN");

    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(context);
    ServletContext             servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest         request =
      bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);

    java.util.ResourceBundle mrb =
      NLSUtil.getBundle(
        HostResourceBundle.class.getName(), request);

    Map map = ContextUtil.getContext(page);

    DictionaryData data =
      new DictionaryData();

    String targetName      = page.getProperty("target");
    String typeName        = page.getProperty("type");

    //Find the required cache
    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService
      (bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

    // This key uses "$" separators and no pageType, so the view choice survives changes of time
    // period that create new getCacheName keys.
    String cacheName = getViewChoiceCacheName(page);
    HttpSession session = request.getSession();

    // The view comes from the page, else from the session cache, else "byCPU": a first visit with
    // neither gives "byCPU".
    String selChoice = page.getProperty("selChoice");

    if(selChoice == null || selChoice.trim().length() == 0)
    {
      selChoice = (String)cacheMgr.getCachedObject(session, cacheName);
      selChoice = selChoice==null ? "byCPU" : selChoice;
    }
    data.put("viewChoice", selChoice);
    // The choice is rewritten on every render, so the next visit that arrives without selChoice
    // reuses it while the cached entry lasts.
    cacheMgr.setCachedObject(session, cacheName, selChoice, 300000L /* 5 mins in millis */);


    String timePeriod = page.getProperty("pageType");

    // Without pageType the charts use "byDay"; the overview page's summary links pass "byWeek".
    timePeriod = timePeriod==null?"byDay":timePeriod;
    data.put("refreshSelection", timePeriod);

    // compareTargets is a semicolon-separated list of host names; when absent, the repository
    // chooses the hosts.
    String compareTargets = page.getProperty("compareTargets");


    // Generate the header..
    String header =
      TargetMetricUtil.getLocalizedTargetTypeLabel(request, typeName)
      + ": " + targetName;
    data.put("header", header);

    // Also generate the page title..
    data.put("pageTitle", MntrUtil.getFormattedPageTitle(request, header));


    String errMsg = "";


    // If we haven't been passed the target names of the composite to work with,
    // load the default ones from the repository..
    if (compareTargets == null || compareTargets.length() == 0)
    {
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
        bajaContext, ConnectionService.class.getName());


      ResultSet result = null;
      Exception ex = null;

      try
      {
        String query = "";

        // Get Database Connection
        conn = (OracleConnection)connSrv.getConnection(
          bajaContext.getServletRequest());
        // getHostPerfInfo returns host names for the group ranked by one Load column chosen from
        // the view.
        query = "begin emd_mntr_host.getHostPerfInfo(?,?,?,?,?); end;";
        stmt = (OracleCallableStatement)conn.prepareCall(query);

        if (m_log.isDebugEnabled())
          m_log.debug("Query: " + query);

        stmt.clearParameters();
        stmt.setString(1, targetName);  // host name
        stmt.setString(2, typeName);        // host type
        stmt.setString(3, "Load");        // Load type
        // byMemory uses memUsedPct, byIO uses totIO, and every other view, including
        // leastAvailable, uses cpuUtil.
        if (selChoice.equals("byMemory"))
          stmt.setString(4, "memUsedPct");  // Metric Column type
        else if (selChoice.equals("byIO"))
          stmt.setString(4, "totIO");
        else
          stmt.setString(4, "cpuUtil");

        stmt.registerOutParameter(5, OracleTypes.CURSOR);  // host names

        stmt.execute();

        // Names are joined as "a;b;c;" with a trailing semicolon, which StringTokenizer skips when
        // the list is split later.
        compareTargets = "";
        result = (java.sql.ResultSet)stmt.getCursor(5);
        while(result != null && result.next())
        {
          String hostName = result.getString(1);
          compareTargets += hostName + ";";
        }
      }
      catch (Exception e)
      {
        // A failure returns the error node before any chart is built.
        ex = e;
        m_log.error(e.getMessage(), e);
        data.put("node", "errNode");
        ResourceBundle mntrBundle = NLSUtil.getBundle
        (MntrResourceBundle.class.getName(), request);
        errMsg = MessageFormat.format(
          mntrBundle.getString("ERR_RETRIEVING"),
          ex.toString());
        data.put("errMsg", errMsg);

        return data;
      }
      finally
      {
        JDBCUtil.close(conn, stmt, result);
      }
    }

    // NOW compile the target names for this group and load it in to the data..
    StringTokenizer st = new StringTokenizer(compareTargets, ";");
    // The names are shown joined by ", ", so "a;b;" becomes "a, b"; with no names the targetList
    // key is not set.
    String displayTargetList = null;
    while (st.hasMoreTokens())
    {
      String tName = st.nextToken();

      if (displayTargetList == null)
        displayTargetList = tName;
      else
        displayTargetList += (", " + tName);
    }
    if (displayTargetList != null)
      data.put("targetList", displayTargetList);



    // One parameter map is reused and metric and metricColumn are overwritten before each call;
    // the view choice only affects which hosts are compared, not which three charts are drawn.
    HashMap params = new HashMap(9);
    params.put ("target", targetName);
    params.put ("type", typeName);
    params.put ("pageType", timePeriod);
    params.put ("compareTargets", compareTargets);

    // Generate the data for the CPU Utilization across all members.
    params.put ("metric", "Load");
    params.put ("metricColumn", "cpuUtil");
    createGroupSummaryChart (servletContext, request, data, params);

    // Generate the data for the Page In across all members.
    params.put ("metric", "Load");
    params.put ("metricColumn", "pgScanRate");
    createGroupSummaryChart (servletContext, request, data, params);

    // Generate the data for the Total IO across all members.
    params.put ("metric", "Load");
    params.put ("metricColumn", "totIO");
    createGroupSummaryChart (servletContext, request, data, params);


    return data;
  }

  /**
   * Handler for "Update" Event for the GroupSummary Display..
   *
   */
  public static EventResult doSummaryRefresh(BajaContext context,
                                             Page page,
                                             PageEvent event)
  {

    // The chosen time period replaces pageType, which getGroupSummary and getCacheName both read
    // on the next render.
    String refChoice = event.getParameter("refChoice");

    page.setProperty("pageType", refChoice);

    return doNull(context, page, event);

  }

  /**
   * Handler for "View" Event for the GroupSummary Display..
   *
   */
  public static EventResult doSummaryView(BajaContext context,
                                          Page page,
                                          PageEvent event)
  {

    // The chosen view is stored as selChoice, which getGroupSummary prefers over the cached view.
    String viewChoice = event.getParameter("viewChoice");
    page.setProperty("selChoice", viewChoice);

    return doNull(context, page, event);

  }

  /**
   * Utility method to return a clean name for the cache
   * based on the page name, target, and type..
   **/
  private static String getCacheName(Page page)
  {
    // The key joins page name, target, type, pageType and dispType with "|": a member page for
    // group g1 of type t with neither optional property gives
    // "monitoring/hostGroupMemberDetails|g1|t|byDay|".
    String name             = page.getName();
    String compTargetId     = (String)page.getProperty("target");
    String compTypeId       = (String)page.getProperty("type");
    String pageTypeId       = (String)page.getProperty("pageType");

    // A missing pageType and an explicit "byDay" map to the same key.
    if (pageTypeId == null)
      pageTypeId = "byDay";

    String dispType = page.getProperty("dispType");
    if (dispType == null)
      dispType = "";

    return (name + "|" + compTargetId + "|" + compTypeId + "|" +
            pageTypeId + "|" + dispType);
  }

  /** Utility method to return a cache name for the view choice data
   *  which persists across page refreshes as long as the same target
   *  and type are selected.
   */
  private static String getViewChoiceCacheName(Page page)
  {
    // A summary page for group g1 of type t gives "monitoring/hostGroupSummary$g1$t".
    String name       = page.getName();
    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");

    return name + "$" + targetName + "$" + targetType;
  }

  private static boolean isShowAll(Page page)
  {
    boolean isShowAll = false;

    String showAll = page.getProperty("showAll");
    // Only the exact string "true" turns show-all on; any other value or a missing property means
    // paged display.
    if (showAll != null && showAll.equals("true"))
      isShowAll = true;

    return isShowAll;
  }



  private static int _getSortColumn(String sortValue)
  {
    // Figure out which column was selected to sort by.
    int columnIndex = -1;
    try
    {
      // Integer.parseInt throws NumberFormatException for null as well as non-numeric text, so
      // both give -1.
      columnIndex = Integer.parseInt(sortValue);
    }
    catch (NumberFormatException e)
    {
      columnIndex = -1;
    }

    return columnIndex;
  }

  private static boolean _getAscending(String sortState)
  {
    // figure out which way we are sorting
    boolean ascending = false;

    // Comparing from the constant side returns false for a null state instead of throwing.
    if ("ascending".equals(sortState))
      ascending = true;

    return ascending;
  }

  /**
   * Checks the required page parameters, sets the help topic
   * and forwards the request on.
   **/
  public static EventResult doNull(BajaContext context,
                                   Page        page,
                                   PageEvent   event)
  {
    // The overview, summary and member pages must carry target and type; the inventory page only
    // has its help topic chosen; any other page is returned unchanged.
    String pageName = page.getName();
    if ("monitoring/hostGroupOverview".equals(pageName) ||
        "monitoring/hostGroupSummary".equals(pageName) ||
        "monitoring/hostGroupMemberDetails".equals(pageName))
    {
      EventResult result = null;
      String[] params = { "target", "type" };
      MessageData msgData = new MessageData();
      // checkParams reports missing parameters into msgData; when it returns true the user is sent
      // to the "error" page with those messages as its data.
      boolean error = PageUtil.checkParams(page, params,
                                           msgData);
      if (error)
      {
        Page errorPage = new Page("error");
        UIEventResult errResult =
          new UIEventResult(errorPage);
        errResult.setDataProvider(msgData.toDataProvider());

        result = errResult;
      }
      else
      {
        // Only the overview and member detail pages get a help topic here; the summary page is
        // passed on without one.
        if ("monitoring/hostGroupOverview".equals(pageName))
          Help.setHelpTopic(context, "oem_admin_cs_host_group_overview");
        else if ("monitoring/hostGroupMemberDetails".equals(pageName))
          Help.setHelpTopic(context, "oem_admin_cs_host_group_host_list");
        result = new EventResult(page);
      }
      return result;
    }
    else if ("monitoring/hostGroupInventory".equals(pageName))
    {
      EventResult result = null;

      boolean isHW = false;
      String isHWStr = page.getProperty("isHW");
      // The inventory page's help topic follows isHW, with only the exact string "true" counting
      // as hardware.
      isHW = "true".equals(isHWStr);

      if(isHW)
        Help.setHelpTopic(context, "invhardware_page");
      else
        Help.setHelpTopic(context, "invoperating_system_page");

      result = new EventResult(page);
      return result;
    }
    else
      return new EventResult(page);
  }

  /**
   * Returns DictionaryData object
   *
   **/
  public static DataObject getHostsInventoryInfo(RenderingContext context,
                                                 String namespaceURI,
                                                 String name)
  {
    // Lists hosts for one OS or hardware configuration in two modes: with a target, a stored
    // procedure returns member configurations filtered by the given OS, version, patch level and
    // platform; without one, inline SQL selects hosts by hardware, by OS with or without a named
    // patch, or by OS alone, optionally limited to a group.
    if (m_log.isDebugEnabled())
    {
      m_log.debug("HostGroupDataObject.getHostsInventoryInfo: IN");
    }
    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(context);
    ServletContext             servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest         request =
      bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);

    DictionaryData data =
      new DictionaryData();

    String targetName      = page.getProperty("target");
    String typeName        = page.getProperty("type");

    java.util.ResourceBundle mntrBundle = NLSUtil.getBundle
    (MntrResourceBundle.class.getName(), request);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("target name: " + targetName);
      m_log.debug("target type: " + typeName);
    }

    // OS fields default to "" so they can be bound as parameters and joined into headers without
    // null checks.
    String osName = page.getProperty("os");
    if(osName == null) osName = "";
    String osVersion = page.getProperty("osVersion");
    if(osVersion == null) osVersion = "";
    String patchlevel = page.getProperty("patchlevel");
    if(patchlevel == null) patchlevel = "";
    String platform = page.getProperty("platform");
    String sc = page.getProperty("systemConfig");
    String ma = page.getProperty("machineArchitecture");

    // group and group type, if the inventory is restricted to a group
    String group = page.getProperty("group");
    String groupType = page.getProperty("groupType");
    boolean isGroup = false;

    // Group filtering applies only when both group and groupType are present; one alone is
    // ignored.
    if (group != null && groupType != null) {
      isGroup = true;
    }
    // Without a platform property it is built from system configuration and machine architecture:
    // "A" and "B" give "A B", and neither gives " ".
    if(platform == null)
    {
      if(sc == null) sc = "";
      if(ma == null) ma = "";
      platform = sc + " " + ma;
    }

    boolean isHW = false;
    String isHWStr = page.getProperty("isHW");
    isHW = "true".equals(isHWStr);

    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
      bajaContext, ConnectionService.class.getName());

    GenDataObjectList list = new GenDataObjectList(false);

    Exception ex = null;
    String errMsg = "";

    long startTime 			   = 0;
    long endTime 			   = 0;


    // Links from the overview page set target to the group, so they take this stored-procedure
    // branch.
    if (targetName != null && !targetName.equals(""))
    {
      ResultSet configValuesResult = null;
      Hashtable osList = new Hashtable();
      Hashtable osVersionList = new Hashtable();
      Hashtable patchLevelList = new Hashtable();
      Hashtable platformList = new Hashtable();

      try
      {
        String query = "";

        // Get Database Connection
        conn = (OracleConnection)connSrv.getConnection(
          bajaContext.getServletRequest());

        startTime = System.currentTimeMillis();
        // Seven placeholders: target, type and the four filters go in, and a cursor of member
        // configuration values comes back.
        query = "begin emd_mntr_host.get_member_config_details(?,?,?,?,?,?,?); end;";

        // Use stmt.execute for PL/SQL block
        stmt = (OracleCallableStatement)conn.prepareCall(query);

        if (m_log.isDebugEnabled())
          m_log.debug("Query: " + query);

        stmt.clearParameters();
        stmt.setString(1, targetName);        // target name
        stmt.setString(2, typeName);          // target type
        stmt.setString(3, osName);
        stmt.setString(4, osVersion);
        stmt.setString(5, patchlevel);
        stmt.setString(6, platform);
        stmt.registerOutParameter(7, OracleTypes.CURSOR); // member config values

        stmt.execute();

        configValuesResult = (java.sql.ResultSet)stmt.getCursor(7);

        // Populate data object
        while (configValuesResult != null && configValuesResult.next())
        {
          // Unlike getHostsInfo, these rows are keyed by target name, which is also the host name
          // used for its links.
          String target_name = configValuesResult.getString(1);
          String metric_col_name = configValuesResult.getString(2);
          String string_value = configValuesResult.getString(3);

          if (string_value == null)
            continue;

          if (metric_col_name.equals("OS"))
            osList.put(target_name, string_value);
          if (metric_col_name.equals("Version"))
            osVersionList.put(target_name, string_value);
          if (metric_col_name.equals("OS_patchlevel"))
            patchLevelList.put(target_name, string_value);
          if (metric_col_name.equals("Platform"))
            platformList.put(target_name, string_value);
        }

        //Now consolidate the stuff obtained above into
        //one single GenDataList
        DictionaryData invRow = null;
        ArrayMap invMap = new ArrayMap(1);


        // One row per host with an OS value, holding its combined OS string in the same "X 1.2 "
        // form as the overview and its platform.
        for (Enumeration ose = osList.keys(); ose.hasMoreElements(); )
        {
          //Objects have to keyed from this data object
          String target_name = (String)ose.nextElement();
          String invVal = "";
          String sval = (String)osList.get(target_name);
          if (sval != null) invVal += sval+" ";
          sval = (String)osVersionList.get(target_name);
          if (sval != null) invVal += sval+" ";
          sval = (String)patchLevelList.get(target_name);
          if (sval != null) invVal += sval+" ";

          String hwInvVal = (String)platformList.get(target_name);
          // A host with no platform gets " " so the hardware cell is never null.
          if (hwInvVal == null)
            hwInvVal = " ";

          //Next we need to generate the dictionaryData object
          //and put it in.
          invRow = new DictionaryData();
          // Host links are built with type "host" whatever the page type is.
          invRow.put("targetName", target_name);
          invRow.put ("targetDest", TargetUtil.getTargetDest(servletContext,
                                                             request, page, target_name,
                                                             "host", map));
          invRow.put("software", invVal);
          invRow.put("hardware", hwInvVal);

          // snapshot URLs for the hardware and OS pages
          invRow.put("hw_destination",SnapshotUrls.getHardwarePageURL(bajaContext,target_name,"host",null,null));
          invRow.put("os_destination",SnapshotUrls.getOSPageURL(bajaContext,target_name,"host",null,null));

          //now add the row the list
          list.addItem( invRow );
        }

        endTime = System.currentTimeMillis();



      }
      catch (Exception e)
      {
        // Returns the error node without the table keys; finally still closes the cursor,
        // statement and connection.
        ex = e;
        m_log.error(e.getMessage(), e);
        data.put("node", "errNode");
        errMsg = MessageFormat.format(
          mntrBundle.getString("ERR_RETRIEVING"),
          ex.toString());
        data.put("errMsg", errMsg);

        return data;
      }
      finally
      {
        JDBCUtil.close(configValuesResult);
        JDBCUtil.close(conn, stmt);
      }
    }
    else
    {
      // Without a target, the inventory is read with inline SQL chosen from the page properties.
      try{

        conn = (OracleConnection)connSrv.getConnection(
          bajaContext.getServletRequest());

        String sql = "";
        boolean hostsForPatch = false;
        // resource bundle for the OS patch report help text
        ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
        // The patch name is used only by the two patch variants and their help text.
        String osPatch = page.getProperty("osPatchName");
        // The full OS name for the help text joins the three parts with single spaces, for example
        // "X 1.2 P1".
        String full_os_name = osName+ " " +osVersion+ " " +patchlevel;

        // Hardware queries return host, OS and hardware columns and take system configuration and
        // machine architecture, followed by group name and type in the group form.
        if (isHW)
        {
          if (!isGroup){
            sql = "select hostname, osname, hwname from  (    select t.target_name as hostname,     o.name || ' ' || o.base_version || ' ' ||  o.update_level as osname,           hw.system_config  || ' '  || Machine_architecture as hwname    from mgmt_hc_hardware_master hw,         mgmt_hc_os_summary o,         mgmt_targets t,         mgmt_ecm_snapshot s    where        s.snapshot_guid = hw.snapshot_guid and        s.snapshot_guid = o.snapshot_guid and        s.target_name = t.target_name and        s.target_type = t.target_type and       s.is_current = 'Y' and       s.snapshot_type = 'host_configuration' and        s.target_type = 'host' and        hw.system_config= ? and        hw.machine_architecture = ? ) ";
          }else{
            sql = "select   target_name,    o.name || ' ' || o.base_version || ' ' ||  o.update_level,   hw.system_config  || ' '  || hw.machine_architecture      from  (   select unique       composite_target_type,       composite_target_name,       aa.target_name,       snapshot_guid     from       mgmt_target_memberships composite,       mgmt_targets target,       mgmt_targets host,       mgmt_ecm_snapshot aa     where composite.member_target_guid = target.target_guid       and target.host_name = host.target_name       and host.target_type = 'host'       and host.target_name = aa.target_name       and host.target_type = aa.target_type       and aa.snapshot_type = 'host_configuration'       and aa.is_current = 'Y' ) ss,  mgmt_hc_hardware_master hw,  mgmt_hc_os_summary o  where ss.snapshot_guid = hw.snapshot_guid and        ss.snapshot_guid = o.snapshot_guid and        hw.system_config = ? and        hw.machine_architecture = ? and        composite_target_name = ? and        composite_target_type = ? ";
          }
        }
        else
        {
          // showosPatchDetails picks the hosts that have the named patch ("instOSPatchDetails"),
          // the hosts that lack it ("notInstOSPatchDetails"), or, for any other value, every host
          // with the OS; these queries return host, hardware and OS columns.
          String showPatchHosts = page.getProperty("showosPatchDetails");

          if (showPatchHosts != null && showPatchHosts.equals("instOSPatchDetails")){
            if (!isGroup){
              sql = "   select s.target_name, h.system_config || ' ' ||  h.machine_architecture, o.name ||  ' ' || o.base_version || ' ' || o.update_level   from         mgmt_ecm_snapshot s,         mgmt_targets t,         mgmt_hc_os_summary  o,         mgmt_hc_os_components  p,         mgmt_hc_hardware_master h    where         s.target_name = t.target_name and         s.target_type = t.target_type and        s.is_current = 'Y' and        s.snapshot_type = 'host_configuration' and         o.name=? and         o.base_version=? and         o.update_level=? and         s.snapshot_guid = o.snapshot_guid and         s.snapshot_guid = h.snapshot_guid(+) and         s.snapshot_guid = p.snapshot_guid and         p.type = 'Patch' and         exists ( select *           from mgmt_hc_os_components  p2           where p2.type = 'Patch' and                 p2.name =? and                 s.snapshot_guid = p2.snapshot_guid )    group by s.target_name, h.system_config || ' ' ||  h.machine_architecture, o.name ||  ' ' || o.base_version || ' ' || o.update_level";
            }else{
              sql = "  select     s.target_name,     h.system_config || ' ' ||  h.machine_architecture,     o.name ||  ' ' || o.base_version || ' ' || o.update_level   from   (   select snapshot_guid as guid from   (      select unique         composite_target_type,         composite_target_name,         aa.target_name,         aa.snapshot_guid       from         mgmt_target_memberships composite,         mgmt_targets target,         mgmt_targets host,         mgmt_ecm_snapshot aa,         mgmt_hc_os_summary o       where composite.member_target_guid = target.target_guid         and target.host_name = host.target_name         and host.target_type = 'host'         and host.target_name = aa.target_name         and host.target_type = aa.target_type         and aa.snapshot_type = 'host_configuration'         and aa.is_current = 'Y'         and aa.snapshot_guid = o.snapshot_guid         and o.name= ?         and o.base_version= ?         and o.update_level= ?         and composite.composite_target_name = ?         and composite.composite_target_type = ?   )) ss,     mgmt_ecm_snapshot s,     mgmt_hc_os_summary  o,     mgmt_hc_os_components  p,     mgmt_hc_hardware_master h   where     o.snapshot_guid = ss.guid     and h.snapshot_guid = ss.guid     and p.snapshot_guid = ss.guid     and s.snapshot_guid = ss.guid     and p.type = 'Patch'     and exists ( select *                  from mgmt_hc_os_components  p2                  where p2.type = 'Patch' and                  p2.name = ? and                  p2.snapshot_guid = ss.guid )   group by     s.target_name,     h.system_config || ' ' ||  h.machine_architecture,     o.name ||  ' ' || o.base_version || ' ' || o.update_level";
            }
            // hostsForPatch makes the binding code add the patch name as the last parameter.
            hostsForPatch = true;
            //Helptext display
            Object arr[] = new Object[2];
            arr[0] = osPatch;
            arr[1] = full_os_name;
            // The help text is filled with the patch name and the full OS name.
            String msg = rb.getString("HOSTS_HAVING_OSPATCH_APPLIED_HELP_LBL");
            String helpStr = EcmUtil.formatMessage(msg, arr);
            data.put("helpTxt", helpStr);
          }else if (showPatchHosts != null && showPatchHosts.equals("notInstOSPatchDetails")){
            if (!isGroup){
              sql = "   select s.target_name, h.system_config || ' ' ||  h.machine_architecture, o.name ||  ' ' || o.base_version || ' ' || o.update_level   from         mgmt_ecm_snapshot s,         mgmt_targets t,         mgmt_hc_os_summary  o,         mgmt_hc_hardware_master h    where         s.target_name = t.target_name and         s.target_type = t.target_type and        s.is_current = 'Y' and        s.snapshot_type = 'host_configuration' and         o.name=? and         o.base_version=? and         o.update_level=? and         s.snapshot_guid = o.snapshot_guid and         s.snapshot_guid = h.snapshot_guid(+) and         not exists ( select *           from mgmt_hc_os_components  p2           where p2.type = 'Patch' and                 p2.name =? and                 s.snapshot_guid = p2.snapshot_guid )    group by s.target_name, h.system_config || ' ' ||  h.machine_architecture, o.name ||  ' ' || o.base_version || ' ' || o.update_level";
            }else{
              sql = "  select     s.target_name,     h.system_config || ' ' ||  h.machine_architecture,     o.name ||  ' ' || o.base_version || ' ' || o.update_level   from   (   select snapshot_guid as guid from   (      select unique         composite_target_type,         composite_target_name,         aa.target_name,         aa.snapshot_guid       from         mgmt_target_memberships composite,         mgmt_targets target,         mgmt_targets host,         mgmt_ecm_snapshot aa,         mgmt_hc_os_summary o       where composite.member_target_guid = target.target_guid         and target.host_name = host.target_name         and host.target_type = 'host'         and host.target_name = aa.target_name         and host.target_type = aa.target_type         and aa.snapshot_type = 'host_configuration'         and aa.is_current = 'Y'         and aa.snapshot_guid = o.snapshot_guid         and o.name= ?         and o.base_version= ?         and o.update_level= ?         and composite.composite_target_name = ?         and composite.composite_target_type = ?   )) ss,     mgmt_ecm_snapshot s,     mgmt_hc_os_summary  o,     mgmt_hc_hardware_master h   where     o.snapshot_guid = ss.guid     and h.snapshot_guid = ss.guid     and s.snapshot_guid = ss.guid     and not exists ( select *                  from mgmt_hc_os_components  p2                  where p2.type = 'Patch' and                  p2.name = ? and                  p2.snapshot_guid = ss.guid )   group by     s.target_name,     h.system_config || ' ' ||  h.machine_architecture,     o.name ||  ' ' || o.base_version || ' ' || o.update_level";
            }
            hostsForPatch = true;
            //Helptext display
            Object arr[] = new Object[2];
            arr[0] = osPatch;
            arr[1] = full_os_name;
            String msg = rb.getString("HOSTS_NOTHAVING_OSPATCH_APPLIED_HELP_LBL");
            String helpStr = EcmUtil.formatMessage(msg, arr);
            data.put("helpTxt", helpStr);
          }
          else {
            if (!isGroup){
              sql = " select hostname, hwname, osname from   (     select t.target_name as hostname,            hw.system_config  || ' '  || Machine_architecture as hwname,     o.name || ' ' || o.base_version || ' ' ||  o.update_level as osname     from mgmt_hc_hardware_master hw,          mgmt_hc_os_summary o,          mgmt_targets t,          mgmt_ecm_snapshot s     where         s.snapshot_guid = hw.snapshot_guid and         s.snapshot_guid = o.snapshot_guid and         s.target_name = t.target_name and         s.target_type = t.target_type and         s.is_current = 'Y' and         s.snapshot_type = 'host_configuration' and         s.target_type = 'host' and         o.name = ? and         o.base_version = ? and         o.update_level = ?  ) ";
            }else{
              sql = "select   target_name,     hw.system_config  || ' '  || hw.machine_architecture,   o.name || ' ' || o.base_version || ' ' ||  o.update_level  from  (     select unique       composite_target_type,       composite_target_name,       aa.target_name,       snapshot_guid     from       mgmt_target_memberships composite,       mgmt_targets target,       mgmt_targets host,       mgmt_ecm_snapshot aa     where composite.member_target_guid = target.target_guid       and target.host_name = host.target_name       and host.target_type = 'host'       and host.target_name = aa.target_name       and host.target_type = aa.target_type       and aa.snapshot_type = 'host_configuration'       and aa.is_current = 'Y'  ) ss,  mgmt_hc_hardware_master hw,  mgmt_hc_os_summary o  where ss.snapshot_guid = hw.snapshot_guid and        ss.snapshot_guid = o.snapshot_guid and        o.name = ? and        o.base_version = ? and        o.update_level = ? and        composite_target_name = ? and        composite_target_type = ?";
            }
            hostsForPatch = false;
          }
        }

        // The plain SELECT is prepared through prepareCall and run with executeQuery below.
        stmt = (OracleCallableStatement)conn.prepareCall(sql);

        // Binding order must follow each query's placeholders: hardware binds configuration,
        // architecture, then group and type; OS binds name, version, level, then group and type,
        // then the patch name, so the group patch query takes six values.
        if (isHW)
        {
          stmt.setString(1, sc);
          stmt.setString(2, ma);

          if(isGroup){
            stmt.setString(3, group);
            stmt.setString(4, groupType);
          }

        }
        else
        {
          int i=1;
          stmt.setString(i++, osName);
          stmt.setString(i++, osVersion);
          stmt.setString(i++, patchlevel);

          if(isGroup){
            stmt.setString(i++, group);
            stmt.setString(i++, groupType);
          }
          if(hostsForPatch){
            stmt.setString(i++, osPatch);
            // patchedHosts is set only for the two patch variants.
            data.put("patchedHosts", "true");
          }
        }

        ResultSet rs = null;

        DictionaryData colData = null;
        ArrayMap map1 = new ArrayMap(1);

        // Every row becomes one table row with name, link, software, hardware and snapshot links,
        // in the same key layout as the target branch.
        rs = stmt.executeQuery();
        String OSName = "";
        String HWName = "";

        // populate data object
        while(rs.next())
        {
          // The method's targetName variable is reused to hold each row's host name.
          targetName = rs.getString(1);
          // The hardware queries put OS before hardware while the OS queries put hardware first,
          // so the reads swap columns 2 and 3.
          if (isHW)
          {
            OSName = rs.getString(2);
            HWName = rs.getString(3);
          }
          else
          {
            HWName = rs.getString(2);
            OSName = rs.getString(3);
          }
          colData = new DictionaryData();

          colData.put("targetName", targetName);
          colData.put ("targetDest", TargetUtil.getTargetDest(servletContext,
                                                              request, page,
                                                              targetName, "host", map));
          colData.put("software", OSName);
          colData.put("hardware", HWName);
          // snapshot URLs for the hardware and OS pages
          colData.put("hw_destination",SnapshotUrls.getHardwarePageURL(bajaContext,targetName,"host",null,null));
          colData.put("os_destination",SnapshotUrls.getOSPageURL(bajaContext,targetName,"host",null,null));
          list.addItem(colData);

          colData = null;
        }

      }

      catch (Exception e)
      {
        ex = e;
        m_log.error(e.getMessage(), e);
        data.put("node", "errNode");
        errMsg = MessageFormat.format(
          mntrBundle.getString("ERR_RETRIEVING"),
          ex.toString());
        data.put("errMsg", errMsg);
        return data;
      }
      finally
      {
        // The connection and statement are closed whether or not the query failed.
        JDBCUtil.close(conn, stmt);
      }
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("End database access ...");
      m_log.debug("No.of milliseconds for executing query: "
                  + (endTime - startTime));
    }

    data.put("node", "okNode");
    // isHW is passed to the page as the string "true" or "false".
    data.put("isHW", (isHW+""));

    // For host column header
    ColumnInfo[] columnInfoArray = new ColumnInfo[3];
    // Column order follows the queried column order: the hardware view lists OS then hardware, the
    // OS view hardware then OS.
    columnInfoArray[0] = new ColumnInfo(
      "Name",
      new TargetNameComparator(),
      true);
    if (isHW)
    {
      columnInfoArray[1] = new ColumnInfo(
        "Operating System",
        new NamedStringComparator("software"),
        true);
      columnInfoArray[2] = new ColumnInfo(
        "Hardware",
        new NamedStringComparator("hardware"),
        true);
    }
    else
    {
      columnInfoArray[1] = new ColumnInfo(
        "Hardware",
        new NamedStringComparator("hardware"),
        true);
      columnInfoArray[2] = new ColumnInfo(
        "Operating System",
        new NamedStringComparator("software"),
        true);
    }

    // The comparators read the software and hardware keys written into each row above.
    list.setColumnInfo(columnInfoArray);

    // Check to see if we are sorting by a different column
    String sortValue = page.getProperty("value");
    String sortState = page.getProperty("state");
    // Sorting follows the same rules as getHostMemberInfo; with no requested column the list is
    // sorted by name with true.
    if (sortValue != null)
    {
      int columnIndex = _getSortColumn(sortValue);
      boolean ascending = !_getAscending(sortState);

      if (sortState != null && !"".equals(sortState.trim()))
        list.sort(columnIndex, ascending);
      else
        list.sort(columnIndex);
    }
    else
    {
      list.sort(0,true);
    }

    data.put("column", list.getColumnData());
    data.put("row", list);

    // Paging values, rendered flag, anchor and button text follow the same rules as in
    // getHostMemberInfo.
    if (list.getMax() > list.getBlockSize())
    {
      if (isShowAll(page))
      {
        data.put("blockSize", "");
        data.put("minValue", "");
        data.put("maxValue", "");
        data.put("value", "");
      }
      else
      {
        data.put("blockSize", "" + list.getBlockSize());
        data.put("minValue", "1");
        data.put("maxValue", "" + list.getMax());
        data.put("value", "" + (list.getStart()+1));
      }
      data.put("rendered", new Boolean(true));
    }
    else if (list.getMax() == list.getBlockSize() &&
             list.getMax() > 25)
    {
      data.put("rendered", new Boolean(true));
    }
    else
      data.put("rendered", new Boolean(false));

    String anchor = "";
    if (list.getMax() > list.getBlockSize() &&
        !isShowAll(page))
    {
      anchor = "#table_top";
      data.put("anchor", "table_top");
    }
    if (isShowAll(page))
      data.put("showButtonText", "Show Navigation");
    else
      data.put("showButtonText", "Show All");

    String header_info = "";
    // The header names the platform for the hardware view and the OS, version and patch level
    // otherwise.
    if(isHW)
    {
      header_info = getHardwareHeader(platform);
      data.put("header", header_info);
    }
    else
    {
      header_info = getOSHeader(osName,osVersion,patchlevel);
      data.put("header", header_info);
    }


    if (m_log.isDebugEnabled())
      m_log.debug("HostGroupDataObject.getHostsInventoryInfo: OUT");
    return data;

  }


  public static DataObject getTitle(RenderingContext context, String namespaceURI,
                                    String name)
  {
    // Builds the same header as getHostsInventoryInfo from the page properties and places it into
    // the localized TITLE pattern.
    BajaContext bajaContext =
      BajaRenderingContext.getBajaContext(context);
    ServletContext             servletContext =
      (ServletContext)bajaContext.getService(ServletContext.class, null);

    HttpServletRequest         request =
      bajaContext.getServletRequest();

    Page page = BajaRenderingContext.getPage(context);
    Map map = ContextUtil.getContext(page);

    DictionaryData data =
      new DictionaryData();

    String targetName      = page.getProperty("target");
    String typeName        = page.getProperty("type");

    String header_info = "";
    boolean isHW = false;
    String isHWStr = page.getProperty("isHW");
    isHW = "true".equals(isHWStr);

    String osName = page.getProperty("os");
    if(osName == null) osName = "";
    String osVersion = page.getProperty("osVersion");
    if(osVersion == null) osVersion = "";
    String patchlevel = page.getProperty("patchlevel");
    if(patchlevel == null) patchlevel = "";
    String platform = page.getProperty("platform");
    String sc = page.getProperty("systemConfig");
    String ma = page.getProperty("machineArchitecture");

    // The platform defaults exactly as in getHostsInventoryInfo, so title and header agree.
    if(platform == null)
    {
      if(sc == null) sc = "";
      if(ma == null) ma = "";
      platform = sc + " " + ma;
    }

    if(isHW)
    {
      header_info = getHardwareHeader(platform);
    }
    else
    {
      header_info = getOSHeader(osName,osVersion,patchlevel);
    }

    Object args[] = new Object[1];
    args[0] = header_info;


    // The header is the single argument of the TITLE pattern from CommonResourceBundle.
    String title = MessageFormat.format(
      NLSUtil.getBundle(CommonResourceBundle.class.getName(), request)
      .getString("TITLE"),
      args);

    data.put("title", title);

    return data;
  }

  public static String getHardwareHeader(String platform)
  {
    // A platform of "A B" gives "Hardware: A B".
    return "Hardware: " + platform;
  }

  public static String getOSHeader(String osName, String osVersion,
                                   String patchlevel)
  {
    // OS "X", version "1.2" and patch level "P1" give "Operating System: X 1.2 P1"; empty parts
    // still leave their separating spaces.
    return "Operating System: " + osName + " " + osVersion + " " + patchlevel;
  }

  public static EventResult doInvSort(BajaContext context, Page page,
                                      PageEvent event)
  {

    // The inventory table is not cached, so the sort request is kept in page properties and
    // applied by getHostsInventoryInfo on the next render.
    String sortValue = event.getParameter("value");
    String sortState = event.getParameter("state");

    page.setProperty("value", sortValue);
    page.setProperty("state", sortState);

    return doNull(context,page,event);
  }

  private static void createGroupSummaryChart(ServletContext    servletContext,
                                              HttpServletRequest request,
                                              DictionaryData     data,
                                              Map                prop)
  {
    // Queries one metric column's time series for the listed hosts and stores a chart data source
    // plus granularity and size under keys prefixed by that column name; with no host list nothing
    // is queried.
    OracleConnection conn = null;
    String targetName = (String)prop.get("target");
    String targetType = (String)prop.get("type");
    String metric = (String)prop.get("metric");
    String metricCol = (String)prop.get("metricColumn");
    String timePeriod = (String)prop.get("pageType");
    String compareTargets = (String)prop.get("compareTargets");
    // Missing values default to empty strings and the time period to "byDay".
    if(targetName==null) targetName = "";
    if(targetType==null) targetType = "";
    if(metric == null) metric= "";
    if(metricCol == null) metricCol = "";
    if(timePeriod == null) timePeriod = "byDay";

    Vector targetsToCompare = new Vector();
    StringTokenizer st;
    // A null host list skips the query; an empty string still queries with zero member entries.
    if(compareTargets != null)
    {
      st = new StringTokenizer(compareTargets, ";");

      while (st.hasMoreTokens())
      {
        String tgtComp = st.nextToken();
        targetsToCompare.addElement(tgtComp);
      }

      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(
        servletContext, ConnectionService.class.getName());

      OracleCallableStatement stmt = null;
      OracleResultSet result = null;
      Vector dataVector = new Vector();
      // Each member entry is a pair of host name and the type "host".
      Object memberTargets[][] = new Object[targetsToCompare.size()][2];

      for (int i=0; i<memberTargets.length; i++)
      {
        memberTargets[i] = new Object[2];
        memberTargets[i][0] = (String)targetsToCompare.elementAt(i);
        memberTargets[i][1] = "host";
        if(m_log.isDebugEnabled())
          m_log.debug("Member target: "+memberTargets[i][0]);
      }

      try
      {
        // Seven placeholders: group name, type, metric, metric column, time period and the member
        // array go in, and a cursor of time series comes back.
        String sql = "begin emd_mntr_host.get_group_summary_timeseries(?,?,?,?,?,?,?); end;";

        conn = (OracleConnection)connSrv.getConnection(request);
        stmt = (OracleCallableStatement)conn.prepareCall(sql);

        if (m_log.isDebugEnabled())
        {
          m_log.debug("Query: " + sql);
          m_log.debug("timePeriod: "+timePeriod);
        }

        // The pairs are passed as one SMP_EMD_NVPAIR_ARRAY built from the two-dimensional array,
        // one element per host.
        ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
        ARRAY newArray = new ARRAY(nvpairDesc, conn, memberTargets);

        stmt.setString(1, targetName);
        stmt.setString(2, targetType);
        stmt.setString(3, metric);
        stmt.setString(4, metricCol);
        stmt.setString(5, timePeriod);
        stmt.setARRAY(6, newArray);
        stmt.registerOutParameter(7, OracleTypes.CURSOR);  // time series values

        stmt.execute();

        // Each cursor row is host name, timestamp and value.
        result = (OracleResultSet)stmt.getCursor(7);

        while(result.next())
        {
          String tgtName = result.getString(1);
          Timestamp timestamp = result.getTimestamp(2);
          String value = result.getString(3);

          // Rows are kept as Object[3] in the order host, time, value, which is the form handed to
          // SimpleChartDataSource.
          Object array[] = new Object[3];
          array[0] = tgtName; array[1] = timestamp; array[2] = value;
          dataVector.addElement(array);
        }

        // Create the datasource and associate it with the tag
        SimpleChartDataSource dataSource = new SimpleChartDataSource(dataVector);
        // Prefixing by metric column keeps the three charts apart, for example
        // cpuUtilchartDataSource, cpuUtiltimeGranularity and cpuUtilwidth.
        data.put(metricCol+"chartDataSource", dataSource);

        // A day period plots by minute; any other period, such as "byWeek", plots by hour.
        if (timePeriod.equals("byDay"))
          data.put(metricCol+"timeGranularity", "MINUTE");
        else  //Default to hourly
          data.put(metricCol+"timeGranularity", "HOUR");

        //Set the dimensions of the chart
        data.put(metricCol+"width", "300");
        data.put(metricCol+"height", "200");
      }
      catch (IOException e)
      {
        // A failure leaves this metric's keys unset and getGroupSummary still returns its data.
        if(m_log.isDebugEnabled())
          m_log.error(e.getMessage(), e);
      }
      catch(Exception e)
      {
        if(m_log.isDebugEnabled())
          m_log.error(e.getMessage(), e);
      }
      finally
      {
        // The cursor, statement and connection are closed together whether or not the query
        // succeeded.
        JDBCUtil.close(conn, stmt, result);
      }
    }
    else
    {
      if(m_log.isDebugEnabled())
        m_log.debug("No target names available. aborting.");
    }
  }

}
