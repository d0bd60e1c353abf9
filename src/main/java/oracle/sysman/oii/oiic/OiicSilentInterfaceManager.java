package oracle.sysman.oii.oiic;

import java.util.Vector;

import oracle.sysman.oii.oiif.oiifb.OiifbConfigToolInfo;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * The interface manager of a silent session: messages go to the console and the log, nothing is
 * asked. It keeps the configuration tools of the session (OiifbConfigToolInfo) and their status.
 */
public class OiicSilentInterfaceManager extends OiicSessionInterfaceManager
{
   private final Vector m_tools = new Vector();

   public void showMessage(String msg)
   {
      // No alert and no log line here, unlike the base class; the message goes only through
      // writeMessageToConsole.
      OiiolTextLogger.writeMessageToConsole(msg);
   }

   /** The configuration tools of the session. */
   public void addToolInfos(Vector tools)
   {
      // Appends rather than replaces, so adding the same tools twice keeps duplicates, and
      // getToolInfo then finds the first.
      m_tools.addAll(tools);
   }

   public Vector getToolInfos()
   {
      // The list itself, not a copy; changes the caller makes are seen here.
      return m_tools;
   }

   public void setAllToolStatus(int status)
   {
      for (int i = 0; i < m_tools.size(); i++)
         ((OiifbConfigToolInfo) m_tools.elementAt(i)).setToolStatus(status);
   }

   /** The tool of that plug-in, home, aggregate, action, step and micro step, or null. */
   public OiifbConfigToolInfo getToolInfo(String toolName, String oraHome, String topLevelName, String aggrName,
                                          String actionID, String stepIdx, String microStepIdx)
   {
      for (int i = 0; i < m_tools.size(); i++)
      {
         OiifbConfigToolInfo t = (OiifbConfigToolInfo) m_tools.elementAt(i);
         if (t.matches(toolName, oraHome, aggrName, actionID, stepIdx, microStepIdx))
            return t;
      }
      return null;
   }

   /** Records the status of the tool; the command it ran goes to the log. */
   public void setStatus(String toolName, String oraHome, String topLevelName, String aggrName, String actionID,
                         String stepIdx, String microStepIdx, int status, String cmd)
   {
      OiifbConfigToolInfo t = getToolInfo(toolName, oraHome, topLevelName, aggrName, actionID, stepIdx, microStepIdx);
      // An unknown tool is skipped without error; the command is still logged.
      if (t != null)
         t.setToolStatus(status);
      if (cmd != null && cmd.length() > 0)
         OiiolTextLogger.appendText(cmd);
   }
}
