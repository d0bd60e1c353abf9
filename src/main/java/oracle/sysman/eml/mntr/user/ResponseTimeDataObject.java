/*
 * Builds the data dictionaries that the user response-time monitoring pages bind to, and handles
 * those pages' events. The data methods follow one path: read and default the decoded page
 * properties, try a session cache, call a PL/SQL procedure through the connection service, and
 * turn each returned struct or cursor row into a Hashtable. Those Hashtables are keyed by one of
 * the static key arrays, whose order must match the database columns. Each row set is then given
 * scaled bar widths, column titles and drill-down links, and may be stored back in the cache. The
 * event handlers reset or rewrite page properties before the next render. doGoTo pages through a
 * table cached by the row builders, finding it by the cache name that those builders store under
 * "name". The static Class fields are shared lazy caches filled through loadClass.
 */
package oracle.sysman.eml.mntr.user;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UIEventResult;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.MessageData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.admin.MetaDataException;
import oracle.sysman.eml.chronos.admin.MetaDataUtil;
import oracle.sysman.eml.mntr.target.TargetUtil;
import oracle.sysman.eml.mntr.util.CommonDataObject;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.eum.ctrl.AnalyzeLinksController;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/** Data object for the user response time pages */
public class ResponseTimeDataObject {

  /* The order of the keys in the following arrays follows the order of the
     attributes or columns returned by the database; changing it breaks data retrieval. */
   private static final String[]
      watchListQueryKeys = { "urlNameKey", "displayNameKey",   "urlAvgKey", "urlServAvgKey", "urlHitsKey", "urlMinKey",
	 "urlMaxKey", "urlStdDevKey", null,    "urlCritThresholdKey",  "urlWarnThresholdKey",
	 "urlAddressKey",null};

   /**
    * Entry i names struct attribute i, as read by getObjRow. A null entry means that attribute
    * position is read past and left out of the row. Unlike the watch-list keys, this array maps
    * position 12 to "mostFavorite" and leaves the two threshold positions unnamed.
    */
   public static String[]
      urlQueryKeys = { "urlNameKey", "displayNameKey",   "urlAvgKey", "urlServAvgKey", "urlHitsKey", "urlMinKey",
	 "urlMaxKey", "urlStdDevKey", null,    null,  null,
	 "urlAddressKey","mostFavorite"};

   /**
    * Has fourteen positions, and only positions 1 to 7 are named. The other struct attributes are
    * skipped by getObjRow.
    */
   public static String[]
      displayQueryKeys = {null, "displayNameKey",   "urlAvgKey", "urlServAvgKey", "urlHitsKey", "urlMinKey",
	 "urlMaxKey", "urlStdDevKey", null,    null,  null,
	 null, null, null};

     /**
      * Used for "byUrl" tables in getRowsByObjTypeAndStat, where cursor column i+1 is stored under
      * entry i. There are eleven columns, so the procedure's cursor must return at least that many
      * in this order.
      */
     public static String[] 
         urlMetricsQueryKeys = { "displayNameKey", "urlNameKey","urlAddressKey", "urlHitsKey", 
			"urlAvgKey", "urlServAvgKey",
	 "urlMinKey", "urlMaxKey", "urlStdDevKey", "urlTotalTimeKey", "websiteNameKey" };

     /**
      * Used for every object type other than "byUrl". There are nine columns and no URL name or
      * address, so non-URL rows carry neither key.
      */
     public static String[] 
         commMetricsQueryKeys = { "displayNameKey", "urlHitsKey", 
			"urlAvgKey", "urlServAvgKey",
	 "urlMinKey", "urlMaxKey", "urlStdDevKey", "urlTotalTimeKey", "websiteNameKey" };

     /**
      * Maps the four cursor columns of getOverallWebfarmPerf in order. The title list built in
      * getWebserverPerf uses the same order: webserver, average, server time, hits.
      */
     public static String[] overallWebserverPerfQueryKeys = { "displayNameKey", "urlAvgKey", "urlServAvgKey", "urlHitsKey" };
     
     /**
      * Field names for raw URL rows, in the column order of the source result.
      */
     public static final String[] rawUrlQueryKeys = {"displayNameKey",    "elapsedTime", "serverTime", "submitTime", 
				"collectionTimestamp", 	
				"osName",  "osVersion", "browserName", "browserVersion", 
				"urlQueryNameKey", "urlAddressKey"     };

     /**
      * Category to be used for debug messages.
      */
     private static final org.apache.log4j.Category m_log = org.apache.log4j.Category.getInstance("eml.mntr.user.ResponseTimeDataObject");

     /**
      * 1,800,000 ms is 30 minutes (1800 s × 1000).
      */
     private static final int CACHE_TIMEOUT_MS = 1800000;  // cache duration, milliseconds
     /**
      * Static fields initialize in textual order. userMntrMsgClass has no initializer of its own,
      * so the value assigned to it here is not reset later. The class name obtained becomes the
      * resource bundle base name that every getStr overload looks up.
      */
     private static final String CLASS_NAME = (ResponseTimeDataObject.userMntrMsgClass == null
                                              ? (ResponseTimeDataObject.userMntrMsgClass = loadClass("oracle.sysman.eml.mntr.user.UserMntrMsg"))
                                              : ResponseTimeDataObject.userMntrMsgClass).getName();
     /**
      * Lazily filled by the `field == null ? (field = loadClass(...)) : field` expressions
      * throughout the class. A repeated assignment stores the same Class again.
      */
     static Class servletContextClass;
     static Class connectionServiceClass;
     static Class websiteResourceBundleClass;
     static Class mntrResourceBundleClass;
     static Class userMntrMsgClass;
          
     /**
      * Returns the localized text for msgId in the context's locale. A missing bundle or key is
      * logged and returns null, and callers put that null straight into their dictionaries.
      */
     private static String getStr(LocaleContext context, String msgId) {
        String value = null;
        Locale mLocale = context.getLocale();
        try {
           value = ResourceBundle.getBundle(CLASS_NAME, mLocale).getString(msgId);
        } catch (MissingResourceException ex) {
	   m_log.error("Missing Resource: " + msgId, ex);
        }
        return value;
     }

     /**
      * Delegates to the LocaleContext overload so Baja event code and rendering code share one
      * lookup.
      */
     private static String getStr(BajaContext context, String msgId) {
        return getStr(context.getLocaleContext(), msgId);
     }

     /**
      * Rendering-time variant; resolves through the same LocaleContext lookup.
      */
     private static String getStr(RenderingContext context, String msgId) {
        return getStr(context.getLocaleContext(), msgId);
     }

     /**
      * Supplies the page header. "text" comes from CommonDataObject, and the two sub-headers come
      * from this class's message bundle.
      */
     public static DataObject getAppHeader(RenderingContext context, String namespaceURI, String name) {
            Page page = BajaRenderingContext.getPage(context);
            BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
            HttpServletRequest request = bajaContext.getServletRequest();
            DictionaryData data = new DictionaryData();
            // The servlet context is fetched as a Baja service keyed by the ServletContext class.
            // Its class object is loaded once and kept in servletContextClass.
            ServletContext svltCtx = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
	    data.put("text", CommonDataObject.getOverviewPageHeader(svltCtx, request, page));
            data.put("header2", getStr(context, "MAIN_PAGE_HEADER"));
	    data.put("header3", getStr(context, "PERFORMANCE_HEADER"));
            return data;
     }
   
     /**
      * Builds the watch-list table for the current target. It returns null when "target" or "type"
      * is missing, and otherwise defaults pageType to "byDay" and metric to "latency". Rows come
      * from the getWatchListStats array. They are built only when the procedure's flag output is
      * 1; otherwise the table is empty and falls back to its alternate text.
      */
     public static DataObject getFavoriteUrlRows(RenderingContext context, String namespaceURI, String name) {
            BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
            Page page = BajaRenderingContext.getPage(context);
            Map map = ContextUtil.getContext(page);
	    String tgt = PageUtil.getDecodedProperty(page, "target");
            ServletContext svltCtx = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
            if (tgt == null) {
	      return null;
            }
	    String tgttype = PageUtil.getDecodedProperty(page, "type");
	    if (tgttype == null) {
	      return null;
            }
	    String pageType = PageUtil.getDecodedProperty(page, "pageType");
	    if (pageType == null) {
	      pageType = "byDay";
            }
	    String metricName = PageUtil.getDecodedProperty(page, "metric");
	    if (metricName == null) {
	      metricName = "latency";
            }
            String noUseCache = PageUtil.getDecodedProperty(page, "noUseCache");

            // One detail-page template is reused for every row. Its per-row properties are
            // overwritten before each getDestination call, so a row's link must be computed right
            // after those properties are set.
            Page detailPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userPerfDetail"));
            detailPage.setProperty("target", tgt);
            detailPage.setProperty("type", tgttype);
            detailPage.setProperty("pageType", pageType);
            detailPage.setProperty("metric", metricName);
	    detailPage.setProperty("objType", "byUrl");

	// see if in cache
        String cacheName = UserMntrUtil.getCleanFilename(page.getName()+tgt+tgttype+pageType+metricName+"byUrl"+"showFavs");
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
        HttpSession session = bajaContext.getServletRequest().getSession();
      	// doRefreshToOption sets noUseCache to "noUseCache", which skips this lookup. The rebuilt
      	// table may still be stored below.
      	if ( (noUseCache == null) || ( !(noUseCache.equals("noUseCache")) ) ) {
           DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
           if (cacheData != null ) {
              return cacheData;
           }
        }

	    GenDataObjectList list = new GenDataObjectList(true, 10);
	    int showFavoriteUrlTable = 0;
	    ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

	    OracleCallableStatement stmt = null;
	    ResultSet result = null;
	    Connection conn = null;
	    ARRAY array = null;
	    Object statsObj[] = null;
	    try  {
                conn = connSrv.getConnection(bajaContext.getServletRequest());
		// Six binds: target, type, period and metric go in; position 5 returns an integer flag and
		// position 6 an array of statistic structs.
		String query = "begin emd_mntr_user.getWatchListStats(?,?,?,?,?,?); end; ";
	        stmt = (OracleCallableStatement)conn.prepareCall(query);
                stmt.clearParameters();
	        int iBind = 1;
	        stmt.setString(iBind, tgt);
	        iBind++;
	        stmt.setString(iBind, tgttype);
	        iBind++;
	        stmt.setString(iBind, pageType);
	        iBind++;
	        stmt.setString(iBind, metricName);
	        iBind++;
                stmt.registerOutParameter(iBind, java.sql.Types.INTEGER);
	        iBind++;
                // The out array is typed by the database collection name. Its elements come back
                // as STRUCTs that getObjRows unpacks.
                stmt.registerOutParameter(iBind, oracle.jdbc.OracleTypes.ARRAY, "MGMT_MNTR_USER_STATS_ARRAY");
	        iBind++;
    
	        // Wall-clock times around execute feed only the elapsed-time log line.
	        Date dateStart = new Date(System.currentTimeMillis());
		m_log.info("==================================");
		m_log.info("PL/SQL statment getWatchListStats:  "+query);
	        stmt.execute();  
	        Date dateEnd = new Date(System.currentTimeMillis());
		// Milliseconds become seconds; for example 1250 ms logs as 1.25.
		float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime())/1000;
		m_log.info("   Elapsed Time:  "+iElapsed+" seconds");
		m_log.info("==================================");
	        // Outputs are read back by the same positions they were registered at, so the index is
	        // reset to 5.
	        iBind = 5;
  	        showFavoriteUrlTable = stmt.getInt(iBind);
	        iBind++;
	        array = stmt.getARRAY(iBind);
  		if (array != null) {
  	            // getArray returns one element per row. A null array leaves statsObj null, which
  	            // prevents any rows from being built below.
  	            statsObj = (Object[]) array.getArray();
   		}
  		iBind++;

                // The statement is closed as soon as its outputs are read; the finally block
                // passes it to JDBCUtil.close again along with the connection.
                stmt.close();
   
	 	// A flag other than 1 leaves the list empty, while showFavoriteUrl below still reports
	 	// "false" so the page can react.
	 	if ( (showFavoriteUrlTable == 1) && (statsObj != null) ) {
		    ArrayList vRows = new ArrayList();
		    getObjRows(statsObj, watchListQueryKeys, vRows);
		    Hashtable table;
		    String url;
		    String urlBase = null;
		    boolean isUrlBaseRetrieved = false;
		    for (int irow = 0; irow < vRows.size(); irow++) {
			table = (Hashtable) vRows.get(irow);
			int ihits = 0;
	                // Hits arrive as the attribute's toString text. getObjRow omits null
	                // attributes, so the key may be absent, in which case hits stay 0.
	                String strHits = (String) table.get("urlHitsKey");
			if (strHits != null) {
			   ihits = UserMntrUtil.convertToInt(strHits);
                        }
			// always set url image and text
			table.put("urlAddressImage", BajaUtil.getContextPath(bajaContext, "/images/gotopage.gif"));
			table.put("urlAddressText", getStr(context, "VISIT_PAGE_TIP"));
			// Only rows with at least one hit get a drill-down destination to the detail page,
			// filtered on this row's display name.
			if (ihits > 0) {
			   detailPage.setProperty("dispName", (String)table.get("displayNameKey"));
			   detailPage.setProperty("queryName", (String)table.get("displayNameKey"));
			   detailPage.setProperty("statType", "showPerf");
    	   	   	   table.put("urlPerfDestKey", 
					 TargetUtil.getDestination(page, detailPage, map));
    	   	   	   table.put("urlPerfDestText", getStr(context, "DRILL_TO_DETAILS_TIP"));
		        } else {
			// if favorite and not a query, prepend url with stored website
			   if (urlBase != null) {
			      url = (String) table.get("urlNameKey");
			      if (url != null) {
				 if (url.startsWith("/")) {
				    url = urlBase + url;
				 } else {
				    url = urlBase + "/" + url;
                                 }
		                 table.put("urlAddressKey", url);
                              }
                           }
			}
			// Each row Hashtable is wrapped as a DictionaryData so the table can select values
			// from it by key.
			DictionaryData rowData = new DictionaryData(table);
            	      	list.addItem(rowData);
        	    }
		}

    	      } catch (SQLException e) {

                  // Exceptions are logged and not rethrown. The method goes on to render whatever
                  // rows were added before the failure, possibly none.
                  m_log.error("SQLException message: " + e.getMessage(), e);

            } catch (Throwable e) {

                  m_log.error("Exception message: " + e.getMessage(), e);

            } finally {

                  // Runs on every path; result is never assigned in this method, so only the
                  // connection and statement are closed here.
                  JDBCUtil.close(conn, stmt, result);

            }

        // for list, fill in column width values that are being used to draw bar charts and comparison table
        float barMax = 0;
        // First pass finds the largest average response time; missing or unparsable values are
        // ignored. This maximum fixes the scale for the second pass.
        for (int i = 0; i < list.getMax(); i++) {
	    DictionaryData rowData = (DictionaryData)list.getItem(i);
	    String tmp = (String)rowData.selectValue(context, "urlAvgKey");
      	    if (tmp != null) {
		try {
                  float fval = Float.parseFloat(tmp);
	      	if (fval > barMax) { barMax = fval; }
                } catch (NumberFormatException nfe) {}
            }
        }
        // Second pass converts each average into a bar width of up to 150 pixels. For example, an
        // average of 2.0 against a maximum of 4.0 gives 75 pixels.
        for (int i = 0; i < list.getMax(); i++) {
	    boolean cigarResult = false;
	    DictionaryData rowData = (DictionaryData)list.getItem(i);
	    try {

	      String  tmp = (String)rowData.selectValue(context, "urlAvgKey");
      	      float fAvg = Float.parseFloat(tmp);
      	      // When every average is 0, barMax is 0 and 0/0 gives NaN. Casting NaN to int yields
      	      // 0, so those rows take the continue below.
      	      fAvg = (fAvg/barMax)*150;   // scale to a bar of at most 150 pixels
      	      // Rows whose bar would be zero pixels are left without bar keys. Because of the
      	      // continue, they also get no hasAvgThreshLevel value.
      	      if ((int)fAvg <= 0) {
		 continue;
              }
      	      // Rows that get a bar also have their critical threshold key overwritten with
      	      // "none".
      	      rowData.put("urlCritThresholdKey", "none");
              rowData.put("img0Src" , BajaUtil.getContextPath(bajaContext, "images/bar2.gif"));
              rowData.put("img0Width" , ""+(int)(fAvg));
              rowData.put("img0Height" , "15");
	      cigarResult = true;
            } catch (NumberFormatException nfe) {
            }

            // set cigar threshold flag
	    if (cigarResult) {
	      // "true" marks rows for which a bar image was added; rows whose average failed to parse
	      // get "false".
	      rowData.put("hasAvgThreshLevel", "true");
	    } else { 
	      rowData.put("hasAvgThreshLevel", "false");
	    }
       }
       DictionaryData data = new DictionaryData("row", list);
       data.put("alternateText", UserMntrUtil.getNoResultsString(bajaContext));
       // don't cache one block
       if (list.getMax() > list.getBlockSize()) {  
          data.put("blockSize", Integer.toString(list.getBlockSize()));
          data.put("minValue", "1");
          data.put("maxValue", Integer.toString(list.getMax()));
          data.put("value", "1");
          data.put("anchor", "table_top");
          // The table destination ends in the "#table_top" anchor so paging returns the browser to
          // the top of the table.
          data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page))+"#"+"table_top");
          cacheMgr.setCachedObject(session, cacheName, data, UserMntrUtil.getCacheTimeoutMS(svltCtx));
          data.put("name", cacheName);
       }
       // The five-argument overload treats this as a non-website page, so the standard-deviation
       // column is included.
       getColumnTitles(bajaContext, tgt, data, "showFavs", "byUrl");
       data.put("tableTitle",  getStr(context, "WATCH_LIST_HEADER"));
       data.put("statType",  "showFavs");
       data.put("objType",  "byUrl");
       // Adds the links and icons for the URL, domain, region, visitor and webserver breakdown
       // pages.
       setPerfByDestKeys(bajaContext, page, data);
       
       /* support for watchlist management tab */
       if (showFavoriteUrlTable == 1) {
	  data.put("showFavoriteUrl", "true");
       } else {
          data.put("showFavoriteUrl", "false");
       }
       // Destination of the watch-list administration page, built from the same target, type,
       // period and navigation context.
       String wladminPageStr =	TargetUtil.getDestination( (HttpServletRequest) bajaContext.getServletRequest(), page, tgt, tgttype, map, "monitoring/watchlistmain", pageType, true);
       data.put("wlistAdminPageText", getStr(context, "EDIT"));       
       data.put("wlistAdminPageDest", wladminPageStr);
       data.put("watchList", WebappStr.getMessage(bajaContext.getServletRequest(),"EDIT_WATCHLIST"));
       data.put("perfDetails", getStr(context,"PERFORMANCE_HEADER"));
       return data;
   }


    /**
     * Returns null without an object type. "showPerfTotalTime" is passed through, and any other
     * statType, including none, becomes "showPerf".
     */
    public static DataObject getPerfRows(RenderingContext context, String namespaceURI, String name) {

            BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
            Page page = BajaRenderingContext.getPage(context);
	    String objType = PageUtil.getDecodedProperty(page, "objType");
	    String statType = PageUtil.getDecodedProperty(page, "statType");
            if (objType == null) {
	      return null;
            }
            if (statType != null && statType.equals("showPerfTotalTime")) {
            	return getRowsByObjTypeAndStat(context, namespaceURI, name, objType, "showPerfTotalTime" );
	    } else {
            	return getRowsByObjTypeAndStat(context, namespaceURI, name, objType, "showPerf" );
	    }
     }

    /**
     * Builds the hits-ranked table for the page's object type. It returns null when "objType" is
     * missing.
     */
    public static DataObject getLoadRows(RenderingContext context, String namespaceURI, String name) {

            BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
            Page page = BajaRenderingContext.getPage(context);
	    String objType = PageUtil.getDecodedProperty(page, "objType");
            if (objType == null) {
	      return null;
            }
            return getRowsByObjTypeAndStat(context, namespaceURI, name, objType, "showLoad" );
    }
    

    /**
     * Main table entry point. A missing statType defaults to "showPerf". "showFavs" is served only
     * for "byUrl" through the watch-list builder and returns null for other object types. Every
     * other combination goes to getRowsByObjTypeAndStat.
     */
    public static DataObject getRows(RenderingContext context, String namespaceURI, String name) {

            BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
            Page page = BajaRenderingContext.getPage(context);
	    String statType = PageUtil.getDecodedProperty(page, "statType");
	    if (statType == null) {
	       statType = "showPerf";
            }
	    String objType = PageUtil.getDecodedProperty(page, "objType");
            if (objType == null) {
	      return null;
            }
	    if (statType.equals("showFavs")) {
	       // only list by url type of rows allowed for watchlist query
	       if (objType.equals("byUrl")) {
		 return getFavoriteUrlRows(context, namespaceURI, name);
	       } else {
		 return null;
               }
            }
            return getRowsByObjTypeAndStat(context, namespaceURI, name, objType, statType);
    }

    /**
     * Builds the webserver breakdown: two time-series charts, a table of overall figures per
     * webserver, and pie and bar charts when there is more than one webserver. It returns null
     * without target or type. Any failure after the connection is opened yields "errNode" with the
     * internal-error text instead of partial data.
     */
    public static DataObject getWebserverPerf(RenderingContext context, String namespaceURI, String name) {
           BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
           Page page = BajaRenderingContext.getPage(context);
           String tgt = PageUtil.getDecodedProperty(page, "target");
           if (tgt == null) {
              return null;
           }
           String tgttype = PageUtil.getDecodedProperty(page, "type");
           if (tgttype == null) {
              return null;
           }
	   String pageType = PageUtil.getDecodedProperty(page, "pageType");
	   if (pageType == null) {
	     pageType = "byDay";
           }
	   String metricName = PageUtil.getDecodedProperty(page, "metric");
	   if (metricName == null) {
   	     metricName = "latency";
           }
             
           ConnectionService connSrv =
               (ConnectionService)ServiceUtil
                   .getService(context, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
           Connection conn = null;

           DictionaryData data = new DictionaryData();
           GenDataObjectList list;
           DictionaryData chartData = null;
           
           // initialize node: optimistically assume all is ok, and reset if errors found
           data.put("node", "okNode");
           data.put("alternateText", getStr(context, "NO_DATA_ALT_TEXT"));
           data.put("target", tgt);
           data.put("type", tgttype);
           ServletContext sCtx = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
           data.put("analyzeLink", AnalyzeLinksController.getAnalyzeLink(sCtx));
           // The analyze link is rendered only for the one-day period.
           if (pageType.equals("byDay")) {
                 data.put("renderAnalyze", "true");
	   }


	   OracleCallableStatement stmt = null;
	   ResultSet result = null;
	   int iBind;
	 
        try {
           conn = connSrv.getConnection(bajaContext.getServletRequest());
           // A null query name is passed so the charts cover the whole target rather than one
           // named query.
           String displayName = null;
	   // Each call stores chart data in data under the image key plus "Data", that is
	   // "perfImageData" and "loadImageData".
	   getTimeSeries(conn, context, displayName, "showWebfarmPerf", "byWebserver", null, null, false, data, "perfImage", "perfImageText");
	   getTimeSeries(conn, context, displayName, "showWebfarmLoad", "byWebserver", null, null, false, data, "loadImage", "loadImageText");

	   // Four inputs as in the other procedures; position 5 returns a cursor with the
	   // per-webserver rows.
	   String query = "begin emd_mntr_user.getOverallWebfarmPerf(?,?,?,?,?); end; ";
	   stmt = (OracleCallableStatement)conn.prepareCall(query);
           stmt.clearParameters();
	   iBind = 1;
	   stmt.setString(iBind, tgt);
	   iBind++;
	   stmt.setString(iBind, tgttype);
	   iBind++;
	   stmt.setString(iBind, pageType);
	   iBind++;
	   stmt.setString(iBind, metricName);
	   iBind++;
       	   stmt.registerOutParameter(iBind, oracle.jdbc.OracleTypes.CURSOR);
	   iBind++;
    
	   Date dateStart = new Date(System.currentTimeMillis());
	   m_log.info("==================================");
	   m_log.info("PL/SQL statment getOverallWebfarmPerf:  ");
	   stmt.execute(); 
	   Date dateEnd = new Date(System.currentTimeMillis());
	   float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime())/1000;
	   m_log.info("   Elapsed Time:  "+iElapsed+" seconds");
	   m_log.info("==================================");
	   iBind = 5;
           result = (ResultSet)stmt.getCursor(iBind);
           String[] dataname = overallWebserverPerfQueryKeys;
           
           list = new GenDataObjectList(false);
           int iResultRows = 0;
           Hashtable table;
           String value;
	   float barMax = -1;
           // Cursor column i+1 is stored under overallWebserverPerfQueryKeys[i]. SQL nulls become
           // "" because a Hashtable rejects null values.
           while ( result.next() ) {
                 table = new Hashtable(dataname.length);
                 for ( int i = 0; i < dataname.length; i++ ) {
		          value = result.getString(i+1);
                       if ( value == null )
                             value = "";
                       String key = dataname[i];
		       table.put(key, value);
                 }
                  DictionaryData rowData = new DictionaryData(table);
                  list.addItem(rowData);
           }
           // Both are closed and set to null once read, so the finally block hands JDBCUtil.close
           // nulls for them instead of the closed objects.
           result.close();
           stmt.close();
	   result = null;
	   stmt = null;
           data.put("row", list);
           data.put("alternateText", UserMntrUtil.getNoResultsString(bajaContext));
           // Four titles are added in the same order as the row keys: webserver, overall average,
           // server time, hits.
           GenDataObjectList columnTitleList = new GenDataObjectList(false);
           DictionaryData colData = null;
           colData = new DictionaryData();
           colData.put("columnName", getStr(context, "WEBSERVER_COL"));
           columnTitleList.addItem(colData);
           colData = new DictionaryData();
           colData.put("columnName",  getStr(context,"OVERALL_AVG_COL"));
           columnTitleList.addItem(colData);

           colData = new DictionaryData();
           colData.put("columnName",  getStr(context,"AVG_SERVER_TIME"));
           columnTitleList.addItem(colData);
           colData = new DictionaryData();
           colData.put("columnName",  getStr(context,"OVERALL_HITS_COL"));
           columnTitleList.addItem(colData);
           
           data.put("column", columnTitleList);
           
           data.put("tableTitle", getStr(context, "OVERALL_PERF_BY_WEBSERVER_TITLE"));


        
           String imageDataKey;
           // Charts need at least two webservers. With one or none, both chart entries are set to
           // showChart "false". The key expression "loadImage"+1+"Data" evaluates to
           // "loadImage1Data".
           if (list.getMax() > 1) {
                   ArrayList loadData = new ArrayList();
                   ArrayList perfData = new ArrayList();
                   for (int i = 0; i < list.getMax(); i++) {
                         DictionaryData rowData = (DictionaryData)list.getItem(i);
                         String tmpName = (String)rowData.selectValue(context, "displayNameKey");
                         String tmpHits = (String)rowData.selectValue(context, "urlHitsKey");
                         String tmpPerf = (String)rowData.selectValue(context, "urlAvgKey");
                         // Each chart entry is a name/value pair: hits for the load pie and the
                         // average time for the performance bars.
                         loadData.add(new Object[]{tmpName, tmpHits});
                         perfData.add(new Object[]{tmpName, tmpPerf});
                   }
                   ServletContext svltCtx = (ServletContext) bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
                   // Pie chart of hits per webserver, 300 by 200, titled from the message bundle.
                   chartData = UserMntrImageFactory.getPieChartData(svltCtx, bajaContext.getServletRequest(), loadData, tgt, tgttype, pageType, getStr(context, "LOAD_BY_WEBSERVER_TITLE"), 300, 200, true);
                   imageDataKey = "loadImage"+1+"Data";
                   data.put(imageDataKey, chartData);
                   // Bar chart of average response per webserver, same size, with the seconds unit
                   // label.
                   chartData = UserMntrImageFactory.getBarChartData(svltCtx, bajaContext.getServletRequest(), perfData, getStr(context, "UNITS_SEC"), tgt, tgttype, pageType, getStr(context, "PERF_BY_WEBSERVER_TITLE"), 300, 200, true);
                   imageDataKey = "perfImage"+1+"Data";
                   data.put(imageDataKey, chartData);
            } else {
                 imageDataKey = "loadImage"+1+"Data";
                 chartData = new DictionaryData();
                 chartData.put("showChart", "false");
                 data.put(imageDataKey, chartData);
                 imageDataKey = "perfImage"+1+"Data";
                 chartData = new DictionaryData();
                 chartData.put("showChart", "false");
                 data.put(imageDataKey, chartData);
           }
           data.put("node", "okNode");
       } catch (SQLException e) {
              data.put("node", "errNode");
	      data.put("errMsg", getStr(context, "INTERNAL_ERROR_MSG"));
              m_log.error("SQLException message: " + e.getMessage(), e);
              // Returning here still runs the finally block, so the connection is closed on error
              // as well.
              return data;

        } catch (Throwable e) {
              data.put("node", "errNode");
	      data.put("errMsg", getStr(context, "INTERNAL_ERROR_MSG"));
              m_log.error("Exception message: " + e.getMessage(), e);
              return data;
        } finally {

              JDBCUtil.close(conn, stmt, result);

        }


        return data;
   }   

    
/* Builds the table rows for an object type (byUrl, byDom, byReg, byIp)
   and a statistic (showPerf, showServTime, showPerfTotalTime, showLoad)
*/
    private static DataObject getRowsByObjTypeAndStat(RenderingContext context, String namespaceURI, String name, String objType, String statType) {

           // Reads target, type, period and metric like the other builders, and returns null when
           // target or type is missing.
           BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
           Page page = BajaRenderingContext.getPage(context);
           Map map = ContextUtil.getContext(page);
	    String tgt = PageUtil.getDecodedProperty(page, "target");
            ServletContext svltCtx = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
            if (tgt == null) {
	      return null;
            }
	    String tgttype = PageUtil.getDecodedProperty(page, "type");
	    if (tgttype == null) {
	      return null;
            }
	    String pageType = PageUtil.getDecodedProperty(page, "pageType");
	    if (pageType == null) {
	      pageType = "byDay";
            }
	    String metricName = PageUtil.getDecodedProperty(page, "metric");
	    if (metricName == null) {
	      metricName = "latency";
            }
            String noUseCache = PageUtil.getDecodedProperty(page, "noUseCache");

            // Template for each row's drill-down link; row-specific properties are overwritten
            // inside the loop.
            Page detailPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userPerfDetail"));
            detailPage.setProperty("target", tgt);
            detailPage.setProperty("type", tgttype);
            detailPage.setProperty("pageType", pageType);
            detailPage.setProperty("metric", metricName);
	    detailPage.setProperty("objType", objType);
            // Upper bound on rows accepted from the cursor in the loop below.
            int resultCount = UserMntrUtil.getDisplayRowCount(page);
	    // handle filters
	    String filterType = PageUtil.getDecodedProperty(page, "filterType");
	    // Filter type and name default to "" so they can be joined into the cache key without
	    // printing "null".
	    if (filterType == null) 
	      filterType = "";
      	    String filterName = UserMntrUtil.getFilterName(page);
	    if (filterName == null) 
	        filterName = "";
	    String filterMinHits = PageUtil.getDecodedProperty(page, "filterMinHits");
	    boolean bFilterMinHits = true;
	    // When the minimum-hits property is missing it is recorded as "" for the cache key, and
	    // the numeric threshold stays 0.
	    if (filterMinHits == null) {
	      filterMinHits = "";
	      bFilterMinHits = false;
            }
    	    // always pass an integer
            int iFilterMinHits = 0;
            if (bFilterMinHits)  {
	       try {
		  // An empty or unconvertible value is ignored, leaving the threshold at 0 so no row is
		  // filtered out on the page side.
		  if (filterMinHits.length() > 0) {
  	            iFilterMinHits = UserMntrUtil.convertToInt(filterMinHits);
                  }
	       } catch (Exception e) {
	       }
            }
	      
	// see if in cache
      	    String cacheName = UserMntrUtil.getCleanFilename(page.getName()+tgt+tgttype+pageType+metricName+objType+statType
					+Integer.toString(resultCount)+filterType+filterName+filterMinHits);
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
            HttpSession session = bajaContext.getServletRequest().getSession();
		// if refresh selected, retrieve new data from database
            ConnectionService connSrv =  
                (ConnectionService)ServiceUtil
                    .getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

	    OracleCallableStatement stmt = null;
            Connection conn = null;
      	    // A cache hit returns here, before the connection is opened and before the privilege
      	    // check below.
      	    if ( (noUseCache == null) || ( !(noUseCache.equals("noUseCache")) ) ) {
                  DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
	  	  if (cacheData != null ) {
	  	     return cacheData;
	  	  } 
      	    }
	      // make sure user has privilege to view target
	      boolean isErr = false;
	      try  {
	  	  conn = connSrv.getConnection(bajaContext.getServletRequest());
	  	  // Any result other than 1 produces an "errNode" dictionary with the view-privilege
	  	  // message, and no data is queried.
	  	  int hasPriv = MetaDataUtil.getHasUserPrivilege(bajaContext.getServletRequest(), tgt, tgttype, "VIEW_TARGET", conn);
	  	  if (hasPriv != 1) {
		     String errMsg = UserMntrUtil.getStr(bajaContext, (websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(),"VIEW_PRIV_REQ_MSG");
        	     DictionaryData data = new DictionaryData();
        	     data.put("node", "errNode");
		     data.put("errMsg", errMsg);
		     isErr = true;
		     return data;
        	  }
		} catch (MetaDataException ex) {
	              m_log.error("MetaDataException message: " + ex.getMessage(), ex);
		      String errMsg = null;
		      // Error code 3 shows the exception's own message when it has one, and otherwise the
		      // generic Oracle error text; every other code shows the internal-error text.
		      if (ex.getErrorCode() == 3) {
                         if (ex.getMessage() != null)
			    errMsg = ex.getMessage();
			 else
			    errMsg = UserMntrUtil.getStr(bajaContext, (websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(),"ORACLE_ERROR_MSG");
		      } else {
	                 errMsg = UserMntrUtil.getStr(bajaContext, (websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(),"INTERNAL_ERR");
		      }
        	      DictionaryData data = new DictionaryData();
        	      data.put("node", "errNode");
		      data.put("errMsg", errMsg);
		      isErr = true;
		      return data;
        	} catch (SQLException e) {
	              m_log.error("SQLException message: " + e.getMessage(), e);
		      isErr = true;
		      // The driver's message is appended directly after the localized Oracle error text.
		      String errMsg = UserMntrUtil.getStr(bajaContext, (websiteResourceBundleClass == null ? (websiteResourceBundleClass = loadClass("oracle.sysman.resources.website.WebsiteResourceBundle")) : websiteResourceBundleClass).getName(),"ORACLE_ERROR_MSG");
                      if (e.getMessage() != null)
			 errMsg = errMsg+e.getMessage();
        	      DictionaryData data = new DictionaryData();
        	      data.put("node", "errNode");
		      data.put("errMsg", errMsg);
		      return data;
        	} finally {
		   // The connection is closed here only on the error paths. On success it stays open for
		   // the query that follows.
		   if ((isErr) && (conn != null)) {
	              JDBCUtil.close(conn);
                   }
		}

           // Block size for paging comes from the page; it is compared with the row count below to
           // decide whether paging keys are added.
           GenDataObjectList list = new GenDataObjectList(true, UserMntrUtil.getBlockSize(page));
           String columnNameString = null;
	   ResultSet result = null;
	   String[] queriesArray = null;
	   // Localized object-type name, used in the table title as "statistic : object type".
	   String nameString = getObjectTypeName(bajaContext, objType);
	   int iBind;
        try {
	   // conn is normally left open by the privilege check above; a fresh connection is taken
	   // here only if it is null.
	   if (conn == null) {
               conn = connSrv.getConnection(bajaContext.getServletRequest());
	   }
	   // Ten binds: target, type, period, metric, object type, statistic, filter name and minimum
	   // hits go in; position 9 returns an integer and position 10 a cursor.
	   String query = "begin emd_mntr_user.getRowsByObjAndStat(?,?,?,?,?,?,?,?,?,?); end; ";
	   stmt = (OracleCallableStatement)conn.prepareCall(query);
           stmt.clearParameters();
	   iBind = 1;
	   stmt.setString(iBind, tgt);
	   iBind++;
	   stmt.setString(iBind, tgttype);
	   iBind++;
	   stmt.setString(iBind, pageType);
	   iBind++;
	   stmt.setString(iBind, metricName);
	   iBind++;
	   stmt.setString(iBind, objType);
	   iBind++;
	   stmt.setString(iBind, statType);
	   iBind++;
	   // An empty filter name is sent as SQL NULL, not as an empty string.
	   if  (filterName.length() == 0) {
               stmt.setString(iBind, null);
           } else {
               stmt.setString(iBind, filterName);
           }	      
	   iBind++;
	   stmt.setInt(iBind, iFilterMinHits);
	   iBind++;
           stmt.registerOutParameter(iBind, java.sql.Types.INTEGER);
	   iBind++;
       	   stmt.registerOutParameter(iBind, oracle.jdbc.OracleTypes.CURSOR);
	   iBind++;
    
	   Date dateStart = new Date(System.currentTimeMillis());
	   m_log.info("==================================");
	   m_log.info("PL/SQL statment getRowsByObjAndStat:  ");
	   stmt.execute(); 
	   Date dateEnd = new Date(System.currentTimeMillis());
	   float iElapsed = (float)(dateEnd.getTime() - dateStart.getTime())/1000;
	   m_log.info("   Elapsed Time:  "+iElapsed+" seconds");
	   m_log.info("==================================");
	   iBind = 9;
  	   // The threshold is replaced by the procedure's output at position 9. From here on, the
  	   // value used to drop rows is the returned one, not the page's.
  	   iFilterMinHits = stmt.getInt(iBind);
	   iBind++;
           result = (ResultSet)stmt.getCursor(iBind);
           // The key array decides which columns are read. URL rows read eleven columns, including
           // the URL name and address; others read nine.
           String[] dataname = objType.equals("byUrl") ? urlMetricsQueryKeys : commMetricsQueryKeys;
           int iResultRows = 0;
           Hashtable table;
           String value;
	   float barMax = -1;
           // Stops once resultCount rows are accepted. Skipped rows do not count, so the cursor
           // may be read further than resultCount rows.
           while ( result.next() && iResultRows < resultCount) {
                 table = new Hashtable(dataname.length);
                 for ( int i = 0; i < dataname.length; i++ ) {
		          value = result.getString(i+1);
                       if ( value == null )
                             value = "";
		       table.put(dataname[i], value);
                 }
		 // omit row if hits less than filterMinHits
		 int ihits = 0;
		 Object obj = table.get("urlHitsKey");
		 if (obj != null) {
		    ihits = UserMntrUtil.convertToInt(obj);
                 }
                 // Rows with fewer hits than the threshold are dropped. For example, with a
                 // threshold of 10, a row with 4 hits is skipped and does not use up a result
                 // slot.
                 if (ihits < iFilterMinHits) {
		       continue;
                 }
                 iResultRows++;

		 // The analyze key uses the URL name for URL rows and the display name for domains,
		 // regions and visitors.
		 if (objType.equals("byUrl")) {
		    table.put("analyzeCompKey", table.get("urlNameKey"));
                 } else {
		    table.put("analyzeCompKey", table.get("displayNameKey"));
                 }
                 
		 // Only URL rows get the visit-page icon and tip, since only they carry an address.
		 if (objType.equals("byUrl")) {
	    	      table.put("urlAddressImage", BajaUtil.getContextPath(bajaContext, "/images/gotopage.gif"));
	    	      table.put("urlAddressText", getStr(context, "VISIT_PAGE_TIP"));
		 }
		 // The detail link always asks for "showPerf" and uses the display name as the query name,
		 // whatever statistic the table is sorted by.
		 detailPage.setProperty("dispName", (String)table.get("displayNameKey"));
		 detailPage.setProperty("queryName", (String)table.get("displayNameKey"));
		 detailPage.setProperty("statType", "showPerf");
    	         table.put("urlPerfDestKey", 
			 TargetUtil.getDestination(page, detailPage, map));
    	         table.put("urlPerfDestText", getStr(context, "DRILL_TO_DETAILS_TIP"));

                 DictionaryData rowData = new DictionaryData(table);
                 list.addItem(rowData);
           }

	    } catch (SQLException e) {

                  // Failures are logged and the rows read so far are kept. The page then shows a
                  // shorter or empty table with its no-results text.
                  m_log.error("SQLException message: " + e.getMessage(), e);

            } catch (Throwable e) {

                  m_log.error("Exception message: " + e.getMessage(), e);

            } finally {

                  JDBCUtil.close(conn, stmt, result);

            }

        // for list, fill in width values that are being used to draw bar charts

        float barMax = 0;
        // First pass finds the maximum of the column matching the statistic: average for
        // "showPerf", server time for "showServTime", total time for "showPerfTotalTime", and hits
        // for anything else.
        for (int i = 0; i < list.getMax(); i++) {
	   DictionaryData rowData = (DictionaryData)list.getItem(i);
	   if (statType.equals("showPerf")) {
		  String tmp = (String)rowData.selectValue(context, "urlAvgKey");
        	  if (tmp != null) {
	                // Cursor nulls were stored as "", which parseBarValue turns into 0, so such
	                // rows never raise the maximum.
	                float fval = parseBarValue(tmp);
        		if (fval > barMax) { barMax = fval; }
        	  }
	   } else if (statType.equals("showServTime")) {
		  String tmp = (String)rowData.selectValue(context, "urlServAvgKey");
        	  if (tmp != null) {
	                float fval = parseBarValue(tmp);
        		if (fval > barMax) { barMax = fval; }
        	  }
	   } else if (statType.equals("showPerfTotalTime")) {
		  String tmp = (String)rowData.selectValue(context, "urlTotalTimeKey");
        	  if (tmp != null) {
	                float fval = parseBarValue(tmp);
		     
        		if (fval > barMax) { barMax = fval; }
        	  }
	   } else {
		  String tmp = (String)rowData.selectValue(context, "urlHitsKey");
        	  if (tmp != null) {
	                float fval = parseBarValue(tmp);
        		if (fval > barMax) { barMax = fval; }
        	  }
	   }
        }
        
        // Second pass scales the same column to at most 150 pixels. For example, 40 hits against a
        // maximum of 200 gives 30. These keys end in "0", unlike the watch list's "img0Width".
        for (int i = 0; i < list.getMax(); i++) {
	   boolean cigarResult = false;
	   DictionaryData rowData = (DictionaryData)list.getItem(i);
	   if (statType.equals("showPerf")) {
	      String tmp = (String)rowData.selectValue(context, "urlAvgKey");
      	      float fAvg = parseBarValue(tmp);
      	      // With barMax 0 the division gives NaN, and casting NaN to int gives width 0. Every
      	      // row still receives the three bar keys.
      	      fAvg = (fAvg/barMax)*150;
              rowData.put("img0Src0" , BajaUtil.getContextPath(bajaContext, "images/bar2.gif"));
              rowData.put("img0Width0" , ""+(int)(fAvg));
              rowData.put("img0Height0" , "15");
           } else  if (statType.equals("showServTime")) {
   	      String tmp = (String)rowData.selectValue(context, "urlServAvgKey");
      	      float fAvg = parseBarValue(tmp);
      	      fAvg = (fAvg/barMax)*150;
              rowData.put("img0Src0" , BajaUtil.getContextPath(bajaContext, "images/bar2.gif"));
              rowData.put("img0Width0" , ""+(int)(fAvg));
              rowData.put("img0Height0" , "15");
           } else if (statType.equals("showPerfTotalTime")) {
	      String tmp = (String)rowData.selectValue(context, "urlTotalTimeKey");
      	      float fHits = parseBarValue(tmp);
      	      fHits = (fHits/barMax)*150;
              rowData.put("img0Src0" , BajaUtil.getContextPath(bajaContext, "images/bar2.gif"));
              rowData.put("img0Width0" , ""+(int)(fHits));
              rowData.put("img0Height0" , "15");
           } else {
		  String tmp = (String)rowData.selectValue(context, "urlHitsKey");
            	  float fHits = parseBarValue(tmp);
            	  fHits = (fHits/barMax)*150;
                  rowData.put("img0Src0" , BajaUtil.getContextPath(bajaContext, "images/bar2.gif"));
                  rowData.put("img0Width0" , ""+(int)(fHits));
                  rowData.put("img0Height0" , "15");
           }
     }
     DictionaryData data = new DictionaryData("row", list);
     data.put("analyzeLink", AnalyzeLinksController.getAnalyzeLink(svltCtx));
     if (pageType.equals("byDay")) {
        data.put("renderAnalyze", "true");
     }
     data.put("target", tgt);
     data.put("type", tgttype);
     data.put("alternateText", UserMntrUtil.getNoResultsString(bajaContext));
     // Only the value "true" selects the website layout, which adds a website column when the
     // target is blank and drops the standard-deviation column.
     String strWS = PageUtil.getDecodedProperty(page, "websitePage");
     if (strWS == null) {
         getColumnTitles(bajaContext, tgt, data, statType, objType, false);
     } else if (strWS.equals("true") ) {
         getColumnTitles(bajaContext, tgt, data, statType, objType, true);
     } else {
        getColumnTitles(bajaContext, tgt, data, statType, objType, false);
     }

     String statName = null;
     // Title text per statistic. Any statistic outside the first three, including "showLoad", gets
     // the most-hits title.
     if (statType.equals("showPerf") ) {
        statName = getStr(context, "SLOWEST_RESPONSE_TITLE");
     } else if (statType.equals("showServTime") ) {
        statName = getStr(context, "SLOWEST_SERVER_TIME");
     } else if (statType.equals("showPerfTotalTime") ) {
        statName = getStr(context, "SLOWEST_TOTAL_RESPONSE_TITLE");

     } else {
         statName =  getStr(context, "MOST_HITS_TITLE");
     }
     data.put("tableTitle",  statName+" : "+nameString);
     data.put("statType",  statType);
     data.put("objType",  objType);
     data.put("rowCount",  Integer.toString(resultCount));
     // The raw filter settings are echoed into the result so doGoTo can copy them back onto the
     // page from the cached dictionary.
     String val = PageUtil.getDecodedProperty(page, "filterName");
     if (val != null)
        data.put("filterName", val);
     val = PageUtil.getDecodedProperty(page, "filterType");
     if (val != null)
        data.put("filterType", val);
     val = PageUtil.getDecodedProperty(page, "filterMinHits");
     if (val != null)
        data.put("filterMinHits", val);
     // Links and caching need at least one row. An empty result is never cached, so the next
     // render queries again.
     if (list.getMax() > 0) {
         setPageDestKeys(bajaContext, page, data, statType, objType);
         // Multi-block results get paging keys and a "name" for doGoTo. Single-block results are
         // cached with neither, unlike the watch list, which caches only multi-block tables.
         if (list.getMax() > list.getBlockSize()) {
            data.put("blockSize", Integer.toString(list.getBlockSize()));
            data.put("minValue", "1");
            data.put("maxValue", Integer.toString(list.getMax()));
            data.put("value", "1");
            data.put("anchor", "table_top");
            data.put("tableDestination", BajaUtil.getServletContextPath(bajaContext, PageUtil.getDestination(page))+"#"+"table_top");
            cacheMgr.setCachedObject(session, cacheName, data, UserMntrUtil.getCacheTimeoutMS(svltCtx));
            data.put("name", cacheName);
         } else { // a single block is cached as well
              cacheMgr.setCachedObject(session, cacheName, data, UserMntrUtil.getCacheTimeoutMS(svltCtx));
         }
      }
      // Region tables add a link to the region management page.
      if (objType.equals("byReg")) {
 	  addDataForManageRegionsLink(bajaContext, data, map, tgt, tgttype, pageType, metricName, objType) ;
      }
      // Adds the statistic selector list shared with the standalone website page.
      setPerfByStatTypes(bajaContext, page, data);
      return data;
   }

    /**
     * Moves the cached table to the selected block
     *
     * @param  context  BajaContext
     * @param  page     Page that contains the Page event
     * @param  event    PageEvent
     *
     * @return EventResult
     */
    public static EventResult doGoTo(BajaContext context,
                                        Page page,
                                        PageEvent event)
            throws Throwable {

        // Moves the cached table's start to the block the user picked and restores the filter
        // settings onto the page. Any exception is swallowed, and the page is returned either way.
        EventResult result = null;
	// Properties are decoded first so later reads and writes on the page see plain values.
	PageUtil.decodePageProperties(page);
	// "value" is a 1-based row position; "source" is the cache name that the row builders put
	// under "name".
	int start = UserMntrUtil.convertToInt( event.getParameter("value") );
	String cacheName = event.getParameter("source");
	try {
      	      CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
      	      HttpSession session = context.getServletRequest().getSession();
              DictionaryData cacheData = (DictionaryData)cacheMgr.getCachedObject(session, cacheName);
	      if (cacheData != null) {
	            GenDataObjectList list = (GenDataObjectList)cacheData.selectValue(null, "row");
		    // A start of 0 or less leaves the list where it was. Otherwise position 16 becomes
		    // setStart(15), and "value" is reported back as getStart()+1.
		    if (list != null && start > 0) {
	       		 list.setStart(start-1);
	       		 cacheData.put("blockSize", ""+list.getBlockSize());
            		 cacheData.put("minValue", "1");
    	       		 cacheData.put("maxValue", ""+list.getMax());
			 cacheData.put("value", ""+(list.getStart()+1));
		 	 cacheData.put("anchor", "table_top");
          	 	 cacheData.put("tableDestination", BajaUtil.getServletContextPath(context, PageUtil.getDestination(page))+"#"+"table_top");
            	    }
              } 
	      // When no entry exists under the cache name, this call on a null dictionary throws, the
	      // empty catch swallows it, and the page is returned without restored properties.
	      String val = (String)cacheData.selectValue(null, "filterName");
              if (val != null)
           	 page.setProperty("filterName", val);
              val = (String)cacheData.selectValue(null, "filterType");
              if (val != null)
           	 page.setProperty("filterType", val);
              val = (String)cacheData.selectValue(null, "filterMinHits");
              if (val != null)
           	 page.setProperty("filterMinHits", val);
              val = (String)cacheData.selectValue(null, "rowCount");
              if (val != null)
           	 page.setProperty("rowCount", val);

              val = (String)cacheData.selectValue(null, "sortOrder");
              if (val != null)
           	 page.setProperty("sortOrder", val);
	      // The cached "queryNameKey" is restored under the page property name "queryName".
	      val = (String)cacheData.selectValue(null, "queryNameKey");
              if (val != null)
           	 page.setProperty("queryName", val);
          } catch (Exception e) {}

          result = new EventResult(page);
        return result;
    }


    /**
     * Adds three links to the table: one to the 25-row table, one to the all-rows table and one to
     * the filter page. The current row mode is read from "rowCount": "AllRows" maps to -1, "25" to
     * 25, and anything else, including absent, to 15.
     */
    private static void setPageDestKeys(BajaContext bajaContext, Page page, DictionaryData data, String statType, String objType) {
	    Map map = ContextUtil.getContext(page);
	    String tgt = PageUtil.getDecodedProperty(page, "target");
	    String tgttype = PageUtil.getDecodedProperty(page, "type");
	    String pageType = PageUtil.getDecodedProperty(page, "pageType");
	    if (pageType == null) {
	      pageType = "byDay";
            }
	    String metricName = PageUtil.getDecodedProperty(page, "metric");
	    if (metricName == null) {
	      metricName = "latency";
            }
	    // Read with getProperty rather than the decoding helper, so the value is compared as
	    // stored.
	    String rowCount = page.getProperty("rowCount");
	    // default to 15
	    int resultCount = 15;
	    if (rowCount != null ) {
	      if (rowCount.equals("AllRows")) {
	        resultCount = -1;
              } else if (rowCount.equals("25")) {
                resultCount = 25;
              } 
            }

            Page destPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userPerfTable"));
    	    destPage.setProperty("target", tgt);
    	    destPage.setProperty("type", tgttype);
    	    destPage.setProperty("pageType", pageType);
    	    destPage.setProperty("metric", metricName);
    	    destPage.setProperty("objType", objType);
    	    destPage.setProperty("statType", statType);
	    // The destination page is reused. Its 25-row link must be computed before rowCount is
	    // changed to "AllRows" below.
	    destPage.setProperty("rowCount", "25");

	    // Slow-ranked statistics get "slowest" labels and the rest get "top" labels. Any object
	    // type not matched falls through to the visitor texts.
	    if (objType.equals("byUrl")) {
	      if (statType.equals("showPerf") || statType.equals("showServTime")) {
                data.put("25RowsText", getStr(bajaContext, "SLOWEST_URLS"));
              } else {
                data.put("25RowsText", getStr(bajaContext, "TOP_URLS"));
              }
	    } else if (objType.equals("byDom")) {
	      if (statType.equals("showPerf") || statType.equals("showServTime")) {
                data.put("25RowsText", getStr(bajaContext, "SLOWEST_DOMAINS"));
              } else {
                data.put("25RowsText", getStr(bajaContext, "TOP_DOMAINS"));
              }
	    } else if (objType.equals("byReg")) {
	      if (statType.equals("showPerf") || statType.equals("showServTime")) {
                data.put("25RowsText", getStr(bajaContext, "SLOWEST_REGIONS"));
              } else {
                data.put("25RowsText", getStr(bajaContext, "TOP_REGIONS"));
              }
	    } else {
	      if (statType.equals("showPerf") || statType.equals("showServTime")) {
                data.put("25RowsText", getStr(bajaContext, "SLOWEST_VISTORS"));
              } else {
                data.put("25RowsText", getStr(bajaContext, "TOP_VISITORS"));
              }
            }
    	    // The 25-row link is left out when 25 rows are already shown.
    	    if (resultCount != 25) {
    	        data.put("25RowsDest", TargetUtil.getDestination(page, destPage, map));
    	    }

    	    destPage.setProperty("rowCount", "AllRows");
            // show all rows with one hit or more 
    	    destPage.setProperty("filterMinHits", "1");

	    if (objType.equals("byUrl")) {
                data.put("allRowsText", getStr(bajaContext, "ALL_URLS"));
	    } else if (objType.equals("byDom")) {
                data.put("allRowsText", getStr(bajaContext, "ALL_DOMAINS"));
	    } else if (objType.equals("byReg")) {
                data.put("allRowsText", getStr(bajaContext, "ALL_REGIONS"));
            } else {
                data.put("allRowsText", getStr(bajaContext, "ALL_VISITORS"));
	    }
    	    // The all-rows link is left out when all rows are already shown.
    	    if (resultCount != -1) {
    	      data.put("allRowsDest", TargetUtil.getDestination(page, destPage, map));
    	    }

	    // A fresh page for the filter form, so it carries neither rowCount nor filterMinHits from
	    // the links above.
	    destPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userFilter"));
    	    destPage.setProperty("target", tgt);
    	    destPage.setProperty("type", tgttype);
    	    destPage.setProperty("pageType", pageType);
    	    destPage.setProperty("metric", metricName);
    	    destPage.setProperty("objType", objType);
    	    destPage.setProperty("statType", statType);
    	    data.put("filterText", getStr(bajaContext, "APPLY_FILTER"));
	    data.put("filterDest", TargetUtil.getDestination(page, destPage, map));
   }

    /**
     * Adds a link and a fixed-size icon for each breakdown view of the same target and period. The
     * URL, domain, region and visitor links point to one page and differ only in objType; the
     * webserver link points to its own page.
     */
    private static void setPerfByDestKeys(BajaContext bajaContext, Page page, DictionaryData data) {
	    Map map = ContextUtil.getContext(page);
	    String tgt = PageUtil.getDecodedProperty(page, "target");
	    String tgttype = PageUtil.getDecodedProperty(page, "type");
	    String pageType = PageUtil.getDecodedProperty(page, "pageType");
	    if (pageType == null) {
	      pageType = "byDay";
            }
	    String metricName = PageUtil.getDecodedProperty(page, "metric");
	    if (metricName == null) {
	      metricName = "latency";
            }
	    String rowCount = page.getProperty("rowCount");
	    // default to 15
	    int resultCount = 15;
	    if (rowCount != null ) {
	      if (rowCount.equals("AllRows")) {
	        resultCount = -1;
              } else if (rowCount.equals("25")) {
                resultCount = 25;
              } 
            }

            // The same destination page is reused with objType changed before each getDestination
            // call. Each link must be computed before the next change.
            Page destPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userPerfBy"));
    	    destPage.setProperty("target", tgt);
    	    destPage.setProperty("type", tgttype);
    	    destPage.setProperty("pageType", pageType);
    	    destPage.setProperty("metric", metricName);
    	    destPage.setProperty("objType", "byUrl");
    	    data.put("perfByUrlText", getStr(bajaContext, "URL_METRICS"));
    	    data.put("perfByUrlDest", TargetUtil.getDestination(page, destPage, map));
            data.put("urlImage", "/images/byurl.gif");
            data.put("urlImageHeight", "16");
            data.put("urlImageWidth", "16");

    	    destPage.setProperty("objType", "byDom");
    	    data.put("perfByDomText", getStr(bajaContext, "DOMAIN_METRICS"));
    	    data.put("perfByDomDest", TargetUtil.getDestination(page, destPage, map));
            data.put("domainImage", "/images/bydomain.gif");
            data.put("domainImageHeight", "16");
            data.put("domainImageWidth", "26");

    	    destPage.setProperty("objType", "byReg");
    	    data.put("perfByRegText", getStr(bajaContext, "REGION_METRICS"));
    	    data.put("perfByRegDest", TargetUtil.getDestination(page, destPage, map));
            data.put("regionImage", "/images/byregion.gif");
            data.put("regionImageHeight", "15");
            data.put("regionImageWidth", "15");

    	    destPage.setProperty("objType", "byIp");
    	    data.put("perfByIpText", getStr(bajaContext, "VISITOR_METRICS"));
    	    data.put("perfByIpDest", TargetUtil.getDestination(page, destPage, map));
            data.put("visitorImage", "/images/byvisitor.gif");
            data.put("visitorImageHeight", "13");
            data.put("visitorImageWidth", "13");

            destPage = new Page(BajaUtil.getServletContextPath(bajaContext, "monitoring/userPerfWebserver"));
    	    destPage.setProperty("target", tgt);
    	    destPage.setProperty("type", tgttype);
    	    destPage.setProperty("pageType", pageType);
    	    destPage.setProperty("metric", metricName);
    	    data.put("perfByWebserverText", getStr(bajaContext, "WEBSERVER_METRICS"));
    	    data.put("perfByWebserverDest", TargetUtil.getDestination(page, destPage, map));
            data.put("webserverImage", "/images/bywebserver.gif");
            data.put("webserverImageHeight", "16");
            data.put("webserverImageWidth", "16");


    }
    
    /**
     * Non-website overload; the standard-deviation column is kept.
     */
    private static void getColumnTitles(BajaContext bajaContext, String tgt, DictionaryData data, String statType, String objType) {
           getColumnTitles(bajaContext, tgt, data, statType, objType, false);
    }


    /**
     * Builds two parallel lists, column titles and column formats, which the table pairs by
     * position. The first entry is the name column, formatted as text at 40%. The order of the
     * remaining columns depends on the statistic. In each order, the sorted-by value comes first,
     * followed by a blank-titled 30% column for the bar image.
     */
    private static void getColumnTitles(BajaContext bajaContext, String tgt, DictionaryData data, String statType, String objType, boolean isWebsitePage) {
	   GenDataObjectList columnTitleList = new GenDataObjectList(false);
	   GenDataObjectList columnFormatList = new GenDataObjectList(false);
           DictionaryData colData = null;

// if not a specific website, display website column for related statistics
           colData = new DictionaryData();
            // Callers have already returned on a null target, so trim is applied to a real string.
            // A blank target on a website page adds a leading website column.
            if (isWebsitePage && tgt.trim().length() == 0) {
       	       colData.put("columnDataFormat", "textFormat");
       	       colData.put("width", "10%");
               columnFormatList.addItem(colData);

               colData = new DictionaryData();
               colData.put("columnName", getStr(bajaContext, "WEBSITE_TEXT"));
               columnTitleList.addItem(colData);
            }

           colData.put("columnDataFormat", "textFormat");
           colData.put("width", "40%");
   	   columnFormatList.addItem(colData);

	   if (objType.equals("byDom")) {
		colData = new DictionaryData();
	 	colData.put("columnName", getStr(bajaContext, "DOMAIN_COL"));
           	columnTitleList.addItem(colData);
	   } else if (objType.equals("byReg")) {
		colData = new DictionaryData();
            	colData.put("columnName", getStr(bajaContext, "REGION_COL"));
            	columnTitleList.addItem(colData);
	   } else if (objType.equals("byIp")) {
		colData = new DictionaryData();
            	colData.put("columnName", getStr(bajaContext, "VISITOR_COL"));
            	columnTitleList.addItem(colData);
	   } else {
		colData = new DictionaryData();
            	colData.put("columnName", getStr(bajaContext, "NAME_COL"));
            	columnTitleList.addItem(colData);
	   }
            // Watch-list and response-time tables share this order: average, bar, hits, server
            // time. Only "showPerf" adds total time.
            if (statType.equals("showPerf") || statType.equals("showFavs")) {
                colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"AVG_SEC_COL"));
            	columnTitleList.addItem(colData);

       	        colData = new DictionaryData();
                colData.put("columnDataFormat", "numberFormat");
       	        colData.put("width", "10%");
     	        columnFormatList.addItem(colData);


		colData = new DictionaryData();
                colData.put("columnName", "");
                columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "textFormat");
       	       	colData.put("width", "30%");
           	columnFormatList.addItem(colData);

               	colData = new DictionaryData();
           	colData.put("columnName",  getStr(bajaContext,"HITS_COL"));
           	columnTitleList.addItem(colData);

       	        colData = new DictionaryData();
                colData.put("columnDataFormat", "numberFormat");
       	        colData.put("width", "10%");
     	        columnFormatList.addItem(colData);

            	colData = new DictionaryData();
            	colData.put("columnName", getStr(bajaContext,"AVG_SERVER_TIME"));
            	columnTitleList.addItem(colData);

       	        colData = new DictionaryData();
                colData.put("columnDataFormat", "numberFormat");
       	        colData.put("width", "10%");
     	        columnFormatList.addItem(colData);

                if (statType.equals("showPerf")) {
                    colData = new DictionaryData();
                    colData.put("columnName",  getStr(bajaContext,"TOTAL_TIME_SEC_COL"));
                    columnTitleList.addItem(colData);
                    colData = new DictionaryData();
                    colData.put("columnDataFormat", "numberFormat");
                    colData.put("width", "10%");
                    columnFormatList.addItem(colData);
                }

           } else if (statType.equals("showServTime")) {
            	colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"AVG_SERVER_TIME"));
            	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);


		colData = new DictionaryData();
                colData.put("columnName", "");
                columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "textFormat");
       	       	colData.put("width", "30%");
           	columnFormatList.addItem(colData);

           	colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"AVG_SEC_COL"));
            	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);
           	colData = new DictionaryData();
           	colData.put("columnName",  getStr(bajaContext,"HITS_COL"));
           	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);

           	colData = new DictionaryData();
           	colData.put("columnName",  getStr(bajaContext,"TOTAL_TIME_SEC_COL"));
           	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);




           } else if ( statType.equals("showPerfTotalTime") ) {
            	colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"TOTAL_TIME_SEC_COL"));
            	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);

            	colData = new DictionaryData();
		colData.put("columnName", "");
           	columnTitleList.addItem(colData);
                colData = new DictionaryData();
                       	colData.put("columnDataFormat", "textFormat");
       	       	colData.put("width", "30%");
           	columnFormatList.addItem(colData);


           	colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"AVG_SEC_COL"));
            	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);

           	colData = new DictionaryData();
           	colData.put("columnName",  getStr(bajaContext,"HITS_COL"));
           	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);

            	colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"AVG_SERVER_TIME"));
            	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);


	   } else {
            	colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"HITS_COL"));
            	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);

            	colData = new DictionaryData();
		colData.put("columnName", "");
           	columnTitleList.addItem(colData);
                colData = new DictionaryData();
                 colData.put("columnDataFormat", "textFormat");
       	       	colData.put("width", "30%");
           	columnFormatList.addItem(colData);


            	colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"AVG_SEC_COL"));
            	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);
            	colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"AVG_SERVER_TIME"));
            	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);

            	colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"TOTAL_TIME_SEC_COL"));
            	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);

           }

// the stddev column is shown only outside website pages
        if (!isWebsitePage) {
           	colData = new DictionaryData();
            	colData.put("columnName",  getStr(bajaContext,"STDDEV_SEC_COL"));
            	columnTitleList.addItem(colData);
           	colData = new DictionaryData();
               	colData.put("columnDataFormat", "numberFormat");
       	       	colData.put("width", "10%");
     	       	columnFormatList.addItem(colData);
        }

       	data.put("column", columnTitleList);
        data.put("columnFormats", columnFormatList);
   }


   /**
    * Requests time-series chart data for one statistic and stores it in data under imageKey plus
    * "Data". For example, "perfImage" becomes "perfImageData". Month views use daily titles and
    * other periods use hourly titles. Response and server-time charts are 75 pixels taller, 275
    * instead of 200. Statistics with no matching branch, and "showMetrics", pass a null title.
    */
   private static void getTimeSeries(Connection conn, RenderingContext context, String queryName, String statType, String objType, String warnThreshold, String critThreshold, boolean bShowLocalLoopback, DictionaryData data, String imageKey, String imageTextKey) {

           BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
           Page page = BajaRenderingContext.getPage(context);
	    String tgt = PageUtil.getDecodedProperty(page, "target");
            String tgttype = PageUtil.getDecodedProperty(page, "type");
	    String pageType = PageUtil.getDecodedProperty(page, "pageType");
	    if (pageType == null) {
	      pageType = "byDay";
            }
	    String metricName = PageUtil.getDecodedProperty(page, "metric");
	    if (metricName == null) {
	      metricName = "latency";
            }
            int height = 200;
	    String strTitle = null;
            if (statType.equals("showPerf") || statType.equals("showServTime")) {
	       if (pageType.equals("byMonth")) {
                  strTitle = getStr(context, "DAILY_RESPONSE_TITLE");
               } else {
		  strTitle = getStr(context, "HOURLY_RESPONSE_TITLE");
               }
		  height += 75;
	    } else if (statType.equals("showMetrics")) {
		  strTitle = null;
            } else if (statType.equals("showWebfarmPerf")) {
		if (pageType.equals("byMonth")) {
		   strTitle = getStr(context, "DAILY_WEBSERVER_RESPONSE_TITLE");
                } else {
		   strTitle = getStr(context, "HOURLY_WEBSERVER_RESPONSE_TITLE");
                }
            } else if (statType.equals("showLoad")) {
		if (pageType.equals("byMonth")) {
		   strTitle = getStr(context, "DAILY_HITS_TITLE");
                } else {
		   strTitle = getStr(context, "HOURLY_HITS_TITLE");
                }
            } else if (statType.equals("showWebfarmLoad")) {
		if (pageType.equals("byMonth")) {
		   strTitle = getStr(context, "DAILY_WEBSERVER_HITS_TITLE");
                } else {
		   strTitle = getStr(context, "HOURLY_WEBSERVER_HITS_TITLE");
                }
	    } else if (statType.equals("showDist")) {
		  strTitle = getStr(context, "RESPONSE_DIST_TITLE");
	    }

            ServletContext svltCtx = (ServletContext)bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
            // Fixed 600-pixel width; the warning and critical thresholds and the loopback flag are
            // passed through unchanged.
            DictionaryData chartData = UserMntrImageFactory.getTimeSeriesChartData(svltCtx, bajaContext.getServletRequest(), tgt, tgttype, pageType, metricName, statType, objType, " ", queryName, warnThreshold, critThreshold, strTitle, 600, height, true, true, bShowLocalLoopback);
		// pass the chart data up under the image key
	     String imageDataKey = imageKey+"Data";
             data.put(imageDataKey, chartData);

   }


    /**
     * Supplies the filter form's labels for the page's object type, defaulting to "byUrl" when the
     * property is missing. Unrecognized types get the generic labels. Defaults are 25 rows and a
     * minimum of 10 hits.
     */
    public static DataObject getFilterText(RenderingContext context, String namespaceURI, String name) {

           DictionaryData data = new DictionaryData();
           Page page = BajaRenderingContext.getPage(context);
	   String type = PageUtil.getDecodedProperty(page, "objType");
	   if (type == null) {
	      type = "byUrl";
           }
	    if (type.equals("byUrl")) {
                data.put("filterString", getStr(context, "URL_FILTER_STRING"));
                data.put("filterMinHitsPrompt", getStr(context, "URL_MIN_HITS_FILTER"));
	    } else if (type.equals("byDom")) {
                data.put("filterString", getStr(context, "DOMAIN_FILTER_STRING"));
                data.put("filterMinHitsPrompt", getStr(context, "DOMAIN_MIN_HITS_FILTER"));
	    } else if (type.equals("byReg")) {
                data.put("filterString", getStr(context, "REGION_FILTER_STRING"));
                data.put("filterMinHitsPrompt", getStr(context, "REGION_MIN_HITS_FILTER"));
	    } else if (type.equals("byIp")) {
                data.put("filterString", getStr(context, "VISITOR_FILTER_STRING"));
                data.put("filterMinHitsPrompt", getStr(context, "VISITOR_MIN_HITS_FILTER"));
	    } else {
                data.put("filterString", getStr(context, "FILTER_STRING"));
                data.put("filterMinHitsPrompt", getStr(context, "MIN_HITS_FILTER"));
 	    }
            data.put("filterOptionsPrompt", getStr(context, "FILTERING_OPTION"));
	    data.put("filterInfixText", getStr(context,"FILTER_CONTAIN_STRING"));
	    data.put("filterPrefixText", getStr(context,"FILTER_BEGIN_STRING"));
	    data.put("filterPostfixText", getStr(context,"FILTER_END_STRING"));
            data.put("filterMaxRowsPrompt", getStr(context, "FILTER_MAX_ROWS"));
	    data.put("defaultNumRows", "25");
	    data.put("defaultMinHits", "10");
            data.put("showResultsText", getStr(context, "SHOW_RESULTS"));
	
            return data;
     }

    /**
     * Builds the filter form's submit destination by copying every decoded page property onto a
     * table page, and adds a subheader naming the statistic and the object type.
     */
    public static DataObject getFilterProps(RenderingContext context, String namespaceURI, String name) {

           BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
           Page page = BajaRenderingContext.getPage(context);
	   Page destPage = new Page("userPerfTable");

    	   Enumeration enumeration = page.getProperties().keys();
      	   while (enumeration.hasMoreElements()) {
	 	 String s = (String) enumeration.nextElement();
         	 destPage.setProperty(s, PageUtil.getDecodedProperty(page, s));
           }
           DictionaryData data = new DictionaryData();
	   data.put("destination", PageUtil.getDestination(destPage));

	   String statType = PageUtil.getDecodedProperty(page, "statType");
	   String objType = PageUtil.getDecodedProperty(page, "objType");
	   String statName = "";
	   // Statistic titles match those in getRowsByObjTypeAndStat; anything outside the first three
	   // gets the most-hits title.
	   if (statType.equals("showPerf") ) {
              statName = getStr(bajaContext, "SLOWEST_RESPONSE_TITLE");
           } else if (statType.equals("showServTime") ) {
              statName = getStr(bajaContext, "SLOWEST_SERVER_TIME");
      	   } else if  (statType.equals("showPerfTotalTime") ) {
              statName = getStr(bajaContext, "SLOWEST_TOTAL_RESPONSE_TITLE");
	   } else {
	      statName =  getStr(bajaContext, "MOST_HITS_TITLE");
	   }
           data.put("subHeaderText", statName+" : "+getObjectTypeName(bajaContext, objType));
      	   return data;
     }

     /**
      * Copies every event parameter onto the page as a property, replacing any property of the
      * same name. The filter values submitted here are then what the table builder reads on the
      * next render.
      */
     public static EventResult showFilterResults(BajaContext context,
                                            Page page,
                                            PageEvent event)
            	throws Throwable {
           Enumeration parameterNames = event.getParameterNames();
           while (parameterNames.hasMoreElements()) {
                 String s = (String)(parameterNames.nextElement());
                 page.setProperty(s, event.getParameter(s));
            }
            setHelpTopic(context, page);
	    return new UIEventResult(page);
      }


  /**
   * Adds the text and destination for the region management link, with a "doLoad" event. The
   * navigation context is copied first; target, type, period, metric and object type are then
   * added only when non-null, because a Hashtable rejects null values.
   */
  private static void addDataForManageRegionsLink(BajaContext bajaContext, DictionaryData data, Map map, String tgt, String tgttype, String pageType, String metricName, String objType) {

	if (bajaContext == null) {
	   return;
        }
	    
	if (data == null) {
	   return;
        }
	    data.put("manageRegionText", getStr(bajaContext, "MANAGE_REGIONS_TEXT"));
	    Hashtable regionPageProps = null;
	    if (map == null) {
	       regionPageProps = new Hashtable(5);
            } else {
	       // Capacity allows five own properties plus the copied context entries.
	       regionPageProps = new Hashtable(5+map.size());
	       ContextUtil.setContext((Dictionary) regionPageProps, map);
            }
	    if (tgt != null) 
	       regionPageProps.put("target", tgt);
	    if (tgttype != null) 
	       regionPageProps.put("type", tgttype);
	    if (pageType != null) 
	       regionPageProps.put("pageType", pageType);
	    if (metricName != null) 
	       regionPageProps.put("metric", metricName);
	    if (objType != null) 
	       regionPageProps.put("objType", objType);
	    Hashtable regioneventParams = new Hashtable();
	    regioneventParams.put("event", "doLoad");
	    String pageName = ServletUtil
            .getServletContextPath(bajaContext.getServletRequest(), "monitoring/regionmain");
	    String destPageStr = PageUtil.getDestination(pageName, regionPageProps, regioneventParams);			
	    data.put("manageRegionDest", destPageStr);
	    data.put("reportType", "region");

  }



  /**
   * General event handler.
   * Checks the required page parameters and decodes the page properties.
   *
   * @param  context           BajaContext
   * @param  page              Page that contains the Page event
   * @param  event             PageEvent
   * @return EventResult
   */
  public static EventResult doLoad(BajaContext context, Page page, PageEvent event) {
                
        // Fails to an error page carrying the check messages when "target" or "type" is missing.
        // Otherwise it decodes the properties, sets the help topic and re-renders the same page.
        EventResult result = null;
        String[] params = {"target", "type"};
        MessageData msgData = new MessageData();
        boolean error = PageUtil.checkParams(page,
                        params, msgData);
        if (error) {
             Page errorPage = new Page("error");
             UIEventResult errResult = new UIEventResult(errorPage);
             errResult.setDataProvider(msgData.toDataProvider());
             result = (EventResult)errResult;
        } else {
             PageUtil.decodePageProperties(page);
	     result = new EventResult(page);
	     setHelpTopic(context, page);
       }
       return result;
    }

    /**
     * The help topic is the page name. The two breakdown pages append the object type, so
     * "monitoring/userPerfBy" with "byDom" gives "monitoring/userPerfBybyDom".
     */
    private static void setHelpTopic(BajaContext context, Page page) {
        String topic = page.getName();
	if (page.getName().equals("monitoring/userPerfBy") || page.getName().equals("monitoring/userPerfTable")) {
	   String objType = PageUtil.getDecodedProperty(page, "objType");
	   if (objType != null) {
	      topic = topic+objType;
           }
        }
	WebappHelpTopics.setHelpTopic(context.getServletRequest(), topic);
   
    }
  /**
   * Null handler.
   *
   * @param  context           BajaContext
   * @param  page              Page that contains the Page event
   * @param  event             PageEvent
   * @exception Throwable
   * @return EventResult
   */
  public static EventResult doNull(BajaContext context, Page page, PageEvent event)
           throws Throwable {
       setHelpTopic(context, page);
       return new EventResult(page);
   }


   /**
    * Marks the refreshed page with noUseCache so the row builders skip their cache lookup and
    * query again; doLoad then checks and decodes it.
    */
   public static EventResult doRefreshToOption(BajaContext context, Page page, PageEvent event)
            throws Throwable  {
        Page newPage = CommonDataObject.getRefreshToPage(page, event);
        newPage.setProperty("noUseCache", "noUseCache");
        return doLoad(context, newPage, event);
   }		       


   /**
    * Returns the localized breakdown name, or null for an object type other than the four handled.
    */
   private static String getObjectTypeName(BajaContext bajaContext, String objType) {
	   String nameString = null;
	   if (objType.equals("byUrl")) {
	      nameString = getStr(bajaContext, "URL_METRICS");
	   } else if (objType.equals("byDom")) {
	      nameString = getStr(bajaContext, "DOMAIN_METRICS");
	   } else if( objType.equals("byReg")) {
	      nameString = getStr(bajaContext, "REGION_METRICS");
           } else if( objType.equals("byIp")) {
	     nameString = getStr(bajaContext, "VISITOR_METRICS");
	   }
	   return nameString;
    }

    /**
     * Non-numeric text, including the empty string stored for SQL nulls, becomes 0, so bar scaling
     * never fails on such values.
     */
    private static float parseBarValue(String tmp) {
        try {
            return Float.parseFloat(tmp);
        } catch (NumberFormatException nfe) {
            return 0;
        }
    }

    /**
     * Each element of obj must be a STRUCT. One Hashtable per element is appended to vRows in
     * array order.
     */
    public static void getObjRows(Object[] obj, String[] keys, ArrayList vRows) throws SQLException {

	 Object[][] objRow = new Object[obj.length][];
	 Hashtable resultRow = null;
	 for (int i = 0; i < obj.length; i++) {
	    resultRow = new Hashtable();
	    STRUCT struct = (STRUCT)obj[i];
	    getObjRow(struct, keys, resultRow);
	    vRows.add(resultRow);
	 }
    }

    /**
     * Attribute i is stored under keys[i], converted with toString. Null keys and null attribute
     * values leave that position out of the row, so callers must expect missing keys. Each
     * non-null key's position must exist among the struct's attributes.
     */
    public static void getObjRow(STRUCT struct, String[] keys, Hashtable resultRow)  throws SQLException {

         Object[] objAttr = null;
         objAttr = struct.getAttributes();
	 for (int ikey = 0; ikey < keys.length; ikey++) {
	    if (keys[ikey] != null) {
	       Object value = objAttr[ikey];
	       if (value != null) {
         	   resultRow.put(keys[ikey], value.toString());
               }

            }
         }
    }

     /**
      * Stores the chosen statistic from "displayChoice" on the page, then reloads through doLoad's
      * parameter check.
      */
     public static EventResult changeChoiceType(BajaContext context,
												 Page page,
												 PageEvent event) {

             String statType  = event.getParameter("displayChoice");
             page.setProperty("statType", statType);
             return doLoad(context, page, event);
   }

    /** 
      * Handle case where user chooses new statistic for website standalone page 
      */
     public static EventResult changeStandaloneChoiceType(BajaContext context,
												 Page page,
												 PageEvent event) {
             // A blank website choice selects the all-websites page, and any other value selects
             // the single-website page.
             String targetName  = event.getParameter("websiteChoice");
             Page destPage = null;
	     if (targetName.trim().length() > 0) {
               destPage = new Page("monitoring/userPerfWebsite");
             } else {
	       destPage = new Page("monitoring/userPerfWebsiteAll");
             }
	     // get rest of properties from original page
	     if (page.getProperties() != null) {
                 // Existing properties are copied first so the fixed values set below override
                 // them.
                 Enumeration enumeration = page.getProperties().keys();
      	         while (enumeration.hasMoreElements()) {
	           String s = (String) enumeration.nextElement();
         	   destPage.setProperty(s, PageUtil.getDecodedProperty(page, s));
                 }
             }
             destPage.setProperty("target", targetName);
             String statType  = event.getParameter("displayChoice");
             destPage.setProperty("statType", statType);

	     // these value must always be set for this page
	     destPage.setProperty("type", "website");
	     destPage.setProperty("objType", "byUrl");
	     destPage.setProperty("websitePage", "true");
  	     // The original page's row count is carried over by the copy above; 25 is set only when it
  	     // had none.
  	     String rowCount = page.getProperty("rowCount");
	     // default to 25 rows
 	     if (rowCount == null) {
	         destPage.setProperty("rowCount", "25");
	     }
	     String pageType = event.getParameter("timeChoice");
	     destPage.setProperty("pageType", pageType);
	     destPage.setProperty("websiteStandalonePage", "true");
             return doLoad(context, destPage, event);
     }

     /** 
      * Adds website and sort options for website page (not one belonging to specific website) 
      */
     public static DataObject getStandalonePage(RenderingContext context, String namespaceURI, String name) {
      // Supplies the standalone website page's selectors: the statistic list, a fixed three-period
      // list, and a website list. The website list is cached per session, starts with an "All"
      // entry, and is followed by the websites found in the query.
      DictionaryData data = new DictionaryData();
      DictionaryData dispRow;
      BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
      Page page = BajaRenderingContext.getPage(context);
      HttpServletRequest request = (HttpServletRequest)bajaContext.getServletRequest();
      ServletContext svltCtx = (ServletContext) bajaContext.getService(servletContextClass == null ? (servletContextClass = loadClass("javax.servlet.ServletContext")) : servletContextClass, null);
           
            String pageType = PageUtil.getDecodedProperty(page, "pageType");
            if (pageType == null) {
               pageType = "byDay";
            }
      String noUseCache = PageUtil.getDecodedProperty(page, "noUseCache");
      GenDataObjectList timeList;
      timeList = new GenDataObjectList(false);
      setPerfByStatTypes(bajaContext, page, data);
      ResourceBundle rb = NLSUtil.getBundle((mntrResourceBundleClass == null ? (mntrResourceBundleClass = loadClass("oracle.sysman.resources.MntrResourceBundle")) : mntrResourceBundleClass).getName(), request);
      dispRow = new DictionaryData();
      dispRow.put("typeName", rb.getString("LAST_DAY"));
      dispRow.put("id", "byDay");
      timeList.addItem(dispRow);
      dispRow = new DictionaryData();
      dispRow.put("typeName", rb.getString("LAST_WEEK"));
      dispRow.put("id", "byWeek");
      timeList.addItem(dispRow);
      dispRow = new DictionaryData();
      dispRow.put("typeName", rb.getString("LAST_MONTH"));
      dispRow.put("id", "byMonth");
      timeList.addItem(dispRow);

      data.put("timeChoiceDisplay", pageType);
      data.put("timeChoiceList", timeList);

            // The key is fixed, so one website list is shared by every render in the session until
            // it expires or noUseCache forces a rebuild.
            String cacheName = UserMntrUtil.getCleanFilename("monitoring/userPerfWebsiteWEBSITE_TARGET_LIST");
            CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,"oracle.sysman.emSDK.svc.cache.CacheManager");
            HttpSession session = bajaContext.getServletRequest().getSession();
            GenDataObjectList targetList  = null;
      	    if ( (noUseCache == null) || ( !(noUseCache.equals("noUseCache")) ) ) {
               targetList =  (GenDataObjectList)cacheMgr.getCachedObject(session, cacheName);
            }
            if (targetList == null) {
       	         targetList = new GenDataObjectList(false);

      		 dispRow = new DictionaryData();
      		 dispRow.put("typeName", "All");
      		 // The empty id for "All" is what changeStandaloneChoiceType treats as blank, sending
      		 // the user to the all-websites page.
      		 dispRow.put("id", "");
      		 targetList.addItem(dispRow);

                String sql = null;
                OracleCallableStatement stmt = null;
                ResultSet rset = null;
                OracleConnection conn = null;
      		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(bajaContext, (connectionServiceClass == null ? (connectionServiceClass = loadClass("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());
               try {

		      conn = (OracleConnection)connSrv.getConnection(bajaContext.getServletRequest());
                      String  strTargetName = null;
                      // Names each website composite target with at least one member that has
                      // one-day URL rows, without duplicates.
                      sql = "select distinct composite_target_name "
                          + " from  mgmt_rt_url_1day d, "
                          + " mgmt_target_memberships m "
                          + " where  m.composite_target_type = 'website' "
                          + " and d.target_guid = m.member_target_guid";
                      stmt = (OracleCallableStatement)conn.prepareCall(sql);
                      rset = stmt.executeQuery();
                      while (rset.next()) {
		        strTargetName = rset.getString(1);
			dispRow = new DictionaryData();
			dispRow.put("typeName", strTargetName);
			dispRow.put("id", strTargetName);
			targetList.addItem(dispRow);
                      }
            		} catch (SQLException se) {
              		   // SQL errors are logged only at debug level. The list is still cached with
              		   // "All" and any rows already read.
              		   m_log.debug("Error getting website target list", se);
	    		} finally {
                 	  JDBCUtil.close(conn, stmt, rset);
		    	}
      		cacheMgr.setCachedObject(session, cacheName, targetList, UserMntrUtil.getCacheTimeoutMS(svltCtx));
	      }
            data.put("text", getStr(context, "WEBSITE_PERFORMANCE_TITLE"));

	    String targetName = PageUtil.getDecodedProperty(page, "target");
      // A blank or missing target leaves no selected website in the drop-down.
      if (targetName != null && targetName.trim().length() > 0)
               data.put("targetChoiceDisplay", targetName);
      data.put("targetChoiceList", targetList);
      data.put("targetChoiceLabel", "from");

      return data;
    }

   /**
    * Fills the sort-by selector with the four statistics that the table builders recognize, with
    * ids matching their statType values. The current choice defaults to "showPerf".
    */
   private static void setPerfByStatTypes(BajaContext bajaContext, Page page, DictionaryData data) { 
        
        String objType = PageUtil.getDecodedProperty(page, "objType");
        String statType = PageUtil.getDecodedProperty(page, "statType");
        if (statType == null) {
               statType = "showPerf";
        }

	GenDataObjectList choiceTypes = new GenDataObjectList(false);	    
      	DictionaryData dispRow = null;
	dispRow = new DictionaryData();
	dispRow.put("typeName", getStr(bajaContext, "SLOWEST_RESPONSE_TITLE"));
        dispRow.put("id", "showPerf");
	choiceTypes.addItem(dispRow);

	dispRow = new DictionaryData();
	dispRow.put("typeName", getStr(bajaContext, "SLOWEST_SERVER_TIME"));
	dispRow.put("id", "showServTime");
	choiceTypes.addItem(dispRow);

	dispRow = new DictionaryData();
	dispRow.put("typeName", getStr(bajaContext, "SLOWEST_TOTAL_RESPONSE_TITLE"));
	dispRow.put("id", "showPerfTotalTime");
	choiceTypes.addItem(dispRow);

	dispRow = new DictionaryData();
	dispRow.put("typeName", getStr(bajaContext, "MOST_HITS_TITLE"));
	dispRow.put("id", "showLoad");
	choiceTypes.addItem(dispRow);

	data.put("choiceDisplay", statType);
	data.put("selTypeList", choiceTypes);

	data.put("choiceLabel", getStr(bajaContext, "SORT_BY_TEXT"));


    }

    /**
     * Wraps the checked ClassNotFoundException in an Error so the call can sit inside field
     * initializers and conditional expressions without a throws clause.
     */
    static Class loadClass( String className ) {
        try {
            return Class.forName( className );
        } catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
    

}
