/*
 * Shows a modal dialog with a choice's name and description, above OK and Help buttons. OK or
 * closing the window disposes it, which lets runAlert return. Help opens the installer help on the
 * given topic and leaves the dialog open.
 */
package oracle.sysman.oii.oiif.oiifd;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiif.oiifm.OiifmInfo;
import oracle.sysman.oii.oiix.OiixHelp;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Tells about a choice of a page: its name and its description, with Help on the choice's topic.
 */
public class OiifdInfoDlg extends BufferedDialog implements ActionListener
{
   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   private final PushButton m_ok;
   private final PushButton m_help;
   private final String m_helpID;

   public OiifdInfoDlg(Frame owner, String title, OiifmInfo info, String helpID)
   {
      // The dialog is modal, so setVisible in runAlert blocks until the dialog is disposed.
      super(owner, title, true);
      m_helpID = helpID;
      setLayout(new BorderLayout(10, 10));
      MultiLineLabel text = new MultiLineLabel(WordWrapper.getTextWrapper(),
                                               info.getDisplayName() + "\n\n" + (info.desc == null ? "" : info.desc));
      text.setWrapWidth(400);
      add(text, BorderLayout.CENTER);
      LWContainer buttons = new LWContainer(new FlowLayout(FlowLayout.RIGHT));
      m_ok = new PushButton(OiixResourceBundle.getString(RES, "S_OK_BUTTON"));
      m_help = new PushButton(OiixResourceBundle.getString(RES, "S_HELP_BUTTON"));
      m_ok.addActionListener(this);
      m_help.addActionListener(this);
      // Help is only enabled when a topic was given, so m_helpID is never null when
      // displayInstHelp is called.
      m_help.setEnabled(helpID != null);
      buttons.add(m_ok);
      buttons.add(m_help);
      add(buttons, BorderLayout.SOUTH);
      addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            dispose();
         }
      });
   }

   public void actionPerformed(ActionEvent e)
   {
      // Only OK disposes; Help keeps the dialog up so the user can read both.
      if (e.getSource() == m_help)
         OiixHelp.displayInstHelp(m_helpID);
      else
         dispose();
   }

   /** Shows the dialog until the user closes it. */
   public void runAlert()
   {
      pack();
      WindowUtils.centerWindow(this, getOwner());
      setVisible(true);
   }
}
