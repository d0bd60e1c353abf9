package oracle.sysman.util.chronos;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Static wrappers around the CacheManager service. Overloads that take a request scope entries to
 * the request's HTTP session; the others call the manager without a session.
 */
public class CacheHelper
{
  
  /**
   * initializeCache - get and initialize the cache
   * @param ServletContext context - the servlet context
   * @param HttpServletRequest request - the servlet request
   * @param String cacheName - the name of the cache
   * @param Object obj - the object to cache
   */
  public static void initializeCache( ServletContext context, HttpServletRequest request, String cacheName, Object obj)
  {
    // Now initialize the object in the cache
    setCachedObject( context, request, cacheName, obj);
  }


  /**
   * cleanCache - clean the cache
   * @param ServletContext context - the servlet context
   * @param HttpServletRequest request - the servlet request
   * @param String cacheName - the name of the cache
   */
  public static void cleanCache( ServletContext context, HttpServletRequest request, String cacheName )
  {
    // Verify parameters
    if( context == null )
      return;

    if( request == null )
      return;

    if( cacheName == null )
      return;

    // Any null argument returns without touching the cache, so the caller gets no signal that
    // nothing was removed.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
    // getSession() with no arguments creates a session when none exists, so clearing an entry on a
    // fresh request still starts a session.
    HttpSession session = request.getSession();

    cacheMgr.removeCachedObject( session, cacheName );
  }


  /**
   * getCachedObject - get a cached object
   * @param ServletContext context - the servlet context
   * @param HttpServletRequest request - the servlet request
   * @param String cacheName - the name of the cache
   * @return Object - the cached object
   */
  public static Object getCachedObject( ServletContext context, HttpServletRequest request, String cacheName )
  {
    // Verify parameters
    if( context == null )
      return null;

    if( request == null )
      return null;

    if( cacheName == null )
      return null;

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
    // As in cleanCache, this may create a new session, and a new session then yields whatever the
    // manager returns for an absent name.
    HttpSession session = request.getSession();

    // Return the cached object
    return cacheMgr.getCachedObject( session, cacheName );
  }


  /**
   * getCachedObject - get a cached object
   * @param ServletContext context - the servlet context
   * @param String cacheName - the name of the cache
   * @return Object - the cached object
   */
  public static Object getCachedObject( ServletContext context, String cacheName )
  {
    // Verify parameters
    if( context == null )
      return null;

    if( cacheName == null )
      return null;

    // No session is passed here, so this reaches the manager's session-less lookup, not the entry
    // set through the request-based setters.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager" );

    // Return the cached object
    return cacheMgr.getCachedObject( cacheName );
  }


  /**
   * setCachedObject - set a cached object
   * @param ServletContext context - the servlet context
   * @param String cacheName - the name of the cache
   * @param Object obj - the object to cache
   * @param long timeout - the object timeout
   */
  public static void setCachedObject( ServletContext context, String cacheName, Object obj, long timeout )
  {
    // Verify parameters
    if( context == null )
      return;

    if( cacheName == null )
      return;

    // A null object is rejected here, whereas the request-based setter passes a null object
    // through to the manager.
    if( obj == null )
      return;

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
    cacheMgr.setCachedObject( cacheName, obj, timeout );
  }


  /**
   * cleanCachedData - clean the cached data
   * @param ServletContext context - the servlet context
   * @param String cacheName - the name of the cache
   */
  public static void cleanCachedData( ServletContext context, String cacheName )
  {
    // Verify parameters
    if( cacheName == null )
      return;

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
    cacheMgr.removeCachedObject( cacheName );
  }

  /**
   * setCachedObject - set a cached object
   * @param ServletContext context - the servlet context
   * @param HttpServletRequest request - the servlet request
   * @param String cacheName - the name of the cache
   * @param Object object - the object to cache
   */
  public static void setCachedObject( ServletContext context, HttpServletRequest request, String cacheName, Object object )
  {
    // Cache the object with no timeout
    setCachedObject( context, request, cacheName, object, Long.MAX_VALUE );
  }

  /**
   * setCachedObject - set a cached object
   * @param ServletContext context - the servlet context
   * @param HttpServletRequest request - the servlet request
   * @param String cacheName - the name of the cache
   * @param Object object - the object to cache
   * @param long timeout - the object timeout
   */
  public static void setCachedObject( ServletContext context, HttpServletRequest request, String cacheName, Object object, long timeout )
  {
    // Verify parameters
    if( context == null )
      return;

    if( request == null )
      return;

    if( cacheName == null )
      return;

    // object is not null-checked in this overload and is handed to the manager as is.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService( context, "oracle.sysman.emSDK.svc.cache.CacheManager" );
    HttpSession session = request.getSession();

    // Cache the object with the given timeout
    cacheMgr.setCachedObject( session, cacheName, object, timeout );
  }

  /**
   * getCachedObjectKey - get the key for the cache object
   * @param PageInfo pageInfo - the page info
   * @param Class - the class of the object
   * @return String - the key that should be used for the cached object
   */
  public static String getCachedObjectKey( PageInfo pageInfo, Class objClass )
  {
    // Get the target and type
    String target = (String)pageInfo.getProperties().get("target");
    // Either property may be absent; StringBuffer.append(null String) writes "null", so the key
    // then contains that text. For String.class, target "db1" and type "host" the key is
    // "CLASS:java.lang.String:TGT:db1:host". A null objClass throws NullPointerException.
    String type = (String)pageInfo.getProperties().get("type");

    // Return the key
    return getCachedObjectKey( target, type, objClass );
  }

  /**
   * getCachedObjectKey - get the key for the cache object
   * @param String target - the target name
   * @param String type - the target type
   * @param Class - the class of the object
   * @return String - the key that should be used for the cached object
   */
  public static String getCachedObjectKey( String target, String type, Class objClass )
  {
    // Build the key for the object
    return new StringBuffer().append("CLASS:").append(objClass.getName()).append(":TGT:").append(target).append(":").append(type).toString();
  }

}
