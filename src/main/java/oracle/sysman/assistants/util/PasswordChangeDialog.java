/*
 * Shows a modal dialog with one grid row for each account that PasswordConfiguration reads: the
 * name, a lock checkbox, a new-password field and a confirm field. OK first checks that every pair
 * of fields matches. It then works through the SQL interface of the steps: it sets each non-empty
 * password, records it in the common attributes, and locks or unlocks every account. The dialog
 * hides only when all of these statements succeed. Afterwards isSysPasswordChanged tells the
 * caller whether the SYSDBA account got a new password.
 */
package oracle.sysman.assistants.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.ContainerOrderFocusTraversalPolicy;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.step.StepSQLInterface;

/**
 * Lets the user lock or unlock the accounts of the new database and give them new passwords; OK
 * applies the changes through the SQL session of the steps.
 */
public class PasswordChangeDialog extends BufferedDialogExt implements ActionListener
{
  private StepContext m_context;
  /**
   * Starts empty; the three arrays below are sized from it and kept parallel to it by index.
   */
  private String[] m_users = new String[0];
  private LWCheckbox[] m_locked;
  private LWPasswordField[] m_passwords;
  private LWPasswordField[] m_confirms;
  private PushButton m_ok;
  private PushButton m_cancel;
  /**
   * Set only when OK gives the SYSDBA account a new password, and never reset.
   */
  private boolean m_bSysChanged = false;

  /**
   * Reads the accounts of the database.
   *
   * @throws SQLFatalErrorException when they can't be read
   */
  public PasswordChangeDialog(StepContext context, Frame frame, HelpProvider help, String helpTopic)
    throws SQLFatalErrorException, InterruptedException
  {
    super(frame, true);
    m_context = context;
    setTitle("Password Management");
    setHelpProvider(help);
    setHelpTopic(helpTopic);
    try
    {
      // An IOException from reading the accounts is rethrown as SQLFatalErrorException, so callers
      // see one failure type.
      m_users = new PasswordConfiguration(context).getAllUsers();
    }
    catch (java.io.IOException e)
    {
      Trace.out(e);
      throw new SQLFatalErrorException(e.getMessage());
    }
    // With four columns, the header labels and then each account's label, checkbox and two fields
    // fill the rows in add order, so that order must stay as it is.
    EwtContainer table = new EwtContainer(new GridLayout(0, 4));
    table.add(new LWLabel("User Name"));
    table.add(new LWLabel("Lock Account?"));
    table.add(new LWLabel("New Password"));
    table.add(new LWLabel("Confirm Password"));
    m_locked = new LWCheckbox[m_users.length];
    m_passwords = new LWPasswordField[m_users.length];
    m_confirms = new LWPasswordField[m_users.length];
    for (int i = 0; i < m_users.length; i++)
    {
      table.add(new LWLabel(m_users[i]));
      // The box starts ticked (locked) when the common attributes hold no password for the
      // account.
      table.add(m_locked[i] = new LWCheckbox("", context.getCommonAttributes().getPassword(m_users[i]) == null));
      table.add(m_passwords[i] = new LWPasswordField(12));
      table.add(m_confirms[i] = new LWPasswordField(12));
    }
    setLayout(new BorderLayout());
    add(table, BorderLayout.CENTER);
    ResourceBundle box = UtilResource.getUtilResource().getLocalizedMessageBoxResource();
    EwtContainer buttons = new EwtContainer(new GridLayout(1, 2));
    buttons.add(m_ok = new PushButton(box.getString("okLabel")));
    buttons.add(m_cancel = new PushButton(box.getString("cancelLabel")));
    m_ok.addActionListener(this);
    m_cancel.addActionListener(this);
    add(buttons, BorderLayout.SOUTH);
    pack();
  }

  public boolean isSysPasswordChanged()
  {
    return m_bSysChanged;
  }

  public void actionPerformed(ActionEvent event)
  {
    // Any source other than OK, which here means Cancel, goes to onCancel.
    if (event.getSource() != m_ok)
    {
      onCancel();
      return;
    }
    // Every pair is checked before any statement runs, so a mismatch in the last row leaves all
    // accounts untouched.
    for (int i = 0; i < m_users.length; i++)
    {
      if (!m_passwords[i].getText().equals(m_confirms[i].getText()))
      {
        m_context.getMessageHandler().showMessage("The passwords of " + m_users[i] + " do not match.", MessageHandler.ERROR);
        return;
      }
    }
    try
    {
      StepSQLInterface engine = m_context.getStepSQLInterface();
      for (int i = 0; i < m_users.length; i++)
      {
        // Double quotes are removed from the name before it is wrapped in quotes, e.g. a"b becomes
        // "ab".
        String user = "\"" + m_users[i].replace("\"", "") + "\"";
        String password = m_passwords[i].getText();
        // An empty field keeps the old password, but the lock state below is still applied.
        if (password.length() > 0)
        {
          engine.executeSql("alter user " + user + " identified by \"" + password.replace("\"", "") + "\"");
          // Stored with double quotes removed, so it matches what the statement sent.
          m_context.getCommonAttributes().setPassword(m_users[i], password.replace("\"", ""));
          if (m_users[i].equalsIgnoreCase(CommonAttributes.SYSDBA_USER_NAME))
            m_bSysChanged = true;
        }
        // Runs for every account. Each statement runs on its own, so a failure partway leaves
        // earlier accounts changed and keeps the dialog open with the error shown.
        engine.executeSql("alter user " + user + " account " + (m_locked[i].getState() ? "lock" : "unlock"));
      }
      setVisible(false);
    }
    catch (Exception e)
    {
      Trace.out(e);
      m_context.getMessageHandler().showMessage(e.getMessage(), MessageHandler.ERROR);
    }
  }

  /**
   * Moves the focus along the rows of the accounts, then to the buttons.
   */
  public class PasswordManagementFocusPolicy extends ContainerOrderFocusTraversalPolicy
  {
    public Component getDefaultComponent(Container root)
    {
      // Focus starts in the first password field, or on OK when there are no accounts.
      return (m_passwords.length > 0) ? m_passwords[0] : m_ok;
    }
  }
}
