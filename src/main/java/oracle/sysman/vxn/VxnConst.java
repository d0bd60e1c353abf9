/*
 * System property names for boot port and host, a default port as text, and three operation names.
 */
package oracle.sysman.vxn;

public class VxnConst
{
  public static final String BOOT_PORT_PROP = "oem.BootPort";
  public static final String BOOT_HOST_PROP = "oem.BootHost";
  public static final String BOOT_PORT_DEFAULT = "7771";
  public static final String BOOT_OPER = "NamingService";
  public static final String SHUTDOWN_OPER = "Shutdown";
  public static final String DIAGNOSE_OPER = "Diagnose";
}
