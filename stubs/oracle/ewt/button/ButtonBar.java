// A stand-in for the desktop widget toolkit's ButtonBar (a row of buttons, right-aligned by default), written from its callers here.
package oracle.ewt.button;

import java.awt.FlowLayout;

import oracle.ewt.lwAWT.LWComponent;

public class ButtonBar extends LWComponent
{
  public ButtonBar()
  {
    super(new FlowLayout(FlowLayout.RIGHT, 5, 5));
  }

  /** A FlowLayout alignment (0 left, 1 center, 2 right). */
  public void setAlignment(int alignment)
  {
    ((FlowLayout)getLayout()).setAlignment(alignment);
    revalidate();
  }
}
