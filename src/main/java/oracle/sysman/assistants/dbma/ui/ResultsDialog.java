/*
 * Shows the modal dialog that ends an upgrade: the post-upgrade summary as HTML, a text and button
 * for changing account passwords, and a restore button whose wording depends on whether the
 * database has a backup location. The constructor sets m_bBackupByDBUA once, and every label,
 * confirmation and result message after that is picked from it. All buttons report to
 * actionPerformed, which dispatches on the event source. Restoring asks for confirmation, then
 * hands this object to a WaitDialog as its process. doProcessing runs the restore step and records
 * success in m_bRestored, which restore and isRestored read afterwards.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.DBMAStepID;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.PasswordChangeDialog;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.step.BasicStep;
import oracle.sysman.assistants.util.step.StepExecutionException;
import oracle.sysman.assistants.util.step.StepFactory;
import oracle.sysman.emSDK.client.guiComponent.util.IceBrowserComponent;

/**
 * The dialog shown when an upgrade has finished: the upgrade results (the summary after the
 * upgrade, as HTML), the password management of the accounts the upgrade added (locked and
 * expired), and the way back: restore the old database from the assistant's backup, or, when the
 * assistant took no backup, restore the Oracle Home settings only. Close ends it.
 */
public class ResultsDialog extends BufferedDialogExt implements ActionListener, WaitDialogProcess
{
  /**
   * Name handed to the browser component that shows the summary HTML.
   */
  private static final String VIEWPORT = "DBUAResults";

  private UICompManager m_compMgr;
  private IceBrowserComponent m_browser;
  private LWButton m_passwordsButton;
  private LWButton m_restoreButton;
  private LWButton m_closeButton;
  private LWButton m_helpButton;
  /**
   * Fixed in the constructor and never changed; it selects between the database and settings-only
   * keys for the restore text, the button label, the confirmation and the done message.
   */
  private boolean m_bBackupByDBUA;
  /**
   * Set only by doProcessing, after the restore step returns without an exception; it stays false
   * if the user declines or the step fails.
   */
  private boolean m_bRestored = false;

  public ResultsDialog(UICompManager compMgr)
  {
    // The dialog is modal, so showing it blocks the caller until Close or a cancel hides it.
    super(compMgr.getTopLevelFrame(), true);
    m_compMgr = compMgr;
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setTitle(rbundle.getString("RESULT_PAGE_TITLE"));
    setHelpProvider(compMgr.getHelpProvider());
    setHelpTopic("upgrade_results");
    // A null database, or one with no backup location, gives false and so the settings-only
    // wording.
    m_bBackupByDBUA = compMgr.getDatabase() != null
                      && compMgr.getDatabase().getBackupLocation() != null;

    setLayout(new BorderLayout());
    LWComponent content = new LWComponent();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    content.setLayout(gbl);

    // the results
    EwtComponent resultsPanel = new EwtComponent();
    resultsPanel.setLayout(new BorderLayout());
    resultsPanel.setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("RESULTS_GROUP")));
    m_browser = new IceBrowserComponent(VIEWPORT);
    // Clearing first means the browser holds only the after-migration summary appended on the next
    // line.
    m_browser.htmlClear();
    m_browser.htmlAppend(compMgr.getSummaryText(CompManager.AFTER_MIGRATION));
    resultsPanel.add(m_browser.getICEBrowserPanel(), BorderLayout.CENTER);
    Layout.AddComponent(resultsPanel, content, gbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 1.0,
                        new Insets(10, 10, 0, 10));

    // the way back
    ConstrainedMultiLineLabel restoreText = new ConstrainedMultiLineLabel(
      WordWrapper.getTextWrapper(),
      rbundle.getString(m_bBackupByDBUA ? "DB_RESTORE_DATABASE" : "DB_RESTORE_SETTINGS_ONLY"));
    Layout.AddComponent(restoreText, content, gbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 0.0,
                        new Insets(10, 10, 0, 10));

    // passwords of the accounts the upgrade added
    EwtComponent passwordPanel = new EwtComponent();
    GridBagLayout pgbl = new GridBagLayout();
    passwordPanel.setLayout(pgbl);
    passwordPanel.setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("CONFIG_PASSWD_GROUP")));
    ConstrainedMultiLineLabel passwordText = new ConstrainedMultiLineLabel(
      WordWrapper.getTextWrapper(), rbundle.getString("USER_ACCONT_CONFIG"));
    Layout.AddComponent(passwordText, passwordPanel, pgbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 0.0,
                        new Insets(5, 5, 0, 5));
    m_passwordsButton = new LWButton(rbundle.getString("CONFIG_PSSWD_BTN"));
    m_passwordsButton.addActionListener(this);
    Layout.AddComponent(m_passwordsButton, passwordPanel, pgbl, gbc, 0, 13, -1, -1, 0, 1, 0.0, 0.0,
                        new Insets(5, 5, 5, 5));
    Layout.AddComponent(passwordPanel, content, gbl, gbc, 1, 18, -1, -1, 0, 1, 1.0, 0.0,
                        new Insets(10, 10, 0, 10));

    LWComponent buttons = new LWComponent();
    buttons.setLayout(new FlowLayout(FlowLayout.RIGHT));
    // The label follows m_bBackupByDBUA, matching the restore text shown above the buttons.
    m_restoreButton = new LWButton(rbundle.getString(
      m_bBackupByDBUA ? "RESTORE_DB_BTN" : "RESTORE_SETTINGS_BTN"));
    m_restoreButton.addActionListener(this);
    buttons.add(m_restoreButton);
    m_closeButton = new LWButton(rbundle.getString("EXIT_BUTTON"));
    m_closeButton.addActionListener(this);
    buttons.add(m_closeButton);
    m_helpButton = new LWButton(rbundle.getString("Help"));
    m_helpButton.addActionListener(this);
    buttons.add(m_helpButton);
    Layout.AddComponent(buttons, content, gbl, gbc, 2, 13, -1, -1, 0, 1, 1.0, 0.0,
                        new Insets(10, 10, 10, 10));

    add(content, BorderLayout.CENTER);
    // The size is set before centering, so the window is centered using its final size.
    setSize(640, 520);
    WindowUtils.centerWindow(this, getParent());
  }

  /** Whether the user restored the old database (or settings) from this dialog. */
  public boolean isRestored()
  {
    return m_bRestored;
  }

  /**
   * Dispatches on the identity of the source, so each button must be the same instance stored in
   * its field.
   */
  public void actionPerformed(ActionEvent event)
  {
    Object source = event.getSource();
    if (source == m_closeButton)
    {
      // Close hides and disposes directly rather than going through onCancel, so isCancelled stays
      // false after the user presses Close.
      setVisible(false);
      dispose();
    }
    else if (source == m_helpButton)
    {
      showHelp();
    }
    else if (source == m_passwordsButton)
    {
      try
      {
        // Any exception from building or showing the password dialog is traced and its message is
        // shown; this dialog stays open either way.
        PasswordChangeDialog dlg = new PasswordChangeDialog(m_compMgr, m_compMgr.getTopLevelFrame(),
                                                            m_compMgr.getHelpProvider(),
                                                            "password_management");
        dlg.setVisible(true);
        dlg.dispose();
      }
      catch (Exception e)
      {
        Trace.out(e);
        m_compMgr.getMessageHandler().showMessage(e.getMessage());
      }
    }
    else if (source == m_restoreButton)
    {
      restore();
    }
  }

  /**
   * Asks, then runs the restore step while a wait dialog shows, and tells the outcome.
   */
  private void restore()
  {
    ResourceBundle sbundle = BackendResource.getBackendResource().getStringResource();
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    String confirm = sbundle.getString(m_bBackupByDBUA ? "RESTORE_CONFIRMATION_DATABASE"
                                                       : "RESTORE_CONFIRMATION_SETTINGS_ONLY");
    // 4 is the Yes answer of the yes/no message box
    if (m_compMgr.getMessageHandler().showMessage(confirm, 1, 3, 5) != 4)
      return;

    // This dialog is handed to the WaitDialog as its process, so doProcessing is the work it runs;
    // m_bRestored, read right after waitForProcessing, is how the outcome comes back here.
    WaitDialog wait = new WaitDialog(m_compMgr.getTopLevelFrame(),
                                     rbundle.getString("ORACLE_ALERT_TITLE"),
                                     rbundle.getString("RESTORE_DB_INFO_MSG"), this);
    wait.waitForProcessing();
    // On failure nothing more happens here: doProcessing has already shown the error, and both
    // buttons stay enabled so the user can try again.
    if (m_bRestored)
    {
      String done = msgBundle.getString(m_bBackupByDBUA ? "RESTORE_DB_DONE_MSG"
                                                         : "RESTORE_SETTINGS_DONE_MSG");
      m_compMgr.getMessageHandler().showMessage(done);
      Trace.traceToStdOut(done);
      // After a successful restore both buttons are disabled, so a second restore or a password
      // change cannot be started from this dialog.
      m_restoreButton.setEnabled(false);
      m_passwordsButton.setEnabled(false);
    }
  }

  /** Runs the restore step (the wait dialog calls it on its worker thread). */
  public void doProcessing()
  {
    try
    {
      // Looks up the restore step by its id and runs it against the component manager, which
      // supplies the database and backup it works on.
      BasicStep restoreStep = StepFactory.getBasicStep(DBMAStepID.RESTORE_DATABASE_STEP);
      restoreStep.execute(m_compMgr);
      // Reached only when execute returns normally, which makes it the single success signal.
      m_bRestored = true;
    }
    catch (StepExecutionException e)
    {
      // Both checked exception kinds are handled the same way: the message is shown through the
      // alert helper and m_bRestored stays false. Unchecked exceptions are not caught here.
      WaitDialogAlertHelper.displayMessage(
        new WaitDialogAlertHelper(m_compMgr.getMessageHandler(), e.getMessage()));
    }
    catch (InterruptedException e)
    {
      WaitDialogAlertHelper.displayMessage(
        new WaitDialogAlertHelper(m_compMgr.getMessageHandler(), e.getMessage()));
    }
  }
}
