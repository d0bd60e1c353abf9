package oracle.sysman.emCfg.types;

/**
 * The state of a micro step (one plug-in invocation) of an action; a failed plug-in of a step that
 * is not required is FAILED_NOTREQUIRED.
 */
public final class MicroStepStatus
{
   /**
    * Only these six instances exist, as the constructor is private, so statuses compare with ==.
    */
   public static final MicroStepStatus NOT_PERFORMED = new MicroStepStatus("NOT_PERFORMED");
   public static final MicroStepStatus RUNNING = new MicroStepStatus("RUNNING");
   public static final MicroStepStatus PERFORMED_SUCCESS = new MicroStepStatus("PERFORMED_SUCCESS");
   public static final MicroStepStatus PERFORMED_FAILED = new MicroStepStatus("PERFORMED_FAILED");
   public static final MicroStepStatus FAILED_NOTREQUIRED = new MicroStepStatus("FAILED_NOTREQUIRED");
   public static final MicroStepStatus WAS_ABORTED = new MicroStepStatus("WAS_ABORTED");

   private final String m_name;

   private MicroStepStatus(String name)
   {
      m_name = name;
   }

   /** The status of that name (as toString gives it), or null. */
   public static MicroStepStatus valueOf(String name)
   {
      // Exact, case-sensitive match; a null or unknown name gives null, which callers must check
      // for.
      MicroStepStatus[] all = { NOT_PERFORMED, RUNNING, PERFORMED_SUCCESS, PERFORMED_FAILED, FAILED_NOTREQUIRED, WAS_ABORTED };
      for (int i = 0; i < all.length; i++)
         if (all[i].m_name.equals(name))
            return all[i];
      return null;
   }

   public String toString()
   {
      return m_name;
   }
}
