/*
 * Lets the user choose whether custom scripts are run and keep an ordered list of .sql script
 * paths. The list itself is the Vector returned by the host's DB option attributes'
 * getCustomScripts. The table only shows it through a CustomScriptDataSource. Every add, remove or
 * move edits that Vector first and then tells the data source which rows changed. Row selection
 * events enable or disable the up, down and remove buttons. The controls must exist (onCreatePage)
 * before initializePage copies the stored run-scripts choice onto the radio buttons.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.io.FilenameFilter;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.EwtComponent;
import oracle.ewt.button.PushButton;
import oracle.ewt.graphics.ImageUtils;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.SingleRowSelection;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableResizeListener;
import oracle.ewt.table.TableRowSelectListener;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.util.tabPanel.TabPanelPageExt;

/**
 * The page is its own listener for its checkboxes, buttons and table events, and its own file-name
 * filter for the add-script dialog.
 */
public class CustomScriptTabPage extends TabPanelPageExt implements ItemListener, ActionListener, ComponentListener, TableRowSelectListener, TableResizeListener, FilenameFilter
{
  /**
   * Host object used for all backend operations
   */
  private Host m_host;

  /**
   * The following are GUI objects used in the this Page Panel
   */
  private LWCheckboxGroup m_chkGrBox;

  /**
   * Shares m_chkGrBox with the Yes checkbox, so the two act as a pair of radio buttons.
   */
  private LWCheckbox m_custScriptNoChkbox;

  private LWCheckbox m_custScriptYesChkbox;

  private LWButton m_addScriptButton;

  private LWButton m_removeScriptButton;

  private LWButton m_variablesButton;

  /**
   * Rows come from the host's custom script Vector through the CustomScriptDataSource built in
   * createSpreadTable.
   */
  private SpreadTable m_scriptTable;

  /**
   * Width of column 0, set at creation and applied again after every table or column resize.
   */
  private final short SCRIPT_NAME_COL_WIDTH = 300;

  /**
   * Serves both as the file name the add dialog is seeded with and as the suffix that accept
   * checks.
   */
  private final String SQL_EXT = ".sql";

  private PushButton m_upButton;

  private PushButton m_downButton;

  /**
   * Creates the Custom Script Panel
   */
  public CustomScriptTabPage(Host host)
  {
    // This constructor only sets the tab label and stores the host; it builds no controls itself.
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setLabel(rbundle.getString("CUSTOM_SCRIPT_TAB_TITLE"));

    this.m_host = host;
  }

  /**
   * Creates the Custom Script Panel
   */
  public CustomScriptTabPage()
  {
    // Builds the controls at once; this constructor sets neither a label nor a host.
    onCreatePage();
  }

  /**
   * @see oracle.sysman.assistants.util.tabPanel.TabPanelPageExt#onCreatePage()
   */
  protected void onCreatePage()
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    EwtComponent contentPanel = (EwtComponent)getContent();
    LWComponent pageDesc;

    // One layout and one constraints object serve all three containers below; GridBagLayout keeps
    // constraints per component, so sharing works.
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();

    setHelpTopic("custom_scripts");
    contentPanel.setLayout(gbl);

    pageDesc = new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(), rbundle.getString("CUSTOM_SCRIPT_TAB_DESC"));
    Layout.AddComponent(pageDesc, contentPanel, gbl, gbc, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 0,
                        new Insets(10, 10, 0, 10));

    /**
     * Radiobutton for No Custom Scripts option
     */
    m_chkGrBox = new LWCheckboxGroup();
    // The No option starts selected; initializePage later replaces this with the stored choice.
    m_custScriptNoChkbox = new LWCheckbox(rbundle.getString("NO_CUSTOM_SCRIPT"), m_chkGrBox, true);
    m_custScriptNoChkbox.addItemListener(this);
    // Its left inset of 26, against 10 for the group box, indents it under the description text.
    Layout.AddComponent(m_custScriptNoChkbox, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 0,
                        new Insets(10, 26, 0, 10));

    /**
     * GroupBoxPanel for Yes option and Script list
     */
    m_custScriptYesChkbox = new LWCheckbox(rbundle.getString("RUN_CUSTOM_SCRIPT"), m_chkGrBox, false);
    m_custScriptYesChkbox.addItemListener(this);

    LWComponent custScriptYesPanel = new LWComponent();
    custScriptYesPanel.setLayout(gbl);

    // Frames custScriptYesPanel, which holds the script list and the arrow buttons, with the Yes
    // checkbox.
    GroupBoxContainer gbCustScriptsPanel = new GroupBoxContainer(m_custScriptYesChkbox, custScriptYesPanel);
    Layout.AddComponent(gbCustScriptsPanel, contentPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 1,
                        new Insets(5, 10, 0, 10));

    /**
     * LWComponent used in the above GroupBoxPanel for List of Scripts Table and Buttons
     */
    LWComponent scriptListPanel = new LWComponent();
    scriptListPanel.setLayout(gbl);

    /** Add Script option and list of Custom Script TableScrollBox */

    m_scriptTable = createSpreadTable();

    TableScrollBox tableSclBox = new TableScrollBox(m_scriptTable, 0, 0);
    Layout.AddComponent(tableSclBox, scriptListPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 1, 1,
                        new Insets(0, 0, 0, 0));

    /** Add Script option Button */
    m_addScriptButton = new LWButton(rbundle.getString("ADD_SCRIPT"));
    m_addScriptButton.setLeftmost(true);
    m_addScriptButton.addActionListener(this);
    Layout.AddComponent(m_addScriptButton, scriptListPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.EAST, -1, -1, 1, 1, 1, 0,
                        new Insets(10, 0, 0, 5));

    /** Remove Script option Button */
    m_removeScriptButton = new LWButton(rbundle.getString("REMOVE_LABEL"));
    m_removeScriptButton.setRightmost(true);
    m_removeScriptButton.addActionListener(this);
    Layout.AddComponent(m_removeScriptButton, scriptListPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.WEST, -1, -1, 0, 1, 1, 0,
                        new Insets(10, 0, 0, 0));

    Layout.AddComponent(scriptListPanel, custScriptYesPanel, gbl, gbc, GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, -1, -1, 1, 2, 1, 1,
                        new Insets(10, 10, 0, 10));

    /** Up Button */
    Image UP_IMAGE = ImageUtils.getImageResource(this.getClass(), "images/up.gif");
    // The arrow images are loaded as resources relative to this class.
    m_upButton = new PushButton(UP_IMAGE);
    m_upButton.addActionListener(this);
    Layout.AddComponent(m_upButton, custScriptYesPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.SOUTHWEST, -1, -1, 0, 1, 0, 1,
                        new Insets(0, 0, 0, 10));

    /** Down Button */
    Image DOWN_IMAGE = ImageUtils.getImageResource(this.getClass(), "images/down.gif");
    m_downButton = new PushButton(DOWN_IMAGE);
    Layout.AddComponent(m_downButton, custScriptYesPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, -1, -1, 0, 1, 0, 1,
                        new Insets(0, 0, 0, 10));
    m_downButton.addActionListener(this);

    m_variablesButton = new LWButton(rbundle.getString("VARIABLES_BUTTON"));
    m_variablesButton.setLeftmost(true);
    m_variablesButton.setRightmost(true);
    m_variablesButton.addActionListener(this);
    // Goes on the content panel, outside the group box, and setCustScriptsSelected never touches
    // it, so it keeps its enabled state whichever option is chosen.
    Layout.AddComponent(m_variablesButton, contentPanel, gbl, gbc, GridBagConstraints.NONE, GridBagConstraints.EAST, -1, -1, 0, 1, 0, 0,
                        new Insets(10, 0, 0, 10));

  }

  /**
   * Creates the SpreadTable (Table) object
   * 
   * @return the spread table
   */
  private SpreadTable createSpreadTable()
  {
    // Passed as both of the table's first two arguments, so one object serves both roles; later
    // code reaches it again through getGrid().getDataSource().
    CustomScriptDataSource ds = new CustomScriptDataSource(m_host, null);
    SpreadTable table = new SpreadTable(ds, ds, null);

    Layout.setGenericSpreadTableProperties(table);
    table.setColumnWidth(0, SCRIPT_NAME_COL_WIDTH);
    Grid grid = table.getGrid();
    // With single-row selection, getSelectedRow normally sees zero or one selected row.
    GridSelection selection = new SingleRowSelection();
    grid.setGridSelection(selection);
    // Resizing the table, selecting a row and resizing a column all call back into this page.
    table.addComponentListener(this);
    table.addRowSelectListener(this);
    table.addResizeListener(this);

    return table;
  }

  /**
   * @see oracle.sysman.assistants.util.tabPanel.TabPanelPageExt#initializePage()
   */
  protected void initializePage()
  {
    // Check whether to execute customer script or not.
    if (m_host.getDBOptionAttributes().runCustomScripts())
      m_chkGrBox.setSelectedCheckbox(m_custScriptYesChkbox);
    else
      m_chkGrBox.setSelectedCheckbox(m_custScriptNoChkbox);
    // Applies the chosen option to the controls and writes it back to the attributes directly,
    // without waiting for an item event.
    setCustScriptsSelected(m_custScriptYesChkbox.getState());
    // disable buttons
    m_upButton.setEnabled(false);
    // No row is selected yet, so all three selection buttons start disabled; rowSelected enables
    // them again.
    m_downButton.setEnabled(false);
    m_removeScriptButton.setEnabled(false);
  }

  /**
   * @see oracle.sysman.assistants.util.tabPanel.TabPanelPageExt#onSetActive()
   */
  protected void onSetActive()
  {
    // Only delegates; the radio state is set in initializePage.
    super.onSetActive();
  }

  /**
   * Item Listerner for the Checkbox items
   */
  public void itemStateChanged(ItemEvent event)
  {
    // The event's selected/deselected state is not checked: any event from the No box means false,
    // and any from the Yes box means true.
    if (event.getSource() == m_custScriptNoChkbox)
      setCustScriptsSelected(false);
    else if (event.getSource() == m_custScriptYesChkbox)
      setCustScriptsSelected(true);
  }

  /**
   * Enables or disables the custom script controls and stores the choice
   */
  private void setCustScriptsSelected(boolean bCustScript)
  {
    // Only the add button and the table follow the option; remove, up and down follow the row
    // selection instead.
    m_addScriptButton.setEnabled(bCustScript);
    m_scriptTable.setEnabled(bCustScript);
    // The choice is stored in the DB option attributes, which initializePage reads back.
    m_host.getDBOptionAttributes().setRunCustomScripts(bCustScript);
    if (bCustScript)
    {
      CustomScriptDataSource ds = (CustomScriptDataSource)m_scriptTable.getGrid().getDataSource();
      // Redraws the rows already in the script list; nothing is drawn when the list is empty.
      int scriptCount = m_host.getDBOptionAttributes().getCustomScripts().size();
      // With three scripts stored, rows 0 to 2 are invalidated.
      if (scriptCount > 0)
        ds.invalidateRows(0, scriptCount);
    }
  }

  /**
   * Action performed handler
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == m_addScriptButton)
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      // The host is cast to UIHost to get the parent frame; LOAD mode opens the dialog for
      // choosing an existing file.
      FileDialog fileDlg = new FileDialog(((UIHost)m_host).getTopLevelFrame(), rbundle.getString("ADD_SCRIPT_DLG_TITLE"), FileDialog.LOAD);
      // The text is empty here, so the else branch seeds the dialog's file name with SQL_EXT.
      String text = "";
      if (!text.equals(""))
      {
	// With separator '/', "scripts/a.sql" gives index 7, so the directory is "scripts" and the
	// file is "a.sql".
	int index = text.lastIndexOf(File.separator);
	if (index != -1)
	{
	  fileDlg.setDirectory(text.substring(0, index));
	  if (text.length() >= index + 1)
	    fileDlg.setFile(text.substring(index + 1, text.length()));
	}
      }
      else
      {
	fileDlg.setFile(SQL_EXT);
      }
      // Limits the listed files through accept below.
      fileDlg.setFilenameFilter(this);
      // FileDialog is modal, so this returns only after the user picks a file or cancels.
      fileDlg.setVisible(true);
      String fileName = fileDlg.getFile();
      String dir = fileDlg.getDirectory();
      // getFile returns null on cancel, and nothing is added.
      if (fileName != null)
      {
	Vector scripts = m_host.getDBOptionAttributes().getCustomScripts();
	// The Vector grows first, then the data source learns of one new row at the last index: with
	// two scripts, the size becomes 3 and addRows(2, 1) follows.
	scripts.addElement(dir + fileName);
	CustomScriptDataSource ds = (CustomScriptDataSource)m_scriptTable.getGrid().getDataSource();
	ds.addRows(scripts.size() - 1, 1);
      }
    }
    else if (event.getSource() == m_removeScriptButton)
    {
      // Returns -1 when no row is selected, and the click does nothing.
      int selRow = getSelectedRow();
      if (selRow == -1)
	return;
      Vector scripts = m_host.getDBOptionAttributes().getCustomScripts();
      // The Vector shrinks before removeRows, so the data source's row count matches the list.
      scripts.removeElementAt(selRow);
      CustomScriptDataSource ds = (CustomScriptDataSource)m_scriptTable.getGrid().getDataSource();
      ds.removeRows(selRow, 1);
      // select next row
      if (selRow == scripts.size())
      {
	// The removed row was the last one: with three scripts, removing row 2 leaves size 2, and row
	// 1 is selected; an emptied list selects row 0 and disables the selection buttons.
	if (scripts.size() > 0)
	  m_scriptTable.getGrid().getGridSelection().setRowSelected(selRow - 1, true);
	else
	{
	  m_scriptTable.getGrid().getGridSelection().setRowSelected(0, true);
	  disableSelectedButtons();
	}
      }
      else
      {
	// The same index now holds the following script: removing row 1 of three selects the script
	// that was row 2.
	m_scriptTable.getGrid().getGridSelection().setRowSelected(selRow, true);
      }
    }
    else if (event.getSource() == m_downButton)
    {
      // The same method handles both directions; false means move down.
      moveRowUp(false); // move Down
    }
    else if (event.getSource() == m_upButton)
    {
      moveRowUp(true); // move Up
    }
    else if (event.getSource() == m_variablesButton)
    {
      // The variables list is refreshed on the dialog the factory returns before it is shown.
      VariablesDialog variablesDialog = VariablesDialog.getVariablesDialog(m_host);
      variablesDialog.setVariablesList();
      variablesDialog.show();
    }
  }

  /**
   * Returns the selected row, or -1 if none or multiple are selected.
   */
  private int getSelectedRow()
  {
    GridSelection selection = m_scriptTable.getGrid().getGridSelection();
    int selRows[] = selection.getSelectedRows();
    // Anything other than exactly one selected row gives -1.
    if (selRows.length == 1)
      return selRows[0];
    else
      return -1;
  }

  /**
   * Move row up or down.
   */
  private void moveRowUp(boolean bUp)
  {
    // The move removes the element and reinserts it beside its old place. With [A,B,C] and row 1:
    // up gives [B,A,C], invalidates rows 0–1 and selects 0; down gives [A,C,B], invalidates rows
    // 1–2 and selects 2. rowSelected keeps up disabled on row 0 and down disabled on the last row.
    int selRow = getSelectedRow();
    if (selRow == -1)
      return;
    Vector scripts = m_host.getDBOptionAttributes().getCustomScripts();
    Object elem = scripts.elementAt(selRow);
    scripts.removeElementAt(selRow);
    CustomScriptDataSource ds = (CustomScriptDataSource)m_scriptTable.getGrid().getDataSource();
    if (bUp)
    {
      scripts.insertElementAt(elem, selRow - 1);
      ds.invalidateRows(selRow - 1, 2);
      m_scriptTable.getGrid().getGridSelection().setRowSelected(selRow - 1, true);
    }
    else
    {
      scripts.insertElementAt(elem, selRow + 1);
      ds.invalidateRows(selRow, 2);
      m_scriptTable.getGrid().getGridSelection().setRowSelected(selRow + 1, true);
    }
  }

  /**
   * Function to disable buttons which depend upon selection.
   */
  private void disableSelectedButtons()
  {
    // Used both on row deselection and when a removal empties the list.
    m_upButton.setEnabled(false);
    m_downButton.setEnabled(false);
    m_removeScriptButton.setEnabled(false);
  }

  /**
   * Componenet Resized Listener
   */
  public void componentResized(ComponentEvent e)
  {
    // Only the script table registers this listener, but the source is still checked.
    if (e.getComponent() == m_scriptTable)
    {
      // Restores column 0 to SCRIPT_NAME_COL_WIDTH after the table changes size.
      Layout.resizeSpreadTable(m_scriptTable, SCRIPT_NAME_COL_WIDTH);
    }
  }

  public void componentMoved(ComponentEvent e)
  {
    // Not used
  }

  public void componentShown(ComponentEvent e)
  {
    // Not used
  }

  public void componentHidden(ComponentEvent e)
  {
    // Not used
  }

  /**
   * When a table is removed selection state.
   */
  public void rowDeselected(TableEvent e)
  {
    // Losing the selection turns off every button that acts on a selected row.
    disableSelectedButtons();
  }

  /**
   * Not Used
   */
  public void rowDeselecting(TableEvent e)
  {
    // Not used
  }

  /**
   * Check if row is selected.
   */
  public void rowSelected(TableEvent e)
  {
    CustomScriptDataSource ds = (CustomScriptDataSource)m_scriptTable.getGrid().getDataSource();
    // Up is disabled on the first row or when the table is empty.
    if (ds.getRowCount() == 0 || e.getRow() == 0)
      m_upButton.setEnabled(false);
    else
      m_upButton.setEnabled(true);

    // Down is disabled on the last row: with three rows, selecting row 2 disables down but leaves
    // up enabled; with a single row, both stay disabled.
    if (ds.getRowCount() == 0 || ds.getRowCount() - 1 == e.getRow())
      m_downButton.setEnabled(false);
    else
      m_downButton.setEnabled(true);

    // Remove is enabled whenever the table has any rows.
    m_removeScriptButton.setEnabled(ds.getRowCount() != 0);
  }

  /**
   * Not Used
   */
  public void rowSelecting(TableEvent e)
  {
    // Not used
  }

  /**
   * Not Used
   */
  public void columnResizing(TableEvent e)
  {
    // Not used
  }

  /**
   * Called when a column of Spread Table is resized. Resets the column sizes to initial values
   */
  public void columnResized(TableEvent e)
  {
    // Any column resize by the user is undone by reapplying the fixed widths.
    Layout.resizeSpreadTable(m_scriptTable, SCRIPT_NAME_COL_WIDTH);
  }

  /**
   * Not Used
   */
  public void rowResizing(TableEvent e)
  {
    // Not used
  }

  /**
   * Not Used
   */
  public void rowResized(TableEvent e)
  {
    // Not used
  }

  /**
   * File Name filter for the custom script file to end in .sql, in any case
   */
  public boolean accept(File dir, String name)
  {
    // The name is lowercased first, so "A.SQL" is accepted; the directory argument is ignored.
    return name.toLowerCase().endsWith(SQL_EXT);
  }

}
