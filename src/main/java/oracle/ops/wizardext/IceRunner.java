/*
 * Shows an HTML string inside a wizard panel through a browser component created once in the
 * constructor. run hands the work to a new thread and returns at once: that thread clears and
 * refills the browser, then queues the swap of the panel's contents, so the page appears some time
 * after run returns.
 */
package oracle.ops.wizardext;

import java.awt.EventQueue;

import oracle.ewt.EwtComponent;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;

public class IceRunner
{
   private WizardExt            m_wizard;
   private EwtComponent         m_panel;
   private IceBrowserComponent  m_iceBrowser;
   private String               m_text;
    
   public IceRunner(WizardExt       wizard,
                    EwtComponent    panel,
                    String          name,
                    String          text)
   {
      m_wizard     = wizard;
      m_iceBrowser = new IceBrowserComponent(name);
      m_panel      = panel;
      m_text       = text;
   }
    
   public void run()
   {
      // Builds the page on a daemon thread, so this thread never keeps the JVM alive. The
      // panel changes are made on the AWT event thread.
      Thread t = new Thread(new Runnable ()
                            {
                               public void run()
                               {
                                  m_iceBrowser.htmlClear();
                                  m_iceBrowser.htmlAppend(m_text);
                                  EventQueue.invokeLater(new Runnable ()
                                  {
                                     public void run()
                                     {
                                        // Clearing first leaves the browser panel as the sole
                                        // child, added to the Center region; validate and repaint
                                        // on the wizard then lay it out and draw it.
                                        m_panel.removeAll();
                                        m_panel.add("Center", m_iceBrowser.getICEBrowserPanel());
                                        m_wizard.validate();
                                        m_wizard.repaint();
                                     }
                                  });
                               }
                            });

      t.setDaemon(true);

      t.start();

   }
}
