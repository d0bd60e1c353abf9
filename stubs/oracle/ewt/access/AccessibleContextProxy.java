// A stand-in for the desktop widget toolkit's AccessibleContextProxy (an accessible context that hands each question to another), written from its callers here.
package oracle.ewt.access;

import java.util.Locale;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.accessibility.AccessibleStateSet;

public abstract class AccessibleContextProxy extends AccessibleContext
{
  protected AccessibleContextProxy()
  {
  }

  /** The context answering. */
  protected abstract AccessibleContext getAccessibleContext();

  public String getAccessibleName()
  {
    return (accessibleName != null) ? accessibleName : getAccessibleContext().getAccessibleName();
  }

  public String getAccessibleDescription()
  {
    return getAccessibleContext().getAccessibleDescription();
  }

  public AccessibleRole getAccessibleRole()
  {
    return getAccessibleContext().getAccessibleRole();
  }

  public AccessibleStateSet getAccessibleStateSet()
  {
    return getAccessibleContext().getAccessibleStateSet();
  }

  public Accessible getAccessibleParent()
  {
    return getAccessibleContext().getAccessibleParent();
  }

  public int getAccessibleIndexInParent()
  {
    return getAccessibleContext().getAccessibleIndexInParent();
  }

  public int getAccessibleChildrenCount()
  {
    return getAccessibleContext().getAccessibleChildrenCount();
  }

  public Accessible getAccessibleChild(int i)
  {
    return getAccessibleContext().getAccessibleChild(i);
  }

  public Locale getLocale()
  {
    return getAccessibleContext().getLocale();
  }
}
