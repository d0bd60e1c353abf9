package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Vector;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.grid.BooleanInputHandler;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridCellSelectListener;
import oracle.ewt.grid.GridEvent;
import oracle.ewt.grid.TwoImagePainter;
import oracle.ewt.lwAWT.LWButton;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.painter.FixedAlignmentPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.ewt.wizard.WizardEvent;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBDynamicWizardPage;
import oracle.sysman.vto.VtoPropertyPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Wizard page where each consumer group gets an importance level. It turns the choices into CPU
 * directives when the page is validated.
 */
public class VtoiResourcePlanWizardImportancePage extends VtoDBDynamicWizardPage
                                   implements ComponentListener, ActionListener,
                                              GridCellSelectListener
{
  private static MessageBundle      msgBundle        = new MessageBundle("Vtoi");
  private Image radioOnGif, radioOffGif;

  // Reference to current VboiResourcePlan object you are dealing with
  private VboiResourcePlan obj;

  // Boolean showing which mode (basic/step/advanced) we're in
  private boolean[] advancedMode;

  // Button which opens the selection of existing consumer groups
  private LWButton existingGroupsButton;

  // List of all existing consumer groups
  private Vector allExistingGroups=null;

  // List of selected existing consumer groups
  private Vector selectedExistingGroups;

  // Table which shows the importance of each group
  private SpreadTable importanceTable;
  /**
   * Set once the consumer-group column has been widened to fit the real table width, so the width
   * is only set once.
   */
  private boolean columnWidthResized;

  // Switch to indicate whether high/medium groups share 100% or 80% of the CPU
  private LWCheckbox exclusiveCheckbox;

  // The consumer groups defined earlier in the wizard
  private Vector groups;

  // Resulting directives come out here
  private Vector directives;

  // ImageBundle, where we get the radio button images from
  private ImageBundle vtxImgBundle;

  // Our DataSource
  private VtoiResourcePlanWizardImportanceDS dataSource;


  // Constructors
  public VtoiResourcePlanWizardImportancePage(VboiResourcePlan sharedObject,
                                              boolean[] advancedMode,
                                              Vector groups, Vector directives)
  {
    // The groups and directives vectors are shared with the wizard. This page reads groups and
    // rewrites directives in place.
    super(msgBundle.getMessage("5051",false), sharedObject);
    obj = sharedObject;
    this.advancedMode = advancedMode;
    // Store pointer to the vectors where we're going to put data back into
    this.directives = directives;
    this.groups = groups;
  }

  /****************************************************************************
   *                          Set Object Methods                              *
   ****************************************************************************/

  public void setObject(VboObject obj)
  {
    this.obj = VboiResourcePlanHelper.narrow(obj);
  }

  protected VboObject getObject()
  {
    return obj;
  }

  private ImageBundle getVtxImgBundle()
  {
    if (vtxImgBundle == null)
    {
      vtxImgBundle = new ImageBundle(getImageLoader(), "Vtx");
    }
    return(vtxImgBundle);
  }

  /**
   * Check if this page is used in 'Step By Step' mode of the wizard.
   * @return boolean true if this is a step page and false if it isn't
   */
  protected boolean isStep()
  {
    // advancedMode is a shared one-element array, so a mode change made elsewhere shows here.
    return( advancedMode[0] );
  }

  // Table which shows priorities
  protected SpreadTable createImportanceTable()
  {
    // The radio images must already be loaded, because the painters below capture them.
    // onCreatePage loads them before calling this method.
    NullOneDDataSource parent = new NullOneDDataSource(0);
    dataSource = new VtoiResourcePlanWizardImportanceDS(parent);
    SpreadTable spread = new SpreadTable(dataSource, dataSource, parent);
    VtoPropertyPage.setGenericSpreadTableProperties(spread);
    spread.setRowHeaderVisible(false);

    Grid grid = spread.getGrid();
    grid.setPreferredColumnsOnScreen(4);
    grid.setPreferredRowsOnScreen(4);
    spread.setDefaultColumnWidth(60);

    // Set a column width for 'Resource Consumer Group' column
    spread.setColumnWidth(0, 120);

    // Columns 1 to 3 are edited as booleans and drawn as radio buttons. Column 0 keeps the default
    // handler.
    grid.setColumnCellInputHandler( 1, BooleanInputHandler.getCellInputHandler() );
    grid.setColumnCellInputHandler( 2, BooleanInputHandler.getCellInputHandler() );
    grid.setColumnCellInputHandler( 3, BooleanInputHandler.getCellInputHandler() );
    grid.setColumnPainter( 1, new FixedAlignmentPainter(new TwoImagePainter(radioOnGif, radioOffGif)) );
    grid.setColumnPainter( 2, new FixedAlignmentPainter(new TwoImagePainter(radioOnGif, radioOffGif)) );
    grid.setColumnPainter( 3, new FixedAlignmentPainter(new TwoImagePainter(radioOnGif, radioOffGif)) );

    // Lets cellSelected clear any selection, so clicks only edit.
    grid.addCellSelectListener(this);

    return spread;
  }

  // This is the place where all of the components on the page are assembled.
  protected void onCreatePage()
  {
    columnWidthResized = false;

    // Radio button images for the importance columns
    ImageBundle vtxImgBundle = getVtxImgBundle();
    // These are loaded before createImportanceTable, because its painters capture these
    // references.
    radioOffGif = vtxImgBundle.getImage("1015");
    radioOnGif = vtxImgBundle.getImage("1016");

    EwtContainer page = new EwtContainer();
    ImageBundle imageBundle = new ImageBundle(getImageLoader(), "Vtoi");
    createPagePanel(imageBundle.getImage("1205"), page);

    page.setLayout( new GridBagLayout() );

    // Create static text which explains the page
    String msg = msgBundle.getMessage("5054",false);
    MultiLineLabel description = new MultiLineLabel(WordWrapper.getTextWrapper(), msg);
    addComponent( page, description, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(5, 25, 0, 0), 0, 0, 1.0, 0.1);

    // Now the table with priorities
    // Create the table
    importanceTable = createImportanceTable();
    AccessibleUtils.setLabeledBy(importanceTable, description);
    ScrollBox importanceScrollBox = new ScrollBox(importanceTable, 0, 0);
    addComponent( page, importanceScrollBox, GridBagConstraints.NORTH, GridBagConstraints.BOTH, 1, 0, -1, -1, new Insets(5, 50, 5, 40), 0, 0, 1.0, 0.9);

    // The button that lets one add existing resource consumer groups
    msg = msgBundle.getMessage("5033",false);
    existingGroupsButton = new LWButton(msg);
    existingGroupsButton.addActionListener(this);
    addComponent( page, existingGroupsButton, GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, 1, 0, -1, -1, new Insets(5, 65, 5, 55), 0, 0, 1.0, 0.0);

    // Checkbox: Exclusive or not?
    msg = msgBundle.getMessage("5055",false);
    // The checkbox is created but not added to the page. Its state is still read in
    // wizardValidatePage.
    exclusiveCheckbox = new LWCheckbox(msg);
  }

  protected void onSetActive()
  {
    super.onSetActive();

    // Rebuilt on each visit, so changes to groups made on earlier pages show up here.
    dataSource.populate(groups, selectedExistingGroups);
  }

  protected void initializePage()
  {
    // Start with the special groups selected
    selectedExistingGroups = new Vector();
    // OTHER_GROUPS and SYS_GROUP are always offered at first, and populate gives them levels 1 and
    // 3.
    selectedExistingGroups.addElement("OTHER_GROUPS");
    selectedExistingGroups.addElement("SYS_GROUP");
  }


  public void wizardValidatePage(WizardEvent evt)
  {
    // Make directives back in our parent's array
    dataSource.makeDirectives(directives, exclusiveCheckbox.getState() );
  }


  protected void setHelp()
  {
    setHelpBook("master");
    setHelpTopic("VtoiResourcePlanWizardImportancePage");
  }

  public int getNextPageIndex()
  {
    int num;
    // Always continues to page 6. The current index is saved so getPreviousPageIndex can return
    // here.
    int nextPageID = 6;

    ((VtoiResourcePlanWizard) getWizard().getWizObject()).saveCurrentPageIndex(getIndex());
    num = nextPageID;

    return num;
  }

  public int getPreviousPageIndex()
  {
    int num;

    // Pops the saved history entry, so going back twice walks back through the pages actually
    // visited.
    num = ((VtoiResourcePlanWizard) getWizard().getWizObject()).getPreviousPageIndex();
    ((VtoiResourcePlanWizard) getWizard().getWizObject()).removePreviousPageIndex();

    return num;
  }

  private Vector queryAvailableGroups()
  {
    Vector output = new Vector();

    try
    {
      // On a lost connection or an SQL error, the reason is shown and null is returned.
      VdbStringResultSet resDecode = new VdbStringResultSet(obj.executeQuery( "SELECT UNIQUE consumer_group FROM sys.dba_rsrc_consumer_groups ORDER BY 1" ));
      int nRows = resDecode.getNumRows();
      for (int ii=0; ii<nRows; ii++) output.addElement( resDecode.getItem(ii,0) );
    }
    catch (VdbLostConnectionException ex)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanWizardBasicCPUPage.queryAvailableUsers: " + ex.reason);
      ex.printStackTrace();
      showQueryError(String.valueOf(ex.reason));
      return null;
    }
    catch (VdbSQLException ex)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanWizardBasicCPUPage.queryAvailableUsers: " + ex.reason);
      ex.printStackTrace();
      showQueryError(String.valueOf(ex.reason));
      return null;
    }

    return output;
  }

  private void showQueryError(String reason)
  {
    AppAlert alert = new AppAlert(VtxWindowsUtil.getFrame(getContent()), 0, 4);
    alert.setMessage(reason);
    alert.runAlert();
  }

  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == existingGroupsButton)
    {
      // Queried until the query first succeeds and cached after that, so groups created later are
      // not listed.
      if (allExistingGroups == null)
        allExistingGroups = queryAvailableGroups();
      if (allExistingGroups == null)
        return;
      VtoiResourcePlanWizardConsumerGroupsDlg dialog = new VtoiResourcePlanWizardConsumerGroupsDlg(
                                                  VtxWindowsUtil.getFrame(getContent()),
                                                  allExistingGroups, selectedExistingGroups);
      dialog.show();
      // The dialog is given selectedExistingGroups, and the table is rebuilt only on OK.
      if (dialog.isOkPressed())
        dataSource.populate(groups, selectedExistingGroups);
    }
  }

  // Basically, we don't want them to be able to select a cell by clicking
  // on it - only to edit.
  public void cellSelected(GridEvent e) { importanceTable.getGrid().getGridSelection().deselectAll(); }
  public void cellSelecting(GridEvent e) {}
  public void cellDeselecting(GridEvent e) {}
  public void cellDeselected(GridEvent e) {}

  // ComponentListener interface
  public void componentResized(ComponentEvent e)
  {
    // do the very ugly resize after the widget
    // hierarchy is shown and we have real sizes.

    if (importanceTable == null) return;

    if (!columnWidthResized)
    {
      // We need a real width in order to figure out how wide
      // to make the resource consumer group column; it is only
      // applied once that width is positive
      int importanceTableWidth = importanceTable.getGrid().getInnerSize().width - 3*(importanceTable.getDefaultColumnWidth() - 2) - 10;
      // Before layout the width is 0 or negative, so the resize waits for a later event.
      if ( importanceTableWidth > 0 )
      {
        importanceTable.setColumnWidth(0, importanceTableWidth);
        columnWidthResized = true;
      }
    }
  }

  public void componentMoved(ComponentEvent e) {}

  public void componentShown(ComponentEvent e) { super.componentShown(e); }

  public void componentHidden(ComponentEvent e) {}


  /**
   * One constraints object is shared by all callers and overwritten on each call. setConstraints
   * is called before the next reuse, and the container must use GridBagLayout, or the cast fails.
   */
  private static GridBagConstraints _constraint = new GridBagConstraints();

  public final static void addComponent(Container container, Component component, int anchor, int fill, int gridheight, int gridwidth, int gridx, int gridy, java.awt.Insets insets, int ipadx, int ipady, double weightx, double weighty)
  {
       GridBagLayout gridbag = (GridBagLayout)container.getLayout();
       _constraint.anchor = anchor;
       _constraint.fill = fill;
       _constraint.gridheight = gridheight;
       _constraint.gridwidth = gridwidth;
       _constraint.gridx = gridx;
       _constraint.gridy = gridy;
       _constraint.insets = insets;
       _constraint.ipadx = ipadx;
       _constraint.ipady = ipady;
       _constraint.weightx = weightx;
       _constraint.weighty = weighty;
       gridbag.setConstraints(component, _constraint);
       container.add(component);
  }
}
