/*
 * Supplies the data objects and page-event handlers behind a group-of-hosts view: a summary page,
 * a paged member table, inventory pages and a title. getHostsInfo calls one stored procedure for
 * rolled-up alert counts, member status counts and per-host configuration rows, then turns those
 * rows into software and hardware inventory tables with instance counts and links.
 * getHostMemberInfo calls a second procedure for member rows plus a variable set of metric
 * columns, builds a sortable list, renders it through getUINode and stores the whole result in the
 * session cache under the key from getCacheName. doRefresh, doShow and doGoto reset the cached
 * data, flip the showAll page property or move its start row, then hand off to doNull, which
 * checks required page properties and sets help topics.
 */
package oracle.sysman.eml.mntr.host.em2go;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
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
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.ecm.inv.EcmInvBean;
import oracle.sysman.eml.ecm.policy.util.PolicyUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.host.HostUtil;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedValueAndSevComparator;
import oracle.sysman.eml.mntr.util.NamedValueComparator;
import oracle.sysman.eml.mntr.util.TargetNameComparator;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Holds only static members, so every method works from the RenderingContext or BajaContext it is
 * given; state that lives across requests sits in the session cache or in page properties, not in
 * instance fields.
 */
public class HostGroupDataObjectEm2go implements Constants
{
    /**
     * Most debug output is guarded by isDebugEnabled so the string concatenation is skipped when
     * debug logging is off.
     */
    private static final Category m_log = Category.getInstance(HostGroupDataObjectEm2go.class);
    
    /**
     * Sentinel for a size value that was never filled in; getHostsInfo writes STRING_UNAVAILABLE
     * in place of any value still equal to it.
     */
    private static int    NUM_UNAVAILABLE = -1;
    private static String STRING_UNAVAILABLE = "Not available";
    private static String STRING_UNKNOWN = "Unknown";

    /**
     * Number of fixed leading table columns (name, availability, alerts, policy violations).
     * Metric columns start at this index in the ColumnInfo array built by getHostMemberInfo and in
     * the child and format lists built by getUINode, so both places depend on this count and this
     * order.
     */
    private static final int BASE_COLUMNS = 4;

    // Cached class objects, loaded on first use.
    static Class servletContextClass = null;
    /**
     * Each of these is filled on first use through the pattern field == null ? (field =
     * loadClass(name)) : field. There is no locking, so two threads may both load the class, but
     * Class.forName returns the same Class from the same loader, so either assignment leaves the
     * same value.
     */
    static Class connectionServiceClass = null;
    static Class mntrResourceBundleClass = null;
    static Class hostResourceBundleClass = null;
    static Class sdkUiMsgClass = null;
    static Class commonResourceBundleClass = null;

    /**
     * Drops the cached member-table data for this page, so the next getHostMemberInfo call finds
     * no cache entry and queries the repository again.
     */
    public static EventResult doRefresh(BajaContext context, Page page, 
                                        PageEvent event)
    {
      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

      String cacheName = getCacheName(page);

      HttpSession session = context.getServletRequest().getSession();

      // The cache key depends on the page name and the target, type, pageType and dispType
      // properties, so only the entry for this exact view is reset.
      DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
      
      if (cacheData != null)
      {
          // Reset is skipped when nothing is cached, so a refresh before the first render does
          // nothing to the cache.
          cacheMgr.resetCachedObject(session,cacheName);
      }

      // indicate that we are viewing the one page at a time
      page.setProperty("showAll", "false");

      // Runs the same property checks and help-topic setup as a plain page load.
      return doNull(context, page, event);
    }

    /**
     * Toggles between one-block paging and showing every row by inverting the showAll page
     * property, then redirects to the page with the new value.
     */
    public static EventResult doShow(BajaContext context, Page page,
                                     PageEvent event)
    {

       // The dynamic parts of the datapages are not sent back on the request,
       // but are part of the destination attribute.
       PageUtil.decodePageProperties(page);

      // isShowAll treats anything other than the exact string "true" as false, so a missing
      // property flips to "true" on the first toggle.
      if (isShowAll(page))
      {
        page.setProperty("showAll","false");
      }
      else
      {
        page.setProperty("showAll","true");
      }

		    // Encoding the page into a URL carries the updated showAll value in the redirect
		    // target; getHostMemberInfo then reads it from the reloaded page and reshapes the
		    // cached list.
		    String url = context.getPageEncoder().encodePageURL(page);
		    Page newPage = RedirectUtils.getRedirectPage(url);
		    return doNull(context, newPage, event);
    }

    public static EventResult doGoto(BajaContext context, Page page,
                                     PageEvent event)
    {
       // The dynamic parts of the datapages are not sent back on the request,
       // but are part of the destination attribute.
       PageUtil.decodePageProperties(page);

       // The "value" parameter is the 1-based first row chosen in the table navigation. A missing
       // or non-numeric value makes parseInt throw NumberFormatException, which is not caught
       // here.
       int start = Integer.parseInt(event.getParameter("value"));
       
       // doGoto changes only the cached list; without an existing cache entry the request just
       // falls through to doNull.
       CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

       String cacheName = getCacheName(page);

       HttpSession session = context.getServletRequest().getSession();

       DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
      
       if (cacheData != null)
       {
         GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "row");

         // A start of 0 or less is ignored. The list keeps a 0-based start, so choosing row 26
         // sets start 25 and writes "26" back as value.
         if (list != null && start > 0)
         {
              list.setStart(start-1);
              // These keys feed the navigation control and must match the list after the move,
              // since the cached branch of getHostMemberInfo reuses them when the list is not
              // larger than one block.
              cacheData.put("blockSize", ""+list.getBlockSize());
              cacheData.put("minValue",  "1");
              cacheData.put("maxValue",  ""+list.getMax());
              cacheData.put("value",     ""+(list.getStart()+1));
              // The anchor makes the rendered page scroll back to the table after a block change.
              cacheData.put("anchor",     "table_top");
       
              // we also want to jump back to the table.
              cacheData.put("tableDestination",
                    BajaUtil.getServletContextPath(context, PageUtil.getDestination(page))+"#"+"table_top");
         }
       }
       // The cache object was changed in place, so no setCachedObject call is needed for the next
       // render to see the new start.
       return doNull(context, page, event);
    }

  /**
   * Builds an inventory table for the page's target and type through EcmInvBean and wraps the
   * resulting UI node in a data object under the key "InvNode".
   */
  public static DataObject getEcmTable(RenderingContext context,
    String namespaceURI,String name)
  {
    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
    HttpServletRequest request = bajaContext.getServletRequest();
    Page page = BajaRenderingContext.getPage(context);

    String targetName = page.getProperty("target");
    String targetType = page.getProperty("type");
    
    EcmInvBean myBean = new EcmInvBean();
    myBean.setTargetName(targetName);
    myBean.setTargetType(targetType);
    // HW is registered with an extra true flag, while OS, DB, IAS and OCS use the one-argument
    // form.
    myBean.register("HW", true);
    myBean.register("OS");
    myBean.register("DB");
    myBean.register("IAS");
    myBean.register("OCS");
    myBean.setFormName("invForm");

    // The form name set just above must be in place before the table is created, since
    // createInventoryTable is the step that produces the node.
    UINode invNode = myBean.createInventoryTable(context);
    return new DictionaryData("InvNode", invNode);
  }
  
        /**
         * Fills the data object for the group summary page. On success it holds header text,
         * links, per-category warning and critical flags, member status counts and the software
         * and hardware inventory lists. On any exception it holds only node=errNode and errMsg.
         */
        public static DataObject getHostsInfo(RenderingContext context,
                                           String namespaceURI,
                                           String name)
    {
        if (m_log.isDebugEnabled())
	    m_log.debug("HostGroupDataObjectEm2go.getHostsInfo: IN");
       
	    BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        // The servlet context fetched here is not referenced again in this method.
        ServletContext servletContext = 
            (ServletContext)bajaContext.getService(servletContextClass==null? (servletContextClass = loadClass("javax.servlet.ServletContext")):servletContextClass,
            							    null);
        HttpServletRequest request = bajaContext.getServletRequest();

        Page page = BajaRenderingContext.getPage(context);
        Map map = ContextUtil.getContext(page);

        DictionaryData data = new DictionaryData();

	    String hostTargetName = page.getProperty("target");
  	    String typeName = page.getProperty("type");

  	    if (m_log.isDebugEnabled()) 
  	    {
            m_log.debug( "target name: "+hostTargetName);
  	        m_log.debug( "target type: "+typeName);
  	    }

        // Tab index 0 marks the overview tab; getHostMemberInfo writes 1 for the member tab, and
        // both write the same pair of tab destinations.
        data.put("selectedTab", "0");
        data.put("memberDest",TargetUtil.getDestination(request, page, hostTargetName,typeName,map,
        				"monitoring/em2go/hostGroupMemberDetails",
								null, null, false));

        data.put("targetDest",TargetUtil.getDestination(request, page, hostTargetName,typeName,map,
        				"monitoring/em2go/hostGroupOverview",
								null, null, false));

        // Initialize variables for SQL operations
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        // The service is looked up by the class name of ConnectionService, loaded lazily through
        // the cached Class field.
        ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass==null?
        							(connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")):connectionServiceClass)
        							.getName());
        String nodeStatus = "";
        String availInfo = "";
    		int cpuWarnings = 0;
    		int cpuCriticals = 0;
    		int memWarnings = 0;
    		int memCriticals = 0;
    		int ioWarnings = 0;
    		int ioCriticals = 0;
    		int spaceWarnings = 0;
    		int spaceCriticals = 0;
    		int otherWarnings = 0;
    		int otherCriticals = 0;
    		String tName = "";
    		String tType = "";
    		String dName = "";
    		String hostsTypeDisplayName = "";
    		int tSev = 15;
    		int tStatus = 6;

    		int wAlert = 0;
    		int cAlert = 0;

    		// These three start at NUM_UNAVAILABLE, and the display step near the end maps that
    		// value to STRING_UNAVAILABLE.
    		int totalMem = NUM_UNAVAILABLE;
    		int diskTotalSize = NUM_UNAVAILABLE;
    		int totalSwap = NUM_UNAVAILABLE;
    		int targetsUnreachable = 0;
    		int targetsUnknown = 0;
    		int targetsBlkdout = 0;
    		int targetsUp = 0;
    		int totalTargets = 0;
    		int totalWarnings = 0;
    		int totalCriticals = 0;
    		int policyViolations = 0;

    		ResultSet configValuesResult = null;
    		// These four maps are keyed by target GUID and take one configuration value each; a
    		// later row for the same GUID and column name replaces the earlier one.
    		Hashtable osList = new Hashtable();
    		Hashtable osVersionList = new Hashtable();
    		Hashtable patchLevelList = new Hashtable();
    		Hashtable platformList = new Hashtable();

    		// The inventory maps are keyed by the display string (OS text or platform), not by
    		// GUID: the counts hold how many hosts share that string, and the destination maps
    		// hold one link per string.
    		Hashtable hwInventory = new Hashtable();
    		Hashtable swInventory = new Hashtable();
    		Hashtable hwInvDests = new Hashtable();
    		Hashtable swInvDests = new Hashtable();
    		GenDataObjectList hwList = new GenDataObjectList(false);
    		GenDataObjectList swList = new GenDataObjectList(false);
        
    		// The caught exception is kept so the code after the finally block can return early
    		// once the statement and connection are closed.
    		Exception ex = null;
    		String errMsg = "";
        
    		long startTime=0,endTime=0;

    	    try
    	    {
                String query = "";
        	    conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());

    	    		
      	        startTime = System.currentTimeMillis();
                // Parameters 1 and 2 are inputs (group name and type); 3 returns the display name,
                // 4 through 17 return counts, 18 returns a cursor of configuration rows and 19
                // returns the policy violation count.
                query = "begin emd_mntr_host.getHostsSitemapInfo(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end;";
                stmt = (OracleCallableStatement)conn.prepareCall(query);
                
                if (m_log.isDebugEnabled())
                    m_log.debug("Query: "+query);
                
      	        // Every out parameter must be registered before execute, and each index must match
      	        // the getter used afterwards, or the reads below return the wrong column.
      	        stmt.clearParameters();

      	        stmt.setString(1,hostTargetName);
      	        stmt.setString(2,typeName);
      	        stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
      	        stmt.registerOutParameter(4, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(5, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(6, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(7, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(8, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(9, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(10, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(11, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(12, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(13, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(14, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(15, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(16, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(17, java.sql.Types.NUMERIC);
      	        stmt.registerOutParameter(18, OracleTypes.CURSOR);
      	        stmt.registerOutParameter(19, java.sql.Types.NUMERIC);
		        stmt.execute();
		
                // A null or blank display name is handled later by using the target name alone as
                // the header.
                hostsTypeDisplayName= stmt.getString(3);

				// getInt returns 0 for a SQL NULL, so a count the procedure leaves empty shows as
				// zero rather than failing.
				cpuWarnings = stmt.getInt(4);
				cpuCriticals = stmt.getInt(5);
				memWarnings = stmt.getInt(6);
				memCriticals = stmt.getInt(7);
				ioWarnings = stmt.getInt(8);
				ioCriticals = stmt.getInt(9);
				spaceWarnings = stmt.getInt(10);
				spaceCriticals = stmt.getInt(11);
				otherWarnings = stmt.getInt(12);
				otherCriticals = stmt.getInt(13);
				targetsUnreachable = stmt.getInt(14);
				targetsUnknown = stmt.getInt(15);
				targetsBlkdout = stmt.getInt(16);
				totalTargets = stmt.getInt(17);
				policyViolations = stmt.getInt(19);
		        // The cursor has to be read before the finally block closes the statement, because
		        // closing the statement also ends the cursor.
		        configValuesResult = (ResultSet) stmt.getCursor(18);
			
                // Each row is (target GUID, metric column name, string value); rows whose column
                // name matches none of the four names are read and ignored.
                while ((configValuesResult != null) 
                        && configValuesResult.next())
                {
                    String target_guid = configValuesResult.getString(1);
                    String metric_col_name = configValuesResult.getString(2);
                    String string_value = configValuesResult.getString(3);
                    
                    // Null values are dropped here, so an absent map key always means the host
                    // reported no value for that column.
                    if (string_value == null)
                        continue;

                    if (metric_col_name.equals("OS"))
                        osList.put(target_guid, string_value);

                    if (metric_col_name.equals("Version"))
                        osVersionList.put(target_guid, string_value);

                    if (metric_col_name.equals("OS_patchlevel"))
                        patchLevelList.put(target_guid, string_value);

                    if (metric_col_name.equals("Platform"))
                        platformList.put(target_guid, string_value);
                }
                // Software entries are driven by the OS map only, so a host with a version or
                // patch level but no OS row adds nothing to the software inventory.
                Enumeration ose = osList.keys();

                while (ose.hasMoreElements())
                {
                    String target_guid = (String)ose.nextElement();
                    // The key is built from OS, version and patch level, each followed by a space
                    // and skipped when absent. For OS "Linux", version "5.4" and no patch level
                    // the key is "Linux 5.4 "; two hosts with that combination give one row with
                    // instances 2.
                    String invVal = "";

                    // the key for swInventory and swInvDests is built from the
                    // OS name, version and patch level.
                    
                    String osval = (String) osList.get(target_guid);
                    if (osval != null) 
                        invVal = invVal + osval + " ";
                    
                    String versionVal = (String) osVersionList.get(target_guid);
                    if (versionVal != null) 
                        invVal = invVal + versionVal + " ";
                    
                    String plVal = (String) patchLevelList.get(target_guid);
                    if (plVal != null) 
                        invVal = invVal + plVal + " ";

                    // An empty key can only come from an empty OS string with no version or patch
                    // level; such a host is not counted.
                    if (invVal.length() != 0)
                    {
                        // Integer objects are immutable, so the count is replaced with a new
                        // object instead of being changed in place.
                        Integer intValObj = (Integer) swInventory.get(invVal);
    
                        if (intValObj == null)
                        {
                            intValObj = new Integer(1);
                        }
                        else
                        {
                            intValObj = new Integer(intValObj.intValue() + 1);
                        }
                        swInventory.put(invVal, intValObj);
                    }

                    // now add a destination for the software; populate it only if it doesn't exist already.
                    

                    String dest = (String) swInvDests.get(invVal);
                    if (dest == null)
                    {
    		    	    ArrayMap invMap = new ArrayMap(11);
 			            String pageName = 
				        BajaUtil.getServletContextPath(bajaContext, "monitoring/em2go/hostGroupInventory");
				            
			            // These names are read back by getTitle and doNull on the inventory page,
			            // so renaming one here requires the same change there.
			            invMap.put("target", hostTargetName);
			            invMap.put("type", typeName);
			            invMap.put("os", osval);
			            invMap.put("osVersion", versionVal);
			            invMap.put("patchlevel", plVal);
			            // A software link sets platform to an empty string so getTitle on the
			            // inventory page does not fall back to systemConfig and
			            // machineArchitecture.
			            invMap.put("platform", "");
			            invMap.put("isHW", "false");
    		    	   
    		    	    swInvDests.put(invVal,PageUtil.getDestination(pageName, invMap, null));
                    }
                }

                // Now convert the hashmap to a list usable by the table.
                ose = swInventory.keys();
                while (ose.hasMoreElements())
                {      
                    String invStr = (String) ose.nextElement();
                    Integer intValObj = (Integer) swInventory.get(invStr);
                    String dest = (String) swInvDests.get(invStr);

                    DictionaryData invRow = new DictionaryData();

                    invRow.put("software", invStr);
                    invRow.put("instances", intValObj.intValue()+"");

    		    	// Every counted key also received a link in the loop above, so instDest is
    		    	// present on each row built here.
    		    	if (dest != null)
                        invRow.put("instDest", dest);

                    swList.addItem(invRow);
                } 

                // retrieve the platform information for a target
                ose =  osList.keys();

                // for each target that has OS information
                while (ose.hasMoreElements())
                {      
                    String target_name = (String)ose.nextElement();

                    //  retrieve the hardware type for this target
                    String invVal = (String)platformList.get(target_name);

                    // if the hardware exists for this target
                    if ((invVal != null) && (invVal.length()!=0))
                    {
                        Integer intValObj = (Integer)hwInventory.get(invVal);
      
                        // if the hardware object for this platform does not exist
                        if (intValObj == null)
                        {
                            intValObj = new Integer(1);
                        }
                        else
                            intValObj = new Integer(intValObj.intValue()+1);

                        // add it to the list
                        hwInventory.put(invVal, intValObj);

                        // now add a destination for the hardware; populate it only if it doesn't exist already.
                        String dest = (String)hwInvDests.get(invVal);

                        // As with software, the first host seen for a platform provides the single
                        // link for that platform.
                        if (dest == null)
                        {
    		    	        ArrayMap invMap = new ArrayMap(11);
 			                String pageName = 
				                BajaUtil.getServletContextPath(bajaContext, "monitoring/em2go/hostGroupInventory");
				            
			                invMap.put("target", hostTargetName);
			                invMap.put("type", typeName);
			                invMap.put("os", "");
			                invMap.put("osVersion", "");
			                invMap.put("patchlevel", "");
			                // A hardware link carries only the platform value; the OS fields are
			                // empty strings and isHW is "true", which switches getTitle to the
			                // hardware header.
			                invMap.put("platform", invVal);
			                invMap.put("isHW", "true");
    		    	       
    		    	        hwInvDests.put(invVal,PageUtil.getDestination(pageName, invMap, null));
                        }
                    }
                }

                // Now convert the hashmap to a list usable by the table.
                ose = hwInventory.keys();

                while (ose.hasMoreElements())
                {      
                    String invStr = (String) ose.nextElement();
                    Integer intValObj = (Integer) hwInventory.get(invStr);
                    String dest = (String) hwInvDests.get(invStr);
    
                    DictionaryData invRow = new DictionaryData();
                    invRow.put("hardware", invStr);
                    invRow.put("instances", intValObj.intValue()+"");

    		    	if (dest != null)
                        invRow.put("instDest", dest);

                    hwList.addItem(invRow);
                } 
	
	 	        // endTime is only set on success; the debug timing line below is reached only on
	 	        // success, so it never reads the unset value.
	 	        endTime = System.currentTimeMillis();
	 	    }
		    catch (Exception e)
	    	{
	    		// The bundle is loaded inside the catch because it is only needed for error text;
	    		// loadClass failures here surface as NoClassDefFoundError, which this catch does
	    		// not handle.
	    		ex = e;
			    ResourceBundle mntrBundle = NLSUtil.getBundle((mntrResourceBundleClass==null?
				    						(mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")):
				    						mntrResourceBundleClass)
				    						.getName(), request);
					
			    if (e instanceof SQLException)
			    {
 	            // The vendor error code chooses the message: 20206 gives the target-does-not-exist
 	            // text with the group name, and any other SQL code gives the generic repository
 	            // message with the exception text.
 	            int sqlCode = ((SQLException)e).getErrorCode();
 	            m_log.error("SQL Error Code: "+sqlCode);

                // This branch does not log the stack trace; only the code was logged just above.
                if (sqlCode == 20206)
                {
                    errMsg = MessageFormat.format(
                                        mntrBundle.getString("ERR_TARGET_DOES_NOT_EXIST"),
                                        new Object[] { hostTargetName });
                
                }
			    else
				{
                m_log.error(e.getMessage(),e);
                errMsg = MessageFormat.format(
			    						mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"),
			    					        new Object[] { hostTargetName, e.toString() });
				}

		    }
		    else
		    {
                m_log.error(e.getMessage(),e);
                errMsg = MessageFormat.format(
			    					mntrBundle.getString("ERR_GET_DATA_FROM_REPOS"),
			    					    new Object[] { hostTargetName, e.toString() });
		    }
		
		    // Only these two keys are set on failure; a page binding to other keys gets nothing
		    // for them.
		    data.put("node","errNode");
		    data.put("errMsg",errMsg);
			 } finally {
				 // The cursor is closed before the statement and connection that produced it; each
				 // close runs even when the try block failed.
				 JDBCUtil.close(configValuesResult);
	            // close resources
	            JDBCUtil.close(conn, stmt);
	        }

		    // Returning after the finally block lets the resources close first, while skipping all
		    // display keys that depend on query results.
		    if (ex != null)
		    {
    	            return data;
		    }   
        
		    if (m_log.isDebugEnabled())
		    {
	        m_log.debug("End database access ..." );
	        m_log.debug( "nodeStatus: "+nodeStatus);

	        m_log.debug( "cpuWarnings: "+cpuWarnings);
	        m_log.debug( "cpuCriticals: "+cpuCriticals);
	        m_log.debug( "memWarnings: "+memWarnings);
	        m_log.debug( "memCriticals: "+memCriticals);
	        m_log.debug( "ioWarnings: "+ioWarnings);
	        m_log.debug( "ioCriticals: "+ioCriticals);
	        m_log.debug( "spaceWarnings: "+spaceWarnings);
	        m_log.debug( "spaceCriticals: "+spaceCriticals);
	        m_log.debug( "otherWarnings: "+otherWarnings);
	        m_log.debug( "otherCriticals: "+otherCriticals);
	        m_log.debug( "totalMem: "+totalMem);
	        m_log.debug( "totalSwap: "+totalSwap);
	        m_log.debug( "diskTotalSize: "+diskTotalSize);
	        m_log.debug( "hostsTypeDisplayName: "+hostsTypeDisplayName);
	        m_log.debug( "No.of milliseconds for executing query: "+(endTime-startTime));
		    }

		    data.put("node","okNode");

            // With a display name the header reads "<display name>: <group name>"; with a null or
            // blank one it is just the group name.
            if ((hostsTypeDisplayName == null) || hostsTypeDisplayName.trim().equals(""))
                data.put("header",hostTargetName);
            else
                data.put("header", hostsTypeDisplayName + ": " + hostTargetName);
        
            String destPage = ServletUtil.getServletContextPath(request, "monitoring/em2go/availCurrent");
                        
		    // let's put together all the destination's first
		    ArrayMap prop = new ArrayMap(3+map.size());
		    ContextUtil.setContext(prop,map);               
		    prop.put("target", hostTargetName);
		    prop.put("type", typeName);

            // Members that are up are derived by subtraction: 10 members with 2 unreachable, 1
            // unknown and 1 blacked out give 6 up, so targetsNotup is 4. If the three counts add
            // up to more than the total, the result is negative and the up link is not built.
            targetsUp = totalTargets - targetsUnreachable - targetsUnknown - targetsBlkdout;
            if (targetsUp < totalTargets)
            {
                     data.put("targetsNotup",  (totalTargets - targetsUp)+"");
		              data.put("hasTargetsNotup", Boolean.TRUE);
            }
		    if (targetsBlkdout > 0)
		    {
                data.put("hasTargetsBlkdout",Boolean.TRUE);
                data.put("targetsBlkdout",  targetsBlkdout+"");
                // Status code 5 goes with the blacked-out link, 6 with unknown, 4 with unreachable
                // and 1 with up, so each link opens the availability page filtered to that group
                // of members.
                prop.put("curStatus", "5");
                data.put("targetsBlkdoutDest", PageUtil.getDestination(destPage, prop, null));
		    }
		    if (targetsUnknown > 0)
		    {
    		    data.put("hasTargetsUnknown",Boolean.TRUE);
                data.put("targetsUnknown",  targetsUnknown+"");
                prop.put("curStatus", "6");
                data.put("targetsUnknownDest", PageUtil.getDestination(destPage, prop, null));
		    }
		    if (targetsUnreachable > 0)
		    {
                data.put("statusDown",Boolean.TRUE);
                data.put("targetsDown",  targetsUnreachable+"");
                prop.put("curStatus", "4");
                data.put("targetsDownDest", PageUtil.getDestination(destPage, prop, null));
		    }
            data.put("totalWarnings",  totalWarnings+"");
            data.put("totalCriticals",  totalCriticals+"");
		    data.put("totalTargets",  totalTargets+"");
		    data.put("targetsUp",  targetsUp+"");
		    // The up link is only added when at least one member is up; targetsUp itself is always
		    // written, even when zero or negative.
		    if (targetsUp > 0)
		    {
		        prop.put("curStatus", "1");
                data.put("targetsUpDest", PageUtil.getDestination(destPage, prop, null));
		    }

		    ResourceBundle hostBundle = NLSUtil.getBundle((hostResourceBundleClass==null?
				(hostResourceBundleClass = loadClass("oracle.sysman.resources.HostResourceBundle")):hostResourceBundleClass)
				.getName(), request);
        
		    // The summary map is reused in the same way: selChoice is overwritten before each
		    // destination is built, giving CPU, memory and I/O links to the same summary page with
		    // pageType byWeek.
		    ArrayMap summaryPropMap = new ArrayMap(3+map.size());  
			ContextUtil.setContext(summaryPropMap,map);               
			summaryPropMap.put("pageType", "byWeek");
			
			summaryPropMap.put("type", typeName);
		    summaryPropMap.put("target", hostTargetName);

                        String pageName;
                        summaryPropMap.put("selChoice", "byCPU");
			pageName = BajaUtil.getServletContextPath(bajaContext, "monitoring/em2go/hostGroupSummary");
			String summaryDest = PageUtil.getDestination(pageName,summaryPropMap,null);
			data.put("cpuSummaryDest", summaryDest);
			summaryPropMap.put("selChoice", "byMemory");
			summaryDest = PageUtil.getDestination(pageName,summaryPropMap,null);
			data.put("memSummaryDest", summaryDest);
			summaryPropMap.put("selChoice", "byIO");
			summaryDest = PageUtil.getDestination(pageName,summaryPropMap, null);
			data.put("ioSummaryDest", summaryDest);
			
		    // pageHeader is put only before this last link, so the three summary links above do
		    // not carry it, while the least-available link to the availability page does.
		    summaryPropMap.put("selChoice", "leastAvailable");
		   	summaryPropMap.put("pageHeader", hostBundle.getString("LEAST_AVAILABLE_HOSTS"));
			pageName = BajaUtil.getServletContextPath(bajaContext, "target/compTargetAvailability");
			summaryDest = PageUtil.getDestination(pageName,summaryPropMap,null);
			data.put("leastAvailDest", summaryDest);
			
		    data.put("availDest", HostUtil.getAvailDest(context));
                
			// Severity codes 15, 25 and 20 are paired with the clear, critical and warning keys.
			// The clear icon comes from the plain icon helper, while the other two use the
			// clickable variant.
			data.put("clearImage",MetricUtil.getSeverityIconDest(request, 15));
			data.put("criticalImage",MetricUtil.getSeverityClickableIconDest(request, 25));
			data.put("warningImage",MetricUtil.getSeverityClickableIconDest(request, 20));

			data.put("clearImageDesc",MetricUtil.getSeverityLabel(request, 15));
			data.put("criticalImageDesc",MetricUtil.getSeverityLabel(request, 25));
			data.put("warningImageDesc",MetricUtil.getSeverityLabel(request, 20));

			// Each category gets a clear flag only when both its counts are zero. The warning and
			// critical flags are set independently, so a category with both kinds of alert shows
			// both. All categories share the same two status destinations, chosen only by
			// "warning" or "critical".
			if (cpuWarnings == 0 && cpuCriticals == 0)
				data.put("cpuClear","true");
			if (cpuWarnings > 0)
			{
				data.put("cpuInWarning","true");
				data.put("cpuWarnings", cpuWarnings+"");
				data.put("cpuWarningSevDest", HostUtil.getHostGroupStatusDest(context, "warning"));
			}
			if (cpuCriticals > 0)
			{
				data.put("cpuInCritical","true");
				data.put("cpuCriticals", cpuCriticals+"");
				data.put("cpuCriticalSevDest", HostUtil.getHostGroupStatusDest(context, "critical"));
			}

			if (memWarnings == 0 && memCriticals == 0)
				data.put("memClear","true");
			if (memWarnings > 0)
			{
				data.put("memInWarning","true");
				data.put("memWarnings", memWarnings+"");
				data.put("memWarningSevDest", HostUtil.getHostGroupStatusDest(context, "warning"));
			}
			if (memCriticals > 0)
			{
				data.put("memInCritical","true");
				data.put("memCriticals", memCriticals+"");
				data.put("memCriticalSevDest", HostUtil.getHostGroupStatusDest(context, "critical"));
			}

			if (ioWarnings == 0 && ioCriticals == 0)
				data.put("ioClear","true");
			if (ioWarnings > 0)
			{
				data.put("ioInWarning","true");
				data.put("ioWarnings", ioWarnings+"");
				data.put("ioWarningSevDest", HostUtil.getHostGroupStatusDest(context, "warning"));
			}
			if (ioCriticals > 0)
			{
				data.put("ioInCritical","true");
				data.put("ioCriticals", ioCriticals+"");
				data.put("ioCriticalSevDest", HostUtil.getHostGroupStatusDest(context, "critical"));
			}

			if (spaceWarnings == 0 && spaceCriticals == 0)
				data.put("spaceClear","true");
			if (spaceWarnings > 0)
			{
				data.put("spaceInWarning","true");
				data.put("spaceWarnings", spaceWarnings+"");
				data.put("spaceWarningSevDest", HostUtil.getHostGroupStatusDest(context, "warning"));
			}
			if (spaceCriticals > 0)
			{
				data.put("spaceInCritical","true");
				data.put("spaceCriticals", spaceCriticals+"");
				data.put("spaceCriticalSevDest", HostUtil.getHostGroupStatusDest(context, "critical"));
			}

			if (otherWarnings == 0 && otherCriticals == 0)
				data.put("othersClear","true");
			if (otherWarnings > 0)
			{
				data.put("othersInWarning","true");
				data.put("othersWarnings", otherWarnings+"");
				data.put("othersWarningSevDest", HostUtil.getHostGroupStatusDest(context, "warning"));
			}
			if (otherCriticals > 0)
			{
				data.put("othersInCritical","true");
				data.put("othersCriticals", otherCriticals+"");
				data.put("othersCriticalSevDest", HostUtil.getHostGroupStatusDest(context, "critical"));
			}

			// Each of the three size values falls back to the "Not available" text while it still
			// holds the sentinel.
			if (totalMem == NUM_UNAVAILABLE)
			    data.put("realMem",STRING_UNAVAILABLE);
			else 
			    data.put("realMem",  totalMem + "");

			if (totalSwap == NUM_UNAVAILABLE)
			    data.put("diskTotalSwap",STRING_UNAVAILABLE);
			else 
			    data.put("diskTotalSwap",  totalSwap + "");

			if (diskTotalSize == NUM_UNAVAILABLE)
			    data.put("diskTotalSize",STRING_UNAVAILABLE);
			else 
			    data.put("diskTotalSize",  diskTotalSize + "");


			// start - put into data object
			data.put("swrow",swList);
			// The two inventory lists go in as list objects, so the page tables bind to their rows
			// directly.
			data.put("hwrow",hwList);
			TextNode anant = new TextNode("goo!");
			data.put("anant",anant);
			// end - put into data object
			
			// Put violation count to the data
			data.put("violationCount",  policyViolations+"");
			// The violation link is the request's context path, then "/console/", then the
			// relative URL that PolicyUtil builds for this group.
			data.put("violationLink",request.getContextPath() + "/console/" + PolicyUtil.getRollupURL(hostTargetName,typeName));  

        
			if (m_log.isDebugEnabled())
    	        m_log.debug("HostGroupDataObjectEm2go.getHostsInfo: OUT");

        return data;
    }

    /**
     * Builds or reuses the member table for the group. If the session cache already has data for
     * this view, only paging state and the rendered table are updated and the cached object is
     * returned. Otherwise it queries the members, builds rows and columns, renders the table,
     * stores the result in the cache and returns it.
     */
    public static DataObject getHostMemberInfo(RenderingContext context,
                                               String namespaceURI,
                                               String name)
    {
        if (m_log.isDebugEnabled()) 
        m_log.debug("HostGroupDataObjectEm2go.getHostMemberInfo: IN");

        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        ServletContext servletContext =
            (ServletContext)bajaContext.getService(servletContextClass==null?
            						(servletContextClass = loadClass("javax.servlet.ServletContext"))
            						:servletContextClass, null);
        HttpServletRequest request = bajaContext.getServletRequest();

        Page page = BajaRenderingContext.getPage(context);
        Map map = ContextUtil.getContext(page);

        DictionaryData data = new DictionaryData();

        String hostTargetName = page.getProperty("target");
        String typeName = page.getProperty("type");

        if (m_log.isDebugEnabled()) 
        {
            m_log.debug( "target name: "+hostTargetName);
            m_log.debug( "target type: "+typeName);
        }
        
        // The monitoring bundle supplies column headers and the error message; it is loaded before
        // the cache check because both paths below may need it.
        ResourceBundle mrb = NLSUtil.getBundle((mntrResourceBundleClass==null?
				(mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")):
			    						mntrResourceBundleClass)
			    						.getName(), request);
        ResourceBundle srb = NLSUtil.getBundle((sdkUiMsgClass==null?
			    						(sdkUiMsgClass = loadClass("oracle.sysman.emSDK.eml.SDKUIMsg")):
			    						sdkUiMsgClass)
			    						.getName(), request);

        				
    		// If there is cached data, then retrieve the data object from it.
		
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(bajaContext, "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Same key as doRefresh and doGoto compute, so those handlers act on the entry read here
        // only while the page name and properties match.
        String cacheName = getCacheName(page);

        HttpSession session = request.getSession();

        DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
      
		    // The cached path changes the stored object in place; the changes last for later
		    // renders in the session until doRefresh resets the entry.
		    if (cacheData != null)
		    {
		    	GenDataObjectList list = (GenDataObjectList) cacheData.selectValue(null, "row");
		    	// now check for show all
		    	
		      if (isShowAll(page))
		      {
		        // Before showing every row, the current start is saved in exStartPos and the list
		        // is moved to row 0 with piecemeal off; the four navigation keys are blanked so no
		        // navigation control is shown.
		        cacheData.put("showButtonText", "Show Navigation");

		    	  cacheData.put("exStartPos", new Integer(list.getStart()));
		        list.setStart(0);
		        list.setPieceMeal(false);

		        cacheData.put("row", list);

		        cacheData.put("blockSize", "");
		        cacheData.put("minValue",  "");
		        cacheData.put("maxValue",  "");
		        cacheData.put("value",     "");
		      }
		      else // this is a show one piece of the table
		      {
		        // Back in paged mode a saved start is restored. For example, a list at start 25
		        // gets exStartPos 25 and start 0 under Show All; the next paged render puts it
		        // back at 25 and sets exStartPos to 0.
		        cacheData.put("showButtonText", "Show All");
		    	  Integer startPos = (Integer) cacheData.selectValue(null, "exStartPos");
		        // The saved start is restored only while the list is at 0, so a start already set
		        // by doGoto is not overwritten.
		        // The saved start is used once, so a later move to the first block is kept.
		        if (( startPos!= null) && (list.getStart() == 0))
		        {
		          list.setStart(startPos);
		          cacheData.put("exStartPos", new Integer(0));
		        }
		        list.setPieceMeal(true);

		        cacheData.put("row", list);
		        // Navigation keys are refreshed only when rows exceed one block; otherwise
		        // whatever values the cache already holds are kept.
		        if (list.getMax() > list.getBlockSize())
		        {
		          cacheData.put("blockSize", ""+list.getBlockSize());
		          cacheData.put("minValue",  "1");
		          cacheData.put("maxValue",  ""+list.getMax());
		          cacheData.put("value",     ""+(list.getStart()+1));
		        }
		      }
		      
		        // jump back to the table when it is paged
		        String anchor = "";
		        // The anchor is added only while paging is active, so a full-table view reloads at
		        // the top of the page.
		        if ((list.getMax() > list.getBlockSize()) && !isShowAll(page))
		        {
		            anchor="#table_top";
		            cacheData.put("anchor", "table_top");
		        }
		        // The destination is the current page's own path with the optional "#table_top"
		        // suffix, so navigation posts back to this page.
		        cacheData.put("tableDestination",
		            BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page))+anchor);
		        
	             // call the UINode to generate a table
		        
	             cacheData.put("table", getUINode(context,namespaceURI,name,"",cacheData));

                // now create the refresh URL
                Dictionary pageProp = page.getProperties();
                // The refresh link repeats all current page properties and adds event=refresh as
                // an extra parameter.
                ArrayMap eventParams = new ArrayMap(1);
                eventParams.put("event","refresh");
		            String destPage = BajaUtil.getServletContextPath(bajaContext, page.getName());
		    	  String destination = PageUtil.getDestination(destPage, pageProp, eventParams);
		        cacheData.put("refreshUrl", destination);

		        // The same cached object is returned, so any key not rewritten above keeps its
		        // value from the render that first filled the cache.
		        return cacheData;
		    }


        // Tab index 1 marks the member tab; the overview data object uses 0.
        data.put("selectedTab", "1");
        data.put("memberDest",TargetUtil.getDestination(request, page, hostTargetName,typeName,map,
        				"monitoring/em2go/hostGroupMemberDetails",
						null, null, false));

        data.put("targetDest",TargetUtil.getDestination(request, page, hostTargetName,typeName,map,
        				"monitoring/em2go/hostGroupOverview",
						null, null, false));

        // Initialize variables for SQL operations
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        ConnectionService connSrv = 
        							(ConnectionService)ServiceUtil.getService(bajaContext,
            						(connectionServiceClass == null?(connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService"))
            						:connectionServiceClass).getName());	
    		String tName = "";	
    		String tType = "";
    		String dName = "";
    		String hostsTypeDisplayName = "";
    		ResultSet memberDetailsResult = null;
        ResultSet summaryColsResult = null;
  		  ResultSet summaryValsResult = null;
        ResultSet summarySevsResult = null;

        // this is the collection of values that we ultimately will need
  		  Vector newColNames = new Vector();          // vector of the new column names
        Hashtable colMapping = new Hashtable();     // mapping from the column name to "metric|column"
        Hashtable metricValues = new Hashtable();   // mapping from token to the current metric value
        Hashtable metricSevs = new Hashtable();     // mapping from token to the current severity
		    GenDataObjectList list = new GenDataObjectList(true);
        
        Exception ex = null;
        String errMsg = "";

        long startTime=0,endTime=0;

        try
        {
            String query = "";
		    // retrieve the connection information from the service
			    conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
					
			    // start query ...
					 startTime = System.currentTimeMillis();
			        // Inputs are the group name, its type and the member type "host"; output 4 is
			        // the display name and outputs 5 to 8 are cursors for metric columns, metric
			        // values, metric severities and member rows, read in that order below.
			        query = "begin emd_mntr_host.getTypedGroupMembersInfo(?,?,?,?,?,?,?,?); end;";
                    stmt = (OracleCallableStatement)conn.prepareCall(query);
            
                    if (m_log.isDebugEnabled())
                        m_log.debug("Query: "+query);
            
			    stmt.clearParameters();
	
			    stmt.setString(1,hostTargetName);
			    stmt.setString(2,typeName);
			    stmt.setString(3,"host");
			    stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
			    stmt.registerOutParameter(5, OracleTypes.CURSOR);
          stmt.registerOutParameter(6, OracleTypes.CURSOR);
          stmt.registerOutParameter(7, OracleTypes.CURSOR);
          stmt.registerOutParameter(8, OracleTypes.CURSOR);
	
          stmt.execute();

          // get the types name
          hostsTypeDisplayName = stmt.getString(4);
          // Each row gives a metric name, a metric column and a short name. The short name becomes
          // both the header label and the key part used in row data and in getUINode bindings.
          summaryColsResult = (ResultSet) stmt.getCursor(5);
            
          while (summaryColsResult.next())
          {

              String metName = summaryColsResult.getString(1); 
              String metCol = summaryColsResult.getString(2);  
              String metShortName = summaryColsResult.getString(3);
              
              newColNames.addElement(metShortName);
              // The mapping is stored as "metric|column", for example "m1|c1" for short name "s1";
              // it is split again at the first "|" when the detail links are built.
              colMapping.put(metShortName, metName+"|"+metCol);
          }
          
          // Values are keyed "<guid>|<short name>" from columns 1 and 2, with the value taken from
          // column 4; null values are not stored, so those cells stay empty.
          summaryValsResult = (ResultSet) stmt.getCursor(6);
          while (summaryValsResult.next())
          {
              // the key here is going to be the guid 
              String tgtGUID = summaryValsResult.getString(1);
              String metShortName = summaryValsResult.getString(2);
              String curValue = summaryValsResult.getString(4);

              if (curValue != null)
                  metricValues.put(tgtGUID+"|"+metShortName, curValue);
          }

          // Severities use the same "<guid>|<short name>" key as the values, so a value and its
          // severity line up by key and not by row position.
          summarySevsResult = (ResultSet) stmt.getCursor(7);  
          while (summarySevsResult.next())
          {
              // the key here is going to be the guid 
              String tgtGUID = summarySevsResult.getString(1);
              String metShortName = summarySevsResult.getString(2);
              // The severity column is found by its name severity_code rather than by position, so
              // its place in the cursor can change without affecting this read.
              int curSev = summarySevsResult.getInt(summarySevsResult.findColumn("severity_code"));
          
              // the key here is going to be the guid 
              metricSevs.put(tgtGUID+"|"+metShortName, new Integer(curSev));
          }

          // initialize variables to be read out
          String targetName = ""; // Target Name
          String targetType = ""; // Target Type
          String targetGUID = ""; // Used for the metric value and severity keys
          String typeDisplayName = ""; // Type Display Name
  
          int targetAvail = 0; // Target Availablity
          int targetStatus = 6; 
  
          int warningAlert = 0;  // warning alert count  
          int criticalAlert = 0; // critical alert count
  
          DictionaryData oneRow= null;
          memberDetailsResult = (ResultSet) stmt.getCursor(8);
  
          int policyViolations=0;
          
          // Each member row starts as a new data object and every field is reset, so no value from
          // a previous row can leak into the next one.
          while ((memberDetailsResult != null) && memberDetailsResult.next())
          {
              oneRow = new DictionaryData();
              targetName = "";	// TargetName	
              targetType = "";	// Target Type
              targetGUID = "";
              typeDisplayName = ""; // Type Display Name
        
              targetAvail = 0; // Target Avail
              targetStatus = 6; // Target Status
        
              warningAlert = 0;
              criticalAlert = 0;
    
              // Variable Init over
        
              targetName = memberDetailsResult.getString(1);	// TargetName	
              // The raw target type is used for the links, while the type display name read next
              // is what the row shows.
              targetType = memberDetailsResult.getString(2);	// Target Type
              targetGUID = memberDetailsResult.getString(3);
              typeDisplayName = memberDetailsResult.getString(4);
        
              // The status code is both stored for sorting and display and used below to decide
              // whether metric cells are filled.
              targetStatus = memberDetailsResult.getInt(5); // Target Status
              warningAlert = memberDetailsResult.getInt(6);
              criticalAlert = memberDetailsResult.getInt(7);
              // policyViolations is read from column 9 for each row and stored in the row.
              policyViolations = memberDetailsResult.getInt(9);
              oneRow.put("policyViolations", policyViolations+"");

              // capture static columns
              oneRow.put("targetName", targetName);
              oneRow.put("typeName", typeDisplayName);

              oneRow.put("warningCountName", warningAlert+"");
              oneRow.put("criticalCountName", criticalAlert+"");
              oneRow.put("currentStatusCode", targetStatus+"");
              // The icon source is derived from the status code, and getUINode binds the
              // availability image to this key.
              oneRow.put("currentStatusSrc", 
                  MetricUtil.getAvailClickableShortIconDest(request, targetStatus));

                oneRow.put("targetDest", TargetUtil.getTargetDest(servletContext, request, page, targetName,targetType, map));
			
			    // Both the warning and the critical count links in getUINode bind to this one
			    // status destination.
			    oneRow.put("statusDest", TargetUtil.getDestination(request, page, targetName,targetType,null,
									        "monitoring/em2go/statusCurrent",
									        null));

    		    oneRow.put("availDest", TargetUtil.getDestination(request, page, targetName,targetType,null,
									        "monitoring/em2go/availOverview",
									        "byDay"));

		    
			    // Metric values are only shown for targets that are up.
            	if (targetStatus == 1)
            	{
                  int cSize = newColNames.size();
                  
                  // Cell keys are built as short name plus "currentValue", "currentUrl",
                  // "severity", "severityDest" and "severityDesc"; getUINode binds to the same
                  // suffixes, so the two must change together.
                  for (int j = 0; j < cSize; j++)
    		    	{
                      String newCol = (String)newColNames.elementAt(j);
                      String newColLabel = (String)colMapping.get(newCol);
                      String newTgtKey = targetGUID+"|"+newCol;
                      // The split takes the text before and after the first "|", so a metric name
                      // containing "|" would be cut short while the column part keeps the rest.
                      String nMetric = newColLabel.substring(0,newColLabel.indexOf("|"));
                      String nMC = newColLabel.substring(newColLabel.indexOf("|")+1,newColLabel.length());
  
                      String newVal = (String) metricValues.get(newTgtKey);
                      
                      // A metric with no stored value gets no keys at all for this row, leaving
                      // the cell blank with no link or icon.
                      if (newVal != null)
                      {
                          oneRow.put(newCol+"currentValue", newVal);
                          
                          oneRow.put(newCol+"currentUrl", 
                                        TargetUtil.getMetricDetailDest("metricDetail",
                                                page, targetName, targetType, map, nMetric, nMC,
                                                "byDay", null, false, false));
  
                          Integer newSev = (Integer) metricSevs.get(newTgtKey);
                          
                          // A value without a severity row gets no severity keys; a severity of 0
                          // is stored as text but gets no icon or label.
                          if (newSev != null)
                          {
                              oneRow.put(newCol+"severity", newSev.intValue() +"");
                              
                              // if severity is not NO SEVERITY
    		    	            if (newSev.intValue() != 0) 
    		    	            {
                                  oneRow.put(newCol+"severityDest", 
                                      MetricUtil.getSeverityIconDest(request, newSev.intValue()));
  	                            oneRow.put(newCol+"severityDesc", 
                                          MetricUtil.getSeverityLabel(request, newSev.intValue()));
    		    	            }
                          }
                      }
    		    	}
              }
  
              // Rows are added in cursor order; sorting happens later, after the column
              // information is set.
              list.addItem(oneRow);
  
          }
  
  	    endTime = System.currentTimeMillis();
      }
      catch (Exception e)
      {
          // The error path returns from inside the catch, so nothing is cached and the next render
          // queries again; the finally block still closes all four cursors, the statement and the
          // connection.
          ex = e;
          m_log.error(e.getMessage(),e);
  
          data.put("node","errNode");
  
          errMsg = MessageFormat.format(mrb.getString("ERR_RETRIEVING"),
                                     new Object[] { ex.toString() });
  
          data.put("errMsg",errMsg);
          return data;
      } finally {
          JDBCUtil.close(summaryColsResult);
          JDBCUtil.close(summaryValsResult);
          JDBCUtil.close(summarySevsResult);
          JDBCUtil.close(memberDetailsResult);

          // close resources
          JDBCUtil.close(conn, stmt);
      }

		  if (m_log.isDebugEnabled())
		  {
          m_log.debug("End database access ..." );
          m_log.debug( "hostsTypeDisplayName: "+hostsTypeDisplayName);
          m_log.debug( "No.of milliseconds for executing query: "+(endTime-startTime));
		  }
    
      data.put("node","okNode");

      // The header follows the same rule as on the summary page: the display name is prefixed only
      // when it is non-blank.
      if ((hostsTypeDisplayName == null) || hostsTypeDisplayName.trim().equals(""))
          data.put("header",hostTargetName);
      else
          data.put("header", hostsTypeDisplayName + ": " + hostTargetName);

      // The array holds the four fixed columns followed by one entry per metric column, in the
      // same order as the table children that getUINode adds.
      ColumnInfo[] columnInfoArray = new ColumnInfo[BASE_COLUMNS+newColNames.size()];

      columnInfoArray[0] =  new ColumnInfo(mrb.getString("NAME"), new TargetNameComparator(), true);
      columnInfoArray[1] =  new ColumnInfo(mrb.getString("AVAIL"), new AvailabilityComparator(),  true);
      columnInfoArray[2] =  new ColumnInfo(mrb.getString("ALERTS"), new AlertComparator(), false);
      columnInfoArray[3] =  new ColumnInfo(mrb.getString("POLICY_VIOLATIONS"), new NamedValueComparator(), false);
      
  	  int size = newColNames.size();

  	  for (int i=0; i < size; i++)
  	  {
            String newColLabel = (String)newColNames.elementAt(i);
            // Metric columns sort with a comparator given the column label, which is also the
            // prefix of the row keys it needs to read.
            columnInfoArray[BASE_COLUMNS+i] =  new ColumnInfo(newColLabel, new NamedValueAndSevComparator(newColLabel), false);
  	  }

      list.setColumnInfo(columnInfoArray);

		    // Name order is set as the default sort state before any sort requested through page
		    // properties is applied.
		    list.setSortState(0,true); // sort by name by default

			String sortValue = page.getProperty("value");
			String sortState = page.getProperty("state");

		    if (sortValue != null)
    		{
			    // A non-numeric or missing value property gives -1, which is passed to the sort
			    // unchanged.
			    int columnIndex = _getSortColumn(sortValue);

				// the sort direction is the inverse of the page's sort state
    			boolean ascending = !(_getAscending(sortState));

	    	    // With a blank or missing state the single-argument sort is used; only a non-blank
	    	    // state passes an explicit direction.
	    	    if (sortState != null && !"".equals(sortState.trim()))
    	            list.sort(columnIndex, ascending);
		        else
			        list.sort(columnIndex);
		    }

		    data.put("column",list.getColumnData());
    		// getUINode reads this vector to know how many metric columns to add and which key
    		// prefixes to bind.
    		data.put("metricColumns",newColNames);
		    data.put("row",list);
    		// Navigation is rendered whenever rows exceed one block. It is also rendered when rows
    		// exactly equal the block size and that number is above 25; for example 50 rows in a
    		// 50-row block shows it, while 20 rows in a 20-row block hides it.
    		if (list.getMax() > list.getBlockSize())
    		{
    		    // In show-all mode the navigation keys are blanked, while rendered stays true
    		    // because the list is still larger than one block.
    		    if (isShowAll(page))
    		    {
    		        data.put("blockSize", "");
        			data.put("minValue",  "");
        			data.put("maxValue",  "");
        			data.put("value",     "");
    		    }
    		    else
    		    {
                    data.put("blockSize", ""+list.getBlockSize());
        			data.put("minValue",  "1");
        			data.put("maxValue",  ""+list.getMax());
        			data.put("value",     ""+(list.getStart()+1));
    		    }
    			data.put("rendered",new Boolean(true));
    		}
    		else if ((list.getMax() == list.getBlockSize()) && (list.getMax() > 25))
          {
              data.put("rendered", new Boolean(true));
          }
    		// if max fits into a block size then hide the block!
    		else
    		{
    			data.put("rendered",new Boolean(false));
    		}

        String anchor = "";
        // The anchor key is written only while the table is paged; in show-all mode the page gets
        // no anchor.
        if ((list.getMax() > list.getBlockSize()) && !isShowAll(page))
        {
            anchor="#table_top";
            data.put("anchor", "table_top");
        }

        // Decide on the show all button message
        if (isShowAll(page))
        {
            data.put("showButtonText", "Show Navigation");
        }
        else
        {
            data.put("showButtonText", "Show All");
        }

        // call the UINode to generate a table
  	    data.put("table", getUINode(context,namespaceURI,name,"", data));
			    
        Dictionary pageProp = page.getProperties();
        ArrayMap eventParams = new ArrayMap(1);
        eventParams.put("event","refresh");
			    
        String destPage = BajaUtil.getServletContextPath(bajaContext, page.getName());
		    String destination = PageUtil.getDestination(destPage, pageProp, eventParams);
        data.put("refreshUrl", destination);
        // The refresh icon path is built from the request's context path and a fixed image path.
        data.put("refreshIcon", request.getContextPath() + "/"  + "images/refresh.gif");

      if (m_log.isDebugEnabled())
          m_log.debug("HostGroupDataObjectEm2go.getHostMemberInfo: OUT");

      // The finished object is cached only on success, so every later render of this view takes
      // the cached branch until doRefresh resets it.
      cacheMgr.setCachedObject(session, cacheName, data);
      return data;
    }
	
    /**
     * Builds the member table node from the keys set by getHostMemberInfo: errMsg, node, row,
     * column and metricColumns. An error message gives a message box and a node other than okNode
     * gives a plain text node; otherwise a table with four fixed columns and one column per metric
     * is returned.
     */
    public static UINode getUINode(RenderingContext context,
                                   String namespaceURI,
                                   String name,
                                   String targetType,
                                   DictionaryData tableData)
    {
        Vector metricColumns = new Vector();
        BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

        Page page = BajaRenderingContext.getPage(context);
    		String level = page.getProperty("level");

    		// retrieve the metrics
    		metricColumns = (Vector)tableData.selectValue(context,"metricColumns");
    		
        // With no metricColumns key the table is built with only the four fixed columns.
        if (metricColumns == null)
            metricColumns = new Vector();

    		String errMsg  = (String)tableData.selectValue(context,"errMsg");

        // A non-empty error message takes precedence over every other key, so no table is built
        // even when rows exist.
        if ((errMsg != null) && !(errMsg.equals("")))
        {
    			MessageBoxBean errorBean = new MessageBoxBean();
    			errorBean.setMessage(errMsg);
    		    return errorBean;
        }
    		else if (!((String)tableData.selectValue(context,"node")).equals("okNode"))
    		{
            StyledTextBean errorBean = new StyledTextBean();
            errorBean.setText("No Metric Value Available");
    		    return errorBean;
    		}

	
        // get the table and put it into the bean.
		    GenDataObjectList set = (GenDataObjectList)tableData.selectValue(context,"row");

        // The table is bound directly to the row list, so its current start and block size decide
        // which rows are drawn.
        TableBean metricDetailTable = new TableBean("targetsSummaryTable", set);

  	    // set up the navigation when the rows exceed one block
              if (set.getMax() > set.getBlockSize())
        	  {
              metricDetailTable.setBlockSize(set.getBlockSize());
        	  metricDetailTable.setMinValue(1);
        	  metricDetailTable.setMaxValue(set.getMax());
        	  metricDetailTable.setValue(set.getStart()+1);
        	  metricDetailTable.setDestination(
        		  BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page)));
      		 }
      		
        // row banded format
        metricDetailTable.setTableFormat(TableStyle.getRowBandingFormat());

        // get the columns
        int numColumns = metricColumns.size()+BASE_COLUMNS;

        // set the column headers
        metricDetailTable.setColumnHeaderData(
				(DataObjectList)tableData.selectValue(context,"column"));      
				        
		    // stamp for sortable, ascending, and descending icons with the header
        // label overriding the current binding.
		    // create the stamp
        StyledTextBean headerRenderer = new StyledTextBean();
        headerRenderer.setTextBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
        headerRenderer.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
        metricDetailTable.setColumnHeaderStamp(headerRenderer);


        // the first column - the target name link
        LinkBean linkCol = new LinkBean();

        // The first column shows the member name as a link to its target home page.
        linkCol.setTextBinding("targetName");
        linkCol.setDestinationBinding("targetDest");

        metricDetailTable.addIndexedChild(linkCol);

        // the second column - the availability status
        DataScopeBean bean = new DataScopeBean();

		    // The availability column combines a text link, a 10-pixel spacer and the status icon;
		    // both the link and the icon lead to availDest.
		    LinkBean linkBean = new LinkBean();
		    linkBean.setTextBinding("availName");
		    linkBean.setDestinationBinding("availDest");
		    bean.addIndexedChild(linkBean);

		    SpacerBean spacer = new SpacerBean();
		    spacer.setWidth(10);
	        bean.addIndexedChild(spacer);

		    // The icon source comes from currentStatusSrc, set per row from the status code.
		    ImageBean imageBean = new ImageBean();
		    imageBean.setSourceBinding("currentStatusSrc");
    		imageBean.setAttributeValue(UIConstants.DESTINATION_ATTR, new DataBoundValue("availDest"));
		    bean.addIndexedChild(imageBean);

        metricDetailTable.addIndexedChild(bean);

	   // the third column - the warning/critical links
	   // with the count info attached to it.
	   bean = new DataScopeBean();

	   // The alert column shows the warning and critical counts side by side, each styled by
	   // TargetData and both linking to statusDest.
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

	   // the fourth column - the policy violation count
	   StyledTextBean violationBean = new StyledTextBean();
	   // The policy column shows the per-member count as plain text, with no link.
	   violationBean.setTextBinding("policyViolations");
	   metricDetailTable.addIndexedChild(violationBean);

	   // generate the dynamic metric columns from the queries.
		 // each column links to the specific information on the page.
		 for (int i=0; i < (numColumns-BASE_COLUMNS); i++)
		 {
			   DataScopeBean dataScopeBean = new DataScopeBean();

		     // the metric value is shown as a link
		     linkCol = new LinkBean();

		     // create an index referencing this column.
		     String curCol = (String)metricColumns.elementAt(i);

		     // link to the metric detail page for this metric column

		     linkCol.setTextBinding(curCol+"currentValue");
		     // Binding keys are the short name plus a suffix, matching the keys written per row in
		     // getHostMemberInfo; rows without the keys render an empty cell.
		     linkCol.setDestinationBinding(curCol+"currentUrl");

		     dataScopeBean.addIndexedChild(linkCol);

	         spacer = new SpacerBean(5, 5);
    	     dataScopeBean.addIndexedChild(spacer);

   		     // create images for the last column of the scope data bean
	         ImageBean statusBean = new ImageBean();

            // The severity icon and its short description are bound by key, so members with no
            // severity or severity 0 show no icon.
            statusBean.setSourceBinding(curCol+"severityDest");
            statusBean.setAttributeValue(UIConstants.SHORT_DESC_ATTR,
					     new DataBoundValue(curCol+"severityDesc"));

    		    dataScopeBean.addIndexedChild(statusBean);
    		      		
            metricDetailTable.addIndexedChild(dataScopeBean);
		 }

      // Column formats are listed in column order; the empty first entry leaves the name column
      // with default formatting and width.
      GenDataObjectList colFormats = new GenDataObjectList(false);
      
      // name column
      DictionaryData colRow = new DictionaryData();
      colFormats.addItem(colRow);
      
      // avail column
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "iconButtonFormat");
      colRow.put("width", "10%");
      colFormats.addItem(colRow);

      // alerts and policy violations - each at 10%
      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      colFormats.addItem(colRow);

      colRow = new DictionaryData();
      colRow.put("columnDataFormat", "numberFormat");
      colRow.put("width", "10%");
      colFormats.addItem(colRow);
      
      // the rest of the columns - metric value columns
      for (int i=BASE_COLUMNS; i < numColumns; i++)
      {
        colRow = new DictionaryData();
        colRow.put("columnDataFormat", "numberFormat");
        colRow.put("width", "10%");
        colFormats.addItem(colRow);
      }

      metricDetailTable.setColumnFormats(colFormats);
		 // set the table width to 100%
		 metricDetailTable.setWidth("100%");
	   		
     		
		return(metricDetailTable); 	
            
    }

    
    /**
     * generate a unique cache name for this data set
     */
    private static String getCacheName(Page page)
    {
    	// Key example: page name "monitoring/em2go/hostGroupMemberDetails", target "grp1", type
    	// "t" and no other properties give
    	// "monitoring/em2go/hostGroupMemberDetails|grp1|t|byDay|". A missing target or type
    	// appears as the text "null" through string concatenation.
    	String name = page.getName();
    	String compTargetId =  page.getProperty("target");
    	String compTypeId =  page.getProperty("type");
      String pageTypeId = page.getProperty("pageType");
      if (pageTypeId == null)
        pageTypeId = "byDay";
    	
    	String dispType = page.getProperty("dispType");
    	if (dispType == null)
    		dispType = "";
        
      return name+"|"+compTargetId+"|"+compTypeId+"|"+pageTypeId+"|"+dispType;
    }

    /**
     * obtain a boolean indicating if the whole table is to be shown
     * rather than one block at a time.
     * @param page
     */    
    private static boolean isShowAll(Page page)
    {
        // Only the exact lowercase string "true" enables show-all; any other value, or none, means
        // paged.
        boolean isShowAll = false;
        String showAll = page.getProperty("showAll");
        if (showAll != null && showAll.equals("true"))
            isShowAll = true;
        return isShowAll;
    }
    
	/**
	 * Converts the sort column property to an index, returning -1 for text that is not an integer.
	 */
	private static int _getSortColumn(String sortValue) 
	{
        
		int columnIndex = -1;

		try
		{
    		  columnIndex = Integer.parseInt(sortValue);
        }
		catch (NumberFormatException e)
	    {
		    columnIndex = -1;
		}

		return columnIndex;
	}

	/**
	 * Only the exact string "ascending" gives true; null and any other value give false.
	 */
	private static boolean _getAscending(String sortState) 
	{
		boolean ascending = false;

		if ("ascending".equals(sortState))
			ascending = true;

		return ascending;
	}

	/**
	 * Common end point for page events. The group overview and member pages must carry target and
	 * type properties, or an error page with the check's messages is returned; the inventory page
	 * gets a help topic chosen by isHW; any other page is returned as it is.
	 */
	public static EventResult doNull(BajaContext context, Page page,
                                     PageEvent event)
	{
		String pageName = page.getName();

		if ("monitoring/em2go/hostGroupOverview".equals(pageName) || 
        		"monitoring/em2go/hostGroupMemberDetails".equals(pageName))
		{
	            EventResult result = null;

	            // Make sure these properties exist before continuing
	            String[] params = {"target", "type"};
		    MessageData msgData = new MessageData();
		    // checkParams returns true when a required property is missing and fills msgData with
		    // the messages shown on the error page.
		    boolean error = PageUtil.checkParams(page,params, msgData);

		    if (error)
		    {
		    	Page errorPage = new Page("error");
		    	UIEventResult errResult = new UIEventResult(errorPage);
			    errResult.setDataProvider(msgData.toDataProvider());
			    result = errResult;
		    }
		    else
		    {
		    	if ("monitoring/hostGroupOverview".equals(pageName))
				Help.setHelpTopic(context, "oem_admin_cs_host_group_overview");
				else if ("monitoring/hostGroupMemberDetails".equals(pageName))
				Help.setHelpTopic(context, "oem_admin_cs_host_group_host_list");
			       // Once the required properties are present, the event result keeps the page
			       // that was requested.
			       result = new EventResult(page);
		    }

		    return result;

		}
        else if ("monitoring/em2go/hostGroupInventory".equals(pageName))
        {
		EventResult result = null;
		String isHWStr = page.getProperty("isHW");
		// The same isHW property that the inventory links set decides between the hardware and
		// operating system help topics.
		boolean isHW = "true".equals(isHWStr);
		if (isHW)
		    Help.setHelpTopic(context, "invhardware_page");
		else
		    Help.setHelpTopic(context, "invoperating_system_page");
		
		result = new EventResult(page);
		return result;
        }

	    return new EventResult(page); 		
	}


	/**
	 * Builds the inventory page title from the properties put into the inventory links: the
	 * platform for hardware pages, or OS, version and patch level otherwise, inserted as argument
	 * {0} of the TITLE pattern.
	 */
	public static DataObject getTitle(RenderingContext context,
			  	  				   String namespaceURI,
                                   String name)
	{
		 BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);

         ServletContext servletContext =
                 (ServletContext)bajaContext.getService(servletContextClass==null?
                		(servletContextClass = loadClass("javax.servlet.ServletContext"))
                		:servletContextClass, null);
         HttpServletRequest request = bajaContext.getServletRequest();

         Page page = BajaRenderingContext.getPage(context);
         Map map = ContextUtil.getContext(page);

         DictionaryData data = new DictionaryData();

         String hostTargetName = page.getProperty("target");
         String typeName = page.getProperty("type");
         String header_info = "";

         String isHWStr = page.getProperty("isHW");
         boolean isHW = "true".equals(isHWStr);

         // Missing OS fields become empty strings so the header never contains the text "null".
         String osName = page.getProperty("os");
         if (osName == null) osName = "";

         String osVersion = page.getProperty("osVersion");
         if (osVersion == null) osVersion = "";

         String patchlevel = page.getProperty("patchlevel");
         if (patchlevel == null) patchlevel = "";

         String platform = page.getProperty("platform");

         // When platform is absent, it is rebuilt from systemConfig and machineArchitecture, each
         // defaulting to empty; with both missing the platform is a single space.
         if (platform == null)
         {
            // if null then look at the two subsections
            String sc = page.getProperty("systemConfig");
             String ma = page.getProperty("machineArchitecture");
             if (sc == null) sc = "";
             if (ma == null) ma = "";

             // now create the platform string.
             platform = sc+" "+ma;
         }

         if (isHW)
             header_info = getHardwareHeader(platform);
         else
             header_info = getOSHeader(osName, osVersion, patchlevel);

         String[] args = new String[1];

         args[0]= header_info;

         ResourceBundle srb = NLSUtil.getBundle((commonResourceBundleClass==null?
        		(commonResourceBundleClass = loadClass("oracle.sysman.resources.CommonResourceBundle"))
        		:commonResourceBundleClass)
        		.getName(), request);
         // The header text is the only argument, so the TITLE pattern receives it as {0}.
         String message = MessageFormat.format(srb.getString("TITLE"), args);

         data.put("title", message );
         return data;
	}

	/**
	 * For platform "p" the header is "Hardware: p".
	 */
	public static String getHardwareHeader(String platform)
	{
		return ("Hardware: "+platform);
	}

	/**
	 * Parts are joined with single spaces and no trimming, so getOSHeader("Linux", "5.4", "")
	 * returns "Operating System: Linux 5.4 " with a trailing space.
	 */
	public static String getOSHeader(String osName, String osVersion, String patchlevel)
	{
		return ("Operating System: "+osName+" "+osVersion+" "+patchlevel);
	}
	
    /**
     * Loads a class by name for the cached Class fields. A missing class is rethrown as
     * NoClassDefFoundError, which is an Error, so the catch (Exception) blocks in this class do
     * not catch it.
     */
    static Class loadClass(String className)
        {
            try
            {
    	    return Class.forName(className);
            }
            catch ( ClassNotFoundException e)
            {
    	    throw new NoClassDefFoundError (e.getMessage());
            }
        }

}
