/*
 * Base for target discovery: public static keys for listener properties, and a getTargets method
 * that returns null here for any parameter map.
 */
package oracle.sysman.emcp.target;

import java.util.HashMap;

public class TargetDiscovery
{
  public static String LSNR_ORA_DIR = "ListenerOraDir";
  public static String LSNR_NAME = "LsnrName";
  public static String ORACLE_LSNR = "oracle_listener";
  public static String PORT = "Port";
  public static String ORACLE_HOME = "OracleHome";

  public DiscoveredTarget[] getTargets(HashMap params) throws Exception
  {
    return null;
  }
}
