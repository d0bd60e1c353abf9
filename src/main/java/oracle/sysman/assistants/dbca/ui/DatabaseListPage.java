/*
 * Lists the databases that the cluster utilities report for the current Oracle home, lets the user
 * pick exactly one from a radio-style table, and collects a SYSDBA user name and password when OS
 * authentication is not available. onCreatePage must run before initializePage, because it builds
 * the table, its data source and the text fields that initializePage fills in. Each row selection
 * goes through onDatabaseChanged, which resets the services page, reloads the host's services and
 * decides whether the credential fields are shown. validate pushes the typed credentials into the
 * Host, requires a local instance name, and then applies mode-specific checks. In delete-database
 * mode it also checks directory-service registration.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.Appearance;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.ComplexAppearanceManager;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.RadioPainter;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.LWList;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.CommonOPSAttributes;
import oracle.sysman.assistants.util.ha.HAConfigServicesPage;

/**
 * Wizard page shared by the add-instance, delete-instance, services-configuration and
 * delete-database modes; it listens to its own table, text fields and table resizes.
 */
public class DatabaseListPage extends DBCAWizardPageExt
  implements FocusListener, ComponentListener, TableRowSelectListener,
             TableResizeListener
{
  // Gifs for this page
  private final Image IMAGE =
    ImageUtils.getImageResource(this.getClass(), "images/database_selection.gif");

  // Layout variables
  protected GridBagLayout          gbl;
  /**
   * Reused for every component added in onCreatePage, so each AddComponent call must set all the
   * constraints it needs.
   */
  protected GridBagConstraints     gbc;
  protected EwtComponent           contentPanel;

  private LWList                   m_databaseInfo;
  /**
   * Kept equal to m_databaseNames.length; it is still 0 when createSpreadTable runs, so the table
   * starts with no rows.
   */
  private int                      m_numDatabase           = 0;
  /**
   * Indexed directly by table row number in rowSelected, so row order must match the order passed
   * to loadData.
   */
  private String[]                 m_databaseNames;

  private ResourceBundle           m_rbundle;
  /**
   * Created with the delete-database text and then retitled by onSetActive for the active mode.
   */
  private ConstrainedMultiLineLabel m_databaseListLabel;

  private LWTextField              m_userName;
  private LWLabel                  m_userNameLabel;

  private LWPasswordField          m_password;
  private LWLabel                  m_passwordDescLabel;

  /**
   * Shown and hidden together with the user name and password fields in onDatabaseChanged.
   */
  private ConstrainedMultiLineLabel m_sysdbaLabel;

  private SpreadTable              m_databaseTable;
  /**
   * Passed to SpreadTable as both of its first two arguments; holds each row's name, type and
   * selection flag.
   */
  private DatabaseListDataSource   m_ds;

  /**
   * Widths of column 0 (radio), column 1 (name) and column 2 (type); the name width is also what
   * the resize handlers pass to Layout.resizeSpreadTable.
   */
  private static short             DATABASE_SELECTION_COL_WIDTH    = 70;
  private static short             DATABASE_NAME_COL_WIDTH         = 330;
  private static short             DATABASE_TYPE_COL_WIDTH = 50;
  /**
   * Last database fully processed by onDatabaseChanged; a case-insensitive match makes the next
   * call a no-op. Null forces reprocessing.
   */
  private String                   m_oldDatabaseChoice  = null;

  /**
   * True when the OS user is in the DBA group for the selected instance, which hides the
   * credential fields and skips credential checks. It is recomputed only in services or
   * delete-database mode and reset to false in initializePage.
   */
  private boolean                  m_bOraDBA = false;

  public DatabaseListPage()
  {
    m_rbundle = UIResource.getUIResource().getResource();
    setLabel(m_rbundle.getString("DATABASE_LIST_PAGE_TITLE"));
    setImage(IMAGE);
  }

  protected void onCreatePage()
  {
    getHost();

    contentPanel = (EwtComponent) getInteractiveArea();
    gbl = new GridBagLayout();
    gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    m_databaseListLabel =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                    m_rbundle.getString("OPS_DELETE_DATABASE_DESC_STRING"));
    Layout.AddComponent(m_databaseListLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0,
                        0, new Insets(0, 0, 0, 0));

    // createSpreadTable also assigns m_ds as a side effect, which initializePage relies on.
    m_databaseTable = createSpreadTable();
    TableScrollBox tableSclBox = new TableScrollBox(m_databaseTable, 2, 0);
    Layout.AddComponent(tableSclBox, contentPanel, gbl, gbc, GridBagConstraints.BOTH,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 1, new Insets(10, 0, 0, 0));

    String sysdbaText = m_rbundle.getString("OPS_USER_PASSWD_DESC");
    Trace.out("Printing label " + sysdbaText);
    m_sysdbaLabel =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), sysdbaText);
    Layout.AddComponent(m_sysdbaLabel, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, GridBagConstraints.REMAINDER, 1, 0,
                        0, new Insets(20, 0, 0, 0));

    // Username/password
    Trace.out("Getting username and password");
    m_userNameLabel = new LWLabel(m_rbundle.getString("SOURCE_DB_USER"));
    Layout.AddComponent(m_userNameLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0, 0,
                        new Insets(10, 0, 0, 0));
    m_userName = new LWTextField();
    m_userNameLabel.setLabelFor(m_userName);
    // Both focus gain and focus loss copy the field text into the Host; validate repeats this in
    // case focus never moves.
    m_userName.addFocusListener(this);
    Layout.AddComponent(m_userName, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0,
                        new Insets(10, 10, 0, 0));

    m_passwordDescLabel = new LWLabel(m_rbundle.getString("SOURCE_DB_PASSWORD"));
    Layout.AddComponent(m_passwordDescLabel, contentPanel, gbl, gbc, GridBagConstraints.NONE,
                        GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0, 0,
                        new Insets(10, 0, 0, 0));
    m_password = new LWPasswordField();
    m_passwordDescLabel.setLabelFor(m_password);
    m_password.addFocusListener(this);
    Layout.AddComponent(m_password, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL,
                        GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0,
                        new Insets(10, 10, 0, 0));
  }

  protected void initializePage()
  {
    Host host = getHost();

    // The Host may not carry its own ClusterUtils; the shared instance is used then.
    ClusterUtils cUtils = host.getClusterUtils();
    if (cUtils == null)
      cUtils = ClusterUtils.getInstance();

    try
    {
      // A ClusterException is not reported: the page falls back to an empty list instead.
      m_databaseNames = cUtils.getDatabases(host.getCommonAttributes().getOracleHome());
      m_numDatabase = m_databaseNames.length;
    }
    catch (ClusterException ce)
    {
      m_databaseNames = new String[0];
      m_numDatabase = 0;
    }

    // Selection is cleared before rows are removed so no selected index points past the rows that
    // are reloaded below.
    m_databaseTable.getGrid().getGridSelection().deselectAll();
    // The data source is emptied before reloading so rows from an earlier visit never remain; on a
    // failed lookup the list is empty.
    m_ds.removeRows(0, m_ds.getRowCount());
    // loadData fills the rows first; addRows then tells the table that rows 0..n-1 exist.
    m_ds.loadData(m_databaseNames, m_numDatabase);
    m_ds.addRows(0, m_ds.getRowCount());
    // Row 0 is selected only when the list is not empty, since the selection listener may fire
    // here and rowSelected indexes m_databaseNames directly.
    if (m_numDatabase > 0)
      m_databaseTable.getGrid().getGridSelection().setRowSelected(0, true);

    // Clearing after the row-0 selection means the explicit call below always runs the full
    // update, even if the selection listener already handled row 0.
    m_oldDatabaseChoice = null;
    m_bOraDBA = false;
    if (m_numDatabase > 0)
    {
        onDatabaseChanged(m_databaseNames[0]);
    }

    // Password setting
    if (host.isCmdLineSysPasswordSet())
    {
      // With a SYS password from the command line the fields are prefilled; the Host only receives
      // them on a focus change or in validate.
      m_userName.setText("SYS");
      m_password.setText(host.getCommonAttributes().getPassword("SYS"));
    }
    else
    {
      m_userName.setText("");
      m_password.setText("");
    }
  }

  /**
   * Modes are tested in a fixed order and the first match wins. If none matches, the description
   * becomes empty and the help topic stays unchanged.
   */
  public void onSetActive()
  {
      super.onSetActive();

    Host host = getHost();
    String descString = "";

    if (host.isModeSet(Host.ADD_INSTANCE_MODE))
    {
      // In the two instance modes the Host mode is set again to the one just matched.
      host.setModes(Host.ADD_INSTANCE_MODE);
      setHelpTopic("add_instance_list");
      descString = m_rbundle.getString("ADD_OPS_DATABASE_PAGE_DESC");
    }
    else if (host.isModeSet(Host.DELETE_INSTANCE_MODE))
    {
      host.setModes(Host.DELETE_INSTANCE_MODE);
      setHelpTopic("delete_instance_list");
      descString = m_rbundle.getString("DELETE_OPS_DATABASE_PAGE_DESC");
    }
    else if (host.isModeSet(Host.SERVICES_CONFIG_MODE))
    {
      setHelpTopic("servicesDBList");
      descString = m_rbundle.getString("SERVICES_DATABASE_PAGE_DESC");
    }
    else if (host.isModeSet(Host.DELETE_DATABASE_MODE))
    {
      setHelpTopic("delete_database_list");
      descString = m_rbundle.getString("OPS_DELETE_DATABASE_DESC_STRING");
    }
    m_databaseListLabel.setText(descString);
    // force label to be re-painted
    m_databaseListLabel.paintImmediate();
    getInteractiveArea().validate();
  }

  /**
   * Builds the selection table over a DatabaseListDataSource, with a radio painter in column 0 and
   * single-row selection so at most one database is chosen.
   */
  private SpreadTable createSpreadTable()
  {
    // m_numDatabase is 0 at this point, so this source starts empty and rows are added later by
    // initializePage.
    NullOneDDataSource rDs = new NullOneDDataSource(m_numDatabase);
    m_ds = new DatabaseListDataSource(getHost(), rDs);
    SpreadTable table = new SpreadTable(m_ds, m_ds, rDs);

    Layout.setGenericSpreadTableProperties(table);
    table.addComponentListener(this);

    table.getGrid().setGridSelection(new SingleRowSelection());
    table.setColumnWidth(0,
                         DATABASE_SELECTION_COL_WIDTH);
    table.setColumnWidth(1, DATABASE_NAME_COL_WIDTH);
    table.setColumnWidth(2,
                         DATABASE_TYPE_COL_WIDTH);

    Grid grid = table.getGrid();
    grid.setColumnPainter(0,
                          RadioPainter.getPainter());

    ComplexAppearanceManager am = new ComplexAppearanceManager();
    table.getGrid().setAppearanceManager(am);

    // The column 2 appearance is fetched, changed and stored back so the manager uses the new
    // justification.
    Appearance appearance = am.getColumnAppearance(2);
    appearance.setHorizontalJustify(1);
    am.setColumnAppearance(2, appearance);

    table.addComponentListener(this);
    table.addResizeListener(this);
    table.addRowSelectListener(this);

    return table;
  }

  /**
   * Either field's current text is forwarded to the Host; any other component is ignored.
   */
  public void focusGained(FocusEvent event)
  {
    if (event.getComponent() == m_userName)
      onUserNameChanged(m_userName.getText());
    if (event.getComponent() == m_password)
      onPasswordChanged(m_password.getText());
  }

  public void focusLost(FocusEvent event)
  {
    if (event.getComponent() == m_userName)
      onUserNameChanged(m_userName.getText());
    if (event.getComponent() == m_password)
      onPasswordChanged(m_password.getText());
  }

  private void onPasswordChanged(String password)
  {
    getHost().setCredPw(password);
  }

  private void onUserNameChanged(String userName)
  {
    getHost().setCredUser(userName);
  }

  /**
   * Runs on each effective database change. The order matters: the old services are removed, the
   * SID is looked up, then services are reloaded. A null SID or OS-authenticated access hides the
   * SYSDBA inputs. Example: in services mode, a found SID and an OS user in the DBA group give
   * m_bOraDBA = true, so the fields are hidden and validate skips validateCredentials.
   */
  private void onDatabaseChanged(String selectedDatabase)
  {
    if (m_oldDatabaseChoice != null && m_oldDatabaseChoice.equalsIgnoreCase(selectedDatabase))
    {
        Trace.out("No-op: old =" + m_oldDatabaseChoice + " new=" + selectedDatabase);
        return;
    }

    Host host = getHost();

    // Force services page to get reinitialized
    HAConfigServicesPage page =
      (HAConfigServicesPage) getWizard().getWizardObject().get("HAConfigServicesPage");
    page.setInitNeeded();

    // Load service names
    host.removeServices();
    String localSid = host.getDatabaseSid(selectedDatabase);
    Trace.out("onDatabaseChanged: local instance name=" + localSid);
    host.loadServices();

    // In the two instance modes m_bOraDBA is not recomputed and keeps its previous value.
    if (localSid != null && ((host.isModeSet(Host.SERVICES_CONFIG_MODE) || host.isModeSet(Host.DELETE_DATABASE_MODE))))
    {
        m_bOraDBA = host.isUserInOraDBAGroup(localSid);
    }
    Trace.out("m_bOraDBA = " + m_bOraDBA);

    // Set SYSDBA password entry components visible/invisible
    if (localSid == null || m_bOraDBA)
    {
        m_userName.setVisible(false);
        m_userNameLabel.setVisible(false);
        m_password.setVisible(false);
        m_passwordDescLabel.setVisible(false);
        m_sysdbaLabel.setVisible(false);
    }
    else
    {
        m_userName.setVisible(true);
        m_userNameLabel.setVisible(true);
        m_password.setVisible(true);
        m_passwordDescLabel.setVisible(true);
        m_sysdbaLabel.setVisible(true);
    }

    // Recorded only after the update completes, so an early return never changes the stored
    // choice.
    m_oldDatabaseChoice = selectedDatabase;

    // force label to be repainted
    m_databaseListLabel.paintImmediate();
    // validate the contentPane so the controls below the label are re-positioned
    getInteractiveArea().validate();
  }

  /**
   * Only traces the event; it does not change the selection or the Host.
   */
  public void processItemEvent(ItemEvent e)
  {
    Trace.out("ItemEvent Occured");
  }

  /**
   * Returns false to keep the user on this page. The Host check runs first, then the
   * local-instance check, then the mode-specific credential and registration checks.
   */
  public boolean validate()
  {
    // This ensures that this is called even if the editing completes outside the focus change event
    onUserNameChanged(m_userName.getText());
    onPasswordChanged(m_password.getText());

    Host host = getHost();
    if (!host.validate())
      return false;

    CommonAttributes commonAttr = host.getCommonAttributes();
    CommonOPSAttributes opsAttr = commonAttr.getOPSAttributes();
    ResourceBundle msgBundle = BackendResource.getBackendResource().getMessageResource();

    String localInstanceName = opsAttr.getLocalInstanceName();
    Trace.out("validate: local instance name=" + localInstanceName);
    if (localInstanceName == null || localInstanceName.trim().length() == 0)
    {
      // The message arguments are the operation name for the current mode, the DB unique name and
      // the local node name. args[0] stays null if no listed mode is set.
      String[] args = new String[3];
      if (host.isModeSet(Host.ADD_INSTANCE_MODE))
        args[0] = m_rbundle.getString("INSTANCE_CREATE_OPERATION");
      else if (host.isModeSet(Host.DELETE_INSTANCE_MODE))
        args[0] = m_rbundle.getString("INSTANCE_DELETE_OPERATION");
      else if (host.isModeSet(Host.SERVICES_CONFIG_MODE))
        args[0] = m_rbundle.getString("SERVICE_MGMT");
      else if (host.isModeSet(Host.DELETE_DATABASE_MODE))
        args[0] = m_rbundle.getString("DB_DELETE_OPERATION");
      Trace.out("args[0]=" + args[0]);
      args[1] = commonAttr.getDBUniqueName();
      Trace.out("args[1]=" + args[1]);
      args[2] = opsAttr.getLocalNodeName();
      Trace.out("args[2]=" + args[2]);
      host.getMessageHandler().showMessage(MessageFormat.format(msgBundle.getString("LOCAL_INSTANCE_NULL"),
                                                           args));
      return false;
    }

    if (host.isModeSet(Host.ADD_INSTANCE_MODE) ||
        host.isModeSet(Host.DELETE_INSTANCE_MODE))
    {
      // In instance modes credentials are checked against the local service string;
      // delete-database mode checks against the instance name instead.
      host.setCredService(host.getLocalServiceString());

      // set the init needed param to true for the OPSInstanceList page.
      OPSInstanceListPage page =
        (OPSInstanceListPage) getWizard().getWizardObject().get("OPSInstanceListPage");
      // Marks the instance list page so it reloads for the chosen database before it is shown.
      page.setInitNeeded();
      Trace.out("DatabaseListPage: localInstanceName=" + localInstanceName);

      // Set password
      CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
      // Both the static SYSDBA user name and the stored password are set before verification,
      // whether or not OS authentication applies.
      commonAttr.setPassword(host.getCredUser(), host.getCredPw());

      // Validate username/password for non-OS authentication
      if (!m_bOraDBA)
          return host.getVerifier().validateCredentials(host.getCredUser(), host.getCredPw(), "SYSDBA",
                                                        host.getCredService(), true);
      else return true;
    }
    else if (host.isModeSet(Host.DELETE_DATABASE_MODE))
    {

      // Set password for SYSDBA
      CommonAttributes.SYSDBA_USER_NAME = host.getCredUser();
      commonAttr.setPassword(host.getCredUser(), host.getCredPw());

      // Without OS authentication the credentials are checked first; invalid ones stop the page
      // before the directory registration steps below.
      if (!m_bOraDBA)
      {
          boolean bValid = host.getVerifier().validateCredentials(host.getCredUser(), host.getCredPw(), "SYSDBA",
                                                                  localInstanceName, false);
          Trace.out("bValid=" + bValid);
          if (!bValid)
            return false;
      }

      // Registration counts only if a directory service is installed and reports this database
      // name as registered.
      boolean isRegistered = host.isDirServiceInstalled()
                             && host.getNetworkUtil().isDBRegistered(
                                  host.getCommonAttributes().
                                  getDBName());
      if (isRegistered)
      {
        Trace.out("Database is registered in OID");
        host.setDSRegistered(true);
        host.setConfigureOLSOID(false);
      }
      else
      {
        Trace.out("Database is not registered in OID or dir service not configured, disabling dir service pages");
        // Without registration the network configuration pages are disabled and the Host is told
        // to configure directory settings itself.
        getWizard().disablePages(DBCAWizard.NETWORK_CONF_PAGES);
        host.setDSRegistered(false);
        host.setConfigureOLSOID(true);
      }
      host.setContextOperation(1);
      return true;
    }

    // Services-configuration mode, or no matching mode, only needs the local-instance check above.
    return true;
  }

  public void rowDeselected(TableEvent e)
  {
    // Clears the row's selection flag so the radio in column 0 shows as unselected.
    m_ds.setData(DatabaseListDataSource.DATABASE_SELECTION, e.getRow(), new Boolean(false));
  }

  public void rowDeselecting(TableEvent e)
  {
  }

  /**
   * onDatabaseChanged runs before the row is flagged as selected; the event row number must be a
   * valid index into m_databaseNames.
   */
  public void rowSelected(TableEvent e)
  {
    Trace.out("DatabaseListPage->rowSelected: In the function");
    onDatabaseChanged(m_databaseNames[e.getRow()]);
    m_ds.setData(DatabaseListDataSource.DATABASE_SELECTION, e.getRow(), new Boolean(true));
  }

  public void rowSelecting(TableEvent e)
  {
  }

  /**
   * Only resizes of the database table matter; Layout.resizeSpreadTable re-fits the columns around
   * the name column width.
   */
  public void componentResized(ComponentEvent e)
  {
    if (e.getComponent() == m_databaseTable)
    {
      Layout.resizeSpreadTable(m_databaseTable, DATABASE_NAME_COL_WIDTH);
    }
  }

  public void componentMoved(ComponentEvent e)
  {
  }

  public void componentShown(ComponentEvent e)
  {
  }

  public void componentHidden(ComponentEvent e)
  {
  }

  public void columnResizing(TableEvent e)
  {
  }

  /**
   * A manual column resize re-fits the table the same way as a component resize.
   */
  public void columnResized(TableEvent e)
  {
    Layout.resizeSpreadTable(m_databaseTable, DATABASE_NAME_COL_WIDTH);
  }

  public void rowResizing(TableEvent e)
  {
  }

  public void rowResized(TableEvent e)
  {
  }
}
