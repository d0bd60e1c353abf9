/*
 * Builds a wizard page that asks for the passwords of the accounts getUsers returns, and on
 * validate writes them into the context's common attributes. onCreatePage lays out the fixed
 * widgets once. initializePage rebuilds the per-account grid from the current attributes and
 * resets the page to the single-password choice. The two mode checkboxes share one group, and
 * every toggle goes through itemStateChanged to enableFields, so only the fields of the chosen
 * mode can be edited. validate reads whichever mode is on and writes nothing until its checks have
 * passed.
 */
package oracle.sysman.assistants.util.em;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.MessageFormat;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.step.StepContext;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

/**
 * The credentials page of the assistants working on an existing database: the passwords of the
 * accounts that configuring the management console creates (SYSMAN, unless central, and DBSNMP), one
 * password for all or one each. They go to the context's common attributes.
 */
public class ServiceCredentialsPage extends WizardPageExt implements ItemListener
{
  /**
   * Cap applied to every password field on the page, the shared pair and each per-account pair
   * alike.
   */
  private static final int PASSWORD_MAX_CHAR = 30;

  private final Image IMAGE = ImageUtils.getImageResource(getClass(), "images/db_credentials.gif");

  private StepContext m_context;
  private LWCheckbox m_sameChkBox;
  private LWCheckbox m_diffChkBox;
  private LWLabel m_passwordLabel;
  private LWLabel m_confirmLabel;
  private LWPasswordField m_password;
  private LWPasswordField m_confirmPassword;
  /**
   * Created empty in onCreatePage; initializePage clears it and fills it with the header row and
   * one row per account.
   */
  private EwtComponent m_usersPanel;
  /**
   * Parallel arrays: index i of m_userPasswords and m_userConfirms belongs to account m_users[i],
   * and initializePage replaces all three together. Starting them empty lets enableFields and
   * validate run before the first initializePage.
   */
  private String[] m_users = new String[0];
  private LWPasswordField[] m_userPasswords = new LWPasswordField[0];
  private LWPasswordField[] m_userConfirms = new LWPasswordField[0];

  /**
   * Only stores the context and sets the image and title; the widgets are built later in
   * onCreatePage.
   */
  public ServiceCredentialsPage(StepContext context)
  {
    m_context = context;
    setImage(IMAGE);
    setLabel(UtilResource.getUtilResource().getStringResource().getString("DATABASE_CREDENTIAL_GROUP"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
    EwtComponent contentPanel = (EwtComponent) getInteractiveArea();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    setHelpTopic("credentials");
    contentPanel.setLayout(gbl);

    // Components are added top to bottom in the order they appear on the page, each
    // Layout.AddComponent call placing one of them in the shared GridBagLayout.
    Layout.AddComponent(new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                                      rbundle.getString("SECURITY_INFO")),
                        contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0, new Insets(0, 0, 0, 0));

    // Both mode checkboxes join this group, and this one starts on, so the page opens in
    // single-password mode.
    LWCheckboxGroup group = new LWCheckboxGroup();
    m_sameChkBox = new LWCheckbox(rbundle.getString("SAME_PASSWORDS"), group, true);
    // The page listens to both mode boxes, and any change re-runs enableFields.
    m_sameChkBox.addItemListener(this);
    Layout.AddComponent(m_sameChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(10, 10, 0, 0));

    m_passwordLabel = new LWLabel(rbundle.getString("PASSWORD_PROMPT"));
    Layout.AddComponent(m_passwordLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(5, 20, 0, 0));
    m_password = new LWPasswordField();
    m_password.setMaximumChars(PASSWORD_MAX_CHAR);
    m_passwordLabel.setLabelFor(m_password);
    Layout.AddComponent(m_password, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0, new Insets(5, 10, 0, 0));

    m_confirmLabel = new LWLabel(rbundle.getString("CONFIRM_PASSWORD"));
    Layout.AddComponent(m_confirmLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.WEST, -1, -1, 1, 1, 0, 0, new Insets(5, 20, 0, 0));
    m_confirmPassword = new LWPasswordField();
    m_confirmPassword.setMaximumChars(PASSWORD_MAX_CHAR);
    m_confirmLabel.setLabelFor(m_confirmPassword);
    Layout.AddComponent(m_confirmPassword, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0, new Insets(5, 10, 0, 0));

    m_diffChkBox = new LWCheckbox(rbundle.getString("DIFFERENT_PASSWORDS"), group, false);
    m_diffChkBox.addItemListener(this);
    Layout.AddComponent(m_diffChkBox, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0, new Insets(10, 10, 0, 0));

    // Left empty here because the accounts are known only when initializePage runs.
    m_usersPanel = new EwtComponent();
    Layout.AddComponent(m_usersPanel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0, new Insets(5, 20, 0, 0));

    // An empty label filled BOTH ways takes up the leftover space below the rows above it.
    Layout.AddComponent(new LWLabel(), contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));
  }

  /**
   * The accounts asked for: DBSNMP, and SYSMAN unless the database is managed centrally.
   */
  protected String[] getUsers()
  {
    // An empty result when configuration isn't selected makes validate pass without writing
    // anything. Example: selected and not central gives {SYSMAN, DBSNMP}; selected and central
    // gives {DBSNMP}.
    CommonAttributes comnAttr = m_context.getCommonAttributes();
    Vector users = new Vector();
    if (comnAttr.isEMConfigSelected())
    {
      if (!comnAttr.isEMCentralMode())
        users.addElement(CommonAttributes.SYSMAN_USER_NAME);
      users.addElement(CommonAttributes.DBSNMP_USER_NAME);
    }
    String[] out = new String[users.size()];
    users.copyInto(out);
    return out;
  }

  /**
   * Discards the previous grid and any passwords typed earlier, so each call leaves the page blank
   * in single-password mode.
   */
  protected void initializePage()
  {
    ResourceBundle rbundle = UtilResource.getUtilResource().getStringResource();
    m_users = getUsers();
    m_usersPanel.removeAll();
    // Zero rows and three columns lets rows grow as needed. With two accounts this gives three
    // rows: the header, then name, password and confirm for each account.
    m_usersPanel.setLayout(new GridLayout(0, 3, 5, 5));
    m_usersPanel.add(new LWLabel(rbundle.getString("USER_NAME_LABEL")));
    m_usersPanel.add(new LWLabel(rbundle.getString("PASSWORD_LABEL")));
    m_usersPanel.add(new LWLabel(rbundle.getString("PASSWORD_CONFIRM_LABEL")));
    m_userPasswords = new LWPasswordField[m_users.length];
    m_userConfirms = new LWPasswordField[m_users.length];
    for (int i = 0; i < m_users.length; i++)
    {
      m_usersPanel.add(new LWLabel(m_users[i]));
      m_userPasswords[i] = new LWPasswordField();
      m_userPasswords[i].setMaximumChars(PASSWORD_MAX_CHAR);
      m_usersPanel.add(m_userPasswords[i]);
      m_userConfirms[i] = new LWPasswordField();
      m_userConfirms[i].setMaximumChars(PASSWORD_MAX_CHAR);
      m_usersPanel.add(m_userConfirms[i]);
    }
    // The mode is reset explicitly and enableFields is called directly, without waiting for a
    // listener event, so the field enabling matches the checkbox states.
    m_password.setText("");
    m_confirmPassword.setText("");
    m_sameChkBox.setState(true);
    m_diffChkBox.setState(false);
    enableFields();
    ((java.awt.Component) getInteractiveArea()).validate();
  }

  /**
   * The shared pair is enabled only in same-password mode, and the per-account fields only
   * otherwise. The account-name labels stay enabled in both modes.
   */
  private void enableFields()
  {
    boolean same = m_sameChkBox.getState();
    m_passwordLabel.setEnabled(same);
    m_password.setEnabled(same);
    m_confirmLabel.setEnabled(same);
    m_confirmPassword.setEnabled(same);
    for (int i = 0; i < m_userPasswords.length; i++)
    {
      m_userPasswords[i].setEnabled(!same);
      m_userConfirms[i].setEnabled(!same);
    }
  }

  /**
   * Only the two mode boxes register this listener, so every event just re-syncs the enabling.
   */
  public void itemStateChanged(ItemEvent event)
  {
    enableFields();
  }

  /**
   * Each account needs a password typed twice alike; then they are stored.
   */
  public boolean validate()
  {
    // With no accounts there is nothing to ask for: the page passes and no password is set.
    if (m_users.length == 0)
      return true;
    ResourceBundle msgs = UtilResource.getUtilResource().getMessageResource();
    CommonAttributes comnAttr = m_context.getCommonAttributes();
    if (m_sameChkBox.getState())
    {
      String pw = m_password.getText();
      // A password of blanks only is rejected, but an accepted password is stored untrimmed, with
      // its surrounding spaces.
      if (pw == null || pw.trim().length() == 0)
      {
        m_context.getMessageHandler().showMessage(msgs.getString("SAME_PWD_INVALID_ERROR"));
        m_password.requestFocus();
        return false;
      }
      // The comparison is exact and case-sensitive; a null confirmation text counts as a mismatch.
      if (!pw.equals(m_confirmPassword.getText()))
      {
        m_context.getMessageHandler().showMessage(msgs.getString("SAME_PWD_MATCH_ERROR"));
        m_confirmPassword.requestFocus();
        m_confirmPassword.selectAll();
        return false;
      }
      // The single password is stored under each account name.
      for (int i = 0; i < m_users.length; i++)
        comnAttr.setPassword(m_users[i], pw);
      return true;
    }
    // Accounts are checked in list order, and the first failure stops the loop with focus on that
    // account's field. Nothing is stored until every account passes.
    for (int i = 0; i < m_users.length; i++)
    {
      String pw = m_userPasswords[i].getText();
      // Fills the {0} placeholder of the per-account messages with the account name.
      Object[] user = { m_users[i] };
      if (pw == null || pw.trim().length() == 0)
      {
        m_context.getMessageHandler().showMessage(MessageFormat.format(msgs.getString("PWD_INVALID_ERROR"), user));
        m_userPasswords[i].requestFocus();
        return false;
      }
      if (!pw.equals(m_userConfirms[i].getText()))
      {
        m_context.getMessageHandler().showMessage(MessageFormat.format(msgs.getString("PWD_MATCH_ERROR"), user));
        m_userConfirms[i].requestFocus();
        return false;
      }
    }
    // Reads each field again; the texts are the same ones the loop above has just checked.
    for (int i = 0; i < m_users.length; i++)
      comnAttr.setPassword(m_users[i], m_userPasswords[i].getText());
    return true;
  }
}
