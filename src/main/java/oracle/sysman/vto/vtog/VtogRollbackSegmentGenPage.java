/*
 * Shows and edits the general properties of one rollback segment on a property-sheet page: its
 * name, tablespace, public ownership and online or offline status. onCreatePage builds the widgets
 * and fills the tablespace list, either from the object alone in read-only mode or from the
 * "TablespaceList" query. initializePage then copies the object's values into the widgets. The
 * listener callbacks write each user change back into the same object and mark the page modified.
 * A status change also sets reinitStatus, so the next initializePage reloads the status from the
 * data source before showing it.
 */
package oracle.sysman.vto.vtog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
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
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWCheckbox;
import oracle.ewt.lwAWT.LWCheckboxGroup;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vbog.VbogRollbackSegment;
import oracle.sysman.vbo.vbog.VbogRollbackSegmentHelper;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxQuotedTextField;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtogRollbackSegmentGenPage extends VtoDBPropertyPage implements FocusListener, ItemListener, TextListener, ComponentListener
{
  /**
   * Static bundles shared by every instance; "Vtog" supplies this page's labels, while "Vto"
   * supplies message 2013, used for every insufficient-initialization alert.
   */
  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");
  /**
   * Stays null until getImgBundle first needs it, then is kept for later calls.
   */
  private ImageBundle m_imgBundle;

  private ImageCanvas rollbackSegmentImage;
  private LWLabel nameLabel;
  private VtxQuotedTextField nameField;
  private LWLabel tablespaceLabel;
  /**
   * Protected, so subclasses in this package hierarchy can reach the list that fillTablespaces
   * fills.
   */
  protected LWChoice tablespaceChoice;
  private LWCheckbox publicChkbox;
  private LWCheckboxGroup statusChkboxGrp;
  private LWCheckbox statusOnLineChkbox;
  private LWCheckbox statusOffLineChkbox;
  /**
   * Set by either status handler after the user changes online or offline; the next initializePage
   * reloads the status from the data source and clears it.
   */
  private boolean  reinitStatus = false;
  /**
   * Null until onCreatePage runs; initializePage checks it before calling validate.
   */
  private EwtContainer  statusPanel   = null;
  
  /**
   * The rollback segment every handler reads and writes; setObject can replace it, and the
   * handlers dereference it without a null check.
   */
  private VbogRollbackSegment obj;
  /**
   * Supplies the SQL text for the "TablespaceList" key that fillTablespaces runs.
   */
  private VtogSchemaSQLList sqlList;

  public VtogRollbackSegmentGenPage(VbogRollbackSegment obj)
  {
    // The page title comes from message 3008 of the "Vtog" bundle.
    super(m_msgBundle.getMessage("3008", false));

    this.obj = obj;
    sqlList = new VtogSchemaSQLList();
  }

  /**
   * Creates the bundle on the first call only, using the page's image loader, and returns the
   * cached one after that.
   */
  private ImageBundle getImgBundle()
  {
    if (m_imgBundle == null)
      m_imgBundle = new ImageBundle(getImageLoader(), "Vtog");
    return m_imgBundle;
  }
  
  /**
   * In ASM mode the help book and topic are set on the property sheet itself before the base class
   * activates the page; in other modes initializePage sets them on the page instead.
   */
  public void onSetActive()
  {
    if( isASMMode() )
    {
      getPS().setHelpBook("master");
      getPS().setHelpTopic("vtzRollback_Segment_General_Page");
    }
    super.onSetActive();
  }

  public void setObject(VboObject object)
  {
    // The helper narrows the generic object to the rollback segment type that the rest of the page
    // uses.
    obj = VbogRollbackSegmentHelper.narrow(object);
  }

  protected VboObject getObject()
  {
    return obj;
  }

  /**
   * Every component goes into a GridBagLayout whose positions follow the order of the add calls:
   * image, label column, field column ending the row, status group, then a bottom filler. One
   * constraints object is reused throughout, and after each setConstraints call the fill, weight
   * and width are reset so they do not carry over to the next component.
   */
  protected void onCreatePage()
  {
    rollbackSegmentImage = new ImageCanvas(getImgBundle().getImage("1001"));

    GridBagLayout layout = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    constraints.insets = new Insets(1,1,1,1);
    constraints.anchor = GridBagConstraints.NORTHWEST;
    setLayout(layout);

    // Listens to its own component events so that componentShown can put focus back on the name
    // field.
    addComponentListener(this);

    EwtContainer stretchPanel = new EwtContainer();
    stretchPanel.setLayout(new BorderLayout());
    // The image panel is the only one that fills both ways; fill goes back to NONE right after its
    // constraints are stored.
    constraints.fill = GridBagConstraints.BOTH;
    layout.setConstraints(stretchPanel, constraints);

    constraints.fill = GridBagConstraints.NONE;
    stretchPanel.add(rollbackSegmentImage);

    add(stretchPanel);

    //-- create left stretch panel -----------
    EwtContainer leftStretchPanel = new EwtContainer();
    // The left panel reuses the page's layout instance, and the same constraints object carries
    // into it.
    leftStretchPanel.setLayout(layout);
    layout.setConstraints(leftStretchPanel, constraints);

    //-- create labels ---------------------------
    nameLabel = new LWLabel(m_msgBundle.getMessage("3016", false), 1);
    // REMAINDER puts the tablespace label on the next row under the name label, with 3 pixels of
    // padding above and below.
    constraints.gridwidth = GridBagConstraints.REMAINDER; 
    constraints.insets = new Insets(3,1,3,1);
    layout.setConstraints(nameLabel, constraints);

    constraints.gridwidth = 1; 
    constraints.insets = new Insets(1,1,1,1);
    leftStretchPanel.add(nameLabel);

    tablespaceLabel = new LWLabel(m_msgBundle.getMessage("3017", false), 1);
   constraints.insets = new Insets(3,1,3,1);
    layout.setConstraints(tablespaceLabel, constraints);
    constraints.insets = new Insets(1,1,1,1);
    leftStretchPanel.add(tablespaceLabel);

    add(leftStretchPanel);

    //-- create center stretch panel ---------------------------
    EwtContainer centerStretchPanel = new EwtContainer();
    // weightx 1.0 with REMAINDER makes the field column take all extra width and end the first row
    // of the page.
    centerStretchPanel.setLayout(layout);
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.weightx = 1.0;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    layout.setConstraints(centerStretchPanel, constraints);

    constraints.fill = GridBagConstraints.NONE;
    constraints.weightx = 0.0;
    constraints.gridwidth = 1;

    nameField = new VtxQuotedTextField();
    // Ties the field to its label for assistive technologies.
    AccessibleUtils.setLabeledBy(nameField, nameLabel);
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.weightx = 1.0;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    layout.setConstraints(nameField, constraints);

    constraints.fill = GridBagConstraints.NONE;
    constraints.weightx = 0.0;
    constraints.gridwidth = 1;

    // Focus loss and text changes both lead to lostFocusNameField, which copies the name into the
    // object.
    nameField.addFocusListener(this);
    nameField.addTextListener(this);
    centerStretchPanel.add(nameField);


    tablespaceChoice = new LWChoice();
    AccessibleUtils.setLabeledBy(tablespaceChoice, tablespaceLabel);
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.weightx = 1.0;
    constraints.gridwidth = GridBagConstraints.REMAINDER; 
    layout.setConstraints(tablespaceChoice, constraints);

    constraints.fill = GridBagConstraints.NONE;
    constraints.weightx = 0.0;
    constraints.gridwidth = 1;

    tablespaceChoice.addItemListener(this);
    centerStretchPanel.add(tablespaceChoice);

    // Keeps gridwidth 1 and weight 0, so the checkbox stays at its preferred width; the filler
    // label after it takes the rest of the row.
    publicChkbox = new LWCheckbox(m_msgBundle.getMessage("3071", false));
    publicChkbox.addItemListener(this);
    layout.setConstraints(publicChkbox, constraints);
    centerStretchPanel.add(publicChkbox);

    LWLabel fillerLabel = new LWLabel();
    constraints.weightx = 1.0;
    constraints.gridwidth = GridBagConstraints.REMAINDER; 
    layout.setConstraints(fillerLabel, constraints);
    constraints.weightx = 0.0;
    constraints.gridwidth = 1;
    centerStretchPanel.add(fillerLabel);

    add(centerStretchPanel);

    //-- create status panel ---------------------------
    statusPanel = new EwtContainer();
    // The group-box painter draws the border and title 3018; the casts below work only while the
    // container's layout is a FlowLayout, and any other layout would throw ClassCastException.
    statusPanel.setBorderPainter(UIManager.createGroupBoxPainter( m_msgBundle.getMessage( "3018", false ) ));
    ((FlowLayout)statusPanel.getLayout()).setHgap(10);
    ((FlowLayout)statusPanel.getLayout()).setAlignment(FlowLayout.LEFT);

    // Sharing one group makes the two checkboxes act as radio buttons, with offline selected at
    // first.
    statusChkboxGrp = new LWCheckboxGroup();
    statusOnLineChkbox = new LWCheckbox(m_msgBundle.getMessage("3072", false), statusChkboxGrp, false);
    statusOnLineChkbox.addItemListener(this);
    statusPanel.add(statusOnLineChkbox);
    statusOffLineChkbox = new LWCheckbox(m_msgBundle.getMessage("3073", false), statusChkboxGrp, true);
    statusOffLineChkbox.addItemListener(this);
    statusPanel.add(statusOffLineChkbox);
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.gridwidth = GridBagConstraints.REMAINDER;
    layout.setConstraints(statusPanel, constraints);
    constraints.fill = GridBagConstraints.NONE;
    constraints.gridwidth = 1;
    add(statusPanel); 

    EwtContainer bottomFillerPanel = new EwtContainer();
    // weighty 1.0 lets this empty panel absorb all extra height, so the rows above stay packed at
    // the top.
    constraints.weighty = 1.0;
    constraints.fill = GridBagConstraints.BOTH;
    layout.setConstraints(bottomFillerPanel, constraints);
    constraints.weighty = 0.0;
    constraints.fill = GridBagConstraints.NONE;
    constraints.gridwidth = 1;
    add(bottomFillerPanel);

    // Runs last because it fills tablespaceChoice, which exists only after the steps above.
    fillTablespaces();
  }

  protected void initializePage()
  {
    // Cleared on each initialization; the status handlers set it again when the user changes
    // online or offline.
    setReinitOnApply(false);
    // initialize the page from attrs
    try
    {
      boolean isCreate  = obj.isCreating();
      boolean isFromASM = isASMMode();

      // May throw either of the exceptions caught below; if it does, the widgets keep whatever
      // values they held before.
      obj.init(1);

      // reload the status from the data source after the user changed it
      if (reinitStatus)
      {
        obj.initStatusFromDataSource();
        reinitStatus = false;
      }

      nameField.setText(obj.getName());
      nameField.setEnabled( isCreate || isFromASM );

      publicChkbox.setState(obj.isPublicOwned());
      publicChkbox.setEnabled( isCreate || isFromASM );

      // if the tablespace cannot be found in the pull down, take the item that is selected
      String tablespace = obj.getTablespace();
      // select leaves the current selection unchanged when the name is not in the list. For
      // example, if the object holds "X" but the list selects "A", selectedTablespaceChoice stores
      // "A" in the object and marks the page modified.
      tablespaceChoice.select(tablespace);
      if (!tablespace.equals(tablespaceChoice.getSelectedItem()))
        selectedTablespaceChoice();
      tablespaceChoice.setEnabled( isCreate || isFromASM );

      // The offline label depends on the status code: 2, 3 and 4 map to messages 3114, 3115 and
      // 3116, and any other code uses the plain 3073 label. Online restores 3073 so no earlier
      // special label stays.
      if (obj.isOffLine())
      {
        statusChkboxGrp.setSelectedCheckbox(statusOffLineChkbox);
        if (obj.getStatus() == 2)
        {
          statusOffLineChkbox.setLabel(m_msgBundle.getMessage("3114", false));
        }
        else if (obj.getStatus() == 3)
        {
          statusOffLineChkbox.setLabel(m_msgBundle.getMessage("3115", false));
        }
        else if (obj.getStatus() == 4)
        {
          statusOffLineChkbox.setLabel(m_msgBundle.getMessage("3116", false));
        }
        else
        {
          statusOffLineChkbox.setLabel(m_msgBundle.getMessage("3073", false));
        }
      }
      else
      {
        statusChkboxGrp.setSelectedCheckbox(statusOnLineChkbox);
        statusOffLineChkbox.setLabel(m_msgBundle.getMessage("3073", false));
      }

      // Revalidates because the new label text can change the width of the status panel.
      if (null != statusPanel)
        statusPanel.validate();

    }
    catch (VboInitFailureException ex)
    {
      VxxtTRACE.out("VtogRollbackSegmentGenPage.initializePage: VboInitFailureException: " + ex.reason, 15);
  
      // Shows an alert only when there is a non-empty reason; otherwise the failure is only
      // traced.
      if (ex.reason != null && !ex.reason.equals(""))
      {
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        (new ExceptionAlert(frame, (Exception)ex, ex.reason, 0, 1)).runAlert();
      }
    }
    catch (VboInsufficientInitException ex)
    {
      VxxtTRACE.out("VtogRollbackSegmentGenPage.initializePage: VboInsufficientInitException" + ex.necessaryInit, 15);
  
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      // Alerts only for a positive required level, which is passed to message 2013 as its
      // argument.
      if (ex.necessaryInit > 0)
      {
        Object[] arguments = {new Integer(ex.necessaryInit)};
        String reason = m_vtoMsgBundle.getMessage("2013",true, arguments);
        (new ExceptionAlert(frame, (Exception)ex, reason, 0, 1)).runAlert();
      }
    }

    if( !isASMMode() )
    {
      setHelpBook("master");
      setHelpTopic( "VtogRollbackSegmentGenPage" );
    }

    setInitialFocus();
  }

  public void focusGained(FocusEvent evt)
  {
  }

  public void focusLost(FocusEvent evt)
  {
    if (evt.getComponent() == nameField)
      lostFocusNameField();
  }

  /**
   * In show-SQL mode each keystroke copies the name into the object at once; otherwise that
   * happens only on focus loss. Every text change marks the page modified.
   */
  public void textValueChanged(TextEvent evt)
  {
    if (evt.getSource() == nameField && getIsShowSQLMode())
      lostFocusNameField();

    setModified(true, true);
  }

  public void itemStateChanged(ItemEvent evt)
  {
    // Dispatches by event source; tablespace changes are stored whether the item was selected or
    // deselected.
    if (evt.getSource() == tablespaceChoice)
      selectedTablespaceChoice();
    else if (evt.getSource() == statusOnLineChkbox)
      selectedStatusOnLineChkbox();
    else if (evt.getSource() == statusOffLineChkbox)
      selectedStatusOffLineChkbox();
    else if (evt.getSource() == publicChkbox)
      selectedPublicChkbox();
  }

  public void componentResized(ComponentEvent evt)
  {
  }

  public void componentMoved(ComponentEvent evt)
  {
  }

  public void componentShown(ComponentEvent evt)
  {
    setInitialFocus();
  }

  public void componentHidden(ComponentEvent evt)
  {
  }

  public void setInitialFocus()
  {
    // Only a segment that is being created gets focus on its name field, since the field is
    // disabled otherwise unless in ASM mode.
    if ((obj.isCreating()) && (nameField != null))
      nameField.requestFocus();
  }

  private void lostFocusNameField()
  {
    // Uses the mixed-case form of the entered name as the value stored in the object.
    String tmp = nameField.getMixedCaseText();
    if (tmp != obj.getName())
      obj.setName(tmp);
  }

  private void selectedTablespaceChoice()
  {
    try
    {
      // The page is marked modified below even if this setter throws.
      obj.setTablespace( tablespaceChoice.getSelectedItem() );
    }
    catch (VboInsufficientInitException ex)
    {
      VxxtTRACE.out("VtogRollbackSegmentGenPage.selectedTablespaceChoice: VboInsufficientInitException: " + ex.necessaryInit, 15);
  
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      if (ex.necessaryInit > 0)
      {
        Object[] arguments = {new Integer(ex.necessaryInit)};
        String reason = m_vtoMsgBundle.getMessage("2013",true, arguments);
        (new ExceptionAlert(frame, (Exception)ex, reason, 0, 1)).runAlert();
      }

    }
    setModified(true, true);
  }

  private void selectedStatusOnLineChkbox()
  {
    try
    {
      // Radio groups also send a deselect event to the other box, so the handler acts only when
      // this box is now selected and the object is still offline.
      if (statusOnLineChkbox.getState())
      {
        if (obj.isOffLine())
        {
          obj.setOffLine(false);
          // Requests reinitialization after apply and, through reinitStatus, a reload of the
          // status from the data source on the next initializePage.
          setReinitOnApply(true);
          reinitStatus = true;
          setModified(true, true);
        }
      }
    }
    catch (VboInsufficientInitException ex)
    {
      VxxtTRACE.out("VtogRollbackSegmentGenPage.selectedStatusOnLineChkbox: VboInsufficientInitException: " + ex.necessaryInit, 15);
  
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      if (ex.necessaryInit > 0)
      {
        Object[] arguments = {new Integer(ex.necessaryInit)};
        String reason = m_vtoMsgBundle.getMessage("2013",true, arguments);
        (new ExceptionAlert(frame, (Exception)ex, reason, 0, 1)).runAlert();
      }
    }
  }

  private void selectedStatusOffLineChkbox()
  {
    try
    {
      if (statusOffLineChkbox.getState())
      {
        // Mirrors the online handler: acts only on selection and only when the object is not
        // already offline.
        if (!obj.isOffLine())
        {
          obj.setOffLine(true);
          setReinitOnApply(true);
          reinitStatus = true;
          setModified(true, true);
        }
      }
    }
    catch (VboInsufficientInitException ex)
    {
      VxxtTRACE.out("VtogRollbackSegmentGenPage.selectedStatusOffLineChkbox: VboInsufficientInitException: " + ex.necessaryInit, 15);
  
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      if (ex.necessaryInit > 0)
      {
        Object[] arguments = {new Integer(ex.necessaryInit)};
        String reason = m_vtoMsgBundle.getMessage("2013",true, arguments);
        (new ExceptionAlert(frame, (Exception)ex, reason, 0, 1)).runAlert();
      }
    }
  }

  private void selectedPublicChkbox()
  {
    try
    {
      // Marks the page modified only when the object accepts the new state; if the setter throws,
      // only the alert runs.
      obj.setPublicOwned(publicChkbox.getState());
      setModified(true, true);
    }
    catch (VboInsufficientInitException ex)
    {
      VxxtTRACE.out("VtogRollbackSegmentGenPage.selectedPublicChkbox: VboInsufficientInitException: " + ex.necessaryInit, 15);
  
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      if (ex.necessaryInit > 0)
      {
        Object[] arguments = {new Integer(ex.necessaryInit)};
        String reason = m_vtoMsgBundle.getMessage("2013",true, arguments);
        (new ExceptionAlert(frame, (Exception)ex, reason, 0, 1)).runAlert();
      }
    }
  }

  protected void fillTablespaces()
  {
    // In read-only mode the list holds just the object's own tablespace and no query runs.
    if (getPS().getObject().isReadOnlyMode())
    {
      try
      {
        tablespaceChoice.addItem( obj.getTablespace() );
      }
      catch (VboInsufficientInitException ex)
      {
        VxxtTRACE.out("VtogRollbackSegmentGenPage.onCreatePage: VboInsufficientInitException" + ex.necessaryInit, 15);
  
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (ex.necessaryInit > 0)
        {
          Object[] arguments = {new Integer(ex.necessaryInit)};
          String reason = m_vtoMsgBundle.getMessage("2013",true, arguments);
          (new ExceptionAlert(frame, (Exception)ex, reason, 1, 1)).runAlert();
        }
      }
    }
    else
    {
      try
      {
        // Adds column 0 of each returned row in order; the "TablespaceList" query sorts by
        // tablespace name, so three rows give three sorted items.
        VdbStringResultSet rs = doSQLQuery(sqlList.getSQLItem("TablespaceList"));

        int numRows = rs.getNumRows();
        for (int i=0; i < numRows; i++)
          tablespaceChoice.addItem(rs.getItem(i, 0));
      }
      catch (VdbLostConnectionException ex)
      {
        // A lost connection or SQL error leaves the list empty or only partly filled, so
        // initializePage may then find no match for the object's tablespace.
        VxxtTRACE.out("VtogRollbackSegmentGenPage.onCreatePage: VdbLostConnectionException: " + ex.reason, 15);
  
        if (ex.reason != null && !ex.reason.equals(""))
        {
          BufferedFrame frame = VtxWindowsUtil.getFrame(this);
          (new ExceptionAlert(frame, (Exception)ex, ex.reason, 0, 1)).runAlert();
        }
      }
      catch (VdbSQLException ex)
      {
        VxxtTRACE.out("VtogRollbackSegmentGenPage.onCreatePage: VdbSQLException: " + ex.reason, 15);
  
        if (ex.reason != null && !ex.reason.equals(""))
        {
          BufferedFrame frame = VtxWindowsUtil.getFrame(this);
          (new ExceptionAlert(frame, (Exception)ex, ex.reason, 0, 1)).runAlert();
        }
      }
    }
  }
}
