package oracle.sysman.oii.oiic;

import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 * The interface manager of a silent session: messages go to the console and the log, nothing is
 * asked.
 */
public class OiicSilentInterfaceManager extends OiicSessionInterfaceManager
{
   public void showMessage(String msg)
   {
      OiiolTextLogger.writeMessageToConsole(msg);
   }
}
