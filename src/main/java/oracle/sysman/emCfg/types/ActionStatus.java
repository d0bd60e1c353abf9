/*
 * Fixed set of action states. The private constructor allows only these five shared instances, so
 * states can be compared by reference.
 */
package oracle.sysman.emCfg.types;

/**
 * The state of an action of a configuration aggregate.
 */
public final class ActionStatus
{
   public static final ActionStatus NOT_PERFORMED = new ActionStatus("NOT_PERFORMED");
   public static final ActionStatus RUNNING = new ActionStatus("RUNNING");
   public static final ActionStatus PERFORMED_SUCCESS = new ActionStatus("PERFORMED_SUCCESS");
   public static final ActionStatus PERFORMED_FAILED = new ActionStatus("PERFORMED_FAILED");
   public static final ActionStatus WAS_ABORTED = new ActionStatus("WAS_ABORTED");

   private final String m_name;

   private ActionStatus(String name)
   {
      m_name = name;
   }

   /**
    * Gives the constant's own name, so RUNNING yields "RUNNING".
    */
   public String toString()
   {
      return m_name;
   }
}
