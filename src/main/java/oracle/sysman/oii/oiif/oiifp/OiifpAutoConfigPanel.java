/*
 * Adds Retry and Stop buttons under the tool run details. Both start disabled until the code
 * running the tools enables them through setRunAllowed and setStopAllowed. Clicks go to the page
 * handler given by setPageHandler: Retry asks it to run the tools again and Stop asks it to stop
 * them. Before a handler is set, clicks are ignored.
 */
package oracle.sysman.oii.oiif.oiifp;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWContainer;
import oracle.sysman.oii.oiif.oiifm.OiifmGraphicConfigPageHandler;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * The configuration tools page: the tools' table with Retry and Stop, which go to the page handler.
 */
public class OiifpAutoConfigPanel extends OiifpConfigTablePanel implements ActionListener
{
   private final LWButton m_retry = new LWButton(label("S_RETRY_BUTTON"));
   private final LWButton m_stop = new LWButton(label("S_STOP_BUTTON"));
   private OiifmGraphicConfigPageHandler m_handler;

   public OiifpAutoConfigPanel(Vector perSessions)
   {
      super(perSessions);
      LWContainer buttons = new LWContainer(new GridLayout(1, 2, 10, 0));
      buttons.add(m_retry);
      buttons.add(m_stop);
      m_retry.addActionListener(this);
      m_stop.addActionListener(this);
      LWContainer south = new LWContainer(new BorderLayout());
      south.add(getDetailsArea(), BorderLayout.CENTER);
      south.add(buttons, BorderLayout.SOUTH);
      add(south, BorderLayout.SOUTH);
      setRunAllowed(false);
      setStopAllowed(false);
   }

   /** A button label of the installer's bundle, without its mnemonic marker. */
   private static String label(String key)
   {
      // Drops every ampersand and any blanks at the ends, so a label such as "&Retry " becomes
      // "Retry".
      return OiixResourceBundle.getString(key).replace("&", "").trim();
   }

   public void setPageHandler(OiifmGraphicConfigPageHandler handler)
   {
      m_handler = handler;
   }

   public void setStopAllowed(boolean b)
   {
      m_stop.setEnabled(b);
   }

   public void setRunAllowed(boolean b)
   {
      m_retry.setEnabled(b);
   }

   public void actionPerformed(ActionEvent e)
   {
      if (m_handler == null)
         return;
      // Only the two buttons register this listener, so any event that is not from Retry comes
      // from Stop.
      if (e.getSource() == m_retry)
         m_handler.runTools(true);
      else
         m_handler.stopTools();
   }
}
