package oracle.sysman.oip.oipc.oipcp;

import java.io.PrintStream;
import java.util.Vector;

import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcu.OipcuPrereqProps;

/**
 * Shows the progress of a prerequisite session as text (on the standard output): each check with
 * what was found and its result, for one that did not pass what was expected, the problem and the
 * recommendation, and at the end the summary. A screen (OipfgPrereqProgress) overrides it.
 */
public class OipcpPrereqProgress implements OipcpIPrereqListener
{
   static final String RES = "oracle.sysman.oip.oipc.oipcp.resources.OipcpRuntimeRes";

   /**
    * Standard output unless the PrintStream constructor gives another stream.
    */
   private PrintStream m_out = System.out;

   public OipcpPrereqProgress()
   {
   }

   public OipcpPrereqProgress(PrintStream out)
   {
      m_out = out;
   }

   static String msg(String id, Object[] args)
   {
      return OiixResourceBundle.getString(RES, id, args);
   }

   /** Prepares the progress of the session with those settings. */
   public void initialize(OipcuPrereqProps props)
   {
   }

   /** The session starts with those checks (a Vector). */
   public void startSession(Object data)
   {
      // Only the start message is printed; the checks passed in are not used here, though a
      // subclass may use them.
      m_out.println(msg("OIPCP0010", new Object[0]));
   }

   /** Returns once the user is done with the session; the text progress is done with its end. */
   public void waitForSessionEnd()
   {
   }

   public void onPrereqEvent(OipcpPrereqEvent oEvent)
   {
      switch (oEvent.getID())
      {
      case OipcpPrereqEvent.SESSION_START:
         startSession(oEvent.getEventInfo());
         break;
      case OipcpPrereqEvent.PREREQ_END:
         printCheck((OipcpPrerequisiteCheck) oEvent.getEventInfo());
         break;
      case OipcpPrereqEvent.SESSION_END:
      case OipcpPrereqEvent.SESSION_END_IGNORED_FAILURES:
         OipcpPrereqResultsSummary s = (OipcpPrereqResultsSummary) oEvent.getEventInfo();
         // The failed count adds errors and warnings, so optional failures count too. With 2
         // required and 1 optional failed and 3 to verify, this prints "Summary: 3 requirements
         // failed, 3 requirements to be verified."
         m_out.println(msg("OUI-62006", new Object[] { Integer.valueOf(s.getErrorCount() + s.getWarningCount()),
                                                        Integer.valueOf(s.getToBeVerifiedCount()) }));
         // When failures are ignored, that message takes the place of the failure message, even if
         // required checks failed.
         if (oEvent.getID() == OipcpPrereqEvent.SESSION_END_IGNORED_FAILURES)
            m_out.print(msg("OIPCP0011", new Object[0]));
         else if (!s.isSuccessful())
            m_out.print(msg("OUI-62009", new Object[0]));
         break;
      case OipcpPrereqEvent.ABORT:
         // Every check that was not run is listed with the "Not executed" label.
         Vector v = (Vector) oEvent.getEventInfo();
         for (int i = 0; i < v.size(); i++)
            m_out.print(msg("OIPCP0008", new Object[] { ((OipcpPrerequisiteCheck) v.elementAt(i)).getDescription(),
                                                         msg("OUI-62005", new Object[0]) }));
         break;
      default:
         break;
      }
   }

   private void printCheck(OipcpPrerequisiteCheck oCheck)
   {
      // The check's result must be set before PREREQ_END, because it is used here without a null
      // check.
      OipcpPrerequisiteResult r = oCheck.getResult();
      // Any result other than PASSED or FAILED, that is NOT_EXECUTED, gets the "Not executed"
      // label.
      String label = r.getResult() == OipcpPrerequisiteResult.PASSED ? msg("OUI-62003", new Object[0])
         : r.getResult() == OipcpPrerequisiteResult.FAILED ? msg("OUI-62004", new Object[0]) : msg("OUI-62005", new Object[0]);
      String actual = r.getActualValue();
      // A null or empty actual value uses the shorter line, which has no "found" part.
      if (actual != null && actual.length() > 0)
         m_out.print(msg("OIPCP0006", new Object[] { oCheck.getDescription(), actual, label }));
      else
         m_out.print(msg("OIPCP0008", new Object[] { oCheck.getDescription(), label }));
      // This reads the rule's result and not isFailed(), so a failure the user verified still
      // prints as failed, with its details.
      if (r.getResult() != OipcpPrerequisiteResult.PASSED)
      {
         m_out.print(msg("OIPCP0001", new Object[] { r.getExpectedValue() }));
         m_out.print(msg("OIPCP0002", new Object[] { actual }));
         if (oCheck.getProblem() != null)
            m_out.print(msg("OIPCP0005", new Object[] { oCheck.getProblem() }));
         if (oCheck.getRecommendation() != null)
            m_out.print(msg("OIPCP0004", new Object[] { oCheck.getRecommendation() }));
         m_out.print(msg("OIPCP0003", new Object[] { label }));
      }
   }
}
