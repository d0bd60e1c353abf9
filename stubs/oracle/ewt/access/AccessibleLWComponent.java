// A stand-in for the desktop widget toolkit's AccessibleLWComponent (what a lightweight component tells assistive technology), written from its callers here.
package oracle.ewt.access;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleState;
import javax.accessibility.AccessibleStateSet;

public class AccessibleLWComponent extends AccessibleContext
{
  private final Component _component;

  public AccessibleLWComponent(Component component)
  {
    _component = component;
    setAccessibleParent((component.getParent() instanceof Accessible) ? (Accessible)component.getParent() : null);
  }

  public String getAccessibleName()
  {
    if (accessibleName != null)
      return accessibleName;
    String tip = (_component instanceof javax.swing.JComponent) ? ((javax.swing.JComponent)_component).getToolTipText() : null;
    return tip;
  }

  public AccessibleRole getAccessibleRole()
  {
    return AccessibleRole.PANEL;
  }

  public AccessibleStateSet getAccessibleStateSet()
  {
    AccessibleStateSet s = new AccessibleStateSet();
    if (_component.isEnabled())
      s.add(AccessibleState.ENABLED);
    if (_component.isVisible())
      s.add(AccessibleState.VISIBLE);
    if (_component.isShowing())
      s.add(AccessibleState.SHOWING);
    if (_component.isFocusOwner())
      s.add(AccessibleState.FOCUSED);
    return s;
  }

  public int getAccessibleIndexInParent()
  {
    Container p = _component.getParent();
    if (p == null)
      return -1;
    Component[] c = p.getComponents();
    for (int i = 0; i < c.length; i++)
    {
      if (c[i] == _component)
        return i;
    }
    return -1;
  }

  public int getAccessibleChildrenCount()
  {
    return (_component instanceof Container) ? ((Container)_component).getComponentCount() : 0;
  }

  public Accessible getAccessibleChild(int i)
  {
    Component c = ((Container)_component).getComponent(i);
    return (c instanceof Accessible) ? (Accessible)c : null;
  }

  public Locale getLocale()
  {
    return _component.getLocale();
  }
}
