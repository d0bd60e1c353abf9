// A stand-in for the desktop widget toolkit's TableScrollBox (a scroll box for a table or grid), written from its callers here.
package oracle.ewt.table;

import java.awt.Component;

import oracle.ewt.scrolling.scrollBox.ScrollBox;

public class TableScrollBox extends ScrollBox
{
  public TableScrollBox()
  {
  }

  public TableScrollBox(Component content, int hPolicy, int vPolicy)
  {
    super(content, hPolicy, vPolicy);
  }
}
