/*
 * Shows a modal dialog that either creates an ASM disk group or adds disks to the current one,
 * depending on the mode passed to the constructor. The constructor builds the form, and a
 * MemberDisksDataSource feeds a seven-column spread table whose rows are reloaded whenever a
 * disk-view radio button changes. When OK is pressed, validateSelection checks the name and the
 * disk count for the chosen redundancy. A WaitDialog then runs doProcessing, which builds CREATE
 * or ALTER DISKGROUP SQL from the checked rows and executes it on the ASM instance. showDialog
 * blocks until the dialog hides and returns whether that SQL succeeded, while a nested dialog for
 * asm_diskstring and, on Windows, a disk-stamping tool run in the background can each reload the
 * table.
 */
package oracle.sysman.assistants.dbca.ui.osm;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.SwingUtilities;

import oracle.ewt.EwtComponent;
import oracle.ewt.UIManager;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NumberInputHandler;
import oracle.ewt.grid.SingleSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.header.Header;
import oracle.ewt.header.HeaderItemInputHandler;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.CommandLineArguments;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.InteractiveHost;
import oracle.sysman.assistants.dbca.ui.UIHost;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.WaitDialog;
import oracle.sysman.assistants.util.WaitDialogAlertHelper;
import oracle.sysman.assistants.util.WaitDialogProcess;
import oracle.sysman.assistants.util.asm.ASMInstance;
import oracle.sysman.assistants.util.asm.ASMInstanceRAC;
import oracle.sysman.assistants.util.asm.ASMParameters;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.vtx.VtxWindowsUtil;

/**
 * The dialog handles its own buttons, radio buttons and column-header clicks, and is itself the
 * WaitDialogProcess handed to the wait dialog, so doProcessing runs with the dialog's current
 * field state.
 */
public class DiskGroupDialog extends BufferedDialogExt implements  ActionListener,
ComponentListener, HeaderItemInputHandler,
ItemListener,WaitDialogProcess
{
  ///Instance variables
  protected Host                m_host;
  /**
   * Uses m_dataSource both as its cell data and as its column header data, so every row reload is
   * done through the data source rather than the table.
   */
  protected SpreadTable         m_memberDiskTable;
  protected LWButton            m_dismissButton;
  protected LWButton            m_okButton;
  protected LWButton            m_helpButton;
  protected LWButton            m_changeDiskPathButton;
  protected LWButton            m_launchASMToolButton;
  /**
   * Pixel widths for the table's seven columns, in column order 0 to 6: selection checkbox, path,
   * header status, name, failure group, size and force checkbox.
   */
  protected static short        DISK_SELECTION_COL_WIDTH = 30;
  protected static short        DISK_PATH_COL_WIDTH      = 180;
  protected static short        HEADER_STATUS_COL_WIDTH  = 90;
  protected static short        DISK_NAME_COL_WIDTH      = 90;
  protected static short        FAILURE_GROUP_COL_WIDTH  = 90;
  protected static short        SIZE_COL_WIDTH  = 60;
  protected static short        FORCE_COL_WIDTH = 60;
  /**
   * Created in createSpreadTable. Every reload follows the same sequence: removeRows over the old
   * count, then loadData with a view code, then addRows over the new count.
   */
  protected MemberDisksDataSource m_dataSource = null;
  /**
   * Holds either CREATE_DG or ADD_DISK. It decides the title, whether the name and redundancy are
   * editable, whether the member-disks radio exists, which SQL is built and which checks
   * validateSelection applies.
   */
  private int m_mode;
  protected LWTextField         m_diskGroupName;
  /**
   * m_memberDisksRadio is only constructed in ADD_DISK mode and stays null in CREATE_DG mode.
   * m_selectAllRadio is never assigned in this class.
   */
  private LWCheckbox            m_highRadio,m_normalRadio,m_externalRadio,
                                     m_candidateDisksRadio,m_allDisksRadio,
                                     m_memberDisksRadio,m_selectAllRadio;
  /**
   * Kept as a field so the OK handler can tell whether the member-disks view is showing.
   */
  private LWCheckboxGroup       memberDiskGroup;
  private ASMInstance           m_osmInstance;
  protected static final int    CREATE_DG = 0;
  protected static final int    ADD_DISK = 1;
  private WaitDialog        m_waitdlg;
  /**
   * Set true only after the SQL in doProcessing has executed without an exception, and set false
   * by Cancel. showDialog returns it to the caller.
   */
  private boolean           m_bModified;
  /**
   * Set while the stamping tool's process is running, so repeated button presses do not start a
   * second copy.
   */
  private boolean           m_bASMToolRunning;

  public DiskGroupDialog(Host host, int mode)
  {
    // Modal dialog
    super(((UIHost) host).getTopLevelFrame(), true);

    // Force resource loading
    UIResource.getUIResource().getResource();

    // The mode and the ASM instance must be set before createUI, because createUI reads both to
    // prefill and lock fields and to build the data source.
    m_mode = mode;
    m_osmInstance = ASMInstance.getInstance(host);

    createUI(host);
    // Runs after createUI, because m_dismissButton only exists once the form is built.
    addEscapeListener(this, m_dismissButton);
    MnemonicUtils.processMnemonic(this);
  }


  /**
   * Binds the Escape key on the dialog to the given button, so Escape acts like Cancel. Nothing is
   * bound if either argument is null. DiskPathDialog reuses this for its own Cancel button.
   */
  protected void addEscapeListener(BufferedDialog dialog, PushButton button)
  {
    if (dialog != null && button != null)
    dialog.addKeyListener(new ButtonKeyListener(KeyEvent.VK_ESCAPE, button));
  }


  /**
   * Builds the whole form top to bottom and stores the host for later message, help and frame
   * lookups. Every Layout.AddComponent call places a component into the dialog or into one of its
   * panels.
   */
  public void createUI(Host host)
  {
    m_host = host;
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    setHelpProvider(((UIHost) m_host).getHelpProvider());
    setHelpTopic("osm_create_disk_group");
    // Both modes share the help topic but get different titles.
    if(m_mode==ADD_DISK)
    setTitle(rbundle.getString("DG_ADD_DISK_TITTLE"));
    else
    setTitle(rbundle.getString("DISK_GROUP_TITTLE"));

    // One GridBagLayout instance serves the dialog and both inner panels. This works because
    // GridBagLayout keeps a separate constraints entry for each component it lays out.
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setLayout(gbl);

    // Disk group Name
    LWLabel diskGroupNameLabel = new LWLabel(rbundle.getString("DG_NAME_LABEL"));
    Layout.AddComponent(diskGroupNameLabel, this, gbl, gbc, 0,
    GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 5, 0, 0));
    m_diskGroupName = new LWTextField();
    // When adding disks, the group name comes from the ASM instance's current disk group and
    // cannot be edited, since the ALTER statement targets that existing group.
    if(m_mode==ADD_DISK)
    {
      m_diskGroupName.setText(m_osmInstance.getCurrentDiskGroupName());
      m_diskGroupName.setEditable(false);
    }
    diskGroupNameLabel.setLabelFor(m_diskGroupName);
    Layout.AddComponent(m_diskGroupName, this, gbl, gbc, 2,
    GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 5));

    // Redundancy level
    EwtComponent redundancyPanel = new EwtComponent();
    redundancyPanel.setLayout(gbl);
    redundancyPanel.setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("DG_REDUNDANCY")));

    LWCheckboxGroup redundancyGroup = new LWCheckboxGroup();
    m_highRadio = new LWCheckbox(rbundle.getString("DG_HIGH"), redundancyGroup,
    false);
    Layout.AddComponent(m_highRadio, redundancyPanel, gbl, gbc, 0,
    GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));
    m_highRadio.addItemListener(this);
    m_normalRadio = new LWCheckbox(rbundle.getString("DG_NORMAL"),
    redundancyGroup, true);
    Layout.AddComponent(m_normalRadio, redundancyPanel, gbl, gbc, 0,
    GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));
    m_normalRadio.addItemListener(this);
    m_externalRadio = new LWCheckbox(rbundle.getString("DG_EXTERNAL"),
    redundancyGroup, false);
    Layout.AddComponent(m_externalRadio, redundancyPanel, gbl, gbc, 0,
    GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));

    m_externalRadio.addItemListener(this);
    Layout.AddComponent(redundancyPanel, this, gbl, gbc, 2,
    GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(5, 5, 10, 5));
    // In add mode the radio buttons mirror the existing group's redundancy and are disabled. The
    // check is case-insensitive: for example, "HIGH" selects High, while any value other than
    // normal or high falls back to External.
    if(m_mode==ADD_DISK)
    {
      if("Normal".equalsIgnoreCase(m_osmInstance.getCurrentRedundancy()))
      redundancyGroup.setSelectedCheckbox(m_normalRadio);
      else
      if("High".equalsIgnoreCase(m_osmInstance.getCurrentRedundancy()))
      redundancyGroup.setSelectedCheckbox(m_highRadio);
      else
      redundancyGroup.setSelectedCheckbox(m_externalRadio);
      m_normalRadio.setEnabled(false);
      m_highRadio.setEnabled(false);
      m_externalRadio.setEnabled(false);
    }

    // Disks and failure groups
    EwtComponent memberDiskPanel = new EwtComponent();
    memberDiskPanel.setLayout(gbl);
    memberDiskPanel.setBorderPainter(UIManager.createGroupBoxPainter(rbundle.getString("DG_MEMBER_DISKS")));

    // Candidate disks is the initial view, which matches the loadData(0) call made in
    // createSpreadTable.
    memberDiskGroup = new LWCheckboxGroup();
    m_candidateDisksRadio = new LWCheckbox(rbundle.getString("DG_SHOW_CANDIDATES"), memberDiskGroup, true);
    Layout.AddComponent(m_candidateDisksRadio, memberDiskPanel, gbl, gbc, 0,
    GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));
    m_candidateDisksRadio.addItemListener(this);
    m_allDisksRadio = new LWCheckbox(rbundle.getString("DG_SHOW_ALL"), memberDiskGroup, false);
    m_allDisksRadio.addItemListener(this);
    // In create mode the all-disks radio ends its row. In add mode it shares the row with an extra
    // member-disks radio that lists the group's existing disks.
    if(m_mode==CREATE_DG)
    {
      Layout.AddComponent(m_allDisksRadio, memberDiskPanel, gbl, gbc, 0,
      GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));
    }
    else
    {
      Layout.AddComponent(m_allDisksRadio, memberDiskPanel, gbl, gbc, 0,
      GridBagConstraints.NORTHWEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(5, 10, 0, 0));
      m_memberDisksRadio = new LWCheckbox(rbundle.getString("DG_SHOW_MEMBERS"), memberDiskGroup, false);
      Layout.AddComponent(m_memberDisksRadio, memberDiskPanel, gbl, gbc, 0,
      GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(5, 10, 0, 0));
      m_memberDisksRadio.addItemListener(this);
    }

    // The table is created after the radio buttons, but itemStateChanged uses it, so no radio
    // events are expected before this point.
    m_memberDiskTable = createSpreadTable();
    TableScrollBox tableSclBox = new TableScrollBox(m_memberDiskTable,
    0, 0);
    Layout.AddComponent(tableSclBox, memberDiskPanel, gbl, gbc, 1,
    GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(10, 0, 0, 0));

    ConstrainedMultiLineLabel diskStringDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("DISK_STRING_NOTE"));
    Layout.AddComponent(diskStringDesc, memberDiskPanel, gbl, gbc, 2,
    GridBagConstraints.WEST, -1, -1, 0, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));


    LWComponent buttonsPanel2 = new LWComponent();
    buttonsPanel2.setLayout(new FlowLayout(FlowLayout.CENTER));

    // The stamp-disks button exists only on Windows, so m_launchASMToolButton stays null elsewhere
    // and its branch in actionPerformed never matches.
    if(OsUtilsBase.isWindows())
    {
      m_launchASMToolButton = new LWButton(rbundle.getString("STAMP_DISKS_LABEL"));
      m_launchASMToolButton.setLeftmost(true);
      m_launchASMToolButton.setRightmost(true);
      m_launchASMToolButton.addActionListener(this);
      buttonsPanel2.add(m_launchASMToolButton);
    }

    // Opens DiskPathDialog to edit asm_diskstring, after which the table is reloaded with whatever
    // disks the new path finds.
    m_changeDiskPathButton = new LWButton(rbundle.getString("CHANGE_DISKSTRING_LABEL"));
    m_changeDiskPathButton.setLeftmost(true);
    m_changeDiskPathButton.setRightmost(true);
    m_changeDiskPathButton.addActionListener(this);
    buttonsPanel2.add(m_changeDiskPathButton);

    Layout.AddComponent(buttonsPanel2, memberDiskPanel, gbl, gbc, 0,
    GridBagConstraints.SOUTHEAST, -1, -1, 0, 1, 0.0, 0.0, new Insets(0, 0, 0, 0));


    Layout.AddComponent(memberDiskPanel, this, gbl, gbc, 1,
    GridBagConstraints.NORTHEAST, -1, -1, 0, 1, 0.0, 1.0, new Insets(5, 5, 10, 5));

    LWComponent buttonsPanel = new LWComponent();
    buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

    // OK button
    m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
    m_okButton.addActionListener(this);
    m_okButton.setLeftmost(true);
    buttonsPanel.add(m_okButton);

    // Cancel Button
    m_dismissButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
    m_dismissButton.addActionListener(this);
    buttonsPanel.add(m_dismissButton);

    // Help button
    m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
    m_helpButton.addActionListener(this);
    m_helpButton.setRightmost(true);
    buttonsPanel.add(m_helpButton);

    Layout.AddComponent(buttonsPanel, this, gbl, gbc, 0,
    GridBagConstraints.SOUTH, -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 0, 0, 0));

    // The size is fixed at 650 by 500 and the dialog is centered over its owner frame.
    setSize(650, 500);
    oracle.ewt.util.WindowUtils.centerWindow(this, getParent());
  }


  /**
   * Builds the disk table on a fresh MemberDisksDataSource, which wraps an empty row-header
   * source. It then sets column widths and per-column painters and editors, and loads the
   * candidate-disk view.
   */
  private SpreadTable createSpreadTable()
  {
    NullOneDDataSource rDs =  new NullOneDDataSource(0);
    m_dataSource = new MemberDisksDataSource(m_osmInstance,rDs);
    SpreadTable table = new SpreadTable(m_dataSource, m_dataSource,rDs);

    Layout.setGenericSpreadTableProperties(table);

    // Column indices here must match the MemberDisksDataSource column order used by the
    // DISK_SELECTION, DISK_PATH, DISK_NAME, FAILURE_GROUP, SIZE and FORCE constants.
    table.setColumnWidth(0, DISK_SELECTION_COL_WIDTH);
    table.setColumnWidth(1, DISK_PATH_COL_WIDTH);
    table.setColumnWidth(2, HEADER_STATUS_COL_WIDTH);
    table.setColumnWidth(3, DISK_NAME_COL_WIDTH);
    table.setColumnWidth(4, FAILURE_GROUP_COL_WIDTH);
    table.setColumnWidth(5, SIZE_COL_WIDTH);
    table.setColumnWidth(6, FORCE_COL_WIDTH);
    Grid grid = table.getGrid();
    // CustomSelection replaces normal cell selection so that clicks only repaint the checkbox
    // columns.
    grid.setGridSelection(new CustomSelection(this));
    // Columns 0 (selection) and 6 (force) are drawn as checkboxes and toggled as Booleans, which
    // getSelectedDiskSql later reads back as Boolean values.
    grid.setColumnPainter(0, CheckPainter.getPainter());
    grid.setColumnCellInputHandler(0, BooleanInputHandler.getCellInputHandler());
    grid.setColumnPainter(6, CheckPainter.getPainter());
    grid.setColumnCellInputHandler(6, BooleanInputHandler.getCellInputHandler());
    // Name and failure group take free text, and size takes a number that getSelectedDiskSql reads
    // back as an Integer.
    TextFieldInputHandler.createTextFieldInputHandler();
    grid.setColumnCellInputHandler(3, TextFieldInputHandler.getCellInputHandler());
    grid.setColumnCellInputHandler(5, NumberInputHandler.getCellInputHandler());
    grid.setColumnCellInputHandler(4, TextFieldInputHandler.getCellInputHandler());

    grid.setPreferredColumnsOnScreen(7);
    Header colHeader = table.getColumnHeader();
    colHeader.setPainter(0, CheckPainter.getPainter());
    // Header clicks are routed to mouseClicked, which toggles select-all on column 0 and sorts on
    // the other columns.
    colHeader.setItemInputHandler(this);
    // Clears any rows the table already knows about before loading, so the row count the table
    // sees matches the newly loaded data.
    m_dataSource.removeRows(0, m_dataSource.getRowCount());
    // 0: candidate disks only
    m_dataSource.loadData(0);
    m_dataSource.addRows(0, m_dataSource.getRowCount());
    // The force column starts hidden and is only shown in the all-disks view, the only view in
    // which getSelectedDiskSql emits FORCE.
    table.setColumnVisible(6, false);
    return table;
  }
  /**
   * Reloads the table for whichever view is selected. When the member-disks view is selected,
   * neither loadData branch runs, so only the remove and add of the current rows happen.
   */
  public void refresh()
  {
      m_dataSource.removeRows(0, m_dataSource.getRowCount());
      // 1: all disks, 0: candidate disks only
      if(m_allDisksRadio.getState())
      m_dataSource.loadData(1);
      else
      if(m_candidateDisksRadio.getState())
      m_dataSource.loadData(0);
      m_dataSource.addRows(0, m_dataSource.getRowCount());
  }
  /**
   * Switches the table view when a disk-view radio button becomes selected, and shows or hides the
   * failure-group column when the redundancy changes. Deselection events are ignored by the
   * getState checks.
   */
  public void itemStateChanged(ItemEvent e)
  {
      try
      {
      if (e.getSource() == m_allDisksRadio)
      {
        if (m_allDisksRadio.getState())
        {
          // The all-disks view shows both the selection and force columns, because disks already
          // in use may need FORCE to be added.
          m_memberDiskTable.setColumnVisible(0, true);
          m_memberDiskTable.setColumnVisible(6, true);
      Trace.out("Show all disks......");
      m_memberDiskTable.setColumnWidth(5, SIZE_COL_WIDTH);
          m_dataSource.removeRows(0, m_dataSource.getRowCount());
          m_dataSource.loadData(1);
          m_dataSource.addRows(0, m_dataSource.getRowCount());
        }
      }
      else if (e.getSource() == m_candidateDisksRadio)
      {
        if (m_candidateDisksRadio.getState())
        {
          m_memberDiskTable.setColumnVisible(0, true);
          m_memberDiskTable.setColumnVisible(6, false);
          Trace.out("Show all CANDIDATE disks......");
          m_dataSource.removeRows(0, m_dataSource.getRowCount());
          m_dataSource.loadData(0);
          m_dataSource.addRows(0, m_dataSource.getRowCount());
          // Clears the select-all flag, so the next header click on column 0 selects every newly
          // loaded row.
          m_dataSource.setSelectAll(false);
        }
      }
      else if (e.getSource() == m_memberDisksRadio)
      {
        if (m_memberDisksRadio.getState())
        {
          // The member-disks view is read-only, so the selection column is hidden. OK then just
          // closes the dialog without running any SQL.
          m_memberDiskTable.setColumnVisible(0, false);
          m_memberDiskTable.setColumnVisible(6, false);
      Trace.out("Show all MEMBER disks......");
          m_dataSource.removeRows(0, m_dataSource.getRowCount());
          // 2: member disks only
          m_dataSource.loadData(2);
          m_dataSource.addRows(0, m_dataSource.getRowCount());
          m_dataSource.setSelectAll(false);
        }
      }
      else if(e.getSource()==m_externalRadio)
      {
        // With external redundancy the failure-group column is hidden, and getSelectedDiskSql also
        // ignores failure groups in that mode.
        if(m_externalRadio.getState())
        m_memberDiskTable.setColumnVisible(4, false);
      }
      else
      if (e.getSource() ==m_normalRadio||e.getSource()==m_highRadio)
      m_memberDiskTable.setColumnVisible(4, true);
      }
      catch(IllegalArgumentException e1)
      {}
    }

  /**
   * Dispatches each button by comparing the event source. Only the OK path can change m_bModified
   * to true, and only through doProcessing.
   */
  public void actionPerformed(ActionEvent event)
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();

    if (event.getSource() == m_dismissButton)
    {
      m_bModified = false;
      setVisible(false);
    }

    // OK button
    else if (event.getSource() == m_okButton)
    {
      //Dont proceed if show members diskgroup is selected
       if(memberDiskGroup.getSelectedCheckbox() == m_memberDisksRadio)
      {
        // The member-disks view only lists existing disks, so OK closes the dialog with
        // m_bModified false.
        m_bModified = false;
        setVisible(false);
      }

      else if (validateSelection())
      {
        // The wait dialog is kept in a field because doProcessing changes its message in add mode.
        // waitForProcessing is given this dialog as the process to run.
        m_waitdlg = new WaitDialog(((UIHost) m_host).getTopLevelFrame(),
        rbundle.getString("DG_CREATE_ALTER_WAIT_TITTLE"), rbundle.getString("DG_CREATION_WAIT"), this);
        m_waitdlg.waitForProcessing();
        // The dialog closes only when the SQL succeeded. After a failure it stays open so the user
        // can correct the selection.
        if(m_bModified)
        setVisible(false);
      }
    }
    else if (event.getSource() == m_helpButton)
    {
      showHelp();
    }
    else if (event.getSource() == m_changeDiskPathButton)
    {
      // DiskPathDialog is modal and calls refresh on this dialog when its OK succeeds.
      DiskPathDialog dialog = new DiskPathDialog(this, m_host);
      dialog.show();
   }
    else if (event.getSource() == m_launchASMToolButton)
    {
      // The stamping tool runs on its own thread, so this dialog stays responsive while the
      // external process is open.
      if(!m_bASMToolRunning)
      new Thread(new ASMToolRunner()).start();
    }
  }
  /**
   * Runs under the wait dialog. In create mode it creates the group, records its name as current,
   * mounts it on the other nodes when the host is OPS, and updates the instance's disk-groups
   * parameter. In add mode it runs an ALTER DISKGROUP ADD statement.
   */
  public void doProcessing()
  {
    Trace.out("DiskGroupDialog ::-> create/alter diskgroup");
    String sql=null;
    try
    {
      if(m_mode==CREATE_DG)
      {
        sql = formCreateDiskGroupSQL();
        m_osmInstance.executeSQL(sql);
        // The group name is recorded only after CREATE executes, because executeSQL throws on
        // failure and control skips to the catch blocks.
        m_osmInstance.setCurrentDiskGroupName(m_diskGroupName.getText());
        // on OPS, we mount the diskgroup on the remote nodes
        if(m_host.isOPS())
        ((ASMInstanceRAC)m_osmInstance).mountDiskGroupRemoteNodes(m_diskGroupName.getText());
        // Runs after the remote mount, so the parameter reflects a group that is already mounted.
        m_osmInstance.updateDiskGroupsParameter();
      }
      else
      {
        ResourceBundle rbundle = UIResource.getUIResource().getResource();
        // In add mode the wait message is replaced before the ALTER statement runs. This relies on
        // m_waitdlg having been assigned before waitForProcessing.
        m_waitdlg.setMessage(rbundle.getString("DG_ADD_DISK_WAIT"));
        sql = formAlterDiskGroupSQL();
        m_osmInstance.executeSQL(sql);
      }
      // Reached only when no exception was thrown, so the OK handler closes the dialog only on
      // success.
      m_bModified = true;
    }
    catch (SQLFatalErrorException e)
    {
      // The error message is posted to the event thread with invokeLater, and m_bModified keeps
      // its earlier value.
      SwingUtilities.invokeLater(new WaitDialogAlertHelper(m_host.getMessageHandler(),
      e.getMessage()));
    }
    catch (InterruptedException e)
    {
      SwingUtilities.invokeLater(new WaitDialogAlertHelper(m_host.getMessageHandler(),
      e.getMessage()));
    }
  }
  /**
   * Returns the keyword used in the REDUNDANCY clause. High is checked before Normal, and External
   * is the fallback when neither is selected.
   */
  private String getRedundancyLevel()
  {
    if(m_highRadio.getState())
    return "High";

    if(m_normalRadio.getState())
    return "Normal";

    return "External";
  }
  /**
   * Refits the table's columns with Layout.resizeSpreadTable, passing the selection column's
   * width. Events from any other component are ignored.
   */
  public void componentResized(ComponentEvent e)
  {
    if (e.getComponent() == m_memberDiskTable)
    {
      Layout.resizeSpreadTable(m_memberDiskTable, DISK_SELECTION_COL_WIDTH);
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
  /**
   * A modal child dialog that edits the ASM asm_diskstring parameter. It reaches the parent's ASM
   * instance and host through the diskGroupDialog reference.
   */
  private static class DiskPathDialog extends BufferedDialogExt implements ActionListener
  {
    private LWTextField m_diskStringEdit;
    protected LWButton            m_dismissButton;
    protected LWButton            m_okButton;
    protected LWButton            m_helpButton;
    private final DiskGroupDialog diskGroupDialog;

    public DiskPathDialog(DiskGroupDialog diskGroupDialog, Host host)
    {
      super(((UIHost) host).getTopLevelFrame(), true);

      this.diskGroupDialog = diskGroupDialog;

      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      setTitle(rbundle.getString("CHANGE_DISKSTRING_TITLE"));

      GridBagLayout gbl = new GridBagLayout();
      GridBagConstraints gbc = new GridBagConstraints();

      setLayout(gbl);

      ConstrainedMultiLineLabel diskStringDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
        rbundle.getString("CHANGE_DISKSTRING_NOTE"));
      Layout.AddComponent(diskStringDesc, this, gbl, gbc, 2,
      GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));


      //Get ASM diskstring
      LWLabel discoveryStringLabel = new LWLabel(rbundle.getString("OSM_DISKSTRING_LABEL"));
      Layout.AddComponent(discoveryStringLabel, this, gbl, gbc, 0,
      GridBagConstraints.WEST, -1, -1, 1, 1, 0.0, 0.0, new Insets(10, 10, 0, 0));
      m_diskStringEdit = new LWTextField();
      DBParameter param = this.diskGroupDialog.m_osmInstance.getASMParameters().getDBParameter("asm_diskstring");
      // The field is prefilled only when the parameter is included and holds non-blank text.
      // Otherwise it starts empty.
      if (param.isInclude() && param.getStringValue() != null && param.getStringValue().trim().length() != 0)
      {
        m_diskStringEdit.setText(param.getStringValue());
      }
      discoveryStringLabel.setLabelFor(m_diskStringEdit);
      Layout.AddComponent(m_diskStringEdit, this, gbl, gbc, 2,
        GridBagConstraints.WEST, -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 10, 0, 0));

      //Empty label filling the remaining space
      Layout.AddComponent(new LWLabel(""), this, gbl, gbc, 1,
      GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1.0, 1.0, new Insets(0, 0, 0, 0));


      LWComponent buttonsPanel = new LWComponent();
      buttonsPanel.setLayout(new FlowLayout(FlowLayout.CENTER));

      // OK button
      m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
      m_okButton.addActionListener(this);
      m_okButton.setLeftmost(true);
      buttonsPanel.add(m_okButton);

      // Cancel Button
      m_dismissButton = new LWButton(rbundle.getString("CANCEL_BUTTON"));
      m_dismissButton.addActionListener(this);
      buttonsPanel.add(m_dismissButton);

      // Help button
      m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
      m_helpButton.addActionListener(this);
      m_helpButton.setRightmost(true);
      buttonsPanel.add(m_helpButton);

      Layout.AddComponent(buttonsPanel, this, gbl, gbc, 0,
      GridBagConstraints.SOUTH, -1, -1, 0, 1, 1.0, 0.0, new Insets(10, 0, 0, 0));

      setHelpProvider(((UIHost) this.diskGroupDialog.m_host).getHelpProvider());
      setHelpTopic("asm_change_disk_discovery_path");
      this.diskGroupDialog.addEscapeListener(this, m_dismissButton);
      MnemonicUtils.processMnemonic(this);
      // The size is fixed at 500 by 150 and the dialog is centered over its owner frame.
      setSize(500, 150);
      oracle.ewt.util.WindowUtils.centerWindow(this, getParent());

    }

    public void actionPerformed(ActionEvent event)
    {
      // Get resource bundle
      UIResource.getUIResource().getResource();

      if (event.getSource() == m_dismissButton)
      {
        setVisible(false);
      }
      else
        if (event.getSource() == m_okButton)
        {
          // The dialog closes and the parent table reloads only when the parameter update
          // succeeded. On failure the error was already shown and the dialog stays open for
          // another try.
          if (modifyOSMParams())
          {
            diskGroupDialog.refresh();
            setVisible(false);
          }
        }
        else if (event.getSource() == m_helpButton)
        {
          showHelp();
        }
    }
    /**
     * Updates the asm_diskstring parameter when the entered value differs
     * from the current one.
     *
     * @return - true if success
     */
    private boolean modifyOSMParams()
    {
      // 3: wait cursor
      VtxWindowsUtil.setCursor(3, ((UIHost) diskGroupDialog.m_host).getTopLevelFrame());
      // The wait cursor is set before the parameter lookup, so both the exception path and the
      // normal path must restore the default cursor.
      ASMParameters osmParams = diskGroupDialog.m_osmInstance.getASMParameters();
      DBParameter dbParam = null;
      String newValue = null;
      try
      {
        newValue = m_diskStringEdit.getText();
        dbParam = osmParams.getDBParameter("asm_diskstring");
        // The new value is sent only when the text differs from the current string value. Pressing
        // OK without changes therefore returns true without contacting the instance.
        if (!newValue.equals(dbParam.getStringValue()))
        {
          // The raw text is converted with ASMParameters.parseParameter before it is passed to
          // updateASMParameter.
          diskGroupDialog.m_osmInstance.updateASMParameter("asm_diskstring", ASMParameters.parseParameter(newValue));
        }
      }
      catch (Exception e)
      {
        // 0: default cursor
        VtxWindowsUtil.setCursor(0, ((UIHost) diskGroupDialog.m_host).getTopLevelFrame());
        // Any exception from the lookup, parse or update is shown as its message, and false keeps
        // the dialog open.
        diskGroupDialog.m_host.getMessageHandler().showMessage(e.getMessage());
        return false;
      }

      VtxWindowsUtil.setCursor(0, ((UIHost) diskGroupDialog.m_host).getTopLevelFrame());
      return true;
    }
  }
  /**
   * Handles clicks on the column header. Column 0 toggles select-all for every row, and any other
   * column asks the data source to sort by that column.
   */
  public void mouseClicked(MouseEvent e, Header header, int itemIndex)
  {
    if (itemIndex == 0)
    {
      // Flips the stored select-all flag first, then copies the new value into every row. For
      // example, with the flag false and three rows, all three become true.
      m_dataSource.setData(itemIndex, new Boolean(!m_dataSource.getSelectAll()));
      for (int i = 0; i < m_dataSource.getRowCount(); i++)
      {
        m_dataSource.setData(MemberDisksDataSource.DISK_SELECTION, i, new Boolean(m_dataSource.getSelectAll()));
      }
      // The header item and the rows are invalidated so the header checkbox and the row checkboxes
      // repaint with the new values.
      m_dataSource.invalidateItem(itemIndex);
      m_dataSource.invalidateRows();
    }
    else
      if (m_dataSource.sort(itemIndex))
      {
        // Rows are repainted only when sort reports that the order changed.
        m_dataSource.invalidateRows();
      }
  }

  public void mousePressed(MouseEvent e, Header header, int itemIndex)
  {
  }

  public void mouseDragged(MouseEvent e, Header header, int itemIndex)
  {
  }

  public void mouseReleased(MouseEvent e, Header header, int itemIndex)
  {
  }

  public void mouseEntered(MouseEvent e, Header header, int itemIndex)
  {
  }

  public void mouseExited(MouseEvent e, Header header, int itemIndex)
  {
  }

  public void mouseMoved(MouseEvent e, Header header, int itemIndex)
  {
  }
  /**
   * Overrides cell selection without calling the superclass, so the grid records no selection. A
   * click only repaints the checkbox cell, which shows its new value.
   */
  private static class CustomSelection extends SingleSelection
  {
    private final DiskGroupDialog diskGroupDialog;
    public CustomSelection(DiskGroupDialog diskGroupDialog)
    {
      super();
      this.diskGroupDialog = diskGroupDialog;
    }
    public void setCellSelected(int column, int row, boolean selected)
    {
      // Only the selection column (0) and the force column (6) are repainted. Clicks on other
      // columns repaint nothing here.
      if(column==0||column==6)
      diskGroupDialog.m_memberDiskTable.getGrid().paintCell(column, row);
    }
  }

  private boolean doValidate()
  {
    return true;
  }

  ////////////////////////////////////////////////////////////////////////////////////
  ///                            Utility Functions                                ////
  //////////////////////////////////////////////////////////////////////////////////
  public String formCreateDiskGroupSQL()
  {
    // Produces, for example, "CREATE DISKGROUP DATA Normal REDUNDANCY  DISK '/dev/a' ;". The group
    // name is appended exactly as typed, and validateSelection restricts it to letters, digits, _,
    // $ and #.
    String redundancyClause = new StringBuffer().append(getRedundancyLevel()).append(" REDUNDANCY ").toString();
    String diskGroupSql = new StringBuffer().append("CREATE DISKGROUP ")
    .append(m_diskGroupName.getText()).append(" ").append(redundancyClause).append(getSelectedDiskSql()).append(" ;").toString();
    Trace.out(new StringBuffer().append("sql to be executed:=").append(diskGroupSql).toString());
    return diskGroupSql;
  }
  private String formAlterDiskGroupSQL()
  {
    // In add mode no redundancy clause is written, because the group already has one. An example
    // is "ALTER DISKGROUP DATA ADD  DISK '/dev/b' ;".
    String diskGroupSql = new StringBuffer().append("ALTER DISKGROUP ")
    .append(m_diskGroupName.getText()).append(" ADD ").append(getSelectedDiskSql()).append(" ;").toString();
    Trace.out(new StringBuffer().append("sql to be executed:=").append(diskGroupSql).toString());
    return diskGroupSql;
  }
  /**
   * Builds the disk list for the checked rows. Each disk becomes a quoted path with optional NAME,
   * SIZE in megabytes and FORCE. Disks that have a failure group are collected per group; the
   * rest, and all disks under external redundancy, go into a leading DISK list.
   */
  public String getSelectedDiskSql()
  {
    String diskSql = null;
    Hashtable failGrps = new Hashtable();
    StringBuffer defaultFailGrp = new StringBuffer();
    for (int i = 0; i < m_dataSource.getRowCount(); i++)
    {
      Boolean bSelected = (Boolean) m_dataSource.getData(MemberDisksDataSource.DISK_SELECTION, i);
      // Only rows whose selection checkbox is set contribute. Unchecked rows are skipped entirely.
      if(bSelected)
      {
        StringBuffer diskStr = new StringBuffer();
        String path = (String) m_dataSource.getData(MemberDisksDataSource.DISK_PATH, i);
        String name = (String) m_dataSource.getData(MemberDisksDataSource.DISK_NAME,i);
        String failGrp = (String) m_dataSource.getData(MemberDisksDataSource.FAILURE_GROUP, i);
        Integer size =  (Integer) m_dataSource.getData(MemberDisksDataSource.SIZE, i);
        Boolean bForce = (Boolean) m_dataSource.getData(MemberDisksDataSource.FORCE, i);
        diskStr.append("'");
        diskStr.append(path);
        diskStr.append("'");
        // NAME is added only for a non-empty name, so the instance chooses names for unnamed
        // disks.
        if(name!=null && !name.equals(""))
        {
          diskStr.append(" NAME ");
          diskStr.append(name);
          diskStr.append(" ");
        }
        // Size is appended in megabytes. For example, 100 becomes " SIZE 100M ".
        if(size != null)
        {   diskStr.append(" SIZE ");
            diskStr.append(new StringBuffer().append(size.longValue()).append("M").toString());
            diskStr.append(" ");
         }
         // FORCE is written only in the all-disks view, the only view where the force column is
         // visible.
         if(m_allDisksRadio.getState() && bForce)
         {
           diskStr.append(" FORCE ");
         }
         // Disks that share a failure group are joined with a comma. For example, '/a' and '/b'
         // both in FG1 produce " FAILGROUP FG1 DISK '/a', '/b'", with a line break after the
         // comma.
         if((m_externalRadio.getState() == false) && (failGrp != null && !failGrp.equals("")))
         {
            String prev = (String)failGrps.get(failGrp);
            if(prev ==null)
            failGrps.put(failGrp, diskStr.toString());
            else
            failGrps.put(failGrp, new StringBuffer().append(prev).append(", \n").
            append(diskStr.toString()).toString());

         }
         else
         {
           // The first default disk opens the list with " DISK ", and later ones are joined with a
           // comma and line break.
           if(defaultFailGrp.length() == 0)
           defaultFailGrp.append(" DISK ");
           else
           defaultFailGrp.append(", \n");
           defaultFailGrp.append(diskStr.toString());
         }
      }
    }
    // FAILGROUP clauses follow the default disk list in the Hashtable's enumeration order, which
    // is not the order the rows appear in.
    if(failGrps.size()>0)
    {
      Enumeration keys = failGrps.keys();
      while(keys.hasMoreElements())
      {
        String key = (String)keys.nextElement();
        String sql = (String)failGrps.get(key);
        defaultFailGrp.append(" FAILGROUP ");
        defaultFailGrp.append(key);
        defaultFailGrp.append(" DISK ");
        defaultFailGrp.append(sql);
      }
    }
    return defaultFailGrp.toString();
  }
  /**
   * Checks the selection before any SQL is built. Each failure shows a message and returns false,
   * so the OK handler does not start the wait dialog.
   */
  private boolean validateSelection()
  {
    int totalSelection = 0;
    for (int i = 0; i < m_dataSource.getRowCount(); i++)
    {
      Boolean bSelected = (Boolean) m_dataSource.getData(MemberDisksDataSource.DISK_SELECTION, i);
      if(bSelected)
      totalSelection++;
    }
    // Create mode checks the name and the minimum number of failure groups for the chosen
    // redundancy. Add mode only requires at least one checked disk.
    if(m_mode != ADD_DISK)
    {
      String dgname = m_diskGroupName.getText();
      char ch;
      // The trimmed name must be 1 to 30 characters long, and the first character of the untrimmed
      // text must be a letter. For example, "DATA_1" passes, while "1DATA" and " DATA" fail.
      if (dgname !=null && dgname.trim().length() != 0 &&
      dgname.trim().length() <=30 &&
        Character.isLetter(dgname.charAt(0)))
      {
        for(int i=1;i<dgname.length();i++)
        {
          ch = dgname.charAt(i);
          // Every later character must be a letter, digit, _, $ or #. The loop runs over the
          // untrimmed text, so a trailing space is rejected.
          if(!Character.isLetterOrDigit(ch)&&(ch!='_')&&ch!='$'&&ch!='#')
          {
            m_host.getMessageHandler().showMessage(BackendResource.getBackendResource()
            .getMessageResource().getString("OSM_INVALID_DG_NAME"));
            return false;
          }
        }
      }
      else
      {
        m_host.getMessageHandler().showMessage(BackendResource.getBackendResource()
        .getMessageResource().getString("OSM_INVALID_DG_NAME"));
        return false;
      }
      // External redundancy needs only one checked disk. Normal and high redundancy are checked
      // below by counting failure groups.
      if(totalSelection<1 && m_externalRadio.getState()==true)
      {
        m_host.getMessageHandler().showMessage(BackendResource.getBackendResource()
        .getMessageResource().getString("OSM_DG_MINIMUM_DISKS_EXTERNAL"));
        return false;
      }
      // Each distinct named failure group counts once, and each checked disk without a failure
      // group counts as its own group. For example, disks in FG1, FG1 and none give a count of 2.
      Hashtable failGrps = new Hashtable();
      int numFGs = 0;
      for (int i = 0; i < m_dataSource.getRowCount(); i++)
      {
        Boolean bSelected = (Boolean) m_dataSource.getData(MemberDisksDataSource.DISK_SELECTION, i);
        if(bSelected)
        {
          String failGrp = (String) m_dataSource.getData(MemberDisksDataSource.FAILURE_GROUP, i);
          if(failGrp != null && failGrp.trim().length()!=0)
          {
              if(failGrps.get(failGrp)==null)
              {
                failGrps.put(failGrp,failGrp);
                numFGs++;
              }
          }
          else
          numFGs++;
          // The count stops early once the redundancy's minimum is reached: 2 for normal and 3 for
          // high.
          if((m_normalRadio.getState()==true && numFGs>=2)||
          (m_highRadio.getState()==true && numFGs>=3))
          {
            break;
          }
        }
      }
      // Under normal redundancy fewer than 2 groups is an error. The else branch reports an error
      // only for high redundancy with fewer than 3.
      if(m_normalRadio.getState()==true)
      {
        if(numFGs<2)
        {
          m_host.getMessageHandler().showMessage(BackendResource.getBackendResource()
          .getMessageResource().getString("OSM_DG_MINIMUM_DISKS"));
          return false;
        }
      }
      else
      {
        if(m_highRadio.getState()==true && numFGs<3)
        {
          m_host.getMessageHandler().showMessage(BackendResource.getBackendResource()
          .getMessageResource().getString("OSM_DG_MINIMUM_DISKS_HIGH"));
          return false;
        }
      }
    }
    else
    {
      // In add mode the name and redundancy come from the existing group, so the only check is
      // that at least one disk is checked.
      if(totalSelection<1)
      {
        m_host.getMessageHandler().showMessage(BackendResource.getBackendResource()
        .getMessageResource().getString("OSM_DG_ADD_DISKS_MESG"));
        return false;
      }
    }
    return true;
  }
  /**
   * The dialog is modal, so setVisible(true) returns only after the dialog is hidden. The result
   * is true only when the SQL ran successfully.
   */
  public boolean showDialog()
  {
    super.setVisible(true);
    return m_bModified;
  }
  ///Launcher..just for testing
  public static void main(String [] args)
  {
    // Builds an interactive host from the command-line arguments and opens the dialog in create
    // mode.
    CommandLineArguments cmdArgs = new CommandLineArguments(args);
    Host host = new InteractiveHost("/ade/devuser_osm/oracle", cmdArgs);
    DiskGroupDialog m_allInitParamsDialog = new DiskGroupDialog(host,0);
    System.out.println("Dialog is formed, displaying......");
    String test="jdoe has to write 'code'";
    System.out.println(new StringBuffer().append("printing.....").append(test).toString());
   m_allInitParamsDialog.setVisible(true);

  System.out.println("Exiting......");
  }
  /**
   * Starts the Windows disk-stamping GUI from the bin directory of the host's Oracle home, waits
   * for it to exit, and then reloads the table so newly stamped disks appear.
   */
  private class ASMToolRunner implements Runnable
  {
    public void run()
    {
      // The flag is set inside run, so a second click made before the thread starts can still
      // start another runner.
      m_bASMToolRunning = true;
      try
       {
          /*Execute ASMTool here, which launches ASM tool GUI*/
          Process proc = Runtime.getRuntime().exec(new
                StringBuffer().append(m_host.getOracleHome()).append(File.separator).append("bin").append(File.separator)
                  .append("asmtoolg.exe").toString());
          proc.waitFor();
          // refresh is called on this worker thread after the tool exits.
          refresh();
       }
       catch (Exception e)
       {
       }
       // The flag is cleared after both success and any exception, so the button can start the
       // tool again.
       m_bASMToolRunning = false;
    }
  }
}
