/*
 * Shows the host's initialization parameters in an editable table inside a modal dialog.
 * createSpreadTable gets its data source from getInitParamsDataSource, which a subclass can
 * override to show another parameter set, and that one object supplies both the table's cells and
 * its columns. The advanced button toggles the source's basic mode and relabels itself. refresh
 * swaps in a fresh source while keeping the mode, and a header click sorts the source instead of
 * selecting the column. After a mode change, a refresh or a sort that reports a change, the rows
 * are invalidated so the table repaints.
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

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.CheckPainter;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullGridSelection;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableColSelectListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.table.TableScrollBox;
import oracle.ewt.util.WindowUtils;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.wizardext.Layout;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.util.BufferedDialogExt;

/**
 * Modal dialog listing every initialization parameter of the database being configured: name,
 * value, whether it is written to the parameter file ("override default"), whether it is basic,
 * its category (and on a cluster its instance). Values and the include flag are edited in place;
 * the advanced parameters are hidden until asked for; a click on a column header sorts by it.
 * Subclasses show another parameter set through getInitParamsDataSource (the ASM dialog).
 */
public class AllInitParamsDialog extends BufferedDialogExt
  implements ActionListener, TableColSelectListener
{
  /**
   * Widths passed to setColumnWidth; the flag width serves both check-box columns.
   */
  private static final int NAME_COL_WIDTH = 200;
  private static final int VALUE_COL_WIDTH = 180;
  private static final int FLAG_COL_WIDTH = 100;
  private static final int CATEGORY_COL_WIDTH = 150;
  /**
   * Applied only when the source has a column at the instance index.
   */
  private static final int INSTANCE_COL_WIDTH = 80;

  /** The host whose parameters are shown. */
  protected Host m_host;

  /**
   * Replaced on each refresh; the table is pointed at the new source at the same time.
   */
  protected AllInitParamsDataSource m_dataSource;
  protected SpreadTable m_paramsTable;

  private LWButton m_advancedButton;
  private LWButton m_closeButton;
  private LWButton m_helpButton;
  /**
   * Kept so that a second createUI call can remove the old panel before adding the new one.
   */
  private LWComponent m_contentPanel;

  public AllInitParamsDialog(Host host)
  {
    // The host must be a UIHost, because the frame and the help provider are taken from it through
    // a cast.
    super(((UIHost) host).getTopLevelFrame(), true);
    m_host = host;
    setHelpProvider(((UIHost) host).getHelpProvider());
    setLayout(new BorderLayout());
    createUI(host);
    setSize(650, 450);
    WindowUtils.centerWindow(this, getParent());
  }

  /**
   * The parameters shown: the host's initialization parameters.
   */
  protected AllInitParamsDataSource getInitParamsDataSource()
  {
    // Builds a new source on each call, so refresh picks up the parameters' current values.
    return new AllInitParamsDataSource(m_host, new NullOneDDataSource(0));
  }

  /**
   * Builds the table and the buttons.
   */
  public void createUI(Host host)
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    setTitle(rbundle.getString("ALL_INIT_PARAMS_DLG_TITLE"));
    setHelpTopic("dbcaall_init_params");

    if (m_contentPanel != null)
      remove(m_contentPanel);
    m_contentPanel = new LWComponent();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints gbc = new GridBagConstraints();
    m_contentPanel.setLayout(gbl);

    // The table is built before the buttons because createSpreadTable sets m_dataSource, and the
    // advanced button's label reads its mode.
    m_paramsTable = createSpreadTable(host);
    TableScrollBox scrollBox = new TableScrollBox(m_paramsTable, 0, 0);
    Layout.AddComponent(scrollBox, m_contentPanel, gbl, gbc, 1, 18, -1, -1, 0, 1, 1, 1,
                        new Insets(10, 10, 10, 10));

    LWComponent buttons = new LWComponent();
    buttons.setLayout(new FlowLayout(FlowLayout.RIGHT));

    // The label names what the next click does: in basic mode it offers to show the advanced
    // parameters.
    m_advancedButton = new LWButton(rbundle.getString(
      m_dataSource.isModeBasic() ? "SHOW_ADVANCE_PARAMS_BUTTON" : "HIDE_ADVANCE_PARAMS_BUTTON"));
    m_advancedButton.addActionListener(this);
    buttons.add(m_advancedButton);

    m_closeButton = new LWButton(rbundle.getString("CLOSE_BUTTON"));
    m_closeButton.addActionListener(this);
    buttons.add(m_closeButton);

    m_helpButton = new LWButton(rbundle.getString("HELP_BUTTON"));
    m_helpButton.addActionListener(this);
    buttons.add(m_helpButton);

    Layout.AddComponent(buttons, m_contentPanel, gbl, gbc, 2, 13, -1, -1, 0, 1, 1, 0,
                        new Insets(0, 10, 10, 10));
    add(m_contentPanel, BorderLayout.CENTER);
  }

  private SpreadTable createSpreadTable(Host host)
  {
    m_dataSource = getInitParamsDataSource();
    SpreadTable table = new SpreadTable(m_dataSource, m_dataSource, null);
    Layout.setGenericSpreadTableProperties(table);

    table.setColumnWidth(AllInitParamsDataSource.PARAM_NAME, NAME_COL_WIDTH);
    table.setColumnWidth(AllInitParamsDataSource.PARAM_VALUE, VALUE_COL_WIDTH);
    table.setColumnWidth(AllInitParamsDataSource.INCLUDED, FLAG_COL_WIDTH);
    table.setColumnWidth(AllInitParamsDataSource.ISBASIC, FLAG_COL_WIDTH);
    table.setColumnWidth(AllInitParamsDataSource.CATEGORY, CATEGORY_COL_WIDTH);
    // The instance column is sized only when the source reports a column at that index.
    if (m_dataSource.getColumnCount() > AllInitParamsDataSource.INSTANCE)
      table.setColumnWidth(AllInitParamsDataSource.INSTANCE, INSTANCE_COL_WIDTH);

    Grid grid = table.getGrid();
    // With a null selection no cell is selected; the focus highlight still marks the cell being
    // edited.
    grid.setGridSelection(NullGridSelection.getGridSelection());
    grid.setDrawFocusCellHighlite(true);
    // Values are edited as text and the include flag as a check box. The basic flag gets a painter
    // but no input handler, so it is shown and cannot be changed.
    grid.setColumnCellInputHandler(AllInitParamsDataSource.PARAM_VALUE,
                                   TextFieldInputHandler.getCellInputHandler());
    grid.setColumnPainter(AllInitParamsDataSource.INCLUDED, CheckPainter.getPainter());
    grid.setColumnCellInputHandler(AllInitParamsDataSource.INCLUDED,
                                   BooleanInputHandler.getCellInputHandler());
    grid.setColumnPainter(AllInitParamsDataSource.ISBASIC, CheckPainter.getPainter());
    if (m_dataSource.getColumnCount() > AllInitParamsDataSource.INSTANCE)
      grid.setColumnCellInputHandler(AllInitParamsDataSource.INSTANCE,
                                     TextFieldInputHandler.getCellInputHandler());
    grid.setPreferredRowsOnScreen(12);

    table.addColSelectListener(this);
    return table;
  }

  /**
   * Shows the parameters again as they are now (after pages changed them).
   */
  public void refresh()
  {
    Trace.out("AllInitParamsDialog.refresh");
    // The old mode is read before the source is replaced; the new source is set to advanced only
    // when the old one was, and otherwise keeps the mode it starts with.
    boolean basic = m_dataSource.isModeBasic();
    m_dataSource = getInitParamsDataSource();
    if (!basic)
      m_dataSource.m_bModeBasic = false;
    m_paramsTable.setDataSources(m_dataSource, m_dataSource, null);
    m_dataSource.invalidateRows();
  }

  public void actionPerformed(ActionEvent event)
  {
    Object source = event.getSource();
    if (source == m_advancedButton)
    {
      // Flips the mode and updates the label so it describes the next click.
      boolean basic = !m_dataSource.isModeBasic();
      m_dataSource.setModeBasic(basic);
      ResourceBundle rbundle = UIResource.getUIResource().getResource();
      m_advancedButton.setLabel(rbundle.getString(
        basic ? "SHOW_ADVANCE_PARAMS_BUTTON" : "HIDE_ADVANCE_PARAMS_BUTTON"));
      m_dataSource.invalidateRows();
    }
    else if (source == m_closeButton)
    {
      // Only hides the dialog, so it can be shown again with the same state.
      setVisible(false);
    }
    else if (source == m_helpButton)
    {
      showHelp();
    }
  }

  /** A click on a column header sorts the parameters by that column (again: reversed). */
  public void columnSelecting(TableEvent e)
  {
    int column = e.getColumn();
    // The instance column, when shown first, shifts the others by one; the attributes sort by
    // name, value, include, basic, category.
    int sortColumn = column;
    // The shift applies only when the instance column exists and sits at index 0; a click on
    // column 1 then sorts by attribute 0.
    if (m_dataSource.getColumnCount() > AllInitParamsDataSource.INSTANCE
        && AllInitParamsDataSource.INSTANCE == 0)
      sortColumn = column - 1;
    // Rows are invalidated only when sort reports that it sorted.
    if (m_dataSource.sort(sortColumn))
      m_dataSource.invalidateRows();
    // Cancelling keeps the header click from selecting the column.
    e.cancel();
  }

  public void columnSelected(TableEvent e)
  {
  }

  public void columnDeselecting(TableEvent e)
  {
  }

  public void columnDeselected(TableEvent e)
  {
  }
}
