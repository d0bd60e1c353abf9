// A stand-in for the desktop widget toolkit's LWContainer (a lightweight panel), written from its callers here.
package oracle.ewt.lwAWT;

import java.awt.LayoutManager;

public class LWContainer extends LWComponent
{
  public LWContainer()
  {
  }

  public LWContainer(LayoutManager layout)
  {
    super(layout);
  }
}
