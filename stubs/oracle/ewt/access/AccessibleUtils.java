// A stand-in for the desktop widget toolkit's AccessibleUtils (ties a component to the label that names it), written from its callers here.
package oracle.ewt.access;

import java.awt.Component;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;

import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.multiLineLabel.MultiLineLabel;

public final class AccessibleUtils
{
  private AccessibleUtils()
  {
  }

  /** The label names the component: its text is the component's accessible name. */
  public static void setLabeledBy(Component c, Component label)
  {
    if (label instanceof LWLabel)
      ((LWLabel)label).setLabelFor(c);
    AccessibleContext ac = c.getAccessibleContext();
    if (ac == null)
      return;
    if (label instanceof Accessible)
      ac.getAccessibleRelationSet().add(new AccessibleRelation(AccessibleRelation.LABELED_BY, label));
    String text = (label instanceof LWLabel) ? ((LWLabel)label).getText()
                  : (label instanceof MultiLineLabel) ? ((MultiLineLabel)label).getText() : null;
    if (text != null && ac.getAccessibleName() == null)
      ac.setAccessibleName(oracle.bali.share.nls.StringUtils.stripMnemonic(text));
  }
}
