// A stand-in for the desktop widget toolkit's EwtComponent (a lightweight panel), written from its callers here.
package oracle.ewt;

import java.awt.LayoutManager;

import oracle.ewt.lwAWT.LWComponent;

public class EwtComponent extends LWComponent
{
  public EwtComponent()
  {
  }

  public EwtComponent(LayoutManager layout)
  {
    super(layout);
  }
}
