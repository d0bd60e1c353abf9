/*
 * Runs a wizard page that picks the source database for template generation and collects the
 * credentials used to reach it. Generating from an existing database offers an editable list of
 * net service aliases; clone generation offers local instances or, on a cluster, its databases
 * with running ones first. onSetActive rebuilds the list only when the host mode no longer matches
 * m_mode. Each selection updates the clone attributes or the credential service and decides which
 * credential fields show; validate copies all fields to the host and verifies credentials unless
 * an unchanged, already verified set can be reused.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.comboBox.ComboBox;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.database.DatabaseException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.CloneAttributes;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterDatabaseUtils;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * Receives item events from the database list.
 */
public class TemplateSourceDBPage extends DBCAWizardPageExt
  implements ItemListener
{
  private final Image IMAGE = ImageUtils.getImageResource(getClass(),
                                                          "images/template_idenfication.gif");

  private LWTextField         m_userName;
  private LWPasswordField     m_password;
  private ComboBox            m_databaseChoice;

  private ConstrainedMultiLineLabel m_pageDesc;
  private LWLabel             m_databaseDescLabel;
  private ConstrainedMultiLineLabel m_fromDbNoteDesc;

  /**
   * Mode the list was last built for: FROM_DB_TEMPLATE_GEN_MODE or CLONE_TEMPLATE_GEN_MODE once
   * rearrangeUI has run, 0 before that.
   */
  private int                 m_mode = 0;
  /**
   * User, password and service of the last set that passed verification; any empty value means
   * there is no verified set to reuse.
   */
  private String              m_prevUser = "";
  private String              m_prevPassword = "";
  private String              m_prevService = "";
  /**
   * These credential labels are fields because showHideCredentials toggles them; sysDBALabel can
   * appear only in clone mode.
   */
  private LWLabel userNameLabel;
  private LWLabel passwordDescLabel;
  private LWLabel sysDBALabel;

  public TemplateSourceDBPage()
  {
    setImage(IMAGE);
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    setLabel(rbundle.getString("SOURCE_DB_PAGE_TITLE"));
  }

  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent   contentPanel = (EwtComponent)getInteractiveArea();

    GridBagLayout     gbl = new GridBagLayout();
    GridBagConstraints   gbc = new GridBagConstraints();

    setHelpTopic("source_db");
    contentPanel.setLayout(gbl);

    // rearrangeUI replaces this text for the active mode; the initial text is the clone one.
    m_pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("CLONE_SOURCE_DB_DESC"));
    Layout.AddComponent(m_pageDesc,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(0, 0, 0, 0));

    sysDBALabel = new LWLabel(rbundle.getString("OPS_USER_PASSWD_DESC"));
        Layout.AddComponent(sysDBALabel,
                contentPanel,
                gbl,
                gbc,
                GridBagConstraints.HORIZONTAL,
                GridBagConstraints.NORTHWEST,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.RELATIVE,
                GridBagConstraints.REMAINDER,
                1,
                1.0,
                0.0,
                new Insets(0, 0, 0, 0));


    // User Name label and text field
    //
    userNameLabel = new LWLabel(rbundle.getString("SOURCE_DB_USER"));
    Layout.AddComponent(userNameLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        0.0,
                        0.0,
                        new Insets(10, 10, 0, 0));

    m_userName = new LWTextField();
    userNameLabel.setLabelFor(m_userName);
    Layout.AddComponent(m_userName,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(10, 10, 0, 0));

    // Password label and text field
    //
    passwordDescLabel = new LWLabel(rbundle.getString("SOURCE_DB_PASSWORD"));

    Layout.AddComponent(passwordDescLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        0.0,
                        0.0,
                        new Insets(5, 10, 0, 0));

    m_password = new LWPasswordField();
    passwordDescLabel.setLabelFor(m_password);
    Layout.AddComponent(m_password,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(5, 10, 0, 0));

    // Database Choice, Description, Instance

    m_databaseDescLabel = !getHost().isOPS() ? new LWLabel(rbundle.getString("CLONE_SOURCE_INSTANCE_LABEL")) :
      new LWLabel(rbundle.getString("DATABASE_NAME_LABEL")) ;

    // Cluster hosts label the list as database names and others as instances; rearrangeUI sets
    // this text again for each mode.
    Layout.AddComponent(m_databaseDescLabel,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        1,
                        1,
                        0.0,
                        0.0,
                        new Insets(5, 10, 0, 0));

    m_databaseChoice = new ComboBox();
    m_databaseDescLabel.setLabelFor(m_databaseChoice);
    // Selection changes are handled in itemStateChanged.
    m_databaseChoice.addItemListener(this);

    Layout.AddComponent(m_databaseChoice,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.WEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(5, 10, 0, 0));

    // Note: for arranging from database page. FROM_DB_TMPLT_SOURCE_DB_NOTE

    m_fromDbNoteDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("FROM_DB_TMPLT_SOURCE_DB_NOTE"));

    Layout.AddComponent(m_fromDbNoteDesc,
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        0.0,
                        new Insets(10, 0, 0, 0));
    // The note applies only to generation from a database, so it starts hidden and rearrangeUI
    // shows it in that mode.
    m_fromDbNoteDesc.setVisible(false);

    // glue below
    //
    Layout.AddComponent(new LWLabel(),
                        contentPanel,
                        gbl,
                        gbc,
                        GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.RELATIVE,
                        GridBagConstraints.REMAINDER,
                        1,
                        1.0,
                        1.0,
                        new Insets(0, 0, 0, 0));

  }

  protected void initializePage()
  {
  }

  protected void onSetActive()
  {
    super.onSetActive();

    getWizard().setMustFinish(true);
    Host host = getHost();

    // The list is rebuilt only when the host no longer reports m_mode as set, so coming back to
    // the page in the same mode keeps the current selection and fields. Any mode other than
    // FROM_DB_TEMPLATE_GEN_MODE is treated as clone generation.
    if (!host.isModeSet(m_mode))
    {
      if (host.isModeSet(Host.FROM_DB_TEMPLATE_GEN_MODE))
        m_mode = Host.FROM_DB_TEMPLATE_GEN_MODE;
      else
        m_mode = Host.CLONE_TEMPLATE_GEN_MODE;

      rearrangeUI();
    }
  }

  private void rearrangeUI()
  {
    Host host = getHost();
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    // Clears old entries so aliases and instance names never mix in the list.
    m_databaseChoice.removeAll();

    if (host.isModeSet(Host.FROM_DB_TEMPLATE_GEN_MODE))
    {
      // A blank first entry leaves no database chosen until the user picks or types one; if the
      // alias lookup throws, the error is traced and the list holds only this entry.
      m_databaseChoice.addItem("");

      // Enumerate aliases and add them to the combo box
      try {
        String[] aliases = host.getNetworkUtil().getNetServiceAliases();

        for (int i=0; i<aliases.length; i++) {
          m_databaseChoice.addItem(aliases[i]);
        }
      } catch (Exception e) {
        Trace.out(e);
      }

      // Set the UI text
      m_pageDesc.setText(rbundle.getString("FROM_DB_TMPLT_SOURCE_DB_DESC"));
      m_databaseDescLabel.setText(rbundle.getString("FROM_DB_TMPLT_INSTANCE_LABEL"));

      m_fromDbNoteDesc.setVisible(true);
      m_databaseChoice.setEditable(true);

      // Clears any credential service left from earlier; in this mode onDatabaseChanged later sets
      // it to the chosen alias.
      getHost().setCredService("");
      showHideCredentials();
    }
    else
    {
      String[] sids;
      if (host.isOPS())
      {
        ClusterUtils cUtils = host.getClusterUtils();
        try
        {
          // Cluster databases are reordered in place by sortList; if the cluster query fails, the
          // list is empty.
          sids = cUtils.getDatabases(host.getCommonAttributes().getOracleHome());
      sortList(sids);
        }
        catch (ClusterException e)
        {
          Trace.out(e);
          sids = new String[0] ;
        }
      }
      else
        sids = OsUtilsBase.getOsUtils().enumerateSIDs(host.getCommonAttributes().getOracleHome());
      m_databaseChoice.setItems(sids);
      // The first entry is selected and applied so the clone attributes and credential fields
      // match it; an empty list selects nothing and leaves both as they were.
      if (sids.length > 0)
      {
        m_databaseChoice.select(0);
        onDatabaseChanged();
    showHideCredentials();
      }

      m_pageDesc.setText(rbundle.getString("CLONE_SOURCE_DB_DESC"));
      m_databaseDescLabel.setText(host.isOPS() ? rbundle.getString("DATABASE_NAME_LABEL") : rbundle.getString("CLONE_SOURCE_INSTANCE_LABEL"));
      m_fromDbNoteDesc.setVisible(false);
      // The database name must be selected from the list for template from database and clone db.
      m_databaseChoice.setEditable(false);
    }

    // Lays the content out again after label texts and visibilities change.
    getContent().validate() ;
  }

  private void onUserNameChanged()
  {
    // The raw field text goes to both the clone attributes and the host's credential user;
    // onPasswordChanged does the same for the password.
    CloneAttributes attr = getHost().getCloneAttributes();

    attr.m_sysUserName = m_userName.getText();
    getHost().setCredUser(m_userName.getText());
  }

  private void onPasswordChanged()
  {
    CloneAttributes attr = getHost().getCloneAttributes();

    attr.m_sysPassword = m_password.getText();
    getHost().setCredPw(m_password.getText());
  }

  public void itemStateChanged(ItemEvent event)
  {
    if (event.getSource() == m_databaseChoice)
    {
      onDatabaseChanged();
      showHideCredentials();
    }
  }

  /**
   * Credentials are always shown when generating from a database. In clone mode they are hidden
   * when host.isUserInOraDBAGroup is true for the SID resolved from the selection, and the SYSDBA
   * note shows only when they are needed.
   */
  private void showHideCredentials() {
    boolean credsNeeded= true;

    if (this.m_mode == Host.CLONE_TEMPLATE_GEN_MODE) {
      Host host = getHost();

      String databaseSid = host.getDatabaseSid((String)m_databaseChoice.getSelectedItem());
      credsNeeded = !host.isUserInOraDBAGroup(databaseSid);
      this.sysDBALabel.setVisible(credsNeeded);
    } else
      sysDBALabel.setVisible(false);

    userNameLabel.setVisible(credsNeeded);
    m_userName.setVisible(credsNeeded);
    passwordDescLabel.setVisible(credsNeeded);
    m_password.setVisible(credsNeeded);
  }
  /**
   * On a cluster in clone mode, services of the earlier database are removed first. The selection
   * is stored as the source SID; in clone mode, after getDatabaseSid is called on the selection,
   * the stored SID is replaced by the one in the host's common attributes and services are loaded.
   * In the other mode the selection becomes the credential service instead.
   */
  private void onDatabaseChanged()
  {
    Host host = getHost();
    CloneAttributes attr = host.getCloneAttributes();

    if (host.isOPS() && (m_mode == Host.CLONE_TEMPLATE_GEN_MODE))
    {
       host.removeServices();
    }

    attr.m_sourceDB_SID = m_databaseChoice.getSelectedItem();
    if (m_mode == Host.CLONE_TEMPLATE_GEN_MODE)
    {
       host.getDatabaseSid((String)m_databaseChoice.getSelectedItem());
       attr.m_sourceDB_SID = host.getCommonAttributes().getSID();
       host.loadServices();
    }
    else
    {
       host.setCredService(m_databaseChoice.getSelectedItem());
    }
  }

  /**
   * Pushes every field into the host before reading the credential user, password and service
   * back, so the checks use what is on screen. In clone mode the source SID serves as the service,
   * and any null value fails validation.
   */
  public boolean validate()
  {
    onUserNameChanged();
    onPasswordChanged();
    onDatabaseChanged();

    UIHost host = (UIHost)getHost();
    CloneAttributes attr = host.getCloneAttributes();
    boolean        bStatus = true;

    String currUser = host.getCredUser();
    String currPassword = host.getCredPw();
    String currService = host.getCredService();

    if (m_mode == Host.CLONE_TEMPLATE_GEN_MODE) {
      currService = attr.m_sourceDB_SID;
    }

    if (currUser == null || currPassword == null || currService == null)
      return false;

    Trace.out("***curService: " + currService);

    // A DBA-group user in clone mode needs no login check; the entered user and password are still
    // copied into the clone attributes.
    if (m_mode == Host.CLONE_TEMPLATE_GEN_MODE && host.isUserInOraDBAGroup(currService)) {
      m_prevService = currService;
      attr.m_sysUserName = currUser;
      attr.m_sysPassword = currPassword;

      return true;
    }

    // Skip the check when the same credentials were already verified
    if (!(m_prevUser.equals("") || !currUser.equals(m_prevUser) ||
        m_prevPassword.equals("") || !currPassword.equals(m_prevPassword) ||
        m_prevService.equals("") || !currService.equals(m_prevService))) {
      // Reached only when all three stored values are non-empty and equal the current ones. For
      // example, repeating user sys, service orcl and the same password after a successful check
      // returns here, while changing only the service verifies again.
      return true;
    }

    // A wait cursor is shown on the wizard frame during the verifier call, and the default cursor
    // is restored afterwards.
    VtxWindowsUtil.setCursor(Cursor.WAIT_CURSOR, host.getTopLevelFrame());
    bStatus = host.getVerifier().validateCredentials();
    VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, host.getTopLevelFrame());

    // Only a successful set is remembered, so a set that failed is verified again on the next
    // attempt.
    if (bStatus) {
      m_prevUser = currUser;
      m_prevPassword = currPassword;
      m_prevService = currService;
    }

    return bStatus;
  }

  /**
   * Reorders the cluster database names in place so running databases come first, each group
   * keeping its original order; a DatabaseException from the running check counts as not running.
   * Example: [a, b, c] with only b running becomes [b, a, c]. With nothing running the array is
   * left untouched.
   */
  public void sortList(String databaseNames[])  {
    Vector activeList = new Vector(databaseNames.length);
    Vector inactiveList = new Vector(databaseNames.length);
    ClusterDatabaseUtils clustdbUtils = null;
    ClusterUtils cUtils = getHost().getClusterUtils();

    for(int i = 0; i < databaseNames.length; i++) {

      // Each name gets its own ClusterDatabaseUtils sharing the host's ClusterUtils.
      clustdbUtils = new ClusterDatabaseUtils(databaseNames[i], cUtils);

      try {
	        if(clustdbUtils.isRunning()) {
	      Trace.out ("ps.isRunning = true");
		  activeList.addElement(databaseNames[i]);
	        }
	        else {
	      Trace.out ("ps.isRunning = false");
	      inactiveList.addElement(databaseNames[i]);
	        }

      } catch(DatabaseException de) {
                inactiveList.addElement(databaseNames[i]);
      }
        }
    // Running databases first, then the others
    if(activeList.size() > 0) {
        for(int i = 0; i < activeList.size(); i++)
        databaseNames[i] = (String)activeList.elementAt(i);
        for(int i = 0; i < inactiveList.size(); i++)
        databaseNames[activeList.size() + i] = (String)inactiveList.elementAt(i);
    }
  }
}

// EOF
