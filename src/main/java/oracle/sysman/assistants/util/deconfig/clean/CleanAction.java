package oracle.sysman.assistants.util.deconfig.clean;

import java.util.Properties;

/**
 * One action of the deconfiguration: CleanConfig looks each up by name and runs it on the
 * properties that CheckConfig found for the database.
 */
public interface CleanAction
{
  /**
   * @return true when the action did its work (or had nothing to do)
   */
  public boolean clean(Properties props, String dbName);
}
