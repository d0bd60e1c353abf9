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
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * Asks, while a deinstall replays the actions of a component, for the value of a secure variable
 * the action needs (its description is the prompt, its type named beside the field). runDialog
 * answers 1 for OK and 0 for Cancel; getTextValue is what was typed.
 */
public class OiifdDeinstallPromptDlg extends BufferedDialog implements ActionListener
{
   private static final String RES = "oracle.sysman.oii.oiir.OiirRuntimeRes";

   private final LWPasswordField m_field = new LWPasswordField();
   private final PushButton m_ok;
   private final PushButton m_cancel;
   /**
    * 1 for OK, 0 for Cancel.
    */
   private int m_result;

   public OiifdDeinstallPromptDlg(Frame owner, String type, String desc)
   {
      super(owner, OiixResourceBundle.getString(RES, "S_TITLE"), true);
      setLayout(new BorderLayout(10, 10));
      // A null description shows as an empty prompt.
      MultiLineLabel prompt = new MultiLineLabel(WordWrapper.getTextWrapper(), desc == null ? "" : desc);
      prompt.setWrapWidth(360);
      add(prompt, BorderLayout.NORTH);
      LWContainer field = new LWContainer(new BorderLayout(5, 0));
      field.add(m_field, BorderLayout.CENTER);
      field.add(new LWLabel("(" + type + ")"), BorderLayout.EAST);
      add(field, BorderLayout.CENTER);
      LWContainer buttons = new LWContainer(new FlowLayout(FlowLayout.RIGHT));
      m_ok = new PushButton(OiixResourceBundle.getString(RES, "S_OK_BUTTON"));
      m_cancel = new PushButton(OiixResourceBundle.getString(RES, "S_CANCEL_BUTTON"));
      m_ok.addActionListener(this);
      m_cancel.addActionListener(this);
      // Enter in the field counts as OK, since every source but Cancel answers 1.
      m_field.addActionListener(this);
      buttons.add(m_ok);
      buttons.add(m_cancel);
      add(buttons, BorderLayout.SOUTH);
      addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent e)
         {
            // Closing the window leaves m_result at 0, the same answer as Cancel.
            dispose();
         }
      });
   }

   public void actionPerformed(ActionEvent e)
   {
      m_result = (e.getSource() == m_cancel) ? 0 : 1;
      dispose();
   }

   /** Shows the dialog until the user answers: 1 for OK, 0 for Cancel. */
   public int runDialog()
   {
      // Reset so that a window close answers 0 rather than an earlier run's answer.
      m_result = 0;
      pack();
      WindowUtils.centerWindow(this, getOwner());
      // The dialog is modal, so this returns only after dispose; m_result is set by then.
      setVisible(true);
      return m_result;
   }

   public String getTextValue()
   {
      return m_field.getText();
   }
}
