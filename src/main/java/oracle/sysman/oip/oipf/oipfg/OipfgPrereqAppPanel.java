package oracle.sysman.oip.oipf.oipfg;

import oracle.ewt.lwAWT.LWContainer;

/**
 * The content of the prerequisite progress window: title, progress panel and buttons.
 */
public class OipfgPrereqAppPanel extends LWContainer
{
   /**
    * Adds no children and sets no layout.
    */
   public OipfgPrereqAppPanel()
   {
   }
}
