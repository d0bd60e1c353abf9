package oracle.sysman.emSDK.util.ias;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;

public class ServletRequestCache
{
  // singleton so only allow access from getInstance
  private ServletRequestCache()
  {
  }

  // instance is not initalized until a client calls for it
  private static ServletRequestCache m_instance = null;

  // cache the user request thread
  private ThreadLocal m_cache = new ThreadLocal();
    
  /**
   * Creates the single instance on first call; synchronized so that concurrent first calls all get
   * the same instance.
   */
  public static synchronized ServletRequestCache getInstance() 
  {
    if ( m_instance == null )
      m_instance = new ServletRequestCache();

    return m_instance;
  }

  // allow caching of servlet requests
  public void setServletRequest( HttpServletRequest req )
  {
    m_cache.set( req );
  }

  // get the request from a thread
  public HttpServletRequest getServletRequest()
  {
    HttpServletRequest req = (HttpServletRequest) m_cache.get();
    // Throws rather than returning null, so setServletRequest must have been called earlier on the
    // same thread.
    if ( req == null )
      throw new IllegalStateException( "internal error: servlet request was not set" );

    return req;
  }

  private static String getTargetKey( String targetName, String targetType )
  {
    // The key is name, colon, type: a name db1 with type host gives db1:host. Reads and writes of
    // the request attribute use the same key.
    return new StringBuffer().append( targetName ).append( ":" ).append( targetType ).toString();	
  }

  public static TargetInstance getTargetFromRequest( String targetName, String targetType )
    throws CommException, NoSuchTargetException
  {
    TargetInstance target = null;
    HttpServletRequest request = null;
    String targetKey = getTargetKey( targetName, targetType );

    // Any failure here is swallowed. If no request is set, request stays null and the target is
    // fetched without being cached.
    try
    {
      request = ServletRequestCache.getInstance().getServletRequest();
      target = (TargetInstance) request.getAttribute( targetKey );
    } catch ( Throwable t ){}
    // there is an instance of targetName, check if we can avoid making a call to the EMD

    if ( target == null )
    {
      // not set on the request, get the instance by calling the EMD
      if ( !targetName.equals("") )
      {
	// An empty target name skips the fetch and returns null.
	EMDClient emdClient = EMDClient.getLocalInstance();
	target = emdClient.getTarget( targetType, targetName );
	// cache the target value if possible
	if ( request != null )
	  request.setAttribute( targetKey, target );
      }
    }
    return target;
  }

  public static void setTargetOnRequest( HttpServletRequest request, String targetName,
                                         String targetType, TargetInstance target )
  {
    String targetKey = getTargetKey( targetName, targetType );
    request.setAttribute( targetKey, target );
  }

}
