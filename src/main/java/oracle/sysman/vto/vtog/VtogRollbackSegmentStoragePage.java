package oracle.sysman.vto.vtog;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import oracle.ewt.EwtContainer;
import oracle.ewt.UIManager;
import oracle.ewt.access.AccessibleUtils;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxGBPanel;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * This is the page for viewing and modifying a rollback segment's storage
 * information. All of the data on this page is held by the VbogRollbackSegment
 * bean.
 * <p>
 * The following table describes the contents of the fields to use when adding
 * an instance of this page to your own panel set or to change the functionality
 * of this page, e.g. don't show the optimal fields, etc.
 * <p>
 * <table border=1 cellpadding=3 cellspacing=0>
 *  <caption>This chart describes the objects on this page.</caption>
 *
 * <tr>
 * <th>Name</th>
 * <th>Description</th>
 * </tr>
 *
 * <tr>
 * <td>Help ID</td>
 * <td>
 * VtogRollbackSegmentStoragePage
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Initial Extent Label</td>
 * <td>
 * This text is set with the NLS message for ID <i> 3076 </i>.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Initial Extent Field</td>
 * <td>
 * A text field for accepting text input and reporting values to the
 * VbogRollbackSegment bean. Valid values are non-negative, integer values only.
 * 0 is valid.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Initial Extent Units Choice</td>
 * <td>
 * A drop down choice list where users can select the units for the Initial
 * Extent. Valid values are the same as those mentioned in 'Storage Units'
 * section.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Next Extent Label</td>
 * <td>
 * This text is set with the NLS message for ID <i> 3077 </i>.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Next Extent Field</td>
 * <td>
 * A text field for accepting text input and reporting values to the
 * VbogRollbackSegment bean. Valid values are non-negative, integer values only.
 * 0 is valid.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Next Extent Units Choice</td>
 * <td>
 * A drop down choice list where users can select the units for the Next Extent.
 * Valid values are the same as those mentioned in 'Storage Units' section.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Optimal Extent Label</td>
 * <td>
 * This text is set with the NLS message for ID <i> 3046 </i>.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Optimal Extent Field</td>
 * <td>
 * A text field for accepting text input and reporting values to the
 * VbogRollbackSegment bean. Valid values are 0 or non-negative integer values
 * only. 0 is valid. This field will only be shown for Oracle 7.3 and more
 * recent versions.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Optimal Extent Units Choice</td>
 * <td>
 * A drop down choice list where users can select the units for the Optimal
 * Extent. Valid values are the same as those mentioned in 'Storage Units'
 * section. This field will only be shown for Oracle 7.3 and more recent
 * versions.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Min Extents Label</td>
 * <td>
 * This text is set with the NLS message for ID <i> 3031 </i>.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Min Extents Field</td>
 * <td>
 * A text field for accepting text input and reporting values to the
 * VbogRollbackSegment bean. Valid values are non-negative, integer values only;
 * in reorg wizard or ASM mode the minimum is 2.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Growable Group Box</td>
 * <td>
 * This text is set with the NLS message for ID <i> 3032 </i>
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Unlimited Checkbox</td>
 * <td>
 * This text is set with the NLS message for ID <i> 3014 </i>. This checkbox
 * indicates if the rollback segment can grow unlimited, or take on any value
 * for max extents. This checkbox will only be shown for Oracle 7.3 and more
 * recent versions.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Value Checkbox</td>
 * <td>
 * This text is set with the NLS message for ID <i> 3015 </i>. This checkbox
 * indicates if the rollback segment can grow to a take on a single value for
 * max extents. This checkbox will only be shown for Oracle 7.3 and more recent
 * versions.
 * </td>
 * </tr>
 *
 * <tr>
 * <td>Max Extents Field</td>
 * <td>
 * A text field for accepting text input and reporting values to the
 * VbogRollbackSegment bean. Valid values are non-negative, integer values only;
 * in reorg wizard or ASM mode the minimum is 2.
 * </td>
 * </tr>
 * </table>
 *
 * This class requires the following resources:
 * <ul>
 * <LI><STRONG>Nls Bundle: Vtog</STRONG> <br>
 * This bundle has the Vtog specific resources.
 * <LI><STRONG>Nls Bundle: Vto</STRONG> <br>
 * This bundle has the Vto message used for insufficient initialization alerts.
 * </ul>
 *
 * @see VbogRollbackSegment
 */
public class VtogRollbackSegmentStoragePage
    extends VtoDBPropertyPage
    implements FocusListener, ItemListener, TextListener, ComponentListener
{
  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

  /**
   * Awt components on this page:
   */
  private LWLabel iniExtentLabel;
  private VtxValidatedNumberField iniExtentField;
  private LWChoice iniExtentUnitChoice;

  private LWLabel nextExtentLabel;
  private VtxValidatedNumberField nextExtentField;
  private LWChoice nextExtentUnitChoice;

  private LWLabel optimalExtentLabel;
  private VtxValidatedNumberField optimalExtentField;
  private LWChoice optimalExtentUnitChoice;

  private LWLabel minExtentLabel;
  private VtxValidatedNumberField minExtentField;

  private LWLabel maxExtentLabel;
  private LWCheckboxGroup maxExtentChkboxGrp;
  private LWCheckbox maxExtentValueChkbox;
  private VtxValidatedNumberField maxExtentField;
  private LWCheckbox maxExtentUnlimitedChkbox;

  /**
   * Set once in onCreatePage. Every handler that touches the optimal or checkbox widgets depends
   * on it, because those widgets stay null when it is false.
   */
  private boolean oracle73 = false;
  // Keeps the entered max extents value across switches between UNLIMITED and NOT UNLIMITED

  private int m_maxExtentInt;

// oracle.sysman.vbo objects
  private VbogRollbackSegment obj;
  private VtogSchemaSQLList sqlList;

   /**
   * Constructs a new VtogRollbackSegmentStoragePage for the given object.
   */
  public VtogRollbackSegmentStoragePage(VbogRollbackSegment obj)
  {
    super(m_msgBundle.getMessage("3074", false));
    this.obj = obj;
    sqlList = new VtogSchemaSQLList();
  }



   /**
   * Sets the object this page provides access for to the one passed. This
   * method is useful when reusable pages are being created, or an object
   * is being switched in this page.
   */
  public void setObject(VboObject o)
  {
    // Only the stored reference is replaced. The widgets are not refreshed here, so initializePage
    // has to run again to show the new object's values.
    obj = VbogRollbackSegmentHelper.narrow(o);
    return;
  }



/**
   * Called when this page is about to be shown in the page set.
   * Setting help for ASM mode
   */
  public void onSetActive()
  {
      // set the help book and help topic if this is in ASM mode:
      if(this.isASMMode())
      {
          getPS().setHelpBook("master");
          getPS().setHelpTopic("vtzRollback_Segment_Storage_Page");
      }
      super.onSetActive();
      return;
  }




   /**
   * Returns the object this page provides access for.
   */
  protected VboObject getObject()
  {
      return obj;
  }



   /**
   * First method used to construct this page. Do all widget instantiation
   * here.
   */
  protected void onCreatePage()
  {
    // The initial extent and min extents fields can be edited only while creating or in ASM mode.
    // The next extent and max extent fields stay editable in every mode.
    boolean creating = obj.isCreating();
    boolean asmMode = this.isASMMode();

    // check if oracle version is 7.3:
    try
    {
      // Optimal extent and the unlimited/value max extent choice are built only for 7.3 or later.
      // If the version cannot be read because the connection was lost or an SQL error occurred,
      // the page falls back to the pre-7.3 layout.
      oracle73 = obj.compareDBVersionTo("7.3") >= 0;
    }
    catch(VdbLostConnectionException e)
    {
      VxxtTRACE.out("VtogRollbackSegmentStoragePage.onCreatePage: VdbLostConnectionException : "+e.reason);
      oracle73 = false;
    }
    catch(VdbSQLException e)
    {
      VxxtTRACE.out("Exception from VtogRollbackSegmentStoragePage during page creation : "+e.reason);
      oracle73 = false;
    }


    // instantiate variables:
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints gc = new GridBagConstraints();
    gc.insets = new Insets(1, 1, 1, 1);
    gc.anchor = gc.WEST;

    // inititiate the layout for the panel:
    this.setLayout(gb);

    // add listener to this panel:
    this.addComponentListener(this);

    // create sub-panels:
    VtxGBPanel panel = new VtxGBPanel();
    panel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3075", false)));


    // Initial Extent Label:
    iniExtentLabel = new LWLabel(m_msgBundle.getMessage("3076", false), 1);
    panel.add(iniExtentLabel, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
      0.0, 0.0, 5, 10, 0, 0);

    // Initial Extent Field:
    iniExtentField = new VtxValidatedNumberField(10, getMinInitialExtent(), getMaxInitialExtent());
    AccessibleUtils.setLabeledBy(iniExtentField,iniExtentLabel);

    iniExtentField.addTextListener(this);
    iniExtentField.addFocusListener(this);
    iniExtentField.setSigned(false);
    iniExtentField.setEnabled(creating || asmMode);
    panel.add(iniExtentField, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
      0.0, 0.0, 5, 10, 0, 0);

    // Initial Extent Unit Choice:
    iniExtentUnitChoice = new LWChoice();
    iniExtentUnitChoice.addItemListener(this);
    iniExtentUnitChoice.setEnabled(creating || asmMode);
    panel.add(iniExtentUnitChoice, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
      1.0, 0.0, 5, 10, 0, 0);



    // Next Extent Label:
    nextExtentLabel = new LWLabel(m_msgBundle.getMessage("3077", false), 1);
    panel.add(nextExtentLabel, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
      0.0, 0.0, 5, 10, 0, 0);

    // Next Extent Field:
    nextExtentField = new VtxValidatedNumberField(10, getMinNextExtent(), getMaxNextExtent());
    AccessibleUtils.setLabeledBy(nextExtentField,nextExtentLabel);

    nextExtentField.addTextListener(this);
    nextExtentField.addFocusListener(this);
    nextExtentField.setSigned(false);
    panel.add(nextExtentField, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
      0.0, 0.0, 5, 10, 0, 0);

    // Next Extent Unit Choice:
    nextExtentUnitChoice = new LWChoice();
    nextExtentUnitChoice.addItemListener(this);
    panel.add(nextExtentUnitChoice, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
      1.0, 0.0, 5, 10, 0, 0);


    // Optimal Extent Label:
    if(oracle73)
    {
      optimalExtentLabel = new LWLabel(m_msgBundle.getMessage("3046", false), 1);
      panel.add(optimalExtentLabel, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
        0.0, 0.0, 5, 10, 0, 0);

      // Optimal Field:
      optimalExtentField = new VtxValidatedNumberField(10, 0, Integer.MAX_VALUE);
      AccessibleUtils.setLabeledBy(optimalExtentField,optimalExtentLabel);
      optimalExtentField.addTextListener(this);
      optimalExtentField.addFocusListener(this);
      optimalExtentField.setSigned(false);
      panel.add(optimalExtentField, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
          0.0, 0.0, 5, 10, 0, 0);

      // Optimal Extent Choice:
      optimalExtentUnitChoice = new LWChoice();
      optimalExtentUnitChoice.addItemListener(this);
      panel.add(optimalExtentUnitChoice, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
          1.0, 0.0, 5, 10, 0, 0);
    }

    // Min Extents Label:
    minExtentLabel = new LWLabel(m_msgBundle.getMessage("3031", false), 1);
    panel.add(minExtentLabel, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
      0.0, 0.0, 5, 10, 0, 0);

    // Min Extents Field:
    minExtentField = new VtxValidatedNumberField(10, getMinMinextents(isReorgWizMode()||asmMode), getMaxMinextents());
    AccessibleUtils.setLabeledBy(minExtentField,minExtentLabel);

    minExtentField.addTextListener(this);
    minExtentField.addFocusListener(this);
    minExtentField.setEnabled(creating || asmMode);
    minExtentField.setSigned(false);
    panel.add(minExtentField, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
          0.0, 0.0, 5, 10, 0, 0);


    // Max Extents group:
    VtxGBPanel maxExtPanel = new VtxGBPanel();
    maxExtPanel.setBorderPainter(UIManager.createGroupBoxPainter(m_msgBundle.getMessage("3032", false)));
    panel.add(maxExtPanel, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST,
      1.0, 1.0, 5, 0, 0, 0);

    if(oracle73)
    {
      // checkbox group:
      maxExtentChkboxGrp = new LWCheckboxGroup();

      // unlimited extents checkbox
      maxExtentUnlimitedChkbox = new LWCheckbox(m_msgBundle.getMessage("3014", false), maxExtentChkboxGrp, false);
      maxExtentUnlimitedChkbox.addItemListener(this);
      maxExtPanel.add(maxExtentUnlimitedChkbox, -1, -1, GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
          0.0, 0.0, 5, 10, 0, 0);

      // extent value checkbox:
      maxExtentValueChkbox = new LWCheckbox(m_msgBundle.getMessage("3015", false), maxExtentChkboxGrp, true);
      maxExtentValueChkbox.addItemListener(this);
      maxExtPanel.add(maxExtentValueChkbox, -1, -1, 1, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
          0.0, 0.0, 5, 10, 0, 0);
    }
    // Max extents field:
    maxExtentField = new VtxValidatedNumberField(10, getMinMaxextents(isReorgWizMode()||asmMode), getMaxMaxextents());
    AccessibleUtils.setLabeledBy(maxExtentField,maxExtentValueChkbox);

    maxExtentField.addTextListener(this);
    maxExtentField.addFocusListener(this);
    maxExtentField.setSigned(false);
    maxExtPanel.add(maxExtentField, -1, -1,  GridBagConstraints.REMAINDER, 1, GridBagConstraints.NONE, GridBagConstraints.WEST,
        1.0, 0, 5, 65, 0, 0);

    // add the panel to the page:
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.fill = gc.HORIZONTAL;
    gc.weightx = 1.0;
    gb.setConstraints(panel,gc);
    // The constraints are reset after each use because gb.setConstraints takes its own copy, and
    // the same gc object is reused for the next component.
    gc.gridwidth = 1;
    gc.fill = gc.NONE;
    gc.weightx = 0.0;
    add(panel);

    // This empty container takes all extra vertical space, which keeps the storage group pinned to
    // the top of the page.
    EwtContainer blankSpace = new EwtContainer();
    gc.gridwidth = GridBagConstraints.REMAINDER;
    gc.fill = gc.BOTH;
    gc.weighty = 1.0;
    gb.setConstraints(blankSpace,gc);
    gc.gridwidth = 1;
    gc.fill = gc.NONE;
    gc.weighty = 0.0;
    add(blankSpace);


    // add items to the choices:
    iniExtentUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    iniExtentUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    iniExtentUnitChoice.addItem(m_msgBundle.getMessage("3004", false));

    nextExtentUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
    nextExtentUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    nextExtentUnitChoice.addItem(m_msgBundle.getMessage("3004", false));

    if(oracle73)
    {
      optimalExtentUnitChoice.addItem(m_msgBundle.getMessage("3002", false));
      optimalExtentUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
      optimalExtentUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
    }

    return;
  }



   /**
   * Second method used to construct this page. Do all widget population
   * here.
   */
  protected void initializePage()
  {
    try
    {
      boolean creating = obj.isCreating();
      boolean asmMode = this.isASMMode();

      // initialize the object
        obj.init(2);

      int val = obj.getIniExtent();
      // -1 from the bean means no value is set and is shown as an empty field. The same rule
      // applies to every numeric field on this page.
      if(val == -1)
        iniExtentField.setText("");
      else
        iniExtentField.setText(Integer.toString(val));


      // Bean unit codes 1, 2 and 4 select the first, second and third unit label. Any other code
      // leaves the choice at its default, the first item added.
      short unit = obj.getIniExtentUnit();
      if(unit == 1)
        iniExtentUnitChoice.select(m_msgBundle.getMessage("3002", false));
      else if(unit == 2)
        iniExtentUnitChoice.select(m_msgBundle.getMessage("3003", false));
      else if(unit == 4)
        iniExtentUnitChoice.select(m_msgBundle.getMessage("3004", false));



      val = obj.getNextExtent();
      if(val == -1)
        nextExtentField.setText("");
      else
        nextExtentField.setText(Integer.toString(val));

      unit = obj.getNextExtentUnit();
      if(unit == 1)
        nextExtentUnitChoice.select(m_msgBundle.getMessage("3002", false));
      else if(unit == 2)
        nextExtentUnitChoice.select(m_msgBundle.getMessage("3003", false));
      else if(unit == 4)
        nextExtentUnitChoice.select(m_msgBundle.getMessage("3004", false));


      if(oracle73)
      {
        if(obj.getOptimalExtent() == -1)
          optimalExtentField.setText("");
        else
          optimalExtentField.setText(Integer.toString(obj.getOptimalExtent()));

        unit = obj.getOptimalExtentUnit();
        if(unit == 1)
          optimalExtentUnitChoice.select(m_msgBundle.getMessage("3002", false));
        else if(unit == 2)
          optimalExtentUnitChoice.select(m_msgBundle.getMessage("3003", false));
        else if(unit == 4)
          optimalExtentUnitChoice.select(m_msgBundle.getMessage("3004", false));
      }

      val = obj.getMinExtent();
      if(val == -1)
        minExtentField.setText("");
      else
        minExtentField.setText(Integer.toString(val));

      // The bean's max extent also seeds m_maxExtentInt. The checkbox handlers restore the field
      // from this cache.
      m_maxExtentInt = obj.getMaxExtent();
      if(m_maxExtentInt == -1)
        maxExtentField.setText("");
      else
        maxExtentField.setText(Integer.toString(m_maxExtentInt));

      // The checkbox group exists only for 7.3 or later. Before that, the max extent field stays
      // enabled and always holds a plain value.
      if(oracle73)
      {
        // check if max extent or unlimited:
        if(obj.isMaxExtentUnlimited())
        {
          maxExtentChkboxGrp.setSelectedCheckbox( maxExtentUnlimitedChkbox );
          maxExtentField.setEnabled(false);
        }
        else
        {
          maxExtentChkboxGrp.setSelectedCheckbox( maxExtentValueChkbox );
          maxExtentField.setEnabled(true);
        }
      }

    }
    catch(VboInitFailureException e)
    {
      VxxtTRACE.out("VtogRollbackSegmentStoragePage.initializePage: VboInitFailureException: "+e.reason, 15);
      // The alert is shown only when the failure carries a non-empty reason. Otherwise the failure
      // is only traced.
      if(e.reason != null && !e.reason.equals(""))
      {
        // try to let the user know something is wrong
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        AppAlert alert = new ExceptionAlert(frame, e, e.reason, 0, 1);
        alert.runAlert();
      }
    }
    catch ( VboInsufficientInitException e )
    {
      VxxtTRACE.out("VtogRollbackSegmentStoragePage.initializePage: VboInsufficientInitException"+e.necessaryInit, 15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
              // The user is alerted only when a positive required init level is reported.
              // Otherwise the exception is only traced. The same rule is used by every bean setter
              // handler below.
              if (e.necessaryInit > 0)
      {
          Object[] args = { new Integer(e.necessaryInit) };
          String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
          AppAlert alert = new ExceptionAlert(frame, e, errorMsg, 0, 1 );
          alert.runAlert();
      }
    }

    // In ASM mode the help book and topic are set on the page set by onSetActive, so here they are
    // set on the page only outside ASM mode.
    if(!this.isASMMode())
    {
        setHelpBook("master");
        setHelpTopic("VtogRollbackSegmentStoragePage");
    }


    setInitialFocus();

    return;
  }



// =============================================================================
// Implementation of the FocusListener interface
// =============================================================================

   /**
   * Fired when a component gains input focus.
   * @see FocusListener#focusGained
   */
  public void focusGained(FocusEvent e)
  {
    return;
  }



// =============================================================================
// Implementation of the FocusListener interface
// =============================================================================

   /**
   * Fired when a component loses input focus. Pushes the field's value
   * into the bean.
   * @see FocusListener#focusLost
   */
  public void focusLost(FocusEvent e)
  {
    // The bean is updated when a field loses focus. optimalExtentField is checked only for 7.3 or
    // later, because it is null otherwise.
    if(e.getComponent() == iniExtentField)
      lostFocusIniExtentField();
    else if(e.getComponent() == nextExtentField)
      lostFocusNextExtentField();
    else if(oracle73 && e.getComponent() == optimalExtentField)
      lostFocusOptimalExtentField();
    else if(e.getComponent() == minExtentField)
      lostFocusMinExtentField();
    else if(e.getComponent() == maxExtentField)
      lostFocusMaxExtentField();

    return;
  }



// =============================================================================
// Implementation of the ItemListener interface:
// =============================================================================

   /**
   * Fired when a selection from a list of items has been made.
   * @see ItemListener#itemStateChanged
   */
  public void itemStateChanged(ItemEvent e)
  {
    if(e.getSource() == iniExtentUnitChoice)
      selectedIniExtentUnitChoice();
    else if(e.getSource() == nextExtentUnitChoice)
      selectedNextExtentUnitChoice();
    else if(oracle73 && e.getSource() == optimalExtentUnitChoice)
      selectedOptimalExtentUnitChoice();
    else if(oracle73 && e.getSource() == maxExtentValueChkbox)
      selectedMaxExtentValueChkbox();
    else if(oracle73 && e.getSource() == maxExtentUnlimitedChkbox)
      selectedMaxExtentUnlimitedChkbox();

    return;
  }



// =============================================================================
// Implementation of the TextListener interface:
// =============================================================================

   /**
   * Fired when text in a text component, typically a VtxValidatedText() has
   * been changed.
   * @see TextListener#textValueChanged
   */
  public void textValueChanged(TextEvent e)
  {
    if(e.getSource() == iniExtentField)
    {
      // In show-SQL mode each keystroke is pushed to the bean at once, so the generated SQL stays
      // current. Otherwise the bean is updated only when the field loses focus.
      if (getIsShowSQLMode())
         lostFocusIniExtentField();
    }
    else if(e.getSource() == nextExtentField)
    {
      if (getIsShowSQLMode())
         lostFocusNextExtentField();
    }
    else if(oracle73 && e.getSource() == optimalExtentField)
    {
      if (getIsShowSQLMode())
         lostFocusOptimalExtentField();
    }
    else if(e.getSource() == minExtentField)
    {
      if (getIsShowSQLMode())
         lostFocusMinExtentField();
    }
    else if(e.getSource() == maxExtentField)
    {
      if (getIsShowSQLMode())
         lostFocusMaxExtentField();
    }

    // changes have been made on this page so indicate the page is
    // modified:
    setModified(true, true);

    return;
  }



// =============================================================================
// Implementation of the ComponentListener interface:
// =============================================================================

   /**
   * Fired when a component, such as this panel, has been resized.
   * @see ComponentListener#componentResized
   */
  public void componentResized(ComponentEvent e)
  {
    return;
  }



// =============================================================================
// Implementation of the ComponentListener interface:
// =============================================================================

   /**
   * Fired when a component, such as this panel, has been moved.
   * @see ComponentListener#componentMoved
   */
  public void componentMoved(ComponentEvent e)
  {
    return;
  }



// =============================================================================
// Implementation of the ComponentListener interface:
// =============================================================================

   /**
   * Fired when a component, such as this panel, has been
   * shown.
   * @see ComponentListener#componentShown
   */
  public void componentShown(ComponentEvent e)
  {
    // Focus is set again each time the page is shown, because the focus request made during
    // initialisation may come before the page is visible.
    setInitialFocus();

    return;
  }



// =============================================================================
// Implementation of the ComponentListener interface:
// =============================================================================

   /**
   * Fired when a component, such as this panel, has been
   * hidden.
   * @see ComponentListener#componentHidden
   */
  public void componentHidden(ComponentEvent e)
  {
    return;
  }



// =============================================================================
// Public Methods specific to this class
// =============================================================================

   /**
   * Sets the initial focus to the correct component. Should be called after
   * all components on the page have been added to the page and after the info
   * is set.
   */
  public void setInitialFocus()
  {
    // Focus goes to the initial extent field only while creating. In that mode it is editable,
    // which is not true when editing.
    if(obj.isCreating())
      if(iniExtentField != null)
        iniExtentField.requestFocus();

    return;
  }



// =============================================================================
// private methods
// =============================================================================

   /**
   * Set the initial Extent in bean.
   */
  private void lostFocusIniExtentField()
  {
    try
    {
      String val = iniExtentField.getText().trim();
      if(val.equals(""))
        obj.setIniExtent( -1 );
      else
        obj.setIniExtent( new Integer(val).intValue() );
    }
    catch(VboInsufficientInitException ex)
    {
        VxxtTRACE.out("VtogRollbackSegmentStoragePage.lostFocusIniExtentField: VboInsufficientInitException"+ex.necessaryInit, 15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
              if (ex.necessaryInit > 0)
      {
          Object[] args = { new Integer(ex.necessaryInit) };
          String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
          AppAlert alert = new ExceptionAlert(frame, ex, errorMsg, 0, 1 );
          alert.runAlert();
      }
    }

    return;
  }


   /**
   * Set the Next Extent in bean.
   */
  private void lostFocusNextExtentField()
  {
    try
    {
      String val = nextExtentField.getText().trim();
      if(val.equals(""))
        obj.setNextExtent( -1 );
      else
        obj.setNextExtent( new Integer(val).intValue() );
    }
    catch(VboInsufficientInitException ex)
    {
        VxxtTRACE.out("VtogRollbackSegmentStoragePage.lostFocusNextExtentField: VboInsufficientInitException"+ex.necessaryInit, 15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
              if (ex.necessaryInit > 0)
      {
          Object[] args = { new Integer(ex.necessaryInit) };
          String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
          AppAlert alert = new ExceptionAlert(frame, ex, errorMsg, 0, 1 );
          alert.runAlert();
      }
    }

    return;
  }



   /**
   * Set the Optimal Extent in bean.
   */
  private void lostFocusOptimalExtentField()
  {
    try
    {
      String val = optimalExtentField.getText().trim();
      if(val.equals(""))
        obj.setOptimalExtent( -1 );
      else
        obj.setOptimalExtent( new Integer(val).intValue() );
    }
    catch(VboInsufficientInitException ex)
    {
        VxxtTRACE.out("VtogRollbackSegmentStoragePage.lostFocusOptimalExtentField: VboInsufficientInitException"+ex.necessaryInit, 15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
              if (ex.necessaryInit > 0)
      {
          Object[] args = { new Integer(ex.necessaryInit) };
          String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
          AppAlert alert = new ExceptionAlert(frame, ex, errorMsg, 0, 1 );
          alert.runAlert();
      }
    }

    return;
  }



   /**
   * Set the Min Extents in bean.
   */
  private void lostFocusMinExtentField()
  {
    try
    {
      String val = minExtentField.getText().trim();
      if(val.equals(""))
        obj.setMinExtent( -1 );
      else
        obj.setMinExtent( new Integer(val).intValue() );
    }
    catch(VboInsufficientInitException ex)
    {
        VxxtTRACE.out("VtogRollbackSegmentStoragePage.lostFocusMinExtentField: VboInsufficientInitException"+ex.necessaryInit, 15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
              if (ex.necessaryInit > 0)
      {
          Object[] args = { new Integer(ex.necessaryInit) };
          String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
          AppAlert alert = new ExceptionAlert(frame, ex, errorMsg, 0, 1 );
          alert.runAlert();
      }
    }

    return;
  }



   /**
   * Set the MaxExtent in Bean. An empty field is stored as -1.
   */
 private void lostFocusMaxExtentField()
  {
    try
    {
      String val = maxExtentField.getText().trim();
      // An empty field is stored as -1, the same marker used for unlimited. m_maxExtentInt is
      // updated first so that a later switch from unlimited back to a value limit can restore
      // exactly what was typed.
      if(val.equals(""))
        m_maxExtentInt = -1;
      else
        m_maxExtentInt = new Integer(val).intValue();
      //Set the object's value irrespective of "UNLIMITED" or NOT
      obj.setMaxExtent(m_maxExtentInt);
    }
    catch(VboInsufficientInitException ex)
    {
        VxxtTRACE.out("VtogRollbackSegmentStoragePage.lostFocusMaxExtentField: VboInsufficientInitException"+ex.necessaryInit, 15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (ex.necessaryInit > 0)
        {
            Object[] args = { new Integer(ex.necessaryInit) };
            String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
            AppAlert alert = new ExceptionAlert(frame, ex, errorMsg, 0, 1 );
            alert.runAlert();
        }
    }

    return;
  }


   private void selectedIniExtentUnitChoice()
  {
    try
    {
      // The choice indices 0, 1 and 2 map to the bean unit codes 1, 2 and 4. This relies on the
      // order in which items are added in onCreatePage. Any other index, including -1 when nothing
      // is selected, falls through to code 4.
      if(iniExtentUnitChoice.getSelectedIndex() == 0)
        obj.setIniExtentUnit((short)1);
      else if(iniExtentUnitChoice.getSelectedIndex() == 1)
        obj.setIniExtentUnit((short)2);
      else
        obj.setIniExtentUnit((short)4);
    }
    catch(VboInsufficientInitException ex)
    {
        VxxtTRACE.out("VtogRollbackSegmentStoragePage.selectedIniExtentUnitChoice: VboInsufficientInitException"+ex.necessaryInit, 15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (ex.necessaryInit > 0)
        {
            Object[] args = { new Integer(ex.necessaryInit) };
            String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
            AppAlert alert = new ExceptionAlert(frame, ex, errorMsg, 0, 1 );
            alert.runAlert();
        }
    }

    // The page is marked modified even if the bean rejected the new unit.
    setModified(true, true);
    return;
  }



   private void selectedNextExtentUnitChoice()
  {
    try
    {
      // The same index-to-code mapping as the initial extent unit choice: 0 maps to 1, 1 maps to
      // 2, and anything else maps to 4.
      if(nextExtentUnitChoice.getSelectedIndex() == 0)
        obj.setNextExtentUnit((short)1);
      else if(nextExtentUnitChoice.getSelectedIndex() == 1)
        obj.setNextExtentUnit((short)2);
      else
        obj.setNextExtentUnit((short)4);
    }
    catch(VboInsufficientInitException ex)
    {
        VxxtTRACE.out("VtogRollbackSegmentStoragePage.selectedNextExtentUnitChoice: VboInsufficientInitException"+ex.necessaryInit, 15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (ex.necessaryInit > 0)
        {
            Object[] args = { new Integer(ex.necessaryInit) };
            String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
            AppAlert alert = new ExceptionAlert(frame, ex, errorMsg, 0, 1 );
            alert.runAlert();
        }
    }

    setModified(true, true);
    return;
  }



   private void selectedOptimalExtentUnitChoice()
  {
    try
    {
      // The same index-to-code mapping as the other unit choices. This is only reached when
      // oracle73 is true, because the choice exists only then.
      if(optimalExtentUnitChoice.getSelectedIndex() == 0)
        obj.setOptimalExtentUnit((short)1);
      else if(optimalExtentUnitChoice.getSelectedIndex() == 1)
        obj.setOptimalExtentUnit((short)2);
      else
        obj.setOptimalExtentUnit((short)4);
    }
    catch(VboInsufficientInitException ex)
    {
        VxxtTRACE.out("VtogRollbackSegmentStoragePage.selectedOptimalExtentUnitChoice: VboInsufficientInitException"+ex.necessaryInit, 15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (ex.necessaryInit > 0)
        {
            Object[] args = { new Integer(ex.necessaryInit) };
            String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
            AppAlert alert = new ExceptionAlert(frame, ex, errorMsg, 0, 1 );
            alert.runAlert();
        }
    }
    setModified(true, true);

    return;
  }



   private void selectedMaxExtentValueChkbox()
  {
    try
    {
      // This handler only acts on a real change of state. If the bean already has a limited max
      // extent, returning here avoids rewriting the bean and marking the page modified when the
      // checkbox fires again.
      if(!obj.isMaxExtentUnlimited())
        return;

      obj.setMaxExtentUnlimited(false);


      // m_maxExtentInt holds the last number typed while the value option was active. Restoring it
      // here lets the user switch away to unlimited and back without losing the number. -1 means
      // nothing was entered and shows as an empty field.
      if(m_maxExtentInt == -1)
        maxExtentField.setText("");
      else
        maxExtentField.setText(Integer.toString(m_maxExtentInt));

      //set bean:
      obj.setMaxExtent(m_maxExtentInt);

      setModified(true, true);
    }
    catch(VboInsufficientInitException ex)
    {
        VxxtTRACE.out("VtogRollbackSegmentStoragePage.selectedMaxExtentValueChkbox: VboInsufficientInitException"+ex.necessaryInit, 15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (ex.necessaryInit > 0)
        {
            Object[] args = { new Integer(ex.necessaryInit) };
            String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
            AppAlert alert = new ExceptionAlert(frame, ex, errorMsg, 0, 1 );
            alert.runAlert();
        }
    }

    // This runs even when the bean call above threw, so the field still follows the checkbox the
    // user selected.
    maxExtentField.setEnabled(true);
    return;
  }



   private void selectedMaxExtentUnlimitedChkbox()
  {
    try
    {
      // This handler only acts on a real change of state. If the bean is already unlimited, the
      // early return skips the -1 write and the field refresh below.
      if(obj.isMaxExtentUnlimited())
        return;

      obj.setMaxExtentUnlimited(true);

      //set the value in bean to be -1(UNLIMITED)
      obj.setMaxExtent(-1);
      //now, refresh the value field and disable it
    }
    catch(VboInsufficientInitException ex)
    {
        VxxtTRACE.out("VtogRollbackSegmentStoragePage.selectedMaxExtentUnlimitedChkbox: VboInsufficientInitException"+ex.necessaryInit, 15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (ex.necessaryInit > 0)
        {
            Object[] args = { new Integer(ex.necessaryInit) };
            String errorMsg = m_vtoMsgBundle.getMessage("2013", true, args);
            AppAlert alert = new ExceptionAlert(frame, ex, errorMsg, 0, 1 );
            alert.runAlert();
        }
    }
    // The field is refilled from m_maxExtentInt even though the bean now holds -1. This keeps the
    // last entered number visible, though disabled, so a switch back to a value limit can restore
    // it.
    if(m_maxExtentInt == -1)
      maxExtentField.setText("");
    else
      maxExtentField.setText(new Integer(m_maxExtentInt).toString());

    maxExtentField.setEnabled(false);

    setModified(true, true);
    return;
  }


  // get max and min methods for each valuefield:
  protected static int getMinInitialExtent()
  {
    return 0;
  }

  protected static int getMaxInitialExtent()
  {
    return Integer.MAX_VALUE;
  }

  protected static int getMinNextExtent()
  {
    return 0;
  }

  protected static int getMaxNextExtent()
  {
    return Integer.MAX_VALUE;
  }

  protected static int getMinMinextents()
  {
    return getMinMinextents(false);
  }

  /**
   * Returns 2 when the minimum is raised, as in reorg wizard or ASM mode, and 0 otherwise.
   */
  protected static int getMinMinextents(boolean isMinElevated_)
  {
    return isMinElevated_ ? 2 : 0;
  }

  protected static int getMaxMinextents()
  {
    return Integer.MAX_VALUE;
  }

  protected static int getMinMaxextents()
  {
    return getMinMaxextents(false);
  }

  /**
   * Returns 2 when the minimum is raised, as in reorg wizard or ASM mode, and 0 otherwise.
   */
  protected static int getMinMaxextents(boolean isMinElevated_)
  {
    return isMinElevated_ ? 2 : 0;
  }

  protected static int getMaxMaxextents()
  {
    return Integer.MAX_VALUE;
  }
}
