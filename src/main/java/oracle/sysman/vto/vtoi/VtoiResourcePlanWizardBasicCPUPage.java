/*
 * Builds the basic CPU page of the resource plan wizard: one directive per named new consumer
 * group and per chosen existing group, each with an equal level-2 CPU share, plus fixed SYS_GROUP
 * and OTHER_GROUPS directives. The wizard shares the groups and directives vectors and the mode
 * flag with this page by reference. initializePage creates the selection vector, onCreatePage
 * builds the table, and onSetActive rebuilds the directives unless the user has typed into the
 * table. Edits in the table's CPU column flow through the text listener into the data source.
 * Validation blocks leaving the page when the level-2 shares add up to more than 100.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.event.Cancelable;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourceConsumerGroup;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBDynamicWizardPage;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxConstrainedMLLabel;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiResourcePlanWizardBasicCPUPage extends VtoDBDynamicWizardPage
implements ComponentListener, TextListener, ActionListener
{
  //Data fields
  private static MessageBundle  msgBundle = new MessageBundle("Vtoi");

  private VboiResourcePlan obj;

  /**
   * One-element array held by reference, so a mode change made through the same array elsewhere is
   * seen by isStep.
   */
  private boolean[] 	advancedMode ;

  /**
   * New consumer groups defined on an earlier page; entries with an empty name get no directive.
   */
  private Vector 		groups;
  /**
   * Directives shown in the table; cleared and refilled by makeDirectives, and edited in place
   * through the data source.
   */
  private Vector 		directives;

  /**
   * Set once column 0 has been widened, so later resize events leave the user's column widths
   * alone; reset in onCreatePage.
   */
  private boolean		columnWidthResized;

  private SpreadTable	directivesTable;

  private LWTextField	directivesTextField = null;

  /**
   * Stays null until queryAvailableGroups succeeds, and is then reused for each button press.
   */
  private Vector		allExistingGroups = null;
  /**
   * Names picked in the existing-groups dialog; it must be created by initializePage before
   * makeDirectives reads its size.
   */
  private Vector		selectedExistingGroups;

  private LWButton	existingGroupsButton;

  /**
   * Becomes true on the first typed edit, after which onSetActive keeps the edited directives
   * instead of rebuilding equal shares.
   */
  private boolean		directivesEdited = false;

  /**
   * Receives the SYS_GROUP and OTHER_GROUPS directives, kept apart from the table so the user
   * cannot edit them here.
   */
  private Vector additionalDirectives;

  private VtoiResourcePlanWizardBasicCPUds dataSource;

  // Constructors

  public VtoiResourcePlanWizardBasicCPUPage(VboiResourcePlan obj, boolean[] advancedMode, Vector groups, Vector directives, Vector additionalDirectives)
  {
    super(msgBundle.getMessage("5031", false), obj);
    this.obj = obj;
    this.advancedMode = advancedMode;
    this.groups = groups;
    this.directives = directives;
    this.additionalDirectives = additionalDirectives;
  }

  // Methods

  public void setObject(VboObject obj)
  {
    this.obj = VboiResourcePlanHelper.narrow(obj);
  }

  protected VboObject getObject()
  {
    return obj;
  }

  protected boolean isStep()
  {
    // The page counts as a wizard step only when advanced mode is off.
    return !advancedMode[0];
  }

  protected SpreadTable createdirectivesTable()
  {
    // A zero-length NullOneDDataSource is passed alongside the wrapper, which is given the shared
    // directives vector so table edits change those directive objects.
    NullOneDDataSource ds = new NullOneDDataSource(0);
    dataSource = new VtoiResourcePlanWizardBasicCPUds(ds, directives);
    directivesTable = new SpreadTable(dataSource, dataSource, ds);

    VtoPropertyPage.setGenericSpreadTableProperties(directivesTable);        
    directivesTable.setRowHeaderVisible(false);
    directivesTable.getGrid().setPreferredColumnsOnScreen(2);
    directivesTable.getGrid().setPreferredRowsOnScreen(4);
    directivesTable.setDefaultColumnWidth(160);

    // Only column 1, the CPU share, gets the text-field editor; its text listener routes each
    // change to onChangedDirective.
    TextFieldInputHandler tfih = TextFieldInputHandler.createTextFieldInputHandler();
    directivesTextField = tfih.getLWTextField();
    directivesTextField.addTextListener(this);

    directivesTable.getGrid().setColumnCellInputHandler(1, tfih);

    // The resize listener lets componentResized widen the name column once the grid has a real
    // size.
    directivesTable.addComponentListener(this);

    return directivesTable;
  }

  protected void onCreatePage()
  {
    // Cleared so the name column is sized again for the freshly built table.
    columnWidthResized = false;
    EwtContainer panel = new EwtContainer();
    ImageBundle mb = new ImageBundle(getImageLoader(), "Vtoi");
    createPagePanel(mb.getImage("1202"),panel);

    panel.setLayout(new GridBagLayout());       

    String sLabel = msgBundle.getMessage("5032", false);
    VtxConstrainedMLLabel allExistingGroupsLabel = new VtxConstrainedMLLabel(WordWrapper.getTextWrapper(),sLabel);
    // The gridwidth 0 (REMAINDER) and gridx/gridy -1 (RELATIVE) passed to addComponent give each
    // component a row of its own; the 0.3 and 0.7 y-weights split spare height between label and
    // table.
    addComponent
      (panel, allExistingGroupsLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(5, 25, 0, 0), 0, 0, 1.0, 0.3);

    SpreadTable table = createdirectivesTable();
    // Ties the table to the label for accessibility, so assistive tools announce the label text.
    AccessibleUtils.setLabeledBy(table, allExistingGroupsLabel);

     addComponent
      (panel, new ScrollBox(table, 0, 0), GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(5, 50, 5, 25), 0, 0, 1.0, 0.7);

    String sButton = msgBundle.getMessage("5033", false);
    existingGroupsButton = new LWButton(sButton); 
    existingGroupsButton.addActionListener(this);
    addComponent
      (panel, existingGroupsButton, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(5, 55, 5, 30), 0, 0, 1.0, 0.0);
  }

  private void makeDirectives()
  {
    //
    // Create Directives
    //

    directives.removeAllElements();

    VboiResourcePlanDirective d;

    int iG = groups.size();
    int iE = selectedExistingGroups.size();
    // Example: three new groups, one unnamed, plus one existing group give 3 + 1 = 4, then 4 - 1 =
    // 3 below, so each share is 100/3 = 33.
    int countCPU = iG + iE;

    // subtract 1 for each group defined by user with no name
    for (int i = 0; i < iG; i++)
      if (((VboiResourceConsumerGroup)groups.elementAt(i)).getName().equals(""))
        countCPU--;

    String type  = "CONSUMER_GROUP";
    String desc  = "";
    int parallel_degree_limit_p1 = -1;

    for (int i = 0; i < iG; i++)
    {
      VboiResourceConsumerGroup x_group = (VboiResourceConsumerGroup)groups.elementAt(i);
      d = new VboiResourcePlanDirective();
      String gname = x_group.getName();
      if (!gname.equals(""))
      {
        d.groupOrSubplan = gname;
        d.type = type;
        d.description = desc;
        d.parallelDegreeLimit_p1 = parallel_degree_limit_p1;
        // Integer division drops the remainder, so shares can total under 100, such as 33 * 3 =
        // 99.
        d.cpu_p2 = 100/countCPU;
        directives.addElement(d);
      }
    }

    for (int i = 0; i < iE; i++)
    {
      String gname = (String)selectedExistingGroups.elementAt(i);
      d = new VboiResourcePlanDirective();
      d.groupOrSubplan = gname;
      d.type = type;
      d.description = desc;
      d.parallelDegreeLimit_p1 = parallel_degree_limit_p1;
      d.cpu_p2 = 100/countCPU;
      directives.addElement(d);
    }

    // System group
    additionalDirectives.removeAllElements();

    d = new VboiResourcePlanDirective();
    d.groupOrSubplan = "SYS_GROUP";
    d.type = "CONSUMER_GROUP";
    d.description = "";
    d.parallelDegreeLimit_p1 = -1;
    d.cpu_p1 = 80;
    additionalDirectives.addElement(d);

    // Other group
    d = new VboiResourcePlanDirective();
    d.groupOrSubplan = "OTHER_GROUPS";
    d.type = "CONSUMER_GROUP";
    d.description = "";
    d.parallelDegreeLimit_p1 = -1;
    d.cpu_p3 = 100;
    additionalDirectives.addElement(d);
  }

  protected void onSetActive()
  {
    super.onSetActive();
    // Ordering matters: makeDirectives clears the directives vector, so running it after an edit
    // would throw the typed values away.
    if (!directivesEdited) 				// If directives were changed using the GUI table,
      makeDirectives();					// do not create them over again
    // Refreshes the table from both group lists, including when the directives were kept.
    dataSource.populate(groups, selectedExistingGroups);
  }	

  protected void initializePage()
  {
    selectedExistingGroups = new Vector();
  }

  public void wizardValidatePage(WizardEvent x)
  {
    // Only level-2 shares are summed; example: 60 + 50 = 110 blocks the page, while exactly 100
    // passes.
    int total_cpu = 0;
    int count = directives.size();

    for (int i = 0; i < count; i++)
    {
      VboiResourcePlanDirective d = (VboiResourcePlanDirective)directives.elementAt(i);
      total_cpu += d.cpu_p2;
    }

    if (total_cpu > 100)
    {
      BufferedFrame frame = VtxWindowsUtil.getFrame(getContent()); 

      AppAlert alert = new AppAlert(frame, 0, 4);
      alert.setMessage(msgBundle.getMessage("5059", false));
      alert.runAlert();

      VtxWindowsUtil.setCursor(Cursor.DEFAULT_CURSOR, frame);

      ((Cancelable)x).cancel();
    }
  }

  protected void setHelp()
  {
    setHelpBook("master");
    setHelpTopic("VtoiResourcePlanWizardBasicCPUPage");
  }

  public int getNextPageIndex()
  {
    int cur = getIndex();
    // The next page is the fixed index 8; the current index is saved on the wizard first so
    // getPreviousPageIndex can return here.
    int next = 8;

    ((VtoiResourcePlanWizard)getWizard().getWizObject()).saveCurrentPageIndex(cur);

    return next;
  }

  /**
   * Return the previous page
   */
  public int getPreviousPageIndex() 
  {
    // Reads the most recently saved index and then removes it, so each Back step goes one saved
    // page further back.
    int next = ((VtoiResourcePlanWizard)getWizard().getWizObject()).getPreviousPageIndex();
    ((VtoiResourcePlanWizard)getWizard().getWizObject()).removePreviousPageIndex();
    return next;
  }

  //
  // ACTION HANDLERS
  //

  private Vector queryAvailableGroups()
  {
    Vector v = new Vector();

    VdbStringResultSet result;
    try 
    {
      // The query results are filtered below to leave out SYS_GROUP and OTHER_GROUPS, because
      // makeDirectives adds those two itself.
      result = new VdbStringResultSet(obj.executeQuery("SELECT UNIQUE consumer_group FROM sys.dba_rsrc_consumer_groups ORDER BY 1"));

      String group;
      int count = result.getNumRows();
      for (int i = 0; i < count; i++)
      {
        group = result.getItem(i, 0);
        if (!group.equals("SYS_GROUP")  && !group.equals("OTHER_GROUPS"))
          v.addElement(group);
      }
    } 
    catch (VdbLostConnectionException ex) 
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanWizardBasicCPUPage.queryAvailableUsers: " + ex.reason);
      ex.printStackTrace();
      showQueryError(String.valueOf(ex.reason));
      // Returning null after the alert tells actionPerformed to stop and lets a later press run
      // the query again.
      return null;
    } 
    catch (VdbSQLException ex) 
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanWizardBasicCPUPage.queryAvailableUsers: " + ex.reason);
      ex.printStackTrace();
      showQueryError(String.valueOf(ex.reason));
      return null;
    }

    return v;
  }

  private void showQueryError(String reason)
  {
    AppAlert alert = new AppAlert(VtxWindowsUtil.getFrame(getContent()), 0, 4);
    alert.setMessage(reason);
    alert.runAlert();
  }

  public void actionPerformed(ActionEvent e)
  {
    Object source = e.getSource();

    // Existing Groups
    if (source == existingGroupsButton)
    {
      // The query runs until it first succeeds; later presses reuse the cached list.
      if (allExistingGroups == null)
        allExistingGroups = queryAvailableGroups();
      if (allExistingGroups == null)
        return;

      // The dialog gets the full list and the same selectedExistingGroups vector this page uses to
      // build directives.
      VtoiResourcePlanWizardConsumerGroupsDlg dlg = new 
      VtoiResourcePlanWizardConsumerGroupsDlg(VtxWindowsUtil.getFrame(getContent()), allExistingGroups, selectedExistingGroups);
      dlg.show();

      // The table is refreshed only when the user confirms the dialog.
      if (dlg.isOkPressed())
        dataSource.populate(groups, selectedExistingGroups);
    }
  }

  private void onChangedDirective()
  {
    Grid tableGrid = directivesTable.getGrid();
    Cell fc = tableGrid.getFocusCell();
    // The typed text is written to the focused cell; for column 1 the data source parses it into
    // that directive's level-2 share and updates the header total.
    tableGrid.getDataSource().setData(fc.column,fc.row,directivesTextField.getText());

    // This runs on every text change, so a single keystroke is enough to stop onSetActive from
    // regenerating the directives.
    directivesEdited = true;
  }

  public void textValueChanged(TextEvent e)
  {
    Object source = e.getSource();
    if (source == directivesTextField)
    {
      onChangedDirective();
    }
  }

  public void componentResized(ComponentEvent e)
  {
    if (directivesTable == null) return;

    if (!columnWidthResized)
    {
      // Example: an inner width of 400 minus the 160 default width of column 1 minus 2 gives
      // column 0 a width of 238.
      int width = directivesTable.getGrid().getInnerSize().width;
      width -= directivesTable.getDefaultColumnWidth();
      width -= 2;
      // While the grid is not yet wider than 162, nothing is set and the flag stays false, so a
      // later resize tries again.
      if (width > 0) 
      {
        directivesTable.setColumnWidth(0, width);

        columnWidthResized = true;
      }
    }
  }

  public void componentMoved(ComponentEvent e) {}

  public void componentShown(ComponentEvent e) {super.componentShown(e);}

  public void componentHidden(ComponentEvent e) {}

  // UTILITY METHODS
  private static GridBagConstraints _constraint = new GridBagConstraints();
  /**
   * The container must already use a GridBagLayout, otherwise the cast fails; note that the height
   * comes before the width in the parameter order.
   */
  public static final void addComponent(Container pContainer, Component pComponent, 
                                        int pAnchor, int pFill, int pGridHeight, int pGridWidth, int pGridx, int pGridy, Insets pInsets, int pIpadx, 
                                        int pIpady, double pWeightx, double pWeighty)
  {
    GridBagLayout layout = (GridBagLayout)pContainer.getLayout();  

    _constraint.anchor = pAnchor;
    _constraint.fill = pFill;
    _constraint.gridheight = pGridHeight;
    _constraint.gridwidth = pGridWidth;
    _constraint.gridx = pGridx;
    _constraint.gridy = pGridy;
    _constraint.insets = pInsets;
    _constraint.ipadx = pIpadx;
    _constraint.ipady = pIpady;
    _constraint.weightx = pWeightx;
    _constraint.weighty = pWeighty;

    // One static constraints object is reused for every call; this works because
    // GridBagLayout.setConstraints stores its own copy.
    layout.setConstraints(pComponent , _constraint);
    pContainer.add(pComponent);
  }
}
