// A stand-in for the desktop widget toolkit's LWButton (a push button), written from its callers here.
package oracle.ewt.lwAWT;

import java.awt.Image;

import oracle.ewt.button.PushButton;

public class LWButton extends PushButton
{
  public LWButton()
  {
  }

  public LWButton(String label)
  {
    super(label);
  }

  public LWButton(Image image)
  {
    super(image);
  }
}
