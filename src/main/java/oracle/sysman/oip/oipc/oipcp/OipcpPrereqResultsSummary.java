package oracle.sysman.oip.oipc.oipcp;

import java.util.Vector;

/**
 * The outcome of a prerequisite session: the required checks that failed (errors), the optional
 * ones that failed (warnings), and the checks the user has to verify.
 */
public class OipcpPrereqResultsSummary
{
   private final Vector m_checks;
   private int m_errors;
   private int m_warnings;
   private int m_toBeVerified;

   public OipcpPrereqResultsSummary(Vector checks)
   {
      // The counts are worked out only here. Later changes to the checks or their results do not
      // change them.
      m_checks = checks;
      // Each check counts at most once, and the order decides where: required failure, then
      // optional failure, then to be verified. A check with no result counts as to be verified. A
      // check the user verified counts nowhere.
      for (int i = 0; i < checks.size(); i++)
      {
         OipcpPrerequisiteCheck c = (OipcpPrerequisiteCheck) checks.elementAt(i);
         if (c.isFailed() && c.isRequired())
            m_errors++;
         else if (c.isFailed())
            m_warnings++;
         else if (c.isToBeVerified() || c.getResult() == null)
            m_toBeVerified++;
      }
   }

   public Vector getChecks()
   {
      return m_checks;
   }

   public int getErrorCount()
   {
      return m_errors;
   }

   public int getWarningCount()
   {
      return m_warnings;
   }

   public int getToBeVerifiedCount()
   {
      return m_toBeVerified;
   }

   /** No required check failed. */
   public boolean isSuccessful()
   {
      // Warnings and checks left to verify do not make the session unsuccessful.
      return m_errors == 0;
   }
}
