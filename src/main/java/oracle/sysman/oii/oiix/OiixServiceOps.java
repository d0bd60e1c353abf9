package oracle.sysman.oii.oiix;

import oracle.sysman.oii.oiil.OiilNativeException;
import oracle.sysman.oii.oiip.oiipg.OiipgPlatformNotSupportedException;
import oracle.sysman.oii.oiip.osd.win32.OiipwWin32NativeCalls;

/**
 * Queries on Windows services through native calls.
 */
public class OiixServiceOps
{

  /**
   * Check Platform
   *
   * @throws OiipgPlatformNotSupportedException
   */
  private static void checkPlatform() throws OiipgPlatformNotSupportedException
  {
    // check for correct platform (-3 is the Windows platform group)
    int nPlat = OiixPlatform.getCurrentPlatform();
    // Every public operation calls this guard before any native call, so the Win32 entry points
    // are reached only on platforms in this group.
    if (!OiixPlatform.isPlatInGroup(-3, nPlat))
    {
      // The exception carries the detected platform id, so the caller can report which platform
      // was refused.
      throw new OiipgPlatformNotSupportedException(nPlat);
    }
  }


  /**
   * Obtain an array of information for all services on this computer
   * @return An array of OiixServiceInfo.
   * @exception OiilNativeException
   * @exception OiipgPlatformNotSupportedException
   */

  public static Object[] getAllServices() throws OiilNativeException,
      OiipgPlatformNotSupportedException
  {
    // The native array elements are documented as OiixServiceInfo, but the array is typed
    // Object[], so callers have to cast each element.
    checkPlatform();
    return OiipwWin32NativeCalls.ssntGetAllServicesw32();
  }


  /**
   * Obtain an array of information for all Oracle services on this computer
   * @return An array of OiixServiceInfo.
   * @exception OiilNativeException
   * @exception OiipgPlatformNotSupportedException
   */

  public static Object[] getAllOracleServices() throws OiilNativeException,
      OiipgPlatformNotSupportedException
  {
    checkPlatform();
    return OiipwWin32NativeCalls.ssntGetAllOracleServicesw32();
  }


  /**
   * Query a service to check whether it is running
   * @param sServiceName service name
   * @return 0:service not found
             1:service exist, and service is not started
             2:service exist, and service has been started
   * @exception OiilNativeException
   * @exception OiipgPlatformNotSupportedException
   */

  public static int queryService(String sServiceName) throws
      OiilNativeException, OiipgPlatformNotSupportedException
  {
    checkPlatform();
    // Documented result codes: 0 not found, 1 present but stopped, 2 present and started.
    return OiipwWin32NativeCalls.ssntQueryServicew32(sServiceName);
  }


  /**
   * Get a service executable name
   * @param sServiceName service name
   * @return The service executable name
   * @exception OiilNativeException
   * @exception OiipgPlatformNotSupportedException
   */

  public static String getServiceExeName(String sServiceName) throws
      OiilNativeException, OiipgPlatformNotSupportedException
  {
    checkPlatform();
    return OiipwWin32NativeCalls.ssntGetServiceExeNamew32(sServiceName);
  }


  /**
   * Get a service type
   * @param sServiceName service name
   * @return SERVICE_KERNEL_DRIVER                                                      0x00000001
              SERVICE_FILE_SYSTEM_DRIVER                                                    0x00000002
              SERVICE_ADAPTER                                                               0x00000004
              SERVICE_RECOGNIZER_DRIVER                                                     0x00000008
              SERVICE_DRIVER                                                                (SERVICE_KERNEL_DRIVER | SERVICE_FILE_SYSTEM_DRIVER | SERVICE_RECOGNIZER_DRIVER)
              SERVICE_WIN32_OWN_PROCESS                                                     0x00000010
              SERVICE_WIN32_SHARE_PROCESS                                                   0x00000020
              SERVICE_WIN32                                                                 (SERVICE_WIN32_OWN_PROCESS | SERVICE_WIN32_SHARE_PROCESS)
              SERVICE_INTERACTIVE_PROCESS                                                   0x00000100
              SERVICE_TYPE_ALL                                                              (SERVICE_WIN32 | SERVICE_ADAPTER | SERVICE_DRIVER | SERVICE_INTERACTIVE_PROCESS)
   * @exception OiilNativeException
   * @exception OiipgPlatformNotSupportedException
   */

  public static int getServiceType(String sServiceName) throws
      OiilNativeException, OiipgPlatformNotSupportedException
  {
    checkPlatform();
    // The result is a bit mask, so test it with '&' against the documented flags rather than '==';
    // for example 0x110 is a Win32 own-process service that is also interactive.
    return OiipwWin32NativeCalls.ssntGetServiceTypew32(sServiceName);
  }


  /**
   * Get service start type
   * @param sServiceName service name
   * @return SERVICE_BOOT_START             0x00000000
             SERVICE_SYSTEM_START           0x00000001
             SERVICE_AUTO_START             0x00000002
             SERVICE_DEMAND_START           0x00000003
             SERVICE_DISABLED               0x00000004
  * @exception OiilNativeException
  * @exception OiipgPlatformNotSupportedException
  */

  public static int getServiceStartType(String sServiceName) throws
      OiilNativeException, OiipgPlatformNotSupportedException
  {
    checkPlatform();
    // A single enumerated value from 0 to 4, not a bit mask.
    return OiipwWin32NativeCalls.ssntGetServiceStartTypew32(sServiceName);
  }


  /**
   * Get service error control
   * @param sServiceName service name
   * @return    SERVICE_ERROR_IGNORE       0x00000000
                SERVICE_ERROR_NORMAL       0x00000001
                SERVICE_ERROR_SEVERE       0x00000002
                SERVICE_ERROR_CRITICAL     0x00000003
   * @exception OiilNativeException
   * @exception OiipgPlatformNotSupportedException
   */

  public static int getServiceErrorControl(String sServiceName) throws
      OiilNativeException, OiipgPlatformNotSupportedException
  {
    checkPlatform();
    // A single enumerated value from 0 to 3 that sets the severity of a startup failure.
    return OiipwWin32NativeCalls.ssntGetServiceErrorControlw32(sServiceName);
  }
}
