/*
 * Carries only a message; ParallelServer and its config raise it.
 */
package oracle.ops.mgmt.database;

public class ConfigurationException extends Exception
{
   public ConfigurationException(String msg)
   {
      super(msg);
   }
}
