// A stand-in for the desktop widget toolkit's StatusBar (a row of status fields), written from its callers here.
package oracle.ewt.statusBar;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import oracle.ewt.lwAWT.LWComponent;

public class StatusBar extends LWComponent
{
  public StatusBar()
  {
    super(new GridBagLayout());
  }

  public void addItem(StatusBarItem item)
  {
    addItem(item, -1);
  }

  /** Adds the item at the position (-1: at the end). */
  public void addItem(StatusBarItem item, int index)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(1, 1, 1, 1);
    c.weightx = (item instanceof StatusBarTextItem && ((StatusBarTextItem)item).isStretchable()) ? 1 : 0;
    add(item, c, index);
    revalidate();
  }

  public StatusBarItem getItem(int index)
  {
    return (StatusBarItem)getComponent(index);
  }

  /** Paints the bar now (not later). */
  public void paintImmediate()
  {
    paintImmediately(0, 0, getWidth(), getHeight());
  }
}
