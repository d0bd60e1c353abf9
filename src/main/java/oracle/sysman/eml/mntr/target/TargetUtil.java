/*
 * Builds navigation URLs for target home pages, metric detail pages and metric column pages, and
 * looks up display labels for target types. The many overloads fill in defaults and pass to a few
 * worker methods. Each worker fills a property map with target, type and page-specific keys plus
 * the caller's context, and passes it with an optional doLoad event to PageUtil.getDestination.
 * When the source page shows a different target than the destination, that source target is added
 * as the next numbered ctxName/ctxType pair, so the trail of visited targets grows by one. Label
 * lookups go to the local agent in single node mode and otherwise query mgmt_targets through the
 * connection service; getTypeDisplayLabel also caches its answer in the request and the session.
 */
package oracle.sysman.eml.mntr.target;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.jdbc.OracleStatement;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.http.Em2goUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class TargetUtil 
					implements Constants
{
	/**
	 * Shared logger for the lookup methods, which log failed queries and agent calls and then
	 * carry on with fallback values.
	 */
	private static final Category m_log = Category.getInstance(TargetUtil.class);

  /**
   * Same as the full variant with no pageType, so the URL carries no pageType property.
   */
  public static String getTargetDest(ServletContext ctx, HttpServletRequest req,
                                        Page page, String name, String type,
                                        Map context)
  {
    return getTargetDest(ctx, req, page, name, type, context, null);
  }

  /**
   * Returns null unless ctx, req, name and type are all given. If a URL generator is registered
   * for the type, the URL comes from that generator. Otherwise control falls through to
   * getDestination with the generic "target/homepage" page and a doLoad event.
   */
  public static String getTargetDest(ServletContext ctx, HttpServletRequest req,
                                        Page page, String name, String type,
                                        Map context, String pageType)
  {
   if(ctx == null || req == null || name == null || type == null)
		    return null;
   String homePage = null;
    IntegrationManager mgr = IntegrationManager.getInstance(ctx);
    URLGenerator gen = mgr.getTargetURLGenerator(type);
    if (gen != null)
    {
      java.util.HashMap propMap = null;
      if (context == null)
      {
        propMap = new HashMap(3);
      }
      else
      {
        // The capacity is only a sizing hint: room for the copied context plus target, type,
        // pageType and one extra ctx pair.
        propMap = new HashMap(5 + context.size());
        ContextUtil.setContext(propMap, context, false);
        if (page != null)
        {
          String ptName = PageUtil.getDecodedProperty(page, "target");
          String ptType = PageUtil.getDecodedProperty(page, "type");
          // The source page's target is recorded only when it differs from the destination, so a
          // link to the page's own target does not add itself to the context trail.
          if (ptName != null && ptType != null &&
             (ptName.equals(name) == false || ptType.equals(type) == false))
          {
            // The new pair is numbered one past the pairs already counted in the context. For
            // example, with two context targets present the source target is stored as
            // ctxName3/ctxType3.
            int i = 1 + ContextUtil.getNumCtxTarget(context);
            propMap.put("ctxName" + i, ptName);
            propMap.put("ctxType" + i, ptType);
          }
        }
      }
      // These are put after the context copy, so they take the place of any entries with the same
      // names copied from the context.
      propMap.put("target", name);
      propMap.put("type", type);
      if (pageType != null)
      {
        propMap.put("pageType", pageType);
      }

      gen.setEncodeCharacter(true);
      // For Em2go requests the generator's URL is rewritten by Em2goUtil, so the link stays inside
      // the Em2go application.
      if (EMServletUtil.isEm2goApp(req))
      {
        String url= gen.getURL(ctx, req, propMap);
        return Em2goUtil.getEm2goPathForLink(url);
      }
      else
        return gen.getURL(ctx, req, propMap);
    } 
    else 
    {
  	   	homePage="target/homepage";
    }
    // Reached only when no generator exists for the type.
    return getDestination(req, page, name, type, context, homePage, pageType, null, true);
  }
  
  /**
   * Same as the full variant with no alertType.
   */
  public static String getDestination(HttpServletRequest req, Page page,
                                        String name, String type,
                                        Map context, String homePage, String pageType, boolean loadEvent)
  {
		return getDestination(req, page, name, type, context, homePage, pageType, null, loadEvent);
  }
  /**
   * Same as the full variant with no alertType and with the doLoad event.
   */
  public static String getDestination(HttpServletRequest req, Page page,
                                        String name, String type,
                                        Map context, String homePage, String pageType)
  {
		return getDestination(req, page, name, type, context, homePage, pageType, null, true);
  }

  /**
   * Same as the full variant with the doLoad event.
   */
  public static String getDestination(HttpServletRequest req, Page page,
                                        String name, String type,
                                        Map context, String homePage, String pageType, String alertType)
  {
		return getDestination(req, page, name, type, context, homePage, pageType, alertType, true);
  }
  /**
   * Unlike the other workers, this one fills the caller's own propMap in place, so that map must
   * not be null and comes back holding the added context entries. Here name is the page path, not
   * a target. Returns null if req or name is null.
   */
  public static String getDestination(HttpServletRequest req, Page page,
  			String name, ArrayMap propMap, ArrayMap eventMap, Map context)
  {
    if(req == null || name == null)
    	return null;
    
    // An Em2go request's page stays inside that application, as the URL generators' links do.
    String homePage = ServletUtil.getServletContextPath(req, EMServletUtil.isEm2goApp(req) ? Em2goUtil.getEm2goPathForLink(name) : name);
    
  	// From here on, name holds the destination target taken from propMap, and it is used only for
  	// the comparison with the source page.
  	name = (String)propMap.get("target");
    String type = (String)propMap.get("type");
	ContextUtil.setContext(propMap, context);
    if (page != null)
    {
      String ptName = PageUtil.getDecodedProperty(page, "target");
      String ptType = PageUtil.getDecodedProperty(page, "type");
      if (ptName != null && ptType != null &&
         (ptName.equals(name) == false || ptType.equals(type) == false))
      {
        int i = 1 + ContextUtil.getNumCtxTarget(context);
        propMap.put("ctxName" + i, ptName);
        propMap.put("ctxType" + i, ptType);
      }
    }

    return PageUtil.getDestination(homePage, propMap, eventMap);  
  }  

  /**
   * Resolves homePage against the servlet context path and passes it on as the URL prefix. Returns
   * null when req or homePage is null.
   */
  public static String getDestination(HttpServletRequest req, Page page,
                                        String name, String type,
                                        Map context, String homePage, String pageType, String alertType, boolean loadEvent)
  {
    String ht = null;
    String pagesPrefix = "";
    
    if ((req == null) || (homePage == null))
    return ht;
      pagesPrefix = ServletUtil.getServletContextPath(req, homePage);
	  
    return getDestination(req, page, name, type, context, homePage, pageType, alertType, loadEvent, pagesPrefix);
  }
  

  /**
   * homePage is only checked for null here. The URL itself is built from pagePrefix. Returns null
   * if name, type or homePage is missing.
   */
  public static String getDestination(HttpServletRequest req, Page page,
                                        String name, String type,
                                        Map context, String homePage, String pageType, String alertType, boolean loadEvent, String pagePrefix)
  {
    if(name == null || type == null || homePage == null)
    return null;

    ArrayMap eventMap = null;

    // With loadEvent the destination carries event=doLoad. Without it, no event map is passed.
    if (loadEvent == true)
    {
      eventMap = new ArrayMap(1);
      eventMap.put("event","doLoad");
    }
    ArrayMap propMap = null;
    if (context == null)
    {
      // Without a context, no ctx pair is added even when page shows another target.
      propMap = new ArrayMap(3);
    }
    else
    {
      propMap = new ArrayMap(5 + context.size());
      ContextUtil.setContext(propMap, context);
      if (page != null)
      {
        String ptName = PageUtil.getDecodedProperty(page, "target");
        String ptType = PageUtil.getDecodedProperty(page, "type");
        if (ptName != null && ptType != null &&
           (ptName.equals(name) == false || ptType.equals(type) == false))
        {
          int i = 1 + ContextUtil.getNumCtxTarget(context);
          propMap.put("ctxName" + i, ptName);
          propMap.put("ctxType" + i, ptType);
        }
      }
    }
    propMap.put("target", name);
    propMap.put("type",   type);
    if (pageType != null)
    {
      propMap.put("pageType",   pageType);
    }
    // alertType is added only when given, next to the optional pageType.
    if (alertType != null)
    {
      propMap.put("alertType", alertType);
    }

    return PageUtil.getDestination(pagePrefix, propMap, eventMap);
  }
  /**
   * Works on Page objects: the context and any ctx pair are written into destPage itself, which
   * changes that page, and then PageUtil renders it without an event. Returns null when destPage
   * is missing or lacks a target or type property.
   */
  public static String getDestination(Page srcPage, Page destPage, Map context)
  {
    if (destPage == null)
    {
      return null;
    }

    String name = PageUtil.getDecodedProperty(destPage, "target");
    String type = PageUtil.getDecodedProperty(destPage, "type");
    if (name == null || type == null)
    {
      return null;
    }
    if (context != null)
    {
      ContextUtil.setContext(destPage, context);
      if (srcPage != null)
      {
        String ptName = PageUtil.getDecodedProperty(srcPage, "target");
        String ptType = PageUtil.getDecodedProperty(srcPage, "type");
        if (ptName != null && ptType != null &&
           (ptName.equals(name) == false || ptType.equals(type) == false))
        {
          int i = 1 + ContextUtil.getNumCtxTarget(context);
          destPage.setProperty("ctxName" + i, ptName);
          destPage.setProperty("ctxType" + i, ptType);
        }
      }
    }
    return PageUtil.getDestination(destPage);
  }
  
  /**
   * Passes no key value and sets both hasKey and hasCondition to false.
   */
  public static String getMetricDetailDest(HttpServletRequest req, Page srcPage, String name, String type, Map context, String metName, String colName, String pageType)
  {
	  return getMetricDetailDest(req,srcPage,name,type,context,metName,colName,pageType,null,false, false);
  }
  /**
   * Passes hasCondition as false.
   */
  public static String getMetricDetailDest(HttpServletRequest req, Page srcPage, String name, String type, Map context, String metName, String colName, String pageType, String keyValue, boolean hasKey)
  {
	  return getMetricDetailDest(req,srcPage,name,type,context,metName,colName,pageType,keyValue,hasKey,false);
  }
  /**
   * Returns null if req, name, type, metName or colName is missing. Em2go requests get the Em2go
   * metric detail page, and all other requests get the standard one.
   */
  public static String getMetricDetailDest(HttpServletRequest req, Page srcPage, String name, String type, Map context, 
		  String metName, String colName, String pageType, String keyValue, boolean hasKey, boolean hasCondition)
  {
	  String realPage = "";
	  if (req == null || name == null || type == null || metName == null || colName == null)
	  {
	    return null;
	  }

  	if (EMServletUtil.isEm2goApp(req))
  		realPage = ServletUtil.getServletContextPath(req, "monitoring/em2go/metricDetail");
  	else
	  realPage = ServletUtil.getServletContextPath(req, "monitoring/metricDetail");
	  
	  return getMetricDetailDest(realPage,srcPage,name,type,context,metName,colName,pageType,keyValue,hasKey,hasCondition);
  }
  /**
   * realPage is used as the URL as given. Metric detail links always carry the doLoad event.
   */
  public static String getMetricDetailDest(String realPage, Page srcPage, String name, String type, Map context, 
		  String metName, String colName, String pageType, String keyValue, boolean hasKey, boolean hasCondition)
  {
	  
	  if (name == null || type == null || metName == null || colName == null)
	  {
	    return null;
	  }

    ArrayMap eventMap = new ArrayMap(1);
    eventMap.put("event","doLoad");

    ArrayMap mdPropMap = null;
  	if (context == null)
  	{
      // The size hint covers the fixed keys written below plus an optional keyValue.
      mdPropMap = new ArrayMap(8);
  	}
  	else
  	{
      mdPropMap = new ArrayMap(10 + context.size());
      ContextUtil.setContext(mdPropMap, context);
      if (srcPage != null)
      {
        String ptName = PageUtil.getDecodedProperty(srcPage,"target");
        String ptType = PageUtil.getDecodedProperty(srcPage,"type");
        if (ptName != null && ptType != null && 
        	(ptName.equals(name) == false || ptType.equals(type) == false))
        {
          int i = 1 + ContextUtil.getNumCtxTarget(context);
          mdPropMap.put("ctxName" + i, ptName);
          mdPropMap.put("ctxType" + i, ptType);
        }
      }         
  	}
    mdPropMap.put("target", name);
    mdPropMap.put("type", type);
    mdPropMap.put("metric", metName);
    mdPropMap.put("metricColumn",colName);
    // pageType is put without a null check, unlike in the target destination workers.
    mdPropMap.put("pageType",pageType);
    // The booleans become the strings "true" or "false". For example, hasKey true gives
    // hasInfo=true and hasCondition false gives condition=false.
    mdPropMap.put("hasInfo",(hasKey + ""));
    mdPropMap.put("condition",(hasCondition+""));
    
    // keyValue is added only when given, so keyless metrics produce no keyValue property.
    if (keyValue != null)
      mdPropMap.put("keyValue", keyValue);

    String destPage = PageUtil.getDestination(realPage, mdPropMap, eventMap);
    return destPage;
  }
  
	/**
	 * Average-value column page under monitoring/mcAvg.
	 */
	public static String getAvgMetricColumnDest(HttpServletRequest req, Page page,
		String targetName, String targetType, Map context, String metric,
		String metricColumn, String pageType, String key, boolean hasKey)
	{
		return getMetricColumnDest(req, page,
			targetName, targetType, context, 
			"monitoring/mcAvg", 
			metric, metricColumn, pageType, key, hasKey);
	}

	/**
	 * Current-value column page under monitoring/mcCurrent, with no pageType.
	 */
	public static String getCurrentMetricColumnDest(HttpServletRequest req,
		Page srcPage, String name, String type, Map context, String metName,
		String colName, String key, boolean hasKey)
	{
		return getMetricColumnDest(req, srcPage, 
			name, type, context, 
			"monitoring/mcCurrent",
			metName, colName, null, key, hasKey);
	}

	/**
	 * Returns null if any required argument is missing. Otherwise it resolves pageDirectory
	 * against the servlet context path.
	 */
	public static String getMetricColumnDest(HttpServletRequest req, Page page,
		String targetName, String targetType, Map context, String pageDirectory,
		String metName, String colName, String pageType, String key, boolean hasKey)
	{
		if (req == null || targetName == null || targetType == null ||
			pageDirectory == null || metName == null || colName == null)
		{
			return null;
		}

		String destPage = ServletUtil.getServletContextPath(req, pageDirectory);

		return getMetricColumnDest(page, targetName, targetType, context,
			destPage,
			metName, colName, pageType, key, hasKey);
	}

	/**
	 * Column links also always carry doLoad. The context trail follows the same rule as the other
	 * workers.
	 */
	public static String getMetricColumnDest(Page page, String targetName,
		String targetType,  Map context, String destPage, String metName,
		String colName, String pageType, String key, boolean hasKey)
	{
		if (targetName == null || targetType == null || destPage == null ||
			metName == null || colName == null)
	  {
	    return null;
	  }

    ArrayMap eventMap = new ArrayMap(1);
    eventMap.put("event","doLoad");
    ArrayMap mcPropMap = null;
  	if (context == null)
  	{
    		mcPropMap = new ArrayMap(7);
  	}
  	else
  	{
    		mcPropMap = new ArrayMap(9 + context.size());
    		ContextUtil.setContext(mcPropMap, context);
			if (page != null)
			{
				String ptName = PageUtil.getDecodedProperty(page,"target");
				String ptType = PageUtil.getDecodedProperty(page,"type");
				if (ptName != null && ptType != null && 
						(ptName.equals(targetName) == false || ptType.equals(targetType) == false))
				{	
					int i = 1 + ContextUtil.getNumCtxTarget(context);		
					mcPropMap.put("ctxName" + i, ptName);
					mcPropMap.put("ctxType" + i, ptType);
				}
			}	    	
		}
		mcPropMap.put("target",targetName);
		mcPropMap.put("type",targetType);
    		mcPropMap.put("metric",metName);
		mcPropMap.put("metricColumn",colName);
		// key is put even when null.
		mcPropMap.put("key",key);
		// Here hasKey is written under "condition", whereas the metric detail URL writes it under
		// "hasInfo". For example, hasKey true gives condition=true.
		mcPropMap.put("condition", (hasKey+""));
		if (pageType != null)
	    	mcPropMap.put("pageType",pageType);

    	return PageUtil.getDestination(destPage, mcPropMap, eventMap);
	}

	/**
	 * Looks in three places in turn: a request attribute named by the bare type string, the
	 * session cache, and then the database. Whatever label the database step finds is stored back
	 * in both the request and the session.
	 */
	public static String getTypeDisplayLabel (ServletContext ctx, HttpServletRequest request, String type)
	{
                String typeLabel = null;
                
                typeLabel = (String)request.getAttribute (type);
                if (typeLabel != null) return typeLabel;
                
                // For example, type "host" uses the cache key "TypeDisplayLabel-host".
                String key = "TypeDisplayLabel-" + type;
                // The CacheManager result is used without a null check, so the service must be
                // registered.
                CacheManager cm  = (CacheManager)ServiceUtil.getService(ctx, "oracle.sysman.emSDK.svc.cache.CacheManager");
                HttpSession sess = request.getSession();
                typeLabel = (String)cm.getCachedObject (sess, key);
                if (typeLabel != null) return typeLabel;
                
		ConnectionService connService = (ConnectionService)ServiceUtil.getService(
                                                                                ctx, ConnectionService.class.getName());
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		try
		{
			conn = connService.getConnection(request);
			// Many targets share a type, so distinct is used and only the first row is read.
			stmt = conn.prepareStatement ("select distinct type_display_name " +
                                                      "  from mgmt_targets " +
                                                      " where target_type = ?");
                        stmt.setString (1, type);
                        result = stmt.executeQuery();
			result.getMetaData();

                        int tdlIndx = result.findColumn ("type_display_name");
                        // When no target of this type exists, the type string itself serves as the
                        // label.
                        if (result.next ())
	                        typeLabel = result.getString (tdlIndx);
                        else typeLabel = type;
		}
		catch (Exception e)
		{
			// Any failure, including getting the connection, is logged and the type string is used
			// instead.
			m_log.error (e.getMessage(),e);
                        typeLabel = type;
		}
		finally
		{
                   // Closes the connection, statement and result set on both the success and the
                   // error path.
                   JDBCUtil.close(conn, stmt, result);
	        }
                
                // A null label can only come from a null column value; it is returned but not
                // cached.
                if (typeLabel != null) {
                  request.setAttribute (type, typeLabel);
                  cm.setCachedObject (sess, key, typeLabel, new Long(3000000).longValue());
                }
                
		return typeLabel;
	}

	/**
	 * Starts from the empty string, so a failed or empty lookup returns "" unless a localized
	 * label exists.
	 */
	public static String getTypeName(ServletContext ctx, HttpServletRequest request,
													String name, String type)
	{
		// in single node mode ask the local agent instead of the database
		String dType = "";
		boolean isSingleNodeMode = EMServletUtil.isSingleNodeMode(ctx);
		if (isSingleNodeMode)
		{
			// In single node mode the local agent's target metadata supplies the label, and its
			// display label is used only when it is non-null.
			EMDClient emDClient = EMDClient.createLocalEMDClient(ctx);
			try
			{
			  	TargetMetadata targetMetadata = emDClient.getTargetMetadata(type, name);
			  	if (targetMetadata != null && targetMetadata.getDisplayLabel() != null)
			  		dType = targetMetadata.getDisplayLabel();
			}
			catch (Exception e)
			{
				// The agent error is logged and dType stays empty.
				m_log.error (e.getMessage(),e);
			}
		}
		else
		{
			//use database connection if runs in multiple node mode
			ConnectionService connService = (ConnectionService)ServiceUtil.getService(
                ctx, ConnectionService.class.getName());
			Connection conn = null;
			PreparedStatement stmt = null;
			ResultSet result = null;
			try
			{
				conn = connService.getConnection(request);
				stmt = conn.prepareStatement ("select target_name as display_name, type_display_name " +
		                                      "from mgmt_targets " +
		                                      "where target_name = ? and " +
		                                      "      target_type = ?");

				stmt.clearParameters();

				stmt.setString(1,name);
				stmt.setString(2,type);
				
				((OracleStatement) stmt).defineColumnType(1, java.sql.Types.VARCHAR);
				((OracleStatement) stmt).defineColumnType(2, java.sql.Types.VARCHAR);

				result = stmt.executeQuery();

				if (result != null)
				{
					// Only the first row is read. Column 2 is type_display_name, and the
					// target_name column is not used here.
					if (result.next())
						dType = result.getString(2);
				}
				// A null column value is turned back into the empty string.
				if (dType == null)
				{
					dType = "";
				}
			}
			catch (SQLException sqe)
			{
				// The query error is logged and dType keeps whatever it held, normally the empty
				// string.
				m_log.error (sqe.getMessage(),sqe);
			}
			finally
			{
                JDBCUtil.close(conn, stmt, result);
            }
		}
		
		//overlay locale info
		String localizedDType=null;
		// A localized label for the type, when available, takes the place of the agent or database
		// value.
		localizedDType = TargetMetricUtil.getLocalizedTargetTypeLabel(request,type);
		dType = localizedDType!=null?localizedDType:dType;

		return dType;
	}

	/**
	 * Always adds the link's own target even when there are no context targets.
	 */
	public static void addTargetLinks(ServletContext ctx, HttpServletRequest req, Link link, Vector links)
	{
		addTargetLinks(ctx, req, link, links, true);
	}
	
	// add target links to list of links
	public static void addTargetLinks(ServletContext ctx, HttpServletRequest req, Link link, Vector links, boolean bInit)
	{
		Link tLink = null; 
		// The context map taken from the link is changed below, where ctx pairs are removed one by
		// one.
		Map context = ContextUtil.getContext(link);
		String targetName = link.getProperty("target");
		String targetType = link.getProperty("type");
		
		// create target link
		tLink = new Link();
		tLink.setName(link.getName());
  	String pageType = link.getProperty("pageType");
		// No source page is passed, so this URL gets no extra ctx pair.
		tLink.setDestination(TargetUtil.getTargetDest(ctx, req, null, targetName, targetType, context, pageType));
		
		// When context targets exist, the list gains one link for each of them plus the link's own
		// target.
		int ctxNum = ContextUtil.getNumCtxTarget(context);
		if (ctxNum > 0)
		{
			tLink.setText(TargetUtil.getTypeName(ctx, req, targetName, targetType) + ": " + targetName);
			links.addElement(tLink);
			
			// cLen is the index of the target link just added. Each context link is inserted
			// there, pushing later entries right. For example, with empty links and ctxNum 2: [T],
			// then [C2, T], then [C1, C2, T].
			int cLen = links.size()-1;
			for (int i = ctxNum; i > 0; i--)
			{
				String nm = (String)context.get("ctxName" + i);
				String ty = (String)context.get("ctxType" + i);
				tLink = new Link();
				// With a type, the text is "label: name"; without one, it is just the name.
				if(ty != null && ty.length() >0)
					tLink.setText(TargetUtil.getTypeName(ctx, req, nm, ty) + ": " + nm);
				else
					tLink.setText(nm);
				

				// remove target context for url
				context.remove("ctxName" + i);
				context.remove("ctxType" + i);
				tLink.setDestination(TargetUtil.getTargetDest(ctx, req, null, nm, ty, context));
				links.insertElementAt(tLink, cLen);
			}
		}
		else if (bInit == true)
		{
			tLink.setText(TargetUtil.getTypeName(ctx, req, targetName, targetType) + ": " + targetName);
			links.addElement(tLink);
		}
	}

	//get target display_names from database
    public static String[] getDisplayNames (BajaContext bajaCtx, String targetName ,String targetType) {
         
		// Takes the service from the Baja context and uses a private connection rather than one
		// tied to a request.
		ConnectionService connService = (ConnectionService)ServiceUtil.getService(
                bajaCtx, ConnectionService.class.getName());
		// Slot 0 holds target_name and slot 1 holds type_display_name. Both stay null when no row
		// matches or the query fails.
		String[] returnStrings = new String[2];
				
		Connection conn = null;
		PreparedStatement stmt = null;
		ResultSet result = null;
		try
		{
			conn = connService.getPrivateConnection();
			stmt = conn.prepareStatement ("select target_name as display_name, "  +
			                              "type_display_name " +
	        		                      "from mgmt_targets " +
			                              "where target_name = ? and " +
	        		                      "      target_type = ?");

			stmt.clearParameters();

			stmt.setString(1,targetName);
			stmt.setString(2,targetType);
        	
			result = stmt.executeQuery();

			// If several rows match, the last row read wins.
			while(result.next()){
			  returnStrings[0] = result.getString(1);
			  returnStrings[1] = result.getString(2);				
			}
		}
		catch (SQLException sqe)
		{
			m_log.error (sqe.getMessage(),sqe);
		}
		finally
		{
            JDBCUtil.close(conn, stmt, result);
        }
			
		return returnStrings;
	}
}
