// A stand-in for the desktop widget toolkit's Drawer (a panel of tool components beside an application), written from its callers here.
package oracle.ewt.drawer;

import java.awt.FlowLayout;

import oracle.ewt.lwAWT.LWComponent;

public class Drawer extends LWComponent
{
  public Drawer()
  {
    super(new FlowLayout(FlowLayout.LEFT, 2, 2));
  }
}
