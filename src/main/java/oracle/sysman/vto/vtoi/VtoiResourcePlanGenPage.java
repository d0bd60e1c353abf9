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
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.text.MessageFormat;
import java.util.Arrays;

import oracle.ewt.EwtContainer;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.button.PushButton;
import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.ewt.graphics.ImageStrip;
import oracle.ewt.grid.Cell;
import oracle.ewt.grid.Grid;
import oracle.ewt.grid.GridSelection;
import oracle.ewt.grid.MultipleRowSelection;
import oracle.ewt.grid.NullInputHandler;
import oracle.ewt.grid.TextFieldInputHandler;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.GroupBoxContainer;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.lwAWT.lwText.LWTextField;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.ewt.table.SpreadTable;
import oracle.ewt.table.TableEditListener;
import oracle.ewt.table.TableEvent;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiResourcePlan;
import oracle.sysman.vbo.vboi.VboiResourcePlanHelper;
import oracle.sysman.vbo.vboi.VboiResourcePlanPackage.VboiResourcePlanDirective;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxIndexedImagePainter;
import oracle.sysman.vtx.VtxQuotedTextField;
import oracle.sysman.vtx.VtxRowSelectCellInputHandler;
import oracle.sysman.vxx.vxxn.VxxnImage;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Resource Plan "General" property page.
 */
public class VtoiResourcePlanGenPage extends VtoDBPropertyPage
  implements  FocusListener, TableEditListener, ActionListener, ItemListener,
              TextListener, ComponentListener, MouseListener
{
  /* Message bundle instance */
  private static MessageBundle  msgBundle               =
    new MessageBundle("Vtoi");

  /**
   * Width in pixels of the image column in the group/subplan list. componentResized also subtracts
   * it when sizing the name column.
   */
  private static final int      ICON_COLUMN_WIDTH       = 25;

  /* Resource plan object */
  private VboiResourcePlan      obj;

  /* Layout-related data members */
  private GridBagLayout         gridbag                 = null;
  private GridBagConstraints    c;


  /* Image resources */
  private VxxnImage             m_imgBundle             = null;
  private ImageBundle           m_vtxImgBundle          = null;

  /* Resource plan general page components */
  private ImageCanvas           image                   = null;

  private boolean               m_keydown               = false;
  private boolean               isCreating              = true;

  private LWLabel               nameLabel               = null;
  private LWTextField           directivesTextField     = null;
  private LWLabel               descriptionLabel        = null;
  private LWTextArea            descriptionTextArea     = null;
  private ScrollBox             queryScroll             = null;
  private SpreadTable           directivesTable         = null;
  private SpreadTable           groupSubplanTable       = null;
  private PushButton            upButton                = null;
  private PushButton            downButton              = null;
  private LWCheckbox            activateChkbox          = null;

  private String                activePlan              = null;

  private boolean               columnWidthResized;
  /* Text field - quotes are added automatically (for CREATE/ALTER tasks) */
  private VtxQuotedTextField    nameTextField           = null;

  /* SQL list for CREATE, or for ALTER when name changes. */
  private VtoiResourceSQLList   sqlList;

  /*
   * Creates the object, and sets name.
   *
   * @param Resource Plan object
   */
  public VtoiResourcePlanGenPage(VboiResourcePlan obj)
  {
    super(msgBundle.getMessage("3005", false));

    this.obj = obj;

    /* Create an empty SQL list */
    sqlList = new VtoiResourceSQLList();

    /* Tell VTO that we do re-initialize */
    setReinitOnApply(true);
  }

  /*
   * Obtains image bundle (and creates it if this is the first query).
   *
   * @return Image bundle for this page
   */
  private VxxnImage getImgBundle()
  {
    if (m_imgBundle == null)
    {
      m_imgBundle = new VxxnImage(getImageLoader(), "Vtoi");
    }

    return (m_imgBundle);
  }

  /*
   * Obtains ImageBundle (and creates it if this is the first query).
   *
   * @return Image bundle for this page
   */
  private ImageBundle getVtxImgBundle()
  {
    if (m_vtxImgBundle == null)
    {
      m_vtxImgBundle = new ImageBundle(getImageLoader(), "Vtx");
    }
    return (m_vtxImgBundle);
  }

  /*
   * Set the work object (called instead of constructor)
   *
   * @param Underlying object to setup property page entries with
   */
  public void setObject(VboObject value)
  {
    // Narrowing to a resource plan replaces the object passed to the constructor. It must happen
    // before onCreatePage, which calls obj.isCreating().
    this.obj = VboiResourcePlanHelper.narrow(value);
  }

  /*
   * Get the work object
   *
   * @return Underlying object associated with this property page
   */
  protected VboObject getObject()
  {
    return obj;
  }

  /*
   * Loads the images, creates the components, enables listeners, and
   * creates the layout.
   */
  protected void onCreatePage()
  {
    // The creating flag is read once here. It decides whether the name field stays editable.
    isCreating = (obj.isCreating());
    columnWidthResized = false;

    /* Layout manager and constraint object */
    gridbag = new GridBagLayout();
    c = new GridBagConstraints();
    setLayout(gridbag);

    /* Resource plan image */
    image = new ImageCanvas(getImgBundle().getImage("1010"));
    addComponent(this, image, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
      1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(0, 0, 0, 7), 0, 0, 0, 0);

    /* Name entry label and text field */
    String  test = msgBundle.getMessage("4029", false);
    nameLabel = new LWLabel(test);
    addComponent(this, nameLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
      1, 1, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(5, 5, 5, 5), 0, 0, 0, 0);

    nameTextField = new VtxQuotedTextField();
    AccessibleUtils.setLabeledBy(nameTextField, nameLabel);
    nameTextField.addFocusListener(this);
    nameTextField.addTextListener(this);
    addComponent(this, nameTextField, GridBagConstraints.CENTER,
      GridBagConstraints.HORIZONTAL, 1, GridBagConstraints.REMAINDER,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(5, 5, 5, 5), 0, 0, 1, 0);

    /* Group/subplan and directives table panel */
    EwtContainer      subCont = new EwtContainer();
                      subCont.setLayout(new GridBagLayout());

    /* Group/subplan text part and scrollbox */
    test  = msgBundle.getMessage("4044", false);
    LWLabel         gsLabel = new LWLabel(test);
    addComponent(subCont, gsLabel, GridBagConstraints.NORTH,
      GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(5, 5, 2, 5), 0, 0, 1, 0);

    groupSubplanTable = createGroupSubplanTable();
    AccessibleUtils.setLabeledBy(groupSubplanTable, gsLabel);
    addComponent(subCont, new ScrollBox(groupSubplanTable, 0, 0), GridBagConstraints.NORTH,
      GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(0, 5, 5, 5), 0, 0, 1, .3);

    ImageBundle vtxImageBundle = getVtxImgBundle();

    Image       downArrowImage =
      vtxImageBundle.getImage("1003");
    Image       upArrowImage =
      vtxImageBundle.getImage("1002");

    /* The button contents are image strips of the above images */
    ImageStrip      downArrowGraphics = new ImageStrip(downArrowImage, 16);
    ImageStrip      upArrowGraphics = new ImageStrip(upArrowImage, 16);

    /* Create the buttons, and attach the listeners */
    downButton = new PushButton(downArrowGraphics);
    upButton = new PushButton(upArrowGraphics);
    upButton.addActionListener(this);
    downButton.addActionListener(this);

    addComponent(subCont, downButton, GridBagConstraints.EAST,
      GridBagConstraints.NONE, 1, 1, GridBagConstraints.RELATIVE,
      GridBagConstraints.RELATIVE, new Insets(0, 5, 0, 10),
      0, 0, .5, 0);
    addComponent(subCont, upButton, GridBagConstraints.WEST,
      GridBagConstraints.NONE, 1, GridBagConstraints.REMAINDER,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(0, 10, 0, 5), 0, 0, .5, 0);

    /* Directives table text part and scrollbox */
    test  = msgBundle.getMessage("4088", false);
    LWLabel         directiveLabel = new LWLabel(test);
    addComponent(subCont, directiveLabel, GridBagConstraints.NORTH,
      GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(0, 5, 2, 5), 0, 0, 1, 0);

    directivesTable = createDirectivesTable();
    AccessibleUtils.setLabeledBy(directivesTable, directiveLabel);
    addComponent(subCont, new ScrollBox(directivesTable, 0, 0), GridBagConstraints.NORTH,
      GridBagConstraints.BOTH, 1, GridBagConstraints.REMAINDER,
      GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(0, 5, 5, 5), 0, 0, 1, .7);

    /* Group/subplan and directives panel group box, label and subpanel */
    test  = msgBundle.getMessage("4045", false);
    GroupBoxContainer plansCont =
      new GroupBoxContainer(new LWLabel(test), subCont);

    addComponent(this, plansCont, GridBagConstraints.NORTH, GridBagConstraints.BOTH,
      1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(5, 5, 5, 5), 0, 0, 1, 1);

    /* Description entry label and text area */
    test  = msgBundle.getMessage("4030", false);
    descriptionLabel = new LWLabel(test);
    addComponent(this, descriptionLabel, GridBagConstraints.NORTHWEST, GridBagConstraints.NONE,
      1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(5, 5, 0, 5), 0, 0, 1, 0);

    descriptionTextArea = new LWTextArea();
    descriptionTextArea.addTextListener(this);
    AccessibleUtils.setLabeledBy(descriptionTextArea, descriptionLabel);
    queryScroll = new ScrollBox(descriptionTextArea, 0, 0);
    descriptionTextArea.setRows(2);
    descriptionTextArea.addFocusListener(this);
    addComponent(this, queryScroll, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
      1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(3, 5, 5, 5), 0, 0, 1, 0);

    /* Active resource plan checkbox */
    activateChkbox = new LWCheckbox("");
    addComponent(this, activateChkbox, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
      1, GridBagConstraints.REMAINDER, GridBagConstraints.RELATIVE, GridBagConstraints.RELATIVE,
      new Insets(5, 5, 5, 5), 0, 0, 1, 0);
    activateChkbox.addItemListener(this);

    /* If not creating, disable the text field representing the name */
    if (!isCreating)
    {
      nameTextField.setEnabled(false);
    }
  }

  /*
   * This is a helper function and does the work of a GridBagContraints
   * object.
   *
   * @param parent the parent container
   * @param component the component to be added
   * @param anchor GridBagConstraint anchor value (WEST, CENTER, etc.)
   * @param fill GridBagConstraint fill value (NONE, VERTICAL, ...)
   * @param gridHt, gridWd GridBagConstraint number of used rows/cols
   * @param gridx, gridy GridBagConstraint coordinate
   * @param insets GridBagConstraint insets
   * @param ipadx, ipady GridBagConstraint in pixels
   * @param weightx, weighty GridBagConstraint weights
   */
  private void addComponent(Container parent, Component component,
                            int anchor, int fill, int gridHt, int gridWd,
                            int gridx, int gridy, Insets insets, int ipadx,
                            int ipady, double weightx, double weighty)
  {
    GridBagLayout       gridbag = (GridBagLayout) (parent.getLayout());
    // A fresh constraints object is built on every call, so settings never carry over between
    // components. Note the argument order: height comes before width.
    GridBagConstraints  c = new GridBagConstraints();

    c.anchor = anchor;
    c.fill = fill;

    c.gridheight = gridHt;
    c.gridwidth = gridWd;

    c.gridx = gridx;
    c.gridy = gridy;

    c.insets = insets;

    c.ipadx = ipadx;
    c.ipady = ipady;
    c.weightx = weightx;
    c.weighty = weighty;

    gridbag.setConstraints(component, c);
    parent.add(component);
  }

  /*
   * Create the resource plan directives list/table, and add listeners to it.
   */
  protected SpreadTable createDirectivesTable()
  {
    NullOneDDataSource  emptyDS =
      new NullOneDDataSource(0);
    VtoiDirectivesDataSource  directivesDS =
      new VtoiDirectivesDataSource(emptyDS);

    SpreadTable       table = new SpreadTable(directivesDS,
                                              directivesDS, emptyDS);
    setGenericSpreadTableProperties(table);
    // The directives table shows about four columns and four rows, with a wider first column for
    // the group or subplan name.
    table.getGrid().setPreferredColumnsOnScreen(4);
    table.getGrid().setPreferredRowsOnScreen(4);
    table.setDefaultColumnWidth(90);
    table.setColumnWidth(0, 120);

    TextFieldInputHandler directivesInputHandler =
      TextFieldInputHandler.createTextFieldInputHandler();
    // One text field is shared by every editable cell. Its text events drive onChangedDirective,
    // which writes into the focused cell.
    directivesTextField = directivesInputHandler.getLWTextField();
    directivesTextField.addTextListener(this);

    table.getGrid().setDefaultInputHandler(directivesInputHandler);
    // Column 0 holds the group or subplan name and only selects the row. The other columns use the
    // text-field editor.
    table.getGrid().setColumnCellInputHandler(0, new VtxRowSelectCellInputHandler());
    table.getGrid().addMouseListener(this);

    table.addComponentListener(this);
    table.addEditListener(this);

    return table;
  }

  /*
   * Create the group/subplan list/table, and add listeners.
   */
  protected SpreadTable createGroupSubplanTable()
  {
    NullOneDDataSource  emptyDS =
      new NullOneDDataSource(0);
    VtoiGroupSubplanDataSource  groupSubplanDS =
      new VtoiGroupSubplanDataSource(emptyDS);

    SpreadTable       table = new SpreadTable(groupSubplanDS,
                                              groupSubplanDS, emptyDS);

    setGenericSpreadTableProperties(table);
    table.setColumnHeaderVisible(false);
    table.setRowHeaderVisible(false);
    table.setDefaultColumnWidth(300);
    table.setColumnWidth(0, ICON_COLUMN_WIDTH);

    Grid              grid = table.getGrid();
    grid.setHorizontalSeparatorsVisible(false);
    grid.setVerticalSeparatorsVisible(false);
    grid.setPreferredColumnsOnScreen(2);
    grid.setPreferredRowsOnScreen(4);
    // The group/subplan list is read-only, and rows are only moved out of it with the down button
    // or a double click.
    grid.setDefaultInputHandler(NullInputHandler.getCellInputHandler());
    // Multiple-row selection lets several groups or subplans be moved with one down-button press.
    grid.setGridSelection(new MultipleRowSelection());

    // This reads m_imgBundle directly rather than through getImgBundle(), so it depends on
    // onCreatePage having already loaded the bundle for the plan image, which happens before this
    // table is built.
    Image       resPlanImage = m_imgBundle.getImage("1006");
    Image       resPlanSubPlanImage =
      m_imgBundle.getImage("1007");
    // The keys "GR" and "SP" are paired by position with the images below, so both arrays must
    // keep the same order and length.
    String[]    imageBundles = { "GR", "SP" };
    Image []    images = { resPlanImage, resPlanSubPlanImage };

    VtxIndexedImagePainter      painter =
      new VtxIndexedImagePainter(images, imageBundles);

    /* Add the image painter to the column */
    grid.setColumnPainter(0, painter);

    table.addComponentListener(this);
    table.addEditListener(this);
    grid.addMouseListener(this);

    return table;
  }

  /*
   * Checks whether a group or subplan name is already in the directives list.
   */
  protected boolean itemPresentInDirectivesList(String name)
  {
    VtoiDirectivesDataSource  dds = (VtoiDirectivesDataSource)
      directivesTable.getGrid().getDataSource();

    int  rowCnt = dds.getRowCount();

    /* Loop row by row to get the group and subplan names */
    for (int i = 0; i < rowCnt; i++)
    {
      String  value = (String)dds.getData(0, i);

      // Names are matched case-insensitively against column 0 of the directives table, which holds
      // the group or subplan name.
      if (value.equalsIgnoreCase(name))
      {
        return true;
      }
    }

    return false;
  }

  /*
   * Remove used groups and/or subplans from list
   */
  private void removeUsedItemsFromGroupSubplanList()
  {
    VtoiGroupSubplanDataSource  gsds = (VtoiGroupSubplanDataSource)
      groupSubplanTable.getGrid().getDataSource();

    int  rowCnt = gsds.getRowCount();

    /* Loop row by row to get the group and subplan names */
    for (int i = 0; i < rowCnt; )
    {
      String  name = gsds.getGroupOrSubplanAt(i).getName();

      /* Remove the item if it appears in the directives list */
      if (itemPresentInDirectivesList(name))
      {
        gsds.removeRow(i);
        // The bound shrinks with the list so the loop never reads past the last remaining row.
        rowCnt--;
      }
      else
      {
        i++;
      }
    }
  }

  /*
   * Remove self from list
   */
  private void removeSelfFromGroupSubplanList()
  {
    VtoiGroupSubplanDataSource  gsds =
      (VtoiGroupSubplanDataSource)groupSubplanTable.getGrid().getDataSource();
    // Only a subplan entry with this plan's name is removed, compared case-insensitively; a
    // consumer group with the same name stays in the list.
    String                      name = obj.getName();
    int                         rowCnt = gsds.getRowCount();

    /* Loop row by row, removing the plan with the same name */
    for (int i = 0; i < rowCnt; i++)
    {
      VtoiGroupOrSubplan gsp = gsds.getGroupOrSubplanAt(i);

      if (gsp.isSubplan() && gsp.getName().equalsIgnoreCase(name))
      {
        gsds.removeRow(i);

        // Returning right after the first removal means the loop never uses indexes shifted by
        // removeRow.
        return;
      }
    }
  }

  /*
   * Initialize this page/tab with data.
   */
  protected void initializePage()
  {
    VtoiDirectivesDataSource  dds =
      (VtoiDirectivesDataSource) directivesTable.getGrid().getDataSource();
    VtoiGroupSubplanDataSource  gsds =
      (VtoiGroupSubplanDataSource) groupSubplanTable.getGrid().getDataSource();
    boolean                     creating = obj.isCreating();

    try
    {
      /* Initialize the object data */
      obj.init(1);
      obj.init(2);

      /* Setup name and description caption */
      nameTextField.setText(obj.getName());

      descriptionTextArea.setText(obj.getDescription());

      /* Populate the lists (from the DB) */
      dds.populate(obj);
      // Both lists are filled before the pruning below, because it compares the group/subplan list
      // against the directives list.
      gsds.populate(obj);

      /* Remove directives items (groups or subplans) */
      removeUsedItemsFromGroupSubplanList();

      /* If not creating, remove this plan from the group/subplan list */
      if (!creating)
      {
        removeSelfFromGroupSubplanList();
      }

      /* Set button and label according to 'active' data */
      activePlan = obj.getActivePlan();

      boolean                     isActive;

      // A plan still being created is never shown as active, even if its name matches the active
      // plan.
      if (creating)
      {
        isActive = false;
      }
      else
      {
        isActive = ((activePlan != null) &&
                    activePlan.equalsIgnoreCase(obj.getName()));
      }

      String                      activateLabel;

      // The plain label is used when this plan is active or no plan is active, whether null or
      // empty. Otherwise the label names the plan that is currently active.
      if (isActive || (activePlan == null) || activePlan.equals(""))
      {
        activateLabel = msgBundle.getMessage("4046", false);
      }
      else
      {
        activateLabel =
          MessageFormat.format(msgBundle.getMessage("4047", false),
            new Object[] { activePlan });
      }

      activateChkbox.setLabel(activateLabel);
      activateChkbox.setState(isActive);
    }
    catch (VdbLostConnectionException vdbLCE)
    {
    }
    catch (VdbSQLException vdbSQLE)
    {
    }
    catch (VboInitFailureException vboIFE)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanGenPage" +
        ".initializePage: " + vboIFE.getMessage());
      vboIFE.printStackTrace();
    }
    catch (VboInsufficientInitException vboIIE)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanGenPage" +
        ".initializePage: " + vboIIE.getMessage());
      vboIIE.printStackTrace();
    }

    // Help is set after the try block, so it is still set when initialization fails with any of
    // the caught exceptions.
    setHelpBook("master");
    setHelpTopic("VtoiResourcePlanGenPage");
  }

  /**
   * Focus gained listener. Ignored.
   *
   * @param fe focus event
   */
  public void focusGained(FocusEvent fe)
  {
  }

  /**
   * Focus lost listener. This is used to enable/disable apply button.
   *
   * @param fe focus event
   */
  public void focusLost(FocusEvent fe)
  {
    if (fe.getComponent() == nameTextField)
    {
      // The object is updated from whichever field lost focus. Any other component losing focus
      // still marks the page as modified.
      onChangedPlanName();
    }
    else if (fe.getComponent() == descriptionTextArea)
    {
      onChangedDescription();
    }

    /* Enable apply button if any of the entries change */
    setModified(true, true);
  }

  /**
   * Name field was changed. Update data object.
   */
  public void onChangedPlanName()
  {
    // Text events can arrive before onCreatePage has built the fields, so a missing field is
    // ignored.
    if (nameTextField == null)
    {
      return;
    }

    /* Get name */
    String  name = nameTextField.getText();

    if (name == null)
    {
      return;
    }

    /* Set data object */
    obj.setName(name);
  }

  /**
   * Description field was changed. Update data object.
   */
  public void onChangedDescription()
  {
    if (descriptionTextArea == null)
    {
      return;
    }

    /* Get description */
    String  description = descriptionTextArea.getText();

    if (description == null)
    {
      return;
    }

    /* Set data object */
    try
    {
      obj.setDescription(description);
    }
    catch (VboInsufficientInitException vboIIE)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanGenPage" +
        ".onChangedDescription: " + vboIIE.getMessage());
      vboIIE.printStackTrace();
    }
  }

  /**
   * "Activate" checkbox was clicked. Update the plan object.
   * Note: this always operates on the current object.
   *
   * @param stateChange state change event: either ItemEvent.SELECTED or
   *                    ItemEvent.DESELECTED
   */
  private void onClickedActivateChkbox(int stateChange)
  {
    /* Activate or deactivate the resource plan */
    try
    {
      // Selecting the box activates this plan and clearing it deactivates it. The object is always
      // updated, and the label is not changed here.
      obj.activatePlan((stateChange == ItemEvent.SELECTED));
    }
    catch (VboInsufficientInitException vboIIE)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanGenPage" +
        ".onClickedActivateChkbox: " + vboIIE.getMessage());
      vboIIE.printStackTrace();
    }
  }

  /**
   * Item's state changed listener.
   *
   * @param ie item event
   */
  public void itemStateChanged(ItemEvent ie)
  {
    /* Operation depends on the action initiator (that is the source) */
    if (ie.getSource() == activateChkbox)
    {
      /* The source is the "activate" checkbox */
      onClickedActivateChkbox(ie.getStateChange());
    }

    /* Enable apply button if any of the entries change */
    setModified(true, true);
  }

  /*
   * Remove a row from the directives table
   */
  private void removeDirective(int row)
  {
    /* Get data sources properly narrowed */
    VtoiDirectivesDataSource  dds = (VtoiDirectivesDataSource)
      directivesTable.getGrid().getDataSource();
    VtoiGroupSubplanDataSource  gsds = (VtoiGroupSubplanDataSource)
      groupSubplanTable.getGrid().getDataSource();

    /* Get the directive at the specified row */
    VboiResourcePlanDirective d = dds.getDirectiveAt(row);

    /* Add to group/subplan list */
    gsds.addRow(new VtoiGroupOrSubplan(d.groupOrSubplan,
      d.type.equals("CONSUMER_GROUP")));

    /* Remove from directives list */
    try
    {
      obj.removeDirective(d.groupOrSubplan);
    }
    catch (VboInsufficientInitException vboIIE)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanGenPage" +
        ".onPressedUpButton: " + vboIIE.getMessage());
      vboIIE.printStackTrace();
    }

    // The table row is removed even when the object update threw, so the table and the object can
    // go out of step in that case.
    dds.removeRow(row);
  }

  /**
   * Up button (directive removal) was pressed. Update table data and object.
   */
  private void onPressedUpButton()
  {
    /* The up button is pressed, so remove some directives. */
    VtoiDirectivesDataSource  dds = (VtoiDirectivesDataSource)
      directivesTable.getGrid().getDataSource();

    /* Get selected rows */
    GridSelection             gs = directivesTable.getGrid().getGridSelection();
    int[]                     rows = gs.getSelectedRows();

    // When no whole rows are selected, the selected cells are used instead, and each cell's row is
    // removed.
    if (rows == null)
    {
      /* This is most likely a single row selection - get cells */
      Cell[]    cells = gs.getSelectedCells();

      if (cells == null)
      {
        return;
      }

      /* Remove all selected rows */
      int[]     cellRows = new int[cells.length];

      for (int i = 0; i < cells.length; i++)
      {
        cellRows[i] = cells[i].row;
      }
      Arrays.sort(cellRows);
      for (int i = cellRows.length - 1; i >= 0; i--)
      {
        if ((i == cellRows.length - 1) || (cellRows[i] != cellRows[i + 1]))
        {
          removeDirective(cellRows[i]);
        }
      }
    }
    else
    {
      /* Remove all selected rows */
      rows = rows.clone();
      Arrays.sort(rows);
      for (int i = rows.length - 1; i >= 0; i--)
      {
        removeDirective(rows[i]);
      }
    }

    /* Reset column names */
    dds.setColumnLabels();

    /* Enable apply button */
    setModified(true, true);
  }

  /**
   * Down button (directive addition) was pressed. Update table data and object.
   */
  private void onPressedDownButton()
  {
    VtoiDirectivesDataSource  dds = (VtoiDirectivesDataSource)
      directivesTable.getGrid().getDataSource();
    VtoiGroupSubplanDataSource  gsds = (VtoiGroupSubplanDataSource)
      groupSubplanTable.getGrid().getDataSource();

    /* Get selected rows */
    int[]                     rows =
      groupSubplanTable.getGrid().getGridSelection().getSelectedRows();

    if (rows == null)
    {
      return;
    }

    rows = rows.clone();
    Arrays.sort(rows);

    /* Loop through all rows */
    for (int index = 0; index < rows.length; index++)
    {
      int                     rowToAdd = rows[index] - index;

      /* Create a new directive from a group or subplan */
      VtoiGroupOrSubplan      gs = gsds.getGroupOrSubplanAt(rowToAdd);
      VboiResourcePlanDirective  d =
        new VboiResourcePlanDirective();

      d.groupOrSubplan = gs.getName();
      // Groups become "CONSUMER_GROUP" directives and subplans become "PLAN" directives, the same
      // strings removeDirective reads back.
      d.type = (gs.isGroup()) ? "CONSUMER_GROUP"
                              : "PLAN";

      /* Clear all "extra" values */
      d.description = "";
      // A value of -1 leaves each numeric limit unset for the new directive, and the switch group
      // starts as null.
      d.parallelDegreeLimit_p1 = -1;
      d.maxActiveSessions_p1 = -1;
      d.sessionQueueTimeout_p1 = -1;
      d.groupToSwitchTo = null;
      d.switchTime = -1;
      d.useEstimateForSwitch = false;
      d.maxExecTime = -1;
      d.maxUndoSize = -1;

      /* Add directive to list */
      try
      {
        obj.addDirective(d);
      }
      catch (VboInsufficientInitException vboIIE)
      {
        VxxtTRACE.out("Exception: VtoiResourcePlanGenPage" +
          ".onPressedDownButton: " + vboIIE.getMessage());
        vboIIE.printStackTrace();
      }

      // The row is added to the table even when addDirective threw.
      dds.addRow(d);

      /* Remove directives from the group/subplan list */
      gsds.removeRow(rowToAdd);
    }

    /* Enable "apply" button */
    setModified(true, true);
  }

  /**
   * Action helper method.  Forwards out actions initiated by
   * "up" and "down" buttons.
   *
   * @param ae action event
   */
  public void actionPerformed(ActionEvent ae)
  {
    Object                    obj = ae.getSource();

    if (obj == upButton)
    {
      onPressedUpButton();
    }
    else if (obj == downButton)
    {
      onPressedDownButton();
    }
  }

  /**
   * Cell editing event (pre-cell's text sync with data source). Ignored.
   *
   * @param te table event
   */
  public void cellEditing(TableEvent te)
  {
  }

  /**
   * Cell editing event (post-cell's text sync with data source).
   *
   * @param te table event
   */
  public void cellEdited(TableEvent te)
  {
    /* The directive was edited - get modified directive data */
    int                       row = te.getRow();
    VtoiDirectivesDataSource  dds =
      (VtoiDirectivesDataSource) directivesTable.getGrid().getDataSource();
    VboiResourcePlanDirective  vrpd = dds.getDirectiveAt(row);

    /* Alter directive */
    try
    {
      obj.alterDirective(vrpd);
    }
    catch (VboInsufficientInitException vboIIE)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanGenPage" +
        ".cellEdited: " + vboIIE.getMessage());
      vboIIE.printStackTrace();
    }

    /* Enable apply button */
    setModified(true, true);
  }

  /**
   * The directive text field was changed programmatically or by the user.
   * Update the plan object.
   */
  private void onChangedDirective()
  {
    Grid  grid = directivesTable.getGrid();
    Cell  sourceCell = grid.getFocusCell();
    // The edited text is written into the focused cell first, so the directive read back below
    // already holds the new value.
    grid.getDataSource().setData(sourceCell.column, sourceCell.row,
      directivesTextField.getText());

    /* Get directive data to edit */
    VboiResourcePlanDirective  vrpd =
      ((VtoiDirectivesDataSource) directivesTable.getGrid().getDataSource()).getDirectiveAt(sourceCell.row);

    /* Alter directive */
    try
    {
      obj.alterDirective(vrpd);
    }
    catch (VboInsufficientInitException vboIIE)
    {
      VxxtTRACE.out("Exception: VtoiResourcePlanGenPage" +
        ".onChangedDirective: " + vboIIE.getMessage());
      vboIIE.printStackTrace();
    }
  }

  /**
   * Text changed listener (name, description and directives fields).
   * Enable "apply" button.
   *
   * @param te text event
   */
  public void textValueChanged(TextEvent te)
  {
    /* See which text item would call this */
    if (te.getSource() == nameTextField)
    {
      onChangedPlanName();
    }
    else if (te.getSource() == descriptionTextArea)
    {
      onChangedDescription();
    }
    else if (te.getSource() == directivesTextField)
    {
      onChangedDirective();
    }

    /* User typed: mark modified for Apply */
    setModified(true, true);
  }

  /**
   * Resized event. Reset column sizes appropriately.
   *
   * @param ce component event
   */
  /*ARGSUSED*/
  public void componentResized(ComponentEvent ce)
  {
    if (groupSubplanTable == null)
    {
      return;
    }

    /* Only resize the name column once, when there is room for it */
    if (!columnWidthResized)
    {
      int                       widthForRest;

      // The name column gets whatever the inner width leaves after the icon column and a 50-pixel
      // margin. For example, an inner width of 400 gives 400 - 25 - 50 = 325 pixels.
      if ((widthForRest =
      (groupSubplanTable.getGrid().getInnerSize().width -
            ICON_COLUMN_WIDTH) - 50) > 0)
      {
        groupSubplanTable.setColumnWidth(1, widthForRest);

        // This is set only after a positive width has been applied, so early resize events with
        // too little room are ignored and the next one tries again. After that, later resizes
        // never change the column.
        columnWidthResized = true;
      }
    }
  }

  /**
   * Moved event. Do nothing.
   *
   * @param ce component event
   */
  /*ARGSUSED*/
  public void componentMoved(ComponentEvent ce)
  {
  }

  /**
   * Shown event. Do nothing.
   *
   * @param ce component event
   */
  /*ARGSUSED*/
  public void componentShown(ComponentEvent ce)
  {
  }

  /**
   * Hidden event. Do nothing.
   *
   * @param ce component event
   */
  /*ARGSUSED*/
  public void componentHidden(ComponentEvent ce)
  {
  }

  /**
   * Mouse click event. A double click moves the clicked items between
   * the group/subplan list and the directives table.
   *
   * @param me mouse event
   */
  public void mouseClicked(MouseEvent me)
  {
    // Only a double click acts. On the group/subplan list it adds the selected rows as directives,
    // and on the directives table it removes the selected directives.
    if (me.getClickCount() == 2)
    {
      /* Double click - the source indicates what we have to do */
      Object                    source = me.getSource();

      // The sources compared here are the grids, because the mouse listeners were added to the
      // grids rather than to the tables.
      if (source == groupSubplanTable.getGrid())
      {
        onPressedDownButton();
      }
      else if (source == directivesTable.getGrid())
      {
        onPressedUpButton();
      }
    }
  }

  /**
   * Mouse pressed event. Do nothing.
   *
   * @param me mouse event
   */
  /*ARGSUSED*/
  public void mousePressed(MouseEvent me)
  {
  }

  /**
   * Mouse released event. Do nothing.
   *
   * @param me mouse event
   */
  /*ARGSUSED*/
  public void mouseReleased(MouseEvent me)
  {
  }

  /**
   * Mouse entered event. Do nothing.
   *
   * @param me mouse event
   */
  /*ARGSUSED*/
  public void mouseEntered(MouseEvent me)
  {
  }

  /**
   * Mouse exited event. Do nothing.
   *
   * @param me mouse event
   */
  /*ARGSUSED*/
  public void mouseExited(MouseEvent me)
  {
  }
}
