package oracle.sysman.vto.vtog;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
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
import oracle.ewt.layout.GroupBoxContainer;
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
import oracle.sysman.vbo.VboValidateException;
import oracle.sysman.vbo.vbog.VbogDatafile;
import oracle.sysman.vbo.vbog.VbogDatafileHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxValidatedNumberField;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vtx.layout.SharedGBL;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Property sheet page to edit a datafile's extent.
 */
public class VtogDatafileExtentPage extends VtoDBPropertyPage implements
    FocusListener, ItemListener, TextListener, ComponentListener
{
  // Message bundle should be static
  private static MessageBundle m_msgBundle = new MessageBundle("Vtog");
  // Message bundle of vto
  private static MessageBundle m_vtoMsgBundle = new MessageBundle("Vto");

  // The page
  private LWCheckbox         _enableChkbox;
  private LWLabel            _incrementLabel;
  private VtxValidatedNumberField _incrementField;
  private LWChoice           _incrementUnitChoice;
  private EwtContainer       _maxExtPanel;
  private LWCheckbox         _maxUnlimitedChkbox;
  private LWCheckbox         _maxValueChkbox;
  private VtxValidatedNumberField _maxValueField;
  private LWChoice           _maxValueUnitChoice;

  // VBO Datafile object
  private VbogDatafile _obj;

  /**
   * Creates the property sheet page
   * @param   datafile   the datafile object
   */
  public VtogDatafileExtentPage(VbogDatafile datafile)
  {
    super(m_msgBundle.getMessage("3009", false));

    _obj = datafile;
  }

  /**
   * setObject
   * @param object the datafile object
   */
  public void setObject(VboObject object)
  {
    // Replaces the datafile object without refreshing the controls; they show the new object only
    // after initializePage runs again.
    _obj = VbogDatafileHelper.narrow(object);
  }

  /**
   * onSetActive
   */
  public void onSetActive()
  {
    if ( isASMMode())
    {
      getPS().setHelpBook("master");
      getPS().setHelpTopic("vtzDatafile_Property_Sheet_Storage_Page");

    }

    // Parent
    super.onSetActive();
  }


  protected VboObject getObject()
  {
    return _obj;
  }

  /**
   * create the page
   */
  protected void onCreatePage()
  {
    // by default, expand to fill
    setLayout(new BorderLayout());

    // Attach listeners
    addComponentListener(this);

    // Extent group box panel
    GroupBoxContainer extentPanel = new GroupBoxContainer();
    add("Center", extentPanel);

    // Extent Content panel
    EwtContainer content = new EwtContainer();
    SharedGBL extentSGBL = new SharedGBL();
    content.setLayout(extentSGBL);
    extentPanel.setContent(content);

    // enable extent checkbox for group box title
    String title = m_msgBundle.getMessage("3011", false);
    _enableChkbox = new LWCheckbox(title);
    _enableChkbox.addItemListener(this);
    extentPanel.setTitle(_enableChkbox);

    // Increment label
    String label = m_msgBundle.getMessage("3012", false);
    _incrementLabel = new LWLabel(label);
    SharedGBL.addComponent(content, _incrementLabel,
                                GridBagConstraints.WEST, 0, 1, 1, -1, -1,
                                new Insets(0, 18, 5, 0), 0, 0, 0.0, 0.0, null);

    // Increment value
    _incrementField = new VtxValidatedNumberField(10, 0, Integer.MAX_VALUE);
    AccessibleUtils.setLabeledBy(_incrementField, _incrementLabel);
    _incrementField.addFocusListener(this);
    _incrementField.addTextListener(this);
    _incrementField.setSigned(false);
    SharedGBL.addComponent(content, _incrementField,
                                GridBagConstraints.WEST, 0, 1, 1, -1, -1,
                                new Insets(0, 5, 0, 0), 0, 0, 0.0, 0.0, null);

    // Increment unit
    _incrementUnitChoice = new LWChoice();
    _incrementUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    _incrementUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
    _incrementUnitChoice.addItemListener(this);
    SharedGBL.addComponent(content, _incrementUnitChoice,
                                GridBagConstraints.WEST, 0, 1, 0, -1, -1,
                                new Insets(0, 5, 0, 0), 0, 0, 1.0, 0.0, null);

    // Maximum extent group panel
    _maxExtPanel = new EwtContainer();
    // This panel uses the same SharedGBL instance as the content panel, so its columns can line up
    // with the increment row. The last argument of addComponent below names the increment control
    // each new control aligns with.
    _maxExtPanel.setLayout(extentSGBL);
    String groupTitle = m_msgBundle.getMessage("3013", false);
    _maxExtPanel.setBorderPainter(UIManager.createGroupBoxPainter(groupTitle));
    SharedGBL.addComponent(content, _maxExtPanel,
                                GridBagConstraints.NORTH, 2, 1, 0, -1, -1,
                                new Insets(0, 7, 7, 7), 0, 0, 1.0, 1.0, null);

    // Maximum extent buttons
    LWCheckboxGroup grp = new LWCheckboxGroup();
    label = m_msgBundle.getMessage("3014", false);
    // Both checkboxes share one group, so they act as radio buttons and exactly one is set;
    // "unlimited" is the default.
    _maxUnlimitedChkbox = new LWCheckbox(label, grp, true);
    _maxUnlimitedChkbox.addItemListener(this);
    SharedGBL.addComponent(_maxExtPanel, _maxUnlimitedChkbox,
                                GridBagConstraints.WEST, 0, 1, 0, -1, -1,
                                new Insets(0, 10, 7, 0), 0, 0, 0.0, 0.0, null);
    label = m_msgBundle.getMessage("3015", false);
    _maxValueChkbox = new LWCheckbox(label, grp, false);
    _maxValueChkbox.addItemListener(this);
    SharedGBL.addComponent(_maxExtPanel, _maxValueChkbox,
                                GridBagConstraints.WEST, 0, 1, 1, -1, -1,
                                new Insets(0, 10, 7, 0), 0, 0, 0.0, 0.0, null);

    // Maximum extent value
    _maxValueField = new VtxValidatedNumberField(10, 0, Integer.MAX_VALUE);
    AccessibleUtils.setLabeledBy(_maxValueField, _maxValueChkbox);
    _maxValueField.addFocusListener(this);
    _maxValueField.addTextListener(this);
    _maxValueField.setSigned(false);
    SharedGBL.addComponent(_maxExtPanel, _maxValueField,
                                GridBagConstraints.WEST, 0, 1, 1, -1, -1,
                                new Insets(0, 15, 7, 0), 0, 0, 0.0, 0.0, _incrementField);

    // Maximum extent unit
    _maxValueUnitChoice = new LWChoice();
    _maxValueUnitChoice.addItem(m_msgBundle.getMessage("3003", false));
    _maxValueUnitChoice.addItem(m_msgBundle.getMessage("3004", false));
    _maxValueUnitChoice.addItemListener(this);
    SharedGBL.addComponent(_maxExtPanel, _maxValueUnitChoice,
                                GridBagConstraints.WEST, 0, 1, 1, -1, -1,
                                new Insets(0, 5, 7, 0), 0, 0, 1.0, 0.0, _incrementUnitChoice);
  }


  /**
   * Initialize the page
   */
  protected void initializePage()
  {
    try
    {
      // Called only for its liveness check; if the object is no longer valid it throws before any
      // control is filled.
      _obj.isCreating();  // Force check alive.

      // If it gets here update the GUI elements
      _obj.init(2);

      // Enable Extent checkbox
      _enableChkbox.setState(_obj.isAutoExtend());

      // Increment size (-2 means no value)
      int val = _obj.getIncrement();
      if (val == -2)
        _incrementField.setText("");
      else
        _incrementField.setText(new StringBuffer().append("").append(val).toString());

      // Increment unit (2 = KB, 4 = MB)
      short unit = _obj.getIncrementUnit();
      // Unit codes: 2 is KB and 4 is MB. Any other code is forced to KB both in the choice and in
      // the datafile object, and the page is marked modified so the default gets saved.
      if (unit == 2)
      {
        _incrementUnitChoice.select(m_msgBundle.getMessage("3003", false));// "KB"
      }
      else if (unit == 4)
      {
        _incrementUnitChoice.select(m_msgBundle.getMessage("3004", false));// "MB"
      }
      else
      {
        // There is no default unit so set to KB
        _incrementUnitChoice.select(m_msgBundle.getMessage("3003", false));// "KB"
        _obj.setIncrementUnit((short) 2);
        setModified(true, true);
      }

      // Max size (-1 means unlimited)
      val = _obj.getMaxSize();
      // -1 is unlimited. Any other value selects the fixed maximum radio; -2 leaves its field
      // empty.
      if (val == -1)
      {
        _maxUnlimitedChkbox.setState(true);
        // Passing false only disables the value controls and does not write -1 back to the
        // datafile object.
        onSelectedMaxUnlimited(false);
      }
      else
      {
        _maxValueChkbox.setState(true);
        if (val == -2)
          _maxValueField.setText("");
        else
          _maxValueField.setText(new StringBuffer().append("").append(val).toString());
      }

      // Max size unit
      unit = _obj.getMaxSizeUnit();
      if (unit == 2)
      {
        _maxValueUnitChoice.select(m_msgBundle.getMessage("3003", false));// "KB"
      }
      else
      if (unit == 4)
      {
        _maxValueUnitChoice.select(m_msgBundle.getMessage("3004", false));// "MB"
      }
      else
      {
        // There is no default so set to KB
        _maxValueUnitChoice.select(m_msgBundle.getMessage("3003", false));// "KB"
        _obj.setMaxSizeUnit((short) 2);
        setModified(true, true);
      }

      // Enable the controls appropriately
      onSelectedAutoExtend(false);
    }

    //Failed to initiate data from datafile.
    catch (VboInitFailureException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.initializePage: " +
                            "VboInitFailureException: " + e.reason, 15);
      // Exceptions with a null or empty reason are only traced, and no alert is shown.
      if (e.reason != null && !e.reason.equals(""))
      {
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        AppAlert alert = new ExceptionAlert(frame, e, e.reason,
                                            0,
                                            1);
        alert.runAlert();
      }
    }
    //This operation requires initialized members, and object is not
    //properly initialized. Call init() with appropriate init value.
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.initializePage: " +
                            "VboInsufficientInitException" + e.necessaryInit,
                    15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      // An alert is raised only when the exception reports a positive init level; otherwise the
      // failure is only traced.
      if (e.necessaryInit > 0)
      {
	Object [] arrayMsg = new Object[1];
	arrayMsg[0] = new Integer(e.necessaryInit);
	String msg = m_vtoMsgBundle.getMessage("2013", true, arrayMsg);
        AppAlert alert = new ExceptionAlert(frame, e, msg,
                                            0,
                                            1);
        alert.runAlert();
      }
    }
    //The value received from Database/user is not valid
    catch (VboValidateException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.initializePage: " +
                            "VboValidateException: " + e.reason, 15);
      if (e.reason != null && !e.reason.equals(""))
      {
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        AppAlert alert = new ExceptionAlert(frame, e, e.reason,
                                            0,
                                            1);
        alert.runAlert();
      }
    }

    // In ASM mode this topic matches the one onSetActive sets on the property sheet.
    if (!isASMMode())
    {
	    setHelpBook("master");
	    setHelpTopic("VtogDatafileExtentPage");
    }else
    {
      setHelpBook("master");
	    setHelpTopic("vtzDatafile_Property_Sheet_Storage_Page");


    }

    // Set the initial focus in the list
    setInitialFocus();
  }


  /**
   * selectedAutoExtend
   * @param bool true to pass the auto extend state to the datafile object
   */
  private void onSelectedAutoExtend(boolean bool)
  {
    if (_enableChkbox.getState())
    {
      // Enable increment
      _incrementLabel.setEnabled(true);
      _incrementField.setEnabled(true);
      _incrementUnitChoice.setEnabled(true);
      // Maximum extent group panel
      _maxExtPanel.setEnabled(true);
      _maxUnlimitedChkbox.setEnabled(true);
      _maxValueChkbox.setEnabled(true);

      // Re-applies the radio choice so the max value field and unit are enabled only when a fixed
      // maximum is chosen. Taking the max value branch also writes the current field text to the
      // datafile object.
      if (_maxUnlimitedChkbox.getState())
        onSelectedMaxUnlimited(false);
      else
        onSelectedMaxValue();
    }
    else
    {
      // Disable increment
      _incrementLabel.setEnabled(false);
      _incrementField.setEnabled(false);
      _incrementUnitChoice.setEnabled(false);
      // Maximum extent panel
      _maxUnlimitedChkbox.setEnabled(false);
      _maxValueChkbox.setEnabled(false);
      _maxValueField.setEnabled(false);
      _maxValueUnitChoice.setEnabled(false);
      // Maximum extent group panel
      _maxExtPanel.setEnabled(false);
    }

    // The listener passes true; initializePage passes false so that loading the page does not
    // write the stored state straight back.
    if (bool)
    {
      try
      {
        _obj.setAutoExtend(_enableChkbox.getState());
      }
      //This operation requires initialized members, and object is not
      //properly initialized. Call init() with appropriate init value.
      catch (VboInsufficientInitException e)
      {
        VxxtTRACE.out("VtogDatafileExtentPage.onSelectedAutoExtend: " +
                              "VboInsufficientInitException" + e.necessaryInit,
                      15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (e.necessaryInit > 0)
        {
          Object [] arrayMsg = new Object[1];
          arrayMsg[0] = new Integer(e.necessaryInit);
          String msg = m_vtoMsgBundle.getMessage("2013", true, arrayMsg);
          AppAlert alert = new ExceptionAlert(frame, e, msg,
                                              0,
                                              1);
          alert.runAlert();
        }
      }
    }
  }

  /**
   * A field gains the focus
   */
  public void focusGained(FocusEvent evt)
  {
  }

  /**
   * A field loses the focus
   */
  public void focusLost(FocusEvent evt)
  {
    if (evt.getComponent() == _incrementField)
      onIncrementChanged();
    else
    if (evt.getComponent() == _maxValueField)
      onMaxIncrementChanged();
  }

  /**
   * The text of text box is changed
   */
  public void textValueChanged(TextEvent evt)
  {
    // When SQL mode is off, typed changes reach the datafile object only when focus leaves the
    // field (focusLost). When it is on, every keystroke is applied so the shown SQL keeps pace
    // with the text.
    if (evt.getSource() == _incrementField)
    {
      // Only process changes if in SQL mode
      if (getIsShowSQLMode())
        onIncrementChanged();
    }
    else
    if (evt.getSource() == _maxValueField)
    {
      // Only process changes if in SQL mode
      if (getIsShowSQLMode())
        onMaxIncrementChanged();
    }
    // Modified
    setModified(true, true);
  }

  /**
   *  An item was selected
   */
  public void itemStateChanged(ItemEvent evt)
  {
    // The radio handlers are called for whichever checkbox raised the event. Every branch, and
    // also an unmatched source, marks the page modified.
    if (evt.getSource() == _enableChkbox)
      onSelectedAutoExtend(true);
    else
    if (evt.getSource() == _incrementUnitChoice)
      selectedIncrementUnit();
    else
    if (evt.getSource() == _maxValueUnitChoice)
      selectedMaxSizeUnit();
    else
    if (evt.getSource() == _maxUnlimitedChkbox)
      onSelectedMaxUnlimited(true);
    else
    if (evt.getSource() == _maxValueChkbox)
      onSelectedMaxValue();

    // Modified
    setModified(true, true);
  }

  /**
   * The component is resized
   */
  public void componentResized(ComponentEvent evt)
  {
  }

  /**
   * The component is moved
   */
  public void componentMoved(ComponentEvent evt)
  {
  }

  /**
   * The component is shown
   */
  public void componentShown(ComponentEvent evt)
  {
    setInitialFocus();
  }

  /**
   * The component is hidden
   */
  public void componentHidden(ComponentEvent evt)
  {
  }

  /**
   * Handles an increment size change
   */
  private void onIncrementChanged()
  {
    //The field being blank is not an error, but rather
    //an indication that the user is clearing out the value, and we
    //need to write that to the database through the VBO

    // Get the increment size
    int size;
    String str = _incrementField.getText();

    // A blank field maps to -2, the same sentinel initializePage reads as "no value", so clearing
    // the text is passed on to the datafile object as an explicit clear rather than ignored.
    if (str == null || str.equals(""))
      size = -2;
    else
    {
      boolean invalid = false;

      try
      {
        size = Integer.valueOf(str).intValue();
      }
      catch (java.lang.NumberFormatException e)
      {
        // Size is set to 0 only so the variable is definitely assigned; the size check below then
        // treats it as invalid and turns it into -2.
        size = 0;
        invalid = true;
        VxxtTRACE.out("VtogDatafileExtentPage.onIncrementChanged: " +
                              "NumberFormatException" + e.getMessage(),
                      15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        str = m_msgBundle.getMessage("2000", true);
        AppAlert alert = new ExceptionAlert(frame, e, str,
                                            0,
                                            1);
        alert.runAlert();
      }


      // Integer.valueOf accepts a leading minus sign, and zero parses cleanly, so a value at or
      // below zero is rejected here rather than relying on the field's unsigned setting; such
      // input ends up as the -2 "no value" sentinel.
      if (size <= 0)
        invalid = true;

      // Error, clear the field and fall back to no value
      if (invalid)
      {
        // Clearing the text fires textValueChanged again; in SQL mode that re-enters this method
        // with an empty string, which resolves to -2, so the loop ends after one extra pass.
        _incrementField.setText("");
        size = -2;
      }
    }

    try
    {
      _obj.setIncrement(size);
    }
    //This operation requires initialized members, and object is not
    //properly initialized. Call init() with appropriate init value.
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.onIncrementChanged: " +
                            "VboInsufficientInitException" + e.necessaryInit,
                    15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      if (e.necessaryInit > 0)
      {
      	Object [] arrayMsg = new Object[1];
      	arrayMsg[0] = new Integer(e.necessaryInit);
        String msg = m_vtoMsgBundle.getMessage("2013", true, arrayMsg);
        AppAlert alert = new ExceptionAlert(frame, e, msg,
                                            0,
                                            1);
        alert.runAlert();
      }
    }
    //The value received from Database/user is not valid
    catch (VboValidateException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.onIncrementChanged: " +
                            "VboValidateException: " + e.reason, 15);
      if (e.reason != null && !e.reason.equals(""))
      {
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        AppAlert alert = new ExceptionAlert(frame, e, e.reason,
                                            0,
                                            1);
        alert.runAlert();
      }
    }
  }

  /**
   * Handles a maximum size change
   */
  private void onMaxIncrementChanged()
  {
    //The field being blank is not an error, but rather
    //an indication that the user is clearing out the value, and we
    //need to write that to the database through the VBO

    // Get the maximum size
    int size;
    String str = _maxValueField.getText();

    // -2 is "no value" here, distinct from -1, which onSelectedMaxUnlimited writes to mean
    // unlimited; this path never produces -1.
    if (str == null || str.equals(""))
      size = -2;
    else
    {
      boolean invalid = false;

      try
      {
        size = Integer.valueOf(str).intValue();
      }
      catch (java.lang.NumberFormatException e)
      {
        size = 0;
        invalid = true;
        VxxtTRACE.out("VtogDatafileExtentPage.onMaxIncrementChanged: " +
                              "NumberFormatException" + e.getMessage(),
                      15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        str = m_msgBundle.getMessage("2000", true);
        AppAlert alert = new ExceptionAlert(frame, e, str,
                                            0,
                                            1);
        alert.runAlert();
      }


      // Same rule as the increment field: zero, negatives and unparsable text all collapse to -2
      // and the field is cleared.
      if (size <= 0)
        invalid = true;

      // Error, clear the field and fall back to no value
      if (invalid)
      {
        _maxValueField.setText("");
        size = -2;
      }
    }

    try
    {
      _obj.setMaxSize(size);
    }
    //This operation requires initialized members, and object is not
    //properly initialized. Call init() with appropriate init value.
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.onMaxIncrementChanged: " +
                            "VboInsufficientInitException" + e.necessaryInit,
                    15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      if (e.necessaryInit > 0)
      {
	Object [] arrayMsg = new Object[1];
	arrayMsg[0] = new Integer(e.necessaryInit);
        String msg = m_vtoMsgBundle.getMessage("2013", true, arrayMsg);
        AppAlert alert = new ExceptionAlert(frame, e, msg,
                                            0,
                                            1);
        alert.runAlert();
      }
    }
    //The value received from Database/user is not valid
    catch (VboValidateException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.onMaxIncrementChanged: " +
                            "VboValidateException: " + e.reason, 15);
      if (e.reason != null && !e.reason.equals(""))
      {
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        AppAlert alert = new ExceptionAlert(frame, e, e.reason,
                                            0,
                                            1);
        alert.runAlert();
      }
    }
  }

  /**
   * selectedIncrementUnit
   */
  private void selectedIncrementUnit()
  {
    // If the selected text matches neither unit label, 0 is passed to the datafile object, and any
    // validation error is reported through the catch below.
    short unit = 0;
    if (_incrementUnitChoice.getSelectedItem().equals(m_msgBundle.getMessage("3003", false)))  //"KB"
      unit = 2;
    else
    if (_incrementUnitChoice.getSelectedItem().equals( m_msgBundle.getMessage("3004", false))) //"MB"
      unit = 4;

    try
    {
      _obj.setIncrementUnit(unit);
    }
    //This operation requires initialized members, and object is not
    //properly initialized. Call init() with appropriate init value.
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.selectedIncrementUnit: " +
                            "VboInsufficientInitException" + e.necessaryInit,
                    15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      if (e.necessaryInit > 0)
      {
        Object [] arrayMsg = new Object[1];
	arrayMsg[0] = new Integer(e.necessaryInit);
        String msg = m_vtoMsgBundle.getMessage("2013",true,arrayMsg);
        AppAlert alert = new ExceptionAlert(frame, e, msg,
                                            0,
                                            1);
        alert.runAlert();
      }
    }
    //The value received from Database/user is not valid
    catch (VboValidateException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.selectedIncrementUnit: " +
                            "VboValidateException: " + e.reason, 15);
      if (e.reason != null && !e.reason.equals(""))
      {
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        AppAlert alert = new ExceptionAlert(frame, e, e.reason,
                                            0,
                                            1);
        alert.runAlert();
      }
    }
  }

  /**
   * selectedMaxSizeUnit
   */
  private void selectedMaxSizeUnit()
  {
    short unit = 0;
    if (_maxValueUnitChoice.getSelectedItem().equals( m_msgBundle.getMessage("3003", false)))  //"KB"
      unit = 2;
    else
    if (_maxValueUnitChoice.getSelectedItem().equals( m_msgBundle.getMessage("3004", false)))  //"MB"
      unit = 4;

    try
    {
      _obj.setMaxSizeUnit(unit);
    }
    //This operation requires initialized members, and object is not
    //properly initialized. Call init() with appropriate init value.
    catch (VboInsufficientInitException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.selectedMaxSizeUnit: " +
                            "VboInsufficientInitException" + e.necessaryInit,
                    15);
      BufferedFrame frame = VtxWindowsUtil.getFrame(this);
      if (e.necessaryInit > 0)
      {
	Object [] arrayMsg = new Object[1];
	arrayMsg[0] = new Integer(e.necessaryInit);
        String msg = m_vtoMsgBundle.getMessage("2013", true, arrayMsg);
        AppAlert alert = new ExceptionAlert(frame, e, msg,
                                            0,
                                            1);
        alert.runAlert();
      }
    }
    //The value received from Database/user is not valid
    catch (VboValidateException e)
    {
      VxxtTRACE.out("VtogDatafileExtentPage.selectedMaxSizeUnit: " +
                            "VboValidateException: " + e.reason, 15);
      if (e.reason != null && !e.reason.equals(""))
      {
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        AppAlert alert = new ExceptionAlert(frame, e, e.reason,
                                            0,
                                            1);
        alert.runAlert();
      }
    }
  }

  /**
   * selectedMaxValue
   */
  private void onSelectedMaxValue()
  {
    // Enable max size value and unit
    _maxValueField.setEnabled(true);
    _maxValueUnitChoice.setEnabled(true);

    // Switching to a fixed maximum immediately pushes the field's current text to the datafile
    // object, replacing a previous -1 unlimited value; an empty field sends -2.
    onMaxIncrementChanged();
  }

  /**
   * selectedMaxUnlimited
   * @param bool true to set the maximum size of the datafile object to unlimited
   */
  private void onSelectedMaxUnlimited(boolean bool)
  {
    // Disable max size value and unit
    _maxValueField.setEnabled(false);
    _maxValueUnitChoice.setEnabled(false);

    // Only user clicks pass true; initializePage and onSelectedAutoExtend pass false so that
    // rebuilding the control state does not write -1 back over the loaded value.
    if (bool)
    {
      try
      {
        _obj.setMaxSize(-1);
      }
      //This operation requires initialized members, and object is not
      //properly initialized. Call init() with appropriate init value.
      catch (VboInsufficientInitException e)
      {
        VxxtTRACE.out("VtogDatafileExtentPage.onSelectedMaxUnlimited: " +
                              "VboInsufficientInitException" + e.necessaryInit,
                      15);
        BufferedFrame frame = VtxWindowsUtil.getFrame(this);
        if (e.necessaryInit > 0)
        {
	  Object [] arrayMsg = new Object[1];
	  arrayMsg[0] = new Integer(e.necessaryInit);
          String msg = m_vtoMsgBundle.getMessage("2013", true, arrayMsg);
          AppAlert alert = new ExceptionAlert(frame, e, msg,
                                              0,
                                              1);
          alert.runAlert();
        }
      }
      //The value received from Database/user is not valid
      catch (VboValidateException e)
      {
        VxxtTRACE.out("VtogDatafileExtentPage.onSelectedMaxUnlimited: " +
                              "VboValidateException: " + e.reason, 15);
        if (e.reason != null && !e.reason.equals(""))
        {
          BufferedFrame frame = VtxWindowsUtil.getFrame(this);
          AppAlert alert = new ExceptionAlert(frame, e, e.reason,
                                              0,
                                              1);
          alert.runAlert();
        }
      }
    }
  }

  /**
   * setInitialFocus
   */
  public void setInitialFocus()
  {
    // Must be in creation mode and the page created
    if (_obj.isCreating() && _enableChkbox != null)
    {
      // Set the initial focus
      _enableChkbox.requestFocus();
    }
  }
}
