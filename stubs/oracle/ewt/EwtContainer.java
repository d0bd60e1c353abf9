// A stand-in for the desktop widget toolkit's EwtContainer (a lightweight panel), written from its callers here.
package oracle.ewt;

import java.awt.LayoutManager;

public class EwtContainer extends EwtComponent
{
  public EwtContainer()
  {
    super(new java.awt.FlowLayout());
  }

  public EwtContainer(LayoutManager layout)
  {
    super(layout);
  }
}
