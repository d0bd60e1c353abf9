package oracle.sysman.oii.oiif.oiifm;

import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.accessibility.AccessibleContext;

import oracle.ewt.access.AccessibleContextProxy;
import oracle.sysman.oii.oiix.OiixResourceBundle;

/**
 * This class implements a tree item with a checkbox state icon.  When
 * the user clicks the mouse over the item, the checkbox toggles.  A
 * listener may be registered to control whether the checkbox state can
 * change during user interaction.
 * <p>
 * The checkbox has four states as defined by the following static fields:<br>
 *  o NONE: The checkbox is not checked; no icon is painted.<br>
 *  o OK: The checkbox is checked and the OK icon is painted.<br>
 *  o ERROR: The checkbox is checked and the ERROR icon is painted.<br>
 *  o DISABLED: The checkbox is disabled; the DISABLED icon is painted.<br>
 * <p>
 */
public class OiifmCheckTreeItem extends OiifmTreeItem
{
  /** Constants for checkbox states */
  public static final int NONE=0, OK=1, ERROR=2, DISABLED=3;

  /**
   * Holds one of NONE, OK, ERROR or DISABLED; it also indexes m_icons, so the array needs an entry
   * for every state used.
   */
  private int m_state;
  private Image[] m_icons;
  /**
   * State entered when an unchecked item is toggled; it stays 0 (NONE) until setOnState is called,
   * so toggling from NONE would leave the box unchecked.
   */
  private int m_onState;

  private OiifmCheckListener m_listener;
  private AccessibleContext m_accessibleContext;

  /**
   * Constructor.  Creates a tree item associated with the specified
   * identifier and a checkbox icon painter.  The label of the item is
   * as specified.
   * 
   * @param label  the tree item label
   * @param icons  the checkbox icons
   * @param id  the tree item identifier
   * @param state  the initial checkbox state
   */
  public OiifmCheckTreeItem(String label, Image[] icons, Object id,
                            int state)
  {
    // The icon for the initial state is taken from icons, so state must be a valid index into the
    // array.
    super(label, icons[state], id);
    
    m_state = state;
    m_icons = icons;
    m_listener = null;
  }

  /**
   * This method registers a listener to control the check state changes
   * resulting from user interaction.
   */
  public void setCheckListener(OiifmCheckListener listener)
  {
    m_listener = listener;
  }

  /**
   * This method sets the checkbox state for the tree item.
   *
   * @param state  the desired checkbox state; one of NONE, OK,
   * ERROR, or DISABLED
   */
  public void setState(int state)
  {
    m_state = state;
    // Uses the same index as m_state, so a state without a matching icon throws here after m_state
    // has already changed.
    setIcon(m_icons[state]);

  	// Needs the item to be attached to a tree; getTree() is used without a null check.
  	getTree().repaint();
  }

  /**
   * This method returns the current checkbox state.
   */
  public int getState()
  {
    return m_state;
  }

  /**
   * This method sets the checkbox state that is toggled to by user
   * activation of the checkbox.
   *
   * @param state  the on state
   */
  public void setOnState(int state)
  {
    m_onState = state;
  }

  /**
   * This method toggles the checkbox state.
   */
  public void toggleState()
  {
    // Every non-NONE state, including ERROR, toggles back to NONE.
    if (m_state == NONE) {
      setState(m_onState);
    } else {
      setState(NONE);
    }
  }

  /**
   * Gets the AccessibleContext associated with this component.
   * @return an AccessibleContext object for this component.
   */
  public AccessibleContext getAccessibleContext()
  {
    /* First check if we already have one! */
    if(m_accessibleContext == null)
    {
      // Created once and cached, wrapping the superclass context so the name can carry the check
      // status.
      m_accessibleContext = new AccessibleCheckTreeItemProxy(this, super.getAccessibleContext());
    }
    return m_accessibleContext;
  }

  /**
    * Do any clean-up necessary when this object is being disposed.
    */
  public void dispose()
  {
    super.dispose();

    // Release references to let objects be garbage collected
    m_listener = null;
    // After dispose, setState and the constructor's icon lookup can no longer be used on this
    // item.
    m_icons = null;
  }

  public void mousePressed(MouseEvent event)
  {
    super.mousePressed(event);
    // Any mouse press on the item runs the toggle logic after the superclass handles the press.
    processSelection();
  }

  public void processKeyEvent(KeyEvent event)
  {
    // Only a typed space toggles the box, and the toggle runs before the superclass sees the key.
    if ((event.getID() == KeyEvent.KEY_TYPED) &&
        (event.getKeyChar() == ' '))
    {
      processSelection();
    }

    super.processKeyEvent(event);
  }

  /**
   * Process a check state change. If the state change is
   * confirmed by the listener, toggles the state.
   */
  protected void processSelection()
  { 
    // DISABLED blocks user toggling even when the item is enabled; only setState can leave it.
    if (m_state == DISABLED) {
        return;
    }

    if (isEnabled()) {

      boolean isOK = true;
      if (m_listener != null) {
        // The listener is passed the state the item would move to, and a false return vetoes the
        // change.
        if (m_state == NONE) {
          isOK = m_listener.onCheckStateChanging(this, m_onState);
        } else {
          isOK = m_listener.onCheckStateChanging(this, NONE);
        }
      }
      
      if (isOK) {
        toggleState();
      }
    }
  }

  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------
  // ---- START ACCESSIBLE PROXY CLASS
  // -------------------------------------------------------------------------
  // -------------------------------------------------------------------------

  /**
   * The proxy class for using OiifmCheckTreeItem in accessibility.
   */
  private static class AccessibleCheckTreeItemProxy extends AccessibleContextProxy
  {
    private AccessibleContext m_context;
    private final OiifmCheckTreeItem item;


    public AccessibleCheckTreeItemProxy(final OiifmCheckTreeItem item,
                                        AccessibleContext context)
    {
      this.item = item;
      m_context = context;
    }

    public  String getAccessibleName()
    {
      String name = super.getAccessibleName();
      String sCheckStatus = null;

      // Only NONE and OK map to a status text; for ERROR and DISABLED the name ends in " null".
      switch(item.m_state)
      {
        case OiifmCheckTreeItem.NONE:
          sCheckStatus = OiixResourceBundle.getString("S_ACCESS_BUTTON_UNCHECKED");
          break;
        case OiifmCheckTreeItem.OK:
          sCheckStatus = OiixResourceBundle.getString("S_ACCESS_BUTTON_CHECKED");
          break;
      }
      name += " " + sCheckStatus;
      return name;
    }

    protected  AccessibleContext getAccessibleContext()
    {
      return m_context;
    }
  }
}
