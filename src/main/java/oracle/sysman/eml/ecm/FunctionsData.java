/*
 * Builds the data dictionaries that a set of host configuration pages bind to, reading current
 * host_configuration snapshots from the repository over JDBC. The mode view counts how many hosts
 * have usable snapshot data for installed software, operating systems or hardware. Other views
 * group hosts by OS or hardware, count how many hosts or homes do and do not carry each OS patch
 * or interim patch, and list the matching homes. Event handlers write the view mode and sort
 * column and state into page properties, and the data methods read them back on the next render.
 * Links pass the selection (os, component, patch, group) on as page properties.
 */
package oracle.sysman.eml.ecm;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.track.Constants;
import oracle.sysman.eml.ecm.track.Home;
import oracle.sysman.eml.ecm.track.TrackComparator;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.track.util.SnapshotUrls;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.ecm.util.Trace;
import oracle.sysman.eml.ecm.util.VectorDOL;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.resources.HostResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 *   Logic to support population of the Functions page.
 */
public class FunctionsData  implements Constants
{
   /**
    * Logger used only by getOracleHomeDetails, to record a failure to obtain a connection.
    */
   private static final Category s_log = Category.getInstance(FunctionsData.class.getName());

   /** 
    *  Method for populating the data needed for the Functions page
    */
   public static DataObject populateFunctionsData (RenderingContext rc, String namespaceURI, String name) {
    
      // Collects every value the page binds to. The "node" entry ends as "okNode" on success, or
      // "errNode" with ERROR_MESSAGE when a query fails.
      DictionaryData data = new DictionaryData();
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (rc);
      Page page =  BajaRenderingContext.getPage(rc);
      // The view mode is the page property written by refreshFunctionsPage: "0" is installed
      // software, "1" operating systems and "2" hardware.
      String  mode =  page.getProperty("viewConfigMode");
      // A missing or empty mode is replaced with "0" here, so mode is never null from this point
      // on. getSelectedConfigMode and getSelectedConfigModeHeader call mode.equals and rely on
      // this.
      if (mode == null || mode.equals("")) 
      {
        // default to installed software view
        mode = "0";
        data.put("viewFunctionsPageMode", "0");
      }
      else
      {
          data.put("viewFunctionsPageMode", mode);
      }

      // The counts start as "0" so the dictionary still gets a number when a query returns no row.
      String hostRefreshedCount = "0";
      String hostNotRefreshedCount = "0";
      String hostMissingCount = "0";
      String hostAllPresent = "0";

      // The connection comes from the connection service for this request. A failure is only
      // traced, so conn can still be null when the queries run.
      ConnectionService connSrv =(ConnectionService)ServiceUtil.getService (rc, ConnectionService.class.getName());
      java.sql.Connection conn = null;
      try {
         conn = connSrv.getConnection(bajaContext.getServletRequest());
         if (conn == null)
         {
            Trace.diagnostic("DB connection is null");
         }
      } catch (Exception e) {
          String errMsg = e.getMessage();
          Trace.println (errMsg);
      }

      PreparedStatement stmt = null;
      String sql = null;
      // All three mode queries count current host_configuration snapshots of host targets whose
      // component row was not marked COLLECTION_FAILED. They differ only in the component_name. A
      // mode value other than "0", "1" or "2" matches no branch, and sql stays null.
      if (mode != null && mode.equals("1")) 
      {
         sql = " SELECT count(*) " +
          " FROM mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info c, " +
          " mgmt_targets t " +
          " WHERE s.is_current = 'Y' " +
          " and   s.target_type = 'host' " +
          " and   s.snapshot_type = 'host_configuration' " +
          " and   s.target_name = t.target_name " +
          " and   s.target_type = t.target_type " +
          " and   s.snapshot_guid = c.snapshot_guid " +
          " and   c.component_name = 'oracle.os_software' " +
          " and   c.collection_status != 'COLLECTION_FAILED' ";
      } 
      else if (mode != null && mode.equals("2")) 
      {
         sql = " SELECT count(*) " +
          " FROM mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info c, " +
          " mgmt_targets t " +
          " WHERE s.is_current = 'Y' " +
          " and   s.target_type = 'host' " +
          " and   s.snapshot_type = 'host_configuration' " +
          " and   s.target_name = t.target_name " +
          " and   s.target_type = t.target_type " +
          " and   s.snapshot_guid = c.snapshot_guid " +
          " and   c.component_name = 'oracle.hardware' " +
          " and   c.collection_status != 'COLLECTION_FAILED' ";
      } 
      else if ((mode == null) || (mode != null && mode.equals("0"))) 
      {
         sql = " SELECT count(*) " +
          " FROM mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info c, " +
          " mgmt_targets t " +
          " WHERE s.is_current = 'Y' " +
          " and   s.target_type = 'host' " +
          " and   s.snapshot_type = 'host_configuration' " +
          " and   s.target_name = t.target_name " +
          " and   s.target_type = t.target_type " +
          " and   s.snapshot_guid = c.snapshot_guid " +
          " and   c.component_name = 'oracle.oracle_inventory' " +
          " and   c.collection_status != 'COLLECTION_FAILED' ";
      }
      ResultSet rs = null;
      PreparedStatement stmt2 = null;
      // The second query counts every host target, whether or not it has a snapshot. It is the
      // total against which the refreshed count is compared.
      String sql2 = "select count(*) from mgmt_targets where target_type = 'host'";
      ResultSet rs2 = null;
      int hostRefreshed = 0;
      int hostTotal = 0;
      try
      {
          stmt = conn.prepareStatement (sql);
          rs = stmt.executeQuery();
          // count(*) yields a single row; the loop just reads it.
          while (rs.next())
          {
              hostRefreshed = rs.getInt(1);
              hostRefreshedCount = String.valueOf(hostRefreshed);
          }
          stmt2 = conn.prepareStatement (sql2);
          rs2 = stmt2.executeQuery();
          while (rs2.next())
          {
              hostTotal = rs2.getInt(1);
              // Despite its name, hostNotRefreshedCount ends up holding the total host count from
              // sql2.
              hostNotRefreshedCount = String.valueOf(hostTotal);
          }
      }
      catch (SQLException e)
      {
          // On a SQL failure the method returns the error node at once. The finally block still
          // closes both statement pairs before the return.
          Trace.displayException( e );
          data.put("node", "errNode");
          String errMsg = "Error retrieving information from database.";
          errMsg = errMsg + "\n Exception: " + e.toString();
          data.put("ERROR_MESSAGE", errMsg);
          return (data);
      }
      finally {
         // The second pair is still null if the first query failed before sql2 was prepared.
         JDBCUtil.close (stmt,rs);
         JDBCUtil.close (stmt2,rs2);
      }

      // calculate
      int hostMissing = hostTotal - hostRefreshed;
      // Missing hosts are the total minus the refreshed count, floored at zero. With 10 hosts and
      // 7 refreshed, hostMissing is 3 and hostAllPresent is "0". If the count of 12 refreshed
      // exceeded a total of 10, hostMissing would be clamped to 0 and hostAllPresent would be "1".
      if (hostMissing < 0)
      {
          hostMissing = 0;
      }
      hostMissingCount = String.valueOf(hostMissing);
      hostAllPresent = (hostMissing == 0) ? "1" : "0"; 

      // hostMissingConfigCount is the derived difference; hostAllPresent is "1" only when it is
      // zero.
      data.put("hostRefreshedCount", hostRefreshedCount);
      data.put("hostNotRefreshedCount", hostNotRefreshedCount);
      data.put("hostMissingConfigCount", hostMissingCount);
      data.put("hostAllPresent", hostAllPresent);

      // Put the link data in page.

      // cloning instance
      data.put ("FUNC_CLONING_INSTANCE", "ecm/clone/cloneWiz_TargetType");
      // These entries are page paths that the page renders as task links. Text after "$" travels
      // as part of the path value.
      data.put ("FUNC_PATCHING_APPLY", "ecm/patch/patchWiz_Patch$init=patchFirst");
      data.put ("FUNC_PATCHING_VIEW", "ecm/patch/patchCacheTable");
      data.put ("FUNC_CLONING_HOME", "ecm/cloneHome/cloneWiz_SourceSelect$init=srcFirst");
      data.put ("FUNC_UNIMPL", "unimpl");

      // Put the view modes (options) in for the choice list
      VectorDOL dataList = new VectorDOL();
      // The three choice-list rows appear in mode order: installed software, operating systems,
      // hardware. Their labels must stay identical to the strings compared in refreshFunctionsPage
      // and returned by getSelectedConfigMode, or the selection will not map back to a mode.
      DictionaryData rowData = new DictionaryData();

      // The installed-software label comes from EcmResourceBundle for the request's locale. The
      // other two labels come from the tracking message bundle.
      rowData.put ("option", NLSUtil.getBundle (EcmResourceBundle.class.getName(), 
                                                   bajaContext.getServletRequest()).getString
                                                   ("FUNC_INSTALLED_SOFTWARE_LBL"));
      dataList.addItem (rowData);

      rowData = new DictionaryData();
      HttpServletRequest request = bajaContext.getServletRequest();
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
      rowData.put ("option",  rb.getString("ENTERPRISE_OPERATING_SYSTEMS"));
      dataList.addItem (rowData);
      rowData = new DictionaryData();
      rowData.put ("option", rb.getString("ENTERPRISE_HARDWARE"));
      dataList.addItem  (rowData);
      data.put ("viewModes", dataList);
      String selectedConfigMode = null;
      // The choice list selects by label text, so the current mode is turned into the same
      // localized label used for its row.
      selectedConfigMode = getSelectedConfigMode (bajaContext, mode, request);
      data.put("setConfigMode", selectedConfigMode);
      // The header text names the current view, built from the same label.
      String selectedModeHeader = getSelectedConfigModeHeader (bajaContext, mode, request);
      data.put("taskPageModeHeader", selectedModeHeader);
      data.put("node", "okNode");

      return (data);
   }

   /** 
    *  Method for populating the title name 
    */
 
   public static DataObject getTitle( RenderingContext rc, String namespaceURI, String name)
   {
      // Holds the single titleStr entry.
      DictionaryData data = new DictionaryData();
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (rc);

      // The intro header text is localized for the request and then wrapped into a full page title
      // by EcmUIUtil.
      String hdrTxt = NLSUtil.getBundle(EcmResourceBundle.class.getName(), bajaContext.getServletRequest()).getString("FUNC_INTRO_HDR");

      data.put( "titleStr", EcmUIUtil.getPageTitle(bajaContext,hdrTxt) );
      return (data);
   }

   /**
    * Maps a mode to its choice-list label. "1" gives the OS label, "2" the hardware label, and any
    * other value, including "0", gives the installed-software label. mode must be non-null.
    */
   private static String getSelectedConfigMode (BajaContext bajaContext, String mode, HttpServletRequest request)
   {
      // Tracking bundle holding the OS and hardware labels.
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
      String selectedViewConfigMode = null;
      if (mode.equals("1")){
         selectedViewConfigMode = rb.getString("ENTERPRISE_OPERATING_SYSTEMS");
      }else if(mode.equals("2")){
         selectedViewConfigMode = rb.getString("ENTERPRISE_HARDWARE");
      }else{
         selectedViewConfigMode = NLSUtil.getBundle(EcmResourceBundle.class.getName(), bajaContext.getServletRequest()).getString("FUNC_INSTALLED_SOFTWARE_LBL");
       }

      return selectedViewConfigMode;
   }

   /**
    * Picks the same label as getSelectedConfigMode and substitutes it as argument {0} of the
    * FUNC_INVENTORY_INSTALL_HDR pattern. For mode "2", the hardware label fills the placeholder.
    * mode must be non-null.
    */
   private static String getSelectedConfigModeHeader (BajaContext bajaContext, String mode, HttpServletRequest request)
   {
      ResourceBundle rb = EcmUtil.getTrkMsgBundle(request);
      String selectedViewConfigModeHeader = null;
      // One argument, matching the single placeholder expected in the header pattern.
      Object msgParams[] = new Object[1];
      if (mode.equals("1")){
         msgParams[0] = rb.getString("ENTERPRISE_OPERATING_SYSTEMS");
      }else if(mode.equals("2")){
         msgParams[0] = rb.getString("ENTERPRISE_HARDWARE");
      }else{
         msgParams[0] = NLSUtil.getBundle(EcmResourceBundle.class.getName(), bajaContext.getServletRequest()).getString("FUNC_INSTALLED_SOFTWARE_LBL");
       }
      // java.text.MessageFormat does the substitution, so quote and brace characters in the
      // pattern follow its escaping rules.
      selectedViewConfigModeHeader = MessageFormat.format( (NLSUtil.getBundle(EcmResourceBundle.class.getName(), bajaContext.getServletRequest()).getString("FUNC_INVENTORY_INSTALL_HDR")),msgParams);

      return selectedViewConfigModeHeader;
   }
   
   /**
    * Event handler for the view choice list. It turns the chosen localized label back into a mode
    * number and sets it as the viewConfigMode property of a fresh "functions" page, which
    * populateFunctionsData then reads.
    */
   public static EventResult refreshFunctionsPage(BajaContext context, Page page, PageEvent event)
   {
        // A new Page is built rather than reusing the current one, so properties such as sort
        // value and state are not carried over when the view changes.
        Page functionsPage = new Page ("functions");
        HttpServletRequest request = context.getServletRequest();
        ResourceBundle rb = EcmUtil.getTrkMsgBundle(request); 
        String selectedViewConfigMode = event.getParameter ( "selectedViewConfigMode" );
        // Labels are compared by exact string equality with the strings rendered into the choice
        // list. A label matching none of the three leaves viewConfigMode unset, and
        // populateFunctionsData falls back to "0".
        if (selectedViewConfigMode.equals(NLSUtil.getBundle(EcmResourceBundle.class.getName(), context.getServletRequest()).getString("FUNC_INSTALLED_SOFTWARE_LBL")))
        {
           functionsPage.setProperty ("viewConfigMode", "0");
        }  
        else if (selectedViewConfigMode.equals(rb.getString("ENTERPRISE_OPERATING_SYSTEMS")))
        {  
           functionsPage.setProperty ("viewConfigMode", "1");
        }
        else if (selectedViewConfigMode.equals(rb.getString("ENTERPRISE_HARDWARE")))
	 {
	    functionsPage.setProperty ("viewConfigMode", "2");
	 }

        return new EventResult(functionsPage);
   }

    /** 
    * getOSInfo method for populating the data needed for 
    * mode- OS of the Functions page
    */
   public static DataObject getOSInfo(RenderingContext context, String namespaceURI, String name) 
   {
      // Builds the OS table: one row per distinct OS name, version and update level, with its host
      // count, a yes/no patch flag and inventory links.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
      Page page = BajaRenderingContext.getPage(context);
 
      DictionaryData data = new DictionaryData();
     
      // The page's navigation context is copied into every link's property map so the target pages
      // keep the same context.
      Map map = ContextUtil.getContext(page);
      // isHW "false" tells the shared inventory page that rows come from the OS view.
      data.put("isHW", "false");

      GenDataObjectList swList = new GenDataObjectList(false);
      DictionaryData colData = new DictionaryData();

      PreparedStatement stmt = null;
      ResultSet rs = null;
      try
      {
          // get a database connection
          Connection conn = TrackUtilities.getConnection(bajaContext);
  
          // P holds one row per current host_configuration snapshot with its OS name, base version
          // and update level. Q holds one row per patch component in those snapshots. The (+)
          // outer join keeps snapshots without patches, with a null patchid. Per OS triple,
          // count(distinct tguid) is the number of hosts and count(patchid) counts only non-null
          // patch rows. Example: three hosts on one OS, one carrying two patches, give four joined
          // rows, so column 2 is 3 and column 6 is 2. Column 1 joins name and version with an
          // empty string and version and level with a space.
          String sql = 

" select osname  || '' || osversion  || ' ' || oslevel, "+
"    count(distinct tguid), osname, osversion, oslevel, count(patchid) " + 
" from  "+
"  ( "+
"   select osname, osversion, oslevel, tguid, patchid "+ 
"   from "+
"   (   "+
"      select o.name as osname,   "+
"      o.base_version as osversion,          "+
"            o.update_level as oslevel,         "+
"         s.snapshot_guid as tguid     "+
"    from   mgmt_hc_os_summary  o,          "+
"           mgmt_targets t,         "+
"           mgmt_ecm_snapshot s    "+
"    where          "+
"        s.snapshot_guid = o.snapshot_guid and         "+
"        s.target_name = t.target_name and         "+
"        s.target_type = t.target_type and         "+
"        s.is_current = 'Y' and         "+
"        s.snapshot_type = 'host_configuration' and         "+
"        s.target_type = 'host'       "+
"   ) P, "+
"   (        "+
"     select s.snapshot_guid as xguid,               "+
"            c.name as patchid        "+
"     from mgmt_hc_os_summary  o,        "+
"          mgmt_targets t,        "+
"          mgmt_ecm_snapshot s,        "+
"          mgmt_hc_os_components c         "+
"     where         "+
"        s.snapshot_guid = o.snapshot_guid and         "+
"        s.snapshot_guid = c.snapshot_guid and         "+
"        s.target_name = t.target_name and         "+
"        s.target_type = t.target_type and         "+
"        s.is_current = 'Y' and         "+
"        s.snapshot_type = 'host_configuration' and         "+
"        s.target_type = 'host' and "+
"        c.type = 'Patch'       "+
"    ) Q   "+
"    where        "+
"       P.tguid = Q.xguid (+)    "+
")   "+
" group by osname, osversion, oslevel ";




           // The query takes no bind parameters.
           stmt = conn.prepareStatement(sql);
           rs = stmt.executeQuery(); 

           String osName;
           String osCount;
           String os;
           String osVersion;
           String osPatchLevel;
           int osPatchCount;

           // An empty event-parameter map is passed to every URL this loop builds.
           HashMap eventParams = new HashMap();
           ResourceBundle rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());

           while (rs.next())
           {
              // Column 1 is the display label, column 2 the host count, columns 3 to 5 the raw OS
              // triple used in links, and column 6 the patch count.
              osName = rs.getString(1);
              osCount = rs.getString(2);
              os = rs.getString(3);
              osVersion = rs.getString(4);
              osPatchLevel = rs.getString(5);
              osPatchCount = rs.getInt(6);
            
              String dest;          
              colData = new DictionaryData();
              colData.put("software", osName);
              colData.put("instances", osCount);
              // The patch column shows the localized YES1 only when at least one patch row was
              // counted; zero gives NO1.
              if (osPatchCount > 0) 
              {
                 colData.put("ospatches", rb.getString("YES1"));
	      }
	      else 
              {
                 colData.put("ospatches", rb.getString("NO1"));
	      }

              // A fresh map per row keeps each link's properties separate. The host-count link
              // opens the host group inventory filtered by the raw OS triple.
              HashMap invMap = new HashMap();
              ContextUtil.setContext(invMap, map);
              invMap.put( "os", os);
              invMap.put( "osVersion", osVersion);
              invMap.put( "patchlevel", osPatchLevel);
              invMap.put( "isHW", "false");
              dest = EcmUIUtil.constructURLWithPageProperties(bajaContext, "monitoring/hostGroupInventory", invMap, eventParams); 
              colData.put("instDest", dest);

              // The patch link to osPatchesInventory is added only when the OS has patches, so
              // rows showing NO1 carry no osPatchesDest.
              if (osPatchCount > 0) 
              {
                 HashMap invMap1 = new HashMap();          
                 ContextUtil.setContext(invMap1, map);
                 invMap1.put( "os", os);
                 invMap1.put( "osVersion", osVersion);
                 invMap1.put( "patchlevel", osPatchLevel);
                 dest = EcmUIUtil.constructURLWithPageProperties(bajaContext, "ecm/track/osPatchesInventory", invMap1, eventParams); 
                 colData.put("osPatchesDest", dest);
              }


              // Each row is added in query order. Sorting, if requested, is applied later.
              swList.addItem(colData);
           }
         
      }
      catch (Exception e)
      {
          // Any exception, not only SQL errors, yields the error node. The finally block still
          // closes the statement.
          Trace.displayException( e );
          data.put("node", "errNode");
          String errMsg = "Error retrieving information from database.";
          errMsg = errMsg + "\n Exception: " + e.toString();
          data.put("ERROR_MESSAGE", errMsg);
          return (data);
            
      }
      finally
      {
          JDBCUtil.close( stmt, rs );
      }

      //Provide localized columnArray title
      ResourceBundle rb = NLSUtil.getBundle( HostResourceBundle.class.getName( ), bajaContext.getServletRequest() );
      // Column positions 0 to 2 are the indexes that the "value" sort property refers to. The
      // first two headers come from HostResourceBundle and the third from the tracking bundle,
      // which is why rb is reassigned before the last one.
      ColumnInfo columnInfoArray[] = new ColumnInfo[3];
      columnInfoArray[0] = new ColumnInfo(rb.getString( "OPERATING_SYSTEM" ), new NamedStringComparator("software"), true);
      // The host count is compared with a TrackComparator rather than the plain string comparator
      // used for the name column.
      columnInfoArray[1] = new ColumnInfo(rb.getString("NO_OF_HOSTS"), new TrackComparator( 1,
                                                                                            "instances" ), true );
      rb = EcmUtil.getTrkMsgBundle(bajaContext.getServletRequest());
      columnInfoArray[2] = new ColumnInfo(rb.getString("OS_PATCHES_LBL"), new NamedStringComparator("ospatches"), true);


      swList.setColumnInfo(columnInfoArray);


      // Sort column and state are the page properties stored by doInvSort. Nothing is sorted
      // unless a column value exists. A null or blank state uses the one-argument sort. Otherwise
      // the flag passed is the inverse of getAscending: state "ascending" passes false, and any
      // other text passes true. A non-numeric value reaches sort as -1.
      String sortValue = page.getProperty("value");
      String sortState = page.getProperty("state");
      if( sortValue != null )
      {
         int columnIndex = getSortColumn (sortValue);
         boolean ascending = !(getAscending (sortState));
         if (sortState == null || "".equals(sortState.trim()))
         {
            swList.sort(columnIndex);
         }
         else
         {
            swList.sort(columnIndex, ascending);
         }
      }

      // The page reads column headers from "column" and rows from "swrow".
      data.put("column", swList.getColumnData());
      data.put("swrow", swList);
      return (data);
   }

   public static DataObject getHWInfo(RenderingContext context, String namespaceURI, String name) 
   {

      // Builds the hardware table: one row per distinct system configuration and machine
      // architecture, with a host count and an inventory link.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
      Page page =  BajaRenderingContext.getPage(context);

      DictionaryData data = new DictionaryData();
    
      Map map = ContextUtil.getContext(page);
      // isHW "true" marks the hardware view for the shared inventory page.
      data.put("isHW", "true");

      GenDataObjectList hwList = new GenDataObjectList(false);
      DictionaryData colData = new DictionaryData();

      PreparedStatement stmt = null;
      ResultSet rs = null;
      try
      {
          // get a database connection
          Connection conn = TrackUtilities.getConnection(bajaContext);
  
          // Each current host_configuration snapshot contributes its hardware master row. The
          // display label joins system_config and machine_architecture with two spaces, and the
          // raw parts are kept for links. Grouping by label and parts makes count(hardware) the
          // number of host snapshots in each group.
          String sql = "select hardware, sc, ma, count(hardware) from " +
                         " ( " + 
                         " select hw.system_config  || '  '  || machine_architecture as hardware, " + 
                         "         hw.system_config sc, " + 
                         "         hw.machine_architecture as ma " + 
                         "    from mgmt_hc_hardware_master hw, " + 
                         "         mgmt_targets t, " + 
                         "         mgmt_ecm_snapshot s " + 
                         "    where " + 
                         "        s.snapshot_guid = hw.snapshot_guid and " + 
                         "        s.target_name = t.target_name and " + 
                         "        s.target_type = t.target_type and " + 
                         "        s.is_current = 'Y' and " +
                         "        s.snapshot_type = 'host_configuration' and " + 
                         "        s.target_type = 'host' " +
                         " ) " +
                         " group by hardware, sc, ma ";

           stmt = conn.prepareStatement(sql);
           rs = stmt.executeQuery(); 

           String hwName;
           String hwCount;
           String sc;
           String march;

           HashMap eventParams = new HashMap();
           // Unlike the OS query, the count here is column 4, after the label and the two raw
           // parts.
           while (rs.next())
           {
              hwName = rs.getString(1);
              sc = rs.getString(2);
              march = rs.getString(3);
              hwCount = rs.getString(4);           
              colData = new DictionaryData();
              colData.put("hardware", hwName);
              colData.put("instances", hwCount);

              // The link filters the host group inventory by the raw systemConfig and
              // machineArchitecture values and sets isHW to "true".
              HashMap invMap = new HashMap();
              ContextUtil.setContext(invMap, map);
              invMap.put( "systemConfig", sc);
              invMap.put( "machineArchitecture", march);
              invMap.put( "isHW", "true");
              String dest = EcmUIUtil.constructURLWithPageProperties(bajaContext, "monitoring/hostGroupInventory", invMap, eventParams); 
              colData.put("instDest", dest);

              hwList.addItem(colData);

           }
         
      }
      catch (Exception e)
      {
          Trace.displayException( e );
          data.put("node", "errNode");
          String errMsg = "Error retrieving information from database.";
          errMsg = errMsg + "\n Exception: " + e.toString();
          data.put("ERROR_MESSAGE", errMsg);
          return (data);
      }
      finally
      {
          JDBCUtil.close( stmt, rs );
      }

      //Provide localized columnArray title
      ResourceBundle rb = NLSUtil.getBundle( HostResourceBundle.class.getName( ), bajaContext.getServletRequest() );
      // Two sortable columns, hardware and host count, at indexes 0 and 1.
      ColumnInfo columnInfoArray[] = new ColumnInfo[2];
      columnInfoArray[0] = new ColumnInfo(rb.getString( "HARDWARE" ), new NamedStringComparator("hardware"), true);
      columnInfoArray[1] = new ColumnInfo(rb.getString("NO_OF_HOSTS"), new TrackComparator( 1,
                                                                                            "instances" ), true );

      hwList.setColumnInfo(columnInfoArray);


      // Same sort handling as getOSInfo: a blank state uses sort(column), and otherwise the
      // ascending flag is inverted before being passed.
      String sortValue = page.getProperty("value");
      String sortState = page.getProperty("state");
      if( sortValue != null )
      {
         int columnIndex = getSortColumn (sortValue);
         boolean ascending = !(getAscending (sortState));
         if (sortState == null || "".equals(sortState.trim()))
         {
            hwList.sort(columnIndex);
         }
         else
         {
            hwList.sort(columnIndex, ascending);
         }
      }

      // The hardware rows are published under "hwrow", not "swrow".
      data.put("column", hwList.getColumnData());
      data.put("hwrow", hwList);
      return (data);
   }

   /**
    * Parses the sort column index from the page's "value" property. Non-numeric text, including
    * null since Integer.parseInt throws NumberFormatException for it, yields -1: "2" gives 2,
    * "abc" gives -1.
    */
   public static int getSortColumn(String sortValue)
   {
       int columnIndex = -1;
       try {
          columnIndex = Integer.parseInt(sortValue);
       }
       catch (NumberFormatException e) { }

       return columnIndex;
   }

   /**
    * True only for the exact string "ascending". Null or any other text, such as "descending",
    * gives false.
    */
   public static boolean getAscending(String sortState)
   {
       boolean ascending = false;
       if ("ascending".equals(sortState))
       {
           ascending = true;
       }
       return ascending;
   }

   /**
    * Sort event handler. It stores the clicked column and sort state as page properties and
    * re-renders the same page, so the data methods above pick them up. Because the current page is
    * reused, properties such as os or component are kept.
    */
   public static EventResult doInvSort(BajaContext context, Page page, PageEvent event)
   {
      String sortValue = event.getParameter("value");
      String sortState = event.getParameter("state");

      page.setProperty("value", sortValue);
      page.setProperty("state", sortState);
         
      return (new EventResult(page));
      
   }


    /** 
    * getOSPatchesInfo method for populating the OS patch data
    * of a selected OS
    */
   public static DataObject getOSPatchesInfo(RenderingContext context, String namespaceURI, String name) 
   {
      // Lists each OS patch found on hosts running the selected OS. For each patch it gives how
      // many matching snapshots have it and how many do not, optionally limited to members of one
      // group.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
      Page page = BajaRenderingContext.getPage(context);
 
      DictionaryData data = new DictionaryData();
      Map map = ContextUtil.getContext(page);
     
      // The list is built with true, unlike the OS and hardware lists. Its start, max and block
      // size are published below for paging.
      GenDataObjectList swList = new GenDataObjectList(true);
      PreparedStatement stmt = null;
      ResultSet rs = null;

      // These properties are the raw OS triple that getOSInfo put into the osPatchesInventory
      // link.
      String osName = page.getProperty("os");
      String osVersion = page.getProperty("osVersion");
      String osPatchLevel = page.getProperty("patchlevel");
      String group = page.getProperty("group");
      String groupType = page.getProperty("groupType");
      boolean isGroup = false;
      // Group scoping needs both the group name and its type. With only one of them, the whole
      // repository is counted.
      if (group != null && groupType != null)
      {
         isGroup = true;
      }

      try
      {
          // get a database connection
          Connection conn = TrackUtilities.getConnection(bajaContext);
  


          String sql;
          if (!isGroup)
          {
              // The inner select lists each current host_configuration snapshot with this OS
              // triple. x is a scalar subquery counting all such snapshots, so every row carries
              // the same total. Joining to patch components and grouping by patch name gives
              // count(*), the snapshots having that patch, and x - count(*), those without.
              // Example: five snapshots on the OS with patch P on two gives P, 2, 3. A patch
              // present on none of them produces no row.
              sql = " select c.name, count(*), snapshot.x - count(*) "
                 + "   from (  " + 
                    "    select s.snapshot_guid as guid,  " +
                    "       (select count(*) as totalcount " + 
                    "          from mgmt_ecm_snapshot s,  " +
                    "   	   mgmt_targets t,   " +
                    "          mgmt_hc_os_summary o " +
                    "          where         " +
                    "         s.is_current = 'Y' and   " +
                    "         s.snapshot_type = 'host_configuration' and  " +
                    "          s.target_name = t.target_name and  " +
                    "          s.target_type = t.target_type and  " +
                    "          s.snapshot_guid = o.snapshot_guid and  " +
                    "          o.name=? and  " +
                    "          o.base_version=? and  " +
                    "          o.update_level=?) as x " + 
                    " from mgmt_ecm_snapshot s, " +
                    "          mgmt_targets t, " +
                    "          mgmt_hc_os_summary o  " +
                    "        where         " +
                    "         s.is_current = 'Y' and   " +
                    "         s.snapshot_type = 'host_configuration' and  " +
                    "         s.target_name = t.target_name and   " +
                    "         s.target_type = t.target_type and   " +
                    "         s.snapshot_guid = o.snapshot_guid and   " +
                    "         o.name=? and   " +
                    "         o.base_version=? and   " +
                    "         o.update_level=?  " +
                    " ) snapshot, " +
                    "  mgmt_hc_os_components c " +
                    "  where " +
                    "    snapshot.guid = c.snapshot_guid and " +
                    "    c.type = 'Patch' " +
                    "  group by c.name, snapshot.x ";

          }
          else
          {
             // This is the group-scoped variant. The inner select keeps unique (composite, member
             // host, snapshot) rows for members of the given composite whose host runs this OS, and
             // x counts those snapshots. The installed and not-installed columns are then derived
             // the same way as in the non-group query.
             sql =  "select  " + 
            "    c.name, " +
            "    count(*), " +
            "    snapshot.x - count(*) " +
            "  from  " +
            "  ( " + 
            "  select snapshot_guid as guid, count(*) over () as x from  " +
            " ( " +
            "   select unique " +
            "     composite_target_type, " +
            "     composite_target_name,  " +
            "     aa.target_name, " + 
            "     aa.snapshot_guid " +
            "   from  " + 
            "     mgmt_target_memberships composite, " +
            "     mgmt_targets target, " + 
            "     mgmt_targets host, " +
            "     mgmt_ecm_snapshot aa, " +
            "     mgmt_hc_os_summary o " +
            "   where composite.member_target_guid = target.target_guid  " +
            "     and target.host_name = host.target_name  " +
            "     and host.target_type = 'host' " +
            "     and host.target_name = aa.target_name " + 
            "     and host.target_type = aa.target_type " +
            "     and aa.snapshot_type = 'host_configuration'  " +
            "     and aa.is_current = 'Y' " +
            "     and aa.snapshot_guid = o.snapshot_guid " +
            "     and o.name= ?  " +
            "     and o.base_version= ? " +
            "     and o.update_level= ?  " +
            "     and composite.composite_target_name = ? " +
            "     and composite.composite_target_type = ? " +
            " ) " +
            " group by snapshot_guid " +
            " ) snapshot, " +
            "    mgmt_hc_os_components c " +
            "  where " +
            "    snapshot.guid = c.snapshot_guid and " +
            "    c.type = 'Patch' " +
            "    group by c.name, snapshot.x ";
         }

         // The statement is built from whichever variant was chosen, so the bind order below must
         // follow that variant's placeholders.
         stmt = conn.prepareStatement(sql);
         stmt.clearParameters();
         // The non-group query uses the OS triple twice, first for the x subquery and then for the
         // outer list, at positions 1 to 3 and 4 to 6. The group query binds the triple and then
         // group name and type at 4 and 5.
         if (!isGroup)
         {
             stmt.setString(1, osName);
             stmt.setString(2, osVersion);
             stmt.setString(3, osPatchLevel);
             stmt.setString(4, osName);
             stmt.setString(5, osVersion);
             stmt.setString(6, osPatchLevel);
          }
          else
          {
             stmt.setString(1, osName);
             stmt.setString(2, osVersion);
             stmt.setString(3, osPatchLevel);
             stmt.setString(4, group);
             stmt.setString(5, groupType);
          }





           // Counts come back as strings and are parsed again below to decide which links to show.
           rs = stmt.executeQuery(); 

           String osPatchName;
           String osPatchInstallCount;
           String osPatchNotInstallCount;

           HashMap eventParams = new HashMap();
           // invMap is replaced for every row so links never share property entries.
           HashMap invMap = new HashMap();

           DictionaryData colData = null;
           while (rs.next())
           {
              // Column 1 is the patch name, 2 the installed count, and 3 the not-installed count.
              osPatchName = rs.getString(1);
              osPatchInstallCount = rs.getString(2);
              osPatchNotInstallCount = rs.getString(3);
           
              colData = new DictionaryData();
              colData.put("osPatchName", osPatchName);
              colData.put("osPatchInstCount", osPatchInstallCount);
              colData.put("osPatchNotInstCount", osPatchNotInstallCount);

              invMap = new HashMap();
              ContextUtil.setContext(invMap, map);
              invMap.put( "os", osName);
              invMap.put( "osVersion", osVersion);
              invMap.put( "patchlevel", osPatchLevel);
              invMap.put( "osPatchName", osPatchName);
              if (isGroup)
              {
                  invMap.put( "group", group);
                  invMap.put( "groupType", groupType);
              }
              // The showosPatchDetails value tells the inventory page whether to list hosts having
              // the patch or lacking it.
              invMap.put( "showosPatchDetails", "instOSPatchDetails");
              
              String pageName = null;
              String dest = null; 

              // Integer.parseInt runs on the count text. The installed link is added only for a
              // positive count. showInstDestLink becomes "true" for the whole table once any row
              // qualifies. Example: a row of 2 and 3 gets both links and sets both flags.
              if (Integer.parseInt(osPatchInstallCount) > 0)
              {
                 data.put("showInstDestLink", "true");
                 dest = EcmUIUtil.constructURLWithPageProperties(bajaContext, "monitoring/hostGroupInventory", invMap, eventParams); 
                 colData.put("osPatchesInstDest", dest);
              }

              // A second map carries the same selection with the not-installed marker, so each
              // link keeps its own value.
              HashMap invMap1 = new HashMap();
              ContextUtil.setContext(invMap1, map);
              invMap1.put( "os", osName);
              invMap1.put( "osVersion", osVersion);
              invMap1.put( "patchlevel", osPatchLevel);
              invMap1.put( "osPatchName", osPatchName);
              if (isGroup)
              {
                  invMap1.put( "group", group);
                  invMap1.put( "groupType", groupType);
              }
              invMap1.put( "showosPatchDetails", "notInstOSPatchDetails");
              // The not-installed link and showNotInstDestLink follow the same rule, keyed on
              // column 3.
              if (Integer.parseInt(osPatchNotInstallCount) > 0)
              {
                 data.put("showNotInstDestLink", "true");
                 dest = EcmUIUtil.constructURLWithPageProperties(bajaContext, "monitoring/hostGroupInventory", invMap1, eventParams); 
                 colData.put("osPatchesNotInstDest", dest);
              }          
                 
              // Rows are added even when neither link applies.
              swList.addItem(colData);
           }
         
      }
      catch (Exception e)
      {
          Trace.displayException( e );
          data.put("node", "errNode");
          // Any exception yields the error node with this message, and the finally block still
          // closes the statement.
          String errMsg = "Error retrieving information from repository. ";
          errMsg = errMsg + "\n Exception: " + e.toString();
          data.put("ERROR_MESSAGE", errMsg);
          return (data);
      }
      finally
      {
          JDBCUtil.close( stmt, rs );
      }

      // start value
      String nextStartValue = page.getProperty("start_value");
      // When the page has a start_value, it is parsed and set on the list as start_value minus
      // one. Otherwise start is read from the list itself. The published "start" is start plus
      // one.
      int start = 0;
      if (nextStartValue != null)
      {
          start = Integer.parseInt(nextStartValue);
          swList.setStart(start - 1);
      }
      else
      {
                    start = swList.getStart();
      }
      data.put( "start", Integer.toString (start + 1) );
      // max and size come from the list after its start is set.
      data.put( "max", Integer.toString (swList.getMax()) );
      data.put( "size", Integer.toString (swList.getBlockSize()) );

      // Help text
      HttpServletRequest request = bajaContext.getServletRequest();
      ResourceBundle rb = EcmUtil.getTrkMsgBundle( request );
      // The selected OS triple is joined with spaces and passed as both arguments of the
      // OS_PATCHES_HELP_LBL pattern.
      String full_os_name = osName + " " + osVersion + " " + osPatchLevel;
      Object[] args ={ full_os_name, full_os_name };
      String msg = rb.getString("OS_PATCHES_HELP_LBL");
      String headerStr = EcmUtil.formatMessage( msg, args );
      data.put( "helpTxt", headerStr );

      //Provide localized columnArray title

 
      ColumnInfo columnInfoArray[] = new ColumnInfo[3];
      // Three sortable columns: patch name, installed count and not-installed count. The counts
      // use TrackComparator.
      columnInfoArray[0] = new ColumnInfo( rb.getString("OS_PATCHNAME_LBL"), new NamedStringComparator("osPatchName"), true);
      columnInfoArray[1] = new ColumnInfo(rb.getString("OS_PATCHINST_LBL"), new TrackComparator( 1,
                                                                                            "osPatchInstCount" ), true );
      columnInfoArray[2] = new ColumnInfo(rb.getString("OS_PATCHNOTINST_LBL"), new TrackComparator( 1,
                                                                                            "osPatchNotInstCount" ), true );
   
      swList.setColumnInfo(columnInfoArray);

      // Same sort handling as the other tables: a blank state uses the one-argument sort, and
      // otherwise the ascending flag is inverted.
      String sortValue = page.getProperty("value");
      String sortState = page.getProperty("state");
      if( sortValue != null )
      {
         int columnIndex = getSortColumn (sortValue);
         boolean ascending = !(getAscending (sortState));
         if (sortState == null || "".equals(sortState.trim()))
         {
            swList.sort(columnIndex);
         }
         else
         {
            swList.sort(columnIndex, ascending);
         }
      }

      data.put("column", swList.getColumnData());
      data.put("swrow", swList);
      return (data);
   }

    /** 
    * getOraclePatchesInfo method for populating the data needed for InterimPatches
    * of a selected component
    */
   public static DataObject getOraclePatchesInfo(RenderingContext context, String namespaceURI, String name) 
   {
      // Lists each interim patch found in homes that hold the selected component and version,
      // counting the homes with and without it, optionally scoped to a group.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
      Page page = BajaRenderingContext.getPage(context);
      DictionaryData data = new DictionaryData();
      Map map = ContextUtil.getContext(page);
     
      GenDataObjectList swList = new GenDataObjectList(true);
      PreparedStatement stmt = null;
      ResultSet rs = null;

      // Component name and version are the page properties that identify the selection. Patch
      // links pass them on unchanged.
      String compName = page.getProperty("component");
      String compVersion = page.getProperty("version");
      String group = page.getProperty("group");
      String groupType = page.getProperty("groupType");
      boolean isGroup = false;
      // As with OS patches, group scoping needs both group and groupType.
      if (group != null && groupType != null)
      {
         isGroup = true;
      }

      try
      {
          // get a database connection
          
          Connection conn = TrackUtilities.getConnection(bajaContext);
  

          String sql;
          if (!isGroup)
          {


             // The inner select gives distinct (home container, patch id) pairs for current
             // host_configuration snapshots whose home holds a component of this external name and
             // version, mapped through mgmt_target_type_component_map. totalhomes counts the
             // distinct containers holding that component and version. Grouping yields count(*),
             // the homes carrying the patch, and totalhomes - count(*), those lacking it. Example:
             // four homes and a patch in one gives 1 and 3.
             sql = "   SELECT patches.patchid , count(*), patches.totalhomes - count(*)" +
    "       from " +
    "       (   " +
    "          select distinct cont.container_guid, " +
    "                 patch.id as patchid, " +
    "                 (select count(distinct cont2.container_guid) as totalcount  " +
    "          from mgmt_inv_container cont2, " +
    "   	       em$inv_component comp2, " +
    "                      mgmt_ecm_snapshot s2, " +
    "                      mgmt_target_type_component_map map2, " +
    "                      mgmt_targets t2 " +
    "                 where      " +
    "                     s2.is_current = 'Y' and " + 
    "                     s2.snapshot_type = 'host_configuration' and " +
    "                      s2.target_name = t2.target_name and " + 
    "                      s2.target_type = t2.target_type and " +
    "          cont2.snapshot_guid = s2.snapshot_guid and " +
    "          cont2.container_guid=comp2.container_guid and " +
    "                      comp2.name = map2.component_name and " +
    "          comp2.external_name=? and " +
    "          comp2.version=? " +
    "                 ) as totalhomes" +
    "          from    " + 
    "              MGMT_INV_CONTAINER cont," +
    "              MGMT_INV_PATCH patch, " +
    "   	   em$inv_component  component," +
    "              mgmt_target_type_component_map map," +
    "              mgmt_ecm_snapshot s," + 
    "              mgmt_targets t" +
    "          WHERE   " +
    "             s.is_current = 'Y' and " +
    "             s.snapshot_type = 'host_configuration' and  " +
    "              s.target_name = t.target_name and  " +
    "              s.target_type = t.target_type and  " +
    "              s.snapshot_guid = cont.snapshot_guid and  " +
    "              cont.container_guid = patch.container_guid and  " +
    "              cont.container_guid = component.container_guid and " +
    "              component.name = map.component_name and " +
    "              component.external_name=? and " +
    "              component.version=?        " +
    "        ) patches " +
    "       group by patches.patchid, patches.totalhomes   ";
          }
          else 
          {
             // This is the group-scoped variant. x counts the homes of the group members that have
             // this component, and the installed count is the number of distinct containers
             // carrying the patch in those snapshots.
             sql = "  select  " +
            "    patch1.id, " +
            "    count (distinct cont1.container_guid) as count, " +
            "    x - count (distinct cont1.container_guid) " +
            "  from  " + 
            "  ( " +
            "        select   " +
            "           snapshot_guid,  " +
            "            sum(count (*)) over () as x " +
            "        from  " +
            "        (   " +
            "               select  " +
            "                  unique aa.snapshot_guid, " +
            "                        aa.target_name, " +
            "                        cont.container_guid " +
            "            from       " +
            "                   mgmt_target_memberships composite, " +
            "                  mgmt_targets target, " +
            "                  mgmt_targets host, " +
            "                  mgmt_ecm_snapshot aa,  " +
            "                  mgmt_inv_container cont, " +
            "                  mgmt_inv_patch patch, " +
            "                  em$inv_component  component, " +
            "                  mgmt_target_type_component_map map  " +
            "            where composite.member_target_guid = target.target_guid  " +
            "                  and target.host_name = host.target_name  " +
            "                  and host.target_type = 'host' " +
            "                  and host.target_name = aa.target_name " +
            "                  and host.target_type = aa.target_type " +
            "                  and aa.snapshot_type = 'host_configuration'  " +
            "                  and aa.is_current = 'Y' " +
            "                  and aa.snapshot_guid = cont.snapshot_guid " +
            "                  and cont.container_guid = patch.container_guid (+) " +
            "                  and cont.container_guid = component.container_guid " +
            "                  and component.name = map.component_name " +
            "                  and component.external_name= ? " +
            "                  and component.version= ? " +
            "                  and composite.composite_target_name = ? " +
            "                  and composite.composite_target_type = ? " +
            "          )  " +
            "          group by snapshot_guid " +
            "  ) snapshot, " +
            "    mgmt_inv_container cont1, " +
            "    mgmt_inv_patch patch1, " + 
            "    em$inv_component  component1, " +
            "    mgmt_target_type_component_map map1, " +
            "    mgmt_ecm_snapshot s1 " +
            "  where " +
            "    snapshot.snapshot_guid = cont1.snapshot_guid and " +
            "    snapshot.snapshot_guid = s1.snapshot_guid and " +
            "    cont1.container_guid = patch1.container_guid and " +
            "    cont1.container_guid = component1.container_guid and " +
            "    component1.name = map1.component_name and " +
            "    component1.external_name= ? and " +
            "    component1.version= ? " +
            "  group by  " +
            "    patch1.id, " +
            "    snapshot.x ";
          }


           // The bind order must match the chosen SQL variant.
           stmt = conn.prepareStatement(sql);
           stmt.clearParameters();
           // The non-group query binds name and version twice, first for the totalhomes subquery
           // and then for the outer rows. The group query binds name and version for the inner
           // member query, then group name and type, then name and version again for the outer
           // join.
           if (!isGroup)
           {
              stmt.setString(1, compName);
              stmt.setString(2, compVersion);
              stmt.setString(3, compName);
              stmt.setString(4, compVersion);
           }
	   else
           {
              stmt.setString(1, compName);
              stmt.setString(2, compVersion);
              stmt.setString(3, group);
              stmt.setString(4, groupType);         
              stmt.setString(5, compName);
              stmt.setString(6, compVersion);
	    }


           rs = stmt.executeQuery(); 

           String patchName;
           String patchInstallCount;
           String patchNotInstallCount;

           // Empty event parameters are passed to every OracleHomesList link.
           HashMap eventParams = new HashMap();
           HashMap invMap = new HashMap();
	   DictionaryData colData = null; 
           while (rs.next())
           {
              // Column 1 is the patch id, 2 the installed home count, and 3 the not-installed
              // count.
              patchName = rs.getString(1);
              patchInstallCount = rs.getString(2);
              patchNotInstallCount = rs.getString(3);
           
              colData = new DictionaryData();
              colData.put("interimPatchName", patchName);
              colData.put("interimPatchInstCount", patchInstallCount);
              colData.put("interimPatchNotInstCount", patchNotInstallCount);
             
              // A fresh map per row. showinterimPatchDetails "instInterimPatchDetails" makes
              // getOracleHomeDetails and getOracleHomesPageHdrAndTitle show homes having the
              // patch.
              invMap = new HashMap();
              ContextUtil.setContext(invMap, map);
              invMap.put( "component", compName);
              invMap.put( "version", compVersion);
              invMap.put( "interimPatchName", patchName);
              invMap.put( "showinterimPatchDetails", "instInterimPatchDetails");
	      // Group properties are forwarded only in group mode, so the homes list keeps the same
	      // scope.
	      if (isGroup)
              {
                  invMap.put( "group", group);
                  invMap.put( "groupType", groupType);
              }
              String dest = null; 

              // Counts are parsed as integers. A link is built only for a positive count, and the
              // table-level show flag is set once any row has one.
              if (Integer.parseInt(patchInstallCount) > 0)
              {
                 data.put("showInstDestLink", "true");
                 dest = EcmUIUtil.constructURLWithPageProperties(bajaContext, "ecm/track/OracleHomesList", invMap, eventParams); 
                 colData.put("interimPatchesInstDest", dest);
              }

              // A separate map carries the not-installed marker, so the two links of a row stay
              // independent.
              HashMap invMap1 = new HashMap();
              ContextUtil.setContext(invMap1, map);
              invMap1.put( "component", compName);
              invMap1.put( "version", compVersion);
              invMap1.put( "interimPatchName", patchName);
              invMap1.put( "showinterimPatchDetails", "notInstInterimPatchDetails");
	      if (isGroup)
              {
                  invMap1.put( "group", group);
                  invMap1.put( "groupType", groupType);
              }

              // The not-installed link and showNotInstDestLink are keyed on column 3.
              if (Integer.parseInt(patchNotInstallCount) > 0)
              {
                 data.put("showNotInstDestLink", "true");
                 dest = EcmUIUtil.constructURLWithPageProperties(bajaContext, "ecm/track/OracleHomesList", invMap1, eventParams); 
                 colData.put("interimPatchesNotInstDest", dest);
              }          
                 
              swList.addItem(colData);
           }
         
      }
      catch (Exception e)
      {
          Trace.displayException( e );
          data.put("node", "errNode");
          // Any exception returns the error node. The statement is still closed in finally.
          String errMsg = "Error retrieving information from repository. ";
          errMsg = errMsg + "\n Exception: " + e.toString();
          data.put("ERROR_MESSAGE", errMsg);
          return (data);
      }
      finally
      {
          JDBCUtil.close( stmt, rs );
      }

      // start value
      String nextStartValue = page.getProperty("start_value");
      // Paging works as in getOSPatchesInfo: an explicit start_value is set on the list minus one,
      // and otherwise the list's own start is used. "start" is published as start plus one.
      int start = 0;
      if (nextStartValue != null)
      {
          start = Integer.parseInt(nextStartValue);
          swList.setStart(start - 1);
      }
      else
      {
                    start = swList.getStart();
      }
      data.put( "start", Integer.toString (start + 1) );
      data.put( "max", Integer.toString (swList.getMax()) );
      data.put( "size", Integer.toString (swList.getBlockSize()) );

      // Help text
      HttpServletRequest request = bajaContext.getServletRequest();
      ResourceBundle rb = EcmUtil.getTrkMsgBundle( request );
      // Component name and version joined by a space fill both arguments of the
      // INTERIM_PATCHES_HELP_LBL pattern.
      String full_comp_name = compName + " " + compVersion;
      Object[] args ={ full_comp_name, full_comp_name };
      String msg = rb.getString("INTERIM_PATCHES_HELP_LBL");
      String headerStr = EcmUtil.formatMessage( msg, args );
      data.put( "helpTxt", headerStr );

      //Provide localized columnArray title

 
      ColumnInfo columnInfoArray[] = new ColumnInfo[3];
      // Three sortable columns: patch id, installed count and not-installed count.
      columnInfoArray[0] = new ColumnInfo( rb.getString("INTERIM_PATCHNAME_LBL"), new NamedStringComparator("interimPatchName"), true);
      columnInfoArray[1] = new ColumnInfo(rb.getString("INTERIM_PATCHINST_LBL"), new TrackComparator( 1,
                                                                                            "interimPatchInstCount" ), true );
      columnInfoArray[2] = new ColumnInfo(rb.getString("INTERIM_PATCHNOTINST_LBL"), new TrackComparator( 1,
                                                                                            "interimPatchNotInstCount" ), true );
   
      swList.setColumnInfo(columnInfoArray);

      // Same sort handling: a blank state uses sort(column), and otherwise the inverted ascending
      // flag is passed.
      String sortValue = page.getProperty("value");
      String sortState = page.getProperty("state");
      if( sortValue != null )
      {
         int columnIndex = getSortColumn (sortValue);
         boolean ascending = !(getAscending (sortState));
         if (sortState == null || "".equals(sortState.trim()))
         {
            swList.sort(columnIndex);
         }
         else
         {
            swList.sort(columnIndex, ascending);
         }
      }

   
      data.put("column", swList.getColumnData());
      data.put("swrow", swList);
      return (data);
   }


   /* show the row of details based on the installed or not-installed ohome details of the specified Interim Patch for a selected component*/ 
   public static DataObject getOracleHomeDetails (RenderingContext context, String namespaceURI, String name)
   {
      // Lists the homes, with their hosts, that have or lack the selected interim patch for the
      // selected component and version, optionally within a group.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
      Page page = BajaRenderingContext.getPage(context);
      DictionaryData data = new DictionaryData();
      Connection conn = null;
      try
      {
         // A connection failure is only logged through s_log, so conn may be null when the
         // statement is prepared below.
         conn = TrackUtilities.getConnection( bajaContext );
      }
      catch(Exception e)
      {
         s_log.error( "ECM: "+e.getMessage() );
      }

     
       // Despite its name, this list holds the home rows, and its column info is set after they
       // are loaded.
       GenDataObjectList columnTitleList = new GenDataObjectList(false);
         DictionaryData colData = new DictionaryData();

      PreparedStatement stmt = null;
      String sql = "";
      ResultSet rs = null;
      ResourceBundle rb = null;

      
      // Tracking bundle for the column headers.
      rb = EcmUtil.getTrkMsgBundle( bajaContext.getServletRequest() );

      String compName = page.getProperty("component");
      String compVersion = page.getProperty("version");
      String full_comp_name = compName + " " + compVersion;

      String group = page.getProperty("group");
      String groupType = page.getProperty("groupType");
      boolean isGroup = false;
      // Group mode again requires both group and groupType.
      if (group != null && groupType != null)
      {
         isGroup = true;
      }


      // "instInterimPatchDetails" selects homes where the patch exists. Any other value, including
      // null, falls to the not-exists queries.
      String showPatchHomes = page.getProperty("showinterimPatchDetails");
      String helpStr = "";
      String nameid = "";
      String hdrStr = "";
      String msg = "";


      // The patch id whose presence is tested in the exists subqueries.
      nameid = page.getProperty("interimPatchName");
     
         
      if (showPatchHomes != null && showPatchHomes.equals ("instInterimPatchDetails")) {
	 if (!isGroup)
         {
            // Distinct location, home name, host target name and host display name for current
            // host_configuration snapshots whose home holds the component and version. The exists
            // clause keeps homes whose container has a patch row with the given id.
            sql = " select distinct cont.container_location, cont.container_name, s.target_name, s.display_target_name  " +
       " from     mgmt_inv_container cont, " +
       "    em$inv_component  comp, " +
       "    mgmt_target_type_component_map map, " +
       "    mgmt_targets t, " +
       "    mgmt_ecm_snapshot s  " +
       " where        s.target_name = t.target_name and   " +
       "     s.target_type = t.target_type and  " +
       "        s.is_current = 'Y' and  " +
       "        s.snapshot_type = 'host_configuration' and   " +
       "     cont.snapshot_guid=s.snapshot_guid and   " +
       "     cont.container_guid=comp.container_guid and   " +
       "     comp.name = map.component_name and   " +
       "     comp.external_name=? and   " +
       "     comp.version=? and   " +
       "     exists ( select * " + 
       "               from mgmt_inv_patch patch " + 
       "               where patch.id =? and   " +
       "                     cont.container_guid = patch.container_guid ) ";
	 }
         else
         {
            // The group variant adds the membership join, so only hosts of targets belonging to
            // the named composite are considered. The patch test is the same.
            sql = "  select   " +
            "   distinct cont.container_location,  " +
            "    cont.container_name,  " +
            "    s.target_name,  " +
            "    s.display_target_name  " +
            "   from       " + 
            "    mgmt_target_memberships composite, " +
            "    mgmt_targets t, " +
            "    mgmt_targets host, " +
            "    mgmt_ecm_snapshot s, " +
            "    mgmt_inv_container cont, " +
            "    em$inv_component  comp, " +
            "    mgmt_target_type_component_map map  " +
            "  where composite.member_target_guid = t.target_guid  " +
            "        and t.host_name = host.target_name  " +
            "        and host.target_type = 'host' " +
            "        and host.target_name = s.target_name " +
            "        and host.target_type = s.target_type " +
            "        and s.snapshot_type = 'host_configuration'  " +
            "        and s.is_current = 'Y' " +
            "        and cont.snapshot_guid = s.snapshot_guid " +
            "        and cont.container_guid = comp.container_guid " +
            "        and comp.name = map.component_name " +
            "        and comp.external_name= ? " +
            "        and comp.version= ? " +
            "        and composite.composite_target_name = ? " +
            "        and composite.composite_target_type = ? " +
            "        and exists  " +
            "        ( select  " +
            "            * " +
            "          from  " +
            "            mgmt_inv_patch patch " +
            "          where " +
            "            patch.id = ? and " +
            "            cont.container_guid = patch.container_guid " +
            "        ) ";
         }
      }
      else 
      {
        if(!isGroup)
        {
           // Same home list with not exists, keeping homes lacking the patch.
           sql = " select distinct cont.container_location,cont.container_name, s.target_name, s.display_target_name  " +
       " from     mgmt_inv_container cont,  " +
       "    em$inv_component  comp, " +
       "    mgmt_target_type_component_map map, " +
       "    mgmt_targets t, " +
       "    mgmt_ecm_snapshot s  " +
       " where        s.target_name = t.target_name and   " +
       "     s.target_type = t.target_type and  " +
       "        s.is_current = 'Y' and  " +
       "        s.snapshot_type = 'host_configuration' and   " +
       "     cont.snapshot_guid=s.snapshot_guid and   " +
       "     cont.container_guid=comp.container_guid and   " +
       "     comp.name = map.component_name and   " +
       "     comp.external_name=? and   " +
       "     comp.version=? and   " +
       "     not exists ( select * " +
       "               from mgmt_inv_patch patch " +
       "               where patch.id =? and   " +
       "                     cont.container_guid = patch.container_guid ) ";
 	}
        else
        {
            // Group variant of the not-installed list, restricted to the composite's member hosts.
            sql = "  select   " +
            "   distinct cont.container_location,  " +
            "    cont.container_name,  " +
            "    s.target_name,  " +
            "    s.display_target_name  " +
            "   from       " +
            "    mgmt_target_memberships composite, " +
            "    mgmt_targets t, " +
            "    mgmt_targets host, " +            
            "    mgmt_ecm_snapshot s, " +            
            "    mgmt_inv_container cont, " +            
            "    em$inv_component  comp, " +            
            "    mgmt_target_type_component_map map  " +
            "  where composite.member_target_guid = t.target_guid  " +
            "        and t.host_name = host.target_name  " +
            "        and host.target_type = 'host' " +
            "        and host.target_name = s.target_name " + 
            "        and host.target_type = s.target_type " +
            "        and s.snapshot_type = 'host_configuration'  " +
            "        and s.is_current = 'Y' " +
            "        and cont.snapshot_guid = s.snapshot_guid " +
            "        and cont.container_guid = comp.container_guid " +
            "        and comp.name = map.component_name " +
            "        and comp.external_name= ? " +
            "        and comp.version= ? " +
            "        and composite.composite_target_name = ? " +
            "        and composite.composite_target_type = ? " +
            "        and not exists  " +
            "        ( select  " +
            "            * " +
            "          from  " +
            "            mgmt_inv_patch patch " +
            "          where " +
            "            patch.id = ? and " +
            "            cont.container_guid = patch.container_guid " +
            "        ) "; 

        } 
        


      }
      // All four variants place the patch id last. It is position 3 without a group and position 5
      // with group name and type at 3 and 4.
      try{
         stmt = conn.prepareStatement(sql);

	 if (!isGroup)
         {
            stmt.setString(1, compName);
            stmt.setString(2, compVersion);
            stmt.setString(3, nameid);
	 }
         else 
	 {
           stmt.setString(1, compName);
           stmt.setString(2, compVersion);
           stmt.setString(3, group);
           stmt.setString(4, groupType);         
           stmt.setString(5, nameid); 
	 } 

         rs = stmt.executeQuery();
         int counter = 0;
         String location;
	 String ohome;
	 String host;
	 String displayhost; // display name of the host

         // Each row becomes one table row with a home link and a host link.
         while(rs.next())
         {
            location = rs.getString(1);
            ohome = rs.getString(2);
            host = rs.getString(3);
            displayhost = rs.getString(4);

            // link destinations
            String host_destination = BajaUtil.getContextPath( bajaContext,"console/monitoring/hostOverview$type="+"host"+"$target="+host+"?event=doLoad");
            // The host link puts the host's target name into the hostOverview path. The home link
            // is built from the raw location before location is overwritten with its display form,
            // so the URL keeps the actual path.
            String location_destination = SnapshotUrls.getOracleHomePageURL(bajaContext,host,"host",null,null,location);

            counter++;
            colData = new DictionaryData();
            // The displayed location is derived from home name and raw location only after the
            // link has been built.
            location = Home.getHomeLocationDisplayName(ohome, location);
            colData.put("ohome", ohome);
            colData.put("location", location);
            colData.put("locationDestination",location_destination);
            // The host column shows the display name, while its link uses the target name.
            colData.put("host", displayhost);
            colData.put("host_destination",host_destination);
 
            columnTitleList.addItem(colData);
         }
      }
      catch( SQLException sqle)
      {
          Trace.displayException( sqle );
          data.put("node", "errNode");
          // On a SQL failure the error node is returned. The statement is closed in finally.
          String errMsg = "Error retrieving information from repository. ";
          errMsg = errMsg + "\n Exception: " + sqle.toString();
          data.put("ERROR_MESSAGE", errMsg);
          return (data);
      }
      finally {
           JDBCUtil.close( stmt, rs );
      }

      // Two sortable columns, home and host, both compared as named strings.
      ColumnInfo columnInfoArray[] = new ColumnInfo[2];
      columnInfoArray[0] = new ColumnInfo(rb.getString( "OHOME" ), new NamedStringComparator( "ohome" ),true);
      columnInfoArray[1] = new ColumnInfo(rb.getString( "HOST" ), new NamedStringComparator( "host" ),true);
         
      columnTitleList.setColumnInfo(columnInfoArray);  
      // Same sort rules as the other tables, applied to the home list.
      String sortValue = page.getProperty("value");
      String sortState = page.getProperty("state");
      if( sortValue != null )
      {
         int columnIndex = getSortColumn (sortValue);
         boolean ascending = !(getAscending (sortState));
         if (sortState == null || "".equals(sortState.trim()))
         {
            columnTitleList.sort(columnIndex);
         }
         else
         {
            columnTitleList.sort(columnIndex, ascending);
         } 
      }
      // Rows are published under OracleHomeDetailsData.
      data.put("column", columnTitleList.getColumnData());
      data.put("OracleHomeDetailsData", columnTitleList);

      return(data);

   }

   /* header, title and help text for a page that shows the list of homes and their hosts for a selected interim patch */
   public static DataObject getOracleHomesPageHdrAndTitle(RenderingContext context, String namespaceURI, String name)
   {
      // Produces the header, window title and help text for the homes list opened from
      // getOraclePatchesInfo.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
      Page page = BajaRenderingContext.getPage(context);
      DictionaryData data = new DictionaryData();
      String titleStr = null;
      String helpStr = null;

      String compName = page.getProperty("component");
      String compVersion = page.getProperty("version");
      // Component name and version joined by a space, used as the second help argument.
      String full_comp_name = compName + " " + compVersion;
      
      String nameid = page.getProperty("interimPatchName");
       
      ResourceBundle rb = EcmUtil.getTrkMsgBundle( bajaContext.getServletRequest() );
         

      String showPatchHomes = page.getProperty("showinterimPatchDetails");
      String msg3 = "";
      String hdrStr = "";
      HttpServletRequest request = bajaContext.getServletRequest();
     
      nameid = page.getProperty("interimPatchName");
      // getInterimPatchHdr calls equals on the details marker, so showinterimPatchDetails must be
      // present on the page.
      hdrStr = getInterimPatchHdr(showPatchHomes, nameid, request); 
      
      // The help pattern depends on the marker. A value other than the two known markers leaves
      // msg3 empty, and the help text formats to that.
      if (showPatchHomes != null && showPatchHomes.equals ("instInterimPatchDetails")) 
      {
         msg3 = rb.getString("OHOMES_HAVING_INTERIMPATCH_APPLIED_HELP_LBL");
      }
      else if (showPatchHomes != null && showPatchHomes.equals ("notInstInterimPatchDetails")) 
      {
         msg3 = rb.getString("OHOMES_NOTHAVING_INTERIMPATCH_APPLIED_HELP_LBL");
      }
      
      // The title wraps the header text in the GENERAL_PAGE_TTL pattern.
      Object[] args2 ={hdrStr};
      String msg2 = rb.getString("GENERAL_PAGE_TTL");
      titleStr = EcmUtil.formatMessage( msg2, args2 );
      // The help pattern receives the patch id first and the component label second.
      Object[] args3 = { nameid,full_comp_name };
      helpStr =  EcmUtil.formatMessage( msg3, args3 );
      data.put("header_str", hdrStr);
      data.put("title_str", titleStr);
      data.put( "helpTxt", helpStr );

      return data;
   }

   /** 
    * get the page header for a selected component
    */
   public static String getInstallationHdr(String productName, HttpServletRequest request) {    
      // Substitutes productName as argument {0} of INSTALLATION_PAGE_LBL in the tracking bundle.
      ResourceBundle rb = EcmUtil.getTrkMsgBundle( request );
      String msg = rb.getString("INSTALLATION_PAGE_LBL");
      String[] args ={productName};
      return EcmUtil.formatMessage( msg, args );
   }

   /**
    *  get the page header for the interim patch
    */
   public static String getInterimPatchHdr(String installType, String patchName, HttpServletRequest request) {
	   
      // Builds the header in two steps. The patch name is first formatted into INTERIM_PATCHNAME,
      // and that result becomes the argument of INSTALLATION_PAGE_LBL or NOTINSTALLATION_PAGE_LBL.
      ResourceBundle rb = EcmUtil.getTrkMsgBundle( request );
      String msg = rb.getString("INTERIM_PATCHNAME");
      String[] args ={patchName};
      String patchHdrStr =  EcmUtil.formatMessage( msg, args );

      String msg1 = "";      
      // Only "instInterimPatchDetails" picks the installed label, and every other marker gets the
      // not-installed one. installType must be non-null.
      if (installType.equals ("instInterimPatchDetails")) 
      {
        msg1 = rb.getString("INSTALLATION_PAGE_LBL");	
      }
      else
      {
        msg1 = rb.getString("NOTINSTALLATION_PAGE_LBL");
      }
      String[] args1 ={patchHdrStr}; 
      return EcmUtil.formatMessage( msg1, args1 );
   }

   /* header, title for a page that shows the interim patches installed under/specified oracle home for a selected component*/
   public static DataObject getOraclePatchesInventoryPageHdrAndTitle(RenderingContext context, String namespaceURI, String name)
   {
      // Builds only the window title for the page that lists patches under the selected component.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
      Page page = BajaRenderingContext.getPage(context);
      DictionaryData data = new DictionaryData();
      String titleStr = null;
         
      ResourceBundle rb = EcmUtil.getTrkMsgBundle( bajaContext.getServletRequest() );
   
      // get hdr 
      String compName = page.getProperty("component");
      String compVersion = page.getProperty("version");
      String full_comp_name = compName + " "+ compVersion;

      // The header is built from component and version, but only the title that wraps it is placed
      // in the dictionary.
      String hdrStr = getInstallationHdr(full_comp_name, bajaContext.getServletRequest());
       
      //title
      Object[] args2 ={hdrStr};
      String msg2 = rb.getString("GENERAL_PAGE_TTL");
      titleStr = EcmUtil.formatMessage( msg2, args2 );
      data.put("title_str", titleStr);
  
      return data;
   }

    /* header, title for a page that shows the os patches installed for a selected os */
   public static DataObject getOSPatchesInventoryPageHdrAndTitle(RenderingContext context, String namespaceURI, String name)
   {
      // Builds only the window title for the OS patch page of the selected OS.
      BajaContext bajaContext = BajaRenderingContext.getBajaContext (context);
      Page page = BajaRenderingContext.getPage(context);
      DictionaryData data = new DictionaryData();
      String titleStr = null;
         
      ResourceBundle rb = EcmUtil.getTrkMsgBundle( bajaContext.getServletRequest() );
   
      String osName = page.getProperty("os");
      String osVersion = page.getProperty("osVersion");
      String osPatchLevel = page.getProperty("patchlevel");
      // The OS triple joined by single spaces matches the label used in getOSPatchesInfo's help
      // text.
      String full_comp_name = osName + " " + osVersion + " " + 
osPatchLevel;
      String hdrStr = getInstallationHdr(full_comp_name, bajaContext.getServletRequest());

      //title
      Object[] args2 ={hdrStr};
      String msg2 = rb.getString("GENERAL_PAGE_TTL");

      // The header from getInstallationHdr becomes the single argument of GENERAL_PAGE_TTL.
      titleStr = EcmUtil.formatMessage( msg2, args2 );


      data.put("title_str", titleStr);
  
      return data;
   }

   /**
    * Method to populate the help data for the help link
    */
   public static DataObject getHelpData( RenderingContext rc, String namespaceURI, String name) {
       DictionaryData data = new DictionaryData();
       BajaContext bajaContext = BajaRenderingContext.getBajaContext (rc);
       Page page = BajaRenderingContext.getPage (rc);

       // Context-relative path of the info icon shown next to the help link.
       String contextPath = BajaUtil.getContextPath (bajaContext, "images/infoicon_active.gif");
       data.put ("helpImage", contextPath);

       // The servlet context is fetched as a service so the help configuration can be read from
       // its attributes.
       ServletContext servletContext = (ServletContext)bajaContext.getService( ServletContext.class, null );
       HttpServletRequest request = bajaContext.getServletRequest( );

       // The help configuration must be stored under the ORACLE_HELP attribute, and its
       // HELP_PROVIDER property must hold an OracleHelpProvider.
       Configuration config = (Configuration)servletContext.getAttribute ("ORACLE_HELP");                            
       OracleHelpProvider helpProvider = (OracleHelpProvider) config.getProperty (Configuration.HELP_PROVIDER);

       // A fixed topic id, resolved by the help provider to the link destination for this
       // rendering context.
       String helpID = "invabout_the_targets_not_included_message";
       String destination = (String)helpProvider.selectHelpTopicsValue (rc, helpID);

       data.put("helpLink", destination);
       return data;
  }

  /**
    * Method to populate the error image data
    */
   public static DataObject getErrorData( RenderingContext rc, String namespaceURI, String name) {
       DictionaryData data = new DictionaryData();
       BajaContext bajaContext = BajaRenderingContext.getBajaContext (rc);
       Page page = BajaRenderingContext.getPage (rc);

       // Context-relative path of the error icon, the only value in this dictionary.
       String contextPath = BajaUtil.getContextPath (bajaContext, "images/metricError.gif");
       data.put ("errorImage", contextPath);
       return data;
   }
}
