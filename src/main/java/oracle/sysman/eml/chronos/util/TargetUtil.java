package oracle.sysman.eml.chronos.util;

import java.sql.SQLException;
import java.sql.Types;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 *   Target helpers: builds destination URLs for targets and unlocks
 *   targets in the repository.
 *
 */
public class TargetUtil implements Constants
{
  private final static Category m_log=
    Category.getInstance("console.csm.target");

  /**
    Get the destination URL for the target with the specified parameters.

    @param context ServletContext object of application.
    @param request HttpServletRequest object.
    @param targetName the target name for the URL.
    @param typeName the type name for the URL.
    @param map context properties of the current target.
    @return destination URL for the target.
  */
  public static String getTargetDest(ServletContext context, HttpServletRequest request, String targetName, String typeName, Map map)
  {
    // Passing a null page type means no pageType parameter is added to the generated URL.
    return getTargetDest(context, request, targetName, typeName, map, null);
  }


  /**
    Get the destination URL for the target with the specified parameters.

    @param context ServletContext object of application.
    @param request HttpServletRequest object.
    @param targetName the target name for the URL.
    @param typeName the type name for the URL.
    @param map context properties of the current target.
    @param pageType the page type of the target's home page.
    @return destination URL for the target.
  */
  public static String getTargetDest(ServletContext context, HttpServletRequest request, String targetName, String typeName, Map map, String pageType)
  {
    String     url    = null;

    // Any of these four being null yields null rather than a URL; map and pageType may be null.
    if( context == null || request == null || targetName == null || typeName == null )
    {
      return null;
    }

    HashMap params = null;

    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator ug = im.getTargetURLGenerator(typeName);

    // With a generator registered for the type, parameter values are URL-encoded here; the
    // fallback below passes them raw.
    if(ug != null)
    {
      if(map == null)
      {
         params = new HashMap(3);
      }
      else
      {
         // Capacity leaves room for the context entries plus target, type, pageType and one
         // ctxName/ctxType pair.
         params = new HashMap(5 + map.size());
         ContextUtil.setContext(params, map, true);

         if(map != null)
         {
           String target = (String) map.get("target");
           String type = (String) map.get("type");

           if(target != null && type != null)
           {
              // The current target is pushed as the next context entry only when it differs from
              // the destination, so linking to the same target adds no duplicate. For example,
              // with two context targets already in the map, it becomes ctxName3 and ctxType3.
              if(!target.equals(targetName) || !type.equals(typeName))
              {
                int index = ContextUtil.getNumCtxTarget(map)+1;
                params.put("ctxName" + index, URLUtil.encode(target));
                params.put("ctxType" + index, URLUtil.encode(type));
              }
           }
         }
      }

      // Written after the context copy, so these override any target or type taken from the map.
      params.put("target", URLUtil.encode(targetName));
      params.put("type", URLUtil.encode(typeName));

      if(pageType != null)
      {
        params.put("pageType", URLUtil.encode(pageType));
      }

      return ug.getURL(context, request, params);
    }
    else
    {
      // The copy keeps the caller's map unchanged when target and type are overwritten.
      HashMap propMap = (map == null) ? new HashMap() : new HashMap(map);
      // Add target name and type into the map
      propMap.put("target", targetName);
      propMap.put("type", typeName);

      url = oracle.sysman.emSDK.util.jdk.URLUtil.getURL(ServletUtil.getServletContextPath(request, "metrics/allMetrics"), propMap);
    }

    return url;
  }

  /**
   * Get the target's screen destination for the given page.
   *
   * @param request HttpServletRequest
   * @param targetName target name
   * @param targetType target type
   * @param pageName	destination page
   * @param map	context properties of the current target
   * @return destination page
   */
  public static String getDestination(HttpServletRequest	request, String targetName, String targetType, String pageName, Map map)
  {
    // Starts from an empty parameter map and no event parameters.
    return getDestination(request, targetName, targetType, pageName, new HashMap(), null, map);
  }

  /**
   * Get the target's screen destination for the given page.
   *
   * @param request HttpServletRequest
   * @param targetName target name
   * @param targetType target type
   * @param pageName	destination page
   * @param inParams	URL parameters for the destination page as HashMap object
   * @param eventParams	event parameters for the destination page
   * @param map	context properties of the current target
   * @return destination page
   */
  public static String getDestination(HttpServletRequest	request, String targetName, String targetType, String pageName, Map inParams, Map eventParams, Map map)
  {
    // Target name and type may be null; only the request and page are required.
    if( (request == null) || (pageName == null) )
    {
      return	null;
    }

    String		destPage	= null;
    destPage	= ServletUtil.getServletContextPath(request, pageName);

    // URL parameters for the destination page
    HashMap params = (HashMap)((HashMap)inParams).clone();

    // Add target name and type into the map
    if(targetName != null)
    {
      params.put("target", targetName);
    }
    if(targetType != null)
    {
      params.put("type", targetType);
    }

    String name;
    for (Iterator iter = params.keySet().iterator(); iter.hasNext();)
    {
      name = (String) iter.next();
    }

    if(map != null)
    {
      String target = (String) map.get("target");
      String type = (String) map.get("type");

      if(target != null && type != null)
      {
        if(!target.equals(targetName) || !type.equals(targetType))
        {
          int index = ContextUtil.getNumCtxTarget(map)+1;
           // Unlike getTargetDest, these context values are not URL-encoded here.
           params.put("ctxName" + index, target);
           params.put("ctxType" + index, type);
        }
      }
    }

    String	url = null;
    // Hashtable rejects null keys and values, so a null targetName or targetType is not added to
    // params above.
    Dictionary paramsObj = getDictionaryObj(params);
    Dictionary eventsParamsObj = getDictionaryObj(eventParams);

    url = PageUtil.getDestination(destPage, paramsObj, eventsParamsObj);

    return	url;
  }


  /**
   * Get the target type name of a target.
   *
   * @param	context			ServletContext object of application.
   * @param	request			HttpServletRequest object.
   * @param	targetName		targetName. A String object.
   * @param	targetType		targetTypeName. A String object.
   * @return		Target type name.
   */
  public static String	getTypeName(ServletContext context, HttpServletRequest request, String targetName, String targetType)
  {
    return oracle.sysman.eml.mntr.target.TargetUtil.getTypeName(context, request, targetName, targetType);
  }

	/*
	 * Returns a Dictionary object from a map input parameter
	 */
	public static Dictionary getDictionaryObj(Map map)
	{
		// Null in gives null out, so getDestination can pass absent event parameters through.
		if(map == null)
		{
			return null;
		}

		Object key;
		Dictionary dictionaryObj = new Hashtable();

		for (Iterator iter = map.keySet().iterator(); iter.hasNext();)
		{
			key = iter.next();
			dictionaryObj.put(key, map.get(key));
		}

		return dictionaryObj;
	}


  /*
  *  Unlocks the target through the DB API. Returns -1 if the
  *  connection or target id is null, otherwise the DB error code.
  */
  private static int unlockTarget(OracleConnection connection, String tgtId)throws Throwable
  {
     // Returns -1 without calling the database; that is the same value the force path reports on
     // its own failure.
     if(connection == null)
     {
       return -1;
     }

     if(tgtId == null)
     {
       return -1;
     }

    if(m_log.isDebugEnabled())
    {
	  m_log.debug("Target GUID: " + tgtId);
    }

    OracleCallableStatement cStmt = null;
    int errCode = 0;
    String errMsg = null;

    try
    {
      // Bind order must match the procedure signature: target id in, then error code out, then
      // error message out.
      int iBind = 1;
      cStmt = (OracleCallableStatement) connection.prepareCall(
              "BEGIN " +
              "  EMD_BCNTXN.EMD_BCN_UNLOCK_TARGET(?, ?, ?);" +
              "END;");
      cStmt.clearParameters();

      cStmt.setString(iBind++,  tgtId);

      // Records the position of the first out parameter.
      int firstOutParam = iBind;
      // Error code
      cStmt.registerOutParameter(iBind++, Types.INTEGER);

                                          // Error message
      cStmt.registerOutParameter(iBind, Types.VARCHAR);

      Date dateStart = new Date(System.currentTimeMillis());

      if(m_log.isInfoEnabled())
  	  {
	      m_log.info("==================================");
	      m_log.info("PL/SQL stmt TARGET_UNLOCK:" + "BEGIN " +
              "  EMD_BCNTXN.EMD_BCN_UNLOCK_TARGET(?, ?, ?);" +
              "END;");
	  }

      cStmt.execute();
      if(m_log.isInfoEnabled())
      {
        Date dateEnd = new Date(System.currentTimeMillis());
        float iElapsed = ((dateEnd.getTime() - dateStart.getTime())/(1000.0f));
        m_log.info("   Elapsed Time:  " + iElapsed + " seconds");
        m_log.info("==================================");
      }

      // Retrieve the error code.
      // Caller method has responsibility to examine the
      // error code and act accordingly. Here we just report
      // the error.

      errMsg  = cStmt.getString(iBind--);
      errCode = cStmt.getInt(iBind);
      if(m_log.isDebugEnabled())
      {
        m_log.debug("Error code " + errCode);
      }

      // A nonzero code is logged and returned rather than thrown; the caller decides what to do
      // with it.
      if(errCode != 0 )
      {
        m_log.error("Error while running PL/SQL(TARGET_UNLOCK).");
        m_log.error("Error code: " + errCode + " Error msg: " + errMsg );
        return errCode;
      }
      else
      {
        if(m_log.isDebugEnabled())
        {
          m_log.debug("No error code from DB API.");
        }
        return errCode;
      }
    }
    catch(SQLException ex)
    {
      // Caller method has responsibility to handle this exception.
      throw ex;
    }
    finally
    {
      JDBCUtil.close(cStmt);
    }
  }


  // Wrapper to unlock the target and in case of error we use
  // another private connection.
  public static int unlockTarget(ServletContext context, OracleConnection connection, String tgtId)
  {
    // Starts as locked, so any path that does not finish the normal unlock falls through to the
    // forced unlock in finally.
    boolean isTgtLocked = true;
    int errCode = 0;
    try
    {
      // A null connection goes straight to the forced unlock on a private connection.
      if(connection == null)
      {
        isTgtLocked = true;
      }
      else
      {
        errCode = unlockTarget(connection, tgtId);
        // Reached only if the unlock call did not throw. A nonzero error code still counts as an
        // attempt, so no forced retry follows.
        isTgtLocked = false;
        // The finally block still runs after this return, but the flag is already false, so it
        // does nothing.
        return errCode;
      }
    }
    catch(Throwable et)
    {
      m_log.error("Exception occured: ", et);
    }
    finally
    {
      // If for some reason we failed to unlock the
      // target then we need to force unlock the target.
      if(isTgtLocked == true)
      {
        errCode = forceUnlockTarget(context, tgtId);
      }
    }
    // After a forced unlock, this is its error code, or -1 if it could not run.
    return errCode;
  }

  // Use another connection to unlock the target since
  // we know that our main connection is not valid
  private static int forceUnlockTarget(ServletContext context, String targetId)
  {
    // Stays -1 when the target id or context is missing or the private connection attempt throws.
    int errCode = -1;

    if(targetId == null)
    {
      return errCode;
    }

    if(context == null)
    {
      return errCode;
    }

    ConnectionService connServ =
      (ConnectionService)ServiceUtil.getService(
        context,
        (connectionServiceClass == null ? (connectionServiceClass = classForName("oracle.sysman.emSDK.svc.conn.ConnectionService")) : connectionServiceClass).getName());

    OracleConnection connection = null;
    try
    {
      // A private connection is used because the caller's connection is null or failed; it is
      // closed in finally.
      connection = (OracleConnection) connServ.getPrivateConnection();
      errCode = unlockTarget(connection, targetId);
    }
    catch(Throwable t)
    {
      // The throwable is not logged and is not rethrown; the caller only sees the -1 code.
      m_log.error("forceUnlockTarget: Error while running PL/SQL(TARGET_UNLOCK) using private connection. ");
    }
    finally
    {
      JDBCUtil.close(connection);
    }
    return errCode;
  }

  static Class connectionServiceClass;


  static Class classForName(String className)
  {
      try
      {
          return Class.forName(className);
      }
  catch(ClassNotFoundException e)
  {
      // A missing class becomes an Error, so callers catching Exception do not handle it.
      throw new NoClassDefFoundError(e.getMessage());
  }
  }

}
