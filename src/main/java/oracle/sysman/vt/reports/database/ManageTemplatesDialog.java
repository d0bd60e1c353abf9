/*
 * Keeps a list view and the owning ReportDialog's templates combo in step with a ReportObject's
 * templates. Every change goes to the report first; then fillList reloads the list from it and
 * updateTemplatesCombo refreshes the combo. Add and Edit pass this dialog to the name dialog they
 * open. The public validateTemplateName, addTemplate and editTemplate are the methods that take a
 * name from outside. m_lastUpdatedTemplateName is the only state carried across button presses,
 * and the caller reads it after the dialog is gone.
 */
package oracle.sysman.vt.reports.database;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.ButtonBar;
import oracle.ewt.button.PushButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.util.WindowUtils;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;

/**
 * Modal dialog listing the report templates: Add and Edit ask for a name through
 * AddOrEditTemplateNameDialog, Remove deletes the selected template. The two built-in templates
 * (ReportObject.m_currentReportName, m_activeReportName) can't be renamed or removed. After it
 * closes, getLastUpdatedTemplateName() is the last template added or renamed, else "".
 */
public class ManageTemplatesDialog extends BufferedDialog implements ActionListener
{
   private static MessageBundle m_msgBundle = MessageBundle.getMessageBundle(
                                                           "EmSDK");

   private static MessageBundle m_reportsMsgBundle = MessageBundle.getMessageBundle(
                                                           "VtReports");

   private BufferedFrame m_frame;
   private ReportObject  m_report;
   private ReportDialog  m_reportDialog;
   private LWList        m_list;
   private PushButton    m_addButton;
   private PushButton    m_editButton;
   private PushButton    m_removeButton;
   private PushButton    m_closeButton;
   /**
    * Starts empty so a caller sees "" when nothing was added or renamed; only a non-empty name
    * from a name dialog replaces it.
    */
   private String        m_lastUpdatedTemplateName = "";

   public ManageTemplatesDialog(BufferedFrame frame, ReportObject report, ReportDialog reportDialog)
   {
      super(frame, m_reportsMsgBundle.getMessage("3024", false), true);
      m_frame = frame;
      m_report = report;
      m_reportDialog = reportDialog;

      setLayout(new BorderLayout());
      m_list = new LWList(8);
      add(m_list, BorderLayout.CENTER);

      m_addButton = new PushButton(m_reportsMsgBundle.getMessage("3027", false));
      m_editButton = new PushButton(m_reportsMsgBundle.getMessage("3028", false));
      m_removeButton = new PushButton(m_reportsMsgBundle.getMessage("3029", false));
      m_closeButton = new PushButton(m_msgBundle.getMessage("3002", false));
      ButtonBar buttonBar = new ButtonBar();
      buttonBar.add(m_addButton);
      buttonBar.add(m_editButton);
      buttonBar.add(m_removeButton);
      buttonBar.add(m_closeButton);
      m_addButton.addActionListener(this);
      m_editButton.addActionListener(this);
      m_removeButton.addActionListener(this);
      m_closeButton.addActionListener(this);
      EwtContainer panel = new EwtContainer();
      panel.setLayout(new BorderLayout());
      panel.add(buttonBar, BorderLayout.WEST);
      add(panel, BorderLayout.SOUTH);

      // The list is filled once here and again after every change, each time wholly from the
      // report.
      fillList();
      setSize(400, 250);
      WindowUtils.centerWindow(this, m_frame);
      addWindowListener(new WindowAdapter()
      {
         public void windowClosing(WindowEvent we)
         {
            // Closing the window disposes the dialog just as Close does, leaving
            // m_lastUpdatedTemplateName as it stands.
            dispose();
         }
      });
   }

   private void fillList()
   {
      // Clearing first keeps removed or old names out of the list; entries follow the report's
      // template order.
      m_list.removeAll();
      for (int i = 0; i < m_report.getNumTemplateItems(); i++)
         m_list.addItem(m_report.getTemplateNameAt(i));
   }

   /** The selected template when the user may change it, else null. */
   private String getSelectedUserTemplate()
   {
      String name = m_list.getSelectedItem();
      // Both built-in names count as no selection, so Edit and Remove silently do nothing on them.
      if (name == null || name.equals(ReportObject.m_currentReportName)
          || name.equals(ReportObject.m_activeReportName))
         return null;
      return name;
   }

   /** The name as it can be used, or null (after telling the user) when a template has it. */
   public String validateTemplateName(String templateName)
   {
      // The name is checked only against the report's existing templates; on a clash the user is
      // alerted and nothing changes.
      if (!m_report.isTemplateNameFree(templateName))
      {
         new AppAlert(m_frame, m_reportsMsgBundle.getMessage("3025", false), 0, 1).runAlert();
         return null;
      }
      return templateName;
   }

   public boolean addTemplate(String templateName)
   {
      // No check of the name happens here; validateTemplateName is the check this class offers,
      // and this method always returns true.
      m_report.addTemplate(templateName);
      fillList();
      m_reportDialog.updateTemplatesCombo();
      return true;
   }

   /** Renames the selected template. */
   public boolean editTemplate(String templateName)
   {
      // The old name comes from the list's current selection, so that selection must still be on
      // the template being renamed; with a built-in or no selection it returns false and renames
      // nothing.
      String oldName = getSelectedUserTemplate();
      if (oldName == null)
         return false;
      m_report.renameTemplate(oldName, templateName);
      fillList();
      m_reportDialog.updateTemplatesCombo();
      return true;
   }

   public String getLastUpdatedTemplateName()
   {
      return m_lastUpdatedTemplateName;
   }

   public void actionPerformed(ActionEvent ae)
   {
      if (ae.getSource() == m_addButton)
      {
         AddOrEditTemplateNameDialog dialog = new AddOrEditTemplateNameDialog(m_frame, this,
            m_reportsMsgBundle.getMessage("3024", false));
         dialog.setVisible(true);
         // An empty result from the name dialog keeps the earlier name, so an Add that sets
         // nothing doesn't wipe a name kept from before.
         if (!dialog.getLastUpdatedTemplateName().equals(""))
            m_lastUpdatedTemplateName = dialog.getLastUpdatedTemplateName();
      }
      else if (ae.getSource() == m_editButton)
      {
         // With nothing editable selected no name dialog opens; otherwise the selected name is
         // passed to it as an extra argument.
         String name = getSelectedUserTemplate();
         if (name == null)
            return;
         AddOrEditTemplateNameDialog dialog = new AddOrEditTemplateNameDialog(m_frame, this,
            m_reportsMsgBundle.getMessage("3024", false), name);
         dialog.setVisible(true);
         if (!dialog.getLastUpdatedTemplateName().equals(""))
            m_lastUpdatedTemplateName = dialog.getLastUpdatedTemplateName();
      }
      else if (ae.getSource() == m_removeButton)
      {
         String name = getSelectedUserTemplate();
         if (name == null)
            return;
         m_report.removeTemplate(name);
         // A removed name is never handed back: after adding "Weekly" and then removing it,
         // getLastUpdatedTemplateName returns "".
         if (name.equals(m_lastUpdatedTemplateName))
            m_lastUpdatedTemplateName = "";
         fillList();
         m_reportDialog.updateTemplatesCombo();
      }
      else if (ae.getSource() == m_closeButton)
      {
         dispose();
      }
   }
}
