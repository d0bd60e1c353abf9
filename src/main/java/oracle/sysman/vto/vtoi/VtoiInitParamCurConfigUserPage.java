/*
 * A page that edits two values of the current configuration: the maximum number of concurrent
 * users (user parameter 0) and the sort area size (user parameter 1). The sort area size is shown
 * in MB, KB or B. initializePage loads the object, fills both spin boxes and picks a unit for the
 * sort size. It enables the spin boxes only when userHasSYSDBAPrivilege returned 1. An edit is
 * written back when a spin box's text field loses focus; the displayed number is scaled back to
 * units of B and the page is marked modified. Changing the unit rescales the display from the
 * stored value without writing anything.
 */
package oracle.sysman.vto.vtoi;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.NoSuchElementException;

import oracle.ewt.iterator.Range;
import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWChoice;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;
import oracle.ewt.spinBox.NumericSpinBox;
import oracle.ewt.spinBox.SpinBoxEvent;
import oracle.ewt.spinBox.SpinBoxListener;
import oracle.ewt.textWrapper.WordWrapper;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vbo.VboInsufficientInitException;
import oracle.sysman.vbo.VboObject;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfig;
import oracle.sysman.vbo.vboi.VboiInitParamCurConfigHelper;
import oracle.sysman.vto.VtoDBPropertyPage;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

public class VtoiInitParamCurConfigUserPage extends VtoDBPropertyPage implements FocusListener,
    SpinBoxListener,ItemListener
{

  // message bundle
  private static MessageBundle msgBundle = new MessageBundle("Vtoi");

  // Image bundle, created on demand
  private ImageBundle m_imgBundle;

  private boolean m_keydown = false;

  // GUI components
  private LWLabel noUsersLabel;
  private LWLabel sortSizeLabel;
  private VtoiNumericSpinBox noUsersVal;
  private VtoiNumericSpinBox sortSizeVal;
  private LWChoice sortSizeUnitsChoice;
  /**
   * This is the upper bound of the spin box range when the B unit is selected.
   */
  public final static int MAX_VALUE_INT = java.lang.Integer.MAX_VALUE;

  /**
   * It is -1 until read from the object, and only the value 1 enables the controls.
   */
  private int m_userHasRequiredCredentials=-1;
  private VboiInitParamCurConfig obj;

  /*
   * Numeric spin box whose minimum size is its preferred size.
   */
  private static class VtoiNumericSpinBox extends NumericSpinBox
  {
    private final VtoiInitParamCurConfigUserPage page;

    /**
     * The page argument is kept in page.
     */
    VtoiNumericSpinBox(VtoiInitParamCurConfigUserPage page, int min, int max)
    {
      super(min, max);
      this.page = page;
    }

    /**
     * Returns the preferred size.
     *
     * @return a Dimension representing the minimum size
     */
    public Dimension getMinimumSize()
    {
      // GridBagLayout falls back to minimum sizes when space is short, so returning the preferred
      // size keeps the box from being squeezed.
      return getPreferredSize();
    }
  }

  public VtoiInitParamCurConfigUserPage(VboiInitParamCurConfig obj)
  {
    super( "User Info");
    this.obj = obj;
    // The privilege is read here and again in setObject, not on each initializePage.
    this.m_userHasRequiredCredentials = this.obj.userHasSYSDBAPrivilege();
  }


  //get ImageBundle, creating it on first use
  private ImageBundle getImgBundle()
  {
    if (m_imgBundle == null)
    {
      // The bundle is created on first request because it needs the page's image loader.
      m_imgBundle = new ImageBundle(getImageLoader(), "Vtoi");
    }

    return m_imgBundle;
  }

  // set the underlying object and refresh the credentials flag
  public void setObject(VboObject obj)
  {
    // Narrowing must come before the privilege check, because the check is called on the narrowed
    // object.
    this.obj = VboiInitParamCurConfigHelper.narrow(obj);
    this.m_userHasRequiredCredentials = this.obj.userHasSYSDBAPrivilege();
  }

  // protected method to get the underlying object
  protected VboObject getObject()
  {
    return obj;
  }


  protected void onCreatePage()
  {
    // addComponent casts the container's layout to GridBagLayout, so this layout must be set
    // before any component is added.
    setLayout(new GridBagLayout());
    WordWrapper wrapper = (WordWrapper)WordWrapper.getTextWrapper();

    // Comment
    addComponent(
      this,
      new MultiLineLabel(wrapper,"Maximum number of users who will be concurrently connected to the database at any given time. The processes initialization parameter is this value plus the number of background processes"),
      GridBagConstraints.NORTHWEST,
      GridBagConstraints.HORIZONTAL,
      1,
      0,
      -1,
      -1,
      new Insets(20,5,0,0),
      0,
      0,
      1,
      0);


    // no. of users
    noUsersLabel = new LWLabel( "Max. Concurrent users:" );

    // A gridWidth of 0 is GridBagConstraints.REMAINDER and gridX/gridY of -1 is RELATIVE. The
    // label (width 1) and the spin box (width 0) therefore share a row that the spin box ends.
    addComponent(
      this,
      noUsersLabel,
      GridBagConstraints.WEST,
      GridBagConstraints.NONE,
      1,
      1,
      -1,
      -1,
      new Insets(10,10,0,10),
      0,
      0,
      0,
      0);

    // Both boxes start at 0 to Integer.MAX_VALUE-1; the unit logic narrows the sort box's range
    // later. The focus listeners go on each box's text buddy, which is why focusLost compares
    // against getSpinBuddy().
    noUsersVal = new VtoiNumericSpinBox(this, 0, java.lang.Integer.MAX_VALUE-1);
    sortSizeVal = new VtoiNumericSpinBox(this, 0, java.lang.Integer.MAX_VALUE-1);
    ((Component) noUsersVal.getSpinBuddy()).addFocusListener(this);
    ((Component) sortSizeVal.getSpinBuddy()).addFocusListener(this);

    addComponent(
      this,
      noUsersVal,
      GridBagConstraints.WEST,
      GridBagConstraints.NONE,
      1,
      0,
      -1,
      -1,
      new Insets(10,0,0,0),
      0,
      0,
      1,
      0);


    //sortSize Comment
    addComponent(
      this,
      new MultiLineLabel(wrapper,"Maximum amount of memory to use for a sort. Larger value of this parameter permits more sorts to be performed in memory."),
      GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL,
      1,
      0,
      -1,
      -1,
      new Insets(100,5,0,0),
      0,
      0,
      1,
      0);

    // sort size
    sortSizeLabel = new LWLabel( "Sort area size:" );

    // The sort label, the sort spin box (both width 1) and the units choice (width 0) form one
    // row.
    addComponent(
      this,
      sortSizeLabel,
      GridBagConstraints.WEST,
      GridBagConstraints.HORIZONTAL,
      1,
      1,
      -1,
      -1,
      new Insets(0,10,0,10),
      0,
      0,
      1,
      0);

    addComponent(
      this,
      sortSizeVal,
      GridBagConstraints.WEST,
      GridBagConstraints.NONE,
      1,
      1,
      -1,
      -1,
      new Insets(0,0,0,0),
      0,
      0,
      0,
      0);

    sortSizeUnitsChoice = new LWChoice();
    // The items are filled and the item listener is registered only after the choice is placed in
    // the layout.
    addComponent(
      this,
      sortSizeUnitsChoice,
      GridBagConstraints.WEST,
      GridBagConstraints.NONE,
      1,
      0,
      -1,
      -1,
      new Insets(0,0,0,0),
      0,
      0,
      0,
      0);
    addUnitsField(sortSizeUnitsChoice);
    sortSizeUnitsChoice.addItemListener(this);

    // Filler taking the remaining space
    addComponent(
      this,
      new LWLabel(""),
      GridBagConstraints.WEST,
      GridBagConstraints.BOTH,
      0,
      0,
      -1,
      -1,
      new Insets(5,5,0,0),
      0,
      0,
    1,
    4);
    }


  /**
   * Builds the constraints in this argument order: anchor, fill, gridHeight, gridWidth, gridX,
   * gridY, insets, padX, padY, weightX, weightY. The final filler passes gridHeight and gridWidth
   * 0 (REMAINDER) and weightY 4, so it takes the leftover vertical space.
   */
  private void addComponent(
    Container   container,
    Component   component,
    int         anchor,
    int         fill,
    int         gridHeight,
    int         gridWidth,
    int         gridX,
    int         gridY,
    Insets      insets,
    int         padX,
    int         padY,
    double      weightX,
    double      weightY)
  {
    // This cast throws if the container does not use a GridBagLayout.
    GridBagLayout layout = (GridBagLayout) container.getLayout();
    GridBagConstraints c = new GridBagConstraints();

    c.anchor      = anchor;
    c.fill        = fill;
    c.gridheight  = gridHeight;
    c.gridwidth   = gridWidth;
    c.gridx       = gridX;
    c.gridy       = gridY;
    c.insets      = insets;
    c.ipadx       = padX;
    c.ipady       = padY;
    c.weightx     = weightX;
    c.weighty     = weightY;
    layout.setConstraints(component, c);
    container.add(component);
  }

  // initializePage initialize the objects value to the user page
  protected void initializePage()
  {
    // Create a frame if this page has none yet
    if ( VtxWindowsUtil.getFrame(this) == null )
    {
      new BufferedFrame();
    }

    try
    {
      // The object is reloaded before anything is read, so the page always shows its current
      // values.
      obj.init(-1);
      // User parameter 0 must parse as an int; a non-numeric string throws NumberFormatException,
      // which is not caught here.
      noUsersVal.setIntValue(Integer.valueOf(obj.getUserParameter(0)));
      bestAdjustUnits(sortSizeVal, sortSizeUnitsChoice, 1);

      // If the user doesn't have the required credentials,
      // the controls of the user page are disabled
      if (m_userHasRequiredCredentials != 1)
      {
        // Any credential value other than exactly 1 disables both spin boxes.
        enableAllControls(false);
      }
      else
      {
        enableAllControls(true);
      }

    }
    catch ( VboInitFailureException e )
    {
      VxxtTRACE.out("VboInitFailureException from initializePage"+e.reason);
    }
  }

  /**
   * Spin and focus-gained events are ignored; values are committed only in focusLost.
   */
  public void spinBoxValueChanged(SpinBoxEvent e)
  {
  }

  public void focusGained(FocusEvent e)
  {
  }

  public void focusLost(FocusEvent e)
  {
    try
    {
      // The comparison is against the spin buddy because the focus listeners were added to the
      // buddies, not to the boxes.
      if (e.getComponent() == noUsersVal.getSpinBuddy())
      {
        int oldValue = Integer.valueOf(obj.getUserParameter(0));
        int newValue = noUsersVal.getIntValue();
        // An unchanged value is neither written nor marks the page modified.
        if (newValue != oldValue)
        {
          String tempStr = String.valueOf(newValue);
          obj.setUserParameter(tempStr, 0);
          setModified(true);
        }
      }
      else if (e.getComponent() == sortSizeVal.getSpinBuddy())
      {
        int oldValue = Integer.valueOf(obj.getUserParameter(1));
        int tmp = sortSizeVal.getIntValue();
        // The displayed number is in the chosen unit and is compared with the stored bytes in that unit.
        int adjustedValue = getAdjustedValue(tmp, sortSizeUnitsChoice);
        // For example, with 65536 stored and KB selected, the divisor is 1024 and the stored value
        // reads as 64. Typing 64 writes nothing; typing 128 writes 131072. Because of integer
        // division, a stored 1536 also reads as 1 KB, so retyping 1 keeps 1536.
        if (tmp != oldValue / getAdjustedValue(1, sortSizeUnitsChoice))
        {
          String tempStr = String.valueOf(adjustedValue);
          obj.setUserParameter(tempStr, 1);
          setModified(true);
        }
      }
    }
    catch(VboInsufficientInitException insufficientExp)
    {
      insufficientExp.printStackTrace();
    }
    catch ( VboInitFailureException e1 )
    {
      VxxtTRACE.out("VboInitFailureException from initializePage"+e1.reason);
    }
  }

  protected void onSetActive()
  {
    // Every activation reloads both values from the object, replacing whatever was on screen.
    initializePage();
  }

  public void itemStateChanged( ItemEvent e)
  {
    // Only the SELECTED event of a unit change acts; the matching DESELECTED event is ignored.
    if ( e.getStateChange() == ItemEvent.SELECTED)
    {
      if ( e.getSource() == sortSizeUnitsChoice )
      {
        selectedUnitsChoice(sortSizeUnitsChoice, sortSizeVal, 1);
      }
    }
  }


  /**
   * Recomputes the display from the stored value in the new unit; nothing is written to the
   * object.
   */
  public void selectedUnitsChoice(LWChoice unitsChoice, NumericSpinBox valueSB, int index)
  {
    try
    {
      String unitsC;
      int oldValue;
      int tempValue;
      unitsC = unitsChoice.getSelectedItem();
      oldValue = Integer.valueOf(obj.getUserParameter(index));
      tempValue = oldValue;
      if (unitsC.equals("MB") == true)
      {
        // Integer division truncates, so a stored 3000000 shows as 2 MB. The limits keep value
        // times factor inside int: 2047 × 1048576 = 2146435072 and 2097151 × 1024 = 2147482624.
        tempValue = oldValue / (1024 * 1024);
        valueSB.setRange( new Range( 0, 2047));
      }
      else if(unitsC.equals("KB") == true)
      {
        tempValue = oldValue / (1024);
        valueSB.setRange( new Range( 0, 2097151));
      }

      else
      {
        // For B, a NoSuchElementException from setRange is ignored and the value below is still
        // set.
        Range r = new Range(0, MAX_VALUE_INT);
        try
        {
          valueSB.setRange(r);
        }
        catch(NoSuchElementException nse)
        {
        }
      }

      valueSB.setIntValue(Integer.valueOf(tempValue));
      this.validate();
    }
    catch ( VboInitFailureException e )
    {
      VxxtTRACE.out("VboInitFailureException from initializePage"+e.reason);
    }
  }

  /**
   * These three strings must match the literals that selectedUnitsChoice, bestAdjustUnits and
   * getAdjustedValue compare against.
   */
  void addUnitsField( LWChoice unitsChoice )
  {
    unitsChoice.addItem( "MB" );
    unitsChoice.addItem( "KB" );
    unitsChoice.addItem( "B" );
  }

  /**
   * MB is chosen only when value/1024 is above 1024. So 1048576 is shown as 1024 KB, while 2097152
   * is shown as 2 MB. Values under 1024 stay in B and leave the range unchanged; both other
   * branches set 0 to 2047.
   */
  void bestAdjustUnits( NumericSpinBox valueSB, LWChoice unitsChoice, int itemIndex) throws VboInitFailureException
  {
    int value = Integer.valueOf(obj.getUserParameter(itemIndex));
    int convertedValue = value;
    int tempValue = (value)/ 1024;
    String unitStr= "B";
    if (tempValue > 0)
    {
      if (tempValue > 1024)
      {
        convertedValue = (value)/ (1024*1024);
        unitStr = "MB";
        valueSB.setRange( new Range( 0, 2047));
      }
      else
      {
        convertedValue = (value)/ 1024;
        unitStr = "KB";
        valueSB.setRange( new Range( 0, 2047));
      }
    }
    // The value is set before the unit is selected, and the range chosen above is already in place
    // when it is set.
    valueSB.setIntValue(Integer.valueOf(convertedValue));
    this.validate();
    unitsChoice.select(unitStr);
  }

  /**
   * Converts a number shown in the selected unit into units of B, for example 3 in MB gives
   * 3145728. With B selected the value is returned unchanged.
   */
  int getAdjustedValue(int value, LWChoice unitsChoice) throws VboInitFailureException
  {
    int adjustedValue = value;
    String selectedItem = unitsChoice.getSelectedItem();
    if (selectedItem.equals("KB") == true)
    {
      adjustedValue = (value) * 1024;
    }
    else if (selectedItem.equals("MB") == true)
    {
      adjustedValue = (value) * (1024 * 1024);
    }

    return adjustedValue;
  }

  /**
   * Only the two spin boxes are affected; the units choice stays enabled.
   */
  void enableAllControls(boolean flag)
  {
    noUsersVal.setEnabled(flag);
    sortSizeVal.setEnabled(flag);
  }
}
