/*
 * Shows a resource plan's directives in a two-column spreadsheet table whose first column is
 * read-only, and writes edits back to the plan. onCreatePage lays out a caption label, the
 * scrolled table and a word-wrapped note in a GridBagLayout. Each time the page becomes active,
 * onSetActive calls init(1) and init(2) on the plan and refills the table's data source from it.
 * Typing in the shared cell editor stores the text in the focused cell and passes that row's
 * directive to the plan's alterDirective; typing and finished cell edits both mark the page
 * modified. The first resize that leaves room widens column 0 to fill the width column 1 does not
 * use.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiResourcePlanExecTimePage extends VtoDBPropertyPage implements
  FocusListener,
  TableEditListener,
  TextListener,
  ComponentListener
{
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");
  private GridBagConstraints c;
  private GridBagLayout gridbag = null;
  private boolean m_keydown = false;
  private boolean isCreating = true;
  private ScrollBox queryScroll = null;
  private SpreadTable directivesTable = null;
  private LWTextField directivesTextField = null;
  /**
   * Set once componentResized has widened column 0. onCreatePage resets it to false, so a rebuilt
   * page sizes its first column again.
   */
  private boolean columnWidthResized;
  private VtoiResourceSQLList sqlList;
  /**
   * The plan being edited. setObject replaces it by narrowing a generic VboObject to a resource
   * plan.
   */
  private VboiResourcePlan obj;
  
  
  public VtoiResourcePlanExecTimePage(VboiResourcePlan obj)
  {
    super(msgBundle.getMessage("4113", false));
    
    this.obj = obj;
    
    sqlList = new VtoiResourceSQLList();
  }
  
  public void setObject(VboObject object)
  {
    obj = VboiResourcePlanHelper.narrow(object);
  }
  
  protected VboObject getObject()
  {
    return obj;
  }
  
  protected SpreadTable createDirectivesTable()
  {
    // The data source starts with no data (null) and is passed as both table arguments.
    // onSetActive fills it later.
    VtoiExecTimeDataSource dataSource = new VtoiExecTimeDataSource(null);
    SpreadTable table = new SpreadTable(dataSource, dataSource, null);
    
    setGenericSpreadTableProperties(table);
    
    table.getGrid().setPreferredColumnsOnScreen(2);
    table.getGrid().setPreferredRowsOnScreen(8);
    
    // Column 1 keeps this width of 220. componentResized subtracts it from the grid's inner width
    // to size column 0.
    table.setDefaultColumnWidth(220);
    
    TextFieldInputHandler cih = TextFieldInputHandler.createTextFieldInputHandler();
    // The editor's text field is kept so textValueChanged can recognise events that come from it.
    directivesTextField = cih.getLWTextField();
    directivesTextField.addTextListener(this);
    table.getGrid().setDefaultInputHandler(cih);
    // The first column is read-only.
    table.getGrid().setColumnCellInputHandler(0, NullInputHandler.getCellInputHandler());
    table.addComponentListener(this);
    table.addEditListener(this);
    
    return (table);
  }
  
  protected void onCreatePage()
  {
    // The plan's creating flag is captured each time the page is built.
    isCreating = obj.isCreating();
    columnWidthResized = false;
    gridbag = new GridBagLayout();
    c = new GridBagConstraints();
    setLayout(gridbag);
    
    String fName = msgBundle.getMessage("4114", false);
    LWLabel fLabel = new LWLabel(fName);
    // A grid width of 0 (REMAINDER) puts each component on its own row. Weighty 0 keeps the
    // caption at its preferred height, while the table and the note share extra vertical space at
    // 0.5 each.
    addComponent(this, fLabel, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, 0, GridBagConstraints.RELATIVE,
      GridBagConstraints.RELATIVE, new Insets(10, 10, 2, 10), 0, 0, 1.0, 0.0);
    directivesTable = createDirectivesTable();
    AccessibleUtils.setLabeledBy(directivesTable, fLabel);
    // The table goes into a scroll box, and the box rather than the table is added to the layout.
    ScrollBox queryScroll = new ScrollBox(directivesTable, 0, 0);
    addComponent(this, queryScroll, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, 0,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE, new Insets(5, 10, 5, 10), 0, 0, 1.0, 0.5);
    
    String rUsed = msgBundle.getMessage("4122", false);
    
    VtxConstrainedMLLabel dling = new VtxConstrainedMLLabel(rUsed);
    dling.setMinimumPreferred(true);
    dling.setTextWrapper(WordWrapper.getTextWrapper());
    addComponent(this, dling, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, 0, GridBagConstraints.RELATIVE,
      GridBagConstraints.RELATIVE, new Insets(10, 10, 0, 10), 0, 0, 1.0, 0.5);
  }
  
  /**
   * Builds fresh constraints on every call, so settings cannot carry over between components. The
   * container's layout is cast to GridBagLayout, so setLayout must run before any call, as it does
   * in onCreatePage.
   */
  private void addComponent(Container aContainer, Component aComponent, int aAnchor, int aFill, int aGridHeight,
    int aGridWidth, int aGridX, int aGridY, Insets aInsets, int aIPadX, int aIPadY, double aWeightX, double aWeightY)
  {
    GridBagLayout bag = (GridBagLayout) aContainer.getLayout();
    GridBagConstraints cc = new GridBagConstraints();
    cc.anchor = aAnchor;
    cc.fill = aFill;
    cc.gridheight = aGridHeight;
    cc.gridwidth = aGridWidth;
    cc.gridx = aGridX;
    cc.gridy = aGridY;
    cc.insets = aInsets;
    cc.ipadx = aIPadX;
    cc.ipady = aIPadY;
    cc.weightx = aWeightX;
    cc.weighty = aWeightY;
    bag.setConstraints(aComponent, cc);
    
    aContainer.add(aComponent);
  }
  
  protected void initializePage()
  {
    setHelpBook("master");
    setHelpTopic("VtoiResourcePlanExecTimePage");
  }
  
  /**
   * The plan is re-initialised and the table refilled on every activation. If init fails, the
   * exception is traced and the table keeps its previous contents.
   */
  protected void onSetActive()
  {
    super.onSetActive();
    
    VtoiExecTimeDataSource ds = (VtoiExecTimeDataSource) directivesTable.getGrid().getDataSource();
    
    try
    {
      obj.init(1);
      obj.init(2);
      ds.populate(obj);
    }
    catch (VboInitFailureException e)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanExecTimePage.onSetActive: " + e.getMessage());
      e.printStackTrace();
    }
  }
  
  /** FocusListener methods ** */
  public void focusGained(FocusEvent fe)
  {
  }
  
  public void focusLost(FocusEvent fe)
  {
    setModified(true, true);
  }
  
  /** Table Edit Listener methods ** */
  public void cellEditing(TableEvent e)
  {
    
  }
  
  public void cellEdited(TableEvent e)
  {
    // The row comes from the event. The directive held at that row of the data source is sent to
    // the plan, and the page is marked modified even if alterDirective throws.
    int row = e.getRow();
    VtoiExecTimeDataSource ds = (VtoiExecTimeDataSource) directivesTable.getGrid().getDataSource();
    VboiResourcePlanDirective directiveAt = ds.getDirectiveAt(row);
    try
    {
      obj.alterDirective(directiveAt);
    }
    catch (VboInsufficientInitException e1)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanExecTimePage.cellEdited: " + e1.getMessage());
      e1.printStackTrace();
    }
    setModified(true, true);
  }
  
  private void onChangedDirective()
  {
    // Uses the grid's focus cell rather than an event, so it relies on the focused cell being the
    // one being typed into.
    Grid grid = directivesTable.getGrid();
    Cell cell = grid.getFocusCell();
    grid.getDataSource().setData(cell.column, cell.row, directivesTextField.getText());
    VtoiExecTimeDataSource ds = (VtoiExecTimeDataSource) grid.getDataSource();
    // The directive is fetched only after setData has stored the typed text for the same row.
    VboiResourcePlanDirective directiveAt = ds.getDirectiveAt(cell.row);
    try
    {
      obj.alterDirective(directiveAt);
    }
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanExecTimePage.onChangedDirective: " + e.getMessage());
      e.printStackTrace();
    }
  }
  
  /** TextListener methods ** */
  public void textValueChanged(TextEvent te)
  {
    // Text events from any other source skip the write-back but still mark the page modified.
    if (te.getSource() == directivesTextField)
    {
      onChangedDirective();
    }
    setModified(true, true);
  }
  
  public void componentResized(ComponentEvent ce)
  {
    if (directivesTable == null)
    {
      return;
    }
    
    // Runs until one resize succeeds. For example, an inner width of 500 gives 500 - 220 - 2 = 278
    // for column 0. A width of 222 or less gives 0 or less, so nothing changes and the next resize
    // tries again.
    if (!columnWidthResized)
    {
      int tableWidth = directivesTable.getGrid().getInnerSize().width;
      int colWidth = tableWidth - directivesTable.getDefaultColumnWidth() - 2;
      if (colWidth > 0)
      {
        directivesTable.setColumnWidth(0, colWidth);
        columnWidthResized = true;
      }
    }
  }
  
  public void componentMoved(ComponentEvent ce)
  {
  }
  
  public void componentShown(ComponentEvent ce)
  {
  }
  
  public void componentHidden(ComponentEvent ce)
  {
  }
}
