package oracle.sysman.oip.oipc.oipcp;

import java.util.ArrayList;
import java.util.List;

/**
 * A prerequisite check of a session (a &lt;PREREQUISITE&gt; of a prerequisite input file): the rule
 * it runs (rule set and rule of the rule map) against its reference file, whether it must pass
 * (required) and whether it runs itself (AUTOMATIC) or the user verifies it (MANUAL), the text
 * shown about it, the fix-ups to generate when it fails (OipcfFixUpSet), and its result.
 */
public class OipcpPrerequisiteCheck
{
   /**
    * Execution modes. setExecutionMode stores any int without checking it.
    */
   public static final int AUTOMATIC = 0;
   public static final int MANUAL = 1;

   private final String m_name;
   private final String m_ruleSet;
   private final String m_rule;
   private final String m_refFile;
   /**
    * A check is required and automatic until the input says otherwise.
    */
   private boolean m_bRequired = true;
   private int m_executionMode = AUTOMATIC;
   private String m_description;
   private String m_problem;
   private String m_recommendation;
   /**
    * getFixUpList returns this list itself, so callers add fix-ups straight to it.
    */
   private final List m_fixUps = new ArrayList();
   private OipcpPrerequisiteResult m_result;
   private boolean m_bUserVerified;

   public OipcpPrerequisiteCheck(String name, String ruleSet, String rule, String refFile)
   {
      m_name = name;
      m_ruleSet = ruleSet;
      m_rule = rule;
      m_refFile = refFile;
   }

   public String getName()
   {
      return m_name;
   }

   public String getRuleSet()
   {
      return m_ruleSet;
   }

   public String getRule()
   {
      return m_rule;
   }

   /** The reference file, relative to the prerequisite configuration directory. */
   public String getRefFile()
   {
      return m_refFile;
   }

   public boolean isRequired()
   {
      return m_bRequired;
   }

   public void setRequired(boolean b)
   {
      m_bRequired = b;
   }

   public int getExecutionMode()
   {
      return m_executionMode;
   }

   public void setExecutionMode(int mode)
   {
      m_executionMode = mode;
   }

   /** What is checked; the name when there is no description. */
   public String getDescription()
   {
      // This falls back to the name, which may itself be null.
      return m_description == null ? m_name : m_description;
   }

   public void setDescription(String s)
   {
      m_description = s;
   }

   public String getProblem()
   {
      return m_problem;
   }

   public void setProblem(String s)
   {
      m_problem = s;
   }

   public String getRecommendation()
   {
      return m_recommendation;
   }

   public void setRecommendation(String s)
   {
      m_recommendation = s;
   }

   /** The fix-ups (OipcfFixUpSet) of the check. */
   public List getFixUpList()
   {
      return m_fixUps;
   }

   public OipcpPrerequisiteResult getResult()
   {
      return m_result;
   }

   public void setResult(OipcpPrerequisiteResult result)
   {
      // A new result, such as one from a retry, leaves the user-verified flag as it was.
      m_result = result;
   }

   /** Whether the user has said that a check that did not pass is fulfilled. */
   public boolean isUserVerified()
   {
      return m_bUserVerified;
   }

   public void setUserVerified(boolean b)
   {
      m_bUserVerified = b;
   }

   /** Failed and not verified by the user. */
   public boolean isFailed()
   {
      // A check with no result is neither failed nor to be verified. The summary counts it as to
      // be verified.
      return m_result != null && m_result.getResult() == OipcpPrerequisiteResult.FAILED && !m_bUserVerified;
   }

   /** Not run (a manual check, or its rule could not run) and not verified by the user. */
   public boolean isToBeVerified()
   {
      // NOT_EXECUTED covers both manual checks and rules that could not run.
      return m_result != null && m_result.getResult() == OipcpPrerequisiteResult.NOT_EXECUTED && !m_bUserVerified;
   }

   public String toString()
   {
      // This gives the name, not the description.
      return m_name;
   }
}
