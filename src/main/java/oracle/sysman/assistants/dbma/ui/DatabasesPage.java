/*
 * Wizard page that lists the databases found on this host in a single-selection table with a radio
 * column, and collects SYSDBA credentials when OS authentication cannot be used. initializePage
 * reloads the shared DatabaseDataSource and reselects the row whose SID matches the comp manager's
 * current database. rowSelected records the chosen home and SID, and onDatabaseChanged then
 * decides whether the credential panel is shown. doNext checks the selection and the credentials,
 * then runs doProcessing under a WaitDialog, which sets m_goNextPage. Only when that succeeds does
 * doNext enable or disable the later pages for the chosen database and mark them for
 * reinitialisation.
 */
package oracle.sysman.assistants.dbma.ui;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.RadioPainter;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWPasswordField;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.backend.CompManager;
import oracle.sysman.assistants.dbma.backend.Database;
import oracle.sysman.assistants.dbma.backend.ha.HACompManager;
import oracle.sysman.assistants.dbma.ui.ha.HAAddDatabaseDialog;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ClusterUtils;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.Oratab;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.UIMessageHandler;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;
import oracle.sysman.assistants.util.wizard.WizardExt;
import oracle.sysman.assistants.util.wizard.WizardPageExt;

public class DatabasesPage
  extends DBMAWizardPageExt
  implements ComponentListener, TableRowSelectListener, TableResizeListener,  WaitDialogProcess
{

  /**
   * Banner image, loaded from the class's resource path when each page instance is created.
   */
  private final Image IMAGE =
    ImageUtils.getImageResource(getClass(), "images/select_database.gif");

  //
  // Constants that identify the width for the columns on the databases
  // table.. 
  //
  private static short DATABASE_SELECTION_COL_WIDTH = 50;
  /**
   * Preferred widths of the SID and home columns. componentResized and columnResized pass them,
   * with the selection column width, to Layout.resizeColumnToFitTable.
   */
  private static short DATABASE_SID_COL_WIDTH = 120;
  private static short DATABASE_HOME_COL_WIDTH = 300;
  
  private SpreadTable m_databasesTable;
  /**
   * Row model for the table, created in createSpreadTable and emptied and reloaded on every
   * initializePage.
   */
  private DatabaseDataSource m_ds;
  private LWTextField m_sysUserName;
  private LWPasswordField m_sysPassword;
  private String m_selectedInst;
  /**
   * Home and SID of the row most recently selected, set in rowSelected and read by
   * onDatabaseChanged, doNext and doProcessing.
   */
  private String m_oracleHome;
  private String m_oracleSid;
  /**
   * Home and SID for which doProcessing last succeeded. Both start null, so
   * m_oracleHome.equals(null) is false and the first doNext always processes.
   */
  private String m_oldOracleHome;
  private String m_oldOracleSid;
  /**
   * Result of doProcessing, reset to false at the start of each attempt and read by doNext after
   * the wait dialog returns.
   */
  private boolean m_goNextPage;
  private ResourceBundle m_rbundle;
  private ResourceBundle m_errBundle;
  private EwtComponent m_sysDbaPanel;
  /**
   * True when onDatabaseChanged found OS authentication usable; the credential panel is then
   * hidden and its fields are neither checked nor stored.
   */
  private boolean m_osAuthentication;
  /**
   * Set on every row selection and cleared only when doProcessing succeeds, so selecting the same
   * row again still forces processing in doNext.
   */
  private boolean m_bOnDatabaseChange;
  /**
   * Wait dialog of the current doNext attempt; doProcessing swaps its message while asking for a
   * local instance name.
   */
  private WaitDialog m_wdlg;

  public DatabasesPage()
  {
    super();
    setImage(IMAGE);
    // UI text comes from m_rbundle; the messages that doNext shows on failure come from
    // m_errBundle.
    m_rbundle = UIResource.getUIResource().getResource();
    m_errBundle = BackendResource.getBackendResource().getMessageResource();
    setLabel(m_rbundle.getString("DATABASEPAGE_TITLE"));
  }

  /**
   * Builds the page layout: an explanatory note, the database label, the table in a scroll box,
   * and a sub-panel with the SYSDBA user name and password fields that onDatabaseChanged hides or
   * shows.
   */
  protected void onCreatePage()
  {
    setHelpTopic(HelpID.DATABASES_PAGE);
    EwtComponent contentPanel = (EwtComponent)getInteractiveArea();

    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    contentPanel.setLayout(gbl);

    // Create the instance label
    String dbAvailableNote = m_rbundle.getString("DATABASES_AVAILABLE");
    // Outside Windows the note also names the oratab file, formatted as argument {0} of the
    // ORATAB_FILE_LOCATION pattern.
    if (!OsUtilsBase.isWindows())
    {
      String[] msgs = new String[1];
      msgs[0] = Oratab.ORATAB_FILE;
      dbAvailableNote =  dbAvailableNote 
              + MessageFormat.format(m_rbundle.getString("ORATAB_FILE_LOCATION") , msgs);

     }

    ConstrainedMultiLineLabel instNameLabel = 
      new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), 
        dbAvailableNote);
      
    Layout.AddComponent(instNameLabel, contentPanel, gbl, gbc,
                      0, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
                      0.0, 0.0, new Insets(0, 0, 0, 0));


    // this is junk just here so that formatting is correct
    LWLabel m_infoLabel = new LWLabel("");
    
    Layout.AddComponent(m_infoLabel, contentPanel, gbl, gbc,
                      2, GridBagConstraints.NORTHWEST, -1 ,-1, 0, 1, 
                      0.0, 0.0, new Insets(10, 0, 0, 0));


    // Create the database label
    LWLabel databaseLabel = 
      new LWLabel(m_rbundle.getString("DATABASE_LABEL"));
    Layout.AddComponent(databaseLabel, contentPanel, gbl, gbc,
                      0, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
                      1.0, 0.0, new Insets(0, 0, 0, 0));


    // Single-selection table of the databases; it is filled in
    // initializePage().
    m_databasesTable = createSpreadTable();

    TableScrollBox databasesTableScrollBox =
      new TableScrollBox(m_databasesTable,
                         0,
                         0);
    
    Layout.AddComponent(databasesTableScrollBox, contentPanel, gbl, gbc,
                      1, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
                      1.0, 1.0,  new Insets(5, 0, 5, 0));

    //
    // Create the panel to contain the sysDba screen.. 
    //
    //
    m_sysDbaPanel = new EwtComponent();
    GridBagLayout sgl = new GridBagLayout();
    GridBagConstraints sgc = new GridBagConstraints();
    m_sysDbaPanel.setLayout(sgl);

    // user needs to enter in sys_password
    ConstrainedMultiLineLabel sysDbaPara =
      new ConstrainedMultiLineLabel(
        WordWrapper.getTextWrapper(), 
        m_rbundle.getString("SYSDBA_PARA"));

    Layout.AddComponent(sysDbaPara, m_sysDbaPanel, sgl, sgc,
                      0, GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
                      0.0, 0.0, new Insets(0, 0, 0, 0));

    LWLabel userNameLabel = new LWLabel(m_rbundle.getString("SYSDBA_USERNAME"));
    Layout.AddComponent(userNameLabel, m_sysDbaPanel, sgl, sgc, 0,
                      GridBagConstraints.WEST, -1, -1, 1, 1,
                      0.0, 0.0, new Insets(10, 0, 0, 0));
    
    // now add the username textfield
    m_sysUserName = new LWTextField("sys");
    userNameLabel.setLabelFor(m_sysUserName);
    Layout.AddComponent(m_sysUserName, m_sysDbaPanel, sgl, sgc, 2,
                       GridBagConstraints.WEST, -1, -1, 0, 1,
                       1.0, 0.0, new Insets(10, 10, 0, 0));

    LWLabel passwordDescLabel = 
      new LWLabel(m_rbundle.getString("SYSDBA_PASSWORD"));

    Layout.AddComponent(passwordDescLabel, m_sysDbaPanel, sgl, sgc,
                        0, GridBagConstraints.WEST, -1, -1, 1, 1,
                        0.0, 0.0, new Insets(10, 0, 0, 0));
    
    // now add the password textfield
    m_sysPassword = new LWPasswordField();
    passwordDescLabel.setLabelFor(m_sysPassword);
    Layout.AddComponent(m_sysPassword, m_sysDbaPanel, sgl, sgc, 2,
                        GridBagConstraints.WEST, -1, -1, 0, 1,
                        1.0, 0.0, new Insets(10, 10, 0, 0));


    // The whole credential panel sits in one cell of the content panel, so setVisible on it hides
    // the labels and fields together.
    Layout.AddComponent(m_sysDbaPanel, contentPanel, gbl, gbc, 2,
      GridBagConstraints.NORTHWEST, -1, -1, 0, 1,
      0.0, 0.0, new Insets(10,10, 0, 10));
  }

  /**
   * Rebuilds the list on each initialisation and selects one row, so a database is already chosen
   * when the page appears.
   */
  protected void initializePage()
  {
    OsUtils util = OsUtilsBase.getOsUtils();
    CompManager comMgr = getUICompManager();
    m_databasesTable.getGrid().getGridSelection().deselectAll();

    // Old rows are removed before loading, so a repeat visit does not keep entries from an earlier
    // load.
    m_ds.removeRows(0,m_ds.getRowCount());
    // In a cluster setup the loader also gets the cluster utilities and true; otherwise it gets
    // null and false.
    if (comMgr.getCommonAttributes().isOPS()) 
    {
      Trace.out("Loading databases, instances found in OraTab & OCR");
      m_ds.loadData(util, comMgr.getClusterUtils(), comMgr, true);
    }
    else 
    {
     Trace.out("Loading databases instance found in OraTab/Registry");
     m_ds.loadData(util, null, comMgr, false);
    }

    m_ds.addRows(0, m_ds.getRowCount());
    
    // Row 0 is the fallback when no database is known yet or when no row has the known SID.
    int currIndex = 0;
    if (m_ds.getRowCount() > 0)
    {
      // If the UICompManager already knows a database, select the row
      // with its SID, otherwise select the first.
      if (getUICompManager().getDatabase() != null)
      {
        String sid = getUICompManager().getDatabase().getSID();
        
        for (int i=0; i< m_ds.getRowCount(); i++)
        {
          String rowSid = (String)m_ds.getData(DatabaseDataSource.DATABASE_SID, i);
          // SIDs match ignoring case on Windows and exactly elsewhere. For example, a known SID
          // db1 matches a row DB1 only on Windows.
          if (OsUtilsBase.isWindows())
          {
            if ( sid.equalsIgnoreCase(rowSid) )
            {  
              currIndex = i;
              break;
            }  
          }  
          else
          {
            if ( sid.equals(rowSid) )
            {  
              currIndex = i;
              break;
            }  
          }  
        }
      }
      // Only reached when at least one row exists, so the index is valid. An empty list leaves
      // nothing selected, and doNext then refuses to continue.
      m_databasesTable.getGrid().getGridSelection().setRowSelected(currIndex, true);
    
    }
    
  }
  
  /**
   * Creates the data source and the table, with a NullOneDDataSource of size 0 as the table's
   * third model, and wires this page in as the resize and row-selection listener.
   */
  private SpreadTable createSpreadTable()
  {
    NullOneDDataSource rDs = 
      new NullOneDDataSource(0);

    m_ds = new DatabaseDataSource(rDs);

    SpreadTable table = new SpreadTable(m_ds, m_ds, rDs);
    Layout.setGenericSpreadTableProperties(table);
    
    table.addComponentListener(this);
    // Single-row selection means doNext looks at one selected row at most.
    table.getGrid().setGridSelection(new SingleRowSelection());
    table.setColumnWidth(0, DATABASE_SELECTION_COL_WIDTH);
    table.setColumnWidth(1, DATABASE_SID_COL_WIDTH);
    table.setColumnWidth(2, DATABASE_HOME_COL_WIDTH);

    // The selection column is painted as radio buttons through the
    // inner grid control.
    Grid grid = table.getGrid();
    // Column 0 is drawn with radio buttons, and its width is set on the inner grid as well as on
    // the table.
    grid.setColumnPainter(0, RadioPainter.getPainter());
    grid.setColumnWidth(0, DATABASE_SELECTION_COL_WIDTH);
    
    // Keep the columns fitted to the table when it is resized
    table.addComponentListener(this);
    
    // Column resizes refit all three columns through columnResized.
    table.addResizeListener(this);
    
    // Track the selection/deselection of rows
    table.addRowSelectListener(this);
    
    return table;
  }
   
  
  //
  // TABLE ROW 
  //
  public void rowDeselected(TableEvent e)
  {
    // unselect it in the data source
    m_ds.setData(DatabaseDataSource.DATABASE_SELECTION, e.getRow(), new Boolean(false));
  }

  public void rowDeselecting(TableEvent e)
  {
  }

  /**
   * Keeps the page state in step with the table: the selection flag in the data source, the chosen
   * home and SID, and then the credential panel. onDatabaseChanged reads m_oracleHome and
   * m_oracleSid, so they must be set before it is called.
   */
  public void rowSelected(TableEvent e)
  {
    // remember the SID and home of the selected row
    m_oracleSid = (String)(m_ds.getData(DatabaseDataSource.DATABASE_SID, e.getRow()));
    m_oracleHome = (String)(m_ds.getData(DatabaseDataSource.DATABASE_HOME, e.getRow()));
    
    // mark the row as selected in the data source
    m_ds.setData(DatabaseDataSource.DATABASE_SELECTION, e.getRow(), new Boolean(true));
    onDatabaseChanged();
  }

  public void rowSelecting(TableEvent e)
  {
  }

  /**
   * Refits the columns to the table when the table is resized.
   * 
   * @param e ComponentEvent
   */
  public void componentResized(ComponentEvent e)
  {
    // Only resizes of the databases table refit the columns. Each column is fitted using its
    // preferred width from the constants.
    if (e.getComponent() == m_databasesTable)
    {
      Layout.resizeColumnToFitTable(m_databasesTable, 0, DATABASE_SELECTION_COL_WIDTH);
      Layout.resizeColumnToFitTable(m_databasesTable, 1, DATABASE_SID_COL_WIDTH);
      Layout.resizeColumnToFitTable(m_databasesTable, 2, DATABASE_HOME_COL_WIDTH);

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
   * Dragging a column edge triggers the same refit as resizing the table.
   */
  public void columnResized(TableEvent e)
  {
    Layout.resizeColumnToFitTable(m_databasesTable, 0, DATABASE_SELECTION_COL_WIDTH);
    Layout.resizeColumnToFitTable(m_databasesTable, 1, DATABASE_SID_COL_WIDTH);
    Layout.resizeColumnToFitTable(m_databasesTable, 2, DATABASE_HOME_COL_WIDTH);
  }

  public void rowResizing(TableEvent e)
  {
  }

  public void rowResized(TableEvent e)
  {
  }
  //
  // End Table Resize Listener
  //


  //
  // PREVENT FORWARD FROM PAGE SHOULD
  // THE USER NOT SELECT AN INSTANCE
  //
  public boolean doNext()
  {
    // Validates the page and, when the selection changed, runs the database lookup before allowing
    // the move forward.
    int[] selRows = m_databasesTable.getGrid().getGridSelection().getSelectedRows();

    if (selRows == null || selRows.length <= 0)
    {
      getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("SELECT_A_DATABASE_MSG"));
       return false; 
    }

  
    // Processing runs only if the home or SID differs from the last successful pair, or a row was
    // selected since then; otherwise doNext returns true at once. For example, selecting the same
    // row again sets m_bOnDatabaseChange and forces a new lookup.
    if (!m_oracleHome.equals(m_oldOracleHome) || 
       !m_oracleSid.equals(m_oldOracleSid) ||
       m_bOnDatabaseChange)
    {

      m_goNextPage = false;

      // credentials are only needed without OS authentication
      if (!m_osAuthentication)
      {

        // check for null
        if (m_sysUserName.getText() == null || 
          m_sysUserName.getText().trim().equals(""))
        {
          getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("NO_SYS_USERNAME"));
          return false;
        }

        // check to make sure user did not enter in "internal"
        if (m_sysUserName.getText().trim().equalsIgnoreCase("INTERNAL"))
        {
          getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("INTERNAL_NOT_SUPPORTED"));
          return false;
        }

        // check to make sure user entered in a password
        if (m_sysPassword.getText() == null || 
          m_sysPassword.getText().trim().equals(""))
        {
          getUICompManager().getMessageHandler().showMessage(m_errBundle.getString("NO_SYS_PASSWORD"));
          return false;
        }
      }
      
      String waitMessage =        
             new StringBuffer().append("\n\n").append(m_rbundle.getString("DB_INFO_MSG")).toString() ;
      // waitForProcessing runs doProcessing through this page as the WaitDialogProcess; once it
      // returns, m_goNextPage holds the result.
      m_wdlg = 
        new WaitDialog(getUICompManager().m_topFrame, m_rbundle.getString("ORACLE_ALERT_TITLE"), waitMessage, this);
      m_wdlg.waitForProcessing();

      // doProcessing() decides whether the user may move forward
      if (m_goNextPage)
      {
        Database database = getUICompManager().getDatabase();
        WizardExt wizard = getWizard();
        
        
        //Based on the database selected by the user we will enable/disable some of the pages.
        getUICompManager().getWizardObject().enableDisableDBSpecificPages();
        
        // After current page, make all other pages force init()
        int pageCnt = wizard.getPageCount();
        // Every page after this one is marked to run its initialisation again, because the chosen
        // database changed.
        for (int i = wizard.getCurrentPageIndex() + 1; i < pageCnt; i++)
          ((WizardPageExt)wizard.getPageAt(i)).setInitNeeded(); 

        // For a cluster database the RAC pages are enabled, then some are disabled again.
        // SPFILE_PAGES are disabled when an SPFILE is in use and has a non-blank name. VIP_PAGES
        // are disabled when no IPs are needed from the user. RAC_ALREADY_ON_10G_PAGES are disabled
        // when isDBon10g is true.
        if (database.isOPS())
        {
          Trace.out("checking if database use CFS");
           
          wizard.enablePages(DBMAWizard.RAC_PAGES);
          getUICompManager().getClusterUtils();
          
          InitParamAttributes initAtr = this.getUICompManager().getInitParamAttributes();
          String spFile = initAtr.getSPFile();
                 
          if (initAtr.useSPFile() && (spFile != null && spFile.trim().length() > 0))
          wizard.disablePages(DBMAWizard.SPFILE_PAGES);
          
          if(!getUICompManager().isIPsReqdFromUser())
          wizard.disablePages(DBMAWizard.VIP_PAGES);    
          
          if(database.isDBon10g())
          wizard.disablePages(DBMAWizard.RAC_ALREADY_ON_10G_PAGES);
        }
        else
        {
          wizard.disablePages(DBMAWizard.RAC_PAGES);
        }
      }
      return m_goNextPage;
    }

    return true;
  }

  //
  // Called from WaitDialogProcess after doNext is called
  //
  public void doProcessing()
  {
    // set the room for failure.. if the setSelectedDatabase
    // fails or we can't obtain the database info, we'll
    // not be able to allow the user to go to the next page
    m_goNextPage = false;
    
    // exit early if the database cannot be selected
    if (!getUICompManager().setSelectedDatabase(m_oracleHome,m_oracleSid))
    {
      return;
    }
    
    CommonAttributes commAttr = getUICompManager().getCommonAttributes();
    if (!m_osAuthentication)
    {
      // set the password information to the sys account.
      CommonAttributes.SYSDBA_USER_NAME = m_sysUserName.getText().toUpperCase();
      // The name is upper-cased and stored in the static CommonAttributes.SYSDBA_USER_NAME before
      // the password is stored under it, so other code reading that static field sees the name
      // typed here.
      commAttr.setPassword(CommonAttributes.SYSDBA_USER_NAME, m_sysPassword.getText());
    }
    
    // If the database information cannot be read, a non-cluster setup fails at once. A cluster
    // setup gets one more try, but only when the HA manager needs a local SID: the typed SID
    // becomes the database name, the user's local instance name becomes the SID, and the lookup
    // runs again.
    if (!getUICompManager().obtainDatabaseInformation())
    {
      // Need to obtain the LOCAL Sid 
      CompManager compMgr = getUICompManager();

      if(!compMgr.getCommonAttributes().isOPS())
      {
        return;
      }
      else
      {
          HACompManager haCompMgr = compMgr.getHACompManager();
          String localSid = null;

          if(haCompMgr != null && haCompMgr.isLocalSidRequired())
          {
            // HA Support
            String getDbMessage = m_wdlg.getMessage();
            m_wdlg.setMessage(m_rbundle.getString("USER_INPUT_MESSAGE"));
            localSid = getLocalInstanceName(compMgr, m_oracleSid);
            Trace.out("Local instance name : " + localSid);
            m_wdlg.setMessage(getDbMessage);

            // A null or empty answer is treated as a cancel and fails this attempt.
            if(localSid != null && localSid.length() != 0)
            {
              haCompMgr.setLocalSid(m_oracleSid, localSid);
              haCompMgr.setLocalSidRequired(false);
              compMgr.getInitParamAttributes().setDBName(m_oracleSid);
              compMgr.getCommonAttributes().setSID(localSid);
 
              if (!compMgr.obtainDatabaseInformation())
              {
                return;
              }
            }
            else
            {
              // On cancel don't do anything just return
              return;
            }
          }
          else
          {
            return;
          }
      } 
    }

    // still here, set it to where we don't run it again
    m_oldOracleHome = m_oracleHome;
    m_oldOracleSid = m_oracleSid;
    m_bOnDatabaseChange = false;
    m_goNextPage = true;
  }
  
  /**
   * Come here when the database selection changes. Hides the SYSDBA
   * credential panel if the user can log on with OS authentication,
   * otherwise shows it.
   */
  private void onDatabaseChanged()
  {
    m_bOnDatabaseChange = true;
    // bCheck is cleared only in a cluster setup whose ClusterUtils reports a cluster; OS
    // authentication is then not tried and credentials are required. An exception during that
    // check is ignored and leaves bCheck true.
    boolean bCheck = true;
    
    try 
    {
      if (getUICompManager().getCommonAttributes().isOPS())  
      {
        ClusterUtils cUtils = getUICompManager().getClusterUtils();
        if (cUtils.isCluster())
          bCheck = false;
      }  
    }
    catch (Exception e) {}
  
    if (bCheck)
    {
      // On Windows, OS authentication must succeed for both the selected home and the comp
      // manager's new home. Elsewhere the selected home alone decides.
      m_osAuthentication = Database.isOSAuthentication(m_oracleHome, m_oracleSid);
  
      Trace.out("OS Auth available for OH:=" + m_oracleHome + " for OracleSID:=" + m_oracleSid);
  
     if(m_osAuthentication)
     {
      if (OsUtilsBase.isWindows())
      {
        m_osAuthentication = Database.isOSAuthentication(getUICompManager().getNewOracleHome(), m_oracleSid);
        Trace.out("OS Auth available for OH:=" + getUICompManager().getNewOracleHome() + " for OracleSID :=" + m_oracleSid);
      } 
     }
    }
    else
    {
      m_osAuthentication = false;
    }

    if (m_osAuthentication)
      m_sysDbaPanel.setVisible(false);
    else
      m_sysDbaPanel.setVisible(true);
  
     // Revalidates the wizard so the layout adjusts to the panel's change in visibility.
     getWizard().validate();
  }
  
  /**
   * Asks the user for the local instance name of the given SID through an HAAddDatabaseDialog
   * shown on the event dispatch thread, and returns the dialog's value. doProcessing treats a null
   * or empty result as a cancel.
   */
  public static String getLocalInstanceName(CompManager compMgr, String sid)
  {
    Trace.out("getting the local Sid name from the user");
    HAAddDatabaseDialog addDialog = new HAAddDatabaseDialog(compMgr, sid);

    // Show the dialog on the event dispatch thread and wait until it is closed
    Trace.out("Invoking a thread to take the user input");
    UserInputDialog inputDialog = new UserInputDialog(addDialog);
    try
    {
      // While the dialog is shown, the message handler's top-level frame is replaced by a new
      // BufferedFrame, and the old one is put back afterwards.
      Frame oldFrame = ((UIMessageHandler)compMgr.getMessageHandler()).getTopLevelFrame();
     ((UIMessageHandler)compMgr.getMessageHandler()).setTopLevelFrame(new BufferedFrame());
      // invokeAndWait blocks this thread until run() has returned on the event dispatch thread;
      // the result is read only after that.
      SwingUtilities.invokeAndWait(inputDialog);
      ((UIMessageHandler)compMgr.getMessageHandler()).setTopLevelFrame(oldFrame);
    }
    catch (InterruptedException e)
    {
      Trace.out("Wait Dialog thread is interrupted");
      Trace.out(e);
    }
    catch (InvocationTargetException e)
    {
      Trace.out("Wait Dialog thread has invocation problem");
      Trace.out(e);
    }
    
    return addDialog.getLocalInstance();
  }
  /**
   * Runnable wrapper that shows the given dialog, so it can be passed to
   * SwingUtilities.invokeAndWait.
   */
  static class UserInputDialog implements Runnable
  {
     BufferedDialogExt dialog = null;
     public UserInputDialog(BufferedDialogExt dialog)
     {
      this.dialog = dialog;
     }
    public void run()
    {
      Trace.out("Showing user input dialog");
      dialog.show();
    }
  }
}
