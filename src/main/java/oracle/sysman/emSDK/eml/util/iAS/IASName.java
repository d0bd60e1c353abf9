package oracle.sysman.emSDK.eml.util.iAS;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.NoSuchTargetException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.util.ias.ServletRequestCache;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class includes methods to query an IAS instance target for properties
 * such as the display name and internal name.
 */
public class IASName
{
  private static final Category s_log = Category.getInstance(IASName.class);

  /**
   * Returns the display name for the given target. 
   * The target instance is looked up through the request scoped
   * ServletRequestCache.
   * 
   * @param name The internal name of the IAS instance target.
   * @param type The target type of the instance.
   * @param client Not used by this method.
   * @return The display name of the instance, or the internal name if the
   * query fails.
   */
  public static String getDisplayName(String name, String type, EMDClient client)
  {
    // Start from the internal name so that a failed lookup in either catch block still returns
    // something usable, and the log message shows the name that is being substituted.
    String displayName = name;

    try
    {
      // The lookup goes through the request-scoped cache, so the client argument is never used
      // here; repeated calls in one request reuse the same TargetInstance.
      TargetInstance ti = ServletRequestCache.getTargetFromRequest(name, 
              type);

      displayName = ti.getDisplayName();
    }
    catch (CommException ex)
    {
      // just use the internal name then
      s_log.error("Error getting display name, using name instead:" +
        displayName, ex);
    }
    catch(NoSuchTargetException ex)
    {
      // just use the internal name then
      s_log.error("Error getting display name, using name instead:" +
        displayName, ex);                    
    }

    // Other runtime exceptions, such as a null target from the cache, are not caught here and
    // propagate to the caller.
    return (displayName);
  }

  /**
   * Returns the display name for the given target (see
   * <code>getDisplayName(String,String,EMDClient)</code>), ussing the default
   * EMDClient as returned by <code>EMDClient.getLocalInstance()</code>.
   */
  public static String getDisplayName(String name, String type)
  {
    // create our client proxy object
    EMDClient client = EMDClient.getLocalInstance();

    // The client created here is passed on but ignored by the three-argument overload.
    return (getDisplayName(name, type, client));
  }

  /**
   * Returns the internal name for the given target, looked up through the
   * request scoped ServletRequestCache, or the given name if the lookup fails.
   */
  public static String getIasInternalName(String name, String type, EMDClient client)
  {
    String internalName;
    try {
      TargetInstance instance = 
        ServletRequestCache.getTargetFromRequest(name, type);
      // Delegates to the TargetInstance overload, which may fall back to the display name when no
      // internal-name property is set.
      internalName = getIasInternalName(instance);
    }
    catch (CommException e)
    {
      // Could not get instance properties, default to name
      internalName = name;

      s_log.error("Error getting internal name, using name instead:" +
        internalName, e);
    }
    catch(NoSuchTargetException ex)
    {
      // Could not get instance properties, default to name
      internalName = name;

      s_log.error("Error getting internal name, using name instead:" +
        internalName, ex);      
    }

    return (internalName);
  }

  /**
   * Get the IAS Instance Target's internal name.
   * @param instance A TargetInstance object for a IAS instance target.
   * @return The internal name of the target, or the display name if none
   * is available.
   */
  public static String getIasInternalName(TargetInstance instance)
  {
    // A missing property comes back as null and is handled below rather than here.
    String internalName = instance.getProperty("IASInternalName");
    if (s_log.isEnabledFor(Priority.DEBUG))
      s_log.debug("Internal name is " + internalName);

    // A value made only of whitespace counts as missing, so "   " falls back to the display name
    // just as null does.
    if (internalName == null || internalName.trim().length() <= 0)
    {
      // Could not get internal name from properties, default to display name
      internalName = instance.getDisplayName();
    }

    return(internalName);
  }
}
