package oracle.sysman.oii.oiif.oiifb;

import oracle.sysman.emCfg.common.IMicroStepStateReference;

/**
 * A configuration tool the installer runs: a plug-in (micro step) of the configuration action of
 * a component's aggregate in a product home, whether it is recommended (TYPE_RECOMMENDED, its step
 * is required) or optional, its status (PENDING, IN_PROGRESS, WAITING, SUCCEEDED, FAILED,
 * CANCELED, SKIPPED) and how often it was run.
 */
public class OiifbConfigToolInfo
{
   /**
    * TYPE_RECOMMENDED marks a tool whose step is required.
    */
   public static final int TYPE_RECOMMENDED = 0;
   public static final int TYPE_OPTIONAL = 1;

   public static final int PENDING = 0;
   public static final int IN_PROGRESS = 1;
   public static final int WAITING = 2;
   public static final int SUCCEEDED = 3;
   public static final int FAILED = 4;
   public static final int CANCELED = 5;
   public static final int SKIPPED = 6;

   private final String m_toolName;
   private final String m_oraHome;
   private final String m_topLevelCompName;
   private final String m_aggrName;
   private final IMicroStepStateReference m_plugin;
   private final int m_toolType;
   /**
    * A new tool starts PENDING with zero attempts.
    */
   private int m_status = PENDING;
   /**
    * Only set from outside through setAttempts; nothing in this class counts runs.
    */
   private int m_attempts;

   public OiifbConfigToolInfo(String toolName, String oraHome, String topLevelCompName, String aggrName,
                              IMicroStepStateReference plugin, int toolType)
   {
      m_toolName = toolName;
      m_oraHome = oraHome;
      m_topLevelCompName = topLevelCompName;
      m_aggrName = aggrName;
      m_plugin = plugin;
      m_toolType = toolType;
   }

   public String getToolName()
   {
      return m_toolName;
   }

   /** The name shown for the tool. */
   public String getExternalName()
   {
      return m_toolName;
   }

   public String getOraHome()
   {
      return m_oraHome;
   }

   public String getTopLevelCompName()
   {
      return m_topLevelCompName;
   }

   public String getAggrName()
   {
      return m_aggrName;
   }

   public String getActionID()
   {
      return m_plugin.getActionID();
   }

   public String getStepIndex()
   {
      // Indexes are returned and compared as decimal strings, so callers must pass e.g. "2", not
      // "02".
      return Integer.toString(m_plugin.getStepIndex());
   }

   public String getMicroStepIndex()
   {
      return Integer.toString(m_plugin.getMicroStepIndex());
   }

   public IMicroStepStateReference getPluginReference()
   {
      return m_plugin;
   }

   public int getToolType()
   {
      return m_toolType;
   }

   public int getToolStatus()
   {
      return m_status;
   }

   public void setToolStatus(int status)
   {
      m_status = status;
   }

   public int getAttempts()
   {
      return m_attempts;
   }

   public void setAttempts(int n)
   {
      m_attempts = n;
   }

   /** Whether this is the tool of that plug-in, home, aggregate, action, step and micro step. */
   public boolean matches(String toolName, String oraHome, String aggrName, String actionID, String stepIdx,
                          String microStepIdx)
   {
      // Exact, case-sensitive comparison of all six values; any difference means no match.
      return m_toolName.equals(toolName) && m_oraHome.equals(oraHome) && m_aggrName.equals(aggrName)
         && getActionID().equals(actionID) && getStepIndex().equals(stepIdx) && getMicroStepIndex().equals(microStepIdx);
   }

   public String toString()
   {
      return m_toolName;
   }
}
