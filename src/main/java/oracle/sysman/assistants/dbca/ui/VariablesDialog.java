/*
 * Shows a dialog listing the file location variables. getVariablesDialog keeps one instance and
 * builds a new one only when a different host asks for it. The constructor lays out a description,
 * a two-column read-only table and OK/Help buttons, then fills the table through setVariablesList.
 * setVariablesList rebuilds the rows from the host's common attributes: the five fixed variables
 * first, then any other variable whose name is not already listed. It also tells the table which
 * rows were removed and which were added.
 */
package oracle.sysman.assistants.dbca.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullGridSelection;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.util.WindowUtils;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;
import oracle.sysman.assistants.util.ConstrainedMultiLineLabel;
import oracle.sysman.assistants.util.SpreadTableDataSource;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.Variable;

/**
 * The file location variables dialog: lists the variables that file locations may name ({NAME})
 * and their current values: ORACLE_BASE, ORACLE_HOME, DB_NAME, DB_UNIQUE_NAME, SID, then those of
 * the template and the command line. One dialog per host; pages call setVariablesList() before
 * show() so it lists the values of the moment.
 */
public class VariablesDialog extends BufferedDialogExt implements ActionListener
{
  /**
   * Shared by every caller and tied to the host it was built for, which m_host records.
   */
  private static VariablesDialog s_dialog;

  private static final int VARIABLE_COL_WIDTH = 150;
  private static final int VALUE_COL_WIDTH = 280;

  private Host m_host;
  private VariablesDataSource m_ds;
  private SpreadTable m_table;
  private LWButton m_okButton;
  private LWButton m_helpButton;

  /**
   * The dialog of this host (made on first use).
   */
  public static synchronized VariablesDialog getVariablesDialog(Host host)
  {
    // Hosts are compared by reference, so any other host object gets a freshly built dialog that
    // replaces the cached one.
    if (s_dialog == null || s_dialog.m_host != host)
      s_dialog = new VariablesDialog(host);
    return s_dialog;
  }

  private VariablesDialog(Host host)
  {
    // The host must be a UIHost, which supplies both the parent frame and the help provider; any
    // other Host fails on this cast.
    super(((UIHost) host).getTopLevelFrame(), true);
    m_host = host;
    setHelpProvider(((UIHost) host).getHelpProvider());
    setHelpTopic("dbcafile_location_variables");
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setTitle(rbundle.getString("VARIABLES_DLG_TITLE"));
    setLayout(new BorderLayout());

    LWComponent content = new LWComponent();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    content.setLayout(gbl);

    ConstrainedMultiLineLabel desc =
      new ConstrainedMultiLineLabel(WordWrapper.getTextWrapper(),
                                    rbundle.getString("VARIABLES_DLG_DESC"));
    Layout.AddComponent(desc, content, gbl, gbc, 2, 18, -1, -1, 0, 1, 1, 0,
                        new Insets(10, 10, 0, 10));

    // The one data source serves both the cells and the column headers, through its getItemCount
    // and getData(int) methods.
    m_ds = new VariablesDataSource();
    m_table = new SpreadTable(m_ds, m_ds, null);
    Layout.setGenericSpreadTableProperties(m_table);
    m_table.setColumnWidth(VariablesDataSource.VARIABLE, VARIABLE_COL_WIDTH);
    m_table.setColumnWidth(VariablesDataSource.VALUE, VALUE_COL_WIDTH);
    Grid grid = m_table.getGrid();
    grid.setGridSelection(NullGridSelection.getGridSelection());
    grid.setPreferredRowsOnScreen(8);
    Layout.AddComponent(new TableScrollBox(m_table, 0, 0), content, gbl, gbc, 1, 18, -1, -1,
                        0, 1, 1, 1, new Insets(10, 10, 10, 10));

    LWComponent buttons = new LWComponent();
    buttons.setLayout(new FlowLayout(FlowLayout.CENTER));
    m_okButton = new LWButton(rbundle.getString("OK_BUTTON"));
    m_okButton.addActionListener(this);
    buttons.add(m_okButton);
    m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
    m_helpButton.addActionListener(this);
    buttons.add(m_helpButton);
    Layout.AddComponent(buttons, content, gbl, gbc, 2, 15, -1, -1, 0, 1, 0, 0,
                        new Insets(0, 10, 10, 10));

    add(content, BorderLayout.CENTER);
    // The rows are filled before the size is set and the window is centred, so a first show
    // already lists the current values.
    setVariablesList();
    setSize(480, 400);
    WindowUtils.centerWindow(this, getParent());
  }

  /**
   * Reads the variables and their values from the host again.
   */
  public void setVariablesList()
  {
    CommonAttributes attr = m_host.getCommonAttributes();
    Vector names = new Vector();
    Vector values = new Vector();
    String[] fixed = { CommonAttributes.ORACLE_BASE_VAR, CommonAttributes.ORACLE_HOME_VAR,
                       CommonAttributes.DB_NAME_VAR, CommonAttributes.DB_UNIQUE_NAME_VAR,
                       CommonAttributes.SID_VAR };
    for (int i = 0; i < fixed.length; i++)
    {
      names.addElement(fixed[i]);
      values.addElement(attr.getVariable(fixed[i]));
    }
    Vector vars = attr.getVariables();
    for (int i = 0; vars != null && i < vars.size(); i++)
    {
      Variable var = (Variable) vars.elementAt(i);
      // A template or command-line variable that reuses a fixed name is skipped. The first entry
      // wins, so the fixed value is the one shown.
      if (names.contains(var.m_name))
        continue;
      names.addElement(var.m_name);
      values.addElement(var.m_value);
    }
    // The old count must be read before set() swaps the vectors, because getRowCount reads
    // m_names. For example, going from 7 rows to 9 removes rows 0 to 7 and then adds 9.
    int oldRows = m_ds.getRowCount();
    m_ds.removeRows(0, oldRows);
    m_ds.set(names, values);
    m_ds.addRows(0, m_ds.getRowCount());
  }

  public void actionPerformed(ActionEvent event)
  {
    // OK only hides the dialog; the cached instance is reused on the next show.
    if (event.getSource() == m_okButton)
      setVisible(false);
    else if (event.getSource() == m_helpButton)
      showHelp();
  }

  /** Two read-only columns: variable name, value. */
  static class VariablesDataSource extends SpreadTableDataSource
  {
    static final int VARIABLE = 0;
    static final int VALUE = 1;

    private String[] m_headers;
    private Vector m_names = new Vector();
    private Vector m_values = new Vector();

    protected void createHeaderArray()
    {
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      m_headers = new String[] { rbundle.getString("VARIABLE_COL_HEADER"),
                                 rbundle.getString("VALUE_COL_HEADER") };
    }

    /**
     * Stores the given vectors as they are, and setVariablesList passes new ones on each refresh.
     */
    void set(Vector names, Vector values)
    {
      m_names = names;
      m_values = values;
    }

    public int getColumnCount()
    {
      return m_headers.length;
    }

    public int getRowCount()
    {
      return (m_names == null) ? 0 : m_names.size();
    }

    public Object getData(int column, int row)
    {
      if (row < 0 || row >= getRowCount())
        return null;
      // Any column other than VARIABLE returns the value, so only columns 0 and 1 are expected.
      return (column == VARIABLE) ? m_names.elementAt(row) : m_values.elementAt(row);
    }

    /**
     * Left empty so edits never reach the variables; the same holds for the header setter.
     */
    public void setData(int column, int row, Object data)
    {
    }

    public int getItemCount()
    {
      return getColumnCount();
    }

    public Object getData(int index)
    {
      // An index outside the headers gives an empty string rather than throwing.
      return (index >= 0 && index < m_headers.length) ? m_headers[index] : "";
    }

    public void setData(int index, Object data)
    {
    }
  }
}
