package oracle.sysman.oip.oipc.oipcp;

/**
 * An event of a prerequisite session, with what it is about: SESSION_START (the checks, a
 * Vector), SESSION_END and SESSION_END_IGNORED_FAILURES (an OipcpPrereqResultsSummary), PREREQ_START
 * and PREREQ_END (the OipcpPrerequisiteCheck), RETRY (the checks run again), ABORT (the checks not
 * run).
 */
public class OipcpPrereqEvent
{
   /**
    * Event ids. A listener ignores any id it has no case for; OipcpPrereqProgress ignores
    * PREREQ_START and RETRY this way.
    */
   public static final int SESSION_START = 0;
   public static final int SESSION_END = 1;
   public static final int PREREQ_START = 2;
   public static final int PREREQ_END = 3;
   public static final int RETRY = 4;
   public static final int SESSION_END_IGNORED_FAILURES = 5;
   public static final int ABORT = 8;

   private final int m_id;
   private final Object m_info;

   public OipcpPrereqEvent(int id, Object info)
   {
      m_id = id;
      // Listeners cast the info without checking it, so its type must match the id as listed in
      // the class comment.
      m_info = info;
   }

   public int getID()
   {
      return m_id;
   }

   public Object getEventInfo()
   {
      return m_info;
   }
}
