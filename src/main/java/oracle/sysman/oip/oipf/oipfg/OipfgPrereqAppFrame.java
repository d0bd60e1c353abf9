/*
 * Opens the prerequisite progress window, titled by entry OIPFG0113 of the screen's resource
 * bundle, on a light gray background.
 */
package oracle.sysman.oip.oipf.oipfg;

import java.awt.Color;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The window of the prerequisite progress screen.
 */
public class OipfgPrereqAppFrame extends BufferedFrame
{
   public OipfgPrereqAppFrame()
   {
      super(OiixResourceBundle.getString("oracle.sysman.oip.oipf.oipfg.resources.OipfgRuntimeRes", "OIPFG0113"));
      setBackground(Color.lightGray);
   }
}
