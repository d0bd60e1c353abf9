package oracle.sysman.eml.ecm.ui;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.eml.ecm.track.cc.utils.common.CommonUtility;

/**
 * An object that store data which need to be persisted between jsps in the same page flow,
 * especially useful for page flows utilize breadcrumb jsp. The containains and keys method follow
 * Hashtable's.
 *  
 */
public class BreadCrumbInfo
{
  /**
   * Keys and values are stored as strings by put, and Hashtable rejects null keys and values.
   */
  private Hashtable               m_Info          = new Hashtable(7);
  private boolean                 m_isNew;
  public final static String      BREADCRUMB_INFO_SESSION_KEY = "BREADCRUMB_INFO_SESSION_KEY";
  
  private BreadCrumbInfo()
  {
    
  }
  
  /**
   * With isNew set, an empty instance is returned that is not stored in the session; otherwise the
   * session copy is returned, which can be null if none was stored under the session key.
   */
  public static BreadCrumbInfo getBreadCrumbInfo(HttpServletRequest request, boolean isNew)
  {
    if(isNew)
      return new BreadCrumbInfo();
    else
      return (BreadCrumbInfo)CommonUtility.getSessionData(request, BREADCRUMB_INFO_SESSION_KEY);
  }
  
  /**
   * Same as the request overload, taking the request from the Baja context.
   */
  public static BreadCrumbInfo getBreadCrumbInfo(BajaContext bajaContext, boolean isNew)
  {
    HttpServletRequest request = bajaContext.getServletRequest();
    return getBreadCrumbInfo(request, isNew);

  }
  /**
   * Resets the entire breadcrumb info
   * 
   *  
   */
  public void clear()
  {
    m_Info.clear();
  }
  
  /**
   * Returns an enumeration of the keys in the breadcrumb info instance
   */
  public Enumeration keys()
  {
    return m_Info.keys();
  }
  
  /**
   * Returns true if the info instance contains the specified key
   * 
   * @param key specified key
   */
  public boolean containsKey(String key)
  {
    return m_Info.containsKey(key);
  }
  
  /**
   * Gets the value of info under the specified key
   * 
   * @param key specified key
   */
  public String get(String key)
  {
    return (String) m_Info.get(key);
  }
  
  /**
   * Puts the specified key-value pair into the info object
   * 
   * @param key
   * @param value
   * @return the previous value stored under the key, or null
   */
  public String put(String key, String value)
  {
    // The cast to String holds because put only ever stores strings.
    return (String) m_Info.put(key, value);
  }
}
