/*
 * Lets the user add, replace and remove the user-defined report scripts through a name list, a
 * name field and an SQL area. It works only on ReportObject's edit copies (m_editNames and
 * m_editScripts), so cloneUserScripts must run before the dialog is built. After each change, the
 * list is rebuilt from m_editNames. Selecting a name loads its name and SQL into the fields, Add
 * stores the trimmed field contents, and Remove deletes the selected name. OK only sets the flag
 * that isOkPressed reports, and the caller decides whether to call updateUserScripts.
 */
package oracle.sysman.vt.reports.database;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Modal dialog that edits the user-defined scripts of the report: the copy ReportObject made in
 * cloneUserScripts. Add stores the name and SQL typed in (replacing a script of that name),
 * Remove deletes the selected script. The caller takes the copy over (updateUserScripts) only
 * when isOkPressed().
 */
public class UserDefinedSQLDialog extends BufferedDialog implements ActionListener, ItemListener
{
   /**
    * EmSDK supplies the shared OK and Cancel labels; VtReports supplies the dialog's own texts.
    */
   private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle(
                                                           "EmSDK");

   private static MessageBundle m_reportsMsgBundle = MessageBundle.getMessageBundle(
                                                           "VtReports");

   private ReportObject m_report;
   private LWList       m_list;
   private LWTextField  m_nameTextField;
   private LWTextArea   m_sqlTextArea;
   private PushButton   m_addButton;
   private PushButton   m_removeButton;
   private PushButton   m_OKButton;
   private PushButton   m_cancelButton;
   /**
    * Set only by the OK button; the caller reads it after the dialog is disposed.
    */
   private boolean      m_okPressed = false;

   public UserDefinedSQLDialog(BufferedFrame frame, ReportObject report)
   {
      super(frame, m_reportsMsgBundle.getMessage("3026", false), true);
      m_report = report;

      setLayout(new BorderLayout());
      m_list = new LWList(6);
      m_list.addItemListener(this);
      add(m_list, BorderLayout.WEST);

      EwtContainer fields = new EwtContainer();
      fields.setLayout(new BorderLayout());
      EwtContainer namePanel = new EwtContainer();
      namePanel.setLayout(new GridLayout(1, 2));
      namePanel.add(new LWLabel(m_reportsMsgBundle.getMessage("3030", false)));
      m_nameTextField = new LWTextField(15);
      namePanel.add(m_nameTextField);
      fields.add(namePanel, BorderLayout.NORTH);
      m_sqlTextArea = new LWTextArea(8, 30);
      fields.add(m_sqlTextArea, BorderLayout.CENTER);
      add(fields, BorderLayout.CENTER);

      m_addButton = new PushButton(m_reportsMsgBundle.getMessage("3027", false));
      m_removeButton = new PushButton(m_reportsMsgBundle.getMessage("3029", false));
      m_OKButton = new PushButton(m_msgBundle.getMessage("3002", false));
      m_OKButton.setDefault(true);
      m_cancelButton = new PushButton(m_msgBundle.getMessage("3003", false));
      ButtonBar buttonBar = new ButtonBar();
      buttonBar.add(m_addButton);
      buttonBar.add(m_removeButton);
      buttonBar.add(m_OKButton);
      buttonBar.add(m_cancelButton);
      m_addButton.addActionListener(this);
      m_removeButton.addActionListener(this);
      m_OKButton.addActionListener(this);
      m_cancelButton.addActionListener(this);
      EwtContainer panel = new EwtContainer();
      panel.setLayout(new BorderLayout());
      panel.add(buttonBar, BorderLayout.WEST);
      add(panel, BorderLayout.SOUTH);

      // Fills the list from the edit copy, which must already exist at this point.
      fillList();
      setSize(500, 300);
      WindowUtils.centerWindow(this, frame);
      // Closing the window counts as Cancel: the dialog is disposed without setting m_okPressed.
      addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent we)
         {
            dispose();
         }
      });
   }

   private void fillList()
   {
      // Clearing first keeps the list in step with m_editNames after Add or Remove, with names
      // shown in the vector's order.
      m_list.removeAll();
      for (int i = 0; i < m_report.m_editNames.size(); i++)
         m_list.addItem((String)m_report.m_editNames.elementAt(i));
   }

   public boolean isOkPressed()
   {
      return m_okPressed;
   }

   public void itemStateChanged(ItemEvent ie)
   {
      String name = m_list.getSelectedItem();
      if (name != null)
      {
         m_nameTextField.setText(name);
         m_sqlTextArea.setText((String)m_report.m_editScripts.get(name));
      }
   }

   public void actionPerformed(ActionEvent ae)
   {
      if (ae.getSource() == m_addButton)
      {
         // Both fields are trimmed, and an empty name or empty SQL makes Add do nothing.
         String name = m_nameTextField.getText().trim();
         String sql = m_sqlTextArea.getText().trim();
         if (name.length() == 0 || sql.length() == 0)
            return;
         // An existing name keeps its place and only its SQL is replaced; a new name goes to the
         // end.
         if (!m_report.m_editNames.contains(name))
            m_report.m_editNames.addElement(name);
         m_report.m_editScripts.put(name, sql);
         fillList();
      }
      else if (ae.getSource() == m_removeButton)
      {
         String name = m_list.getSelectedItem();
         if (name == null)
            return;
         m_report.m_editNames.removeElement(name);
         m_report.m_editScripts.remove(name);
         // The fields are cleared so that a following Add does not put the removed script straight
         // back.
         m_nameTextField.setText("");
         m_sqlTextArea.setText("");
         fillList();
      }
      else if (ae.getSource() == m_OKButton)
      {
         // The flag is set before dispose so that it is already in place when the caller reads it.
         m_okPressed = true;
         dispose();
      }
      else if (ae.getSource() == m_cancelButton)
      {
         dispose();
      }
   }
}
