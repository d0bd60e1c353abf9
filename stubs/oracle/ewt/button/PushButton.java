// A stand-in for the desktop widget toolkit's PushButton (a push button with text or images), written from its callers here.
package oracle.ewt.button;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ewt.graphics.ImageSet;
import oracle.ewt.lwAWT.LWButton;

public class PushButton extends LWButton
{
  public PushButton()
  {
  }

  public PushButton(String label)
  {
    super(label);
  }

  public PushButton(Image image)
  {
    super(image);
  }

  /** A button showing the image set's images for its states. */
  public PushButton(ImageSet images)
  {
    setImageSet(images);
  }

  public void setImageSet(ImageSet images)
  {
    getButton().setIcon(images.getIcon(0, this));
    Icon disabled = images.getIcon(oracle.ewt.painter.PaintContext.STATE_DISABLED, this);
    getButton().setDisabledIcon(disabled);
    getButton().setPressedIcon(images.getIcon(oracle.ewt.painter.PaintContext.STATE_ARMED, this));
  }
}
